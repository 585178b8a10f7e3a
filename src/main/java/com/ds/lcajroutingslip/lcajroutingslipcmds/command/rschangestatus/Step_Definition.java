/*
 * Opens the rsChangeWorkingStatus dialog for the selected definition step with false as the flag,
 * and holds no state.
 */
package com.ds.lcajroutingslip.lcajroutingslipcmds.command.rschangestatus;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.pprnblcabase.command.LCABaseCommand;

/**
 * Change Status of a Step
 */
public class Step_Definition extends LCABaseCommand {

  public Step_Definition() {
  }

  public void execute(CATSession iSession) {
    stackSingleObjectDialog(iSession, "rsChangeWorkingStatus", false);
  } // End of Execute


}
