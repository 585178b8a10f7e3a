package com.dassault_systemes.enovwebsrvr.ews0infra.factory;

import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVWebType;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.UUID;
import java.util.Vector;

/**
 * Stand-in for the host's data objects: an object of the stand-in server's store, with its
 * attributes (ad hoc ones such as RSUUID among them) and its named relationships, each an
 * ordered list of objects.
 */
public class ENOVDataObject implements ENOVIDataObject
{
    private String _uuid = UUID.randomUUID().toString();
    private String _type;
    private String _name;
    private Hashtable _attributes = new Hashtable();
    private Hashtable _relationships = new Hashtable();

    ENOVDataObject(String iType, String iName)
    {
        _type = iType;
        _name = iName;
    }

    public String getObjectUUID()
    {
        return _uuid;
    }

    public String getObjectName()
    {
        return _name;
    }

    public String getObjectType()
    {
        return _type;
    }

    public ENOVWebType getWebType()
    {
        return new ENOVWebType(_type);
    }

    public void setAttrValue(String iName, Object iValue)
    {
        _attributes.put(iName, iValue);
    }

    public Object getAttrValue(String iName)
    {
        return _attributes.get(iName);
    }

    public String getAttrString(String iName)
    {
        Object value = _attributes.get(iName);
        return (value != null) ? value.toString() : null;
    }

    public String getAdHocAttrString(String iName)
    {
        return getAttrString(iName);
    }

    /**
     * The related objects of a relationship, in order; the list itself, so the server can
     * change it.
     */
    public Vector getRelated(String iRelationship)
    {
        Vector related = (Vector) _relationships.get(iRelationship);
        if (related == null)
        {
            related = new Vector();
            _relationships.put(iRelationship, related);
        }
        return related;
    }

    public ENOVIDataObject[] getRelatedObjects(String iRelationship)
    {
        Vector related = getRelated(iRelationship);
        ENOVIDataObject[] objects = new ENOVIDataObject[related.size()];
        related.copyInto(objects);
        return objects;
    }

    public void relate(String iRelationship, ENOVDataObject iObject)
    {
        getRelated(iRelationship).addElement(iObject);
    }

    void unrelateAll(ENOVDataObject iObject)
    {
        Enumeration e = _relationships.elements();
        while (e.hasMoreElements())
        {
            ((Vector) e.nextElement()).removeElement(iObject);
        }
    }
}
