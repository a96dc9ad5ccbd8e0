/*
 * Collects an IP address and a six-part MAC address for a new ARP entry on an iSCSI port and
 * submits it through rmapi. The constructor builds the Swing layout and then swaps in
 * input-filtering documents: the IP field gets an IPAddressInputValidator, and each MAC field gets
 * a HexIntegerDocument that takes at most two hex digits and moves focus on when full. Pressing OK
 * validates the fields, joins the MAC parts into a dash-separated string and calls
 * RmAddOrDeleteArp with the port's proxy address and MAC. On a zero status the entry goes to the
 * owning IscsiAdvancedTcpConfigDialog and the dialog is closed. Otherwise an error box is shown
 * and the dialog stays open, while Cancel just closes it.
 */
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class IscsiAddArpTableEntryDialog extends HbanywarePanel {
  private JPanel buttonPanel;
  private JButton cancelButton;
  private JLabel dashLabel1;
  private JLabel dashLabel2;
  private JLabel dashLabel3;
  private JLabel dashLabel4;
  private JLabel dashLabel5;
  private JTextField ipAddressField;
  private JLabel ipAddressLabel;
  private JPanel jPanel1;
  private JPanel jPanel2;
  private JPanel jPanel3;
  private JTextField macAddressField1;
  private JTextField macAddressField2;
  private JTextField macAddressField3;
  private JTextField macAddressField4;
  private JTextField macAddressField5;
  private JTextField macAddressField6;
  private JLabel macAddressLabel;
  private JButton okButton;

  private HBAnyware hbanyware;
  /**
   * This owner receives the new entry through addArp, and its dialogDispose closes this panel
   * after a successful OK and on Cancel.
   */
  private IscsiAdvancedTcpConfigDialog iscsiAdvancedTcpConfigDialog;
  /**
   * This is the port the entry is added to; its proxy address and MAC pick the target in the rmapi
   * call.
   */
  private IscsiPortInfo portInfo;
  private RmStub rmapi;

  public static final String IP_ADDRESS = "IP Address";
  public static final String MAC = "MAC Address";
  public static final String CANNOT_ADD_ENTRY = "Unable to add ARP entry";
  /**
   * This text is appended after CANNOT_ADD_ENTRY when the add call returns status 107.
   */
  public static final String OUT_OF_RANGE = "Maximum allowed number of ARP entries has been reached.";
  public static final String TITLE = "Add ARP Table Entry";

  public IscsiAddArpTableEntryDialog(HBAnyware hbanyware,
		IscsiAdvancedTcpConfigDialog iscsiAdvancedTcpConfigDialog,
		IscsiPortInfo portInfo, RmStub rmapi) {
    super(hbanyware);
    this.hbanyware = hbanyware;
    this.iscsiAdvancedTcpConfigDialog = iscsiAdvancedTcpConfigDialog;
    this.portInfo = portInfo;
    this.rmapi = rmapi;

    // This must run first, because it creates the text fields that the documents below are
    // installed into.
    initComponents();

    ipAddressField.setDocument( new IPAddressInputValidator(ipAddressField) );

    // The argument 2 caps each octet field at two hex digits; once a field holds two characters,
    // focus moves to the next focusable component.
    macAddressField1.setDocument( new HexIntegerDocument(macAddressField1, 2) );
    macAddressField2.setDocument( new HexIntegerDocument(macAddressField2, 2) );
    macAddressField3.setDocument( new HexIntegerDocument(macAddressField3, 2) );
    macAddressField4.setDocument( new HexIntegerDocument(macAddressField4, 2) );
    macAddressField5.setDocument( new HexIntegerDocument(macAddressField5, 2) );
    macAddressField6.setDocument( new HexIntegerDocument(macAddressField6, 2) );
  }

  private void initComponents() {
    buttonPanel = new JPanel();
    jPanel2 = new JPanel();
    okButton = new JButton();
    cancelButton = new JButton();
    jPanel3 = new JPanel();
    ipAddressLabel = new JLabel();
    ipAddressField = new JTextField();
    macAddressLabel = new JLabel();
    jPanel1 = new JPanel();
    macAddressField1 = new JTextField();
    dashLabel1 = new JLabel();
    macAddressField2 = new JTextField();
    dashLabel2 = new JLabel();
    macAddressField3 = new JTextField();
    dashLabel3 = new JLabel();
    macAddressField4 = new JTextField();
    dashLabel4 = new JLabel();
    macAddressField5 = new JTextField();
    dashLabel5 = new JLabel();
    macAddressField6 = new JTextField();

    // Nothing is added to buttonPanel; it only fills a 170-wide, 30-high slot below the OK/Cancel
    // row in the layout further down.
    buttonPanel.setLayout(new GridLayout(1, 0, 5, 0));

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

    // There are two rows: the IP label and field, then the MAC label and the jPanel1 strip that
    // holds the six octet fields.
    jPanel3.setLayout(new GridLayout(2, 2, 5, 5));

    ipAddressLabel.setText("                  IP Address:");
    jPanel3.add(ipAddressLabel);
    jPanel3.add(ipAddressField);

    macAddressLabel.setText("                  MAC Address:");
    jPanel3.add(macAddressLabel);

    // Two columns size the octet field for two characters, and the GroupLayout below keeps it at
    // that preferred width.
    macAddressField1.setColumns(2);

    macAddressField1.setHorizontalAlignment(SwingConstants.CENTER);

    dashLabel1.setText("-");

    macAddressField2.setColumns(2);

    macAddressField2.setHorizontalAlignment(SwingConstants.CENTER);

    dashLabel2.setText("-");

    macAddressField3.setColumns(2);

    macAddressField3.setHorizontalAlignment(SwingConstants.CENTER);

    macAddressField3.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        macAddressField3ActionPerformed(evt);
      }
    });

    dashLabel3.setText("-");

    macAddressField4.setColumns(2);

    macAddressField4.setHorizontalAlignment(SwingConstants.CENTER);

    macAddressField4.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        macAddressField4ActionPerformed(evt);
      }
    });

    dashLabel4.setText("-");

    macAddressField5.setColumns(2);

    macAddressField5.setHorizontalAlignment(SwingConstants.CENTER);

    dashLabel5.setText("-");

    macAddressField6.setColumns(2);

    macAddressField6.setHorizontalAlignment(SwingConstants.CENTER);

    // The size triple -2, -1, -2 is GroupLayout.PREFERRED_SIZE, DEFAULT_SIZE, PREFERRED_SIZE,
    // which pins each octet field to its preferred width so the six fields do not stretch.
    GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
    jPanel1.setLayout(jPanel1Layout);
    jPanel1Layout.setHorizontalGroup(
      jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(jPanel1Layout.createSequentialGroup()
        .addComponent(macAddressField1, -2, -1, -2)
        .addComponent(dashLabel1)
        .addComponent(macAddressField2, -2, -1, -2)
        .addComponent(dashLabel2)
        .addComponent(macAddressField3, -2, -1, -2)
        .addComponent(dashLabel3)
        .addComponent(macAddressField4, -2, -1, -2)
        .addComponent(dashLabel4)
        .addComponent(macAddressField5, -2, -1, -2)
        .addComponent(dashLabel5)
        .addComponent(macAddressField6, -2, -1, -2))
    );

    // Each dash label sits in its own sequential group with a 5-pixel gap, so it is shifted down
    // from the top edge of the octet fields.
    jPanel1Layout.setVerticalGroup(
      jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addComponent(macAddressField1, -2, -1, -2)
      .addGroup(jPanel1Layout.createSequentialGroup()
        .addGap(5, 5, 5)
        .addComponent(dashLabel1))
      .addComponent(macAddressField2, -2, -1, -2)
      .addGroup(jPanel1Layout.createSequentialGroup()
        .addGap(5, 5, 5)
        .addComponent(dashLabel2))
      .addComponent(macAddressField3, -2, -1, -2)
      .addGroup(jPanel1Layout.createSequentialGroup()
        .addGap(5, 5, 5)
        .addComponent(dashLabel3))
      .addComponent(macAddressField4, -2, -1, -2)
      .addGroup(jPanel1Layout.createSequentialGroup()
        .addGap(5, 5, 5)
        .addComponent(dashLabel4))
      .addComponent(macAddressField5, -2, -1, -2)
      .addGroup(jPanel1Layout.createSequentialGroup()
        .addGap(5, 5, 5)
        .addComponent(dashLabel5))
      .addComponent(macAddressField6, -2, -1, -2)
    );

    jPanel3.add(jPanel1);

    GroupLayout layout = new GroupLayout(this);
    this.setLayout(layout);
    // Horizontally, the OK/Cancel panel is fixed at 140 wide and right-aligned above the 170-wide
    // buttonPanel, and a container gap of at least 51 pixels takes any extra width on the right.
    layout.setHorizontalGroup(
      layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(layout.createSequentialGroup()
        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
          .addComponent(jPanel2, -2, 140, -2)
          .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(buttonPanel, GroupLayout.Alignment.TRAILING, -2, 170, -2)
            .addComponent(jPanel3, -2, -1, -2)))
        .addContainerGap(51, Short.MAX_VALUE))
    );

    // Vertically, the fields start 53 pixels down, and the stretchable gap of at least 32 pixels
    // between them and the buttons absorbs extra height.
    layout.setVerticalGroup(
      layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
        .addGap(53, 53, 53)
        .addComponent(jPanel3, -2, -1, -2)
        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 32, Short.MAX_VALUE)
        .addComponent(jPanel2, -2, -1, -2)
        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(buttonPanel, -2, 30, -2)
        .addGap(12, 12, 12))
    );
  }

  // Event Handlers

  private void okButtonActionPerformed(ActionEvent evt) {
    // Verify IP Address
    if (!Support.isValidIPAddressString(ipAddressField.getText())) {
      JOptionPane.showMessageDialog(this, "IP Address field contains an invalid IP Address", TITLE, JOptionPane.ERROR_MESSAGE);
      return;
    }

    // Verify MAC Address
    String macString = new String();
    // All six octets are required, and a blank one stops here before any string is built.
    if (macAddressField1.getText().length() == 0 ||
        macAddressField2.getText().length() == 0 ||
        macAddressField3.getText().length() == 0 ||
        macAddressField4.getText().length() == 0 ||
        macAddressField5.getText().length() == 0 ||
        macAddressField6.getText().length() == 0)
    {
      JOptionPane.showMessageDialog(this, "MAC Address field contains an invalid IP Address", TITLE, JOptionPane.ERROR_MESSAGE);
      return;
    }

    // Format MAC: "XX-XX-XX-XX-XX-XX"
    String tempString = macAddressField1.getText();
    if (tempString.length() == 1) {
      tempString = "0" + tempString;
    }
    macString += tempString;

    tempString = macAddressField2.getText();
    if (tempString.length() == 1) {
      tempString = "0" + tempString;
    }
    macString += "-" + tempString;

    tempString = macAddressField3.getText();
    if (tempString.length() == 1) {
      tempString = "0" + tempString;
    }
    macString += "-" + tempString;

    tempString = macAddressField4.getText();
    if (tempString.length() == 1) {
      tempString = "0" + tempString;
    }
    macString += "-" + tempString;

    tempString = macAddressField5.getText();
    if (tempString.length() == 1) {
      tempString = "0" + tempString;
    }
    macString += "-" + tempString;

    tempString = macAddressField6.getText();
    if (tempString.length() == 1) {
      tempString = "0" + tempString;
    }
    macString += "-" + tempString;

    // The ArpInfo is filled only after both checks pass, and the IP text is copied in exactly as
    // typed.
    ArpInfo arpInfo = new ArpInfo();
    arpInfo.getIpAddress().setIpAddress(ipAddressField.getText());
    arpInfo.getMac().setMac(macString);

    // A zero status means success, and any other value is handled as a failure below.
    int status = rmapi.RmAddOrDeleteArp(portInfo.getProxyAddress(), portInfo.getMac(), arpInfo, 1);
    if (status != 0) {
      String error = CANNOT_ADD_ENTRY + ".\n";

      // Status 107 gets the fixed OUT_OF_RANGE text, and every other code is turned into text by
      // Error.hbaErrorToString with a period added.
      switch(status) {
        case 107:
          error += OUT_OF_RANGE;
          break;
        default:
          error += Error.hbaErrorToString(status, null) + ".";
          break;
      }

      // The dialog is left open after an error, so the user can correct the values and press OK
      // again.
      JOptionPane.showMessageDialog(this, error, TITLE, JOptionPane.ERROR_MESSAGE);
    } else {
      // The entry is handed to the owner only after the adapter call succeeds, and then the dialog
      // closes.
      iscsiAdvancedTcpConfigDialog.addArp(arpInfo);
      iscsiAdvancedTcpConfigDialog.dialogDispose();
    }
  }

  private void cancelButtonActionPerformed(ActionEvent evt) {
    iscsiAdvancedTcpConfigDialog.dialogDispose();
  }

  private void macAddressField3ActionPerformed(ActionEvent evt) {
  }

  private void macAddressField4ActionPerformed(ActionEvent evt) {
  }


  /**
   * This document filters text entry for one field: it refuses input that would pass maxlen
   * characters or is not hex, stores what it accepts in upper case, and moves focus away once the
   * field is full.
   */
  class HexIntegerDocument extends PlainDocument {
    private JTextField textField;
    int maxlen;

    public HexIntegerDocument(JTextField textField, int maxlen) {
      this.textField = textField;
      this.maxlen = maxlen;
    }

    public void insertString(int offset, String str, AttributeSet attributes)
      throws BadLocationException
    {
      // Typed or pasted text is refused when the field would then hold more than maxlen
      // characters.
      if( ((textField.getText()).length() + str.length() > maxlen) ) {
        Toolkit.getDefaultToolkit().beep();
        return;
      }

      try {
        // Only the inserted piece is parsed, not the whole field, so any text that parseInt
        // rejects in base 16, such as "G" or a space, is refused with a beep.
        Integer.parseInt(str, 16);
      } catch(Exception ex) {
        Toolkit.getDefaultToolkit ().beep();
        return;
      }

      // The text is stored upper-cased, so pasting "af" into an empty field shows "AF", and the
      // joined MAC string uses capital hex digits.
      super.insertString(offset, str.toUpperCase(), attributes);

      // Auto-transfer focus if max length reached
      if( textField.getText().length() >= maxlen ){
        // The check runs after the insert, so the second digit typed into an octet field moves
        // focus to the next component.
        textField.transferFocus();
        return;
      }
    }

    public void remove(int offset, int length)
      throws BadLocationException
    {
      // Deletion is passed through unchanged, because removing characters cannot push the field
      // past maxlen or add non-hex text.
      super.remove(offset, length);
    }
  }
}
