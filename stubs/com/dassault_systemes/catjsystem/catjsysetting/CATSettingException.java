package com.dassault_systemes.catjsystem.catjsysetting;

/**
 * Stand-in for the host's settings error.
 */
public class CATSettingException extends Exception
{
    public CATSettingException(String iMessage)
    {
        super(iMessage);
    }
}
