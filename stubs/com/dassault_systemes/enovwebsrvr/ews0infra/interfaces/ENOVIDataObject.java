package com.dassault_systemes.enovwebsrvr.ews0infra.interfaces;

/**
 * Stand-in for the host's data object: an object of the server, its attributes and its
 * relationships.
 */
public interface ENOVIDataObject
{
    String getObjectUUID();

    String getObjectName();

    String getObjectType();

    ENOVWebType getWebType();

    Object getAttrValue(String iName);

    String getAttrString(String iName);

    String getAdHocAttrString(String iName);

    ENOVIDataObject[] getRelatedObjects(String iRelationship);
}
