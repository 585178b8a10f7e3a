package com.dassault_systemes.catjdialog;

import com.dassault_systemes.pprnblcabase.utils.pprsearch.PPRNLSStringIFTranslator;

/**
 * Stand-in for the host's combo box: its items, the selected item (none at first) and the
 * translator that would give the shown texts.
 */
public class CATComboBox extends CATDialog
{
    private String[] _items = new String[0];
    private String _selection;
    private PPRNLSStringIFTranslator _translator;

    public CATComboBox(CATDialog iParent, String iName)
    {
        super(iParent, iName);
    }

    public void setItems(String[] iItems)
    {
        _items = (iItems != null) ? iItems : new String[0];
        _selection = null;
    }

    public String[] getItems()
    {
        return _items;
    }

    /**
     * Picks an item as a click would; a value that is not an item picks nothing.
     */
    public void setSelection(String iItem)
    {
        _selection = null;
        for (int i = 0; i < _items.length; i++)
        {
            if (_items[i].equals(iItem))
            {
                _selection = iItem;
            }
        }
    }

    public String getSelection()
    {
        return _selection;
    }

    public void setItemTranslator(PPRNLSStringIFTranslator iTranslator)
    {
        _translator = iTranslator;
    }
}
