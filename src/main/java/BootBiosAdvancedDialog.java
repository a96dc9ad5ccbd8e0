/*
 * Builds a Swing panel for editing the advanced boot settings of one of three boot types, chosen
 * by bootType as 0, 1 or 2. The constructor builds a widget panel for each of the three types but
 * adds only the matching one. It then loads the current values from BootParams into those widgets.
 * saveSettings later writes the widgets back into the same BootParams object and returns 1 if the
 * AL_PA text cannot be parsed, 0 otherwise. The Default AL_PA rows are left out when fwTarget
 * reports an FCoE function, and saving then forces AL_PA to 0. Two nested PlainDocument subclasses
 * filter keystrokes: one for hex with a length and value cap, one for decimal with a value cap.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Widgets for all three boot types live as fields, but only the subset matching bootType is placed
 * on screen and read back. The constructor calls fwTarget and bootParams directly, so both must be
 * non-null.
 */
class BootBiosAdvancedDialog extends JPanel {
    JTextArea instructions = new JTextArea(2, 80);
    
    JLabel plogiRetryTimerX86 = new JLabel("PLOGI Retry Timer (ms):");
    JLabel autoScan = new JLabel("Auto Scan:");
    JLabel defaultAlpaX86 = new JLabel("Default AL_PA (hex):");
    /**
     * The selected index, not the item text, is what gets stored. The addItem order in the
     * constructor therefore fixes the encoding: 0 None, 1 50 ms, 2 100 ms, 3 200 ms.
     */
    JComboBox plogiRetryTimerX86ComboBox = new JComboBox();
    JComboBox autoScanComboBox = new JComboBox();
    JCheckBox enableEdd30Checkbox = new JCheckBox("Enable EDD 3.0");
    JCheckBox enableSpinupDelayCheckbox = new JCheckBox("Enable spinup delay");
    JCheckBox enableAutoBootSectorCheckbox = new JCheckBox("Enable auto boot sector");
    JCheckBox enableStartUnitCommandCheckbox = new JCheckBox("Enable start unit command");
    JCheckBox enableEnvironmentVariableCheckbox = new JCheckBox("Enable environment variable");
    /**
     * Gets a HexIntegerDocument in the constructor, which caps it at two hex digits with a value
     * of at most 0xef.
     */
    JTextField defaultAlpaX86Field = new JTextField(10);
    
    JLabel plogiRetryTimerEfi = new JLabel("PLOGI Retry Timer (ms):");
    JLabel devicePath = new JLabel("Device Path:");
    JLabel bootTargetScan = new JLabel("Boot Target Scan:");
    JLabel maxLunsPerTarget = new JLabel("Maximum LUNs per Target (1-4096):");
    JLabel maxLunsPerTargetRange = new JLabel("(1-4096)");
    JLabel resetDelayTimer = new JLabel("Reset Delay Timer:");
    JLabel resetDelayTimerRange = new JLabel("(0-255)");
    JLabel defaultAlpaEfi = new JLabel("Default AL_PA (hex):");
    JComboBox plogiRetryTimerEfiComboBox = new JComboBox();
    JComboBox devicePathComboBox = new JComboBox();
    JComboBox bootTargetScanComboBox = new JComboBox();
    JTextField maxLunsPerTargetField = new JTextField(10);
    JTextField resetDelayTimerField = new JTextField(10);
    JTextField defaultAlpaEfiField = new JTextField(10);
    
    JLabel plogiRetryTimerOpenBoot = new JLabel("PLOGI Retry Timer (ms):");
    JLabel defaultAlpaOpenBoot = new JLabel("Default AL_PA (hex):");
    /**
     * Set gray and read-only in the constructor. It only displays the loaded timer value, and
     * saveSettings never reads it back.
     */
    JTextField plogiRetryTimerOpenBootField = new JTextField(10);
    JTextField defaultAlpaOpenBootField = new JTextField(10);
    JCheckBox enableSfsCheckbox = new JCheckBox("Enable SAN Foundation Suite (SFS)");
    
    BootBiosAdvancedDialog bootBiosAdvancedDialog;
    HBAnyware hBAnyware;
    RmStub rmapi;
    PortInfo fwTarget;
    BootParams bootParams;
    /**
     * Only 0, 1 and 2 select a panel, a size and a load/save branch. Any other value shows just
     * the instructions, sets no size, and makes saveSettings write nothing and return 0.
     */
    int bootType;
    
    /**
     * These strings are the combo box items. Their position in each box, not their text, is what
     * BootParams receives.
     */
    public static final String RETRY_TIMER_NONE = "None";
    public static final String RETRY_TIMER_50 = "50 ms";
    public static final String RETRY_TIMER_100 = "100 ms";
    public static final String RETRY_TIMER_200 = "200 ms";
    
    public static final String DEVICE_PATH_FIBRE = "Fibre";
    public static final String DEVICE_PATH_SCSI = "SCSI";
    
    public static final String TARGET_SCAN_BP_NVRAM = "NVRAM Targets";
    public static final String TARGET_SCAN_BP_DISCOVERED = "Discovered Targets";
    public static final String TARGET_SCAN_NONE = "None";
    
    public static final String AUTO_SCAN_DISABLED = "Disabled";
    public static final String AUTO_SCAN_ANY_FIRST_DEVICE = "Any First Device";
    public static final String AUTO_SCAN_FIRST_LUN_0_DEVICE = "First LUN 0 Device";
    public static final String AUTO_SCAN_FIRST_NON_LUN_0_DEVICE = "First non-LUN 0 Device";
    
    public static final String INSTRUCTIONS = "Make your configuration selections then click OK to " +
            "return to the Boot BIOS configuration window.  These settings will not be " +
            "saved until you click OK in that window.";
    
    /**
     * Steps run in the order styling, layout, then value loading. Loading comes last so the
     * setText calls go through the validating documents installed earlier. setSelectedIndex throws
     * IllegalArgumentException if BootParams returns an index outside the items added here, for
     * example 4 for a four-item box.
     */
    public BootBiosAdvancedDialog(HBAnyware hBAnyware, RmStub rmapi, PortInfo fwTarget, BootParams bootParams, 
            int bootType, JButton okButton, JButton cancelButton) {
        this.hBAnyware = hBAnyware;
        this.rmapi = rmapi;
        this.fwTarget = fwTarget;
        this.bootParams = bootParams;
        this.bootType = bootType;
        
        bootBiosAdvancedDialog = this;
        
        // The text area is made to look like a label: it is read-only, wraps on word boundaries,
        // borrows a label's font and is non-opaque so the panel background shows through.
        instructions.setText(INSTRUCTIONS);
        instructions.setLineWrap(true);
        instructions.setWrapStyleWord(true);
        instructions.setEditable(false);
        instructions.setFont(devicePath.getFont());
        instructions.setOpaque(false);
        
        plogiRetryTimerX86ComboBox.setEditable(false);
        plogiRetryTimerX86ComboBox.addItem(RETRY_TIMER_NONE);
        plogiRetryTimerX86ComboBox.addItem(RETRY_TIMER_50);
        plogiRetryTimerX86ComboBox.addItem(RETRY_TIMER_100);
        plogiRetryTimerX86ComboBox.addItem(RETRY_TIMER_200);
        
        plogiRetryTimerEfiComboBox.setEditable(false);
        plogiRetryTimerEfiComboBox.addItem(RETRY_TIMER_NONE);
        plogiRetryTimerEfiComboBox.addItem(RETRY_TIMER_50);
        plogiRetryTimerEfiComboBox.addItem(RETRY_TIMER_100);
        plogiRetryTimerEfiComboBox.addItem(RETRY_TIMER_200);
        
        devicePathComboBox.setEditable(false);
        devicePathComboBox.addItem(DEVICE_PATH_FIBRE);
        devicePathComboBox.addItem(DEVICE_PATH_SCSI);
        
        bootTargetScanComboBox.setEditable(false);
        bootTargetScanComboBox.addItem(TARGET_SCAN_BP_NVRAM);
        bootTargetScanComboBox.addItem(TARGET_SCAN_BP_DISCOVERED);
        bootTargetScanComboBox.addItem(TARGET_SCAN_NONE);
        
        autoScanComboBox.setEditable(false);
        autoScanComboBox.addItem(AUTO_SCAN_DISABLED);
        autoScanComboBox.addItem(AUTO_SCAN_ANY_FIRST_DEVICE);
        autoScanComboBox.addItem(AUTO_SCAN_FIRST_LUN_0_DEVICE);
        autoScanComboBox.addItem(AUTO_SCAN_FIRST_NON_LUN_0_DEVICE);
        
        // Replacing the document before any text is set matters. Later setText calls replace the
        // whole content, and that insert is checked by the validator too, so a loaded value above
        // the cap is beeped away and leaves the field empty.
        maxLunsPerTargetField.setBackground(Color.white);
        maxLunsPerTargetField.setDocument(new IntegerInputValidator(maxLunsPerTargetField, 4096));
        resetDelayTimerField.setBackground(Color.white);
        resetDelayTimerField.setDocument(new IntegerInputValidator(resetDelayTimerField, 255));
        
        defaultAlpaX86Field.setBackground(Color.white);
        defaultAlpaEfiField.setBackground(Color.white);
        defaultAlpaOpenBootField.setBackground(Color.white);
        
        // All three AL_PA fields share the same rule: at most two hex digits and a value no higher
        // than 0xef. For example, "E8" is accepted and "F0" is rejected.
        defaultAlpaX86Field.setDocument(new HexIntegerDocument(defaultAlpaX86Field, 2, 0xef));
        defaultAlpaEfiField.setDocument(new HexIntegerDocument(defaultAlpaEfiField, 2, 0xef));
        defaultAlpaOpenBootField.setDocument(new HexIntegerDocument(defaultAlpaOpenBootField, 2, 0xef));
        
        // Only this timer field has the plain default document, so the hex text placed in it
        // during loading is shown without any filtering.
        plogiRetryTimerOpenBootField.setBackground(Color.GRAY);
        plogiRetryTimerOpenBootField.setEditable(false);
        
        JPanel instructionsPanel = new JPanel();
        instructionsPanel.setBorder(BorderFactory.createEtchedBorder());
        GridBagLayout instructionsPanelLayout = new GridBagLayout();
        GridBagConstraints instructionsPanelConstraints = new GridBagConstraints();
        instructionsPanel.setLayout(instructionsPanelLayout);
        instructionsPanelConstraints.fill = GridBagConstraints.BOTH;
        instructionsPanelConstraints.insets = new Insets(7, 8, 7, 8);
        instructionsPanelConstraints.gridwidth = 1;
        instructionsPanelConstraints.gridheight = 1;
        instructionsPanelConstraints.gridx = 0;
        instructionsPanelConstraints.gridy = 0;
        instructionsPanelConstraints.weightx = 100;
        instructionsPanelConstraints.weighty = 100;
        instructionsPanel.add(instructions, instructionsPanelConstraints);
        
        // Two columns of checkboxes. Column 0 holds start unit, spinup delay and auto boot sector;
        // column 1 holds EDD 3.0 and environment variable.
        JPanel checkboxPanel = new JPanel();
        GridBagLayout checkboxPanelLayout = new GridBagLayout();
        GridBagConstraints checkboxPanelConstraints = new GridBagConstraints();
        checkboxPanel.setLayout(checkboxPanelLayout);
        checkboxPanelConstraints.fill = GridBagConstraints.HORIZONTAL;
        checkboxPanelConstraints.weightx = 100;
        checkboxPanelConstraints.weighty = 100;
        
        checkboxPanelConstraints.gridx = 0;
        checkboxPanelConstraints.gridy = 0;
        checkboxPanelConstraints.insets = new Insets(10, 5, 15, 10);
        checkboxPanel.add(enableStartUnitCommandCheckbox, checkboxPanelConstraints);
        checkboxPanelConstraints.gridy = 1;
        checkboxPanel.add(enableSpinupDelayCheckbox, checkboxPanelConstraints);
        checkboxPanelConstraints.gridy = 2;
        checkboxPanel.add(enableAutoBootSectorCheckbox, checkboxPanelConstraints);
        
        checkboxPanelConstraints.gridx = 1;
        checkboxPanelConstraints.gridy = 0;
        checkboxPanelConstraints.insets = new Insets(10, 10, 15, 10);
        checkboxPanel.add(enableEdd30Checkbox, checkboxPanelConstraints);
        checkboxPanelConstraints.gridy = 1;
        checkboxPanel.add(enableEnvironmentVariableCheckbox, checkboxPanelConstraints);
        
        // Label in column 0, control in column 1, anchored west with zero weight, so controls keep
        // their natural size instead of stretching.
        JPanel objPanelX86 = new JPanel();
        GridBagLayout objPanelX86Layout = new GridBagLayout();
        GridBagConstraints objPanelX86Constraints = new GridBagConstraints();
        objPanelX86.setLayout(objPanelX86Layout);
        objPanelX86Constraints.fill = GridBagConstraints.NONE;
        objPanelX86Constraints.anchor = GridBagConstraints.WEST;
        objPanelX86Constraints.weightx = 0;
        objPanelX86Constraints.weighty = 0;
        
        objPanelX86Constraints.gridx = 0;
        objPanelX86Constraints.gridy = 0;
        objPanelX86Constraints.insets = new Insets(10, 10, 15, 10);
        objPanelX86.add(autoScan, objPanelX86Constraints);
        objPanelX86Constraints.gridx = 1;
        objPanelX86.add(autoScanComboBox, objPanelX86Constraints);
        objPanelX86Constraints.gridx = 0;
        objPanelX86Constraints.gridy = 1;
        objPanelX86.add(plogiRetryTimerX86, objPanelX86Constraints);
        objPanelX86Constraints.gridx = 1;
        objPanelX86.add(plogiRetryTimerX86ComboBox, objPanelX86Constraints);
        
        // The AL_PA row is skipped for FCoE functions. The value loading and saveSettings test the
        // same condition, so the field stays empty and 0 is written.
        if (!fwTarget.isFcoeFunction()) {
            objPanelX86Constraints.gridx = 0;
            objPanelX86Constraints.gridy = 2;
            objPanelX86.add(defaultAlpaX86, objPanelX86Constraints);
            objPanelX86Constraints.gridx = 1;
            objPanelX86.add(defaultAlpaX86Field, objPanelX86Constraints);
        }
        
        // This stack of the checkbox panel above the label/control grid is what bootType 0
        // displays.
        JPanel userPanelX86 = new JPanel();
        GridBagLayout userPanelX86Layout = new GridBagLayout();
        GridBagConstraints userPanelX86Constraints = new GridBagConstraints();
        userPanelX86.setLayout(userPanelX86Layout);
        userPanelX86Constraints.fill = GridBagConstraints.HORIZONTAL;
        userPanelX86Constraints.weightx = 100;
        userPanelX86Constraints.weighty = 100;
        
        userPanelX86Constraints.gridx = 0;
        userPanelX86Constraints.gridy = 0;
        userPanelX86Constraints.insets = new Insets(10, 0, 15, 0);
        userPanelX86.add(checkboxPanel, userPanelX86Constraints);
        
        userPanelX86Constraints.gridy = 1;
        userPanelX86.add(objPanelX86, userPanelX86Constraints);
        
        
        // The field and its range label share one FlowLayout panel so they occupy a single grid
        // cell beside the label.
        JPanel maxLunsPanel = new JPanel(new FlowLayout());
        maxLunsPanel.add(maxLunsPerTargetField);
        maxLunsPanel.add(maxLunsPerTargetRange);
        
        JPanel resetDelayPanel = new JPanel(new FlowLayout());
        resetDelayPanel.add(resetDelayTimerField);
        resetDelayPanel.add(resetDelayTimerRange);
        
        JPanel objPanelEfi = new JPanel();
        GridBagLayout objPanelEfiLayout = new GridBagLayout();
        GridBagConstraints objPanelEfiConstraints = new GridBagConstraints();
        objPanelEfi.setLayout(objPanelEfiLayout);
        objPanelEfiConstraints.fill = GridBagConstraints.NONE;
        objPanelEfiConstraints.anchor = GridBagConstraints.WEST;
        objPanelEfiConstraints.weightx = 0;
        objPanelEfiConstraints.weighty = 0;
        
        objPanelEfiConstraints.gridx = 0;
        objPanelEfiConstraints.gridy = 0;
        objPanelEfiConstraints.insets = new Insets(10, 10, 15, 10);
        objPanelEfi.add(devicePath, objPanelEfiConstraints);
        objPanelEfiConstraints.gridx = 1;
        objPanelEfi.add(devicePathComboBox, objPanelEfiConstraints);
        
        objPanelEfiConstraints.gridy = 1;
        objPanelEfiConstraints.gridx = 0;
        objPanelEfi.add(bootTargetScan, objPanelEfiConstraints);
        objPanelEfiConstraints.gridx = 1;
        objPanelEfi.add(bootTargetScanComboBox, objPanelEfiConstraints);
        
        objPanelEfiConstraints.gridy = 2;
        objPanelEfiConstraints.gridx = 0;
        objPanelEfi.add(maxLunsPerTarget, objPanelEfiConstraints);
        objPanelEfiConstraints.gridx = 1;
        objPanelEfi.add(maxLunsPanel, objPanelEfiConstraints);
        
        objPanelEfiConstraints.gridy = 3;
        objPanelEfiConstraints.gridx = 0;
        objPanelEfi.add(resetDelayTimer, objPanelEfiConstraints);
        objPanelEfiConstraints.gridx = 1;
        objPanelEfi.add(resetDelayPanel, objPanelEfiConstraints);
        
        objPanelEfiConstraints.gridy = 4;
        objPanelEfiConstraints.gridx = 0;
        objPanelEfi.add(plogiRetryTimerEfi, objPanelEfiConstraints);
        objPanelEfiConstraints.gridx = 1;
        objPanelEfi.add(plogiRetryTimerEfiComboBox, objPanelEfiConstraints);
        
        // Same FCoE rule as the type 0 panel. Here the AL_PA row would have been row 5, after the
        // timer.
        if (!fwTarget.isFcoeFunction()) {
            objPanelEfiConstraints.gridy = 5;
            objPanelEfiConstraints.gridx = 0;
            objPanelEfi.add(defaultAlpaEfi, objPanelEfiConstraints);
            objPanelEfiConstraints.gridx = 1;
            objPanelEfi.add(defaultAlpaEfiField, objPanelEfiConstraints);
        }
        
        JPanel objPanelOpenBoot = new JPanel();
        GridBagLayout objPanelOpenBootLayout = new GridBagLayout();
        GridBagConstraints objPanelOpenBootConstraints = new GridBagConstraints();
        objPanelOpenBoot.setLayout(objPanelOpenBootLayout);
        objPanelOpenBootConstraints.fill = GridBagConstraints.NONE;
        objPanelOpenBootConstraints.anchor = GridBagConstraints.WEST;
        objPanelOpenBootConstraints.weightx = 0;
        objPanelOpenBootConstraints.weighty = 0;
        
        objPanelOpenBootConstraints.gridx = 0;
        objPanelOpenBootConstraints.gridy = 0;
        objPanelOpenBootConstraints.insets = new Insets(10, 10, 15, 10);
        objPanelOpenBoot.add(plogiRetryTimerOpenBoot, objPanelOpenBootConstraints);
        objPanelOpenBootConstraints.gridx = 1;
        objPanelOpenBoot.add(plogiRetryTimerOpenBootField, objPanelOpenBootConstraints);
        
        // For FCoE this leaves row 1 empty. GridBagLayout gives a row with no components no
        // height, so the SFS checkbox moves up.
        if (!fwTarget.isFcoeFunction()) {
            objPanelOpenBootConstraints.gridx = 0;
            objPanelOpenBootConstraints.gridy = 1;
            objPanelOpenBoot.add(defaultAlpaOpenBoot, objPanelOpenBootConstraints);
            objPanelOpenBootConstraints.gridx = 1;
            objPanelOpenBoot.add(defaultAlpaOpenBootField, objPanelOpenBootConstraints);
        }
        
        
        // The SFS checkbox spans both columns at row 2. It is the last add, so leaving gridwidth
        // at 2 affects nothing else.
        objPanelOpenBootConstraints.gridx = 0;
        objPanelOpenBootConstraints.gridy = 2;
        objPanelOpenBootConstraints.gridwidth = 2;
        objPanelOpenBootConstraints.insets = new Insets(10, 3, 15, 10);
        objPanelOpenBoot.add(enableSfsCheckbox, objPanelOpenBootConstraints);
        
        
        // The inner panel stacks the instructions in row 0 above the boot-type panel in row 1,
        // both stretching to fill.
        JPanel panel = new JPanel();
        GridBagLayout layout = new GridBagLayout();
        GridBagConstraints constraints = new GridBagConstraints();
        panel.setLayout(layout);
        constraints.fill = GridBagConstraints.BOTH;
        constraints.insets = new Insets(8, 10, 8, 10);
        constraints.gridwidth = 1;
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.weightx = 100;
        constraints.weighty = 100;
        
        panel.add(instructionsPanel, constraints);
        constraints.gridy = 1;
        
        // Only one of the three built panels is attached. The other two and their widgets stay off
        // screen, but they still exist and could be read.
        switch (bootType) {
            case 0:
                panel.add(userPanelX86, constraints);
                break;
            case 1:
                panel.add(objPanelEfi, constraints);
                break;
            case 2:
                panel.add(objPanelOpenBoot, constraints);
                break;
        }
        
        GridBagLayout myLayout = new GridBagLayout();
        GridBagConstraints myConstraints = new GridBagConstraints();
        this.setLayout(myLayout);
        myConstraints.fill = GridBagConstraints.BOTH;
        myConstraints.weightx = 100;
        myConstraints.weighty = 100;
        
        myConstraints.insets = new Insets(5, 10, 0, 10);
        this.add(panel, myConstraints);
        
        // Set the default size
        switch (bootType) {
            // Preferred and minimum sizes are equal, so a surrounding layout will not shrink the
            // panel below what the chosen sub-panel needs.
            case 0:
                this.setPreferredSize(new Dimension(460, 480));
                this.setMinimumSize(new Dimension(460, 480));
                break;
            case 1:
                this.setPreferredSize(new Dimension(580, 400));
                this.setMinimumSize(new Dimension(580, 400));
                break;
            case 2:
                this.setPreferredSize(new Dimension(440, 310));
                this.setMinimumSize(new Dimension(440, 310));
                break;
        }
        
        // Every getter and setter on bootParams is passed true, in both loading and saving, so
        // both sides use the same variant of each value.
        switch (bootType) {
            case 0:
                // The stored timer value is used directly as a combo index here and in case 1, but
                // in case 2 it is rendered as hex text instead.
                plogiRetryTimerX86ComboBox.setSelectedIndex(bootParams.getPlogiRetryTimerValue(true));
                
                if (!fwTarget.isFcoeFunction()) {
                    // Integer.toHexString gives lowercase without padding, e.g. 0xe8 becomes "e8"
                    // and 1 becomes "1". HexIntegerDocument then stores it uppercased as "E8".
                    defaultAlpaX86Field.setText(Integer.toHexString(bootParams.getDefaultAlpaValue(true)));
                }
                autoScanComboBox.setSelectedIndex(bootParams.getAutoScanValue(true));
                enableEdd30Checkbox.setSelected(bootParams.isEdd30Enabled(true));
                enableSpinupDelayCheckbox.setSelected(bootParams.isSpinupDelayEnabled(true));
                enableAutoBootSectorCheckbox.setSelected(bootParams.isAutoBootSectorEnabled(true));
                enableStartUnitCommandCheckbox.setSelected(bootParams.isStartUnitCommandEnabled(true));
                enableEnvironmentVariableCheckbox.setSelected(bootParams.isEnvVarEnabled(true));
                
                break;
            case 1:
                plogiRetryTimerEfiComboBox.setSelectedIndex(bootParams.getPlogiRetryTimerValue(true));
                if (!fwTarget.isFcoeFunction()) {
                    defaultAlpaEfiField.setText(Integer.toHexString(bootParams.getDefaultAlpaValue(true)));
                }
                devicePathComboBox.setSelectedIndex(bootParams.getDevicePathSelectionValue(true));
                bootTargetScanComboBox.setSelectedIndex(bootParams.getBootTargetScanValue(true));
                // A value within 0..4096 passes the validator on this setText. For example, 5000
                // parses but exceeds 4096, so it is rejected and the field stays blank.
                maxLunsPerTargetField.setText(Integer.toString(bootParams.getMaxLunsPerTargetValue(true)));
                resetDelayTimerField.setText(Integer.toString(bootParams.getResetDelayTimerValue(true)));
                
                break;
            case 2:
                // Rendered in hex for display only. This field is never parsed back when saving.
                plogiRetryTimerOpenBootField.setText(Integer.toHexString(bootParams.getPlogiRetryTimerValue(true)));
                
                if (!fwTarget.isFcoeFunction()) {
                    defaultAlpaOpenBootField.setText(Integer.toHexString(bootParams.getDefaultAlpaValue(true)));
                }
                enableSfsCheckbox.setSelected(bootParams.isSfsEnabled(true));
                
                break;
        }
    }

    /**
     * Copies the widgets of the current boot type into bootParams. It returns 1 as soon as the
     * AL_PA text fails to parse and 0 after a full write. The return value is the only sign of
     * failure, so callers must check it before treating the settings as saved.
     */
    public int saveSettings() {
        switch (bootType) {
            case 0:

                // These two are written before the AL_PA parse, so they are already stored in
                // bootParams even when this branch returns 1.
                bootParams.setPlogiRetryTimer(plogiRetryTimerX86ComboBox.getSelectedIndex(), true);
                bootParams.setAutoScan(autoScanComboBox.getSelectedIndex(), true);

                // An empty field, or any FCoE function, is given "0" so the parse below yields 0
                // rather than throwing on an empty string.
                if(defaultAlpaX86Field.getText().length() == 0 || fwTarget.isFcoeFunction()) {
                    defaultAlpaX86Field.setText("0");
                }
                try {
                    // Parsed in radix 16, matching how it was displayed: "E8" gives 232 and "0"
                    // gives 0.
                    bootParams.setDefaultAlpa(Integer.parseInt(defaultAlpaX86Field.getText(), 16), true);
                } catch (Exception e) {
                    return 1;
                }

                bootParams.setEdd30Enabled(enableEdd30Checkbox.isSelected(), true);
                bootParams.setSpinupDelayEnabled(enableSpinupDelayCheckbox.isSelected(), true);
                bootParams.setAutoBootSectorEnabled(enableAutoBootSectorCheckbox.isSelected(), true);
                bootParams.setStartUnitCommandEnabled(enableStartUnitCommandCheckbox.isSelected(), true);
                bootParams.setEnvVarEnabled(enableEnvironmentVariableCheckbox.isSelected(), true);
                
                break;
            case 1:

                // The empty-field defaults come before any setter runs, so every parse below sees
                // at least "0". That "0" passes each validator because it is no larger than the
                // cap.
                if (defaultAlpaEfiField.getText().length() == 0 || fwTarget.isFcoeFunction()) {
                    defaultAlpaEfiField.setText("0");
                }
                if (maxLunsPerTargetField.getText().length() == 0) {
                    maxLunsPerTargetField.setText("0");
                }
                if (resetDelayTimerField.getText().length() == 0) {
                    resetDelayTimerField.setText("0");
                }

                try {
                    // AL_PA is parsed first in this branch, so a failure returns 1 before any of
                    // the type 1 settings are written.
                    bootParams.setDefaultAlpa(Integer.parseInt(defaultAlpaEfiField.getText(), 16), true);
                } catch (Exception e) {
                    return 1;
                }

                bootParams.setDevicePathSelection(devicePathComboBox.getSelectedIndex(), true);
                bootParams.setBootTargetScan(bootTargetScanComboBox.getSelectedIndex(), true);
                bootParams.setPlogiRetryTimer(plogiRetryTimerEfiComboBox.getSelectedIndex(), true);
                // Parsed in radix 10, matching the decimal-only IntegerInputValidator on these
                // fields. For example, "128" gives 128.
                bootParams.setMaxLunsPerTarget(Integer.parseInt(maxLunsPerTargetField.getText(), 10), true);
                bootParams.setResetDelayTimer(Integer.parseInt(resetDelayTimerField.getText(), 10), true);
                
                break;
            case 2:
                if (defaultAlpaOpenBootField.getText().length() == 0 || fwTarget.isFcoeFunction()) {
                    // "00" parses to 0, the same result as "0" in the other branches. Inserting it
                    // fills both hex positions, so the document moves focus onward.
                    defaultAlpaOpenBootField.setText("00");
                }

                try {
                    bootParams.setDefaultAlpa(Integer.parseInt(defaultAlpaOpenBootField.getText(), 16), true);
                } catch (Exception e) {
                    return 1;
                }
                
                // Only AL_PA and SFS are saved for this boot type. The read-only timer field is
                // not read.
                bootParams.setSfsEnabled(enableSfsCheckbox.isSelected(), true);
                
                break;
        }
        
        return 0;
    }
    
    /**
     * Document that vetoes an insertion with a system beep instead of storing it. It reads the
     * current text from the owning text field, so it must be installed on that same field.
     */
    class HexIntegerDocument extends PlainDocument {
        private JTextField textField;
        /**
         * maxlen is a character count and maxVal an inclusive upper bound on the parsed hex value.
         */
        int maxlen, maxVal;
        
        public HexIntegerDocument(JTextField tf, int ml, int mv) {
            super();
            
            textField = tf;
            maxlen = ml;
            maxVal = mv;
        }
        
        /**
         * Checks happen in order, each one beeping and dropping the whole insert on failure. First
         * the current length is compared with maxlen. Then the inserted text alone must parse as
         * hex, which also rejects an empty string. Finally the would-be result must not exceed
         * maxVal. For example, with "E" in the field, typing "F" gives "EF" = 239 ≤ 239 and is
         * kept, while "F" then "F" gives "FF" = 255 and is refused.
         */
        public void insertString(int offs, String s, AttributeSet a)
        throws BadLocationException 
        {
            // The length limit is measured on the text before the insert, so any insert into a
            // field already holding maxlen characters is refused.
            if (textField.getText().length() >= maxlen ) {
                Toolkit.getDefaultToolkit().beep();
                return;
            } 
    
            try {
                Integer.parseInt(s, 16);
                
            } catch (Exception e) {
              Toolkit.getDefaultToolkit().beep();
              return;
            }
            
            // Splices s into the current text at offs to get exactly what the field would hold if
            // the insert were allowed.
            String text = textField.getText();
            
            String resString;
            
            if(offs == 0) {
                resString = s + text;
            } else {
                resString = text.substring(0, offs) + s + text.substring(offs);
            }
            

            if((Integer.parseInt(resString, 16) > maxVal)) {
                Toolkit.getDefaultToolkit().beep();
                return;
            }
            
            // Hex parsing ignores case, so validation is done first and only the stored text is
            // uppercased. "e8" and "E8" therefore both end up shown as "E8".
            super.insertString(offs, s.toUpperCase(), a);
            
            // Once the field is full, focus moves to the next component so typing can continue
            // there. This also happens when setText fills the field during loading.
            if (textField.getText().length() >= maxlen ) {
                textField.transferFocus();
                return;
            } 
        }
        
        /**
         * Deletion is never checked, so the field may be left empty or with any shorter prefix.
         * saveSettings turns an empty field into 0.
         */
        public void remove(int offs, int len) throws BadLocationException {
            super.remove(offs, len);
        }
    }
    
    /**
     * Decimal counterpart of HexIntegerDocument, with only a value cap. The maximum length is
     * derived from the cap instead of being passed in.
     */
    class IntegerInputValidator extends PlainDocument {
        private JTextField textField;
        long maxval;
        
        public IntegerInputValidator(JTextField tf, long mv) {
            super();
            
            textField = tf;
            maxval = mv;  
        }
        
        public void insertString(int offs, String s, AttributeSet a)
        throws BadLocationException 
        {
            int radix = 10;
            // The length cap is the digit count of maxval: 4096 allows 4 characters and 255 allows
            // 3.
            int maxlen = Long.toString(maxval).length();
            
            if (textField.getText().length() >= maxlen ) {
                Toolkit.getDefaultToolkit().beep();
                return;
            }
    
            try {
                // Long parsing is used so that both the single insert and the spliced result can
                // be compared with the long cap directly.
                Long.parseLong(s, radix);
                
            } catch (Exception e) {
              Toolkit.getDefaultToolkit().beep();
              return;
            }
    
            String text = textField.getText();
    
            String resString;
            
            if(offs == 0) {
                resString = s + text;
            } else {
                resString = text.substring(0, offs) + s + text.substring(offs);
            }
            
            // The spliced text must not exceed maxval. For example, with "25" in the reset delay
            // field, appending "5" gives 255 and is kept, while appending "6" gives 256 and beeps.
            if((Long.parseLong(resString, radix) > maxval)) {
                Toolkit.getDefaultToolkit().beep();
                return;
            }
            
            super.insertString(offs, s, a);
        }
        
        /**
         * Whatever is deleted, the field may end up empty. saveSettings supplies "0" for that case
         * rather than this document refusing the deletion.
         */
        public void remove(int offs, int len) throws BadLocationException {
            String resString;
            String text = textField.getText();
            int radix = 10;
            
            if(offs == 0) {
                resString = text.substring(len);
            }
            else if (offs == len -1) {
                resString = text.substring(0, offs);
            } else {
                resString = text.substring(0,offs) + text.substring(offs + len);
            }
            
            // allow the removal without enforcing a minimum value
            super.remove(offs, len);
        }
    }
    
}
