/*
 * Swing panel that shows one virtual function's MAC address, VLAN ID and transmit rate, plus
 * information about the guest host behind it. Callers pass a VFInfo to fillOutForm, which stores
 * it in vf and runs refresh. refresh fills the top grid from the RmStub virtual-function query.
 * When the HBAnyware tree holds a port whose WWN matches the VF's MAC, it also fills the
 * guest-host panel from three more RmStub queries on that port. A failed query turns the affected
 * labels into "Not Available" rather than throwing, and the constructor builds every widget before
 * any refresh can run.
 */
import java.awt.Cursor;

import javax.swing.GroupLayout;
import javax.swing.tree.DefaultMutableTreeNode;

public class VFInfoTemplate extends javax.swing.JPanel {
    
    /**
     * Creates new form VFInfoTemplate
     */
    public VFInfoTemplate(HBAnyware hbanyware, RmStub rmapi) {
        // initComponents must run before anything touches the label fields, because it is what
        // creates them; refresh would hit null labels otherwise.
        initComponents();
        this.rmapi = rmapi;
        this.hbanyware = hbanyware;
        
        this.defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
        this.waitCursor = new Cursor(Cursor.WAIT_CURSOR);
    }
    
    /**
     * Requires vf to be set, which fillOutForm does; with vf still null the first line throws
     * NullPointerException. A nonzero status from any RmStub call is treated as failure.
     */
    public void refresh() {
        String fieldString;
        String portWWN;
        
        // The MAC comes from vf itself, before any query, so it stays on screen even when the
        // properties lookup fails.
        macAddressField.setText(vf.getVfMac().toString());
        
        // vf is passed as the object that receives the properties; the VLAN ID and rate shown
        // below are read back from it only after a zero status.
        int status = rmapi.RmGetVirtualFunctionProperties(vf.getProxyAddress(), vf.getPfMac(), vf.getVfMac(), vf);
        if (status != 0) {
            // Sets every other field to "Not Available" but leaves guestHostInformationPanel
            // visible or hidden, as the previous refresh left it.
            clearUnknownFields();
            return;
        }
        
        vlanIDField.setText(Integer.toString(vf.getVlanID()));
        transmitRateField.setText(vf.getTransmitRate());

        // The lookup key is the VF's MAC rendered as a WWN string, so guest-host data appears only
        // when the tree holds a port whose WWN matches this VF's MAC.
        portWWN = vf.getVfMac().toWwnString();
        
        DefaultMutableTreeNode portNode = hbanyware.findTreeNodeByPort(portWWN, null, 0);
        
        // When no node matches, the panel is hidden rather than cleared, so its labels keep
        // whatever text they last had.
        if (portNode != null) {
            guestHostInformationPanel.setVisible(true);
            
            // The cast expects the node's user object to be a NicPortInfo; any other type throws
            // ClassCastException.
            NicPortInfo portInfo = (NicPortInfo) portNode.getUserObject();
            
            HostInfo hostInfo = new HostInfo();
            // Server, adapter and port queries all go to the matched port's proxy address and WWN,
            // not to the VF's.
            status = rmapi.RmGetServerAttributes(portInfo.getProxyAddress(),portInfo.getPortWWN(), hostInfo);
            // Check to see if the attrbutes are availabe
            if (status != 0) {
                operatingSystemField.setText("Not Available");
            }           
            else {
                fieldString = hostInfo.getOsVersionString();

                operatingSystemField.setText(fieldString);
            }
            
            HbaAttributes hbaAttributes = new HbaAttributes();
            status = rmapi.RmGetAdapterAttributes(portInfo.getProxyAddress(),portInfo.getPortWWN(), hbaAttributes,false);
            // Check to see if the attributes are availabe
            if (status != 0) {
                // On adapter failure the network fields are marked as well and the method returns,
                // so the port-attribute query below never runs; the OS text set above stays.
                driverNameField.setText("Not Available");
                driverVersionField.setText("Not Available");
                ipV4AddressField.setText("Not Available");
                subnetMaskField.setText("Not Available");
                gatewayAddressField.setText("Not Available");
                return;                
            }           
            else {
                fieldString = hbaAttributes.getDriverName();

                driverNameField.setText(fieldString);

                fieldString = hbaAttributes.getDriverVersion();
                driverVersionField.setText(fieldString);
            }

            HbaPortAttributes portAttrs = new HbaPortAttributes();
            status = rmapi.RmGetAdapterPortAttributes(portInfo.getProxyAddress(), portInfo.getPortWWN(), portAttrs, false);

            if (status == 0) {
                // CIM ports show "Not Available" for IPv4, mask and gateway even when the query
                // succeeds, so portAttrs is read only for non-CIM ports.
                if(portInfo.isCIMPort()){
                    ipV4AddressField.setText("Not Available");
                    subnetMaskField.setText("Not Available");
                    gatewayAddressField.setText("Not Available");
                }else{
                    ipV4AddressField.setText(portAttrs.getIpAddr());
                    subnetMaskField.setText(portAttrs.getSubnetMask());
                    gatewayAddressField.setText(portAttrs.getGatewayAddr());
                }
            }
            else {
                ipV4AddressField.setText("Not Available");
                subnetMaskField.setText("Not Available");
                gatewayAddressField.setText("Not Available");
           }
        }
        else {
            guestHostInformationPanel.setVisible(false);
        }
    }
    
    /**
     * Covers every value field except macAddressField, which refresh has already set from vf
     * before any query.
     */
    private void clearUnknownFields() {
        
        vlanIDField.setText("Not Available"); 
        transmitRateField.setText("Not Available");
        operatingSystemField.setText("Not Available");
        driverNameField.setText("Not Available");
        driverVersionField.setText("Not Available");
        ipV4AddressField.setText("Not Available");
        subnetMaskField.setText("Not Available");
        gatewayAddressField.setText("Not Available"); 
    }
       
    /**
     * Order matters: vf must be stored before refresh, which reads it on its first line.
     */
    public void fillOutForm(VFInfo vf)
    {
        this.vf = vf;

        refresh();
    }
    
    /**
     * Builds the widget tree once: the panel holds a scroll pane, the scroll pane views mainPanel,
     * and mainPanel places vfInfoPanel above guestHostInformationPanel.
     */
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        mainPanel = new javax.swing.JPanel();
        guestHostInformationPanel = new javax.swing.JPanel();
        functionSummaryLabelPanel = new javax.swing.JPanel();
        nicLabel = new javax.swing.JLabel();
        driverNameLabel = new javax.swing.JLabel();
        driverVersionLabel = new javax.swing.JLabel();
        ipV4AddressLabel = new javax.swing.JLabel();
        subnetMaskLabel = new javax.swing.JLabel();
        gatewayAddressLabel = new javax.swing.JLabel();
        functionSummaryFieldPanel = new javax.swing.JPanel();
        operatingSystemField = new javax.swing.JLabel();
        driverNameField = new javax.swing.JLabel();
        driverVersionField = new javax.swing.JLabel();
        ipV4AddressField = new javax.swing.JLabel();
        subnetMaskField = new javax.swing.JLabel();
        gatewayAddressField = new javax.swing.JLabel();
        vfInfoPanel = new javax.swing.JPanel();
        macAddressLabel = new javax.swing.JLabel();
        macAddressField = new javax.swing.JLabel();
        vlanIDLabel = new javax.swing.JLabel();
        vlanIDField = new javax.swing.JLabel();
        transmitRateLabel = new javax.swing.JLabel();
        transmitRateField = new javax.swing.JLabel();

        // This GridBagLayout holds a single cell, the scroll pane added at the end of this method.
        setLayout(new java.awt.GridBagLayout());

        // With a preferred size of 520 by 450, the scroll pane shows scroll bars once the panel
        // gets less room than that.
        mainPanel.setPreferredSize(new java.awt.Dimension(520, 450));

        guestHostInformationPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Guest Host Information"));

        // Both six-row grids are filled in the same order, so row n of the labels captions row n
        // of the values; adding or reordering a row means changing both panels and both row
        // counts.
        functionSummaryLabelPanel.setLayout(new java.awt.GridLayout(6, 1, 0, 5));

        // nicLabel captions the first value row, operatingSystemField.
        nicLabel.setText("Operating System:");
        nicLabel.setName("nicLabel"); 
        functionSummaryLabelPanel.add(nicLabel);

        driverNameLabel.setText("Driver Name:");
        driverNameLabel.setName("driverNameLabel"); 
        functionSummaryLabelPanel.add(driverNameLabel);

        driverVersionLabel.setText("Driver Version:");
        driverVersionLabel.setName("driverVersionLabel"); 
        functionSummaryLabelPanel.add(driverVersionLabel);

        ipV4AddressLabel.setText("IPv4 Address:");
        functionSummaryLabelPanel.add(ipV4AddressLabel);

        subnetMaskLabel.setText("Subnet Mask:");
        functionSummaryLabelPanel.add(subnetMaskLabel);

        gatewayAddressLabel.setText("Gateway Address:");
        functionSummaryLabelPanel.add(gatewayAddressLabel);

        functionSummaryFieldPanel.setLayout(new java.awt.GridLayout(6, 1, 0, 5));

        // Each value label shows this initial text until refresh sets it.
        operatingSystemField.setText("Windows Server 2008 R2 (x64) Service Pack 1");
        functionSummaryFieldPanel.add(operatingSystemField);

        driverNameField.setText("be2nd6x.sys");
        driverNameField.setToolTipText(" ");
        functionSummaryFieldPanel.add(driverNameField);

        driverVersionField.setText("4.1.200.3");
        driverVersionField.setName("driverVersionField"); 
        functionSummaryFieldPanel.add(driverVersionField);

        ipV4AddressField.setText("10.192.80.122");
        functionSummaryFieldPanel.add(ipV4AddressField);

        subnetMaskField.setText("255.255.254.0");
        functionSummaryFieldPanel.add(subnetMaskField);

        gatewayAddressField.setText("10.192.87.254");
        functionSummaryFieldPanel.add(gatewayAddressField);

        // Label column fixed at 145 pixels, then an 18-pixel gap, then the value column, which
        // starts at 320 and takes all extra width.
        GroupLayout guestHostInformationPanelLayout = new GroupLayout(guestHostInformationPanel);
        guestHostInformationPanel.setLayout(guestHostInformationPanelLayout);
        guestHostInformationPanelLayout.setHorizontalGroup(
            guestHostInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(guestHostInformationPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(functionSummaryLabelPanel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(functionSummaryFieldPanel, GroupLayout.DEFAULT_SIZE, 320, Short.MAX_VALUE)
                .addContainerGap())
        );
        // Both columns share one vertical band that grows from 201 pixels, so the two grids
        // stretch equally and their rows stay aligned.
        guestHostInformationPanelLayout.setVerticalGroup(
            guestHostInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, guestHostInformationPanelLayout.createSequentialGroup()
                .addGroup(guestHostInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(functionSummaryFieldPanel, GroupLayout.DEFAULT_SIZE, 201, Short.MAX_VALUE)
                    .addComponent(functionSummaryLabelPanel, GroupLayout.DEFAULT_SIZE, 201, Short.MAX_VALUE))
                .addContainerGap())
        );

        // Three rows of two cells filled row by row, so each label must be added directly before
        // its value.
        vfInfoPanel.setLayout(new java.awt.GridLayout(3, 2));

        macAddressLabel.setText("MAC Address:");
        vfInfoPanel.add(macAddressLabel);

        macAddressField.setText("nn-nn-nn-nn-nn-nn");
        vfInfoPanel.add(macAddressField);

        vlanIDLabel.setText("VLAN ID:");
        vfInfoPanel.add(vlanIDLabel);

        vlanIDField.setText("2");
        vfInfoPanel.add(vlanIDField);

        transmitRateLabel.setText("Transmit Rate:");
        vfInfoPanel.add(transmitRateLabel);

        transmitRateField.setText("100Mbs");
        vfInfoPanel.add(transmitRateField);

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        // vfInfoPanel is fixed at 297 pixels wide, 20 pixels from the left, while the guest panel
        // spans the width between container gaps.
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(guestHostInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
            .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(mainPanelLayout.createSequentialGroup()
                    .addGap(20, 20, 20)
                    .addComponent(vfInfoPanel, GroupLayout.PREFERRED_SIZE, 297, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(226, Short.MAX_VALUE)))
        );
        // vfInfoPanel is pinned to the top at 88 pixels tall; the guest panel is pushed down by a
        // gap of at least 124 pixels and ends 96 pixels above the bottom, which keeps the two
        // apart.
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addContainerGap(124, Short.MAX_VALUE)
                .addComponent(guestHostInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(96, 96, 96))
            .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(mainPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(vfInfoPanel, GroupLayout.PREFERRED_SIZE, 88, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(358, Short.MAX_VALUE)))
        );

        // mainPanel becomes the scrolled view, so its preferred size decides when scrolling
        // starts.
        jScrollPane1.setViewportView(mainPanel);

        // Fill BOTH with weights of 1.0 lets the one cell, and so the scroll pane, take all the
        // space the panel is given.
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(jScrollPane1, gridBagConstraints);
    }
    
    /**
     * Supplies the device tree that refresh searches for the port matching the VF.
     */
    HBAnyware hbanyware;
    
    /**
     * Every device query in refresh goes through this stub; a returned status of zero is read as
     * success.
     */
    RmStub rmapi;

    /**
     * Virtual function currently shown; set by fillOutForm and filled in by the properties query
     * in refresh.
     */
    VFInfo vf;
    
    private Cursor defaultCursor, waitCursor;
    
    private static final int VF_LINK_STATUS_UNKNOWN          = 0x01;
    private static final int VF_LINK_STATUS_UP               = 0x02;
    private static final int VF_LINK_STATUS_DOWN             = 0x06;

    private static final String UP = "Up";
    private static final String DOWN = "Down";
    private static final String UNKNOWN = "Unknown";
   
    private javax.swing.JLabel driverNameField;
    private javax.swing.JLabel driverNameLabel;
    private javax.swing.JLabel driverVersionField;
    private javax.swing.JLabel driverVersionLabel;
    private javax.swing.JPanel functionSummaryFieldPanel;
    private javax.swing.JPanel functionSummaryLabelPanel;
    private javax.swing.JLabel gatewayAddressField;
    private javax.swing.JLabel gatewayAddressLabel;
    private javax.swing.JPanel guestHostInformationPanel;
    private javax.swing.JLabel ipV4AddressField;
    private javax.swing.JLabel ipV4AddressLabel;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel macAddressField;
    private javax.swing.JLabel macAddressLabel;
    private javax.swing.JPanel mainPanel;
    private javax.swing.JLabel nicLabel;
    private javax.swing.JLabel operatingSystemField;
    private javax.swing.JLabel subnetMaskField;
    private javax.swing.JLabel subnetMaskLabel;
    private javax.swing.JLabel transmitRateField;
    private javax.swing.JLabel transmitRateLabel;
    private javax.swing.JPanel vfInfoPanel;
    private javax.swing.JLabel vlanIDField;
    private javax.swing.JLabel vlanIDLabel;
}
