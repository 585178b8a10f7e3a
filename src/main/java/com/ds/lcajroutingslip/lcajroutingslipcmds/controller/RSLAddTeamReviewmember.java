/*
 * Drives a dialog that adds one member, given as person, project, organization, role and
 * specialty, to the review team of the object whose PUID is passed in, by running a server
 * command. onCreate loads that object and fills four single-selection tables: empty person and
 * context tables, the latest recipients read from the user's settings, and specialties fetched
 * from the server. onSearch picks a person, context or combined query based on which text fields
 * are filled. Picking rows in the person and context tables then either runs a further lookup or
 * copies the picked values into the fields, and the shared _searchResult mode decides which. onAdd
 * and onOK validate and uppercase the fields, run the add command and, on success, put the member
 * at the front of the stored recent list; onAdd keeps the dialog open and reloads the team table,
 * while onOK closes it. Rows in every table are keyed by their index written in hexadecimal, which
 * SimpleKeyTableModel produces and getSelectedRow parses back.
 */
package com.ds.lcajroutingslip.lcajroutingslipcmds.controller;

import com.dassault_systemes.catjdialog.CATCheckBox;
import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATDialogBox;
import com.dassault_systemes.catjdialog.CATFrame;
import com.dassault_systemes.catjdialog.CATKeyTableModel;
import com.dassault_systemes.catjdialog.CATLabel;
import com.dassault_systemes.catjdialog.CATNotification;
import com.dassault_systemes.catjdialog.CATTable;
import com.dassault_systemes.catjdialog.CATTextField;
import com.dassault_systemes.catjdialog.CATWebPartFrame;
import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.catjsystem.CATSetting;
import com.dassault_systemes.catjsystem.catjsyenv.CATEnvironment;
import com.dassault_systemes.catjsystem.catjsysetting.CATSettingException;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVCommandFactory;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIClientCommand;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.pprnblcabase.controller.LCASingleObjectDialogController;
import com.dassault_systemes.pprnblcabase.model.ENOVDataPPRTableModel;
import com.dassault_systemes.pprnblcabase.utils.LCAJDialogUtils;
import com.dassault_systemes.pprnblcabase.utils.MessageStack;
import com.ds.lcajappbase.lcajpnoservices.Context;
import com.ds.lcajappbase.lcajpnoservices.Person;
import com.ds.lcajappbase.lcajpnoservices.VpmRscManager;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Controller for the dialog 'RSLAddTeamReviewmember'.
 */
public class RSLAddTeamReviewmember extends LCASingleObjectDialogController {
    // Trace the messages of this class
    private static final String TRACE_NAME = "LCAJRoutingSlip.LCAJRoutingSlipcmds.RSLAddTeamReviewmember";

    // The components
    public CATLabel _newPersonLabel;
    /**
     * Person ID field; onCreate fills it from the "owner" parameter, and onAdd, onOK and doSearch
     * write it back in upper case.
     */
    public CATTextField _newPersonValue;
    
    /**
     * Organization, project and role fields; they are typed by hand, copied from a row of the
     * latest recipients table, or set by applyPOSelection once a person and a context are picked.
     */
    public CATTextField _newOrgValue;
    public CATTextField _newProjValue;
    public CATTextField _newRoleValue;
    /**
     * Specialty is the only field sent as typed rather than uppercased; it is set from the
     * specialty table or cleared by onSpecClearButtonClick.
     */
    public CATTextField _txtSpecialty;
    /**
     * Shows the stored recent recipients, one row per "project.organization.role.person" entry,
     * split into four columns.
     */
    public CATTable _latestRecipientsTable;
    public CATTable _tblSpecialty;
    
    /**
     * Made visible by every search handler, together with whichever of the person and context web
     * part frames the search mode needs.
     */
    public CATFrame _poSelectionFrame;
    public CATWebPartFrame _personWebPartFrame;
    public CATWebPartFrame _contextWebPartFrame;
    /**
     * Person rows carry ID, first name and last name; context rows carry project, organization and
     * role. Column 0 of a person row and columns 0 to 2 of a context row feed the pending picks
     * below.
     */
    public CATTable _personTable;
    public CATTable _contextTable;

    private SimpleKeyTableModel _personTableModel;
    private SimpleKeyTableModel _contextTableModel;
    
    /**
     * Values picked in the person and context tables, waiting for applyPOSelection to copy them
     * into the text fields. clearTableSelection blanks the person value when the person table is
     * cleared and the three context values when the context table is cleared, which also happens
     * whenever validateTable reloads that table.
     */
    private String _personSelected ;
    private String _projSelected;
    private String _orgSelected;
    private String _roleSelected;

    /** Dialog Title */
	private String _dialogTitle;	
	
	/** The dialog box. */
	public CATDialogBox _dialogBox;

	/** The rest of the GUI objects. */
	public CATTable _tableCurrentData = null;
	/**
	 * _tableCurrentData lists the current review team members; doShowHideData shows or hides it
	 * and keeps _checkShowData in step, and onAdd reloads its rows after a successful add.
	 */
	public CATCheckBox _checkShowData = null;  
	
	/** The extra options */
	private Hashtable extraOptions;
	
	/** The latest recipients are locally persisted in user individual settings */
	private static final String RECIPIENTS_SETTING = "LatestRecipients";
	/**
	 * In the stored string, entries are joined with ';' and each entry joins its fields with '.',
	 * in the order project, organization, role, person, e.g.
	 * "PRJ.ORG.ROLE.USER1;PRJ2.ORG.ROLE.USER2".
	 */
	private static final String RECIPIENT_SEPARATOR = ";";
	private static final String RECIPIENT_FIELD_SEPARATOR = ".";
	/**
	 * Cap used by updateLatestRecipients when it writes the list back; see there for when it
	 * trims.
	 */
	private static final int MAX_RECIPIENTS = 6;
	/**
	 * Created in getLatestRecipients, which createTables calls from onCreate;
	 * updateLatestRecipients writes through it, so onCreate must have run first.
	 */
	private CATSetting _userSettings;
	/**
	 * Recent recipient entries, newest first; after each update it mirrors the stored string.
	 */
	private Vector _latestRecipients = new Vector(MAX_RECIPIENTS);
	
	/** The search result can be both Persons and Contexts, Person only or Context only */
	private static final int PERSON_ONLY = 1;
	private static final int CONTEXT_ONLY = 2;
	private static final int PERSON_AND_CONTEXT = 3;
	/**
	 * Mode set by doSearch for the last search. It stays 0 until the first search, so before then
	 * neither selection handler starts a follow-up lookup and picks are applied directly.
	 * PERSON_ONLY and PERSON_AND_CONTEXT make a person pick load that person's contexts;
	 * CONTEXT_ONLY makes a context pick load that context's persons.
	 */
	private int _searchResult;
	
	/** Arrays of Persons and Contexts fetched from searches */
	private Context[] contexts;
	/**
	 * Results of the latest search or follow-up lookup behind the person and context tables;
	 * builtFromPersons and builtFromContexts turn them into rows.
	 */
	private Person[] persons;
	/**
	 * Filled only by a combined search; it maps each found Person to its Context array, and
	 * getContext reads it instead of asking the server. onSearch resets it to null before every
	 * search.
	 */
	private Hashtable _PersonContextsTable;

    /**
     * Constructor.
     */
    public RSLAddTeamReviewmember() {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "RSLAddTeamReviewmember::constructor");
        trace.endMethod();
    } // RSLAddTeamReviewmember

    /**
     * @see LCASingleObjectDialogController#onCreate(CATDialog, CATNotification, Object)
     */
    public void onCreate(CATDialog dialog, CATNotification notification, Object data) {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "RSLAddTeamReviewmember::onCreate");
        super.onCreate(dialog, notification, data);

        // Get the data object based on the PUID
        String objectPUID = (String)(getParameter("PUID"));
        // Every later step reads _dataObj, so this lookup must come before the tables are built
        // and any handler runs.
        _dataObj = getDataObject(objectPUID);

        // Show title
        _labelObject.setTitle(_dataObj.getObjectName());
        // Set the owner
        String owner = (String)getParameter("owner");
        // Prefills the person field with the caller's "owner" parameter, so a search or an add can
        // start from it.
        _newPersonValue.setText(owner);
        
        showPerson(true);
        // Must follow the _dataObj lookup. It installs the table models that validateTable and
        // getSelectedRow cast back, and it fetches the specialties for _dataObj.
        createTables(dialog);
        
        trace.endMethod();
    } // onCreate

    //
    // Command methods
    //
    
    public void onSearch(CATDialog dialog, CATNotification notification, Object data) {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "RSLAddTeamReviewmember::onSearch");
		
        try {            
            // Results of the previous search are dropped first, so the handlers never mix them
            // with this one; without this reset, getContext would reuse an old person-to-contexts
            // map.
            persons= null;
            contexts= null;
            _PersonContextsTable = null;
            
            // Clear
            validateTable(_personTable, null);
            validateTable(_contextTable, null);           
            
            doSearch();
                
            // Each mode shows a different set of tables; doSearch always sets one of the three, so
            // exactly one branch runs.
            if (_searchResult == PERSON_AND_CONTEXT) {
                trace.println("RSLAddTeamReviewmember.onSearch finds both Person and Context");
                handlePersonContextResult(dialog,notification,data);
                
            } else if (_searchResult == PERSON_ONLY) {
                trace.println("RSLAddTeamReviewmember.onSearch finds Person only");
                handlePersonResult();
                
            } else if (_searchResult == CONTEXT_ONLY) {
                trace.println("RSLAddTeamReviewmember.onSearch finds Context only");
                handleContextResult();
            }
		} finally {
	        trace.endMethod();	    
		}
	}
 
    public void onClear(CATDialog dialog, CATNotification notification, Object data) {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "RSLAddTeamReviewmember::onSearch");
        
		//Clear fields
		_newPersonValue.setText("");
		_newOrgValue.setText("");
		_newProjValue.setText("");
		_newRoleValue.setText("");
		
		// The specialty field and table keep their values. Clearing the three search and recent
		// tables also blanks the pending person and context picks.
		clearSelectionForAllTables();
		
        trace.endMethod();
    
	} // onClear
    
    private void applyPOSelection() {
	    // Copies all four pending picks at once, so a value not yet picked overwrites its field
	    // with an empty string. Example: after a context-only search, picking a context loads
	    // persons, then picking a person fills person, project, organization and role together.
	    _newPersonValue.setText(_personSelected);
	    _newOrgValue.setText(_orgSelected);
	    _newProjValue.setText(_projSelected);
	    _newRoleValue.setText(_roleSelected);

        }
    	    	
    public void onAdd(CATDialog dialog, CATNotification notification, Object data) {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "RSLAddTeamReviewmember::onAdd");
		
		try {
            // Get text fields, uppercase them for non-case-sensitive data
            String personName = _newPersonValue.getText().toUpperCase();
            String orgName = _newOrgValue.getText().toUpperCase();
            String projName = _newProjValue.getText().toUpperCase();
            String roleName = _newRoleValue.getText().toUpperCase();
            String specialityName = _txtSpecialty.getText();
            _newPersonValue.setText(personName);
            _newOrgValue.setText(orgName);
            _newProjValue.setText(projName);
            _newRoleValue.setText(roleName);
            
			// Validate parameters
			String propertyKey = null;
			// Checks run in the order person, project, organization, role, specialty, and only the
			// first blank field is reported; a field holding only spaces counts as blank.
			if (personName == null || personName.trim().length() == 0) {
				propertyKey = "PersonIsRequired";
			} else if (projName == null || projName.trim().length() == 0) {
				propertyKey = "ProjectIsRequired";
			} else if (orgName == null || orgName.trim().length() == 0) {
				propertyKey = "OrganizationIsRequired";
			} else if (roleName == null || roleName.trim().length() == 0) {
				propertyKey = "RoleIsRequired" ;
			} else if (specialityName == null || specialityName.trim().length() == 0) {
				propertyKey = "SpecialtyIsRequired";
			} 
			if (propertyKey != null) {
				// The error is pushed under this dialog's message key and shown as a failed
				// status; nothing is sent to the server.
				MessageStack.pushErrorMessage("RSLAddTeamReviewmember", propertyKey, _session);
		        showStatusMessage(false);			
				
				// Finished
				return;
			}
            			
			// Trace the extra options (if any)
			if (extraOptions != null) {
				// Option states are only written to the trace, not passed to the command.
				Enumeration e = extraOptions.keys();
				while (e.hasMoreElements()) {
					String optionName = (String)e.nextElement();
					CATCheckBox checkbox = (CATCheckBox)extraOptions.get(optionName);
					trace.println(optionName + ": " + checkbox.getState());
				}
			}
		
			// runCommand takes an array but reads only element 0.
			ENOVIDataObject []objects= new ENOVIDataObject[1];
			objects[0] = _dataObj;
			boolean success = runCommand(objects, roleName,personName,orgName,projName,specialityName);
						
			// Show the status
	        showStatusMessage(success);				

	        // Remember the added member in the latest recipients
	        if (success) {            
	            // Stored in project.organization.role.person order, the same order build1Owner
	            // parses back for the recent recipients table.
	            String recipientInfo = projName + RECIPIENT_FIELD_SEPARATOR + orgName + RECIPIENT_FIELD_SEPARATOR+ roleName + RECIPIENT_FIELD_SEPARATOR + personName;
	            updateLatestRecipients(recipientInfo);
	            
	            // Refresh the object
                raiseObjectUpdatedNotification(_dataObj);

                // Reload the review team table
                ENOVIDataObject[] relatedObjects = _dataObj.getRelatedObjects("ReviewTeam");
                // Falls back to the first member's object type when the ReviewTeam relation has no
                // display type; with no members and no display type, the model gets a null type.
                String relationshipType = _dataObj.getWebType().getRels().getDisplayType("ReviewTeam");
                if (relationshipType == null && relatedObjects.length > 0) {
                    relationshipType = relatedObjects[0].getObjectType();
                } // if
                // A new model replaces the old one so the new member appears; selection mode 0 is
                // then set, unlike the mode 1 that makeTable uses.
                _tableCurrentData.setKeyModel(new ENOVDataPPRTableModel(_tableCurrentData, relationshipType, relatedObjects, getLogonToken()));
                _tableCurrentData.setSelectionMode(0);
	        }		
    } finally {
            	
        trace.endMethod();
		}	
    } // onAdd
    
    public void onShowHideData(CATDialog dialog, CATNotification notification, Object data) {
        // The notification source is the checkbox itself, so its new state decides visibility.
        CATCheckBox checkbox = (CATCheckBox)dialog;
        doShowHideData(checkbox.getState());          
    }
    
    public void doShowHideData(boolean visible) {
        
        if (visible) {
            _tableCurrentData.setVisibility(true);
            // The member list is re-read from _dataObj each time the table is shown, with the same
            // relationship-type fallback as onAdd.
            ENOVIDataObject[] relatedObjects = _dataObj.getRelatedObjects("ReviewTeam");
            String relationshipType = _dataObj.getWebType().getRels().getDisplayType("ReviewTeam");
            if (relationshipType == null && relatedObjects.length > 0) {
                relationshipType = relatedObjects[0].getObjectType();
            } // if
            _tableCurrentData.setKeyModel(new ENOVDataPPRTableModel(_tableCurrentData, relationshipType, relatedObjects, getLogonToken()));
            _tableCurrentData.setSelectionMode(0);
        } else {
            _tableCurrentData.setVisibility(false);
        } // if-else
        // Keeps the checkbox in step, so the method can also be called directly with a state.
        _checkShowData.setState(visible);
        
    } // doShowHideData
    
    public void onOK(CATDialog dialog, CATNotification notification, Object data) {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "RSLAddTeamReviewmember::onOK");
		
		try {
            // Get text fields, uppercase them for non-case-sensitive data
            String personName = _newPersonValue.getText().toUpperCase();
            String orgName = _newOrgValue.getText().toUpperCase();
            String projName = _newProjValue.getText().toUpperCase();
            String roleName = _newRoleValue.getText().toUpperCase();
            String specialityName = _txtSpecialty.getText();
            _newPersonValue.setText(personName);
            _newOrgValue.setText(orgName);
            _newProjValue.setText(projName);
            _newRoleValue.setText(roleName);
            
			// Validate parameters
			String propertyKey = null;
			if (personName == null || personName.trim().length() == 0) {
				propertyKey = "PersonIsRequired";
			} else if (projName == null || projName.trim().length() == 0) {
				propertyKey = "ProjectIsRequired";
			} else if (orgName == null || orgName.trim().length() == 0) {
				propertyKey = "OrganizationIsRequired";
			} else if (roleName == null || roleName.trim().length() == 0) {
				propertyKey = "RoleIsRequired" ;
			} else if (specialityName == null || specialityName.trim().length() == 0) {
                propertyKey = "SpecialtyIsRequired";
            } 
			if (propertyKey != null) {
				MessageStack.pushErrorMessage("RSLAddTeamReviewmember", propertyKey, _session);
		        showStatusMessage(false);			
				
				// Finished
				return;
			}
            			
			// Trace the extra options (if any)
			if (extraOptions != null) {
				Enumeration e = extraOptions.keys();
				while (e.hasMoreElements()) {
					String optionName = (String)e.nextElement();
					CATCheckBox checkbox = (CATCheckBox)extraOptions.get(optionName);
					trace.println(optionName + ": " + checkbox.getState());
				}
			}
		
			ENOVIDataObject []objects= new ENOVIDataObject[1];
			objects[0] = _dataObj;
			// On failure the dialog stays open, showing the status and any server messages.
			boolean success = runCommand(objects, roleName,personName,orgName,projName,specialityName);
						
			// Show the status
	        showStatusMessage(success);				

	        // Remember the added member in the latest recipients
	        if (success) {            
	            String recipientInfo = projName + RECIPIENT_FIELD_SEPARATOR + orgName + RECIPIENT_FIELD_SEPARATOR+ roleName + RECIPIENT_FIELD_SEPARATOR + personName;
	            updateLatestRecipients(recipientInfo);
	            
				// Refresh the object (raise an event)
				raiseObjectUpdatedNotification(_dataObj);
				// Closes the dialog, but only after a successful add, so no team table reload is
				// needed here.
				unstack();
	        }		
		} finally {
			
		    trace.endMethod();
		}	
    } // onOK
    
    public void onPersonSelected(CATDialog dialog, CATNotification notification, Object data) {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "RSLAddTeamReviewmember::onPersonSelected");
        try {
            // Get the person from the table model based on the selected row
            _personSelected = "";
            String[] selectedRow = getSelectedRow(_personTable);
            if (selectedRow != null && selectedRow.length > 0) {
                _personSelected = selectedRow[0];
            } // if

            // In person or combined mode, the pick loads that person's contexts into the context
            // table; in context mode the context is already chosen, so the pick completes the
            // selection instead.
            if (needGetContextsForPerson()){
                // Get the contexts for the selected person
                getContext();
            } else {
                applyPOSelection();
            }
        } finally {
            trace.endMethod();
        }
	} // onPersonSelected
	
    public void onContextSelected(CATDialog dialog, CATNotification notification, Object data) {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "RSLAddTeamReviewmember::onContextSelected");
        try {            
            // Get the context from the table model based on the selected row
            _projSelected= "";
            _orgSelected= "";
            _roleSelected= "";
            
            String[] selectedRow = getSelectedRow(_contextTable);
            // Context rows always hold three columns: project, organization and role.
            if (selectedRow != null && selectedRow.length>1) {
                _projSelected= selectedRow[0];
                _orgSelected= selectedRow[1];
                _roleSelected= selectedRow[2];
            
            } // if

            // Only a context-only search needs the persons of the picked context; in the other
            // modes the person is already chosen, so the picks are applied.
            if (needGetPersonsForContext()){
                // Get the Persons for the selected context
                getPerson();
            } else {
                applyPOSelection();
            }
        } finally {
            trace.endMethod();
        }
    } // onContextSelected
    
    private boolean needGetPersonsForContext() {
        return (_searchResult == CONTEXT_ONLY);
    }
    
    private boolean needGetContextsForPerson() {
        return (_searchResult == PERSON_ONLY || _searchResult ==  PERSON_AND_CONTEXT);
    }
    
    public void onRecipientSelected(CATDialog dialog, CATNotification notification, Object data) {
        // Get the recipient from the table model based on the selected row
        String[] selectedRow = getSelectedRow(_latestRecipientsTable);
        // Recent rows come from build1Owner with four columns in project, organization, role,
        // person order; the specialty is not part of a stored entry and is left as it is.
        if (selectedRow != null && selectedRow.length == 4) {
            _newProjValue.setText(selectedRow[0]);
            _newOrgValue.setText(selectedRow[1]);
            _newRoleValue.setText(selectedRow[2]);
            _newPersonValue.setText(selectedRow[3]);
        } // if
    } // onRecipientSelected
     
    private void getPerson() {
        // Queries with the three context picks set by onContextSelected. Reloading the person
        // table clears only the person pick, so the context picks survive for applyPOSelection.
        persons= VpmRscManager.getPersonsByContext(_projSelected, _orgSelected, _roleSelected, getLogonToken());
        SimpleDataObject[] data = builtFromPersons();
        // Update the model
        validateTable(_personTable, data);
        _personWebPartFrame.setVisibility(true);
    }
    
    private void getContext() {
        // After a combined search the map already holds each person's contexts, so no server call
        // is made. The key is a Person carrying only the selected ID, so a hit depends on how
        // Person defines equality; a miss leaves contexts null, which gives an empty table. A null
        // or empty map means person-only mode and a server query.
        if (   _PersonContextsTable !=null && _PersonContextsTable.size()>0) {
            Person per =  new Person(_personSelected,"","");            
            contexts= (Context[]) _PersonContextsTable.get(per);            
        } else {           
            contexts= VpmRscManager.getContextsByPerson(_personSelected, getLogonToken());
        }
        
        SimpleDataObject[] data = builtFromContexts();
        // Update the model
        validateTable(_contextTable, data);
        _contextWebPartFrame.setVisibility(true);
    }
    
    private void showPerson(boolean show) {
        // The label and text field of the person entry are toggled together.
        _newPersonLabel.setVisibility(show);    // Label
        _newPersonValue.setVisibility(show);    // Text field
    } // showPerson
    
    private void doSearch() {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "RSLAddTeamReviewmember::doSearch");
        try {            
        // Clear data
        String fromPersonName="";
        String fromOrgName="";
        String fromProjName="";
        String fromRoleName="";

        // Get text fields, uppercase them for non-case-sensitive data
        String personName = _newPersonValue.getText().toUpperCase();
        // Only non-blank values are written back to their fields; blank ones are still passed to
        // the queries below as they are.
        if ( personName.trim().length() >0) {
           _newPersonValue.setText(personName);            
        }
        String orgName = _newOrgValue.getText().toUpperCase();
        if (orgName.trim().length()>0) {
            _newOrgValue.setText(orgName);
        }
        String projName = _newProjValue.getText().toUpperCase();
        if ( projName.trim().length() >0) {
            _newProjValue.setText(projName);           
        }
        String roleName = _newRoleValue.getText().toUpperCase();
        if (roleName.trim().length()>0) {
            _newRoleValue.setText(roleName);
        }        
                
        // A blank person means a context search on the other three fields, passed uppercased but
        // without wildcard conversion.
        if ( personName.trim().length() == 0) {
            trace.println("Search only for Contexts");
            contexts = VpmRscManager.getContexts(projName,orgName,roleName,getLogonToken() );            
            _searchResult = CONTEXT_ONLY;         
        } else {
            // Only the person pattern has '*' turned into '%', e.g. "SM*" becomes "SM%".
            personName = starsToPercents(personName);
            
            // A person with no other criteria searches persons only; any other non-blank field
            // switches to the combined query.
            if ( (orgName.trim().length() == 0) 
                    && (projName.trim().length() == 0)
                    && (roleName.trim().length() == 0)) {
                trace.println("Search only for Persons");                
                persons = VpmRscManager.getPersons(personName, getLogonToken());
                _searchResult = PERSON_ONLY;
            } else {
                _searchResult = PERSON_AND_CONTEXT;
                trace.println("Search for both Persons and Contexts");
                // The combined query returns a map from Person to that person's contexts. The
                // persons array is filled from its keys in the map's enumeration order, which
                // becomes the table order; a null map leaves persons null and the table empty.
                _PersonContextsTable = VpmRscManager.getPersonsAndContexts(personName,projName,orgName,roleName,getLogonToken());
                if(_PersonContextsTable!= null) {
                    Enumeration e = _PersonContextsTable.keys();
                    persons = new Person[_PersonContextsTable.size()];
                    int i=0;
                    while( e.hasMoreElements()) {
                        Person per = (Person) e.nextElement();
                        persons[i] = per;
                        i++;
                    }
                }
                
            }            
        }
        } finally {
        trace.endMethod();
        }
    }
    /**
     * Converts all '*'s to '%'s in a string.
     * 
     * @param searchPattern
     *            String to convert.
     * @return String The converted string.
     */
    private String starsToPercents(String searchPattern) {
        String returnString = searchPattern;
        StringBuffer outputBuffer = null;
        int index = -1;

        // Each pass searches from just past the last match, so each '*' is replaced once; e.g.
        // "A*B*" matches at index 1, then 3, and yields "A%B%". The buffer is created on the first
        // match only, so a string without '*' is returned as it came in.
        while ((index = searchPattern.indexOf('*', index + 1)) != -1) {
            if (outputBuffer == null) {
                outputBuffer = new StringBuffer(searchPattern);
            }
            outputBuffer.setCharAt(index, '%');
        }

        if (outputBuffer != null) {
            returnString = outputBuffer.toString();
        }

        return returnString;
    }
    
    private SimpleDataObject[] getSpecialties() {        
        // Asks the server for the specialties allowed for _dataObj; each returned string becomes a
        // one-column row.
        ENOVIClientCommand clientCommand = ENOVCommandFactory.createClientCommand("RTMSpecialtyListGetCmd", getLogonToken());
        clientCommand.setParameter("object", _dataObj);
        // Run the command        
        boolean success = clientCommand.execute();
        // A failed lookup shows the failed status and closes the dialog; returning null makes
        // createTables skip the specialty table.
        if (!success){
            showStatusMessage(success);				            
            unstack();
            return null;
        }
        String[] results = clientCommand.getStringResults("AttrList");
        
        SimpleDataObject[] data = new SimpleDataObject[results.length];
        for (int i = 0; i < data.length; i++) {
            data[i] = new SimpleDataObject(new String[] {results[i]});
        } // for
        
        return data;
    } // getSpecialties
    
    private SimpleDataObject[] getLatestRecipients(CATDialog dialog) 
    {
        CATSession session = dialog.getSession();

        CATEnvironment env = session.getEnv();
        
        LCAJDialogUtils.getLogonToken(session); 
                
        // The settings handle is kept for updateLatestRecipients, which writes the updated list
        // through it.
        _userSettings = new CATSetting(env, false);
               
        String recipients = "";
        try {
            
            // A missing or unreadable setting leaves the list empty.
            recipients = _userSettings.getString(RECIPIENTS_SETTING, RECIPIENTS_SETTING, "");
        } catch (CATSettingException e) {
            // Keep the empty default
        } // try-catch
        
        if (recipients != null) {
            // Entries are split on ';' and appended to the vector; createTables calls this once,
            // from onCreate, while the vector is still empty.
            StringTokenizer tokenizer = new StringTokenizer(recipients, RECIPIENT_SEPARATOR);
            while (tokenizer.hasMoreTokens()) {
                String token = tokenizer.nextToken();
                if (token != null) {
                    _latestRecipients.addElement(token);
                } // if
            } // while
        } // if
        
        SimpleDataObject[] data = new SimpleDataObject[_latestRecipients.size()];
        for (int i = 0; i < data.length; i++) {
            // Each stored entry becomes one four-column row.
            data[i] = build1Owner((String)(_latestRecipients.elementAt(i)));
        } // for
        
        return data;        
    } // getLatestRecipients
    
    private SimpleDataObject build1Owner(String owner) {
		String personId = "";
		String orgName = "";
		String projName = "";
		String roleName = "";        
		
		SimpleDataObject data1Owner = null;
		
		// Splits "project.organization.role.person" at the first three dots, and everything after
		// the third dot is the person, dots included. A field is taken only when its dot lies past
		// position 0, so an empty field stops parsing and leaves it and all later fields empty:
		// "PRJ.ORG.ROLE.USER1" gives {PRJ, ORG, ROLE, USER1}, while "PRJ..ROLE.USER1" gives {PRJ,
		// "", "", ""}.
		int pos = owner.indexOf(RECIPIENT_FIELD_SEPARATOR);
		
		if ( pos > 0) {
			projName = owner.substring(0,pos);
			owner = owner.substring(pos+1);
			pos = owner.indexOf(RECIPIENT_FIELD_SEPARATOR);
			
			if ( pos > 0) {
				orgName = owner.substring(0,pos);
				owner = owner.substring(pos+1); 
				pos = owner.indexOf(RECIPIENT_FIELD_SEPARATOR);
	            
				if ( pos > 0) {
					roleName= owner.substring(0,pos);
					owner = owner.substring(pos+1);
					personId = owner;
				}
			}
		}
        
		data1Owner = new SimpleDataObject(new String[] {projName,
		        orgName,roleName,personId});
        
							                
		return data1Owner;
    } // build1Owner
    
    private void updateLatestRecipients(String newRecipient) 
    {
        if (newRecipient == null) {
            return;            
        } // if
        
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "RSLAddTeamReviewmember::updateLatestRecipients");
        StringBuffer recipients = null;
        try {
			String personId = "";
			String orgName = "";
			String projName = "";
			String roleName = "";        
            
			String recipientInfo = newRecipient;
            
			// Same split as build1Owner, except that the role's dot may sit at position 0, so
			// "PRJ.ORG..USER1" parses with an empty role and person USER1.
			int pos = recipientInfo.indexOf(RECIPIENT_FIELD_SEPARATOR);
			
			if ( pos > 0) {
				projName = recipientInfo.substring(0,pos);
				recipientInfo = recipientInfo.substring(pos+1);
				pos = recipientInfo.indexOf(RECIPIENT_FIELD_SEPARATOR);
				
				if ( pos > 0) {
					orgName = recipientInfo.substring(0,pos);
					recipientInfo = recipientInfo.substring(pos+1); 
					pos = recipientInfo.indexOf(RECIPIENT_FIELD_SEPARATOR);
		            
					if ( pos >= 0) {
						roleName= recipientInfo.substring(0,pos);
						recipientInfo = recipientInfo.substring(pos+1);
						personId = recipientInfo;
					}
				}
			}
            
			// With a blank role, the person's contexts are fetched from the server and one entry
			// is built per context, joined by ';' in server order. Each is first removed from the
			// stored list so it is not written twice. If the person has no contexts, recipients
			// stays null and the entry is stored below with its blank role.
			if (roleName==null||roleName.trim().length()==0){
				//find contexts based on person id and add them to the recent recipients
	            contexts= VpmRscManager.getContextsByPerson(personId, getLogonToken());
	            for ( int i=0; i< contexts.length; i++) {
					projName = contexts[i].getProject();
	                orgName = contexts[i].getOrganization();
	                roleName = contexts[i].getRole();
	                String recipientInfo1 = projName + RECIPIENT_FIELD_SEPARATOR + orgName + 
	                	RECIPIENT_FIELD_SEPARATOR+ roleName + RECIPIENT_FIELD_SEPARATOR + personId;
					if ( recipients == null) {
						recipients =   new StringBuffer(recipientInfo1);
					    _latestRecipients.removeElement(recipientInfo1);   	
					}else {
					    //Remove existing user                
					    _latestRecipients.removeElement(recipientInfo1);   	
					    recipients.append(RECIPIENT_SEPARATOR);
					    recipients.append(recipientInfo1);
					}						                    
	            }
	        }
	        
			// The usual case: the single new entry goes first, and any equal older entry is
			// removed, so it moves to the front instead of appearing twice.
			if (recipients == null) {
			    String recipientInfo1 = projName + RECIPIENT_FIELD_SEPARATOR + orgName + RECIPIENT_FIELD_SEPARATOR+ roleName + RECIPIENT_FIELD_SEPARATOR + personId;
		        recipients =   new StringBuffer(recipientInfo1);
			    _latestRecipients.removeElement(recipientInfo1);   	        
			}	

			// Write out up to max, leaving room for the latest
            int nCount = _latestRecipients.size();
            if ( nCount == MAX_RECIPIENTS ) {
                nCount --;
            } // if  
            
            for (int i = 0; i < nCount; i++) {
                recipients.append(RECIPIENT_SEPARATOR);
                recipients.append((String)_latestRecipients.elementAt(i));
            } // for
            
            String recipientsString = recipients.toString();
            // The vector is rebuilt from the written string, so it matches the stored order,
            // newest first.
            _latestRecipients.removeAllElements();
            StringTokenizer tokenizer = new StringTokenizer(recipientsString, RECIPIENT_SEPARATOR);
            while (tokenizer.hasMoreTokens()) {
                _latestRecipients.addElement(tokenizer.nextToken());
            } // while
            
            trace.println("Updated latest recipients: " + recipientsString);

            try {                    
                // The string is stored and the settings repository saved at once; a failure is
                // only printed, and the in-memory list keeps the update.
                _userSettings.setString(RECIPIENTS_SETTING, RECIPIENTS_SETTING, recipientsString, 0);
                _userSettings.saveRepo(RECIPIENTS_SETTING);
            } catch (CATSettingException e) {
                e.printStackTrace();
            } // try-catch
        } finally {            
            trace.endMethod();
        }
    } // updateLatestRecipients
    
    private void createTables(CATDialog dialog) {
        
        // Column titles come from getStringValue with an English fallback; the person and context
        // tables start empty and are filled by searches.
        String columns[] = {getStringValue("UserID","ID"),
            getStringValue("FirstName","First Name"),getStringValue("LastName","Last Name")};        
        SimpleDataObject[] data = new SimpleDataObject[0];        
        makeTable(_personTable, columns, data);

        String columns1[] = {getStringValue("Project", "Project"),
                getStringValue("Organization", "Organization"),
                 getStringValue("Role", "Role")};
         makeTable(_contextTable, columns1, data);
        
        String columns2[] = {getStringValue("Project", "Project"), 
                getStringValue("Organization", "Organization"), 
               getStringValue("Role", "Role"), getStringValue("Person", "Person") };
        // Recent recipients are read from the user settings; see getLatestRecipients.
        data = getLatestRecipients(dialog);
	    makeTable(_latestRecipientsTable, columns2, data);
        
        // Member specialties
        String _columns[] = {
                getStringValue("Specialty", "Specialty") };
        data = getSpecialties();
        // With no specialties the specialty table is not set up at all, and getSpecialties has
        // already closed the dialog.
        if(null != data) {
        makeTable(_tblSpecialty, _columns, data);
        }        
    }
    public void onSpecialtySelected(CATDialog dialog, CATNotification notification, Object data) {
        String[] selectedRow = getSelectedRow(_tblSpecialty);
        
        if (selectedRow != null && selectedRow.length > 0) {
            // Specialty rows have one column, the specialty string.
            _txtSpecialty.setText( selectedRow[0]);
        }
    }
    public void onSpecClearButtonClick(CATDialog dialog, CATNotification notification, Object data) {
        _txtSpecialty.setText("");        
        // Clears both the text and the table selection; _txtSpecialty is the value that onAdd and
        // onOK validate.
        _tblSpecialty.setSelectedKeys(new String[] {});
    }
    private SimpleDataObject[] builtFromPersons() {
            
            WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "RSLAddTeamReviewmember::builtFromPersons");
            SimpleDataObject[] data = null;
            try {
                
                // Returns null when persons is null, and validateTable turns that into an empty
                // table; otherwise it builds one ID, first name, last name row per person, in
                // array order.
                if( persons !=null) {
                    data = new SimpleDataObject[persons.length];
                    for (int i = 0, max = data.length; i < max; i++) {
                        trace.println("Person " + i + ": " + persons[i].toString());
                        data[i] = new SimpleDataObject(new String[] {persons[i].getId(),
                                persons[i].getFirstName(),persons[i].getLastName()});
                    } // for
               
                }
            
        } finally {
        trace.endMethod();
        }
        return data;
    }
    
    private SimpleDataObject[] builtFromContexts() {
            WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "RSLAddTeamReviewmember::builtFromContexts");
            SimpleDataObject[] data = null;
            try {
                
                // Builds one project, organization, role row per context, or returns null when
                // contexts is null.
                if( contexts !=null) {
                    data = new SimpleDataObject[contexts.length];
                    for (int i = 0; i < data.length; i++) {
                        trace.println("Context " + i + ": " + contexts[i].toString());
                    
                        data[i] = new SimpleDataObject(new String[] {contexts[i].getProject(),
                                contexts[i].getOrganization(),contexts[i].getRole()});      
                    } // for
               
                }
            } finally {
            trace.endMethod();
        }
        return data;
    }
    
    private void handlePersonResult() {
        // Convert Person instances into form required by table model
        SimpleDataObject[] data = builtFromPersons();        
        // Update the model
        validateTable(_personTable, data);
        // Person-only results hide the context frame until a person pick makes getContext show it.
        _contextWebPartFrame.setVisibility(false);
        _personWebPartFrame.setVisibility(true);
        _poSelectionFrame.setVisibility(true);
        clearSelectionForAllTables();
    }
    
    private void handleContextResult () {
        // Convert Context instances into form required by table model
        SimpleDataObject[] data = builtFromContexts();
        // Update the model
        validateTable(_contextTable, data);
        // Context-only results hide the person frame until a context pick makes getPerson show it.
        _personWebPartFrame.setVisibility(false);
        _contextWebPartFrame.setVisibility(true);
        _poSelectionFrame.setVisibility(true);
               
        clearSelectionForAllTables();
    }
    
    private void handlePersonContextResult(CATDialog dialog, CATNotification notification, Object data) {
        // Builds the person table through handlePersonResult, then shows both frames again, since
        // that call hides the context frame.
        handlePersonResult();
        _contextWebPartFrame.setVisibility(true);
        _personWebPartFrame.setVisibility(true);
        _poSelectionFrame.setVisibility(true);
        
        // Selects the first row, key "0", and calls the person handler directly, so the first
        // person's contexts load from the map without a click; in combined mode, onPersonSelected
        // goes on to getContext.
        if(persons != null && persons.length >0) {
            String[] keys = { String.valueOf(0)};
            _personTable.setSelectedKeys(keys );
            this.onPersonSelected(dialog, notification, data);
        }
    }
    
    private void clearSelectionForAllTables() {
          clearTableSelection(_personTable);
   	    clearTableSelection(_contextTable);
   	    clearTableSelection(_latestRecipientsTable);
    } // clearSelectionForAllTables
    
    private void clearTableSelection(CATTable table) {
        // Besides clearing the table's selection, blanks the pending pick that belongs to the
        // person or context table, so a later applyPOSelection does not copy a value from a row
        // that is no longer selected.
        if (table == _personTable) {
            _personSelected= "";
        }
        if (table== _contextTable) {
            _projSelected= "";
            _orgSelected= "";
            _roleSelected= "";
        }
        table.setSelectedKeys(new String[] {});
    } // clearTableSelection
    
    // Utility methods
    
    /**
     * Creates a table from a String array holding the column titles and a SimpleDataObject array where the rows hold an
     * array of column text.
     * 
     * @param table The table.
     * @param columns The column titles.
     * @param data The data to put into the table.
     */
    private void makeTable(CATTable table, String columns[], SimpleDataObject[] data) {
        
        // Mode 1 with multiple selection off allows one row at a time, which getSelectedRow relies
        // on by reading only the first key.
        table.setSelectionMode(1);
        table.setMultipleSelection(false);
        
        
        // This uses a key table model which has a string key to identify each row. The key is used here as an index into
        // a list of SimpleDataObjects that contain the actual data used for each row.
        table.setKeyModel(new SimpleKeyTableModel(this, columns, data));
        clearTableSelection(table);
    } // makeTable

    /**
     * Replaces the data for a specified table.
     * 
     * @param table The table.
     * @param data The data to put into the table.
     */
    private void validateTable(CATTable table, SimpleDataObject[] data) {
        // A null row array becomes an empty one, so the model always holds an array.
        if (data == null) {
            data = new SimpleDataObject[0];
        } // if
        // The table must have been set up by makeTable, since its model is cast to
        // SimpleKeyTableModel; the existing model receives the new rows instead of being replaced.
        SimpleKeyTableModel model = (SimpleKeyTableModel)(table.getKeyModel());
        model.setData(data);
        // Clearing afterwards drops any selection that pointed into the old rows.
        clearTableSelection(table);
    } // validateTable
    
    /**
     * Gets the data from the row of a table that is currently selected and returns it as a String array. Note that only
     * a single row is expected to be selected.
     * 
     * @param table The table.
     * @return String[] The data in the selected row as a String array or null if no row is selected.
     */
    private String[] getSelectedRow(CATTable table) {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "RSLAddTeamReviewmember::getSelectedRow");
        // Get the selected rows (there should only be one since the table was
        // created with single selection).
        String[] selectedKeys = table.getSelectedKeys();
        String rowData[] = null;
        try {        
            int rowNum = -1;
            if (selectedKeys != null && selectedKeys.length > 0) {
                trace.println("Number of rows selected: " + selectedKeys.length);
                trace.println("First selected row: " + selectedKeys[0]);
                // Parse the first key (which is the row) into an int
                // (keys are hex values, 0 to (rowCount - 1))
                try {
                    // Keys are hexadecimal row indexes made by SimpleKeyTableModel.getKeys, e.g.
                    // "a" is row 10 and "1f" is row 31. A key that fails to parse leaves rowNum at
                    // -1, and the method returns null.
                    rowNum = Integer.parseInt(selectedKeys[0], 16);
                } catch (NumberFormatException ex) {
                    trace.printError(ex);
                } // try - catch
            } // if
            // Get the row from the table model
            SimpleDataObject[] tableData = ((SimpleKeyTableModel)table.getKeyModel()).getData();
            // Checks the index against the current rows, so a key that points past the end of the
            // row array yields null.
            if (rowNum >= 0 && tableData != null && tableData.length > rowNum) {
                rowData = tableData[rowNum].getData();
            } // if
        }finally {            
            trace.endMethod();
        }
        return rowData;
    } // getSelectedRow
    
    private boolean runCommand(ENOVIDataObject[] objects, String roleName, String personName,
			String orgName, String projName, String specialityName) {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "RSLAddTeamReviewmember::runCommand");
        String commandName = "";
        ENOVIClientCommand clientCommand = null;
        boolean success = false;
        
        try {
    		// Adds one member to the review team through the server command RTMemberAddCmd,
    		// passing project, person ID, specialty, organization and role as parameters.
    		commandName = "RTMemberAddCmd";
    		trace.println("RSLAddTeamReviewmember.runCommand: " + commandName);
            // Create the command and set parameters
    		clientCommand = ENOVCommandFactory.createClientCommand(commandName, getLogonToken());
    		       		
            clientCommand.setParameter("object", objects[0]);  
            
            clientCommand.setParameter("Project", projName);          
            clientCommand.setParameter("Id", personName);
            clientCommand.setParameter("Specialty", specialityName);
            clientCommand.setParameter("Org", orgName);
            // The role is read again from the field instead of from roleName; onAdd and onOK have
            // just written the uppercased role there, so both hold the same value.
            clientCommand.setParameter("Role", _newRoleValue.getText().toUpperCase());
           
            
            // Run the command        
            success = clientCommand.execute();
            // The updated object returned by the command is announced so other views can refresh;
            // onAdd and onOK also announce _dataObj afterwards.
            if (success) {
                // Refresh the object
                raiseObjectUpdatedNotification(clientCommand.getObjectResult("object"));
            }
            
            // Add any messages from stream to message stack
            MessageStack.pushMessages(clientCommand, _session);
        } finally {
        
        trace.endMethod();
        }
        
        return success;
	}
    /**
     * Simple data object including an array of strings representing table row data.
     */
    private class SimpleDataObject {
        /**
         * One table row: the cell strings in column order.
         */
        private String[] _data;

        public SimpleDataObject(String[] rowData) {
            _data = rowData;
        } // SimpleDataObject

        public String[] getData() {
            return _data;
        } // getData
    } // SimpleDataObject
    
    /**
     * Simple implementation of a table model used in this dialog.
     */
    private static class SimpleKeyTableModel extends CATKeyTableModel {
        private String[] _columnTitles;
        private SimpleDataObject[] _rows;
        private final RSLAddTeamReviewmember controller;

        public SimpleKeyTableModel(RSLAddTeamReviewmember reviewmember, String[] columnTitles) {
            // Starts with no rows.
            this(reviewmember, columnTitles, new SimpleDataObject[0]);
        } // SimpleKeyTableModel

        public SimpleKeyTableModel(RSLAddTeamReviewmember reviewmember, String[] columnTitles, SimpleDataObject[] data) {
            controller = reviewmember;
            _rows = data;
            _columnTitles = columnTitles;
        } // SimpleKeyTableModel

        public void setData(SimpleDataObject[] data) {
            // Replaces the rows without touching the selection; validateTable clears the selection
            // right after calling this.
            _rows = data;
        } // setData

        public SimpleDataObject[] getData() {
            return _rows;
        } // getData

        public boolean isColumnSortable(int columnIndex) {
            return false;
        } // isColumnSortable

        public void getKeys(int startRow, String[] keys) {
            for (int i = 0, max = keys.length; i < max; i++) {
                // Each row's key is its index in hexadecimal: startRow 10 with three slots yields
                // "a", "b", "c".
                keys[i] = Integer.toHexString(startRow + i);
            } // for
        } // getKeys

        public int getKeyCount() {
            // The row count is the length of the current row array, which setData can replace.
            return _rows.length;
        } // getKeyCount

        public int getColumnCount() {
            return _columnTitles.length;
        } // getColumnCount

        public String getColumnTitle(int i) {
            return _columnTitles[i];
        } // getColumnTitle

        public String getCell(String key, int column) {
            int row = -1;
            try {
                // Turns the hexadecimal key back into a row index; an unparsable key, or a row or
                // column outside the data, gives an empty cell instead of an exception.
                row = Integer.parseInt(key, 16);
            } catch (NumberFormatException e) {
                // Leave row as -1
            } // try-catch
            
            if (row >= 0 && row < getKeyCount() && column >= 0 && column < getColumnCount()) {
                return _rows[row].getData()[column];
            } else {
                return "";
            } // if-else
        } // getCell
    } // SimpleKeyTableModel
     
}
