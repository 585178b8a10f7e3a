package com.dassault_systemes.pprnblcabase.utils;

import com.dassault_systemes.PPRNBbase.uid.PortalUID;
import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;

/**
 * Stand-in for the host's portal utilities.
 */
public class LCAJPortalUtils
{
    public static PortalUID getPortalUID(CATSession iSession, ENOVIDataObject iObject)
    {
        return new PortalUID(iObject.getObjectUUID());
    }
}
