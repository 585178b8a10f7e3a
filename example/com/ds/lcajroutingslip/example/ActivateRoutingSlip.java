package com.ds.lcajroutingslip.example;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.catjsystem.catjsyenv.CATEnvironment;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVServer;
import com.ds.lcajroutingslip.lcajroutingslipcmds.command.rsstatechange.Routing_Slip;

import java.io.File;

/**
 * Plays the host on the stand-in server: a routing slip with one step and one task is
 * selected, and the activate command runs on it.
 */
public class ActivateRoutingSlip
{
    public static void main(String[] args)
    {
        ENOVServer server = new ENOVServer();
        ENOVDataObject slip = server.create("Routing_Slip", "RS-0001");
        ENOVDataObject step = server.addStep(slip, "Step_General", "Review");
        server.addTask(step, "Task_RS", "Check the drawing");

        CATSession session = new CATSession(server,
            new CATEnvironment(new File(System.getProperty("java.io.tmpdir"), "lcajroutingslip-settings")));
        session.setSelection(new String[] { slip.getObjectUUID() });

        System.out.println("Status before: " + slip.getAttrValue("V_status"));
        new Routing_Slip().execute(session);
        System.out.println("Status after: " + slip.getAttrValue("V_status"));
    }
}
