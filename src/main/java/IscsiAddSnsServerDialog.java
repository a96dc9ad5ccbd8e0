/*
 * A Swing panel that collects an iSNS server address and TCP port, validates them, and asks the
 * RmStub to enable iSNS and register that server on the adapter named by the template's proxyAddr
 * and mac. The OK button and the Enter key in the address field both run addSnsServerCommon. That
 * method calls addSnsServer, which validates the address, then the port, pings the server, enables
 * iSNS and adds it. On success it reloads the template's SNS server list and target list, reports
 * the outcome and closes the dialog through the template. The snsServer entity is filled by the
 * two assign methods and then passed to each remote call.
 */
import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

public class IscsiAddSnsServerDialog extends HbanywarePanel {

    private JButton CancelButton;
    private JButton OkButton;
    private JLabel PortLabel;
    private JTextField PortTextField;
    private JLabel ServerAddressLabel;
    private JTextField ServerAddressTextField;

    private IscsiSnsTemplate iscsiSnsTemplate;
    private HBAnyware hbanyware;
    private RmStub rmapi;
    /**
     * Built up by assignHostAddress and assignTcpPort, then handed to RmIscsiPingIpAddress and
     * RmIscsiAddSns; it is only complete once both assign methods have returned ELX_SUCCESS.
     */
    public IscsiIpEntity snsServer;
    private JDialog dialog;
    private int tcpPortValue;
    /**
     * Eight slots, but only indices 0 to 3 are written, and only for an IPv4 address.
     */
    private byte ip_address[];
    private int ip_addr[];
    private String snsIpAddr;

    private Cursor defaultCursor;
    private Cursor waitCursor;

    public static final String TITLE = "Add iSNS Server";
    public static final String IP_ADDRESS = "IP Address";
    public static final String ERROR_STRING_BAD_IP_ADDRESS = " field contains an invalid IP Address";
    public static final String SNS_ADD_FAILED = "Failed attempt to add the SNS host machine.";


    /**
     * Local status codes returned by the assign methods and addSnsServer; 0 doubles as the success
     * value of the RmStub calls, so the same result variable can carry either kind of code.
     */
    public static final int ELX_SUCCESS = 0;
    public static final int ELX_BAD_TCP_PORT = 1;
    public static final int ELX_BAD_IP_ADDRESS = 2;

    public IscsiAddSnsServerDialog(HBAnyware hbanyware, IscsiSnsTemplate  iscsiSnsTemplate, RmStub rmapi) {
        super(hbanyware);
        this.hbanyware = hbanyware;
        this.iscsiSnsTemplate = iscsiSnsTemplate;
        this.rmapi = rmapi;
        initComponents();
        snsServer = new IscsiIpEntity();
        // Sized 8 to match the address bytes of tcpIpInfo, although the IPv4 path fills only the
        // first four.
        ip_address = new byte[8];
        ip_addr = new int[8];

        // 3205 is the default port; assignTcpPort overwrites it with whatever the port field holds
        // when OK is pressed.
        tcpPortValue = 3205;
        snsIpAddr = new String("");


        ServerAddressTextField.setBackground(Color.white);
        // Replacing the document drops any text set earlier, so the field is given its validator
        // before any text is put into it.
        ServerAddressTextField.setDocument(new UniversalIpAddressInputValidator(ServerAddressTextField));
		ServerAddressTextField.requestFocus();

        PortTextField.setBackground(Color.white);
        // The new six-character-limited document discards the "3205" set in initComponents, which
        // is why the default is written again on the next line.
        PortTextField.setDocument(new TextFieldLimit(6));
        PortTextField.setText("3205");

        ServerAddressTextField.setText("");
        // The cursors come from the template, so this constructor must receive a template whose
        // cursors are already set.
        defaultCursor = this.iscsiSnsTemplate.defaultCursor;
        waitCursor = this.iscsiSnsTemplate.waitCursor;
        
    }

    private void initComponents() {
        ServerAddressLabel = new JLabel();
        ServerAddressTextField = new JTextField();
        PortTextField = new JTextField();
        PortLabel = new JLabel();
        OkButton = new JButton();
        CancelButton = new JButton();

        ServerAddressLabel.setText("iSNS Server Address:");

        // Enter in the address field goes down the same path as clicking OK, so both must stay
        // routed through addSnsServerCommon.
        ServerAddressTextField.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                ServerAddressTextFieldKeyPressed(evt);
            }
        });

        PortTextField.setText("3205");

        PortLabel.setText("Port:");

        OkButton.setMnemonic('O');
        OkButton.setText("OK");
        OkButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                OkButtonActionPerformed(evt);
            }
        });

        CancelButton.setMnemonic('C');
        CancelButton.setText("Cancel");
        CancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                CancelButtonActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);

        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(23, 23, 23)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(OkButton, GroupLayout.PREFERRED_SIZE, 74, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(CancelButton, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(ServerAddressLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(PortLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addGap(18, 18, 18)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(PortTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                            .addComponent(ServerAddressTextField, GroupLayout.PREFERRED_SIZE, 370, GroupLayout.PREFERRED_SIZE))))
                .addGap(41, 41, 41))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(34, 34, 34)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(ServerAddressLabel)
                    .addComponent(ServerAddressTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(PortLabel)
                    .addComponent(PortTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 27, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(OkButton)
                    .addComponent(CancelButton))
                .addGap(64, 64, 64))
        );
    }

    /*
     * Invoked when the "Cancel" button is pressed.
     */
    private void CancelButtonActionPerformed(ActionEvent evt) {
        // The template owns the dialog window, so closing always goes through dialogDispose rather
        // than through the unused dialog field.
        iscsiSnsTemplate.dialogDispose();
    }

    /*
     * Invoked when the "Ok" button is pressed.
     */
    private void OkButtonActionPerformed(ActionEvent evt) {
        addSnsServerCommon();
    }

    /**
     * Runs the whole add sequence; each later step runs only if result is still 0, so one failure
     * skips everything after it.
     */
    private void addSnsServerCommon() {
        int result;

        this.setCursor(waitCursor);
        // A nonzero code here means validation failed, the user cancelled after a failed ping, or
        // enabling or adding on the adapter failed; those paths have already shown their own
        // messages.
        result = addSnsServer();

        if(result == ELX_SUCCESS) {
	
            this.setCursor(waitCursor);
                // Fixed 100 ms pause before re-reading the list; an interrupt simply ends the
                // pause early.
                try {Thread.sleep(100);} catch (InterruptedException ex) {;}
                // Fills the template's snsServerList in place, so the UI update below reads the
                // list just returned.
                result = rmapi.RmIscsiGetSnsList(
                        this.iscsiSnsTemplate.proxyAddr,
                        this.iscsiSnsTemplate.mac,
                        this.iscsiSnsTemplate.snsServerList);
                this.setCursor(waitCursor);

            if (result == 0) {
                this.iscsiSnsTemplate.updateUiList(3);
            } else {
                this.setCursor(defaultCursor);
                JOptionPane.showMessageDialog(this, "Error, Request to obtain SNS host failed.",
                    "get iSNS", JOptionPane.ERROR_MESSAGE);
            }
        }

        this.setCursor(waitCursor);

        if(result == ELX_SUCCESS) {  // refresh iSCSI targets
		// The refresh flag is set on the same targetList object that the next call fills.
		this.iscsiSnsTemplate.targetList.setRefreshTargets(1);
                result = rmapi.RmIscsiGetTargetList(
                        this.iscsiSnsTemplate.proxyAddr,
                        this.iscsiSnsTemplate.mac,
                        this.iscsiSnsTemplate.targetList);

                this.setCursor(defaultCursor);
                if(result == 0) {
                    // display dialog denoting the iSNS server has successfully been added
                    JOptionPane.showMessageDialog(this, "iSNS Server successfully added.",
                            "Add iSNS", JOptionPane.INFORMATION_MESSAGE);
                } else {
                    // notify user that iSNS successfully added, but that an error occurred
                    // attempting to refresh the target list
                    JOptionPane.showMessageDialog(this,
                        "iSNS server successfully added, but an error was encountered when " +
                            "attempting to refresh targets.",
                        "Refresh Targets", JOptionPane.ERROR_MESSAGE);
                }

                // Closing happens whether or not the target refresh worked, because the server
                // itself was already added.
                this.iscsiSnsTemplate.dialogDispose();
	}


    this.setCursor(defaultCursor);
    }

    /**
     * Returns 0 only when validation passed, iSNS was enabled and the add succeeded; otherwise it
     * returns the local code or the nonzero RmStub result.
     */
    private int addSnsServer() {
	int result;
        
        // Sets the wait cursor and pauses 100 ms before validation, ignoring any interrupt.
        this.setCursor(waitCursor);
        try {Thread.sleep(100);} catch ( InterruptedException ex) {;}

        this.setCursor(waitCursor);
        // The address is checked before the port, so when both are bad only the address error is
        // reported.
        result = assignHostAddress();
        if(result == ELX_SUCCESS) {
            result = assignTcpPort();
        }
        if(result == ELX_SUCCESS) {
            /*
             * Check if iSNS machine can be ping'ed. If it cannot, notify user and
             * ask if it should be added anyway
             */

            this.setCursor(waitCursor);

            result = rmapi.RmIscsiPingIpAddress(
                    this.iscsiSnsTemplate.proxyAddr,
                    this.iscsiSnsTemplate.mac,
                    snsServer);

            String message;
            // A ping result of zero or less is treated as unreachable; any positive value skips
            // the question.
            if(result <= 0) {
                message = new String("Unable to ping " +
                    ServerAddressTextField.getText() + ".\n" +
                    "Click 'OK' if you still wish to add this iSNS host.\n" +
                    "Click 'Cancel' if you do not wish to add this iSNS host.");


                this.setCursor(defaultCursor);
                // showConfirmDialog returns OK_OPTION, which is 0, when the user accepts, so
                // result is 0 before it is overwritten by the enable call.
                result = JOptionPane.showConfirmDialog(this,
                        message,
                        "Add iSNS",
                        JOptionPane.OK_CANCEL_OPTION,
                        JOptionPane.QUESTION_MESSAGE);

                switch (result) {
                    case JOptionPane.OK_OPTION:
                        break;
                    default:
                        // Cancel or closing the question returns ELX_BAD_TCP_PORT without calling
                        // handleResult. The caller sees a nonzero code and skips the refresh
                        // steps, and the dialog stays open.
                        return ELX_BAD_TCP_PORT;
                }
            }

// lets enable iSNS before we add the SNS server.
            this.setCursor(waitCursor);
            // iSNS is switched on (state 1) before the add, so the server is never registered
            // while iSNS is off.
            result = rmapi.RmIscsiSetSnsState(
                        this.iscsiSnsTemplate.proxyAddr,
                        this.iscsiSnsTemplate.mac,
                        1);
            if(result != 0) {
                this.setCursor(defaultCursor);
                JOptionPane.showMessageDialog(this, "Error, Unable to set SNS to enabled",
                    "Enable iSNS", JOptionPane.ERROR_MESSAGE);
                // On failure the dialog is closed here, and the nonzero result stops the steps in
                // addSnsServerCommon.
                this.iscsiSnsTemplate.dialogDispose();
            }
            else
            {
            this.setCursor(waitCursor);
            result = rmapi.RmIscsiAddSns(
                    this.iscsiSnsTemplate.proxyAddr,
                    this.iscsiSnsTemplate.mac,
                    snsServer);


            this.setCursor(waitCursor);

            if(result != 0) {
                this.setCursor(defaultCursor);
                JOptionPane.showMessageDialog(this,
                        new String("Error occurred attempting to add iSNS machine."),
                        "Add iSNS", JOptionPane.ERROR_MESSAGE);
                this.iscsiSnsTemplate.dialogDispose();
            }
           }
        } else {
            // Only validation codes reach here: 1 from assignTcpPort or 2 from assignHostAddress.
            handleResult(result);
        }
        this.setCursor(defaultCursor);
        return result;
    }

    /**
     * The accepted range is 1024 to 65535 inclusive. For example, "3205" is stored and returns 0,
     * while "80" or "abc" returns ELX_BAD_TCP_PORT. tcpPortValue keeps the parsed number even when
     * it is out of range, but snsServer is updated only when the value is in range.
     */
    private int assignTcpPort() {
        try {
            tcpPortValue = Integer.parseInt(PortTextField.getText().trim());
        } catch(NumberFormatException nfe) {
            return ELX_BAD_TCP_PORT;
        }
        if(tcpPortValue <= 65535 && tcpPortValue >= 1024) {
            snsServer.tcpIpInfo.setTcpPort(tcpPortValue);
            return ELX_SUCCESS;
        }
        return ELX_BAD_TCP_PORT;
    }

    private int assignHostAddress() {
        snsIpAddr = ServerAddressTextField.getText().trim();
        // IPv6 is tried first, and only the IPv6 path sets version 1; everything else must pass
        // the IPv4 string check and gets version 0.
        if (Support.isValidIpv6AddressString(ServerAddressTextField.getText())) {
            if (!snsServer.tcpIpInfo.setIpv6Addr(snsIpAddr)) {
                return ELX_BAD_IP_ADDRESS;
            }
            snsServer.tcpIpInfo.setVersion(1);
        }
        else if (!Support.isValidIPAddressString(snsIpAddr)) {
            return ELX_BAD_IP_ADDRESS;
        } else {
            // Empty, all-zeros and broadcast strings are refused even if the IPv4 check accepted
            // them.
            if(snsIpAddr.length() == 0 ||
                    snsIpAddr.equals("0.0.0.0") ||
                    snsIpAddr.equals("255.255.255.255")) {

                    return ELX_BAD_IP_ADDRESS;
            }
            // Splitting on runs of dots merges doubled dots, so "10..0.1" yields three parts and
            // is rejected by the count check below.
            String ipAddressParts[] = snsIpAddr.split("[.]+");

            if(ipAddressParts.length != 4) {
                return ELX_BAD_IP_ADDRESS;
            }
            int i;
            for(i = 0; i < ipAddressParts.length; i++) {
                try {
                    ip_addr[i] = Integer.parseInt(ipAddressParts[i].trim());
                } catch(NumberFormatException nfe) {
                    return ELX_BAD_IP_ADDRESS;
                }
            }
            for(i = 0; i < 4; i++) {
                 if(ip_addr[i] > 255) {
                        return ELX_BAD_IP_ADDRESS;
                } else {
                    ip_address[i] = (byte)ip_addr[i];
                }
            }
            for (i = 0; i < 4; i++) {
                snsServer.tcpIpInfo.setIpAddrByte(i, ip_address[i]);
            }
            snsServer.tcpIpInfo.setVersion(0);
            // bytes 4-7 are left as zero.

        }

        return ELX_SUCCESS;
    }

    /**
     * Maps a validation code to a warning. An address error also returns focus to the address
     * field so the user can retype it; any other code gets a generic message.
     */
    private void handleResult(int result) {
        String message;
        boolean resetServerAddress = false;

        switch(result) {
            case ELX_BAD_TCP_PORT: // illegal port
                message = "Bad TCP port number. Port number must be greater than 1024 and less than 65,536.";
                break;
            case ELX_BAD_IP_ADDRESS:
                resetServerAddress = true;
                message = "Invalid IP Adress specified.";
                break;
            default:
                message = "Error occurred attempting to add iSNS machine.";
                break;
        }
        JOptionPane.showMessageDialog(this, message,
                "Add iSNS", JOptionPane.WARNING_MESSAGE);

        if(resetServerAddress == true) {
            ServerAddressTextField.requestFocus();
        }
    }

    private void ServerAddressTextFieldKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            addSnsServerCommon();
        }
    }

}
