/*
 * Shows a login panel that checks a typed user name and password locally, then hands them to the
 * shared secureManagement object of the HBAnyware instance. The returned code either disposes the
 * hosting loginDialog on success or writes a red error line and a black retry prompt into the
 * read-only info pane. The Login button, and Enter in either input field, all lead to
 * LoginButtonActionPerformed. That handler clears the password field after every attempt. Exit
 * disposes the dialog and shuts the application down through shutdownOCM.
 */
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.LayoutStyle;
import javax.swing.text.BadLocationException;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

// This is a GUI class that provides a login screen for the user when
// 'Secure Managment' (or 'ocmmgmt') mode is running
public class SecureLoginDialog extends JPanel {
  /**
   * Supplies the loginDialog window that hosts this panel, the secureManagement object that does
   * the real check, and shutdownOCM.
   */
  private HBAnyware hbanyware;
  private RmStub rmapi;


  /**
   * Creates new form SecureLoginDialog
   */
  public SecureLoginDialog(HBAnyware inst, RmStub api) {
    hbanyware = inst;
    rmapi = api;
    // Must run before the lines below, because it creates every label, field and cursor target
    // they use; before it they are all null.
    initComponents();
    waitCursor = new java.awt.Cursor(Cursor.WAIT_CURSOR);
    defaultCursor = new java.awt.Cursor(Cursor.DEFAULT_CURSOR);
    defaultCursor = new java.awt.Cursor(Cursor.DEFAULT_CURSOR);
    waitCursor = new java.awt.Cursor(Cursor.WAIT_CURSOR);

    // associate component labels with their fields
    UserNameLabel.setLabelFor(UserNameTextField);
    PasswordLabel.setLabelFor(PasswordField);

    // The user name field is the first place to type; Swing grants this request only once the
    // field is displayable in a window.
    UserNameTextField.requestFocusInWindow();
  } // end method


  // This method cancels the OneCommand Manager login
  // This method is called when the user presses 'Exit'
  private void cancelLogin(){
    // The dialog is disposed only if one exists, but shutdownOCM is called in either case, so Exit
    // always ends the application.
    if(hbanyware.loginDialog != null){
      hbanyware.loginDialog.dispose();
    }
    hbanyware.shutdownOCM();
  } // end method 


  // This method retrieves the login credentials from the
  // User Interface and checks them through SecureManagement
  private int authenticateUser(){
    // Checks run in a fixed order: spaces in the name, name length, spaces in the password,
    // password length. So "a b" returns INVALID_FORMAT (100) even if its length is bad. Only the
    // space character is rejected; tabs and other characters pass.
    username = UserNameTextField.getText();
    // check for a space
    if(username.contains(" "))
      return(INVALID_FORMAT);   
    // With the limit at 32, the accepted name length is 1 to 31. An empty name and a 32-character
    // name both return 165.
    if(username.length() == 0 ||
       username.length() >= SecureManagement.ELX_SECURE_MGMT_MAX_USERNAME_LENGTH){
      return(165); // invalid length
    }
    // Read as a char array so each character can be tested for a space before any String is built.
    char[] p = PasswordField.getPassword();
    // check for a space
    for(int i=0; i<p.length; i++)
      if(p[i] == ' ')
        return(INVALID_FORMAT);   
    // With the limit at 64, the password must be 1 to 63 characters, so a 64-character password
    // returns 165.
    if(p.length == 0 || p.length >= SecureManagement.ELX_SECURE_MGMT_PASSWORD_LENGTH)
      return(165); // invalid length

    // Rebuilds the password as a String one character at a time, because
    // SecureManagement.authenticateUser takes a String.
    password = "";
    for(int i=0; i<p.length; i++)
      password += p[i];
    // Returns 0 on success. SecureManagement turns a native success into 181 when no known group
    // was set and the user is not a local admin. It turns 183 into 0 for a local admin logging in
    // as Administrator on Windows or root otherwise.
    int result = hbanyware.secureManagement.authenticateUser(username, password);
    return(result);
  } // end method


  // This method displays an error message to the user
  // indicating authentication failure
  private void printAuthFailureMessage(){
    // Clearing the pane first makes offset 0 the start and the length of the first string the end,
    // so the second insert lands right after the red text.
    InfoTextPane.setText("");
    StyledDocument doc = InfoTextPane.getStyledDocument();
    // Adding the style under the same name replaces it on each call. One Style is reused with its
    // color changed between inserts, and the red text stays red because its attributes are copied
    // when it is inserted.
    Style loginText = InfoTextPane.addStyle("loginStyle", null);
    StyleConstants.setForeground(loginText, Color.RED);
    try{
      doc.insertString(0, INVALID_CREDENTIALS, loginText);
    } catch (BadLocationException ex){}

    StyleConstants.setForeground(loginText, Color.BLACK);
    try{
      doc.insertString(INVALID_CREDENTIALS.length(),
                       ENTER_NEW_CREDENTIALS, loginText);
    } catch (BadLocationException ex){}  
  } // end method

 

  // This method displays an error message to the user
  // indicating that the user name or password contains
  // characters that are not supprted (e.g. space, etc.)
  private void printInvalidFormatMessage(){
    // Same two-color layout as the authentication message: a red error line, then the black retry
    // prompt appended at its end.
    InfoTextPane.setText("");
    StyledDocument doc = InfoTextPane.getStyledDocument();
    Style loginText = InfoTextPane.addStyle("loginStyle", null);
    StyleConstants.setForeground(loginText, Color.RED);
    try{
      doc.insertString(0, INVALID_FORMAT_MESSAGE, loginText);
    } catch (BadLocationException ex){}

    StyleConstants.setForeground(loginText, Color.BLACK);
    try{
      doc.insertString(INVALID_FORMAT_MESSAGE.length(),
                       ENTER_NEW_CREDENTIALS, loginText);
    } catch (BadLocationException ex){}  
  } // end method


  // This method displays an error message to the user
  // indicating that the user name or password length
  // characters are not within the supported range
  private void printInvalidLengthMessage(){
    // Same two-color layout again, with red limited to the first sentence.
    InfoTextPane.setText("");
    StyledDocument doc = InfoTextPane.getStyledDocument();
    Style loginText = InfoTextPane.addStyle("loginStyle", null);
    StyleConstants.setForeground(loginText, Color.RED);
    try{
      doc.insertString(0, INVALID_LENGTH_MESSAGE_1, loginText);
    } catch (BadLocationException ex){}

    StyleConstants.setForeground(loginText, Color.BLACK);
    try{
      // The black part gives the allowed ranges, 1 to 31 for the name and 1 to 63 for the
      // password, followed by the retry prompt.
      doc.insertString(INVALID_LENGTH_MESSAGE_1.length(),
                       INVALID_LENGTH_MESSAGE_2 + ENTER_NEW_CREDENTIALS, loginText);
    } catch (BadLocationException ex){}  
  } // end method


  // This method displays an generic error message to the user
  // based on the result returned by the authenticateUser method
  private void printGenericErrorMessage(int errCode){
    InfoTextPane.setText("");
    // For code 181 the text reads "Error<181>: " followed by whatever Error.hbaErrorToString
    // returns for that code.
    String errMessage = "Error<" + Integer.toString(errCode) + ">: " +
                        Error.hbaErrorToString(errCode, null);
    StyledDocument doc = InfoTextPane.getStyledDocument();
    Style loginText = InfoTextPane.addStyle("loginStyle", null);
    StyleConstants.setForeground(loginText, Color.RED);
    try{
      doc.insertString(0, errMessage, loginText);
    } catch (BadLocationException ex){}

    // no prompt to retry for this error code
    if(errCode == 702)
      return;

    // Reached for every code except 702, which shows only the red error with no prompt to retry.
    StyleConstants.setForeground(loginText, Color.BLACK);
    try{
      doc.insertString(errMessage.length(),
                       ENTER_NEW_CREDENTIALS, loginText);
    } catch (BadLocationException ex){}  
  } // end method


  // This method is called from within the constructor
  // to initialize the dialog
  private void initComponents() {
    // All widgets are created here before any of them is configured or placed in the layout.
    UserNameLabel = new JLabel();
    PasswordLabel = new JLabel();
    UserNameTextField = new JTextField();
    ExitButton = new JButton();
    LoginButton = new JButton();
    jScrollPane2 = new JScrollPane();
    InfoTextPane = new JTextPane();
    PasswordField = new JPasswordField();
    // Together with setLabelFor in the constructor, the U mnemonic moves focus to the user name
    // field and P moves it to the password field.
    UserNameLabel.setDisplayedMnemonic('U');
    UserNameLabel.setText("User Name:");
    UserNameLabel.setToolTipText("");
    UserNameLabel.setName("UserNameLabel"); // NOI18N
    PasswordLabel.setDisplayedMnemonic('P');
    PasswordLabel.setText("Password:");
    PasswordLabel.setName("PasswordLabel"); // NOI18N
    UserNameTextField.setToolTipText("");
    UserNameTextField.setName("UserNameTextField"); // NOI18N
    UserNameTextField.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent evt) {
        UserNameTextFieldActionPerformed(evt);
      }
    });
    // keyTyped delivers Enter as '\n', which equals KeyEvent.VK_ENTER, so pressing Enter in the
    // name field submits the form.
    UserNameTextField.addKeyListener(new KeyAdapter() {
        @Override
      public void keyTyped(KeyEvent evt) {
        UserNameTextFieldKeyTyped(evt);
      }
    });
    ExitButton.setMnemonic('E');
    ExitButton.setText("Exit");
    ExitButton.setToolTipText(EXIT_BUTTON_TOOLTIP);
    // The fixed 28 by 32 sizes set the button height. The horizontal layout below overrides the
    // width with a fixed 107.
    ExitButton.setMaximumSize(new Dimension(28, 32));
    ExitButton.setMinimumSize(new Dimension(28, 32));
    ExitButton.setName("ExitButton"); // NOI18N
    ExitButton.setOpaque(true);
    ExitButton.setPreferredSize(new Dimension(28, 32));
    ExitButton.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent evt) {
        ExitButtonActionPerformed(evt);
      }
    });
    LoginButton.setMnemonic('L');
    LoginButton.setToolTipText(OK_BUTTON_TOOLTIP);
    LoginButton.setLabel("Login");
    LoginButton.setMaximumSize(new Dimension(28, 32));
    LoginButton.setMinimumSize(new Dimension(28, 32));
    LoginButton.setName("LoginButton"); // NOI18N
    LoginButton.setPreferredSize(new Dimension(28, 32));
    LoginButton.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent evt) {
        LoginButtonActionPerformed(evt);
      }
    });
    // The pane is only for output: it cannot be edited or focused, so Tab skips it, and it is
    // transparent so the panel background shows through.
    InfoTextPane.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
    InfoTextPane.setEditable(false);
    InfoTextPane.setText(DEFAULT_MESSAGE);
    InfoTextPane.setToolTipText("");
    InfoTextPane.setAutoscrolls(false);
    InfoTextPane.setFocusCycleRoot(false);
    InfoTextPane.setFocusable(false);
    InfoTextPane.setName("InfoTextArea"); // NOI18N
    InfoTextPane.setOpaque(false);
    InfoTextPane.setRequestFocusEnabled(false);
    jScrollPane2.setViewportView(InfoTextPane);
    PasswordField.setBackground(new Color(255, 255, 255));
    PasswordField.setName("PasswordField"); // NOI18N
    // Enter in the password field also clicks Login, so submitting takes the same path as a mouse
    // click.
    PasswordField.addKeyListener(new KeyAdapter() {
        @Override
      public void keyTyped(KeyEvent evt) {
        PasswordFieldKeyTyped(evt);
      }
    });
    // Across: the message pane spans the full width. Labels sit in one column and fields in
    // another, with the name field preferring 247 pixels and growing without limit. A glue gap
    // pushes Login and Exit, each fixed at 107, to the right.
    GroupLayout layout = new GroupLayout(this);
    setLayout(layout);
    layout.setHorizontalGroup(
      layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(layout.createSequentialGroup()
      .addContainerGap()
      .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addComponent(jScrollPane2)
      .addGroup(layout.createSequentialGroup()
      .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addComponent(UserNameLabel)
      .addComponent(PasswordLabel))
      .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
      .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addComponent(UserNameTextField, GroupLayout.DEFAULT_SIZE, 247, Short.MAX_VALUE)
      .addComponent(PasswordField)))
      .addGroup(layout.createSequentialGroup()
      .addGap(0, 0, Short.MAX_VALUE)
      .addComponent(LoginButton, GroupLayout.PREFERRED_SIZE, 107, GroupLayout.PREFERRED_SIZE)
      .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
      .addComponent(ExitButton, GroupLayout.PREFERRED_SIZE, 107, GroupLayout.PREFERRED_SIZE)))
      .addContainerGap())
      );
    // Down: each label and field row shares a baseline. 18-pixel gaps surround a message pane
    // fixed at 69 pixels high, and the final gap, at least 15, takes any extra height.
    layout.setVerticalGroup(
      layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(layout.createSequentialGroup()
      .addContainerGap()
      .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
      .addComponent(UserNameLabel)
      .addComponent(UserNameTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
      .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
      .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
      .addComponent(PasswordLabel)
      .addComponent(PasswordField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
      .addGap(18, 18, 18)
      .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE)
      .addGap(18, 18, 18)
      .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
      .addComponent(LoginButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
      .addComponent(ExitButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
      .addContainerGap(15, Short.MAX_VALUE))
      );
  } // end method


  private void UserNameTextFieldActionPerformed(ActionEvent evt) {
  } // end method


  /**
   * The wait cursor covers the whole check, which runs on the event thread. Code 0 closes the
   * dialog, 100, 165 and 180 get their own messages, and every other code, including 181, gets the
   * generic one.
   */
  private void LoginButtonActionPerformed(ActionEvent evt) {
    setCursor(waitCursor);
    int result = authenticateUser();
    switch(result){
     case(0): // successfully logged in
       if(hbanyware.loginDialog != null)
         hbanyware.loginDialog.dispose();
       break;
     case(INVALID_FORMAT):
       printInvalidFormatMessage();
       break;
     case(165): // invalid length
       printInvalidLengthMessage();
       break;
     case(180): // authentication failure
       printAuthFailureMessage();
       break;
     default: // generic error message
       printGenericErrorMessage(result);
    } // end switch

    // Runs after every outcome, including success. The user name is kept, while the password is
    // cleared and focused so a retry needs only the password retyped.
    setCursor(defaultCursor);
    PasswordField.requestFocusInWindow();
    PasswordField.setText("");
    password = "";
  } // end method


  private void ExitButtonActionPerformed(ActionEvent evt) {
    cancelLogin();
  } // end method


  private void PasswordFieldKeyTyped(KeyEvent evt) {
    if(evt.getKeyChar() == KeyEvent.VK_ENTER){
      // doClick fires the button's action listener, so Enter and a mouse click both end up in
      // LoginButtonActionPerformed.
      LoginButton.doClick();
    }
  } // end method


  private void UserNameTextFieldKeyTyped(KeyEvent evt) {
    if(evt.getKeyChar() == KeyEvent.VK_ENTER){
      LoginButton.doClick();
    }
  } // end method



  /**
   * Hold the values of the latest attempt. The password is reset to empty after every attempt.
   */
  private String username = "";
  private String password = "";
  private Cursor waitCursor;
  private Cursor defaultCursor;

  /**
   * Shown when the panel is built and stays until the first failed attempt replaces it.
   */
  private static final String DEFAULT_MESSAGE = "OneCommand™ Manager is running in Secure Mode.  Enter login\n" +
                                                "credentials to continue.";
  private static final String INVALID_CREDENTIALS = "Invalid user name or password.";
  private static final String INVALID_FORMAT_MESSAGE = "Error: The supplied user name or password contains invalid\n" +
                                                       "characters.";
  private static final String INVALID_LENGTH_MESSAGE_1 = "Error: Invalid user name or password length.";
  /**
   * Built from the SecureManagement limits minus one, because authenticateUser rejects a length
   * equal to the limit.
   */
  private static final String INVALID_LENGTH_MESSAGE_2 =
                              "\nThe user name must be from 1 to " +
                              Integer.toString(SecureManagement.ELX_SECURE_MGMT_MAX_USERNAME_LENGTH - 1) +
                              " characters in length.\n" +
                              "The password must be from 1 to " +
                              Integer.toString(SecureManagement.ELX_SECURE_MGMT_PASSWORD_LENGTH - 1) +
                              " characters in length.";

  private static final String ENTER_NEW_CREDENTIALS = "\nEnter a valid user name and password to continue.";
  private static final String OK_BUTTON_TOOLTIP = "Attempt to log into OneCommand™ Manager using supplied login credentials.";
  private static final String EXIT_BUTTON_TOOLTIP = "Cancel login and exit OneCommand™ Manager.";

  /**
   * A local result code for a space in either field. LoginButtonActionPerformed maps it to the
   * invalid-format message.
   */
  private static final int INVALID_FORMAT = 100;

  // Variables declaration - do not modify
  private JButton LoginButton;
  private JButton ExitButton;
  /**
   * The only place where the panel reports results; every print method clears it and rewrites it.
   */
  private JTextPane InfoTextPane;
  private JPasswordField PasswordField;
  private JLabel PasswordLabel;
  private JLabel UserNameLabel;
  private JTextField UserNameTextField;
  private JScrollPane jScrollPane2;
  // End of variables declaration
} // end class
