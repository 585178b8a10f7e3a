package com.ds.lcajappbase.lcajappcmds.controller;

import com.dassault_systemes.catjdialog.CATCheckBox;
import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATNotification;
import com.dassault_systemes.catjdialog.CATTable;
import com.dassault_systemes.catjdialog.CATTextField;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.pprnblcabase.controller.LCASingleObjectDialogController;
import com.dassault_systemes.pprnblcabase.controller.SearchWizardController;

/**
 * Stand-in for the host's attach dialog: searches objects of the type that the first of
 * getRelationshipList() shows (the search of the search wizards), and relates the chosen ones,
 * or a new one named from the name field, to the dialog's object under that relationship. The
 * dialog stays open for more until it is cancelled.
 */
public abstract class AttachController extends LCASingleObjectDialogController
{
    public CATTextField _criterion;
    public CATTable _results;
    public CATTextField _name;
    public CATCheckBox _openCard;
    private String _searchType;

    protected abstract String[] getRelationshipList();

    public void onCreate(CATDialog iDialog, CATNotification iNotif, Object iData)
    {
        super.onCreate(iDialog, iNotif, iData);
        initCriteria();
    }

    protected void initCriteria()
    {
        _searchType = _dataObj.getWebType().getRels().getDisplayType(getRelationshipList()[0]);
        _criterion.setText("");
    }

    public void onSearch(CATDialog iDialog, CATNotification iNotif, Object iData)
    {
        SearchWizardController.search(_results, getLogonToken(), new String[] { _searchType }, _criterion.getText(),
                true);
    }

    public void onOK(CATDialog iDialog, CATNotification iNotif, Object iData)
    {
        runCommand(SearchWizardController.getSelectedObjects(_results), _openCard.getState());
    }

    public void onCreateNew(CATDialog iDialog, CATNotification iNotif, Object iData)
    {
        runCreateNew(_openCard.getState());
    }

    protected boolean runCommand(ENOVIDataObject[] iObjects, boolean iOpenCard)
    {
        return relate(iObjects);
    }

    protected boolean runCreateNew(boolean iOpenCard)
    {
        return relate(new ENOVIDataObject[] { getLogonToken().create(_searchType, _name.getText()) });
    }

    private boolean relate(ENOVIDataObject[] iObjects)
    {
        for (int i = 0; i < iObjects.length; i++)
        {
            ((ENOVDataObject) _dataObj).relate(getRelationshipList()[0], (ENOVDataObject) iObjects[i]);
        }
        return iObjects.length > 0;
    }
}
