/*
 * Swing panel that shows up to four channels of one port (function number, type, MAC address,
 * LPVID, minimum and maximum bandwidth) and lets the user edit and apply them. fillOutForm must
 * run first: it reads the channel configuration and feature list through the RmStub, stores the
 * port and the ChannelInfo, chooses which rows and cards are visible, and writes the values into
 * the widgets. Every LPVID and bandwidth text field uses a NumericFieldHandler document that
 * filters typed digits and then calls resolveApplyButton. resolveApplyButton totals the minimum
 * bandwidths and enables Apply only when a row differs from the stored ChannelInfo and the total
 * is 0 or 100. applyButtonActionPerformed validates the rows into channelInfoChanges and then
 * calls commitChanges, either at once or through a 200 ms Swing timer after a confirmation dialog;
 * commitChanges sends the changes and syncs them back into the stored ChannelInfo.
 */
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.Timer;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Root container of the form: initComponents puts a scroll pane holding mainPanel into it, and
 * fillOutForm, resolveChannelVisibility and commitChanges are its public entry points.
 */
public class ChannelMgmtUmcTemplate extends javax.swing.JPanel  {

    
    
    /**
     * Widgets built by initComponents; each channel row i (0-3) owns the function, type, MAC,
     * LPVID, minimum and maximum widgets whose names end in the digit i, and the methods below
     * pick a row's widgets with a switch on i.
     */
    private JButton applyButton;
    private JLabel channelMgmtTypeField;
    private JLabel channelMgmtTypeLabel;
    private JLabel errorMessageField;
    private JLabel funcNumberLabel1;
    private JPanel functionColumnHeader;
    private JLabel functionNumberField0;
    private JLabel functionNumberField1;
    private JLabel functionNumberField2;
    private JLabel functionNumberField3;
    private JLabel functionNumberLabel2;
    private JPanel functionNumberPanel;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JScrollPane jScrollPane1;
    private JSeparator jSeparator1;
    private JSeparator jSeparator2;
    private JSeparator jSeparator3;
    private JSeparator jSeparator5;
    private JSeparator jSeparator6;
    private JSeparator jSeparator7;
    private JPanel lpvidColumnHeader;
    private JTextField lpvidField0;
    private JTextField lpvidField1;
    private JTextField lpvidField2;
    private JTextField lpvidField3;
    private JLabel lpvidLabel;
    private JPanel lpvidPanel;
    private JLabel macAddrLabel;
    private JLabel macAddressField0;
    private JLabel macAddressField1;
    private JLabel macAddressField2;
    private JLabel macAddressField3;
    private JPanel macAddressPanel;
    private JPanel macColumnHeader;
    private JPanel mainPanel;
    private JLabel maxBandwidthLabel;
    private JPanel maxBwColumnHeader;
    private JTextField maxBwField0;
    private JTextField maxBwField1;
    private JTextField maxBwField2;
    private JTextField maxBwField3;
    private JPanel maxBwPanel;
    private JLabel minBandwidthLabel;
    private JLabel minBandwidthNoteLabel1;
    private JLabel minBandwidthNoteLabel2;
    private JPanel minBwColumnHeader;
    private JTextField minBwField0;
    private JTextField minBwField1;
    private JTextField minBwField2;
    private JTextField minBwField3;
    private JPanel minBwPanel;
    /**
     * Display-only sum of the visible minimum bandwidths; resolveApplyButton writes it and colors
     * it green for 0 or 100 and red otherwise, and fillOutForm clears it when reading fails.
     */
    private JTextField minimumBandwidthTotalField;
    private JLabel minimumBandwidthTotalLabel;
    /**
     * Rows 1 and 2 show their type through a CardLayout panel holding a label card and a combo-box
     * card, so the type can be fixed or chosen; rows 0 and 3 only have labels.
     */
    private JPanel typeCardPanel1;
    private JPanel typeCardPanel2;
    private JPanel typeColumnHeader;
    /**
     * Both combos list NIC, FCoE and iSCSI in that order; fillOutForm selects by index 0, 1 and 2
     * for those types, and applyButtonActionPerformed reads the selected string back.
     */
    private JComboBox typeComboBox1;
    private JComboBox typeComboBox2;
    private JLabel typeField0;
    private JLabel typeField1;
    private JLabel typeField2;
    private JLabel typeField3;
    private JLabel typeLabel;
    private JPanel typePanel;
    // End of variables declaration//GEN-END:variables


    private HBAnyware               hbanyware;
    /**
     * Used for every port round trip: RmGetChannelInfo, RmGetHbaFeatureList and RmSetChannelInfo,
     * each of whose nonzero returns this class treats as failure.
     */
    private RmStub                  rmapi;
    /**
     * Port set by fillOutForm; commitChanges reads its proxy address, WWN and channel management
     * version, so fillOutForm has to run before any commit.
     */
    PortInfo                        port;
    /**
     * Configuration last read from the port: resolveApplyButton compares the fields against it,
     * applyButtonActionPerformed copies its entries as the base of each change, and commitChanges
     * syncs the sent values back into it after success.
     */
    ChannelInfo                     channelInfo;

    /** Creates new form ChannelMgmtUmcTemplate */
    public ChannelMgmtUmcTemplate(HBAnyware hbanyware_inst, RmStub rmapi_inst) {

        // Widgets have to exist before the card and document setup below touches them, so
        // initComponents runs first.
        initComponents();

        rmapi        = rmapi_inst;
        hbanyware    = hbanyware_inst;

        // The wait cursor is shown during the port round trips in fillOutForm and commitChanges,
        // and the default one is restored on each exit path of those two methods.
        defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
        waitCursor = new Cursor(Cursor.WAIT_CURSOR);
        
        // initComponents added these components as cards named card2 and card3; adding them again
        // moves each one within the same panel under the names Label and Select, which are the
        // names fillOutForm passes to CardLayout.show.
        typeCardPanel1.add("Label", typeField1);    
        typeCardPanel1.add("Select", typeComboBox1);    
        typeCardPanel2.add("Label", typeField2);  
        typeCardPanel2.add("Select", typeComboBox2);    

        // Each text field gets a filtering document: LPVID fields take up to 4 digits valued
        // 0-4094, bandwidth fields up to 3 digits valued 0-100. Only the minimum-bandwidth
        // documents get a row index (0-3); the others get -1. The new document starts empty, so
        // the texts set in initComponents no longer show until fillOutForm writes values.
        lpvidField0.setDocument(new NumericFieldHandler(lpvidField0, 4, 0, 4094,-1));
        minBwField0.setDocument(new NumericFieldHandler(minBwField0, 3, 0, 100,0));
        maxBwField0.setDocument(new NumericFieldHandler(maxBwField0, 3, 0, 100,-1));
        
        lpvidField1.setDocument(new NumericFieldHandler(lpvidField1, 4, 0, 4094,-1));
        minBwField1.setDocument(new NumericFieldHandler(minBwField1, 3, 0, 100,1));
        maxBwField1.setDocument(new NumericFieldHandler(maxBwField1, 3, 0, 100,-1));
        
        lpvidField2.setDocument(new NumericFieldHandler(lpvidField2, 4, 0, 4094,-1));
        minBwField2.setDocument(new NumericFieldHandler(minBwField2, 3, 0, 100,2));
        maxBwField2.setDocument(new NumericFieldHandler(maxBwField2, 3, 0, 100,-1));
        
        lpvidField3.setDocument(new NumericFieldHandler(lpvidField3, 4, 0, 4094,-1));
        minBwField3.setDocument(new NumericFieldHandler(minBwField3, 3, 0, 100,3));
        maxBwField3.setDocument(new NumericFieldHandler(maxBwField3, 3, 0, 100,-1));

        // The timer ticks every 200 ms once started; its handler commits only after the user has
        // answered Yes to the link toggle prompt, so the commit runs after the confirmation dialog
        // has closed.
        applyTimerActionHandler = new ApplyTimerActionHandler();
        applyTimer =  new javax.swing.Timer(200, applyTimerActionHandler);
    }

    
    

    
    
    
    /**
     * Builds the widget tree: a four-row grid per data column, a three-row header per column, a
     * GroupLayout on mainPanel placing them, and a scroll pane around mainPanel that fills this
     * panel. Labels keep the texts set here until fillOutForm overwrites the visible rows.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        this.jScrollPane1 = new JScrollPane();
        this.mainPanel = new JPanel();
        this.minimumBandwidthTotalLabel = new JLabel();
        this.minBandwidthNoteLabel1 = new JLabel();
        this.channelMgmtTypeLabel = new JLabel();
        this.channelMgmtTypeField = new JLabel();
        this.functionNumberPanel = new JPanel();
        this.functionNumberField0 = new JLabel();
        this.functionNumberField1 = new JLabel();
        this.functionNumberField2 = new JLabel();
        this.functionNumberField3 = new JLabel();
        this.typePanel = new JPanel();
        this.typeField0 = new JLabel();
        this.typeCardPanel1 = new JPanel();
        this.typeField1 = new JLabel();
        this.typeComboBox1 = new JComboBox();
        this.typeCardPanel2 = new JPanel();
        this.typeField2 = new JLabel();
        this.typeComboBox2 = new JComboBox();
        this.typeField3 = new JLabel();
        this.macAddressPanel = new JPanel();
        this.macAddressField0 = new JLabel();
        this.macAddressField1 = new JLabel();
        this.macAddressField2 = new JLabel();
        this.macAddressField3 = new JLabel();
        this.minBwPanel = new JPanel();
        this.minBwField0 = new JTextField();
        this.minBwField1 = new JTextField();
        this.minBwField2 = new JTextField();
        this.minBwField3 = new JTextField();
        this.applyButton = new JButton();
        this.lpvidPanel = new JPanel();
        this.lpvidField0 = new JTextField();
        this.lpvidField1 = new JTextField();
        this.lpvidField2 = new JTextField();
        this.lpvidField3 = new JTextField();
        this.maxBwPanel = new JPanel();
        this.maxBwField0 = new JTextField();
        this.maxBwField1 = new JTextField();
        this.maxBwField2 = new JTextField();
        this.maxBwField3 = new JTextField();
        this.minimumBandwidthTotalField = new JTextField();
        this.functionColumnHeader = new JPanel();
        this.funcNumberLabel1 = new JLabel();
        this.functionNumberLabel2 = new JLabel();
        this.jSeparator2 = new JSeparator();
        this.typeColumnHeader = new JPanel();
        this.jLabel1 = new JLabel();
        this.typeLabel = new JLabel();
        this.jSeparator1 = new JSeparator();
        this.macColumnHeader = new JPanel();
        this.jLabel2 = new JLabel();
        this.macAddrLabel = new JLabel();
        this.jSeparator3 = new JSeparator();
        this.lpvidColumnHeader = new JPanel();
        this.jLabel4 = new JLabel();
        this.lpvidLabel = new JLabel();
        this.jSeparator5 = new JSeparator();
        this.minBwColumnHeader = new JPanel();
        this.jLabel5 = new JLabel();
        this.minBandwidthLabel = new JLabel();
        this.jSeparator6 = new JSeparator();
        this.maxBwColumnHeader = new JPanel();
        this.jLabel6 = new JLabel();
        this.maxBandwidthLabel = new JLabel();
        this.jSeparator7 = new JSeparator();
        this.minBandwidthNoteLabel2 = new JLabel();
        this.errorMessageField = new JLabel();
        // The maximum size is Integer.MAX_VALUE in both directions, so the panel can grow without
        // bound, while minimum and preferred sizes are fixed pixel sizes.
        this.setMaximumSize(new Dimension(2147483647, 2147483647));
        this.setMinimumSize(new Dimension(494, 494));
        this.setPreferredSize(new Dimension(575, 575));
        this.setLayout(new GridBagLayout());
        this.jScrollPane1.setPreferredSize(new Dimension(154, 104));
        this.mainPanel.setMinimumSize(new Dimension(475, 260));
        this.mainPanel.setPreferredSize(new Dimension(560, 430));
        this.mainPanel.setRequestFocusEnabled(false);
        // Alignment 4 is SwingConstants.RIGHT, which puts the label's text right next to the total
        // field.
        this.minimumBandwidthTotalLabel.setHorizontalAlignment(4);
        this.minimumBandwidthTotalLabel.setText("Minimum Bandwidth Total:");
        this.minBandwidthNoteLabel1.setText("Note: Minimum bandwidths must add up to 0 or 100");
        this.channelMgmtTypeLabel.setText("Channel Management Type:");
        this.channelMgmtTypeField.setText("UMC");
        // Each data column is a four-row GridLayout with one row per channel 0-3; since the
        // vertical group gives every data panel 114 px, the rows of all columns line up.
        this.functionNumberPanel.setLayout(new GridLayout(4, 1));
        this.functionNumberField0.setHorizontalAlignment(0);
        this.functionNumberField0.setText("0");
        this.functionNumberPanel.add(this.functionNumberField0);
        this.functionNumberField1.setHorizontalAlignment(0);
        this.functionNumberField1.setText("1");
        this.functionNumberPanel.add(this.functionNumberField1);
        this.functionNumberField2.setHorizontalAlignment(0);
        this.functionNumberField2.setText("2");
        this.functionNumberPanel.add(this.functionNumberField2);
        this.functionNumberField3.setHorizontalAlignment(0);
        this.functionNumberField3.setText("3");
        this.functionNumberPanel.add(this.functionNumberField3);
        this.typePanel.setLayout(new GridLayout(4, 1, 0, 3));
        this.typeField0.setText("NIC");
        this.typePanel.add(this.typeField0);
        // Card panel for row 1: whichever card is shown decides whether the type is a fixed label
        // or a combo box; the constructor renames the cards to Label and Select.
        this.typeCardPanel1.setLayout(new CardLayout());
        this.typeField1.setText("FCoE");
        this.typeCardPanel1.add(this.typeField1, "card2");
        // The order NIC, FCoE, iSCSI is relied upon by fillOutForm, which selects entries by index
        // 0, 1 and 2 for function types 1, 2 and 4.
        this.typeComboBox1.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"NIC", "FCoE", "iSCSI"}));
        this.typeCardPanel1.add(this.typeComboBox1, "card3");
        this.typePanel.add(this.typeCardPanel1);
        this.typeCardPanel2.setLayout(new CardLayout());
        this.typeField2.setText("NIC");
        this.typeCardPanel2.add(this.typeField2, "card2");
        this.typeComboBox2.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"NIC", "FCoE", "iSCSI"}));
        this.typeCardPanel2.add(this.typeComboBox2, "card3");
        this.typePanel.add(this.typeCardPanel2);
        this.typeField3.setText("NIC");
        this.typePanel.add(this.typeField3);
        this.macAddressPanel.setLayout(new GridLayout(4, 1));
        this.macAddressField0.setText("00-00-C9-A0-11-34");
        this.macAddressPanel.add(this.macAddressField0);
        this.macAddressField1.setText("00-00-C9-A0-11-35");
        this.macAddressPanel.add(this.macAddressField1);
        this.macAddressField2.setText("00-00-C9-A0-11-36");
        this.macAddressPanel.add(this.macAddressField2);
        this.macAddressField3.setText("00-00-C9-A0-11-37");
        this.macAddressPanel.add(this.macAddressField3);
        this.minBwPanel.setLayout(new GridLayout(4, 1, 20, 10));
        this.minBwField0.setText("20");
        this.minBwPanel.add(this.minBwField0);
        this.minBwField1.setText("30");
        this.minBwPanel.add(this.minBwField1);
        this.minBwField2.setText("0");
        this.minBwPanel.add(this.minBwField2);
        this.minBwField3.setText("50");
        this.minBwField3.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                ChannelMgmtUmcTemplate.this.minBwField3ActionPerformed(evt);
            }
        });
        this.minBwPanel.add(this.minBwField3);
        this.applyButton.setText("Apply");
        // The Apply button's listener starts the validation and commit path in
        // applyButtonActionPerformed.
        this.applyButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                ChannelMgmtUmcTemplate.this.applyButtonActionPerformed(evt);
            }
        });
        this.lpvidPanel.setLayout(new GridLayout(4, 1, 20, 10));
        this.lpvidField0.setText("35");
        this.lpvidPanel.add(this.lpvidField0);
        this.lpvidField1.setText("5");
        this.lpvidField1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                ChannelMgmtUmcTemplate.this.lpvidField1ActionPerformed(evt);
            }
        });
        this.lpvidPanel.add(this.lpvidField1);
        this.lpvidField2.setText("4000");
        this.lpvidPanel.add(this.lpvidField2);
        this.lpvidField3.setText("3");
        this.lpvidPanel.add(this.lpvidField3);
        this.maxBwPanel.setLayout(new GridLayout(4, 1, 20, 10));
        this.maxBwField0.setText("100");
        this.maxBwPanel.add(this.maxBwField0);
        this.maxBwField1.setText("50");
        this.maxBwPanel.add(this.maxBwField1);
        this.maxBwField2.setText("0");
        this.maxBwPanel.add(this.maxBwField2);
        this.maxBwField3.setText("80");
        this.maxBwPanel.add(this.maxBwField3);
        // Not editable, so the user cannot type a total; resolveApplyButton computes it from the
        // minimum fields.
        this.minimumBandwidthTotalField.setEditable(false);
        this.minimumBandwidthTotalField.setText("50");
        // Every column header is a three-row grid: two text lines and a separator, with a
        // single-space label as the first line where the header needs only one line of text.
        this.functionColumnHeader.setLayout(new GridLayout(3, 1));
        this.funcNumberLabel1.setHorizontalAlignment(0);
        this.funcNumberLabel1.setText("Function");
        this.functionColumnHeader.add(this.funcNumberLabel1);
        this.functionNumberLabel2.setHorizontalAlignment(0);
        this.functionNumberLabel2.setText("Number");
        this.functionColumnHeader.add(this.functionNumberLabel2);
        this.functionColumnHeader.add(this.jSeparator2);
        this.typeColumnHeader.setLayout(new GridLayout(3, 1));
        this.jLabel1.setText(" ");
        this.typeColumnHeader.add(this.jLabel1);
        this.typeLabel.setHorizontalAlignment(2);
        this.typeLabel.setText("Type");
        this.typeColumnHeader.add(this.typeLabel);
        this.typeColumnHeader.add(this.jSeparator1);
        this.macColumnHeader.setLayout(new GridLayout(3, 1));
        this.jLabel2.setText(" ");
        this.macColumnHeader.add(this.jLabel2);
        this.macAddrLabel.setHorizontalAlignment(2);
        this.macAddrLabel.setText("MAC Address");
        this.macColumnHeader.add(this.macAddrLabel);
        this.macColumnHeader.add(this.jSeparator3);
        this.lpvidColumnHeader.setLayout(new GridLayout(3, 1));
        this.jLabel4.setText(" ");
        this.lpvidColumnHeader.add(this.jLabel4);
        this.lpvidLabel.setHorizontalAlignment(0);
        this.lpvidLabel.setText("LPVID");
        this.lpvidColumnHeader.add(this.lpvidLabel);
        this.lpvidColumnHeader.add(this.jSeparator5);
        this.minBwColumnHeader.setLayout(new GridLayout(3, 1));
        this.jLabel5.setHorizontalAlignment(0);
        this.jLabel5.setText("Minimum");
        this.minBwColumnHeader.add(this.jLabel5);
        this.minBandwidthLabel.setHorizontalAlignment(0);
        this.minBandwidthLabel.setText("BW (%)");
        this.minBwColumnHeader.add(this.minBandwidthLabel);
        this.minBwColumnHeader.add(this.jSeparator6);
        this.maxBwColumnHeader.setLayout(new GridLayout(3, 1));
        this.jLabel6.setHorizontalAlignment(0);
        this.jLabel6.setText("Maximum");
        this.maxBwColumnHeader.add(this.jLabel6);
        this.maxBandwidthLabel.setHorizontalAlignment(0);
        this.maxBandwidthLabel.setText("BW (%)");
        this.maxBwColumnHeader.add(this.maxBandwidthLabel);
        this.maxBwColumnHeader.add(this.jSeparator7);
        this.minBandwidthNoteLabel2.setText("Note: Setting the minimum and maximum bandwidths to 0 will disable the channel");
        this.errorMessageField.setText("Error message field");
        // GroupLayout places the header panels in one row and the data panels in the row beneath,
        // with the total, the two notes, the error line and Apply stacked below.
        GroupLayout mainPanelLayout = new GroupLayout(this.mainPanel);
        this.mainPanel.setLayout(mainPanelLayout);
        // Horizontal group: the function, type, MAC and LPVID columns sit side by side, followed
        // by minimum and maximum bandwidth; the total field aligns under the minimum column, Apply
        // under the maximum column, and the notes and error line span the width, with a fixed 324
        // px gap after everything.
        mainPanelLayout.setHorizontalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGroup(mainPanelLayout.createSequentialGroup()
            .addGap(29, 29, 29)
            .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(mainPanelLayout.createSequentialGroup()
                    .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(mainPanelLayout.createSequentialGroup()
                            .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(this.functionNumberPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, 32767)
                                .addComponent(this.functionColumnHeader, GroupLayout.PREFERRED_SIZE, 62, GroupLayout.PREFERRED_SIZE))
                            .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(mainPanelLayout.createSequentialGroup()
                                    .addGap(5, 5, 5)
                                    .addComponent(this.typePanel, GroupLayout.DEFAULT_SIZE, 66, 32767))
                                .addGroup(mainPanelLayout.createSequentialGroup()
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                    .addComponent(this.typeColumnHeader, GroupLayout.DEFAULT_SIZE, 59, 32767)))
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(this.macColumnHeader, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, 32767)
                                .addComponent(this.macAddressPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, 32767))
                            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                            .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                .addComponent(this.lpvidColumnHeader, GroupLayout.DEFAULT_SIZE, 69, 32767)
                                .addComponent(this.lpvidPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, 32767)))
                        .addComponent(this.minimumBandwidthTotalLabel, GroupLayout.DEFAULT_SIZE, 343, 32767)
                        .addGroup(mainPanelLayout.createSequentialGroup()
                            .addComponent(this.channelMgmtTypeLabel)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                            .addComponent(this.channelMgmtTypeField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, 32767)))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                    .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                        .addComponent(this.minBwColumnHeader, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 86, 32767)
                        .addGroup(GroupLayout.Alignment.LEADING, mainPanelLayout.createSequentialGroup()
                            .addGap(12, 12, 12)
                            .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(this.minimumBandwidthTotalField, GroupLayout.Alignment.TRAILING)
                                .addComponent(this.minBwPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, 32767))))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(this.maxBwColumnHeader, GroupLayout.DEFAULT_SIZE, 88, 32767)
                        .addComponent(this.applyButton, GroupLayout.DEFAULT_SIZE, 88, 32767)
                        .addGroup(mainPanelLayout.createSequentialGroup()
                            .addGap(12, 12, 12)
                            .addComponent(this.maxBwPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, 32767))))
                .addComponent(this.minBandwidthNoteLabel1, GroupLayout.DEFAULT_SIZE, 533, 32767)
                .addComponent(this.minBandwidthNoteLabel2, GroupLayout.DEFAULT_SIZE, 535, 32767)
                .addComponent(this.errorMessageField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, 32767))
            .addGap(324, 324, 324))
        );
        // Vertical group: the type line, then the headers (function header fixed at 45 px, the
        // others 0 to 32767), then all data panels fixed at 114 px so their four rows align, then
        // the total, the notes, the error line and Apply.
        mainPanelLayout.setVerticalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGroup(mainPanelLayout.createSequentialGroup()
            .addGap(25, 25, 25)
            .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(this.channelMgmtTypeLabel, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.channelMgmtTypeField, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE))
            .addGap(31, 31, 31)
            .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                .addComponent(this.minBwColumnHeader, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 0, 32767)
                .addComponent(this.lpvidColumnHeader, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 0, 32767)
                .addComponent(this.macColumnHeader, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 0, 32767)
                .addComponent(this.typeColumnHeader, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 0, 32767)
                .addComponent(this.functionColumnHeader, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.maxBwColumnHeader, GroupLayout.PREFERRED_SIZE, 0, 32767))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(this.typePanel, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 114, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.macAddressPanel, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 114, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.lpvidPanel, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 114, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.minBwPanel, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 114, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.functionNumberPanel, GroupLayout.PREFERRED_SIZE, 114, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.maxBwPanel, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 114, GroupLayout.PREFERRED_SIZE))
            .addGap(24, 24, 24)
            .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(this.minimumBandwidthTotalField, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.minimumBandwidthTotalLabel, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(this.minBandwidthNoteLabel1, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(this.minBandwidthNoteLabel2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(this.errorMessageField, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
            .addGap(18, 18, 18)
            .addComponent(this.applyButton)
            .addContainerGap())
        );
        // mainPanel is the scroll pane's view, so the form can be scrolled when this panel is
        // smaller than the layout.
        this.jScrollPane1.setViewportView(this.mainPanel);
        // Constraint values: fill 1 is BOTH and anchor 18 is NORTHWEST; weights of 1.0 give all
        // extra space to the scroll pane, and ipadx and ipady add to its minimum size.
        GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.gridx = 0;
        gridBagConstraints2.gridy = 0;
        gridBagConstraints2.fill = 1;
        gridBagConstraints2.ipadx = 691;
        gridBagConstraints2.ipady = 553;
        gridBagConstraints2.anchor = 18;
        gridBagConstraints2.weightx = 1.0;
        gridBagConstraints2.weighty = 1.0;
        this.add(this.jScrollPane1, gridBagConstraints2);
    }//GEN-END:initComponents

    private void lpvidField1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_lpvidField1ActionPerformed
        // TODO add your handling code here:
    }

    private void minBwField3ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_minBwField3ActionPerformed
        // TODO add your handling code here:
    }

    /**
     * Reads every visible row into a fresh channelInfoChanges, checking type, numbers, NIC LPVID
     * range, LPVID uniqueness among NIC rows, and minimum not above maximum. The first failure
     * either shows an error dialog or returns silently, and commitChanges is not called. If all
     * rows pass, a status-1 port with an LPVID change on a channel that stays enabled needs a Yes
     * first and the timer commits; otherwise commitChanges runs directly.
     */
    private void applyButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_applyButtonActionPerformed
        channelInfoChanges = new ChannelInfo();
        JLabel                      functionCurrent = null;
        JLabel                      typeCurrent = null;
        JComboBox                   typeComboCurrent = null;
        JLabel                      macCurrent = null;
        JTextField                  lpvidCurrent = null;
        JTextField                  minCurrent = null;
        JTextField                  maxCurrent = null;
        int                         currentFunctionType;
        int                         currentFunctionNumber;
        int                         currentLpvid;
        int                         currentMinimum;
        int                         currentMaximum;
        int                         currentEnable;
        String                      currentMac = "";
        // Holds the LPVID text fields of NIC rows already accepted in this pass; each later NIC
        // row's value is checked against them.
        ArrayList                   enteredNicLpvid = new ArrayList();
        int                         i;
        int                         j;

        // Validated entries are appended to this list in row order as the loop below accepts them.
        ArrayList newChannelList = channelInfoChanges.getChannelList();

        // channelCount (0-4) comes from fillOutForm; with 0 this loop does nothing and an empty
        // change set goes on to the commit step.
        for(i = 0; i < channelCount; i++)
        {
            // Get current form element pointers.
            switch (i)
            {
                // Channels 0 and 3 have no combo box, so typeComboCurrent keeps its last value. It
                // is read only for channels 1 and 2.
                case 0: functionCurrent = functionNumberField0; typeCurrent = typeField0; macCurrent = macAddressField0; lpvidCurrent = lpvidField0; minCurrent = minBwField0; maxCurrent = maxBwField0; break;
                case 1: functionCurrent = functionNumberField1; typeCurrent = typeField1; typeComboCurrent = typeComboBox1; macCurrent = macAddressField1; lpvidCurrent = lpvidField1; minCurrent = minBwField1; maxCurrent = maxBwField1; break;
                case 2: functionCurrent = functionNumberField2; typeCurrent = typeField2; typeComboCurrent = typeComboBox2; macCurrent = macAddressField2; lpvidCurrent = lpvidField2; minCurrent = minBwField2; maxCurrent = maxBwField2; break;
                case 3: functionCurrent = functionNumberField3; typeCurrent = typeField3; macCurrent = macAddressField3; lpvidCurrent = lpvidField3; minCurrent = minBwField3; maxCurrent = maxBwField3; break;
            } // end Switch()

            // Outside UMC and SIMode, channels 1 and 2 take their type from the combo box.
            if((channelInfo.getChannelMgmtConfiguredType() != 1) && (channelInfo.getChannelMgmtConfiguredType() != 3) && (i >= 1) && (i <= 2))
                typeCurrent.setText((String)typeComboCurrent.getSelectedItem());

            // Convert the function type string into an integer value (1 = NIC, 4 = iSCSI, 2 = FCoE).
            if(typeCurrent.getText().equals("NIC") == true) currentFunctionType = 1; 
            else 
            if(typeCurrent.getText().equals("iSCSI") == true) currentFunctionType = 4; 
            else
            if(typeCurrent.getText().equals("FCoE") == true) currentFunctionType = 2; 
            else
                return; // Something is wrong.

            // Convert the function number string into an integer value.
            try { currentFunctionNumber = Integer.parseInt(functionCurrent.getText()); } catch(Exception e) { return; }
            // Start from a copy of the current entry.
            ChannelEntry currentEntry = new ChannelEntry();
            ((ChannelEntry) (ChannelEntry)channelInfo.getChannelList().get(i)).sync(currentEntry);

            // Convert values from strings to integer.
            try
            { 
                // The LPVID is parsed only for NIC rows; other types use 0, and their field holds
                // the N/A text that fillOutForm writes, which would not parse.
                if(typeCurrent.getText().equals("NIC") == true)
                    currentLpvid = Integer.parseInt(lpvidCurrent.getText());
                else
                    currentLpvid = 0;

                currentMinimum = Integer.parseInt(minCurrent.getText());
                currentMaximum = Integer.parseInt(maxCurrent.getText());
            }
            catch(Exception e)
            { 
                // An empty or unparsable number ends the whole apply with no message, and later
                // rows are not looked at.
                return; 
            }

            // Disable the channel if its minimum bandwidth is 0, enable it otherwise.
            if(currentMinimum == 0)
                currentEnable = 0; 
            else
                currentEnable = 1; 

            // NIC channels need an LPVID in the range 2-4094.
            if(((currentLpvid < 2) || (currentLpvid > 4094)) && (typeCurrent.getText().equals("NIC") == true))
            {
                // Example: a row with function number 2 and LPVID 1 shows "Function 2 has an
                // invalid LPVID." and the 2-4094 rule; the field filter accepts 0 and 1, so this
                // check is what refuses them.
                JOptionPane.showMessageDialog(this,
                                        CHANNEL + Integer.toString(currentFunctionNumber) + LPVID_INVALID,
                                        TITLE,
                                        JOptionPane.ERROR_MESSAGE);
                return;
            }

            // Validate that LPVIDs are unique among the NIC channels.
            if(typeCurrent.getText().equals("NIC") == true)
            {
                // Each stored field's text was already parsed as that row's LPVID earlier in this
                // pass. Example: rows 0 and 1 both NIC with LPVID 35 stop at row 1 with "Duplicate
                // LPVID specified for function" followed by row 1's function number.
                for(j = 0; j < enteredNicLpvid.size(); j++)
                {
                    if(Integer.parseInt(((JTextField)enteredNicLpvid.get(j)).getText()) == currentLpvid)
                    {
                        JOptionPane.showMessageDialog(this,
                                                DUPLICATE_LPVID_1 + 
                                                CHANNEL.toLowerCase() + 
                                                Integer.toString(currentFunctionNumber) +
                                                DUPLICATE_LPVID_2,
                                                TITLE,
                                                JOptionPane.ERROR_MESSAGE);
                        return;
                    }
                }
                // Only NIC rows are stored, so the LPVID 0 given to other types never takes part
                // in the duplicate check.
                enteredNicLpvid.add(lpvidCurrent);
            }

            // Disallow cases where the minimum
            // bandwidth is greater than the maximum bandwidth.
            if(currentMinimum > currentMaximum)
            {
                // Example: minimum 60 with maximum 50 stops here, while equal values such as 50
                // and 50 pass.
                JOptionPane.showMessageDialog(this,
                                        MIN_GT_MAX_BANDWIDTH_1  +
                                        CHANNEL.toLowerCase()   +
                                        Integer.toString(currentFunctionNumber) + 
                                        MIN_GT_MAX_BANDWIDTH_2,
                                        TITLE,
                                        JOptionPane.ERROR_MESSAGE);
                return;
            }

            // Set the new configuration for this channel.
           currentEntry.SetUMCChannelEntry(currentFunctionNumber, currentFunctionType, null, currentEnable, currentLpvid, currentMinimum, currentMaximum);
             
            // Queue the requested values.
            newChannelList.add(currentEntry);
        }

        // In UMC mode (status 1), changing the LPVID of a channel that stays enabled needs the link brought down.
        if(channelInfo.getChannelMgmtCurrentStatus() == 1)
        {
            // Compares entry i of the new list with entry i of the stored list: a changed LPVID on
            // a channel whose minimum bandwidth is nonzero both before and after needs
            // confirmation. The first such channel decides, and the method returns after the
            // dialog whatever the answer.
            for(i = 0, j = 0; i < channelCount; i++)
            {
                if( 
                    ( ((ChannelEntry)newChannelList.get(i)).getLpvid() != ((ChannelEntry)channelInfo.getChannelList().get(i)).getLpvid())   &&
                    ( ((ChannelEntry)channelInfo.getChannelList().get(i)).getBandwidthMinimumInt() != 0)                            && 
                    ( ((ChannelEntry)newChannelList.get(i)).getBandwidthMinimumInt() != 0)
                  )
                {
                    // The flag is cleared and the timer started before the modal dialog opens;
                    // ticks that arrive while it is open do nothing because the flag is still
                    // false.
                    toggleLogicalLinkSelectionMade = false;
                    applyTimer.start();
                    if(JOptionPane.showConfirmDialog(this,
                                                    LINK_TOGGLE_WARNING,
                                                    TITLE,
                                                    JOptionPane.YES_NO_OPTION,
                                                    JOptionPane.WARNING_MESSAGE) == JOptionPane.YES_OPTION)
                    {
                        // With the flag set, the next tick, at most about 200 ms later, stops the
                        // timer and calls commitChanges.
                        toggleLogicalLinkSelectionMade = true;
                    } 
                    else
                    {
                        // Declining stops the timer, so no commit happens and the stored
                        // configuration stays as it was.
                        setCursor(defaultCursor);
                        applyTimer.stop();
                        return;
                    }

                    // The apply timer commits the changes once the choice is made.
                    return;
                }
            }
        }    
        
        // Reaching this point means no confirmation was needed, and both branches call
        // commitChanges directly.
        if(toggleLogicalLinkSelectionMade == true)
        {
            commitChanges();
        }
        else
        if(toggleLogicalLinkSelectionMade == false)
        {
            commitChanges();
        }

    }//GEN-LAST:event_applyButtonActionPerformed


    /**
     * Sends channelInfoChanges for the port stored by fillOutForm, passing the port's channel
     * management version. On success the sent entries are synced into channelInfo, Apply is
     * disabled and a confirmation is shown; on failure an error dialog shows the returned code. It
     * reads the first channelCount entries of channelInfoChanges, so an applyButtonActionPerformed
     * pass must have filled it first.
     */
    public void commitChanges()
    {
        int                 i;
        
        setCursor(waitCursor);
        // A nonzero result counts as failure, and the code is shown in parentheses, for example
        // "Unable to commit the requested changes (5)".
        int result = rmapi.RmSetChannelInfo(port.getProxyAddress(), port.getPortWWN(), channelInfoChanges, port.getChannelMgmtVersion(), false);

        if(result != 0)
        {
            setCursor(defaultCursor);
            JOptionPane.showMessageDialog(this,
                                    COMMIT_ERROR + "(" + Integer.toString(result) + ")",
                                    TITLE,
                                    JOptionPane.ERROR_MESSAGE);
        }
        else // Keep the committed values as the current configuration.
        {
            ChannelEntry channelEntryOrig = null;

            // Permanently retain the requested values.
            for(i = 0; i < channelCount; i++)
            {
                // Each committed entry is copied into the matching stored entry, so a later
                // resolveApplyButton finds no difference and keeps Apply disabled until the user
                // edits again.
                channelEntryOrig = (ChannelEntry)channelInfo.getChannelList().get(i); 
                ((ChannelEntry)channelInfoChanges.getChannelList().get(i)).sync(channelEntryOrig);
            }
          
            setCursor(defaultCursor);        
            // Apply stays disabled until an edit makes resolveApplyButton find a difference from
            // the newly stored values.
            applyButton.setEnabled(false);
            String message = CHANGES_MADE;
        
            // When the configured management type differs from the current one, reboot text naming
            // the configured type is appended after a blank line.
            if(channelInfo.getChannelMgmtConfiguredType() != channelInfo.getChannelMgmtCurrentType() )
                message = message + REBOOT_1                                        + 
                                ChannelInfo.typeToString(channelInfo.getChannelMgmtConfiguredType())  + 
                                REBOOT_2                                            + 
                                ChannelInfo.typeToString(channelInfo.getChannelMgmtConfiguredType())  +
                                REBOOT_3;
            JOptionPane.showMessageDialog(this,
                                    message,
                                    TITLE,
                                    JOptionPane.INFORMATION_MESSAGE);
        }
    }

    /**
     * Runs after every accepted edit and at the end of fillOutForm. It first sums the visible
     * minimum bandwidths and shows the total, then, unless the view is read-only, enables Apply
     * only when a visible row differs from channelInfo and the total is 0 or 100. Any unparsable
     * field ends the method early and leaves the earlier total or button state.
     */
    private void resolveApplyButton()
    {
        int total = 0;

        try {
                // Only the first channelCount fields count. Example: 20, 30, 0 and 50 give 100 and
                // a green total; changing 50 to 40 gives 90, a red total and a disabled Apply.
                if(channelCount > 0) total += Integer.parseInt(minBwField0.getText());
                if(channelCount > 1) total += Integer.parseInt(minBwField1.getText());
                if(channelCount > 2) total += Integer.parseInt(minBwField2.getText());
                if(channelCount > 3) total += Integer.parseInt(minBwField3.getText());
            }
            catch(Exception e)
            {
                // An empty or unparsable minimum field stops here, so the total keeps its previous
                // text and color.
                return;
            }
                        
            minimumBandwidthTotalField.setText(Integer.toString(total));
            if ((total == 0) || (total == 100)) {
                minimumBandwidthTotalField.setBackground(Color.GREEN);
            } else {
                minimumBandwidthTotalField.setBackground(Color.RED);
        }

        // A read-only session never shows Apply, so the change comparison is skipped.
        if(hbanyware.isReadOnly() == true)
        {
            applyButton.setVisible(false);
            return;
        }

        // One branch per channel count; each ORs together, for every visible row, a changed LPVID
        // (skipped while the field shows N/A), a changed minimum and a changed maximum. Because &&
        // binds tighter than ||, the N/A test guards only the LPVID comparison of its row. With
        // channelCount 0 no branch matches and Apply keeps its state.
        try {
            if(channelCount == 1)
            {
                // Compare to current value.
                if(((lpvidField0.getText().equals("N/A") == false) && 
                    (Integer.parseInt(lpvidField0.getText()) != channelInfo.getChannel(0).getLpvid())) ||
                    (Integer.parseInt(minBwField0.getText()) != channelInfo.getChannel(0).getBandwidthMinimumInt()) ||
                    (Integer.parseInt(maxBwField0.getText()) != channelInfo.getChannel(0).getBandwidthMaximumInt()))
                {
                    // A change with an invalid total leaves Apply disabled, so an edit can only be
                    // applied from here when the minimums add up to 0 or 100.
                    if((total == 0) || (total == 100))
                        applyButton.setEnabled(true);
                    else
                        applyButton.setEnabled(false);
                }
                else
                    applyButton.setEnabled(false);
            }
            else 
            if(channelCount == 2)
            {
                // Compare to current value.
                if((((lpvidField0.getText().equals("N/A") == false)   && (Integer.parseInt(lpvidField0.getText()) != channelInfo.getChannel(0).getLpvid()) ||
                    (Integer.parseInt(minBwField0.getText()) != channelInfo.getChannel(0).getBandwidthMinimumInt())         ||
                    (Integer.parseInt(maxBwField0.getText()) != channelInfo.getChannel(0).getBandwidthMaximumInt())))           ||
                    (((lpvidField1.getText().equals("N/A") == false)    && (Integer.parseInt(lpvidField1.getText()) != channelInfo.getChannel(1).getLpvid())) ||
                    (Integer.parseInt(minBwField1.getText()) != channelInfo.getChannel(1).getBandwidthMinimumInt())         ||
                    (Integer.parseInt(maxBwField1.getText()) != channelInfo.getChannel(1).getBandwidthMaximumInt())))
                {
                    if((total == 0) || (total == 100))
                        applyButton.setEnabled(true);
                    else
                        applyButton.setEnabled(false);
                }
                else
                    applyButton.setEnabled(false);
            }
            else
            if(channelCount == 3)
            {
                // Compare to current value.
                if((((lpvidField0.getText().equals("N/A") == false)   && (Integer.parseInt(lpvidField0.getText()) != channelInfo.getChannel(0).getLpvid()) ||
                    (Integer.parseInt(minBwField0.getText()) != channelInfo.getChannel(0).getBandwidthMinimumInt())         ||
                    (Integer.parseInt(maxBwField0.getText()) != channelInfo.getChannel(0).getBandwidthMaximumInt())))           ||
                    (((lpvidField1.getText().equals("N/A") == false)    && (Integer.parseInt(lpvidField1.getText()) != channelInfo.getChannel(1).getLpvid())) ||
                    (Integer.parseInt(minBwField1.getText()) != channelInfo.getChannel(1).getBandwidthMinimumInt())         ||
                    (Integer.parseInt(maxBwField1.getText()) != channelInfo.getChannel(1).getBandwidthMaximumInt()))          ||
                    (((lpvidField2.getText().equals("N/A") == false)    && (Integer.parseInt(lpvidField2.getText()) != channelInfo.getChannel(2).getLpvid())) ||
                    (Integer.parseInt(minBwField2.getText()) != channelInfo.getChannel(2).getBandwidthMinimumInt())         ||
                    (Integer.parseInt(maxBwField2.getText()) != channelInfo.getChannel(2).getBandwidthMaximumInt())))
                {
                    if((total == 0) || (total == 100))
                        applyButton.setEnabled(true);
                    else
                        applyButton.setEnabled(false);
                }
                else
                    applyButton.setEnabled(false);
            }
            else 
            if(channelCount == 4)
            {
                // Compare to current value.
                if((((lpvidField0.getText().equals("N/A") == false)  && (Integer.parseInt(lpvidField0.getText()) != channelInfo.getChannel(0).getLpvid()) ||
                    (Integer.parseInt(minBwField0.getText()) != channelInfo.getChannel(0).getBandwidthMinimumInt())         ||
                    (Integer.parseInt(maxBwField0.getText()) != channelInfo.getChannel(0).getBandwidthMaximumInt())))          ||
                    (((lpvidField1.getText().equals("N/A") == false)   && (Integer.parseInt(lpvidField1.getText()) != channelInfo.getChannel(1).getLpvid())) ||
                    (Integer.parseInt(minBwField1.getText()) != channelInfo.getChannel(1).getBandwidthMinimumInt())         ||
                    (Integer.parseInt(maxBwField1.getText()) != channelInfo.getChannel(1).getBandwidthMaximumInt()))          ||
                    (((lpvidField2.getText().equals("N/A") == false)   && (Integer.parseInt(lpvidField2.getText()) != channelInfo.getChannel(2).getLpvid())) ||
                    (Integer.parseInt(minBwField2.getText()) != channelInfo.getChannel(2).getBandwidthMinimumInt())         ||
                    (Integer.parseInt(maxBwField2.getText()) != channelInfo.getChannel(2).getBandwidthMaximumInt()))          ||
                    (((lpvidField3.getText().equals("N/A") == false)   && (Integer.parseInt(lpvidField3.getText()) != channelInfo.getChannel(3).getLpvid()) ||
                    (Integer.parseInt(minBwField3.getText()) != channelInfo.getChannel(3).getBandwidthMinimumInt())         ||
                    (Integer.parseInt(maxBwField3.getText()) != channelInfo.getChannel(3).getBandwidthMaximumInt()))))
                {
                    if((total == 0) || (total == 100))
                        applyButton.setEnabled(true);
                    else
                        applyButton.setEnabled(false);
                }
                else
                    applyButton.setEnabled(false);
            }
        }
        catch(Exception e)
        {
            // A parse failure, such as an emptied LPVID or maximum field, leaves Apply as it was.
            return;
        }
    }
    
    /**
     * Shows rows 0 to count-1 and hides the rest; count 0 hides every row, as fillOutForm does
     * when reading fails, and counts above 4 act as 4. Example: count 2 shows rows 0 and 1. Rows 1
     * and 2 toggle their card panels, which hides or shows the type label and the combo box
     * together.
     */
    public void resolveChannelVisibility(int count)
    {
        /****** channel 0 ******/
        functionNumberField0.setVisible((count > 0) ? true : false);
        typeField0.setVisible((count > 0) ? true : false);
        macAddressField0.setVisible((count > 0) ? true : false);
        lpvidField0.setVisible((count > 0) ? true : false);
        minBwField0.setVisible((count > 0) ? true : false);
        maxBwField0.setVisible((count > 0) ? true : false);

        /****** channel 1 ******/
        functionNumberField1.setVisible((count > 1) ? true : false);
        typeCardPanel1.setVisible((count > 1) ? true : false);
        macAddressField1.setVisible((count > 1) ? true : false);
        lpvidField1.setVisible((count > 1) ? true : false);
        minBwField1.setVisible((count > 1) ? true : false);
        maxBwField1.setVisible((count > 1) ? true : false);

        /****** channel 2 ******/
        functionNumberField2.setVisible((count > 2) ? true : false);
        typeCardPanel2.setVisible((count > 2) ? true : false);
        macAddressField2.setVisible((count > 2) ? true : false);
        lpvidField2.setVisible((count > 2) ? true : false);
        minBwField2.setVisible((count > 2) ? true : false);
        maxBwField2.setVisible((count > 2) ? true : false);
        /****** channel 3 ******/
        functionNumberField3.setVisible((count > 3) ? true : false);
        typeField3.setVisible((count > 3) ? true : false);
        macAddressField3.setVisible((count > 3) ? true : false);
        lpvidField3.setVisible((count > 3) ? true : false);
        minBwField3.setVisible((count > 3) ? true : false);
        maxBwField3.setVisible((count > 3) ? true : false);
    }

    /**
     * Loads the port's configuration into the form and has to run before apply or commit. It
     * stores the port, reads ChannelInfo and the feature list, chooses label or combo cards and
     * LPVID visibility from the configured type, fills up to four rows, then lets
     * resolveApplyButton set the total and Apply. A failed read shows an error line, hides all
     * rows, disables the total widgets and returns; the wait cursor is restored on each return.
     */
    public void fillOutForm(PortInfo port_info)
    {

        int                     i;
        ChannelEntry            current_channel = null;
        JLabel                  functionCurrent = null;
        JLabel                  typeCurrent = null;
        JComboBox               typeComboCurrent = null;
        JLabel                  macCurrent = null;
        JTextField              lpvidCurrent = null;
        JTextField              minCurrent = null;
        JTextField              maxCurrent = null;

        this.port = port_info;

        setCursor(waitCursor);
        
        // The total widgets are enabled again first, because an earlier failed call may have
        // disabled them.
        minimumBandwidthTotalField.setEnabled(true);
        minimumBandwidthTotalLabel.setEnabled(true);
        minBandwidthNoteLabel1.setEnabled(true);
        minBandwidthNoteLabel2.setEnabled(true);

        // Apply starts disabled; the resolveApplyButton call after the rows are filled decides its
        // final state.
        applyButton.setEnabled(false);

        // Silences the beeps of the number-field filters while this method writes values into the
        // fields.
        dontBeep = true;
        errorMessageField.setForeground(Color.RED);

        // A fresh ChannelInfo replaces the previous one, so comparisons and commits use the values
        // from this read.
        channelInfo = new ChannelInfo();
        // A nonzero return leaves the form with no rows, an error line, "Unknown" as type and the
        // total widgets disabled.
        if(rmapi.RmGetChannelInfo(port_info.getProxyAddress(), port_info.getPortWWN(), channelInfo, false) != 0)
        {                                  
            errorMessageField.setText("Unable to retrieve channel configuration"); 
            channelMgmtTypeField.setText("Unknown");
            
            resolveChannelVisibility(0);
                      
            minimumBandwidthTotalField.setText("");

            minimumBandwidthTotalField.setEnabled(false);
            minimumBandwidthTotalLabel.setEnabled(false);
            minBandwidthNoteLabel1.setEnabled(false);
            minBandwidthNoteLabel2.setEnabled(false);

            setCursor(defaultCursor);
            return;
        }
        else
            errorMessageField.setText(" ");
        
        HbaFeature feature = new HbaFeature();
        // The feature list read fails the same way; even after a good channel read, its failure
        // hides every row.
        if(rmapi.RmGetHbaFeatureList(port_info.getProxyAddress(), port_info.getPortWWN(), feature) != 0)
        {                                  
            errorMessageField.setText("Unable to retrieve channel configuration");
            channelMgmtTypeField.setText("Unknown");
            
            resolveChannelVisibility(0);
                      
            minimumBandwidthTotalField.setText("");

            minimumBandwidthTotalField.setEnabled(false);
            minimumBandwidthTotalLabel.setEnabled(false);
            minBandwidthNoteLabel1.setEnabled(false);
            minBandwidthNoteLabel2.setEnabled(false);

            setCursor(defaultCursor);
            return;
        }
        else
        {
            // Feature 438 reports the channel management version.
            int fVersion = feature.getHbaFeatureListIndex(438);
            // A feature value of 1 sets version 1; any other value sets version 0 and overwrites
            // the configured type with the current type, so the switch below and the type tests in
            // apply act on the current type.
            if (fVersion == 1)
                channelManagementVersion = 1;
            else
            {
                // Without version 1, the configured type is taken to be the current type.
                channelManagementVersion = 0;
                channelInfo.channelMgmtConfiguredType = channelInfo.getChannelMgmtCurrentType();
            }
        }
            
        // 1 = UMC, 3 = SIMode, 5 = NPAR
        switch(channelInfo.getChannelMgmtConfiguredType())
        {
                // UMC (1) and SIMode (3) show fixed type labels and the LPVID column; NPAR (5)
                // shows the type combos unless the view is read-only, and hides the LPVID column.
                case 1:
                    case 3:
                        if(channelInfo.getChannelMgmtConfiguredType() == 1)
                            channelMgmtTypeField.setText("UMC");
                        else
                            channelMgmtTypeField.setText("SIMode");
                        ((CardLayout)typeCardPanel1.getLayout()).show(typeCardPanel1, "Label");
                        ((CardLayout)typeCardPanel2.getLayout()).show(typeCardPanel2, "Label");
                        lpvidColumnHeader.setVisible(true);
                        lpvidPanel.setVisible(true);
                        break;
                    case 5:
                        channelMgmtTypeField.setText("NPAR");
                        if(hbanyware.isReadOnly() == true)
                        {
                            ((CardLayout)typeCardPanel1.getLayout()).show(typeCardPanel1, "Label");
                            ((CardLayout)typeCardPanel2.getLayout()).show(typeCardPanel2, "Label");
                        }
                        else
                        {
                            ((CardLayout)typeCardPanel1.getLayout()).show(typeCardPanel1, "Select");
                            ((CardLayout)typeCardPanel2.getLayout()).show(typeCardPanel2, "Select");
                        }
                        lpvidColumnHeader.setVisible(false);
                        lpvidPanel.setVisible(false);
                        break;
        }

        // Rows beyond the four the form has are dropped. Example: a list of six entries gives
        // channelCount 4 and shows rows 0-3.
        channelCount = channelInfo.getChannelList().size();
        if(channelCount > 4) channelCount = 4;
        resolveChannelVisibility(channelCount);

        
        // Each visible row i is filled from channelInfo.getChannel(i). Setting a text field's
        // value goes through its NumericFieldHandler, which may call resolveApplyButton before
        // every row is written; the final call after the loop settles the total and Apply.
        for(i = 0; i < channelCount; i++)
        {
            current_channel = channelInfo.getChannel(i);

            

            // Get current form element pointers.
            switch (i)
            {
                case 0: functionCurrent = functionNumberField0; typeCurrent = typeField0; macCurrent = macAddressField0; lpvidCurrent = lpvidField0; minCurrent = minBwField0; maxCurrent = maxBwField0; break;
                case 1: functionCurrent = functionNumberField1; typeCurrent = typeField1; typeComboCurrent = typeComboBox1; macCurrent = macAddressField1; lpvidCurrent = lpvidField1; minCurrent = minBwField1; maxCurrent = maxBwField1; break;
                case 2: functionCurrent = functionNumberField2; typeCurrent = typeField2; typeComboCurrent = typeComboBox2; macCurrent = macAddressField2; lpvidCurrent = lpvidField2; minCurrent = minBwField2; maxCurrent = maxBwField2; break;
                case 3: functionCurrent = functionNumberField3; typeCurrent = typeField3; macCurrent = macAddressField3; lpvidCurrent = lpvidField3; minCurrent = minBwField3; maxCurrent = maxBwField3; break;
            } // end Switch()

            functionCurrent.setText(Integer.toString(current_channel.getFunctionNumber()));

            // Function types: 1 = NIC, 2 = FCoE, 4 = iSCSI
            if((channelInfo.getChannelMgmtConfiguredType() != 1) &&
                (channelInfo.getChannelMgmtConfiguredType() != 3) &&
                ( ( i  >= 1) && (i <= 2)))
            {
                // NPAR rows 1 and 2 select the combo entry by index: type 1 selects NIC (0), 2
                // selects FCoE (1) and 4 selects iSCSI (2), and any other type leaves the
                // selection unchanged. Their label is not touched here; apply copies the combo
                // choice into it.
                switch(current_channel.getFunctionType())
                {
                    case 1 : typeComboCurrent.setSelectedIndex(0); break;
                    case 2 : typeComboCurrent.setSelectedIndex(1); break;
                    case 4 : typeComboCurrent.setSelectedIndex(2); break;
                }
            }
            else
            {
                // Every other row shows the type on its label; a type other than 1, 2 or 4 leaves
                // the label's earlier text.
                switch(current_channel.getFunctionType())
                {
                    case 1 : typeCurrent.setText("NIC"); break;
                    case 2 : typeCurrent.setText("FCoE"); break;
                    case 4 : typeCurrent.setText("iSCSI"); break;
                }
            }
            macCurrent.setText(current_channel.getAddress().getMac().toString());
            
            // Only NIC rows (type 1) get an editable LPVID. Other rows show N/A, which the filter
            // accepts because multi-character inserts skip its checks, and which
            // resolveApplyButton leaves out of its comparison.
            if(current_channel.getFunctionType() != 1)
            {
                lpvidCurrent.setText("N/A");
                lpvidCurrent.setEditable(false);
                lpvidCurrent.setBackground(Color.GRAY);
            }
            else
            {
                lpvidCurrent.setText(Integer.toString(current_channel.getLpvid()));
                lpvidCurrent.setEditable(true);
                lpvidCurrent.setBackground(Color.WHITE);
            }
            minCurrent.setText(Integer.toString(current_channel.getBandwidthMinimumInt()));
            maxCurrent.setText(Integer.toString(current_channel.getBandwidthMaximumInt()));

            // Read-only view: the number fields become uneditable, borderless, transparent and
            // centred, so they look like the label columns, and the type texts are centred to
            // match.
            if(hbanyware.isReadOnly() == true)
            {   
                lpvidCurrent.setEditable(false);
                lpvidCurrent.setBorder(null);        
                lpvidCurrent.setOpaque(false);       
                lpvidCurrent.setHorizontalAlignment(JLabel.CENTER);
                minCurrent.setEditable(false);
                minCurrent.setBorder(null);        
                minCurrent.setOpaque(false);       
                minCurrent.setHorizontalAlignment(JLabel.CENTER);
                maxCurrent.setEditable(false);
                maxCurrent.setBorder(null);        
                maxCurrent.setOpaque(false);       
                maxCurrent.setHorizontalAlignment(JLabel.CENTER);
                typeLabel.setHorizontalAlignment(JLabel.CENTER);
                typeCurrent.setHorizontalAlignment(JLabel.CENTER);
            }
        }

        // Runs after every row is written, so the total and Apply reflect the complete form.
        resolveApplyButton();

        // Typing beeps again on refused input once the form is filled.
        dontBeep = false;

        setCursor(defaultCursor);

    }

    // Number field handler.
    class NumericFieldHandler extends PlainDocument 
    {


        /**
         * text_field is the field this document belongs to; max_length caps its character count,
         * minval and maxval bound its value, and chan_index is the row index for minimum-bandwidth
         * fields or -1 for all other fields.
         */
        private JTextField      text_field;
        private int             max_length;
        private int             maxval;
        private int             minval;
        private int             chan_index;        

        JLabel                  functionNumberField = null;
        JLabel                  typeField = null;
        JLabel                  macAddressField = null;
        JTextField              lpvidField = null;
        JTextField              minBwField = null;
        JTextField              maxBwField = null;
        
        /**
         * Stores the limits; for a row index of 0-3 it also picks that row's widgets with the same
         * switch the outer methods use. The outer widgets already exist at this point because the
         * outer constructor runs initComponents before creating these documents.
         */
        public NumericFieldHandler(JTextField text_field_in, int max_len_in, int min_val_in, int max_val_in, int channel_index_in)
    {
        text_field = text_field_in;
        max_length = max_len_in;
        minval = min_val_in;
        maxval = max_val_in;
        chan_index = channel_index_in;
        
        if(chan_index != -1)
        {

            switch (chan_index)
            {
                case 0: functionNumberField = functionNumberField0; typeField = typeField0; macAddressField = macAddressField0; lpvidField = lpvidField0; minBwField = minBwField0; maxBwField = maxBwField0; break;
                case 1: functionNumberField = functionNumberField1; typeField = typeField1; macAddressField = macAddressField1; lpvidField = lpvidField1; minBwField = minBwField1; maxBwField = maxBwField1; break;
                case 2: functionNumberField = functionNumberField2; typeField = typeField2; macAddressField = macAddressField2; lpvidField = lpvidField2; minBwField = minBwField2; maxBwField = maxBwField2; break;
                case 3: functionNumberField = functionNumberField3; typeField = typeField3; macAddressField = macAddressField3; lpvidField = lpvidField3; minBwField = minBwField3; maxBwField = maxBwField3; break;
            } // end switch()
        }

    }

        /**
         * Filters an insert, refusing it with a beep unless dontBeep is set, and after an accepted
         * insert calls resolveApplyButton to refresh the total and Apply.
         */
        public void insertString(int offs, String str, AttributeSet a) throws BadLocationException 
        {
            String                  current_value = null;
            int                     current_value_int = 0;
            int                     radix = 10;
          
            // Check if the length of the resulting string is greater than max length
            // and don't update if it is.
            if(str.length() == 1)
            {
                // The length is checked before the insert. Example: a bandwidth field holding
                // "100", already 3 characters, refuses any further digit.
                if( text_field.getText().length() >= max_length)
                {
                    if(dontBeep == false) Toolkit.getDefaultToolkit().beep();
                    return;
                }
    
                // The inserted character has to be a decimal digit; a sign or a letter fails
                // parsing and is refused.
                try { Integer.parseInt(str, radix); } catch (Exception err) { if(dontBeep == false) Toolkit.getDefaultToolkit().beep(); return; }
    
                // The new value is the current text with the digit inserted at the offset.
                // Example: "409" plus "5" gives 4095, which is above 4094 and is refused.
                current_value = text_field.getText().substring(0, offs) + str + text_field.getText().substring(offs);
    
                // The whole new text is parsed, so a value that does not form a valid int is
                // refused the same way.
                try { current_value_int = Integer.parseInt(current_value, radix); } catch (Exception err) { if(dontBeep == false) Toolkit.getDefaultToolkit().beep(); return; }
    
                // Example for a bandwidth field: "10" with "0" appended gives 100 and is kept,
                // while "10" with "1" appended gives 101 and is refused.
                if((current_value_int < minval) || (current_value_int > maxval))
                {
                    if(dontBeep == false) Toolkit.getDefaultToolkit().beep();
                    return;
                }
            }

            // Accepted single characters and every multi-character insert are stored here.
            super.insertString(offs, str, a);

            if(chan_index != -1)
            {

            }

            resolveApplyButton();
        }


        /**
         * A removal is never refused. Afterwards the total and Apply are refreshed, except that a
         * minimum-bandwidth field left empty or unparsable returns first, so the old total stays
         * until a digit is typed.
         */
        public void remove(int offs, int len) throws BadLocationException
        {
            super.remove(offs,len);
            int radix = 10;
            String current_value = text_field.getText();

            if(chan_index != -1)                                        
            {
                if(current_value.length() == 0)
                    return;

                try { Integer.parseInt(current_value, radix); } catch(Exception err) {if(dontBeep == false) Toolkit.getDefaultToolkit().beep(); return; }
            }

            resolveApplyButton();
        }
    }

    // Commits the changes once the link toggle has been confirmed.
    class ApplyTimerActionHandler implements ActionListener 
    {
        /**
         * Each tick checks the flag; once the user has answered Yes in applyButtonActionPerformed,
         * the tick stops the timer, clears the flag and commits, and until then ticks do nothing.
         */
        public void actionPerformed(ActionEvent evt) 
        { 
            if(toggleLogicalLinkSelectionMade == true)
            {
                // Stopping the timer and clearing the flag before commitChanges keeps later ticks,
                // which can arrive while commitChanges shows its dialog, from committing a second
                // time.
                applyTimer.stop();
                toggleLogicalLinkSelectionMade = false;
                commitChanges();
            }
        }
    }
    
    
    /**
     * Rows in use, 0-4, set by fillOutForm from the channel list size capped at 4; apply, commit
     * and the Apply button logic all loop or branch on it.
     */
    int channelCount = 0;
    public Cursor defaultCursor;
    public Cursor waitCursor;
    /**
     * While true, the number-field filters refuse input without beeping; fillOutForm sets it while
     * it writes values.
     */
    boolean dontBeep = false;
    /**
     * Set by fillOutForm to 1 when feature 438 reports 1 and to 0 otherwise.
     */
    int channelManagementVersion = 0;
    /**
     * Change set built by applyButtonActionPerformed and sent by commitChanges; it stays null
     * until the first apply.
     */
    ChannelInfo channelInfoChanges = null;

    /**
     * Repeating 200 ms Swing timer that runs only between a link toggle prompt and the commit or
     * refusal that follows it.
     */
    public Timer applyTimer;
    ActionListener applyTimerActionHandler;
    /**
     * Set true only by a Yes to the link toggle prompt; the timer handler clears it before it
     * commits.
     */
    boolean toggleLogicalLinkSelectionMade = false;
  
    /**
     * Dialog texts are built by concatenation; for example CHANNEL + "2" + LPVID_INVALID gives
     * "Function 2 has an invalid LPVID." followed by the range rule on a new line.
     */
    private static final String TITLE = "Channel Management";
    private static final String CHANNEL = "Function ";
    private static final String CHANGES_MADE = "The requested configuration changes have been made.";
    /**
     * REBOOT_1 separates the reboot text from CHANGES_MADE with a blank line, and REBOOT_2 and
     * REBOOT_3 surround the type names that commitChanges inserts.
     */
    private static final String REBOOT_1     = "\n\n";
    private static final String REBOOT_2     = " was recently changed from disabled to enabled, but no subsequent reboot was performed to activate that change.\nPlease be sure to reboot after you are finished with your ";
    private static final String REBOOT_3     = " modifications.";
    private static final String LPVID_INVALID      = " has an invalid LPVID.\nThe LPVIDs for all NIC channels must be in the range 2-4094.";
    private static final String COMMIT_ERROR       = "Unable to commit the requested changes ";
    /**
     * CHANNEL.toLowerCase() and the function number go between the two parts, giving for example
     * "Duplicate LPVID specified for function 1." and then the uniqueness rule.
     */
    private static final String DUPLICATE_LPVID_1  = "Duplicate LPVID specified for ";
    private static final String DUPLICATE_LPVID_2  = ".\nLPVID values must be unique for all NIC channels.";
    private static final String MIN_GT_MAX_BANDWIDTH_1 = "The minimum bandwidth specified for ";
    private static final String MIN_GT_MAX_BANDWIDTH_2 = " is greater than the maximum bandwidth.\nMinimum bandwidth must be less than or equal to the maximum bandwidth.";    
    /**
     * Shown as a Yes/No warning before a commit that changes the LPVID of a channel that is
     * enabled both before and after the change.
     */
    private static final String LINK_TOGGLE_WARNING = "This particular set of changes requires that the logical link or network interface\nof at least one channel briefly be brought down.\n\nDo you wish to continue?";
     
}
