package com.dassault_systemes.pprnblcabase.model;

import com.dassault_systemes.catjdialog.CATKeyTableModel;

/**
 * Stand-in for the host's table model base: a key table model whose keys are the row numbers.
 */
public abstract class TableModelBase extends CATKeyTableModel
{
    public abstract int getRowCount();

    public abstract String getCell(int iRow, int iColumn);

    public int getKeyCount()
    {
        return getRowCount();
    }

    public void getKeys(int iStartRow, String[] oKeys)
    {
        for (int i = 0; i < oKeys.length; i++)
        {
            oKeys[i] = String.valueOf(iStartRow + i);
        }
    }

    public String getCell(String iKey, int iColumn)
    {
        return getCell(Integer.parseInt(iKey), iColumn);
    }

    /**
     * Would redraw the table; nothing is drawn here, and cells are read from the model anyway.
     */
    public void refreshContent()
    {
    }
}
