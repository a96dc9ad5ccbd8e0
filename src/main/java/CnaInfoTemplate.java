/*
 * Shows one converged adapter's attributes in a Swing panel and lets the user change its
 * personality, VNTag setting and channel management type, and open the feature license dialogs,
 * all through RmStub calls. The constructor builds every control once. fillOutForm(HbaInfo,
 * boolean) must run with the selected adapter before any handler, because the handlers read the
 * hbaInfo, hbaFeature and saved channel values it stores. fillOutForm queries attributes,
 * features, licenses, personalities and channel data in turn, and hides or disables whole panels
 * by result. The ignoreVnTagStateChange and ignoreEvents flags stop listeners from acting while
 * code sets the checkbox or fills the combo box.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.FocusEvent;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.text.DefaultCaret;

/**
 * A JPanel the host embeds directly. From outside, only the constructor, fillOutForm,
 * refreshPersonalityInfo, dialogDispose and the package-private isConfigurableInfoValid can be
 * reached; every widget and handler is private.
 */
public class CnaInfoTemplate extends javax.swing.JPanel {

    public static final String PERSONALITY_NOT_SUPPORTED = "Personality name is invalid or is not supported.";
    /**
     * UNABLE_TO_CHANGE_PERSONALITY and CANNOT_RETRIEVE_PERSONALITY_INFO end in spaces because the
     * text from Error.hbaErrorToString is appended straight after them, followed by a period.
     */
    public static final String UNABLE_TO_CHANGE_PERSONALITY = "Unable to change personality.  ";
    public static final String CHANGE_PERSONALITY_TITLE = "Change Adapter Personality";
    public static final String PERSONALITY_CHANGED_SUCCESSFULLY = "The personality has been changed.";
    /**
     * Chosen by applyButtonActionPerformed when the newly applied personality differs from the one
     * shown as current. The shorter PERSONALITY_CHANGED_SUCCESSFULLY is used when they match.
     */
    public static final String PERSONALITY_CHANGED_SUCCESSFULLY_REBOOT = "The personality has been changed.  A system reboot is required\n"
	    + "to run with the new personality.";
    public static final String CANNOT_RETRIEVE_PERSONALITY_INFO = "Cannot retrieve personality information.  ";

    public static final String CANNOT_SET_VNTAG = "Cannot change VNTag setting.";
    /**
     * Shown after every successful VNTag call, whether the box was checked or cleared.
     */
    public static final String VNTAG_REBOOT_MESSAGE = "The VNTag setting has been changed, however, the\nchange will not become effective until after the\nsystem has been rebooted.";
    public static final String ENABLE_DISABLE_TITLE = "Change VNTag Setting";

    /**
     * Base text of the warning shown after a channel management change when configured and current
     * values differ. The two messages below may be appended to it.
     */
    public static final String REBOOT_MESSAGE =
	    "The requested channel management state change has been made, but has not yet been activated.\nPlease reboot the system to activate your change.";
    /**
     * Starts with two line breaks so it reads as its own paragraph. It is appended only when the
     * saved configured type is 2 or 4, the codes sent for vNIC1 and UFP.
     */
    public static final String MATCHING_SWITCH_MESSAGE =
	    "\n\nUse of IBM Virtual Fabric Mode (vNIC-1) or IBM Unified Fabric Port Mode (UFP) requires that\nthe switch support the respective functionality.";
    /**
     * INVALID_CONFIG_MESSAGE_1 and INVALID_CONFIG_MESSAGE_2 wrap the name ChannelInfo.typeToString
     * gives for the configured type. They are added only when isConfigurableInfoValid rejects the
     * reloaded channel list.
     */
    public static final String INVALID_CONFIG_MESSAGE_1 =
	    "\n\nThe current channel configuration is not valid. Be sure to visit the Channel\nManagement tab and correct your ";
    public static final String INVALID_CONFIG_MESSAGE_2 = " channel configuration prior to rebooting.";

    /**
     * Shown, and the change refused, when feature list index 434 reads 1 and the user picked
     * anything other than None.
     */
    public static final String SRIOV_CONFLICT_MESSAGE =
	    "SR-IOV is enabled on at least one port of this adapter. It must be disabled\non all ports before the Channel Management mode can be set.";

    // HBA temperature states
    private static final int HBA_TEMP_STATE_NOT_SUPPORTED = 0;
    /**
     * Compared with HbaAttributes.getHbaTemperatureState() in fillOutForm. Only states 0 to 3 have
     * a branch, so state 4 leaves the temperature field and error label as they were.
     */
    private static final int HBA_TEMP_STATE_NORMAL = 1;
    private static final int HBA_TEMP_STATE_WARNING = 2;
    private static final int HBA_TEMP_STATE_CRITICAL = 3;
    private static final int HBA_TEMP_STATE_RESET_REQUIRED = 4;

    /**
     * HTML so the JLabel can wrap the long text over several lines. The %s receives the adapter
     * serial number through String.format in fillOutForm.
     */
    public static final String OEM_MGMT_NOTE_HP_ONEVIEW = "<html>Warning: <br>"
	    + "\n1. One Command Manager has detected that the HPE Network Adapter with Serial Number %s on this server is being managed by HPE OneView.<br>"
	    + "\n2. Using One Command Manager for adapter configuration changes when the adapter is being managed by Hewlett Packard Enterprise OneView is unsupported and should be avoided.<br>"
	    + "\n3. One Command Manager should only be used for viewing the settings for Network Adapter(s) that are managed by HPE OneView.<br>"
	    + "\n4. To prevent potential configuration conflicts, you should only use Hewlett Packard Enterprise OneView to configure this adapter. Refer to the Hewlett Packard Enterprise OneView documentation for more details.<br>"
	    + "</html>";

    /**
     * Passed as owner to the modal dialogs and queried for read-only mode, guest-OS selection and
     * the selected tree node.
     */
    private HBAnyware hbaAnyware;
    private RmStub rmstub;
    /**
     * Stays null until fillOutForm stores it. Every handler and refreshPersonalityInfo reads its
     * proxy address and port WWN, so none of them may run before the first fill.
     */
    private HbaInfo hbaInfo;
    /**
     * Refers to this panel and is used as parent of the VNTag result dialogs.
     */
    private CnaInfoTemplate cnaInfoTemplate;
    private LicenseFeaturesDialog licenseFeaturesDialog;
    private InstallFeatureLicensesDialog installFeatureLicensesDialog;
    /**
     * Holds only the most recently opened license dialog, so dialogDispose can close it. Each
     * button click replaces it.
     */
    private JDialog dialog;

    /**
     * Class constructor.
     * @param mdiLayout unused
     * @param hbaAnyware main application class
     * @param rmstub API handle
     * @param sdi unused
     */
    public CnaInfoTemplate(boolean mdiLayout, HBAnyware hbaAnyware,
	    RmStub rmstub, boolean sdi) {
	// Must come first: the lines below use modelField and the other widgets it creates.
	initComponents();
	// non-GUI class variable initialization
	this.rmstub = rmstub;
	this.hbaAnyware = hbaAnyware;
	this.cnaInfoTemplate = this;
	defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
	waitCursor = new Cursor(Cursor.WAIT_CURSOR);
	
	// map information colors
	colorRed = Color.red;
	// These four colors paint the temperature field in fillOutForm: green for normal, orange for
	// warning, red for critical or over range, and black when temperature is not supported.
	colorRed = colorRed.darker();
	colorBlack = Color.black;
	colorBlack = colorBlack.darker();
	colorGreen = Color.green;
	colorGreen = colorGreen.darker();
	colorOrange = Color.orange;
	colorOrange = colorOrange.darker();

	// first create a TextFieldCaret object
	TextFieldCaret txFieldCaret = new TextFieldCaret(modelField);

	// then set the JTextField's caret
	modelField.setCaret(txFieldCaret);
    }

    /**
     * Builds every widget and wires each listener to a private handler. Each titled panel uses
     * GroupLayout, the label and value columns use GridLayouts whose rows line up one to one, and
     * this panel uses a GridBagLayout so the scroll pane fills it.
     */
    private void initComponents() {
	jInternalFrame1 = new javax.swing.JInternalFrame();
	personalityButtonGroup = new javax.swing.ButtonGroup();
	TopPanelScrollPane = new javax.swing.JScrollPane();
	attributesPanel = new javax.swing.JPanel();
	personalityPanel = new javax.swing.JPanel();
	currentPersonalityLabel = new javax.swing.JLabel();
	currentPersonalityField = new javax.swing.JLabel();
	afterRebootPersonalitypanel = new javax.swing.JPanel();
	fcoeRadioButton = new javax.swing.JRadioButton();
	iscsiRadioButton = new javax.swing.JRadioButton();
	nicOnlyRadioButton = new javax.swing.JRadioButton();
	applyButton = new javax.swing.JButton();
	licenseFeaturesPanel = new javax.swing.JPanel();
	showLicenseFeaturesButton = new javax.swing.JButton();
	installFeatureLicensesButton = new javax.swing.JButton();
	attributeLabelPanel = new javax.swing.JPanel();
	modelLabel = new javax.swing.JLabel();
	serialNumberLabel = new javax.swing.JLabel();
	activeFirmwareVersionLabel = new javax.swing.JLabel();
	firmwareStateLabel = new javax.swing.JLabel();
	biosVersionLabel = new javax.swing.JLabel();
	hardwareVersionLabel = new javax.swing.JLabel();
	ncsiVersionLabel = new javax.swing.JLabel();
	iplFileNameLabel = new javax.swing.JLabel();
	PCIExpressLinkSpeedLabel = new javax.swing.JLabel();
	PCIExpressBusWidthLabel = new javax.swing.JLabel();
	adapterTemperatureLabel = new javax.swing.JLabel();
	asicCountLabel = new javax.swing.JLabel();
	vnTagCheckbox = new javax.swing.JCheckBox();
	attributeDataPanel = new javax.swing.JPanel();
	modelField = new javax.swing.JTextField();
	serialNumberField = new javax.swing.JLabel();
	activeFirmwareVersionField = new javax.swing.JLabel();
	firmwareStateField = new javax.swing.JLabel();
	biosVersionField = new javax.swing.JLabel();
	hardwareVersionField = new javax.swing.JLabel();
	ncsiVersionField = new javax.swing.JLabel();
	iplFileNameField = new javax.swing.JLabel();
	PCIExpressLinkSpeedField = new javax.swing.JLabel();
	PCIExpressBusWidthField = new javax.swing.JLabel();
	adapterTemperatureField = new javax.swing.JLabel();
	asicCountField = new javax.swing.JLabel();
	channelMgmtPanel = new javax.swing.JPanel();
	channelTypeLabel = new javax.swing.JLabel();
	channelTypeField = new javax.swing.JLabel();
	availableTypesComboBox = new javax.swing.JComboBox();
	typeAfterRebootLabel = new javax.swing.JLabel();
	applyChanMgmtButton = new javax.swing.JButton();
	noteLabel1 = new javax.swing.JLabel();
	noteLabel2 = new javax.swing.JLabel();
	errorMessageLabel = new javax.swing.JLabel();
	warningNote = new javax.swing.JLabel();

	jInternalFrame1.setVisible(true);

	// The scroll pane and attributesPanel ask for more width and height than this panel's own
	// preferred 534 by 400, so the attributes scroll when the panel is held at its preferred size.
	setMaximumSize(new java.awt.Dimension(534, 521));
	setPreferredSize(new java.awt.Dimension(534, 400));
	setLayout(new java.awt.GridBagLayout());

	TopPanelScrollPane.setBorder(javax.swing.BorderFactory.createEmptyBorder(
		1, 1, 1, 1));
	TopPanelScrollPane.setPreferredSize(new java.awt.Dimension(630, 520));

	attributesPanel
		.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1,
			1));
	attributesPanel.setPreferredSize(new java.awt.Dimension(670, 560));

	personalityPanel.setBorder(javax.swing.BorderFactory
		.createTitledBorder("Personality"));

	currentPersonalityLabel.setText("Current:");

	currentPersonalityField.setText(" ");

	afterRebootPersonalitypanel.setBorder(javax.swing.BorderFactory
		.createTitledBorder("After Reboot"));

	// The ButtonGroup keeps the three radio buttons mutually exclusive. getElements later returns
	// them in the order added: FCoE, iSCSI, NIC-only.
	personalityButtonGroup.add(fcoeRadioButton);
	fcoeRadioButton.setMnemonic('e');
	fcoeRadioButton.setText("FCoE");
	fcoeRadioButton.addActionListener(new java.awt.event.ActionListener() {
	    @Override
	    public void actionPerformed(java.awt.event.ActionEvent evt) {
		fcoeRadioButtonActionPerformed(evt);
	    }
	});

	personalityButtonGroup.add(iscsiRadioButton);
	iscsiRadioButton.setMnemonic('C');
	iscsiRadioButton.setText("iSCSI");
	iscsiRadioButton
		.addActionListener(new java.awt.event.ActionListener() {
		    @Override
		    public void actionPerformed(java.awt.event.ActionEvent evt) {
			iscsiRadioButtonActionPerformed(evt);
		    }
		});

	// Its text begins "NI". Personality matching compares only the first two characters of the
	// button text and the adapter's personality name.
	personalityButtonGroup.add(nicOnlyRadioButton);
	nicOnlyRadioButton.setMnemonic('N');
	nicOnlyRadioButton.setText("NIC-only");
	nicOnlyRadioButton
		.addActionListener(new java.awt.event.ActionListener() {
		    @Override
		    public void actionPerformed(java.awt.event.ActionEvent evt) {
			nicOnlyRadioButtonActionPerformed(evt);
		    }
		});

	// Stacks the three radio buttons vertically, left-aligned, inside the After Reboot border.
	javax.swing.GroupLayout afterRebootPersonalitypanelLayout = new javax.swing.GroupLayout(
		afterRebootPersonalitypanel);
	afterRebootPersonalitypanel.setLayout(afterRebootPersonalitypanelLayout);
	afterRebootPersonalitypanelLayout
		.setHorizontalGroup(afterRebootPersonalitypanelLayout
			.createParallelGroup(
				javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(
				afterRebootPersonalitypanelLayout
					.createSequentialGroup()
					.addContainerGap()
					.addGroup(
						afterRebootPersonalitypanelLayout
							.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
							.addComponent(
								nicOnlyRadioButton)
							.addComponent(
								iscsiRadioButton,
								javax.swing.GroupLayout.PREFERRED_SIZE,
								96,
								javax.swing.GroupLayout.PREFERRED_SIZE)
							.addComponent(
								fcoeRadioButton,
								javax.swing.GroupLayout.PREFERRED_SIZE,
								86,
								javax.swing.GroupLayout.PREFERRED_SIZE))
					.addContainerGap(36, Short.MAX_VALUE)));
	afterRebootPersonalitypanelLayout
		.setVerticalGroup(afterRebootPersonalitypanelLayout
			.createParallelGroup(
				javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(
				afterRebootPersonalitypanelLayout
					.createSequentialGroup()
					.addComponent(fcoeRadioButton)
					.addPreferredGap(
						javax.swing.LayoutStyle.ComponentPlacement.RELATED)
					.addComponent(iscsiRadioButton)
					.addPreferredGap(
						javax.swing.LayoutStyle.ComponentPlacement.RELATED)
					.addComponent(nicOnlyRadioButton)
					.addContainerGap(
						javax.swing.GroupLayout.DEFAULT_SIZE,
						Short.MAX_VALUE)));

	// Stays disabled until resolveApplyButton sees a selection that differs from the configured
	// personality.
	applyButton.setMnemonic('A');
	applyButton.setText("Apply");
	applyButton.addActionListener(new java.awt.event.ActionListener() {
	    @Override
	    public void actionPerformed(java.awt.event.ActionEvent evt) {
		applyButtonActionPerformed(evt);
	    }
	});

	// Lays out the Current label and value on one baseline row, then the After Reboot panel, then
	// Apply aligned to the trailing edge.
	javax.swing.GroupLayout personalityPanelLayout = new javax.swing.GroupLayout(
		personalityPanel);
	personalityPanel.setLayout(personalityPanelLayout);
	personalityPanelLayout
		.setHorizontalGroup(personalityPanelLayout
			.createParallelGroup(
				javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(
				personalityPanelLayout
					.createSequentialGroup()
					.addContainerGap()
					.addGroup(
						personalityPanelLayout
							.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING,
								false)
							.addGroup(
								personalityPanelLayout
									.createSequentialGroup()
									.addComponent(
										currentPersonalityLabel,
										javax.swing.GroupLayout.PREFERRED_SIZE,
										62,
										javax.swing.GroupLayout.PREFERRED_SIZE)
									.addPreferredGap(
										javax.swing.LayoutStyle.ComponentPlacement.RELATED)
									.addComponent(
										currentPersonalityField,
										javax.swing.GroupLayout.DEFAULT_SIZE,
										javax.swing.GroupLayout.DEFAULT_SIZE,
										Short.MAX_VALUE))
							.addGroup(
								personalityPanelLayout
									.createParallelGroup(
										javax.swing.GroupLayout.Alignment.TRAILING)
									.addComponent(
										applyButton,
										javax.swing.GroupLayout.PREFERRED_SIZE,
										72,
										javax.swing.GroupLayout.PREFERRED_SIZE)
									.addComponent(
										afterRebootPersonalitypanel,
										javax.swing.GroupLayout.PREFERRED_SIZE,
										javax.swing.GroupLayout.DEFAULT_SIZE,
										javax.swing.GroupLayout.PREFERRED_SIZE)))
					.addContainerGap(
						javax.swing.GroupLayout.DEFAULT_SIZE,
						Short.MAX_VALUE)));
	personalityPanelLayout
		.setVerticalGroup(personalityPanelLayout
			.createParallelGroup(
				javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(
				personalityPanelLayout
					.createSequentialGroup()
					.addContainerGap()
					.addGroup(
						personalityPanelLayout
							.createParallelGroup(
								javax.swing.GroupLayout.Alignment.BASELINE)
							.addComponent(
								currentPersonalityLabel)
							.addComponent(
								currentPersonalityField))
					.addPreferredGap(
						javax.swing.LayoutStyle.ComponentPlacement.RELATED)
					.addComponent(
						afterRebootPersonalitypanel,
						javax.swing.GroupLayout.PREFERRED_SIZE,
						javax.swing.GroupLayout.DEFAULT_SIZE,
						javax.swing.GroupLayout.PREFERRED_SIZE)
					.addPreferredGap(
						javax.swing.LayoutStyle.ComponentPlacement.RELATED,
						27, Short.MAX_VALUE)
					.addComponent(applyButton).addGap(20, 20, 20)));

	licenseFeaturesPanel.setBorder(javax.swing.BorderFactory
		.createTitledBorder("License Features"));

	// Opens LicenseFeaturesDialog in a modal window. fillOutForm enables it only when the adapter
	// reports at least one license entry.
	showLicenseFeaturesButton.setMnemonic('S');
	showLicenseFeaturesButton.setText("Show License Features...");
	showLicenseFeaturesButton
		.addActionListener(new java.awt.event.ActionListener() {
		    @Override
		    public void actionPerformed(java.awt.event.ActionEvent evt) {
			showLicenseFeaturesButtonActionPerformed(evt);
		    }
		});

	// Opens InstallFeatureLicensesDialog. It is disabled in read-only mode and on guest OS nodes.
	installFeatureLicensesButton.setMnemonic('I');
	installFeatureLicensesButton.setText("Install Feature Licenses...");
	installFeatureLicensesButton
		.addActionListener(new java.awt.event.ActionListener() {
		    @Override
		    public void actionPerformed(java.awt.event.ActionEvent evt) {
			installFeatureLicensesButtonActionPerformed(evt);
		    }
		});

	javax.swing.GroupLayout licenseFeaturesPanelLayout = new javax.swing.GroupLayout(
		licenseFeaturesPanel);
	licenseFeaturesPanel.setLayout(licenseFeaturesPanelLayout);
	licenseFeaturesPanelLayout
		.setHorizontalGroup(licenseFeaturesPanelLayout
			.createParallelGroup(
				javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(
				licenseFeaturesPanelLayout
					.createSequentialGroup()
					.addContainerGap()
					.addComponent(showLicenseFeaturesButton)
					.addGap(32, 32, 32)
					.addComponent(installFeatureLicensesButton)
					.addContainerGap(
						javax.swing.GroupLayout.DEFAULT_SIZE,
						Short.MAX_VALUE)));
	licenseFeaturesPanelLayout
		.setVerticalGroup(licenseFeaturesPanelLayout
			.createParallelGroup(
				javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(
				licenseFeaturesPanelLayout
					.createSequentialGroup()
					.addContainerGap()
					.addGroup(
						licenseFeaturesPanelLayout
							.createParallelGroup(
								javax.swing.GroupLayout.Alignment.BASELINE)
							.addComponent(
								showLicenseFeaturesButton)
							.addComponent(
								installFeatureLicensesButton))
					.addContainerGap(15, Short.MAX_VALUE)));

	// Twelve rows, one per attribute label, in the same order as the twelve value components in
	// attributeDataPanel. fillOutForm rebuilds both panels together and must keep their orders
	// matched, or labels and values drift apart.
	attributeLabelPanel.setLayout(new java.awt.GridLayout(12, 1));

	modelLabel.setText("Model:");
	attributeLabelPanel.add(modelLabel);

	serialNumberLabel.setText("Serial Number:");
	attributeLabelPanel.add(serialNumberLabel);

	activeFirmwareVersionLabel.setText("Active Firmware Version:");
	attributeLabelPanel.add(activeFirmwareVersionLabel);

	firmwareStateLabel.setText("Firmware State:");
	attributeLabelPanel.add(firmwareStateLabel);

	biosVersionLabel.setText("BIOS Version :");
	attributeLabelPanel.add(biosVersionLabel);

	hardwareVersionLabel.setText("HW Version:");
	attributeLabelPanel.add(hardwareVersionLabel);

	ncsiVersionLabel.setText("NCSI Version:");
	attributeLabelPanel.add(ncsiVersionLabel);

	iplFileNameLabel.setText("IPL File Name:");
	attributeLabelPanel.add(iplFileNameLabel);

	PCIExpressLinkSpeedLabel.setText("PCI Express Link Speed:");
	attributeLabelPanel.add(PCIExpressLinkSpeedLabel);

	PCIExpressBusWidthLabel.setText("PCI Express Bus Width:");
	attributeLabelPanel.add(PCIExpressBusWidthLabel);

	adapterTemperatureLabel.setText("Adapter Temperature:");
	attributeLabelPanel.add(adapterTemperatureLabel);

	asicCountLabel.setText("ASICs:");
	attributeLabelPanel.add(asicCountLabel);

	// Has two listeners, and only the item listener acts. Item events also fire when code calls
	// setSelected, which is why fillOutForm wraps its setSelected calls in ignoreVnTagStateChange.
	vnTagCheckbox.setText("Enable VNTag");
	vnTagCheckbox.addItemListener(new java.awt.event.ItemListener() {
	    @Override
	    public void itemStateChanged(java.awt.event.ItemEvent evt) {
		vnTagCheckboxItemStateChanged(evt);
	    }
	});
	vnTagCheckbox.addActionListener(new java.awt.event.ActionListener() {
	    @Override
	    public void actionPerformed(java.awt.event.ActionEvent evt) {
		vnTagCheckboxActionPerformed(evt);
	    }
	});

	attributeDataPanel.setLayout(new java.awt.GridLayout(12, 1));

	// The model is the only value shown in a read-only, transparent JTextField instead of a label,
	// which gives it a caret for moving through text wider than the column. fillOutForm sets the
	// caret to 0 so the start of the text shows.
	modelField.setEditable(false);
	modelField.setMaximumSize(new java.awt.Dimension(50, Integer.MAX_VALUE));
	modelField.setOpaque(false);
	modelField.addActionListener(new java.awt.event.ActionListener() {
	    @Override
	    public void actionPerformed(java.awt.event.ActionEvent evt) {
		modelFieldActionPerformed(evt);
	    }
	});
	attributeDataPanel.add(modelField);

	serialNumberField.setText("            ");
	attributeDataPanel.add(serialNumberField);

	activeFirmwareVersionField.setText("           ");
	attributeDataPanel.add(activeFirmwareVersionField);

	firmwareStateField.setText("  ");
	attributeDataPanel.add(firmwareStateField);

	biosVersionField.setText("            ");
	attributeDataPanel.add(biosVersionField);

	hardwareVersionField.setText(" ");
	attributeDataPanel.add(hardwareVersionField);

	// The NCSI and IPL values start with no text; the other values carry blank or default
	// placeholders until fillOutForm sets them.
	attributeDataPanel.add(ncsiVersionField);

	attributeDataPanel.add(iplFileNameField);

	PCIExpressLinkSpeedField.setText(" ");
	attributeDataPanel.add(PCIExpressLinkSpeedField);

	PCIExpressBusWidthField.setText(" ");
	attributeDataPanel.add(PCIExpressBusWidthField);

	// The placeholders "Normal" and "1" show until fillOutForm reads the real temperature and ASIC
	// count.
	adapterTemperatureField.setText("Normal");
	attributeDataPanel.add(adapterTemperatureField);

	asicCountField.setText("1");
	attributeDataPanel.add(asicCountField);

	channelMgmtPanel.setBorder(javax.swing.BorderFactory
		.createTitledBorder("Channel Management"));

	channelTypeLabel.setText("Current Management Type:");

	channelTypeField.setText("N/A");

	// Starts with one "N/A" entry. fillOutForm replaces the items whenever it fills the channel
	// panel.
	availableTypesComboBox.setModel(new javax.swing.DefaultComboBoxModel(
		new String[] { "N/A" }));
	availableTypesComboBox
		.addItemListener(new java.awt.event.ItemListener() {
		    @Override
		    public void itemStateChanged(java.awt.event.ItemEvent evt) {
			availableTypesComboBoxItemStateChanged(evt);
		    }
		});

	typeAfterRebootLabel.setText("Management Type After Reboot:");

	applyChanMgmtButton.setText("Apply");
	applyChanMgmtButton
		.addActionListener(new java.awt.event.ActionListener() {
		    @Override
		    public void actionPerformed(java.awt.event.ActionEvent evt) {
			applyChanMgmtButtonActionPerformed(evt);
		    }
		});

	noteLabel1
		.setText("Note: Changing channel management type requires a");

	noteLabel2.setText("reboot to activate");

	// Places the current type and the after-reboot combo side by side, with Apply after the combo,
	// and puts the two note lines underneath.
	javax.swing.GroupLayout channelMgmtPanelLayout = new javax.swing.GroupLayout(
		channelMgmtPanel);
	channelMgmtPanel.setLayout(channelMgmtPanelLayout);
	channelMgmtPanelLayout
		.setHorizontalGroup(channelMgmtPanelLayout
			.createParallelGroup(
				javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(
				channelMgmtPanelLayout
					.createSequentialGroup()
					.addContainerGap()
					.addGroup(
						channelMgmtPanelLayout
							.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
							.addComponent(
								noteLabel2,
								javax.swing.GroupLayout.PREFERRED_SIZE,
								380,
								javax.swing.GroupLayout.PREFERRED_SIZE)
							.addGroup(
								channelMgmtPanelLayout
									.createSequentialGroup()
									.addGroup(
										channelMgmtPanelLayout
											.createParallelGroup(
												javax.swing.GroupLayout.Alignment.LEADING,
												false)
											.addComponent(
												channelTypeLabel,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE)
											.addComponent(
												typeAfterRebootLabel,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE))
									.addPreferredGap(
										javax.swing.LayoutStyle.ComponentPlacement.RELATED)
									.addGroup(
										channelMgmtPanelLayout
											.createParallelGroup(
												javax.swing.GroupLayout.Alignment.LEADING,
												false)
											.addComponent(
												availableTypesComboBox,
												0,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE)
											.addComponent(
												channelTypeField,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE))
									.addGap(18, 18, 18)
									.addComponent(
										applyChanMgmtButton,
										javax.swing.GroupLayout.PREFERRED_SIZE,
										72,
										javax.swing.GroupLayout.PREFERRED_SIZE))
							.addComponent(
								noteLabel1,
								javax.swing.GroupLayout.PREFERRED_SIZE,
								380,
								javax.swing.GroupLayout.PREFERRED_SIZE))
					.addContainerGap(
						javax.swing.GroupLayout.DEFAULT_SIZE,
						Short.MAX_VALUE)));

	channelMgmtPanelLayout.setVerticalGroup(channelMgmtPanelLayout
		.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		.addGroup(
			channelMgmtPanelLayout
				.createSequentialGroup()
				.addContainerGap()
				.addGroup(
					channelMgmtPanelLayout
						.createParallelGroup(
							javax.swing.GroupLayout.Alignment.BASELINE)
						.addComponent(channelTypeLabel)
						.addComponent(channelTypeField))
				.addPreferredGap(
					javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addGroup(
					channelMgmtPanelLayout
						.createParallelGroup(
							javax.swing.GroupLayout.Alignment.BASELINE)
						.addComponent(
							availableTypesComboBox,
							javax.swing.GroupLayout.PREFERRED_SIZE,
							javax.swing.GroupLayout.DEFAULT_SIZE,
							javax.swing.GroupLayout.PREFERRED_SIZE)
						.addComponent(typeAfterRebootLabel)
						.addComponent(applyChanMgmtButton))
				.addPreferredGap(
					javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(noteLabel1,
					javax.swing.GroupLayout.PREFERRED_SIZE, 18,
					javax.swing.GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(
					javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(noteLabel2)
				.addContainerGap(
					javax.swing.GroupLayout.DEFAULT_SIZE,
					Short.MAX_VALUE)));

	channelTypeField.getAccessibleContext().setAccessibleName("");

	// Placeholder text only. fillOutForm and refreshPersonalityInfo set the real message and
	// decide whether the label is visible.
	errorMessageLabel.setText("ERROR");

	warningNote.setForeground(java.awt.Color.red);
	warningNote.setText("Warning:");

	// Top to bottom: label and value columns side by side; the personality panel on the left
	// beside license features stacked over channel management; then the VNTag checkbox, the red
	// warning note and the error line.
	javax.swing.GroupLayout attributesPanelLayout = new javax.swing.GroupLayout(
		attributesPanel);
	attributesPanel.setLayout(attributesPanelLayout);
	attributesPanelLayout
		.setHorizontalGroup(attributesPanelLayout
			.createParallelGroup(
				javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(
				attributesPanelLayout
					.createSequentialGroup()
					.addGap(30, 30, 30)
					.addGroup(
						attributesPanelLayout
							.createParallelGroup(
								javax.swing.GroupLayout.Alignment.TRAILING)
							.addGroup(
								javax.swing.GroupLayout.Alignment.LEADING,
								attributesPanelLayout
									.createSequentialGroup()
									.addComponent(
										attributeLabelPanel,
										javax.swing.GroupLayout.PREFERRED_SIZE,
										182,
										javax.swing.GroupLayout.PREFERRED_SIZE)
									.addGap(18, 18, 18)
									.addComponent(
										attributeDataPanel,
										javax.swing.GroupLayout.PREFERRED_SIZE,
										400,
										javax.swing.GroupLayout.PREFERRED_SIZE))
							.addGroup(
								attributesPanelLayout
									.createSequentialGroup()
									.addGroup(
										attributesPanelLayout
											.createParallelGroup(
												javax.swing.GroupLayout.Alignment.TRAILING,
												false)
											.addComponent(
												errorMessageLabel,
												javax.swing.GroupLayout.Alignment.LEADING,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE)
											.addGroup(
												attributesPanelLayout
													.createParallelGroup(
														javax.swing.GroupLayout.Alignment.LEADING)
													.addComponent(
														vnTagCheckbox,
														javax.swing.GroupLayout.PREFERRED_SIZE,
														211,
														javax.swing.GroupLayout.PREFERRED_SIZE)
													.addGroup(
														attributesPanelLayout
															.createSequentialGroup()
															.addComponent(
																personalityPanel,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE)
															.addPreferredGap(
																javax.swing.LayoutStyle.ComponentPlacement.RELATED)
															.addGroup(
																attributesPanelLayout
																	.createParallelGroup(
																		javax.swing.GroupLayout.Alignment.LEADING,
																		false)
																	.addComponent(
																		channelMgmtPanel,
																		javax.swing.GroupLayout.DEFAULT_SIZE,
																		javax.swing.GroupLayout.DEFAULT_SIZE,
																		Short.MAX_VALUE)
																	.addComponent(
																		licenseFeaturesPanel,
																		javax.swing.GroupLayout.DEFAULT_SIZE,
																		javax.swing.GroupLayout.DEFAULT_SIZE,
																		Short.MAX_VALUE)))))
									.addGap(24, 24, 24))
							.addGroup(
								javax.swing.GroupLayout.Alignment.LEADING,
								attributesPanelLayout
									.createSequentialGroup()
									.addComponent(
										warningNote,
										javax.swing.GroupLayout.DEFAULT_SIZE,
										javax.swing.GroupLayout.DEFAULT_SIZE,
										Short.MAX_VALUE)
									.addGap(6, 6, 6)))
					.addGap(61, 61, 61)));
	// The value column is given zero minimum and preferred height and shares a parallel group with
	// the label column, so it stretches to the label column's height and rows stay aligned.
	attributesPanelLayout.setVerticalGroup(attributesPanelLayout
		.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		.addGroup(
			attributesPanelLayout
				.createSequentialGroup()
				.addGap(22, 22, 22)
				.addGroup(
					attributesPanelLayout
						.createParallelGroup(
							javax.swing.GroupLayout.Alignment.LEADING,
							false)
						.addComponent(
							attributeDataPanel,
							0,
							0,
							Short.MAX_VALUE)
						.addComponent(
							attributeLabelPanel,
							javax.swing.GroupLayout.DEFAULT_SIZE,
							247, Short.MAX_VALUE))
				.addGap(7, 7, 7)
				.addGroup(
					attributesPanelLayout
						.createParallelGroup(
							javax.swing.GroupLayout.Alignment.LEADING,
							false)
						.addGroup(
							attributesPanelLayout
								.createSequentialGroup()
								.addComponent(
									licenseFeaturesPanel,
									javax.swing.GroupLayout.PREFERRED_SIZE,
									javax.swing.GroupLayout.DEFAULT_SIZE,
									javax.swing.GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(
									javax.swing.LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(
									channelMgmtPanel,
									javax.swing.GroupLayout.DEFAULT_SIZE,
									javax.swing.GroupLayout.DEFAULT_SIZE,
									Short.MAX_VALUE))
						.addComponent(
							personalityPanel,
							javax.swing.GroupLayout.PREFERRED_SIZE,
							javax.swing.GroupLayout.DEFAULT_SIZE,
							javax.swing.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(
					javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(vnTagCheckbox)
				.addGap(4, 4, 4)
				.addComponent(warningNote,
					javax.swing.GroupLayout.DEFAULT_SIZE,
					javax.swing.GroupLayout.DEFAULT_SIZE,
					Short.MAX_VALUE)
				.addPreferredGap(
					javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(errorMessageLabel)
				.addContainerGap()));

	TopPanelScrollPane.setViewportView(attributesPanel);

	// A single cell at 0,0 that fills both ways with weight 1, so the scroll pane takes all space
	// the host gives this panel.
	java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
	gridBagConstraints.gridx = 0;
	gridBagConstraints.gridy = 0;
	gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
	gridBagConstraints.weightx = 1;
	gridBagConstraints.weighty = 1;
	add(TopPanelScrollPane, gridBagConstraints);
    }

    /**
     * Builds a new LicenseFeaturesDialog for the current hbaInfo, puts it in a modal JDialog owned
     * by the main window, and centres it on screen. Because the dialog is modal, show() returns
     * only after the user closes it.
     */
    private void showLicenseFeaturesButtonActionPerformed(
	    java.awt.event.ActionEvent evt) {
	licenseFeaturesDialog = new LicenseFeaturesDialog(hbaAnyware, hbaInfo,
		this, rmstub);
	dialog = new JDialog(hbaAnyware, "License Features", true);
	dialog.getContentPane()
		.add(licenseFeaturesDialog, BorderLayout.CENTER);
	dialog.pack();
	dialog.setLocationRelativeTo(null);
	dialog.show();
    }

    /**
     * Follows the same pattern as the license list, with InstallFeatureLicensesDialog. The new
     * window replaces the dialog field, so dialogDispose acts only on this latest one.
     */
    private void installFeatureLicensesButtonActionPerformed(
	    java.awt.event.ActionEvent evt) {
	installFeatureLicensesDialog = new InstallFeatureLicensesDialog(
		hbaAnyware, hbaInfo, this, rmstub);
	dialog = new JDialog(hbaAnyware, "Install Feature Licenses", true);
	dialog.getContentPane()
		.add(installFeatureLicensesDialog, BorderLayout.CENTER);
	dialog.pack();
	dialog.setLocationRelativeTo(null);
	dialog.show();
    }

    /**
     * The selection is stored only when the button ends up selected. resolveApplyButton then
     * compares it with the configured personality to enable or disable Apply.
     */
    private void fcoeRadioButtonActionPerformed(java.awt.event.ActionEvent evt) {
	if (fcoeRadioButton.isSelected()) {
	    currentUserSelectedPersonality = fcoeRadioButton.getText();
	    resolveApplyButton();
	}
    }

    private void iscsiRadioButtonActionPerformed(java.awt.event.ActionEvent evt) {
	if (iscsiRadioButton.isSelected()) {
	    currentUserSelectedPersonality = iscsiRadioButton.getText();
	    resolveApplyButton();
	}
    }

    private void nicOnlyRadioButtonActionPerformed(
	    java.awt.event.ActionEvent evt) {
	if (nicOnlyRadioButton.isSelected()) {
	    // Stores "NIC" instead of the button text "NIC-only". resolveApplyButton uses exact string
	    // equality, so Apply stays disabled only when the configured name is exactly "NIC".
	    currentUserSelectedPersonality = "NIC";
	    resolveApplyButton();
	}
    }

    /**
     * Sends the chosen personality to the adapter with the wait cursor showing. Every exit path
     * puts the default cursor back before any message dialog appears.
     */
    private void applyButtonActionPerformed(java.awt.event.ActionEvent evt) {
	String msg = "";
	this.setCursor(waitCursor);
	int result =
		rmstub.RmChangeAdapterPersonality(hbaInfo.getProxyAddress(),
			hbaInfo.getPortWWN(),
			this.currentUserSelectedPersonality);
	if (result != 0) {
	    // The switch has only a default branch, so any nonzero result produces the generic failure
	    // text with the decoded error appended. On failure the selection and Apply state are left
	    // as they were, so the user can retry.
	    switch (result) {
	    default:
		msg =
			UNABLE_TO_CHANGE_PERSONALITY
				+ Error.hbaErrorToString(result, null) + ".";
	    }
	    this.setCursor(defaultCursor);
	    JOptionPane.showMessageDialog(this, msg,
		    CHANGE_PERSONALITY_TITLE, JOptionPane.ERROR_MESSAGE);
	    return;
	}
	// The applied name becomes the new baseline, so resolveApplyButton keeps Apply disabled until
	// the user picks a different personality.
	initialConfiguredPersonality = currentUserSelectedPersonality;
	applyButton.setEnabled(false);
	// Compares the selection with the running personality shown in the Current field. For example,
	// if Current shows "iSCSI" and the user re-applies iSCSI after a pending FCoE change, the
	// message says no reboot is needed; picking FCoE while Current shows iSCSI asks for a reboot.
	if (currentUserSelectedPersonality.equals(currentPersonalityField
		.getText())) {
	    msg = PERSONALITY_CHANGED_SUCCESSFULLY;
	} else {
	    msg = PERSONALITY_CHANGED_SUCCESSFULLY_REBOOT;
	}
	this.setCursor(defaultCursor);
	JOptionPane.showMessageDialog(this, msg, CHANGE_PERSONALITY_TITLE,
		JOptionPane.INFORMATION_MESSAGE);
    }

    private void vnTagCheckboxActionPerformed(java.awt.event.ActionEvent evt) {
	// VNTag changes are handled in vnTagCheckboxItemStateChanged
    }

    private void vnTagCheckboxItemStateChanged(java.awt.event.ItemEvent evt) {
        // Skips calls that fillOutForm triggers while it loads the saved VNTag value, so loading
        // never writes back to the adapter.
        if (ignoreVnTagStateChange) {
            return;
        }
        GenericInt setVnTagState = null;

        // isSelected already reflects the new state here. A checked box sends 1 and a cleared box
        // sends 0.
        if (vnTagCheckbox.isSelected()) {
            setVnTagState = new GenericInt(1);
        } else {
            setVnTagState = new GenericInt(0);
        }
        this.setCursor(waitCursor);
        int result = rmstub.RmSetVnTagState(hbaInfo.getProxyAddress(), 
          hbaInfo.getPortWWN(), setVnTagState);
        this.setCursor(defaultCursor);
        // On failure only an error dialog appears, and the checkbox keeps the state the user just
        // gave it. On success a reminder says a reboot is required.
        if (result != 0) {
            String err = CANNOT_SET_VNTAG + "\n\n"
                    + Error.hbaErrorToString(result, null) + ".";
            JOptionPane.showMessageDialog(cnaInfoTemplate, err, 
              ENABLE_DISABLE_TITLE, JOptionPane.ERROR_MESSAGE);
        } else {
            JOptionPane.showMessageDialog(cnaInfoTemplate, VNTAG_REBOOT_MESSAGE, 
              ENABLE_DISABLE_TITLE, JOptionPane.INFORMATION_MESSAGE);
        }
    }

    private void availableTypesComboBoxItemStateChanged(
	    java.awt.event.ItemEvent evt) {
	// Set while fillOutForm clears and refills the combo box. Without this check, each addItem and
	// setSelectedIndex would re-evaluate Apply against half-loaded saved values.
	if (this.ignoreEvents) {
	    return;
	}
	// Version 1 means the combo box holds "None" plus one entry per supported type. Apply is
	// enabled only when the selection differs from the saved configuration.
	if (this.channelManagementVersion == 1) {
	    // Index 0 is always "None". Apply is enabled only if management is currently configured
	    // on, meaning the user is turning it off.
	    if (this.availableTypesComboBox.getSelectedIndex() == 0) {
		if (savedChannelManagementState == 0) {
		    this.applyChanMgmtButton.setEnabled(false);
		}
		else {
		    this.applyChanMgmtButton.setEnabled(true);
		}
	    }
	    else {
		if (savedChannelManagementState == 0) {
		    // Channel management is currently off; having a selected type enables Apply button
		    this.applyChanMgmtButton.setEnabled(true);
		}
		else {
		    // When management is configured on, the selected name is compared, ignoring case, with
		    // the name of the saved configured type. Re-selecting the saved type disables Apply.
		    if (((String)availableTypesComboBox.getItemAt(availableTypesComboBox.getSelectedIndex()))
			    .equalsIgnoreCase(ChannelInfo.typeToString(this.savedChannelManagementType))) {
			this.applyChanMgmtButton.setEnabled(false);
		    }
		    else {
			this.applyChanMgmtButton.setEnabled(true);
		    }
		}
	    }
	}
	else {
	    // In version 0 the combo box holds "None" at 0 and "UMC" at 1, so its index lines up with
	    // the saved configured status. For example, saved status 1 with "None" selected gives
	    // index 0, which differs, so Apply is enabled.
	    if (availableTypesComboBox.getSelectedIndex() == savedChannelManagementState) {
		this.applyChanMgmtButton.setEnabled(false);
	    }
	    else {
		this.applyChanMgmtButton.setEnabled(true);
	    }
	}
    }

    private void applyChanMgmtButtonActionPerformed(
	    java.awt.event.ActionEvent evt) {
	// The wait cursor is set first. The SR-IOV refusal, a failed set, a failed reload and a
	// successful reload each restore the default cursor.
	this.setCursor(waitCursor);
	GenericInt channelMgmtState = null;
	GenericInt channelMgmtConfig = null;

	String typeName = new String();

	// The selected item's text is compared ignoring case, so the combo entry "None" matches "NONE"
	// and turns management off with state 0 and configuration 0.
	typeName = availableTypesComboBox.getSelectedItem().toString();

	if (typeName.equalsIgnoreCase("NONE")) {
	    channelMgmtState = new GenericInt(0);
	    channelMgmtConfig = new GenericInt(0);
	} else {

	    // if SR-IOV is enabled do not allow (error)
	    if (this.hbaFeature
		    .getHbaFeatureListIndex(434) == 1) {
		this.setCursor(defaultCursor);
		String message = SRIOV_CONFLICT_MESSAGE;
		String title = "Set Channel Management State";
		JOptionPane
			.showMessageDialog(hbaAnyware, message, title,
				JOptionPane.ERROR_MESSAGE);
		return;
	    }

	    // Any other choice turns management on with state 1 and maps the name to a configuration
	    // code: UMC 1, vNIC1 2, SIMode 3, UFP 4, NPAR 5. Each code n matches bit 1 << (n - 1) of
	    // the mask that fillOutForm uses to list available types.
	    channelMgmtState = new GenericInt(1);
	    if (typeName.equalsIgnoreCase("UMC")) {
		channelMgmtConfig = new GenericInt(1);
	    } else if (typeName.equalsIgnoreCase("vNIC1")) {
		channelMgmtConfig = new GenericInt(2);
	    } else if (typeName.equalsIgnoreCase("SIMode")) {
		channelMgmtConfig = new GenericInt(3);
	    }
	    else if (typeName.equalsIgnoreCase("UFP")) {
		channelMgmtConfig = new GenericInt(4);
	    }
	    else if (typeName.equalsIgnoreCase("NPAR")) {
		channelMgmtConfig = new GenericInt(5);
	    }
	}
	
	int result =
		rmstub.RmSetChannelMgmtState(hbaInfo.getProxyAddress(),
			hbaInfo.getPortWWN(), channelMgmtState,
			channelMgmtConfig);
	// On failure the saved type and state are unchanged, so Apply stays enabled and the same
	// choice can be retried.
	if (result != 0) {
	    this.setCursor(defaultCursor);
	    JOptionPane.showMessageDialog(hbaAnyware,
		    Error.hbaErrorToString(result, null),
		    "Set Channel Management State", JOptionPane.ERROR_MESSAGE);
	} else {
	    // Re-reads channel data after the change, passing false as the last argument where
	    // fillOutForm passes true. The rest of this method reads this fresh ChannelInfo, which
	    // also replaces the channelInfo field.
	    channelInfo = new ChannelInfo();
	    // reload channel info for this channel management type
	    if (rmstub.RmGetChannelInfo(
		    hbaInfo.getProxyAddress(),
		    hbaInfo.getPortWWN(),
		    channelInfo,
		    false) == 0) {
		this.setCursor(defaultCursor);
		// The saved values now hold the new configuration, so the combo handler disables Apply
		// until the user picks something else.
		this.savedChannelManagementType = channelInfo.getChannelMgmtConfiguredType();
		this.savedChannelManagementState = channelInfo.getChannelMgmtConfiguredStatus();
		this.applyChanMgmtButton.setEnabled(false);
		// Configured and current values differ until the adapter reboots. For example, turning on
		// UMC while the current status is 0 gives configured status 1 against current 0, so the
		// reboot warning appears.
		if (channelInfo.getChannelMgmtConfiguredStatus() != channelInfo.getChannelMgmtCurrentStatus()
			||
			channelInfo.getChannelMgmtConfiguredType() != channelInfo.getChannelMgmtCurrentType()) {
		    String message = REBOOT_MESSAGE;
		    if (this.savedChannelManagementType == 2
			    || this.savedChannelManagementType == 4) {
			message += MATCHING_SWITCH_MESSAGE;
		    }
		    // Types 1, 3 and 5 also get their channel list checked, but only while management is
		    // configured on (status 1). A failed check appends the invalid-configuration paragraph
		    // that names the type.
		    if (this.savedChannelManagementType == 1
				|| this.savedChannelManagementType == 3
				|| this.savedChannelManagementType == 5) {
			if (channelInfo.getChannelMgmtConfiguredStatus() == 1) {
			    if (isConfigurableInfoValid(channelInfo) == false) {
				message += INVALID_CONFIG_MESSAGE_1
					+ ChannelInfo.typeToString(channelInfo.getChannelMgmtConfiguredType())
					+ INVALID_CONFIG_MESSAGE_2;
			    }
			}
		    }
		    JOptionPane.showMessageDialog(hbaAnyware, message,
			    "Set Channel Management State",
			    JOptionPane.WARNING_MESSAGE);
		}
	    } else {
		// If the reload fails, only the cursor is restored: no dialog appears, the saved values
		// stay as before, and Apply remains enabled.
		this.setCursor(defaultCursor);
	    }
	}
    }

    private void modelFieldActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Reloads only the personality part of the panel, using the same steps fillOutForm runs on a
     * full, non-refresh fill. It needs hbaInfo to have been set by fillOutForm first.
     */
    public void refreshPersonalityInfo() {
	// Hide the error message, if displayed
	errorMessageLabel.setVisible(false);
	ArrayList<PersonalityInfo> personalityInfo = new ArrayList();
	int result =
		rmstub.RmGetAdapterPersonalityInfo(hbaInfo.getProxyAddress(),
			hbaInfo.getPortWWN(),
			personalityInfo);
	// Because the error label was just hidden, the visibility check always passes here, so this
	// failure message replaces whatever the label showed before.
	if (result != 0) {
	    currentPersonalityField.setText("Not Available");
	    nicOnlyRadioButton.setEnabled(false);
	    fcoeRadioButton.setEnabled(false);
	    iscsiRadioButton.setEnabled(false);
	    applyButton.setEnabled(false);
	    if (!errorMessageLabel.isVisible()) {
		String message =
			CANNOT_RETRIEVE_PERSONALITY_INFO
				+ Error.hbaErrorToString(result, null) + ".";
		errorMessageLabel.setText(message);
		errorMessageLabel.setVisible(true);
	    }
	    return;
	}
	Enumeration<AbstractButton> rb = null;
	rb = personalityButtonGroup.getElements();
	// Enables each radio button only if some returned personality name shares its first two
	// characters. For example, names "FCoE" and "NIC" enable FCoE and NIC-only and disable iSCSI.
	// Every name and button text must therefore have at least two characters.
	while (rb.hasMoreElements()) {
	    boolean enabled = false;
	    JRadioButton radioButton = (JRadioButton) rb.nextElement();
	    for (int i = 0; i < personalityInfo.size(); i++) {
		if (((PersonalityInfo) personalityInfo.get(i))
			.getPersonalityName().substring(0, 2)
			.equals(radioButton.getText().substring(0, 2))) {
		    enabled = true;
		    break;
		}
	    }
	    radioButton.setEnabled(enabled);
	}
	// Shows the current personality and selects the button for the configured one.
	// initialConfiguredPersonality takes the adapter's own name, not the button text.
	for (int i = 0; i < personalityInfo.size(); i++) {
	    PersonalityInfo info = personalityInfo.get(i);
	    if (info.isCurrentPersonality()) {
		currentPersonalityField.setText(info.getPersonalityName());
	    }
	    if (info.isConfiguredPersonality()) {
		Enumeration<AbstractButton> rbs = null;
		rbs = personalityButtonGroup.getElements();
		while (rbs.hasMoreElements()) {
		    JRadioButton rb1 = (JRadioButton) rbs.nextElement();
		    if (rb1.getText().substring(0, 2)
			    .equals(info.getPersonalityName().substring(0, 2))) {
			rb1.setSelected(true);
			initialConfiguredPersonality =
				info.getPersonalityName();
			break;
		    }
		}
	    }
	}
	// Right after a reload the selection equals the configured personality, so Apply starts
	// disabled.
	applyButton.setEnabled(false);
	// This branch runs after the matching loop and decides the final enabled state of the three
	// radio buttons. In read-only mode or on a guest OS node, install licensing is turned off as
	// well.
	if (this.hbaAnyware.isReadOnly() == true
		|| this.hbaAnyware.isSelectedNodeOnGuestOS() == true) {
	    fcoeRadioButton.setEnabled(false);
	    iscsiRadioButton.setEnabled(false);
	    nicOnlyRadioButton.setEnabled(false);
	    this.installFeatureLicensesButton.setEnabled(false);
	} else {
	    fcoeRadioButton.setEnabled(true);
	    iscsiRadioButton.setEnabled(true);
	    nicOnlyRadioButton.setEnabled(true);
	    this.installFeatureLicensesButton.setEnabled(true);
	}
    }

    /**
     * Checks a channel list before a reboot: each channel's minimum bandwidth must not exceed its
     * maximum, qualifying channels need a valid and unique LPVID, and the minimums must add up to
     * exactly 100. An empty list totals 0 and fails.
     */
    boolean isConfigurableInfoValid(ChannelInfo channelInfo) {

	ArrayList<ChannelEntry> channelList = channelInfo.getChannelList();
	int[] otherLpvids = null;
	int total = 0;

	// One slot per channel, all starting at 0. Slots for channels that skip the LPVID check stay
	// 0, and a checked LPVID is at least 2, so an unused slot never counts as a duplicate.
	otherLpvids = new int[channelList.size()];
	for (int j = 0; j < channelList.size(); j++) {
	    otherLpvids[j] = 0;
	}

	for (int i = 0; i < channelList.size(); i++) {
	    ChannelEntry existingEntry = channelList.get(i);
	    if (existingEntry.getBandwidthMinimumInt() > 
              existingEntry.getBandwidthMaximumInt()) {
		return false;
	    }
	    // The LPVID rules apply only to entries of function type 1, and only when the configured
	    // status is not 16.
	    if (existingEntry.getFunctionType() == 1 &&
            channelInfo.getChannelMgmtConfiguredStatus() != 16) {

		// LPVID must be within range
		if (existingEntry.getLpvid() < 2 || 
		  existingEntry.getLpvid() > 4095) {
		    return false;
		}
		// Compares only with earlier channels, so for LPVIDs 10, 20, 10 the third entry fails.
		for (int j = 0; j < i; j++) {
		    if (existingEntry.getLpvid() == otherLpvids[j]) {
			// LPVID must be unique across channels
			return false;
		    }
		}
		otherLpvids[i] = existingEntry.getLpvid();
	    }
	    total += existingEntry.getBandwidthMinimumInt();
	}

	// Worked example: minimums of 25, 25 and 50 total 100 and pass, while 30, 30 and 30 total 90
	// and make the configuration invalid.
	if (total != 100) {
	    // BandwidthMinimum not summing to 100
	    return false;
	}

	return true;

    }

    /**
     * Refresh the output method with latest information.
     * @param hbainfo
     */
    public void fillOutForm(HbaInfo hbainfo, boolean refresh) {

	// different model and channel info for CNAs and ASIC info for multi-asic CNAs
	this.hbaInfo = hbainfo;
	// Uses an exact class comparison, not instanceof. An AsicInfo gets the full eleven-row layout
	// without the ASIC count, even if it reports being multi-ASIC.
	if (hbainfo.getClass() == AsicInfo.class) {
	    this.attributeLabelPanel.removeAll();
	    this.attributeLabelPanel.setLayout(new java.awt.GridLayout(11, 1));
	    this.attributeLabelPanel.add(modelLabel);
	    this.attributeLabelPanel.add(serialNumberLabel);
	    this.attributeLabelPanel.add(activeFirmwareVersionLabel);
	    this.attributeLabelPanel.add(firmwareStateLabel);
	    this.attributeLabelPanel.add(biosVersionLabel);
	    this.attributeLabelPanel.add(hardwareVersionLabel);
	    this.attributeLabelPanel.add(ncsiVersionLabel);
	    this.attributeLabelPanel.add(iplFileNameLabel);
	    this.attributeLabelPanel.add(PCIExpressLinkSpeedLabel);
	    this.attributeLabelPanel.add(PCIExpressBusWidthLabel);
	    this.attributeLabelPanel.add(adapterTemperatureLabel);
	    this.attributeDataPanel.removeAll();
	    this.attributeDataPanel.setLayout(new java.awt.GridLayout(11, 1));
	    this.attributeDataPanel.add(modelField);
	    this.attributeDataPanel.add(serialNumberField);
	    this.attributeDataPanel.add(activeFirmwareVersionField);
	    this.attributeDataPanel.add(firmwareStateField);
	    this.attributeDataPanel.add(biosVersionField);
	    this.attributeDataPanel.add(hardwareVersionField);
	    this.attributeDataPanel.add(ncsiVersionField);
	    this.attributeDataPanel.add(iplFileNameField);
	    this.attributeDataPanel.add(PCIExpressLinkSpeedField);
	    this.attributeDataPanel.add(PCIExpressBusWidthField);
	    this.attributeDataPanel.add(adapterTemperatureField);
	    this.asicCountLabel.setVisible(false);
	    this.asicCountField.setVisible(false);
	}
	else if (hbainfo.isMultiAsic() == true) {
	    // A multi-ASIC adapter shows only model, serial, hardware version and ASIC count. The grid
	    // keeps eight rows for four components, and the channel panel is hidden.
	    this.attributeLabelPanel.removeAll();
	    this.attributeLabelPanel.setLayout(new java.awt.GridLayout(8, 1));
	    this.attributeLabelPanel.add(modelLabel);
	    this.attributeLabelPanel.add(serialNumberLabel);
	    this.attributeLabelPanel.add(hardwareVersionLabel);
	    this.attributeLabelPanel.add(asicCountLabel);
	    this.attributeDataPanel.removeAll();
	    this.attributeDataPanel.setLayout(new java.awt.GridLayout(8, 1));
	    this.attributeDataPanel.add(modelField);
	    this.attributeDataPanel.add(serialNumberField);
	    this.attributeDataPanel.add(hardwareVersionField);
	    this.attributeDataPanel.add(asicCountField);
	    this.asicCountLabel.setVisible(true);
	    this.asicCountField.setVisible(true);
	    // The ASIC count is the number of children under the node currently selected in the main
	    // window.
	    this.asicCountField.setText(Integer.toString(hbaAnyware.getCurrentlySelectedNode().getChildCount()));
	    this.channelMgmtPanel.setVisible(false);
	}
	else {
	    // The standard layout: eleven label and value rows, with the ASIC row hidden.
	    this.attributeLabelPanel.removeAll();
	    this.attributeLabelPanel.setLayout(new java.awt.GridLayout(11, 1));
	    this.attributeLabelPanel.add(modelLabel);
	    this.attributeLabelPanel.add(serialNumberLabel);
	    this.attributeLabelPanel.add(activeFirmwareVersionLabel);
	    this.attributeLabelPanel.add(firmwareStateLabel);
	    this.attributeLabelPanel.add(biosVersionLabel);
	    this.attributeLabelPanel.add(hardwareVersionLabel);
	    this.attributeLabelPanel.add(ncsiVersionLabel);
	    this.attributeLabelPanel.add(iplFileNameLabel);
	    this.attributeLabelPanel.add(PCIExpressLinkSpeedLabel);
	    this.attributeLabelPanel.add(PCIExpressBusWidthLabel);
	    this.attributeLabelPanel.add(adapterTemperatureLabel);
	    this.attributeDataPanel.removeAll();
	    this.attributeDataPanel.setLayout(new java.awt.GridLayout(11, 1));
	    this.attributeDataPanel.add(modelField);
	    this.attributeDataPanel.add(serialNumberField);
	    this.attributeDataPanel.add(activeFirmwareVersionField);
	    this.attributeDataPanel.add(firmwareStateField);
	    this.attributeDataPanel.add(biosVersionField);
	    this.attributeDataPanel.add(hardwareVersionField);
	    this.attributeDataPanel.add(ncsiVersionField);
	    this.attributeDataPanel.add(iplFileNameField);
	    this.attributeDataPanel.add(PCIExpressLinkSpeedField);
	    this.attributeDataPanel.add(PCIExpressBusWidthField);
	    this.attributeDataPanel.add(adapterTemperatureField);
	    this.asicCountLabel.setVisible(false);
	    this.asicCountField.setVisible(false);
	}
	HbaAttributes hbaAttributes = new HbaAttributes();
	int result = rmstub.RmGetAdapterAttributes(
		hbainfo.getProxyAddress(),
		hbainfo.getPortWWN(),
		hbaAttributes,
		false);
	// If attributes cannot be read, every value shows "n/a", license actions are disabled and the
	// warning note is hidden. The method then returns, so the VNTag, personality and channel
	// sections keep whatever they showed before.
	if (result != 0) {
	    serialNumberField.setText("n/a");
	    biosVersionField.setText("n/a");
	    firmwareStateField.setText("n/a");
	    activeFirmwareVersionField.setText("n/a");
	    modelField.setText("n/a");
	    hardwareVersionField.setText("n/a");
	    iplFileNameField.setText("n/a");
	    ncsiVersionField.setText("n/a");
	    PCIExpressLinkSpeedField.setText("n/a");
	    PCIExpressBusWidthField.setText("n/a");
	    licenseFeaturesPanel.setEnabled(false);
	    showLicenseFeaturesButton.setEnabled(false);
	    installFeatureLicensesButton.setEnabled(false);
            warningNote.setVisible(false);
	    // Result 231 is treated as a temperature out of range. The panel paints the field red,
	    // shows the stop message, sets the adapter's state to 2 and calls
	    // sendCurrentNodeChangedEvent on the main window. Any other failure hides the error line.
	    if (result == 231) {
		adapterTemperatureField.setForeground(colorRed);
		adapterTemperatureField
			.setText("Exceeds Operational Range");
		errorMessageLabel.setVisible(true);
		errorMessageLabel
			.setText("Adapter should be stopped. Please refer to product documentation.");
		hbainfo.setHbaState(2);
		this.hbaAnyware.sendCurrentNodeChangedEvent();
	    } else {
		errorMessageLabel.setVisible(false);
	    }
	    return;
	}
	// Setting the position to 0 shows the start of a long model description, not its end.
	this.modelField.setText(hbaAttributes.getModelDescription());
	this.modelField.setCaretPosition(0);
	this.biosVersionField.setText(hbaAttributes.getBiosVersion());
	this.activeFirmwareVersionField.setText(hbaAttributes.getActiveFirmwareVersion());
	this.serialNumberField.setText(hbaAttributes.getSerialNumber());
	// Firmware status codes map as 1 Ready, 3 Working, 4 Degraded, 5 Critical and 6 Failed. Any
	// other code, 2 included, shows "Unknown".
	switch (hbaAttributes.getFirmwareStatus()) {
	case 5:
	    this.firmwareStateField.setText("Critical");
	    break;
	case 4:
	    this.firmwareStateField.setText("Degraded");
	    break;
	case 6:
	    this.firmwareStateField.setText("Failed");
	    break;
	case 1:
	    this.firmwareStateField.setText("Ready");
	    break;
	case 3:
	    this.firmwareStateField.setText("Working");
	    break;
	default:
	    this.firmwareStateField.setText("Unknown");
	}
	this.hbaCurrentTempState = hbaAttributes.getHbaTemperatureState();
	this.hbaTempString = hbaAttributes.getHbaTemperatureString();
	// Only the critical state uses fixed text. The warning, normal and not-supported states show
	// the adapter's own temperature string in orange, green or black, and only warning and
	// critical keep the error line visible.
	if (this.hbaCurrentTempState == HBA_TEMP_STATE_CRITICAL) {
	    adapterTemperatureField.setForeground(colorRed);
	    adapterTemperatureField.setText("Exceeds Operational Range");
	    errorMessageLabel.setVisible(true);
	    errorMessageLabel
		    .setText("Adapter should be stopped. Refer to product documentation.");
	} else if (hbaCurrentTempState == HBA_TEMP_STATE_WARNING) {
	    adapterTemperatureField.setForeground(colorOrange);
	    adapterTemperatureField.setText(hbaTempString);
	    errorMessageLabel.setVisible(true);
	    errorMessageLabel.setText("Refer to product documentation.");
	} else if (hbaCurrentTempState == HBA_TEMP_STATE_NORMAL) {
	    adapterTemperatureField.setForeground(colorGreen);
	    adapterTemperatureField.setText(hbaTempString);
	    errorMessageLabel.setVisible(false);
	} else if (hbaCurrentTempState == HBA_TEMP_STATE_NOT_SUPPORTED) {
	    adapterTemperatureField.setForeground(colorBlack);
	    adapterTemperatureField.setText(hbaTempString);
	    errorMessageLabel.setVisible(false);
	}
	this.hardwareVersionField.setText(hbaAttributes.getHardwareVersion());
	this.iplFileNameField.setText(hbaAttributes.getIplFileName());
	this.ncsiVersionField.setText(hbaAttributes.getNcsiVersion());
	// A speed or width string shorter than two characters, such as "" or "x", is shown as "n/a".
	if (hbaAttributes.getPciExpressBusSpeed().length() < 2) {
	    this.PCIExpressLinkSpeedField.setText("n/a");
	} else {
	    this.PCIExpressLinkSpeedField
		    .setText(hbaAttributes.getPciExpressBusSpeed());
	}
	if (hbaAttributes.getPciExpressBusWidth().length() < 2) {
	    this.PCIExpressBusWidthField.setText("n/a");
	} else {
	    this.PCIExpressBusWidthField
		    .setText(hbaAttributes.getPciExpressBusWidth());
	}

	// all prerequisite attributes are loaded. Multi-asic returns here to hide extraneous panels
	if (hbainfo.isMultiAsic() == true) {
	    // A multi-ASIC adapter stops here, after its attributes, without VNTag, personality or
	    // license panels. The hidden channel panel was set in the layout branch above.
	    this.vnTagCheckbox.setVisible(false);
	    this.personalityPanel.setVisible(false);
	    this.licenseFeaturesPanel.setVisible(false);
	    return;
	}

	// Raised around the setSelected calls so the item listener ignores them. It is cleared right
	// after, so later clicks by the user reach the adapter.
	this.ignoreVnTagStateChange = true;
	// A VNTag value of -1 hides the checkbox, and so does a CIM port. Otherwise 1 checks it and
	// any other value clears it.
	if (hbaAttributes.getVnTagEnabled()
		!= -1 && hbainfo.isCIMPort() == false) {
	    this.vnTagCheckbox.setVisible(true);
	    if (hbaAttributes.getVnTagEnabled() == 1) {
		this.vnTagCheckbox.setSelected(true);
	    } else {
		this.vnTagCheckbox.setSelected(false);
	    }
	} else {
	    this.vnTagCheckbox.setVisible(false);
	}
	this.ignoreVnTagStateChange = false;

	// get the feature list from the adapter to decide which panels to show
	hbaFeature = new HbaFeature();
	// The feature list decides which panels appear. If the call fails, the personality and license
	// panels keep their earlier visibility, and later feature lookups read the freshly created
	// HbaFeature.
	if (rmstub.RmGetHbaFeatureList(hbainfo.getProxyAddress(),
		hbainfo.getPortWWN(), this.hbaFeature) == 0) {
	    // Feature index 423 reading 0 or 255 hides both the personality and license panels. Any
	    // other value shows them unless the selected node is on a guest OS.
	    if (hbaFeature
		    .getHbaFeatureListIndex(423) == 0
		    || hbaFeature
			    .getHbaFeatureListIndex(423) == 255) {
		this.personalityPanel.setVisible(false);
		this.licenseFeaturesPanel.setVisible(false);
	    } 
	    else {
		// Suppress personality controls when selected port is on guest OS
		if (hbaAnyware.isSelectedNodeOnGuestOS()) {
		    this.personalityPanel.setVisible(false); 
		    this.licenseFeaturesPanel.setVisible(false);
		    } 
		else {
		    this.personalityPanel.setVisible(true);
		    this.licenseFeaturesPanel.setVisible(true);
		}
		// Read-only mode disables all license actions without asking the adapter for license data.
		if (hbaAnyware.isReadOnly()) {
		    this.licenseFeaturesPanel.setEnabled(false);
		    this.showLicenseFeaturesButton.setEnabled(false);
		    this.installFeatureLicensesButton.setEnabled(false);
		} else {
		    // License actions are enabled only when license information loads and holds at least
		    // one entry. A failed call and an empty list both disable them.
		    ArrayList<LicenseInfo> licenseInfo = new ArrayList();
		    if (rmstub.RmGetAdapterLicenseInfo(
			    hbainfo.getProxyAddress(),
			    hbainfo.getPortWWN(),
			    licenseInfo) != 0) {
			this.licenseFeaturesPanel.setEnabled(false);
			this.showLicenseFeaturesButton.setEnabled(false);
			this.installFeatureLicensesButton.setEnabled(false);
		    } 
		    else if (licenseInfo.size() == 0) {
			this.licenseFeaturesPanel.setEnabled(false);
			this.showLicenseFeaturesButton.setEnabled(false);
			this.installFeatureLicensesButton.setEnabled(false);
		    }
		    else {
                this.licenseFeaturesPanel.setEnabled(true);
                this.showLicenseFeaturesButton.setEnabled(true);
                this.installFeatureLicensesButton.setEnabled(true);
            }
		}
		// On a refresh the personality section is left as it was. Only a full fill re-reads
		// personality data, and only while the panel is visible.
		if (!refresh) {
		    if (this.personalityPanel.isVisible()) {

			// Disable license installation if selected port is read only
			if (this.licenseFeaturesPanel.isEnabled()) {
			    // This repeats the read-only rule for the install button while the panel is
			    // enabled.
			    if (hbaAnyware.isReadOnly()) {
				this.installFeatureLicensesButton
					.setEnabled(false);
			    } else {
				this.installFeatureLicensesButton
					.setEnabled(true);
			    }
			}

			// Runs the same steps as refreshPersonalityInfo, except the error label is not hidden
			// first. An earlier temperature or other message is therefore kept, and the
			// personality error is shown only when the label was hidden.
			ArrayList<PersonalityInfo> personalityInfo = new ArrayList();
			result =
				rmstub.RmGetAdapterPersonalityInfo(hbainfo.getProxyAddress(),
					hbainfo.getPortWWN(),
					personalityInfo);
			if (result != 0) {
			    currentPersonalityField.setText("Not Available");
			    this.nicOnlyRadioButton.setEnabled(false);
			    this.fcoeRadioButton.setEnabled(false);
			    this.iscsiRadioButton.setEnabled(false);
			    this.applyButton.setEnabled(false);
			    if (!errorMessageLabel.isVisible()) {
				String message =
					CANNOT_RETRIEVE_PERSONALITY_INFO
						+ Error.hbaErrorToString(result, null)
						+ ".";
				errorMessageLabel.setText(message);
				errorMessageLabel.setVisible(true);
			    }
			} else {
			    Enumeration<AbstractButton> rb = null;
			    rb = personalityButtonGroup.getElements();
			    while (rb.hasMoreElements()) {
				boolean enabled = false;
				JRadioButton radioButton =
					(JRadioButton) rb.nextElement();
				for (int i = 0; i < personalityInfo.size(); i++) {
				    if (personalityInfo.get(i).getPersonalityName().substring(0, 2)
					    .equals(radioButton.getText().substring(0, 2))) {
					enabled = true;
					break;
				    }
				}
				radioButton.setEnabled(enabled);
			    }
			    for (int i = 0; i < personalityInfo.size(); i++) {
				PersonalityInfo info = personalityInfo.get(i);
				if (info.isCurrentPersonality()) {
				    currentPersonalityField.setText(info.getPersonalityName());
				}
				if (info.isConfiguredPersonality()) {
				    Enumeration<AbstractButton> rbs = null;
				    rbs = personalityButtonGroup.getElements();
				    while (rbs.hasMoreElements()) {
					JRadioButton rb1 = (JRadioButton) rbs.nextElement();
					if (rb1.getText().substring(0, 2).
						equals(info.getPersonalityName().substring(0, 2))) {
					    rb1.setSelected(true);
					    this.initialConfiguredPersonality =
						    info.getPersonalityName();
					    break;
					}
				    }
				}
			    }
			    // Unlike refreshPersonalityInfo, this path never re-enables the radio buttons in
			    // the normal case. They keep the per-name result from the matching loop, and
			    // read-only or guest OS nodes then disable all three.
			    this.applyButton.setEnabled(false);
			    // Disable pushbuttons if read only
			    if (hbaAnyware.isReadOnly()
				    || hbaAnyware.isSelectedNodeOnGuestOS()) {
				this.fcoeRadioButton.setEnabled(false);
				this.iscsiRadioButton.setEnabled(false);
				this.nicOnlyRadioButton.setEnabled(false);
			    }
			}
		    }
		}
	    }
	}

        /*
         * Warnings about port being managed by HPE OneView.
         */
        if (hbainfo.isLocalHba() == true
                && hbaFeature
                        .getHbaFeatureListIndex(201) == 1) {
            // The management warning appears only for a local adapter whose feature index 201
            // reads 1 and whose attributes report the OEM management flag as 1. The adapter serial
            // number fills the message's placeholder.
            if (hbaAttributes.getOemMgmtFlag() == 1) {
		warningNote.setVisible(true);
		warningNote.setText(String.
		  format(OEM_MGMT_NOTE_HP_ONEVIEW, hbaAttributes.getSerialNumber()));
            }
            else {
                warningNote.setVisible(false);
            }
        }
        else {
            warningNote.setVisible(false);
        }

	// hide the channel management panel when the adapter features do not allow it
	if (hbaFeature
		.getHbaFeatureListIndex(201) == 1
		|| this.hbaFeature
			.getHbaFeatureListIndex(436) == 1
		|| this.hbaFeature
			.getHbaFeatureListIndex(431) == 0) {
	    // The channel panel is hidden when feature 201 or 436 reads 1, or feature 431 reads 0.
	    // This check runs even on refresh.
	    this.channelMgmtPanel.setVisible(false);
	} 
	else if (!refresh) { // skip this code on refresh

	    // Starts hidden with Apply disabled. Each branch below then decides whether the panel
	    // shows and which controls are active.
	    this.channelMgmtPanel.setVisible(false);
	    this.applyChanMgmtButton.setEnabled(false);

	    // Suppress combo box events while it is being filled
	    this.ignoreEvents = true;

	    // Feature index 438 reading 1 selects version 1, a list of types built from a bitmask.
	    // Otherwise version 0 offers only None or UMC, or a read-only vNIC display.
	    if (this.hbaFeature
		    .getHbaFeatureListIndex(438) == 1) {

		// Multiple virtualization modes supported
		this.channelManagementVersion = 1;

		this.channelMgmtPanel.setVisible(true);

		this.availableTypesComboBox.setEnabled(true);
		this.typeAfterRebootLabel.setEnabled(true);
		this.noteLabel1.setEnabled(true);
		this.noteLabel2.setEnabled(true);

		channelInfo = new ChannelInfo();
		// get the adapter's channel configuration info
		if (rmstub.RmGetChannelInfo(
			hbainfo.getProxyAddress(),
			hbainfo.getPortWWN(),
			this.channelInfo,
			true) == 0) {
		    this.channelMgmtPanel.setEnabled(true);
		    this.channelTypeField.setEnabled(true);
		    this.channelTypeLabel.setEnabled(true);
		    this.typeAfterRebootLabel.setEnabled(true);
		    this.availableTypesComboBox.setEnabled(true);
		    this.noteLabel1.setEnabled(true);
		    this.noteLabel2.setEnabled(true);

		    // These saved values become the baseline the combo handler compares against to enable
		    // Apply.
		    this.savedChannelManagementType =
			    channelInfo.getChannelMgmtConfiguredType();
		    this.savedChannelManagementState =
			    channelInfo.getChannelMgmtConfiguredStatus();

		    int availableChannelMgmtTypes =
			    channelInfo.getAvailableChannelMgmtTypes();

		    // "None" always comes first, then one entry per set bit. For example, a mask of 0x0A
		    // (2 and 8) lists None, vNIC1 and UFP.
		    this.availableTypesComboBox.removeAllItems();
		    this.availableTypesComboBox.addItem("None");

		    if ((availableChannelMgmtTypes & 1) != 0) {
			this.availableTypesComboBox.addItem("UMC");
		    }
		    if ((availableChannelMgmtTypes & 2) != 0) {
			this.availableTypesComboBox.addItem("vNIC1");
		    }
		    if ((availableChannelMgmtTypes & 4) != 0) {
			this.availableTypesComboBox.addItem("SIMode");
		    }
		    if ((availableChannelMgmtTypes & 8) != 0) {
			this.availableTypesComboBox.addItem("UFP");
		    }
		    if ((availableChannelMgmtTypes & 0x10) != 0) {
			this.availableTypesComboBox.addItem("NPAR");
		    }

		    // A current status of 0 shows "None"; otherwise the label shows the name of the
		    // current type.
		    if (channelInfo.getChannelMgmtCurrentStatus() == 0) {
			this.channelTypeField.setText("None");
		    }
		    else {
			this.channelTypeField.setText(ChannelInfo.typeToString(channelInfo.getChannelMgmtCurrentType()));
		    }

		    // Selects the entry whose name matches the configured type, ignoring case. If nothing
		    // matches, the combo box keeps the first item added, "None", because the first item
		    // added to an empty combo box becomes selected.
		    for (int i = 0; i < this.availableTypesComboBox.getItemCount(); i++) {
			if (((String)this.availableTypesComboBox.getItemAt(i))
				.equalsIgnoreCase(ChannelInfo.typeToString(channelInfo.getChannelMgmtConfiguredType()))) {
			    this.availableTypesComboBox.setSelectedIndex(i);
			    break;
			}
		    }
		}
		else {
		    // ChannelInfo call failed. Disable all fields.
		    this.channelTypeField.setText("N/A");
		    // When channel info cannot be read, the panel stays visible but everything is disabled
		    // and the combo box holds a single "N/A".
		    this.channelMgmtPanel.setEnabled(false);
		    this.channelTypeField.setEnabled(false);
		    this.channelTypeLabel.setEnabled(false);
		    this.typeAfterRebootLabel.setEnabled(false);
		    this.availableTypesComboBox.setEnabled(false);
		    this.availableTypesComboBox.removeAllItems();
		    this.availableTypesComboBox.addItem("N/A");
		    this.availableTypesComboBox.setSelectedIndex(0);
		    this.applyChanMgmtButton.setEnabled(false);
		    this.noteLabel1.setEnabled(false);
		    this.noteLabel2.setEnabled(false);
		}
	    }
	    else {
		// one channel management type supported
		this.channelManagementVersion = 0;

		HbaPortAttributes portAttributes = new HbaPortAttributes();

		if (rmstub.RmGetAdapterPortAttributes(
			hbainfo.getProxyAddress(),
			hbainfo.getPortWWN(),
			portAttributes,
			false) == 0) {
		    // An adapter with vNIC enabled only shows "vNIC" as its current type. The combo box,
		    // Apply and notes are disabled, so no change can be made here.
		    if (portAttributes.isVnicEnabled()) {
			this.channelMgmtPanel.setEnabled(true);
			this.channelTypeField.setEnabled(true);
			this.channelTypeLabel.setEnabled(true);

			this.availableTypesComboBox.removeAllItems();
			this.availableTypesComboBox.addItem("N/A");
			this.availableTypesComboBox.setEnabled(false);
			this.typeAfterRebootLabel.setEnabled(false);
			this.applyChanMgmtButton.setEnabled(false);
			this.noteLabel1.setEnabled(false);
			this.noteLabel2.setEnabled(false);

			channelTypeField.setText("vNIC");
			this.channelMgmtPanel.setVisible(true);
		    } 
		    else {
			channelInfo = new ChannelInfo();
			// Offers None or UMC only when channel info loads and its current type is 1. Any other
			// result shows the disabled "N/A" form.
			if (rmstub.RmGetChannelInfo(
				hbainfo.getProxyAddress(),
				hbainfo.getPortWWN(),
				this.channelInfo,
				true) == 0
				&& channelInfo.getChannelMgmtCurrentType() == 1) {
			    this.channelMgmtPanel.setVisible(true);
			    this.channelMgmtPanel.setEnabled(true);
			    this.channelTypeField.setEnabled(true);
			    this.channelTypeLabel.setEnabled(true);
			    this.availableTypesComboBox.setEnabled(true);
			    this.typeAfterRebootLabel.setEnabled(true);
			    this.noteLabel1.setEnabled(true);
			    this.noteLabel2.setEnabled(true);

			    // Only the configured status is saved here, and index 0 or 1 is selected to match
			    // it. The combo handler relies on this index-equals-status pairing.
			    this.savedChannelManagementState =
				    channelInfo.getChannelMgmtConfiguredStatus();

			    if (channelInfo.getChannelMgmtCurrentStatus() == 0) {
				channelTypeField.setText("None");
			    } else {
				channelTypeField.setText("UMC");
			    }

			    this.availableTypesComboBox.removeAllItems();
			    this.availableTypesComboBox.addItem("None");
			    this.availableTypesComboBox.addItem("UMC");

			    if (channelInfo.getChannelMgmtConfiguredStatus() == 0) {
				this.availableTypesComboBox.setSelectedIndex(0);
			    } 
			    else {
				this.availableTypesComboBox.setSelectedIndex(1);
			    }
			} 
			else {
			    this.channelMgmtPanel.setVisible(true);
			    this.channelTypeField.setText("N/A");
			    this.channelMgmtPanel.setEnabled(false);
			    this.channelTypeField.setEnabled(false);
			    this.channelTypeLabel.setEnabled(false);
			    this.typeAfterRebootLabel.setEnabled(false);
			    this.availableTypesComboBox.removeAllItems();
			    this.availableTypesComboBox.addItem("N/A");
			    this.availableTypesComboBox.setEnabled(false);
			    this.applyChanMgmtButton.setEnabled(false);
			    this.noteLabel1.setEnabled(false);
			    this.noteLabel2.setEnabled(false);
			}
		    }
		} 
		else {
		    this.channelMgmtPanel.setVisible(true);
		    this.channelTypeField.setText("N/A");
		    this.channelMgmtPanel.setEnabled(false);
		    this.channelTypeField.setEnabled(false);
		    this.channelTypeLabel.setEnabled(false);
		    this.typeAfterRebootLabel.setEnabled(false);
		    this.availableTypesComboBox.removeAllItems();
		    this.availableTypesComboBox.addItem("N/A");
		    this.availableTypesComboBox.setEnabled(false);
		    this.applyChanMgmtButton.setEnabled(false);
		    this.noteLabel1.setEnabled(false);
		    this.noteLabel2.setEnabled(false);
		}
	    }
	    // Read-only mode hides Apply and both notes and disables the combo box. This runs after
	    // whichever branch above set them up.
	    if (hbaAnyware.isReadOnly()) {
		// disable suppressed fields
		this.applyChanMgmtButton.setVisible(false);
		this.availableTypesComboBox.setEnabled(false);
		this.noteLabel1.setVisible(false);
		this.noteLabel2.setVisible(false);
	    }

	    // Cleared only at the end of a non-refresh fill, after the combo box holds its final items
	    // and selection.
	    this.ignoreEvents = false;
        }
    }

    /**
     * Exact string equality: Apply is enabled whenever the chosen name differs from the configured
     * one. For example, configured "FCoE" and chosen "iSCSI" enable Apply, while choosing "FCoE"
     * again disables it.
     */
    private void resolveApplyButton() {
	if (initialConfiguredPersonality.equals(currentUserSelectedPersonality)) {
	    this.applyButton.setEnabled(false);
	} else {
	    this.applyButton.setEnabled(true);
	}
    }

    /**
     * Closes the last license dialog opened, if any. It does nothing before the first one is
     * opened.
     */
    public void dialogDispose() {
	if (dialog != null) {
	    dialog.dispose();
	}
    }

    /**
     * Caret that is made visible whenever the text field gains focus.
     */
    class TextFieldCaret extends DefaultCaret {

	JTextField textField;

	/**
	 * Installed only on modelField, in the constructor.
	 */
	public TextFieldCaret(JTextField textField) {
	    this.textField = textField;
	}

	/**
	 * DefaultCaret.focusGained shows the caret only for editable components. Forcing it visible
	 * lets the user see and move the caret in the read-only model field.
	 */
	@Override
	public void focusGained(FocusEvent e) {
	    super.focusGained(e);
	    setVisible(true);
	}
    }
    /**
     * Baseline for resolveApplyButton: the configured personality name as the adapter reports it,
     * updated after a successful apply.
     */
    private String initialConfiguredPersonality = "";
    /**
     * Last choice from the radio buttons: the button text for FCoE and iSCSI, or "NIC" for
     * NIC-only.
     */
    private String currentUserSelectedPersonality = "";
    private Cursor defaultCursor;
    private Cursor waitCursor;
    /**
     * Starts true, so any item event fired before fillOutForm first loads the VNTag value is
     * ignored.
     */
    boolean ignoreVnTagStateChange = true;
    Color colorBlack;
    Color colorRed;
    Color colorGreen;
    Color colorOrange;
    private String hbaTempString;
    /**
     * Last temperature state read. Only the values 0 to 3 named by the HBA_TEMP_STATE constants
     * are acted on.
     */
    private int hbaCurrentTempState;
    /**
     * Last channel info read, replaced on each fill and after each successful channel change.
     */
    private ChannelInfo channelInfo;
    /**
     * 1 for the bitmask-driven type list, 0 for the None or UMC form. It decides how the combo
     * handler compares the selection with the saved values.
     */
    private int channelManagementVersion = 0;
    /**
     * Configured channel management status from the last read: 0 means off. In version 0 it
     * doubles as the combo index of the configured choice.
     */
    private int savedChannelManagementState = 0;
    /**
     * Configured channel type code from the last read. It selects the extra warning paragraphs
     * after a change and names the saved type in the combo comparison.
     */
    private int savedChannelManagementType = 0;
    private boolean ignoreEvents = false;		// controls new channel mgmt combobox behavior during calculation
    /**
     * Created in fillOutForm. applyChanMgmtButtonActionPerformed reads its index 434, so a channel
     * change relies on a completed fill.
     */
    private HbaFeature hbaFeature;
    private javax.swing.JLabel PCIExpressBusWidthField;
    private javax.swing.JLabel PCIExpressBusWidthLabel;
    private javax.swing.JLabel PCIExpressLinkSpeedField;
    private javax.swing.JLabel PCIExpressLinkSpeedLabel;
    private javax.swing.JScrollPane TopPanelScrollPane;
    private javax.swing.JLabel activeFirmwareVersionField;
    private javax.swing.JLabel activeFirmwareVersionLabel;
    private javax.swing.JLabel adapterTemperatureField;
    private javax.swing.JLabel adapterTemperatureLabel;
    private javax.swing.JPanel afterRebootPersonalitypanel;
    private javax.swing.JButton applyButton;
    private javax.swing.JButton applyChanMgmtButton;
    private javax.swing.JLabel asicCountField;
    private javax.swing.JLabel asicCountLabel;
    private javax.swing.JPanel attributeDataPanel;
    private javax.swing.JPanel attributeLabelPanel;
    private javax.swing.JPanel attributesPanel;
    private javax.swing.JComboBox availableTypesComboBox;
    private javax.swing.JLabel biosVersionField;
    private javax.swing.JLabel biosVersionLabel;
    private javax.swing.JPanel channelMgmtPanel;
    private javax.swing.JLabel channelTypeField;
    private javax.swing.JLabel channelTypeLabel;
    private javax.swing.JLabel currentPersonalityField;
    private javax.swing.JLabel currentPersonalityLabel;
    private javax.swing.JLabel errorMessageLabel;
    private javax.swing.JRadioButton fcoeRadioButton;
    private javax.swing.JLabel firmwareStateField;
    private javax.swing.JLabel firmwareStateLabel;
    private javax.swing.JLabel hardwareVersionField;
    private javax.swing.JLabel hardwareVersionLabel;
    private javax.swing.JButton installFeatureLicensesButton;
    private javax.swing.JLabel iplFileNameField;
    private javax.swing.JLabel iplFileNameLabel;
    private javax.swing.JRadioButton iscsiRadioButton;
    private javax.swing.JInternalFrame jInternalFrame1;
    private javax.swing.JPanel licenseFeaturesPanel;
    private javax.swing.JTextField modelField;
    private javax.swing.JLabel modelLabel;
    private javax.swing.JLabel ncsiVersionField;
    private javax.swing.JLabel ncsiVersionLabel;
    private javax.swing.JRadioButton nicOnlyRadioButton;
    private javax.swing.JLabel noteLabel1;
    private javax.swing.JLabel noteLabel2;
    private javax.swing.ButtonGroup personalityButtonGroup;
    private javax.swing.JPanel personalityPanel;
    private javax.swing.JLabel serialNumberField;
    private javax.swing.JLabel serialNumberLabel;
    private javax.swing.JButton showLicenseFeaturesButton;
    private javax.swing.JLabel typeAfterRebootLabel;
    private javax.swing.JCheckBox vnTagCheckbox;
    private javax.swing.JLabel warningNote;
}
