/*
 * Shows multipath route configuration for either a whole host adapter or a single LUN in two
 * read-only tables, and lets the user change it through native calls on rmapi. fillOutForm (host
 * view) and fillOutForm2 (LUN view) pass this panel to rmapi calls, and the public Set* methods
 * store counts, token lists and settings in public fields. RefreshMpDisplay turns those fields
 * into MultipulseInfo rows according to the currentTopDisplay and currentBottomDisplay codes.
 * Selecting a row runs parseUserTableSelection, which records the chosen route or path in shared
 * string fields and shows a card of buttons; each button listener turns those strings into byte
 * arrays and lengths, calls rmapi, writes the outcome to descriptionField and refreshes the
 * tables. sync copies pending values from one instance into another, gated by flags the setters
 * raise.
 */
import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Swing panel holding the route and path controls together with the public state they act on; the
 * fields are read and written directly.
 */
public class MultipulseTemplate extends JPanel
    implements Serializable
{

    /**
     * Builds only the string and list state and leaves the tables, cards, cursors and rmapi null.
     * An instance made here can receive the Set* calls and act as the source or target of sync.
     * RefreshMpDisplay, the listeners and fillOutForm need the three-argument constructor.
     */
    public MultipulseTemplate()
    {
        // Each string that sync copies with new String(...) starts empty here rather than null,
        // since that String constructor throws NullPointerException on a null argument; the seven
        // strings set in this block are exactly the seven that sync copies.
        importRoutePathList = new String();
        exportRoutePathList = new String();
        importPathList = new String();
        exportPathList = new String();
        totRouteList = new String();

        routeIdString = new String();
        routeUdevIdString = new String();

        // Every list that the Set* methods clear and refill is created here, since those methods
        // call clear() first and would throw on a null list; sync also builds its copies from
        // these lists with the ArrayList copy constructor.
        routeList = new ArrayList();
        routeUdevList = new ArrayList();
        routePathList = new ArrayList();

        importPaths = new ArrayList();
        exportPaths = new ArrayList();
        importRoutePaths = new ArrayList();
        exportRoutePaths = new ArrayList();

    }

    // Define MultiPulse Management JPanel Object Variables
    // Define Buttons
    JButton deleteRouteButton = new JButton("Delete Route");
    /**
     * Its label picks the branch its listener takes: "Route Paths" loads the configuration of the
     * selected route and shows its paths, and "Host Configuration" reloads the host view; several
     * host-view handlers set the label back to "Route Paths".
     */
    JButton viewConfigRoutePathsButton = new JButton("Route Paths");
    JButton routeControlButton = new JButton("Configure Route");

    /**
     * The label text of this button and of showExportAvailPathListButton2 is the toggle state.
     * Their listeners compare getText() with "Show Excluded Paths" and "Available Paths" exactly,
     * and many handlers rewrite both labels, so these strings have to stay identical everywhere
     * they appear.
     */
    JButton showExportAvailPathListButton1 = new JButton("Show Excluded Paths");
    JButton removePathButton = new JButton("Remove Path");
    JButton makePrimaryPathButton = new JButton("Make Primary");
    JButton pathStatusButton = new JButton("Path Status");
    JButton pathInfoButton = new JButton("Path Info");
    JButton showExportAvailPathListButton2 = new JButton("Show Excluded Paths");
    /**
     * viewHostRouteListButton sits on the Baseline card and viewHostRouteListButton2 on the
     * MpRouteId card; both reload the host view through RmGetHostMpConfig, and handlers enable or
     * disable them according to whether the host view is already showing.
     */
    JButton viewHostRouteListButton = new JButton("Host Configuration");
    JButton viewHostRouteListButton2 = new JButton("Host Configuration");

    /**
     * One button per card: a Swing component has a single parent, so the Baseline and
     * MpImportPaths cards each get their own instance, and both listeners fetch the intervals and
     * open the same dialog.
     */
    JButton heartbeatIntervalButton= new JButton("Heartbeat Interval");
    JButton heartbeatIntervalButton2= new JButton("Heartbeat Interval");

    /**
     * Excludes the path held in availPathString through RmExportMpPath; it sits on the exclusion
     * panel nested in the MpImportPaths card.
     */
    JButton importExportButton = new JButton("Exclude Path");
    /**
     * parseUserTableSelection relabels it "Create Route" when pathIsMpRoute is false and "Add Path
     * to Route" when it is true; the listener itself branches on pathIsMpRoute, not on the label.
     */
    JButton importAddPathButton = new JButton("Add Path to Route");

    JButton showExportAvailPathListButton3 = new JButton("Show Excluded Paths");

    /**
     * Makes the path in currentPathString available again through RmImportMpPath; picking an
     * excluded-path row is what puts that path into currentPathString.
     */
    JButton makeAvailableButton = new JButton("Make Path Available");
    JButton showExportAvailPathListButton4 = new JButton("Available Paths");

    /**
     * This group holds trueRadioButton and falseRadioButton, added in the constructor, so
     * selecting one of the Enabled/Disabled pair deselects the other.
     */
    ButtonGroup toggleButtonGroup = new ButtonGroup();
    /**
     * The only component on the MpPathStatusCntr card; its listener zeroes the counter named by
     * the selected bottom row.
     */
    JButton resetCounterButton = new JButton("Reset Count to Zero");
    /**
     * Each route-type listener passes its code to serviceRouteTypeRadioButton: Round Robin 2, Lun
     * Balance 3, Tgt Balance 4, Hba Balance 5, Time Balance 6. These codes match the names
     * displayRouteCntrl prints for mpCreateRouteControlType; the Failover listener makes no call.
     */
    JRadioButton FailOverRadioButton = new JRadioButton("Failover", true);
    JRadioButton RatioRadioButton = new JRadioButton(
        "Round Robin", false);
    JRadioButton LunBalancingRadioButton = new JRadioButton(
        "Lun Balance", false);
    JRadioButton TgtBalancingRadioButton = new JRadioButton(
        "Tgt Balance", false);
    JRadioButton HbaBalancingRadioButton = new JRadioButton(
        "Hba Balance", false);
    JRadioButton TimeBalancingRadioButton = new JRadioButton(
        "Time Balance", false);

    /**
     * Only FailOverRadioButton is added to this group in the constructor; parseUserTableSelection
     * deselects the other route-type buttons one by one before selecting Failover.
     */
    ButtonGroup routeCntrlButtonGroup = new ButtonGroup();
    /**
     * parseUserTableSelection relabels the pair "Yes"/"No" for boolean rows whose boolean type is
     * 0 and "Enabled"/"Disabled" for the path administrative-state row; each button's listener
     * sends 1 or 0 to serviceBinaryRadioButton for the selected bottom row.
     */
    JRadioButton trueRadioButton = new JRadioButton(
        "Enabled", true);
    JRadioButton falseRadioButton = new JRadioButton(
        "Disabled", false);

    /**
     * These form the NumericBig card: a value label, a right-aligned integer field backed by
     * MpIntegerDocument, the apply button, and a range label that parseUserTableSelection fills
     * from the row's minimum and maximum.
     */
    JPanel bigNumericPanel = new JPanel();
    JPanel bigNumericValuePanel = new JPanel();

    JLabel bigNumericValueLabel = new JLabel("Value:");
    JLabel bigNumericRangeLabel = new JLabel("Range:");
    /**
     * The constructor replaces its document with MpIntegerDocument, which drops non-integer input
     * and writes each accepted value into the selected bottom row.
     */
    JTextField bigNumericField = new JTextField(5);
    JTextField stringValue = new JTextField(5);
    /**
     * Each edit of bigNumericField enables it, and parseUserTableSelection and the listener
     * disable it after loading or sending a value, so once a value is loaded or sent it stays
     * disabled until the user edits the field.
     */
    JButton applyButton = new JButton(
        "Set Value as new Traffic Ratio");
    /**
     * The one status area for the whole panel: every listener writes its success or error text
     * here. RefreshMpDisplay overwrites it with a table summary when called with descriptionMode
     * 1, so the error paths refresh with mode 0 to keep their message.
     */
    JTextArea descriptionField = new JTextArea(10, 200);

    // card panel showing the control for the selected parameter
    JPanel paramTypeCardPanel;
    /**
     * The card names are "Baseline", "Boolean", "MpImportPaths", "MpRoutePaths", "MpRouteId",
     * "MpPathStatusCntr", "MpRouteControl" and "NumericBig"; every show() call passes one of these
     * strings, and CardLayout leaves the current card showing when given a name it does not hold.
     */
    CardLayout paramTypeCardLayout;

    /**
     * OK and Cancel of the modal create-route dialog: OK asks the MultipulseDialog panel to take
     * the entries, and Cancel marks the creation as cancelled so the add-path listener stops.
     */
    JButton okButton = new JButton("OK");
    JButton cancelButton = new JButton("Cancel");
    /**
     * OK of the traffic ratio dialog; its Cancel is RatioCancelButton, and both sit on
     * dialogRatioPanel.
     */
    JButton RatioOkButton = new JButton("OK");

    /**
     * OK and Cancel of the heartbeat dialog, placed on heartbeatDialogButtonPanel in the
     * constructor.
     */
    JButton hearbeatIntervalOkButton = new JButton("OK");
    JButton hearbeatCancelButton = new JButton("Cancel");

    JButton RatioCancelButton = new JButton("Cancel");
    JLabel blankLabel1 = new JLabel(" ");
    JLabel blankLabel2 = new JLabel(" ");
    JLabel blankLabel3 = new JLabel(" ");
    JLabel blankLabel4 = new JLabel(" ");
    JPanel blankPanel = new JPanel();
    JPanel dialogButtonPanel = new JPanel();
    JPanel heartbeatDialogButtonPanel = new JPanel();

    /**
     * Rebuilt in the constructor as one GridLayout row of four equal cells: two blank labels, then
     * RatioOkButton and RatioCancelButton, so the two buttons take the right half of the dialog's
     * bottom edge.
     */
    JPanel dialogRatioPanel = new JPanel();

    /**
     * Number of paths available to the selected LUN's target, from SetMpRoutePathInfo;
     * displayTargetAvailablePaths lists the paths only for values 0 to 100 and shows just the
     * count row otherwise.
     */
    public int importRoutePathCount;

    /**
     * Number of the target's excluded paths, from SetMpRoutePathInfo; displayTargetExportPaths
     * accepts 0 to 32 and writes a parse error for any other value.
     */
    public int exportRoutePathCount;

    /**
     * Host-wide counts from SetTargetMpPlatPathListInfo; displayAvailablePaths and
     * displayExportPaths list paths for 0 to 1024 and write an error outside that range.
     */
    public int importPathCount;

    public int exportPathCount;

    /**
     * Number of routes on the host, from SetPlatformMpRouteInfo; displayTopInfo lists routes only
     * when it is between 1 and 1024.
     */
    public int routeCount;

    /**
     * Number of paths in the selected route, from SetMpRouteInfo. Zero means the LUN has no route,
     * which displayRouteInfo shows as a "no route configured" header and RefreshMpDisplay explains
     * in its summary; the delete listener sets it to zero after removing a route.
     */
    public int routePathCount;

    /**
     * Set by fillOutForm or fillOutForm2; the byte form OriginatingHbaWWN is passed to every rmapi
     * call the listeners make.
     */
    public Wwn adapterWwn;
    public byte OriginatingHbaWWN[];

    /**
     * The proxy address from the adapter or LUN record; its bytes go first in RmGetHostMpConfig
     * and RmGetTargetMpRouteInfo, before the originating adapter.
     */
    public Wwn proxyAdapterWwn;
    public byte proxyHbaWWN[];

    /**
     * In the host view fillOutForm sets it to the adapter's own port WWN, and in the LUN view
     * fillOutForm2 sets it to the LUN's port WWN; it goes to the delete, remove, primary,
     * path-status, path-info, exclude, import and set-control calls.
     */
    private byte NodeWWN[];

    // route and path identifiers
    public String routeIdString;
    /**
     * Bytes of the route id, rebuilt from routeIdString just before each call that takes it, with
     * routeStringLength beside it.
     */
    public byte routeIdByteArray[];


    /**
     * Display name of the route. displayRouteInfo may combine it with the route id, and the bottom
     * headers fall back to "selected LUN" or "Selected Route" when it is two characters or
     * shorter.
     */
    public String routeUdevIdString;
    public byte routeUdevIdByteArray[];

    public String  routeUdevName;
    public byte routeUdevNameArray[];

    /**
     * The path picked in the tables. parseUserTableSelection sets it from a route-path,
     * available-path or excluded-path row; remove, make-primary, status, info and make-available
     * read it. It stays null until one of those rows is picked.
     */
    public String currentPathString;
    public byte currentPathByteArray[];
    public LunInfo lunInfo;

    /**
     * routeStringLength and pathStringLength hold String.length(), a character count, and are
     * passed beside the getBytes() arrays; the two agree only while every character encodes to one
     * byte in the platform's default charset.
     */
    public int routeStringLength;
    public int pathStringLength;

    /**
     * Filled by SetMpHeartbeatIntervals and read again by the OK listener after
     * HeartbeatIntervalDialog.setIntervals; the intervals are sent only when heartbeatInterval is
     * not smaller than heartbeatFailoverInterval.
     */
    public int heartbeatInterval;
    public int heartbeatFailoverInterval;

    /**
     * Byte forms of the excluded or available path strings, rebuilt right before the exclude,
     * import, add and create calls.
     */
    public byte exportPathByteArray[];
    public byte importPathByteArray[];
    /**
     * Raw space- and comma-separated lists as received, kept so sync can copy them; the display
     * methods read the parsed lists below instead.
     */
    public String importRoutePathList;
    public String exportRoutePathList;
    public String importPathList;
    public String exportPathList;
    public String totRouteList;

    public String totRoutePathList;

    /**
     * Parsed token lists, each refilled by one setter only when the token count equals the
     * reported count: routePathList by SetMpRouteInfo, routeList by SetPlatformMpRouteInfo, the
     * route-path lists by SetMpRoutePathInfo and the host lists by SetTargetMpPlatPathListInfo;
     * displayTopInfo fills routeUdevList.
     */
    public ArrayList routePathList;
    public ArrayList routeList;
    public ArrayList routeUdevList;
    public ArrayList exportPaths;
    public ArrayList importPaths;
    public ArrayList exportRoutePaths;
    public ArrayList importRoutePaths;

    /**
     * The cursors are assigned by the three-argument constructor and stay null otherwise.
     */
    private Cursor defaultCursor;
    private Cursor waitCursor;
    /**
     * Route control flags from SetTargetMpRouteCntrl, each true for any nonzero input;
     * displayRouteCntrl shows them as boolean rows and sync copies them as one group.
     */
    public boolean mpRouteCntrlAutoFailback;
    public boolean mpRouteCntrlInquiryHeartbeat;
    public boolean mpRouteCntrlFailoverAbortTaskSet;
    public boolean mpRouteCntrlFailoverLunReset;
    public boolean mpRouteCntrlFailoverTgtReset;
    public boolean mpRouteCntrlOptimized;

    /**
     * Pending-data flags for sync: SetTargetMpRouteCntrl raises mpControlInfo,
     * SetTargetMpPathStatus and SetTargetMpPathInfo raise mpPathInfo, and sync lowers the flag of
     * whichever group it copies.
     */
    public boolean mpControlInfo;
    public boolean mpPathInfo;
    // create route control
    public int mpCreateRouteControlType;
    /**
     * Create-route inputs, reset by clearCreateRouteFields before the dialog opens.
     * mpCreateRouteControlType above also holds the current route's type once
     * SetTargetMpRouteCntrl stores it, and displayRouteCntrl names types 1 to 6 FailOver, Round
     * Robin, Lun Balance, Target Balance, Hba Balance and Time Balance.
     */
    public int mpCreateRoutePathCount;

    /**
     * Slot 0 holds the selected path; clearCreateRouteFields fills slots 1 to 3 with a single
     * space, so getBytes() finds no null when the create listener builds its arrays.
     */
    public String[] mpCreateRoutePath = new String[4];
    public int mpCreateRouteAutoFailback;  
    public int mpCreateRouteInquiryHeartbeat;  
    public int mpCreateRouteOnFailbackIssue;
    public int mpCreateRoutePathOneRatio;  
    public int mpCreateRoutePathTwoRatio;
    public int mpCreateRoutePathThreeRatio;  
    public int mpCreateRoutePathFourRatio;  
    public int mpCreateRouteOptimized;  
    /**
     * Cancel flags: the add-path listener sets each one true just before its modal dialog opens
     * and only that dialog's OK clears it, so closing the window counts as cancel.
     * invalidPathCountCreateRoute, when true after createRoute, keeps the create dialog open.
     */
    public boolean userCancelledTrafficRatioDialog;
    public boolean userCancelledCreateRouteDialog;
    public boolean invalidPathCountCreateRoute;
    /**
     * Built from mpCreateRoutePath just before RmMpCreateRoute; the call takes slots 1 to 3 from
     * here and the first path from importPathByteArray.
     */
    public byte[][]  routePathsByteArray = new byte[4][];  
    public int[]  routePathsLength = new int[4];  
    /**
     * Path slot and value of a traffic-ratio change, set by the apply listener.
     * serviceBinaryRadioButton passes these same fields, so they carry whatever the last ratio
     * change left.
     */
    public int    routePathNumber;  
    public int    routePathTrafficRatioPercentage;
    /**
     * mpRoutePathState is the numeric state displayPathStatus turns into text (1 to 11; the status
     * listener stores 99 on failure, shown as "Unknown"). SetTargetMpPathStatus sets
     * mpBoolRoutePathState false only for state 5.
     */
    public int           mpRoutePathState;
    public boolean       mpBoolRoutePathState; 
    /**
     * Path details from SetTargetMpPathInfo, listed as seven rows by displayPathInfo.
     */
    public int           mpPathInfoPort ; 
    public int           mpPathInfoBus ; 
    public int           mpPathInfoTarget ; 
    public int           mpPathInfoLun ; 
    /**
     * Last status of several listener calls to rmapi; also written through setCallStatus and read
     * with getCallStatus.
     */
    public int           callStatus;
    public String        mpPathInfoVendor ; 
    public String        mpPathInfoProduct ; 
    public String        mpPathInfoRev ; 
    /**
     * Scratch strings shared by the display methods; a method that leaves one unassigned, as
     * displayRouteCntrl does for an unmapped control type, shows whatever an earlier method stored
     * there.
     */
    private String tempString;
    private String tempString2;
    /**
     * The path picked from an available or excluded row; the exclude, add-path and create-route
     * listeners read it.
     */
    private String availPathString;
    /**
     * Host name used as the first column header in the host view; fillOutForm2 uses three spaces
     * when the server attributes call fails.
     */
    private String hostPlatformString;
    /**
     * Copy of routeIdString taken at the start of each listener and used for the bytes, the length
     * and the messages.
     */
    public  String jniRouteIdString;
    /**
     * The picked path formatted by modifyDisplayString for messages; set together with
     * currentPathString or availPathString.
     */
    private String displayPathIdString;
    /**
     * Per-path counters from SetTargetMpPathStatus; displayPathStatus lists them under
     * MPL_WINDOWS_MULTIPULSE_PLATFORM, and the MpPathStatusCntr card can reset the first four to
     * zero.
     */
    public  int    mpRoutePathErrorCount;
    public  int    mpRoutePathQueueFullCount;
    public  int    mpRoutePathTotalCmdCount;
    public  int    mpRoutePathTotalCmplCount;
    //Phase2 Fields
    public  int    mpRoutePathActiveCount;
    public  int    mpRoutePathQueueDepth;
    public  int    mpRoutePathRatioCount;
    public  int    mpRoutePathFlags;
    public  int    mpRoutePathFailoverBitMask;
    /**
     * mpPathStatusMask selects the path status item a set call changes, using the
     * MPL_PATH_STATUS_MASK_* bits; mpRouteControlMask selects the route control item, using the
     * MPL_ROUTE_CONTROL_MASK_* bits.
     */
    public  int    mpPathStatusMask;
    public  int    mpRouteControlMask;
    /**
     * SCSI target, OS LUN and adapter numbers of the LUN, set by fillOutForm2, passed to
     * RmGetTargetMpRouteInfo and quoted in its error message.
     */
    public  int    mpTargetNumber;
    public  int    mpLunNumberOs;
    public  int    mpLunAdapterNumber;
    /**
     * Reference to this panel: inside an anonymous listener this names the listener, so the
     * listeners pass this field where rmapi and the dialog panels expect the panel. fillOutForm
     * and fillOutForm2 set it again.
     */
    public MultipulseTemplate multipulseTemplate;
    /**
     * The dialogs and their content panels are created anew each time one opens; only the three
     * button panels are reused between openings.
     */
    private JDialog dialog;
    private JDialog ratioDialog;
    private MultipulseDialog createRouteDialog;
    private TrafficRatioDialog trafficRatioDialog;
    private JDialog heartbeatDialog;
    private HeartbeatIntervalDialog heartbeatIntervalDialog;
    /**
     * The top table lists the host's routes or one route's paths, the bottom table paths, status,
     * info or control rows; both use ParamTableModel, so values change only by rebuilding rows.
     */
    private JTable mpTopTable;
    private DefaultTableModel mpTopTableModel;
    private JTable mpBottomTable;
    private DefaultTableModel mpBottomTableModel;
    /**
     * Owner window of the modal dialogs, also handed to the dialog panels.
     */
    private HBAnyware hBAnyware;
    /**
     * Native bridge; the listeners treat a return of 0 as success and any other value as a status
     * code.
     */
    private RmStub rmapi;
    /**
     * Row index of the last selection event and which table it came from, 1 top or 2 bottom; the
     * list toggles return to Baseline only when the bottom table is the active one.
     */
    private int currentlySelectedRow;
    private int currentlyActiveTable;
    private MpIntegerDocument mpDocument;
    /**
     * One of the MPL_*_PLATFORM codes, set by each of the four list setters and 0 before the
     * first. It picks column widths, headers and the extra status rows, and the delete listener
     * reads the delete status the other way round under MPL_WINDOWS_MULTIPULSE_PLATFORM.
     */
    public  int     multipulseOperatingSystem = 0;
    /**
     * MultipulseInfo objects behind each table's rows, in row order; RefreshMpDisplay clears each
     * list and the display methods append to it.
     */
    private ArrayList mpTopDisplay;
    private ArrayList mpBottomDisplay;
    /**
     * currentTopDisplay is 1 for the host route list and 2 for one route; currentBottomDisplay is
     * 3 to 9 as listed for displayBottomInfo. These equal the MPL_DISPLAY_SCREEN_* identifiers;
     * the initial 0 produces no rows.
     */
    private int currentTopDisplay = 0; 
    private int currentBottomDisplay = 0;
    /**
     * True when the selected path's target already has a route; set by SetMpPathRouteIndication
     * and cleared by fillOutForm, fillOutForm2 and SetTargetMpPlatPathListInfo. It decides whether
     * the add listener adds a path or creates a route.
     */
    public boolean pathIsMpRoute;
    /**
     * Index into routePathList of the route's primary path, from SetMpRouteInfo; displayRouteInfo
     * lists that path first.
     */
    public  int     primaryPathNum = 0;   
    // Indicates if information Displayed is Platform or View mode
    public boolean displayModePlatform;
    /**
     * displayModePlatform is true in the host view and false in the LUN view; the list setters
     * change it as a side effect, and sync copies it only when syncDisplayMode was raised since
     * the last sync.
     */
    public boolean syncDisplayMode;
    private float  pointSize;
    private Font font;
    private Font fontbig;
    private Dimension dimension; 
    // mpDisplayScreen
    public static final int MPL_DISPLAY_SCREEN_TOP     = 1;
    /**
     * Values of RefreshMpDisplay's displayTarget argument, which the code passes as the literals
     * 1, 2 and 3.
     */
    public static final int MPL_DISPLAY_SCREEN_BOTTOM  = 2;	       		
    public static final int MPL_DISPLAY_SCREEN_TOP_AND_BOTTOM = 3;	       		
    //
    // mpPlatform
    public static final int MPL_WINDOWS_MULTIPULSE_PLATFORM      = 1;
    /**
     * Platform codes the setters store in multipulseOperatingSystem.
     */
    public static final int MPL_LINUX_MPULSE_PHASE1_PLATFORM     = 2;
    public static final int MPL_LINUX_MPULSE_KERNEL_2_4_PHASE2   = 3; 
    public static final int MPL_LINUX_MPULSE_KERNEL_2_6_PHASE2   = 4; 
    public static final int MPL_SOLARIS_MULTIPULSE_PLATFORM      = 5;
    //
    // mpPathStateMask
    public static final int MPL_PATH_STATUS_MASK_STATE           = 0x00000001;
    /**
     * Bits for mpPathStatusMask; the reset listener writes 0x2 to 0x10 as literals and the path
     * state toggle in serviceBinaryRadioButton writes 1.
     */
    public static final int MPL_PATH_STATUS_MASK_ERROR_COUNT     = 0x00000002;
    public static final int MPL_PATH_STATUS_MASK_QUEUE_FULL_CNT  = 0x00000004;
    public static final int MPL_PATH_STATUS_MASK_TOTAL_CMD_CNT   = 0x00000008;
    public static final int MPL_PATH_STATUS_MASK_TOTAL_COMP_CNT  = 0x00000010;
    //
    // mpRouteCtrl HbaInfo bit masks 
    public static final int MPL_ROUTE_CONTROL_MASK_TYPE          = 0x00000001;
    /**
     * Bits for mpRouteControlMask; serviceBinaryRadioButton writes these same values as literals,
     * and the type and ratio changes use 1.
     */
    public static final int MPL_ROUTE_CONTROL_MASK_AUTOFAILBACK  = 0x00000010;
    public static final int MPL_ROUTE_CONTROL_MASK_HEARTBEAT     = 0x00000040;
    public static final int MPL_ROUTE_CONTROL_MASK_FO_ABORT_TASK = 0x00000080;
    public static final int MPL_ROUTE_CONTROL_MASK_FO_LUN_RESET  = 0x00000100;
    public static final int MPL_ROUTE_CONTROL_MASK_FO_TGT_RESET  = 0x00000200;
    public static final int MPL_ROUTE_CONTROL_MASK_CFG_OPTIMIZED = 0x00000400;
    // setModifyStatusOnStrings
    public static final int STRING_MODIFY       = 1;
    public static final int STRING_UNMODIFY     = 2;
    // Display screen identifiers
    public static final int MPL_DISPLAY_SCREEN_ROUTE_LIST             = 0x01;
    /**
     * Table content identifiers; they equal the currentTopDisplay codes 1 and 2 and the
     * currentBottomDisplay codes 3 to 9.
     */
    public static final int MPL_DISPLAY_SCREEN_ROUTE_PATH_LIST        = 0x02;
    public static final int MPL_DISPLAY_SCREEN_AVAIL_PATH_LIST        = 0x03;
    public static final int MPL_DISPLAY_SCREEN_TARGET_AVAIL_PATH_LIST = 0x04;
    public static final int MPL_DISPLAY_SCREEN_EXPORTED_PATH_LIST     = 0x05;
    public static final int MPL_DISPLAY_SCREEN_TARGET_EXPORTED_PATH_LIST = 0x06;
    public static final int MPL_DISPLAY_SCREEN_ROUTE_CNTRL            = 0x07;
    public static final int MPL_DISPLAY_SCREEN_PATH_STATUS            = 0x08;
    public static final int MPL_DISPLAY_SCREEN_PATH_INFO              = 0x09;
    //Begin Multipulse
    public static final int MPL_RM_STATUS_ERROR_NOT_SUPPORTED     	    = 0x00000002;
    /**
     * Statuses the listeners compare as literals: 6 on make primary, 0x9f for a change applied but
     * not written to non-volatile storage, 0xA, 8 on create, 0x8C to 0x8F naming path slots 0 to
     * 3, 0x90 and 0x91 on the binding method, and 2 in fillOutForm and fillOutForm2.
     */
    public static final int MPL_STATUS_ERROR_ILLEGAL_INDEX        	    = 0x00000006;
    public static final int MPL_RM_STATUS_ERROR_CONF_FILE_WRITE   	    = 0x0000009f;
    public static final int MPL_RM_STATUS_ERROR__MPULSE_DISABLED 	    = 0x00000010;
    public static final int MPL_RM_STATUS_ERROR_PATH_BUSY         	    = 0x0000000A;
    public static final int MPL_RM_STATUS_ERROR_INACTIVE_CONTROLLER    = 0x00000008;
    public static final int RM_STATUS_ERROR_ROUTE_PATH0_TARGET_NOT_BOUND = 0x0000008C;
    public static final int RM_STATUS_ERROR_ROUTE_PATH1_TARGET_NOT_BOUND = 0x0000008D;
    public static final int RM_STATUS_ERROR_ROUTE_PATH2_TARGET_NOT_BOUND = 0x0000008E;
    public static final int RM_STATUS_ERROR_ROUTE_PATH3_TARGET_NOT_BOUND = 0x0000008F;
    public static final int RM_STATUS_ERROR_MPULSE_TARGET_PERSBINDING_TYPE = 0x00000090;
    public static final int RM_STATUS_ERROR_MPULSE_CURRENT_PERSBINDING_TYPE= 0x00000091;
    //End Multipulse

    private MultipulseInfo currentlySelectedTopParam;
    /**
     * Rows last picked in each table, stored by the selection listeners before
     * parseUserTableSelection runs; the apply and reset listeners, the radio-button handlers and
     * MpIntegerDocument act on currentlySelectedBottomParam.
     */
    private MultipulseInfo currentlySelectedBottomParam;
    /**
     * Raised while the code itself changes table rows or selections, so the selection listeners
     * ignore those events instead of calling parseUserTableSelection on a table being rebuilt.
     */
    private boolean dontUpdateParamTable; 
    private JTree tree;
    private Color colorRed;
    private Color colorBlack;

        /**
         * Builds the full panel: tables with a placeholder row, the two selection listeners, a
         * listener per button, the cards and the outer layout. It ends by showing Baseline and
         * selecting row 0 of each table, which runs both selection listeners once.
         */
        public MultipulseTemplate(boolean component, HBAnyware hBAnyware, RmStub rmapi)
            {
                initComponents();

                // Save HBAnyware object reference
                this.hBAnyware = hBAnyware;
                this.rmapi = rmapi;
                // Set before any listener is added, since the listeners pass this field to rmapi
                // and to the dialog panels.
                multipulseTemplate = this;

                bigNumericField.setBackground(Color.white);
                bigNumericField.setHorizontalAlignment (JTextField.RIGHT);

                // Construct Integer Document class used when creating a JTextField capable of
                // validating numeric input.
                mpDocument = new MpIntegerDocument();
                // From here on every edit of bigNumericField goes through MpIntegerDocument, which
                // writes into currentlySelectedBottomParam.
                bigNumericField.setDocument(mpDocument);

                // Replaces the panel made by the field initializer; GridLayout(1, 4, 5, 5) gives
                // four equal cells with 5-pixel gaps, with OK and Cancel in the last two.
                dialogButtonPanel = new JPanel();
                dialogButtonPanel.setLayout(new GridLayout(1, 4, 5, 5));
                dialogButtonPanel.add(blankLabel1);
                dialogButtonPanel.add(blankLabel2);
                dialogButtonPanel.add(okButton);
                dialogButtonPanel.add(cancelButton);

                // The heartbeat dialog's button row, built the same way around the heartbeat OK
                // and Cancel buttons.
                heartbeatDialogButtonPanel = new JPanel();
                heartbeatDialogButtonPanel.setLayout(new GridLayout(1, 4, 5, 5));
                heartbeatDialogButtonPanel.add(blankLabel1);
                heartbeatDialogButtonPanel.add(blankLabel2);
                heartbeatDialogButtonPanel.add(hearbeatIntervalOkButton);
                heartbeatDialogButtonPanel.add(hearbeatCancelButton);

                dialogRatioPanel = new JPanel();
                dialogRatioPanel.setLayout(new GridLayout(1, 4, 5, 5));
                dialogRatioPanel.add(blankLabel3);
                dialogRatioPanel.add(blankLabel4);
                dialogRatioPanel.add(RatioOkButton);
                dialogRatioPanel.add(RatioCancelButton);

                mpTopDisplay = new ArrayList();
                mpBottomDisplay = new ArrayList();

                importPaths = new ArrayList();
                exportPaths = new ArrayList();
                routeList = new ArrayList();
                routeUdevList = new ArrayList();
                routePathList = new ArrayList();
                exportRoutePaths = new ArrayList();
                importRoutePaths = new ArrayList();


                // Create top table, table model instances and column cell renderer
                mpTopTableModel = new ParamTableModel();
                // ParamTableModel refuses cell edits, so the shown values change only when
                // RefreshMpDisplay rebuilds the rows.
                mpTopTable = new JTable(mpTopTableModel);
                mpTopTable.setShowGrid(false);
                // The titles are also the column identifiers that getColumn looks up by equality;
                // the display methods later replace them with setColumnIdentifiers and look the
                // new ones up the same way.
                Object[] topColumnTitles = {"Route List","Route Identifiers"};
                mpTopTableModel.addColumn(topColumnTitles[0]);
                mpTopTableModel.addColumn(topColumnTitles[1]);
                // ParamTableRenderer draws black text on white, or on light gray for the selected
                // row.
                mpTopTable.getColumn(topColumnTitles[0]).setCellRenderer(new ParamTableRenderer());
                mpTopTable.getColumn(topColumnTitles[1]).setCellRenderer(new ParamTableRenderer());

                mpTopTable.setSelectionBackground(Color.gray);
                mpTopTable.setBackground(Color.white);
                // Single selection makes getMinSelectionIndex in the listener the one selected
                // row.
                mpTopTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

                // Create bottom table, table model instances and column cell renderer
                mpBottomTableModel = new ParamTableModel();
                mpBottomTable = new JTable(mpBottomTableModel);
                mpBottomTable.setShowGrid(false);
                Object[] bottomColumnTitles = {"Route List","Route Identifiers"};
                mpBottomTableModel.addColumn(bottomColumnTitles[0]);
                mpBottomTableModel.addColumn(bottomColumnTitles[1]);
                mpBottomTable.getColumn(bottomColumnTitles[0]).setCellRenderer(new ParamTableRenderer());
                mpBottomTable.getColumn(bottomColumnTitles[1]).setCellRenderer(new ParamTableRenderer());

                mpBottomTable.setSelectionBackground(Color.gray);
                mpBottomTable.setBackground(Color.white);
                mpBottomTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

                // Placeholder row so each table has a row 0 for setRowSelectionInterval(0, 0) at
                // the end of the constructor; JTable throws IllegalArgumentException when asked to
                // select a row that does not exist.
                mpTopDisplay.add(new MultipulseInfo("","","",0,""));

                Object[] topRowValues = new Object[2];
                // Column 0 gets the MultipulseInfo itself, which the renderer shows through
                // toString(), and column 1 its value string; DefaultTableModel.addRow copies the
                // array into a new row vector, so one array can be reused across rows.
                for(int i = 0; i < mpTopDisplay.size(); i++)
                    {
                        topRowValues[0] = (MultipulseInfo)mpTopDisplay.get(i);
                        topRowValues[1] = ((MultipulseInfo)mpTopDisplay.get(i)).getValueString();
                        mpTopTableModel.addRow(topRowValues);
                    }

                    mpBottomDisplay.add(new MultipulseInfo("","","",0,""));

                Object[] bottomRowValues = new Object[2];
                for(int i = 0; i < mpBottomDisplay.size(); i++)
                    {
                        bottomRowValues[0] = (MultipulseInfo)mpBottomDisplay.get(i);
                        bottomRowValues[1] = ((MultipulseInfo)mpBottomDisplay.get(i)).getValueString();
                        mpBottomTableModel.addRow(bottomRowValues);
                    }

                routeIdString = new String("");
                routeUdevIdString = new String("");
                routeUdevName = new String("");
                mpControlInfo = false;
                mpPathInfo = false;
                syncDisplayMode = false;
                importPathList = new String("");
                mpPathInfoVendor = new String("");
                mpPathInfoProduct = new String("");
                mpPathInfoRev = new String("");
                defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
                waitCursor = new Cursor(Cursor.WAIT_CURSOR);

                mpTopTable.getSelectionModel().addListSelectionListener(
                    new ListSelectionListener()
                    {
                        // Stores the picked top row and lets parseUserTableSelection act on it,
                        // then clears the bottom table's selection with the guard raised so that
                        // clearing does not run the bottom listener's work, and records the top
                        // table as active.
                        public void valueChanged(ListSelectionEvent e)
                            {
                                if (!dontUpdateParamTable)
                                    {
                                        // Skips the intermediate events sent while the user drags
                                        // the selection; only the final one is handled.
                                        if (e.getValueIsAdjusting()) return;
                                        ListSelectionModel lsm = (ListSelectionModel)e.getSource();
                                        currentlySelectedRow = lsm.getMinSelectionIndex();
                                        currentlySelectedTopParam = (MultipulseInfo)mpTopTable.getValueAt(currentlySelectedRow,0);
                                        parseUserTableSelection(currentlySelectedTopParam);
                                        dontUpdateParamTable = true;
                                        mpBottomTable.clearSelection();
                                        currentlyActiveTable = 1;
                                        dontUpdateParamTable = false;
                                    }
                            }
                    }
                );

                mpBottomTable.getSelectionModel().addListSelectionListener(
                    new ListSelectionListener()
                    {
                        // Mirror of the top listener: stores the bottom row, dispatches it, clears
                        // the top selection under the guard and records the bottom table as
                        // active.
                        public void valueChanged(ListSelectionEvent e)
                            {
                                if (!dontUpdateParamTable)
                                    {
                                        if (e.getValueIsAdjusting()) return;
                                        ListSelectionModel lsm = (ListSelectionModel)e.getSource();
                                        currentlySelectedRow = lsm.getMinSelectionIndex();
                                        currentlySelectedBottomParam = (MultipulseInfo)mpBottomTable.getValueAt(currentlySelectedRow,0);
                                        parseUserTableSelection(currentlySelectedBottomParam);
                                        dontUpdateParamTable = true;
                                        mpTopTable.clearSelection();
                                        currentlyActiveTable = 2;
                                        dontUpdateParamTable = false;
                                    }
                            }
                    }
                );

                JPanel topWrapperPanel;
                JScrollPane topListSP = new JScrollPane(mpTopTable);
                // Five rows plus 9 pixels; with a 16-pixel row height that is 89 pixels. The
                // minimum equals the preferred size, so GridBagLayout keeps that height when space
                // is short.
                topListSP.setPreferredSize(
                    new Dimension(440,(mpTopTable.getRowHeight()*5)+9));
                topListSP.setMinimumSize(
                    new Dimension(440,(mpTopTable.getRowHeight()*5)+9));

                topListSP.getViewport().setBackground(Color.white);
                topWrapperPanel = new JPanel();
                GridBagLayout wrapperGridbag = new GridBagLayout();
                GridBagConstraints topwrapperGBC = new GridBagConstraints();
                topWrapperPanel.setLayout(wrapperGridbag);

                // Fill BOTH with weights of 100 lets the table's scroll pane grow with its
                // wrapper, and the wrapper itself sits in an outer scroll pane.
                topwrapperGBC.fill = GridBagConstraints.BOTH;
                topwrapperGBC.insets = new Insets(0,5,5,5);
                topwrapperGBC.gridwidth = 1;
                topwrapperGBC.gridheight = 1;
                topwrapperGBC.gridx = 0;
                topwrapperGBC.gridy = 0;
                topwrapperGBC.weightx = 100.0;
                topwrapperGBC.weighty = 100.0;
                topWrapperPanel.add(topListSP,topwrapperGBC);

                JScrollPane topScrollPane = new JScrollPane(topWrapperPanel);

                // Same two-level scroll structure for the bottom table.
                JPanel bottomWrapperPanel;
                JScrollPane bottomListSP = new JScrollPane(mpBottomTable);
                bottomListSP.setPreferredSize(
                    new Dimension(440,(mpBottomTable.getRowHeight()*5)+9));
                bottomListSP.setMinimumSize(
                    new Dimension(440,(mpBottomTable.getRowHeight()*5)+9));
                bottomListSP.getViewport().setBackground(Color.white);
                bottomWrapperPanel = new JPanel();
                GridBagLayout wrapperGridbag2 = new GridBagLayout();
                GridBagConstraints bottomwrapperGBC = new GridBagConstraints();
                bottomWrapperPanel.setLayout(wrapperGridbag2);


                bottomwrapperGBC.fill = GridBagConstraints.BOTH;
                bottomwrapperGBC.insets = new Insets(0,5,5,5);
                bottomwrapperGBC.gridwidth = 1;
                bottomwrapperGBC.gridheight = 1;
                bottomwrapperGBC.gridx = 0;
                bottomwrapperGBC.gridy = 0;
                bottomwrapperGBC.weightx = 100.0;
                bottomwrapperGBC.weighty = 100.0;
                bottomWrapperPanel.add(bottomListSP,bottomwrapperGBC);


                JScrollPane bottomScrollPane = new JScrollPane(bottomWrapperPanel);

                // Grouping the pair makes Enabled and Disabled mutually exclusive.
                toggleButtonGroup.add(trueRadioButton);
                toggleButtonGroup.add(falseRadioButton);

                routeCntrlButtonGroup.add(FailOverRadioButton);

                // Add an action listener to the create route dialog OK button
                okButton.addActionListener
                    (
                        new ActionListener()
                        {
                            // createRoute on the dialog panel takes the user's entries. When
                            // invalidPathCountCreateRoute is true afterwards the dialog stays open
                            // and the flag is reset for the next attempt; otherwise disposing the
                            // dialog releases the modal show() in the add-path listener with the
                            // cancel flag cleared.
                            public void actionPerformed(ActionEvent e)
                                {
                                    createRouteDialog.createRoute();
                                    if (!invalidPathCountCreateRoute)
                                        {
                                            userCancelledCreateRouteDialog = false;
                                            dialog.dispose();
                                        }
                                        else
                                        {
                                            invalidPathCountCreateRoute = false;
                                        }
                                }
                        });

                // Add an action listener to the create route dialog Cancel button
                cancelButton.addActionListener
                    (
                        new ActionListener()
                        {
                            // The flag is raised before dispose because disposing returns control
                            // to the add-path listener, which checks it right after show() and
                            // returns without creating a route.
                            public void actionPerformed(ActionEvent e)
                                {
                                    userCancelledCreateRouteDialog = true;
                                    dialog.dispose();
                                    descriptionField.setText("No route configured using path " + availPathString +
                                        ". User cancelled out of route creation.");
                                    // Moving the caret to 0 scrolls the message back to its start;
                                    // the listeners repeat this after every message.
                                    descriptionField.setCaretPosition(0);
                                    descriptionField.repaint();
                                }
                        });

                // Add an action listener to the heartbeat interval dialog OK button
                hearbeatIntervalOkButton.addActionListener
                    (
                        new ActionListener()
                        {
                            public void actionPerformed(ActionEvent e)
                                {
                                    // setIntervals runs first and the check below reads
                                    // heartbeatInterval and heartbeatFailoverInterval afterwards.
                                    // Example: 30 and 10 are sent; 10 and 30 are refused with an
                                    // error and nothing is sent. The dialog closes in either case.
                                    heartbeatIntervalDialog.setIntervals();

                                    // Reject the request when the heartbeat interval is
                                    // shorter than the failover interval.
                                    if (heartbeatInterval < heartbeatFailoverInterval)
                                        {
                                            descriptionField.setText("Error on heartbeat timer interval set; " +
                                                "failover time interval MUST be longer than failback time interval.");
                                        }
                                        else
                                        {
                                            if (rmapi.RmMpSetHeartbeatIntervals(OriginatingHbaWWN,heartbeatInterval,
                                                heartbeatFailoverInterval) != 0)
                                                descriptionField.setText("Error status returned from call to set heartbeat time intervals.");
                                            else descriptionField.setText("Success status returned from call to set heartbeat time intervals.");
                                        }
                                    heartbeatDialog.dispose();
                                }
                        });

                // Add an action listener to the heartbeat interval dialog Cancel button
                hearbeatCancelButton.addActionListener
                    (
                        new ActionListener()
                        {
                            public void actionPerformed(ActionEvent e)
                                {
                                    heartbeatDialog.dispose();
                                }
                        });

                // Add an action listener to the traffic ratio dialog OK button
                RatioOkButton.addActionListener
                    (
                        new ActionListener()
                        {
                            public void actionPerformed(ActionEvent e)
                                {
                                    // Clearing the flag before dispose lets the add-path listener
                                    // go on to the create call once the modal show() returns.
                                    trafficRatioDialog.createRatio();
                                    userCancelledTrafficRatioDialog = false;
                                    ratioDialog.dispose();
                                }
                        });

                // Add an action listener to the traffic ratio dialog Cancel button
                RatioCancelButton.addActionListener
                    (
                        new ActionListener()
                        {
                            public void actionPerformed(ActionEvent e)
                                {
                                    // Raised before dispose so the add-path listener returns
                                    // without creating the route.
                                    userCancelledTrafficRatioDialog = true;
                                    ratioDialog.dispose();
                                }
                        });

                // Add an action listener to the Show Export Path List Button (Exported Button)
                showExportAvailPathListButton1.addActionListener
                    (
                        new ActionListener()
                        {
                            // Switches the bottom table between excluded paths (5 in the host
                            // view, 6 in the LUN view) and available paths (3 host, 4 LUN),
                            // reading this button's label as the current state and setting both
                            // toggle labels to the other action. A label matching neither string
                            // changes no code, but the table is still rebuilt.
                            public void actionPerformed(ActionEvent e)
                                {
                                    // This button is used to toggle between list of exported paths and available paths.
                                    // ********************************************************************************
                                    // Case 1: button label = "show excluded paths"/ Platform and Path routes displayed.
                                    // Toggle button label to "show available paths" and display excluded paths.
                                    // ********************************************************************************
                                    if(showExportAvailPathListButton1.getText().equals("Show Excluded Paths"))
                                        {
                                            if (displayModePlatform) currentBottomDisplay = 5;
                                            else currentBottomDisplay = 6;
                                            showExportAvailPathListButton1.setText("Available Paths");
                                            showExportAvailPathListButton2.setText("Available Paths");
                                        }
                                    // ********************************************************************************
                                    // Case 2: button label = "show available paths"/ Excluded paths displayed.
                                    // Toggle button label to "show excluded paths" / and display available paths.
                                    // ********************************************************************************
                                    else if(showExportAvailPathListButton1.getText().equals("Available Paths"))
                                        {
                                            if (displayModePlatform) currentBottomDisplay = 3;
                                            else currentBottomDisplay = 4;
                                            showExportAvailPathListButton1.setText("Show Excluded Paths");
                                            showExportAvailPathListButton2.setText("Show Excluded Paths");
                                        }
                                    // Rebuilds only the bottom table and, with descriptionMode 1,
                                    // replaces the status text with the table summary.
                                    RefreshMpDisplay(1,2);
                                    // Display the Baseline card panel, which is always needed for the MultiPulse tab table below the button controls.
                                    if (currentlyActiveTable == 2)
                                        {
                                            // The bottom rows were just replaced, so a card opened
                                            // for a bottom row goes back to Baseline; a card
                                            // opened from the top table stays.
                                            paramTypeCardLayout.show(paramTypeCardPanel,"Baseline");
                                        }
                                    showExportAvailPathListButton1.setSelected(false);
                                }
                        });

                // Add an action listener to the Show Export Path List Button (Exported Button)
                showExportAvailPathListButton2.addActionListener
                    (
                        new ActionListener()
                        {
                            // Same toggle as the first button, keyed on this button's own label;
                            // most handlers rewrite both labels together, so either label reflects
                            // the bottom table's content.
                            public void actionPerformed(ActionEvent e)
                                {
                                    // This button is used to toggle between list of exported paths and available paths.
                                    // ********************************************************************************
                                    // Case 1: button label = "show excluded paths"/ Platform and Path routes displayed.
                                    // Toggle button label to "show available paths" and display excluded path list.
                                    // ********************************************************************************
                                    if(showExportAvailPathListButton2.getText().equals("Show Excluded Paths"))
                                        {
                                            if (displayModePlatform) currentBottomDisplay = 5;
                                            else currentBottomDisplay = 6;
                                            showExportAvailPathListButton1.setText("Available Paths");
                                            showExportAvailPathListButton2.setText("Available Paths");
                                        }
                                    // ********************************************************************************
                                    // Case 2: button label = "show available paths"/ Excluded path list displayed.
                                    // Toggle button label to "show excluded paths" / and display available paths.
                                    // ********************************************************************************
                                    else if(showExportAvailPathListButton2.getText().equals("Available Paths"))
                                        {
                                            if (displayModePlatform) currentBottomDisplay = 3;
                                            else currentBottomDisplay = 4;
                                            showExportAvailPathListButton1.setText("Show Excluded Paths");
                                            showExportAvailPathListButton2.setText("Show Excluded Paths");
                                        }
                                    RefreshMpDisplay(1,2);
                                    // Display the Baseline card panel, which is always needed for the MultiPulse tab table below the button controls.
                                    if (currentlyActiveTable == 2)
                                        {
                                            paramTypeCardLayout.show(paramTypeCardPanel,"Baseline");
                                        }
                                    showExportAvailPathListButton2.setSelected(false);
                                }
                        });


                // Add an action listener to the Show Export Path List Button (Exported Button)
                showExportAvailPathListButton3.addActionListener
                    (
                        new ActionListener()
                        {
                            // Shows excluded paths unconditionally, code 5 or 6 by view, and sets
                            // both toggle labels to offer "Available Paths" next.
                            public void actionPerformed(ActionEvent e)
                                {
                                    // This button is used to to display the excluded path list.
                                    // ********************************************************************************
                                    // Toggle button labels to "show available paths" and display excluded paths.
                                    // ********************************************************************************
                                    if (displayModePlatform) currentBottomDisplay = 5;
                                    else currentBottomDisplay = 6;
                                    showExportAvailPathListButton2.setText("Available Paths");
                                    showExportAvailPathListButton1.setText("Available Paths");
                                    RefreshMpDisplay(1,2);
                                    // Display the Baseline card panel, which is always needed for the MultiPulse tab table below the button controls.
                                    if (currentlyActiveTable == 2)
                                        {
                                            paramTypeCardLayout.show(paramTypeCardPanel,"Baseline");
                                        }
                                    showExportAvailPathListButton3.setSelected(false);
                                }
                        });

                // Add an action listener to the Show Available Path List Button
                showExportAvailPathListButton4.addActionListener
                    (
                        new ActionListener()
                        {
                            // Shows available paths unconditionally, code 3 or 4 by view, and sets
                            // both toggle labels back to "Show Excluded Paths".
                            public void actionPerformed(ActionEvent e)
                                {
                                    // This button is used to to display the available paths list.
                                    // ********************************************************************************
                                    // Toggle button labels to "show excluded paths" and display available paths.
                                    // ********************************************************************************
                                    if (displayModePlatform) currentBottomDisplay = 3;
                                    else currentBottomDisplay = 4;
                                    showExportAvailPathListButton1.setText("Show Excluded Paths");
                                    showExportAvailPathListButton2.setText("Show Excluded Paths");
                                    RefreshMpDisplay(1,2);
                                    // Display the Baseline card panel, which is always needed for the MultiPulse tab table below the button controls.
                                    if (currentlyActiveTable == 2)
                                        {
                                            paramTypeCardLayout.show(paramTypeCardPanel,"Baseline");
                                        }
                                    showExportAvailPathListButton4.setSelected(false);
                                }
                        });



                // Add an action listener to the View Route Path Configuration Button
                viewConfigRoutePathsButton.addActionListener
                    (
                        new ActionListener()
                        {
                            public void actionPerformed(ActionEvent e)
                                {
                                    // The route id comes from the last route-device row picked in
                                    // the top table; a label matching neither branch only resets
                                    // the card.
                                    if (viewConfigRoutePathsButton.getText().equals("Route Paths"))
                                        {
                                            // Create the route Id byte array and string length variable required for RmMpGetRouteConfig JNI function
                                            jniRouteIdString = routeIdString;
                                            routeIdByteArray = jniRouteIdString.getBytes();
                                            routeStringLength = jniRouteIdString.length();

                                            // Retrieve MultiPulse Host configuration for the currently specified Route when the
                                            // path is a MultiPulse route.
                                            setCursor(waitCursor);
                                            // The native call runs on the event thread, so the
                                            // wait cursor shows while the panel is blocked; the
                                            // status is also kept in callStatus.
                                            int status = rmapi.RmGetMpRouteConfig(OriginatingHbaWWN,routeIdByteArray,routeStringLength,multipulseTemplate);
                                            callStatus = status;
                                            setCursor(defaultCursor);

                                            // Check the returned status
                                            if (status == 0)
                                                {
                                                    // Success shows the route on top (code 2) over the
                                                    // target's available paths (code 4) and enables the
                                                    // host button so the user can return to the host
                                                    // view.
                                                    viewHostRouteListButton.setEnabled(true);
                                                    currentTopDisplay = 2;
                                                    currentBottomDisplay = 4;
                                                    RefreshMpDisplay(1,3);
                                                }
                                                else
                                                {
                                                    descriptionField.setText("Error returned from call to get route configuration for route" +
                                                        routeUdevIdString + ".");
                                                    descriptionField.setCaretPosition(0);
                                                    descriptionField.repaint();
                                                    // On failure the host view is assumed and both
                                                    // tables are rebuilt from the lists already held;
                                                    // descriptionMode 0 keeps the error message.
                                                    displayModePlatform = true;
                                                    RefreshMpDisplay(0,3);
                                                }
                                        }
                                    else if(viewConfigRoutePathsButton.getText().equals("Host Configuration"))
                                        {
                                            // Retrieve MultiPulse Host path configuration for the currently specified HBA when the
                                            // path is NOT a MultiPulse route; re-display the Route Path list.
                                            setCursor(waitCursor);
                                            // Argument order is proxy adapter first, then
                                            // originating adapter, then the panel.
                                            int status = rmapi.RmGetHostMpConfig(proxyHbaWWN, OriginatingHbaWWN,multipulseTemplate);
                                            callStatus = status;
                                            setCursor(defaultCursor);

                                            // Check the returned status
                                            if (status == 0)
                                                {
                                                    // Host view: route list on top (1) and host-wide
                                                    // available paths below (3); the host button is
                                                    // disabled while that view is showing.
                                                    viewHostRouteListButton.setEnabled(false);
                                                    showExportAvailPathListButton1.setText("Show Excluded Paths");
                                                    showExportAvailPathListButton2.setText("Show Excluded Paths");
                                                    currentBottomDisplay = 3;
                                                    currentTopDisplay = 1;
                                                    viewConfigRoutePathsButton.setText("Route Paths");
                                                    RefreshMpDisplay(1,3);
                                                }
                                                else
                                                {
                                                    descriptionField.setText("Error returned from call to get host MultiPulse configuration.");
                                                    descriptionField.setCaretPosition(0);
                                                    descriptionField.repaint();
                                                    // On failure the LUN view is assumed and the current
                                                    // lists are shown again with the error kept.
                                                    displayModePlatform = false;
                                                    RefreshMpDisplay(0,3);
                                                }
                                        }
                                    // Display the Baseline card panel, which is always displayed.
                                    paramTypeCardLayout.show(paramTypeCardPanel,"Baseline");
                                }
                        }
                    );

                // Add an action listener to the View Host Path Configuration (Route List) Button
                viewHostRouteListButton.addActionListener
                    (
                        new ActionListener()
                        {
                            // Same reload as the "Host Configuration" branch of
                            // viewConfigRoutePathsButton.
                            public void actionPerformed(ActionEvent e)
                                {
                                    // Retrieve MultiPulse Host path configuration for the currently specified HBA when the
                                    // path is NOT a MultiPulse route; re-display the Route Path list.
                                    setCursor(waitCursor);
                                    int status = rmapi.RmGetHostMpConfig(proxyHbaWWN, OriginatingHbaWWN,multipulseTemplate);
                                    callStatus = status;
                                    setCursor(defaultCursor);

                                    // Check the returned status
                                    if (status == 0)
                                        {
                                            showExportAvailPathListButton1.setText("Show Excluded Paths");
                                            showExportAvailPathListButton2.setText("Show Excluded Paths");
                                            viewHostRouteListButton.setEnabled(false);
                                            currentBottomDisplay = 3;
                                            currentTopDisplay = 1;
                                            viewConfigRoutePathsButton.setText("Route Paths");
                                            RefreshMpDisplay(1,3);
                                        }
                                        else
                                        {
                                            descriptionField.setText("Error returned from call to get MultiPulse route list from host platform.");
                                            descriptionField.setCaretPosition(0);
                                            descriptionField.repaint();
                                            displayModePlatform = false;
                                            RefreshMpDisplay(0,3);
                                        }
                                    // Display the Baseline card panel, which is always displayed.
                                    paramTypeCardLayout.show(paramTypeCardPanel,"Baseline");
                                }
                        }
                    );

                // Add an action listener to the View Host Path Configuration Button, located in the
                // Route Id card
                viewHostRouteListButton2.addActionListener
                    (
                        new ActionListener()
                        {
                            public void actionPerformed(ActionEvent e)
                                {
                                    // Retrieve MultiPulse Host path configuration for the currently specified HBA when the
                                    // path is NOT a MultiPulse route; re-display the Route Path list.
                                    setCursor(waitCursor);
                                    int status = rmapi.RmGetHostMpConfig(proxyHbaWWN, OriginatingHbaWWN,multipulseTemplate);
                                    callStatus = status;
                                    setCursor(defaultCursor);

                                    // Check the returned status
                                    if (status == 0)
                                        {
                                            showExportAvailPathListButton1.setText("Show Excluded Paths");
                                            showExportAvailPathListButton2.setText("Show Excluded Paths");
                                            // Unlike the Baseline copy, this listener also
                                            // disables its own button.
                                            viewHostRouteListButton2.setEnabled(false);
                                            viewHostRouteListButton.setEnabled(false);
                                            currentBottomDisplay = 3;
                                            currentTopDisplay = 1;
                                            viewConfigRoutePathsButton.setText("Route Paths");
                                            RefreshMpDisplay(1,3);
                                        }
                                        else
                                        {
                                            descriptionField.setText("Error returned from call to get MultiPulse route list from host platform.");
                                            descriptionField.setCaretPosition(0);
                                            descriptionField.repaint();
                                            displayModePlatform = false;
                                            RefreshMpDisplay(0,3);
                                        }
                                    // Display the Baseline card panel, which is always displayed.
                                    paramTypeCardLayout.show(paramTypeCardPanel,"Baseline");
                                }
                        }
                    );

                // Add an action listener to the View Heartbeat Interval Button
                heartbeatIntervalButton.addActionListener
                    (
                        new ActionListener(){

                        public void actionPerformed(ActionEvent e)
                            {
                                // The current intervals are fetched first and the dialog built
                                // afterwards, so it opens with those values.
                                int status = rmapi.RmMpGetHeartbeatIntervals(OriginatingHbaWWN, multipulseTemplate);
                                callStatus = status;
                                if (status == 0)
                                    {
                                        heartbeatIntervalDialog = new HeartbeatIntervalDialog(hBAnyware,multipulseTemplate,heartbeatInterval,heartbeatFailoverInterval);

                                        // A new modal dialog each time; show(), the older form of
                                        // setVisible(true), blocks until the heartbeat OK or
                                        // Cancel listener disposes it.
                                        heartbeatDialog = new JDialog(hBAnyware,"Heartbeat Timer Intervals",true);
                                        Container hbContentPane = heartbeatDialog.getContentPane();
                                        hbContentPane.setLocation(0,0);
                                        hbContentPane.add(heartbeatIntervalDialog, BorderLayout.CENTER);
                                        hbContentPane.add(heartbeatDialogButtonPanel,BorderLayout.SOUTH);
                                        heartbeatDialog.setLocation(200, 200);
                                        heartbeatDialog.pack();
                                        heartbeatDialog.show();

                                    }
                                else
                                    {
                                        descriptionField.setText("Error returned from call to get MultiPulse Heartbeat Timer " +
                                            "Intervals from host platform.");
                                        descriptionField.setCaretPosition(0);
                                        descriptionField.repaint();
                                        // Refreshes both tables without replacing the error
                                        // message.
                                        RefreshMpDisplay(0,3);
                                    }
                                // Display the Baseline card panel, which is always displayed.
                                paramTypeCardLayout.show(paramTypeCardPanel,"Baseline");
                            }
                        }
                    );
                // Add an action listener to the View Heartbeat Interval Button, located in the import paths card
                heartbeatIntervalButton2.addActionListener
                    (
                        new ActionListener(){

                        public void actionPerformed(ActionEvent e)
                            {
                                // Same fetch and dialog as the Baseline heartbeat button.
                                int status = rmapi.RmMpGetHeartbeatIntervals(OriginatingHbaWWN, multipulseTemplate);
                                callStatus = status;

                                if (status == 0)
                                    {
                                        heartbeatIntervalDialog = new HeartbeatIntervalDialog(hBAnyware,multipulseTemplate,heartbeatInterval,heartbeatFailoverInterval);

                                        heartbeatDialog = new JDialog(hBAnyware,"Heartbeat Timer Intervals",true);
                                        Container hbContentPane = heartbeatDialog.getContentPane();
                                        hbContentPane.setLocation(0,0);
                                        hbContentPane.add(heartbeatIntervalDialog, BorderLayout.CENTER);
                                        hbContentPane.add(heartbeatDialogButtonPanel,BorderLayout.SOUTH);
                                        heartbeatDialog.setLocation(200, 200);
                                        heartbeatDialog.pack();
                                        heartbeatDialog.show();

                                    }
                                else
                                    {
                                        descriptionField.setText("Error returned from call to get MultiPulse Heartbeat " +
                                            "Timer Intervals from host platform.");
                                        descriptionField.setCaretPosition(0);
                                        descriptionField.repaint();
                                        RefreshMpDisplay(0,3);
                                    }
                                // Display the Baseline card panel, which is always displayed.
                                paramTypeCardLayout.show(paramTypeCardPanel,"Baseline");
                            }
                        }
                    );

                // Add an action listener to the Delete Route Button
                deleteRouteButton.addActionListener
                    (
                        new ActionListener()
                        {
                            public void actionPerformed(ActionEvent e)
                                {
                                    // Create the route Id byte array and string length variable required for JNI function
                                    jniRouteIdString = routeIdString;
                                    routeIdByteArray = jniRouteIdString.getBytes();
                                    routeStringLength = jniRouteIdString.length();

                                    setCursor(waitCursor);
                                    // Deletes the route named by routeIdString, using the adapter
                                    // and the node WWN of the current view.
                                    int status = rmapi.RmMpDeleteRoute(OriginatingHbaWWN,NodeWWN,routeIdByteArray,
                                        routeStringLength);
                                    callStatus = status;
                                    setCursor(defaultCursor);

                                    // Invert the delete status for MPL_WINDOWS_MULTIPULSE_PLATFORM
                                    if (multipulseOperatingSystem == MPL_WINDOWS_MULTIPULSE_PLATFORM)
                                        {
                                            // Under MPL_WINDOWS_MULTIPULSE_PLATFORM the native
                                            // result is read the other way round: any nonzero
                                            // value, including 0x10 or 0x9f, becomes 0, and 0
                                            // becomes 1, which then lands in the final error
                                            // branch. Example: a native 3 is reported as a
                                            // successful delete.
                                            if (status != 0) status = 0;
                                            else status = 1;
                                        }
                                    // Check to see if an error was returned.
                                    if (status == 0x10)
                                        {
                                            // Status 0x10 is reported as too many outstanding I/Os
                                            // on the device; both tables are still refreshed
                                            // below.
                                            descriptionField.setText("Failure deleting route " + jniRouteIdString +
                                                ". Too many outstanding I/O's associated with device.");
                                        }
                                    else if ((status == 0x9f) || (status == 0))
                                        {
                                            // 0 and 0x9f both mean the route is gone; 0x9f adds
                                            // that the configuration could not be written to
                                            // non-volatile storage.
                                            if (status == 0)
                                                {
                                                    descriptionField.setText("Success deleting route " + jniRouteIdString + ".");
                                                }
                                            else
                                                {
                                                    descriptionField.setText("Success deleting route " + jniRouteIdString +
                                                        ". Error writing updated configuration to lpfc.conf non-volatile storage.");
                                                }
                                            descriptionField.setCaretPosition(0);
                                            descriptionField.repaint();
                                            // Host view: reload the host configuration. LUN view:
                                            // reload the configuration keyed by the first path of
                                            // the deleted route, so the LUN still shows its paths.
                                            if (displayModePlatform)
                                                {
                                                    status = rmapi.RmGetHostMpConfig(proxyHbaWWN, OriginatingHbaWWN,multipulseTemplate);
                                                }
                                                else
                                                {
                                                    // Retrieve MultiPulse path configuration for the primary path contained in the
                                                    // recently deleted route. This ensures the ioctl will display the configuration
                                                    // for a provisioned path.
                                                    availPathString = (String)routePathList.get(0);
                                                    // routePathList.get(0) is the first path stored by
                                                    // SetMpRouteInfo, or its two-space placeholder when
                                                    // that route had no paths.
                                                    importPathByteArray = availPathString.getBytes();
                                                    pathStringLength = availPathString.length();

                                                    status = rmapi.RmGetMpRouteConfig(OriginatingHbaWWN,importPathByteArray,
                                                        pathStringLength,multipulseTemplate);
                                                    // Zeroed after the reload, so displayRouteInfo shows
                                                    // the "no route configured" header whatever the
                                                    // reload stored.
                                                    routePathCount = 0;
                                                    // Codes 7, 8 and 9 show control, status or info of
                                                    // the deleted route or its paths, so the bottom
                                                    // table falls back to the target's available paths
                                                    // (4).
                                                    if ((currentBottomDisplay == 7) ||(currentBottomDisplay == 8) ||
                                                        (currentBottomDisplay == 9))
                                                        {
                                                            currentBottomDisplay = 4;
                                                        }
                                                }
                                        }
                                    else if (status != 0)
                                        {
                                            descriptionField.setText("Error back from call to delete route " + jniRouteIdString + ".");
                                            descriptionField.setCaretPosition(0);
                                            descriptionField.repaint();
                                        }
                                    // Every outcome rebuilds both tables without replacing the
                                    // status message.
                                    RefreshMpDisplay(0,3);
                                    // Display the Baseline card panel, which is always displayed.
                                    paramTypeCardLayout.show(paramTypeCardPanel,"Baseline");
                                    deleteRouteButton.setSelected(false);
                                }
                        });

                // Add an action listener to the Configure Route Control Path Button
                routeControlButton.addActionListener
                    (
                        new ActionListener()
                        {
                            public void actionPerformed(ActionEvent e)
                                {
                                    // Starts at 0 so that in the LUN view, where no configuration
                                    // fetch is made, the control fetch below still runs.
                                    int status = 0;
                                    // Create the route Id byte array and string length variable required for RmMpGetRouteConfig JNI function
                                    jniRouteIdString = routeIdString;

                                    setCursor(waitCursor);
                                    routeIdByteArray = jniRouteIdString.getBytes();
                                    routeStringLength = jniRouteIdString.length();

                                    // Retrieve the route configuration for the currently specified route in
                                    // platform display mode.
                                    if (displayModePlatform)
                                        {
                                            // In the host view the route's configuration is loaded
                                            // first; a failure there reports an error, refreshes
                                            // both tables and skips the control fetch.
                                            status = rmapi.RmGetMpRouteConfig(OriginatingHbaWWN,routeIdByteArray,routeStringLength,
                                                multipulseTemplate);
                                            if (status != 0)
                                                {
                                                    descriptionField.setText("Error back from call to get route configuration information for route " +
                                                    routeUdevIdString + ".");
                                                descriptionField.setCaretPosition(0);
                                                descriptionField.repaint();
                                                RefreshMpDisplay(0,3);
                                                }
                                        }
                                    // Fetches the route's control settings; success switches to
                                    // the LUN view with the route on top (2) and its control rows
                                    // below (7).
                                    if (status == 0)
                                    {
                                        // Retrieve the route control configuration for the currently specified route
                                        if (rmapi.RmMpGetRouteCntrl(OriginatingHbaWWN,routeIdByteArray,routeStringLength,multipulseTemplate) != 0)
                                            {
                                                descriptionField.setText("Error back from call to get route control configuration for route " +
                                                    routeUdevIdString + ".");
                                                // A failed control fetch leaves the view codes
                                                // unchanged and refreshes both tables with the error
                                                // kept.
                                                descriptionField.setCaretPosition(0);
                                                descriptionField.repaint();
                                                RefreshMpDisplay(0,3);
                                            }
                                        else
                                            {
                                                displayModePlatform = false;
                                                viewHostRouteListButton.setEnabled(true);
                                                // Both toggle labels offer "Available Paths", since
                                                // the bottom table now shows control rows.
                                                showExportAvailPathListButton2.setText("Available Paths");
                                                showExportAvailPathListButton1.setText("Available Paths");
                                                currentTopDisplay = 2;
                                                currentBottomDisplay = 7;
                                                RefreshMpDisplay(1,3);
                                            }
                                    }
                                    // Every outcome returns to Baseline and restores the default
                                    // cursor set before the fetches.
                                    paramTypeCardLayout.show(paramTypeCardPanel,"Baseline");
                                    routeControlButton.setSelected(false);
                                    setCursor(defaultCursor);
                                }
                        });

                // Add an action listener to the Delete Route Path Button
                removePathButton.addActionListener
                    (
                        new ActionListener()
                        {
                            public void actionPerformed(ActionEvent e)
                                {
                                    // Create the byte arrays and string length variables required for deleting a path
                                    jniRouteIdString = routeIdString;
                                    routeIdByteArray = jniRouteIdString.getBytes();
                                    routeStringLength = jniRouteIdString.length();
                                    // The path comes from the last route-path row picked in the
                                    // top table.
                                    currentPathByteArray = currentPathString.getBytes();
                                    pathStringLength = currentPathString.length();

                                    setCursor(waitCursor);
                                    int status = rmapi.RmMpRemovePathFromRoute(OriginatingHbaWWN,NodeWWN,currentPathByteArray,
                                        pathStringLength);

                                    // 0x9f: removed but not written to non-volatile storage; the
                                    // configuration is then reloaded keyed by the removed path and
                                    // the bottom shows the target's available paths (4).
                                    if (status == 0x9f)
                                        {
                                            descriptionField.setText("Path " + displayPathIdString +
                                                " successfully removed from MultiPulse route " + routeUdevIdString +
                                                ". Error writing updated configuration to lpfc.conf non-volatile storage.");
                                            descriptionField.setCaretPosition(0);
                                            descriptionField.repaint();

                                            // Retrieve MultiPulse path configuration for the provisioned path contained in the
                                            // recently deleted route. This ensures the ioctl will display the configuration
                                            // for a provisioned path.
                                            rmapi.RmGetMpRouteConfig(OriginatingHbaWWN,currentPathByteArray,pathStringLength,
                                                multipulseTemplate);

                                            currentBottomDisplay = 4;
                                            showExportAvailPathListButton1.setText("Show Excluded Paths");
                                            showExportAvailPathListButton2.setText("Show Excluded Paths");
                                            RefreshMpDisplay(0,3);
                                        }
                                    else if (status != 0)
                                        {
                                            // Any other nonzero status leaves the tables as they
                                            // are; the message adds that the primary and
                                            // presentation paths cannot be removed.
                                            descriptionField.setText("Error status returned from call to remove path from route " + routeUdevIdString + ". " +
                                                "Note: Neither primary nor presentation path may be deleted from route. In these cases, " +
                                                "delete the route and re-create it with the desired path as primary or presentation path.");
                                            descriptionField.setCaretPosition(0);
                                            descriptionField.repaint();
                                        }
                                    else
                                        {
                                            // Retrieve MultiPulse path configuration for the provisioned path contained in the
                                            // recently deleted route. This ensures the ioctl will display the configuration
                                            // for a provisioned path.
                                            if (rmapi.RmGetMpRouteConfig(OriginatingHbaWWN,currentPathByteArray,pathStringLength,
                                                multipulseTemplate) != 0)
                                                {
                                                    // Status 0: the reload keyed by the removed path
                                                    // runs either way, and its result only picks the
                                                    // message.
                                                    descriptionField.setText("Path " + displayPathIdString + " successfully removed from " +
                                                        "MultiPulse route " + routeUdevIdString + ".\tError status returned from call to update " +
                                                        "MultiPulse configuration subsequent to route path removal.");
                                                    descriptionField.setCaretPosition(0);
                                                    descriptionField.repaint();
                                                }
                                            else
                                                {
                                                    descriptionField.setText("Path " + displayPathIdString + " successfully removed from " +
                                                        "MultiPulse route " + routeUdevIdString + ".");
                                                    descriptionField.setCaretPosition(0);
                                                    descriptionField.repaint();
                                                }

                                            currentBottomDisplay = 4;
                                            showExportAvailPathListButton1.setText("Show Excluded Paths");
                                            showExportAvailPathListButton2.setText("Show Excluded Paths");
                                            RefreshMpDisplay(0,3);
                                        }

                                    // Every outcome re-enables the host button, returns to
                                    // Baseline and restores the default cursor.
                                    viewHostRouteListButton.setEnabled(true);
                                    paramTypeCardLayout.show(paramTypeCardPanel,"Baseline");
                                    removePathButton.setSelected(false);
                                    setCursor(defaultCursor);
                                }
                        });

                // Add an action listener to the Make Primary Path Button
                makePrimaryPathButton.addActionListener
                    (
                        new ActionListener()
                        {
                            public void actionPerformed(ActionEvent e)
                                {
                                    // Create the byte arrays and string length variables required for the JNI call
                                    jniRouteIdString = routeIdString;
                                    routeIdByteArray = jniRouteIdString.getBytes();
                                    routeStringLength = jniRouteIdString.length();
                                    currentPathByteArray = currentPathString.getBytes();
                                    pathStringLength = currentPathString.length();

                                    setCursor(waitCursor);
                                    // Makes currentPathString the primary path of the route in
                                    // routeIdString.
                                    int status = rmapi.RmMpMakePathPrimaryPath(OriginatingHbaWWN,NodeWWN,routeIdByteArray,
                                        routeStringLength,currentPathByteArray,pathStringLength);
                                    // Only success reloads the route and rebuilds the top table,
                                    // where displayRouteInfo then lists the new primary first.
                                    if (status == 0)
                                        {
                                            descriptionField.setText("Success making " + displayPathIdString +
                                                " the primary path for route " + routeUdevIdString + ".");
                                            descriptionField.setCaretPosition(0);
                                            descriptionField.repaint();

                                            rmapi.RmGetMpRouteConfig(OriginatingHbaWWN,routeIdByteArray,routeStringLength,
                                                multipulseTemplate);
                                            viewHostRouteListButton.setEnabled(true);
                                            // displayTarget 1 rebuilds the top table only.
                                            RefreshMpDisplay(0,1);
                                        }
                                        else if (status == 6)
                                        {
                                            // Status 6 is reported as a command valid only for
                                            // FAILOVER routes.
                                            descriptionField.setText("Error: Changing primary path " + displayPathIdString +
                                                " for route " + routeUdevIdString +
                                                ". Command only relevant (applicable) for route type FAILOVER.");
                                            descriptionField.setCaretPosition(0);
                                            descriptionField.repaint();
                                        }
                                        else if (status == 0x9f)
                                        {
                                            // 0x9f: changed but not saved; unlike status 0 the
                                            // tables are not rebuilt.
                                            descriptionField.setText("Success making " + displayPathIdString +
                                                " the primary path for route " + routeUdevIdString +
                                                ". Error writing updated configuration to lpfc.conf non-volatile storage.");
                                            descriptionField.setCaretPosition(0);
                                            descriptionField.repaint();
                                        }
                                        else if (status == 0xa)
                                        {
                                                // Status 0xA is reported as a conflict with an
                                                // existing route.
                                                descriptionField.setText("Error: Changing primary path " + displayPathIdString +
                                                    " for route " + routeUdevIdString +
                                                    "; existing route conflict results in invalid configuration.");
                                                descriptionField.setCaretPosition(0);
                                                descriptionField.repaint();
                                        }
                                        else
                                        {
                                            descriptionField.setText("Error status returned from call to make " + displayPathIdString +
                                                " the route primary path for route " + routeUdevIdString + ".");
                                            descriptionField.setCaretPosition(0);
                                            descriptionField.repaint();
                                        }
                                    showExportAvailPathListButton2.setText("Show Excluded Paths");
                                    paramTypeCardLayout.show(paramTypeCardPanel,"Baseline");
                                    makePrimaryPathButton.setSelected(false);
                                    setCursor(defaultCursor);
                                }
                        }
                    );

                // Add an action listener to the Display Path Information Button
                pathInfoButton.addActionListener
                    (
                        new ActionListener()
                        {
                            public void actionPerformed(ActionEvent e)
                                {
                                    // Create the byte arrays and string length variables required for the JNI call
                                    jniRouteIdString = routeIdString;
                                    routeIdByteArray = jniRouteIdString.getBytes();
                                    routeStringLength = jniRouteIdString.length();
                                    currentPathByteArray = currentPathString.getBytes();
                                    pathStringLength = currentPathString.length();

                                    String pathId = currentPathString;
                                    // Path formatted with space separators for the messages below.
                                    String pathDisplayString = modifyDisplayString(1, pathId);
                                    // Path info is fetched first, then the route configuration is
                                    // reloaded; a failed reload replaces the earlier message.
                                    int status = rmapi.RmMpGetPathInfo(OriginatingHbaWWN,NodeWWN,currentPathByteArray,
                                        pathStringLength,multipulseTemplate);
                                    if (status == 0)
                                        {
                                            descriptionField.setText("Success retrieving information for path " + pathDisplayString);
                                        }
                                        else
                                        {
                                            descriptionField.setText("Error status returned from call to get path information for path " +
                                                pathDisplayString + ".");
                                        }
                                    descriptionField.setCaretPosition(0);
                                    descriptionField.repaint();

                                    // Retrieve MultiPulse route configuration data for display purposes
                                    if (rmapi.RmGetMpRouteConfig(OriginatingHbaWWN,routeIdByteArray,routeStringLength,multipulseTemplate) != 0)
                                        {
                                            descriptionField.setText("Error status returned from call to get route configuration for route  " +
                                                routeUdevIdString + ".");
                                        }
                                    descriptionField.setCaretPosition(0);
                                    descriptionField.repaint();
                                    // The bottom switches to path info (9) and only that table is
                                    // rebuilt.
                                    currentBottomDisplay = 9;
                                    RefreshMpDisplay(0,2);
                                    pathInfoButton.setSelected(false);
                                }
                        }
                    );

                // Add an action listener to the Display Path Status Button
                pathStatusButton.addActionListener
                    (
                        new ActionListener()
                        {
                            public void actionPerformed(ActionEvent e)
                                {
                                    // Create the byte arrays and string length variables required for the JNI call
                                    jniRouteIdString = routeIdString;
                                    routeIdByteArray = jniRouteIdString.getBytes();
                                    routeStringLength = jniRouteIdString.length();
                                    currentPathByteArray = currentPathString.getBytes();
                                    pathStringLength = currentPathString.length();

                                    if (rmapi.RmMpGetPathStatus(OriginatingHbaWWN,NodeWWN,currentPathByteArray,
                                        pathStringLength,multipulseTemplate) == 0)
                                        {
                                            descriptionField.setText("Success retrieving status for path " + displayPathIdString +
                                                " of route " + routeUdevIdString);
                                        }
                                        else
                                        {
                                            descriptionField.setText("Error status returned from call to get path status for path " +
                                                displayPathIdString + ".");
                                            // A failed fetch stores 99, which displayPathStatus
                                            // shows as "Unknown" for both the state and the
                                            // administrative state rows.
                                            mpRoutePathState = 99;
                                        }
                                    descriptionField.setCaretPosition(0);
                                    descriptionField.repaint();
                                    // The bottom switches to path status (8) and only that table
                                    // is rebuilt.
                                    currentBottomDisplay = 8;
                                    RefreshMpDisplay(0,2);
                                    pathStatusButton.setSelected(false);
                                }
                        }
                    );

                // Add an action listener to the Import Export Button
                importExportButton.addActionListener
                    (
                        new ActionListener()
                        {
                            public void actionPerformed(ActionEvent e)
                                {
                                    // Create the byte arrays and string length variables required for the JNI call
                                    importPathByteArray = availPathString.getBytes();
                                    // availPathString comes from the last available-path or
                                    // excluded-path row picked.
                                    pathStringLength = availPathString.length();

                                    setCursor(waitCursor);
                                    // Excludes the path; the view's configuration is then
                                    // reloaded, the host configuration in the host view or the
                                    // path's route configuration in the LUN view.
                                    int status = rmapi.RmExportMpPath(OriginatingHbaWWN,NodeWWN,importPathByteArray,
                                        pathStringLength);
                                    setCursor(defaultCursor);

                                    if (status == 0)
                                        {
                                            descriptionField.setText("Path " + displayPathIdString +
                                                " successfully excluded from MultiPulse configuration.");
                                        }
                                    else
                                        {
                                            descriptionField.setText("Error status returned call to exclude path " + displayPathIdString);
                                        }
                                    descriptionField.setCaretPosition(0);
                                    descriptionField.repaint();

                                    if (displayModePlatform)
                                        {
                                            rmapi.RmGetHostMpConfig(proxyHbaWWN, OriginatingHbaWWN,multipulseTemplate);
                                        }
                                    else
                                        {
                                            rmapi.RmGetMpRouteConfig(OriginatingHbaWWN,importPathByteArray,pathStringLength,
                                                multipulseTemplate);
                                        }
                                    // Only the bottom table is rebuilt, keeping the status
                                    // message.
                                    RefreshMpDisplay(0,2);
                                    paramTypeCardLayout.show(paramTypeCardPanel,"Baseline");
                                    importExportButton.setSelected(false);
                                }
                        });

                // Add an action listener to the Add Path Button
                importAddPathButton.addActionListener
                    (
                        new ActionListener()
                        {
                            public void actionPerformed(ActionEvent e)
                                {
                                    int status = 0;
                                    setCursor(waitCursor);
                                    importPathByteArray = availPathString.getBytes();
                                    pathStringLength = availPathString.length();
                                    // Both flags start cleared, so the refresh check after the
                                    // route call depends only on the status; the add-path branch,
                                    // which opens no dialog, therefore also reaches the refresh on
                                    // 0, 0x9f or 0xA.
                                    userCancelledCreateRouteDialog = false;
                                    userCancelledTrafficRatioDialog = false;

                                    // A target that already has a route gets the path added;
                                    // otherwise a new route is built through the create dialog
                                    // and, for type 2, the ratio dialog.
                                    if (pathIsMpRoute)
                                        {
                                            // Adds the path to the target's existing route; 0 and
                                            // 0x9f report success, the rest failures.
                                            status = rmapi.RmMpAddPathToRoute(OriginatingHbaWWN,importPathByteArray,pathStringLength);

                                            if (status == 0)
                                                {
                                                    descriptionField.setText("Path " + displayPathIdString +
                                                    " successfully added to this target's MultiPulse route.");
                                                }
                                                else if (status == 0x9f)
                                                {
                                                    descriptionField.setText("Path " + displayPathIdString +
                                                    " successfully added to this target's MultiPulse route." +
                                                    " Error writing updated configuration to lpfc.conf non-volatile storage.");
                                                }
                                                else if (status == 0x8c)
                                                {
                                                    // 0x8C, 0x90 and 0x91 explain the persistent binding
                                                    // the paths need; any other nonzero status is a
                                                    // plain failure.
                                                    descriptionField.setText("'Add Path' failed because path " + displayPathIdString +
                                                    " is NOT persistently bound. All candidate route paths must be persistently bound" +
                                                    " using WWPN or unavailable to the OS. All candidate route paths must be available" +
                                                    " and persistently bound using WWPN. Reference target mapping tab displayed when" +
                                                    " adapter selected. Driver rebuild necessary.");
                                                }
                                                else if (status == 0x90)
                                                {
                                                    descriptionField.setText("'Add Path' failed because path target is NOT persistently" +
                                                    " bound using WWPN. All candidate route paths must be persistently bound using WWPN. Reference" +
                                                    " target mapping tab displayed when adapter selected. Driver rebuild necessary.");
                                                }
                                                else if (status == 0x91)
                                                {
                                                    descriptionField.setText("'Add Path' failed because route path targets are required to be" +
                                                    " persistently bound using WWPN. Persistent binding method currently acitve on this host is NOT" +
                                                    " WWPN. Reference target mapping tab displayed when adapter selected. Driver rebuild necessary.");
                                                }
                                                else
                                                {
                                                    descriptionField.setText("Error status returned; Unable to add path " +
                                                        displayPathIdString + " to route.");
                                                }
                                            descriptionField.setCaretPosition(0);
                                            descriptionField.repaint();
                                        }
                                        else
                                        {
                                            // The host and adapter views hold only the host's path lists, so the
                                            // route paths for the selected path are loaded as the LUN view loads them;
                                            // the load sets the LUN view's mode, so the host view's mode is set back.
                                            if (displayModePlatform)
                                                {
                                                    rmapi.RmGetMpRouteConfig(OriginatingHbaWWN,importPathByteArray,pathStringLength,
                                                        multipulseTemplate);
                                                    displayModePlatform = true;
                                                }
                                            // Prepare the create route fields and process the request
                                            clearCreateRouteFields(availPathString);
                                            // The create dialog is rebuilt each time from the
                                            // defaults just set, with the shared dialogButtonPanel
                                            // on its bottom edge.
                                            createRouteDialog = new MultipulseDialog(hBAnyware, multipulseTemplate);
                                            dialog = new JDialog(hBAnyware, "Create MultiPulse Route", true);
                                            dialog.getContentPane().add(createRouteDialog, BorderLayout.CENTER);
                                            dialog.getContentPane().add(dialogButtonPanel, BorderLayout.SOUTH);
                                            dialog.setLocation(200, 200);
                                            dialog.pack();
                                            // Closing the window counts as cancel; OK clears the flag.
                                            userCancelledCreateRouteDialog = true;
                                            // Modal: this call returns only after the OK or Cancel
                                            // listener disposes the dialog, and the flag then
                                            // tells which was used.
                                            dialog.show();
                                            if (userCancelledCreateRouteDialog)
                                                {
                                                    // Returns with the default cursor restored and no
                                                    // route call; the message written by the Cancel
                                                    // listener stays.
                                                    setCursor(defaultCursor);
                                                    return;
                                                }
                                            // Round Robin (type 2) needs ratios, so a second modal
                                            // dialog collects them with the same cancel handling.
                                            if (mpCreateRouteControlType == 2)
                                                {
                                                    trafficRatioDialog = new TrafficRatioDialog(hBAnyware, multipulseTemplate);
                                                    ratioDialog = new JDialog(hBAnyware, "Route Path Traffic Ratios", true);
                                                    ratioDialog.getContentPane().add(trafficRatioDialog, BorderLayout.CENTER);
                                                    ratioDialog.getContentPane().add(dialogRatioPanel, BorderLayout.SOUTH);
                                                    ratioDialog.setLocation(200, 200);
                                                    ratioDialog.pack();
                                                    // Closing the window counts as cancel; OK clears the flag.
                                                    userCancelledTrafficRatioDialog = true;
                                                    ratioDialog.show();
                                                    if (userCancelledTrafficRatioDialog)
                                                        {
                                                            setCursor(defaultCursor);
                                                            return;
                                                        }
                                                }
                                            // Converts all four slots; unused slots hold the
                                            // single-space placeholder, so each becomes a one-byte
                                            // array with length 1. Example: a two-path route sends
                                            // the second path in slot 1 and " " in slots 2 and 3.
                                            for (int i = 0; i < 4; i++)
                                                {
                                                    routePathsByteArray[i] = mpCreateRoutePath[i].getBytes();
                                                    routePathsLength[i] = mpCreateRoutePath[i].length();
                                                }
                                            setCursor(waitCursor);
                                            // The first path goes as importPathByteArray, then
                                            // slots 1 to 3, the type, failback, heartbeat,
                                            // failback-issue setting, three ratios and the
                                            // optimized flag.
                                            status = rmapi.RmMpCreateRoute(OriginatingHbaWWN,mpCreateRoutePathCount,importPathByteArray,
                                                pathStringLength,routePathsByteArray[1],routePathsLength[1],
                                                routePathsByteArray[2],routePathsLength[2],
                                                routePathsByteArray[3],routePathsLength[3],
                                                mpCreateRouteControlType,mpCreateRouteAutoFailback,mpCreateRouteInquiryHeartbeat,
                                                mpCreateRouteOnFailbackIssue,mpCreateRoutePathOneRatio,
                                                mpCreateRoutePathTwoRatio,mpCreateRoutePathThreeRatio,
                                                mpCreateRouteOptimized);
                                            // After a successful create every platform except
                                            // MPL_LINUX_MPULSE_PHASE1_PLATFORM reloads the route
                                            // configuration keyed by the first path; that platform
                                            // gets a note that the modules must be rebuilt for the
                                            // route to persist.
                                            if (status == 0)
                                                {
                                                    // Determine which operating system is in use.
                                                    if (multipulseOperatingSystem != MPL_LINUX_MPULSE_PHASE1_PLATFORM)
                                                        {
                                                            //	Retrieve Multipulse route configuration for display purposes.
                                                            status = rmapi.RmGetMpRouteConfig(OriginatingHbaWWN,importPathByteArray,pathStringLength,
                                                            multipulseTemplate);

                                                            if (multipulseOperatingSystem == MPL_LINUX_MPULSE_KERNEL_2_4_PHASE2)
                                                                {
                                                                    descriptionField.setText("Route " + routeIdString +
                                                                    " created successfully.");
                                                                }
                                                            else
                                                                {
                                                                    descriptionField.setText("Route " + routeIdString +
                                                                    " created successfully.");
                                                                }
                                                        }
                                                        else
                                                        {
                                                            descriptionField.setText("Route " + mpCreateRoutePath[0] +
                                                                " created successfully.");

                                                            // Add a note on keeping the route persistent across reboots.
                                                            if (multipulseOperatingSystem == MPL_LINUX_MPULSE_PHASE1_PLATFORM)
                                                                {
                                                                    // append adds the note to the success text instead
                                                                    // of replacing it.
                                                                    descriptionField.append(" To insure persistence of this route across reboots, " +
                                                                        "the MultiPulse and lpfc modules must be rebuilt and initrd re-created.");
                                                                }
                                                        }
                                                    descriptionField.setCaretPosition(0);
                                                    descriptionField.repaint();
                                                }
                                                else if (status == 0x8c)
                                                {
                                                    // 0x8C to 0x8F each name the slot whose path is not
                                                    // bound: 0x8C slot 0, 0x8D slot 1, 0x8E slot 2, 0x8F
                                                    // slot 3; for example 0x8E reports
                                                    // mpCreateRoutePath[2].
                                                    descriptionField.setText("Create route failed because route path " + mpCreateRoutePath[0] +
                                                    " is NOT persistently bound or unavailable to the OS. All candidate route paths" +
                                                    " must be available and persistently bound using WWPN. " +
                                                    "Reference target mapping tab displayed when adapter selected. " +
                                                    "Driver rebuild necessary.");
                                                    descriptionField.setCaretPosition(0);
                                                    descriptionField.repaint();
                                                }

                                                else if (status == 0x8d)
                                                {
                                                    descriptionField.setText("Create route failed because route path " + mpCreateRoutePath[1] +
                                                    " is NOT persistently bound or unavailable to the OS. All candidate route paths" +
                                                    " must be available and persistently bound using WWPN. " +
                                                    "Reference target mapping tab displayed when adapter selected. " +
                                                    "Driver rebuild necessary.");
                                                    descriptionField.setCaretPosition(0);
                                                    descriptionField.repaint();
                                                }

                                                else if (status == 0x8e)
                                                {
                                                    descriptionField.setText("Create route failed because route path " + mpCreateRoutePath[2] +
                                                    " is NOT persistently bound or unavailable to the OS. All candidate route paths" +
                                                    " must be available and persistently bound using WWPN. " +
                                                    "Reference target mapping tab displayed when adapter selected. " +
                                                    "Driver rebuild necessary.");
                                                    descriptionField.setCaretPosition(0);
                                                    descriptionField.repaint();
                                                }
                                                else if (status == 0x8f)
                                                {
                                                    descriptionField.setText("Create route failed because route path " + mpCreateRoutePath[3] +
                                                    " is NOT persistently bound or unavailable to the OS. All candidate route paths" +
                                                    " must be available and persistently bound using WWPN. " +
                                                    "Reference target mapping tab displayed when adapter selected. " +
                                                    "Driver rebuild necessary.");
                                                    descriptionField.setCaretPosition(0);
                                                    descriptionField.repaint();
                                                }
                                                else if (status == 0x90)
                                                {
                                                    descriptionField.setText("Create route failed because route path targets are NOT" +
                                                        " persistently bound using WWPN. All candidate route paths must be persistently bound. " +
                                                        "Reference target mapping tab displayed when adapter selected. " +
                                                        "Driver rebuild necessary.");
                                                    descriptionField.setCaretPosition(0);
                                                    descriptionField.repaint();
                                                }

                                                else if (status == 0x91)
                                                {
                                                    descriptionField.setText("Create route failed because route path targets are required" +
                                                        " to be persistently bound using WWPN. Currently active persistent binding method is NOT WWPN." +
                                                        " Reference target mapping tab displayed when adapter selected. " +
                                                        "Driver rebuild necessary.");
                                                    descriptionField.setCaretPosition(0);
                                                    descriptionField.repaint();
                                                }


                                            else if (status == 0x9f)
                                                {
                                                    // 0x9f and 0xA both count as created; 0xA asks the
                                                    // user to check which path became primary.
                                                    descriptionField.setText("Route " + mpCreateRoutePath[0] +
                                                        " created successfully. Error writing updated configuration to non-volatile storage.");
                                                    descriptionField.setCaretPosition(0);
                                                    descriptionField.repaint();
                                                }
                                            else if (status == 0xa)
                                                {
                                                    descriptionField.setText("Route " + mpCreateRoutePath[0] +
                                                        " created successfully. Please reference route path list display for route primary path.");
                                                    descriptionField.setCaretPosition(0);
                                                    descriptionField.repaint();
                                                }

                                            else if (status == 8)
                                                {
                                                    // Status 8 reports that the presentation path was on
                                                    // a standby controller port.
                                                    descriptionField.setText("Route " + mpCreateRoutePath[0] +
                                                        " failed; presentation path cannot be created on standby controller port.");
                                                    descriptionField.setCaretPosition(0);
                                                    descriptionField.repaint();
                                                }

                                            else
                                                {
                                                    // Any other status is quoted as a number in the
                                                    // message.
                                                    descriptionField.setText("Error status returned; Unable to create route using path " +
                                                        mpCreateRoutePath[0] + ". Value of returned status = " + status);
                                                    descriptionField.setCaretPosition(0);
                                                    descriptionField.repaint();
                                                }

                                        }

                                    // Refreshes after 0, 0x9f or 0xA unless the create dialog was
                                    // cancelled; this also covers the add-path branch, whose
                                    // status lands in the same variable.
                                    if ((((status == 0) || (status == 0x9f)) && !userCancelledCreateRouteDialog)
                                        || ((status == 0xa) && !userCancelledCreateRouteDialog))
                                        {
                                            // Get the updated configuration for display
                                            if(displayModePlatform)
                                                {
                                                // Host view: reload the host configuration and
                                                // disable the host button while that view is
                                                // showing.
                                                status = rmapi.RmGetHostMpConfig(proxyHbaWWN, OriginatingHbaWWN,multipulseTemplate);
                                                viewHostRouteListButton.setEnabled(false);
                                                }
                                            else
                                                {
                                                // LUN view: reload the route keyed by the selected
                                                // path, then its control settings, and show the
                                                // route on top; only a newly created route also
                                                // switches the bottom to control rows (7).
                                                rmapi.RmGetMpRouteConfig(OriginatingHbaWWN,importPathByteArray,pathStringLength,
                                                    multipulseTemplate);

                                                // Check route list control status for routing policy.
                                                status = rmapi.RmMpGetRouteCntrl(OriginatingHbaWWN,importPathByteArray,
                                                pathStringLength,multipulseTemplate);
                                                currentTopDisplay = 2;
                                                if(!pathIsMpRoute) currentBottomDisplay = 7;
                                                viewHostRouteListButton.setEnabled(true);
                                                }

                                            // status holds the result of the last reload:
                                            // RmGetHostMpConfig in the host view,
                                            // RmMpGetRouteCntrl in the LUN view.
                                            if (status != 0)
                                                {
                                                    descriptionField.setText("Error; Unable to update MultiPulse configuration" +
                                                        " after successful route creation. ");
                                                    descriptionField.setCaretPosition(0);
                                                    descriptionField.repaint();
                                                }
                                            RefreshMpDisplay(0,3);
                                        }
                                    paramTypeCardLayout.show(paramTypeCardPanel,"Baseline");
                                    importAddPathButton.setSelected(false);
                                    setCursor(defaultCursor);
                                }
                        });

                // Add an action listener to the Reset Button
                resetCounterButton.addActionListener
                    (
                        new ActionListener()
                        {
                            public void actionPerformed(ActionEvent e)
                                {
                                    // Create the byte arrays and string length variables required for the JNI call
                                    jniRouteIdString = routeIdString;
                                    routeIdByteArray = jniRouteIdString.getBytes();
                                    routeStringLength = jniRouteIdString.length();

                                    // Verify the user has selected a settable data item
                                    if ((currentlySelectedBottomParam.getMultipulseDynamic() == 0) &&
                                        (currentlySelectedBottomParam.getMultipulseType() == 6))
                                        {
                                            // Reached only when the selected bottom row has
                                            // getMultipulseDynamic() 0 and getMultipulseType() 6;
                                            // for any other row the listener does nothing.
                                            currentPathByteArray = currentPathString.getBytes();
                                            pathStringLength = currentPathString.length();

                                            // Determine the ordinal of the selected data item.
                                            if ((currentlySelectedBottomParam.getMultipulseInfoName()).equals("Path Error Count"))
                                                {
                                                    // The mask bit comes from the row name, which must
                                                    // match the names displayPathStatus gives the
                                                    // counters exactly, "Path Error Count" having no
                                                    // colon; a name matching none keeps the previous
                                                    // mask.
                                                    mpPathStatusMask = 0x00000002;
                                                }
                                            else if ((currentlySelectedBottomParam.getMultipulseInfoName()).equals("Count of full Queues:"))
                                                {
                                                    mpPathStatusMask = 0x00000004;
                                                }
                                            else if ((currentlySelectedBottomParam.getMultipulseInfoName()).equals("Commands started:"))
                                                {
                                                    mpPathStatusMask = 0x00000008;
                                                }
                                            else if ((currentlySelectedBottomParam.getMultipulseInfoName()).equals("Commands completed:"))
                                                {
                                                    mpPathStatusMask = 0x00000010;
                                                }
                                            if (rmapi.RmMpSetPathStatus(OriginatingHbaWWN, NodeWWN, routeIdByteArray,
                                                routeStringLength, currentPathByteArray, pathStringLength, mpPathStatusMask,
                                                mpBoolRoutePathState) != 0)
                                                {
                                                    descriptionField.setText("Error status returned from call to reset path status data item to zero.");
                                                    descriptionField.setCaretPosition(0);
                                                    descriptionField.repaint();
                                                }
                                                else
                                                {
                                                    descriptionField.setText("Successfully set path status for path " + currentPathString);
                                                    descriptionField.setCaretPosition(0);
                                                    descriptionField.repaint();

                                                    // A successful reset is followed by a status read,
                                                    // so the refreshed table shows the zeroed counter.
                                                    if (rmapi.RmMpGetPathStatus(OriginatingHbaWWN, NodeWWN, currentPathByteArray,
                                                        pathStringLength, multipulseTemplate) != 0)
                                                        {
                                                            descriptionField.setText("Error status returned from call to get path status.");
                                                            descriptionField.setCaretPosition(0);
                                                            descriptionField.repaint();
                                                        }
                                                }
                                            // Rebuilds the bottom table only, keeping the message.
                                            RefreshMpDisplay(0,2);
                                            resetCounterButton.setSelected(false);
                                        }
                                }
                        });

                // Add an action listener to the Make Available Button
                makeAvailableButton.addActionListener
                    (
                        new ActionListener()
                        {
                            public void actionPerformed(ActionEvent e)
                                {
                                    // Create the byte arrays and string length variables required for the JNI call
                                    exportPathByteArray = currentPathString.getBytes();
                                    pathStringLength = currentPathString.length();

                                    setCursor(waitCursor);
                                    // Makes the excluded path available again; the message quotes
                                    // the raw path string.
                                    if (rmapi.RmImportMpPath(OriginatingHbaWWN,NodeWWN,exportPathByteArray,
                                        pathStringLength) == 0)
                                        {
                                            descriptionField.setText("Path " + currentPathString +
                                                " successfully made available for MultiPulse configuration.");
                                        }
                                    else
                                        {
                                            descriptionField.setText("Error status returned; Unable to import path " + currentPathString);
                                        }
                                    descriptionField.setCaretPosition(0);
                                    descriptionField.repaint();

                                    // Reload by view as in the exclude listener; only the bottom
                                    // table is rebuilt.
                                    if (displayModePlatform)
                                        {
                                            rmapi.RmGetHostMpConfig(proxyHbaWWN, OriginatingHbaWWN,multipulseTemplate);
                                        }
                                    else
                                        {
                                            rmapi.RmGetMpRouteConfig(OriginatingHbaWWN,exportPathByteArray,pathStringLength,
                                            multipulseTemplate);
                                        }
                                    RefreshMpDisplay(0,2);
                                    paramTypeCardLayout.show(paramTypeCardPanel,"Baseline");
                                    makeAvailableButton.setSelected(false);
                                    setCursor(defaultCursor);
                                }
                        });

                // Add an action listener to the Failover Button; selecting it takes no action

                FailOverRadioButton.addActionListener
                    (
                        new ActionListener()
                        {
                            public void actionPerformed(ActionEvent e)
                                {
                                    if (FailOverRadioButton.isSelected())
                                        {
                                        }
                                }
                        }
                    );

                // Add an action listener to the Ratio Button
                RatioRadioButton.addActionListener
                    (
                        new ActionListener()
                        {
                            public void actionPerformed(ActionEvent e)
                                {
                                    // Each route-type listener acts only when its button ends up
                                    // selected; serviceRouteTypeRadioButton then applies the code
                                    // only if the selected bottom row is the control-type row.
                                    if (RatioRadioButton.isSelected())
                                        {
                                            serviceRouteTypeRadioButton(2);
                                        }
                                }
                        }
                    );

                // Add an action listener to the LUN Balancing Button
                LunBalancingRadioButton.addActionListener
                    (
                        new ActionListener()
                        {
                            public void actionPerformed(ActionEvent e)
                                {
                                    if (LunBalancingRadioButton.isSelected())
                                    {
                                        serviceRouteTypeRadioButton(3);
                                    }
                                }
                        }
                    );

                // Add an action listener to the Target Balancing Button
                TgtBalancingRadioButton.addActionListener
                    (
                        new ActionListener()
                        {
                            public void actionPerformed(ActionEvent e)
                                {
                                    if (TgtBalancingRadioButton.isSelected())
                                        {
                                            serviceRouteTypeRadioButton(4);
                                        }
                                }
                        }
                    );

                // Add an action listener to the Host Bus Adapter Balancing Button
                HbaBalancingRadioButton.addActionListener
                    (
                        new ActionListener()
                        {
                            public void actionPerformed(ActionEvent e)
                                {
                                    if (HbaBalancingRadioButton.isSelected())
                                        {
                                            serviceRouteTypeRadioButton(5);
                                        }
                                }
                        }
                    );

                // Add an action listener to the Time Balancing Button
                TimeBalancingRadioButton.addActionListener
                    (
                        new ActionListener()
                        {
                            public void actionPerformed(ActionEvent e)
                                {
                                    if (TimeBalancingRadioButton.isSelected())
                                        {
                                            serviceRouteTypeRadioButton(6);
                                        }
                                }
                        }
                    );

                // Add an action listener to the True Button
                trueRadioButton.addActionListener
                (
                    new ActionListener()
                        {
                            public void actionPerformed(ActionEvent e)
                                {
                                    // Selecting Enabled or Yes sends 1 for the selected bottom row
                                    // and unselects the other button; the else branch selects the
                                    // Disabled side again.
                                    if (trueRadioButton.isSelected())
                                        {
                                            // Call serviceBinaryRadioButton to Enable the composite Data Item represented by the JRadioButton List
                                            serviceBinaryRadioButton(1);
                                            falseRadioButton.setSelected(false);
                                        }
                                    else
                                        {
                                            // Reset the enabled/disabled toggle button to GUI default of disabled.
                                            falseRadioButton.setSelected(true);
                                        }
                                }
                        }
                );

                // Add an action listener to the False Button
                falseRadioButton.addActionListener
                (
                    new ActionListener()
                        {
                            public void actionPerformed(ActionEvent e)
                                {
                                    // Selecting Disabled or No sends 0 for the selected bottom row
                                    // and unselects the other button.
                                    if (falseRadioButton.isSelected())
                                        {
                                // Call serviceBinaryRadioButton to Disable the composite Data Item represented by the JRadioButton List
                                            serviceBinaryRadioButton(0);
                                            trueRadioButton.setSelected(false);
                                        }
                                    else
                                        {
                                            // Reset the enabled/disabled toggle button to GUI default of enabled.
                                            trueRadioButton.setSelected(true);
                                        }
                                }
                        }
                );

                // Add an action listener to the Set Value Button (BigNumericPanel).
                applyButton.addActionListener
                    (
                        new ActionListener()
                        {
                            public void actionPerformed(ActionEvent e)
                                {
                                    // Create the byte arrays and string length variables required for the JNI call

                                    int status = 0;
                                    // Applies the ratio typed into bigNumericField; only a bottom
                                    // row of type 8 makes a call, but the apply button is
                                    // disabled, the bottom table rebuilt and the card reset in
                                    // every case.
                                    jniRouteIdString = routeIdString;
                                    routeIdByteArray = jniRouteIdString.getBytes();
                                    routeStringLength = jniRouteIdString.length();

                                    setCursor(waitCursor);

                                    // This is the Traffic Ratio option
                                    if (currentlySelectedBottomParam.getMultipulseType() == 8)
                                    {
                                        // Mask 1 is MPL_ROUTE_CONTROL_MASK_TYPE and setting 2 the
                                        // Round Robin type code; the path slot and ratio follow as
                                        // the last two arguments.
                                        mpRouteControlMask = 1;
                                        int mpSetTrafficCntrl = 2;

                                        // Determine the ordinal of the selected data item. Refer to the description
                                        // of the currently selected bottom table item (selected by the user).
                                        if ((currentlySelectedBottomParam.getDescription()).equals("Traffic Ratio for first route path." +
                                            " To change, select desired path ratio below and click on 'apply' when ready."))
                                            {
                                                // The slot is found from the exact description
                                                // displayRouteCntrl gives each ratio row; a
                                                // description matching none keeps the slot of the
                                                // previous change.
                                                routePathNumber = 0;
                                            }
                                        else if ((currentlySelectedBottomParam.getDescription()).equals("Traffic Ratio for second route path." +
                                            " To change, select desired path ratio below and click on 'apply' when ready."))
                                            {
                                                routePathNumber = 1;
                                            }
                                        else if ((currentlySelectedBottomParam.getDescription()).equals("Traffic Ratio for third route path." +
                                            " To change, select desired path ratio below and click on 'apply' when ready."))
                                            {
                                                routePathNumber = 2;
                                            }
                                        else if ((currentlySelectedBottomParam.getDescription()).equals("Traffic Ratio for fourth route path." +
                                            " To change, select desired path ratio below and click on 'apply' when ready."))
                                            {
                                                routePathNumber = 3;
                                            }
                                        // The value MpIntegerDocument stored while the user typed.
                                        // Example: the third-path ratio row with 40 typed sends
                                        // slot 2 and ratio 40.
                                        routePathTrafficRatioPercentage = currentlySelectedBottomParam.getMultipulseInfoNumeric();

                                        if (rmapi.RmMpSetRouteCntrl(OriginatingHbaWWN,NodeWWN,routeIdByteArray,
                                            routeStringLength,mpRouteControlMask,mpSetTrafficCntrl,routePathNumber,
                                            routePathTrafficRatioPercentage) != 0)
                                            {
                                                descriptionField.setText("Error status returned from call to set route control for route " +
                                                routeUdevIdString + ".");
                                                descriptionField.setCaretPosition(0);
                                                descriptionField.repaint();
                                            }
                                            else
                                            {
                                                descriptionField.setText("Route path traffic ratio successfully set for route " +
                                                    routeUdevIdString + ". New path ratio value equals " + routePathTrafficRatioPercentage);
                                                descriptionField.setCaretPosition(0);
                                                // After a successful set the control settings are
                                                // read again, so the rebuilt rows show the new
                                                // ratio.
                                                descriptionField.repaint();

                                                // Check route list control status for routing policy.
                                                if (rmapi.RmMpGetRouteCntrl(OriginatingHbaWWN,routeIdByteArray,routeStringLength,
                                                    multipulseTemplate) != 0)
                                                    {
                                                        descriptionField.setText("Error status returned from call to get route control for route " +
                                                            routeUdevIdString + ".");
                                                        descriptionField.setCaretPosition(0);
                                                        descriptionField.repaint();
                                                    }
                                            }

                                    }
                                    // Stays disabled until the next edit of the field.
                                    applyButton.setEnabled(false);

                                    RefreshMpDisplay(0,2);
                                    viewHostRouteListButton.setEnabled(true);
                                    setCursor(defaultCursor);
                                    paramTypeCardLayout.show(paramTypeCardPanel,"Baseline");
                                }
                        }
                );

                // MpRouteId card: configure, delete, route paths and host configuration buttons in
                // one row; equal weightx shares spare width equally among them.
                JPanel controlRoutePanel = new JPanel();
                GridBagLayout controlRouteBagLayout = new GridBagLayout();
                GridBagConstraints controlRouteGBC = new GridBagConstraints();

                controlRoutePanel.setLayout(controlRouteBagLayout);

                controlRouteGBC.fill = GridBagConstraints.HORIZONTAL;
                controlRouteGBC.insets = new Insets(0,0,0,0);
                controlRouteGBC.gridwidth = 1;
                controlRouteGBC.gridheight = 1;
                controlRouteGBC.gridx = 0;
                controlRouteGBC.gridy = 0;
                controlRouteGBC.weightx = 100.0;
                controlRouteGBC.weighty = 0.0;
                controlRoutePanel.add(routeControlButton,controlRouteGBC);
                controlRouteGBC.gridx = 1;
                controlRoutePanel.add(deleteRouteButton,controlRouteGBC);
                controlRouteGBC.gridx = 2;
                controlRoutePanel.add(viewConfigRoutePathsButton,controlRouteGBC);
                controlRouteGBC.gridx = 3;
                controlRoutePanel.add(viewHostRouteListButton2,controlRouteGBC);


                // MpRoutePaths card: remove, make primary, status and info for the picked route
                // path.
                JPanel controlRoutePathsPanel = new JPanel();
                GridBagLayout controlRoutePathsBagLayout = new GridBagLayout();
                GridBagConstraints controlRoutePathsGBC = new GridBagConstraints();

                controlRoutePathsPanel.setLayout(controlRoutePathsBagLayout);

                controlRoutePathsGBC.fill = GridBagConstraints.HORIZONTAL;
                controlRoutePathsGBC.insets = new Insets(0,0,0,0);
                controlRoutePathsGBC.gridwidth = 1;
                controlRoutePathsGBC.gridheight = 1;
                controlRoutePathsGBC.gridx = 0;
                controlRoutePathsGBC.gridy = 0;
                controlRoutePathsGBC.weightx = 100.0;
                controlRoutePathsGBC.weighty = 0.0;
                controlRoutePathsPanel.add(removePathButton,controlRoutePathsGBC);
                controlRoutePathsGBC.gridx = 1;
                controlRoutePathsPanel.add(makePrimaryPathButton,controlRoutePathsGBC);
                controlRoutePathsGBC.gridx = 2;
                controlRoutePathsPanel.add(pathStatusButton,controlRoutePathsGBC);
                controlRoutePathsGBC.gridx = 3;
                controlRoutePathsPanel.add(pathInfoButton,controlRoutePathsGBC);

                // MpPathStatusCntr card, holding only the counter reset button.
                JPanel setButtonPanel = new JPanel();
                GridBagLayout setButtonBagLayout = new GridBagLayout();
                GridBagConstraints setButtonGBC = new GridBagConstraints();

                setButtonPanel.setLayout(setButtonBagLayout);

                setButtonGBC.fill = GridBagConstraints.HORIZONTAL;
                setButtonGBC.weightx = 100.0;
                setButtonGBC.gridx = 0;
                setButtonGBC.gridy = 0;
                setButtonPanel.add(resetCounterButton, setButtonGBC);

                // Baseline card: host configuration at gridx 0 and heartbeat at gridx 2;
                // GridBagLayout gives the empty column 1 no width.
                JPanel baselinePanel = new JPanel();
                GridBagLayout baselineBagLayout = new GridBagLayout();
                GridBagConstraints baselineGBC = new GridBagConstraints();

                baselinePanel.setLayout(baselineBagLayout);

                baselineGBC.fill = GridBagConstraints.HORIZONTAL;
                baselineGBC.weightx = 100.0;
                baselineGBC.weighty = 0.0;
                baselineGBC.gridx = 0;
                baselineGBC.gridy = 0;
                baselinePanel.add(viewHostRouteListButton, baselineGBC);
                baselineGBC.gridx = 2;
                baselinePanel.add(heartbeatIntervalButton, baselineGBC);

                // Excluded paths buttons; shown below the path import buttons.
                JPanel pathExportPanel = new JPanel();
                // Exclude, show excluded and make available buttons; this panel is placed under
                // the import row of the MpImportPaths card spanning both columns.
                GridBagLayout pathExportBagLayout = new GridBagLayout();
                GridBagConstraints pathExportGBC = new GridBagConstraints();

                pathExportPanel.setLayout(pathExportBagLayout);

                pathExportGBC.fill = GridBagConstraints.HORIZONTAL;
                pathExportGBC.weightx = 100.0;
                pathExportGBC.weighty = 0.0;
                pathExportGBC.gridx = 0;
                pathExportGBC.gridy = 0;
                pathExportPanel.add(importExportButton, pathExportGBC);
                pathExportGBC.gridx = 1;
                pathExportPanel.add(showExportAvailPathListButton3, pathExportGBC);
                pathExportGBC.gridx = 2;
                pathExportPanel.add(makeAvailableButton, pathExportGBC);

                // MpImportPaths card: heartbeat and add/create on the first row, the exclusion
                // panel on the second.
                JPanel pathImportPanel = new JPanel();
                GridBagLayout pathImportBagLayout = new GridBagLayout();
                GridBagConstraints pathImportGBC = new GridBagConstraints();

                pathImportPanel.setLayout(pathImportBagLayout);

                pathImportGBC.fill = GridBagConstraints.HORIZONTAL;
                pathImportGBC.insets = new Insets(0,0,0,0);
                pathImportGBC.gridwidth = 1;
                pathImportGBC.gridheight = 1;
                pathImportGBC.gridx = 0;
                pathImportGBC.gridy = 0;
                pathImportGBC.weightx = 100.0;
                pathImportGBC.weighty = 0.0;
                pathImportPanel.add(heartbeatIntervalButton2, pathImportGBC);
                pathImportGBC.gridx = 1;
                pathImportPanel.add(importAddPathButton, pathImportGBC);
                pathImportGBC.gridx = 0;
                pathImportGBC.gridy = 1;
                pathImportGBC.gridwidth = 2;
                pathImportPanel.add(pathExportPanel, pathImportGBC);

                // Route control card; no components are placed on it.
                JPanel mpRouteControlJPanel4 = new JPanel();
                GridBagLayout mpRouteControlJPanel4BagLayout = new GridBagLayout();
                GridBagConstraints mpRouteControlJPanel4GBC = new GridBagConstraints();

                mpRouteControlJPanel4.setLayout(mpRouteControlJPanel4BagLayout);

                mpRouteControlJPanel4GBC.fill = GridBagConstraints.HORIZONTAL;
                mpRouteControlJPanel4GBC.insets = new Insets(0,0,0,0);
                mpRouteControlJPanel4GBC.gridwidth = 1;
                mpRouteControlJPanel4GBC.gridheight = 1;
                mpRouteControlJPanel4GBC.gridx = 0;
                mpRouteControlJPanel4GBC.gridy = 0;
                mpRouteControlJPanel4GBC.weightx = 100.0;
                mpRouteControlJPanel4GBC.weighty = 0.0;
                mpRouteControlJPanel4GBC.insets = new Insets(0,15,0,0);
                mpRouteControlJPanel4GBC.gridx = 1;
                mpRouteControlJPanel4GBC.gridy = 0;
                mpRouteControlJPanel4GBC.insets = new Insets(0,15,0,0);
                mpRouteControlJPanel4GBC.gridx = 2;
                mpRouteControlJPanel4GBC.gridy = 0;
                mpRouteControlJPanel4GBC.insets = new Insets(0,15,0,0);

                // Second row
                mpRouteControlJPanel4GBC.gridx = 0;
                mpRouteControlJPanel4GBC.gridy = 1;
                mpRouteControlJPanel4GBC.insets = new Insets(0,15,0,0);
                mpRouteControlJPanel4GBC.gridx = 1;
                mpRouteControlJPanel4GBC.gridy = 1;
                mpRouteControlJPanel4GBC.insets = new Insets(0,15,0,0);
                mpRouteControlJPanel4GBC.gridx = 2;
                mpRouteControlJPanel4GBC.gridy = 1;
                mpRouteControlJPanel4GBC.insets = new Insets(0,15,0,0);


                // Boolean card: the Enabled/Disabled pair used for route control flags and the
                // path administrative state.
                JPanel booleanButtonPanel = new JPanel();
                GridBagLayout booleanButtonBagLayout = new GridBagLayout();
                GridBagConstraints booleanButtonGBC = new GridBagConstraints();

                booleanButtonPanel.setLayout(booleanButtonBagLayout);

                booleanButtonGBC.fill = GridBagConstraints.HORIZONTAL;
                booleanButtonGBC.insets = new Insets(0,15,0,0);
                booleanButtonGBC.gridwidth = 1;
                booleanButtonGBC.gridheight = 1;
                booleanButtonGBC.gridx = 0;
                booleanButtonGBC.gridy = 0;
                booleanButtonGBC.weightx = 100.0;
                booleanButtonGBC.weighty = 0.0;
                booleanButtonPanel.add(trueRadioButton, booleanButtonGBC);
                booleanButtonGBC.gridx = 2;
                booleanButtonGBC.insets = new Insets(0,15,0,0);
                booleanButtonPanel.add(falseRadioButton, booleanButtonGBC);

                //Panel for NumericBig Data Item, add to card panel
                bigNumericValuePanel.setLayout(new FlowLayout(FlowLayout.LEFT));
                // NumericBig card: value label and field at gridx 0, the apply button at gridx 2,
                // the range label on the row below.
                bigNumericValuePanel.add(bigNumericValueLabel);
                bigNumericValuePanel.add(bigNumericField);

                GridBagLayout bigNumericBagLayout = new GridBagLayout();
                GridBagConstraints bigNumericGBC = new GridBagConstraints();

                bigNumericPanel.setLayout(bigNumericBagLayout);
                bigNumericGBC.anchor = GridBagConstraints.WEST;
                bigNumericGBC.insets = new Insets(0,0,0,10);
                bigNumericGBC.gridwidth = 1;
                bigNumericGBC.gridheight = 1;
                bigNumericGBC.gridx = 0;
                bigNumericGBC.gridy = 0;
                bigNumericGBC.weightx = 100.0;
                bigNumericGBC.weighty = 100.0;
                bigNumericPanel.add(bigNumericValuePanel,bigNumericGBC);
                bigNumericGBC.gridx = 2;
                bigNumericGBC.gridy = 0;
                bigNumericPanel.add(applyButton,bigNumericGBC);
                bigNumericGBC.gridx = 0;
                bigNumericGBC.gridy = 1;
                bigNumericGBC.insets = new Insets(0,5,0,10);
                bigNumericPanel.add(bigNumericRangeLabel,bigNumericGBC);

                // Description panel, add to card panel
                descriptionField.setLineWrap(true);
                // Word wrap within a fixed 200 by 100 preferred size; the font is taken from a
                // text field so messages match the input fields.
                descriptionField.setWrapStyleWord(true);
                descriptionField.setPreferredSize(new Dimension(200, 100));
                descriptionField.setMinimumSize(new Dimension(200, 100));
                descriptionField.setFont(stringValue.getFont());

                // Create a panel to hold the description text area used for
                // status/error messages, and place it in a scroll pane.
                JPanel scrollPanel = new JPanel();
                // The status area sits in its own GridBag panel, filling it with BOTH, inside a
                // scroll pane.
                GridBagLayout scrollPanelGridbag= new GridBagLayout();
                GridBagConstraints scrollPanelGBC= new GridBagConstraints();

                scrollPanel.setLayout(scrollPanelGridbag);
                scrollPanel.setPreferredSize(new Dimension(500,100));
                scrollPanel.setMinimumSize(new Dimension(500,100));

                scrollPanelGBC.fill = GridBagConstraints.BOTH;
                scrollPanelGBC.insets = new Insets(0,10,10,10);
                scrollPanelGBC.gridwidth = 1;
                scrollPanelGBC.gridheight = 1;
                scrollPanelGBC.gridx = 0;
                scrollPanelGBC.gridy = 0;
                scrollPanelGBC.weightx = 100.0;
                scrollPanelGBC.weighty = 100.0;
                scrollPanel.add(descriptionField,scrollPanelGBC);

                JScrollPane dataItemDescrSP = new JScrollPane(scrollPanel);

                // This panel holds the card panel elements associated with the creation/deletion
                // and path list providing the route paths for the defined routes.
                paramTypeCardPanel = new JPanel();
                // The names given here are the strings every show() call in this class passes.
                paramTypeCardLayout = new CardLayout();
                paramTypeCardPanel.setLayout(paramTypeCardLayout);
                paramTypeCardPanel.add("Baseline", baselinePanel);
                paramTypeCardPanel.add("Boolean", booleanButtonPanel);
                paramTypeCardPanel.add("MpImportPaths", pathImportPanel);
                paramTypeCardPanel.add("MpRoutePaths", controlRoutePathsPanel);
                paramTypeCardPanel.add("MpRouteId", controlRoutePanel);
                paramTypeCardPanel.add("MpPathStatusCntr", setButtonPanel);
                paramTypeCardPanel.add("MpRouteControl", mpRouteControlJPanel4);
                paramTypeCardPanel.add("NumericBig",bigNumericPanel);

                // This panel holds the card panel elements for display/selection
                // in the card layout.

                JPanel paramValuePanel = new JPanel();
                // Fixed 500 by 30 preferred and minimum size for the card row, which holds one row
                // of buttons or radio buttons.
                GridBagLayout paramValueGridbag = new GridBagLayout();
                GridBagConstraints paramValueGBC = new GridBagConstraints();
                paramValuePanel.setLayout(paramValueGridbag);
                paramValuePanel.setPreferredSize(new Dimension(500, 30));
                paramValuePanel.setMinimumSize(new Dimension(500, 30));

                paramValueGBC.fill = GridBagConstraints.BOTH;
                paramValueGBC.insets = new Insets(0,0,0,0);
                paramValueGBC.gridwidth = 1;
                paramValueGBC.gridheight = 1;
                paramValueGBC.gridx = 0;
                paramValueGBC.gridy = 0;
                paramValueGBC.weightx = 100.0;
                paramValueGBC.weighty = 100.0;
                paramValuePanel.add(paramTypeCardPanel,paramValueGBC);
                JScrollPane paramValueSP = new JScrollPane(paramValuePanel);

                GridBagConstraints conscMainGBC = new GridBagConstraints();
                // Replaces the BorderLayout from initComponents; the rows from top are status
                // text, top table, bottom table and cards.
                setLayout(new GridBagLayout());

                // Add the scroll panes to this panel.
                conscMainGBC.anchor = GridBagConstraints.NORTH;
                conscMainGBC.fill = GridBagConstraints.BOTH;
                conscMainGBC.insets = new Insets(5,5,5,5);
                conscMainGBC.gridwidth = 1;
                conscMainGBC.gridheight = 1;
                conscMainGBC.weightx = 100.0;
                conscMainGBC.weighty = 100.0;
                conscMainGBC.gridx = 0;
                conscMainGBC.gridy = 0;
                add(dataItemDescrSP, conscMainGBC);
                conscMainGBC.gridx = 0;
                conscMainGBC.gridy = 1;
                add(topScrollPane, conscMainGBC);
                conscMainGBC.gridx = 0;
                conscMainGBC.gridy = 2;
                add(bottomScrollPane, conscMainGBC);
                conscMainGBC.gridx = 0;
                conscMainGBC.gridy = 3;
                add(paramValueSP, conscMainGBC);

                // Call show each card in order to activate the components
                paramTypeCardLayout.show(paramTypeCardPanel,"Boolean");
                paramTypeCardLayout.show(paramTypeCardPanel,"MpPathStatusCntr");
                paramTypeCardLayout.show(paramTypeCardPanel, "MpRouteControl");
                paramTypeCardLayout.show(paramTypeCardPanel,"MpImportPaths");
                paramTypeCardLayout.show(paramTypeCardPanel,"MpRouteId");
                paramTypeCardLayout.show(paramTypeCardPanel,"MpRoutePaths");
                paramTypeCardLayout.show(paramTypeCardPanel,"NumericBig");
                // The host button starts disabled and Baseline is the card left showing.
                viewHostRouteListButton.setEnabled(false);
                paramTypeCardLayout.show(paramTypeCardPanel, "Baseline");
                // Selecting row 0 in each table fires both selection listeners, so both
                // current-param fields hold the placeholder rows and the bottom table ends up as
                // the active one.
                mpTopTable.setRowSelectionInterval(0,0);
                mpBottomTable.setRowSelectionInterval(0,0);
            }

    // set up panel layout
    private void initComponents() {

        // The three-argument constructor later replaces this with a GridBagLayout.
        setLayout(new BorderLayout());
    }

    public void clearUnknownFields(){
        return;
    }

    // applies a binary radio button choice to the route control setting or path status
    // of the selected bottom table item, reports the result and refreshes both tables
    // while the call runs, the wait cursor is shown
    public void serviceBinaryRadioButton(int binaryRadioButtonValue){

            // Applies an on/off choice to the selected bottom row: a route control row (type 8)
            // sets the flag chosen by the row name, a path status row (type 6) sets the path
            // online or offline. The result goes to descriptionField and the bottom table is
            // rebuilt; other row types get only the rebuild.
            this.jniRouteIdString=this.routeIdString;
            this.routeIdByteArray=this.jniRouteIdString.getBytes();
            this.routeStringLength=this.jniRouteIdString.length();

            int result;

            setCursor(waitCursor);
            if (currentlySelectedBottomParam.getMultipulseType()==8){		// route configuration setting

                // Names are compared by reference with ==; displayRouteCntrl builds its rows from
                // the same string literals, which Java interns, so those rows match. A name
                // matching none keeps the previous mask.
                if (currentlySelectedBottomParam.getMultipulseInfoName()=="Lun Reset:"){
                    this.mpRouteControlMask=0x100;
                }
                else if (currentlySelectedBottomParam.getMultipulseInfoName()=="Auto Failback:"){
                    this.mpRouteControlMask=0x10;
                }
                else if (currentlySelectedBottomParam.getMultipulseInfoName()=="Inquiry Heartbeat:"){
                    this.mpRouteControlMask=0x40;
                }
                else if (currentlySelectedBottomParam.getMultipulseInfoName()=="Abort task:"){
                    this.mpRouteControlMask=0x80;
                }
                else if (currentlySelectedBottomParam.getMultipulseInfoName()=="Target Reset:"){
                    this.mpRouteControlMask=0x200;
                }
                else if (currentlySelectedBottomParam.getMultipulseInfoName()=="Optimized:"){
                    this.mpRouteControlMask=0x400;
                }
                // Sends the mask with the chosen value; the path slot and ratio fields carry
                // whatever the last ratio change left. 159 below is 0x9f.
                result=rmapi.RmMpSetRouteCntrl(this.OriginatingHbaWWN, this.NodeWWN, this.routeIdByteArray, this.routeStringLength, this.mpRouteControlMask, binaryRadioButtonValue, this.routePathNumber, this.routePathTrafficRatioPercentage);
                if (result==159){	// setting applied, but not saved to non volatile storage
                    descriptionField.setText("Success setting new route control information for route " + routeUdevIdString + ". Error writing new configuration information to non volatile storage.");
                    descriptionField.setCaretPosition(0);
                    descriptionField.repaint();
                }	
                else if (result!=0){
                    descriptionField.setText("Error; Unable to set route control for route " + this.routeUdevIdString);
                    descriptionField.setCaretPosition(0);
                    descriptionField.repaint();
                }		
                else {
                    // After a clean set the control settings are read again so the rebuilt rows
                    // show the new flag.
                    result=rmapi.RmMpGetRouteCntrl(this.OriginatingHbaWWN, this.routeIdByteArray, this.routeStringLength, multipulseTemplate);
                    if (result!=0){
                        descriptionField.setText("Error; Unable to get configuration info for route " + this.routeUdevIdString + ".");
                        descriptionField.setCaretPosition(0);
                        descriptionField.repaint();	
                    }
                    else {
                        descriptionField.setText("Success setting new route control information for route " + this.routeUdevIdString + ".");
                        descriptionField.setCaretPosition(0);
                        descriptionField.repaint();
                    }
                }
            }
            // binary path status
            else if (currentlySelectedBottomParam.getMultipulseType()==6){
                this.currentPathByteArray=this.currentPathString.getBytes();
                this.pathStringLength=this.currentPathString.length();
                // Mask 1 is MPL_PATH_STATUS_MASK_STATE.
                mpPathStatusMask=1;

                // this switch to see if change to new desired state is necessary.  If not, then do nothing further
                result=0;
                // A set call is made only when the wanted state differs from mpBoolRoutePathState;
                // otherwise result stays 0 and the status is just read again. Example: path
                // enabled and Enabled chosen gives no set call and one read.
                if (binaryRadioButtonValue==0/*PATH_OFFLINE*/){
                    if (this.mpBoolRoutePathState==true){
                        result=rmapi.RmMpSetPathStatus(this.OriginatingHbaWWN, this.NodeWWN, this.routeIdByteArray, this.routeStringLength, this.currentPathByteArray, this.pathStringLength, this.mpPathStatusMask, false);
                    }
                }
                else if (binaryRadioButtonValue==1/*PATH_ONLINE*/){
                    if (this.mpBoolRoutePathState==false){
                        result=rmapi.RmMpSetPathStatus(this.OriginatingHbaWWN, this.NodeWWN, this.routeIdByteArray, this.routeStringLength, this.currentPathByteArray, this.pathStringLength, this.mpPathStatusMask, true);
                    }
                }
                if (result!=0){
                    descriptionField.setText("Error status returned from call to set path status for path " + this.currentPathString + " of route " + this.routeUdevIdString + ".");
                    descriptionField.setCaretPosition(0);
                    descriptionField.repaint();
                }
                // result of set was zero, so good; now get back status
                else {
                    result=rmapi.RmMpGetPathStatus(this.OriginatingHbaWWN, this.NodeWWN, this.currentPathByteArray, this.pathStringLength, multipulseTemplate);
                    if (result!=0){
                        descriptionField.setText("Error status returned from call to get path status for path " + this.currentPathString + " of route " + this.routeUdevIdString + ".");
                        descriptionField.setCaretPosition(0);
                        descriptionField.repaint();	
                    }
                    else {
                        descriptionField.setText("Path Status request successful for path " + this.currentPathString + " of route " + this.routeUdevIdString + ".");
                        descriptionField.setCaretPosition(0);
                        descriptionField.repaint();						
                    }
                }
            }

            setCursor(defaultCursor);
            // Only the bottom table is rebuilt; descriptionMode 0 keeps the message set above.
            RefreshMpDisplay(0,2);	// pass in MP display mode = 0 and flag to show both tables

        return;
    }

    // applies a new route control type chosen by radio button
    public void serviceRouteTypeRadioButton(int radioValue){

        // Sets the route's control type to radioValue, but only when the selected bottom row is
        // named "Control Type :" with the space, as displayRouteCntrl builds it; the path slot and
        // ratio are sent as 0.
        this.jniRouteIdString=this.routeIdString;
        this.routeIdByteArray=this.jniRouteIdString.getBytes();
        this.routeStringLength=this.jniRouteIdString.length();
        int localRoutePathNumber=0;
        int localRoutePathTrafficRatioPercentage=0;

        int result;

        setCursor(waitCursor);

        if (currentlySelectedBottomParam.getMultipulseInfoName().equals("Control Type :")){
            // Mask 1 is MPL_ROUTE_CONTROL_MASK_TYPE.
            this.mpRouteControlMask=0x1;
            // write new value
            result=rmapi.RmMpSetRouteCntrl(this.OriginatingHbaWWN, this.NodeWWN, this.routeIdByteArray, this.routeStringLength, this.mpRouteControlMask, radioValue, localRoutePathNumber, localRoutePathTrafficRatioPercentage);
            if (result!=0){
                descriptionField.setText("Error setting route control type for route " + this.routeUdevIdString);
                descriptionField.setCaretPosition(0);
                descriptionField.repaint();
            }
            else {
                descriptionField.setText("Success setting route control type for route " + this.routeUdevIdString);
                descriptionField.setCaretPosition(0);
                descriptionField.repaint();
                // read back values based on new request
                result=rmapi.RmMpGetRouteCntrl(this.OriginatingHbaWWN, this.routeIdByteArray, this.routeStringLength, multipulseTemplate);
                if (result !=0){
                    descriptionField.setText("Error; Unable to get route control type for route " + this.routeUdevIdString + " after successfully setting new route type.");
                    descriptionField.setCaretPosition(0);
                    descriptionField.repaint();	
                }
            }
            // this next call will refresh the display with new settings
            RefreshMpDisplay(0,2);	// pass in MP display mode = 0 and flag to show both tables
        }		
        else { // got input error in decoding the radio button input; 
            // Any other selected row gets a decoding error, no call and no table rebuild.
            descriptionField.setText("Error; Decoding route control input for route " + this.routeUdevIdString);
            descriptionField.setCaretPosition(0);
            descriptionField.repaint();
        }
        setCursor(defaultCursor);

        return;
    }

    /**
     * Reformats a path identifier for display only; the raw identifier is still what gets passed
     * to the calls. When multipulseOperatingSystem is MPL_LINUX_MPULSE_PHASE1_PLATFORM the string is always returned unchanged.
     */
    public String modifyDisplayString(int pathType, String pathString){

        // Example: a 50-character id keeps characters 0 to 19, 21 to 40 and 42 to 49, with the
        // characters at 20 and 41 replaced by a space for pathType 1 or a colon for any other
        // pathType; lengths outside 47 to 51 come back unchanged.
        String tmpString = pathString;

        if (this.multipulseOperatingSystem == MPL_LINUX_MPULSE_PHASE1_PLATFORM) {
            return tmpString;
        }

        // The lower bound of 47 keeps every substring start within the string.
        int   length = pathString.length();

        // format the path ID string for layout and readability
        if ( (length >= 47) && (length < 52) ) {
            if (pathType == 1) { 	// space separators
                tmpString = pathString.substring(0, 20) +
                    " " + 
                    pathString.substring(21, 41) +
                    " " +
                    pathString.substring(42, length);  
            }
            else { // colon separators instead of spaces
                tmpString = pathString.substring(0, 20) +
                    ":" + 
                    pathString.substring(21, 41) +
                    ":" +
                    pathString.substring(42, length);
            }									    
        }

        return tmpString;
    } // end of modifyDisplayString

    public String parse_udev_hash_table(String udevResponse){

        String udevName3;
        udevResponse.toLowerCase();

        udevName3="unknown";

        return udevName3;
    }

        /**
         * Appends the top rows for one route: with routePathCount 0 only a "no route configured"
         * header is set, otherwise a header, a route device row, a path count row and one row per
         * path, primary first. The caller clears mpTopDisplay and adds the rows to the table.
         */
        public void displayRouteInfo(){

        // tempString holds the route id for the Route Device row built below.
        this.tempString=this.routeIdString;

            if (this.routePathCount == 0){
                Object[] columnTag2={"no route configured", "for selected LUN"};	
                mpTopTableModel.setColumnIdentifiers(columnTag2);
                mpTopTable.getColumn(columnTag2[0]).setPreferredWidth(80);
                mpTopTable.getColumn(columnTag2[1]).setPreferredWidth(120);
            }
            else{
                // MPL_LINUX_MPULSE_KERNEL_2_6_PHASE2 shows the name and the route id together;
                // names under three characters are replaced by the id, and the indexOf check stops
                // repeated refreshes from appending the id again. Example: name "mpa" and id "r1"
                // give "mpa   r1", which a second refresh leaves as is.
                if (multipulseOperatingSystem==MPL_LINUX_MPULSE_KERNEL_2_6_PHASE2) {
                    if (routeUdevIdString.length() < 3) routeUdevIdString = routeIdString;
                    else {
                        if (routeUdevIdString.indexOf(routeIdString) < 0)
                            routeUdevIdString = routeUdevIdString.concat("   ").concat(routeIdString);
                    }
                } else {
                    routeUdevIdString = routeIdString;
                }
                // The header text becomes the column identifier, so the getColumn calls below find
                // the columns by it.
                Object[] columnTag={routeUdevIdString, "Route Path List"};	
                mpTopTableModel.setColumnIdentifiers(columnTag);
                if (multipulseOperatingSystem==MPL_LINUX_MPULSE_PHASE1_PLATFORM){
                    mpTopTable.getColumn(columnTag[0]).setPreferredWidth(80);
                    mpTopTable.getColumn(columnTag[1]).setPreferredWidth(120);
                }
                else {
                    mpTopTable.getColumn(columnTag[0]).setPreferredWidth(75);
                    mpTopTable.getColumn(columnTag[1]).setPreferredWidth(300);
                }
            mpTopDisplay.add(new MultipulseInfo("Route Device:", this.tempString, routeUdevIdString, 4, "MultiPulse route identifier. Select one of the below checkboxes to perform action described. Click on 'apply' button as verification"));
            mpTopDisplay.add(new MultipulseInfo("# of Paths in Route:", this.routePathCount , this.routePathCount , 1, 4, 5, 3, "Number of paths that comprise this MultiPulse route. This item is not directly configurable."));
            } 		

        // display primary path first
        if ( (this.routePathCount < 1) || (this.routePathCount > 8) ){
        }
        else {
            // Paths are listed only for 1 to 8 paths: the first pass picks the primary, the second
            // the rest. Example: 3 paths with primaryPathNum 1 list path 1 as primary, then paths
            // 0 and 2. A primaryPathNum outside 0 to count-1 lists every path as secondary.
            for (int selectedRows=0;selectedRows<this.routePathCount;selectedRows++){
                if (selectedRows==this.primaryPathNum){
                    this.tempString=(String)this.routePathList.get(selectedRows);
                    this.tempString=modifyDisplayString(1,this.tempString);
                    mpTopDisplay.add(new MultipulseInfo("Route Primary Path:", (String)this.routePathList.get(selectedRows), this.tempString, 3, "Path identifier for the primary path of this target's MultiPulse route. Select one of the below checkboxes to perform action described. Click on 'apply' button as verification"));
                }
            }
            for (int selectedRows=0;selectedRows<this.routePathCount;selectedRows++){
                if (selectedRows!=this.primaryPathNum){
                    this.tempString=(String)this.routePathList.get(selectedRows);
                    this.tempString=modifyDisplayString(1,this.tempString);
                    mpTopDisplay.add(new MultipulseInfo("Route Secondary Path:", (String)this.routePathList.get(selectedRows), this.tempString, 3, "Path identifier for a path in this target's MultiPulse route. Select one of the below checkboxes to perform action described. Click on 'apply' button as verification"));
                }
            }
        }

        return;
    }

    /**
     * Bottom table of paths available to the selected LUN's target (code 4): a header, the count
     * row, then one row per parsed path.
     */
    public void displayTargetAvailablePaths(){

        Object[] columnTag={this.routeUdevIdString, "Available Path List"};	
        // Two characters or fewer covers the empty name fillOutForm2 starts with.
        if (this.routeUdevIdString.length() <= 2)
            columnTag[0]="selected LUN";
        mpBottomTableModel.setColumnIdentifiers(columnTag);
        if (multipulseOperatingSystem==MPL_LINUX_MPULSE_PHASE1_PLATFORM){
            mpBottomTable.getColumn(columnTag[0]).setPreferredWidth(80);
            mpBottomTable.getColumn(columnTag[1]).setPreferredWidth(120);
        }
        else {
            mpBottomTable.getColumn(columnTag[0]).setPreferredWidth(75);
            mpBottomTable.getColumn(columnTag[1]).setPreferredWidth(300);
        }
        mpBottomDisplay.add(new MultipulseInfo("Available Path Count:", this.importRoutePathCount , this.importRoutePathCount , 0, 100, 5, 3, "Count of paths available to this target for MultiPulse configuration. This item is not directly configurable."));

        if ( (this.importRoutePathCount<0) || (this.importRoutePathCount>100) ){
        }
        else {
            // Reads importRoutePaths by index up to importRoutePathCount; SetMpRoutePathInfo fills
            // that list only when the token count matched the count.
            for (int topRows=0;topRows<this.importRoutePathCount;topRows++){
                this.tempString=(String)this.importRoutePaths.get(topRows);
                this.tempString=modifyDisplayString(1,this.tempString);
                mpBottomDisplay.add(new MultipulseInfo("Available Path ID:", (String)this.importRoutePaths.get(topRows), this.tempString, 2, "This path is available (imported) for MultiPulse configuration. Select one of the below checkboxes to perform action described. Click on 'apply' button as verification"));
            }
        }

        return;
    }

    /**
     * Bottom table of the target's excluded paths (code 6); counts outside 0 to 32 give an error
     * message and only the count row.
     */
    public void displayTargetExportPaths(){

        Object[] columnTag={this.routeUdevIdString, "Excluded Path List"};	
        if (this.routeUdevIdString.length() <= 2)
            columnTag[0]="selected LUN";	
        if (this.multipulseOperatingSystem == MPL_LINUX_MPULSE_PHASE1_PLATFORM) {
            mpBottomTableModel.setColumnIdentifiers(columnTag);
            mpBottomTable.getColumn(columnTag[0]).setPreferredWidth(80);
            mpBottomTable.getColumn(columnTag[1]).setPreferredWidth(120);
        }
        else {
            mpBottomTableModel.setColumnIdentifiers(columnTag);
            mpBottomTable.getColumn(columnTag[0]).setPreferredWidth(75);
            mpBottomTable.getColumn(columnTag[1]).setPreferredWidth(300);
        }

        mpBottomDisplay.add(new MultipulseInfo("Excluded Path Count:", this.exportRoutePathCount , this.exportRoutePathCount , 0, 32 , 5, 3, "Count of paths to this target that are excluded (unavailable) for MultiPulse configuration. This item is not directly configurable."));

        if ( (this.exportRoutePathCount < 0) || (this.exportRoutePathCount > 32) ) {
            descriptionField.setText("Error parsing export path list information. ");
            descriptionField.setCaretPosition(0);
            descriptionField.repaint();
        }
        else {
            // The loop also stops at the list size, so when the tokens did not match the count the
            // table shows only the count row.
            for (int topRows=0;(topRows<this.exportRoutePathCount) && (topRows<this.exportRoutePaths.size());topRows++){	
                this.tempString=new String((String)this.exportRoutePaths.get(topRows));
                this.tempString=modifyDisplayString(1,this.tempString);
                mpBottomDisplay.add(new MultipulseInfo("Excluded Path ID:", (String)this.exportRoutePaths.get(topRows), this.tempString, 1, "This path is unavailable (excluded) for MultiPulse configuration. User has option to import (make available) this path for multipulse configuration."));
            }
        }

        return;
    }

    /**
     * Bottom table for one path (code 8): the state and administrative state rows, plus nine
     * statistics rows under MPL_WINDOWS_MULTIPULSE_PLATFORM.
     */
    public void displayPathStatus(){

        // When multipulseOperatingSystem is MPL_LINUX_MPULSE_PHASE1_PLATFORM the header shows the raw path string. Every other
        // system uses a fixed label.
        Object[] columnTag={this.currentPathString, "Path Status"};
        if (this.multipulseOperatingSystem!=MPL_LINUX_MPULSE_PHASE1_PLATFORM)
            columnTag[0]="Selected Path";
        mpBottomTableModel.setColumnIdentifiers(columnTag);
        mpBottomTable.getColumn(columnTag[0]).setPreferredWidth(80);
        mpBottomTable.getColumn(columnTag[1]).setPreferredWidth(120);
        if (this.mpRoutePathState==1) 					// ONLINE
            this.tempString=new String("On-Line");
        else if (this.mpRoutePathState==2) 				// DEGRADED
            this.tempString=new String("Degraded");
        else if (this.mpRoutePathState==3) 				// FAILED
            this.tempString=new String("Failed");
        else if (this.mpRoutePathState==4) 				// FAILING
            this.tempString=new String("Failing");
        else if (this.mpRoutePathState==5) 				// DISABLED
            this.tempString=new String("Disabled");
        else if (this.mpRoutePathState==6) 				// PNP REMOVED
            this.tempString=new String("PNP removed path");
        else if (this.mpRoutePathState==7) 				// XITION TO OFFLINE
            this.tempString=new String("Transitioning to Off-Line");
        else if (this.mpRoutePathState==8) 				// XITION TO ONLINE
            this.tempString=new String("Transitioning to On-Line");
        else if (this.mpRoutePathState==9) 				// PATH_NOT_MP_ENABLED
            this.tempString=new String("Path not MP enabled");
        else if (this.mpRoutePathState==10) 			// PATH_STANDBY
            this.tempString=new String("Standby");
        else if (this.mpRoutePathState==11) 			// PATH_NEEDS_REBOOT
            this.tempString=new String("Path needs re-boot");		
        else {
            // Any code outside 1 to 11, including the 99 stored by the status listener, shows
            // "Unknown".
            this.tempString="Unknown";
            this.tempString2="Unknown";		// kept only for state 99, otherwise replaced below
        }

        // state 99 leaves the administrative state unknown
        if (this.mpRoutePathState!=99){
            // The administrative state follows mpBoolRoutePathState, which SetTargetMpPathStatus
            // sets false only for state 5.
            if (this.mpBoolRoutePathState==true){
                this.tempString2=new String("Enabled");		
            }
            else {
                this.tempString2=new String("Disabled");	
            }
        }

        mpBottomDisplay.add(new MultipulseInfo("Current Path Status:", this.tempString, this.tempString, 6, "Path and associated FC link status (ONLINE/OFFLINE). Select desired setting on radio button below and then click on the 'apply' button."));
        mpBottomDisplay.add(new MultipulseInfo("Administrative State:", this.tempString2, this.tempString2, 6, "Path and associated FC link status (ONLINE/OFFLINE). Select desired setting on radio button below and then click on the 'apply' button."));

        // The per-path statistics rows are shown only when multipulseOperatingSystem is MPL_WINDOWS_MULTIPULSE_PLATFORM.
        if (this.multipulseOperatingSystem==MPL_WINDOWS_MULTIPULSE_PLATFORM){
            // show status and statistics for the selected path
            mpBottomDisplay.add(new MultipulseInfo("Path Error Count", this.mpRoutePathErrorCount , this.mpRoutePathErrorCount , 0, 65532, 6, 0, "Error Count for this path of the MP route. User can reset this counter to zero."));
            // These names and "Path Error Count" above are what the reset listener compares
            // against to pick the mask bit, so a change here has to be repeated there.
            mpBottomDisplay.add(new MultipulseInfo("Count of full Queues:", this.mpRoutePathQueueFullCount , this.mpRoutePathQueueFullCount , 0, 65532, 6, 0, "Count of full queues for this path of the MP route. User can reset this counter to zero."));
            mpBottomDisplay.add(new MultipulseInfo("Commands started:", this.mpRoutePathTotalCmdCount , this.mpRoutePathTotalCmdCount , 0, 65532, 6, 0, "Count of commands submitted to this path of the MP route. User can reset this count to zero."));
            mpBottomDisplay.add(new MultipulseInfo("Commands completed:", this.mpRoutePathTotalCmplCount , this.mpRoutePathTotalCmplCount , 0, 65532, 6, 0, "Count of complete commands for this path of the MP route. User can reset this count to zero."));
            mpBottomDisplay.add(new MultipulseInfo("Queue Depth:", this.mpRoutePathQueueDepth , this.mpRoutePathQueueDepth , 0, 65532, 6, 3, "Depth of queue for this path of the MP route."));
            mpBottomDisplay.add(new MultipulseInfo("Flags:", this.mpRoutePathFlags , this.mpRoutePathFlags , 0, 65532, 6, 3, "Flags for this path of the MP route."));		
            mpBottomDisplay.add(new MultipulseInfo("Active I/O:", this.mpRoutePathActiveCount , this.mpRoutePathActiveCount , 0, 65532, 6, 3, "Count of active I/O for this path of the MP route."));
            mpBottomDisplay.add(new MultipulseInfo("Traffic Ratio Count:", this.mpRoutePathRatioCount , this.mpRoutePathRatioCount , 0, 65532, 6, 3, "MP Traffic Ratio count for this path of the MP route. Select multipulse route identifier, then route control, to set this paramter for this path. Route multipulse control type must be type 'Traffic Control'."));
            mpBottomDisplay.add(new MultipulseInfo("Failover Mask:", this.mpRoutePathFailoverBitMask , this.mpRoutePathFailoverBitMask , 0, 65532, 6, 3, "Failover bit mask for this path of the MP route."));
        }

        return;
    }

   ////////////////////////////////////////////////////////////////////
   // Document that accepts only integer input
    class MpIntegerDocument extends PlainDocument 
    {
        /**
         * An insertion is kept only when the inserted text parses as an int; otherwise it beeps
         * and is dropped. The whole field is then parsed into the selected bottom row and apply
         * enabled. Example: field "12" plus typed "3" stores 123; pasting "4a" beeps. A combined
         * text beyond int range makes parseInt throw after the insertion.
         */
        public void insertString(int offset, String  Input, AttributeSet attr) throws BadLocationException 
        {
            try 
            {
                Integer.parseInt(Input);
            } 
            catch(Exception Ex) 
            {
                Toolkit.getDefaultToolkit().beep();
                return;
            }
            super.insertString(offset, Input, attr);
            currentlySelectedBottomParam.setMultipulseInfo(Integer.parseInt(bigNumericField.getText()));
            applyButton.setEnabled(true);
        }

        /**
         * After a deletion the remaining text is parsed; an empty field makes parseInt throw,
         * which is swallowed, so the row keeps its last value and the apply button keeps its
         * state.
         */
        public void remove(int offset, int len) throws BadLocationException
        {
            super.remove(offset, len);
            try
            {
                currentlySelectedBottomParam.setMultipulseInfo(Integer.parseInt(bigNumericField.getText()));
                applyButton.setEnabled(true);
            }
            catch (Exception Ex)
            { }
        }

    }

/**
 * Bottom table of route control settings (code 7): the control type row, ratio rows for type
 * 23456, an Auto Failback row for type 1, and four failover rows under
 * MPL_WINDOWS_MULTIPULSE_PLATFORM.
 */
public void displayRouteCntrl(){

        Object[] mpBottomTableColumns = new Object[2];
        mpBottomTableColumns[0] = routeUdevIdString;
        mpBottomTableColumns[1] = "Route Configuration";

        // A name of two characters or fewer, such as the empty one fillOutForm2 starts with, gives
        // the header "Selected Route".
        if (routeUdevIdString.length() <= 2) {mpBottomTableColumns[0] = "Selected Route";}

        mpBottomTableModel.setColumnIdentifiers(mpBottomTableColumns);
        mpBottomTable.getColumn(mpBottomTableColumns[0]).setPreferredWidth(80);
        mpBottomTable.getColumn(mpBottomTableColumns[1]).setPreferredWidth(120);



       // Maps types 1 to 6 to names; any other type leaves tempString as an earlier display method
       // left it.
       if (mpCreateRouteControlType == 1){tempString = new String("FailOver");
       } else if (mpCreateRouteControlType == 2){tempString = new String("Round Robin");
       } else if (mpCreateRouteControlType == 3){tempString = new String("Lun Balance");
       } else if (mpCreateRouteControlType == 4){tempString = new String("Target Balance");
       } else if (mpCreateRouteControlType == 5){tempString = new String("Hba Balance");
       } else if (mpCreateRouteControlType == 6){tempString = new String("Time Balance");
       }
        mpBottomDisplay.add(new MultipulseInfo(
                "Control Type :",
                tempString, tempString, 
                8, 
                "Control type for this MultiPulse route."));

      // Control type 23456 lists an editable ratio for each route path.
      if (mpCreateRouteControlType == 23456){

            // At most four ratio rows, one per path slot; an index of 4 or more adds nothing. The
            // descriptions are the exact strings the apply listener uses to find the slot.
            for (int i = 0; i < routePathCount; i++){

               if (i ==0){
                           mpBottomDisplay.add(new MultipulseInfo(
                                   "Ratio for path '" + routePathList.get(i)+ "'",
                                   mpCreateRoutePathOneRatio, mpCreateRoutePathOneRatio, 
                                   1, 255,
                                   8, 0,
                                   "Traffic Ratio for first route path. To change, select desired path ratio below and click on 'apply' when ready."));
               }else if (i ==1){
                           mpBottomDisplay.add(new MultipulseInfo(
                                   "Ratio for path '" + routePathList.get(i)+ "'",
                                   mpCreateRoutePathTwoRatio, mpCreateRoutePathTwoRatio, 
                                   1, 255,
                                   8, 0,
                                   "Traffic Ratio for second route path. To change, select desired path ratio below and click on 'apply' when ready."));
               }else if (i ==2){
                           mpBottomDisplay.add(new MultipulseInfo(
                                   "Ratio for path '" + routePathList.get(i)+ "'",
                                   mpCreateRoutePathThreeRatio, mpCreateRoutePathThreeRatio, 
                                   1, 255,
                                   8, 0,
                                   "Traffic Ratio for third route path. To change, select desired path ratio below and click on 'apply' when ready."));
               }else if (i ==3){
                           mpBottomDisplay.add(new MultipulseInfo(
                                   "Ratio for path '" + routePathList.get(i)+ "'",
                                   mpCreateRoutePathFourRatio, mpCreateRoutePathFourRatio, 
                                   1, 255,
                                   8, 0,
                                   "Traffic Ratio for fourth route path. To change, select desired path ratio below and click on 'apply' when ready."));
               }
            }
      }else{
              if (mpCreateRouteControlType == 1){
                  // The row name "Auto Failback:" is what serviceBinaryRadioButton and
                  // parseUserTableSelection compare against.
                  mpBottomDisplay.add(new MultipulseInfo(
                          "Auto Failback:",
                          mpRouteCntrlAutoFailback, mpRouteCntrlAutoFailback, 0, 
                          8, 0,
                          "Failback to primary is automatic."));
              }
      }

    // The heartbeat and failover-reset rows are shown only when multipulseOperatingSystem is MPL_WINDOWS_MULTIPULSE_PLATFORM.
    if (multipulseOperatingSystem == MPL_WINDOWS_MULTIPULSE_PLATFORM){
      // These names pick the control mask in serviceBinaryRadioButton; parseUserTableSelection
      // shows the three reset rows locked to Disabled.
      mpBottomDisplay.add(new MultipulseInfo(
              "Inquiry Heartbeat:",
              mpRouteCntrlInquiryHeartbeat, mpRouteCntrlInquiryHeartbeat, 0, 
              8, 0,
              "Idle path is issued Inquiry periodically to insure path status."));
      mpBottomDisplay.add(new MultipulseInfo(
              "Abort task:",
              mpRouteCntrlFailoverAbortTaskSet, mpRouteCntrlFailoverAbortTaskSet, 0, 
              8, 0,
              "Abort task set issued on failover."));
      mpBottomDisplay.add(new MultipulseInfo(
              "Lun Reset:",
              mpRouteCntrlFailoverLunReset, mpRouteCntrlFailoverLunReset, 0, 
              8, 0,
              "Lun issued reset on failover. Note: this can NOT be set if ABORT FAILOVER set."));
      mpBottomDisplay.add(new MultipulseInfo(
              "Target Reset:",
              mpRouteCntrlFailoverTgtReset, mpRouteCntrlFailoverTgtReset, 0, 
              8, 0,
              "Target issued reset on failover. Note: this can NOT be set if ABORT FAILOVER or Lun Reset is active."));
      }

return;
}

/**
 * Column widths are 80/120 when multipulseOperatingSystem is MPL_LINUX_MPULSE_PHASE1_PLATFORM and 75/300 otherwise.
 */
public void displayAvailablePaths(){   
// Bottom table of host-wide available paths (code 3), headed by the host name; counts outside 0 to
// 1024 give an error and only the count row.
Object[] mpBottomTableColumns = new Object[2];
    mpBottomTableColumns[0] = hostPlatformString;
    mpBottomTableColumns[1] = "Available Path List";


    mpBottomTableModel.setColumnIdentifiers(mpBottomTableColumns);

   if (multipulseOperatingSystem == MPL_LINUX_MPULSE_PHASE1_PLATFORM){ 
               mpBottomTable.getColumn(mpBottomTableColumns[0]).setPreferredWidth(80);
                mpBottomTable.getColumn(mpBottomTableColumns[1]).setPreferredWidth(120);

        } else {
        mpBottomTable.getColumn(mpBottomTableColumns[0]).setPreferredWidth(75);
        mpBottomTable.getColumn(mpBottomTableColumns[1]).setPreferredWidth(300);
        }

        mpBottomDisplay.add(new MultipulseInfo(
                 "Available Path Count:",
                importPathCount, importPathCount,
                0, 1024,
                5, 3,
                "Count of paths available to this target for MultiPulse configuration. This item is not directly configurable."));
        int index;
if ((importPathCount>=0) && (importPathCount<=1024)){
          // Each raw path becomes the row's value and its formatted form the shown text;
          // importPaths was filled by SetTargetMpPlatPathListInfo.
          for(index=0;index<importPathCount;index++){
        tempString = new String((String) importPaths.get(index));
        tempString = modifyDisplayString(1,tempString);
                 mpBottomDisplay.add(new MultipulseInfo(
                        "Available Path ID:",
                        (String) importPaths.get(index),
                        tempString,
                        2,
                        "This path is available (imported) for MultiPulse configuration. Select one of the below checkboxes to perform action described. Click on 'apply' button as verification"));

    } 
    }
    else {
      descriptionField.setText("Error parsing import path list information. ");
      descriptionField.setCaretPosition(0);
      descriptionField.repaint();
    }   

  return;

  }

  /**
   * Column 0 shows currentPathString only when multipulseOperatingSystem is MPL_LINUX_MPULSE_PHASE1_PLATFORM, otherwise "Selected
   * Path".
   */
  public void displayPathInfo(){
     // Assign to table that will be used to display parameters
    Object[] mpBottomTableColumns = new Object[2];
    mpBottomTableColumns[0] = currentPathString;
    mpBottomTableColumns[1] = "Path Information";
        if (multipulseOperatingSystem == MPL_LINUX_MPULSE_PHASE1_PLATFORM) {
             mpBottomTableColumns[0] = currentPathString;
        }else{
             mpBottomTableColumns[0] = "Selected Path";
        }

    // Both columns are 100 wide whatever the platform.
    mpBottomTableModel.setColumnIdentifiers(mpBottomTableColumns);
    mpBottomTable.getColumn(mpBottomTableColumns[0]).setPreferredWidth(100);
    mpBottomTable.getColumn(mpBottomTableColumns[1]).setPreferredWidth(100);

      // Four numeric rows, then vendor, product and revision as string rows.
      mpBottomDisplay.add(new MultipulseInfo(
              "Port :",
              mpPathInfoPort, mpPathInfoPort, 
              0,32,
              7, 3,
              "Port associated with this path of the MP route."));

      mpBottomDisplay.add(new MultipulseInfo(
              "Bus :",
              mpPathInfoBus, mpPathInfoBus, 
              0,128,
              7, 3,
              "Bus associated with this path of the MP route."));

      mpBottomDisplay.add(new MultipulseInfo(
              "Target :",
              mpPathInfoTarget, mpPathInfoTarget, 
              0,256,
              7, 3,
              "Target associated with this path of the MP route."));

      mpBottomDisplay.add(new MultipulseInfo(
              "Lun :",
              mpPathInfoLun, mpPathInfoLun, 
              0,256,
              7, 3,
              "Lun associated with this path of the MP route."));


      mpBottomDisplay.add(new MultipulseInfo(
              "Product :",
              mpPathInfoProduct, mpPathInfoProduct, 
              7,
              "Target product name."));

      mpBottomDisplay.add(new MultipulseInfo(
              "Vendor :",
              mpPathInfoVendor, mpPathInfoVendor, 
              7,
              "Target vendor."));

      mpBottomDisplay.add(new MultipulseInfo(
              "Revision :",
              mpPathInfoRev, mpPathInfoRev, 
              7,
              "Target product revision."));

    return;
  }

  /**
   * Host-wide excluded paths (code 5); mirrors displayAvailablePaths using exportPaths and
   * exportPathCount.
   */
  public void displayExportPaths(){
     // Assign to table that will be used to display parameters
    Object[] mpBottomTableColumns = new Object[2];
    mpBottomTableColumns[0] = hostPlatformString;
    mpBottomTableColumns[1] = "Excluded Path List";

    mpBottomTableModel.setColumnIdentifiers(mpBottomTableColumns);

 if (multipulseOperatingSystem == MPL_LINUX_MPULSE_PHASE1_PLATFORM){
               mpBottomTable.getColumn(mpBottomTableColumns[0]).setPreferredWidth(80);
        mpBottomTable.getColumn(mpBottomTableColumns[1]).setPreferredWidth(120);
} else {


        mpBottomTable.getColumn(mpBottomTableColumns[0]).setPreferredWidth(75);
        mpBottomTable.getColumn(mpBottomTableColumns[1]).setPreferredWidth(300);
}

    mpBottomDisplay.add(new MultipulseInfo(
            "Excluded Path Count:",
            exportPathCount, exportPathCount,
            0, 1024,
            5, 3,
            "Count of paths to this target that are excluded (unavailable) for MultiPulse configuration. This item is not directly configurable."));
    int index;
if ((exportPathCount>=0) && (exportPathCount<=1024)) {

          // exportPaths entries may already be shortened by SetTargetMpPlatPathListInfo;
          // modifyDisplayString changes only ids of 47 to 51 characters.
          for(index=0;index<exportPathCount;index++){
       tempString = new String((String) exportPaths.get(index));
        tempString = modifyDisplayString(1,tempString);


                 mpBottomDisplay.add(new MultipulseInfo(
                        "Excluded Path ID:",
                        (String) exportPaths.get(index),
                        tempString,
                        1,
                        "This path is unavailable (excluded) for MultiPulse configuration. User has option to import (make available) this path for multipulse configuration."));
            } 
    } 
    else {
      descriptionField.setText("Error parsing exclude path list information. ");
      descriptionField.setCaretPosition(0);
      descriptionField.repaint();
    }   

  return;

  }

/**
 * Builds the top table: code 1 lists the host's routes, code 2 one route through displayRouteInfo,
 * other codes no rows; every collected MultipulseInfo is then added with its display string.
 */
public void displayTopInfo(int descriptionMode) {
    int index;

if (currentTopDisplay == 1) {
    // Assign to table that will be used to display parameters
    Object[] mpTopTableColumns = new Object[2];
    mpTopTableColumns[0] = hostPlatformString;
    mpTopTableColumns[1] = "Route List";

    mpTopTableModel.setColumnIdentifiers(mpTopTableColumns);
 if (multipulseOperatingSystem == MPL_LINUX_MPULSE_PHASE1_PLATFORM){        
                   mpTopTable.getColumn(mpTopTableColumns[0]).setPreferredWidth(100);
       mpTopTable.getColumn(mpTopTableColumns[1]).setPreferredWidth(100);

        } else {

    mpTopTable.getColumn(mpTopTableColumns[0]).setPreferredWidth(75);
    mpTopTable.getColumn(mpTopTableColumns[1]).setPreferredWidth(300);
    }
    mpTopDisplay.add(new MultipulseInfo(
            "Total # of Routes :",
            routeCount, routeCount,
            1, 1024,
            5, 3,
            "Number of routes configured on this platform. This item is not directly configurable."));

            // Routes are listed only for 1 to 1024.
            if ((routeCount>=1) && (routeCount<=1024)) {
                for(index=0;index<routeCount;index++){
            // add(index, ...) inserts rather than replaces, so routeUdevList grows on each refresh
            // while its first routeCount entries match routeList. Example: routes [a, b] give [a,
            // b] after the first refresh and [a, b, a, b] after the second; indexes 0 and 1 still
            // read a and b.
            routeUdevList.add(index, routeList.get(index));
                 mpTopDisplay.add(new MultipulseInfo(
                        "Route Device:",
                        (String) routeList.get(index),
                        (String) routeUdevList.get(index),
                        4,
                        "MultiPulse route identifier. Select one of the below checkboxes to perform action described. Click on 'apply' button as verification"));
            } 
           }

} else if (currentTopDisplay == 2) {
   displayRouteInfo();
 }   
// Column 0 holds the object used by the selection handling, column 1 its display string.
Object[] rowEntry = new Object[2];
    for (int i = 0; i < mpTopDisplay.size(); i++) {
        rowEntry[0] = mpTopDisplay.get(i);
        rowEntry[1] = ((MultipulseInfo) mpTopDisplay.get(i)).getDisplayString();
        mpTopTableModel.addRow(rowEntry);
    } 
  return;


  }

/**
 * Bottom display codes: 3 available paths, 4 target available paths, 5 excluded paths, 6 target
 * excluded paths, 7 route control, 8 path status, 9 path info; other codes add no rows.
 */
public void displayBottomInfo(int descriptionMode) {

// Dispatches on currentBottomDisplay; the chosen method appends rows to mpBottomDisplay, which are
// then added to the table below.
if (currentBottomDisplay == 3) {
   displayAvailablePaths();
} else if (currentBottomDisplay == 4) {
  displayTargetAvailablePaths();
}else if (currentBottomDisplay == 5) {
   displayExportPaths();
}else if (currentBottomDisplay == 6) {
   displayTargetExportPaths();
}else if (currentBottomDisplay == 7) {
   displayRouteCntrl();
}else if (currentBottomDisplay == 8) {
   displayPathStatus();
}else if (currentBottomDisplay == 9) {
   displayPathInfo();
}

Object[] rowEntry = new Object[2];
    for (int i = 0; i < mpBottomDisplay.size(); i++) {
        rowEntry[0] = mpBottomDisplay.get(i);
        rowEntry[1] = ((MultipulseInfo) mpBottomDisplay.get(i)).getDisplayString();
        mpBottomTableModel.addRow(rowEntry);
    } 
  return;

  }

  /**
   * Rebuilds the tables named by displayTarget (1 top, 2 bottom, 3 both) from the current display
   * codes with the guard raised; with descriptionMode 1 it then writes a summary built from the
   * new column headers.
   */
  public void RefreshMpDisplay(int descriptionMode, int displayTarget) {
      dontUpdateParamTable = true;
    int i;

    if (displayTarget == 3 || displayTarget == 1) {

       // Clear Top display paramter table.
      int rowCount = mpTopTableModel.getRowCount();
      // The row count is read once and row 0 removed that many times, emptying the model.
      for (i = 0; i < rowCount; i++) {
          mpTopTableModel.removeRow(0);}
      mpTopDisplay.clear();

        // Display new top table contents 
        displayTopInfo(descriptionMode);
    }
    if (displayTarget == 3 || displayTarget == 2) {
        // Clear bottom display paramter table.
        int rowCount = mpBottomTableModel.getRowCount();
        for (i = 0; i < rowCount; i++) {
            mpBottomTableModel.removeRow(0);}
        mpBottomDisplay.clear();

        // Display new bottom table contents 
        displayBottomInfo( descriptionMode);
    }

    // Some additional descriptions
    if (descriptionMode == 1) {
 // A LUN with no route gets a sentence built from the bottom headers; example: "selected LUN" and
 // "Available Path List" give "Bottom display is the Available Path List for selected LUN."
 if (currentTopDisplay == 2 && routePathCount == 0) {
            // Selected LUN has no route paths.
            Object[] topTableColumn = new Object[2];
            topTableColumn[0] = mpBottomTable.getColumnName(0);
            topTableColumn[1] = mpBottomTable.getColumnName(1);
            descriptionField.setText("Top display indicates selected LUN is NOT configured as MultiPulse route. Bottom display is the " + topTableColumn[1] + " for " + topTableColumn[0] + ". Choose a parameter from bottom display for MultiPulse configuration options or select from button options presented below.");
            descriptionField.setCaretPosition(0);
            descriptionField.repaint();
        } else {
            // Help with parse the table column headers
            Object[] topTableColumn = new Object[2];
            // Otherwise both tables' headers fill the sentence; example: top headers "r1" and
            // "Route Path List" give "Top display is the Route Path List for r1."
            topTableColumn[0] = mpTopTable.getColumnName(0);
            topTableColumn[1] = mpTopTable.getColumnName(1);
            Object[] bottomTableColumn = new Object[2];
            bottomTableColumn[0] = mpBottomTable.getColumnName(0);
            bottomTableColumn[1] = mpBottomTable.getColumnName(1);
            descriptionField.setText("Top display is the " + topTableColumn[1] + " for " + topTableColumn[0] + ". Bottom display is the " + bottomTableColumn[1] + " for " + bottomTableColumn[0] + ". Choose a parameter from either display for MultiPulse configuration options or select from button options presented below.");
            descriptionField.setCaretPosition(0);
            descriptionField.repaint();
        }
    }

dontUpdateParamTable = false;
return;
}

    /**
     * Reacts to a picked row: the row's info type (numeric 0, boolean 1, string 2) and then its
     * MultipulseInfo type decide which card shows, which shared fields are filled and what the
     * status area says. Runs under the wait cursor.
     */
    public void parseUserTableSelection(MultipulseInfo multipulseInfo) {

        this.setCursor(waitCursor);


        switch(multipulseInfo.getMultipulseInfoType()) {


            case 0:

                // Numeric rows: counters (type 6) show the reset card; control numbers (type 8)
                // whose maximum is above 64 show NumericBig, the label reading "Range: 1 - 255"
                // for minimum 1 and maximum 255. Other type-0-dynamic rows leave the card as is;
                // rows with a nonzero dynamic value show Baseline.
                if (multipulseInfo.getMultipulseDynamic() == 0) {
                    if(multipulseInfo.getMultipulseType() == 6) {
                        this.resetCounterButton.setSelected(false);
                        paramTypeCardLayout.show(paramTypeCardPanel, "MpPathStatusCntr");
                    }
                    else if (multipulseInfo.getMultipulseType() == 8) {
                        int minRange = multipulseInfo.getMultipulseInfoNumericMin();
                        int maxRange = multipulseInfo.getMultipulseInfoNumericMax();
                        multipulseInfo.getMultipulseInfoNumericDefault();

                        // Figure out what type of control it needs, and set up the GUI to display it.

                        if(maxRange > 64) {

                            bigNumericField.setText(Integer.toString(multipulseInfo.getMultipulseInfoNumeric()));
                            bigNumericRangeLabel.setText("Range: " + Integer.toString(minRange) + " - " + Integer.toString(maxRange));
                            paramTypeCardLayout.show(paramTypeCardPanel, "NumericBig");
                            // Follows setText on purpose: loading the value goes through
                            // MpIntegerDocument, which enables the apply button, so it is disabled
                            // again until the user edits.
                            applyButton.setEnabled(false);
                        }
                    }
                }
                else {
                    // the host configuration button is disabled in platform display mode
                    if(displayModePlatform== true){
                        viewHostRouteListButton.setEnabled(false);
                    }
                    else{
                        viewHostRouteListButton.setEnabled(true);
                    }
                    paramTypeCardLayout.show(paramTypeCardPanel, "Baseline");
                }
                break;
            case 1:

                // Boolean type 0 rows use Yes/No labels; other boolean rows keep the labels set
                // last.
                if(multipulseInfo.getMultipulseInfoBooleanType() == 0){

                    trueRadioButton.setText("Yes");
                    falseRadioButton.setText("No");

                } 

                if(multipulseInfo.getMultipulseInfoBoolean() == true) { // Enabled if true.

                    trueRadioButton.setSelected(true);
                    falseRadioButton.setSelected(false);

                } 
                else 
                {
                    trueRadioButton.setSelected(false);
                    falseRadioButton.setSelected(true);
                }

                // The three failover reset rows are shown as Disabled with both buttons locked;
                // names are compared by reference as in serviceBinaryRadioButton.
                if ((multipulseInfo.getMultipulseInfoName() == "Lun Reset:") ||
                    (multipulseInfo.getMultipulseInfoName() == "Abort task:") ||
                    (multipulseInfo.getMultipulseInfoName() == "Target Reset:")) {

                trueRadioButton.setSelected(false);
                falseRadioButton.setSelected(true);

                trueRadioButton.setEnabled(false);
                falseRadioButton.setEnabled(false);

                }
                else{

                    // Auto Failback and Inquiry Heartbeat unlock the buttons; this test reads
                    // currentlySelectedBottomParam, which is the row passed in when the pick came
                    // from the bottom table.
                    if((currentlySelectedBottomParam.getMultipulseInfoName() == "Auto Failback:") || (currentlySelectedBottomParam.getMultipulseInfoName() == "Inquiry Heartbeat:")){

                        trueRadioButton.setEnabled(true);
                        falseRadioButton.setEnabled(true);
                    }

                }

                paramTypeCardLayout.show(paramTypeCardPanel, "Boolean");
                break;
            case 2:

                // String rows of type 0 show Baseline, with the host button enabled only in the
                // LUN view.
                if(multipulseInfo.getMultipulseType() == 0){

                    if(displayModePlatform== true){
                        viewHostRouteListButton.setEnabled(false);
                    }
                    else{
                        viewHostRouteListButton.setEnabled(true);
                    }

                    paramTypeCardLayout.show(paramTypeCardPanel, "Baseline");
                }
                else
                if(multipulseInfo.getMultipulseType() == 6){

                    // display the path state string 
                    if(multipulseInfo.toString().equals("Administrative State:")){                

                        trueRadioButton.setText("Enabled");
                        falseRadioButton.setText("Disabled");

                        // display the setting of the flag in the radio button
                        if(mpBoolRoutePathState) {

                            trueRadioButton.setSelected(true);
                            falseRadioButton.setSelected(false);

                        } 
                        else {

                            trueRadioButton.setSelected(false);
                            falseRadioButton.setSelected(true);

                        }
                        paramTypeCardLayout.show(paramTypeCardPanel, "Boolean");
                    } else{
                    if(displayModePlatform== true){
                        viewHostRouteListButton.setEnabled(false);
                    }
                    else{
                        viewHostRouteListButton.setEnabled(true);
                    }       

                        paramTypeCardLayout.show(paramTypeCardPanel, "Baseline");
                    }
                }
                else if(multipulseInfo.getMultipulseType() == 8){

                    FailOverRadioButton.setSelected(false);
                    RatioRadioButton.setSelected(false);
                    LunBalancingRadioButton.setSelected(false);
                    TgtBalancingRadioButton.setSelected(false);
                    HbaBalancingRadioButton.setSelected(false);
                    TimeBalancingRadioButton.setSelected(false);

                    FailOverRadioButton.setSelected(true);

                    paramTypeCardLayout.show(paramTypeCardPanel, "MpRouteControl");
                    descriptionField.setText("Supported Route Types: Failover only.");
                    descriptionField.setCaretPosition(0);
                    descriptionField.repaint();

                } else if(multipulseInfo.getMultipulseType() == 2){

                    currentPathString = new String(multipulseInfo.getValueString());
                    displayPathIdString =  modifyDisplayString(1,currentPathString);


                    availPathString = multipulseInfo.getValueString();
                    displayPathIdString =  modifyDisplayString(1,availPathString);

                    importPathByteArray = availPathString.getBytes();
                    pathStringLength = availPathString.length();

                    int errorStatus = rmapi.RmMpIsPathTargetARouteTarget(
                                        OriginatingHbaWWN, importPathByteArray,
                                        pathStringLength, multipulseTemplate);                    

                    if(errorStatus == 0 && pathIsMpRoute)
                    {
                        descriptionField.setText("The device associated with this " +
                        "path is currently configured as a MultiPulse route on host " +
                        "platform " + hostPlatformString + ". The selected Path (" +
                                multipulseInfo.getDisplayString() + ") is available for adding " +
                                "to this MultiPulse route.");
                        descriptionField.setCaretPosition(0);
                        descriptionField.repaint();
                    }
                    else if(errorStatus == 0 && !pathIsMpRoute)
                    {
                        descriptionField.setText("Path " + multipulseInfo.getDisplayString() +
                                " available for route creation.");
                        descriptionField.setCaretPosition(0);
                        descriptionField.repaint();
                    }
                    else{
                        descriptionField.setText("Error status returned; Unable to " +
                                "obtain path multiipulse configuration for path " +
                                multipulseInfo.getDisplayString());
                        descriptionField.setCaretPosition(0);
                        descriptionField.repaint();
                    }



                    if(pathIsMpRoute == true){
                        importAddPathButton.setText("Add Path to Route");
                    } else{
                        importAddPathButton.setText("Create Route");
                    }
                    importExportButton.setSelected(false);
                    importAddPathButton.setSelected(false);
                    importAddPathButton.setEnabled(true);
                    showExportAvailPathListButton2.setSelected(false);

                    paramTypeCardLayout.show(paramTypeCardPanel, "MpImportPaths");

                } else if(multipulseInfo.getMultipulseType() == 1){

                    // An excluded path can only be made available again; it takes no route.
                    currentPathString = new String(multipulseInfo.getValueString());
                    availPathString = currentPathString;
                    displayPathIdString =  modifyDisplayString(1,currentPathString);
                    descriptionField.setText(multipulseInfo.getDescription());
                    descriptionField.setCaretPosition(0);
                    descriptionField.repaint();
                    importAddPathButton.setEnabled(false);
                    paramTypeCardLayout.show(paramTypeCardPanel, "MpImportPaths");

                } else if(multipulseInfo.getMultipulseType() == 3){                   
                    currentPathString = new String(multipulseInfo.getValueString());
                    displayPathIdString =  modifyDisplayString(1,currentPathString);

                    currentBottomDisplay = 4;
                    RefreshMpDisplay(1, 2);


                    if(currentlySelectedTopParam.getDescription().equals("Path identifier for the primary path of this target's MultiPulse route." +
                    " Select one of the below checkboxes to perform action described." +
                    " Click on 'apply' button as verification")){
                       makePrimaryPathButton.setText("Make Primary Static");
                    } else{
                        makePrimaryPathButton.setText("Make Primary");
                        makePrimaryPathButton.setEnabled(true);
                    }
                    paramTypeCardLayout.show(paramTypeCardPanel, "MpRoutePaths");
                }                
                else if(multipulseInfo.getMultipulseType() == 4){                

                    routeIdString = multipulseInfo.getValueString();
                    if(displayModePlatform == true){
                        currentBottomDisplay = 3;
                        viewHostRouteListButton2.setEnabled(false);
                        RefreshMpDisplay(1, 2);
                    }else{
                        viewHostRouteListButton2.setEnabled(true);
                        RefreshMpDisplay(1, 2);
                    }
                   paramTypeCardLayout.show(paramTypeCardPanel, "MpRouteId");                    
                } else {
                    descriptionField.setText("Select a parameter from the list to configure Multipulse on this target.");
                    descriptionField.setCaretPosition(0);
                    descriptionField.repaint();
                    if(displayModePlatform == true){
                        viewHostRouteListButton.setEnabled(false);
                    }
                    else{
                        viewHostRouteListButton.setEnabled(true);
                    }                     
                    paramTypeCardLayout.show(paramTypeCardPanel, "Baseline");
                }
                break;
            default:
                break;
        }

        this.setCursor(defaultCursor);

    }

    public void clearTableDisplays(){

      dontUpdateParamTable = true;  

      Object tmp[] = {" ", " "};         
      mpTopTableModel.setColumnIdentifiers(tmp);        
      Object bottomTableTmp[] = {" ", " "};       
      mpBottomTableModel.setColumnIdentifiers(bottomTableTmp);

      int TableRowCnt = mpTopTableModel.getRowCount();

      for(int i = 0; i < TableRowCnt; i++){
         mpTopTableModel.removeRow(0);
      }
      mpTopDisplay.clear();

      TableRowCnt = mpBottomTableModel.getRowCount();

      for(int i = 0; i < TableRowCnt; i++){
         mpBottomTableModel.removeRow(0);
      }
      mpBottomDisplay.clear();

      Object rowData[] = new Object[2];

      for(int i = 0; i < mpTopDisplay.size(); i++) {

        rowData[0] = (MultipulseInfo)mpTopDisplay.get(i);
        rowData[1] = ((MultipulseInfo)mpTopDisplay.get(i)).getValueString();         
        mpTopTableModel.addRow(rowData);

      }

        rowData = new Object[2];

      for(int i = 0; i < mpBottomDisplay.size(); i++) {

        rowData[0] = (MultipulseInfo)mpBottomDisplay.get(i);
        rowData[1] = ((MultipulseInfo)mpBottomDisplay.get(i)).getValueString();              
        mpBottomTableModel.addRow(rowData);

      }

      dontUpdateParamTable = false;
      viewHostRouteListButton.setEnabled(false);
      showExportAvailPathListButton2.setEnabled(false);
      paramTypeCardLayout.show(paramTypeCardPanel, "Baseline");         
   }

    /*
     * Displays the multipulse configuration of a lun on the multipulse console.
     */
   public void fillOutForm2(LunInfo lun, int orientation){

      displayModePlatform = false;
      pathIsMpRoute = false;
      int   errorStatus;
      routeUdevIdString = "";
      routeIdString = "";
      routeUdevName = "";
      importPathList = "";

        lunInfo = lun;

        NodeWWN = lunInfo.getPortWWN().getWwn();
        mpTargetNumber = lunInfo.getScsiTargetNumber();
        mpLunNumberOs     = lunInfo.getScsiOSLun();
        adapterWwn        = lunInfo.getHbaWWN();
        OriginatingHbaWWN = lunInfo.getHbaWWN().getWwn();
        proxyAdapterWwn   = lunInfo.getProxyAddress();
        proxyHbaWWN       = lunInfo.getProxyAddress().getWwn();
        mpLunAdapterNumber        = lunInfo.getAdapterNumber();
        multipulseTemplate = this;

        HostInfo host = new HostInfo();
        errorStatus = rmapi.RmGetServerAttributes(
                lun.getHbaWWN(), lun.getHbaWWN(), host);

        if(errorStatus == 0){
            hostPlatformString = host.getHostName();
        }
        else{
           hostPlatformString  = "   "; 
        }

        this.setCursor(waitCursor);
        //not displaying any status or indication information that 'refreshing' is in progress.
        errorStatus = rmapi.RmGetTargetMpRouteInfo(proxyHbaWWN, OriginatingHbaWWN, 
                NodeWWN, mpTargetNumber, mpLunNumberOs, mpLunAdapterNumber, this, false);
        this.setCursor(defaultCursor);

        if(errorStatus != 0){  

           if(errorStatus == 2){
               descriptionField.setText("Multipulse not supported by Emulex device driver " +
               "installed on host paltform " + hostPlatformString + "."); 
               descriptionField.setCaretPosition(0);
               descriptionField.repaint();

           } else{
                descriptionField.setText("Error status returned from call to " +
                "get MultiPulse configuration for lun " + mpLunNumberOs +
                " of target " + mpTargetNumber +". Value of error status is " + errorStatus + "."); 
                descriptionField.setCaretPosition(0);
                descriptionField.repaint();
            }
              clearTableDisplays();

        } else{

               currentTopDisplay = 2;   
                currentBottomDisplay = 4; 
                showExportAvailPathListButton1.setText("Show Excluded Paths");
                showExportAvailPathListButton2.setText("Show Excluded Paths");
                RefreshMpDisplay(1, 3);                
                heartbeatIntervalButton.setEnabled(true);
                heartbeatIntervalButton2.setEnabled(true);
                viewHostRouteListButton.setEnabled(true);
                paramTypeCardLayout.show(paramTypeCardPanel, "Baseline");
        }

   }

   public void fillOutForm(Host host, HbaInfo hba){

        displayModePlatform = true;
        int   errorStatus;
        pathIsMpRoute = false;
        multipulseTemplate = this;
        OriginatingHbaWWN = hba.getPortWWN().getWwn();
        adapterWwn        = hba.getPortWWN();
        NodeWWN = hba.getPortWWN().getWwn();
        proxyAdapterWwn   = hba.getProxyAddress();
        proxyHbaWWN       = hba.getProxyAddress().getWwn();

        hostPlatformString = host.getHostName();

        this.setCursor(waitCursor);
        errorStatus = rmapi.RmGetHostMpConfig(proxyHbaWWN, OriginatingHbaWWN,
            this);
        this.setCursor(defaultCursor);

        if(errorStatus != 0){

           if(errorStatus == 2){

               descriptionField.setText("Multipulse not supported by Emulex device driver " +
               "installed on host paltform " + hostPlatformString + ".");
               descriptionField.setCaretPosition(0);
               descriptionField.repaint();
           }
           else{
                descriptionField.setText("Error status returned from call to " +
                "get MultiPulse configuration for host " + hostPlatformString +
                ". Value of error status is " + errorStatus + "."); 
                descriptionField.setCaretPosition(0);
                descriptionField.repaint();
            }
          clearTableDisplays();
        }
        else{

            currentTopDisplay = 1;
            currentBottomDisplay = 3;
            showExportAvailPathListButton1.setText("Show Excluded Paths");
            showExportAvailPathListButton2.setText("Show Excluded Paths");
            RefreshMpDisplay(1, 3);            
            viewHostRouteListButton.setEnabled(false);
            heartbeatIntervalButton.setEnabled(true);
            heartbeatIntervalButton2.setEnabled(true);
            paramTypeCardLayout.show(paramTypeCardPanel, "Baseline"); 
        }        
    }

public int establishUdevHashTable(){
    int exitValue =1;

    try{

    Runtime runtime = Runtime.getRuntime();
    Process getUdevNameDaemon;

    if(rmapi.RmGetPlatform().equals("SunOS")) {
        // Solaris
        getUdevNameDaemon = runtime.exec(
          "/opt/ELXocm/get_udev_name.pl");  
    }
    else{
        getUdevNameDaemon = runtime.exec(
          "/usr/sbin/ocmanager/get_udev_name.pl");
    }

    InputStream udevName = getUdevNameDaemon.getInputStream();
    InputStreamReader stringReader = new InputStreamReader(udevName);
    BufferedReader bufStringReader = new BufferedReader(stringReader);

    String udevString = null, character, targetNum = "";
    String getString = "", hostNum = "";

    while( (udevString = bufStringReader.readLine()) != null){

            char firstChar = (char)udevString.charAt(0);            
            if( firstChar == '3'){
                StringTokenizer tokenized =  new StringTokenizer(udevString, ":" );
                int stringTokens = tokenized.countTokens();
                // Retrieve target/lun number
                if(stringTokens >= 2){
                    character = tokenized.nextToken();
                    targetNum = tokenized.nextToken();
                    character = character.toLowerCase();
                    int len = character.length();
                    hostNum = (character.substring(1,len));

                }
            }
            else if( firstChar == '0'){

                int stringTokens;
                StringTokenizer tokenized = new StringTokenizer(udevString, " " );
                stringTokens = tokenized.countTokens();              

                for(int i = 0; i < stringTokens; i++){                    
                    getString = tokenized.nextToken();
                }

               StringTokenizer tokenized1 = new StringTokenizer(getString, ":" );

                // Retrieve target/lun number
                if(tokenized1.countTokens() >= 2){
                    character = tokenized1.nextToken();
                    targetNum = tokenized1.nextToken();
                    character = character.toLowerCase();
                    int len = character.length();
                    hostNum = (character.substring(0,len));
                }                  
            }else
            {
                StringTokenizer tokenized = new StringTokenizer(udevString, ":" );         
                                // Retrieve target/lun number
                if(tokenized.countTokens() >= 2){
                    character = tokenized.nextToken();
                    targetNum = tokenized.nextToken();
                    character = character.toLowerCase();

                    int len = character.length();
                    hostNum = (character.substring(0,len));

                }
            }
    } 

    exitValue = getUdevNameDaemon.waitFor();

    } catch (Throwable t)
      {
            t.printStackTrace();
      } 
    return exitValue;
}

   public void SetMpRouteInfo(    
   int MpOperatingSystem, 
   String RouteIdString, 
   int iRoutePathCnt,
   String RoutePathList,
   int PrimaryPathNum)
    {

   multipulseOperatingSystem = MpOperatingSystem;
   routePathList.clear();        
   displayModePlatform = true;
   syncDisplayMode = true;

   this.routePathCount = iRoutePathCnt;
   this.primaryPathNum = PrimaryPathNum;      
    if(routePathCount == 0){
       this.routeIdString = "  ";
       // the list was just cleared, so the placeholder entry is appended
       routePathList.add("  ");       
    }else{  
      int i=0;
      //obtain routepathlist
      this.routeIdString = RouteIdString;
      this.totRoutePathList = RoutePathList;
      StringTokenizer tokenized= new StringTokenizer(totRoutePathList, " ,");
      if(tokenized.countTokens() == iRoutePathCnt){
          while(tokenized.hasMoreTokens()){
                  routePathList.add(i,tokenized.nextToken());                    
                  i++; 
               }
      }

      } 
 }

    public void SetPlatformMpRouteInfo(
    int MpOperatingSystem, 
    int iRouteCnt,
    String AvailRouteList)
    {

    multipulseOperatingSystem = MpOperatingSystem;

    routeList.clear();        
    routeUdevList.clear();      
    this.routeCount = iRouteCnt;
    this.totRouteList = AvailRouteList;          
    displayModePlatform = true;   
    syncDisplayMode = true;
        int i=0;
        StringTokenizer tokenized= new StringTokenizer(totRouteList, " ,");
        if(tokenized.countTokens() == iRouteCnt){
            while(tokenized.hasMoreTokens()){
                    routeList.add(i,tokenized.nextToken());                    
                    i++;                 
            }
        }
    }  

    public void setUdevName(String UdevName){

            this.routeUdevIdString = UdevName;
    }

    public void SetMpPathRouteIndication(    
    int MpPathRouteIndication) 
    {
       if(MpPathRouteIndication == 1){
           this.pathIsMpRoute = true;
       }
       else{
           this.pathIsMpRoute = false;
       }
    }

    public void SetMpHeartbeatIntervals(    
    int HeartbeatInterval, 
    int HeartbeatFailoverInterval)
    {
       this.heartbeatInterval = HeartbeatInterval;
       this.heartbeatFailoverInterval = HeartbeatFailoverInterval;
    }

   ////////////////////////////////////////////////////////////////////
   // Read-only table model for the parameter tables
    class ParamTableModel extends DefaultTableModel
    {
        public boolean isCellEditable(int row, int column)
        {
            return false;
        }
    }

   ////////////////////////////////////////////////////////////////////
   // Cell renderer for the parameter tables
    class ParamTableRenderer extends DefaultTableCellRenderer 
    { 
        public Component getTableCellRendererComponent(JTable table, Object value, 
            boolean isSelected, boolean hasFocus, int row, int column) 
        { 
            Component tmpComponent = 
               super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

                 // Column 0 holds a MultipulseInfo, which has no changed state or color of its
                 // own, so every cell is drawn in black.
                 // Now, set fore/background colors for param cell....
                 tmpComponent.setForeground(Color.black);

                 if(isSelected) 
                    tmpComponent.setBackground(Color.lightGray);
                 else 
                    tmpComponent.setBackground(Color.white);
             return tmpComponent; 
        } 
    }

   ////////////////////////////////////////////////////////////////////
   // SetTargetMpPathStatus()
   public void SetTargetMpPathStatus(
        int mpRoutePathState, 
        int mpRoutePathErrorCount,
        int mpRoutePathQueueFullCount,
        int mpRoutePathTotalCmdCount,
        int mpRoutePathTotalCmplCount,
        int mpRoutePathActiveCount,
        int mpRoutePathQueueDepth,
        int mpRoutePathRatioCount,
        int mpRoutePathFlags,
        int mpRoutePathFailoverBitMask )
   {
       mpPathInfo =  true; 
       this.mpRoutePathState = mpRoutePathState;
        if (mpRoutePathState == 5 )
           mpBoolRoutePathState = false;
        else
           mpBoolRoutePathState = true;

       this.mpRoutePathErrorCount = mpRoutePathErrorCount;
       this.mpRoutePathQueueFullCount = mpRoutePathQueueFullCount;
       this.mpRoutePathTotalCmdCount   = mpRoutePathTotalCmdCount;
       this.mpRoutePathTotalCmplCount  = mpRoutePathTotalCmplCount;
       //Phase2 Fields
       this.mpRoutePathActiveCount = mpRoutePathActiveCount;
       this.mpRoutePathQueueDepth = mpRoutePathQueueDepth;
       this.mpRoutePathRatioCount = mpRoutePathRatioCount;
       this.mpRoutePathFlags = mpRoutePathFlags;
       this.mpRoutePathFailoverBitMask = mpRoutePathFailoverBitMask;


   }

   ////////////////////////////////////////////////////////////////////
   // SetTargetMpPathInfo()
   public void SetTargetMpPathInfo(
        String  mpPathInfoVendor, 
        String  mpPathInfoProduct, 
        String  mpPathInfoRev,
        int    mpPathInfoPort,
        int    mpPathInfoBus,
        int    mpPathInfoTarget,
        int    mpPathInfoLun) 
   {
       mpPathInfo =  true;

       this.mpPathInfoPort   = mpPathInfoPort;
       this.mpPathInfoBus    = mpPathInfoBus;
       this.mpPathInfoTarget = mpPathInfoTarget;
       this.mpPathInfoLun    = mpPathInfoLun;

       this.mpPathInfoVendor     = mpPathInfoVendor;
       this.mpPathInfoProduct    = mpPathInfoProduct;
       this.mpPathInfoRev        = mpPathInfoRev;
   }

   ////////////////////////////////////////////////////////////////////
   // setTargetMpRouteCntrl()
   public void SetTargetMpRouteCntrl(
            String   routeIdString, 
        int   mpCreateRouteControlType,
        int   autoFailback, 
        int   inquiryHeartbeat,
        int   failoverAbortTaskSet,
        int   failoverLunReset,
        int   failoverTgtReset,
        int   mpCreateRoutePathOneRatio,
        int   mpCreateRoutePathTwoRatio,
        int   mpCreateRoutePathThreeRatio,
        int   optimized
   ) 
   {
       mpControlInfo     =  true; 
       this.routeIdString = routeIdString;
       this.mpCreateRouteControlType = mpCreateRouteControlType;
       if (autoFailback == 0)
         mpRouteCntrlAutoFailback = false;
      else
         mpRouteCntrlAutoFailback = true; 

       if (inquiryHeartbeat == 0)
           mpRouteCntrlInquiryHeartbeat = false;
       else
           mpRouteCntrlInquiryHeartbeat = true;

       if (failoverAbortTaskSet  == 0 ) 
          mpRouteCntrlFailoverAbortTaskSet = false;
       else 
          mpRouteCntrlFailoverAbortTaskSet = true;

       if (failoverLunReset  == 0 ) 
          mpRouteCntrlFailoverLunReset = false;
       else 
          mpRouteCntrlFailoverLunReset = true;

       if (failoverTgtReset  == 0 ) 
          mpRouteCntrlFailoverTgtReset = false;
       else 
          mpRouteCntrlFailoverTgtReset = true;


       if( optimized == 0) 
           mpRouteCntrlOptimized = false;
       else 
           mpRouteCntrlOptimized = true;


       // Ratio values are only taken for control type 2
     if (this.mpCreateRouteControlType == 2)
     {
           this.mpCreateRoutePathOneRatio = mpCreateRoutePathOneRatio;  
           this.mpCreateRoutePathTwoRatio = mpCreateRoutePathTwoRatio;  
           this.mpCreateRoutePathThreeRatio = mpCreateRoutePathThreeRatio;  
     }
   }

   ////////////////////////////////////////////////////////////////////
   // SetMpRoutePathInfo()
   public void SetMpRoutePathInfo ( 
                    int     multipulseOperatingSystem,
                    int     importRoutePathCount,        
                    String  importRoutePathList,        
                    int     exportRoutePathCount,        
                    String  exportRoutePathList         )
   {
      importRoutePaths.clear();
      exportRoutePaths.clear();
      this.multipulseOperatingSystem = multipulseOperatingSystem;
      this.importRoutePathCount = importRoutePathCount;
      this.exportRoutePathCount = exportRoutePathCount;
      this.importRoutePathList = importRoutePathList;
      this.exportRoutePathList = exportRoutePathList;
      displayModePlatform = false;
      syncDisplayMode = true;

        StringTokenizer tempStringTokenizer = new StringTokenizer ( importRoutePathList, " ," );
        // Possible RT Path List: { "scsi5, scsi6, scsi7" }
        if ( tempStringTokenizer.countTokens() == importRoutePathCount )
        {
            int Index = 0;
            while (tempStringTokenizer.hasMoreTokens())
            {
                importRoutePaths.add( Index, (String)tempStringTokenizer.nextToken());
                Index++;
            }
        }
        tempStringTokenizer = new StringTokenizer ( exportRoutePathList, " ," );
        // Possible Exported Path List: { "[/dev/sdA][pci – 3,2][4200000][0]  [/dev/sdB][pci – 3,2][4200010][0] [/dev/sdC][pci – 3,2][4200020][0]" }
        if ( tempStringTokenizer.countTokens() == exportRoutePathCount )
        {
            int Index = 0;
            while (tempStringTokenizer.hasMoreTokens())
            {
                exportRoutePaths.add( Index, (String)tempStringTokenizer.nextToken());
                Index++;
            }
        }
   }

    ////////////////////////////////////////////////////////////////////
    public void setCallStatus(int callStatus)
    {
        this.callStatus = callStatus;
    }

   public int getCallStatus()
   {
      return callStatus;
   }

    ////////////////////////////////////////////////////////////////////
    // SetTargetMpPlatPathListInfo ()
    public void SetTargetMpPlatPathListInfo ( int multipulseOperatingSystem,
                                              int importPathCount,
                                              String importPathList,
                                              int exportPathCount,
                                              String exportPathList              ) 
    {
      this.importPathCount = importPathCount;
      this.exportPathCount = exportPathCount;
      this.importPathList = importPathList;
      this.exportPathList = exportPathList;
      importPaths.clear();
      exportPaths.clear();
      this.multipulseOperatingSystem = multipulseOperatingSystem;
      displayModePlatform = true;
      syncDisplayMode = true;
      pathIsMpRoute = false;

        StringTokenizer tempStringTokenizer = new StringTokenizer ( importPathList, " ," );

        // Possible List: { "scsi5, scsi6, scsi7" }
        if ( tempStringTokenizer.countTokens() == importPathCount )
        {
            int Index = 0;
            while (tempStringTokenizer.hasMoreTokens() )
            {
                importPaths.add( Index, (String)tempStringTokenizer.nextToken());
                Index++;
            }
        }

        tempStringTokenizer = new StringTokenizer ( exportPathList, " ," );

        // Possible List: { "[/dev/sdA][4200000][0] [/dev/sdB][4200010][0] [/dev/sdC][4200020][0]" }
        if ( tempStringTokenizer.countTokens() == exportPathCount )
        {
            int Index = 0;
            while (tempStringTokenizer.hasMoreTokens() )
            {
                exportPaths.add( Index, (String)tempStringTokenizer.nextToken());
                Index++;
            }
            // On Windows, shorten 50-character path names by cutting out 12 characters before the last 4
            if (multipulseOperatingSystem == MPL_WINDOWS_MULTIPULSE_PLATFORM)
            {
                for (int i=0; i < exportPathCount; i++)
                {
                    int  LIndex =  ((String)exportPaths.get(i)).length();
                    if (LIndex == 50)
                    {
                        exportPaths.set( i, ((String)exportPaths.get(i)).substring(0, LIndex - 16) + 
                                        ((String)exportPaths.get(i)).substring(LIndex - 4, LIndex) );
                    }
                }
            }
        }
    }

   ////////////////////////////////////////////////////////////////////
   // Copies the pending information of this template into the given template
   //
   public void sync(MultipulseTemplate tmplTgt)
   {
        if (syncDisplayMode)
        {
            syncDisplayMode = false;
            tmplTgt.displayModePlatform = this.displayModePlatform;
        }
       if (mpControlInfo)
       {
           tmplTgt.mpCreateRouteControlType = this.mpCreateRouteControlType ;
           tmplTgt.mpRouteCntrlAutoFailback = this.mpRouteCntrlAutoFailback ;
           tmplTgt.mpRouteCntrlInquiryHeartbeat = this.mpRouteCntrlInquiryHeartbeat ;
           tmplTgt.mpRouteCntrlFailoverAbortTaskSet = this.mpRouteCntrlFailoverAbortTaskSet ;
           tmplTgt.mpRouteCntrlFailoverLunReset = this.mpRouteCntrlFailoverLunReset ;
           tmplTgt.mpRouteCntrlFailoverTgtReset = this.mpRouteCntrlFailoverTgtReset ;

           tmplTgt.mpRouteCntrlOptimized = this.mpRouteCntrlOptimized;

           mpControlInfo =  false; 
       }
       else if (mpPathInfo)
       {
           mpPathInfo = false; 
           tmplTgt.mpRoutePathState          = this.mpRoutePathState;
           tmplTgt.mpBoolRoutePathState    = this.mpBoolRoutePathState;
           tmplTgt.mpRoutePathErrorCount     = this.mpRoutePathErrorCount;
           tmplTgt.mpRoutePathQueueFullCount = this.mpRoutePathQueueFullCount;
           tmplTgt.mpRoutePathTotalCmdCount  = this.mpRoutePathTotalCmdCount;
           tmplTgt.mpRoutePathTotalCmplCount = this.mpRoutePathTotalCmplCount;
           //Phase2 Fields
           tmplTgt.mpRoutePathActiveCount = this.mpRoutePathActiveCount;
           tmplTgt.mpRoutePathQueueDepth = this.mpRoutePathQueueDepth;
           tmplTgt.mpRoutePathRatioCount = this.mpRoutePathRatioCount;
           tmplTgt.mpRoutePathFlags = this.mpRoutePathFlags;
           tmplTgt.mpRoutePathFlags = this.mpRoutePathFlags;
           tmplTgt.mpRoutePathFailoverBitMask = this.mpRoutePathFailoverBitMask;

           tmplTgt.mpPathInfoPort     = this.mpPathInfoPort;
           tmplTgt.mpPathInfoBus      = this.mpPathInfoBus;
           tmplTgt.mpPathInfoTarget   = this.mpPathInfoTarget;
           tmplTgt.mpPathInfoLun      = this.mpPathInfoLun;

           tmplTgt.mpPathInfoVendor           = this.mpPathInfoVendor;
           tmplTgt.mpPathInfoProduct          = this.mpPathInfoProduct;
           tmplTgt.mpPathInfoRev              = this.mpPathInfoRev;
       }
       else 
       {
        tmplTgt.exportRoutePathCount       = this.exportRoutePathCount               ;
        tmplTgt.importRoutePathCount       = this.importRoutePathCount               ;               
        tmplTgt.importPathCount            = this.importPathCount                    ;               
        tmplTgt.exportPathCount            = this.exportPathCount                    ;
        tmplTgt.routeCount                 = this.routeCount                         ;
        tmplTgt.routePathCount             = this.routePathCount                     ;
        tmplTgt.primaryPathNum             = this.primaryPathNum;

        tmplTgt.routeUdevIdString               = new String ( this.routeUdevIdString ) ;
        tmplTgt.routeIdString                   = new String ( this.routeIdString     ) ;
        tmplTgt.totRouteList               = new String ( this.totRouteList      );
        tmplTgt.importPathList             = new String ( this.importPathList    );
        tmplTgt.exportPathList             = new String ( this.exportPathList    );
        tmplTgt.importRoutePathList        = new String ( this.importRoutePathList    );
        tmplTgt.exportRoutePathList        = new String ( this.exportRoutePathList    );
        tmplTgt.routeList                  = new ArrayList ( this.routeList           );
        tmplTgt.routePathList              = new ArrayList ( this.routePathList       );
        tmplTgt.routeUdevList               = new ArrayList ( this.routeUdevList );
        tmplTgt.exportPaths                = new ArrayList ( this.exportPaths         );
        tmplTgt.importPaths                = new ArrayList ( this.importPaths         );
        tmplTgt.exportRoutePaths           = new ArrayList ( this.exportRoutePaths    );
        tmplTgt.importRoutePaths           = new ArrayList ( this.importRoutePaths    );
        tmplTgt.heartbeatInterval          = this.heartbeatInterval;
        tmplTgt.heartbeatFailoverInterval  = this.heartbeatFailoverInterval;
        tmplTgt.pathIsMpRoute              = this.pathIsMpRoute;
        }
   }

   ////////////////////////////////////////////////////////////////////////////////////    
   private void clearCreateRouteFields( String routeUdevIdString )
   {
       mpCreateRouteControlType =   1  ;
       mpCreateRoutePathCount = 1;
       mpCreateRoutePath[0] = routeUdevIdString;
       mpCreateRoutePath[1] = " ";
       mpCreateRoutePath[2] = " ";
       mpCreateRoutePath[3] = " ";

       mpCreateRouteAutoFailback    = 1             ;  
       mpCreateRouteInquiryHeartbeat = 0 ;
       mpCreateRouteOnFailbackIssue = 0; 
       mpCreateRoutePathOneRatio         =   1   ; 
       mpCreateRoutePathTwoRatio         =   1   ;
       mpCreateRoutePathThreeRatio       =   1   ;
       mpCreateRoutePathFourRatio       =   1   ;

       mpCreateRouteOptimized            =   1   ;

       userCancelledCreateRouteDialog = false;
       userCancelledTrafficRatioDialog= false;
       invalidPathCountCreateRoute = false;
   }

    ///////////////////////////////////////////////////////////////////////////////////
    private void clearUnknownFields(HbaInfo hbaInfo) 
    {
    }
}
