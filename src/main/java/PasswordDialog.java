/*
 * Builds a Swing panel that either collects a new local or remote secret (pw_func 0) or shows a
 * verification layout (any other pw_func) for the owning HbaAuthenticateTemplate. Each password
 * field uses a HexIntegerDocument that filters keystrokes, shows '*' or the real characters, and
 * splices each accepted character into the new_password or reenter_password string held by the
 * outer panel. Focus listeners set active_password so the shared document logic knows which string
 * to edit, and disable_password_update is raised around programmatic setText calls so rewriting
 * the display leaves the stored strings alone. Enter in either field clicks the template's save
 * button, and setPassword checks the stored strings and copies the result into the template.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * The panel builds its widgets as fields, and the constructor wires their layout and listeners;
 * the pw_func value passed in decides whether the new-secret controls are shown at all.
 */
class PasswordDialog extends JPanel {

    JPanel currentPasswordValuePanel = new JPanel();
    JLabel currentPasswordValueLabel = new JLabel("Value:");

    JPanel newPasswordValuePanel = new JPanel();
    JLabel newPasswordValueLabel = new JLabel("Value:");
    /**
     * Shows the byte length of whichever new-secret field last gained focus or was edited; in hex
     * mode two characters count as one byte.
     */
    JLabel newPasswordLengthLabel = new JLabel("Length (bytes): 0");

    JPanel reenterPasswordValuePanel = new JPanel();
    JLabel reenterPasswordValueLabel = new JLabel("Re-enter:");


    JPanel passwordFormatPanel = new JPanel(new BorderLayout());
    ButtonGroup passwordFormatButtonGroup = new ButtonGroup();
    /**
     * Format choice: the ButtonGroup set up in the constructor keeps one of the two selected, and
     * switching calls resetNewPassword, which empties both fields.
     */
    JRadioButton asciiRadioButton = new JRadioButton (" Alpha-Numeric", true);
    JRadioButton hexButton = new JRadioButton (" Hex (binary)", false);



    JPanel passwordPanel    = new JPanel(new BorderLayout());
    ButtonGroup passwordGroup = new ButtonGroup();
    /**
     * Local/remote choice writes hbaAuthenticateTemplate.new_password_remote and retitles
     * totPasswordPanel; the constructor re-selects remote when the template already asks for it.
     */
    JRadioButton    localRadioButton   = new JRadioButton (" Set Local Secret", true);
    JRadioButton    remoteRadioButton   = new JRadioButton (" Set Remote Secret", false);



    /**
     * Toggles masked and clear display of the new secret through setEchoPassword; while checked,
     * the re-enter field is disabled and setPassword skips the comparison.
     */
    JCheckBox echoPasswordCheckbox = new JCheckBox ("Show Characters");

    JTextField currentPasswordField;
    JTextField newPasswordField ;
    JTextField reenterPasswordField;


    JPanel currentPasswordPanel = new JPanel();
    /**
     * Titled with the local or remote border and holding the new, re-enter, length and format
     * controls; it is added to the entry panel only when pw_func is 0.
     */
    JPanel totPasswordPanel = new JPanel();

    private HbaAuthenticateTemplate hbaAuthenticateTemplate;
    private HBAnyware hBAnyware;

    /**
     * Mirrors the echo checkbox; the documents read it to choose between inserting '*' and the
     * real text, and setPassword reads it to skip the re-enter check.
     */
    private boolean echoPassword;




    /* Constructor for the dialog box */


    public PasswordDialog (HBAnyware mainWindow, HbaAuthenticateTemplate theDialog, int pw_func) {

        // State is wired before any layout: the template reference is needed by the Enter-key and
        // local/remote listeners, and pw_func selects between setting a secret (0) and verifying
        // with the current local password (nonzero).
        hBAnyware = mainWindow;
        hbaAuthenticateTemplate = theDialog;
        this.pw_func = pw_func;




        // The text chosen here is replaced further down by setText under the same pw_func test, so
        // the later text is the one shown.
        if (this.pw_func != 0) {
            descriptionField = new JTextArea("Please enter in current local password for verification of this change request.");
        } else {
            descriptionField = new JTextArea("Please select desired new password type and enter new and current password data:");
        }



       localRadioButton.setSelected(true);
       remoteRadioButton.setSelected(false);


       // The backing strings must start empty rather than null because the documents splice
       // characters into them with substring at the caret offset.
       new_password = new String("");
       reenter_password = new String("");

       echoPasswordCheckbox.setSelected(false);
       echoPassword = false;

       // Starts false so user keystrokes update the backing strings; only resetNewPassword and the
       // echo checkbox raise it around their setText calls.
       disable_password_update = false;


       hexButton.setSelected(false);
       asciiRadioButton.setSelected(true);







       // Thirty-two columns set the visible width only; the HexIntegerDocument installed next caps
       // the content at 128 characters in ASCII mode and 256 in hex mode.
       newPasswordField = new JTextField(32);
       newPasswordField.setBackground(Color.white);
       newPasswordField.setHorizontalAlignment(JTextField.LEFT);
       /*
        ** This changes how the document is interpted/displayed.
        **
        ** It allows you to limit it to decimal or hex
        */
       newPasswordField.setDocument(new HexIntegerDocument(newPasswordField, 256));

       // Both fields start in ASCII, matching the preselected Alpha-Numeric button; new_is_hex is
       // derived from the type here and in resetNewPassword, so the documents, which read only
       // new_is_hex, agree with the type that setPassword reads.
       reenter_password_type = TYPE_ASCII;
       new_password_type = TYPE_ASCII; // default to NON-HEX password
       if (new_password_type == TYPE_BINARY)
           new_is_hex = 1;
       else
           new_is_hex = 0;

       // new_password_length is still 0 here, so the label reads "Length (bytes): 0".
       newPasswordLengthLabel.setText(new String("Length (bytes): "+Integer.toString(new_password_length)));
       newPasswordValuePanel.setLayout(new FlowLayout(FlowLayout.LEFT));
       newPasswordValuePanel.add(newPasswordValueLabel);
       newPasswordValuePanel.add(newPasswordField);

       reenterPasswordField = new JTextField(32);
       reenterPasswordField.setBackground(Color.white);
       reenterPasswordField.setHorizontalAlignment(JTextField.LEFT);
       /*
        ** This changes how the document is interpted/displayed.
        **
        ** It allows you to limit it to decimal or hex
        */
       reenterPasswordField.setDocument(new HexIntegerDocument(reenterPasswordField, 256));

       reenterPasswordValuePanel.setLayout(new FlowLayout(FlowLayout.LEFT));
       reenterPasswordValuePanel.add(reenterPasswordValueLabel);
       reenterPasswordValuePanel.add(reenterPasswordField);


       passwordFormatButtonGroup.add(asciiRadioButton);
       passwordFormatButtonGroup.add(hexButton);

       passwordGroup.add(localRadioButton);
       passwordGroup.add(remoteRadioButton);


       // Gaining focus marks this field as the one whose keystrokes edit new_password and
       // refreshes the length label from the field's text; focus loss does nothing, so
       // active_password stays until another field gains focus.
       newPasswordField.addFocusListener (new FocusListener () {

           public void focusGained (FocusEvent e) {


               // In hex mode two digits make a byte, and integer division drops an odd digit; for
               // example, 9 digits show as 4 bytes.
               int pw_length = newPasswordField.getText().length();
               if (new_is_hex == 1)
                   pw_length /= 2;

               active_password = ACTIVE_NEW;

               newPasswordLengthLabel.setText(new String("Length (bytes): "+Integer.toString(pw_length)));
           }

           public void focusLost (FocusEvent e) {
           }
       });

       /*
        * Add the listener..when the user hits the enter key, the save
        * button is triggered.
        */
       newPasswordField.addKeyListener(new KeyListener() {
           public void keyTyped(KeyEvent e) {}
           public void keyReleased(KeyEvent e) {}
           // Enter clicks the template's save button, so pressing Enter here runs the same action
           // as the button.
           public void keyPressed(KeyEvent e) {
               if (e.getKeyCode() == KeyEvent.VK_ENTER) {

                   /* Do the save directly */
                   hbaAuthenticateTemplate.saveButton.doClick();

                  }
           }
       });

       // Gaining focus here switches active_password, so later keystrokes are spliced into
       // reenter_password instead of new_password; the shared length label shows this field's
       // length.
       reenterPasswordField.addFocusListener (new FocusListener () {

           public void focusGained (FocusEvent e) {


               int pw_length = reenterPasswordField.getText().length();
               if (new_is_hex == 1)
                   pw_length /= 2;

               active_password = ACTIVE_REENTER;

               newPasswordLengthLabel.setText(new String("Length (bytes): "+Integer.toString(pw_length)));
           }

           public void focusLost (FocusEvent e) {
           }
       });

       /*
        * Add the listener..when the user hits the enter key, the save
        * button is triggered.
        */
       reenterPasswordField.addKeyListener(new KeyListener() {
           public void keyTyped(KeyEvent e) {}
           public void keyReleased(KeyEvent e) {}
           public void keyPressed(KeyEvent e) {
               if (e.getKeyCode() == KeyEvent.VK_ENTER) {

                   /* Do the save directly */
                   hbaAuthenticateTemplate.saveButton.doClick();

                  }
           }
       });

         //  The radio button group that shows the allowed formats
         asciiRadioButton.addActionListener(new ActionListener() {
             public void actionPerformed(ActionEvent ev) {
                 // The action fires on selection; changing format empties both fields and both
                 // backing strings, so ASCII and hex characters are never mixed in one entry.
                 if (asciiRadioButton.isSelected()) {
                     resetNewPassword(TYPE_ASCII);
                     hexButton.setSelected(false);
                 }
             }
         });

         //  The radio button group that shows the allowed formats
         hexButton.addActionListener(new ActionListener() {
             public void actionPerformed(ActionEvent ev) {
                 if (hexButton.isSelected()) {
                     resetNewPassword(TYPE_BINARY);
                     asciiRadioButton.setSelected(false);
                 }
             }
         });




         // The radio button group for local and remote passwords
         remoteRadioButton.addActionListener(new ActionListener()
         {
             public void actionPerformed(ActionEvent ev)
             {
                 if (remoteRadioButton.isSelected())
                 {
                     // 1 marks the new secret as remote and 0 as local, and the titled border
                     // changes with it.
                     hbaAuthenticateTemplate.new_password_remote = 1;
                     totPasswordPanel.setBorder(newRemotePasswordBorder);
                     localRadioButton.setSelected(false);
                 }
            }
         });

         // The radio button group for local and remote passwords
         localRadioButton.addActionListener(new ActionListener()
         {
             public void actionPerformed(ActionEvent ev)
             {
                 if (localRadioButton.isSelected())
                 {
                     hbaAuthenticateTemplate.new_password_remote = 0;

                     totPasswordPanel.setBorder(newLocalPasswordBorder);
                     remoteRadioButton.setSelected(false);
                 }
                }
         });


         // The flag stays raised for the whole toggle because setEchoPassword rewrites
         // newPasswordField with setText, and those removes and inserts must change only the
         // display, not new_password.
         echoPasswordCheckbox.addItemListener(new ItemListener() {

                 public void itemStateChanged(ItemEvent event) {



                     disable_password_update = true;

                     if (echoPasswordCheckbox.isSelected()) {

                            setEchoPassword(true);


                     } else {
                            setEchoPassword(false);
                     }

                     // Lowered again so later typing resumes updating the backing strings.
                     disable_password_update = false;
                 }
             });






         // Panel for showing/configuring the type of password
         JPanel passwordFormatPanel =  new JPanel();
         // This row of the two format radio buttons is placed at column 2, beside the length
         // label, in totPasswordPanel.
         passwordFormatPanel.setBorder(BorderFactory.createTitledBorder(
         BorderFactory.createEtchedBorder(),"Format"));

         GridBagLayout passwordFormatLayout = new GridBagLayout();
         GridBagConstraints passwordFormatC = new GridBagConstraints();

         passwordFormatPanel.setLayout(passwordFormatLayout);

         passwordFormatC.anchor = GridBagConstraints.WEST;
         passwordFormatC.insets = new Insets(15,10,10,10);
         passwordFormatC.gridx = 0;
         passwordFormatC.gridy = 0;
         passwordFormatPanel.add(asciiRadioButton,passwordFormatC);

         passwordFormatC.gridx = 1;
         passwordFormatPanel.add(hexButton,passwordFormatC);


         // Panel for choosing between the local and remote secret
         JPanel passwordPanel =  new JPanel();

         GridBagLayout passwordLayout = new GridBagLayout();
         GridBagConstraints passwordC = new GridBagConstraints();

         passwordPanel.setLayout(passwordLayout);

         passwordC.anchor = GridBagConstraints.WEST;
         passwordC.insets = new Insets(15,10,10,10);
         passwordC.gridx = 0;
         passwordC.gridy = 0;
         // Local sits above remote in one column; this panel is added to the entry panel only when
         // pw_func is 0.
         passwordPanel.add(localRadioButton,passwordC);

         passwordC.gridy++;
         passwordPanel.add(remoteRadioButton,passwordC);






         // Panel for holding the new password value data
         Border emptyBorder2 = BorderFactory.createEtchedBorder();
         // Both titles share one etched border, and the radio listeners swap between them on
         // totPasswordPanel.
         newLocalPasswordBorder = BorderFactory.createTitledBorder(emptyBorder2,"New Local Secret");
         newRemotePasswordBorder = BorderFactory.createTitledBorder(emptyBorder2,"New Remote Secret");

         // The starting title and radio buttons follow the template's current local or remote
         // choice.
         if (hbaAuthenticateTemplate.new_password_remote == 0) {

            totPasswordPanel.setBorder(newLocalPasswordBorder);

         } else {

            totPasswordPanel.setBorder(newRemotePasswordBorder);
            // Selecting remote through the ButtonGroup clears local, so the user sees the
            // template's earlier choice.
            remoteRadioButton.setSelected(true);

         }

         GridBagLayout newPasswordPanelLayout = new GridBagLayout();
         GridBagConstraints gridC = new GridBagConstraints();


         totPasswordPanel.setLayout(newPasswordPanelLayout);

         gridC.fill =  GridBagConstraints.NONE;
         gridC.anchor = GridBagConstraints.EAST;
         gridC.insets = new Insets(15,15,15,15);
         gridC.gridx = 0;
         gridC.gridy = 0;
         gridC.gridwidth = 3;
         gridC.gridheight = 1;
         // The value rows at rows 0 and 1 span three columns; row 2 then holds the length label at
         // column 0 and the format panel at column 2.
         totPasswordPanel.add(newPasswordValuePanel,gridC);

         gridC.gridy++;

         totPasswordPanel.add(reenterPasswordValuePanel,gridC);
         gridC.gridy++;

         gridC.fill =  GridBagConstraints.NONE;
         gridC.insets = new Insets(15,25,15,15);

         gridC.gridwidth = 1;

         totPasswordPanel.add(newPasswordLengthLabel,gridC);

         gridC.fill =  GridBagConstraints.NONE;

         gridC.gridwidth = 1;
         gridC.gridx = 2;
         totPasswordPanel.add(passwordFormatPanel,gridC);





         // Panel for holding the current password value data
         Border emptyBorder3 = BorderFactory.createEtchedBorder();

         GridBagLayout currentPasswordPanelLayout = new GridBagLayout();
         GridBagConstraints currentPasswordC = new GridBagConstraints();


         currentPasswordPanel.setLayout(currentPasswordPanelLayout);

         currentPasswordC.fill =  GridBagConstraints.HORIZONTAL;
         currentPasswordC.anchor = GridBagConstraints.EAST;
         currentPasswordC.insets = new Insets(15,25,15,15);
         currentPasswordC.gridx = 0;
         currentPasswordC.gridy = 0;
         currentPasswordC.gridwidth = 3;
         currentPasswordC.gridheight = 1;

         // The current-password panel carries only its "Value:" label row and sits under the
         // checkbox row in both modes.
         currentPasswordPanel.add(currentPasswordValuePanel,currentPasswordC);




         // Borrow the default text field font for the description
         JTextField dummyField = new JTextField(5);
         descriptionField.setLineWrap(true);
         descriptionField.setWrapStyleWord(true);
         descriptionField.setFont(dummyField.getFont());
         descriptionField.setEditable(false);

         // Overrides the text set when the text area was created; for pw_func 0 the prompt becomes
         // a short request for the new password.
         if (this.pw_func == 0) {
            descriptionField.setText("Please enter new password :");
         } else {
            descriptionField.setText("Please enter in current local password for verification of this change request.");
         }


        // The description panel
        JPanel descriptionPanel = new JPanel();
        Border description = BorderFactory.createEtchedBorder();
        GridBagLayout descriptionPanelLayout = new GridBagLayout();
        GridBagConstraints descriptionC = new GridBagConstraints();

        descriptionPanel.setLayout(descriptionPanelLayout);

        descriptionC.fill = GridBagConstraints.BOTH;
        descriptionC.insets = new Insets(5,5,5,5);
        descriptionC.gridwidth = 1;
        descriptionC.gridheight = 1;
        descriptionC.gridx = 0;
        descriptionC.gridy = 0;
        descriptionC.weightx = 1;
        descriptionC.weighty = 1;

        descriptionPanel.add(descriptionField,descriptionC);


        // Panel for holding the new and current password value data
        JPanel passwordEntryPanel = new JPanel();
        Border passwordBorder = BorderFactory.createEmptyBorder();
        borderString = new String("");
        if (pw_func == 0) {
            // The title names the template's adapterWwpn and destinationWwnn via toString, so both
            // must be non-null before this panel is built.
            borderString = "Set secret for " + hbaAuthenticateTemplate.adapterWwpn.toString() + " / " + hbaAuthenticateTemplate.destinationWwnn.toString();
        } else {
            borderString = "For verification, enter local password for " + hbaAuthenticateTemplate.adapterWwpn.toString() + " / " + hbaAuthenticateTemplate.destinationWwnn.toString();
        }

        passwordEntryPanel.setBorder(BorderFactory.createTitledBorder(passwordBorder,borderString));
        GridBagLayout gridBagLayout1 = new GridBagLayout();
        GridBagConstraints gridC1 = new GridBagConstraints();

        passwordEntryPanel.setLayout(gridBagLayout1);

        gridC1.fill =  GridBagConstraints.NONE;
        gridC1.anchor = GridBagConstraints.WEST;
        gridC1.gridwidth = 1;
        gridC1.gridheight = 1;
        gridC1.gridx = 0;
        gridC1.gridy = 0;

        // Entry panel grid: row 0 holds the local/remote choice (setting mode only) and the echo
        // checkbox at column 1, row 1 holds the current-password panel, and row 2 holds the
        // new-secret panel (setting mode only).
        if (pw_func == 0) {
            gridC1.insets = new Insets(5,10,15,15);
            passwordEntryPanel.add(passwordPanel,gridC1);
        }

        gridC1.fill =  GridBagConstraints.NONE;
        gridC1.anchor = GridBagConstraints.EAST;
        gridC1.gridwidth = 1;
        gridC1.gridheight = 1;
        gridC1.gridy = 0;
        gridC1.gridx++;
        gridC1.insets = new Insets(5,10,15,15);
        // gridx++ moves from 0 to 1 whether or not the local/remote panel was added, so the
        // checkbox always takes column 1.
        passwordEntryPanel.add(echoPasswordCheckbox,gridC1);

        gridC1.anchor = GridBagConstraints.WEST;
        gridC1.fill =  GridBagConstraints.HORIZONTAL;
        gridC1.gridwidth = 2;
        gridC1.gridx = 0;
        gridC1.gridy++;



        passwordEntryPanel.add(currentPasswordPanel,gridC1);



        gridC1.gridwidth = 2;
        gridC1.gridx = 0;
        gridC1.gridy++;

        if (pw_func == 0) {
            passwordEntryPanel.add(totPasswordPanel,gridC1);
        }




        JPanel mainPanel = new JPanel();
        GridBagLayout mainPanelLayout = new GridBagLayout();
        GridBagConstraints mainC = new GridBagConstraints();

        mainPanel.setLayout(mainPanelLayout);



        mainC.insets = new Insets(45,15,15,15);
        mainC.gridx = 0;
        mainC.gridy = 0;
        mainPanel.add(passwordEntryPanel,mainC);

        this.add(mainPanel);



        // No field has gained focus yet, so the new field is treated as active until a focus event
        // changes it.
        active_password = ACTIVE_NEW;
    }


    /**
     * Filters and mirrors the edits of one password field. All instances share the outer panel's
     * mode flags and backing strings, so the string an edit changes depends on active_password at
     * that moment, not on which field owns the document.
     */
    class HexIntegerDocument extends PlainDocument {
        int maxlen;
        private JTextField textField;

        public HexIntegerDocument(JTextField textField, int maxlen) {
             this.textField = textField;
             this.maxlen = maxlen;
        }

        /**
         * Checks run in this order: length cap, hex-digit test, rejection of multi-character user
         * inserts, space test, then display, backing update and auto-advance; an early return
         * leaves both the field and the backing string unchanged.
         */
        public void insertString(int offset, String str, AttributeSet attr)
              throws BadLocationException {
             int temp_maxlen;
             int radix = 16;
             int len = str.length();
             boolean is_hex;

             /* Create a max length....default to 256 characters */
             temp_maxlen = 256;

             // The current-password state reads old_is_hex, while both new-secret fields read
             // new_is_hex, so those two fields always share one format.
             if (active_password == ACTIVE_CURRENT)
                is_hex = (old_is_hex == 1) ? true : false;
             else
                is_hex = (new_is_hex == 1) ? true : false;

             /* If the password is in ascii format, then use 1/2 of the buffer size */
             if (!is_hex)
                 temp_maxlen /= 2;


             // The cap is checked against the field text before adding; in ASCII, a field holding
             // 128 characters beeps and drops the next one, and in hex the cap is 256 digits.
             if (textField.getText().length() >= temp_maxlen) {
                 java.awt.Toolkit.getDefaultToolkit().beep();
                 return;
             }

             // a single typed character must be a hex digit in hex mode
             try {

                   // Only inserts of one character or fewer are parsed, so a typed key must parse
                   // as a hex digit; longer strings skip this test and are handled below.
                   if ((is_hex)&&(len <= 1)) {
                       Integer.parseInt(str, radix);
                   }

             } catch (Exception e) {
                 java.awt.Toolkit.getDefaultToolkit().beep();
                 return;
             }



             // Multi-character inserts such as pastes are dropped while the user types; they pass
             // only during programmatic setText, when disable_password_update is true.
             if ((len > 1)&&(disable_password_update == false)) {
                 return;
             }


             // Gives the byte count after this insert: one more than the current text, halved in
             // hex; for example, a field with 23 hex digits gives 24/2 = 12 bytes.
             int str_len = textField.getText().length();
             str_len++;
             if (is_hex)
                str_len /= 2;

             String new_password_str = null;
             // Hex digits are stored upper-cased, so the backing string and the echoed text agree
             // however the digits were typed.
             if (is_hex)
                 new_password_str = new String(str.toUpperCase());
             else {  /* ascii input */

                 // Only the first character is tested, which for a typed key is the whole insert;
                 // an error dialog explains the beep.
                 if (str.substring(0,1).equals(" ")) {
                      java.awt.Toolkit.getDefaultToolkit().beep();
                      JOptionPane.showMessageDialog(null, "Ascii 'spaces' are NOT allowed in password.", "Set Password",JOptionPane.ERROR_MESSAGE);

                      return;
                 }


                 new_password_str = new String(str);
             }



             // show either a '*' mask or the real text
             if ((!(disable_password_update))||(echoPassword)) {
                // While the user types, the field shows '*' unless echo is on; with echo on, even
                // programmatic text is shown, upper-cased in hex. The else branch covers setText
                // with echo off, which is setEchoPassword(false) writing its asterisks as given.
                if (!echoPassword) {
                    super.insertString(offset, "*", attr);
                } else {
                    if (is_hex)
                        super.insertString(offset, str.toUpperCase(), attr);
                    else
                        super.insertString(offset, str, attr);
                }
             }
             else {
                 super.insertString(offset, str, attr);
             }

             // keep the real password text on the back-end
             if (disable_password_update == false) {

                // Any field that is not the new one inserts into reenter_password, so the
                // current-password state also lands there.
                if (active_password == ACTIVE_NEW)
                    new_password = new_password.substring(0, offset) + new_password_str + new_password.substring(offset);
                else
                    reenter_password = reenter_password.substring(0, offset) + new_password_str + reenter_password.substring(offset);

                // The length label belongs to the new-secret fields, so the current-password state
                // leaves it alone.
                if (active_password != ACTIVE_CURRENT)
                    newPasswordLengthLabel.setText(new String("Length (bytes): "+Integer.toString(str_len)));

                // Turns the character cap into a byte cap: 256/2 = 128 bytes in hex, while ASCII
                // stays at 128 characters, which is 128 bytes.
                if (is_hex)
                    temp_maxlen /= 2;

                // Reaching the byte cap moves focus to the next component, for example on the
                // 128th ASCII character or the 256th hex digit.
                if (str_len >= temp_maxlen) {
                   textField.transferFocus();
                   return;
                }
             }
        }


        /**
         * Mirrors a deletion in the backing string: the cut is computed from the string chosen by
         * active_password before the field text changes, and it is stored after the display
         * removal.
         */
        public void remove (int offs, int len)
           throws BadLocationException {

           String the_field_value = this.textField.getText();
           String the_field_string  = new String("");

           String active_field_value = null;

           if (active_password == ACTIVE_NEW)
              active_field_value = new_password;
           else
              active_field_value = reenter_password;


           /* If we are processing password programatically, then don't bother assigning this */
           if (!(disable_password_update)) {

             // Cuts out [offs, offs+len): offs 0 keeps the tail, a range reaching the end keeps
             // the head, and anything else joins both; for example, "abcdef" with offs 2 and len 1
             // gives "abdef".
             if (offs == 0) {
                 the_field_string = active_field_value.substring(len);
             }
             else if (offs + len >= active_field_value.length()) {
                 the_field_string = active_field_value.substring(0,offs);
             }
             else {
               the_field_string = active_field_value.substring(0,offs) + active_field_value.substring(offs+len);
             }
           }

           // The field text is removed whether or not the flag is raised; only the backing update
           // depends on it.
           super.remove(offs, len);


           // Recomputed from the field after removal so the label matches what remains, halved in
           // hex mode.
           int str_len = textField.getText().length();

           boolean is_hex;

           if (active_password == ACTIVE_CURRENT)
              is_hex = (old_is_hex == 1) ? true : false;
           else
              is_hex = (new_is_hex == 1) ? true : false;

           if (is_hex) {
                 str_len /= 2;
           }

           // Skipped while the flag is raised, so rewriting the display for format or echo changes
           // leaves the stored strings unchanged.
           if (!(disable_password_update)) {
                if (active_password != ACTIVE_CURRENT)
                    newPasswordLengthLabel.setText(new String("Length (bytes): "+Integer.toString(str_len)));

                if (active_password == ACTIVE_NEW)
                    new_password = the_field_string;
                else
                    reenter_password = the_field_string;
           }
        }

    }


    /*
     * Shows the new password in clear text or masks it with '*'
     */
    public void setEchoPassword (boolean echo) {


              // With echo on, the re-enter field is disabled and new_password is written into the
              // new field in clear; with echo off, the re-enter field returns and the new field
              // shows one '*' per stored character. The checkbox listener raises
              // disable_password_update around this call, so these setText calls leave
              // new_password untouched.
              if (echo) {
                  echoPassword = true;
                  reenterPasswordField.setEnabled(false); // disable the 2nd pw so user cannot type in something that won't match into it
                  reenterPasswordField.setBackground(Color.gray);
                  // If the re-enter field was active, focus and active_password move to the new
                  // field, so later typing edits new_password.
                  if (active_password == ACTIVE_REENTER) {
                      active_password = ACTIVE_NEW;
                      newPasswordField.requestFocus();
                  }

                  newPasswordField.setText(new_password);

              } else {
                  echoPassword = false;
                  reenterPasswordField.setEnabled(true);
                  reenterPasswordField.setBackground(Color.white);

                  if (active_password == ACTIVE_REENTER) {
                      active_password = ACTIVE_NEW;
                      newPasswordField.requestFocus();
                  }

                  int i;
                  // For example, a stored "abcd" becomes "****"; the re-enter field's text and
                  // reenter_password are left as they are.
                  int length = new_password.length();
                  String pw = new String("");
                  /* one '*' per password character */
                  for (i=0;i<length;i++) {
                       pw = pw.concat("*");
                  }

                  newPasswordField.setText(pw);
              }


    }


    /*
     * This routine clears out both PW text fields and switches to the given format
     */
    public void resetNewPassword (int format){

        // Both fields share one format, so both types change together; new_is_hex is the value the
        // documents read.
        reenter_password_type = format;
        new_password_type = format;
        if (format == TYPE_BINARY)
           new_is_hex = 1;
        else
           new_is_hex = 0;

        // Raised so the two setText("") calls clear only the display; the backing strings are
        // cleared directly below.
        disable_password_update = true;

        newPasswordField.setText("");
        reenterPasswordField.setText("");

        disable_password_update = false;


        /* reset our display label */
        newPasswordLengthLabel.setText("Length (bytes): 0");

        /* reset our data holders */
        reenter_password_length = 0;
        // setPassword recomputes these lengths from the strings, so zero here only matches the
        // cleared state.
        new_password_length = 0;
        reenter_password = "";
        new_password = "";
    }

    /*
     * Perform password configuration changes as per user input
     *
     */
    public int setPassword () {

        // Only setting mode validates and publishes; verification mode returns 0 at once. The
        // method returns 1 after showing an error dialog and 0 on success.
        if (pw_func == 0) {

           /* Do our own password maintenence */
           new_password_length = new_password.length();
           // With echo on, the re-enter field is disabled, so its length is neither read nor
           // compared.
           if (!echoPassword)
               reenter_password_length = reenter_password.length();


           /*
            * hex input holds two characters per byte
            */
           if (new_password_type == TYPE_BINARY) {

              // For example, 30 hex digits give 15 bytes; an odd count loses its last digit in the
              // division.
              new_password_length /= 2;
              reenter_password_length /= 2;

           }


           // Verify new and reenter password
           if ((!echoPassword)&&((reenter_password.equals(new_password) == false)||(new_password_length != reenter_password_length)))  {
              // Both the strings and the byte lengths must match; on a mismatch nothing is copied
              // to the template.
              JOptionPane.showMessageDialog(null, "Error: confirmation secret does not match original new secret entry. No secret changes made.", "Secret Configuration",JOptionPane.ERROR_MESSAGE);
              return 1;
           }


             /* check for password length limitations */
           if (!((new_password_length >= 12)&&(new_password_length <= 128))) {


              // The accepted range is 12 to 128 bytes inclusive; outside it, the message depends
              // on which side failed, so 10 ASCII characters give the too-small message.
              String errString = "Error; new password length is too big; maximum password length is 128 bytes.";

              if (new_password_length < 12)
                 errString = "Error: new secret length is too small; minimum secret length is 12 bytes.";

              JOptionPane.showMessageDialog(null, errString, "Invalid Password",JOptionPane.ERROR_MESSAGE);
              return 1;
           }

           // Publishes the stored text rather than the field text, so a masked field still hands
           // over the real secret, together with its byte length and format type.
           hbaAuthenticateTemplate.new_password = new_password;
           hbaAuthenticateTemplate.new_password_length = new_password_length;
           hbaAuthenticateTemplate.new_password_type = new_password_type;

           /* success */
           return 0;
        }

        return 0;
    }



    /**
     * Hex flags as 1 or 0: old_is_hex applies to the current-password state and new_is_hex to both
     * new-secret fields.
     */
    private int old_is_hex = 0;
    private int new_is_hex = 0;

    /**
     * Holds the real text of the new and re-enter entries apart from the fields, which may show
     * only '*'; hex digits are stored upper-cased.
     */
    public String new_password;
    private int new_password_length;
    private int new_password_type;

    public String reenter_password;
    private int reenter_password_length;
    private int reenter_password_type;

    /**
     * 0 sets a new secret with the full layout; any other value gives the verification layout
     * without the local/remote and new-secret panels.
     */
    private int pw_func;

    /**
     * Set by the focus listeners, by setEchoPassword and at the end of the constructor, and read
     * by both documents to pick the string to edit.
     */
    private int active_password;   /* Can be set to ACTIVE_CURRENT, ACTIVE_NEW or ACTIVE_REENTER */

    private Border newLocalPasswordBorder;
    private Border newRemotePasswordBorder;

    public String borderString;


    public JTextArea descriptionField;

    /*
     * If this variable is set to TRUE, then NO password update from the document occurs
     *
     * This allows us to do things like display just a simple '*' but allows us to maintain the real text on the back-end
     */
    private boolean disable_password_update;


    /**
     * Format codes stored in new_password_type and handed to the template by setPassword.
     */
    public static final int TYPE_ASCII = 1;
    public static final int TYPE_BINARY = 2;
    public static final int TYPE_IGNORE = 3;

    /**
     * Values for active_password.
     */
    public static final int ACTIVE_CURRENT = 1;
    public static final int ACTIVE_NEW = 2;
    public static final int ACTIVE_REENTER = 3;
}
