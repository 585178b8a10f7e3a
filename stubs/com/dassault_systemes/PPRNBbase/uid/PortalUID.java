package com.dassault_systemes.PPRNBbase.uid;

/**
 * Stand-in for the host's portal identifier of an object: its UUID.
 */
public class PortalUID
{
    private String _uuid;

    public PortalUID(String iUUID)
    {
        _uuid = iUUID;
    }
}
