/*
 * Builds the panel that sets a persistent binding for one target on a port: the user picks whether
 * to bind by WWPN, WWNN or D_ID and chooses a bus and a target ID. The constructor asks the RmStub
 * for the port's driver type, which decides whether WWNN and D_ID are offered. It also asks for
 * the bus and target ranges, which fill the two combo boxes. Radio-button listeners keep
 * currentBindType in step with the choice, and a bus listener trims or restores the top target ID
 * when a simulated device is reported. The caller owns the OK and Cancel buttons and later calls
 * saveSettings, which writes the choices into the TargetMapping and sends it through
 * RmSetPersistentBinding.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.event.DocumentEvent;

class AddPersistentBindingDialog
extends JPanel
{
	
	JPanel toggleButtonPanel;
	ButtonGroup toggleButtonGroup;
	JRadioButton byWwpnRadioButton;
	JRadioButton byWwnnRadioButton;
	JRadioButton byDidRadioButton;
	
	/**
	 * Display-only labels for the target's three identifiers; the chosen bind type shows its value
	 * in black and the other two in gray.
	 */
	JLabel targetWwpnField;
	JLabel targetWwnnField;
	JLabel targetDidField;

	JLabel busIDLabel;
	JComboBox busIDBox;
	/**
	 * One string per ID in the range, so combo index i stands for bus i + minBus, and likewise
	 * target index i for target i + minTarget.
	 */
	Object[] busIdItems;
	JLabel targetIDLabel;
	JComboBox targetIDBox;
	Object[] targetIdItems, targetIdItemsSimulated;
	RmStub rmapi;
	
	JButton cancelButton;
	JButton okButton;
	PortInfo target;
	/**
	 * Supplies the identifiers shown in the labels and receives the chosen binding in
	 * saveSettings.
	 */
	TargetMapping targetMapping;
	/**
	 * currentBindType is 2 for WWPN, 4 for WWNN or 1 for D_ID when set by the radio buttons; the
	 * four bounds are inclusive ranges.
	 */
	int currentBindType, minBus, maxBus, minTarget, maxTarget;
	/**
	 * Nonzero means the last bus is the simulated bus, which is not offered the highest target ID.
	 */
	int simulatedDevice;
	private Cursor defaultCursor, waitCursor;
	
	public AddPersistentBindingDialog( PortInfo pi, TargetMapping tm, int bindType, RmStub ra, 
			JButton ok, JButton cancel ) {
		
		toggleButtonPanel	= new JPanel( new BorderLayout() );
		toggleButtonGroup	= new ButtonGroup();
		
		byWwpnRadioButton	= new JRadioButton("WWPN", false);
		byWwnnRadioButton	= new JRadioButton("WWNN", false);
		byDidRadioButton	= new JRadioButton("D_ID", false);
		
		targetWwpnField = new JLabel("");
		targetWwnnField = new JLabel("");
		targetDidField  = new JLabel("");
		
		busIDLabel		= new JLabel("Bus ID:");
		targetIDLabel	= new JLabel("Target ID:");
		
		this.target = pi;
		this.targetMapping = tm;
		currentBindType = bindType;
		
		rmapi = ra;
		
		// These buttons belong to the caller; this panel only enables OK and attaches no handlers
		// to either one.
		okButton		= ok;
		cancelButton	= cancel;
		
		byWwpnRadioButton.setMnemonic( 'p' );
		byWwnnRadioButton.setMnemonic( 'n' );
		byDidRadioButton.setMnemonic( 'd' );
		
		busIDLabel.setDisplayedMnemonic( 'B' );
		targetIDLabel.setDisplayedMnemonic( 'T' );
		
		targetWwpnField.setText( this.targetMapping.getPortWWN().toString() );
		targetWwnnField.setText( this.targetMapping.getNodeWWN().toString() );
		// Shown in hexadecimal with no prefix or padding; for example, an FC ID of 66048 displays
		// as 10200.
		targetDidField.setText( Integer.toHexString(this.targetMapping.getFcId()) );

		targetWwpnField.setPreferredSize(new Dimension(210, 10));
		targetWwpnField.setMinimumSize(new Dimension(210, 10));

		targetWwnnField.setPreferredSize(new Dimension(210, 10));
		targetWwnnField.setMinimumSize(new Dimension(210, 10));
		
		// A driver type of 0 leaves only WWPN binding available; any other value enables all three
		// choices.
		if ( rmapi.RmGetDriverType( target.getProxyAddress(), target.getPortWWN() ) == 0 ) {
			byWwnnRadioButton.setEnabled( false );
			byDidRadioButton.setEnabled( false );
		} else {
			byWwnnRadioButton.setEnabled( true );
			byDidRadioButton.setEnabled( true );
		}
		
		okButton.setEnabled( true );
		
		
		// Check the supported devices for the port selected for this target.
		// The following RM API should provide us the bus and target
		// limitations that this port supports.
		
		// Make a dummy binding capability instance.
	        BindingCapability bindingCapability = new BindingCapability() ;
	        	
		// Get the Binding capability for the port selected.
		rmapi.RmGetRangeValues( target.getProxyAddress(), 
				target.getPortWWN(), bindingCapability );
		
		// The ranges are whatever RmGetRangeValues left in the capability object it was given,
		// since the getters are read right after that call.
		minBus = bindingCapability.getBusMinimum();
		maxBus = bindingCapability.getBusMaximum();
		minTarget = bindingCapability.getTargetMinimum();
		maxTarget = bindingCapability.getTargetMaximum();
		
		simulatedDevice = bindingCapability.getSimulatedDevice();
	
		//	populate the bus ID list.
		busIdItems = new Object[maxBus - minBus + 1];
				
		// Fills one entry per ID; with minBus 0 and maxBus 7 this gives eight entries, "0" to "7".
		// If maxBus is below minBus, the array size is negative and the constructor throws.
		for( int i = minBus ; i <= maxBus ; i++ ) 
			busIdItems[i-minBus] = Integer.toString( i );
		busIDBox = new JComboBox( busIdItems );
		busIDLabel.setLabelFor( busIDBox );
		busIDBox.setBackground( Color.white );
		// This selection happens before the item listener is attached, so the simulated-bus
		// trimming does not run for it and the target list starts complete.
		busIDBox.setSelectedIndex( 0 );
		
		//	populate the target ID list.
		targetIdItems = new Object[maxTarget - minTarget + 1];
				
		for( int i = minTarget ; i <= maxTarget ; i++ ) 
			targetIdItems[i-minTarget] = Integer.toString( i );
		targetIDBox = new JComboBox( targetIdItems);
		targetIDLabel.setLabelFor( targetIDBox );
		targetIDBox.setBackground( Color.white );
		targetIDBox.setSelectedIndex( 0 );
		
		toggleButtonGroup.add( byWwpnRadioButton );
		toggleButtonGroup.add( byWwnnRadioButton );
		toggleButtonGroup.add( byDidRadioButton );
		
		byWwpnRadioButton.addActionListener( 
				new ActionListener()
				{
					public void actionPerformed( ActionEvent e )
					{
						if(byWwpnRadioButton.isSelected())
						{
							// Highlights the WWPN value and grays the other two; the WWNN and D_ID
							// listeners below do the same for their own labels with types 4 and 1.
							currentBindType = 2;
							targetWwpnField.setForeground(Color.black);
							targetWwnnField.setForeground(Color.gray);
							targetDidField.setForeground(Color.gray);
							
						}
				
					}
				});
		
		byWwnnRadioButton.addActionListener( 
				new ActionListener()
				{
					public void actionPerformed( ActionEvent e )
					{
						if(byWwnnRadioButton.isSelected())
						{
							currentBindType = 4;
							targetWwpnField.setForeground(Color.gray);
							targetWwnnField.setForeground(Color.black);
							targetDidField.setForeground(Color.gray);							
						}
					}
				});
		
		byDidRadioButton.addActionListener( 
				new ActionListener()
				{
					public void actionPerformed( ActionEvent e )
					{
						if(byDidRadioButton.isSelected())
						{
							currentBindType = 1;
							targetWwpnField.setForeground(Color.gray);
							targetWwnnField.setForeground(Color.gray);
							targetDidField.setForeground(Color.black);							
						}
					}
				});

		busIDBox.addItemListener( 
				new ItemListener()		{
					public void itemStateChanged( ItemEvent e )		{
						// Reacts only to the newly selected item, since a selection change also
						// fires a DESELECTED event for the old one.
						if( e.getStateChange() == ItemEvent.SELECTED )
		 				{
							int currentBusId = busIDBox.getSelectedIndex();
							if (simulatedDevice != 0) {
								// The last index, maxBus - minBus, is the simulated bus. With
								// targets 0 to 15 the full list has 16 entries: choosing that bus
								// drops "15" only if all 16 are present, and choosing any other
								// bus appends "15" again when fewer remain. Only the final entry
								// is ever removed or re-added, so index i still means target i +
								// minTarget.
								if (currentBusId == maxBus - minBus) {								
									// simulated bus selected
									if( targetIDBox.getItemCount() == maxTarget - minTarget + 1 )
									{
										targetIDBox.removeItemAt( targetIDBox.getItemCount() - 1 );	
									}
								}
								else {
									// no simulated bus
									if( targetIDBox.getItemCount() < ( maxTarget - minTarget + 1 ))
										targetIDBox.addItem( Integer.toString( maxTarget ));	
								}
							}		
		 				}
					}
				});

		targetIDBox.addItemListener(
				new ItemListener()		{
					public void itemStateChanged( ItemEvent e )		{
						if( e.getStateChange() == ItemEvent.SELECTED )
		 				{
							targetIDBox.getSelectedIndex();
		 				}
					}
				});
        
		// Three rows, each with a radio button in column 0 and its identifier label in column 1.
		JPanel bindTypePanel = new JPanel();
		bindTypePanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),"Bind Type Selection"));
		GridBagLayout bGridbag = new GridBagLayout();
		GridBagConstraints bc = new GridBagConstraints();
		GridBagConstraints bConstraints = new GridBagConstraints();
		bindTypePanel.setLayout( bGridbag );

		bConstraints.fill = GridBagConstraints.HORIZONTAL;
		bConstraints.insets = new Insets( 0, 15, 0, 10 );
	    bConstraints.gridwidth = 1;
		bConstraints.gridheight = 1;
		bConstraints.gridx = 0;
		bConstraints.gridy = 0;
		bConstraints.weightx = 100.0;
		bConstraints.weighty = 0.0;
		bindTypePanel.add( byWwpnRadioButton, bConstraints );
		
		bConstraints.insets = new Insets( 0, 5, 0, 0 );
	    bConstraints.gridwidth = 1;
		bConstraints.gridheight = 1;
		bConstraints.gridx = 1;
		bindTypePanel.add( targetWwpnField, bConstraints );
		
		bConstraints.gridx = 0;
		bConstraints.gridy = 1;
	
		bConstraints.insets = new Insets( 0, 15, 0, 10 );
		bindTypePanel.add( byWwnnRadioButton, bConstraints );
		
		bConstraints.insets = new Insets( 0, 5, 0, 0 );
	    bConstraints.gridwidth = 1;
		bConstraints.gridheight = 1;
		bConstraints.gridx = 1;
		bindTypePanel.add( targetWwnnField, bConstraints );

		bConstraints.gridx = 0;
		bConstraints.gridy = 2;
	
		bConstraints.insets = new Insets( 0, 15, 0, 10 );
		bindTypePanel.add( byDidRadioButton, bConstraints );
		
		bConstraints.gridx = 1;
	
		bConstraints.insets = new Insets( 0, 5, 0, 0 );
	    bConstraints.gridwidth = 1;
		bConstraints.gridheight = 1;
		
		bConstraints.gridx = 1;
		bindTypePanel.add( targetDidField, bConstraints );
		
		JPanel idPanel = new JPanel();
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		GridBagConstraints constraints = new GridBagConstraints();
		
		idPanel.setLayout( gridbag );
	
		constraints.fill = GridBagConstraints.BOTH;
		constraints.insets = new Insets( 0, 0, 0, 0 );
	    constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.weightx = 100.0;
		constraints.weighty = 100.0;
		idPanel.add(busIDLabel, constraints);
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.gridx = 1;
		constraints.insets = new Insets( 0, 0, 0, 0 );
		constraints.weightx = 100.0;
		constraints.weighty = 0.0;
		idPanel.add(busIDBox, constraints);

		constraints.fill = GridBagConstraints.BOTH;
		constraints.gridx = 0;
		constraints.gridy = 1;
		constraints.insets = new Insets( 10, 0, 10, 0 );
		constraints.weightx = 100.0;
		constraints.weighty = 100.0;
		idPanel.add(targetIDLabel, constraints);
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.gridx = 1;
		constraints.insets = new Insets( 10, 0, 10, 0 );
		constraints.weightx = 100.0;
		constraints.weighty = 0.0;
		idPanel.add(targetIDBox, constraints);	
		
		// Stacks the bind-type panel, which fills the width, above the ID panel, which is anchored
		// left.
		JPanel mainPanel = new JPanel();
		GridBagLayout mGridbag = new GridBagLayout();
		GridBagConstraints mainConstraints = new GridBagConstraints();
		
		mainPanel.setLayout( mGridbag );
		
		mainConstraints.fill = GridBagConstraints.BOTH;
		mainConstraints.weightx = 100.0;
		mainConstraints.weighty = 100.0;
		mainConstraints.insets = new Insets(10, 10, 0, 10 );
		mainConstraints.gridx = 0;
		mainConstraints.gridy = 0;
		mainPanel.add( bindTypePanel, mainConstraints );
				
		mainConstraints.gridy = 1;
		mainConstraints.fill = GridBagConstraints.VERTICAL;
		mainConstraints.weightx = 0;
		mainConstraints.anchor = GridBagConstraints.WEST;
		mainConstraints.insets = new Insets(10, 10, 10, 10);
		mainPanel.add( idPanel, mainConstraints);
		
		add(mainPanel);

		// Preselect the radio button matching the current bind type
		switch(currentBindType)
		{
			// doClick runs the action listeners, so it also sets the label colors, and it must
			// come after those listeners are added. A bind type other than 2, 4 or 1 leaves no
			// button selected and keeps currentBindType as it was passed in.
			case 2 :
				byWwpnRadioButton.doClick();
				break;
				
			case 4 :
				byWwnnRadioButton.doClick();
				break;
				
			case 1 :
				byDidRadioButton.doClick();
				break;
				
			default:break;
		}		
		
		
	}
	
	class AddPersistentBindingDialogListener implements javax.swing.event.DocumentListener {
		
		public void insertUpdate(DocumentEvent e)
		{
		} 
		public void removeUpdate(DocumentEvent e)
		{
		}
		public void changedUpdate(DocumentEvent e)
		{
		}

	};

	/**
	 * Turns the selected combo indices back into IDs and records the bind type and the matching
	 * binding in targetMapping before the RmStub call. For example, bus index 2 with minBus 0
	 * gives bus 2, and target index 3 with minTarget 1 gives target 4.
	 */
	public int saveSettings()
	{
		int status = 0;
		int bus_id;
		int target_id;

		// Get the bus_id for the selected entry
		bus_id = busIDBox.getSelectedIndex() + minBus;

		// Get target_id for the selected entry
		target_id = targetIDBox.getSelectedIndex() + minTarget;
		
		// The bind type is recorded even when it is not 2, 4 or 1; in that case no binding setter
		// runs.
		targetMapping.setConfigOpBindType(currentBindType);
		switch (currentBindType) {
		
		case 2:
			targetMapping.setPersistentBindingByWwpn(bus_id, target_id);
			break;
			
		case 4:
			targetMapping.setPersistentBindingByWwnn(bus_id, target_id);
			break;
			
		case 1:
			targetMapping.setPersistentBindingByDid(bus_id, target_id);
			break;
			
		default:break;
		}
		
		status = rmapi.RmSetPersistentBinding(target.getProxyAddress(), target.getPortWWN(),
				targetMapping, true);
		
		// A nonzero status from the call is returned as it is; only when the call returns 0 does
		// the mapping's own status become the result.
		if( status == 0 )
		{
			status = targetMapping.getStatus();
		}
		
		return( status );
	}
}
//End of AddPersistentBindingDialog
