package com.dassault_systemes.catjdialog;

/**
 * Stand-in for the host's key table model: each row is named by a string key.
 */
public abstract class CATKeyTableModel
{
    public abstract int getKeyCount();

    public abstract void getKeys(int iStartRow, String[] oKeys);

    public abstract String getCell(String iKey, int iColumn);

    /**
     * Called by the table after a header click; the table's last sort tells the column.
     */
    public void onColumnSort(CATDialog iTable, CATNotification iNotif, Object iData)
    {
    }
}
