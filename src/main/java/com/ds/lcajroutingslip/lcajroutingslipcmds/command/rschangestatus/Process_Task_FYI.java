package com.ds.lcajroutingslip.lcajroutingslipcmds.command.rschangestatus;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.pprnblcabase.command.LCABaseCommand;

/**
 * FYI
 */

public class Process_Task_FYI extends LCABaseCommand
{

  /**
   * Execute : open the change working status dialog
   * @param iSession
   */
  public void execute(final CATSession iSession)
  {

    // This behaves the same as the other Process_Task commands, opening the shared change working
    // status dialog.
    stackSingleObjectDialog(iSession, "rsChangeWorkingStatus", false);
  }
}
