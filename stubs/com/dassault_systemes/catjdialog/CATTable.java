package com.dassault_systemes.catjdialog;

/**
 * Stand-in for the host's table: a key model, the selected keys, and the last header sort.
 */
public class CATTable extends CATDialog
{
    private CATKeyTableModel _model;
    private String[] _selectedKeys = new String[0];
    private boolean _multipleSelection = true;
    private int _selectionMode = 1;
    private CATColumnSort _lastSort;

    public CATTable(CATDialog iParent, String iName)
    {
        super(iParent, iName);
    }

    public void setKeyModel(CATKeyTableModel iModel)
    {
        _model = iModel;
        _selectedKeys = new String[0];
    }

    public CATKeyTableModel getKeyModel()
    {
        return _model;
    }

    public void setMultipleSelection(boolean iMultiple)
    {
        _multipleSelection = iMultiple;
    }

    public void setSelectionMode(int iMode)
    {
        _selectionMode = iMode;
    }

    /**
     * Selects rows by key, as clicks would; a single-selection table keeps the first key only.
     */
    public void setSelectedKeys(String[] iKeys)
    {
        if (!_multipleSelection && iKeys.length > 1)
        {
            iKeys = new String[] { iKeys[0] };
        }
        _selectedKeys = iKeys;
    }

    public String[] getSelectedKeys()
    {
        return _selectedKeys;
    }

    /**
     * The positions, among the model's keys, of the selected keys.
     */
    public int[] getAllRowSelected()
    {
        String[] keys = new String[(_model != null) ? _model.getKeyCount() : 0];
        if (_model != null)
        {
            _model.getKeys(0, keys);
        }
        int[] rows = new int[_selectedKeys.length];
        int n = 0;
        for (int i = 0; i < _selectedKeys.length; i++)
        {
            for (int row = 0; row < keys.length; row++)
            {
                if (keys[row].equals(_selectedKeys[i]))
                {
                    rows[n++] = row;
                    break;
                }
            }
        }
        int[] rslt = new int[n];
        System.arraycopy(rows, 0, rslt, 0, n);
        return rslt;
    }

    /**
     * A header click: records the sort and lets the model sort.
     */
    public void sortColumn(int iCol, boolean iAscending)
    {
        _lastSort = new CATColumnSort(iCol, iAscending);
        _model.onColumnSort(this, new CATNotification(), null);
    }

    public CATColumnSort getLastSort()
    {
        return _lastSort;
    }
}
