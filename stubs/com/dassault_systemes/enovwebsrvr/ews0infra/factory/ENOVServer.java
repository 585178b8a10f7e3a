package com.dassault_systemes.enovwebsrvr.ews0infra.factory;

import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.ds.lcajappbase.lcajpnoservices.Context;
import com.ds.lcajappbase.lcajpnoservices.Person;

import java.util.Hashtable;
import java.util.Vector;
import java.util.regex.Pattern;

/**
 * Stand-in for the host's server: an in-memory store of data objects, the people directory
 * (people, their contexts) and the specialty list, and the handlers of the server commands
 * that the plug-in runs. A routing slip holds its steps under Steps, a step its tasks under
 * Tasks; steps and tasks name their slip in RSUUID, tasks their step in STEP_UUID.
 */
public class ENOVServer
{
    private static final String[][] SLIP_TRANSITIONS = {
        { "Activate", "Created", "In Work" },
        { "Activate", "Under Revision", "In Work" },
        { "Revise", "In Work", "Under Revision" } };
    private static final String[][] ACTIVITY_TRANSITIONS = {
        { "Promote", "Created", "In Work" },
        { "Promote", "In Work", "Completed" },
        { "Demote", "In Work", "Created" },
        { "Reject", "In Work", "Rejected" } };

    private Vector _objects = new Vector();
    private Vector _persons = new Vector();
    private Vector _contexts = new Vector();
    private Hashtable _personContexts = new Hashtable();
    private Vector _specialties = new Vector();

    /**
     * Creates an object of the store, in status Created.
     */
    public ENOVDataObject create(String iType, String iName)
    {
        ENOVDataObject object = new ENOVDataObject(iType, iName);
        object.setAttrValue("V_status", "Created");
        _objects.addElement(object);
        return object;
    }

    public ENOVDataObject addStep(ENOVDataObject iSlip, String iType, String iName)
    {
        ENOVDataObject step = create(iType, iName);
        step.setAttrValue("RSUUID", iSlip.getObjectUUID());
        iSlip.relate("Steps", step);
        return step;
    }

    public ENOVDataObject addTask(ENOVDataObject iStep, String iType, String iName)
    {
        ENOVDataObject task = create(iType, iName);
        task.setAttrValue("RSUUID", iStep.getAttrValue("RSUUID"));
        task.setAttrValue("STEP_UUID", iStep.getObjectUUID());
        iStep.relate("Tasks", task);
        return task;
    }

    public ENOVDataObject getObject(String iUUID)
    {
        for (int i = 0; i < _objects.size(); i++)
        {
            ENOVDataObject object = (ENOVDataObject) _objects.elementAt(i);
            if (object.getObjectUUID().equals(iUUID))
            {
                return object;
            }
        }
        return null;
    }

    /**
     * The objects of those types whose name or V_id matches the criterion ('*' stands for
     * anything, an empty criterion matches all).
     */
    public ENOVIDataObject[] find(String[] iTypes, String iCriterion)
    {
        Vector found = new Vector();
        for (int i = 0; i < _objects.size(); i++)
        {
            ENOVDataObject object = (ENOVDataObject) _objects.elementAt(i);
            for (int t = 0; t < iTypes.length; t++)
            {
                if (iTypes[t].equals(object.getObjectType())
                        && (matches(iCriterion, object.getObjectName(), '*')
                            || matches(iCriterion, object.getAttrString("V_id"), '*')))
                {
                    found.addElement(object);
                }
            }
        }
        ENOVIDataObject[] rslt = new ENOVIDataObject[found.size()];
        found.copyInto(rslt);
        return rslt;
    }

    /**
     * Whether the value matches the pattern, ignoring case, the wildcard standing for anything;
     * an empty pattern matches everything.
     */
    public static boolean matches(String iPattern, String iValue, char iWildcard)
    {
        if (iPattern == null || iPattern.length() == 0)
        {
            return true;
        }
        if (iValue == null)
        {
            return false;
        }
        String[] parts = iPattern.split(Pattern.quote(String.valueOf(iWildcard)), -1);
        StringBuffer regex = new StringBuffer();
        for (int i = 0; i < parts.length; i++)
        {
            if (i > 0)
            {
                regex.append(".*");
            }
            regex.append(Pattern.quote(parts[i]));
        }
        return Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE).matcher(iValue).matches();
    }

    /**
     * Adds a person to the directory, and the RscPerson object that a person search finds.
     */
    public Person addPerson(String iId, String iFirstName, String iLastName)
    {
        Person person = new Person(iId, iFirstName, iLastName);
        _persons.addElement(person);
        _personContexts.put(person, new Vector());
        create("RscPerson", iFirstName + " " + iLastName).setAttrValue("V_id", iId);
        return person;
    }

    /**
     * Gives a person a context (project, organisation, role) of the directory.
     */
    public void addContext(String iPersonId, String iProject, String iOrganization, String iRole)
    {
        Context context = findContext(iProject, iOrganization, iRole);
        if (context == null)
        {
            context = new Context(iProject, iOrganization, iRole);
            _contexts.addElement(context);
        }
        ((Vector) _personContexts.get(new Person(iPersonId, "", ""))).addElement(context);
    }

    /**
     * The directory's context of that project, organisation and role, ignoring case as the
     * directory searches do; null when there is none.
     */
    private Context findContext(Object iProject, Object iOrganization, Object iRole)
    {
        for (int i = 0; i < _contexts.size(); i++)
        {
            Context context = (Context) _contexts.elementAt(i);
            if (context.getProject().equalsIgnoreCase((String) iProject)
                    && context.getOrganization().equalsIgnoreCase((String) iOrganization)
                    && context.getRole().equalsIgnoreCase((String) iRole))
            {
                return context;
            }
        }
        return null;
    }

    public Vector getPersons()
    {
        return _persons;
    }

    public Vector getContexts()
    {
        return _contexts;
    }

    public Vector getContexts(Person iPerson)
    {
        return (Vector) _personContexts.get(iPerson);
    }

    public void addSpecialty(String iSpecialty)
    {
        _specialties.addElement(iSpecialty);
    }

    /**
     * Runs the handler of the command's name.
     */
    boolean execute(ENOVClientCommand iCmd)
    {
        String name = iCmd.getName();
        if ("RoutingSlipStateChangeCmd".equals(name))
        {
            return applyTransition(iCmd, (String) iCmd.getParameter("RSTRANSITION"), SLIP_TRANSITIONS);
        }
        if ("GetActivityTransitionsCmd".equals(name))
        {
            return getActivityTransitions(iCmd);
        }
        if ("ApplyActivityTransitionCmd".equals(name))
        {
            return applyTransition(iCmd, (String) iCmd.getParameter("transition"), ACTIVITY_TRANSITIONS);
        }
        if ("TaskSetOwnerCmd".equals(name))
        {
            return setTaskOwner(iCmd);
        }
        if ("SpecialtyListGetCmd".equals(name) || "RTMSpecialtyListGetCmd".equals(name))
        {
            return getSpecialties(iCmd);
        }
        if ("RTMemberAddCmd".equals(name))
        {
            return addReviewTeamMember(iCmd);
        }
        if ("RSLoadRTCmd".equals(name))
        {
            return loadReviewTeams(iCmd);
        }
        if ("RPAAddCmd".equals(name))
        {
            return addReview(iCmd);
        }
        if ("CreateActionCmd".equals(name))
        {
            return createObject(iCmd);
        }
        if ("StepAddCmd".equals(name))
        {
            return addSteps(iCmd);
        }
        if ("RoutingSlipValidateCmd".equals(name))
        {
            return validateRoutingSlip(iCmd);
        }
        if ("ActionDeleteCmd".equals(name))
        {
            return delete(iCmd);
        }
        if ("GetRSCmd".equals(name))
        {
            return getRoutingSlip(iCmd);
        }
        if ("CanStepBeAddedCmd".equals(name))
        {
            return canStepBeAdded(iCmd);
        }
        return fail(iCmd, "The stand-in server has no command " + name);
    }

    private boolean fail(ENOVClientCommand iCmd, String iMessage)
    {
        iCmd.addMessage(iMessage);
        return false;
    }

    /**
     * Moves the object along the row {transition, from, to} of the table that matches its
     * status; the object is the result.
     */
    private boolean applyTransition(ENOVClientCommand iCmd, String iTransition, String[][] iTable)
    {
        ENOVDataObject object = iCmd.getObjectParameter("object");
        if (object == null)
        {
            return fail(iCmd, iCmd.getName() + ": no object");
        }
        String status = object.getAttrString("V_status");
        for (int i = 0; i < iTable.length; i++)
        {
            if (iTable[i][0].equals(iTransition) && iTable[i][1].equals(status))
            {
                object.setAttrValue("V_status", iTable[i][2]);
                iCmd.setResult("object", object);
                return true;
            }
        }
        return fail(iCmd, "Transition " + iTransition + " is not allowed on " + object.getObjectName()
                + " in status " + status);
    }

    /**
     * A slip is valid when it has steps and each of them has a task.
     */
    private boolean validateRoutingSlip(ENOVClientCommand iCmd)
    {
        ENOVDataObject slip = iCmd.getObjectParameter("object");
        if (slip == null)
        {
            return fail(iCmd, "RoutingSlipValidateCmd: no routing slip");
        }
        Vector steps = slip.getRelated("Steps");
        if (steps.isEmpty())
        {
            return fail(iCmd, "Routing slip " + slip.getObjectName() + " has no step");
        }
        for (int i = 0; i < steps.size(); i++)
        {
            ENOVDataObject step = (ENOVDataObject) steps.elementAt(i);
            if (step.getRelated("Tasks").isEmpty())
            {
                return fail(iCmd, "Step " + step.getObjectName() + " has no task");
            }
        }
        return true;
    }

    /**
     * Removes the objects (or the object) from the store and from every relationship.
     */
    private boolean delete(ENOVClientCommand iCmd)
    {
        ENOVIDataObject[] objects = (ENOVIDataObject[]) iCmd.getParameter("objects");
        if (objects == null)
        {
            objects = new ENOVIDataObject[] { iCmd.getObjectParameter("object") };
        }
        for (int i = 0; i < objects.length; i++)
        {
            if (objects[i] == null || !_objects.removeElement(objects[i]))
            {
                return fail(iCmd, "ActionDeleteCmd: no such object");
            }
            for (int j = 0; j < _objects.size(); j++)
            {
                ((ENOVDataObject) _objects.elementAt(j)).unrelateAll((ENOVDataObject) objects[i]);
            }
        }
        return true;
    }

    /**
     * The routing slip that the object's RSUUID names.
     */
    private boolean getRoutingSlip(ENOVClientCommand iCmd)
    {
        ENOVDataObject object = iCmd.getObjectParameter("object");
        ENOVDataObject slip = (object != null) ? getObject(object.getAttrString("RSUUID")) : null;
        if (slip == null)
        {
            return fail(iCmd, "GetRSCmd: no routing slip for this object");
        }
        iCmd.setResult("object", slip);
        return true;
    }

    /**
     * A step can be added next to a step that is still Created, in a slip that is not done.
     */
    private boolean canStepBeAdded(ENOVClientCommand iCmd)
    {
        ENOVDataObject step = iCmd.getObjectParameter("object");
        if (step == null)
        {
            return fail(iCmd, "CanStepBeAddedCmd: no step");
        }
        ENOVDataObject slip = getObject(step.getAttrString("RSUUID"));
        String slipStatus = (slip != null) ? slip.getAttrString("V_status") : null;
        iCmd.setResult("canBeChanged", Boolean.valueOf("Created".equals(step.getAttrValue("V_status"))
                && ("Created".equals(slipStatus) || "Under Revision".equals(slipStatus) || "In Work".equals(slipStatus))));
        return true;
    }

    /**
     * The transitions that the task's or step's status allows.
     */
    private boolean getActivityTransitions(ENOVClientCommand iCmd)
    {
        ENOVDataObject object = iCmd.getObjectParameter("object");
        if (object == null)
        {
            return fail(iCmd, "GetActivityTransitionsCmd: no object");
        }
        Vector transitions = new Vector();
        for (int i = 0; i < ACTIVITY_TRANSITIONS.length; i++)
        {
            if (ACTIVITY_TRANSITIONS[i][1].equals(object.getAttrValue("V_status")))
            {
                transitions.addElement(ACTIVITY_TRANSITIONS[i][0]);
            }
        }
        String[] rslt = new String[transitions.size()];
        transitions.copyInto(rslt);
        iCmd.setResult("transitions", rslt);
        return true;
    }

    /**
     * Sets the task's owner (V_owner) and owner type (V_owner_type): a known person (Id), an
     * existing context (Project, Org, Role) or a known specialty (Role).
     */
    private boolean setTaskOwner(ENOVClientCommand iCmd)
    {
        ENOVDataObject task = iCmd.getObjectParameter("object");
        String type = (String) iCmd.getParameter("Type");
        String role = (String) iCmd.getParameter("Role");
        Context context = findContext(iCmd.getParameter("Project"), iCmd.getParameter("Org"), role);
        String owner = null;
        if (task == null)
        {
            return fail(iCmd, "TaskSetOwnerCmd: no task");
        }
        if ("Person".equals(type) && _persons.contains(new Person((String) iCmd.getParameter("Id"), "", "")))
        {
            owner = (String) iCmd.getParameter("Id");
        }
        else if (("ContextAny".equals(type) || "ContextAll".equals(type)) && context != null)
        {
            owner = context.toString();
        }
        else if (("SpecialtyAny".equals(type) || "SpecialtyAll".equals(type)) && _specialties.contains(role))
        {
            owner = role;
        }
        if (owner == null)
        {
            return fail(iCmd, "TaskSetOwnerCmd: no such owner of type " + type);
        }
        task.setAttrValue("V_owner", owner);
        task.setAttrValue("V_owner_type", type);
        iCmd.setResult("object", task);
        return true;
    }

    private boolean getSpecialties(ENOVClientCommand iCmd)
    {
        if (iCmd.getObjectParameter("object") == null)
        {
            return fail(iCmd, iCmd.getName() + ": no object");
        }
        String[] specialties = new String[_specialties.size()];
        _specialties.copyInto(specialties);
        iCmd.setResult("AttrList", specialties);
        return true;
    }

    /**
     * Relates a new review team member (the person Id in a context, with a specialty) to the
     * object under ReviewTeam, when the person holds that context; the person and the context
     * are found ignoring case.
     */
    private boolean addReviewTeamMember(ENOVClientCommand iCmd)
    {
        ENOVDataObject object = iCmd.getObjectParameter("object");
        String id = (String) iCmd.getParameter("Id");
        String context = iCmd.getParameter("Project") + "." + iCmd.getParameter("Org") + "." + iCmd.getParameter("Role");
        Vector contexts = null;
        for (int i = 0; i < _persons.size(); i++)
        {
            if (((Person) _persons.elementAt(i)).getId().equalsIgnoreCase(id))
            {
                contexts = getContexts((Person) _persons.elementAt(i));
            }
        }
        Context held = findContext(iCmd.getParameter("Project"), iCmd.getParameter("Org"), iCmd.getParameter("Role"));
        if (object == null || contexts == null || held == null || !contexts.contains(held))
        {
            return fail(iCmd, "RTMemberAddCmd: " + id + " does not hold the context " + context);
        }
        ENOVDataObject member = create(object.getWebType().getDisplayType("ReviewTeam"), id);
        member.setAttrValue("V_id", id);
        member.setAttrValue("Context", context);
        member.setAttrValue("Specialty", iCmd.getParameter("Specialty"));
        object.relate("ReviewTeam", member);
        iCmd.setResult("object", object);
        return true;
    }

    /**
     * Relates the members of each review team to the object under ReviewTeam, skipping the
     * ones it has.
     */
    private boolean loadReviewTeams(ENOVClientCommand iCmd)
    {
        ENOVDataObject object = iCmd.getObjectParameter("object");
        ENOVIDataObject[] teams = (ENOVIDataObject[]) iCmd.getParameter("reviewTeam");
        if (object == null || teams == null || teams.length == 0)
        {
            return fail(iCmd, "RSLoadRTCmd: no routing slip or no review team given");
        }
        for (int i = 0; i < teams.length; i++)
        {
            Vector members = ((ENOVDataObject) teams[i]).getRelated("ReviewTeam");
            for (int m = 0; m < members.size(); m++)
            {
                if (!object.getRelated("ReviewTeam").contains(members.elementAt(m)))
                {
                    object.relate("ReviewTeam", (ENOVDataObject) members.elementAt(m));
                }
            }
        }
        return true;
    }

    /**
     * Creates a review (RPA) of the object, which the object shows under RPA.
     */
    private boolean addReview(ENOVClientCommand iCmd)
    {
        ENOVDataObject object = iCmd.getObjectParameter("object");
        if (object == null)
        {
            return fail(iCmd, "RPAAddCmd: no object");
        }
        ENOVDataObject review = create("RPA", "Review of " + object.getObjectName());
        object.relate("RPA", review);
        iCmd.setResult("object", review);
        return true;
    }

    /**
     * Creates an object of the type, named by V_name, with the other attributes given.
     */
    private boolean createObject(ENOVClientCommand iCmd)
    {
        String type = (String) iCmd.getParameter("type");
        if (type == null)
        {
            return fail(iCmd, "CreateActionCmd: no type");
        }
        ENOVDataObject object = create(type, (String) iCmd.getParameter("V_name"));
        String[] attributes = object.getWebType().getAttributes();
        for (int i = 0; i < attributes.length; i++)
        {
            if (iCmd.getParameter(attributes[i]) != null)
            {
                object.setAttrValue(attributes[i], iCmd.getParameter(attributes[i]));
            }
        }
        iCmd.setResult("object", object);
        return true;
    }

    /**
     * Puts the steps of AttachList into the reference step's routing slip, before or after the
     * reference (TYPE), and names the slip in their RSUUID.
     */
    private boolean addSteps(ENOVClientCommand iCmd)
    {
        ENOVDataObject reference = iCmd.getObjectParameter("object");
        ENOVIDataObject[] steps = (ENOVIDataObject[]) iCmd.getParameter("AttachList");
        String position = (String) iCmd.getParameter("TYPE");
        ENOVDataObject slip = (reference != null) ? getObject(reference.getAttrString("RSUUID")) : null;
        if (slip == null || steps == null || !("Before".equals(position) || "After".equals(position)))
        {
            return fail(iCmd, "StepAddCmd: needs a reference step in a routing slip, steps and Before or After");
        }
        Vector slipSteps = slip.getRelated("Steps");
        int index = slipSteps.indexOf(reference) + ("After".equals(position) ? 1 : 0);
        for (int i = 0; i < steps.length; i++)
        {
            ((ENOVDataObject) steps[i]).setAttrValue("RSUUID", slip.getObjectUUID());
            slipSteps.insertElementAt(steps[i], index + i);
        }
        return true;
    }
}
