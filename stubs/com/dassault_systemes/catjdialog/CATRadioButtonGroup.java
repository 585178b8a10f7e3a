package com.dassault_systemes.catjdialog;

/**
 * Stand-in for the host's radio button group: one selected button at a time.
 */
public class CATRadioButtonGroup
{
    private CATRadioButton _selection;

    public void setSelection(CATRadioButton iButton)
    {
        _selection = iButton;
    }

    public CATRadioButton getSelection()
    {
        return _selection;
    }
}
