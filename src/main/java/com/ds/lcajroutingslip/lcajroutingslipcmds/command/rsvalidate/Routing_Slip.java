/*
 * Validates a single selected object through the RoutingSlipValidateCmd server command and shows
 * whether it passed. execute reads the UUID of the selection, checks that a data object exists for
 * it in the session, sets it as the "object" UUID parameter and runs the command. The command's
 * messages go onto the session's message stack before the status is displayed. The trace opened on
 * entry is ended in the finally block on all paths, including the early return.
 */
package com.ds.lcajroutingslip.lcajroutingslipcmds.command.rsvalidate;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVCommandFactory;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIClientCommand;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.pprnblcabase.command.LCABaseCommand;
import com.dassault_systemes.pprnblcabase.utils.LCAJDialogUtils;
import com.dassault_systemes.pprnblcabase.utils.MessageStack;

/**
 * Validate routing slip action
 */
public class Routing_Slip extends LCABaseCommand
{
    /* Trace */
    private static final String TRACE_NAME = "LCAJWfCommon.LCAJWfCommonCmds.WFProcess.Validate";

    /* Message files */
    private static final String MSG_FILE = "LCAJWfCommonMsgs";

    /**
     * Executes the command.
     * 
     * @param iSession
     *            The current session.
     */
    public void execute(CATSession iSession)
    {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "WFProcess.Validate::execute");

        String oid = null;

        try
        {
            // When no single object UUID is available the method returns early, and the finally
            // block still ends the trace.
            oid = getSingleObjectUUID(iSession);
            if (null == oid)
            {
                trace.println("No objects");
                return;
            }

            String objectType = "object";
            String validateCmd = "RoutingSlipValidateCmd";

            ENOVIClientCommand cmd = ENOVCommandFactory.createClientCommand(validateCmd, getLogonToken(iSession));
            if (null != LCAJDialogUtils.getDataObject(iSession, oid))
            {
                cmd.setUUIDParameter(objectType, oid);

                // execute returns true on success, and that boolean drives both the trace line and
                // the status shown to the user.
                boolean cmdOK = cmd.execute();

                MessageStack.pushMessages(cmd, iSession);
                trace.println("RoutingSlip validation result = " + cmdOK);
                showStatusMessage(iSession, cmdOK);
            }
            else
            {
                // An object UUID that the session cannot resolve is only traced, so the user sees
                // no status message for it.
                trace.println("No objects");
            }
        }
        catch (Exception e)
        {
            // Any exception is traced and shown to the user as a failed status.
            trace.println("Error in WFProcess::execute" + e.toString());
            // Failures before or during execution, including command creation, end with a failed
            // status instead of reaching the caller.
            showStatusMessage(iSession, false);
        }
        finally
        {
            trace.endMethod();
        }
    }
}
