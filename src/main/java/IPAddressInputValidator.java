/*
 * Filters typing into one JTextField as an IPv4 dotted address: a single-character insert is
 * refused with a beep when the field already holds 15 characters or the character is neither a
 * digit nor '.'.
 */
import java.awt.Toolkit;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

class IPAddressInputValidator extends PlainDocument
{
    private JTextField textField;
    private int maxLength;

    public IPAddressInputValidator(JTextField tf)
    {
        textField = tf;

        maxLength = 15;
    }

    public void insertString(int offset, String str, AttributeSet attr) throws BadLocationException
    {
        // Only one-character inserts are checked; pasted or programmatic strings of any other
        // length reach the document unfiltered.
        if (str.length() == 1)
        {
            if (textField.getText().length() >= maxLength)
            {
                Toolkit.getDefaultToolkit().beep();
                return;
            }
            else
            {
                try
                {
                    // A lone '+' or '-' also makes parseInt throw, so it is refused like a letter.
                    int i = Integer.parseInt(str, 10);
                }
                catch(Exception ex)
                {
                    if (!str.equals("."))
                    {
                        Toolkit.getDefaultToolkit().beep();
                        return;
                    }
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
