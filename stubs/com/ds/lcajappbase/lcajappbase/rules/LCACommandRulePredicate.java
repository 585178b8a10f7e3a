package com.ds.lcajappbase.lcajappbase.rules;

import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.pprnblcabase.pprcommand.PPRObjectContext;
import com.dassault_systemes.pprnblcabase.pprcommand.PPRRuleContext;

/**
 * Stand-in for the host's rule predicate: the host enables an action on an object when
 * evaluate returns true.
 */
public abstract class LCACommandRulePredicate
{
    public abstract boolean evaluate(ENOVIDataObject iObject, PPRRuleContext iRuleContext,
            PPRObjectContext iPresentationContext);
}
