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

/**
 * Deleting needs two lookups: the step via the STEP_UUID ad hoc attribute and the routing slip via
 * GetRSCmd.
 */
public class DeleteTaskEnable extends LCACommandRulePredicate
{
  private static final String TRACE_NAME = "LCAJRoutingSlip.LCAJRoutingSlipCmds.rule.DeleteTaskEnable" ;
  
  public boolean evaluate( ENOVIDataObject object, PPRRuleContext ruleContext, PPRObjectContext presentationContext )
  {
    final WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "DeleteTaskEnable::evaluate" );
    
    ENOVIClientCommand cmd = null;
    ENOVIDataObject oTheRealTask = null;
    
    try
    {
      if(null == object)
        return false;
      
      String szTaskUUID = object.getAdHocAttrString("STEP_UUID");
      // If no step matches the UUID, return false before any server command is run.
      ENOVIDataObject oTaskObject =LCAJDialogUtils.getDataObject(ruleContext.getSession(), szTaskUUID);
      
      if(null == oTaskObject)
        return false;
      
      // Fetch the routing slip the object belongs to
      cmd = ENOVCommandFactory.createClientCommand("GetRSCmd", LCAJDialogUtils.getLogonToken( ruleContext.getSession()));
      // The routing slip is resolved from the original object, not from the step found above.
      cmd.setParameter("object",object);
      if (! cmd.execute())
        return false;
      oTheRealTask = cmd.getObjectResult("object");
      
      if(null == oTheRealTask)
      {
        return  false;
      } // End of if(null == oTheRealTask)
      
      String szTitle = (String) oTheRealTask.getAttrValue("V_status");
      // The step's status is read from the looked-up object, unlike AttachTaskEnable, which reads
      // it from the object passed in.
      String szTitle2 = (String) oTaskObject.getAttrValue("V_status");
   
      // Same state rule as attaching: the slip may also be Under Revision, the step may not.
      if( szTitle.equals("Created") ||
          szTitle.equals("Under Revision") ||
          szTitle.equals("In Work")) 
      {
        if(szTitle2.equals("Created") ||
           szTitle2.equals("In Work"))
        {
          return true;
        } // End of if(szTitle2.equals("Created") ||  szTitle2.equals("In Work"))
      } // End of  if( szTitle.equals("Created") ||   
    }
    catch(Exception e){
      trace.printError(e);
    }
    finally {
      trace.endMethod();
    }
    return false;
  }
}
