/*
 * Lets the user pick one speciality and assigns it to a task. onDocumentChanged stores the "type"
 * parameter, runs SpecialtyListGetCmd on the "oid" object and shows the returned AttrList strings
 * in a one-column SpecialityTable on _contextTable. onOk reads column 0 of the first selected row
 * and sends it as Role to TaskSetOwnerCmd together with _type. It therefore relies on
 * onDocumentChanged having filled _specialityTable.
 */
package com.ds.lcajroutingslip.lcajroutingslipcmds.controller;

import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATNotification;
import com.dassault_systemes.catjdialog.CATTable;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVCommandFactory;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIClientCommand;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.pprnblcabase.controller.LCABaseDialogController;
import com.dassault_systemes.pprnblcabase.utils.JdgResourceManager;

public class  RSSetSpecialityController extends LCABaseDialogController
{
  /**
	* Traces------------------------------------------------------------------------
 	*/
	private static final String TRACE_NAME = "LCAJWfCommon.LCAJWfCmnCmds.WFSetPerformerContextController";

	private static final String MSG_FILE = "rsSetSpeciality";
	/**
 	* Atributes ----------------------------------------------------------------------------
	**/
	private String _type= "";
 	public CATTable        _contextTable;
    private  SpecialityTable _specialityTable;

	/**
 	* Constructor.-------------------------------------------------------
 	**/
	public RSSetSpecialityController()
   {
   }
	/**
	*onCreate.-------------------------------------------------------
 	**/
   public void onCreate(CATDialog dialog, CATNotification notification, Object userData)
   {
   		super.onCreate(dialog, notification, userData);
   }
   /**
   *onCancel.-------------------------------------------------------
    **/
	public void onCancel(CATDialog dialog, CATNotification notification, Object userData)
    {
	   super.onCancel(dialog, notification, userData);
   }
   /**
   *onOK.-------------------------------------------------------
    **/
   public void onOk(CATDialog dialog, CATNotification notification, Object userData)
    {

       ENOVIClientCommand cmd =ENOVCommandFactory.createClientCommand
       ("TaskSetOwnerCmd", getLogonToken());

 	    // getCell maps the visible row through the table's sort map, so the value taken matches
 	    // what the user sees after a column sort.
 	    int[] rows = _contextTable.getAllRowSelected();
		// With no selected row, Role stays an empty string and the owner command is still sent
		// with it.
		String Role= "";
		if (rows != null && rows.length != 0)
		{
			Role =  _specialityTable.getModelData().getCell(rows[0],0);
		}
        if (null != cmd)
        {
          cmd.setUUIDParameter ("object", (String)getParameter("oid"));
          cmd.setParameter ("Role", Role);
          cmd.setParameter ("Type", _type);

        }

        // This method has no try block, so an exception from execute throws out to the caller.
        boolean success = null != cmd && cmd.execute();
        if (success)
        {
          ENOVIDataObject returnObject = cmd.getObjectResult("object");
          String name = returnObject.getObjectName();
          String strType = returnObject.getObjectType();
        }
        // Called whether execute returned true or false.
        unstack();
    }

   /**
   *onDocumentChanged.-------------------------------------------------------
    **/
    public void onDocumentChanged(CATDialog dialog, CATNotification notification, Object userData)
    {
     WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME,"WFSetPerformerContextController::onDocumentChanged");
     try
     {
       _type=(String) getParameter("type");

       ENOVIClientCommand cmd =ENOVCommandFactory.createClientCommand
       ("SpecialtyListGetCmd", getLogonToken());
       if (null != cmd)
       {
          cmd.setUUIDParameter ("object", (String)getParameter("oid"));
          // The results are read whatever execute returns. A null AttrList gives an empty table,
          // because SpecialityTable counts null as zero rows.
          cmd.execute();
          String[] speciality = cmd.getStringResults("AttrList");


          String[] attr = new String[1];
          // The single column title comes from the rsSetSpeciality message file, falling back to
          // Specialities.
          attr[0]= JdgResourceManager.getStringValue(_session,MSG_FILE,
                                                   "Speciality.Title","Specialities");
          _specialityTable = new SpecialityTable(dialog,speciality,attr);
          // Replacing the key model here means each document change rebuilds the list from the
          // server.
          _contextTable.setKeyModel(_specialityTable);
       }

     }
    catch (Exception Ex)
    {
        // Failures from the list command are traced and not rethrown. If the failure comes before
        // setKeyModel, the table keeps its earlier model.
        trace.printError(Ex);
    }
    finally
    {
        trace.endMethod();
    }
    }
}
