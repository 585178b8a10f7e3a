package com.ds.lcajappbase.lcajpnoservices;

/**
 * Stand-in for the host's directory person; two persons are equal when their ids are.
 */
public class Person
{
    private String _id;
    private String _firstName;
    private String _lastName;

    public Person(String iId, String iFirstName, String iLastName)
    {
        _id = iId;
        _firstName = iFirstName;
        _lastName = iLastName;
    }

    public String getId()
    {
        return _id;
    }

    public String getFirstName()
    {
        return _firstName;
    }

    public String getLastName()
    {
        return _lastName;
    }

    public boolean equals(Object iOther)
    {
        return (iOther instanceof Person) && _id.equals(((Person) iOther)._id);
    }

    public int hashCode()
    {
        return _id.hashCode();
    }

    public String toString()
    {
        return _id + " (" + _firstName + " " + _lastName + ")";
    }
}
