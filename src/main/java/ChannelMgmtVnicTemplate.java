/*
 * Shows the channel settings of one port as a grid of up to four rows, one per function, and lets
 * the user change the LPVID of NIC functions and write it back through the RmStub interface.
 * fillOutForm fills the grid in one of two ways. When the port's channel management version is 0,
 * it reads the selected tree node's children, queries each one for its attributes, and leaves the
 * form read-only. Otherwise it loads a ChannelInfo into channelInfo, which later serves as the
 * reference for detecting changes. The Apply handler checks every LPVID, builds channelInfoChanges
 * from copies of the current entries, and may ask for confirmation first; commitChanges then
 * writes the changes and copies them back into channelInfo. NumericFieldHandler filters each
 * keystroke in the LPVID fields and re-evaluates whether Apply is enabled after every edit.
 */
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.Timer;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Form panel whose state depends on fillOutForm having run: port, channelInfo and channelCount are
 * all set there and read by the Apply path.
 */
public class ChannelMgmtVnicTemplate extends javax.swing.JPanel
{
	/**
	 * Used here only to ask isReadOnly, which hides the Apply button and locks the LPVID fields.
	 */
	private HBAnyware hbanyware;
	/**
	 * Every device read (RmGetAdapterPortAttributes, RmGetChannelInfo) and write
	 * (RmSetChannelInfo) on this form goes through this reference.
	 */
	private RmStub rmapi = null;
	/**
	 * Set on each fillOutForm call; commitChanges and resolveApplyButton use its proxy address,
	 * WWN and channel management version, so they depend on fillOutForm having run first.
	 */
	PortInfo port;
    
    /** Creates new form */
    public ChannelMgmtVnicTemplate(HBAnyware objref, RmStub rmif)
    {
        // Builds the components first, because the setDocument calls below need the LPVID text
        // fields to exist already.
        initComponents();
		rmapi = rmif;
		hbanyware = objref;
		defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
		waitCursor = new Cursor(Cursor.WAIT_CURSOR);
		// Replacing the document discards the "0" that initComponents put in the field, so the
		// field stays empty until fillOutForm sets its text. Each handler accepts at most 4 digits
		// with values from 0 to 4094; passing -1 as the channel index skips its per-channel
		// lookup.
		lpvidField0.setDocument(new NumericFieldHandler(lpvidField0, 4, 0, 4094, -1));
		lpvidField1.setDocument(new NumericFieldHandler(lpvidField1, 4, 0, 4094, -1));
		lpvidField2.setDocument(new NumericFieldHandler(lpvidField2, 4, 0, 4094, -1));
		lpvidField3.setDocument(new NumericFieldHandler(lpvidField3, 4, 0, 4094, -1));
		// The timer is created with a 200 ms period but is not started here; the Apply handler
		// starts it only when a confirmation dialog is needed.
		applyTimerActionHandler = new ApplyTimerActionHandler();
		applyTimer = new Timer(200, applyTimerActionHandler);
	}
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents()//GEN-BEGIN:initComponents
    {
        // Builds a fixed four-row grid; every text set in this method is a placeholder that
        // fillOutForm overwrites for the rows it shows.
        jScrollPane1 = new javax.swing.JScrollPane();
        jPanel1 = new javax.swing.JPanel();
        functionNumberPanel = new javax.swing.JPanel();
        functionNumberField0 = new javax.swing.JLabel();
        functionNumberField1 = new javax.swing.JLabel();
        functionNumberField2 = new javax.swing.JLabel();
        functionNumberField3 = new javax.swing.JLabel();
        typePanel = new javax.swing.JPanel();
        typeField0 = new javax.swing.JLabel();
        typeField1 = new javax.swing.JLabel();
        typeField2 = new javax.swing.JLabel();
        typeField3 = new javax.swing.JLabel();
        macAddressPanel = new javax.swing.JPanel();
        macAddressField0 = new javax.swing.JLabel();
        macAddressField1 = new javax.swing.JLabel();
        macAddressField2 = new javax.swing.JLabel();
        macAddressField3 = new javax.swing.JLabel();
        vnicNamePanel = new javax.swing.JPanel();
        nameField0 = new javax.swing.JTextField();
        nameField1 = new javax.swing.JTextField();
        nameField2 = new javax.swing.JTextField();
        nameField3 = new javax.swing.JTextField();
        outerVlanIdPanel = new javax.swing.JPanel();
        outerVlanIdField0 = new javax.swing.JLabel();
        outerVlanIdField1 = new javax.swing.JLabel();
        outerVlanIdField2 = new javax.swing.JLabel();
        outerVlanIdField3 = new javax.swing.JLabel();
        minBwPanel = new javax.swing.JPanel();
        minBwField0 = new javax.swing.JLabel();
        minBwField1 = new javax.swing.JLabel();
        minBwField2 = new javax.swing.JLabel();
        minBwField3 = new javax.swing.JLabel();
        channelMgmtTypeLabel = new javax.swing.JLabel();
        channelMgmtTypeField = new javax.swing.JLabel();
        functionColumnHeader = new javax.swing.JPanel();
        funcNumberLabel1 = new javax.swing.JLabel();
        functionNumberLabel2 = new javax.swing.JLabel();
        jSeparator2 = new javax.swing.JSeparator();
        typeColumnHeader = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        typeLabel = new javax.swing.JLabel();
        jSeparator1 = new javax.swing.JSeparator();
        macColumnHeader = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        macAddrLabel = new javax.swing.JLabel();
        jSeparator3 = new javax.swing.JSeparator();
        nameColumnHeader = new javax.swing.JPanel();
        jLabel3 = new javax.swing.JLabel();
        logicalLinkOrNameLabel = new javax.swing.JLabel();
        jSeparator4 = new javax.swing.JSeparator();
        outerVlanIdColumnHeader = new javax.swing.JPanel();
        outerLabel = new javax.swing.JLabel();
        vlanidLabel = new javax.swing.JLabel();
        jSeparator8 = new javax.swing.JSeparator();
        minBwColumnHeader = new javax.swing.JPanel();
        jLabel5 = new javax.swing.JLabel();
        minBandwidthLabel = new javax.swing.JLabel();
        jSeparator6 = new javax.swing.JSeparator();
        maxBwColumnHeader = new javax.swing.JPanel();
        jLabel6 = new javax.swing.JLabel();
        maxBandwidthLabel = new javax.swing.JLabel();
        jSeparator7 = new javax.swing.JSeparator();
        maxBwPanel = new javax.swing.JPanel();
        maxBwField0 = new javax.swing.JLabel();
        maxBwField1 = new javax.swing.JLabel();
        maxBwField2 = new javax.swing.JLabel();
        maxBwField3 = new javax.swing.JLabel();
        errorMessageField = new javax.swing.JLabel();
        lpvidColumnHeader = new javax.swing.JPanel();
        blankLabel = new javax.swing.JLabel();
        lpvidLabel = new javax.swing.JLabel();
        jSeparator9 = new javax.swing.JSeparator();
        lpvidPanel = new javax.swing.JPanel();
        lpvidField0 = new javax.swing.JTextField();
        lpvidField1 = new javax.swing.JTextField();
        lpvidField2 = new javax.swing.JTextField();
        lpvidField3 = new javax.swing.JTextField();
        applyButton = new javax.swing.JButton();
        
        // Minimum 494x494 and preferred 575x575; the content sits in a scroll pane, so smaller
        // sizes scroll instead of clipping.
        setMaximumSize(new java.awt.Dimension(2147483647, 2147483647));
        setMinimumSize(new java.awt.Dimension(494, 494));
        setPreferredSize(new java.awt.Dimension(575, 575));
        setLayout(new java.awt.GridBagLayout());
        
        jScrollPane1.setPreferredSize(new java.awt.Dimension(300, 104));
        jPanel1.setMinimumSize(new java.awt.Dimension(475, 260));
        jPanel1.setPreferredSize(new java.awt.Dimension(690, 300));
        jPanel1.setRequestFocusEnabled(false);
        // Each data column is a 4x1 GridLayout, so row k of every column belongs to function slot
        // k (0 to 3); the per-row switch statements elsewhere depend on this layout.
        functionNumberPanel.setLayout(new java.awt.GridLayout(4, 1));
        
        functionNumberField0.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        functionNumberField0.setText("0");
        functionNumberPanel.add(functionNumberField0);
        
        functionNumberField1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        functionNumberField1.setText("1");
        functionNumberPanel.add(functionNumberField1);
        
        functionNumberField2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        functionNumberField2.setText("2");
        functionNumberPanel.add(functionNumberField2);
        
        functionNumberField3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        functionNumberField3.setText("3");
        functionNumberPanel.add(functionNumberField3);
        
        typePanel.setLayout(new java.awt.GridLayout(4, 1));
        
        // Placeholder type labels; the Apply handler later reads these label texts back to get the
        // function type, so they must hold one of "NIC", "iSCSI" or "FCoE" once fillOutForm has
        // run.
        typeField0.setText("NIC");
        typePanel.add(typeField0);
        
        typeField1.setText("FCoE");
        typePanel.add(typeField1);
        
        typeField2.setText("NIC");
        typePanel.add(typeField2);
        
        typeField3.setText("NIC");
        typePanel.add(typeField3);
        
        macAddressPanel.setLayout(new java.awt.GridLayout(4, 1));
        
        // Sample MAC text, replaced per row by fillOutForm.
        macAddressField0.setText("00-00-C9-A0-11-34");
        macAddressPanel.add(macAddressField0);
        
        macAddressField1.setText("00-00-C9-A0-11-35");
        macAddressPanel.add(macAddressField1);
        
        macAddressField2.setText("00-00-C9-A0-11-36");
        macAddressPanel.add(macAddressField2);
        
        macAddressField3.setText("00-00-C9-A0-11-37");
        macAddressPanel.add(macAddressField3);
        
        // The 10-pixel vertical gap here and in the other editable-looking columns keeps their
        // rows aligned with each other.
        vnicNamePanel.setLayout(new java.awt.GridLayout(4, 1, 0, 10));
        
        // Names are shown in text fields but cannot be edited or focused, and are made transparent
        // so they look like labels.
        nameField0.setEditable(false);
        nameField0.setText("jTextField13");
        nameField0.setFocusable(false);
        nameField0.setOpaque(false);
        vnicNamePanel.add(nameField0);
        
        nameField1.setEditable(false);
        nameField1.setText("jTextField14");
        nameField1.setFocusable(false);
        nameField1.setOpaque(false);
        vnicNamePanel.add(nameField1);
        
        nameField2.setEditable(false);
        nameField2.setText("jTextField15");
        nameField2.setFocusable(false);
        nameField2.setOpaque(false);
        vnicNamePanel.add(nameField2);
        
        nameField3.setEditable(false);
        nameField3.setText("jTextField16");
        nameField3.setFocusable(false);
        nameField3.setOpaque(false);
        vnicNamePanel.add(nameField3);
        
        // Outer VLAN values are display-only labels; the LPVID is the only value the user can edit
        // on this form.
        outerVlanIdPanel.setLayout(new java.awt.GridLayout(4, 1, 0, 10));
        
        outerVlanIdField0.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        outerVlanIdField0.setText("1001");
        outerVlanIdPanel.add(outerVlanIdField0);
        
        outerVlanIdField1.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        outerVlanIdField1.setText("1002");
        outerVlanIdPanel.add(outerVlanIdField1);
        
        outerVlanIdField2.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        outerVlanIdField2.setText("1003");
        outerVlanIdPanel.add(outerVlanIdField2);
        
        outerVlanIdField3.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        outerVlanIdField3.setText("1004");
        outerVlanIdPanel.add(outerVlanIdField3);
        
        minBwPanel.setLayout(new java.awt.GridLayout(4, 1, 0, 10));
        
        minBwField0.setText("2 Gb/s");
        minBwPanel.add(minBwField0);
        
        minBwField1.setText("4 Gb/s");
        minBwPanel.add(minBwField1);
        
        minBwField2.setText("100 Gbit/sec");
        minBwPanel.add(minBwField2);
        
        minBwField3.setText("100 Gbit/sec");
        minBwPanel.add(minBwField3);
        
        minBwField3.getAccessibleContext().setAccessibleName("100 Gbit/sec");
        channelMgmtTypeLabel.setText("Channel Management Type:");
        channelMgmtTypeField.setText("vNIC");
        // Every column header is a 3x1 grid: two text rows and then a separator above the data
        // rows.
        functionColumnHeader.setLayout(new java.awt.GridLayout(3, 1));
        
        funcNumberLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        funcNumberLabel1.setText("Func.");
        functionColumnHeader.add(funcNumberLabel1);
        
        functionNumberLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        functionNumberLabel2.setText("Num.");
        functionColumnHeader.add(functionNumberLabel2);
        
        functionColumnHeader.add(jSeparator2);
        
        typeColumnHeader.setLayout(new java.awt.GridLayout(3, 1));
        
        jLabel1.setText(" ");
        typeColumnHeader.add(jLabel1);
        
        typeLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        typeLabel.setText("Type");
        typeColumnHeader.add(typeLabel);
        
        typeColumnHeader.add(jSeparator1);
        
        macColumnHeader.setLayout(new java.awt.GridLayout(3, 1));
        
        jLabel2.setText(" ");
        macColumnHeader.add(jLabel2);
        
        macAddrLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        macAddrLabel.setText("MAC Address");
        macColumnHeader.add(macAddrLabel);
        
        macColumnHeader.add(jSeparator3);
        
        nameColumnHeader.setLayout(new java.awt.GridLayout(3, 1));
        
        jLabel3.setText(" ");
        nameColumnHeader.add(jLabel3);
        
        logicalLinkOrNameLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        logicalLinkOrNameLabel.setText("Name");
        nameColumnHeader.add(logicalLinkOrNameLabel);
        
        nameColumnHeader.add(jSeparator4);
        
        outerVlanIdColumnHeader.setLayout(new java.awt.GridLayout(3, 1));
        
        outerLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        outerLabel.setText("Outer");
        outerVlanIdColumnHeader.add(outerLabel);
        
        vlanidLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        vlanidLabel.setText("VLAN ID");
        vlanidLabel.setAlignmentX(0.5F);
        outerVlanIdColumnHeader.add(vlanidLabel);
        
        outerVlanIdColumnHeader.add(jSeparator8);
        
        minBwColumnHeader.setLayout(new java.awt.GridLayout(3, 1));
        
        jLabel5.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel5.setText("Minimum");
        minBwColumnHeader.add(jLabel5);
        
        minBandwidthLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        minBandwidthLabel.setText("BW (%)");
        minBwColumnHeader.add(minBandwidthLabel);
        
        minBwColumnHeader.add(jSeparator6);
        
        maxBwColumnHeader.setLayout(new java.awt.GridLayout(3, 1));
        
        jLabel6.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel6.setText("Maximum");
        maxBwColumnHeader.add(jLabel6);
        
        maxBandwidthLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        maxBandwidthLabel.setText("BW (%)");
        maxBwColumnHeader.add(maxBandwidthLabel);
        
        maxBwColumnHeader.add(jSeparator7);
        
        maxBwPanel.setLayout(new java.awt.GridLayout(4, 1, 0, 10));
        
        maxBwField0.setText("10 Gb/s");
        maxBwPanel.add(maxBwField0);
        
        maxBwField1.setText("10 Gb/s");
        maxBwPanel.add(maxBwField1);
        
        maxBwField2.setText("10 Gb/s");
        maxBwPanel.add(maxBwField2);
        
        maxBwField3.setText("10 Gb/s");
        maxBwPanel.add(maxBwField3);
        
        // Placeholder that fillOutForm clears to a single space (keeping the row's height) or sets
        // to a retrieval error message.
        errorMessageField.setText("Error message area");
        lpvidColumnHeader.setLayout(new java.awt.GridLayout(3, 1));
        
        lpvidColumnHeader.add(blankLabel);
        
        lpvidLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lpvidLabel.setText("LPVID");
        lpvidLabel.setAlignmentX(0.5F);
        lpvidColumnHeader.add(lpvidLabel);
        
        lpvidColumnHeader.add(jSeparator9);
        
        lpvidPanel.setLayout(new java.awt.GridLayout(4, 1, 0, 10));
        
        // This "0" is lost when the constructor installs the numeric document.
        lpvidField0.setText("0");
        lpvidPanel.add(lpvidField0);
        
        lpvidField1.setText("0");
        lpvidPanel.add(lpvidField1);
        
        lpvidField2.setText("0");
        lpvidPanel.add(lpvidField2);
        
        lpvidField3.setText("0");
        // Forwards property changes of the last LPVID field to a handler whose body is empty.
        lpvidField3.addPropertyChangeListener(new java.beans.PropertyChangeListener()
        {
            public void propertyChange(java.beans.PropertyChangeEvent evt)
            {
                lpvidField3PropertyChange(evt);
            }
        });
        
        lpvidPanel.add(lpvidField3);
        
        applyButton.setMnemonic('A');
        applyButton.setText("Apply");
        // Apply runs the validation and commit path in applyButtonActionPerformed.
        applyButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                applyButtonActionPerformed(evt);
            }
        });
        
        // Columns from left to right: function number, type, MAC, name, LPVID, outer VLAN ID,
        // minimum bandwidth and maximum bandwidth, each with its header stacked above it. The type
        // label and error line run beneath, and Apply is right-aligned with a fixed 164 px
        // trailing gap.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                    .addComponent(functionColumnHeader, GroupLayout.PREFERRED_SIZE, 42, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(functionNumberPanel, GroupLayout.PREFERRED_SIZE, 42, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(typeColumnHeader, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(typePanel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 47, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(macColumnHeader, GroupLayout.PREFERRED_SIZE, 113, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(macAddressPanel, GroupLayout.PREFERRED_SIZE, 138, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                    .addComponent(vnicNamePanel, GroupLayout.DEFAULT_SIZE, 133, Short.MAX_VALUE)
                                    .addComponent(nameColumnHeader, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                    .addComponent(lpvidColumnHeader, GroupLayout.DEFAULT_SIZE, 54, Short.MAX_VALUE)
                                    .addComponent(lpvidPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                    .addComponent(outerVlanIdPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(outerVlanIdColumnHeader, GroupLayout.DEFAULT_SIZE, 54, Short.MAX_VALUE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(minBwPanel, GroupLayout.PREFERRED_SIZE, 71, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(minBwColumnHeader, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 71, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                    .addComponent(maxBwColumnHeader, GroupLayout.DEFAULT_SIZE, 75, Short.MAX_VALUE)
                                    .addComponent(maxBwPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addGap(129, 129, 129))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(channelMgmtTypeLabel, GroupLayout.PREFERRED_SIZE, 192, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(channelMgmtTypeField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                            .addComponent(errorMessageField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(applyButton, GroupLayout.PREFERRED_SIZE, 101, GroupLayout.PREFERRED_SIZE)
                        .addGap(164, 164, 164))))
        );
        // Top to bottom: the management type line, the header row, the four data rows, the error
        // line, then Apply, separated by fixed gaps of 25, 34, 17, 38 and 18 px.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(25, 25, 25)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(channelMgmtTypeLabel)
                    .addComponent(channelMgmtTypeField))
                .addGap(34, 34, 34)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                        .addComponent(minBwColumnHeader, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(outerVlanIdColumnHeader, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(nameColumnHeader, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(macColumnHeader, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(typeColumnHeader, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(functionColumnHeader, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(maxBwColumnHeader, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addComponent(lpvidColumnHeader, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(17, 17, 17)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                    .addComponent(minBwPanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(outerVlanIdPanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(functionNumberPanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(vnicNamePanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 144, Short.MAX_VALUE)
                    .addComponent(macAddressPanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(typePanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(maxBwPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(lpvidPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(38, 38, 38)
                .addComponent(errorMessageField)
                .addGap(18, 18, 18)
                .addComponent(applyButton)
                .addContainerGap(123, Short.MAX_VALUE))
        );
        jScrollPane1.setViewportView(jPanel1);
        
        // The scroll pane is the panel's only child and is set to grow both ways into all extra
        // space.
        java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.ipadx = 691;
        gridBagConstraints1.ipady = 553;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        add(jScrollPane1, gridBagConstraints1);
        
    }//GEN-END:initComponents
    /**
     * Validates the edited LPVIDs and decides whether to commit right away or after a
     * confirmation. Every rejection returns before anything is written, so a single bad row blocks
     * the whole apply.
     */
    private void applyButtonActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_applyButtonActionPerformed
    {//GEN-HEADEREND:event_applyButtonActionPerformed
		ChannelInfo cinfo = null;
		ChannelEntry channel = null;
		JLabel funcNumber = null;
		JLabel funcType = null;
		JTextField lpvid = null;
		int funcNumberInt = 0;
		int funcTypeInt = 0;
		int pos = 0;
		String index = "";
		int lpvidInt = 0;
		// Holds the LPVID text fields already accepted in this pass, used to reject a repeated
		// value.
		ArrayList lpvids = new ArrayList();
		int origFunctionNumber = 0;
		int origFunctionType = 0;
		int origMacAddr = 0;
		int origName = 0;
		
		// get the existing channel manager configuration
		channelInfoChanges = new ChannelInfo();
		// channelInfoChanges starts as a copy of channelInfo. The entries appended below are
		// compared by index against channelInfo, so the entries the copy brings are dropped.
		channelInfo.sync(channelInfoChanges);

		// walk the change ChannelInfo array, grabbing changes as we go
		ArrayList <ChannelEntry> list = channelInfoChanges.getChannelList();
		// After clearing, the list gets exactly one entry per row 0..channelCount-1 in row order.
		// commitChanges and the toggle check below index it by the same row number as channelInfo.
		list.clear();

		// channelCount comes from the last fillOutForm in the versioned branch and is capped at 4,
		// so the switch covers every row used.
		for (int l = 0; l < channelCount; l++) {
			switch(l) {

			case 0:
				funcNumber = functionNumberField0;
				funcType = typeField0;
				lpvid = lpvidField0;
				break;
			case 1:
				funcNumber = functionNumberField1;
				funcType = typeField1;
				lpvid = lpvidField1;
				break;
			case 2:
				funcNumber = functionNumberField2;
				funcType = typeField2;
				lpvid = lpvidField2;
				break;
			case 3:
				funcNumber = functionNumberField3;
				funcType = typeField3;
				lpvid = lpvidField3;
				break;
			}
		
			// determine the function type
			if (funcType.getText().equals("NIC")) {

				// These codes match the function type codes that fillOutForm maps to these same
				// labels (1 NIC, 2 FCoE, 4 iSCSI).
				funcTypeInt = 1;
			}
			else if (funcType.getText().equals("iSCSI")) {

				funcTypeInt = 4;
			}
			else if (funcType.getText().equals("FCoE")) {

				funcTypeInt = 2;
			}
			else {
				// A type label with any other text ends Apply silently with nothing written.
				return;
			}

			// determine the function number
			try {

				// Function numbers are used only to build the error dialog texts below; a label
				// that does not parse ends Apply silently.
				funcNumberInt = Integer.parseInt(funcNumber.getText());
			}
			catch (Exception e) {

				return;
			}
			channel = new ChannelEntry();

			// grab the current settings for this channel
			ChannelEntry temp = (ChannelEntry )channelInfo.getChannelList().get(l);

			// Copies the current entry for this row into the new one, so every setting except the
			// inner VLAN ID is sent unchanged.
			temp.sync(channel);

			// determine the lpvid
			try {

				if (funcType.getText().equals("NIC")) {

					// An empty NIC field makes parseInt throw, which ends Apply silently at the
					// catch below.
					lpvidInt = Integer.parseInt(lpvid.getText());

				}
				else {

				// Non-NIC rows always send an LPVID of 0, whatever their field shows ("N/A").
				lpvidInt = 0;
				}
			}
			catch (Exception e) {
				// Reached when a NIC field's text is not a number, for example empty after the
				// user deletes every digit.
				return;
			}

			// see if an illegal lpvid value is being set
			if (lpvidInt >=2 || lpvidInt == 0 || !funcType.getText().equals("NIC")) {

				// this is legal
			}
			else {

				// this is not
				JOptionPane.showMessageDialog(this,
											  CHANNEL + Integer.toString(funcNumberInt) +
											  LPVID_INVALID,
											  TITLE,
											  JOptionPane.ERROR_MESSAGE);
				// Accepted LPVIDs are 0 and 2..4094; the document filter already blocks values
				// above 4094, so only 1 is rejected here. For example, "1" on function 0 shows
				// "Function 0 has an invalid LPVID."
				return;
			}

			// see if a duplicate is being set
			if (funcType.getText().equals("NIC") && !lpvid.getText().equals("0")) {

				// 0 skips the duplicate check, so any number of NIC rows may have 0. With row 0 at
				// "100" and row 2 at "100", row 2 finds row 0's field in lpvids and is rejected
				// using row 2's function number.
				boolean legal = true;

				for (int n = 0; n < lpvids.size(); n++) {

					// Re-parses each earlier field's text rather than storing ints; those texts
					// already parsed successfully in their own iteration.
					if (Integer.parseInt(((JTextField )lpvids.get(n)).getText()) == lpvidInt) {

						legal = false;
						break;
					}
				}
				if (legal == true) {

					// we've got a winner
					lpvids.add(lpvid);
				}
				else {

					JOptionPane.showMessageDialog(this,
												  DUPLICATE_LPVID_1 + CHANNEL.toLowerCase() +
												  Integer.toString(funcNumberInt) + DUPLICATE_LPVID_2,
												  TITLE,
												  JOptionPane.ERROR_MESSAGE);
					return;
				}
			}
			// The LPVID is carried in the entry's inner VLAN ID, the same value that fillOutForm
			// shows and resolveApplyButton compares against.
			channel.setInnerVlanID(lpvidInt);
			
			// set the new channel entry values in the change array
			list.add(channel);
		}

		// Only current status 1 needs the link-toggle check; every other status commits right
		// away.
		if (channelInfo.getChannelMgmtCurrentStatus() != 1) {

			// no need to test for necessity of logical link toggling in this state, carry on
			commitChanges();
		}
		else {

			// test to see if we're about to node block an adapter in order to implement the
			// requested changes
			for (int c = 0; c < channelCount; c++) {

				// A row needs confirmation when its LPVID changes and its current minimum
				// bandwidth is not 0. Only the first such row asks; the method returns after that
				// row whatever the answer.
				if (((ChannelEntry )list.get(c)).getInnerVlanID() !=
					((ChannelEntry )channelInfo.getChannelList().get(c)).getInnerVlanID() &&
					((ChannelEntry )channelInfo.getChannelList().get(c)).getBandwidthMinimumInt() != 0) {

					// this change will require a logical link toggle brief enough to cause a
					// node block
					toggleLogicalLinkSelectionMade = false;
					// The timer keeps ticking while the modal dialog runs, but does nothing until
					// the flag is set, so the commit happens on a tick after the dialog closes
					// rather than inside this handler.
					applyTimer.start();

					if (JOptionPane.showConfirmDialog(this,
													  LINK_TOGGLE_WARNING,
													  TITLE,
													  JOptionPane.YES_NO_OPTION,
													  JOptionPane.WARNING_MESSAGE) == JOptionPane.YES_OPTION) {

						// The method returns here; the next timer tick, within about 200 ms, sees
						// the flag and calls commitChanges.
						toggleLogicalLinkSelectionMade = true;
						return;
					}
					else {

						// Declining drops the built changes: the timer stops and
						// channelInfoChanges is left unused until the next Apply rebuilds it.
						this.setCursor(defaultCursor);
						applyTimer.stop();
						return;
					}
				}
			}
			// No row required a toggle, so the changes are written without asking.
			commitChanges();
		}
    }//GEN-LAST:event_applyButtonActionPerformed

	/**
	 * Empty handler; the listener on the fourth LPVID field calls it and it changes nothing.
	 */
	private void lpvidField3PropertyChange(java.beans.PropertyChangeEvent evt)//GEN-FIRST:event_lpvidField3PropertyChange
	{//GEN-HEADEREND:event_lpvidField3PropertyChange

	}//GEN-LAST:event_lpvidField3PropertyChange
	
	/** fillOutForm
	 *  This method is called when we need to fill out the information on this form based on the
	 *  port currently selected in the tree.
	 *
	 * @param port A reference to the selected port
	 * @param node The tree node of the selected port
	 */
	public void fillOutForm(PortInfo port, DefaultMutableTreeNode node)
	{
		// Stored for commitChanges and resolveApplyButton, which read the same port later.
		this.port = port;
		JLabel functionNumber = null;
		JLabel functionType = null;
		JLabel macAddr = null;
		JTextField vnicName = null;
		JTextField nicLpvid = null;
		JLabel outerVlanId = null;
		JLabel minBandwidth = null;
		JLabel maxBandwidth = null;
		// The wait cursor stays until the end of the method, covering the device queries below.
		this.setCursor(waitCursor);
		errorMessageField.setText(" ");
		errorMessageField.setForeground(Color.RED);
		// setText on the LPVID fields goes through NumericFieldHandler; this flag stops it from
		// beeping on values the program fills in. It is cleared again at the end of the method.
		dontBeep = true;
		
		// see what kind of channel management supported we're dealing with
		if (port.getChannelMgmtVersion() == 0) {

			// In version 0, row k is shown only if the tree node has more than k children. For
			// example, 2 children show rows 0 and 1 and hide rows 2 and 3.
			functionNumberField0.setVisible(node.getChildCount() > 0);
			typeField0.setVisible(node.getChildCount() > 0);
			macAddressField0.setVisible(node.getChildCount() > 0);
			nameField0.setVisible(node.getChildCount() > 0);
			lpvidField0.setVisible(node.getChildCount() > 0);
			outerVlanIdField0.setVisible(node.getChildCount() > 0);
			minBwField0.setVisible(node.getChildCount() > 0);
			maxBwField0.setVisible(node.getChildCount() > 0);

			functionNumberField1.setVisible(node.getChildCount() > 1);
			typeField1.setVisible(node.getChildCount() > 1);
			macAddressField1.setVisible(node.getChildCount() > 1);
			nameField1.setVisible(node.getChildCount() > 1);
			lpvidField1.setVisible(node.getChildCount() > 1);
			outerVlanIdField1.setVisible(node.getChildCount() > 1);
			minBwField1.setVisible(node.getChildCount() > 1);
			maxBwField1.setVisible(node.getChildCount() > 1);

			functionNumberField2.setVisible(node.getChildCount() > 2);
			typeField2.setVisible(node.getChildCount() > 2);
			macAddressField2.setVisible(node.getChildCount() > 2);
			nameField2.setVisible(node.getChildCount() > 2);
			lpvidField2.setVisible(node.getChildCount() > 2);
			outerVlanIdField2.setVisible(node.getChildCount() > 2);
			minBwField2.setVisible(node.getChildCount() > 2);
			maxBwField2.setVisible(node.getChildCount() > 2);

			functionNumberField3.setVisible(node.getChildCount() > 3);
			typeField3.setVisible(node.getChildCount() > 3);
			macAddressField3.setVisible(node.getChildCount() > 3);
			nameField3.setVisible(node.getChildCount() > 3);
			lpvidField3.setVisible(node.getChildCount() > 3);
			outerVlanIdField3.setVisible(node.getChildCount() > 3);
			minBwField3.setVisible(node.getChildCount() > 3);
			maxBwField3.setVisible(node.getChildCount() > 3);

			// Version 0 always shows the type as vNIC1 and never offers Apply; resolveApplyButton
			// at the end also hides it.
			channelMgmtTypeField.setText("vNIC1");
			applyButton.setVisible(false);

			// use the children of this node to fill out data
			if (node.getChildCount() > 0) {

				for (int i = 0; i < node.getChildCount(); i++) {

					switch (i) {

					case 0:
						functionNumber = functionNumberField0;
						functionType = typeField0;
						macAddr = macAddressField0;
						vnicName = nameField0;
						nicLpvid = lpvidField0;
						outerVlanId = outerVlanIdField0;
						minBandwidth = minBwField0;
						maxBandwidth = maxBwField0;
						break;
					case 1:
						functionNumber = functionNumberField1;
						functionType = typeField1;
						macAddr = macAddressField1;
						vnicName = nameField1;
						nicLpvid = lpvidField1;
						outerVlanId = outerVlanIdField1;
						minBandwidth = minBwField1;
						maxBandwidth = maxBwField1;
						break;
					case 2:
						functionNumber = functionNumberField2;
						functionType = typeField2;
						macAddr = macAddressField2;
						vnicName = nameField2;
						nicLpvid = lpvidField2;
						outerVlanId = outerVlanIdField2;
						minBandwidth = minBwField2;
						maxBandwidth = maxBwField2;
						break;
					case 3:
						functionNumber = functionNumberField3;
						functionType = typeField3;
						macAddr = macAddressField3;
						vnicName = nameField3;
						nicLpvid = lpvidField3;
						outerVlanId = outerVlanIdField3;
						minBandwidth = minBwField3;
						maxBandwidth = maxBwField3;
						break;
					}
					// Only children whose user object is exactly NicPortInfo or IscsiPortInfo fill
					// their row (getClass equality, so subclasses do not match); any other child
					// leaves that row's previous text as it was.
					Object data = ((DefaultMutableTreeNode )node.getChildAt(i)).getUserObject();

					// find out what type of node this is, and act accordingly
					if (data.getClass() == NicPortInfo.class) {

						NicPortInfo nic = (NicPortInfo )data;
						functionNumber.setText(Integer.toString(nic.getFunctionNumber()));
						functionType.setText("NIC");
						macAddr.setText(nic.getMac().toString());
						// NIC rows in version 0 show "N/A" in a locked field; this text is three
						// characters long, so the numeric filter lets it through without checking.
						nicLpvid.setText("N/A");
						nicLpvid.setEditable(false);
						nicLpvid.setOpaque(false);

						// A fresh attributes object is filled in by the call; a nonzero return is
						// treated as failure.
						HbaPortAttributes attributes = new HbaPortAttributes();

						// query the device for information
						if (rmapi.RmGetAdapterPortAttributes(port.getProxyAddress(),
															 nic.getPortWWN(),
															 attributes, false) != 0)  {

							// On failure the shared error line is set and the row shows "n/a"; a
							// later successful NIC row resets the error line to a blank.
							errorMessageField.setText("Unable to retrieve channel configuration");
							vnicName.setText("n/a");
							outerVlanId.setText("n/a");
							minBandwidth.setText("n/a");
							maxBandwidth.setText("n/a");
						}
						else {

							errorMessageField.setText(" ");
							vnicName.setText(attributes.getVnicName());
							outerVlanId.setText(Integer.toString(attributes.getVnicOuterVlanID()));
							// Bandwidth is shown as "N/A" for NIC rows here, while iSCSI rows show
							// the values returned by the query.
							minBandwidth.setText("N/A");
							maxBandwidth.setText("N/A");
						}
					}
					// This is a separate if rather than an else, but the two class tests exclude
					// each other, so at most one branch runs.
					if (data.getClass() == IscsiPortInfo.class) {

						IscsiPortInfo iscsi = (IscsiPortInfo )data;
						functionNumber.setText(Integer.toString(iscsi.getFunctionNumber()));
						functionType.setText("iSCSI");
						macAddr.setText(iscsi.getMac().toString());

						HbaPortAttributes attributes = new HbaPortAttributes();

						// query the device for information
						if (rmapi.RmGetAdapterPortAttributes(port.getProxyAddress(),
															 iscsi.getPortWWN(),
															 attributes, false) != 0)  {

							// Unlike the NIC branch, an iSCSI failure does not set the error
							// message line.
							vnicName.setText("n/a");
							nicLpvid.setText("n/a");
							outerVlanId.setText("n/a");
							minBandwidth.setText("n/a");
							maxBandwidth.setText("n/a");
						}
						else {

							vnicName.setText(attributes.getVnicName());
							nicLpvid.setText("N/A");
							outerVlanId.setText(Integer.toString(attributes.getVnicOuterVlanID()));
							minBandwidth.setText(attributes.getVnicMinBandwidth());
							maxBandwidth.setText(attributes.getVnicMaxBandwidth());
						}
					}
				}
			}
		}
		else {

			// we have support for channel management with this adapter, or at least, should have
			this.channelInfo = new ChannelInfo();
			// channelInfo is replaced on every call with a new object, so the change checks always
			// compare against the configuration read most recently.
			ChannelEntry entry = null;

			// query the device for information
			if (rmapi.RmGetChannelInfo(port.getProxyAddress(),
									   port.getPortWWN(),
									   channelInfo, false) != 0) {

				// On failure, channelInfo keeps whatever the failed call left in its list, and the
				// rows below are sized from that list.
				this.channelMgmtTypeField.setText("Unknown");
				this.errorMessageField.setText("Unable to retrieve channel configuration");
			}
			else {

				errorMessageField.setText(" ");

				// all that the above call did was to fill out the channelInfo class member, so
				// now we can look for the information we want to display
				switch (channelInfo.getChannelMgmtConfiguredType()) {

					// Configured type 2 shows vNIC1 and 4 shows UFP; any other value leaves the
					// previous text in the field.
					case 2:

						channelMgmtTypeField.setText("vNIC1");
						break;
					case 4:

						channelMgmtTypeField.setText("UFP");
						break;
				}
			}

			// Row k is visible only if the channel list has more than k entries, the same rule the
			// version-0 branch applies to tree children.
			functionNumberField0.setVisible(channelInfo.getChannelList().size() > 0);
			typeField0.setVisible(channelInfo.getChannelList().size() > 0);
			macAddressField0.setVisible(channelInfo.getChannelList().size() > 0);
			nameField0.setVisible(channelInfo.getChannelList().size() > 0);
			lpvidField0.setVisible(channelInfo.getChannelList().size() > 0);
			outerVlanIdField0.setVisible(channelInfo.getChannelList().size() > 0);
			minBwField0.setVisible(channelInfo.getChannelList().size() > 0);
			maxBwField0.setVisible(channelInfo.getChannelList().size() > 0);

			functionNumberField1.setVisible(channelInfo.getChannelList().size() > 1);
			typeField1.setVisible(channelInfo.getChannelList().size() > 1);
			macAddressField1.setVisible(channelInfo.getChannelList().size() > 1);
			nameField1.setVisible(channelInfo.getChannelList().size() > 1);
			lpvidField1.setVisible(channelInfo.getChannelList().size() > 1);
			outerVlanIdField1.setVisible(channelInfo.getChannelList().size() > 1);
			minBwField1.setVisible(channelInfo.getChannelList().size() > 1);
			maxBwField1.setVisible(channelInfo.getChannelList().size() > 1);

			functionNumberField2.setVisible(channelInfo.getChannelList().size() > 2);
			typeField2.setVisible(channelInfo.getChannelList().size() > 2);
			macAddressField2.setVisible(channelInfo.getChannelList().size() > 2);
			nameField2.setVisible(channelInfo.getChannelList().size() > 2);
			lpvidField2.setVisible(channelInfo.getChannelList().size() > 2);
			outerVlanIdField2.setVisible(channelInfo.getChannelList().size() > 2);
			minBwField2.setVisible(channelInfo.getChannelList().size() > 2);
			maxBwField2.setVisible(channelInfo.getChannelList().size() > 2);

			functionNumberField3.setVisible(channelInfo.getChannelList().size() > 3);
			typeField3.setVisible(channelInfo.getChannelList().size() > 3);
			macAddressField3.setVisible(channelInfo.getChannelList().size() > 3);
			nameField3.setVisible(channelInfo.getChannelList().size() > 3);
			lpvidField3.setVisible(channelInfo.getChannelList().size() > 3);
			outerVlanIdField3.setVisible(channelInfo.getChannelList().size() > 3);
			minBwField3.setVisible(channelInfo.getChannelList().size() > 3);
			maxBwField3.setVisible(channelInfo.getChannelList().size() > 3);

			// now grab the information we need from the channelInfo class member
			this.channelCount = channelInfo.getChannelList().size();

			// make sure we don't try to go beyond the limits of the number of channels we can display
			if (channelCount > 4) {

				// Only four rows exist, so channels beyond the fourth are not shown and not
				// included in Apply.
				channelCount = 4;
			}

			for (int m = 0; m < channelCount; m++) {

				// Reads by index through getChannel, while the Apply path reads the same entries
				// through getChannelList; both assume position m is row m.
				entry = channelInfo.getChannel(m);

				switch(m) {

				case 0:
					functionNumber = functionNumberField0;
					functionType = typeField0;
					macAddr = macAddressField0;
					vnicName = nameField0;
					nicLpvid = lpvidField0;
					outerVlanId = outerVlanIdField0;
					minBandwidth = minBwField0;
					maxBandwidth = maxBwField0;
					break;
				case 1:
					functionNumber = functionNumberField1;
					functionType = typeField1;
					macAddr = macAddressField1;
					vnicName = nameField1;
					nicLpvid = lpvidField1;
					outerVlanId = outerVlanIdField1;
					minBandwidth = minBwField1;
					maxBandwidth = maxBwField1;
					break;
				case 2:
					functionNumber = functionNumberField2;
					functionType = typeField2;
					macAddr = macAddressField2;
					vnicName = nameField2;
					nicLpvid = lpvidField2;
					outerVlanId = outerVlanIdField2;
					minBandwidth = minBwField2;
					maxBandwidth = maxBwField2;
					break;
				case 3:
					functionNumber = functionNumberField3;
					functionType = typeField3;
					macAddr = macAddressField3;
					vnicName = nameField3;
					nicLpvid = lpvidField3;
					outerVlanId = outerVlanIdField3;
					minBandwidth = minBwField3;
					maxBandwidth = maxBwField3;
					break;
				}
				functionNumber.setText(Integer.toString(entry.getFunctionNumber()));

				// Unknown function type codes leave the type label unchanged, which would later
				// make Apply return early when it reads the label.
				switch (entry.getFunctionType()) {

				case 2:

					functionType.setText("FCoE");
					break;
				case 4:

					functionType.setText("iSCSI");
					break;
				case 1:

					functionType.setText("NIC");
					break;
				}
				// Entries in this branch carry their MAC through getAddress, unlike the version-0
				// children.
				macAddr.setText(entry.getAddress().getMac().toString());
				vnicName.setText(entry.getName());
				outerVlanId.setText(Integer.toString(entry.getOuterVlanId()));
				outerVlanId.setHorizontalAlignment(JTextField.CENTER);
				minBandwidth.setHorizontalAlignment(JTextField.CENTER);
				maxBandwidth.setHorizontalAlignment(JTextField.CENTER);
				// Bandwidths are shown as plain integers, matching the "BW (%)" column headers.
				minBandwidth.setText(Integer.toString(entry.getBandwidthMinimumInt()));
				maxBandwidth.setText(Integer.toString(entry.getBandwidthMaximumInt()));

				// Only NIC channels (type 1) get an editable LPVID; it shows the entry's inner
				// VLAN ID, so a freshly filled form matches channelInfo and Apply starts disabled.
				if (entry.getFunctionType() == 1) {

					nicLpvid.setText(Integer.toString(entry.getInnerVlanID()));

					// Read-only mode shows the value but makes the field non-editable and
					// transparent, the same look as the "N/A" rows.
					if(hbanyware.isReadOnly() == true){

						nicLpvid.setEditable(false);
						nicLpvid.setOpaque(false);
					}
					else{

						nicLpvid.setEditable(true);
						nicLpvid.setOpaque(true);
					}
				}
				else {

					// "N/A" is the marker resolveApplyButton uses to skip a row when looking for
					// changes.
					nicLpvid.setText("N/A");
					nicLpvid.setEditable(false);
					nicLpvid.setOpaque(false);
				}
			}
		}
		// Runs after every field is filled, so the Apply state reflects the values just loaded.
		resolveApplyButton();
		this.setCursor(defaultCursor);
		// Typing after this point beeps again on rejected characters.
		dontBeep = false;
	}
		
	/**
	 * Writes channelInfoChanges to the device for the current port, using the port's channel
	 * management version. It needs the Apply handler to have built channelInfoChanges with at
	 * least channelCount entries, and is called either directly from that handler or from the
	 * timer after confirmation.
	 */
	public void commitChanges()
	{
		// make the requested configuration changes
		this.setCursor(waitCursor);
		// A return value of 0 means success; any other value is shown to the user in the error
		// dialog.
		int retval = rmapi.RmSetChannelInfo(port.getProxyAddress(),
					port.getPortWWN(),
					channelInfoChanges, port.getChannelMgmtVersion(), false);

		if (retval != 0) {

			// On failure channelInfo is left untouched, so the edited fields still differ from it
			// and Apply stays enabled for a retry.
			this.setCursor(defaultCursor);
			JOptionPane.showMessageDialog(this,
										  COMMIT_ERROR + "(" + Integer.toString(retval) + ")",
										  TITLE,
										  JOptionPane.ERROR_MESSAGE);
		}
		else {

			// copy the changes back for our reference
			ChannelEntry temp = null;
			// Success copies each submitted entry into channelInfo, so later change checks treat
			// the new LPVIDs as the baseline.
			ChannelEntry source = null;

			for (int i = 0; i < channelCount; i++) {

				temp = (ChannelEntry )channelInfo.getChannelList().get(i);
				source = (ChannelEntry )channelInfoChanges.getChannelList().get(i);
				// sync copies from the receiver into its argument, here from the submitted entry
				// into the stored one.
				source.sync(temp);
			}
			this.setCursor(defaultCursor);
			// Disabled because the fields now equal channelInfo; the next edit re-enables it
			// through the document handler.
			applyButton.setEnabled(false);
			JOptionPane.showMessageDialog(this,
										  CHANGES_MADE,
										  TITLE,
										  JOptionPane.INFORMATION_MESSAGE);
		}
	}

	/**
	 * Shows and enables Apply only when the form is editable and at least one shown NIC LPVID
	 * differs from the stored inner VLAN ID. The document handler calls this on every insert and
	 * remove, and fillOutForm calls it at the end.
	 */
	private void resolveApplyButton()
	{
		// Version 0 and read-only mode both hide the button and skip the comparison, so
		// channelInfo is not read in those cases.
		if (port.getChannelMgmtVersion() == 0 ||
			hbanyware.isReadOnly() == true) {

			applyButton.setVisible(false);
		}
		else {

			applyButton.setVisible(true);
			// An empty or non-numeric field makes parseInt throw; the catch below then leaves the
			// button's enabled state as it was.
			try {

				// Each branch compares only the first channelCount fields. For example, with 2
				// channels where field 0 shows "5" and channel 0's inner VLAN ID is 0, the first
				// test is true and Apply is enabled.
				if (channelCount == 1) {

					if ((!lpvidField0.getText().equals("N/A") &&
						 Integer.parseInt(lpvidField0.getText()) != channelInfo.getChannel(0).getInnerVlanID())) {

						applyButton.setEnabled(true);
					}
					else {

						applyButton.setEnabled(false);
					}
				}
				else if (channelCount == 2) {

					// Rows showing "N/A" are skipped by the text test before parsing, so non-NIC
					// rows never affect the result.
					if ((!lpvidField0.getText().equals("N/A") &&
						 Integer.parseInt(lpvidField0.getText()) != channelInfo.getChannel(0).getInnerVlanID()) ||
						(!lpvidField1.getText().equals("N/A") &&
						 Integer.parseInt(lpvidField1.getText()) != channelInfo.getChannel(1).getInnerVlanID())) {

						applyButton.setEnabled(true);
					}
					else {

						applyButton.setEnabled(false);
					}
				}
				else if (channelCount == 3) {

					if ((!lpvidField0.getText().equals("N/A") &&
						 Integer.parseInt(lpvidField0.getText()) != channelInfo.getChannel(0).getInnerVlanID()) ||
						(!lpvidField1.getText().equals("N/A") &&
						 Integer.parseInt(lpvidField1.getText()) != channelInfo.getChannel(1).getInnerVlanID()) ||
						(!lpvidField2.getText().equals("N/A") &&
						 Integer.parseInt(lpvidField2.getText()) != channelInfo.getChannel(2).getInnerVlanID())) {

						applyButton.setEnabled(true);
					}
					else {

						applyButton.setEnabled(false);
					}
				}
				else if (channelCount == 4) {

					// With channelCount 0 or above 4 no branch matches and the enabled state is
					// left as it was; fillOutForm caps channelCount at 4.
					if ((!lpvidField0.getText().equals("N/A") &&
						 Integer.parseInt(lpvidField0.getText()) != channelInfo.getChannel(0).getInnerVlanID()) ||
						(!lpvidField1.getText().equals("N/A") &&
						 Integer.parseInt(lpvidField1.getText()) != channelInfo.getChannel(1).getInnerVlanID()) ||
						(!lpvidField2.getText().equals("N/A") &&
						 Integer.parseInt(lpvidField2.getText()) != channelInfo.getChannel(2).getInnerVlanID()) ||
						(!lpvidField3.getText().equals("N/A") &&
						 Integer.parseInt(lpvidField3.getText()) != channelInfo.getChannel(3).getInnerVlanID())){

						applyButton.setEnabled(true);
					}
					else {

						applyButton.setEnabled(false);
					}
				}
			}
			catch (Exception e) {


			}
		}
	}

	/**
	 * Document for the LPVID fields that rejects single-character inserts that are not digits,
	 * would make the text longer than maxLength, or would take the value outside minval..maxval.
	 * Multi-character inserts such as setText("N/A") or a paste are not checked.
	 */
	class NumericFieldHandler extends PlainDocument {

		/**
		 * The handler reads this field's text to build the candidate value, so it must be the
		 * field this document is installed on.
		 */
		private JTextField textField = null;
		private int maxLength = 0;
		private int maxval = 0;
		private int minval = 0;
		/**
		 * -1 means the passed limits are used as given; 0 to 3 also links the matching LPVID field
		 * into lpvidField.
		 */
		private int chanIndex = 0;
		JTextField lpvidField = null;

		public NumericFieldHandler(JTextField textField, int maxLength, int minval, int maxval, int chanIndex) {

			this.textField = textField;
			this.maxLength = maxLength;
			this.minval = minval;
			this.maxval = maxval;
			this.chanIndex = chanIndex;

			// The constructor always passes -1, so this lookup does not run for any of the four
			// fields.
			if (this.chanIndex == -1) {

				// we'll use the values as passed in
			}
			else {

				// this is an lpvid text box we're working with
				switch (this.chanIndex) {

				case 0:
					this.lpvidField = lpvidField0;
					break;
				case 1:
					this.lpvidField = lpvidField1;
					break;
				case 2:
					this.lpvidField = lpvidField2;
					break;
				case 3:
					this.lpvidField = lpvidField3;
					break;
				}
			}
		}

		/**
		 * Each check beeps unless dontBeep is set and then drops the character; only an insert
		 * that passes every check reaches the document.
		 */
		public void insertString(int offset, String str, AttributeSet attrSet) throws BadLocationException {

			int base = 10;
			int val = 0;
			String combinedText = "";

			// Only one-character inserts, typical of typing, are checked; longer strings skip
			// straight to the insert.
			if (str.length() == 1) {

				// With maxLength 4, a fifth digit is refused even if the value would still be in
				// range.
				if (textField.getText().length() >= maxLength) {

					if (!dontBeep) {

						// beyond max length
						Toolkit.getDefaultToolkit().beep();
					}
					return;
				}
				try {

					// This parse rejects any non-digit character, including '-' and spaces.
					val = Integer.parseInt(str, base);
				}
				catch (Exception e) {

					// character was invalid
					if(!dontBeep) {
						Toolkit.getDefaultToolkit().beep();
					}
					return;
				}
				// The candidate value is the old text with the new character inserted at the
				// insert offset. Typing "1" at the front of "23" is checked as 123.
				combinedText = textField.getText().substring(0, offset) + str + textField.getText().substring(offset);

				try {

					// Checks the whole candidate; the local string is built at the insert offset,
					// so editing in the middle is checked as well.
					val = Integer.parseInt(combinedText, base);
				}
				catch (Exception e) {

					if (!dontBeep) {

						Toolkit.getDefaultToolkit().beep();
					}
					return;
				}
				// With range 0..4094, typing "5" after "409" gives 4095, which is refused; typing
				// "4" gives 4094, which is accepted.
				if ((val < minval) || (val > maxval)) {

					if (!dontBeep) {

						// we're out of range
						Toolkit.getDefaultToolkit().beep();
					}
					return;
				}
			}
			super.insertString(offset, str, attrSet);
			// Runs after every accepted insert so Apply follows the field's current text.
			resolveApplyButton();
		}

		/**
		 * Removal is always allowed, even when it leaves an empty field; an empty field is caught
		 * later when Apply fails to parse it.
		 */
		public void remove(int offs, int len) throws BadLocationException {

			// The text is read after the removal, so any check sees the result of the deletion.
			super.remove(offs, len);
			int base = 10;
			int val = 0;
			String text = textField.getText();

			// All handlers here are built with -1, so this check is skipped and every removal goes
			// on to re-evaluate Apply.
			if (chanIndex != -1) {

				if (text.length() == 0) {

					return;
				}
				try {

					val = Integer.parseInt(text, base);
				}
				catch (Exception e) {

					if (!dontBeep) {

						Toolkit.getDefaultToolkit().beep(); // if we've deleted something and can't get a number, it's invalid
					}
					return;
				}
			}
			// When an edit deletes every digit, the parse in resolveApplyButton throws and is
			// caught, leaving Apply as it was.
			resolveApplyButton();
		}
	}

	/**
	 * Timer listener that carries out a commit once the user has answered yes in the link-toggle
	 * dialog.
	 */
	class ApplyTimerActionHandler implements ActionListener {


		/**
		 * Runs on each 200 ms tick while the timer is running; ticks before the user answers do
		 * nothing.
		 */
		public void actionPerformed(ActionEvent e) {

			if (toggleLogicalLinkSelectionMade == true) {

				// Stopping the timer and clearing the flag first means the changes are committed
				// once per confirmation.
				applyTimer.stop();
				toggleLogicalLinkSelectionMade = false;

				// commit the changes now that the user has finally made a decision
				commitChanges();
			}
		}
	}

	// class data designators
	private int channelCount = 0;
	/**
	 * Built anew on each Apply, with one entry per shown row; commitChanges sends it and then
	 * copies it into channelInfo.
	 */
	private ChannelInfo	channelInfoChanges = null;
	/**
	 * The last configuration read from the device (versioned ports only), used as the baseline for
	 * change detection and copied into each new entry.
	 */
	private	ChannelInfo	channelInfo = null;
	/**
	 * Swapped by fillOutForm and commitChanges while they wait on device calls.
	 */
	public Cursor defaultCursor;
	public Cursor waitCursor;
	/**
	 * Started only by the Apply handler, and stopped by the decline path or by its own handler
	 * after committing.
	 */
	public Timer applyTimer;
	ActionListener applyTimerActionHandler;
	/**
	 * Set to true only by a yes answer in the Apply handler, and cleared by the timer handler just
	 * before it commits.
	 */
	boolean toggleLogicalLinkSelectionMade = false;
	/**
	 * Read by the document handler; set only for the duration of fillOutForm.
	 */
	private boolean dontBeep = false;	// temporary flag to turn off beeping when we do a fillOutForm

	// class constants
	private static final String TITLE = "Channel Management";
	/**
	 * Followed by the function number in the error texts, for example "Function 2".
	 */
	private static final String CHANNEL = "Function ";
	private static final String CHANGES_MADE = "The requested configuration changes have been made.";
	/**
	 * The stated range 0, 2-4094 matches the check in the Apply handler together with the
	 * document's upper limit of 4094.
	 */
	private static final String LPVID_INVALID = " has an invalid LPVID.\nThe LPVIDs for all NIC channels must be in the range 0, 2-4094.";
	private static final String COMMIT_ERROR = "Unable to commit the requested changes ";
	private static final String DUPLICATE_LPVID_1 = "Duplicate LPVID specified for ";
	private static final String DUPLICATE_LPVID_2 = ".\nLPVID values must be unique for all NIC channels.";
	/**
	 * Shown only when management status is 1 and a row with a nonzero minimum bandwidth has its
	 * LPVID changed.
	 */
	private static final String LINK_TOGGLE_WARNING = "This particular set of changes requires that the logical link or network interface\nof at least one channel briefly be brought down.\n\nDo you wish to continue?";
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton applyButton;
    private javax.swing.JLabel blankLabel;
    private javax.swing.JLabel channelMgmtTypeField;
    private javax.swing.JLabel channelMgmtTypeLabel;
    private javax.swing.JLabel errorMessageField;
    private javax.swing.JLabel funcNumberLabel1;
    private javax.swing.JPanel functionColumnHeader;
    private javax.swing.JLabel functionNumberField0;
    private javax.swing.JLabel functionNumberField1;
    private javax.swing.JLabel functionNumberField2;
    private javax.swing.JLabel functionNumberField3;
    private javax.swing.JLabel functionNumberLabel2;
    private javax.swing.JPanel functionNumberPanel;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JSeparator jSeparator2;
    private javax.swing.JSeparator jSeparator3;
    private javax.swing.JSeparator jSeparator4;
    private javax.swing.JSeparator jSeparator6;
    private javax.swing.JSeparator jSeparator7;
    private javax.swing.JSeparator jSeparator8;
    private javax.swing.JSeparator jSeparator9;
    private javax.swing.JLabel logicalLinkOrNameLabel;
    private javax.swing.JPanel lpvidColumnHeader;
    private javax.swing.JTextField lpvidField0;
    private javax.swing.JTextField lpvidField1;
    private javax.swing.JTextField lpvidField2;
    private javax.swing.JTextField lpvidField3;
    private javax.swing.JLabel lpvidLabel;
    private javax.swing.JPanel lpvidPanel;
    private javax.swing.JLabel macAddrLabel;
    private javax.swing.JLabel macAddressField0;
    private javax.swing.JLabel macAddressField1;
    private javax.swing.JLabel macAddressField2;
    private javax.swing.JLabel macAddressField3;
    private javax.swing.JPanel macAddressPanel;
    private javax.swing.JPanel macColumnHeader;
    private javax.swing.JLabel maxBandwidthLabel;
    private javax.swing.JPanel maxBwColumnHeader;
    private javax.swing.JLabel maxBwField0;
    private javax.swing.JLabel maxBwField1;
    private javax.swing.JLabel maxBwField2;
    private javax.swing.JLabel maxBwField3;
    private javax.swing.JPanel maxBwPanel;
    private javax.swing.JLabel minBandwidthLabel;
    private javax.swing.JPanel minBwColumnHeader;
    private javax.swing.JLabel minBwField0;
    private javax.swing.JLabel minBwField1;
    private javax.swing.JLabel minBwField2;
    private javax.swing.JLabel minBwField3;
    private javax.swing.JPanel minBwPanel;
    private javax.swing.JPanel nameColumnHeader;
    private javax.swing.JTextField nameField0;
    private javax.swing.JTextField nameField1;
    private javax.swing.JTextField nameField2;
    private javax.swing.JTextField nameField3;
    private javax.swing.JLabel outerLabel;
    private javax.swing.JPanel outerVlanIdColumnHeader;
    private javax.swing.JLabel outerVlanIdField0;
    private javax.swing.JLabel outerVlanIdField1;
    private javax.swing.JLabel outerVlanIdField2;
    private javax.swing.JLabel outerVlanIdField3;
    private javax.swing.JPanel outerVlanIdPanel;
    private javax.swing.JPanel typeColumnHeader;
    private javax.swing.JLabel typeField0;
    private javax.swing.JLabel typeField1;
    private javax.swing.JLabel typeField2;
    private javax.swing.JLabel typeField3;
    private javax.swing.JLabel typeLabel;
    private javax.swing.JPanel typePanel;
    private javax.swing.JLabel vlanidLabel;
    private javax.swing.JPanel vnicNamePanel;
    // End of variables declaration//GEN-END:variables
    
}
