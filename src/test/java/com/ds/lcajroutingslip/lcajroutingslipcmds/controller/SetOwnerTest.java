/*
 * Sets a task's owner through RSSetTaskOwner, which the rssetowner commands open on a selected
 * task with five radio buttons. Its OK replaces it with a page chosen by the button: button 0
 * leads to a person search, 1 and 2 to a context table, and 3 and 4 to a specialty table. The
 * pages tested write V_owner and V_owner_type on the task and set the session property
 * setperformer.participantType, then close. The tables sort when a column is sorted, and their
 * selection keys follow the order in which rows are shown.
 */
package com.ds.lcajroutingslip.lcajroutingslipcmds.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.dassault_systemes.catjdialog.CATTable;
import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.catjsystem.catjsyenv.CATEnvironment;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVServer;
import com.ds.lcajroutingslip.lcajroutingslipcmds.command.rssetowner.Process_Task_FYR;
import com.ds.lcajroutingslip.lcajroutingslipcmds.command.rssetowner.Task_RS;

import java.io.File;

import org.junit.Before;
import org.junit.Test;

/**
 * Setting a task's owner through rssettaskowner and the page its radio choice opens.
 */
public class SetOwnerTest
{
    private ENOVServer _server = new ENOVServer();
    private CATSession _session = new CATSession(_server, new CATEnvironment(new File("target")));
    private ENOVDataObject _task;

    @Before
    public void selectTask()
    {
        // There are two people with one context each, plus three specialties added in the order
        // Mechanical, Electrical, Hydraulics.
        _server.addPerson("JDOE", "John", "Doe");
        _server.addPerson("ASMITH", "Ann", "Smith");
        _server.addContext("JDOE", "P1", "O1", "R1");
        _server.addContext("ASMITH", "P2", "O2", "R2");
        _server.addSpecialty("Mechanical");
        _server.addSpecialty("Electrical");
        _server.addSpecialty("Hydraulics");
        _task = _server.addTask(_server.addStep(_server.create("Routing_Slip", "RS-1"), "Step_General", "S1"),
            "Task_RS", "T1");
        _session.setSelection(new String[] { _task.getObjectUUID() });
    }

    /**
     * Opens rssettaskowner, picks the radio button and clicks OK: the page it opens.
     */
    private Object choose(int iButton)
    {
        // The command class does not have to match the task's type: Process_Task_FYR opens the
        // dialog on a Task_RS object.
        new Process_Task_FYR().execute(_session);
        RSSetTaskOwner dialog = (RSSetTaskOwner) _session.getTopDialog();
        // The buttons are indexed in an array, so callers choose a button by number.
        dialog._rbg.setSelection(new com.dassault_systemes.catjdialog.CATRadioButton[] { dialog._rb0, dialog._rb1,
            dialog._rb2, dialog._rb3, dialog._rb4 }[iButton]);
        dialog.onOk(null, null, null);
        // The chooser is replaced by its page, so only one dialog is open.
        assertEquals(1, _session.getDialogs().size());
        return _session.getTopDialog();
    }

    @Test
    public void ownerIsPersonFound()
    {
        new Task_RS().execute(_session);
        RSSetTaskOwner owner = (RSSetTaskOwner) _session.getTopDialog();
        // Button 0 is selected by default, so OK without a choice opens the person search.
        assertSame(owner._rb0, owner._rbg.getSelection());
        owner.onOk(null, null, null);

        RSSearchPerformerController search = (RSSearchPerformerController) _session.getTopDialog();
        // The pattern "ann*" matches no id, only ASMITH through the first name Ann.
        search._criterion.setText("ann*");
        search.onSearch(null, null, null);
        assertEquals(1, search._results.getKeyModel().getKeyCount());
        String[] keys = new String[1];
        search._results.getKeyModel().getKeys(0, keys);
        search._results.setSelectedKeys(keys);
        search.onOK(null, null, null);

        // The owner is stored as the person's id.
        assertEquals("ASMITH", _task.getAttrValue("V_owner"));
        assertEquals("Person", _task.getAttrValue("V_owner_type"));
        assertEquals("HUMAN", _session.getProperty("setperformer.participantType"));
        assertEquals(0, _session.getDialogs().size());
    }

    @Test
    public void ownerIsContextPicked()
    {
        RSSetPerformerContextController page = (RSSetPerformerContextController) choose(2);
        // Key "1" is the second context, ASMITH's P2.O2.R2, which is stored joined with dots.
        page._contextTable.setSelectedKeys(new String[] { "1" });
        page.onOk(null, null, null);

        assertEquals("P2.O2.R2", _task.getAttrValue("V_owner"));
        assertEquals("ContextAll", _task.getAttrValue("V_owner_type"));
        assertEquals("ROLE", _session.getProperty("setperformer.participantType"));
        assertEquals(0, _session.getDialogs().size());
    }

    @Test
    public void ownerIsSpecialtyPicked()
    {
        RSSetSpecialityController page = (RSSetSpecialityController) choose(3);
        // In unsorted order, key "1" is the second specialty added, Electrical.
        page._contextTable.setSelectedKeys(new String[] { "1" });
        page.onOk(null, null, null);

        assertEquals("Electrical", _task.getAttrValue("V_owner"));
        assertEquals("SpecialtyAny", _task.getAttrValue("V_owner_type"));
        assertEquals("Speciality", _session.getProperty("setperformer.participantType"));
    }

    /**
     * Joins one column's cells with spaces, in the order the rows are shown.
     */
    private String column(CATTable iTable, int iColumn)
    {
        String[] keys = new String[iTable.getKeyModel().getKeyCount()];
        iTable.getKeyModel().getKeys(0, keys);
        String rslt = "";
        for (int i = 0; i < keys.length; i++)
        {
            rslt += iTable.getKeyModel().getCell(keys[i], iColumn) + " ";
        }
        return rslt.trim();
    }

    @Test
    public void headerClickSortsAndSelectedRowFollowsWhatIsShown()
    {
        // A third context is added before the page opens, giving one row per organization: O0, O1,
        // O2.
        _server.addContext("JDOE", "P3", "O0", "R3");
        RSSetPerformerContextController contexts = (RSSetPerformerContextController) choose(1);
        // The rows are sorted by organization ascending, then by project descending.
        contexts._contextTable.sortColumn(1, true);
        assertEquals("O0 O1 O2", column(contexts._contextTable, 1));
        contexts._contextTable.sortColumn(2, false);
        assertEquals("P3 P2 P1", column(contexts._contextTable, 2));
        // Key "0" yields P3.O0.R3, the first row shown, not the first context inserted (P1.O1.R1),
        // so keys follow the displayed order after sorting.
        contexts._contextTable.setSelectedKeys(new String[] { "0" });
        contexts.onOk(null, null, null);
        assertEquals("P3.O0.R3", _task.getAttrValue("V_owner"));

        // Button 4 also opens a specialty table.
        RSSetSpecialityController specialties = (RSSetSpecialityController) choose(4);
        specialties._contextTable.sortColumn(0, true);
        assertEquals("Electrical Hydraulics Mechanical", column(specialties._contextTable, 0));
        specialties._contextTable.sortColumn(0, false);
        assertEquals("Mechanical Hydraulics Electrical", column(specialties._contextTable, 0));
        // In unsorted order key "1" would be Electrical, but after the descending sort it is
        // Hydraulics.
        specialties._contextTable.setSelectedKeys(new String[] { "1" });
        specialties.onOk(null, null, null);
        assertEquals("Hydraulics", _task.getAttrValue("V_owner"));
    }

    @Test
    public void emptySpecialtyIsRefused()
    {
        RSSetSpecialityController page = (RSSetSpecialityController) choose(3);
        // OK with no row selected sets no owner, yet the page still closes.
        page.onOk(null, null, null);

        assertNull(_task.getAttrValue("V_owner"));
        assertEquals(0, _session.getDialogs().size());
    }
}
