package com.dassault_systemes.pprnblcabase.utils;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIClientCommand;

/**
 * Stand-in for the host's message stack: what it is given goes to the session's message
 * window.
 */
public class MessageStack
{
    /**
     * The messages that the server gave the command.
     */
    public static void pushMessages(ENOVIClientCommand iCmd, CATSession iSession)
    {
        String[] messages = iCmd.getMessages();
        for (int i = 0; i < messages.length; i++)
        {
            iSession.addMessage(messages[i]);
        }
    }

    /**
     * The text of the key in the message file (the key itself when it has none).
     */
    public static void pushErrorMessage(String iMsgFile, String iKey, CATSession iSession)
    {
        iSession.addMessage(JdgResourceManager.getStringValue(iSession, iMsgFile, iKey, iKey));
    }

    public static void pushErrorMessage(String iMsgFile, String iKey, Object[] iArgs, CATSession iSession,
            boolean iFlag)
    {
        pushErrorMessage(iMsgFile, iKey, iSession);
    }
}
