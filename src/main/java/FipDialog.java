/*
 * Builds a Swing panel for editing an adapter's FIP settings, with an enabled-mode group (fabric
 * and switch WWN bytes, VLAN id, addressing modes) and a disabled-mode group (FC map low byte,
 * VLAN id), only one group editable at a time. The constructor seeds the working fields from
 * ceeTemplate.fcoeFipInfo through init_dialog_data, pushes them into the controls with
 * set_dialog_controls, and then greys out the inactive group with fip_controls_enable. The radio
 * button listeners repeat that same three-step sequence whenever the mode changes. While the user
 * types, the custom documents keep vlanid, vlanidDisabled and fcmap in step with the text.
 * setFipData then copies in the WWN and combo values, checks for changes, validates, and writes
 * the result back to fcoeFipInfo.
 */
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

class FipDialog extends JPanel {

	// FIP main panel
	JPanel fipMainPanel = new JPanel();
	JLabel fipMainPanelLabel = new JLabel("FIP Configuration");

    // FIP Primary Fabric panel	
	JPanel primaryFabricPanel = new JPanel();
	JLabel primaryFabricLabel = new JLabel("Primary Fabric Name:                ");
	/**
	 * Eight two-digit hex fields, one per WWN byte; field i sits in grid column 1+i, so index 0 is
	 * the leftmost byte.
	 */
	JTextField primaryFabricWwnField[] = new JTextField[8];

	// FIP Primary Switch Panel    
	JPanel primarySwitchPanel = new JPanel();
	JLabel primarySwitchLabel = new JLabel("Primary Switch Name:                ");
	JTextField primarySwitchWwnField[] = new JTextField[8];

    // FIP VLanId Panel
	 JPanel vlanidPanel = new JPanel();
	 JLabel vlanIdLabel = new JLabel("VLanID:                                   ");
	 /**
	  * A second label with the same text is needed because a Swing component can only sit in one
	  * parent, and this one goes in the disabled-mode panel.
	  */
	 JLabel vlanIdDisabledLabel = new JLabel("VLanID:                                   ");	 
	 JLabel blankLabel = new JLabel("                                          ");
	 JTextField vlanIdField = new JTextField(4);
	 JTextField vlanIdFipDisabled = new JTextField(4);

    // FIP FCMap Panel
	 JPanel fcmapPanel = new JPanel();
	 JLabel fcmapLabel = new JLabel("FC Map:                                   ");
	 JTextField fcmapField = new JTextField(2);
	 /**
	  * Fixed prefix shown in front of fcmapField; only the low byte is editable, and fcmapDocument
	  * adds 0x0EFC00 back on.
	  */
	 JLabel fcmapConstants = new JLabel("0x0EFC");

    // FIP Enabled Panel
	 JPanel fipEnabledPanel = new JPanel();
	 JLabel directionLabel = new JLabel("NOTE: \"All 0xFF's\" value means no change for wwn entry.");
	 JLabel supportedAddrModesLabel1 = new JLabel("Supported Addressing Modes: ");
	 JLabel preferredAddrModesLabel1 = new JLabel("Preferred Addressing Modes: ");
	 /**
	  * The item order must match the addressing-mode constants minus one, because setFipData maps
	  * a selected index i to the constant whose value minus one equals i.
	  */
	 JComboBox supportedAddrModeComboBox = new JComboBox(new String[]{"  SPMA  ", "  FPMA   ", "SPMA/FPMA"});
	 JComboBox preferredAddrModeComboBox = new JComboBox(new String[]{"  SPMA    ", "  FPMA     "});

	// FIP Mode buttons
	ButtonGroup fipModeButtonGroup = new ButtonGroup();
	JRadioButton fipModeEnabledButton = new JRadioButton("FIP Enabled", false);
	/**
	 * The initial selection is overridden by fip_controls_enable in the constructor, which selects
	 * the button that matches the adapter's mode.
	 */
	JRadioButton fipModeDisabledButton = new JRadioButton("FIP Disabled", true);

	// Global references
	private CeeTemplate ceeTemplate;
	private HBAnyware hBAnyware;

	// Internal data
	public int vlanid;
	public int vlanidDisabled;
	/**
	 * Holds the full FC map value including the 0x0EFC00 prefix; the controls show and edit only
	 * fcmap & 0xFF.
	 */
	public int fcmap;
	/**
	 * 0x01 means FIP enabled and 0x00 means disabled; the documents and all mode-dependent methods
	 * branch on this value.
	 */
	public byte fip_enabled;
	public byte fip_supported_addr_mode;
	public byte fip_preferred_addr_mode;
	/**
	 * The WWN working bytes are refreshed from the text fields only in setFipData; typing in the
	 * WWN fields does not update them.
	 */
	public byte[] primaryFabricWwn;
	public byte[] primarySwitchWwn;

    // for conversions
    public static final int BASE_HEX = 16; 
	public static final int BASE_DECIMAL = 10;
	/**
	 * Inclusive upper bound that vlanidDocument enforces on the whole resulting number.
	 */
	public static final int MAX_VLANDID = 4094;
	
	// Constructor
	public FipDialog(HBAnyware hBAnyware, CeeTemplate ceeTemplate) {

		this.hBAnyware = hBAnyware;
		this.ceeTemplate = ceeTemplate;

		// These must be allocated before init_dialog_data runs, because it fills them by index.
		primaryFabricWwn = new byte[8];
		primarySwitchWwn = new byte[8];

		// Primary Fabric Name Field
	 	for(int i=0; i<8; i++) {
			 primaryFabricWwnField[i] = new JTextField(2);
			 primaryFabricWwnField[i].setBackground(Color.white);
			 primaryFabricWwnField[i].setHorizontalAlignment(JTextField.CENTER);
			 // A maxlen of 2 holds the field to one byte, 00 to FF, and moves focus to the next
			 // field once two digits are entered.
			 primaryFabricWwnField[i].setDocument(new HexIntegerDocument(primaryFabricWwnField[i], 2));
		}	
	
		// Primary Switch Name Field
		for(int i=0; i<8; i++) {
			primarySwitchWwnField[i] = new JTextField(2);
			primarySwitchWwnField[i].setBackground(Color.white);
			primarySwitchWwnField[i].setHorizontalAlignment(JTextField.CENTER);	
			primarySwitchWwnField[i].setDocument(new HexIntegerDocument(primarySwitchWwnField[i], 2));
		}

	    // VLanId Fields
	    vlanIdField.setBackground(Color.white);
	    vlanIdField.setHorizontalAlignment(JTextField.RIGHT);
	    // Both VLAN fields share this document class; which int it updates depends on fip_enabled
	    // at the moment of the edit, not on which field is being edited.
	    vlanIdField.setDocument(new vlanidDocument(vlanIdField));
		vlanIdFipDisabled.setBackground(Color.white);
		vlanIdFipDisabled.setHorizontalAlignment(JTextField.RIGHT);
		vlanIdFipDisabled.setDocument(new vlanidDocument(vlanIdFipDisabled));

	    //FC Map Fields		
	    supportedAddrModeComboBox.setBackground(Color.WHITE);	
	    preferredAddrModeComboBox.setBackground(Color.WHITE);	
	    fcmapField.setBackground(Color.white);
	    fcmapField.setHorizontalAlignment(JTextField.RIGHT);
	 	fcmapField.setDocument(new fcmapDocument(fcmapField));

	 	// Start from the adapter's current FIP mode
	 	fip_enabled = ceeTemplate.fcoeFipInfo.getFipMode();

	 	if (fip_enabled == 0x01) {
		    directionLabel.setText("NOTE: \"All 0xFF's\" value means no change for wwn entry.");
	 	}
	 	else {
		    directionLabel.setText("");
	 	}


		// Order matters: set_dialog_controls reads the fields that init_dialog_data fills, and the
		// text it sets passes through the documents, which write those fields again with the same
		// values.
		init_dialog_data();

		// Now initialize controls in dialog
    	set_dialog_controls();

	 	// Enable the controls for the current mode.
	 	// This call does not call 'init_dialog_data() or set_dialog_controls()'.
	 	fip_controls_enable(fip_enabled);

		// Link buttons into group. Selecting one deselects the other
		fipModeButtonGroup.add(fipModeEnabledButton);
		fipModeButtonGroup.add(fipModeDisabledButton);

		// On selection this reloads data for the new mode; returning to the adapter's mode reloads
		// the adapter's values, and choosing the other mode loads defaults, so any unsaved edits
		// are dropped.
		fipModeEnabledButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {

				// The isSelected guard stops the reload from running if the action fires while the
				// button is not selected.
				if(fipModeEnabledButton.isSelected() == true) {

					fip_enabled = 1;
					init_dialog_data();
		            set_dialog_controls();
				    fip_controls_enable(1);
				    directionLabel.setText("NOTE: \"All 0xFF's\" value means no change for wwn entry.");
				}
			}
		});

		fipModeDisabledButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {

				if(fipModeDisabledButton.isSelected() == true) {

					fip_enabled = 0;
					init_dialog_data();
		            set_dialog_controls();
				    fip_controls_enable(0);
				    directionLabel.setText("");
				}
			}
		});


        //*****************************************************************//
		//                             Top Panel                           //
        //*****************************************************************//

		// FIP Enabled Panel
		JPanel fipEnabledPanel = new JPanel();
		// This local panel shadows the field of the same name; the local panel is the one added to
		// topLevelPanel.
		GridBagLayout gridbag1 = new GridBagLayout();
		GridBagConstraints constraints1 = new GridBagConstraints();
		fipEnabledPanel.setLayout(gridbag1);
		constraints1.fill = GridBagConstraints.NONE;
		constraints1.anchor = GridBagConstraints.WEST; // west align
		constraints1.insets = new Insets(5,5,0,5);
		constraints1.gridx = 0;
        constraints1.gridy =  0;
       	fipEnabledPanel.add(primaryFabricLabel, constraints1);
		constraints1.insets = new Insets(5,5,0,5);
        constraints1.gridy = 1;
		constraints1.anchor = GridBagConstraints.WEST; // west align
		fipEnabledPanel.add(primarySwitchLabel, constraints1);
		constraints1.insets = new Insets(5,5,0,5);
        constraints1.gridy = 2;
		constraints1.anchor = GridBagConstraints.WEST; // west align
		fipEnabledPanel.add(vlanIdLabel, constraints1);
		constraints1.insets = new Insets(5,5,0,5);
        constraints1.gridy = 3;
		constraints1.anchor = GridBagConstraints.WEST; // west align
		fipEnabledPanel.add(supportedAddrModesLabel1,constraints1);
		constraints1.insets = new Insets(5,5,0,5);
        constraints1.gridy = 4;
		constraints1.anchor = GridBagConstraints.WEST; // west align
		fipEnabledPanel.add(preferredAddrModesLabel1,constraints1);
	    // Primary Fabric WWN
	    constraints1.anchor = GridBagConstraints.WEST; // west align
        constraints1.gridx = 0;
        constraints1.gridy = 0;
        // Row 0 holds the fabric WWN bytes in columns 1 through 8, to the right of the label in
        // column 0.
        for(int i=0; i<8; i++) {
			constraints1.insets = new Insets(0,0,0,5); // space between byte fields
 			constraints1.gridx = 1+i;
    		fipEnabledPanel.add(primaryFabricWwnField[i],constraints1);
        }
        // Primary Switch WWN
 	    constraints1.gridy = 1; // row
        constraints1.gridx = 0; // column
        constraints1.anchor = GridBagConstraints.WEST; // west align        
        for(int i=0; i<8; i++) {
			constraints1.insets = new Insets(0,0,0,5); // space between byte fields
 			constraints1.gridx = 1+i; // column
    		fipEnabledPanel.add(primarySwitchWwnField[i],constraints1);
    	}
        // VLanId
        constraints1.insets = new Insets(0,0,0,0);
        // Spanning four byte columns gives the narrow VLAN field and the combo boxes room without
        // widening any single WWN column.
        constraints1.gridwidth = 4;			
 	    constraints1.gridx = 1; // column
 	    constraints1.gridy = 2; // row
 	    constraints1.anchor = GridBagConstraints.WEST;  // west align
 	 	fipEnabledPanel.add(vlanIdField,constraints1);
        constraints1.insets = new Insets(5,0,0,0);
        constraints1.gridwidth = 4;
 	    constraints1.gridy = 3; // row
 	    constraints1.anchor = GridBagConstraints.WEST;  // west align
 	 	fipEnabledPanel.add(supportedAddrModeComboBox,constraints1);
        constraints1.insets = new Insets(5,0,0,0); 
 	    constraints1.gridy = 4; // row
 	    constraints1.anchor = GridBagConstraints.WEST;  // west align
 	 	fipEnabledPanel.add(preferredAddrModeComboBox,constraints1);
 	    
 	 	//************************************************************//
		//                          Bottom Panel                      //
 	 	//************************************************************//

		// FIP Disabled Panel
		JPanel fipDisabledPanel = new JPanel();
		// FCMap
		GridBagLayout gridbag3 = new GridBagLayout();
		GridBagConstraints constraints3 = new GridBagConstraints();
		fipDisabledPanel.setLayout(gridbag3);
		constraints3.fill = GridBagConstraints.HORIZONTAL;
		constraints3.anchor = GridBagConstraints.WEST;
		constraints3.insets = new Insets(5,5,0,5);
		constraints3.gridwidth = 1;
		constraints3.gridheight = 1;
		constraints3.gridx = 0;
		constraints3.gridy = 0;
		// A nonzero weightx lets the columns of this panel share extra horizontal space, while
		// weighty 0 keeps the rows at their preferred height.
		constraints3.weightx = 100;
		constraints3.weighty = 0;
		fipDisabledPanel.add(fcmapLabel,constraints3);
		// East anchoring pushes the fixed prefix up against the editable byte field in the next
		// column, so the two read as a single value.
		constraints3.anchor = GridBagConstraints.EAST;
 		constraints3.gridx = 1;
 		constraints3.insets = new Insets(0,0,0,0); 
		fipDisabledPanel.add(fcmapConstants, constraints3);
 		constraints3.gridx = 2;
  		constraints3.insets = new Insets(0,0,0,0);
  		constraints3.anchor = GridBagConstraints.WEST;
		fipDisabledPanel.add(fcmapField, constraints3);
		// Vlanid
		constraints3.insets = new Insets(5,5,0,5);
		constraints3.gridx = 0;
        constraints3.gridy = 1;
		constraints3.anchor = GridBagConstraints.WEST; 
		fipDisabledPanel.add(vlanIdDisabledLabel,constraints3);
		constraints3.anchor = GridBagConstraints.EAST; 
		constraints3.insets = new Insets(0,0,0,0);  
        // Spanning two columns lines the VLAN field up under the prefix and byte fields of the FC
        // map row.
        constraints3.gridwidth = 2;
		constraints3.gridx = 1;
		fipDisabledPanel.add(vlanIdFipDisabled, constraints3);


		//****************************************************************//
		//                      Top Level Panel                           //
		//****************************************************************//

		// Top level panel
		JPanel topLevelPanel = new JPanel();
   		// Stacks the parts vertically: the enabled button and note in row 0, the enabled panel,
   		// then the disabled button and the disabled panel.
   		GridBagLayout gridbag = new GridBagLayout();
      	GridBagConstraints constraints = new GridBagConstraints();
		topLevelPanel.setLayout(gridbag);

		constraints.fill = GridBagConstraints.NONE;
		constraints.insets = new Insets(15,15,5,15);
		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.anchor = GridBagConstraints.WEST;
		topLevelPanel.add(fipModeEnabledButton, constraints);
		// The note shares grid cell (0,0) with the enabled button; the 155-pixel left inset pushes
		// it past the button's text instead of overlapping it.
		constraints.insets = new Insets(15,155,5,15);
		topLevelPanel.add(directionLabel, constraints);
		constraints.insets = new Insets(5, 75, 40, 5);
		constraints.gridy = 1;
		constraints.anchor = GridBagConstraints.CENTER;
		topLevelPanel.add(fipEnabledPanel, constraints);
		constraints.insets = new Insets(40,15,5,5);
		constraints.gridy = 2;
		constraints.anchor = GridBagConstraints.WEST;
		topLevelPanel.add(fipModeDisabledButton, constraints);
		constraints.insets = new Insets(5, 75, 5, 5);
		constraints.gridy = 3;
		topLevelPanel.add(fipDisabledPanel, constraints);

		add(topLevelPanel); // add top level panel to FipDialog

	} // FipDialog constructor


    // Vlanid Document
	class vlanidDocument extends PlainDocument {

	    /**
	     * The field whose text this document backs; its current text is used to predict the result
	     * of an edit before that edit is applied.
	     */
	    private JTextField textField;

	    public vlanidDocument(JTextField textField) {
	        this.textField = textField;
	    }

    	/**
    	 * Accepts an insert only if the inserted text parses as decimal and the resulting whole
    	 * number is at most MAX_VLANDID; otherwise it beeps and leaves the text unchanged.
    	 */
    	public void insertString(int offset,
                   String s, AttributeSet attributeSet)
                   throws BadLocationException {

			int maxlen = 4;
			int base = BASE_DECIMAL;

        	String hexChars = s.toUpperCase();

    		// Checks the length of the existing text, before the insert is applied.
    		if(textField.getText().length() > maxlen) {
    			Toolkit.getDefaultToolkit().beep();
        		return;
    		}

            // Make sure string consists of decimal digits only
			try {
				// Parsing the inserted piece on its own rejects letters and punctuation, and also
				// rejects an empty string.
				Integer.parseInt(hexChars, base);
			} catch (Exception exception) {
                   Toolkit.getDefaultToolkit().beep();
                   return;
			}

			String previousString = textField.getText();
            String newString = "";

            // Rebuilds the text as it would look after the insert, so the range check applies to
            // the whole value and not just to the typed characters.
            if (offset == 0) {
                newString = hexChars + previousString;
            }
        	else {
      	        newString = previousString.substring(0, offset) +
                        hexChars + previousString.substring(offset);
            }

			int vlanid = Integer.parseInt(newString, base);

			// Example: with the field holding "409", typing "5" at the end gives 4095, which
			// exceeds 4094, so the user hears a beep and the text stays "409".
			if (vlanid > MAX_VLANDID) {
                Toolkit.getDefaultToolkit().beep();
                return;
			}

		    // The document is changed only after both checks pass, so a rejected edit leaves the
		    // text and the working field untouched.
		    super.insertString(offset, hexChars, attributeSet);

		    // The value is routed by the current mode, so the same document class serves both VLAN
		    // fields.
		    if (fip_enabled == 0x01) {
            	FipDialog.this.vlanid = vlanid;
            }
            else {
            	FipDialog.this.vlanidDisabled = vlanid;
            }

		} // insertString

		// Updates the VLAN id of whichever mode is active
		public void remove(int p0, int p1)
    					throws BadLocationException {

        	// Here p1 is the number of characters to remove, as the Document API defines it, not
        	// an end offset.
        	String previousString = textField.getText();
          	String newString = "";

          	int vlanid = 0;
          	int base = BASE_DECIMAL;

			// Example: for "123", remove(1,1) skips the first two branches because 1+1 is not 3,
			// and produces "1"+"3" = "13".
			if (p0 == 0) {
                newString = previousString.substring(p1);
            } else if (p0 + p1 == previousString.length()) {
                newString = previousString.substring(0, p0);
            } else {
                newString = previousString.substring(0, p0) +
                        previousString.substring(p0+p1);
            }

            // Removing nothing leaves vlanid at 0 and skips the update below; removing all the
            // text sets the value to 0.
            if (p1 > 0) {
	     	    if (newString.length() == 0) {
	 			vlanid = 0;
		    	}
			else {
			    vlanid = Integer.parseInt(newString, base);
			}

		 	}


			// The predicted value is computed before the real removal because textField.getText()
			// would already show the shortened text afterwards.
			super.remove(p0, p1);

			try {
				if (p1 > 0) {
					if (fip_enabled == 0x01) {
            			FipDialog.this.vlanid = vlanid;
            		}
	            	else {
    		        	FipDialog.this.vlanidDisabled = vlanid;
        		    }

				}
			}
    		catch(Exception ignore) {}

		} // remove

	} // vlanidDocument


    // FCMap Document
	class fcmapDocument extends PlainDocument {

	    /**
	     * Backs fcmapField, which edits only the low byte of the FC map as up to two hex digits.
	     */
	    private JTextField textField;

	    public fcmapDocument(JTextField textField) {
	        this.textField = textField;
	    }

    	public void insertString(int offset,
                   String s, AttributeSet attributeSet)
                   throws BadLocationException {

			// The check below rejects an insert only when the existing text is already longer than
			// one character.
			int maxlen = 1;
			int base = 16;

        	String hexChars = s.toUpperCase();

    		if(textField.getText().length() > maxlen) {
    			Toolkit.getDefaultToolkit().beep();
        		return;
    		}

            // Make sure string consists of hexadecimal numbers only
			try {
				Integer.parseInt(hexChars, base);
			} catch (Exception exception) {
                   Toolkit.getDefaultToolkit().beep();
                   return;
			}

			String previousString = textField.getText();
            String newString = "";

            if (offset == 0) {
                newString = hexChars + previousString;
            }
        	else {
      	        newString = previousString.substring(0, offset) +
                        hexChars + previousString.substring(offset);
            }

			// Because the inserted text has already been uppercased and parsed as hex, this parse
			// of the combined text only needs the range check that follows.
			int fcmap = Integer.parseInt(newString, base);

			if (fcmap > 0xFF) {
                Toolkit.getDefaultToolkit().beep();
                return;
			}

		    super.insertString(offset, hexChars, attributeSet);

 			// Stores the full value by adding the fixed prefix; for example, text "1A" gives 0x1A
 			// + 0x0EFC00 = 0x0EFC1A.
 			fcmap =  fcmap + 0x000EFC00;
            FipDialog.this.fcmap = fcmap;

		} // insertString

		/**
		 * Mirrors vlanidDocument.remove: it predicts the remaining text, parses it as hex with
		 * empty meaning 0, and stores it with the 0x0EFC00 prefix added.
		 */
		public void remove(int p0, int p1)
    					throws BadLocationException {

        	String previousString = textField.getText();
          	String newString = "";

          	int fcmap = 0;
          	int base = 16;

			if (p0 == 0) {
                newString = previousString.substring(p1);
            } else if (p0 == (p1 - 1)) {
                newString = previousString.substring(0, p0);
            } else {
                newString = previousString.substring(0, p0) +
                        previousString.substring(p0+p1);
            }

            if (p1 > 0) {
	     	    if (newString.length() == 0) {
					fcmap = 0;
		    	}
				else {
					fcmap = Integer.parseInt(newString, base);
				}
		 	}

			super.remove(p0, p1);

			try {
				if (p1 > 0) {					
					// Emptying the field still stores the bare prefix 0x0EFC00, since the low byte
					// counts as 0.
					fcmap = fcmap + 0x000EFC00;
                    FipDialog.this.fcmap = fcmap;
				}
			}
    		catch(Exception ignore) {}

		} // remove

	} // fcmapDocument


    // Hex Integer Class
	// Used for wwn fields: primary fabric, primary switch

	class HexIntegerDocument extends PlainDocument {

	    /**
	     * Used by all sixteen WWN byte fields; it only limits what can be typed and does not write
	     * to the dialog's byte arrays.
	     */
	    private JTextField textField;
	    int maxlen;

	    public HexIntegerDocument(JTextField textField, int maxlen) {
	        this.textField = textField;
	        this.maxlen = maxlen;
	    }

	    public void insertString(int offset,
	                  String s, AttributeSet attributeSet)
	                  throws BadLocationException {
			
			Integer wwn_value;

            int base = 16;			
			int maxvalue = 0xff;
        	String hexChars = s.toUpperCase();

    		// Unlike the other documents, this rejects an insert once the text has already reached
    		// maxlen, so a field holds at most maxlen digits.
    		if(textField.getText().length() >= maxlen) {
    			Toolkit.getDefaultToolkit().beep();
        		return;
    		}

	        // Make sure string consists of hexidecimal numbers only
			try {
				Integer.parseInt(hexChars, base);
			} catch (Exception exception) {
	               Toolkit.getDefaultToolkit().beep();
	               return;
			}

			String previousString = textField.getText();
	        String newString = "";

	        if (offset == 0) {
	            newString = hexChars + previousString;
	        }
	    	else {
	  	        newString = previousString.substring(0, offset) +
	                    hexChars + previousString.substring(offset);
	        }

        	// Only the inserted piece was checked above, so this parses the combined text to
        	// enforce the 0xFF limit.
        	wwn_value = Integer.parseInt(newString, base);

		    if (wwn_value > maxvalue) {
	            Toolkit.getDefaultToolkit().beep();
	            return;
	        }

        	super.insertString(offset, hexChars, attributeSet);

   			// Reaching full length moves focus to the next component, so a WWN can be typed byte
   			// after byte without clicking.
   			if (textField.getText().length() >= maxlen) {
				textField.transferFocus();
			}

    	} // insertString

		/**
		 * Removal is passed through unchanged; a field emptied here is later filled with "FF" by
		 * setFipData.
		 */
		public void remove(int p0, int p1) throws BadLocationException {
    		super.remove(p0, p1);
    	} // remove
    
    } // HexIntegerDocument


    // Init Dialog Data
    public void init_dialog_data() {

    	// FIP mode differs from the adapter's setting
		if (fip_enabled != ceeTemplate.fcoeFipInfo.getFipMode()) {
			// When the chosen mode differs from the adapter's mode, defaults are loaded: all-0xFF
			// WWNs (treated as "no change"), VLAN 0, both addressing modes supported with FPMA
			// preferred.
			if (fip_enabled == 0x01)  {
				vlanid = 0;
				for(int i=0; i<8; i++) {
					primaryFabricWwn[i] = (byte)0xff;
					primarySwitchWwn[i] = (byte)0xff;
				}
        		fip_supported_addr_mode = ceeTemplate.fcoeFipInfo.FIP_SUPPORTED_ADDR_MODE_SPMA_AND_FPMA;
            	fip_preferred_addr_mode = ceeTemplate.fcoeFipInfo.FIP_PREFERRED_ADDR_MODE_FPMA;
			}
			else {
				// The disabled-mode default is the bare prefix with a low byte of 0.
				fcmap = 0x0EFC00;
				vlanidDisabled = 0x0;
			}
		}
		else {
			// fip mode hasn't changed
			if (fip_enabled == 0x01) {
				// When the chosen mode matches the adapter's mode, the current adapter values are
				// loaded so the controls show the live configuration.
				vlanid =  ceeTemplate.fcoeFipInfo.getVlanId();
				for(int i=0; i<8; i++) {
					primaryFabricWwn[i] = (byte)ceeTemplate.fcoeFipInfo.getFabricNameByte(i);
				    primarySwitchWwn[i] = (byte)ceeTemplate.fcoeFipInfo.getSwitchNameByte(i);
				}
				fip_supported_addr_mode = (byte)ceeTemplate.fcoeFipInfo.getSupportedAddrMode();
				fip_preferred_addr_mode = (byte)ceeTemplate.fcoeFipInfo.getPreferredAddrMode();
				// The enabled-mode branch also resets fcmap, so its value no longer reflects the
				// adapter while FIP is enabled.
				fcmap = 0x0EFC00;
			}
			else {
				// Fip Disabled
               	fcmap = ceeTemplate.fcoeFipInfo.getFcMap();
				vlanidDisabled = ceeTemplate.fcoeFipInfo.getVlanId();
			}
		}

    } // init_dialog_data


    // Set Dialog Controls
    public void set_dialog_controls() {

		// Fills only the controls of the current mode from the working fields; the inactive group
		// keeps whatever it showed before.
		String tempString = new String("");

	 	if ( fip_enabled == 0x01 ) {

			// Vlanid
			tempString = Integer.toString(vlanid);
			// Integer.toString never returns an empty string, so this fallback does not change the
			// result.
			if(tempString.length() == 0) {
				tempString = "0";
			}
			vlanIdField.setText(tempString);

			// Supported Addr Mode
			if(fip_supported_addr_mode == ceeTemplate.fcoeFipInfo.FIP_SUPPORTED_ADDR_MODE_SPMA) {
				// Any supported-mode value that is not recognized falls back to index 0, the SPMA
				// entry; the preferred mode is handled the same way below.
				supportedAddrModeComboBox.setSelectedIndex(0);
			} 
            else if(fip_supported_addr_mode == ceeTemplate.fcoeFipInfo.FIP_SUPPORTED_ADDR_MODE_FPMA) {
				supportedAddrModeComboBox.setSelectedIndex(1);
			} 
            else if(fip_supported_addr_mode == ceeTemplate.fcoeFipInfo.FIP_SUPPORTED_ADDR_MODE_SPMA_AND_FPMA) {
				supportedAddrModeComboBox.setSelectedIndex(2);
			} 
            else {
                supportedAddrModeComboBox.setSelectedIndex(0);
			}

			// Preferred Addr Mode
			if(fip_preferred_addr_mode == ceeTemplate.fcoeFipInfo.FIP_PREFERRED_ADDR_MODE_SPMA) {
				preferredAddrModeComboBox.setSelectedIndex(0);
			}
            else if(fip_preferred_addr_mode == ceeTemplate.fcoeFipInfo.FIP_PREFERRED_ADDR_MODE_FPMA) {
				preferredAddrModeComboBox.setSelectedIndex(1);
            }
            else {
                preferredAddrModeComboBox.setSelectedIndex(0);				                	
			}

 			for (int i=0; i<8; i++) {
	               
	               // Primary Fabric WWN
                   int primaryFabricValue = (int)(primaryFabricWwn[i] & 0x7F);

                   // Rebuilds the unsigned value of the signed byte: for example, byte -1 gives
                   // 0x7F, plus 0x80 for the high bit, which is 0xFF and shows as "ff"; byte 0x05
                   // gives "5", padded to "05".
                   if ((primaryFabricWwn[i] & 0x80) != 0) {
                       primaryFabricValue = primaryFabricValue + 0x80;
                   }
                   tempString = Integer.toHexString(primaryFabricValue);
                   if (tempString.length() < 2) {
                       tempString = "0" + tempString;
                   }
                   primaryFabricWwnField[i].setText(tempString);

	               // Primary Switch WWN
                   int primarySwitchValue = (int)(primarySwitchWwn[i] & 0x7F);
                   if ((primarySwitchWwn[i] & 0x80) != 0) {
                       primarySwitchValue = primarySwitchValue + 0x80;
                   }
                   tempString = Integer.toHexString(primarySwitchValue);
                   if (tempString.length() < 2) {
                       tempString = "0" + tempString;
                   }
                   primarySwitchWwnField[i].setText(tempString);
 	        } // for

 	    }
        else {
			// FCMap
			tempString = Integer.toHexString((fcmap & 0xFF));
			// Pads to two digits so that, for example, a low byte of 0x0A shows as "0a".
			if(tempString.length() == 1) {
				tempString = "0" + tempString;
	        } 
            else if(tempString.length() == 0) {
				tempString = "00"+ tempString;
			}
			// This setText goes through fcmapDocument, which stores fcmap again with the prefix
			// added.
			fcmapField.setText(tempString);

		   	// Vlanid
		   	tempString = Integer.toString(vlanidDisabled);
		   	if(tempString.length() == 0) {
			   tempString = "0";
			}
		  	vlanIdFipDisabled.setText(tempString);

		}

	} // set_dialog_controls


    // FIP Controls Enable
    public void fip_controls_enable(int enable) {

		// Zero selects disabled mode and any other value selects enabled mode; the radio buttons
		// are set here too, so the constructor's call overrides their initial state.
		if (enable == 0) {

			// Each mode greys out and disables the other group's controls, and the FC map field is
			// editable only while FIP is disabled.
			fipModeDisabledButton.setSelected(true);
			fipModeEnabledButton.setSelected(false);

			for (int i=0; i<8; i++) {
				   primaryFabricWwnField[i].setBackground(Color.LIGHT_GRAY);
	               primaryFabricWwnField[i].setEnabled(false);
 	        }

			for (int i=0; i<8; i++) {
	               primarySwitchWwnField[i].setBackground(Color.LIGHT_GRAY);
	               primarySwitchWwnField[i].setEnabled(false);
 	        }

			vlanIdField.setBackground(Color.LIGHT_GRAY);
			vlanIdField.setEnabled(false);
			vlanIdFipDisabled.setBackground(Color.WHITE);
			vlanIdFipDisabled.setEnabled(true);
			fcmapField.setBackground(Color.WHITE);
			fcmapField.setEnabled(true);

			supportedAddrModeComboBox.setEnabled(false);
			preferredAddrModeComboBox.setEnabled(false);
			supportedAddrModeComboBox.setBackground(Color.LIGHT_GRAY);
				preferredAddrModeComboBox.setBackground(Color.LIGHT_GRAY);

			}
		else {
			fipModeDisabledButton.setSelected(false);
			fipModeEnabledButton.setSelected(true);

			for (int i=0; i<8; i++) {
				   primaryFabricWwnField[i].setBackground(Color.WHITE);
	               primaryFabricWwnField[i].setEnabled(true);
 	        }


			for (int i=0; i<8; i++) {
	               primarySwitchWwnField[i].setBackground(Color.WHITE);
	               primarySwitchWwnField[i].setEnabled(true);
	        }

			vlanIdField.setBackground(Color.WHITE);
			vlanIdField.setEnabled(true);
			vlanIdFipDisabled.setBackground(Color.LIGHT_GRAY);
			vlanIdFipDisabled.setEnabled(false);
			fcmapField.setBackground(Color.LIGHT_GRAY);
			fcmapField.setEnabled(false);


			supportedAddrModeComboBox.setEnabled(true);
			preferredAddrModeComboBox.setEnabled(true);
			supportedAddrModeComboBox.setBackground(Color.WHITE);
			preferredAddrModeComboBox.setBackground(Color.WHITE);
 		}

	} // fip_controls_enable


	/**
	 * Returns true only when the first eight bytes are all 0xFF, the value the dialog treats as
	 * "leave this WWN unchanged".
	 */
	public boolean isDefaultValue(byte[] string) {

		int i;

		// Only all 0xFF's counts as the default value
		for(i=0; i<8; i++) {
			if (string[i] != (byte)0xff) {
	        	break;
        	}
		}
		// The loop breaks early on the first byte that is not 0xFF, so i reaches 8 only if every
		// byte matched.
		if (i != 8) {
			return false;
		}

		return true;

	} // isDefaultValue


    // Determine if anything
	// has changed in the dialog and return
	// results
    public boolean fipChangesPending() {

		// A mode switch counts as a change by itself; otherwise the method compares only the
		// fields that belong to the current mode and returns true on the first difference.
		if (fip_enabled != ceeTemplate.fcoeFipInfo.getFipMode()) {
			return true;
		}

		// If disabled
		if (fip_enabled == 0x00) {
			// This compares the full value with its prefix, so it only matches when the adapter's
			// FC map carries the same 0x0EFC00 prefix.
			if(fcmap != ceeTemplate.fcoeFipInfo.getFcMap()) {
				return true;
            }
			if(vlanidDisabled != ceeTemplate.fcoeFipInfo.getVlanId()) {
				return true;
			}
			
		}
		// If enabled
		else {

			if(vlanid != ceeTemplate.fcoeFipInfo.getVlanId()) {
				return true;
			}


			for (int i=0; i<8; i++) {
				if(primaryFabricWwn[i] != (byte)ceeTemplate.fcoeFipInfo.getFabricNameByte(i)) {
					// A differing byte counts as a change only when byte 0 of the array is not
					// 0xFF; the check looks at the first byte only, not at every byte.
					if(primaryFabricWwn[0] != (byte)0xff) { // skip default value 
						return true;
		            }	
			    }
    			if(primarySwitchWwn[i] != (byte)ceeTemplate.fcoeFipInfo.getSwitchNameByte(i)) {
				    if(primarySwitchWwn[0] != (byte)0xff) { // skip default value 
						return true;
			        }	
	    		}
       		}

			// The supported mode is compared without a byte cast, while the preferred mode below
			// is cast to byte first.
			if(fip_supported_addr_mode !=  ceeTemplate.fcoeFipInfo.getSupportedAddrMode()) {
				return true;
            }

			if(fip_preferred_addr_mode != (byte) ceeTemplate.fcoeFipInfo.getPreferredAddrMode()) {
				return true;
            }

		}

		return false;

	} // fipChangesPending


    // Verify Fip Changes
	// Performs some basic validation. Not perfect.
    public boolean verifyFipChanges() {

		// Appended to both WWN error messages so the dialog lists the accepted WWN patterns.
		String secondLine = "\n\nA valid WWN must have one of the following formats:\n\n10:00:xx:xx:xx:xx:xx:xx\n2x:xx:xx:xx:xx:xx:xx:xx\n3x:xx:xx:xx:xx:xx:xx:xx\n5x:xx:xx:xx:xx:xx:xx:xx\nCx:xx:xx:xx:xx:xx:xx:xx\nDx:xx:xx:xx:xx:xx:xx:xx\nEx:xx:xx:xx:xx:xx:xx:xx\nFx:xx:xx:xx:xx:xx:xx:xx\n\nwhere x is any hexadecimal character.";

		// If disabled
		
		if (fip_enabled == 0x00) {
			// In disabled mode no check is made, so this path always returns true.
			if(fcmap != ceeTemplate.fcoeFipInfo.getFcMap()) {
			//  fcmap is not validated
            }
		}
		// If enabled
		else {

    		// Rejects a preferred mode that the supported mode excludes, in both directions; SPMA
    		// and FPMA together accepts either preferred mode.
    		if (fip_preferred_addr_mode == ceeTemplate.fcoeFipInfo.FIP_PREFERRED_ADDR_MODE_SPMA
			    && fip_supported_addr_mode == ceeTemplate.fcoeFipInfo.FIP_SUPPORTED_ADDR_MODE_FPMA) {
 		    	JOptionPane.showMessageDialog(null, "Preferred Addressing Mode is incompatible with Supported Addressing Mode; No changes made." ,"Addressing Mode Invalid", JOptionPane.ERROR_MESSAGE);
				return false;
    		}
    		if (fip_preferred_addr_mode == ceeTemplate.fcoeFipInfo.FIP_PREFERRED_ADDR_MODE_FPMA
			    && fip_supported_addr_mode == ceeTemplate.fcoeFipInfo.FIP_SUPPORTED_ADDR_MODE_SPMA) {
 		    	JOptionPane.showMessageDialog(null, "Preferred Addressing Mode is incompatible with Supported Addressing Mode; No changes made." ,"Addressing Mode Invalid", JOptionPane.ERROR_MESSAGE);
                return false;
    		}

            if(vlanid != ceeTemplate.fcoeFipInfo.getVlanId()) {
				// vlanid is not validated
			}

			// Validation runs only for WWNs that differ from the adapter and are not all 0xFF; the
			// first failure shows an error dialog and returns false.
			for (int i=0; i<8; i++) {
				if(primaryFabricWwn[i] != (byte)ceeTemplate.fcoeFipInfo.getFabricNameByte(i)) {
                    if (!(isDefaultValue(primaryFabricWwn))) {
    					Wwn wwn = new Wwn(primaryFabricWwn);
						// A result of 5 from RmValidateWwn leads to an error, but only if some
						// byte of the Wwn object is not 0xFF.
						if (ceeTemplate.rmapi.RmValidateWwn(wwn) == 5) {
							for (int j=0; j<8; j++) {
								if(wwn.getWwnByte(j) != (byte)0xff) {
			 		    			JOptionPane.showMessageDialog(null, "Invalid WWN detected." + secondLine, "Fabric WWN Invalid", JOptionPane.ERROR_MESSAGE);
									return false;
		                        }
							}
						}
					}	
	    		}

    			if(primarySwitchWwn[i] != (byte)ceeTemplate.fcoeFipInfo.getSwitchNameByte(i)) {
                    if (!(isDefaultValue(primarySwitchWwn))) {
    					Wwn wwn = new Wwn(primarySwitchWwn);
						if (ceeTemplate.rmapi.RmValidateWwn(wwn) == 5) {
							for (int j=0; j<8; j++) {
								if(wwn.getWwnByte(j) != (byte)0xff) {
			 		    			JOptionPane.showMessageDialog(null, "Invalid WWN detected." + secondLine,"Switch WWN Invalid", JOptionPane.ERROR_MESSAGE);
									return false;
		                        }
							}
						}
					}	
	    		}
       		}
 		}
		return true;

	} // verifyFipChanges


    // Set Fip Changes
    public void setFipChanges() {

		// Writes the mode first, then only the current mode's values, so the other mode's stored
		// settings in fcoeFipInfo are left unchanged.
		ceeTemplate.fcoeFipInfo.setFipMode(fip_enabled);
		if (fip_enabled == 0x00) {
		    ceeTemplate.fcoeFipInfo.setFcMap(fcmap);
			ceeTemplate.fcoeFipInfo.setVlanId(vlanidDisabled);
		}
		else {
			ceeTemplate.fcoeFipInfo.setVlanId(vlanid);
			ceeTemplate.fcoeFipInfo.setSupportedAddrMode(fip_supported_addr_mode);
			ceeTemplate.fcoeFipInfo.setPreferredAddrMode(fip_preferred_addr_mode);
			for (int i=0; i<8; i++) {
				ceeTemplate.fcoeFipInfo.fabric_name.setWwnByte(i, primaryFabricWwn[i]);
				ceeTemplate.fcoeFipInfo.switch_name.setWwnByte(i, primarySwitchWwn[i]);
			}
        }
	
	} // setFipChanges


    // Set Fip Data
    public int setFipData() {

		// Entry point for applying the dialog: it collects the WWN and combo values, then checks
		// for changes and validates, and writes only if both pass; VLAN and FC map need no copying
		// because their documents keep them current.
		if (fip_enabled == 0x01) {
			// Primary Fabric Name and Primary Switch Name; empty bytes become 0xFF
			for(int i=0; i<8; i++) {
	           	// An empty byte field is stored as "FF", so an untouched or cleared WWN becomes
	           	// all 0xFF and is treated as "no change".
	           	if(primaryFabricWwnField[i].getText().length() == 0) {
	               primaryFabricWwnField[i].setText("FF");
 	           	}
	           	if(primarySwitchWwnField[i].getText().length() == 0) {
	               primarySwitchWwnField[i].setText("FF");
 	           	}
				
            	// Reads each byte as 0 to 255 and narrows it to a signed byte; for example "C0"
            	// becomes (byte)0xC0, which is -64.
            	primaryFabricWwn[i] = (byte) Integer.parseInt(primaryFabricWwnField[i].getText(), 16);
				primarySwitchWwn[i] = (byte) Integer.parseInt(primarySwitchWwnField[i].getText(), 16);
			}
			// Addressing modes
			if(supportedAddrModeComboBox.getSelectedIndex() == ceeTemplate.fcoeFipInfo.FIP_SUPPORTED_ADDR_MODE_SPMA-1) {
				// Each combo index maps to the constant whose value minus one equals that index;
				// an unmatched index falls back to SPMA.
				fip_supported_addr_mode = ceeTemplate.fcoeFipInfo.FIP_SUPPORTED_ADDR_MODE_SPMA;
			}
        	else if(supportedAddrModeComboBox.getSelectedIndex() == ceeTemplate.fcoeFipInfo.FIP_SUPPORTED_ADDR_MODE_FPMA-1) {
				fip_supported_addr_mode = ceeTemplate.fcoeFipInfo.FIP_SUPPORTED_ADDR_MODE_FPMA;
        	}
        	else if(supportedAddrModeComboBox.getSelectedIndex() == ceeTemplate.fcoeFipInfo.FIP_SUPPORTED_ADDR_MODE_SPMA_AND_FPMA-1) {
				fip_supported_addr_mode = ceeTemplate.fcoeFipInfo.FIP_SUPPORTED_ADDR_MODE_SPMA_AND_FPMA;
        	}
        	else {
				fip_supported_addr_mode = ceeTemplate.fcoeFipInfo.FIP_SUPPORTED_ADDR_MODE_SPMA;
        	}
			if(preferredAddrModeComboBox.getSelectedIndex() == ceeTemplate.fcoeFipInfo.FIP_PREFERRED_ADDR_MODE_SPMA-1) {
				fip_preferred_addr_mode = ceeTemplate.fcoeFipInfo.FIP_PREFERRED_ADDR_MODE_SPMA;
        	}
	        else if(preferredAddrModeComboBox.getSelectedIndex() == ceeTemplate.fcoeFipInfo.FIP_PREFERRED_ADDR_MODE_FPMA-1) {
				fip_preferred_addr_mode = ceeTemplate.fcoeFipInfo.FIP_PREFERRED_ADDR_MODE_FPMA;
        	}
        	else {
				fip_preferred_addr_mode = ceeTemplate.fcoeFipInfo.FIP_PREFERRED_ADDR_MODE_SPMA;
			}

		}

		// Determine if changes have been made
		if(!fipChangesPending()) {
			// 1 means nothing differs from the adapter, so validation and the write are skipped.
			return 1; // no changes made
		}

		// Validate changes
		if(!verifyFipChanges()) {
			// 5 means validation failed; an error dialog has already been shown and fcoeFipInfo is
			// unchanged.
			return 5; // no changes made
		}

		// 0 is returned only after the working values have been written to
		// ceeTemplate.fcoeFipInfo.
		setFipChanges();
		return 0;

	} // setFipData

} // class FipDialog
