import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;
import javax.swing.tree.DefaultMutableTreeNode;

/******************************************************************
 * BootBiosDialog
 * ---------------
 *
 * Panel that supports inputs for boot from SAN configuration.
 *****************************************************************/
class BootBiosDialog extends JPanel {
	// fields:
	JLabel adapter = new JLabel("Adapter:");
	JLabel adapterField = new JLabel("");
	JLabel biosVersion = new JLabel("BIOS Version:");
	JLabel biosVersionField = new JLabel("");
	JLabel bootType = new JLabel("Boot Type:");
	JLabel topology = new JLabel("Topology:");
	JLabel linkSpeed = new JLabel("LinkSpeed:");
	JLabel bootDeviceEntry = new JLabel("Boot Device Entry:");
	JLabel targetLun = new JLabel("Target LUN:");
	JLabel targetLunRange = new JLabel("(value: 0-255)");
	JLabel targetLunRangeEfi = new JLabel("value: 0-65535");
	JLabel targetId = new JLabel("Target ID:");
	JLabel targetWwpn = new JLabel("Target WWPN:");

	JTextArea instructionLineA = new JTextArea(2, 200);
	JTextArea instructionLineB = new JTextArea(2, 200);
	JTextField[] targetWwpnField = new JTextField[8];
	JTextField targetDidField = new JTextField(10);
	JTextField targetLunField = new JTextField(13);
	JTextField targetIdField = new JTextField(8);
	JComboBox bootTypeComboBox = new JComboBox();
	JComboBox topologyComboBox = new JComboBox();
	JComboBox linkSpeedComboBox = new JComboBox();
	ButtonGroup targetButtonGroup = new ButtonGroup();
	JRadioButton targetWwpnRadioButton = new JRadioButton("Target WWPN:");
	JRadioButton targetDidRadioButton = new JRadioButton("Target D_ID (hex):");
	JButton defaultsButton = new JButton("Defaults");
	JButton advancedSettingsButton = new JButton("Advanced Settings...");
	JButton clearEntryButton = new JButton("Clear Entry");
	JButton selectFromListButton = new JButton(
			"Select From List...");
	ButtonGroup bootDeviceButtonGroup = new ButtonGroup();
	JToggleButton bootDeviceButton[] = new JToggleButton[8];
	JCheckBox enableBootFromSanCheckbox = new JCheckBox(
			"Enable Boot from SAN");
	JCheckBox enableEightByteLunCheckbox = new JCheckBox("8-byte LUN (hex)");
	JButton genericDialogOkButton = new JButton("   OK   ");
	JButton genericDialogCancelButton = new JButton("Cancel");
	// variables
	int currentTargetEntryMode = TARGET_MODE_WWPN;
	int currentlySelectedBootType;
	JDialog dialog;
	JPanel genericDialogButtonPanel;
	BootBiosAdvancedDialog bootBiosAdvancedDialog;
	BootDeviceSelectionDialog bootDeviceSelectionDialog;
	HBAnyware hBAnyware;
	RmStub rmapi;
	DefaultMutableTreeNode hbaNode;
	PortInfo fwTarget;
	String bootBiosVersion;
	BootParams bootParams;
	int currentlySelectedBootDevice = -1;
	JButton applyButton;
	JButton okButton;
	JButton closeButton;
	HexIntegerDocument eightByteLunInputValidator;
	IntegerInputValidator integerLunInputValidator;
	IntegerInputValidator integerLunInputValidatorEfi;
	boolean transitioningBootDevice;
	int dialogType;
	boolean repopulatingLinkSpeedList = false;
	Color standardBackground;
	boolean isCommonLinkSpeedConfiguration = false;
	BootBiosDialog bootBiosDialog;
	Icon lunIcon;

	/******************************************************************
	 * HexIntegerDocument
	 * 
	 * Document that accepts only hex digits up to a maximum length
	 * for use with the text fields.
	 *****************************************************************/
	class HexIntegerDocument extends PlainDocument {
		private JTextField textField;
		int maxlen;
		BootBiosDialog bbd;

		public HexIntegerDocument(JTextField tf, int max, BootBiosDialog b) {
			textField = tf;
			maxlen = max;
			bbd = b;
		}

		public void insertString(int offset, String str, AttributeSet attr)
				throws BadLocationException {
			// The length limit counts the incoming string, so a paste that would pass maxlen is
			// rejected.
			if (textField.getText().length() + str.length() > maxlen || !str.matches("[0-9a-fA-F]*")) {
				Toolkit.getDefaultToolkit().beep();
			} else {
				try {
					// Any string that does not parse as a base-16 long is rejected with a beep and
					// nothing is inserted.
					Long.parseLong(str, 16);
				} catch (Exception ex) {
					Toolkit.getDefaultToolkit().beep();
					return;
				}
				// Hex input is always stored upper-case, whatever case was typed.
				super.insertString(offset, str.toUpperCase(), attr);

				// after a successful input, do the following
				if (textField.getText().length() >= maxlen) {
					(textField).transferFocus();

					// pass on the changes to 'bootParams' saved off here
					bbd.saveOffPendingBootDeviceChanges();
					// have to run the applyButtonStatus check !!
					bbd.resolveApplyButtonStatus();
				} else {
					// Both branches push every accepted keystroke into the pending boot device
					// params and recheck Apply/OK, so the model tracks the field as it is typed.
					bbd.saveOffPendingBootDeviceChanges();
					// have to run the applyButtonStatus check !!
					bbd.resolveApplyButtonStatus();
				}
			}
		}

		/**
		 * Every deletion is also saved off into the pending params and rechecked, the same as an
		 * insert.
		 */
		public void remove(int offset, int length) throws BadLocationException {
			super.remove(offset, length);
			// pass on the changes to 'bootParams' saved off here
			bbd.saveOffPendingBootDeviceChanges();
			// have to run the applyButtonStatus check !!
			bbd.resolveApplyButtonStatus();
		}// end method remove
	}// end class HexIntegerDocument

	/******************************************************************
	 * IntegerInputValidator
	 * 
	 * Document that accepts only decimal digits up to a maximum value
	 * for use with the text fields.
	 *****************************************************************/
	class IntegerInputValidator extends PlainDocument {
		private JTextField textField;
		long maxval;
		BootBiosDialog bbd;

		public IntegerInputValidator(JTextField tf, long max, BootBiosDialog b) {
			textField = tf;
			maxval = max;
			bbd = b;
		}// end constructor IntegerInputValidator

		public void insertString(int offset, String str, AttributeSet attr)
				throws BadLocationException {
			int bits = 10;

			// determine the max number of digits based on the maxval
			int intMaxVal = Long.toString(maxval).length();

			// no more than 'intMaxVal' digits, please!
			if (textField.getText().length() >= intMaxVal) {
				Toolkit.getDefaultToolkit().beep();
				return;
			}

			// check for a bad string
			try {
				Long.parseLong(str, bits);
			} catch (Exception ex) {
				Toolkit.getDefaultToolkit().beep();
				return;
			}

			// check for a string that exceeds the allowed range
			String strCheck;
			// Builds the text as it would read after the insert so the range check sees the whole
			// number, e.g. "25" plus "6" at offset 2 gives "256", which is over 255 and rejected.
			String fullString = textField.getText();
			if (offset == 0) {
				strCheck = str + fullString;
			} else {
				strCheck = fullString.substring(0, offset) + str
						+ fullString.substring(offset);
			}
			// The range test runs only after the digits-only test, so parseLong here always gets a
			// decimal string.
			if (Long.parseLong(strCheck, bits) > maxval) {
				Toolkit.getDefaultToolkit().beep();
				return;
			}
			super.insertString(offset, str, attr);

			// after a successful input, do the following
				// pass on the changes to 'bootParams' saved off here
				bbd.saveOffPendingBootDeviceChanges();
				// have to run the applyButtonStatus check !!
				bbd.resolveApplyButtonStatus();
		}// end method insertString

		/**
		 * Like insertString, deleting here saves off the pending params and rechecks Apply/OK.
		 */
		public void remove(int offset, int length) throws BadLocationException {
			String fullString = textField.getText();
			String strCheck;
			int bits = 10;

			if (offset == 0) {
				strCheck = fullString.substring(length);
			} else if (offset == (length - 1))// typing at end of text field
			{
				strCheck = fullString.substring(0, offset);
			} else // typing or deleting at middle of text field
			{
				strCheck = fullString.substring(0, offset)
						+ fullString.substring(offset + length);
			}

			super.remove(offset, length);
			// pass on the changes to 'bootParams' saved off here
			bbd.saveOffPendingBootDeviceChanges();
			// have to run the applyButtonStatus check !!
			bbd.resolveApplyButtonStatus();
		}// end method remove
	}// end class IntegerInputValidator

	/******************************************************************
	 * BootBiosDialog Constructor
	 *
	 * Instantiates and populates the boot bios dialog.
	 *****************************************************************/
	public BootBiosDialog(HBAnyware hb, RmStub rmapi,
			DefaultMutableTreeNode hbaNode, PortInfo fwTarget,
			String bootBiosVersion, JButton applyButton, JButton okButton,
			JButton closeButton) {
		this.hBAnyware = hb;
		this.rmapi = rmapi;
		this.hbaNode = hbaNode;
		this.fwTarget = fwTarget;
		this.bootBiosVersion = bootBiosVersion;
		this.applyButton = applyButton;
		this.okButton = okButton;
		this.closeButton = closeButton;
		bootBiosDialog = this;
		standardBackground = adapter.getBackground();

		// The three LUN documents all wrap targetLunField; switching the field's document is how
		// the LUN entry changes between 16 hex digits (8 bytes) and a decimal range of 0-255 or
		// 0-65535.
		eightByteLunInputValidator = new HexIntegerDocument(targetLunField, 16,
				bootBiosDialog);
		integerLunInputValidator = new IntegerInputValidator(targetLunField,
				255, bootBiosDialog);
		integerLunInputValidatorEfi = new IntegerInputValidator(targetLunField,
				65535, bootBiosDialog);

		instructionLineA
				.setText(MAIN_INSTRUCTIONS);
		instructionLineB
				.setText(BOOT_DEVICE_INSTRUCTION_DEFAULT);
		instructionLineA.setLineWrap(true);
		instructionLineA.setWrapStyleWord(true);
		instructionLineB.setLineWrap(true);
		instructionLineB.setWrapStyleWord(true);
		instructionLineA.setEditable(false);
		instructionLineB.setEditable(false);
		instructionLineA.setFont(adapter.getFont());
		instructionLineB.setFont(adapter.getFont());
		instructionLineA.setOpaque(false);
		instructionLineB.setOpaque(false);

		final Dimension LUN_RANGE_SIZE = new Dimension(140, 20);
		targetLunRange.setMinimumSize(LUN_RANGE_SIZE);
		targetLunRange.setMaximumSize(LUN_RANGE_SIZE);
		targetLunRange.setPreferredSize(LUN_RANGE_SIZE);
		final Dimension LUN_FIELD_SIZE = new Dimension(140, 20);
		targetLunField.setMinimumSize(LUN_FIELD_SIZE);
		targetLunField.setMaximumSize(LUN_FIELD_SIZE);
		targetLunField.setPreferredSize(LUN_FIELD_SIZE);

		bootTypeComboBox.setEditable(false);
		bootTypeComboBox.addItem(BOOT_TYPE_STRING_X86);
		bootTypeComboBox.addItem(BOOT_TYPE_STRING_EFI);
		bootTypeComboBox.addItem(BOOT_TYPE_STRING_OPEN_BOOT);
		// Switching boot type replaces bootParams, so any pending edits for the old type have to
		// be offered for saving before the new params are loaded.
		bootTypeComboBox.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent evt) {
				if (evt.getStateChange() == ItemEvent.SELECTED) {
					// first, determine if the bootParams object (currently
					// corresponding to the currently selected Boot Type) is
					// dirty... if so, present the save/discard dialog to the
					// user
					if (bootParams != null && bootParams.areChangesPending()) {
						int saveSelected = JOptionPane.OK_OPTION;

						saveSelected = JOptionPane
								.showConfirmDialog(bootBiosDialog,
										MESSAGE_CHANGE_BOOT_BEFORE_SAVING,
										TITLE, JOptionPane.YES_NO_OPTION,
										JOptionPane.QUESTION_MESSAGE);
						// JOptionPane.OK_OPTION and YES_OPTION have the same value, so choosing
						// Yes in this yes/no dialog saves the settings.
						if (saveSelected == JOptionPane.OK_OPTION) {
							saveSettings(false);
						}
					}

					// set the current boot type to this newly selected boot
					// type
					currentlySelectedBootType = bootTypeComboBox
							.getSelectedIndex();
					BootParams bootParamsTemp = null;

					// X86 and OpenBoot settings share the same place on the
					// adapter, so warn if the other of the two is already
					// configured (only one gets saved at a time)
					BootParams bootParamsTemp2;
					// X86 and OpenBoot params for the other type are read only to decide whether
					// to show the shared-storage warning; that copy is never saved.
					if (currentlySelectedBootType == BootParams.BOOT_TYPE_X86) {
						bootParamsTemp2 = new BootParams(
								BootParams.BOOT_TYPE_OPEN_BOOT);
						bootParamsTemp = bootParamsTemp2;

						int status = rmapi.RmGetBootParams(
								fwTarget.getProxyAddress(),
								fwTarget.getPortWWN(), bootParamsTemp2,
								BootParams.BOOT_TYPE_OPEN_BOOT);

						if (status == Status.SUCCESS) {
							if (bootParamsTemp2.isConfigured()) {
								JOptionPane
										.showMessageDialog(
												bootBiosDialog,
												MESSAGE_X86_OPEN_BOOT_CONFLICT_OB,
												TITLE,
												JOptionPane.INFORMATION_MESSAGE);
							}
						}
					} else if (currentlySelectedBootType == BootParams.BOOT_TYPE_OPEN_BOOT) {
						bootParamsTemp2 = new BootParams(
								BootParams.BOOT_TYPE_X86);
						bootParamsTemp = bootParamsTemp2;

						int status = rmapi.RmGetBootParams(
								fwTarget.getProxyAddress(),
								fwTarget.getPortWWN(), bootParamsTemp2,
								BootParams.BOOT_TYPE_X86);

						if (status == Status.SUCCESS) {
							if (bootParamsTemp2.isConfigured()) {
								JOptionPane
										.showMessageDialog(
												bootBiosDialog,
												MESSAGE_X86_OPEN_BOOT_CONFLICT_X86,
												TITLE,
												JOptionPane.INFORMATION_MESSAGE);
							}
						}
					}

					// The freshly read params become the current ones; refreshDisplay(true) below
					// reads them again and reports a read failure there.
					bootParams = new BootParams(currentlySelectedBootType);
					int status = rmapi.RmGetBootParams(
							fwTarget.getProxyAddress(), fwTarget.getPortWWN(),
							bootParams, currentlySelectedBootType);

					if (status != Status.SUCCESS) {
						// the boot params are reloaded by refreshDisplay below
					}

					// resolve to see if this new boot type is to be deployed
					// with WWPN target mode entry, or DID target mode entry
					resolveTargetDeviceModeSelection(bootParams);

					// The target mode shown is taken from boot device entry 0; FCoE functions
					// always use WWPN mode.
					if (((BootDeviceParams) bootParams.getBootDevices()
							.get(0))
							.isTargetWwpnSelected()
							|| fwTarget.isFcoeFunction()) {
						targetWwpnRadioButton.setSelected(true);
						for (int i = 0; i < 8; i++) {
							targetWwpnField[i].setBackground(Color.white);
							targetWwpnField[i].setEnabled(true);
						}
						targetDidField.setBackground(standardBackground);
						targetDidField.setEnabled(false);
					} else {
						targetDidRadioButton.setSelected(true);
						for (int i = 0; i < 8; i++) {
							targetWwpnField[i]
									.setBackground(standardBackground);
							targetWwpnField[i].setEnabled(false);
						}
						targetDidField.setBackground(Color.white);
						targetDidField.setEnabled(true);
					}

					// Controls must be resolved for the new type before refreshDisplay fills them,
					// because this sets which LUN document the field uses.
					resolveDialogControls();
					refreshDisplay(true);
				}
			}// end method itemStateChanged
		});// end anonymous class
		topologyComboBox.setEditable(false);
		topologyComboBox.addItem(TOPOLOGY_STRING_AUTO_LOOP_FIRST);
		topologyComboBox.addItem(TOPOLOGY_STRING_AUTO_PTP_FIRST);
		topologyComboBox.addItem(TOPOLOGY_STRING_LOOP);
		topologyComboBox.addItem(TOPOLOGY_STRING_PTP);
		topologyComboBox.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent evt) {
				if (evt.getStateChange() == ItemEvent.SELECTED) {
					// The combo index is stored directly as the topology value, which relies on
					// the items being added in the order of the TOPOLOGY_* constants.
					bootParams.setTopology(topologyComboBox
							.getSelectedIndex(), true);
					resolveApplyButtonStatus();
				}// end if
			}// end method itemStateChanged
		});// end anonymous class
		linkSpeedComboBox.setEditable(false);
		linkSpeedComboBox.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent evt) {
				// The flag skips the selection events that removeAllItems and addItem fire while
				// the list is being rebuilt, so rebuilding never writes a link speed into
				// bootParams.
				if (evt.getStateChange() == ItemEvent.SELECTED
						&& !repopulatingLinkSpeedList) {

					// resolve int value
					int value = LINK_SPEED_AUTO;
					// An unmatched string leaves value at LINK_SPEED_AUTO.
					String selectedString = (String) linkSpeedComboBox
							.getItemAt(linkSpeedComboBox.getSelectedIndex());

					if (selectedString.equals(LINK_SPEED_STRING_AUTO)) {
						value = LINK_SPEED_AUTO;
					}
					if (selectedString.equals(LINK_SPEED_STRING_1_GBPS)) {
						value = LINK_SPEED_1_GBPS;
					}
					if (selectedString.equals(LINK_SPEED_STRING_2_GBPS)) {
						value = LINK_SPEED_2_GBPS;
					}
					if (selectedString.equals(LINK_SPEED_STRING_4_GBPS)) {
						value = LINK_SPEED_4_GBPS;
					}
					if (selectedString.equals(LINK_SPEED_STRING_8_GBPS)) {
						value = LINK_SPEED_8_GBPS;
					}
					if (selectedString.equals(LINK_SPEED_STRING_10_GBPS)) {
						value = LINK_SPEED_10_GBPS;
					}
					if (selectedString.equals(LINK_SPEED_STRING_16_GBPS)) {
						value = LINK_SPEED_16_GBPS;
					}
					if (selectedString.equals(LINK_SPEED_STRING_32_GBPS)) {
						value = LINK_SPEED_32_GBPS;
					}

					// now set the link speed param to this int value
					bootParams.setLinkSpeed(value, true);
					resolveApplyButtonStatus();
				}// end if
			}// end method itemStateChanged
		});// end anonymous class
		targetButtonGroup.add(targetWwpnRadioButton);
		targetButtonGroup.add(targetDidRadioButton);
		targetWwpnRadioButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				if (targetWwpnRadioButton.isSelected()) {
					currentTargetEntryMode = TARGET_MODE_WWPN;
					for (int i = 0; i < 8; i++) {
						targetWwpnField[i].setBackground(Color.white);
						targetWwpnField[i].setEnabled(true);
					}
					targetDidField.setBackground(standardBackground);
					targetDidField.setEnabled(false);

					// set the targetWwpnSelected flag for this BootDeviceParams
					((BootDeviceParams) bootParams.getBootDevices().get(
							currentlySelectedBootDevice))
							.setTargetWwpnSelected(true);

					targetWwpnRadioButton.transferFocus();
				}// end if
			}// end actionPerformed
		});// end anonymous class
		targetDidRadioButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				if (targetDidRadioButton.isSelected()) {
					currentTargetEntryMode = TARGET_MODE_DID;
					for (int i = 0; i < 8; i++) {
						targetWwpnField[i]
								.setBackground(standardBackground);
						targetWwpnField[i].setEnabled(false);
					}
					targetDidField.setBackground(Color.white);
					targetDidField.setEnabled(true);
					((BootDeviceParams) bootParams.getBootDevices().get(
							currentlySelectedBootDevice))
							.setTargetWwpnSelected(false);
					targetDidRadioButton.transferFocus();
				}// end if
			}// end actionPerformed
		});// end anonymous class

		defaultsButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// restore defaults now
				bootParams.setDefaults();
				// refresh the display (but don't get them from the adapter bios
				// since the defaults were just set locally)
				refreshDisplay(false);
			}// end method actionPerformed
		});// end anonymous class

		String lunBigImageName = "lunBig.gif";

		lunIcon = new ImageIcon(HBAnyware.class.getResource(lunBigImageName));

		targetDidField.setBackground(Color.white);
		// The D_ID field takes at most 6 hex digits.
		targetDidField.setDocument(new HexIntegerDocument(targetDidField, 6,
				bootBiosDialog));
		final Dimension DID_FIELD_SIZE = new Dimension(70, 20);
		targetDidField.setMinimumSize(DID_FIELD_SIZE);
		targetDidField.setMaximumSize(DID_FIELD_SIZE);
		targetDidField.setPreferredSize(DID_FIELD_SIZE);

		targetIdField.setBackground(Color.white);
		targetIdField.setDocument(new IntegerInputValidator(targetIdField,
				65535, bootBiosDialog));
		final Dimension ID_FIELD_SIZE = new Dimension(50, 20);
		targetIdField.setMinimumSize(ID_FIELD_SIZE);
		targetIdField.setMaximumSize(ID_FIELD_SIZE);
		targetIdField.setPreferredSize(ID_FIELD_SIZE);

		final Dimension FIELD_SIZE = new Dimension(25, 20);
		for (int i = 0; i < 8; i++) {
			// instantiate the target wwpn textfields
			targetWwpnField[i] = new JTextField(3);
			targetWwpnField[i].setMinimumSize(FIELD_SIZE);
			targetWwpnField[i].setMaximumSize(FIELD_SIZE);
			targetWwpnField[i].setPreferredSize(FIELD_SIZE);
			targetWwpnField[i].setBackground(Color.white);
			targetWwpnField[i].setHorizontalAlignment(JTextField.CENTER);
			// Each WWPN field holds one byte as two hex digits; the eight fields together make up
			// the 8-byte WWPN.
			targetWwpnField[i].setDocument(new HexIntegerDocument(
					targetWwpnField[i], 2, bootBiosDialog));
		}// end for

		for (int i = 0; i < 8; i++) {
			bootDeviceButton[i] = new JToggleButton(lunIcon);
			bootDeviceButton[i].setForeground(Color.WHITE);
			bootDeviceButton[i].setHorizontalTextPosition(SwingConstants.CENTER);
			bootDeviceButton[i].setVerticalTextPosition(SwingConstants.CENTER);
			bootDeviceButton[i].setText(Integer.toString(i + 1));
			bootDeviceButtonGroup.add(bootDeviceButton[i]);
			bootDeviceButton[i].addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					// Every button is recoloured on each click: the selected one turns green and
					// all others go back to white.
					for (int j = 0; j < 8; j++) {
						if (bootDeviceButton[j].isSelected()) {
							bootDeviceButton[j].setForeground(Color.GREEN);
							currentlySelectedBootDevice = j;

							// resolve whether this entry is being displayed in
							// WWN mode or DID mode
							if (((BootDeviceParams) bootParams
									.getBootDevices().get(
											currentlySelectedBootDevice))
									.isTargetWwpnSelected()
									|| fwTarget.isFcoeFunction()) {
								// its in WWPN mode, make sure those fields are
								// enabled
								targetWwpnRadioButton.setSelected(true);
								for (int k = 0; k < 8; k++) {
									targetWwpnField[k]
											.setBackground(Color.white);
									targetWwpnField[k].setEnabled(true);
								}
								targetDidField.setBackground(standardBackground);
								targetDidField.setEnabled(false);
							} else {
								// its in DID mode, make sure those fields are
								// enabled
								targetDidRadioButton.setSelected(true);
								for (int k = 0; k < 8; k++) {
									targetWwpnField[k]
											.setBackground(standardBackground);
									targetWwpnField[k].setEnabled(false);
								}
								targetDidField.setBackground(Color.white);
								targetDidField.setEnabled(true);
							}

							// The flag stays set while the fields are rewritten through their
							// documents, so saveOffPendingBootDeviceChanges ignores those inserts
							// and does not copy half-filled values into the newly selected entry.
							transitioningBootDevice = true;
							refreshBootDeviceDisplay();
							transitioningBootDevice = false;
						} else {
							bootDeviceButton[j].setForeground(Color.WHITE);
						}
					}// end for
				}// end method actionPerformed
			});// end anonymous class
		}// end for

		// instantiate the button panel and its buttons
		genericDialogButtonPanel = new JPanel();
		genericDialogButtonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
		genericDialogButtonPanel.add(genericDialogOkButton);
		genericDialogButtonPanel.add(genericDialogCancelButton);
		genericDialogOkButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// The one OK button serves both the advanced and the device selection dialogs;
				// dialogType records which one is open.
				if (dialogType == DIALOG_ADVANCED) {
					bootBiosAdvancedDialog.saveSettings();
					dialog.dispose();
					// have to run the applyButtonStatus check !!
					resolveApplyButtonStatus();
				} else // DIALOG_BOOT_DEVICE_SELECTION
				{
					bootDeviceSelectionDialog.saveSettings();
					dialog.dispose();
					// Set before the checkbox may be cleared below, so its listener skips the LUN
					// byte conversion and the refresh does not save back field text.
					transitioningBootDevice = true;

					// a device picked from the list is shown as an integer LUN
					if (currentlySelectedBootType == BootParams.BOOT_TYPE_EFI
							|| currentlySelectedBootType == BootParams.BOOT_TYPE_OPEN_BOOT) {
						// A device chosen from the list is shown as an integer LUN, so the 8-byte
						// checkbox is cleared for EFI and OpenBoot.
						if (enableEightByteLunCheckbox.isSelected()) {
							enableEightByteLunCheckbox.setSelected(false);
						}
					}// end if

					refreshBootDeviceDisplay();
					transitioningBootDevice = false;
					// have to run the applyButtonStatus check !!
					resolveApplyButtonStatus();
				}
			}// end method actionPerformed
		});// end anonymous class
		genericDialogCancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// close dialog without commit
				dialog.dispose();
			}// end method actionPerformed
		});// end anonymous class

		// define button callbacks
		advancedSettingsButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				genericDialogOkButton.setEnabled(true);
				bootBiosAdvancedDialog = new BootBiosAdvancedDialog(hBAnyware,
						rmapi, fwTarget, bootParams,
						currentlySelectedBootType, genericDialogOkButton,
						genericDialogCancelButton);
				String title = new String();
				switch (currentlySelectedBootType) {
				case BootParams.BOOT_TYPE_X86: {
					title = X86_TITLE;
					break;
				}
				case BootParams.BOOT_TYPE_EFI: {
					title = EFI_TITLE;
					break;
				}
				case BootParams.BOOT_TYPE_OPEN_BOOT: {
					title = OPEN_BOOT_TITLE;
					break;
				}
				default: {
					// shouldn't be possible to get here
					break;
				}
				}
				dialogType = DIALOG_ADVANCED;
				dialog = new JDialog(hBAnyware, title, true);
				Container contentPane = dialog.getContentPane();
				contentPane.add(bootBiosAdvancedDialog, BorderLayout.CENTER);
				contentPane.add(genericDialogButtonPanel, BorderLayout.SOUTH);
				dialog.pack();
				dialog.setLocationRelativeTo(null);
				dialog.show();
			}// end method actionPerformed
		});// end anonymous class
		selectFromListButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				dialogType = DIALOG_BOOT_DEVICE_SELECTION;
				// OK starts disabled; the selection dialog receives the button and enables it
				// itself.
				genericDialogOkButton.setEnabled(false);
				final String title = "Select Boot Device";
				BootDeviceParams selectedBootDeviceParams = (BootDeviceParams) bootParams
						.getBootDevices().get(currentlySelectedBootDevice);
				hBAnyware.populateLunsUnderCurrentHba();
				bootDeviceSelectionDialog = new BootDeviceSelectionDialog(
						hBAnyware, rmapi, hbaNode, selectedBootDeviceParams,
						currentlySelectedBootType, genericDialogOkButton);
				dialog = new JDialog(hBAnyware, title, true);
				Container contentPane = dialog.getContentPane();
				contentPane.add(bootDeviceSelectionDialog, BorderLayout.CENTER);
				contentPane.add(genericDialogButtonPanel, BorderLayout.SOUTH);
				dialog.pack();
				dialog.setLocationRelativeTo(null);
				dialog.show();
			}// end method actionPerformed
		});// end anonymous class
		clearEntryButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// for the selected boot device params, clear out all of its
				// settings
				// (i.e. WWPN, DID, LUN, ID)
				BootDeviceParams bootDeviceParams = (BootDeviceParams) bootParams
						.getBootDevices().get(currentlySelectedBootDevice);
				// Every value is cleared with the pending flag set, so the entry counts as changed
				// until it is saved or discarded.
				bootDeviceParams.getTargetWwpn(true).setNull();
				// call the set methods which will cause the changes to be
				// forced into the 'pending fields' of the bootDeviceParams
				bootDeviceParams.setTargetDid(0, true);
				bootDeviceParams.setLun(0, true);
				bootDeviceParams.forceByteToEightByteLun((byte) 0, true);
				bootDeviceParams.setTargetId(0, true);
				// The refresh runs with the flag set, so rewriting the cleared fields does not
				// save anything back into the entry.
				transitioningBootDevice = true;
				refreshBootDeviceDisplay();
				transitioningBootDevice = false;
			}// end method actionPerformed
		});// end anonymous class
		enableBootFromSanCheckbox.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent evt) {
				bootParams.setBootFromSanEnabled(enableBootFromSanCheckbox
						.isSelected(), true);
				// have to run the applyButtonStatus check !!
				resolveApplyButtonStatus();
			}// end method itemStateChanged
		});// end anonymous class
		final Dimension EIGHT_BYTE_LUN_SIZE = new Dimension(140, 20);
		enableEightByteLunCheckbox.setMinimumSize(EIGHT_BYTE_LUN_SIZE);
		enableEightByteLunCheckbox.setMaximumSize(EIGHT_BYTE_LUN_SIZE);
		enableEightByteLunCheckbox.setPreferredSize(EIGHT_BYTE_LUN_SIZE);
		enableEightByteLunCheckbox.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent evt) {
				BootDeviceParams bootDeviceParams = (BootDeviceParams) bootParams
						.getBootDevices().get(currentlySelectedBootDevice);

				// LUN conversion happens only when the user toggles the checkbox, never while the
				// display is being refreshed.
				if (!transitioningBootDevice) {
					switch (currentlySelectedBootType) {
					case BootParams.BOOT_TYPE_X86: {
						// do nothing
						break;
					}
					case BootParams.BOOT_TYPE_EFI: {
						// do nothing
						break;
					}
					case BootParams.BOOT_TYPE_OPEN_BOOT: {
						// go ahead and move the field byte contents to the
						// appropriate field in the db
						String tempLunString = targetLunField.getText();
						// Unchecked means the field still holds the hex text from 8-byte mode; it
						// is padded to 16 digits and split into bytes, e.g. "1A" becomes
						// "1A00000000000000 ", giving 0x1A followed by seven zero bytes.
						if (!enableEightByteLunCheckbox.isSelected()) {
							// pad the right side of the string with zeros
							while (tempLunString.length() < 16) {
								tempLunString += "0";
							}
							// append a "dummy" space to the end of the string
							// (needed for the subString() next operations to
							// work properly for generating the 8 byte
							// LUNs from the lun field text
							tempLunString += " ";

							// set the lunBytes with this padded input from the
							// textfield
							for (int i = 0; i < 8; i++) {
								bootDeviceParams.setLunByte(
										i,
										(byte) Integer.parseInt(tempLunString
												.substring(2 * i, 2 * i + 2),
												16), true);
							}
						} else // transitioning on to 8 byte lun
						{
							// force the data in the 'lun' field (if non-null)
							// back into the lun in the bootParams config
							if (targetLunField.getText().length() > 0) {
								bootDeviceParams.setLun(Integer
										.parseInt(targetLunField.getText(), 10),
										true);
							} else {
								bootDeviceParams.setLun(
										0, true);
							}
						}
						break;
					}
					default: {
						// shouldn't be possible to get here
						break;
					}
					}// end switch
				}// end if

				// The document is swapped before setText below, so the new text is checked by the
				// matching validator.
				if (enableEightByteLunCheckbox.isSelected()) {
					targetLunField.setDocument(eightByteLunInputValidator);
				} else {
					targetLunField.setDocument(integerLunInputValidator);
				}

				switch (currentlySelectedBootType) {
				case BootParams.BOOT_TYPE_X86: {
					// do nothing
					break;
				}
				case BootParams.BOOT_TYPE_EFI: {
					// do nothing
					break;
				}
				case BootParams.BOOT_TYPE_OPEN_BOOT: {
					if (enableEightByteLunCheckbox.isSelected()) {
						targetLunField.setText(bootDeviceParams
								.getEightByteLunStringNoSpaces(true));
					} else {
						// forcing lun from 8 digit hex to an int value
						targetLunField
								.setText(Integer.toString(bootDeviceParams
										.getLun(true)));
					}
					break;
				}
				default: {
					// shouldn't be possible to get here
					break;
				}
				}// end switch
			}// end method itemStateChanged
		});// end anonymous class

		// instantiate the instruction panel and place the instruction
		// txtArea in its center
		JPanel instructionPanel = new JPanel();
		instructionPanel.setBorder(BorderFactory.createEtchedBorder());
		GridBagLayout gridBagLayout2 = new GridBagLayout();
		GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
		instructionPanel.setLayout(gridBagLayout2);
		gridBagConstraints2.fill = GridBagConstraints.BOTH;
		gridBagConstraints2.insets = new Insets(7, 8, 7, 8);
		gridBagConstraints2.gridwidth = 1;
		gridBagConstraints2.gridheight = 1;
		gridBagConstraints2.gridx = 0;
		gridBagConstraints2.gridy = 0;
		gridBagConstraints2.weightx = 100;
		gridBagConstraints2.weighty = 100;
		instructionPanel.add(instructionLineA, gridBagConstraints2);

		// instantiate the adapter and bios panels
		JPanel adapterPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		adapterPanel.add(adapter);
		adapterPanel.add(adapterField);
		JPanel bootTypePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		bootTypePanel.add(bootType);
		bootTypePanel.add(bootTypeComboBox);
		JPanel biosVersionPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		biosVersionPanel.add(biosVersion);
		biosVersionPanel.add(biosVersionField);

		// instantiate the top panel: instructionPanel,
		// adapterPanel, bootTypePanel, biosVersionPanel
		// into it now
		JPanel topPanel = new JPanel();
		GridBagLayout topPanelLayout = new GridBagLayout();
		GridBagConstraints topPanelConstraints = new GridBagConstraints();
		topPanel.setLayout(topPanelLayout);
		topPanelConstraints.fill = GridBagConstraints.HORIZONTAL;
		topPanelConstraints.weightx = 100;
		topPanelConstraints.weighty = 100;
		topPanelConstraints.gridx = 0;
		topPanelConstraints.gridy = 0;
		topPanelConstraints.gridwidth = 2;
		topPanelConstraints.insets = new Insets(10, 0, 15, 0);
		topPanel.add(instructionPanel, topPanelConstraints);
		topPanelConstraints.insets = new Insets(5, 0, 0, 0);
		topPanelConstraints.gridwidth = 1;
		topPanelConstraints.gridy = 1;
		topPanel.add(adapterPanel, topPanelConstraints);
		topPanelConstraints.gridy = 2;
		topPanel.add(bootTypePanel, topPanelConstraints);
		topPanelConstraints.gridx = 1;
		topPanelConstraints.gridy = 1;
		topPanel.add(biosVersionPanel, topPanelConstraints);

		// instantiate the topology and speed controls into their panels
		JPanel topologyPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		topologyPanel.add(topology);
		topologyPanel.add(topologyComboBox);
		JPanel linkSpeedPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		linkSpeedPanel.add(linkSpeed);
		linkSpeedPanel.add(linkSpeedComboBox);

		// instantiate the defaults and advanced settings buttons into a button
		// panel
		JPanel buttonsPanel = new JPanel();
		GridBagConstraints buttonsPanelConstraints = new GridBagConstraints();
		buttonsPanel.setLayout(new GridBagLayout());
		buttonsPanelConstraints.fill = GridBagConstraints.HORIZONTAL;
		buttonsPanelConstraints.gridwidth = 1;
		buttonsPanelConstraints.gridheight = 1;
		buttonsPanelConstraints.gridy = 0;
		buttonsPanelConstraints.weighty = 0;
		buttonsPanelConstraints.weightx = 0;
		buttonsPanelConstraints.weightx = 100;
		buttonsPanelConstraints.insets = new Insets(0, 0, 0, 0);
		buttonsPanel.add(defaultsButton, buttonsPanelConstraints);

		buttonsPanelConstraints.gridy = 1;
		buttonsPanelConstraints.insets = new Insets(5, 0, 0, 0);
		buttonsPanel.add(advancedSettingsButton, buttonsPanelConstraints);

		// instantiate the adapter settings panel and place panels: enable boot
		// from san checkbox, topologyPanel, linkSpeedPanel, buttonsPanel
		JPanel adapterSettingsPanel = new JPanel();
		GridBagConstraints adapterSettingsPanelConstraints = new GridBagConstraints();
		adapterSettingsPanel.setLayout(new GridBagLayout());
		adapterSettingsPanel.setBorder(BorderFactory.createTitledBorder(
				BorderFactory.createEtchedBorder(), "Adapter Settings"));
		adapterSettingsPanelConstraints.fill = GridBagConstraints.HORIZONTAL;
		adapterSettingsPanelConstraints.weightx = 75;
		adapterSettingsPanelConstraints.weighty = 100;
		adapterSettingsPanelConstraints.gridx = 0;
		adapterSettingsPanelConstraints.gridy = 0;
		adapterSettingsPanelConstraints.gridwidth = 1;
		adapterSettingsPanelConstraints.insets = new Insets(5, 10, 5, 10);
		adapterSettingsPanel.add(enableBootFromSanCheckbox,
				adapterSettingsPanelConstraints);
		// FCoE functions never show link speed; for FC functions the layout depends on whether
		// link speed is shown here.
		if (!fwTarget.isFcoeFunction()) {
			HbaFeature hbaFeature = new HbaFeature();

			boolean isOblivionOrLater = false;
			boolean isCalypsoOrLater = false;

			// check the adapter feature flags 200 and 300
			if (rmapi.RmGetHbaFeature(fwTarget.getProxyAddress(), fwTarget
					.getPortWWN(), hbaFeature, 200)
					== Status.SUCCESS) {
				if (hbaFeature.getHbaFeature() == 1) {
					isOblivionOrLater = true;
				}
			}
			if (!isOblivionOrLater) {
				if (rmapi.RmGetHbaFeature(fwTarget.getProxyAddress(), fwTarget
						.getPortWWN(), hbaFeature, 300)
						== Status.SUCCESS) {
					if (hbaFeature.getHbaFeature() == 1) {
						isCalypsoOrLater = true;
					}
				}
			}

			if (isOblivionOrLater || isCalypsoOrLater) {
				// check the driver params for a legacy link speed parameter
				// to detect whether link speed is configured here or under
				// the adapter's driver parameters

				// get the driver params for this adapter, but don't display a
				// progress box
				ArrayList driverParams = new ArrayList();
				DriverParam driverParam = null;
				
				// get the list of driverParams
				int status = rmapi.RmGetDriverParams(fwTarget.getProxyAddress(),
						fwTarget.getPortWWN(), driverParams,
						false);

				if (status == Status.SUCCESS) {
					// now, look through the driverparams looking for a driver
					// param name of "LinkSpeed"
					boolean foundLegacyLinkSpeed = false;
					// A driver parameter named "LinkSpeed" or "link-speed" keeps the link speed
					// control in this panel; if neither exists, isCommonLinkSpeedConfiguration
					// hides it.
					for (int index = 0; index < driverParams.size()
							&& !foundLegacyLinkSpeed; index++) {
						driverParam = (DriverParam) driverParams.get(index);
						if (driverParam.getDriverParamName().equals(
								"LinkSpeed") || driverParam.getDriverParamName().equals(
										("link-speed"))) {
							foundLegacyLinkSpeed = true;
							break;
						}
					}
					// if linkSpeed driver param was not found, the link speed
					// control is not shown here
					if (!foundLegacyLinkSpeed) {
						isCommonLinkSpeedConfiguration = true;
					}
				}
			}

			// lay out the controls depending on whether the link speed
			// control is shown
			if (isCommonLinkSpeedConfiguration) {
				// place topologyPanel
				adapterSettingsPanelConstraints.gridy = 1;
				adapterSettingsPanelConstraints.insets = new Insets(0, 12, 5,
						10);
				adapterSettingsPanelConstraints.weightx = 40;
				adapterSettingsPanel.add(topologyPanel,
						adapterSettingsPanelConstraints);
				// place buttonsPanel further over than normal
				adapterSettingsPanelConstraints.gridy = 0;
				adapterSettingsPanelConstraints.gridx = 2;
				adapterSettingsPanelConstraints.gridheight = 2;
				adapterSettingsPanelConstraints.insets = new Insets(10, 350, 5,
						10);
				adapterSettingsPanelConstraints.weightx = 25;
				adapterSettingsPanel.add(buttonsPanel,
						adapterSettingsPanelConstraints);
			} else // link speed is configured here
			{
				// place topologyPanel
				adapterSettingsPanelConstraints.gridy = 1;
				adapterSettingsPanelConstraints.insets = new Insets(0, 12, 5,
						10);
				adapterSettingsPanelConstraints.weightx = 40;
				adapterSettingsPanel.add(topologyPanel,
						adapterSettingsPanelConstraints);
				// place linkSpeedPanel
				adapterSettingsPanelConstraints.gridx = 1;
				adapterSettingsPanelConstraints.gridy = 1;
				adapterSettingsPanelConstraints.insets = new Insets(0, 0, 5, 10);
				adapterSettingsPanelConstraints.weightx = 35;
				adapterSettingsPanel.add(linkSpeedPanel,
						adapterSettingsPanelConstraints);
				// place buttonsPanel
				adapterSettingsPanelConstraints.gridy = 0;
				adapterSettingsPanelConstraints.gridx = 2;
				adapterSettingsPanelConstraints.gridheight = 2;
				adapterSettingsPanelConstraints.insets =
						new Insets(10, 100, 5, 10);
				adapterSettingsPanelConstraints.weightx = 25;
				adapterSettingsPanel.add(buttonsPanel,
						adapterSettingsPanelConstraints);
			}
		} else // linkspeed is never configurable on FCoE hbas, and as such, the layout must be changed accordingly)
		{
			// place buttonsPanel further over than normal
			adapterSettingsPanelConstraints.gridy = 0;
			adapterSettingsPanelConstraints.gridx = 1;
			adapterSettingsPanelConstraints.gridheight = 2;
			adapterSettingsPanelConstraints.insets = new Insets(10, 350, 5, 10);
			adapterSettingsPanelConstraints.weightx = 25;
			adapterSettingsPanel.add(buttonsPanel,
					adapterSettingsPanelConstraints);
		}

		// instantiate the target section components and put them into their
		// panel
		JPanel wwpnFieldsPanel = new JPanel();
		GridBagConstraints wwpnFieldsPanelConstraints = new GridBagConstraints();
		wwpnFieldsPanel.setLayout(new GridBagLayout());
		wwpnFieldsPanelConstraints.fill = GridBagConstraints.VERTICAL;
		wwpnFieldsPanelConstraints.gridwidth = 1;
		wwpnFieldsPanelConstraints.gridheight = 1;
		wwpnFieldsPanelConstraints.gridy = 0;
		wwpnFieldsPanelConstraints.weighty = 0;
		wwpnFieldsPanelConstraints.weightx = 0;
		wwpnFieldsPanelConstraints.weightx = 100;
		wwpnFieldsPanelConstraints.insets = new Insets(0, 0, 0, 0);
		for (int i = 0; i < 8; i++) {
			wwpnFieldsPanelConstraints.gridx = i;
			wwpnFieldsPanel.add(targetWwpnField[i],
					wwpnFieldsPanelConstraints);
			// Insets are set after each add, so they apply to the next field: field 0 has none,
			// fields 1-7 get a 5-pixel left gap, and the last field also gets a 7-pixel right gap.
			if (i < 6) {
				wwpnFieldsPanelConstraints.insets = new Insets(0, 5, 0, 0);
			} else {
				wwpnFieldsPanelConstraints.insets = new Insets(0, 5, 0, 7);
			}
		}// end for

		JPanel lunPanel = new JPanel();
		GridBagConstraints lunPanelConstraints = new GridBagConstraints();
		lunPanel.setLayout(new GridBagLayout());
		lunPanelConstraints.fill = GridBagConstraints.NONE;
		lunPanelConstraints.anchor = GridBagConstraints.WEST;
		lunPanel.add(targetLun, lunPanelConstraints);
		lunPanelConstraints.gridx = 1;
		lunPanel.add(targetLunField, lunPanelConstraints);
		lunPanelConstraints.gridx = 2;
		lunPanel.add(targetLunRange, lunPanelConstraints);
		// The two range labels and the checkbox share one grid cell; resolveDialogControls makes
		// only one of them visible for each boot type.
		lunPanel.add(targetLunRangeEfi, lunPanelConstraints);
		lunPanel.add(enableEightByteLunCheckbox, lunPanelConstraints);
		JPanel targetIdPanel = new JPanel();
		GridBagConstraints targetIdPanelConstraints = new GridBagConstraints();
		targetIdPanel.setLayout(new GridBagLayout());
		targetIdPanelConstraints.fill = GridBagConstraints.HORIZONTAL;
		targetIdPanelConstraints.anchor = GridBagConstraints.EAST;
		targetIdPanel.add(targetId, targetIdPanelConstraints);
		targetIdPanelConstraints.gridx = 1;
		targetIdPanel.add(targetIdField, targetIdPanelConstraints);
		JPanel lunIdPanel = new JPanel();
		GridBagConstraints lunIdPanelConstraints = new GridBagConstraints();
		lunIdPanel.setLayout(new GridBagLayout());
		lunIdPanelConstraints.fill = GridBagConstraints.NONE;
		lunIdPanelConstraints.anchor = GridBagConstraints.WEST;
		lunIdPanel.add(lunPanel, lunIdPanelConstraints);
		lunIdPanelConstraints.gridx = 1;
		lunIdPanelConstraints.anchor = GridBagConstraints.EAST;
		lunIdPanel.add(targetIdPanel, lunIdPanelConstraints);
		JPanel didPanel = new JPanel();
		GridBagConstraints didPanelConstraints = new GridBagConstraints();
		didPanel.setLayout(new GridBagLayout());
		didPanelConstraints.fill = GridBagConstraints.HORIZONTAL;
		didPanelConstraints.gridwidth = 1;
		didPanelConstraints.gridheight = 1;
		didPanelConstraints.gridy = 0;
		didPanelConstraints.weighty = 0;
		didPanelConstraints.weightx = 0;
		didPanelConstraints.weightx = 20;
		didPanelConstraints.anchor = GridBagConstraints.WEST;
		didPanel.add(targetDidField, didPanelConstraints);
		JPanel entryButtonsPanel = new JPanel();
		GridBagConstraints entryButtonsPanelConstraints = new GridBagConstraints();
		entryButtonsPanel.setLayout(new GridBagLayout());
		entryButtonsPanelConstraints.fill = GridBagConstraints.HORIZONTAL;
		entryButtonsPanelConstraints.gridwidth = 1;
		entryButtonsPanelConstraints.gridheight = 1;
		entryButtonsPanelConstraints.gridy = 0;
		entryButtonsPanelConstraints.weighty = 0;
		entryButtonsPanelConstraints.weightx = 0;
		entryButtonsPanelConstraints.weightx = 100;
		entryButtonsPanelConstraints.insets = new Insets(0, 0, 0, 0);
		entryButtonsPanel.add(clearEntryButton, entryButtonsPanelConstraints);
		entryButtonsPanelConstraints.gridy = 1;
		entryButtonsPanelConstraints.insets = new Insets(5, 0, 0, 0);
		entryButtonsPanel.add(selectFromListButton, entryButtonsPanelConstraints);
		JPanel targetPanel = new JPanel();
		GridBagConstraints targetPanelConstraints = new GridBagConstraints();
		targetPanel.setLayout(new GridBagLayout());
		targetPanelConstraints.fill = GridBagConstraints.BOTH;
		targetPanelConstraints.insets = new Insets(5, 10, 0, 10);
		targetPanelConstraints.gridwidth = 1;
		targetPanelConstraints.gridheight = 1;
		targetPanelConstraints.gridx = 0;
		targetPanelConstraints.gridy = 0;
		targetPanelConstraints.weighty = 100;
		targetPanelConstraints.weightx = 10;
		targetPanel.add(targetWwpnRadioButton, targetPanelConstraints);
		targetPanelConstraints.insets = new Insets(5, 0, 0, 10);
		targetPanel.add(targetWwpn, targetPanelConstraints);
		targetPanelConstraints.gridx = 1;
		targetPanelConstraints.weightx = 90;
		if (fwTarget.isFcoeFunction()) {
			targetPanelConstraints.insets = new Insets(5, 7, 0, 80);
		} else {
			targetPanelConstraints.insets = new Insets(5, 7, 0, 7);
		}
		targetPanel.add(wwpnFieldsPanel, targetPanelConstraints);
		targetPanelConstraints.gridx = 0;
		targetPanelConstraints.gridy = 1;
		targetPanelConstraints.weightx = 10;
		targetPanelConstraints.insets = new Insets(5, 10, 5, 10);
		targetPanel.add(targetDidRadioButton, targetPanelConstraints);
		targetPanelConstraints.gridx = 1;
		targetPanelConstraints.fill = GridBagConstraints.VERTICAL;
		targetPanelConstraints.weightx = 0;
		targetPanelConstraints.anchor = GridBagConstraints.WEST;
		targetPanel.add(didPanel, targetPanelConstraints);

		// instantiate the boot device section
		// components and put them into this panel
		JPanel bootDevicePanel = new JPanel();
		GridBagConstraints bootDevicePanelConstraints = new GridBagConstraints();
		bootDevicePanel.setLayout(new GridBagLayout());
		bootDevicePanelConstraints.fill = GridBagConstraints.NONE;
		bootDevicePanelConstraints.insets = new Insets(0, 0, 0, 5);
		bootDevicePanelConstraints.gridwidth = 1;
		bootDevicePanelConstraints.gridheight = 1;
		bootDevicePanelConstraints.gridx = 0;
		bootDevicePanelConstraints.gridy = 0;
		bootDevicePanelConstraints.weighty = 0;
		bootDevicePanelConstraints.weightx = 0;
		bootDevicePanel.add(bootDeviceEntry, bootDevicePanelConstraints);
		bootDevicePanelConstraints.fill = GridBagConstraints.HORIZONTAL;
		bootDevicePanelConstraints.weightx = 100;
		for (int i = 0; i < 8; i++) {
			bootDevicePanelConstraints.gridx = (i + 1);
			bootDevicePanelConstraints.insets = new Insets(0, 0, 0, 0);
			bootDevicePanel.add(bootDeviceButton[i], bootDevicePanelConstraints);
		}// end for

		// instantiate the 'groupBox' panel that contains the target setting
		// panel
		// and the boot device panel
		// and its parent panel
		JPanel targetAndLunPanel = new JPanel();
		GridBagConstraints targetAndLunPanelConstraints = new GridBagConstraints();
		targetAndLunPanel.setLayout(new GridBagLayout());
		targetAndLunPanel.setBorder(BorderFactory.createTitledBorder(
				BorderFactory.createEtchedBorder(), "Target and LUN"));
		targetAndLunPanelConstraints.fill = GridBagConstraints.BOTH;
		targetAndLunPanelConstraints.insets = new Insets(5, 10, 0, 10);
		targetAndLunPanelConstraints.gridwidth = 1;
		targetAndLunPanelConstraints.gridheight = 1;
		targetAndLunPanelConstraints.gridx = 0;
		targetAndLunPanelConstraints.gridy = 0;
		targetAndLunPanelConstraints.weighty = 100;
		targetAndLunPanelConstraints.weightx = 75;
		targetAndLunPanel.add(targetPanel, targetAndLunPanelConstraints);
		targetAndLunPanelConstraints.gridx = 0;
		targetAndLunPanelConstraints.gridy = 1;
		targetAndLunPanelConstraints.insets = new Insets(5, 10, 0, 5);
		targetAndLunPanelConstraints.weightx = 0;
		targetAndLunPanelConstraints.fill = GridBagConstraints.VERTICAL;
		targetAndLunPanelConstraints.anchor = GridBagConstraints.WEST;
		targetAndLunPanel.add(lunIdPanel, targetAndLunPanelConstraints);
		targetAndLunPanelConstraints.gridx = 1;
		targetAndLunPanelConstraints.gridy = 0;
		targetAndLunPanelConstraints.gridheight = 2;
		targetAndLunPanelConstraints.weightx = 25;
		targetAndLunPanelConstraints.fill = GridBagConstraints.BOTH;
		targetAndLunPanel.add(entryButtonsPanel, targetAndLunPanelConstraints);
		JPanel bootDevicesPanel = new JPanel();
		GridBagConstraints bootDevicesPanelConstraints = new GridBagConstraints();
		bootDevicesPanel.setLayout(new GridBagLayout());
		bootDevicesPanel
				.setBorder(BorderFactory.createTitledBorder(BorderFactory
						.createEtchedBorder(), "Boot Devices"));
		bootDevicesPanelConstraints.fill = GridBagConstraints.BOTH;
		bootDevicesPanelConstraints.anchor = GridBagConstraints.NORTH;
		bootDevicesPanelConstraints.weightx = 100;
		bootDevicesPanelConstraints.weighty = 100;
		bootDevicesPanelConstraints.gridx = 0;
		bootDevicesPanelConstraints.gridy = 0;
		bootDevicesPanelConstraints.gridwidth = 2;
		bootDevicesPanelConstraints.insets = new Insets(5, 10, 5, 10);
		bootDevicesPanel.add(instructionLineB, bootDevicesPanelConstraints);
		bootDevicesPanelConstraints.gridy = 1;
		bootDevicesPanelConstraints.insets = new Insets(5, 10, 5, 10);
		bootDevicesPanel.add(bootDevicePanel, bootDevicesPanelConstraints);
		bootDevicesPanelConstraints.gridy = 2;
		bootDevicesPanelConstraints.gridwidth = 1;
		bootDevicesPanel.add(targetAndLunPanel, bootDevicesPanelConstraints);

		JPanel mainPanel = new JPanel();
		GridBagLayout mainPanelLayout = new GridBagLayout();
		GridBagConstraints mainPanelConstraints = new GridBagConstraints();
		mainPanel.setLayout(mainPanelLayout);
		mainPanelConstraints.fill = GridBagConstraints.BOTH;
		mainPanelConstraints.insets = new Insets(8, 10, 8, 10);
		mainPanelConstraints.gridwidth = 1;
		mainPanelConstraints.gridx = 0;
		mainPanelConstraints.gridy = 0;
		mainPanelConstraints.weightx = 100;
		mainPanelConstraints.weighty = 100;
		mainPanel.add(topPanel, mainPanelConstraints);
		mainPanelConstraints.gridy = 1;
		mainPanel.add(adapterSettingsPanel, mainPanelConstraints);
		mainPanelConstraints.gridy = 2;
		mainPanel.add(bootDevicesPanel, mainPanelConstraints);

		GridBagLayout layout = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();
		setLayout(layout);
		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx = 100;
		gbc.weighty = 100;
		gbc.insets = new Insets(5, 10, 0, 10);
		add(mainPanel, gbc);
		final Dimension DEFAULT_SIZE = new Dimension(780, 600);
		setPreferredSize(DEFAULT_SIZE);
		setMinimumSize(DEFAULT_SIZE);

		// display header information
		adapterField.setText(fwTarget.getWwpnString());
		// A null BIOS version hides both the label and its value.
		if (bootBiosVersion == null) {
			// no boot bios version, so show nothing
			biosVersion.setVisible(false);
			biosVersionField.setVisible(false);
		} else {
			biosVersion.setVisible(true);
			biosVersionField.setVisible(true);
			biosVersionField.setText(bootBiosVersion);
		}
		// The link speed list is filled only when the control is shown.
		if (!isCommonLinkSpeedConfiguration) {
			repopulateLinkSpeedList();
		}

		// initially, go find boot from san configurations under -any- bootType
		// in bootType order
		// in order to start up on the first boot type having a saved
		// configuration
		currentlySelectedBootType = BootParams.BOOT_TYPE_X86;
		// Probes X86, then EFI, then OpenBoot, and stops at the first type the adapter reports as
		// configured; this relies on the boot type constants being consecutive.
		while (currentlySelectedBootType <= BootParams.BOOT_TYPE_OPEN_BOOT) {
			bootParams = new BootParams(currentlySelectedBootType);
			int status = rmapi.RmGetBootParams(fwTarget.getProxyAddress(),
					fwTarget.getPortWWN(), bootParams, currentlySelectedBootType);
			if (status == Status.SUCCESS) {
				// resolve to see if this new boot type is to be deployed with
				// WWPN target mode entry, or DID target mode entry
				resolveTargetDeviceModeSelection(bootParams);

				if (bootParams.isConfigured()) {
					break;
				}// end if
			}
			currentlySelectedBootType++;
		}// end while

		// No type was configured, so the dialog opens on X86 with default values.
		if (currentlySelectedBootType > BootParams.BOOT_TYPE_OPEN_BOOT) {
			currentlySelectedBootType = BootParams.BOOT_TYPE_X86;
			bootParams = new BootParams(currentlySelectedBootType);
			int status = rmapi.RmGetBootParams(fwTarget.getProxyAddress(),
					fwTarget.getPortWWN(), bootParams, currentlySelectedBootType);

			// Status 217 is accepted in the same way as SUCCESS.
			if (status == Status.SUCCESS || status == 217) {
				// resolve to see if this new boot type is to be deployed with
				// WWPN target mode entry, or DID target mode entry
				resolveTargetDeviceModeSelection(bootParams);
				// enable everything
				enableAllControls(true);
			} else {
				enableAllControls(false);
			}// end if/else

			// if we didn't find it, just retrieve the default params
			bootParams.setDefaults();
			// The combo index is used as the boot type, which relies on the items being added in
			// X86, EFI, OpenBoot order; changing the selection also runs the item listener, which
			// reloads the params, but X86 is already selected, so the controls are resolved here.
			bootTypeComboBox.setSelectedIndex(currentlySelectedBootType);
			resolveDialogControls();
			refreshDisplay(false);
		} else {
			bootTypeComboBox.setSelectedIndex(currentlySelectedBootType);
			// call again, to get controls enabled)
			resolveDialogControls();
			// get the param values for selected boot type and show them
			refreshDisplay(true);
		}// end if

		// FCoE shows only WWPN entry: the radio buttons and D_ID field are hidden and the plain
		// label stands in for them.
		if (fwTarget.isFcoeFunction()) {
			// FCoE mode... hide the target radiobuttons and select WWPN
			targetDidField.setVisible(false);
			targetDidRadioButton.setVisible(false);
			targetWwpnRadioButton.setVisible(false);
			targetWwpnRadioButton.setSelected(true);

			// show the target wwpn label in place of the radiobutton
			targetWwpn.setVisible(true);
		}// end if
		else {
			targetPanel.setBorder(BorderFactory.createEtchedBorder());

			targetDidField.setVisible(true);
			targetWwpnRadioButton.setVisible(true);
			targetDidRadioButton.setVisible(true);

			// hide the target wwpn label, the radiobutton shows it
			targetWwpn.setVisible(false);
		}
	}// end constructor

	/******************************************************************
	 * repopulateLinkSpeedList
	 *
	 * Repopulates the link speed list based upon the current node.
	 *****************************************************************/
	private void repopulateLinkSpeedList() {
		// If the port attributes cannot be read, the list is left as it was.
		HbaPortAttributes hbaPortAttributes = new HbaPortAttributes();
		int status = rmapi.RmGetAdapterPortAttributes(fwTarget
				.getProxyAddress(), fwTarget.getPortWWN(), hbaPortAttributes,
				false);
		if (status != Status.SUCCESS) {
			enableAllControls(false);
			return;
		}

		repopulatingLinkSpeedList = true;
		// now remove all the previous list entries
		linkSpeedComboBox.removeAllItems();

		// add an auto linkspeed entry
		linkSpeedComboBox.addItem(LINK_SPEED_STRING_AUTO);
		// Each supported-speed bit adds one entry after Auto; note that 0x4 maps to 10 Gbps and
		// 0x8 to 4 Gbps.
		if ((hbaPortAttributes.getPortSupportedSpeed() & 0x1) > 0) {
			linkSpeedComboBox.addItem(LINK_SPEED_STRING_1_GBPS);
		}
		if ((hbaPortAttributes.getPortSupportedSpeed() & 0x2) > 0) {
			linkSpeedComboBox.addItem(LINK_SPEED_STRING_2_GBPS);
		}
		if ((hbaPortAttributes.getPortSupportedSpeed() & 0x8) > 0) {
			linkSpeedComboBox.addItem(LINK_SPEED_STRING_4_GBPS);
		}
		if ((hbaPortAttributes.getPortSupportedSpeed() & 0x10) > 0) {
			linkSpeedComboBox.addItem(LINK_SPEED_STRING_8_GBPS);
		}
		if ((hbaPortAttributes.getPortSupportedSpeed() & 0x4) > 0) {
			linkSpeedComboBox.addItem(LINK_SPEED_STRING_10_GBPS);
		}
		if ((hbaPortAttributes.getPortSupportedSpeed() & 0x20) > 0) {
			linkSpeedComboBox.addItem(LINK_SPEED_STRING_16_GBPS);
		}
		if ((hbaPortAttributes.getPortSupportedSpeed() & 0x40) > 0) {
			linkSpeedComboBox.addItem(LINK_SPEED_STRING_32_GBPS);
		}
		repopulatingLinkSpeedList = false;
	}// end method repopulateLinkSpeedList

	/******************************************************************
	 * resolveDialogControls
	 *
	 * Sets which controls are enabled based upon node selection.
	 *****************************************************************/
	private void resolveDialogControls() {
		topologyComboBox.setEnabled(true);
		boolean isOblivionOrLater = false;
		boolean isCalypsoOrLater = false;

		// check the adapter feature flags 202 and 300
		HbaFeature hbaFeature = new HbaFeature();
		// This check queries feature 202, while the constructor's link speed layout check queries
		// 200; 300 is queried only if the first flag is not 1.
		if (rmapi
				.RmGetHbaFeature(fwTarget.getProxyAddress(), fwTarget
						.getPortWWN(), hbaFeature, 202) == Status.SUCCESS) {
			if (hbaFeature.getHbaFeature() == 1) {
				isOblivionOrLater = true;
			}
		}
		if (!isOblivionOrLater) {
			if (rmapi.RmGetHbaFeature(fwTarget.getProxyAddress(), fwTarget
					.getPortWWN(), hbaFeature, 300) == Status.SUCCESS) {
				if (hbaFeature.getHbaFeature() == 1) {
					isCalypsoOrLater = true;
				}
			}
		}

		// the topology selection is disabled when either feature is set
		if ((isOblivionOrLater || isCalypsoOrLater)) {
			topologyComboBox.setEnabled(false);
		}

		// OpenBoot uses a single entry, so the eight device buttons and their label are hidden.
		if (currentlySelectedBootType == BootParams.BOOT_TYPE_OPEN_BOOT) {
			instructionLineB.setText(BOOT_DEVICE_INSTRUCTION_OPEN_BOOT);

			for (int i = 0; i < 8; i++) {
				bootDeviceButton[i].setVisible(false);
			}

			// hide the "Boot Device Entry:" label and blank it out
			bootDeviceEntry.setText(" ");
			bootDeviceEntry.setVisible(false);
		} else // must be x86 or EFI boot
		{
			instructionLineB.setText(BOOT_DEVICE_INSTRUCTION_DEFAULT);

			for (int i = 0; i < 8; i++) {
				bootDeviceButton[i].setVisible(true);
			}

			// show the "Boot Device Entry:" label
			bootDeviceEntry.setText("Boot Device Entry:");
			bootDeviceEntry.setVisible(true);
		}// end if

		switch (currentlySelectedBootType) {
		case BootParams.BOOT_TYPE_X86: {
			// hide the "target id" label and its field
			targetId.setVisible(false);
			targetIdField.setVisible(false);

			// show the "targetLunRange" label
			targetLunRange.setVisible(true);
			targetLunRangeEfi.setVisible(false);
			
			// hide the "enable 8 byte lun" checkbox
			enableEightByteLunCheckbox.setVisible(false);
			// X86 LUNs are decimal 0-255; the D_ID and target ID fields get fresh documents, which
			// clears their text.
			targetLunField.setDocument(integerLunInputValidator);

			targetDidField.setDocument(new HexIntegerDocument(targetDidField, 6,
					bootBiosDialog));
			targetIdField.setBackground(Color.white);
			targetIdField.setDocument(new IntegerInputValidator(targetIdField,
					65535, bootBiosDialog));
			break;
		}
		case BootParams.BOOT_TYPE_EFI: {
			// hide the "target id" label and its field
			targetId.setVisible(false);
			targetIdField.setVisible(false);

			// show the EFI "targetLunRange" label
			targetLunRange.setVisible(false);
			targetLunRangeEfi.setVisible(true);

			// hide the "enable 8 byte lun" checkbox
			enableEightByteLunCheckbox.setVisible(false);
			// EFI LUNs are decimal 0-65535.
			targetLunField.setDocument(integerLunInputValidatorEfi);
			break;
		}
		case BootParams.BOOT_TYPE_OPEN_BOOT: {
			// show the "target id" label and its field
			targetId.setVisible(true);
			targetIdField.setVisible(true);

			// hide the "targetLunRange" label
			targetLunRange.setVisible(false);
			targetLunRangeEfi.setVisible(false);

			// show the "enable 8 byte lun" checkbox
			enableEightByteLunCheckbox.setVisible(true);

			// set the input validator to the appropriate one
			if (enableEightByteLunCheckbox.isSelected()) {
				targetLunField.setDocument(eightByteLunInputValidator);
			} else {
				targetLunField.setDocument(new IntegerInputValidator(
						targetLunField, 255, bootBiosDialog));
			}
			break;
		}
		default: {
			// shouldn't be possible to get here
			break;
		}
		}// end switch
	}// end method resolveDialogControls

	/******************************************************************
	 * refreshDisplay
	 *
	 * Refreshes the display based upon new selection.
	 *****************************************************************/
	public void refreshDisplay(boolean getNewBootParamsFromBios) {
		// Field writes during the refresh must not be saved back; the flag is also cleared before
		// the early return so later typing is saved again.
		transitioningBootDevice = true;

		if (getNewBootParamsFromBios) {
			bootParams = new BootParams(currentlySelectedBootType);
			int status = rmapi.RmGetBootParams(fwTarget.getProxyAddress(),
					fwTarget.getPortWWN(), bootParams, currentlySelectedBootType);

			// Any status other than SUCCESS or 217 shows an error and leaves the display as it
			// was.
			if (status != Status.SUCCESS) {
				if (status != 217) {
					transitioningBootDevice = false;
					JOptionPane.showMessageDialog(bootBiosDialog,
							MESSAGE_CANNOT_READ_CONFIGURATION, TITLE,
							JOptionPane.ERROR_MESSAGE);
					enableAllControls(false);
					return;
				}// end if - 217
			}// end if - status

			// resolve to see if this new boot type is to be deployed with WWPN
			// target mode entry, or DID target mode entry
			resolveTargetDeviceModeSelection(bootParams);
		}

		enableBootFromSanCheckbox.setSelected(bootParams
				.isBootFromSanEnabled(true));
		// The topology value is used directly as the combo index, so it must be in the range 0-3.
		topologyComboBox.setSelectedIndex(bootParams.getTopologyValue(true));
		if (!isCommonLinkSpeedConfiguration) {
			int linkSpeedValue = bootParams.getLinkSpeedValue(true);

			// resolve link speed value and set it to the linkSpeedComboBox
			String linkSpeedName = "";
			if (linkSpeedValue == LINK_SPEED_AUTO) {
				linkSpeedName = LINK_SPEED_STRING_AUTO;
			} else {
				// Link speed constants equal their Gbps number, so the name built here matches the
				// combo strings, e.g. 8 gives "8 Gbps"; if nothing matches, the selection stays
				// unchanged.
				linkSpeedName = Integer.toString(linkSpeedValue) + " Gbps";
			}

			// loop through each combo box entry to see if any of them match
			// the 'linkSpeedName'
			for (int i = 0; i < linkSpeedComboBox.getItemCount(); i++) {
				// do a getItemAt(i) at each index, and compare it with the
				// linkSpeedName
				String item = (String) linkSpeedComboBox.getItemAt(i);

				if (item.equals(linkSpeedName)) {
					// it matches, so select this entry in the linkSpeedComboBox
					linkSpeedComboBox.setSelectedIndex(i);
					break;
				}// end if
			}// end for
		}
		if (currentlySelectedBootType == BootParams.BOOT_TYPE_OPEN_BOOT) {
			refreshBootDeviceDisplay();
		} else {
			// On the first refresh no entry is selected yet; doClick selects entry 1 and runs its
			// listener, which also fills the fields.
			if (currentlySelectedBootDevice == -1) {
				bootDeviceButton[0]
						.doClick();

				// resolve whether this entry is being displayed in
				// WWN mode or DID mode
				if (((BootDeviceParams) bootParams.getBootDevices().get(
						0)).isTargetWwpnSelected()
						|| fwTarget.isFcoeFunction()) {
					// its in WWPN mode, make sure those fields are
					// enabled
					targetWwpnRadioButton.setSelected(true);
					for (int k = 0; k < 8; k++) {
						targetWwpnField[k].setBackground(Color.white);
						targetWwpnField[k].setEnabled(true);
					}
					targetDidField.setBackground(standardBackground);
					targetDidField.setEnabled(false);
				} else {
					// its in DID mode, make sure those fields are
					// enabled
					targetDidRadioButton.setSelected(true);
					for (int k = 0; k < 8; k++) {
						targetWwpnField[k].setBackground(standardBackground);
						targetWwpnField[k].setEnabled(false);
					}
					targetDidField.setBackground(Color.white);
					targetDidField.setEnabled(true);
				}
			} else {
				// Target mode here is taken from the currently selected entry.
				if (((BootDeviceParams) bootParams.getBootDevices().get(
						currentlySelectedBootDevice))
						.isTargetWwpnSelected()
						|| fwTarget.isFcoeFunction()) {
					// its in WWPN mode, make sure those fields are
					// enabled
					targetWwpnRadioButton.setSelected(true);
					for (int k = 0; k < 8; k++) {
						targetWwpnField[k].setBackground(Color.white);
						targetWwpnField[k].setEnabled(true);
					}
					targetDidField.setBackground(standardBackground);
					targetDidField.setEnabled(false);
				} else {
					// its in DID mode, make sure those fields are
					// enabled
					targetDidRadioButton.setSelected(true);
					for (int k = 0; k < 8; k++) {
						targetWwpnField[k].setBackground(standardBackground);
						targetWwpnField[k].setEnabled(false);
					}
					targetDidField.setBackground(Color.white);
					targetDidField.setEnabled(true);
				}

				refreshBootDeviceDisplay();
			}// end if/else
		}

		transitioningBootDevice = false;

		// have to run the applyButtonStatus check !!
		resolveApplyButtonStatus();
	}// end method refreshDisplay

	/******************************************************************
	 * refreshBootDeviceDisplay
	 *
	 * Updates boot device display.
	 *****************************************************************/
	private void refreshBootDeviceDisplay() {
		if (currentlySelectedBootType == BootParams.BOOT_TYPE_OPEN_BOOT) {
			// OpenBoot always edits entry 0.
			currentlySelectedBootDevice = 0;
		}// end if

		BootDeviceParams bootDeviceParams = (BootDeviceParams) bootParams
				.getBootDevices().get(currentlySelectedBootDevice);

		for (int i = 0; i < 8; i++) {
			// Only the last two hex digits are kept, so a sign-extended byte such as -102
			// ("ffffff9a") shows as "9a", and a short value is zero-padded, e.g. 5 shows as "05".
			String tempString = Integer.toHexString(bootDeviceParams
					.getTargetWwpn(true).getWwnByte(i));
			while (tempString.length() < 2) {
				tempString = "0" + tempString;
			}
			targetWwpnField[i].setText(tempString.substring(tempString.length()
					- 2));
		}// end for

		// The D_ID is shown as exactly 6 hex digits, zero-padded on the left and cut to the last
		// six.
		String tempString = Integer.toHexString(bootDeviceParams
				.getTargetDid(true));
		while (tempString.length() < 6) {
			tempString = "0" + tempString;
		}
		targetDidField.setText(tempString.substring(tempString.length() - 6));

		switch (currentlySelectedBootType) {
		case BootParams.BOOT_TYPE_X86: {
			targetLunField
					.setText(Integer.toString(bootDeviceParams.getLun(true)));
			break;
		}
		case BootParams.BOOT_TYPE_EFI: {
			targetLunField
					.setText(Integer.toString(bootDeviceParams.getLun(true)));
			break;
		}
		case BootParams.BOOT_TYPE_OPEN_BOOT: {
			// resolve whether any of the lun bytes is non-zero
			boolean nonZeroEightByteLunExists = false;
			for (int i = 0; i < 8; i++) {
				if (bootDeviceParams.getLunByte(i, true) != 0) {
					nonZeroEightByteLunExists = true;
					break;
				}// end if
			}// end for

			// if the checkbox setting is -not- the same as the resolved
			// non-zero 8 byte lun, then set it
			if (nonZeroEightByteLunExists != enableEightByteLunCheckbox
					.isSelected()) {
				enableEightByteLunCheckbox
						.setSelected(nonZeroEightByteLunExists);
			} else {
				if (nonZeroEightByteLunExists) {
					targetLunField.setDocument(eightByteLunInputValidator);
				} else {
					targetLunField.setDocument(integerLunInputValidator);
				}
				
				if (nonZeroEightByteLunExists) {
					targetLunField.setText(bootDeviceParams
							.getEightByteLunStringNoSpaces(true));
				} else {
					// forcing lun from 8 digit hex to an int value
					targetLunField.setText(Integer.toString(bootDeviceParams
							.getLun(true)));
				}
			}

			targetIdField.setText(Integer.toString(bootDeviceParams
					.getTargetId(true)));

			break;
		}
		default: {
			// shouldn't be possible to get here
			break;
		}
		}// end switch
	}// end method refreshBootDeviceDisplay

	/******************************************************************
	 * saveOffPendingBootDeviceChanges
	 *
	 * Save off device changes based upon node selection.
	 *****************************************************************/
	public void saveOffPendingBootDeviceChanges() {
		// Nothing is saved until a boot device entry has been selected (the index starts at -1).
		if (currentlySelectedBootDevice >= 0) {
			// resolve whether the changes should be written to this structure
			// or not
			if (!transitioningBootDevice) {
				BootDeviceParams bootDeviceParams = (BootDeviceParams) bootParams
						.getBootDevices().get(currentlySelectedBootDevice);

				Wwn targetWwpn = bootDeviceParams.getTargetWwpn(true);
				for (int i = 0; i < 8; i++) {
					if (targetWwpnField[i].getText().length() == 0) {
						targetWwpn.setWwnByte(i, (byte) 0);
					} else {
						// Each field is parsed as hex and cast to a byte, e.g. "FF" gives 255,
						// stored as -1; an empty field stores 0.
						targetWwpn.setWwnByte(i, (byte) Integer.parseInt(
								targetWwpnField[i].getText(), 16));
					}
				}// end for

				if (targetDidField.getText().length() == 0) {
					bootDeviceParams.setTargetDid(0, true);
				} else {
					bootDeviceParams.setTargetDid(Integer.parseInt(
							targetDidField.getText(), 16), true);
				}// end if

				switch (currentlySelectedBootType) {
				case BootParams.BOOT_TYPE_X86: {
					// forcing lun as int value
					if (targetLunField.getText().length() > 0) {
						bootDeviceParams.setLun(Integer.parseInt(targetLunField
								.getText(), 10), true);
					} else {
						bootDeviceParams.setLun(0,
								true);
					}
					break;
				}
				case BootParams.BOOT_TYPE_EFI: {
					// forcing lun as int value
					if (targetLunField.getText().length() > 0) {
						bootDeviceParams.setLun(Integer.parseInt(targetLunField
								.getText(), 10), true);
					} else {
						bootDeviceParams.setLun(0,
								true);
					}
					break;
				}// end case
				case BootParams.BOOT_TYPE_OPEN_BOOT: {
					String tempLunString = targetLunField.getText();
					// In 8-byte mode the text is padded with trailing zeros to 16 digits and split
					// into 8 bytes, e.g. "01" sets byte 0 to 1 and the rest to 0.
					if (enableEightByteLunCheckbox.isSelected()) {
						// pad the right side of the string with zeros
						while (tempLunString.length() < 16) {
							tempLunString += "0";
						}// end while
						// append a "dummy" space to the end of the string
						// (needed for the subString() next operations to work
						// properly for generating
						// the 8 byte LUNs from the lun field text
						tempLunString += " ";

						// set the lunBytes with this padded input from the
						// textfield
						for (int i = 0; i < 8; i++) {
							bootDeviceParams.setLunByte(i, (byte) Integer
									.parseInt(tempLunString.substring(2 * i,
											2 * i + 2), 16), true);
						}// end for
					} else {
						if (targetLunField.getText().length() > 0) {
							bootDeviceParams.setLun(Integer
									.parseInt(targetLunField.getText(), 10),
									true);
						} else {
							bootDeviceParams.setLun(
									0, true);
						}// end if/else
					}// end if/else

					// An empty target ID field is stored as 0.
					if (targetIdField.getText().length() > 0) {
						bootDeviceParams.setTargetId(Integer.parseInt(
								targetIdField.getText(), 10), true);
					} else {
						bootDeviceParams.setTargetId(
								0, true);
					}// end if/else

					break;
				}
				default: {
					// shouldn't be possible to get here
					break;
				}
				}// end switch
			}// end if - !transitioningBootDevice
		}// end if - have selected a boot device
	}// end method saveOffPendingBootDeviceChanges

	/******************************************************************
	 * resolveApplyButtonStatus
	 *
	 * Sets the apply button to be enabled for valid selection.
	 *****************************************************************/
	public void resolveApplyButtonStatus() {
		// Apply and OK are enabled only while bootParams has pending changes.
		if (bootParams.areChangesPending()) {
			applyButton.setEnabled(true);
			okButton.setEnabled(true);
		} else {
			applyButton.setEnabled(false);
			okButton.setEnabled(false);
		}
	}// end method resolveApplyButtonStatus

	/******************************************************************
	 * resolveTargetDeviceModeSelection
	 *
	 * Sets the unit to the selected boot device or DID target mode.
	 *****************************************************************/
	public void resolveTargetDeviceModeSelection(BootParams bootParams) {
		// resolve to see if this new boot type is to be deployed with WWPN
		// target mode entry, or DID target mode entry
		// (WWPN mode is used unless only a DID target is set)
		ArrayList bootDevices = bootParams.getBootDevices();
		// FC entries use WWPN mode unless the WWPN is null and a non-zero D_ID is set; an entry
		// with neither set defaults to WWPN mode.
		for (int i = 0; i < bootDevices.size(); i++) {
			BootDeviceParams bootDeviceParams = (BootDeviceParams) bootDevices
					.get(i);
			// FCoE always uses WWPN target mode
			if (fwTarget.isFcoeFunction()) {
				bootDeviceParams.setTargetWwpnSelected(true);
			} else // this must be FC function
			{
				// if target wwpn is null, then look to see if a target DID is
				// presented, if not, we'll deploy with wwpn target mode
				// selected for this entry
				if (bootDeviceParams.getTargetWwpn(true).isNull()) {
					if (bootDeviceParams.getTargetDid(true) == 0) {
						bootDeviceParams.setTargetWwpnSelected(true);
					} else // target wwpn is not set, so select the DID target
						// mode button
					{
						bootDeviceParams.setTargetWwpnSelected(false);
					}
				} else // target wwpn is set, so select the wwpn target mode
					// button
				{
					bootDeviceParams.setTargetWwpnSelected(true);
				}
			}
		}// end for
	}// end method resolveTargetDeviceModeSelection

	/******************************************************************
	 * enableAllControls
	 *
	 * Enables or disables all controls. Currently does nothing.
	 *****************************************************************/
	public void enableAllControls(boolean enabled) {
	}

	/******************************************************************
	 * saveSettings
	 *
	 * Saves off the configuration settings to the device.
	 *****************************************************************/
	public int saveSettings(boolean showPrompts) {
		ArrayList bootDevices = bootParams.getBootDevices();

		// if targetWwpnChk is selected for any given entry, then nullify out
		// the DID, otherwise, nullify out the wwpn
		for (int i = 0; i < bootDevices.size(); i++) {
			BootDeviceParams bootDeviceParams = (BootDeviceParams) bootDevices
					.get(i);
			if (bootDeviceParams.isTargetWwpnSelected()) {
				bootDeviceParams.setTargetDid(0, true);
			} else // targetDidChk is selected
			{
				bootDeviceParams.getTargetWwpn(true).setNull();
			}// end if/else
		}// end for

		// FCoE saves always carry Auto link speed and Auto Loop First topology.
		if (fwTarget.isFcoeFunction()) {
			// linkspeed is not valid for FCoE, reset it if its not currently
			// set to zero
			if (!isCommonLinkSpeedConfiguration) {
				if (bootParams.getLinkSpeedValue(false) != LINK_SPEED_AUTO) {
					bootParams.setLinkSpeed(LINK_SPEED_AUTO, true);
				}// end if
			}
			// same with topology, reset it to auto loop first if its
			// currently something else
			if (bootParams.getTopologyValue(false) != TOPOLOGY_AUTO_LOOP_FIRST)
			{
				bootParams.setTopology(TOPOLOGY_AUTO_LOOP_FIRST, true);
			}// end if
		}// end if

		// now save off the bootParams
		int status = rmapi.RmSetBootParams(fwTarget.getProxyAddress(),
				fwTarget.getPortWWN(), bootParams, currentlySelectedBootType);

		// On failure the status code and its text are shown, and the display is not refreshed.
		if (status != Status.SUCCESS) {
			String message = MESSAGE_COMMIT_FAILED + "\n" + "ERROR<"
					+ Integer.toString(status) + ">: "
					+ Error.hbaErrorToString(status, null);
			JOptionPane.showMessageDialog(bootBiosDialog, message, TITLE,
					JOptionPane.ERROR_MESSAGE);
			return status;
		}// end if

		String message = MESSAGE_COMMIT_SUCCEEDED;
		JOptionPane.showMessageDialog(bootBiosDialog, message, TITLE,
				JOptionPane.INFORMATION_MESSAGE);
		// The success message is always shown; showPrompts only controls whether the params are
		// read back from the adapter afterwards.
		if (showPrompts) {
			refreshDisplay(true);
		}// end if
		return Status.SUCCESS;
	}// end method saveSettings

	// CLASS-LEVEL CONSTANTS:
	private static final int DIALOG_ADVANCED = 0;
	private static final int DIALOG_BOOT_DEVICE_SELECTION = 1;
	public static final int TARGET_MODE_WWPN = 0;
	public static final int TARGET_MODE_DID = 1;
	public static final String BOOT_TYPE_STRING_X86 = "X86";
	public static final String BOOT_TYPE_STRING_EFI = "EFI";
	public static final String BOOT_TYPE_STRING_OPEN_BOOT = "Open Boot (Fcode)";
	/**
	 * The topology values match the combo item order, because the combo index is stored as the
	 * value.
	 */
	public static final int TOPOLOGY_AUTO_LOOP_FIRST = 0;
	public static final int TOPOLOGY_AUTO_PTP_FIRST = 1;
	public static final int TOPOLOGY_LOOP = 2;
	public static final int TOPOLOGY_PTP = 3;
	public static final String TOPOLOGY_STRING_AUTO_LOOP_FIRST = "Auto Loop First";
	public static final String TOPOLOGY_STRING_AUTO_PTP_FIRST = "Auto PTP First";
	public static final String TOPOLOGY_STRING_LOOP = "Loop";
	public static final String TOPOLOGY_STRING_PTP = "Point to point";
	/**
	 * Each link speed value equals its Gbps number, which refreshDisplay uses to build the
	 * matching combo string.
	 */
	public static final int LINK_SPEED_AUTO = 0;
	public static final int LINK_SPEED_1_GBPS = 1;
	public static final int LINK_SPEED_2_GBPS = 2;
	public static final int LINK_SPEED_4_GBPS = 4;
	public static final int LINK_SPEED_8_GBPS = 8;
	public static final int LINK_SPEED_10_GBPS = 10;
	public static final int LINK_SPEED_16_GBPS = 16;
	public static final int LINK_SPEED_32_GBPS = 32;
	public static final String LINK_SPEED_STRING_AUTO = "Auto";
	public static final String LINK_SPEED_STRING_1_GBPS = "1 Gbps";
	public static final String LINK_SPEED_STRING_2_GBPS = "2 Gbps";
	public static final String LINK_SPEED_STRING_4_GBPS = "4 Gbps";
	public static final String LINK_SPEED_STRING_8_GBPS = "8 Gbps";
	public static final String LINK_SPEED_STRING_10_GBPS = "10 Gbps";
	public static final String LINK_SPEED_STRING_16_GBPS = "16 Gbps";
	public static final String LINK_SPEED_STRING_32_GBPS = "32 Gbps";
	public static final String TITLE = "Boot from SAN Configuration";
	public static final String EFI_TITLE = "EFIBoot Advanced Adapter Settings";
	public static final String X86_TITLE = "x86 Boot Advanced Adapter Settings";
	public static final String OPEN_BOOT_TITLE =
			"OpenBoot Advanced Adapter Settings";
	public static final String MAIN_INSTRUCTIONS =
			"Select a boot type and modify the boot from SAN adapter settings "
					+ "and boot devices.  Click OK to save changes (for the boot type) "
					+ "and close this window.  Click Apply to save changes (for the boot type) "
					+ "without closing the window.  Click Close to close the window (any changes "
					+ "that have not been saved will be discarded).";

	public static final String BOOT_DEVICE_INSTRUCTION_DEFAULT =
			"Select one of the eight boot devices and enter a target and LUN.  "
					+ "Click Select from List to choose from a list of available targets and LUNs.  "
					+ "Note: A blank field is considered to have a value of 0.";
	public static final String BOOT_DEVICE_INSTRUCTION_OPEN_BOOT =
			"Enter a target and LUN or click Select from List to choose from a list of available "
					+ "targets and LUNs.  Note: A blank field is considered to have a value of 0.\n \n ";
	public static final String MESSAGE_CHANGE_BOOT_BEFORE_SAVING =
			"You are changing the boot type before saving the settings for the current boot type.  Do you want\n"
					+ "to save the settings first?\n"
					+ "\nClick Yes to save or No to discard changed settings.";
	public static final String MESSAGE_COMMIT_FAILED =
			"OneCommand Manager was unable to make the requested configuration changes";
	public static final String MESSAGE_COMMIT_SUCCEEDED =
			"Your configuration changes have been successfully written.  Please note that\n"
					+ "these changes will not become effective until the next system reboot.";
	public static final String MESSAGE_CANNOT_READ_CONFIGURATION =
			"OneCommand Manager is unable to read the current Boot from SAN "
					+ "configuration";
	public static final String MESSAGE_X86_OPEN_BOOT_CONFLICT_OB =
			"WARNING: The X86 Boot and OpenBoot settings are saved in the same place on the adapter.\n" +
			"Therefore, the settings for only one of these boot types can be saved at a time.  Currently,\n" +
			"the OpenBoot settings are saved.  If you configure X86 boot and click the Apply or OK\n" +
			"button, you will lose the OpenBoot Settings.";
	public static final String MESSAGE_X86_OPEN_BOOT_CONFLICT_X86 =
			"WARNING: The X86 Boot and OpenBoot settings are saved in the same place on the adapter.\n" +
			"Therefore, the settings for only one of these boot types can be saved at a time.  Currently,\n" +
			"the X86 boot settings are saved.  If you configure OpenBoot and click the Apply or OK\n" +
			"button, you will lose the X86 Boot Settings.";
}// end class BootBiosDialog
