package com.dassault_systemes.pprnblcabase.controller;

import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATNotification;
import com.dassault_systemes.catjdialog.CATTable;
import com.dassault_systemes.catjdialog.CATTextField;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVServer;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.pprnblcabase.model.ENOVDataPPRTableModel;

/**
 * Stand-in for the host's search wizard: a criterion field and a result table. Searching lists
 * the server's objects of getSearchTypes() whose name or V_id matches the criterion ('*' any,
 * empty all); OK hands the selected results to runCommand.
 */
public abstract class SearchWizardController extends LCASingleObjectDialogController
{
    public CATTextField _criterion;
    public CATTable _results;

    protected abstract String[] getSearchTypes();

    protected abstract void runCommand(ENOVIDataObject[] iObjects);

    protected boolean canMultiSelectResults()
    {
        return true;
    }

    public void onSearch(CATDialog iDialog, CATNotification iNotif, Object iData)
    {
        search(_results, getLogonToken(), getSearchTypes(), _criterion.getText(), canMultiSelectResults());
    }

    public void onOK(CATDialog iDialog, CATNotification iNotif, Object iData)
    {
        runCommand(getSelectedObjects(_results));
    }

    /**
     * The search that the host's search dialogs share: the results fill the table.
     */
    public static void search(CATTable iResults, ENOVServer iLogonToken, String[] iTypes, String iCriterion,
            boolean iMultiple)
    {
        iResults.setKeyModel(new ENOVDataPPRTableModel(iResults, iTypes[0], iLogonToken.find(iTypes, iCriterion),
                iLogonToken));
        iResults.setMultipleSelection(iMultiple);
    }

    public static ENOVIDataObject[] getSelectedObjects(CATTable iResults)
    {
        String[] keys = iResults.getSelectedKeys();
        ENOVIDataObject[] objects = new ENOVIDataObject[keys.length];
        for (int i = 0; i < keys.length; i++)
        {
            objects[i] = ((ENOVDataPPRTableModel) iResults.getKeyModel()).getDataObject(keys[i]);
        }
        return objects;
    }
}
