package com.dassault_systemes.enovwebsrvr.ews0infra.factory;

import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIClientCommand;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Stand-in for the host's client command: execute runs the stand-in server's handler of that
 * name, which reads the parameters and sets the results and messages.
 */
public class ENOVClientCommand implements ENOVIClientCommand
{
    private String _name;
    private ENOVServer _server;
    private Hashtable _parameters = new Hashtable();
    private Hashtable _results = new Hashtable();
    private Vector _messages = new Vector();

    ENOVClientCommand(String iName, ENOVServer iServer)
    {
        _name = iName;
        _server = iServer;
    }

    public String getName()
    {
        return _name;
    }

    public void setParameter(String iName, Object iValue)
    {
        if (iValue == null)
        {
            _parameters.remove(iName);
        }
        else
        {
            _parameters.put(iName, iValue);
        }
    }

    public void setUUIDParameter(String iName, String iUUID)
    {
        setParameter(iName, iUUID);
    }

    public boolean execute()
    {
        return _server.execute(this);
    }

    public Object getParameter(String iName)
    {
        return _parameters.get(iName);
    }

    /**
     * A parameter given as a data object or as its UUID, as the server's object.
     */
    public ENOVDataObject getObjectParameter(String iName)
    {
        Object value = _parameters.get(iName);
        if (value instanceof ENOVIDataObject)
        {
            value = ((ENOVIDataObject) value).getObjectUUID();
        }
        return (value instanceof String) ? _server.getObject((String) value) : null;
    }

    public void setResult(String iName, Object iValue)
    {
        _results.put(iName, iValue);
    }

    public void addMessage(String iText)
    {
        _messages.addElement(iText);
    }

    public ENOVIDataObject getObjectResult(String iName)
    {
        return (ENOVIDataObject) _results.get(iName);
    }

    public Boolean getBooleanResult(String iName)
    {
        return (Boolean) _results.get(iName);
    }

    public String[] getStringResults(String iName)
    {
        return (String[]) _results.get(iName);
    }

    public String[] getMessages()
    {
        String[] messages = new String[_messages.size()];
        _messages.copyInto(messages);
        return messages;
    }
}
