package com.dassault_systemes.enovwebsrvr.ews0infra.interfaces;

/**
 * Stand-in for the host's client command: parameters in, a run on the server, then results
 * and messages out.
 */
public interface ENOVIClientCommand
{
    void setParameter(String iName, Object iValue);

    void setUUIDParameter(String iName, String iUUID);

    boolean execute();

    ENOVIDataObject getObjectResult(String iName);

    Boolean getBooleanResult(String iName);

    String[] getStringResults(String iName);

    String[] getMessages();
}
