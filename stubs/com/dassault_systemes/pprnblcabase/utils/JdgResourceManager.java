package com.dassault_systemes.pprnblcabase.utils;

import com.dassault_systemes.catjsystem.CATSession;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Stand-in for the host's resource manager: a message file is <name>.properties on the class
 * path.
 */
public class JdgResourceManager
{
    /**
     * The text of the key in the message file, or the default when the file or key is missing.
     */
    public static String getStringValue(CATSession iSession, String iMsgFile, String iKey, String iDefault)
    {
        Properties texts = new Properties();
        InputStream in = JdgResourceManager.class.getClassLoader().getResourceAsStream(iMsgFile + ".properties");
        if (in != null)
        {
            try
            {
                try
                {
                    texts.load(in);
                }
                finally
                {
                    in.close();
                }
            }
            catch (IOException e)
            {
                return iDefault;
            }
        }
        return texts.getProperty(iKey, iDefault);
    }
}
