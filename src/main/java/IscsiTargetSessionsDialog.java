/*
 * Shows the sessions one iSCSI target has open, fills read-only labels with each session's status,
 * negotiated login options, connection addresses and statistics, and lets the user log a session
 * out or change its boot flag. A constructor takes the session list and current session info from
 * one of two template objects, loads the session combo box with indexes and calls updateUi, which
 * passes the work to five update methods that copy fields of iscsiSessionInfo into labels.
 * Choosing another index calls getSessionInfo and then updateUi. A logout goes through rmapi and
 * reloads the list with getSessionList, then either redraws the panel or, when no session is left,
 * disposes the owning template's dialog. Each remote call is addressed by the proxyAddr and mac
 * taken from the template.
 */
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.math.BigInteger;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.text.DefaultCaret;

public class IscsiTargetSessionsDialog extends HbanywarePanel {

    /**
     * Swing widgets built by initComponents. Each ...Label keeps a fixed caption, while each
     * ...Text or ...Field value is rewritten by the update methods and set back to a placeholder
     * by the ...Unavailable methods.
     */
    private JLabel AuthMethodLabel;
    private JLabel AuthMethodText;
    private JButton CloseButton;
    private JLabel CmdPDULabel;
    private JLabel CmdPDUText;
    private JLabel ConnectionIdLabel;
    private JLabel ConnectionIdText;
    private JLabel ConnectionStatusLabel;
    private JLabel ConnectionStatusText;    
    private JLabel CorrectionTimeoutsLabel;
    private JLabel CorrectionTimeoutsText;
    private JLabel DataDigestLabel;
    private JLabel DataDigestText;
    private JLabel DataPDUInOrderLabel;
    private JLabel DataPDUInOrderText;
    private JLabel DataSequenceLabel;
    /**
     * Value shown beside DataSequenceLabel; updateIscsiSessionNegotiatedLoginOptions fills it from
     * getDataSequenceInOrder.
     */
    private JLabel DataSequenceLabelInOrderText;
    private JLabel DefaultTimeToRetainLabel;
    private JLabel DefaultTimeToRetainText;
    private JLabel DefaultTimeToWaitLabel;
    private JLabel DefaultTimeToWaitText;
    private JLabel DestIpAddressLabel;
    private JLabel DestIpAddressText;
    private JLabel DestinationPortLabel;
    private JLabel DestinationPortText;
    private JLabel DigestErrorsLabel;
    private JLabel DigestErrorsText;
    private JLabel ErrorRecoveryLabel;
    private JLabel ErrorRecoveryLevelText;
    private JLabel FirstBurstLengthLabel;
    private JLabel FirstBurstLengthText;
    private JLabel HeaderDigestLabel;
    private JLabel HeaderDigestText;
    /**
     * Caption and value share this one label: updateIscsiTargetSessionInfo rewrites the whole text
     * as "ISID:  0x" plus the hex value, and ISIDQualifierLabel below is handled the same way.
     */
    private JLabel ISIDLabel;
    private JLabel ISIDQualifierLabel;
    private JLabel ImmediateDataLabel;
    private JLabel ImmediateDataText;
    private JLabel InitialR2TLabel;
    private JLabel InitialR2TText;
    private JLabel InitiatorNameLabel;
    /**
     * A JTextField rather than a JLabel, so the initiator name can be selected and copied. It is
     * made non-editable and non-opaque in initComponents and given a TextFieldCaret in the first
     * constructor.
     */
    private JTextField InitiatorNameText;
    private JButton LogoutButton;
    private JLabel MaxBurstLengthLabel;
    private JLabel MaxBurstLengthText;
    private JLabel MaxConnectionsLabel;
    private JLabel MaxConnectionsText;
    private JLabel MaxOutstandingR2TLabel;
    private JLabel MaxOutstandingR2TText;
    private JLabel MaxRcvSegmentLenLabel;
    private JLabel MaxRcvSegmentLenText;
    private JLabel RcvDataOctetsLabel;
    private JLabel RcvDataOctetsText;
    private JLabel RedirectedDestinationPortLabel;
    private JLabel RedirectedDestinationPortText;
    private JLabel RedirectedIpAddressLabel;
    private JLabel RedirectedIpAddressText;
    private JLabel ResponsePDULabel;
    private JLabel ResponsePDUText;
    /**
     * Items are the strings "0" to "n-1" for an n-entry session list, so the selected index is
     * used directly as the index into iscsiSessionList.
     */
    private JComboBox SessionComboBox;
    private JLabel SessionDirectionLabel;
    private JLabel SessionDirectionText;
    private JLabel SessionLabel;
    private JLabel SessionStatusLabel;
    private JLabel SessionStatusText;
    private JLabel SessionTargetAliasLabel;
    private JLabel SessionTargetAliasText;
    private JLabel SourceIpAddressLabel;
    private JLabel SourceIpAddressText;
    private JLabel SourcePortLabel;
    private JLabel SourcePortText;
    private JLabel TCPMSSLabel;
    private JLabel TCPMSSText;
    private JLabel TSIHLabel;
    /**
     * Shows the session TSIH number, or "N/A" when the TSIH is 0.
     */
    private JLabel TSIH_Field;
    private JLabel XmtDataOctetsLabel;
    private JLabel XmtDataOctetsText;
    private JPanel addressFieldPanel;
    private JPanel addressLabelPanel;
    /**
     * Ticked when the session's boot value is non-zero and hidden when that value is
     * ISCSI_BOOT_SESSION_UNSUPPORTED. A user click on it sends the new state through rmapi.
     */
    private JCheckBox isBootCheckBox;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JSeparator jSeparator1;
    // End of variables declaration

    private HBAnyware hbanyware;
    /**
     * Used for every remote query and command. Each call shown returns an int status, and the
     * handlers treat 0 as success.
     */
    private RmStub rmapi;
    public JDialog dialog;
    /**
     * mac and proxyAddr are copied from the template and passed as the first two arguments of
     * every rmapi call, so they pick the adapter that each request goes to.
     */
    public Mac mac;
    public Wwn proxyAddr;
    /**
     * True only while updateUi is running. It is public, so code outside the class can test it.
     */
    public boolean screenUpdateInProgress;
    private boolean disableListener;
    /**
     * Both cursors are built once in each constructor and swapped in around slow remote calls.
     */
    Cursor defaultCursor;
    Cursor waitCursor;
    /**
     * The session whose details are shown. getSessionInfo replaces it with a new object each time,
     * and the logout handler may change its ID fields before a retry.
     */
    public IscsiSessionInfo iscsiSessionInfo;
    /**
     * List of sessions for targetName. Its size sets how many combo box items there are, and
     * getSessionList replaces it with a new list after a logout.
     */
    public IscsiSessionList iscsiSessionList;
    public IscsiSessionListEntry iscsiSessionListEntry;
    /**
     * Each constructor sets only one of these two template fields and leaves the other null. The
     * close and logout paths test both fields to find the owner whose dialog they must dispose.
     */
    public IscsiTargetDiscoveryTemplate iscsiTargetDiscoveryTemplate;
    public IscsiTargetInfoTemplate iscsiTargetInfoTemplate;
    /**
     * Trimmed copy of the template's target name. It names the target in new session lists, in
     * session info objects and in the logout request.
     */
    public String targetName;
    /**
     * Message texts for the dialog boxes raised by the constructors and the logout handler.
     */
    static final public String SESSION_ID_MISMATCH = "Session IDs Mismatch.";
    static final public String TARGET_LOGOUT_FAILED = "Error: Failed Target Logout.";
    static final public String TARGET_LOGOUT_WARNING = "Before iSCSI target logout, be sure there are no applications accessing\n" +
    "this target's devices as loss of data may occur. Continue with target logout ?";
    static final public String SESSION_BOOT_ENABLE_SET_FAILED = "Error: Failed To Set Boot Session 'Enabled'.";
    static final public String SESSION_BOOT_DISABLE_SET_FAILED = "Error: Failed To Set Boot Session to 'Disabled'.";
    static final public String PORT_BOOT_DISABLE_NOTSET_WARNING = "WARNING: iSCSI boot is disabled on this port. It can be enabled from the iSCSI Port Information tab.";
    public static final String TITLE = "Target Sessions";
    
    /**
     * Connection status codes tested by updateIscsiConnectionInfo; any other value is shown as
     * "Unknown".
     */
    static final public int ISCSI_CONNECTION_LOGGED_IN = 0;
    static final public int ISCSI_CONNECTION_CLOSED = 1;
    
    /**
     * Only the inbound code is compared. updateIscsiSessionStatistics shows every other value, 2
     * included, as "Outbound".
     */
    static final public int ISCSI_SESSION_DIRECTION_INBOUND = 1;
    static final public int ISCSI_SESSION_DIRECTION_OUTBOUND = 2;
    
    /**
     * Session status codes used as the cases of the switch in updateIscsiTargetSessionInfo; codes
     * 6 and above fall into the "Unknown" branch.
     */
    static final public int ISCSI_SESSION_OPEN = 0;
    static final public int ISCSI_SESSION_CLOSED = 1;
    static final public int ISCSI_SESSION_LOGIN_IN_PROGRESS = 2;
    static final public int ISCSI_SESSION_LOGIN_FAILED = 3;
    static final public int ISCSI_SESSION_IN_RECOVERY = 4;
    static final public int ISCSI_SESSION_DELETED = 5;
    static final public int ISCSI_SESSION_UNKNOWN = 6;   
    
    /**
     * Boot value that makes updateUi hide and disable the boot checkbox.
     */
    static final public int ISCSI_BOOT_SESSION_UNSUPPORTED = 255;
    
    /**
     * Builds the panel for the discovery template. initComponents must run first because every
     * later step writes into the widgets it creates.
     */
    public IscsiTargetSessionsDialog (HBAnyware hbanyware, IscsiTargetDiscoveryTemplate template, RmStub rmapi) {
        super(hbanyware);
        iscsiTargetDiscoveryTemplate = template;
        this.hbanyware = hbanyware;
        this.rmapi = rmapi;
        initComponents();
        
        defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
        waitCursor = new Cursor(Cursor.WAIT_CURSOR);
        screenUpdateInProgress = false;
        disableListener = false;
        
        // make the text field like a label, but allow the text to be selectable
        InitiatorNameText.setCaret(new TextFieldCaret(InitiatorNameText));
        
        // simplify referencing
        mac = template.mac;
        proxyAddr = template.proxyAddr;
        iscsiSessionInfo = template.iscsiSessionInfo;
        iscsiSessionList = template.iscsiSessionList;
        iscsiSessionListEntry = template.iscsiSessionListEntry;
        // trim() is called without a null check, so the template must supply a target name.
        targetName = template.targetName.trim();
        
        // Wait cursor stays on while the combo box is loaded and updateUi fills the labels from
        // the template's session info; it is reset just before returning.
        setCursor(waitCursor);
        
        // get to work: load Session List ComboBox
        String[] sessions = new String[iscsiSessionList.getSize()];
        for(int i=0; i<iscsiSessionList.getSize(); i++) {
            sessions[i] = Integer.toString(i);
        }
        // A DefaultComboBoxModel built from a non-empty array selects its first element. Swapping
        // in the model sends no item event, so the listener does not fetch anything here.
        SessionComboBox.setModel(new DefaultComboBoxModel<>(sessions));
        
        // The warning appears only when the info carries a non-zero session ID that differs from
        // entry 0 of the list. A zero ID skips the check, and the panel is still filled afterwards
        // either way.
        if (iscsiSessionInfo.getSessionId() != 0 && iscsiSessionInfo.getSessionId() != iscsiSessionList.getEntry(0).getSessionId()) {
            
            JOptionPane.showMessageDialog(
                this,
                SESSION_ID_MISMATCH,
                "Session TSID Mismatch",
                JOptionPane.ERROR_MESSAGE);
        }
        
        // Draws the template's session info as it arrived; no remote call is made to refresh it
        // here.
        updateUi();
        
        // Read-only mode hides logout and locks the boot checkbox. This runs after updateUi
        // because updateUi sets the checkbox state.
        if (hbanyware.isReadOnly()) {
            LogoutButton.setVisible(false);
            isBootCheckBox.setEnabled(false);
        }
        
        setCursor(defaultCursor);
                
        // scroll the initiator name back to its beginning
        InitiatorNameText.setCaretPosition(0);   
    }

    /**
     * Builds the panel for the target-info template. The steps follow the first constructor,
     * except that mac and proxyAddr are copied before the cursors are set up.
     */
    public IscsiTargetSessionsDialog (HBAnyware hbanyware, IscsiTargetInfoTemplate template, RmStub rmapi) {
        super(hbanyware);
        iscsiTargetInfoTemplate = template;
        this.hbanyware = hbanyware;
        this.rmapi = rmapi;
        initComponents();
        
        mac = template.mac;
        proxyAddr = template.proxyAddr;
        
        defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
        waitCursor = new Cursor(Cursor.WAIT_CURSOR);
        screenUpdateInProgress = false;
        disableListener = false;
        
        // simplify referencing
        iscsiSessionInfo = template.iscsiSessionInfo;
        iscsiSessionList = template.iscsiSessionList;
        iscsiSessionListEntry = template.iscsiSessionListEntry;
        
        setCursor(waitCursor);
        
        targetName = template.targetName.trim();
        
        // get to work: load Session List ComboBox
        String[] sessions = new String[iscsiSessionList.getSize()];
        for(int i=0; i<iscsiSessionList.getSize(); i++) {
            sessions[i] = Integer.toString(i);
        }
            
        SessionComboBox.setModel(new DefaultComboBoxModel<>(sessions));
        
        // Unlike the discovery-template constructor, this check has no zero-ID guard, so any
        // difference from entry 0's session ID, including an info ID of 0, raises the error
        // dialog.
        if (iscsiSessionInfo.getSessionId() != iscsiSessionList.getEntry(0).getSessionId()) {
            
            JOptionPane.showMessageDialog(
                this,
                SESSION_ID_MISMATCH,
                "Session TSID Mismatch",
                JOptionPane.ERROR_MESSAGE);
        }
        
        updateUi();
        
        // Runs after updateUi for the same reason as in the first constructor: updateUi sets the
        // checkbox's enabled state, and read-only mode must win.
        if (hbanyware.isReadOnly()) {
            isBootCheckBox.setEnabled(false);
            LogoutButton.setVisible(false);
        }
        
        setCursor(defaultCursor);
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {
        // Each widget is created first, and only then given its text, listeners and GroupLayout
        // placement. The layout code below refers to these fields, so a widget removed here must
        // also be taken out of every group and linkSize call that names it.
        jPanel1 = new JPanel();

        jPanel2 = new JPanel();

        AuthMethodLabel = new JLabel();

        HeaderDigestLabel = new JLabel();

        DataDigestLabel = new JLabel();

        AuthMethodText = new JLabel();

        HeaderDigestText = new JLabel();

        DataDigestText = new JLabel();

        MaxRcvSegmentLenLabel = new JLabel();

        TCPMSSLabel = new JLabel();

        TCPMSSText = new JLabel();

        MaxRcvSegmentLenText = new JLabel();

        ConnectionIdLabel = new JLabel();

        ConnectionIdText = new JLabel();

        addressLabelPanel = new JPanel();

        SourceIpAddressLabel = new JLabel();

        SourcePortLabel = new JLabel();

        DestIpAddressLabel = new JLabel();

        DestinationPortLabel = new JLabel();

        RedirectedIpAddressLabel = new JLabel();

        RedirectedDestinationPortLabel = new JLabel();

        addressFieldPanel = new JPanel();

        SourceIpAddressText = new JLabel();

        SourcePortText = new JLabel();

        DestIpAddressText = new JLabel();

        DestinationPortText = new JLabel();

        RedirectedIpAddressText = new JLabel();

        RedirectedDestinationPortText = new JLabel();

        ConnectionStatusLabel = new JLabel();

        ConnectionStatusText = new JLabel();

        CloseButton = new JButton();

        jPanel3 = new JPanel();

        ImmediateDataLabel = new JLabel();

        InitialR2TLabel = new JLabel();

        MaxConnectionsLabel = new JLabel();

        MaxOutstandingR2TLabel = new JLabel();

        FirstBurstLengthLabel = new JLabel();

        MaxBurstLengthLabel = new JLabel();

        InitialR2TText = new JLabel();

        ImmediateDataText = new JLabel();

        MaxConnectionsText = new JLabel();

        MaxOutstandingR2TText = new JLabel();

        FirstBurstLengthText = new JLabel();

        MaxBurstLengthText = new JLabel();

        DefaultTimeToWaitLabel = new JLabel();

        DefaultTimeToRetainLabel = new JLabel();

        ErrorRecoveryLabel = new JLabel();

        DataPDUInOrderLabel = new JLabel();

        DataSequenceLabel = new JLabel();

        DefaultTimeToWaitText = new JLabel();

        DefaultTimeToRetainText = new JLabel();

        ErrorRecoveryLevelText = new JLabel();

        DataPDUInOrderText = new JLabel();

        DataSequenceLabelInOrderText = new JLabel();

        jPanel4 = new JPanel();

        RcvDataOctetsLabel = new JLabel();

        CorrectionTimeoutsLabel = new JLabel();

        SessionTargetAliasLabel = new JLabel();

        DigestErrorsLabel = new JLabel();

        SessionDirectionLabel = new JLabel();

        XmtDataOctetsLabel = new JLabel();

        ResponsePDULabel = new JLabel();

        CmdPDULabel = new JLabel();

        SessionDirectionText = new JLabel();

        CmdPDUText = new JLabel();

        ResponsePDUText = new JLabel();

        XmtDataOctetsText = new JLabel();

        RcvDataOctetsText = new JLabel();

        DigestErrorsText = new JLabel();

        CorrectionTimeoutsText = new JLabel();

        SessionTargetAliasText = new JLabel();

        SessionLabel = new JLabel();

        SessionComboBox = new JComboBox<>();

        LogoutButton = new JButton();

        jSeparator1 = new JSeparator();

        InitiatorNameLabel = new JLabel();

        SessionStatusLabel = new JLabel();

        ISIDLabel = new JLabel();

        ISIDQualifierLabel = new JLabel();

        TSIHLabel = new JLabel();

        TSIH_Field = new JLabel();

        isBootCheckBox = new JCheckBox();

        SessionStatusText = new JLabel();

        InitiatorNameText = new JTextField();

        // The panel keeps a width of 850 at every size and may grow in height only from 750 to
        // 800.
        setMaximumSize(new Dimension(850, 800));
        setMinimumSize(new Dimension(850, 750));
        setPreferredSize(new Dimension(850, 750));

        jPanel1.setBorder(BorderFactory.createTitledBorder("Connection Information"));

        jPanel2.setBorder(BorderFactory.createTitledBorder("Connection Negotiated Login Properties"));

        AuthMethodLabel.setText("Authentication Method:");

        HeaderDigestLabel.setText("Header Digest:");

        DataDigestLabel.setText("Data Digest:");

        AuthMethodText.setText("None");

        HeaderDigestText.setText("None");

        DataDigestText.setText("None");

        MaxRcvSegmentLenLabel.setText("MaxRecvDataSegmentLength:");

        TCPMSSLabel.setText("TCPMSS:");

        TCPMSSText.setText("N/A");

        MaxRcvSegmentLenText.setText("N/A");    

        // Lays out the connection login-properties box: three caption/value pairs on the left and
        // two on the right. This box is later nested inside jPanel1.
        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addGap(27, 27, 27)
                .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(DataDigestLabel, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                    .addComponent(AuthMethodLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                    .addComponent(HeaderDigestLabel, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(jPanel2Layout.createSequentialGroup()
                        .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                            .addComponent(HeaderDigestText)
                            .addComponent(AuthMethodText, GroupLayout.PREFERRED_SIZE, 102, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                            .addComponent(MaxRcvSegmentLenLabel)
                            .addComponent(TCPMSSLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                        .addGap(24, 24, 24)
                        .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                            .addComponent(TCPMSSText)
                            .addComponent(MaxRcvSegmentLenText)))
                    .addComponent(DataDigestText))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // linkSize gives the listed components one shared width, so the value columns stay aligned
        // whatever text each one holds.
        jPanel2Layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {DataDigestText, HeaderDigestText});
        jPanel2Layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {AuthMethodLabel, DataDigestLabel, HeaderDigestLabel});

        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(MaxRcvSegmentLenLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(AuthMethodLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(AuthMethodText, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(MaxRcvSegmentLenText, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(HeaderDigestLabel)
                    .addComponent(HeaderDigestText, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                    .addComponent(TCPMSSLabel, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
                    .addComponent(TCPMSSText))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(DataDigestLabel)
                    .addComponent(DataDigestText, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        // Makes the linked components share a common height, so each caption row lines up with its
        // value row.
        jPanel2Layout.linkSize(SwingConstants.VERTICAL, new Component[] {AuthMethodLabel, DataDigestLabel, HeaderDigestLabel});
        jPanel2Layout.linkSize(SwingConstants.VERTICAL, new Component[] {MaxRcvSegmentLenLabel, TCPMSSLabel});
        jPanel2Layout.linkSize(SwingConstants.VERTICAL, new Component[] {MaxRcvSegmentLenText, TCPMSSText});

        ConnectionIdLabel.setText("iSCSI Connection ID:");

        ConnectionIdText.setText("N/A");

        // A single-column grid of six rows. The label panel and the field panel below add their
        // children in the same order, so row i of one lines up with row i of the other.
        addressLabelPanel.setLayout(new GridLayout(6, 1));

        SourceIpAddressLabel.setText("Source IP Address:");
        addressLabelPanel.add(SourceIpAddressLabel);

        SourcePortLabel.setText("Source Port:");
        addressLabelPanel.add(SourcePortLabel);

        DestIpAddressLabel.setText("Destination IP Address:");
        addressLabelPanel.add(DestIpAddressLabel);

        DestinationPortLabel.setText("Destination Port:");
        addressLabelPanel.add(DestinationPortLabel);

        RedirectedIpAddressLabel.setText("Redirected Destination:");
        addressLabelPanel.add(RedirectedIpAddressLabel);

        RedirectedDestinationPortLabel.setText("Redirected Destination Port: ");
        addressLabelPanel.add(RedirectedDestinationPortLabel);

        // Same 6-by-1 grid as addressLabelPanel. Adding a row to one panel means adding the
        // matching row to the other and raising both row counts.
        addressFieldPanel.setLayout(new GridLayout(6, 1));

        SourceIpAddressText.setText("unavailable");
        addressFieldPanel.add(SourceIpAddressText);

        SourcePortText.setText("N/A");
        addressFieldPanel.add(SourcePortText);

        DestIpAddressText.setText("unavailable");
        addressFieldPanel.add(DestIpAddressText);

        DestinationPortText.setText("N/A");
        addressFieldPanel.add(DestinationPortText);

        RedirectedIpAddressText.setText("unavailable");
        addressFieldPanel.add(RedirectedIpAddressText);

        RedirectedDestinationPortText.setText("N/A");
        addressFieldPanel.add(RedirectedDestinationPortText);

        ConnectionStatusLabel.setText("Status:");
 

        ConnectionStatusText.setText("Status text");

        // Top row holds the connection ID and status, the middle holds the two address grids side
        // by side, and the bottom holds jPanel2.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(18, 18, 18)
                        .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING, false)
                            .addComponent(addressLabelPanel, GroupLayout.DEFAULT_SIZE, 195, Short.MAX_VALUE)
                            .addComponent(ConnectionIdLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
					        .addGroup(jPanel1Layout.createSequentialGroup()
					            .addComponent(ConnectionIdText, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
					            .addGap(80, 80, 80)
					            .addComponent(ConnectionStatusLabel, GroupLayout.PREFERRED_SIZE, 64, GroupLayout.PREFERRED_SIZE)
					            .addPreferredGap(ComponentPlacement.UNRELATED)
					            .addComponent(ConnectionStatusText, GroupLayout.PREFERRED_SIZE, 97, GroupLayout.PREFERRED_SIZE))
                        	.addComponent(addressFieldPanel, GroupLayout.PREFERRED_SIZE, 536, GroupLayout.PREFERRED_SIZE))
                        .addGap(0, 6, Short.MAX_VALUE))
                        
                        
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addGap(1, 1, 1))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(11, 11, 11)
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(ConnectionIdText)
                    .addComponent(ConnectionIdLabel, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ConnectionStatusLabel)
		    		.addComponent(ConnectionStatusText))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(addressLabelPanel, GroupLayout.DEFAULT_SIZE, 137, Short.MAX_VALUE)
                    .addComponent(addressFieldPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        jPanel1Layout.linkSize(SwingConstants.VERTICAL, new Component[] {ConnectionIdLabel, ConnectionIdText});

        // Alt+C triggers Close. The handler disposes the owning template's dialog rather than this
        // panel.
        CloseButton.setMnemonic('C');
        CloseButton.setText("Close");
        CloseButton.setFocusCycleRoot(true);
        CloseButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                CloseButtonActionPerformed(evt);
            }
        });

        // Lays out the session login options as two caption/value column pairs, with five or six
        // rows per side.
        jPanel3.setBorder(BorderFactory.createTitledBorder("Session Negotiated Login Options"));

        ImmediateDataLabel.setText("Immediate Data:");

        InitialR2TLabel.setText("Initial R2T:");

        MaxConnectionsLabel.setText("Max Connections:");

        MaxOutstandingR2TLabel.setText("MaxOutstandingR2T:");

        FirstBurstLengthLabel.setText("FirstBurstLength:");

        MaxBurstLengthLabel.setText("MaxBurstLength:");

        InitialR2TText.setText("N/A");

        ImmediateDataText.setText("N/A");

        MaxConnectionsText.setText("N/A");

        MaxOutstandingR2TText.setText("N/A");

        FirstBurstLengthText.setText("N/A");

        MaxBurstLengthText.setText("N/A");

        DefaultTimeToWaitLabel.setText("DefaultTimeToWait:");

        DefaultTimeToRetainLabel.setText("DefaultTimeToRetain:");

        ErrorRecoveryLabel.setText("ErrorRecoveryLevel:");

        DataPDUInOrderLabel.setText("DataPDUInOrder:");

        DataSequenceLabel.setText("DataSequenceInOrder:");

        DefaultTimeToWaitText.setText("N/A");

        DefaultTimeToRetainText.setText("N/A");

        ErrorRecoveryLevelText.setText("N/A");

        DataPDUInOrderText.setText("N/A");

        DataSequenceLabelInOrderText.setText("N/A");

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addGap(20, 20, 20)
                .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(FirstBurstLengthLabel)
                    .addComponent(MaxBurstLengthLabel)
                    .addComponent(MaxOutstandingR2TLabel)
                    .addComponent(MaxConnectionsLabel)
                    .addComponent(ImmediateDataLabel)
                    .addComponent(InitialR2TLabel, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(InitialR2TText)
                    .addComponent(ImmediateDataText)
                    .addComponent(MaxConnectionsText, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(MaxOutstandingR2TText, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                    .addComponent(FirstBurstLengthText, GroupLayout.PREFERRED_SIZE, 53, GroupLayout.PREFERRED_SIZE)
                    .addComponent(MaxBurstLengthText))
                .addGap(6, 6, 6)
                .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(DataSequenceLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                    .addComponent(DataPDUInOrderLabel)
                    .addComponent(ErrorRecoveryLabel)
                    .addComponent(DefaultTimeToRetainLabel)
                    .addComponent(DefaultTimeToWaitLabel, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(DefaultTimeToRetainText, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ErrorRecoveryLevelText, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(DataPDUInOrderText)
                    .addComponent(DataSequenceLabelInOrderText, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                    .addComponent(DefaultTimeToWaitText, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addGap(25, 25, 25)
                .addGroup(jPanel3Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(DefaultTimeToWaitLabel)
                    .addComponent(DefaultTimeToWaitText)
                    .addComponent(InitialR2TLabel)
                    .addComponent(InitialR2TText))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(jPanel3Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(ImmediateDataText)
                        .addComponent(ImmediateDataLabel))
                    .addGroup(jPanel3Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(DefaultTimeToRetainLabel)
                        .addComponent(DefaultTimeToRetainText)))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(jPanel3Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(MaxConnectionsText)
                        .addComponent(MaxConnectionsLabel))
                    .addGroup(jPanel3Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(ErrorRecoveryLabel)
                        .addComponent(ErrorRecoveryLevelText)))
                .addGap(12, 12, 12)
                .addGroup(jPanel3Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(DataPDUInOrderLabel)
                    .addComponent(DataPDUInOrderText)
                    .addComponent(MaxOutstandingR2TLabel)
		    		.addComponent(MaxOutstandingR2TText, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(jPanel3Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(DataSequenceLabel)
                    .addComponent(DataSequenceLabelInOrderText)
                    .addComponent(FirstBurstLengthLabel)
		    		.addComponent(FirstBurstLengthText))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(jPanel3Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(MaxBurstLengthLabel)
		    		.addComponent(MaxBurstLengthText))
                .addGap(14, 14, 14))
        );

        // Statistics box with one caption column and one value column; the three octet and PDU
        // values are linked to a common width below.
        jPanel4.setBorder(BorderFactory.createTitledBorder("Session Statistics"));

        RcvDataOctetsLabel.setText("Recv Data Octets:");

        CorrectionTimeoutsLabel.setText("Connection Timeouts:");

        SessionTargetAliasLabel.setText("Session Target Alias:");

        DigestErrorsLabel.setText("Digest Errors :");

        SessionDirectionLabel.setText("Session Direction:");

        XmtDataOctetsLabel.setText("Xmt Data Octets :");

        ResponsePDULabel.setText("Response PDU's :");

        CmdPDULabel.setText("Cmd PDU's :");

        SessionDirectionText.setText("N/A");

        CmdPDUText.setText("N/A");

        ResponsePDUText.setText("N/A");

        XmtDataOctetsText.setText("N/A");

        RcvDataOctetsText.setText("N/A");

        DigestErrorsText.setText("N/A");

        CorrectionTimeoutsText.setText("N/A");

        SessionTargetAliasText.setHorizontalAlignment(SwingConstants.RIGHT);
        SessionTargetAliasText.setText("N/A");

        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
            jPanel4Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel4Layout.createSequentialGroup()
                .addGap(21, 21, 21)
                .addGroup(jPanel4Layout.createParallelGroup(Alignment.LEADING, false)
                    .addComponent(CorrectionTimeoutsLabel, GroupLayout.DEFAULT_SIZE, 151, Short.MAX_VALUE)
                    .addComponent(SessionTargetAliasLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(DigestErrorsLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(RcvDataOctetsLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(XmtDataOctetsLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(ResponsePDULabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(CmdPDULabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(SessionDirectionLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel4Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(SessionTargetAliasText, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(CorrectionTimeoutsText, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(DigestErrorsText, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(CmdPDUText, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		    		.addComponent(SessionDirectionText, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			    	.addGroup(jPanel4Layout.createSequentialGroup()
		    			.addGroup(jPanel4Layout.createParallelGroup(Alignment.LEADING)
				        	.addComponent(ResponsePDUText)
				        	.addComponent(XmtDataOctetsText)
    						.addComponent(RcvDataOctetsText))
			        .addGap(0, 0, Short.MAX_VALUE)
			        ))
                .addContainerGap())
				);

        		jPanel4Layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {RcvDataOctetsText, ResponsePDUText, XmtDataOctetsText});


        jPanel4Layout.setVerticalGroup(
            jPanel4Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel4Layout.createSequentialGroup()
                .addGroup(jPanel4Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(SessionDirectionText)
                    .addComponent(SessionDirectionLabel, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel4Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(CmdPDUText)
                    .addComponent(CmdPDULabel))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel4Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(ResponsePDUText)
                    .addComponent(ResponsePDULabel))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel4Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(XmtDataOctetsText)
                    .addComponent(XmtDataOctetsLabel))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel4Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(RcvDataOctetsText)
                    .addComponent(RcvDataOctetsLabel))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel4Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(DigestErrorsText)
                    .addComponent(DigestErrorsLabel))
                .addGap(3, 3, 3)
                .addGroup(jPanel4Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(CorrectionTimeoutsText)
                    .addComponent(CorrectionTimeoutsLabel, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel4Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(SessionTargetAliasLabel)
                    .addComponent(SessionTargetAliasText, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        SessionLabel.setText("Session:");

        // Placeholder items only; both constructors replace this model with one sized to the real
        // session list.
        SessionComboBox.setModel(new DefaultComboBoxModel<>(new String[] { "0", "1", "2", "3" }));
        // Listener is attached before the constructors swap the model. Swapping does not fire item
        // events, but a later change of selection does.
        SessionComboBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                SessionComboBoxItemStateChanged(evt);
            }
        });

        LogoutButton.setMnemonic('L');
        LogoutButton.setText("Logout");
        // Clicking Logout does not pull keyboard focus onto the button.
        LogoutButton.setRequestFocusEnabled(false);
        LogoutButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                LogoutButtonActionPerformed(evt);
            }
        });

        InitiatorNameLabel.setText("Initiator Name :");
	
        SessionStatusLabel.setText("Status:");

        // Initial text combines caption and placeholder; updateIscsiTargetSessionInfo overwrites
        // it with the hex ISID.
        ISIDLabel.setText("ISID:   N/A");

        ISIDQualifierLabel.setText("ISIDQualifier:   N/A"); 

        TSIHLabel.setText("TSIH:");
   
        // Placeholder until updateIscsiTargetSessionInfo writes the TSIH or "N/A".
        TSIH_Field.setText("TSIH #");
        
        isBootCheckBox.setText("Boot Enabled");
        // An ActionListener, not an ItemListener, so the programmatic setSelected calls in
        // updateIscsiTargetSessionInfo do not send a boot-state change; only user clicks do.
        isBootCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                isBootCheckBoxActionPerformed(evt);
            }
        });

        SessionStatusText.setText("unknown");

        // Non-editable and non-opaque so the field reads like a label while keeping selectable
        // text.
        InitiatorNameText.setEditable(false);
        InitiatorNameText.setText("Initiator Name");
        InitiatorNameText.setCaretPosition(0);
        InitiatorNameText.setOpaque(false);
        InitiatorNameText.setScrollOffset(0);

        // Top-level layout from top to bottom: the session selector with Logout, a separator, the
        // initiator/status/ID rows with the boot checkbox, the login-options and statistics boxes
        // side by side, the connection box, then Close.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(22, 22, 22)
                .addGroup(layout.createParallelGroup(Alignment.TRAILING, false)
                    .addGroup(Alignment.LEADING, layout.createSequentialGroup()
                        .addComponent(SessionLabel)
                        .addGap(18, 18, 18)
                        .addComponent(SessionComboBox, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                		.addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)  
                        .addComponent(LogoutButton, GroupLayout.PREFERRED_SIZE, 147, GroupLayout.PREFERRED_SIZE)
			            .addGap(27, 27, 27))
                    .addGroup(layout.createSequentialGroup()
			            .addGroup(layout.createParallelGroup(Alignment.TRAILING)
			              .addComponent(CloseButton, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
	                      .addGroup(layout.createParallelGroup(Alignment.TRAILING)				               				
				               .addGroup(layout.createSequentialGroup()
    				               .addGroup(layout.createParallelGroup(Alignment.LEADING, false)
    						               .addGroup(layout.createSequentialGroup()
    							                   .addComponent(InitiatorNameLabel)
    							                   .addPreferredGap(ComponentPlacement.UNRELATED)
    							                   .addComponent(InitiatorNameText, GroupLayout.PREFERRED_SIZE, 353, GroupLayout.PREFERRED_SIZE))
    						               .addGroup(layout.createSequentialGroup()
    							                   .addComponent(SessionStatusLabel, GroupLayout.PREFERRED_SIZE, 57, GroupLayout.PREFERRED_SIZE)
    							                   .addPreferredGap(ComponentPlacement.RELATED)
    							                   .addComponent(SessionStatusText, GroupLayout.PREFERRED_SIZE, 251, GroupLayout.PREFERRED_SIZE)
    							                   .addPreferredGap(ComponentPlacement.UNRELATED)
    							                   .addComponent(ISIDLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                            .addComponent(jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                           .addGroup(layout.createParallelGroup(Alignment.LEADING)
                               .addGroup(layout.createSequentialGroup()
                               .addGap(27, 27, 27)
                               .addComponent(ISIDQualifierLabel, GroupLayout.PREFERRED_SIZE, 153, GroupLayout.PREFERRED_SIZE)
                               .addPreferredGap(ComponentPlacement.UNRELATED)
                               .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                   .addComponent(isBootCheckBox)
                                   .addGroup(layout.createSequentialGroup()
                                       .addComponent(TSIHLabel, GroupLayout.PREFERRED_SIZE, 41, GroupLayout.PREFERRED_SIZE)
                                       .addPreferredGap(ComponentPlacement.RELATED)
                                       .addComponent(TSIH_Field)))) 
                               .addGroup(layout.createSequentialGroup()
                        		   .addGap(18 ,18, 18)
                        		   .addComponent(jPanel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))			   					   					   
               				   ))   				   				   
                    .addComponent(jSeparator1, Alignment.LEADING)
                    .addComponent(jPanel1, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addGap(13, 13, 13)))
                .addContainerGap(41, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(21, 21, 21)
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(LogoutButton)                    
                    .addComponent(SessionComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(SessionLabel, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(jSeparator1, GroupLayout.PREFERRED_SIZE, 6, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(InitiatorNameLabel) 
                    .addComponent(isBootCheckBox)
                    .addComponent(InitiatorNameText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(SessionStatusLabel, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                            .addComponent(ISIDQualifierLabel)
                            .addComponent(ISIDLabel, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                            .addComponent(TSIHLabel)
                            .addComponent(TSIH_Field))
                    .addGroup(layout.createSequentialGroup()
                    	.addGap(2, 2, 2)
                    	.addComponent(SessionStatusText, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(Alignment.LEADING, false)
                        .addComponent(jPanel3, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jPanel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGap(12, 12, 12)
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)  
                .addGap(18, 18, 18)
                .addComponent(CloseButton)
                .addGap(0, 30, Short.MAX_VALUE))
        );
        // Keeps the paired rows and the two buttons at matching heights.
        layout.linkSize(SwingConstants.VERTICAL, new Component[] {InitiatorNameLabel, SessionStatusLabel});
        layout.linkSize(SwingConstants.VERTICAL, new Component[] {ISIDLabel, ISIDQualifierLabel});
        layout.linkSize(SwingConstants.VERTICAL, new Component[] {CloseButton, LogoutButton});

        }// </editor-fold>

        /**
         * Each constructor sets exactly one template, so exactly one of these dispose calls runs.
         */
        private void CloseButtonActionPerformed(ActionEvent evt) {
                if (iscsiTargetDiscoveryTemplate != null) {
                    iscsiTargetDiscoveryTemplate.dialogDispose();
                }
                if (iscsiTargetInfoTemplate != null) {
                    iscsiTargetInfoTemplate.dialogDispose();
                }
        }

    private void SessionComboBoxItemStateChanged(ItemEvent evt) {
                
        // A change of selection sends a DESELECTED event for the old item and a SELECTED event for
        // the new one. Acting only on SELECTED fetches the session once per change.
        if ( evt.getStateChange() == ItemEvent.SELECTED )  {
            setCursor(waitCursor);

            // Fetches the session at the chosen index into a new iscsiSessionInfo; any non-zero
            // status counts as failure.
            if (getSessionInfo(SessionComboBox.getSelectedIndex()) != 0) {

                JOptionPane.showMessageDialog(
                    this,
                    "Error, unable to retrieve session info for this target.",
                    "Get Target Session Info",
                    JOptionPane.ERROR_MESSAGE);
                // On failure every value label shows a placeholder instead of stale data from the
                // previous session.
                setGuiControlsToUnavailable();
            } else {
                updateUi();
            }
            setCursor(defaultCursor);
        }
    }

    /**
     * Logs out, or closes or removes, the session now in iscsiSessionInfo, then reloads the list
     * and redraws or closes the dialog. A non-zero logout status shows an error and leaves the
     * panel as it was.
     */
    private void LogoutButtonActionPerformed(ActionEvent evt) {

        new IscsiTargetListEntry(targetName);
        iscsiSessionInfo.setTargetName(targetName);

        int resp = JOptionPane.YES_OPTION;
        
        // The button text is set by updateIscsiTargetSessionInfo: only an open session reads
        // "Logout" and needs confirmation, while "Close Session" and "Remove Session" proceed at
        // once with resp still YES_OPTION.
        if (LogoutButton.getText().contains("Logout")) {        

            resp = JOptionPane.showConfirmDialog(this, TARGET_LOGOUT_WARNING, 
                "Target Logout Warning",
                JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE);
          
        }

        if (resp == JOptionPane.YES_OPTION) {   
            
            setCursor(waitCursor);
            
            // delay Cursor for 100 milliseconds to allow other events to process,
            // and to ensure Wait Cursor is displayed
            try { Thread.sleep(100); } catch (InterruptedException e) {};

            setCursor(waitCursor);

            // First attempt uses the session's own ID and ID type as they came from getSessionInfo
            // or the template.
            int status = rmapi.RmIscsiTargetLogout(proxyAddr, mac, iscsiSessionInfo);
            // retry the logout addressing the session by its ISID qualifier and destination address
            if (status != 0 && iscsiSessionInfo.getSessionIdType() == 0) {
                // These changes stay on iscsiSessionInfo. If the retry also fails and the user
                // clicks again, the ID type is already 1, so no second retry is made.
                iscsiSessionInfo.setSessionIdType(1);
                iscsiSessionInfo.setSessionId(iscsiSessionInfo.getISIDQualifier());
                iscsiSessionInfo.tcpIpInfo.setTcpPort(iscsiSessionInfo.iscsiConnectionInfo.Destination.getTcpPort());
                // Copies all 16 address bytes, enough for an IPv6 address, from the connection's
                // destination into the session's addressing info.
                for(int i=0; i<16; i++) {
                    iscsiSessionInfo.tcpIpInfo.setIpAddrByte(i, iscsiSessionInfo.iscsiConnectionInfo.Destination.getIpAddrByte(i));
                }
                status = rmapi.RmIscsiTargetLogout(proxyAddr, mac, iscsiSessionInfo);
            }
            // A 0 status from either attempt counts as a completed logout.
            if (status == 0) {
                // update the target's discovery state, then reload the session list

                rmapi.RmDirectedDiscoveryUpdate(new Wwn(mac.getMac()), 2);

                // Pauses half a second after the discovery update before the session list is read
                // back.
                try { Thread.sleep(500); } catch (InterruptedException e) {};

                // Replaces iscsiSessionList with a new list filled by rmapi; a non-zero status
                // blanks the panel.
                status = getSessionList();
                if (status != 0) {

                    JOptionPane.showMessageDialog(
                        this,
                        "Error, unable to retrieve session list for this target.",
                        "Get Target Session List",
                        JOptionPane.ERROR_MESSAGE);
                    setGuiControlsToUnavailable();
                } else {

                    // An empty list means the last session was logged out, so the owner's controls
                    // are updated and its dialog is closed.
                    if (iscsiSessionList.getSize() == 0) {

                        JOptionPane.showMessageDialog(
                            this,
                            "No more sessions currently open with this target",
                            "Get Target Session List",
                            JOptionPane.INFORMATION_MESSAGE);

                        // The discovery owner marks the target as not connected, disables
                        // Sessions, and enables Remove Target and Login before closing.
                        if (iscsiTargetDiscoveryTemplate != null) {
                            iscsiTargetDiscoveryTemplate.changeTargetStatus();
                            iscsiTargetDiscoveryTemplate.target.setConnected((byte)0);
                            iscsiTargetDiscoveryTemplate.SessionsButton.setEnabled(false);
                            iscsiTargetDiscoveryTemplate.RemoveTargetButton.setEnabled(true);
                            iscsiTargetDiscoveryTemplate.TargetLoginButton.setEnabled(true);
                            iscsiTargetDiscoveryTemplate.dialogDispose();
                        }
                        if (iscsiTargetInfoTemplate != null) {
                            iscsiTargetInfoTemplate.SessionsButton.setEnabled(false);
                            iscsiTargetInfoTemplate.dialogDispose();     
                        }
                        // Returns at once, since the owning dialog has just been disposed.
                        return;
                    }
                    else {
                        // Runs against the old model. If index 0 was not already selected, the
                        // item listener fires and fetches session 0 from the newly loaded list,
                        // before the explicit fetch below.
                        SessionComboBox.setSelectedIndex(0);
                        String[] sessions = new String[iscsiSessionList.getSize()];
                        for(int i=0; i<iscsiSessionList.getSize(); i++) {
                            sessions[i] = Integer.toString(i);
                        }
                        // Rebuilt from the new list size; for example, 3 sessions before a logout
                        // and 2 after leaves only "0" and "1".
                        SessionComboBox.setModel(new DefaultComboBoxModel<>(sessions));

                        // Loads session 0 so the panel matches the combo box, which the new model
                        // has set to its first item.
                        if (getSessionInfo(0) != 0) {

                            JOptionPane.showMessageDialog(
                                this,
                                "Error, unable to retrieve session info for this target.",
                                "Get Target Session Info",
                                JOptionPane.ERROR_MESSAGE);
                            setGuiControlsToUnavailable();
                        } else {
                            updateUi();
                        }
                    }
                }
            } else {
                String errMsg;
                // Only status 146 is turned into text through Error.hbaErrorToString; every other
                // non-zero status shows the generic logout failure text.
                if(status == 146) {
                    errMsg = Error.hbaErrorToString(status, null);
                } else {
                    errMsg = TARGET_LOGOUT_FAILED;
                }
                JOptionPane.showMessageDialog(this, errMsg, "Target Logout",
                    JOptionPane.ERROR_MESSAGE);
            }
            setCursor(defaultCursor);
        }
    }
   
    /**
     * Sends the checkbox's new state for the shown session. The panel does not reread the session
     * afterwards, so the checkbox shows what the user clicked.
     */
    private void isBootCheckBoxActionPerformed(ActionEvent evt) {
        
        int state;
        
        // 2 when boot is enabled, 1 when disabled
        if (isBootCheckBox.isSelected())
            state = 2;
        else
            state = 1;
        
        // The state travels wrapped in a GenericInt: 2 for a ticked box, 1 for a cleared one.
        GenericInt dialogParam = new GenericInt(state);
        rmapi.RmIscsiSetSessionBootState(proxyAddr, mac, iscsiSessionInfo, dialogParam);
    }

    /**
     * Replaces the list field before the call, so the field holds the new list even when the
     * returned status is non-zero.
     */
    public int getSessionList() {

        iscsiSessionList  = new IscsiSessionList(targetName);
        return rmapi.RmIscsiGetSessionList(proxyAddr, mac, iscsiSessionList);
    }
    
    /**
     * Builds the request from list entry index and stores the reply in a new iscsiSessionInfo.
     * Index must be a valid position in iscsiSessionList; the combo box guarantees this when both
     * were built from the same list.
     */
    public int getSessionInfo(int index) {

        iscsiSessionInfo = new IscsiSessionInfo();
        iscsiSessionInfo.setTargetName(targetName);

        // The session ID, ID type and address in the request entry are all copied from the list
        // entry at index.
        iscsiSessionListEntry = new IscsiSessionListEntry(iscsiSessionList.getEntry(index).getSessionId(), iscsiSessionList.getEntry(index).getSessionIdType(), iscsiSessionList.getEntry(index).getSessionIdIpAddr());
        int status = rmapi.RmIscsiGetSessionInfo(proxyAddr, mac, iscsiSessionListEntry, iscsiSessionInfo);

        // Applied after the remote call, so the address, ID type and ID come from the list entry
        // even if the reply set them differently. The logout handler relies on these values to
        // address the session.
        iscsiSessionInfo.tcpIpInfo.setEqual(iscsiSessionList.getEntry(index).getSessionIdIpAddr());
        iscsiSessionInfo.setSessionIdType(iscsiSessionList.getEntry(index).getSessionIdType());
        iscsiSessionInfo.setSessionId(iscsiSessionList.getEntry(index).getSessionId()); 

        return status;
    }

    /**
     * Redraws every section from iscsiSessionInfo. It reads only local fields and makes no remote
     * call, so it can run whenever the info object changes.
     */
    private void updateUi() {
        screenUpdateInProgress = true;

        // An unsupported boot value hides the checkbox. Any other value shows it, and read-only
        // mode keeps it disabled.
        if (iscsiSessionInfo.getIScsiBoot() == ISCSI_BOOT_SESSION_UNSUPPORTED) {
            isBootCheckBox.setEnabled(false);
            isBootCheckBox.setVisible(false);
        } else {
            isBootCheckBox.setEnabled(!hbanyware.isReadOnly());
            isBootCheckBox.setVisible(true);
        }

        updateIscsiTargetSessionInfo();
        updateIscsiConnectionInfo();
        updateIscsiSessionNegotiatedLoginOptions();
        updateIscsiConnNegotiatedLoginOptions();
        updateIscsiSessionStatistics();
	
        screenUpdateInProgress = false;
    }
	
    /**
     * Copies source, destination and redirected addresses and ports from the session's connection
     * info into the address grid.
     */
    public void updateIscsiConnectionInfo()
    {   
       	SourceIpAddressText.setText(iscsiSessionInfo.iscsiConnectionInfo.Source.getIpAddrString());
	DestIpAddressText.setText(iscsiSessionInfo.iscsiConnectionInfo.Destination.getIpAddrString());
	RedirectedIpAddressText.setText(iscsiSessionInfo.iscsiConnectionInfo.RedirectedDestination.getIpAddrString());
	SourcePortText.setText(Integer.toString(iscsiSessionInfo.iscsiConnectionInfo.Source.getTcpPort()));
	DestinationPortText.setText(Integer.toString(iscsiSessionInfo.iscsiConnectionInfo.Destination.getTcpPort())); 
	RedirectedDestinationPortText.setText(Integer.toString(iscsiSessionInfo.iscsiConnectionInfo.RedirectedDestination.getTcpPort()));
         
	// Shown through Long.toString, so the connection ID value is widened to a long before display.
	ConnectionIdText.setText(Long.toString(iscsiSessionInfo.iscsiConnectionInfo.getISCSIConnectionID()));
    
        // 0 shows "Connected", 1 shows "Unconnected", and every other code shows "Unknown".
        int iscsiConnStatus = iscsiSessionInfo.iscsiConnectionInfo.getConnectionStatus();        
        if (iscsiConnStatus == ISCSI_CONNECTION_LOGGED_IN)
            ConnectionStatusText.setText("Connected");
        else if (iscsiConnStatus == ISCSI_CONNECTION_CLOSED)
            ConnectionStatusText.setText("Unconnected");
        else
            ConnectionStatusText.setText("Unknown");      
    }
	
    /**
     * Maps the authentication code to text: 1 is "One-way CHAP", 2 is "Mutual CHAP", and any other
     * value is "None". Each digest shows "CRC32C" only for 1 and "None" otherwise.
     */
    public void updateIscsiConnNegotiatedLoginOptions()
    {
        if (iscsiSessionInfo.iscsiConnectionInfo.iscsiConnNegotiatedLoginOptions.getAuthenticationMethod() == 1)
            AuthMethodText.setText("One-way CHAP");
        else if (iscsiSessionInfo.iscsiConnectionInfo.iscsiConnNegotiatedLoginOptions.getAuthenticationMethod() == 2)
            AuthMethodText.setText("Mutual CHAP");
        else
            AuthMethodText.setText("None");

        if (iscsiSessionInfo.iscsiConnectionInfo.iscsiConnNegotiatedLoginOptions.getHeaderDigest() == 1)
            HeaderDigestText.setText("CRC32C");
        else
            HeaderDigestText.setText("None");
		
        if (iscsiSessionInfo.iscsiConnectionInfo.iscsiConnNegotiatedLoginOptions.getDataDigest() == 1)
            DataDigestText.setText("CRC32C");      
        else
            DataDigestText.setText("None");
							
        // TCPMSS and MaxRecvDataSegmentLength are shown as plain decimal numbers.
        int tcpmss = iscsiSessionInfo.iscsiConnectionInfo.iscsiConnNegotiatedLoginOptions.getTCPMSS();
        TCPMSSText.setText(Integer.toString(tcpmss));
    		
        int maxRecvDataSegmentLength = iscsiSessionInfo.iscsiConnectionInfo.iscsiConnNegotiatedLoginOptions.getMaxRecvDataSegmentLength();
        MaxRcvSegmentLenText.setText(Integer.toString(maxRecvDataSegmentLength));        	    
    }
    
    /**
     * Fills the session login-option labels. InitialR2T and ImmediateData show "No" for 0 and
     * "Yes" for any other value; the remaining options are shown as raw numbers.
     */
    public void updateIscsiSessionNegotiatedLoginOptions()
    {
        int maxConnections = iscsiSessionInfo.iscsiSessionNegotiatedLoginOptions.getMaxConnections();
        MaxConnectionsText.setText(Integer.toString(maxConnections));
 	
        if (iscsiSessionInfo.iscsiSessionNegotiatedLoginOptions.getInitialR2T() == 0)
            InitialR2TText.setText("No");
        else
            InitialR2TText.setText("Yes");

        if (iscsiSessionInfo.iscsiSessionNegotiatedLoginOptions.getImmediateData() == 0)
            ImmediateDataText.setText("No");
        else
            ImmediateDataText.setText("Yes");

        // FirstBurstLength does not apply when InitialR2T is Yes and ImmediateData is No
        if (iscsiSessionInfo.iscsiSessionNegotiatedLoginOptions.getInitialR2T() == 1 && iscsiSessionInfo.iscsiSessionNegotiatedLoginOptions.getImmediateData() == 0) {
        	FirstBurstLengthText.setText("N/A");
        } else {
        	// Reached whenever the N/A rule above does not hold; for example InitialR2T 1 with
        	// ImmediateData 1 shows the number, as does InitialR2T 0 with either ImmediateData
        	// value.
        	int firstBurstLength = iscsiSessionInfo.iscsiSessionNegotiatedLoginOptions.getFirstBurstLength();
        	FirstBurstLengthText.setText(Integer.toString(firstBurstLength));
	    }

        int maxOutstandingR2T = iscsiSessionInfo.iscsiSessionNegotiatedLoginOptions.getMaxOutstandingR2T();
        MaxOutstandingR2TText.setText(Integer.toString(maxOutstandingR2T));

        int maxBurstLength = iscsiSessionInfo.iscsiSessionNegotiatedLoginOptions.getMaxBurstLength();
        MaxBurstLengthText.setText(Integer.toString(maxBurstLength));

        int defaultTime2Wait = iscsiSessionInfo.iscsiSessionNegotiatedLoginOptions.getDefaultTime2Wait();
        DefaultTimeToWaitText.setText(Integer.toString(defaultTime2Wait));

        int defaultTime2Retain = iscsiSessionInfo.iscsiSessionNegotiatedLoginOptions.getDefaultTime2Retain();
        DefaultTimeToRetainText.setText(Integer.toString(defaultTime2Retain));

        int errorRecoveryLevel = iscsiSessionInfo.iscsiSessionNegotiatedLoginOptions.getErrorRecoveryLevel();
        ErrorRecoveryLevelText.setText(Integer.toString(errorRecoveryLevel));

        int dataPDUInOrder = iscsiSessionInfo.iscsiSessionNegotiatedLoginOptions.getDataPDUInOrder();
        DataPDUInOrderText.setText(Integer.toString(dataPDUInOrder));
	        
        int dataSequenceInOrder = iscsiSessionInfo.iscsiSessionNegotiatedLoginOptions.getDataSequenceInOrder();
        DataSequenceLabelInOrderText.setText(Integer.toString(dataSequenceInOrder)); 
    }

    /**
     * Reads the 32 bits of l as an unsigned number: the low 24 bits plus the top byte times
     * 0x1000000. For l = -1 that gives 16777215 + 255 × 16777216 = 4294967295; a non-negative l
     * comes back unchanged.
     */
    public long convertToLong(int l)
    {
        BigInteger high = BigInteger.valueOf((l & 0x00FFFFFF));
        high=BigInteger.valueOf((l>>24)&0xFF).multiply(BigInteger.valueOf(0x1000000)).add(high);
        return high.longValue();	
    }
    
    /**
     * Shows the session statistics. Each counter passes through convertToLong, so a counter whose
     * top bit is set appears as a large positive number, not a negative one.
     */
    public void updateIscsiSessionStatistics()
    {
        if (iscsiSessionInfo.iscsiSessionStatistics.getSessionDirection() == ISCSI_SESSION_DIRECTION_INBOUND)
            SessionDirectionText.setText("Inbound");
        else
            SessionDirectionText.setText("Outbound");
		
        // For example, a command-PDU count that reads as -2 as an int is shown as 4294967294.
        long cmdPdus = convertToLong(iscsiSessionInfo.iscsiSessionStatistics.getCmdPdus());
        CmdPDUText.setText(Long.toString(cmdPdus));
		
        long rspPdus = convertToLong(iscsiSessionInfo.iscsiSessionStatistics.getRspPdus());
        ResponsePDUText.setText(Long.toString(rspPdus));

        long txDataOctets = convertToLong(iscsiSessionInfo.iscsiSessionStatistics.getTxDataOctetsHigh());
        XmtDataOctetsText.setText(Long.toString(txDataOctets));
	
        long rxDataOctets = convertToLong(iscsiSessionInfo.iscsiSessionStatistics.getRxDataOctetsHigh());	
        RcvDataOctetsText.setText(Long.toString(rxDataOctets));
		
        long digestErrors = convertToLong(iscsiSessionInfo.iscsiSessionStatistics.getDigestErrors());
        DigestErrorsText.setText(Long.toString(digestErrors));
		
        long cxnTimeoutErrors = convertToLong(iscsiSessionInfo.iscsiSessionStatistics.getCxnTimeoutErrors());
        CorrectionTimeoutsText.setText(Long.toString(cxnTimeoutErrors));
		
        // The alias string is shown as received, with no trimming or placeholder.
        String sessionTargetAlias = iscsiSessionInfo.iscsiSessionStatistics.getSessionTargetAlias();
        SessionTargetAliasText.setText(sessionTargetAlias);		
    }
	
    /**
     * Fills the initiator name, status, TSIH, ISID and qualifier, and sets the Logout button's
     * text and the boot checkbox from iscsiSessionInfo.
     */
    public void updateIscsiTargetSessionInfo()
    {
        InitiatorNameText.setText(iscsiSessionInfo.getSessionInitiatorName());

        int sessionStatus = iscsiSessionInfo.getSessionStatus();
   
        // Default text for every status except open (Logout) and closed (Remove Session); the
        // logout handler asks for confirmation only when the text contains "Logout".
        LogoutButton.setText("Close Session");
        switch (sessionStatus) {
            case ISCSI_SESSION_OPEN:
                LogoutButton.setText("Logout");
                SessionStatusText.setText("Logged in");
                break;
            case ISCSI_SESSION_CLOSED:
                SessionStatusText.setText("Closed");
                LogoutButton.setText("Remove Session");
                break;
            case ISCSI_SESSION_LOGIN_IN_PROGRESS:
                SessionStatusText.setText("Login In-progress");
                break;
            case ISCSI_SESSION_LOGIN_FAILED:
                SessionStatusText.setText("Login failed");
                break;
            case ISCSI_SESSION_IN_RECOVERY:
                SessionStatusText.setText("In recovery");
                break;
            case ISCSI_SESSION_DELETED:
                SessionStatusText.setText("Deleted");
                break;
            case ISCSI_SESSION_UNKNOWN:
            default:
                SessionStatusText.setText("Unknown");
        }
        // Resets the caption, because setIscsiTargetSessionInfoUnavailable writes "TSIH:  N/A"
        // into this label after a failed fetch.
        TSIHLabel.setText("TSIH:");
        if (iscsiSessionInfo.getSessionTSIH() == 0)
            TSIH_Field.setText("N/A");
        else
            TSIH_Field.setText(Integer.toString(iscsiSessionInfo.getSessionTSIH()));
        // Hex in lower case with no leading zeros; an ISID of 0x1234 shows as "ISID:  0x1234", and
        // a qualifier of 255 shows as "ff".
        ISIDLabel.setText("ISID:  0x" + Long.toHexString(iscsiSessionInfo.getISID()));
        ISIDQualifierLabel.setText("ISIDQualifier:  0x" + Integer.toHexString(iscsiSessionInfo.getISIDQualifier()));
        
        // Any non-zero boot value ticks the checkbox; Logout stays enabled in both cases.
        if (iscsiSessionInfo.getIScsiBoot() == 0) {
            isBootCheckBox.setSelected(false);
            LogoutButton.setEnabled(true);                
        } else {
            isBootCheckBox.setSelected(true);
            LogoutButton.setEnabled(true);
        }
    }    

    /**
     * Called after a failed fetch. It sets the values of all five sections to placeholders.
     */
    public void setGuiControlsToUnavailable() {

        setIscsiTargetSessionInfoUnavailable();
        setIscsiSessionStatisticsUnavailable();
        setIscsiSessionNegotiatedLoginOptionsUnavailable();
        setIscsiConnNegotiatedLoginOptionsUnavailable();
        setIscsiConnectionUnavailable();
    }

    /**
     * Connection and connection-login values read "Unavailable", while the session sections below
     * use "N/A".
     */
    public void setIscsiConnectionUnavailable() {

        SourceIpAddressText.setText("Unavailable");
        DestIpAddressText.setText("Unavailable");
        RedirectedIpAddressText.setText("Unavailable");
        SourcePortText.setText("Unavailable");
        DestinationPortText.setText("Unavailable");
        RedirectedDestinationPortText.setText("Unavailable");
        ConnectionIdText.setText("Unavailable");
        ConnectionStatusText.setText("Unavailable");
    }

    public void setIscsiConnNegotiatedLoginOptionsUnavailable() {
   
        AuthMethodText.setText("Unavailable");
        HeaderDigestText.setText("Unavailable");
        DataDigestText.setText("Unavailable");
        TCPMSSText.setText("Unavailable");
        MaxRcvSegmentLenText.setText("Unavailable");
    }
    
    /**
     * Uses the same "N/A" text the widgets start with in initComponents.
     */
    public void setIscsiSessionNegotiatedLoginOptionsUnavailable() {

        MaxConnectionsText.setText("N/A");
        InitialR2TText.setText("N/A");
        ImmediateDataText.setText("N/A");
        MaxOutstandingR2TText.setText("N/A");
        FirstBurstLengthText.setText("N/A");
        MaxBurstLengthText.setText("N/A");
        DefaultTimeToWaitText.setText("N/A");
        DefaultTimeToRetainText.setText("N/A");
        ErrorRecoveryLevelText.setText("N/A");
        DataPDUInOrderText.setText("N/A");
        DataSequenceLabelInOrderText.setText("N/A");
    }
    
    public void setIscsiSessionStatisticsUnavailable() {

        CmdPDUText.setText("N/A");
        SessionDirectionText.setText("N/A");
        ResponsePDUText.setText("N/A");
        XmtDataOctetsText.setText("N/A");
        RcvDataOctetsText.setText("N/A");
        DigestErrorsText.setText("N/A");
        CorrectionTimeoutsText.setText("N/A");
        SessionTargetAliasText.setText("N/A");
    }

    /**
     * The ISID and TSIH captions carry the placeholder themselves, matching how those labels
     * combine caption and value.
     */
    public void setIscsiTargetSessionInfoUnavailable() {

        InitiatorNameText.setText("N/A");
	SessionStatusText.setText("N/A");
        TSIHLabel.setText("TSIH:  N/A");
	ISIDLabel.setText("ISID:  N/A");
    }

    /**
    * This class lets a text field have the behavior of a
    * read only, but still have a active caret (which allows
    * highlight and copying of text; also keyboard navigation).
    */
    class TextFieldCaret extends DefaultCaret
    {

        /**
         * Text field this caret was made for, kept as passed to the constructor.
         */
        JTextField textField;

        public TextFieldCaret (JTextField textField)
        {
            this.textField  = textField;
        }

        /**
         * DefaultCaret on its own shows the caret only in an editable component. Forcing it
         * visible after the default handling lets the user see where the cursor is in the
         * read-only initiator name and move it with the keyboard.
         */
        public void focusGained (FocusEvent e)
        {
            super.focusGained(e);
            setVisible(true);
        }
    }
}
