/*
 * Lets the user apply a state transition to one object. When the document changes,
 * onDocumentChanged shows the object's V_status attribute in the _status label. It also fills the
 * _transitions combo with names returned by GetActivityTransitionsCmd, falling back to a fixed
 * Promote, Demote and Reject list when the server gives none. onOK sends the selected name and the
 * object UUID to ApplyActivityTransitionCmd, shows the result and unstacks the dialog. On success
 * it announces the updated object returned by the server.
 */
package com.ds.lcajroutingslip.lcajroutingslipcmds.controller;

import com.dassault_systemes.catjdialog.CATComboBox;
import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATLabel;
import com.dassault_systemes.catjdialog.CATNotification;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVCommandFactory;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIClientCommand;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.pprnblcabase.controller.LCASingleObjectDialogController;
import com.dassault_systemes.pprnblcabase.utils.MessageStack;

public class RSChangeStatusController extends LCASingleObjectDialogController
{
	/**
	 * Trace
	 */
	private static final String TRACE_NAME = "LCAJWorkflow.LCAJWfCmds.WFChangeWorkingStatusController";

	/**
	 * Label showing the current status; it must be non-null when onDocumentChanged runs, which
	 * dereferences it.
	 */
	public CATLabel _status;
	/**
	 * Combo of transition names, filled by onDocumentChanged and read by onOK, so its selection is
	 * the transition that gets applied.
	 */
	public CATComboBox _transitions;

	public RSChangeStatusController()
	{
		// Opens and immediately ends a trace so that construction is recorded; no other state is
		// set up here.
		WSTraceMgr.startMethod(TRACE_NAME, "WFChangeWorkingStatusController::WFChangeWorkingStatusController").endMethod();
	}

	public void onDocumentChanged(CATDialog iDiagSource, CATNotification iNotif, Object iEvtdat)
	{
		WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "WFChangeWorkingStatusController::onDocumentChanged");

		try
		{
			String currentState = getCurrentStatus();
			if(currentState == null)
			{
				// A missing status attribute or an object that cannot be resolved shows "n/a"
				// instead of leaving the label blank.
				currentState = "n/a";
			}

			_status.setTitle(currentState);

			// Get transitions
			String[] transitions = getTransitions();
			if(transitions == null || transitions.length == 0)
			{
				// A failed or empty transition query still offers three default choices, so the
				// combo gets three entries in that case.
				transitions = new String[3];
				transitions[0] = "Promote";
				transitions[1] = "Demote";
				transitions[2] = "Reject";
			}

			if(transitions == null || transitions.length == 0)
			{
				trace.printError("No transitions");

				unstack();

				pushErrorMessage("Message.NoTransitions");

				showStatusMessage(false);

				return;
			}
			_transitions.setItems(transitions);
		}
		finally
		{
			trace.endMethod();
		}
	}

	/**
	 * Returns the V_status attribute of the dialog's object, or null when the data object cannot
	 * be resolved.
	 */
	private String getCurrentStatus()
	{
		String rslt = null;
		WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "WFChangeWorkingStatusController::getCurrentStatus");

		try
		{
			ENOVIDataObject dataOBJ = getDataObject(getObjectUUID());
			if(dataOBJ == null)
			{
				trace.printError("Failed to get data object");

				return null;
			}

			String attributeName = "V_status";

			rslt = dataOBJ.getAttrString(attributeName);
			trace.println("status = " + rslt);
		}
		finally
		{
			trace.endMethod();
		}

		return rslt;
	}

	private String[] getTransitions()
	{
		String[] rslt = null;

		WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "WFChangeWorkingStatusController::getTransitions");

		try
		{
			// Asks the server for the transitions available to the dialog's object and returns
			// them as given.
			ENOVIClientCommand cmd = ENOVCommandFactory.createClientCommand("GetActivityTransitionsCmd", getLogonToken());
			cmd.setUUIDParameter("object", getObjectUUID());

			boolean cmdOK = cmd.execute();

			trace.println("GetActivityTransitionsCmd command ok = " + cmdOK);

			// A failed command pushes its messages and returns null, which makes the caller fall
			// back to the default list.
			if(!cmdOK)
			{
				MessageStack.pushMessages(cmd, _session);
				return null;
			}

			String[] parameter = cmd.getStringResults("transitions");

			trace.println("transitions = " + parameter);

			if(null == parameter)
			{
				trace.printError("No results from GetActivityTransitionsCmd command");
				return null;
			}
			else
			{
				rslt = parameter;
			}
		}
		finally
		{
			trace.endMethod();
		}

		return rslt;
	}

	public void onOK(CATDialog iDiagSource, CATNotification iNotif, Object iEvtdat)
	{
		WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "WFChangeWorkingStatusController::onOK");

		try
		{
			// The selection comes from the server list or from the three defaults set in
			// onDocumentChanged.
			String transition = _transitions.getSelection();
			trace.println("transition = " + transition);

			// Call command

			ENOVIClientCommand cmd = ENOVCommandFactory.createClientCommand("ApplyActivityTransitionCmd", getLogonToken());
			cmd.setUUIDParameter("object", getObjectUUID());
			cmd.setParameter("transition", transition);

			boolean cmdOK = cmd.execute();

			trace.println("ApplyActivityTransitionCmd command ok = " + cmdOK);

			// Stack error messages
			MessageStack.pushMessages(cmd, _session);
			showStatusMessage(cmdOK);

			// The dialog is unstacked whether or not the command succeeded, after the status has
			// been shown.
			unstack();

			if(cmdOK)
			{
				// The notification carries the object returned by the server command, not the
				// dialog's cached data object.
				ENOVIDataObject objectResult = cmd.getObjectResult("object");
				raiseObjectUpdatedNotification(objectResult);
			}
		}
		finally
		{
			trace.endMethod();
		}
	}
}
