/*
 * A PlainDocument for a text field that lets one value in and then refuses edits. The first insert
 * of more than one character is placed at offset 0. Single-character inserts and every removal
 * show an error dialog, beep and change nothing.
 */
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

class JtableCellSetCaretEditor extends PlainDocument
{
	private JTextField textField;
	private int first_time;

	public JtableCellSetCaretEditor(JTextField txtfield)
	{
		textField = txtfield;
		first_time = 1;
	}

	public void insertString ( int offset, String  str, AttributeSet attr ) throws BadLocationException
	{
		// A one-character string is treated as typing and refused, even on the first call, so a
		// one-character initial value never gets stored.
		if (str.length() == 1)
		{
			JOptionPane.showMessageDialog(null, "This field is not editable. Feature used to provide user access to long strings in short table cells.", "Field Uneditable", JOptionPane.ERROR_MESSAGE);
			java.awt.Toolkit.getDefaultToolkit().beep();
			return;
		}

		if (first_time == 1)
		{
			  super.insertString(0, str, attr);
		}

		// This is cleared after any multi-character insert, so later longer inserts are silently
		// dropped.
		first_time = 0;
	}

	public void remove (int offset, int len) throws BadLocationException
	{
		JOptionPane.showMessageDialog(null, "This field is not editable. Feature used to provide user access to long strings in short table cells.", "Field Uneditable", JOptionPane.ERROR_MESSAGE);
		java.awt.Toolkit.getDefaultToolkit().beep();
	}

}
