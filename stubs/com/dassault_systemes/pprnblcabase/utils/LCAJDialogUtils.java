package com.dassault_systemes.pprnblcabase.utils;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVServer;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;

/**
 * Stand-in for the host's dialog utilities: the session's logon token (the stand-in's token is
 * the server itself) and the data object of a UUID.
 */
public class LCAJDialogUtils
{
    public static ENOVServer getLogonToken(CATSession iSession)
    {
        return iSession.getServer();
    }

    /**
     * Null for a null or unknown UUID.
     */
    public static ENOVIDataObject getDataObject(CATSession iSession, String iUUID)
    {
        return iSession.getServer().getObject(iUUID);
    }
}
