import java.awt.Toolkit;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Document that accepts a digit typed alone only while the resulting number stays within the
 * length limit and the range from min to max.
 */
class IntegerInputValidator extends PlainDocument
{
    public IntegerInputValidator(JTextField t, int l, int min, int max)
    {
        textField = t;
        maxLength = l;
        minval = min;
        maxval = max;
    }

    public void insertString(int offset, String text, AttributeSet attributes) throws BadLocationException
    {
        int base = 10;
        String proposedNewString = "";       
        int numberEntered = 0;
        
        // If a single character is entered, verify that inserting it into the
        // current string keeps the value within the integer range.
        if (text.length() == 1)
        {
            if (textField.getText().length() >= maxLength)
            {
                // There's a limit to the number of digits -- we're done.
                Toolkit.getDefaultToolkit().beep();
                return;
            }
    	    try
            {
                // Integer.parseInt accepts "-" or "+" only with digits after them, so a lone sign
                // typed here is rejected, and a negative value cannot be typed from an empty
                // field.
                numberEntered = Integer.parseInt(text, base);
    		} 
            catch (Exception e)
            {
                // If the last character entered was not an integer, bail out.
                Toolkit.getDefaultToolkit().beep();
                return;
            }
                        
            // The candidate value places the character at the offset the caret is at. With text
            // "12" and min 0, max 200, typing "5" at the start tests 512, which is refused.
            proposedNewString = getText(0, offset) + text + getText(offset, getLength() - offset); 
            try 
            {
                // This second parse fails once the digits overflow int, for example appending to
                // "2147483647".
                numberEntered = Integer.parseInt(proposedNewString, base);
            } 
            catch (Exception e) 
            {
                // If the value of what was entered so far plus what was just 
                // entered is not an integer, bail out.
                Toolkit.getDefaultToolkit().beep();
                return;
            }
            // Make sure the updated string value is in the minimum and maximum ranges.
            if ((numberEntered < minval) || (numberEntered > maxval))
            {
                // The proposed string is not in the right range, bail out.
                Toolkit.getDefaultToolkit().beep();
                return;
            }
        }
        super.insertString(offset, text, attributes);
    }        
        
    @Override
    public void remove(int offset, int length) throws BadLocationException
    {
        super.remove(offset, length);
    }
    
    private JTextField textField;
    private int maxLength;
    private int maxval;
    private int minval;
    
}
