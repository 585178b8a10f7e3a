/*
 * Hands the dialog name rsLoadReviewTeam and an empty parameter string to the inherited
 * stackSingleObjectDialog; nothing else runs.
 */
package com.ds.lcajroutingslip.lcajroutingslipcmds.command.rsloadreviewteam;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.pprnblcabase.command.LCABaseCommand;

public class Generic extends LCABaseCommand {

   public Generic() {}

   public void execute(CATSession session) {
      this.stackSingleObjectDialog(session, "rsLoadReviewTeam", "");
   }
}
