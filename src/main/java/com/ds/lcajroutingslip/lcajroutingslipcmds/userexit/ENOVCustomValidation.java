/*
 * Rejects data entry when the V_order field holds the text 0, pushing the
 * Message.NoZeroValueForOrder error under the rslStepCreate key and returning false; any other
 * text is accepted.
 */
package com.ds.lcajroutingslip.lcajroutingslipcmds.userexit;

import com.dassault_systemes.catjdialog.CATTextField;
import com.dassault_systemes.pprnblcabase.interfaces.ENOVIAttributesView;
import com.dassault_systemes.pprnblcabase.interfaces.ENOVICustomValidation;
import com.dassault_systemes.pprnblcabase.utils.MessageStack;

public class ENOVCustomValidation
  implements ENOVICustomValidation
{
  
  /**
   * The next validation passed in is neither stored nor called.
   */
  public void chainValidations(ENOVICustomValidation nextValidation)
  {
    
  } // End of public void chainValidations(ENOVICustomValidation nextValidation)
  
  public boolean validateDataEntry(ENOVIAttributesView attributesView)
  {
    // The value widget for V_order is cast to CATTextField, so the check reads the raw text typed
    // by the user.
    CATTextField widget = (CATTextField) attributesView.getValueWidget(attributesView.getType().getAttribute("V_order"));
    
    String szAttrValue = widget.getText();
    // Only the exact text 0 is refused; entries such as 00 or a padded 0 pass this check.
    if(szAttrValue.equalsIgnoreCase("0")){
        MessageStack.pushErrorMessage("rslStepCreate", "Message.NoZeroValueForOrder", null ,widget.getSession(), false);

        return false;
    } // end if(szAttrValue.equalsIgnoreCase("0"))
    
    return true;
  }
  
  
}
