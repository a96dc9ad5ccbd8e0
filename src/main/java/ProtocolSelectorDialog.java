/*
 * Builds a panel where the user picks in-band or out-of-band access with two grouped radio buttons
 * and, for out-of-band, types a host name or IP address. Each button's listener enables or
 * disables the host field to match the selection, and getHost reads the choice back, giving the
 * field text only when out-of-band is selected.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * Panel allowing user to choose in-band or out-of-band access and,
 * for out-of-band, to enter a Host Name or IP Address into the edit text.
 */
class ProtocolSelectorDialog extends JPanel {

    // Class data
    JPanel					protocolButtonPanel		= new JPanel( new BorderLayout() );
    ButtonGroup 			protocolButtonGroup 	= new ButtonGroup();
    /**
     * In-band starts selected and the host field starts disabled, so the initial state already
     * matches what the in-band listener would set.
     */
    JRadioButton 			protocolInBandRadioButton	= 	new JRadioButton( "In-Band (FCP)" , true );
    JRadioButton 			protocolOutOfBandRadioButton	= 	new JRadioButton( "Out-of-Band (TCP/IP)" , false );
	JTextField 				hostField 					= 	new JTextField(25);
	JLabel   				hostLabel       			=   new JLabel("Host Name/IP Address:");

	/**
	 * No arguments constructor.
	 */
	public ProtocolSelectorDialog() {

		hostField.setEnabled(false);
		hostField.setBackground(Color.white);

		protocolInBandRadioButton.setMnemonic('I');
		protocolOutOfBandRadioButton.setMnemonic('O');

        // Grouping makes the two buttons mutually exclusive, so getHost can decide the mode by
        // checking the in-band button alone.
        protocolButtonGroup.add( protocolInBandRadioButton );
        protocolButtonGroup.add( protocolOutOfBandRadioButton );

        protocolInBandRadioButton.addActionListener( new ActionListener() {
            public void actionPerformed( ActionEvent e ) {
                if ( protocolInBandRadioButton.isSelected() ) {
                	hostField.setEnabled(false);
                }
                // Focus moves on to the next component after each click; the out-of-band listener
                // does the same.
                protocolInBandRadioButton.transferFocus();
            }
        });

        protocolOutOfBandRadioButton.addActionListener( new ActionListener() {
            public void actionPerformed( ActionEvent e ) {
                if (protocolOutOfBandRadioButton.isSelected() ) {
                	hostField.setEnabled(true);
                }
                protocolOutOfBandRadioButton.transferFocus();
            }
        });

        // The four controls stack in column 0, rows 0 to 3, and the one constraints object is
        // changed between adds, so fill and weightx are set only before the last add, which leaves
        // the earlier components at their natural size.
        final JPanel optionsPanel  = new JPanel();
        GridBagLayout gbLayout = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();
        optionsPanel.setLayout(gbLayout);
        c.fill = GridBagConstraints.NONE;
        c.anchor = GridBagConstraints.WEST;
        c.insets = new Insets(20,20,20,20);
        c.gridwidth = 1;
        c.gridheight = 1;
        c.gridx = 0;
        c.gridy = 0;
        c.weightx = 0.0;
        c.weighty = 0.0;
        optionsPanel.add(protocolInBandRadioButton, c);

        c.gridy = 1;
        c.insets = new Insets(0,20,10,10);
        optionsPanel.add(protocolOutOfBandRadioButton, c);

        c.gridy = 2;
        // A left inset of 45, against 20 for the buttons, indents the label and field under the
        // out-of-band button.
        c.insets = new Insets(0,45,0,20);
        optionsPanel.add( hostLabel, c);

        c.insets = new Insets(0,45,20,20);
        c.fill = GridBagConstraints.HORIZONTAL;
        c.weightx = 100.0;
        c.gridy = 3;
        optionsPanel.add( hostField, c);

        JPanel panel0  = new JPanel();
        GridBagLayout mbLayout = new GridBagLayout();
        GridBagConstraints d = new GridBagConstraints();        
        panel0.setLayout(mbLayout);
        d.fill = GridBagConstraints.BOTH;
        d.weightx = 100.0;
        d.weighty = 0.0;
        d.insets = new Insets(10, 10, 10, 10);
        d.gridx = 0;
        d.gridy = 0;
        panel0.add(optionsPanel, d);
        add( panel0 );

	}
	
	public String getHost(){
		if( protocolInBandRadioButton.isSelected() )
			return "";
		else
			return hostField.getText();
	}

}
