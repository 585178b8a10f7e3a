package com.dassault_systemes.enovwebsrvr.ews0infra.utils;

/**
 * Stand-in for the host's trace manager: traces go to standard error, and only when the
 * system property wstrace is set.
 */
public class WSTraceMgr
{
    public static WSTrace startMethod(String iTraceName, String iMethod)
    {
        WSTrace trace = new WSTrace(iTraceName, iMethod, System.getProperty("wstrace") != null);
        trace.println("start");
        return trace;
    }
}
