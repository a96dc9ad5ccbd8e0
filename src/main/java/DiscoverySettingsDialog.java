/*
 * Builds a Swing panel for editing discovery settings: when the discovery server starts, the
 * TCP/IP refresh interval, how long an adapter that is no longer discovered is kept, and CIM
 * credentials. The three-argument constructor builds the widgets and installs input documents. It
 * then fills the widgets from a DiscoverySettings object that rmapi.RmGetDiscoverySettings
 * populates. saveSettings later refills that same object from the widgets, hands it to
 * rmapi.RmSetDiscoverySettings and returns that call's result. Item listeners on the check boxes
 * and protocol buttons keep the dependent fields enabled, greyed or prefilled, and showCIMPanel
 * decides on each call whether the CIM fields stay editable. restoreDefaults changes only the
 * widgets; nothing is stored until saveSettings runs.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Extends JPanel so it can be embedded in a larger window; callers reset or persist the user's
 * input by calling restoreDefaults and saveSettings.
 */
public class DiscoverySettingsDialog extends JPanel {

    /** Creates new form DiscoverySettingsDialog */
    public DiscoverySettingsDialog() {
        // Only builds the widgets and leaves rmapi and discoverySettings null, so saveSettings
        // works only on a panel built by the three-argument constructor.
        initComponents();
    }

    public DiscoverySettingsDialog(HBAnyware hbaWare, RmStub api,boolean enabled) {

       // hBAnyware serves as the parent of the warning box in saveSettings; rmapi is used for
       // loading, saving and the CIM capability check.
       hBAnyware = hbaWare;
       rmapi = api;
       isRemoteEnabled  = enabled;

       // Must run first because every statement below touches widgets that initComponents creates.
       initComponents();

       // These calls run after initComponents, so they replace its 'N' on neverRemoveBox and its
       // 'a' on manualRefreshOOBBox; moving the latter to 'f' leaves 'a' to
       // startupWithAppRadioButton alone.
       startupOnBootRadioButton.setMnemonic('s');
       startupWithAppRadioButton.setMnemonic('a');
       manualRefreshOOBBox.setMnemonic('f');
       // The label displays the mnemonic and setLabelFor passes focus to the field, so pressing
       // the 'y' mnemonic focuses refreshRateOOBField.
       refreshRateOOBLabel1.setDisplayedMnemonic('y');
       refreshRateOOBLabel1.setLabelFor(refreshRateOOBField);
       neverRemoveBox.setMnemonic('n');
       hbaExpirationLabel1.setDisplayedMnemonic('v');
       hbaExpirationLabel1.setLabelFor(hbaExpirationField);

       refreshRateOOBField.setBackground(Color.white);
       hbaExpirationField.setBackground(Color.white);
       // The read-only text areas take the label's background so they blend with the panel like
       // labels.
       introExpiredField.setBackground(serverStartupLabel.getBackground());
       refreshRateInstructionsLabel.setBackground(serverStartupLabel.getBackground());

       // The documents are installed before any setText below, so values loaded from the settings
       // also pass the digit and 9-character check; nine digits top out at 999,999,999, which fits
       // the int that saveSettings parses.
       refreshRateOOBField.setDocument(new DiscoverySettingsInputValidator(refreshRateOOBField,9));
       hbaExpirationField.setDocument(new DiscoverySettingsInputValidator(hbaExpirationField,9));

       portTxtField.setDocument(new DiscoverySettingsInputValidator(portTxtField,9));
       // The three credential fields get TextFieldLimit documents with 31 instead of the
       // digit-only validator used for the numeric fields.
       userNameTxtField.setDocument(new TextFieldLimit(31));
       pwdField.setDocument(new TextFieldLimit(31));
       nameSpaceTxtField.setDocument(new TextFieldLimit(31));

       // start w. the refresh OOB panel enabled
       refreshRateOOBPanel.setEnabled(true);
       // These calls only set the starting state; selecting manualRefreshOOBBox further down fires
       // its listener, which disables the field again.
       manualRefreshOOBBox.setEnabled(true);
       refreshRateOOBLabel1.setEnabled(true);
       refreshRateOOBLabel2.setEnabled(true);
       refreshRateOOBField.setEnabled(true);

       // RmGetDiscoverySettings fills the new object in place; it is kept so that saveSettings can
       // reuse it, including the general refresh rate, which this panel never edits.
       discoverySettings = new DiscoverySettings();
       this.rmapi.RmGetDiscoverySettings(discoverySettings);
       if (discoverySettings.isServerStartedAtBoot()) {
           startupOnBootRadioButton.setSelected(true);
       } else {
           startupWithAppRadioButton.setSelected(true);
       }

       // A positive rate means timed refresh, and zero or less shows as manual. For example, 0
       // selects manualRefreshOOBBox, whose listener greys the labels and disables the field. 90
       // leaves the box unselected; since the box already starts unselected, no event fires and
       // the field stays enabled.
       int refreshRate_oob = discoverySettings.getRefreshRateOOB();
       refreshRateOOBField.setText(Integer.toString(refreshRate_oob));
       if (refreshRate_oob > 0) {
          manualRefreshOOBBox.setSelected(false);
       } else {
          manualRefreshOOBBox.setSelected(true);
       }

       // A negative time means never remove: the box is ticked, its listener disables the field,
       // and the field shows 1800 so that unticking offers a usable value. Zero or more is shown
       // as is, and 0 means immediate removal.
       int hbaExpirationTime = discoverySettings.getHbaExpirationTime();
       if (hbaExpirationTime >= 0 ) {
           neverRemoveBox.setSelected(false);
           hbaExpirationField.setText(Integer.toString(hbaExpirationTime));
       }else  {
           neverRemoveBox.setSelected(true);
           hbaExpirationField.setText(""+DEFAULT_HBA_EXPIRATION_TIME);
       }

       // When CIM is unavailable, showCIMPanel greys out the CIM widgets, the fields stay empty
       // and no defaults are fetched, which leaves defaultCIMHostCredentials null.
       if(showCIMPanel()) {
           cimData = discoverySettings.getCIMHostCredentials();

           if(cimData  != null) {
               // Selecting a button fires its listener, which writes that protocol's standard port
               // into portTxtField. The setText below must come after it so that a non-standard
               // stored port replaces it. A port equal to https_port picks https, and any other
               // port picks http.
               if(cimData .getPort() == CIMHostCredentials.https_port) {
                   httpsProtocolRBtn.setSelected(true);
               } else {
                   httpProtocolRBtn.setSelected(true);
               }
              portTxtField.setText(""+cimData.getPort());
              userNameTxtField.setText(cimData.getUserName());
              pwdField.setText(cimData.getPassWord());
              nameSpaceTxtField.setText(cimData.getNameSpace());
           }

           // Kept for restoreDefaults, which only uses the defaults when this is non-null.
           defaultCIMHostCredentials  = this.rmapi.JniGetDefaultCIMCredentials();

       }
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents()
    {
        // Each cell below gets a fresh GridBagConstraints instance, so a setting made for one
        // component cannot carry over to the next.
        java.awt.GridBagConstraints gridBagConstraints;

        serverStartupButtonGroup = new ButtonGroup();
        protocolBtnGrp = new ButtonGroup();
        serverStartupPanel = new JPanel();
        serverStartupLabel = new JLabel();
        startupOnBootRadioButton = new JRadioButton();
        startupWithAppRadioButton = new JRadioButton();
        hbaExpirationPanel = new JPanel();
        neverRemoveBox = new JCheckBox();
        hbaExpirationLabel1 = new JLabel();
        hbaExpirationField = new JTextField();
        hbaExpirationLabel2 = new JLabel();
        introExpiredField = new JTextArea();
        CIMPanel = new JPanel();
        protocolLabel = new JLabel();
        portLabel = new JLabel();
        portTxtField = new JTextField();
        userNameLabel = new JLabel();
        userNameTxtField = new JTextField();
        pwdLabel = new JLabel();
        pwdField = new JPasswordField();
        nameSpaceLabel = new JLabel();
        nameSpaceTxtField = new JTextField();
        httpProtocolRBtn = new JRadioButton();
        httpsProtocolRBtn = new JRadioButton();
        refreshRateSuperPanel = new JPanel();
        refreshRateOOBPanel = new JPanel();
        manualRefreshOOBBox = new JCheckBox();
        refreshRateOOBLabel1 = new JLabel();
        refreshRateOOBField = new JTextField();
        refreshRateOOBLabel2 = new JLabel();
        refreshRateInstructionsLabel = new JTextArea();

        setMinimumSize(new Dimension(840, 500));
        setPreferredSize(new Dimension(882, 500));
        serverStartupPanel.setBorder(BorderFactory.createTitledBorder("Discovery Server Startup"));
        serverStartupPanel.setPreferredSize(new Dimension(300, 100));
        // With a null layout, the children of this panel appear only because each one gets
        // explicit setBounds coordinates.
        serverStartupPanel.setLayout(null);

        // Style 0 is Font.PLAIN, so these labels use the plain 12-point Dialog font.
        serverStartupLabel.setFont(new Font("Dialog", 0, 12));
        serverStartupLabel.setText("Select when to start the discovery server:");
        serverStartupPanel.add(serverStartupLabel);
        serverStartupLabel.setBounds(20, 30, 300, 16);

        serverStartupButtonGroup.add(startupOnBootRadioButton);
        startupOnBootRadioButton.setFont(new Font("Dialog", 0, 12));
        startupOnBootRadioButton.setText("At system boot");
        startupOnBootRadioButton.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        serverStartupPanel.add(startupOnBootRadioButton);
        startupOnBootRadioButton.setBounds(20, 60, 180, 17);

        serverStartupButtonGroup.add(startupWithAppRadioButton);
        startupWithAppRadioButton.setFont(new Font("Dialog", 0, 12));
        startupWithAppRadioButton.setText("When this utility starts (slower)");
        startupWithAppRadioButton.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        serverStartupPanel.add(startupWithAppRadioButton);
        startupWithAppRadioButton.setBounds(20, 80, 250, 17);

        hbaExpirationPanel.setBorder(BorderFactory.createTitledBorder("Undiscovered Adapter Expiration"));
        hbaExpirationPanel.setMinimumSize(new Dimension(300, 150));
        hbaExpirationPanel.setPreferredSize(new Dimension(50, 75));
        hbaExpirationPanel.setLayout(new GridBagLayout());

        neverRemoveBox.setFont(new Font("Dialog", 0, 12));
        neverRemoveBox.setMnemonic('N');
        neverRemoveBox.setText("Never remove");
        neverRemoveBox.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        // Fires only when the selection actually changes, including through setSelected calls from
        // the constructor and restoreDefaults.
        neverRemoveBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                neverRemoveBoxItemStateChanged(evt);
            }
        }
        );

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.ipadx = 17;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(20, 20, 0, 0);
        hbaExpirationPanel.add(neverRemoveBox, gridBagConstraints);

        hbaExpirationLabel1.setFont(new Font("Dialog", 0, 12));
        hbaExpirationLabel1.setText("Remove after");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.ipadx = 7;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(13, 20, 0, 0);
        hbaExpirationPanel.add(hbaExpirationLabel1, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.ipadx = 74;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(13, 10, 30, 0);
        hbaExpirationPanel.add(hbaExpirationField, gridBagConstraints);

        hbaExpirationLabel2.setFont(new Font("Dialog", 0, 12));
        hbaExpirationLabel2.setText("seconds (0=immediately)");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 6;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(13, 10, 0, 20);
        hbaExpirationPanel.add(hbaExpirationLabel2, gridBagConstraints);

        introExpiredField.setColumns(30);
        introExpiredField.setEditable(false);
        introExpiredField.setFont(new Font("Dialog", 0, 12));
        introExpiredField.setLineWrap(true);
        introExpiredField.setRows(2);
        introExpiredField.setText("Select when to remove a previously discovered adapter that is no longer being discovered:");
        introExpiredField.setWrapStyleWord(true);
        introExpiredField.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        introExpiredField.setMinimumSize(new Dimension(50, 150));
        introExpiredField.setPreferredSize(new Dimension(50, 150));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 5;
        // The negative ipady shrinks the 150-pixel preferred height by 110 to about 40 pixels,
        // which is room for two wrapped rows; ipadx 260 widens the 50-pixel preferred width to
        // about 310.
        gridBagConstraints.ipadx = 260;
        gridBagConstraints.ipady = -110;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(30, 20, 0, 0);
        hbaExpirationPanel.add(introExpiredField, gridBagConstraints);

        CIMPanel.setBorder(BorderFactory.createTitledBorder("CIM Credentials"));
        CIMPanel.setPreferredSize(new Dimension(250, 125));
        CIMPanel.setLayout(new GridBagLayout());

        protocolLabel.setFont(new Font("Dialog", 0, 12));
        protocolLabel.setText("Protocol:");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(20, 20, 0, 0);
        CIMPanel.add(protocolLabel, gridBagConstraints);

        portLabel.setFont(new Font("Dialog", 0, 12));
        portLabel.setText("Port Number:");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 5;
        gridBagConstraints.ipadx = 17;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(4, 20, 0, 0);
        CIMPanel.add(portLabel, gridBagConstraints);

        portTxtField.setMaximumSize(new Dimension(6, 20));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.gridheight = 2;
        // The 212-pixel ipadx sets the width of each CIM text field, because GridBagLayout does
        // not consult their 6x20 maximum size.
        gridBagConstraints.ipadx = 212;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(4, 0, 0, 32);
        CIMPanel.add(portTxtField, gridBagConstraints);

        userNameLabel.setFont(new Font("Dialog", 0, 12));
        userNameLabel.setText("User name:");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(10, 20, 0, 0);
        CIMPanel.add(userNameLabel, gridBagConstraints);

        userNameTxtField.setMaximumSize(new Dimension(6, 20));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.ipadx = 212;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(10, 0, 0, 32);
        CIMPanel.add(userNameTxtField, gridBagConstraints);

        pwdLabel.setFont(new Font("Dialog", 0, 12));
        pwdLabel.setText("Password:");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(10, 20, 0, 0);
        CIMPanel.add(pwdLabel, gridBagConstraints);

        pwdField.setMaximumSize(new Dimension(6, 20));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.ipadx = 212;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(10, 0, 0, 32);
        CIMPanel.add(pwdField, gridBagConstraints);

        nameSpaceLabel.setFont(new Font("Dialog", 0, 12));
        nameSpaceLabel.setText("Namespace:");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(10, 20, 0, 0);
        CIMPanel.add(nameSpaceLabel, gridBagConstraints);

        nameSpaceTxtField.setMaximumSize(new Dimension(6, 20));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.ipadx = 212;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(10, 0, 30, 32);
        CIMPanel.add(nameSpaceTxtField, gridBagConstraints);

        protocolBtnGrp.add(httpProtocolRBtn);
        httpProtocolRBtn.setText("http");
        httpProtocolRBtn.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        // The handler ignores the event type, so deselection fires it too. In a ButtonGroup the
        // old button is deselected first, so the newly selected button's port is written last and
        // wins.
        httpProtocolRBtn.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                httpProtocolRBtnItemStateChanged(evt);
            }
        }
        );

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 13;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(20, 0, 0, 0);
        CIMPanel.add(httpProtocolRBtn, gridBagConstraints);

        protocolBtnGrp.add(httpsProtocolRBtn);
        httpsProtocolRBtn.setText("https");
        httpsProtocolRBtn.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        httpsProtocolRBtn.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                httpsProtocolRBtnItemStateChanged(evt);
            }
        }
        );

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 6;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(20, 20, 0, 0);
        CIMPanel.add(httpsProtocolRBtn, gridBagConstraints);

        refreshRateSuperPanel.setBorder(BorderFactory.createTitledBorder("Refresh Rate"));
        refreshRateSuperPanel.setPreferredSize(new Dimension(350, 200));
        refreshRateSuperPanel.setLayout(new GridBagLayout());

        refreshRateOOBPanel.setBorder(BorderFactory.createTitledBorder("TCP/IP"));
        refreshRateOOBPanel.setLayout(new GridBagLayout());

        manualRefreshOOBBox.setFont(new Font("Dialog", 0, 12));
        manualRefreshOOBBox.setMnemonic('a');
        manualRefreshOOBBox.setText("Manual refresh (requires clicking the discovery refresh button)");
        manualRefreshOOBBox.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        manualRefreshOOBBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                manualRefreshOOBBoxItemStateChanged(evt);
            }
        }
        );

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(20, 10, 0, 9);
        refreshRateOOBPanel.add(manualRefreshOOBBox, gridBagConstraints);

        refreshRateOOBLabel1.setFont(new Font("Dialog", 0, 12));
        refreshRateOOBLabel1.setText("Refresh every");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 17;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(13, 10, 0, 0);
        refreshRateOOBPanel.add(refreshRateOOBLabel1, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.ipadx = 74;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(13, 0, 20, 0);
        refreshRateOOBPanel.add(refreshRateOOBField, gridBagConstraints);

        refreshRateOOBLabel2.setFont(new Font("Dialog", 0, 12));
        refreshRateOOBLabel2.setText("seconds");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.ipadx = 22;
        gridBagConstraints.ipady = 4;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(13, 10, 20, 0);
        refreshRateOOBPanel.add(refreshRateOOBLabel2, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = -12;
        gridBagConstraints.ipady = -26;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(10, 20, 30, 20);
        // The negative ipadx and ipady trim the TCP/IP sub-panel below its preferred size, and
        // HORIZONTAL fill stretches it across its two-column span.
        refreshRateSuperPanel.add(refreshRateOOBPanel, gridBagConstraints);

        refreshRateInstructionsLabel.setColumns(30);
        refreshRateInstructionsLabel.setEditable(false);
        refreshRateInstructionsLabel.setFont(new Font("Dialog", 0, 12));
        refreshRateInstructionsLabel.setLineWrap(true);
        refreshRateInstructionsLabel.setRows(2);
        refreshRateInstructionsLabel.setText("Select when to start a new discovery cycle after a previous cycle completes:");
        refreshRateInstructionsLabel.setWrapStyleWord(true);
        refreshRateInstructionsLabel.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        refreshRateInstructionsLabel.setMargin(new Insets(0, 12, 0, 0));
        refreshRateInstructionsLabel.setMinimumSize(new Dimension(50, 150));
        refreshRateInstructionsLabel.setPreferredSize(new Dimension(50, 150));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 300;
        gridBagConstraints.ipady = -110;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(20, 20, 0, 0);
        refreshRateSuperPanel.add(refreshRateInstructionsLabel, gridBagConstraints);

        // Two columns: the startup, expiration and CIM panels stack on the left at heights 110,
        // 170 and 180 and stretch from a width of 389; the refresh panel on the right keeps a
        // fixed width of 449.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(CIMPanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 389, Short.MAX_VALUE)
                    .addComponent(hbaExpirationPanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 389, Short.MAX_VALUE)
                    .addComponent(serverStartupPanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 389, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(refreshRateSuperPanel, GroupLayout.PREFERRED_SIZE, 449, GroupLayout.PREFERRED_SIZE)
                .addGap(24, 24, 24))
        );
        // Both columns start below a 10-pixel top gap, and the bottom is set by the taller column
        // plus 14 pixels.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(refreshRateSuperPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(serverStartupPanel, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(hbaExpirationPanel, GroupLayout.PREFERRED_SIZE, 170, GroupLayout.PREFERRED_SIZE)
                        .addGap(10, 10, 10)
                        .addComponent(CIMPanel, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE))
                )
                .addGap(14, 14, 14))
        );
    }

  /**
   * Unticking re-enables the field without touching its text, so the value it held comes back, for
   * example the 1800 shown when the settings were loaded as never remove.
   */
  private void neverRemoveBoxItemStateChanged(ItemEvent evt)
  {
     if (neverRemoveBox.isSelected()) {
        hbaExpirationLabel1.setForeground(Color.gray);
        hbaExpirationLabel2.setForeground(Color.gray);
        hbaExpirationField.setEnabled(false);
     } else {
        hbaExpirationLabel1.setForeground(Color.black);
        hbaExpirationLabel2.setForeground(Color.black);
        hbaExpirationField.setEnabled(true);
     }

  }

  /**
   * Same grey-and-disable toggle as for expiration, but unticking also writes 45 and discards the
   * old text; any caller wanting another value, such as restoreDefaults, must set the text after
   * changing the box.
   */
  private void manualRefreshOOBBoxItemStateChanged(ItemEvent evt)
  {
     if (manualRefreshOOBBox.isSelected()) {
        refreshRateOOBLabel1.setForeground(Color.gray);
        refreshRateOOBLabel2.setForeground(Color.gray);
        refreshRateOOBField.setEnabled(false);
     } else {
        refreshRateOOBLabel1.setForeground(Color.black);
        refreshRateOOBLabel2.setForeground(Color.black);
        refreshRateOOBField.setEnabled(true);
        refreshRateOOBField.setText("45");
     }
  }


private void httpProtocolRBtnItemStateChanged(ItemEvent evt)
{
    // Sets the field through its digit-only document, so the standard port number passes the
    // validator.
    portTxtField.setText(""+CIMHostCredentials.http_port);
}

private void httpsProtocolRBtnItemStateChanged(ItemEvent evt)
{
 portTxtField.setText(""+CIMHostCredentials.https_port);
}

/**
 * Screens every insertion. It beeps and drops the text if the field already holds maxLength
 * characters or if the inserted string does not parse as a base-10 int. Removals pass straight
 * through.
 */
class DiscoverySettingsInputValidator extends PlainDocument {

    private JTextField textField;
    private int maxLength;

    public DiscoverySettingsInputValidator(JTextField tf,int max){
      super();
      textField=tf;
      maxLength=max;
    }

    //Only allow numeric input up to the maximum length.
    public void insertString(int offs, String str, AttributeSet a) throws
        BadLocationException {
      int radix=10;
      // The length is checked before the insertion, so typing one digit at a time stops at
      // maxLength; with a limit of 9, a tenth keystroke beeps.
      if( (textField.getText().length())>=maxLength ) {
           Toolkit.getDefaultToolkit().beep();
           return;
      }
      // Each inserted chunk must parse on its own: '7' passes, while 'a' or a lone '-' throws and
      // is rejected with a beep.
      try{
          Integer.parseInt(str,radix);
      }
      catch(Exception e){
          Toolkit.getDefaultToolkit().beep();
          return;
      }
      super.insertString(offs, str, a);
    }

    /**
     * Deletion is never restricted, so the field can be emptied; saveSettings reads an empty
     * numeric field as 0.
     */
    public void remove(int start, int len) throws BadLocationException {
       super.remove(start, len);
    }
  }

// function to restore and save default values in accordance w. the button on the dialog tab panel
   public void restoreDefaults() {
     // restore to defaults
       startupOnBootRadioButton.setSelected(false);
       // Selecting this button through its ButtonGroup deselects the boot button; only the widgets
       // change here.
       startupWithAppRadioButton.setSelected(true);
       // If the box was ticked, unticking it fires the listener, which writes 45, so the default
       // rate must be set on the next line, after this call.
       manualRefreshOOBBox.setSelected(false);
       refreshRateOOBField.setText(Integer.toString(DEFAULT_REFRESH_RATE_OOB));
       // Unticking re-enables the expiration field, and the next line then overwrites its text
       // with 1800.
       neverRemoveBox.setSelected(false);
       hbaExpirationField.setText(Integer.toString(DEFAULT_HBA_EXPIRATION_TIME));
       // showCIMPanel is evaluated again here and may grey the CIM widgets; defaults are filled in
       // only when they were fetched at construction.
       if (showCIMPanel()){
          if(defaultCIMHostCredentials != null) {
             // A default port of 5989 selects https and any other port selects http. The button's
             // listener writes a standard port, which the setText below replaces with the default
             // port.
             if(defaultCIMHostCredentials.getPort() == 5989) {
                httpsProtocolRBtn.setSelected(true);
             } else {
                httpProtocolRBtn.setSelected(true);
             }
             portTxtField.setText(""+defaultCIMHostCredentials.getPort());
             userNameTxtField.setText(defaultCIMHostCredentials.getUserName());
             pwdField.setText(defaultCIMHostCredentials.getPassWord());
             nameSpaceTxtField.setText(defaultCIMHostCredentials.getNameSpace());
          }

       }
   }

   // save values in accordance w. the button on the dialog tab panel
   public int saveSettings() {
       // Returns 188 without saving when the TCP/IP rate is below 5 seconds; otherwise it returns
       // whatever RmSetDiscoverySettings returns.
       int error = 0;
       boolean atBoot = false;
       // Each of these starting values is reassigned below before it is used.
       int refreshRate = 23333;
       int refreshRate_oob = 0;
       int hbaExpirationTime = 0;
       String err_msg = "";


       if (startupOnBootRadioButton.isSelected())
          atBoot = true;
       else
          atBoot = false;

       // The general refresh rate has no widget here and is passed back unchanged from the
       // settings loaded at construction.
       refreshRate = discoverySettings.getRefreshRate();

       if (manualRefreshOOBBox.isSelected()) {
          refreshRate_oob = 0;
       } else {
          // An empty field counts as 0. For example, '3' or '' gives a value below 5, so a warning
          // parented to hBAnyware is shown and nothing is saved; '90' passes.
          refreshRate_oob = Integer.parseInt(
           refreshRateOOBField.getText().length()==0?"0":refreshRateOOBField.getText(),10);
           if (refreshRate_oob < 5 ) {
            JOptionPane.showMessageDialog(hBAnyware, "The refresh rate you have entered is invalid.\nYou must specify a minimum of 5 seconds for the refresh rate.","Discovery Settings",JOptionPane.WARNING_MESSAGE);
            return  188;
           }
       }

       if (neverRemoveBox.isSelected()) {
          // -1 is stored for never remove, which matches the constructor treating any negative
          // time that way; an empty field saves 0.
          hbaExpirationTime = -1;
       } else {
          hbaExpirationTime = Integer.parseInt(
           hbaExpirationField.getText().length()==0?"0":hbaExpirationField.getText(),10);
       }

       // A new credentials object replaces the loaded one. Its protocol falls back to http
       // whenever the https button is not selected, including when no protocol button is selected.
       cimData = new CIMHostCredentials();
       if (httpsProtocolRBtn.isSelected()) {
           cimData.protocol = CIMHostCredentials.https;
       }else  {
           cimData.protocol = CIMHostCredentials.http;
       }
       if(showCIMPanel()) {
        // The port text is parsed as typed, after trimming. The http and https handlers normally
        // keep it filled with a number. An empty field falls back to the selected protocol's
        // standard port.
        String portText = portTxtField.getText().trim();
        cimData.setPort(portText.length()==0
            ? (httpsProtocolRBtn.isSelected() ? CIMHostCredentials.https_port : CIMHostCredentials.http_port)
            : Integer.parseInt(portText));
       } else {
        // With CIM unavailable, the port is stored as 0, but the user name, password and namespace
        // are still copied from their fields below.
        cimData.setPort(0);
       }
       cimData.setUserName(userNameTxtField.getText().trim());
       // getPassword returns a char array, which is turned into a String for the credentials
       // object.
       cimData.setPassWord(new String(pwdField.getPassword()));
       cimData.setNameSpace(nameSpaceTxtField.getText().trim());
       // Refills the same object read at construction, which then goes to RmSetDiscoverySettings.
       discoverySettings.SetDiscoverySettings(atBoot,
         refreshRate, refreshRate_oob, hbaExpirationTime,cimData);

       return rmapi.RmSetDiscoverySettings(discoverySettings);
   }

   /**
    * Queries Support.isCIMEnabled on every call. When CIM is off, it disables both protocol
    * buttons and the four text fields and paints the fields with the panel background. It never
    * re-enables anything and returns whether CIM is on.
    */
   private boolean showCIMPanel() {
        disabledColor = CIMPanel.getBackground();
        if( ! Support.isCIMEnabled(rmapi)) {
           httpsProtocolRBtn.setEnabled(false);
           httpProtocolRBtn.setEnabled(false);
           portTxtField.setEnabled(false);
           portTxtField.setBackground(disabledColor);
           userNameTxtField.setEnabled(false);
           userNameTxtField.setBackground(disabledColor);
           pwdField.setEnabled(false);
           pwdField.setBackground(disabledColor);
           nameSpaceTxtField.setEnabled(false);
           nameSpaceTxtField.setBackground(disabledColor);
           return false;
        }
        return true;

   }
  // constants
  private static int DEFAULT_REFRESH_RATE_OOB = 90;
  /**
   * Expiration in seconds, used by restoreDefaults and shown when the stored time is negative;
   * DEFAULT_REFRESH_RATE_OOB, 90, is read only by restoreDefaults.
   */
  private static int DEFAULT_HBA_EXPIRATION_TIME = 1800;//seconds

  private JPanel CIMPanel;
  private JTextField hbaExpirationField;
  private JLabel hbaExpirationLabel1;
  private JLabel hbaExpirationLabel2;
  private JPanel hbaExpirationPanel;
  private JRadioButton httpProtocolRBtn;
  private JRadioButton httpsProtocolRBtn;
  private JTextArea introExpiredField;
  private JCheckBox manualRefreshOOBBox;
  private JLabel nameSpaceLabel;
  private JTextField nameSpaceTxtField;
  private JCheckBox neverRemoveBox;
  private JLabel portLabel;
  private JTextField portTxtField;
  private ButtonGroup protocolBtnGrp;
  private JLabel protocolLabel;
  private JPasswordField pwdField;
  private JLabel pwdLabel;
  private JTextArea refreshRateInstructionsLabel;
  private JTextField refreshRateOOBField;
  private JLabel refreshRateOOBLabel1;
  private JLabel refreshRateOOBLabel2;
  private JPanel refreshRateOOBPanel;
  private JPanel refreshRateSuperPanel;
  private ButtonGroup serverStartupButtonGroup;
  private JLabel serverStartupLabel;
  private JPanel serverStartupPanel;
  private JRadioButton startupOnBootRadioButton;
  private JRadioButton startupWithAppRadioButton;
  private JLabel userNameLabel;
  private JTextField userNameTxtField;
  
   /**
    * Reassigned from CIMPanel's background on every showCIMPanel call.
    */
   private Color disabledColor;
   HBAnyware hBAnyware;
   RmStub rmapi;
   boolean isRemoteEnabled;
   /**
    * Loaded once in the constructor, then reused and rewritten by saveSettings.
    */
   DiscoverySettings discoverySettings;
   /**
    * After construction it holds the loaded credentials, which may be null; each saveSettings call
    * replaces it with the newly built credentials.
    */
   CIMHostCredentials cimData;
   /**
    * Null when CIM was unavailable at construction; restoreDefaults then leaves the CIM fields
    * alone.
    */
   CIMHostCredentials defaultCIMHostCredentials;

}
