/*
 * Exercises the RSLAddTeamReviewmember dialog that the rsaddrtmember commands open on a selected
 * routing slip. The server is seeded with three people, their project, organization and role
 * contexts, and two specialties. Tests fill the person and context fields and call the dialog's
 * search, selection, add and OK handlers directly with null arguments. They then check the slip's
 * ReviewTeam relation, the session status and the messages. Added recipients are remembered in the
 * session environment's settings folder, so a later opening lists them; the TemporaryFolder rule
 * gives each test an empty folder.
 */
package com.ds.lcajroutingslip.lcajroutingslipcmds.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dassault_systemes.catjdialog.CATTable;
import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.catjsystem.catjsyenv.CATEnvironment;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVServer;
import com.ds.lcajroutingslip.lcajroutingslipcmds.command.rsaddrtmember.Public_Review_Team;
import com.ds.lcajroutingslip.lcajroutingslipcmds.command.rsaddrtmember.Routing_Slip;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Adding a review team member through the RSLAddTeamReviewmember dialog.
 */
public class AddReviewTeamMemberTest
{
    /**
     * JUnit requires a rule field to be public, and it creates a new folder before each test and
     * removes it afterwards.
     */
    @Rule
    public TemporaryFolder _settings = new TemporaryFolder();

    private ENOVServer _server = new ENOVServer();
    /**
     * The session is built in openDialog rather than at field initialization, because the rule's
     * folder only exists once the rule has run.
     */
    private CATSession _session;
    private ENOVDataObject _slip = _server.create("Routing_Slip", "RS-1");
    private RSLAddTeamReviewmember _dialog;

    @Before
    public void openDialog()
    {
        _server.addPerson("JDOE", "John", "Doe");
        _server.addPerson("JROE", "Jane", "Roe");
        _server.addPerson("ASMITH", "Ann", "Smith");
        // JDOE holds two contexts, JROE holds only P1.O1.R1, and ASMITH holds only P2.O2.R2; the
        // searches and refusals below depend on this layout.
        _server.addContext("JDOE", "P1", "O1", "R1");
        _server.addContext("JDOE", "P2", "O1", "R2");
        _server.addContext("JROE", "P1", "O1", "R1");
        _server.addContext("ASMITH", "P2", "O2", "R2");
        _server.addSpecialty("Mechanical");
        _server.addSpecialty("Electrical");
        _session = new CATSession(_server, new CATEnvironment(_settings.getRoot()));
        _session.setSelection(new String[] { _slip.getObjectUUID() });
        // Executing the command pushes the dialog as the session's top dialog, and the next line
        // relies on that when it casts.
        new Routing_Slip().execute(_session);
        _dialog = (RSLAddTeamReviewmember) _session.getTopDialog();
    }

    /**
     * The tests pass lowercase values here, and the assertions show they are still matched against
     * the uppercase ids and contexts stored on the server.
     */
    private void fill(String iPerson, String iProject, String iOrg, String iRole)
    {
        _dialog._newPersonValue.setText(iPerson);
        _dialog._newProjValue.setText(iProject);
        _dialog._newOrgValue.setText(iOrg);
        _dialog._newRoleValue.setText(iRole);
    }

    /**
     * Joins a row's cells with dots, starting at column 0, and the loop ends only at the first
     * cell that reads as the empty string; for example, cells P1, O1, R1 give "P1.O1.R1". The keys
     * are fetched in table order, so iRow counts the rows as shown.
     */
    private String row(CATTable iTable, int iRow)
    {
        String[] keys = new String[iTable.getKeyModel().getKeyCount()];
        iTable.getKeyModel().getKeys(0, keys);
        String rslt = iTable.getKeyModel().getCell(keys[iRow], 0);
        for (int col = 1; !"".equals(iTable.getKeyModel().getCell(keys[iRow], col)); col++)
        {
            rslt += "." + iTable.getKeyModel().getCell(keys[iRow], col);
        }
        return rslt;
    }

    private int rows(CATTable iTable)
    {
        return iTable.getKeyModel().getKeyCount();
    }

    @Test
    public void memberIsAddedAndRememberedForNextOpening()
    {
        // One row appears for each seeded specialty.
        assertEquals(2, rows(_dialog._tblSpecialty));
        fill("jdoe", "p1", "o1", "r1");
        // Key "1" is the second specialty, Electrical, as the assertion on the created member
        // shows.
        _dialog._tblSpecialty.setSelectedKeys(new String[] { "1" });
        // Setting the selection raises no event here, so the handler is called by hand to copy the
        // chosen specialty into the form.
        _dialog.onSpecialtySelected(null, null, null);
        _dialog.onAdd(null, null, null);

        assertEquals(Boolean.TRUE, _session.getStatus());
        assertEquals(1, _slip.getRelatedObjects("ReviewTeam").length);
        assertEquals("Electrical", _slip.getRelatedObjects("ReviewTeam")[0].getAttrValue("Specialty"));
        // The current-data table shows the one member that was just added.
        assertEquals(1, rows(_dialog._tableCurrentData));
        // Passing the checkbox as the event source toggles the table; it was visible and is now
        // hidden.
        _dialog.onShowHideData(_dialog._checkShowData, null, null);
        assertFalse(_dialog._tableCurrentData.isVisible());

        // This person is added after the dialog opened, yet the add succeeds, so the person and
        // context are looked up when the add happens.
        _server.addPerson("KLEE", "Paul", "Klee");
        _server.addContext("KLEE", "Alpha", "Eng", "Designer");
        fill("klee", "Alpha", "eng", "designer");
        _dialog.onAdd(null, null, null);
        assertEquals(Boolean.TRUE, _session.getStatus());
        assertEquals(2, _slip.getRelatedObjects("ReviewTeam").length);
        _dialog.onCancel(null, null, null);

        // Public_Review_Team opens the same dialog type, and this new instance reads the
        // remembered recipients from the settings folder.
        new Public_Review_Team().execute(_session);
        RSLAddTeamReviewmember second = (RSLAddTeamReviewmember) _session.getTopDialog();
        assertEquals(2, rows(second._latestRecipientsTable));
        // The latest recipient comes first, with its values uppercased; for example, "Alpha",
        // "eng", "designer", "klee" come back as ALPHA.ENG.DESIGNER.KLEE.
        assertEquals("ALPHA.ENG.DESIGNER.KLEE", row(second._latestRecipientsTable, 0));
        assertEquals("P1.O1.R1.JDOE", row(second._latestRecipientsTable, 1));
        second._latestRecipientsTable.setSelectedKeys(new String[] { "1" });
        // Picking a remembered recipient copies its person and context back into the form fields.
        second.onRecipientSelected(null, null, null);
        assertEquals("JDOE", second._newPersonValue.getText());
        assertEquals("R1", second._newRoleValue.getText());
    }

    @Test
    public void missingFieldShowsItsErrorAndSendsNothing()
    {
        fill("JDOE", "P1", "", "R1");
        _dialog._txtSpecialty.setText("Mechanical");
        // OK with an empty organization is refused with that field's message, nothing is related,
        // and the dialog stays open.
        _dialog.onOK(null, null, null);

        assertEquals("An organization is required.", _session.getMessages().elementAt(0));
        assertEquals(Boolean.FALSE, _session.getStatus());
        assertEquals(0, _slip.getRelatedObjects("ReviewTeam").length);
        assertEquals(1, _session.getDialogs().size());
    }

    @Test
    public void contextSearchThenPicksListPeopleThenFillFields()
    {
        fill("", "p1", "", "");
        // Only the project is filled, so the search runs on contexts; p1 matches the single
        // context P1.O1.R1.
        _dialog.onSearch(null, null, null);
        assertEquals(1, rows(_dialog._contextTable));
        assertEquals("P1.O1.R1", row(_dialog._contextTable, 0));

        _dialog._contextTable.setSelectedKeys(new String[] { "0" });
        _dialog.onContextSelected(null, null, null);
        // JDOE and JROE both hold P1.O1.R1, and row 1 is JROE; picking that row fills the person
        // and keeps the project.
        assertEquals(2, rows(_dialog._personTable));
        _dialog._personTable.setSelectedKeys(new String[] { "1" });
        _dialog.onPersonSelected(null, null, null);
        assertEquals("JROE", _dialog._newPersonValue.getText());
        assertEquals("P1", _dialog._newProjValue.getText());
    }

    @Test
    public void personSearchThenPickListsContexts()
    {
        // The wildcard j* matches the ids JDOE and JROE; the context table stays empty until a
        // person is picked.
        fill("j*", "", "", "");
        _dialog.onSearch(null, null, null);
        assertEquals(2, rows(_dialog._personTable));
        assertEquals(0, rows(_dialog._contextTable));

        _dialog._personTable.setSelectedKeys(new String[] { "0" });
        _dialog.onPersonSelected(null, null, null);
        // Picking JDOE lists both of his contexts.
        assertEquals("P1.O1.R1", row(_dialog._contextTable, 0));
        assertEquals("P2.O1.R2", row(_dialog._contextTable, 1));
    }

    @Test
    public void personAndContextSearchPreselectsFirstPerson()
    {
        // Combining a person pattern with role r2 leaves only JDOE. The first person is
        // preselected, so his matching context is already listed and its frame is shown.
        fill("j*", "", "", "r2");
        _dialog.onSearch(null, null, null);

        assertEquals(1, rows(_dialog._personTable));
        // A person row reads id, first name, last name.
        assertEquals("JDOE.John.Doe", row(_dialog._personTable, 0));
        assertEquals(1, rows(_dialog._contextTable));
        assertEquals("P2.O1.R2", row(_dialog._contextTable, 0));
        assertTrue(_dialog._contextWebPartFrame.isVisible());
    }

    @Test
    public void personWithoutThatContextIsRefused()
    {
        // ASMITH exists but does not hold P1.O1.R1, so OK is refused and no member is created.
        fill("ASMITH", "P1", "O1", "R1");
        _dialog._txtSpecialty.setText("Mechanical");
        _dialog.onOK(null, null, null);

        assertEquals(Boolean.FALSE, _session.getStatus());
        assertEquals(1, _session.getMessages().size());
        assertEquals(0, _slip.getRelatedObjects("ReviewTeam").length);
        assertEquals(1, _session.getDialogs().size());
    }
}
