/*
 * Builds a panel of eight two-character hex fields for entering a target WWPN one byte per field,
 * and turns them into a Wwn stored on the authentication template. Each field uses
 * HexIntegerDocument, which rejects non-hex or overlong input with a beep, uppercases accepted
 * digits and moves focus on once a field is full. saveWwn reads the fields afterward: empty fields
 * count as zero, and an all-zero entry leaves the template unchanged and returns 1.
 * IntegerInputValidator is a separate document type that limits a field to decimal values up to
 * 99999.
 */
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

//------------------------------------------------------------------------------
//Class name: TargetWwnDialog
//Description: This class provides a dialog for the user to enter a target wwn
//             of up to 8 bytes
//------------------------------------------------------------------------------
class TargetWwnDialog extends javax.swing.JPanel {

	JPanel wwnMainPanel = new JPanel();
	JLabel wwnMainPanelLabel = new JLabel("Target WWN Selection");
	JPanel wwnPanel = new JPanel();
	JLabel wwnPanelLabel = new JLabel("Enter desired Target WWN in hex data format:");
	/**
	 * Field i holds byte i of the WWN, in the order saveWwn copies them into the int array.
	 */
	JTextField targetWwnField[] = new JTextField[8];
	private HbaAuthenticateTemplate hbaAuthenticateTemplate;
	private HBAnyware hBAnyware;

	//------------------------------------------------------------------------------
	//Method name: TargetWwnDialog
	//Description: constructor for class TargetWwnDialog
	//
	//         **** creates gui to allow user to enter WWN of desired target
	//------------------------------------------------------------------------------
	public TargetWwnDialog(HBAnyware hBAnyware, HbaAuthenticateTemplate authTemplate) {
		this.hBAnyware = hBAnyware;
		hbaAuthenticateTemplate = authTemplate;
		for (int i = 0; i < 8; i++) {

			targetWwnField[i] = new JTextField(2);
			targetWwnField[i].setBackground(Color.white);
			targetWwnField[i].setHorizontalAlignment(JTextField.CENTER);
			// Replacing the document routes every keystroke and paste through
			// HexIntegerDocument.insertString, and maxlen 2 limits each field to one byte.
			targetWwnField[i].setDocument(new HexIntegerDocument(targetWwnField[i], 2));
		}

		JPanel panel = new JPanel();
		panel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Target WWPN"));
		GridBagLayout gb = new GridBagLayout();
		GridBagConstraints gc = new GridBagConstraints();
		panel.setLayout(gb);
		gc.fill = GridBagConstraints.HORIZONTAL;
		gc.insets = new Insets(5, 5, 0, 5);
		gc.gridwidth = 1;
		gc.gridheight = 1;
		gc.gridx = 0;
		gc.gridy = 0;
		gc.weightx = 100;
		gc.weighty = 0;
		// Added without gc, so the label gets GridBagLayout's default constraints rather than
		// column 0 of row 0.
		panel.add(wwnPanelLabel);
		gc.gridy = 1;
		gc.insets = new Insets(0, 5, 0, 0);
		// Fields fill columns 1 to 8 of row 1; only the last one gets a right inset.
		for (int i = 0; i < 8; i++) {
			gc.gridx = 1 + i;
			if (i == 7) {
				gc.insets = new Insets(0, 5, 0, 5);
			}
			panel.add(targetWwnField[i], gc);
		}

		JPanel panel1 = new JPanel();
		GridBagLayout gb1 = new GridBagLayout();
		GridBagConstraints gc1 = new GridBagConstraints();
		panel1.setLayout(gb1);
		gc1.insets = new Insets(45, 15, 15, 15);
		gc1.gridx = 0;
		gc1.gridy = 0;
		panel1.add(panel, gc1);
		add(panel1);
	}

	// Inner class to add HEX Integer verifier
	class HexIntegerDocument extends PlainDocument {

		private JTextField textField;
		int maxlen;

		public HexIntegerDocument(JTextField textField, int Maxlen) {

			this.textField = textField;
			this.maxlen = Maxlen;
		}

		public void insertString(int offset, String str, AttributeSet a) throws BadLocationException {

			// The check adds the incoming length to the current text, so pasting "ABC" into an
			// empty field (0 + 3 > 2) is rejected whole, not truncated. The pattern also accepts
			// an empty string, which the parse below then rejects.
			if (textField.getText().length() + str.length() > maxlen || !str.matches("[0-9a-fA-F]*")) {
				Toolkit.getDefaultToolkit().beep();
				return;
			}

			try {
				Integer.parseInt(str, 16);
			} catch (Exception e) {
				Toolkit.getDefaultToolkit().beep();
				return;
			}
			super.insertString(offset, str.toUpperCase(), a);
			// Focus moves as soon as a field holds two digits, so typing sixteen hex digits fills
			// all eight fields in turn.
			if (textField.getText().length() >= maxlen) {
				textField.transferFocus();
			}
		}
		

		public void remove(int offset, int length) throws BadLocationException {
			super.remove(offset, length);
		}

		
	}

	// Inner class to add integer only verifier
	class IntegerInputValidator extends PlainDocument {
		private JTextField textField;

		public IntegerInputValidator(JTextField textField) {
			this.textField = textField;
		}

		public void insertString(int offset, String str, AttributeSet a) throws BadLocationException {
			int MAX = 99999;
			int radix = 10;

			// Five characters is the most MAX's five digits allow, so any further insert is
			// refused before parsing.
			if (textField.getText().length() >= 5) {
				Toolkit.getDefaultToolkit().beep();
				return;
			}

			try {
				long a1 = Long.parseLong(str, radix);
			} catch (Exception e) {
				Toolkit.getDefaultToolkit().beep();
				return;
			}

			// Builds the text as it would look after the insert so the value, not just the new
			// characters, can be checked against MAX.
			String text1 = textField.getText();
			String text;
			if (offset == 0)
				text = str + text1;
			else
				text = text1.substring(0, offset) + str + text1.substring(offset);

			if (Long.parseLong(text, radix) > MAX) {
				Toolkit.getDefaultToolkit().beep();
				return;
			}
			super.insertString(offset, str, a);
		}

		public void remove(int offset, int length) throws BadLocationException {
			String text1 = textField.getText();
			String text;
			int radix = 10;

			if (offset == 0)
				text = text1.substring(length);
			else if (offset == length - 1)
				text = text1.substring(0, offset);
			else {
				text = text1.substring(0, offset) + text1.substring(offset + length);
			}
			super.remove(offset, length);
		}
	}

	//------------------------------------------------------------------------------
	//Method name: saveWwn
	//Description: Verifies the target wwn field data is valid
	//
	//Returns: error status
	//         0 - successful return (not null)
	//         1 - error return (null)
	//------------------------------------------------------------------------------
	public int saveWwn() {
		int i;
		Wwn wwnTmp = new Wwn();
		int[] wwn1 = new int[8];
		// Stays 1 unless some byte is non-zero, so all-empty or all-"00" fields both count as no
		// entry.
		int returnVal = 1; // default to all zeros (no status)

		for (i = 0; i < 8; i++) {
			// Two hex digits parse to 0 to 255; an empty field counts as 0.
			if (targetWwnField[i].getText().length() == 0)
				wwn1[i] = 0;
			else
				wwn1[i] = Integer.parseInt(targetWwnField[i].getText(), 16);

			// Any non-zero byte makes the wwn valid
			if (wwn1[i] != 0)
				returnVal = 0;

		}

		if (returnVal == 1) {
		} else {
			// Reached only with a non-zero byte: fields "10","00" and six empty ones give
			// {16,0,0,0,0,0,0,0}, which is copied into destinationWwnn before 0 is returned.
			wwnTmp.setWwnI(wwn1);
			hbaAuthenticateTemplate.destinationWwnn.setWwn(wwnTmp.getWwn());

		}
		return returnVal;
	}
}
