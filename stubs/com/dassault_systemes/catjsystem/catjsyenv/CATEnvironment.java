package com.dassault_systemes.catjsystem.catjsyenv;

import java.io.File;

/**
 * Stand-in for the host's environment: here only the folder that holds the user's settings.
 */
public class CATEnvironment
{
    private File _settingsFolder;

    public CATEnvironment(File iSettingsFolder)
    {
        _settingsFolder = iSettingsFolder;
    }

    public File getSettingsFolder()
    {
        return _settingsFolder;
    }
}
