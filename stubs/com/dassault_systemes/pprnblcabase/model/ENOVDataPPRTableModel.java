package com.dassault_systemes.pprnblcabase.model;

import com.dassault_systemes.catjdialog.CATKeyTableModel;
import com.dassault_systemes.catjdialog.CATTable;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVServer;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;

/**
 * Stand-in for the host's table model of data objects: one row an object, keyed by its UUID,
 * showing its name and type.
 */
public class ENOVDataPPRTableModel extends CATKeyTableModel
{
    private ENOVIDataObject[] _objects;

    public ENOVDataPPRTableModel(CATTable iTable, String iType, ENOVIDataObject[] iObjects, ENOVServer iLogonToken)
    {
        _objects = iObjects;
    }

    public int getKeyCount()
    {
        return _objects.length;
    }

    public void getKeys(int iStartRow, String[] oKeys)
    {
        for (int i = 0; i < oKeys.length; i++)
        {
            oKeys[i] = _objects[iStartRow + i].getObjectUUID();
        }
    }

    public String getCell(String iKey, int iColumn)
    {
        ENOVIDataObject object = getDataObject(iKey);
        if (object == null)
        {
            return "";
        }
        return (iColumn == 0) ? object.getObjectName() : object.getObjectType();
    }

    public ENOVIDataObject getDataObject(String iKey)
    {
        for (int i = 0; i < _objects.length; i++)
        {
            if (_objects[i].getObjectUUID().equals(iKey))
            {
                return _objects[i];
            }
        }
        return null;
    }
}
