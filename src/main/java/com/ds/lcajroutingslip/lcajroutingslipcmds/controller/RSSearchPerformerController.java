/*
 * Sets the owner of an object from a single person chosen in a search wizard. The wizard searches
 * only RscPerson objects and allows only one selection. runCommand takes the first selected
 * person, and setPersonPerformer sends that person's V_id, together with the object UUID from the
 * "oid" wizard parameter, to TaskSetOwnerCmd before unstacking.
 */
package com.ds.lcajroutingslip.lcajroutingslipcmds.controller;

import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVCommandFactory;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIClientCommand;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.pprnblcabase.controller.SearchWizardController;

/**
 * Controller for the search wizard to choose a person
 */

public class RSSearchPerformerController extends SearchWizardController
{
	/**
	 * Trace
	 */
	private static final String TRACE_NAME = "LCAJWfCommon.LCAJWfCmnCmds.WFSearchPerformerController";

	/**
	 * Type of search
	 */
	private String _type = "";

	/**
	 * Default constructor
	 */
	public RSSearchPerformerController()
	{
		WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "WFSearchPerformerController::WFSearchPerformerController");

		// The "type" wizard parameter is read once at construction and kept in _type.
		_type = (String) getParameter("type");

		trace.endMethod();
	}

	/**
	 * Returns the types to search. Can be overridden.
	 */
	protected String[] getSearchTypes()
	{
		return new String[]
		{
			"RscPerson"
		};
	}

	/**
	 * Tells if multiselection is enabled
	 */
	protected boolean canMultiSelectResults()
	{
		// Single selection limits the results to one person, which matches runCommand using only
		// the first element.
		return false;
	}

	/**
	 * Command execution
	 */
	public void runCommand(ENOVIDataObject[] iDataObjects)
	{

		WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "WFSearchPerformerController::runCommand");
		try
		{
			// A null or empty selection ends with only a trace line and no server call.
			if(null == iDataObjects || 0 >= iDataObjects.length)
			{
				trace.println("No performer to set");
				return;
			}

			setPersonPerformer(iDataObjects[0]);
		}
		catch(Exception e)
		{
			// Exceptions while setting the owner are traced and not rethrown, and no status
			// message is shown.
			trace.printError(e);
		}
		finally
		{
			trace.endMethod();
		}
	}

	private void setPersonPerformer(ENOVIDataObject iPerson)
	{
		// Create command
		ENOVIClientCommand cmd = ENOVCommandFactory.createClientCommand("TaskSetOwnerCmd", getLogonToken());
		// The person's V_id is sent as the Id parameter, with the fixed Role "VPM" and Type
		// "Person".
		String personName = (String) iPerson.getAttrValue("V_id");

		if(null != cmd)
		{
			cmd.setUUIDParameter("object", (String) (getParameter("oid")));
			cmd.setParameter("Id", personName);
			cmd.setParameter("Role", "VPM");
			cmd.setParameter("Type", "Person");
		}

		// Call command on server

		boolean cmdOK = cmd.execute();

		if(cmdOK)
		{
			ENOVIDataObject result = cmd.getObjectResult("object");
			String resultName = result.getObjectName();
			String resultType = result.getObjectType();
		}

		// Unstacking happens after the call whether or not the command succeeded.
		unstack();
	}
}
