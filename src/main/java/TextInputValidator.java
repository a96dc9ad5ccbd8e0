/*
 * Restricts what can be typed into a text field to characters from a given set and to a maximum
 * length. Any single character that breaks either rule is dropped with a beep. The constructor
 * supplies the field, the allowed characters and the limit that insertString checks.
 */
import java.awt.Toolkit;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

class TextInputValidator extends PlainDocument {

   private JTextField     textField;
   private String         validCharSet;
   private int            maxLength;

   public TextInputValidator(JTextField textField, String validChar, int nLength) {
      this.textField = textField;
      this.validCharSet = validChar;
      this.maxLength = nLength;
      this.maxLength = nLength;
      
   }

   public void insertString(int offset, String str, AttributeSet attributeSet)
   throws BadLocationException {

      int nMaxLength = 10;
      
      // Only single typed characters are checked; longer strings are inserted as they are.
      if (str.length() == 1) {
         // Length is read from the field before the character is added, so with a limit of 5 a
         // field already holding 5 characters refuses a sixth.
         if ((textField.getText()).length() >= maxLength) {
            Toolkit.getDefaultToolkit().beep();
            return;
          }
         // Because str is one character here, contains tests whether that character appears
         // anywhere in the allowed set.
         if ((validCharSet.contains(str) != true)) {
            Toolkit.getDefaultToolkit().beep();
            return;
         }
      }
      super.insertString(offset, str, attributeSet);
   }

   public void remove(int offset, int str)
   throws BadLocationException {

      super.remove(offset, str);

      
   }
}
