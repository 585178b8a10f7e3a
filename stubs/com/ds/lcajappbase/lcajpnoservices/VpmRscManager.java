package com.ds.lcajappbase.lcajpnoservices;

import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVServer;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Stand-in for the host's people directory lookups, over the directory that the stand-in
 * server holds. Matching ignores case, '%' stands for anything and an empty value matches all.
 */
public class VpmRscManager
{
    public static Context[] getContexts(String iProject, String iOrganization, String iRole, ENOVServer iLogonToken)
    {
        return toContexts(matching(iLogonToken.getContexts(), iProject, iOrganization, iRole));
    }

    public static Person[] getPersons(String iPersonId, ENOVServer iLogonToken)
    {
        Vector persons = iLogonToken.getPersons();
        Vector found = new Vector();
        for (int i = 0; i < persons.size(); i++)
        {
            Person person = (Person) persons.elementAt(i);
            if (ENOVServer.matches(iPersonId, person.getId(), '%'))
            {
                found.addElement(person);
            }
        }
        return toPersons(found);
    }

    /**
     * The persons who hold a context matching the three values.
     */
    public static Person[] getPersonsByContext(String iProject, String iOrganization, String iRole,
            ENOVServer iLogonToken)
    {
        Vector persons = iLogonToken.getPersons();
        Vector found = new Vector();
        for (int i = 0; i < persons.size(); i++)
        {
            Person person = (Person) persons.elementAt(i);
            if (!matching(iLogonToken.getContexts(person), iProject, iOrganization, iRole).isEmpty())
            {
                found.addElement(person);
            }
        }
        return toPersons(found);
    }

    /**
     * The contexts of the persons matching the id.
     */
    public static Context[] getContextsByPerson(String iPersonId, ENOVServer iLogonToken)
    {
        Person[] persons = getPersons(iPersonId, iLogonToken);
        Vector found = new Vector();
        for (int i = 0; i < persons.length; i++)
        {
            Vector contexts = iLogonToken.getContexts(persons[i]);
            for (int c = 0; c < contexts.size(); c++)
            {
                if (!found.contains(contexts.elementAt(c)))
                {
                    found.addElement(contexts.elementAt(c));
                }
            }
        }
        return toContexts(found);
    }

    /**
     * Each person matching the id who holds a context matching the three values, mapped to
     * those contexts.
     */
    public static Hashtable getPersonsAndContexts(String iPersonId, String iProject, String iOrganization,
            String iRole, ENOVServer iLogonToken)
    {
        Person[] persons = getPersons(iPersonId, iLogonToken);
        Hashtable rslt = new Hashtable();
        for (int i = 0; i < persons.length; i++)
        {
            Vector contexts = matching(iLogonToken.getContexts(persons[i]), iProject, iOrganization, iRole);
            if (!contexts.isEmpty())
            {
                rslt.put(persons[i], toContexts(contexts));
            }
        }
        return rslt;
    }

    private static Vector matching(Vector iContexts, String iProject, String iOrganization, String iRole)
    {
        Vector found = new Vector();
        for (int i = 0; i < iContexts.size(); i++)
        {
            Context context = (Context) iContexts.elementAt(i);
            if (ENOVServer.matches(iProject, context.getProject(), '%')
                    && ENOVServer.matches(iOrganization, context.getOrganization(), '%')
                    && ENOVServer.matches(iRole, context.getRole(), '%'))
            {
                found.addElement(context);
            }
        }
        return found;
    }

    private static Context[] toContexts(Vector iContexts)
    {
        Context[] rslt = new Context[iContexts.size()];
        iContexts.copyInto(rslt);
        return rslt;
    }

    private static Person[] toPersons(Vector iPersons)
    {
        Person[] rslt = new Person[iPersons.size()];
        iPersons.copyInto(rslt);
        return rslt;
    }
}
