package com.ds.lcajroutingslip.lcajroutingslipcmds.controller;

import com.dassault_systemes.catjdialog.CATColumnSort;
import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATNotification;
import com.dassault_systemes.catjdialog.CATTable;
import com.dassault_systemes.pprnblcabase.model.TableModelBase;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Basic Context table model
 */
public class ContextTableModel extends TableModelBase
{
	/**
	 * The Data
	 */
	private String[] _projIds;
	/**
	 * The four data arrays are parallel: index i in each describes the same row, and they must
	 * have equal length.
	 */
	private String[] _orgIds;
	private String[] _roleIds;
	private String[] _uuids;
	private String[] _columnNames;
	/**
	 * Maps displayed row to original row; null means unsorted, so displayed rows equal original
	 * rows.
	 */
	private Hashtable _indexMap;

	/**
	 * Constructor
	 */
	public ContextTableModel(CATDialog iDialog, String[] iProjIds, String[] iOrgIds, String[] iRoleIds, String[] iUuids,
			String[] iColumnNames)
	{
		_projIds = iProjIds;
		_orgIds = iOrgIds;
		_roleIds = iRoleIds;
		_uuids = iUuids;
		_columnNames = iColumnNames;
	}

	/**
	 * Returns the number of rows in this model
	 */
	public int getRowCount()
	{
		// The row count comes from the project array alone, so the other arrays must be at least
		// as long.
		return (_projIds != null) ? _projIds.length : 0;
	}

	/**
	 * Returns the content of the specified cell.
	 */
	public String getCell(int iRow, int iColumn)
	{
		String rslt = null;
		Integer idx = null;
		Integer tmpIdx = null;
		int realRow = iRow;

		// Rows missing from the map fall back to their own index.
		if(_indexMap != null)
		{
			tmpIdx = new Integer(iRow);
			idx = (Integer) _indexMap.get(tmpIdx);
			if(idx != null)
			{
				realRow = idx.intValue();
			}
		}

		// Column order is role, organisation, project; any other column yields null.
		switch(iColumn)
		{
			case 0:
				rslt = _roleIds[realRow];
				break;

			case 1:
				rslt = _orgIds[realRow];
				break;

			case 2:
				rslt = _projIds[realRow];
				break;
		}
		return rslt;
	}

	/**
	 * Returns the number of columns that this model represents.
	 */
	public int getColumnCount()
	{
		return _columnNames.length;
	}

	/**
	 * Returns the title of the specified column.
	 */
	public String getColumnTitle(int iColumn)
	{
		String rslt = "";

		if(_columnNames != null && _columnNames.length > iColumn)
		{
			rslt = _columnNames[iColumn];
		}

		return rslt;
	}

	/**
	 * Retrieves the data model of this model. This will return this object.
	 */
	public ContextTableModel getModelData()
	{
		return this;
	}

	/**
	 * Callback on column sort
	 */
	public void onColumnSort(CATDialog iDialog, CATNotification iEvtdat, Object iInfo)
	{
		if(iDialog instanceof CATTable)
		{
			CATColumnSort sort = ((CATTable) iDialog).getLastSort();
			sort(sort._col, sort._ascending);
		}
	}

	/**
	 * Sort method
	 */
	private void sort(int iCol, boolean iAscending)
	{
		String[] strArray = null;

		// Cleared first so an unknown column leaves the table in original order.
		_indexMap = null;

		/** Fill the corresponding array */
		if(iCol == 0)
		{
			strArray = _roleIds;
		}
		else if(iCol == 1)
		{
			strArray = _orgIds;
		}
		else if(iCol == 2)
		{
			strArray = _projIds;
		}

		if(null == strArray)
		{
			return;
		}

		/** Sort and save index map */
		_indexMap = createSortMap(strArray, iAscending);

		// The view must be refreshed, or it keeps showing the old order.
		refreshContent();
	}

	/**
	 * Sorts the data and returns a map from each sorted row position to the index of the original row.
	 */
	private Hashtable createSortMap(String[] iData, boolean iAscending)
	{
		// Insertion sort, O(n squared). Equal values go before existing ones, so ties come out in
		// reverse input order. Example: ascending on ["b","a","b"] gives rows 2,0 for the two "b"
		// entries after row 1, mapping {0->1, 1->2, 2->0}.
		int n = 0;
		int i = 0;
		int j = 0;
		Integer indexAfter = null;
		Integer indexBefore = null;
		Vector vecData = null;
		Vector vecIndex = null;
		Hashtable rslt = null;

		/* Do nothing if no data */
		if(iData == null || iData.length < 1)
		{
			return null;
		}

		/* Initialize objects */
		n = iData.length;
		vecData = new Vector(n);
		vecIndex = new Vector(n);

		/* Insert first element */
		vecData.addElement(iData[0]);
		vecIndex.addElement(new Integer(0));

		/* For each element */
		for(i = 1; i < n; i++)
		{
			boolean inserted = false;
			int sizeArray = vecData.size();

			/* Check if element should be inserted in array */
			for(j = 0; j < sizeArray && inserted == false; j++)
			{
				int comparisonRslt = 0;
				String value = (String) vecData.elementAt(j);
				// A null entry at position j or i throws NullPointerException here.
				comparisonRslt = value.compareTo(iData[i]);

				/** If order is ascending */
				if(iAscending)
				{
					/* If current value is not smaller then insert before it */
					if(comparisonRslt >= 0)
					{
						vecData.insertElementAt(iData[i], j);
						vecIndex.insertElementAt(new Integer(i), j);
						inserted = true;
					}
				}
				/** In descending order */
				else
				{
					/* If current value is not greater then insert before it */
					if(comparisonRslt <= 0)
					{
						vecData.insertElementAt(iData[i], j);
						vecIndex.insertElementAt(new Integer(i), j);
						inserted = true;
					}
				}
			}
			// Larger than every placed value in this order, so it goes last.
			if(inserted == false)
			{
				vecData.addElement(iData[i]);
				vecIndex.addElement(new Integer(i));
			}
		}

		/* Calculate translation map */
		rslt = new Hashtable();
		// Key is sorted position, value is original row index, as read by getCell.
		for(i = 0; i < iData.length; i++)
		{
			indexAfter = (Integer) vecIndex.elementAt(i);
			indexBefore = new Integer(i);
			rslt.put(indexBefore, indexAfter);
		}

		/* Return index map */
		return rslt;
	}
}
