package com.dassault_systemes.catjdialog;

/**
 * Stand-in for the host's column sort: the column a header click sorted and its direction.
 */
public class CATColumnSort
{
    public int _col;
    public boolean _ascending;

    public CATColumnSort(int iCol, boolean iAscending)
    {
        _col = iCol;
        _ascending = iAscending;
    }
}
