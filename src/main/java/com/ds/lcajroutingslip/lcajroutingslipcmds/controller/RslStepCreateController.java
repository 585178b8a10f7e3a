/*
 * Creates a routing slip step and attaches it before or after a reference step. onCreate loads the
 * reference object from the PUID parameter, fills the position combo with the Before/After keys
 * and offers four step types. onOK creates the instance through the inherited createInstance. It
 * then runs StepAddCmd on the reference object with the new step and the chosen position, pushes
 * the command's messages to the session and unstacks.
 */
package com.ds.lcajroutingslip.lcajroutingslipcmds.controller;

import com.dassault_systemes.PPRNBbase.interfaces.implementation.PPRNLSStringArray;
import com.dassault_systemes.catjdialog.CATComboBox;
import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATLabel;
import com.dassault_systemes.catjdialog.CATNotification;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVCommandFactory;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIClientCommand;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.pprnblcabase.utils.LCAJDialogUtils;
import com.dassault_systemes.pprnblcabase.utils.MessageStack;
import com.dassault_systemes.pprnblcabase.utils.pprsearch.PPRNLSStringIFTranslator;
import com.ds.lcajappbase.lcajappcmds.controller.GenericCreateController;

public class RslStepCreateController extends GenericCreateController {
	private static final String TRACE_NAME = "LCAJRoutingSlip.LCAJRoutingSlipcmds.RslStepCreateController";
	/**
	 * The same two strings serve as the combo items and as the keys looked up in rslStepCreate for
	 * their labels. The selected one is what onOK sends as TYPE.
	 */
	private static String[] POSITION = {"Before","After"};
	// Fields
	private String _portalUUID;
	
	private ENOVIDataObject refObject = null;
	
	public CATLabel _posLabel;
	public CATComboBox _posCombo;

	// Constructor
	public RslStepCreateController() {
		WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "RslStepCreateController::RslStepCreateController");
        trace.endMethod();
	}

	public void onCreate(CATDialog iDialog, CATNotification iNotification,
			Object iUserData) {
		WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME,
				"RslStepCreateController::onCreate");
		try {
			super.onCreate(iDialog, iNotification, iUserData);

			String refUUID = (String)getParameter("PUID");
 			// Loaded once here and kept for onOK, which passes it as the object of StepAddCmd.
 			refObject = LCAJDialogUtils.getDataObject(iDialog.getSession(),refUUID);

			 _posCombo.setItems(POSITION);

             PPRNLSStringArray positionLabels = new PPRNLSStringArray(POSITION, "rslStepCreate");

             _posCombo.setItemTranslator(new PPRNLSStringIFTranslator(positionLabels));

			 _typeList.setEnable(true);
			 String[] list = { "Step_General", "Step_Decision", "Step_Subset", "Step_Voting" };
	
			 _typeList.setItems(list);
	}
	catch (RuntimeException r){
		r.printStackTrace();
	}
	finally {
		trace.endMethod();
	}
	}

	public String createCommandName() {
		return "CreateActionCmd";
	}

	public void onOK(CATDialog dialog, CATNotification notification,
			Object userData) {
		WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME,
		"RslStepCreateController::onAdd");
		// StepAddCmd takes a list, so the single created object is wrapped in a one-element array.
		ENOVIDataObject[] result = new ENOVIDataObject[1];
		try {
			boolean success = createInstance();
			if (success) {
				result[0] = getCreatedInstance();
				// A successful create that yields no object ends here without running StepAddCmd
				// or unstacking.
				if (result[0] == null) {
					trace.printError("No results from create command");
					return;
				}
				// Do we want to also add the object to a relationship
				// navigator
				if (_cbAddToRelNav != null && _cbAddToRelNav.getState()) {
					addToRelationshipNavigator(result[0]);
				}

				// Position of the new step relative to the reference object
				String position = _posCombo.getSelection();

	        	ENOVIClientCommand stepAddCmd = ENOVCommandFactory.createClientCommand(
	  				                			 "StepAddCmd", getLogonToken());
	        	stepAddCmd.setParameter("object", refObject);
	        	stepAddCmd.setParameter("AttachList", result);
				stepAddCmd.setParameter("TYPE",position);

        	    success = stepAddCmd.execute();
				// Messages from StepAddCmd reach the session before the status is shown, and
				// unstack follows whatever execute returned.
				MessageStack.pushMessages(stepAddCmd, dialog.getSession());
				showStatusMessage(success);

				unstack();

			} else {
				showStatusMessage(success);
			}

		}
		finally {
			trace.endMethod();
		}

	}
}
