/*
 * Shows and edits the DCB settings of one port: DCBX enable, the LLDP transmit and receive
 * options, PFC priorities, one or two protocol priorities, QCN, and the ETS priority groups with
 * their bandwidths. The constructor builds the table models, lays out the widgets, attaches change
 * listeners and then fills every section from a CnaCeeInfo built from the caller's object. On OK,
 * checkLLDP runs first. saveCEEChanges then calls readCEEChanges, which turns the widget state
 * into a new CnaCeeInfo and flags each section as modified by comparing it with the caller's
 * object. It then runs validatePriorities and sends the result through rmapi. Any edit enables OK
 * through the shared CEEChangeListener or the table cell editors. OK is disabled again after the
 * initial fill, so it only lights up once the user changes something.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Every capability flag is fixed when the panel is built; no method here recomputes them. In
 * read-only mode the Defaults and OK buttons are hidden, the renderer disables every cell
 * component and the cell editor refuses to open.
 */
public class CnaCeeConfigDialog extends HbanywarePanel {
    private HBAnyware hBAnyware;
    private RmStub rmapi;
    private PortInfo portInfo;
    /**
     * The working CnaCeeInfo built from the caller's object. The form is filled from it,
     * readCEEChanges builds its result from it, and the combo action handler reads its second TLV
     * entry.
     */
    protected CnaCeeInfo cnaCeeInfo;
    /**
     * The object passed by the caller. readCEEChanges compares each section against it with equals
     * to decide which sections are marked modified and so get reported after the save.
     */
    protected CnaCeeInfo cnaCeeInfo_actual;
    /**
     * Filled by the Defaults button through rmapi. It only feeds the configured-value widgets and
     * is never sent to the device directly.
     */
    protected CnaCeeInfo cnaCeeInfoDefaults;
    /**
     * The number of priority groups that may receive priorities, checked in validatePriorities and
     * shown in the Max Configurable PGs label. It comes from the device's priority group config.
     * For example, a device reporting 0 with PG15 support gives 2 + 1 = 3.
     */
    private int maxSupPG = 0;

    /**
     * Selects which rules, messages, panels and rules dialog size apply. The code compares it with
     * the values 1, 2, 3 and 4, and the short constructor passes 3.
     */
    private int adapterType = 0;
    /**
     * Derived once in the constructor. The renderer and the cell editor read it on every paint and
     * edit, in addition to the controls that the fill methods disable.
     */
    private boolean isReadOnly = false;
    private boolean isDCBSupported = false;
    private boolean isPFCSupported = false;
    private boolean isETSSupported = false;
    private boolean isUFPConfigured = false;
    private boolean isETSPG15Supported = false;
    private boolean isDualMode = false;
    private boolean isRoCE = false;
    private boolean isQCNSupported = false;
    private String platform = "";

    /**
     * Sentinel bandwidth value. In the active table it is shown as "---". In the configured table
     * setPGBandwidthText turns the matching text field into a disabled, empty, grey field.
     */
    private static int PGBW_NBL_VALUE = 255;
    /**
     * Fallback group count used when the device reports zero supported priority groups.
     */
    private static int PG_COUNT = 2;

    private String portPriorityPanelTitle = "FCoE Priority";
    private static String fCoEPriorityPanelRulesTitle = "FCoE Priority Rules";
    private static String iScsiPriorityPanelRulesTitle = "iSCSI Priority Rules";
    private static String nicPriorityPanelRulesTitle = "NIC Priority Rules";
    private static String CEE_SAVE_FAILURE_MSG = "One or more of the specified changes could not be made.\n";
    private static String CEE_READ_DEFAULTS_FAILURE_MSG = Strings.GET_DEFAULTS_FAILED;
    private static String lldpMsg = "DCBX cannot be enabled when LLDP Transmit or Receive are disabled";
    private JLabel FCoE_ActiveGrp_Label;
    private JLabel FCoE_ConfigGrp_Label;
    private JPanel LLDP_Panel;
    private JCheckBox LLDP_Receive_chkBox;
    private JCheckBox LLDP_Transmit_Capability_chkBox;
    private JCheckBox LLDP_Transmit_Desc_chkBox;
    private JCheckBox LLDP_Transmit_Name_chkBox;
    private JCheckBox LLDP_Transmit_Port_chkBox;
    private JCheckBox LLDP_Transmit_chkBox;
    private JLabel Max_Config_PGs_Lable;
    private JLabel Max_Config_PGs_Value;
    private JCheckBox PFCEnableChkBox;
    private JPanel PFCPrioritiesPanel;
    private JLabel PFC_ActivePrioirty_Label;
    private JLabel PFC_ActivePrioirty_Value;
    private JLabel PFC_ConfigPriority_Label;
    private JCheckBox PFC_Priority0;
    private JCheckBox PFC_Priority1;
    private JCheckBox PFC_Priority2;
    private JCheckBox PFC_Priority3;
    private JCheckBox PFC_Priority4;
    private JCheckBox PFC_Priority5;
    private JCheckBox PFC_Priority6;
    private JCheckBox PFC_Priority7;
    private JPanel PrioritGroupsPanel;
    private JPanel QCNPanel;
    private JPanel TlvPrioritiesPanel;
    private JPanel TlvPrioritiesPanel1;
    private JLabel Tlv_ActivePrioirty_Label;
    private JLabel Tlv_ActivePrioirty_Label1;
    private JLabel Tlv_ActivePrioirty_Value;
    private JLabel Tlv_ActivePrioirty_Value1;
    private JComboBox Tlv_ConfigPriority_Combo;
    private JComboBox Tlv_ConfigPriority_Combo1;
    private JLabel Tlv_ConfigPriority_Label;
    private JLabel Tlv_ConfigPriority_Label1;
    private JTable activePriorityTable;
    private JScrollPane activePriorityTableScrollPane;
    private JPanel buttonsPanel;
    private JButton cancelButton;
    private JTable configGroupHeaderTable;
    private JTable configPriorityTable;
    private JScrollPane configPriorityTableScrollPane;
    private JCheckBox dcbxChkBox;
    private JPanel dcbxPanel;
    private JLabel dcbx_MV_Field;
    private JLabel dcbx_MV_Value;
    private JLabel dcbx_OV_Field;
    private JLabel dcbx_OV_Value;
    private JButton defaultsBtn;
    private JScrollPane jScrollPane1;
    private JButton okButton;
    private JLabel qcnActiveLabel;
    private JLabel qcnActiveValue;
    private JLabel qcnConfigLabel;
    private JLabel qcnConfigValue;
    private JCheckBox qcnEnable;
    private JLabel qcnNote;
    private JButton rulesButton;
    private JTable totalBWTable;

    /**
     * Filled in initComponents in priority order, so index i is the checkbox for PFC priority i.
     * Every PFC fill, read and validation step relies on that mapping.
     */
    JCheckBox[] PFC_Priority_ChkBoxList;
    /**
     * One row per priority group 0 to 7, plus row 8 for group 15 when supported. Column 0 is the
     * ID label, columns 1 to 8 are radio buttons for priorities 0 to 7, and column 9 is the
     * bandwidth text field. The cells hold the live components themselves, which the renderer and
     * editor return directly.
     */
    public Object[][] configPriorityDataModel = null;
    /**
     * Labels for the read-only active table: group ID, priority membership text and bandwidth text
     * for each row. They are rewritten in place by fillPriorityGroupInfo.
     */
    public JLabel[][] activePriorityDataModel = null;
    DefaultTableModel activePriorityTableModel;
    DefaultTableModel configPriorityTableModel;
    DefaultTableModel totalTableModel;
    DefaultTableModel activeHeaderTableModel;
    DefaultTableModel configHeaderTableModel;
    /**
     * Shows the bandwidth sum. setTotalFieldValue writes the sum and colour here, and
     * validatePriorities parses its text to check the 100% rule.
     */
    JTextField totalField;

    public JDialog advDialog;
    public JDialog rulesDialog;

    public static int MAX_BANDWIDTH_VALUE = 100;

    private StringBuilder priorityRulesText;

    Color standardBackground;

    /**
     * Only read in saveCEEChanges. When true and the DCBX commit status is 0, the result message
     * gets a reboot notice.
     */
    boolean isRebootRequired = false;
    private int DCBX_COMBOINDEX_CEE = 1;
    private int DCBX_COMBOINDEX_CIN = 0;

    private DefaultComboBoxModel dcbxComboModel;

    DefaultTableModel featureTableModel;
    String[][] featureDataModel;

    /**
     * A single instance shared by the checkboxes and combos registered in addListeners. Any action
     * or item event from them enables the OK button.
     */
    CEEChangeListener listener = new CEEChangeListener();

    public CnaCeeConfigDialog(HBAnyware hba, RmStub rmapi) {
        // Delegates with no port, no info, adapter type 3 and every capability flag false.
        this(hba, rmapi, null, null, 3, false, false, false, false, false, false, false, false);
    }

    /**
     * The call order in the body matters. The table models must exist before initComponents hands
     * them to the tables, and the widgets must exist before the listeners are added and the tables
     * are configured. The fill comes last so that it can drive fully built controls.
     */
    public CnaCeeConfigDialog(HBAnyware hba, RmStub rmapi, PortInfo portInfo,
            CnaCeeInfo cceeInfo, int adpType, boolean isDCBSupported, boolean isPFCSupported,
            boolean isETSSupported, boolean isETSPG15Supported, boolean isDualMode, boolean isRoCE, boolean isQCNSupported,
	    boolean isUFPConfigured) {
        super(hba);
        this.hBAnyware = hba;
        this.rmapi = rmapi;
        this.portInfo = portInfo;
        this.cnaCeeInfo = new CnaCeeInfo(cceeInfo);
        this.cnaCeeInfo_actual = cceeInfo;
        this.adapterType = adpType;
        this.isDCBSupported = isDCBSupported;
        this.isPFCSupported = isPFCSupported;
        this.isETSSupported = isETSSupported;
        this.isETSPG15Supported = isETSPG15Supported;
        this.isDualMode = isDualMode;
        this.isRoCE = isRoCE;
	this.isUFPConfigured = isUFPConfigured;
        this.isQCNSupported = isQCNSupported;

        // Read-only applies when the owner is in read-only mode or the selected node is on a guest
        // OS. It is fixed here for the life of the panel.
        if (hBAnyware.isReadOnly() || hBAnyware.isSelectedNodeOnGuestOS()) {
            isReadOnly = true;
        } else {
            isReadOnly = false;
        }

        this.maxSupPG = cceeInfo.getPriorityGroupConfig().getMaxSupportedPG();

        // A reported maximum of zero falls back to PG_COUNT, so the group-count rule still has a
        // limit to check against.
        if (maxSupPG == 0) {
            maxSupPG = PG_COUNT;
        }
        // Group 15 adds one to the limit on top of the device or fallback value. For example, 2
        // becomes 3.
        if (isETSPG15Supported) {
            maxSupPG++;
        }

        // Must precede initComponents, which passes activePriorityTableModel and
        // configPriorityTableModel to the new tables.
        createPriorityTableModels();

        initComponents();

        addListeners();

        buildPriorityTables();

        // Filling fires item events on the PFC checkboxes and combos, which the shared listener
        // turns into enabling OK. The call below turns OK off again so that a freshly opened form
        // shows no pending change.
        fillOutForm(cnaCeeInfo);

        enableSaveButtons(false);
        /*
         * Platform name, used for the Solaris specific rules dialog size.
         */
        platform = this.rmapi.RmGetPlatform();
    }

    /**
     * Each control gets the shared listener in addition to any handler added in initComponents, so
     * both run on a click. The PFC checkboxes and the combos use item events, which also fire when
     * the code itself changes their selection.
     */
    private void addListeners() {
        dcbxChkBox.addActionListener(listener);
        LLDP_Transmit_chkBox.addActionListener(listener);
        LLDP_Transmit_Port_chkBox.addActionListener(listener);
        LLDP_Transmit_Desc_chkBox.addActionListener(listener);
        LLDP_Transmit_Name_chkBox.addActionListener(listener);
        LLDP_Transmit_Capability_chkBox.addActionListener(listener);
        LLDP_Receive_chkBox.addActionListener(listener);

        PFCEnableChkBox.addActionListener(listener);
        // Loops over all eight PFC checkboxes, indexed by priority.
        for (int i=0; i<8; i++) {
            PFC_Priority_ChkBoxList[i].addItemListener(listener);
        }

        Tlv_ConfigPriority_Combo.addItemListener(listener);
        Tlv_ConfigPriority_Combo1.addItemListener(listener);
        qcnEnable.addActionListener(listener);
    }

    /**
     * Builds the row data for both priority group tables and the total row. With PG15 each table
     * gets nine rows, the last labelled 15; otherwise it gets eight. In the configured table, the
     * group 15 row holds a "No limit" label instead of a bandwidth field.
     */
    private void createPriorityTableModels() {
        activePriorityTableModel = new javax.swing.table.DefaultTableModel();

        if (isETSPG15Supported) {
            activePriorityDataModel = new javax.swing.JLabel[][]{
                {new JLabel("0"), new JLabel(""), new JLabel("")},
                {new JLabel("1"), new JLabel(""), new JLabel("")},
                {new JLabel("2"), new JLabel(""), new JLabel("")},
                {new JLabel("3"), new JLabel(""), new JLabel("")},
                {new JLabel("4"), new JLabel(""), new JLabel("")},
                {new JLabel("5"), new JLabel(""), new JLabel("")},
                {new JLabel("6"), new JLabel(""), new JLabel("")},
                {new JLabel("7"), new JLabel(""), new JLabel("")},
                {new JLabel("15"), new JLabel(""), new JLabel("No limit")}
            };
        } else {
            activePriorityDataModel = new javax.swing.JLabel[][]{
                {new JLabel("0"), new JLabel(""), new JLabel("")},
                {new JLabel("1"), new JLabel(""), new JLabel("")},
                {new JLabel("2"), new JLabel(""), new JLabel("")},
                {new JLabel("3"), new JLabel(""), new JLabel("")},
                {new JLabel("4"), new JLabel(""), new JLabel("")},
                {new JLabel("5"), new JLabel(""), new JLabel("")},
                {new JLabel("6"), new JLabel(""), new JLabel("")},
                {new JLabel("7"), new JLabel(""), new JLabel("")}
            };
        }

        // The first header uses HTML so the group column title wraps onto two lines within its
        // narrow width.
        activePriorityTableModel.setDataVector(activePriorityDataModel,
                new Object[]{"<html><body>Group<br>&nbsp;&nbsp;ID</body></html>", "Priority Membership", "Bandwidth[%]"});

        // Keeps the row count equal to the number of data rows just set: 9 with group 15, 8
        // without.
        if (isETSPG15Supported) {
            activePriorityTableModel.setRowCount(9);
        } else {
            activePriorityTableModel.setRowCount(8);
        }

        configPriorityTableModel = new javax.swing.table.DefaultTableModel();

        if (isETSPG15Supported) {
            configPriorityDataModel = new Object[][]{
                {new JLabel("01"), new JRadioButton(""), new JRadioButton(""), new JRadioButton(""),
                    new JRadioButton(""), new JRadioButton(""), new JRadioButton(""),
                    new JRadioButton(""), new JRadioButton(""), new JTextField("0")},
                {new JLabel("1"), new JRadioButton(""), new JRadioButton(""), new JRadioButton(""),
                    new JRadioButton(""), new JRadioButton(""), new JRadioButton(""),
                    new JRadioButton(""), new JRadioButton(""), new JTextField("1")},
                {new JLabel("2"), new JRadioButton(""), new JRadioButton(""), new JRadioButton(""),
                    new JRadioButton(""), new JRadioButton(""), new JRadioButton(""),
                    new JRadioButton(""), new JRadioButton(""), new JTextField("2")},
                {new JLabel("3"), new JRadioButton(""), new JRadioButton(""), new JRadioButton(""),
                    new JRadioButton(""), new JRadioButton(""), new JRadioButton(""),
                    new JRadioButton(""), new JRadioButton(""), new JTextField("3")},
                {new JLabel("4"), new JRadioButton(""), new JRadioButton(""), new JRadioButton(""),
                    new JRadioButton(""), new JRadioButton(""), new JRadioButton(""),
                    new JRadioButton(""), new JRadioButton(""), new JTextField("4")},
                {new JLabel("5"), new JRadioButton(""), new JRadioButton(""), new JRadioButton(""),
                    new JRadioButton(""), new JRadioButton(""), new JRadioButton(""),
                    new JRadioButton(""), new JRadioButton(""), new JTextField("5")},
                {new JLabel("6"), new JRadioButton(""), new JRadioButton(""), new JRadioButton(""),
                    new JRadioButton(""), new JRadioButton(""), new JRadioButton(""),
                    new JRadioButton(""), new JRadioButton(""), new JTextField("6")},
                {new JLabel("7"), new JRadioButton(""), new JRadioButton(""), new JRadioButton(""),
                    new JRadioButton(""), new JRadioButton(""), new JRadioButton(""),
                    new JRadioButton(""), new JRadioButton(""), new JTextField("7")},
                {new JLabel("15"), new JRadioButton(""), new JRadioButton(""), new JRadioButton(""),
                    new JRadioButton(""), new JRadioButton(""), new JRadioButton(""),
                    new JRadioButton(""), new JRadioButton(""), new JLabel("No limit")}
            };
        } else {
            configPriorityDataModel = new Object[][]{
                {new JLabel("0"), new JRadioButton(""), new JRadioButton(""), new JRadioButton(""),
                    new JRadioButton(""), new JRadioButton(""), new JRadioButton(""),
                    new JRadioButton(""), new JRadioButton(""), new JTextField("0")},
                {new JLabel("1"), new JRadioButton(""), new JRadioButton(""), new JRadioButton(""),
                    new JRadioButton(""), new JRadioButton(""), new JRadioButton(""),
                    new JRadioButton(""), new JRadioButton(""), new JTextField("1")},
                {new JLabel("2"), new JRadioButton(""), new JRadioButton(""), new JRadioButton(""),
                    new JRadioButton(""), new JRadioButton(""), new JRadioButton(""),
                    new JRadioButton(""), new JRadioButton(""), new JTextField("2")},
                {new JLabel("3"), new JRadioButton(""), new JRadioButton(""), new JRadioButton(""),
                    new JRadioButton(""), new JRadioButton(""), new JRadioButton(""),
                    new JRadioButton(""), new JRadioButton(""), new JTextField("3")},
                {new JLabel("4"), new JRadioButton(""), new JRadioButton(""), new JRadioButton(""),
                    new JRadioButton(""), new JRadioButton(""), new JRadioButton(""),
                    new JRadioButton(""), new JRadioButton(""), new JTextField("4")},
                {new JLabel("5"), new JRadioButton(""), new JRadioButton(""), new JRadioButton(""),
                    new JRadioButton(""), new JRadioButton(""), new JRadioButton(""),
                    new JRadioButton(""), new JRadioButton(""), new JTextField("5")},
                {new JLabel("6"), new JRadioButton(""), new JRadioButton(""), new JRadioButton(""),
                    new JRadioButton(""), new JRadioButton(""), new JRadioButton(""),
                    new JRadioButton(""), new JRadioButton(""), new JTextField("6")},
                {new JLabel("7"), new JRadioButton(""), new JRadioButton(""), new JRadioButton(""),
                    new JRadioButton(""), new JRadioButton(""), new JRadioButton(""),
                    new JRadioButton(""), new JRadioButton(""), new JTextField("7")}
            };
        }

        configPriorityTableModel.setDataVector(configPriorityDataModel,
                new Object[]{"ID", "0", "1", "2", "3", "4", "5", "6", "7", "[%]"});

        // Matches the nine or eight rows of configPriorityDataModel, so row 8 exists only in the
        // PG15 layout.
        if (isETSPG15Supported) {
            configPriorityTableModel.setRowCount(9);
        } else {
            configPriorityTableModel.setRowCount(8);
        }

        totalTableModel = new javax.swing.table.DefaultTableModel();
        // A single row with ten columns matching the configured table. "Total:" sits in column 8
        // and the sum field in column 9, under the [%] column.
        totalTableModel.setDataVector(new Object[][]{
            {new JLabel(""), new JLabel(""), new JLabel(""), new JLabel(""), new JLabel(""),
                new JLabel(""), new JLabel(""), new JLabel(""), new JLabel("Total:"), totalField},},
                new Object[]{"", "", "", "", "", "", "", "", "", ""});
        totalTableModel.setRowCount(1);

        totalField = new JTextField();
    }

    /**
     * Runs after initComponents because it reads the OK button's background and configures tables
     * built there. It sets row heights, column widths, renderers and editors, groups the radio
     * buttons and installs the bandwidth validators.
     */
    private void buildPriorityTables() {
        standardBackground = okButton.getBackground();

        PGroupCellRender renderer = new PGroupCellRender();

        /** active priority table */
        activePriorityTable.setRowSelectionAllowed(false);
        // The same 20 pixel row height is used in the configured and total tables so the rows line
        // up side by side.
        activePriorityTable.setRowHeight(20);

        TableColumnModel cm = activePriorityTable.getColumnModel();

        // Color the active priorities area
        for (int row = 0; row < 8; row++) {
            // Only rows 0 to 7 get the panel background, so in the PG15 layout the group 15 row
            // keeps its default label background.
            for (int col = 0; col < cm.getColumnCount(); col++) {
                ((JLabel) activePriorityTable.getValueAt(row, col)).setBackground(standardBackground);
            }
        }

        // The active table has three columns: ID, membership and bandwidth. Each gets a fixed
        // width, the shared renderer and a checkbox-based editor.
        for (int i = 0; i < 3; i++) {
            TableColumn column = cm.getColumn(i);
            if (i == 0) {
                column.setPreferredWidth(20);
            } else if (i == 1) {
                column.setPreferredWidth(70);
            } else {
                column.setPreferredWidth(40);
            }
            column.setResizable(false);
            column.setCellRenderer(renderer);
            column.setCellEditor(new PGroupCellEditor(new JCheckBox()));
        }

        /** configuration priorities configuration table **/
        configPriorityTable.setRowSelectionAllowed(false);
        // The header preferred size is set from the table's current width with a fixed 18 pixel
        // height.
        configPriorityTable.setRowHeight(20);
        configPriorityTable.getTableHeader().setPreferredSize(new Dimension(configPriorityTable.getWidth(), 18));

        // Create button groups for the radio buttons on the table
        javax.swing.ButtonGroup[] buttonGroups = new javax.swing.ButtonGroup[8];
        // One ButtonGroup per priority column, so a priority can sit in only one group at a time.
        // For example, selecting row 3 in column 2 deselects column 2 in every other row.
        buttonGroups[0] = new javax.swing.ButtonGroup();
        buttonGroups[1] = new javax.swing.ButtonGroup();
        buttonGroups[2] = new javax.swing.ButtonGroup();
        buttonGroups[3] = new javax.swing.ButtonGroup();
        buttonGroups[4] = new javax.swing.ButtonGroup();
        buttonGroups[5] = new javax.swing.ButtonGroup();
        buttonGroups[6] = new javax.swing.ButtonGroup();
        buttonGroups[7] = new javax.swing.ButtonGroup();

        for (int i = 1; i < 9; i++) {
            for (int irow = 0; irow < 8; irow++) {
                buttonGroups[i-1].add((javax.swing.JRadioButton) configPriorityDataModel[irow][i]);
            }
            // In the PG15 layout the group 15 row joins the same column groups, so moving a
            // priority into group 15 takes it out of its regular group.
            if (isETSPG15Supported) {
                buttonGroups[i-1].add((javax.swing.JRadioButton) configPriorityDataModel[8][i]);
            }
        }

        cm = configPriorityTable.getColumnModel();

        // Color the group ID column
        for (int row = 0; row < 8; row++) {
            ((JLabel) configPriorityTable.getValueAt(row, 0)).setBackground(standardBackground);
        }

        // Column widths differ between local Windows and other hosts. Column 0 holds the ID,
        // columns 1 to 8 the priority radios and column 9 the bandwidth.
        for (int i = 0; i < cm.getColumnCount(); i++) {
            TableColumn column = cm.getColumn(i);

            if (!Support.isLocalWindows()) {
                if (i == 0) {
                    column.setPreferredWidth(40);
                } else if (i == 9) {
                    column.setPreferredWidth(60);
                } else {
                    column.setPreferredWidth(20);
                }
            } else {
                if (i == 0) {
                    column.setPreferredWidth(25);
                } else if (i == 9) {
                    column.setPreferredWidth(50);
                } else {
                    column.setPreferredWidth(20);
                }
            }
            column.setResizable(false);
            column.setCellRenderer(renderer);
            // The bandwidth column uses a text-field editor that starts on a double click; the
            // radio columns use a checkbox editor that starts on a single click.
            if (i == 9) {
                column.setCellEditor(new PGroupCellEditor(new JTextField()));
            } else {
                column.setCellEditor(new PGroupCellEditor(new JCheckBox()));
            }
        }

        // Set up the bandwidth document to validate input for the table cells
        for (int i = 0; i < 8; i++) {
            // Only rows 0 to 7 get the validator. In the PG15 layout, row 8's column 9 holds a
            // label rather than a text field.
            JTextField text = (JTextField) configPriorityTable.getValueAt(i, 9);
            // The validator rejects input that would not parse as an integer or that exceeds
            // MAX_BANDWIDTH_VALUE, and it recomputes the total after each accepted change.
            text.setDocument(new BandwidthInputValidator(configPriorityTable, text, MAX_BANDWIDTH_VALUE));
        }

        //The next table is the header for the configuartion priorities table
        cm = configGroupHeaderTable.getColumnModel();

        // The header table sits above the configured table, with three columns spanning ID,
        // membership and bandwidth. Its widths also differ on local Windows.
        for (int i = 0; i < 3; i++) {
            TableColumn column = cm.getColumn(i);

            if (!Support.isLocalWindows()) {
                if (i == 0) {
                    column.setPreferredWidth(45);
                } else if (i == 1) {
                    column.setPreferredWidth(270);
                } else {
                    column.setPreferredWidth(65);
                }
            } else {
                if (i == 0) {
                    column.setPreferredWidth(38);
                } else if (i == 1) {
                    column.setPreferredWidth(292);
                } else {
                    column.setPreferredWidth(60);
                }
            }
            column.setResizable(false);
            column.setCellRenderer(renderer);
        }

        // Third table is the spreadsheet-type display at the bottom of the configuation priorities table
        cm = totalBWTable.getColumnModel();

        // The total row mirrors the configured table's column widths, so the sum lands under the
        // bandwidth column.
        for (int i = 0; i < totalBWTable.getColumnCount(); i++) {
            TableColumn column = cm.getColumn(i);

            if (!Support.isLocalWindows()) {
                if (i == 0) {
                    column.setPreferredWidth(40);
                } else if (i == 9) {
                    column.setPreferredWidth(60);
                } else {
                    column.setPreferredWidth(20);
                }
            } else {
                if (i == 0) {
                    column.setPreferredWidth(20);
                } else if (i == 9) {
                    column.setPreferredWidth(52);
                } else {
                    column.setPreferredWidth(20);
                }
            }
            column.setResizable(false);
            column.setCellRenderer(renderer);
        }

        totalBWTable.setPreferredSize(new Dimension(configPriorityTable.getWidth(), 20));
        totalBWTable.setBackground(standardBackground);
        totalBWTable.setShowVerticalLines(false);
        totalBWTable.setShowGrid(false);
        totalBWTable.setRowHeight(20);
        totalBWTable.setIntercellSpacing(new java.awt.Dimension(0, 0));
        totalBWTable.setOpaque(true);

        // Only the active table is disabled here. The configured table is kept read-only by the
        // isReadOnly checks in the renderer and editor.
        if (isReadOnly) {
            activePriorityTable.setEnabled(false);
        }

        // Refreshes the tables so the new renderers, widths and backgrounds take effect.
        configGroupHeaderTable.updateUI();
        activePriorityTable.updateUI();
        configPriorityTable.updateUI();
        totalBWTable.updateUI();
    }

    /**
     * Sums the bandwidth text of rows 0 to 7, skipping empty fields, and colours the total green
     * only at exactly 100. For example, 40, 30, 30 and an empty field give 100 (green), while 40
     * and 30 give 70 (red). It is called after every accepted keystroke and deletion in a
     * bandwidth field and after checkbox edits.
     */
    public void setTotalFieldValue() {
        int total = 0;
        for (int i = 0; i < 8; i++) {
            JTextField text = (JTextField) configPriorityTableModel.getValueAt(i, 9);
            if (text.getText().length() > 0) {
                // The bandwidth documents accept only text that parses as an integer, so each
                // non-empty field parses here.
                total += Integer.parseInt(text.getText());
            }
        }

        DefaultTableModel spreadSheetModel = (DefaultTableModel) totalBWTable.getModel();
        if (total != 100) {
            totalField.setText("" + total);
            totalField.setBackground(java.awt.Color.RED);
        } else {
            totalField.setText("" + total);
            totalField.setBackground(java.awt.Color.GREEN);
        }

        // The field object is put back into the total row so the table repaints the updated text
        // and colour.
        totalBWTable.setValueAt(totalField, 0, 9);
    }

    /**
     * Fills every section in a fixed order. fillQCNInfo must come after fillTLVInfo because the
     * QCN configured label copies the first protocol combo's selection. Afterwards it sets button
     * and panel visibility.
     */
    public void fillOutForm(CnaCeeInfo cnaCeeInfo) {

        fillDCBXInfo(cnaCeeInfo);

        fillLLDPInfo(cnaCeeInfo);

        fillPFCInfo(cnaCeeInfo);

        fillTLVInfo(cnaCeeInfo);

        fillQCNInfo(cnaCeeInfo);

        fillPriorityGroupInfo(cnaCeeInfo);

        // Adapter type 1 never shows the Defaults button.
        if (adapterType == 1) {
            defaultsBtn.setVisible(false);
        }

        // Read-only mode keeps only the Rules and Cancel actions, so nothing can be submitted.
        if (isReadOnly) {
            defaultsBtn.setVisible(false);
            okButton.setVisible(false);
        }

        // The ETS group tables are shown only when ETS is supported and UFP is not configured.
        if (isETSSupported && !isUFPConfigured) {
            PrioritGroupsPanel.setVisible(true);
        } else {
            PrioritGroupsPanel.setVisible(false);
        }
    }

    /**
     * Returns early when there is no DCBX object, so the checkbox and version labels keep their
     * current values. This also applies to a defaults reload that has no DCBX data.
     */
    private void fillDCBXInfo(CnaCeeInfo cnaCeeInfo) {
        if (cnaCeeInfo.getDCBXObj() == null) {
            return;
        }

        dcbxChkBoxAction(cnaCeeInfo.getDCBXObj().isEnabled());

        HbaFeature features = new HbaFeature();

        dcbx_OV_Value.setText("" + cnaCeeInfo.getDCBXObj().getOperatingVersion());
        dcbx_MV_Value.setText("" + cnaCeeInfo.getDCBXObj().getMaxVersion());

        // In read-only mode the DCBX checkbox is disabled after being set, so the value stays
        // visible but cannot change.
        if (isReadOnly) {
            enableDCBXControls(false);
        }
    }

    /**
     * Copies the LLDP flags into the checkboxes. When transmit is off, the four transmit
     * sub-options are disabled as well as set.
     */
    private void fillLLDPInfo(CnaCeeInfo cnaCeeInfo) {
        if (cnaCeeInfo.getLLDPObj() == null) {
            // No LLDP data, leave the screen as it is
        } else {
            LLDP_Transmit_chkBox.setSelected(cnaCeeInfo.getLLDPObj().isTransmitEnabled());
            LLDP_Transmit_Port_chkBox.setSelected(cnaCeeInfo.getLLDPObj().isTransmitPortDescEnabled());
            LLDP_Transmit_Desc_chkBox.setSelected(cnaCeeInfo.getLLDPObj().isTransmitSystemDescEnabled());
            LLDP_Transmit_Name_chkBox.setSelected(cnaCeeInfo.getLLDPObj().isTransmitSystemNameEnabled());
            LLDP_Transmit_Capability_chkBox.setSelected(cnaCeeInfo.getLLDPObj().isTransmitSystemCapEnabled());

            if (!cnaCeeInfo.getLLDPObj().isTransmitEnabled()) {
                enableLLDPTxControls(false);
            }

            LLDP_Receive_chkBox.setSelected(cnaCeeInfo.getLLDPObj().isReceiveEnabled());
        }

        // Runs even when there is no LLDP object, so read-only always locks every LLDP control.
        if (isReadOnly) {
            LLDP_Transmit_chkBox.setEnabled(false);
            enableLLDPTxControls(false);
            enableLLDPRcvControls(false);
        }
    }

    /**
     * A priority list entry greater than zero checks the PFC box with the same index. For example,
     * {0,0,0,1,0,0,0,0} checks only box 3. A null config or list leaves the boxes unchanged. The
     * list length drives the loop, and each index is used directly into the eight-box array.
     */
    private void fillPFCConfigInfo(CeePFCInfo pfcConfig) {
        if (pfcConfig != null && pfcConfig.getPriorityList() != null) {
	    for(int i=0; i<pfcConfig.getPriorityList().length; i++) {
		if(pfcConfig.getPriorityList()[i] > 0) {
		    PFC_Priority_ChkBoxList[i].setSelected(true);
		}
		else {
		    PFC_Priority_ChkBoxList[i].setSelected(false);
		}
	    }
        }
    }

    /**
     * The active label shows the converted list of enabled priorities when the active feature is
     * enabled. It shows "n/a" when the feature is disabled and an empty string when there is no
     * active PFC object.
     */
    private void fillPFCInfo(CnaCeeInfo cnaCeeInfo) {
        if (cnaCeeInfo.getPfcActive() != null) {
    	    if(cnaCeeInfo.getPfcActive().getFeature().isEnabled()) {
		    PFC_ActivePrioirty_Value.setText(CnaCeeTemplate
				    .convertIntArrayToString(CnaCeeTemplate.getEnabledPriorityArray(cnaCeeInfo.getPfcActive().getPriorityList())));
	    }
	    else {
                PFC_ActivePrioirty_Value.setText("n/a");
	    }
	}
        else {
            PFC_ActivePrioirty_Value.setText("");
        }

        // The configured checkbox and the enabled state of the eight priority boxes both follow
        // the configured feature's enabled flag.
        if (cnaCeeInfo.getPfcConfig().getFeature() != null) {
	    PFCEnableChkBox.setSelected(cnaCeeInfo.getPfcConfig().getFeature().isEnabled());
            enablePFCControls(cnaCeeInfo.getPfcConfig().getFeature().isEnabled());
        }

        fillPFCConfigInfo(cnaCeeInfo.getPfcConfig());

        // Read-only mode overrides the enabling above, so the boxes show values but cannot change.
        if (isReadOnly) {
	    PFCEnableChkBox.setEnabled(false);
            enablePFCControls(false);
        }
	// The PFC panel is hidden only when DCB is unsupported and the adapter type is not 2.
	if(!isDCBSupported && adapterType != 2) {
	     PFCPrioritiesPanel.setVisible(false);
	}
	else {
             PFCPrioritiesPanel.setVisible(true);
         }
    }

    /**
     * Selects each protocol combo at the index of its first enabled priority. This works because
     * the combo items are "0" to "7", so the index equals the priority. When no priority is
     * enabled, an "n/a" item is appended and selected; it sits at index 8, which
     * validatePriorities treats as out of range.
     */
    private void fillTLVConfigInfo(CeeTLVInfo[] tlvConfig) {
	boolean flag = true;
	boolean flag1 = true;
	if (tlvConfig[0] != null) {
	    int[] enabledArray = CnaCeeTemplate.getEnabledPriorityArray(tlvConfig[0].getPriorityList());
	    if (enabledArray != null && enabledArray.length > 0) {
		Tlv_ConfigPriority_Combo.setSelectedIndex(enabledArray[0]);
		flag = false;
	    }
	}

	// The second entry is used only when the array has more than one element and that element is
	// not null.
	if(tlvConfig.length > 1 && tlvConfig[1] != null) {
            Tlv_ConfigPriority_Combo1.setEditable(true);
	    int[] enabledArray1 = CnaCeeTemplate.getEnabledPriorityArray(tlvConfig[1].getPriorityList());
	    if (enabledArray1 != null && enabledArray1.length > 0) {
                // 4791 is the RoCEv2 protocol id
                if(tlvConfig[1].getProtocolId() == 4791) {
                    // With that protocol id the second combo is disabled, and
                    // Tlv_ConfigPriority_ComboActionPerformed later copies the first combo's
                    // choice into it.
                    Tlv_ConfigPriority_Combo1.setEnabled(false);
                }
		Tlv_ConfigPriority_Combo1.setSelectedIndex(enabledArray1[0]);
		flag1 = false;
	    }
	}

        // flag stays true when entry 0 is null or has no enabled priority, so the placeholder is
        // added only in those cases.
        if(flag) {
            Tlv_ConfigPriority_Combo.addItem("n/a");
	    Tlv_ConfigPriority_Combo.setSelectedItem("n/a");
        }

        if(flag1) {
            Tlv_ConfigPriority_Combo1.addItem("n/a");
	    Tlv_ConfigPriority_Combo1.setSelectedItem("n/a");
        }
    }

    /**
     * Titles, active values, configured values and visibility of the two protocol priority panels.
     * The first panel's title uses the configured protocol id and falls back to the active one
     * when the configured id is zero.
     */
    private void fillTLVInfo(CnaCeeInfo cnaCeeInfo) {
        if (cnaCeeInfo.getTlvConfig()[0].getProtocolId() != 0) {
            TlvPrioritiesPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(CnaCeeTemplate.getTLVLabel(cnaCeeInfo.getTlvConfig()[0].getProtocolId())));
        } else {
            TlvPrioritiesPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(CnaCeeTemplate.getTLVLabel(cnaCeeInfo.getTlvActive()[0].getProtocolId())));
        }

        // The second panel's title comes from configured entry 1 when it has a nonzero protocol
        // id. Active entry 1, when present and nonzero, then overrides that title.
        if(cnaCeeInfo.getTlvConfig().length > 1 && cnaCeeInfo.getTlvConfig()[1] != null && cnaCeeInfo.getTlvConfig()[1].getProtocolId() != 0) {
            TlvPrioritiesPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder(CnaCeeTemplate.getTLVLabel(cnaCeeInfo.getTlvConfig(1).getProtocolId())));
        }

        if(cnaCeeInfo.getTlvActive().length > 1 &&cnaCeeInfo.getTlvActive()[1] != null && cnaCeeInfo.getTlvActive()[1].getProtocolId() != 0) {
            TlvPrioritiesPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder(CnaCeeTemplate.getTLVLabel(cnaCeeInfo.getTlvActive(1).getProtocolId())));
        }

        // Finds the active entry whose protocol id matches configured entry 0 and shows its
        // enabled priorities, or "n/a" when none are enabled. Only the first match is used.
        if (cnaCeeInfo.getTlvActive()[0] != null) {
            for (int i = 0; i < cnaCeeInfo.getTlvActive().length; i++) {
                if (cnaCeeInfo.getTlvActive(i).getProtocolId() == cnaCeeInfo.getTlvConfig(0).getProtocolId()) {
        	    String activePri = (CnaCeeTemplate.convertIntArrayToString(CnaCeeTemplate.getEnabledPriorityArray(cnaCeeInfo.getTlvActive()[i].getPriorityList())));
		    if (activePri.length() == 0) {
			activePri = "n/a";
	            }
                    Tlv_ActivePrioirty_Value.setText("" + activePri);
                    break;
                }
            }
        }

        // Same lookup for the second panel, matched against configured entry 1.
        if(cnaCeeInfo.getTlvActive().length > 1 && cnaCeeInfo.getTlvActive()[1] != null && cnaCeeInfo.getTlvActive()[1] != null){
            for (int i = 0; i < cnaCeeInfo.getTlvActive().length; i++) {
                if (cnaCeeInfo.getTlvActive(i).getProtocolId() == cnaCeeInfo.getTlvConfig(1).getProtocolId()) {
        	    String activePri = (CnaCeeTemplate.convertIntArrayToString(CnaCeeTemplate.getEnabledPriorityArray(cnaCeeInfo.getTlvActive(i).getPriorityList())));
		    if (activePri.length() == 0) {
			activePri = "n/a";
		    }
                    Tlv_ActivePrioirty_Value1.setText("" + activePri);
                    break;
                }
            }
        }

        fillTLVConfigInfo(cnaCeeInfo.getTlvConfig());

        // Read-only disables both combos after their selection has been set.
        if (isReadOnly) {
            Tlv_ConfigPriority_Combo.setEnabled(false);
            Tlv_ConfigPriority_Combo1.setEnabled(false);
        }

	// Adapter type 1 hides both protocol panels. Otherwise the first panel always shows, and the
	// second shows only when configured entry 1 exists with a nonzero protocol id.
	if(adapterType == 1) {
            TlvPrioritiesPanel.setVisible(false);
            TlvPrioritiesPanel1.setVisible(false);
	}
	else {
             TlvPrioritiesPanel.setVisible(true);
             if(cnaCeeInfo.getTlvConfig().length > 1 && cnaCeeInfo.getTlvConfig()[1].getProtocolId() != 0) {
                 TlvPrioritiesPanel1.setVisible(true);
	     }
	     else {
                 TlvPrioritiesPanel1.setVisible(false);
             }
         }
    }

    /**
     * QCN applies only to RoCE adapters with QCN support; the panel is hidden in every other case.
     * The active CNPV label is empty when there is no active QCN object.
     */
    private void fillQCNInfo(CnaCeeInfo cnaCeeInfo) {
        if (isRoCE && isQCNSupported) {
	    if (cnaCeeInfo.getQcnActive() != null) {
                qcnActiveValue.setText(CnaCeeTemplate.convertIntArrayToString(CnaCeeTemplate.getEnabledPriorityArray(cnaCeeInfo.getQcnActive().getCnpvList())));
	    }
	    else {
		qcnActiveValue.setText("");
	    }

            if (cnaCeeInfo.getQcnConfig() != null && cnaCeeInfo.getQcnConfig().getFeature() != null) {
               qcnEnable.setSelected(cnaCeeInfo.getQcnConfig().getFeature().isEnabled());
            }
            // The configured CNPV is not read from the QCN config. It mirrors the first protocol
            // combo, matching the panel note that it equals the protocol priority.
            setQCNConfig();
            if (isReadOnly) {
                qcnEnable.setEnabled(false);
            }
            QCNPanel.setVisible(true);
        }
        else {
            QCNPanel.setVisible(false);
        }
    }

    /**
     * Copies the first protocol combo's current item, which may be the "n/a" placeholder, into the
     * configured CNPV label.
     */
    private void setQCNConfig() {
        qcnConfigValue.setText(Tlv_ConfigPriority_Combo.getSelectedItem().toString());
    }

    /**
     * Writes a priority group config into the configured table's ID labels, radio buttons and
     * bandwidth fields. Matrix row i, column j greater than zero means priority j is in group i.
     * Because each priority column shares one ButtonGroup, a later row that also claims priority j
     * takes it over. For example, if rows 1 and 4 both mark priority 2, only row 4's radio ends up
     * selected.
     */
    private void fillPriorityGroupConfigInfo(CeePriorityGroup pgConfig) {
        DefaultTableModel thisModel = (DefaultTableModel) configPriorityTable.getModel();

        int [][] priorityMatrix = new int[8][8];

        int rows = thisModel.getRowCount();

        // Clear the table. All priorities are NOT in all priority groups.
        for (int i = 0; i < 8; i++) {
            // Walks every column of rows 0 to 7 and resets the ID label, the radio buttons and the
            // bandwidth text by column position.
            for (int j = 0; j < configPriorityTable.getColumnCount(); j++) {
                if (j == 0) {
                    ((JLabel) configPriorityDataModel[i][j]).setText("");
                }
                if (j > 0 && j < 9) {
                    ((JRadioButton) configPriorityDataModel[i][j]).setSelected(false);
                }
                if (j == 9) {
                    ((JTextField) configPriorityDataModel[i][j]).setText("");
                }
            }
        }

        // The group 15 row has radios but no bandwidth field, so only columns 1 to 8 are touched.
        if (isETSPG15Supported) {
            for (int i = 1; i < 9; i++) {
                ((JRadioButton) configPriorityDataModel[8][i]).setSelected(false);
            }
        }

        // A null config leaves the table as just reset. The loop indexes rows 0 to 7 of the
        // matrix, so a non-empty matrix is expected to have eight rows.
        if (pgConfig != null) {
            priorityMatrix = pgConfig.getPriorityMatrix();
            if (priorityMatrix.length > 0) {
                int rowNum = 0;
                for (int i = 0; i < 8; i++) {
                    if (priorityMatrix[i].length > 0) {
                    ((JLabel) configPriorityDataModel[i][0]).setText("" + i);
                        for (int j = 0; j < 8; j++) {
                            if (priorityMatrix[i][j] > 0) {
                                ((JRadioButton) configPriorityDataModel[i][j + 1]).setSelected(true);
                            } else {
                                ((JRadioButton) configPriorityDataModel[i][j + 1]).setSelected(false);
                            }
                        }
                        // setPGBandwidthText either shows the bandwidth or, for the sentinel value
                        // 255, empties and disables the field.
                        int temp = pgConfig.getBandwidthList()[i];
                        setPGBandwidthText((JTextField) configPriorityDataModel[i][9], pgConfig.getBandwidthList()[i]);
                    }
                }
            }

            // Flags in the group 15 list select the row 8 radio for that priority. Through the
            // shared ButtonGroup, this deselects the priority in any regular group row.
            if (isETSPG15Supported) {
                int[] setPG15 = pgConfig.getPriorityGroup15();
                for( int i =0; i < 8; i++) {
                    if( setPG15[i] > 0) {
                        ((JRadioButton) configPriorityDataModel[8][i+1]).setSelected(true);
                    }
                }
            }
        }
    }

    /**
     * Fills the read-only active table, then delegates the configured side to
     * fillPriorityGroupConfigInfo. A group row whose matrix has no enabled priority shows "---"
     * for membership and bandwidth.
     */
    private void fillPriorityGroupInfo(CnaCeeInfo cnaCeeInfo) {

        // Shows the derived limit, including the fallback and the group 15 increment, not the raw
        // device value.
        Max_Config_PGs_Value.setText(Integer.toString(maxSupPG));

        DefaultTableModel thisModel = (DefaultTableModel) activePriorityTable.getModel();

        int [][] priorityMatrix = new int[8][8];

        int rows = thisModel.getRowCount();

        // Clear the table. All pririties are NOT in all priority groups.
        for (int i = 0; i < 8; i++) {
            // Blanks every active label so groups missing from a new config do not keep old text.
            // In the PG15 layout only the membership of row 8 is reset, because its bandwidth
            // label holds the fixed "No limit".
            activePriorityDataModel[i][0].setText("");
            activePriorityDataModel[i][1].setText("");
            activePriorityDataModel[i][2].setText("");
        }

        if (isETSPG15Supported) {
            activePriorityDataModel[8][1].setText("");
        }
       
        int bwatPG15 = 0;
            
        if (cnaCeeInfo.getPriorityGroupActive() != null) {
            priorityMatrix = cnaCeeInfo.getPriorityGroupActive().getPriorityMatrix();
            if (priorityMatrix != null && priorityMatrix.length > 0) {
                for (int i = 0; i < 8; i++) {
                    if (priorityMatrix[i] != null && priorityMatrix[i].length > 0) {
                        activePriorityDataModel[i][0].setText("" + i);

                        int[] activePrs = CnaCeeTemplate.getEnabledPriorityArray(priorityMatrix[i]);
                        if (activePrs.length > 0) {
                            activePriorityDataModel[i][1].setText(CnaCeeTemplate.convertIntArrayToString(activePrs));
                            activePriorityDataModel[i][2].setText("" + cnaCeeInfo.getPriorityGroupActive().getBandwidthList()[i]);
                        } else {
                            activePriorityDataModel[i][1].setText("---");
                            activePriorityDataModel[i][2].setText("---");
                        }

                        // The bandwidth text is overwritten here after the membership step. The
                        // sentinel 255 shows "---", and so does a missing or empty bandwidth list.
                        if (cnaCeeInfo.getPriorityGroupActive().getBandwidthList() != null
                                && cnaCeeInfo.getPriorityGroupActive().getBandwidthList().length > 0) {
                            int temp = cnaCeeInfo.getPriorityGroupActive().getBandwidthList()[i];
                            if (temp == PGBW_NBL_VALUE) {
                                activePriorityDataModel[i][2].setText("---");
                            } else {
                                activePriorityDataModel[i][2].setText("" + temp);
                            }
                        } else {
                            activePriorityDataModel[i][2].setText("---");
                        }
                    }
                }
            }
                    
            // Row 8 lists the priorities assigned to group 15, or "---" when none are.
            if (isETSPG15Supported) {
                int[] activePr15 =
                    CnaCeeTemplate.getEnabledPriorityArray(cnaCeeInfo.getPriorityGroupActive().getPriorityGroup15());
                if (activePr15.length > 0) {
                    activePriorityDataModel[8][1].setText(CnaCeeTemplate.convertIntArrayToString(activePr15));
                } else {
                    activePriorityDataModel[8][1].setText("---");
                }
            }
        }

        // The configured table is filled from the priority group config, separately from the
        // active values above.
        fillPriorityGroupConfigInfo(cnaCeeInfo.getPriorityGroupConfig());
    }

    /**
     * Enables or disables all eight PFC priority boxes together, indexed by priority.
     */
    private void enablePFCControls(boolean enable) {
        for (int idx=0; idx<8; idx++) {
            PFC_Priority_ChkBoxList[idx].setEnabled(enable);
        }
    }

    private void enableDCBXControls(boolean enable) {
        dcbxChkBox.setEnabled(enable);
    }

    /**
     * DCBX may be on only while both LLDP transmit and receive are on. It returns -1 after showing
     * the error and 0 otherwise, and okButtonActionPerformed stops on any nonzero result.
     */
    private int checkLLDP() {
        if (dcbxChkBox.isSelected() && (LLDP_Transmit_chkBox.isSelected() == false || LLDP_Receive_chkBox.isSelected() == false)) {
            JOptionPane.showMessageDialog(hBAnyware, lldpMsg, "OneCommand\u2122 Manager", JOptionPane.ERROR_MESSAGE, null);
            return -1;
        }
        return 0;
    }
    /**
     * Toggles only the four transmit sub-options; the master transmit box is handled separately.
     */
    private void enableLLDPTxControls(boolean enable) {
        LLDP_Transmit_Port_chkBox.setEnabled(enable);
        LLDP_Transmit_Desc_chkBox.setEnabled(enable);
        LLDP_Transmit_Name_chkBox.setEnabled(enable);
        LLDP_Transmit_Capability_chkBox.setEnabled(enable);
    }

    private void enableLLDPRcvControls(boolean enable) {
        LLDP_Receive_chkBox.setEnabled(enable);
    }

    /**
     * Applies the PFC, protocol priority and priority group rules in sequence and collects the
     * messages. Most later checks run only while result is still true, so the first failing rule
     * usually decides the message. The group rules read the matrix, bandwidth and group 15 lists
     * from the CnaCeeInfo argument, while the PFC and protocol checks read the widgets directly.
     */
    private boolean validatePriorities(CnaCeeInfo cnaCeeInfo) {
        boolean result = true;
        StringBuilder message = new StringBuilder();

        // Allow only one PFC priority to be set, or two when DCB is
        // supported on an adapter other than type 1
        if (adapterType == 2 || isDCBSupported) {
            // The PFC count check applies only when PFC is enabled, on adapter type 2 or when DCB
            // is supported.
            if(PFCEnableChkBox.isSelected()) {
                int cnt_pfcSel = 0;
                for (int idx=0; idx<PFC_Priority_ChkBoxList.length; idx++) {
                    if (PFC_Priority_ChkBoxList[idx].isSelected()) {
                        cnt_pfcSel++;
                    }
                }

		// More than one PFC priority is rejected when DCB is unsupported or the adapter is type 1.
		// For example, type 2 without DCB and with boxes 3 and 4 checked gives the FCoE message.
		// With DCB on a type other than 1, up to two are allowed.
		if (cnt_pfcSel > 1 && (!isDCBSupported || adapterType == 1)) {
		    result = false;
		    if (adapterType == 2) {
			message.append("Only one PFC priority can be selected and it must match the FCoE priority.");
		    } else if (adapterType == 3) {
			message.append("Only one PFC priority can be selected and it must match the iSCSI priority.");
                    } else if (isRoCE) {
			message.append("Only one PFC priority can be selected and it must match the RoCE priority.");
                    } else {
			message.append("Only one PFC priority can be selected.");
		    }
                } else if (cnt_pfcSel > 2 && isDCBSupported && adapterType != 1) {
		    result = false;
                    message.append("Only two PFC priorities can be selected and one of them must match the FCoE/iSCSI/RoCE/RoCEv2 priority.");
		}
	    }
	}

	int cnt_fcoePriSel = -1;
	int cnt_fcoePri1Sel = -1;
	// fcoePri holds the first combo's index. The "n/a" placeholder sits at index 8, so it fails
	// the 0 to 7 range check below.
	int fcoePri = -1;
        /* The configured protocol priority must also be selected
         * as a PFC priority.
         */
	fcoePri = Tlv_ConfigPriority_Combo.getSelectedIndex();
	// For RoCE, adapter type 2, or type 3 with DCB, and only when PFC is enabled, the chosen
	// protocol priority must also be checked as a PFC priority. For example, protocol priority 3
	// with PFC box 3 unchecked fails with "PFC priority-3 must be selected."
	if (result && (isRoCE || (adapterType == 2) || ((adapterType == 3) && isDCBSupported )) &&
		PFCEnableChkBox.isSelected()) {
	    if (fcoePri >= 0 && fcoePri <= 7) {
	        if (!PFC_Priority_ChkBoxList[fcoePri].isSelected()) {
		    result = false;
		}
	    }
	    else {
		result = false;
	    }

	    if(!result) {
		if(fcoePri >= 0 && fcoePri <= 7) {
	            message.append("PFC priority-" + fcoePri + " must be selected.");
		}
		else {
                    message.append("FCoE priority must be selected.");
		}
	    }
	}


	// In dual mode the second combo's priority must also be checked in PFC. result also turns
	// false, without a message of its own, when an earlier rule already failed or the index is
	// outside 0 to 7.
	if(isDualMode) {
            cnt_fcoePri1Sel = Tlv_ConfigPriority_Combo1.getSelectedIndex();
	    if (result && cnt_fcoePri1Sel >= 0 && cnt_fcoePri1Sel <= 7) {
	        if (!PFC_Priority_ChkBoxList[cnt_fcoePri1Sel].isSelected()) {
		    message.append("PFC priority-" + cnt_fcoePri1Sel + " must be selected.");
		    result = false;
	        }
	    }
	    else {
		result = false;
	    }
        }

	// Apart from adapter types 1 and 4, the loop below leaves pGroup at the first group row whose
	// radio for the protocol priority is selected, or at 7 when no row has it.
	int pGroup = -1;
	// The FCOE priority group membership (Priority Assignment) must have just FCOE priority.
	if (result && (adapterType != 1) && (adapterType != 4)) {
	    for (int i = 0; i < 8; i++) {
		pGroup = i;
	        if (fcoePri >= 0 && ((javax.swing.JRadioButton)configPriorityDataModel[i][fcoePri + 1]).isSelected()) {
		   break;
		}
	    }

	    if (pGroup < 0) {
		result = false;
	    }

	    if (!result) {
    	        message.append("\n" + "Priority -" + pGroup + " is not assigned to any Priority Group");
	    }

	    // With ETS, the group holding the protocol priority must contain no other priority. For
	    // example, protocol priority 3 in group 2 together with priority 5 fails.
	    if (result && (adapterType != 1) && (adapterType != 4) && isETSSupported) {
	        // The priority group to which the FCoE priority
	        // is assigned must contain no other priorities.
		for (int j = 1; j <= 8; j++) {
                    if( j != (fcoePri+1) ) {
                        if(pGroup >= 0) {
                            if(((javax.swing.JRadioButton)configPriorityDataModel[pGroup][j]).isSelected()) {
				result = false;
				break;
			    }
			}
		    }
		}

		if (!result) {
    			message.append("\n" + "The priority group to which the FCoE/iSCSI/RoCE/ROCEv2 priority is assigned must contain no other priorities.");
		}
	    }

	    // Repeats the group search and the exclusive-group rule for the second combo's priority in
	    // dual mode with ETS.
	    if (isDualMode && isETSSupported) {
		for (int i = 0; i < CnaCeeInfo.PRIORITY_GROUP_COUNT; i++) {
			pGroup = i;
			if (cnt_fcoePri1Sel >= 0 && ((javax.swing.JRadioButton)configPriorityDataModel[i][cnt_fcoePri1Sel + 1]).isSelected()) {
			    break;
			}
	        }

		if(pGroup < 0) {
		    result = false;
	        }

		if(!result) {
                    message.append("\n" + "Priority -" + pGroup + " is not assigned to any Priority Group");
	        }

		if (result) {
		    for(int j=1; j<=8; j++) {
                        if(j != (cnt_fcoePri1Sel+1) ) {
			    if(pGroup >= 0 && ((javax.swing.JRadioButton)configPriorityDataModel[pGroup][j]).isSelected()) {
				result = false;
				break;
			    }
                        }
                    }

		    if(!result) {
                        message.append("\n" + "The priority group to which the FCoE/iSCSI/RoCE/RoCEv2 priority is assigned must contain no other priorities.");
		    }
		}
	    }
	}


	// Without ETS the priority group rules do not apply. Any collected message is shown and the
	// result so far is returned.
	if(!isETSSupported) {
            if (!result) {
		if (message.length() > 0) {
		    JOptionPane.showMessageDialog(hBAnyware, message.toString(), "OneCommand\u2122 Manager", JOptionPane.ERROR_MESSAGE);
		}
            }
	    return result;
        }

	// END OF TLV PANEL VALIDATION

	//STARTING PRIORITY GROUPS VALIDATION

	// The priorities of a priority group must be either all PFC or all non-PFC priorities
	if ((adapterType == 2 || isDCBSupported) && result && PFCEnableChkBox.isSelected()) {
            // Each group's priorities must be all PFC or all non-PFC. The group bitmap ANDed with
            // the PFC bitmap must be either zero or the whole group. For example, group {3,4} with
            // PFC {3} gives {3}, which is neither, so the check fails.
            int cnt_non_pfc = 0;
	    int cnt_pfc = 0;
            int pGroup_Err = -1;

	    // Uses the PFC list stored in the argument. readCEEChanges rewrites it from the checkboxes
	    // only while PFC is enabled.
	    int pfcPriGrp = CnaCeeTemplate.convertIntArrayToBitmap(cnaCeeInfo.getPfcConfig().getPriorityList());
            int pri_group = 0;
	    for (int i = 0; i < 8; i++ ) {
		pGroup_Err = i;
		pri_group = CnaCeeTemplate.convertIntArrayToBitmap(cnaCeeInfo.getPriorityGroupConfig().getPriorityMatrix()[i]);
		pri_group = (pri_group & pfcPriGrp);

		if(pri_group != CnaCeeTemplate.convertIntArrayToBitmap(cnaCeeInfo.getPriorityGroupConfig().getPriorityMatrix()[i])
			&& pri_group != 0) {
		    result = false;
		    break;
		}

		result = true;
	    }

	    if(!result) {
                message.append("\nAll the priorities in the Priority Group-" + pGroup_Err + " should be either PFC priorities or non-PFC priorities, but not both.");
	    }
        }

	// The total number of priority groups to which dialog will allow you to assign priorities
	// should be no greater than the maximum number of priority groups
        if (result) {
            // Counts the groups with at least one priority set to 1 and fails when that count
            // exceeds maxSupPG. For example, a limit of 3 with groups 0, 1, 2 and 5 in use gives 4
            // and fails.
            int priMatrix[][] = cnaCeeInfo.getPriorityGroupConfig().getPriorityMatrix();
            int configPgCnt = 0;
	    boolean fPg15Configured = false;

    	    for(int row = 0; row < 8; row++) {
		for(int col = 0; col < 8; col++) {
			if(priMatrix[row][col] == 1) {
			    configPgCnt++;
			    break;
			}
		}
	    }

            if(configPgCnt > maxSupPG) {
	        result = false;
	        message.append("\nYou can assign priorities to only " + maxSupPG + " priority groups.");
	    }
	}

	// All priorities must be assigned to exactly one priority group,
	// or to priority group 15 when it is supported
	int iPg15_cnt = 0;
        // Each priority column must be set in exactly one group row. With PG15 support, a priority
        // flagged in group 15 may instead be in no regular row, and iPg15_cnt records that group
        // 15 is in use.
        if (result) {
            int priMatrix[][] = cnaCeeInfo.getPriorityGroupConfig().getPriorityMatrix();
	    int pri_cnt = 0;
            int cnt=0;
	    int index_err = -1;

	    for(int col = 0; col < 8; col++) {
		pri_cnt = 0;
		for(int row = 0; row < 8; row++) {
			if(priMatrix[row][col] == 1) {
			     pri_cnt++;
			}
		}

		// The radio groups allow at most one selection per column, so a count of zero is the usual
		// way to reach this branch.
		if(pri_cnt != 1) {
	    	    if(isETSPG15Supported) {
                        if(cnaCeeInfo.getPriorityGroupConfig().getPriorityGroup15()[col] == 1) {
			    iPg15_cnt = 1;
		        }
			else {
	    	            result = false;
		            break;
			}
		    }
		    else {
                        result = false;
		        break;
	            }
		}
	    }
            if(!result) {
                 message.append("\nAll priorities must be assigned to one of the Priority Groups.");
            }
	}

	// Ensure that every priority group with bandwidth also has at least one priority
        if(result) {

	   // A group with a bandwidth above zero must contain at least one priority. For example,
	   // group 5 at 20% with no radios selected fails and stops the scan.
	   int iBW = 0;
	   int[] bwList = new int[8];
           int num_pgrps_bw = 0;

           for(int i=0; i<8; i++) {
	      iBW = cnaCeeInfo.getPriorityGroupConfig().getBandwidthList()[i];
              result = true;
	      if(iBW > 0) {
                int[] temp = cnaCeeInfo.getPriorityGroupConfig().getPriorityMatrix()[i];
                for(int j=0; j<8; j++) {
                  if(temp[j] != 0) {
		       result = true;
		       break;
		  }
		  result = false;
                }

		if(!result) {
                   message.append("\nBandwidth cannot be assigned to a priority group that does not contain a priority");
                   break;

		}
              }
           }
        }

    	// The sum of the bandwidths for all priority groups must total 100%.
    	// If a priority is assigned to PG 15, no bandwidth check is needed.
        if (result && (Integer.parseInt(totalField.getText().trim()) != 100) && (iPg15_cnt == 0)) {
            // The bandwidth total must equal 100 unless some priority is assigned to group 15,
            // which skips this check. The shown total is parsed rather than the bandwidth list.
            result = false;
	    message.append("\nThe bandwidths of all the Priority Groups must add up to 100%.");
        }

        if (!result) {
            if (message.length() > 0) {
                JOptionPane.showMessageDialog(hBAnyware, message.toString(), "OneCommand\u2122 Manager", JOptionPane.ERROR_MESSAGE);
            }
        }
        return result;
    }

    /**
     * Builds the object to send. Starting from a new CnaCeeInfo made from the working copy, it
     * applies the DCBX, LLDP and feature flags, then the PFC list, QCN, protocol priorities and
     * group tables. Each section is then compared with cnaCeeInfo_actual, so a value changed and
     * then changed back counts as unmodified.
     */
    private CnaCeeInfo readCEEChanges() {

        CnaCeeInfo cceeInfo = readAdvCeeChanges(new CnaCeeInfo(cnaCeeInfo));

	// The PFC list is rewritten only while PFC is enabled. Disabling PFC leaves the previous list
	// in place, so only the enabled flag changes.
	if (cceeInfo.getPfcConfig().getFeature().isEnabled()) {
	    // fill priority list
	    int[] priList = new int[] {0, 0, 0, 0, 0, 0, 0, 0};
            for (int i = 0; i < 8; i++) {
                if (PFC_Priority_ChkBoxList[i].isSelected()) {
                    priList[i] = 1;
                } else {
                    priList[i] = 0;
                }
            }

            cceeInfo.getPfcConfig().setPriorityList(priList);
	}

	// For RoCE with QCN, the enabled, willing and advertise flags all follow the QCN checkbox.
	if (isRoCE && isQCNSupported) {
            if (qcnEnable.isSelected()) {
                cceeInfo.getQcnConfig().getFeature().setEnabled(true);
                cceeInfo.getQcnConfig().getFeature().setWilling(true);
                cceeInfo.getQcnConfig().getFeature().setAdvertise(true);
            }
            else {
                cceeInfo.getQcnConfig().getFeature().setEnabled(false);
                cceeInfo.getQcnConfig().getFeature().setWilling(false);
                cceeInfo.getQcnConfig().getFeature().setAdvertise(false);
            }

	    // The CNPV list has a single 1 at the first protocol combo's index, or all zeros for
	    // "n/a". For example, selecting "5" gives {0,0,0,0,0,1,0,0}.
	    int[] cnpvList = new int[] {0, 0, 0, 0, 0, 0, 0, 0};
            if( ! "n/a".equals((String)Tlv_ConfigPriority_Combo.getSelectedItem())) {
                cnpvList[Tlv_ConfigPriority_Combo.getSelectedIndex()] = 1;
            }
            cceeInfo.getQcnConfig().setCnpvList(cnpvList);
	}

	// Same single-priority encoding for configured protocol entry 0, relying on combo index equal
	// to priority.
	int[] priList = new int[] {0, 0, 0, 0, 0, 0, 0, 0};

        if( ! "n/a".equals((String)Tlv_ConfigPriority_Combo.getSelectedItem())) {
            priList[Tlv_ConfigPriority_Combo.getSelectedIndex()] = 1;
        }

	cceeInfo.getTlvConfig()[0].setPriorityList(priList);

        // The second entry is written only when the config has one; its list comes from the second
        // combo.
        if(cceeInfo.getTlvConfig().length > 1) {
	    priList = new int[] {0, 0, 0, 0, 0, 0, 0, 0};

            if( ! "n/a".equals((String)Tlv_ConfigPriority_Combo1.getSelectedItem())) {
                priList[Tlv_ConfigPriority_Combo1.getSelectedIndex()] = 1;
            }

	    cceeInfo.getTlvConfig()[1].setPriorityList(priList);
	}

	int[][] priMatrix = new int[8][8];
	int[] bandwidthList  = new int[8];
        int[] pg15List  = new int[8];

	// Group rows 0 to 7 become matrix rows, with radio column c+1 giving priority c. The column
	// limit skips the ID and bandwidth columns.
	for (int row=0; row < 8; row++) {
            for (int col=0; col < configPriorityTable.getColumnCount(); col++) {
		if(col < 8) {
		    if (((javax.swing.JRadioButton)configPriorityDataModel[row][col+1]).isSelected()) {
		        priMatrix[row][col] = 1;
		    }
		    else {
			priMatrix[row][col] = 0;
		    }
	        }
            }

	    // An empty bandwidth field, such as one disabled by the sentinel, is stored as 0. Other
	    // text is trimmed before parsing.
	    if(!((javax.swing.JTextField)configPriorityDataModel[row][9]).getText().isEmpty()) {
                bandwidthList[row] = Integer.parseInt(((javax.swing.JTextField)configPriorityDataModel[row][9]).getText().trim());
	    }
	    else {
                bandwidthList[row] = 0;
	    }
        }

        // Row 8's radios become the group 15 list, one entry per priority.
        if (isETSPG15Supported) {
            for (int col = 0; col < CnaCeeInfo.PRIORITY_COUNT; col++) {
                if (((javax.swing.JRadioButton) configPriorityDataModel[8][col + 1]).isSelected()) {
                    pg15List[col] = 1;
                } else {
                    pg15List[col] = 0;
                }
            }
            cceeInfo.getPriorityGroupConfig().setPriorityGroup15(pg15List);
        }

	cceeInfo.getPriorityGroupConfig().setPriorityMatrix(priMatrix);
	cceeInfo.getPriorityGroupConfig().setBandwidthList(bandwidthList);

        // Now determine what was changed and what was not
	if (cnaCeeInfo_actual.getDCBXObj().equals(cceeInfo.getDCBXObj())) {
	    // Each section's modified flag decides whether saveCEEChanges looks at its commit status
	    // and whether the "No changes made" shortcut applies.
	    cceeInfo.getDCBXObj().setModified(false);
	}
	else {
	    cceeInfo.getDCBXObj().setModified(true);
	}

	if (cnaCeeInfo_actual.getLLDPObj().equals(cceeInfo.getLLDPObj())) {
	    cceeInfo.getLLDPObj().setModified(false);
	}
	else {
	    cceeInfo.getLLDPObj().setModified(true);
	}

	if (cnaCeeInfo_actual.getPfcConfig().equals(cceeInfo.getPfcConfig())) {
	    cceeInfo.getPfcConfig().setModified(false);
	}
	else {
	    cceeInfo.getPfcConfig().setModified(true);
	}

        // The QCN modified flag is set only when QCN applies; otherwise it keeps the value from
        // the object's construction.
        if (isRoCE && isQCNSupported) {
	    if (cnaCeeInfo_actual.getQcnConfig().equals(cceeInfo.getQcnConfig())) {
                cceeInfo.getQcnConfig().setModified(false);
	    }
	    else {
                cceeInfo.getQcnConfig().setModified(true);
	    }
        }

	// TLV flags are compared only for adapters other than type 1, or for RoCE. Entry 1 is compared
	// only when both objects have a second entry with a nonzero protocol id.
	if( adapterType != 1 || isRoCE ) {
            if (cnaCeeInfo_actual.getTlvConfig()[0].equals(cceeInfo.getTlvConfig()[0])) {
	        cceeInfo.getTlvConfig()[0].setModified(false);
	    }
	    else {
	        cceeInfo.getTlvConfig()[0].setModified(true);
	    }

            if (cnaCeeInfo_actual.getTlvConfig().length > 1 &&
                    cceeInfo.getTlvConfig().length > 1 && cceeInfo.getTlvConfig()[1].getProtocolId() != 0){
	        if (cnaCeeInfo_actual.getTlvConfig()[1].equals(cceeInfo.getTlvConfig()[1])) {
	            cceeInfo.getTlvConfig()[1].setModified(false);
	        }
	        else {
	            cceeInfo.getTlvConfig()[1].setModified(true);
	    	}
	    }
	}

	if (cnaCeeInfo_actual.getPriorityGroupConfig().equals(cceeInfo.getPriorityGroupConfig())) {
	    cceeInfo.getPriorityGroupConfig().setModified(false);
	}
	else {
	    cceeInfo.getPriorityGroupConfig().setModified(true);
	}

        return cceeInfo;
    }

    /**
     * Creates every widget and arranges it with GroupLayout. The text set here, such as
     * "0,1,2,3,4,5,6,7", "8", "5" and "3", is placeholder content that the fill methods replace
     * for sections they fill. In read-only mode the button panel is rebuilt before the main layout
     * adds it.
     */
    private void initComponents() {
        dcbxPanel = new javax.swing.JPanel();
        dcbxChkBox = new javax.swing.JCheckBox();
        dcbx_OV_Field = new javax.swing.JLabel();
        dcbx_OV_Value = new javax.swing.JLabel();
        dcbx_MV_Field = new javax.swing.JLabel();
        dcbx_MV_Value = new javax.swing.JLabel();
        LLDP_Panel = new javax.swing.JPanel();
        LLDP_Transmit_chkBox = new javax.swing.JCheckBox();
        LLDP_Transmit_Port_chkBox = new javax.swing.JCheckBox();
        LLDP_Transmit_Desc_chkBox = new javax.swing.JCheckBox();
        LLDP_Transmit_Name_chkBox = new javax.swing.JCheckBox();
        LLDP_Transmit_Capability_chkBox = new javax.swing.JCheckBox();
        LLDP_Receive_chkBox = new javax.swing.JCheckBox();
        PFCPrioritiesPanel = new javax.swing.JPanel();
        PFC_ActivePrioirty_Label = new javax.swing.JLabel();
        PFC_ActivePrioirty_Value = new javax.swing.JLabel();
        PFCEnableChkBox = new javax.swing.JCheckBox();
        PFC_ConfigPriority_Label = new javax.swing.JLabel();
        PFC_Priority0 = new javax.swing.JCheckBox();
        PFC_Priority1 = new javax.swing.JCheckBox();
        PFC_Priority2 = new javax.swing.JCheckBox();
        PFC_Priority3 = new javax.swing.JCheckBox();
        PFC_Priority4 = new javax.swing.JCheckBox();
        PFC_Priority5 = new javax.swing.JCheckBox();
        PFC_Priority6 = new javax.swing.JCheckBox();
        PFC_Priority7 = new javax.swing.JCheckBox();
        // Built right after the eight boxes exist, in priority order, so the array index is the
        // priority number.
        PFC_Priority_ChkBoxList = new javax.swing.JCheckBox[] { PFC_Priority0, PFC_Priority1, PFC_Priority2,
            PFC_Priority3, PFC_Priority4, PFC_Priority5, PFC_Priority6, PFC_Priority7 };
        TlvPrioritiesPanel = new javax.swing.JPanel();
        Tlv_ConfigPriority_Label = new javax.swing.JLabel();
        Tlv_ActivePrioirty_Value = new javax.swing.JLabel();
        Tlv_ActivePrioirty_Label = new javax.swing.JLabel();
        Tlv_ConfigPriority_Combo = new javax.swing.JComboBox();
        PrioritGroupsPanel = new javax.swing.JPanel();
        activePriorityTableScrollPane = new javax.swing.JScrollPane();
        // Cells hold live components whose state changes outside the model. The table therefore
        // repaints on every model change so the shown component state stays current.
        activePriorityTable = new javax.swing.JTable(){
            @Override
            public void tableChanged(javax.swing.event.TableModelEvent e) {
                super.tableChanged(e);
                repaint();
            }
        };
        configPriorityTableScrollPane = new javax.swing.JScrollPane();
        configPriorityTable = new javax.swing.JTable(){
            @Override
            public void tableChanged(javax.swing.event.TableModelEvent e) {
                super.tableChanged(e);
                repaint();
            }
        };
        FCoE_ConfigGrp_Label = new javax.swing.JLabel();
        FCoE_ActiveGrp_Label = new javax.swing.JLabel();
        totalBWTable = new javax.swing.JTable();
        jScrollPane1 = new javax.swing.JScrollPane();
        configGroupHeaderTable = new javax.swing.JTable();
        Max_Config_PGs_Lable = new javax.swing.JLabel();
        Max_Config_PGs_Value = new javax.swing.JLabel();
        buttonsPanel = new javax.swing.JPanel();
        rulesButton = new javax.swing.JButton();
        defaultsBtn = new javax.swing.JButton();
        okButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        TlvPrioritiesPanel1 = new javax.swing.JPanel();
        Tlv_ConfigPriority_Label1 = new javax.swing.JLabel();
        Tlv_ActivePrioirty_Value1 = new javax.swing.JLabel();
        Tlv_ActivePrioirty_Label1 = new javax.swing.JLabel();
        Tlv_ConfigPriority_Combo1 = new javax.swing.JComboBox();
        QCNPanel = new javax.swing.JPanel();
        qcnConfigLabel = new javax.swing.JLabel();
        qcnActiveLabel = new javax.swing.JLabel();
        qcnEnable = new javax.swing.JCheckBox();
        qcnConfigValue = new javax.swing.JLabel();
        qcnNote = new javax.swing.JLabel();
        qcnActiveValue = new javax.swing.JLabel();

        dcbxPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("DCBX Settings"));
        dcbxPanel.setPreferredSize(new java.awt.Dimension(502, 105));
        dcbxChkBox.setMnemonic('E');
        dcbxChkBox.setText("Enabled");
        dcbxChkBox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        dcbxChkBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dcbxChkBoxActionPerformed(evt);
            }
        });

        dcbx_OV_Field.setText("Operating Version:");

        dcbx_OV_Value.setText("0");

        dcbx_MV_Field.setText("Maximum Version:");

        dcbx_MV_Value.setText("0");

        GroupLayout dcbxPanelLayout = new GroupLayout(dcbxPanel);
        dcbxPanel.setLayout(dcbxPanelLayout);
        dcbxPanelLayout.setHorizontalGroup(
            dcbxPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(dcbxPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(dcbxPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(dcbxChkBox, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addGroup(dcbxPanelLayout.createSequentialGroup()
                        .addGroup(dcbxPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                            .addComponent(dcbx_OV_Field, GroupLayout.DEFAULT_SIZE, 143, Short.MAX_VALUE)
                            .addComponent(dcbx_MV_Field, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addGap(18, 18, 18)
                        .addGroup(dcbxPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(dcbx_OV_Value, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                            .addComponent(dcbx_MV_Value, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        dcbxPanelLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {dcbx_MV_Value, dcbx_OV_Value});

        dcbxPanelLayout.setVerticalGroup(
            dcbxPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(dcbxPanelLayout.createSequentialGroup()
                .addComponent(dcbxChkBox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(dcbxPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(dcbx_OV_Field)
                    .addComponent(dcbx_OV_Value))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(dcbxPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(dcbx_MV_Value)
                    .addComponent(dcbx_MV_Field))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        LLDP_Panel.setBorder(javax.swing.BorderFactory.createTitledBorder("LLDP Settings"));
        LLDP_Panel.setPreferredSize(new java.awt.Dimension(502, 229));
        LLDP_Transmit_chkBox.setMnemonic('T');
        LLDP_Transmit_chkBox.setText("Transmit Enabled");
        LLDP_Transmit_chkBox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        LLDP_Transmit_chkBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                LLDP_Transmit_chkBoxActionPerformed(evt);
            }
        });

        LLDP_Transmit_Port_chkBox.setMnemonic('s');
        LLDP_Transmit_Port_chkBox.setText("Transmit Port Description");
        LLDP_Transmit_Port_chkBox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));

        LLDP_Transmit_Desc_chkBox.setMnemonic('y');
        LLDP_Transmit_Desc_chkBox.setText("Transmit System Description");
        LLDP_Transmit_Desc_chkBox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));

        LLDP_Transmit_Name_chkBox.setMnemonic('N');
        LLDP_Transmit_Name_chkBox.setText("Transmit System Name");
        LLDP_Transmit_Name_chkBox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));

        LLDP_Transmit_Capability_chkBox.setMnemonic('p');
        LLDP_Transmit_Capability_chkBox.setText("Transmit System Capabilities");
        LLDP_Transmit_Capability_chkBox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        LLDP_Transmit_Capability_chkBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                LLDP_Transmit_Capability_chkBoxActionPerformed(evt);
            }
        });

        LLDP_Receive_chkBox.setMnemonic('R');
        LLDP_Receive_chkBox.setText("Receive Enabled");
        LLDP_Receive_chkBox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        LLDP_Receive_chkBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                LLDP_Receive_chkBoxActionPerformed(evt);
            }
        });

        GroupLayout LLDP_PanelLayout = new GroupLayout(LLDP_Panel);
        LLDP_Panel.setLayout(LLDP_PanelLayout);
        LLDP_PanelLayout.setHorizontalGroup(
            LLDP_PanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(LLDP_PanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(LLDP_PanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(LLDP_Transmit_chkBox, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                    .addComponent(LLDP_Receive_chkBox, GroupLayout.PREFERRED_SIZE, 172, GroupLayout.PREFERRED_SIZE)
                    .addGroup(LLDP_PanelLayout.createSequentialGroup()
                        .addGap(17, 17, 17)
                        .addGroup(LLDP_PanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(LLDP_Transmit_Port_chkBox, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                            .addComponent(LLDP_Transmit_Name_chkBox, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(LLDP_PanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(LLDP_Transmit_Desc_chkBox, GroupLayout.DEFAULT_SIZE, 249, Short.MAX_VALUE)
                            .addComponent(LLDP_Transmit_Capability_chkBox, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
                .addContainerGap(51, Short.MAX_VALUE))
        );
        LLDP_PanelLayout.setVerticalGroup(
            LLDP_PanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(LLDP_PanelLayout.createSequentialGroup()
                .addComponent(LLDP_Transmit_chkBox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(LLDP_PanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(LLDP_Transmit_Port_chkBox)
                    .addComponent(LLDP_Transmit_Desc_chkBox))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(LLDP_PanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(LLDP_Transmit_Name_chkBox)
                    .addComponent(LLDP_Transmit_Capability_chkBox))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(LLDP_Receive_chkBox))
        );

        PFCPrioritiesPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("PFC Priorities"));
        PFCPrioritiesPanel.setPreferredSize(new java.awt.Dimension(780, 57));
        PFC_ActivePrioirty_Label.setText("Active Priorities:");

        PFC_ActivePrioirty_Value.setText("0,1,2,3,4,5,6,7");

        PFCEnableChkBox.setText("Enable");
        PFCEnableChkBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                PFCEnableChkBoxActionPerformed(evt);
            }
        });

        PFC_ConfigPriority_Label.setText("Configured Priorities:");

        PFC_Priority0.setText("0");
        PFC_Priority0.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));

        PFC_Priority1.setText("1");
        PFC_Priority1.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));

        PFC_Priority2.setText("2");
        PFC_Priority2.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));

        PFC_Priority3.setText("3");
        PFC_Priority3.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));

        PFC_Priority4.setText("4");
        PFC_Priority4.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));

        PFC_Priority5.setText("5");
        PFC_Priority5.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));

        PFC_Priority6.setText("6");
        PFC_Priority6.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));

        PFC_Priority7.setText("7");
        PFC_Priority7.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));

        GroupLayout PFCPrioritiesPanelLayout = new GroupLayout(PFCPrioritiesPanel);
        PFCPrioritiesPanel.setLayout(PFCPrioritiesPanelLayout);
        PFCPrioritiesPanelLayout.setHorizontalGroup(
            PFCPrioritiesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(PFCPrioritiesPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(PFC_ActivePrioirty_Label, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(PFC_ActivePrioirty_Value, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addGap(20, 20, 20)
                .addComponent(PFCEnableChkBox, GroupLayout.PREFERRED_SIZE, 76, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(PFC_ConfigPriority_Label, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(PFC_Priority0, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(PFC_Priority1, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(PFC_Priority2, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(PFC_Priority3, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(PFC_Priority4, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(PFC_Priority5, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(PFC_Priority6, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(PFC_Priority7, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        PFCPrioritiesPanelLayout.setVerticalGroup(
            PFCPrioritiesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(PFCPrioritiesPanelLayout.createSequentialGroup()
                .addGroup(PFCPrioritiesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(PFC_ActivePrioirty_Value, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(PFC_Priority0, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(PFC_Priority1, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(PFC_Priority2, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(PFC_Priority3, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(PFC_Priority4, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(PFC_Priority5, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(PFC_Priority6, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(PFC_Priority7, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(PFCPrioritiesPanelLayout.createSequentialGroup()
                        .addGap(2, 2, 2)
                        .addGroup(PFCPrioritiesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(PFCEnableChkBox, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 28, Short.MAX_VALUE)
                            .addComponent(PFC_ConfigPriority_Label, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(PFC_ActivePrioirty_Label, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
                .addContainerGap())
        );

        TlvPrioritiesPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(portPriorityPanelTitle));
        Tlv_ConfigPriority_Label.setText("Configured Priority:");

        Tlv_ActivePrioirty_Label.setText("Active Priority:");

        // Items "0" to "7" make the selected index equal the priority. fillTLVConfigInfo,
        // readCEEChanges and validatePriorities all depend on this.
        Tlv_ConfigPriority_Combo.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "0", "1", "2", "3", "4", "5", "6", "7" }));
        // Opening the popup removes the "n/a" placeholder so it cannot be picked again.
        Tlv_ConfigPriority_Combo.addPopupMenuListener(new javax.swing.event.PopupMenuListener() {
            public void popupMenuCanceled(javax.swing.event.PopupMenuEvent evt) {
            }
            public void popupMenuWillBecomeInvisible(javax.swing.event.PopupMenuEvent evt) {
            }
            public void popupMenuWillBecomeVisible(javax.swing.event.PopupMenuEvent evt) {
                Tlv_ConfigPriority_ComboPopupMenuWillBecomeVisible(evt);
            }
        });
        // Each selection change updates the QCN label and may copy the choice into the second
        // combo.
        Tlv_ConfigPriority_Combo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                Tlv_ConfigPriority_ComboActionPerformed(evt);
            }
        });

        GroupLayout TlvPrioritiesPanelLayout = new GroupLayout(TlvPrioritiesPanel);
        TlvPrioritiesPanel.setLayout(TlvPrioritiesPanelLayout);
        TlvPrioritiesPanelLayout.setHorizontalGroup(
            TlvPrioritiesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(TlvPrioritiesPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(Tlv_ActivePrioirty_Label, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(Tlv_ActivePrioirty_Value, GroupLayout.PREFERRED_SIZE, 106, GroupLayout.PREFERRED_SIZE)
                .addGap(104, 104, 104)
                .addComponent(Tlv_ConfigPriority_Label)
                .addGap(26, 26, 26)
                .addComponent(Tlv_ConfigPriority_Combo, GroupLayout.PREFERRED_SIZE, 95, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        TlvPrioritiesPanelLayout.setVerticalGroup(
            TlvPrioritiesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(TlvPrioritiesPanelLayout.createSequentialGroup()
                .addGroup(TlvPrioritiesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(Tlv_ActivePrioirty_Value, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(Tlv_ConfigPriority_Combo, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 30, Short.MAX_VALUE)
                    .addComponent(Tlv_ActivePrioirty_Label, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(Tlv_ConfigPriority_Label, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );

        PrioritGroupsPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("ETS Priority Groups"));
        PrioritGroupsPanel.setPreferredSize(new java.awt.Dimension(792, 293));
        activePriorityTableScrollPane.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        activePriorityTableScrollPane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
        activePriorityTableScrollPane.setHorizontalScrollBar(null);
        activePriorityTable.setModel(activePriorityTableModel);
        activePriorityTable.setAutoscrolls(false);
        activePriorityTable.setRowSelectionAllowed(false);
        activePriorityTable.setShowHorizontalLines(false);
        activePriorityTable.setShowVerticalLines(false);
        activePriorityTable.getTableHeader().setResizingAllowed(false);
        activePriorityTable.getTableHeader().setReorderingAllowed(false);
        activePriorityTableScrollPane.setViewportView(activePriorityTable);

        configPriorityTableScrollPane.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        configPriorityTableScrollPane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
        configPriorityTableScrollPane.setHorizontalScrollBar(null);
        configPriorityTable.setModel(configPriorityTableModel);
        configPriorityTable.setAutoscrolls(false);
        configPriorityTable.setRowSelectionAllowed(false);
        configPriorityTable.setSurrendersFocusOnKeystroke(true);
        configPriorityTable.getTableHeader().setResizingAllowed(false);
        configPriorityTable.getTableHeader().setReorderingAllowed(false);
        // Forwards to configPriorityTableVetoableChange, whose body is empty, so no property
        // change is vetoed.
        configPriorityTable.addVetoableChangeListener(new java.beans.VetoableChangeListener() {
            public void vetoableChange(java.beans.PropertyChangeEvent evt) throws java.beans.PropertyVetoException {
                configPriorityTableVetoableChange(evt);
            }
        });

        configPriorityTableScrollPane.setViewportView(configPriorityTable);

        FCoE_ConfigGrp_Label.setText("Configured Groups:");

        FCoE_ActiveGrp_Label.setText("Active Groups:");

        // The total row is disabled and headerless; it is used only to display "Total:" and the
        // sum under the bandwidth column.
        totalBWTable.setBackground(new java.awt.Color(212, 208, 200));
        totalBWTable.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        totalBWTable.setModel(totalTableModel);
        totalBWTable.setAutoscrolls(false);
        totalBWTable.setEnabled(false);
        totalBWTable.setRowSelectionAllowed(false);
        totalBWTable.setShowHorizontalLines(false);
        totalBWTable.setTableHeader(null);

        // Has no rows and is used only for its column header, which labels the configured table's
        // three areas. No cell is editable.
        configGroupHeaderTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Group", "Priority Membership", "Bandwidth"
            }
        ) {
            boolean[] canEdit = new boolean [] {
                false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        configGroupHeaderTable.getTableHeader().setResizingAllowed(false);
        configGroupHeaderTable.getTableHeader().setReorderingAllowed(false);
        jScrollPane1.setViewportView(configGroupHeaderTable);

        Max_Config_PGs_Lable.setText("Max Configurable PGs:");

        Max_Config_PGs_Value.setText("8");

        GroupLayout PrioritGroupsPanelLayout = new GroupLayout(PrioritGroupsPanel);
        PrioritGroupsPanel.setLayout(PrioritGroupsPanelLayout);
        PrioritGroupsPanelLayout.setHorizontalGroup(
            PrioritGroupsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(PrioritGroupsPanelLayout.createSequentialGroup()
                .addGap(14, 14, 14)
                .addGroup(PrioritGroupsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(FCoE_ActiveGrp_Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(activePriorityTableScrollPane, GroupLayout.PREFERRED_SIZE, 310, GroupLayout.PREFERRED_SIZE))
                .addGap(51, 51, 51)
                .addGroup(PrioritGroupsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(PrioritGroupsPanelLayout.createSequentialGroup()
                        .addComponent(FCoE_ConfigGrp_Label, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                        .addGap(44, 44, 44)
                        .addComponent(Max_Config_PGs_Lable, GroupLayout.PREFERRED_SIZE, 175, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(Max_Config_PGs_Value))
                    .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 410, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalBWTable, GroupLayout.PREFERRED_SIZE, 410, GroupLayout.PREFERRED_SIZE)
                    .addComponent(configPriorityTableScrollPane, GroupLayout.PREFERRED_SIZE, 410, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        PrioritGroupsPanelLayout.setVerticalGroup(
            PrioritGroupsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(PrioritGroupsPanelLayout.createSequentialGroup()
                .addGroup(PrioritGroupsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(FCoE_ActiveGrp_Label)
                    .addComponent(FCoE_ConfigGrp_Label)
                    .addComponent(Max_Config_PGs_Lable)
                    .addComponent(Max_Config_PGs_Value))
                .addGap(9, 9, 9)
                .addGroup(PrioritGroupsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addGroup(PrioritGroupsPanelLayout.createSequentialGroup()
                        .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, 0)
                        .addComponent(configPriorityTableScrollPane, GroupLayout.PREFERRED_SIZE, 203, GroupLayout.PREFERRED_SIZE))
                    .addComponent(activePriorityTableScrollPane, 0, 0, Short.MAX_VALUE))
                .addGap(0, 0, 0)
                .addComponent(totalBWTable, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        rulesButton.setMnemonic('R');
        rulesButton.setText("Configuration Rules");
        rulesButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rulesButtonActionPerformed(evt);
            }
        });

        defaultsBtn.setMnemonic('D');
        defaultsBtn.setText("Defaults");
        defaultsBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                defaultsBtnActionPerformed(evt);
            }
        });

        okButton.setText("OK");
        okButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        cancelButton.setMnemonic('C');
        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        GroupLayout buttonsPanelLayout = new GroupLayout(buttonsPanel);
        buttonsPanel.setLayout(buttonsPanelLayout);
        buttonsPanelLayout.setHorizontalGroup(
            buttonsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(buttonsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(defaultsBtn, GroupLayout.PREFERRED_SIZE, 98, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(rulesButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        buttonsPanelLayout.setVerticalGroup(
            buttonsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, buttonsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(rulesButton)
                .addComponent(defaultsBtn)
                .addComponent(okButton)
                .addComponent(cancelButton))
        );

        TlvPrioritiesPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder(portPriorityPanelTitle));
        Tlv_ConfigPriority_Label1.setText("Configured Priority:");

        Tlv_ActivePrioirty_Label1.setText("Active Priority:");

        // Same "0" to "7" items as the first combo, so index equals priority here too.
        Tlv_ConfigPriority_Combo1.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "0", "1", "2", "3", "4", "5", "6", "7" }));
        Tlv_ConfigPriority_Combo1.addPopupMenuListener(new javax.swing.event.PopupMenuListener() {
            public void popupMenuCanceled(javax.swing.event.PopupMenuEvent evt) {
            }
            public void popupMenuWillBecomeInvisible(javax.swing.event.PopupMenuEvent evt) {
            }
            public void popupMenuWillBecomeVisible(javax.swing.event.PopupMenuEvent evt) {
                Tlv_ConfigPriority_Combo1PopupMenuWillBecomeVisible(evt);
            }
        });
        Tlv_ConfigPriority_Combo1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                Tlv_ConfigPriority_Combo1ActionPerformed(evt);
            }
        });

        GroupLayout TlvPrioritiesPanel1Layout = new GroupLayout(TlvPrioritiesPanel1);
        TlvPrioritiesPanel1.setLayout(TlvPrioritiesPanel1Layout);
        TlvPrioritiesPanel1Layout.setHorizontalGroup(
            TlvPrioritiesPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(TlvPrioritiesPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(Tlv_ActivePrioirty_Label1, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(Tlv_ActivePrioirty_Value1, GroupLayout.PREFERRED_SIZE, 106, GroupLayout.PREFERRED_SIZE)
                .addGap(104, 104, 104)
                .addComponent(Tlv_ConfigPriority_Label1)
                .addGap(26, 26, 26)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(Tlv_ConfigPriority_Combo1, GroupLayout.PREFERRED_SIZE, 95, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        TlvPrioritiesPanel1Layout.setVerticalGroup(
            TlvPrioritiesPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(TlvPrioritiesPanel1Layout.createSequentialGroup()
                .addGroup(TlvPrioritiesPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(Tlv_ActivePrioirty_Label1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(Tlv_ActivePrioirty_Value1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(Tlv_ConfigPriority_Label1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(Tlv_ConfigPriority_Combo1))
                .addContainerGap())
        );

        QCNPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("QCN"));
        qcnConfigLabel.setText("Configured CNPV:");

        qcnActiveLabel.setText("Active CNPV:");

        qcnEnable.setText("Enable");
        qcnEnable.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                qcnEnableActionPerformed(evt);
            }
        });

        qcnConfigValue.setText("5");

        qcnNote.setText("(same as RoCE Priority)");

        qcnActiveValue.setText("3");

        GroupLayout QCNPanelLayout = new GroupLayout(QCNPanel);
        QCNPanel.setLayout(QCNPanelLayout);
        QCNPanelLayout.setHorizontalGroup(
            QCNPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(QCNPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(qcnActiveLabel, GroupLayout.PREFERRED_SIZE, 101, GroupLayout.PREFERRED_SIZE)
                .addGap(29, 29, 29)
                .addComponent(qcnActiveValue, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE)
                .addGap(74, 74, 74)
                .addComponent(qcnEnable)
                .addGap(37, 37, 37)
                .addComponent(qcnConfigLabel, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE)
                .addGap(26, 26, 26)
                .addComponent(qcnConfigValue, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(qcnNote)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        QCNPanelLayout.setVerticalGroup(
            QCNPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(QCNPanelLayout.createSequentialGroup()
                .addGroup(QCNPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(qcnActiveLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(qcnActiveValue)
                    .addComponent(qcnEnable)
                    .addComponent(qcnConfigLabel, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                    .addComponent(qcnConfigValue)
                    .addComponent(qcnNote))
                .addContainerGap())
        );

        // Read-only mode swaps in a new button panel holding only Rules and Cancel. This must
        // happen before the main layout below, which adds whatever buttonsPanel refers to at that
        // point.
        if(isReadOnly) {
           buttonsPanel = new javax.swing.JPanel();
           GroupLayout jPanel1Layout = new GroupLayout(buttonsPanel);
            buttonsPanel.setLayout(jPanel1Layout);
            jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(rulesButton)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 576, Short.MAX_VALUE)
                    .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addGap(5, 5, 5))
            );
            jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(cancelButton)
                    .addComponent(rulesButton))
            );
        }

        // Stacks the DCBX and LLDP panels side by side, then PFC, both protocol panels, QCN, the
        // priority groups and the buttons.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                    .addComponent(QCNPanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(TlvPrioritiesPanel1, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(TlvPrioritiesPanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(PFCPrioritiesPanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 808, Short.MAX_VALUE)
                    .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                        .addComponent(dcbxPanel, GroupLayout.PREFERRED_SIZE, 225, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(LLDP_Panel, GroupLayout.PREFERRED_SIZE, 574, GroupLayout.PREFERRED_SIZE))
                    .addComponent(PrioritGroupsPanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 808, Short.MAX_VALUE)
                    .addComponent(buttonsPanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap(397, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(LLDP_Panel, GroupLayout.DEFAULT_SIZE, 117, Short.MAX_VALUE)
                    .addComponent(dcbxPanel, GroupLayout.DEFAULT_SIZE, 117, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(PFCPrioritiesPanel, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(TlvPrioritiesPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(TlvPrioritiesPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(QCNPanel, GroupLayout.PREFERRED_SIZE, 55, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(PrioritGroupsPanel, GroupLayout.PREFERRED_SIZE, 303, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(buttonsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(25, Short.MAX_VALUE))
        );

        // Forces the PFC and first protocol panels to the same height.
        layout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {PFCPrioritiesPanel, TlvPrioritiesPanel});

    }

    /**
     * Closes through the owner without reading or sending anything.
     */
    private void cancelButtonActionPerformed(java.awt.event.ActionEvent evt) {
        hBAnyware.dialogDispose();
    }

    /**
     * Opens a modal rules dialog whose title depends on the adapter type: type 2, type 3, or the
     * general title for any other type. Its height depends on the adapter type and host. The
     * platform string fetched in the constructor picks the SunOS sizes when the host is not local
     * Windows.
     */
    private void rulesButtonActionPerformed(java.awt.event.ActionEvent evt) {
        if (adapterType == 2) {
            rulesDialog = new javax.swing.JDialog(hBAnyware, fCoEPriorityPanelRulesTitle, true);
        } else if (adapterType == 3) {
            rulesDialog = new javax.swing.JDialog(hBAnyware, iScsiPriorityPanelRulesTitle, true);
        } else {
            rulesDialog = new javax.swing.JDialog(hBAnyware, nicPriorityPanelRulesTitle, true);
        }

        // The rules panel is given this panel and the same capability flags, so its text matches
        // the rules enforced here.
        CnaCeePriorityRulesDialog rules = new CnaCeePriorityRulesDialog(this, adapterType, isPFCSupported, isETSSupported, isETSPG15Supported, isDualMode, isRoCE);

        rulesDialog.getContentPane().add(rules, java.awt.BorderLayout.CENTER);

        if (adapterType == 1) {
            if(Support.isLocalWindows()){
                rulesDialog.setPreferredSize(new java.awt.Dimension(540, 225));
            }
            else if (platform.equals("SunOS")) {
                rulesDialog.setPreferredSize(new java.awt.Dimension(540, 260));
            }
            else {
                rulesDialog.setPreferredSize(new java.awt.Dimension(540, 225));
            }
        } else if (adapterType == 3) {
            if(Support.isLocalWindows()) {
                rulesDialog.setPreferredSize(new java.awt.Dimension(540, 250));
            } 
            else if (platform.equals("SunOS")) {
                rulesDialog.setPreferredSize(new java.awt.Dimension(540, 275));
            }
            else {
                rulesDialog.setPreferredSize(new java.awt.Dimension(540, 300));
            }
        }
        else {
            if(Support.isLocalWindows()) {
                rulesDialog.setPreferredSize(new java.awt.Dimension(540, 275));
            }
            else if (platform.equals("SunOS")) {
                rulesDialog.setPreferredSize(new java.awt.Dimension(540, 300));
            }
            else {
                rulesDialog.setPreferredSize(new java.awt.Dimension(540, 275));
            }
        }
        rulesDialog.setResizable(false);
        rulesDialog.pack();
        rulesDialog.setLocationRelativeTo(null);
        // The dialog is modal, so this call blocks until the dialog is closed; disposeDialog(2)
        // can close it.
        rulesDialog.show();
    }

    private void configPriorityTableVetoableChange(java.beans.PropertyChangeEvent evt) throws java.beans.PropertyVetoException {
    }

    /**
     * Returns 0 only when the rmapi call returns 0 and no modified section reports a failed
     * commit; any other path returns 1 and keeps the dialog open. An unchanged form stops at the
     * "No changes made" message before validation, so it is never validated.
     */
    private int saveCEEChanges() {
        CnaCeeInfo cnaCeeTmp = readCEEChanges();

        if( cnaCeeTmp == null) {
            return 1;
        }

	// Every section must be present and unmodified for the shortcut to apply. This chain reads TLV
	// entry 1, so the config is expected to have two entries. A null section or any modified flag
	// falls through to validation.
	if (cnaCeeTmp.getDCBXObj() != null && !cnaCeeTmp.getDCBXObj().isModified()) {
	    if (cnaCeeTmp.getLLDPObj() != null && !cnaCeeTmp.getLLDPObj().isModified()) {
	        if (cnaCeeTmp.getPfcConfig() != null && !cnaCeeTmp.getPfcConfig().isModified()) {
		    if (cnaCeeTmp.getTlvConfig()[0] != null && !cnaCeeTmp.getTlvConfig()[0].isModified()) {
			if (cnaCeeTmp.getTlvConfig()[1] != null && !cnaCeeTmp.getTlvConfig()[1].isModified()) {
		 	    if (cnaCeeTmp.getQcnConfig() != null && !cnaCeeTmp.getQcnConfig().isModified()) {
                           if (cnaCeeTmp.getPriorityGroupConfig() != null && !cnaCeeTmp.getPriorityGroupConfig().isModified()) {
            		    JOptionPane.showMessageDialog(hBAnyware, "No changes made.\n", "OneCommand\u2122 Manager", JOptionPane.INFORMATION_MESSAGE);
            		    return 1;
        	           }
                         }
		     }
		 }
	     }
	 }
        }

        // Check that the priority assignments follow the configuration rules
        if (!validatePriorities(cnaCeeTmp)) {
            return 1;
        }

        int retval = 0;
        int setFailCount = 0;
        StringBuilder msg = new StringBuilder("");

        {
            // CIM ports are addressed by a functional WWPN looked up for the selected node and
            // adapter type; others use the port's own WWN.
            Wwn wwn = null;
            if (portInfo.isCIMPort()) {
                wwn = Support.getFunctionalPortWWPN(hBAnyware.getCurrentlySelectedNode(), adapterType);
            } else {
                wwn = portInfo.getPortWWN();
            }

            // A nonzero return means the whole call failed; per-section commit statuses are
            // checked only when it returns 0.
            retval = rmapi.RmSetCnaCeeInfo(portInfo.getProxyAddress(), wwn, cnaCeeTmp, adapterType);

            if (retval == 0) {
                /* Report each modified setting that failed to commit */
                if (cnaCeeTmp.getDCBXObj().isModified()) {
                    // Only modified sections are checked, since unmodified ones were not meant to
                    // change.
                    if (cnaCeeTmp.getDCBXObj().getCommitStatus() != 0) {
                        setFailCount++;
                        msg.append("DCBX settings failed to save.\n");
                    }
                }

                if (cnaCeeTmp.getLLDPObj().isModified()) {
                    if (cnaCeeTmp.getLLDPObj().getCommitStatus() != 0) {
                        setFailCount++;
                        msg.append("LLDP settings failed to save.\n");
                    }
                }

                if (cnaCeeTmp.getPfcConfig().isModified()) {
                    if (cnaCeeTmp.getPfcConfig().getCommitStatus() != 0) {
                        setFailCount++;
                        msg.append("PFC settings failed to save.\n");
                    }
                }

                // Either protocol entry failing counts as one TLV failure, with a single message.
                if((cnaCeeTmp.getTlvConfig()[0].isModified() && cnaCeeTmp.getTlvConfig()[0].getCommitStatus() != 0) ||
                    (cnaCeeTmp.getTlvConfig()[1].isModified() && cnaCeeTmp.getTlvConfig()[1].getCommitStatus() != 0)) {

                    setFailCount++;
                    msg.append("TLV settings failed to save.\n");
                }

                // QCN status is checked only when QCN applies, matching where readCEEChanges sets
                // its modified flag.
                if(isRoCE && isQCNSupported) {
                if (cnaCeeTmp.getQcnConfig().isModified()) {
                    if (cnaCeeTmp.getQcnConfig().getCommitStatus() != 0) {
                        setFailCount++;
                        msg.append("QCN settings failed to save.\n");
                    }
                }
            }

                if (cnaCeeTmp.getPriorityGroupConfig().isModified()) {
	            if (cnaCeeTmp.getPriorityGroupConfig().getCommitStatus() != 0) {
                        setFailCount++;
                        msg.append("Priority Group settings failed to save.\n");
                    }
                }

                // With no failures, a success line is added. With 1 to 4 failures, a line saying
                // the other changes were made follows the failure lines. At exactly 5, the text is
                // cut down and the general failure message appended.
                if (setFailCount == 0) {
                    msg.append("The specified changes have been made.\n");
                } else if (setFailCount > 0 && setFailCount < 5) {
                    msg.append("\n" + "All the other specified changes have been made.\n");
                } else if (setFailCount == 5) {
                    msg.delete(0, msg.length() - 1);
                    msg.append(CEE_SAVE_FAILURE_MSG + "\n");
                }
                if (isRebootRequired && cnaCeeTmp.getDCBXObj().getCommitStatus() == 0) {
                    msg.append("One or more of your changes require a reboot before they become active.");
                }
                
                JOptionPane.showMessageDialog(hBAnyware, msg, "OneCommand\u2122 Manager", JOptionPane.INFORMATION_MESSAGE);
                // Refreshes the port's CEE screen after the message so it shows what the device
                // now reports.
                hBAnyware.cnaPortCeeScreen.refresh();
            }
        }

        if (retval != 0) {

            // Shown only when the rmapi call itself failed; per-section failures were reported
            // above.
            JOptionPane.showMessageDialog(hBAnyware, CEE_SAVE_FAILURE_MSG, "OneCommand\u2122 Manager", JOptionPane.ERROR_MESSAGE);
        }

        if (retval == 0 && setFailCount == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Writes DCBX, feature and LLDP flags into the given object and returns that same object. The
     * DCBX mode is always set to CEE. PFC enabled, willing and advertise all follow the PFC
     * checkbox, while the group and protocol features are always enabled and advertise and are
     * willing only while DCBX is checked.
     */
    private CnaCeeInfo readAdvCeeChanges(CnaCeeInfo cnaCeeInfo) {
	cnaCeeInfo.getDCBXObj().setEnabled(dcbxChkBox.isSelected());
	cnaCeeInfo.getDCBXObj().setDCBXMode(CeeDCBXInfo.DCBX_MODE_CEE);

	cnaCeeInfo.getPfcConfig().getFeature().setEnabled(PFCEnableChkBox.isSelected());
	cnaCeeInfo.getPfcConfig().getFeature().setWilling(PFCEnableChkBox.isSelected());
	cnaCeeInfo.getPfcConfig().getFeature().setAdvertise(PFCEnableChkBox.isSelected());

	cnaCeeInfo.getPriorityGroupConfig().getFeature().setAdvertise(dcbxChkBox.isSelected());
	cnaCeeInfo.getPriorityGroupConfig().getFeature().setWilling(dcbxChkBox.isSelected());
	cnaCeeInfo.getTlvConfig()[0].getFeature().setAdvertise(dcbxChkBox.isSelected());
	cnaCeeInfo.getTlvConfig()[0].getFeature().setWilling(dcbxChkBox.isSelected());
	// The second protocol entry is touched only in dual mode.
	if(isDualMode) {
	    cnaCeeInfo.getTlvConfig()[1].getFeature().setAdvertise(dcbxChkBox.isSelected());
            cnaCeeInfo.getTlvConfig()[1].getFeature().setWilling(dcbxChkBox.isSelected());
	}
	cnaCeeInfo.getPriorityGroupConfig().getFeature().setEnabled(true);
	cnaCeeInfo.getTlvConfig()[0].getFeature().setEnabled(true);
	if(isDualMode) {
	    cnaCeeInfo.getTlvConfig()[1].getFeature().setEnabled(true);
	}

	cnaCeeInfo.getLLDPObj().setTransmitEnabled(LLDP_Transmit_chkBox.isSelected());
	cnaCeeInfo.getLLDPObj().setTransmitPortDescEnabled(LLDP_Transmit_Port_chkBox.isSelected());
	cnaCeeInfo.getLLDPObj().setTransmitSystemDescEnabled(LLDP_Transmit_Desc_chkBox.isSelected());
	cnaCeeInfo.getLLDPObj().setTransmitSystemNameEnabled(LLDP_Transmit_Name_chkBox.isSelected());
	cnaCeeInfo.getLLDPObj().setTransmitSystemCapEnabled(LLDP_Transmit_Capability_chkBox.isSelected());
	cnaCeeInfo.getLLDPObj().setReceiveEnabled(LLDP_Receive_chkBox.isSelected());

        return cnaCeeInfo;
    }

    /**
     * Checks LLDP before anything is read, then saves, and closes only on a fully successful save.
     * Any exception shows a general error and disables OK until a later edit enables it again.
     */
    private void okButtonActionPerformed(java.awt.event.ActionEvent evt) {

        try {
            if(checkLLDP() != 0) {
                return;
            }

            int retval = saveCEEChanges();
            if (retval == 0) {
                enableSaveButtons(false);
                hBAnyware.dialogDispose();
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(hBAnyware,
                    "Error saving DCB configuration.", "OneCommand\u2122 Manager",
                    JOptionPane.ERROR_MESSAGE, null);
            okButton.setEnabled(false);
        }
    }

    /**
     * Asks rmapi for default settings (last argument true) and, on success, refills only the
     * configured-value widgets. DCBX and LLDP are refilled through their fill methods, which also
     * set the DCBX version labels. Nothing is sent until OK; OK is enabled because the form now
     * differs from the device.
     */
    private void defaultsBtnActionPerformed(java.awt.event.ActionEvent evt) {
        /* read default settings */
        cnaCeeInfoDefaults = new CnaCeeInfo();
        int retVal = rmapi.RmGetCnaCeeInfo(portInfo.getProxyAddress(), portInfo.getPortWWN(), cnaCeeInfoDefaults, adapterType, true);
        if (retVal != 0) {
            JOptionPane.showMessageDialog(hBAnyware, CEE_READ_DEFAULTS_FAILURE_MSG,
                    "OneCommand\u2122 Manager", JOptionPane.INFORMATION_MESSAGE);
        } else if (cnaCeeInfoDefaults != null) {
            fillDCBXInfo(cnaCeeInfoDefaults);

            fillLLDPInfo(cnaCeeInfoDefaults);

            fillPFCConfigInfo(cnaCeeInfoDefaults.getPfcConfig());

            if (cnaCeeInfoDefaults.getPfcConfig().getFeature() != null) {
                PFCEnableChkBox.setSelected(cnaCeeInfoDefaults.getPfcConfig().getFeature().isEnabled());
                enablePFCControls(cnaCeeInfoDefaults.getPfcConfig().getFeature().isEnabled());
            }

	    // Refilling the protocol combos may append another "n/a" placeholder when a defaults entry
	    // has no enabled priority.
	    fillTLVConfigInfo(cnaCeeInfoDefaults.getTlvConfig());

                // Runs after the protocol combos are refilled so the QCN label mirrors the default
                // protocol priority.
                setQCNConfig();

            fillPriorityGroupConfigInfo(cnaCeeInfoDefaults.getPriorityGroupConfig());
            enableSaveButtons(true);

            repaint();
        }
    }

    /**
     * Sets the DCBX checkbox to the given state without touching any other control.
     */
    private void dcbxChkBoxAction(boolean value) {
            if (value) {
                dcbxChkBox.setSelected(true);
            } else {
                dcbxChkBox.setSelected(false);
            }
    }

    /**
     * Re-applies the checkbox's own state, so clicking DCBX changes no other control. The LLDP
     * dependency is enforced only at OK time by checkLLDP.
     */
    private void dcbxChkBoxActionPerformed(java.awt.event.ActionEvent evt) {
        dcbxChkBoxAction(dcbxChkBox.isSelected());
    }

    /**
     * Turning transmit off greys out the four transmit sub-options, and turning it on enables them
     * again.
     */
    private void LLDP_Transmit_chkBoxActionPerformed(java.awt.event.ActionEvent evt) {
        enableLLDPTxControls(LLDP_Transmit_chkBox.isSelected());
    }

    private void LLDP_Receive_chkBoxActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void PFCEnableChkBoxActionPerformed(java.awt.event.ActionEvent evt) {
        enablePFCControls(PFCEnableChkBox.isSelected());
    }

    private void LLDP_Transmit_Capability_chkBoxActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Removes the "n/a" placeholder when it is the current selection and the popup opens. The list
     * is then back to "0" to "7" with index equal to priority, and the selection moves to a real
     * priority.
     */
    private void Tlv_ConfigPriority_ComboPopupMenuWillBecomeVisible(javax.swing.event.PopupMenuEvent evt) {
        if("n/a".equals((String)Tlv_ConfigPriority_Combo.getSelectedItem()) ) {
            Tlv_ConfigPriority_Combo.removeItem("n/a");
        }
    }

    private void Tlv_ConfigPriority_Combo1PopupMenuWillBecomeVisible(javax.swing.event.PopupMenuEvent evt) {
    }

    private void Tlv_ConfigPriority_Combo1ActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void qcnEnableActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Keeps the QCN label in step with the first combo while that panel is visible. When the
     * second panel shows the protocol id 4791, the same priority is copied into the second combo,
     * which fillTLVConfigInfo disabled.
     */
    private void Tlv_ConfigPriority_ComboActionPerformed(java.awt.event.ActionEvent evt) {
        if (QCNPanel.isVisible()) {
            setQCNConfig();
        }

	// 4791 is the RoCEv2 protocol id
	if(TlvPrioritiesPanel1.isVisible() && cnaCeeInfo.getTlvConfig()[1].getProtocolId() == 4791) {
	    Tlv_ConfigPriority_Combo1.setSelectedItem(Tlv_ConfigPriority_Combo.getSelectedItem().toString());
	}
    }

    /**
     * 1 closes the dialog held in advDialog and 2 closes the rules dialog. Other values, or a
     * dialog that was never created, do nothing.
     */
    public void disposeDialog(int whichDialog) {
        if (whichDialog == 1 && advDialog != null) {
            advDialog.dispose();
        }

        if (whichDialog == 2 && rulesDialog != null) {
            rulesDialog.dispose();
        }
    }

    /**
     * Enables OK when asked, and when disabling it turns OK off unconditionally.
     */
    public void enableSaveButtons(boolean setEnabled) {
        if (setEnabled) {
            if (!okButton.isEnabled()) {
                okButton.setEnabled(true);
            }
        } else {
            okButton.setEnabled(false);
        }
    }

    /**
     * The sentinel 255 gives a disabled, empty, grey field that readCEEChanges later reads as 0.
     * Any other value, including 0, gives an editable white field showing the number.
     */
    public void setPGBandwidthText(JTextField bwTextField, int bw) {

        if (bw == PGBW_NBL_VALUE) {
            bwTextField.setEditable(false);
            bwTextField.setEnabled(false);
            bwTextField.setBackground(new Color(212, 208, 200));
            bwTextField.setText("");
        } else {
            bwTextField.setEditable(true);
            bwTextField.setEnabled(true);
            bwTextField.setBackground(Color.WHITE);

            if (bw > 0) {
                bwTextField.setText("" + bw);
            } else {
                bwTextField.setText("" + bw);
            }
        }
    }

    /**
     * Table cells hold live components, so the renderer returns the cell value itself after
     * adjusting its alignment instead of painting a copy. Column 1, the active membership column,
     * is left-aligned and everything else is centred.
     */
    class PGroupCellRender extends DefaultTableCellRenderer {

        private JRadioButton rbutton;
        private JTextField tField;
        private JCheckBox cbox;
        private JLabel jlabel;

        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {

            // A null cell value yields no component.
            if (value == null) {
                return null;
            }

            // Read-only mode disables every rendered component, including the radio buttons and
            // bandwidth fields.
            if(isReadOnly) {
                ((java.awt.Component)value).setEnabled(false);
            }

            if (value instanceof JCheckBox) {
                cbox = (JCheckBox) value;

                if (column == 1) {
                    cbox.setHorizontalAlignment(JLabel.LEFT);
                } else {
                    cbox.setHorizontalAlignment(JLabel.CENTER);
                }
                return cbox;
            } else if (value instanceof JRadioButton) {
                rbutton = (JRadioButton) value;

                rbutton.setHorizontalAlignment(JLabel.CENTER);
                return rbutton;
            } else if (value instanceof JTextField) {
                tField = (JTextField) value;
                tField.setHorizontalAlignment(JLabel.CENTER);

                // Read-only bandwidth fields also get a light grey background.
                if(isReadOnly) {
                    ((java.awt.Component)value).setBackground(Color.LIGHT_GRAY);
                }

                return tField;
            } else if (value instanceof JLabel) {
                jlabel = (JLabel) value;
                if (column == 1) {
                    jlabel.setHorizontalAlignment(JLabel.LEFT);
                } else {
                    jlabel.setHorizontalAlignment(JLabel.CENTER);
                }
                // Labels are made opaque so the background colours set in buildPriorityTables
                // actually paint.
                jlabel.setOpaque(true);
                return jlabel;
            } else {
                return (java.awt.Component) value;
            }
        }
    }

    /**
     * Editing returns the stored component itself, so a click acts on the real radio button or
     * text field. The editor listens for item changes only while editing, so it can stop editing
     * and update the totals.
     */
    class PGroupCellEditor extends DefaultCellEditor implements ItemListener {

        private JRadioButton rbutton;
        private JTextField tField;
        private JCheckBox cbox;
        private JLabel jlabel;

        private JTable table;
        private int rowNum = 0;
        private int colNum = 0;

        /**
         * Checkbox-based editing starts on one click, so a single click on a radio cell toggles
         * it.
         */
        public PGroupCellEditor(JCheckBox cb) {
            super(cb);
            super.setClickCountToStart(1);
        }

        /**
         * Bandwidth editing needs a double click before the text field takes input.
         */
        public PGroupCellEditor(JTextField tf) {
            super(tf);
            super.setClickCountToStart(2);
        }

        /**
         * Remembers the cell position for itemStateChanged and marks the form as changed for radio
         * and text cells.
         */
        public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {

            if (value == null) {
                return null;
            }

            // Returning null in read-only mode means no editor component is shown.
            if(isReadOnly) {
               return null;
            }

            rowNum = row;
            colNum = column;
            this.table = table;

            // Registers for the radio's item event. itemStateChanged then ends the edit and
            // repaints once the click changes the selection.
            if (value instanceof JRadioButton) {
                rbutton = (JRadioButton) value;
                rbutton.addItemListener(this);
                enableSaveButtons(true);
                this.table.repaint();
                return rbutton;
            } else if (value instanceof JCheckBox) {
                cbox = (JCheckBox) value;
                boolean isSel = cbox.isSelected();
                tField = (JTextField) this.table.getValueAt(rowNum, colNum - 1);

                if (isSel) {
                    setPGBandwidthText(tField, PGBW_NBL_VALUE);
                } else {
                    setPGBandwidthText(tField, 0);
                }

                cbox.setHorizontalAlignment(JLabel.CENTER);

                cbox.addItemListener(this);
                enableSaveButtons(true);
                this.table.repaint();
                setTotalFieldValue();
                return cbox;
            } else if (value instanceof JTextField) {
                tField = (JTextField) value;

                enableSaveButtons(true);
                this.table.repaint();
                return tField;
            } else if (value instanceof JLabel) {
                jlabel = (JLabel) value;
                this.table.repaint();
                return jlabel;
            } else {
                return (java.awt.Component) value;
            }
        }

        /**
         * Returns the same component the cell already holds, so the model value stays the live
         * component. Removing the listener here keeps it registered only while a cell is being
         * edited.
         */
        public Object getCellEditorValue() {
            if (rbutton != null) {
                rbutton.removeItemListener(this);
                return rbutton;
            } else if (cbox != null) {
                cbox.removeItemListener(this);
                return cbox;
            } else if (tField != null) {
                return tField;
            } else {
                return jlabel;
            }
        }

        /**
         * Ends editing first so the table commits the cell before the related widgets change.
         */
        public void itemStateChanged(ItemEvent e) {
            super.fireEditingStopped();

            // For a checkbox, the bandwidth field to its left is cleared and disabled when
            // checked, or cleared and reopened when unchecked, before the total is recomputed.
            if (e.getSource() instanceof JCheckBox) {
                JCheckBox selected = (JCheckBox) e.getSource();
                tField = (JTextField) configPriorityTableModel.getValueAt(rowNum, colNum - 1);

                if (selected.isSelected()) {
                    tField.setText("");
                    tField.setEditable(false);
                    tField.setEnabled(false);
                    tField.setBackground(Color.GRAY);
                } else {
                    tField.setText("");
                    tField.setEditable(true);
                    tField.setEnabled(true);
                    tField.setBackground(Color.WHITE);
                }
                setTotalFieldValue();
            }

            // A radio change can deselect a radio in another row through its ButtonGroup, so the
            // whole table is repainted.
            if (e.getSource() instanceof JRadioButton) {
                configPriorityTable.repaint();
            }
        }
    }

    //A document class to validate bandwidth input for a priority group
    class BandwidthInputValidator extends PlainDocument {

        private int maxLength;
        private int maxValue;
        private JTextField textField;

        /**
         * Installed on rows 0 to 7 of the bandwidth column with MAX_BANDWIDTH_VALUE as the upper
         * bound.
         */
        public BandwidthInputValidator(JTable table, JTextField tf, int bwMax) {
            textField = tf;
            maxValue = bwMax;
        }

        /**
         * Builds the text the field would hold after the insert and rejects it with a beep when it
         * does not parse as an integer or exceeds the maximum. For example, typing 5 after "4"
         * gives 45 and is accepted, while typing 1 after "10" gives 101 and is refused.
         */
        public void insertString(int offset, String str, AttributeSet attrs) throws BadLocationException {
            int value = 0;
 
            try {
                value = Integer.parseInt(getText(0, offset) + str + getText(offset, getLength() - offset));
            } catch (Exception ex) {
                java.awt.Toolkit.getDefaultToolkit().beep();
                return;
            }

            if (value > maxValue) {
                java.awt.Toolkit.getDefaultToolkit().beep();
                return;
            }

            super.insertString(offset, str, attrs);
            // Each accepted insert updates the total and its colour immediately.
            setTotalFieldValue();
        }

        /**
         * Deletions are not validated; any remaining text, or an empty field, is recomputed into
         * the total.
         */
        public void remove(int offset, int length) throws BadLocationException {
            super.remove(offset, length);
            setTotalFieldValue();
        }
    }

    /**
     * Any action or item event from a registered control enables OK. It never disables it, so
     * reverting an edit by hand still leaves OK enabled.
     */
    public class CEEChangeListener implements ItemListener, ActionListener {
        public void itemStateChanged(ItemEvent e) {
            enableSaveButtons(true);
        }

        public void actionPerformed(ActionEvent e) {
            enableSaveButtons(true);
        }
    }
}
