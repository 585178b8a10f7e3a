/*
 * Creates a new object through RPAAddCmd for the current object and then attaches chosen objects
 * to it through the inherited attach flow, using the RoutingSlip relationship. initCriteria runs
 * RPAAddCmd, replaces _dataObj with the returned object, adds an identity label for it, and only
 * then runs the base criteria setup. runCommand and runCreateNew record in _rpaObjectsAdded
 * whether any attach succeeded. onCancel uses that flag to delete the created object through
 * ActionDeleteCmd when nothing was attached.
 */
package com.ds.lcajroutingslip.lcajroutingslipcmds.controller;

import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATFrame;
import com.dassault_systemes.catjdialog.CATLabel;
import com.dassault_systemes.catjdialog.CATNotification;
import com.dassault_systemes.catjdialog.GC;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVCommandFactory;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIClientCommand;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.pprnblcabase.utils.MessageStack;
import com.ds.lcajappbase.lcajappbase.utils.LCAJAppBaseUtils;
import com.ds.lcajappbase.lcajappcmds.controller.AttachController;

/**
 * RPA creation
 */
public class RSLAddReviewAttachController extends AttachController
{
	/**
	 * Trace
	 */
	private static final String TRACE_NAME = "LCAJRoutingSlip.LCAJRoutingSlipCmds.RSLAddReviewAttachController";

	/* Data */
	protected ENOVIDataObject _rpaObject = null;
	/**
	 * Stays true once any attach or create-new call succeeds, because later calls OR their result
	 * into it.
	 */
	protected boolean _rpaObjectsAdded = false;

	protected String[] getRelationshipList()
	{
		// The single relationship offered to the base attach controller.
		return new String[]
		{
			"RoutingSlip"
		};
	}

	protected void initCriteria()
	{
		WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "RSLAddReviewAttachController::initCriteria");
		try
		{
			ENOVIClientCommand cmd = ENOVCommandFactory.createClientCommand("RPAAddCmd", getLogonToken());
			// The original current object is sent to the server before _dataObj is replaced below.
			cmd.setParameter("object", _dataObj);
			boolean cmdOK = cmd.execute();
			if(cmdOK)
			{
				_rpaObject = cmd.getObjectResult("object");
				if(null != _rpaObject)
				{
					// From here on the base class works against the new object, so attachments go
					// onto it and not onto the object the dialog was opened for.
					_dataObj = _rpaObject;

					if(_labelObject != null)
					{
						CATFrame parentFrame = LCAJAppBaseUtils.getEnclosingFrame(_labelObject);
						CATLabel valueLabel = new CATLabel(parentFrame, "RPA");
						// The new label goes in column 1, row 0 of the frame that encloses the
						// existing object label.
						parentFrame.setConstraints(valueLabel, new GC(1, 0, 1, 1, 5, 0));
						setupObjectIdentityLabel(valueLabel, _dataObj);
					}
					// Base criteria are set up only when the server returned an object; a
					// successful command with a null result skips both the label and this call.
					super.initCriteria();
				}
			}
			else
			{
				// On failure the server's messages are shown and the dialog is unstacked before
				// any criteria exist.
				MessageStack.pushMessages(cmd, _session);
				showStatusMessage(cmdOK);

				unstack();
			}
		}
		catch(Exception e)
		{
			String msg = e.getMessage();
			System.out.println(msg);
			showStatusMessage(false);
		}
		finally
		{
			trace.endMethod();
		}
	}

	public void onCancel(CATDialog iDiagSource, CATNotification iNotif, Object iEvtdat)
	{
		// The base cancel runs first. Cleanup then deletes the created object only if it exists
		// and nothing was attached, and only a failed delete reports a status.
		super.onCancel(iDiagSource, iNotif, iEvtdat);

		if(null != _rpaObject)
		{
			if(!_rpaObjectsAdded)
			{
				ENOVIClientCommand cmd = ENOVCommandFactory.createClientCommand("ActionDeleteCmd", getLogonToken());
				cmd.setParameter("object", _rpaObject);

				boolean cmdOK = cmd.execute();

				if(!cmdOK)
				{
					showStatusMessage(cmdOK);
				}
			}
		}

	}

	protected boolean runCommand(ENOVIDataObject[] iDataObjects, boolean iOpenCard)
	{
		WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "RSLAddReviewAttachController::runCommand");

		try
		{
			boolean rslt = super.runCommand(iDataObjects, iOpenCard);

			// Example: a first call returning true and a second returning false leave the flag
			// true, so a later cancel keeps the object.
			_rpaObjectsAdded = _rpaObjectsAdded || rslt;

			if(iOpenCard)
			{
				// Opening the card targets the created object on its RoutingSlip tab; this
				// dereferences _rpaObject, so initCriteria must have produced one.
				stack("lcaIDCardOpen", "UUID=" + _rpaObject.getObjectUUID() + ";Tab=RoutingSlip");
			}

			return rslt;
		}
		finally
		{
			trace.endMethod();
		}
	}

	protected boolean runCreateNew(boolean iOpenCard)
	{
		WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "RSLAddReviewAttachController::runCreateNew");

		try
		{
			boolean rslt = super.runCreateNew(iOpenCard);

			_rpaObjectsAdded = _rpaObjectsAdded || rslt;

			if(iOpenCard)
			{
				stack("lcaIDCardOpen", "UUID=" + _rpaObject.getObjectUUID() + ";Tab=RoutingSlip");
			}

			return rslt;
		}
		finally
		{
			trace.endMethod();
		}
	}
}
