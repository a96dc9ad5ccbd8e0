/*
 * Builds a read-only panel that lists the priority configuration rules for an adapter, with a
 * close button. The rule text is assembled once, from the adapter type and capability flags given
 * to the constructor. The constructor stores those flags before building the components, because
 * the rule text reads them while the text pane is filled. Pressing Close hands control back to the
 * parent config dialog through its disposeDialog call.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextPane;

public class CnaCeePriorityRulesDialog extends JPanel {
	private boolean 		isPFCSupported			= false;
	private boolean 		isETSSupported			= false;
	private boolean 		isETSPG15Supported		= false;
	private boolean 		isDualMode				= false;
	private boolean			isRoCE					= false;
	private CnaCeeConfigDialog parentDialog;
	private JButton 		closeButton;
	private JTextPane 		priorityRulesTextPanel;
	private int 			adapterType;
	
	public CnaCeePriorityRulesDialog (CnaCeeConfigDialog parentDialog, int adapterType, boolean _isPFCSupported, boolean _isETSSupported, boolean _isETSPG15Supported, boolean _isDualMode, boolean _isRoCE) {
		this.parentDialog = parentDialog;
		this.adapterType = adapterType;
		isPFCSupported = _isPFCSupported;
		isETSSupported = _isETSSupported;
		isETSPG15Supported = _isETSPG15Supported;
		isDualMode = _isDualMode;
		isRoCE = _isRoCE;
		// Must run after the flags are stored, since getRules reads isDualMode, isETSSupported and
		// isRoCE while the text pane is filled.
		initComponents();
	}
	
	private void initComponents() {
	    closeButton = new JButton();
	    priorityRulesTextPanel = new JTextPane();

	    closeButton.setText("Close");
	    closeButton.addActionListener(new ActionListener() {
	      public void actionPerformed(ActionEvent evt) {
	        closeButtonActionPerformed(evt);
	      }
	    });

	    priorityRulesTextPanel.setBorder(BorderFactory.createEtchedBorder());
	    priorityRulesTextPanel.setEditable(false);
	    priorityRulesTextPanel.setText(getRules(adapterType));
	    // Gives the read-only pane the button's background so it reads as a label rather than an
	    // editable field.
	    priorityRulesTextPanel.setBackground(closeButton.getBackground());

	    GroupLayout layout = new GroupLayout(this);
	    this.setLayout(layout);
	    // The button sits 429 px in and is 75 px wide, so it ends at 504 px, inside the 21 + 499 =
	    // 520 px span of the text pane; the trailing gap is at least 19 px and absorbs any extra
	    // width.
	    layout.setHorizontalGroup(
	      layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
			  .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
				  .addGap(429, 429, 429)
				  .addComponent(closeButton, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE))
				.addGroup(layout.createSequentialGroup()
				  .addGap(21, 21, 21)
				  .addComponent(priorityRulesTextPanel, GroupLayout.PREFERRED_SIZE, 499, GroupLayout.PREFERRED_SIZE)))
			  .addContainerGap(19, Short.MAX_VALUE))
	    );
	    // Only the text pane can grow vertically (345 px preferred, unbounded maximum); the gaps
	    // above and below it and around the button stay fixed.
	    layout.setVerticalGroup(
	      layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
			  .addGap(20, 20, 20)
			  .addComponent(priorityRulesTextPanel, GroupLayout.DEFAULT_SIZE, 345, Short.MAX_VALUE)
			  .addGap(18, 18, 18)
			  .addComponent(closeButton)
			  .addGap(24, 24, 24))
	    );
	    
	}
	
	// method invoked when close button is pushed.
	private void closeButtonActionPerformed(ActionEvent evt) {
		parentDialog.disposeDialog(2);
	}
      
	private String getRules(int adapterType) {
		String str = "";
		String protocol = "";
		
		// Type 2 maps to FCoE and type 3 to iSCSI; any other type gets RoCE only when isRoCE is
		// set, and otherwise keeps the empty protocol name.
		if (adapterType == 2) 
			protocol = "FCoE";
		else if (adapterType == 3) 
			protocol = "iSCSI";
		else if(isRoCE)
			protocol = "RoCE";

		
		// Dual mode is tested first, so it overrides adapterType and always yields the four
		// FCoE/iSCSI rules.
		if (isDualMode) {
			str = "\n\n" +
				  " 1. The FCoE and iSCSI priorities must be different values (FCoE default=3, iSCSI default=4).\n\n" +
				  " 2. The PFC priorities must include both the FCoE and iSCSI priorities.\n\n" +
				  " 3. The priority group to which the FCoE or iSCSI priority is assigned must contain no other priorities.\n\n" +
				  " 4. Bandwidth of all priority groups must add up to 100%.\n";
		} else if (adapterType == 1) {
			str = "\n" +
				  " 1. Only one PFC priority can be configured.";
			// Without ETS support only rule 1 is shown, followed by a trailing newline.
			if (isETSSupported) {
				str += "\n\n" +
					   " 2. The PFC Priority must be assigned to a priority group which has no other priorities.\n\n" +
					   " 3. Bandwidth of all the priority groups must add up to 100%.\n";	
			} else {
				str += "\n";
			}
		} else {
				// Example: adapterType 3 with ETS supported and isRoCE false gives rules 1 to 5
				// with "iSCSI" in place of the protocol, and no rule 6.
				str =  "\n" +
					   " 1. Only one priority can be configured as the " + protocol + " priority.\n\n" +
					   " 2. Maximum of two PFC priorities can be selected and one of them must match the " + protocol + " priority.";
				if (isETSSupported) {
					str +=  "\n\n" +
							" 3. The priority group to which the " + protocol + " priority is assigned must contain no other priorities.\n\n" +
							" 4. The additional PFC priority must be assigned to a priority group which has no other priorities.\n\n" +
							" 5. Bandwidths of all the priority groups from PG0 to PG7 must add up to 100%.";	
				}
				// Rule 6 is appended whenever isRoCE is true, whether or not the ETS rules 3 to 5
				// were added.
				if(isRoCE){
					str +=  "\n\n"+ " 6. Only the RoCE priority can be assigned to PG15.";}
				str += "\n";
		}

		return str;
	}
}
