/*
 * Enables a command when the routing slip named by the object's RSUUID ad hoc attribute is
 * Created, Under Revision or In Work. The slip is loaded through the session with
 * LCAJDialogUtils.getDataObject, and only its V_status is checked, not the object's.
 */
package com.ds.lcajroutingslip.lcajroutingslipcmds.rule;

import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.pprnblcabase.pprcommand.PPRObjectContext;
import com.dassault_systemes.pprnblcabase.pprcommand.PPRRuleContext;
import com.dassault_systemes.pprnblcabase.utils.LCAJDialogUtils;
import com.ds.lcajappbase.lcajappbase.rules.LCACommandRulePredicate;

public class DeleteStepEnable extends LCACommandRulePredicate
{
  private static final String TRACE_NAME = "LCAJRoutingSlip.LCAJRoutingSlipCmds.rule.DeleteStepEnable" ;
  
  public boolean evaluate( ENOVIDataObject object, PPRRuleContext ruleContext, PPRObjectContext presentationContext )
  {
    final WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "DeleteStepEnable::evaluate" );
    try
    {
      if( object == null ) return false;
      
      // The object carries the slip's identifier as an ad hoc attribute rather than reaching the
      // slip through a command.
      String szRSUUID = object.getAdHocAttrString("RSUUID");
      
      ENOVIDataObject oRSObject =LCAJDialogUtils.getDataObject(ruleContext.getSession(), szRSUUID);
      // When no slip is found for the identifier, the rule falls through to false.
      if(null != oRSObject) 
      {
        // V_status is compared without a cast; any other value, such as a finished state, leaves
        // the command disabled.
        if( oRSObject.getAttrValue("V_status").equals("Created") ||
            oRSObject.getAttrValue("V_status").equals("Under Revision") ||
            oRSObject.getAttrValue("V_status").equals("In Work")) 
        {
          return true;
        }
      }
    }
    catch(Exception e){
      // Exceptions are traced and end in the final false.
      trace.printError(e);
    }
    finally {
      trace.endMethod();
    }
    return false;
  }
  

}
