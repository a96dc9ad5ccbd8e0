import java.awt.Toolkit;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * The UniversalIpAddressInputValidator is installed as the document of JTextField objects. The purpose of this class is to validate
 * the input of JTextFields used for a single IP address. This minimizes most user error in IP address typing.
 *
 * This class supports both IPV4 and IPV6 address types.
 */
class UniversalIpAddressInputValidator extends PlainDocument {
  private JTextField textField;
  private int maxLength; // Maximum number of characters of IP address.
  
  // Legal characters for the IP address. Since an IP address will contain one and only one address type,
  // the allowed characters can be the same for both address types.
  String legalChars = "0123456789abcdefABCDEF:.";

  public UniversalIpAddressInputValidator(JTextField textFieldWidget) {
    textField = textFieldWidget;
    
    // In case of IPV6 colon notation style, the maximum length limit is 39 characters.
    maxLength = 39;
  }

  /**
   * Only single typed characters are checked. A longer string, such as a paste, is inserted
   * without a length or character check.
   */
  public void insertString(int offset, String insertedCharacter, AttributeSet attributeSet) throws BadLocationException {
    // For a single typed character, check the field length and the accuracy of the inserted character.
    if (insertedCharacter.length() == 1) {
      // Measured before the insert, so the field stops at 39 characters.
      if ((textField.getText()).length() >= maxLength) {
        // IP address exceeds the limit. Play a beep.
        Toolkit.getDefaultToolkit().beep();
        return;

      }
      else if (legalChars.indexOf(insertedCharacter) == - 1) {
        // Inserted character does not belong to the legal character set. Play a beep.
        Toolkit.getDefaultToolkit().beep();
        return;
      }
    }

    // If no errors were detected, insert the string into the field.
    super.insertString(offset, insertedCharacter, attributeSet);
  }

  public void remove(int offset, int length) throws BadLocationException {
    super.remove(offset, length);
  }

}
