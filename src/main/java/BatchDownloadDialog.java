/*
 * Runs one batch operation, a firmware download (types 1 and 3) or a driver parameter update (type
 * 2), over many adapter ports. Browse or Enter calls initiateDownloadAction, which clears the
 * tree, starts a search thread and a 200 ms timer that waits for hbaDiscoveryDone and then inserts
 * the chosen ports. The tree groups ports by host or by fabric, optionally under host groups, and
 * clicks keep the selected, sparse and child-count state of every level in step. Start counts
 * targets, initializes the batch through rmapi and starts a query thread; the animation timer
 * repaints and, after prepareToStop, calls batchOpCompletionHandler.
 */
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
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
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
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * The panel is placed in a dialog by its owner; parentDialog, given through setDialog, owns the
 * modeless progress dialogs opened while searching for adapters and while cancelling a run.
 */
public class BatchDownloadDialog extends JPanel {

    /* Log table model whose cells are read only */
    class DownloadLogTableModel extends DefaultTableModel {
	/**
	 * Returning false for every row and column keeps the log read only; rows change only through
	 * addRow in addBatchLogTableEntry and removeRow in the clear and rebuild paths.
	 */
	public boolean isCellEditable(int row, int column) {
	    return false;
	}
    }

    /* Shows the "All" and "Ungrouped" entries with toggled bold style */
    //start class HostGroupListRenderer
    class HostGroupListRenderer extends DefaultListCellRenderer
    {
	/**
	 * The combo box lists "All", then each host group name, then "Ungrouped"; this renderer marks
	 * the two pseudo-groups with a toggled bold style so they stand apart from real group names.
	 */
	public Component getListCellRendererComponent(
		JList list,
		Object value, // value to display
		int index, // cell index
		boolean isSelected, // is the cell selected
		boolean cellHasFocus)// the list and the cell have the focus
	{
	    // The superclass call sets the text, colors and the list's own font first, so getText
	    // reflects this value and the style toggle below always starts from the list font, not
	    // from the previous cell.
	    super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
	    Font font;
	    // The XOR flips only the bold bit: a plain list font becomes bold, and a list font that is
	    // already bold becomes plain, for the two special entries.
	    if (getText().equals("All") || getText().equals("Ungrouped"))
	    {
		font = getFont().deriveFont(getFont().getStyle() ^ Font.BOLD);
	    }
	    else
		font = getFont().deriveFont(getFont().getStyle());
	    setFont(font);
	    return this;
	} // end getListCellRendererComponent(...)
    } // end class HostGroupListRenderer

    JLabel fileLabel = new JLabel();

    /**
     * Editable so a path can be typed; pressing Enter in it starts the same search that Browse
     * starts, and Browse writes the chosen canonical path back into it.
     */
    JTextField fileField = new JTextField(25);
    JLabel supportedTargetsLabel = new JLabel();
    /**
     * Read only; filled with the supported driver type text after a driver parameter file
     * validates, or by the search thread, which receives this field.
     */
    JTextField supportedTargetsField = new JTextField(25);

    JButton browseButton = new JButton("Browse...");
    JLabel instructionsLabel = new JLabel();
    JButton startButton = new JButton("Start Download");

    JButton closeButton = new JButton("Close");
    JButton clearButton = new JButton("Reset Display");
    JButton saveLogButton = new JButton("Save Log File...");
    /**
     * Used as the title of warning dialogs and of the cancel progress dialog.
     */
    String title;
    /**
     * Title of the file selection border, the Browse chooser and most message boxes; set per
     * operation type in the constructor.
     */
    String fileBorderText;
    JProgressBar downloadProgressBar = new JProgressBar();

    JPanel animatedPanel;
    JPanel animatedOuterPanel;
    JLabel animationLabel = new JLabel();
    /**
     * Ten animation frames, indexed by batchFrame from 0 to 9; frame 0 is the resting image shown
     * whenever no run is animating.
     */
    URL[] animationURLs = new URL[10];
    ImageIcon[] animationIcons = new ImageIcon[10];
    String contextPrefix = null;

    JCheckBox showHostGroupsCheckbox = new JCheckBox("Show Host Groups", false);
    JLabel hostGroupLabel = new JLabel("Host Group:");
    JComboBox hostGroupComboBox = new JComboBox();
    ButtonGroup displayModeButtonGroup = new ButtonGroup();
    JRadioButton hostModeButton = new JRadioButton("Group by Host", true);
    JRadioButton fabricModeButton = new JRadioButton("Group by Fabric", false);
    
    /**
     * Countdown in animation ticks; 0 means a run is animating normally, and prepareToStop sets it
     * to 8 so the timer finishes the run after eight more ticks.
     */
    int treeRefreshTimer = 0;
    /**
     * Index of the frame now shown in animationLabel; the animation timer wraps it from 9 back to
     * 0.
     */
    int batchFrame = 0;
    Cursor defaultCursor;
    Cursor waitCursor;
    /**
     * Operation type from the constructor: 1 and 3 use firmware labels, 2 uses driver parameter
     * labels; nearly every branch below keys on this value.
     */
    int batchOpType;
    HBAnyware hBAnyware;
    /**
     * Every known port; the tree is built from the ports marked as download candidates, and the
     * same list is handed to the search thread and, filtered, to the batch info.
     */
    ArrayList availablePortList;
    RmStub rmapi;
    /**
     * Created fresh on each successful Start and filled through addBatchLogEventToList; it is null
     * before the first run, and Save Log and view-mode tree selection read it.
     */
    ArrayList batchLogEventList;
    DateFormat dateFormat;
    JDialog parentDialog;
    /**
     * Empty until a driver parameter file validates; then it holds the name part of the validation
     * result, and four Linux driver names switch the code to whole-host matching.
     */
    String driverName = "";
    GenericDialog genericDialog;
    /**
     * Set by the log renderer when it paints event 104 or 115, cleared on each Start, and read by
     * batchOpCompletionHandler to show the reboot or second-download notice.
     */
    private boolean rebootRequired = false;
    private boolean redownloadRequired = false;
    /**
     * True only while the constructor fills the combo box, so the selections that filling causes
     * update currentlySelectedHostGroup without rebuilding the tree.
     */
    private boolean ignoreHostGroupSelectionEvent = false;
    /**
     * Null until the combo box first selects an item; the tree builders call equals on it whenever
     * host groups are shown, so it must be set before any rebuild with groups on.
     */
    private String currentlySelectedHostGroup = null;
    /**
     * Initial host-group setting from the caller; after construction the checkbox state is what
     * the handlers read.
     */
    boolean showHostGroups;
    /**
     * True for grouping by host, false for grouping by fabric; insertPortIntoTree reads this
     * field, so the mode buttons set it before rebuilding.
     */
    boolean hostMode = true;
    /**
     * Group name to group; the TreeMap keeps names sorted, so the combo box lists real groups
     * alphabetically between "All" and "Ungrouped".
     */
    TreeMap<String, HostGroup> hostGroups;
    BatchDownloadDialog batchDownloadDialog;
    /**
     * Matching level, 0 until first chosen; the values 1, 2 and 3 equal MATCH_HOST, MATCH_HBA and
     * MATCH_PORT. Clicks overwrite it, Start sets it only while it is still 0, and the query
     * thread receives the value.
     */
    int match = 0;
    JTree tree;
    JPanel treePanel;
    /**
     * User object of the tree root; its alternate string ("Groups", "Hosts" or "Fabrics") follows
     * the checkbox and mode buttons, and its selected child count mirrors the root's top-level
     * children.
     */
    San san;
    /**
     * Filled by Start with the operation type, file path and displayed ports, then passed to rmapi
     * to initialize the batch; it supplies the job ID for the query thread.
     */
    BatchInfo batchInfo;
    /**
     * Non-null only while a run is active; the Close button and isInProgress offer a cancel when
     * it is set, and the animation timer clears it when the run finishes.
     */
    BatchCBQueueQueryThread batchCBQueueQueryThread;
    private JTable downloadLogTable;
    private DefaultTableModel downloadLogTableModel;
    private DefaultMutableTreeNode rootNode;
    private DefaultTreeModel treeModel;
    DownloadTreeRenderer downloadTreeRenderer;
    MenloDownloadTreeRenderer menloDownloadTreeRenderer;
    /**
     * Modeless progress dialog, either "Searching for applicable adapters..." or "Cancelling batch
     * operation..."; the discovery timer or the completion handler disposes it and sets it back to
     * null.
     */
    JDialog dialog = null;
    /**
     * Ticks every 200 ms during a run; created by Start and stopped by the timer's own handler
     * after the prepareToStop countdown or by a failed batch initialization.
     */
    public Timer animationTimer;
    ActionListener animationTimerHandler;
    /**
     * Polls every 200 ms for discoveryDone after a file is chosen, then stops itself and fills the
     * tree.
     */
    public Timer hbaSearchCompletionTimer;
    ActionListener hbaSearchCompletionTimerHandler;
    /**
     * One of the TREE_MODE values: 2 lets clicks toggle selection, 3 freezes the tree during a
     * run, and 1 makes tree selection filter the log table.
     */
    int treeEditMode;

    /**
     * Reset before each search and set by hbaDiscoveryDone; the discovery timer waits for it, and
     * completionStatus carries the search result, such as COMPLETION_STATUS_INVALID_FILE.
     */
    boolean discoveryDone;
    int completionStatus;

    FilenameEntryDialog filenameEntryDialog;
    JButton filenameOkButton;
    JButton filenameCancelButton;
    JPanel filenameDialogButtonPanel;

    /**
     * Version part of the driver parameter validation result, passed to the search thread together
     * with driverName.
     */
    String driverVer = "";
    BuildBatchHbaListThread buildBatchHbaListThread;
    String downloadFileNameWeb;
    String downloadFileNameWin;

    /**
     * Values of treeEditMode; the handlers below compare against the literals 1, 2 and 3.
     */
    public static final int TREE_MODE_VIEW_RESULTS = 1;
    public static final int TREE_MODE_SELECTABLE = 2;
    public static final int TREE_MODE_NO_EDITS = 3;

    public static final int COMPLETION_STATUS_OK = 0;
    public static final int COMPLETION_STATUS_INVALID_FILE = 1;

    /**
     * Event kinds for togglePortNode; each tells it which part of the fabric tree the caller has
     * already changed and must be skipped.
     */
    public static final int NODE_TYPE_ROOT = 1;
    public static final int NODE_TYPE_HOST_GROUP = 2;
    public static final int NODE_TYPE_FABRIC = 3;
    public static final int NODE_TYPE_PORT = 4;

    /**
     * Message texts; the handlers build the same texts inline where they show them.
     */
    public static final String  NO_ADAPTERS_SELECTED = "No adapters have been selected for download.";
    public static final String  SAVE_BATCH_OP_LOG = "Save Batch Operation Log";
    public static final String  BATCH_LOG_SAVED = "The batch operation log has been saved.";
    public static final String  COULD_NOT_CREATE_FILE = "The specified file could not be created.";
    public static final String  UNABLE_TO_WRITE_TO_FILE = "Unable to write to the log file.";
    public static final String  BATCH_LOG_COULD_NOT_BE_SAVED = "The batch log could not be saved.";
    public static final String  FILE_ALREADY_EXISTS = "The specified log file name already exists.\n" +
							"Do you wish to overwrite this file?";

    public static final String  CANNOT_CREATE_REPOSITORY = "Could not create the log file repository ";
    public static final String  REPOSITORY_DIR_CORRUPTED = "The log file repository directory has been corrupted.";

    /**
     * Same values the match field takes; the code assigns the literals 1, 2 and 3 directly.
     */
    public static final int MATCH_HOST = 1;
    public static final int MATCH_HBA = 2;
    public static final int MATCH_PORT = 3;
    /**
     * The Browse handler rejects canonical paths longer than 255 characters, the same value
     * written as a literal there.
     */
    public static final int MAX_BATCH_FILE_PATH_LENGTH = 255;

    /**
     * Builds the whole panel: sets labels for the operation type, the log table, the tree via
     * CreateTree (which needs san and batchOpType already set), all listeners, and the layout,
     * then fills the host group combo box and shows itself. Start stays disabled until a file
     * search finds ports.
     */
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
	// The shared ToolTipManager is global, so this 20 * 60 * 1000 = 1,200,000 ms, twenty minute,
	// dismiss delay applies to every tooltip in the application, not only the long log tooltips.
	ToolTipManager.sharedInstance().setDismissDelay(20 * 60 * 1000);

	defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
	waitCursor = new Cursor(Cursor.WAIT_CURSOR);

	TitledBorder e;

	displayModeButtonGroup.add(hostModeButton);
	displayModeButtonGroup.add(fabricModeButton);

	// Set the display mode for all the ports

	for (int i = 0; i < availablePortList.size(); i++) {
	    // Every port is given the initial display mode before any tree exists;
	    // handleModeOrGroupSwitch repeats this on each later switch.
	    Port p = (Port) availablePortList.get(i);
	    p.setHostMode(defaultToHostMode);
	}

	if (defaultToHostMode) {
	    hostModeButton.setSelected(true);
	} else {
	    fabricModeButton.setSelected(true);
	}

	// Time-only format for the log table's Time column; the Save Log handler uses its own
	// yyMMddHHmmss format instead.
	dateFormat = DateFormat.getTimeInstance(DateFormat.MEDIUM);

	// No default case: any type other than 1, 2 or 3 leaves the labels blank and fileBorderText
	// null.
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

	browseButton.setMnemonic('b');
	closeButton.setMnemonic('c');
	clearButton.setMnemonic('r');
	saveLogButton.setMnemonic('v');
	startButton.setMnemonic('s');
	fileLabel.setDisplayedMnemonic('f');
	fileLabel.setLabelFor(fileField);
	fileField.setEditable(true);
	// Only the file path is typed; the supported targets text comes from file validation.
	supportedTargetsField.setEditable(false);

	downloadProgressBar.setForeground(Color.blue);
	downloadProgressBar.setMinimumSize(new Dimension(50, 20));
	downloadProgressBar.setPreferredSize(new Dimension(50, 20));

	/* Set up the animation GIFs */

	for (int i = 0; i < 10; i++) {
	    // Frames are loaded as resources named batchAnimationIcon0.gif through
	    // batchAnimationIcon9.gif next to the owner class.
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
	// The outer panel keeps its default FlowLayout, which sizes the animated panel at its
	// preferred size, so the frame does not stretch with the window.
	animatedOuterPanel.add(animatedPanel, BorderLayout.CENTER);
	e = BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),
		"");
	animatedOuterPanel.setBorder(e);

	/*
	 * Initialize all GUI components for the batch download dialog
	 */

	startButton.setEnabled(false);
	// Start waits for a search that finds ports, and Clear and Save Log wait for a finished run.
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

	// The root label depends on the starting layout; the mode buttons and the checkbox later
	// change it with setAlternateString.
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

	// The columns are added after the table is built, and getColumn below looks them up by these
	// exact names, trailing spaces included.
	downloadLogTableModel = new DownloadLogTableModel();

	downloadLogTable = new JTable(downloadLogTableModel);

	downloadLogTable.setShowGrid(false);

	downloadLogTableModel.addColumn(columnNames[0]);
	downloadLogTableModel.addColumn(columnNames[1]);

	downloadLogTable.getColumn(columnNames[0]).setPreferredWidth(100);
	// With AUTO_RESIZE_OFF, the 3000 pixel status column lets long messages scroll sideways
	// instead of being cut.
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
	// Room for seven rows plus 9 pixels; with a 16 pixel row height that is 7 * 16 + 9 = 121
	// pixels tall.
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
	    // Acts only when the button becomes selected; the field hostMode must change before
	    // handleModeOrGroupSwitch because insertPortIntoTree reads the field, not the argument.
	    public void actionPerformed(ActionEvent e) {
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
	    // Mirror of the host-mode handler: fabric grouping, root label "Fabrics" unless host
	    // groups are shown.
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
		// A non-null query thread means a run is active, so Close turns into a cancel request
		// instead of closing.
		if (batchCBQueueQueryThread != null) {
		    closeButton.setEnabled(false);

		    int result = JOptionPane.showConfirmDialog(
			    batchDownloadDialog,
			    "Are you sure you want to cancel the "
				    + "batch operation ?",
			    "Cancel Batch Download", JOptionPane.YES_NO_OPTION,
			    JOptionPane.QUESTION_MESSAGE);

		    // NO, CANCEL and window close all re-enable Close and leave the run going.
		    switch (result) {
		    case JOptionPane.NO_OPTION:
		    case JOptionPane.CANCEL_OPTION:
		    case JOptionPane.CLOSED_OPTION:
			closeButton.setEnabled(true);
			break;

		    // On YES a modeless "Cancelling" dialog appears, event 113 is logged to the table
		    // only, and the thread is asked to cancel; Close stays disabled until
		    // batchOpCompletionHandler re-enables it and disposes that dialog.
		    case JOptionPane.YES_OPTION:
			genericDialog = new GenericDialog(
				"Cancelling batch operation...");
			dialog = new JDialog(parentDialog, title, false);
			dialog.getContentPane().add(genericDialog,
				BorderLayout.CENTER);
			dialog.pack();
			dialog.setLocationRelativeTo(null);
			dialog.show();

			batchDownloadDialog.closeButton.setEnabled(false);
			addBatchLogTableEntry(113);
			batchCBQueueQueryThread.cancel();
			break;
		    }
		} else {
		    // With no run active the owner disposes the batch dialog.
		    hBAnyware.batchOpDialogDispose();
		}
	    }
	});

	// Clears the results of a finished run: operation status 0 on every host, HBA, ASIC and port
	// (or every port in fabric mode), an empty log, a zero progress bar and the controls back in
	// their editable state.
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

		// With host groups shown the walk covers each group node; otherwise a count of 1 makes the
		// single pass use the root itself as the parent.
		if (showHostGroupsCheckbox.isSelected()) {
		    hostGroupNodeCount = rootNode.getChildCount();
		} else {
		    hostGroupNodeCount = 1;
		}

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

				// Multi-ASIC HBAs have ASIC nodes between the HBA and its ports; other HBAs hold
				// ports directly. The loop treats the HBA node as its own single ASIC level in
				// that case.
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
			// Fabric trees have only fabric and port levels under the root or group, so only port
			// statuses need resetting.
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

		// Only the root receives a change notice here; the statuses themselves live on the user
		// objects.
		treeModel.nodeChanged(rootNode);

		// Removing row 0 until none remain empties the table model row by row.
		while (downloadLogTable.getRowCount() > 0) {
		    downloadLogTableModel.removeRow(0);
		}

		downloadLogTable.setFocusable(false);
		downloadProgressBar.setValue(0);
		// Start comes back enabled so the same selection can be run again.
		startButton.setEnabled(true);
		clearButton.setEnabled(false);
		browseButton.setEnabled(true);
		saveLogButton.setEnabled(false);
		showHostGroupsCheckbox.setEnabled(true);
		hostGroupComboBox.setEnabled(true);
		hostModeButton.setEnabled(true);
		fabricModeButton.setEnabled(true);

		// Edit mode 2 lets clicks change the selection again.
		setTreeEditMode(2);
	    }
	});

	// Writes every event of the last run to a text file, one timestamped line each, after asking
	// before overwriting an existing file.
	saveLogButton.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent evt) {
		File f = null;
		JFileChooser chooser;
		FileWriter fstream = null;
		BufferedWriter out;
		boolean saved = false;

		String browsePath = "";

		// Slot 3 holds the last log folder; Browse uses slots 1 and 2 for firmware and driver
		// parameter files.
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

		// This local format shadows the field, so saved lines use yyMMddHHmmss stamps, twelve
		// digits, while the on-screen table shows medium time.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyMMddHHmmss");
		String defaultLogFileName = "";

		// Default names are "fwd-" plus twelve timestamp digits plus ".log" for firmware types,
		// "dpv-" for driver parameters.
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
		// The second title replaces the first, so the chooser shows "Save Batch Operation Log".
		chooser.setDialogTitle("Save Batch Operation Log");

		if (chooser.showSaveDialog(batchDownloadDialog) == JFileChooser.APPROVE_OPTION) {
		    batchDownloadDialog.setCursor(waitCursor);

		    f = chooser.getSelectedFile();

		    String l;

		    // saved starts true and turns false only when a write fails.
		    if (f != null) {
			saved = true;
			// For an existing file anything other than YES returns before the file is touched.
			if (f.exists()) {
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
			    // createNewFile does not fail for an existing file, and FileWriter then truncates
			    // it, which is how an approved overwrite happens.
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

			    // Each line is the timestamp, two spaces and the event text; the stamp format is
			    // the local yyMMddHHmmss one.
			    l = dateFormat.format(e.getTime()) + "  "
				    + e.toString();
			    // Driver parameter runs add the reboot note to event 100 lines, matching what the
			    // table marks through setIsDp.
			    if ((batchOpType == 2)
				    && (e.eventID == 100)) {
				l += ". NOTE: Some driver parameter changes "
					+ "require system reboot.";
			    }
			    // The first failed write shows an error, marks the save as failed and stops
			    // writing further lines.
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
				saved = false;
				break;
			    }

			}

			// Closing flushes the buffered lines; a failure here returns without any message.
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

			    // The folder is remembered in slot 3 only after a successful save.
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

	// Starts a run: walks the tree to set per-host counters, decide global updates and mark
	// targets with status 4, counts distinct targets into portCount, then initializes the batch
	// through rmapi and starts the query thread and the animation timer.
	startButton.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent evt) {
		/* Start a batch download */

		Host h = null;
		Hba hba = null;
		Port port;
		AsicInfo asicInfo = null;
		int result;

		// Global update is chosen per host in host mode and once for the whole run in fabric mode;
		// it is passed to each port through setGlobal.
		boolean doGlobalUpdate = false;

		/*
		 * maps to track update host, port and physical count for status
		 * display
		 */
		TreeMap hostHashMap = new TreeMap();
		// The three TreeMaps serve as sets: host names, HBA or port names, and serial numbers, so
		// each target adds to portCount at most once.
		TreeMap portHashMap = new TreeMap();
		TreeMap physicalHbaHashMap = new TreeMap();

		HostInfo hostInfo;

		// Both notice flags restart false; the log renderer sets them again while painting this
		// run's events.
		batchDownloadDialog.setCursor(waitCursor);
		rebootRequired = false;
		redownloadRequired = false;

		// Marks duplicate targets with setSkipProcessing so the port walk below passes over them.
		reducePortList(availablePortList);

		// Total of distinct targets; it stays 0 when nothing is selected and is passed to the
		// query thread.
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
			    // Outstanding, success and failure counts restart for every host;
			    // adjustHostCounters later updates them as events arrive.
			    h.initOutstandingHbaCount();
			    h.initHbaSuccessCount();
			    h.initHbaFailureCount();

			    // For driver parameter runs the four Linux driver names always update globally;
			    // other drivers update globally only for a fully selected, non-sparse host whose
			    // ports and HBAs pass the checks below.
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
					    // Takes the first port of the host's first HBA; if that child is an ASIC
					    // node it steps one level down to reach a port.
					    portNode = (DefaultMutableTreeNode) hbaNode
						    .getChildAt(0);

					    if (portNode.getUserObject()
						    .getClass() == AsicInfo.class) {
						portNode = (DefaultMutableTreeNode) portNode
							.getChildAt(0);
					    }

					    Port p = (Port) portNode
						    .getUserObject();

					    // For communication type 1 the remote server reports its full local port
					    // count, and global update is turned off when the tree shows fewer.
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

						// Sums the child nodes of every HBA under this host; for example two HBAs
						// with two ports each give 4, and a server reporting 6 turns global update
						// off.
						for (j = 0; j < hostNode
							.getChildCount(); j++) {
						    hbaNode = (DefaultMutableTreeNode) hostNode
							    .getChildAt(j);
						    totalHostPortCount += hbaNode
							    .getChildCount();
						}

						// A failed attributes query (result not 0) keeps global update on.
						if ((result == 0)
							&& (totalHostPortCount < hostInfo
								.getLocalPortCount())) {
						    validCount = false;
						}

						if (!validCount) {
						    doGlobalUpdate = false;
						}
					    }

					    // Any sparse HBA, one with only some of its ports selected, also turns
					    // global update off.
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

				// match is chosen once per start while it is 0: type 1 uses 2 for HBA categories
				// 2, 4 and 5 and 3 otherwise, type 3 uses 3, and driver parameter runs use 1 for
				// the Linux names and 3 otherwise.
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
				// Type 1 HBAs of categories 2, 4 and 5 are treated as one target per HBA: counted
				// once by name, one outstanding count added, and status 4 set on the HBA or on
				// each of its ASICs; their ports are not walked.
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

					h.incrementOutstandingHbaCount();

					// Update the hba's status to reflect
					// the download

					if (hba.isMultiAsic()) {
					    // For multi-ASIC HBAs every ASIC node gets status 4 instead of the HBA
					    // itself.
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

					// The host's status becomes 6 once any of its HBAs is a target.
					h.setOpStatus(6);
				    }
				} else {
				    // All other HBAs are handled per port: every selected port that is not skipped
				    // adds an outstanding count and gets status 4, and so do its ASIC, HBA and
				    // host.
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
						// Ports that reducePortList marked as duplicates of an earlier port are
						// left out of the count and statuses.
						continue;
					    }
					    // Keyed by the port's text, so the same port seen twice adds only once.
					    if (!portHashMap.containsKey(port
						    .toString())) {
						portHashMap.put(port.toString(),
							null);
						portCount++;
					    }

					    port.setGlobal(doGlobalUpdate);

					    // Increment the host's outstanding
					    // HBA count

					    h.incrementOutstandingHbaCount();

					    // Update the hba's status to reflect
					    // the download

					    port.setOpStatus(4);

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
			    // For firmware types each remote host with work adds one more to portCount, once
			    // per host name; a remote host with two target ports therefore adds 3, a local
			    // host with two adds 2.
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

		    // In fabric mode global update is decided once for the whole run, only by the driver
		    // name.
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
			    // The fabric object is read but not needed for counting; only the ports under it
			    // are examined.
			    Fabric f = (Fabric) fabricNode.getUserObject();
			    int fabricPortCount = fabricNode.getChildCount();
			    for (int j = 0; j < fabricPortCount; j++) {
				portNode = (DefaultMutableTreeNode) fabricNode
					.getChildAt(j);
				port = (Port) portNode.getUserObject();

				// As in host mode, match is set from the first port seen while it is still 0,
				// using the port's category instead of the HBA's.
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
				    // Unselected ports keep their status and are not counted.
				    continue;
				}

				// For firmware types a remote host adds once by host name, ports of categories 2,
				// 4 and 5 add once per serial number, and other ports add once each. Two remote
				// ports with one serial on one host give 1 + 1 = 2.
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
					// A global driver parameter update counts each host once; otherwise each port
					// counts once.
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

				// Every selected port gets the run's global flag and status 4.
				port.setGlobal(doGlobalUpdate);

				port.setOpStatus(4);
			    }
			}
		    }
		}

		// If no adapters were selected, display a message dialog and
		// return

		if (portCount == 0) {
		    // Nothing selected: warn and return without touching the controls; statuses may
		    // already have been reset, but no run starts.
		    batchDownloadDialog.setCursor(defaultCursor);
		    JOptionPane.showMessageDialog(batchDownloadDialog,
			    "No adapters have been selected for download.",
			    title, JOptionPane.WARNING_MESSAGE);

		    return;
		}

		// Disable the controls while the batch operation runs

		startButton.setEnabled(false);
		// All editing controls stay disabled until the completion handler or a failed
		// initialization restores them.
		clearButton.setEnabled(false);
		browseButton.setEnabled(false);
		saveLogButton.setEnabled(false);
		showHostGroupsCheckbox.setEnabled(false);
		hostGroupComboBox.setEnabled(false);
		hostModeButton.setEnabled(false);
		fabricModeButton.setEnabled(false);

		// Edit mode 3 makes tree clicks only repaint, so the selection cannot change while the run
		// uses it.
		setTreeEditMode(3);

		// Type 3 uses its own tree renderer; whichever renderer is in use is reset to its first
		// animation frame.
		if (batchOpType == 3) {
		    menloDownloadTreeRenderer.initAnimationFrame();
		} else {
		    downloadTreeRenderer.initAnimationFrame();
		}

		animationTimerHandler = new AnimationTimerAction();

		// 200 ms ticks give five frames a second, so the ten-frame icon cycle repeats every two
		// seconds.
		animationTimer = new Timer(200,
			animationTimerHandler);

		animationTimer.start();

		/* Set up for the batch op */

		String pathName = fileField.getText();

		// Only ports the tree currently displays go into the batch info, so ports filtered out by
		// the host group selection are never sent.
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
		    // Type 1 runs tell the owner to ignore signals; the completion handler and the
		    // failed-start path set this back to 0.
		    hBAnyware.ignoreSignals(1);
		}

		// The batch info must hold the type, file path and displayed ports before rmapi
		// initializes the batch from it.
		batchInfo.setBatchInfo(batchOpType, pathName,
			displayedAvailablePortList);

		// Init the batch operation

		int errorCode = rmapi.RmBOEInitializeBatchOperation(batchInfo);

		// 6000 is the only code treated as success. Any other code is reported to the user and
		// the run is abandoned; Clear puts the statuses, controls and tree back as before Start.
		if (errorCode != 6000) {
		    // Prints the returned code to standard output before undoing the start.
		    System.out.println("Could not init the batch operation: "
			    + "Error=" + Integer.toString(errorCode) + "\n");
		    animationTimer.stop();
		    animationLabel.setIcon(animationIcons[0]);
		    if (batchOpType == 1) {
			hBAnyware.ignoreSignals(0);
		    }
		    // Clear must be enabled first, because doClick on a disabled button does not fire its
		    // listener.
		    clearButton.setEnabled(true);
		    clearButton.doClick();
		    batchDownloadDialog.setCursor(defaultCursor);
		    JOptionPane.showMessageDialog(batchDownloadDialog,
			    "The batch operation could not be started.",
			    title, JOptionPane.ERROR_MESSAGE);
		    return;
		}

		// The countdown, the frame index and the event list restart for every run; the event list
		// must exist before the query thread reports its first event.
		treeRefreshTimer = 0;
		batchFrame = 0;
		batchLogEventList = new ArrayList();

		// The thread receives the job ID, operation type, target total, this panel, the group and
		// mode flags and the current match value.
		batchCBQueueQueryThread = new BatchCBQueueQueryThread(batchInfo
			.getJobID(), batchOpType, portCount, batchDownloadDialog,
			showHostGroupsCheckbox.isSelected(), batchDownloadDialog.hostMode,
			batchDownloadDialog.match);
		batchCBQueueQueryThread.start();

		// While the thread exists, the Close button's own listener treats a press as a cancel
		// request.
		closeButton.setText("Cancel");

		batchDownloadDialog.setCursor(defaultCursor);
	    }
	});

	// Lets the user pick a file, checks its canonical path length, stores it in the file field and
	// starts the adapter search; Browse stays disabled until the search finishes or a check fails.
	browseButton.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent evt) {
		JFileChooser chooser;
		File f;
		String browsePath;

		batchDownloadDialog.setCursor(waitCursor);
		browseButton.setEnabled(false);

		// Driver parameter files use browse-path slot 2, firmware files slot 1;
		// initiateDownloadAction saves the chosen folder to the same slot.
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

		// One file filter per type: firmware image extensions for 1, ".dpv" for 2 and ".bin" for
		// 3.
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
		// The approve button is labelled "OK"; any other result restores the cursor and re-enables
		// Browse.
		if (chooser.showDialog(batchDownloadDialog, "OK") == JFileChooser.APPROVE_OPTION) {
		    f = chooser.getSelectedFile();
		    String tmpFilePath = "";
		    String tmpCanonicalPath = null;

		    if (f != null) {
			try {
			    tmpFilePath = chooser.getSelectedFile()
				    .getCanonicalPath();

			    // Canonical paths longer than 255 characters are rejected: a 256 character path
			    // shows the error and returns with Browse enabled.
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
			    // The chooser's folder becomes the new browse path, and the field gets the
			    // canonical file path; either lookup failing returns quietly.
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
			// The path is read back from the field, so Browse and the Enter key start the search
			// with the same kind of input.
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
	    // Pressing Enter in the file field starts a search with the typed path, like Browse but
	    // without the chooser and without the length check.
	    public void keyPressed(KeyEvent e) {
		int keyCode = e.getKeyCode();

		if (keyCode == (KeyEvent.VK_ENTER)) {
		    if (fileField.hasFocus()) {
			String enteredFileName = fileField.getText();
			String currentFolder = null;

			// Blank text is ignored; otherwise the path is trimmed before use.
			if ((enteredFileName != null)
				&& (enteredFileName.trim().length() > 0)) {
			    enteredFileName = enteredFileName.trim();

			    int lastIndex = enteredFileName
				    .lastIndexOf(File.separator);

			    // The folder is the text before the last separator, as "/opt/fw" for
			    // "/opt/fw/a.grp"; with no separator, or one at the end, the folder is the
			    // separator itself.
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
		if (evt.getStateChange() == ItemEvent.SELECTED) {
		    // The name is recorded even while events are suppressed, so the constructor's initial
		    // selection sets currentlySelectedHostGroup.
		    currentlySelectedHostGroup = (String) hostGroupComboBox
			    .getSelectedItem();

		    // Outside the constructor, picking a group rebuilds the tree in the current mode.
		    if (!ignoreHostGroupSelectionEvent) {
			handleModeOrGroupSwitch(batchDownloadDialog.hostMode);
		    }
		}
	    }
	});

	showHostGroupsCheckbox.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent evt) {
		// The combo box is usable only while host groups are shown.
		hostGroupComboBox.setEnabled(showHostGroupsCheckbox.isSelected());

		// The root label shows "Groups" with host groups on, otherwise the current grouping mode.
		if (showHostGroupsCheckbox.isSelected()) {
		    san.setAlternateString("Groups");
		} else if (batchDownloadDialog.hostMode) {
		    san.setAlternateString("Hosts");
		} else {
		    san.setAlternateString("Fabrics");
		}

		// Rebuilds the tree so the group layer appears or disappears.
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
	// The file field takes nearly all extra width, so the label and Browse keep their natural
	// sizes.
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
	// Browse sits at column 2 of the first row, right of the file field.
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
	// The animation frame gets no weight, so it stays at its natural size right of the file panel.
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
	// The 150 pixel left inset sets the host group controls apart from the mode buttons in the
	// same rows.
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
	// The four buttons stack in one column: Start, Clear, Save Log, Close.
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
	// The tree panel from CreateTree takes all extra space in this area; the instructions sit
	// above it.
	treeAreaPanel.add(treePanel, gbConstraints5p);

	gbConstraints5p.gridx = 1;
	gbConstraints5p.weightx = 100;
	gbConstraints5p.weighty = 0;
	gbConstraints5p.insets = new Insets(0, 10, 10, 10);
	gbConstraints5p.fill = GridBagConstraints.NONE;
	gbConstraints5p.weightx = 0;
	gbConstraints5p.weighty = 0;
	// The button column sits beside the tree, without weight or fill.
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
	// The tree area sits above the log in a vertical split with continuous layout, so the user can
	// trade space between them.
	final JSplitPane splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT,
		true, treeAreaPanel, logViewScrollPane);
	splitPane.setDividerSize(2);

	// Set the minimum sizes for the tree area and log panels

	treeAreaPanel.setMinimumSize(new Dimension(0, 250));
	// Together with the 250 pixel minimum of the tree area, a zero minimum lets the divider shrink
	// the log area to nothing but not the tree area below 250 pixels.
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
	// Only the split pane row gets vertical weight, so resizing grows the tree and log while the
	// file, option and progress rows keep their height.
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
	// The panel has not been laid out yet, so its size is usually 0 by 0 and the location lands at
	// half the screen size, for example 960, 540 on a 1920 by 1080 screen.
	Dimension frameSize = this.getSize();

	int y = screenSize.height;
	int x = screenSize.width;
	int y1 = frameSize.height;
	int x1 = frameSize.width;

	this.setLocation((x / 2) - (x1 / 2), (y / 2) - (y1 / 2));

	splitPane.setDividerLocation(.66);

	// setSelected does not fire the checkbox's ActionListener, so this sets the initial state
	// without a rebuild.
	showHostGroupsCheckbox.setSelected(showHostGroups);
	hostGroupComboBox.setEnabled(showHostGroups);
	// Filling the combo box fires selection events; the flag keeps them from rebuilding the tree
	// while still recording the selected name.
	ignoreHostGroupSelectionEvent = true;

	// Adding the first item to an empty combo box selects it, so currentlySelectedHostGroup
	// becomes "All" before the requested group is chosen.
	hostGroupComboBox.addItem("All");

	for (Map.Entry<String, HostGroup> entry : hostGroups.entrySet()) {
	    hostGroupComboBox.addItem(entry.getKey());
	}

	hostGroupComboBox.addItem("Ungrouped");
	// Selecting the caller's group; if that name is not in the list the selection stays on "All".
	hostGroupComboBox.setSelectedItem(displayedHostGroup);
	ignoreHostGroupSelectionEvent = false;

	this.show();
    }


    /**
     * Creates the selection tree, its panel and its listeners
     *
     */
    public void CreateTree() {
	Toolkit.getDefaultToolkit();

	//create root node
	rootNode = new DefaultMutableTreeNode(san);
	//mark root node selected
	san.setSelected(true);
	san.setSparse(false);

	//create tree model
	treeModel = new DefaultTreeModel(rootNode);
	// The model and tree are created around the san root; the handlers then change nodes only
	// through treeModel so the JTree sees each change.
	tree = new JTree(treeModel);
	// Discontiguous selection lets several nodes be highlighted, though selection state for the
	// batch is kept on the user objects, not in the tree's selection model.
	tree.getSelectionModel().setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
	tree.setShowsRootHandles(false);

	//create a custom tree cell renderer
	if (batchOpType == 3) {
	    // The renderer gets this panel so it can read panel state while painting; the animation
	    // timer advances its frame.
	    menloDownloadTreeRenderer = new MenloDownloadTreeRenderer(batchDownloadDialog);
	    tree.setCellRenderer(menloDownloadTreeRenderer);
	} else {
	    downloadTreeRenderer = new DownloadTreeRenderer(batchDownloadDialog);
	    tree.setCellRenderer(downloadTreeRenderer);
	}
	tree.setBackground(Color.white);

	treePanel = new JPanel();
	GridBagLayout gbl = new GridBagLayout();
	GridBagConstraints ConfigClearSetGBC = new GridBagConstraints();
	treePanel.setLayout(gbl);

	// Assume X and Y weight 100
	ConfigClearSetGBC.fill = GridBagConstraints.BOTH;
	ConfigClearSetGBC.weightx = 100;
	ConfigClearSetGBC.weighty = 100;
	ConfigClearSetGBC.gridwidth = 1;
	ConfigClearSetGBC.gridx = 0;
	ConfigClearSetGBC.gridy = 0;

	JScrollPane treeView = new JScrollPane(tree);
	treePanel.add(treeView, ConfigClearSetGBC);

	// A 320 by 300 viewport is the preferred size; the minimum of 30 by 30 lets the split pane
	// shrink it.
	treeView.getViewport().setPreferredSize(new Dimension(320, 300));
	treeView.getViewport().setMinimumSize(new Dimension(30, 30));
	treePanel.setBorder(BorderFactory.createLoweredBevelBorder());
	treePanel.setBackground(Color.white);

	// Mouse presses toggle batch selection on the clicked node and keep the selected flag,
	// selected-child count and sparse flag of each ancestor and matching copy in step. Host and
	// fabric trees have separate branches.
	tree.addMouseListener(new MouseAdapter() {
	    public void mousePressed(MouseEvent e) {
		DefaultMutableTreeNode selectedNode;
		Wwn wwn;
		DefaultMutableTreeNode asicNode = null;
		AsicInfo asicInfo = null;
		DefaultMutableTreeNode currentNode;
		DefaultMutableTreeNode parentNode;
		HostGroupInfo groupInfo = null;
		Host host;
		Hba hba;
		int groupCount;
		int i, j, k;

		/* Find out which node was clicked */
		TreePath tp = tree.getPathForLocation(e.getX(), e.getY());

		// A press below the last row hits no path and is ignored.
		if (tp == null)
		    return;

		selectedNode = (DefaultMutableTreeNode) tp.getLastPathComponent();

		if (selectedNode == null)
		    return;

		// selection changes only in edit mode (2)
		if (getTreeEditMode() == 2)
		    ;
		else {
		    // Outside edit mode 2 the press only repaints the node; selection does not change.
		    treeModel.nodeChanged(selectedNode);
		    return;
		}

		// Host mode: node kinds are San root, HostGroupInfo, Host, Hba, optional AsicInfo and
		// Port; each branch below handles one kind.
		if (hostMode) {
		    HbaFeature feature = new HbaFeature();

		    // A root click is all or nothing: a selected root clears every level below it, an
		    // unselected root selects every level with full child counts.
		    if (selectedNode.getUserObject() instanceof San) {
			if (showHostGroupsCheckbox.isSelected())
			    groupCount = rootNode.getChildCount();
			else
			    groupCount = 1;

			// Clearing marks every level unselected and sparse with zero counts; the root itself
			// keeps sparse as it was.
			if (san.isSelected()) {
			    san.setSelected(false);
			    san.resetSelectedChildCount();

			    for (i = 0; i < groupCount; i++) {
				if (showHostGroupsCheckbox.isSelected()) {
				    currentNode = (DefaultMutableTreeNode) rootNode.getChildAt(i);
				    groupInfo = (HostGroupInfo) currentNode.getUserObject();
				    groupInfo.setSelected(false);
				    groupInfo.resetSelectedChildCount();
				    groupInfo.setSparse(true);
				} else {
				    currentNode = rootNode;
				}

				for (j = 0; j < currentNode.getChildCount(); j++) {
				    DefaultMutableTreeNode node = (DefaultMutableTreeNode) currentNode.getChildAt(j);
				    host = (Host) node.getUserObject();
				    host.setSelected(false);
				    host.resetSelectedChildCount();
				    host.setSparse(true);

				    for (k = 0; k < node.getChildCount(); k++) {
					DefaultMutableTreeNode node0 = (DefaultMutableTreeNode) node.getChildAt(k);
					hba = (Hba) node0.getUserObject();
					hba.setSelected(false);
					hba.resetSelectedChildCount();
					hba.setSparse(true);

					// match is recomputed for each HBA visited, so the last HBA in the walk
					// decides its value.
					if (batchOpType == 1) {
					    if ((hba.getHbaCategory() == 2) || (hba.getHbaCategory() == 4)
						    || (hba.getHbaCategory() == 5)) {
						match = 2;
					    } else {
						match = 3;
					    }
					} else if (batchOpType == 3) {
					    match = 3;
					} else if ((driverName.equals("lpfc.linux.80")) || (driverName.equals("lpfc.linux.820"))
						|| (driverName.equals("lpfc.linux.828")) || (driverName.equals("lpfc.linux.8x")))
					    match = 1;
					else
					    match = 3;

					// for each ASIC
					int asicCount;
					if (hba.isMultiAsic())
					    asicCount = node0.getChildCount();
					else
					    asicCount = 1;

					DefaultMutableTreeNode asicBase;

					for (int m = 0; m < asicCount; m++) {
					    if (hba.isMultiAsic()) {
						asicBase = (DefaultMutableTreeNode) node0.getChildAt(m);
						asicInfo = (AsicInfo) asicBase.getUserObject();
						asicInfo.setSelected(false);
						asicInfo.resetSelectedChildCount();
						asicInfo.setSparse(true);
					    } else
						asicBase = node0;

					    // Type 1 HBAs of categories 2, 4 and 5 that have a port-list link are
					    // toggled through that linked port instead of their child port nodes; the
					    // ancestors are then repainted up to the root.
					    if ((batchOpType == 1)
						    && ((hba.getHbaCategory() == 2) || (hba.getHbaCategory() == 4)
						    || (hba.getHbaCategory() == 5))
						    && (hba.getPortListLink() != null)) {
						if (hba.isMultiAsic())
						    asicInfo.getPortListLink().setSelected(false);
						else
						    hba.getPortListLink().setSelected(false);

						parentNode = asicBase;

						while (parentNode != null) {
						    treeModel.nodeChanged(parentNode);

						    parentNode = (DefaultMutableTreeNode) parentNode.getParent();
						}
					    } else {
						// All other HBAs change each child port and repaint the path from that
						// port up to the root.
						for (int p = 0; p < asicBase.getChildCount(); p++) {
						    DefaultMutableTreeNode node2 = (DefaultMutableTreeNode) asicBase.getChildAt(p);
						    Port port = (Port) node2.getUserObject();
						    port.setSelected(false);

						    parentNode = node2;

						    while (parentNode != null) {
							treeModel.nodeChanged(parentNode);

							parentNode = (DefaultMutableTreeNode) parentNode.getParent();
						    }
						}
					    }
					}
				    }
				}
			    }
			} else {
			    san.setSelected(true);
			    san.setSparse(false);
			    // Selecting everything sets each count to its child count, so no level is sparse
			    // afterwards.
			    san.setSelectedChildCount(rootNode.getChildCount());

			    for (i = 0; i < groupCount; i++) {
				if (showHostGroupsCheckbox.isSelected()) {
				    currentNode = (DefaultMutableTreeNode) rootNode.getChildAt(i);
				    groupInfo = (HostGroupInfo) currentNode.getUserObject();
				    groupInfo.setSelected(true);
				    groupInfo.setSelectedChildCount(currentNode.getChildCount());
				    groupInfo.setSparse(false);
				} else {
				    currentNode = rootNode;
				}

				for (j = 0; j < currentNode.getChildCount(); j++) {
				    DefaultMutableTreeNode node = (DefaultMutableTreeNode) currentNode.getChildAt(j);
				    host = (Host) node.getUserObject();
				    host.setSelected(true);
				    host.setSelectedChildCount(node.getChildCount());
				    host.setSparse(false);

				    for (k = 0; k < node.getChildCount(); k++) {
					DefaultMutableTreeNode node0 = (DefaultMutableTreeNode) node.getChildAt(k);
					hba = (Hba) node0.getUserObject();
					hba.setSelected(true);
					hba.setSelectedChildCount(node0.getChildCount());
					hba.setSparse(false);

					if (batchOpType == 1) {
					    if ((hba.getHbaCategory() == 2) || (hba.getHbaCategory() == 4)
						    || (hba.getHbaCategory() == 5)) {
						match = 2;
					    } else {
						match = 3;
					    }
					} else if (batchOpType == 3) {
					    match = 3;
					} else if ((driverName.equals("lpfc.linux.80")) || (driverName.equals("lpfc.linux.820"))
						|| (driverName.equals("lpfc.linux.828")) || (driverName.equals("lpfc.linux.8x")))
					    match = 1;
					else
					    match = 3;

					int asicCount;
					if (hba.isMultiAsic())
					    asicCount = node0.getChildCount();
					else
					    asicCount = 1;

					DefaultMutableTreeNode asicBase;

					for (int m = 0; m < asicCount; m++) {
					    if (hba.isMultiAsic()) {
						asicBase = (DefaultMutableTreeNode) node0.getChildAt(m);
						asicInfo = (AsicInfo) asicBase.getUserObject();
						asicInfo.setSelected(true);
						asicInfo.setSelectedChildCount(asicBase.getChildCount());
						asicInfo.setSparse(false);
					    } else
						asicBase = node0;

					    if ((batchOpType == 1)
						    && ((hba.getHbaCategory() == 2) || (hba.getHbaCategory() == 4)
						    || (hba.getHbaCategory() == 5))
						    && (hba.getPortListLink() != null)) {
						if (hba.isMultiAsic())
						    asicInfo.getPortListLink().setSelected(true);
						else
						    hba.getPortListLink().setSelected(true);

						parentNode = asicBase;

						while (parentNode != null) {
						    treeModel.nodeChanged(parentNode);

						    parentNode = (DefaultMutableTreeNode) parentNode.getParent();
						}
					    } else {
						for (int p = 0; p < asicBase.getChildCount(); p++) {
						    DefaultMutableTreeNode node2 = (DefaultMutableTreeNode) asicBase.getChildAt(p);
						    Port port = (Port) node2.getUserObject();
						    port.setSelected(true);

						    parentNode = node2;

						    while (parentNode != null) {
							treeModel.nodeChanged(parentNode);

							parentNode = (DefaultMutableTreeNode) parentNode.getParent();
						    }
						}
					    }
					}
				    }
				}
			    }
			}
		    }

		    // A group click flips the group and everything under it, then calls toggleHostNode for
		    // each host so copies of those hosts in other groups follow.
		    if (selectedNode.getUserObject() instanceof HostGroupInfo) {
			currentNode = selectedNode;
			groupInfo = (HostGroupInfo) currentNode.getUserObject();

			String groupName = groupInfo.getGroupName();

			// The state before the flip is kept for toggleHostNode, which uses it to choose
			// between clearing and selecting.
			boolean olderSelection = groupInfo.isSelected();

			if (groupInfo.isSelected()) {
			    groupInfo.setSelected(false);
			    groupInfo.resetSelectedChildCount();
			    san.decrementSelectedChildCount();

			    // unselect all host nodes
			    for (j = 0; j < currentNode.getChildCount(); j++) {
				DefaultMutableTreeNode node = (DefaultMutableTreeNode) currentNode.getChildAt(j);
				host = (Host) node.getUserObject();
				host.setSelected(false);
				host.resetSelectedChildCount();

				// unselect all hba nodes
				for (k = 0; k < node.getChildCount(); k++) {
				    DefaultMutableTreeNode node0 = (DefaultMutableTreeNode) node.getChildAt(k);
				    hba = (Hba) node0.getUserObject();
				    hba.setSelected(false);
				    hba.resetSelectedChildCount();
				    hba.setSparse(true);

				    if (batchOpType == 1) {
					if ((hba.getHbaCategory() == 2) || (hba.getHbaCategory() == 4)
						|| (hba.getHbaCategory() == 5)) {
					    match = 2;
					} else {
					    match = 3;
					}
				    } else if (batchOpType == 3) {
					match = 3;
				    } else if ((driverName.equals("lpfc.linux.80")) || (driverName.equals("lpfc.linux.820"))
					    || (driverName.equals("lpfc.linux.828")) || (driverName.equals("lpfc.linux.8x")))
					match = 1;
				    else
					match = 3;

				    int asicCount;
				    if (hba.isMultiAsic())
					asicCount = node0.getChildCount();
				    else
					asicCount = 1;

				    DefaultMutableTreeNode asicBase;

				    for (int m = 0; m < asicCount; m++) {
					if (hba.isMultiAsic()) {
					    asicBase = (DefaultMutableTreeNode) node0.getChildAt(m);
					    asicInfo = (AsicInfo) asicBase.getUserObject();
					    asicInfo.setSelected(false);
					    asicInfo.resetSelectedChildCount();
					    asicInfo.setSparse(true);
					} else
					    asicBase = node0;

					if ((batchOpType == 1)
						&& ((hba.getHbaCategory() == 2) || (hba.getHbaCategory() == 4)
						|| (hba.getHbaCategory() == 5))
						&& (hba.getPortListLink() != null)) {
					    if (hba.isMultiAsic())
						asicInfo.getPortListLink().setSelected(false);
					    else
						hba.getPortListLink().setSelected(false);
					}

					// unselect all ports
					for (int p = 0; p < asicBase.getChildCount(); p++) {
					    DefaultMutableTreeNode node2 = (DefaultMutableTreeNode) asicBase.getChildAt(p);
					    Port port = (Port) node2.getUserObject();
					    port.setSelected(false);
					}
				    }
				}
			    }
			} else {
			    // currently not selected
			    groupInfo.setSelected(true);
			    groupInfo.setSelectedChildCount(currentNode.getChildCount());
			    // The root counts selected groups, so it gains one for this group.
			    san.incrementSelectedChildCount();

			    // select all host nodes
			    for (j = 0; j < currentNode.getChildCount(); j++) {
				DefaultMutableTreeNode node = (DefaultMutableTreeNode) currentNode.getChildAt(j);
				host = (Host) node.getUserObject();
				host.setSelected(true);
				host.setSelectedChildCount(node.getChildCount());
				host.setSparse(false);

				// select all hba nodes
				for (k = 0; k < node.getChildCount(); k++) {
				    DefaultMutableTreeNode node0 = (DefaultMutableTreeNode) node.getChildAt(k);
				    hba = (Hba) node0.getUserObject();
				    hba.setSelected(true);
				    hba.setSelectedChildCount(node0.getChildCount());
				    hba.setSparse(false);

				    if (batchOpType == 1) {
					if ((hba.getHbaCategory() == 2) || (hba.getHbaCategory() == 4)
						|| (hba.getHbaCategory() == 5)) {
					    match = 2;
					} else {
					    match = 3;
					}
				    } else if (batchOpType == 3) {
					match = 3;
				    } else if ((driverName.equals("lpfc.linux.80")) || (driverName.equals("lpfc.linux.820"))
					    || (driverName.equals("lpfc.linux.828")) || (driverName.equals("lpfc.linux.8x")))
					match = 1;
				    else
					match = 3;

				    int asicCount;
				    if (hba.isMultiAsic())
					asicCount = node0.getChildCount();
				    else
					asicCount = 1;

				    DefaultMutableTreeNode asicBase;

				    for (int m = 0; m < asicCount; m++) {
					if (hba.isMultiAsic()) {
					    asicBase = (DefaultMutableTreeNode) node0.getChildAt(m);
					    asicInfo = (AsicInfo) asicBase.getUserObject();
					    asicInfo.setSelected(true);
					    asicInfo.setSelectedChildCount(asicBase.getChildCount());
					    asicInfo.setSparse(false);
					} else
					    asicBase = node0;

					if ((batchOpType == 1)
						&& ((hba.getHbaCategory() == 2) || (hba.getHbaCategory() == 4)
						|| (hba.getHbaCategory() == 5))
						&& (hba.getPortListLink() != null)) {
					    if (hba.isMultiAsic())
						asicInfo.getPortListLink().setSelected(true);
					    else
						hba.getPortListLink().setSelected(true);
					}

					for (int p = 0; p < asicBase.getChildCount(); p++) {
					    DefaultMutableTreeNode node2 = (DefaultMutableTreeNode) asicBase.getChildAt(p);
					    Port port = (Port) node2.getUserObject();
					    port.setSelected(true);
					}
				    }
				}
			    }
			}

			// Root flags are recomputed from its count: selected when any child is selected,
			// sparse while fewer than all are.
			if (san.getSelectedChildCount() == 0)
			    san.setSelected(false);
			else
			    san.setSelected(true);

			if (san.getSelectedChildCount() < rootNode.getChildCount())
			    san.setSparse(true);
			else
			    san.setSparse(false);

			if (groupInfo.getSelectedChildCount() < currentNode.getChildCount())
			    groupInfo.setSparse(true);
			else
			    groupInfo.setSparse(false);

			// refresh the group node and all its parents
			parentNode = currentNode;
			// Repaints the group and each ancestor up to the root.
			while (parentNode != null) {
			    treeModel.nodeChanged(parentNode);

			    parentNode = (DefaultMutableTreeNode) parentNode.getParent();
			}

			/* Select or unselect all host elements */
			groupCount = rootNode.getChildCount();
			for (i = 0; i < currentNode.getChildCount(); i++) {
			    DefaultMutableTreeNode node = (DefaultMutableTreeNode) currentNode.getChildAt(i);
			    host = (Host) node.getUserObject();

			    // The group name makes toggleHostNode skip this group, whose hosts were already
			    // changed above.
			    toggleHostNode(node, groupName, olderSelection);
			}
		    }

		    /* Check to see if an entire Host needs to be unselected/selected */
		    if (selectedNode.getUserObject() instanceof Host) {
			host = (Host) selectedNode.getUserObject();
			// A host click passes no group name, so toggleHostNode flips every copy of this host
			// in every group, the clicked one included.
			toggleHostNode(selectedNode, null, host.isSelected());
		    }

		    // HBA clicks are ignored for the Linux driver names, whose updates apply to whole
		    // hosts.
		    if ((selectedNode.getUserObject() instanceof Hba)
			    && ((!driverName.equals("lpfc.linux.80")) && (!driverName.equals("lpfc.linux.820"))
				    && (!driverName.equals("lpfc.linux.828")) && (!driverName.equals("lpfc.linux.8x")))) {
			currentNode = selectedNode;
			hba = (Hba) currentNode.getUserObject();
			// The HBA is identified by its serial number and the host name above it, because each
			// group holds its own HBA object for the same adapter.
			String sn = hba.getSerialNumber();
			String h = ((Host) (((DefaultMutableTreeNode) currentNode.getParent()).getUserObject())).getHostName();

			if (batchOpType == 1) {
			    if ((hba.getHbaCategory() == 2) || (hba.getHbaCategory() == 4)
				    || (hba.getHbaCategory() == 5)) {
				match = 2;
			    } else {
				match = 3;
			    }
			} else if (batchOpType == 3) {
			    match = 3;
			} else if ((driverName.equals("lpfc.linux.80")) || (driverName.equals("lpfc.linux.820"))
				|| (driverName.equals("lpfc.linux.828")) || (driverName.equals("lpfc.linux.8x")))
			    match = 1;
			else
			    match = 3;

			// Recorded once, so every copy of this HBA in every group moves to the same new state.
			boolean olderSelection = hba.isSelected();

			if (showHostGroupsCheckbox.isSelected())
			    groupCount = rootNode.getChildCount();
			else
			    groupCount = 1;

			// for each group
			for (i = 0; i < groupCount; i++) {
			    boolean found = false;

			    if (showHostGroupsCheckbox.isSelected()) {
				currentNode = (DefaultMutableTreeNode) rootNode.getChildAt(i);
				groupInfo = (HostGroupInfo) currentNode.getUserObject();
			    } else {
				currentNode = rootNode;
			    }

			    // for each host
			    for (j = 0; ((j < currentNode.getChildCount()) && !found); j++) {
				// found stops the host and HBA loops once this group's copy is handled; the group
				// loop still goes on so copies in other groups change too.
				DefaultMutableTreeNode node = (DefaultMutableTreeNode) currentNode.getChildAt(j);
				host = (Host) node.getUserObject();

				if (host.getHostName().equals(h)) {
				    /* Yeah, we found the host */
				    for (k = 0; ((k < node.getChildCount()) && !found); k++) {
					DefaultMutableTreeNode node0 = (DefaultMutableTreeNode) node.getChildAt(k);
					hba = (Hba) node0.getUserObject();

					if (hba.getSerialNumber().equals(sn)) {
					    int asicCount;
					    if (hba.isMultiAsic())
						asicCount = node0.getChildCount();
					    else
						asicCount = 1;

					    DefaultMutableTreeNode asicBase;

					    /* Yeah, we found the hba */
					    if (olderSelection) {
						// Deselecting clears the HBA, then subtracts it from its host; a host
						// dropping to 0 subtracts from its group, and a group at 0 from the root.
						hba.setSelected(false); // hba
						hba.resetSelectedChildCount();

						host.decrementSelectedChildCount(); // host

						// With groups hidden, hosts are the root's children, so a host reaching 0
						// subtracts directly from the root.
						if (showHostGroupsCheckbox.isSelected()) {
						    if (host.getSelectedChildCount() == 0)
							groupInfo.decrementSelectedChildCount(); // group
						    if (groupInfo.getSelectedChildCount() == 0)
							san.decrementSelectedChildCount(); // san
						} else {
						    if (host.getSelectedChildCount() == 0)
							san.decrementSelectedChildCount(); // san
						}

						for (int m = 0; m < asicCount; m++) {
						    if (hba.isMultiAsic()) {
							asicBase = (DefaultMutableTreeNode) node0.getChildAt(m);
							asicInfo = (AsicInfo) asicBase.getUserObject();
							asicInfo.setSelected(false);
							asicInfo.resetSelectedChildCount();
						    } else
							asicBase = node0;

						    if ((batchOpType == 1)
							    && ((hba.getHbaCategory() == 2) || (hba.getHbaCategory() == 4)
							    || (hba.getHbaCategory() == 5))
							    && (hba.getPortListLink() != null)) {
							if (hba.isMultiAsic())
							    asicInfo.getPortListLink().setSelected(false);
							else
							    hba.getPortListLink().setSelected(false);
						    }

						    for (int p = 0; p < asicBase.getChildCount(); p++) {
							DefaultMutableTreeNode node2 = (DefaultMutableTreeNode) asicBase.getChildAt(p);
							Port port = (Port) node2.getUserObject();

							port.setSelected(false);

							treeModel.nodeChanged(node2);
						    }
						}
					    } else {
						// Selecting sets the HBA's count to its child count, and a host going from
						// 0 to 1 adds to its group, and a group at 1 to the root.
						hba.setSelected(true); // hba
						hba.setSelectedChildCount(node0.getChildCount());
						host.incrementSelectedChildCount(); // host

						if (showHostGroupsCheckbox.isSelected()) {
						    if (host.getSelectedChildCount() == 1)
							groupInfo.incrementSelectedChildCount(); // group
						    if (groupInfo.getSelectedChildCount() == 1)
							san.incrementSelectedChildCount(); // san
						} else {
						    if (host.getSelectedChildCount() == 1)
							san.incrementSelectedChildCount(); // san
						}

						for (int m = 0; m < asicCount; m++) {
						    if (hba.isMultiAsic()) {
							asicBase = (DefaultMutableTreeNode) node0.getChildAt(m);
							asicInfo = (AsicInfo) asicBase.getUserObject();
							asicInfo.setSelected(true);
							asicInfo.setSelectedChildCount(asicBase.getChildCount());
						    } else
							asicBase = node0;

						    if ((batchOpType == 1)
							    && ((hba.getHbaCategory() == 2) || (hba.getHbaCategory() == 4)
							    || (hba.getHbaCategory() == 5))
							    && (hba.getPortListLink() != null)) {
							if (hba.isMultiAsic())
							    asicInfo.getPortListLink().setSelected(true);
							else
							    hba.getPortListLink().setSelected(true);
						    }

						    for (int p = 0; p < asicBase.getChildCount(); p++) {
							DefaultMutableTreeNode node2 = (DefaultMutableTreeNode) asicBase.getChildAt(p);
							Port port = (Port) node2.getUserObject();

							port.setSelected(true);

							treeModel.nodeChanged(node2);
						    }
						}
					    }

					    // After the counts change, each level is selected when its count is above
					    // 0 and sparse when its count is below its number of children; for example
					    // a host with 2 HBAs and 1 selected is selected and sparse.
					    if (san.getSelectedChildCount() == 0) // san
						san.setSelected(false);
					    else
						san.setSelected(true);

					    if (showHostGroupsCheckbox.isSelected())
						if (groupInfo.getSelectedChildCount() == 0) // group
						    groupInfo.setSelected(false);
						else
						    groupInfo.setSelected(true);

					    if (host.getSelectedChildCount() == 0) // host
						host.setSelected(false);
					    else
						host.setSelected(true);

					    if (san.getSelectedChildCount() < rootNode.getChildCount())
						san.setSparse(true); // san
					    else
						san.setSparse(false);

					    if (showHostGroupsCheckbox.isSelected())
						if (groupInfo.getSelectedChildCount() < currentNode.getChildCount())
						    groupInfo.setSparse(true); // group
						else
						    groupInfo.setSparse(false);

					    if (host.getSelectedChildCount() < node.getChildCount())
						host.setSparse(true); // host
					    else
						host.setSparse(false);

					    if (hba.getSelectedChildCount() < node0.getChildCount())
						hba.setSparse(true); // hba
					    else
						hba.setSparse(false);

					    // Repaints from the HBA node up to the root.
					    parentNode = node0;
					    while (parentNode != null) {
						treeModel.nodeChanged(parentNode);

						parentNode = (DefaultMutableTreeNode) parentNode.getParent();
					    }

					    found = true;
					}
				    }
				}
			    }
			}
		    }

		    // ASIC clicks follow the same pattern as HBA clicks one level lower, and are ignored
		    // for the Linux driver names.
		    if ((selectedNode.getUserObject() instanceof AsicInfo)
			    && ((!driverName.equals("lpfc.linux.80")) && (!driverName.equals("lpfc.linux.820"))
				    && (!driverName.equals("lpfc.linux.828")) && (!driverName.equals("lpfc.linux.8x")))) {
			asicNode = selectedNode;
			asicInfo = (AsicInfo) asicNode.getUserObject();
			// The ASIC is matched by its text under the HBA with the same serial and host name, so
			// each group's copy is found.
			String ai = asicInfo.toString();
			currentNode = (DefaultMutableTreeNode) asicNode.getParent();
			hba = (Hba) currentNode.getUserObject();
			String sn = hba.getSerialNumber();
			String h = ((Host) (((DefaultMutableTreeNode) currentNode.getParent()).getUserObject())).getHostName();

			if (batchOpType == 1) {
			    if ((hba.getHbaCategory() == 2) || (hba.getHbaCategory() == 4)
				    || (hba.getHbaCategory() == 5)) {
				match = 2;
			    } else {
				match = 3;
			    }
			} else if (batchOpType == 3) {
			    match = 3;
			} else if ((driverName.equals("lpfc.linux.80")) || (driverName.equals("lpfc.linux.820"))
				|| (driverName.equals("lpfc.linux.828")) || (driverName.equals("lpfc.linux.8x")))
			    match = 1;
			else
			    match = 3;

			boolean olderSelection = asicInfo.isSelected();

			if (showHostGroupsCheckbox.isSelected())
			    groupCount = rootNode.getChildCount();
			else
			    groupCount = 1;

			// for each group
			for (i = 0; i < groupCount; i++) {
			    boolean found = false;

			    if (showHostGroupsCheckbox.isSelected()) {
				currentNode = (DefaultMutableTreeNode) rootNode.getChildAt(i);
				groupInfo = (HostGroupInfo) currentNode.getUserObject();
			    } else {
				currentNode = rootNode;
			    }

			    // for each host
			    for (j = 0; ((j < currentNode.getChildCount()) && !found); j++) {
				DefaultMutableTreeNode node = (DefaultMutableTreeNode) currentNode.getChildAt(j);
				host = (Host) node.getUserObject();

				if (host.getHostName().equals(h)) {
				    /* Yeah, we found the host */
				    for (k = 0; ((k < node.getChildCount()) && !found); k++) {
					DefaultMutableTreeNode node0 = (DefaultMutableTreeNode) node.getChildAt(k);
					hba = (Hba) node0.getUserObject();

					DefaultMutableTreeNode asicBase;

					if (hba.getSerialNumber().equals(sn)) {
					    /* Yeah, we found the hba */
					    for (int m = 0; ((m < node0.getChildCount()) && !found); m++) {
						asicNode = (DefaultMutableTreeNode) node0.getChildAt(m);
						asicInfo = (AsicInfo) asicNode.getUserObject();

						if (asicInfo.toString().equals(ai)) {
						    /* Yeah, found the asic */
						    asicBase = asicNode;
						    if (olderSelection) {
							asicInfo.setSelected(false); // asic
							asicInfo.resetSelectedChildCount();

							// The HBA counts selected ASICs, so removing one ASIC subtracts one;
							// only an HBA reaching 0 subtracts from the host.
							hba.decrementSelectedChildCount(); // hba

							if (hba.getSelectedChildCount() == 0)
							    host.decrementSelectedChildCount(); // host

							if (showHostGroupsCheckbox.isSelected()) {
							    if (host.getSelectedChildCount() == 0)
								groupInfo.decrementSelectedChildCount(); // group
							    if (groupInfo.getSelectedChildCount() == 0)
								san.decrementSelectedChildCount(); // san
							} else {
							    if (host.getSelectedChildCount() == 0)
								san.decrementSelectedChildCount(); // san
							}

							if ((batchOpType == 1)
								&& ((hba.getHbaCategory() == 2) || (hba.getHbaCategory() == 4)
								|| (hba.getHbaCategory() == 5))
								&& (hba.getPortListLink() != null))
							    asicInfo.getPortListLink().setSelected(false);

							// for each port
							for (int p = 0; p < asicBase.getChildCount(); p++) {
							    DefaultMutableTreeNode node2 = (DefaultMutableTreeNode) asicBase.getChildAt(p);
							    Port port = (Port) node2.getUserObject();

							    port.setSelected(false);

							    treeModel.nodeChanged(node2);
							}
						    } else {
							asicInfo.setSelected(true); // asic
							asicInfo.setSelectedChildCount(asicBase.getChildCount());

							hba.incrementSelectedChildCount(); // hba

							// Only the first selected ASIC of an HBA, bringing it to 1, adds the
							// HBA to its host's count.
							if (hba.getSelectedChildCount() == 1) {
							    host.incrementSelectedChildCount(); // host

							    if (showHostGroupsCheckbox.isSelected()) {
								if (host.getSelectedChildCount() == 1)
								    groupInfo.incrementSelectedChildCount(); // group
								if (groupInfo.getSelectedChildCount() == 1)
								    san.incrementSelectedChildCount(); // san
							    } else {
								if (host.getSelectedChildCount() == 1)
								    san.incrementSelectedChildCount(); // san
							    }
							}

							if ((batchOpType == 1)
								&& ((hba.getHbaCategory() == 2) || (hba.getHbaCategory() == 4)
								|| (hba.getHbaCategory() == 5))
								&& (hba.getPortListLink() != null))
							    asicInfo.getPortListLink().setSelected(true);

							// for each port
							for (int p = 0; p < asicBase.getChildCount(); p++) {
							    DefaultMutableTreeNode node2 = (DefaultMutableTreeNode) asicBase.getChildAt(p);
							    Port port = (Port) node2.getUserObject();

							    port.setSelected(true);

							    treeModel.nodeChanged(node2);
							}
						    }

						    if (san.getSelectedChildCount() == 0) // san
							san.setSelected(false);
						    else
							san.setSelected(true);

						    if (showHostGroupsCheckbox.isSelected())
							if (groupInfo.getSelectedChildCount() == 0) // group
							    groupInfo.setSelected(false);
							else
							    groupInfo.setSelected(true);

						    if (host.getSelectedChildCount() == 0) // host
							host.setSelected(false);
						    else
							host.setSelected(true);

						    // adjust parents
						    if (hba.getSelectedChildCount() == 0) // hba
							hba.setSelected(false);
						    else
							hba.setSelected(true);

						    if (san.getSelectedChildCount() < rootNode.getChildCount())
							san.setSparse(true); // san
						    else
							san.setSparse(false);

						    if (showHostGroupsCheckbox.isSelected())
							if (groupInfo.getSelectedChildCount() < currentNode.getChildCount())
							    groupInfo.setSparse(true); // group
							else
							    groupInfo.setSparse(false);

						    if (host.getSelectedChildCount() < node.getChildCount())
							host.setSparse(true); // host
						    else
							host.setSparse(false);

						    if (hba.getSelectedChildCount() < node0.getChildCount())
							hba.setSparse(true); // hba
						    else
							hba.setSparse(false);

						    // The ASIC is sparse when only some of its ports are selected.
						    if (asicInfo.getSelectedChildCount() < asicNode.getChildCount())
							asicInfo.setSparse(true); // asic
						    else
							asicInfo.setSparse(false);

						    parentNode = asicNode;
						    while (parentNode != null) {
							treeModel.nodeChanged(parentNode);

							parentNode = (DefaultMutableTreeNode) parentNode.getParent();
						    }

						    found = true;
						}
					    }
					}
				    }
				}
			    }
			}
		    }

		    if (selectedNode.getUserObject() instanceof Port) {
			// The HBA feature query must succeed; a nonzero result abandons the click with nothing
			// changed.
			if (rmapi.RmGetHbaFeature(((Port) selectedNode.getUserObject()).getProxyAddress(),
				((Port) selectedNode.getUserObject()).getPortWWN(), feature, 400) != 0)
			    return;

			// Ports of type 3, of type 1 HBAs with feature 0x01, and of the Linux driver names are
			// not toggled one by one; for them the click does nothing.
			if ((batchOpType == 3)
				|| ((batchOpType == 1) && (feature.getHbaFeature() == 0x01))
				|| (driverName.equals("lpfc.linux.80")) || (driverName.equals("lpfc.linux.820"))
				|| (driverName.equals("lpfc.linux.828")) || (driverName.equals("lpfc.linux.8x")))
			    ;
			else {
			    currentNode = selectedNode;

			    Port port = (Port) currentNode.getUserObject();
			    // The port is matched by WWN in every group, since the same Port object is shown
			    // under every group where its host appears.
			    wwn = port.getPortWWN();

			    /* First toggle the node */
			    if (port.isSelected())
				port.setSelected(false);
			    else
				port.setSelected(true);

			    /* Find relatives to update state */
			    boolean olderSelection = port.isSelected();

			    // The port's state was already flipped, so this value is the new state: false
			    // means the port was just deselected.
			    if (showHostGroupsCheckbox.isSelected())
				groupCount = rootNode.getChildCount();
			    else
				groupCount = 1;

			    // Searches each group for a port with this WWN to update that group's counts;
			    // found ends the host and HBA loops in a group after the first match.
			    for (int z0 = 0; z0 < groupCount; z0++) {
				boolean found = false;

				if (showHostGroupsCheckbox.isSelected()) {
				    currentNode = (DefaultMutableTreeNode) rootNode.getChildAt(z0);
				    groupInfo = (HostGroupInfo) currentNode.getUserObject();
				} else {
				    currentNode = rootNode;
				}

				for (int z1 = 0; ((z1 < currentNode.getChildCount()) && !found); z1++) {
				    host = (Host) ((DefaultMutableTreeNode) currentNode.getChildAt(z1)).getUserObject();
				    DefaultMutableTreeNode node = (DefaultMutableTreeNode) currentNode.getChildAt(z1);

				    /* Traverse hbas and nodes under that are attached directly to the host */
				    for (int z3 = 0; ((z3 < node.getChildCount()) && !found); z3++) {
					hba = (Hba) ((DefaultMutableTreeNode) node.getChildAt(z3)).getUserObject();
					DefaultMutableTreeNode node0 = (DefaultMutableTreeNode) node.getChildAt(z3);

					int asicCount;
					if (hba.isMultiAsic())
					    asicCount = node0.getChildCount();
					else
					    asicCount = 1;

					DefaultMutableTreeNode asicBase;

					for (int m = 0; m < asicCount; m++) {
					    if (hba.isMultiAsic()) {
						asicBase = (DefaultMutableTreeNode) node0.getChildAt(m);
						asicNode = (DefaultMutableTreeNode) node0.getChildAt(m);
						asicInfo = (AsicInfo) asicNode.getUserObject();
					    } else
						asicBase = node0;

					    for (int z4 = 0; z4 < asicBase.getChildCount(); z4++) {
						DefaultMutableTreeNode currentNode1 = (DefaultMutableTreeNode) asicBase.getChildAt(z4);
						Port p1 = (Port) currentNode1.getUserObject();

						// The first port of each ASIC or HBA resets match, so the last adapter
						// visited decides its value.
						if (z4 == 0) {
						    if (batchOpType == 1) {
							if ((p1.getPortCategory() == 2) || (p1.getPortCategory() == 4)
								|| (hba.getHbaCategory() == 5))
							    match = 2;
							else
							    match = 3;
						    } else if (batchOpType == 3) {
							match = 3;
						    } else if ((driverName.equals("lpfc.linux.80")) || (driverName.equals("lpfc.linux.820"))
							    || (driverName.equals("lpfc.linux.828")) || (driverName.equals("lpfc.linux.8x")))
							match = 1;
						    else
							match = 3;
						}

						if (!p1.getPortWWN().equals(wwn))
						    ; //nothing
						else {
						    // Deselection subtracts one from the ASIC or HBA; a parent reaching 0
						    // passes the subtraction up, through host and group to the root.
						    if (olderSelection == false) {
							if (hba.isMultiAsic()) {
							    asicInfo.decrementSelectedChildCount();
							    if (asicInfo.getSelectedChildCount() == 0) {
								hba.decrementSelectedChildCount();
								if (hba.getSelectedChildCount() == 0) {
								    host.decrementSelectedChildCount();
								    if (showHostGroupsCheckbox.isSelected()) {
									if (host.getSelectedChildCount() == 0)
									    groupInfo.decrementSelectedChildCount();
									if (groupInfo.getSelectedChildCount() == 0)
									    san.decrementSelectedChildCount();
								    } else {
									if (host.getSelectedChildCount() == 0)
									    san.decrementSelectedChildCount();
								    }
								}
							    }
							} else {
							    hba.decrementSelectedChildCount();
							    if (hba.getSelectedChildCount() == 0) {
								host.decrementSelectedChildCount();
								if (showHostGroupsCheckbox.isSelected()) {
								    if (host.getSelectedChildCount() == 0)
									groupInfo.decrementSelectedChildCount();
								    if (groupInfo.getSelectedChildCount() == 0)
									san.decrementSelectedChildCount();
								} else {
								    if (host.getSelectedChildCount() == 0)
									san.decrementSelectedChildCount();
								}
							    }
							}
						    } else {
							// Selection adds one; only a parent reaching 1 passes the addition up,
							// so each level counts selected children, not selected ports.
							if (hba.isMultiAsic()) {
							    asicInfo.incrementSelectedChildCount();
							    if (asicInfo.getSelectedChildCount() == 1) {
								hba.incrementSelectedChildCount();
								if (hba.getSelectedChildCount() == 1) {
								    host.incrementSelectedChildCount();

								    if (showHostGroupsCheckbox.isSelected()) {
									if (host.getSelectedChildCount() == 1)
									    groupInfo.incrementSelectedChildCount();
									if (groupInfo.getSelectedChildCount() == 1)
									    san.incrementSelectedChildCount();
								    } else {
									if (host.getSelectedChildCount() == 1)
									    san.incrementSelectedChildCount();
								    }
								}
							    }
							} else {
							    hba.incrementSelectedChildCount();
							    if (hba.getSelectedChildCount() == 1) {
								host.incrementSelectedChildCount();

								if (showHostGroupsCheckbox.isSelected()) {
								    if (host.getSelectedChildCount() == 1)
									groupInfo.incrementSelectedChildCount();
								    if (groupInfo.getSelectedChildCount() == 1)
									san.incrementSelectedChildCount();
								} else {
								    if (host.getSelectedChildCount() == 1)
									san.incrementSelectedChildCount();
								}
							    }
							}
						    }

						    found = true;

						    if (san.getSelectedChildCount() == 0) // san
							san.setSelected(false);
						    else
							san.setSelected(true);

						    if (showHostGroupsCheckbox.isSelected())
							if (groupInfo.getSelectedChildCount() == 0) // group
							    groupInfo.setSelected(false);
							else
							    groupInfo.setSelected(true);

						    if (host.getSelectedChildCount() == 0) // host
							host.setSelected(false);
						    else
							host.setSelected(true);

						    // hba
						    if (hba.isMultiAsic()) {
							// For multi-ASIC HBAs the ASIC's flag and, for type 1 category 2
							// adapters, its port-list link follow its count.
							if (asicInfo.getSelectedChildCount() == 0) {
							    asicInfo.setSelected(false);

							    if ((batchOpType == 1) && (hba.getHbaCategory() == 2)
								    && (asicInfo.getPortListLink() != null))
								asicInfo.getPortListLink().setSelected(false);
							} else {
							    if ((batchOpType == 1) && (hba.getHbaCategory() == 2)
								    && (asicInfo.getPortListLink() != null))
								asicInfo.getPortListLink().setSelected(true);
							    asicInfo.setSelected(true);
							}
						    }

						    // The HBA's flag follows its count, and for type 1 adapters of the
						    // listed categories so does its port-list link.
						    if (hba.getSelectedChildCount() == 0) {
							hba.setSelected(false);

							if ((batchOpType == 1)
								&& ((hba.getHbaCategory() == 2) || (hba.getHbaCategory() == 4)
								|| (hba.getHbaCategory() == 5))
								&& (hba.getPortListLink() != null))
							    hba.getPortListLink().setSelected(false);
						    } else {
							if ((batchOpType == 1)
								&& ((hba.getHbaCategory() == 2) || (hba.getHbaCategory() == 4))
								&& (hba.getPortListLink() != null))
							    hba.getPortListLink().setSelected(true);
							hba.setSelected(true);
						    }

						    if (san.getSelectedChildCount() < rootNode.getChildCount())
							san.setSparse(true); // san
						    else
							san.setSparse(false);

						    if (showHostGroupsCheckbox.isSelected())
							if (groupInfo.getSelectedChildCount() < currentNode.getChildCount())
							    groupInfo.setSparse(true); // group
							else
							    groupInfo.setSparse(false);

						    if (host.getSelectedChildCount() < node.getChildCount())
							host.setSparse(true); // host
						    else
							host.setSparse(false);

						    if (hba.getSelectedChildCount() < node0.getChildCount())
							hba.setSparse(true); // hba
						    else
							hba.setSparse(false);

						    if (hba.isMultiAsic()) {
							if (asicInfo.getSelectedChildCount() < asicNode.getChildCount())
							    asicInfo.setSparse(true);
							else
							    asicInfo.setSparse(false);
						    }

						    // Repaints from the matched port up to the root, then leaves this port
						    // loop.
						    parentNode = currentNode1;

						    while (parentNode != null) {
							treeModel.nodeChanged(parentNode);

							parentNode = (DefaultMutableTreeNode) parentNode.getParent();
						    }
						    break;
						}
					    }
					}
				    }
				}
			    }
			}
		    }
		} else {
		    // Fabric mode: node kinds are San root, HostGroupInfo, Fabric and Port. The same port
		    // can appear in several fabrics or groups, so changes are passed on through
		    // togglePortNode.
		    currentNode = selectedNode;
		    groupInfo = null;
		    new HbaFeature();
		    String groupName = null;

		    // As in host mode, a root click clears or selects every level; here the levels are
		    // groups, fabrics and ports.
		    if (currentNode.getUserObject() instanceof San) {
			if (showHostGroupsCheckbox.isSelected())
			    groupCount = rootNode.getChildCount();
			else
			    groupCount = 1;

			if (san.isSelected()) {
			    san.setSelected(false);
			    san.resetSelectedChildCount();

			    for (i = 0; i < groupCount; i++) {
				if (showHostGroupsCheckbox.isSelected()) {
				    currentNode = (DefaultMutableTreeNode) rootNode.getChildAt(i);
				    groupInfo = (HostGroupInfo) currentNode.getUserObject();
				    groupInfo.setSelected(false);
				    groupInfo.resetSelectedChildCount();
				    groupInfo.setSparse(true);
				} else {
				    currentNode = rootNode;
				}

				for (j = 0; j < currentNode.getChildCount(); j++) {
				    DefaultMutableTreeNode node = (DefaultMutableTreeNode) currentNode.getChildAt(j);
				    Fabric fabric = (Fabric) node.getUserObject();
				    fabric.setSelected(false);
				    fabric.resetSelectedChildCount();
				    fabric.setSparse(true);

				    for (k = 0; k < node.getChildCount(); k++) {
					DefaultMutableTreeNode node0 = (DefaultMutableTreeNode) node.getChildAt(k);
					Port port = (Port) node0.getUserObject();

					port.setSelected(false);

					parentNode = node0;
					while (parentNode != null) {
					    treeModel.nodeChanged(parentNode);

					    parentNode = (DefaultMutableTreeNode) parentNode.getParent();
					}
				    }
				}
			    }
			} else {
			    // Full selection sets each count to its child count.
			    san.setSelected(true);
			    san.setSparse(false);
			    san.setSelectedChildCount(rootNode.getChildCount());

			    for (i = 0; i < groupCount; i++) {
				if (showHostGroupsCheckbox.isSelected()) {
				    currentNode = (DefaultMutableTreeNode) rootNode.getChildAt(i);
				    groupInfo = (HostGroupInfo) currentNode.getUserObject();
				    groupInfo.setSelected(true);
				    groupInfo.setSelectedChildCount(currentNode.getChildCount());
				    groupInfo.setSparse(false);
				} else {
				    currentNode = rootNode;
				}

				for (j = 0; j < currentNode.getChildCount(); j++) {
				    DefaultMutableTreeNode node = (DefaultMutableTreeNode) currentNode.getChildAt(j);
				    Fabric fabric = (Fabric) node.getUserObject();
				    fabric.setSelected(true);
				    fabric.setSelectedChildCount(node.getChildCount());
				    fabric.setSparse(false);

				    for (k = 0; k < node.getChildCount(); k++) {
					DefaultMutableTreeNode node0 = (DefaultMutableTreeNode) node.getChildAt(k);
					Port port = (Port) node0.getUserObject();

					port.setSelected(true);

					parentNode = node0;
					while (parentNode != null) {
					    treeModel.nodeChanged(parentNode);

					    parentNode = (DefaultMutableTreeNode) parentNode.getParent();
					}
				    }
				}
			    }
			}
		    }

		    if (selectedNode.getUserObject() instanceof HostGroupInfo) {
			currentNode = selectedNode;
			groupInfo = (HostGroupInfo) currentNode.getUserObject();

			groupName = groupInfo.getGroupName();

			// The state before the flip decides the direction togglePortNode applies to copies
			// elsewhere.
			boolean olderSelection = groupInfo.isSelected();

			if (groupInfo.isSelected()) {
			    groupInfo.setSelected(false);
			    groupInfo.resetSelectedChildCount();
			    san.decrementSelectedChildCount();

			    for (j = 0; j < currentNode.getChildCount(); j++) {
				DefaultMutableTreeNode node = (DefaultMutableTreeNode) currentNode.getChildAt(j);
				Fabric fabric = (Fabric) node.getUserObject();
				fabric.setSelected(false);
				fabric.resetSelectedChildCount();

				for (k = 0; k < node.getChildCount(); k++) {
				    DefaultMutableTreeNode node0 = (DefaultMutableTreeNode) node.getChildAt(k);
				    Port port = (Port) node0.getUserObject();

				    port.setSelected(false);
				}
			    }
			} else {
			    groupInfo.setSelected(true);
			    // Selecting a group selects every fabric and port under it with full counts, and
			    // adds the group to the root's count.
			    groupInfo.setSelectedChildCount(currentNode.getChildCount());
			    san.incrementSelectedChildCount();

			    for (j = 0; j < currentNode.getChildCount(); j++) {
				DefaultMutableTreeNode node = (DefaultMutableTreeNode) currentNode.getChildAt(j);
				Fabric fabric = (Fabric) node.getUserObject();
				fabric.setSelected(true);
				fabric.setSelectedChildCount(node.getChildCount());
				fabric.setSparse(false);

				for (k = 0; k < node.getChildCount(); k++) {
				    DefaultMutableTreeNode node0 = (DefaultMutableTreeNode) node.getChildAt(k);
				    Port port = (Port) node0.getUserObject();

				    port.setSelected(true);
				}
			    }
			}

			// Root and group flags are recomputed from their counts as in the other branches.
			if (san.getSelectedChildCount() == 0)
			    san.setSelected(false);
			else
			    san.setSelected(true);

			if (san.getSelectedChildCount() < rootNode.getChildCount())
			    san.setSparse(true);
			else
			    san.setSparse(false);

			if (groupInfo.getSelectedChildCount() < currentNode.getChildCount())
			    groupInfo.setSparse(true);
			else
			    groupInfo.setSparse(false);

			currentNode = selectedNode;

			while (currentNode != null) {
			    treeModel.nodeChanged(currentNode);

			    currentNode = (DefaultMutableTreeNode) currentNode.getParent();
			}

			/* Select or unselect all fabric elements */
			for (i = 0; i < selectedNode.getChildCount(); i++) {
			    DefaultMutableTreeNode fabricNode = (DefaultMutableTreeNode) selectedNode.getChildAt(i);
			    Fabric fabric = (Fabric) fabricNode.getUserObject();

			    for (j = 0; j < fabricNode.getChildCount(); j++) {
				// Each port in this group is passed to togglePortNode, which skips this group and
				// changes the matching ports in all other groups.
				DefaultMutableTreeNode portNode = (DefaultMutableTreeNode) fabricNode.getChildAt(j);

				/* Update in batch mode if certain criteria are matched */
				togglePortNode(NODE_TYPE_HOST_GROUP, portNode, groupName, null, olderSelection);
			    }
			}
		    }

		    /* Check to see if an entire Fabric needs to be unselected/selected */
		    if (selectedNode.getUserObject() instanceof Fabric) {
			Fabric fabric;
			DefaultMutableTreeNode fabricNode = selectedNode;

			fabric = (Fabric) fabricNode.getUserObject();
			// The state before the flip decides the direction for matching ports elsewhere.
			boolean olderSelection = fabric.isSelected();

			DefaultMutableTreeNode group = null;
			// With groups shown the parent is a group node and its name limits what togglePortNode
			// skips; otherwise the parent is the root.
			if (showHostGroupsCheckbox.isSelected()) {
			    group = (DefaultMutableTreeNode) fabricNode.getParent();
			    groupInfo = (HostGroupInfo) group.getUserObject();
			    groupName = groupInfo.getGroupName();
			} else
			    group = rootNode;

			/* Select or unselect fabric */
			if (fabric.isSelected()) {
			    // Deselecting a fabric subtracts one from its group; a group reaching 0 subtracts
			    // from the root. Without groups the root loses one directly.
			    fabric.setSelected(false);
			    fabric.resetSelectedChildCount();
			    if (showHostGroupsCheckbox.isSelected()) {
				groupInfo.decrementSelectedChildCount();
				if (groupInfo.getSelectedChildCount() == 0)
				    san.decrementSelectedChildCount(); // san
			    } else
				san.decrementSelectedChildCount();

			    for (j = 0; j < fabricNode.getChildCount(); j++) {
				DefaultMutableTreeNode portNode = (DefaultMutableTreeNode) fabricNode.getChildAt(j);
				Port port = (Port) portNode.getUserObject();

				port.setSelected(false);
			    }
			} else {
			    fabric.setSelected(true);
			    // Selecting sets the fabric's count to its port count; a group reaching 1 adds to
			    // the root.
			    fabric.setSelectedChildCount(fabricNode.getChildCount());
			    if (showHostGroupsCheckbox.isSelected()) {
				groupInfo.incrementSelectedChildCount();
				if (groupInfo.getSelectedChildCount() == 1)
				    san.incrementSelectedChildCount(); // san
			    } else
				san.incrementSelectedChildCount();

			    for (j = 0; j < fabricNode.getChildCount(); j++) {
				DefaultMutableTreeNode portNode = (DefaultMutableTreeNode) fabricNode.getChildAt(j);
				Port port = (Port) portNode.getUserObject();

				port.setSelected(true);
			    }
			}

			if (san.getSelectedChildCount() == 0)
			    san.setSelected(false);
			else
			    san.setSelected(true);

			// Here an empty root is shown as not sparse, unlike a partial selection.
			if (san.getSelectedChildCount() < rootNode.getChildCount()) {
			    if (san.getSelectedChildCount() == 0)
				san.setSparse(false);
			    else
				san.setSparse(true);
			} else
			    san.setSparse(false);

			if (showHostGroupsCheckbox.isSelected())
			    if (groupInfo.getSelectedChildCount() == 0) // group
				groupInfo.setSelected(false);
			    else
				groupInfo.setSelected(true);

			if (showHostGroupsCheckbox.isSelected())
			    if (groupInfo.getSelectedChildCount() < group.getChildCount()) // group
				groupInfo.setSparse(true);
			    else
				groupInfo.setSparse(false);

			if (fabric.getSelectedChildCount() == 0) // fabric
			    fabric.setSelected(false);
			else
			    fabric.setSelected(true);

			if (fabric.getSelectedChildCount() < fabricNode.getChildCount()) // fabric
			    fabric.setSparse(true);
			else
			    fabric.setSparse(false);

			currentNode = selectedNode;
			while (currentNode != null) {
			    treeModel.nodeChanged(currentNode);

			    currentNode = (DefaultMutableTreeNode) currentNode.getParent();
			}

			// set from the first port: skip ports whose serial number or host name was already handled
			boolean serialMatch = false;
			boolean hostMatch = false;

			ArrayList nameList = new ArrayList();

			/* Traverse ports and nodes under that are attached directly to the fabric */
			for (int z2 = 0; z2 < selectedNode.getChildCount(); z2++) {
			    // Each port under the clicked fabric is passed to togglePortNode, which skips this
			    // fabric and changes matching ports in other fabrics.
			    currentNode = (DefaultMutableTreeNode) selectedNode.getChildAt(z2);
			    Port p1 = (Port) currentNode.getUserObject();

			    // The first port decides the match kind for this whole fabric: host name for the
			    // Linux driver names, serial number for type 1 categories 2, 4 and 5.
			    if (z2 == 0) {
				if (batchOpType == 1) {
				    if ((p1.getPortCategory() == 2) || (p1.getPortCategory() == 4)
					    || (p1.getPortCategory() == 5)) {
					serialMatch = true;
					match = 2;
				    } else {
					match = 3;
				    }
				} else if (batchOpType == 3) {
				    match = 3;
				} else if ((driverName.equals("lpfc.linux.80")) || (driverName.equals("lpfc.linux.820"))
					|| (driverName.equals("lpfc.linux.828")) || (driverName.equals("lpfc.linux.8x"))) {
				    hostMatch = true;
				    match = 1;
				} else
				    match = 3;
			    }

			    boolean duplicate = false;

			    // With host matching, a second port of an already handled host is skipped, since
			    // togglePortNode already changed every port of that host.
			    if (hostMatch) {
				for (int m = 0; ((m < nameList.size()) && !duplicate); m++) {
				    if (((String) nameList.get(m)).equals(p1.getHostName()))
					duplicate = true;
				}
				if (duplicate)
				    continue;
			    }

			    // With serial matching, ports of an adapter already handled are skipped the same
			    // way.
			    if (serialMatch) {
				for (int m = 0; ((m < nameList.size()) && !duplicate); m++) {
				    if (((String) nameList.get(m)).equals(p1.getSerialNumber()))
					duplicate = true;
				}

				if (duplicate)
				    continue;
			    }

			    togglePortNode(NODE_TYPE_FABRIC, currentNode, groupName, fabric.getFabricName(), olderSelection);

			    if (hostMatch) {
				nameList.add(p1.getHostName());
			    } else if (serialMatch) {
				nameList.add(p1.getSerialNumber());
			    }
			}
		    }

		    /* Check to see if an entire port needs to be unselected/selected */
		    if (selectedNode.getUserObject() instanceof Port) {
			// A port click in fabric mode changes this port and its fabric, group and root counts,
			// then lets togglePortNode update the matching ports elsewhere.
			Fabric fabric;
			Port port = null;
			DefaultMutableTreeNode portNode = selectedNode;
			DefaultMutableTreeNode group = null;

			port = (Port) portNode.getUserObject();
			// The state before the flip is passed on as the direction for matches.
			boolean olderSelection = port.isSelected();

			DefaultMutableTreeNode fabricNode = (DefaultMutableTreeNode) portNode.getParent();
			fabric = (Fabric) fabricNode.getUserObject();

			if (showHostGroupsCheckbox.isSelected()) {
			    group = (DefaultMutableTreeNode) fabricNode.getParent();
			    groupInfo = (HostGroupInfo) group.getUserObject();

			    groupName = groupInfo.getGroupName();
			} else
			    group = rootNode;

			/* Select or unselect port */
			if (port.isSelected()) {
			    port.setSelected(false);

			    // The fabric counts selected ports; a fabric reaching 0 subtracts from its group,
			    // and a group at 0 from the root.
			    fabric.decrementSelectedChildCount();
			    if (showHostGroupsCheckbox.isSelected()) {
				if (fabric.getSelectedChildCount() == 0) // fabric
				    groupInfo.decrementSelectedChildCount(); // group
				if (groupInfo.getSelectedChildCount() == 0)
				    san.decrementSelectedChildCount(); // san
			    } else {
				if (fabric.getSelectedChildCount() == 0) {
				    san.decrementSelectedChildCount(); // san
				}
			    }
			} else {
			    // Selection adds one to the fabric; a fabric reaching 1 adds to its group, and a
			    // group at 1 to the root.
			    port.setSelected(true);

			    fabric.incrementSelectedChildCount();
			    if (showHostGroupsCheckbox.isSelected()) {
				if (fabric.getSelectedChildCount() == 1) // fabric
				    groupInfo.incrementSelectedChildCount(); // group
				if (groupInfo.getSelectedChildCount() == 1)
				    san.incrementSelectedChildCount(); // san
			    } else {
				if (fabric.getSelectedChildCount() == 1) {
				    san.incrementSelectedChildCount(); // san
				}
			    }
			}

			if (san.getSelectedChildCount() == 0)
			    san.setSelected(false);
			else
			    san.setSelected(true);

			if (san.getSelectedChildCount() < rootNode.getChildCount())
			    san.setSparse(true);
			else
			    san.setSparse(false);

			// group
			if (showHostGroupsCheckbox.isSelected())
			    if (groupInfo.getSelectedChildCount() == 0) // group
				groupInfo.setSelected(false);
			    else
				groupInfo.setSelected(true);

			// group
			if (showHostGroupsCheckbox.isSelected())
			    if (groupInfo.getSelectedChildCount() < group.getChildCount()) // group
				groupInfo.setSparse(true);
			    else
				groupInfo.setSparse(false);

			if (fabric.getSelectedChildCount() == 0) // fabric
			    fabric.setSelected(false);
			else
			    fabric.setSelected(true);

			if (fabric.getSelectedChildCount() < fabricNode.getChildCount())
			    fabric.setSparse(true);
			else
			    fabric.setSparse(false);

			// Repaints from the fabric up to the root; the port itself is repainted by the tree's
			// own handling.
			currentNode = fabricNode;
			while (currentNode != null) {
			    treeModel.nodeChanged(currentNode);

			    currentNode = (DefaultMutableTreeNode) currentNode.getParent();
			}

			/* Update in batch mode if certain criteria are matched */
			togglePortNode(NODE_TYPE_PORT, portNode, groupName, fabric.getFabricName(), olderSelection);
		    }
		}
	    }
	});

	// After a run the log table follows the tree selection: a host shows its own events, an HBA
	// the events with its WWN, and any other node the full list.
	tree.addTreeSelectionListener(new TreeSelectionListener() {
	    public void valueChanged(TreeSelectionEvent e) {
		DefaultMutableTreeNode node;

		// the log table follows the selection only in view mode (1)
		if (getTreeEditMode() != 1)
		    return;

		// Only the lead path of the new selection is used; clearing the selection gives null and
		// changes nothing.
		TreePath path = e.getNewLeadSelectionPath();

		if (path == null)
		    return;

		node = (DefaultMutableTreeNode) path.getLastPathComponent();

		if (node == null)
		    return;

		if (node.getUserObject() instanceof Host) {
		    Host h = (Host) node.getUserObject();

		    // An unselected host leaves the table as it is, without clearing it.
		    if (!h.isSelected())
			return;

		    while (downloadLogTable.getRowCount() > 0) {
			downloadLogTableModel.removeRow(0);
		    }

		    if (h.isSelected()) {
			for (int i = 0; i < batchLogEventList.size(); i++) {
			    BatchLogEvent ble = (BatchLogEvent) batchLogEventList.get(i);
			    if (ble.getHostName().equals(h.getHostName())) {
				// For a host, events 100 and 101 are left out; every other event with the host's
				// name is shown.
				if ((ble.getEventID() == 100) || (ble.getEventID() == 101))
				    ;
				else
				    addBatchLogTableEntry(ble);
			    }
			}
		    }
		} else if (node.getUserObject() instanceof Hba) {
		    Hba h = (Hba) node.getUserObject();

		    if (!h.isSelected())
			return;

		    while (downloadLogTable.getRowCount() > 0) {
			downloadLogTableModel.removeRow(0);
		    }

		    if (h.isSelected()) {
			for (int i = 0; i < batchLogEventList.size(); i++) {
			    BatchLogEvent ble = (BatchLogEvent) batchLogEventList.get(i);
			    // An HBA shows only events whose port WWN equals the HBA's WWN.
			    Wwn wn = ble.getPortWWN();
			    Wwn hwn = h.getPortWWN();
			    if (wn.isEqual(hwn)) {
				addBatchLogTableEntry(ble);
			    }
			}
		    }
		} else {
		    // Root, group, fabric, ASIC and port nodes all show the whole event list.
		    while (downloadLogTable.getRowCount() > 0) {
			downloadLogTableModel.removeRow(0);
		    }

		    for (int i = 0; i < batchLogEventList.size(); i++) {
			BatchLogEvent ble = (BatchLogEvent) batchLogEventList.get(i);
			addBatchLogTableEntry(ble);
		    }
		}
	    }
	});

	tree.addTreeWillExpandListener(new TreeWillExpandListener() {
	    public void treeWillCollapse(TreeExpansionEvent tee) {
		TreePath path = tee.getPath();
		DefaultMutableTreeNode node = (DefaultMutableTreeNode) path.getLastPathComponent();
	    }

	    public void treeWillExpand(TreeExpansionEvent tee) throws ExpandVetoException {
		TreePath path = tee.getPath();
		DefaultMutableTreeNode node = (DefaultMutableTreeNode) path.getLastPathComponent();
	    }
	});
    }

    /**
     * Rebuilds the tree for a mode or group change: resets port display state, clears the tree and
     * log, inserts every download candidate that passes the group filter, marks all levels fully
     * selected, then subtracts the ports that are not selected.
     */
    public void handleModeOrGroupSwitch(boolean isHostMode) {
	DefaultMutableTreeNode hostBfsNode;
	Host host = null;
	DefaultMutableTreeNode hbaBfsNode;
	Hba hba = null;
	AsicInfo asicInfoObject = null;
	DefaultMutableTreeNode portBfsNode;
	Port port = null;
	DefaultMutableTreeNode asicBfsNode;
	HostGroupInfo hostGroupInfoObject = null;
	DefaultMutableTreeNode fabricBfsNode;
	DefaultMutableTreeNode hostGroupBfsNode;
	int hostGroupCount;
	int i, j, k, m, p;

	//initialize the ports
	for (i = 0; i < this.availablePortList.size(); ++i) {
	    // Every port loses its status and displayed mark and takes the new mode;
	    // insertPortIntoTree marks inserted ports displayed again.
	    Port p2 = (Port) this.availablePortList.get(i);
	    p2.setOpStatus(0);
	    p2.setDisplayed(false);
	    p2.setHostMode(isHostMode);
	}

	//Reset the tree and other components.
	rootNode.removeAllChildren();
	// reload tells the tree that the root's children were removed.
	treeModel.reload();
	while (downloadLogTable.getRowCount() > 0) {
	    downloadLogTableModel.removeRow(0);
	}
	downloadLogTable.setFocusable(false);
	downloadProgressBar.setValue(0);
	discoveryDone = false;
	completionStatus = COMPLETION_STATUS_OK;

	//First, populate the tree with all nodes, leaving Ports blank
	for (i = 0; i < availablePortList.size(); ++i) {
	    Port p2 = (Port) this.availablePortList.get(i);
	    // Only ports marked as download candidates by the last search are placed in the tree.
	    if (p2.isDownloadCandidate()) {
		boolean addPort = true;

		// Group filtering applies only with the checkbox on: "All" keeps every port, "Ungrouped"
		// drops ports whose host is in any group, and a named group keeps only its members.
		if (this.showHostGroupsCheckbox.isSelected()) {
		    if (!this.currentlySelectedHostGroup.equals("All")) {
			//Decide port to host group membership
			if (this.currentlySelectedHostGroup.equals("Ungrouped")) {
			    if (Support.hasGroupMembership(p2.getHostName(), this.hostGroups)) {
				addPort = false;
			    }
			} else {
			    if (!Support.isHostInGroup(p2.getHostName(), this.currentlySelectedHostGroup, this.hostGroups)) {
				addPort = false;
			    }
			}
		    }
		}

		if (addPort == true) {
		    // insertPortIntoTree repeats the same group check and places a port once for each
		    // group it belongs to.
		    insertPortIntoTree(p2);
		}
	    }
	}

	//Mark entire tree as selected and non-sparse in preparation for further operations.
	//Moreover, set the count of the number of selected children for each component
	//to its number of children (this is used for accounting purposes).
	DefaultMutableTreeNode currentNode;
	// Only rows visible right now are visited; insertPortIntoTree expands most paths, so nodes
	// under a still collapsed parent keep the counts insertion gave them.
	for (i = 0; i < tree.getRowCount(); ++i) {
	    TreePath path = tree.getPathForRow(i);
	    currentNode = (DefaultMutableTreeNode) path.getLastPathComponent();
	    Object currentObject = currentNode.getUserObject();
	    // Exact class comparisons, so each kind of node gets full selection with its count set to
	    // its number of children.
	    if (currentObject.getClass() == San.class) {
		((San) currentObject).setSparse(false);
		((San) currentObject).setSelectedChildCount(currentNode.getChildCount());
		((San) currentObject).setSelected(true);
	    }

	    if (currentObject.getClass() == HostGroupInfo.class) {
		((HostGroupInfo) currentObject).setSparse(false);
		((HostGroupInfo) currentObject).setSelectedChildCount(currentNode.getChildCount());
		((HostGroupInfo) currentObject).setSelected(true);
	    }

	    if (currentObject.getClass() == Host.class) {
		((Host) currentObject).setSparse(false);
		((Host) currentObject).setSelectedChildCount(currentNode.getChildCount());
		((Host) currentObject).setSelected(true);
	    }

	    if (currentObject.getClass() == Fabric.class) {
		((Fabric) currentObject).setSparse(false);
		((Fabric) currentObject).setSelectedChildCount(currentNode.getChildCount());
		((Fabric) currentObject).setSelected(true);
	    }

	    if (currentObject.getClass() == Hba.class) {
		((Hba) currentObject).setSparse(false);
		((Hba) currentObject).setSelectedChildCount(currentNode.getChildCount());
		((Hba) currentObject).setSelected(true);
	    }

	    if (currentObject.getClass() == AsicInfo.class) {
		((AsicInfo) currentObject).setSparse(false);
		((AsicInfo) currentObject).setSelectedChildCount(currentNode.getChildCount());
		((AsicInfo) currentObject).setSelected(true);
	    }

	    // Port nodes keep their own selection; the pass below reads it.
	    if (currentObject.getClass() == Port.class) {
		continue;
	    }
	} //For loop

	if (this.showHostGroupsCheckbox.isSelected()) {
	    hostGroupCount = rootNode.getChildCount();
	} else {
	    hostGroupCount = 1;
	}

	// Port selection is not cleared on a switch, so this pass subtracts every unselected port from
	// its parents and carries earlier choices into the new layout.
	for (k = 0; k < hostGroupCount; ++k) {
	    if (!isHostMode) {
		//GroupBy Fabric
		if (this.showHostGroupsCheckbox.isSelected()) {
		    fabricBfsNode = (DefaultMutableTreeNode) rootNode.getChildAt(k);
		    hostGroupInfoObject = (HostGroupInfo) fabricBfsNode.getUserObject();
		} else {
		    fabricBfsNode = rootNode;
		}

		for (j = 0; j < fabricBfsNode.getChildCount(); ++j) {
		    DefaultMutableTreeNode hostNodeTemp = (DefaultMutableTreeNode) fabricBfsNode.getChildAt(j);
		    Fabric fabricTempOuter = (Fabric) hostNodeTemp.getUserObject();

		    // set unselected and sparse if no children are selected
		    // at port level
		    for (m = 0; m < hostNodeTemp.getChildCount(); ++m) {
			DefaultMutableTreeNode portNodeTemp = (DefaultMutableTreeNode) hostNodeTemp.getChildAt(m);
			// An unselected port takes one from its fabric; a fabric reaching 0 takes one from its
			// group, and a group at 0 from the root.
			boolean portIsSelected = ((Port) portNodeTemp.getUserObject()).isSelected();
			if (!portIsSelected) {
			    //Port not selected
			    fabricTempOuter.decrementSelectedChildCount();
			    if (this.showHostGroupsCheckbox.isSelected()) {
				if (fabricTempOuter.getSelectedChildCount() == 0) {
				    hostGroupInfoObject.decrementSelectedChildCount();
				}

				if (hostGroupInfoObject.getSelectedChildCount() == 0) {
				    this.san.decrementSelectedChildCount();
				}
			    } else {
				if (fabricTempOuter.getSelectedChildCount() == 0) {
				    this.san.decrementSelectedChildCount();
				}
			    }

			}

			// Flags at every level are recomputed after each port; for example a fabric with 3
			// ports and 1 unselected ends selected with count 2 and sparse.
			if (this.san.getSelectedChildCount() == 0) {
			    this.san.setSelected(false);
			} else {
			    this.san.setSelected(true);
			}

			if (this.showHostGroupsCheckbox.isSelected()) {
			    if (hostGroupInfoObject.getSelectedChildCount() == 0) {
				hostGroupInfoObject.setSelected(false);
			    } else {
				hostGroupInfoObject.setSelected(true);
			    }
			}

			if (fabricTempOuter.getSelectedChildCount() == 0) {
			    fabricTempOuter.setSelected(false);
			} else {
			    fabricTempOuter.setSelected(true);
			}

			if (this.san.getSelectedChildCount() < rootNode.getChildCount()) {
			    this.san.setSparse(true);
			} else {
			    this.san.setSparse(false);
			}

			if (this.showHostGroupsCheckbox.isSelected()) {
			    if (hostGroupInfoObject.getSelectedChildCount() < fabricBfsNode.getChildCount()) {
				hostGroupInfoObject.setSparse(true);
			    } else {
				hostGroupInfoObject.setSparse(false);
			    }
			}

			if (fabricTempOuter.getSelectedChildCount() < hostNodeTemp.getChildCount()) {
			    fabricTempOuter.setSparse(true);
			} else {
			    fabricTempOuter.setSparse(false);
			}
		    } //m for loop
		} //Outermost for loop: j
	    } else {
		//Group By Host

		if (this.showHostGroupsCheckbox.isSelected()) {
		    hostGroupBfsNode = (DefaultMutableTreeNode) rootNode.getChildAt(k);
		    hostGroupInfoObject = (HostGroupInfo) hostGroupBfsNode.getUserObject();
		} else {
		    hostGroupBfsNode = rootNode;
		}

		for (i = 0; i < hostGroupBfsNode.getChildCount(); ++i) {
		    //Retrieve the host object
		    hostBfsNode = (DefaultMutableTreeNode) hostGroupBfsNode.getChildAt(i);
		    host = (Host) hostBfsNode.getUserObject();

		    // set unselected and sparse if no children are selected
		    // at port level
		    for (j = 0; j < hostBfsNode.getChildCount(); ++j) {
			//Retrieve the HBA object
			hbaBfsNode = (DefaultMutableTreeNode) hostBfsNode.getChildAt(j);
			hba = (Hba) hbaBfsNode.getUserObject();

			int asicCount;
			//Retrieve the Asic object
			if (hba.isMultiAsic() == true) {
			    // Multi-ASIC HBAs have a level of ASIC nodes between the HBA and its ports; other
			    // HBAs act as their own single ASIC level.
			    asicCount = hbaBfsNode.getChildCount();
			} else {
			    asicCount = 1;
			}

			for (m = 0; m < asicCount; ++m) {
			    if (hba.isMultiAsic() == true) {
				asicBfsNode = (DefaultMutableTreeNode) hbaBfsNode.getChildAt(m);
				asicInfoObject = (AsicInfo) asicBfsNode.getUserObject();
			    } else {
				asicBfsNode = hbaBfsNode;
			    }

			    for (p = 0; p < asicBfsNode.getChildCount(); ++p) {
				//Retrieve the Port object
				portBfsNode = (DefaultMutableTreeNode) asicBfsNode.getChildAt(p);
				port = (Port) portBfsNode.getUserObject();
				boolean portIsSelected = port.isSelected();
				// An unselected port takes one from its ASIC or HBA, and each parent that reaches
				// 0 passes the subtraction up to host, group and root. An HBA with 2 ports and 1
				// unselected keeps count 1, selected but sparse.
				if (!portIsSelected) {
				    //Port not selected
				    if (hba.isMultiAsic() == true) {
					asicInfoObject.decrementSelectedChildCount();
					if (asicInfoObject.getSelectedChildCount() == 0) {
					    hba.decrementSelectedChildCount();
					    if (hba.getSelectedChildCount() == 0) {
						host.decrementSelectedChildCount();

						if (this.showHostGroupsCheckbox.isSelected()) {
						    if (host.getSelectedChildCount() == 0) {
							hostGroupInfoObject.decrementSelectedChildCount();
						    }

						    if (hostGroupInfoObject.getSelectedChildCount() == 0) {
							this.san.decrementSelectedChildCount();
						    }
						} else {
						    if (host.getSelectedChildCount() == 0) {
							this.san.decrementSelectedChildCount();
						    }
						}
					    }
					}
				    } else {
					hba.decrementSelectedChildCount();
					if (hba.getSelectedChildCount() == 0) {
					    host.decrementSelectedChildCount();

					    if (this.showHostGroupsCheckbox.isSelected()) {
						if (host.getSelectedChildCount() == 0) {
						    hostGroupInfoObject.decrementSelectedChildCount();
						}

						if (hostGroupInfoObject.getSelectedChildCount() == 0) {
						    this.san.decrementSelectedChildCount();
						}
					    } else {
						if (host.getSelectedChildCount() == 0) {
						    this.san.decrementSelectedChildCount();
						}
					    }
					}
				    }
				}

				if (this.san.getSelectedChildCount() == 0) {
				    this.san.setSelected(false);
				} else {
				    this.san.setSelected(true);
				}

				if (this.showHostGroupsCheckbox.isSelected()) {
				    if (hostGroupInfoObject.getSelectedChildCount() == 0) {
					hostGroupInfoObject.setSelected(false);
				    } else {
					hostGroupInfoObject.setSelected(true);
				    }
				}

				if (host.getSelectedChildCount() == 0) {
				    host.setSelected(false);
				} else {
				    host.setSelected(true);
				}

				// Flags and, for type 1 adapters of the listed categories, port-list links follow
				// the counts just computed.
				if (hba.isMultiAsic() == true) {
				    if (asicInfoObject.getSelectedChildCount() == 0) {
					asicInfoObject.setSelected(false);
					if (this.batchOpType == 1 && hba.getHbaCategory() == 2) {
					    if (hba.getPortListLink() != null) {
						asicInfoObject.getPortListLink().setSelected(false);
					    }
					}
				    } else {
					asicInfoObject.setSelected(true);

					if (this.batchOpType == 1 && hba.getHbaCategory() == 2) {
					    if (hba.getPortListLink() != null) {
						asicInfoObject.getPortListLink().setSelected(true);
					    }
					}
				    }

				    if (hba.getSelectedChildCount() == 0) {
					hba.setSelected(false);
				    } else {
					hba.setSelected(true);
				    }
				} else {
				    if (hba.getSelectedChildCount() == 0) {
					hba.setSelected(false);
					if (this.batchOpType == 1 && (hba.getHbaCategory() == 2
						|| hba.getHbaCategory() == 4
						|| hba.getHbaCategory() == 5)) {
					    if (hba.getPortListLink() != null) {
						hba.getPortListLink().setSelected(false);
					    }
					}
				    } else {
					hba.setSelected(true);

					if (this.batchOpType == 1
						&& (hba.getHbaCategory() == 2
						|| hba.getHbaCategory() == 4
						|| hba.getHbaCategory() == 5)) {
					    if (hba.getPortListLink() != null) {
						hba.getPortListLink().setSelected(true);
					    }
					}
				    }
				}

				if (this.san.getSelectedChildCount() < rootNode.getChildCount()) {
				    this.san.setSparse(true);
				} else {
				    this.san.setSparse(false);
				}

				if (this.showHostGroupsCheckbox.isSelected()) {
				    if (hostGroupInfoObject.getSelectedChildCount() < hostGroupBfsNode.getChildCount()) {
					hostGroupInfoObject.setSparse(true);
				    } else {
					hostGroupInfoObject.setSparse(false);
				    }
				}

				// A host is sparse when fewer of its HBAs are selected than it has.
				if (host.getSelectedChildCount() < hostBfsNode.getChildCount()) {
				    host.setSparse(true);
				} else {
				    host.setSparse(false);
				}

				if (hba.getSelectedChildCount() < hbaBfsNode.getChildCount()) {
				    hba.setSparse(true);
				} else {
				    hba.setSparse(false);
				}
			    } //innermost port for loop
			} //asic for loop
		    } //Outer for loop..hba level
		} //Outermost for loop: i...host level
	    } //GroupByHost
	} //Outermost for loop: k...host group

	//Make the tree aware of the changes in nodes
	for (p = 0; p < tree.getRowCount(); ++p) {
	    // Each visible row is told it changed, so renderers repaint the new flags.
	    TreePath pathObj = tree.getPathForRow(p);
	    currentNode = (DefaultMutableTreeNode) pathObj.getLastPathComponent();
	    treeModel.nodeChanged(currentNode);

	}

	// Button edit rules
	if (rootNode.getChildCount() > 0) {
	    // With any node under the root, Start is enabled and clicks toggle selection; with an
	    // empty tree Start stays disabled and the edit mode is left as it was.
	    startButton.setEnabled(true);
	    clearButton.setEnabled(false);
	    browseButton.setEnabled(true);
	    saveLogButton.setEnabled(false);
	    showHostGroupsCheckbox.setEnabled(true);
	    hostGroupComboBox.setEnabled(true);
	    hostModeButton.setEnabled(true);
	    fabricModeButton.setEnabled(true);
	    setTreeEditMode(2);
	} else {
	    startButton.setEnabled(false);
	    clearButton.setEnabled(false);
	    browseButton.setEnabled(true);
	    saveLogButton.setEnabled(false);
	    showHostGroupsCheckbox.setEnabled(true);
	    hostGroupComboBox.setEnabled(true);
	    hostModeButton.setEnabled(true);
	    fabricModeButton.setEnabled(true);
	}
    }

    /**
     * Applies a host click or a group change to every copy of the host, found by host name, in
     * every group except the one named by hostGroupObjectName. nodeIsSelected is the state before
     * the click: true clears each copy and its subtree, false selects them.
     */
    public void toggleHostNode(DefaultMutableTreeNode hostBfsNode, String hostGroupObjectName, boolean nodeIsSelected) {
	DefaultMutableTreeNode hostBfsNodeR = null;
	Host hostObject = null;
	DefaultMutableTreeNode hbaBfsNode = null;
	Hba hbaObject = null;
	DefaultMutableTreeNode asicBfsNode = null;
	AsicInfo asicInfoObject = null;
	HostGroupInfo hostGroupInfoObject = null;
	new HbaFeature();
	Port port = null;
	DefaultMutableTreeNode portBfsNode = null;
	// Get the data for the host node
	int i, j, k, m;
	int hostGroupCount;
	Host hostObjectT2;

	// Only the host name is taken from the given node; the parameter is then reused as the loop
	// variable for each match.
	hostObject = (Host) hostBfsNode.getUserObject();
	String hostNameObject = hostObject.getHostName();

	if (this.showHostGroupsCheckbox.isSelected()) {
	    hostGroupCount = rootNode.getChildCount();
	} else {
	    hostGroupCount = 1;
	}

	for (k = 0; k < hostGroupCount; ++k) {
	    //Find all the hosts that match the input host and select/unselect them
	    if (this.showHostGroupsCheckbox.isSelected()) {
		hostBfsNodeR = (DefaultMutableTreeNode) rootNode.getChildAt(k);
		hostGroupInfoObject = (HostGroupInfo) hostBfsNodeR.getUserObject();

		// A null name skips no group, so the given host's own copy is also changed.
		if (hostGroupObjectName != null) {
		    // skip the host group with the given name
		    if (hostGroupInfoObject.getGroupName().equals(hostGroupObjectName)) {
			continue;
		    }
		}
	    } else {
		hostBfsNodeR = rootNode;
	    }

	    for (i = 0; i < hostBfsNodeR.getChildCount(); ++i) {
		hostBfsNode = (DefaultMutableTreeNode) hostBfsNodeR.getChildAt(i);
		hostObjectT2 = (Host) hostBfsNode.getUserObject();

		// Hosts are matched by name, since each group holds its own Host object for the same
		// machine.
		if (hostObjectT2.getHostName().equals(hostNameObject)) {
		    //Found the matching host. If selected, unselect and vice-versa.
		    //Update the counts at each level
		    if (nodeIsSelected) {
			// Clearing resets the host's count, takes it out of its group's count and takes an
			// emptied group out of the root's count; without groups the root loses one directly.
			hostObjectT2.setSelected(false);
			hostObjectT2.resetSelectedChildCount();

			if (this.showHostGroupsCheckbox.isSelected()) {
			    if (hostObjectT2.getSelectedChildCount() == 0) {
				hostGroupInfoObject.decrementSelectedChildCount();
			    }

			    if (hostGroupInfoObject.getSelectedChildCount() == 0) {
				this.san.decrementSelectedChildCount();
			    }
			} else {
			    this.san.decrementSelectedChildCount();
			}

			// Every HBA, ASIC and port under the host is cleared and marked sparse, and match is
			// recomputed from each HBA, so the last one visited decides it.
			for (j = 0; j < hostBfsNode.getChildCount(); ++j) {
			    hbaBfsNode = (DefaultMutableTreeNode) hostBfsNode.getChildAt(j);
			    hbaObject = (Hba) hbaBfsNode.getUserObject();
			    hbaObject.setSelected(false);
			    hbaObject.resetSelectedChildCount();
			    hbaObject.setSparse(true);

			    if (this.batchOpType == 1) {
				if ((hbaObject.getHbaCategory() == 2) || (hbaObject.getHbaCategory() == 4)
					|| (hbaObject.getHbaCategory() == 5)) {
				    this.match = 2;
				} else {
				    this.match = 3;
				}
			    } else if (this.batchOpType == 3) {
				this.match = 3;
			    } else if (this.driverName.equals("lpfc.linux.80") || this.driverName.equals("lpfc.linux.820")
				    || this.driverName.equals("lpfc.linux.828") || this.driverName.equals("lpfc.linux.8x")) {
				this.match = 1;
			    } else {
				this.match = 3;
			    }

			    int asicCount;
			    if (hbaObject.isMultiAsic() == true) {
				asicCount = hbaBfsNode.getChildCount();
			    } else {
				asicCount = 1;
			    }

			    for (m = 0; m < asicCount; ++m) {
				if (hbaObject.isMultiAsic() == true) {
				    asicBfsNode = (DefaultMutableTreeNode) hbaBfsNode.getChildAt(m);
				    asicInfoObject = (AsicInfo) asicBfsNode.getUserObject();

				    asicInfoObject.setSelected(false);
				    asicInfoObject.resetSelectedChildCount();
				    asicInfoObject.setSparse(true);
				} else {
				    asicBfsNode = hbaBfsNode;
				}

				// Type 1 adapters of categories 2, 4 and 5 also clear their port-list link, on the
				// ASIC for multi-ASIC HBAs and on the HBA otherwise.
				if (this.batchOpType == 1 && (hbaObject.getHbaCategory() == 2
					|| hbaObject.getHbaCategory() == 4
					|| hbaObject.getHbaCategory() == 5)) {
				    if (hbaObject.getPortListLink() != null) {
					if (hbaObject.isMultiAsic() == true) {
					    asicInfoObject.getPortListLink().setSelected(false);
					} else {
					    hbaObject.getPortListLink().setSelected(false);
					}
				    }
				}

				for (int n = 0; n < asicBfsNode.getChildCount(); ++n) {
				    //Retrieve the Port object
				    portBfsNode = (DefaultMutableTreeNode) asicBfsNode.getChildAt(n);
				    port = (Port) portBfsNode.getUserObject();
				    port.setSelected(false);
				}
			    }
			}
		    } else {
			//Node unselected, select all children in the sub-tree

			hostObjectT2.setSelected(true);
			// Selecting gives the host a full count and adds it to its group; a group reaching 1
			// adds to the root.
			hostObjectT2.setSelectedChildCount(hostBfsNode.getChildCount());

			if (this.showHostGroupsCheckbox.isSelected()) {
			    hostGroupInfoObject.incrementSelectedChildCount();
			    if (hostGroupInfoObject.getSelectedChildCount() == 1) {
				this.san.incrementSelectedChildCount();
			    }
			} else {
			    this.san.incrementSelectedChildCount();
			}

			// Every HBA, ASIC and port under the host is selected with full counts, and links of
			// the listed categories are selected too.
			for (j = 0; j < hostBfsNode.getChildCount(); ++j) {
			    hbaBfsNode = (DefaultMutableTreeNode) hostBfsNode.getChildAt(j);
			    hbaObject = (Hba) hbaBfsNode.getUserObject();
			    hbaObject.setSelected(true);
			    hbaObject.setSelectedChildCount(hbaBfsNode.getChildCount());
			    hbaObject.setSparse(false);

			    if (this.batchOpType == 1) {
				if ((hbaObject.getHbaCategory() == 2) || (hbaObject.getHbaCategory() == 4)
					|| (hbaObject.getHbaCategory() == 5)) {
				    this.match = 2;
				} else {
				    this.match = 3;
				}
			    } else if (this.batchOpType == 3) {
				this.match = 3;
			    } else if (this.driverName.equals("lpfc.linux.80") || this.driverName.equals("lpfc.linux.820")
				    || this.driverName.equals("lpfc.linux.828") || this.driverName.equals("lpfc.linux.8x")) {
				this.match = 1;
			    } else {
				this.match = 3;
			    }

			    int asicCount;
			    if (hbaObject.isMultiAsic() == true) {
				asicCount = hbaBfsNode.getChildCount();
			    } else {
				asicCount = 1;
			    }

			    for (m = 0; m < asicCount; ++m) {
				if (hbaObject.isMultiAsic() == true) {
				    asicBfsNode = (DefaultMutableTreeNode) hbaBfsNode.getChildAt(m);
				    asicInfoObject = (AsicInfo) asicBfsNode.getUserObject();

				    asicInfoObject.setSelected(true);
				    asicInfoObject.setSelectedChildCount(asicBfsNode.getChildCount());
				    asicInfoObject.setSparse(false);
				} else {
				    asicBfsNode = hbaBfsNode;
				}

				if (this.batchOpType == 1 && (hbaObject.getHbaCategory() == 2
					|| hbaObject.getHbaCategory() == 4
					|| hbaObject.getHbaCategory() == 5)) {
				    if (hbaObject.getPortListLink() != null) {
					if (hbaObject.isMultiAsic() == true) {
					    asicInfoObject.getPortListLink().setSelected(true);
					} else {
					    hbaObject.getPortListLink().setSelected(true);
					}
				    }
				}

				for (int n = 0; n < asicBfsNode.getChildCount(); ++n) {
				    //Retrieve the Port object
				    portBfsNode = (DefaultMutableTreeNode) asicBfsNode.getChildAt(n);
				    port = (Port) portBfsNode.getUserObject();
				    port.setSelected(true);
				}
			    }
			}
		    }

		    //Mark all the ancestor nodes of this host as so
		    if (san.getSelectedChildCount() == 0) {
			// The root and group flags are then recomputed from their counts, and the host is
			// sparse when fewer of its HBAs are selected than it has.
			san.setSelected(false);
		    } else {
			san.setSelected(true);
		    }

		    if (this.showHostGroupsCheckbox.isSelected()) {
			if (hostGroupInfoObject.getSelectedChildCount() == 0) {
			    hostGroupInfoObject.setSelected(false);
			} else {
			    hostGroupInfoObject.setSelected(true);
			}
		    }

		    if (san.getSelectedChildCount() < rootNode.getChildCount()) {
			san.setSparse(true);
		    } else {
			san.setSparse(false);
		    }

		    if (this.showHostGroupsCheckbox.isSelected()) {
			if (hostGroupInfoObject.getSelectedChildCount() < hostBfsNodeR.getChildCount()) {
			    hostGroupInfoObject.setSparse(true);
			} else {
			    hostGroupInfoObject.setSparse(false);
			}
		    }

		    if (hostObjectT2.getSelectedChildCount() < hostBfsNode.getChildCount()) {
			hostObjectT2.setSparse(true);
		    } else {
			hostObjectT2.setSparse(false);
		    }

		    //Make the tree aware of the changes made to the nodes
		    DefaultMutableTreeNode currentNode = hostBfsNode;
		    // Repaints from this host copy up to the root.
		    while (currentNode != null) {
			treeModel.nodeChanged(currentNode);
			currentNode = (DefaultMutableTreeNode) currentNode.getParent();
		    }
		} //matching Host
	    } //for loop: i..Host level
	} //for loop: k...Host Group level
    }

    /**
     * Applies a selection change on one port to every other port node in the fabric tree that
     * shares its key. It then recomputes the selected and sparse state of the fabric, host group
     * and SAN above each match. bSelected is the port's state before the change: true clears the
     * matches, false selects them. Events NODE_TYPE_HOST_GROUP, NODE_TYPE_FABRIC and NODE_TYPE_PORT
     * leave out the group thg, the fabric tf or the one port node, so that part is not changed a
     * second time.
     */
    public void togglePortNode(int ptreeEvent, DefaultMutableTreeNode n, String thg, Wwn tf, boolean bSelected) {
	int mc;
	HostGroupInfo hgi = null;
	DefaultMutableTreeNode t;
	DefaultMutableTreeNode c;
	DefaultMutableTreeNode pc;
	Fabric f;
	Port p, p1;
	HbaFeature hbaFeature = new HbaFeature();
	boolean hutil = false;
	boolean isSerialtil = false;
	boolean isgtil = false;

	// The clicked port's WWN, serial number and host name are the possible match keys.
	p = (Port) n.getUserObject();
	Wwn pwwn = p.getPortWWN();
	String serialNumber = p.getSerialNumber();
	String term = p.getHostName();
	if (showHostGroupsCheckbox.isSelected() == true) {
	    mc = rootNode.getChildCount();
	} else {
	    mc = 1;
	}
	// The key follows the operation: serial number for type 1 categories 2, 4 and 5, host name for
	// the Linux driver names, and WWN otherwise; match is set to 2, 1 or 3 to agree.
	if (batchOpType == 1) {
	    if ((p.getPortCategory() == 2) || (p.getPortCategory() == 4) || (p.getPortCategory() == 5)) {
		isSerialtil = true;
		match = 2;
	    } else {
		hutil = true;
		match = 3;
	    }
	} else if (batchOpType == 3) {
	    hutil = true;
	    match = 3;
	} else if ((driverName.equals("lpfc.linux.80")) || (driverName.equals("lpfc.linux.820")) || (driverName.equals("lpfc.linux.828")) || (driverName.equals("lpfc.linux.8x"))) {
	    isgtil = true;
	    match = 1;
	} else {
	    hutil = true;
	    match = 3;
	}

	// With groups hidden, one pass treats the root as the only group.
	for (int i = 0; i < mc; i++) {
	    if (showHostGroupsCheckbox.isSelected() == true) {
		t = (DefaultMutableTreeNode) rootNode.getChildAt(i);
		hgi = (HostGroupInfo) t.getUserObject();
		// NODE_TYPE_HOST_GROUP skips the whole group named thg; a null thg skips nothing.
		if (ptreeEvent == NODE_TYPE_HOST_GROUP) {
		    if (thg != null) {
			if (hgi.getGroupName().equals(thg)) {
			    continue;
			}
		    }
		}
	    } else {
		t = rootNode;
	    }
	    for (int j = 0; j < t.getChildCount(); j++) {
		c = (DefaultMutableTreeNode) t.getChildAt(j);
		f = (Fabric) c.getUserObject();
		// NODE_TYPE_FABRIC skips fabric tf, and with groups shown only the copy inside group thg.
		if (ptreeEvent == NODE_TYPE_FABRIC) {
		    if (showHostGroupsCheckbox.isSelected() == true) {
			if ((hgi.getGroupName().equals(thg)) && (f.getFabricName().isEqual(tf))) {
			    continue;
			}
		    } else {
			if (f.getFabricName().isEqual(tf)) {
			    continue;
			}
		    }
		}
		for (int k = 0; k < c.getChildCount(); k++) {
		    pc = (DefaultMutableTreeNode) c.getChildAt(k);
		    p1 = (Port) pc.getUserObject();
		    // NODE_TYPE_PORT skips only the port node with this WWN in fabric tf (and group thg).
		    if (ptreeEvent == NODE_TYPE_PORT) {
			if (showHostGroupsCheckbox.isSelected() == true) {
			    if ((hgi.getGroupName().equals(thg)) && (f.getFabricName().isEqual(tf))
				    && (p1.getPortWWN().isEqual(pwwn))) {
				continue;
			    }
			} else {
			    if ((f.getFabricName().isEqual(tf)) && (p1.getPortWWN().isEqual(pwwn))) {
				continue;
			    }
			}
		    }

		    // Exactly one of the three keys is compared for each port.
		    boolean matched = false;;
		    if (isgtil == true) {
			if ((p1.getHostName().equals(term) == true)) {
			    matched = true;
			}
		    } else if (isSerialtil == true) {
			if ((p1.getSerialNumber().equals(serialNumber) == true)) {
			    matched = true;
			}
		    } else {
			if ((p1.getPortWWN().isEqual(pwwn) == true)) {
			    matched = true;
			}
		    }
		    if (matched == true) {
			// bSelected true clears the match and subtracts from its fabric; a fabric reaching 0
			// subtracts from its group, and a group at 0 from the root.
			if (bSelected == true) {
			    p1.setSelected(false);
			    f.decrementSelectedChildCount();
			    if (showHostGroupsCheckbox.isSelected() == true) {
				if (f.getSelectedChildCount() == 0) {
				    hgi.decrementSelectedChildCount();
				}
				if (hgi.getSelectedChildCount() == 0) {
				    san.decrementSelectedChildCount();
				}
			    } else {
				if (f.getSelectedChildCount() == 0) {
				    san.decrementSelectedChildCount();
				}
			    }
			} else {
			    // Otherwise the match is selected and added; a fabric reaching 1 adds to its
			    // group, and a group at 1 to the root.
			    p1.setSelected(true);
			    f.incrementSelectedChildCount();
			    if (showHostGroupsCheckbox.isSelected() == true) {
				if (f.getSelectedChildCount() == 1) {
				    hgi.incrementSelectedChildCount();
				}
				if (hgi.getSelectedChildCount() == 1) {
				    san.incrementSelectedChildCount();
				}
			    } else {
				if (f.getSelectedChildCount() == 1) {
				    san.incrementSelectedChildCount();
				}
			    }

			}
			/* San Level */
			if (san.getSelectedChildCount() == 0) {
			    // Flags at root, group and fabric level follow their counts after each change.
			    san.setSelected(false);
			} else {
			    san.setSelected(true);
			}
			if (showHostGroupsCheckbox.isSelected() == true) {
			    /* HostGroup Level */
			    if (hgi.getSelectedChildCount() == 0) {
				hgi.setSelected(false);
			    } else {
				hgi.setSelected(true);
			    }
			}
			/* Fabric Level */
			if (f.getSelectedChildCount() == 0) {
			    f.setSelected(false);
			} else {
			    f.setSelected(true);
			}
			// A count of 0 is shown as not sparse, only a partial one as sparse; for example 2 of
			// 5 fabrics selected makes the root sparse, 0 of 5 does not.
			if (san.getSelectedChildCount() < rootNode.getChildCount()) {
			    if (san.getSelectedChildCount() == 0) {
				san.setSparse(false);
			    } else {
				san.setSparse(true);
			    }
			} else {
			    san.setSparse(false);
			}
			if (showHostGroupsCheckbox.isSelected() == true) {
			    if (hgi.getSelectedChildCount() < t.getChildCount()) {
				hgi.setSparse(true);
			    } else {
				hgi.setSparse(false);
			    }
			}
			if (f.getSelectedChildCount() < c.getChildCount()) {
			    if (f.getSelectedChildCount() == 0) {
				f.setSparse(false);
			    } else {
				f.setSparse(true);
			    }
			} else {
			    f.setSparse(false);
			}
			/*
			 Update the model. 
			 */
			TreeNode tn = null;
			// Repaints from the changed port node up to the root.
			tn = pc;
			while (tn != null) {
			    treeModel.nodeChanged((DefaultMutableTreeNode) tn);
			    tn = tn.getParent();
			}
		    }
		}
	    }
	}
    }

    /**
     * The dialog given here owns the modeless progress dialogs this panel opens.
     */
    public void setDialog(JDialog d) {
	parentDialog = d;
    }

    /**
     * Sets the status before raising the flag, so the discovery timer, which checks the flag every
     * 200 ms, reads the status of the finished search.
     */
    public void hbaDiscoveryDone(int status) {
	completionStatus = status;
	discoveryDone = true;
    }

    /**
     * Places one port into the tree, once for each host group it belongs to, creating any missing
     * group, host, HBA, ASIC or fabric node in sorted order. New nodes start selected and not
     * sparse and add one to their parent's count.
     */
    public void insertPortIntoTree(Port p) {
	HostGroupInfo hgi = null;
	DefaultMutableTreeNode t = null;
	DefaultMutableTreeNode h1 = null;
	DefaultMutableTreeNode f1 = null;
	Host h = null;
	Hba b = null;
	Fabric f = null;
	AsicInfo as = null;
	DefaultMutableTreeNode b1 = null;
	DefaultMutableTreeNode a1 = null;
	DefaultMutableTreeNode hostNode = null;
	DefaultMutableTreeNode fabricNode = null;

	// Names of the groups this port appears under; a port can be inserted several times, once per
	// group.
	ArrayList groupNames = new ArrayList();
	/*
	 First we need to determine which host group does this port belong to ? 
	 We use this info only if user selected to use HostGroups. 
	 */
	if (showHostGroupsCheckbox.isSelected() == true) {
	    if (currentlySelectedHostGroup.equals("All") == true) {
		// With "All" the port goes under each group its host belongs to, or under "Ungrouped" when
		// there are none.
		groupNames = Support.getHostGroups(p.getHostName(), hostGroups);
		if (groupNames.size() == 0) {
		    groupNames.add("Ungrouped");
		}
	    } else if (currentlySelectedHostGroup.equals("Ungrouped") == true) {
		// With "Ungrouped" the port is skipped when its host belongs to any group.
		if (Support.hasGroupMembership(p.getHostName(), hostGroups) == true) {
		    return;
		} else {
		    groupNames.add("Ungrouped");
		}
	    } else {
		// With a named group the port is skipped unless its host is a member.
		if (Support.isHostInGroup(p.getHostName(), currentlySelectedHostGroup, hostGroups) == true) {
		    groupNames.add(currentlySelectedHostGroup);
		} else {
		    return;
		}
	    }
	} else {
	    // Without groups a single placeholder name makes the loop run once, with the root as the
	    // parent of hosts or fabrics.
	    groupNames.add("***Dummy Group***");
	    if (hostMode == true) {
		h1 = rootNode;
	    } else {
		f1 = rootNode;
	    }
	}

	if (hostMode == true) {
	    if (batchOpType == 1) {
		// For type 1, ports of category 2, and of categories 4 and 5 with sub-adapter 0, are
		// skipped in host mode unless they are adapter-level entries, so such adapters appear only
		// through that entry.
		if (((p.getPortCategory() == 2) || (((p.getPortCategory() == 4) || (p.getPortCategory() == 5)) && (p.getSubAdapterNumber() == 0))) && (p.isAdapterLevelAddress() == false)) {
		    return;
		}
	    }
	    for (int i = 0; i < groupNames.size(); i++) {
		if (showHostGroupsCheckbox.isSelected() == true) {
		    // The lookup object is new each time; when the group node already exists its stored
		    // object is used instead.
		    hgi = new HostGroupInfo((String) groupNames.get(i));
		    h1 = doesChildNodeExist(rootNode, hgi, p.isLocalHba());
		    if (h1 == null) {
			h1 = SortAndInsertChildNode(rootNode, hgi, p.isLocalHba());
			hgi.setSelected(true);
			hgi.setSparse(false);
			san.incrementSelectedChildCount();
		    } else {
			hgi = (HostGroupInfo) h1.getUserObject();
		    }
		    tree.expandPath(new TreePath(rootNode.getPath()));
		    treeModel.nodeChanged(rootNode);
		}
		/*
		 Now we have to check each level for existence of the object and 
		 if it does not exist we have to insert it. If it exists, we get a 
		 reference to it.
		 */

		h = new Host(p.getHostName());
		// A new Host is built for every group, so each group holds its own Host object, while the
		// same Port object is shared by all copies.
		h.setLocalHost(p.isLocalHba());
		hostNode = doesChildNodeExist(h1, h, p.isLocalHba());
		// A new host starts selected and adds one to its group, or to the root when groups are
		// hidden.
		if (hostNode == null) {
		    hostNode = SortAndInsertChildNode(h1, h, p.isLocalHba());
		    h.setSelected(true);
		    h.setSparse(false);
		    if (showHostGroupsCheckbox.isSelected() == true) {
			hgi.incrementSelectedChildCount();
		    } else {
			san.incrementSelectedChildCount();
		    }
		} else {
		    h = (Host) hostNode.getUserObject();
		}
		tree.expandPath(new TreePath(h1.getPath()));
		treeModel.nodeChanged(h1);
		boolean flag = false;
		// A nonzero sub-adapter number sets the HBA's flag and puts its ports under an ASIC node.
		if (p.getSubAdapterNumber() != 0) {
		    flag = true;
		}
		// The HBA object is built from this port's fields; an existing node with the same name and
		// serial number is reused instead.
		b = new Hba(p.getProxyAddress(), p.getPortWWN(), p.getHbaType(), p.getFlags(), p.getHostName(),
			p.getSerialNumber(), true, p.getPortCategory(), p, flag);
		b1 = doesChildNodeExist(hostNode, b, p.isLocalHba());
		if (b1 == null) {
		    b1 = SortAndInsertChildNode(hostNode, b, p.isLocalHba());
		    b.setSelected(true);
		    if (batchOpType == 1) {
			if (((b.getHbaCategory() == 2) || (b.getHbaCategory() == 4) || (b.getHbaCategory() == 5)) && (b.getPortListLink() != null)) {
			    b.getPortListLink().setSelected(true);
			}
		    }
		    b.setSparse(false);
		    // Only the port that creates a new HBA node is set selected here; later ports keep
		    // whatever selection they had.
		    p.setSelected(true);
		    h.incrementSelectedChildCount();
		} else {
		    b = (Hba) b1.getUserObject();
		}

		/*
		 Ports of an adapter with a sub-adapter number are placed under an 
		 ASIC node below the Hba node; otherwise the port goes directly 
		 under the Hba node.
		 */
		if (p.getSubAdapterNumber() != 0) {
		    // ASIC nodes are created from the port's bus and sub-adapter numbers.
		    AsicInfo asi = new AsicInfo(p.getBusNumber(), p.getSubAdapterNumber(), p);
		    a1 = doesChildNodeExist(b1, asi, p.isLocalHba());
		    if (a1 == null) {
			a1 = SortAndInsertChildNode(b1, asi, p.isLocalHba());
			as = (AsicInfo) asi;
			asi.setSelected(true);
			if (batchOpType == 1) {
			    if ((b.getHbaCategory() == 2) && (b.getPortListLink() != null)) {
				b.getPortListLink().setSelected(true);
			    }
			}
			asi.setSparse(false);
			p.setSelected(true);
			// A new ASIC adds one to its HBA; for multi-ASIC HBAs the HBA counts ASICs.
			b.incrementSelectedChildCount();
		    } else {
			as = (AsicInfo) a1.getUserObject();
		    }
		    // Every port placed under an ASIC adds one to the ASIC's count.
		    as.incrementSelectedChildCount();
		    t = a1;
		} else {
		    t = b1;
		    // Without ASICs every port adds one to the HBA's count, so an HBA with two ports ends
		    // at 2.
		    b.incrementSelectedChildCount();
		}
		p.setDisplayed(true);
		// Adapter-level entries add no port node; only their host or HBA path is expanded and
		// repainted.
		if (p.isAdapterLevelAddress() == false) {
		    SortAndInsertChildNode(t, p, p.isLocalHba());
		    tree.expandPath(new TreePath(hostNode.getPath()));
		    treeModel.nodeChanged(hostNode);
		    // Type 3 and type 1 adapters of categories 2, 4 and 5 keep their HBA or ASIC node
		    // collapsed; other port parents are expanded.
		    if (!((batchOpType == 3) || ((batchOpType == 1) && ((p.getPortCategory() == 2) || (p.getPortCategory() == 4) || (p.getPortCategory() == 5))))) {
			tree.expandPath(new TreePath(t.getPath()));
		    }
		} else {
		    if (p.getSubAdapterNumber() == 0) {
			tree.expandPath(new TreePath(hostNode.getPath()));
		    } else {
			tree.expandPath(new TreePath(b1.getPath()));
		    }
		    /*
		     Adapter-level address: no port node is added, 
		     so note the node change of the host. 
		     */
		    treeModel.nodeChanged(hostNode);
		}
		treeModel.nodeChanged(t);
	    }
	} else {
	    if (batchOpType == 1) {
		// For type 1 fabric trees, adapter-level entries of categories 2, 4 and 5 are skipped,
		// since fabrics list real ports.
		if (((p.getPortCategory() == 2) || (p.getPortCategory() == 4) || (p.getPortCategory() == 5)) && (p.isAdapterLevelAddress() == true)) {
		    return;
		}
	    }
	    /* Fabric Mode */
	    for (int i = 0; i < groupNames.size(); i++) {
		// As in host mode, the port goes under each of its groups, each with its own Fabric
		// object.
		if (showHostGroupsCheckbox.isSelected() == true) {
		    hgi = new HostGroupInfo((String) groupNames.get(i));
		    f1 = doesChildNodeExist(rootNode, hgi, p.isLocalHba());
		    if (f1 == null) {
			f1 = SortAndInsertChildNode(rootNode, hgi, p.isLocalHba());
			hgi.setSelected(true);
			hgi.setSparse(false);
			san.incrementSelectedChildCount();
		    } else {
			hgi = (HostGroupInfo) f1.getUserObject();
		    }
		    tree.expandPath(new TreePath(rootNode.getPath()));
		    treeModel.nodeChanged(rootNode);
		}
		f = new Fabric(p.getFabricAddress());
		// Fabrics are found by the text of the port's fabric address.
		fabricNode = doesChildNodeExist(f1, f, p.isLocalHba());
		if (fabricNode == null) {
		    fabricNode = SortAndInsertChildNode(f1, f, p.isLocalHba());
		    f.setSelected(true);
		    f.setSparse(false);
		    if (showHostGroupsCheckbox.isSelected() == true) {
			hgi.incrementSelectedChildCount();
		    } else {
			san.incrementSelectedChildCount();
		    }
		} else {
		    f = (Fabric) fabricNode.getUserObject();
		}

		// Every port adds one to its fabric's count, so a fabric with three ports ends at 3.
		f.incrementSelectedChildCount();
		tree.expandPath(new TreePath(f1.getPath()));
		treeModel.nodeChanged(f1);

		p.setDisplayed(true);
		DefaultMutableTreeNode px = SortAndInsertChildNode(fabricNode, p, p.isLocalHba());
		tree.expandPath(new TreePath(fabricNode.getPath()));
		treeModel.nodeChanged(fabricNode);
		treeModel.nodeChanged(px);
	    }
	}
    }

    /**
     * Finds the child of p whose key equals o's key, comparing case-insensitively, or returns
     * null. It relies on the children being in the order SortAndInsertChildNode keeps, so it can
     * stop at the first child whose key sorts after o's.
     */
    public DefaultMutableTreeNode doesChildNodeExist(DefaultMutableTreeNode p, Object o, boolean localPort) {
	int nc, result;
	DefaultMutableTreeNode c = null;
	String object1 = "";
	String object2 = "";
	Object chObj;

	if (o.getClass() == HostGroupInfo.class) {
	    object1 = ((HostGroupInfo) o).toString();
	}
	if (o.getClass() == Host.class) {
	    object1 = ((Host) o).toString();
	}
	if (o.getClass() == Hba.class) {
	    // An HBA's key is its text followed by its serial number, so two HBAs that show the same
	    // text stay apart when their serial numbers differ.
	    object1 = ((Hba) o).toString() + ((Hba) o).getSerialNumber();
	}
	if (o.getClass() == Port.class) {
	    object1 = ((Port) o).toString();
	}
	if (o.getClass() == Fabric.class) {
	    object1 = ((Fabric) o).toString();
	}
	if (o.getClass() == AsicInfo.class) {
	    object1 = ((AsicInfo) o).toString();
	}

	// A null parent means the root.
	if (p == null) {
	    p = rootNode;
	}

	nc = p.getChildCount();
	if (nc == 0) {
	    return null;
	}
	for (int i = 0; i < nc; i++) {
	    c = (DefaultMutableTreeNode) p.getChildAt(i);
	    chObj = c.getUserObject();
	    if (chObj.getClass() == HostGroupInfo.class) {
		object2 = ((HostGroupInfo) chObj).toString();
	    }
	    if (chObj.getClass() == Host.class) {
		object2 = ((Host) chObj).toString();
	    }
	    if (chObj.getClass() == Hba.class) {
		object2 = ((Hba) chObj).toString() + ((Hba) chObj).getSerialNumber();
	    }
	    if (chObj.getClass() == AsicInfo.class) {
		object2 = ((AsicInfo) chObj).toString();
	    }
	    if (chObj.getClass() == Port.class) {
		object2 = ((Port) chObj).toString();
	    }
	    if (chObj.getClass() == Fabric.class) {
		object2 = ((Fabric) chObj).toString();
	    }

	    // For example, with children "alpha" and "delta", looking for "beta" passes "alpha" and
	    // stops at "delta", returning null.
	    result = object1.compareToIgnoreCase(object2);
	    if (result < 0) {
		/* Check whether the current object is local machine 
		 name ? Then we have make sure that we display it 
		 as first node. */
		if ((o.getClass() == Host.class) && (((Host) chObj).isLocalHost() == true)) {
		    // The local host is kept first, out of order, so it is passed over when a host key
		    // sorts before it.
		    continue;
		}
		return null;
	    } else if (result > 0) {
		/*
		 Check whether the current object is local machine 
		 name ? Then we have make sure that we display it 
		 as first node. */
		if ((o.getClass() == Host.class) && (localPort == true)) {
		    // A local host being looked up that sorts after a child cannot be further down,
		    // because local hosts sit first, so the search ends.
		    return null;
		}
	    } else {
		// Equal keys return the existing node for reuse.
		return c;
	    }
	}
	return null;
    }

    /**
     * Inserts a node for o into p's children at its sorted position, comparing keys
     * case-insensitively, and returns it; when a child already has the same key that child is
     * returned and nothing is inserted. Local hosts go first.
     */
    public DefaultMutableTreeNode SortAndInsertChildNode(DefaultMutableTreeNode p, Object o, boolean localPort) {
	int nc, result;
	DefaultMutableTreeNode c = null;
	// The node is created up front but inserted only on the insert paths.
	DefaultMutableTreeNode no = new DefaultMutableTreeNode(o);
	String object1 = "";
	String object2 = "";
	Object chObj;

	if (o.getClass() == HostGroupInfo.class) {
	    object1 = ((HostGroupInfo) o).toString();
	}
	if (o.getClass() == Host.class) {
	    object1 = ((Host) o).toString();
	}
	if (o.getClass() == Hba.class) {
	    object1 = ((Hba) o).toString() + ((Hba) o).getSerialNumber();
	}
	if (o.getClass() == AsicInfo.class) {
	    // ASIC keys read "ASIC", the ASIC number, a dash and the bus number, as "ASIC 1-3".
	    object1 = "ASIC " + Integer.toString(((AsicInfo) o).getAsicNumber()) + "-" + Integer.toString(((AsicInfo) o).getBusNumber());
	}
	if (o.getClass() == Port.class) {
	    object1 = ((Port) o).toString();
	}
	if (o.getClass() == Fabric.class) {
	    object1 = ((Fabric) o).toString();
	}

	if (p == null) {
	    p = rootNode;
	}

	nc = p.getChildCount();
	if (nc == 0) {
	    // insertNodeInto sends the insert event to the tree, so the new row appears.
	    treeModel.insertNodeInto(no, p, 0);
	    return no;
	}
	int i;
	for (i = 0; i < nc; i++) {
	    c = (DefaultMutableTreeNode) p.getChildAt(i);
	    chObj = c.getUserObject();
	    if (chObj.getClass() == HostGroupInfo.class) {
		object2 = ((HostGroupInfo) chObj).toString();
	    }
	    if (chObj.getClass() == Host.class) {
		object2 = ((Host) chObj).toString();
	    }
	    if (chObj.getClass() == Hba.class) {
		object2 = ((Hba) chObj).toString() + ((Hba) chObj).getSerialNumber();
	    }
	    if (chObj.getClass() == AsicInfo.class) {
		object2 = "ASIC " + Integer.toString(((AsicInfo) chObj).getAsicNumber()) + "-" + Integer.toString(((AsicInfo) chObj).getBusNumber());
	    }
	    if (chObj.getClass() == Port.class) {
		object2 = ((Port) chObj).toString();
	    }
	    if (chObj.getClass() == Fabric.class) {
		object2 = ((Fabric) chObj).toString();
	    }

	    // For example, children "alpha" and "delta" put "beta" at index 1; a key after all of them
	    // is added at the end.
	    result = object1.compareToIgnoreCase(object2);
	    if (result < 0) {
		/*  Check whether the current object is local machine 
		 name ? Then we have make sure that we display it 
		 as first node. */
		if ((o.getClass() == Host.class) && (((Host) chObj).isLocalHost() == true)) {
		    // The local host stays at the top, so new hosts sort after it.
		    continue;
		}
		// A local host being inserted goes to index 0 regardless of its name.
		if ((o.getClass() == Host.class) && (localPort == true)) {
		    treeModel.insertNodeInto(no, p, 0);
		} else {
		    treeModel.insertNodeInto(no, p, i);
		}
		return no;
	    } else if (result > 0) {
		/*
		 Check whether the current object is local machine 
		 name ? Then we have make sure that we display it 
		 as first node. */
		if ((o.getClass() == Host.class) && (localPort == true)) {
		    treeModel.insertNodeInto(no, p, 0);
		    return no;
		}
	    } else {
		// Equal keys reuse the existing node, so repeated inserts of the same host or HBA share
		// one node.
		return c;
	    }
	}
	treeModel.insertNodeInto(no, p, i);
	return no;
    }

    private void initComponents() {

    }

    /**
     * Closing the window hands disposal of the dialog to the owner.
     */
    private void exitForm(WindowEvent evt) {
	hBAnyware.batchOpDialogDispose();
    }

    /**
     * Asks to cancel an active run and returns true whenever one is active, whether or not the
     * user cancels; it returns false when no run is active.
     */
    public boolean isInProgress() {
	if (batchCBQueueQueryThread != null) {
	    closeButton.setEnabled(false);
	    int result = JOptionPane.showConfirmDialog(batchDownloadDialog, "Are you sure you want to cancel the batch operation ?", "Cancel Batch Download", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
	    // The cases follow the JOptionPane values: 0 is YES, 1 NO, 2 CANCEL and -1 a closed
	    // window.
	    switch (result) {
		case 0: //yes
		    genericDialog = new GenericDialog("Cancelling batch operation...");
		    dialog = new JDialog(parentDialog, title, false);
		    dialog.getContentPane().add(genericDialog, BorderLayout.CENTER);
		    dialog.pack();
		    dialog.setLocationRelativeTo(null);
		    dialog.show();
		    batchDownloadDialog.closeButton.setEnabled(false);
		    addBatchLogTableEntry(113);
		    batchCBQueueQueryThread.cancel();
		    // On YES the same cancel steps as the Close button run, and Close stays disabled until
		    // the completion handler.
		    return true;
		case 1: //no
		    break;
		case 2: //cancel
		    break;
		case -1: //x
		    break;
		default:
		    return false;
	    }
	    // For NO, CANCEL and a closed window, Close is enabled again and the run goes on.
	    closeButton.setEnabled(true);
	    return true;
	}
	return false;
    }

    /**
     * Drives one animation tick every 200 ms during a run and finishes the run once the
     * prepareToStop countdown runs out.
     */
    class AnimationTimerAction implements ActionListener {
	/**
	 * The tree renderer and the icon label advance together; batchFrame wraps from 9 to 0.
	 */
	public void actionPerformed(ActionEvent evt) {
	    if (batchOpType == 3)
		menloDownloadTreeRenderer.advanceAnimationFrame();
	    else
		downloadTreeRenderer.advanceAnimationFrame();
	    batchFrame++;
	    if (batchFrame == 10)
		batchFrame = 0;
	    animationLabel.setIcon(animationIcons[batchFrame]);
	    // With the countdown set by prepareToStop, each tick subtracts one; eight ticks take about
	    // 1.6 seconds.
	    if (treeRefreshTimer > 0) {
		treeRefreshTimer--;
		// At zero the timer stops, the icon and progress bar reset, the tree repaints once more,
		// the completion handler restores the controls, and the thread reference is cleared so
		// Close closes again.
		if (treeRefreshTimer == 0) {
		    animationTimer.stop();
		    animationLabel.setIcon(animationIcons[0]);
		    downloadProgressBar.setValue(0);
		    sendNodeChangedToAllSelectedNodes();
		    batchOpCompletionHandler();
		    batchCBQueueQueryThread = null;
		}
	    }
	    else {
		// During a normal run every tick repaints the selected nodes so their animation frame
		// advances.
		sendNodeChangedToAllSelectedNodes();
	    }
	}
    }

    /**
     * Polls every 200 ms until the search reports done, then fills the tree and restores the
     * controls.
     */
    class HbaSearchCompletionTimerAction implements ActionListener {
	public void actionPerformed(ActionEvent evt) {
	    if (discoveryDone) { // wait until discovery is done
		int addFlag;
		// The timer stops itself on the first tick that sees the flag, so the tree is filled once.
		hbaSearchCompletionTimer.stop();
		Host host = null;
		HostGroup group = null;
		int hbaCount = 1;
		Port myPort;
		for (int portPtr = 0; portPtr < availablePortList.size(); portPtr++) {
		    myPort = (Port)availablePortList.get(portPtr);
		    // Every port selected at this point is inserted, after the same host group filter that
		    // the rebuild uses.
		    if (myPort.isSelected()) {
			addFlag = 1;
			if (showHostGroupsCheckbox.isSelected() && !currentlySelectedHostGroup.equals("All")) {
			    if (currentlySelectedHostGroup.equals("Ungrouped")) {
				if (Support.hasGroupMembership(myPort.getHostName(), hostGroups))
				    addFlag = 0;
			    }
			    else {
				if (!Support.isHostInGroup(myPort.getHostName(), currentlySelectedHostGroup, hostGroups)) {
				    addFlag = 0;
				}
			    }
			}
			if (addFlag == 1) {
			    insertPortIntoTree(myPort);
			}
		    }
		}

		treeModel.nodeChanged(rootNode);

		// Type 3 opens no search dialog, so only other types dispose it and enable the controls it
		// disabled.
		if (batchOpType != 3 && dialog != null) {
		    dialog.dispose();
		    dialog = null;
		    enableBackground();
		}
		setCursor(defaultCursor);

		// The root starts selected and not sparse whatever was found.
		san.setSelected(true);
		san.setSparse(false);
		// A type 3 search that rejected the file still leaves the tree as built, with a warning
		// shown.
		if (batchOpType == 3 && completionStatus == COMPLETION_STATUS_INVALID_FILE) {
		    JOptionPane.showMessageDialog(batchDownloadDialog, "The specified file is not a CEE download file.", fileBorderText, 2);
		}
		// Ports found: Start is enabled and clicks toggle selection. None found: Start stays
		// disabled and a warning explains why.
		if (rootNode.getChildCount() > 0) {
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
		else {
		    startButton.setEnabled(false);
		    clearButton.setEnabled(false);
		    browseButton.setEnabled(true);
		    saveLogButton.setEnabled(false);
		    showHostGroupsCheckbox.setEnabled(true);
		    hostGroupComboBox.setEnabled(true);
		    hostModeButton.setEnabled(true);
		    fabricModeButton.setEnabled(true);
		    AsicInfo asicInfo = null;
		    String message;
		    String hostGroupSpecialIncludeText = "";
		    if (showHostGroupsCheckbox.isSelected()) {
			hostGroupSpecialIncludeText = "in the selected host group(s) ";
		    }
		    // JOptionPane message type 2 is WARNING_MESSAGE.
		    if (batchOpType == 1 || batchOpType == 3) {
			message = "Unable to find any adapters " + hostGroupSpecialIncludeText + "that will accept the specified firmware file.";
			JOptionPane.showMessageDialog(batchDownloadDialog, message, fileBorderText, 2);
		    }
		    else if (batchOpType == 2) {
			// The driver parameter warning names the driver from the validated file.
			message = "The specified file contains driver parameters that are only applicable " + "to the '" + driverName + "' driver'.\n" + "No adapters " + hostGroupSpecialIncludeText + "running this driver could be located.";

			JOptionPane.showMessageDialog(batchDownloadDialog, message, fileBorderText, 2);
		    }
		}
	    }
	}
    }

    /**
     * Sends a change notice to the root, each group, and each selected node in host or fabric
     * layout, so the renderers repaint statuses and the current animation frame; unselected
     * subtrees are skipped.
     */
    public void sendNodeChangedToAllSelectedNodes() {
	DefaultMutableTreeNode hostGroupNode;
	DefaultMutableTreeNode hostNode;
	DefaultMutableTreeNode hbaNode;
	DefaultMutableTreeNode asicNode;
	DefaultMutableTreeNode portNode;
	DefaultMutableTreeNode fabricNode;
	Host host;
	Hba hba;
	AsicInfo asic;
	Port port;
	Fabric fabric = null;
	int asicCount = 0;
	int hbaCount;
	int topLevelCount = 0;
	int index = 0;

	treeModel.nodeChanged(rootNode);

	if (showHostGroupsCheckbox.isSelected()) {
	    topLevelCount = rootNode.getChildCount();
	}
	else {
	    topLevelCount = 1;
	}
	if (hostMode) {
	    host = null;
	    hba = null;
	    asic = null;
	    port = null;

	    for (int hostGroupPtr = 0; hostGroupPtr < topLevelCount; hostGroupPtr++) {
		if (showHostGroupsCheckbox.isSelected()) {
		    hostGroupNode = (DefaultMutableTreeNode)rootNode.getChildAt(hostGroupPtr);
		    treeModel.nodeChanged(hostGroupNode);
		}
		else {
		    hostGroupNode = rootNode;
		}
		for (int hostPtr = 0; hostPtr < hostGroupNode.getChildCount(); hostPtr++) {
		    hostNode = (DefaultMutableTreeNode)hostGroupNode.getChildAt(hostPtr);
		    host = (Host)hostNode.getUserObject();
		    // Only selected hosts are descended into, since only they take part in the run.
		    if (host.isSelected()) {
			treeModel.nodeChanged(hostNode);
			hbaCount = hostNode.getChildCount();
			for (int hbaPtr = 0; hbaPtr < hbaCount; hbaPtr++) {
			    hbaNode = (DefaultMutableTreeNode)hostNode.getChildAt(hbaPtr);
			    hba = (Hba)hbaNode.getUserObject();
			    if (hba.isSelected()) {
				treeModel.nodeChanged(hbaNode);
				if (hba.isMultiAsic())
				    asicCount = hbaNode.getChildCount();
				else
				    asicCount = 1;

				for (int asicPtr = 0; asicPtr < asicCount; asicPtr++) {
				    if (hba.isMultiAsic()) {
					asicNode = (DefaultMutableTreeNode)hbaNode.getChildAt(asicPtr);
					asic = (AsicInfo)asicNode.getUserObject();
					// An unselected ASIC is not repainted, but its selected ports still are.
					if (asic.isSelected()) {
					    treeModel.nodeChanged(asicNode);
					}
				    }
				    else {
					asicNode = hbaNode;
				    }
				    for (int portPtr = 0; portPtr < asicNode.getChildCount(); portPtr++) {
					portNode = (DefaultMutableTreeNode)asicNode.getChildAt(portPtr);
					port = (Port)portNode.getUserObject();
					if (port.isSelected()) {
					    treeModel.nodeChanged(portNode);
					}
				    } // portPtr
				} // asicPtr
			    }
			} // hbaPtr
		    }
		} // hostPtr
	    } // hostGroupPtr
	}
	else {
	    fabric = null;
	    for (int hostGroupPtr = 0; hostGroupPtr < topLevelCount; hostGroupPtr++) {
		if (showHostGroupsCheckbox.isSelected()) {
		    hostGroupNode = (DefaultMutableTreeNode)rootNode.getChildAt(hostGroupPtr);
		    treeModel.nodeChanged(hostGroupNode);
		}
		else {
		    hostGroupNode = rootNode;
		}
		for (int fabricPtr = 0; fabricPtr < hostGroupNode.getChildCount(); fabricPtr++) {
		    fabricNode = (DefaultMutableTreeNode)hostGroupNode.getChildAt(fabricPtr);
		    fabric = (Fabric)fabricNode.getUserObject();
		    // In fabric layout only selected fabrics and their selected ports are repainted.
		    if (fabric.isSelected()) {
			treeModel.nodeChanged(fabricNode);
			for (int portPtr = 0; portPtr < fabricNode.getChildCount(); portPtr++) {
			    portNode = (DefaultMutableTreeNode)fabricNode.getChildAt(portPtr);
			    port = (Port)portNode.getUserObject();
			    if (port.isSelected()) {
				treeModel.nodeChanged(portNode);
			    }
			} // portPtr
		    }
		} // fabricPtr
	    } // hostGroupPtr
	}
    }

    public Timer getAnimationTimer() {
	return animationTimer;
    }

    public JProgressBar getDownloadProgressBar() {
	return downloadProgressBar;
    }

    public JTree getTree() {
	return tree;
    }

    public RmStub getRmapi() {
	return rmapi;
    }

    public void setTreeEditMode(int editMode) {
	treeEditMode = editMode;
    }

    public int getTreeEditMode() {
	return treeEditMode;
    }

    public boolean isHostMode() {
	return hostMode;
    }

    public void prepareToStop() {
	// Nothing stops at once; the animation timer counts these eight ticks down and then finishes
	// the run.
	treeRefreshTimer = 8; // Wait 8 animation frames for everything to quiesce
    }

    /**
     * Ends a run: shows the reboot or second-download notice if the renderer saw those events,
     * restores the controls with Start disabled until Clear, turns signal handling back on for
     * type 1, and disposes any cancel dialog.
     */
    public void batchOpCompletionHandler() {
	if (rebootRequired) {
	    JOptionPane.showMessageDialog(this, "Download(s) complete.  Reboot the system in order to activate the new firmware.", "OneCommand™ Manager Batch Firmware Download", JOptionPane.INFORMATION_MESSAGE);
	}
	if (redownloadRequired) {
	    JOptionPane.showMessageDialog(this, "NOTE: This special firmware release requires the firmware download\n" + "process to be performed twice on one or more of the selected\n" + "adapters. For each of these adapters, you must reboot the host\n" + "system and download the same firmware file again to complete the\n" + "download process.", "OneCommand™ Manager Batch Firmware Download", JOptionPane.WARNING_MESSAGE);
	}
	// Start stays disabled so a finished run must be cleared before the same targets run again.
	startButton.setEnabled(false);
	clearButton.setEnabled(true);
	closeButton.setEnabled(true);
	closeButton.setText("Close");
	browseButton.setEnabled(true);
	saveLogButton.setEnabled(true);
	showHostGroupsCheckbox.setEnabled(true);
	hostGroupComboBox.setEnabled(true);
	hostModeButton.setEnabled(true);
	fabricModeButton.setEnabled(true);
	// The log becomes focusable so rows can be selected after the run.
	downloadLogTable.setFocusable(true);
	if (batchOpType == 1) {
	    hBAnyware.ignoreSignals(0);
	}
	if (dialog != null) {
	    dialog.dispose();
	    dialog = null;
	}
    } // batchOpCompletionHandler

    public void addBatchLogEventToList(BatchLogEvent batchEvent) {
	// The list exists only after Start, so events can be added only during or after a run.
	batchLogEventList.add(batchEvent);
    }

    /**
     * Adds one event to the table with its time formatted by the field's medium time format; the
     * event object itself is the status cell.
     */
    public void addBatchLogTableEntry(BatchLogEvent batchEvent) {
	Object[] row = new Object[2];
	row[0] = dateFormat.format(batchEvent.getTime());
	row[1] = batchEvent;
	// Driver parameter runs mark event 100 with setIsDp before it is shown.
	if (batchOpType == 2 && batchEvent.eventID == 100) {
	    batchEvent.setIsDp();
	}
	downloadLogTableModel.addRow(row);
	downloadLogTable.repaint();
    }

    /**
     * Builds an event for the given ID with the current time; it is added to the table only, not
     * to batchLogEventList, so a saved log does not contain it.
     */
    public void addBatchLogTableEntry(int eventID) {
	BatchLogEvent batchEvent = new BatchLogEvent(eventID, new Date());

	Object[] row = new Object[2];
	row[0] = dateFormat.format(batchEvent.getTime());
	row[1] = batchEvent;
	downloadLogTableModel.addRow(row);
	downloadLogTable.repaint();
    }

    /**
     * Updates the counters of each host whose name matches the event; an event named "LocalHost"
     * updates every host. When a host has no outstanding HBAs left it gets status 2 if any failed,
     * otherwise 1.
     */
    public void adjustHostCounters(BatchEvent event, boolean success) {
	DefaultMutableTreeNode hostGroupNode;
	DefaultMutableTreeNode hostNode;
	Host host;
	int topLevelCount;

	if (showHostGroupsCheckbox.isSelected()) {
	    topLevelCount = rootNode.getChildCount();
	}
	else {
	    topLevelCount = 1;
	}
	for (int hostGroupPtr = 0; hostGroupPtr < topLevelCount; hostGroupPtr++) {
	    if (showHostGroupsCheckbox.isSelected()) {
		hostGroupNode = (DefaultMutableTreeNode)rootNode.getChildAt(hostGroupPtr);
	    }
	    else {
		hostGroupNode = rootNode;
	    }
	    for (int hostPtr = 0; hostPtr < hostGroupNode.getChildCount(); hostPtr++) {
		hostNode = (DefaultMutableTreeNode)hostGroupNode.getChildAt(hostPtr);
		host = (Host)hostNode.getUserObject();
		// Each group holds its own copy of a host, so every copy with the matching name is
		// updated.
		if (host.toString().equals(event.getHostName()) || event.getHostName().equals("LocalHost")) {
		    host.decrementOutstandingHbaCount();
		    if (success) {
			host.incrementHbaSuccessCount();
		    }
		    else {
			host.incrementHbaFailureCount();
		    }
		    // For example 3 outstanding with 2 successes and 1 failure ends at 0 outstanding and
		    // status 2.
		    if (host.getOutstandingHbaCount() == 0) {
			if (host.getHbaFailureCount() > 0) {
			    host.setOpStatus(2);
			}
			else {
			    host.setOpStatus(1);
			}
		    }
		}

	    }
	}
    } // adjustHostCounters

    /**
     * Colors each log cell by its row's event ID, wraps long texts into tooltips, and sets the
     * reboot and second-download flags when it paints those events.
     */
    class BatchLogTableRenderer extends JLabel implements TableCellRenderer {
	Color colorGreen = Color.green;
	Color colorOrange;

	/**
	 * Green is darkened once here, so every row uses the same shade.
	 */
	public BatchLogTableRenderer() {
	    colorGreen = colorGreen.darker();
	    colorOrange = Color.orange;
	    colorOrange = colorOrange.darker();
	}

	/**
	 * Tooltips longer than 82 characters are wrapped into HTML lines of about that width.
	 */
	private static final int TOOL_TIP_WIDTH = 82;
	private String createMultiLineToolTip(String s) {
	    String toolTip = new String(s);
	    // The first break is looked for at index 81, the last one in an 82-character line.
	    int insertionPoint = TOOL_TIP_WIDTH - 1;
	    int searchEnd = 0;
	    // Replacing a space with "<br/>" makes the text 4 characters longer, so each later search
	    // point moves 82 + 4 places.
	    int insertionPointDelta = 4; // room for the html we insert

	    while (insertionPoint < toolTip.length()) {
		// The break goes at the last space at or before the search point.
		searchEnd = toolTip.lastIndexOf(" ", insertionPoint);
		// For a 200 character text the first break is at the last space up to index 81 and the
		// next at the last space up to 167; the loop stops when the search point passes the end.
		toolTip = toolTip.substring(0, searchEnd) + "<br/>" + toolTip.substring(searchEnd + 1);
		insertionPoint = insertionPoint + TOOL_TIP_WIDTH + insertionPointDelta;
	    }
	    return ("<html>" + toolTip + "</html>");
	}

	/**
	 * Both columns take their color from the event in column 1 of the same row, though only the
	 * status column is colored; the time column stays black.
	 */
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {

	    DefaultTableModel model = (DefaultTableModel)table.getModel();
	    BatchLogEvent batchEvent = (BatchLogEvent)model.getValueAt(row, 1);

	    setOpaque(true);
	    if (column == 0) {
		setForeground(Color.black);
	    }
	    else {
		switch (batchEvent.getEventID()) {
		    case 100:
			setForeground(Color.black);
			break;
		    case 101:
			setForeground(Color.black);
			break;
		    case 102:
			setForeground(Color.black);
			break;
		    case 103:
			setForeground(colorGreen);
			break;
		    case 104:
			setForeground(colorGreen);
			// Painting event 104 sets rebootRequired, so the notice depends on that row having
			// been rendered.
			rebootRequired = true;
			break;
		    case 105:
			setForeground(Color.red);
			break;
		    case 106:
			setForeground(Color.black);
			break;
		    case 107:
			setForeground(colorGreen);
			break;
		    case 108:
		    case 113:
		    case 114:
			setForeground(Color.red);
			break;
		    case 109:
			setForeground(Color.black);
			break;
		    case 110:
			setForeground(Color.red);
			break;
		    case 111:
			setForeground(colorGreen);
			break;
		    case 112:
			setForeground(Color.red);
			break;
		    case 115:
			setForeground(Color.red);
			// Painting event 115 sets redownloadRequired in the same way.
			redownloadRequired = true;
			break;
		    default:
			break;
		}
	    } // not header row
	    // Selected rows get a light gray background, others white.
	    if (isSelected) {
		setBackground(Color.lightGray);
	    }
	    else {
		setBackground(java.awt.Color.white);
	    }
	    this.setText(value.toString());
	    // Short texts become the tooltip as they are; longer ones are wrapped.
	    if (value.toString().length() > TOOL_TIP_WIDTH) {
		this.setToolTipText(createMultiLineToolTip(value.toString()));
	    }
	    else {
		this.setToolTipText(value.toString());
	    }
	    return this;
	}
    }

    public int getBatchOpType() {
	return batchOpType;
    }

    /**
     * Marks duplicate targets with setSkipProcessing so Start processes each host or each adapter
     * once. Unselected ports, and ports outside the cases below, keep their flag as it was.
     */
    private void reducePortList(ArrayList portList) {
	Port outerPort = null;
	Port innerPort = null;
	boolean foundMatch = false;
	ArrayList selectedPortList;

	// For the Linux driver parameter updates only the first selected port of each host is
	// processed; later ports with the same host name are skipped.
	if (isLinuxDpUpdate()) {
	    ArrayList hostNames = new ArrayList();
	    for (int outerLoop = 0; outerLoop < portList.size(); outerLoop++) {
		outerPort = (Port)portList.get(outerLoop);
		if (outerPort.isSelected()) {
		    if (hostNames.contains(outerPort.HostName)) {
			outerPort.setSkipProcessing(true);
		    }
		    else {
			hostNames.add(outerPort.HostName);
			outerPort.setSkipProcessing(false);
		    }
		}
	    }
	}
	else if (batchOpType == 1 || batchOpType == 3) {
	    selectedPortList = new ArrayList();
	    outerPort = null;
	    innerPort = null;
	    for (int outerLoop = 0; outerLoop < portList.size(); outerLoop++) {
		outerPort = (Port)portList.get(outerLoop);
		foundMatch = false;
		if (outerPort.isSelected()) {
		    // For firmware runs only ports of categories 2, 4 and 5, or every port for type 3, are
		    // deduplicated by serial number.
		    if ((outerPort.getPortCategory() == 2) || (outerPort.getPortCategory() == 4) || (outerPort.getPortCategory() == 5) || (batchOpType == 3)) {
			// Adapter-level entries of category 2, and of categories 4 and 5 with sub-adapter 0,
			// are passed over here, neither recorded nor marked.
			if (!(outerPort.getPortCategory() == 2 || (outerPort.getPortCategory() == 4 || outerPort.getPortCategory() == 5) && outerPort.getSubAdapterNumber() == 0) || !outerPort.isAdapterLevelAddress()) {
			    for (int innerLoop = 0; innerLoop < selectedPortList.size(); innerLoop++) {
				innerPort = (Port)selectedPortList.get(innerLoop);
				// A port whose serial number matches an earlier kept port is skipped, unless both
				// are category 4 or 5 sub-adapter ports on different buses.
				if (innerPort.getSerialNumber().equals(outerPort.serialNumber)) {
				    if ((outerPort.getPortCategory() == 4 || outerPort.getPortCategory() == 5) && outerPort.getSubAdapterNumber() != 0 && outerPort.getBusNumber() != innerPort.getBusNumber())
					continue;
				    foundMatch = true;
				    break;
				}
			    }
			    // For example two selected ports with the same serial on one bus: the first is
			    // kept, the second is marked to skip.
			    if (foundMatch) {
				outerPort.setSkipProcessing(true);
			    }
			    else {
				selectedPortList.add(outerPort);
				outerPort.setSkipProcessing(false);
			    }
			}
		    }
		}
	    }
	}
    }

    public boolean isLinuxDpUpdate() {
	// True only for driver parameter runs with three of the four Linux driver names; the fourth
	// name does not turn on host-level deduplication here.
	if (batchOpType == 2 && ((batchDownloadDialog.driverName.equals("lpfc.linux.80")) || (batchDownloadDialog.driverName.equals("lpfc.linux.820")) || (batchDownloadDialog.driverName.equals("lpfc.linux.828")))) {
	    return true;
	}
	return false;
    }

    /**
     * Disables the file field and every control that could start, close or rebuild while the
     * search dialog is shown.
     */
    private void disableBackground() {
	fileField.setEnabled(false);
	browseButton.setEnabled(false);
	closeButton.setEnabled(false);
	startButton.setEnabled(false);
	showHostGroupsCheckbox.setEnabled(false);
	hostGroupComboBox.setEnabled(false);
	hostModeButton.setEnabled(false);
	fabricModeButton.setEnabled(false);
    }

    /**
     * Re-enables those controls except Start, which the discovery timer sets from the search
     * result.
     */
    private void enableBackground() {
	fileField.setEnabled(true);
	browseButton.setEnabled(true);
	closeButton.setEnabled(true);
	showHostGroupsCheckbox.setEnabled(true);
	hostGroupComboBox.setEnabled(true);
	hostModeButton.setEnabled(true);
	fabricModeButton.setEnabled(true);
    }

    /**
     * Validates or imports the chosen file, clears the tree and every port's selection, and starts
     * the adapter search: a polling timer, a progress dialog for types other than 3, and the
     * search thread. The file's folder is saved as the browse path for its type.
     */
    public void initiateDownloadAction( String sourcePath, int mode, String newBrowsePath )
    {
	int i;
	int drvrNameIndex;
	Port port;
	// modes 1 and 3 import an HBA file, the others validate a driver parameter file

	if ((mode == 1)||(mode == 3))
	{
	    // Firmware types import the file through rmapi; no result is checked before the search
	    // starts.
	    rmapi.RmImportHBAFile (sourcePath);
	}
	else
	{
	    // Driver parameter files are validated first; an empty result shows a warning and returns
	    // with the tree unchanged.
	    driverName = rmapi.RmValidateDpvFile(sourcePath);

	    if( driverName.length() == 0 )
	    {
		setCursor(defaultCursor);
		browseButton.setEnabled( true );
		JOptionPane.showMessageDialog(
			    batchDownloadDialog,
			    "The file you have selected is not a valid driver parameter file.",
			    fileBorderText,
			    JOptionPane.WARNING_MESSAGE );

		return;
	    }
	    else
	    {
		// the response has the form "<driver name>:::<driver version>"
		drvrNameIndex = ( driverName.indexOf( ":::" ) ) + 3;
		// The result reads name, ":::", version: "drv:::1.2" gives the index 3 + 3 = 6, version
		// "1.2" and name "drv".
		driverVer = driverName.substring( drvrNameIndex );
		driverName = driverName.substring( 0, drvrNameIndex - 3 );
		String supportedTargetsTmpString = Support.getDriverTypeString(  driverName );
		supportedTargetsField.setText( supportedTargetsTmpString );
	    }
	}

	// Every port is deselected, made a non-candidate and reset, so only ports the new search marks
	// can appear in the tree.
	for (i = 0; i < availablePortList.size(); ++i)
	{
	    port = (Port) availablePortList.get( i );
	    port.setSelected( false );
	    port.setDownloadCandidate( false );
	    port.setOpStatus( 0 );
	}

	// The tree and log are emptied before the search fills them again.
	rootNode.removeAllChildren();
	treeModel.reload();
	while( downloadLogTable.getRowCount() > 0 )
	    downloadLogTableModel.removeRow( 0 );
	downloadLogTable.setFocusable( false );
	downloadProgressBar.setValue( 0 );

	// The flag is cleared before the timer starts, so the timer cannot act on a previous search's
	// result.
	discoveryDone = false;

	completionStatus = COMPLETION_STATUS_OK;
	hbaSearchCompletionTimerHandler = new HbaSearchCompletionTimerAction();
	// The 200 ms polling timer is started before the search thread, so a fast search still finds
	// it running.
	hbaSearchCompletionTimer = new Timer( 200, hbaSearchCompletionTimerHandler );
	hbaSearchCompletionTimer.start();

	// Type 3 searches run without the modal-looking dialog and without disabling the controls.
	if (mode != 3)
	{
	    genericDialog = new GenericDialog( "Searching for applicable adapters..." );
	    dialog = new JDialog( parentDialog, "Batch Operation Setup", false );
	    dialog.getContentPane().add( genericDialog, BorderLayout.CENTER );
	    dialog.pack();

	    dialog.setLocationRelativeTo( null );
	    disableBackground();
	    dialog.show();
	}
	// The thread receives this panel, the port list, the file path and the parsed driver name and
	// version, plus the supported targets field.
	buildBatchHbaListThread =
	    new BuildBatchHbaListThread( batchDownloadDialog, rmapi, mode, sourcePath, availablePortList,
		supportedTargetsField, driverName, driverVer );
	buildBatchHbaListThread.start();

	// The folder is saved at once, in slot 2 for driver parameters and slot 1 otherwise, before
	// the search has finished.
	if ( mode == 2)
	{
	    Support.setBrowsePath( 2,
		newBrowsePath, rmapi );
	}
	else
	{
	    Support.setBrowsePath( 1,
		newBrowsePath, rmapi );
	}
	return;
    }


    //end initiateDownloadAction
}
