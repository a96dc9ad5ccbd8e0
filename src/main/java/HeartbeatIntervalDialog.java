import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A dialog with a two textfields in a MessageDialog.
 * <p>
 * HeartbeatIntervalDialog is the dialog that pops up to enter the time
 * interval for the failover or failback heartbeat.<br> It consists of:
 * <ul>
 * <li> Two labels identifying the purpose of the fields</li>
 * <li> Two text fields enabling the user to change the current time interval value </li>
 * <li> A message informing the user of the value range</li>
 * <li> A message informing the user of the default value of the field</li>
 * </ul>
 */
// Dialogs for changing heartbeat settings
class HeartbeatIntervalDialog extends JPanel  {
    /**
     * Field that makes up the body of message dialog.
     */
    JPanel msgDialogPanel = new JPanel();

    /**
     * A message field containing a text string informing the user of the value range for a time interval.
     */
    JLabel intervalHeartbeatValueLabel = new JLabel("Range: 1-255;");

    /**
     * A message field containing a text string informing the user of the value range for a time interval.
     */
    JLabel intervalFailoverHeartbeatValueLabel = new JLabel("Range: 1-255;");

    /**
     * Panel holding the failover and failback interval rows.
     */
    JPanel mpNumericPanel = new JPanel();

    /**
     * A message field containing a text string informing the user of the default value for a time interval.
     */
    JLabel intervalDefaultValueLabel = new JLabel("Default: 30");

    /**
     * A message field containing a text string informing the user of the default value for a time interval.
     */
    JLabel intervalFailbackDefaultValueLabel = new JLabel("Default: 1");

    /**
     * A panel containing a text field and its description label.
     * <p>
     * This panel contains a text field into which the user types the <i>failover heartbeat interval</i>,
     * and the description in a <code>JLabel</code> placed before the text field.
     */
    JPanel interval1Panel = new JPanel();

    /**
     * A panel containing a text field and its description label.
     * <p>
     * This panel contains a text field into which the user types the <i>failback heartbeat interval</i>,
     * and the description in a <code>JLabel</code> placed before the text field.
     */
    JPanel interval2Panel = new JPanel();

    /**
     * An JLabel containing a text description for the textfield.<p>
     * This is labeled <i>Time Interval for failover heartbeat (in seconds)</i>
     */
    JLabel interval1ValueLabel  = new JLabel();

    /**
     * An JLabel containing a text description for the textfield.<p>
     * This is labeled <i>Time Interval for failback heartbeat (in seconds)</i>
     */
    JLabel interval2ValueLabel  = new JLabel();

    /**
     * Text field for user to enter a time value in decimal seconds.
     * <p>
     * Used for setting the failover heartbeat interval.
     */
    JTextField interval1Field = new JTextField(5);

    /**
     * Text field for user to enter a time value in decimal seconds.
     * <p>
     *  Used for setting the failback heartbeat interval.
    */
    JTextField interval2Field = new JTextField(5);

    private int heartbeat_interval;
    private int heartbeat_failover_interval;
    private HBAnyware hBAnyware;
    private MultipulseTemplate multipulseTemplate;


    private JDialog heartbeatDialog;
    private HeartbeatIntervalDialog heartbeatIntervalDialog;

    /*
         * A dialog with two text fields.
         */
    public HeartbeatIntervalDialog(HBAnyware h,
                                   MultipulseTemplate m,
                                   int heartbeat_interval,
                                   int heartbeat_failover_interval
 ) 
     {
      hBAnyware = h;
      multipulseTemplate = m;
      this.heartbeat_interval = heartbeat_interval;
      this.heartbeat_failover_interval = heartbeat_failover_interval;

      // Failover Heartbeat Interval
      interval1Field.setBackground(Color.white);
      interval1Field.setHorizontalAlignment (SwingConstants.RIGHT);
      // The filtering document is installed before setText, so the initial value goes through the
      // same digit and length checks.
      interval1Field.setDocument(new interval1Document());
      // An initial value above 999 has four characters and is refused by the document, leaving the
      // field empty.
      interval1Field.setText(Integer.toString(this.heartbeat_interval));
      interval1ValueLabel.setText("Time Interval for failover heartbeat (in seconds)");
      interval1Panel.setLayout(new FlowLayout(FlowLayout.LEFT));
      interval1Panel.add(interval1ValueLabel);
      interval1Panel.add(interval1Field);
      interval1Panel.add(intervalHeartbeatValueLabel);
      interval1Panel.add(intervalDefaultValueLabel);

      // Failback Heartbeat Interval
      interval2Field.setBackground(Color.white);
      interval2Field.setHorizontalAlignment (SwingConstants.RIGHT);
      interval2Field.setDocument(new interval2Document());
      interval2Field.setText(Integer.toString(this.heartbeat_failover_interval));
      interval2ValueLabel.setText("Time Interval for failback heartbeat (in seconds)");
      interval2Panel.setLayout(new FlowLayout(FlowLayout.LEFT));
      interval2Panel.add(interval2ValueLabel);
      interval2Panel.add(interval2Field);
      interval2Panel.add(intervalFailoverHeartbeatValueLabel);
      interval2Panel.add(intervalFailbackDefaultValueLabel);

      // mpNumericPanel is the Panel containing the heartbeat interval rows
      GridBagLayout gtgbl = new GridBagLayout();
      GridBagConstraints gtgbc = new GridBagConstraints();
      mpNumericPanel.setLayout(gtgbl);
      gtgbc.anchor = GridBagConstraints.WEST ;
      // Each row keeps 10 pixels of space on its right.
      gtgbc.insets = new Insets(0,0,0,10) ;  // space to the right of each row
      gtgbc.gridwidth = 1;
      gtgbc.gridheight = 1;
      gtgbc.gridx = 0;
      gtgbc.gridy = 0;
      gtgbc.weightx = 100.0;
      gtgbc.weighty = 100.0;

      mpNumericPanel.add(interval1Panel ,gtgbc);

      // Only the order of gridy values matters to GridBagLayout, so 6 simply places this row below
      // the first.
      gtgbc.gridy = 6;
      mpNumericPanel.add(interval2Panel ,gtgbc);

      // msgDialogPanel is the Panel that is the messageDialog

      JPanel msgDialogPanel = new JPanel();
      GridBagLayout mgbl = new GridBagLayout();
      GridBagConstraints mgbc = new GridBagConstraints();
      msgDialogPanel.setLayout(mgbl);
      mgbc.insets = new Insets(10,10,10,10) ;  // padding around the interval rows
      mgbc.gridx = 0;
      mgbc.gridy = 0;
      msgDialogPanel.add(mpNumericPanel , mgbc);
     // end of msgDialogPanel initialization

      mgbc.gridy = 2;
         //Add the msgDialogPanel to the HeartBeatIntervalDialog
      add(msgDialogPanel);
    }

    /**
     * Accepts only text that parses as an integer and at most three characters, clamping the value
     * to 255 and keeping heartbeat_interval in step with the field.
     */
    class interval1Document extends PlainDocument {

      public void insertString(int offset, String str, AttributeSet a)
        throws BadLocationException {

        try {
          // Typing a minus sign alone fails to parse and is refused, but a pasted string such as
          // "-5" parses and is accepted.
          Integer.parseInt(str);
        } catch (Exception e){
          Toolkit.getDefaultToolkit().beep();
          return;
        }
        
        // refuse input once the field already has 3 chars

        if (interval1Field.getText().length() >= 3) {
          Toolkit.getDefaultToolkit().beep();
          return;
        } else {

        super.insertString(offset, str, a);
        heartbeat_interval = Integer.parseInt(interval1Field.getText());
        // Example: typing 300 sets the value to 255 and rewrites the field; setText removes and
        // then reinserts text through this same document.
        if (heartbeat_interval > 255) {
          Toolkit.getDefaultToolkit().beep();
          heartbeat_interval = 255;

          interval1Field.setText(Integer.toString(heartbeat_interval));
          Toolkit.getDefaultToolkit().beep();
        };        
      }
    }

    /**
     * After a deletion the stored value is recomputed; an empty field fails to parse, so the last
     * value is kept.
     */
    public void remove(int offset, int length)
      throws BadLocationException {
        super.remove(offset,length);
        try {
          heartbeat_interval = Integer.parseInt(interval1Field.getText());
                // (in case something has been removed)
        } catch (Exception e){
          return;
        }                    
      }
    }

    /**
     * Same rules as interval1Document, applied to the failback field and
     * heartbeat_failover_interval.
     */
    class interval2Document extends PlainDocument {

      public void insertString(int offset, String str, AttributeSet a)
      throws BadLocationException {

      try {
          Integer.parseInt(str);
        } catch (Exception e){
          Toolkit.getDefaultToolkit().beep();
          return;
        }

        // refuse input once the field already has 3 chars

        if (interval2Field.getText().length() >= 3) {
          Toolkit.getDefaultToolkit().beep();
          return;
        } else {

        super.insertString(offset, str, a);
        heartbeat_failover_interval = Integer.parseInt(interval2Field.getText());
        if (heartbeat_failover_interval > 255) {
          Toolkit.getDefaultToolkit().beep();
          heartbeat_failover_interval = 255;
          interval2Field.setText(Integer.toString(heartbeat_failover_interval));
          Toolkit.getDefaultToolkit().beep();
        };
      }
    }

    public void remove(int offset, int length)

            throws BadLocationException {
        // Clearing the field keeps the previous failback value rather than zero.
        super.remove(offset,length);
        try {
          heartbeat_failover_interval = Integer.parseInt(interval2Field.getText());
                // (in case something has been removed)
        } catch (Exception e){
          return;
          }
      }
    }

     /**
      * Writes the values into the template, capping them again at 255 and raising any value below
      * 1 to 1.
      */
     public void setIntervals() {
         if (this.heartbeat_interval > 255) this.heartbeat_interval = 255;
         if (this.heartbeat_interval < 1) this.heartbeat_interval = 1;
         if (this.heartbeat_failover_interval > 255) this.heartbeat_failover_interval = 255;
         if (this.heartbeat_failover_interval < 1) this.heartbeat_failover_interval = 1;
         multipulseTemplate.heartbeatInterval = this.heartbeat_interval;
         multipulseTemplate.heartbeatFailoverInterval = this.heartbeat_failover_interval;
     }

}
