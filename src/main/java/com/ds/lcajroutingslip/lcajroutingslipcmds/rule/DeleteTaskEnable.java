/*
 * Enables a command when the step referenced by the object and the routing slip for the object are
 * both in working states. The step is loaded from the object's STEP_UUID ad hoc attribute with
 * LCAJDialogUtils.getDataObject, and the slip is fetched by running GetRSCmd on the object itself,
 * not on the step. The slip's V_status must be Created, Under Revision or In Work, and the step's
 * V_status must be Created or In Work. Every other outcome, including exceptions, gives false.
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

public class DeleteTaskEnable extends LCACommandRulePredicate
{
  private static final String TRACE_NAME = "LCAJRoutingSlip.LCAJRoutingSlipCmds.rule.DeleteTaskEnable" ;
  
  public boolean evaluate( ENOVIDataObject object, PPRRuleContext ruleContext, PPRObjectContext presentationContext )
  {
    final WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "DeleteTaskEnable::evaluate" );
    
    ENOVIClientCommand cmd = null;
    ENOVIDataObject oRoutingSlip = null;
    
    try
    {
      if(null == object)
        return false;
      
      // The step is found by identifier, so an object with no matching step disables the command
      // before any command is run.
      String szStepUUID = object.getAdHocAttrString("STEP_UUID");
      ENOVIDataObject oStepObject =LCAJDialogUtils.getDataObject(ruleContext.getSession(), szStepUUID);
      
      if(null == oStepObject)
        return false;
      
      // Fetch the routing slip the object belongs to
      cmd = ENOVCommandFactory.createClientCommand("GetRSCmd", LCAJDialogUtils.getLogonToken( ruleContext.getSession()));
      // The original object, not the loaded step, is passed to GetRSCmd.
      cmd.setParameter("object",object);
      if (! cmd.execute())
        return false;
      oRoutingSlip = cmd.getObjectResult("object");
      
      if(null == oRoutingSlip)
      {
        return  false;
      } // End of if(null == oRoutingSlip)
      
      String szRSStatus = (String) oRoutingSlip.getAttrValue("V_status");
      // The object's own status is never read; only the step's status and the slip's status decide
      // the result.
      String szStepStatus = (String) oStepObject.getAttrValue("V_status");
   
      // For example, a slip In Work with a step Created gives true, while a step in any other
      // status falls through to false.
      if( szRSStatus.equals("Created") ||
          szRSStatus.equals("Under Revision") ||
          szRSStatus.equals("In Work")) 
      {
        if(szStepStatus.equals("Created") ||
           szStepStatus.equals("In Work"))
        {
          return true;
        } // End of if(szStepStatus.equals("Created") ||  szStepStatus.equals("In Work"))
      } // End of  if( szRSStatus.equals("Created") ||   
    }
    catch(Exception e){
      // A thrown exception, such as a null status reaching equals, is traced and yields the final
      // false.
      trace.printError(e);
    }
    finally {
      trace.endMethod();
    }
    return false;
  }
}
