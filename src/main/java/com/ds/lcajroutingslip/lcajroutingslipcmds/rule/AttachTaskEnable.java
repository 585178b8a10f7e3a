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
 * Enables attaching a task only when both the routing slip and the selected object are in allowed
 * states.
 */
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
      if (! cmd.execute())
      {
        return false;
      } // End of if (! cmd.execute())
      // Despite its name, this holds the routing slip returned by GetRSCmd, not a task.
      ENOVIDataObject oTheRealTask = cmd.getObjectResult("object");
      if(null == oTheRealTask)
      {
        return false;
      } // End of if(null == oTheRealTask)
      
      // A null status on the routing slip throws on equals below; the catch turns that into false.
      String szTitle = (String) oTheRealTask.getAttrValue("V_status");
    
      String szTitle2 = (String) object.getAttrValue("V_status");
      
      // The routing slip may be Created, Under Revision or In Work, but the object itself only
      // Created or In Work.
      if( szTitle.equals("Created") ||
          szTitle.equals("Under Revision") ||
          szTitle.equals("In Work")) 
      {
        if(szTitle2.equals("Created") ||
           szTitle2.equals("In Work"))
        {
          return true;
        } // End of if(szTitle2.equals("Created") ||  szTitle2.equals("In Work"))
      }
      
    }
    catch(Exception e){
      // Any exception, including a failed cast or null status, disables the action rather than
      // propagating.
      trace.printError(e);
    }
    finally {
      trace.endMethod();
    }
    return false;
  }
  

}
