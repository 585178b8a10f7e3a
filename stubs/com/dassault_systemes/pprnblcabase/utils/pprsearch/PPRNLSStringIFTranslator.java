package com.dassault_systemes.pprnblcabase.utils.pprsearch;

import com.dassault_systemes.PPRNBbase.interfaces.implementation.PPRNLSStringArray;

/**
 * Stand-in for the host's item translator of a combo box, over translatable strings.
 */
public class PPRNLSStringIFTranslator
{
    private PPRNLSStringArray _strings;

    public PPRNLSStringIFTranslator(PPRNLSStringArray iStrings)
    {
        _strings = iStrings;
    }
}
