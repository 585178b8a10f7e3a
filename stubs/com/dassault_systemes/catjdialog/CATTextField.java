package com.dassault_systemes.catjdialog;

/**
 * Stand-in for the host's text field: holds its text; a null text reads back as "".
 */
public class CATTextField extends CATDialog
{
    private String _text = "";

    public CATTextField(CATDialog iParent, String iName)
    {
        super(iParent, iName);
    }

    public void setText(String iText)
    {
        _text = (iText != null) ? iText : "";
    }

    public String getText()
    {
        return _text;
    }
}
