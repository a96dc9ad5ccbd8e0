/*
 * Shows an iSCSI initiator's send-target portals and discovered targets in two Swing tables, and
 * runs add, remove, refresh, login and session actions on them through RmStub calls. fillOutForm
 * must run first: it stores the mac and proxyAddr that every later rmapi call takes, captures both
 * table models, and loads both lists through updateUiList. The mouse-release handlers keep the
 * selection in only one table at a time and enable just the buttons that fit it. The add, login
 * and session buttons open modal dialogs that are handed this panel, whose public fields
 * (targetName, target, the session objects) hold the current selection when each dialog opens.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.DefaultCellEditor;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * A JPanel, so it can be placed in any container. Most widgets and working objects are public
 * fields, so code that holds the panel can read or change them directly.
 */
public class IscsiTargetDiscoveryTemplate extends javax.swing.JPanel implements java.io.Serializable  {
    private JButton AddPortalButton;
    private JButton ManAddTargetButton;
    private JButton RefreshTargetButton;
    private JButton RemovePortalButton;
    /**
     * These three buttons are public, unlike the other buttons, so code outside the class can
     * change their state. The mouse-release handlers here also enable and disable them according
     * to the selection.
     */
    public JButton RemoveTargetButton;
    public JButton SessionsButton;
    public JButton TargetLoginButton;
    private JPanel TargetPanel;
    private JPanel TargetPortalPanel;
    public JTable TargetPortalTable;
    public JTable TargetTable;
    private JPanel TopPanel;
    private JScrollPane TopPanelScrollPane;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;

    /**
     * Owner frame for every modal dialog opened here, and the source of the read-only flag checked
     * in fillOutForm. It stays null when the no-argument constructor is used.
     */
    private HBAnyware hBAnyware;
    /**
     * Handles every remote call made by this panel. Each call takes proxyAddr and mac, and every
     * check here treats a returned status of 0 as success.
     */
    private RmStub rmapi;
    /**
     * Set to this in both constructors and never reassigned.
     */
    private IscsiTargetDiscoveryTemplate iscsiTargetDiscoveryTemplate;    
    /**
     * Filled in place by RmIscsiGetTargetList. Its refresh setting is set to one of the
     * ISCSI_*_REFRESH_TARGET_LIST values just before each fetch.
     */
    public IscsiTargetList targetList;
    /**
     * First and last selected target rows, recorded on mouse release. The remove loop raises the
     * start value by one for each connected target it skips.
     */
    public int targetTableSelectedRowStart;
    public int targetTableSelectedRowEnd;

    /**
     * Portal entries loaded by RmIscsiGetSendTargetPortalList. Portal removal finds an entry by
     * address and port, never by table row number.
     */
    public IscsiIpEntityList targetPortalList;    
    /**
     * Entry for the last single-selected target row, or for the target currently being checked
     * during removal.
     */
    public IscsiTargetListEntry target;
    /**
     * Set by the portal-removal handler just before isPortalTargetConnected, which compares every
     * discovered portal against it.
     */
    public IscsiIpEntity targetPortal;
    /**
     * Replaced by getSessionList and getSessionInfo on each Target Sessions click. The sessions
     * dialog is opened only after both have succeeded.
     */
    public IscsiSessionInfo iscsiSessionInfo;
    public IscsiSessionList iscsiSessionList;
    public IscsiSessionListEntry iscsiSessionListEntry;
    
    /**
     * Captured in fillOutForm and used by updateUiList and portal removal, so both are null until
     * fillOutForm has run.
     */
    public DefaultTableModel targetPortalTableModel;
    public DefaultTableModel targetTableModel;

    /**
     * Adapter address pair passed to every rmapi call; both are null until fillOutForm.
     */
    public Mac mac;
    public Wwn proxyAddr;
    /**
     * Most recently opened modal dialog. Each open overwrites it, so dialogDispose closes only the
     * newest one.
     */
    public JDialog dialog;
    /**
     * Starts true in both constructors. It is cleared only when the user answers Yes to the
     * unconfigured-address warning, and nothing here sets it back to true.
     */
    public boolean initiatorIpConfig; // Does the Initiator have IP addresses configured
    
    /**
     * Written only through setCallStatus and read only through getCallStatus.
     */
    private int callStatus;
    /**
     * Name as read from column 0 of the selected row, possibly padded. Lookups in targetList trim
     * it, but getSessionList passes it as stored.
     */
    public String targetName;
    
    /**
     * Created only by the two-argument constructor.
     */
    private Cursor defaultCursor;
    private Cursor waitCursor;
    
    /**
     * Column, text field and editor rebuilt on each single-row selection, giving column 0 a rename
     * editor seeded with the selected name.
     */
    private TableColumn targetNameColumn;
    private JTextField targetNameTextField;  
    private DefaultCellEditor targetTableCellEditor;
    /**
     * Copied from AddPortalButton's background; DisplayTableRenderer paints unselected cells with
     * it.
     */
    private Color standardBackground;        
    
    /**
     * Selectors passed to updateUiList. Only 1 and 2 are handled there; 3 rebuilds nothing.
     */
    public static final int ISCSI_TARGET_LIST               = 1;
    public static final int ISCSI_SEND_TARGET_PORTAL_LIST   = 2;
    public static final int ISCSI_SNS_SERVER_LIST           = 3;

    /**
     * Values passed to targetList.setRefreshTargets before each target-list fetch.
     */
    public static final int ISCSI_DO_NOT_REFRESH_TARGET_LIST   = 0;
    public static final int ISCSI_REFRESH_TARGET_LIST          = 1;    

    /**
     * Connection and session status codes. Several names share the value 0 or 1, so code comparing
     * against one of them also matches the others with the same value.
     */
    public static final int ISCSI_TARGET_NO_SESSION = 0;
    public static final int ISCSI_TARGET_NO_CLOSED_SESSION = 0;
    public static final int ISCSI_TARGET_CONNECTION_CLOSED = 0;
    public static final int ISCSI_TARGET_CONNECTION_OPEN = 1;
    public static final int ISCSI_TARGET_SESSION_EXISTS = 1;
    /**
     * Status compared in RemoveOrRefreshTarget to choose the message that asks the user to confirm
     * the target is logged out.
     */
    public static final int ELX_MAL_ERROR              = 114;
    /**
     * Appended after "Error #" and the numeric status in the portal-removal error dialog.
     */
    public static final String SEND_TARGET_PORTAL_REMOVE_FAILED = ", unable to remove target portal.";
    public static final String REFRESH_TARGET_FAILED    = "Error, request to refresh iSCSI targets failed.";
    public static final String GET_TARGET_LIST_FAILED   = "Error, unable to get iSCSI target list.";
    /**
     * The \n splits the confirm text over two lines in the dialog.
     */
    public static final String TARGET_CONNECTED_WARNING = "Warning, targets associated with this portal are\nstill connected; continue with removal ?";
    public static final String GET_SEND_TARGET_PORTAL_LIST_FAILED = "Error, failed to retrieve send target portal list.";
    public static final String GET_TARGET_SESSION_INFO_FAILED     = "Error, unable to retrieve session info for this target.";
    public static final String GET_TARGET_SESSION_LIST_FAILED     = "Error, unable to retrieve session list for this target.";
    public static final String REMOVE_CONNECTED_TARGET_ERROR      = " has sessions still active. Target cannot be removed until target sessions logged out.";
    public static final String INITIATOR_NOT_CONFIGURED_WARNING   = "TCP/IP information is not configured for this iSCSI initiator.\nDo you wish to continue?\n";


    /**
     * Builds the same widgets as the two-argument constructor but leaves rmapi, hBAnyware and both
     * cursors null. Any action that calls rmapi or changes the cursor therefore needs the other
     * constructor.
     */
    public IscsiTargetDiscoveryTemplate() {
        initComponents();
        // install the display renderer on every table column
        TargetPortalTable.getColumn(TargetPortalTable.getColumnName(0)).setCellRenderer(
            new DisplayTableRenderer());
        TargetPortalTable.getColumn(TargetPortalTable.getColumnName(1)).setCellRenderer(
            new DisplayTableRenderer());
        TargetTable.getColumn(TargetTable.getColumnName(0)).setCellRenderer(
            new DisplayTableRenderer());
        TargetTable.getColumn(TargetTable.getColumnName(1)).setCellRenderer(
            new DisplayTableRenderer());
        TargetTable.getColumn(TargetTable.getColumnName(2)).setCellRenderer(
            new DisplayTableRenderer());
        
        // Placeholder lists; fillOutForm replaces the target and portal lists again before loading
        // data.
        targetList = new IscsiTargetList();
        targetPortalList = new IscsiIpEntityList();
        iscsiSessionInfo = new IscsiSessionInfo();
        iscsiSessionList = new IscsiSessionList();
        iscsiSessionListEntry = new IscsiSessionListEntry();
        targetName = "";
        iscsiTargetDiscoveryTemplate = this;
        initiatorIpConfig = true;
        // Read after initComponents, because the button does not exist before that call.
        standardBackground = AddPortalButton.getBackground();
    }

    /**
     * Main constructor. initComponents must come first, because the renderer installation below
     * looks up columns on tables that it creates.
     */
    public IscsiTargetDiscoveryTemplate(HBAnyware hBAnyware, RmStub rmapi ) {
        initComponents();
        this.rmapi = rmapi;
        this.hBAnyware = hBAnyware;
        // install the display renderer on every table column
        TargetPortalTable.getColumn(TargetPortalTable.getColumnName(0)).setCellRenderer(
            new DisplayTableRenderer());
        TargetPortalTable.getColumn(TargetPortalTable.getColumnName(1)).setCellRenderer(
            new DisplayTableRenderer());
        TargetTable.getColumn(TargetTable.getColumnName(0)).setCellRenderer(
            new DisplayTableRenderer());
        TargetTable.getColumn(TargetTable.getColumnName(1)).setCellRenderer(
            new DisplayTableRenderer());
        TargetTable.getColumn(TargetTable.getColumnName(2)).setCellRenderer(
            new DisplayTableRenderer());
        
        targetList = new IscsiTargetList();
        targetPortalList = new IscsiIpEntityList();
        iscsiSessionInfo = new IscsiSessionInfo();
        iscsiSessionList = new IscsiSessionList();
        iscsiSessionListEntry = new IscsiSessionListEntry();
        iscsiTargetDiscoveryTemplate = this;
        // Only the start of the selected range is reset; the end keeps its default until a target
        // row is released.
        targetTableSelectedRowStart = 0;
        defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
        waitCursor = new Cursor(Cursor.WAIT_CURSOR);
        initiatorIpConfig = true;
        standardBackground = AddPortalButton.getBackground();
    }
    
    /**
     * Disposes the last opened dialog if there is one, then repaints the panel.
     */
    public void dialogDispose() {
        if (dialog != null) // dialog may not be set
            dialog.dispose();
        repaint();
    }
        
    /**
     * Creates both titled panels, portals on top and targets below, inside a scroll pane that
     * fills this panel through GridBagLayout. It must run before anything touches the tables or
     * buttons, which is why both constructors call it first.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        TopPanelScrollPane = new JScrollPane();
        TopPanel = new JPanel();
        TargetPanel = new JPanel();
        jScrollPane2 = new JScrollPane();
        TargetTable = new JTable();
        TargetLoginButton = new JButton();
        SessionsButton = new JButton();
        ManAddTargetButton = new JButton();
        RefreshTargetButton = new JButton();
        RemoveTargetButton = new JButton();
        TargetPortalPanel = new JPanel();
        AddPortalButton = new JButton();
        RemovePortalButton = new JButton();
        jScrollPane1 = new JScrollPane();
        TargetPortalTable = new JTable();

        setMinimumSize(new Dimension(494, 494));
        setPreferredSize(new Dimension(577, 452));
        setLayout(new GridBagLayout());

        TopPanelScrollPane.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        TopPanelScrollPane.setPreferredSize(new java.awt.Dimension(154, 104));
        TopPanel.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        TopPanel.setPreferredSize(new java.awt.Dimension(575, 450));
        TargetPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Targets"));
        // Target table model with three string columns. Only the iSCSI Name column reports itself
        // editable, which is what lets the rename editor installed on mouse release take effect.
        TargetTable.setModel(new DefaultTableModel(
        new Object [][] {

        },
        new String [] {
            "iSCSI Name", "Alias", "Status"
        }
    ) {
        Class[] types = new Class [] {
            String.class, String.class, String.class
        };
        boolean[] canEdit = new boolean [] {
            true, false, false
        };

        public Class getColumnClass(int columnIndex) {
            return types [columnIndex];
        }

        public boolean isCellEditable(int rowIndex, int columnIndex) {
            return canEdit [columnIndex];
        }
    }
);
    // Multiple-interval selection lets Remove Target act on several targets at once. The release
    // handler still reads only the lowest and highest selected index.
    TargetTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    TargetTable.getTableHeader().setReorderingAllowed(false);
    // Clicks are ignored; all selection handling happens on release, after the selection model has
    // been updated.
    TargetTable.addMouseListener(new MouseAdapter() {
        public void mouseClicked(MouseEvent evt) {
            TargetTableMouseClicked(evt);
        }
        public void mouseReleased(MouseEvent evt) {
            TargetTableMouseReleased(evt);
        }
    }
);
// The focus-lost handler is empty, so losing focus does not stop or commit a rename in progress.
TargetTable.addFocusListener(new java.awt.event.FocusAdapter() {
    public void focusLost(java.awt.event.FocusEvent evt) {
        focusLostHandler(evt);
    }
}
);
jScrollPane2.setViewportView(TargetTable);

// Preferred widths give the name column the most room: 150 against 75 and 25.
TargetTable.getColumnModel().getColumn(0).setPreferredWidth(150);
TargetTable.getColumnModel().getColumn(1).setPreferredWidth(75);
TargetTable.getColumnModel().getColumn(2).setPreferredWidth(25);

TargetLoginButton.setMnemonic('L');
TargetLoginButton.setText("Target Login...");
// Login and Sessions start disabled and are enabled only when the release handler sees exactly one
// selected target row.
TargetLoginButton.setEnabled(false);
TargetLoginButton.addActionListener(new ActionListener() {
    public void actionPerformed(ActionEvent evt) {
        TargetLoginButtonActionPerformed(evt);
    }
}
);

SessionsButton.setMnemonic('S');
SessionsButton.setText("Target Sessions...");
SessionsButton.setEnabled(false);
SessionsButton.addActionListener(new ActionListener() {
    public void actionPerformed(ActionEvent evt) {
        SessionsButtonActionPerformed(evt);
    }
}
);

ManAddTargetButton.setMnemonic('M');
ManAddTargetButton.setText("Manually Add Target...");
ManAddTargetButton.addActionListener(new ActionListener() {
    public void actionPerformed(ActionEvent evt) {
        ManAddTargetButtonActionPerformed(evt);
    }
}
);

RefreshTargetButton.setMnemonic('T');
RefreshTargetButton.setText("Refresh Targets");
RefreshTargetButton.addActionListener(new ActionListener() {
    public void actionPerformed(ActionEvent evt) {
        RefreshTargetButtonActionPerformed(evt);
    }
}
);

RemoveTargetButton.setMnemonic('e');
RemoveTargetButton.setText("Remove Target");
RemoveTargetButton.addActionListener(new ActionListener() {
    public void actionPerformed(ActionEvent evt) {
        RemoveTargetButtonActionPerformed(evt);
    }
}
);

// The target table sits above two rows of buttons. Its scroll pane is held at a fixed 544 by 105
// pixels by the PREFERRED_SIZE bounds.
GroupLayout TargetPanelLayout = new GroupLayout(TargetPanel);
TargetPanel.setLayout(TargetPanelLayout);
TargetPanelLayout.setHorizontalGroup(
    TargetPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
    .addGroup(TargetPanelLayout.createSequentialGroup()
        .addGroup(TargetPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(TargetPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 544, GroupLayout.PREFERRED_SIZE))
            .addGroup(TargetPanelLayout.createSequentialGroup()
                .addGap(16, 16, 16)
                .addGroup(TargetPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(TargetLoginButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(SessionsButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(33, 33, 33)
                .addGroup(TargetPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(RemoveTargetButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(ManAddTargetButton, GroupLayout.DEFAULT_SIZE, 194, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(RefreshTargetButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
        .addContainerGap())
);
TargetPanelLayout.setVerticalGroup(
    TargetPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
    .addGroup(GroupLayout.Alignment.TRAILING, TargetPanelLayout.createSequentialGroup()
        .addContainerGap()
        .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 105, GroupLayout.PREFERRED_SIZE)
        .addGap(17, 17, 17)
        .addGroup(TargetPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(TargetLoginButton)
            .addComponent(ManAddTargetButton)
            .addComponent(RefreshTargetButton))
        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(TargetPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(RemoveTargetButton)
            .addComponent(SessionsButton))
        .addContainerGap())
);

TargetPortalPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Target Portals"));
AddPortalButton.setMnemonic('A');
AddPortalButton.setText("Add Portal...");
AddPortalButton.addActionListener(new ActionListener() {
    public void actionPerformed(ActionEvent evt) {
        AddPortalButtonActionPerformed(evt);
    }
}
);

RemovePortalButton.setMnemonic('R');
RemovePortalButton.setText("Remove Portal");
// Disabled until a portal row is selected on mouse release.
RemovePortalButton.setEnabled(false);
RemovePortalButton.addActionListener(new ActionListener() {
    public void actionPerformed(ActionEvent evt) {
        RemovePortalButtonActionPerformed(evt);
    }
}
);

// Portal table model with two string columns, neither of them editable.
TargetPortalTable.setModel(new DefaultTableModel(
new Object [][] {

},
new String [] {
    "IP Address", "Port Number"
}
) {
Class[] types = new Class [] {
    String.class, String.class
};
boolean[] canEdit = new boolean [] {
    false, false
};

public Class getColumnClass(int columnIndex) {
    return types [columnIndex];
}

public boolean isCellEditable(int rowIndex, int columnIndex) {
    return canEdit [columnIndex];
}
}
);

// Single-interval selection; the portal handlers read only getSelectedRow.
TargetPortalTable.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
TargetPortalTable.getTableHeader().setReorderingAllowed(false);
TargetPortalTable.addMouseListener(new MouseAdapter() {
    public void mouseClicked(MouseEvent evt) {
        TargetPortalTableMouseClick(evt);
    }
    public void mouseReleased(MouseEvent evt) {
        TargetPortalTableMouseReleased(evt);
    }
}
);

jScrollPane1.setViewportView(TargetPortalTable);
// Setting min, preferred and max width to the same value fixes the IP Address column at 420
// pixels.
TargetPortalTable.getColumnModel().getColumn(0).setMinWidth(420);
TargetPortalTable.getColumnModel().getColumn(0).setPreferredWidth(420);
TargetPortalTable.getColumnModel().getColumn(0).setMaxWidth(420);
TargetPortalTable.getColumnModel().getColumn(1).setPreferredWidth(50);

GroupLayout TargetPortalPanelLayout = new GroupLayout(TargetPortalPanel);
TargetPortalPanel.setLayout(TargetPortalPanelLayout);
TargetPortalPanelLayout.setHorizontalGroup(
    TargetPortalPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
    .addGroup(TargetPortalPanelLayout.createSequentialGroup()
        .addGroup(TargetPortalPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
            .addGroup(TargetPortalPanelLayout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(AddPortalButton, GroupLayout.PREFERRED_SIZE, 117, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(RemovePortalButton, GroupLayout.PREFERRED_SIZE, 129, GroupLayout.PREFERRED_SIZE))
            .addGroup(TargetPortalPanelLayout.createSequentialGroup()
                .addGap(23, 23, 23)
                .addComponent(jScrollPane1)))
        .addContainerGap())
);
TargetPortalPanelLayout.setVerticalGroup(
    TargetPortalPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
    .addGroup(GroupLayout.Alignment.TRAILING, TargetPortalPanelLayout.createSequentialGroup()
        .addContainerGap()
        .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE)
        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
        .addGroup(TargetPortalPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(AddPortalButton)
            .addComponent(RemovePortalButton))
        .addContainerGap())
);

// The portal panel is placed above the target panel with an 18-pixel gap, and only the target
// panel can grow vertically.
GroupLayout TopPanelLayout = new GroupLayout(TopPanel);
TopPanel.setLayout(TopPanelLayout);
TopPanelLayout.setHorizontalGroup(
    TopPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
    .addGroup(TopPanelLayout.createSequentialGroup()
        .addContainerGap()
        .addGroup(TopPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
            .addComponent(TargetPanel, GroupLayout.Alignment.LEADING, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(TargetPortalPanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
);
TopPanelLayout.setVerticalGroup(
    TopPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
    .addGroup(TopPanelLayout.createSequentialGroup()
        .addContainerGap()
        .addComponent(TargetPortalPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        .addGap(18, 18, 18)
        .addComponent(TargetPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        .addContainerGap())
);

TopPanelScrollPane.setViewportView(TopPanel);

// ipadx and ipady add 524 by 454 pixels to the scroll pane's minimum size, and weights of 1.0 give
// it all extra space in both directions.
GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
gridBagConstraints1.gridx = 0;
gridBagConstraints1.gridy = 0;
gridBagConstraints1.fill = GridBagConstraints.BOTH;
gridBagConstraints1.ipadx = 524;
gridBagConstraints1.ipady = 454;
gridBagConstraints1.anchor = GridBagConstraints.NORTHWEST;
gridBagConstraints1.weightx = 1.0;
gridBagConstraints1.weighty = 1.0;
gridBagConstraints1.insets = new java.awt.Insets(0, 0, 13, 1);
add(TopPanelScrollPane, gridBagConstraints1);

}//GEN-END:initComponents

/**
 * Opens the modal add-target dialog after checking the initiator's IPv4 setup. If
 * RmGetIscsiNicConfig fails, the check is skipped and the dialog still opens.
 */
private void ManAddTargetButtonActionPerformed(ActionEvent evt) { //GEN-FIRST:event_ManAddTargetButtonActionPerformed
    // Add a new target
    
    IscsiNicConfig config = new IscsiNicConfig();
    int status;
    // Verify the initiator has an IPv4 address configured.
    status = rmapi.RmGetIscsiNicConfig(proxyAddr, mac, config);
    if (status == 0) {
        // Only the first four bytes are read, so the returned array must hold at least four.
        byte[] addr = config.getIpv4Address().getIpAddr();
         // Print warning dialog if the address is not configured
        if (addr[0] == 0 && addr[1] == 0 && addr[2] == 0 && addr[3] == 0) { 
            // showConfirmDialog returns 0 for Yes. Yes records initiatorIpConfig as false and
            // continues; any other answer, including closing the window, stops here.
            if (JOptionPane.showConfirmDialog(this,
                                          INITIATOR_NOT_CONFIGURED_WARNING,
                                          "Add Target Warning",
                                          JOptionPane.YES_NO_OPTION,
                                          JOptionPane.QUESTION_MESSAGE) == 0)
                initiatorIpConfig = false;                              
            else {
                setCursor(defaultCursor);
                return;
            }
        }
    }
        
    // removeEditor drops any in-progress target-name edit without saving it before the dialog
    // takes focus.
    TargetTable.removeEditor();
    dialog = new JDialog(hBAnyware, "Add iSCSI Target", true);
    IscsiManualAddTargetDialog addTarget = new IscsiManualAddTargetDialog(hBAnyware, this, rmapi);
    dialog.getContentPane().add(addTarget, BorderLayout.PAGE_START);

    dialog.setResizable(false);
    dialog.pack();
    dialog.setLocationRelativeTo(null);
    // show() on a modal dialog blocks until the dialog closes.
    dialog.show();
}//GEN-LAST:event_ManAddTargetButtonActionPerformed

/**
 * Loads the sessions of targetName. With one or more sessions it loads details for session 0 and
 * opens the sessions dialog. With none, it disables the button and marks the selected row
 * Unconnected. Failures are reported in error dialogs.
 */
private void SessionsButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_SessionsButtonActionPerformed
    setCursor(waitCursor);    
    TargetTable.removeEditor();
    int status;
    // Get session list for target
    status = getSessionList();
    if (status == 0) {
        // If sessions exist, get info for the first one to display
        if (iscsiSessionList.getSize() > 0) { 
            // Index 0 is the first entry, which the size check above guarantees exists.
            status = getSessionInfo(0);
            if (status == 0) {
                dialog = new JDialog(hBAnyware, "Target Sessions", true);
                IscsiTargetSessionsDialog sessionText =
                new IscsiTargetSessionsDialog(hBAnyware, this, rmapi);
                dialog.getContentPane().add(sessionText, BorderLayout.PAGE_START);
                dialog.setResizable(false);
                dialog.pack();
                dialog.setLocationRelativeTo(null);
                dialog.show(); // pop up target session dialog
            }
            else {
                setCursor(defaultCursor);    
                JOptionPane.showMessageDialog(this,
                                          GET_TARGET_SESSION_INFO_FAILED,
                                          "Get Target Session Info",
                                          JOptionPane.ERROR_MESSAGE);
            }                             
        }
        // No target connections remain, disable sessions button and update 
        // status column
        else if (iscsiSessionList.getSize() == 0) {
            // Disabled here because the selected target has no sessions left to show.
            SessionsButton.setEnabled(false);
            setCursor(defaultCursor);
            JOptionPane.showMessageDialog(this,
                                          "Target currently has no open sessions",
                                          "Get Target Session List",
                                          JOptionPane.INFORMATION_MESSAGE);
            // Target has no active sessions; update target status column to 
            // unconnected ...
            changeTargetStatus();                                         
        }
        // Because show() blocks, this runs after the sessions dialog closes, and it also restores
        // the cursor after the other branches.
        setCursor(defaultCursor);                 
    }
    else {
        setCursor(defaultCursor);    
        JOptionPane.showMessageDialog(this,
                                      GET_TARGET_SESSION_LIST_FAILED,
                                      "Get Target Session List",
                                      JOptionPane.ERROR_MESSAGE);
    }
}//GEN-LAST:event_SessionsButtonActionPerformed

/**
 * Opens the modal login dialog for the current selection without any remote call beforehand.
 */
private void TargetLoginButtonActionPerformed(ActionEvent evt) { //GEN-FIRST:event_TargetLoginButtonActionPerformed
    // Get information regarding target to support logging into the target
    TargetTable.removeEditor();
    dialog = new JDialog(hBAnyware, "Target Login", true);
    IscsiTargetLoginDialog loginTarget =
    new IscsiTargetLoginDialog(hBAnyware, this, rmapi);
    dialog.getContentPane().add(loginTarget, BorderLayout.PAGE_START);

    // Unlike the other dialogs opened here, the login dialog can be resized.
    dialog.setResizable(true);
    dialog.pack();
    dialog.setLocationRelativeTo(null);
    dialog.show();    
}//GEN-LAST:event_TargetLoginButtonActionPerformed

/**
 * Does nothing; selection changes are handled in TargetTableMouseReleased.
 */
private void TargetTableMouseClicked(MouseEvent evt) {//GEN-FIRST:event_TargetTableMouseClicked

}//GEN-LAST:event_TargetTableMouseClicked

/**
 * Clears any portal selection, records the selected target range, and enables buttons. Several
 * rows allow only removal. One row allows login and removal, and also sessions when its status is
 * Connected, Error or Closed. It then installs a rename editor for that row.
 */
private void TargetTableMouseReleased(MouseEvent evt) {//GEN-FIRST:event_TargetTableMouseReleased
    int firstRow = TargetTable.getSelectedRow();
    // getSelectedRow gives the lowest selected index and getMaxSelectionIndex the highest. With
    // rows 2 and 5 selected, firstRow is 2 and lastRow is 5, even if rows 3 and 4 are not
    // selected.
    int lastRow = TargetTable.getSelectionModel().getMaxSelectionIndex();

    // Ensure at least one row is selected 
    if (firstRow >= 0) {
        // Deselect Portal row
        int row = TargetPortalTable.getSelectedRow();
        if (row >= 0) {
            // Removing the portal selection keeps only one table selected, matching the button
            // states set next.
            TargetPortalTable.removeRowSelectionInterval(row, row);
        }
        RemovePortalButton.setEnabled(false);
        targetTableSelectedRowStart = firstRow;
        targetTableSelectedRowEnd = lastRow;
        
        // if multi target rows are selected, only allow remove Target
        if (firstRow != lastRow) {
            SessionsButton.setEnabled(false);
            RemoveTargetButton.setEnabled(true);
            TargetLoginButton.setEnabled(false);
        }
        // else only one row is selected, default appropriately
        else {
            SessionsButton.setEnabled(false);
            RemoveTargetButton.setEnabled(true);
            TargetLoginButton.setEnabled(true);
    
            // Column 2 holds the status strings written by updateUiList or changeTargetStatus.
            String status = (String) TargetTable.getValueAt(firstRow, 2);
            // Of the statuses updateUiList writes, only Unconnected leaves Sessions disabled.
            if (status.trim().equals("Connected") ||
                status.trim().equals("Error") ||
                status.trim().equals("Closed"))
                SessionsButton.setEnabled(true);        
            
            // Update the target name to support rename capability
            targetName = (String) TargetTable.getValueAt(firstRow, 0);
            // The name is trimmed for the lookup because the table value may carry padding.
            int index = targetList.getIndex(targetName.trim());
            if (index >= 0) {
                target = targetList.getEntry(index);
            
                // setDocument gives the field a JtableCellSetCaretEditor built on the field, and
                // the editor is installed on column 0 so the selected name can be edited.
                targetNameTextField = new JTextField(targetName);
                targetNameTextField.setDocument(new JtableCellSetCaretEditor(targetNameTextField));
                targetNameColumn = TargetTable.getColumn(TargetTable.getColumnName(0));
                targetTableCellEditor = new DefaultCellEditor(targetNameTextField);
                targetNameColumn.setCellEditor(targetTableCellEditor);
            }
            else
                JOptionPane.showMessageDialog(this,
                                              "Logic error parsing target table",
                                              "Parse Error",
                                              JOptionPane.ERROR_MESSAGE);
        }
    }
}//GEN-LAST:event_TargetTableMouseReleased

/**
 * A click on the portal table cancels any target rename before the release handler changes the
 * selection.
 */
private void TargetPortalTableMouseClick(MouseEvent evt) {//GEN-FIRST:event_TargetPortalTableMouseClick
    // Stop any target name edit in progress
    TargetTable.removeEditor();
}//GEN-LAST:event_TargetPortalTableMouseClick

/**
 * Mirror of TargetTableMouseReleased. A portal selection clears the target selection and disables
 * every target-specific button, leaving only Remove Portal enabled; with no portal row selected,
 * Remove Portal is disabled.
 */
private void TargetPortalTableMouseReleased(MouseEvent evt) {//GEN-FIRST:event_TargetPortalTableMouseReleased
    if (TargetPortalTable.getSelectedRow() >= 0) {
        RemovePortalButton.setEnabled(true);

        // Deselect the Target row
        int firstRow = TargetTable.getSelectedRow();
        // removeRowSelectionInterval over the lowest and highest selected rows clears everything
        // in between as well.
        int lastRow = TargetTable.getSelectionModel().getMaxSelectionIndex();
        if (firstRow >= 0)
            TargetTable.removeRowSelectionInterval(firstRow, lastRow);
        SessionsButton.setEnabled(false);
        RemoveTargetButton.setEnabled(false);
        TargetLoginButton.setEnabled(false);
    }
    else
        RemovePortalButton.setEnabled(false);
}//GEN-LAST:event_TargetPortalTableMouseReleased

/**
 * Removes the selected send-target portal. The list entry is looked up by address and port, the
 * user is asked to confirm if a connected target still uses the portal, and the removal is then
 * requested remotely. The list entry and table row are deleted only when the call returns 0.
 */
private void RemovePortalButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_RemovePortalButtonActionPerformed
    setCursor(waitCursor);    
    // Remove the selected target portal
    int status;
    
    // Disabled before any remote call. It is re-enabled only when the user declines; after a
    // removal it stays off until another portal row is released.
    RemovePortalButton.setEnabled(false);

    int row = TargetPortalTable.getSelectedRow();
    if (row < 0) {
        setCursor(defaultCursor);    
        return;
    }
    String address = (String) TargetPortalTable.getValueAt(row, 0);
    String portStr = (String) TargetPortalTable.getValueAt(row, 1);
    // The port text was written with Integer.toString in updateUiList, so it parses back;
    // surrounding spaces are trimmed first.
    int port = Integer.parseInt(portStr.trim());
    
    int index = targetPortalList.getIndex(address, port);
    // No matching entry: nothing is removed and no dialog is shown, only a console line.
    if (index < 0) {
        System.out.println("RemoveTargetPortalButtonActionPerformed: ERROR parsing the target portal list.\n");
        return;
    }
    // Must be set before isPortalTargetConnected, which compares every discovered portal against
    // targetPortal.
    targetPortal = targetPortalList.getEntry(index);
    
    boolean valid = isPortalTargetConnected();
    if (valid == true) {
        setCursor(defaultCursor);    
        if (JOptionPane.showConfirmDialog(this,
                                          TARGET_CONNECTED_WARNING,
                                          "Target Connected Warning",
                                          JOptionPane.YES_NO_OPTION,
                                          JOptionPane.QUESTION_MESSAGE) != 0) {
            // Declining leaves the portal row selected, so the button is turned back on.
            RemovePortalButton.setEnabled(true);
            return;
        }
    }
    status = rmapi.RmIscsiRemoveSendTargetPortal(proxyAddr, mac, targetPortal);
    setCursor(defaultCursor);    
    if (status != 0) {
        // The dialog message is built from the status; a status of 5 gives "Error #5, unable to
        // remove target portal."
        JOptionPane.showMessageDialog(this,
            "Error #" + status + SEND_TARGET_PORTAL_REMOVE_FAILED,
            "Remove Portal",
            JOptionPane.ERROR_MESSAGE);
    }
    else {
        // Remove selected portal entry from the targetPortalList
         targetPortalList.removeEntry(index);
         // The entry and row are removed separately because index is a position in
         // targetPortalList and row is a position in the table.
         targetPortalTableModel.removeRow(row);
    }
    return;
}//GEN-LAST:event_RemovePortalButtonActionPerformed

/**
 * Same IPv4 check and Yes/No handling as ManAddTargetButtonActionPerformed, then opens the modal
 * add-portal dialog.
 */
private void AddPortalButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_AddPortalButtonActionPerformed
    // Add a new target portal
    IscsiNicConfig config = new IscsiNicConfig();
    int status;
    // Verify the initiator has an IPv4 address configured.
    status = rmapi.RmGetIscsiNicConfig(proxyAddr, mac, config);
    if (status == 0) {
        byte[] addr = config.getIpv4Address().getIpAddr();
         // Print warning dialog if the address is not configured
        if (addr[0] == 0 && addr[1] == 0 && addr[2] == 0 && addr[3] == 0) { 
            if (JOptionPane.showConfirmDialog(this,
                                          INITIATOR_NOT_CONFIGURED_WARNING,
                                          "Add Target Portal Warning",
                                          JOptionPane.YES_NO_OPTION,
                                          JOptionPane.QUESTION_MESSAGE) == 0)
                initiatorIpConfig = false;                              
            else {
                setCursor(defaultCursor);
                return;
            }
        }
    }

    TargetTable.removeEditor();
    dialog = new JDialog(hBAnyware, "Add Target Portal", true);
    IscsiAddTargetPortalDialog addTargetPortal = new IscsiAddTargetPortalDialog(hBAnyware, this, rmapi);
    dialog.getContentPane().add(addTargetPortal, BorderLayout.PAGE_START);
    dialog.setResizable(false);
    dialog.pack();

    dialog.setLocationRelativeTo(null);
    dialog.show();  
}//GEN-LAST:event_AddPortalButtonActionPerformed

/**
 * Shared by the Remove and Refresh buttons and synchronized on this panel. For removal it walks
 * the selected rows from the highest down. Connected targets are skipped with an error, and the
 * rest are removed remotely, with each failure reported without stopping the loop. Both paths then
 * refetch targetList and rebuild the table.
 */
synchronized private void RemoveOrRefreshTarget(boolean remove) { 
    int status, index;

    // Remove the selected targets if requested, then refresh the target list
    setCursor(waitCursor);
    // All four target buttons are disabled while the work runs. Only Refresh is turned back on at
    // the end; the others wait for a new selection.
    toggleTargetButtons(false);
    if (remove == true) {
        int[] selectedRows = TargetTable.getSelectedRows();
        for (int i = selectedRows.length - 1; i >= 0; i--) {
            int row = selectedRows[i];
            targetName = (String) TargetTable.getValueAt(row, 0); 
            // Find the selected target in the target list
            index = targetList.getIndex(targetName.trim()); 
            if (index >= 0) {
                // Remove the selected target
                target = targetList.getEntry(index);
                // Ensure target has no active connections before removal
                if (target.getConnected() == ISCSI_TARGET_CONNECTION_OPEN) {
                    setCursor(defaultCursor);
                    JOptionPane.showMessageDialog(this,
                                                  targetName + REMOVE_CONNECTED_TARGET_ERROR,
                                                  "Remove Target",
                                                  JOptionPane.ERROR_MESSAGE);
                    // Target cannot be removed; re-enable refresh and update
                    // selected row cursor start range.              
                    RefreshTargetButton.setEnabled(true);
                    // Each skipped target raises the stored start row by one: starting at 2 with
                    // two connected targets, it ends at 4.
                    targetTableSelectedRowStart++;
                }
                else {        
                    status = rmapi.RmIscsiRemoveTarget(proxyAddr, mac, target);
                    if (status != 0) {
                        // ELX_MAL_ERROR gets a message that also asks the user to confirm the
                        // target is logged out; every other nonzero status gets the generic
                        // message.
                        if (status == ELX_MAL_ERROR){
                            JOptionPane.showMessageDialog(this,
                                "Error back from attempt to remove target. Verify target is disconnected (logged out).",
                                "Remove Target",
                                JOptionPane.ERROR_MESSAGE);
                        }
                        else {
                            JOptionPane.showMessageDialog(this,
                            "Error back from attempt to remove target",
                            "Remove Target",
                            JOptionPane.ERROR_MESSAGE);
                        }
                    }
                }
            }
            else {
                JOptionPane.showMessageDialog(this,
                    "Target " + targetName + " not found in array list; parse error.",
                    "Remove Target",
                    JOptionPane.ERROR_MESSAGE);
            }            
        }
        // After a removal the list is fetched with ISCSI_DO_NOT_REFRESH_TARGET_LIST; the Refresh
        // path uses ISCSI_REFRESH_TARGET_LIST.
        targetList.setRefreshTargets(ISCSI_DO_NOT_REFRESH_TARGET_LIST);
    }
    else {
        targetList.setRefreshTargets(ISCSI_REFRESH_TARGET_LIST);
    }

    // The table is rebuilt only when the fetch returns 0; otherwise the rows from before the
    // removal stay on screen.
    status = rmapi.RmIscsiGetTargetList(proxyAddr, mac, targetList);
    if (status == 0) { 
        updateUiList(ISCSI_TARGET_LIST);
    }
    else {
        JOptionPane.showMessageDialog(this,
            REFRESH_TARGET_FAILED,
            "Refresh Targets",
            JOptionPane.ERROR_MESSAGE);
    }    
    // The selection is cleared because the rows were rebuilt. The rename editor is dropped so
    // column 0 is not left editing a stale row.
    TargetTable.clearSelection();
    RefreshTargetButton.setEnabled(true);
    TargetTable.removeEditor();
    setCursor(defaultCursor);
    return;
}

/**
 * Sets the enabled state of all four target buttons together; within this class it is called only
 * with false.
 */
private void toggleTargetButtons(boolean enable) {
    if (enable == true) {
        RemoveTargetButton.setEnabled(true);
        RefreshTargetButton.setEnabled(true);
        TargetLoginButton.setEnabled(true);
        SessionsButton.setEnabled(true);        
    }
    else {
        RemoveTargetButton.setEnabled(false);
        RefreshTargetButton.setEnabled(false);
        TargetLoginButton.setEnabled(false);
        SessionsButton.setEnabled(false);
    
    }
    return;
}
    
/**
 * Refresh without removing anything.
 */
private void RefreshTargetButtonActionPerformed(ActionEvent evt) { //GEN-FIRST:event_RefreshTargetButtonActionPerformed
    RemoveOrRefreshTarget(false);    
}//GEN-LAST:event_RefreshTargetButtonActionPerformed

/**
 * Removes every selected target that is not connected, then refreshes.
 */
private void RemoveTargetButtonActionPerformed(ActionEvent evt) { //GEN-FIRST:event_RemoveTargetButtonActionPerformed
    RemoveOrRefreshTarget(true);
}//GEN-LAST:event_RemoveTargetButtonActionPerformed

/**
 * Empty; losing focus on the target table does nothing.
 */
private void focusLostHandler(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_focusLostHandler

}//GEN-LAST:event_focusLostHandler
    
// Non auto-generated code:

    public void fillOutForm(IscsiLogicalHbaInfo iscsiAdapterInfo) {
        int status;
        mac = iscsiAdapterInfo.getMac();
        proxyAddr = iscsiAdapterInfo.getProxyAddress();
        TargetTable.removeEditor();
        // The casts hold because initComponents installs DefaultTableModel subclasses on both
        // tables.
        targetPortalTableModel = (DefaultTableModel) TargetPortalTable.getModel();
        targetTableModel = (DefaultTableModel) TargetTable.getModel();
        targetList = new IscsiTargetList();
        targetPortalList = new IscsiIpEntityList();

        // If in Read Only Mode, make buttons invisible
        if (hBAnyware.isReadOnly()) {
            TargetLoginButton.setVisible(false);
            RemoveTargetButton.setVisible(false);
            ManAddTargetButton.setVisible(false);
            AddPortalButton.setVisible(false);
            RemovePortalButton.setVisible(false);
            RefreshTargetButton.setVisible(false);
        }
        else {
            // If not in Read Only Mode, disable certain buttons until a selection
            // occurs.
            SessionsButton.setEnabled(false);
            TargetLoginButton.setEnabled(false);
            RemoveTargetButton.setEnabled(false);        
        }
    
        status = rmapi.RmIscsiGetSendTargetPortalList(proxyAddr, mac, targetPortalList);
        if (status == 0) { 
            updateUiList(ISCSI_SEND_TARGET_PORTAL_LIST);
        }
        else {
            JOptionPane.showMessageDialog(this,
                GET_SEND_TARGET_PORTAL_LIST_FAILED,
                "Get Send Target Portal List",
                JOptionPane.ERROR_MESSAGE);
        }

        // The initial load uses ISCSI_DO_NOT_REFRESH_TARGET_LIST, the same flag used after a
        // removal.
        targetList.setRefreshTargets(ISCSI_DO_NOT_REFRESH_TARGET_LIST);
        status = rmapi.RmIscsiGetTargetList(proxyAddr, mac, targetList);
        if (status == 0) { 
            updateUiList(ISCSI_TARGET_LIST);
        }
        else {
            JOptionPane.showMessageDialog(this,
                GET_TARGET_LIST_FAILED,
                "get target list",
                JOptionPane.ERROR_MESSAGE);
        }
    }
    
    // Mark the selected target as unconnected
    public void changeTargetStatus() {
        int row = TargetTable.getSelectedRow();
        // Only the table cell changes; targetList keeps its old entry until the next fetch. With
        // no selection, getSelectedRow is -1 and nothing changes.
        if (row >=0)
            TargetTable.setValueAt("Unconnected", row, 2);
    }
    
    // Retrieve list of sessions associated with this target
    public int getSessionList() {
        // Replaces the list with one built for targetName, so targetName must already hold the
        // selected target. The remote call fills the list, and its status is returned unchanged.
        iscsiSessionList = new IscsiSessionList(targetName);
        int status = rmapi.RmIscsiGetSessionList(proxyAddr, mac, iscsiSessionList);
        return status;
    }
    
    // Retrieve session info
    public int getSessionInfo(int sessionNumber) {
        // Builds a lookup key from the chosen entry's session id, id type and id IP address, then
        // asks for the details. sessionNumber must be below iscsiSessionList's size.
        iscsiSessionInfo = new IscsiSessionInfo();
        iscsiSessionInfo.setTargetName (targetName);
        iscsiSessionListEntry = new IscsiSessionListEntry(
                            iscsiSessionList.getEntry(sessionNumber).getSessionId(),
                            iscsiSessionList.getEntry(sessionNumber).getSessionIdType(),
                            iscsiSessionList.getEntry(sessionNumber).getSessionIdIpAddr());

        int status = rmapi.RmIscsiGetSessionInfo(proxyAddr, mac, iscsiSessionListEntry,
                        iscsiSessionInfo);
        // These three values are copied onto the info object after the call, whatever status it
        // returned.
        iscsiSessionInfo.tcpIpInfo.setEqual(iscsiSessionList.getEntry(sessionNumber).getSessionIdIpAddr());
        iscsiSessionInfo.setSessionIdType(iscsiSessionList.getEntry(sessionNumber).getSessionIdType());
        iscsiSessionInfo.setSessionId(iscsiSessionList.getEntry(sessionNumber).getSessionId());
        return status;
    }
        
    /**
     * Returns true when any target whose connection state is not ISCSI_TARGET_CONNECTION_CLOSED
     * lists a portal matching targetPortal in TCP port, IP version and every address byte. It
     * refetches the target list, then the portal list of each such target. Fetch failures are
     * shown in dialogs and count as no match, and a failed portal fetch for one target does not
     * stop the others.
     */
    public boolean isPortalTargetConnected() {
        int status;
        int status1;

        targetList.setRefreshTargets(ISCSI_DO_NOT_REFRESH_TARGET_LIST);
        // This refetch overwrites the contents of the panel's targetList.
        status1 = rmapi.RmIscsiGetTargetList(proxyAddr, mac, targetList);
        if (status1 == 0) {
            for (int j = 0; j < targetList.getSize(); j++) {
                IscsiTargetListEntry target = targetList.getEntry(j);
                if (target.getConnected() != ISCSI_TARGET_CONNECTION_CLOSED) {
                    IscsiTargetInfo targetInfo = new IscsiTargetInfo();
                    targetInfo.setName(target.getName());
                    // This list holds portals and shadows the field targetList inside the if
                    // block; the outer loop condition still reads the field.
                    IscsiIpEntityList targetList = new IscsiIpEntityList();
                    status1 = rmapi.RmIscsiGetTargetPortalList(proxyAddr, mac,
                                    targetInfo, targetList);
                    if (status1 == 0) {
                        // Verify portal port and IP address(es) equal
                        for (int i = 0; i < targetList.getSize(); i++) {
                            IscsiIpEntity portalEntity  = new IscsiIpEntity();
                            portalEntity = targetList.getEntry(i);
                            // Port and IP version are checked first, so the byte loop runs only
                            // for portals that already agree on both.
                            if (targetPortal.getTcpPort() == portalEntity.getTcpPort() &&
                                targetPortal.getIpVersion() == portalEntity.getIpVersion()) {
                                int bytes = targetInfo.getIpLength();
                                // The loop index reuses status and reaches bytes only if every
                                // byte matches. With 4 bytes and a mismatch at byte 2, it stops at
                                // 2 and this portal does not match.
                                for (status = 0; status < bytes; status++) {
                                    if (targetPortal.getIpAddrByte(status) != 
                                        portalEntity.getIpAddrByte(status))
                                        break;
                                }
                                if (status == bytes) {
                                    return(true);
                                }
                            }
                        }
                    }
                    else {
                        JOptionPane.showMessageDialog(this,
                            IscsiTargetInfoTemplate.GET_TARGET_PORTAL_LIST_FAILED,
                            "get target portal list",
                            JOptionPane.ERROR_MESSAGE);
                    }
                }
            }
        }
        else {
            JOptionPane.showMessageDialog(this,
                GET_TARGET_LIST_FAILED,
                "get target list",
                JOptionPane.ERROR_MESSAGE);
        }
        return(false);
    }    

    /**
     * Compares the given name with column 0 of each row using exact, case-sensitive equals, with
     * no trimming.
     */
    public boolean targetExistsInTable(String name) {
        for (int i = 0; i < TargetTable.getRowCount(); i++) {
            String targetName =
                (String) TargetTable.getValueAt(i, 0);
            if (targetName.equals(name)) {
                return(true);
            }
        }
        return(false);
    }

    /**
     * Rebuilds one table from its list: the portal table from targetPortalList, or the target
     * table from targetList, chosen by the list argument. Any other value changes nothing. Rows
     * are cleared first and then added one by one through Support.SortAndInsertTableItem.
     */
    public void updateUiList(int list) {
        int i, j;

        if (list == ISCSI_SEND_TARGET_PORTAL_LIST) {
            String targetPortalStr[] = new String[2];
    
            // Clear out the entire list before adding entries
            int size = targetPortalTableModel.getRowCount();
            // Removing from the last row down keeps each remaining index valid while the model
            // shrinks.
            for (i = size - 1; i >= 0; i--) {
                        targetPortalTableModel.removeRow(i);
            }
            for (i = 0; i < targetPortalList.getSize(); i++) {
                        IscsiIpEntity portal = targetPortalList.getEntry(i);
                targetPortalStr[0] = portal.getTcpIpInfo().getIpAddrString();
                // The port is written as decimal text, which the portal-removal handler parses
                // back with Integer.parseInt.
                targetPortalStr[1] = Integer.toString(portal.getTcpIpInfo().getTcpPort());

                // add the portal information to the table.
                Support.SortAndInsertTableItem(targetPortalTableModel, targetPortalStr);

            }

        }
        else if (list == ISCSI_TARGET_LIST) {
            // Clear out the entire target list table 
            int size = targetTableModel.getRowCount();
            for (i = size - 1; i >= 0; i--) {
                        // Removing row 0 size times empties the table in the same way as removing
                        // from the end.
                        targetTableModel.removeRow(0);
            }
    
            String target[] = new String[3];
    
            for (i = 0; i < targetList.getSize(); i++) {
                    IscsiTargetListEntry targetEntry = targetList.getEntry(i);
                // parse the contents
                target[0] = targetEntry.getName();
                // The alias is left blank when it equals the name, so the Alias column shows only
                // distinct aliases.
                if (targetEntry.getName().equals(targetEntry.getAlias()))
                    target[1] = "";
                else
                    target[1] = targetEntry.getAlias();

                int connected = targetEntry.getConnected();
                int sessions = targetEntry.getSessions();
                int closed = targetEntry.getClosed();
                // Status mapping: connected 1 gives Connected, otherwise 0 sessions gives
                // Unconnected, otherwise closed 0 gives Error and any other value gives Closed.
                // For example, connected 0, sessions 2 and closed 1 gives Closed.
                if (connected == 1)
                    target[2] = "Connected";
                else if (sessions == 0)
                    target[2] = "Unconnected";
                else {
                    // not connected, but sessions exist
                    if (closed == 0)
                        target[2] = "Error";
                    else 
                        // not connected, sessions exist and are closed
                        target[2] = "Closed";
                }
    
                Support.SortAndInsertTableItem(targetTableModel, target);
            }
        }
    }    

    /**
     * Stores a status value that other code holding this panel can read back through
     * getCallStatus.
     */
    public void setCallStatus(int status) {
        callStatus = status;
    }    
    
    public int getCallStatus() {
        return callStatus;
    }
    
    /**
     * One instance per column, returned for every cell in that column. Selected cells are white on
     * black, and the others are black on the add-portal button's background. The tooltip repeats
     * the full text, which shows values wider than the column.
     */
    class DisplayTableRenderer extends JLabel implements TableCellRenderer {
        public Component getTableCellRendererComponent(JTable table, Object value, 
                boolean isSelected, boolean hasFocus, int row, int column) {
            // JLabel is not opaque by default, so without this the background colors set below
            // would not be painted.
            setOpaque(true);
    
            if (isSelected == true) {
                setBackground(Color.black);
                setForeground(Color.white);
            }
            else {
                setBackground(standardBackground);
                setForeground(Color.black);
            }
            // Every cell must hold a non-null value; updateUiList and changeTargetStatus write
            // only strings.
            setToolTipText(value.toString());
            setText(value.toString());
            // The same label serves every cell, so both branches above reset the colors on each
            // call rather than keeping the previous cell's state.
            return this;
        }        
    }
}
