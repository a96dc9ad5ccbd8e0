/*
 * Shows and edits the DHCHAP authentication settings of one adapter port in a Swing panel, and
 * reports the port's live authentication state. fillOutForm is the entry point: it reads the
 * feature list, driver parameters, stored configuration and secrets through the rmapi stub into
 * authenticationEntryList, and populateControls copies entry 0 of that list into the controls.
 * Control listeners and the two text documents write user edits back into entry 0, and setButtons
 * compares that entry with its saved originals to turn Apply and Restore on or off. Apply, Set
 * Secret, Defaults and the delete-all button send entry 0 or a new secret back through rmapi, then
 * reload the controls. setControls locks or unlocks the controls using isSli4Adapter and is_local,
 * so fillOutForm has to set those first.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.io.Serializable;
import java.text.CharacterIterator;
import java.text.StringCharacterIterator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * DHCHAP authentication configuration panel for an HBA port.
 */

public class HbaAuthenticateTemplate extends JPanel implements Serializable {

	JLabel sourceWwnLabel = new JLabel("Local Entity (Port WWN):");
	JLabel sourceWwnValue = new JLabel("");
	JPanel sourceWwnPanel = new JPanel();

	JPanel destWwnPanel = new JPanel();

	JLabel destWwnLabel = new JLabel("Remote Entity: Fabric (Switch)");
	/**
	 * Destination chooser. Item 0 is the switch entry and the last item asks the user for a WWN.
	 * The item listener turns the chosen text into destinationWwnn.
	 */
	JComboBox destWwnComboBox = new JComboBox();

	JButton entityListButton = new JButton("Entity List");
	JPanel entityListButtonPanel = new JPanel();

	JPanel adapterLevelPanel = new JPanel();
	JPanel portLevelPanel = new JPanel();

	/**
	 * Lives on the adapter-level panel, which fillOutForm hides unless the adapter reports feature
	 * index 457.
	 */
	JButton deleteAllAuthConfigButton = new JButton("Delete Authentication For All Ports");

	JPanel connectionPanel = new JPanel();

	JPanel currentStatePanel = new JPanel();

	/**
	 * setControls does not touch these four labels. getAuthConfigState and updateGuiAuthState fill
	 * them: the state text with its colour, then either the failure reason or the active
	 * algorithms, then the since and until timers.
	 */
	JLabel currentStateTitle = new JLabel("");
	JLabel currentStateLabel = new JLabel("");

	JLabel failureReasonTitle = new JLabel("");
	JLabel sinceTimerValue = new JLabel("");
	JLabel untilTimerValue = new JLabel("");

	JPanel authenticationModePanel = new JPanel();
	JLabel authenticationModeValueLabel = new JLabel("Mode: ");
	JComboBox authenticationModeBox = new JComboBox();

	/**
	 * Preset DH orders, shown as key sizes. convertDhString splits on whitespace, so the leading
	 * spaces drop out. For example, the second preset converts to the digit string 12345.
	 */
	String dhGroups[] = {
		"  2048, 1536, 1280, 1024, NULL",
		"  NULL, 1024, 1280, 1536, 2048",
		"  1024, 1280, 1536, 2048",
		"  2048, 1536, 1280, 1024",
		"  1024, 1280, 1536, 2048, NULL"
	};
	JPanel dhPriorityPanel = new JPanel();
	JLabel dhPriorityValueLabel = new JLabel("DH Priority:");
	/**
	 * Built from dhGroups. It is made editable later, so text that is not a preset can also be
	 * typed or shown.
	 */
	JComboBox dhPriorityBox = new JComboBox(dhGroups);

	JPanel hashPriorityPanel = new JPanel();
	JLabel hashPriorityValueLabel = new JLabel("Hash Priority:");
	JComboBox hashPriorityBox = new JComboBox();

	JPanel reAuhenticatePanel = new JPanel();
	JLabel reAuhenticateValueLabel = new JLabel("Re-authenticate:");
	JComboBox reAuhenticateCombobox = new JComboBox();

	JPanel bidirectionalPanel = new JPanel();
	JLabel bidirectionalValueLabel = new JLabel("Bi-directional");
	JComboBox bidirectionalCombobox = new JComboBox();

	JPanel timeoutValuePanel = new JPanel();
	JLabel timeoutValueLabel = new JLabel("Timeout: ");
	/**
	 * The constructor replaces the document of this field and of reauthIntervalField, so every
	 * text change also updates entry 0.
	 */
	JTextField timeoutField = new JTextField(7);

	JPanel reauthIntervalPanel = new JPanel();
	JPanel reauthIntervalValuePanel = new JPanel();
	JLabel reauthIntervalValueLabel = new JLabel("Re-auth Interval:");
	JTextField reauthIntervalField = new JTextField(7);

	/**
	 * Never added to the panel. Only its font is borrowed for introField and descriptionField.
	 */
	JTextField stringValue = new JTextField(5);
	/**
	 * Help area. Every focus, popup and mouse handler writes into it, and so do most status paths
	 * of fillOutForm.
	 */
	JTextArea descriptionField = new JTextArea(4,15);

	JTextArea introField = new JTextArea(2,15);

	JButton restoreButton = new JButton ("Restore");
	JButton defaultButton = new JButton ("Defaults");
	JButton applyButton = new JButton("Apply");

	JButton initiateAuthButton = new JButton("Initiate Authentication");
	JButton setPasswordButton = new JButton("Set Secret");

	JButton saveButton = new JButton("OK");
	JButton cancelButton = new JButton("Cancel");
	JButton helpButton = new JButton("Help");
	JLabel blankLabel = new JLabel(" ");
	/**
	 * Holds Help, spacer, OK and Cancel for the secret dialog. It is added to each new secret
	 * dialog's south edge.
	 */
	JPanel dialogButtonPanel = new JPanel();

	JButton wwnSaveButton = new JButton("OK");
	JButton wwnCancelButton = new JButton("Cancel");
	/**
	 * OK and Cancel row for the target WWN dialog that the destination box opens.
	 */
	JPanel wwnDialogButtonPanel = new JPanel();

	private boolean isModeDisabled = false;

	/**
	 * The port being shown. Each fillOutForm call replaces it, and populateDefaultConfig reads its
	 * port WWN, so it must be set before a default entry is built.
	 */
	public PortInfo hba;
	/**
	 * Copied from hba when a new port is shown. Every remote call passes the proxy address and
	 * this port WWN together to name the port.
	 */
	public Wwn adapterWwpn;
	public Wwn proxyAddress;
	/**
	 * Remote end of the connection. It is eight 0xFF bytes for the switch, otherwise a target port
	 * WWN, and it is passed to the configuration, secret and initiate calls.
	 */
	public Wwn destinationWwnn;
	/**
	 * All-zero WWN. The destination listener compares against it to tell that no list held the
	 * chosen target.
	 */
	public Wwn nullTargetWwn;

	/**
	 * setAuthConfig rebuilds this list at the CONFIG_* positions, and syncConfig copies it.
	 */
	public ArrayList authenticateParamList;
	/**
	 * Only entry 0 is read or edited. Almost every handler calls get(0), so once fillOutForm has
	 * run the list is expected to hold an entry; populateDefaultConfig supplies one when a read
	 * returns none.
	 */
	public ArrayList authenticationEntryList;
	/**
	 * TargetMapping objects from RmGetAllNodes, plus targets typed into the WWN dialog, searched
	 * by the destination listener.
	 */
	public ArrayList targetList;
	/**
	 * Text forms of the target WWNs, sorted and then loaded into the destination box between the
	 * switch item and the last item.
	 */
	public ArrayList sortedTargetList;
	/**
	 * Wwn objects written by setAuthConfigList. fillOutForm and the destination listener search it
	 * for configured targets that were not discovered.
	 */
	public ArrayList configTargetList;
	/**
	 * Set to the size of authenticateParamList after setAuthConfig, which is 7 with one entry per
	 * CONFIG_* index.
	 */
	public int configArraySize;

	private HBAnyware hBAnyware;

	private RmStub rmapi;

	/**
	 * Passed as the flag argument of RmGetAuthenticationCfg. The full constructor sets it to false
	 * and nothing in this class changes it.
	 */
	public boolean global;
	/**
	 * The constructor argument decides whether the edit and authentication buttons are built at
	 * all. fillOutForm later reloads the flag from the owner window.
	 */
	public boolean isReadOnly;
	/**
	 * When true, setControls enables the destination box and fillOutForm fills it with target
	 * WWNs.
	 */
	public boolean dhchapSupportE2E;

	/**
	 * Chooses what the secret dialog's OK does: PW_SET_NEW_PWD sends a secret, PW_SET_NEW_CFG
	 * applies the configuration, and PW_DEL_CFG restores defaults.
	 */
	public int password_dialog_function;
	/**
	 * Guard flag. While it is true, the combo item listeners ignore events, so filling controls in
	 * code neither writes to entry 0 nor opens dialogs. The two text documents do not check it.
	 */
	private boolean dontUpdateParamTable;
	/**
	 * Set by the WWN dialog's Cancel button and read by the destination listener once the modal
	 * dialog returns.
	 */
	private boolean userCancelledWwnDialog;

	/**
	 * Builds only empty data holders. No listeners, layout, owner window or remote stub are set
	 * up, so such an instance serves only for its public fields, for example as the target of
	 * syncConfig.
	 */
	public HbaAuthenticateTemplate() {
	    proxyAddress = new Wwn();
		adapterWwpn = new Wwn();
		nullTargetWwn = new Wwn();
		destinationWwnn = new Wwn();
		targetList = new ArrayList();
		sortedTargetList = new ArrayList();
		configTargetList = new ArrayList();
		authenticateParamList = new ArrayList();
		authenticationEntryList = new ArrayList();
		local_password = new String("") ;
		new_password = new String("");
		remote_password = new String("");
		current_password = new String("");
		hba = new PortInfo();
	}

	/**
	 * Creates an editable (not read-only) panel.
	 * @param hBAnyware
	 * @param rmapi
	 */
	public HbaAuthenticateTemplate(boolean isBolt, HBAnyware hBAnyware, RmStub rmapi){

		// Delegates with isReadOnly false, so the edit and authentication buttons are built.
		this(isBolt, hBAnyware, rmapi, false);
	}

	/** Constructs a new HbaAuthenticateTemplate.
	    */
	public HbaAuthenticateTemplate(boolean isBolt, HBAnyware hBAnyware, RmStub rmapi, boolean isReadOnly) {

		// Sets a BorderLayout that the end of this constructor replaces with a GridBagLayout.
		initComponents ();
		this.hBAnyware = hBAnyware;
		this.rmapi = rmapi;
		global = false;
		// Starts in configuration mode. Set Secret switches it to PW_SET_NEW_PWD before opening
		// its dialog.
		password_dialog_function = PW_SET_NEW_CFG;
		this.isReadOnly = isReadOnly;

		restoreButton.setMnemonic('T');
		defaultButton.setMnemonic('l');
		applyButton.setMnemonic('P');
		timeoutValueLabel.setLabelFor(timeoutField);
		authenticationModeValueLabel.setDisplayedMnemonic('a');

		authenticationModeValueLabel.setLabelFor(authenticationModeBox);
		hashPriorityValueLabel.setLabelFor(hashPriorityBox);
		dhPriorityValueLabel.setLabelFor(dhPriorityBox);
		destWwnLabel.setLabelFor(destWwnComboBox);
		cancelButton.setMnemonic('c');
		saveButton.setMnemonic('e');
		initiateAuthButton.setMnemonic('g');

		// A fresh row is built here. Its OK, Cancel and Help listeners are attached further down,
		// and it is reused by every secret dialog.
		dialogButtonPanel = new JPanel();
		dialogButtonPanel.setLayout(new GridLayout(1,2,25,25));

		dialogButtonPanel.add(helpButton);
		dialogButtonPanel.add(blankLabel);
		dialogButtonPanel.add(saveButton);
		dialogButtonPanel.add(cancelButton);

		wwnDialogButtonPanel = new JPanel();
		wwnDialogButtonPanel.setLayout(new GridLayout(1,2,25,25));
		wwnDialogButtonPanel.add(blankLabel);
		wwnDialogButtonPanel.add(wwnSaveButton);
		wwnDialogButtonPanel.add(wwnCancelButton);

		// Both stay off until setButtons, or one of the text documents, finds an edit in entry 0.
		applyButton.setEnabled(false);
		restoreButton.setEnabled(false);

		introField.setLineWrap(true);
		introField.setText(
			"This panel provides authentication configuration " +
			"(including secrets) for this adapter port. All " +
			"configuration and status information shown is unique " +
			"to the authentication connection defined by this " +
			"adapter port and the switch."
			);

		introField.setWrapStyleWord(true);
		introField.setFont(stringValue.getFont());
		introField.setEditable(false);
		introField.setOpaque(false);

	    // destWwnComboBox
	    destWwnComboBox.setEditable(false);
		// Starts disabled. setControls enables it only when dhchapSupportE2E is true.
		destWwnComboBox.setEnabled(false);

        authenticationModeBox.setBackground(Color.white);
        hashPriorityBox.setBackground(Color.white);
		dhPriorityBox.setBackground(Color.white);
        reAuhenticateCombobox.setBackground(Color.white);
        bidirectionalCombobox.setBackground(Color.white);

		// "Disabled" should always be index 0
		reAuhenticateCombobox.addItem("Disabled");
		reAuhenticateCombobox.addItem("Enabled");
		bidirectionalCombobox.addItem("Disabled");
		bidirectionalCombobox.addItem("Enabled");

        // Each item sits at index mode - 1. Disabled, Enabled and Passive therefore match
        // ELX_MODE_DISABLE, ELX_MODE_ACTIVE and ELX_MODE_PASSIVE (1, 2, 3), which the mode
        // listener and populateControls rely on.
        authenticationModeBox.addItem("Disabled");
        authenticationModeBox.addItem("Enabled");
        authenticationModeBox.addItem("Passive");

        currentStateLabel.setBackground(Color.white);
        // Editable, so DH orders other than the presets can be typed and populateControls can
        // display any converted string.
        dhPriorityBox.setEditable(true);

		userCancelledWwnDialog = false;

		// Index 0 means MD5 first (entry flag true) and index 1 means SHA1 first (flag false). The
		// hash listener and populateControls both rely on this order.
		hashPriorityBox.addItem("md5,sha1");
		hashPriorityBox.addItem("sha1,md5");

		// Fresh lists and empty secret strings. authenticationEntryList stays empty until
		// fillOutForm reads it or fills in a default.
		authenticateParamList = new ArrayList();
		authenticationEntryList = new ArrayList();
        targetList = new ArrayList();
        sortedTargetList = new ArrayList();
        configTargetList = new ArrayList();
		local_password = new String("") ;
		remote_password = new String("");
		new_password = new String("");

        /*********************************************
        * Set up a listener for getting help information.
        *********************************************/

        // destWwnComboBox
        destWwnComboBox.addFocusListener(new FocusListener(){
				// Each focus listener below only replaces the help text; focusLost does nothing.
				public void focusGained(FocusEvent event) {
					descriptionField.setText("The destination WWN selected above is the endpoint (switch or target) WWN specifying the adapter authentication connection we are currently configuring and displaying status.");
				}
				public void focusLost(FocusEvent event){
				}
        });

		// authenticationModeBox
        authenticationModeBox.addFocusListener(new FocusListener(){
				public void focusGained(FocusEvent event) {
					descriptionField.setText("\nAuthentication operational mode.\n\nValid values are disabled (off), enabled (required), and passive (optional). In 'passive' mode, the adapter will not initiate authentication as part of it's FLOGI (switch) sequence. However, the adapter will respond to authentication initiations from the remote entity (switch).");
				}
				public void focusLost(FocusEvent event){
				}
        });

       	// The DH box gets a popup listener instead, so its help appears when the drop-down list
       	// opens.
       	dhPriorityBox.addPopupMenuListener(new PopupMenuListener()  {
			public void popupMenuCanceled(PopupMenuEvent e) {
            }
            public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
				descriptionField.setText("\nDH Group Priority:\n\nThe order (i.e. priority) of the Diffe-Hellman groups used by the driver during the authentication negotiation. The group number appearing first has highest priority. Manually edit entries (delete and / or rearrange order) to select DH group priority configurations not shown.");
            }
            public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
            }
		});

		// hashPriorityBox
        hashPriorityBox.addFocusListener(new FocusListener(){
			public void focusGained(FocusEvent event) {
           		descriptionField.setText("\nHash Priority:\n\nTwo hash digests are supported, MD5 and SHA1. The order shown reflects the priority given during authentication negotiation.");
			}
			public void focusLost(FocusEvent event){
			}
        });

		// reAuhenticateCombobox
        reAuhenticateCombobox.addFocusListener(new FocusListener(){
			public void focusGained(FocusEvent event) {
				descriptionField.setText("\nRe-authenticate:\n\nEnable the adapter to periodically authenticate this connection.");
			}
			public void focusLost(FocusEvent event){
			}
        });

		// bidirectionalCombobox
        bidirectionalCombobox.addFocusListener(new FocusListener(){
			public void focusGained(FocusEvent event) {
				descriptionField.setText("\nBi-directional:\n\nIf enabled, adapter also authenticates switch (reverse direction); remote password must be configured.");
			}
			public void focusLost(FocusEvent event){
			}
        });

		// timeoutField
        timeoutField.addFocusListener(new FocusListener(){
			public void focusGained(FocusEvent event) {
				descriptionField.setText("\nAuthentication timeout:\n\nThe number of seconds the driver shall wait for authentication to complete. The default is 45 with a range from 20 to 999.");
			}
			public void focusLost(FocusEvent event){
			}
        });

		// reauthIntervalField
        reauthIntervalField.addFocusListener(new FocusListener(){
			public void focusGained(FocusEvent event) {
				descriptionField.setText("\nRe-authenticate Interval:\n\nWhen re-authentication is enabled, this is the periodic re-authentication interval in minutes. Range from 10 to 3600. Default is 300.");
			}
			public void focusLost(FocusEvent event){
			}
        });


		/*****************************************
		* Select or deselect entry for destination WWN
		* Reload the form as the selected destination WWN changes.
		******************************************/
		destWwnComboBox.addItemListener(new ItemListener() {
			// Acts only on SELECTED events while the guard is off. It maps the chosen item to
			// destinationWwnn and then reloads the form.
			public void itemStateChanged(ItemEvent event) {
				if (event.getStateChange() == ItemEvent.SELECTED) {
					userCancelledWwnDialog = false;

					if (!dontUpdateParamTable) {
						int srcWwnComboIndex = destWwnComboBox.getSelectedIndex();
	    		   		// The last item means "type a WWN". The dialog is modal, so show() blocks
	    		   		// until wwnSaveButton or wwnCancelButton disposes it. OK inserts and
	    		   		// selects the typed WWN under the guard; Cancel sets
	    		   		// userCancelledWwnDialog.
	    		   		if (srcWwnComboIndex == (destWwnComboBox.getItemCount() - 1)) {
	    		   			// last item: get wwn from user
							getTargetWwnDialog = new TargetWwnDialog(hBAnyware, hbaAuthenticateTemplate );
							dialog = new JDialog(hBAnyware, "Get Target WWN", true);
							Container c = dialog.getContentPane();
							c.setLocation(0,0);
							c.add(getTargetWwnDialog, BorderLayout.CENTER);
							c.add(wwnDialogButtonPanel, BorderLayout.SOUTH);
							dialog.pack();
							dialog.setLocationRelativeTo(hBAnyware);
							getTargetWwnDialog.targetWwnField[0].requestFocusInWindow();
							dialog.show();
	    		   		}
						// After a cancel, the box falls back to the switch item. That
						// setSelectedIndex(0) runs this listener again for index 0 before this
						// call carries on, also with index 0.
						if (userCancelledWwnDialog) {
							destWwnComboBox.setSelectedIndex(0);
							srcWwnComboIndex = 0;
						}
						// srcWwnComboIndex still holds the index read before the dialog. After OK
						// it is therefore nonzero, and the item now selected, the typed WWN, is
						// looked up.
						if (srcWwnComboIndex != 0) {
							String destWwnComboNode = (String) (destWwnComboBox.getSelectedItem());
							// The destination starts at all zeros, so it stays equal to
							// nullTargetWwn if neither list holds the chosen text.
							destinationWwnn = new Wwn();
							// update wwnn;
							for (int j = 0; j < 8; j++) {
								destinationWwnn.setWwnByte(j,(byte) 0x00);
							}
							int i=0;
							// find target with matching address
							TargetMapping targetMap;


							// Matches by text form against each discovered target's port WWN. i
							// stops at the match or reaches targetList.size().
							while (i < targetList.size()){
								targetMap = (TargetMapping)(TargetMapping)targetList.get(i);
								if (destWwnComboNode.equals(targetMap.getPortWWN().toString())){
									for (int j = 0; j < 8; j++) {
										destinationWwnn.setWwnByte(j,targetMap.getPortWWN().getWwnByte(j));
									}
									break;
								}
								else {
									i++;
								}
							}
							// if not found in the discovered targets, check the
				 			// configured target list, and set wwnn if found.
							if (i == targetList.size()) {
								for (int j = 0; j < configTargetList.size(); j++) {
									Wwn newTarget = (Wwn)(Wwn)configTargetList.get(j);
									if (destWwnComboNode.equals(newTarget.toString())) {
										for (int k = 0; k < 8; k++) {
											destinationWwnn.setWwnByte(k,newTarget.getWwnByte(k));
										}
										break;
									}
								}
							}
							// Still all zeros means neither list held the chosen text. Only a
							// console line is printed and the reload still happens.
							if (destinationWwnn.isEqual(nullTargetWwn)){
								// error
								System.out.println("destWwnComboBox.addItemListener: logic error; no index match\n");
							}
						}
						else {
							// Index 0 is the switch entry, represented by eight 0xFF bytes.
							for (int j = 0; j < 8; j++) {
								destinationWwnn.setWwnByte(j, (byte) 0xFF);
							}
						}
						// update the global panel
						Wwn protoAddress = nullTargetWwn;

						fillOutForm(protoAddress,false);
					}
				}
            }
		});

		/***********************************************************************
        * For each item status change, the change is ignored while the controls
        * are being filled in (dontUpdateParamTable).
        */

		//reauthenticate Combo Box
    	reAuhenticateCombobox.addItemListener( new ItemListener() {
           	// Stores the flag in entry 0 and greys or enables the interval field to match.
           	// setButtons then recomputes Apply and Restore.
           	public void itemStateChanged(ItemEvent event) {
				if (event.getStateChange() == ItemEvent.SELECTED) {
					if (!dontUpdateParamTable) {
						long cmd = reAuhenticateCombobox.getSelectedIndex();
						AuthenticateEntry authEntry = (AuthenticateEntry)authenticationEntryList.get(0);

						// "Disabled" is case 0 and should always be index 0.
						if (cmd == 0) {
							reauthIntervalField.setBackground(Color.lightGray);
							reauthIntervalField.setEnabled(false);
							authEntry.setReauthenticate(false);
						} else {
							reauthIntervalField.setBackground(Color.white);
							reauthIntervalField.setEnabled(true);
							authEntry.setReauthenticate(true);
						}
					   	setButtons();
					}
				}
			}
		});

       	// bidirectionalCombobox Combo Box
		// If we are setting this bidirectional enable flag, the remote secret must exist.
		// If the remote secret does not exist, warn user to set the remote secret first
		// and not allow this to be set unless/until user has done this.
    	bidirectionalCombobox.addItemListener( new ItemListener() {
           	public void itemStateChanged(ItemEvent event) {
				if (event.getStateChange() == ItemEvent.SELECTED) {
					if (!dontUpdateParamTable) {
						long cmd = bidirectionalCombobox.getSelectedIndex();
						// Enabling needs a remote secret, and type 3 means none. In that case a
						// note is shown and the box is reset to index 0; that reset runs this
						// listener again, which stores false.
						AuthenticateEntry authEntry = (AuthenticateEntry)authenticationEntryList.get(0);
						// "Disabled" is case 0 and should always be index 0.
						if (cmd == 0){
							authEntry.setBidirectional(false);
						} else {
							// make sure the remote secret exists (type 3: no secret)
							if (remote_password_type == 3){
								JOptionPane.showMessageDialog(null,
									"NOTE: The remote secret must be set (configured) for bi-directional authentication.\nPlease click the 'Set Secret' button to set the remote secret.",
									"Enable Bi-directional", JOptionPane.INFORMATION_MESSAGE);
								bidirectionalCombobox.setSelectedIndex(0);
							} else {
								authEntry.setBidirectional(true);
							}
						}
						setButtons();
					}
				}
			}
		});

		// authenticationModeBox combo
    	authenticationModeBox.addItemListener( new ItemListener() {
           	public void itemStateChanged(ItemEvent event) {
				if (event.getStateChange() == ItemEvent.SELECTED) {
					if (!dontUpdateParamTable) {
						// "Disabled" is always case 1 and index 0 //
				 		int cmd = authenticationModeBox.getSelectedIndex();
						// Turns the index into a mode value. For example, Passive is index 2, so
						// cmd becomes 3, which is ELX_MODE_PASSIVE.
						cmd++; // compensate for "Disabled" case 1
						AuthenticateEntry authEntry = (AuthenticateEntry)authenticationEntryList.get(0);
						// Leaving the disabled mode requires the driver authentication
						// parameter to be enabled and the port local secret to be set.

						if ( (authEntry.getMode() <= ELX_MODE_DISABLE) && cmd != ELX_MODE_DISABLE) {
							isDpAuthEnabled = isDriverAuthenticationEnabled();
							if (isDpAuthEnabled == 0){
								JOptionPane.showMessageDialog(hBAnyware,
									"The device driver authentication mode must be enabled prior to mode changes here. To do this,\nplease select 'Driver Parameters' tab and set the driver parameter for enabling authentication to 'enabled'.\n",
									"Authenticaton Mode Enable",JOptionPane.WARNING_MESSAGE);
							}
							else if (local_password_type == 3){
								JOptionPane.showMessageDialog(null,
									DESC_LOCAL_SECRET_NOT_SET,
									"Set mode", JOptionPane.INFORMATION_MESSAGE);
								authenticationModeBox.setSelectedIndex(0);
							} else {
								authEntry.setMode(cmd);
							}
						} else {
							authEntry.setMode(cmd);
						}
					 	setButtons();
					}
				}
			}
		});

		// dhPriorityBox
    	dhPriorityBox.addItemListener( new ItemListener() {
           	public void itemStateChanged(ItemEvent event) {
				if (event.getStateChange() == ItemEvent.SELECTED) {
					if (!dontUpdateParamTable) {
						// Convert the value to internal form.
						String user_dhstring = (String)dhPriorityBox.getSelectedItem();
						String elx_dhstring = new String("");

						// Presets and typed text are both stored in digit form. For example, "
						// 2048, 1536, 1280, 1024" becomes 5432.
						elx_dhstring = convertDhString(USER_TO_APP,user_dhstring);

						AuthenticateEntry authEntry = (AuthenticateEntry)authenticationEntryList.get(0);
						authEntry.setDhPriority(elx_dhstring);
						setButtons();
					}
				}
			}
		});

		// hashPriorityBox
		// There are two possible configurations - md5,sha1 and sha1,md5; a negative
		// index (no selection) is ignored.
    	hashPriorityBox.addItemListener( new ItemListener() {
           	public void itemStateChanged(ItemEvent event) {
				if (event.getStateChange() == ItemEvent.SELECTED) {
					int cmd = hashPriorityBox.getSelectedIndex();
					if (!dontUpdateParamTable && cmd >=0){
						// Index 0 becomes 1 and index 1 becomes 2, so case 2 (SHA1 first) stores
						// false and case 1 (MD5 first) stores true.
						cmd++;
			 			AuthenticateEntry authEntry = (AuthenticateEntry)authenticationEntryList.get(0);
		 				if (cmd == 2){ // H1=SHA1, H2=MD5
							authEntry.setHashPriority(false);
			 			} else { // H1=MD5, H2=SHA1
			 				authEntry.setHashPriority(true);
		 				}
						setButtons();
					}
				}
			}
		});

		// Both text fields accept digits only; their documents enforce the maximum values.
		timeoutField.setBackground(Color.white);
		timeoutField.setHorizontalAlignment(timeoutField.RIGHT);

		// From here on every change to the timeout text goes through timeoutDocument, including
		// setText calls from populateControls. The document rejects bad keys and copies the value
		// into entry 0.
		timeoutDocument myTimeoutDoc = new timeoutDocument(timeoutField);
		timeoutField.setDocument(myTimeoutDoc);

		reauthIntervalField.setBackground(Color.white);
		reauthIntervalField.setHorizontalAlignment(reauthIntervalField.RIGHT);

		// The same as above for the interval field, through reauthDocument, which writes the
		// re-authentication interval.
		reauthDocument myreauthDoc = new reauthDocument(reauthIntervalField);
		reauthIntervalField.setDocument(myreauthDoc);


		/****************************************************************************
        * Button listeners.
        ****************************************************************************/
        restoreButton.addActionListener( new ActionListener() {
           	public void actionPerformed(ActionEvent  event) {
				// Returns entry 0 to its saved originals and refills the controls.
				// populateControls returns true for an out-of-range mode, which selects the
				// invalid-data text.
				AuthenticateEntry authEntry = (AuthenticateEntry)authenticationEntryList.get(0);
				authEntry.setAllParamsToOriginal();
				boolean goodData = populateControls();

				if (goodData) {
					descriptionField.setText(DESC_INVALID);
				}
				else {
					descriptionField.setText(DESC_CONF + " " + DESC_PARAM);
				}
				setButtons();
			}
		});


		deleteAllAuthConfigButton.addActionListener( new ActionListener() {
           	public void actionPerformed(ActionEvent  event) {
				String title = "";
           					String msg = DESC_DELETE_ALL_PORT_WARNING;

			    // YES_NO confirmation. No, closing the dialog and cancel do nothing; only Yes
			    // reaches the default branch.
			    int result = JOptionPane.showConfirmDialog(hBAnyware,
				msg, "Authentication Configuration",
					   JOptionPane.YES_NO_OPTION,
					   JOptionPane.WARNING_MESSAGE);
					   switch(result){
					case JOptionPane.NO_OPTION:
					case JOptionPane.CLOSED_OPTION:
					case JOptionPane.CANCEL_OPTION:
						break;
					default:
						deleteAuthConfigObject();
						break;
						}

			}
		});

		defaultButton.addActionListener( new ActionListener() {
           	public void actionPerformed(ActionEvent  event) {
				AuthenticateEntry authEntry = (AuthenticateEntry)authenticationEntryList.get(0);
				String title = "";
           					String msg = "Restoring the default configuration will cause all current configuration settings,"
           							+ "\nincluding the port secrets and this switch/target connection, to be removed."
           							+ "\nAre you sure you want to reset this configuration to the default configuration?";

			    // Same confirmation pattern. Yes leads to setDefaultConfiguration, which deletes
			    // this connection's stored configuration and secrets.
			    int result = JOptionPane.showConfirmDialog(hBAnyware,
				msg, "Authentication Configuration",
					   JOptionPane.YES_NO_OPTION,
					   JOptionPane.WARNING_MESSAGE);
					   switch(result){
					case JOptionPane.NO_OPTION:
					case JOptionPane.CLOSED_OPTION:
					case JOptionPane.CANCEL_OPTION:
						break;
					default:
   				    setDefaultConfiguration();
						break;
						}

			}
		});

		initiateAuthButton.addActionListener( new ActionListener() {
           	public void actionPerformed(ActionEvent  event) {
				// Initiation is refused while entry 0 holds edits that have not been applied.
				if (areChangesPending()){
					String msg = "Outstanding configuration changes not yet applied; no authentication initiated";
					JOptionPane.showMessageDialog(hBAnyware,
						msg, "Authenticaton Parameters", JOptionPane.WARNING_MESSAGE);
				} else {
					int errStatus = 0;
					int invalidRangeFlag = 0;
					int entryIndex = 0;
					AuthenticateEntry authEntry = (AuthenticateEntry)authenticationEntryList.get(entryIndex);

					// Mode 1 (disabled) is refused before any remote call is made.
					if (authEntry.getMode() == ELX_MODE_DISABLE ) {
						String msg = "Error, authentication mode disabled; request disallowed.";
						JOptionPane.showMessageDialog(hBAnyware,msg,"Initiate Authentication",
							JOptionPane.WARNING_MESSAGE);
					}
					 else {
						// The state is marked unknown before the call. Only a successful read-back
						// below replaces it.
						authEntry.setAuthState(AUTHENTICATION_STATE_UNKNOWN);
						errStatus = rmapi.RmInitiateAuthentication(
							proxyAddress.getWwn(),
							adapterWwpn.getWwn(),
							destinationWwnn.getWwn()
							);
						// Not-found WWN, link-down and I/O errors get their own text, and other
						// nonzero codes show the number. ELX_AUTH_ERROR_INIT_OK_AUTH_FAILED and
						// success both read the state back into entry 0.
						if (errStatus == ELX_AUTH_ERROR_WWN_NOT_FOUND) {
							String msg = "Error, no switch or target wwn found, request rejected.";
							JOptionPane.showMessageDialog(hBAnyware,msg,"Initiate Authentication",
								JOptionPane.WARNING_MESSAGE);
						}
						else if (errStatus == ELX_AUTH_ERROR_INIT_OK_AUTH_FAILED) {
							String msg = "Authentication Initiated OK but failed comparison";
							JOptionPane.showMessageDialog(hBAnyware,msg,"Initiate Authentication",
								JOptionPane.WARNING_MESSAGE);
							// read back status to update the current state
							int newStatus = rmapi.RmGetAuthState(
								proxyAddress.getWwn(),
								adapterWwpn.getWwn(),
								false,
								authenticationEntryList,
								entryIndex);

							// If the read-back fails, the entry is left marked unknown and the
							// state labels are not refreshed.
							if (newStatus == 0){
								updateGuiAuthState();
							} else {
								authEntry.setAuthState(AUTHENTICATION_STATE_UNKNOWN);
							}
						}
						else if (errStatus != 0){
							String msg;
							if ((errStatus == ELX_AUTH_STATUS_IO_ERROR) ||
								(errStatus == ELX_AUTH_ERROR_LINK_DOWN)){
								msg = "Authentication initiation failed. The authentication request cannot be\nissued when the link is down or the switch port is disabled";
							} else {
								msg = "Authentication initiation failed. Status returned: " + errStatus;
							}
							JOptionPane.showMessageDialog(hBAnyware,msg,"Initiate Authentication",
								JOptionPane.WARNING_MESSAGE);
						}
						else {
							String msg = "Authentication initiated";
							JOptionPane.showMessageDialog(hBAnyware,msg,"Initiate Authentication",
								JOptionPane.WARNING_MESSAGE);
							// read back status to update the current state
							int newStatus = rmapi.RmGetAuthState(
								proxyAddress.getWwn(),
								adapterWwpn.getWwn(),
								false,
								authenticationEntryList,
								entryIndex);

							if (newStatus == 0){
								updateGuiAuthState();
							} else {
								authEntry.setAuthState(AUTHENTICATION_STATE_UNKNOWN);
							}
						}
					}
				}
			}
		});

		applyButton.addActionListener( new ActionListener() {
           	public void actionPerformed(ActionEvent  event) {
				String title = "";
				int errStatus = 0;
           		if (areChangesPending()) {
					// newValuesValid tests the interval first, so when both values are out of
					// range only the interval text appears. For example, interval 5 with timeout
					// 10 returns 1, the interval code; any other nonzero code selects the timeout
					// text.
					errStatus = newValuesValid();
					if (errStatus != 0){
						String msg = "Re-authentication interval outside of minimum (10) and maximum (3600) values; no changes applied.";
						if (errStatus != ELX_INVALID_REAUTHENTICATION_INTERVAL){
							 msg = "Authentication timeout value outside of minimum (20) and maximum (999) values; no changes applied.";
						}
						JOptionPane.showMessageDialog(hBAnyware,
						msg, "Invalid Configuration Value",
						JOptionPane.ERROR_MESSAGE);
						return;
					}
					else {
				   		String msg = "Are you sure you want to apply these new authentication configuration settings?";

			   		    int result = JOptionPane.showConfirmDialog(hBAnyware,
						msg, "Authentication Configuration",
							   JOptionPane.YES_NO_OPTION,
							   JOptionPane.QUESTION_MESSAGE);
							   switch(result){
							case JOptionPane.NO_OPTION:
							case JOptionPane.CLOSED_OPTION:
							case JOptionPane.CANCEL_OPTION:
								break;
							default:
								// The configuration is written and read back. populateControls
								// then reloads the controls from the new entry 0, and setButtons
								// recomputes Apply and Restore.
								set_auth_configuration();
								defaultButton.setEnabled(true);
								boolean goodData = populateControls();
								setButtons();
								break;
								}
					}
				}
				else {
					String msg = "No authentication changes detected. No authentication changes made.";
					JOptionPane.showMessageDialog(hBAnyware,msg,"Authentication Parameter Configuration",
						JOptionPane.WARNING_MESSAGE);
				}
			}
		});
		setPasswordButton.addActionListener(new ActionListener() {
           	public void actionPerformed(ActionEvent  event) {
			   	/* set the function type (new password) */
				AuthenticateEntry authEntry = (AuthenticateEntry)authenticationEntryList.get(0);
				// The public secret fields are refreshed from entry 0 before the dialog opens.
				// current_password is cleared, and new_password_remote goes back to 0, which
				// set_auth_password treats as the local secret.
				local_password_length = authEntry.getLocalSecretLen();
				remote_password_length = authEntry.getRemoteSecretLen();
				local_password_type = authEntry.getLocalSecretType();
				remote_password_type = authEntry.getRemoteSecretType();
				local_password = authEntry.getLocalSecret();
				remote_password = authEntry.getRemoteSecret();
				current_password = "";
				current_password_length = 0;
				current_password_type = authEntry.getLocalSecretType();
				new_password_remote = 0;

				// Makes this dialog's OK button lead to set_auth_password.
				password_dialog_function = PW_SET_NEW_PWD;

				// The dialog is modal: show() blocks until saveButton or cancelButton disposes it.
				setPasswordDialog = new PasswordDialog(hBAnyware, hbaAuthenticateTemplate, password_dialog_function);
				dialog = new JDialog(hBAnyware, "Set Secret", true);
				Container c = dialog.getContentPane();
				c.setLocation(0,0);
				c.add(setPasswordDialog, BorderLayout.CENTER);
				c.add(dialogButtonPanel, BorderLayout.SOUTH);
				dialog.pack();
				dialog.setLocationRelativeTo(hBAnyware);
				dialog.show();
			}
		});

		entityListButton.addActionListener( new ActionListener() {
           	public void actionPerformed(ActionEvent  event) {
				// The entity list dialog is modal and is kept in the owner window's dialog field.
				// After it closes, an empty entry list is replaced by a default entry with no
				// secrets, and every control except Set Secret is locked.
				EntityListDialog elDialog = new EntityListDialog(hBAnyware,
					hbaAuthenticateTemplate, hba, rmapi);
				hBAnyware.dialog = new JDialog(hBAnyware, "Authentication Entity List", true);
				hBAnyware.dialog.getContentPane().add(elDialog,BorderLayout.CENTER);
				hBAnyware.dialog.addWindowListener(elDialog);
				hBAnyware.dialog.setResizable(false);
				hBAnyware.dialog.pack();
				hBAnyware.dialog.setLocationRelativeTo(null);
				hBAnyware.dialog.show();
				if (authenticationEntryList.isEmpty()){
					populateDefaultConfig();
					// type 3: no secret configured
					remote_password_type = local_password_type = current_password_type = 3;
					boolean goodData = populateControls();
					if (goodData) {
						descriptionField.setText(DESC_INVALID);
					}
					else {
						descriptionField.setText(DESC_DEFAULT + "\n\n" + DESC_LOCAL_SECRET_NOT_SET);
					}
					setControls(0);
					setPasswordButton.setEnabled(true);
					setButtons();
					defaultButton.setEnabled(false);
				}
			}
		});
		
		wwnSaveButton.addActionListener( new ActionListener() {
           	public void actionPerformed(ActionEvent  event) {
				String nullWwn = "";
				int errStatus = 0;
				int wwnValidStatus = 0;
				// A nonzero result from saveWwn keeps the dialog open with a request for a
				// non-zero WWN.
				if (getTargetWwnDialog.saveWwn() != 0) {
					// simple check for null address
					JOptionPane.showMessageDialog(null,
						"Must enter non-zero value for wwn or Cancel to exit this dialog.",
						"Target WWN Dialog", JOptionPane.ERROR_MESSAGE);
				} else if ((wwnValidStatus = rmapi.RmValidateWwn(destinationWwnn)) == 5) {
					JOptionPane.showMessageDialog(null,
						"Invalid WWN detected.\n\nA valid WWN must have one of the following formats:\n\n10:00:xx:xx:xx:xx:xx:xx\n2x:xx:xx:xx:xx:xx:xx:xx\n3x:xx:xx:xx:xx:xx:xx:xx\n5x:xx:xx:xx:xx:xx:xx:xx\nCx:xx:xx:xx:xx:xx:xx:xx\nDx:xx:xx:xx:xx:xx:xx:xx\nEx:xx:xx:xx:xx:xx:xx:xx\nFx:xx:xx:xx:xx:xx:xx:xx\n\nwhere x is any hexadecimal character.",
						"Target WWN Dialog", JOptionPane.ERROR_MESSAGE);
				} else {
					String newDestination = destinationWwnn.toString();
					int destListSize = destWwnComboBox.getItemCount();

					// With more than one item, the typed WWN goes in just before the last item and
					// is selected under the guard, so the destination listener ignores this
					// change. It is also added to targetList, so the outer listener's lookup finds
					// it.
					if (destListSize > 1) {
						dontUpdateParamTable = true;
						destWwnComboBox.insertItemAt(newDestination,(destListSize - 1));
	    		   		destWwnComboBox.setSelectedItem(newDestination);
						TargetMapping newTarget = new TargetMapping();
						newTarget.setPortWWN(destinationWwnn);
						targetList.add(newTarget);
						dontUpdateParamTable = false;
					}
					dialog.dispose();
				}
			}
		});

		wwnCancelButton.addActionListener( new ActionListener() {
           	public void actionPerformed(ActionEvent  event) {
				// Read by the destination listener after show() returns, which makes the box fall
				// back to the switch item.
				userCancelledWwnDialog = true;
				dialog.dispose();
				descriptionField.setText("No wwn target selected.");
			}
		});


		/* Action listener for "save" and "Cancel" buttons on password-set dialog */
		saveButton.addActionListener(new ActionListener() {
           	public void actionPerformed(ActionEvent  event) {
				String title = "";
				int errStatus = 0;
				// setPassword returns nonzero to keep the dialog open. On 0 the dialog closes and
				// password_dialog_function picks the follow-up step.
				errStatus = setPasswordDialog.setPassword();
				if (errStatus == 0) {
		 			dialog.dispose();
					if (password_dialog_function == PW_SET_NEW_PWD) {
						set_auth_password();
						defaultButton.setEnabled(true);
						boolean goodData = populateControls();
						setButtons();
					} else if (password_dialog_function == PW_SET_NEW_CFG) {
						set_auth_configuration();
						defaultButton.setEnabled(true);
						boolean goodData = populateControls();
						setButtons();
					} else if (password_dialog_function == PW_DEL_CFG) {
						setDefaultConfiguration();
					}
				}
			}
		});

		/* Closes the secret dialog without changes. */
		cancelButton.addActionListener(new ActionListener() {
           	public void actionPerformed(ActionEvent  event) {
				dialog.dispose();
				descriptionField.setText("No password changes made.");
			}
		});
		helpButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent  event) {
						String descInfo = "The local password is used by the adapter when the adaapter initiates \n" +
							"authentication to the switch/target and the remote password is used\n" +
							"by the adapter for the reverse direction (adapter authenticates the\n" +
							"switch/target). The min and max password sizes are 12 and 128 \n" +
							"bytes respectively. The current password is either current \n" +
							"remote or current local depending on which of these is \n" +
							"being attempted to be changed. Hex (binary) passwords are \n" +
							"4 bits per keystroke, only keyboard inputs 0-9 and a-f allowed. \n" +
							"Ascii passwords are 8 bits (1 byte) per keystroke and all keyboard \n" +
							"characters are allowed (except the 'enter' cr/lf key)";
						JOptionPane.showMessageDialog(
							null,
							descInfo,
							"Set new password",
		                             		JOptionPane.INFORMATION_MESSAGE);
			}
		});

		/***********************
		* Set up the display panel
		************************/

		// destWwnPanel - "Remote Entity: Fabric (Switch)" panel
		GridBagLayout gridbag3 = new GridBagLayout();
	    // Each small panel below puts a label in column 0 and its control in column 1 of a
	    // grid-bag layout. Constraint objects are reused, so each field a row depends on is set
	    // again before each add.
	    GridBagConstraints c3 = new GridBagConstraints();
	    destWwnPanel.setLayout(gridbag3);

		//row 0
		c3.insets = new Insets (0, 0, 0, 0);
		c3.gridx = 0;
		c3.gridy = 0;
		destWwnPanel.add(destWwnLabel, c3);

		// entityListButtonPanel
		GridBagLayout gridbag31 = new GridBagLayout();
	    GridBagConstraints c31 = new GridBagConstraints();
	    entityListButtonPanel.setLayout(gridbag31);
		c31.insets = new Insets (0, 0, 0, 0);
		c31.gridx = 0;
		c31.gridy = 0;
		entityListButtonPanel.add(entityListButton, c31);

		// sourceWwnPanel - "Local Entity (Port WWN):" panel
		GridBagLayout gridbag2 = new GridBagLayout();
	    GridBagConstraints c2 = new GridBagConstraints();
	    sourceWwnPanel.setLayout(gridbag2);

		//row 0
		c2.insets = new Insets (0, 0, 0, 0);
		c2.gridx = 0;
		c2.gridy = 0;
		sourceWwnPanel.add(sourceWwnLabel, c2);

		c2.gridx = 1;
		c2.gridy = 0;
		c2.insets = new Insets (0, 0, 0, 0);
		sourceWwnPanel.add(sourceWwnValue, c2);

		// connectionPanel - panel containing both sourceWwnPanel and destWwnPanel
		GridBagLayout gridbag1 = new GridBagLayout();
	    GridBagConstraints c1 = new GridBagConstraints();
	    connectionPanel.setLayout(gridbag1);

		// row 0
        c1.fill = c1.HORIZONTAL;
		c1.anchor = c1.WEST;
		c1.insets = new Insets(0, 5, 0, 5);
		// introField spans all three columns of row 0. Row 1 holds the local WWN, the destination
		// chooser and the entity list button.
		c1.gridwidth = 3;
		c1.gridheight = 1;
		c1.gridx = 0;
		c1.gridy = 0;
		c1.weightx = 1.0;
		c1.weighty = 1.0;
		connectionPanel.add(introField, c1);

		// row 1
		c1.fill = c1.NONE;
		c1.anchor = c1.WEST;
		c1.insets = new Insets(0, 0, 0, 0);
		c1.gridwidth = 1;
		c1.gridheight = 1;
		c1.gridx = 0;
		c1.gridy = 1;
		connectionPanel.add(sourceWwnPanel, c1);

		c1.anchor = c1.WEST;
		c1.insets = new Insets(0, 0, 0, 0);
		c1.gridwidth = 1;
		c1.gridheight = 1;
		c1.gridx = 1;
		c1.gridy = 1;
		connectionPanel.add(destWwnPanel, c1);

		c1.anchor = c1.EAST;
		c1.insets = new Insets(0, 5, 0, 5);
		c1.gridwidth = 1;
		c1.gridheight = 1;
		c1.gridx = 2;
		c1.gridy = 1;
		connectionPanel.add(entityListButtonPanel, c1);


		// currentStatePanel
		GridBagLayout gridbag5 = new GridBagLayout();
	    GridBagConstraints c5 = new GridBagConstraints();
	    currentStatePanel.setLayout(gridbag5);

		// Rows 0, 2, 3 and 4 are used. Grid-bag gives the empty row 1 no height.
		TitledBorder currentStateTitleBorder = BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),"State");
			currentStatePanel.setBorder(currentStateTitleBorder);

		// row 0
		c5.fill = c5.NONE;
		c5.anchor = c5.CENTER;
        c5.insets = new Insets(5, 5, 5, 5);
		c5.gridx = 0;
		c5.gridy = 0;
		currentStatePanel.add(currentStateTitle, c5);

		// row 2
		c5.insets = new Insets(5, 5, 5, 5);
		c5.gridx = 0;
		c5.gridy = 2;
		currentStatePanel.add(failureReasonTitle, c5);

		// row 3
		c5.gridx = 0;
		c5.gridy = 3;
		currentStatePanel.add(sinceTimerValue, c5);

		// row 4
		c5.gridx = 0;
		c5.gridy = 4;
		currentStatePanel.add(untilTimerValue, c5);


		// AuthenticationModePanel
		GridBagLayout gridbag = new GridBagLayout();
	    GridBagConstraints c = new GridBagConstraints();
	    authenticationModePanel.setLayout(gridbag);

		// row 0
        c.fill = c.HORIZONTAL;
		c.anchor = c.WEST;
		c.insets = new Insets(5, 5, 0, 5);
		c.gridx = 0;
		c.gridy = 0;
		c.weightx = 1.0;
		c.weighty = 1.0;
		authenticationModePanel.add(authenticationModeValueLabel, c);

		c.fill = c.NONE;
		c.insets = new Insets(5, 5, 5, 5);
		c.anchor = c.EAST;
		c.gridx = 1;
		c.weightx = 1.0;
		c.weighty = 1.0;
		authenticationModePanel.add(authenticationModeBox, c);

		// dhPriorityPanel - "DH Priority:" string and combo box
		GridBagLayout gridbag6 = new GridBagLayout();
	    GridBagConstraints c6 = new GridBagConstraints();
	    dhPriorityPanel.setLayout(gridbag6);

		// row 0
        c6.fill = c6.HORIZONTAL;
		c6.anchor = c6.WEST;
		c6.insets = new Insets(5, 5, 5, 5);
		c6.gridx = 0;
		c6.gridy = 0;
		c6.weightx = 1.0;
		c6.weighty = 1.0;
		dhPriorityPanel.add(dhPriorityValueLabel, c6);

		c6.fill = c6.NONE;
		c6.anchor = c6.EAST;
		c6.gridx = 1;
		c6.weightx = 1.0;
		c6.weighty = 1.0;
		c6.insets = new Insets(5, 5, 5, 5);
		dhPriorityPanel.add(dhPriorityBox, c6);

		// hashPriorityPanel - "Hash Priority:" string and combo box
		GridBagLayout gridbag7 = new GridBagLayout();
	    GridBagConstraints c7 = new GridBagConstraints();
	    hashPriorityPanel.setLayout(gridbag7);

		// row 0
        c7.fill = c7.HORIZONTAL;
		c7.anchor = c7.WEST;
		c7.insets = new Insets(5, 5, 5, 5);
		c7.gridx = 0;
		c7.gridy = 0;
		c7.weightx = 1.0;
		c7.weighty = 1.0;
		hashPriorityPanel.add(hashPriorityValueLabel, c7);

		c7.fill = c7.NONE;
		c7.anchor = c7.EAST;
        c7.insets = new Insets(5, 5, 5, 5);
		c7.gridx = 1;
		c7.weightx = 1.0;
		c7.weighty = 1.0;
		hashPriorityPanel.add(hashPriorityBox, c7);

		// reAuhenticatePanel - "Re-authenticate:" string and combo box
		GridBagLayout gridbag8 = new GridBagLayout();
	    GridBagConstraints c8 = new GridBagConstraints();
	    reAuhenticatePanel.setLayout(gridbag8);

		// row 0
        c8.fill = c8.HORIZONTAL;
		c8.anchor = c8.WEST;
		c8.insets = new Insets(5, 5, 5, 5);
		c8.gridx = 0;
		c8.gridy = 0;
		c8.weightx = 1.0;
		c8.weighty = 1.0;
		reAuhenticatePanel.add(reAuhenticateValueLabel, c8);

		c8.fill = c8.NONE;
		c8.anchor = c8.EAST;
		c8.insets = new Insets(5, 5, 5, 5);
		c8.gridx = 1;
		c8.weightx = 1.0;
		c8.weighty = 1.0;
		reAuhenticatePanel.add(reAuhenticateCombobox, c8);

		// bidirectionalPanel -
		GridBagLayout gridbag9 = new GridBagLayout();
	    GridBagConstraints c9 = new GridBagConstraints();
	    bidirectionalPanel.setLayout(gridbag9);

		// row 0
        c9.fill = c9.HORIZONTAL;
		c9.anchor = c9.WEST;
		c9.insets = new Insets(5, 5, 5, 5);
		c9.gridx = 0;
		c9.gridy = 0;
		c9.weightx = 1.0;
		c9.weighty = 1.0;
		bidirectionalPanel.add(bidirectionalValueLabel, c9);

		c9.fill = c9.NONE;
		c9.anchor = c9.EAST;
		c9.insets = new Insets(5, 5, 5, 5);
		c9.gridx = 1;
		c9.weightx = 1.0;
		c9.weighty = 1.0;
		bidirectionalPanel.add(bidirectionalCombobox, c9);

		// timeoutPanel - "Timeout" string and text field
		GridBagLayout gridbag10 = new GridBagLayout();
	    GridBagConstraints c10 = new GridBagConstraints();
	    timeoutValuePanel.setLayout(gridbag10);

		// row 0
		c10.fill = c10.HORIZONTAL;
		c10.anchor = c10.WEST;
		c10.insets = new Insets(0, 5, 0, 5);
		c10.gridwidth = 1;
		c10.gridheight = 1;
		c10.gridx = 0;
		c10.gridy = 0;
		c10.weightx = 1.0;
		c10.weighty = 1.0;
		timeoutValuePanel.add(timeoutValueLabel, c10);

		c10.fill = c10.NONE;
		c10.anchor = c10.EAST;
		c10.insets = new Insets(5, 5, 5, 5);
		c10.gridx = 1;
		c10.weightx = 1.0;
		c10.weighty = 1.0;
		timeoutValuePanel.add(timeoutField, c10);

		// reauthIntervalPanel - "Re-auth Interval:" string and text field
		GridBagLayout gridbag11 = new GridBagLayout();
	    GridBagConstraints c11 = new GridBagConstraints();
	    reauthIntervalPanel.setLayout(gridbag11);

		// row 0
        c11.fill = c11.HORIZONTAL;
		c11.anchor = c11.WEST;
		c11.insets = new Insets(5, 5, 5, 5);
		c11.gridwidth = 1;
		c11.gridheight = 1;
		c11.gridx = 0;
		c11.gridy = 0;
		c11.weightx = 1.0;
		c11.weighty = 1.0;
		reauthIntervalPanel.add(reauthIntervalValueLabel, c11);

		c11.fill = c11.NONE;
		c11.anchor = c11.EAST;
		c11.insets = new Insets(5, 5, 5, 5);
		c11.gridx = 1;
		c11.weightx = 1.0;
		c11.weighty = 1.0;
		reauthIntervalPanel.add(reauthIntervalField, c11);

		// Restore, Defaults and Apply Button Panel
		JPanel editButtonPanel = new JPanel ();
		GridBagLayout gridbag12 = new GridBagLayout();
	    GridBagConstraints c12 = new GridBagConstraints();
	    editButtonPanel.setLayout(gridbag12);

	    c12.fill = c12.NONE;
        c12.insets = new Insets(5, 5, 5, 5);
		c12.gridwidth = 1;
		c12.gridheight = 1;
		c12.gridx = 0;
		c12.gridy = 0;
		// Read-only panels never contain Restore, Defaults or Apply, so those listeners cannot
		// fire there.
		if (!this.isReadOnly){
			editButtonPanel.add(restoreButton,c12);
	      		c12.gridx++;
			editButtonPanel.add(defaultButton, c12);
		       	c12.gridx++;
			editButtonPanel.add(applyButton, c12);
		       }

	    // Initiate Authentication Button Panel
		JPanel authButtonPanel = new JPanel ();
		GridBagLayout gridbag13 = new GridBagLayout();
	    GridBagConstraints c13 = new GridBagConstraints();
	    authButtonPanel.setLayout(gridbag13);

	    c13.fill = c13.NONE;
		c13.insets = new Insets(5, 5, 5, 5);
		c13.gridx = 0;
		c13.gridy = 0;
		// Likewise, Initiate Authentication and Set Secret are built only for editable panels.
		if (!this.isReadOnly){
			authButtonPanel.add(initiateAuthButton,c13);
			c13.gridx++;
			authButtonPanel.add(setPasswordButton, c13);
		    }

		// Set up descriptionField
		descriptionField.setLineWrap(true);
		descriptionField.setWrapStyleWord(true);
		descriptionField.setFont(stringValue.getFont());
		descriptionField.setEditable(false);
		descriptionField.setOpaque(false);

        /****************************************************************************************************************
		* "Parameter Description / General Help" panel
		*****************************************************************************************************************/
		JScrollPane scrollPane = new JScrollPane(descriptionField);

		JPanel parameterDescriptionPane = new JPanel();
		parameterDescriptionPane.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder()," Parameter Description / General Help"));
		GridBagLayout gridbag18 = new GridBagLayout();
	    GridBagConstraints c18 = new GridBagConstraints();
	    parameterDescriptionPane.setLayout(gridbag18);

	    c18.fill = c18.BOTH;
		c18.gridx = 0;
		c18.gridy = 0;
		c18.weightx = 1.0;
		c18.weighty = 1.0;
		parameterDescriptionPane.add(scrollPane, c18);

		// Adapter-Level Panel
		TitledBorder titleBorder3 = BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),"Adapter-Level Configuration");

		adapterLevelPanel.setBorder(titleBorder3);
		GridBagLayout gridbag19 = new GridBagLayout();
	    GridBagConstraints c19 = new GridBagConstraints();
	    adapterLevelPanel.setLayout(gridbag19);

        c19.anchor = c19.WEST;
		c19.insets = new Insets(2, 5, 2, 5);
		c19.gridx = 0;
		c19.gridy = 0;
		adapterLevelPanel.add(deleteAllAuthConfigButton, c19);


		// Port-Level Panel
		TitledBorder titleBorder4 = BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),"Port-Level Configuration");
		portLevelPanel.setBorder(titleBorder4);

		// left half (editable data) of the Port-Level Configuration panel
		JPanel tableColumn1 = new JPanel();
		GridBagLayout gridbag14 = new GridBagLayout();
	    GridBagConstraints c14 = new GridBagConstraints();
	    tableColumn1.setLayout(gridbag14);
		c14.fill = c14.HORIZONTAL;
		c14.anchor = c14.WEST;
        c14.insets = new Insets(0, 5, 0, 0);
		c14.gridx = 0;
		c14.gridy = 0;
		c14.gridwidth = 1;
		c14.gridheight = 1;
		c14.weightx = 1.0;
		c14.weighty = 1.0;
		tableColumn1.add(authenticationModePanel, c14);

		// timeoutValuePanel
		c14.anchor = c14.WEST;
        c14.insets = new Insets(0, 5, 0, 0);
		c14.gridx = 0;
		c14.gridy = 1;
		c14.gridwidth = 1;
		c14.gridheight = 1;
		c14.weightx = 1.0;
		c14.weighty = 1.0;
		tableColumn1.add(timeoutValuePanel, c14);

		// bidirectionalPanel
		c14.insets = new Insets(0, 5, 0, 0);
		c14.gridx = 0;
		c14.gridy = 2;
		c14.gridwidth = 1;
		c14.gridheight = 1;
		c14.weightx = 1.0;
		c14.weighty = 1.0;
		c14.anchor = c14.WEST;
		tableColumn1.add(bidirectionalPanel, c14);

		// reAuhenticatePanel
		c14.insets = new Insets(0, 5, 0, 0);
		c14.gridx = 0;
		c14.gridy = 3;
		c14.gridwidth = 1;
		c14.gridheight = 1;
		c14.weightx = 1.0;
		c14.weighty = 1.0;
		c14.anchor = c14.WEST;
		tableColumn1.add(reAuhenticatePanel, c14);

		// reauthIntervalPanel
		c14.insets = new Insets(0, 5, 0, 0);
		c14.gridx = 0;
		c14.gridy = 4;
		c14.gridwidth = 1;
		c14.gridheight = 1;
		c14.weightx = 1.0;
		c14.weighty = 1.0;
		c14.anchor = c14.WEST;
		tableColumn1.add(reauthIntervalPanel, c14);

		// dhPriorityPanel
		c14.insets = new Insets(0, 5, 0, 0);
		c14.gridx = 0;
		c14.gridy = 5;
		c14.gridwidth = 1;
		c14.gridheight = 1;
		c14.weightx = 1.0;
		c14.weighty = 1.0;
		c14.anchor = c14.WEST;
		tableColumn1.add(dhPriorityPanel, c14);

		// hashPriorityPanel
		c14.insets = new Insets(0, 5, 0, 0);
		c14.gridx = 0;
		c14.gridy = 6;
		c14.gridwidth = 1;
		c14.gridheight = 1;
		c14.weightx = 1.0;
		c14.weighty = 1.0;
		c14.anchor = c14.WEST;
		tableColumn1.add(hashPriorityPanel, c14);

		// editButtonPanel ("Restore", "Defaults", "Apply" buttons)
		if (!this.isReadOnly){
			c14.anchor = c14.CENTER;
		    c14.fill = c14.NONE;
			c14.gridwidth = 1;
			c14.gridheight = 1;
			c14.gridx = 0;
			c14.gridy = 7;
			c14.weightx = 1.0;
			c14.weighty = 1.0;
			tableColumn1.add(editButtonPanel, c14);
		}

		// The whole parameter column scrolls as one block inside the port-level panel.
		JScrollPane leftScroll = new JScrollPane(tableColumn1);

		leftScroll.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),
		"Configuration"));

 		/******************************************************************************************
		*Add components to the "Port Level Configuration" subpanel - 2 columns of data and gui controls.
		*******************************************************************************************/
		GridBagConstraints constraintPortLevel = new GridBagConstraints();
		GridBagLayout layoutPortLevel = new GridBagLayout();
		portLevelPanel.setLayout(layoutPortLevel);
		// Row 0 holds the connection panel across both columns. Column 0, rows 1 to 3, holds the
		// scrolled parameters. Column 1 holds help (row 1), state (row 2) and the authentication
		// buttons (row 3), with weightx 0.3 so it gets less spare width.
		constraintPortLevel.fill = constraintPortLevel.BOTH;
		constraintPortLevel.anchor = constraintPortLevel.WEST;
        constraintPortLevel.insets = new Insets(0, 5, 0, 0);
		constraintPortLevel.gridx = 0;
		constraintPortLevel.gridy = 0;
		constraintPortLevel.gridwidth = 2;
		constraintPortLevel.gridheight = 1;
		constraintPortLevel.weightx = 1.0;
		constraintPortLevel.weighty = 1.0;
		portLevelPanel.add(connectionPanel, constraintPortLevel);

        constraintPortLevel.insets = new Insets(0, 5, 0, 0);
		constraintPortLevel.gridx = 0;
		constraintPortLevel.gridy = 1;
		constraintPortLevel.gridwidth = 1;
		constraintPortLevel.gridheight = 3;
		constraintPortLevel.weightx = 1.0;
		constraintPortLevel.weighty = 1.0;
		portLevelPanel.add(leftScroll,constraintPortLevel);

		// right side
        constraintPortLevel.insets = new Insets(0, 5, 0, 0);
		constraintPortLevel.gridx = 1;
		constraintPortLevel.gridy = 1;
		constraintPortLevel.gridwidth = 1;
		constraintPortLevel.gridheight = 1;
		constraintPortLevel.weightx = 0.3;
		constraintPortLevel.weighty = 1.0;
		portLevelPanel.add(parameterDescriptionPane,constraintPortLevel);

		constraintPortLevel.gridheight = 1;
		constraintPortLevel.gridwidth = 1;
		constraintPortLevel.gridx = 1;
		constraintPortLevel.gridy = 2;
		constraintPortLevel.weightx = 0.3;
		constraintPortLevel.weighty = 1.0;
		portLevelPanel.add(currentStatePanel,constraintPortLevel);

 		// authButtonPanel ("Initiate Authentication", "Set Secret" buttons)
 		if (!this.isReadOnly){
			constraintPortLevel.anchor = constraintPortLevel.CENTER;
		    constraintPortLevel.fill = constraintPortLevel.NONE;
			constraintPortLevel.gridheight = 1;
			constraintPortLevel.gridwidth = 1;
			constraintPortLevel.gridx = 1;
			constraintPortLevel.gridy = 3;
				portLevelPanel.add(authButtonPanel,constraintPortLevel);
			}

		//*****************************************************************************************
		//	Add components (adapter-level and port-level panels) to the base configuration panel.
		//*****************************************************************************************
		GridBagConstraints constraintMain = new GridBagConstraints();
		// Replaces the layout set by initComponents. The adapter-level panel takes rows 0 and 1
		// with weight 0.1 and the port-level panel rows 2 to 4 with weight 1.0, so the port panel
		// gets almost all extra space.
		setLayout(new GridBagLayout());

		constraintMain.anchor = constraintMain.WEST;
		constraintMain.fill = constraintMain.BOTH;
		constraintMain.insets = new Insets(0, 10, 0, 10);
		constraintMain.gridwidth = 2;
		constraintMain.gridheight = 2;
		constraintMain.gridx = 0;
		constraintMain.gridy = 0;
		constraintMain.weightx = 0.1;
		constraintMain.weighty = 0.1;
		add(adapterLevelPanel, constraintMain);

		constraintMain.anchor = constraintMain.WEST;
		constraintMain.fill = constraintMain.BOTH;
		constraintMain.insets = new Insets(0, 10, 0, 10);
		constraintMain.gridwidth = 2;
		constraintMain.gridheight = 3;
		constraintMain.gridx = 0;
		constraintMain.gridy = 2;
		constraintMain.weightx = 1.0;
		constraintMain.weighty = 1.0;
		add(portLevelPanel, constraintMain);

		// Read-only clients cannot modify any authentication parameter.
		if (this.isReadOnly){
			authenticationModeBox.setEnabled(false);
			timeoutField.setEnabled(false);
			bidirectionalCombobox.setEnabled(false);
			reAuhenticateCombobox.setEnabled(false);
			reauthIntervalField.setEnabled(false);
			dhPriorityBox.setEnabled(false);
			hashPriorityBox.setEnabled(false);
			destWwnComboBox.setEnabled(false);
		}
	}

	private void initComponents () {
		setLayout (new BorderLayout ());
	}


    /**
     * Timeout field document. It accepts digits only, caps the text at four characters and the
     * value at 999, and writes each accepted value straight into entry 0.
     */
    class timeoutDocument extends PlainDocument{
		private JTextField textField = null;

		public timeoutDocument (JTextField textField){
			this.textField = textField;
		}

		public void insertString (int offset, String str, AttributeSet attr) throws BadLocationException{

			int maxLen = 0;
			int radix = 10;

			long maxValue = 0;

			maxLen = 4;
			maxValue = 999;

    		// The length test uses the text before insertion, so a four-character text refuses any
    		// further key.
    		if(textField.getText().length() >= maxLen) {
        		Toolkit.getDefaultToolkit().beep();
        			return;
    		}
    	//This block prevents the input of non-numeric characters
    	 try {
 	    	 	// Parsing the inserted text on its own rejects letters and punctuation typed as
 	    	 	// single keys.
 	    	 	long test = Long.parseLong(str,radix);
    	    }     catch (Exception e){
    		    Toolkit.getDefaultToolkit().beep();
    		    return;
    	    }

			String currentText = textField.getText();
			String proposedText = null;

			// proposedText is the field text with str spliced in at offset. For example, "45" with
			// "0" at offset 2 gives 450, which is accepted; "9" at offset 0 of "450" gives 9450,
			// which is refused.
			if (offset == 0) {
				proposedText = str + currentText;
			} else {
				proposedText = currentText.substring(0,offset) + str + currentText.substring(offset);
			}

			long value = Long.parseLong(proposedText,radix);

			if(value > maxValue) {
				Toolkit.getDefaultToolkit().beep();
				return;
			}

			// Entry 0 is updated only after the insert succeeds. Apply and Restore are then turned
			// on without asking areChangesPending.
			super.insertString(offset,str,attr);

			AuthenticateEntry authEntry = (AuthenticateEntry)authenticationEntryList.get(0);
			authEntry.setTimeout((int)value);

			applyButton.setEnabled(true);
	      	restoreButton.setEnabled(true);
		}

		/**
		 * proposedText is the field text with the removed span cut out. Only single-character
		 * removals update entry 0, so the whole-text removal that setText does first leaves the
		 * new value to the insertString that follows.
		 */
		public void remove (int offset, int length) throws BadLocationException{

			String currentText = textField.getText();
			String proposedText = null;

			int radix = 10;

			long value = 0;

			if (offset == 0) {
                proposedText = currentText.substring(length);
			} else if (offset == (length - 1)) {
                proposedText = currentText.substring(0,offset);
			} else {
                proposedText = currentText.substring(0,offset) + currentText.substring(offset + length);
			}

			// For example, deleting "5" from "45" at offset 1 stores a timeout of 4, which
			// newValuesValid later rejects as below 20.
			if (length == 1) {
				if (proposedText.length() == 0) {
					value = 1; // an emptied field is stored as 1
				} else {
					value = Long.parseLong(proposedText,radix);
				}
			}

			super.remove(offset,length);

			try {
				// An exception while updating entry 0 does not undo the removal already done
				// above.
				if (length == 1) {
	                applyButton.setEnabled(true);
	                restoreButton.setEnabled(true);
					AuthenticateEntry authEntry = (AuthenticateEntry)authenticationEntryList.get(0);
					authEntry.setTimeout((int)value);
				}
			} catch (Exception e) {
			}
		}
	}

    /**
     * Interval field document, built like timeoutDocument but with a five-character cap and a 3600
     * maximum. For example, "360" plus "0" gives 3600 and is accepted, while 3601 is refused. It
     * writes the re-authentication interval.
     */
    class reauthDocument extends PlainDocument{
		private JTextField textField = null;

		public reauthDocument (JTextField textField){
			this.textField = textField;
		}

		public void insertString (int offset, String str, AttributeSet attr) throws BadLocationException{

			int maxLen = 0;
			int radix = 10;

			long maxValue = 0;

			maxLen = 5;
			maxValue = 3600;

    		if(textField.getText().length() >= maxLen) {
        		Toolkit.getDefaultToolkit().beep();
        			return;
    		}
    	//This block prevents the input of non-numeric characters
    	 try {
 	    	 	long test = Long.parseLong(str,radix);
    	    }     catch (Exception e){
    		    Toolkit.getDefaultToolkit().beep();
    		    return;
    	    }

			String currentText = textField.getText();
			String proposedText = null;

			if (offset == 0) {
				proposedText = str + currentText;
			} else {
				proposedText = currentText.substring(0,offset) + str + currentText.substring(offset);
			}

			long value = Long.parseLong(proposedText,radix);

			if(value > maxValue) {
				Toolkit.getDefaultToolkit().beep();
				return;
			}

			super.insertString(offset,str,attr);

			AuthenticateEntry authEntry = (AuthenticateEntry)authenticationEntryList.get(0);
			authEntry.setReauthInterval((int)value);

			applyButton.setEnabled(true);
	      	restoreButton.setEnabled(true);
		}

		public void remove (int offset, int length) throws BadLocationException{

			String currentText = textField.getText();
			String proposedText = null;

			int radix = 10;

			long value = 0;

			if (offset == 0) {
                proposedText = currentText.substring(length);
			} else if (offset == (length - 1)) {
                proposedText = currentText.substring(0,offset);
			} else {
                proposedText = currentText.substring(0,offset) + currentText.substring(offset + length);
			}

			if (length == 1) {
				if (proposedText.length() == 0) {
					value = 1; // an emptied field is stored as 1
				} else {
					value = Long.parseLong(proposedText,radix);
				}
			}

			super.remove(offset,length);

			try {
				if (length == 1) {
	                applyButton.setEnabled(true);
	                restoreButton.setEnabled(true);
					AuthenticateEntry authEntry = (AuthenticateEntry)authenticationEntryList.get(0);
					authEntry.setReauthInterval((int)value);
				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Returns 0 when entry 0's interval is within 10 to 3600 and its timeout within 20 to 999,
	 * with inclusive bounds. Otherwise it returns ELX_INVALID_REAUTHENTICATION_INTERVAL (1) or
	 * ELX_INVALID_AUTHENTICATION_TIMEOUT (2). The interval is checked first, even when
	 * re-authentication is off.
	 */
	private int newValuesValid() {
		int valid = 0;
		AuthenticateEntry authEntry = (AuthenticateEntry)authenticationEntryList.get(0);
    	if ( (authEntry.getReauthInterval() < ELX_REAUTHENTICATION_MIN_INTERVAL) ||
    		 (authEntry.getReauthInterval() > ELX_REAUTHENTICATION_MAX_INTERVAL) ) {
			valid = ELX_INVALID_REAUTHENTICATION_INTERVAL;
    	} else if ( (authEntry.getTimeout() < ELX_AUTHENTICATION_MIN_TIMEOUT) ||
    			    (authEntry.getTimeout() > ELX_AUTHENTICATION_MAX_TIMEOUT) ) {
			valid = ELX_INVALID_AUTHENTICATION_TIMEOUT;
    	}
        return valid;
    }

    /**
     * Reads the port's driver parameters and returns the numeric value of the first one named
     * "enable-auth" or "EnableAUTH". It returns 0 when neither exists or the read fails, and a
     * failed read also shows a warning. Callers treat 0 as disabled.
     */
    private long isDriverAuthenticationEnabled(){
	    long enabled = 0;
		ArrayList dparams = new ArrayList();
		int status;
		String msg = "";
		

		status = rmapi.RmGetDriverParams(proxyAddress,adapterWwpn,dparams,false);

		if (status == 0){
			for (int i = 0; i < dparams.size(); i++){
				DriverParam dp = (DriverParam)dparams.get(i);
				//multi-platform way to check for valid driver parameter
				if ((dp.getDriverParamName()).equals("enable-auth")){
					enabled = dp.getDriverParamNumeric();
					break;
				}
				else if ((dp.getDriverParamName()).equals("EnableAUTH")){
					enabled = dp.getDriverParamNumeric();
					break;
				}

			}
		}
		else{
			msg = "Error: Unable to retrieve authentication driver parameter for this port.";
			JOptionPane.showMessageDialog(
				null,
				msg,
				"DHCHAP Config",
				JOptionPane.WARNING_MESSAGE
				);
		}
		return enabled;
	}


    public void clearUnknownFields(){
	}

	/**
	 * Resets entry 0 without touching the controls; the Restore button also calls populateControls
	 * for that.
	 */
	public void restoreOriginalValues(){
		AuthenticateEntry authEntry = (AuthenticateEntry)authenticationEntryList.get(0);
		authEntry.setAllParamsToOriginal();
 	}

    /**
     * Apply and Restore are on only while entry 0 differs from its saved originals.
     */
    public void setButtons(){
    	if (areChangesPending()) {
			applyButton.setEnabled(true);
			restoreButton.setEnabled(true);
		} else {
			applyButton.setEnabled(false);
			restoreButton.setEnabled(false);
		}

    }

    /**
     * Asks entry 0 whether it differs from the originals saved by setParamsNewOriginal or restored
     * by setAllParamsToOriginal.
     */
    public boolean areChangesPending(){
		AuthenticateEntry authEntry = (AuthenticateEntry)authenticationEntryList.get(0);

		for (int i = 0; i < 7; i++){
			if (authEntry.pendingChanges() == true){
				return true;
			}
		}
    	return false;
	}

    /**
     * findex 0 locks every edit control and button, and any other value unlocks them based on
     * entry 0. The guard is held for the whole call, and any other value needs entry 0 to exist.
     */
    public void setControls(int findex){
		// 0 disables the panel controls; any other value enables them.

		dontUpdateParamTable = true;
		if (findex == 0){
			destWwnComboBox.setEnabled(false);
			authenticationModeBox.setEnabled(false);
			reAuhenticateCombobox.setEnabled(false);
			bidirectionalCombobox.setEnabled(false);
			dhPriorityBox.setEditable(false);
			dhPriorityBox.setEnabled(false);
			hashPriorityBox.setEnabled(false);
	   		timeoutField.setBackground(Color.lightGray);
			reauthIntervalField.setBackground(Color.lightGray);
			timeoutField.setEnabled(false);
			reauthIntervalField.setEnabled(false);
			applyButton.setEnabled(false);
			restoreButton.setEnabled(false);
			defaultButton.setEnabled(false);
			setPasswordButton.setEnabled(false);
			initiateAuthButton.setEnabled(false);
			// For adapters flagged by feature 457, the entity list is locked too. Delete-all is
			// locked only for remote or read-only ports.
			if (isSli4Adapter){
				entityListButton.setEnabled(false);
				if ((is_local == 0)||(isReadOnly)){
					deleteAllAuthConfigButton.setEnabled(false);
				}
			}
		} else {

			// The destination box follows dhchapSupportE2E rather than findex.
			if (dhchapSupportE2E == false){
				destWwnComboBox.setEnabled(false);
			}
			else{
				destWwnComboBox.setEnabled(true);
			}
			authenticationModeBox.setEnabled(true);
			reAuhenticateCombobox.setEnabled(true);
			bidirectionalCombobox.setEnabled(true);
			dhPriorityBox.setEditable(true);
			dhPriorityBox.setEnabled(true);
			hashPriorityBox.setEnabled(true);
	   		timeoutField.setBackground(Color.white);
			timeoutField.setEnabled(true);
		    AuthenticateEntry authEntry = (AuthenticateEntry)authenticationEntryList.get(0);
			// The interval field is editable only while entry 0 has re-authentication on.
			if (authEntry.getReauthenticate()){
				reauthIntervalField.setBackground(Color.white);
				reauthIntervalField.setEnabled(true);
			}
			else{
				reauthIntervalField.setBackground(Color.lightGray);
				reauthIntervalField.setEnabled(false);
			}
			applyButton.setEnabled(true);
			restoreButton.setEnabled(true);
			defaultButton.setEnabled(true);
			setPasswordButton.setEnabled(true);
			// Initiate stays off while the mode is 1 (disabled) or lower.
			if (authEntry.getMode() <= ELX_MODE_DISABLE ){
				initiateAuthButton.setEnabled(false);
				}
			else{
				initiateAuthButton.setEnabled(true);
			}	
			if (isSli4Adapter){
				entityListButton.setEnabled(true);
				if (is_local != 0){
					deleteAllAuthConfigButton.setEnabled(true);
				}
			}
		}
		dontUpdateParamTable = false;
	}

	/**
	 * Fills the controls from the current entry.
	 * @return true if the entry holds an invalid mode
	 */
    public boolean populateControls () {
		// Sets each control from entry 0 under the guard, so the item listeners do not write back.
		// Returns true only when the mode is outside 1 to 3.
		boolean invalidData = false;
		dontUpdateParamTable = true;

		AuthenticateEntry authEntry = (AuthenticateEntry)authenticationEntryList.get(0);

		long authMode = authEntry.getMode();

		// An invalid mode returns at once and changes no control.
		if ((authMode < ELX_MODE_DISABLE) ||
			(authMode > ELX_MODE_PASSIVE) )
				invalidData = true;
		else {

			if (authMode == ELX_MODE_DISABLE ){
				initiateAuthButton.setEnabled(false);
			}
			else {
				initiateAuthButton.setEnabled(true);
			}
			// Mode 1, 2 or 3 selects index 0, 1 or 2.
			authenticationModeBox.setSelectedIndex((int)(authMode - ELX_MODE_DISABLE));

			long timeout = authEntry.getTimeout();
			String intStr = new String(Long.toString(timeout));
	        // setText goes through timeoutDocument, which also writes the shown value back into
	        // entry 0.
	        timeoutField.setText(intStr);

			// With re-authentication off, the field shows 300 instead of the stored interval.
			// Because reauthDocument writes each accepted insert into entry 0, the entry's
			// interval becomes 300 as well.
			if (!authEntry.getReauthenticate()) {
				reAuhenticateCombobox.setSelectedIndex(0);
				intStr = new String("300");
			} else {
				reAuhenticateCombobox.setSelectedIndex(1);
				long interval = authEntry.getReauthInterval();
				intStr = new String(Long.toString(interval));
			}
	        reauthIntervalField.setText(intStr);

			if (!authEntry.getBidirectional()){
				bidirectionalCombobox.setSelectedIndex(0);
			}
			else {
				bidirectionalCombobox.setSelectedIndex(1);
			}
			if (!authEntry.getHashPriority()){
				// H1=SHA1, H2=MD5
				hashPriorityBox.setSelectedIndex(1);
			}
			else{
				// H1=MD5, H2=SHA1
				hashPriorityBox.setSelectedIndex(0);
				}

			String dhPrio = authEntry.getDhPriority();
			// convert internal string to the user's string (key sizes)
			String userDhPrio = convertDhString(APP_TO_USER,dhPrio);
			// For example, a stored "54321" is shown as "2048, 1536, 1280, 1024, NULL". While the
			// box is editable, setSelectedItem shows the text even when no listed item matches it.
			dhPriorityBox.setSelectedItem(userDhPrio);
		   	dontUpdateParamTable = false;
		}
		return invalidData;
	}

	/****************************************
	* Fill out form
	*****************************************/

	/**
	 * Fills in the config parameter values.
	    * @param o
	 * @param newHba
	 */
	public void fillOutForm(Object o, boolean newHba){
        String msg = "";
        boolean goodData = false;
 		int status = -1;
 		int ret = -1;
 		int initialDestIndex = 0;
		// Per-port flags are reset first. populateDefaultConfig sets is_default back to 1 whenever
		// a default entry is used.
		is_default = 0;
		is_local = 0;
		isReadOnly = this.hBAnyware.isReadOnly();
		setPasswordButton.setEnabled(true);
		restoreButton.setEnabled(false);
		defaultButton.setEnabled(true);
		applyButton.setEnabled(false);

		initiateAuthButton.setEnabled(false);
		// The entry list is emptied before any read. A read that leaves it empty gets the default
		// entry in its place.
		authenticationEntryList.clear();
        hba = (PortInfo)o;

        // the adapter-level panel is shown only for adapters with feature 457
		HbaFeature h = new HbaFeature();
		// A feature index 457 value of 1 sets isSli4Adapter, shows the adapter-level panel and
		// entity list, and selects the V2 configuration and secret calls below. If the feature
		// read fails, the flag and panel visibility keep their earlier values.
		ret = rmapi.RmGetHbaFeatureList(hba.getProxyAddress(), hba.getPortWWN(), h);
		if (ret == 0)
        {
			if (h.getHbaFeatureListIndex(457)== 1){
        		this.isSli4Adapter = true;
    			adapterLevelPanel.setVisible(true);
    			entityListButtonPanel.setVisible(true);
    			entityListButton.setEnabled(true);
    			deleteAllAuthConfigButton.setEnabled(true);
            }
            else
            {
				adapterLevelPanel.setVisible(false);
				deleteAllAuthConfigButton.setEnabled(false);
				entityListButtonPanel.setVisible(false);
				entityListButton.setEnabled(false);
               	this.isSli4Adapter = false;
			}
		}


        if(hba.isLocalHba()){
			is_local = 1;
		} else {
			is_local = 0;
        }

        // A new port resets the addresses, destination and target list. Otherwise only the
        // configuration is reread.
        if (newHba){
            sourceWwnLabel.setText("Local Entity (Port WWN):");
			sourceWwnValue.setText("  " + hba.getPortWWN().toString());

			adapterWwpn = hba.getPortWWN();
			proxyAddress = hba.getProxyAddress();
			// This is the only place it is set, and the WWN and secret dialogs are created with
			// it. fillOutForm(..., true) must therefore run before those buttons are used.
			hbaAuthenticateTemplate = this;
			hBAnyware.enableResetButton();

			// all-zero wwn marks "no target"; all-FF is the switch destination
				nullTargetWwn = new Wwn();
				destinationWwnn = new Wwn();
				for (int i = 0; i < 8; i++) {
	              nullTargetWwn.setWwnByte(i,(byte)0x00);
	              destinationWwnn.setWwnByte(i,(byte)0xFF);
		        }

				// unknown port type
				if (((PortInfo)o).getLinkStatus() == -301989888) {
					((PortInfo)o).setLinkStatus(-301989888);
					// For this link status the panel is locked and the method returns before any
					// configuration is read, leaving authenticationEntryList empty.
					hBAnyware.enableResetButton();
					setControls(0);
					return;
				} else {
					dhchapSupportE2E = false;
					HbaAttributes hbaAttr = new HbaAttributes();
					// Adapter attributes are read for the end-to-end DHCHAP flag, but only when
					// the call succeeds.
					if (rmapi.RmGetAdapterAttributes(proxyAddress,adapterWwpn,hbaAttr, false) == 0){
						dhchapSupportE2E = hbaAttr.isDHCHAPSupportedE2E();
					}
					dhchapSupportE2E = false;
					dontUpdateParamTable = true;
					// The list is rebuilt under the guard, so adding items does not run the
					// destination listener. The switch item goes first.
					destWwnComboBox.removeAllItems();
					destWwnComboBox.addItem(" Switch (wwn unnecessary)");
					// The driver parameter is read here but checked only after the status checks
					// below.
					isDpAuthEnabled = isDriverAuthenticationEnabled();
					rmapi.RmGetPlatform();
					if (isSli4Adapter){
						// Adapters with isSli4Adapter set use the V2 read, keyed by the port WWN
						// twice plus the destination. Others use the older read with the global
						// flag. Either call fills authenticationEntryList.
						status = rmapi.RmGetAuthenticationCfgV2(
							proxyAddress.getWwn(),
							adapterWwpn.getWwn(),
							adapterWwpn.getWwn(),
							destinationWwnn.getWwn(),authenticationEntryList,(byte)0,2);	
					}
					else{
						status = rmapi.RmGetAuthenticationCfg(
							proxyAddress.getWwn(),
							adapterWwpn.getWwn(),
							destinationWwnn.getWwn(),
							global,authenticationEntryList);
					}
					if (authenticationEntryList.isEmpty()){
						populateDefaultConfig();
					}
					// Exit order: read-only first, then remote ports, then each failure status.
					// Each exit locks the controls and returns before the baseline is saved and
					// the secrets are read; all except read-only also refresh the state labels.
					if (isReadOnly){
						descriptionField.setText("This OneCommand Manager client is configured as 'read only'; DHCHAP authentication configuration not allowed.");
						setControls(0);
						return;
					}
					else if (is_local == 0){
						descriptionField.setText("DHCHAP remote authentication configuration is not currently supported.");
						setControls(0);
						getAuthConfigState(true);
						return;
					}
					else if (status == ELX_AUTH_CONFIG_FAILED_DRV_PARAM){
						descriptionField.setText(DESC_PARAM_DRV_PARAM);
						goodData = populateControls();
						getAuthConfigState(true);
						setControls(0);
						return;
					}
					else if (status == ELX_AUTH_STATUS_DRVTYPE_NOT_SUPPORTED) {
						descriptionField.setText("Emulex driver on Host system of this adapter does not support DHCHAP authentication.");
						getAuthConfigState(true);
						setControls(0);
						return;
					}
					else if (status == 251) {
						descriptionField.setText("Emulex driver or hardware on Host system of this adapter does not support DHCHAP authentication.");
						getAuthConfigState(true);
						setControls(0);
						return;
					}
					else if (status == ELX_AUTH_ERROR_AUTHENTICATION_NOT_SUPPORTED) {
						descriptionField.setText("DHCHAP authentication for this adapter port is not supported on this operating system.");
						getAuthConfigState(true);
						setControls(0);
						return;
					}
					else if (status == ELX_AUTH_CONFIG_STATUS_OK ||
							status == ELX_AUTH_CONFIG_DOES_NOT_EXIST ||
							status == ELX_AUTH_CONFIG_NOT_FOUND ) {
						// continue
					}
					else {
						descriptionField.setText("Emulex driver on Host system of this adapter does not support DHCHAP authentication.");
						getAuthConfigState(true);
						setControls(0);
						return;
					}

					// check to see if the auth driver parameter is enabled/disabled
					if (isDpAuthEnabled == 0 ) {
						descriptionField.setText(DESC_PARAM_DRV_PARAM);
						getAuthConfigState(true);
						setControls(0);
						return;
					}

					targetList.clear();
					sortedTargetList.clear();

					// Discovered nodes come first. Then come configured WWNs that were not
					// discovered and are not all 0xFF (the switch), all sorted as text and
					// followed by "Other (target)", which the destination listener treats as a
					// request for a typed WWN.
					if ( dhchapSupportE2E ){

						// get all the nodes from this adapter and copy into the target list
						if (rmapi.RmGetAllNodes(proxyAddress,adapterWwpn,targetList,false) == 0) {
							for (int i = 0; i < targetList.size(); i++) {
								TargetMapping targetMap = (TargetMapping)(TargetMapping)targetList.get(i);
								sortedTargetList.add(targetMap.getPortWWN().toString());
							}
						}

						// add the configured target wwns that are not among the discovered nodes
					   	if (rmapi.RmGetAuthConfigList(proxyAddress.getWwn(),adapterWwpn.getWwn(),this) == 0) {
						   	for (int i = 0; i < configTargetList.size(); i++) {
								Wwn tempCfgListEntry = (Wwn)(Wwn)configTargetList.get(i);
								int j =0; 	
								// j reaches 8 only when every byte is 0xFF.
								while (j < 8 && tempCfgListEntry.getWwnByte(j) == (byte)0xFF){
									j++;
								}
								if (j == 8 ){
									// all-FF (switch) wwn - do not add
									continue;
								}   	                    
								for (j =0; j < targetList.size(); j++) {
									if (tempCfgListEntry.isEqual(((TargetMapping)(TargetMapping)targetList.get(j)).getPortWWN())){
										break;
									}	
								}
								if (j == targetList.size()) {
									sortedTargetList.add(tempCfgListEntry.toString());
								}	
							}
					   	}

						//sort the target wwpns
						Collections.sort(sortedTargetList);

						//Fill out the Destination combo box with sorted wwns
						for (int i = 0; i < sortedTargetList.size(); i++) {
							destWwnComboBox.addItem(sortedTargetList.get(i));
						}

						destWwnComboBox.addItem("Other (target)");
						// Selecting index 0 under the guard keeps the switch destination set
						// above.
						destWwnComboBox.setSelectedIndex(initialDestIndex);

					}
	                dontUpdateParamTable = false;
				}
			}
			else{
				// For a port already on show, only the configuration is reread, using the
				// addresses and destination from earlier calls.
				if (isSli4Adapter){
					status = rmapi.RmGetAuthenticationCfgV2(
					proxyAddress.getWwn(),
					adapterWwpn.getWwn(),
					adapterWwpn.getWwn(),
					destinationWwnn.getWwn(),
					authenticationEntryList,(byte)0,2);
				}
				else{
					status = rmapi.RmGetAuthenticationCfg(
						proxyAddress.getWwn(),
						adapterWwpn.getWwn(),
						destinationWwnn.getWwn(),
						global,authenticationEntryList);
				}
			}

		// With no stored configuration, or no entry read, a default entry (mode disabled, timeout
		// 45, DH order 54321) is put in its place so that the controls have something to show.
		if (status == ELX_AUTH_CONFIG_DOES_NOT_EXIST ||
			status == ELX_AUTH_CONFIG_NOT_FOUND || authenticationEntryList.isEmpty()) {
			// Marks is_default, so the usage text further down is skipped for a defaulted entry.
			populateDefaultConfig();
			descriptionField.setText(DESC_DEFAULT + " " +  DESC_CONF +
			" " + DESC_PARAM);
		}

		//New config settings
		AuthenticateEntry authEntry = (AuthenticateEntry)authenticationEntryList.get(0);
		// The values just read or defaulted become the baseline that areChangesPending compares
		// against.
		authEntry.setParamsNewOriginal();

        // Controls are unlocked before populateControls, so the DH box is editable when its text
        // is set.
        setControls(1);
		goodData = populateControls();
		// populateControls returns true for an invalid mode, which selects DESC_INVALID. A
		// non-default entry gets the usage text and enables Defaults.
		if (goodData) {
			descriptionField.setText(DESC_INVALID);
		}
		else if (is_default != 1){
			descriptionField.setText(DESC_CONF + " " +  DESC_PARAM);
			defaultButton.setEnabled(true);
		}
		getAuthConfigState(true);

		if (isSli4Adapter ){
			// Secrets are read through the V2 call for flagged adapters and through the older
			// call, which also takes the destination, otherwise. Both fill entry 0.
			status = rmapi.RmGetAuthenticationSecret(
				proxyAddress.getWwn(),
				adapterWwpn.getWwn(),
				authenticationEntryList,0, (byte)0);    
		}
 		else
		{	
			status = rmapi.RmGetAuthenPassWord(
				proxyAddress.getWwn(),
				adapterWwpn.getWwn(),
				destinationWwnn.getWwn(),
				authenticationEntryList);
		}			
		// Any status other than OK or does-not-exist clears both secrets to length 0, type 1 and
		// returns, skipping the final Apply and Restore reset.
		if (status != ELX_AUTH_CONFIG_STATUS_OK && status != ELX_AUTH_CONFIG_DOES_NOT_EXIST) {
			msg = "ERROR = " + status + ". Unable to get secret at this time." + status + ".";
			JOptionPane.showMessageDialog(hBAnyware,
				msg, "Authentication Parameter Configuration" , JOptionPane.ERROR_MESSAGE);
			local_password_length = 0;
			remote_password_length = 0;
			local_password_type = 1;
			remote_password_type = 1;
			local_password = new String("");
			remote_password = new String("");
			authEntry.setLocalSecretParams(local_password_length, local_password_type, local_password);
			authEntry.setRemoteSecretParams(remote_password_length, remote_password_type, remote_password);
			return;
		} else {
			// Does-not-exist means there are no secrets. Both are stored as type 3 with length 0
			// before the fields are reloaded from entry 0.
			if (status == ELX_AUTH_CONFIG_DOES_NOT_EXIST){
				// no secrets configured (type 3)
				local_password_length = 0;
				remote_password_length = 0;
				local_password_type = 3;
				remote_password_type = 3;
				local_password = new String("");
				remote_password = new String("");
				authEntry.setLocalSecretParams(local_password_length, local_password_type, local_password);
				authEntry.setRemoteSecretParams(remote_password_length, remote_password_type, remote_password);

				current_password_type = 3;
				current_password_length = 0;
				current_password = new String("");
			}
			local_password_length = authEntry.getLocalSecretLen();
			remote_password_length = authEntry.getRemoteSecretLen();
			local_password_type = authEntry.getLocalSecretType();
			remote_password_type = authEntry.getRemoteSecretType();
			local_password = authEntry.getLocalSecret();
			remote_password = authEntry.getRemoteSecret();
			// With no local secret, every control except Set Secret is locked. set_auth_password
			// unlocks them once a local secret is stored.
			if (local_password_type == 3){
				descriptionField.setText(DESC_DEFAULT + "\n\n" + DESC_LOCAL_SECRET_NOT_SET );
				setControls(0);
				setPasswordButton.setEnabled(true);
			} else if (!defaultButton.isEnabled()){
				defaultButton.setEnabled(true);
			}
		}
		applyButton.setEnabled(false);
		restoreButton.setEnabled(false);
 	}




	/**
	 * Stores the secret lengths and types. The secret text is kept only for types 1 and 2, and any
	 * other type leaves an empty string.
	 */
	public void setAuthPassWords(int local_password_length, int local_password_type, String local_password,
			  	 				int remote_password_length, int remote_password_type, String remote_password) {
		AuthenticateEntry authEntry = (AuthenticateEntry)authenticationEntryList.get(0);
		this.local_password_length = local_password_length;
		this.remote_password_length = remote_password_length;
		this.local_password_type = local_password_type;
		this.remote_password_type = remote_password_type;
		if (this.local_password_type == 1 ||
			this.local_password_type == 2) {
			this.local_password = local_password;
		} else {
			this.local_password = "";
		}
		if (this.remote_password_type == 1 ||
			this.remote_password_type == 2) {
			this.remote_password = remote_password;
		} else {
			this.remote_password = "";
		}
	}
	
	public void setAuthConfig(	int timeout,
		int mode,
		int bidirectional,
		int remoteMode,
		int authHash,
		String dhGroup,
		int reauthenticate,
		int isLocal) {
		// Items are inserted at their CONFIG_* index. ArrayList.add(index, e) needs index ≤ size,
		// so this order from 0 to 6 has to be kept.
		authenticateParamList.clear();
		// Mode
		authenticateParamList.add(CONFIG_MODE,
		new AuthenticateParam(
		"mode",
		mode,
		1L,
		1L,
		3L,
		"\nAuthentication operational mode.\n\nValid values are disabled (off), enabled (required), and passive (optional). In 'passive' mode, the adapter will not initiate authentication as part of it's FLOGI (switch) sequence. However, the adapter will respond to authentication initiations from the remote entity (switch)."
		)
		);

		// Bi-Directional
		if (bidirectional == 0){
			authenticateParamList.add(CONFIG_BI_DIRECTIONAL,
			new AuthenticateParam(
			"bi-directional",
			false,
			false,
			0,
			"\nBi-directional:\n\nIf enabled, adapter also authenticates switch (reverse direction); remote password must be configured."
			)
			);
		}
		else{
			authenticateParamList.add(CONFIG_BI_DIRECTIONAL,
			new AuthenticateParam(
			"bi-directional",
			true,
			false,
			0,
			"\nBi-directional:\n\nIf enabled, adapter also authenticates switch (reverse direction); remote password must be configured."
			)
			);
		}

		// Timeout
		authenticateParamList.add(CONFIG_TIMEOUT,
		new AuthenticateParam(
		"timeout",
		timeout,
		45L,
		20L,
		999L,
		"\nAuthentication timeout:\n\nThe number of seconds the driver shall wait for authentication to complete. The default is 45 with a range from 20 to 999."
		)
		);

		// Re-Authenticate and ReAuthenticate Interval
		if (reauthenticate == 0){
			authenticateParamList.add( CONFIG_REAUTHENTICATE,
			new AuthenticateParam(
			"re-authenticate",
			false,
			false,
			0,
			"\nRe-authenticate:\n\nEnable the adapter to periodically authenticate this connection."
			)
			);

			// when disabled, the interval is set to the default value.
			reauthIntervalField.setBackground(Color.lightGray);
			// With re-authentication off, the interval parameter holds the default 300 and the
			// field is locked.
			reauthIntervalField.setEnabled(false);
			authenticateParamList.add(CONFIG_REAUTHENTICATE_INTERVAL,
			new AuthenticateParam(
			"re-auth interval",
			300L,
			300L,
			10L,
			3600L,
			"\nRe-authenticate Interval:\n\nWhen re-authentication is enabled, this is the periodic re-authentication interval in minutes. Range from 10 to 3600. Default is 300."
			)
			);
		} else {
			authenticateParamList.add(CONFIG_REAUTHENTICATE,
			new AuthenticateParam(
			"re-authenticate",
			true,
			false,
			0,
			"\nRe-authenticate:\n\nEnable the adapter to periodically authenticate this connection."
			)
			);

			reauthIntervalField.setBackground(Color.white);
			reauthIntervalField.setEnabled(true);
			// A nonzero reauthenticate argument is stored as the interval value itself.
			authenticateParamList.add(CONFIG_REAUTHENTICATE_INTERVAL,
			new AuthenticateParam(
			"re-auth interval",
			reauthenticate,
			300L,
			10L,
			3600L,
			"\nRe-authenticate Interval:\n\nWhen re-authentication is enabled, this is the periodic re-authentication interval in minutes. Range from 10 to 3600. Default is 300."
			)
			);
		}

		// Hash Priority
		if (authHash == 2){
			// Hash code 2 stores false (SHA1 first) and any other code stores true, matching the
			// hash box mapping.
			authenticateParamList.add(CONFIG_HASH,
			new AuthenticateParam(
			"hash priority",
			false,
			true,
			3,
			"\nHash Priority:\n\nTwo hash digests are supported, MD5 and SHA1. The order shown reflects the priority given during authentication negotiation."
			)
			);
		}
		else{
			authenticateParamList.add(CONFIG_HASH,
			new AuthenticateParam(
			"hash priority",
			true,
			true,
			3,
			"\nHash Priority:\n\nTwo hash digests are supported, MD5 and SHA1. The order shown reflects the priority given during authentication negotiation."
			)
			);
		}

		// DH group priority
		authenticateParamList.add(CONFIG_DH_GROUP,
		new AuthenticateParam(
		"DH group priority",
		dhGroup,
		"43210",
		"\nDH Group Priority:\n\nThe order (i.e. priority) of the Diffe-Hellman groups used by the driver during the authentication negotiation. The group number appearing first has highest priority. Manually edit entries (delete and / or rearrange order) to select DH group priority configurations not shown."
		)
		);

		// Always 7 after the seven adds above.
		configArraySize = authenticateParamList.size();
		is_local = isLocal;
	}

	/**
	 * Updates only is_local and leaves the parameter list unchanged.
	 */
	public void setAuthConfig(int isLocal){
		is_local = isLocal;
	}

	/**
	 * Reads authCfgListEntry WWNs of 8 bytes each from the flat array; for example, a count of 2
	 * reads bytes 0–7 and 8–15. A count of 256 or more leaves the list empty, and the array needs
	 * at least 8 × count bytes.
	 */
	public void setAuthConfigList(int authCfgListEntry, byte[] authCfgList) {
		configTargetList.clear();
		int authListSize = authCfgListEntry;
		if (authListSize < 256) {
			for (int i = 0; i < authListSize; i++) {
				Wwn port = new Wwn();
				for (int j = 0; j < 8; j++) {
					port.setWwnByte(j,authCfgList[(i*8) + j]);
				}
				configTargetList.add(port);
			}
		}
	}

	/**
	 * Remote ports get an unknown state without a remote call. Local ports read the state into
	 * entry 0, and status 0 hands the display to updateGuiAuthState. Needs entry 0 to exist.
	 */
	public synchronized void getAuthConfigState(boolean docBox){
		AuthenticateEntry authEntry = (AuthenticateEntry)authenticationEntryList.get(0);

		long authMode = authEntry.getModeOriginal();

		// Authentication state is only read for local ports.
		if (is_local == 0) {
			colorBlue = Color.blue;
			colorBlue = colorBlue.darker();
			currentStateTitle.setForeground (colorBlue);

			currentStateTitle.setForeground(colorBlue);
			authEntry.setAuthState(AUTHENTICATION_STATE_UNKNOWN);

			currentStateTitle.setText (AUTH_STATE_UNKNOWN);
			failureReasonTitle.setText ("Reason: Remote DHCHAP not supported");
		} else {
    		int status = -1;
    		status = rmapi.RmGetAuthState(
    		proxyAddress.getWwn(),
    		adapterWwpn.getWwn(),
    		false,
    		authenticationEntryList,0);

    		if (status == 0){
    			updateGuiAuthState();
    		} else {
    			colorBlue = Color.blue;
    			colorBlue = colorBlue.darker();
    			currentStateTitle.setForeground (colorBlue);

    			currentStateTitle.setForeground(colorBlue);
    			authEntry.setAuthState(AUTHENTICATION_STATE_UNKNOWN);
                currentStateTitle.setText(AUTH_STATE_UNKNOWN);
                failureReasonTitle.setText("Reason: DHCHAP Inactive");
           		sinceTimerValue.setText("");
               	untilTimerValue.setText("");
            }
		}
	}

	/**
	 * Clears the reason and timer labels, then sets the title, colour and detail text from entry
	 * 0's state code. The codes are compared with the AUTHENTICATION_* constants.
	 */
	private void updateGuiAuthState(){
		failureReasonTitle.setText ("");
		sinceTimerValue.setText("");
		untilTimerValue.setText("");

		String s = new String("");
		String msg;

		AuthenticateEntry authEntry = (AuthenticateEntry)authenticationEntryList.get(0);

		if (authEntry.getAuthState() == AUTHENTICATION_ACTIVE){
			// authentication has occurred - display the current info

			if (authEntry.getModeOriginal() == ELX_MODE_DISABLE){
				currentStateTitle.setText (AUTH_STATE_ACTIVE);
			}
			else{
				currentStateTitle.setText (AUTH_STATE_SUCCESS);
			}
			colorGreen = Color.green;
			colorGreen = colorGreen.darker();
			currentStateTitle.setForeground (colorGreen);

			// build a dh_group, hash string
			if (authEntry.getAuthStateDhGroup() == 1){
				s = s + "NULL DH Group";
			} else if (authEntry.getAuthStateDhGroup() == 2){
				s = s + "DH Group 1";
			} else if (authEntry.getAuthStateDhGroup() == 3){
				s = s + "DH Group 2";
			} else if (authEntry.getAuthStateDhGroup() == 4){
				s = s + "DH Group 3";
			} else if (authEntry.getAuthStateDhGroup() == 5){
				s = s + "DH Group 4";
			} else {
				s = s + "DH Group Unknown";
			}
			if (authEntry.getAuthStateHash() == 1){
				s = s + ", MD5";
			} else if (authEntry.getAuthStateHash() == 2){
				s= s + ", SHA1";
			} else {
				s = s + ", hash unknown";
			}

			failureReasonTitle.setText ("Active Algorithms: " + s);

			long timeUntil = authEntry.getAuthStateTimeTil();
			// Seconds are split into days, hours, minutes and seconds, and only the two largest
			// units are shown from the first nonzero one. For example, 93784 gives "1 days 2
			// hours". Zero or values above 4294967294 show nothing.
			if (timeUntil > 0 && timeUntil <= 4294967294L) {

				long m;
				long h;
				long d;
				int seconds,minutes,hours,days;

				seconds = (int)(timeUntil % SECONDS_PER_MINUTE);
				m = timeUntil / SECONDS_PER_MINUTE;
				minutes = (int)(m % MINUTES_PER_HOUR);
				h = m / MINUTES_PER_HOUR;
				hours = (int)(h % HOURS_PER_DAY);
				d = h / HOURS_PER_DAY;
				days = (int)d;

				if (days != 0) {
					msg = "" + days + " days " + hours + " hours until next authentication";
					untilTimerValue.setText(msg);
				} else if (hours != 0) {
					msg = "" + hours + " hours " + minutes + " minutes until next authentication";
					untilTimerValue.setText(msg);
				} else if (minutes != 0) {
					msg = "" + minutes + " minutes " + seconds + " seconds until next authentication";
					untilTimerValue.setText(msg);
				} else {
					msg = "" + seconds + " seconds until next authentication";
					untilTimerValue.setText(msg);
				}
			}

			long timeSince = authEntry.getAuthStateTimeSince();
			// Same split as above, for the time since the last authentication.
			if (timeSince > 0 && timeSince <= 4294967294L) {

				long m;
				long h;
				long d;
				int seconds,minutes,hours,days;

				seconds = (int)(timeSince % SECONDS_PER_MINUTE);
				m = timeSince / SECONDS_PER_MINUTE;
				minutes = (int)(m % MINUTES_PER_HOUR);
				h = m / MINUTES_PER_HOUR;
				hours = (int)(h % HOURS_PER_DAY);
				d = h / HOURS_PER_DAY;
				days = (int)d;

				if (days != 0) {
					msg = "" + days + " days " + hours + " hours since last authentication";
					sinceTimerValue.setText (msg);
				} else if (hours != 0) {
					msg = "" + hours + " hours " + minutes + " minutes since last authentication";
					sinceTimerValue.setText(msg);
				} else if (minutes != 0) {
					msg = "" + minutes + " minutes " + seconds + " seconds since last authentication";
					sinceTimerValue.setText(msg);
				} else {
					msg = "" + seconds + " seconds since last authentication";
					sinceTimerValue.setText(msg);
				}
			}

		} else if(authEntry.getAuthState() == AUTHENTICATION_FAILED) {
			currentStateTitle.setText (AUTH_STATE_FAILED);
			colorRed = Color.red;
			colorRed = colorRed.darker();
			currentStateTitle.setForeground (colorRed);

			// Every reason code, known or not, is shown as AUTH_FAIL_GENERAL_STRING.
			if (authEntry.getAuthStateFailReason() == AUTH_FAIL_GENERAL) {
				msg = AUTH_FAIL_GENERAL_STRING;
			} else if (authEntry.getAuthStateFailReason() == AUTH_FAIL_ELS_TIMEOUT) {
				msg = AUTH_FAIL_GENERAL_STRING;
			} else if (authEntry.getAuthStateFailReason() == AUTH_FAIL_TRANS_TIMEOUT) {
				msg = AUTH_FAIL_GENERAL_STRING;
			} else if (authEntry.getAuthStateFailReason() == AUTH_FAIL_LS_RJT) {
				msg = AUTH_FAIL_GENERAL_STRING;
			} else if (authEntry.getAuthStateFailReason() == AUTH_FAIL_LOGICAL_BUSY) {
				msg = AUTH_FAIL_GENERAL_STRING;
			} else if (authEntry.getAuthStateFailReason() == AUTH_FAIL_REJECT) {
				msg = AUTH_FAIL_GENERAL_STRING;
			} else {
				msg = AUTH_FAIL_GENERAL_STRING;
			}

		failureReasonTitle.setText ("Failure Reason: " + msg);

		} else if(authEntry.getAuthState() == NOT_AUTHENTICATED) {
			colorBlue = Color.blue;
			colorBlue = colorBlue.darker();
			failureReasonTitle.setText ("  ");
			currentStateTitle.setText (AUTH_STATE_NOT_AUTHENTICATED);
			currentStateTitle.setForeground (colorBlue);
		} else if(authEntry.getAuthState() == AUTHENTICATION_IN_PROGRESS) {
			// In progress leaves the reason label blank, as cleared at the top.
			colorBlue = Color.blue;
			colorBlue = colorBlue.darker();
			currentStateTitle.setText (AUTH_STATE_INPROGRESS);
			currentStateTitle.setForeground (colorBlue);
		} else {
			// Any other state code shows as unknown with the remote-unsupported reason.
			colorBlue = Color.blue;
			colorBlue = colorBlue.darker();
			currentStateTitle.setText (AUTH_STATE_UNKNOWN);
			currentStateTitle.setForeground (colorBlue);
			failureReasonTitle.setText ("Reason: Remote DHCHAP unsupported");
		}
	}


    /**
     * Replaces the entry list with one default entry: port WWN from hba, switch destination (all
     * 0xFF), timeout 45, mode disabled, bi-directional off, hash code 1, re-authentication on,
     * interval 0, DH "54321" and status not-found. It then sets is_default.
     */
    public void populateDefaultConfig() {
	    int mode = ELX_MODE_DISABLE;
	    int hashPriority = 1;
	    int timeout = 45;
	    int reauthIntervalValue = 0;
	    int reauthInterval = 0;
	    boolean bidirectional = false;
	    boolean reauthenticate = true;
	    Wwn wwnn = new Wwn();
	    String dhPriority = "54321";
	    int status = ELX_AUTH_CONFIG_NOT_FOUND;

		authenticationEntryList.clear();
		for (int j = 0; j < 8; j++) {
			wwnn.setWwnByte(j,(byte)0xFF);
		}
		AuthenticateEntry authEntry = new AuthenticateEntry();
		authEntry.setAuthenticateEntry(
			hba.getPortWWN(),
			wwnn,
			timeout,
			mode,
			bidirectional,
			hashPriority,
			reauthenticate,
			dhPriority,
			reauthInterval,
			status);
		is_default = 1;
		authenticationEntryList.add(0,authEntry);
	}

	/**
	 * Stages new_password in entry 0 as the local secret when new_password_remote is 0, otherwise
	 * as the remote secret. It then sends it and, on success, copies it into the panel's secret
	 * fields.
	 */
	public void set_auth_password() {
	    int errStatus = 0;
		int entryIndex = 0;
	    AuthenticateEntry authEntry = (AuthenticateEntry)authenticationEntryList.get(entryIndex);

		// set the new password length, type, password
		if (new_password_remote == 0){
			authEntry.SetNewLocalSecretParams(new_password_length,new_password_type,new_password);
		} else {
			authEntry.SetNewRemoteSecretParams(new_password_length,new_password_type,new_password);
		}

	    errStatus = rmapi.RmSetAuthenticationSecret(proxyAddress.getWwn(),adapterWwpn.getWwn(),authenticationEntryList, entryIndex );

	    // A wrong current secret and an invalid secret share one message. Equal local and remote
	    // secrets get their own message, and other nonzero codes show the number.
	    if (errStatus == ELX_PASSWORD_COMPARE_FAILED ||
			errStatus == ELX_AUTH_ERROR_PASSWORD_INVALID) {
		    String msg = "Incorrect value given for current secret. Secret change not allowed.";
	       	JOptionPane.showMessageDialog(hBAnyware,msg,"Set new secret",JOptionPane.WARNING_MESSAGE);
	   	} else if (errStatus == ELX_AUTH_CONFIG_ERROR_LOCAL_REMOTE_PASSWORD_SAME) {
		    String msg = "local and remote secrets cannot have the same value, request for new secret rejected.";
	       	JOptionPane.showMessageDialog(hBAnyware,msg,"Set new password",JOptionPane.WARNING_MESSAGE);
		} else {
	    	if (errStatus != 0) {
		    	String msg = "Error: Unable to set new secret. Status returned " + errStatus;
		       	JOptionPane.showMessageDialog(hBAnyware,msg,"Set new secret",JOptionPane.ERROR_MESSAGE);
	    	} else {
		    	String msg = "Secret set successfully.";
		        JOptionPane.showMessageDialog(hBAnyware,msg,"Set new secret",JOptionPane.INFORMATION_MESSAGE);

 	    		// update password info
				if (new_password_remote == 0) {

					local_password = new_password;
					local_password_length = new_password_length;
					local_password_type = new_password_type;
					// The staged secret becomes the entry's secret, and the staging slot is reset
					// to length 0, type 3.
					authEntry.setLocalSecretParamsToNewSecretParams();
					authEntry.SetNewLocalSecretParams(0,3,"");

					if (authEntry.getStatus() == ELX_AUTH_CONFIG_NOT_FOUND ||
						authEntry.getStatus() == ELX_AUTH_CONFIG_DOES_NOT_EXIST) {

						descriptionField.setText(DESC_DEFAULT);
					}
					// Storing a local secret is what unlocks the controls after fillOutForm locked
					// them for a missing one.
					setControls(1);

				} else {
					remote_password = new_password;
					remote_password_length = new_password_length;
					remote_password_type = new_password_type;
					authEntry.setRemoteSecretParamsToNewSecretParams();
					authEntry.SetNewRemoteSecretParams(0,3,"");

				}
			}
		}

	}


	/**
	 * Writes the whole entry list, then clears it and reads it back. On a read-back failure the
	 * entries that were written are put back in the list.
	 */
	public void set_auth_configuration() {
	    // Writes through the V2 call for every adapter. On success it rereads entry 0 using the
	    // same read that fillOutForm chose.
	    int errStatus = 0;
	    errStatus = rmapi.RmSetAuthenticationCfgV2(proxyAddress.getWwn(),adapterWwpn.getWwn(),authenticationEntryList);
	    String msg;

		if (errStatus != 0){
			msg  = "Error: Unable to carry out authentication configuration change request. Status returned: " + errStatus;
		    JOptionPane.showMessageDialog(hBAnyware,
		        msg,
		        "Authentication Parameter Configuration",
		        JOptionPane.ERROR_MESSAGE
		    );
		}
		else {
			restoreButton.setEnabled(false);
			// Shallow copy kept so that the written entries can be put back if the read-back
			// fails.
			ArrayList appliedEntries = new ArrayList(authenticationEntryList);
			authenticationEntryList.clear();

			int newstatus = -1;
			if (isSli4Adapter ){
				newstatus = rmapi.RmGetAuthenticationCfgV2(proxyAddress.getWwn(),adapterWwpn.getWwn(),adapterWwpn.getWwn(),
					destinationWwnn.getWwn(),authenticationEntryList,(byte)0,2);	
			}
			else{
				newstatus = rmapi.RmGetAuthenticationCfg(proxyAddress.getWwn(),adapterWwpn.getWwn(),destinationWwnn.getWwn(),global,authenticationEntryList);
			}

		    if (newstatus != 0){
				msg = "Error reading back authentication configuration.";
			    JOptionPane.showMessageDialog(hBAnyware,msg,"Authentication Parameter Configuration",JOptionPane.WARNING_MESSAGE);
				authenticationEntryList.clear();
				authenticationEntryList.addAll(appliedEntries);
		    }
		    else {
		    	descriptionField.setText(DESC_PARAM_CONFIG_SUCCESS);
				AuthenticateEntry authEntry = (AuthenticateEntry)authenticationEntryList.get(0);
				authEntry.setParamsNewOriginal();
				// The panel's secret fields are put back into the reread entry 0.
				authEntry.setLocalSecretParams(local_password_length, local_password_type, local_password);
				authEntry.setRemoteSecretParams(remote_password_length, remote_password_type, remote_password);
			}
		}
		setButtons () ;
	}

	/**
	 * Converts a DH group priority string.
	 * USER_TO_APP: key sizes ("1024, NULL, ...") to group digits ("21...").
	 * APP_TO_USER: group digits to a comma separated list of key sizes.
	 */
	public static String convertDhString(int direction, String dhString) {
		// Either direction returns "" for an empty string.
		String converted = new String("");
		if (direction == USER_TO_APP) {
			// Tokens split on whitespace. A token whose first two letters are n and u counts as
			// NULL; otherwise only its digits are kept. Sizes must be separated by whitespace,
			// since "1024,1280" forms one token whose digits match nothing.
			StringTokenizer tokens = new StringTokenizer(dhString);
			while (tokens.hasMoreTokens()) {
				String token = tokens.nextToken();
				CharacterIterator iter = new StringCharacterIterator(token);
				char first = iter.first();
				char second = iter.next();
				if ((first == 'n' || first == 'N') && (second == 'u' || second == 'U')) {
					// NULL group
					converted = converted + "1";
					continue;
				}
				String digits = new String("");
				for (char ch = iter.first(); ch != CharacterIterator.DONE; ch = iter.next()) {
					if (Character.isDigit(ch)) {
						digits = digits + ch;
					}
				}
				if (digits.equals("1024")) {
					converted = converted + "2";
				} else if (digits.equals("1280")) {
					converted = converted + "3";
				} else if (digits.equals("1536")) {
					converted = converted + "4";
				} else if (digits.equals("2048")) {
					converted = converted + "5";
				}
			}
		} else {
			// Digits 1 to 5 become NULL, 1024, 1280, 1536 and 2048. Each character except the last
			// gets ", " after it: next() peeks ahead and previous() steps back. Digits outside 1
			// to 5 add no size but keep their separator.
			CharacterIterator iter = new StringCharacterIterator(dhString);
			for (char ch = iter.first(); ch != CharacterIterator.DONE; ch = iter.next()) {
				if (ch == '1') {
					converted = converted + "NULL";
				} else if (ch == '2') {
					converted = converted + "1024";
				} else if (ch == '3') {
					converted = converted + "1280";
				} else if (ch == '4') {
					converted = converted + "1536";
				} else if (ch == '5') {
					converted = converted + "2048";
				}
				// separator unless this was the last character
				if (iter.next() != CharacterIterator.DONE) {
					converted = converted + ", ";
				}
				iter.previous();
			}
		}
		return converted;
	}

	/**
	 * Shows the description of the parameter row under the mouse.
	 */
	public void setDescriptionBox(MouseEvent event) {
		// Picks the help text of the parameter row under the mouse. The panel positions are in
		// their parent's coordinates, so the event is expected in those same coordinates.
		int modeY = authenticationModePanel.getY();
		int timeoutY = timeoutValuePanel.getY();
		int bidirectionalY = bidirectionalPanel.getY();
		int reauthY = reAuhenticatePanel.getY();
		int reauthIntervalY = reauthIntervalPanel.getY();
		int dhY = dhPriorityPanel.getY();
		int hashY = hashPriorityPanel.getY();
		int hashHeight = hashPriorityPanel.getHeight();
		int hashX = hashPriorityPanel.getX();
		int hashWidth = hashPriorityPanel.getWidth();
		int mouseY = event.getY();
		int mouseX = event.getX();
		// Rows are tested from the bottom up with strict comparisons. For example, a point between
		// dhY and hashY gets the DH text, a point exactly at a row's top edge belongs to the row
		// above, and a point right of the hash panel is ignored.
		if (mouseY >= modeY && mouseY <= hashY + hashHeight) {
			if (mouseX > hashX + hashWidth) {
				return;
			}
			if (mouseY > hashY) {
				descriptionField.setText("\nHash Priority:\n\nTwo hash digests are supported, MD5 and SHA1. The order shown reflects the priority given during authentication negotiation.");
			} else if (mouseY > dhY) {
				descriptionField.setText("\nDH Group Priority:\n\nThe order (i.e. priority) of the Diffe-Hellman groups used by the driver during the authentication negotiation. The group number appearing first has highest priority. Manually edit entries (delete and / or rearrange order) to select DH group priority configurations not shown.");
			} else if (mouseY > reauthIntervalY) {
				descriptionField.setText("\nRe-authenticate Interval:\n\nWhen re-authentication is enabled, this is the periodic re-authentication interval in minutes. Range from 10 to 3600. Default is 300.");
			} else if (mouseY > reauthY) {
				descriptionField.setText("\nRe-authenticate:\n\nEnable the adapter to periodically authenticate this connection.");
			} else if (mouseY > bidirectionalY) {
				descriptionField.setText("\nBi-directional:\n\nIf enabled, adapter also authenticates switch (reverse direction); remote password must be configured.");
			} else if (mouseY > timeoutY) {
				descriptionField.setText("\nAuthentication timeout:\n\nThe number of seconds the driver shall wait for authentication to complete. The default is 45 with a range from 20 to 999.");
			} else if (mouseY > modeY) {
				descriptionField.setText("\nAuthentication operational mode.\n\nValid values are disabled (off), enabled (required), and passive (optional). In 'passive' mode, the adapter will not initiate authentication as part of it's FLOGI (switch) sequence. However, the adapter will respond to authentication initiations from the remote entity (switch).");
			}
		}
	}

	public void deleteAuthConfigObject() {
		AuthenticateEntry authEntry = (AuthenticateEntry)authenticationEntryList.get(0);
		// Deletes the configuration of every port on the adapter. Not-found counts as success.
		int errStatus = rmapi.RmDeleteAuthenticationCfgObj(proxyAddress.getWwn(), adapterWwpn.getWwn());
		if (errStatus != 0 && errStatus != ELX_AUTH_CONFIG_NOT_FOUND) {
			// ELX_AUTH_ERROR_INVALID_OPERATION gets the explanation that each port must first have
			// authentication disabled.
			if (errStatus == ELX_AUTH_ERROR_INVALID_OPERATION) {
				JOptionPane.showMessageDialog(hBAnyware,
					DESC_DELETE_ALL_PORT_ERROR,
					"Delete Authentication Configuration", JOptionPane.INFORMATION_MESSAGE);
			} else {
				JOptionPane.showMessageDialog(hBAnyware,
					"Error: Unable to delete authentication configuration for all ports.",
					"Delete Authentication Configuration", JOptionPane.ERROR_MESSAGE);
			}
			return;
		}
		JOptionPane.showMessageDialog(hBAnyware, "Authentication configuration successfully deleted for all ports.",
			"Delete Authentication Configuration", JOptionPane.INFORMATION_MESSAGE);
		// After the delete, the panel shows a default entry with no secrets and locks every
		// control, including Set Secret.
		populateDefaultConfig();
		// no secrets configured (type 3)
		remote_password_type = 3;
		local_password_type = 3;
		current_password_type = 3;
		boolean goodData = populateControls();
		if (goodData) {
			descriptionField.setText(DESC_INVALID);
		} else {
			descriptionField.setText(DESC_PARAM_DRV_PARAM);
		}
		setButtons();
		setControls(0);
	}

	public void setDefaultConfiguration() {
		// Deletes the stored configuration of this port and destination, passing the entry list to
		// the call.
		int errStatus = rmapi.RmDeleteAuthenticationCfgV2(proxyAddress.getWwn(), adapterWwpn.getWwn(),
			authenticationEntryList, (byte)0);
		if (errStatus != 0) {
			JOptionPane.showMessageDialog(hBAnyware,
				"Error: Unable to restore default authentication configuration data.", "Set default configuration",
				JOptionPane.ERROR_MESSAGE);
			return;
		}
		descriptionField.setText("Authentication configuration for this port and switch/target connection has been restored to default (disabled).");
		// On success the panel shows a default entry with no secrets and locks all controls except
		// Set Secret, so a local secret has to be stored first.
		populateDefaultConfig();
		// no secrets configured (type 3)
		remote_password_type = 3;
		local_password_type = 3;
		current_password_type = 3;
		boolean goodData = populateControls();
		if (goodData) {
			descriptionField.setText(DESC_INVALID);
		} else {
			descriptionField.setText(DESC_DEFAULT + "\n\n" + DESC_LOCAL_SECRET_NOT_SET);
		}
		setButtons();
		setControls(0);
		setPasswordButton.setEnabled(true);
	}

	/**
	 * Plain holder for a status value. Nothing in this class reads it except getCallStatus.
	 */
	public void setCallStatus(int callStatus) {
		this.callStatus = callStatus;
	}

	public int getCallStatus() {
		return callStatus;
	}

	/**
	 * Copies into another panel. The new lists are shallow copies, so both panels share the same
	 * entry objects.
	 */
	public void syncConfig(HbaAuthenticateTemplate template) {
		template.authenticateParamList = new ArrayList(authenticateParamList);
		template.authenticationEntryList = new ArrayList(authenticationEntryList);
		template.is_local = is_local;
		template.is_default = is_default;
		template.configArraySize = configArraySize;
	}

	/**
	 * Copies the secret text, lengths and types into another panel, with the strings copied
	 * through new String.
	 */
	public void syncPasswrd(HbaAuthenticateTemplate template) {
		template.local_password = new String(local_password);
		template.remote_password = new String(remote_password);
		template.local_password_length = local_password_length;
		template.local_password_type = local_password_type;
		template.remote_password_length = remote_password_length;
		template.remote_password_type = remote_password_type;
	}

	/**
	 * Shallow copy of the configured target list into another panel.
	 */
	public void syncConfigList(HbaAuthenticateTemplate template) {
		template.configTargetList = new ArrayList(configTargetList);
	}

	/**
	 * Set by fillOutForm from feature index 457. It selects the V2 read and secret calls and the
	 * adapter-level controls.
	 */
	private boolean isSli4Adapter = false;
	/**
	 * Shared by the secret and WWN dialogs, which are never open at the same time. Their buttons
	 * dispose of whichever one is current.
	 */
	JDialog dialog;
	/**
	 * Passed to the dialogs as their back-reference; only fillOutForm for a new port sets it.
	 */
	private HbaAuthenticateTemplate hbaAuthenticateTemplate;
	private PasswordDialog setPasswordDialog;
	private TargetWwnDialog getTargetWwnDialog;

	/**
	 * Current secret state. Type 3 means no secret is configured, and the enable-mode and
	 * bi-directional checks test for it.
	 */
	public String local_password;
	public int local_password_length;
	public int local_password_type;
	public String remote_password;
	public int remote_password_length;
	public int remote_password_type;
	/**
	 * New secret staged for set_auth_password, which reads it together with its length, type and
	 * new_password_remote.
	 */
	public String new_password;
	public String current_password;
	public int new_password_length;
	public int new_password_type;
	public int current_password_length;
	public int current_password_type;
	/**
	 * 0 selects the local secret in set_auth_password; any other value selects the remote secret.
	 */
	public int new_password_remote;
	/**
	 * 1 for a local port, 0 for a remote one. It decides whether state is read and which controls
	 * setControls unlocks.
	 */
	public int is_local;

	/**
	 * Last value read by isDriverAuthenticationEnabled. 0 means the driver parameter is off.
	 */
	public long isDpAuthEnabled = 0;
	private int callStatus;
	/**
	 * 1 while the shown entry came from populateDefaultConfig. fillOutForm resets it for each
	 * port.
	 */
	private int is_default;

	/**
	 * Positions in authenticateParamList, filled in this order by setAuthConfig.
	 */
	public static final int CONFIG_MODE = 0;
	public static final int CONFIG_BI_DIRECTIONAL = 1;
	public static final int CONFIG_TIMEOUT = 2;
	public static final int CONFIG_REAUTHENTICATE = 3;
	public static final int CONFIG_REAUTHENTICATE_INTERVAL = 4;
	public static final int CONFIG_HASH = 5;
	public static final int CONFIG_DH_GROUP = 6;

	/**
	 * Match the 12- and 128-byte limits stated in the secret help text.
	 */
	public static final int PASSWORD_MINIMUM_LENGTH = 12;
	public static final int PASSWORD_MAXIMUM_LENGTH = 128;
	/**
	 * Inclusive bounds used by newValuesValid. The document caps of 999 and 3600 match the maxima.
	 */
	public static final int ELX_AUTHENTICATION_MIN_TIMEOUT = 20;
	public static final int ELX_AUTHENTICATION_MAX_TIMEOUT = 999;
	public static final int ELX_REAUTHENTICATION_MIN_INTERVAL = 10;
	public static final int ELX_REAUTHENTICATION_MAX_INTERVAL = 3600;
	public static final int ELX_INVALID_REAUTHENTICATION_INTERVAL = 1;
	public static final int ELX_INVALID_AUTHENTICATION_TIMEOUT = 2;

	/**
	 * Values of password_dialog_function.
	 */
	public static final int PW_SET_NEW_PWD = 0;
	public static final int PW_SET_NEW_CFG = 1;
	public static final int PW_DEL_CFG = 2;

	/**
	 * Direction argument of convertDhString.
	 */
	public static final int USER_TO_APP = 1;
	public static final int APP_TO_USER = 2;

	/**
	 * Mode values. Each equals the mode box index + 1.
	 */
	public static final int ELX_MODE_DISABLE = 1;
	public static final int ELX_MODE_ACTIVE = 2;
	public static final int ELX_MODE_PASSIVE = 3;


	// return values for authentication status
	public static final int ELX_AUTH_CONFIG_STATUS_OK = 0;
	/**
	 * Status codes returned by the remote calls and compared in fillOutForm and the button
	 * handlers.
	 */
	public static final int ELX_AUTH_CONFIG_DOES_NOT_EXIST = 70;
	public static final int ELX_AUTH_CONFIG_NOT_FOUND = 94;
	public static final int ELX_PASSWORD_COMPARE_FAILED = 71;
	public static final int ELX_AUTH_ERROR_WWN_NOT_FOUND = 72;
	public static final int ELX_AUTH_ERROR_PASSWORD_INVALID = 73;
	public static final int ELX_AUTH_ERROR_INVALID_OPERATION = 76;
	public static final int ELX_AUTH_STATUS_IO_ERROR = 80;
	public static final int ELX_AUTH_CONFIG_ERROR_LOCAL_REMOTE_PASSWORD_SAME = 84;
	public static final int ELX_AUTH_STATUS_DRVTYPE_NOT_SUPPORTED = 85;
	public static final int ELX_AUTH_ERROR_AUTHENTICATION_NOT_SUPPORTED = 86;
	public static final int ELX_AUTH_ERROR_INIT_OK_AUTH_FAILED = 88;
	public static final int ELX_AUTH_ERROR_LINK_DOWN = 95;
	public static final int ELX_AUTH_STATUS_LOCAL_ONLY_SUPPORT = 122;
	public static final int ELX_AUTH_CONFIG_FAILED_DRV_PARAM =  650;

	public static final String PASSWORD_SELECTION = "Please select the secret to set for this HBA port. \nLocal secret is used when the HBA port authenticates to Fabric. \nRemote secret is used when Fabric authenticates to the HBA port.";
	public static final String DESC_CONF = "To make configuration changes, select desired parameter, make change(s), and then select 'Apply' button.";
	public static final String DESC_DEST = "Be sure desired destination (switch or target) is shown selected in 'Destination WWN' drop down combo box shown above. ";
	public static final String DESC_PARAM = "To learn more about any of the configuration data shown, select desired data item with mouse click.";
	public static final String DESC_DEFAULT = "DHCHAP authentication configuration for this HBA port does not exist, default configuration displayed.";
	public static final String DESC_INVALID = "Invalid configuration information returned. Unable to configure this connection at this time.";
	public static final String DESC_PARAM_CONFIG_SUCCESS = "Success updating authentication configuration.";
	public static final String DESC_PARAM_DRV_PARAM = "To make authentication configuration changes on this panel, you must first enable authentication driver parameter for this host machine. To do this, select 'Driver Parameter' tab for this adapter and enable 'enable-auth' (linux/solaris) or 'EnableAUTH' (windows) parameter. For Windows, a reset of the adapter is required.";
	public static final String DESC_DELETE_ALL_PORT_ERROR = "Unable to delete authentication configuration for all ports. Deleting authentication\nconfiguration for all ports requires that authentication be disabled on each port. To disable\nauthentication, visit the port Driver Parameters tab and set the 'enable-auth' (linux) or\n 'EnableAUTH' (windows) parameter.";
	public static final String DESC_DELETE_ALL_PORT_WARNING = "This operation will delete the authentication configuration, including the secrets, for\neach port on this adapter. Are you sure you want to delete the entire authentication\nconfiguration for all ports?";
	public static final String DESC_LOCAL_SECRET_NOT_SET = "NOTE: the port local secret must be set (configured) before any DHCHAP parameters\ncan be changed. Please click the 'Set Secret' button to set the port local secret.";
	/**
	 * The same orders as dhGroups, without the leading spaces.
	 */
	public static final String DH_DISPLAY_GROUP0_EDIT = "2048, 1536, 1280, 1024, NULL";
	public static final String DH_DISPLAY_GROUP1 = "NULL, 1024, 1280, 1536, 2048";
	public static final String DH_DISPLAY_GROUP2 = "1024, 1280, 1536, 2048";
	public static final String DH_DISPLAY_GROUP3 = "2048, 1536, 1280, 1024";
	public static final String DH_DISPLAY_GROUP4 = "1024, 1280, 1536, 2048, NULL";
	/**
	 * State titles, padded with spaces, set by updateGuiAuthState and getAuthConfigState.
	 */
	public static final String AUTH_STATE_NOT_AUTHENTICATED = " NOT AUTHENTICATED         ";
	public static final String AUTH_STATE_SUCCESS = " AUTHENTICATION SUCCESS    ";
	public static final String AUTH_STATE_FAILED = " AUTHENTICATION FAILED     ";
	public static final String AUTH_STATE_ACTIVE = " AUTHENTICATION ACTIVE (Inactive after next link reset)     ";
	public static final String AUTH_STATE_INPROGRESS = " AUTHENTICATION IN PROGRESS";
	public static final String AUTH_STATE_NOT_CONNECTED = " UNCONNECTED";
	public static final String AUTH_STATE_UNKNOWN = " State Unknown  ";
	/**
	 * State codes compared with entry 0's getAuthState.
	 */
	public static final int NOT_AUTHENTICATED = 1;
	public static final int AUTHENTICATION_IN_PROGRESS = 2;
	public static final int AUTHENTICATION_ACTIVE = 3;
	public static final int AUTHENTICATION_FAILED = 4;
	public static final int AUTHENTICATION_NOT_CONNECTED = 5;
	public static final int AUTHENTICATION_STATE_UNKNOWN = 6;
	/**
	 * Failure reason codes; updateGuiAuthState shows the general text for each of them.
	 */
	public static final int AUTH_FAIL_GENERAL = 1;
	public static final int AUTH_FAIL_ELS_TIMEOUT = 2;
	public static final int AUTH_FAIL_TRANS_TIMEOUT = 3;
	public static final int AUTH_FAIL_LS_RJT = 4;
	public static final int AUTH_FAIL_LOGICAL_BUSY = 5;
	public static final int AUTH_FAIL_REJECT = 6;
	/**
	 * Unit sizes for the timer split in updateGuiAuthState.
	 */
	public static final int HOURS_PER_DAY = 24;
	public static final int MINUTES_PER_HOUR = 60;
	public static final int SECONDS_PER_MINUTE = 60;
	public static final String AUTH_FAIL_GENERAL_STRING = "General Failure";
	public static final String AUTH_FAIL_ELS_TIMEOUT_STRING = "ELS Timeout";
	public static final String AUTH_FAIL_TRANS_TIMEOUT_STRING = "Transaction Timeout";
	public static final String AUTH_FAIL_LS_RJT_STRING = "Link Services Reject";
	public static final String AUTH_FAIL_LOGICAL_BUSY_STRING = "Link Services Busy";
	public static final String AUTH_FAIL_REJECT_STRING = "Rejected";

	/**
	 * Each is rebuilt from the base colour with darker() every time a state is displayed.
	 */
	private Color colorRed;
	private Color colorBlue;
	private Color colorGreen;
	private Color colorYellow;

}
