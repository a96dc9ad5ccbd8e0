import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Document for a text field that caps the text at a given number of characters.
 */
public class TextFieldLimit extends PlainDocument {
   // Instance Variables
   private int limit;
   
   public TextFieldLimit(int limit) {
      super();
      this.limit = limit;
   }
   
   public void insertString(int offset, String str, AttributeSet attributes)
         throws BadLocationException {
      // A null insert is ignored.
      if (str == null)
         return;
      
      // An insert that would pass the limit is dropped whole, not cut: with a limit of 8 and 6
      // characters present, pasting 3 inserts nothing.
      if ((getLength() + str.length()) <= limit) {
         super.insertString(offset, str, attributes);
      }
   }
}
