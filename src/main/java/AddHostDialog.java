/*
 * Builds the panel for adding a remote host and registers that host through the RmStub call
 * RmAddOOBHost. The constructor lays out the form, loads the saved discovery CIM credentials into
 * the CIM fields and hides the CIM choice when CIM is not supported. The two credential radio
 * buttons add or remove the CIM credentials panel and resize the hosting dialog to match. Add
 * Host, or Enter in the host field, runs addHost: it checks the typed name, builds either a plain
 * Host or a CIMHostCredentials from the form, sends it, and handleResult maps the returned code to
 * a message and decides whether to clear the host field.
 */
import java.awt.Color;
import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;

/**
 * Add Host dialog lets the user specify a host name or IP address of a remote
 * host to be added.
 */
public class AddHostDialog extends HbanywarePanel {
	/**
	 * Trimmed host text of the current attempt; addHost sets it before getAndValidateCIMData
	 * copies it into the CIM credentials.
	 */
	String hostFieldValue = "";
	/**
	 * Rebuilt on each CIM attempt by getAndValidateCIMData and passed by addHost as the host to
	 * register.
	 */
	CIMHostCredentials cimHostInfo;
	/**
	 * Filled by getAndValidateCIMData and shown by handleResult only for ADD_BAD_CIM_HOST; it is
	 * reset on each CIM validation.
	 */
	String cimFieldErrMessage = "";
	Host hostObj;
	public static final String DESCRIPTION = "Enter the host name or IP Address (in dotted notation nnn.nnn.nnn.nnn) for the remote host to be added.";
	public static final String HOST = "Host Name or IP Address:";
	public static final String HOST_INVALID_0_MSG = "Invalid host 0.0.0.0 specified.";
	public static final String HOST_INVALID_255_MSG = "Invalid host 255.255.255.255 specified.";
	public static final String HOST_LOCAL_MSG = "Local host cannot be specified.";
	public static final String HOST_INVALID_CIM_PORT = "The CIM Port number should be within the range of 1024 and 65535! \n";
	public static final String DEBUG_MODE_ENABLED = "Debug mode enabled.";
	public static final String DEBUG_MODE_DISABLED = "Debug mode disabled.";

	/**
	 * Longest host text the field accepts, enforced through the TextFieldLimit document set in the
	 * constructor.
	 */
	public static final int ADD_HOST_FIELD_LEN = 128;
	// AddHost dialog respond codes
	public static final int ADD_HOST_SUCCESS = 0;
	/**
	 * handleResult interprets codes built in this class and the value returned by RmAddOOBHost
	 * against these constants; both positive codes get the same unreachable-host message, and any
	 * code not listed is reported as success.
	 */
	public static final int ADD_HOST_OOB_NOT_AVAILABLE = 1;
	public static final int ADD_HOST_NO_SERVER = 2;
	public static final int ADD_HOST_BAD_HOST = -1;
	public static final int ADD_HOST_CANNOT_SAVE = -2;
	public static final int ADD_HOST_DUPLICATE = -3;
	public static final int ADD_HOST_LOCAL = -4;
	public static final int ADD_HOST_0000 = -5;
	public static final int ADD_HOST_255 = -6;
	public static final int ADD_BAD_CIM_HOST = -7;
	/**
	 * Produced only by validateHostAddress, so the debug keyword is never sent to RmAddOOBHost.
	 */
	public static final int ADD_HOST_DEBUG = -8;

	public static final int TCP_BASED_HOST = 1;
	public static final int CIM_BASED_HOST = 2;

	/** Creates new form AddHostdialog */
	public AddHostDialog(HBAnyware mainframe, RmStub rmapi) {
		super(mainframe);
		this.hBAnyware = mainframe;
		this.rmapi = rmapi;
		initComponents();
		// Kept as the parent component for the message boxes in handleResult.
		this.addHostDialog = this;
		this.hostLabel.setDisplayedMnemonic('H');
		this.hostLabel.setLabelFor(this.hostField);
		this.addHostButton.setMnemonic('a');
		this.doneButton.setMnemonic('c');
		this.waitCursor = new Cursor(Cursor.WAIT_CURSOR);
		this.defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
		this.hostField.setBackground(Color.white);
		// Replacing the document caps the host entry at ADD_HOST_FIELD_LEN characters.
		this.hostField.setDocument(new TextFieldLimit(ADD_HOST_FIELD_LEN));
		// setting input validator for port text field
		DiscoverySettingsDialog ds = new DiscoverySettingsDialog(hBAnyware,
				rmapi, true);
		// The validator is an inner class of DiscoverySettingsDialog, so an outer instance must
		// exist before it can be built with the port field and the value 9.
		this.portTxtField
				.setDocument(ds.new DiscoverySettingsInputValidator(
						portTxtField, 9));
		// Selecting this button fires its item listener, which removes the CIM panel and shrinks
		// the dialog, so the form opens without CIM fields.
		this.discSettingsRBtn.setSelected(true);
		// This fires the http listener and puts the http default port in the port field before the
		// saved credentials are loaded.
		this.httpProtocolRBtn.setSelected(true);
		// Runs after the protocol defaults so that a saved port and protocol replace them.
		this.loadDefaultCIMCredentials();
		this.setVisible(true);
		this.hostField.requestFocus();
		// Runs last so that hiding the radio buttons leaves the default-credentials choice in
		// force.
		this.showCIMDisplayOptions();
	}

	/**
	 * This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents() // GEN-BEGIN:initComponents
	{
		buttonGroup1 = new javax.swing.ButtonGroup();
		buttonGroup2 = new javax.swing.ButtonGroup();
		descriptionField = new javax.swing.JTextArea();
		hostLabel = new javax.swing.JLabel();
		hostField = new javax.swing.JTextField();
		discSettingsRBtn = new javax.swing.JRadioButton();
		CIMSettingsRBtn = new javax.swing.JRadioButton();
		CIMPanel = new javax.swing.JPanel();
		protocolLabel = new javax.swing.JLabel();
		portLabel = new javax.swing.JLabel();
		portTxtField = new javax.swing.JTextField();
		userNameLabel = new javax.swing.JLabel();
		userNameTxtField = new javax.swing.JTextField();
		pwdLabel = new javax.swing.JLabel();
		pwdField = new javax.swing.JPasswordField();
		nameSpaceLabel = new javax.swing.JLabel();
		nameSpaceTxtField = new javax.swing.JTextField();
		httpProtocolRBtn = new javax.swing.JRadioButton();
		httpsProtocolRBtn = new javax.swing.JRadioButton();
		addHostButton = new javax.swing.JButton();
		doneButton = new javax.swing.JButton();

		setLayout(new java.awt.GridBagLayout());

		// The description is a read-only, word-wrapped text area; it borrows a text field's font
		// and is not opaque so it reads like a label.
		descriptionField.setColumns(30);
		descriptionField.setEditable(false);
		descriptionField.setFont(new javax.swing.JTextField(5).getFont());
		descriptionField.setLineWrap(true);
		descriptionField.setRows(2);
		descriptionField.setText("Enter a host name, an IPv4 Address or an IPv6 Address.");
		descriptionField.setWrapStyleWord(true);
		descriptionField.setMinimumSize(new java.awt.Dimension(150, 10));
		descriptionField.setOpaque(false);
		descriptionField.setPreferredSize(new java.awt.Dimension(200, 10));
		java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.gridwidth = 6;
		gridBagConstraints1.ipadx = 180;
		gridBagConstraints1.ipady = 26;
		gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTHWEST;
		gridBagConstraints1.insets = new java.awt.Insets(10, 10, 0, 0);
		add(descriptionField, gridBagConstraints1);

		hostLabel.setText(HOST);
		java.awt.GridBagConstraints gridBagConstraints2 = new java.awt.GridBagConstraints();
		gridBagConstraints2.gridx = 0;
		gridBagConstraints2.gridy = 0;
		gridBagConstraints2.gridheight = 2;
		gridBagConstraints2.ipadx = 56;
		gridBagConstraints2.anchor = java.awt.GridBagConstraints.NORTHWEST;
		// The label shares row 0 with the description and is pushed below it by the 40-pixel top
		// inset.
		gridBagConstraints2.insets = new java.awt.Insets(40, 10, 0, 0);
		add(hostLabel, gridBagConstraints2);

		hostField.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				hostFieldActionPerformed(evt);
			}
		});
		// Enter is handled here on key press rather than in the field's action listener, which
		// does nothing, so one Enter adds the host once.
		hostField.addKeyListener(new java.awt.event.KeyAdapter() {
			@Override
            public void keyTyped(java.awt.event.KeyEvent evt) {
				hostFieldKeyTyped(evt);
			}
			@Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
				hostFieldKeyPressed(evt);
			}
		});
		java.awt.GridBagConstraints gridBagConstraints4 = new java.awt.GridBagConstraints();
		gridBagConstraints4.gridx = 0;
		gridBagConstraints4.gridy = 2;
		gridBagConstraints4.gridwidth = 13;
		gridBagConstraints4.ipadx = 336;
		gridBagConstraints4.anchor = java.awt.GridBagConstraints.NORTHWEST;
		gridBagConstraints4.insets = new java.awt.Insets(5, 10, 0, 12);
		add(hostField, gridBagConstraints4);

		buttonGroup1.add(discSettingsRBtn);
		discSettingsRBtn.setText("Add using default credentials");
		discSettingsRBtn
				.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0,
						0));
		// The handler runs on any item state change of the button and acts only when it is
		// selected.
		discSettingsRBtn
				.addItemListener(new java.awt.event.ItemListener() {
					@Override
					public void itemStateChanged(java.awt.event.ItemEvent evt) {
						discSettingsRBtnItemStateChanged(evt);
					}
				});

		java.awt.GridBagConstraints gridBagConstraints5 = new java.awt.GridBagConstraints();
		gridBagConstraints5.gridx = 0;
		gridBagConstraints5.gridy = 3;
		gridBagConstraints5.gridwidth = 2;
		gridBagConstraints5.anchor = java.awt.GridBagConstraints.NORTHWEST;
		gridBagConstraints5.insets = new java.awt.Insets(11, 10, 0, 0);
		add(discSettingsRBtn, gridBagConstraints5);

		buttonGroup1.add(CIMSettingsRBtn);
		CIMSettingsRBtn.setText("Add using specific CIM credentials");
		CIMSettingsRBtn
				.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0,
						0));
		CIMSettingsRBtn
				.addItemListener(new java.awt.event.ItemListener() {
					@Override
					public void itemStateChanged(java.awt.event.ItemEvent evt) {
						CIMSettingsRBtnItemStateChanged(evt);
					}
				});

		java.awt.GridBagConstraints gridBagConstraints6 = new java.awt.GridBagConstraints();
		gridBagConstraints6.gridx = 0;
		gridBagConstraints6.gridy = 4;
		gridBagConstraints6.gridwidth = 3;
		gridBagConstraints6.anchor = java.awt.GridBagConstraints.NORTHWEST;
		gridBagConstraints6.insets = new java.awt.Insets(5, 10, 0, 0);
		add(CIMSettingsRBtn, gridBagConstraints6);

		// The CIM panel is built and added here but removed again when the constructor selects
		// default credentials; CIMSettingsRBtnItemStateChanged adds it back.
		CIMPanel.setBorder(javax.swing.BorderFactory
				.createTitledBorder("CIM Credentials"));
		CIMPanel.setLayout(new java.awt.GridBagLayout());

		protocolLabel.setText("Protocol:");
		java.awt.GridBagConstraints gridBagConstraints7 = new java.awt.GridBagConstraints();
		gridBagConstraints7.gridx = 0;
		gridBagConstraints7.gridy = 0;
		gridBagConstraints7.gridwidth = 2;
		gridBagConstraints7.anchor = java.awt.GridBagConstraints.NORTHWEST;
		gridBagConstraints7.insets = new java.awt.Insets(36, 10, 0, 0);
		CIMPanel.add(protocolLabel, gridBagConstraints7);

		portLabel.setText("Port:");
		java.awt.GridBagConstraints gridBagConstraints8 = new java.awt.GridBagConstraints();
		gridBagConstraints8.gridx = 0;
		gridBagConstraints8.gridy = 1;
		gridBagConstraints8.anchor = java.awt.GridBagConstraints.NORTHWEST;
		gridBagConstraints8.insets = new java.awt.Insets(15, 10, 0, 0);
		CIMPanel.add(portLabel, gridBagConstraints8);

		java.awt.GridBagConstraints gridBagConstraints9 = new java.awt.GridBagConstraints();
		gridBagConstraints9.gridx = 5;
		gridBagConstraints9.gridy = 1;
		gridBagConstraints9.gridwidth = 3;
		gridBagConstraints9.gridheight = 2;
		gridBagConstraints9.ipadx = 186;
		gridBagConstraints9.anchor = java.awt.GridBagConstraints.NORTHWEST;
		gridBagConstraints9.insets = new java.awt.Insets(15, 7, 0, 20);
		CIMPanel.add(portTxtField, gridBagConstraints9);

		userNameLabel.setText("User name:");
		java.awt.GridBagConstraints gridBagConstraints10 = new java.awt.GridBagConstraints();
		gridBagConstraints10.gridx = 0;
		gridBagConstraints10.gridy = 3;
		gridBagConstraints10.gridwidth = 4;
		gridBagConstraints10.anchor = java.awt.GridBagConstraints.NORTHWEST;
		gridBagConstraints10.insets = new java.awt.Insets(11, 10, 0, 0);
		CIMPanel.add(userNameLabel, gridBagConstraints10);

		java.awt.GridBagConstraints gridBagConstraints11 = new java.awt.GridBagConstraints();
		gridBagConstraints11.gridx = 5;
		gridBagConstraints11.gridy = 3;
		gridBagConstraints11.gridwidth = 3;
		gridBagConstraints11.gridheight = 2;
		gridBagConstraints11.ipadx = 186;
		gridBagConstraints11.anchor = java.awt.GridBagConstraints.NORTHWEST;
		gridBagConstraints11.insets = new java.awt.Insets(11, 7, 0, 20);
		CIMPanel.add(userNameTxtField, gridBagConstraints11);

		pwdLabel.setText("Password:");
		java.awt.GridBagConstraints gridBagConstraints12 = new java.awt.GridBagConstraints();
		gridBagConstraints12.gridx = 0;
		gridBagConstraints12.gridy = 5;
		gridBagConstraints12.gridwidth = 3;
		gridBagConstraints12.anchor = java.awt.GridBagConstraints.NORTHWEST;
		gridBagConstraints12.insets = new java.awt.Insets(11, 10, 0, 0);
		CIMPanel.add(pwdLabel, gridBagConstraints12);

		java.awt.GridBagConstraints gridBagConstraints13 = new java.awt.GridBagConstraints();
		gridBagConstraints13.gridx = 5;
		gridBagConstraints13.gridy = 5;
		gridBagConstraints13.gridwidth = 3;
		gridBagConstraints13.gridheight = 2;
		gridBagConstraints13.ipadx = 186;
		gridBagConstraints13.anchor = java.awt.GridBagConstraints.NORTHWEST;
		gridBagConstraints13.insets = new java.awt.Insets(11, 7, 0, 20);
		CIMPanel.add(pwdField, gridBagConstraints13);

		nameSpaceLabel.setText("Namespace:");
		java.awt.GridBagConstraints gridBagConstraints14 = new java.awt.GridBagConstraints();
		gridBagConstraints14.gridx = 0;
		gridBagConstraints14.gridy = 7;
		gridBagConstraints14.gridwidth = 5;
		gridBagConstraints14.anchor = java.awt.GridBagConstraints.NORTHWEST;
		gridBagConstraints14.insets = new java.awt.Insets(11, 10, 0, 0);
		CIMPanel.add(nameSpaceLabel, gridBagConstraints14);

		java.awt.GridBagConstraints gridBagConstraints15 = new java.awt.GridBagConstraints();
		gridBagConstraints15.gridx = 5;
		gridBagConstraints15.gridy = 7;
		gridBagConstraints15.gridwidth = 3;
		gridBagConstraints15.gridheight = 2;
		gridBagConstraints15.ipadx = 186;
		gridBagConstraints15.anchor = java.awt.GridBagConstraints.NORTHWEST;
		gridBagConstraints15.insets = new java.awt.Insets(11, 7, 22, 20);
		CIMPanel.add(nameSpaceTxtField, gridBagConstraints15);

		buttonGroup2.add(httpProtocolRBtn);
		httpProtocolRBtn.setText("http");
		httpProtocolRBtn
				.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0,
						0));
		httpProtocolRBtn
				.addItemListener(new java.awt.event.ItemListener() {
					@Override
					public void itemStateChanged(java.awt.event.ItemEvent evt) {
						httpProtocolRBtnItemStateChanged(evt);
					}
				});

		java.awt.GridBagConstraints gridBagConstraints16 = new java.awt.GridBagConstraints();
		gridBagConstraints16.gridx = 5;
		gridBagConstraints16.gridy = 0;
		gridBagConstraints16.anchor = java.awt.GridBagConstraints.NORTHWEST;
		gridBagConstraints16.insets = new java.awt.Insets(36, 7, 0, 0);
		CIMPanel.add(httpProtocolRBtn, gridBagConstraints16);

		buttonGroup2.add(httpsProtocolRBtn);
		httpsProtocolRBtn.setText("https");
		httpsProtocolRBtn
				.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0,
						0));
		httpsProtocolRBtn
				.addItemListener(new java.awt.event.ItemListener() {
					@Override
					public void itemStateChanged(java.awt.event.ItemEvent evt) {
						httpsProtocolRBtnItemStateChanged(evt);
					}
				});

		java.awt.GridBagConstraints gridBagConstraints17 = new java.awt.GridBagConstraints();
		gridBagConstraints17.gridx = 6;
		gridBagConstraints17.gridy = 0;
		gridBagConstraints17.anchor = java.awt.GridBagConstraints.NORTHWEST;
		gridBagConstraints17.insets = new java.awt.Insets(36, 17, 0, 0);
		CIMPanel.add(httpsProtocolRBtn, gridBagConstraints17);

		java.awt.GridBagConstraints gridBagConstraints18 = new java.awt.GridBagConstraints();
		gridBagConstraints18.gridx = 0;
		gridBagConstraints18.gridy = 5;
		gridBagConstraints18.gridwidth = 13;
		// Negative internal padding makes the panel smaller than its preferred size.
		gridBagConstraints18.ipadx = -10;
		gridBagConstraints18.ipady = -26;
		gridBagConstraints18.anchor = java.awt.GridBagConstraints.NORTHWEST;
		gridBagConstraints18.insets = new java.awt.Insets(5, 50, 0, 12);
		add(CIMPanel, gridBagConstraints18);

		addHostButton.setText("Add Host");
		addHostButton.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				addHostButtonActionPerformed(evt);
			}
		});

		java.awt.GridBagConstraints gridBagConstraints19 = new java.awt.GridBagConstraints();
		gridBagConstraints19.gridx = 1;
		gridBagConstraints19.gridy = 6;
		gridBagConstraints19.gridwidth = 4;
		gridBagConstraints19.anchor = java.awt.GridBagConstraints.NORTHWEST;
		gridBagConstraints19.insets = new java.awt.Insets(14, 30, 19, 0);
		add(addHostButton, gridBagConstraints19);

		// The Cancel button only closes the hosting dialog; nothing entered is kept.
		doneButton.setText("Cancel");
		doneButton.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				doneButtonActionPerformed(evt);
			}
		});

		java.awt.GridBagConstraints gridBagConstraints20 = new java.awt.GridBagConstraints();
		gridBagConstraints20.gridx = 5;
		gridBagConstraints20.gridy = 6;
		gridBagConstraints20.gridwidth = 7;
		gridBagConstraints20.anchor = java.awt.GridBagConstraints.NORTHWEST;
		gridBagConstraints20.insets = new java.awt.Insets(14, 8, 19, 0);
		add(doneButton, gridBagConstraints20);

	} // GEN-END:initComponents

	private void httpsProtocolRBtnItemStateChanged(
			java.awt.event.ItemEvent evt) // GEN-FIRST:event_httpsProtocolRBtnItemStateChanged
	{
		// Runs on any state change of the https button and puts the CIMHostCredentials https
		// default port in the port field, replacing whatever the user typed.
		portTxtField.setText("" + CIMHostCredentials.https_port);
	}

	private void httpProtocolRBtnItemStateChanged(java.awt.event.ItemEvent evt) // GEN-FIRST:event_httpProtocolRBtnItemStateChanged
	{
		// Same as the https handler but with the http default port; switching protocol therefore
		// always resets the port.
		portTxtField.setText("" + CIMHostCredentials.http_port);

	}

	private void CIMSettingsRBtnItemStateChanged(java.awt.event.ItemEvent evt) // GEN-FIRST:event_CIMSettingsRBtnItemStateChanged
	{
		// Acts only when the CIM choice becomes selected; deselection is handled by the
		// default-credentials listener removing the panel.
		if (this.CIMSettingsRBtn.isSelected()) {
			GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
			gridBagConstraints1.gridx = 0;
			gridBagConstraints1.gridy = 5;
			gridBagConstraints1.gridwidth = 13;
			gridBagConstraints1.ipadx = -10;
			gridBagConstraints1.ipady = -25;
			gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTHWEST;
			gridBagConstraints1.insets = new Insets(5, 50, 0, 19);
			// The panel goes back at child index 6; after its removal the panel has seven
			// children, so index 6 is a valid position, placing it ahead of the Cancel button in
			// the child list.
			add(CIMPanel, gridBagConstraints1, 6);
			// The dialog is enlarged to fit the CIM fields, with 15 extra pixels of height when
			// not running on local Windows.
			if (Support.isLocalWindows()) {
				hBAnyware.dialogResize(400, 415);
			} else {
				hBAnyware.dialogResize(400, 430);
			}
			// Revalidating lays out the panel again after the child list changed.
			validate();
		}
	} // GEN-LAST:event_CIMSettingsRBtnItemStateChanged

	private void discSettingsRBtnItemStateChanged(java.awt.event.ItemEvent evt) // GEN-FIRST:event_discSettingsRBtnItemStateChanged
	{
		if (this.discSettingsRBtn.isSelected()) {
			// Removing the panel, rather than hiding it, lets the dialog shrink to the 215 or 230
			// pixel height below.
			remove(CIMPanel);
			if (Support.isLocalWindows()) {
				hBAnyware.dialogResize(400, 215);
			} else {
				hBAnyware.dialogResize(400, 230);
			}
			validate();
		}
	}

	private void doneButtonActionPerformed(java.awt.event.ActionEvent evt) {
		// The hosting frame owns the dialog window, so closing goes through it.
		hBAnyware.dialogDispose();
	}

	private void addHostButtonActionPerformed(java.awt.event.ActionEvent evt) { // GEN-FIRST:event_addHostButtonActionPerformed
		addHost();
	} // GEN-LAST:event_addHostButtonActionPerformed

	private void hostFieldKeyTyped(java.awt.event.KeyEvent evt) { // GEN-FIRST:event_hostFieldKeyTyped
	} // GEN-LAST:event_hostFieldKeyTyped

	private void hostFieldKeyPressed(java.awt.event.KeyEvent evt) { // GEN-FIRST:event_hostFieldKeyPressed
		// add host automaticly (as if clicked on Add Host button)
		// when pressed on Enter key.
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			// Enter in the host field behaves the same as pressing Add Host.
			addHost();
		}

	} // GEN-LAST:event_hostFieldKeyPressed

	private void hostFieldActionPerformed(java.awt.event.ActionEvent evt) { // GEN-FIRST:event_hostFieldActionPerformed
	} // GEN-LAST:event_hostFieldActionPerformed
	
	private void loadDefaultCIMCredentials(){
		// When no saved credentials come back, the fields keep the http default port and stay
		// empty.
		CIMHostCredentials defCred = rmapi.JniGetDiscoveryCIMCredentials();
		if(defCred!=null){
			// Only a port equal to the https default selects https; any other port, for example
			// 5989 when that is not the https default, selects http.
			if(defCred.getPort() == CIMHostCredentials.https_port){
				httpsProtocolRBtn.setSelected(true);
			}else{
				httpProtocolRBtn.setSelected(true);
			}
			// Set after the protocol button, because selecting a protocol overwrites the port
			// field with that protocol's default.
			portTxtField.setText(""+defCred.getPort());
			userNameTxtField.setText(defCred.getUserName());
			pwdField.setText(defCred.getPassWord());
			nameSpaceTxtField.setText(defCred.getNameSpace());
		}
	}
	

	/**
	 * Adds the host entered in the host field. This method is called whenever
	 * the user clicks the Add Host button or hits the Enter key while in the
	 * hostField
	 */
	private void addHost() {

		// Stays null unless validation succeeds, and RmAddOOBHost is called only when it was
		// assigned.
		Host host = null;
		setCursor(waitCursor);
		boolean cimBasedHost = false;
		int result = 0;
		// Trimming means a keyword or name with surrounding spaces is treated the same as without
		// them.
		hostFieldValue = hostField.getText().trim();
		result = validateHostAddress(hostFieldValue);
		if (result == ADD_HOST_SUCCESS) {
			// The CIM path sends the full credentials object with flag 1; the default path sends a
			// plain Host holding only the name, with flag 0.
			if (CIMSettingsRBtn.isSelected()) {
				result = getAndValidateCIMData();
				if (result == ADD_HOST_SUCCESS) {
					cimBasedHost = true;
					host = cimHostInfo;
				}
			} else {
				//	default credentials... 
				cimBasedHost = false;
				host = new Host();
				host.hostName = hostFieldValue;
			}
		}
		if (result == ADD_HOST_SUCCESS) {
			// On failure of either check the code from validation goes straight to handleResult
			// without contacting the host.
			result = rmapi.RmAddOOBHost(host, cimBasedHost ? 1 : 0);
		}
		// The wait cursor covers validation and the RmAddOOBHost call, and is restored before the
		// message box appears.
		setCursor(defaultCursor);
		handleResult(result);
	}

	/**
	 * This methods validates the host address for certain special host names.
	 * 
	 * @param hostName
	 */
	private int validateHostAddress(String hostName) {
		// Only the exact, case-sensitive keyword "elxdbg" yields ADD_HOST_DEBUG; every other name,
		// including an empty one, returns ADD_HOST_SUCCESS.
		int result = ADD_HOST_SUCCESS;

		// enable debug mode
		if (hostName.equals("elxdbg")) {
			result = ADD_HOST_DEBUG;
		} 
		return result;
	}

	/**
	 * This method does the CIM Credential Data entry validation.
	 */
	private int getAndValidateCIMData() {
		int result = ADD_HOST_SUCCESS;
		String addCIMHostErrMsg = "";
		// A fresh object per attempt keeps values from an earlier failed attempt from leaking into
		// this one.
		this.cimHostInfo = new CIMHostCredentials();
		this.cimHostInfo.hostName = hostFieldValue;
		try {
			this.cimHostInfo.port = Integer.parseInt(this.portTxtField.getText()
					.trim());
		} catch (NumberFormatException ex) {
			// A non-numeric or empty port becomes 0, which the range check below rejects.
			this.cimHostInfo.port = 0;
		}
		if (this.httpsProtocolRBtn.isSelected()) {
			this.cimHostInfo.protocol = CIMHostCredentials.https;
		} else {
			this.cimHostInfo.protocol = CIMHostCredentials.http;
		}
		this.cimHostInfo.userName = this.userNameTxtField.getText().trim();
		this.cimHostInfo.passWord = new String(this.pwdField.getPassword())
				.trim();
		this.cimHostInfo.nameSpace = this.nameSpaceTxtField.getText().trim();
		this.cimFieldErrMessage = "";
		// Valid ports are 1024 to 65535 inclusive, so 80 or 70000 fail while 5988 passes.
		if ((this.cimHostInfo.port == 0)
				|| (this.cimHostInfo.port < 1024 || this.cimHostInfo.port > 65535)) {
			this.cimFieldErrMessage = HOST_INVALID_CIM_PORT;
			addCIMHostErrMsg += this.portLabel.getText() + "\n";
		}
		// Empty user name and namespace are rejected; an empty password is accepted.
		if (this.cimHostInfo.userName.length() == 0) {
			addCIMHostErrMsg += this.userNameLabel.getText() + "\n";
		}
		if (this.cimHostInfo.nameSpace.length() == 0) {
			addCIMHostErrMsg += this.nameSpaceLabel.getText() + "\n";
		}
		// Any failed field makes the result ADD_BAD_CIM_HOST. For port 80 and an empty user name
		// the message is the port-range text, the header line, then "Port:" and "User name:" on
		// separate lines.
		if (addCIMHostErrMsg.length() != 0) {
			result = ADD_BAD_CIM_HOST;
			this.cimFieldErrMessage += "T1he following CIM field(s) are invalid: \n"
					+ addCIMHostErrMsg;
		}
		return result;
	}

	/**
	 * This is called from the addHost() routine. It reports the result of
	 * the add host call to the user.
	 * 
	 * @param result
	 */
	private void handleResult(int result) // Add Host
	{
		// Every outcome is shown in a warning-style message box titled Add Host, including success
		// and the debug toggle.
		String t;
		// True means the host field is cleared afterwards; codes that point at a wrong host name
		// set it false so the text stays for correction.
		boolean emptyField = true;

		switch (result) {
		case ADD_HOST_BAD_HOST:
			t = "Invalid or unknown host specified.";
			emptyField = false;
			break;

		// Both positive codes share this message and keep the entered host.
		case ADD_HOST_OOB_NOT_AVAILABLE:
		case ADD_HOST_NO_SERVER:
			t = "Host is unreachable or is not a manageable host.";
			emptyField = false;
			break;

		// The name was accepted, so the field is cleared even though saving failed.
		case ADD_HOST_CANNOT_SAVE:
			t = "Unable to save the new host to the host file.";
			break;

		case ADD_HOST_DUPLICATE:
			t = "The host you have specified has already been added.";
			emptyField = false;
			break;

		case ADD_HOST_LOCAL:
			t = "Local host cannot be specified.";
			emptyField = false;
			break;

		case ADD_HOST_0000: // 0.0.0.0
			t = "Invalid host 0.0.0.0 specified.";
			emptyField = false;
			break;

		case ADD_HOST_255: // 255.255.255.255
			t = "Invalid host 255.255.255.255 specified.";
			emptyField = false;
			break;

		// The field is cleared here as well, although the error lies in the CIM fields rather than
		// the host name.
		case ADD_BAD_CIM_HOST: 		// CIM HOST data isn't valid
			t = this.cimFieldErrMessage;
			break;
		case ADD_HOST_DEBUG:		//	toggling debug mode
			// Debugging is set in the mainframe object and can be checked
			// with getDebugMode().
			if (hBAnyware.getDebugMode() == 0) {
				hBAnyware.setDebugMode(1);
				t = DEBUG_MODE_ENABLED;
			} else {
				hBAnyware.setDebugMode(0);
				t = DEBUG_MODE_DISABLED;
			}
			break;

		// Reached for ADD_HOST_SUCCESS and for any code this switch does not list.
		default:
			t = "Host has been successfully added.\n"
					+ "This host's adapters should soon appear in the discovery tree.";
			break;
		}

		// The box is modal, so the field is cleared or focused only after the user dismisses it.
		JOptionPane.showMessageDialog(addHostDialog, t, "Add Host",
				JOptionPane.WARNING_MESSAGE);

		// clear selection if successful
		if (emptyField) {
			// Clearing readies the field for the next host.
			hostField.setText("");
		} else {
			hostField.requestFocus();
		}

	}

	public void setInitialFocus() {
		// Unlike the constructor's requestFocus, this asks for focus only within the window, for
		// callers that show the dialog later.
		hostField.requestFocusInWindow();
	}

	private void showCIMDisplayOptions() {
		//	  Are	CIM	managed	hosts	supported?
		if (!Support.isCIMEnabled(rmapi)) {
			CIMSettingsRBtn.setVisible(false);
			discSettingsRBtn.setVisible(false);
			validate();
		}
	}

	/**
	 * Set by the constructor before initComponents, so every event handler can use the frame and
	 * the RmStub.
	 */
	HBAnyware hBAnyware;
	RmStub rmapi;
	String appName;
	/**
	 * Refers to this panel itself and serves as the parent of the result message boxes.
	 */
	AddHostDialog addHostDialog;
	Cursor defaultCursor;
	/**
	 * Created once in the constructor and swapped in by addHost around the add call.
	 */
	Cursor waitCursor;
	
	// Variables declaration - do not modify//GEN-BEGIN:variables
	private javax.swing.JPanel CIMPanel;
	private javax.swing.JRadioButton CIMSettingsRBtn;
	private javax.swing.JButton addHostButton;
	private javax.swing.ButtonGroup buttonGroup1;
	private javax.swing.ButtonGroup buttonGroup2;
	private javax.swing.JTextArea descriptionField;
	private javax.swing.JRadioButton discSettingsRBtn;
	private javax.swing.JButton doneButton;
	private javax.swing.JTextField hostField;
	private javax.swing.JLabel hostLabel;
	private javax.swing.JRadioButton httpProtocolRBtn;
	private javax.swing.JRadioButton httpsProtocolRBtn;
	private javax.swing.JLabel nameSpaceLabel;
	private javax.swing.JTextField nameSpaceTxtField;
	private javax.swing.JLabel portLabel;
	private javax.swing.JTextField portTxtField;
	private javax.swing.JLabel protocolLabel;
	private javax.swing.JPasswordField pwdField;
	private javax.swing.JLabel pwdLabel;
	private javax.swing.JLabel userNameLabel;
	private javax.swing.JTextField userNameTxtField;
	// End of variables declaration//GEN-END:variables

}
