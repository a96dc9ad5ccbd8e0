import java.awt.CardLayout;
import java.awt.Cursor;
import java.io.Serializable;
import java.util.ArrayList;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Swing panel holding the route and path controls together with the public state they act on; the
 * fields are read and written directly, with no getters or setters.
 */
public class MultipulseTemplate extends JPanel
    implements Serializable
{

    /**
     * Gives every string and list field a non-null empty value, so callers can append or call
     * size() before any data arrives. Byte arrays, Wwn, LunInfo and the other strings not set here
     * stay null.
     */
    public MultipulseTemplate()
    {
        // new String() gives an empty string; the list strings start empty rather than null so
        // they can be concatenated onto at once.
        importRoutePathList = new String();
        exportRoutePathList = new String();
        importPathList = new String();
        exportPathList = new String();
        totRouteList = new String();

        routeIdString = new String();
        routeUdevIdString = new String();

        // Raw ArrayLists accept elements of any type, so a reader must cast each element to the
        // type that was stored.
        routeList = new ArrayList();
        routeUdevList = new ArrayList();
        routePathList = new ArrayList();

        importPaths = new ArrayList();
        exportPaths = new ArrayList();
        importRoutePaths = new ArrayList();
        exportRoutePaths = new ArrayList();

    }

    JButton deleteRouteButton = new JButton("Delete Route");
    JButton viewConfigRoutePathsButton = new JButton("Route Paths");
    JButton routeControlButton = new JButton("Configure Route");

    JButton showExportAvailPathListButton1 = new JButton("Show Excluded Paths");
    JButton removePathButton = new JButton("Remove Path");
    JButton makePrimaryPathButton = new JButton("Make Primary");
    JButton pathStatusButton = new JButton("Path Status");
    JButton pathInfoButton = new JButton("Path Info");
    JButton showExportAvailPathListButton2 = new JButton("Show Excluded Paths");
    JButton viewHostRouteListButton = new JButton("Host Configuration");
    JButton viewHostRouteListButton2 = new JButton("Host Configuration");

    JButton heartbeatIntervalButton= new JButton("Heartbeat Interval");
    JButton heartbeatIntervalButton2= new JButton("Heartbeat Interval");

    JButton importExportButton = new JButton("Exclude Path");
    JButton importAddPathButton = new JButton("Add Path to Route");

    JButton showExportAvailPathListButton3 = new JButton("Show Excluded Paths");

    JButton makeAvailableButton = new JButton("Make Path Available");
    JButton showExportAvailPathListButton4 = new JButton("Available Paths");

    /**
     * Putting the balancing radio buttons in one ButtonGroup makes them mutually exclusive;
     * Failover starts selected.
     */
    ButtonGroup toggleButtonGroup = new ButtonGroup();
    JButton resetCounterButton = new JButton("Reset Count to Zero");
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
     * Enabled and Disabled share this group, so only one of the two can be on; Enabled starts
     * selected.
     */
    ButtonGroup routeCntrlButtonGroup = new ButtonGroup();
    JRadioButton trueRadioButton = new JRadioButton(
        "Enabled", true);
    JRadioButton falseRadioButton = new JRadioButton(
        "Disabled", false);

    JPanel bigNumericPanel = new JPanel();
    JPanel bigNumericValuePanel = new JPanel();

    JLabel bigNumericValueLabel = new JLabel("Value:");
    JLabel bigNumericRangeLabel = new JLabel("Range:");
    /**
     * The argument 5 sets the preferred width in columns; it does not limit how many characters
     * can be typed.
     */
    JTextField bigNumericField = new JTextField(5);
    JTextField stringValue = new JTextField(5);
    JButton applyButton = new JButton(
        "Set Value as new Traffic Ratio");
    /**
     * The text area asks for 10 rows by 200 columns as its preferred size; its container decides
     * the final size.
     */
    JTextArea descriptionField = new JTextArea(10, 200);

    /**
     * Not set by this class, so it stays null until assigned elsewhere.
     */
    JPanel paramTypeCardPanel;
    CardLayout paramTypeCardLayout;

    JButton okButton = new JButton("OK");
    JButton cancelButton = new JButton("Cancel");
    JButton RatioOkButton = new JButton("OK");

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

    JPanel dialogRatioPanel = new JPanel();

    /**
     * The counts are stored apart from the lists and strings they describe; nothing here keeps
     * them in step.
     */
    public int importRoutePathCount;

    public int exportRoutePathCount;

    public int importPathCount;

    public int exportPathCount;

    public int routeCount;

    public int routePathCount;

    public Wwn adapterWwn;
    public byte OriginatingHbaWWN[];

    public Wwn proxyAdapterWwn;
    public byte proxyHbaWWN[];

    private byte NodeWWN[];

    public String routeIdString;
    public byte routeIdByteArray[];


    public String routeUdevIdString;
    public byte routeUdevIdByteArray[];

    public String  routeUdevName;
    public byte routeUdevNameArray[];

    public String currentPathString;
    public byte currentPathByteArray[];
    public LunInfo lunInfo;

    public int routeStringLength;
    public int pathStringLength;

    public int heartbeatInterval;
    public int heartbeatFailoverInterval;

    public byte exportPathByteArray[];
    public byte importPathByteArray[];
    public String importRoutePathList;
    public String exportRoutePathList;
    public String importPathList;
    public String exportPathList;
    public String totRouteList;

    public String totRoutePathList;

    public ArrayList routePathList;
    public ArrayList routeList;
    public ArrayList routeUdevList;
    public ArrayList exportPaths;
    public ArrayList importPaths;
    public ArrayList exportRoutePaths;
    public ArrayList importRoutePaths;

    /**
     * The cursors are never assigned here and start null.
     */
    private Cursor defaultCursor;
    private Cursor waitCursor;
    public boolean mpRouteCntrlAutoFailback;
    public boolean mpRouteCntrlInquiryHeartbeat;
    public boolean mpRouteCntrlFailoverAbortTaskSet;
    public boolean mpRouteCntrlFailoverLunReset;
    public boolean mpRouteCntrlFailoverTgtReset;
    public boolean mpRouteCntrlOptimized;

    public boolean mpControlInfo;
    public boolean mpPathInfo;
    // create route control
    public int mpCreateRouteControlType;
    public int mpCreateRoutePathCount;
}
