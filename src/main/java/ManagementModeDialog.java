/*
 * Builds a Swing panel where the user picks one of five management modes, sets read-only
 * operation, turns TCP/IP management on or off with a port, and optionally registers the host with
 * a management host, all stored through RmStub. The constructor first builds the controls in
 * initComponents and then reads the stored ManagementMode with RmGetManagementMode. It selects the
 * matching radio button, sets which controls are enabled, and copies the loaded values into the
 * current* snapshot fields. The button and checkbox handlers only enable, disable or select
 * controls, so each mode offers just the options it allows. Pressing OK runs saveSettings, which
 * turns the selection back into a mode number, compares it with the snapshots, asks for
 * confirmation about port changes and calls RmSetManagementMode. A zero result closes the hosting
 * window through dialogDispose.
 */
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.LayoutStyle;

/**
 * Mode numbers are plain ints: 1 strictly local, 2 local plus, 3 full, 4 management host, 5
 * secure. Both the constructor's switch and the start of saveSettings use this mapping, so the two
 * must stay in step.
 */
public class ManagementModeDialog extends HbanywarePanel {

	private JButton CancelButton;
	private JButton OkButton;
	private JCheckBox enableTcpIpBox;
	private JRadioButton fullButton;
	private JTextPane fullText;
	private JScrollPane jScrollPane5;
	private JScrollPane jScrollPane6;
	private JScrollPane jScrollPane7;
	private JScrollPane jScrollPane8;
	private JScrollPane jScrollPane9;
	private JScrollPane jScrollPane10;
	private JRadioButton localButton;
	private JRadioButton localPlusButton;
	private JTextPane localPlusText;
	private JTextPane localText;
	private JCheckBox managementExclusionButton;
	private JRadioButton managementHostButton;
	private JPanel managementHostPanel;
	private JTextPane managementHostText;
	/**
	 * The constructor refills this group with all five radio buttons, which makes their selections
	 * mutually exclusive.
	 */
	private ButtonGroup managementModeButtonGroup;
	private JPanel managementModePanel;
	private JTextField mgmtHostAddressField;
	private JLabel mgmtHostAddressLabel;
	/**
	 * Holds the TCP/IP port as text; saveSettings parses it in base 10 only while enableTcpIpBox
	 * is checked.
	 */
	private JTextField portChangeOOBField;
	private JLabel portChangeOOBLabel;
	private JTextPane portNumberWarningText;
	private JCheckBox readOnlyCheckbox;
	private JCheckBox registerHostCheckbox;
	private JRadioButton secureButton;
	private JTextPane secureText;
	private JPanel tcpipManagementModePanel;

	/**
	 * Used as the owner of most message boxes and to reach the hosting dialog and the out-of-band
	 * menu.
	 */
	private HBAnyware hbanyware;
	/**
	 * Every read and write of the stored settings goes through this stub, and any nonzero return
	 * from its calls is treated as failure.
	 */
	private RmStub rmapi;

	/**
	 * Points at this same object; OkButtonActionPerformed calls saveSettings through it.
	 */
	ManagementModeDialog managementModeDialog;
	ManagementMode managementMode;
	Cursor waitCursor;
	Cursor defaultCursor;

	DiscoverySettings discoverySettings;
	
	/**
	 * Holds the TCP/IP port as loaded, where 0 means TCP/IP management is off. saveSettings
	 * declares a local with the same name, so this.portChangeOOB there always means the loaded
	 * value and is used to detect a port change.
	 */
	int portChangeOOB;
	boolean hostRegistered;
	/**
	 * saveSettings overwrites this field and excludedFromMgmt with the form's values, which is why
	 * the current* copies below keep the loaded state for comparison.
	 */
	String mgmtHostAddress;
	boolean excludedFromMgmt;

	// used to detect if dialog settings change
	int currentMode;
	boolean currentReadOnly;
	boolean currentHostRegistered;
	String currentMgmtHostAddress;
	boolean currentExcludedFromMgmt;

	JDialog dialog;

	public static final String INSTRUCTION_TEXT = "Select the management mode in which you want to run OneCommand™ Manager and click OK to change the "
			+ "mode.";

	public static final String LOCAL_MODE_TEXT = "Only manage the adapters on this host. Management of adapters on this host "
			+ "from other hosts is not allowed.";

	public static final String LOCAL_PLUS_MODE_TEXT = "Only manage the adapters on this host.  Management of adapters on "
			+ "this host from other hosts is allowed.";

	public static final String FULL_MODE_TEXT = "Manage the adapters on this host and other hosts that allow it.  "
			+ "Management of the adapters on this host from another host is allowed.";

	public static final String MESSAGE_COMMIT_FAILED = "OneCommand™ Manager was unable to make the "
			+ "requested configuration changes";

	/**
	 * saveSettings shows this after a successful write that changed the mode, read-only flag,
	 * address or exclusion, unless a non-Windows port change put its own restart warning in its
	 * place.
	 */
	public static final String MESSAGE_COMMIT_SUCCEEDED = "The Management mode has been successfully changed.  However,\n"
			+ "the change will not take effect until this application is restarted.\n"
			+ "Exit and restart it now.";

	/**
	 * In saveSettings each of these messages is tied to one status from RmSetManagementMode. The
	 * exception is MESSAGE_NO_MANAGMENT_HOST_SPECIFIED, which saveSettings raises itself before
	 * any write.
	 */
	public static final String MESSAGE_BAD_MGMT_HOST_ADDRESS = "An invalid host name has been specified.";
	public static final String MESSAGE_NO_MANAGMENT_HOST_SPECIFIED = "Management Host Address has not been specified.";
	public static final String MESSAGE_LOCAL_HOST = "The local host cannot be "
			+ "designated as the management host.";
	public static final String MESSAGE_CANNOT_READ_CONFIG_FILE = "Unable to read the management mode configuration "
			+ "file.";
	public static final String MESSAGE_CANNOT_WRITE_CONFIG_FILE = "Unable to write to the management mode "
			+ "configuration file.";
	public static final String MESSAGE_NOT_SUPPORTED = "Operation not yet supported.";
	
	/**
	 * Shown when a nonzero port falls outside 1024..65535. For example, 80 triggers it and
	 * saveSettings returns 188.
	 */
	public static final String MESSAGE_INVALID_TCPIP_PORT = "The TCP/IP port number you have entered is invalid.\n"
			+ "You must specify a minimum of 1024 and maximum of 65535.";
	public static final String MESSAGE_INVALID_TCPIP_PORT_RESERVED_RANGE = "The port number you have entered is in the range of ports reserved\n" +
					"for IANA registered ports. You should use a port number above 49151.\n"+
					"Are you sure you want to use this port number?";
	public static final String MESSAGE_TURN_OFF_TCPIP_WARNING = "WARNING! Turning off TCP/IP management not only prevents this host from managing\n"+ 
					"other hosts over TCP/IP, but also prevents this host from being managed by other\n"+
					"hosts over TCP/IP.\n\n" +
					"Are you sure you want to turn off TCP/IP management?";

	public static final String TITLE = "Management Mode";

	/**
	 * rmapi must already be usable, because the stored mode is read right away. If that read
	 * fails, the port and address fields are handed to clearUnknownFields, no radio button is
	 * selected, and none of the snapshot fields are set.
	 */
	public ManagementModeDialog(HBAnyware hbanyware, RmStub rmapi) {
		super(hbanyware);

		this.hbanyware = hbanyware;
		this.rmapi = rmapi;
		this.managementModeDialog = this;

		initComponents();

		// With the viewport borders removed, each description pane reads as plain text under its
		// radio button.
		jScrollPane5.setViewportBorder(null);
		jScrollPane6.setViewportBorder(null);
		jScrollPane7.setViewportBorder(null);
		jScrollPane8.setViewportBorder(null);
		jScrollPane9.setViewportBorder(null);
		jScrollPane10.setViewportBorder(null);


		waitCursor = new Cursor(Cursor.WAIT_CURSOR);
		defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);

		// Swaps in an IntegerInputValidator document built with 5, 0 and 65535, which fit a port
		// number of at most five digits.
		portChangeOOBField.setDocument(new IntegerInputValidator(
				portChangeOOBField, 5, 0, 65535));
		// Caps the management host address at 128 characters through TextFieldLimit.
		mgmtHostAddressField.setDocument(new TextFieldLimit(128));

		defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
		waitCursor = new Cursor(Cursor.WAIT_CURSOR);
		setCursor(defaultCursor);
		
		// Grouping means one setSelected call in the switch below is enough to show a single
		// active mode.
		managementModeButtonGroup = new ButtonGroup();
		managementModeButtonGroup.add(secureButton);
		managementModeButtonGroup.add(localButton);
		managementModeButtonGroup.add(localPlusButton);
		managementModeButtonGroup.add(fullButton);
		managementModeButtonGroup.add(managementHostButton);		

		managementMode = new ManagementMode();

		// A nonzero status means the stored settings could not be read, and the early return skips
		// everything that depends on them.
		if (rmapi.RmGetManagementMode(managementMode) != 0) {
			clearUnknownFields();
			return;
		}
		
		// make sure current mode is reflected in radio buttons
		switch (managementMode.getMode()) {
			case 1:
				localButton.setSelected(true);
				break;
			case 2:
				localPlusButton.setSelected(true);
				break;
			case 3:
				fullButton.setSelected(true);
				break;
			case 4:
				managementHostButton.setSelected(true);
				break;
			case 5:
				secureButton.setSelected(true);
				break;
			// An unknown mode is shown as strictly local, but currentMode keeps the raw value.
			// Pressing OK therefore sees a mode change and commits mode 1; a stored 7, for
			// example, is saved back as 1.
			default:
				localButton.setSelected(true);
				break;
		}

		// disable read-only operation in secure, local & management host modes
		readOnlyCheckbox.setSelected(managementMode.isReadOnly());
		// Read-only is shown as stored, but it is locked in modes 5, 1 and 4, the same modes whose
		// click handlers disable it.
		if (secureButton.isSelected() || localButton.isSelected() || 
			managementHostButton.isSelected())
			readOnlyCheckbox.setEnabled(false);
		else
			readOnlyCheckbox.setEnabled(true);
		// These snapshots let saveSettings tell whether the mode or read-only flag was changed in
		// the form.
		currentMode = managementMode.getMode();
		currentReadOnly = managementMode.isReadOnly();

		// get the TCP/IP management port number if set
		portChangeOOB = managementMode.getTcpPortNumber();
		portChangeOOBField.setText(Integer.toString(portChangeOOB));
		portChangeOOBLabel.setEnabled(true);
		enableTcpIpBox.setEnabled(true);
		portNumberWarningText.setEnabled(true);
		tcpipManagementModePanel.setEnabled(true);
		// A stored port of 0 means TCP/IP is off. The box is cleared and the disabled field shows
		// 23333. saveSettings exempts that value from the reserved-range prompt, so turning TCP/IP
		// back on with it only asks the restart question.
		if (portChangeOOB == 0) {
			enableTcpIpBox.setSelected(false);
			portChangeOOBField.setText("23333");
			portChangeOOBField.setEnabled(false);			
		} else {
			enableTcpIpBox.setSelected(true);		
			portChangeOOBField.setText(Integer.toString(portChangeOOB));
			portChangeOOBField.setEnabled(true);
		}
		// if Management Mode = strictly local, disallow TCP/IP management
		if (currentMode == 1) {
			// This runs after the branch above, so it overrides the enabled state set there but
			// leaves the box's checked state as loaded.
			enableTcpIpBox.setEnabled(false);
			portChangeOOBField.setEnabled(false);
			portChangeOOBLabel.setEnabled(false);
			portNumberWarningText.setEnabled(false);
			tcpipManagementModePanel.setEnabled(false);
		}

		// disable host registration for local, management host and secure modes
		hostRegistered = managementMode.isHostRegistered();
		mgmtHostAddress = managementMode.getMgmtHostAddress();
		excludedFromMgmt = managementMode.isExcludedFromMgmt();
		currentHostRegistered = hostRegistered;
		currentMgmtHostAddress = mgmtHostAddress;
		currentExcludedFromMgmt = excludedFromMgmt;
		
		registerHostCheckbox.setSelected(hostRegistered);
		mgmtHostAddressField.setText(mgmtHostAddress);
		managementExclusionButton.setSelected(excludedFromMgmt);
		
		// Modes 1, 4 and 5 lock every registration control. In other modes the checkbox can be
		// used, and the address controls follow the stored registration flag.
		if (managementMode.getMode() == 1 || 
				managementMode.getMode() == 4 ||
				managementMode.getMode() == 5) {
			registerHostCheckbox.setEnabled(false);
			managementHostPanel.setEnabled(false);
			mgmtHostAddressLabel.setEnabled(false);
			mgmtHostAddressField.setEnabled(false);
			managementExclusionButton.setEnabled(false);
		} else {
			registerHostCheckbox.setEnabled(true);
			managementHostPanel.setEnabled(hostRegistered);
			mgmtHostAddressLabel.setEnabled(hostRegistered);
			mgmtHostAddressField.setEnabled(hostRegistered);
			managementExclusionButton.setEnabled(hostRegistered);
		}		

	}

	/**
	 * Creates and lays out the controls with GroupLayout. The constructor uses the component
	 * fields right after this call, so it must run first.
	 */
	private void initComponents() {
		managementModeButtonGroup = new ButtonGroup();
		managementModePanel = new JPanel();
		jScrollPane5 = new JScrollPane();
		localText = new JTextPane();
		jScrollPane6 = new JScrollPane();
		managementHostText = new JTextPane();
		jScrollPane7 = new JScrollPane();
		localPlusText = new JTextPane();
		jScrollPane8 = new JScrollPane();
		fullText = new JTextPane();
		secureButton = new JRadioButton();
		localPlusButton = new JRadioButton();
		fullButton = new JRadioButton();
		managementHostButton = new JRadioButton();
		localButton = new JRadioButton();
		jScrollPane10 = new JScrollPane();
		secureText = new JTextPane();
		readOnlyCheckbox = new JCheckBox();
		tcpipManagementModePanel = new JPanel();
		jScrollPane9 = new JScrollPane();
		portNumberWarningText = new JTextPane();
		registerHostCheckbox = new JCheckBox();
		enableTcpIpBox = new JCheckBox();
		portChangeOOBLabel = new JLabel();
		portChangeOOBField = new JTextField();
		managementHostPanel = new JPanel();
		managementExclusionButton = new JCheckBox();
		mgmtHostAddressField = new JTextField();
		mgmtHostAddressLabel = new JLabel();
		OkButton = new JButton();
		CancelButton = new JButton();

		// Minimum, maximum and preferred sizes are all 930 by 500, so the panel does not resize
		// with its window.
		setMaximumSize(new Dimension(930, 500));
		setMinimumSize(new Dimension(930, 500));
		setPreferredSize(new Dimension(930, 500));
		setRequestFocusEnabled(false);
		managementModePanel.setBorder(BorderFactory.createTitledBorder("Management Mode"));

		// Each description pane sits in a borderless, transparent scroll pane and is neither
		// editable nor focusable, so it behaves like a wrapping label.
		jScrollPane5.setBorder(null);
		jScrollPane5.setOpaque(false);

		localText.setBorder(null);
		localText.setEditable(false);
		localText.setFont(new Font("DejaVu LGC Sans", 0, 12));
		localText.setText("Only manage the adapters on this host. Management of adapters on this host from other hosts is not allowed.");
		localText.setAutoscrolls(false);
		localText.setFocusable(false);
		localText.setMinimumSize(new Dimension(82, 20));
		localText.setOpaque(false);
		localText.setPreferredSize(new Dimension(695, 20));
		jScrollPane5.setViewportView(localText);

		jScrollPane6.setBorder(null);
		jScrollPane6.setOpaque(false);

		managementHostText.setBorder(null);
		managementHostText.setEditable(false);
		managementHostText.setFont(new Font("DejaVu LGC Sans", 0, 12));
		managementHostText.setText("Manage the adapters on this host and other hosts that allow it. Management of the adapters on this host from another host is not allowed.");
		managementHostText.setAutoscrolls(false);
		managementHostText.setFocusable(false);
		managementHostText.setOpaque(false);
		jScrollPane6.setViewportView(managementHostText);

		jScrollPane7.setBorder(null);
		jScrollPane7.setOpaque(false);

		localPlusText.setBorder(null);
		localPlusText.setEditable(false);
		localPlusText.setFont(new Font("DejaVu LGC Sans", 0, 12));
		localPlusText.setText("Only manage the adapters on this host. Management of adapters on this host from other hosts is allowed.");
		localPlusText.setAutoscrolls(false);
		localPlusText.setFocusable(false);
		localPlusText.setOpaque(false);
		jScrollPane7.setViewportView(localPlusText);

		jScrollPane8.setBorder(null);
		jScrollPane8.setOpaque(false);

		fullText.setBorder(null);
		fullText.setEditable(false);
		fullText.setFont(new Font("DejaVu LGC Sans", 0, 12));
		fullText.setText("Only manage the adapters on this host and other hosts that allow it. Management of the adapters on this host from another host is allowed.");
		fullText.setAutoscrolls(false);
		fullText.setFocusable(false);
		fullText.setOpaque(false);
		jScrollPane8.setViewportView(fullText);

		secureButton.setText("Secure Management");
		secureButton.setAutoscrolls(true);
		// Action listeners fire on user clicks but not on setSelected calls, which is why the
		// constructor sets the enabled states itself instead of relying on these handlers.
		secureButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				secureButtonActionPerformed(evt);
			}
		});

		localPlusButton.setText("Local Management Plus (remote access from other hosts)");
		localPlusButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				localPlusButtonActionPerformed(evt);
			}
		});

		fullButton.setText("Full Management");
		fullButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				fullButtonActionPerformed(evt);
			}
		});

		managementHostButton.setText("Management Host (no remote access from other hosts");
		managementHostButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				managementHostButtonActionPerformed(evt);
			}
		});

		localButton.setText("Strictly Local Management");
		localButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				localButtonActionPerformed(evt);
			}
		});

		jScrollPane10.setBorder(null);
		jScrollPane10.setOpaque(false);

		secureText.setBorder(null);
		secureText.setEditable(false);
		secureText.setFont(new Font("DejaVu LGC Sans", 0, 12));
		secureText.setText("Enable role-based security.  Management privileges are assigned based on the user's LDAP or Active Directory group membership.");
		secureText.setAutoscrolls(false);
		secureText.setFocusable(false);
		secureText.setMinimumSize(new Dimension(82, 20));
		secureText.setOpaque(false);
		secureText.setPreferredSize(new Dimension(695, 20));
		jScrollPane10.setViewportView(secureText);

		GroupLayout managementModePanelLayout = new GroupLayout(managementModePanel);
		managementModePanel.setLayout(managementModePanelLayout);
		// The radio buttons share one left-aligned column. The description panes are indented 21
		// pixels and may shrink to zero width or stretch to fill the panel.
		managementModePanelLayout.setHorizontalGroup(
			managementModePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(managementModePanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(managementModePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGroup(managementModePanelLayout.createSequentialGroup()
						.addGroup(managementModePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
							.addComponent(secureButton)
							.addComponent(fullButton)
							.addComponent(managementHostButton)
							.addComponent(localPlusButton)
							.addComponent(localButton))
						.addGap(0, 101, Short.MAX_VALUE))
					.addGroup(managementModePanelLayout.createSequentialGroup()
						.addGap(21, 21, 21)
						.addGroup(managementModePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
							.addComponent(jScrollPane7, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
							.addComponent(jScrollPane10, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
							.addComponent(jScrollPane5, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
							.addComponent(jScrollPane8, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
							.addComponent(jScrollPane6, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))))
				.addContainerGap())
		);
		// Vertically each radio button is followed by its description pane. The panes have fixed
		// heights of 47, 47 and 51 pixels, then a preferred height, and the last pane starts at 54
		// and takes any spare height.
		managementModePanelLayout.setVerticalGroup(
			managementModePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(managementModePanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(secureButton, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(jScrollPane10, GroupLayout.PREFERRED_SIZE, 47, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(localButton)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(jScrollPane5, GroupLayout.PREFERRED_SIZE, 47, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(localPlusButton)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(jScrollPane7, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(fullButton)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(jScrollPane8, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(managementHostButton)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(jScrollPane6, GroupLayout.DEFAULT_SIZE, 54, Short.MAX_VALUE)
				.addContainerGap())
		);

		readOnlyCheckbox.setText("Read-only operation (no active management allowed)");
		readOnlyCheckbox.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent evt) {
				readOnlyCheckboxItemStateChanged(evt);
			}
		});

		tcpipManagementModePanel.setBorder(BorderFactory.createTitledBorder("TCP/IP Management Mode"));

		jScrollPane9.setBorder(null);
		jScrollPane9.setOpaque(false);

		portNumberWarningText.setBorder(null);
		portNumberWarningText.setEditable(false);
		portNumberWarningText.setFont(new Font("DejaVu LGC Sans", 0, 12));
		portNumberWarningText.setText("Warning:  This port number is used by the client and all remote hosts. It must be the same on all hosts.");
		portNumberWarningText.setAutoscrolls(false);
		portNumberWarningText.setFocusable(false);
		portNumberWarningText.setOpaque(false);
		jScrollPane9.setViewportView(portNumberWarningText);

		registerHostCheckbox.setText("Register this host with a specific management host");
		// An item listener also fires when code calls setSelected, as the constructor does, so the
		// address controls follow that change too. The constructor's mode block runs afterwards
		// and can override it.
		registerHostCheckbox.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent evt) {
				registerHostCheckboxItemStateChanged(evt);
			}
		});

		enableTcpIpBox.setFont(new Font("Dialog", Font.PLAIN, 12));
		enableTcpIpBox.setMnemonic('E');
		enableTcpIpBox.setText("Enable TCP/IP Management");
		enableTcpIpBox.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		// The item and action listeners both read enableTcpIpBox.isSelected, so on a click the
		// action handler, which runs second, arrives at the same port-field state.
		enableTcpIpBox.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent evt) {
				enableTcpIpBoxItemStateChanged(evt);
			}
		});
		enableTcpIpBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				enableTcpIpBoxActionPerformed(evt);
			}
		});

		portChangeOOBLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
		portChangeOOBLabel.setText("Port Number:");

		managementHostPanel.setBorder(BorderFactory.createTitledBorder("Management Host"));

		managementExclusionButton.setText("Prevent management of this host from all other hosts");
		managementExclusionButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				managementExclusionButtonActionPerformed(evt);
			}
		});

		mgmtHostAddressField.setText("10.192.80.12");

		mgmtHostAddressLabel.setText("Mgmt Host Address:");

		GroupLayout managementHostPanelLayout = new GroupLayout(managementHostPanel);
		managementHostPanel.setLayout(managementHostPanelLayout);
		managementHostPanelLayout.setHorizontalGroup(
			managementHostPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(managementHostPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(managementHostPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addComponent(mgmtHostAddressLabel, GroupLayout.PREFERRED_SIZE, 141, GroupLayout.PREFERRED_SIZE)
					.addComponent(mgmtHostAddressField)
					.addComponent(managementExclusionButton))
				.addContainerGap())
		);
		managementHostPanelLayout.setVerticalGroup(
			managementHostPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(managementHostPanelLayout.createSequentialGroup()
				.addComponent(mgmtHostAddressLabel, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(mgmtHostAddressField, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
				.addGap(18, 18, 18)
				.addComponent(managementExclusionButton)
				.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		// The port label is indented 38 pixels under the enable box, with the warning pane to
		// their right. Below them come the registration checkbox and the management host panel,
		// indented 32 pixels.
		GroupLayout tcpipManagementModePanelLayout = new GroupLayout(tcpipManagementModePanel);
		tcpipManagementModePanel.setLayout(tcpipManagementModePanelLayout);
		tcpipManagementModePanelLayout.setHorizontalGroup(
			tcpipManagementModePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(tcpipManagementModePanelLayout.createSequentialGroup()
				.addGroup(tcpipManagementModePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGroup(tcpipManagementModePanelLayout.createSequentialGroup()
						.addGroup(tcpipManagementModePanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
							.addGroup(GroupLayout.Alignment.LEADING, tcpipManagementModePanelLayout.createSequentialGroup()
								.addGap(38, 38, 38)
								.addComponent(portChangeOOBLabel, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(portChangeOOBField))
							.addGroup(GroupLayout.Alignment.LEADING, tcpipManagementModePanelLayout.createSequentialGroup()
								.addContainerGap()
								.addComponent(enableTcpIpBox, GroupLayout.PREFERRED_SIZE, 209, GroupLayout.PREFERRED_SIZE)))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(jScrollPane9, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
					.addGroup(tcpipManagementModePanelLayout.createSequentialGroup()
						.addGroup(tcpipManagementModePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
							.addGroup(tcpipManagementModePanelLayout.createSequentialGroup()
								.addContainerGap()
								.addComponent(registerHostCheckbox))
							.addGroup(tcpipManagementModePanelLayout.createSequentialGroup()
								.addGap(32, 32, 32)
								.addComponent(managementHostPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
						.addGap(0, 101, Short.MAX_VALUE)))
				.addContainerGap())
		);
		tcpipManagementModePanelLayout.setVerticalGroup(
			tcpipManagementModePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(tcpipManagementModePanelLayout.createSequentialGroup()
				.addGap(6, 6, 6)
				.addComponent(enableTcpIpBox)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(tcpipManagementModePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGroup(tcpipManagementModePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(portChangeOOBLabel)
						.addComponent(portChangeOOBField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addComponent(jScrollPane9, GroupLayout.PREFERRED_SIZE, 83, GroupLayout.PREFERRED_SIZE))
				.addGap(18, 18, 18)
				.addComponent(registerHostCheckbox)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(managementHostPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addContainerGap())
		);

		OkButton.setMnemonic('O');
		OkButton.setText("OK");
		OkButton.setToolTipText("Save settings and exit");		
		OkButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				OkButtonActionPerformed(evt);
			}
		});

		CancelButton.setMnemonic('C');
		CancelButton.setText("Cancel");
		CancelButton.setToolTipText("Discard changes and exit");		
		CancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				CancelButtonActionPerformed(evt);
			}
		});

		// The mode panel fills the left side. The right column stacks the TCP/IP panel, the
		// read-only box and the OK and Cancel buttons, which are right-aligned and 86 pixels wide
		// each.
		GroupLayout layout = new GroupLayout(this);
		setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addComponent(managementModePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addGap(14, 14, 14)
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
						.addGap(0, 0, Short.MAX_VALUE)
						.addComponent(OkButton, GroupLayout.PREFERRED_SIZE, 86, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
						.addComponent(CancelButton, GroupLayout.PREFERRED_SIZE, 86, GroupLayout.PREFERRED_SIZE))
					.addComponent(readOnlyCheckbox, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(tcpipManagementModePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				.addContainerGap())
		);
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGroup(layout.createSequentialGroup()
						.addComponent(managementModePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addGap(0, 34, Short.MAX_VALUE))
					.addGroup(layout.createSequentialGroup()
						.addComponent(tcpipManagementModePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
						.addComponent(readOnlyCheckbox)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
							.addComponent(CancelButton)
							.addComponent(OkButton))))
				.addContainerGap())
		);
	}

	/**
	 * Management host mode needs TCP/IP, so the box is checked and enabled, and
	 * enableTcpIpBoxItemStateChanged keeps it checked while this mode is selected. Read-only is
	 * cleared and registration is locked, matching how the constructor treats mode 4.
	 */
	private void managementHostButtonActionPerformed(ActionEvent evt) {
		if (managementHostButton.isSelected()) {
			readOnlyCheckbox.setSelected(false);
			readOnlyCheckbox.setEnabled(false);
			// force TCP/IP management enabled
			enableTcpIpBox.setEnabled(true);
			enableTcpIpBox.setSelected(true);
			portChangeOOBField.setEnabled(true);
			portChangeOOBLabel.setEnabled(true);
			portNumberWarningText.setEnabled(true);
			tcpipManagementModePanel.setEnabled(true);

			registerHostCheckbox.setEnabled(false);
			managementHostPanel.setEnabled(false);
			mgmtHostAddressLabel.setEnabled(false);
			mgmtHostAddressField.setEnabled(false);			
			managementExclusionButton.setEnabled(false);
		}
	}

	/**
	 * When the user unchecks the box in management host mode, the event arrives with the box
	 * already clear and this line checks it again. That fires a second event, which finds the box
	 * selected and changes nothing.
	 */
	private void enableTcpIpBoxItemStateChanged(ItemEvent evt) {
		if (managementHostButton.isSelected()) {
			// disallow user disable of TCP/IP for Mgmt Host mode
			enableTcpIpBox.setSelected(true);
		} else {
			if (enableTcpIpBox.isSelected())
				portChangeOOBField.setEnabled(true);
			else
				portChangeOOBField.setEnabled(false);
		}
	}

	private void managementExclusionButtonActionPerformed(ActionEvent evt) {

	}

	/**
	 * Secure mode clears and locks read-only and registration. It enables the port controls
	 * without changing whether the TCP/IP box is checked.
	 */
	private void secureButtonActionPerformed(ActionEvent evt) {
		if (secureButton.isSelected()) {
			readOnlyCheckbox.setSelected(false);
			readOnlyCheckbox.setEnabled(false);
			enableTcpIpBox.setEnabled(true);
			portChangeOOBField.setEnabled(true);
			portChangeOOBLabel.setEnabled(true);
			portNumberWarningText.setEnabled(true);
			tcpipManagementModePanel.setEnabled(true);

			registerHostCheckbox.setEnabled(false);
			managementHostPanel.setEnabled(false);
			mgmtHostAddressLabel.setEnabled(false);
			mgmtHostAddressField.setEnabled(false);			
			managementExclusionButton.setEnabled(false);
		}
	}

	/**
	 * Makes read-only and the TCP/IP controls available again. The address controls follow
	 * whatever the register checkbox already shows.
	 */
	private void localPlusButtonActionPerformed(ActionEvent evt) {
		if (localPlusButton.isSelected()) {
			readOnlyCheckbox.setEnabled(true);
			enableTcpIpBox.setEnabled(true);
			portChangeOOBField.setEnabled(true);
			portChangeOOBLabel.setEnabled(true);
			portNumberWarningText.setEnabled(true);
			tcpipManagementModePanel.setEnabled(true);

			registerHostCheckbox.setEnabled(true);
			managementHostPanel.setEnabled(registerHostCheckbox.isSelected());
			mgmtHostAddressLabel.setEnabled(registerHostCheckbox.isSelected());
			mgmtHostAddressField.setEnabled(registerHostCheckbox.isSelected());			
			managementExclusionButton.setEnabled(registerHostCheckbox.isSelected());
		}
	}

	/**
	 * Sets the same enabled states as localPlusButtonActionPerformed; within this panel the two
	 * modes differ only in the number saveSettings stores.
	 */
	private void fullButtonActionPerformed(ActionEvent evt) {
		if (fullButton.isSelected()) {
			readOnlyCheckbox.setEnabled(true);
			enableTcpIpBox.setEnabled(true);
			portChangeOOBField.setEnabled(true);
			portChangeOOBLabel.setEnabled(true);
			portNumberWarningText.setEnabled(true);
			tcpipManagementModePanel.setEnabled(true);

			registerHostCheckbox.setEnabled(true);
			managementHostPanel.setEnabled(registerHostCheckbox.isSelected());
			mgmtHostAddressLabel.setEnabled(registerHostCheckbox.isSelected());
			mgmtHostAddressField.setEnabled(registerHostCheckbox.isSelected());			
			managementExclusionButton.setEnabled(registerHostCheckbox.isSelected());
		}
	}

	/**
	 * Sets the port field's enabled state from the box after each click, in step with the item
	 * handler.
	 */
	private void enableTcpIpBoxActionPerformed(ActionEvent evt) {
		if (enableTcpIpBox.isSelected())
			portChangeOOBField.setEnabled(true);
		else
			portChangeOOBField.setEnabled(false);
	}

	private void readOnlyCheckboxItemStateChanged(ItemEvent evt) {
	}

	/**
	 * The address controls' enabled state mirrors the checkbox. saveSettings also checks
	 * isEnabled, so an address left in a checked box that the mode has locked is discarded.
	 */
	private void registerHostCheckboxItemStateChanged(ItemEvent evt) {
		if (registerHostCheckbox.isSelected()) {
			managementHostPanel.setEnabled(true);
			mgmtHostAddressLabel.setEnabled(true);
			mgmtHostAddressField.setEnabled(true);
			managementExclusionButton.setEnabled(true);
		} else {
			managementHostPanel.setEnabled(false);
			mgmtHostAddressLabel.setEnabled(false);
			mgmtHostAddressField.setEnabled(false);
			managementExclusionButton.setEnabled(false);
		}
	}

	/**
	 * Strictly local mode clears read-only and locks all TCP/IP and registration controls. The
	 * TCP/IP box keeps its checked state, and saveSettings reads isSelected without checking
	 * enablement, so the port is saved as it stood.
	 */
	private void localButtonActionPerformed(ActionEvent evt) {
		if (localButton.isSelected()) {
			readOnlyCheckbox.setSelected(false);
			readOnlyCheckbox.setEnabled(false);
			enableTcpIpBox.setEnabled(false);
			portChangeOOBField.setEnabled(false);
			portChangeOOBLabel.setEnabled(false);
			tcpipManagementModePanel.setEnabled(false);
			portNumberWarningText.setEnabled(false);

			
			registerHostCheckbox.setEnabled(false);
			managementHostPanel.setEnabled(false);
			mgmtHostAddressLabel.setEnabled(false);
			mgmtHostAddressField.setEnabled(false);			
			managementExclusionButton.setEnabled(false);
			
		}
	}

	/**
	 * The dialog closes only when saveSettings returns 0. A validation stop, a refused prompt or a
	 * failed write leaves it open so the user can correct it.
	 */
	private void OkButtonActionPerformed(ActionEvent evt) {		
			
		if (managementModeDialog.saveSettings() == 0) {
			dialogDispose();
		}
		
		// update tcpip-related UI features in case set/unset
		// post-dialog OK
		ManagementMode managementMode = new ManagementMode();
		if (rmapi.RmGetManagementMode(managementMode) == 0) {
			if (managementMode.getTcpPortNumber() == 0)
				hbanyware.outOfBandMenu.setEnabled(false);
			else
				hbanyware.outOfBandMenu.setEnabled(true);
		}
	}

	private void CancelButtonActionPerformed(ActionEvent evt) {
		dialogDispose();
	}

	/**
	 * Closes the window HBAnyware holds in its dialog field, and does nothing when that field is
	 * null.
	 */
	public void dialogDispose() {
		if (hbanyware.dialog != null)
			hbanyware.dialog.dispose();
	}

	/**
	 * Called when the stored settings could not be read, so the port and address fields show n/a
	 * instead of values that were never loaded.
	 */
	private void clearUnknownFields() {		
		portChangeOOBField.setText("n/a");
		mgmtHostAddressField.setText("n/a");		
	}

	/**
	 * Returns 0 when nothing needed saving or the write succeeded, and 188 when validation or a
	 * Yes/No prompt stops the save. It returns JOptionPane.CANCEL_OPTION when the restart prompt
	 * is cancelled, and otherwise the nonzero status from RmSetManagementMode.
	 */
	public int saveSettings() {
		boolean commit = false;
		int mode;
		int status;
		int portChangeOOB;
		int option;
		String logMsg;
		
		/*
		 * Determine which radio button was selected
		 */
		String platform = rmapi.RmGetPlatform();

		// Maps the selected button back to the constructor's mode numbers. When no button is
		// selected, as after a failed load, mode falls through to 4.
		if (secureButton.isSelected())
			mode = 5;
		else if (localButton.isSelected())
			mode = 1;
		else if (localPlusButton.isSelected())
			mode = 2;
		else if (fullButton.isSelected())
			mode = 3;
		else 
			mode = 4;

		// The form's values overwrite the loaded fields here, and the later comparisons use the
		// current* snapshots instead.
		mgmtHostAddress = mgmtHostAddressField.getText();
		excludedFromMgmt = managementExclusionButton.isSelected();
		
		// Registration counts only when the box is both checked and enabled, so in modes 1, 4 and
		// 5, whose handlers lock the box, the address is saved empty and without exclusion.
		if (registerHostCheckbox.isSelected() && registerHostCheckbox.isEnabled()) {			
			
			// In modes 2 and 3 an empty address stops the save with a warning. The text is not
			// trimmed, so a single space passes this check.
			if ((mode == 2 || mode == 3) && 
					mgmtHostAddress.length() == 0) {				
				JOptionPane.showMessageDialog(hbanyware,
						MESSAGE_NO_MANAGMENT_HOST_SPECIFIED, TITLE,
						JOptionPane.WARNING_MESSAGE);
				return 188;
			}
			
		} else {
			mgmtHostAddress = "";
			excludedFromMgmt = false;
		}
		
		/*
		 * Determine if need to commit
		 */
		if (currentMode != mode
				|| currentReadOnly != readOnlyCheckbox.isSelected()
				|| currentExcludedFromMgmt != excludedFromMgmt 
				|| !currentMgmtHostAddress.equals(mgmtHostAddress)
				|| hbanyware.isConfigCorrupted() == true)
			commit = true;

		/*
		 * Perform out-of-band validation and flag change
		 */
		if (enableTcpIpBox.isSelected() == false)
			portChangeOOB = 0;
		else
			portChangeOOB = Integer.parseInt(portChangeOOBField.getText().length() == 0 ? "0"
					: portChangeOOBField.getText(), 10);

		/*
		 * No commit necessary
		 */
		if (currentMode == mode
				&& currentReadOnly == readOnlyCheckbox.isSelected()
				&& currentMgmtHostAddress.equals(mgmtHostAddress)
				&& currentExcludedFromMgmt == excludedFromMgmt 
				&& portChangeOOB == this.portChangeOOB 
				&& hbanyware.isConfigCorrupted() == false) 
			return 0;

		/*
		 * Fill the relevant structure and commit changes
		 */

		managementMode.setManagementMode(mode, readOnlyCheckbox.isSelected());
		// Getting here means the mode, read-only flag, address, exclusion or port differs from
		// what was loaded, or HBAnyware reports a corrupted configuration. The commit flag ignores
		// the port and only decides whether the success message appears. The loaded ManagementMode
		// object is updated in place before the port is validated.
		managementMode.setHostRegistrationInfo(mgmtHostAddress,	excludedFromMgmt);
			
		// Port 0 means TCP/IP off and passes; any other value must lie in 1024..65535. A checked
		// box with an empty field was read as 0 above, so it also counts as turning TCP/IP off.
		if ((portChangeOOB < 1024 || portChangeOOB > 65535) && portChangeOOB != 0) {
			JOptionPane.showMessageDialog(hbanyware, MESSAGE_INVALID_TCPIP_PORT, TITLE,
					 	JOptionPane.WARNING_MESSAGE);
			return 188;
		   } else {
			   // The prompts run only when the port differs from the loaded one; an unchanged port
			   // goes straight to setOobTcpPortNumber.
			   if (portChangeOOB != this.portChangeOOB) {
				   // Values from 1024 to 49150 ask for confirmation, except 23333, the value shown
				   // when TCP/IP was off. For example, 30000 asks and 50000 does not. Only Yes
				   // continues.
				   if ((portChangeOOB < 49151) && (portChangeOOB != 0) && (portChangeOOB != 23333)) {
					   option = JOptionPane.showConfirmDialog(hbanyware, "The port number you have entered is in the range of ports reserved\n" +
								"for IANA registered ports. You should use a port number above 49151.\n"+
								"Are you sure you want to use this port number?", 
								TITLE, 
								JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
					   	switch(option)
						{
							case JOptionPane.CLOSED_OPTION:
								return 188;
							case JOptionPane.CANCEL_OPTION:
							 return 188;
							case JOptionPane.YES_OPTION:
								break;
							case JOptionPane.NO_OPTION:
								return 188;
						}
					}
				   	// Turning TCP/IP off asks its own confirmation. Turning it on or moving it
				   	// asks the restart prompt below, so each changed port meets one of these two
				   	// prompts.
				   	if (portChangeOOB == 0) {
						   option = JOptionPane.showConfirmDialog(hbanyware, "WARNING! Turning off TCP/IP management not only prevents this host from managing\n"+ 
								"other hosts over TCP/IP, but also prevents this host from being managed by other\n"+
								"hosts over TCP/IP.\n\n" +
								"Are you sure you want to turn off TCP/IP management?",
								TITLE,
								JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
						   switch(option)
							{
								case JOptionPane.CLOSED_OPTION:
									return 188;
								case JOptionPane.CANCEL_OPTION:
								 return 188;
								case JOptionPane.YES_OPTION:
									break;
								case JOptionPane.NO_OPTION:
									return 188;
							} 
				   } else {
					   // Only the wording depends on the platform string from RmGetPlatform: names
					   // starting with Windows get the services text and all others get the
					   // daemons text.
					   if (platform.startsWith("Windows"))
						   logMsg = "TCP/IP port value change (or enable/disable) will cause OneCommand Manager services to\n" +
	    						"be stopped and restarted. Click OK to proceed.\n";
					   else
						   logMsg = "TCP/IP port value change (or enable/disable) will cause OneCommand Manager daemons to\n" +
	    						"be stopped and restarted. Click OK to proceed.\n";
					   option = JOptionPane.showConfirmDialog(hbanyware,
		    						logMsg, 
		    						TITLE,
		    						JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
						   switch (option)
						{
							case JOptionPane.CLOSED_OPTION:
								return 188;
							case JOptionPane.CANCEL_OPTION:
								// Cancel returns JOptionPane.CANCEL_OPTION rather than 188. Both
								// are nonzero, so the OK handler keeps the dialog open either way.
								return option;
							case JOptionPane.OK_OPTION:
								break;
						} 
				   }
			   }
			   // The port goes into the structure only after every prompt has passed.
			   managementMode.setOobTcpPortNumber(portChangeOOB);
		   }
		
		// The wait cursor covers the blocking RmSetManagementMode call and is reset to the default
		// cursor on failure.
		setCursor(waitCursor);
		status = rmapi.RmSetManagementMode(managementMode);				
		if (status != 0) {
			setCursor(defaultCursor);			
			// Known statuses get their own messages, status 701 takes its text from
			// Error.hbaErrorToString, and any other status gets MESSAGE_COMMIT_FAILED. The status
			// is returned so the dialog stays open.
			switch (status)
			{
				case 177:
					JOptionPane.showMessageDialog(this, MESSAGE_CANNOT_READ_CONFIG_FILE, TITLE, JOptionPane.ERROR_MESSAGE);
					break;
				case 179:
					JOptionPane.showMessageDialog(this, MESSAGE_CANNOT_WRITE_CONFIG_FILE, TITLE, JOptionPane.ERROR_MESSAGE);
					break;
				case 4:
					JOptionPane.showMessageDialog(this, MESSAGE_BAD_MGMT_HOST_ADDRESS, TITLE, JOptionPane.ERROR_MESSAGE);
					break;
				case 108:
					JOptionPane.showMessageDialog(this, MESSAGE_LOCAL_HOST, TITLE, JOptionPane.ERROR_MESSAGE);
					break;
				case 2:
					JOptionPane.showMessageDialog(this, MESSAGE_NOT_SUPPORTED, TITLE, JOptionPane.ERROR_MESSAGE);
					break;
				case 701:
					 JOptionPane.showMessageDialog(this, Error.hbaErrorToString(status, null), TITLE, JOptionPane.ERROR_MESSAGE);
					break;
				default:
					JOptionPane.showMessageDialog(this, MESSAGE_COMMIT_FAILED, TITLE, JOptionPane.ERROR_MESSAGE);
			}			
			return status;
		}
		
		/*
		 * If the TCP port number changed vis a vis TCP/IP
		 * management enablement, alert the user that a client
		 * restart would be necessary to register on the new
		 * port number.
		 */
		 if (portChangeOOB != this.portChangeOOB && !platform.startsWith("Windows")) {
			// Outside Windows a port change also needs this application restarted. Clearing commit
			// makes this warning take the place of the success message instead of appearing before
			// it.
			JOptionPane.showMessageDialog(hbanyware,
					"TCP/IP port value changed or was enabled/disabled. Please exit and restart this application\n" +
					"to manage remote hosts using new TCP/IP port.",
					TITLE, JOptionPane.WARNING_MESSAGE);
			commit = false;
		}
		 
		// commit reflects only the mode, read-only flag, address, exclusion or a corrupted
		// configuration, so a port-only change on Windows ends without this message.
		if (commit == true) {
			JOptionPane.showMessageDialog(this, MESSAGE_COMMIT_SUCCEEDED, TITLE, JOptionPane.INFORMATION_MESSAGE);
		
		}
		// Zero tells the OK handler to close the dialog.
		return 0;		
	}
}
