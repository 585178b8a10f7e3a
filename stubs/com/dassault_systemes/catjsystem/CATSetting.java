package com.dassault_systemes.catjsystem;

import com.dassault_systemes.catjsystem.catjsyenv.CATEnvironment;
import com.dassault_systemes.catjsystem.catjsysetting.CATSettingException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Hashtable;
import java.util.Properties;

/**
 * Stand-in for the host's user settings: string values kept per repository, each repository
 * saved by saveRepo to the properties file <repository>.properties in the environment's
 * settings folder.
 */
public class CATSetting
{
    private File _folder;
    private Hashtable _repos = new Hashtable();

    public CATSetting(CATEnvironment iEnv, boolean iReadOnly)
    {
        _folder = iEnv.getSettingsFolder();
    }

    public String getString(String iRepo, String iKey, String iDefault) throws CATSettingException
    {
        return getRepo(iRepo).getProperty(iKey, iDefault);
    }

    public void setString(String iRepo, String iKey, String iValue, int iFlags) throws CATSettingException
    {
        getRepo(iRepo).setProperty(iKey, iValue);
    }

    public void saveRepo(String iRepo) throws CATSettingException
    {
        Properties repo = getRepo(iRepo);
        try
        {
            _folder.mkdirs();
            OutputStream out = new FileOutputStream(new File(_folder, iRepo + ".properties"));
            try
            {
                repo.store(out, null);
            }
            finally
            {
                out.close();
            }
        }
        catch (IOException e)
        {
            throw new CATSettingException(e.toString());
        }
    }

    private Properties getRepo(String iRepo) throws CATSettingException
    {
        Properties repo = (Properties) _repos.get(iRepo);
        if (repo == null)
        {
            repo = new Properties();
            File file = new File(_folder, iRepo + ".properties");
            if (file.exists())
            {
                try
                {
                    InputStream in = new FileInputStream(file);
                    try
                    {
                        repo.load(in);
                    }
                    finally
                    {
                        in.close();
                    }
                }
                catch (IOException e)
                {
                    throw new CATSettingException(e.toString());
                }
            }
            _repos.put(iRepo, repo);
        }
        return repo;
    }
}
