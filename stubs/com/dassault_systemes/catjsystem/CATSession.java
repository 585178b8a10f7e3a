package com.dassault_systemes.catjsystem;

import com.dassault_systemes.catjsystem.catjsyenv.CATEnvironment;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVServer;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Stand-in for the host's session: the server it is logged on to, the selected objects, its
 * properties and environment, the stack of open dialogs, and what the user is shown (the status
 * bar, the message window and the objects notified as updated), printed and kept.
 */
public class CATSession
{
    private ENOVServer _server;
    private CATEnvironment _env;
    private String[] _selection = new String[0];
    private Hashtable _properties = new Hashtable();
    private Vector _dialogs = new Vector();
    private Boolean _status;
    private Vector _messages = new Vector();
    private Vector _updated = new Vector();

    public CATSession(ENOVServer iServer, CATEnvironment iEnv)
    {
        _server = iServer;
        _env = iEnv;
    }

    public ENOVServer getServer()
    {
        return _server;
    }

    public CATEnvironment getEnv()
    {
        return _env;
    }

    /**
     * Selects objects by UUID, as the user would in the host.
     */
    public void setSelection(String[] iUUIDs)
    {
        _selection = iUUIDs;
    }

    public String[] getSelection()
    {
        return _selection;
    }

    public void setProperty(String iName, Object iValue)
    {
        _properties.put(iName, iValue);
    }

    public Object getProperty(String iName)
    {
        return _properties.get(iName);
    }

    public void removeProperty(String iName)
    {
        _properties.remove(iName);
    }

    /**
     * The open dialogs' controllers, the last one on top.
     */
    public Vector getDialogs()
    {
        return _dialogs;
    }

    public Object getTopDialog()
    {
        return _dialogs.isEmpty() ? null : _dialogs.lastElement();
    }

    public void showStatus(boolean iSuccess)
    {
        _status = Boolean.valueOf(iSuccess);
        System.out.println("Status: " + (iSuccess ? "success" : "failed"));
    }

    /**
     * The last status shown, null before any.
     */
    public Boolean getStatus()
    {
        return _status;
    }

    public void addMessage(String iText)
    {
        _messages.addElement(iText);
        System.out.println("Message: " + iText);
    }

    public Vector getMessages()
    {
        return _messages;
    }

    public void notifyUpdated(ENOVIDataObject iObject)
    {
        _updated.addElement(iObject);
    }

    public Vector getUpdatedObjects()
    {
        return _updated;
    }
}
