/*
 * Asks which kind of performer a task gets and opens the matching page. onDocumentChanged clears
 * the setperformer.* session properties and links the five radio buttons into one group with _rb0
 * selected. onOk turns the selection into a page name, a participantType session property and
 * _type. It then replaces this dialog with that page, passing type and oid as parameters. In
 * order, the buttons map to person, any or all of a context, and any or all of a speciality.
 */
package com.ds.lcajroutingslip.lcajroutingslipcmds.controller;

import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATNotification;
import com.dassault_systemes.catjdialog.CATRadioButton;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.pprnblcabase.controller.LCABaseDialogController;

/**
  * RSSetTaskOwner.java---------------------------------------------------------------------
  */

public class RSSetTaskOwner extends LCABaseDialogController
{
	/**
 	* Traces------------------------------------------------------------------------
 	*/
	private static final String TRACE_NAME = "lcajwfcommon.lcajwfcmncmds.WFSetActivityPerformerController";

 	/**
 	* Atributes ----------------------------------------------------------------------------
	*/
   public  com.dassault_systemes.catjdialog.CATRadioButton               _rb0, _rb1, _rb2, _rb3, _rb4;
   /**
    * Created at construction so the buttons can join it as soon as the document is shown; its
    * selection drives the whole choice.
    */
   public  com.dassault_systemes.catjdialog.CATRadioButtonGroup          _rbg = new com.dassault_systemes.catjdialog.CATRadioButtonGroup();
   private String _type= "";

   /**
 	* Constructor.-------------------------------------------------------
 	*/

   public RSSetTaskOwner()
   {
   }

   /**
   *onCreate.-------------------------------------------------------
    */
   public void onCreate(CATDialog dialog, CATNotification notification, Object userData)
   {
      super.onCreate(dialog, notification, userData);
    }

  /**
   *onDocumentChanged.-------------------------------------------------------
    */
   public void onDocumentChanged(CATDialog dialog, CATNotification notification, Object userData)
   {

   	super.onCreate(dialog, notification, userData);
	if ((null != dialog) && (null != dialog.getSession()))
    {
      // Removes every setperformer.* key that an earlier pick could have left in the shared
      // session.
      dialog.getSession().removeProperty("setperformer.personId");
      dialog.getSession().removeProperty("setperformer.projId");
      dialog.getSession().removeProperty("setperformer.orgId");
      dialog.getSession().removeProperty("setperformer.participantName");
      dialog.getSession().removeProperty("setperformer.participantType");
      dialog.getSession().removeProperty("setperformer.participantLastName");
    }


	// manage button group.
	_rb0.setGroup(_rbg);
	_rb1.setGroup(_rbg);
	_rb2.setGroup(_rbg);
	_rb3.setGroup(_rbg);
	_rb4.setGroup(_rbg);
	// Starting with _rb0 selected gives onOk a page to open even if the user changes nothing.
	_rbg.setSelection(_rb0);
   }

	/**
   	*onOk.-------------------------------------------------------
	*/
	public void onOk(CATDialog dialog, CATNotification notification, Object userData)
	{
		WSTrace trace =  WSTraceMgr.startMethod (TRACE_NAME, "WFSetActivityPerformerController::onOK");
		try
		{
			// Must run before the parameter string is built, since this call is what sets _type.
			String strPageName = getTypeSelection();
    	    if (null == strPageName)
   	    	{ trace.println("No performer to set");
   		  	  return;
   	    	}

      		// This dialog is unstacked first, and the chosen page is then stacked in its place.
      		unstack();
	    String strOid = getObjectUUID();
			// For _rb2 and an object with UUID u, this stacks rsSetPerformerContext with
			// "type=ContextAll;oid=u", the keys the context and speciality controllers read with
			// getParameter.
			stack(strPageName, "type=" + _type + ";oid=" + strOid);

		}
    	catch (Exception Ex)
		{
      		trace.printError(Ex);
    	}
		finally
    	{
			trace.endMethod();
		}
   }

	/**
   	*oncancel.-------------------------------------------------------
	*/
	public void oncancel(CATDialog dialog, CATNotification notification, Object userData)
	{
        super.onCancel(dialog, notification, userData);
	}

	/**
	 * getTypeSelection.-------------------------------------------------------
     *
	 */
	private String getTypeSelection()
	{
    	String strPageName = null;

		CATRadioButton rb = _rbg.getSelection();

    if (null == rb)
    { return null;
    }

		// Each branch sets three things at once: the page, the participantType session value and
		// _type. _rb1 and _rb2 share one page, as do _rb3 and _rb4; each pair differs only in Any
		// versus All.
		if (_rb0 == rb)
			{
				    strPageName = "rsSearchPerformer";
					 _session.setProperty("setperformer.participantType", "HUMAN");
          _type = "Person";
			} else if (_rb1 == rb)
			{
				    strPageName = "rsSetPerformerContext";
					 _session.setProperty("setperformer.participantType", "ROLE");
          _type = "ContextAny";
			} else if (_rb2 == rb)
			{
				    strPageName = "rsSetPerformerContext";
					 _session.setProperty("setperformer.participantType", "ROLE");
          _type = "ContextAll";
			} else if (_rb3 == rb)
			{
				    strPageName = "rsSetSpeciality";
					 _session.setProperty("setperformer.participantType", "Speciality");
           _type = "SpecialtyAny";
			} else if (_rb4 == rb)
			{
				    strPageName = "rsSetSpeciality";
					 _session.setProperty("setperformer.participantType", "Speciality");
          _type = "SpecialtyAll";
			}
    	return strPageName;
    }

}
