/*
 * Filters typing into one JTextField as an IPv6 address: a single-character insert is refused with
 * a beep when the field already holds 39 characters, the length of eight four-digit hex groups
 * joined by seven colons, or when it is not a hex digit or ':'.
 */
import java.awt.Toolkit;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

class IPv6AddressInputValidator extends PlainDocument
{
    private JTextField textField;
    private int maxLength;
    String legalChars = "0123456789abcdefABCDEF:";

    public IPv6AddressInputValidator(JTextField tf)
    {
        textField = tf;
        maxLength = 39;
    }

    public void insertString(int offset, String str, AttributeSet attr) throws BadLocationException
    {
        if (str.length() == 1)
        {
            if (textField.getText().length() >= maxLength)
            {
                Toolkit.getDefaultToolkit().beep();
                return;
            }
            else
            {
                // Inserts of other lengths, such as pastes, skip this check.
                if(legalChars.indexOf(str) == -1 )
                {
                    Toolkit.getDefaultToolkit().beep();
                    return;
                }
            }
        }

        super.insertString(offset, str, attr);

    }

    public void remove(int offset, int length) throws BadLocationException
    {

        super.remove(offset, length);
    }

}
