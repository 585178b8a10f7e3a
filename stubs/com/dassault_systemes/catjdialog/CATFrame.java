package com.dassault_systemes.catjdialog;

import java.util.Hashtable;

/**
 * Stand-in for the host's frame: a widget that holds others and their grid constraints.
 */
public class CATFrame extends CATDialog
{
    private Hashtable _constraints = new Hashtable();

    public CATFrame(CATDialog iParent, String iName)
    {
        super(iParent, iName);
    }

    public void setConstraints(CATDialog iChild, GC iConstraints)
    {
        _constraints.put(iChild, iConstraints);
    }
}
