package com.dassault_systemes.pprnblcabase.interfaces;

/**
 * Stand-in for the host's user exit of the create form: checks the entered values before the
 * object is created. The form finds its implementations with java.util.ServiceLoader.
 */
public interface ENOVICustomValidation
{
    void chainValidations(ENOVICustomValidation iNextValidation);

    boolean validateDataEntry(ENOVIAttributesView iAttributesView);
}
