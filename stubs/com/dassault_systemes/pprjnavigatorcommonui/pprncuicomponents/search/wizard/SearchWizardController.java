package com.dassault_systemes.pprjnavigatorcommonui.pprncuicomponents.search.wizard;

/**
 * Stand-in for the host's search wizard under its navigator's name: the same wizard.
 */
public abstract class SearchWizardController
    extends com.dassault_systemes.pprnblcabase.controller.SearchWizardController
{
}
