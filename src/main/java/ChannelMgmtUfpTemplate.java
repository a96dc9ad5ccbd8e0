/*
 * Shows a port's channel configuration as a fixed table of up to four rows and seven columns:
 * function number, type, MAC address, name, outer VLAN ID, minimum and maximum bandwidth. The
 * constructor builds every cell once, and fillOutForm then fills those cells for one PortInfo,
 * picking its data source from the port's channel management version. Version 0 walks the children
 * of a tree node and asks RmStub for each child's port attributes. Any other version fetches a
 * single ChannelInfo for the port and reads its channel entries. Each call resets which rows are
 * visible, so the same panel can be refilled for another port, and a red label under the table
 * reports a failed NIC-attribute or channel lookup.
 */
import java.awt.Color;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * The panel's own layout holds a single scroll pane, and the whole table sits inside that scroll
 * pane. Row slot k (0 to 3) is the set of cells whose field names end in k, one cell in each of
 * the seven column panels.
 */
public class ChannelMgmtUfpTemplate extends javax.swing.JPanel {
    
    private HBAnyware hbanyware;
    /**
     * This is the only source of live data for the table. fillOutForm treats any non-zero return
     * from its lookup calls as a failure and then shows "n/a" or "Unknown" instead of values. It
     * must be set before fillOutForm runs for a NIC or iSCSI child, or for any version other than
     * 0.
     */
    private RmStub rmapi;
    /**
     * Package-private and replaced on each fillOutForm call, so it always holds the port the table
     * last showed.
     */
    PortInfo             port;
    
    /** Creates new form ChannelMgmtUfpTemplate */
    public ChannelMgmtUfpTemplate(HBAnyware hbanyware, RmStub rmapi) {
        // This has to run first because it creates every label and text field that fillOutForm
        // writes. The stub and handle are stored only afterwards, which is fine because nothing in
        // initComponents reads them.
        initComponents();
        this.rmapi = rmapi;
        this.hbanyware = hbanyware;
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        // One constraints object serves the single add call at the end, which places the scroll
        // pane into this panel's GridBagLayout.
        java.awt.GridBagConstraints gridBagConstraints;

        // Each data column is a panel of four cells, one per row slot. Each column also has a
        // header panel of two text lines over a separator, and the layout below pairs it with its
        // data panel.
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
        logicalLinkColumnHeader = new javax.swing.JPanel();
        jLabel3 = new javax.swing.JLabel();
        logicalLinkOrNameLabel = new javax.swing.JLabel();
        jSeparator4 = new javax.swing.JSeparator();
        lpvidColumnHeader = new javax.swing.JPanel();
        jLabel4 = new javax.swing.JLabel();
        lpvidLabel = new javax.swing.JLabel();
        jSeparator5 = new javax.swing.JSeparator();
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

        // The outer panel may grow without limit but asks for at least 494 by 494 pixels and
        // prefers 575 by 575.
        setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
        setMinimumSize(new java.awt.Dimension(494, 494));
        setPreferredSize(new java.awt.Dimension(575, 575));
        setLayout(new java.awt.GridBagLayout());

        // This preferred size is small, but the ipadx and ipady padding in the constraints below
        // add to the scroll pane's minimum size.
        jScrollPane1.setPreferredSize(new java.awt.Dimension(300, 104));

        // The scroll pane measures its view by these sizes. With a preferred size of 690 by 300,
        // scrollbars appear when the viewport is smaller than that under the default as-needed
        // policy.
        jPanel1.setMinimumSize(new java.awt.Dimension(475, 260));
        jPanel1.setPreferredSize(new java.awt.Dimension(690, 300));
        // Marks the inner panel as one that should not take focus when asked, which Swing mostly
        // honours for mouse clicks.
        jPanel1.setRequestFocusEnabled(false);

        // Four equal rows with no gap, one per row slot. The texts "0" to "3" show only until
        // fillOutForm writes real function numbers into the rows it fills.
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

        // The type cells start with fixed texts. fillOutForm replaces them with "NIC", "FCoE" or
        // "iSCSI" from the data it reads.
        typeField0.setText("NIC");
        typePanel.add(typeField0);

        typeField1.setText("FCoE");
        typePanel.add(typeField1);

        typeField2.setText("NIC");
        typePanel.add(typeField2);

        typeField3.setText("NIC");
        typePanel.add(typeField3);

        macAddressPanel.setLayout(new java.awt.GridLayout(4, 1));

        // These MAC texts remain only in rows that fillOutForm hides or leaves unfilled.
        macAddressField0.setText("00-00-C9-A0-11-34");
        macAddressPanel.add(macAddressField0);

        macAddressField1.setText("00-00-C9-A0-11-35");
        macAddressPanel.add(macAddressField1);

        macAddressField2.setText("00-00-C9-A0-11-36");
        macAddressPanel.add(macAddressField2);

        macAddressField3.setText("00-00-C9-A0-11-37");
        macAddressPanel.add(macAddressField3);

        // Unlike the function, type and MAC panels, the name, VLAN and bandwidth panels leave a
        // 10-pixel vertical gap between their four cells.
        vnicNamePanel.setLayout(new java.awt.GridLayout(4, 1, 0, 10));

        // The name cells are JTextFields made non-editable and non-opaque. The user cannot change
        // them and the parent background shows through, but the text can still be selected and
        // copied.
        nameField0.setEditable(false);
        nameField0.setText("jTextField13");
        nameField0.setOpaque(false);
        vnicNamePanel.add(nameField0);

        nameField1.setEditable(false);
        nameField1.setText("jTextField14");
        nameField1.setOpaque(false);
        vnicNamePanel.add(nameField1);

        nameField2.setEditable(false);
        nameField2.setText("jTextField15");
        nameField2.setOpaque(false);
        vnicNamePanel.add(nameField2);

        nameField3.setEditable(false);
        nameField3.setText("jTextField16");
        nameField3.setOpaque(false);
        vnicNamePanel.add(nameField3);

        outerVlanIdPanel.setLayout(new java.awt.GridLayout(4, 1, 0, 10));

        // VLAN IDs are right-aligned so numbers of different lengths line up on their last digit.
        outerVlanIdField0.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        outerVlanIdField0.setText("1001");
        outerVlanIdPanel.add(outerVlanIdField0);

        outerVlanIdField1.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        outerVlanIdField1.setText("1002");
        outerVlanIdPanel.add(outerVlanIdField1);

        outerVlanIdField2.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        outerVlanIdField2.setText("1003");
        outerVlanIdPanel.add(outerVlanIdField2);

        outerVlanIdField3.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        outerVlanIdField3.setText("1004");
        outerVlanIdPanel.add(outerVlanIdField3);

        minBwPanel.setLayout(new java.awt.GridLayout(4, 1, 0, 10));

        minBwField0.setText("2 Gb/s");
        minBwPanel.add(minBwField0);

        minBwField1.setText("4 Gb/s");
        minBwPanel.add(minBwField1);

        // The accessible name is set apart from the visible text. fillOutForm later changes only
        // the text with setText.
        minBwField2.setText("100 Gbit/sec");
        minBwField2.getAccessibleContext().setAccessibleName("100 Gbit/sec");
        minBwPanel.add(minBwField2);

        minBwField3.setText("100 Gbit/sec");
        minBwField3.getAccessibleContext().setAccessibleName("100 Gbit/sec");
        minBwPanel.add(minBwField3);

        // This label stays fixed. The value label next to it is rewritten by fillOutForm to
        // "vNIC1", "UFP" or "Unknown".
        channelMgmtTypeLabel.setText("Channel Management Type:");

        channelMgmtTypeField.setText("vNIC");

        // Each header panel has three equal rows: an upper text line, a lower text line and a
        // separator that underlines the column.
        functionColumnHeader.setLayout(new java.awt.GridLayout(3, 1));

        funcNumberLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        funcNumberLabel1.setText("Func.");
        functionColumnHeader.add(funcNumberLabel1);

        functionNumberLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        functionNumberLabel2.setText("Num.");
        functionColumnHeader.add(functionNumberLabel2);
        functionColumnHeader.add(jSeparator2);

        typeColumnHeader.setLayout(new java.awt.GridLayout(3, 1));

        // A single-space upper line keeps one-word headers such as "Type" on the second row, level
        // with the two-line headers such as "Func." over "Num.".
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

        logicalLinkColumnHeader.setLayout(new java.awt.GridLayout(3, 1));

        jLabel3.setText(" ");
        logicalLinkColumnHeader.add(jLabel3);

        logicalLinkOrNameLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        logicalLinkOrNameLabel.setText("Name");
        logicalLinkColumnHeader.add(logicalLinkOrNameLabel);
        logicalLinkColumnHeader.add(jSeparator4);

        lpvidColumnHeader.setLayout(new java.awt.GridLayout(3, 1));

        jLabel4.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        // Outer VLAN header, first of two lines, centred over the VLAN column.
        jLabel4.setText(" Outer");
        lpvidColumnHeader.add(jLabel4);

        lpvidLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lpvidLabel.setText("VLAN ID");
        lpvidColumnHeader.add(lpvidLabel);
        lpvidColumnHeader.add(jSeparator5);

        minBwColumnHeader.setLayout(new java.awt.GridLayout(3, 1));

        jLabel5.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel5.setText("Minimum");
        minBwColumnHeader.add(jLabel5);

        minBandwidthLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        // Both bandwidth headers label their column as a percentage. The channel path in
        // fillOutForm writes plain integers under them.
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

        // fillOutForm overwrites this text with a single space at the start of every call.
        errorMessageField.setText("Error message area");

        // The inner panel uses GroupLayout. The horizontal group sets column widths and the
        // vertical group stacks the rows.
        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // Horizontally, one sequential row holds seven parallel groups, each stacking a header
        // panel over its data panel so both share one width. The function column is fixed at 42
        // pixels and the MAC column at 137. Fixed 18-pixel gaps follow the MAC and VLAN columns.
        // The management-type line and the error label span the same leading parallel group, and
        // the trailing container gap is at least 94 pixels and may grow.
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                            .addComponent(functionColumnHeader, javax.swing.GroupLayout.PREFERRED_SIZE, 42, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(functionNumberPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 42, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(typeColumnHeader, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(typePanel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 47, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                            .addComponent(macColumnHeader, javax.swing.GroupLayout.PREFERRED_SIZE, 137, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(macAddressPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 137, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(18, 18, 18)
                        .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                            .addComponent(vnicNamePanel, javax.swing.GroupLayout.DEFAULT_SIZE, 97, Short.MAX_VALUE)
                            .addComponent(logicalLinkColumnHeader, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                            .addComponent(lpvidColumnHeader, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(outerVlanIdPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addGap(18, 18, 18)
                        .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                            .addComponent(minBwColumnHeader, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(minBwPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 116, Short.MAX_VALUE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                            .addComponent(maxBwColumnHeader, javax.swing.GroupLayout.DEFAULT_SIZE, 105, Short.MAX_VALUE)
                            .addComponent(maxBwPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(channelMgmtTypeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 192, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(channelMgmtTypeField, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addComponent(errorMessageField, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap(94, Short.MAX_VALUE))
        );
        // From top to bottom: a 25-pixel gap, then the management-type label and its value aligned
        // on a shared baseline, then 21 pixels. Next come the header row, an "unrelated" gap, the
        // four-row data band, 38 pixels, and the error label. A bottom gap of at least 217 pixels
        // absorbs any extra height.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(25, 25, 25)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(channelMgmtTypeLabel)
                    .addComponent(channelMgmtTypeField))
                .addGap(21, 21, 21)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                    .addComponent(minBwColumnHeader, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(lpvidColumnHeader, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(logicalLinkColumnHeader, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(macColumnHeader, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(typeColumnHeader, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(functionColumnHeader, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(maxBwColumnHeader, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                    .addComponent(minBwPanel, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(outerVlanIdPanel, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(functionNumberPanel, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(vnicNamePanel, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(macAddressPanel, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(typePanel, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(maxBwPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(38, 38, 38)
                .addComponent(errorMessageField)
                .addContainerGap(217, Short.MAX_VALUE))
        );

        // The inner panel becomes the scroll pane's view, so content larger than the viewport is
        // scrolled instead of clipped.
        jScrollPane1.setViewportView(jPanel1);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        // Internal padding added to the scroll pane's minimum size: 691 pixels wide and 553 pixels
        // high.
        gridBagConstraints.ipadx = 691;
        gridBagConstraints.ipady = 553;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        // With both weights at 1.0 and fill BOTH, the scroll pane, as the panel's only child,
        // takes all extra space and stretches with the panel.
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(jScrollPane1, gridBagConstraints);
    }// </editor-fold>//GEN-END:initComponents
    
    /**
     * Fills the table for one port. In version 0 each row comes from a child of root plus an
     * RmGetAdapterPortAttributes call. In any other version the rows come from the entries of one
     * RmGetChannelInfo result. At most four rows show in either path, and root is read only in the
     * version 0 path.
     */
    public void fillOutForm(PortInfo port, DefaultMutableTreeNode root){
        this.port = port;
        // These seven locals point at the cells of the row being filled. Each loop pass rebinds
        // them through a switch on the row index, so one block of setText calls serves all four
        // rows.
        javax.swing.JLabel functionNumberField = null;
        javax.swing.JLabel typeField = null;
        javax.swing.JLabel macAddresfield = null;
        javax.swing.JTextField vnicNamefield = null;
        javax.swing.JLabel outerVlanNumberfield = null;
        javax.swing.JLabel minBwfield = null;
        javax.swing.JLabel maxBwfield = null;
        // A fresh HbaPortAttributes is made for each row before the lookup fills it, so one row
        // never shows another row's values.
        HbaPortAttributes    attributes             = null;
        // A single space, not empty text, keeps the error label taking up its text height in the
        // layout. The colour is set once here, and every later message in this call is drawn in
        // red.
        errorMessageField.setText(" ");
        errorMessageField.setForeground(Color.RED);
      // management version 0: one tree child per vNIC
      if(port.getChannelMgmtVersion() == 0)    
      {      
        // Row k is shown only when there are more than k children. For example, with 2 children,
        // rows 0 and 1 are visible and rows 2 and 3 are hidden. With no children every data cell
        // is hidden and only the headers remain.
        int numberOfVnics   =  root.getChildCount();
        
        functionNumberField0.setVisible     (numberOfVnics > 0);
        typeField0.setVisible               (numberOfVnics > 0);
        macAddressField0.setVisible         (numberOfVnics > 0);
        nameField0.setVisible               (numberOfVnics > 0);
        outerVlanIdField0.setVisible        (numberOfVnics > 0);
        minBwField0.setVisible              (numberOfVnics > 0);
        maxBwField0.setVisible              (numberOfVnics > 0);
        functionNumberField1.setVisible     (numberOfVnics > 1);
        typeField1.setVisible               (numberOfVnics > 1);
        macAddressField1.setVisible         (numberOfVnics > 1);
        nameField1.setVisible               (numberOfVnics > 1);
        outerVlanIdField1.setVisible        (numberOfVnics > 1);
        minBwField1.setVisible              (numberOfVnics > 1);
        maxBwField1.setVisible              (numberOfVnics > 1);
        functionNumberField2.setVisible     (numberOfVnics > 2);
        typeField2.setVisible               (numberOfVnics > 2);
        macAddressField2.setVisible         (numberOfVnics > 2);
        nameField2.setVisible               (numberOfVnics > 2);
        outerVlanIdField2.setVisible        (numberOfVnics > 2);
        minBwField2.setVisible              (numberOfVnics > 2);
        maxBwField2.setVisible              (numberOfVnics > 2);
        functionNumberField3.setVisible     (numberOfVnics > 3);
        typeField3.setVisible               (numberOfVnics > 3);
        macAddressField3.setVisible         (numberOfVnics > 3);
        nameField3.setVisible               (numberOfVnics > 3);
        outerVlanIdField3.setVisible        (numberOfVnics > 3);
        minBwField3.setVisible              (numberOfVnics > 3);
        maxBwField3.setVisible              (numberOfVnics > 3);
        // In this version the type label is set to "vNIC1" whatever the children are, and even
        // when there are none.
        channelMgmtTypeField.setText("vNIC1");

        if(root.getChildCount() > 0){  // if there are vnics, populate ufp config details
            // The loop stops at whichever bound comes first, the child count or 4. For example,
            // with 6 children only the first four fill rows 0 to 3, and children 4 and 5 are not
            // shown anywhere.
            for(int j = 0; j < root.getChildCount() && j < 4; j++){
                // Because j stays below 4, one of the four cases always binds the locals, and the
                // default branch never runs.
                switch(j){	
                    case 0:
                        functionNumberField    = functionNumberField0;
                        typeField              = typeField0;
                        macAddresfield         = macAddressField0;
                        vnicNamefield          = nameField0;        
                        outerVlanNumberfield   = outerVlanIdField0;
                        minBwfield             = minBwField0;
                        maxBwfield             = maxBwField0;
                        break;
                    case 1:
                        functionNumberField    = functionNumberField1;
                        typeField              = typeField1;
                        macAddresfield         = macAddressField1;
                        vnicNamefield          = nameField1;        
                        outerVlanNumberfield   = outerVlanIdField1;
                        minBwfield             = minBwField1;
                        maxBwfield             = maxBwField1;
                        break;
                    case 2:
                        functionNumberField    = functionNumberField2;
                        typeField              = typeField2;
                        macAddresfield         = macAddressField2; 
                        vnicNamefield          = nameField2;        
                        outerVlanNumberfield   = outerVlanIdField2;
                        minBwfield             = minBwField2;
                        maxBwfield             = maxBwField2;
                        break;
                    case 3:
                        functionNumberField    = functionNumberField3;
                        typeField              = typeField3;
                        macAddresfield         = macAddressField3;   
                        vnicNamefield          = nameField3;        
                        outerVlanNumberfield   = outerVlanIdField3;
                        minBwfield             = minBwField3;
                        maxBwfield             = maxBwField3;
                        break;
                    default:
                        break;
                }
                // Every child of root must be a DefaultMutableTreeNode, or this cast throws
                // ClassCastException.
                DefaultMutableTreeNode node = (DefaultMutableTreeNode)root.getChildAt(j);
                Object virtualPortInfoObject = node.getUserObject();
                
                // getClass() is compared for an exact match, so a subclass of NicPortInfo is not
                // treated as a NIC. A child whose user object matches neither class leaves its
                // row's cells with their earlier text, and a null user object throws
                // NullPointerException here.
                if(virtualPortInfoObject.getClass() == NicPortInfo.class)
                {
                    NicPortInfo  info     = (NicPortInfo)virtualPortInfoObject;
                    // Function number, type and MAC come straight from the child's info object, so
                    // they are shown even when the attribute lookup below fails.
                    functionNumberField.setText (Integer.toString(info.getFunctionNumber()));   
                    typeField.setText ("NIC");   
                    macAddresfield.setText (info.getMac().toString()); 
                    attributes = new HbaPortAttributes();
                    // The attributes are looked up by the parent port's proxy address together
                    // with the child's own port WWN. Any non-zero return is treated as a failure,
                    // and the row's four looked-up cells show "n/a".
                    if(rmapi.RmGetAdapterPortAttributes(port.getProxyAddress(), info.getPortWWN(), attributes, false) != 0){ 
                      errorMessageField.setText("Unable to retrieve channel configuration");   
                      vnicNamefield.setText ("n/a");
                      outerVlanNumberfield.setText ("n/a");
                      minBwfield.setText ("n/a");
                      maxBwfield.setText ("n/a");                  
                    }
                    else{
                      // A successful lookup sets the message back to a single space, so the
                      // message shown after the loop depends on the order of the NIC rows.
                      errorMessageField.setText(" ");
                      vnicNamefield.setText (attributes.getVnicName());
                      // The outer VLAN ID is an integer from the attributes, written in decimal,
                      // for example 1001 becomes "1001".
                      outerVlanNumberfield.setText (Integer.toString(attributes.getVnicOuterVlanID()));
					  // In this path NIC rows show "N/A" for both bandwidth columns, because
					  // bandwidth is not read from the attributes for them.
					  minBwfield.setText("N/A");
					  maxBwfield.setText("N/A");
                      }

                }// if vnic
                // An iSCSI child fills its row the same way, except that the VLAN cell shows "N/A"
                // and both bandwidth cells take their text from the attributes. A failed lookup in
                // this branch writes "n/a" to the cells but does not touch the error label.
                if(virtualPortInfoObject.getClass() == IscsiPortInfo.class)
                {
                    IscsiPortInfo  info     = (IscsiPortInfo)virtualPortInfoObject;
                    functionNumberField.setText (Integer.toString(info.getFunctionNumber()));   
                    typeField.setText ("iSCSI");   
                    macAddresfield.setText (info.getMac().toString());
                    attributes = new HbaPortAttributes();
                    if(rmapi.RmGetAdapterPortAttributes(port.getProxyAddress(), info.getPortWWN(), attributes, false) != 0){ 
                      vnicNamefield.setText ("n/a");
                      outerVlanNumberfield.setText ("n/a");
                      minBwfield.setText ("n/a");
                      maxBwfield.setText ("n/a");                  
                    }
                    else{
                      vnicNamefield.setText (attributes.getVnicName());
                      outerVlanNumberfield.setText ("N/A");
                      // The bandwidth getters are passed straight to setText, so the attributes
                      // supply these values as ready-made text.
                      minBwfield.setText (attributes.getVnicMinBandwidth());
                      maxBwfield.setText (attributes.getVnicMaxBandwidth());                  
                    }
                }// if Iscsi
                
            }// for each vnic
        }// if there are vnics, populate ufp config details 

      }
      else
      {
        // This path reads the whole channel table in one call. The call fills this fresh
        // ChannelInfo using the port's proxy address and its own WWN.
        ChannelInfo channelInfo = new ChannelInfo();  
        ChannelEntry   entry   = null;
        // On a non-zero return the type label shows "Unknown" and the message is set. The row code
        // below still runs on whatever channelInfo holds.
        if(rmapi.RmGetChannelInfo(port.getProxyAddress(), port.getPortWWN(), channelInfo, false) != 0){
          channelMgmtTypeField.setText ("Unknown");
          errorMessageField.setText("Unable to retrieve channel configuration");
        }
        else{
          errorMessageField.setText(" ");
          // Configured type 2 shows "vNIC1" and type 4 shows "UFP". Any other code leaves the
          // label with whatever text it already had.
          switch(channelInfo.getChannelMgmtConfiguredType()){
            case 2:
                channelMgmtTypeField.setText("vNIC1");
                break;
            case 4:
                channelMgmtTypeField.setText("UFP");
                break;
            default:
                break;
          }
        }

        // Same visibility rule as the version 0 path, but driven by the size of the channel list:
        // row k shows only when the list has more than k entries.
        functionNumberField0.setVisible     (channelInfo.getChannelList().size() > 0);
        typeField0.setVisible               (channelInfo.getChannelList().size() > 0);
        macAddressField0.setVisible         (channelInfo.getChannelList().size() > 0);
        nameField0.setVisible               (channelInfo.getChannelList().size() > 0);
        outerVlanIdField0.setVisible        (channelInfo.getChannelList().size() > 0);
        minBwField0.setVisible              (channelInfo.getChannelList().size() > 0);
        maxBwField0.setVisible              (channelInfo.getChannelList().size() > 0);
        functionNumberField1.setVisible     (channelInfo.getChannelList().size() > 1);
        typeField1.setVisible               (channelInfo.getChannelList().size() > 1);
        macAddressField1.setVisible         (channelInfo.getChannelList().size() > 1);
        nameField1.setVisible               (channelInfo.getChannelList().size() > 1);
        outerVlanIdField1.setVisible        (channelInfo.getChannelList().size() > 1);
        minBwField1.setVisible              (channelInfo.getChannelList().size() > 1);
        maxBwField1.setVisible              (channelInfo.getChannelList().size() > 1);
        functionNumberField2.setVisible     (channelInfo.getChannelList().size() > 2);
        typeField2.setVisible               (channelInfo.getChannelList().size() > 2);
        macAddressField2.setVisible         (channelInfo.getChannelList().size() > 2);
        nameField2.setVisible               (channelInfo.getChannelList().size() > 2);
        outerVlanIdField2.setVisible        (channelInfo.getChannelList().size() > 2);
        minBwField2.setVisible              (channelInfo.getChannelList().size() > 2);
        maxBwField2.setVisible              (channelInfo.getChannelList().size() > 2);
        functionNumberField3.setVisible     (channelInfo.getChannelList().size() > 3);
        typeField3.setVisible               (channelInfo.getChannelList().size() > 3);
        macAddressField3.setVisible         (channelInfo.getChannelList().size() > 3);
        nameField3.setVisible               (channelInfo.getChannelList().size() > 3);
        outerVlanIdField3.setVisible        (channelInfo.getChannelList().size() > 3);
        minBwField3.setVisible              (channelInfo.getChannelList().size() > 3);
        maxBwField3.setVisible              (channelInfo.getChannelList().size() > 3);
        
        // Caps the rows at the four available slots. For example, a list of 5 entries fills rows 0
        // to 3, and entry 4 is not shown.
        int numberToDisplay = channelInfo.getChannelList().size(); 
        if(numberToDisplay > 4)
            numberToDisplay = 4;
        for(int i=0; i<numberToDisplay; i++)
        {
  		    // As in the tree path, i never exceeds 3 here, so every pass binds all seven cell
  		    // locals before they are used.
  		    switch(i){	
              case 0:
                  functionNumberField    = functionNumberField0;
                  typeField              = typeField0;
                  macAddresfield         = macAddressField0;
                  vnicNamefield          = nameField0;        
                  outerVlanNumberfield   = outerVlanIdField0;
        		  minBwfield             = minBwField0;
        		  maxBwfield             = maxBwField0;
                  break;
              case 1:
                  functionNumberField    = functionNumberField1;
                  typeField              = typeField1;
                  macAddresfield         = macAddressField1;
                  vnicNamefield          = nameField1;        
                  outerVlanNumberfield   = outerVlanIdField1;
                  minBwfield             = minBwField1;
                  maxBwfield             = maxBwField1;
                  break;
              case 2:
                  functionNumberField    = functionNumberField2;
                  typeField              = typeField2;
                  macAddresfield         = macAddressField2; 
                  vnicNamefield          = nameField2;        
                  outerVlanNumberfield   = outerVlanIdField2;
                  minBwfield             = minBwField2;
                  maxBwfield             = maxBwField2;
                  break;
              case 3:
                  functionNumberField    = functionNumberField3;
                  typeField              = typeField3;
                  macAddresfield         = macAddressField3;   
                  vnicNamefield          = nameField3;        
                  outerVlanNumberfield   = outerVlanIdField3;
                  minBwfield             = minBwField3;
                  maxBwfield             = maxBwField3;
                  break;
              default:
                  break;
            }
            // Entries are read by index from 0 upward, so row k shows channel entry k.
            entry = channelInfo.getChannel(i);
            functionNumberField.setText (Integer.toString(entry.getFunctionNumber()));
            // function type codes: 1 = Ethernet, 2 = FCoE, 4 = iSCSI
            switch(entry.getFunctionType()){
                case 1:
                   typeField.setText ("NIC");
                   break;
                case 2:
                   typeField.setText ("FCoE");
                   break;
                case 4:
                   typeField.setText("iSCSI");
                   break;
                default:
                   break;
              }
              // The MAC comes from the entry's address object rather than from the entry itself.
              macAddresfield.setText (entry.getAddress().getMac().toString());   
              vnicNamefield.setText (entry.getName());
              // Only function type 1 shows a number in the VLAN column, and every other type shows
              // "N/A". For example, an FCoE entry with type 2 shows "N/A", while a type 1 entry
              // with outer VLAN 1001 shows "1001".
              outerVlanNumberfield.setText (entry.getFunctionType() == 1 ? Integer.toString(entry.getOuterVlanId()) : "N/A");
              // Right alignment is set on every pass and never reset, so these cells stay
              // right-aligned even if the panel is later refilled through the version 0 path.
              minBwfield.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
              maxBwfield.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
              // Five trailing spaces pad each right-aligned number. A minimum of 25 becomes "25
              // ", which keeps the digits a few characters in from the column's right edge.
              minBwfield.setText(Integer.toString(entry.getBandwidthMinimumInt()) + "     ");
              maxBwfield.setText(Integer.toString(entry.getBandwidthMaximumInt()) + "     ");
        }
        }

    }
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel channelMgmtTypeField;
    private javax.swing.JLabel channelMgmtTypeLabel;
    /**
     * Red status line under the table, reset to a single space at the start of each fillOutForm
     * call.
     */
    private javax.swing.JLabel errorMessageField;
    private javax.swing.JLabel funcNumberLabel1;
    private javax.swing.JPanel functionColumnHeader;
    /**
     * Function-number cell of row slot 0. The suffixes 1 to 3 on the matching fields select the
     * other row slots.
     */
    private javax.swing.JLabel functionNumberField0;
    private javax.swing.JLabel functionNumberField1;
    private javax.swing.JLabel functionNumberField2;
    private javax.swing.JLabel functionNumberField3;
    private javax.swing.JLabel functionNumberLabel2;
    private javax.swing.JPanel functionNumberPanel;
    /**
     * jLabel1 to jLabel6 are the upper text lines of the type, MAC, name, VLAN, minimum-bandwidth
     * and maximum-bandwidth headers, in that order.
     */
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    /**
     * Holds the whole table and the status lines, and serves as the scroll pane's view.
     */
    private javax.swing.JPanel jPanel1;
    /**
     * The only child added to this panel.
     */
    private javax.swing.JScrollPane jScrollPane1;
    /**
     * jSeparator1 to jSeparator7 are the third rows of the header panels, underlining each column.
     */
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JSeparator jSeparator2;
    private javax.swing.JSeparator jSeparator3;
    private javax.swing.JSeparator jSeparator4;
    private javax.swing.JSeparator jSeparator5;
    private javax.swing.JSeparator jSeparator6;
    private javax.swing.JSeparator jSeparator7;
    private javax.swing.JPanel logicalLinkColumnHeader;
    private javax.swing.JLabel logicalLinkOrNameLabel;
    private javax.swing.JPanel lpvidColumnHeader;
    private javax.swing.JLabel lpvidLabel;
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
    /**
     * The name cells are the only JTextFields among the data cells, which lets a user select and
     * copy a name.
     */
    private javax.swing.JTextField nameField0;
    private javax.swing.JTextField nameField1;
    private javax.swing.JTextField nameField2;
    private javax.swing.JTextField nameField3;
    /**
     * Outer VLAN cell of row slot 0, filled with a number only for NIC rows.
     */
    private javax.swing.JLabel outerVlanIdField0;
    private javax.swing.JLabel outerVlanIdField1;
    private javax.swing.JLabel outerVlanIdField2;
    private javax.swing.JLabel outerVlanIdField3;
    private javax.swing.JPanel outerVlanIdPanel;
    private javax.swing.JPanel typeColumnHeader;
    /**
     * Type cell of row slot 0, which shows "NIC", "FCoE" or "iSCSI" once filled.
     */
    private javax.swing.JLabel typeField0;
    private javax.swing.JLabel typeField1;
    private javax.swing.JLabel typeField2;
    private javax.swing.JLabel typeField3;
    private javax.swing.JLabel typeLabel;
    private javax.swing.JPanel typePanel;
    private javax.swing.JPanel vnicNamePanel;
    // End of variables declaration//GEN-END:variables
    
}
