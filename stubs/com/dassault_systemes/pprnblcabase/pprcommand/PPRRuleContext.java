package com.dassault_systemes.pprnblcabase.pprcommand;

import com.dassault_systemes.catjsystem.CATSession;

/**
 * Stand-in for the host's rule context: the session in which a rule is evaluated.
 */
public class PPRRuleContext
{
    private CATSession _session;

    public PPRRuleContext(CATSession iSession)
    {
        _session = iSession;
    }

    public CATSession getSession()
    {
        return _session;
    }
}
