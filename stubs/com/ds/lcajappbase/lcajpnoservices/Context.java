package com.ds.lcajappbase.lcajpnoservices;

/**
 * Stand-in for the host's directory context: a project, an organisation and a role.
 */
public class Context
{
    private String _project;
    private String _organization;
    private String _role;

    public Context(String iProject, String iOrganization, String iRole)
    {
        _project = iProject;
        _organization = iOrganization;
        _role = iRole;
    }

    public String getProject()
    {
        return _project;
    }

    public String getOrganization()
    {
        return _organization;
    }

    public String getRole()
    {
        return _role;
    }

    public String toString()
    {
        return _project + "." + _organization + "." + _role;
    }
}
