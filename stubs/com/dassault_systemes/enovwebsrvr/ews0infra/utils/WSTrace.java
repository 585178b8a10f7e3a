package com.dassault_systemes.enovwebsrvr.ews0infra.utils;

/**
 * Stand-in for the host's trace of one method call.
 */
public class WSTrace
{
    private String _prefix;
    private boolean _on;

    WSTrace(String iTraceName, String iMethod, boolean iOn)
    {
        _prefix = iTraceName + " " + iMethod + ": ";
        _on = iOn;
    }

    public void println(String iText)
    {
        if (_on)
        {
            System.err.println(_prefix + iText);
        }
    }

    public void printError(String iText)
    {
        println("ERROR " + iText);
    }

    public void printError(Throwable iError)
    {
        println("ERROR " + iError);
    }

    public void endMethod()
    {
        println("end");
    }
}
