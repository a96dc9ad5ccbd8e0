/*
 * Shows one iSCSI port's link details and lets the user edit its IPv4, IPv6 and VLAN settings and
 * its boot flag, using the remote calls on rmapi. fillOutForm reads the feature list, the port
 * attributes and the NIC configuration into the widgets, and it sets which inputs are enabled. The
 * boot checkbox sends its new value the moment it changes. Apply checks the text fields, writes
 * them into the held IscsiNicConfig and sends that object back. The port and iscsiNicConfig fields
 * are set only by fillOutForm with samePort false, so that load must happen before Apply, the boot
 * checkbox or Advanced is used. The screenUpdateInProgress flag stops the boot handler from
 * sending while fillOutForm sets the checkbox itself.
 */
import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.FocusEvent;

import javax.swing.GroupLayout;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.LayoutStyle;
import javax.swing.text.DefaultCaret;

/**
 * The panel holds all of its widgets as fields, which the constructor, the handlers and
 * fillOutForm share. Throughout, setEnabled(false) goes with a light-gray background and
 * setEnabled(true) goes with white, so a change to one of these calls needs the matching change to
 * the other.
 */
public class IscsiNetworkInfoTemplate extends javax.swing.JPanel {
    
    /** Creates the iSCSI network info panel */
    public IscsiNetworkInfoTemplate(HBAnyware hbanyware, RmStub rmapi) {
        
        // initComponents must run first, because it creates every widget that the lines below
        // dereference.
        initComponents();
        this.rmapi = rmapi;
        this.hbanyware = hbanyware;
        bootEnabledCheckBox.setMnemonic('B');
        // setDocument replaces the field's model with a validating document, so later typing is
        // filtered by that document. The text that initComponents set lived in the old document
        // and is not copied into the new one.
        ipAddressField.setDocument(new IPAddressInputValidator(ipAddressField));
        subnetMaskField.setDocument(new IPAddressInputValidator(subnetMaskField));
        gatewayAddressField.setDocument(new IPAddressInputValidator(gatewayAddressField));
        // The four IPv6 fields get the IPv6 validator, while the three IPv4 fields above get the
        // IPv4 one.
        ipv6LinkLocalAddrField.setDocument(new IPv6AddressInputValidator(ipv6LinkLocalAddrField));
        ipv6RoutableAddrField1.setDocument(new IPv6AddressInputValidator(ipv6RoutableAddrField1));
        ipv6RoutableAddrField2.setDocument(new IPv6AddressInputValidator(ipv6RoutableAddrField2));
        ipv6GatewayAddrField.setDocument(new IPv6AddressInputValidator(ipv6GatewayAddrField));
        // VLAN ID: up to 4 digits, 0..4094; priority: 1 digit, 0..7
        vlanTagField.setDocument(new IntegerInputValidator(vlanTagField,4,0,4094));
        priorityField.setDocument(new IntegerInputValidator(priorityField,1,0,7));
        
        // The flag starts out false, so a user click on the boot checkbox is sent at once. Only
        // fillOutForm raises it, for the time it spends updating the widgets.
        screenUpdateInProgress=false;
        // In read-only mode every input and the Apply button are disabled. fillOutForm repeats
        // this same block each time it loads a port, so the state set here lasts only until the
        // first load.
        if(hbanyware.isReadOnly()){                                         //set buttons, textboxes & comboboxes disable
			bootEnabledCheckBox.setEnabled(false);
			dhcpEnabledCheckbox.setEnabled(false);
			ipAddressField.setEnabled(false);
			subnetMaskField.setEnabled(false);
			gatewayAddressField.setEnabled(false);
			automaticAssignmentCheckbox.setEnabled(false);			
			ipv6LinkLocalAddrField.setEnabled(false);
			ipv6RoutableAddrField1.setEnabled(false);
			ipv6RoutableAddrField2.setEnabled(false);
			ipv6GatewayAddrField.setEnabled(false);
			vlanEnabledCheckbox.setEnabled(false);
			vlanTagField.setEnabled(false);
			priorityField.setEnabled(false);
			ipAddressField.setBackground(Color.LIGHT_GRAY);
			subnetMaskField.setBackground(Color.LIGHT_GRAY);
			gatewayAddressField.setBackground(Color.LIGHT_GRAY);
			ipv6LinkLocalAddrField.setBackground(Color.LIGHT_GRAY);
			ipv6RoutableAddrField1.setBackground(Color.LIGHT_GRAY);
			ipv6RoutableAddrField2.setBackground(Color.LIGHT_GRAY);
			ipv6GatewayAddrField.setBackground(Color.LIGHT_GRAY);			
			vlanTagField.setBackground(Color.LIGHT_GRAY);
			priorityField.setBackground(Color.LIGHT_GRAY);
			applyChangesButton.setEnabled(false);
		}else{
			bootEnabledCheckBox.setEnabled(true);
			dhcpEnabledCheckbox.setEnabled(true);
			ipAddressField.setEnabled(true);
			subnetMaskField.setEnabled(true);
			gatewayAddressField.setEnabled(true);
			automaticAssignmentCheckbox.setEnabled(true);
			ipv6LinkLocalAddrField.setEnabled(true);
			ipv6RoutableAddrField1.setEnabled(true);
			ipv6RoutableAddrField2.setEnabled(true);
			ipv6GatewayAddrField.setEnabled(true);
			vlanEnabledCheckbox.setEnabled(true);
			vlanTagField.setEnabled(true);
			priorityField.setEnabled(true);			
			ipAddressField.setBackground(Color.WHITE);
			subnetMaskField.setBackground(Color.WHITE);
			gatewayAddressField.setBackground(Color.WHITE);
			ipv6LinkLocalAddrField.setBackground(Color.WHITE);
			ipv6RoutableAddrField1.setBackground(Color.WHITE);
			ipv6RoutableAddrField2.setBackground(Color.WHITE);
			ipv6GatewayAddrField.setBackground(Color.WHITE);			
			vlanTagField.setBackground(Color.WHITE);
			priorityField.setBackground(Color.WHITE);
			applyChangesButton.setEnabled(true);
		}// End of Else
    }// End of Function


    /**
     * Closes the Advanced dialog if one has been opened. The dialog field stays null until the
     * Advanced button is first pressed, and it then holds the most recent dialog only.
     */
    public void dialogDispose()
        {
            if(dialog!= null)
                dialog.dispose();
        }
            
    /**
     * Builds the widget tree: a scroll pane fills this panel and wraps mainPanel. mainPanel stacks
     * the port-status panel, the TCP/IP panel (the IPv4, VLAN and IPv6 sub-panels plus Apply) and
     * then the boot checkbox. fillOutForm overwrites the label texts set here. The text-field
     * texts are dropped when the constructor replaces the documents right after this returns.
     */
    private void initComponents() {
        jScrollPane1 = new javax.swing.JScrollPane();
        mainPanel = new javax.swing.JPanel();
        portStatusPanel = new javax.swing.JPanel();
        networkInfoFieldPanel = new javax.swing.JPanel();
        linkStatusLabel = new javax.swing.JLabel();
        linkStatusField = new javax.swing.JLabel();
        minBandwidthLabel = new javax.swing.JLabel();
        minBandwidthField = new javax.swing.JLabel();
        linkSpeedLabel = new javax.swing.JLabel();
        linkSpeedField = new javax.swing.JLabel();
        maxBandwidthLabel = new javax.swing.JLabel();
        maxBandwidthField = new javax.swing.JLabel();
        bootEnabledCheckBox = new javax.swing.JCheckBox();
        TcpIpInfoPanel = new javax.swing.JPanel();
        ipV4MainPanel = new javax.swing.JPanel();
        dhcpEnabledCheckbox = new javax.swing.JCheckBox();
        ipParamPanel = new javax.swing.JPanel();
        ipAddressLabel = new javax.swing.JLabel();
        ipAddressField = new javax.swing.JTextField();
        subnetMaskLabel = new javax.swing.JLabel();
        subnetMaskField = new javax.swing.JTextField();
        gatewayAddressLabel = new javax.swing.JLabel();
        gatewayAddressField = new javax.swing.JTextField();
        advancedButton = new javax.swing.JButton();
        vlanMainPanel = new javax.swing.JPanel();
        vlanEnabledCheckbox = new javax.swing.JCheckBox();
        vlanPanel = new javax.swing.JPanel();
        vlanTagLabel = new javax.swing.JLabel();
        vlanTagField = new javax.swing.JTextField();
        priorityTabLabel = new javax.swing.JLabel();
        priorityField = new javax.swing.JTextField();
        ipV6MainPanel = new javax.swing.JPanel();
        automaticAssignmentCheckbox = new javax.swing.JCheckBox();
        ipv6LabelPanel = new javax.swing.JPanel();
        ipv6LinkLocalAddrLabel = new javax.swing.JLabel();
        ipv6RoutableAddrLabel1 = new javax.swing.JLabel();
        ipv6RoutableAddrLabel2 = new javax.swing.JLabel();
        ipv6GatewayAddrLabel = new javax.swing.JLabel();
        ipv6FieldPanel = new javax.swing.JPanel();
        ipv6LinkLocalAddrField = new javax.swing.JTextField();
        ipv6RoutableAddrField1 = new javax.swing.JTextField();
        ipv6RoutableAddrField2 = new javax.swing.JTextField();
        ipv6GatewayAddrField = new javax.swing.JTextField();
        applyChangesButton = new javax.swing.JButton();

        setLayout(new java.awt.GridBagLayout());

        // The scroll pane measures this preferred size, so scroll bars appear once the panel is
        // given less than 630 by 570 pixels.
        mainPanel.setPreferredSize(new java.awt.Dimension(630, 570));
        portStatusPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Network Info"));
        portStatusPanel.setMaximumSize(new java.awt.Dimension(457, 119));
        portStatusPanel.setPreferredSize(new java.awt.Dimension(457, 119));
        // GridLayout fills its cells row by row in the order of the add calls. The four pairs
        // therefore land as Link Status, value, Min. Bandwidth, value on the first row and Port
        // Speed, value, Max. Bandwidth, value on the second. Reordering the adds moves the cells.
        networkInfoFieldPanel.setLayout(new java.awt.GridLayout(2, 4));

        linkStatusLabel.setText("Link Status:");
        linkStatusLabel.setName("linkStatusLabel");
        networkInfoFieldPanel.add(linkStatusLabel);

        linkStatusField.setText("Up");
        linkStatusField.setName("linkStatusField");
        networkInfoFieldPanel.add(linkStatusField);

        minBandwidthLabel.setText("Min. Bandwidth:");
        networkInfoFieldPanel.add(minBandwidthLabel);

        minBandwidthField.setText("100 Mbit/sec");
        networkInfoFieldPanel.add(minBandwidthField);
        minBandwidthField.getAccessibleContext().setAccessibleName("100 Mbit/sec");

        linkSpeedLabel.setText("Port Speed:");
        linkSpeedLabel.setName("linkSpeedLabel");
        networkInfoFieldPanel.add(linkSpeedLabel);

        linkSpeedField.setText("10 Gbit/sec");
        linkSpeedField.setName("linkSpeedField");
        networkInfoFieldPanel.add(linkSpeedField);

        maxBandwidthLabel.setText("Max. Bandwidth:");
        networkInfoFieldPanel.add(maxBandwidthLabel);

        maxBandwidthField.setText("2 Gbit/sec");
        networkInfoFieldPanel.add(maxBandwidthField);

        GroupLayout portStatusPanelLayout = new GroupLayout(portStatusPanel);
        portStatusPanel.setLayout(portStatusPanelLayout);
        // The grid sits 22 pixels from the left edge at a fixed width of 512 and a fixed height of
        // 53. Any extra width goes to the trailing container gap.
        portStatusPanelLayout.setHorizontalGroup(
            portStatusPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(portStatusPanelLayout.createSequentialGroup()
                .addGap(22, 22, 22)
                .addComponent(networkInfoFieldPanel, GroupLayout.PREFERRED_SIZE, 512, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        portStatusPanelLayout.setVerticalGroup(
            portStatusPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(networkInfoFieldPanel, GroupLayout.PREFERRED_SIZE, 53, GroupLayout.PREFERRED_SIZE)
        );

        bootEnabledCheckBox.setText("Enable iSCSI Boot");
        // This checkbox uses an ItemListener, which fires when setSelected changes the state in
        // code as well as on a click. That is why fillOutForm raises screenUpdateInProgress around
        // its own setSelected call.
        bootEnabledCheckBox.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                bootEnabledCheckBoxItemStateChanged(evt);
            }
        });

        TcpIpInfoPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("TCP/IP Information"));
        ipV4MainPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("IPv4 Address"));
        dhcpEnabledCheckbox.setMnemonic('D');
        dhcpEnabledCheckbox.setText("DHCP Enabled");
        // The DHCP, VLAN and IPv6 checkboxes use ActionListeners, which fire on user clicks but
        // not on setSelected. fillOutForm therefore has to apply their enable and gray effects
        // itself after loading the values.
        dhcpEnabledCheckbox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dhcpEnabledCheckboxActionPerformed(evt);
            }
        });

        // Three rows of two cells each: the label goes in the left cell and the field in the
        // right, in the order they are added below.
        ipParamPanel.setLayout(new java.awt.GridLayout(3, 2));

        ipAddressLabel.setText("IP Address:");
        ipParamPanel.add(ipAddressLabel);

        ipAddressField.setText("10.192.80.12");
        ipParamPanel.add(ipAddressField);

        subnetMaskLabel.setText("Subnet Mask:");
        ipParamPanel.add(subnetMaskLabel);

        subnetMaskField.setText("255.255.255.0");
        ipParamPanel.add(subnetMaskField);

        gatewayAddressLabel.setText("Gateway Address:");
        ipParamPanel.add(gatewayAddressLabel);

        gatewayAddressField.setText("203.0.113.67");
        ipParamPanel.add(gatewayAddressField);

        advancedButton.setMnemonic('A');
        advancedButton.setText("Advanced...");
        // Opens the modal Advanced TCP/IP dialog for the current port.
        advancedButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                advancedButtonActionPerformed(evt);
            }
        });

        GroupLayout ipV4MainPanelLayout = new GroupLayout(ipV4MainPanel);
        ipV4MainPanel.setLayout(ipV4MainPanelLayout);
        ipV4MainPanelLayout.setHorizontalGroup(
            ipV4MainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(ipV4MainPanelLayout.createSequentialGroup()
                .addGroup(ipV4MainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(ipV4MainPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(dhcpEnabledCheckbox, GroupLayout.PREFERRED_SIZE, 152, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(advancedButton, GroupLayout.DEFAULT_SIZE, 106, Short.MAX_VALUE))
                    .addGroup(ipV4MainPanelLayout.createSequentialGroup()
                        .addGap(24, 24, 24)
                        .addComponent(ipParamPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addContainerGap())
        );
        // Baseline alignment keeps the DHCP checkbox text and the Advanced button text on one
        // line. The address grid is held at its preferred height, with at least 27 pixels of space
        // below it.
        ipV4MainPanelLayout.setVerticalGroup(
            ipV4MainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(ipV4MainPanelLayout.createSequentialGroup()
                .addGroup(ipV4MainPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(dhcpEnabledCheckbox)
                    .addComponent(advancedButton))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(ipParamPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(27, Short.MAX_VALUE))
        );
        vlanMainPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("VLAN"));
        vlanEnabledCheckbox.setMnemonic('V');
        vlanEnabledCheckbox.setText("VLAN Enabled");
        vlanEnabledCheckbox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                vlanEnabledCheckboxActionPerformed(evt);
            }
        });

        // Two rows of label and field, with 5-pixel gaps between cells.
        vlanPanel.setLayout(new java.awt.GridLayout(2, 2, 5, 5));

        vlanTagLabel.setText("VLAN ID:");
        vlanPanel.add(vlanTagLabel);
        
        vlanTagField.setText("4095");
        vlanPanel.add(vlanTagField);

        priorityTabLabel.setText("VLAN Priority:");
        vlanPanel.add(priorityTabLabel);

        priorityField.setText("7");
        vlanPanel.add(priorityField);

        GroupLayout vlanMainPanelLayout = new GroupLayout(vlanMainPanel);
        vlanMainPanel.setLayout(vlanMainPanelLayout);
        vlanMainPanelLayout.setHorizontalGroup(
            vlanMainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, vlanMainPanelLayout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(vlanMainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(vlanMainPanelLayout.createSequentialGroup()
                        .addGap(11, 11, 11)
                        .addComponent(vlanPanel, GroupLayout.PREFERRED_SIZE, 179, GroupLayout.PREFERRED_SIZE))
                    .addComponent(vlanEnabledCheckbox))
                .addContainerGap())
        );
        vlanMainPanelLayout.setVerticalGroup(
            vlanMainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(vlanMainPanelLayout.createSequentialGroup()
                .addComponent(vlanEnabledCheckbox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(vlanPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(25, Short.MAX_VALUE))
        );
        ipV6MainPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("IPv6 Address"));
        automaticAssignmentCheckbox.setText("Automatic Assignment");
        automaticAssignmentCheckbox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                automaticAssignmentCheckboxActionPerformed(evt);
            }
        });

        // Labels and fields are two separate one-column grids placed side by side. Each label
        // lines up with its field only because both grids add their items in the same order. In
        // the vertical group the label grid, at height 93, is pushed against the bottom of the
        // field grid, at height 97, by a flexible gap.
        ipv6LabelPanel.setLayout(new java.awt.GridLayout(4, 1));

        ipv6LinkLocalAddrLabel.setText("Link Local Address:");
        ipv6LabelPanel.add(ipv6LinkLocalAddrLabel);

        ipv6RoutableAddrLabel1.setText("Routable Address 1:");
        ipv6LabelPanel.add(ipv6RoutableAddrLabel1);

        ipv6RoutableAddrLabel2.setText("Routable Address 2:");
        ipv6LabelPanel.add(ipv6RoutableAddrLabel2);

        ipv6GatewayAddrLabel.setText("Gateway Address:");
        ipv6LabelPanel.add(ipv6GatewayAddrLabel);

        ipv6FieldPanel.setLayout(new java.awt.GridLayout(4, 1));

        ipv6LinkLocalAddrField.setText("fea0:0:abcd:ffff:0000:00c9");
        ipv6FieldPanel.add(ipv6LinkLocalAddrField);

        ipv6RoutableAddrField1.setText("fea0:0:abcd:ffff:0000:00c9");
        ipv6RoutableAddrField1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ipv6RoutableAddrField1ActionPerformed(evt);
            }
        });

        ipv6FieldPanel.add(ipv6RoutableAddrField1);

        ipv6RoutableAddrField2.setText("fea0:0:abcd:ffff:0000:00c9");
        ipv6FieldPanel.add(ipv6RoutableAddrField2);

        ipv6GatewayAddrField.setText("fea0:0:abcd:ffff:0000:00c9");
        ipv6FieldPanel.add(ipv6GatewayAddrField);

        GroupLayout ipV6MainPanelLayout = new GroupLayout(ipV6MainPanel);
        ipV6MainPanel.setLayout(ipV6MainPanelLayout);
        ipV6MainPanelLayout.setHorizontalGroup(
            ipV6MainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, ipV6MainPanelLayout.createSequentialGroup()
                .addContainerGap(14, Short.MAX_VALUE)
                .addGroup(ipV6MainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(automaticAssignmentCheckbox, GroupLayout.PREFERRED_SIZE, 198, GroupLayout.PREFERRED_SIZE)
                    .addGroup(ipV6MainPanelLayout.createSequentialGroup()
                        .addGap(12, 12, 12)
                        .addComponent(ipv6LabelPanel, GroupLayout.PREFERRED_SIZE, 139, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(ipv6FieldPanel, GroupLayout.PREFERRED_SIZE, 355, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        ipV6MainPanelLayout.setVerticalGroup(
            ipV6MainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(ipV6MainPanelLayout.createSequentialGroup()
                .addComponent(automaticAssignmentCheckbox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(ipV6MainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(ipv6FieldPanel, GroupLayout.PREFERRED_SIZE, 97, GroupLayout.PREFERRED_SIZE)
                    .addGroup(ipV6MainPanelLayout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(ipv6LabelPanel, GroupLayout.PREFERRED_SIZE, 93, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // Apply sends the whole TCP/IP configuration in one call. The boot checkbox is not part of
        // it and is sent separately.
        applyChangesButton.setText("Apply");
        applyChangesButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                applyChangesButtonActionPerformed(evt);
            }
        });

        GroupLayout TcpIpInfoPanelLayout = new GroupLayout(TcpIpInfoPanel);
        TcpIpInfoPanel.setLayout(TcpIpInfoPanelLayout);
        TcpIpInfoPanelLayout.setHorizontalGroup(
            TcpIpInfoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(TcpIpInfoPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(TcpIpInfoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(TcpIpInfoPanelLayout.createSequentialGroup()
                        .addComponent(ipV4MainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(vlanMainPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addComponent(ipV6MainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(GroupLayout.Alignment.TRAILING, TcpIpInfoPanelLayout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(applyChangesButton, GroupLayout.PREFERRED_SIZE, 66, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // The parallel group built with resizable false stretches the IPv4 and VLAN panels to one
        // common height, the larger of their preferred heights, so their borders line up.
        TcpIpInfoPanelLayout.setVerticalGroup(
            TcpIpInfoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(TcpIpInfoPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(TcpIpInfoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(ipV4MainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(vlanMainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 14, Short.MAX_VALUE)
                .addComponent(ipV6MainPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(applyChangesButton)
                .addGap(20, 20, 20))
        );
        // Horizontally the three stacked parts share one non-resizable column. The boot checkbox
        // is fixed at 168 pixels wide and the port-status panel is at least 580 pixels wide.
        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(bootEnabledCheckBox, GroupLayout.PREFERRED_SIZE, 168, GroupLayout.PREFERRED_SIZE)
                    .addComponent(portStatusPanel, GroupLayout.DEFAULT_SIZE, 580, Short.MAX_VALUE)
                    .addComponent(TcpIpInfoPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(0, 43, Short.MAX_VALUE))
        );
        // From the top: a 21-pixel gap, the port-status panel held at 78 pixels high, the TCP/IP
        // panel, and then the boot checkbox with a 2-pixel gap under it.
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(21, 21, 21)
                .addComponent(portStatusPanel, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(TcpIpInfoPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(bootEnabledCheckBox)
                .addGap(2, 2, 2))
        );
        jScrollPane1.setViewportView(mainPanel);

        // fill BOTH with weights of 1.0 lets the scroll pane take all of this panel's space
        // whenever it is resized.
        java.awt.GridBagConstraints gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 0;
        gridBagConstraints2.gridy = 0;
        gridBagConstraints2.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints2.weightx = 1.0;
        gridBagConstraints2.weighty = 1.0;
        add(jScrollPane1, gridBagConstraints2);

    }//GEN-END:initComponents

    /**
     * Reads the checkbox after the click. For example, ticking it in a writable session enables
     * and whitens both fields. Unticking it grays them, but Apply still parses their values and
     * stores them.
     */
    private void vlanEnabledCheckboxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_vlanEnabledCheckboxActionPerformed


        if (vlanEnabledCheckbox.isSelected() && !hbanyware.isReadOnly()) {
            vlanTagField.setEnabled(true);
            priorityField.setEnabled(true);
			vlanTagField.setBackground(Color.WHITE);
			priorityField.setBackground(Color.WHITE);
        } else {
            vlanTagField.setEnabled(false);
            priorityField.setEnabled(false);
			vlanTagField.setBackground(Color.LIGHT_GRAY);
			priorityField.setBackground(Color.LIGHT_GRAY);
        }
    }//GEN-LAST:event_vlanEnabledCheckboxActionPerformed
    
    /**
     * Three cases: DHCP ticked disables the static IPv4 fields. Unticked in a writable session
     * enables them. Unticked in read-only mode keeps them disabled.
     */
    private void dhcpEnabledCheckboxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_dhcpEnabledCheckboxActionPerformed

        if (dhcpEnabledCheckbox.isSelected()) {
            ipAddressField.setEnabled(false);
            subnetMaskField.setEnabled(false);
            gatewayAddressField.setEnabled(false);
		ipAddressField.setBackground(Color.LIGHT_GRAY);
		subnetMaskField.setBackground(Color.LIGHT_GRAY);
		gatewayAddressField.setBackground(Color.LIGHT_GRAY);
        } else if(!hbanyware.isReadOnly()) {
            ipAddressField.setEnabled(true);
            subnetMaskField.setEnabled(true);
            gatewayAddressField.setEnabled(true);
			ipAddressField.setBackground(Color.WHITE);
			subnetMaskField.setBackground(Color.WHITE);
			gatewayAddressField.setBackground(Color.WHITE);
        }
        else{
			ipAddressField.setEnabled(false);
            subnetMaskField.setEnabled(false);
            gatewayAddressField.setEnabled(false);
			ipAddressField.setBackground(Color.LIGHT_GRAY);
			subnetMaskField.setBackground(Color.LIGHT_GRAY);
			gatewayAddressField.setBackground(Color.LIGHT_GRAY);
		}
    }//GEN-LAST:event_dhcpEnabledCheckboxActionPerformed
    
    /**
     * The JDialog is modal and owned by hbanyware, so show() does not return until the dialog
     * closes. A new dialog and a new config panel are built on each press. The panel receives this
     * panel, the port field and rmapi, so fillOutForm must already have set the port.
     */
    private void advancedButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_advancedButtonActionPerformed
       
		dialog = new JDialog(hbanyware,"Advanced TCP/IP Configuration",true);
		IscsiAdvancedTcpConfigDialog aP = new IscsiAdvancedTcpConfigDialog(hbanyware,this,port,rmapi);
		// "First" is the value of BorderLayout's PAGE_START constraint, which the content pane's
		// layout takes. setLocationRelativeTo(null) centers the packed dialog on the screen.
		dialog.getContentPane().add(aP, "First");
		dialog.setResizable(false);
		dialog.pack();
		dialog.setLocationRelativeTo(null); 
		dialog.show();
    }//GEN-LAST:event_advancedButtonActionPerformed
     
    /**
    *	Handler for Boot Enable & Disable
    */ 
    
    private void bootEnabledCheckBoxItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_bootEnabledCheckBoxItemStateChanged
        
        // Every rmapi call in this class treats 0 as success and any other value as failure.
        int status = 0;
        GenericInt bootValue;
        
	// When fillOutForm is setting the checkbox from the port attributes, the change only mirrors
	// the adapter's state, so nothing is sent.
	if(!screenUpdateInProgress)
	{	
        	// 2 = boot enabled, 1 = boot disabled
        	if(bootEnabledCheckBox.isSelected())
            		bootValue = new GenericInt(2);
        	else
            		bootValue = new GenericInt(1);   
            
        	// The wait cursor covers the remote call, which runs on the event thread and blocks
        	// the UI until it returns.
        	this.setCursor(waitCursor);
        	status = rmapi.RmIscsiSetPortBootEnable(port.getProxyAddress(), port.getMac(), bootValue);  
        	this.setCursor(defaultCursor);

        	// The failure message is chosen from the checkbox's current state, which is the value
        	// that was just requested. The checkbox itself is left as the user set it.
        	if(status != 0)
        	{
            		if(!bootEnabledCheckBox.isSelected())
                		JOptionPane.showMessageDialog(this, ISCSI_ADAPTER_BOOT_DISABLE_SET_FAILED, 
                                  		"Setting Boot Disable", JOptionPane.ERROR_MESSAGE);
            		else
                		JOptionPane.showMessageDialog(this, ISCSI_ADAPTER_BOOT_ENABLE_SET_FAILED, 
                                  		"Setting Boot Enable", JOptionPane.ERROR_MESSAGE);
        	}
	} //screenUpdateInProgress check

    }//GEN-LAST:event_bootEnabledCheckBoxItemStateChanged
    
    /***
    * Handler for the IPv6 Automatic Assignment Check Box
    */
	
    private void automaticAssignmentCheckboxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_automaticAssignmentCheckboxActionPerformed

        // If the box is unticked in read-only mode, neither branch runs and the four IPv6 fields
        // keep their current enabled state and color.
        if (automaticAssignmentCheckbox.isSelected()) {            
            ipv6LinkLocalAddrField.setEnabled(false);
            ipv6RoutableAddrField1.setEnabled(false);
            ipv6RoutableAddrField2.setEnabled(false);
            ipv6GatewayAddrField.setEnabled(false);
		ipv6LinkLocalAddrField.setBackground(Color.LIGHT_GRAY);
		ipv6RoutableAddrField1.setBackground(Color.LIGHT_GRAY);
		ipv6RoutableAddrField2.setBackground(Color.LIGHT_GRAY);
		ipv6GatewayAddrField.setBackground(Color.LIGHT_GRAY);
        } else if(!hbanyware.isReadOnly()) {            
            ipv6LinkLocalAddrField.setEnabled(true);
            ipv6RoutableAddrField1.setEnabled(true);
            ipv6RoutableAddrField2.setEnabled(true);
            ipv6GatewayAddrField.setEnabled(true);
		ipv6LinkLocalAddrField.setBackground(Color.WHITE);
		ipv6RoutableAddrField1.setBackground(Color.WHITE);
		ipv6RoutableAddrField2.setBackground(Color.WHITE);
		ipv6GatewayAddrField.setBackground(Color.WHITE);
        }
    }//GEN-LAST:event_automaticAssignmentCheckboxActionPerformed
    
    /**
     * Works in three stages: check the text fields, copy them into iscsiNicConfig, then send that
     * object. The wait cursor is set on entry, so every early return resets it before showing its
     * message. Both iscsiNicConfig and the port field come from the last fillOutForm with samePort
     * false, so a port must have been loaded before Apply is pressed.
     */
    private void applyChangesButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_applyChangesButtonActionPerformed
        
        int status = 0;
        this.setCursor(this.waitCursor);
        
        // The three static IPv4 fields are checked only when DHCP is unticked.
        if (!dhcpEnabledCheckbox.isSelected()){
	   		if (!Support.isValidIPAddressString(ipAddressField.getText()))
	   		{
				this.setCursor(this.defaultCursor);
				JOptionPane.showMessageDialog(this, IP_ADDRESS + ERROR_STRING_BAD_IP_ADDRESS, 
                               SET_ERROR_DIALOG_TITLE, JOptionPane.ERROR_MESSAGE);
		   		return;
	   		}
	   		if (!Support.isValidIPAddressString(subnetMaskField.getText()))
	   		{
				this.setCursor(this.defaultCursor);
				JOptionPane.showMessageDialog(this, SUBNET_MASK + ERROR_STRING_BAD_IP_ADDRESS, 
                               SET_ERROR_DIALOG_TITLE, JOptionPane.ERROR_MESSAGE);
				return;
			}
			if ((gatewayAddressField.getText().length() != 0) &&
					(!Support.isValidIPAddressString(gatewayAddressField.getText())))
			{
				this.setCursor(this.defaultCursor);
				JOptionPane.showMessageDialog(this, DEFAULT_GATEWAY + ERROR_STRING_BAD_IP_ADDRESS, 
                               SET_ERROR_DIALOG_TITLE, JOptionPane.ERROR_MESSAGE);
				return;
			}
		} 
		// IPv6 is checked only when the loaded configuration reports IPv6 and automatic assignment
		// is unticked. All four fields must then hold a valid address, including the gateway,
		// unlike the IPv4 gateway, which may be blank.
		if ((iscsiNicConfig.isIpv6Available()) && (!automaticAssignmentCheckbox.isSelected())){
	   		if (!Support.isValidIpv6AddressString(ipv6LinkLocalAddrField.getText()))
	   		{
				this.setCursor(this.defaultCursor);
				JOptionPane.showMessageDialog(this, LINK_LOCAL + ERROR_STRING_BAD_IPV6_ADDRESS, 
                               SET_ERROR_DIALOG_TITLE, JOptionPane.ERROR_MESSAGE);
		   		return;
	   		}
	   		if (!Support.isValidIpv6AddressString(ipv6RoutableAddrField1.getText()))
	   		{
				this.setCursor(this.defaultCursor);
				JOptionPane.showMessageDialog(this, ROUTABLE_ADDR_1+ ERROR_STRING_BAD_IPV6_ADDRESS, 
                               SET_ERROR_DIALOG_TITLE, JOptionPane.ERROR_MESSAGE);
		   		return;
	   		}
	   		if (!Support.isValidIpv6AddressString(ipv6RoutableAddrField2.getText()))
	   		{
				this.setCursor(this.defaultCursor);
				JOptionPane.showMessageDialog(this, ROUTABLE_ADDR_2 + ERROR_STRING_BAD_IPV6_ADDRESS, 
                               SET_ERROR_DIALOG_TITLE, JOptionPane.ERROR_MESSAGE);
		   		return;
	   		}
	   		if (!Support.isValidIpv6AddressString(ipv6GatewayAddrField.getText()))
	   		{
				this.setCursor(this.defaultCursor);
				JOptionPane.showMessageDialog(this, GATEWAY_ADDR + ERROR_STRING_BAD_IPV6_ADDRESS, 
                               SET_ERROR_DIALOG_TITLE, JOptionPane.ERROR_MESSAGE);
				return;
			}
	  	}// IPv6AddrCheck
        // From here iscsiNicConfig is changed in place, and nothing reaches the adapter until
        // RmSetIscsiNicConfig. A return below therefore leaves the values already copied changed
        // in the object only, and they remain there for the next Apply unless a new port load
        // replaces the object.
        iscsiNicConfig.getIpv4Address().setIpAddress(ipAddressField.getText());
        iscsiNicConfig.getSubnetMask().setIpAddress(subnetMaskField.getText());
        if (gatewayAddressField.getText().length() == 0)
            iscsiNicConfig.getIpv4DefaultGateway().setIpAddress("0.0.0.0");
	else			
			iscsiNicConfig.getIpv4DefaultGateway().setIpAddress(gatewayAddressField.getText());
		
        if (iscsiNicConfig.isIpv6Available())
		{
            if(!automaticAssignmentCheckbox.isSelected())
			{
                iscsiNicConfig.setIpv6AutoAssign(false);
				// setIpv6Addr reports a rejected string by returning false, which gives a second
				// check after isValidIpv6AddressString. By this point the IPv4 values are already
				// stored in the object.
				if (!iscsiNicConfig.getIpv6LinkLocalAddress().setIpv6Addr(ipv6LinkLocalAddrField.getText())){
					this.setCursor(this.defaultCursor);
					JOptionPane.showMessageDialog(this, LINK_LOCAL + ERROR_STRING_BAD_IPV6_ADDRESS, 
                                  SET_ERROR_DIALOG_TITLE, JOptionPane.ERROR_MESSAGE);
		   			return;
	   			}
				if (!iscsiNicConfig.getIpv6RoutableAddress1().setIpv6Addr(ipv6RoutableAddrField1.getText())){
					this.setCursor(this.defaultCursor);
					JOptionPane.showMessageDialog(this, ROUTABLE_ADDR_1 + ERROR_STRING_BAD_IPV6_ADDRESS, 
                                  SET_ERROR_DIALOG_TITLE, JOptionPane.ERROR_MESSAGE);
		   			return;
	   			}	
				if (!iscsiNicConfig.getIpv6RoutableAddress2().setIpv6Addr(ipv6RoutableAddrField2.getText())){
					this.setCursor(this.defaultCursor);
					JOptionPane.showMessageDialog(this, ROUTABLE_ADDR_2 + ERROR_STRING_BAD_IPV6_ADDRESS, 
                                  SET_ERROR_DIALOG_TITLE, JOptionPane.ERROR_MESSAGE);
		   			return;
	   			}	
				if (!iscsiNicConfig.getIpv6Gateway().setIpv6Addr(ipv6GatewayAddrField.getText())){
					this.setCursor(this.defaultCursor);
					JOptionPane.showMessageDialog(this, GATEWAY_ADDR + ERROR_STRING_BAD_IPV6_ADDRESS, 
                                  SET_ERROR_DIALOG_TITLE, JOptionPane.ERROR_MESSAGE);		   			
					return;
	   			}	
			}
            else
                iscsiNicConfig.setIpv6AutoAssign(true);
        }

        // The VLAN ID and priority are stored whether or not VLAN is enabled, except that an empty
        // field keeps the loaded value while VLAN is off. The validators limit them to 0..4094 and 0..7.
        try {
        // The ID is parsed and stored before the priority. With VLAN off, an ID of 100 and a blank
        // priority, the object keeps 100 as its ID, and the priority's parse failure is ignored.
        iscsiNicConfig.setVLANID(Integer.parseInt(vlanTagField.getText()));
	iscsiNicConfig.setPriority(Byte.parseByte(priorityField.getText()));
        } catch (NumberFormatException e) {
            if (vlanEnabledCheckbox.isSelected()) {
                this.setCursor(this.defaultCursor);
                JOptionPane.showMessageDialog(this, "VLAN ID and VLAN Priority fields must contain a number", 
                               SET_ERROR_DIALOG_TITLE, JOptionPane.ERROR_MESSAGE);
                return;
            }
        }
        // The DHCP and VLAN flags are stored last, after every check has passed.
        iscsiNicConfig.setDHCPEnabled(dhcpEnabledCheckbox.isSelected());
        iscsiNicConfig.setVLANEnabled(vlanEnabledCheckbox.isSelected());
	
	// The target adapter port is identified by the port's proxy address and MAC.
	status = rmapi.RmSetIscsiNicConfig(port.getProxyAddress(), port.getMac(), iscsiNicConfig);
        
        if(status != 0)
        {        
		String msg = "";
		// Only a few status values get their own text. For example, 121 with VLAN enabled shows
		// DHCP_ASSIGN_ERROR followed by VLAN_ENABLED. 21 appends the text from
		// Error.hbaErrorToString. 106 and 445 share IP_ALL_ZERO. Any other nonzero value shows
		// GENERAL_ERROR.
		switch (status)
		{
		case 121:
			msg = DHCP_ASSIGN_ERROR;
			if(iscsiNicConfig.isVLANEnabled())
				msg += VLAN_ENABLED;
			break;
		case 4:										
			msg = NETWORK_CONFIG_UNCHANGED;
			break;
		case 21:
			msg = "Unable to write configuration changes.\n"
			+ Error.hbaErrorToString(status, null);
			break;
		case 106:
		case 445:
			msg = IP_ALL_ZERO;
			break;
		default:
			msg = GENERAL_ERROR;
			break;
		}
			// The cursor is restored before the modal message appears, and the reset after this
			// block covers the success path.
			this.setCursor(this.defaultCursor);
            JOptionPane.showMessageDialog(this, msg, 
                                  SET_ERROR_DIALOG_TITLE, JOptionPane.ERROR_MESSAGE);
        }
        this.setCursor(this.defaultCursor);
    }//GEN-LAST:event_applyChangesButtonActionPerformed
    
	private void ipv6RoutableAddrField1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_ipv6RoutableAddrField1ActionPerformed
	}
	//GEN-LAST:event_ipv6RoutableAddrField1ActionPerformed

	private void resolveApplyButton(){
	}
    
	/**
	 * Loads a port into the form. With samePort true it only refreshes: link data and enablement
	 * are read again, but the port field, the boot checkbox and the NIC configuration are left
	 * alone, so text typed in the fields stays. The remote calls here use the port argument, which
	 * shadows the field, while the Apply, boot and Advanced handlers read the field.
	 */
	public void fillOutForm(IscsiPortInfo port, boolean samePort){		
		
		HbaPortAttributes pAtts = new HbaPortAttributes();
                
        if (!samePort)
		this.port = port;
        
	// Raised before any setSelected on the boot checkbox, so that its item listener does not send
	// a boot change back to the adapter.
	screenUpdateInProgress = true;			

	// Resets enablement from the read-only flag first. The blocks below then disable or re-enable
	// individual fields according to the loaded values.
	if(hbanyware.isReadOnly()){
		bootEnabledCheckBox.setEnabled(false);
		dhcpEnabledCheckbox.setEnabled(false);
		ipAddressField.setEnabled(false);
		subnetMaskField.setEnabled(false);
		gatewayAddressField.setEnabled(false);
		automaticAssignmentCheckbox.setEnabled(false);
		ipv6LinkLocalAddrField.setEnabled(false);
		ipv6RoutableAddrField1.setEnabled(false);
		ipv6RoutableAddrField2.setEnabled(false);
		ipv6GatewayAddrField.setEnabled(false);
		vlanEnabledCheckbox.setEnabled(false);
		vlanTagField.setEnabled(false);
		priorityField.setEnabled(false);
		
		ipAddressField.setBackground(Color.LIGHT_GRAY);
		subnetMaskField.setBackground(Color.LIGHT_GRAY);
		gatewayAddressField.setBackground(Color.LIGHT_GRAY);
		ipv6LinkLocalAddrField.setBackground(Color.LIGHT_GRAY);
		ipv6RoutableAddrField1.setBackground(Color.LIGHT_GRAY);
		ipv6RoutableAddrField2.setBackground(Color.LIGHT_GRAY);
		ipv6GatewayAddrField.setBackground(Color.LIGHT_GRAY);			
		vlanTagField.setBackground(Color.LIGHT_GRAY);
		priorityField.setBackground(Color.LIGHT_GRAY);
	applyChangesButton.setEnabled(false);
	}
	else{
		bootEnabledCheckBox.setEnabled(true);
		dhcpEnabledCheckbox.setEnabled(true);
		ipAddressField.setEnabled(true);
		subnetMaskField.setEnabled(true);
		gatewayAddressField.setEnabled(true);
		automaticAssignmentCheckbox.setEnabled(true);
		ipv6LinkLocalAddrField.setEnabled(true);
		ipv6RoutableAddrField1.setEnabled(true);
		ipv6RoutableAddrField2.setEnabled(true);
		ipv6GatewayAddrField.setEnabled(true);
		vlanEnabledCheckbox.setEnabled(true);
		vlanTagField.setEnabled(true);
		priorityField.setEnabled(true);
		
		ipAddressField.setBackground(Color.WHITE);
		subnetMaskField.setBackground(Color.WHITE);
		gatewayAddressField.setBackground(Color.WHITE);
		ipv6LinkLocalAddrField.setBackground(Color.WHITE);
		ipv6RoutableAddrField1.setBackground(Color.WHITE);
		ipv6RoutableAddrField2.setBackground(Color.WHITE);
		ipv6GatewayAddrField.setBackground(Color.WHITE);			
		vlanTagField.setBackground(Color.WHITE);
		priorityField.setBackground(Color.WHITE);
	applyChangesButton.setEnabled(true);
	}	
		HbaFeature hbaFeature = new HbaFeature();
		// If the feature list cannot be read, the link labels show Not Available, the inputs are
		// disabled, and the method returns at once. Neither the port attributes nor the NIC
		// configuration are loaded in that case.
		if( rmapi.RmGetHbaFeatureList(port.getProxyAddress(),port.getPortWWN(),hbaFeature) != 0){
			linkStatusField.setText("Not Available");
			linkSpeedField.setText("Not Available");
			minBandwidthField.setText("Not Available");
			maxBandwidthField.setText("Not Available");
			
			bootEnabledCheckBox.setEnabled(false);
			dhcpEnabledCheckbox.setEnabled(false);
			ipAddressField.setEnabled(false);
			subnetMaskField.setEnabled(false);
			gatewayAddressField.setEnabled(false);
			automaticAssignmentCheckbox.setEnabled(false);
			ipv6LinkLocalAddrField.setEnabled(false);
			ipv6RoutableAddrField1.setEnabled(false);
			ipv6RoutableAddrField2.setEnabled(false);
			ipv6GatewayAddrField.setEnabled(false);
			vlanEnabledCheckbox.setEnabled(false);
			vlanTagField.setEnabled(false);
		
			ipAddressField.setBackground(Color.LIGHT_GRAY);
			subnetMaskField.setBackground(Color.LIGHT_GRAY);
			gatewayAddressField.setBackground(Color.LIGHT_GRAY);
			ipv6LinkLocalAddrField.setBackground(Color.LIGHT_GRAY);
			ipv6RoutableAddrField1.setBackground(Color.LIGHT_GRAY);
			ipv6RoutableAddrField2.setBackground(Color.LIGHT_GRAY);
			ipv6GatewayAddrField.setBackground(Color.LIGHT_GRAY);			
			vlanTagField.setBackground(Color.LIGHT_GRAY);
			priorityField.setBackground(Color.LIGHT_GRAY);
	applyChangesButton.setEnabled(false);
			return;
		}
		// feature 436: IPv6 address assignment mode supported
		if(hbaFeature.getHbaFeatureListIndex(436)== 1)
			ipV6MainPanel.setVisible(true);
		else
			ipV6MainPanel.setVisible(false);
		
		// If the port attributes cannot be read, the inputs are grayed, but the method does not
		// return, so the NIC configuration below is still loaded for a new port.
		if (rmapi.RmGetAdapterPortAttributes(port.getProxyAddress(), port.getPortWWN(), pAtts,false) != 0)
		{
			linkStatusField.setText("Not Available");
			linkSpeedField.setText("Not Available");
			minBandwidthField.setText("Not Available");
			maxBandwidthField.setText("Not Available");
			
			
			bootEnabledCheckBox.setEnabled(false);
			dhcpEnabledCheckbox.setEnabled(false);
			ipAddressField.setEnabled(false);
			subnetMaskField.setEnabled(false);
			gatewayAddressField.setEnabled(false);
			automaticAssignmentCheckbox.setEnabled(false);
			ipv6LinkLocalAddrField.setEnabled(false);
			ipv6RoutableAddrField1.setEnabled(false);
			ipv6RoutableAddrField2.setEnabled(false);
			ipv6GatewayAddrField.setEnabled(false);
			vlanEnabledCheckbox.setEnabled(false);
			vlanTagField.setEnabled(false);
		
			ipAddressField.setBackground(Color.LIGHT_GRAY);
			subnetMaskField.setBackground(Color.LIGHT_GRAY);
			gatewayAddressField.setBackground(Color.LIGHT_GRAY);
			ipv6LinkLocalAddrField.setBackground(Color.LIGHT_GRAY);
			ipv6RoutableAddrField1.setBackground(Color.LIGHT_GRAY);
			ipv6RoutableAddrField2.setBackground(Color.LIGHT_GRAY);
			ipv6GatewayAddrField.setBackground(Color.LIGHT_GRAY);			
			vlanTagField.setBackground(Color.LIGHT_GRAY);
			priorityField.setBackground(Color.LIGHT_GRAY);
	applyChangesButton.setEnabled(false);
		}else
		{ 
			// Speed and bandwidth strings from the attributes are shown exactly as returned.
			linkSpeedField.setText(pAtts.getFuncPortSpeed());
			minBandwidthField.setText(pAtts.getQosMinBandwidthLimit());
			maxBandwidthField.setText(pAtts.getQosMaxBandwidthLimit());
			// The boot state is read only for a new port. setSelected fires the item listener,
			// which does nothing here because screenUpdateInProgress is true.
			if(!samePort)
			{
				if(!hbanyware.isReadOnly())
					bootEnabledCheckBox.setEnabled(true);
			 	bootEnabledCheckBox.setSelected(pAtts.isIscsiBootEnabled());
			}	
			
			// Color and text come from two separate switches. Status 2 shows "Link up" in black.
			// Status 6 shows "Link down" in red. Status 5 or 8 shows "Unknown" in black. Status 22
			// shows "Disabled" in red.
			switch (pAtts.getLinkStatus())
			{
				case 2:
				case 5:
				case 8:
					linkStatusField.setForeground(Color.BLACK);
					break;
          			default:
					linkStatusField.setForeground(Color.RED);
			}
	    
			switch (pAtts.getLinkStatus())
			{
				case 2:
					linkStatusField.setText("Link up");
					break;
          			case 6:
					linkStatusField.setText("Link down");
					break;
          			case 22:
					linkStatusField.setText("Disabled");
					break;
          			case 23:
					linkStatusField.setText("n/a");       
					break;
          			default:
					linkStatusField.setText("Unknown");
			}	            
			// Writes the fresh link status into the port object, then calls
			// sendCurrentNodeChangedEvent on hbanyware.
			port.setLinkStatus(pAtts.getLinkStatus());
			hbanyware.sendCurrentNodeChangedEvent();	
		}	
			 
		if (!samePort)
		{
			// Each new port gets a fresh IscsiNicConfig, and Apply later edits this same object.
			// If the read fails, the text fields show Not Available, but the three checkboxes keep
			// whatever they showed before.
			iscsiNicConfig = new IscsiNicConfig();
           		if (rmapi.RmGetIscsiNicConfig(port.getProxyAddress(), port.getMac(), iscsiNicConfig) != 0)
			{
				ipAddressField.setText("Not Available");
				subnetMaskField.setText("Not Available");
				gatewayAddressField.setText("Not Available");
				ipv6LinkLocalAddrField.setText("Not Available");
				ipv6RoutableAddrField1.setText("Not Available");
				ipv6RoutableAddrField2.setText("Not Available");
				ipv6GatewayAddrField.setText("Not Available");				
				vlanTagField.setText("Not Available");
				priorityField.setText("Not Available");
			}else{
			// The VLAN ID and priority are shown as their decimal text, for example 100 and 3.
			vlanTagField.setText(Integer.toString(iscsiNicConfig.getVLANID()));
			priorityField.setText(Byte.toString(iscsiNicConfig.getPriority()));
			dhcpEnabledCheckbox.setSelected(iscsiNicConfig.isDHCPEnabled());
			vlanEnabledCheckbox.setSelected(iscsiNicConfig.isVLANEnabled());
			ipAddressField.setText(iscsiNicConfig.getIpv4Address().getIpv4AddrString());
			subnetMaskField.setText(iscsiNicConfig.getSubnetMask().getIpv4AddrString());
			gatewayAddressField.setText(iscsiNicConfig.getIpv4DefaultGateway().getIpv4AddrString());
			// The IPv6 texts and the auto-assign box are updated only when IPv6 is available.
			// Otherwise the fields keep their previous text.
			if(iscsiNicConfig.isIpv6Available())
			{                
				automaticAssignmentCheckbox.setSelected(iscsiNicConfig.isIpv6AutoAssign());
				if(!hbanyware.isReadOnly())
					automaticAssignmentCheckbox.setEnabled(true);
				ipv6LinkLocalAddrField.setText(iscsiNicConfig.getIpv6LinkLocalAddress().parseIpv6AddrString());
				ipv6RoutableAddrField1.setText(iscsiNicConfig.getIpv6RoutableAddress1().parseIpv6AddrString());
				ipv6RoutableAddrField2.setText(iscsiNicConfig.getIpv6RoutableAddress2().parseIpv6AddrString());
				ipv6GatewayAddrField.setText(iscsiNicConfig.getIpv6Gateway().parseIpv6AddrString());
            		}
                

            		// This block and the two after it repeat what the VLAN, DHCP and auto-assign
            		// handlers do, because setSelected above does not fire those checkboxes'
            		// ActionListeners.
            		if (iscsiNicConfig.isVLANEnabled() && (!hbanyware.isReadOnly()))
			{
                		vlanTagField.setEnabled(true);
                		priorityField.setEnabled(true);
				vlanTagField.setBackground(Color.WHITE);
				priorityField.setBackground(Color.WHITE);
            		}else{
                		vlanTagField.setEnabled(false);
                		priorityField.setEnabled(false);
				vlanTagField.setBackground(Color.LIGHT_GRAY);
				priorityField.setBackground(Color.LIGHT_GRAY);
			}
	    	
	   	    	// With DHCP off in read-only mode, neither branch runs, and the fields stay
	   	    	// disabled from the read-only block at the top.
	   	    	if (iscsiNicConfig.isDHCPEnabled())
			{
            			ipAddressField.setEnabled(false);
            			subnetMaskField.setEnabled(false);
            			gatewayAddressField.setEnabled(false);
				ipAddressField.setBackground(Color.LIGHT_GRAY);
				subnetMaskField.setBackground(Color.LIGHT_GRAY);
				gatewayAddressField.setBackground(Color.LIGHT_GRAY);			
	   		} else if(!hbanyware.isReadOnly()){
            			ipAddressField.setEnabled(true);
            			subnetMaskField.setEnabled(true);
            			gatewayAddressField.setEnabled(true);
				ipAddressField.setBackground(Color.WHITE);
				subnetMaskField.setBackground(Color.WHITE);
				gatewayAddressField.setBackground(Color.WHITE);
			}

	          	// With auto-assignment on, the four IPv6 fields are disabled. With it off in a
	          	// writable session, they are enabled.
	          	if(iscsiNicConfig.isIpv6Available())
			{
              			if (iscsiNicConfig.isIpv6AutoAssign())
		      			{
                				ipv6LinkLocalAddrField.setEnabled(false);
                				ipv6RoutableAddrField1.setEnabled(false);
                				ipv6RoutableAddrField2.setEnabled(false);
                				ipv6GatewayAddrField.setEnabled(false);
						ipv6LinkLocalAddrField.setBackground(Color.LIGHT_GRAY);
						ipv6RoutableAddrField1.setBackground(Color.LIGHT_GRAY);
						ipv6RoutableAddrField2.setBackground(Color.LIGHT_GRAY);
						ipv6GatewayAddrField.setBackground(Color.LIGHT_GRAY);			
              				}else if(!hbanyware.isReadOnly()){
                				ipv6LinkLocalAddrField.setEnabled(true);
                				ipv6RoutableAddrField1.setEnabled(true);
                				ipv6RoutableAddrField2.setEnabled(true);
                				ipv6GatewayAddrField.setEnabled(true);
						ipv6LinkLocalAddrField.setBackground(Color.WHITE);
						ipv6RoutableAddrField1.setBackground(Color.WHITE);
						ipv6RoutableAddrField2.setBackground(Color.WHITE);
						ipv6GatewayAddrField.setBackground(Color.WHITE);			
              				}
			
	          	}else{
				// Without IPv6, the auto-assign box and all four IPv6 fields are disabled. The
				// whole IPv6 panel may also be hidden by the feature check above.
				automaticAssignmentCheckbox.setEnabled(false);
        			ipv6LinkLocalAddrField.setEnabled(false);
        			ipv6RoutableAddrField1.setEnabled(false);
        			ipv6RoutableAddrField2.setEnabled(false);
        			ipv6GatewayAddrField.setEnabled(false);
				ipv6LinkLocalAddrField.setBackground(Color.LIGHT_GRAY);
				ipv6RoutableAddrField1.setBackground(Color.LIGHT_GRAY);
				ipv6RoutableAddrField2.setBackground(Color.LIGHT_GRAY);
				ipv6GatewayAddrField.setBackground(Color.LIGHT_GRAY);	
	  		}
		}// nicConfig
	}// same port
       
	// Cleared once all updates are done, so later user clicks on the boot checkbox are sent again.
	screenUpdateInProgress = false; 
   	}

	/**
	 * A caret that, on gaining focus, first lets DefaultCaret run its usual handling and then
	 * forces itself visible. This shows the caret even where DefaultCaret would keep it hidden,
	 * such as in a field that is not editable.
	 */
	class VisibleCaret extends DefaultCaret
	{
      		/**
      		 * super.focusGained runs first so the normal focus handling still happens. The
      		 * setVisible(true) that follows overrides its visibility decision.
      		 */
      		public void focusGained(FocusEvent e)
	   	{
	      		super.focusGained(e);
	      		setVisible(true);
	   	}
	}
    
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JPanel mainPanel;
    private javax.swing.JPanel portStatusPanel;
    private javax.swing.JPanel networkInfoFieldPanel;
    private javax.swing.JLabel linkStatusLabel;
    private javax.swing.JLabel linkStatusField;
    private javax.swing.JLabel minBandwidthLabel;
    private javax.swing.JLabel minBandwidthField;
    private javax.swing.JLabel linkSpeedLabel;
    private javax.swing.JLabel linkSpeedField;
    private javax.swing.JLabel maxBandwidthLabel;
    private javax.swing.JLabel maxBandwidthField;
    private javax.swing.JCheckBox bootEnabledCheckBox;
    private javax.swing.JPanel TcpIpInfoPanel;
    private javax.swing.JPanel ipV4MainPanel;
    private javax.swing.JCheckBox dhcpEnabledCheckbox;
    private javax.swing.JPanel ipParamPanel;
    private javax.swing.JLabel ipAddressLabel;
    private javax.swing.JTextField ipAddressField;
    private javax.swing.JLabel subnetMaskLabel;
    private javax.swing.JTextField subnetMaskField;
    private javax.swing.JLabel gatewayAddressLabel;
    private javax.swing.JTextField gatewayAddressField;
    private javax.swing.JButton advancedButton;
    private javax.swing.JPanel vlanMainPanel;
    private javax.swing.JCheckBox vlanEnabledCheckbox;
    private javax.swing.JPanel vlanPanel;
    private javax.swing.JLabel vlanTagLabel;
    private javax.swing.JTextField vlanTagField;
    private javax.swing.JLabel priorityTabLabel;
    private javax.swing.JTextField priorityField;
    private javax.swing.JPanel ipV6MainPanel;
    private javax.swing.JCheckBox automaticAssignmentCheckbox;
    private javax.swing.JPanel ipv6LabelPanel;
    private javax.swing.JLabel ipv6LinkLocalAddrLabel;
    private javax.swing.JLabel ipv6RoutableAddrLabel1;
    private javax.swing.JLabel ipv6RoutableAddrLabel2;
    private javax.swing.JLabel ipv6GatewayAddrLabel;
    private javax.swing.JPanel ipv6FieldPanel;
    private javax.swing.JTextField ipv6LinkLocalAddrField;
    private javax.swing.JTextField ipv6RoutableAddrField1;
    private javax.swing.JTextField ipv6RoutableAddrField2;
    private javax.swing.JTextField ipv6GatewayAddrField;
    private javax.swing.JButton applyChangesButton;
    // End of variables declaration//GEN-END:variables
	HBAnyware hbanyware;
	/**
	 * Every adapter read and write in this panel goes through this object.
	 */
	RmStub rmapi;	
	/**
	 * Set by fillOutForm only when samePort is false. The Apply, boot and Advanced handlers read
	 * it.
	 */
	IscsiPortInfo port = null;	
    /**
     * Holds the most recent Advanced dialog, so that dialogDispose can close it.
     */
    JDialog dialog;
    /**
     * True only while fillOutForm updates the widgets. The boot handler checks it and skips its
     * remote call while it is set.
     */
    boolean screenUpdateInProgress;
    /**
     * Created and filled for each new port by fillOutForm. Apply changes it in place and sends it,
     * so anything it held from the load that the form does not edit is sent along unchanged.
     */
    private IscsiNicConfig iscsiNicConfig;
    /**
     * The handlers swap between this cursor and waitCursor around remote calls and error messages.
     */
    Cursor defaultCursor;
    Cursor waitCursor;
	
    // Port Configuration Parameters
    private int maxBytesPerSecondCurrentConfig;
    private int maxIOsPerSecondCurrentConfig;	
    
   // Error strings used in handlers of this component.
    public static final String ISCSI_ADAPTER_BOOT_ENABLE_SET_FAILED = "Error: Failed To Set 'Boot Enable' on this Adapter.";
    /**
     * Shown when a boot change is refused. The enable or disable text is chosen from the checkbox
     * state at the time of the failure.
     */
    public static final String ISCSI_ADAPTER_BOOT_DISABLE_SET_FAILED = "Error: Failed To Set 'Boot Disable' on this Adapter.";
	
    /**
     * Field names are joined with one of the suffixes below. For example, IP_ADDRESS +
     * ERROR_STRING_BAD_IP_ADDRESS gives "IPv4 IP Address field contains an invalid IP Address".
     */
    public static final String IP_ADDRESS = "IPv4 IP Address";
    public static final String SUBNET_MASK = "Subnet Mask";
    public static final String DEFAULT_GATEWAY = "IPv4 Default Gateway";
    public static final String LINK_LOCAL = "IPv6 Link Local Address";
    public static final String ROUTABLE_ADDR_1 = "IPv6 Routable Address 1";
    public static final String ROUTABLE_ADDR_2 = "IPv6 Routable Address 2";
    public static final String GATEWAY_ADDR = "IPv6 Gateway Address";
    /**
     * Each suffix starts with a space, so it can be appended directly to a field name.
     */
    public static final String ERROR_STRING_BAD_IP_ADDRESS = " field contains an invalid IP Address";
    public static final String ERROR_STRING_BAD_IPV6_ADDRESS = " field contains an invalid IPv6 Address";
    /**
     * Used for any nonzero status from the configuration write that the switch does not list.
     */
    public static final String GENERAL_ERROR = "Unable to write configuration changes";
	public static final String NETWORK_CONFIG_UNCHANGED = "Specified changes match existing configuration.  No changes written.";
	/**
	 * For that DHCP status, VLAN_ENABLED is appended to this text when the sent configuration had
	 * VLAN enabled.
	 */
	public static final String DHCP_ASSIGN_ERROR = "DHCP was enabled, but an IP address was not acquired.\nCheck the port's link status and the DHCP server\nconfiguration.";
	public static final String VLAN_ENABLED = "\n\nNote: DHCP server may not be configured for VLANs.";
    /**
     * Every Apply error message uses this title.
     */
    public static final String SET_ERROR_DIALOG_TITLE = "Set iSCSI Network Configuration";
    public static final String IP_ALL_ZERO = "IPV4 field cannot be set to all zeroes";
}
