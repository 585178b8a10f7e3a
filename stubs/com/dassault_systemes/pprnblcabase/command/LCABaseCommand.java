package com.dassault_systemes.pprnblcabase.command;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVServer;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.pprnblcabase.controller.LCABaseDialogController;
import com.dassault_systemes.pprnblcabase.utils.LCAJDialogUtils;

/**
 * Stand-in for the host's command base: the host calls execute on the command named after the
 * selected object's type.
 */
public abstract class LCABaseCommand
{
    public abstract void execute(CATSession iSession);

    protected String[] getUUIDs(CATSession iSession)
    {
        return iSession.getSelection();
    }

    /**
     * The selected object's UUID, null unless exactly one object is selected.
     */
    protected String getSingleObjectUUID(CATSession iSession)
    {
        String[] uuids = iSession.getSelection();
        return (uuids.length == 1) ? uuids[0] : null;
    }

    protected ENOVServer getLogonToken(CATSession iSession)
    {
        return LCAJDialogUtils.getLogonToken(iSession);
    }

    protected void stackSingleObjectDialog(CATSession iSession, String iDialogName)
    {
        stackSingleObjectDialog(iSession, iDialogName, "");
    }

    protected void stackSingleObjectDialog(CATSession iSession, String iDialogName, boolean iFlag)
    {
        stackSingleObjectDialog(iSession, iDialogName, "");
    }

    /**
     * Opens the dialog on the single selected object, with parameters written key=value and
     * joined by '/'; with no single object selected, nothing opens.
     */
    protected void stackSingleObjectDialog(CATSession iSession, String iDialogName, String iParameters)
    {
        String uuid = getSingleObjectUUID(iSession);
        if (uuid != null)
        {
            LCABaseDialogController.stackDialog(iSession, iDialogName, iParameters, '/', uuid);
        }
    }

    protected void showStatusMessage(CATSession iSession, boolean iSuccess)
    {
        iSession.showStatus(iSuccess);
    }

    protected void raiseObjectUpdatedNotification(CATSession iSession, ENOVIDataObject iObject)
    {
        iSession.notifyUpdated(iObject);
    }
}
