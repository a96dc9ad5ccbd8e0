import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.TreeMap;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * The main window: the discovery tree on the left, the tabs of the selected node on the right.
 */
public class HBAnyware extends JFrame {

	/**
	 * Set once in main: the native layer's platform name, or the os.name system property when that
	 * is null.
	 */
	static String platform;

	// The modal child dialog that is open now; templates and panels put their dialogs here.
	JDialog dialog;
	/**
	 * The modal secure login shown during initialize; kept so shutdownOCM can dispose it.
	 */
	JDialog loginDialog;
	/**
	 * Built only in secure management mode or when remote security is enabled. Its group number
	 * matters elsewhere: groups 1 and 2 make isReadOnly true, and groups 1 and 3 force the
	 * local-only view.
	 */
	SecureManagement secureManagement;
	/**
	 * Set to cnaCeeTemplate each time the physical port's DCB screen is shown or refilled,
	 * including through fillPortCeeScreen for a function's DCB tab.
	 */
	CnaCeeTemplate cnaPortCeeScreen;
	// Every discovered port, including the functions of multi-function ports.
	ArrayList m_HbaInfoList = new ArrayList();
	/**
	 * The TCP/IP submenu, enabled only when the management mode has a nonzero TCP port.
	 */
	JMenuItem outOfBandMenu;
	/**
	 * When true, insertPortNode and showBatchDialog skip every port that is not local.
	 */
	boolean showLocalHBAsOnly;
	/**
	 * Written only by ignoreSignals, true for any nonzero argument; volatile, so a write from one
	 * thread is seen by others.
	 */
	volatile boolean localOnlyButtonActive;
	/**
	 * Read from and saved to the user configuration file; a value that does not parse becomes 0.
	 */
	int demoMode;

	RmStub rmapi;
	RemoteOptionsSettings remoteOptionsSettings;
	ManagementMode managementMode;
	RMOptions rmOptions;
	/**
	 * Handle from RmRegisterForRmEvents, handed back to RmUnregisterForRmEvents in shutdownOCM.
	 */
	int eventHandle;
	/**
	 * 0 host view, 1 fabric view, 2 virtual port view; saveOptions stores it as three booleans, of
	 * which exactly one is true.
	 */
	int displayMode;
	boolean hostGroupingEnabled;
	/**
	 * Strings.ALL shows every group; any other value shows only the group of that name, or the
	 * ungrouped hosts for Strings.UNGROUPED.
	 */
	String displayedHostGroup = Strings.ALL;
	/**
	 * Maps a group name to its group, kept in the comparator's order, which is also the order
	 * saveOptions writes the groups in.
	 */
	TreeMap<String, HostGroup> hostGroups = new TreeMap<String, HostGroup>(new CaseInsensitiveStringComparator());
	/**
	 * Set when the management mode or the RM options could not be read at start-up.
	 */
	boolean configCorrupted;
	/**
	 * True while a diagnostic test runs, as propagateNewPortStatus sets it; exitRequested refuses
	 * to exit while it is true.
	 */
	volatile boolean testing;
	/**
	 * Set by forceDiscoveryCycle and cleared by the status bar listener when the status text turns
	 * blank.
	 */
	volatile boolean discoveryInProgress;
	int debugMode;
	// Discovered targets of each port, keyed by the port WWN, so a view change can rebuild the tree.
	Hashtable<String, ArrayList> targetMap = new Hashtable<String, ArrayList>();
	// The targets and LUNs of each iSCSI function, keyed by its port WWN.
	Hashtable<String, ArrayList> iscsiMap = new Hashtable<String, ArrayList>();

	JTree tree;
	DefaultTreeModel treeModel;
	/**
	 * Holds the DiscoverySummary whose counts the inserts and countRemoval keep current.
	 */
	DefaultMutableTreeNode rootNode;
	DiscoverySummary discoverySummary;
	/**
	 * The node nodeSelected last received; tab filling and the port actions use it instead of
	 * asking the tree.
	 */
	DefaultMutableTreeNode selectedNode;
	JTabbedPane tabbedPane;
	JSplitPane splitPane;
	JLabel statusBar;
	JToolBar toolBar;
	JButton resetButton;
	JMenuItem resetMenuItem;
	JMenuItem renameMenuItem;
	JMenuBar menuBar;
	JRadioButtonMenuItem hostViewMenuItem;
	JRadioButtonMenuItem fabricViewMenuItem;
	JRadioButtonMenuItem vportViewMenuItem;
	JCheckBoxMenuItem localOnlyMenuItem;
	JCheckBoxMenuItem hostGroupsMenuItem;
	/**
	 * Set by enableResetButton and disableResetButton and cleared on every selection change; the
	 * reset action needs it, write access and a port.
	 */
	boolean resetEnabled;
	/**
	 * True while nodeSelected empties and refills the tab pane, so the tab change listener does
	 * not fill a tab for each tab added.
	 */
	boolean buildingTabs;
	/**
	 * The batch dialog open now; batchOpDialogDispose disposes it and clears the field.
	 */
	BatchOpDialog batchOpDialog;
	/**
	 * Stopped first in shutdownOCM; refreshCurrentTab treats a call made on this thread as a poll.
	 */
	PollingThread pollingThread;

	/**
	 * Each template below is created on first need in addTabsFor and reused for every node of its
	 * kind; fillTemplate tells which form to fill by comparing the shown tab component with these
	 * fields.
	 */
	DiscoverySummaryTemplate discoverySummaryTemplate;
	HostGroupTemplate hostGroupTemplate;
	HostTemplate hostTemplate;
	/**
	 * A second HbaDriverParamTemplate for host nodes, separate from hbaDriverParamTemplate, so the
	 * identity test in fillTemplate can tell the host-level tab from the port-level one.
	 */
	HbaDriverParamTemplate hostDriverParamTemplate;
	FabricTemplate fabricTemplate;
	AdapterInfoTemplate adapterInfoTemplate;
	CnaInfoTemplate cnaInfoTemplate;
	HarrierAdapterInfoTemplate harrierAdapterInfoTemplate;
	CnaFirmwareTemplate cnaFirmwareTemplate;
	Sli4HbaFirmwareTemplate sli4HbaFirmwareTemplate;
	HarrierFirmwareTemplate harrierFirmwareTemplate;
	SkyhawkAdapterConfigReadOnlyTemplate skyhawkAdapterConfigReadOnlyTemplate;
	HbaVPDTemplate hbaVPDTemplate;
	CnaPciRegistersTemplate cnaPciRegistersTemplate;
	PortInfoTemplate portInfoTemplate;
	HbaStatisticsTemplate hbaStatisticsTemplate;
	HbaFirmwareMaintTemplate hbaFirmwareMaintTemplate;
	FirmwareParametersTemplate firmwareParametersTemplate;
	HbaDriverParamTemplate hbaDriverParamTemplate;
	HbaDiagnosticsTemplate hbaDiagnosticsTemplate;
	CnaDiagnosticsTemplate cnaDiagnosticsTemplate;
	HbaDigitalDiagTemplate hbaDigitalDiagTemplate;
	PhyDataTemplate phyDataTemplate;
	HbaAuthenticateTemplate hbaAuthenticateTemplate;
	PortVpInfoTemplate portVpInfoTemplate;
	HbaFipTemplate hbaFipTemplate;
	CeeTemplate ceeTemplate;
	CnaCeeTemplate cnaCeeTemplate;
	IscsiCeeTemplate iscsiCeeTemplate;
	/**
	 * A second IscsiCeeTemplate, built with false, for FCoE functions; iscsiCeeTemplate is built
	 * with true.
	 */
	IscsiCeeTemplate fcoeCeeTemplate;
	NicCeeTemplate nicCeeTemplate;
	CnaPortInfoTemplate cnaPortInfoTemplate;
	ChannelMgmtUmcTemplate channelMgmtUmcTemplate;
	ChannelMgmtVnicTemplate channelMgmtVnicTemplate;
	ChannelMgmtUfpTemplate channelMgmtUfpTemplate;
	NicPortInfoTemplate nicPortInfoTemplate;
	IscsiPortInfoTemplate iscsiPortInfoTemplate;
	IscsiNetworkInfoTemplate iscsiNetworkInfoTemplate;
	IscsiSnsTemplate iscsiSnsTemplate;
	IscsiInitiatorLoginOptionsTemplate iscsiInitiatorLoginOptionsTemplate;
	IscsiTargetDiscoveryTemplate iscsiTargetDiscoveryTemplate;
	IscsiStatisticsTemplate iscsiStatisticsTemplate;
	IscsiTargetInfoTemplate iscsiTargetInfoTemplate;
	IscsiLunInfoTemplate iscsiLunInfoTemplate;
	TargetTemplate targetTemplate;
	TargetLunMaskingTemplate targetLunMaskingTemplate;
	LunTemplate lunTemplate;
	VportTemplate vportTemplate;
	VFInfoTemplate vfInfoTemplate;
	MultipulseTemplate multipulseTemplate;
	TargetMappingTemplate targetMappingTemplate;
	// The object each of these templates was last filled for.
	Object authenticatePort;
	/**
	 * Drives fillTemplate's flag for the iSCSI network form: true when the same object is filled
	 * again.
	 */
	Object iscsiNetworkPort;

	/**
	 * The tab titles double as keys: nodeSelected reselects the tab with the title shown before,
	 * so a title shared across node kinds (Port Information, Statistics, DCB, Diagnostics) keeps
	 * the user on that tab when moving between such nodes.
	 */
	static final String TAB_DISCOVERY = "Discovery Information";
	static final String TAB_HOST_GROUP = "Host Group Information";
	static final String TAB_HOST = "Host Information";
	static final String TAB_HOST_DRIVER_PARAMS = "Host Driver Parameters";
	static final String TAB_FABRIC = "Fabric Information";
	static final String TAB_ADAPTER_INFO = "Adapter Information";
	static final String TAB_ADAPTER_FIRMWARE = "Firmware";
	static final String TAB_ADAPTER_CONFIG = "Adapter Configuration";
	static final String TAB_VPD = "VPD";
	static final String TAB_PCI_REGISTERS = "PCI Registers";
	static final String TAB_PORT_INFO = "Port Information";
	static final String TAB_STATISTICS = "Statistics";
	static final String TAB_MAINTENANCE = "Maintenance";
	static final String TAB_FIRMWARE_PARAMS = "Firmware Parameters";
	static final String TAB_DRIVER_PARAMS = "Driver Parameters";
	static final String TAB_DIAGNOSTICS = "Diagnostics";
	static final String TAB_TRANSCEIVER = "Transceiver Data";
	static final String TAB_PHY_DATA = "PHY Data";
	static final String TAB_DHCHAP = "Authentication";
	static final String TAB_VPORTS = "Virtual Ports";
	static final String TAB_FIP = "FIP";
	static final String TAB_CEE = "CEE";
	static final String TAB_DCB = "DCB";
	static final String TAB_CHANNEL_MGMT = "Channel Management";
	static final String TAB_ISCSI_PORT_INFO = "iSCSI Port Information";
	static final String TAB_ISNS = "iSNS";
	static final String TAB_ISCSI_LOGIN_OPTIONS = "iSCSI Initiator Login Options";
	static final String TAB_ISCSI_TARGET_DISCOVERY = "Target Discovery";
	static final String TAB_TARGET_INFO = "Target Information";
	static final String TAB_LUN_MASKING = "LUN Masking";
	static final String TAB_LUN_INFO = "LUN Information";
	static final String TAB_VPORT = "Virtual Port";
	static final String TAB_VF = "Virtual Function";
	static final String TAB_MULTIPULSE = "MultiPulse";
	static final String TAB_TARGET_MAPPING = "Target Mapping";

	/**
	 * Builds the window around an initialised native layer and the options read by main.
	 */
	public HBAnyware(RmStub rmapi) {
		// Sets only the window title; the window's content is built later by buildWindow.
		super(Strings.ONECOMMAND_TITLE);
		this.rmapi = rmapi;
		// The icon is set only when the image resource is found; otherwise the platform's default
		// icon stays.
		URL imageURL = HBAnyware.class.getResource(Strings.ELX_IMAGE_FILE);
		if (imageURL != null) {
			setIconImage(new ImageIcon(imageURL).getImage());
		}
	}

	/*
	 * Program start.
	 */
	public static void main(String[] args) {
		RmStub rmapi;
		try {
			// A failure to build the native stub ends the program before any window exists.
			rmapi = new RmStub(RmStub.APP_ID_STANDARD);
		} catch (Exception e) {
			System.out.println("Unable to start: " + e);
			return;
		}
		platform = rmapi.RmGetPlatform();
		if (platform == null) {
			platform = System.getProperty("os.name");
		}

		// initialize runs on the main thread and hands every Swing step to the event thread
		// through invokeAndWait.
		new HBAnyware(rmapi).initialize();
	}

	/**
	 * Start-up: the native layer, the settings, the login, the splash, the window and discovery.
	 */
	void initialize() {
		// The native API is loaded before any other call through rmapi in this method.
		rmapi.RmLoadRmApi();
		eventHandle = rmapi.RmRegisterForRmEvents();
		Support.createAllDirs(rmapi);

		remoteOptionsSettings = new RemoteOptionsSettings();
		// Passes the settings object to the native layer; isReadOnly and isRemoteEnabled later
		// read this same object.
		rmapi.RmSetRemoteEnabled(remoteOptionsSettings);

		managementMode = new ManagementMode();
		// A nonzero status marks the configuration as corrupted, but start-up goes on with the
		// ManagementMode as it stands.
		if (rmapi.RmGetManagementMode(managementMode) != 0) {
			configCorrupted = true;
		}

		rmOptions = new RMOptions();
		// When the options cannot be read, the defaults are used, so the window still opens.
		if (rmapi.RmGetRMOptions(rmOptions) != 0) {
			rmOptions.setDefaults();
			configCorrupted = true;
		}
		// The fabric option wins when both grouping options are set: both true gives 1, only the
		// vport option gives 2, neither gives 0.
		if (rmOptions.getGroupByFabricAddressOption()) {
			displayMode = 1;
		} else if (rmOptions.getGropuByVportOption()) {
			displayMode = 2;
		} else {
			displayMode = 0;
		}
		showLocalHBAsOnly = rmOptions.getLocalHBAsOnlyOption();
		// Runs after the RM options are in, adding host grouping, the displayed group, demo mode
		// and the group list from the user file.
		readUserOptions();

		// Login is needed in secure management mode or when remote security is enabled.
		if (managementMode.getMode() == ManagementMode.MGMT_MODE_SECURE
				|| remoteOptionsSettings.isSecurityEnabled()) {
			secureManagement = new SecureManagement(this, rmapi);
			// The login dialog is modal, so show blocks on the event thread and invokeAndWait does
			// not return until the dialog closes; the rest of start-up waits for the login.
			invokeAndWait(new Runnable() {
				public void run() {
					loginDialog = new JDialog(HBAnyware.this, Strings.ONECOMMAND_TITLE + " Login", true);
					SecureLoginDialog secureLoginDialog = new SecureLoginDialog(HBAnyware.this, rmapi);
					loginDialog.getContentPane().add(secureLoginDialog, BorderLayout.CENTER);
					// The close box does not dismiss the login dialog.
					loginDialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
					loginDialog.pack();
					loginDialog.setLocationRelativeTo(null);
					loginDialog.show();
				}
			});
			// Groups 1 and 3 see local adapters only, overriding the saved option.
			int group = secureManagement.getSecureMgmtGroup();
			if (group == 1 || group == 3) {
				showLocalHBAsOnly = true;
			}
		}

		// A one-element array, so the anonymous Runnables, which can only capture final locals,
		// can create the splash and reach it later.
		final AboutOCM[] splash = new AboutOCM[1];
		invokeAndWait(new Runnable() {
			public void run() {
				// Non-modal, so show returns and start-up goes on behind the splash; the dialog
				// field holds it until the last step.
				dialog = new JDialog(HBAnyware.this, Strings.ONECOMMAND, false);
				splash[0] = new AboutOCM(true, HBAnyware.this, rmapi, Strings.hbanyware);
				dialog.setTitle(splash[0].getTitle());
				dialog.getContentPane().add(splash[0], BorderLayout.CENTER);
				dialog.pack();
				dialog.setLocationRelativeTo(null);
				dialog.show();
				splash[0].startInitializationTimer();
			}
		});

		// The window is built on the event thread but is not shown until discovery has started.
		invokeAndWait(new Runnable() {
			public void run() {
				buildWindow();
			}
		});

		// Discovery is started before the queue reader thread, which gets a reference to this
		// window.
		rmapi.RmInitiateDiscovery(false, 0);
		DiscoveryQueueQueryThread discoveryQueueQueryThread = new DiscoveryQueueQueryThread(this, rmapi, false);
		// Daemon threads do not keep the JVM alive; shutdownOCM ends the program with System.exit
		// in any case.
		discoveryQueueQueryThread.setDaemon(true);
		discoveryQueueQueryThread.start();
		pollingThread = new PollingThread(this);
		pollingThread.setDaemon(true);
		pollingThread.start();

		invokeAndWait(new Runnable() {
			public void run() {
				splash[0].initializationCompleted();
				// dialog is cleared after the splash closes, so dialogResize and dialogDispose do
				// nothing until a child dialog is opened.
				dialog.dispose();
				dialog = null;
				setVisible(true);
				// Selecting row 0, the root, runs nodeSelected and shows the discovery summary
				// tab.
				tree.setSelectionRow(0);
			}
		});
	}

	/**
	 * Runs r on the event thread and waits for it.
	 */
	static void invokeAndWait(Runnable r) {
		// SwingUtilities.invokeAndWait throws an Error when called on the event thread, so in that
		// case r runs directly.
		if (SwingUtilities.isEventDispatchThread()) {
			r.run();
			return;
		}
		try {
			SwingUtilities.invokeAndWait(r);
		} catch (Exception e) {
			// Interruption and exceptions thrown by r are printed and dropped; the caller goes on
			// as if r had finished.
			e.printStackTrace();
		}
	}

	/**
	 * Reads the options RMOptions has no field for (host groups, displayed group, demo mode) from the
	 * user configuration file, one "key:value" line each.
	 */
	void readUserOptions() {
		ArrayList lines = new ArrayList();
		// Any read failure, such as a file not yet written, leaves the defaults and the groups
		// untouched.
		if (rmapi.RmReadFile(userConfigFile(), lines) != 0) {
			return;
		}
		for (int i = 0; i < lines.size(); i++) {
			String line = lines.get(i).toString().trim();
			// The key ends at the first colon, so a value may itself contain colons: k:a:b gives
			// key k and value a:b. Lines without a colon are skipped.
			int colon = line.indexOf(':');
			if (colon < 0) {
				continue;
			}
			String key = line.substring(0, colon);
			String value = line.substring(colon + 1);
			if (key.equals(RMOptions.KEY_SHOW_HOST_GROUPS)) {
				// Only the exact text true enables grouping; anything else disables it.
				hostGroupingEnabled = value.equals("true");
			} else if (key.equals(RMOptions.KEY_HOST_GROUP)) {
				displayedHostGroup = value;
			} else if (key.equals(RMOptions.KEY_DEMO_MODE)) {
				try {
					demoMode = Integer.parseInt(value);
				} catch (NumberFormatException e) {
					demoMode = 0;
				}
			} else if (key.equals(Strings.GROUPS)) {
				// Groups:<name>,<host>,<host>...
				String[] names = value.split(",");
				// Example: Lab,hostA,hostB makes group Lab holding hostA and hostB. An empty first
				// name is skipped, and a later line with the same group name replaces the earlier
				// group.
				if (names.length > 0 && names[0].length() > 0) {
					HostGroup hostGroup = new HostGroup(names[0]);
					for (int j = 1; j < names.length; j++) {
						hostGroup.addHost(names[j]);
					}
					hostGroups.put(names[0], hostGroup);
				}
			}
		}
	}

	/**
	 * Saves the view options: RMOptions through the native layer, the others to the user
	 * configuration file.
	 */
	void saveOptions() {
		// Nothing is saved when start-up never reached the options read.
		if (rmOptions == null) {
			return;
		}
		// The splitter is saved as a fraction of the pane width: a divider at 330 in a 1100-pixel
		// pane gives 0.3. It stays 0 when the pane is missing or has no width yet, and buildWindow
		// ignores 0.
		double splitterPosition = 0;
		if (splitPane != null && splitPane.getWidth() > 0) {
			splitterPosition = (double) splitPane.getDividerLocation() / splitPane.getWidth();
		}
		// Exactly one of the three view flags is true, and maximized means both maximize bits are
		// set. Advanced mode and tool tips are passed back unchanged.
		rmOptions.SetRMOptions(displayMode == 0, displayMode == 1, displayMode == 2,
				showLocalHBAsOnly, rmOptions.getAdvancedModeOption(), rmOptions.getToolTipsOption(),
				getX(), getY(), getWidth(), getHeight(),
				(getExtendedState() & MAXIMIZED_BOTH) == MAXIMIZED_BOTH, splitterPosition);
		rmapi.RmSetRMOptions(rmOptions);

		ArrayList lines = new ArrayList();
		// Each entry becomes one line, which readUserOptions picks up again by its key.
		lines.add(RMOptions.buildOptionLine(RMOptions.KEY_SHOW_HOST_GROUPS, hostGroupingEnabled));
		lines.add(RMOptions.buildOptionLine(RMOptions.KEY_HOST_GROUP, displayedHostGroup));
		lines.add(RMOptions.buildOptionLine(RMOptions.KEY_DEMO_MODE, demoMode));
		Iterator it = hostGroups.values().iterator();
		while (it.hasNext()) {
			HostGroup hostGroup = (HostGroup) it.next();
			// A group is written as its name followed by its host names, comma-separated, the same
			// layout readUserOptions splits on commas.
			String value = hostGroup.getGroupName();
			Iterator hosts = hostGroup.getHostMap().keySet().iterator();
			while (hosts.hasNext()) {
				value = value + "," + hosts.next();
			}
			lines.add(RMOptions.buildOptionLine(Strings.GROUPS, value));
		}
		// RmWriteFile appends to an existing file, so the file is started afresh.
		Support.deleteFile(userConfigFile());
		// If the new file cannot be created nothing is written, and the old file is already gone.
		if (Support.createFile(userConfigFile(), false) != 0) {
			return;
		}
		rmapi.RmWriteFile(userConfigFile(), lines, false);
	}

	String userConfigFile() {
		// The user configuration file inside the configuration directory the native layer reports.
		return Support.getConfigDir(rmapi) + File.separator + Strings.ELX_USER_CFG_FILE;
	}

	/**
	 * Menus, tool bar, tree, tabs and status bar.
	 */
	void buildWindow() {
		// The close box does nothing by itself; the listener routes it to exitRequested, which
		// refuses to exit while a test runs.
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				exitRequested();
			}
		});

		buildMenus();

		toolBar = new JToolBar();
		toolBar.setFloatable(false);
		resetButton = new JButton("Reset");
		resetButton.setToolTipText("Reset the selected adapter port");
		// Off until updateResetAction finds a selected port with reset enabled and write access.
		resetButton.setEnabled(false);
		resetButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				showResetDialog();
			}
		});
		toolBar.add(resetButton);
		JButton refreshButton = new JButton("Refresh");
		refreshButton.setToolTipText("Discover the adapters again");
		refreshButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				forceDiscoveryCycle();
			}
		});
		toolBar.add(refreshButton);

		discoverySummary = new DiscoverySummary();
		// The root holds the DiscoverySummary, so selecting it shows the discovery counts.
		rootNode = new DefaultMutableTreeNode(discoverySummary);
		treeModel = new DefaultTreeModel(rootNode);
		tree = new JTree(treeModel);
		tree.setCellRenderer(new DiscoveryTreeRenderer());
		tree.setRootVisible(true);
		tree.setShowsRootHandles(true);
		// Single selection, since nodeSelected tracks exactly one node.
		tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		// Registering the tree with the shared tool tip manager is what lets tool tips in the tree
		// appear.
		ToolTipManager.sharedInstance().registerComponent(tree);
		tree.addTreeSelectionListener(new TreeSelectionListener() {
			public void valueChanged(TreeSelectionEvent e) {
				// getLastSelectedPathComponent gives null when the selection is cleared, and
				// nodeSelected turns that into an empty tab pane.
				nodeSelected((DefaultMutableTreeNode) tree.getLastSelectedPathComponent());
			}
		});

		tabbedPane = new JTabbedPane();
		tabbedPane.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				// Tab changes during nodeSelected's rebuild are ignored, because nodeSelected
				// fills the tab itself once at the end.
				if (!buildingTabs) {
					fillSelectedTab(false);
				}
			}
		});

		JScrollPane treeScrollPane = new JScrollPane(tree);
		treeScrollPane.setMinimumSize(new Dimension(200, 200));
		splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, treeScrollPane, tabbedPane);
		// A first split; a saved fraction replaces it further down.
		splitPane.setDividerLocation(300);

		// Starts as a single space, set before the listener exists, so it does not count as a
		// cleared status.
		statusBar = new JLabel(" ");
		statusBar.setBorder(BorderFactory.createLoweredBevelBorder());
		// The discovery thread clears the status bar when an on-demand discovery is done.
		statusBar.addPropertyChangeListener("text", new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent e) {
				// A null or whitespace-only new text ends the discovery-in-progress state; any
				// other text leaves the state as it is.
				if (e.getNewValue() == null || e.getNewValue().toString().trim().length() == 0) {
					discoveryInProgress = false;
				}
			}
		});

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(toolBar, BorderLayout.NORTH);
		getContentPane().add(splitPane, BorderLayout.CENTER);
		getContentPane().add(statusBar, BorderLayout.SOUTH);

		int width = rmOptions.getFrameWidth();
		int height = rmOptions.getFrameHeight();
		// A saved size narrower than 400 or lower than 300 is treated as unset: 390 by 800 becomes
		// 1100 by 780.
		if (width < 400 || height < 300) {
			width = 1100;
			height = 780;
		}
		setSize(width, height);
		// The saved position is used only when both coordinates are non-negative and not both
		// zero; 0,0 counts as unset and centers the window.
		if (rmOptions.getScreenPosX() >= 0 && rmOptions.getScreenPosY() >= 0
				&& (rmOptions.getScreenPosX() != 0 || rmOptions.getScreenPosY() != 0)) {
			setLocation(rmOptions.getScreenPosX(), rmOptions.getScreenPosY());
		} else {
			setLocationRelativeTo(null);
		}
		// Only a fraction strictly between 0 and 1 is applied, scaled by the saved width: 0.25 of
		// 1100 puts the divider at 275.
		if (rmOptions.getMainSplitterPosition() > 0 && rmOptions.getMainSplitterPosition() < 1) {
			splitPane.setDividerLocation((int) (rmOptions.getMainSplitterPosition() * width));
		}
		if (rmOptions.getFrameMaximized()) {
			// Maximizing is applied after the size and position have been set.
			setExtendedState(MAXIMIZED_BOTH);
		}
	}

	/**
	 * A plain menu item with one action listener; the menus below build their entries with it.
	 */
	JMenuItem menuItem(String text, ActionListener listener) {
		JMenuItem item = new JMenuItem(text);
		item.addActionListener(listener);
		return item;
	}

	void buildMenus() {
		menuBar = new JMenuBar();

		JMenu fileMenu = new JMenu("File");
		fileMenu.setMnemonic('F');
		fileMenu.add(menuItem("Management Mode...", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				showManagementModeDialog();
			}
		}));
		fileMenu.addSeparator();
		fileMenu.add(menuItem("Exit", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				exitRequested();
			}
		}));
		menuBar.add(fileMenu);

		JMenu viewMenu = new JMenu("View");
		viewMenu.setMnemonic('V');
		ButtonGroup viewGroup = new ButtonGroup();
		// Each radio button starts selected when it matches displayMode, and the ButtonGroup keeps
		// exactly one selected afterward.
		hostViewMenuItem = new JRadioButtonMenuItem("Host View", displayMode == 0);
		fabricViewMenuItem = new JRadioButtonMenuItem("Fabric View", displayMode == 1);
		vportViewMenuItem = new JRadioButtonMenuItem("Virtual Port View", displayMode == 2);
		viewGroup.add(hostViewMenuItem);
		viewGroup.add(fabricViewMenuItem);
		viewGroup.add(vportViewMenuItem);
		hostViewMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// setDisplayMode does nothing when the mode is unchanged, so choosing the current
				// view does not rebuild the tree.
				setDisplayMode(0);
			}
		});
		fabricViewMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setDisplayMode(1);
			}
		});
		vportViewMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setDisplayMode(2);
			}
		});
		viewMenu.add(hostViewMenuItem);
		viewMenu.add(fabricViewMenuItem);
		viewMenu.add(vportViewMenuItem);
		viewMenu.addSeparator();
		localOnlyMenuItem = new JCheckBoxMenuItem("Local HBAs Only", showLocalHBAsOnly);
		localOnlyMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Switching the local-only filter rebuilds the whole tree from the stored port
				// list.
				showLocalHBAsOnly = localOnlyMenuItem.isSelected();
				rebuildTree();
			}
		});
		viewMenu.add(localOnlyMenuItem);
		// Local user and local administrator sign-ins see the local host only.
		localOnlyMenuItem.setEnabled(secureManagement == null
				|| (secureManagement.getSecureMgmtGroup() != 1 && secureManagement.getSecureMgmtGroup() != 3));
		hostGroupsMenuItem = new JCheckBoxMenuItem("Show Host Groups", hostGroupingEnabled);
		hostGroupsMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Grouping changes the top levels of the tree, so the tree is rebuilt here as
				// well.
				hostGroupingEnabled = hostGroupsMenuItem.isSelected();
				rebuildTree();
			}
		});
		viewMenu.add(hostGroupsMenuItem);
		menuBar.add(viewMenu);

		JMenu portMenu = new JMenu("Port");
		portMenu.setMnemonic('P');
		resetMenuItem = menuItem("Reset Adapter...", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				showResetDialog();
			}
		});
		// Starts disabled, like the tool bar button; updateResetAction enables both together.
		resetMenuItem.setEnabled(false);
		portMenu.add(resetMenuItem);
		renameMenuItem = menuItem("Rename Port...", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				showRenameDialog();
			}
		});
		portMenu.add(renameMenuItem);
		menuBar.add(portMenu);

		JMenu discoveryMenu = new JMenu("Discovery");
		discoveryMenu.setMnemonic('D');
		JMenu tcpipMenu = new JMenu("TCP/IP");
		tcpipMenu.add(menuItem("Add Host...", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				showAddHostDialog();
			}
		}));
		tcpipMenu.add(menuItem("Add Range of IP Addresses...", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				showHostRangeDialog();
			}
		}));
		tcpipMenu.add(menuItem("Remove Host(s)...", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				showRemoveHostDialog();
			}
		}));
		outOfBandMenu = tcpipMenu;
		// The TCP/IP submenu is disabled when the management mode's TCP port is 0.
		outOfBandMenu.setEnabled(managementMode.getTcpPortNumber() != 0);
		discoveryMenu.add(tcpipMenu);
		discoveryMenu.add(menuItem("Refresh", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				forceDiscoveryCycle();
			}
		}));
		discoveryMenu.add(menuItem("Modify Settings...", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				showDiscoverySettingsDialog();
			}
		}));
		discoveryMenu.add(menuItem("Manage Host Groups...", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				showHostGroupManagementDialog();
			}
		}));
		menuBar.add(discoveryMenu);

		JMenu batchMenu = new JMenu("Batch");
		batchMenu.setMnemonic('B');
		batchMenu.add(menuItem("Download Firmware...", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The batch type numbers 1, 2 and 3 go to BatchDownloadDialog; showBatchDialog
				// also uses 3 to keep only Menlo ports.
				showBatchDialog(1, "Batch Firmware Download");
			}
		}));
		batchMenu.add(menuItem("Update Driver Parameters...", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				showBatchDialog(2, "Batch Driver Parameters Update");
			}
		}));
		batchMenu.add(menuItem("Download CEE Firmware...", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				showBatchDialog(3, "Batch CEE Firmware Download");
			}
		}));
		menuBar.add(batchMenu);

		JMenu helpMenu = new JMenu("Help");
		helpMenu.setMnemonic('H');
		helpMenu.add(menuItem("Contents...", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				new Help(HBAnyware.this, rmapi, false);
			}
		}));
		helpMenu.add(menuItem("About " + Strings.ONECOMMAND + "...", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				showAboutDialog();
			}
		}));
		menuBar.add(helpMenu);

		setJMenuBar(menuBar);
	}

	/*
	 * Hosts a panel in the shared modal dialog and shows it.
	 */
	void showInDialog(JPanel panel, String title, boolean resizable) {
		// The dialog field is replaced with this modal dialog, which is how dialogDispose and
		// dialogResize reach it from the hosted panel.
		dialog = new JDialog(this, title, true);
		dialog.getContentPane().add(panel, BorderLayout.CENTER);
		if (panel instanceof HbanywarePanel) {
			// A HbanywarePanel is also the dialog's window listener, so its windowClosing decides
			// what the close box does.
			dialog.addWindowListener((HbanywarePanel) panel);
		}
		dialog.setResizable(resizable);
		dialog.pack();
		dialog.setLocationRelativeTo(this);
		// show blocks until the modal dialog is closed, so callers' follow-up code runs after
		// that.
		dialog.show();
	}

	void showAboutDialog() {
		// Hosted the same way as in showInDialog, except that the title comes from the AboutOCM
		// panel.
		dialog = new JDialog(this, Strings.ONECOMMAND, true);
		AboutOCM about = new AboutOCM(false, this, rmapi, Strings.hbanyware);
		dialog.setTitle(about.getTitle());
		dialog.getContentPane().add(about, BorderLayout.CENTER);
		dialog.addWindowListener(about);
		dialog.setResizable(false);
		dialog.pack();
		dialog.setLocationRelativeTo(this);
		dialog.show();
	}

	void showManagementModeDialog() {
		// The read-only state is taken before the dialog opens, so a change can be detected
		// afterward.
		boolean readOnly = isReadOnly();
		dialog = new JDialog(this, ManagementModeDialog.TITLE, true);
		ManagementModeDialog managementModeDialog = new ManagementModeDialog(this, rmapi);
		dialog.getContentPane().add(managementModeDialog, BorderLayout.CENTER);
		dialog.addWindowListener(managementModeDialog);
		dialog.setResizable(false);
		dialog.pack();
		dialog.setLocationRelativeTo(this);
		dialog.show();
		// The modal dialog has closed at this point; the mode is read again to pick up any change.
		rmapi.RmGetManagementMode(managementMode);
		// Dropping these templates makes addTabsFor build them again with the new read-only flag;
		// authenticatePort is reset with its template, so the next fill counts as a new port.
		// nodeSelected then rebuilds the tabs, or clears them when nothing is selected.
		if (readOnly != isReadOnly()) {
			// The templates below take the read-only mode when they are built.
			hostDriverParamTemplate = null;
			cnaFirmwareTemplate = null;
			sli4HbaFirmwareTemplate = null;
			harrierFirmwareTemplate = null;
			hbaFirmwareMaintTemplate = null;
			hbaDriverParamTemplate = null;
			hbaFipTemplate = null;
			ceeTemplate = null;
			hbaAuthenticateTemplate = null;
			authenticatePort = null;
			portVpInfoTemplate = null;
			hbaDiagnosticsTemplate = null;
			targetLunMaskingTemplate = null;
			iscsiTargetInfoTemplate = null;
			iscsiLunInfoTemplate = null;
			nodeSelected(selectedNode);
		}
	}

	void showAddHostDialog() {
		dialog = new JDialog(this, "Add Remote TCP/IP Host", true);
		AddHostDialog addHostDialog = new AddHostDialog(this, rmapi);
		dialog.getContentPane().add(addHostDialog, BorderLayout.CENTER);
		dialog.addWindowListener(addHostDialog);
		dialog.setResizable(false);
		dialog.pack();
		dialog.setLocationRelativeTo(this);
		// Focus is requested before show, because show blocks until the modal dialog closes.
		addHostDialog.setInitialFocus();
		dialog.show();
	}

	void showHostRangeDialog() {
		HostRangeDialog hostRangeDialog = new HostRangeDialog(this, rmapi);
		showInDialog(hostRangeDialog, "Add Range of IP Addresses", true);
	}

	void showRemoveHostDialog() {
		RemoveHostDialog removeHostDialog = new RemoveHostDialog(this, rmapi, Strings.ONECOMMAND);
		// When the panel reports abort, no dialog is shown.
		if (removeHostDialog.abort()) {
			return;
		}
		showInDialog(removeHostDialog, "Remove Remote Hosts", true);
	}

	void showDiscoverySettingsDialog() {
		// The settings panel is editable only outside read-only mode, and OK and Defaults follow
		// the same rule.
		final DiscoverySettingsDialog discoverySettingsDialog =
			new DiscoverySettingsDialog(this, rmapi, !isReadOnly());
		JPanel panel = new JPanel(new BorderLayout());
		panel.add(discoverySettingsDialog, BorderLayout.CENTER);
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		JButton okButton = new JButton("OK");
		JButton defaultsButton = new JButton("Defaults");
		JButton cancelButton = new JButton("Cancel");
		okButton.setEnabled(!isReadOnly());
		defaultsButton.setEnabled(!isReadOnly());
		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The dialog closes only when saveSettings returns 0; otherwise it stays open for
				// another try.
				if (discoverySettingsDialog.saveSettings() == 0) {
					dialogDispose();
				}
			}
		});
		defaultsButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				discoverySettingsDialog.restoreDefaults();
			}
		});
		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dialogDispose();
			}
		});
		buttonPanel.add(okButton);
		buttonPanel.add(defaultsButton);
		buttonPanel.add(cancelButton);
		panel.add(buttonPanel, BorderLayout.SOUTH);
		showInDialog(panel, "Discovery Settings", false);
	}

	void showHostGroupManagementDialog() {
		// The dialog gets the live hostGroups map, so its changes apply in place.
		HostGroupManagementDialog hostGroupManagementDialog =
			new HostGroupManagementDialog(this, hostGroups);
		showInDialog(hostGroupManagementDialog, HostGroupManagementDialog.TITLE, true);
		// Runs once the modal dialog has closed, so the tree shows the groups as they now stand.
		rebuildTree();
	}

	/*
	 * The port the port-level actions work on: the selected port, or the first port of the
	 * selected adapter.
	 */
	PortInfo getSelectedPortForAction() {
		// A port node is used as it is, and for an adapter node the first port below it is taken;
		// any other selection gives null.
		Object o = getCurrentlySelectedTarget();
		if (o instanceof PortInfo) {
			return (PortInfo) o;
		}
		if (o instanceof HbaInfo) {
			return getFirstPortUnderCurrentHBA();
		}
		return null;
	}

	void showResetDialog() {
		PortInfo port = getSelectedPortForAction();
		// Returns without a message when no port applies or reset is not enabled; read-only mode,
		// by contrast, gets a warning.
		if (port == null || !resetEnabled) {
			return;
		}
		if (isReadOnly()) {
			JOptionPane.showMessageDialog(this, Strings.OPERATION_NOT_ALLOWED_READ_ONLY,
					Strings.ONECOMMAND, JOptionPane.WARNING_MESSAGE);
			return;
		}
		// The dialog is kept in a local for ResetDialog and also stored in dialog, so
		// dialogDispose can close it.
		JDialog resetDialog = new JDialog(this, "Reset Adapter", true);
		dialog = resetDialog;
		ResetDialog resetPanel = new ResetDialog(this, rmapi, port, resetDialog);
		resetDialog.getContentPane().add(resetPanel, BorderLayout.CENTER);
		resetDialog.setResizable(false);
		resetDialog.pack();
		resetDialog.setLocationRelativeTo(this);
		resetDialog.show();
	}

	void showRenameDialog() {
		Object o = getCurrentlySelectedTarget();
		// && binds tighter than ||, so the selection is refused when it is not a PortInfo, or when
		// it is a plain PortInfo that is multi-function, the physical port of a converged adapter.
		// An FCoE function, which is a PortInfo subclass, passes.
		if (!(o instanceof PortInfo) || ((PortInfo) o).isMultiFunc() && o.getClass() == PortInfo.class) {
			JOptionPane.showMessageDialog(this, "Select a port to rename.", Strings.ONECOMMAND,
					JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		final PortInfo port = (PortInfo) o;
		final RenameHbaDialog renameHbaDialog = new RenameHbaDialog(this, rmapi, port);
		JPanel panel = new JPanel(new BorderLayout());
		panel.add(renameHbaDialog, BorderLayout.CENTER);
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		JButton okButton = new JButton("OK");
		JButton cancelButton = new JButton("Cancel");
		okButton.setEnabled(!isReadOnly());
		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// On a successful save the dialog closes and the node is repainted so its new text
				// shows; a failed save leaves the dialog open.
				if (renameHbaDialog.saveSettings() == 0) {
					dialogDispose();
					sendCurrentNodeChangedEvent();
				}
			}
		});
		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dialogDispose();
			}
		});
		buttonPanel.add(okButton);
		buttonPanel.add(cancelButton);
		panel.add(buttonPanel, BorderLayout.SOUTH);
		showInDialog(panel, "Rename Port", false);
	}

	/*
	 * The batch dialogs work on a list of Port objects made from the discovered ports.
	 */
	void showBatchDialog(int dialogType, String title) {
		ArrayList portList = new ArrayList();
		// The first port of a converged adapter stands for the adapter: firmware
		// batches show and download such adapters through a port with an adapter-level address.
		java.util.HashSet adapterSerials = new java.util.HashSet();
		// The port list is walked under its lock, since discovery may add or remove ports
		// meanwhile.
		synchronized (m_HbaInfoList) {
			for (int i = 0; i < m_HbaInfoList.size(); i++) {
				PortInfo port = (PortInfo) m_HbaInfoList.get(i);
				if (showLocalHBAsOnly && !port.isLocalHba()) {
					continue;
				}
				int category = port.getPortCategory();
				// The CEE firmware download is for the FCoE adapters with a CEE part (Menlo) only.
				if (dialogType == 3 && category != PortInfo.PORT_CATEGORY_MENLO) {
					continue;
				}
				// HashSet.add is true only the first time a serial is seen, so of two ports of a
				// converged adapter with serial S, the first is adapter-level and the second is
				// not. The && short-circuits, so ports of other categories never enter the set.
				boolean adapterLevel = (category == PortInfo.PORT_CATEGORY_CNA || category == PortInfo.PORT_CATEGORY_LANCER_FC
						|| category == PortInfo.PORT_CATEGORY_PRISM)
						&& adapterSerials.add(port.getHbaSerialNumber());
				Port p = new Port(port.getProxyAddress(), port.getPortWWN(), adapterLevel,
						port.getFabricName(), port.getHbaTypeString(), port.getFlags(), port.getHostName(),
						false, true, true, port.isTargetMode(), port.getPortCategory(),
						port.getPhysicalPortNumber(), port.getBusNumber(), port.getSubAdapterNumber());
				p.setSerialNumber(port.getHbaSerialNumber());
				portList.add(p);
			}
		}
		BatchDownloadDialog batchDownloadDialog = new BatchDownloadDialog(dialogType, this, rmapi,
				portList, title, hostGroupingEnabled, hostGroups, displayedHostGroup, displayMode != 1);
		// The batch dialog is modal; show blocks until it closes.
		batchOpDialog = new BatchOpDialog(this, batchDownloadDialog, title, true);
		batchDownloadDialog.setDialog(batchOpDialog);
		batchOpDialog.getContentPane().add(batchDownloadDialog, BorderLayout.CENTER);
		batchOpDialog.pack();
		batchOpDialog.setLocationRelativeTo(this);
		batchOpDialog.show();
	}

	void exitRequested() {
		// While a test runs the user is warned and the program keeps running.
		if (testing) {
			JOptionPane.showMessageDialog(this, Strings.DIAG_IN_PROGRESS_3, Strings.ONECOMMAND,
					JOptionPane.WARNING_MESSAGE);
			return;
		}
		shutdownOCM();
	}

	/**
	 * Stops the threads, saves the options, shuts the native layer down and ends the program.
	 */
	void shutdownOCM() {
		// The order matters: polling stops first, options are saved while the window still has its
		// size and position, discovery and the event registration end while the API is still
		// loaded, and the API is unloaded before the windows go and the JVM exits.
		if (pollingThread != null) {
			pollingThread.stopThread();
		}
		saveOptions();
		rmapi.RmTerminateDiscovery();
		rmapi.RmUnregisterForRmEvents(eventHandle);
		rmapi.RmUnloadRmApi();
		if (loginDialog != null) {
			loginDialog.dispose();
		}
		dispose();
		System.exit(0);
	}

	// ---------------------------------------------------------------------------------------
	// Dialog hosting

	void dialogResize(int width, int height) {
		if (dialog != null) {
			dialog.setSize(width, height);
			dialog.validate();
		}
	}

	void dialogDispose() {
		// The field keeps the disposed dialog until the next dialog opened replaces it.
		if (dialog != null) {
			dialog.dispose();
		}
	}

	void batchOpDialogDispose() {
		if (batchOpDialog != null) {
			batchOpDialog.dispose();
			batchOpDialog = null;
		}
	}

	// ---------------------------------------------------------------------------------------
	// State

	boolean isReadOnly() {
		// Any one of three sources makes the session read-only: the management mode, the remote
		// settings, or a secure login in group 1 or 2. Group 3 is local-only but is not made
		// read-only here.
		if (managementMode != null && managementMode.isReadOnly()) {
			return true;
		}
		if (remoteOptionsSettings != null && remoteOptionsSettings.isReadOnly()) {
			return true;
		}
		if (secureManagement != null) {
			int group = secureManagement.getSecureMgmtGroup();
			if (group == 1 || group == 2) {
				return true;
			}
		}
		return false;
	}

	boolean isRemoteEnabled() {
		return remoteOptionsSettings != null && remoteOptionsSettings.isRemoteEnabled();
	}

	boolean isAdminUser() {
		try {
			// Any exception from the native check counts as not admin.
			return rmapi.RmIsAdminUser();
		} catch (Exception e) {
			return false;
		}
	}

	boolean isConfigCorrupted() {
		return configCorrupted;
	}

	boolean isTesting() {
		return testing;
	}

	boolean isDiscoveryInProgress() {
		return discoveryInProgress;
	}

	boolean isHostGroupingEnabled() {
		return hostGroupingEnabled;
	}

	int getCurrentDisplayMode() {
		return displayMode;
	}

	int getDebugMode() {
		return debugMode;
	}

	void setDebugMode(int mode) {
		debugMode = mode;
		// The mode is also passed to the native layer's JNI debug setting.
		rmapi.RmSetJniDebugMode(mode);
	}

	JLabel getStatusBar() {
		return statusBar;
	}

	/**
	 * True when the selected node belongs to a host that runs as a virtual machine guest.
	 */
	boolean isSelectedNodeOnGuestOS() {
		// Walks up from the selected node to the first port, function or adapter and asks it;
		// host, group, fabric and root nodes give false.
		DefaultMutableTreeNode node = getCurrentlySelectedNode();
		while (node != null) {
			Object o = node.getUserObject();
			if (o instanceof PortInfo) {
				return (((PortInfo) o).getSpecialFeatures() & PortInfo.HISF_RUNNING_IN_VM) != 0;
			}
			if (o instanceof CnaPortInfo) {
				return ((CnaPortInfo) o).isRunningInVM();
			}
			if (o instanceof HbaInfo) {
				// An adapter is answered for by the first port below it; no port gives false.
				PortInfo port = firstPortUnder(node);
				return port != null && (port.getSpecialFeatures() & PortInfo.HISF_RUNNING_IN_VM) != 0;
			}
			node = (DefaultMutableTreeNode) node.getParent();
		}
		return false;
	}

	/**
	 * The channel management type of the adapter the selected node belongs to.
	 */
	int GetChannelMgmtType() {
		PortInfo port = null;
		DefaultMutableTreeNode node = getCurrentlySelectedNode();
		// The walk stops at the first PortInfo at or above the node, and reaching an adapter first
		// takes its first port instead. Functions that are not PortInfo, such as NIC or iSCSI
		// ones, are passed over on the way up.
		while (node != null && port == null) {
			Object o = node.getUserObject();
			if (o instanceof PortInfo) {
				port = (PortInfo) o;
			} else if (o instanceof HbaInfo) {
				port = firstPortUnder(node);
				break;
			}
			node = (DefaultMutableTreeNode) node.getParent();
		}
		// No port, or a failed channel query, gives 0.
		if (port == null) {
			return 0;
		}
		ChannelInfo channelInfo = new ChannelInfo();
		if (rmapi.RmGetChannelInfo(port.getProxyAddress(), port.getPortWWN(), channelInfo, true) != 0) {
			return 0;
		}
		return channelInfo.getChannelMgmtCurrentType();
	}

	void ignoreSignals(int ignore) {
		localOnlyButtonActive = ignore != 0;
	}

	// ---------------------------------------------------------------------------------------
	// Discovery

	void forceDiscoveryCycle() {
		// The flag and the status text are set before the native calls; the status bar listener
		// clears the flag when the text is blanked.
		discoveryInProgress = true;
		statusBar.setText("Discovery refresh in progress...");
		// The running cycle is stopped before an immediate one is requested.
		rmapi.RmKillDiscoveryCycle();
		rmapi.RmDoDiscoveryNow();
		// A cycle reports iSCSI functions only when they come or go, so their targets are read here.
		final ArrayList functions = new ArrayList();
		// The functions are copied out under the lock, so the slower native target reads below run
		// without holding it.
		synchronized (m_HbaInfoList) {
			for (int i = 0; i < m_HbaInfoList.size(); i++) {
				if (((PortInfo) m_HbaInfoList.get(i)).isIscsiFunction()) {
					functions.add(m_HbaInfoList.get(i));
				}
			}
		}
		for (int i = 0; i < functions.size(); i++) {
			PortInfo function = (PortInfo) functions.get(i);
			iscsiMap.put(function.getPortWWN().toString(), loadIscsiTargets(function));
		}
		// insertPortNode finds the existing nodes through sameItem, so this rerun adds only iSCSI
		// targets and LUNs that are new since the last fill.
		invokeAndWait(new Runnable() {
			public void run() {
				synchronized (treeLock) {
					for (int i = 0; i < functions.size(); i++) {
						insertPortNode((PortInfo) functions.get(i));
					}
				}
			}
		});
	}

	void fireForcedDiscovery() {
		forceDiscoveryCycle();
	}

	void setOOBHostDiscoveredStatus(OOBHost oobHost) {
		boolean found = false;
		synchronized (m_HbaInfoList) {
			for (int i = 0; i < m_HbaInfoList.size(); i++) {
				PortInfo port = (PortInfo) m_HbaInfoList.get(i);
				// A port matches the host by name, ignoring case, or by exact IP address text; the
				// first match is enough.
				if (port.getHostName().equalsIgnoreCase(oobHost.hostName)
						|| (port.getIpAddressString() != null
						&& port.getIpAddressString().equals(oobHost.hostAddress))) {
					found = true;
					break;
				}
			}
		}
		oobHost.setDiscovered(found);
	}

	// ---------------------------------------------------------------------------------------
	// Tree access

	JTree getTree() {
		return tree;
	}

	DefaultTreeModel getTreeModel() {
		return treeModel;
	}

	DefaultMutableTreeNode getRootNode() {
		return rootNode;
	}

	DefaultMutableTreeNode getCurrentlySelectedNode() {
		return selectedNode;
	}

	TreePath getCurrentlySelectedPath() {
		if (selectedNode == null) {
			return null;
		}
		return new TreePath(selectedNode.getPath());
	}

	Object getCurrentlySelectedTarget() {
		DefaultMutableTreeNode node = selectedNode;
		if (node == null) {
			return null;
		}
		return node.getUserObject();
	}

	void sendCurrentNodeChangedEvent() {
		if (selectedNode != null) {
			sendNodeChangedEvent(selectedNode);
		}
	}

	void sendCurrentNodeStructureChangedEvent() {
		if (selectedNode != null) {
			// The node is captured before the hop to the event thread, since selectedNode may
			// change meanwhile.
			final DefaultMutableTreeNode node = selectedNode;
			invokeAndWait(new Runnable() {
				public void run() {
					treeModel.nodeStructureChanged(node);
				}
			});
		}
	}

	void sendNodeChangedEvent(final DefaultMutableTreeNode node) {
		invokeAndWait(new Runnable() {
			public void run() {
				treeModel.nodeChanged(node);
			}
		});
	}

	void setCursorWait() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	}

	void setCursorDefault() {
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/*
	 * The first port node below an adapter (or ASIC) node.
	 */
	PortInfo firstPortUnder(DefaultMutableTreeNode node) {
		// Breadth-first, and the enumeration starts with the node itself, so the nearest port
		// wins; physical ports of converged adapters are PortInfo too and can be returned.
		Enumeration e = node.breadthFirstEnumeration();
		while (e.hasMoreElements()) {
			Object o = ((DefaultMutableTreeNode) e.nextElement()).getUserObject();
			if (o instanceof PortInfo) {
				return (PortInfo) o;
			}
		}
		return null;
	}

	PortInfo getFirstPortUnderCurrentHBA() {
		DefaultMutableTreeNode node = getCurrentlySelectedNode();
		// Climbs to the nearest adapter node, which may be an ASIC node; none above gives null.
		while (node != null && !(node.getUserObject() instanceof HbaInfo)) {
			node = (DefaultMutableTreeNode) node.getParent();
		}
		if (node == null) {
			return null;
		}
		// An ASIC node stands for part of an adapter; its ports are the ones wanted.
		return firstPortUnder(node);
	}

	/**
	 * n counts local ports from 1 in list order: n = 2 returns the second local port, and n below
	 * 1 or beyond the count gives null.
	 */
	PortInfo findNthLocalPort(int n) {
		int count = 0;
		synchronized (m_HbaInfoList) {
			for (int i = 0; i < m_HbaInfoList.size(); i++) {
				PortInfo port = (PortInfo) m_HbaInfoList.get(i);
				if (port.isLocalHba()) {
					count++;
					if (count == n) {
						return port;
					}
				}
			}
		}
		return null;
	}

	/**
	 * The lowest PCI function number among the functions of the selected function's physical
	 * port, or -1.
	 */
	int findLowestNumberedFunctionOnSelectedPhysicalPort() {
		DefaultMutableTreeNode node = getCurrentlySelectedNode();
		if (node == null || node.getParent() == null) {
			return -1;
		}
		// The selected node is taken as a function, so its parent is the physical port whose
		// children are compared.
		DefaultMutableTreeNode physicalNode = (DefaultMutableTreeNode) node.getParent();
		int lowest = -1;
		for (int i = 0; i < physicalNode.getChildCount(); i++) {
			Object o = ((DefaultMutableTreeNode) physicalNode.getChildAt(i)).getUserObject();
			int function;
			if (o instanceof PortInfo) {
				function = ((PortInfo) o).getFunctionNumber();
			} else if (o instanceof CnaPortInfo) {
				function = ((CnaPortInfo) o).getFunctionNumber();
			} else {
				continue;
			}
			// Children that are neither PortInfo nor CnaPortInfo are skipped; for functions 2, 0
			// and 1 the result is 0, and it is -1 when no child counts.
			if (lowest == -1 || function < lowest) {
				lowest = function;
			}
		}
		return lowest;
	}

	/*
	 * A physical port of a multi-function adapter; its children are the functions.
	 */
	static boolean isPhysicalCnaPort(Object o) {
		// Exact class PortInfo, not a subclass such as FcoePortInfo, with the multi-function flag;
		// insertPortNode creates such objects for physical port nodes.
		return o != null && o.getClass() == PortInfo.class && ((PortInfo) o).isMultiFunc();
	}

	/**
	 * The first port node below start (null: the root) with the port WWN of port. Only nodes that
	 * hold a PortInfo are found, since the discovery thread updates the node's PortInfo.
	 */
	DefaultMutableTreeNode findTreeNodeByPort(PortInfo port, DefaultMutableTreeNode start, int unused) {
		// This form matches port and FCoE function nodes only, not NIC or iSCSI function nodes.
		return findTreeNode(port.getPortWWN().toString(), start, false);
	}

	/**
	 * The first port or function node below start (null: the root) whose port has this port WWN.
	 */
	DefaultMutableTreeNode findTreeNodeByPort(String wwn, DefaultMutableTreeNode start, int unused) {
		return findTreeNode(wwn, start, true);
	}

	DefaultMutableTreeNode findTreeNode(String wwn, DefaultMutableTreeNode start, boolean functions) {
		// Searches under treeLock, so inserts cannot change the tree during the walk.
		synchronized (treeLock) {
			if (start == null) {
				start = rootNode;
			}
			// depthFirstEnumeration visits children before parents, so among several matches the
			// first in that order is returned.
			Enumeration e = start.depthFirstEnumeration();
			while (e.hasMoreElements()) {
				DefaultMutableTreeNode node = (DefaultMutableTreeNode) e.nextElement();
				Object o = node.getUserObject();
				// Physical ports of converged adapters are skipped, so a match is always a port or
				// FCoE function node.
				if (o instanceof PortInfo && !isPhysicalCnaPort(o)) {
					if (((PortInfo) o).getPortWWN().toString().equals(wwn)) {
						return node;
					}
				} else if (functions && o instanceof CnaPortInfo && !(o instanceof IscsiLogicalHbaInfo)) {
					if (((CnaPortInfo) o).getPortWWN().toString().equals(wwn)) {
						return node;
					}
				}
			}
		}
		return null;
	}

	// ---------------------------------------------------------------------------------------
	// Tree building. Called from the discovery thread as well as from the event thread: the
	// lists are guarded and every change to the tree model runs on the event thread.

	final Object treeLock = new Object();
	// The port the discovery thread inserted last; its targets follow it.
	volatile PortInfo lastInsertedPort;

	void insertDiscoveredItemIntoTree(PortInfo discovered) {
		PortInfo known;
		// A port discovered again keeps its object, which the tree shows, and takes the new state.
		synchronized (m_HbaInfoList) {
			// findPort locks the same list again, which Java's reentrant monitors allow.
			known = findPort(discovered.getPortWWN());
			if (known == null) {
				m_HbaInfoList.add(discovered);
			} else {
				known.setDiscoveredStatus(0);
				known.setLinkStatus(discovered.getLinkStatus());
				known.setPhysicalLinkStatus(discovered.getPhysicalLinkStatus());
				known.setProxyOnly(discovered.isProxyOnly());
				known.setTargetMode(discovered.isTargetMode());
				known.setHbaAlias(discovered.getHbaAlias());
				// The vport and VF lists are replaced only when the new discovery brought one;
				// null keeps the old list.
				if (discovered.getVportList() != null) {
					known.setVportList(discovered.getVportList());
				}
				if (discovered.getVFList() != null) {
					known.setVFList(discovered.getVFList());
				}
			}
		}
		final PortInfo port = known != null ? known : discovered;
		// Remembered for removeNoLongerDiscoveredTargets, which falls back to it when given no
		// node.
		lastInsertedPort = port;
		// The category is set before isIscsiFunction and the tree code read it.
		port.setPortCategory();
		if (port.isIscsiFunction()) {
			// Targets are read here, off the event thread, so the native calls do not block the
			// UI; the tree step only reads iscsiMap.
			iscsiMap.put(port.getPortWWN().toString(), loadIscsiTargets(port));
		}
		// Tree changes run on the event thread under treeLock, as every tree-model change in this
		// class does.
		invokeAndWait(new Runnable() {
			public void run() {
				synchronized (treeLock) {
					insertPortNode(port);
				}
			}
		});
	}

	void insertDiscoveredItemIntoTree(final ScsiTargetInfo target) {
		// Targets are keyed by the WWN text of the port that sees them.
		String key = target.getHbaWWN().toString();
		synchronized (m_HbaInfoList) {
			ArrayList targets = targetMap.get(key);
			if (targets == null) {
				targets = new ArrayList();
				targetMap.put(key, targets);
			}
			// An older entry with the same target WWN is removed and the new object appended, so
			// the list holds each target once, in its newest form.
			for (int i = 0; i < targets.size(); i++) {
				if (((ScsiTargetInfo) targets.get(i)).getPortWWN().isEqual(target.getPortWWN())) {
					targets.remove(i);
					break;
				}
			}
			targets.add(target);
		}
		// LUNs are read off the event thread, and only when the target has none yet.
		PortInfo port = findPort(target.getHbaWWN());
		if (port != null) {
			loadLuns(port, target);
		}
		invokeAndWait(new Runnable() {
			public void run() {
				synchronized (treeLock) {
					insertTargetNode(target);
				}
			}
		});
	}

	void insertDiscoveredItemIntoTree(final VportInfo vport) {
		PortInfo port = findPort(vport.getPhysicalPortWWN());
		if (port != null) {
			ArrayList vports = port.getVportList();
			if (vports == null) {
				vports = new ArrayList();
				port.setVportList(vports);
			}
			boolean found = false;
			// A vport already listed by WWN is not added again, and the count is updated only when
			// one is added.
			for (int i = 0; i < vports.size(); i++) {
				if (((VportInfo) vports.get(i)).getPortWWN().isEqual(vport.getPortWWN())) {
					found = true;
				}
			}
			if (!found) {
				vports.add(vport);
				port.setVportCount(vports.size());
			}
		}
		invokeAndWait(new Runnable() {
			public void run() {
				synchronized (treeLock) {
					// Vport nodes exist only in the virtual port view; in other views the list
					// update is all that happens, and rebuildTree shows the vports when that view
					// is chosen.
					if (displayMode == 2) {
						DefaultMutableTreeNode portNode =
							findTreeNode(vport.getPhysicalPortWWN().toString(), null, false);
						if (portNode != null) {
							insertVportNode(portNode, vport);
						}
					}
				}
			}
		});
	}

	PortInfo findPort(Wwn portWwn) {
		synchronized (m_HbaInfoList) {
			// Linear search by WWN; the first match is returned, or null when there is none.
			for (int i = 0; i < m_HbaInfoList.size(); i++) {
				PortInfo port = (PortInfo) m_HbaInfoList.get(i);
				if (port.getPortWWN().isEqual(portWwn)) {
					return port;
				}
			}
		}
		return null;
	}

	/*
	 * The text a node sorts by among its siblings.
	 */
	static String sortKey(Object o) {
		// Physical ports and functions sort by a single character, '0' plus the number, so 1 gives
		// 1 and 10 gives ':', which still follows '9' in character order.
		if (isPhysicalCnaPort(o)) {
			return String.valueOf((char) ('0' + ((PortInfo) o).getPhysicalPortNumber()));
		}
		// A PortInfo subclass here is an FCoE function, sorted by its function number like the
		// other functions.
		if (o instanceof PortInfo && o.getClass() != PortInfo.class) {
			return String.valueOf((char) ('0' + ((PortInfo) o).getFunctionNumber()));
		}
		if (o instanceof CnaPortInfo && !(o instanceof IscsiLogicalHbaInfo)) {
			return String.valueOf((char) ('0' + ((CnaPortInfo) o).getFunctionNumber()));
		}
		if (o instanceof PortInfo) {
			return ((PortInfo) o).getPortWWN().toString();
		}
		if (o instanceof HbaInfo) {
			// Adapters sort by type string followed by serial number.
			return ((HbaInfo) o).getHbaTypeString() + ((HbaInfo) o).getSerialNumber();
		}
		// Anything else sorts by its lower-cased text.
		return o.toString().toLowerCase();
	}

	/*
	 * True when the existing child object stands for the same thing as o.
	 */
	static boolean sameItem(Object existing, Object o) {
		// Objects of different classes never match, so a function copy never stands for a plain
		// port with the same WWN.
		if (existing.getClass() != o.getClass()) {
			return false;
		}
		if (o instanceof Host) {
			return ((Host) existing).getHostName().equalsIgnoreCase(((Host) o).getHostName());
		}
		if (o instanceof HostGroupInfo) {
			return ((HostGroupInfo) existing).getGroupName().equals(((HostGroupInfo) o).getGroupName());
		}
		if (o instanceof Fabric) {
			return ((Fabric) existing).getFabricName().isEqual(((Fabric) o).getFabricName());
		}
		// An ASIC matches when both bus and ASIC numbers agree; it is checked before HbaInfo.
		if (o instanceof AsicInfo) {
			return ((AsicInfo) existing).getBusNumber() == ((AsicInfo) o).getBusNumber()
				&& ((AsicInfo) existing).getAsicNumber() == ((AsicInfo) o).getAsicNumber();
		}
		if (o instanceof HbaInfo) {
			// Adapters match when type string plus serial agree, the same text they sort by.
			return sortKey(existing).equals(sortKey(o));
		}
		// Physical ports match by physical port number, so every function of port 1 shares one
		// physical node.
		if (isPhysicalCnaPort(o)) {
			return ((PortInfo) existing).getPhysicalPortNumber() == ((PortInfo) o).getPhysicalPortNumber();
		}
		if (o instanceof PortInfo) {
			return ((PortInfo) existing).getPortWWN().isEqual(((PortInfo) o).getPortWWN());
		}
		// A function holds one logical HBA, so any two of them match.
		if (o instanceof IscsiLogicalHbaInfo) {
			return true;
		}
		if (o instanceof CnaPortInfo) {
			return ((CnaPortInfo) existing).getPortWWN().isEqual(((CnaPortInfo) o).getPortWWN());
		}
		if (o instanceof ScsiTargetInfo) {
			return ((ScsiTargetInfo) existing).getPortWWN().isEqual(((ScsiTargetInfo) o).getPortWWN());
		}
		if (o instanceof VportInfo) {
			return ((VportInfo) existing).getPortWWN().isEqual(((VportInfo) o).getPortWWN());
		}
		// The fallback compares display text.
		return existing.toString().equals(o.toString());
	}

	/**
	 * Returns the child of parent that stands for o, or inserts o in sorted order (a local host
	 * first) and returns its new node.
	 */
	DefaultMutableTreeNode sortAndInsertChildNode(DefaultMutableTreeNode parent, Object o) {
		// An existing child wins. Callers tell an insert from a find by comparing the child count
		// before and after, which is how every count in this class is kept.
		for (int i = 0; i < parent.getChildCount(); i++) {
			DefaultMutableTreeNode child = (DefaultMutableTreeNode) parent.getChildAt(i);
			if (sameItem(child.getUserObject(), o)) {
				return child;
			}
		}
		DefaultMutableTreeNode newChild = new DefaultMutableTreeNode(o);
		int index = parent.getChildCount();
		// The local host always goes first.
		if (o instanceof Host && ((Host) o).isLocalHost()) {
			index = 0;
		} else {
			String key = sortKey(o);
			for (int i = 0; i < parent.getChildCount(); i++) {
				Object sibling = ((DefaultMutableTreeNode) parent.getChildAt(i)).getUserObject();
				if (sibling instanceof Host && ((Host) sibling).isLocalHost()) {
					continue;
				}
				// The new node goes before the first sibling of the same class whose key is
				// greater, ignoring case and skipping the local host. With siblings b and d, key c
				// lands at index 1; with no greater key the node goes last.
				if (sibling.getClass() == o.getClass() && sortKey(sibling).compareToIgnoreCase(key) > 0) {
					index = i;
					break;
				}
			}
		}
		treeModel.insertNodeInto(newChild, parent, index);
		// Parents at levels 0 to 3 are expanded as children arrive; deeper ones stay collapsed.
		if (parent.getLevel() < 4) {
			tree.expandPath(new TreePath(parent.getPath()));
		}
		return newChild;
	}

	/*
	 * The group nodes a host goes under: the root when grouping is off, otherwise the groups that
	 * hold the host, or the ungrouped group.
	 */
	ArrayList groupNodesFor(String hostName) {
		ArrayList nodes = new ArrayList();
		if (!hostGroupingEnabled) {
			nodes.add(rootNode);
			return nodes;
		}
		// A host in several groups is placed under each group node shown, so its ports appear more
		// than once.
		ArrayList groupNames = Support.getHostGroups(hostName, hostGroups);
		for (int i = 0; i < groupNames.size(); i++) {
			String groupName = (String) groupNames.get(i);
			if (displayedHostGroup.equals(Strings.ALL) || displayedHostGroup.equals(groupName)) {
				nodes.add(sortAndInsertChildNode(rootNode, new HostGroupInfo(groupName)));
			}
		}
		// A host in no group goes under the ungrouped node, shown for All or when ungrouped is the
		// displayed group. The list can come back empty, and then the port is not shown.
		if (groupNames.size() == 0
				&& (displayedHostGroup.equals(Strings.ALL) || displayedHostGroup.equals(Strings.UNGROUPED))) {
			nodes.add(sortAndInsertChildNode(rootNode, new HostGroupInfo(Strings.UNGROUPED)));
		}
		return nodes;
	}

	/*
	 * Adds a discovered port (or function) below its group, host, adapter and ASIC nodes, or below
	 * its fabric in the fabric view.
	 */
	void insertPortNode(PortInfo port) {
		// The category is recomputed first, since the filters and branches below read it.
		port.setPortCategory();
		if (showLocalHBAsOnly && !port.isLocalHba()) {
			return;
		}
		ArrayList groupNodes = groupNodesFor(port.getHostName());
		for (int g = 0; g < groupNodes.size(); g++) {
			DefaultMutableTreeNode groupNode = (DefaultMutableTreeNode) groupNodes.get(g);
			// The fabric view shows FC and Harrier ports directly below one node per fabric name,
			// with no host or adapter levels.
			if (displayMode == 1) {
				if (!port.isFcPort() && port.getPortCategory() != PortInfo.PORT_CATEGORY_HARRIER) {
					continue;
				}
				int count = groupNode.getChildCount();
				DefaultMutableTreeNode fabricNode =
					sortAndInsertChildNode(groupNode, new Fabric(port.getFabricName()));
				Fabric fabric = (Fabric) fabricNode.getUserObject();
				// A grown child count means the fabric node is new, so each fabric is counted once
				// per group node.
				if (groupNode.getChildCount() > count) {
					discoverySummary.incrementFabricCount();
				}
				PortInfo fabricPort = port;
				if (port.isFcoeFunction()) {
					// An FCoE function is shown through a FcoePortInfo copy, so the node's object
					// differs from the list's port and updatePortObject carries later changes
					// over.
					fabricPort = functionCopy(port);
				}
				// Sets the text mode of the shown object; for a single-function port that is the
				// list's own port, whose mode the host view sets again.
				fabricPort.setPortTextDisplayMode(PortInfo.PORT_TEXT_DISPLAY_MODE_WWPN_PLUS_HOSTNAME);
				count = fabricNode.getChildCount();
				DefaultMutableTreeNode portNode = sortAndInsertChildNode(fabricNode, fabricPort);
				if (fabricNode.getChildCount() > count) {
					if (port.isFcoeFunction()) {
						fabric.incrementFcoeFunctionCount();
						discoverySummary.incrementFcoeFunctionCount();
					} else {
						fabric.incrementFcFunctionCount();
						discoverySummary.incrementFcFunctionCount();
					}
				} else {
					// The port was already shown, so its node object takes the newly discovered
					// state.
					updatePortObject(portNode, port);
				}
				continue;
			}

			int count = groupNode.getChildCount();
			// A fresh Host is inserted only when none matches; otherwise the existing Host object
			// is taken from the node and counted on.
			Host newHost = new Host(port.getHostName());
			newHost.setLocalHost(port.isLocalHba());
			DefaultMutableTreeNode hostNode = sortAndInsertChildNode(groupNode, newHost);
			Host host = (Host) hostNode.getUserObject();
			if (groupNode.getChildCount() > count) {
				discoverySummary.incrementHostCount();
			}

			// Like the host, this HbaInfo is inserted only when no adapter with the same type
			// string and serial is there.
			HbaInfo newHba = new HbaInfo(port.getHbaTypeString(), port.getProxyAddress(), port.getNodeWWN(),
					port.getPortWWN(), port.getHostName(), port.getHbaSerialNumber(), port.getFlags(),
					port.getSpecialFeatures());
			newHba.setHbaState(0);
			newHba.setMultiAsic((port.getSpecialFeatures() & PortInfo.HISF_HBA_MULTI_ASIC) != 0);
			count = hostNode.getChildCount();
			DefaultMutableTreeNode adapterNode = sortAndInsertChildNode(hostNode, newHba);
			if (hostNode.getChildCount() > count) {
				host.incrementAdapterCount();
				discoverySummary.incrementAdapterCount();
			}
			// Multi-ASIC adapters get an ASIC level keyed by bus and sub-adapter number, and the
			// ports go below it.
			if (((HbaInfo) adapterNode.getUserObject()).isMultiAsic()) {
				AsicInfo asic = new AsicInfo(port.getHbaTypeString(), port.getProxyAddress(), port.getNodeWWN(),
						port.getPortWWN(), port.getHostName(), port.getHbaSerialNumber(), port.getFlags(),
						port.getSpecialFeatures());
				asic.setAsicInfo(port.getBusNumber(), port.getSubAdapterNumber());
				asic.setHbaState(0);
				adapterNode = sortAndInsertChildNode(adapterNode, asic);
			}

			// A single-function port: its own list object becomes the node object and counts as
			// both a physical port and an FC function.
			if (!port.isMultiFunc()) {
				count = adapterNode.getChildCount();
				port.setPortTextDisplayMode(PortInfo.PORT_TEXT_DISPLAY_MODE_WWPN_OR_ALIAS);
				DefaultMutableTreeNode portNode = sortAndInsertChildNode(adapterNode, port);
				if (adapterNode.getChildCount() > count) {
					host.incrementPhysicalPortCount();
					host.incrementFcFunctionCount();
					discoverySummary.incrementPhysicalPortCount();
					discoverySummary.incrementFcFunctionCount();
					// Only a newly inserted port records its parent adapter node.
					port.setParentHbaNode(adapterNode);
				} else {
					updatePortObject(portNode, port);
				}
				if (displayMode == 2) {
					// The virtual port view adds the port's vports below its node.
					insertVportNodes(portNode, port);
				}
				continue;
			}

			// A function of a multi-function port: the physical port node first, then the function.
			PortInfo physical = new PortInfo();
			port.sync(physical);
			physical.setPortCategory();
			count = adapterNode.getChildCount();
			DefaultMutableTreeNode physicalNode = sortAndInsertChildNode(adapterNode, physical);
			if (adapterNode.getChildCount() > count) {
				host.incrementPhysicalPortCount();
				discoverySummary.incrementPhysicalPortCount();
				physical.setParentHbaNode(adapterNode);
			}

			Object function;
			// FCoE functions are shown as FcoePortInfo copies, iSCSI functions as IscsiPortInfo,
			// and any other function, RoCE included, as NicPortInfo.
			if (port.isFcoeFunction()) {
				function = functionCopy(port);
			} else if (port.isIscsiFunction()) {
				function = cnaCopy(port, new IscsiPortInfo());
			} else {
				function = cnaCopy(port, new NicPortInfo());
			}
			count = physicalNode.getChildCount();
			DefaultMutableTreeNode functionNode = sortAndInsertChildNode(physicalNode, function);
			// A new function node is counted by kind: FCoE, iSCSI, RoCE or NIC.
			if (physicalNode.getChildCount() > count) {
				if (port.isFcoeFunction()) {
					host.incrementFcoeFunctionCount();
					discoverySummary.incrementFcoeFunctionCount();
				} else if (port.isIscsiFunction()) {
					host.incrementIscsiFunctionCount();
					discoverySummary.incrementIscsiFunctionCount();
				} else if (port.isRoceFunction()) {
					host.incrementRoceFunctionCount();
					discoverySummary.incrementRoceFunctionCount();
				} else {
					host.incrementNicFunctionCount();
					discoverySummary.incrementNicFunctionCount();
				}
			} else if (function instanceof PortInfo) {
				updatePortObject(functionNode, port);
			}
			// In the virtual port view the vports come from the shown FCoE copy, which
			// functionCopy gave the port's vport list.
			if (port.isFcoeFunction() && displayMode == 2) {
				insertVportNodes(functionNode, (PortInfo) functionNode.getUserObject());
			}
			// The virtual port view holds only virtual ports below the functions.
			if (port.isIscsiFunction() && displayMode != 2) {
				insertIscsiNodes(functionNode, (IscsiPortInfo) functionNode.getUserObject());
			}
			// Virtual function nodes are added only while the NIC function node has no children,
			// so they are built once per node.
			if (port.isNicFunction() && displayMode != 2 && functionNode.getChildCount() == 0) {
				ArrayList vfList = port.getVFList();
				for (int i = 0; vfList != null && i < vfList.size(); i++) {
					treeModel.insertNodeInto(new DefaultMutableTreeNode(vfList.get(i)), functionNode,
							functionNode.getChildCount());
				}
			}
		}
		// The root is repainted so the summary text updates, and a summary tab in view is
		// refilled.
		treeModel.nodeChanged(rootNode);
		refreshSummaryTab();
	}

	/*
	 * The summary tabs count what is below them, so they are filled again when the tree grows.
	 */
	void refreshSummaryTab() {
		Object o = getCurrentlySelectedTarget();
		// Only the discovery summary, host group and fabric tabs are refilled; other tabs are left
		// alone.
		if (o instanceof DiscoverySummary || o instanceof HostGroupInfo || o instanceof Fabric) {
			refreshCurrentTab();
		}
	}

	/*
	 * Keeps the object of an existing port node up to date with a newly discovered copy.
	 */
	void updatePortObject(DefaultMutableTreeNode node, PortInfo port) {
		Object o = node.getUserObject();
		// State is copied only when the node holds a different PortInfo, such as an FCoE copy; the
		// node is repainted in either case.
		if (o != port && o instanceof PortInfo) {
			PortInfo existing = (PortInfo) o;
			existing.setDiscoveredStatus(0);
			existing.setLinkStatus(port.getLinkStatus());
			existing.setPhysicalLinkStatus(port.getPhysicalLinkStatus());
			existing.setHbaAlias(port.getHbaAlias());
			existing.setTargetMode(port.isTargetMode());
			if (port.getVportList() != null) {
				existing.setVportList(port.getVportList());
			}
		}
		treeModel.nodeChanged(node);
	}

	/*
	 * An FCoE function node: a FcoePortInfo copy of the discovered function.
	 */
	static PortInfo functionCopy(PortInfo port) {
		FcoePortInfo fcoe = new FcoePortInfo();
		// sync fills the copy, and the vport list and adapter attributes are set on it explicitly.
		port.sync(fcoe);
		fcoe.setPortCategory();
		fcoe.setVportList(port.getVportList());
		fcoe.setHbaAttributes(port.getHbaAttributes());
		return fcoe;
	}

	/*
	 * A NIC or iSCSI function node made from the discovered function.
	 */
	static CnaPortInfo cnaCopy(PortInfo port, CnaPortInfo cna) {
		// WWNs and MACs are rebuilt from their raw values into new Wwn and Mac objects; the other
		// fields are assigned as they are.
		cna.proxyAddress = new Wwn(port.getProxyAddress().getWwn());
		cna.PortWWN = new Wwn(port.getPortWWN().getWwn());
		cna.FabricName = new Wwn(port.getFabricName().getWwn());
		cna.mac = new Mac(port.getMac().getMac());
		cna.Flags = port.getFlags();
		cna.HostName = port.getHostName();
		cna.MfgName = port.getMfgName();
		cna.hbaSerialNumber = port.getHbaSerialNumber();
		cna.hbaTypeString = port.getHbaTypeString();
		cna.hbaAlias = port.getHbaAlias();
		cna.portNumber = port.getPortNumber();
		cna.physicalPortNumber = port.getPhysicalPortNumber();
		cna.functionNumber = port.getFunctionNumber();
		cna.busNumber = port.getBusNumber();
		cna.subAdapterNumber = port.getSubAdapterNumber();
		cna.proxyOnly = port.isProxyOnly();
		cna.linkStatus = port.getLinkStatus();
		cna.localIpAddress = port.getLocalIpAddress();
		cna.specialFeatures = port.getSpecialFeatures();
		cna.discoveredStatus = port.getDiscoveredStatus();
		cna.hbaAttributes = port.getHbaAttributes();
		cna.setOperatingMode();
		// currentMac is reached through a cast to each subclass; a plain CnaPortInfo gets none.
		if (cna instanceof NicPortInfo) {
			((NicPortInfo) cna).currentMac = new Mac(port.getCurrentMac().getMac());
		} else if (cna instanceof IscsiPortInfo) {
			((IscsiPortInfo) cna).currentMac = new Mac(port.getCurrentMac().getMac());
		}
		return cna;
	}

	/*
	 * The targets of an iSCSI function, each with its LUN list: pairs of IscsiTargetInfo and ArrayList.
	 */
	ArrayList loadIscsiTargets(PortInfo function) {
		ArrayList targets = new ArrayList();
		IscsiTargetList targetList = new IscsiTargetList();
		// A failed target list read gives an empty list, so no targets are added for this function
		// in this round.
		if (rmapi.RmIscsiGetTargetList(function.getProxyAddress(), function.getMac(), targetList) != 0) {
			return targets;
		}
		for (int i = 0; i < targetList.getSize(); i++) {
			IscsiTargetListEntry entry = targetList.getEntry(i);
			IscsiTargetInfo target = new IscsiTargetInfo();
			// A nonzero connected value marks the target as connected.
			target.SetIscsiTargetNames(function.getProxyAddress(), entry.name, entry.alias,
					entry.connected != 0, function.getMac());
			ArrayList luns = new ArrayList();
			// The LUN read's status is not checked, so a failure leaves that target's LUN list
			// empty.
			rmapi.RmGetIscsiLunList(function.getProxyAddress(), function.getMac(), entry.name, luns);
			// Each pair is a two-element array, the target and then its LUN list;
			// addIscsiTargetNodes unpacks it in that order.
			targets.add(new Object[] { target, luns });
		}
		return targets;
	}

	/*
	 * The logical HBA of an iSCSI function, with its targets and their LUNs; a discovery after the
	 * first adds the targets found since.
	 */
	void insertIscsiNodes(DefaultMutableTreeNode functionNode, IscsiPortInfo function) {
		// With a logical HBA node already at index 0, only targets and LUNs that are new since are
		// added below it.
		if (functionNode.getChildCount() > 0) {
			addIscsiTargetNodes((DefaultMutableTreeNode) functionNode.getChildAt(0), function);
			return;
		}
		IscsiLogicalHbaInfo logicalHba = new IscsiLogicalHbaInfo();
		function.sync(logicalHba);
		logicalHba.mac = function.getMac();
		logicalHba.currentMac = function.currentMac;
		logicalHba.hbaAttributes = function.hbaAttributes;
		logicalHba.setOperatingMode();
		PortInfo port = findPort(function.getPortWWN());
		// The initiator name and alias come from the listed port with the function's WWN, or are
		// blank when that port is not listed.
		logicalHba.setIscsiInitiatorName(port != null ? port.getIscsiInitiatorName() : "");
		logicalHba.setIscsiAlias(port != null ? port.getIscsiAlias() : "");
		DefaultMutableTreeNode logicalNode = new DefaultMutableTreeNode(logicalHba);
		// The logical HBA always sits at child index 0 of the function node.
		treeModel.insertNodeInto(logicalNode, functionNode, 0);
		addIscsiTargetNodes(logicalNode, function);
	}

	void addIscsiTargetNodes(DefaultMutableTreeNode logicalNode, IscsiPortInfo function) {
		ArrayList targets = iscsiMap.get(function.getPortWWN().toString());
		Host host = hostOf(logicalNode);
		for (int i = 0; targets != null && i < targets.size(); i++) {
			Object[] pair = (Object[]) targets.get(i);
			IscsiTargetInfo target = (IscsiTargetInfo) pair[0];
			ArrayList luns = (ArrayList) pair[1];
			DefaultMutableTreeNode targetNode = null;
			// Targets already shown are found by name.
			for (int k = 0; k < logicalNode.getChildCount(); k++) {
				DefaultMutableTreeNode shown = (DefaultMutableTreeNode) logicalNode.getChildAt(k);
				if (target.getName().equals(((IscsiTargetInfo) shown.getUserObject()).getName())) {
					targetNode = shown;
				}
			}
			if (targetNode == null) {
				targetNode = new DefaultMutableTreeNode(target);
				treeModel.insertNodeInto(targetNode, logicalNode, logicalNode.getChildCount());
				// A new target node is counted by name on the summary and on its host.
				discoverySummary.incrementIscsiTargetCount(target.getName());
				if (host != null) {
					host.incrementIscsiTargetCount(target.getName());
				}
			}
			// LUNs a login has brought since are added to the shown target.
			for (int j = targetNode.getChildCount(); j < luns.size(); j++) {
				// LUNs are appended from the count already shown: 2 LUN nodes and a list of 3 add
				// only index 2. This method removes no LUN nodes.
				treeModel.insertNodeInto(new DefaultMutableTreeNode(luns.get(j)), targetNode,
						targetNode.getChildCount());
			}
		}
	}

	Host hostOf(DefaultMutableTreeNode node) {
		// Climbs to the nearest Host, the node itself included; nodes without a host above, as in
		// the fabric view, give null.
		while (node != null) {
			if (node.getUserObject() instanceof Host) {
				return (Host) node.getUserObject();
			}
			node = (DefaultMutableTreeNode) node.getParent();
		}
		return null;
	}

	void insertVportNodes(DefaultMutableTreeNode portNode, PortInfo port) {
		ArrayList vports = port.getVportList();
		for (int i = 0; vports != null && i < vports.size(); i++) {
			VportInfo vport = (VportInfo) vports.get(i);
			// Vports the port lists as removed are left out.
			if (!port.isVportInRemovedList(vport.getPortWWN())) {
				insertVportNode(portNode, vport);
			}
		}
	}

	void insertVportNode(DefaultMutableTreeNode portNode, VportInfo vport) {
		int count = portNode.getChildCount();
		DefaultMutableTreeNode vportNode = sortAndInsertChildNode(portNode, vport);
		// A new vport node is counted on the summary and, when there is one above, on its host.
		if (portNode.getChildCount() > count) {
			discoverySummary.incrementVportCount();
			Host host = hostOf(portNode);
			if (host != null) {
				host.incrementVportCount();
			}
		} else if (vportNode.getUserObject() != vport) {
			// A vport discovered again brings the targets it sees now.
			setObjectSelected(vport, vportNode == selectedNode);
			// The new object received the node's selection flag just above, so a selected node
			// keeps its selected state across the swap.
			vportNode.setUserObject(vport);
			treeModel.nodeChanged(vportNode);
		}
		ArrayList targets = vport.getTargetList();
		for (int i = 0; targets != null && i < targets.size(); i++) {
			ScsiTargetInfo target = (ScsiTargetInfo) targets.get(i);
			count = vportNode.getChildCount();
			DefaultMutableTreeNode targetNode = sortAndInsertChildNode(vportNode, target);
			// An existing target node is left as it is; only new ones get LUNs.
			if (vportNode.getChildCount() == count) {
				continue;
			}
			// LUNs are read through the vport, and only when the target has none yet.
			loadLuns(vport, target);
			for (int j = 0; j < target.lunList.size(); j++) {
				treeModel.insertNodeInto(new DefaultMutableTreeNode(target.lunList.get(j)), targetNode,
						targetNode.getChildCount());
			}
		}
	}

	/*
	 * Adds a target below every node of the port it was discovered on.
	 */
	void insertTargetNode(ScsiTargetInfo target) {
		String wwn = target.getHbaWWN().toString();
		// Every node showing a port with the target's HBA WWN gets the target; with several host
		// groups that can be more than one node.
		Enumeration e = rootNode.depthFirstEnumeration();
		ArrayList portNodes = new ArrayList();
		// In the virtual port view targets are shown below the vports only.
		while (displayMode != 2 && e.hasMoreElements()) {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) e.nextElement();
			Object o = node.getUserObject();
			// Physical port nodes are skipped; FCoE copies are PortInfo and match too.
			if (o instanceof PortInfo && !isPhysicalCnaPort(o)
					&& ((PortInfo) o).getPortWWN().toString().equals(wwn)) {
				portNodes.add(node);
			}
		}
		for (int i = 0; i < portNodes.size(); i++) {
			DefaultMutableTreeNode portNode = (DefaultMutableTreeNode) portNodes.get(i);
			int count = portNode.getChildCount();
			DefaultMutableTreeNode targetNode = sortAndInsertChildNode(portNode, target);
			// For each new target node, counts are raised by target WWN on the summary, on the
			// host above, and on the fabric when the port sits directly below one.
			if (portNode.getChildCount() > count) {
				String name = target.getPortWWN().toString();
				discoverySummary.incrementFcTargetCount(name);
				Host host = hostOf(portNode);
				if (host != null) {
					host.incrementFcTargetCount(name);
				}
				DefaultMutableTreeNode parent = (DefaultMutableTreeNode) portNode.getParent();
				if (parent != null && parent.getUserObject() instanceof Fabric) {
					((Fabric) parent.getUserObject()).incrementFcTargetCount(name);
				}
				// The LUNs come from the object the node holds, which may be an earlier object
				// than target.
				ScsiTargetInfo shown = (ScsiTargetInfo) targetNode.getUserObject();
				for (int j = 0; j < shown.lunList.size(); j++) {
					// Children are added to the node directly, without model events, and the
					// single structure-changed event below announces them together.
					targetNode.add(new DefaultMutableTreeNode(shown.lunList.get(j)));
				}
				treeModel.nodeStructureChanged(targetNode);
			}
		}
		treeModel.nodeChanged(rootNode);
		refreshSummaryTab();
	}

	/*
	 * Reads the LUNs the port or vport sees behind the target; nonzero when the call fails or the
	 * parent is neither.
	 */
	int getLunList(Object parent, ScsiTargetInfo target, ArrayList luns) {
		// A vport is queried through its physical port and its own WWN, a port through its WWN.
		if (parent instanceof VportInfo) {
			VportInfo vport = (VportInfo) parent;
			return rmapi.RmGetVpLunList(vport.getProxyAddress(), vport.getPhysicalPortWWN(),
					vport.getPortWWN(), target.getPortWWN(), luns);
		}
		if (parent instanceof PortInfo) {
			PortInfo port = (PortInfo) parent;
			return rmapi.RmGetLunList(port.getProxyAddress(), port.getPortWWN(), target.getPortWWN(), luns);
		}
		// -1 for any other parent, which callers treat as a failure.
		return -1;
	}

	/*
	 * Fills the LUN list of a target that has none yet.
	 */
	void loadLuns(Object parent, ScsiTargetInfo target) {
		ArrayList luns = new ArrayList();
		// The LUN call is made only for a target with no LUNs; a failed call leaves the list empty
		// for a later try.
		if (target.lunList.size() == 0 && getLunList(parent, target, luns) == 0) {
			for (int i = 0; i < luns.size(); i++) {
				((LunInfo) luns.get(i)).setParentScsiTarget(target);
			}
			target.lunList.addAll(luns);
		}
	}

	/**
	 * Rebuilds the LUN children of a target node from the adapter's LUN list.
	 */
	void populateLunsUnderTarget(final DefaultMutableTreeNode targetNode, boolean unused) {
		final ScsiTargetInfo target = (ScsiTargetInfo) targetNode.getUserObject();
		DefaultMutableTreeNode parent = (DefaultMutableTreeNode) targetNode.getParent();
		// A target node with no parent is left alone.
		if (parent == null) {
			return;
		}
		final ArrayList luns = new ArrayList();
		// The LUN list is read on the calling thread; on failure the shown LUNs stay as they were.
		if (getLunList(parent.getUserObject(), target, luns) != 0) {
			return;
		}
		invokeAndWait(new Runnable() {
			public void run() {
				synchronized (treeLock) {
					// The node's children and the target's list are rebuilt together, so both hold
					// the same LUNs in the same order.
					targetNode.removeAllChildren();
					target.lunList.clear();
					for (int i = 0; i < luns.size(); i++) {
						LunInfo lun = (LunInfo) luns.get(i);
						lun.setParentScsiTarget(target);
						target.lunList.add(lun);
						targetNode.add(new DefaultMutableTreeNode(lun));
					}
					treeModel.nodeStructureChanged(targetNode);
				}
			}
		});
	}

	/**
	 * Makes sure every target below the selected port has its LUN children.
	 */
	void populateLunsUnderCurrentHba() {
		DefaultMutableTreeNode portNode = getCurrentlySelectedNode();
		if (portNode == null) {
			return;
		}
		// Only direct target children of the selected node are refreshed.
		for (int i = 0; i < portNode.getChildCount(); i++) {
			DefaultMutableTreeNode child = (DefaultMutableTreeNode) portNode.getChildAt(i);
			if (child.getUserObject() instanceof ScsiTargetInfo) {
				populateLunsUnderTarget(child, false);
			}
		}
	}

	/**
	 * Removes the target nodes of the port the targets were discovered on that are not in the new
	 * target list.
	 */
	void removeNoLongerDiscoveredTargets(DefaultMutableTreeNode portNode, ArrayList targets, boolean unused) {
		// Without a node, the port inserted last stands in; when both are missing the method
		// returns at once.
		PortInfo port = portNode != null ? (PortInfo) portNode.getUserObject() : lastInsertedPort;
		if (port == null) {
			return;
		}
		String wwn = port.getPortWWN().toString();
		synchronized (m_HbaInfoList) {
			ArrayList known = targetMap.get(wwn);
			// known.remove(i--) steps back so the entry moved into slot i is checked too: with A,
			// B, C and only C still found, A goes, then B, and C stays.
			for (int i = 0; known != null && i < known.size(); i++) {
				if (!containsTarget(targets, (ScsiTargetInfo) known.get(i))) {
					known.remove(i--);
				}
			}
		}
		// The new list is copied before the hop to the event thread, so later changes the caller
		// makes to targets do not reach the runnable.
		final ArrayList newTargets = new ArrayList(targets);
		invokeAndWait(new Runnable() {
			public void run() {
				synchronized (treeLock) {
					Enumeration e = rootNode.depthFirstEnumeration();
					ArrayList stale = new ArrayList();
					while (e.hasMoreElements()) {
						DefaultMutableTreeNode node = (DefaultMutableTreeNode) e.nextElement();
						Object o = node.getUserObject();
						DefaultMutableTreeNode parent = (DefaultMutableTreeNode) node.getParent();
						// A target node is stale when its parent is a port with this WWN and the
						// new list has no target with its WWN; that covers the nodes under each
						// group's copy of the port.
						if (o instanceof ScsiTargetInfo && parent != null && parent.getUserObject() instanceof PortInfo
								&& ((PortInfo) parent.getUserObject()).getPortWWN().toString().equals(wwn)
								&& !containsTarget(newTargets, (ScsiTargetInfo) o)) {
							stale.add(node);
						}
					}
					// Nodes are removed after the walk, since removing them during the enumeration
					// would change the tree being walked.
					for (int i = 0; i < stale.size(); i++) {
						removeNode((DefaultMutableTreeNode) stale.get(i));
					}
				}
			}
		});
	}

	static boolean containsTarget(ArrayList targets, ScsiTargetInfo target) {
		for (int i = 0; i < targets.size(); i++) {
			// Membership is by target WWN, not by object identity.
			if (((ScsiTargetInfo) targets.get(i)).getPortWWN().isEqual(target.getPortWWN())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Removes a node, its empty parents, and the ports below it from the port list.
	 */
	void removeNodeFromTree(final DefaultMutableTreeNode node, boolean byUser) {
		Object o = node.getUserObject();
		// A discovery removal also drops every list entry with the port's WWN and its targetMap
		// entry; a removal by the user changes only the tree.
		if ((o instanceof PortInfo || o instanceof CnaPortInfo) && !byUser) {
			Wwn wwn = o instanceof PortInfo ? ((PortInfo) o).getPortWWN() : ((CnaPortInfo) o).getPortWWN();
			synchronized (m_HbaInfoList) {
				for (int i = 0; i < m_HbaInfoList.size(); i++) {
					if (((PortInfo) m_HbaInfoList.get(i)).getPortWWN().isEqual(wwn)) {
						m_HbaInfoList.remove(i--);
					}
				}
				targetMap.remove(wwn.toString());
			}
		}
		if (o instanceof VportInfo) {
			VportInfo vport = (VportInfo) o;
			// A vport is also dropped from its physical port's vport list, so rebuildTree does not
			// bring it back.
			PortInfo port = findPort(vport.getPhysicalPortWWN());
			if (port != null) {
				ArrayList vports = port.getVportList();
				for (int i = 0; i < vports.size(); i++) {
					if (((VportInfo) vports.get(i)).getPortWWN().isEqual(vport.getPortWWN())) {
						vports.remove(i--);
					}
				}
			}
		}
		invokeAndWait(new Runnable() {
			public void run() {
				synchronized (treeLock) {
					removeNode(node);
				}
				// The summary tab is refilled after the lock is released.
				refreshSummaryTab();
			}
		});
	}

	void removeNode(DefaultMutableTreeNode node) {
		DefaultMutableTreeNode parent = (DefaultMutableTreeNode) node.getParent();
		// A node that is already detached is ignored.
		if (parent == null) {
			return;
		}
		// Counts are taken off while the node is still attached, so hostOf can still reach its
		// host.
		countRemoval(node);
		if (selectedNode != null && (selectedNode == node || selectedNode.isNodeAncestor(node))) {
			// When the selection is the node or lies below it, the parent is selected first, which
			// runs nodeSelected for a node that stays.
			tree.setSelectionPath(new TreePath(parent.getPath()));
		}
		treeModel.removeNodeFromParent(node);
		// Hosts, adapters, fabrics and physical ports that have lost their last port go as well.
		Object p = parent.getUserObject();
		if (parent.getChildCount() == 0 && parent != rootNode
				&& (p instanceof Host || p instanceof HbaInfo || p instanceof Fabric
						|| p instanceof HostGroupInfo || isPhysicalCnaPort(p))) {
			// The recursion climbs until a parent keeps other children or is not one of these
			// kinds, and the root is never removed. Since the child is already gone, each step
			// counts only the emptied parent itself.
			removeNode(parent);
		}
	}

	/*
	 * Takes the counts of the items below node off the summaries.
	 */
	void countRemoval(DefaultMutableTreeNode node) {
		// The host is found once, from the node upward, and every item below is taken off that
		// host.
		Host host = hostOf(node);
		// Every node of the subtree, the node itself included, is undone in the same categories
		// the port, target, vport and iSCSI inserts counted.
		Enumeration e = node.depthFirstEnumeration();
		while (e.hasMoreElements()) {
			DefaultMutableTreeNode n = (DefaultMutableTreeNode) e.nextElement();
			Object o = n.getUserObject();
			DefaultMutableTreeNode parent = (DefaultMutableTreeNode) n.getParent();
			if (o instanceof Host) {
				discoverySummary.decrementHostCount();
			} else if (o instanceof Fabric) {
				discoverySummary.decrementFabricCount();
			} else if (o instanceof AsicInfo) {
				// ASIC nodes were never counted.
				continue;
			} else if (o instanceof HbaInfo) {
				discoverySummary.decrementAdapterCount();
				if (host != null) {
					host.decrementAdapterCount();
				}
			} else if (isPhysicalCnaPort(o)) {
				discoverySummary.decrementPhysicalPortCount();
				if (host != null) {
					host.decrementPhysicalPortCount();
				}
			} else if (o instanceof FcoePortInfo) {
				// FCoE function copies are checked before plain PortInfo; one under a fabric also
				// lowers that fabric's FCoE count.
				discoverySummary.decrementFcoeFunctionCount();
				if (host != null) {
					host.decrementFcoeFunctionCount();
				}
				if (parent != null && parent.getUserObject() instanceof Fabric) {
					((Fabric) parent.getUserObject()).decrementFcoeFunctionCount();
				}
			} else if (o instanceof PortInfo) {
				// A plain port below a fabric was counted there only as an FC function; elsewhere
				// it was also counted as a physical port.
				if (parent != null && parent.getUserObject() instanceof Fabric) {
					((Fabric) parent.getUserObject()).decrementFcFunctionCount();
				} else {
					discoverySummary.decrementPhysicalPortCount();
					if (host != null) {
						host.decrementPhysicalPortCount();
					}
				}
				discoverySummary.decrementFcFunctionCount();
				if (host != null) {
					host.decrementFcFunctionCount();
				}
			} else if (o instanceof IscsiLogicalHbaInfo) {
				// The logical HBA below an iSCSI function was never counted.
				continue;
			} else if (o instanceof IscsiPortInfo) {
				discoverySummary.decrementIscsiFunctionCount();
				if (host != null) {
					host.decrementIscsiFunctionCount();
				}
			} else if (o instanceof NicPortInfo) {
				// NIC copies count as RoCE or NIC, matching the split made when they were
				// inserted.
				if (((NicPortInfo) o).isRoce()) {
					discoverySummary.decrementRoceFunctionCount();
					if (host != null) {
						host.decrementRoceFunctionCount();
					}
				} else {
					discoverySummary.decrementNicFunctionCount();
					if (host != null) {
						host.decrementNicFunctionCount();
					}
				}
			} else if (o instanceof VportInfo) {
				discoverySummary.decrementVportCount();
				if (host != null) {
					host.decrementVportCount();
				}
			} else if (o instanceof ScsiTargetInfo) {
				String name = ((ScsiTargetInfo) o).getPortWWN().toString();
				discoverySummary.decrementFcTargetCount(name);
				if (host != null) {
					host.decrementFcTargetCount(name);
				}
			} else if (o instanceof IscsiTargetInfo) {
				String name = ((IscsiTargetInfo) o).getName();
				discoverySummary.decrementIscsiTargetCount(name);
				if (host != null) {
					host.decrementIscsiTargetCount(name);
				}
			}
		}
	}

	/**
	 * Builds the tree again from the discovered ports, after a change of view or group.
	 */
	void rebuildTree() {
		// The whole rebuild runs on the event thread under treeLock.
		invokeAndWait(new Runnable() {
			public void run() {
				synchronized (treeLock) {
					// Clearing the selection first runs nodeSelected with null, which empties the
					// tabs before the nodes go.
					tree.clearSelection();
					rootNode.removeAllChildren();
					// Counts start again from zero, because the inserts below count everything
					// anew.
					discoverySummary.clear();
					treeModel.nodeStructureChanged(rootNode);
					ArrayList ports;
					synchronized (m_HbaInfoList) {
						// The port list is copied under its lock and walked outside it.
						ports = new ArrayList(m_HbaInfoList);
					}
					for (int i = 0; i < ports.size(); i++) {
						insertPortNode((PortInfo) ports.get(i));
					}
					// Ports come first so each target finds its port nodes; targets are replayed
					// from targetMap by port WWN.
					for (int i = 0; i < ports.size(); i++) {
						ArrayList targets = targetMap.get(((PortInfo) ports.get(i)).getPortWWN().toString());
						for (int j = 0; targets != null && j < targets.size(); j++) {
							insertTargetNode((ScsiTargetInfo) targets.get(j));
						}
					}
					tree.expandRow(0);
					// Selecting the root shows the discovery summary with the new counts.
					tree.setSelectionRow(0);
				}
			}
		});
	}

	void setDisplayMode(int mode) {
		if (mode == displayMode) {
			return;
		}
		displayMode = mode;
		rebuildTree();
	}

	/**
	 * Copies a reset, download or diagnostics state to the port, its node and the other functions
	 * of the same adapter.
	 * kind: 0 reset, 1 firmware download, 3 diagnostics; value: 1 started, 0 finished.
	 */
	void propagateNewPortStatus(Object target, int kind, int value, boolean setRefresh) {
		if (kind == PortInfo.PORT_STATUS_ITEM_DIAG_RUNNING) {
			// A test run starts with value 0 and the refresh flag set; it ends without the flag.
			testing = setRefresh;
		}
		// The adapter serial number ties together every port, function and adapter node of one
		// adapter.
		String serial = null;
		if (target instanceof PortInfo) {
			serial = ((PortInfo) target).getHbaSerialNumber();
		} else if (target instanceof HbaInfo) {
			serial = ((HbaInfo) target).getSerialNumber();
		} else if (target instanceof CnaPortInfo) {
			serial = ((CnaPortInfo) target).getHbaSerialNumber();
		}
		// Targets of other types, or with no serial, change nothing beyond the testing flag.
		if (serial == null) {
			return;
		}
		// The download of an adapter's firmware is ended on the adapter alone, so it marks only the
		// adapter.
		boolean adapterOnly = target instanceof HbaInfo;
		// The tree is walked under treeLock on the calling thread, and the nodes to repaint are
		// collected for later.
		final ArrayList changed = new ArrayList();
		synchronized (treeLock) {
			Enumeration e = rootNode.depthFirstEnumeration();
			while (e.hasMoreElements()) {
				DefaultMutableTreeNode node = (DefaultMutableTreeNode) e.nextElement();
				Object o = node.getUserObject();
				// Every port and function of the adapter takes the new value for the given kind,
				// and the adapter node takes only a download status. Example: a reset on one port
				// of a two-port adapter with serial S marks both port nodes and repaints the
				// adapter node too.
				if (!adapterOnly && o instanceof PortInfo && serial.equals(((PortInfo) o).getHbaSerialNumber())) {
					PortInfo port = (PortInfo) o;
					if (kind == PortInfo.PORT_STATUS_ITEM_RESET_STATUS) {
						port.setResetStatus(value);
					} else if (kind == PortInfo.PORT_STATUS_ITEM_DOWNLOAD_STATUS) {
						port.setDownloadStatus(value);
					} else if (kind == PortInfo.PORT_STATUS_ITEM_DUMP_STATE) {
						port.setDumpingState(value != 0);
					} else if (kind == PortInfo.PORT_STATUS_ITEM_DIAG_RUNNING) {
						port.setRunningDiagTest(value != 0);
					}
					changed.add(node);
				} else if (!adapterOnly && o instanceof CnaPortInfo && serial.equals(((CnaPortInfo) o).getHbaSerialNumber())) {
					CnaPortInfo port = (CnaPortInfo) o;
					if (kind == PortInfo.PORT_STATUS_ITEM_RESET_STATUS) {
						port.setResetStatus(value);
					} else if (kind == PortInfo.PORT_STATUS_ITEM_DOWNLOAD_STATUS) {
						port.setDownloadStatus(value);
					} else if (kind == PortInfo.PORT_STATUS_ITEM_DUMP_STATE) {
						port.setDumpingState(value != 0);
					} else if (kind == PortInfo.PORT_STATUS_ITEM_DIAG_RUNNING) {
						port.setRunningDiagTest(value != 0);
					}
					changed.add(node);
				} else if (o instanceof HbaInfo && serial.equals(((HbaInfo) o).getSerialNumber())) {
					if (kind == PortInfo.PORT_STATUS_ITEM_DOWNLOAD_STATUS) {
						((HbaInfo) o).setDownloadStatus(value);
					}
					changed.add(node);
				}
			}
		}
		// Repainting is queued with invokeLater, so this method returns without waiting for it.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				for (int i = 0; i < changed.size(); i++) {
					treeModel.nodeChanged((DefaultMutableTreeNode) changed.get(i));
				}
			}
		});
	}

	// ---------------------------------------------------------------------------------------
	// Tabs

	void enableResetButton() {
		resetEnabled = true;
		updateResetAction();
	}

	void disableResetButton() {
		resetEnabled = false;
		updateResetAction();
	}

	void updateResetAction() {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				// Reset is offered only when it is enabled, the session is not read-only and a
				// port applies to the selection; the tool bar button and the menu item always
				// agree.
				boolean enable = resetEnabled && !isReadOnly() && getSelectedPortForAction() != null;
				resetButton.setEnabled(enable);
				resetMenuItem.setEnabled(enable);
			}
		});
	}

	void enableGuiActivity() {
		setGuiActivity(true);
	}

	void disableGuiActivity() {
		setGuiActivity(false);
	}

	void setGuiActivity(final boolean enable) {
		invokeAndWait(new Runnable() {
			public void run() {
				// This already runs on the event thread, so the nested invokeAndWait runs
				// directly.
				enableNonCnaDiagnosticTabs(enable);
				for (int i = 0; i < menuBar.getMenuCount(); i++) {
					menuBar.getMenu(i).setEnabled(enable);
				}
				toolBar.setEnabled(enable);
				if (enable) {
					// Enabling recomputes the reset action instead of switching it on, since reset
					// has its own conditions.
					updateResetAction();
				} else {
					// Only the tool bar button is set here; the reset menu item sits in a menu
					// that is disabled above.
					resetButton.setEnabled(false);
				}
			}
		});
	}

	/**
	 * Enables or disables every tab but the one shown (the diagnostics tab while a test runs).
	 */
	void enableNonCnaDiagnosticTabs(final boolean enable) {
		invokeAndWait(new Runnable() {
			public void run() {
				for (int i = 0; i < tabbedPane.getTabCount(); i++) {
					// The shown tab keeps working; the tree is disabled too, so neither the
					// selection nor, with it, the tabs can change.
					if (i != tabbedPane.getSelectedIndex()) {
						tabbedPane.setEnabledAt(i, enable);
					}
				}
				tree.setEnabled(enable);
			}
		});
	}

	void refreshCurrentTab() {
		// The 30-second poll keeps what the user typed and has not applied.
		final boolean poll = Thread.currentThread() instanceof PollingThread;
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				fillSelectedTab(poll);
			}
		});
	}

	/**
	 * Refreshes the adapter-level ("Cna") or port-level ("Hba") tab after a download or reset.
	 */
	void refreshTabDisplay(String which) {
		refreshCurrentTab();
	}

	/*
	 * Tells the objects of the old and the new selection, which PollingThread reads.
	 */
	static void setObjectSelected(Object o, boolean selected) {
		if (o instanceof PortInfo) {
			((PortInfo) o).setSelected(selected);
		} else if (o instanceof HbaInfo) {
			((HbaInfo) o).setSelected(selected);
		} else if (o instanceof CnaPortInfo) {
			((CnaPortInfo) o).setSelected(selected);
		} else if (o instanceof VportInfo) {
			((VportInfo) o).setSelected(selected);
		} else if (o instanceof LunInfo) {
			((LunInfo) o).setSelected(selected);
		} else if (o instanceof IscsiLunInfo) {
			((IscsiLunInfo) o).setSelected(selected);
		} else if (o instanceof TargetInfo) {
			((TargetInfo) o).setSelected(selected);
		} else if (o instanceof Host) {
			((Host) o).setSelected(selected);
		} else if (o instanceof Fabric) {
			((Fabric) o).setSelected(selected);
		} else if (o instanceof HostGroupInfo) {
			((HostGroupInfo) o).setSelected(selected);
		}
	}

	void nodeSelected(DefaultMutableTreeNode node) {
		if (selectedNode != null) {
			// The old selection's object is marked unselected before the new one is marked.
			setObjectSelected(selectedNode.getUserObject(), false);
		}
		selectedNode = node;
		// Each selection starts with reset off until enableResetButton is called again.
		resetEnabled = false;
		if (node == null) {
			buildingTabs = true;
			tabbedPane.removeAll();
			buildingTabs = false;
			updateResetAction();
			return;
		}
		setObjectSelected(node.getUserObject(), true);
		String title = null;
		// The title of the shown tab is kept so the same tab can be reselected after the rebuild.
		if (tabbedPane.getSelectedIndex() >= 0) {
			title = tabbedPane.getTitleAt(tabbedPane.getSelectedIndex());
		}
		buildingTabs = true;
		tabbedPane.removeAll();
		addTabsFor(node);
		// When the new node has a tab with that title, that tab is shown; otherwise the pane shows
		// its first tab.
		if (title != null && tabbedPane.indexOfTab(title) >= 0) {
			tabbedPane.setSelectedIndex(tabbedPane.indexOfTab(title));
		}
		buildingTabs = false;
		// Rename applies to ports and functions that are PortInfo, not to physical ports of
		// converged adapters.
		renameMenuItem.setEnabled(node.getUserObject() instanceof PortInfo && !isPhysicalCnaPort(node.getUserObject()));
		// The tab is filled once, here, after buildingTabs is back to false.
		fillSelectedTab(false);
		updateResetAction();
	}

	boolean hasFeature(PortInfo port, int tag) {
		HbaFeature hbaFeature = new HbaFeature();
		// A failed query counts as absent; any value other than FEATURE_DISABLED counts as
		// present.
		if (rmapi.RmGetHbaFeature(port.getProxyAddress(), port.getPortWWN(), hbaFeature, tag) != 0) {
			return false;
		}
		return hbaFeature.getHbaFeature() != HbaFeature.FEATURE_DISABLED;
	}

	/*
	 * The DCB dialogs of a function refresh the DCB screen of its physical port when they save.
	 */
	void fillPortCeeScreen(DefaultMutableTreeNode physicalNode) {
		if (cnaCeeTemplate == null) {
			cnaCeeTemplate = new CnaCeeTemplate(this, rmapi);
		}
		// The physical port's DCB template is made current and filled, so cnaPortCeeScreen shows
		// that port before a function's DCB tab is filled.
		cnaPortCeeScreen = cnaCeeTemplate;
		cnaCeeTemplate.fillOutForm((PortInfo) physicalNode.getUserObject());
	}

	/*
	 * Converged adapters without port-level DCB configure it for each function.
	 */
	boolean hasFunctionDcb(PortInfo physicalPort) {
		// Example: TS_CEE present and DCB absent gives true, DCB present gives false, and a null
		// port gives false without a native call.
		return physicalPort != null && hasFeature(physicalPort, HbaFeature.FEATURE_TAG_TS_CEE)
			&& !hasFeature(physicalPort, HbaFeature.FEATURE_TAG_DCB);
	}

	/*
	 * The templates of the node type, in tab order.
	 */
	void addTabsFor(DefaultMutableTreeNode node) {
		Object o = node.getUserObject();
		// Read once, for every template created in this call.
		boolean readOnly = isReadOnly();
		if (o instanceof DiscoverySummary) {
			if (discoverySummaryTemplate == null) {
				discoverySummaryTemplate = new DiscoverySummaryTemplate(false, this, rmapi);
			}
			tabbedPane.addTab(TAB_DISCOVERY, discoverySummaryTemplate);
		} else if (o instanceof HostGroupInfo) {
			if (hostGroupTemplate == null) {
				hostGroupTemplate = new HostGroupTemplate(this);
			}
			tabbedPane.addTab(TAB_HOST_GROUP, hostGroupTemplate);
		} else if (o instanceof Host) {
			if (hostTemplate == null) {
				hostTemplate = new HostTemplate(false, this, rmapi);
			}
			tabbedPane.addTab(TAB_HOST, hostTemplate);
			if (hostDriverParamTemplate == null) {
				hostDriverParamTemplate = new HbaDriverParamTemplate(false, this, rmapi, true, readOnly);
			}
			tabbedPane.addTab(TAB_HOST_DRIVER_PARAMS, hostDriverParamTemplate);
			// Host nodes get the MultiPulse tab only when they hold an FC adapter, one that is
			// neither converged nor Harrier.
			if (firstFcAdapterUnder(node) != null) {
				addMultipulseTab();
			}
		} else if (o instanceof Fabric) {
			if (fabricTemplate == null) {
				fabricTemplate = new FabricTemplate(true, this, rmapi);
			}
			tabbedPane.addTab(TAB_FABRIC, fabricTemplate);
		} else if (o instanceof HbaInfo) {
			HbaInfo hba = (HbaInfo) o;
			PortInfo port = firstPortUnder(node);
			int category = hba.getHbaCategory();
			// Adapters split three ways by category: converged, Harrier, and the rest.
			if (category == HbaInfo.HBA_CATEGORY_CNA) {
				if (cnaInfoTemplate == null) {
					cnaInfoTemplate = new CnaInfoTemplate(false, this, rmapi, false);
				}
				tabbedPane.addTab(TAB_ADAPTER_INFO, cnaInfoTemplate);
				if (cnaFirmwareTemplate == null) {
					cnaFirmwareTemplate = new CnaFirmwareTemplate(this, rmapi, readOnly);
				}
				tabbedPane.addTab(TAB_ADAPTER_FIRMWARE, cnaFirmwareTemplate);
				// The adapter configuration tab needs a first port to ask and the Skyhawk feature
				// on it.
				if (port != null && hasFeature(port, HbaFeature.FEATURE_TAG_IS_SKYHAWK)) {
					if (skyhawkAdapterConfigReadOnlyTemplate == null) {
						skyhawkAdapterConfigReadOnlyTemplate = new SkyhawkAdapterConfigReadOnlyTemplate(this, rmapi);
					}
					tabbedPane.addTab(TAB_ADAPTER_CONFIG, skyhawkAdapterConfigReadOnlyTemplate);
				}
			} else if (category == HbaInfo.HBA_CATEGORY_HARRIER) {
				if (harrierAdapterInfoTemplate == null) {
					harrierAdapterInfoTemplate = new HarrierAdapterInfoTemplate(false, this, rmapi, false);
				}
				tabbedPane.addTab(TAB_ADAPTER_INFO, harrierAdapterInfoTemplate);
				if (harrierFirmwareTemplate == null) {
					harrierFirmwareTemplate = new HarrierFirmwareTemplate(this, rmapi, readOnly);
				}
				tabbedPane.addTab(TAB_ADAPTER_FIRMWARE, harrierFirmwareTemplate);
			} else {
				if (adapterInfoTemplate == null) {
					adapterInfoTemplate = new AdapterInfoTemplate(this, rmapi, false);
				}
				tabbedPane.addTab(TAB_ADAPTER_INFO, adapterInfoTemplate);
				// Only Lancer FC and Prism adapters get a firmware tab in this branch.
				if (category == HbaInfo.HBA_CATEGORY_LANCER_FC || category == HbaInfo.HBA_CATEGORY_PRISM) {
					if (sli4HbaFirmwareTemplate == null) {
						sli4HbaFirmwareTemplate = new Sli4HbaFirmwareTemplate(this, rmapi, readOnly);
					}
					tabbedPane.addTab(TAB_ADAPTER_FIRMWARE, sli4HbaFirmwareTemplate);
				}
				addMultipulseTab();
			}
		} else if (isPhysicalCnaPort(o)) {
			// Checked before PortInfo, because a physical port is a plain PortInfo too.
			PortInfo port = (PortInfo) o;
			if (cnaPortInfoTemplate == null) {
				cnaPortInfoTemplate = new CnaPortInfoTemplate(this, rmapi);
			}
			tabbedPane.addTab(TAB_PORT_INFO, cnaPortInfoTemplate);
			// The DCB tab needs either the DCB or the CEE configuration feature on the physical
			// port.
			if (hasFeature(port, HbaFeature.FEATURE_TAG_DCB) || hasFeature(port, HbaFeature.FEATURE_TAG_CEECONFIG)) {
				if (cnaCeeTemplate == null) {
					cnaCeeTemplate = new CnaCeeTemplate(this, rmapi);
				}
				cnaPortCeeScreen = cnaCeeTemplate;
				tabbedPane.addTab(TAB_DCB, cnaCeeTemplate);
			}
			// The channel management tab follows the adapter's current channel type, and other
			// types give no such tab.
			int channelType = GetChannelMgmtType();
			if (channelType == ChannelInfo.CHANNEL_MGMT_TYPE_UMC) {
				if (channelMgmtUmcTemplate == null) {
					channelMgmtUmcTemplate = new ChannelMgmtUmcTemplate(this, rmapi);
				}
				tabbedPane.addTab(TAB_CHANNEL_MGMT, channelMgmtUmcTemplate);
			} else if (channelType == ChannelInfo.CHANNEL_MGMT_TYPE_VNIC1
					|| channelType == ChannelInfo.CHANNEL_MGMT_TYPE_VNIC2) {
				if (channelMgmtVnicTemplate == null) {
					channelMgmtVnicTemplate = new ChannelMgmtVnicTemplate(this, rmapi);
				}
				tabbedPane.addTab(TAB_CHANNEL_MGMT, channelMgmtVnicTemplate);
			} else if (channelType == ChannelInfo.CHANNEL_MGMT_TYPE_UFP) {
				if (channelMgmtUfpTemplate == null) {
					channelMgmtUfpTemplate = new ChannelMgmtUfpTemplate(this, rmapi);
				}
				tabbedPane.addTab(TAB_CHANNEL_MGMT, channelMgmtUfpTemplate);
			}
			if (port.is10GbaseT()) {
				if (phyDataTemplate == null) {
					phyDataTemplate = new PhyDataTemplate(this, rmapi);
				}
				tabbedPane.addTab(TAB_PHY_DATA, phyDataTemplate);
			}
			if (hbaDigitalDiagTemplate == null) {
				hbaDigitalDiagTemplate = new HbaDigitalDiagTemplate(false, this, rmapi);
			}
			tabbedPane.addTab(TAB_TRANSCEIVER, hbaDigitalDiagTemplate);
			if (hbaVPDTemplate == null) {
				hbaVPDTemplate = new HbaVPDTemplate(false, this, rmapi);
			}
			tabbedPane.addTab(TAB_VPD, hbaVPDTemplate);
			if (cnaDiagnosticsTemplate == null) {
				cnaDiagnosticsTemplate = new CnaDiagnosticsTemplate(this, rmapi);
			}
			tabbedPane.addTab(TAB_DIAGNOSTICS, cnaDiagnosticsTemplate);
		} else if (o instanceof PortInfo) {
			PortInfo port = (PortInfo) o;
			// FCoE functions share the port tabs but drop Target Mapping, Transceiver and VPD, and
			// add FIP and PCI registers.
			boolean fcoe = o instanceof FcoePortInfo;
			if (portInfoTemplate == null) {
				portInfoTemplate = new PortInfoTemplate(this, rmapi);
			}
			tabbedPane.addTab(TAB_PORT_INFO, portInfoTemplate);
			if (hbaStatisticsTemplate == null) {
				hbaStatisticsTemplate = new HbaStatisticsTemplate(false, this, rmapi);
			}
			tabbedPane.addTab(TAB_STATISTICS, hbaStatisticsTemplate);
			if (hbaFirmwareMaintTemplate == null) {
				hbaFirmwareMaintTemplate = new HbaFirmwareMaintTemplate(this, rmapi, readOnly);
			}
			tabbedPane.addTab(TAB_MAINTENANCE, hbaFirmwareMaintTemplate);
			if (hasFeature(port, HbaFeature.FEATURE_TAG_FW_PARAM_SUPPORT)) {
				if (firmwareParametersTemplate == null) {
					firmwareParametersTemplate = new FirmwareParametersTemplate(this, rmapi);
				}
				tabbedPane.addTab(TAB_FIRMWARE_PARAMS, firmwareParametersTemplate);
			}
			if (hbaDriverParamTemplate == null) {
				hbaDriverParamTemplate = new HbaDriverParamTemplate(false, this, rmapi, false, readOnly);
			}
			tabbedPane.addTab(TAB_DRIVER_PARAMS, hbaDriverParamTemplate);
			if (fcoe) {
				if (hbaFipTemplate == null) {
					hbaFipTemplate = new HbaFipTemplate(!readOnly, this, rmapi);
				}
				tabbedPane.addTab(TAB_FIP, hbaFipTemplate);
				// An FCoE function gets a DCB tab only when it sits directly below a physical port
				// whose adapter configures DCB per function.
				if (isPhysicalCnaPort(((DefaultMutableTreeNode) node.getParent()).getUserObject())
						&& hasFunctionDcb(firstPortUnder((DefaultMutableTreeNode) node.getParent()))) {
					if (fcoeCeeTemplate == null) {
						fcoeCeeTemplate = new IscsiCeeTemplate(this, rmapi, false);
					}
					tabbedPane.addTab(TAB_DCB, fcoeCeeTemplate);
				}
			}
			// Menlo ports also get the CEE tab.
			if (port.getPortCategory() == PortInfo.PORT_CATEGORY_MENLO) {
				if (ceeTemplate == null) {
					ceeTemplate = new CeeTemplate(false, this, rmapi, readOnly);
				}
				tabbedPane.addTab(TAB_CEE, ceeTemplate);
			}
			if (hasFeature(port, HbaFeature.FEATURE_TAG_DHCHAP)) {
				if (hbaAuthenticateTemplate == null) {
					hbaAuthenticateTemplate = new HbaAuthenticateTemplate(false, this, rmapi, readOnly);
				}
				tabbedPane.addTab(TAB_DHCHAP, hbaAuthenticateTemplate);
			}
			if (!fcoe && hasFeature(port, HbaFeature.FEATURE_TAG_TARGETMAP)) {
				if (targetMappingTemplate == null) {
					targetMappingTemplate = new TargetMappingTemplate(this, rmapi);
				}
				tabbedPane.addTab(TAB_TARGET_MAPPING, targetMappingTemplate);
			}
			if (hasFeature(port, HbaFeature.FEATURE_TAG_VPORT)) {
				if (portVpInfoTemplate == null) {
					portVpInfoTemplate = new PortVpInfoTemplate(this, rmapi, readOnly);
				}
				tabbedPane.addTab(TAB_VPORTS, portVpInfoTemplate);
			}
			if (!fcoe) {
				if (hbaDigitalDiagTemplate == null) {
					hbaDigitalDiagTemplate = new HbaDigitalDiagTemplate(false, this, rmapi);
				}
				tabbedPane.addTab(TAB_TRANSCEIVER, hbaDigitalDiagTemplate);
				if (hbaVPDTemplate == null) {
					hbaVPDTemplate = new HbaVPDTemplate(false, this, rmapi);
				}
				tabbedPane.addTab(TAB_VPD, hbaVPDTemplate);
			}
			if (fcoe) {
				addPciRegistersTab();
			}
			if (hbaDiagnosticsTemplate == null) {
				hbaDiagnosticsTemplate = new HbaDiagnosticsTemplate(false, this, rmapi, readOnly);
			}
			tabbedPane.addTab(TAB_DIAGNOSTICS, hbaDiagnosticsTemplate);
		} else if (o instanceof NicPortInfo) {
			if (nicPortInfoTemplate == null) {
				nicPortInfoTemplate = new NicPortInfoTemplate(this, rmapi);
			}
			tabbedPane.addTab(TAB_PORT_INFO, nicPortInfoTemplate);
			// firstPortUnder starts with the node itself, so for the physical parent it returns
			// that physical port.
			if (hasFunctionDcb(firstPortUnder((DefaultMutableTreeNode) node.getParent()))) {
				if (nicCeeTemplate == null) {
					nicCeeTemplate = new NicCeeTemplate(this, rmapi);
				}
				tabbedPane.addTab(TAB_DCB, nicCeeTemplate);
			}
			addPciRegistersTab();
		} else if (o instanceof IscsiLogicalHbaInfo) {
			if (iscsiInitiatorLoginOptionsTemplate == null) {
				iscsiInitiatorLoginOptionsTemplate = new IscsiInitiatorLoginOptionsTemplate(this, rmapi);
			}
			tabbedPane.addTab(TAB_ISCSI_LOGIN_OPTIONS, iscsiInitiatorLoginOptionsTemplate);
			if (iscsiTargetDiscoveryTemplate == null) {
				iscsiTargetDiscoveryTemplate = new IscsiTargetDiscoveryTemplate(this, rmapi);
			}
			tabbedPane.addTab(TAB_ISCSI_TARGET_DISCOVERY, iscsiTargetDiscoveryTemplate);
			if (iscsiStatisticsTemplate == null) {
				iscsiStatisticsTemplate = new IscsiStatisticsTemplate(this, rmapi);
			}
			tabbedPane.addTab(TAB_STATISTICS, iscsiStatisticsTemplate);
		} else if (o instanceof IscsiPortInfo) {
			if (iscsiPortInfoTemplate == null) {
				iscsiPortInfoTemplate = new IscsiPortInfoTemplate(this, rmapi);
			}
			tabbedPane.addTab(TAB_PORT_INFO, iscsiPortInfoTemplate);
			if (iscsiNetworkInfoTemplate == null) {
				iscsiNetworkInfoTemplate = new IscsiNetworkInfoTemplate(this, rmapi);
			}
			tabbedPane.addTab(TAB_ISCSI_PORT_INFO, iscsiNetworkInfoTemplate);
			if (iscsiSnsTemplate == null) {
				iscsiSnsTemplate = new IscsiSnsTemplate(this, rmapi);
			}
			tabbedPane.addTab(TAB_ISNS, iscsiSnsTemplate);
			if (hasFunctionDcb(firstPortUnder((DefaultMutableTreeNode) node.getParent()))) {
				if (iscsiCeeTemplate == null) {
					iscsiCeeTemplate = new IscsiCeeTemplate(this, rmapi, true);
				}
				tabbedPane.addTab(TAB_DCB, iscsiCeeTemplate);
			}
			addPciRegistersTab();
		} else if (o instanceof ScsiTargetInfo) {
			if (targetTemplate == null) {
				targetTemplate = new TargetTemplate(false, this, rmapi);
			}
			tabbedPane.addTab(TAB_TARGET_INFO, targetTemplate);
			if (targetLunMaskingTemplate == null) {
				targetLunMaskingTemplate = new TargetLunMaskingTemplate(false, this, rmapi, readOnly);
			}
			tabbedPane.addTab(TAB_LUN_MASKING, targetLunMaskingTemplate);
		} else if (o instanceof LunInfo) {
			if (lunTemplate == null) {
				lunTemplate = new LunTemplate(false, this, rmapi);
			}
			tabbedPane.addTab(TAB_LUN_INFO, lunTemplate);
			addMultipulseTab();
		} else if (o instanceof IscsiTargetInfo) {
			if (iscsiTargetInfoTemplate == null) {
				iscsiTargetInfoTemplate = new IscsiTargetInfoTemplate(false, this, rmapi, readOnly);
			}
			tabbedPane.addTab(TAB_TARGET_INFO, iscsiTargetInfoTemplate);
		} else if (o instanceof IscsiLunInfo) {
			if (iscsiLunInfoTemplate == null) {
				iscsiLunInfoTemplate = new IscsiLunInfoTemplate(false, this, rmapi, readOnly);
			}
			tabbedPane.addTab(TAB_LUN_INFO, iscsiLunInfoTemplate);
		} else if (o instanceof VportInfo) {
			if (vportTemplate == null) {
				vportTemplate = new VportTemplate(this, rmapi);
			}
			tabbedPane.addTab(TAB_VPORT, vportTemplate);
		} else if (o instanceof VFInfo) {
			if (vfInfoTemplate == null) {
				vfInfoTemplate = new VFInfoTemplate(this, rmapi);
			}
			tabbedPane.addTab(TAB_VF, vfInfoTemplate);
		}
	}

	/*
	 * The multipath routes of a host, an FC adapter or a LUN.
	 */
	void addMultipulseTab() {
		if (multipulseTemplate == null) {
			multipulseTemplate = new MultipulseTemplate(false, this, rmapi);
		}
		tabbedPane.addTab(TAB_MULTIPULSE, multipulseTemplate);
	}

	/*
	 * The first FC adapter below a host node, or null.
	 */
	HbaInfo firstFcAdapterUnder(DefaultMutableTreeNode hostNode) {
		// Only direct children are checked; an adapter counts as FC when it is neither converged
		// nor Harrier.
		for (int i = 0; i < hostNode.getChildCount(); i++) {
			Object o = ((DefaultMutableTreeNode) hostNode.getChildAt(i)).getUserObject();
			if (o instanceof HbaInfo && ((HbaInfo) o).getHbaCategory() != HbaInfo.HBA_CATEGORY_CNA
					&& ((HbaInfo) o).getHbaCategory() != HbaInfo.HBA_CATEGORY_HARRIER) {
				return (HbaInfo) o;
			}
		}
		return null;
	}

	/*
	 * The PCI registers of a function of a multi-function adapter.
	 */
	void addPciRegistersTab() {
		if (cnaPciRegistersTemplate == null) {
			cnaPciRegistersTemplate = new CnaPciRegistersTemplate(this, rmapi);
		}
		tabbedPane.addTab(TAB_PCI_REGISTERS, cnaPciRegistersTemplate);
	}

	/**
	 * Fills the shown tab for the selected node through the template's own form method.
	 */
	void fillSelectedTab(boolean poll) {
		DefaultMutableTreeNode node = selectedNode;
		int index = tabbedPane.getSelectedIndex();
		// Nothing is filled without a selection or a tab.
		if (node == null || index < 0) {
			return;
		}
		Component c = tabbedPane.getComponentAt(index);
		Object o = node.getUserObject();
		try {
			// A runtime exception from one template is printed and stops only this fill, so
			// selection and later fills still work.
			fillTemplate(c, o, node, poll);
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	}

	void fillTemplate(Component c, Object o, DefaultMutableTreeNode node, boolean poll) {
		// A poll does not refill the forms whose input has no refresh of its own.
		if (poll && (c == cnaCeeTemplate || c == iscsiCeeTemplate || c == fcoeCeeTemplate || c == hbaFipTemplate
				|| c == channelMgmtUmcTemplate || c == channelMgmtVnicTemplate || c == channelMgmtUfpTemplate
				|| c == hbaAuthenticateTemplate || c == ceeTemplate)) {
			return;
		}
		// The shown component is matched against each template field by identity, and the first
		// match decides the call.
		if (c == discoverySummaryTemplate) {
			discoverySummaryTemplate.fillOutForm((DiscoverySummary) o);
		} else if (c == hostGroupTemplate) {
			hostGroupTemplate.fillOutForm((HostGroupInfo) o);
		} else if (c == hostTemplate) {
			hostTemplate.fillOutForm((Host) o);
		} else if (c == hostDriverParamTemplate) {
			// The host driver parameter form gets every PortInfo port and function below the host,
			// breadth-first, without the physical ports.
			ArrayList ports = new ArrayList();
			Enumeration e = node.breadthFirstEnumeration();
			while (e.hasMoreElements()) {
				Object p = ((DefaultMutableTreeNode) e.nextElement()).getUserObject();
				if (p instanceof PortInfo && !isPhysicalCnaPort(p)) {
					ports.add(p);
				}
			}
			// A poll does not overwrite unapplied changes; a fill the user triggers always does.
			if (!poll || !hostDriverParamTemplate.areChangesPending()) {
				hostDriverParamTemplate.fillOutForm(ports, true);
			}
		} else if (c == fabricTemplate) {
			fabricTemplate.fillOutForm((Fabric) o);
		} else if (c == adapterInfoTemplate) {
			adapterInfoTemplate.fillOutForm((HbaInfo) o);
		} else if (c == cnaInfoTemplate) {
			cnaInfoTemplate.fillOutForm((HbaInfo) o, poll);
		} else if (c == harrierAdapterInfoTemplate) {
			harrierAdapterInfoTemplate.fillOutForm((HbaInfo) o, false);
		} else if (c == cnaFirmwareTemplate) {
			cnaFirmwareTemplate.fillOutForm((HbaInfo) o);
		} else if (c == sli4HbaFirmwareTemplate) {
			sli4HbaFirmwareTemplate.fillOutForm((HbaInfo) o);
		} else if (c == harrierFirmwareTemplate) {
			harrierFirmwareTemplate.fillOutForm((HbaInfo) o);
		} else if (c == skyhawkAdapterConfigReadOnlyTemplate) {
			skyhawkAdapterConfigReadOnlyTemplate.fillOutForm((HbaInfo) o);
		} else if (c == hbaVPDTemplate) {
			hbaVPDTemplate.fillOutForm(o, true);
		} else if (c == cnaPciRegistersTemplate) {
			cnaPciRegistersTemplate.fillOutForm(o);
		} else if (c == portInfoTemplate && poll) {
			portInfoTemplate.getHbaInfo((PortInfo) o, false);
		} else if (c == portInfoTemplate) {
			portInfoTemplate.fillOutForm((PortInfo) o);
		} else if (c == hbaStatisticsTemplate) {
			hbaStatisticsTemplate.fillOutForm((PortInfo) o);
		} else if (c == hbaFirmwareMaintTemplate) {
			hbaFirmwareMaintTemplate.fillOutHbaFirmwareMaintForm((PortInfo) o);
		} else if (c == firmwareParametersTemplate) {
			firmwareParametersTemplate.fillOutForm((PortInfo) o);
		} else if (c == hbaDriverParamTemplate) {
			if (!poll || !hbaDriverParamTemplate.areChangesPending()) {
				hbaDriverParamTemplate.fillOutForm(o, true);
			}
		} else if (c == hbaDiagnosticsTemplate) {
			hbaDiagnosticsTemplate.fillOutForm((PortInfo) o);
		} else if (c == cnaDiagnosticsTemplate && poll) {
			cnaDiagnosticsTemplate.getCnaInfo(true);
		} else if (c == cnaDiagnosticsTemplate) {
			cnaDiagnosticsTemplate.fillOutForm((PortInfo) o);
		} else if (c == hbaDigitalDiagTemplate) {
			hbaDigitalDiagTemplate.fillOutForm((PortInfo) o);
		} else if (c == phyDataTemplate) {
			phyDataTemplate.getPhyInfo((PortInfo) o);
		} else if (c == hbaAuthenticateTemplate) {
			// The flag is true when the port differs from the last one filled, so the template can
			// tell a new port from a refresh.
			hbaAuthenticateTemplate.fillOutForm(o, o != authenticatePort);
			authenticatePort = o;
		} else if (c == portVpInfoTemplate && poll) {
			portVpInfoTemplate.getHbaInfo((PortInfo) o, false);
		} else if (c == portVpInfoTemplate) {
			portVpInfoTemplate.fillOutForm((PortInfo) o);
		} else if (c == hbaFipTemplate) {
			hbaFipTemplate.fillOutForm((PortInfo) o);
		} else if (c == ceeTemplate) {
			ceeTemplate.fillOutForm((PortInfo) o);
		} else if (c == cnaCeeTemplate) {
			cnaPortCeeScreen = cnaCeeTemplate;
			cnaCeeTemplate.fillOutForm((PortInfo) o);
		} else if (c == iscsiCeeTemplate) {
			// For an iSCSI function the physical port's DCB screen is brought up to date first;
			// the function's form is then filled with the physical port, which firstPortUnder
			// returns as the parent node itself.
			fillPortCeeScreen((DefaultMutableTreeNode) node.getParent());
			iscsiCeeTemplate.fillOutForm(firstPortUnder((DefaultMutableTreeNode) node.getParent()));
		} else if (c == fcoeCeeTemplate) {
			fillPortCeeScreen((DefaultMutableTreeNode) node.getParent());
			// The FCoE form gets the function itself, not the physical port.
			fcoeCeeTemplate.fillOutForm((PortInfo) o);
		} else if (c == nicCeeTemplate) {
			nicCeeTemplate.fillOutForm(firstPortUnder((DefaultMutableTreeNode) node.getParent()));
		} else if (c == cnaPortInfoTemplate) {
			cnaPortInfoTemplate.fillOutForm((PortInfo) o);
		} else if (c == channelMgmtUmcTemplate) {
			channelMgmtUmcTemplate.fillOutForm((PortInfo) o);
		} else if (c == channelMgmtVnicTemplate) {
			channelMgmtVnicTemplate.fillOutForm((PortInfo) o, node);
		} else if (c == channelMgmtUfpTemplate) {
			channelMgmtUfpTemplate.fillOutForm((PortInfo) o, node);
		} else if (c == nicPortInfoTemplate && poll) {
			nicPortInfoTemplate.refresh(false);
		} else if (c == nicPortInfoTemplate) {
			nicPortInfoTemplate.fillOutForm((NicPortInfo) o);
		} else if (c == iscsiPortInfoTemplate) {
			iscsiPortInfoTemplate.fillOutForm((IscsiPortInfo) o);
		} else if (c == iscsiNetworkInfoTemplate) {
			// The flag is true when the same function is filled again.
			iscsiNetworkInfoTemplate.fillOutForm((IscsiPortInfo) o, o == iscsiNetworkPort);
			iscsiNetworkPort = o;
		} else if (c == iscsiSnsTemplate) {
			iscsiSnsTemplate.fillOutForm((IscsiPortInfo) o);
		} else if (c == iscsiInitiatorLoginOptionsTemplate && poll) {
			iscsiInitiatorLoginOptionsTemplate.getCnaInfo();
		} else if (c == iscsiInitiatorLoginOptionsTemplate) {
			iscsiInitiatorLoginOptionsTemplate.fillOutForm((IscsiLogicalHbaInfo) o);
		} else if (c == iscsiTargetDiscoveryTemplate) {
			iscsiTargetDiscoveryTemplate.fillOutForm((IscsiLogicalHbaInfo) o);
		} else if (c == iscsiStatisticsTemplate) {
			iscsiStatisticsTemplate.fillOutForm((IscsiLogicalHbaInfo) o);
		} else if (c == iscsiTargetInfoTemplate) {
			iscsiTargetInfoTemplate.fillOutForm((IscsiTargetInfo) o);
		} else if (c == iscsiLunInfoTemplate) {
			iscsiLunInfoTemplate.fillOutForm((IscsiLunInfo) o);
		} else if (c == targetTemplate) {
			targetTemplate.fillOutForm((ScsiTargetInfo) o);
		} else if (c == targetLunMaskingTemplate) {
			// The LUN masking form gets the nearest PortInfo above the target, or null when there
			// is none, and the LUN objects of the target's child nodes in tree order.
			DefaultMutableTreeNode parent = (DefaultMutableTreeNode) node.getParent();
			PortInfo port = null;
			while (parent != null && port == null) {
				if (parent.getUserObject() instanceof PortInfo) {
					port = (PortInfo) parent.getUserObject();
				}
				parent = (DefaultMutableTreeNode) parent.getParent();
			}
			ArrayList luns = new ArrayList();
			for (int i = 0; i < node.getChildCount(); i++) {
				luns.add(((DefaultMutableTreeNode) node.getChildAt(i)).getUserObject());
			}
			targetLunMaskingTemplate.fillOutForm((ScsiTargetInfo) o, luns, port);
		} else if (c == lunTemplate) {
			lunTemplate.fillOutForm((LunInfo) o);
		} else if (c == vportTemplate) {
			vportTemplate.fillOutForm((VportInfo) o);
		} else if (c == targetMappingTemplate) {
			targetMappingTemplate.fillOutForm((PortInfo) o);
		} else if (c == multipulseTemplate) {
			// MultiPulse depends on the node: a host gives the host and its first FC adapter, an
			// adapter gives its host and the adapter, and anything else is taken as a LUN.
			if (o instanceof Host) {
				multipulseTemplate.fillOutForm((Host) o, firstFcAdapterUnder(node));
			} else if (o instanceof HbaInfo) {
				multipulseTemplate.fillOutForm(hostOf(node), (HbaInfo) o);
			} else {
				multipulseTemplate.fillOutForm2((LunInfo) o, 0);
			}
		} else if (c == vfInfoTemplate) {
			vfInfoTemplate.fillOutForm((VFInfo) o);
		}
	}
}
