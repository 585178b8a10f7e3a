/*
 * Runs the rsstatechange (activate) and rsrevise commands on a selected routing slip and checks
 * its V_status, the session status and the session messages. JUnit makes a new instance for each
 * test, so every test gets a fresh server and session, and selectSlip builds and selects a slip
 * with one step and one task. The moves tested are Created to In Work by activate, In Work to
 * Under Revision by revise, and back to In Work by activate. Activate on In Work and revise on
 * Created both fail with a message naming the refused transition.
 */
package com.ds.lcajroutingslip.lcajroutingslipcmds.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.catjsystem.catjsyenv.CATEnvironment;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVServer;

import java.io.File;

import org.junit.Before;
import org.junit.Test;

/**
 * Activating and revising a routing slip through the commands the host calls.
 */
public class RoutingSlipStateTest
{
    /**
     * These field initializers run once per test instance, so no server state carries over from
     * one test to the next.
     */
    private ENOVServer _server = new ENOVServer();
    private CATSession _session = new CATSession(_server, new CATEnvironment(new File("target")));
    private ENOVDataObject _slip;

    @Before
    public void selectSlip()
    {
        _slip = _server.create("Routing_Slip", "RS-1");
        // The slip gets one step holding one task before every test.
        _server.addTask(_server.addStep(_slip, "Step_General", "S1"), "Task_RS", "T1");
        _session.setSelection(new String[] { _slip.getObjectUUID() });
    }

    @Test
    public void activateMovesCreatedSlipInWork()
    {
        // Several commands share the simple name Routing_Slip in different packages, so each is
        // written fully qualified.
        new com.ds.lcajroutingslip.lcajroutingslipcmds.command.rsstatechange.Routing_Slip().execute(_session);

        assertEquals("In Work", _slip.getAttrValue("V_status"));
        assertEquals(Boolean.TRUE, _session.getStatus());
        // A successful change must also report the slip through getUpdatedObjects, not only change
        // its attribute.
        assertTrue(_session.getUpdatedObjects().contains(_slip));
    }

    @Test
    public void activateInWorkSlipFailsWithServerMessage()
    {
        // The status is set on the object directly, bypassing any command, to put the slip in the
        // state that activation refuses.
        _slip.setAttrValue("V_status", "In Work");

        new com.ds.lcajroutingslip.lcajroutingslipcmds.command.rsstatechange.Routing_Slip().execute(_session);

        assertEquals("In Work", _slip.getAttrValue("V_status"));
        assertEquals(Boolean.FALSE, _session.getStatus());
        assertEquals(1, _session.getMessages().size());
        // Only the presence of "Activate" is checked, so the rest of the server's wording can
        // vary.
        assertTrue(((String) _session.getMessages().elementAt(0)).indexOf("Activate") >= 0);
    }

    @Test
    public void reviseMovesInWorkSlipUnderRevisionAndActivateBringsItBack()
    {
        _slip.setAttrValue("V_status", "In Work");

        new com.ds.lcajroutingslip.lcajroutingslipcmds.command.rsrevise.Routing_Slip().execute(_session);
        assertEquals("Under Revision", _slip.getAttrValue("V_status"));
        assertEquals(Boolean.TRUE, _session.getStatus());

        // Activate also succeeds from Under Revision and returns the slip to In Work.
        new com.ds.lcajroutingslip.lcajroutingslipcmds.command.rsstatechange.Routing_Slip().execute(_session);
        assertEquals("In Work", _slip.getAttrValue("V_status"));
    }

    @Test
    public void reviseCreatedSlipFailsWithServerMessage()
    {
        new com.ds.lcajroutingslip.lcajroutingslipcmds.command.rsrevise.Routing_Slip().execute(_session);

        // A refused revise leaves the status at Created, which is the value a newly created slip
        // starts with.
        assertEquals("Created", _slip.getAttrValue("V_status"));
        assertEquals(Boolean.FALSE, _session.getStatus());
        assertTrue(((String) _session.getMessages().elementAt(0)).indexOf("Revise") >= 0);
    }
}
