/*
 * Opens RSChangeStatusController through the rschangestatus commands for a selected task or step,
 * picks a transition and clicks OK. The dialog shows the current V_status as its title and lists
 * the transitions offered: only Promote from Created, and Promote, Demote and Reject from In Work
 * and from Completed. OK applies the chosen transition on the server and closes the dialog whether
 * the server accepts or refuses it. A refusal leaves the status unchanged and adds one message.
 */
package com.ds.lcajroutingslip.lcajroutingslipcmds.controller;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.catjsystem.catjsyenv.CATEnvironment;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVServer;
import com.ds.lcajroutingslip.lcajroutingslipcmds.command.rschangestatus.Process_Task_FYA;
import com.ds.lcajroutingslip.lcajroutingslipcmds.command.rschangestatus.Step_Voting;

import java.io.File;

import org.junit.Test;

/**
 * Changing the working status of a task or step through the rsChangeWorkingStatus dialog.
 */
public class ChangeStatusTest
{
    private ENOVServer _server = new ENOVServer();
    private CATSession _session = new CATSession(_server, new CATEnvironment(new File("target")));
    /**
     * Each test gets a Step_Voting step in a fresh slip, and the task test adds its task to this
     * step.
     */
    private ENOVDataObject _step = _server.addStep(_server.create("Routing_Slip", "RS-1"), "Step_Voting", "S1");

    @Test
    public void taskPromotedTwiceIsCompleted()
    {
        ENOVDataObject task = _server.addTask(_step, "Process_Task_FYA", "T1");
        _session.setSelection(new String[] { task.getObjectUUID() });

        new Process_Task_FYA().execute(_session);
        RSChangeStatusController dialog = (RSChangeStatusController) _session.getTopDialog();
        assertEquals("Created", dialog._status.getTitle());
        // From Created the only transition offered is Promote.
        assertArrayEquals(new String[] { "Promote" }, dialog._transitions.getItems());
        dialog._transitions.setSelection("Promote");
        dialog.onOK(null, null, null);
        // The first Promote moves the task from Created to In Work.
        assertEquals("In Work", task.getAttrValue("V_status"));
        assertEquals(0, _session.getDialogs().size());

        new Process_Task_FYA().execute(_session);
        dialog = (RSChangeStatusController) _session.getTopDialog();
        // A new dialog rebuilds the list from the new status, so In Work offers all three
        // transitions.
        assertArrayEquals(new String[] { "Promote", "Demote", "Reject" }, dialog._transitions.getItems());
        dialog._transitions.setSelection("Promote");
        dialog.onOK(null, null, null);

        // The second Promote moves the task from In Work to Completed.
        assertEquals("Completed", task.getAttrValue("V_status"));
        assertEquals(Boolean.TRUE, _session.getStatus());
        assertTrue(_session.getUpdatedObjects().contains(task));
        assertEquals(0, _session.getDialogs().size());
    }

    @Test
    public void refusedTransitionShowsServerMessageAndCloses()
    {
        // The status is forced directly, without a command, to start the step at Completed.
        _step.setAttrValue("V_status", "Completed");
        _session.setSelection(new String[] { _step.getObjectUUID() });

        new Step_Voting().execute(_session);
        RSChangeStatusController dialog = (RSChangeStatusController) _session.getTopDialog();
        // Completed still lists all three transitions, so being listed does not mean the server
        // will accept the transition.
        assertArrayEquals(new String[] { "Promote", "Demote", "Reject" }, dialog._transitions.getItems());
        dialog._transitions.setSelection("Demote");
        dialog.onOK(null, null, null);

        // The server refuses Demote from Completed, so the status stays as it was, yet the dialog
        // still closes.
        assertEquals("Completed", _step.getAttrValue("V_status"));
        assertEquals(Boolean.FALSE, _session.getStatus());
        assertEquals(1, _session.getMessages().size());
        assertEquals(0, _session.getDialogs().size());
    }
}
