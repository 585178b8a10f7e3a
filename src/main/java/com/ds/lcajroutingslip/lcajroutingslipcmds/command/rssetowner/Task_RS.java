/*
 * Passes dialog name rssettaskowner and false to the inherited stackSingleObjectDialog, exactly as
 * the five Process_Task_FY* commands do.
 */
package com.ds.lcajroutingslip.lcajroutingslipcmds.command.rssetowner;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.pprnblcabase.command.LCABaseCommand;

public class Task_RS extends LCABaseCommand {

   public Task_RS() {}

   public void execute(CATSession session) {
      this.stackSingleObjectDialog(session, "rssettaskowner", false);
   }
}
