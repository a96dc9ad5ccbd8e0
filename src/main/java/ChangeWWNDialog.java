/*
 * Builds a Swing panel where a user enters a new port WWN and node WWN for one adapter port, each
 * as eight two-digit hex boxes, then checks the pair and applies it through the RmStub interface.
 * The constructor wires listeners that fill the boxes from the factory-default or non-volatile
 * pair held in WWNMgmtInfo, clear them, or toggle a volatile-write flag. A HexIntegerDocument in
 * every box accepts only hex input and calls resolveClearOKButtons after each edit, so the
 * passed-in Clear and OK buttons follow the box contents. The public saveSettings method checks
 * completeness, format and duplicates against the discovered-port list and the host tree, confirms
 * a volatile write, calls RmChangeWWN with retries and reports the outcome in dialogs.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Panel for changing the WWPN and WWNN of a single port
 * 
 */
class ChangeWWNDialog 
	extends JPanel 
{
	/**
	 * Pressed to fill all sixteen boxes from the factory-default pair in wwnMgmtInfo; its listener
	 * is attached in the constructor.
	 */
	JButton  					GetFactoyDefaultButton  = new JButton(" Get Factory Default WWNs ");
	/**
	 * Pressed to fill all sixteen boxes from the non-volatile pair in wwnMgmtInfo.
	 */
	JButton  					GetNonVolatileButton  	= new JButton(" Get Non-volatile WWNs ");
	/**
	 * Selecting it sets bWriteVolatile, which makes saveSettings ask for an extra confirmation and
	 * pass write type 0 instead of 1. The constructor enables it only when volatile changes are
	 * supported and the port is local or has an IP address.
	 */
	JCheckBox					writeVolatileCheckbox 	= new JCheckBox("Write changes to volatile memory for temporary use");
	JLabel						newWWPNLabel			= new JLabel("New WWPN:  ");
	JLabel						newWWNNLabel			= new JLabel("New WWNN:  ");
	/**
	 * Six read-only instruction blocks, stacked in the order A, B, More1, More2, More3, C, so the
	 * paragraph numbered 4 in VOLATILE_INSTRUCTIONS appears last.
	 */
	JTextArea					instructionLineA	 	= new JTextArea();
	JTextArea					instructionLineB	 	= new JTextArea();
	JTextArea					instructionLineC	 	= new JTextArea();
	JTextArea					instructionMore1	 	= new JTextArea();
	JTextArea					instructionMore2	 	= new JTextArea();
	JTextArea					instructionMore3	 	= new JTextArea();
	/**
	 * One box per byte of the new WWPN, with index 0 as the leftmost byte. The array is allocated
	 * here, but its elements stay null until the constructor loops create them, so
	 * resolveClearOKButtons must not run before then.
	 */
	JTextField					targetWwpnField[]       = new JTextField[8];
	/**
	 * One box per byte of the new WWNN, filled and checked in step with targetWwpnField at the
	 * same index.
	 */
	JTextField					targetWwnnField[]       = new JTextField[8];
	/**
	 * Set to this in the constructor and used as the parent of every message dialog, including
	 * those raised from the anonymous listeners and from doesTargetExist.
	 */
	ChangeWWNDialog				changeWWNDialog 		= null;
	HBAnyware 					hBAnyware				= null;
	/**
	 * Remote-management interface that saveSettings uses to validate each WWN and to apply the
	 * change.
	 */
	private RmStub				rmapi;
	/**
	 * The port being changed. Its proxy address and current port WWN identify it to RmChangeWWN,
	 * and its locality and IP address decide whether the volatile option is offered.
	 */
	PortInfo					fwTarget				= null;
    /**
     * Supplies the factory-default, non-volatile and current WWNs, volatile support, the WWN
     * status read after a change, and the status message text.
     */
    WWNMgmtInfo 				wwnMgmtInfo 			= null;
    /**
     * Clear, Cancel and OK are passed in rather than created here; this panel only attaches a
     * listener to Clear and drives the enabled state of all three.
     */
    JButton						clearButton 			= null;
    JButton						cancelButton 			= null;
    JButton						okButton 				= null;


    
	/**
	 * Stores the collaborators, attaches the listeners, builds the sixteen hex boxes, sets the
	 * first Clear/OK state, then lays out the instruction panel above the port-details panel. The
	 * boxes must exist before resolveClearOKButtons runs, because it reads every one of them.
	 */
	public ChangeWWNDialog(HBAnyware inhBAnyware, RmStub inRMApi, PortInfo infwTarget, 
			WWNMgmtInfo inwwnMgmtInfo, JButton inclearButton,
			JButton inokButton, JButton incancelButton)
	{
	
	    rmapi = inRMApi;
	    hBAnyware = inhBAnyware;
	    fwTarget = infwTarget;
	    clearButton = inclearButton;
	    okButton = inokButton;
	    cancelButton = incancelButton;
	    changeWWNDialog  = this;
	    wwnMgmtInfo = inwwnMgmtInfo;

	    // Setting an empty text on a non-empty box goes through HexIntegerDocument.remove, which
	    // already updates the buttons. The explicit call after the loop covers the case where
	    // every box was already empty, since no remove happens then.
	    this.clearButton.addActionListener(new ActionListener() {
		    public void actionPerformed(ActionEvent e) {
		        //
		    	// Clear all the input fields
		    	//
		    	for ( int i = 0; i < 8; i++ ) {
			    	targetWwpnField[i].setText("");
			    	targetWwnnField[i].setText("");
		    	}
		    	
		    	//
		    	// Update the state of the Clear and OK buttons
		    	//
		    	resolveClearOKButtons();

		    	//
		    	// Deselect the volatile checkbox if it is currently selected
		    	//
		    	if (writeVolatileCheckbox.isSelected()) {
		    		// setSelected does not fire the checkbox ActionListener, so the flag is reset
		    		// here by hand to keep it in step with the checkbox.
		    		writeVolatileCheckbox.setSelected(false);
		    		bWriteVolatile = false;
		    	}
			}
	    });
	    
	    //
	    // Get button selected, get and display firmware defaults.
	    //
	    GetFactoyDefaultButton.addActionListener(new ActionListener() {
	    // Each byte is shown as exactly two hex digits: a value of 10 gives "a", padded to "0a",
	    // and a negative int such as -64 gives "ffffffc0", of which the substring keeps "c0".
	    // setText passes the text through HexIntegerDocument, which stores it uppercased as "0A"
	    // or "C0", refreshes the buttons and moves focus once the box is full.
	    public void actionPerformed(ActionEvent e) {
	        //
	    	// Fill the input fields with the factory default WWNs
	    	//
	    	for ( int i = 0; i < 8; i++ ) {
	    		String wwpnTxt = Integer.toHexString(wwnMgmtInfo.getOriginalWWPN().getWwnByte(i));
	    		while( wwpnTxt.length() < 2 ) { wwpnTxt = "0" + wwpnTxt; };
		    	targetWwpnField[i].setText(wwpnTxt.substring(wwpnTxt.length()-2));
	    		String wwnnTxt = Integer.toHexString(wwnMgmtInfo.getOriginalWWNN().getWwnByte(i));
	    		while( wwnnTxt.length() < 2 ) { wwnnTxt = "0" + wwnnTxt; };
		    	targetWwnnField[i].setText(wwnnTxt.substring(wwnnTxt.length()-2));
	    	}
	    	
	    	//
	    	// Update the state of the Clear and OK buttons
	    	//
	    	resolveClearOKButtons();
		    }
	    });

	    //
	    // Get button selected, get and display non-volatile WWNs.
	    //
	    GetNonVolatileButton.addActionListener(new ActionListener() {
	    // Uses the same two-digit formatting as the factory-default listener, but reads the
	    // non-volatile pair.
	    public void actionPerformed(ActionEvent e) {
	        //
	    	// Fill the input fields with the non-volatile WWNs
	    	//
	    	for ( int i = 0; i < 8; i++ ) {
	    		String wwpnTxt = Integer.toHexString(wwnMgmtInfo.getNVWWPN().getWwnByte(i));
	    		while( wwpnTxt.length() < 2 ) { wwpnTxt = "0" + wwpnTxt; };
		    	targetWwpnField[i].setText(wwpnTxt.substring(wwpnTxt.length()-2));
	    		String wwnnTxt = Integer.toHexString(wwnMgmtInfo.getNVWWNN().getWwnByte(i));
	    		while( wwnnTxt.length() < 2 ) { wwnnTxt = "0" + wwnnTxt; };
		    	targetWwnnField[i].setText(wwnnTxt.substring(wwnnTxt.length()-2));
	    	}
	    	
	    	//
	    	// Update the state of the Clear and OK buttons
	    	//
	    	resolveClearOKButtons();
		    }
	    });

	    //
	    // Volatile WWN when the volatile checkbox is selected
	    //
	    writeVolatileCheckbox.addActionListener(new ActionListener() {
	    // Mirrors the checkbox into bWriteVolatile. Selecting it also enables Clear, so the
	    // selection can be undone through Clear even when the boxes are empty. Any later
	    // resolveClearOKButtons call sets Clear from the box contents alone, which can disable it
	    // again.
	    public void actionPerformed(ActionEvent e) {
		    	if (writeVolatileCheckbox.isSelected()) {
		    		bWriteVolatile = true;

		    		//
		    		// Enable the clear button
		    		//
		    		if (!clearButton.isEnabled())
		    			clearButton.setEnabled(true);

		    	} else {
		    		bWriteVolatile = false;
		    	}
		    }
	    });

	    //
	    // Instructions for the dialog
	    // Created as text areas for word wrap across multiple lines
	    //
	    instructionLineA.setText(MAIN_INSTRUCTIONS);
	    instructionLineB.setText(SUB_INSTRUCTIONS);
	    instructionLineC.setText(VOLATILE_INSTRUCTIONS);
	    
	    instructionMore1.setText(MORE_INSTRUCTIONS_1);
	    instructionMore2.setText(MORE_INSTRUCTIONS_2);
	    instructionMore3.setText(MORE_INSTRUCTIONS_3);
	    
	    // Each area wraps at word boundaries, is read-only, borrows the label font and is
	    // transparent, so it reads like label text on the panel background.
	    instructionLineA.setLineWrap(true);
	    instructionLineA.setWrapStyleWord(true);
	    instructionLineA.setEditable(false);
	    instructionLineA.setFont(newWWPNLabel.getFont());
	    instructionLineA.setOpaque(false);
	    instructionLineB.setLineWrap(true);
	    instructionLineB.setWrapStyleWord(true);
	    instructionLineB.setEditable(false);
	    instructionLineB.setFont(newWWPNLabel.getFont());
	    instructionLineB.setOpaque(false);
	    instructionLineC.setLineWrap(true);
	    instructionLineC.setWrapStyleWord(true);
	    instructionLineC.setEditable(false);
	    instructionLineC.setFont(newWWPNLabel.getFont());
	    instructionLineC.setOpaque(false);
	    instructionMore1.setLineWrap(true);
	    instructionMore1.setWrapStyleWord(true);
	    instructionMore1.setEditable(false);
	    instructionMore1.setFont(newWWPNLabel.getFont());
	    instructionMore1.setOpaque(false);
	    instructionMore2.setLineWrap(true);
	    instructionMore2.setWrapStyleWord(true);
	    instructionMore2.setEditable(false);
	    instructionMore2.setFont(newWWPNLabel.getFont());
	    instructionMore2.setOpaque(false);
	    instructionMore3.setLineWrap(true);
	    instructionMore3.setWrapStyleWord(true);
	    instructionMore3.setEditable(false);
	    instructionMore3.setFont(newWWPNLabel.getFont());
	    instructionMore3.setOpaque(false);

	    //
	    // Hex value for the alpha key will be automatically uppercased as they are typed
	    // Only hex input values are allowed.
	    //
	    Dimension fieldDim = new Dimension(30, 25);
	    // Each box has a fixed size of 30 by 25 pixels and its own HexIntegerDocument limited to
	    // two characters, so a box holds exactly one byte.
	    for ( int i = 0; i < 8; i++ ) {
	    	targetWwpnField[i] = new JTextField(3);
	    	targetWwpnField[i].setMinimumSize(fieldDim);
	    	targetWwpnField[i].setMaximumSize(fieldDim);
	    	targetWwpnField[i].setPreferredSize(fieldDim);
	    	targetWwpnField[i].setBackground(Color.white);
	    	targetWwpnField[i].setHorizontalAlignment(javax.swing.JTextField.CENTER);
	    	targetWwpnField[i].setDocument(new HexIntegerDocument(targetWwpnField[i], 2, this));
	    }
	    for ( int i = 0; i < 8; i++ ) {
	    	targetWwnnField[i] = new JTextField(3);
	    	targetWwnnField[i].setMinimumSize(fieldDim);
	    	targetWwnnField[i].setMaximumSize(fieldDim);
	    	targetWwnnField[i].setPreferredSize(fieldDim);
	    	targetWwnnField[i].setBackground(Color.white);
	    	targetWwnnField[i].setHorizontalAlignment(javax.swing.JTextField.CENTER);
	    	targetWwnnField[i].setDocument(new HexIntegerDocument(targetWwnnField[i], 2, this));
	    }
	    
	    //
	    // Disable the Clear and OK buttons until something is entered into a field
	    //
	    resolveClearOKButtons();

	    //
	    // Panel for holding the target WWPN fields
	    //
	    JPanel targetWwpnPanel = new JPanel();
	    // Places the eight WWPN boxes in one row, in columns 0 to 7. The insets are changed after
	    // each add, so they apply to the next box: box 0 gets no gap, boxes 1 to 6 get 5 pixels on
	    // the left, and box 7, whose insets are set when i is 6, also gets 7 pixels on the right.
	    GridBagConstraints wwpnPanelLayout = new GridBagConstraints();
	    targetWwpnPanel.setLayout(new GridBagLayout());
	    wwpnPanelLayout.fill = GridBagConstraints.VERTICAL;
	    wwpnPanelLayout.gridwidth = 1;
	    wwpnPanelLayout.gridheight = 1;
	    wwpnPanelLayout.gridy = 0;
	    wwpnPanelLayout.weightx = 100.0;
	    wwpnPanelLayout.weighty = 100.0;
	    wwpnPanelLayout.insets = new java.awt.Insets(0, 0, 0, 0);
		for ( int i = 0; i < 8; i++ ) {
	    	wwpnPanelLayout.gridx = i;
	    	targetWwpnPanel.add(targetWwpnField[i], wwpnPanelLayout);
	    	if (i<6)
	    		wwpnPanelLayout.insets = new java.awt.Insets(0, 5, 0, 0);
	    	else
	    		wwpnPanelLayout.insets = new java.awt.Insets(0, 5, 0, 7);
		}

	    //
	    // Panel for holding the target WWNN fields
	    //
	    JPanel targetWwnnPanel = new JPanel();
	    // Same row layout and inset sequence as the WWPN row, so the two rows of boxes line up
	    // column by column.
	    GridBagConstraints wwnnPanelLayout = new GridBagConstraints();
	    targetWwnnPanel.setLayout(new GridBagLayout());
	    wwnnPanelLayout.fill = GridBagConstraints.VERTICAL;
	    wwnnPanelLayout.gridwidth = 1;
	    wwnnPanelLayout.gridheight = 1;
	    wwnnPanelLayout.gridx = 0;
	    wwnnPanelLayout.gridy = 0;
	    wwnnPanelLayout.weightx = 100.0;
	    wwnnPanelLayout.weighty = 100.0;
	    wwnnPanelLayout.insets = new java.awt.Insets(0, 0, 0, 0);
	    for ( int i = 0; i < 8; i++ ) {
	    	wwnnPanelLayout.gridx = i;
	    	targetWwnnPanel.add(targetWwnnField[i], wwnnPanelLayout);
	    	if (i<6)
	    		wwnnPanelLayout.insets = new java.awt.Insets(0, 5, 0, 0);
	    	else
	    		wwnnPanelLayout.insets = new java.awt.Insets(0, 5, 0, 7);
	    }

	    //
	    // Init the layout of the instruction panel
	    //
	    JPanel instructionPanel = new JPanel();
	    // The six instruction areas stack in rows 0 to 5, all filling the width with 10-pixel side
	    // margins; only the first gets a 5-pixel top gap.
	    GridBagConstraints instructionPanelLayout = new GridBagConstraints();
		instructionPanel.setLayout(new GridBagLayout());
		instructionPanelLayout.anchor = GridBagConstraints.NORTH;
		instructionPanelLayout.fill = GridBagConstraints.BOTH;
		instructionPanelLayout.gridwidth = 1;
		instructionPanelLayout.gridheight = 1;
		instructionPanelLayout.gridx = 0;
		instructionPanelLayout.gridy = 0;
		instructionPanelLayout.weightx = 100.0;
		instructionPanelLayout.weighty = 100.0;
	    instructionPanelLayout.insets = new java.awt.Insets(5, 10, 0, 10);
	    instructionPanel.add(instructionLineA, instructionPanelLayout );
		instructionPanelLayout.gridy = 1;
	    instructionPanelLayout.insets = new java.awt.Insets(0, 10, 0, 10);
	    instructionPanel.add(instructionLineB, instructionPanelLayout );
		instructionPanelLayout.gridy = 2;
	    instructionPanelLayout.insets = new java.awt.Insets(0, 10, 0, 10);
	    instructionPanel.add(instructionMore1, instructionPanelLayout );
		instructionPanelLayout.gridy = 3;
	    instructionPanelLayout.insets = new java.awt.Insets(0, 10, 0, 10);
	    instructionPanel.add(instructionMore2, instructionPanelLayout );
		instructionPanelLayout.gridy = 4;
	    instructionPanelLayout.insets = new java.awt.Insets(0, 10, 0, 10);
	    instructionPanel.add(instructionMore3, instructionPanelLayout );
		instructionPanelLayout.gridy = 5;
	    instructionPanelLayout.insets = new java.awt.Insets(0, 10, 0, 10);
	    instructionPanel.add(instructionLineC, instructionPanelLayout );

	    instructionPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
	    JScrollPane instructionPanelScrollPanel = new JScrollPane(instructionPanel);
	    
	    //
	    // Init the layout of the WWPN/WWNN entry rows
	    //
	    JPanel targetWWNs = new JPanel();
	    // Two rows, each with the label in column 0 at weight 10 and the box row in column 1
	    // spanning nine columns at weight 90, so extra width goes mostly to the boxes side.
	    GridBagConstraints targetWWNsLayout = new GridBagConstraints();
	    targetWWNs.setLayout(new GridBagLayout());
	    targetWWNsLayout.anchor = GridBagConstraints.WEST;
	    targetWWNsLayout.fill = GridBagConstraints.NONE;
	    targetWWNsLayout.gridwidth = 1;
	    targetWWNsLayout.gridheight = 1;
	    targetWWNsLayout.gridx = 0;
	    targetWWNsLayout.gridy = 0;
	    targetWWNsLayout.weightx = 10.0;
	    targetWWNsLayout.weighty = 100.0;
	    targetWWNsLayout.insets = new java.awt.Insets(10, 10, 0, 0);
	    targetWWNs.add(newWWPNLabel, targetWWNsLayout);
	    targetWWNsLayout.gridx = 1;
	    targetWWNsLayout.gridwidth = 9;
	    targetWWNsLayout.weightx = 90.0;
	    targetWWNsLayout.insets = new java.awt.Insets(10, 10, 0, 0);
	    targetWWNs.add(targetWwpnPanel, targetWWNsLayout);
	    targetWWNsLayout.gridy = 1;
	    targetWWNsLayout.gridx = 0;
	    targetWWNsLayout.gridwidth = 1;
	    targetWWNsLayout.weightx = 10.0;
	    targetWWNsLayout.insets = new java.awt.Insets(10, 10, 0, 0);
	    targetWWNs.add(newWWNNLabel, targetWWNsLayout);
	    targetWWNsLayout.gridy = 1;
	    targetWWNsLayout.gridx = 1;
	    targetWWNsLayout.gridwidth = 9;
	    targetWWNsLayout.weightx = 90.0;
	    targetWWNsLayout.insets = new java.awt.Insets(10, 10, 0, 0);
	    targetWWNs.add(targetWwnnPanel, targetWWNsLayout);
	    
	    //
	    // Disable the Writing of the volatile option, if volatile changes are not supported
        // or the port is neither local nor reachable by IP address
        //
	    if ( wwnMgmtInfo.isVolatileSupported() ) 
	    {
		    // The checkbox is enabled when the port is local or has an IP address; a remote port
		    // without an IP address keeps it disabled even though volatile changes are supported.
		    if ( fwTarget.isLocalHba() || (fwTarget.hasIpAddress() && !fwTarget.isLocalHba()) ) {
		    	writeVolatileCheckbox.setEnabled(true);
		    } else {
		    	writeVolatileCheckbox.setEnabled(false);
		    }		
	    }
	    else
	    {
	    	writeVolatileCheckbox.setEnabled(false);
	    }
 	    
	    //
	    // the volatile option
	    //
	    JPanel volatileRow = new JPanel();
	    volatileRow.setLayout(new FlowLayout(FlowLayout.LEFT));
	    volatileRow.add(writeVolatileCheckbox);
	    
	    //
	    // Sub panel to hold the Get Factory Default/ Get Non-Volatile buttons	    
	    //
	    JPanel panelGetButtons = new JPanel();
	    panelGetButtons.setLayout(new FlowLayout(FlowLayout.LEFT));
	    panelGetButtons.add(GetFactoyDefaultButton);
	    panelGetButtons.add(GetNonVolatileButton);
	    
	    //
	    // Panel for the WWN entry rows, the volatile option and the Get buttons
	    //
	    JPanel portDetailsPanel = new JPanel();
	    // Port details stack in three rows: the WWN entry rows, the volatile checkbox, then the
	    // Get buttons with a larger 10-pixel top gap.
	    GridBagConstraints portDetailsPanelLayout = new GridBagConstraints();
	    portDetailsPanel.setLayout(new GridBagLayout());
	    portDetailsPanelLayout.anchor = GridBagConstraints.NORTH;
	    portDetailsPanelLayout.fill = GridBagConstraints.BOTH;
	    portDetailsPanelLayout.gridwidth = 1;
	    portDetailsPanelLayout.gridheight = 1;
	    portDetailsPanelLayout.gridx = 0;
	    portDetailsPanelLayout.gridy = 0;
	    portDetailsPanelLayout.weightx = 100.0;
	    portDetailsPanelLayout.weighty = 100.0;
	    portDetailsPanelLayout.insets = new java.awt.Insets(5, 5, 0, 0);
	    portDetailsPanel.add(targetWWNs, portDetailsPanelLayout);
	    portDetailsPanelLayout.gridy = 1;
	    portDetailsPanelLayout.insets = new java.awt.Insets(5, 5, 0, 0);
	    portDetailsPanel.add(volatileRow, portDetailsPanelLayout);
	    portDetailsPanelLayout.gridy = 2;
	    portDetailsPanelLayout.insets = new java.awt.Insets(10, 5, 0, 0);
	    portDetailsPanel.add(panelGetButtons, portDetailsPanelLayout);
	    portDetailsPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
	    JScrollPane portDetailsScrollPanel = new JScrollPane(portDetailsPanel);

	    //
	    // Main Panel layout
	    //
		GridBagConstraints mainAppPanelLayout = new GridBagConstraints();
		// The panel itself has two rows, instructions above port details; equal weights make them
		// share extra height equally.
		this.setLayout(new GridBagLayout());
		mainAppPanelLayout.anchor = GridBagConstraints.NORTH;
		mainAppPanelLayout.fill = GridBagConstraints.BOTH;
		mainAppPanelLayout.gridwidth = 1;
		mainAppPanelLayout.gridheight = 1;
		mainAppPanelLayout.gridx = 0;
		mainAppPanelLayout.gridy = 0;
		mainAppPanelLayout.weightx = 100.0;
		mainAppPanelLayout.weighty = 100.0;
		mainAppPanelLayout.insets = new java.awt.Insets(10, 10, 5, 10);
	    this.add(instructionPanel, mainAppPanelLayout );
		mainAppPanelLayout.gridy = 1;
	    mainAppPanelLayout.insets = new java.awt.Insets(5, 10, 0, 10);
	    this.add(portDetailsPanel, mainAppPanelLayout );
	    
	    // Preferred and minimum size are both 450 by 520 pixels, so a layout never shrinks the
	    // panel below that.
	    this.setPreferredSize(new java.awt.Dimension(450, 520));	    
	    this.setMinimumSize(new java.awt.Dimension(450, 520));	    
	}

	/**
	 * Sets a border layout on the panel.
	 */
	private void initComponents() {
		setLayout(new BorderLayout());
		
	}
	
    /*
     * Document that accepts only hex digits up to a maximum length and
     * moves the focus on once the field is full.
     */
	class HexIntegerDocument extends PlainDocument {

		/**
		 * Box this document belongs to; its whole text length is checked before each insert, and
		 * it hands focus on once full.
		 */
		private JTextField tf;
		/**
		 * Maximum number of characters; every box here is built with 2.
		 */
		int maxlen;
		ChangeWWNDialog owner;

		public HexIntegerDocument(JTextField tf, int ml, ChangeWWNDialog pthis) {
			super();
			this.tf = tf;
			this.maxlen = ml;
			this.owner = pthis;
		}

		/**
		 * Rejects the whole insert with a beep if it would push the box past maxlen or holds a
		 * non-hex character, so a partly valid paste never lands. The length test counts the box's
		 * current text whatever the offset, so with "1" present only one more digit fits. The
		 * parse check also rejects an empty string, because parseLong throws on it.
		 */
		public void insertString(int offset, String str, AttributeSet attr)
				throws BadLocationException
		{

			if (tf.getText().length() + str.length() > maxlen || !str.matches("[0-9a-fA-F]*")) {
				Toolkit.getDefaultToolkit().beep();
				return;
			}

			try {
				Long.parseLong(str,16);
			} catch (Exception e) {
				Toolkit.getDefaultToolkit().beep();
				return;
			}

			// Stores the digits uppercased, so a typed "c0" is kept as "C0" and every box shows
			// the same case.
			super.insertString(offset, str.toUpperCase(), attr);
			
			//
			// Update the state of the Clear and OK buttons
			//
 	    	resolveClearOKButtons();

			//
			// If we have reached the max size move the cursor to the next column
			//
			if (tf.getText().length() >= maxlen)
				tf.transferFocus();
		}
		
        /**
         * Runs on deletion and as the first half of setText, so Clear and OK stay in step when
         * text is removed.
         */
        public void remove( int offset, int length ) throws BadLocationException {
           super.remove( offset, length );
    		//
    		// Update the state of the Clear and OK buttons
    		//
 	    	resolveClearOKButtons();
        }
	}

    /**
     * Enables Clear when at least one of the sixteen boxes has text, and OK only when all sixteen
     * hold two digits. With fifteen full boxes and one holding "A", Clear is on and OK is off;
     * with every box empty, both are off. It reads every box, so it must not run before both
     * arrays are filled.
     */
    void resolveClearOKButtons()
    {
    	/* Set the enabled/disabled state of the clear and ok buttons */
    	boolean anyPopulated = false;
    	boolean allPopulated = true;
    	for ( int i = 0; i < 8; i++ ) {
    		if ( targetWwpnField[i].getText().length() > 0 || targetWwnnField[i].getText().length() > 0)
    			anyPopulated = true;
    		if ( targetWwpnField[i].getText().length() < 2 || targetWwnnField[i].getText().length() < 2)
    			allPopulated = false;
    	}
    	if (anyPopulated) {
    		clearButton.setEnabled(true);
    	} else {
    		clearButton.setEnabled(false);
    	}
 	    if (allPopulated) {
    		okButton.setEnabled(true);
	    } else {
    		okButton.setEnabled(false);
    	}
    } 

    /**
     * Turns off all five buttons while the change request and its retries run; the text boxes and
     * the volatile checkbox keep their state.
     */
    void DisableAllControls()
    {
    	clearButton.setEnabled(false);
    	okButton.setEnabled(false);
    	cancelButton.setEnabled(false);
		GetFactoyDefaultButton.setEnabled(false);
  	    GetNonVolatileButton.setEnabled(false);
    }

    /**
     * Turns all five buttons back on unconditionally, so saveSettings follows it with
     * resolveClearOKButtons to restore the content-based Clear and OK state.
     */
    void EnableAllControls()
    {
    	clearButton.setEnabled(true);
        okButton.setEnabled(true);
    	cancelButton.setEnabled(true);
		GetFactoyDefaultButton.setEnabled(true);
  	    GetNonVolatileButton.setEnabled(true);
    }

    /**
     * Save settings method
	 * retuns 0 if all went ok.
     */
    public int saveSettings(boolean bConfirmUser)
    {
    	// Returns 1 when the entries are incomplete, fail the format or duplicate checks, or the
    	// user declines the volatile warning. It returns the RmChangeWWN status when that call
    	// fails and 0 on success. Each non-zero result is preceded by its own dialog, except
    	// declining the warning.
    	boolean invalidEntry = false;
        Wwn workWwpn = new Wwn();
        Wwn workWwnn = new Wwn();

    	//
    	// Check if all the entries are complete
    	//
    	int numInvalidEntries = 0;
    	HBAnyware hba = hBAnyware;
    	JTree _tree = hba.getTree();
    	// Any box with fewer than two digits makes the entry incomplete; the scan stops at the
    	// first such box.
    	for ( int i = 0; i < 8; i++ ) {
    		if ( targetWwpnField[i].getText().length() < 2 ||  
    		      targetWwnnField[i].getText().length() < 2 )  
    		{
    			invalidEntry = true; 
    			break;
    		}
    	}
    	
        /*
         * Every field must hold two hex digits. 
         */
        if ( invalidEntry ) {
            JOptionPane.showMessageDialog(changeWWNDialog,
                    "You must enter a complete WWPN and WWNN",
                    TITLE,
                    JOptionPane.ERROR_MESSAGE);
            // Nothing has been sent to the adapter yet, so returning here leaves the port
            // unchanged.
            return 1;
        }

    	//
        // Build the new WWPN and WWNN that we will assign
        //
        for ( int i = 0; i < 8; i++ ) {
    		// Each two-digit box is parsed as base 16 and narrowed to a byte; for example "C0"
    		// parses to 192 and is stored as -64. The empty-box branch stores 0.
    		if ( targetWwpnField[i].getText().length() == 0 )
    			workWwpn.setWwnByte(i,(byte)0);
    		else
    			workWwpn.setWwnByte(i,(byte)Integer.parseInt(targetWwpnField[i].getText(),16));
    		if ( targetWwnnField[i].getText().length() == 0 )
    			workWwnn.setWwnByte(i,(byte)0);
    		else
    			workWwnn.setWwnByte(i,(byte)Integer.parseInt(targetWwnnField[i].getText(),16));
        }
        
        //
        // If the new WWPN/WWNN pair matches the non-volatile pair or the factory
        // default pair, the format and duplicate checks below are skipped.
        //
        boolean wwpnInNonVolatile = false;
        // The flag is set only when a whole pair matches, either the stored non-volatile pair or
        // the factory pair. A new WWPN equal to the non-volatile one but with a different WWNN
        // still goes through all checks.
        if (workWwpn.isEqual(wwnMgmtInfo.getNVWWPN()) && workWwnn.isEqual(wwnMgmtInfo.getNVWWNN()))
        	wwpnInNonVolatile = true;
       
        if (workWwpn.isEqual(wwnMgmtInfo.getOriginalWWPN()) && workWwnn.isEqual(wwnMgmtInfo.getOriginalWWNN()))
        	wwpnInNonVolatile = true;
        
        if (wwpnInNonVolatile == false )
        {
        	//
        	// Make sure the wwpn/wwnn is a valid format (status 5 means an invalid WWN)
        	//
    	    int nRet = rmapi.RmValidateWwn(workWwpn);
    	    // The WWPN is validated before the WWNN, so when both are malformed the user sees one
    	    // error and must resubmit to learn about the other.
    	    if ( nRet == 5 ) {
                JOptionPane.showMessageDialog(changeWWNDialog,
                        "Invalid WWN detected.\n\n" +
                        "A valid WWN must have one of the following formats:\n\n" +
                        "10:00:xx:xx:xx:xx:xx:xx\n" +
                        "2x:xx:xx:xx:xx:xx:xx:xx\n" +
                        "3x:xx:xx:xx:xx:xx:xx:xx\n" +
                        "5x:xx:xx:xx:xx:xx:xx:xx\n" +
                        "Cx:xx:xx:xx:xx:xx:xx:xx\n" +
                        "Dx:xx:xx:xx:xx:xx:xx:xx\n" +
                        "Ex:xx:xx:xx:xx:xx:xx:xx\n" +
                        "Fx:xx:xx:xx:xx:xx:xx:xx\n\n" +
                        "where x is any hexadecimal character.",
                        TITLE,
                        JOptionPane.ERROR_MESSAGE);
                return 1;
    	    }
    	    nRet = rmapi.RmValidateWwn(workWwnn);
    	    if ( nRet == 5 ) {
                JOptionPane.showMessageDialog(changeWWNDialog,
                        "Invalid WWN detected.\n\n" +
                        "A valid WWN must have one of the following formats:\n\n" +
                        "10:00:xx:xx:xx:xx:xx:xx\n" +
                        "2x:xx:xx:xx:xx:xx:xx:xx\n" +
                        "3x:xx:xx:xx:xx:xx:xx:xx\n" +
                        "5x:xx:xx:xx:xx:xx:xx:xx\n" +
                        "Cx:xx:xx:xx:xx:xx:xx:xx\n" +
                        "Dx:xx:xx:xx:xx:xx:xx:xx\n" +
                        "Ex:xx:xx:xx:xx:xx:xx:xx\n" +
                        "Fx:xx:xx:xx:xx:xx:xx:xx\n\n" +
                        "where x is any hexadecimal character.",
                        TITLE,
                        JOptionPane.ERROR_MESSAGE);
                return 1;
    	    }

        	//
        	// Make sure the wwpn/wwnn is not already assigned to an existing WWPN on any of the 
        	// discovered adapters
        	//
            PortInfo hbaInfo = null;
            PortInfo piFound = null;
            // The discovered-port list is locked for the whole scan, including while an error
            // dialog is open, so any other code synchronizing on the same list waits until this
            // block exits.
            synchronized(hBAnyware.m_HbaInfoList) {
	            for (int port = 0; port < hBAnyware.m_HbaInfoList.size(); port++) {
	            	hbaInfo = (PortInfo) hBAnyware.m_HbaInfoList.get(port);
                	// Rejects a new WWPN equal to another port's WWPN unless it also equals
                	// wwnMgmtInfo's current WWPN, so keeping the same WWPN while changing only the
                	// WWNN passes. The comparisons form an else-if chain, so for one port only the
                	// first match is reported.
                	if (workWwpn.isEqual(hbaInfo.getPortWWN())&& ! workWwpn.isEqual(wwnMgmtInfo.getWWPN())) {
	            		piFound = hbaInfo;
	    	            if ((piFound != null) && (! workWwpn.isEqual(wwnMgmtInfo.getWWPN()))) {
	    	            	String msgString = "The supplied WWPN already exists on host " + 
	                                           piFound.getHostName() + "\n\nNew setting not applied.";
	    	                JOptionPane.showMessageDialog(changeWWNDialog,
	    	                        msgString,
	    	                        TITLE,
	    	                        JOptionPane.ERROR_MESSAGE);
	    	                return 1;
	    	            }
	    	        } else if (workWwpn.isEqual(hbaInfo.getNodeWWN())) {
	            		piFound = hbaInfo;
	    	            if (piFound != null) {
	    	            	String msgString = "The supplied WWPN already exists as WWNN on host " + 
	                                           piFound.getHostName() + "\n\nNew setting not applied.";
	    	                JOptionPane.showMessageDialog(changeWWNDialog,
	    	                        msgString,
	    	                        TITLE,
	    	                        JOptionPane.ERROR_MESSAGE);
	    	                return 1;
	    	            }
	    	        } else if (workWwnn.isEqual(hbaInfo.getPortWWN())) {
	            		piFound = hbaInfo;
	    	            if (piFound != null) {
	    	            	String msgString = "The supplied WWNN already exists as WWPN on host " + 
	                                           piFound.getHostName() + "\n\nNew setting not applied.";
	    	                JOptionPane.showMessageDialog(changeWWNDialog,
	    	                        msgString,
	    	                        TITLE,
	    	                        JOptionPane.ERROR_MESSAGE);
	    	                return 1;
	    	            }
	    	        }
	            	//
	            	// Now search and check all of the vports
	            	//
	            	for (int vportNum = 0; vportNum < hbaInfo.getVportList().size(); vportNum++) {
	            		// Each virtual port under the discovered port is checked: neither the new
	            		// WWPN nor the new WWNN may equal its port WWN.
	            		VportInfo vport = ((VportInfo) hbaInfo.getVportList().get(vportNum));
	             		if (workWwpn.isEqual(vport.getPortWWN())) {
	                		piFound = hbaInfo;
	        	            if (piFound != null) {
	        	            	String msgString = "The supplied WWPN already exists on a vport on host " + 
	                                               piFound.getHostName() + "\n\nNew setting not applied.";
	        	                JOptionPane.showMessageDialog(changeWWNDialog,
	        	                        msgString,
	        	                        TITLE,
	        	                        JOptionPane.ERROR_MESSAGE);
	        	                return 1;
	        	            }
	        	        } else if (workWwnn.isEqual(vport.getPortWWN())) {
	                		piFound = hbaInfo;
	        	            if (piFound != null) {
	        	            	String msgString = "The supplied WWNN already exists on a vport on host " + 
	                                               piFound.getHostName() + "\n\nNew setting not applied.";
	        	                JOptionPane.showMessageDialog(changeWWNDialog,
	        	                        msgString,
	        	                        TITLE,
	        	                        JOptionPane.ERROR_MESSAGE);
	        	                return 1;
	        	            }
	        	        }
		            	//
		            	// Now search and check all of the vport targets
		            	//
		            	for (int target = 0; target < vport.getTargetList().size(); target++) {
		            		// For targets seen through the vport, neither new WWN may equal the
		            		// target's port WWN, while a new WWPN equal to the target's node WWN
		            		// is accepted.
		            		ScsiTargetInfo targetInfo = ((ScsiTargetInfo) vport.getTargetList().get(target));
	                		if (workWwpn.isEqual(targetInfo.getPortWWN())) {
	                    		piFound = hbaInfo;
	            	            if (piFound != null) {
	            	            	String msgString = "The supplied WWPN already exists on a target WWPN on a vport on host " + 
	                                                   piFound.getHostName() + "\n\nNew setting not applied.";
	            	                JOptionPane.showMessageDialog(changeWWNDialog,
	            	                        msgString,
	            	                        TITLE,
	            	                        JOptionPane.ERROR_MESSAGE);
	            	                return 1;
	            	            }
	            	        } else if (workWwnn.isEqual(targetInfo.getPortWWN())) {
	                    		piFound = hbaInfo;
	            	            if (piFound != null) {
	            	            	String msgString = "The supplied WWNN already exists on a target WWPN on a vport on host " + 
	                                                   piFound.getHostName() + "\n\nNew setting not applied.";
	            	                JOptionPane.showMessageDialog(changeWWNDialog,
	            	                        msgString,
	            	                        TITLE,
	            	                        JOptionPane.ERROR_MESSAGE);
	            	                return 1;
	            	            }
	            	        } else if (workWwpn.isEqual(targetInfo.getNodeWWN())) {
	            	        	// Always OK...
	            	        }
		            	}
	      	        }
	      	    }
      	    }

            
            /*
             * Search the tree and then see if the workWwpn exists as a PWWN target.
             */
            //
            // Loop through the main host list
            //
            DefaultMutableTreeNode hostNode = null;
            DefaultMutableTreeNode hbaNode = null;
            DefaultMutableTreeNode asicNode = null;
            DefaultMutableTreeNode portParentNode = null;
            DefaultMutableTreeNode portNode = null;
            HbaInfo HbaInfo = null;
            PortInfo portfound = null;
            DefaultMutableTreeNode hostParentNode = null;

            // Row 0 of the tree is taken as the root. With host grouping on, its children are host
            // nodes; with it off, the root itself is treated as the only host, so numHosts stays
            // 1.
            hostParentNode    = (DefaultMutableTreeNode)_tree.getPathForRow(0).getLastPathComponent();
            int numHosts = 1;
            if ( hBAnyware.isHostGroupingEnabled() )
            	numHosts = hostParentNode.getChildCount();
            for ( int hostIndex = 0; hostIndex < numHosts; hostIndex++ )
            {
            	if ( hBAnyware.isHostGroupingEnabled() )
                    hostNode = (DefaultMutableTreeNode)hostParentNode.getChildAt(hostIndex);
            	else
            		hostNode = hostParentNode;
            	
                //
                // Loop through the list of HBAs
                //
                int numChild = hostNode.getChildCount();
                for (int adapter = 0; adapter < numChild; adapter++) {
                    // Each adapter node's children are ASIC nodes whose user object is cast to
                    // HbaInfo.
                    hbaNode = (DefaultMutableTreeNode)hostNode.getChildAt(adapter);
                    
                    int numChild1 = hbaNode.getChildCount();
                    for (int asic = 0; asic < numChild1; asic++) {
                    	asicNode = (DefaultMutableTreeNode)hbaNode.getChildAt(asic);
                    	HbaInfo = (HbaInfo)asicNode.getUserObject();

                		int numChild2 = 0;
	                    // A multi-ASIC adapter has one more level, where each child of the ASIC
	                    // node holds ports. Otherwise the ASIC node holds the ports itself and the
	                    // inner loop runs once.
	                    if (HbaInfo.isMultiAsic())
	                    	numChild2 = asicNode.getChildCount();
                		else
                			numChild2 = 1;

                        for (int asicChild = 0; asicChild < numChild2; asicChild++) {
                    	    //
	                        // If this is a multi ASIC adapter the ports are below
	                        // the ASIC child, else the ports are below this node
	                        //
		                    if (HbaInfo.isMultiAsic())
		                    	portParentNode = (DefaultMutableTreeNode)asicNode.getChildAt(asicChild);
		                    else
		                    	portParentNode = asicNode;

		                    int numPorts = portParentNode.getChildCount();
		                    for (int port = 0; port < numPorts; port++) {
		                    	portNode = (DefaultMutableTreeNode)portParentNode.getChildAt(port);
	                        	// Each port node carries a PortInfo whose host name goes into the
	                        	// error text.
	                        	portfound = (PortInfo)portNode.getUserObject();

	                        	int numChild3 = 0;
	                        	
	                        	//
	                            // Get the FCoe Link's and drill down to find the targets below
	                            //
	                        	if (portfound.isMultiFunc()) {
	                        		// A multi-function port has function nodes beneath it; only
	                        		// children whose user object is exactly FcoePortInfo, not a
	                        		// subclass, are searched for targets.
	                        		numChild3 = portNode.getChildCount();

	                        		for (int fcoeFunction = 0; fcoeFunction < numChild3; fcoeFunction++) {

	                                	int numChild4 =0;
	                        			
			                        	DefaultMutableTreeNode fcoenode = (DefaultMutableTreeNode)portNode.getChildAt(fcoeFunction);
			                        	if (fcoenode.getUserObject().getClass() == FcoePortInfo.class) {

			                        		//
			                        		// Now stroll through all of the targets and check against the New WWPN
			                        		//
			                        		numChild4 = fcoenode.getChildCount();
			                        		for (int target = 0; target < numChild4; target++) {
			                        			DefaultMutableTreeNode targetListNode  = (DefaultMutableTreeNode)fcoenode.getChildAt(target);
			                        			// doesTargetExist has already shown its own error
			                        			// dialog on a match, so the caller only returns 1.
			                        			ScsiTargetInfo targetInfos = (ScsiTargetInfo)targetListNode.getUserObject();
			                        			
			                        			if ( doesTargetExist(workWwpn, workWwnn, targetInfos, portfound) ) 
			                        				return 1;
			                        		}
		                        		}
	                        		}                        			 
	                        	} else {
		                        	//
		                    	    // If the child is a ScsiTargetInfo then exit with an error, we found a match
		                        	// The Fibre Channel function is single, so the child is a target
		                        	//
		                        	numChild3 = portNode.getChildCount();
		                        	for (int target = 0; target < numChild3; target++) {
	                        			// On a single-function port every child is cast to
	                        			// ScsiTargetInfo and checked against both new WWNs.
	                        			ScsiTargetInfo target1 = (ScsiTargetInfo)((DefaultMutableTreeNode)portNode.getChildAt(target)).getUserObject();
	                    				if ( doesTargetExist(workWwpn, workWwnn, target1, portfound) )
	                    					return 1;    	
		                			}
	                        	}
		                    }
                        }                    
                    }
                }
            }
     }

    //
	// Prompt the user to confirm the operation to change the volatile WWNs
	//
	if ( bWriteVolatile == true )
	{	    	
	    // Only volatile writes are confirmed. Declining returns 1 before any controls are disabled
	    // or the adapter is contacted.
	    if (JOptionPane.showConfirmDialog (hBAnyware, 
	    		 "Volatile WWN changes require a warm system reboot in order to take effect. Please note that\n" + 
	    		 "volatile WWN changes will be lost on systems that power cycle the adapters during the reboot.\n\n" +
	    		 "Changing volatile WWNs will result in taking the selected adapter offline. Ensure that this adapter\n" + 
	    		 "is not controlling a boot device and all I/O activity on this adapter has stopped before proceeding.\n" + 
	    		 "Examplecorp assumes no responsibility for the consequences of making volatile WWN changes\n" + 
	    		 "on a boot adapter.\n\n" +
	    		 "Do you want to continue?",
     		 "OneCommand\u2122 Manager Change WWN Configuration", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE) 
     			 != JOptionPane.YES_OPTION )
	 		return 1;
    }

	//
	// We passed all the checks, now try to update the wwnn/wwpn
	// (boot type 0 writes volatile, 1 writes non-volatile)
	//
	DisableAllControls();
	
	// Identifies the port by proxy address and current port WWN and sends the new pair. It also
	// passes wwnMgmtInfo, whose WWN status is read after the call to choose the success message.
	int rc =  rmapi.RmChangeWWN(fwTarget.getProxyAddress(), fwTarget.getPortWWN(), workWwpn, workWwnn, wwnMgmtInfo, 
			(bWriteVolatile?0:1), false);
	
	//
	// If undergoing reset (status 97), retry once a second for up to 180 seconds.
	//
	int waittime = 0;
	// Retries while the status is 97, at most 180 times with one second between tries. A port that
	// stays in that state ends the loop after about three minutes, and 97 is then reported as an
	// error. An interrupted sleep skips that attempt but still counts toward the limit.
	while ((rc == 97) && (waittime < 180)) {
		try {
			Thread.sleep(1000);
	        rc = rmapi.RmChangeWWN(fwTarget.getProxyAddress(), fwTarget.getPortWWN(), 
	    			workWwpn, workWwnn, wwnMgmtInfo, 
	    			(bWriteVolatile?0:1), false);
    	} catch (InterruptedException e) {
		}
		waittime++;
	}
	
	
	// EnableAllControls turns Clear and OK on whatever the boxes hold, so resolveClearOKButtons
	// must follow it to restore their content-based state.
	EnableAllControls();
	resolveClearOKButtons();
	
	if (rc != 0) {
    	// The message text is built from the returned code together with the WWN status held in
    	// wwnMgmtInfo.
    	String detailedError = wwnMgmtInfo.getRmStatusString(rc, wwnMgmtInfo.getWwnStatus() );
        JOptionPane.showMessageDialog(changeWWNDialog,
        		detailedError,
                TITLE,
                JOptionPane.ERROR_MESSAGE);
        return rc;
	} else if ((wwnMgmtInfo.getWwnStatus() == 6) || 
			   (wwnMgmtInfo.getWwnStatus() == 5)) {
		// These WWN states need a system reboot for the change to apply
    	JOptionPane.showMessageDialog(changeWWNDialog,
    			"New WWNs configured successfully.\n\nYou must reboot the system to apply new settings.",
    			TITLE,
    			JOptionPane.INFORMATION_MESSAGE);
    } else
    {
    	String msgtxt;
    	if ( fwTarget.getPortCategory() == 2 )
    		msgtxt = "New WWNs configured successfully.\n\nYou must reset the FCoE function to apply new settings.";
    	else
    		msgtxt = "New WWNs configured successfully.\n\nYou must reset the FCoE function to apply new settings.";
    	  	
    	JOptionPane.showMessageDialog(changeWWNDialog,
    	        msgtxt,
    	        TITLE,
    	        JOptionPane.INFORMATION_MESSAGE);
    }
    return 0; 

    }

	/**
	 * Reports an error and returns true if the new WWPN or WWNN matches the
	 * port or node WWN of the given target.
	 */
	private boolean doesTargetExist(Wwn workWwpn, Wwn workWwnn,
			ScsiTargetInfo targetInfo, PortInfo portfound) {
		
		// Checks, in order, the new WWPN against the target's port WWN and then its node WWN, then
		// the new WWNN against the port WWN and the node WWN; only the first match is reported.
		// Unlike the vport-target check in saveSettings, a WWPN equal to a target node WWN is
		// rejected here.
		if (workWwpn.isEqual(targetInfo.getPortWWN())) {
		 	String msgString = "The supplied WWPN already exists on a target WWPN on host " + 
		                       portfound.getHostName() + "\n\nNew setting not applied.";
		     JOptionPane.showMessageDialog(changeWWNDialog,
		           msgString,
		          TITLE,
		          JOptionPane.ERROR_MESSAGE);
			return true;
		} 
		if (workWwpn.isEqual(targetInfo.getNodeWWN())) {
			String msgString = "The supplied WWPN already exists on a target WWNN on host " + 
		                       portfound.getHostName() + "\n\nNew setting not applied.";
		     JOptionPane.showMessageDialog(changeWWNDialog,
		           msgString,
		          TITLE,
		          JOptionPane.ERROR_MESSAGE);
			return true;
		} 
		if (workWwnn.isEqual(targetInfo.getPortWWN())) {
			String msgString = "The supplied WWNN already exists on a target WWPN on host " + 
		                       portfound.getHostName() + "\n\nNew setting not applied.";
		     JOptionPane.showMessageDialog(changeWWNDialog,
		           msgString,
		          TITLE,
		          JOptionPane.ERROR_MESSAGE);
			return true;
		} 
		if (workWwnn.isEqual(targetInfo.getNodeWWN())) {
			String msgString = "The supplied WWNN already exists on a target WWNN on host " + 
		                       portfound.getHostName() + "\n\nNew setting not applied.";
		     JOptionPane.showMessageDialog(changeWWNDialog,
		           msgString,
		          TITLE,
		          JOptionPane.ERROR_MESSAGE);
			return true;
		} 
		return false;
	}
	

	/**
	 * Mirrors the volatile checkbox: set and cleared by the checkbox listener, cleared by the
	 * Clear listener, and read by saveSettings for the confirmation prompt and the write type.
	 */
	boolean 					bWriteVolatile = false;

	/* Core strings */
    public static final String TITLE  					= "Change WWN Configuration";
	
    /**
     * Text for instruction areas A, B, More1 to More3 and C; the numbering 1) to 4) follows the
     * display order set in the constructor.
     */
    public static final String MAIN_INSTRUCTIONS  		= "Update the world wide port name (WWPN) and " +
    													  "the world wide node name (WWNN) below " +
    													  "and click OK to save changes.";
	public static final String SUB_INSTRUCTIONS			= "To use the factory default WWNs or to use non-volatile WWNs, " + 
			                                              "click the appropriate \"Get\" button.\n";
	
	public static final String MORE_INSTRUCTIONS_1		= "NOTE:\n" + 
														  "1) If the current WWNs are of type volatile, " + 
														  "a successful non-volatile change will destroy the volatile settings.";
	public static final String MORE_INSTRUCTIONS_2		= "2) Depending on the adapter type and the firmware version, " +
														  "volatile change option may not be available.";
	public static final String MORE_INSTRUCTIONS_3		= "3) Depending on the type of the WWN change and the current state of the firmware, " + 
														  "applying more changes without activating the pending changes may result in errors.";
	
	public static final String VOLATILE_INSTRUCTIONS	= "4) Volatile WWNs are preserved across reboots until system power-down or adapter power-cycle.";
        
    //
    // enable debugging to stdout
    //
    public static final boolean JDEBUG             	   = false;        

}
