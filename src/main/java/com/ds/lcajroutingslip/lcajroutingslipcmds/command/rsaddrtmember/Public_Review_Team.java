/*
 * Opens the RSLAddTeamReviewmember dialog for the selected object. Its UUID goes under the key
 * PUID in a one-entry table, which is turned into a string with '/' and '=' as separators.
 */
package com.ds.lcajroutingslip.lcajroutingslipcmds.command.rsaddrtmember;

import com.dassault_systemes.PPRNBbase.utils.ParametersServices;
import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.pprnblcabase.command.LCABaseCommand;

import java.util.Hashtable;

/**
 * Add Routing Review/Ballot Team Member
 */
public class Public_Review_Team extends LCABaseCommand
{
  private static final String TRACE_NAME = "LCAJRoutingSlip.LCAJRoutingSlipcmds.Public_Review_Team";

/**
 * Execute
 * @param iSession
 */
public void execute(final CATSession iSession)
{
  WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME,"Public_Review_Team::execute");
  String [] uuid = getUUIDs (iSession);
  Hashtable params = new Hashtable();

  // Only the first UUID is passed on, so any further selected objects are ignored and at least one
  // must be selected.
  params.put("PUID",uuid[0]);
  
  stackSingleObjectDialog(iSession, "RSLAddTeamReviewmember",ParametersServices.convertToString( params, '/','='));
  
  trace.endMethod();
}
}
