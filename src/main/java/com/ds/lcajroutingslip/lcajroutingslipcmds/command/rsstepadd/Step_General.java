/*
 * Opens the rslStepCreate dialog for a general step. The step type Step_General and the first UUID
 * from the session are packed into one parameter string and handed to stackSingleObjectDialog.
 */
package com.ds.lcajroutingslip.lcajroutingslipcmds.command.rsstepadd;

import com.dassault_systemes.PPRNBbase.utils.ParametersServices;
import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.pprnblcabase.command.LCABaseCommand;

import java.util.Hashtable;

public class Step_General extends LCABaseCommand {

   private static final String TRACE_NAME = "LCAJRoutingSlip.LCAJRoutingSlipcmds.Step_General";

   public Step_General() {}

   public void execute(CATSession session) {
      WSTrace oTrace = WSTraceMgr.startMethod(TRACE_NAME, "Step_General::execute");
      String[] oPUIDs = this.getUUIDs(session);
      Hashtable oHTParameters = new Hashtable();
      oHTParameters.put("Type", "Step_General");
      // Only the first UUID is used; an empty array throws ArrayIndexOutOfBoundsException, and a
      // null entry makes Hashtable.put throw NullPointerException.
      oHTParameters.put("PUID", oPUIDs[0]);
      String oParameters = ParametersServices.convertToString(oHTParameters, '/', '=');
      this.stackSingleObjectDialog(session, "rslStepCreate", oParameters);
      // Not in a finally block, so it runs only when the steps above return normally.
      oTrace.endMethod();
   }
}
