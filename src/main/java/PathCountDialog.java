/*
 * Builds a warning panel saying the number of selected route paths is out of range, with at least
 * two and at most four allowed. The three message lines are stacked in a single column. The panel
 * also keeps the MultipulseDialog it was created for.
 */
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

class PathCountDialog extends JPanel {
	JPanel msgDialogPanel = new JPanel();
	JLabel msg1Label = new JLabel(
			"     Invalid number of route paths selected.       ");
	JLabel msg2Label = new JLabel(
			"     At least two paths need to be selected.       ");
	JLabel msg3Label = new JLabel(
			"     At most four paths need to be selected.       ");
	JDialog pcDialog;

	PathCountDialog pathCountDialog;

	MultipulseDialog multipulseDialog;

	/**
	 * Lays the three labels out in one column of a GridBagLayout and adds that grid as this
	 * panel's only child.
	 */
	public PathCountDialog(MultipulseDialog multipulseDialog) {
		this.multipulseDialog = multipulseDialog;

		JPanel msgGridPanel = new JPanel();
		GridBagLayout msgGridBag = new GridBagLayout();
		GridBagConstraints msgGridCon = new GridBagConstraints();
		msgGridPanel.setLayout(msgGridBag);

		msgGridCon.insets = new Insets(10, 10, 10, 10);
		// gridx is set once. It holds for all three labels because the same constraints object is
		// reused and GridBagLayout keeps its own copy of the constraints on each add.
		msgGridCon.gridx = 0;
		msgGridCon.gridy = 0;
		msgGridPanel.add(msg1Label, msgGridCon);
		msgGridCon.insets = new Insets(10, 10, 10, 10);
		// The rows used are 0, 2 and 4. Rows 1 and 3 hold no component, so GridBagLayout gives
		// them no height, and the gap between lines comes only from the 10-pixel insets.
		msgGridCon.gridy = 2;
		msgGridPanel.add(msg2Label, msgGridCon);
		msgGridCon.insets = new Insets(10, 10, 10, 10);
		msgGridCon.gridy = 4;
		msgGridPanel.add(msg3Label, msgGridCon);
		this.add(msgGridPanel);
	}

}
