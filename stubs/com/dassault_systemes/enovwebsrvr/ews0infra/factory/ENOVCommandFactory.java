package com.dassault_systemes.enovwebsrvr.ews0infra.factory;

import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIClientCommand;

/**
 * Stand-in for the host's command factory: a command of that name on the server that the
 * logon token leads to (the stand-in's token is the server itself).
 */
public class ENOVCommandFactory
{
    public static ENOVIClientCommand createClientCommand(String iName, ENOVServer iLogonToken)
    {
        return new ENOVClientCommand(iName, iLogonToken);
    }
}
