package com.dassault_systemes.enovwebsrvr.ews0infra.interfaces;

/**
 * Stand-in for the host's web type of a data object: its delete command, the type each
 * relationship shows, and its attributes. The stand-in keeps the relationships' display types
 * on the type itself, so getRels gives the type back.
 */
public class ENOVWebType
{
    private String _name;

    public ENOVWebType(String iName)
    {
        _name = iName;
    }

    public String getName()
    {
        return _name;
    }

    /**
     * Every type is deleted by ActionDeleteCmd.
     */
    public String getDeleteCommand()
    {
        return "ActionDeleteCmd";
    }

    public ENOVWebType getRels()
    {
        return this;
    }

    /**
     * The type of the objects that a relationship shows, null for an unknown one.
     */
    public String getDisplayType(String iRelationship)
    {
        if ("ReviewTeam".equals(iRelationship))
        {
            return "Review_Team_Member";
        }
        if ("RoutingSlip".equals(iRelationship))
        {
            return "Routing_Slip";
        }
        return null;
    }

    /**
     * The attributes an object of the type is created with: V_name, and V_order for steps.
     */
    public String[] getAttributes()
    {
        return _name.startsWith("Step_") ? new String[] { "V_name", "V_order" } : new String[] { "V_name" };
    }

    /**
     * The attribute of that name, or null when the type has none.
     */
    public String getAttribute(String iName)
    {
        String[] attributes = getAttributes();
        for (int i = 0; i < attributes.length; i++)
        {
            if (attributes[i].equals(iName))
            {
                return iName;
            }
        }
        return null;
    }
}
