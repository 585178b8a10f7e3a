package com.dassault_systemes.catjdialog;

import com.dassault_systemes.catjsystem.CATSession;

/**
 * Stand-in for the host's dialog box: the top widget of an open dialog, which knows the session.
 */
public class CATDialogBox extends CATDialog
{
    private CATSession _session;

    public CATDialogBox(CATSession iSession, String iName)
    {
        super(null, iName);
        _session = iSession;
    }

    public CATSession getSession()
    {
        return _session;
    }
}
