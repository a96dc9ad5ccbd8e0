import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * This class represents the Advanced Dump Settings dialog box.
 */
public class AdvancedDumpSettingsDialog extends HbanywarePanel
{
	//
	// Class constructors
	//
	/**
	 * Creates a Advanced Dump Settings dialog box.
	 *
	 * @param  hbanyware  The main hbanyware class.
	 * @param  cnaDumpDialog  The parent dialog class.
	 * @param  targetCna  The CNA whose dump settings should be
	 *                    displayed.
	 * @param  rmapi  The HBA API library.
	 */
	public AdvancedDumpSettingsDialog(HBAnyware hbanyware, CnaDumpDialog cnaDumpDialog,
			HbaInfo targetCna, RmStub rmapi)
	{
		// Create the panel.
		super (hbanyware);
		
		this.hbanyware = hbanyware;
		this.cnaDumpDialog = cnaDumpDialog;
		this.rmapi = rmapi;
		this.targetCna = targetCna;
		advancedDumpSettingsDialog = this;
		
		// Initialize the GUI and save the cursor used by
		// the parent window.
		initComponents ();
		defaultCursor = new java.awt.Cursor (java.awt.Cursor.DEFAULT_CURSOR);
		waitCursor = new java.awt.Cursor (java.awt.Cursor.WAIT_CURSOR);

		// For now, turn off all panels because we do not know
		// what type of adapter we will be talking to or whether
		// we support that adapter.
		uartLabel.setVisible (false);
		uartPortMaskField.setVisible (false);
		uartFunctionMaskField.setVisible (false);
		uartTraceLevelComboBox.setVisible (false);
		
		ramLabel.setVisible (false);
		ramPortMaskField.setVisible (false);
		ramFunctionMaskField.setVisible (false);
		ramTraceLevelComboBox.setVisible (false);

		nvramLabel.setVisible (false);
		nvramPortMaskField.setVisible (false);
		nvramFunctionMaskField.setVisible (false);
		nvramTraceLevelComboBox.setVisible (false);
		
		tftpLabel.setVisible (false);
		tftpPortMaskField.setVisible (false);
		tftpFunctionMaskField.setVisible (false);
		tftpTraceLevelComboBox.setVisible (false);
		
		uartCheckbox.setVisible (false);
		ramCheckbox.setVisible (false);
		nvramCheckbox.setVisible (false);
		tftpCheckbox.setVisible (false);
		
		// The form's placeholder text is cleared so the label stays empty unless a query fails.
		errorLabel.setText ("");
		
		// Clear out the current list of modules in the
		// module name combo box.
		moduleNameComboBox.removeAllItems ();
		
		// Find out if the hardware is BE2 or BE3 based.
		HbaAttributes attrs = new HbaAttributes ();
		// This is the first device query. It is used only to tell BE2 from BE3 hardware. On
		// failure every control is disabled and the constructor returns before any document or
		// list is installed.
		int result = rmapi.RmGetAdapterAttributes (
				targetCna.getProxyAddress (), targetCna.getPortWWN (), attrs, false);
		// A non-zero result is an error code. It is shown in errorLabel through
		// Error.hbaErrorToString, and the dialog stays open but inert.
		if (result != 0)
		{
			// We could not retrieve information about the selected
			// CNA. Disable all fields.
			errorLabel.setText (CANNOT_RETRIEVE_INFO + "(" +
					Error.hbaErrorToString (result,
							null) + ")");
			uartPortMaskField.setEnabled (false);
			uartFunctionMaskField.setEnabled (false);
			uartTraceLevelComboBox.setEnabled (false);
			ramPortMaskField.setEnabled (false);
			ramFunctionMaskField.setEnabled (false);
			ramTraceLevelComboBox.setEnabled (false);
			nvramPortMaskField.setEnabled (false);
			nvramFunctionMaskField.setEnabled (false);
			nvramTraceLevelComboBox.setEnabled (false);
			tftpPortMaskField.setEnabled (false);
			tftpFunctionMaskField.setEnabled (false);
			tftpTraceLevelComboBox.setEnabled (false);
			applyButton.setEnabled (false);
			defaultButton.setEnabled (false);
			setButton.setEnabled (false);
			moduleNameComboBox.setEnabled (false);
			uartCheckbox.setEnabled (false);
			ramCheckbox.setEnabled (false);
			nvramCheckbox.setEnabled (false);

			// Restore the cursor to the original cursor for this window.
			cnaDumpDialog.setCursor (defaultCursor);

			// Bail out.
			return;
		}
		
		// If we got here, no problem.
		// Unless we specifically know we are dealing with a
		// BE3 adapter, we will assume that we have BE2.
		isBe2 = true;
		String tempHardwareVersion = attrs.getHardwareVersion ();
		// A hardware version whose second character is "3" is treated as BE3. Any other value
		// keeps the BE2 default, including a string shorter than two characters, which the length
		// test guards so substring cannot throw.
		if (tempHardwareVersion.length () >= 2 &&
				tempHardwareVersion.substring (1, 2).equals ("3"))
		{
			isBe2 = false;
		}
		// Install hex-only documents on the port and function
		// mask text fields to track changes.
		uartPortMaskField.setDocument (new HexIntegerDocument (uartPortMaskField,
				1, UART_PORT_MASK));
		ramPortMaskField.setDocument (new HexIntegerDocument (ramPortMaskField,
				1, RAM_PORT_MASK));
		nvramPortMaskField.setDocument (new HexIntegerDocument (nvramPortMaskField,
				1, NVRAM_PORT_MASK));
		tftpPortMaskField.setDocument (new HexIntegerDocument (tftpPortMaskField,
				1, TFTP_PORT_MASK));

		// If we are dealing with BE2, the hex editor can have
		// just one character. If we are dealing with BE3, then
		// it can have 2 characters.
		if (isBe2)
		{
			uartFunctionMaskField.setDocument (new HexIntegerDocument (uartFunctionMaskField,
					1, UART_FUNCTION_MASK));
			ramFunctionMaskField.setDocument (new HexIntegerDocument (ramFunctionMaskField,
					1, RAM_FUNCTION_MASK));
			nvramFunctionMaskField.setDocument (new HexIntegerDocument (nvramFunctionMaskField,
					1, NVRAM_FUNCTION_MASK));
			tftpFunctionMaskField.setDocument (new HexIntegerDocument (tftpFunctionMaskField,
					1, TFTP_FUNCTION_MASK));
		}
		else
		{
			uartFunctionMaskField.setDocument (new HexIntegerDocument (uartFunctionMaskField,
					2, UART_FUNCTION_MASK));
			ramFunctionMaskField.setDocument (new HexIntegerDocument (ramFunctionMaskField,
					2, RAM_FUNCTION_MASK));
			nvramFunctionMaskField.setDocument (new HexIntegerDocument (nvramFunctionMaskField,
					2, NVRAM_FUNCTION_MASK));
			tftpFunctionMaskField.setDocument (new HexIntegerDocument (tftpFunctionMaskField,
					2, TFTP_FUNCTION_MASK));
		}

		// Populate the trace level combo boxes.
		ignoreComboBoxChanges = true;
		populateTraceLevelComboBox (uartTraceLevelComboBox);
		populateTraceLevelComboBox (ramTraceLevelComboBox);
		populateTraceLevelComboBox (nvramTraceLevelComboBox);
		populateTraceLevelComboBox (tftpTraceLevelComboBox);
		populateTraceLevelComboBox (traceLevelAllComboBox);
		// Combo box changes are live from here on. Any later programmatic setSelectedIndex on a
		// per-mode box writes its level into the selected module.
		ignoreComboBoxChanges = false;

		// Get the current dump configuration settings.
		beEventLogInfo = new BEEventLogInfo ();
		// This is the second device query. It supplies the supported modes, log sizes and
		// per-module settings that everything below depends on, so a failure leaves every control
		// disabled.
		result = rmapi.RmGetBEEventLogInfo (targetCna.getProxyAddress (),
				targetCna.getMac (), beEventLogInfo);
		if (result != 0)
		{
			// We could not retrieve information about the selected
			// CNA. Disable all fields.
			errorLabel.setText (CANNOT_RETRIEVE_INFO + "(" +
					Error.hbaErrorToString (result,
							null) + ")");
			uartPortMaskField.setEnabled (false);
			uartFunctionMaskField.setEnabled (false);
			uartTraceLevelComboBox.setEnabled (false);
			ramPortMaskField.setEnabled (false);
			ramFunctionMaskField.setEnabled (false);
			ramTraceLevelComboBox.setEnabled (false);
			nvramPortMaskField.setEnabled (false);
			nvramFunctionMaskField.setEnabled (false);
			nvramTraceLevelComboBox.setEnabled (false);
			tftpPortMaskField.setEnabled (false);
			tftpFunctionMaskField.setEnabled (false);
			tftpTraceLevelComboBox.setEnabled (false);
			applyButton.setEnabled (false);
			defaultButton.setEnabled (false);
			setButton.setEnabled (false);
			moduleNameComboBox.setEnabled (false);
			uartCheckbox.setEnabled (false);
			ramCheckbox.setEnabled (false);
			nvramCheckbox.setEnabled (false);
			
			// Restore the cursor to the original cursor for this window.
			cnaDumpDialog.setCursor (defaultCursor);
			
			// Bail out.
			return;
		}
		
		// Restore the cursor to the original cursor for this window.
		cnaDumpDialog.setCursor (defaultCursor);
		
		// Show only those controls that represent modes that are
		// supported on the current CNA.
		if (beEventLogInfo.isUartModeSupported ())
		{
			uartLabel.setVisible (true);
			uartPortMaskField.setVisible (true);
			uartFunctionMaskField.setVisible (true);
			uartTraceLevelComboBox.setVisible (true);
			uartCheckbox.setVisible (true);
		}

		if (beEventLogInfo.isRamModeSupported ())
		{
			ramLabel.setVisible (true);
			ramPortMaskField.setVisible (true);
			ramFunctionMaskField.setVisible (true);
			ramTraceLevelComboBox.setVisible (true);
			ramCheckbox.setVisible (true);
		}

		if (beEventLogInfo.isNvramModeSupported ())
		{
			nvramLabel.setVisible (true);
			nvramPortMaskField.setVisible (true);
			nvramFunctionMaskField.setVisible (true);
			nvramTraceLevelComboBox.setVisible (true);
			nvramCheckbox.setVisible (true);
		}
		
		if (beEventLogInfo.isTftpModeSupported ())
		{
			tftpLabel.setVisible (true);
			tftpPortMaskField.setVisible (true);
			tftpFunctionMaskField.setVisible (true);
			tftpTraceLevelComboBox.setVisible (true);
			tftpCheckbox.setVisible (true);
		}
		
		// Fill in the labels that have no modes in them.
		maxLogEntriesField.setText (Integer.toString (
				beEventLogInfo.getMaxLogEntries ()));
		logEntrySizeField.setText (Integer.toString (
				beEventLogInfo.getLogEntrySize ()));
		logTypeField.setText (beEventLogInfo.getLoggingType ());

		// Create a list of modules from the module info array and
		// add each module to the module name combo box.
		ArrayList modules = beEventLogInfo.getFatModuleList ();
		for (int ii = 0; ii < modules.size (); ii++)
		{
			BEEventLogModuleInfo module = (BEEventLogModuleInfo)
				modules.get (ii);
			moduleNameComboBox.addItem (module.getModuleName ());
			// If we are dealing with a BE2, keep only the low
			// 4 bits of the function mask values.
			if (isBe2)
			{
				module.setUartFunctionMask (module.getUartFunctionMask () & 15);
				module.setRamFunctionMask (module.getRamFunctionMask () & 15);
				module.setNvramFunctionMask (module.getNvramFunctionMask () & 15);
				module.setTftpFunctionMask (module.getTftpFunctionMask () & 15);
				// The trimmed masks are recorded as the original values. Otherwise the trim itself
				// would count as a pending change and enable Apply for a value the user never
				// edited.
				module.syncOriginalValues ();
			}
		}
		
		// Select the first module in the list. However, we have
		// to deselect it first or else the item state changed
		// handler will not get triggered.
		moduleNameComboBox.setSelectedIndex (-1);
		// With an empty module list nothing is selected. The fields then keep their form defaults,
		// currentlySelectedModuleInfo stays null, and text edits remain ignored because
		// ignoreTextChanges is still true.
		if (moduleNameComboBox.getModel ().getSize () > 0)
		{
			moduleNameComboBox.setSelectedIndex (0);
		}
		
		// Disable the Apply and Set buttons by default. They will be
		// enabled as the user makes changes.
		applyButton.setEnabled (false);
		setButton.setEnabled (false);
		
	}
	
	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents() {//GEN-BEGIN:initComponents
		moduleSettingsPanel = new JPanel();
		moduleNameLabel = new JLabel();
		separator = new JSeparator();
		moduleNameComboBox = new JComboBox();
		modeLabel = new JLabel();
		portMaskLabel = new JLabel();
		funcMaskLabel = new JLabel();
		traceLevelLabel = new JLabel();
		modeGrid = new JPanel();
		uartLabel = new JLabel();
		ramLabel = new JLabel();
		nvramLabel = new JLabel();
		tftpLabel = new JLabel();
		portMaskGrid = new JPanel();
		uartPortMaskField = new JTextField();
		ramPortMaskField = new JTextField();
		nvramPortMaskField = new JTextField();
		tftpPortMaskField = new JTextField();
		functionMaskGrid = new JPanel();
		uartFunctionMaskField = new JTextField();
		ramFunctionMaskField = new JTextField();
		nvramFunctionMaskField = new JTextField();
		tftpFunctionMaskField = new JTextField();
		traceLevelGrid = new JPanel();
		uartTraceLevelComboBox = new JComboBox();
		ramTraceLevelComboBox = new JComboBox();
		nvramTraceLevelComboBox = new JComboBox();
		tftpTraceLevelComboBox = new JComboBox();
		errorLabel = new JLabel();
		applyButton = new JButton();
		setTraceLevelPanel = new JPanel();
		modeAllLabel = new JLabel();
		uartCheckbox = new JCheckBox();
		ramCheckbox = new JCheckBox();
		nvramCheckbox = new JCheckBox();
		tracelevelAllLabel = new JLabel();
		traceLevelAllComboBox = new JComboBox();
		setButton = new JButton();
		tftpCheckbox = new JCheckBox();
		maxLogEntriesLabel = new JLabel();
		maxLogEntriesField = new JLabel();
		logEntrySizeLabel = new JLabel();
		logEntrySizeField = new JLabel();
		logTypeLabel = new JLabel();
		logTypeField = new JLabel();
		closeButtonPanel = new JPanel();
		defaultButton = new JButton();
		closeButton = new JButton();

		// The preferred size is larger than the maximum size.
		setMaximumSize(new Dimension(434, 350));
		setMinimumSize(new Dimension(434, 350));
		setPreferredSize(new Dimension(670, 600));
		setRequestFocusEnabled(false);
		moduleSettingsPanel.setBorder(BorderFactory.createTitledBorder("Module Settings"));

		moduleNameLabel.setDisplayedMnemonic('m');
		moduleNameLabel.setLabelFor(moduleNameComboBox);
		moduleNameLabel.setText("   Module Name:");

		// These placeholder items are removed in the constructor before the real module names are
		// added.
		moduleNameComboBox.setModel(new DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
		moduleNameComboBox.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent evt) {
				moduleNameComboBoxItemStateChanged(evt);
			}
		});

		modeLabel.setText("Mode");

		portMaskLabel.setText("Port Mask (hex)");

		funcMaskLabel.setText("Function Mask (hex)");

		traceLevelLabel.setText("Trace Level");

		modeGrid.setLayout(new GridLayout(4, 1));

		uartLabel.setText("UART");
		modeGrid.add(uartLabel);

		ramLabel.setText("RAM");
		modeGrid.add(ramLabel);

		nvramLabel.setText("NVRAM");
		modeGrid.add(nvramLabel);

		tftpLabel.setText("TFTP");
		modeGrid.add(tftpLabel);

		portMaskGrid.setLayout(new GridLayout(4, 1, 0, 3));

		uartPortMaskField.setHorizontalAlignment(JTextField.CENTER);
		// This is placeholder text from the form. The document installed in the constructor
		// replaces it, and module selection fills in real values.
		uartPortMaskField.setText("F");
		uartPortMaskField.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				uartPortMaskFieldActionPerformed(evt);
			}
		});
		uartPortMaskField.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent evt) {
				uartPortMaskFieldFocusLost(evt);
			}
		});

		portMaskGrid.add(uartPortMaskField);

		ramPortMaskField.setHorizontalAlignment(JTextField.CENTER);
		ramPortMaskField.setText("F");
		portMaskGrid.add(ramPortMaskField);

		nvramPortMaskField.setHorizontalAlignment(JTextField.CENTER);
		nvramPortMaskField.setText("F");
		nvramPortMaskField.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				nvramPortMaskFieldActionPerformed(evt);
			}
		});

		portMaskGrid.add(nvramPortMaskField);

		tftpPortMaskField.setHorizontalAlignment(JTextField.CENTER);
		tftpPortMaskField.setText("F");
		portMaskGrid.add(tftpPortMaskField);

		functionMaskGrid.setLayout(new GridLayout(4, 1, 0, 3));

		uartFunctionMaskField.setHorizontalAlignment(JTextField.CENTER);
		uartFunctionMaskField.setText("FF");
		functionMaskGrid.add(uartFunctionMaskField);

		ramFunctionMaskField.setHorizontalAlignment(JTextField.CENTER);
		ramFunctionMaskField.setText("42");
		functionMaskGrid.add(ramFunctionMaskField);

		nvramFunctionMaskField.setHorizontalAlignment(JTextField.CENTER);
		nvramFunctionMaskField.setText("FF");
		functionMaskGrid.add(nvramFunctionMaskField);

		tftpFunctionMaskField.setHorizontalAlignment(JTextField.CENTER);
		tftpFunctionMaskField.setText("FC");
		functionMaskGrid.add(tftpFunctionMaskField);

		traceLevelGrid.setLayout(new GridLayout(4, 1, 0, 3));

		// These placeholder items are replaced by populateTraceLevelComboBox.
		uartTraceLevelComboBox.setModel(new DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
		uartTraceLevelComboBox.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent evt) {
				uartTraceLevelComboBoxItemStateChanged(evt);
			}
		});

		traceLevelGrid.add(uartTraceLevelComboBox);

		ramTraceLevelComboBox.setModel(new DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
		ramTraceLevelComboBox.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent evt) {
				ramTraceLevelComboBoxItemStateChanged(evt);
			}
		});

		traceLevelGrid.add(ramTraceLevelComboBox);

		nvramTraceLevelComboBox.setModel(new DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
		nvramTraceLevelComboBox.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent evt) {
				nvramTraceLevelComboBoxItemStateChanged(evt);
			}
		});

		traceLevelGrid.add(nvramTraceLevelComboBox);

		tftpTraceLevelComboBox.setModel(new DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
		tftpTraceLevelComboBox.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent evt) {
				tftpTraceLevelComboBoxItemStateChanged(evt);
			}
		});

		traceLevelGrid.add(tftpTraceLevelComboBox);

		errorLabel.setForeground(java.awt.Color.red);
		errorLabel.setText("Error message");

		applyButton.setMnemonic('a');
		applyButton.setText("Apply");
		applyButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				applyButtonActionPerformed(evt);
			}
		});

		GroupLayout moduleSettingsPanelLayout = new GroupLayout(moduleSettingsPanel);
		moduleSettingsPanel.setLayout(moduleSettingsPanelLayout);
		moduleSettingsPanelLayout.setHorizontalGroup(
			moduleSettingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(moduleSettingsPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(moduleSettingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGroup(moduleSettingsPanelLayout.createSequentialGroup()
						.addGap(12, 12, 12)
						.addComponent(moduleNameComboBox, GroupLayout.PREFERRED_SIZE, 184, GroupLayout.PREFERRED_SIZE))
					.addComponent(moduleNameLabel, GroupLayout.PREFERRED_SIZE, 112, GroupLayout.PREFERRED_SIZE)
					.addGroup(moduleSettingsPanelLayout.createSequentialGroup()
						.addGap(14, 14, 14)
						.addComponent(modeLabel, GroupLayout.PREFERRED_SIZE, 49, GroupLayout.PREFERRED_SIZE)
						.addGap(18, 18, 18)
						.addComponent(portMaskLabel, GroupLayout.PREFERRED_SIZE, 114, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
						.addComponent(funcMaskLabel, GroupLayout.PREFERRED_SIZE, 138, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(traceLevelLabel, GroupLayout.PREFERRED_SIZE, 84, GroupLayout.PREFERRED_SIZE))
					.addGroup(moduleSettingsPanelLayout.createSequentialGroup()
						.addGap(12, 12, 12)
						.addGroup(moduleSettingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
							.addComponent(errorLabel, GroupLayout.PREFERRED_SIZE, 571, GroupLayout.PREFERRED_SIZE)
							.addGroup(moduleSettingsPanelLayout.createSequentialGroup()
								.addGroup(moduleSettingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
									.addComponent(separator, GroupLayout.Alignment.TRAILING)
									.addGroup(moduleSettingsPanelLayout.createSequentialGroup()
										.addComponent(modeGrid, GroupLayout.PREFERRED_SIZE, 71, GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(portMaskGrid, GroupLayout.PREFERRED_SIZE, 66, GroupLayout.PREFERRED_SIZE)
										.addGap(55, 55, 55)
										.addComponent(functionMaskGrid, GroupLayout.PREFERRED_SIZE, 76, GroupLayout.PREFERRED_SIZE)
										.addGap(47, 47, 47)
										.addComponent(traceLevelGrid, GroupLayout.PREFERRED_SIZE, 114, GroupLayout.PREFERRED_SIZE)))
								.addGap(42, 42, 42)
								.addComponent(applyButton, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE)))))
				.addContainerGap(29, Short.MAX_VALUE))
		);
		moduleSettingsPanelLayout.setVerticalGroup(
			moduleSettingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(moduleSettingsPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(moduleNameLabel)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(moduleNameComboBox, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
				.addGap(21, 21, 21)
				.addGroup(moduleSettingsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(portMaskLabel)
					.addComponent(funcMaskLabel)
					.addComponent(traceLevelLabel)
					.addComponent(modeLabel))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(separator, GroupLayout.PREFERRED_SIZE, 18, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(moduleSettingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addComponent(modeGrid, GroupLayout.DEFAULT_SIZE, 117, Short.MAX_VALUE)
					.addComponent(traceLevelGrid, GroupLayout.DEFAULT_SIZE, 117, Short.MAX_VALUE)
					.addComponent(functionMaskGrid, GroupLayout.DEFAULT_SIZE, 117, Short.MAX_VALUE)
					.addComponent(portMaskGrid, GroupLayout.DEFAULT_SIZE, 117, Short.MAX_VALUE)
					.addComponent(applyButton))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(errorLabel)
				.addContainerGap())
		);

		setTraceLevelPanel.setBorder(BorderFactory.createTitledBorder("Set Trace Level for All Modules"));

		modeAllLabel.setText("Mode: ");

		uartCheckbox.setText("UART");
		uartCheckbox.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent evt) {
				uartCheckboxItemStateChanged(evt);
			}
		});
		uartCheckbox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				uartCheckboxActionPerformed(evt);
			}
		});

		ramCheckbox.setText("RAM");
		ramCheckbox.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent evt) {
				ramCheckboxItemStateChanged(evt);
			}
		});
		ramCheckbox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				ramCheckboxActionPerformed(evt);
			}
		});

		nvramCheckbox.setText("NVRAM");
		nvramCheckbox.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent evt) {
				nvramCheckboxItemStateChanged(evt);
			}
		});
		nvramCheckbox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				nvramCheckboxActionPerformed(evt);
			}
		});

		tracelevelAllLabel.setDisplayedMnemonic('t');
		tracelevelAllLabel.setLabelFor(traceLevelAllComboBox);
		tracelevelAllLabel.setText("Trace Level:");

		traceLevelAllComboBox.setModel(new DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
		traceLevelAllComboBox.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent evt) {
				traceLevelAllComboBoxItemStateChanged(evt);
			}
		});

		setButton.setMnemonic('s');
		setButton.setText("Set");
		setButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				setButtonActionPerformed(evt);
			}
		});

		tftpCheckbox.setText("TFTP");
		tftpCheckbox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				tftpCheckboxActionPerformed(evt);
			}
		});

		GroupLayout setTraceLevelPanelLayout = new GroupLayout(setTraceLevelPanel);
		setTraceLevelPanel.setLayout(setTraceLevelPanelLayout);
		setTraceLevelPanelLayout.setHorizontalGroup(
			setTraceLevelPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(setTraceLevelPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(modeAllLabel)
				.addGap(16, 16, 16)
				.addComponent(uartCheckbox)
				.addGap(10, 10, 10)
				.addComponent(ramCheckbox)
				.addGap(18, 18, 18)
				.addComponent(nvramCheckbox)
				.addGap(10, 10, 10)
				.addComponent(tftpCheckbox)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addComponent(tracelevelAllLabel)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(traceLevelAllComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(setButton, GroupLayout.PREFERRED_SIZE, 71, GroupLayout.PREFERRED_SIZE)
				.addGap(20, 20, 20))
		);
		setTraceLevelPanelLayout.setVerticalGroup(
			setTraceLevelPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(setTraceLevelPanelLayout.createSequentialGroup()
				.addGap(21, 21, 21)
				.addGroup(setTraceLevelPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(modeAllLabel)
					.addComponent(uartCheckbox)
					.addComponent(tftpCheckbox)
					.addComponent(tracelevelAllLabel)
					.addComponent(traceLevelAllComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addComponent(setButton)
					.addComponent(nvramCheckbox)
					.addComponent(ramCheckbox))
				.addContainerGap(25, Short.MAX_VALUE))
		);

		maxLogEntriesLabel.setText("    Maximum Log Entries:");

		// These are placeholder values, overwritten from the device once the settings load.
		maxLogEntriesField.setText("255");

		logEntrySizeLabel.setText("Log Entry Size:");

		logEntrySizeField.setText("255");

		logTypeLabel.setText("Log Type:");

		logTypeField.setText("Asynchronous");

		closeButtonPanel.setLayout(new GridLayout(2, 1, 0, 10));

		defaultButton.setMnemonic('d');
		defaultButton.setText("Set Defaults");
		defaultButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				defaultButtonActionPerformed(evt);
			}
		});

		closeButtonPanel.add(defaultButton);

		closeButton.setMnemonic('c');
		closeButton.setText("Close");
		closeButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				closeButtonActionPerformed(evt);
			}
		});

		closeButtonPanel.add(closeButton);

		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addGap(32, 32, 32)
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGroup(layout.createSequentialGroup()
						.addGap(26, 26, 26)
						.addComponent(maxLogEntriesLabel, GroupLayout.PREFERRED_SIZE, 163, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(maxLogEntriesField, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
						.addGap(18, 18, 18)
						.addComponent(logEntrySizeLabel, GroupLayout.PREFERRED_SIZE, 107, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(logEntrySizeField, GroupLayout.PREFERRED_SIZE, 43, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
						.addComponent(logTypeLabel, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(logTypeField, GroupLayout.PREFERRED_SIZE, 123, GroupLayout.PREFERRED_SIZE)
						.addContainerGap(35, Short.MAX_VALUE))
					.addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
							.addComponent(moduleSettingsPanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
							.addComponent(setTraceLevelPanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
							.addComponent(closeButtonPanel, GroupLayout.PREFERRED_SIZE, 114, GroupLayout.PREFERRED_SIZE))
						.addGap(32, 32, 32))))
		);
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addGap(25, 25, 25)
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(maxLogEntriesLabel)
					.addComponent(logTypeLabel)
					.addComponent(logTypeField)
					.addComponent(maxLogEntriesField)
					.addComponent(logEntrySizeField)
					.addComponent(logEntrySizeLabel))
				.addGap(29, 29, 29)
				.addComponent(moduleSettingsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addGap(18, 18, 18)
				.addComponent(setTraceLevelPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addGap(18, 18, 18)
				.addComponent(closeButtonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addContainerGap(14, Short.MAX_VALUE))
		);
	}//GEN-END:initComponents

    private void uartPortMaskFieldActionPerformed(ActionEvent evt)//GEN-FIRST:event_uartPortMaskFieldActionPerformed
    {//GEN-HEADEREND:event_uartPortMaskFieldActionPerformed
    }//GEN-LAST:event_uartPortMaskFieldActionPerformed

    private void nvramPortMaskFieldActionPerformed(ActionEvent evt)//GEN-FIRST:event_nvramPortMaskFieldActionPerformed
    {//GEN-HEADEREND:event_nvramPortMaskFieldActionPerformed
    }//GEN-LAST:event_nvramPortMaskFieldActionPerformed

    /**
     * Changed modules are committed one at a time, in list order. The first failure restores that
     * module's pending changes, reports the error and stops. Modules committed before it stay
     * written and synchronized, and later modules keep their pending edits.
     */
    private void applyButtonActionPerformed(ActionEvent evt)//GEN-FIRST:event_applyButtonActionPerformed
    {//GEN-HEADEREND:event_applyButtonActionPerformed
        int result = 0;
		
		// Set the cursor to "waiting" mode to indicate that we are
		// in the middle of applying the changes.
		setCursor (waitCursor);

		// Let's get a list of the modules and inspect their pending
		// changes flag from inside our list of cached items.
		ArrayList modules = beEventLogInfo.getFatModuleList ();
		for (int ii = 0; ii < modules.size (); ii++)
		{
			BEEventLogModuleInfo module =
				(BEEventLogModuleInfo) modules.get (ii);
			// Unchanged modules are skipped, so a module that is written only once never gets a
			// device call.
			if (module.hasModuleChanged ())
			{
				// The module is prepared before the call so that the values sent are its pending
				// ones.
				module.prepModuleForCommit ();
				result = rmapi.RmSetBEEventLogModuleInfo (
						targetCna.getProxyAddress (), targetCna.getMac (),
						module);

				// If we did not receive an OK status, report the
				// status to the user and back this module's changes out.
				if (result != 0)
				{
					// Restore the pending changes of this module
					// and restore the cursor.
					module.restorePendingChanges ();
					setCursor (defaultCursor);

					String msg = SAVE_ERROR_1 +
					FOR_MODULE_1 + module.getModuleName () +
					FOR_MODULE_2 + OPEN_PAREN + Error.hbaErrorToString (
							result, null) + CLOSE_PAREN;
					JOptionPane.showMessageDialog (advancedDumpSettingsDialog, msg,
							SAVE_SETTINGS_DIALOG_TITLE,
							JOptionPane.ERROR_MESSAGE);
					return;
				}

				// Re-sync all the values in our cached list.
				module.synchronizeAllValues ();
			}
		}

		// Restore the cursor and inform the user.
		setCursor (defaultCursor);
		// Apply is reevaluated rather than simply disabled. It is normally disabled here because
		// every changed module was committed.
		resolveApplyButton ();
		JOptionPane.showMessageDialog (advancedDumpSettingsDialog,
				CHANGES_WRITTEN, SAVE_SETTINGS_DIALOG_TITLE,
				JOptionPane.INFORMATION_MESSAGE);
		
    }//GEN-LAST:event_applyButtonActionPerformed

    private void ramCheckboxActionPerformed(ActionEvent evt)//GEN-FIRST:event_ramCheckboxActionPerformed
    {//GEN-HEADEREND:event_ramCheckboxActionPerformed
        
    }//GEN-LAST:event_ramCheckboxActionPerformed

    /**
     * Only SELECTED events are acted on. Each selection change also fires a DESELECTED event for
     * the previous item, which is ignored.
     */
    private void moduleNameComboBoxItemStateChanged(ItemEvent evt)//GEN-FIRST:event_moduleNameComboBoxItemStateChanged
    {//GEN-HEADEREND:event_moduleNameComboBoxItemStateChanged
        String msg;
		
		// If the index of the selected item has changed, let's grab the
		// pending change values from out cached list of modules and set
		// this modules values in the GUI.
		if (evt.getStateChange () == java.awt.event.ItemEvent.SELECTED)
		{
			// Grab the selected module.
			ArrayList modules = beEventLogInfo.getFatModuleList ();
			// The selected index doubles as the list index, following the ordering set up in the
			// constructor.
			BEEventLogModuleInfo selectedModule =
				(BEEventLogModuleInfo) modules.get (
						moduleNameComboBox.getSelectedIndex ());

			// Update our currently selected module reference.
			currentlySelectedModuleInfo = selectedModule;
			
			// Turn off text change handling while we fill in the text
			// fields.
			ignoreTextChanges = true;
			
			if (beEventLogInfo.isUartModeSupported ())
			{
				// Integer.toHexString gives lowercase digits, but the document uppercases them on
				// insert. For example, 0xa appears as "A".
				uartPortMaskField.setText (Integer.toHexString (
						selectedModule.getUartPortMask ()));
				msg = Integer.toHexString (
						selectedModule.getUartFunctionMask ());
				// A BE3 function mask is shown as two digits. For example, 0xC becomes "0c", which
				// displays as "0C".
				if (isBe2 == false && msg.length () == 1)
				{
					msg = "0" + msg;
				}
				uartFunctionMaskField.setText (msg);
				// A level with no text name maps to null. The loop then finds no match and leaves
				// the previous selection in place.
				msg = mapTraceLevelToString (
						selectedModule.getUartTraceLevel ());
				for (int ii = 0; ii < uartTraceLevelComboBox.getItemCount (); ii++)
				{
					String itemString = (String)
						uartTraceLevelComboBox.getItemAt (ii);
					if (itemString.equals (msg))
					{
						// ignoreComboBoxChanges is false at this point. Selecting the item
						// therefore fires the trace level handler, which writes the same level
						// back into this module.
						uartTraceLevelComboBox.setSelectedIndex (ii);
						break;
					}
				}
			}
			
			if (beEventLogInfo.isRamModeSupported ())
			{
				ramPortMaskField.setText (Integer.toHexString (
						selectedModule.getRamPortMask ()));
				msg = Integer.toHexString (
						selectedModule.getRamFunctionMask ());
				if (isBe2 == false && msg.length () == 1)
				{
					msg = "0" + msg;
				}
				ramFunctionMaskField.setText (msg);
				msg = mapTraceLevelToString (
						selectedModule.getRamTraceLevel ());
				for (int ii = 0; ii < ramTraceLevelComboBox.getItemCount (); ii++)
				{
					String itemString = (String)
						ramTraceLevelComboBox.getItemAt (ii);
					if (itemString.equals (msg))
					{
						ramTraceLevelComboBox.setSelectedIndex (ii);
						break;
					}
				}
			}
			
			if (beEventLogInfo.isNvramModeSupported ())
			{
				nvramPortMaskField.setText (Integer.toHexString (
						selectedModule.getNvramPortMask ()));
				msg = Integer.toHexString (
						selectedModule.getNvramFunctionMask ());
				if (isBe2 == false && msg.length () == 1)
				{
					msg = "0" + msg;
				}
				nvramFunctionMaskField.setText (msg);
				msg = mapTraceLevelToString (
						selectedModule.getNvramTraceLevel ());
				for (int ii = 0; ii < nvramTraceLevelComboBox.getItemCount (); ii++)
				{
					String itemString = (String)
						nvramTraceLevelComboBox.getItemAt (ii);
					if (itemString.equals (msg))
					{
						nvramTraceLevelComboBox.setSelectedIndex (ii);
						break;
					}
				}
			}
			
			if (beEventLogInfo.isTftpModeSupported ())
			{
				tftpPortMaskField.setText (Integer.toHexString (
						selectedModule.getTftpPortMask ()));
				msg = Integer.toHexString (
						selectedModule.getTftpFunctionMask ());
				if (isBe2 == false && msg.length () == 1)
				{
					msg = "0" + msg;
				}
				tftpFunctionMaskField.setText (msg);
				msg = mapTraceLevelToString (
						selectedModule.getTftpTraceLevel ());
				for (int ii = 0; ii < tftpTraceLevelComboBox.getItemCount (); ii++)
				{
					String itemString = (String)
						tftpTraceLevelComboBox.getItemAt (ii);
					if (itemString.equals (msg))
					{
						tftpTraceLevelComboBox.setSelectedIndex (ii);
						break;
					}
				}
			}
			
			// Turn on text change handling again now that we are done
			// setting values in the GUI.
			ignoreTextChanges = false;
		}
    }//GEN-LAST:event_moduleNameComboBoxItemStateChanged

    /**
     * A new UART trace level is stored in the selected module as a pending change. The device is
     * written only when Apply is pressed.
     */
    private void uartTraceLevelComboBoxItemStateChanged(ItemEvent evt)//GEN-FIRST:event_uartTraceLevelComboBoxItemStateChanged
    {//GEN-HEADEREND:event_uartTraceLevelComboBoxItemStateChanged
        if (evt.getStateChange () == java.awt.event.ItemEvent.SELECTED)
		{
			// If we are ignoring combo box changes at the moment,
			// just bail out.
			if (ignoreComboBoxChanges)
			{
				return;
			}
			
			// Grab the selected module.
			ArrayList modules = beEventLogInfo.getFatModuleList ();
			BEEventLogModuleInfo selectedModule =
				(BEEventLogModuleInfo) modules.get (
						moduleNameComboBox.getSelectedIndex ());

			// Update this with the new value, which will set the pending
			// change state to reflect the change.
			selectedModule.setUartTraceLevel (mapStringToTraceLevel (
					(String) uartTraceLevelComboBox.getSelectedItem ()));
		
			// Update the Apply button state.
			resolveApplyButton ();
		}
    }//GEN-LAST:event_uartTraceLevelComboBoxItemStateChanged

    /**
     * This handles the RAM trace level. It follows the same rules as the UART handler.
     */
    private void ramTraceLevelComboBoxItemStateChanged(ItemEvent evt)//GEN-FIRST:event_ramTraceLevelComboBoxItemStateChanged
    {//GEN-HEADEREND:event_ramTraceLevelComboBoxItemStateChanged
        if (evt.getStateChange () == java.awt.event.ItemEvent.SELECTED)
		{
			// If we are ignoring combo box changes at the moment,
			// just bail out.
			if (ignoreComboBoxChanges)
			{
				return;
			}
			
			// Grab the selected module.
			ArrayList modules = beEventLogInfo.getFatModuleList ();
			BEEventLogModuleInfo selectedModule =
				(BEEventLogModuleInfo) modules.get (
						moduleNameComboBox.getSelectedIndex ());

			// Update this with the new value, which will set the pending
			// change state to reflect the change.
			selectedModule.setRamTraceLevel (mapStringToTraceLevel (
					(String) ramTraceLevelComboBox.getSelectedItem ()));
		
			// Update the Apply button state.
			resolveApplyButton ();
		}
    }//GEN-LAST:event_ramTraceLevelComboBoxItemStateChanged

    /**
     * This handles the NVRAM trace level. It follows the same rules as the UART handler.
     */
    private void nvramTraceLevelComboBoxItemStateChanged(ItemEvent evt)//GEN-FIRST:event_nvramTraceLevelComboBoxItemStateChanged
    {//GEN-HEADEREND:event_nvramTraceLevelComboBoxItemStateChanged
        if (evt.getStateChange () == java.awt.event.ItemEvent.SELECTED)
		{
			// If we are ignoring combo box changes at the moment,
			// just bail out.
			if (ignoreComboBoxChanges)
			{
				return;
			}
			
			// Grab the selected module.
			ArrayList modules = beEventLogInfo.getFatModuleList ();
			BEEventLogModuleInfo selectedModule =
				(BEEventLogModuleInfo) modules.get (
						moduleNameComboBox.getSelectedIndex ());

			// Update this with the new value, which will set the pending
			// change state to reflect the change.
			selectedModule.setNvramTraceLevel (mapStringToTraceLevel (
					(String) nvramTraceLevelComboBox.getSelectedItem ()));
		
			// Update the Apply button state.
			resolveApplyButton ();
		}
    }//GEN-LAST:event_nvramTraceLevelComboBoxItemStateChanged

    /**
     * This handler changes nothing. The chosen level is read only when Set is pressed.
     */
    private void traceLevelAllComboBoxItemStateChanged(ItemEvent evt)//GEN-FIRST:event_traceLevelAllComboBoxItemStateChanged
    {//GEN-HEADEREND:event_traceLevelAllComboBoxItemStateChanged
        if (evt.getStateChange () == java.awt.event.ItemEvent.SELECTED)
		{
			// If we are ignoring combo box changes at the moment,
			// just bail out.
			if (ignoreComboBoxChanges)
			{
				return;
			}
		}
    }//GEN-LAST:event_traceLevelAllComboBoxItemStateChanged

    /**
     * Closing is delegated to the parent dialog. This panel is hosted there and does not close
     * itself.
     */
    private void closeButtonActionPerformed(ActionEvent evt)//GEN-FIRST:event_closeButtonActionPerformed
    {//GEN-HEADEREND:event_closeButtonActionPerformed
        cnaDumpDialog.dialogDispose ();
    }//GEN-LAST:event_closeButtonActionPerformed

    private void uartPortMaskFieldFocusLost(FocusEvent evt)//GEN-FIRST:event_uartPortMaskFieldFocusLost
    {//GEN-HEADEREND:event_uartPortMaskFieldFocusLost
        
    }//GEN-LAST:event_uartPortMaskFieldFocusLost

    /**
     * Set writes one trace level to every module at once, for each ticked mode. Unlike Apply, it
     * goes straight to the device and then reloads all settings.
     */
    private void setButtonActionPerformed(ActionEvent evt)//GEN-FIRST:event_setButtonActionPerformed
    {//GEN-HEADEREND:event_setButtonActionPerformed
        String msg;
		
		// Determine which trace level we are dealing with.
		int traceLevel = mapStringToTraceLevel (
				(String) traceLevelAllComboBox.getSelectedItem ());

		setCursor (waitCursor);
		int result;
	   
		// Translate the check box selections into int values.
		int uartEnabled = 0;
		int ramEnabled = 0;
		int nvramEnabled = 0;
		int tftpEnabled = 0;
		if (uartCheckbox.isSelected ())
		{
			uartEnabled = 1;
		}
		if (ramCheckbox.isSelected ())
		{
			ramEnabled = 1;
		}
		if (nvramCheckbox.isSelected ())
		{
			nvramEnabled = 1;
		}
		if (tftpCheckbox.isSelected ())
		{
			tftpEnabled = 1;
		}
		
		// Send the trace level information to the host.
		result = rmapi.RmSetBEEventLogTraceLevel (
				targetCna.getProxyAddress (), targetCna.getMac (),
				traceLevel, uartEnabled, ramEnabled, nvramEnabled,
				tftpEnabled);

		// If we did not receive an OK status, report the
		// status to the user.
		if (result != 0)
		{
			// Restore the cursor.
			setCursor (defaultCursor);
		    
			msg = SAVE_ERROR_1 + OPEN_PAREN + Error.hbaErrorToString (
					result, null) + CLOSE_PAREN;
			JOptionPane.showMessageDialog (advancedDumpSettingsDialog, msg,
					SAVE_SETTINGS_DIALOG_TITLE,
					JOptionPane.ERROR_MESSAGE);
	        return;
		}

		// Everything succeeded. Refresh the module settings.
		beEventLogInfo = new BEEventLogInfo ();
		result = rmapi.RmGetBEEventLogInfo (
				targetCna.getProxyAddress (), targetCna.getMac (),
				beEventLogInfo);
		// When the reload fails, no message is shown and beEventLogInfo is left as the new empty
		// object the failed call was given.
		if (result != 0)
		{
			// We could not retrieve information about the selected
			// CNA.
			// Restore the cursor to the original cursor for this window.
			setCursor (defaultCursor);
			// Bail out.
			return;
		}

		// Grab the selected module.
		ArrayList modules = beEventLogInfo.getFatModuleList ();
		// The reloaded list is indexed by the current module selection, which assumes the device
		// returns modules in the same order as before.
		BEEventLogModuleInfo module =  (BEEventLogModuleInfo) modules.get (
				moduleNameComboBox.getSelectedIndex ());
		
		// Force BE2 mask values.
		if (isBe2)
		{
			for (int ii = 0; ii < beEventLogInfo.getFatModuleList ().size (); ii++)
			{
				BEEventLogModuleInfo fatModule =
					(BEEventLogModuleInfo) beEventLogInfo.getFatModuleList ().
					get (ii);
				fatModule.setUartFunctionMask (
						fatModule.getUartFunctionMask () & 15);
				fatModule.setRamFunctionMask (
						fatModule.getRamFunctionMask () & 15);
				fatModule.setNvramFunctionMask (
						fatModule.getNvramFunctionMask () & 15);
				fatModule.setTftpFunctionMask (
						fatModule.getTftpFunctionMask () & 15);
				fatModule.syncOriginalValues ();
			}
		}
		currentlySelectedModuleInfo = module;

		// Update the GUI.
		if (module.isUartModeSupported ())
		{
			msg = mapTraceLevelToString (
					currentlySelectedModuleInfo.getUartTraceLevel ());
			for (int ii = 0; ii < uartTraceLevelComboBox.getItemCount (); ii++)
			{
				String itemString = (String)
					uartTraceLevelComboBox.getItemAt (ii);
				if (itemString.equals (msg))
				{
					uartTraceLevelComboBox.setSelectedIndex (ii);
					break;
				}
			}
		}
		
		if (module.isRamModeSupported ())
		{
			msg = mapTraceLevelToString (
					currentlySelectedModuleInfo.getRamTraceLevel ());
			for (int ii = 0; ii < ramTraceLevelComboBox.getItemCount (); ii++)
			{
				String itemString = (String)
					ramTraceLevelComboBox.getItemAt (ii);
				if (itemString.equals (msg))
				{
					ramTraceLevelComboBox.setSelectedIndex (ii);
					break;
				}
			}
		}
		
		if (module.isNvramModeSupported ())
		{
			msg = mapTraceLevelToString (
					currentlySelectedModuleInfo.getNvramTraceLevel ());
			for (int ii = 0; ii < nvramTraceLevelComboBox.getItemCount (); ii++)
			{
				String itemString = (String)
					nvramTraceLevelComboBox.getItemAt (ii);
				if (itemString.equals (msg))
				{
					nvramTraceLevelComboBox.setSelectedIndex (ii);
					break;
				}
			}
		}
		
		if (module.isTftpModeSupported ())
		{
			msg = mapTraceLevelToString (
					currentlySelectedModuleInfo.getTftpTraceLevel ());
			for (int ii = 0; ii < tftpTraceLevelComboBox.getItemCount (); ii++)
			{
				String itemString = (String)
					tftpTraceLevelComboBox.getItemAt (ii);
				if (itemString.equals (msg))
				{
					tftpTraceLevelComboBox.setSelectedIndex (ii);
					break;
				}
			}
		}
		
		// Restore the cursor and inform the user.
		setCursor (defaultCursor);
		// Apply is disabled because the reload replaced every cached module, so nothing is
		// pending.
		applyButton.setEnabled (false);
		JOptionPane.showMessageDialog (advancedDumpSettingsDialog,
				CHANGES_WRITTEN, SAVE_SETTINGS_DIALOG_TITLE,
				JOptionPane.INFORMATION_MESSAGE);
		
    }//GEN-LAST:event_setButtonActionPerformed

    /**
     * The device is asked to restore its defaults. All settings are then reloaded and redisplayed,
     * masks included, which drops any unapplied edits.
     */
    private void defaultButtonActionPerformed(ActionEvent evt)//GEN-FIRST:event_defaultButtonActionPerformed
    {//GEN-HEADEREND:event_defaultButtonActionPerformed
        String msg;
		setCursor (waitCursor);	    
		int result = rmapi.RmSetBEEventLogDefault
		(targetCna.getProxyAddress(), targetCna.getMac());
		if (result != 0)
		{
			// Restore the cursor.
			setCursor(defaultCursor);
			msg = SAVE_ERROR_1 +
			OPEN_PAREN + Error.hbaErrorToString (
					result, null) + CLOSE_PAREN;
			JOptionPane.showMessageDialog (advancedDumpSettingsDialog, msg,
					SAVE_SETTINGS_DIALOG_TITLE,
					JOptionPane.ERROR_MESSAGE);
	         // On failure the cache and fields are left as they were.
	         return;
		}

		// Everything succeeded. Refresh the module settings and disable
		// the Apply button.
		beEventLogInfo = new BEEventLogInfo ();
		result = rmapi.RmGetBEEventLogInfo (
				targetCna.getProxyAddress (), targetCna.getMac (),
				beEventLogInfo);
		if (result != 0)
		{
			// We could not retrieve information about the selected
			// CNA.
			// Restore the cursor to the original cursor for this window.
			setCursor (defaultCursor);
			// Bail out.
			return;
		}
		
		BEEventLogModuleInfo module;
		ArrayList modules = beEventLogInfo.getFatModuleList ();
		// Defaults read back on BE2 are trimmed to one hex digit and made the baseline, so they
		// are not seen as pending changes.
		if (isBe2)
		{
			for (int ii = 0; ii < modules.size (); ii++)
			{
				module = (BEEventLogModuleInfo) modules.get (ii);
				module.setUartFunctionMask (module.getUartFunctionMask () & 15);
				module.setRamFunctionMask (module.getRamFunctionMask () & 15);
				module.setNvramFunctionMask (module.getNvramFunctionMask () & 15);
				module.setTftpFunctionMask (module.getTftpFunctionMask () & 15);
				module.syncOriginalValues ();
			}
		}
		
		// Grab the selected module.
		module = (BEEventLogModuleInfo) modules.get (
				moduleNameComboBox.getSelectedIndex ());
		currentlySelectedModuleInfo = module;
		// Text changes are suppressed while the fields are refilled. Otherwise the displayed
		// defaults would be written back as edits.
		ignoreTextChanges = true;
		
		if (module.isUartModeSupported ())
		{
			uartPortMaskField.setText (Integer.toHexString (
					module.getUartPortMask ()));
			msg = Integer.toHexString (
					module.getUartFunctionMask ());
			if (isBe2 == false && msg.length () == 1)
			{
				msg = "0" + msg;
			}
			uartFunctionMaskField.setText (msg);
			msg = mapTraceLevelToString (
					currentlySelectedModuleInfo.getUartTraceLevel ());
			for (int ii = 0; ii < uartTraceLevelComboBox.getItemCount (); ii++)
			{
				String itemString = (String)
					uartTraceLevelComboBox.getItemAt (ii);
				if (itemString.equals (msg))
				{
					uartTraceLevelComboBox.setSelectedIndex (ii);
					break;
				}
			}
		}
		
		if (module.isRamModeSupported ())
		{
			ramPortMaskField.setText (Integer.toHexString (
					module.getRamPortMask ()));
			msg = Integer.toHexString (
					module.getRamFunctionMask ());
			if (isBe2 == false && msg.length () == 1)
			{
				msg = "0" + msg;
			}
			ramFunctionMaskField.setText (msg);
			msg = mapTraceLevelToString (
					currentlySelectedModuleInfo.getRamTraceLevel ());
			for (int ii = 0; ii < ramTraceLevelComboBox.getItemCount (); ii++)
			{
				String itemString = (String)
					ramTraceLevelComboBox.getItemAt (ii);
				if (itemString.equals (msg))
				{
					ramTraceLevelComboBox.setSelectedIndex (ii);
					break;
				}
			}
		}
		
		if (module.isNvramModeSupported ())
		{
			nvramPortMaskField.setText (Integer.toHexString (
					module.getNvramPortMask ()));
			msg = Integer.toHexString (
					module.getNvramFunctionMask ());
			if (isBe2 == false && msg.length () == 1)
			{
				msg = "0" + msg;
			}
			nvramFunctionMaskField.setText (msg);
			msg = mapTraceLevelToString (
					currentlySelectedModuleInfo.getNvramTraceLevel ());
			for (int ii = 0; ii < nvramTraceLevelComboBox.getItemCount (); ii++)
			{
				String itemString = (String)
					nvramTraceLevelComboBox.getItemAt (ii);
				if (itemString.equals (msg))
				{
					nvramTraceLevelComboBox.setSelectedIndex (ii);
					break;
				}
			}
		}
		
		if (module.isTftpModeSupported ())
		{
			tftpPortMaskField.setText (Integer.toHexString (
					module.getTftpPortMask ()));
			msg = Integer.toHexString (
					module.getTftpFunctionMask ());
			if (isBe2 == false && msg.length () == 1)
			{
				msg = "0" + msg;
			}
			tftpFunctionMaskField.setText (msg);
			msg = mapTraceLevelToString (
					currentlySelectedModuleInfo.getTftpTraceLevel ());
			for (int ii = 0; ii < tftpTraceLevelComboBox.getItemCount (); ii++)
			{
				String itemString = (String)
					tftpTraceLevelComboBox.getItemAt (ii);
				if (itemString.equals (msg))
				{
					tftpTraceLevelComboBox.setSelectedIndex (ii);
					break;
				}
			}
		}
		
		
		// Turn on text change handling again now that we are done
		// setting values in the GUI.
		ignoreTextChanges = false;
		setCursor (defaultCursor);
		applyButton.setEnabled (false);
		JOptionPane.showMessageDialog (advancedDumpSettingsDialog,
				DEFAULTS_WRITTEN, SAVE_SETTINGS_DIALOG_TITLE,
				JOptionPane.INFORMATION_MESSAGE);
		
    }//GEN-LAST:event_defaultButtonActionPerformed

    private void uartCheckboxActionPerformed(ActionEvent evt)//GEN-FIRST:event_uartCheckboxActionPerformed
    {//GEN-HEADEREND:event_uartCheckboxActionPerformed
        
    }//GEN-LAST:event_uartCheckboxActionPerformed

    private void nvramCheckboxActionPerformed(ActionEvent evt)//GEN-FIRST:event_nvramCheckboxActionPerformed
    {//GEN-HEADEREND:event_nvramCheckboxActionPerformed
        
    }//GEN-LAST:event_nvramCheckboxActionPerformed

    /**
     * The Set button follows the mode checkboxes. Any tick enables it, and clearing all of them
     * disables it.
     */
    private void uartCheckboxItemStateChanged(ItemEvent evt)//GEN-FIRST:event_uartCheckboxItemStateChanged
    {//GEN-HEADEREND:event_uartCheckboxItemStateChanged
        resolveSetButton ();
		
    }//GEN-LAST:event_uartCheckboxItemStateChanged

    private void ramCheckboxItemStateChanged(ItemEvent evt)//GEN-FIRST:event_ramCheckboxItemStateChanged
    {//GEN-HEADEREND:event_ramCheckboxItemStateChanged
        resolveSetButton ();
    }//GEN-LAST:event_ramCheckboxItemStateChanged

    private void nvramCheckboxItemStateChanged(ItemEvent evt)//GEN-FIRST:event_nvramCheckboxItemStateChanged
    {//GEN-HEADEREND:event_nvramCheckboxItemStateChanged
        resolveSetButton ();
    }//GEN-LAST:event_nvramCheckboxItemStateChanged

    /**
     * TFTP uses an action listener rather than an item listener, so only user clicks update the
     * Set button. A programmatic setSelected would not.
     */
    private void tftpCheckboxActionPerformed(ActionEvent evt)//GEN-FIRST:event_tftpCheckboxActionPerformed
    {//GEN-HEADEREND:event_tftpCheckboxActionPerformed
        resolveSetButton ();
    }//GEN-LAST:event_tftpCheckboxActionPerformed

    /**
     * This handles the TFTP trace level. It follows the same rules as the UART handler.
     */
    private void tftpTraceLevelComboBoxItemStateChanged(ItemEvent evt)//GEN-FIRST:event_tftpTraceLevelComboBoxItemStateChanged
    {//GEN-HEADEREND:event_tftpTraceLevelComboBoxItemStateChanged
        if (evt.getStateChange () == java.awt.event.ItemEvent.SELECTED)
		{
			// If we are ignoring combo box changes at the moment,
			// just bail out.
			if (ignoreComboBoxChanges)
			{
				return;
			}
			
			// Grab the selected module.
			ArrayList modules = beEventLogInfo.getFatModuleList ();
			BEEventLogModuleInfo selectedModule =
				(BEEventLogModuleInfo) modules.get (
						moduleNameComboBox.getSelectedIndex ());

			// Update this with the new value, which will set the pending
			// change state to reflect the change.
			selectedModule.setTftpTraceLevel (mapStringToTraceLevel (
					(String) tftpTraceLevelComboBox.getSelectedItem ()));
		
			// Update the Apply button state.
			resolveApplyButton ();
		}
    }//GEN-LAST:event_tftpTraceLevelComboBoxItemStateChanged

	//
	// Utility functions
	//
	/**
	 * Converts a String representing the text name of the trace
	 * level into the int value reported in a BEEventLog structure.
	 *
	 * @param  level  The text name of the trace level
	 *
	 * @return Level  The integer value of the trace level, or -1
	 *                if no translation could be done.
	 */
	private int mapStringToTraceLevel (String level)
	{
		// Matching is exact and case-sensitive against the display texts. A text that matches none
		// of them returns -1. A null level would throw.
		if (level.equals (TRACE_LEVEL_TEXT_DISABLE))
	    {
			return TRACE_LEVEL_DISABLE;
	    }
		
		if (level.equals (TRACE_LEVEL_TEXT_ALL))
	    {
			return TRACE_LEVEL_ALL;
	    }

		if (level.equals (TRACE_LEVEL_TEXT_ENTER_FUNCTION))
	    {
			return TRACE_LEVEL_ENTER_FUNCTION;
	    }
		
		if (level.equals (TRACE_LEVEL_TEXT_VERBOSE))
	    {
			return TRACE_LEVEL_VERBOSE;
	    }
		
		if (level.equals (TRACE_LEVEL_TEXT_INFO))
	    {
			return TRACE_LEVEL_INFO;
	    }
		
		if (level.equals (TRACE_LEVEL_TEXT_TEST))
	    {
			return TRACE_LEVEL_TEST;
	    }
		
		if (level.equals (TRACE_LEVEL_TEXT_SHOW))
	    {
			return TRACE_LEVEL_SHOW;
	    }
		
		if (level.equals (TRACE_LEVEL_TEXT_WARNING))
	    {
			return TRACE_LEVEL_WARNING;
	    }
		
		if (level.equals (TRACE_LEVEL_TEXT_ERROR))
	    {
			return TRACE_LEVEL_ERROR;
	    }
		
		if (level.equals (TRACE_LEVEL_TEXT_FATAL))
	    {
			return TRACE_LEVEL_FATAL;
	    }
		
		if (level.equals (TRACE_LEVEL_TEXT_ALWAYS))
	    {
			return TRACE_LEVEL_ALWAYS;
	    }
		
		return -1;
	}

	/**
	 * Converts an int value retrieved from the host system into
	 * a level name string that can be used in the GUI.
	 *
	 * @param  level  The int value of the trace level
	 *
	 * @return Level  The text name of the trace level, or null
	 *                if no translation could be done.
	 */
	private String mapTraceLevelToString (int level)
	{
		// This is the inverse of mapStringToTraceLevel. Numbers outside 1 to 11 return null.
		switch (level)
		{
			case TRACE_LEVEL_DISABLE:
				return TRACE_LEVEL_TEXT_DISABLE;
				
			case TRACE_LEVEL_ALL:
				return TRACE_LEVEL_TEXT_ALL;
								
			case TRACE_LEVEL_ENTER_FUNCTION:
				return TRACE_LEVEL_TEXT_ENTER_FUNCTION;
				
			case TRACE_LEVEL_VERBOSE:
				return TRACE_LEVEL_TEXT_VERBOSE;
				
			case TRACE_LEVEL_INFO:
				return TRACE_LEVEL_TEXT_INFO;
				
			case TRACE_LEVEL_TEST:
				return TRACE_LEVEL_TEXT_TEST;
								
			case TRACE_LEVEL_SHOW:
				return TRACE_LEVEL_TEXT_SHOW;
				
			case TRACE_LEVEL_WARNING:
				return TRACE_LEVEL_TEXT_WARNING;
								
			case TRACE_LEVEL_ERROR:
				return TRACE_LEVEL_TEXT_ERROR;
								
			case TRACE_LEVEL_FATAL:
				return TRACE_LEVEL_TEXT_FATAL;
								
			case TRACE_LEVEL_ALWAYS:
				return TRACE_LEVEL_TEXT_ALWAYS;
				
			default:
				return null;
		}
	}
	
	/**
	 * Fills in the set of trace levels into a combobox
	 *
	 * @param  box  The combo box to fill in
	 *
	 */
	private void populateTraceLevelComboBox (JComboBox box)
	{
	    // Items are listed in level order, 1 to 11. Both mapping methods must stay in step with
	    // this list.
	    box.removeAllItems ();
	    box.addItem (TRACE_LEVEL_TEXT_DISABLE);
	    box.addItem (TRACE_LEVEL_TEXT_ALL);
	    box.addItem (TRACE_LEVEL_TEXT_ENTER_FUNCTION);
	    box.addItem (TRACE_LEVEL_TEXT_VERBOSE);
	    box.addItem (TRACE_LEVEL_TEXT_INFO);
	    box.addItem (TRACE_LEVEL_TEXT_TEST);
	    box.addItem (TRACE_LEVEL_TEXT_SHOW);
	    box.addItem (TRACE_LEVEL_TEXT_WARNING);
	    box.addItem (TRACE_LEVEL_TEXT_ERROR);
	    box.addItem (TRACE_LEVEL_TEXT_FATAL);
	    box.addItem (TRACE_LEVEL_TEXT_ALWAYS);
	}
	
	/**
	 * Determines if changed data exists in the dialog and
	 * decides if the Apply button can be enabled or not.
	 */
	private void resolveApplyButton ()
	{

		// The decision is based on every cached module, not just the one on screen.
		if (beEventLogInfo.areChangesPending ())
		{
			applyButton.setEnabled (true);
		}
		else
		{
			applyButton.setEnabled (false);
		}
	}

	/**
	 * Determines if any mode is selected in the GUI pertaining
	 * to the Trace Level for All Modules and decides if the
	 * Set button can be enabled or not.
	 */
	private void resolveSetButton ()
	{
		// Hidden checkboxes still count if selected. Only the visible ones can be ticked by the
		// user.
		if (uartCheckbox.isSelected () ||
				ramCheckbox.isSelected () ||
				nvramCheckbox.isSelected () ||
				tftpCheckbox.isSelected ())
		{
			setButton.setEnabled (true);
		}
		else
		{
			setButton.setEnabled (false);
		}
	}
	
	//
	// Inner classes
	//
	/**
	 * This is the document associated with all the Advanced
	 * Dump Settings mask text fields. Because there are 8
	 * of them, this allows us to create identical document
	 * handlers without having to code up an event handler
	 * individually for each mask field in the form.
	 */
	class HexIntegerDocument extends PlainDocument
	{
		/// The text field associated with this document.
		private JTextField textField;

		/// The number or characters in the field.
		int maxLength;

		/// The mode associated with the text field.
		int mode;
		
		/**
		 * Class constructor.
		 *
		 * @param  field  The text field.
		 * @param  length  The number of characters in the field.
		 * @param  theMode  The mode associated with the text field.
		 */
		public HexIntegerDocument (JTextField field, int length, int theMode)
		{
			this.textField = field;
			this.maxLength = length;
			this.mode = theMode;
		}
		
		/**
		 * This method validates input characters as they are
		 * typed or pasted into the text field.
		 *
		 * @param  offset  The offset within the string at which
		 *                 the character is being inserted.
		 * @param  str  The string containing the characters to
		 *               insert.
		 * @param  a  The attributes to apply to each character.
		 */
		@Override
		public void insertString (int offset, String str, AttributeSet a)
		throws BadLocationException
		{
			// If we have already reached the maximum number of
			// characters, this really can't go anywhere!
			if (textField.getText ().length () + str.length () > maxLength)
			{
				java.awt.Toolkit.getDefaultToolkit ().beep ();
				return;
			}
			
			// See if the string can be turned into hexadecimal.
			try
			{
				// Anything that Integer.parseInt in base 16 rejects is refused with a beep, for
				// example "G" or a blank.
				Integer.parseInt (str, 16);
			}
			catch (Exception e)
			{
				java.awt.Toolkit.getDefaultToolkit ().beep ();
				return;
			}

			// If it can, we will set the pending change value.
			super.insertString (offset, str.toUpperCase (), a);
			// The parsed value is written into the selected module at once, unless
			// ignoreTextChanges is set. Apply is then reevaluated.
			setPendingChangeValue ();
			resolveApplyButton ();
			
			// Check whether we just entered the last character
			// of this field. If we did, then let's move focus to
			// the next field.
			if (textField.getText ().length () >= maxLength)
			{
				textField.transferFocus ();
			}
		}
		
		/**
		 * This method validates and handles input characters
		 * that are deleted from the text field.
		 *
		 * @param  offset  The offset within the string at which
		 *                 the character is being deleted.
		 * @param  length  The length of the string being removed.
		 */
		@Override
		public void remove (int offset, int length)
		throws BadLocationException
		{
			// If what will remain in the text field can be turned
			// into a hexadecimal value, let's set the pending
			// change value.
			super.remove (offset, length);
			setPendingChangeValue ();
			resolveApplyButton ();
		}
		
		/**
		 * This method will retrieve the current value from the
		 * text field and set the pending change value in the
		 * appropriate location for the corresponding
		 * BEEventLogModuleInfo structure represented by the GUI.
		 */
		public void setPendingChangeValue ()
		{
			// If we are ignoring text field changes at this moment,
			// just ignore this and bail out.
			if (ignoreTextChanges)
			{
				return;
			}
			
			// Get the value from the text field.
			int value = 0;
			// An empty field is stored as 0 rather than being rejected. For example, clearing "F"
			// sets that mask to 0.
			if (textField.getText ().length () > 0)
			{
				try
				{
					value = Integer.parseInt (textField.getText (), 16);
				}
				catch (Exception e)
				{
					java.awt.Toolkit.getDefaultToolkit ().beep ();
					return;
				}
			}
			// Each case must correspond to the constant given to the constructor. An unknown mode
			// stores nothing.
			switch (mode)
			{
				case UART_PORT_MASK:
					// Set the UART Port Mask value in the currently
					// selected module.
					currentlySelectedModuleInfo.setUartPortMask (value);
					break;

				case UART_FUNCTION_MASK:
					// Set the UART Function Mask value in the currently
					// selected module.
					currentlySelectedModuleInfo.setUartFunctionMask (value);
					break;

				case RAM_PORT_MASK:
					// Set the RAM Port Mask value in the currently
					// selected module.
					currentlySelectedModuleInfo.setRamPortMask (value);
					break;

				case RAM_FUNCTION_MASK:
					// Set the RAM Function Mask value in the currently
					// selected module.
					currentlySelectedModuleInfo.setRamFunctionMask (value);
					break;

				case NVRAM_PORT_MASK:
					// Set the NVRAM Port Mask value in the currently
					// selected module.
					currentlySelectedModuleInfo.setNvramPortMask (value);
					break;

				case NVRAM_FUNCTION_MASK:
					// Set the NVRAM Function Mask value in the currently
					// selected module.
					currentlySelectedModuleInfo.setNvramFunctionMask (value);
					break;
				case TFTP_PORT_MASK:
					// Set the TFTP Port Mask value in the currently
					// selected module.
					currentlySelectedModuleInfo.setTftpPortMask (value);
					break;

				case TFTP_FUNCTION_MASK:
					// Set the TFTP Function Mask value in the currently
					// selected module.
					currentlySelectedModuleInfo.setTftpFunctionMask (value);
					break;
				default:
					break;
			}
		}
		
	}

	//
	// Class data members.
	//
	/// A reference to the HBAAnywhere main window.
	HBAnyware hbanyware;

	/// The adapter whose dump settings are being displayed.
	HbaInfo targetCna;

	/// A reference to the parent Dump dialog.
	CnaDumpDialog cnaDumpDialog;

	/// A reference to the (simplified) HBA API library.
	RmStub rmapi;

	/// A reference to this Advanced Dump Settings dialog.
	AdvancedDumpSettingsDialog advancedDumpSettingsDialog;
	
	/// A cursor used to represent the default cursor.
	java.awt.Cursor defaultCursor;
	
	/// A cursor used to represent that we are waiting on changes.
	java.awt.Cursor waitCursor;
	
	/// A flag used to ignore combo box changes.
	boolean ignoreComboBoxChanges = true;
	
	/// A flag used to ignore text field changes.
	boolean ignoreTextChanges = true;
	
	/// A reference to the currently selected module.
	BEEventLogModuleInfo currentlySelectedModuleInfo = null;
	
	/// A flag indicating we are working with a BE2 adapter.
	boolean isBe2;
	
	/// The BE EventLog information.
	BEEventLogInfo beEventLogInfo;
	
	
	//
	// Class constants.
	//
	/// The title of this dialog.
	public static final String TITLE = "Advanced Dump Settings";
	
	/// The title of the save settings message dialogs.
	public static final String SAVE_SETTINGS_DIALOG_TITLE =
		"Save Advanced Dump Settings";
	
	/// The mode index for the UART mode.
	public static final int FAT_MODE_INDEX_UART = 0;
	
	/// The mode index for the RAM mode.
	public static final int FAT_MODE_INDEX_RAM = 1;
	
	/// The mode index for the NVRAM mode.
	public static final int FAT_MODE_INDEX_NVRAM = 2;
	
	/// The mode index for the UART Port Mask Field.
	public static final int UART_PORT_MASK = 0;
	
	/// The mode index for the UART Function Mask Field.
	public static final int UART_FUNCTION_MASK = 1;
	
	/// The mode index for the RAM Port Mask Field.
	public static final int RAM_PORT_MASK = 2;
	
	/// The mode index for the RAM Function Mask Field.
	public static final int RAM_FUNCTION_MASK = 3;
	
	/// The mode index for the NVRAM Port Mask Field.
	public static final int NVRAM_PORT_MASK = 4;
	
	/// The mode index for the NVRAM Function Mask Field.
	public static final int NVRAM_FUNCTION_MASK = 5;
	
	/// The mode index for the TFTP Port Mask Field.
	public static final int TFTP_PORT_MASK = 6;
	
	/// The mode index for the TFTP Function Mask Field.
	public static final int TFTP_FUNCTION_MASK = 7;
	
	/// The int value representing DISABLE.
	public static final int TRACE_LEVEL_DISABLE = 1;
	
	/// The int value representing ALL.
	public static final int TRACE_LEVEL_ALL = 2;
	
	/// The int value representing ENTER_FUNCTION.
	public static final int TRACE_LEVEL_ENTER_FUNCTION = 3;
	
	/// The int value representing VERBOSE.
	public static final int TRACE_LEVEL_VERBOSE = 4;
	
	/// The int value representing INFO.
	public static final int TRACE_LEVEL_INFO = 5;
	
	/// The int value representing TEST.
	public static final int TRACE_LEVEL_TEST = 6;
	
	/// The int value representing SHOW.
	public static final int TRACE_LEVEL_SHOW = 7;
	
	/// The int value representing WARNING.
	public static final int TRACE_LEVEL_WARNING = 8;
	
	/// The int value representing ERROR.
	public static final int TRACE_LEVEL_ERROR = 9;
	
	/// The int value representing FATAL.
	public static final int TRACE_LEVEL_FATAL = 10;
	
	/// The int value representing ALWAYS.
	public static final int TRACE_LEVEL_ALWAYS = 11;
	
	/// The text name for the DISABLE trace level.
	public static final String TRACE_LEVEL_TEXT_DISABLE = "Disable";
	
	/// The text name for the ALL trace level.
	public static final String TRACE_LEVEL_TEXT_ALL = "All";
	
	/// The text name for the ENTER_FUNCTION trace level.
	public static final String TRACE_LEVEL_TEXT_ENTER_FUNCTION =
		"Enter Function";
	
	/// The text name for the VERBOSE trace level.
	public static final String TRACE_LEVEL_TEXT_VERBOSE = "Verbose";

	/// The text name for the INFO trace level.
	public static final String TRACE_LEVEL_TEXT_INFO = "Information";
	
	/// The text name for the TEST trace level.
	public static final String TRACE_LEVEL_TEXT_TEST = "Test";
	
	/// The text name for the SHOW trace level.
	public static final String TRACE_LEVEL_TEXT_SHOW = "Show";
	
	/// The text name for the WARNING trace level.
	public static final String TRACE_LEVEL_TEXT_WARNING = "Warning";
	
	/// The text name for the ERROR trace level.
	public static final String TRACE_LEVEL_TEXT_ERROR = "Error";
	
	/// The text name for the FATAL trace level.
	public static final String TRACE_LEVEL_TEXT_FATAL = "Fatal";
	
	/// The text name for the ALWAYS trace level.
	public static final String TRACE_LEVEL_TEXT_ALWAYS = "Always";
	
	/// The text for a save settings error.
	public static final String SAVE_ERROR_1 =
		"Unable to save dump configuration settings ";
	
	/// The text for a save settings error.
	public static final String FOR_MODULE_1 = "for module '";

	/// The text for a save settings error.
	public static final String FOR_MODULE_2 = "'";
	
	/// Part of the text constructed to present a save settings error.
	public static final String OPEN_PAREN = " (";

	/// Part of the text constructed to present a save settings error.
	public static final String CLOSE_PAREN = ").";
	
	/// Text displayed when changes to settings were successfully written.
	public static final String CHANGES_WRITTEN =
		"The requested dump settings have been saved.";
	
	/// Text displayed when the user restores default settings.
	public static final String DEFAULTS_WRITTEN =
		"Dump settings have been restored to their default values.";
	
	/// Text used when we cannot retrieve current settings.
	public static final String CANNOT_RETRIEVE_INFO =
		"Unable to retrieve current settings.";

	//
	// GUI components
	//
	private JPanel closeButtonPanel;
    private JLabel errorLabel;
    private JButton applyButton;
    private JPanel setTraceLevelPanel;
    private JCheckBox uartCheckbox;
    private JCheckBox ramCheckbox;
    private JCheckBox nvramCheckbox;
    private JCheckBox tftpCheckbox;
    private JLabel modeAllLabel;
    private JLabel tracelevelAllLabel;
    private JComboBox traceLevelAllComboBox;
    private JButton setButton;
    private JButton closeButton;
    private JButton defaultButton;
    private JLabel maxLogEntriesLabel;
    private JLabel maxLogEntriesField;
    private JLabel logEntrySizeLabel;
    private JLabel logEntrySizeField;
    private JLabel logTypeLabel;
    private JLabel logTypeField;
    private JLabel funcMaskLabel;
    private JLabel modeLabel;
    private JLabel moduleNameLabel;
    private JComboBox moduleNameComboBox;
    private JPanel moduleSettingsPanel;
    private JLabel uartLabel;
    private JLabel ramLabel;
    private JLabel nvramLabel;
    private JLabel tftpLabel;
    private JTextField uartPortMaskField;
    private JTextField uartFunctionMaskField;
    private JTextField ramPortMaskField;
    private JTextField ramFunctionMaskField;
    private JTextField nvramPortMaskField;
    private JTextField nvramFunctionMaskField;
    private JTextField tftpPortMaskField;
    private JTextField tftpFunctionMaskField;
    private JPanel modeGrid;
    private JPanel portMaskGrid;
    private JPanel traceLevelGrid;
    private JLabel portMaskLabel;
    private JLabel traceLevelLabel;
    private JPanel functionMaskGrid;
    private JComboBox uartTraceLevelComboBox;
    private JComboBox ramTraceLevelComboBox;
    private JComboBox nvramTraceLevelComboBox;
    private JComboBox tftpTraceLevelComboBox;
    private JSeparator separator;
}
