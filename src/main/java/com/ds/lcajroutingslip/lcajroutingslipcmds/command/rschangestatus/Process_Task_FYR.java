package com.ds.lcajroutingslip.lcajroutingslipcmds.command.rschangestatus;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.pprnblcabase.command.LCABaseCommand;

/**
 * FYR
 */

public class Process_Task_FYR extends LCABaseCommand
{

  /**
   * Execute : open the change working status dialog
   * @param iSession
   */
  public void execute(final CATSession iSession)
  {

    // This opens the same working status dialog that all of the task and step commands share.
    stackSingleObjectDialog(iSession, "rsChangeWorkingStatus", false);
  }
}
