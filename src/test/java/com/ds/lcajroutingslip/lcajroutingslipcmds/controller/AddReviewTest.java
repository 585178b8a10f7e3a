/*
 * Runs rsladdreview Generic on a selected Part. Before any user action this opens
 * RSLAddReviewAttachController and relates a new review object to the part under RPA. From the
 * dialog, OK attaches a routing slip found by search and, if the open-card box is checked, opens
 * the review's ID card on the RoutingSlip tab. onCreateNew instead creates a slip named from the
 * name field and attaches it. Cancel deletes the review only when no slip was attached to it, and
 * it closes the dialog in both cases.
 */
package com.ds.lcajroutingslip.lcajroutingslipcmds.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.catjsystem.catjsyenv.CATEnvironment;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVServer;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.pprnblcabase.controller.LCABaseDialogController;
import com.ds.lcajroutingslip.lcajroutingslipcmds.command.rsladdreview.Generic;

import java.io.File;

import org.junit.Before;
import org.junit.Test;

/**
 * Adding a review to an object through the RSLAddReview dialog.
 */
public class AddReviewTest
{
    private ENOVServer _server = new ENOVServer();
    private CATSession _session = new CATSession(_server, new CATEnvironment(new File("target")));
    /**
     * The part is the object selected for review.
     */
    private ENOVDataObject _part = _server.create("Part", "Bracket");
    /**
     * This slip is the only one on the server, so the search below finds exactly one result.
     */
    private ENOVDataObject _slip = _server.create("Routing_Slip", "RS-1");
    private RSLAddReviewAttachController _dialog;
    private ENOVIDataObject _review;

    @Before
    public void openDialog()
    {
        _session.setSelection(new String[] { _part.getObjectUUID() });
        new Generic().execute(_session);
        _dialog = (RSLAddReviewAttachController) _session.getTopDialog();
        // The review reference is kept now, while the dialog exists, so the tests can check the
        // review after the dialog closes.
        _review = _dialog._rpaObject;
    }

    @Test
    public void reviewIsCreatedSlipAttachedAndCardOpened()
    {
        // The review is already linked to the part as soon as the dialog opens.
        assertEquals(_review, _part.getRelatedObjects("RPA")[0]);
        _dialog.onSearch(null, null, null);
        String[] keys = new String[1];
        assertEquals(1, _dialog._results.getKeyModel().getKeyCount());
        _dialog._results.getKeyModel().getKeys(0, keys);
        _dialog._results.setSelectedKeys(keys);
        // With this box checked, OK also opens lcaIDCardOpen for the review.
        _dialog._openCard.setState(true);
        _dialog.onOK(null, null, null);

        assertEquals(_slip, _review.getRelatedObjects("RoutingSlip")[0]);
        LCABaseDialogController card = (LCABaseDialogController) _session.getTopDialog();
        assertEquals("lcaIDCardOpen", card.getDialogName());
        // The card is told which object to show and which tab to open.
        assertEquals(_review.getObjectUUID(), card.getParameter("UUID"));
        assertEquals("RoutingSlip", card.getParameter("Tab"));
    }

    @Test
    public void cancelDeletesReviewOnlyWhenNothingIsAttached()
    {
        // Nothing is attached yet, so cancel removes the review from both the server and the part.
        _dialog.onCancel(null, null, null);
        assertNull(_server.getObject(_review.getObjectUUID()));
        assertEquals(0, _part.getRelatedObjects("RPA").length);

        // A second run creates a second review object, which is read below through the dialog's
        // field.
        new Generic().execute(_session);
        _dialog = (RSLAddReviewAttachController) _session.getTopDialog();
        _dialog._name.setText("RS-2");
        // Creates slip RS-2 and attaches it to this review, so the cancel that follows keeps the
        // review.
        _dialog.onCreateNew(null, null, null);
        _dialog.onCancel(null, null, null);
        assertNotNull(_server.getObject(_dialog._rpaObject.getObjectUUID()));
        assertEquals("RS-2", _dialog._rpaObject.getRelatedObjects("RoutingSlip")[0].getObjectName());
        // Both cancels closed their dialogs.
        assertEquals(0, _session.getDialogs().size());
    }
}
