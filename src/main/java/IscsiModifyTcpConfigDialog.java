/*
 * Shows one port's network settings for editing and writes them back through the RmStub. The
 * editable settings are DHCP on or off, the IPv4 address, subnet mask and default gateway, and
 * VLAN on or off with its ID and priority. The constructor builds the widgets, installs input
 * validators, reads the current settings into a single IscsiNicConfig and copies them into the
 * fields. Each checkbox locks and greys the fields it governs, both at load time and on every
 * click. OK checks the fields, copies them into that same IscsiNicConfig and sends it with
 * RmSetIscsiNicConfig, turning a nonzero result into a message, while Advanced opens a modal child
 * dialog.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

/**
 * All state is per instance: the configuration is read once in the constructor and reused by every
 * OK press, so a second OK sends the object as the first one left it plus the new edits.
 */
public class IscsiModifyTcpConfigDialog extends HbanywarePanel
{
    /** Variable declaration - do not modify */
    private JButton advancedButton;
    private JPanel buttonPanel;
    private JButton cancelButton;
    private JCheckBox dhcpEnabledCheckbox;
    private JTextField gatewayAddressField;
    private JLabel gatewayAddressLabel;
    private JTextField ipAddressField;
    private JLabel ipAddressLabel;
    private JPanel ipMainPanel;
    private JPanel ipParamPanel;
    private JButton okButton;
    private JTextField priorityField;
    private JLabel priorityTabLabel;
    private JTextField subnetMaskField;
    private JLabel subnetMaskLabel;
    private JCheckBox vlanEnabledCheckbox;
    private JPanel vlanMainPanel;
    private JPanel vlanPanel;
    private JTextField vlanTagField;
    private JLabel vlanTagLabel;
    
    private HBAnyware hbanyware;
    private IscsiPortInfoTemplate iscsiPortInfoTemplate;
    private IscsiPortInfo portInfo;
    private RmStub rmapi;
    /**
     * Filled by RmGetIscsiNicConfig in the constructor and changed in place by each OK; any
     * setting with no widget here goes back to RmSetIscsiNicConfig with the value it had after
     * loading.
     */
    private IscsiNicConfig iscsiNicConfig;
    private IscsiModifyTcpConfigDialog iscsiModifyTcpConfigDialog;
    /**
     * OK shows waitCursor while it checks and writes; each return path of okButtonActionPerformed
     * restores defaultCursor before any message box opens.
     */
    private Cursor defaultCursor;
    private Cursor waitCursor;
    /**
     * Holds the most recent Advanced dialog; it stays null until Advanced is first pressed, which
     * dialogDispose relies on.
     */
    JDialog dialog;
    
    public static final String TITLE = "Modify TCP/IP Configuration";
    public static final String IP_ADDRESS = "IP Address";
    public static final String SUBNET_MASK = "Subnet Mask";
    public static final String DEFAULT_GATEWAY = "Default Gateway";
    /**
     * Appended to one of the three field names above, e.g. IP_ADDRESS gives "IP Address field
     * contains an invalid IP Address".
     */
    public static final String ERROR_STRING_BAD_IP_ADDRESS = " field contains an invalid IP Address";
    public static final String GENERAL_ERROR = "Unable to write configuration changes";
    public static final String NETWORK_CONFIG_UNCHANGED = 
        "Specified changes match existing configuration.  No changes written.";
    public static final String DHCP_ASSIGN_ERROR = "DHCP was enabled, but an IP address was not acquired.\n" +
                                            "Check the port's link status and the DHCP server\n" +
                                            "configuration.";
    /**
     * Added after DHCP_ASSIGN_ERROR only when the VLAN flag was on in the configuration just sent;
     * the two leading newlines set it off as its own paragraph.
     */
    public static final String VLAN_ENABLED = "\n\nNote: DHCP server may not be configured for VLANs.";
    
    /** Creates new form IscsiModifyTcpConfigDialog */
    public IscsiModifyTcpConfigDialog(HBAnyware hbanyware, 
                                      IscsiPortInfoTemplate iscsiPortInfoTemplate, 
                                      IscsiPortInfo portInfo,
                                      RmStub rmapi)
    {
        super(hbanyware);

        // portInfo supplies the proxy address and MAC that identify the port for both the read and
        // the write.
        this.hbanyware = hbanyware;
        this.iscsiPortInfoTemplate = iscsiPortInfoTemplate;
        this.portInfo = portInfo;
        this.rmapi = rmapi;
        iscsiModifyTcpConfigDialog = this;

        // The widgets must exist before the validators and loaded values below can be attached to
        // them.
        initComponents();

        defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
        waitCursor = new Cursor(Cursor.WAIT_CURSOR);

        setCursor(defaultCursor);

        // Installing a new Document replaces the field's model, so the sample texts from
        // initComponents are dropped here. Fields are then filled only by the load below or by
        // clearUnknownFields, and because the validators are already in place, that text goes
        // through them as well.
        ipAddressField.setDocument(new IPAddressInputValidator(ipAddressField));
        subnetMaskField.setDocument(new IPAddressInputValidator(subnetMaskField));
        gatewayAddressField.setDocument(new IPAddressInputValidator(gatewayAddressField));
        // The VLAN ID uses the same integer validator type as priority, with bounds 0 and 4094.
        vlanTagField.setDocument(new IntegerInputValidator(vlanTagField, 4, 0, 4094));
        
        // priority is limited to the standard VLAN priority range 0-7
        priorityField.setDocument(new IntegerInputValidator(priorityField, 1, 0, 7));      

        // A fresh object is handed to the read call to be filled; it is kept and reused by OK even
        // if the read fails.
        iscsiNicConfig = new IscsiNicConfig();
        
        int retval = rmapi.RmGetIscsiNicConfig(portInfo.getProxyAddress(), 
                                               portInfo.getMac(), 
                                               iscsiNicConfig);
        
        // Any nonzero result counts as failure. The fields then show n/a, both checkboxes stay
        // unselected, and the enabling logic below is skipped, so every field stays editable.
        if (retval != 0)
        {
            JOptionPane.showMessageDialog(this, "Unable to retrieve current configuration",
                                          TITLE,
                                          JOptionPane.ERROR_MESSAGE);
                                          
            clearUnknownFields();
        }
        else
        {
            // Values are filled before the enabling below, so a locked field still shows its
            // loaded value, just greyed.
            vlanTagField.setText(Integer.toString(iscsiNicConfig.getVLANID()));
            priorityField.setText(Byte.toString(iscsiNicConfig.getPriority()));
            dhcpEnabledCheckbox.setSelected(iscsiNicConfig.isDHCPEnabled());
            vlanEnabledCheckbox.setSelected(iscsiNicConfig.isVLANEnabled());
            ipAddressField.setText(iscsiNicConfig.getIpv4Address().getIpv4AddrString());
            subnetMaskField.setText(iscsiNicConfig.getSubnetMask().getIpv4AddrString());
            gatewayAddressField.setText(iscsiNicConfig.getIpv4DefaultGateway().getIpv4AddrString());    
            
            // Repeats what vlanEnabledCheckboxActionPerformed does, so the panel opens as if the
            // VLAN checkbox had just been clicked to its loaded state.
            if (iscsiNicConfig.isVLANEnabled())
            {
                vlanTagField.setEnabled(true);
                priorityField.setEnabled(true);
                vlanTagField.setBackground(Color.WHITE);
                priorityField.setBackground(Color.WHITE);
            }
            else
            {
                vlanTagField.setEnabled(false);
                priorityField.setEnabled(false);
                vlanTagField.setBackground(Color.LIGHT_GRAY);
                priorityField.setBackground(Color.LIGHT_GRAY);
            }
            
            // With DHCP on, the address fields are locked because OK skips checking them in that
            // case.
            if (iscsiNicConfig.isDHCPEnabled())
            {
                ipAddressField.setEnabled(false);
                subnetMaskField.setEnabled(false);
                gatewayAddressField.setEnabled(false);   
                ipAddressField.setBackground(Color.LIGHT_GRAY);
                subnetMaskField.setBackground(Color.LIGHT_GRAY); 
                gatewayAddressField.setBackground(Color.LIGHT_GRAY);                               
            }     
            else
            {
                ipAddressField.setEnabled(true);
                subnetMaskField.setEnabled(true);
                gatewayAddressField.setEnabled(true); 
                ipAddressField.setBackground(Color.WHITE);
                subnetMaskField.setBackground(Color.WHITE); 
                gatewayAddressField.setBackground(Color.WHITE);   
            }          
        }    
    }

    /**
     * Creates every widget, wires each button and checkbox to its handler, and nests the
     * label/field grids inside titled panels laid out with GroupLayout; the sample texts set here
     * never reach the screen, as the constructor's setDocument calls discard them.
     */
    private void initComponents()
    {
        buttonPanel = new JPanel();
        advancedButton = new JButton();
        okButton = new JButton();
        cancelButton = new JButton();
        vlanMainPanel = new JPanel();
        vlanEnabledCheckbox = new JCheckBox();
        vlanPanel = new JPanel();
        vlanTagLabel = new JLabel();
        vlanTagField = new JTextField();
        priorityTabLabel = new JLabel();
        priorityField = new JTextField();
        ipMainPanel = new JPanel();
        dhcpEnabledCheckbox = new JCheckBox();
        ipParamPanel = new JPanel();
        ipAddressLabel = new JLabel();
        ipAddressField = new JTextField();
        subnetMaskLabel = new JLabel();
        subnetMaskField = new JTextField();
        gatewayAddressLabel = new JLabel();
        gatewayAddressField = new JTextField();
        
        // One row of three equal cells with 5-pixel gaps, so Advanced, OK and Cancel get equal
        // widths in the order they are added.
        buttonPanel.setLayout(new GridLayout(1, 3, 5, 0));

        advancedButton.setMnemonic('A');
        advancedButton.setText("Advanced...");
        advancedButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt)
            {
                advancedButtonActionPerformed(evt);
            }
        });

        buttonPanel.add(advancedButton);

        okButton.setMnemonic('O');
        okButton.setText("OK");
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt)
            {
                okButtonActionPerformed(evt);
            }
        });

        buttonPanel.add(okButton);

        cancelButton.setMnemonic('C');
        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt)
            {
                cancelButtonActionPerformed(evt);
            }
        });

        buttonPanel.add(cancelButton);

        vlanMainPanel.setBorder(BorderFactory.createTitledBorder("VLAN"));

        vlanEnabledCheckbox.setMnemonic('V');
        vlanEnabledCheckbox.setText("VLAN Enabled");
        vlanEnabledCheckbox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt)
            {
                vlanEnabledCheckboxActionPerformed(evt);
            }
        });

        // Two rows of label/field pairs. GridLayout fills cells row by row, so adding each label
        // before its field puts the label on the left.
        vlanPanel.setLayout(new GridLayout(2, 2, 5, 5));

        vlanTagLabel.setText("VLAN ID:");
        vlanPanel.add(vlanTagLabel);

        vlanTagField.setText("4095");
        vlanPanel.add(vlanTagField);

        priorityTabLabel.setText("VLAN Priority:");
        vlanPanel.add(priorityTabLabel);

        priorityField.setText("7");
        vlanPanel.add(priorityField);

        // The grid is indented 11 pixels under the checkbox and held at 191 pixels wide, while the
        // trailing gap takes up any extra width.
        GroupLayout vlanMainPanelLayout = new GroupLayout(vlanMainPanel);
        vlanMainPanel.setLayout(vlanMainPanelLayout);
        vlanMainPanelLayout.setHorizontalGroup(
            vlanMainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(vlanMainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(vlanMainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(vlanEnabledCheckbox)
                    .addGroup(vlanMainPanelLayout.createSequentialGroup()
                        .addGap(11, 11, 11)
                        .addComponent(vlanPanel, GroupLayout.PREFERRED_SIZE, 191, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(127, Short.MAX_VALUE))
        );
        vlanMainPanelLayout.setVerticalGroup(
            vlanMainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(vlanMainPanelLayout.createSequentialGroup()
                .addComponent(vlanEnabledCheckbox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(vlanPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(20, Short.MAX_VALUE))
        );

        ipMainPanel.setBorder(BorderFactory.createTitledBorder("IP Address"));

        dhcpEnabledCheckbox.setMnemonic('D');
        dhcpEnabledCheckbox.setText("DHCP Enabled");
        dhcpEnabledCheckbox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt)
            {
                dhcpEnabledCheckboxActionPerformed(evt);
            }
        });

        // Three label/field rows, filled the same way as the VLAN grid.
        ipParamPanel.setLayout(new GridLayout(3, 2, 5, 5));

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

        // The grid is indented 12 pixels under the checkbox, fixed at 241 by 89 pixels; the
        // checkbox may stretch to fill the row.
        GroupLayout ipMainPanelLayout = new GroupLayout(ipMainPanel);
        ipMainPanel.setLayout(ipMainPanelLayout);
        ipMainPanelLayout.setHorizontalGroup(
            ipMainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, ipMainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(ipMainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(dhcpEnabledCheckbox, GroupLayout.DEFAULT_SIZE, 323, Short.MAX_VALUE)
                    .addGroup(ipMainPanelLayout.createSequentialGroup()
                        .addGap(12, 12, 12)
                        .addComponent(ipParamPanel, GroupLayout.PREFERRED_SIZE, 241, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        ipMainPanelLayout.setVerticalGroup(
            ipMainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(ipMainPanelLayout.createSequentialGroup()
                .addComponent(dhcpEnabledCheckbox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(ipParamPanel, GroupLayout.PREFERRED_SIZE, 89, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The VLAN and IP panels sit in a non-resizable parallel group, so they share one width,
        // while the button row is fixed at 323 pixels and right-aligned.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(20, 20, 20)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, 323, GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                        .addComponent(vlanMainPanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(ipMainPanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addContainerGap(19, GroupLayout.PREFERRED_SIZE))
        );
        // From top to bottom: the VLAN panel, a wider unrelated gap, the IP panel, a stretchable
        // gap of at least 33 pixels, then the buttons.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(vlanMainPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(ipMainPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 33, Short.MAX_VALUE)
                .addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
    }

    /**
     * Turning DHCP on locks and greys the address fields without clearing them, so turning it off
     * again brings the same text back for editing.
     */
    private void dhcpEnabledCheckboxActionPerformed(ActionEvent evt)
    {
        if (dhcpEnabledCheckbox.isSelected())
        {
            ipAddressField.setEnabled(false);
            subnetMaskField.setEnabled(false);
            gatewayAddressField.setEnabled(false);   
            ipAddressField.setBackground(Color.LIGHT_GRAY);
            subnetMaskField.setBackground(Color.LIGHT_GRAY); 
            gatewayAddressField.setBackground(Color.LIGHT_GRAY);           
        } 
        else
        {
            ipAddressField.setEnabled(true);
            subnetMaskField.setEnabled(true);
            gatewayAddressField.setEnabled(true);  
            ipAddressField.setBackground(Color.WHITE);
            subnetMaskField.setBackground(Color.WHITE); 
            gatewayAddressField.setBackground(Color.WHITE);                                        
        }
    }

    /**
     * Each press makes a new modal JDialog owned by the main window and overwrites the dialog
     * field with it. The child gets this panel along with the same port and stub.
     */
    private void advancedButtonActionPerformed(ActionEvent evt)
    {
        dialog = new JDialog(hbanyware, "Advanced TCP/IP Configuration", true);
        
        IscsiAdvancedTcpConfigDialog iscsiAdvancedTcpConfigDialog = 
            new IscsiAdvancedTcpConfigDialog(hbanyware, this, portInfo, rmapi);

        dialog.getContentPane().add(iscsiAdvancedTcpConfigDialog, BorderLayout.PAGE_START);
        dialog.setResizable(false);
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        // The dialog is modal, so this call returns only after the user closes the Advanced
        // dialog.
        dialog.show();
    }

    private void cancelButtonActionPerformed(ActionEvent evt)
    {
    }

    /**
     * Checks the fields, copies them into iscsiNicConfig, then makes a single write; a failed
     * check returns before RmSetIscsiNicConfig, so nothing is sent.
     */
    private void okButtonActionPerformed(ActionEvent evt)
    {
        setCursor(waitCursor);
        
        int retval;
        
        // The address checks run only while DHCP is off, matching the locked state of those fields
        // when it is on.
        if (!dhcpEnabledCheckbox.isSelected())
        {
            if (!Support.isValidIPAddressString(ipAddressField.getText()))
            {
                setCursor(defaultCursor);
                JOptionPane.showMessageDialog(this, 
                                              IP_ADDRESS + ERROR_STRING_BAD_IP_ADDRESS,
                                              TITLE,
                                              JOptionPane.ERROR_MESSAGE);
                return;
            }

            if (!Support.isValidIPAddressString(subnetMaskField.getText()))
            {
                setCursor(defaultCursor);
                JOptionPane.showMessageDialog(this, 
                                              SUBNET_MASK + ERROR_STRING_BAD_IP_ADDRESS,
                                              TITLE,   
                                              JOptionPane.ERROR_MESSAGE);                                     
                return;                              
            }            
            
            if (gatewayAddressField.getText().length() != 0 && 
                !Support.isValidIPAddressString(gatewayAddressField.getText()))
            {
                setCursor(defaultCursor);
                JOptionPane.showMessageDialog(this, 
                                              DEFAULT_GATEWAY + ERROR_STRING_BAD_IP_ADDRESS,
                                              TITLE,                                            
                                              JOptionPane.ERROR_MESSAGE);  
                return;
            }
        }
        
        // Address text is copied even with DHCP on, so the configuration carries whatever the
        // locked fields show.
        iscsiNicConfig.getIpv4Address().setIpAddress(ipAddressField.getText());
        iscsiNicConfig.getSubnetMask().setIpAddress(subnetMaskField.getText());
        
        if (gatewayAddressField.getText().length() == 0)
        {
            // No default gateway address has been provided, so use 0.0.0.0.
            iscsiNicConfig.getIpv4DefaultGateway().setIpAddress("0.0.0.0");
        }
        else
        {
            iscsiNicConfig.getIpv4DefaultGateway().setIpAddress(gatewayAddressField.getText());
        }
        
        // parseInt and parseByte rely on the validators limiting these fields to digits within
        // range. A field that is empty or holds "n/a" is reported while VLAN is on, and nothing is
        // written; while VLAN is off, the loaded value is kept.
        try
        {
            // The VLAN ID is stored before the priority is parsed. With VLAN off, an ID of "100"
            // and a priority of "n/a" store 100 and keep the loaded priority.
            iscsiNicConfig.setVLANID(Integer.parseInt(vlanTagField.getText()));
            iscsiNicConfig.setPriority(Byte.parseByte(priorityField.getText()));
        }
        catch (NumberFormatException e)
        {
            if (vlanEnabledCheckbox.isSelected())
            {
                setCursor(defaultCursor);
                JOptionPane.showMessageDialog(this, 
                                              "VLAN ID and VLAN Priority must be numbers.",
                                              TITLE,
                                              JOptionPane.ERROR_MESSAGE);
                return;
            }
        }
        // The checkbox states are copied only after the numeric fields are accepted; case 121
        // below reads the VLAN flag back from here.
        iscsiNicConfig.setDHCPEnabled(dhcpEnabledCheckbox.isSelected());
        iscsiNicConfig.setVLANEnabled(vlanEnabledCheckbox.isSelected());
        
        retval = rmapi.RmSetIscsiNicConfig(portInfo.getProxyAddress(),
                                           portInfo.getMac(),
                                           iscsiNicConfig);

        if (retval != 0)
        {
            String errorString = GENERAL_ERROR + ".\n";
            
            // Result 4 shows only the unchanged-configuration notice and 121 shows the DHCP
            // notice. Results 106 and 21 share one branch, and any other nonzero result shows
            // GENERAL_ERROR alone.
            switch (retval)
            {
                case 4:
                    errorString = NETWORK_CONFIG_UNCHANGED;
                    break;
                case 121:
                    errorString = DHCP_ASSIGN_ERROR;

                    // Reads the flag just copied from the checkbox, so the VLAN note matches what
                    // was sent.
                    if (iscsiNicConfig.isVLANEnabled())
                    {
                        errorString = errorString + VLAN_ENABLED; 
                    }
                    break;                    
                case 106:
                case 21:
                    // errorString still holds GENERAL_ERROR followed by ".\n" from above, so the
                    // text from Error.hbaErrorToString starts on its own line.
                    errorString += Error.hbaErrorToString(retval, null);
                    break;
                default:
                    // Overwrites the prefix built above, so this message has no trailing period.
                    errorString = GENERAL_ERROR;
                    break;
            }

            setCursor(defaultCursor);
            JOptionPane.showMessageDialog(this, errorString,
                                          TITLE, JOptionPane.ERROR_MESSAGE);
        }
        else
        {
            // On success the panel stays as entered; nothing is read back from the port.
            setCursor(defaultCursor);
        }
    }

    /**
     * Like the DHCP handler, this toggles editability and the grey background together and leaves
     * the text alone; OK still parses a locked VLAN field.
     */
    private void vlanEnabledCheckboxActionPerformed(ActionEvent evt)
    {
        if (vlanEnabledCheckbox.isSelected())
        {
            vlanTagField.setEnabled(true);
            priorityField.setEnabled(true);
            vlanTagField.setBackground(Color.WHITE);
            priorityField.setBackground(Color.WHITE);            
        }
        else
        {
            vlanTagField.setEnabled(false);
            priorityField.setEnabled(false);  
            vlanTagField.setBackground(Color.LIGHT_GRAY);
            priorityField.setBackground(Color.LIGHT_GRAY);            
        }
    }
    
    /**
     * Does nothing while dialog is null, that is, before Advanced has been pressed; otherwise it
     * disposes only the latest Advanced dialog.
     */
    public void dialogDispose()
    {
        if (dialog != null)
        {
            dialog.dispose();
        }
    }
    
    /**
     * Called only after the initial read fails; it changes the text of the five value fields and
     * leaves the checkboxes and enabled states as they are.
     */
    private void clearUnknownFields()
    {
                vlanTagField.setText("n/a");
                priorityField.setText("n/a");
                ipAddressField.setText("n/a");
                subnetMaskField.setText("n/a");
                gatewayAddressField.setText("n/a");        
    }
}
