/**
 * Swing panel that shows fourteen adapter and port properties of an iSCSI port as a two-column
 * grid of captions and values inside a scroll pane. The constructor builds the components and
 * keeps an RmStub and an HBAnyware reference. fillOutForm then takes an IscsiPortInfo and asks the
 * RmStub for adapter attributes and for port attributes, using the port's proxy address and WWN.
 * It writes the results into the value labels. The two queries are independent: a non-zero status
 * from either one sets only its own group of labels to "Not Available". Each fillOutForm call
 * rewrites every value label, so the texts from initComponents show only before the first call.
 */
public class IscsiPortInfoTemplate extends javax.swing.JPanel {
    
    /** Creates new form IscsiPortInfoTemplate */
    public IscsiPortInfoTemplate(HBAnyware hbanyware, RmStub rmapi) {
        // Builds every label before the collaborators are stored. fillOutForm calls methods on
        // rmapi directly, so a null rmapi passed here makes that later call throw
        // NullPointerException.
        initComponents();
        this.rmapi = rmapi;
        this.hbanyware = hbanyware;
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        jScrollPane1 = new javax.swing.JScrollPane();
        mainPanel = new javax.swing.JPanel();
        labelPanel = new javax.swing.JPanel();
        driverNameLabel = new javax.swing.JLabel();
        driverVersionLabel = new javax.swing.JLabel();
        macAddressLabel = new javax.swing.JLabel();
        permMacAddrLabel = new javax.swing.JLabel();
        deviceIDLabel = new javax.swing.JLabel();
        vendorIDLabel = new javax.swing.JLabel();
        pciFunctionLabel = new javax.swing.JLabel();
        LDTOLabel = new javax.swing.JLabel();
        maxMTULabel = new javax.swing.JLabel();
        defaultETOLabel = new javax.swing.JLabel();
        maxCDBLengthLabel = new javax.swing.JLabel();
        subSysDeviceIDLabel = new javax.swing.JLabel();
        subSysVendorIDLabel = new javax.swing.JLabel();
        pciBusNumberLabel = new javax.swing.JLabel();
        fieldPanel = new javax.swing.JPanel();
        driverNameField = new javax.swing.JLabel();
        driverVersionField = new javax.swing.JLabel();
        macAddressField = new javax.swing.JLabel();
        permMACAddrField = new javax.swing.JLabel();
        deviceIDField = new javax.swing.JLabel();
        vendorIDField = new javax.swing.JLabel();
        pciFunctionField = new javax.swing.JLabel();
        LDTOField = new javax.swing.JLabel();
        maxMTUField = new javax.swing.JLabel();
        defaultETOField = new javax.swing.JLabel();
        maxCDBLengthField = new javax.swing.JLabel();
        subSysDeviceIDField = new javax.swing.JLabel();
        subSysVendorIDField = new javax.swing.JLabel();
        pciBusNumberField = new javax.swing.JLabel();

        // The panel holds a single cell, the scroll pane added at the end of initComponents.
        setLayout(new java.awt.GridBagLayout());

        // The scroll pane's viewport uses this explicit preferred size, not the sum of the
        // GroupLayout gaps below, to decide when scrollbars appear.
        mainPanel.setPreferredSize(new java.awt.Dimension(650, 330));
        // Only the height of 100 matters, as the default vertical size below. The horizontal group
        // pins this panel to exactly 158 pixels, so the 452 width has no effect.
        labelPanel.setPreferredSize(new java.awt.Dimension(452, 100));
        // Fourteen rows in one column, one caption per row. fieldPanel uses the same 14x1 shape,
        // so row i of each panel describes the same property.
        labelPanel.setLayout(new java.awt.GridLayout(14, 1));

        driverNameLabel.setText("Driver Name:");
        // setName gives the component an internal name that is not displayed; only some of the
        // rows set one.
        driverNameLabel.setName("driverNameLabel"); // NOI18N
        labelPanel.add(driverNameLabel);

        driverVersionLabel.setText("Driver Version:");
        driverVersionLabel.setName("driverVersionLabel"); // NOI18N
        labelPanel.add(driverVersionLabel);

        macAddressLabel.setText("MAC Address:");
        macAddressLabel.setName("macAddressLabel"); // NOI18N
        labelPanel.add(macAddressLabel);

        permMacAddrLabel.setText("Perm MAC Address:");
        labelPanel.add(permMacAddrLabel);

        deviceIDLabel.setText("Device ID:");
        deviceIDLabel.setName("DeviceIDLabel"); // NOI18N
        labelPanel.add(deviceIDLabel);

        vendorIDLabel.setText("Vendor ID:");
        vendorIDLabel.setName("vendorIDLabel"); // NOI18N
        labelPanel.add(vendorIDLabel);

        pciFunctionLabel.setText("PCI Function:");
        pciFunctionLabel.setName("pciFunctionLabel"); // NOI18N
        labelPanel.add(pciFunctionLabel);

        LDTOLabel.setText("LDTO:");
        labelPanel.add(LDTOLabel);

        maxMTULabel.setText("Max MTU:");
        labelPanel.add(maxMTULabel);

        defaultETOLabel.setText("Default ETO:");
        labelPanel.add(defaultETOLabel);

        maxCDBLengthLabel.setText("Max CDB Length:");
        labelPanel.add(maxCDBLengthLabel);

        subSysDeviceIDLabel.setText("SubSys Device ID:");
        subSysDeviceIDLabel.setName("SubSysDeviceIDLabel"); // NOI18N
        labelPanel.add(subSysDeviceIDLabel);

        subSysVendorIDLabel.setText("SubSys Vendor ID:");
        labelPanel.add(subSysVendorIDLabel);

        pciBusNumberLabel.setText("PCI Bus Number:");
        labelPanel.add(pciBusNumberLabel);

        // Value labels must be added in exactly the same order as the captions above, because the
        // two grids are matched only by row position. A new property needs a label in both panels
        // at the same index. Past 14 rows, both GridLayouts need a larger row count.
        fieldPanel.setLayout(new java.awt.GridLayout(14, 1));

        driverNameField.setText("Solaris Leadville Driver");
        fieldPanel.add(driverNameField);

        driverVersionField.setText("6.10n3");
        driverVersionField.setToolTipText(" ");
        fieldPanel.add(driverVersionField);

        macAddressField.setText("00-00-c9-44-55-66");
        macAddressField.setName("macAddressField"); // NOI18N
        fieldPanel.add(macAddressField);

        permMACAddrField.setText("00-00-c9-44-55-66");
        fieldPanel.add(permMACAddrField);

        deviceIDField.setText("A2 73");
        fieldPanel.add(deviceIDField);

        vendorIDField.setText("Emulex Vendor ID");
        fieldPanel.add(vendorIDField);

        pciFunctionField.setText("4");
        pciFunctionField.setToolTipText(" ");
        pciFunctionField.setName("pciFunctionField"); // NOI18N
        fieldPanel.add(pciFunctionField);

        LDTOField.setText("512");
        fieldPanel.add(LDTOField);

        maxMTUField.setText("1024");
        fieldPanel.add(maxMTUField);

        defaultETOField.setText("30");
        fieldPanel.add(defaultETOField);

        maxCDBLengthField.setText("512");
        fieldPanel.add(maxCDBLengthField);

        subSysDeviceIDField.setText("1004");
        fieldPanel.add(subSysDeviceIDField);

        subSysVendorIDField.setText("B7 A3");
        fieldPanel.add(subSysVendorIDField);

        pciBusNumberField.setText("A3");
        fieldPanel.add(pciBusNumberField);

        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        // Horizontally, the layout is a fixed 22-pixel lead gap, the caption panel fixed at 158
        // pixels, the standard related gap, then the value panel fixed at 469 pixels. A trailing
        // gap of at least 63 takes up any extra width, so both panels keep their widths when the
        // window is resized.
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(22, 22, 22)
                .addComponent(labelPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 158, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(fieldPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 469, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(63, Short.MAX_VALUE))
        );
        // The inner parallel group is created non-resizable, so its height is its preferred
        // height: the larger of fieldPanel's 299 and labelPanel's 100. Both panels may grow to
        // Short.MAX_VALUE, so they are stretched to that common height, which keeps the 14 rows of
        // each grid aligned. The 252-pixel trailing gap grows to take any extra height.
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(26, 26, 26)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(labelPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(fieldPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 299, Short.MAX_VALUE))
                .addContainerGap(252, Short.MAX_VALUE))
        );
        // mainPanel becomes the scrollable view, so a window smaller than its preferred size shows
        // scrollbars instead of clipping the grid.
        jScrollPane1.setViewportView(mainPanel);

        // One GridBag cell with fill BOTH and weight 1.0 in both directions lets the scroll pane
        // take all the space this panel is given.
        java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        add(jScrollPane1, gridBagConstraints1);

    }//GEN-END:initComponents
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel LDTOField;
    private javax.swing.JLabel LDTOLabel;
    private javax.swing.JLabel defaultETOField;
    private javax.swing.JLabel defaultETOLabel;
    private javax.swing.JLabel deviceIDField;
    private javax.swing.JLabel deviceIDLabel;
    private javax.swing.JLabel driverNameField;
    private javax.swing.JLabel driverNameLabel;
    private javax.swing.JLabel driverVersionField;
    private javax.swing.JLabel driverVersionLabel;
    /**
     * Holds the value labels that fillOutForm writes, in the same row order as the captions in
     * labelPanel.
     */
    private javax.swing.JPanel fieldPanel;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JPanel labelPanel;
    private javax.swing.JLabel macAddressField;
    private javax.swing.JLabel macAddressLabel;
    private javax.swing.JPanel mainPanel;
    private javax.swing.JLabel maxCDBLengthField;
    private javax.swing.JLabel maxCDBLengthLabel;
    private javax.swing.JLabel maxMTUField;
    private javax.swing.JLabel maxMTULabel;
    private javax.swing.JLabel pciBusNumberField;
    private javax.swing.JLabel pciBusNumberLabel;
    private javax.swing.JLabel pciFunctionField;
    private javax.swing.JLabel pciFunctionLabel;
    private javax.swing.JLabel permMACAddrField;
    private javax.swing.JLabel permMacAddrLabel;
    private javax.swing.JLabel subSysDeviceIDField;
    private javax.swing.JLabel subSysDeviceIDLabel;
    private javax.swing.JLabel subSysVendorIDField;
    private javax.swing.JLabel subSysVendorIDLabel;
    private javax.swing.JLabel vendorIDField;
    private javax.swing.JLabel vendorIDLabel;
    // End of variables declaration//GEN-END:variables
    
    public void fillOutForm(IscsiPortInfo port) {
        // Keeps the latest port on the panel; the rest of the method only reads from it.
        this.port = port;
        // This empty object is passed to the adapter query and read afterwards. The query fills it
        // in place, and its int return is only a status code.
        HbaAttributes attr = new HbaAttributes();
        
        // Status 0 means success. Any other value sends all eight adapter-level labels to "Not
        // Available".
        int status = rmapi.RmGetAdapterAttributes(port.getProxyAddress(), port.getPortWWN(), attr, false);
        if(status != 0) {
            driverNameField.setText("Not Available");
            driverVersionField.setText("Not Available");
            deviceIDField.setText("Not Available");
            subSysDeviceIDField.setText("Not Available");
            vendorIDField.setText("Not Available");
            subSysVendorIDField.setText("Not Available");
            // The PCI function number comes from the port object, not from attr, yet on this path
            // it is also shown as "Not Available".
            pciFunctionField.setText("Not Available");
            pciBusNumberField.setText("Not Available");
        } else {
            driverNameField.setText(attr.getDriverName());
            driverVersionField.setText(attr.getDriverVersion());
            deviceIDField.setText(Integer.toHexString(attr.getDeviceID()));
            // Left-pads the hex device ID with zeros and keeps the last four characters: 0x273
            // gives "0000273", then "0273". A value wider than four hex digits keeps only its low
            // four, so 0x12345 shows "2345". This replaces the unpadded text set just above.
            String s = "0000" + Integer.toHexString(attr.getDeviceID());
            deviceIDField.setText(s.substring(s.length()-4, s.length()));
            // Same four-digit padding for the subsystem device ID: 0x4 becomes "0004" and 0x1004
            // stays "1004".
            String s2 = "0000" + Integer.toHexString(attr.getSubSysDeviceID());
            subSysDeviceIDField.setText(s2.substring(s2.length()-4, s2.length()));
            // Vendor and subsystem vendor IDs are not padded. A value of 0x1a shows as "1a",
            // whereas a device ID of 0x1a would show as "001a".
            vendorIDField.setText(Integer.toHexString(attr.getVendorSpecificID()));
            subSysVendorIDField.setText(Integer.toHexString(attr.getSubSysVendorID()));
            pciFunctionField.setText(Integer.toString(port.getFunctionNumber()));
            // A bus number of -1 is treated as unknown and shown as "Not Available"; any other
            // value, including 0, is shown in decimal.
            if(attr.getPciBusNumber() == -1) pciBusNumberField.setText("Not Available");
            else pciBusNumberField.setText(Integer.toString(attr.getPciBusNumber()));
        }
        
        HbaPortAttributes portAttr = new HbaPortAttributes();
        
        // The port query runs whatever the adapter query returned, so one group can show values
        // while the other shows "Not Available".
        int status2 = rmapi.RmGetAdapterPortAttributes(port.getProxyAddress(), port.getPortWWN(), portAttr, false);
        if(status2 != 0) {
            macAddressField.setText("Not Available");
            maxMTUField.setText("Not Available");
            LDTOField.setText("Not Available");
            defaultETOField.setText("Not Available");
            maxCDBLengthField.setText("Not Available");
            permMACAddrField.setText("Not Available");
        } else {
            // MAC strings are shown exactly as returned. MTU, LDTO, default ETO and max CDB length
            // are shown in decimal, unlike the hex IDs above.
            macAddressField.setText(portAttr.getMacAddr());
            permMACAddrField.setText(portAttr.getPermMacAddr());
            maxMTUField.setText(Integer.toString(portAttr.getMTU()));
            LDTOField.setText(Integer.toString(portAttr.getLDTO()));
            defaultETOField.setText(Integer.toString(portAttr.getDefaultETO()));
            maxCDBLengthField.setText(Integer.toString(portAttr.getMaxCDBLength()));
        }
    }
    
    /**
     * Port from the latest fillOutForm call; null until the first call.
     */
    IscsiPortInfo port = null;
    HBAnyware hbanyware;
    /**
     * Query interface that fillOutForm uses for both attribute lookups; it must be non-null before
     * that method runs.
     */
    RmStub rmapi;
}
