package com.dassault_systemes.pprnblcabase.interfaces;

import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVWebType;

/**
 * Stand-in for the host's attributes view of a create form: the chosen type and the field
 * that holds each attribute's value.
 */
public interface ENOVIAttributesView
{
    ENOVWebType getType();

    CATDialog getValueWidget(String iAttribute);
}
