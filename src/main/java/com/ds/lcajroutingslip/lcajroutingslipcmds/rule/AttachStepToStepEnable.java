/*
 * Enables a command by running the client command CanStepBeAddedCmd on the given object under the
 * session's logon token and returning the command's canBeChanged result.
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

public class AttachStepToStepEnable extends LCACommandRulePredicate
{
  private static final String TRACE_NAME = "LCAJRoutingSlip.LCAJRoutingSlipCmds.rule.AttachStepToStepEnable" ;
  
  public boolean evaluate( ENOVIDataObject object, PPRRuleContext ruleContext, PPRObjectContext presentationContext )
  {
    WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "AttachStepToStepEnable::evaluate" );
    
    // Stays false when execute reports failure, so a command that does not run leaves the rule
    // disabled.
    Boolean bCanChange = new Boolean(false);
    try
    {
      // A null object disables the rule before any command is created.
      if( object == null ) return false;
      
      ENOVIClientCommand cmd = ENOVCommandFactory.createClientCommand("CanStepBeAddedCmd" , LCAJDialogUtils.getLogonToken( ruleContext.getSession()));
      cmd.setParameter("object", object);
      if( cmd.execute() ) bCanChange = cmd.getBooleanResult("canBeChanged");
      return bCanChange;
    }
    catch(Exception e){
      // Any exception is traced and falls through to the final false, so errors disable the rule
      // instead of propagating.
      trace.printError(e);
    }
    finally {
      // Runs on every path, including the early returns inside the try, so each startMethod is
      // paired with an endMethod.
      trace.endMethod();
    }
    return false;
  }
  

}
