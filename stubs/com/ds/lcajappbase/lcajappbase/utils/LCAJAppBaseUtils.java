package com.ds.lcajappbase.lcajappbase.utils;

import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATFrame;

/**
 * Stand-in for the host's application utilities.
 */
public class LCAJAppBaseUtils
{
    /**
     * The nearest frame that holds the widget, null when none does.
     */
    public static CATFrame getEnclosingFrame(CATDialog iWidget)
    {
        CATDialog parent = iWidget.getParent();
        while (parent != null && !(parent instanceof CATFrame))
        {
            parent = parent.getParent();
        }
        return (CATFrame) parent;
    }
}
