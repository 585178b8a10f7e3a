package com.dassault_systemes.pprnblcabase.controller;

import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATFrame;
import com.dassault_systemes.catjdialog.CATLabel;
import com.dassault_systemes.catjdialog.CATNotification;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.pprnblcabase.utils.JdgResourceManager;
import com.dassault_systemes.pprnblcabase.utils.LCAJDialogUtils;
import com.dassault_systemes.pprnblcabase.utils.MessageStack;

/**
 * Stand-in for the host's controller of a dialog on one object: the object, and a label that
 * shows its name inside a frame. The dialog's message file is <dialog name>.properties.
 */
public class LCASingleObjectDialogController extends LCABaseDialogController
{
    protected ENOVIDataObject _dataObj;
    protected CATLabel _labelObject;

    public void onCreate(CATDialog iDialog, CATNotification iNotif, Object iData)
    {
        super.onCreate(iDialog, iNotif, iData);
        _dataObj = getDataObject(getObjectUUID());
        _labelObject = new CATLabel(new CATFrame(iDialog, "_objectFrame"), "_labelObject");
        setupObjectIdentityLabel(_labelObject, _dataObj);
    }

    public ENOVIDataObject getDataObject(String iUUID)
    {
        return LCAJDialogUtils.getDataObject(_session, iUUID);
    }

    public void setupObjectIdentityLabel(CATLabel iLabel, ENOVIDataObject iObject)
    {
        if (iObject != null)
        {
            iLabel.setTitle(iObject.getObjectName());
        }
    }

    public void raiseObjectUpdatedNotification(ENOVIDataObject iObject)
    {
        _session.notifyUpdated(iObject);
    }

    public void pushErrorMessage(String iKey)
    {
        MessageStack.pushErrorMessage(getDialogName(), iKey, _session);
    }

    public String getStringValue(String iKey, String iDefault)
    {
        return JdgResourceManager.getStringValue(_session, getDialogName(), iKey, iDefault);
    }
}
