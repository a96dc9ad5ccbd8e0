import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Panel holding one fixed message label, shown in a non-modal window while a batch operation
 * searches or cancels.
 */
class GenericDialog extends JPanel {
	JLabel msgLabel = new JLabel();

	public GenericDialog(String message) {
		msgLabel.setText(message);

		GridBagLayout msgGridBag = new GridBagLayout();
		GridBagConstraints msgGridCon = new GridBagConstraints();
		setLayout(msgGridBag);

		// These insets give the margin around the message, which sets the size of the packed
		// window.
		msgGridCon.insets = new Insets(20, 30, 20, 30);
		msgGridCon.gridx = 0;
		msgGridCon.gridy = 0;
		add(msgLabel, msgGridCon);
	}

}
