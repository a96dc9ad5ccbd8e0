/*
 * Builds a Swing panel that shows one NIC port's adapter and port attributes and lets the user
 * change the network boot method, SR-IOV, VEPA and VNTag provisioning data. fillOutForm stores the
 * port and calls refresh(true). refresh reads adapter attributes, port attributes, the feature
 * list and, in some cases, adapter configuration through rmapi, fills the labels, and decides
 * which controls are visible, enabled and selected. Each control's handler sends one setting back
 * through rmapi for the same port's proxy address and WWN, and shows the returned code as text
 * when it is nonzero. The handlers read state that refresh leaves behind (port, hbaFeature,
 * hbaPortAttributes, the netboot flag), so refresh must have run before any of them.
 */
import java.awt.BorderLayout;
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
import java.awt.event.FocusEvent;
import java.io.File;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultCaret;
import javax.swing.text.PlainDocument;

/**
 * A JPanel whose components are created in initComponents and whose values are filled later by
 * refresh. One instance serves one port at a time: the one passed last to fillOutForm.
 */
public class NicPortInfoTemplate extends javax.swing.JPanel {

    /** Creates new form NicPortInfoTemplate */
    public NicPortInfoTemplate(HBAnyware hbanywarePtr, RmStub rmapiPtr) {
        // Runs first because every component field used below is null until initComponents creates
        // it.
        initComponents();

        // rmapi carries every read and write to the adapter. hbanyware owns the dialogs and
        // answers the read-only and guest OS questions that refresh asks.
        rmapi       = rmapiPtr;
        hbanyware  = hbanywarePtr;

        // Kept so the message dialogs from the apply handler have this panel as their parent
        // component.
        nicPortInfoTemplate = this;

        // DefaultCaret only makes itself visible on focus when the field is editable, and
        // initComponents makes this field read-only. The custom caret shows the cursor position
        // when the user clicks in to select the IPv6 address. The IPv6 gateway field keeps the
        // default caret.
        TextFieldCaret vnicV6AddrFieldCaret = new TextFieldCaret(ipV6AddressField);
        ipV6AddressField.setCaret(vnicV6AddrFieldCaret);

        // The group makes the three boot radios mutually exclusive, so selecting one, by click or
        // through setSelected in refresh, clears the other two.
        networkBootTypeButtonGroup.add(noneButton);
        networkBootTypeButtonGroup.add(pxeBootButton);
        networkBootTypeButtonGroup.add(ibftButton);

        // The handlers swap these two cursors around each blocking rmapi call, so the panel shows
        // a wait cursor while the call runs.
        defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
        waitCursor = new Cursor(Cursor.WAIT_CURSOR);

        setCursor(defaultCursor);
        // Hidden from the start; refresh shows it only after a successful port attribute read has
        // set portAttrs and reported vNIC enabled.
        vnicInfoButton.setVisible(false);

    }

    public void dialogDispose() {
        // dialog stays null until the vNIC button has been pressed once, so the check avoids a
        // NullPointerException when no dialog was ever opened.
        if (null != dialog) {
            dialog.dispose();
        }
    }

/** This method is called from within the constructor to
 * initialize the form.
 */
  private void initComponents() {
      // Every component is created before any is configured, because the layout code below refers
      // to all of them together.
      jScrollPane2 = new JScrollPane();
      jTextArea1 = new JTextArea();
      networkBootTypeButtonGroup = new ButtonGroup();
      jScrollPane1 = new JScrollPane();
      mainPanel = new JPanel();
      vnTagPanel = new JPanel();
      provisioningDataFilenameLabel = new JLabel();
      browseButton = new JButton();
      applyButton = new JButton();
      provisioningDataFilenameField = new JTextField();
      mainInfoPanel = new JPanel();
      driverNameLabel = new JLabel();
      driverNameField = new JLabel();
      deviceIDLabel = new JLabel();
      deviceIDField = new JLabel();
      driverVersionLabel = new JLabel();
      driverVersionField = new JLabel();
      subSysDeviceIDLabel = new JLabel();
      subSysDeviceIDField = new JLabel();
      macAddressLabel = new JLabel();
      macAddressField = new JLabel();
      vendorIDLabel = new JLabel();
      vendorIDField = new JLabel();
      permMACAddrLabel = new JLabel();
      permMACAddrField = new JLabel();
      subSysVendorIDLabel = new JLabel();
      subSysVendorIDField = new JLabel();
      ipAddressLabel = new JLabel();
      ipAddressField = new JLabel();
      ipAddressOriginLabel = new JLabel();
      ipAddressOriginField = new JLabel();
      subnetMaskLabel = new JLabel();
      subnetMaskField = new JLabel();
      pciFunctionLabel = new JLabel();
      pciFunctionField = new JLabel();
      gatewayAddressLabel = new JLabel();
      gatewayAddressField = new JLabel();
      pciBusNumberLabel = new JLabel();
      pciBusNumberField = new JLabel();
      linkStatusLabel = new JLabel();
      linkStatusField = new JLabel();
      maxMTULabel = new JLabel();
      maxMTUField = new JLabel();
      interfaceNameLabel = new JLabel();
      interfaceNameField = new JLabel();
      currentMTULabel = new JLabel();
      currentMTUField = new JLabel();
      maximumBandwidthLabel = new JLabel();
      maximumBandwidthField = new JLabel();
      portSpeedLabel = new JLabel();
      portSpeedField = new JLabel();
      minimumBandwidthLabel = new JLabel();
      minimumBandwidthField = new JLabel();
      netbootEnabledLabel = new JLabel();
      netbootEnabledField = new JLabel();
      sriovLabel = new JLabel();
      sriovField = new JLabel();
      networkBootMethodLabel = new JLabel();
      networkBootMethodField = new JLabel();
      vepaLabel = new JLabel();
      vepaField = new JLabel();
      enableSRIOVCheckbox = new JCheckBox();
      vnicInfoButton = new JButton();
      networkBootPanel = new JPanel();
      noneButton = new JRadioButton();
      pxeBootButton = new JRadioButton();
      ibftButton = new JRadioButton();
      ipv6LabelPanel = new JPanel();
      ipV6AddressLabel = new JLabel();
      ipv6GatewayAddressLabel = new JLabel();
      ipv6FieldPanel = new JPanel();
      ipV6AddressField = new JTextField();
      ipv6GatewayAddressField = new JTextField();
      vepaCheckbox = new JCheckBox();

      jTextArea1.setColumns(20);
      jTextArea1.setRows(5);
      jScrollPane2.setViewportView(jTextArea1);

      // The panel itself holds only the scroll pane added at the end, which fills it in both
      // directions.
      setLayout(new GridBagLayout());

      // The scroll pane measures against this preferred size, so scroll bars appear once the panel
      // is shown smaller than 630 by 500.
      mainPanel.setPreferredSize(new Dimension(630, 500));
      vnTagPanel.setBorder(BorderFactory.createTitledBorder("VNTag"));

      provisioningDataFilenameLabel.setText("Provisioning Data Filename:");

      browseButton.setMnemonic('B');
      browseButton.setText("Browse...");
      browseButton.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent evt) {
              browseButtonActionPerformed(evt);
          }
      });

      applyButton.setMnemonic('A');
      applyButton.setText("Apply");
      applyButton.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent evt) {
              applyButtonActionPerformed(evt);
          }
      });

      // Installs a document that caps the filename length and switches Apply on and off as text is
      // added or removed, so Apply becomes usable only after text enters the field.
      provisioningDataFilenameField.setDocument(new FileNameNameStringValidator());

      GroupLayout vnTagPanelLayout = new GroupLayout(vnTagPanel);
      vnTagPanel.setLayout(vnTagPanelLayout);
      // The filename field, Browse and Apply share one row under the label. The gap before Apply
      // stretches, so extra width pushes Apply to the right edge.
      vnTagPanelLayout.setHorizontalGroup(
          vnTagPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addGroup(vnTagPanelLayout.createSequentialGroup()
              .addContainerGap()
              .addGroup(vnTagPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                  .addGroup(vnTagPanelLayout.createSequentialGroup()
                      .addComponent(provisioningDataFilenameField, GroupLayout.PREFERRED_SIZE, 368, GroupLayout.PREFERRED_SIZE)
                      .addGap(18, 18, 18)
                      .addComponent(browseButton)
                      .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 71, Short.MAX_VALUE)
                      .addComponent(applyButton))
                  .addComponent(provisioningDataFilenameLabel, GroupLayout.PREFERRED_SIZE, 211, GroupLayout.PREFERRED_SIZE))
              .addContainerGap())
      );
      vnTagPanelLayout.setVerticalGroup(
          vnTagPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addGroup(vnTagPanelLayout.createSequentialGroup()
              .addComponent(provisioningDataFilenameLabel)
              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
              .addGroup(vnTagPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                  .addComponent(provisioningDataFilenameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                  .addComponent(browseButton)
                  .addComponent(applyButton))
              .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
      );

      // GridLayout fills cells row by row in add order. The 25 label and value pairs below
      // therefore form two pairs per row: odd pairs on the left, even pairs on the right, and the
      // last row holds VEPA beside two empty cells. Inserting a pair shifts every later one, and
      // hiding a component leaves its cell blank instead of closing the gap.
      mainInfoPanel.setLayout(new GridLayout(13, 4));

      driverNameLabel.setText("Driver Name:");
      driverNameLabel.setName("driverNameLabel"); // NOI18N
      mainInfoPanel.add(driverNameLabel);

      driverNameField.setText("  ");
      mainInfoPanel.add(driverNameField);

      deviceIDLabel.setText("Device ID:");
      deviceIDLabel.setName("DeviceIDLabel"); // NOI18N
      mainInfoPanel.add(deviceIDLabel);

      deviceIDField.setText(" ");
      mainInfoPanel.add(deviceIDField);

      driverVersionLabel.setText("Driver Version:");
      driverVersionLabel.setName("driverVersionLabel"); // NOI18N
      mainInfoPanel.add(driverVersionLabel);

      driverVersionField.setText(" ");
      driverVersionField.setToolTipText(" ");
      mainInfoPanel.add(driverVersionField);

      subSysDeviceIDLabel.setText("SubSys Device ID:");
      subSysDeviceIDLabel.setName("SubSysDeviceIDLabel"); // NOI18N
      mainInfoPanel.add(subSysDeviceIDLabel);

      subSysDeviceIDField.setText(" ");
      mainInfoPanel.add(subSysDeviceIDField);

      macAddressLabel.setText("MAC Address:");
      macAddressLabel.setName("macAddressLabel"); // NOI18N
      mainInfoPanel.add(macAddressLabel);

      macAddressField.setText(" ");
      macAddressField.setName("macAddressField"); // NOI18N
      mainInfoPanel.add(macAddressField);

      vendorIDLabel.setText("Vendor ID:");
      mainInfoPanel.add(vendorIDLabel);

      vendorIDField.setText("  ");
      mainInfoPanel.add(vendorIDField);

      permMACAddrLabel.setText("Perm MAC Address:");
      mainInfoPanel.add(permMACAddrLabel);

      permMACAddrField.setText(" ");
      mainInfoPanel.add(permMACAddrField);

      subSysVendorIDLabel.setText("SubSys Vendor ID:");
      mainInfoPanel.add(subSysVendorIDLabel);

      subSysVendorIDField.setText(" ");
      mainInfoPanel.add(subSysVendorIDField);

      // refresh fills the IPv4 values from the port attributes, or sets them to Not Available for
      // CIM ports.
      ipAddressLabel.setText("IPv4 Address:");
      mainInfoPanel.add(ipAddressLabel);

      ipAddressField.setText("ip");
      mainInfoPanel.add(ipAddressField);

      ipAddressOriginLabel.setText("IP Address Origin:");
      mainInfoPanel.add(ipAddressOriginLabel);

      ipAddressOriginField.setText("source");
      mainInfoPanel.add(ipAddressOriginField);

      subnetMaskLabel.setText("Subnet Mask:");
      mainInfoPanel.add(subnetMaskLabel);

      subnetMaskField.setText("subnet");
      mainInfoPanel.add(subnetMaskField);

      pciFunctionLabel.setText("PCI Function:");
      mainInfoPanel.add(pciFunctionLabel);

      pciFunctionField.setText("  ");
      mainInfoPanel.add(pciFunctionField);

      gatewayAddressLabel.setText("Gateway Address:");
      mainInfoPanel.add(gatewayAddressLabel);

      gatewayAddressField.setText("address");
      mainInfoPanel.add(gatewayAddressField);

      // The PCI bus number, link status, current MTU, port speed, network boot state and VEPA
      // values start with no text; only refresh gives them one.
      pciBusNumberLabel.setText("PCI Bus Number:");
      mainInfoPanel.add(pciBusNumberLabel);
      mainInfoPanel.add(pciBusNumberField);

      linkStatusLabel.setText("Link Status:");
      mainInfoPanel.add(linkStatusLabel);
      mainInfoPanel.add(linkStatusField);

      maxMTULabel.setText("Max MTU:");
      mainInfoPanel.add(maxMTULabel);

      maxMTUField.setText(" ");
      mainInfoPanel.add(maxMTUField);

      interfaceNameLabel.setText("Interface Name:");
      mainInfoPanel.add(interfaceNameLabel);

      interfaceNameField.setText(" ");
      mainInfoPanel.add(interfaceNameField);

      currentMTULabel.setText("Current MTU:");
      mainInfoPanel.add(currentMTULabel);
      mainInfoPanel.add(currentMTUField);

      maximumBandwidthLabel.setText("Maximum Bandwidth:");
      mainInfoPanel.add(maximumBandwidthLabel);

      maximumBandwidthField.setText("10 Gbit/sec");
      mainInfoPanel.add(maximumBandwidthField);

      portSpeedLabel.setText("Port Speed:");
      mainInfoPanel.add(portSpeedLabel);
      mainInfoPanel.add(portSpeedField);

      minimumBandwidthLabel.setText("Minimum Bandwidth:");
      mainInfoPanel.add(minimumBandwidthLabel);

      minimumBandwidthField.setText("5 Gbit/sec");
      mainInfoPanel.add(minimumBandwidthField);

      netbootEnabledLabel.setText("Network Boot State:");
      mainInfoPanel.add(netbootEnabledLabel);
      mainInfoPanel.add(netbootEnabledField);

      sriovLabel.setText("SR-IOV:");
      mainInfoPanel.add(sriovLabel);

      // refresh rewrites this text in the read-only and feature 435 branches; in every other
      // branch the field is hidden.
      sriovField.setText("Enabled");
      mainInfoPanel.add(sriovField);

      networkBootMethodLabel.setText("Network Boot Method:");
      mainInfoPanel.add(networkBootMethodLabel);

      // networkBootMethodField is shown only in read-only or guest mode, and refresh overwrites
      // this text there.
      networkBootMethodField.setText("PXE");
      mainInfoPanel.add(networkBootMethodField);

      vepaLabel.setText("VEPA:");
      mainInfoPanel.add(vepaLabel);
      mainInfoPanel.add(vepaField);

      // The listener runs on every click, whether the box is now checked or not; the handler
      // branches on the new state.
      enableSRIOVCheckbox.setMnemonic('S');
      enableSRIOVCheckbox.setText("Enable SR-IOV (reboot required to effect change)");
      enableSRIOVCheckbox.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent evt) {
              enableSRIOVCheckboxActionPerformed(evt);
          }
      });

      // Only refresh shows this button; the constructor hides it right after this setup.
      vnicInfoButton.setMnemonic('M');
      vnicInfoButton.setText("vNIC Maintenance...");
      vnicInfoButton.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent evt) {
              vnicInfoButtonActionPerformed(evt);
          }
      });

      networkBootPanel.setBorder(BorderFactory.createTitledBorder("Network Boot"));
      // Three rows with one radio each. A column count of zero lets GridLayout derive the columns
      // from the number of components, which gives one.
      networkBootPanel.setLayout(new GridLayout(3, 0));

      // None, PXE and iBFT each send their own rmapi call when clicked. Their mutual exclusion
      // comes from networkBootTypeButtonGroup, which the constructor sets up.
      noneButton.setMnemonic('N');
      noneButton.setText("None");
      noneButton.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent evt) {
              noneButtonActionPerformed(evt);
          }
      });
      networkBootPanel.add(noneButton);

      pxeBootButton.setMnemonic('P');
      pxeBootButton.setText("PXE");
      pxeBootButton.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent evt) {
              pxeBootButtonActionPerformed(evt);
          }
      });
      networkBootPanel.add(pxeBootButton);

      // refresh shows ibftButton only when the adapter lists iBFT among its available network boot
      // methods.
      ibftButton.setMnemonic('i');
      ibftButton.setText("iBFT ");
      ibftButton.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent evt) {
              ibftButtonActionPerformed(evt);
          }
      });
      networkBootPanel.add(ibftButton);

      ipv6LabelPanel.setLayout(new GridLayout(2, 0));

      ipV6AddressLabel.setText("IPv6 Address:");
      ipv6LabelPanel.add(ipV6AddressLabel);

      ipv6GatewayAddressLabel.setText("IPv6 Gateway Address:");
      ipv6LabelPanel.add(ipv6GatewayAddressLabel);

      ipv6FieldPanel.setLayout(new GridLayout(2, 0));

      // Unlike the JLabel values above, the IPv6 values are read-only text fields with no
      // background, so the user can select and copy the addresses.
      ipV6AddressField.setEditable(false);
      ipV6AddressField.setOpaque(false);
      ipv6FieldPanel.add(ipV6AddressField);

      ipv6GatewayAddressField.setEditable(false);
      ipv6GatewayAddressField.setOpaque(false);
      ipv6FieldPanel.add(ipv6GatewayAddressField);

      vepaCheckbox.setMnemonic('V');
      // refresh replaces this text with a plain label when SR-IOV is on, or with a multichannel
      // notice when feature 436 is reported and multichannel is configured.
      vepaCheckbox.setText("Enable VEPA (SR-IOV must be enabled to configure VEPA)");
      vepaCheckbox.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent evt) {
              vepaCheckboxActionPerformed(evt);
          }
      });

      // Vertically the order is the info grid at 225 pixels, the IPv6 rows, the boot panel beside
      // the SR-IOV and VEPA checkboxes and vNIC button, then the VNTag panel. Horizontally each
      // block stretches to the panel width, with the IPv6 label column fixed at 169 and the boot
      // panel at 123.
      GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
      mainPanel.setLayout(mainPanelLayout);
      mainPanelLayout.setHorizontalGroup(
          mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addGroup(mainPanelLayout.createSequentialGroup()
              .addContainerGap()
              .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                  .addComponent(vnTagPanel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                  .addComponent(mainInfoPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                  .addGroup(mainPanelLayout.createSequentialGroup()
                      .addComponent(ipv6LabelPanel, GroupLayout.PREFERRED_SIZE, 169, GroupLayout.PREFERRED_SIZE)
                      .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                      .addComponent(ipv6FieldPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                  .addGroup(mainPanelLayout.createSequentialGroup()
                      .addComponent(networkBootPanel, GroupLayout.PREFERRED_SIZE, 123, GroupLayout.PREFERRED_SIZE)
                      .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                          .addGroup(mainPanelLayout.createSequentialGroup()
                              .addGap(33, 33, 33)
                              .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                  .addGroup(mainPanelLayout.createSequentialGroup()
                                      .addGap(0, 0, Short.MAX_VALUE)
                                      .addComponent(vnicInfoButton, GroupLayout.PREFERRED_SIZE, 163, GroupLayout.PREFERRED_SIZE))
                                  .addGroup(mainPanelLayout.createSequentialGroup()
                                      .addComponent(enableSRIOVCheckbox)
                                      .addGap(0, 0, Short.MAX_VALUE))))
                          .addGroup(mainPanelLayout.createSequentialGroup()
                              .addGap(53, 53, 53)
                              .addComponent(vepaCheckbox)
                              .addGap(0, 0, Short.MAX_VALUE)))))
              .addContainerGap())
      );
      mainPanelLayout.setVerticalGroup(
          mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
              .addContainerGap()
              .addComponent(mainInfoPanel, GroupLayout.PREFERRED_SIZE, 225, GroupLayout.PREFERRED_SIZE)
              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
              .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                  .addComponent(ipv6FieldPanel, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                  .addComponent(ipv6LabelPanel, GroupLayout.DEFAULT_SIZE, 52, Short.MAX_VALUE))
              .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
              .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                  .addGroup(mainPanelLayout.createSequentialGroup()
                      .addComponent(enableSRIOVCheckbox)
                      .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                      .addComponent(vepaCheckbox)
                      .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                      .addComponent(vnicInfoButton))
                  .addComponent(networkBootPanel, GroupLayout.PREFERRED_SIZE, 103, GroupLayout.PREFERRED_SIZE))
              .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
              .addComponent(vnTagPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
              .addContainerGap(17, Short.MAX_VALUE))
      );

      jScrollPane1.setViewportView(mainPanel);

      // A single cell with weight 1 in both directions and BOTH fill, so the scroll pane takes the
      // full panel size whenever the panel is resized.
      GridBagConstraints gridBagConstraints = new GridBagConstraints();
      gridBagConstraints.gridx = 0;
      gridBagConstraints.gridy = 0;
      gridBagConstraints.fill = GridBagConstraints.BOTH;
      gridBagConstraints.weightx = 1.0;
      gridBagConstraints.weighty = 1.0;
      add(jScrollPane1, gridBagConstraints);
  }


    /**
     * Lets the user pick a .txt provisioning file and puts its canonical path into the filename
     * field; sending it is left to Apply. Cancelling, choosing nothing, or a failure to resolve
     * the path leaves the field as it was.
     */
    private void browseButtonActionPerformed(ActionEvent evt) {

        String filename             = "";
        Object netContent           = null;
        String filenameExtension    = "txt";

        // The chooser's start directory comes from Support.getBrowsePath, called with rmapi.
        String browsePath = Support.getBrowsePath(4, rmapi);
        JFileChooser fc = new JFileChooser(browsePath);

        // Hides the button at index 3 of the array that Support.getButtons returns for this
        // chooser.
        Support.getButtons(fc)[3].setVisible(false);
        fc.setDialogTitle(BROWSE_TITLE);
        fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
        // FileNameExtensionFilter compares extensions without regard to case, so the one txt entry
        // accepts both .txt and .TXT.
        fc.addChoosableFileFilter(new FileNameExtensionFilter("LicenseFiles (*." + filenameExtension + ", *." + filenameExtension.toUpperCase(), filenameExtension));
        fc.setPreferredSize(new Dimension (670,400));

        // showDialog blocks until the chooser closes and labels its approve button OK. Any other
        // return, such as cancel, skips the update.
        int ret_val = fc.showDialog(this,"OK");
        if (ret_val == JFileChooser.APPROVE_OPTION) {

            File file = fc.getSelectedFile();

            if (file != null) {

                String font = "/";
                String browsePathToSave = "";
                try {
                    // getCanonicalPath resolves relative parts and can throw IOException. Both
                    // calls come before setText, so a failure returns with the field unchanged.
                    browsePathToSave = fc.getCurrentDirectory().getCanonicalPath();
                    // setText replaces the whole document through FileNameNameStringValidator: the
                    // old text is removed, then the path is inserted and Apply is enabled. A path
                    // longer than 512 characters is refused with a beep, which leaves the field
                    // empty.
                    provisioningDataFilenameField.setText(file.getCanonicalPath());
                }
                catch (IOException e) {
                    return;
                }
            }
        }
    }

    /**
     * Sends the filename field's text for this port in one rmapi call. On success Apply is
     * disabled, and only an insert through the validator re-enables it. On failure Apply stays
     * enabled, so the same text can be sent again.
     */
    private void applyButtonActionPerformed(ActionEvent evt) {
        int rc = 0;

        rc = rmapi.RmSetVnTagInfo(port.getProxyAddress(), port.getPortWWN(), provisioningDataFilenameField.getText());

        if (0 == rc) {
            JOptionPane.showMessageDialog(nicPortInfoTemplate, SET_PROVISIONING_DATA_OK, SET_PROVISIONING_DATA_TITLE,
                    JOptionPane.INFORMATION_MESSAGE);
            applyButton.setEnabled(false);
        }
        else {
            // The two constants wrap the error text. For example, error text X gives "Unable to
            // write provisioning data to the adapter (X)."
            String errorString = SET_PROVISIONING_DATA_ERROR_1 + Error.hbaErrorToString(rc, null) + SET_PROVISIONING_DATA_ERROR_2 + "\n";

            JOptionPane.showMessageDialog(nicPortInfoTemplate, errorString, SET_PROVISIONING_DATA_TITLE,
                    JOptionPane.ERROR_MESSAGE);
        }

    }

    /**
     * Runs on every click of the SR-IOV checkbox, with its new state. Checking the box first reads
     * channel information and refuses to enable SR-IOV while channel management or vNIC is active.
     * Unchecking it, when feature 436 is reported, is refused while the reboot profile is the "NIC
     * - ETS Disabled" one. A refusal warns, puts the checkbox back and returns without writing;
     * otherwise RmSetSRIOVState sends the new state. The handler reads hbaFeature and
     * hbaPortAttributes, so refresh must have run first.
     */
    private void enableSRIOVCheckboxActionPerformed(ActionEvent evt) {

        int rc = 0;
        // Each early return below restores defaultCursor before showing its message, so the wait
        // cursor does not stay after a refusal.
        setCursor(waitCursor);

        GenericInt currentSriovState = null;

        if (enableSRIOVCheckbox.isSelected()) {

            ChannelInfo ci = new ChannelInfo();
            // Both branches below test this channel information. A nonzero getChannelInfoRC makes
            // the channel tests fail, so enabling goes ahead unless another check stops it.
            int getChannelInfoRC = rmapi.RmGetChannelInfo(port.getProxyAddress(), port.getPortWWN(), ci, true);

                // Without feature 438, the tests are whether the current channel management type
                // is 1 and then whether the last-read port attributes report vNIC enabled. Both
                // refusals show the same message.
                if (hbaFeature.getHbaFeatureListIndex(438) != 1) {
                    if (getChannelInfoRC == 0 && ci.getChannelMgmtCurrentType() == 1) {

                        setCursor(defaultCursor);
                        JOptionPane.showMessageDialog(hbanyware, CHAN_MGMT_CONFLICT_MESSAGE, "Set SRIOV State", JOptionPane.WARNING_MESSAGE);
                        // setSelected fires no ActionEvent, so unchecking the box here does not
                        // call this handler again.
                        enableSRIOVCheckbox.setSelected(false);
                        return;

                    }  else if (hbaPortAttributes.isVnicEnabled())  {

                        setCursor(defaultCursor);
                        JOptionPane.showMessageDialog(hbanyware, CHAN_MGMT_CONFLICT_MESSAGE, "Set SRIOV State", JOptionPane.WARNING_MESSAGE);
                        enableSRIOVCheckbox.setSelected(false);

                        return;
                    }
                } else {
                    // With feature 438, the test is the configured channel management status. The
                    // message depends on feature 436 and on which bit of the available types is
                    // set, tested in the order 0x10, 0x1, 0x2. For example, types 0x11 has both
                    // 0x10 and 0x1 set and gets the NPAR message because 0x10 is tested first; 0x4
                    // matches none and gets the general Adapter Configuration message.
                    if (getChannelInfoRC == 0 && ci.getChannelMgmtConfiguredStatus() == 1) {

                        setCursor(defaultCursor);
                        if (hbaFeature.getHbaFeatureListIndex(436) == 1) {
                            if ((ci.getAvailableChannelMgmtTypes() & 0x10) != 0) {
                                  JOptionPane.showMessageDialog(hbanyware, CHAN_MGMT_CONFLICT_MESSAGE_SKYHAWK_NPAR,
                                            "Set SRIOV State", JOptionPane.WARNING_MESSAGE);
                            } else if ((ci.getAvailableChannelMgmtTypes() & 0x1) != 0) {
                                  JOptionPane.showMessageDialog(hbanyware, CHAN_MGMT_CONFLICT_MESSAGE_SKYHAWK_UMC,
                                            "Set SRIOV State", JOptionPane.WARNING_MESSAGE);
                            } else if ((ci.getAvailableChannelMgmtTypes() & 0x2) != 0) {
                                   JOptionPane.showMessageDialog(hbanyware, CHAN_MGMT_CONFLICT_MESSAGE_SKYHAWK_IBM,
                                            "Set SRIOV State", JOptionPane.WARNING_MESSAGE);
                            } else {
                                  JOptionPane.showMessageDialog(hbanyware, CHAN_MGMT_CONFLICT_MESSAGE_SKYHAWK,
                                            "Set SRIOV State", JOptionPane.WARNING_MESSAGE);

                            }
                        } else {
                            JOptionPane.showMessageDialog(hbanyware, CHAN_MGMT_CONFLICT_MESSAGE,
                                "Set SRIOV State", JOptionPane.WARNING_MESSAGE);
                        }

                        enableSRIOVCheckbox.setSelected(false);
                        return;

                    }  
                }

            // VEPA can only be changed while SR-IOV is on, so the VEPA checkbox is enabled and
            // disabled together with this choice.
            currentSriovState = new GenericInt(1);
            vepaCheckbox.setEnabled(true);

        } else {

            // Disabling is checked only with feature 436. The profile list is scanned for a
            // description of exactly "NIC - ETS Disabled", and the last match wins if several
            // share it. etsProfileID stays -1 when none matches, so the comparison below cannot
            // succeed.
            if (hbaFeature.getHbaFeatureListIndex(436) == 1) {
                AdapterConfigInfo configInfo = new AdapterConfigInfo();
                int  configInfoRC = rmapi.RmGetAdapterConfigInfo(port.getProxyAddress(), port.getPortWWN(), configInfo);

                if (configInfoRC == 0) {

                    int configuredProfileID = configInfo.getRebootConfig().getProfileID();
                    int etsProfileID        = -1;

                    for (int i = 0;i < configInfo.getProfileList().size();i++) {

                        ProfileConfig p = (ProfileConfig) configInfo.getProfileList().get(i);

                        if (p.getProfileDesc().equals("NIC - ETS Disabled")) {
                            etsProfileID = p.getProfileID();
                        }

                    }

                    // A refusal re-checks the box, because SR-IOV stays on. For example, reboot
                    // profile 3 with an ETS profile of ID 3 gives the warning, while an ETS
                    // profile of ID 5 lets the disable through.
                    if ((etsProfileID != -1) && (configuredProfileID == etsProfileID)) {

                            setCursor(defaultCursor);
                            JOptionPane.showMessageDialog(hbanyware, CHAN_MGMT_CONFLICT_MESSAGE_SRIOV_NED, "Set SRIOV State", JOptionPane.WARNING_MESSAGE);
                            enableSRIOVCheckbox.setSelected(true);
                            return;

                    }

                } else {
                   // A failed configuration read shows the error text and stops without sending
                   // any SR-IOV change.
                   setCursor(defaultCursor);
                   JOptionPane.showMessageDialog(hbanyware, Error.hbaErrorToString(configInfoRC, null), "Set SRIOV State", JOptionPane.WARNING_MESSAGE);
                   return;
                }

            }

            currentSriovState = new GenericInt(0);
            vepaCheckbox.setEnabled(false);

        }

        // currentSriovState is not null here, because both paths that reach this call have
        // assigned it. A nonzero rc is only reported.
        rc = rmapi.RmSetSRIOVState(port.getProxyAddress(), port.getPortWWN(), currentSriovState);

        setCursor(defaultCursor);

        if (rc != 0) {
            JOptionPane.showMessageDialog(hbanyware, Error.hbaErrorToString(rc, null), "Set SRIOV State", JOptionPane.WARNING_MESSAGE);
        }

    }

    /**
     * Opens a modal dialog, so show() blocks until it closes. dialog keeps the last instance so
     * dialogDispose can close it. portAttrs holds the port attributes last read.
     */
    private void vnicInfoButtonActionPerformed(ActionEvent evt) {

        // Each click builds a new modal dialog owned by hbanyware and replaces the reference held
        // in dialog.
        dialog = new JDialog(hbanyware, "vNIC Information",true);
        // The panel receives the port attributes saved by the last successful refresh, plus a
        // reference to this panel.
        VnicMaintDialog vnicPanel = new VnicMaintDialog(hbanyware, this, portAttrs);
        dialog.getContentPane().add(vnicPanel, BorderLayout.PAGE_START);

        dialog.setResizable(false);
        dialog.pack();
        // A null argument centres the dialog on the screen rather than on a component.
        dialog.setLocationRelativeTo(null);
        dialog.show();

    }

    /**
     * When refresh has seen an available-methods value other than Unknown, PXE uses
     * RmSetNetbootParams with flag 1 and method PXE. Otherwise it falls back to switching the boot
     * BIOS on.
     */
    private void pxeBootButtonActionPerformed(ActionEvent evt) {

        int rc = 0;

        if (pxeBootButton.isSelected()) {

            setCursor(waitCursor);

            if (isNewNetbootConfigurationSupported) {
                rc = rmapi.RmSetNetbootParams(port.getProxyAddress(), port.getPortWWN(), 1, "PXE");

            } else {
                rc = rmapi.RmSetBootBiosState(port.getProxyAddress(), port.getPortWWN(), true);
            }

            setCursor(defaultCursor);

            if (rc != 0) {
                // Unlike the other two boot handlers, this one puts the numeric code before its
                // text and uses an error dialog. For example, rc 7 gives "ERROR<7>: " followed by
                // that code's text.
                JOptionPane.showMessageDialog(hbanyware, "ERROR<" + Integer.toString(rc) + ">: " + Error.hbaErrorToString(rc, null),
                    "Set Network Boot", JOptionPane.ERROR_MESSAGE);
	    }
        }
    }

    /**
     * iBFT always goes through RmSetNetbootParams with flag 1 and has no boot BIOS fallback;
     * refresh shows its button only when the reported boot methods contain iBFT.
     */
    private void ibftButtonActionPerformed(ActionEvent evt) {
    	int rc = 0;

        if (ibftButton.isSelected()) {

            setCursor(waitCursor);
            
            rc = rmapi.RmSetNetbootParams(port.getProxyAddress(), port.getPortWWN(), 1, "iBFT");

            setCursor(defaultCursor);

            if (rc != 0) {
            	JOptionPane.showMessageDialog(hbanyware, Error.hbaErrorToString(rc, null),
            			"Set Network Boot", JOptionPane.WARNING_MESSAGE);
            }
        }
    }
    
    
    /**
     * None sends flag 0 with an empty method name through the newer call, or switches the boot
     * BIOS off through the older one, chosen by the same flag as PXE.
     */
    private void noneButtonActionPerformed(ActionEvent evt) {
        int rc = 0;

        if (noneButton.isSelected()) {

            setCursor(waitCursor);

            if (isNewNetbootConfigurationSupported) {
               rc = rmapi.RmSetNetbootParams(port.getProxyAddress(), port.getPortWWN(), 0, "");
            } else {
               rc = rmapi.RmSetBootBiosState(port.getProxyAddress(), port.getPortWWN(), false);
            }

            setCursor(defaultCursor);

            if (rc != 0) {
                JOptionPane.showMessageDialog(hbanyware, Error.hbaErrorToString(rc, null),
                    "Set Network Boot", JOptionPane.WARNING_MESSAGE);
            }
        }
    }

    /**
     * Maps the checkbox's new state to 1 or 0 and sends it with RmSetVEPAState. On a nonzero rc
     * only the error text is shown.
     */
    private void vepaCheckboxActionPerformed(ActionEvent evt) {
        int rc = 0;

        setCursor(waitCursor);

        GenericInt vepaState = null;

        if (vepaCheckbox.isSelected()) {

            vepaState = new GenericInt(1);

        } else {

            vepaState = new GenericInt(0);

        }

        rc = rmapi.RmSetVEPAState(port.getProxyAddress(), port.getPortWWN(), vepaState);

        setCursor(defaultCursor);

        if (rc != 0) {
            JOptionPane.showMessageDialog(hbanyware, Error.hbaErrorToString(rc, null), "Set VEPA State", JOptionPane.ERROR_MESSAGE);
        }

    }

    /**
     * Re-reads the port from the adapter and redraws the panel. With firstTime true it also fills
     * the values it sets only once per port: IDs, driver, MAC, MTU, addresses and PCI location.
     * Every call updates link status, bandwidth, the boot controls, the SR-IOV and VEPA controls,
     * and port speed. Later steps use earlier results, so the reads run in a fixed order: adapter
     * attributes, port attributes, feature list, then adapter configuration when feature 436 is
     * reported.
     */
    public void refresh(boolean firstTime) {
        int rc = 0;

        HbaAttributes hbaAttributes = new HbaAttributes();
        rc = rmapi.RmGetAdapterAttributes(port.getProxyAddress(), port.getPortWWN(), hbaAttributes, false);

        // A failed adapter read sets the fields to Not Available. The netboot flag is set to true
        // only here and is never cleared, so once set it holds for the life of the panel, across
        // later ports too.
        if (rc != 0) {
            clearUnknownFields();
        } else if (!hbaAttributes.getAvailableNetworkBootMethods().equals("Unknown")) {
            isNewNetbootConfigurationSupported = true;
        }

        if (firstTime) {
            driverNameField.setText(hbaAttributes.getDriverName());
            driverVersionField.setText(hbaAttributes.getDriverVersion());
            // Device IDs are padded to four lowercase hex digits by prefixing zeros and keeping
            // the last four characters. 0x710 gives "0000710" and then "0710". A value above
            // 0xFFFF loses its upper digits, so 0x12345 shows as "2345".
            String tempString = "0000" + Integer.toHexString(hbaAttributes.getDeviceID());
            tempString = tempString.substring(tempString.length() - 4, tempString.length());
            deviceIDField.setText(tempString);

            tempString = "0000" + Integer.toHexString(hbaAttributes.getSubSysDeviceID());
            tempString = tempString.substring(tempString.length() - 4, tempString.length());
            subSysDeviceIDField.setText(tempString);

            // Vendor IDs are shown in hex without padding, so 0xabc shows as "abc" and 0x10 as
            // "10".
            vendorIDField.setText(Integer.toHexString(hbaAttributes.getVendorSpecificID()));
            subSysVendorIDField.setText(Integer.toHexString(hbaAttributes.getSubSysVendorID()));

            pciFunctionField.setText(Integer.toString(port.getFunctionNumber()));

            // -1 is the value shown as Not Available for the PCI bus number.
            if (hbaAttributes.getPciBusNumber() == -1) {
                pciBusNumberField.setText("Not Available");
            } else {
                pciBusNumberField.setText(Integer.toString(hbaAttributes.getPciBusNumber()));
            }

            
            // The VNTag panel is hidden for CIM ports or when the VNTag state reads -1. When it is
            // shown, Apply starts disabled until a filename is entered.
            if ((hbaAttributes.getVnTagEnabled() == -1) || port.isCIMPort()) {
                vnTagPanel.setVisible(false);
            } else {
                vnTagPanel.setVisible(true);
                applyButton.setEnabled(false);
            }
           
        }

        // hbaPortAttributes is replaced before the call, so after a failure the later SR-IOV and
        // VEPA steps read the new object as the failed call left it. portAttrs keeps the last
        // successful read for the vNIC dialog.
        hbaPortAttributes = new HbaPortAttributes();
        rc = rmapi.RmGetAdapterPortAttributes(port.getProxyAddress(), port.getPortWWN(), hbaPortAttributes, false);

        // Without port attributes there is no data for the vNIC dialog, so its button is hidden.
        // With them, it is shown where the port attributes say vNIC is enabled.
        if (rc != 0) {
            clearUnknownFields();
            vnicInfoButton.setVisible(false);
        } else {
            portAttrs = hbaPortAttributes;
            vnicInfoButton.setVisible(hbaPortAttributes.isVnicEnabled());

            if (firstTime) {
                macAddressField.setText(hbaPortAttributes.getMacAddr());

                // Only a negative MTU shows as Not Available, so 0 is still displayed as 0.
                if (hbaPortAttributes.getMTU() >= 0) {
                    maxMTUField.setText(Integer.toString(hbaPortAttributes.getMTU()));
                } else {
                    maxMTUField.setText("Not Available");
                }

                if (hbaPortAttributes.getCurrentMTU() >= 0) {
                    currentMTUField.setText(Integer.toString(hbaPortAttributes.getCurrentMTU()));
                } else {
                    currentMTUField.setText("Not Available");
                }

                interfaceNameField.setText(hbaPortAttributes.getNicIfName());
                permMACAddrField.setText(hbaPortAttributes.getPermMacAddr());

                // For CIM ports every address field is set to Not Available instead of being read
                // from the attributes.
                if (port.isCIMPort()) {
                     ipAddressField.setText("Not Available");
                     subnetMaskField.setText("Not Available");
                     ipAddressOriginField.setText("Not Available");
                     ipV6AddressField.setText("Not Available");
                     gatewayAddressField.setText("Not Available");
                     ipv6GatewayAddressField.setText("Not Available");
                } else {
                    ipAddressField.setText(hbaPortAttributes.getIpAddr());
                    subnetMaskField.setText(hbaPortAttributes.getSubnetMask());
                    ipAddressOriginField.setText(hbaPortAttributes.getIpAddrOrigin());
                    ipV6AddressField.setText(hbaPortAttributes.getIpV6Addr());
                    gatewayAddressField.setText(hbaPortAttributes.getGatewayAddr());
                    ipv6GatewayAddressField.setText(hbaPortAttributes.getIpv6GatewayAddr());
                }
            }
             
             
            // Two separate switches set the colour and the text. Codes 2, 5 and 8 draw black and
            // all others red, while the text names only 2, 6, 22 and 23. For example, 6 gives a
            // red "Link down" and 2 a black "Link up".
            switch (hbaPortAttributes.getLinkStatus()) {

              case 2:
              case 5:
              case 8:

                  linkStatusField.setForeground(Color.BLACK);
              break;
              default:
                  linkStatusField.setForeground(Color.RED);
                  break;

            }
            // Any code not listed here reads Unknown, whatever colour the first switch gave it.
            switch (hbaPortAttributes.getLinkStatus()) {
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
                  break;
            }

            minimumBandwidthField.setText(hbaPortAttributes.getQosMinBandwidthLimit());
            maximumBandwidthField.setText(hbaPortAttributes.getQosMaxBandwidthLimit());

            // The link status is copied onto the port object before
            // hbanyware.sendCurrentNodeChangedEvent is called. This happens on every successful
            // port read, not only the first.
            port.setLinkStatus(hbaPortAttributes.getLinkStatus());
            hbanyware.sendCurrentNodeChangedEvent();
        }

        // The feature list is fetched again on each call. Its return code rc2 gates only the
        // feature 435 branch below; the other feature tests read hbaFeature whatever rc2 was.
        hbaFeature = new HbaFeature();
        int rc2 = rmapi.RmGetHbaFeatureList(port.getProxyAddress(), port.getPortWWN(), hbaFeature);

        // There are three cases: a boot BIOS state above 1 hides every netboot control; read-only
        // or guest mode shows the state and method as text; otherwise the radio panel is shown for
        // editing.
        if (hbaAttributes.getBootBiosState() > 1) {

           // Boot BIOS state is not usable, so no netboot controls are shown
           networkBootPanel.setVisible(false);
           netbootEnabledLabel.setVisible(false);
           netbootEnabledField.setVisible(false);
           networkBootMethodLabel.setVisible(false);
           networkBootMethodField.setVisible(false);

        } else if (hbanyware.isReadOnly() || hbanyware.isSelectedNodeOnGuestOS()) {

           networkBootPanel.setVisible(false);
           netbootEnabledLabel.setVisible(true);
           netbootEnabledField.setVisible(true);
           networkBootMethodLabel.setVisible(true);
           networkBootMethodField.setVisible(true);

           // if new configuration is supported, we display the current configuration
           // otherwise display PXE
           if (isNewNetbootConfigurationSupported) {
               networkBootMethodField.setText(hbaAttributes.getNetworkBootMethod());
           } else {
               networkBootMethodField.setText("PXE");
           }

           // 0 reads Disabled; any other value that reached this branch reads Enabled.
           if (hbaAttributes.getBootBiosState() == 0) {
               netbootEnabledField.setText("Disabled");
           } else {
               netbootEnabledField.setText("Enabled");
           }
        } else {

           networkBootPanel.setVisible(true);
           netbootEnabledLabel.setVisible(false);
           netbootEnabledField.setVisible(false);
           networkBootMethodLabel.setVisible(false);
           networkBootMethodField.setVisible(false);

           // If iBFT is an available boot method, we display its button
           if (hbaAttributes.getAvailableNetworkBootMethods().contains("iBFT")) {
               // The iBFT radio appears only when the available-methods string contains iBFT.
               ibftButton.setVisible(true);
           } else {
               ibftButton.setVisible(false);
           }
           // if new configuration is supported, we display the current configuration as selection
           // otherwise display PXE
           if ((hbaAttributes.getBootBiosState()) == 0) {
                // State 0 selects None. setSelected fires no ActionEvent, so none of the
                // selections here send an rmapi call.
                noneButton.setSelected(true);
           } else {
              if (!hbaAttributes.getNetworkBootMethod().equals("PXE") && isNewNetbootConfigurationSupported) {
                 // do nothing
              } else {
                  // PXE is selected unless the newer configuration is supported and the reported
                  // method is not PXE. For example, an unrecognised method on a newer adapter
                  // leaves the previous selection alone.
                  pxeBootButton.setSelected(true);
              }
              // iBFT is chosen after PXE, so an iBFT method reported on an older adapter first
              // selects PXE and then iBFT, and the group leaves only iBFT on.
              if (hbaAttributes.getNetworkBootMethod().equals("iBFT")) {
                  ibftButton.setSelected(true);
              }
           }
        }

        // The lowest numbered function on the selected physical port decides who may change
        // SR-IOV. A result of -1 ends refresh here, so the SR-IOV and VEPA controls, the feature
        // 436 check, the VEPA text and port speed keep their earlier values.
        int lowestFunction = hbanyware.findLowestNumberedFunctionOnSelectedPhysicalPort();

        if (lowestFunction == -1) {
            return;
        }

        // Hide the SR-IOV option if neither feature 425 nor feature 201 is reported, and hide
        // all SR-IOV/VEPA controls if this is not the lowest numbered function on the physical
        // port (unless feature 436 is reported).
        if (hbaFeature.getHbaFeatureListIndex(425) != 1 && hbaFeature.getHbaFeatureListIndex(201) != 1) {
            // Nothing later in the same call can undo this hide, because the only place below that
            // shows the checkbox again also requires feature 425 or 201.
            enableSRIOVCheckbox.setVisible(false);
        }
        
        if (port.getFunctionNumber() != lowestFunction && hbaFeature.getHbaFeatureListIndex(436) != 1) {
            // For example, function 1 on a port whose lowest function is 0, without feature 436,
            // gets none of the SR-IOV or VEPA controls.
            enableSRIOVCheckbox.setVisible(false);
            sriovLabel.setVisible(false);
            sriovField.setVisible(false);
            vepaCheckbox.setVisible(false);
            vepaLabel.setVisible(false);
            vepaField.setVisible(false);
        }
         else if (hbanyware.isReadOnly() || hbanyware.isSelectedNodeOnGuestOS()) {
            // Read-only and guest modes never offer the checkboxes. A guest OS also hides the
            // SR-IOV and VEPA values, while read-only shows them as text.
            enableSRIOVCheckbox.setVisible(false);
            vepaCheckbox.setVisible(false);

            if (hbanyware.isSelectedNodeOnGuestOS()) {
                sriovLabel.setVisible(false);
                sriovField.setVisible(false);
                vepaLabel.setVisible(false);
                vepaField.setVisible(false);
            } else {
                sriovLabel.setVisible(true);
                sriovField.setVisible(true);
                vepaLabel.setVisible(true);
                vepaField.setVisible(true);

                // SR-IOV state 2 reads Not Supported, 0 reads Disabled, and any other value reads
                // Enabled.
                if (hbaPortAttributes.getSRIOVEnabled() == 2) {
                    sriovField.setText("Not Supported");
                } else if (hbaPortAttributes.getSRIOVEnabled() == 0) {
                    sriovField.setText("Disabled");
                } else {
                    sriovField.setText("Enabled");
                }
            }
        } else if ((rc2 == 0 ) && (hbaFeature.getHbaFeatureListIndex(435) == 0)) {
            // After a successful feature read with 435 at 0, SR-IOV is shown only as text: Enabled
            // for state 1, Not Supported for anything else. VEPA gets an editable checkbox only
            // while SR-IOV is 1 and VEPA is not 2; otherwise it shows as text.
            enableSRIOVCheckbox.setVisible(false);

            if (hbaPortAttributes.getSRIOVEnabled() == 1) {
                sriovField.setText("Enabled");

                if (hbaPortAttributes.getVEPAEnabled() == 2) {
                    vepaCheckbox.setVisible(false);
                    vepaLabel.setVisible(true);
                    vepaField.setVisible(true);
                } else {
                    vepaCheckbox.setVisible(true);
                    vepaLabel.setVisible(false);
                    vepaField.setVisible(false);
                }
            } else {
                sriovField.setText("Not Supported");
                vepaCheckbox.setVisible(false);
                vepaLabel.setVisible(true);
                vepaField.setVisible(true);
            }

            sriovLabel.setVisible(true);
            sriovField.setVisible(true);

        } else {

            // In this last case SR-IOV is edited through the checkbox and its text is hidden.
            // SR-IOV state 2 hides every SR-IOV and VEPA control. Otherwise the checkbox appears
            // only with feature 425 or 201, and VEPA gets a checkbox unless its state is 2. The
            // boxes are then matched to the read state: SR-IOV 0 unchecks SR-IOV and disables VEPA
            // with a hint; any other value checks SR-IOV and enables VEPA.
            sriovLabel.setVisible(false);
            sriovField.setVisible(false);

            if (hbaPortAttributes.getSRIOVEnabled() == 2) {

                enableSRIOVCheckbox.setVisible(false);
                vepaCheckbox.setVisible(false);
                vepaLabel.setVisible(false);
                vepaField.setVisible(false);

            } else {

                if (hbaFeature.getHbaFeatureListIndex(425) == 1 || (hbaFeature.getHbaFeatureListIndex(201) == 1)) {
                    enableSRIOVCheckbox.setVisible(true);
                }
                
                if (hbaPortAttributes.getVEPAEnabled() == 2) {
                    vepaCheckbox.setVisible(false);
                    vepaLabel.setVisible(true);
                    vepaField.setVisible(true);
                } else {
                    vepaCheckbox.setVisible(true);
                    vepaLabel.setVisible(false);
                    vepaField.setVisible(false);
                }

                if (hbaPortAttributes.getSRIOVEnabled() == 0) {
                    if (hbaFeature.getHbaFeatureListIndex(425) == 1 || (hbaFeature.getHbaFeatureListIndex(201) == 1)) {
                        enableSRIOVCheckbox.setSelected(false);
                    }
                    vepaCheckbox.setEnabled(false);
                    vepaCheckbox.setText("Enable VEPA (SR-IOV must be enabled to configure VEPA)");
                } else {
                  if (hbaFeature.getHbaFeatureListIndex(425) == 1 || (hbaFeature.getHbaFeatureListIndex(201) == 1)) {
                    enableSRIOVCheckbox.setSelected(true);
                  }
                    vepaCheckbox.setEnabled(true);
                    vepaCheckbox.setText("Enable VEPA");
                }
            }
        }
            
        // Runs when feature 436 is reported and the node is not both read-only and on a guest OS.
        // A multichannel type above 0 on the first port config of the reboot configuration
        // overrides the visibility set above: the VEPA checkbox is shown but disabled, with a
        // multichannel notice.
        if ((hbaFeature.getHbaFeatureListIndex(436) == 1) &&
        			(!hbanyware.isReadOnly() || !hbanyware.isSelectedNodeOnGuestOS())) {

            AdapterConfigInfo configInfo = new AdapterConfigInfo();
            int  configInfoRC = rmapi.RmGetAdapterConfigInfo(port.getProxyAddress(), port.getPortWWN(), configInfo);

            if (configInfoRC == 0) {
               if ( ((PortConfig)configInfo.getRebootConfig().getPortConfigs().get(0)).getMCType() > 0) {
            vepaCheckbox.setVisible(true);
            vepaCheckbox.setEnabled(false);
                   vepaLabel.setVisible(false);
                   vepaField.setVisible(false);
                   vepaCheckbox.setText("Enable VEPA (Multichannel must be disabled to configure VEPA)");
                }
            }  else {
               // A failed configuration read shows the error and returns, so the VEPA text and
               // selection below and the port speed are not updated on this call.
               setCursor(defaultCursor);
               JOptionPane.showMessageDialog(hbanyware, Error.hbaErrorToString(configInfoRC, null), "Set VEPA State", JOptionPane.WARNING_MESSAGE);
               return;
            }
        }

        // VEPA 0 and 1 set both the text and the checkbox. Any other value shows Not Supported and
        // leaves the checkbox selection as it was. setSelected fires no ActionEvent, so this sends
        // no RmSetVEPAState.
        switch (hbaPortAttributes.getVEPAEnabled()) {

           case 0:
               vepaField.setText("Disabled");
               vepaCheckbox.setSelected(false);
           break;

           case 1:
               vepaField.setText("Enabled");
               vepaCheckbox.setSelected(true);
           break;

           default:
               vepaField.setText("Not Supported");
           break;
        }

        // Port speed is updated last, so both early returns above skip it.
        portSpeedField.setText(hbaPortAttributes.getFuncPortSpeed());
    }

    /**
     * After a failed read, sets the value fields that come from adapter or port attributes to Not
     * Available. The MAC address, bandwidth, SR-IOV, VEPA and boot method fields are not touched
     * and keep what they showed before.
     */
    private void clearUnknownFields() {
        final String unknown = "Not Available";

        driverNameField.setText(unknown);
        driverVersionField.setText(unknown);
        deviceIDField.setText(unknown);
        subSysDeviceIDField.setText(unknown);
        vendorIDField.setText(unknown);
        subSysVendorIDField.setText(unknown);
        pciFunctionField.setText(unknown);
        pciBusNumberField.setText(unknown);
        maxMTUField.setText(unknown);
        currentMTUField.setText(unknown);
        interfaceNameField.setText(unknown);
        permMACAddrField.setText(unknown);

        ipAddressField.setText(unknown);
        subnetMaskField.setText(unknown);
        ipAddressOriginField.setText(unknown);
        ipV6AddressField.setText(unknown);
        gatewayAddressField.setText(unknown);
        ipv6GatewayAddressField.setText(unknown);
        netbootEnabledField.setText(unknown);

        linkStatusField.setText(unknown);

        portSpeedField.setText(unknown);

    }

    /**
     * The entry point for showing a port. port must be set before refresh, because every rmapi
     * call takes its proxy address and WWN; the handlers read it too, so none of them may run
     * before the first fillOutForm. Apply is disabled up front, and refresh(true) fills the
     * once-only fields.
     */
    public void fillOutForm(NicPortInfo port) {
        this.port = port;
        applyButton.setEnabled(false);
        refresh(true);
    }

    /**
     * Document for the filename field that limits its length to MAX_FILE_NAME_LENGTH and keeps
     * applyButton enabled only while the field has something to send. It reads the length through
     * provisioningDataFilenameField, whose text is this same document.
     */
    class FileNameNameStringValidator
        extends PlainDocument
    {
        @Override
        public void insertString(int offset, String str, AttributeSet a) throws BadLocationException {

            // Text that would take the field past MAX_FILE_NAME_LENGTH (512) characters is refused.
            if (provisioningDataFilenameField.getText().length() + str.length() > MAX_FILE_NAME_LENGTH) {
                // For example, with 510 characters present, inserting 3 gives 513 and nothing is
                // inserted, while 2 would reach exactly 512 and be accepted. The string is dropped
                // whole, not truncated.
                Toolkit.getDefaultToolkit().beep();
                return;
            }

            // Apply is enabled after every accepted insert, including right after a successful
            // apply has disabled it.
            super.insertString(offset, str, a);
            applyButton.setEnabled(true);

        }

        @Override
        public void remove(int offset, int len) throws BadLocationException {

            // Removal runs first, so the length check sees the remaining text. Only an empty field
            // disables Apply; deleting part of a name keeps it enabled.
            super.remove(offset,len);

            if (provisioningDataFilenameField.getText().length() == 0) {
                applyButton.setEnabled(false);
            }
        }

    }

    /**
     * A caret that forces itself visible on focus. DefaultCaret alone does this only for editable
     * components, so this class is what shows the caret in the read-only IPv6 field.
     */
    class TextFieldCaret
        extends DefaultCaret
    {
        JTextField textField;

        public TextFieldCaret(JTextField tf) {
            textField = tf;
        }

        @Override
        public void focusGained(FocusEvent e) {
            // The superclass still shows the selection. The extra setVisible(true) adds the
            // blinking caret that the superclass skips for fields that are not editable.
            super.focusGained(e);
            this.setVisible(true);
        }

    }

    // Variables declaration
    private javax.swing.JButton applyButton;
    private javax.swing.JButton browseButton;
    private javax.swing.JLabel currentMTUField;
    private javax.swing.JLabel currentMTULabel;
    private javax.swing.JLabel deviceIDField;
    private javax.swing.JLabel deviceIDLabel;
    private javax.swing.JLabel driverNameField;
    private javax.swing.JLabel driverNameLabel;
    private javax.swing.JLabel driverVersionField;
    private javax.swing.JLabel driverVersionLabel;
    private javax.swing.JCheckBox enableSRIOVCheckbox;
    private javax.swing.JLabel gatewayAddressField;
    private javax.swing.JLabel gatewayAddressLabel;
    private javax.swing.JRadioButton ibftButton;
    private javax.swing.JLabel interfaceNameField;
    private javax.swing.JLabel interfaceNameLabel;
    private javax.swing.JLabel ipAddressField;
    private javax.swing.JLabel ipAddressLabel;
    private javax.swing.JLabel ipAddressOriginField;
    private javax.swing.JLabel ipAddressOriginLabel;
    private javax.swing.JTextField ipV6AddressField;
    private javax.swing.JLabel ipV6AddressLabel;
    private javax.swing.JPanel ipv6FieldPanel;
    private javax.swing.JTextField ipv6GatewayAddressField;
    private javax.swing.JLabel ipv6GatewayAddressLabel;
    private javax.swing.JPanel ipv6LabelPanel;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JTextArea jTextArea1;
    private javax.swing.JLabel linkStatusField;
    private javax.swing.JLabel linkStatusLabel;
    private javax.swing.JLabel macAddressField;
    private javax.swing.JLabel macAddressLabel;
    private javax.swing.JPanel mainInfoPanel;
    private javax.swing.JPanel mainPanel;
    private javax.swing.JLabel maxMTUField;
    private javax.swing.JLabel maxMTULabel;
    private javax.swing.JLabel maximumBandwidthField;
    private javax.swing.JLabel maximumBandwidthLabel;
    private javax.swing.JLabel minimumBandwidthField;
    private javax.swing.JLabel minimumBandwidthLabel;
    private javax.swing.JLabel netbootEnabledField;
    private javax.swing.JLabel netbootEnabledLabel;
    private javax.swing.JLabel networkBootMethodField;
    private javax.swing.JLabel networkBootMethodLabel;
    private javax.swing.JPanel networkBootPanel;
    private javax.swing.ButtonGroup networkBootTypeButtonGroup;
    private javax.swing.JRadioButton noneButton;
    private javax.swing.JLabel pciBusNumberField;
    private javax.swing.JLabel pciBusNumberLabel;
    private javax.swing.JLabel pciFunctionField;
    private javax.swing.JLabel pciFunctionLabel;
    private javax.swing.JLabel permMACAddrField;
    private javax.swing.JLabel permMACAddrLabel;
    private javax.swing.JLabel portSpeedField;
    private javax.swing.JLabel portSpeedLabel;
    private javax.swing.JTextField provisioningDataFilenameField;
    private javax.swing.JLabel provisioningDataFilenameLabel;
    private javax.swing.JRadioButton pxeBootButton;
    private javax.swing.JLabel sriovField;
    private javax.swing.JLabel sriovLabel;
    private javax.swing.JLabel subSysDeviceIDField;
    private javax.swing.JLabel subSysDeviceIDLabel;
    private javax.swing.JLabel subSysVendorIDField;
    private javax.swing.JLabel subSysVendorIDLabel;
    private javax.swing.JLabel subnetMaskField;
    private javax.swing.JLabel subnetMaskLabel;
    private javax.swing.JLabel vendorIDField;
    private javax.swing.JLabel vendorIDLabel;
    private javax.swing.JCheckBox vepaCheckbox;
    private javax.swing.JLabel vepaField;
    private javax.swing.JLabel vepaLabel;
    private javax.swing.JPanel vnTagPanel;
    private javax.swing.JButton vnicInfoButton;
    // End of variables declaration


    NicPortInfo port = null;
    /**
     * The last vNIC dialog created, or null before the first one; only dialogDispose reads it.
     */
    JDialog dialog;

    NicPortInfoTemplate nicPortInfoTemplate;

    CardLayout networkBootPanelLayout;

    /**
     * The last port attributes read successfully. Unlike hbaPortAttributes, it is not replaced
     * when a read fails.
     */
    HbaPortAttributes portAttrs;

    HBAnyware hbanyware;
    RmStub rmapi;

    Cursor defaultCursor;
    Cursor waitCursor;

    /**
     * A boxed Boolean set only in refresh. It chooses RmSetNetbootParams over RmSetBootBiosState
     * in the PXE and None handlers, and chooses the boot method text shown in read-only mode.
     */
    Boolean isNewNetbootConfigurationSupported = false;

    /**
     * The feature list from the latest refresh. A feature counts as reported when its index reads
     * 1; 435 is tested for 0.
     */
    HbaFeature hbaFeature;
    /**
     * The port attributes object from the latest refresh attempt, replaced even when the read
     * fails. The SR-IOV handler reads its vNIC flag.
     */
    HbaPortAttributes hbaPortAttributes;

    int unusedInt = 0;

    /**
     * Titles and message texts for the file chooser and for the result dialogs of the apply
     * handler.
     */
    public static final String BROWSE_TITLE                          = "Open VNTag Provisioning Data File";
    public static final String SET_PROVISIONING_DATA_TITLE           = "Write VNTag Provisioning Data";
    public static final String SET_PROVISIONING_DATA_OK              = "Provisioning data has been successfully written to the adapter.";
    public static final String SET_PROVISIONING_DATA_ERROR_1         = "Unable to write provisioning data to the adapter (";
    public static final String SET_PROVISIONING_DATA_ERROR_2         = ").";

    /**
     * Warnings the SR-IOV handler shows when another mode blocks the change; the handler picks one
     * from feature flags and channel type bits.
     */
    public static final String CHAN_MGMT_CONFLICT_MESSAGE = "Channel Management is currently enabled on this adapter. To enable SR-IOV, please visit\nthe Adapter Information tab and disable Channel Management.";
    public static final String CHAN_MGMT_CONFLICT_MESSAGE_SKYHAWK = "Channel Management is currently enabled on this adapter. To enable SR-IOV, please visit\nthe Adapter Configuration tab and disable Channel Management.";
    public static final String CHAN_MGMT_CONFLICT_MESSAGE_SKYHAWK_NPAR = "NPAR is currently enabled on this adapter. To enable SR-IOV, please visit\nthe Adapter Configuration tab and disable NPAR.";
    public static final String CHAN_MGMT_CONFLICT_MESSAGE_SKYHAWK_UMC = "UMC is currently enabled on this adapter. To enable SR-IOV, please visit\nthe Adapter Configuration tab and disable UMC.";
    public static final String CHAN_MGMT_CONFLICT_MESSAGE_SKYHAWK_IBM = "Multi-channel is currently enabled on this adapter. To enable SR-IOV, please visit\nthe Adapter Configuration tab and disable multi-channel.";
    public static final String CHAN_MGMT_CONFLICT_MESSAGE_SRIOV_NED = "The 'NIC - ETS Disabled' profile is currently selected for this adapter.\nSR-IOV cannot be disabled when using this profile. If you wish\nto disable SR-IOV, please vist the Adapter Configuration tab and\ndeselect the 'NIC - ETS Disabled' profile.";

    /**
     * The upper limit, in characters, that FileNameNameStringValidator enforces on the whole
     * filename field.
     */
    public static final int MAX_FILE_NAME_LENGTH = 512;
}
