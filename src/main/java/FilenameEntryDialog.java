import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Panel with one field for typing a file name; the owner's OK button reads it with getFilename.
 */
class FilenameEntryDialog extends JPanel {
	JLabel filenameLabel = new JLabel("File Name:");
	/**
	 * 40 columns sets the preferred width of the field.
	 */
	JTextField filenameField = new JTextField(40);

	public FilenameEntryDialog() {
		filenameField.setBackground(Color.white);

		GridBagLayout gridBag = new GridBagLayout();
		GridBagConstraints gridCon = new GridBagConstraints();
		setLayout(gridBag);

		gridCon.insets = new Insets(10, 10, 10, 5);
		gridCon.gridx = 0;
		gridCon.gridy = 0;
		add(filenameLabel, gridCon);
		gridCon.insets = new Insets(10, 0, 10, 10);
		gridCon.gridx = 1;
		gridCon.fill = GridBagConstraints.HORIZONTAL;
		// weightx 1.0 gives the field all the extra width when the panel grows; the label keeps
		// its own size.
		gridCon.weightx = 1.0;
		add(filenameField, gridCon);
	}

	/**
	 * The typed name with surrounding spaces removed; empty when nothing was typed.
	 */
	public String getFilename() {
		return filenameField.getText().trim();
	}

}
