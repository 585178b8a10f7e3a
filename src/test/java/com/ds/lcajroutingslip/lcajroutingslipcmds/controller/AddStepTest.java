/*
 * Selects step S1 of a two-step routing slip and runs rsstepadd Step_General, which opens
 * RslStepCreateController, then fills type, name, order, position and the navigator flag and
 * clicks OK. The new step is inserted into the slip's ordered Steps relation directly before or
 * after the selected reference step. It takes the chosen type and order and records the owning
 * slip's UUID in an ad hoc RSUUID attribute. An order of 0 is refused before any object is
 * created, and the dialog stays open.
 */
package com.ds.lcajroutingslip.lcajroutingslipcmds.controller;

import static org.junit.Assert.assertEquals;

import com.dassault_systemes.catjdialog.CATTextField;
import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.catjsystem.catjsyenv.CATEnvironment;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVServer;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.ds.lcajroutingslip.lcajroutingslipcmds.command.rsstepadd.Step_General;

import java.io.File;

import org.junit.Before;
import org.junit.Test;

/**
 * Adding a step before or after a step through the rslStepCreate dialog.
 */
public class AddStepTest
{
    private ENOVServer _server = new ENOVServer();
    private CATSession _session = new CATSession(_server, new CATEnvironment(new File("target")));
    private ENOVDataObject _slip = _server.create("Routing_Slip", "RS-1");

    @Before
    public void selectReference()
    {
        // S1 is the reference step, and S2 follows it.
        ENOVDataObject reference = _server.addStep(_slip, "Step_General", "S1");
        _server.addStep(_slip, "Step_General", "S2");
        _session.setSelection(new String[] { reference.getObjectUUID() });
    }

    /**
     * Fills the create form and clicks OK (the click's source is a widget of the dialog).
     */
    private void addStep(String iType, String iName, String iOrder, String iPosition, boolean iToNavigator)
    {
        // Each call opens a fresh dialog, and the selection is never changed, so S1 stays the
        // reference.
        new Step_General().execute(_session);
        RslStepCreateController dialog = (RslStepCreateController) _session.getTopDialog();
        // The chosen type decides the type of the created object.
        dialog._typeList.setSelection(iType);
        ((CATTextField) dialog.getValueWidget("V_name")).setText(iName);
        ((CATTextField) dialog.getValueWidget("V_order")).setText(iOrder);
        dialog._posCombo.setSelection(iPosition);
        dialog._cbAddToRelNav.setState(iToNavigator);
        dialog.onOK(dialog._posCombo, null, null);
    }

    /**
     * Returns the step names in relation order, separated by spaces; for example, "B S1 A S2".
     */
    private String steps()
    {
        ENOVIDataObject[] steps = _slip.getRelatedObjects("Steps");
        String rslt = "";
        for (int i = 0; i < steps.length; i++)
        {
            rslt += steps[i].getObjectName() + " ";
        }
        return rslt.trim();
    }

    @Test
    public void stepsAreAddedBeforeAndAfterReference()
    {
        // B goes before S1, giving "B S1 S2". A then goes directly after S1 rather than at the
        // end, giving "B S1 A S2".
        addStep("Step_Decision", "B", "1", "Before", false);
        addStep("Step_Voting", "A", "2", "After", true);

        assertEquals("B S1 A S2", steps());
        // Index 2 is A, the step added with the navigator flag set.
        ENOVIDataObject added = _slip.getRelatedObjects("Steps")[2];
        assertEquals("Step_Voting", added.getObjectType());
        assertEquals("2", added.getAttrValue("V_order"));
        assertEquals(_slip.getObjectUUID(), added.getAdHocAttrString("RSUUID"));
        // Only the second call set the flag, and it stored that new step in the session's
        // RelationshipNavigator property.
        assertEquals(added, _session.getProperty("RelationshipNavigator"));
        assertEquals(Boolean.TRUE, _session.getStatus());
        assertEquals(0, _session.getDialogs().size());
    }

    @Test
    public void zeroOrderIsRefusedBeforeAnythingIsCreated()
    {
        // An order of 0 must be refused.
        addStep("Step_Subset", "Z", "0", "After", false);

        assertEquals("The order of a step cannot be 0.", _session.getMessages().elementAt(0));
        assertEquals(Boolean.FALSE, _session.getStatus());
        assertEquals("S1 S2", steps());
        // No Step_Subset object exists on the server, so the order check runs before any creation.
        assertEquals(0, _server.find(new String[] { "Step_Subset" }, "").length);
        assertEquals(1, _session.getDialogs().size());
    }
}
