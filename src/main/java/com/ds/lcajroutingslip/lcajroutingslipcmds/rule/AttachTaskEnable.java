/*
 * Enables a command only when both the routing slip and the given object are in working states.
 * GetRSCmd runs on the object under the session's logon token and returns the routing slip. The
 * V_status of the slip must be Created, Under Revision or In Work, and the object's own V_status
 * must be Created or In Work. A null object, a failed command, a missing slip, a non-matching
 * status or any exception all give false.
 */
package com.ds.lcajroutingslip.lcajroutingslipcmds.rule;

import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVCommandFactory;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIClientCommand;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.pprnblcabase.pprcommand.PPRObjectContext;
import com.dassault_systemes.pprnblcabase.pprcommand.PPRRuleContext;
import com.dassault_systemes.pprnblcabase.utils.LCAJDialogUtils;
import com.ds.lcajappbase.lcajappbase.rules.LCACommandRulePredicate;

public class AttachTaskEnable extends LCACommandRulePredicate
{
  private static final String TRACE_NAME = "LCAJRoutingSlip.LCAJRoutingSlipCmds.rule.AttachTaskEnable" ;
  
  public boolean evaluate( ENOVIDataObject object, PPRRuleContext ruleContext, PPRObjectContext presentationContext )
  {
    final WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "AttachTaskEnable::evaluate" );
    
    ENOVIClientCommand cmd = null;
    try
    {
      if (null == object)
        return false;
      
      // Fetch the routing slip the object belongs to
      cmd = ENOVCommandFactory.createClientCommand("GetRSCmd", LCAJDialogUtils.getLogonToken( ruleContext.getSession() ));
      cmd.setParameter("object",object);
      // A command that reports failure disables the rule without reading any result.
      if (! cmd.execute())
      {
        return false;
      } // End of if (! cmd.execute())
      ENOVIDataObject oRoutingSlip = cmd.getObjectResult("object");
      if(null == oRoutingSlip)
      {
        return false;
      } // End of if(null == oRoutingSlip)
      
      // Both statuses are cast to String, and a null status makes equals throw; the catch below
      // turns that into false.
      String szRSStatus = (String) oRoutingSlip.getAttrValue("V_status");
    
      String szObjectStatus = (String) object.getAttrValue("V_status");
      
      // For example, a slip Under Revision with an object In Work enables the command, while the
      // same slip with an object in any other status falls through to false.
      if( szRSStatus.equals("Created") ||
          szRSStatus.equals("Under Revision") ||
          szRSStatus.equals("In Work")) 
      {
        if(szObjectStatus.equals("Created") ||
           szObjectStatus.equals("In Work"))
        {
          return true;
        } // End of if(szObjectStatus.equals("Created") ||  szObjectStatus.equals("In Work"))
      }
      
    }
    catch(Exception e){
      // Exceptions are traced, not rethrown, so the method returns the final false.
      trace.printError(e);
    }
    finally {
      trace.endMethod();
    }
    return false;
  }
  

}
