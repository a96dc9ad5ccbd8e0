import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Panel that edits the alias of one port. An empty alias means the port is shown by its port WWN,
 * which is also the default name.
 */
class RenameHbaDialog extends JPanel
{
   HBAnyware hBAnyware; // Reference to parent window.
   RmStub rmapi;
   PortInfo target;
   JLabel currentHbaName = new JLabel("Current Name:");
   JLabel defaultHbaName = new JLabel("Default Name:");
   JTextField currentHbaNameField = new JTextField(30);
   JLabel defaultHbaNameField = new JLabel("");
   JButton restoreButton = new JButton("Restore Default Name");

   public RenameHbaDialog(HBAnyware hApplication, RmStub rmApi,
			  PortInfo fwTarget)
   {
      // Save arguments.
      hBAnyware = hApplication;
      rmapi = rmApi;
      target = fwTarget;

      // Set mnemonics.
      restoreButton.setMnemonic('R');
      currentHbaName.setDisplayedMnemonic('N');

      // Set label for.
      currentHbaName.setLabelFor(currentHbaNameField);

      // Adjust JTextField backgrounds.
      currentHbaNameField.setBackground(Color.white);

      // Set up input listeners.
      TextInputListener ourInputListener = new TextInputListener();
      // The custom document must be installed before the listener is added, because the listener
      // goes onto whatever getDocument() returns. Added earlier, it would sit on the discarded
      // default document and never fire.
      currentHbaNameField.setDocument(
         new TextFieldValidator(currentHbaNameField));
      currentHbaNameField.getDocument().addDocumentListener(
	 ourInputListener);

      // Set up restore default name button.
      restoreButton.addActionListener(new ActionListener()
	    {
	       // setText fires the document listener, which also recomputes the button state.
	       // Disabling here keeps the button off even before that runs.
	       public void actionPerformed(ActionEvent e)
	       {
		  // Restore default name.
		  currentHbaNameField.setText(defaultHbaNameField.getText());
		  restoreButton.setEnabled(false);
	       }
	    });

      // Set up dialog box layout.
      GridBagLayout renamePortDialogGbl = new GridBagLayout();
      GridBagConstraints gbc = new GridBagConstraints();
      setLayout(renamePortDialogGbl);
      gbc.fill = GridBagConstraints.BOTH;
      gbc.insets = new Insets(10, 10, 0, 10);

      // Place current HBA name label.
      gbc.gridwidth = 1;
      gbc.gridheight = 1;
      gbc.gridx = 0;
      gbc.gridy = 0;
      gbc.weightx = 100;
      gbc.weighty = 100;
      renamePortDialogGbl.setConstraints(currentHbaName, gbc);
      add(currentHbaName);

      // Place current HBA name field.
      gbc.gridx = 1;
      renamePortDialogGbl.setConstraints(currentHbaNameField, gbc);
      add(currentHbaNameField);

      // Place default name label.
      gbc.gridx = 0;
      gbc.gridy = 1;
      renamePortDialogGbl.setConstraints(defaultHbaName, gbc);
      add(defaultHbaName);

      // Place default name field.
      gbc.gridx = 1;
      renamePortDialogGbl.setConstraints(defaultHbaNameField, gbc);
      add(defaultHbaNameField);

      // Place restore button.
      gbc.gridy = 2;
      gbc.anchor = GridBagConstraints.EAST;
      gbc.fill =  GridBagConstraints.NONE;
      gbc.insets = new Insets(10, 10, 10, 10);
      renamePortDialogGbl.setConstraints(restoreButton, gbc);
      add(restoreButton);

      // Set the current HBA name.
      if (fwTarget.getHbaAlias().length() == 0)
      {
	 // Use the port WWN, converted to string.
	 currentHbaNameField.setText(fwTarget.getPortWWN().toString());
      }
      else
      {
	 // Use the alias.
	 currentHbaNameField.setText(fwTarget.getHbaAlias());
      }

      // Set the default HBA name.  This is always the port WWN, converted to
      // string.
      defaultHbaNameField.setText(fwTarget.getPortWWN().toString());

      // If the current and default name are the same, disable the
      // default name button.
      if (currentHbaNameField.getText().equals(defaultHbaNameField.getText()))
      {
	 // The restore button is enabled only while the shown name differs from the default, so
	 // restoring is never a no-op.
	 restoreButton.setEnabled(false);
      } else
      {
	 restoreButton.setEnabled(true);
      }
   }

   // This method actually writes the updated settings back to the ULP.
   // Before new settings are applied, the newly supplied HBA name is checked
   // against the port WWNs in the HBA list.
   public int saveSettings()
   {
      // Returns 1 when the name is rejected locally; otherwise it returns the ULP write status.
      int retCode = 0;
      // The list is locked for the whole scan so it cannot change while it is being walked.
      synchronized (hBAnyware.m_HbaInfoList)
      {
         for (int k = 0; k < hBAnyware.m_HbaInfoList.size(); k++)
         {
            PortInfo hba = (PortInfo) hBAnyware.m_HbaInfoList.get(k);

            // A name may not equal any listed port's WWN text. Choosing this port's own default is
            // exempt, since that case is saved as an empty alias below.
            if (currentHbaNameField.getText().toString().equals(hba.getPortWWN().toString()) &&
		!(defaultHbaNameField.getText().equals(currentHbaNameField.getText())))
	    {
	       JOptionPane.showMessageDialog(
		  this,
		  "The supplied name already exists on host "
		  + hba.getHostName()
		  + "\nNew setting not applied.",
		  "Change Port Name",
		  JOptionPane.ERROR_MESSAGE);
	       // Nothing has been written and target is unchanged on this path.
	       return 1;
	    }
         }
      }

      // Saving the default name stores an empty alias, so the constructor will show the WWN again
      // next time.
      if (currentHbaNameField.getText().equals(defaultHbaNameField.getText()))
      {
	 target.setHbaAlias("");
      }
      else
      {
	 target.setHbaAlias(currentHbaNameField.getText());
      }

      // target already carries the new alias here, whatever status the write returns.
      retCode = rmapi.RmWriteHbaAlias(target);

      return retCode;
   }

   // Inner class used to completely replace the document object associated
   // with the current HBA name text field.
   class TextFieldValidator extends PlainDocument
   {
      /**
       * Kept so the length check can read the field's whole current text.
       */
      private JTextField textField;

      public TextFieldValidator(JTextField iTextField)
      {
	 textField = iTextField;

	 return;
      }

      /**
       * Limits the field to 32 characters in total: current text plus the insertion. For example,
       * 30 existing characters plus a 3-character paste gives 33, so the whole paste is rejected
       * with a beep. A null string passes through to the base class.
       */
      public void insertString(int offset, String str, AttributeSet aSet)
	 throws BadLocationException
      {
	 // Make sure user-entered string is no longer than 32 characters.
	 if (str != null && textField.getText().length() + str.length() > 32)
	 {
	    Toolkit.getDefaultToolkit().beep();
	    return;
	 }

	 super.insertString(offset, str, aSet);

	 return;
      }
   }

   // This class is used to listen and handle input to the port name text
   // edit field.
   class TextInputListener implements DocumentListener
   {
      /**
       * All three handlers apply the same rule, so any kind of edit keeps the restore button in
       * step with the text.
       */
      public void insertUpdate(DocumentEvent e)
      {
	 // Enable restore only when the name differs from the default.
	 if (currentHbaNameField.getText().equals(defaultHbaNameField.getText()))
	 {
	    restoreButton.setEnabled(false);
	 }
	 else
	 {
	    restoreButton.setEnabled(true);
	 }

	 return;
      }

      public void removeUpdate(DocumentEvent e)
      {
	 // Enable restore only when the name differs from the default.
	 if (currentHbaNameField.getText().equals(defaultHbaNameField.getText()))
	 {
	    restoreButton.setEnabled(false);
	 }
	 else
	 {
	    restoreButton.setEnabled(true);
	 }

	 return;
      }

      public void changedUpdate(DocumentEvent e)
      {
	 // Enable restore only when the name differs from the default.
	 if (currentHbaNameField.getText().equals(defaultHbaNameField.getText()))
	 {
	    restoreButton.setEnabled(false);
	 }
	 else
	 {
	    restoreButton.setEnabled(true);
	 }

	 return;
      }
   }
}
