package com.ds.lcajroutingslip.lcajroutingslipcmds.command.rsladdreview;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.pprnblcabase.command.LCABaseCommand;

/**
 * Add Routing Review
 */

public class Generic extends LCABaseCommand {


    /**
     * Execute
     *
     * @param iSession
     */

    public void execute(final CATSession iSession) 
    {
        // This is the two-argument overload, so no extra parameters or flag are passed to the
        // review dialog.
        stackSingleObjectDialog(iSession, "RSLAddReview");
    } // End of Execute
}
