package com.dassault_systemes.pprnblcabase.pprcommand;

/**
 * Stand-in for the host's presentation context of a rule; the plug-in's rules do not read it.
 */
public class PPRObjectContext
{
}
