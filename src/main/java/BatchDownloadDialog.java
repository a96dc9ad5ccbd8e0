import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListCellRenderer;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.Timer;
import javax.swing.ToolTipManager;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * Panel for one batch job of type 1, 2 or 3. It picks an input file, lets the user select ports in
 * a tree, runs the batch through rmapi and a query thread, and keeps a log that can be saved.
 */
public class BatchDownloadDialog extends JPanel {

    /* Log table model whose cells are read only */
    class DownloadLogTableModel extends DefaultTableModel {
	/**
	 * Log rows can be changed only through the model, never by editing a cell.
	 */
	public boolean isCellEditable(int row, int column) {
	    return false;
	}
    }

    /* Shows the "All" and "Ungrouped" entries with toggled bold style */
    class HostGroupListRenderer extends DefaultListCellRenderer {
	public Component getListCellRendererComponent(JList list,
		Object value, int index, boolean isSelected,
		boolean cellHasFocus) {
	    super.getListCellRendererComponent(list, value, index, isSelected,
		    cellHasFocus);
	    Font font;

	    // The superclass call resets the font to the list's font on every call, so the XOR below
	    // does not build up over repaints. It flips bold for "All" and "Ungrouped" only: a bold
	    // list shows them plain, and a plain list shows them bold.
	    if (!getText().equals("All") && !getText().equals("Ungrouped")) {
		// Non-special entries get a copy of the current style, so a renderer that is reused keeps
		// the list's normal font.
		font = getFont().deriveFont(getFont().getStyle());
	    } else {
		font = getFont().deriveFont(getFont().getStyle() ^ Font.BOLD);
	    }
	    setFont(font);
	    return this;
	}
    }

    JLabel fileLabel = new JLabel();

    JTextField fileField = new JTextField(25);
    JLabel supportedTargetsLabel = new JLabel();
    JTextField supportedTargetsField = new JTextField(25);

    JButton browseButton = new JButton("Browse...");
    JLabel instructionsLabel = new JLabel();
    JButton startButton = new JButton("Start Download");

    JButton closeButton = new JButton("Close");
    JButton clearButton = new JButton("Reset Display");
    JButton saveLogButton = new JButton("Save Log File...");
    String title;
    String fileBorderText;
    JProgressBar downloadProgressBar = new JProgressBar();

    JPanel animatedPanel;
    JPanel animatedOuterPanel;
    JLabel animationLabel = new JLabel();
    URL[] animationURLs = new URL[10];
    ImageIcon[] animationIcons = new ImageIcon[10];
    String contextPrefix = null;

    JCheckBox showHostGroupsCheckbox = new JCheckBox("Show Host Groups", false);
    JLabel hostGroupLabel = new JLabel("Host Group:");
    JComboBox hostGroupComboBox = new JComboBox();
    ButtonGroup displayModeButtonGroup = new ButtonGroup();
    JRadioButton hostModeButton = new JRadioButton("Group by Host", true);
    JRadioButton fabricModeButton = new JRadioButton("Group by Fabric", false);
    
    int treeRefreshTimer = 0;
    int batchFrame = 0;
    Cursor defaultCursor;
    Cursor waitCursor;
    int batchOpType;
    HBAnyware hBAnyware;
    ArrayList availablePortList;
    RmStub rmapi;
    ArrayList batchLogEventList;
    DateFormat dateFormat;
    JDialog parentDialog;
    String driverName = "";
    GenericDialog genericDialog;
    private boolean rebootRequired = false;
    private boolean redownloadRequired = false;
    /**
     * True only while the constructor fills the host group combo.
     */
    private boolean ignoreHostGroupSelectionEvent = false;
    private String currentlySelectedHostGroup = null;
    boolean showHostGroups;
    boolean hostMode = true;
    TreeMap<String, HostGroup> hostGroups;
    BatchDownloadDialog batchDownloadDialog;
    /**
     * 0 means not yet decided; see the start handler.
     */
    int match = 0;
    JTree tree;
    JPanel treePanel;
    San san;
    BatchInfo batchInfo;
    BatchCBQueueQueryThread batchCBQueueQueryThread;
    private JTable downloadLogTable;
    private DefaultTableModel downloadLogTableModel;
    private DefaultMutableTreeNode rootNode;
    private DefaultTreeModel treeModel;
    DownloadTreeRenderer downloadTreeRenderer;
    MenloDownloadTreeRenderer menloDownloadTreeRenderer;
    JDialog dialog = null;
    public Timer animationTimer;
    ActionListener animationTimerHandler;
    public Timer hbaSearchCompletionTimer;
    ActionListener hbaSearchCompletionTimerHandler;
    int treeEditMode;

    public BatchDownloadDialog(int dialogType, HBAnyware _hBAnyware,
	    RmStub rmapi, ArrayList _availablePortList, String t,
	    boolean useHostGroups, TreeMap<String, HostGroup> _hostGroups,
	    String displayedHostGroup, boolean defaultToHostMode) {
	batchOpType = dialogType;
	hBAnyware = _hBAnyware;
	availablePortList = _availablePortList;
	this.rmapi = rmapi;
	title = t;
	showHostGroups = useHostGroups;
	hostGroups = _hostGroups;

	hostMode = defaultToHostMode;
	batchDownloadDialog = this;
	// The tooltip manager is shared, so this 20-minute delay (1,200,000 ms) applies to every
	// tooltip in the application.
	ToolTipManager.sharedInstance().setDismissDelay(20 * 60 * 1000);

	defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
	waitCursor = new Cursor(Cursor.WAIT_CURSOR);

	TitledBorder e;

	displayModeButtonGroup.add(hostModeButton);
	displayModeButtonGroup.add(fabricModeButton);

	// Set the display mode for all the ports

	for (int i = 0; i < availablePortList.size(); i++) {
	    Port p = (Port) availablePortList.get(i);
	    p.setHostMode(defaultToHostMode);
	}

	if (defaultToHostMode) {
	    hostModeButton.setSelected(true);
	} else {
	    fabricModeButton.setSelected(true);
	}

	dateFormat = DateFormat.getTimeInstance(DateFormat.MEDIUM);

	// Only types 1, 2 and 3 set labels. Any other value leaves the labels empty and fileBorderText
	// and contextPrefix null.
	switch (dialogType) {
	case 1:
	    fileLabel.setText("Firmware File:");
	    supportedTargetsLabel.setText("Supported Models:");
	    instructionsLabel
		    .setText("Select the adapters that are to be downloaded, then click 'Start Download'.");
	    startButton.setText("Start Download");
	    fileBorderText = "Firmware File Selection";
	    contextPrefix = "FD";
	    break;

	case 2:
	    fileLabel.setText("Driver Parameter File:");
	    supportedTargetsLabel.setText("Supported Driver Type:");
	    instructionsLabel
		    .setText("Select the adapters that are to be updated, then click 'Start Updates'.");
	    startButton.setText("Start Updates");
	    fileBorderText = "Driver Parameter File Selection";
	    contextPrefix = "DPU";
	    break;

	case 3:
	    fileLabel.setText("Firmware File:");
	    supportedTargetsLabel.setText("Supported Models:");
	    instructionsLabel
		    .setText("Select the adapters that are to be downloaded, then click 'Start Download'.");
	    startButton.setText("Start Download");
	    fileBorderText = "Firmware File Selection";
	    contextPrefix = "CFD";
	    break;

	}

	// 'v' is used for Save because 's' belongs to Start.
	browseButton.setMnemonic('b');
	closeButton.setMnemonic('c');
	clearButton.setMnemonic('r');
	saveLogButton.setMnemonic('v');
	startButton.setMnemonic('s');
	fileLabel.setDisplayedMnemonic('f');
	fileLabel.setLabelFor(fileField);
	fileField.setEditable(true);
	supportedTargetsField.setEditable(false);

	downloadProgressBar.setForeground(Color.blue);
	downloadProgressBar.setMinimumSize(new Dimension(50, 20));
	downloadProgressBar.setPreferredSize(new Dimension(50, 20));

	/* Set up the animation GIFs */

	for (int i = 0; i < 10; i++) {
	    animationURLs[i] = HBAnyware.class.getResource("batchAnimationIcon"
		    + Integer.toString(i) + ".gif");
	    animationIcons[i] = new ImageIcon(animationURLs[i]);
	}

	animationLabel.setIcon(animationIcons[0]);

	// Create the animation panel

	GridBagLayout gbLayoutAP = new GridBagLayout();
	GridBagConstraints gbConstraintsAP = new GridBagConstraints();

	animatedPanel = new JPanel();
	animatedPanel.setBackground(Color.blue.brighter());
	animatedPanel.setLayout(gbLayoutAP);
	gbConstraintsAP.anchor = GridBagConstraints.WEST;
	gbConstraintsAP.fill = GridBagConstraints.NONE;
	gbConstraintsAP.weightx = 0.0;
	gbConstraintsAP.weighty = 0.0;
	gbConstraintsAP.gridwidth = 1;
	gbConstraintsAP.insets = new Insets(0, 0, 0, 0);

	gbConstraintsAP.gridx = 0;
	gbConstraintsAP.gridy = 0;
	animatedPanel.add(animationLabel, gbConstraintsAP);
	e = BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),
		"");
	animatedPanel.setBorder(e);

	// Create a wrapper for the animated panel, to keep it from growing or
	// shrinking

	animatedOuterPanel = new JPanel();
	// A JPanel lays out with FlowLayout by default, which ignores the CENTER constraint and keeps
	// the inner panel at its preferred size. That is what stops it from growing or shrinking.
	animatedOuterPanel.add(animatedPanel, BorderLayout.CENTER);
	e = BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),
		"");
	animatedOuterPanel.setBorder(e);

	/*
	 * Initialize all GUI components for the batch download dialog
	 */

	startButton.setEnabled(false);
	clearButton.setEnabled(false);
	browseButton.setEnabled(true);
	saveLogButton.setEnabled(false);
	showHostGroupsCheckbox.setEnabled(true);
	hostGroupComboBox.setEnabled(true);
	hostModeButton.setEnabled(true);
	fabricModeButton.setEnabled(true);

	hostGroupComboBox.setRenderer(new HostGroupListRenderer());

	/* Init the batch info class */

	batchInfo = new BatchInfo();

	// The root label follows the same rule as the mode listeners: "Groups" whenever host groups
	// are shown.
	if (showHostGroups) {
	    san = new San(false, "Groups");
	} else {
	    if (defaultToHostMode) {
		san = new San(false, "Hosts");
	    } else {
		san = new San(false, "Fabrics");
	    }
	}

	/* Create the log table */

	final Object[] columnNames = { "Time", "Status                   " };

	downloadLogTableModel = new DownloadLogTableModel();

	downloadLogTable = new JTable(downloadLogTableModel);

	downloadLogTable.setShowGrid(false);

	downloadLogTableModel.addColumn(columnNames[0]);
	downloadLogTableModel.addColumn(columnNames[1]);

	downloadLogTable.getColumn(columnNames[0]).setPreferredWidth(100);
	// With auto-resize off, the 3000-pixel status column scrolls sideways instead of cutting off
	// long lines.
	downloadLogTable.getColumn(columnNames[1]).setPreferredWidth(3000);

	downloadLogTable.getColumn(columnNames[0]).setCellRenderer(
		new BatchLogTableRenderer());
	downloadLogTable.getColumn(columnNames[1]).setCellRenderer(
		new BatchLogTableRenderer());

	downloadLogTable.setSelectionBackground(Color.gray);
	downloadLogTable.setBackground(Color.white);
	downloadLogTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	downloadLogTable.setShowVerticalLines(false);
	downloadLogTable.setShowHorizontalLines(false);
	downloadLogTable.setFocusable(false);
	downloadLogTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	final JScrollPane logScrollPane = new JScrollPane(downloadLogTable);
	// Room for seven rows plus 9 pixels. A 16-pixel row height gives 121 pixels.
	logScrollPane
		.setPreferredSize(new Dimension(300, (7
			* downloadLogTable.getRowHeight() + 9)));
	logScrollPane
		.setMinimumSize(new Dimension(300, (7
			* downloadLogTable.getRowHeight() + 9)));
	logScrollPane.getViewport().setBackground(Color.white);

	downloadLogTable.getSelectionModel().addListSelectionListener(
		new ListSelectionListener() {
		    public void valueChanged(ListSelectionEvent e) {
			// Selection events fired while a drag is still in progress are ignored.
			if (e.getValueIsAdjusting()) {
			    return;
			}
			final ListSelectionModel lsm = (ListSelectionModel) e
				.getSource();
		    }
		});

	/* Setup the HBA tree */

	CreateTree();

	/* Set up any listeners */

	hostModeButton.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		// Acts only when this button ends up selected. With host groups shown the root label stays
		// "Groups" in either mode.
		if (hostModeButton.isSelected()) {
		    batchDownloadDialog.hostMode = true;

		    if (showHostGroupsCheckbox.isSelected()) {
			san.setAlternateString("Groups");
		    } else {
			san.setAlternateString("Hosts");
		    }
		    handleModeOrGroupSwitch(true);
		}
	    }
	});

	fabricModeButton.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		if (fabricModeButton.isSelected()) {
		    batchDownloadDialog.hostMode = false;

		    if (showHostGroupsCheckbox.isSelected()) {
			san.setAlternateString("Groups");
		    } else {
			san.setAlternateString("Fabrics");
		    }
		    handleModeOrGroupSwitch(false);
		}
	    }
	});

	closeButton.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		// A non-null query thread means a batch was started from this dialog. Close then acts as
		// Cancel and its text reads "Cancel".
		if (batchCBQueueQueryThread != null) {
		    // Disabled while the confirm dialog is up so that cancel cannot be asked for twice.
		    // Any answer but Yes enables it again.
		    closeButton.setEnabled(false);

		    int result = JOptionPane.showConfirmDialog(
			    batchDownloadDialog,
			    "Are you sure you want to cancel the "
				    + "batch operation ?",
			    "Cancel Batch Download", JOptionPane.YES_NO_OPTION,
			    JOptionPane.QUESTION_MESSAGE);

		    switch (result) {
		    case JOptionPane.NO_OPTION:
		    case JOptionPane.CANCEL_OPTION:
		    case JOptionPane.CLOSED_OPTION:
			closeButton.setEnabled(true);
			break;

		    case JOptionPane.YES_OPTION:
			genericDialog = new GenericDialog(
				"Cancelling batch operation...");
			// The progress dialog is non-modal, so showing it does not block the event thread
			// before cancel() is called.
			dialog = new JDialog(parentDialog, title, false);
			dialog.getContentPane().add(genericDialog,
				BorderLayout.CENTER);
			dialog.pack();
			dialog.setLocationRelativeTo(null);
			dialog.show();

			batchDownloadDialog.closeButton.setEnabled(false);
			// Event 113 is logged before the thread is asked to cancel.
			addBatchLogTableEntry(113);
			batchCBQueueQueryThread.cancel();
			break;
		    }
		} else {
		    // No batch was started, so the whole dialog is disposed.
		    hBAnyware.batchOpDialogDispose();
		}
	    }
	});

	clearButton.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		Host h;
		Hba hba;
		Port port;
		AsicInfo asicInfo = null;
		DefaultMutableTreeNode parentNode = null;
		DefaultMutableTreeNode fabricNode = null;
		DefaultMutableTreeNode portNode = null;
		DefaultMutableTreeNode hostNode = null;
		DefaultMutableTreeNode portParentNode = null;
		int hostNodeCount = 0;
		int hbaNodeCount = 0;
		int portNodeCount = 0;
		int asicNodeCount = 0;

		int hostGroupNodeCount = 0;

		// With host groups shown, the root's children are group nodes. Otherwise the root is the
		// only parent and the loop runs once.
		if (showHostGroupsCheckbox.isSelected()) {
		    hostGroupNodeCount = rootNode.getChildCount();
		} else {
		    hostGroupNodeCount = 1;
		}

		// Host mode nodes go host, adapter, optional ASIC, port. Fabric mode nodes go fabric,
		// port.
		if (batchDownloadDialog.hostMode) {
		    int j;

		    for (int z = 0; z < hostGroupNodeCount; z++) {
			if (showHostGroupsCheckbox.isSelected()) {
			    parentNode = (DefaultMutableTreeNode) rootNode
				    .getChildAt(z);
			} else {
			    parentNode = rootNode;
			}

			hostNodeCount = parentNode.getChildCount();

			for (int i = 0; i < hostNodeCount; i++) {
			    hostNode = (DefaultMutableTreeNode) parentNode
				    .getChildAt(i);
			    h = (Host) hostNode.getUserObject();

			    /* Reset the host's status */

			    h.setOpStatus(0);

			    hbaNodeCount = hostNode.getChildCount();

			    for (j = 0; j < hbaNodeCount; j++) {
				DefaultMutableTreeNode hbaNode = (DefaultMutableTreeNode) hostNode
					.getChildAt(j);

				hba = (Hba) hbaNode.getUserObject();

				hba.setOpStatus(0);

				// Only multi-ASIC adapters have an AsicInfo level. For the others the adapter node
				// is the ports' parent and the loop runs once.
				if (hba.isMultiAsic())
				    asicNodeCount = hbaNode.getChildCount();
				else
				    asicNodeCount = 1;

				for (int l = 0; l < asicNodeCount; l++) {
				    if (hba.isMultiAsic()) {
					portParentNode = (DefaultMutableTreeNode) hbaNode
						.getChildAt(l);
					asicInfo = (AsicInfo) portParentNode
						.getUserObject();
					asicInfo.setOpStatus(0);
				    } else {
					portParentNode = hbaNode;
				    }

				    portNodeCount = portParentNode
					    .getChildCount();

				    for (int k = 0; k < portNodeCount; k++) {
					portNode = (DefaultMutableTreeNode) portParentNode
						.getChildAt(k);
					port = (Port) portNode.getUserObject();

					/* Reset the port's status */

					port.setOpStatus(0);
				    }
				}
			    }

			}
		    }

		} else {

		    /* Walk the tree, resetting each port's status */
		    for (int z = 0; z < hostGroupNodeCount; z++) {
			if (showHostGroupsCheckbox.isSelected()) {
			    parentNode = (DefaultMutableTreeNode) rootNode
				    .getChildAt(z);
			} else {
			    parentNode = rootNode;
			}
			int fabricCount = parentNode.getChildCount();
			for (int j = 0; j < fabricCount; j++) {
			    int portCount;
			    fabricNode = (DefaultMutableTreeNode) parentNode
				    .getChildAt(j);

			    portCount = fabricNode.getChildCount();

			    for (int i = 0; i < portCount; i++) {
				portNode = (DefaultMutableTreeNode) fabricNode
					.getChildAt(i);
				port = (Port) portNode.getUserObject();

				/* Reset the port's status */

				port.setOpStatus(0);
			    }
			}
		    }
		}

		treeModel.nodeChanged(rootNode);

		// Rows are removed from the top until the table is empty.
		while (downloadLogTable.getRowCount() > 0) {
		    downloadLogTableModel.removeRow(0);
		}

		downloadLogTable.setFocusable(false);
		downloadProgressBar.setValue(0);
		// Start is enabled again so the same file can be run once more.
		startButton.setEnabled(true);
		clearButton.setEnabled(false);
		browseButton.setEnabled(true);
		saveLogButton.setEnabled(false);
		showHostGroupsCheckbox.setEnabled(true);
		hostGroupComboBox.setEnabled(true);
		hostModeButton.setEnabled(true);
		fabricModeButton.setEnabled(true);

		setTreeEditMode(2);
	    }
	});

	saveLogButton.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent evt) {
		File f = null;
		JFileChooser chooser;
		FileWriter fstream = null;
		BufferedWriter out;
		boolean saved = false;

		String browsePath = "";

		// Slot 3 is read here and written back after a save, so the chooser opens in the last log
		// folder.
		browsePath = Support.getBrowsePath(3, rmapi);

		chooser = new JFileChooser(browsePath);

		Support.getButtons(chooser)[3]
			.setVisible(false);

		chooser
			.addChoosableFileFilter(new FileNameExtensionFilter(
				"Log Files (*.log, *.LOG)",
				new String[] { "log" }));

		chooser.setPreferredSize(new Dimension(500, 400));
		chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);

		// This local format hides the dateFormat field, so each saved log line below starts with a
		// twelve-digit year-to-second stamp, not the medium time format. The default name is
		// "fwd-" or "dpv-", then those twelve digits, then ".log".
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyMMddHHmmss");
		String defaultLogFileName = "";

		// Types 1 and 3 are firmware batches and get the "fwd-" prefix; all other types get
		// "dpv-".
		if ((batchOpType == 1)
			|| (batchOpType == 3)) {
		    defaultLogFileName = "fwd-"
			    + dateFormat.format(new Date()).toString() + ".log";
		} else {
		    defaultLogFileName = "dpv-"
			    + dateFormat.format(new Date()).toString() + ".log";
		}
		chooser.setSelectedFile(new File(defaultLogFileName));
		chooser.setDialogTitle(fileBorderText);
		chooser.setDialogTitle("Save Batch Operation Log");

		if (chooser.showSaveDialog(batchDownloadDialog) == JFileChooser.APPROVE_OPTION) {
		    batchDownloadDialog.setCursor(waitCursor);

		    f = chooser.getSelectedFile();

		    String l;

		    if (f != null) {
			saved = true;
			if (f.exists()) {
			    // The wait cursor is dropped before the modal question. Any answer but Yes returns
			    // without writing.
			    batchDownloadDialog.setCursor(defaultCursor);

			    int option = JOptionPane
				    .showConfirmDialog(
					    batchDownloadDialog,
					    "The specified log file "
						    + "name already exists.\n"
						    + "Do you wish to overwrite this file?",
					    "Save Batch Operation Log",
					    JOptionPane.YES_NO_OPTION,
					    JOptionPane.QUESTION_MESSAGE);

			    switch (option) {
			    case JOptionPane.CANCEL_OPTION:
			    case JOptionPane.NO_OPTION:
			    case JOptionPane.CLOSED_OPTION:
				batchDownloadDialog.setCursor(defaultCursor);
				return;
			    }
			}

			try {
			    // An existing file was confirmed above. FileWriter truncates it, so the old
			    // contents are replaced.
			    f.createNewFile();
			    fstream = new FileWriter(f);
			} catch (IOException e) {
			    batchDownloadDialog.setCursor(defaultCursor);
			    JOptionPane
				    .showMessageDialog(batchDownloadDialog,
					    "The specified file could not "
						    + "be created.",
					    "Save Batch Operation Log",
					    JOptionPane.ERROR_MESSAGE);

			    return;
			}

			out = new BufferedWriter(fstream);

			for (int i = 0; i < batchLogEventList.size(); i++) {
			    BatchLogEvent e = (BatchLogEvent) batchLogEventList
				    .get(i);

			    l = dateFormat.format(e.getTime()) + "  "
				    + e.toString();
			    // For driver parameter batches, event 100 gets a reboot note in the saved file
			    // only.
			    if ((batchOpType == 2)
				    && (e.eventID == 100)) {
				l += ". NOTE: Some driver parameter changes "
					+ "require system reboot.";
			    }
			    try {
				out.write(l);
				out.newLine();
			    } catch (IOException ex) {
				JOptionPane
					.showMessageDialog(batchDownloadDialog,
						"Unable to write to "
							+ "the log file.",
						"Save Batch Operation Log",
						JOptionPane.ERROR_MESSAGE);
				// A failed write stops the loop. Lines already written stay, the file is still
				// closed, and the failure message is shown.
				saved = false;
				break;
			    }

			}

			try {
			    out.flush();
			    out.close();
			    fstream.close();
			} catch (IOException ex) {
			    return;
			}

			batchDownloadDialog.setCursor(defaultCursor);

			if (saved) {
			    JOptionPane.showMessageDialog(batchDownloadDialog,
				    "The batch operation log has been saved.",
				    "Save Batch Operation Log",
				    JOptionPane.INFORMATION_MESSAGE);

			    // The browse folder is stored only after a save succeeds.
			    if (f != null) {
				try {
				    Support
					    .setBrowsePath(
						    3,
						    chooser.getCurrentDirectory()
							    .getCanonicalPath(),
						    rmapi);
				} catch (IOException ex) {
				    return;
				}
			    }
			} else {
			    JOptionPane.showMessageDialog(batchDownloadDialog,
				    "The batch log could not be saved.",
				    "Save Batch Operation Log",
				    JOptionPane.ERROR_MESSAGE);
			}
		    }
		}
	    }
	});

	startButton.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent evt) {
		/* Start a batch download */

		Host h = null;
		Hba hba = null;
		Port port;
		AsicInfo asicInfo = null;
		int result;

		boolean doGlobalUpdate = false;

		/*
		 * maps to track update host, port and physical count for status
		 * display
		 */
		TreeMap hostHashMap = new TreeMap();
		TreeMap portHashMap = new TreeMap();
		TreeMap physicalHbaHashMap = new TreeMap();

		HostInfo hostInfo;

		batchDownloadDialog.setCursor(waitCursor);
		// Both flags start false on every run.
		rebootRequired = false;
		redownloadRequired = false;

		reducePortList(availablePortList);

		// portCount is the number of work units passed to the query thread: distinct ports, whole
		// adapters and remote hosts, each counted once through the maps above.
		float portCount = 0;

		DefaultMutableTreeNode parentNode = null;
		DefaultMutableTreeNode fabricNode = null;
		DefaultMutableTreeNode portNode = null;
		DefaultMutableTreeNode hbaNode = null;
		DefaultMutableTreeNode hostNode = null;
		int hostGroupNodeCount = 0;

		if (showHostGroupsCheckbox.isSelected()) {
		    hostGroupNodeCount = rootNode.getChildCount();
		} else {
		    hostGroupNodeCount = 1;
		}

		if (batchDownloadDialog.hostMode) {
		    int j, k;
		    DefaultMutableTreeNode portParentNode = null;

		    for (int z = 0; z < hostGroupNodeCount; z++) {
			if (showHostGroupsCheckbox.isSelected()) {
			    parentNode = (DefaultMutableTreeNode) rootNode
				    .getChildAt(z);
			} else {
			    parentNode = rootNode;
			}
			int hostNodeCount = parentNode.getChildCount();
			for (int i = 0; i < hostNodeCount; i++) {
			    hostNode = (DefaultMutableTreeNode) parentNode
				    .getChildAt(i);
			    h = (Host) hostNode.getUserObject();
			    h.initOutstandingHbaCount();
			    h.initHbaSuccessCount();
			    h.initHbaFailureCount();

			    // Driver parameter batches decide global update once per host. For the four listed
			    // driver names it is always on. Otherwise it starts on only for a selected host
			    // that is not sparse. It is turned off again if any adapter of that host is
			    // sparse, or if a type 1 remote host reports more local ports than this tree
			    // shows. For example, the tree shows 3 ports and the server reports 4, so each
			    // port is updated on its own.
			    if (batchOpType == 2) {
				/*
				 * Decide on global update by host
				 */

				if (driverName
					.equals("lpfc.linux.80")
					|| driverName
						.equals("lpfc.linux.820")
					|| driverName
						.equals("lpfc.linux.828")
					|| driverName
						.equals("lpfc.linux.8x")) {
				    doGlobalUpdate = true;
				}

				else {
				    doGlobalUpdate = false;

				    if (h.isSelected()) {
					if (!h.isSparse()) {

					    doGlobalUpdate = true;

					    int totalHostPortCount = 0;

					    // Get the first port of the
					    // host's first adapter

					    hbaNode = (DefaultMutableTreeNode) hostNode
						    .getChildAt(0);
					    portNode = (DefaultMutableTreeNode) hbaNode
						    .getChildAt(0);

					    // For a multi-ASIC adapter the first child is an AsicInfo node, so the
					    // walk goes down one more level to reach a Port.
					    if (portNode.getUserObject()
						    .getClass() == AsicInfo.class) {
						portNode = (DefaultMutableTreeNode) portNode
							.getChildAt(0);
					    }

					    Port p = (Port) portNode
						    .getUserObject();

					    if (p.getCommunicationType() == 1) {
						boolean validCount = true;
						totalHostPortCount = 0;
						hostInfo = new HostInfo();

						/*
						 * Query the remote host for
						 * the full count of ports.
						 */
						result = rmapi
							.RmGetServerAttributes(
								p.getProxyAddress(),
								p.getPortWWN(),
								hostInfo);

						for (j = 0; j < hostNode
							.getChildCount(); j++) {
						    hbaNode = (DefaultMutableTreeNode) hostNode
							    .getChildAt(j);
						    totalHostPortCount += hbaNode
							    .getChildCount();
						}

						// The port count is compared only when the server query returned 0. On any
						// other result the count is not checked and global update stays on.
						if ((result == 0)
							&& (totalHostPortCount < hostInfo
								.getLocalPortCount())) {
						    validCount = false;
						}

						if (!validCount) {
						    doGlobalUpdate = false;
						}
					    }

					    for (j = 0; j < hostNode
						    .getChildCount(); j++) {
						hbaNode = (DefaultMutableTreeNode) hostNode
							.getChildAt(j);
						hba = (Hba) hbaNode
							.getUserObject();

						if (hba.isSparse()) {
						    doGlobalUpdate = false;
						}
					    }

					}
				    }
				}
			    }

			    for (j = 0; j < hostNode.getChildCount(); j++) {
				hbaNode = (DefaultMutableTreeNode) hostNode
					.getChildAt(j);
				hba = (Hba) hbaNode.getUserObject();

				// match is computed only while it is 0, from the first adapter or port the walk
				// reaches, and is then handed to the query thread. Once non-zero it is not
				// recomputed here, so a second start reuses the first decision. It is 2 or 3 for
				// type 1 depending on category 2, 4 or 5, 3 for type 3, and 1 or 3 for type 2
				// depending on the driver name.
				if (match == 0) {
				    if (batchOpType == 1) {
					if ((hba.getHbaCategory() == 2)
						|| (hba.getHbaCategory() == 4)
						|| (hba.getHbaCategory() == 5)) {
					    match = 2;
					} else {
					    match = 3;
					}
				    } else if (batchOpType == 3) {
					match = 3;
				    } else {

					if (driverName
						.equals("lpfc.linux.80")
						|| driverName
							.equals("lpfc.linux.820")
						|| driverName
							.equals("lpfc.linux.828")
						|| driverName
							.equals("lpfc.linux.8x")) {
					    match = 1;
					} else {
					    match = 3;
					}
				    }
				}
				// Firmware type 1 to an adapter of category 2, 4 or 5 is handled per adapter, not
				// per port. The adapter is counted once, keyed by its toString(), and its ports
				// are not checked one by one. Status 4 goes on every ASIC node, or on the adapter
				// itself, and the host gets status 6.
				if ((batchOpType == 1)
					&& ((hba.getHbaCategory() == 2)
						|| (hba.getHbaCategory() == 4) || (hba
						.getHbaCategory() == 5))) {
				    if (hba.isSelected()) {
					if (!portHashMap
						.containsKey(hba.toString())) {
					    portHashMap.put(hba.toString(),
						    null);
					    portCount++;
					}

					// In this branch the outstanding count goes up once per adapter; in the
					// per-port branch it goes up once per port.
					h.incrementOutstandingHbaCount();

					// Update the hba's status to reflect
					// the download

					if (hba.isMultiAsic()) {
					    int asicNodeCount = hbaNode
						    .getChildCount();

					    for (k = 0; k < asicNodeCount; k++) {
						DefaultMutableTreeNode asicNode = (DefaultMutableTreeNode) hbaNode
							.getChildAt(k);
						asicInfo = (AsicInfo) asicNode
							.getUserObject();
						asicInfo
							.setOpStatus(4);
					    }
					} else {
					    hba.setOpStatus(4);
					}

					h.setOpStatus(6);
				    }
				} else {
				    int asicNodeCount;

				    if (hba.isMultiAsic()) {
					asicNodeCount = hbaNode.getChildCount();
				    } else {
					asicNodeCount = 1;
				    }

				    for (int l = 0; l < asicNodeCount; l++) {
					if (hba.isMultiAsic()) {
					    portParentNode = (DefaultMutableTreeNode) hbaNode
						    .getChildAt(l);
					    asicInfo = (AsicInfo) portParentNode
						    .getUserObject();
					} else {
					    portParentNode = hbaNode;
					}

					int portNodeCount = portParentNode
						.getChildCount();

					for (k = 0; k < portNodeCount; k++) {
					    portNode = (DefaultMutableTreeNode) portParentNode
						    .getChildAt(k);
					    port = (Port) portNode
						    .getUserObject();

					    /*
					     * if the current port has not been
					     * selected to download, just skip
					     * this port
					     */
					    if (!port.isSelected()) {
						continue;
					    }

					    /*
					     * If the port is a dependent port
					     * then skip
					     */

					    if (port.skipProcessing()) {
						continue;
					    }
					    if (!portHashMap.containsKey(port
						    .toString())) {
						portHashMap.put(port.toString(),
							null);
						portCount++;
					    }

					    // Each port carries its host's global-update decision to the batch.
					    port.setGlobal(doGlobalUpdate);

					    // Increment the host's outstanding
					    // HBA count

					    h.incrementOutstandingHbaCount();

					    // Update the hba's status to reflect
					    // the download

					    port.setOpStatus(4);

					    // asicInfo is set in this iteration only for multi-ASIC adapters, and this
					    // line runs only then.
					    if (hba.isMultiAsic()) {
						asicInfo.setOpStatus(4);
					    }

					    hba
						    .setOpStatus(4);
					    h
						    .setOpStatus(6);
					}
				    }
				}
			    }
			    // For firmware batches each remote host with outstanding work adds one unit, and a
			    // host already in the map is not added again. Example: two selected ports on a
			    // remote host, on an adapter outside categories 2, 4 and 5, give 2 ports plus 1
			    // host, so portCount is 3.
			    if (((batchOpType == 1) || (batchOpType == 3))
				    && (h.getOutstandingHbaCount() > 0)
				    && !h.isLocalHost()
				    && !hostHashMap
					    .containsKey((h.toString()))) {
				hostHashMap.put(h.toString(), null);
				portCount++;

			    }
			}
		    }
		} else { // group by fabric

		    // In fabric mode there is no per-host check. Only the four listed driver names turn
		    // global update on.
		    if (driverName.equals("lpfc.linux.80")
			    || driverName.equals("lpfc.linux.820")
			    || driverName.equals("lpfc.linux.828")
			    || driverName.equals("lpfc.linux.8x")) {
			doGlobalUpdate = true;
		    }

		    for (int z = 0; z < hostGroupNodeCount; z++) {
			if (showHostGroupsCheckbox.isSelected()) {
			    parentNode = (DefaultMutableTreeNode) rootNode
				    .getChildAt(z);
			} else {
			    parentNode = rootNode;
			}

			int fabricNodeCount = parentNode.getChildCount();
			for (int i = 0; i < fabricNodeCount; i++) {
			    fabricNode = (DefaultMutableTreeNode) parentNode
				    .getChildAt(i);
			    Fabric f = (Fabric) fabricNode.getUserObject();
			    int fabricPortCount = fabricNode.getChildCount();
			    for (int j = 0; j < fabricPortCount; j++) {
				portNode = (DefaultMutableTreeNode) fabricNode
					.getChildAt(j);
				port = (Port) portNode.getUserObject();

				if (match == 0) {
				    if (batchOpType == 1) {
					if ((port.getPortCategory() == 2)
						|| (port.getPortCategory() == 4)
						|| (port.getPortCategory() == 5)) {
					    match = 2;
					} else {
					    match = 3;
					}
				    } else if (batchOpType == 3) {
					match = 3;
				    } else {
					if (driverName
						.equals("lpfc.linux.80")
						|| driverName
							.equals("lpfc.linux.820")
						|| driverName
							.equals("lpfc.linux.828")
						|| driverName
							.equals("lpfc.linux.8x")) {
					    match = 1;
					} else {
					    match = 3;
					}
				    }
				}

				/*
				 * if the current port has not been selected
				 * to download, just skip this port
				 */
				if (!port.isSelected()) {
				    continue;
				}

				// In fabric mode a remote host is counted once by host name. An adapter of
				// category 2, 4 or 5 is counted once by serial number, because its ports can
				// appear under several fabrics. Every other port is counted once by its
				// toString().
				if ((batchOpType == 1)
					|| (batchOpType == 3)) {
				    if (!port.isLocalHba()
					    && !hostHashMap.containsKey(port
						    .getHostName())) {
					hostHashMap.put(port.getHostName(),
						null);
					portCount++;
				    }

				    if ((port.getPortCategory() == 2)
					    || (port.getPortCategory() == 4)
					    || (port.getPortCategory() == 5)) {
					if (!physicalHbaHashMap
						.containsKey(port
							.getSerialNumber())) {
					    physicalHbaHashMap.put(port
						    .getSerialNumber(), null);
					    portCount++;
					}

				    } else {
					if (!portHashMap.containsKey(port
						.toString())) {
					    portHashMap.put(port.toString(),
						    null);
					    portCount++;
					}
				    }
				} else {
				    /*
				     * For a global update, count each host
				     * once instead of each port.
				     */
				    if (doGlobalUpdate) {
					if (!hostHashMap.containsKey(port
						.getHostName())) {
					    hostHashMap.put(port.getHostName(),
						    null);
					    portCount++;
					}
				    }

				    else {
					if (!portHashMap.containsKey(port
						.toString())) {
					    portHashMap.put(port.toString(),
						    null);
					    portCount++;
					}
				    }
				}

				port.setGlobal(doGlobalUpdate);

				port.setOpStatus(4);
			    }
			}
		    }
		}

		// If no adapters were selected, display a message dialog and
		// return

		if (portCount == 0) {
		    batchDownloadDialog.setCursor(defaultCursor);
		    JOptionPane.showMessageDialog(batchDownloadDialog,
			    "No adapters have been selected for download.",
			    title, JOptionPane.WARNING_MESSAGE);

		    return;
		}

		// Disable the controls while the batch operation runs

		startButton.setEnabled(false);
		clearButton.setEnabled(false);
		browseButton.setEnabled(false);
		saveLogButton.setEnabled(false);
		showHostGroupsCheckbox.setEnabled(false);
		hostGroupComboBox.setEnabled(false);
		hostModeButton.setEnabled(false);
		fabricModeButton.setEnabled(false);

		// Mode 3 is in effect while a batch runs; Reset Display puts back mode 2.
		setTreeEditMode(3);

		// Type 3 batches draw with the second renderer, so its animation frame is the one reset.
		if (batchOpType == 3) {
		    menloDownloadTreeRenderer.initAnimationFrame();
		} else {
		    downloadTreeRenderer.initAnimationFrame();
		}

		animationTimerHandler = new AnimationTimerAction();

		// A Swing timer fires on the event thread, one animation frame every 200 ms.
		animationTimer = new Timer(200,
			animationTimerHandler);

		animationTimer.start();

		/* Set up for the batch op */

		String pathName = fileField.getText();

		// Only ports currently displayed go into the batch info, so ports hidden by the group or
		// mode choice are never processed.
		ArrayList displayedAvailablePortList = new ArrayList();
		Port availablePort;

		// Collect the displayed ports for the batch info

		for (int i = 0; i < availablePortList.size(); i++) {
		    availablePort = (Port) availablePortList.get(i);

		    if (availablePort.isDisplayed()) {
			displayedAvailablePortList.add(availablePort);
		    }
		}

		// In case of firmware download, we would prevent any env
		// changes by ignoring the asynchronous notifiers.

		if (batchOpType == 1) {
		    hBAnyware.ignoreSignals(1);
		}

		batchInfo.setBatchInfo(batchOpType, pathName,
			displayedAvailablePortList);

		// Init the batch operation

		int errorCode = rmapi.RmBOEInitializeBatchOperation(batchInfo);

		// 6000 is the only code treated as success. Any other code is only printed to standard
		// output, and the steps below run either way.
		if (errorCode != 6000) {
		    System.out.println("Could not init the batch operation: "
			    + "Error=" + Integer.toString(errorCode) + "\n");
		}

		treeRefreshTimer = 0;
		batchFrame = 0;
		// A fresh list per run means a saved log holds only the latest batch.
		batchLogEventList = new ArrayList();

		// The thread gets the grouping choices as they are now. Those controls were disabled
		// above, so they cannot change during the run.
		batchCBQueueQueryThread = new BatchCBQueueQueryThread(batchInfo
			.getJobID(), batchOpType, portCount, batchDownloadDialog,
			showHostGroupsCheckbox.isSelected(), batchDownloadDialog.hostMode,
			batchDownloadDialog.match);
		batchCBQueueQueryThread.start();

		closeButton.setText("Cancel");

		batchDownloadDialog.setCursor(defaultCursor);
	    }
	});

	browseButton.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent evt) {
		JFileChooser chooser;
		File f;
		String browsePath;

		batchDownloadDialog.setCursor(waitCursor);
		// Browse stays disabled while the chooser is open. Every early return below enables it
		// again.
		browseButton.setEnabled(false);

		// Browse path slot 2 holds the driver parameter folder, slot 1 the firmware folder, and
		// slot 3 the log folder.
		if (batchOpType == 2) {
		    browsePath = Support.getBrowsePath(
			    2, rmapi);
		} else {
		    browsePath = Support.getBrowsePath(
			    1, rmapi);
		}

		chooser = new JFileChooser(browsePath);
		chooser.setDialogTitle(fileBorderText);
		chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);

		Support.getButtons(chooser)[3]
			.setVisible(false);

		switch (batchOpType) {
		case 1:
		    chooser
			    .addChoosableFileFilter(new FileNameExtensionFilter(
				    "Firmware Image Files (*.dwc, *.all," +
				    " *.prg, *.awc, *.bwc, *.fwc, *.ufi," +
				    " *.grp)", new String[] { "dwc", "all",
					    "awc", "prg", "bwc", "fwc", "uri",
					    "ufi", "grp" }));
		    break;

		case 2:
		    chooser
			    .addChoosableFileFilter(new FileNameExtensionFilter(
				    "Driver Parameter Files (*.dpv, *.DPV)",
				    new String[] { "dpv" }));

		    break;
		case 3:
		    chooser
			    .addChoosableFileFilter(new FileNameExtensionFilter(
				    "CEE Firmware Image Files (*.bin)",
				    new String[] { "bin" }));
		    break;

		}
		chooser.setPreferredSize(new Dimension(750, 400));
		if (chooser.showDialog(batchDownloadDialog, "OK") == JFileChooser.APPROVE_OPTION) {
		    f = chooser.getSelectedFile();
		    String tmpFilePath = "";
		    String tmpCanonicalPath = null;

		    if (f != null) {
			try {
			    tmpFilePath = chooser.getSelectedFile()
				    .getCanonicalPath();

			    // Canonical paths longer than 255 characters are rejected. A 256-character path
			    // shows the error and returns with Browse enabled again.
			    if (tmpFilePath.length() > 255) {
				batchDownloadDialog.setCursor(defaultCursor);
				String warningMsg = "The selected "
					+ ((batchOpType == 2) ? "driver parameter"
						: "firmware")
					+ " file pathname is too long.  "
					+ "The maximum pathname length is "
					+ 255 + " characters";

				JOptionPane.showMessageDialog(
					batchDownloadDialog, warningMsg,
					fileBorderText, JOptionPane.ERROR_MESSAGE);

				browseButton.setEnabled(true);
				return;
			    }
			} catch (IOException err) {
			    batchDownloadDialog.setCursor(defaultCursor);
			    browseButton.setEnabled(true);
			    return;
			}

			try {
			    tmpCanonicalPath = chooser.getCurrentDirectory()
				    .getCanonicalPath();

			    // save the changes to file name field

			    fileField.setText(f.getCanonicalPath());
			} catch (IOException err) {
			    batchDownloadDialog.setCursor(defaultCursor);
			    browseButton.setEnabled(true);
			    return;
			}

			/*
			 * Use the file specified in the file field as the input
			 * file for the download
			 */

			String pName = fileField.getText();
			initiateDownloadAction(pName, batchOpType,
				tmpCanonicalPath);
		    }
		} else {
		    batchDownloadDialog.setCursor(defaultCursor);
		    browseButton.setEnabled(true);
		}
	    }
	});

	/*
	 * Add a listener for enter events. This is equivalent to choosing the
	 * browse feature.
	 */

	fileField.addKeyListener(new KeyListener() {
	    public void keyPressed(KeyEvent e) {
		int keyCode = e.getKeyCode();

		if (keyCode == (KeyEvent.VK_ENTER)) {
		    // The Enter key acts only while the field holds focus, and only on text that is not
		    // blank after trimming.
		    if (fileField.hasFocus()) {
			String enteredFileName = fileField.getText();
			String currentFolder = null;

			if ((enteredFileName != null)
				&& (enteredFileName.trim().length() > 0)) {
			    enteredFileName = enteredFileName.trim();

			    int lastIndex = enteredFileName
				    .lastIndexOf(File.separator);

			    // The folder is the text before the last separator; with no separator, or one at
			    // the end, it becomes the separator itself. For example, "/a/b/fw.bin" gives
			    // "/a/b", and "fw.bin" gives "/" on Unix.
			    if ((lastIndex < (enteredFileName.length() - 1))
				    && (lastIndex != -1)) {
				currentFolder = enteredFileName.substring(0,
					lastIndex);
			    } else {
				currentFolder = File.separator;
			    }

			    initiateDownloadAction(enteredFileName,
				    batchOpType, currentFolder);
			}
		    }
		}
	    }

	    public void keyReleased(KeyEvent e) {
	    }

	    public void keyTyped(KeyEvent e) {
	    }
	});

	hostGroupComboBox.addItemListener(new ItemListener() {
	    public void itemStateChanged(ItemEvent evt) {
		// Each selection change also fires a DESELECTED event for the old item, which is skipped
		// here.
		if (evt.getStateChange() == ItemEvent.SELECTED) {
		    currentlySelectedHostGroup = (String) hostGroupComboBox
			    .getSelectedItem();

		    // currentlySelectedHostGroup is recorded even while events are ignored, so it always
		    // matches the combo.
		    if (!ignoreHostGroupSelectionEvent) {
			handleModeOrGroupSwitch(batchDownloadDialog.hostMode);
		    }
		}
	    }
	});

	showHostGroupsCheckbox.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent evt) {
		// The combo is usable only while host groups are shown.
		hostGroupComboBox.setEnabled(showHostGroupsCheckbox.isSelected());

		if (showHostGroupsCheckbox.isSelected()) {
		    san.setAlternateString("Groups");
		} else if (batchDownloadDialog.hostMode) {
		    san.setAlternateString("Hosts");
		} else {
		    san.setAlternateString("Fabrics");
		}

		handleModeOrGroupSwitch(batchDownloadDialog.hostMode);
	    }
	});

	// Create the file selection panel

	JPanel filePanel = new JPanel();
	GridBagLayout gbLayout1 = new GridBagLayout();
	GridBagConstraints gbConstraints1 = new GridBagConstraints();

	filePanel.setLayout(gbLayout1);
	gbConstraints1.anchor = GridBagConstraints.WEST;
	gbConstraints1.fill = GridBagConstraints.HORIZONTAL;
	gbConstraints1.weightx = 1;
	gbConstraints1.weighty = 0;
	gbConstraints1.gridwidth = 1;
	gbConstraints1.insets = new Insets(0, 10, 0, 10);

	gbConstraints1.gridx = 0;
	gbConstraints1.gridy = 0;
	filePanel.add(fileLabel, gbConstraints1);

	gbConstraints1.gridx = 1;
	gbConstraints1.weightx = 100;
	filePanel.add(fileField, gbConstraints1);

	gbConstraints1.gridx = 0;
	gbConstraints1.gridy = 1;
	gbConstraints1.weightx = 0;
	gbConstraints1.insets = new Insets(0, 10, 10, 10);
	filePanel.add(supportedTargetsLabel, gbConstraints1);

	gbConstraints1.gridx = 1;
	gbConstraints1.gridwidth = 2;
	gbConstraints1.weightx = 100;
	filePanel.add(supportedTargetsField, gbConstraints1);

	gbConstraints1.insets = new Insets(0, 10, 0, 5);

	gbConstraints1.gridwidth = 1;
	gbConstraints1.gridy = 0;
	gbConstraints1.gridx = 2;
	gbConstraints1.fill = GridBagConstraints.NONE;
	gbConstraints1.weightx = 0;
	gbConstraints1.weighty = 0;
	gbConstraints1.insets = new Insets(0, 10, 5, 5);
	filePanel.add(browseButton, gbConstraints1);

	e = BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),
		fileBorderText);
	filePanel.setBorder(e);

	JPanel mainPanel = new JPanel();
	GridBagLayout gbLayout3 = new GridBagLayout();
	GridBagConstraints gbConstraints3 = new GridBagConstraints();

	mainPanel.setLayout(gbLayout3);
	gbConstraints3.anchor = GridBagConstraints.WEST;
	gbConstraints3.fill = GridBagConstraints.BOTH;
	gbConstraints3.weightx = 100;
	gbConstraints3.weighty = 100;
	gbConstraints3.gridwidth = 1;
	gbConstraints3.insets = new Insets(10, 10, 10, 10);

	gbConstraints3.gridx = 0;
	gbConstraints3.gridy = 0;
	mainPanel.add(filePanel, gbConstraints3);

	gbConstraints3.gridx = 1;
	gbConstraints3.fill = GridBagConstraints.NONE;
	gbConstraints3.weightx = 0;
	gbConstraints3.weighty = 0;
	gbConstraints3.insets = new Insets(13, 0, 7, 10);
	mainPanel.add(animatedOuterPanel, gbConstraints3);

	// Create the display options panel

	JPanel hostGroupPanel = new JPanel();
	hostGroupPanel.setLayout(new FlowLayout());
	hostGroupPanel.add(hostGroupLabel);
	hostGroupPanel.add(hostGroupComboBox);

	JPanel displayOptionsPanel = new JPanel();
	GridBagLayout gbLayout5 = new GridBagLayout();
	GridBagConstraints gbConstraints5 = new GridBagConstraints();

	displayOptionsPanel.setLayout(gbLayout5);
	gbConstraints5.anchor = GridBagConstraints.WEST;
	gbConstraints5.fill = GridBagConstraints.HORIZONTAL;
	gbConstraints5.weightx = 0;
	gbConstraints5.weighty = 0;
	gbConstraints5.gridwidth = 1;
	gbConstraints5.gridheight = 1;

	gbConstraints5.gridx = 0;
	gbConstraints5.insets = new Insets(0, 10, 0, 10);
	displayOptionsPanel.add(hostModeButton, gbConstraints5);

	gbConstraints5.gridx = 1;
	gbConstraints5.insets = new Insets(0, 150, 0, 0);
	displayOptionsPanel.add(showHostGroupsCheckbox, gbConstraints5);

	gbConstraints5.gridx = 0;
	gbConstraints5.gridy = 1;
	gbConstraints5.insets = new Insets(0, 10, 0, 10);
	displayOptionsPanel.add(fabricModeButton, gbConstraints5);

	gbConstraints5.gridx = 1;
	gbConstraints5.insets = new Insets(0, 150, 0, 0);
	displayOptionsPanel.add(hostGroupPanel, gbConstraints5);

	e = BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),
		"Display Options");
	displayOptionsPanel.setBorder(e);

	// Create the button panel

	JPanel buttonPanel = new JPanel();
	GridBagLayout gbLayout4 = new GridBagLayout();
	GridBagConstraints gbConstraints4 = new GridBagConstraints();

	buttonPanel.setLayout(gbLayout4);
	gbConstraints4.fill = GridBagConstraints.BOTH;
	gbConstraints4.insets = new Insets(0, 10, 5, 10);
	gbConstraints4.gridwidth = 1;
	gbConstraints4.gridheight = 1;

	gbConstraints4.gridx = 0;
	gbConstraints4.gridy = 0;
	gbConstraints4.weightx = 0;
	gbConstraints4.weighty = 0;
	buttonPanel.add(startButton, gbConstraints4);

	gbConstraints4.gridy = 1;
	buttonPanel.add(clearButton, gbConstraints4);

	gbConstraints4.gridy = 2;
	buttonPanel.add(saveLogButton, gbConstraints4);

	gbConstraints4.gridy = 3;
	buttonPanel.add(closeButton, gbConstraints4);

	// Create the tree and instruction panel

	JPanel treeAreaPanel = new JPanel();
	GridBagLayout gbLayout5p = new GridBagLayout();
	GridBagConstraints gbConstraints5p = new GridBagConstraints();

	treeAreaPanel.setLayout(gbLayout5p);
	gbConstraints5p.fill = GridBagConstraints.BOTH;
	gbConstraints5p.anchor = GridBagConstraints.WEST;
	gbConstraints5p.gridx = 0;
	gbConstraints5p.gridy = 0;
	gbConstraints5p.gridwidth = 2;
	gbConstraints5p.insets = new Insets(10, 10, 10, 10);
	gbConstraints5p.weightx = 100;
	gbConstraints5p.weighty = 100;

	gbConstraints5p.gridy = 1;
	gbConstraints5p.gridwidth = 1;
	gbConstraints5p.insets = new Insets(10, 10, 0, 10);
	gbConstraints5p.weighty = 0;
	treeAreaPanel.add(instructionsLabel, gbConstraints5p);

	gbConstraints5p.gridy = 2;
	gbConstraints5p.weightx = 100;
	gbConstraints5p.weighty = 100;
	gbConstraints5p.fill = GridBagConstraints.BOTH;
	gbConstraints5p.insets = new Insets(0, 10, 5, 10);
	treeAreaPanel.add(treePanel, gbConstraints5p);

	gbConstraints5p.gridx = 1;
	gbConstraints5p.weightx = 100;
	gbConstraints5p.weighty = 0;
	gbConstraints5p.insets = new Insets(0, 10, 10, 10);
	gbConstraints5p.fill = GridBagConstraints.NONE;
	gbConstraints5p.weightx = 0;
	gbConstraints5p.weighty = 0;
	treeAreaPanel.add(buttonPanel, gbConstraints5p);

	// Create the log panel

	JPanel logPanel = new JPanel();
	logPanel.setBorder(BorderFactory.createLoweredBevelBorder());
	GridBagLayout gbLayout6p = new GridBagLayout();
	GridBagConstraints gbConstraints6p = new GridBagConstraints();

	logPanel.setLayout(gbLayout6p);
	gbConstraints6p.fill = GridBagConstraints.BOTH;
	gbConstraints6p.insets = new Insets(0, 0, 0, 0);
	gbConstraints6p.gridwidth = 1;
	gbConstraints6p.gridheight = 1;
	gbConstraints6p.gridx = 0;
	gbConstraints6p.gridy = 0;
	gbConstraints6p.weightx = 100;
	gbConstraints6p.weighty = 100;
	logPanel.add(logScrollPane, gbConstraints6p);

	// Create the log scroll pane

	final JScrollPane logViewScrollPane = new JScrollPane(logPanel);
	final JSplitPane splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT,
		true, treeAreaPanel, logViewScrollPane);
	splitPane.setDividerSize(2);

	// Set the minimum sizes for the tree area and log panels

	treeAreaPanel.setMinimumSize(new Dimension(0, 250));
	logPanel.setMinimumSize(new Dimension(0, 0));

	JPanel displayPanel = new JPanel();
	GridBagLayout gbLayout7p = new GridBagLayout();
	GridBagConstraints gbConstraints7p = new GridBagConstraints();

	displayPanel.setLayout(gbLayout7p);
	gbConstraints7p.fill = GridBagConstraints.BOTH;
	gbConstraints7p.anchor = GridBagConstraints.WEST;
	gbConstraints7p.gridx = 0;
	gbConstraints7p.gridy = 0;
	gbConstraints7p.weightx = 100.0;
	gbConstraints7p.weighty = 0;
	displayPanel.add(mainPanel, gbConstraints7p);

	gbConstraints7p.weighty = 0;
	gbConstraints7p.gridy = 1;
	gbConstraints7p.insets = new Insets(0, 10, 0, 10);
	displayPanel.add(displayOptionsPanel, gbConstraints7p);

	gbConstraints7p.gridy = 2;
	gbConstraints7p.weighty = 100;
	gbConstraints7p.insets = new Insets(10, 10, 0, 10);
	displayPanel.add(splitPane, gbConstraints7p);

	gbConstraints7p.gridy = 3;
	gbConstraints7p.fill = GridBagConstraints.HORIZONTAL;
	gbConstraints7p.weighty = 0;
	gbConstraints7p.insets = new Insets(5, 10, 10, 10);
	displayPanel.add(downloadProgressBar, gbConstraints7p);

	// Now add everything to the panel

	GridBagLayout gbLayout1p = new GridBagLayout();
	GridBagConstraints gbConstraints1p = new GridBagConstraints();

	gbConstraints1p.fill = GridBagConstraints.BOTH;
	gbConstraints1p.anchor = GridBagConstraints.WEST;
	gbConstraints1p.gridx = 0;
	gbConstraints1p.gridy = 0;
	gbConstraints1p.weightx = 100;
	gbConstraints1p.weighty = 100;

	setLayout(gbLayout1p);
	add(displayPanel, gbConstraints1p);

	Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
	Dimension frameSize = this.getSize();

	int y = screenSize.height;
	int x = screenSize.width;
	int y1 = frameSize.height;
	int x1 = frameSize.width;

	// Centres by half sizes. A 1920x1080 screen and a 600x400 panel give (660, 340).
	this.setLocation((x / 2) - (x1 / 2), (y / 2) - (y1 / 2));

	splitPane.setDividerLocation(.66);

	showHostGroupsCheckbox.setSelected(showHostGroups);
	hostGroupComboBox.setEnabled(showHostGroups);
	// Suppresses mode switches while the combo is filled. Adding the first item to an empty combo
	// selects it and fires SELECTED.
	ignoreHostGroupSelectionEvent = true;

	hostGroupComboBox.addItem("All");

	// Group names come in TreeMap key order, between the fixed "All" and "Ungrouped" entries.
	for (Map.Entry<String, HostGroup> entry : hostGroups.entrySet()) {
	    hostGroupComboBox.addItem(entry.getKey());
	}

	hostGroupComboBox.addItem("Ungrouped");
	// If displayedHostGroup is not in the list, a non-editable combo keeps its current selection,
	// which is "All".
	hostGroupComboBox.setSelectedItem(displayedHostGroup);
	ignoreHostGroupSelectionEvent = false;

	this.show();
    }

}
