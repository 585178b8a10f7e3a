/*
 * Lets the user pick one project, organization and role context and assigns it to a task.
 * onDocumentChanged reads the "type" parameter into _type and fetches the contexts for the logon
 * token. It copies each context's project, organization and role into three parallel arrays and
 * installs a single-selection ContextTableModel on _contextTable. onOk reads the selected row and
 * runs TaskSetOwnerCmd on the object named by the "oid" parameter. onOk depends on
 * onDocumentChanged having run first, since it uses both _type and _contextTableModel.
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
import com.ds.lcajappbase.lcajpnoservices.Context;
import com.ds.lcajappbase.lcajpnoservices.VpmRscManager;

public class  RSSetPerformerContextController extends LCABaseDialogController
{
  /**
   * Traces------------------------------------------------------------------------
   */
  private static final String TRACE_NAME = "LCAJWfCommon.LCAJWfCmnCmds.WFSetPerformerContextController";

   private static final String MSG_FILE = "wfSetPerformerContext";
   /**
    * Atributes ----------------------------------------------------------------------------
   **/
   private String _type= "";
   public CATTable        _contextTable;
   private  ContextTableModel _contextTableModel;

   /**
    * Constructor.-------------------------------------------------------
    **/

   public RSSetPerformerContextController()
   {
   }
/**
 * onCreate.-------------------------------------------------------
 **/
  public void onCreate(CATDialog dialog, CATNotification notification, Object userData)
    {
      super.onCreate(dialog, notification, userData);
  }
  public void onCancel(CATDialog dialog, CATNotification notification, Object userData)
    {
       super.onCancel(dialog, notification, userData);
  }
/**
 * onDocumentChanged.------------------------------------------------
 **/
  public void onDocumentChanged(CATDialog dialog, CATNotification notification, Object userData)
    {
     WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME,"WFSetPerformerContextController::onDocumentChanged");
     try
     {
       _type=(String) getParameter("type");
       Context[] contexts = VpmRscManager.getContexts("", "", "", getLogonToken());
       // The three arrays stay parallel: index i of each holds the fields of contexts[i], and the
       // table model receives all three together.
       String [] Project = new String [contexts.length];
       String [] Organization = new String [contexts.length];
       String [] Role = new String [contexts.length];
       String [] FullType = null;
       for (int i = 0;i < contexts.length; i++) {
	  Project[i] = contexts[i].getProject();
	  Organization[i] = contexts[i].getOrganization();
	  Role[i] = contexts[i].getRole();
       }
       // Traces each context as index - project.organization.role, for example 0 - P1.O1.R1.
       for (int i = 0;i<Project.length;i++) {
          trace.println(i + " - " +Project[i] + "." + Organization[i] + "." + Role[i]);
	}

     // Creation of the Table Model

    String[] tableHeaders = new String[3];
    // Column titles come from the wfSetPerformerContext message file, with the English word as the
    // fallback. Their order, Role, Organisation, Project, is the column order onOk reads back.
    tableHeaders[0]=JdgResourceManager.getStringValue(_session,MSG_FILE,
                                                      "ColumnTitle.Role","Role");
    tableHeaders[1]=JdgResourceManager.getStringValue(_session,MSG_FILE,
                                                      "ColumnTitle.Organisation","Organisation");
    tableHeaders[2]=JdgResourceManager.getStringValue(_session,MSG_FILE,
                                                      "ColumnTitle.Project","Project");

    _contextTableModel = new ContextTableModel(dialog, Project, Organization, Role, FullType, tableHeaders);
    _contextTable.setKeyModel(_contextTableModel);
    // Single selection means onOk only ever needs the first selected row.
    _contextTable.setMultipleSelection(false);
    }
    catch (Exception Ex)
    {
        // Any failure, including one from the context lookup, is only traced and never rethrown.
        trace.printError(Ex);
    }
    finally
    {
        trace.endMethod();
    }
    }
  /**
   * onOK.---------------------------------------------------------------
   **/
    public void onOk(CATDialog dialog, CATNotification notification, Object userData)
    {
      WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME,"WFSetPerformerContextController::onOk");

    try
      {
       // Only the first selected row is used. With nothing selected, reading rows[0] throws and
       // the catch below traces it, so unstack is skipped.
       int[] rows = _contextTable.getAllRowSelected();
       // Cells are read from columns 0, 1 and 2 as role, organization and project, matching the
       // header order set in onDocumentChanged.
       String Role= _contextTableModel.getModelData().getCell(rows[0],0);
       String Org= _contextTableModel.getModelData().getCell(rows[0],1);
       String Project= _contextTableModel.getModelData().getCell(rows[0],2);
       // The chosen context, _type and the "oid" parameter go to TaskSetOwnerCmd, the same command
       // the speciality controller sends.
       ENOVIClientCommand cmd = ENOVCommandFactory.createClientCommand("TaskSetOwnerCmd", getLogonToken());
       if (null != cmd)
       {
          cmd.setUUIDParameter ("object", (String)getParameter("oid"));
          cmd.setParameter ("Project", Project);
          cmd.setParameter ("Role", Role);
          cmd.setParameter ("Org", Org);
          cmd.setParameter ("Type", _type);

       }
       boolean success = cmd.execute();
       if (success)
       {
         ENOVIDataObject returnObject = cmd.getObjectResult("object");
         String name = returnObject.getObjectName();
         String strType = returnObject.getObjectType();
       }
       // Runs once the command returns, whether execute reported success or not; only an exception
       // prevents it.
       unstack();

    }
    catch (Exception Ex)
    {
        trace.printError(Ex);
    }
    finally
    {
        trace.endMethod();
    }
    }
}
