package com.dassault_systemes.catjdialog;

/**
 * Stand-in for the host's notification handed to callbacks; it carries nothing here.
 */
public class CATNotification
{
}
