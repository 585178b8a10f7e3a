package com.ds.lcajroutingslip.lcajroutingslipcmds.command.rschangestatus;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.pprnblcabase.command.LCABaseCommand;

/**
 * FYD
 */

public class Process_Task_FYD extends LCABaseCommand
{

  /**
   * Execute : open the change working status dialog
   * @param iSession
   */
  public void execute(final CATSession iSession)
  {

    // This opens the shared working status dialog, which is the same one used by each task type
    // command here.
    stackSingleObjectDialog(iSession, "rsChangeWorkingStatus", false);
  }
}
