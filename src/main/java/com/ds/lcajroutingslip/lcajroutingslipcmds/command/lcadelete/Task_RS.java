/*
 * Deletes the selected objects in one batch. Each UUID from the session becomes a data object, and
 * every object goes to a single delete command. That command is named by the first object's web
 * type and built with the session's logon token. The command's result picks the status message
 * shown.
 */
package com.ds.lcajroutingslip.lcajroutingslipcmds.command.lcadelete;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVCommandFactory;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIClientCommand;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.pprnblcabase.command.LCABaseCommand;
import com.dassault_systemes.pprnblcabase.utils.LCAJDialogUtils;

/**
 * LCADelete of a Task
 */
public class Task_RS extends LCABaseCommand {
  private static final String TRACE_NAME = "LCAJRoutingslip.LCAJRoutingslipcmds.Task_RS";
    /**
     * Rebuilt on each execute call, with one entry per selected UUID in the same order; it is the
     * array given to the delete command.
     */
    protected ENOVIDataObject[] _dataObj;

  public Task_RS()
  {
     WSTrace trace=null;
    trace = WSTraceMgr.startMethod(TRACE_NAME, "Task_RS::Task_RS");
    trace.endMethod();
  }

  /**
   * Execute : Task Delete
   * @param iSession
   */
  public void execute( CATSession iSession) {
    WSTrace trace =  WSTraceMgr.startMethod(TRACE_NAME, "Task_RS::execute");
    try
    {
        String [] taskUUIDs = getUUIDs(iSession);
        boolean bCommandDone=false;
        ENOVIClientCommand command = null;

        _dataObj = new ENOVIDataObject[taskUUIDs.length];
				  for (int i = 0; i < taskUUIDs.length; i++) {
					 _dataObj[i]=LCAJDialogUtils.getDataObject(iSession, taskUUIDs[i]);
				  }
              // Call delete command
              command=ENOVCommandFactory.createClientCommand(
                      _dataObj[0].getWebType().getDeleteCommand(), this.getLogonToken(iSession));
              // Objects of other web types still go through the first object's command, so at
              // least one UUID must be selected for index 0 to exist.
              command.setParameter("objects", _dataObj);

              bCommandDone = command.execute();
              
        // Only execute's boolean picks the success or failure message. An exception from the
        // command skips both messages, though the finally block still ends the trace.
        if (bCommandDone)
        {
            trace.println( "Delete action command ok = "+bCommandDone);
            showStatusMessage(iSession,true);
        }
        else{
          trace.println( "Delete action command ko = "+bCommandDone);
          showStatusMessage(iSession,false);
        }
    } finally {
      trace.endMethod();
    }
  } // End Execute
}
