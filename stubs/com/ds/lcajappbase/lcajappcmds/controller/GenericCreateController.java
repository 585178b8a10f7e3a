package com.ds.lcajappbase.lcajappcmds.controller;

import com.dassault_systemes.catjdialog.CATCheckBox;
import com.dassault_systemes.catjdialog.CATComboBox;
import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATNotification;
import com.dassault_systemes.catjdialog.CATTextField;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVCommandFactory;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIClientCommand;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVWebType;
import com.dassault_systemes.pprnblcabase.controller.LCASingleObjectDialogController;
import com.dassault_systemes.pprnblcabase.interfaces.ENOVIAttributesView;
import com.dassault_systemes.pprnblcabase.interfaces.ENOVICustomValidation;
import com.dassault_systemes.pprnblcabase.utils.MessageStack;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.ServiceLoader;

/**
 * Stand-in for the host's create form: a type list, an attributes view with one text field per
 * attribute of the chosen type, and an add-to-navigator check box. Before it creates, it runs
 * every ENOVICustomValidation that java.util.ServiceLoader finds, and stops on the first that
 * refuses.
 */
public abstract class GenericCreateController extends LCASingleObjectDialogController
    implements ENOVIAttributesView
{
    public CATComboBox _typeList;
    public CATCheckBox _cbAddToRelNav;
    private CATDialog _form;
    private Hashtable _valueWidgets = new Hashtable();
    private ENOVIDataObject _created;

    public abstract String createCommandName();

    public void onCreate(CATDialog iDialog, CATNotification iNotif, Object iData)
    {
        super.onCreate(iDialog, iNotif, iData);
        _form = iDialog;
    }

    public ENOVWebType getType()
    {
        return (_typeList.getSelection() != null) ? new ENOVWebType(_typeList.getSelection()) : null;
    }

    public CATDialog getValueWidget(String iAttribute)
    {
        CATTextField field = (CATTextField) _valueWidgets.get(iAttribute);
        if (field == null)
        {
            field = new CATTextField(_form, iAttribute);
            _valueWidgets.put(iAttribute, field);
        }
        return field;
    }

    protected boolean createInstance()
    {
        Iterator validations = ServiceLoader.load(ENOVICustomValidation.class).iterator();
        while (validations.hasNext())
        {
            if (!((ENOVICustomValidation) validations.next()).validateDataEntry(this))
            {
                return false;
            }
        }
        ENOVIClientCommand cmd = ENOVCommandFactory.createClientCommand(createCommandName(), getLogonToken());
        String[] attributes = getType().getAttributes();
        cmd.setParameter("type", getType().getName());
        for (int i = 0; i < attributes.length; i++)
        {
            cmd.setParameter(attributes[i], ((CATTextField) getValueWidget(attributes[i])).getText());
        }
        boolean cmdOK = cmd.execute();
        MessageStack.pushMessages(cmd, _session);
        _created = cmdOK ? cmd.getObjectResult("object") : null;
        return cmdOK;
    }

    protected ENOVIDataObject getCreatedInstance()
    {
        return _created;
    }

    /**
     * The host's relationship navigator is not there: the object handed to it is kept in the
     * session property RelationshipNavigator.
     */
    protected void addToRelationshipNavigator(ENOVIDataObject iObject)
    {
        _session.setProperty("RelationshipNavigator", iObject);
    }
}
