/*
 * Requests the Revise transition on one routing slip. execute reads the single object UUID from
 * the session, runs a RoutingSlipStateChangeCmd under the session's logon token with RSTRANSITION
 * set to Revise, forwards its messages and status, and only on success raises an object-updated
 * notification for the returned object. A WSTrace brackets the call.
 */
package com.ds.lcajroutingslip.lcajroutingslipcmds.command.rsrevise;

import com.dassault_systemes.PPRNBbase.uid.PortalUID;
import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVCommandFactory;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIClientCommand;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.pprnblcabase.command.LCABaseCommand;
import com.dassault_systemes.pprnblcabase.utils.LCAJPortalUtils;
import com.dassault_systemes.pprnblcabase.utils.MessageStack;

public class Routing_Slip extends LCABaseCommand {

   private static final String TRACE_NAME = "LCAJRoutingSlip.LCAJRoutingSlipCmds.RoutingSlip.Revise";

   public Routing_Slip() {}

   public void execute(CATSession session) {
      WSTrace aTrace = WSTraceMgr.startMethod(TRACE_NAME, "RoutingSlip.Revise::execute");

      try {
         String objectID = this.getSingleObjectUUID(session);
         // A null UUID means there is no object to act on, so the method only traces and returns
         // without sending any server command.
         if(objectID == null) {
            aTrace.println("No objects");
         } else {
            ENOVIClientCommand command = ENOVCommandFactory.createClientCommand("RoutingSlipStateChangeCmd", this.getLogonToken(session));
            command.setUUIDParameter("object", objectID);
            command.setParameter("RSTRANSITION", "Revise");
            boolean commandReturnCode = command.execute();
            // Messages are pushed before the result is checked, so server messages reach the
            // session on failure as well as success.
            MessageStack.pushMessages(command, session);
            aTrace.println("RoutingSlipStateChangeCmd result = " + commandReturnCode);
            this.showStatusMessage(session, commandReturnCode);
            if(commandReturnCode) {
               PortalUID[] beans = new PortalUID[1];
               ENOVIDataObject bean = command.getObjectResult("object");
               // The notification gets whatever getObjectResult returned, null included; the null
               // check below guards only the lookup that follows it.
               this.raiseObjectUpdatedNotification(session, bean);
               if(bean != null) {
                  beans[0] = LCAJPortalUtils.getPortalUID(session, bean);
               }

            }
         }
      } finally {
         // Runs on every exit, including an exception from the command, so the trace opened by
         // startMethod is always closed.
         aTrace.endMethod();
      }

   }
}
