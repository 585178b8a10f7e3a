/*
 * Opens LoadReviewTeamController on a selected slip through rsloadreviewteam Generic. Its search
 * lists published public review teams whose names match a criterion, and OK relates the members of
 * the selected teams to the slip under ReviewTeam. In the setup, Design team and Quality team
 * share member JDOE, while Sales has no members and does not match "*team". OK with no team
 * selected is refused, and the dialog stays open.
 */
package com.ds.lcajroutingslip.lcajroutingslipcmds.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.catjsystem.catjsyenv.CATEnvironment;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVServer;
import com.ds.lcajroutingslip.lcajroutingslipcmds.command.rsloadreviewteam.Generic;

import java.io.File;

import org.junit.Before;
import org.junit.Test;

/**
 * Loading review teams into a routing slip through the rsLoadReviewTeam dialog.
 */
public class LoadReviewTeamTest
{
    private ENOVServer _server = new ENOVServer();
    private CATSession _session = new CATSession(_server, new CATEnvironment(new File("target")));
    private ENOVDataObject _slip = _server.create("Routing_Slip", "RS-1");
    private LoadReviewTeamController _dialog;

    @Before
    public void openDialog()
    {
        // This single member object is related to both teams, so loading both teams adds it once:
        // 2 + 2 memberships give 3 members.
        ENOVDataObject shared = _server.create("Review_Team_Member", "JDOE");
        ENOVDataObject design = _server.create("Public_Review_Team_Published", "Design team");
        ENOVDataObject quality = _server.create("Public_Review_Team_Published", "Quality team");
        // This team's name does not end in "team", so the search below leaves it out.
        _server.create("Public_Review_Team_Published", "Sales");
        design.relate("ReviewTeam", shared);
        design.relate("ReviewTeam", _server.create("Review_Team_Member", "ASMITH"));
        quality.relate("ReviewTeam", shared);
        quality.relate("ReviewTeam", _server.create("Review_Team_Member", "JROE"));
        _session.setSelection(new String[] { _slip.getObjectUUID() });
        new Generic().execute(_session);
        _dialog = (LoadReviewTeamController) _session.getTopDialog();
    }

    @Test
    public void membersOfTwoTeamsAreLoadedOnce()
    {
        // The leading wildcard matches "Design team" and "Quality team".
        _dialog._criterion.setText("*team");
        _dialog.onSearch(null, null, null);
        String[] keys = new String[_dialog._results.getKeyModel().getKeyCount()];
        assertEquals(2, keys.length);
        _dialog._results.getKeyModel().getKeys(0, keys);
        _dialog._results.setSelectedKeys(keys);
        _dialog.onOK(null, null, null);

        // Four memberships collapse to three distinct members on the slip.
        assertEquals(3, _slip.getRelatedObjects("ReviewTeam").length);
        assertEquals(Boolean.TRUE, _session.getStatus());
        assertTrue(_session.getUpdatedObjects().contains(_slip));
        assertEquals(0, _session.getDialogs().size());
    }

    @Test
    public void noTeamIsRefusedAndDialogStaysOpen()
    {
        // The search runs, but no result is selected before OK.
        _dialog.onSearch(null, null, null);
        _dialog.onOK(null, null, null);

        assertEquals(0, _slip.getRelatedObjects("ReviewTeam").length);
        assertEquals(Boolean.FALSE, _session.getStatus());
        assertEquals(1, _session.getMessages().size());
        // The refused OK keeps the same dialog instance on top.
        assertSame(_dialog, _session.getTopDialog());
    }
}
