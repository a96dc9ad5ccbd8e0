/*
 * Collects the destination, subnet mask and gateway addresses for a new route on an iSCSI port and
 * submits them through rmapi. The constructor lays out the three labelled fields and the OK/Cancel
 * row, then gives each field an IPAddressInputValidator document. OK checks the three fields in
 * order and stops at the first invalid one. It then fills a RoutingInfo and calls
 * RmAddOrDeleteRoute with the port's proxy address and MAC. A zero status passes the route to the
 * owning IscsiAdvancedTcpConfigDialog and closes the dialog, and any other status shows an error
 * and leaves the dialog open.
 */
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class IscsiAddRouteTableEntryDialog extends HbanywarePanel {
  private JButton cancelButton;
  private JTextField destinationIpAddressField;
  private JLabel destinationIpAddressLabel;
  private JTextField gatewayField;
  private JLabel gatewayLabel;
  private JPanel jPanel1;
  private JPanel jPanel2;
  private JButton okButton;
  private JTextField subnetMaskField;
  private JLabel subnetMaskLabel;

  private HBAnyware hbanyware;
  /**
   * This owner receives the new route through addRoute and is closed through dialogDispose.
   */
  private IscsiAdvancedTcpConfigDialog iscsiAdvancedTcpConfigDialog;
  private IscsiPortInfo portInfo;
  private RmStub rmapi;

  public static final String TITLE = "Add Route Table Entry";
  public static final String DESTINATION = "Destination IP Address";
  public static final String SUBNET_MASK = "Subnet Mask";
  public static final String GATEWAY = "Gateway";

  public static final String CANNOT_ADD_ENTRY = "Unable to add route entry";
  /**
   * This text is appended after CANNOT_ADD_ENTRY when the add call returns status 107.
   */
  public static final String OUT_OF_RANGE = "Maximum allowed number of route table entries has been reached.";

  public IscsiAddRouteTableEntryDialog(HBAnyware hbanyware,
                                       IscsiAdvancedTcpConfigDialog iscsiAdvancedTcpConfigDialog,
                                       IscsiPortInfo portInfo,
                                       RmStub rmapi) {
    super(hbanyware);
    this.hbanyware = hbanyware;
    this.iscsiAdvancedTcpConfigDialog = iscsiAdvancedTcpConfigDialog;
    this.portInfo = portInfo;
    this.rmapi = rmapi;

    initComponents();

    // The documents are installed after initComponents, because that method creates these three
    // fields.
    destinationIpAddressField.setDocument( new IPAddressInputValidator(destinationIpAddressField) );
    subnetMaskField.setDocument( new IPAddressInputValidator(subnetMaskField) );
    gatewayField.setDocument( new IPAddressInputValidator(gatewayField) );
  }

  private void initComponents() {
    jPanel1 = new JPanel();
    destinationIpAddressLabel = new JLabel();
    destinationIpAddressField = new JTextField();
    subnetMaskLabel = new JLabel();
    subnetMaskField = new JTextField();
    gatewayLabel = new JLabel();
    gatewayField = new JTextField();
    jPanel2 = new JPanel();
    okButton = new JButton();
    cancelButton = new JButton();

    setLayout(new GridBagLayout());

    jPanel1.setLayout(new GridLayout(3, 2, 0, 5));

    destinationIpAddressLabel.setText("Destination IP Address:");
    jPanel1.add(destinationIpAddressLabel);
    jPanel1.add(destinationIpAddressField);

    subnetMaskLabel.setText("Subnet Mask:");
    jPanel1.add(subnetMaskLabel);
    jPanel1.add(subnetMaskField);

    gatewayLabel.setText("Gateway:");
    jPanel1.add(gatewayLabel);
    jPanel1.add(gatewayField);

    // In row 0 the field grid fills the width (weightx 1), with a 30-pixel top and left margin and
    // a 32-pixel right margin.
    GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
    gridBagConstraints1.gridx = 0;
    gridBagConstraints1.gridy = 0;
    gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints1.ipadx = 4;
    gridBagConstraints1.ipady = -1;
    gridBagConstraints1.anchor = GridBagConstraints.NORTHWEST;
    gridBagConstraints1.weightx = 1.0d;
    gridBagConstraints1.insets = new Insets(30, 30, 0, 32);
    add(jPanel1, gridBagConstraints1);

    jPanel2.setLayout(new GridLayout(1, 0, 5, 0));

    okButton.setMnemonic('O');
    okButton.setText("OK");
    okButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        okButtonActionPerformed(evt);
      }
    });
    jPanel2.add(okButton);

    cancelButton.setMnemonic('C');
    cancelButton.setText("Cancel");
    cancelButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        cancelButtonActionPerformed(evt);
      }
    });
    jPanel2.add(cancelButton);

    GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
    gridBagConstraints2.gridx = 0;
    gridBagConstraints2.gridy = 1;
    gridBagConstraints2.gridwidth = 2;
    gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints2.ipadx = 55;
    gridBagConstraints2.ipady = 1;
    gridBagConstraints2.anchor = GridBagConstraints.NORTHWEST;
    gridBagConstraints2.weightx = 1.0d;
    // The 170-pixel left inset pushes the OK/Cancel row to the right, below the fields.
    gridBagConstraints2.insets = new Insets(20, 170, 23, 27);
    add(jPanel2, gridBagConstraints2);
  }

  private void cancelButtonActionPerformed(ActionEvent e) {
    // Cancel closes through the owner without calling rmapi, so no route is added.
    iscsiAdvancedTcpConfigDialog.dialogDispose();
  }

  private void okButtonActionPerformed(ActionEvent e) {
    // Verify Destination IP Address
    if (!Support.isValidIPAddressString(destinationIpAddressField.getText())) {
      JOptionPane.showMessageDialog(this, "Destination IP Address field contains an invalid IP Address", TITLE, JOptionPane.ERROR_MESSAGE);
      return;
    }

    // Verify Subnet Mask
    if (!Support.isValidIPAddressString(subnetMaskField.getText())) {
      JOptionPane.showMessageDialog(this, "Subnet Mask field contains an invalid IP Address", TITLE, JOptionPane.ERROR_MESSAGE);
      return;
    }

    // Verify Gateway
    if (!Support.isValidIPAddressString(gatewayField.getText())) {
      JOptionPane.showMessageDialog(this, "Gateway field contains an invalid IP Address", TITLE, JOptionPane.ERROR_MESSAGE);
      return;
    }

    // The RoutingInfo is built only after all three fields pass validation, and each text is
    // copied in as typed.
    RoutingInfo routingInfo = new RoutingInfo();
    routingInfo.getDestination().setIpAddress(destinationIpAddressField.getText());
    routingInfo.getSubnetMask().setIpAddress(subnetMaskField.getText());
    routingInfo.getGateway().setIpAddress(gatewayField.getText());
    int status = rmapi.RmAddOrDeleteRoute(portInfo.getProxyAddress(), portInfo.getMac(), routingInfo, 1);
    if (status != 0) {
      String error = CANNOT_ADD_ENTRY + ".\n";

      // Status 107 gets the fixed OUT_OF_RANGE text, and 114 uses the Error.hbaErrorToString text
      // without the trailing period that the default case adds.
      switch(status) {
        case 107:
          error += OUT_OF_RANGE;
          break;
        case 114:
          error += Error.hbaErrorToString(status, null);
          break;
        default:
          error += Error.hbaErrorToString(status, null) + ".";
          break;
      }

      JOptionPane.showMessageDialog(this, error, TITLE, JOptionPane.ERROR_MESSAGE);
    } else {
      // The route reaches the owner's list only after the adapter call returns zero, and then the
      // dialog closes.
      iscsiAdvancedTcpConfigDialog.addRoute(routingInfo);
      iscsiAdvancedTcpConfigDialog.dialogDispose();
    }
  }
}
