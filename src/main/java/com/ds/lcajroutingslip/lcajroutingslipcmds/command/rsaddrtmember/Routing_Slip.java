/*
 * Opens the RSLAddTeamReviewmember dialog for the chosen object. It puts the first selected UUID
 * under PUID and flattens that table into a parameter string using '/' and '=' as separators.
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
public class Routing_Slip extends LCABaseCommand
{
  private static final String TRACE_NAME = "LCAJRoutingSlip.LCAJRoutingSlipcmds.Routing_Slip";

/**
 * Execute
 * @param iSession
 */
public void execute(final CATSession iSession)
{
  WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME,"Routing_Slip::execute");

  String [] uuid = getUUIDs (iSession);
  Hashtable params = new Hashtable();

  // Any UUIDs after the first are not used, and an empty selection leaves no index 0 to read.
  params.put("PUID",uuid[0]);
  
  stackSingleObjectDialog(iSession, "RSLAddTeamReviewmember",ParametersServices.convertToString( params, '/','='));
  
  
  trace.endMethod();
}
}
