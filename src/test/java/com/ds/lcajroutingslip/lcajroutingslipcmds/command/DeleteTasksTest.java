/*
 * Builds a routing slip whose one step holds three tasks, selects the first and third, runs the
 * lcadelete Task_RS command, and checks three things: the session reports success, both selected
 * tasks are gone from the server, and the step's Tasks relation keeps only the unselected task.
 * The command reads its targets from the session selection, so the selection must be set before
 * execute.
 */
package com.ds.lcajroutingslip.lcajroutingslipcmds.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.catjsystem.catjsyenv.CATEnvironment;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVServer;
import com.ds.lcajroutingslip.lcajroutingslipcmds.command.lcadelete.Task_RS;

import java.io.File;

import org.junit.Test;

/**
 * Deleting tasks through the command the host calls.
 */
public class DeleteTasksTest
{
    @Test
    public void selectedTasksAreDeletedFromStoreAndStep()
    {
        ENOVServer server = new ENOVServer();
        CATSession session = new CATSession(server, new CATEnvironment(new File("target")));
        ENOVDataObject step = server.addStep(server.create("Routing_Slip", "RS-1"), "Step_General", "S1");
        ENOVDataObject t1 = server.addTask(step, "Task_RS", "T1");
        ENOVDataObject t2 = server.addTask(step, "Task_RS", "T2");
        ENOVDataObject t3 = server.addTask(step, "Task_RS", "T3");
        // The selection holds UUIDs, not objects, and t2 is left out so that deleting only the
        // selected tasks can be told apart from clearing the whole step.
        session.setSelection(new String[] { t1.getObjectUUID(), t3.getObjectUUID() });

        new Task_RS().execute(session);

        assertEquals(Boolean.TRUE, session.getStatus());
        assertNull(server.getObject(t1.getObjectUUID()));
        assertNull(server.getObject(t3.getObjectUUID()));
        // The store and the relation are both checked, which shows the deleted tasks are also
        // unlinked from their step; the one entry left must be t2 itself.
        assertEquals(1, step.getRelatedObjects("Tasks").length);
        assertEquals(t2, step.getRelatedObjects("Tasks")[0]);
    }
}
