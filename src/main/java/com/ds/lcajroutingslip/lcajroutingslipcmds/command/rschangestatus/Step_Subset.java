/*
 * Opens the rsChangeWorkingStatus dialog for the selected subset step, passing false, and keeps no
 * state of its own.
 */
package com.ds.lcajroutingslip.lcajroutingslipcmds.command.rschangestatus;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.pprnblcabase.command.LCABaseCommand;

/**
 * Change Status of a Step
 */
public class Step_Subset extends LCABaseCommand {

  public Step_Subset() {
  }

  public void execute(CATSession iSession) {
    stackSingleObjectDialog(iSession, "rsChangeWorkingStatus", false);
  } // End of Execute


}
