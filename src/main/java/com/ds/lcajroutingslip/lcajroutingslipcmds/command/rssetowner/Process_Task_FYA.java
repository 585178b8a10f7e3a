/*
 * Passes dialog name rssettaskowner and the boolean false to the inherited
 * stackSingleObjectDialog, the same call Process_Task_FYD, FYI, FYO, FYR and Task_RS make.
 */
package com.ds.lcajroutingslip.lcajroutingslipcmds.command.rssetowner;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.pprnblcabase.command.LCABaseCommand;

public class Process_Task_FYA extends LCABaseCommand {

   public Process_Task_FYA() {}

   public void execute(CATSession session) {
      this.stackSingleObjectDialog(session, "rssettaskowner", false);
   }
}
