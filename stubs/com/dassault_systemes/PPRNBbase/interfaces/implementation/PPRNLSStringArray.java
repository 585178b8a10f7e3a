package com.dassault_systemes.PPRNBbase.interfaces.implementation;

/**
 * Stand-in for the host's translatable strings: values and the message file that translates
 * them.
 */
public class PPRNLSStringArray
{
    private String[] _values;
    private String _msgFile;

    public PPRNLSStringArray(String[] iValues, String iMsgFile)
    {
        _values = iValues;
        _msgFile = iMsgFile;
    }
}
