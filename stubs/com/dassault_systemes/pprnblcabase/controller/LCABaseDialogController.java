package com.dassault_systemes.pprnblcabase.controller;

import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATDialogBox;
import com.dassault_systemes.catjdialog.CATNotification;
import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVServer;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * Stand-in for the host's dialog controller base, and for the host's part in opening a dialog
 * (stackDialog): the dialog's controller class is looked up in every dialogs.properties on the
 * class path, its widgets are made, onCreate and onDocumentChanged are called, and the session
 * keeps it on its stack of open dialogs. The host's own object card, lcaIDCardOpen, opens as a
 * dialog with no controller of the plug-in's, keeping its parameters.
 */
public class LCABaseDialogController
{
    /** The dialog being opened: the constructor reads it, so parameters are there at once. */
    private static CATSession s_session;
    private static String s_dialogName;
    private static Hashtable s_parameters;
    private static String s_objectUUID;

    protected CATSession _session;
    private String _dialogName;
    private Hashtable _parameters;
    private String _objectUUID;

    public LCABaseDialogController()
    {
        _session = s_session;
        _dialogName = s_dialogName;
        _parameters = s_parameters;
        _objectUUID = s_objectUUID;
    }

    /**
     * Opens the dialog on the object, with parameters written key=value and joined by the
     * separator.
     */
    public static LCABaseDialogController stackDialog(CATSession iSession, String iDialogName, String iParameters,
            char iSeparator, String iObjectUUID)
    {
        Hashtable parameters = new Hashtable();
        StringTokenizer pairs = new StringTokenizer(iParameters, String.valueOf(iSeparator));
        while (pairs.hasMoreTokens())
        {
            String pair = pairs.nextToken();
            int eq = pair.indexOf('=');
            if (eq > 0)
            {
                parameters.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }

        LCABaseDialogController controller;
        CATDialogBox box = new CATDialogBox(iSession, iDialogName);
        s_session = iSession;
        s_dialogName = iDialogName;
        s_parameters = parameters;
        s_objectUUID = iObjectUUID;
        try
        {
            String className = getControllerClass(iDialogName);
            controller = (className == null) ? new LCABaseDialogController()
                    : (LCABaseDialogController) Class.forName(className).newInstance();

            // Every public widget field still null gets a widget of its type.
            Field[] fields = controller.getClass().getFields();
            for (int i = 0; i < fields.length; i++)
            {
                Class type = fields[i].getType();
                if (CATDialog.class.isAssignableFrom(type) && fields[i].get(controller) == null)
                {
                    fields[i].set(controller, type.isInstance(box) ? box
                            : type.getConstructor(new Class[] { CATDialog.class, String.class })
                                  .newInstance(new Object[] { box, fields[i].getName() }));
                }
            }
        }
        catch (Exception e)
        {
            throw new RuntimeException("Cannot open dialog " + iDialogName + ": " + e, e);
        }
        finally
        {
            s_session = null;
            s_dialogName = null;
            s_parameters = null;
            s_objectUUID = null;
        }

        // Pushed first, so that a controller that closes itself while it is created is gone.
        iSession.getDialogs().addElement(controller);
        controller.onCreate(box, new CATNotification(), null);
        if (iSession.getDialogs().contains(controller))
        {
            controller.onDocumentChanged(box, new CATNotification(), null);
        }
        return controller;
    }

    private static String getControllerClass(String iDialogName) throws Exception
    {
        Enumeration files = LCABaseDialogController.class.getClassLoader().getResources("dialogs.properties");
        while (files.hasMoreElements())
        {
            Properties dialogs = new Properties();
            InputStream in = ((URL) files.nextElement()).openStream();
            try
            {
                dialogs.load(in);
            }
            finally
            {
                in.close();
            }
            if (dialogs.getProperty(iDialogName) != null)
            {
                return dialogs.getProperty(iDialogName);
            }
        }
        if ("lcaIDCardOpen".equals(iDialogName))
        {
            return null;
        }
        throw new IllegalArgumentException("no such dialog");
    }

    public String getDialogName()
    {
        return _dialogName;
    }

    public Object getParameter(String iName)
    {
        return _parameters.get(iName);
    }

    public String getObjectUUID()
    {
        return _objectUUID;
    }

    public ENOVServer getLogonToken()
    {
        return _session.getServer();
    }

    /**
     * Opens another dialog on this dialog's object, with parameters written key=value and joined
     * by ';'.
     */
    public void stack(String iDialogName, String iParameters)
    {
        stackDialog(_session, iDialogName, iParameters, ';', getObjectUUID());
    }

    /**
     * Closes this dialog.
     */
    public void unstack()
    {
        _session.getDialogs().removeElement(this);
    }

    public void showStatusMessage(boolean iSuccess)
    {
        _session.showStatus(iSuccess);
    }

    public void onCreate(CATDialog iDialog, CATNotification iNotif, Object iData)
    {
    }

    public void onDocumentChanged(CATDialog iDialog, CATNotification iNotif, Object iData)
    {
    }

    public void onCancel(CATDialog iDialog, CATNotification iNotif, Object iData)
    {
        unstack();
    }
}
