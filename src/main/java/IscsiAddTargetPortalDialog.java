/*
 * Collects an iSCSI send-target portal's address, TCP port and login options, checks them, and
 * asks an RmStub to add the portal, identifying the target by the parent template's proxyAddr and
 * mac. The constructor loads the initiator's default login options and shows them in the panel.
 * OK, or Enter in the address field, runs readLoginOptions and then addTargetPortal, in that
 * order. addTargetPortal parses the address, parses the port, checks for duplicates, optionally
 * pings, adds the portal, and retries once with digests off if discovery fails. On an accepted
 * result, the handler updates the parent's portal table and list, refreshes its target list and
 * has the parent dispose the dialog; targetPortal and targetPortalProperties carry the state
 * between these steps.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

/**
 * Hosted by an IscsiTargetDiscoveryTemplate, which this panel writes into on success and asks to
 * dispose it on OK, Cancel or a failed setup.
 */
public final class IscsiAddTargetPortalDialog extends HbanywarePanel {
    private JButton CancelButton;
    private JLabel InstructionLabel;
    private JButton OkButton;
    private JLabel PortLabel;
    private JTextField PortTextField;
    private JLabel ServerAddressLabel;
    private JTextField ServerAddressTextField;
    /**
     * Seeded with the initiator's defaults in the constructor and read back by readLoginOptions
     * before every add attempt.
     */
    private AdvancedLoginOptions advancedLoginOptions1;
    private JLabel jLabel1;
    public IscsiTargetDiscoveryTemplate iscsiTargetDiscoveryTemplate;
    /**
     * Request options passed to RmIscsiAddSendTargetPortal; its authInfo and loginOptions are
     * filled in place by the constructor, readLoginOptions and retryAddPortalWithoutCRC.
     */
    private IscsiSendTargetPortalProperties targetPortalProperties;
    /**
     * Fetched once by the constructor; readLoginOptions compares the panel's values against it to
     * set userSpecifiedLoginOptions.
     */
    private IscsiInitiatorProperties iscsiInitiatorProperties;
    /**
     * Set in readLoginOptions to the same objects as targetPortalProperties.authInfo and
     * loginOptions, so writes through them update the request.
     */
    private IscsiAuthInfo iscsiAuthInfo;
    private IscsiLoginOptions iscsiLoginOptions;
    /**
     * assignHostAddress and assignTcpPort write its tcpIpInfo, and this same object is added to
     * the parent's targetPortalList on success.
     */
    private IscsiIpEntity targetPortal;
    private int tcpPortValue;
    /**
     * Sized 8, but assignHostAddress writes only indexes 0 to 3, and only for IPv4 input.
     */
    private byte[] ip_address;
    /**
     * Holds the parsed octets as ints so that values above 255 can be caught before they are
     * narrowed to bytes.
     */
    private int[] ip_addr;
    /**
     * Trimmed address text from the most recent assignHostAddress call.
     */
    private String portalIpAddr;
    /**
     * Stub for every remote call; all calls pass the parent's proxyAddr and mac.
     */
    private RmStub rmapi = null;

    Cursor defaultCursor;
    Cursor waitCursor;
    public static final int ADD_TARGETPORTAL_IP_ADDR_FIELD_LEN = 39;
    /**
     * Character limit for the port field, applied through TextFieldLimit in the constructor.
     */
    public static final int ADD_TARGETPORTAL_TCP_PORT_FIELD_LEN = 6;
    public static final int DEFAULT_SENDTARGETPORTAL_TCP_PORT_NUMBER = 3260;
    public static final String TITLE = "Add Target Portal";
    public static final String SEND_TARGET_PORTAL_ADD_FAILED = "Failed Attempt to Add SendTarget Portal";
    public static final String GET_LOGIN_INFO_FAILED = "Error, unable to retrieve initiator default login options.";    
    /**
     * Status codes compared against both local validation results and RmIscsiAddSendTargetPortal
     * returns; handleResult maps each to a message, and any other value gets a generic error text.
     */
    public static final int ADD_SEND_TARGET_PORTAL_SUCCESS            = 0x00000000;
    public static final int ADD_SEND_TARGET_PORTAL_BAD_TCP_PORT       = 0x0000006F;
    public static final int ADD_SEND_TARGET_PORTAL_BAD_IP_ADDRESS     = 0x00000070;
    /**
     * Treated as a partial success: the portal is kept and shown in the table, but the target list
     * is not refreshed.
     */
    public static final int ADD_SEND_TARGET_PORTAL_TARGET_DISCOVER_ERROR = 0x00000074;
    public static final int ADD_SEND_TARGET_PORTAL_ALREADY_EXISTS_ERROR  = 0x00000075;
    
    public IscsiAddTargetPortalDialog(HBAnyware parent, IscsiTargetDiscoveryTemplate parentPanel, RmStub rmif) {
        super(parent);

        this.iscsiTargetDiscoveryTemplate = parentPanel;
        this.rmapi = rmif;

        initComponents();
        targetPortal = new IscsiIpEntity();
        targetPortalProperties = new IscsiSendTargetPortalProperties();
        ip_address = new byte[8];
        ip_addr = new int[8];
        tcpPortValue = 0;
        portalIpAddr = "";

        // Restrict the characters accepted by the address and port fields
        ServerAddressTextField.setBackground(Color.white);
        // setDocument swaps in a new text model, so text typed into the old model would be lost;
        // defaults must be set after this call, as done for the port field below.
        ServerAddressTextField.setDocument(new UniversalIpAddressInputValidator(ServerAddressTextField));
        ServerAddressTextField.requestFocus();

        PortTextField.setBackground(Color.white);
        PortTextField.setDocument(new TextFieldLimit(ADD_TARGETPORTAL_TCP_PORT_FIELD_LEN));
        // Runs after the limited document is installed, so the default 3260 is stored in that
        // document.
        PortTextField.setText(Integer.toString(DEFAULT_SENDTARGETPORTAL_TCP_PORT_NUMBER));

        defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
        waitCursor = new Cursor(Cursor.WAIT_CURSOR);
        
        iscsiInitiatorProperties = new IscsiInitiatorProperties();
        // Only a zero return counts as success; the defaults are then loaded into
        // targetPortalProperties through its setters and shown in the panel.
        if( 
                this.rmapi.RmIscsiGetInitiatorProperties(this.iscsiTargetDiscoveryTemplate.proxyAddr, this.iscsiTargetDiscoveryTemplate.mac, iscsiInitiatorProperties)
          == 0) {
            targetPortalProperties.authInfo.SetIscsiAuthInfo(iscsiInitiatorProperties.authInfo);
            targetPortalProperties.loginOptions.SetIscsiLoginOptions(iscsiInitiatorProperties.loginOptions);
            advancedLoginOptions1.setUiControls(targetPortalProperties.authInfo, targetPortalProperties.loginOptions);
        } else {
            JOptionPane.showMessageDialog(null,GET_LOGIN_INFO_FAILED,"Get Initiator Login Options",JOptionPane.ERROR_MESSAGE);
            // The constructor still returns normally after this, so the caller receives the
            // instance even though the parent was asked to dispose it.
            iscsiTargetDiscoveryTemplate.dialogDispose();
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {
        InstructionLabel = new JLabel();
        ServerAddressLabel = new JLabel();
        ServerAddressTextField = new JTextField();
        PortTextField = new JTextField();
        PortLabel = new JLabel();
        OkButton = new JButton();
        CancelButton = new JButton();
        jLabel1 = new JLabel();
        advancedLoginOptions1 = new AdvancedLoginOptions();

        // The vertical group lets the login options panel grow without limit, so it takes any
        // height beyond its preferred size.
        setPreferredSize(new java.awt.Dimension(475, 550));

        InstructionLabel.setText("Enter the Portal IP Address below and click \"OK\" to add.");

        ServerAddressLabel.setText("Portal Address:");

        ServerAddressTextField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ServerAddressTextFieldActionPerformed(evt);
            }
        });
        ServerAddressTextField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                ServerAddressTextFieldKeyPressed(evt);
            }
        });

        PortTextField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                PortTextFieldActionPerformed(evt);
            }
        });

        PortLabel.setText("Port:");

        OkButton.setMnemonic('O');
        OkButton.setText("OK");
        OkButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                OkButtonActionPerformed(evt);
            }
        });

        CancelButton.setMnemonic('C');
        CancelButton.setText("Cancel");
        CancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                CancelButtonActionPerformed(evt);
            }
        });

        jLabel1.setText("Optionally, change the TCP port or Login Options.");

        advancedLoginOptions1.setBorder(javax.swing.BorderFactory.createTitledBorder("Portal Login Options"));
        advancedLoginOptions1.setSize(new java.awt.Dimension(420, 225));

        // Labels sit in one column and fields in the next, under the two instruction labels, with
        // OK and Cancel aligned to the trailing edge; the vertical group stacks these rows with
        // fixed gaps.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(19, 19, 19)
                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                            .addComponent(InstructionLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 320, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, Short.MAX_VALUE))
                            .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                    .addComponent(ServerAddressLabel)
                                    .addComponent(PortLabel))
                                .addGap(3, 3, 3)
                                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                    .addComponent(PortTextField, GroupLayout.PREFERRED_SIZE, 58, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(ServerAddressTextField))))
                        )
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(advancedLoginOptions1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addGap(12, 12, 12))
            .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                .addGap(0, 0, Short.MAX_VALUE)
                .addComponent(OkButton, GroupLayout.PREFERRED_SIZE, 84, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(CancelButton, GroupLayout.PREFERRED_SIZE, 83, GroupLayout.PREFERRED_SIZE)
                .addGap(21, 21, 21))
        );
        
        // Gives OK and Cancel the same width.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {CancelButton, OkButton});
        
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(20, 20, 20)
                .addComponent(InstructionLabel)
                .addGap(8, 8, 8)
                .addComponent(jLabel1)
                .addGap(22, 22, 22)
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(ServerAddressLabel, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ServerAddressTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(PortLabel)
                    .addComponent(PortTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(14, 14, 14)
                .addComponent(advancedLoginOptions1, GroupLayout.DEFAULT_SIZE, 331, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(OkButton)
                    .addComponent(CancelButton))
                .addContainerGap())
        );
    }

    /**
     * Nothing is added, and the parent's table and lists are left unchanged.
     */
    private void CancelButtonActionPerformed(ActionEvent evt) {

        // Close and dispose of the dialog.
        iscsiTargetDiscoveryTemplate.dialogDispose();
    }

    /**
     * Reads the login options panel into targetPortalProperties and sets its user-specified
     * flag, for both OK and Enter in the address field. Returns false after an error.
     */
    private boolean readLoginOptions() {
        // Parse the login options panel.
        // On error, it displays an error dialog.
        if (!advancedLoginOptions1.parseAuthData(targetPortalProperties.authInfo)) {
            // parseAuthData shows its own error dialog; the cursor is reset here because both
            // callers return straight away when this returns false.
            setCursor(defaultCursor);
            return false;
        }
        
        // These are the request's own objects, not copies, so the two setters below fill
        // targetPortalProperties directly.
        iscsiAuthInfo = targetPortalProperties.authInfo;
        iscsiLoginOptions = targetPortalProperties.loginOptions;
        iscsiAuthInfo.SetIscsiAuthInfo(
                advancedLoginOptions1.getAuthMethod(), 
                advancedLoginOptions1.getInitiatorChapName(),
                advancedLoginOptions1.getTargetChapName(),
                advancedLoginOptions1.getInitiatorChapSecret(),
                advancedLoginOptions1.getTargetChapSecret(),
                advancedLoginOptions1.getTargetChapNameValid(),
                advancedLoginOptions1.getInitiatorChapNameValid(),
                advancedLoginOptions1.getTargetChapSecretValid(),
                advancedLoginOptions1.getInitiatorChapSecretValid());
        iscsiLoginOptions.SetIscsiLoginOptions(
                advancedLoginOptions1.getInitialR2T(),
                advancedLoginOptions1.getImmediateData(), 
                advancedLoginOptions1.getHeaderDigest(),
                advancedLoginOptions1.getDataDigest());
        // Matching defaults with no valid target or initiator CHAP secret give 0; defaults with a
        // valid initiator secret give 1; any changed option, such as a toggled header digest,
        // gives 1 whatever the secrets.
        if(targetPortalProperties.authInfo.isEqual(iscsiInitiatorProperties.authInfo) && targetPortalProperties.loginOptions.isEqual(iscsiInitiatorProperties.loginOptions)){
            if(advancedLoginOptions1.getTargetChapSecretValid() || advancedLoginOptions1.getInitiatorChapSecretValid()){
                targetPortalProperties.userSpecifiedLoginOptions = 1;
            } else {
                targetPortalProperties.userSpecifiedLoginOptions = 0;
            }
        } else {
            targetPortalProperties.userSpecifiedLoginOptions = 1;
        }
        return true;
    }

    private void OkButtonActionPerformed(ActionEvent evt) {

        // The wait cursor is held through validation and remote calls; the final setCursor covers
        // the failure and cancelled-ping paths.
        setCursor(waitCursor);
        
        int result;

        if (!readLoginOptions()) {
            return;
        }

        // addTargetPortal has already shown a dialog for any result other than success, except the
        // cancelled-ping value 1; only the two accepted results change the parent here.
        result = addTargetPortal();
        setCursor(waitCursor);

        if(result == ADD_SEND_TARGET_PORTAL_SUCCESS || result == ADD_SEND_TARGET_PORTAL_TARGET_DISCOVER_ERROR){
            /*
             * Insert the new portal into the list
             */
            Object values[] = new Object[2];
            // Takes the address as formatted by targetPortal's tcpIpInfo, not the raw field text.
            values[0] = targetPortal.getTcpIpInfo().getIpAddrString();
            values[1] = PortTextField.getText();
            // The table model and targetPortalList both receive the new portal, before any target
            // refresh is attempted.
            Support.SortAndInsertTableItem(iscsiTargetDiscoveryTemplate.targetPortalTableModel, values);

            iscsiTargetDiscoveryTemplate.targetPortalList.addEntry(targetPortal);
            /*
             * Refresh the list of targets
             */
            if(result == ADD_SEND_TARGET_PORTAL_SUCCESS){
                // Clears the parent's target list and asks the stub to refill it; a nonzero return
                // leaves the portal added but reports the refresh error.
                iscsiTargetDiscoveryTemplate.targetList.setRefreshTargets(0); // clear out the target list
                setCursor(waitCursor);
                result = rmapi.RmIscsiGetTargetList(
                    iscsiTargetDiscoveryTemplate.proxyAddr,
                    iscsiTargetDiscoveryTemplate.mac, iscsiTargetDiscoveryTemplate.targetList);
                setCursor(waitCursor);
                if (result == 0) {
                    // The parent's UI list is updated only after a successful refill.
                    iscsiTargetDiscoveryTemplate.updateUiList(1);
                    setCursor(defaultCursor);
                    JOptionPane.showMessageDialog(this, "Success adding send target portal.",
                            "Add Send Target Portal", JOptionPane.INFORMATION_MESSAGE);
                } else {
                    setCursor(defaultCursor);
                    JOptionPane
                            .showMessageDialog(this,"Success adding send target portal; error attempting subsequent targets refresh.",
                                    "Add Send Target Portal", JOptionPane.INFORMATION_MESSAGE);
                }
            }
            // Runs for both accepted results; after any other result the dialog stays open so the
            // user can correct the input.
            iscsiTargetDiscoveryTemplate.dialogDispose();
        }
        
        setCursor(defaultCursor);
        
    }

    /**
     * Check to see if the target portal already exists. It is not ok to add a
     * target portal that is already in the list.
     *
     * @return ADD_SEND_TARGET_PORTAL_SUCCESS if the portal does not already
     *         exist, ADD_SEND_TARGET_PORTAL_ALREADY_EXISTS_ERROR otherwise.
     */
    private int portalAlreadyAdded() {
        // An empty list gives success; every entry is scanned without stopping at a match, which
        // yields the same code.
        int ret = ADD_SEND_TARGET_PORTAL_SUCCESS;
        int i;
        
        for(i = 0; i < iscsiTargetDiscoveryTemplate.targetPortalList.getSize(); ++i){
            if(iscsiTargetDiscoveryTemplate.targetPortalList.getEntry(i).getTcpIpInfo().isEqual(targetPortal.getTcpIpInfo())){
                ret = ADD_SEND_TARGET_PORTAL_ALREADY_EXISTS_ERROR;
            }
        }
        
        return(ret);
    }

    /**
     * Validate the entered portal and add it as a send target portal.
     *
     * @return ADD_SEND_TARGET_PORTAL_SUCCESS if the send target portal added
     *         successfully.
     */
    private int addTargetPortal() {
        int result;

        // Address, port and duplicate checks run in that order, each only after the previous one
        // succeeded, so the first failure's code is the one reported; the duplicate check compares
        // tcpIpInfo, so it needs both address and port set first.
        result = assignHostAddress();
        
        if (result == ADD_SEND_TARGET_PORTAL_SUCCESS) {
            result = assignTcpPort();
        }

        if (result == ADD_SEND_TARGET_PORTAL_SUCCESS) {
            result = portalAlreadyAdded();
            if(result == ADD_SEND_TARGET_PORTAL_SUCCESS){
                setCursor(waitCursor);
                // Pings only when the parent's initiatorIpConfig is set; a return of zero or less
                // counts as unreachable, and the user may still choose to add.
                if (iscsiTargetDiscoveryTemplate.initiatorIpConfig && 
                        rmapi.RmIscsiPingIpAddress(iscsiTargetDiscoveryTemplate.proxyAddr,
                        iscsiTargetDiscoveryTemplate.mac,
                        targetPortal) <= 0) {
                    String msg;
                    msg = "Unable to ping " + ServerAddressTextField.
                            getText() + ".\nClick 'OK' if you still wish to add this portal.\nClick 'Cancel' if you do not wish to add this portal.";
                    setCursor(defaultCursor);

                    switch (JOptionPane.showConfirmDialog(this, msg, "Add target portal", JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE)) {
                        case JOptionPane.OK_OPTION:
                            setCursor(waitCursor);
                            break;
                        default:
                            // 1 matches none of the status constants, so no result dialog is
                            // shown, the caller neither updates the parent nor closes, and the
                            // dialog stays open.
                            return (1);
                    }
                }

                // The stub's return becomes the result; a value outside the status constants is
                // reported by handleResult as a generic error.
                result = rmapi.RmIscsiAddSendTargetPortal(
                        iscsiTargetDiscoveryTemplate.proxyAddr,
                        iscsiTargetDiscoveryTemplate.mac,
                        targetPortal, targetPortalProperties);
            }
        }
        
        // A discovery failure after the add triggers one retry with digests off; the retry's
        // result replaces it, so a successful retry is reported as plain success.
        if(result == ADD_SEND_TARGET_PORTAL_TARGET_DISCOVER_ERROR){
            result = retryAddPortalWithoutCRC();
        }
        setCursor(defaultCursor);

        // Success is not reported here because the callers show their own message after the target
        // refresh.
        if(result != ADD_SEND_TARGET_PORTAL_SUCCESS){
            handleResult(result);
        }
        
        return(result);
    }

    /**
     * Assign the tcp port value entered in the input data text field.
     *
     * @return ADD_SEND_TARGET_PORTAL_SUCCESS if the tcp port successfully
     *         assigned
     */
    private int assignTcpPort() {
        int ret = ADD_SEND_TARGET_PORTAL_SUCCESS;
        try{
            // The text is trimmed first; empty or non-numeric text returns BAD_TCP_PORT before the
            // range check.
            tcpPortValue = Integer.parseInt(PortTextField.getText().trim());
        }catch(NumberFormatException e){
            return (ADD_SEND_TARGET_PORTAL_BAD_TCP_PORT);
        }
        
        // The accepted range is 1024 to 65535 inclusive: 3260 is stored, while 80 and 70000 are
        // rejected and leave the portal's port as it was.
        if(tcpPortValue > 65535 || tcpPortValue < 1024){
            ret = ADD_SEND_TARGET_PORTAL_BAD_TCP_PORT;
        } else {
            targetPortal.tcpIpInfo.setTcpPort(tcpPortValue);
        }
        
        return (ret);
    }

    /**
     * Assign the IP address value entered in the input data text field.
     *
     * @return ADD_SEND_TARGET_PORTAL_SUCCESS if the IP address successfully
     *         assigned
     */
    private int assignHostAddress() {
        int ret = ADD_SEND_TARGET_PORTAL_SUCCESS;
        String[] ip_octet;
        int octet;
        portalIpAddr = ServerAddressTextField.getText().trim();

        // IPv6 text is checked by Support.isValidIpv6AddressString and stored by setIpv6Addr with
        // version 1; IPv4 gets version 0 below.
        if(Support.isValidIpv6AddressString(portalIpAddr)){
            if(targetPortal.tcpIpInfo.setIpv6Addr(portalIpAddr)){
                targetPortal.tcpIpInfo.setVersion(1);
            } else {
                return(ADD_SEND_TARGET_PORTAL_BAD_IP_ADDRESS);
            }
        } else {  // try IPv4 address
            
            if (portalIpAddr.length() == 0) {
                return (ADD_SEND_TARGET_PORTAL_BAD_IP_ADDRESS);
            }

            // The all-zero and all-ones addresses are rejected by exact text match.
            if (portalIpAddr.equals("0.0.0.0")) {
                return (ADD_SEND_TARGET_PORTAL_BAD_IP_ADDRESS);
            }

            if (portalIpAddr.equals("255.255.255.255")) {
                return (ADD_SEND_TARGET_PORTAL_BAD_IP_ADDRESS);
            }

            // parse the IP
            ip_octet = portalIpAddr.split("[.]+");
            if (ip_octet.length != 4) {
                ret = (ADD_SEND_TARGET_PORTAL_BAD_IP_ADDRESS);
            } else {
                for (octet = 0; octet < ip_octet.length; ++octet) {
                    try{
                        ip_addr[octet] = Integer.parseInt(ip_octet[octet].trim());
                    } catch(NumberFormatException e){
                        ret = ADD_SEND_TARGET_PORTAL_BAD_IP_ADDRESS;
                        break;
                    }
                }
            }
            
            // Runs even after a failure above, but ret is then already bad and tcpIpInfo is not
            // written. The cast keeps the low eight bits, so 200 becomes byte -56 (0xC8).
            for(octet = 0; octet < 4; ++octet){
                if (ip_addr[octet] > 255) {
                    ret = ADD_SEND_TARGET_PORTAL_BAD_IP_ADDRESS;
                    break;
                }
                ip_address[octet] = (byte)ip_addr[octet];
            }

            // Only a fully valid address is written into tcpIpInfo, byte by byte, with version 0
            // marking IPv4.
            if(ret == ADD_SEND_TARGET_PORTAL_SUCCESS){
                for(octet = 0; octet < 4; ++octet){
                    targetPortal.tcpIpInfo.setIpAddrByte(octet, ip_address[octet]);
                }
                targetPortal.tcpIpInfo.setVersion(0);
            }
        }
        
        return (ret);
    }

    /**
     * Display a dialog describing the result of adding the target portal.
     *
     * @param ret the return status from the Add send target portal function
     */
    private void handleResult(int ret) {

        // Set to 1 only for a bad address, so that after the warning the focus returns to the
        // address field.
        int focus = 0;

        String message = "";

        switch (ret) {
            /*
             * Displays a message based on the return codes
             */
            case ADD_SEND_TARGET_PORTAL_SUCCESS:
                message += "Target portal successfully added.\n";
                break;
            case ADD_SEND_TARGET_PORTAL_BAD_TCP_PORT:
                message += "Bad TCP port number. Port number must be greater than 1024 and less than 65,536.";
                break;
            case ADD_SEND_TARGET_PORTAL_BAD_IP_ADDRESS:
                message += "Invalid IP Adress specified.";
                focus = 1;
                break;
            case ADD_SEND_TARGET_PORTAL_ALREADY_EXISTS_ERROR:
                message += "Target portal already exists.\n";
                break;
            case ADD_SEND_TARGET_PORTAL_TARGET_DISCOVER_ERROR:
                // The same code gives different text depending on the parent's initiatorIpConfig.
                if(iscsiTargetDiscoveryTemplate.initiatorIpConfig){
                    message += "Target portal added but associated target discovery failed.\n";
                } else {
                    message += "Target portal successfully added.\n";
                }
                break;
            default:
                message += "Error occurred attempting to add target portal.\n";
                break;
        }

        // Every outcome uses the warning icon, including the success text.
        JOptionPane.showMessageDialog(this, message, TITLE,
                JOptionPane.WARNING_MESSAGE);
        if (focus == 1) {
            ServerAddressTextField.requestFocus();
        }
        return;
    }
    
    /**
     * Called only after a discovery error; returns that error unchanged unless a retry is made, in
     * which case the re-add's result is returned.
     */
    private int retryAddPortalWithoutCRC(){
        int ret = ADD_SEND_TARGET_PORTAL_TARGET_DISCOVER_ERROR;
        IscsiInitiatorProperties iprops = new IscsiInitiatorProperties();
        // Reads the initiator's current properties instead of the values cached by the
        // constructor.
        if(rmapi.RmIscsiGetInitiatorProperties(iscsiTargetDiscoveryTemplate.proxyAddr, iscsiTargetDiscoveryTemplate.mac, iprops) == 0){
            // Retries only when the initiator has a header or data digest set to 1 and the
            // portal's options are not already user-specified with both digests 0; for example,
            // initiator header digest 1 with portal defaults leads to a retry.
            if(iprops.getDataDigest() == 1 || iprops.getHeaderDigest() == 1){
                if(targetPortalProperties.getUserSpecified() == 1 &&
                        (targetPortalProperties.getDataDigest() == 0 && targetPortalProperties.getHeaderDigest() == 0)){
                    // Digests already turned off by the user; nothing to retry
                } else {
                    // Removes the portal whose discovery failed before adding it again; the
                    // removal's return value is not checked.
                    rmapi.RmIscsiRemoveSendTargetPortal(iscsiTargetDiscoveryTemplate.proxyAddr, iscsiTargetDiscoveryTemplate.mac, targetPortal);
                    // Replaces the request's auth and login options with the initiator's current
                    // values, discarding the panel's CHAP entries for the retry, then turns both
                    // digests off and marks the options user-specified.
                    targetPortalProperties.authInfo.SetIscsiAuthInfo(iprops.authInfo);
                    targetPortalProperties.loginOptions.SetIscsiLoginOptions(iprops.loginOptions);
                    targetPortalProperties.loginOptions.setDataDigest(0);
                    targetPortalProperties.loginOptions.setHeaderDigest(0);
                    targetPortalProperties.setUserSpecified(1);
                    ret = rmapi.RmIscsiAddSendTargetPortal(iscsiTargetDiscoveryTemplate.proxyAddr, iscsiTargetDiscoveryTemplate.mac, targetPortal, targetPortalProperties);
                }
            }
        }
        return(ret);
    }
    
    /**
     * Empty, so Enter in the port field does nothing.
     */
    private void PortTextFieldActionPerformed(ActionEvent evt) {
    }

    /**
     * Empty; Enter here is handled by ServerAddressTextFieldKeyPressed, so the add flow runs once
     * per keypress.
     */
    private void ServerAddressTextFieldActionPerformed(ActionEvent evt) {
    }

    private void ServerAddressTextFieldKeyPressed(KeyEvent evt) {

        int result;
        // Enter in the address field runs the same add flow as OK, including the login-option
        // parsing and the user-specified computation.
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
            setCursor(waitCursor);
            
            if (!readLoginOptions()) {
                return;
            }

            result = addTargetPortal();
            if(result == ADD_SEND_TARGET_PORTAL_SUCCESS || result == ADD_SEND_TARGET_PORTAL_TARGET_DISCOVER_ERROR){
                /*
                 * Insert the new portal into the list
                 */
                Object values[] = new Object[2];
                // Unlike the OK handler, this column gets the field text as typed, untrimmed,
                // rather than targetPortal's formatted address.
                values[0] = ServerAddressTextField.getText();
                values[1] = PortTextField.getText();
                Support.SortAndInsertTableItem(iscsiTargetDiscoveryTemplate.targetPortalTableModel, values);

                iscsiTargetDiscoveryTemplate.targetPortalList.addEntry(targetPortal);
                /*
                 * Refresh the list of targets
                 */
                if(result == ADD_SEND_TARGET_PORTAL_SUCCESS){
                    iscsiTargetDiscoveryTemplate.targetList.setRefreshTargets(0); // clear out the target list
                    // No wait cursor is set around this refresh, unlike the OK handler.
                    result = rmapi.RmIscsiGetTargetList(
                            iscsiTargetDiscoveryTemplate.proxyAddr,
                            iscsiTargetDiscoveryTemplate.mac, iscsiTargetDiscoveryTemplate.targetList);

                    if (result == 0) {
                        iscsiTargetDiscoveryTemplate.updateUiList(1);
                        JOptionPane.showMessageDialog(this, "Success adding send target portal.",
                                "Add Send Target Portal", JOptionPane.INFORMATION_MESSAGE);
                    } else {
                        JOptionPane
                                .showMessageDialog(this,"Success adding send target portal; error attempting subsequent targets refresh.",
                                        "Add Send Target Portal", JOptionPane.INFORMATION_MESSAGE);
                    }
                }
                // Close and dispose of the dialog.
                iscsiTargetDiscoveryTemplate.dialogDispose();
            }
            // Reached after both accepted and failed results; the readLoginOptions failure path
            // has already reset the cursor before returning.
            setCursor(defaultCursor);
        }
    }
}
