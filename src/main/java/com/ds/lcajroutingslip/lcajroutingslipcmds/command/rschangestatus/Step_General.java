/*
 * Opens the rsChangeWorkingStatus dialog with a false flag for the selected general step; the
 * class keeps no state of its own.
 */
package com.ds.lcajroutingslip.lcajroutingslipcmds.command.rschangestatus;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.pprnblcabase.command.LCABaseCommand;

/**
 * Change Status of a Step
 */
public class Step_General extends LCABaseCommand {

  public Step_General() {
  }

  public void execute(CATSession iSession) {
    stackSingleObjectDialog(iSession, "rsChangeWorkingStatus", false);
  } // End of Execute


}
