package com.dassault_systemes.catjdialog;

import com.dassault_systemes.catjsystem.CATSession;

/**
 * Stand-in for the host's UI toolkit: the base of every widget. Nothing is drawn; a widget
 * only holds its state and knows its parent, through which it reaches the session.
 */
public class CATDialog
{
    private CATDialog _parent;
    private String _name;
    private boolean _visible = true;
    private boolean _enabled = true;

    public CATDialog(CATDialog iParent, String iName)
    {
        _parent = iParent;
        _name = iName;
    }

    public CATDialog getParent()
    {
        return _parent;
    }

    /**
     * The session of the dialog box this widget stands in.
     */
    public CATSession getSession()
    {
        return (_parent != null) ? _parent.getSession() : null;
    }

    public void setVisibility(boolean iVisible)
    {
        _visible = iVisible;
    }

    public boolean isVisible()
    {
        return _visible;
    }

    public void setEnable(boolean iEnabled)
    {
        _enabled = iEnabled;
    }
}
