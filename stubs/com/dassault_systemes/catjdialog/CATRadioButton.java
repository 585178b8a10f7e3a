package com.dassault_systemes.catjdialog;

/**
 * Stand-in for the host's radio button: belongs to a group, which holds the selection.
 */
public class CATRadioButton extends CATDialog
{
    private CATRadioButtonGroup _group;

    public CATRadioButton(CATDialog iParent, String iName)
    {
        super(iParent, iName);
    }

    public void setGroup(CATRadioButtonGroup iGroup)
    {
        _group = iGroup;
    }
}
