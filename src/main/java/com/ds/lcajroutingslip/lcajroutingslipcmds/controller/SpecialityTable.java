package com.ds.lcajroutingslip.lcajroutingslipcmds.controller;

import com.dassault_systemes.catjdialog.CATColumnSort;
import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATNotification;
import com.dassault_systemes.catjdialog.CATTable;
import com.dassault_systemes.pprnblcabase.model.TableModelBase;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Single-column table model of speciality names with optional sorting through a row-to-index map.
 */
public class SpecialityTable extends TableModelBase
{
	// Attributs
	private String[] _specialities;
    private String[]                _columnNames;
    private Hashtable               _indexMap;

	/**
	 * specialities supplies the rows and columnNames the column titles.
	 */
	public SpecialityTable(CATDialog parent, String[] specialities, String[] columnNames)
	{

		_specialities = specialities;
	    _columnNames = columnNames;
	}

	/**
		Number of rows
	*/
	public int getRowCount()
	{
		return _specialities != null ?  _specialities.length : 0;
	}

	/**
		Returns the speciality shown in the given row,
		following the current sort order.
	*/
	public String getCell(int row, int column)
	{
		String value = null;
                // Without a sort map the view row is the data index itself.
                int index = row;
                if (_indexMap != null)
                {
                    Integer lIndex = (Integer)_indexMap.get(new Integer(row));
                    if (lIndex != null)
                    {
                        index = lIndex.intValue();
                    }
                }
		// A null speciality array throws here, as does a row outside the range.
		value = _specialities[index];

		return value;
	}

	/**
		Number of columns of the table
	*/
	public int getColumnCount()
	{
            return 1;
	}

	/**
		Column titles
	*/
	public String getColumnTitle(int i)
	{
        // Titles past the given array yield the empty string instead of failing.
        if (_columnNames != null && _columnNames.length > i)
        {
             return _columnNames[i];
        }
		return "";
    }

	/**
	 * Lets callers use the same getModelData().getCell pattern as the other table models.
	 */
	public  SpecialityTable getModelData()
	{
		return this;
	}

	public void onColumnSort(CATDialog iDialog, CATNotification iNotif, Object iUserData)
	{
		// Récuperer l'info de trie
		if (iDialog instanceof CATTable)
		{
			CATTable table = (CATTable)iDialog;
			CATColumnSort colSort = table.getLastSort();
			// Re-sorts on the column and direction the table last recorded.
			sort(colSort._col, colSort._ascending);
		}
	}
        private void sort(int col, boolean ascending)
        {
            // Cleared first so an unsortable column falls back to the original order.
            _indexMap = null;
             String[] datas = null;
            if (col == 0)
            {
                datas =  _specialities;
            }
            if (null == datas)
            {
                return;
            }
            _indexMap = createSortMap(datas, ascending);
            refreshContent();
        }

      /**
       * Insertion sort building a map from view row to original index, e.g. ["b","a","c"]
       * ascending gives 0->1, 1->0, 2->2.
       */
      private Hashtable createSortMap(String[] labels, boolean ascending)
        {
          // Empty or null input gives a null map, meaning unsorted order.
          if (labels == null || labels.length < 1) {
            return null;
          }

          // Elements in order of insertion.
          Vector elements = new Vector(labels.length);

          // Old position of each elements. So indexes of elements and positions are in same order.
          Vector positions = new Vector(labels.length);

          // We insert first the first element.
          elements.addElement(labels[0]);
          positions.addElement(new Integer(0));

          // We look the next element to insert.
          for(int i=1; i<labels.length; i++) {
            boolean inserted = false;
            int nbElements = elements.size();
            for (int p=0; p<nbElements && !inserted; ++p)
            {
                String elt = (String)elements.elementAt(p);
                // compareTo is case sensitive and throws on a null entry.
                int comp = elt.compareTo(labels[i]);

                if (ascending)
                {
                    // For ascending order we check that our elements is less than the actual elements.
                    // If it is true we insert it and say it is inserted.
                    //
                    if (comp >= 0)
                    {
                        elements.insertElementAt(labels[i], p);
                        positions.insertElementAt(new Integer(i), p);
                        inserted = true;
                    }
                }
                else
                {
                    // For non ascending order we check that our elements is greater than the actual elements.
                  // If it is true we insert it and say it is inserted.
                    //
                    if (comp <= 0)
                    {
                        elements.insertElementAt(labels[i], p);
                        positions.insertElementAt(new Integer(i), p);
                        inserted = true;
                    }
                }
            }
            // Nothing in place yet is larger, so the label goes to the end.
            if (!inserted)
            {
                elements.addElement(labels[i]);
                positions.addElement(new Integer(i));
            }
          }

          // End of sort. We create the final hashtable for the map.
          Hashtable map = new Hashtable();

          // Position i of the sorted list becomes view row i, holding the original index.
          for(int i=0; i<labels.length; i++) {
            Integer elt = (Integer)positions.elementAt(i);
            map.put(new Integer(i), elt);
          }

          return map;
        }
    }
