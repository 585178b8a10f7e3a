package com.dassault_systemes.catjdialog;

/**
 * Stand-in for the host's check box: holds its state.
 */
public class CATCheckBox extends CATDialog
{
    private boolean _state = false;

    public CATCheckBox(CATDialog iParent, String iName)
    {
        super(iParent, iName);
    }

    public void setState(boolean iState)
    {
        _state = iState;
    }

    public boolean getState()
    {
        return _state;
    }
}
