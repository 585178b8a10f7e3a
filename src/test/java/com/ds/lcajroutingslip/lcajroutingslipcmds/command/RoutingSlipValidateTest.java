/*
 * Runs the rsvalidate commands for Routing_Slip and Public_Routing_Slip against one slip of type
 * Public_Routing_Slip. A slip passes only when it has at least one step and each of its steps has
 * a task. A failure sets the session status to FALSE and adds one message per run. When the
 * selection does not hold exactly one object, the commands set no status and add no message.
 */
package com.ds.lcajroutingslip.lcajroutingslipcmds.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.catjsystem.catjsyenv.CATEnvironment;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVServer;

import java.io.File;

import org.junit.Before;
import org.junit.Test;

/**
 * Validating a routing slip through the commands the host calls.
 */
public class RoutingSlipValidateTest
{
    private ENOVServer _server = new ENOVServer();
    private CATSession _session = new CATSession(_server, new CATEnvironment(new File("target")));
    private ENOVDataObject _slip;

    @Before
    public void selectSlip()
    {
        // The slip is created as Public_Routing_Slip but is validated by both command classes, so
        // either class accepts this type.
        _slip = _server.create("Public_Routing_Slip", "RS-1");
        _session.setSelection(new String[] { _slip.getObjectUUID() });
    }

    @Test
    public void slipWhoseStepsHaveTasksIsValid()
    {
        _server.addTask(_server.addStep(_slip, "Step_General", "S1"), "Task_RS", "T1");
        _server.addTask(_server.addStep(_slip, "Step_Voting", "S2"), "Task_RS", "T2");

        new com.ds.lcajroutingslip.lcajroutingslipcmds.command.rsvalidate.Routing_Slip().execute(_session);

        assertEquals(Boolean.TRUE, _session.getStatus());
        assertEquals(0, _session.getMessages().size());
    }

    @Test
    public void slipWithoutStepOrWithoutTaskFailsWithMessage()
    {
        // With no step at all, validation fails with a single message.
        new com.ds.lcajroutingslip.lcajroutingslipcmds.command.rsvalidate.Public_Routing_Slip().execute(_session);
        assertEquals(Boolean.FALSE, _session.getStatus());
        assertEquals(1, _session.getMessages().size());

        // S1 gets a task and S2 none; the first run's message is still in the session, so the
        // second run's message lands at index 1.
        _server.addTask(_server.addStep(_slip, "Step_General", "S1"), "Task_RS", "T1");
        _server.addStep(_slip, "Step_Voting", "S2");
        new com.ds.lcajroutingslip.lcajroutingslipcmds.command.rsvalidate.Public_Routing_Slip().execute(_session);
        // The message names the offending step by its object name.
        assertEquals("Step S2 has no task", _session.getMessages().elementAt(1));
    }

    @Test
    public void nothingIsSentWithoutExactlyOneObject()
    {
        // An empty selection is the zero-object case.
        _session.setSelection(new String[0]);
        new com.ds.lcajroutingslip.lcajroutingslipcmds.command.rsvalidate.Routing_Slip().execute(_session);
        // The same UUID listed twice still counts as two entries, so a duplicate is not collapsed
        // into a single selection.
        _session.setSelection(new String[] { _slip.getObjectUUID(), _slip.getObjectUUID() });
        new com.ds.lcajroutingslip.lcajroutingslipcmds.command.rsvalidate.Public_Routing_Slip().execute(_session);

        // A null status means the status was never set, which is distinct from FALSE.
        assertNull(_session.getStatus());
        assertEquals(0, _session.getMessages().size());
    }
}
