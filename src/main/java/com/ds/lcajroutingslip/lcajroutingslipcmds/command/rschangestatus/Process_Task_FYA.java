package com.ds.lcajroutingslip.lcajroutingslipcmds.command.rschangestatus;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.pprnblcabase.command.LCABaseCommand;

/**
 * FYA
 */

public class Process_Task_FYA extends LCABaseCommand
{

  /**
   * Execute : open the change working status dialog
   * @param iSession
   */
  public void execute(final CATSession iSession)
  {
    // This uses the same status dialog as the other task and step commands; the false flag is
    // passed through unchanged.
    stackSingleObjectDialog(iSession, "rsChangeWorkingStatus", false);
  }
}
