/*
 * Presents a small form for naming a new host group and, on OK, checks the name and hands it to
 * the owning HostGroupManagementDialog. A custom PlainDocument on the text field caps the name at
 * MAX_GROUP_NAME_LENGTH characters and switches the OK button on and off with the field's content.
 * The OK handler runs its checks in a fixed order: empty, reserved, duplicate, then the add call.
 * At the first check that fails it shows an error and leaves the form open. Only a successful add
 * or Cancel calls dialogDispose on the owner.
 */
import java.awt.Toolkit;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class AddHostGroupDialog extends HbanywarePanel {
	
	// Variables declaration
	private JButton cancelButton;
	private JTextField groupNameField;
	private JLabel groupNameLabel;
	private JButton okButton;
	/**
	 * Owner given to the constructor; it answers the duplicate check, performs the add and closes
	 * the window.
	 */
	HostGroupManagementDialog hostGroupManagementDialog;
	// End of variables declaration
	
	public static final String TITLE = "Create New Host Group";
	public static final String CANNOT_CREATE_GROUP = "Unable to create new host group.";
	public static final String NO_GROUP_NAME_ENTERED = "No group name was entered.";
	public static final String GROUP_EXISTS = "A group with this name already exists.";
	/**
	 * Starts with a space because the handler puts the quoted name in front, giving for example
	 * 'All' is a reserved group name, and cannot be created.
	 */
	public static final String GROUP_NAME_IS_RESERVED = " is a reserved group name, and cannot be created.\n\n" +
			"Reserved group names are 'All' and 'Ungrouped'.";
	
	// Maximum number of characters for a group name
	public static final int MAX_GROUP_NAME_LENGTH = 32;  
    
    public AddHostGroupDialog(HBAnyware hbaw, HostGroupManagementDialog hgmd) {
        super(hbaw);
        hostGroupManagementDialog = hgmd;
        // Initialize the GUI components
        initComponents();
        // The field starts empty, so OK stays off until the document's insertString turns it on;
        // Cancel is usable from the start.
        okButton.setEnabled(false);
        cancelButton.setEnabled(true);
    }//End of constructor    
    
    private void initComponents() {
    	
        // Instantiate the components for this page
        groupNameField = new JTextField();
        okButton = new JButton();
        cancelButton = new JButton();
        groupNameLabel = new JLabel();
        
        // Set the listeners and associated methods for
        // the components on this page
        groupNameField.setDocument(new GroupNameStringValidator());
        
        okButton.setMnemonic('O');
        okButton.setText("OK");
        okButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });
       	
        cancelButton.setMnemonic('C');
        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });
                
        groupNameLabel.setText("Group Name: ");

        // Two rows: the name label and field on top, and the OK/Cancel pair below, aligned to the
        // trailing edge; widths are fixed at 62, 66 and 251 pixels.
        GroupLayout layout = new GroupLayout(this);
        
        this.setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 62, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 66, GroupLayout.PREFERRED_SIZE))
                    .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                        .addGap(28, 28, 28)
                        .addComponent(groupNameLabel)
                        .addGap(4, 4, 4)
                        .addComponent(groupNameField, GroupLayout.PREFERRED_SIZE, 251, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(26, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(32, 32, 32)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(groupNameLabel)
                    .addComponent(groupNameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(30, 30, 30)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(cancelButton)
                    .addComponent(okButton))
                .addContainerGap(29, Short.MAX_VALUE))
        );
    }
    
    private void okButtonActionPerformed(java.awt.event.ActionEvent evt) {
    	// Check to see if the text field is blank
    	if (groupNameField.getText().length() == 0) {
    		JOptionPane.showMessageDialog(this,
    				NO_GROUP_NAME_ENTERED,
    				TITLE,
    				JOptionPane.ERROR_MESSAGE);
    		return;
    	}
    	// Check to see if the group name entered is a reserved
    	// group name.
    	if (groupNameField.getText().equalsIgnoreCase("All") ||
    			groupNameField.getText().equalsIgnoreCase("Ungrouped")) {
    		JOptionPane.showMessageDialog(this,
    				"'" + groupNameField.getText() + "'" + GROUP_NAME_IS_RESERVED,
     				TITLE,
    				JOptionPane.ERROR_MESSAGE);
    		return;
    	}
    	// Check to see if group already exists
    	if (hostGroupManagementDialog.groupExists(groupNameField.getText())) {
    		JOptionPane.showMessageDialog(this,
    				GROUP_EXISTS,
    				TITLE,
    				JOptionPane.ERROR_MESSAGE);
    		return;
    	}
    	// Add the new host group to the group set.
    	if (hostGroupManagementDialog.addHostGroup(groupNameField.getText()) != 0) {
    		JOptionPane.showMessageDialog(this,
    				CANNOT_CREATE_GROUP,
     				TITLE,
    				JOptionPane.ERROR_MESSAGE);
    		return;
    	}   	
    	// Everything OK, close the window.
    	hostGroupManagementDialog.dialogDispose();
    }
    
    /**
     * Document model for the name field that enforces the length cap and drives the OK button's
     * enabled state from the field's content.
     */
    class GroupNameStringValidator extends PlainDocument {

		public void insertString(int offset, String str, AttributeSet attributes)
				throws BadLocationException {

			/*
			 *  First, check the current number of characters in
			 *  the document field and return if the new text
			 *  would not fit
			 */
			int currentLength = groupNameField.getText().length();
			// getText reads this same document, so the length is taken before the new text goes
			// in, and a null string counts as zero characters. An insertion that would overflow is
			// dropped whole rather than truncated: with 30 characters present, pasting 5 gives 35
			// > 32, so it beeps and nothing is added.
			int insertLength = (str == null) ? 0 : str.length();
			if(currentLength >= MAX_GROUP_NAME_LENGTH
					|| currentLength + insertLength > MAX_GROUP_NAME_LENGTH) {
				Toolkit.getDefaultToolkit().beep();
        		return;
			}

			/*
			 * Insert the text and enable OK button
			 */
			super.insertString(offset, str, attributes);
			// Any accepted insert turns OK on; only remove turns it off again.
			okButton.setEnabled(true);
		}
		
		public void remove(int offset, int length) throws BadLocationException {
			
			/*
			 * Remove the text and disable OK button
			 * if no more text remains
			 */
			super.remove(offset, length);
			// Checked after the removal so it sees the remaining text; deleting the last character
			// disables OK.
			if (groupNameField.getText().length() == 0) {
				okButton.setEnabled(false);
			}
		}
	}

    /**
     * Closes the owner's window without checking or adding anything.
     */
    private void cancelButtonActionPerformed(java.awt.event.ActionEvent evt) {
    	hostGroupManagementDialog.dialogDispose();
    }

}//End Class
