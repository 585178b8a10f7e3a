package com.ds.lcajroutingslip.lcajroutingslipcmds.command.rschangestatus;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.pprnblcabase.command.LCABaseCommand;

/**
 * FYO
 */

public class Process_Task_FYO extends LCABaseCommand
{

  /**
   * Execute : open the change working status dialog
   * @param iSession
   */
  public void execute(final CATSession iSession)
  {

    // This opens the shared change working status dialog; the behaviour does not depend on the
    // task type.
    stackSingleObjectDialog(iSession, "rsChangeWorkingStatus", false);
  }
}
