/*
 * Loads a chosen review team into the current object after the user picks results in a search
 * wizard. The search is limited to the Public_Review_Team_Published type. runCommand sends the
 * current data object and all selected objects to the RSLoadRTCmd server command and shows its
 * status. On success it raises an object-updated notification for the current object and unstacks
 * the wizard.
 */
package com.ds.lcajroutingslip.lcajroutingslipcmds.controller;

import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVCommandFactory;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIClientCommand;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.pprjnavigatorcommonui.pprncuicomponents.search.wizard.SearchWizardController;
import com.dassault_systemes.pprnblcabase.utils.MessageStack;

/**
 * Load review team action
 */

public class LoadReviewTeamController extends SearchWizardController
{
	/**
	 * Trace
	 */
	private static final String TRACE_NAME = "LCAJRoutingSlip.LCAJRoutingSlipCmds.LoadReviewTeamController";

	protected String[] getSearchTypes()
	{
		// Only objects of this single type appear in the search results.
		return new String[]
		{
			"Public_Review_Team_Published"
		};
	}

	protected void runCommand(ENOVIDataObject[] iObjects)
	{
		WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "LoadReviewTeamController::runCommand");

		try
		{
			// iObjects is dereferenced here, so the caller must pass a non-null array.
			trace.println("iObjects.length = " + iObjects.length);
			String cmdName = "RSLoadRTCmd";

			trace.println("Server command: " + cmdName);
			boolean cmdOK = true;
			if(cmdOK)
			{
				ENOVIClientCommand cmd = ENOVCommandFactory.createClientCommand(cmdName, getLogonToken());
				cmd.setParameter("object", _dataObj);
				// The whole selection array goes in one parameter, so a single server call handles
				// every selected object.
				cmd.setParameter("reviewTeam", iObjects);
				cmdOK = cmd.execute();

				MessageStack.pushMessages(cmd, _session);
				trace.println(cmdName + " ok = " + cmdOK);
			}
			showStatusMessage(cmdOK);

			if(cmdOK)
			{
				// The notification and unstack happen only on success, so a failed load does not
				// unstack the wizard.
				raiseObjectUpdatedNotification(_dataObj);
				unstack();
			}
		}
		finally
		{
			trace.endMethod();
		}
	}
}
