package com.dassault_systemes.catjdialog;

/**
 * Stand-in for the host's label: holds its title.
 */
public class CATLabel extends CATDialog
{
    private String _title = "";

    public CATLabel(CATDialog iParent, String iName)
    {
        super(iParent, iName);
    }

    public void setTitle(String iTitle)
    {
        _title = iTitle;
    }

    public String getTitle()
    {
        return _title;
    }
}
