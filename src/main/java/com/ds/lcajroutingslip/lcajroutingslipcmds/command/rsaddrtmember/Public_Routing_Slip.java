/*
 * Opens the same RSLAddTeamReviewmember dialog as the other add-member commands. The first
 * selected UUID is stored as PUID and sent as a string built from the table with '/' and '='
 * separators.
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
public class Public_Routing_Slip extends LCABaseCommand
{
  private static final String TRACE_NAME = "LCAJRoutingSlip.LCAJRoutingSlipcmds.Public_Routing_Slip";

/**
 * Execute
 * @param iSession
 */
public void execute(final CATSession iSession)
{
  WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME,"Public_Routing_Slip::execute");
  
  String [] uuid = getUUIDs (iSession);
  Hashtable params = new Hashtable();

  // Further selected UUIDs are dropped, and the array must hold at least one entry for index 0.
  params.put("PUID",uuid[0]);
  
  stackSingleObjectDialog(iSession, "RSLAddTeamReviewmember",ParametersServices.convertToString( params, '/','='));
  
  trace.endMethod();
}
}
