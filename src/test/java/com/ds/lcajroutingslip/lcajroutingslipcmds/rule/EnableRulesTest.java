/*
 * Checks that the four enable rules return true for a step or task of a slip in work, and false
 * once the slip, the step or the task is Completed, when the object is null, or when its RSUUID or
 * STEP_UUID names no object on the server. Each test starts from its own slip, step and task,
 * which makeSlip builds on the in-memory server. evaluate then hands each object to a rule
 * together with a context whose session sits on that same server.
 */
package com.ds.lcajroutingslip.lcajroutingslipcmds.rule;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.catjsystem.catjsyenv.CATEnvironment;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVServer;
import com.dassault_systemes.pprnblcabase.pprcommand.PPRRuleContext;
import com.ds.lcajappbase.lcajappbase.rules.LCACommandRulePredicate;

import java.io.File;

import org.junit.Before;
import org.junit.Test;

/**
 * The four rules, evaluated as the host evaluates them.
 */
public class EnableRulesTest
{
    /**
     * JUnit builds a new instance for each test, so every test gets its own server, and objects
     * made or changed in one test never reach another.
     */
    private ENOVServer _server = new ENOVServer();
    /**
     * The session is built on the same server that makeSlip fills, so the objects under test are
     * in the store that this context's session knows.
     */
    private PPRRuleContext _context = new PPRRuleContext(new CATSession(_server, new CATEnvironment(new File("target"))));
    private ENOVDataObject _slip;
    private ENOVDataObject _step;
    private ENOVDataObject _task;

    @Before
    public void makeSlip()
    {
        _slip = _server.create("Routing_Slip", "RS-1");
        // The server creates every object in status Created; only the slip is moved to In Work,
        // and the step and task stay Created.
        _slip.setAttrValue("V_status", "In Work");
        // addStep gives the step the slip's UUID in RSUUID, and addTask copies that RSUUID and
        // puts the step's UUID in STEP_UUID; the last test breaks these links.
        _step = _server.addStep(_slip, "Step_General", "S1");
        _task = _server.addTask(_step, "Task_RS", "T1");
    }

    private boolean evaluate(LCACommandRulePredicate iRule, ENOVDataObject iObject)
    {
        return iRule.evaluate(iObject, _context, null);
    }

    @Test
    public void rulesEnableActionsOnEditableSlip()
    {
        assertTrue(evaluate(new AttachStepToStepEnable(), _step));
        assertTrue(evaluate(new AttachTaskEnable(), _step));
        assertTrue(evaluate(new DeleteStepEnable(), _step));
        assertTrue(evaluate(new DeleteTaskEnable(), _task));
    }

    @Test
    public void rulesDisableActionsOnCompletedSlip()
    {
        // Only the slip changes, so the false results here come from the slip's status alone.
        _slip.setAttrValue("V_status", "Completed");

        assertFalse(evaluate(new AttachStepToStepEnable(), _step));
        assertFalse(evaluate(new AttachTaskEnable(), _step));
        assertFalse(evaluate(new DeleteStepEnable(), _step));
        assertFalse(evaluate(new DeleteTaskEnable(), _task));
    }

    @Test
    public void rulesDisableActionsOnCompletedStepOrTask()
    {
        // The slip stays In Work, so these results come from the step's and task's own status.
        _step.setAttrValue("V_status", "Completed");
        _task.setAttrValue("V_status", "Completed");

        assertFalse(evaluate(new AttachStepToStepEnable(), _step));
        assertFalse(evaluate(new AttachTaskEnable(), _task));
        assertFalse(evaluate(new DeleteTaskEnable(), _task));
    }

    @Test
    public void rulesDisableActionsOnNullObjectOrUnknownUUID()
    {
        // A null object must give false from each rule rather than an exception.
        assertFalse(evaluate(new AttachStepToStepEnable(), null));
        assertFalse(evaluate(new AttachTaskEnable(), null));
        assertFalse(evaluate(new DeleteStepEnable(), null));
        assertFalse(evaluate(new DeleteTaskEnable(), null));

        // The objects stay in the store, but "unknown" matches no object's random UUID, so looking
        // up the slip or the step through these attributes finds nothing; the task's RSUUID still
        // names the slip.
        _step.setAttrValue("RSUUID", "unknown");
        _task.setAttrValue("STEP_UUID", "unknown");
        assertFalse(evaluate(new AttachStepToStepEnable(), _step));
        assertFalse(evaluate(new AttachTaskEnable(), _step));
        assertFalse(evaluate(new DeleteStepEnable(), _step));
        assertFalse(evaluate(new DeleteTaskEnable(), _task));
    }
}
