/*
 * Passes dialog name rssettaskowner and false to the inherited stackSingleObjectDialog, exactly as
 * Process_Task_FYA, FYD, FYO, FYR and Task_RS do.
 */
package com.ds.lcajroutingslip.lcajroutingslipcmds.command.rssetowner;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.pprnblcabase.command.LCABaseCommand;

public class Process_Task_FYI extends LCABaseCommand {

   public Process_Task_FYI() {}

   public void execute(CATSession session) {
      this.stackSingleObjectDialog(session, "rssettaskowner", false);
   }
}
