/*
 * Opens the rsChangeWorkingStatus dialog for the selected voting step with false as the flag, and
 * holds no state.
 */
package com.ds.lcajroutingslip.lcajroutingslipcmds.command.rschangestatus;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.pprnblcabase.command.LCABaseCommand;

/**
 * Change Status of a Step
 */
public class Step_Voting extends LCABaseCommand {

  public Step_Voting() {
  }

  public void execute(CATSession iSession) {
    stackSingleObjectDialog(iSession, "rsChangeWorkingStatus", false);
  } // End of Execute


}
