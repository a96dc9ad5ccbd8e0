import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * The constructor builds every panel once; later calls to getHbaInfo only toggle visibility,
 * enablement and text. Because of that, a PortInfo must be supplied through fillOutForm before the
 * create button or resolveCounts is used.
 */
public class PortVpInfoTemplate extends JPanel  {

    JSeparator sep = new JSeparator();

    JLabel title = new JLabel("");

    JLabel portWWN = new JLabel("Physical Port WWN:");
    JLabel portWWNField = new JLabel("");

    JLabel nodeWWN = new JLabel("Physical Node WWN:");
    JLabel nodeWWNField = new JLabel("");

    JLabel numberOfVports = new JLabel("Number of Virtual Ports:");
    JLabel numberOfVportsField = new JLabel("");

    /**
     * Read-only, non-opaque text area that wraps the instruction sentence; it is borrowed as a
     * label so that long text can wrap.
     */
    JTextArea instructionLine = new JTextArea(2, 200);

    /**
     * Eight one-byte input fields, one per WWPN byte in order. Slot 0 holds the most significant
     * byte. The array is filled later in the constructor, after the listeners that read it are
     * registered.
     */
    JTextField[] wwpnField = new JTextField[8];

    JLabel portName = new JLabel("Name (optional):");
    JTextField portNameField = new JTextField(10);

    /**
     * Groups the auto and manual radio buttons so that exactly one of the two is selected; the
     * constructor selects auto at the end.
     */
    ButtonGroup vportDefineModeButtonGroup = new ButtonGroup();
    JRadioButton vportDefineModeAutoRadioButton = new JRadioButton("");
    JRadioButton vportDefineModeManualRadioButton = new JRadioButton("Use the following world-wide port name: ");
    JButton createVportButton = new JButton("Create Virtual Port");
    JLabel vportsNotSupportedLabel = new JLabel("Virtual Ports not available on this adapter or host.");
    JLabel createNotAllowedLabel = new JLabel("Virtual ports currently cannot be created for the following reasons:");
    /**
     * Eight reason rows for the blocked-creation panel. getHbaInfo numbers the reasons from the
     * top and sets every unused row to a single space.
     */
    JLabel[] createNotAllowedReasonLabel = new JLabel[8];
    JLabel nullString = new JLabel("   ");

    /**
     * Filled by RmGetServerAttributes in getHbaInfo, where its OS version string decides the
     * host-specific branches.
     */
    HostInfo hostInfo = null;

    /**
     * Reference to this panel, kept so the anonymous listeners and HexIntegerDocument can use it
     * as the dialog parent and as the target for resolveCreateVpButtonStatus.
     */
    private PortVpInfoTemplate portVpInfoTemplate;
    private HBAnyware hBAnyware;
    private RmStub rmapi;
    private PortInfo portInfo;
    private DefaultTableModel loopMapTableModel;

    JPanel   bottomPanel;
    JPanel   bottomErrorPanel;
    JPanel   vportsNotSupportedPanel;

    private Color colorRed;
    private Color colorBlack;
    /**
     * Set by RmGetDriverType only on the path where the adapter is NPIV-capable; until then it
     * keeps its default of 0. Value 6 selects the special handling both at create time and for the
     * port-name option.
     */
    private int driverType;

    /**
     * Convenience form that builds the panel without the per-panel read-only flag.
     */
    public  PortVpInfoTemplate (HBAnyware hBAnyware, RmStub rmapi) {
    	this(hBAnyware, rmapi, false);
    }
    
    /**
     * vportReadOnlyFlag hides the creation form permanently. fillOutForm also combines it with the
     * application-wide read-only state into isReadOnly.
     */
    public  PortVpInfoTemplate (HBAnyware hBAnyware, RmStub rmapi, boolean vportReadOnlyFlag) {

        // Sets the BorderLayout before any child is added to this panel.
        initComponents();

        this.hBAnyware = hBAnyware;
        this.rmapi = rmapi;
        // The field initializer for vportReadOnlyFlag runs before this constructor body, so this
        // assignment is the value that stays in effect.
        this.vportReadOnlyFlag = vportReadOnlyFlag;
        // Must be assigned before the HexIntegerDocument instances are created further down,
        // because each one keeps this reference.
        this.portVpInfoTemplate = this;
        defaultCursor = new Cursor (Cursor.DEFAULT_CURSOR);
        waitCursor = new Cursor (Cursor.WAIT_CURSOR);
        this.setCursor (defaultCursor);

        // Fills the reason rows with a single space up front, so the error panel can add them and
        // getHbaInfo can set their text without null checks.
        for (int ctr=0; ctr<8; ctr++) {
            createNotAllowedReasonLabel[ctr] = new JLabel(" ");
        }

        // Matching the label font makes the text area read like the surrounding JLabels.
        instructionLine.setText("Select auto-generate or enter a new virtual port address below and click Create Virtual Port to create a new virtual port.");
        instructionLine.setLineWrap(true);
        instructionLine.setWrapStyleWord(true);
        instructionLine.setEditable(false);
        instructionLine.setFont(portName.getFont());
        instructionLine.setOpaque(false);


        // Create visual indication of error state.
        colorRed = Color.red;
        colorRed = colorRed.darker();
        colorBlack = Color.black;
        colorBlack = colorBlack.darker();
        vportsNotSupportedLabel.setForeground (colorBlack);

        // Create field for optional virtual port name
        Dimension vportNameFieldSize = new Dimension (100, 20);
        portName.setPreferredSize (vportNameFieldSize);
        portName.setMinimumSize (vportNameFieldSize);
        portName.setHorizontalAlignment (JLabel.LEFT);
        Dimension vportEntryPanelSize = new Dimension (400, 20);
        portNameField.setPreferredSize (vportEntryPanelSize);
        portNameField.setMinimumSize (vportEntryPanelSize);
        portNameField.setHorizontalAlignment (JTextField.LEFT);
        // TextInputValidator is given the allowed name characters (letters, digits, underscore,
        // hyphen) and the 99-character limit.
        portNameField.setDocument (new TextInputValidator (portNameField, VALID_VPORT_NAME_CHARS, VPORT_NAME_LEN));

        // Add mode radio buttons to the ButtonGroup
        vportDefineModeButtonGroup.add (vportDefineModeAutoRadioButton);
        vportDefineModeButtonGroup.add (vportDefineModeManualRadioButton);

        // Add the action listeners for the mode radio buttons
        vportDefineModeAutoRadioButton.addActionListener (new ActionListener() {
        	// Auto mode grays out and disables all eight byte fields. The button can be enabled at
        	// once, because auto mode needs no typed WWPN.
        	public void actionPerformed (ActionEvent e) {
            if (vportDefineModeAutoRadioButton.isSelected()) {
                for (int ctr=0; ctr<8; ctr++) {
                    wwpnField[ctr].setBackground (Color.lightGray);
                    wwpnField[ctr].setEnabled (false);
                }
                createVportButton.setEnabled (true);
            }
        	}
        });

        // Manual mode enables the byte fields. The button state is then recomputed, because any
        // byte left empty must keep creation disabled.
        vportDefineModeManualRadioButton.addActionListener (new ActionListener() {
        	public void actionPerformed (ActionEvent e) {
            if (vportDefineModeManualRadioButton.isSelected()) {
                for (int ctr=0; ctr<8; ctr++) {
                    wwpnField[ctr].setBackground (Color.white);
                    wwpnField[ctr].setEnabled (true);
                }
            }
            resolveCreateVpButtonStatus ();
        	}
        });

        // Create handler: it builds the WWPN in manual mode, calls RmCreateVport, and then chooses
        // the follow-up by the returned status.
        createVportButton.addActionListener (new ActionListener () {
        	public void actionPerformed (ActionEvent e) {

        		Wwn vportWwpn;
				boolean autogenerateWwpn;

                // Check to see if the virtual port WWPN entered
                // conforms to an acceptable WWPN type
                vportWwpn = new Wwn();
                // The manual branch relies on resolveCreateVpButtonStatus. The button is enabled
                // only when all eight fields are non-empty, and HexIntegerDocument admits only hex
                // digits, so each parseInt sees one or two hex digits.
                if (vportDefineModeManualRadioButton.isSelected()) {
                    for (int ctr1=0; ctr1<8; ctr1++) {
                    	// The cast keeps the low eight bits. For example, "C0" parses to 192 and
                    	// becomes (byte)-64, which is still the bit pattern 0xC0. A single digit
                    	// "A" becomes 0x0A.
                    	vportWwpn.setWwnByte (ctr1, (byte)Integer.parseInt (wwpnField[ctr1].getText(),16));
                    }
    				autogenerateWwpn = false;
                    // 5: illegal WWN
                    if (rmapi.RmValidateWwn (vportWwpn) == 5) {
                        // Returning here skips the create call and leaves the typed bytes in
                        // place, so the user can correct them.
                        JOptionPane.showMessageDialog (portVpInfoTemplate,
                         "Invalid WWN detected.\n\nA valid WWN must have one of the following formats:\n\n10:00:xx:xx:xx:xx:xx:xx\n2x:xx:xx:xx:xx:xx:xx:xx\n3x:xx:xx:xx:xx:xx:xx:xx\n5x:xx:xx:xx:xx:xx:xx:xx\nCx:xx:xx:xx:xx:xx:xx:xx\nDx:xx:xx:xx:xx:xx:xx:xx\nEx:xx:xx:xx:xx:xx:xx:xx\nFx:xx:xx:xx:xx:xx:xx:xx\n\nwhere x is any hexadecimal character.",
                         TITLE,
                         JOptionPane.ERROR_MESSAGE);
                        return;
                    }
                }
                else {
                	// In auto mode vportWwpn stays a freshly constructed Wwn with no bytes set,
                	// and the autogenerate flag travels in VportCreateInfo.
                	autogenerateWwpn = true;
               }

                // Attempt create operation
                setCursor (waitCursor);
                // Always true in this handler, so every test that uses it below reduces to the
                // fabric flags alone.
                boolean extendedErrorSupport = true;
                // The new virtual port is given a Wwn built from the physical port's node WWN
                // bytes.
                Wwn nodeWwnOfVport = new Wwn(portInfo.getNodeWWN().getWwn());
                VportCreateInfo vportCreateInfo = new VportCreateInfo(autogenerateWwpn, vportWwpn, nodeWwnOfVport,  portNameField.getText());
                // vportCreateInfo is passed in so the call can report back through it. The
                // branches below read the WWPN and fabric flags from it, not from the local
                // vportWwpn.
                int status = rmapi.RmCreateVport (portInfo.getProxyAddress(), portInfo.getPortWWN(), vportCreateInfo);

                // Only status 0 is named. Statuses 241, 254 and 302 get their own handling, and
                // every other value falls to default.
                switch (status) {
                case STATUS_VPORT_CREATE_SUCCESS: {
                    setCursor (defaultCursor);

                    // Read from vportCreateInfo after the call, so the name shown to the user is
                    // the one the create call reports, also in auto mode.
                    Wwn vportPwwn = vportCreateInfo.getVportWwpn();

                    // Create a new VportInfo object and VportInfoTemplate.
                    VportInfo vportInfo = new VportInfo (portInfo.getProxyAddress(), portInfo.getPortWWN(), vportPwwn, nodeWwnOfVport);

                    // When the HBA needs an NPIV reset, the new entry is marked inactive until the
                    // physical port is reset.
                    if(portInfo.getHbaAttributes().isNpivResetRequired()) {
                        vportInfo.setActivated(false);
                    }

                    // Runs before the tree insert, so the port's virtual port list is updated with
                    // this WWPN first.
                    portInfo.deleteRemovedVportFromList(vportInfo.getPortWWN());
                    hBAnyware.insertDiscoveredItemIntoTree (vportInfo);
                    // Refreshes the panel with resolveGeneral false, so the typed WWPN bytes and
                    // name are not cleared, then recounts from the port's list.
                    getHbaInfo(portInfo, false);
                    resolveCounts();

                   // Force a complete discovery cycle.
                    if(!portInfo.getHbaAttributes().isNpivResetRequired()) {
                        // A discovery cycle is forced only when no reset is pending, since an
                        // inactive port would not be found yet.
                        hBAnyware.forceDiscoveryCycle();
                    }

                    // All three strings share the success prefix. Only the reset or the note
                    // variant is shown, chosen by the same reset flag.
                    String successMessage = MESSAGE_CREATE_SUCCEEDED + vportPwwn.toString();
                    String successMessageReset =  successMessage + MESSAGE_CREATE_SUCCEEDED_RESET;
                    String successMessageNote =  successMessage + MESSAGE_CREATE_SUCCEEDED_NOTE;

                    if(portInfo.getHbaAttributes().isNpivResetRequired())
                        JOptionPane.showMessageDialog(portVpInfoTemplate, successMessageReset, TITLE,JOptionPane.INFORMATION_MESSAGE);
                    else
                        JOptionPane.showMessageDialog(portVpInfoTemplate, successMessageNote, TITLE,JOptionPane.INFORMATION_MESSAGE);
                }
                break;

                // Status 241 records the new virtual port only when the report says the fabric
                // supports NPIV and has resources. The recording steps are the same as on success.
                case 241: {
                    setCursor (defaultCursor);
                    // Because extendedErrorSupport is true, this reduces to both fabric flags
                    // being true.
                    if(extendedErrorSupport && vportCreateInfo.isNpivFabricSupport() && vportCreateInfo.isNpivFabricResourcesOk()) {
                        // Create a new VportInfo object and VportInfoTemplate
                        Wwn vportPwwn = vportCreateInfo.getVportWwpn();

                        VportInfo vportInfo = new VportInfo (portInfo.getProxyAddress(), portInfo.getPortWWN(), vportPwwn, nodeWwnOfVport);

                        if(portInfo.getHbaAttributes().isNpivResetRequired()) {
                            vportInfo.setActivated(false);
                        }

                        portInfo.deleteRemovedVportFromList(vportInfo.getPortWWN());
                        hBAnyware.insertDiscoveredItemIntoTree (vportInfo);
                        getHbaInfo(portInfo, false);
                        resolveCounts();
                        // Force a complete discovery cycle.
                        if(!portInfo.getHbaAttributes().isNpivResetRequired()) {
                            hBAnyware.forceDiscoveryCycle();
                        }
                    }
                    // The message is picked in priority order. No fabric support wins first, then
                    // no fabric resources, then a pending reset (a success message plus reset
                    // text), otherwise a success message saying the port could not attach.
                    String failMessage = "";
                    if(extendedErrorSupport && !vportCreateInfo.isNpivFabricSupport()) {
                        failMessage = MESSAGE_CREATE_FAILED + MESSAGE_NPIV_READY_NO_FABRIC_SUPPORT;
                    }
                    else if (extendedErrorSupport && !vportCreateInfo.isNpivFabricResourcesOk()) {
                        failMessage = MESSAGE_CREATE_FAILED + MESSAGE_NPIV_READY_NO_FABRIC_RESOURCES;
                    }
                    else if (portInfo.getHbaAttributes().isNpivResetRequired()) {
                        // Create succeeded but the vport still needs a reset to be activated
                        failMessage = MESSAGE_CREATE_SUCCEEDED + MESSAGE_CREATE_SUCCEEDED_RESET;
                    }
                    else {
                        failMessage = MESSAGE_CREATE_SUCCEEDED + MESSAGE_CREATED_NOT_ATTACHED_GENERAL;
                    }

                   JOptionPane.showMessageDialog(portVpInfoTemplate, failMessage, TITLE, JOptionPane.INFORMATION_MESSAGE);

                }
                break;

                case 254:
                // Statuses 254 and 302 share one handler.
                case 302: {
                    setCursor (defaultCursor);

                    // 6: Leadville driver
                    if(driverType == 6 ) {
                        // With driver type 6, a long-running-request notice is shown instead of an
                        // error, and the new port is expected to appear later through discovery.
                        JOptionPane.showMessageDialog(portVpInfoTemplate, MESSAGE_CREATE_LEADVILLE_TIMEOUT, TITLE, JOptionPane.INFORMATION_MESSAGE);
                    }
                    else {
                        // Error.hbaErrorToString turns the status into the reason line, framed by
                        // the failure prefix and a trailing period.
                        String failMessage = MESSAGE_CREATE_FAILED + "\n" + Error.hbaErrorToString (status, null) + ".";
                        JOptionPane.showMessageDialog(portVpInfoTemplate, failMessage + "\n", TITLE, JOptionPane.ERROR_MESSAGE);
                    }
                }
                break;
                // Any other status restores the cursor and reports the mapped error text as an
                // error dialog.
                default:
                    setCursor (defaultCursor);
                    String failMessage = MESSAGE_CREATE_FAILED + "\n" + Error.hbaErrorToString (status, null) + ".";
                    JOptionPane.showMessageDialog(portVpInfoTemplate, failMessage + "\n", TITLE, JOptionPane.ERROR_MESSAGE);
                    break;
                }
        	}
        });
    
        // Create a narrow textfield for each byte wwn input
        Dimension wwpnFieldSize = new Dimension (30, 20);
        // Each byte field is fixed at 30×20 pixels, and its document admits at most two hex
        // digits.
        for (int i = 0; i < 8; i++) {
            wwpnField[i] = new JTextField(3);
            wwpnField[i].setMinimumSize (wwpnFieldSize);
            wwpnField[i].setMaximumSize (wwpnFieldSize);
            wwpnField[i].setPreferredSize (wwpnFieldSize);
            wwpnField[i].setBackground (Color.white);
            wwpnField[i].setHorizontalAlignment (JTextField.CENTER);
            // The document keeps the field it is attached to, so it can check the current length
            // and move focus to the next byte once the field is full.
            wwpnField[i].setDocument (new HexIntegerDocument (wwpnField[i], 2, portVpInfoTemplate));
        }

        // Create the note to indicate that virtual ports are not supported.
        vportsNotSupportedPanel = new JPanel();
        Border border = BorderFactory.createLoweredBevelBorder();
        vportsNotSupportedPanel.setBorder (border);
        vportsNotSupportedPanel.add (vportsNotSupportedLabel);

        // Create top panel components to display counts and status
        JPanel topPanel = new JPanel ();
        // The top grid has one full-width row for the not-supported note, then three label/value
        // rows. Labels and values share the width in a 20:80 ratio.
        GridBagConstraints topPanelConstraints = new GridBagConstraints ();
        topPanel.setLayout (new GridBagLayout());
        topPanelConstraints.anchor = GridBagConstraints.WEST;
        topPanelConstraints.fill = GridBagConstraints.HORIZONTAL;
        topPanelConstraints.weightx = 100d;
        topPanelConstraints.weighty = 0d;

        // Create not supported panel at top left
        topPanelConstraints.gridwidth = 2;
        // The not-supported note spans both columns of row 0.
        topPanelConstraints.gridx = 0;
        topPanelConstraints.gridy = 0;
        topPanelConstraints.insets = new Insets (10, 10, 20, 10);
        topPanel.add (vportsNotSupportedPanel, topPanelConstraints);

        // Create top panel components at top left
        topPanelConstraints.gridwidth = 1;
        // From here on each row places the label in column 0 and the value in column 1.
        topPanelConstraints.weightx = 20d;
        topPanelConstraints.gridy = 1;
        topPanelConstraints.insets = new Insets (10, 10, 10, 0);
        topPanel.add (portWWN, topPanelConstraints);
        topPanelConstraints.weightx = 80d;
        topPanelConstraints.gridx = 1;
        topPanelConstraints.insets = new Insets (10, 0, 10, 15);
        topPanel.add (portWWNField, topPanelConstraints);

        topPanelConstraints.weightx = 20d;
        topPanelConstraints.gridx = 0;
        topPanelConstraints.gridy = 2;
        topPanelConstraints.insets = new Insets (0, 10, 10, 0);
        topPanel.add (nodeWWN, topPanelConstraints);
        topPanelConstraints.weightx = 80d;
        topPanelConstraints.gridx = 1;
        topPanelConstraints.insets = new Insets (0, 0, 10, 15);
        topPanel.add (nodeWWNField, topPanelConstraints);

        topPanelConstraints.weightx = 20d;
        topPanelConstraints.gridx = 0;
        topPanelConstraints.gridy = 3;
        topPanelConstraints.insets = new Insets (0, 10, 20, 0);
        topPanel.add (numberOfVports, topPanelConstraints);
        topPanelConstraints.weightx = 80d;
        topPanelConstraints.gridx = 1;
        topPanelConstraints.insets = new Insets (0, 0, 20, 15);
        topPanel.add (numberOfVportsField, topPanelConstraints);

        // Create the panel for the vport wwpn creation mode
        JPanel vportCreationModePanel2 = new JPanel();
        // Lays out the eight byte fields in one horizontal row.
        GridBagConstraints vportCreationModePanel2Constraints = new GridBagConstraints ();
        vportCreationModePanel2.setLayout (new GridBagLayout());
        vportCreationModePanel2Constraints.fill = GridBagConstraints.VERTICAL;
        vportCreationModePanel2Constraints.gridwidth = 1;
        vportCreationModePanel2Constraints.gridheight = 1;
        vportCreationModePanel2Constraints.gridy = 0;
        vportCreationModePanel2Constraints.weighty = 0.0d;
        vportCreationModePanel2Constraints.weightx = 0.0d;
        // Only this second weightx assignment takes effect.
        vportCreationModePanel2Constraints.weightx = 100d;
        vportCreationModePanel2Constraints.insets = new Insets(0,0,0,0);

        // Insert the wwpn bytes
        for (int i=0; i<8; i++) {
            // Each field is added with the insets left over from the previous pass.
            vportCreationModePanel2Constraints.gridx = i;
            vportCreationModePanel2.add (wwpnField[i], vportCreationModePanel2Constraints);
            // Trace: field 0 is added with zero insets. Fields 1 through 6 get a 5-pixel left gap.
            // Field 7 gets a 5-pixel left and a 7-pixel right gap, because the insets are set
            // after field 6 is added.
            if (i < 6) vportCreationModePanel2Constraints.insets = new Insets(0,5,0,0);
            else vportCreationModePanel2Constraints.insets = new Insets(0,5,0,7);
        }

        // Create the sub-panel for the vport create mode selection
        JPanel vportCreationModePanel1 = new JPanel();
        GridBagConstraints vportCreationModePanel1Constraints = new GridBagConstraints ();
        vportCreationModePanel1.setLayout (new GridBagLayout());
        vportCreationModePanel1Constraints.fill = GridBagConstraints.VERTICAL;
        vportCreationModePanel1Constraints.gridwidth = 1;
        vportCreationModePanel1Constraints.gridheight = 1;
        vportCreationModePanel1Constraints.gridy = 0;
        vportCreationModePanel1Constraints.weighty = 0.0d;
        vportCreationModePanel1Constraints.weightx = 0.0d;
        vportCreationModePanel1Constraints.weightx = 100d;
        vportCreationModePanel1Constraints.insets = new Insets(0,0,0,0);

        // Insert the vport create/edit mode panels
        vportCreationModePanel1.add (vportDefineModeManualRadioButton, vportCreationModePanel1Constraints);
        // Places the byte row beside the manual radio button, so its label reads as the lead-in to
        // the eight fields.
        vportCreationModePanel1.add (vportCreationModePanel2, vportCreationModePanel1Constraints);

        // The name label and field flow left to right in one row.
        JPanel portNamePanel = new JPanel (new FlowLayout(FlowLayout.LEFT));
        portNamePanel.add (portName);
        portNamePanel.add (portNameField);

        // *************** Create the auto-generate panel ****************
        // top level holder and layout
        bottomPanel = new JPanel();
        // The creation form stacks four rows: instructions, auto option, manual option with bytes,
        // then name plus button.
        GridBagConstraints bottomPanelConstraints = new GridBagConstraints();
        bottomPanel.setLayout (new GridBagLayout());

        TitledBorder tb = BorderFactory.createTitledBorder (
            BorderFactory.createEtchedBorder(), "New Virtual Port");
        bottomPanel.setBorder (tb);

        bottomPanelConstraints.anchor = GridBagConstraints.WEST;
        bottomPanelConstraints.fill = GridBagConstraints.HORIZONTAL;
        bottomPanelConstraints.insets = new Insets(5, 10, 0, 10);
        bottomPanelConstraints.gridwidth = 2;
        bottomPanelConstraints.gridheight = 1;
        bottomPanelConstraints.gridx = 0;
        bottomPanelConstraints.gridy = 0;
        bottomPanelConstraints.weighty = 0d;
        bottomPanelConstraints.weightx = 100d;
        // The instruction text spans both columns and takes all the horizontal weight of the first
        // row.
        bottomPanel.add (instructionLine, bottomPanelConstraints);

        bottomPanelConstraints.gridy = 1;
        bottomPanelConstraints.weightx = 0d;
        bottomPanelConstraints.fill = GridBagConstraints.NONE;
        // No fill and no weight, so the radio button keeps its natural width at the west edge.
        bottomPanel.add (vportDefineModeAutoRadioButton, bottomPanelConstraints);

        bottomPanelConstraints.gridy = 2;

        // The manual row keeps the two-column span and the no-fill setting from the row above.
        bottomPanel.add (vportCreationModePanel1, bottomPanelConstraints);

        // Add vport name panel
        bottomPanelConstraints.gridy = 3;
        bottomPanelConstraints.gridwidth = 1;
        bottomPanelConstraints.fill = GridBagConstraints.HORIZONTAL;
        bottomPanelConstraints.weighty = 0d;
        bottomPanelConstraints.insets = new Insets (5, 10, 5, 10);
        bottomPanelConstraints.weightx = 70d;
        // From this row the span drops to one column, so the name panel and the create button sit
        // side by side.
        bottomPanel.add (portNamePanel, bottomPanelConstraints);

        // Add the button for virtual port creation
        bottomPanelConstraints.gridx = 1;
        bottomPanelConstraints.fill = GridBagConstraints.NONE;
        bottomPanelConstraints.weightx = 0d;
        bottomPanelConstraints.anchor = GridBagConstraints.EAST;
        bottomPanelConstraints.insets = new Insets (5, 10, 5, 20);
        // The button is anchored east, with a wider right inset than the other rows.
        bottomPanel.add (createVportButton, bottomPanelConstraints);

        // *************** Create the error panel ****************
        bottomErrorPanel = new JPanel();
        // Built to the same titled-border design as the creation form; it stands in for that form
        // when creation is blocked.
        GridBagConstraints errorPanelConstraints = new GridBagConstraints();
        bottomErrorPanel.setLayout (new GridBagLayout());

        TitledBorder tb2 = BorderFactory.createTitledBorder (
            BorderFactory.createEtchedBorder(), "New Virtual Port");
        bottomErrorPanel.setBorder (tb2);

        errorPanelConstraints.anchor = GridBagConstraints.WEST;
        errorPanelConstraints.fill = GridBagConstraints.HORIZONTAL;
        errorPanelConstraints.insets = new Insets(10, 10, 10, 10);
        errorPanelConstraints.gridwidth = 2;
        errorPanelConstraints.gridheight = 1;
        errorPanelConstraints.gridx = 0;
        errorPanelConstraints.gridy = 0;
        errorPanelConstraints.weighty = 0d;
        errorPanelConstraints.weightx = 100d;
        bottomErrorPanel.add (createNotAllowedLabel, errorPanelConstraints);

        int tmpGridY = 0;
        // Seven reason rows are laid out under the heading, each in its own grid row starting at
        // 1.
        for (int ctr=0; ctr<7; ctr++) {
            tmpGridY += 1;
            errorPanelConstraints.gridy = tmpGridY;
            errorPanelConstraints.insets = new Insets (0, 20, 0, 10);
            bottomErrorPanel.add (createNotAllowedReasonLabel[ctr], errorPanelConstraints);
        }

        // *************** Create the entire bottom panel ****************
        JPanel panel = new JPanel();
        // Outer grid: the top panel sits in row 0, and the creation form and error panel sit in
        // row 1.
        GridBagConstraints panelConstraints = new GridBagConstraints();
        panel.setLayout (new GridBagLayout());
        panelConstraints.anchor = GridBagConstraints.NORTH;
        panelConstraints.fill = GridBagConstraints.BOTH;
        panelConstraints.gridwidth = 1;
        panelConstraints.gridheight = 1;
        panelConstraints.gridx = 0;
        panelConstraints.gridy = 0;
        panelConstraints.weightx = 100d;
        panelConstraints.insets = new Insets (5, 10, 5, 10);
        panelConstraints.weighty = 50d;
        // weighty 50 lets the top panel take part of the extra vertical space.
        panel.add (topPanel, panelConstraints);

        panelConstraints.gridy = 1;
        panelConstraints.insets = new Insets (5, 10, 100, 10);
        // With the per-panel read-only flag, the creation form is never added. getHbaInfo can
        // still toggle its visibility, but that has no effect on the screen.
        if (!vportReadOnlyFlag) {
            panel.add (bottomPanel, panelConstraints);
        }
        // Both panels share grid row 1. getHbaInfo keeps at most one of them visible at a time.
        panel.add (bottomErrorPanel, panelConstraints);

        // Wrapping in a scroll pane lets the fixed-size content scroll when the host area is
        // smaller than 600×400.
        JScrollPane sp = new JScrollPane (panel);
        panel.setPreferredSize (new Dimension (600, 400));
        panel.setMinimumSize (new Dimension (600, 400));
        this.add (sp);

        // Ensure correct setup
        bottomErrorPanel.setVisible (false);
        // Both notes start hidden. Only getHbaInfo reveals them, once the NPIV attributes are
        // known.
        vportsNotSupportedPanel.setVisible (false);

        // setSelected does not fire the radio's ActionListener, so the disabled state of the byte
        // fields is applied directly below.
        vportDefineModeAutoRadioButton.setSelected (true);
        for (int ctr=0; ctr<8; ctr++) {
            wwpnField[ctr].setBackground (Color.lightGray);
            wwpnField[ctr].setEnabled (false);
        }
        // Auto mode needs no typed bytes, so the button starts enabled.
        createVportButton.setEnabled (true);
    }

    /**
     * Only sets the layout; the constructor calls it before adding children.
     */
    private void initComponents () {
        this.setLayout (new BorderLayout());
    }

    /**
     * Derives the virtual port count and writes it both to portInfo and to the label. A null list
     * counts as 0, so an empty or missing list shows "0".
     */
    public void resolveCounts () {
		// The count is taken from the port's virtual port list, which discovery and the create
		// and delete handlers keep; the node's children are targets outside the virtual port view.
		portInfo.setVportCount(portInfo.getVportList() == null ? 0 : portInfo.getVportList().size());
        numberOfVportsField.setText (Integer.toString (portInfo.getVportCount()));
    }

    /**
     * Refreshes the panel from the port's NPIV state and exits at the first case that applies. The
     * order is: firmware download or reset in progress, support query failure, adapter not
     * capable, and finally capable. resolveGeneral true also clears the typed WWPN and name and
     * disables the button before the checks.
     */
    public void getHbaInfo (PortInfo portInfo, boolean resolveGeneral) {

        // A status of 1 in either flag shows only the WWNs and "n/a", and leaves panel visibility
        // unchanged.
        if (portInfo.getDownloadStatus() == 1 || portInfo.getResetStatus() == 1) {
            // Port is in the process of downloading firmware
            // or is being reset.  Show only the WWNs.
            // -----------------------------------------------------------------
            clearUnknownFields (portInfo);
            return;
        }

        // Setting the fields to empty goes through HexIntegerDocument.remove, which re-evaluates
        // the button. The explicit disable below then overrides that result.
        if (resolveGeneral) {
            
            // Initialize all target information fields
            portNameField.setText("");
            for (int ctr=0; ctr<8; ctr++) {
                wwpnField[ctr].setText("");
            }
            createVportButton.setEnabled(false);
        }

        // Variable declarations and initializations
        HbaAttributes hbaAttributes = portInfo.getHbaAttributes ();
        // The query fills a fresh attributes object. It is stored on portInfo only after the query
        // returns 0.
        hbaAttributes = new HbaAttributes();

        // Determine whether virtual port support is available
        int status = rmapi.RmGetNpivSupport (portInfo.getProxyAddress(), portInfo.getPortWWN(), hbaAttributes);
        // A nonzero status means NPIV support could not be determined, which is shown the same way
        // as no support.
        if (status != 0) {
            
            clearUnknownFields (portInfo);

            // Let the user know that virtual port are not supported for the
            // currently selected adapter/host
            vportsNotSupportedPanel.setVisible (true);
            bottomErrorPanel.setVisible (false);
            // Read-only mode hides the form entirely. Otherwise the form stays visible but every
            // input is disabled, with the generic auto label text.
            if (isReadOnly) {
                bottomPanel.setVisible (false);
            }
            else {
                bottomPanel.setVisible (true);
                createVportButton.setEnabled (false);
                instructionLine.setEnabled (false);
                for (int ctr=0; ctr<8; ctr++) {
                    wwpnField[ctr].setBackground (Color.lightGray);
                    wwpnField[ctr].setEnabled (false);
                }
                portName.setEnabled (false);
                portNameField.setBackground (Color.lightGray);
                portNameField.setEnabled (false);
                vportDefineModeAutoRadioButton.setText ("Auto-generate world-wide port name");
                vportDefineModeManualRadioButton.setEnabled (false);
                vportDefineModeAutoRadioButton.setEnabled (false);
                portWWNField.setEnabled (false);
                nodeWWNField.setEnabled (false);
                numberOfVportsField.setEnabled (false);

            }
            return;
        }
        // From here on portInfo carries the attributes just read. The create handler relies on
        // this for its reset flag.
        portInfo.setHbaAttributes(hbaAttributes);
        // Determine whether the adapter supports virtual ports
        if (!hbaAttributes.isNpivHbaCapable()) {
            // A non-capable adapter takes the same disabled-form treatment as a failed query,
            // except for the host check below.
            clearUnknownFields (portInfo);

            // Let the user know that virtual port are currently not
            // allowed for the currently selected host.
            vportsNotSupportedPanel.setVisible (true);
            bottomErrorPanel.setVisible (false);
            if (isReadOnly) {
                bottomPanel.setVisible (false);
            }
            else {
                bottomPanel.setVisible (true);
                createVportButton.setEnabled (false);
                portWWNField.setEnabled (false);
                nodeWWNField.setEnabled (false);
                numberOfVportsField.setEnabled (false);
                instructionLine.setEnabled (false);
                for (int ctr=0; ctr<8; ctr++) {
                    wwpnField[ctr].setBackground (Color.lightGray);
                    wwpnField[ctr].setEnabled (false);
                }
                portName.setEnabled (false);
                portNameField.setBackground (Color.lightGray);
                portNameField.setEnabled (false);
                vportDefineModeAutoRadioButton.setText ("Auto-generate world-wide port name");
                vportDefineModeManualRadioButton.setEnabled (false);
                vportDefineModeAutoRadioButton.setEnabled (false);

            }
                   
            // check for vmware
            hostInfo = new HostInfo();
            // On a host whose OS version string matches either spelling tested, and whose
            // currently selected tree node has children, the WWNs and the count are shown anyway
            // while the form stays disabled.
            if (rmapi.RmGetServerAttributes(portInfo.getProxyAddress(),portInfo.getPortWWN(), hostInfo) == 0)
            {
            	if ( null!=hostInfo && 
            			(hostInfo.getOsVersionString().contains("VMware") || hostInfo.getOsVersionString().contains("vmware"))&&
            			hBAnyware.getCurrentlySelectedNode().getChildCount()>0)
            	{
            		// VMware host with existing vports: show the port details anyway
                    vportsNotSupportedPanel.setVisible (false);
            		portWWNField.setEnabled (true);
                    nodeWWNField.setEnabled (true);
                    numberOfVportsField.setEnabled (true);
                    portWWNField.setText (portInfo.getPortWWN().toString());
                    nodeWWNField.setText (portInfo.getNodeWWN().toString());
                    resolveCounts ();

            	}
            }
            // The non-capable path always returns here, whether or not the host check applied.
            return;
        }

        // The driver type is read only on the capable path; the create handler and the port-name
        // check below use it.
        driverType = rmapi.RmGetDriverType(portInfo.getProxyAddress(), portInfo.getPortWWN());
        
        vportsNotSupportedPanel.setVisible (false);
        portWWNField.setEnabled (true);
        nodeWWNField.setEnabled (true);
        numberOfVportsField.setEnabled (true);
        portWWNField.setText (portInfo.getPortWWN().toString());
        nodeWWNField.setText (portInfo.getNodeWWN().toString());
        // Shows the real WWNs and the current count before the reasons are evaluated.
        resolveCounts ();

        // Check to see if virtual ports can be created
        int ctr = 0;
        // Each failing check writes the next row and numbers it ctr+1. For example, with the link
        // down and a non-fabric topology, rows 0 and 1 read "1. The port link state is down" and
        // "2. The port is not connected to a fabric".
        if(!hbaAttributes.isNpivDriverParamEnabled()) {
            createNotAllowedReasonLabel[ctr].setText (Integer.toString (ctr+1) + ". " +
            MESSAGE_NPIV_READY_DP_NOT_ENABLED);
            ctr++;
        }

        if(!hbaAttributes.isNpivSLI3used()) {
            createNotAllowedReasonLabel[ctr].setText (Integer.toString (ctr+1) + ". " +
            MESSAGE_NPIV_READY_SLI3_NOT_USED);
            ctr++;
        }

        if(!hbaAttributes.isNpivHbaCapable()) {
            createNotAllowedReasonLabel[ctr].setText (Integer.toString (ctr+1) + ". " +
            MESSAGE_NPIV_READY_NO_HBA_SUPPORT);
            ctr++;
        }

        if(!hbaAttributes.isNpivHbaResourcesOk()) {
            createNotAllowedReasonLabel[ctr].setText (Integer.toString (ctr+1) + ". " +
            MESSAGE_NPIV_READY_NO_HBA_RESOURCES);
            ctr++;
        }

        if(!hbaAttributes.isNpivLinkUp()) {
            createNotAllowedReasonLabel[ctr].setText (Integer.toString (ctr+1) + ". " +
            MESSAGE_NPIV_READY_NO_LINK);
            ctr++;
        }

        if(!hbaAttributes.isNpivTopologyFabric()) {
            createNotAllowedReasonLabel[ctr].setText (Integer.toString (ctr+1) + ". " +
            MESSAGE_NPIV_READY_NO_TOPOLOGY);
            ctr++;
        }

        if(!hbaAttributes.isNpivFabricSupport()) {
            createNotAllowedReasonLabel[ctr].setText (Integer.toString (ctr+1) + ". " +
            MESSAGE_NPIV_READY_NO_FABRIC_SUPPORT);
            ctr++;
        }

        if(!hbaAttributes.isNpivFabricResourcesOk()) {
            createNotAllowedReasonLabel[ctr].setText (Integer.toString (ctr+1) + ". " +
            MESSAGE_NPIV_READY_NO_FABRIC_RESOURCES);
            ctr++;
        }

        if (hbaAttributes.isVportCreateDeleteNotAllowed()){
            createNotAllowedReasonLabel[ctr].setText (Integer.toString (ctr+1) + ". " +
            MESSAGE_CREATE_NOT_ALLOWED);
            ctr++;
        }

        // Blanks every row after the last reason, so reasons left from an earlier port do not show
        // through.
        for (int i=ctr; i<8; i++) {
            createNotAllowedReasonLabel[i].setText (" ");
        }

        // Read-only mode hides both the form and the reason list, leaving only the top panel.
        if (isReadOnly) {
            // In read-only mode, neither the create panel nor the
            // error panel is displayed.
            bottomPanel.setVisible (false);
            bottomErrorPanel.setVisible (false);
        }
        else {
            // System is not running in read-only mode.  Show either
            // the create panel or the list of reasons it is unavailable.
            if (ctr > 0) {
                // error in creating new vport. Show errors
                bottomPanel.setVisible (false);
                bottomErrorPanel.setVisible (true);
            }
            else {
                // ctr of 0 means no reason was found, so the creation form is shown and refreshed.
                bottomPanel.setVisible (true);
                bottomErrorPanel.setVisible (false);
                instructionLine.setEnabled (true);

                // Create the autogenerated world-wide port name.
                String nexusId = portInfo.getWwpnString().toString();

                // The name replaces the first character with "2", keeps characters 1–2, inserts
                // "nn", and keeps everything from index 5 on. For example, a WWPN string
                // "ABCDEFGH" gives "2BCnnFGH".
                String autoGenName = "2" + nexusId.substring(1, 3) + "nn" + nexusId.substring(5);

                // Set automode label
                vportDefineModeAutoRadioButton.setText ("Auto-generate world-wide port name (" + autoGenName + ")");

                // Disable the portname option for Leadville drivers on OS 5.11.
                boolean enablePortNameOption = true;
        		// For driver type 6, the name option is turned off when the host's OS version
        		// string contains " 5.11 ". The surrounding spaces make it match only as a
        		// separate token.
        		if(driverType == 6 ) {

                    hostInfo = new HostInfo();

                    if (rmapi.RmGetServerAttributes(portInfo.getProxyAddress(),portInfo.getPortWWN(), hostInfo) == 0)
                    {
                        if(hostInfo.getOsVersionString().indexOf(" 5.11 ") != -1) {
                            // OS 5.11 Leadville driver
                            enablePortNameOption = false;
                        }    
                    }          
                }
                // The name label, field and background follow the same flag, so a disabled name
                // field also looks gray.
                portName.setEnabled(enablePortNameOption);
                portNameField.setEnabled(enablePortNameOption);
                if(enablePortNameOption) {
                    portNameField.setBackground(Color.white);
                }
                else {
                    portNameField.setBackground(Color.lightGray);
                }

                // Enable/disable buttons as necessary.
                vportDefineModeManualRadioButton.setEnabled (true);
                vportDefineModeAutoRadioButton.setEnabled (true);
                // Recomputes the button from the current radio selection and byte contents,
                // instead of forcing it on.
                resolveCreateVpButtonStatus ();


            }
        }
    }

    
    /**
     * Entry point when a port is selected. The port and read-only state must be set here before
     * getHbaInfo, because getHbaInfo reads isReadOnly and the create handler reads this.portInfo.
     */
    public void fillOutForm (PortInfo portInfo) {
    	
        this.portInfo = portInfo;

        // Either the application-wide read-only state or this panel's own flag makes the panel
        // read-only.
        isReadOnly = hBAnyware.isReadOnly() || this.vportReadOnlyFlag;

        // resolveGeneral true clears the previous port's typed WWPN and name.
        getHbaInfo (this.portInfo, true);
    }


    /**
     * Shows the known WWNs and "n/a" for the count, used when NPIV data is unavailable.
     */
    private void clearUnknownFields (PortInfo portInfo) {
        nodeWWNField.setText (portInfo.getNodeWWN().toString());
        portWWNField.setText (portInfo.getPortWWN().toString());
        numberOfVportsField.setText ("n/a");
    }

    /**
     * Keeps the create button in step with the chosen mode. Auto mode always enables it; manual
     * mode enables it only when no byte field is empty.
     */
    private void resolveCreateVpButtonStatus () {
        if (vportDefineModeManualRadioButton.isSelected()) {
            // For example, seven filled fields and one empty field give a count of 1, which
            // disables the button. A field holding a single digit counts as filled.
            int bytesStillEmpty = 0;
            for (int ctr=0; ctr<8; ctr++) {
                wwpnField[ctr].setBackground (Color.white);
                wwpnField[ctr].setEnabled (true);
                if (wwpnField[ctr].getText().length() == 0) bytesStillEmpty++;
            }
            if (bytesStillEmpty > 0) {
                createVportButton.setEnabled (false);
            }
            else {
                createVportButton.setEnabled (true);
            }
        }
        else {
            // Auto mode needs no typed input, so the button is enabled whatever the fields
            // contain.
            createVportButton.setEnabled (true);
        }
    }


        /**
         * Document for one WWPN byte field. It admits hex digits up to maxlen, upper-cases them,
         * and moves focus on when the field is full. Every insert or removal re-evaluates the
         * create button.
         */
        class HexIntegerDocument extends PlainDocument
        {
           private JTextField textField;
           /**
            * Maximum character count; the constructor passes 2 for one byte.
            */
           int maxlen;
           PortVpInfoTemplate pvp;
           public HexIntegerDocument(JTextField textField, int maxlen, PortVpInfoTemplate pvp)
           {
              this.textField = textField;
              this.maxlen = maxlen;
              this.pvp = pvp;
           }

           /**
            * The check counts the whole inserted string. A paste of "ABC" into an empty
            * two-character field is rejected with a beep, while "AB" is accepted whole.
            */
           public void insertString(int offset, String s, AttributeSet attributeSet)
                 throws BadLocationException
           {
              // The length check counts the incoming text, so a multi-character paste is accepted
              // whole only when the result stays within maxlen.
              if (textField.getText().length() + s.length() <= maxlen && s.matches("[0-9a-fA-F]*"))
              {
                 try
                 {
                    // An empty string passes the regex but fails to parse, so it is dropped with a
                    // beep.
                    Long.parseLong(s, 16);   // use this for hexadecimal
                 }
                 catch (Exception e)
                 {
                    Toolkit.getDefaultToolkit().beep();
                    return;
                 }
                 // Stores the digits upper-cased, so "c0" appears as "C0".
                 super.insertString(offset, s.toUpperCase(), attributeSet);
                 // Reaching maxlen moves focus to the next component, so typing runs across the
                 // byte fields one after another.
                 if (textField.getText().length() >= maxlen)
                 {
                    textField.transferFocus();
                    pvp.resolveCreateVpButtonStatus ();
                 }
                 else
                 {
                    pvp.resolveCreateVpButtonStatus ();
                 }

              }
              else
              {
                 Toolkit.getDefaultToolkit().beep();
              }
           }
           /**
            * Deletion, including setText(""), also re-evaluates the button, so clearing any byte
            * in manual mode disables creation.
            */
           public void remove(int offset, int length)
               throws BadLocationException
           {
               super.remove(offset, length);
               pvp.resolveCreateVpButtonStatus ();
           }
        }

    /**
     * Set by fillOutForm and read by getHbaInfo to choose between hiding the form and showing it.
     */
    private boolean isReadOnly = false;
    /**
     * Per-panel read-only flag from the three-argument constructor. It also stops the creation
     * form from being added to the layout.
     */
    private boolean vportReadOnlyFlag = false;

    /**
     * Created in the constructor. The create handler switches to the wait cursor before
     * RmCreateVport and restores the default cursor in every status branch.
     */
    Cursor defaultCursor;
    Cursor waitCursor;

    int ctr = 0;

    /**
     * Character set and length limit handed to TextInputValidator for the optional virtual port
     * name.
     */
    private static final String  VALID_VPORT_NAME_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789_-";
    private static final int  VPORT_NAME_LEN = 99;
    private static final String  TITLE  = "Create Virtual Port";
    private static final String INSTRUCTIONS = "Select auto-generate or enter a new virtual port address below and click Create Virtual Port to create a new virtual port.";
    private static final String MESSAGE_CREATE_SUCCEEDED = "The new virtual port has been created with the world-wide port name:\n\n    ";
    private static final String MESSAGE_CREATE_SUCCEEDED_NOTE = "\n\nNote: A discovery refresh has been initiated to discover the new virtual\nport's targets.  If targets are not discovered, you will need to perform\nadditional discovery refreshes to discover the targets.\n";
    private static final String MESSAGE_CREATE_SUCCEEDED_FABRIC_FAIL = "\n\nNote: The new virtual port was unable to attach to the fabric, probably \nbecause the fabric switch has no resources for additional virtual ports.";
    private static final String MESSAGE_CREATE_SUCCEEDED_RESET = "\n\nHowever, the virtual port will not be made available until it has\nbeen activated.  You must perform a reset of the physical port\nto activate the vport.  In this case, the reset can take up to five\nminutes to complete.";
    private static final String MESSAGE_CREATE_FAILED = "The virtual port could not be created for the following reason:\n";
    private static final String MESSAGE_ILLEGAL_VPORT_WWPN = "An invalid Virtual Port World Wide Name has been entered.\nPlease specify a valid Virtual Port World Wide Name.";
    private static final String MESSAGE_CREATE_LEADVILLE_TIMEOUT = "Your virtual port creation request is being processed.\nDepending on the makeup of your SAN, virtual port creation\ncan potentially require several minutes to complete.  Once\nthe create operation completes, the new virtual port will\nappear in the discovery tree.  If it has been several\nminutes and the new virtual port has still not shown up in\nthe tree, you will need to perform additional discovery\nrefreshes until the new virtual port is displayed.";

    private static final String MESSAGE_NPIV_READY_DP_NOT_ENABLED = "Driver NPIV parameter is disabled";
    private static final String MESSAGE_NPIV_READY_SLI3_NOT_USED = "SLI-3 is not being used by port";
    private static final String MESSAGE_NPIV_READY_NO_HBA_SUPPORT = "The adapter does not support virtual ports";
    private static final String MESSAGE_NPIV_READY_NO_HBA_RESOURCES = "Adapter port is out of resources for additional virtual ports";
    private static final String MESSAGE_NPIV_READY_NO_LINK = "The port link state is down";
    private static final String MESSAGE_NPIV_READY_NO_TOPOLOGY = "The port is not connected to a fabric";
    private static final String MESSAGE_NPIV_READY_NO_FABRIC_SUPPORT = "The fabric switch does not support virtual ports";
    private static final String MESSAGE_NPIV_READY_NO_FABRIC_RESOURCES = "The fabric switch is out of resources for additional virtual ports";
    private static final String MESSAGE_CREATE_NOT_ALLOWED = "This host currently does not allow VPort creation/deletion";

    private static final String MESSAGE_CREATED_NOT_ATTACHED_GENERAL = "Vports are unable to attach to the fabric";

    /**
     * Status 0 from RmCreateVport is the only value the create handler treats as full success.
     */
    private static final int STATUS_VPORT_CREATE_SUCCESS = 0;
    private static final int STATUS_VPORT_CREATE_GENERAL = 1;
    private static final int STATUS_VPORT_CREATE_NOT_SUPPORTED = 2;
    private static final int STATUS_VPORT_CREATE_NO_RESOURCES = 3;
    private static final int ERROR_VPORT_CREATE_NO_VIRTUAL_LINKS_OR_PORTS = 4;
    private static final int ERROR_VPORT_CREATE_VPORT_EXISTS = 5;
    
}
