package com.dassault_systemes.catjdialog;

/**
 * Stand-in for the host's web part frame: a frame that can be shown or hidden.
 */
public class CATWebPartFrame extends CATFrame
{
    public CATWebPartFrame(CATDialog iParent, String iName)
    {
        super(iParent, iName);
    }
}
