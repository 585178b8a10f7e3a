package com.dassault_systemes.PPRNBbase.utils;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Stand-in for the host's parameter services: a table written as key=value pairs.
 */
public class ParametersServices
{
    public static String convertToString(Hashtable iParameters, char iSeparator, char iEquals)
    {
        StringBuffer rslt = new StringBuffer();
        Enumeration keys = iParameters.keys();
        while (keys.hasMoreElements())
        {
            Object key = keys.nextElement();
            if (rslt.length() > 0)
            {
                rslt.append(iSeparator);
            }
            rslt.append(key).append(iEquals).append(iParameters.get(key));
        }
        return rslt.toString();
    }
}
