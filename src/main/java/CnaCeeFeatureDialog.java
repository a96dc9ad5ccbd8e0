/*
 * A panel that edits three flags of a CeeFeatureInfo (enabled, willing and advertise) through
 * check boxes. The constructor lays out the check boxes and the OK and Cancel buttons, then copies
 * the flags into the boxes. The boxes are read back only when OK is pressed. OK writes the box
 * states into the same CeeFeatureInfo object the panel was given, then calls the parent
 * CnaCeeAdvConfigDialog's fillFeatureInfo and disposeDialog in that order. Cancel only calls
 * disposeDialog and leaves the feature object as it was.
 */
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;

/**
 * Keeps a reference to the caller's CeeFeatureInfo and edits that object in place through its
 * setters rather than producing a new one.
 */
public class CnaCeeFeatureDialog extends HbanywarePanel {

    /** Creates new form CnaCeeFeatureDialog */
    public CnaCeeFeatureDialog(HBAnyware hBAnywareRef,
                               RmStub        rmapiRef,
                               CnaCeeAdvConfigDialog advConfigDialogRef,
                               CeeFeatureInfo featureInfo) {             
        super(hBAnywareRef);
        this.hBAnyware = hBAnywareRef;
        this.rmapi     = rmapiRef;
        this.parentAdvPGDialog = advConfigDialogRef;
        this.featureInfo = featureInfo;
        // initComponents must run before fillOutForm, because fillOutForm calls methods on the
        // check boxes that initComponents creates; in the other order the boxes would still be
        // null and throw NullPointerException.
        initComponents();
        fillOutForm();
    }
    

    /**
     * With a null featureInfo the boxes stay unchecked, as created.
     */
    public void fillOutForm() {
        
        if (featureInfo == null) return;        
        
        enabledChkBox.setSelected(featureInfo.isEnabled());
        willingChkBox.setSelected(featureInfo.isWilling());
        advertiseChkBox.setSelected(featureInfo.isAdvertise());        
    }

    /**
     * Called only from the OK handler. With a null featureInfo it does nothing, yet OK still
     * notifies and closes the parent.
     */
    private void readFeatureChanges() {

        if (featureInfo == null) return;
        
        featureInfo.setEnabled(enabledChkBox.isSelected());
        featureInfo.setWilling(willingChkBox.isSelected());
        featureInfo.setAdvertise(advertiseChkBox.isSelected()); 
    }
    
    private void initComponents() {

        enabledChkBox = new JCheckBox();
        willingChkBox = new JCheckBox();
        advertiseChkBox = new JCheckBox();
        oKButton = new JButton();
        cancelButton = new JButton();

        // The check boxes sit in column 0 at rows 0, 1 and 6, and the buttons sit in column 2 at
        // rows 0 and 3; the row and column spans below decide how the two columns line up.
        setLayout(new GridBagLayout());


        ///////////////////////////////////////
        // Enabled checkbox
        ///////////////////////////////////////
        enabledChkBox.setMnemonic('E');
        enabledChkBox.setText("Enabled");
        enabledChkBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                enabledChkBoxActionPerformed(evt);
            }
        });
        {
            GridBagConstraints gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.gridwidth = 2;
            gridBagConstraints.ipadx = 25;
            gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
            // Insets are top, left, bottom and right in pixels; ipadx adds 25 pixels of internal
            // width to the box beyond its minimum.
            gridBagConstraints.insets = new Insets(21, 10, 0, 0);
            add(enabledChkBox, gridBagConstraints);
        }
        
        
        ///////////////////////////////////////
        // Willing checkbox
        ///////////////////////////////////////
        willingChkBox.setMnemonic('W');
        willingChkBox.setText("Willing");
        {
            GridBagConstraints gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 1;
            // Spans rows 1 to 3, beside the OK button's rows 0 to 1 and the Cancel button's rows
            // starting at 3, which leaves rows 4 and 5 free above the Advertise box at row 6.
            gridBagConstraints.gridheight = 3;
            gridBagConstraints.ipadx = 27;
            gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
            gridBagConstraints.insets = new Insets(17, 10, 0, 0);
            add(willingChkBox, gridBagConstraints);
        }

        
        /////////////////////////////////////////
        // Advertise Checkbox
        ///////////////////////////////////////////
        advertiseChkBox.setMnemonic('A');
        advertiseChkBox.setText("Advertise");
        advertiseChkBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                advertiseChkBoxActionPerformed(evt);
            }
        });
        {
            GridBagConstraints gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 6;
            gridBagConstraints.gridwidth = 2;
            gridBagConstraints.gridheight = 5;
            gridBagConstraints.ipadx = 16;
            gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
            // The bottom inset of 15 keeps a margin between the last check box and the panel's
            // lower edge.
            gridBagConstraints.insets = new Insets(18, 10, 15, 0);
            add(advertiseChkBox, gridBagConstraints);
        }

        /////////////////////////
        // OK Button
        ///////////////////////////
        oKButton.setMnemonic('O');
        oKButton.setText("OK");
        oKButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                oKButtonActionPerformed(evt);
            }
        });
        {
            GridBagConstraints gridBagConstraints = new GridBagConstraints();
            // Column 2 places the buttons to the right of the check boxes, which span columns 0
            // and 1.
            gridBagConstraints.gridx = 2;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.gridheight = 2;
            gridBagConstraints.ipadx = 21;
            gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
            gridBagConstraints.insets = new Insets(40, 10, 0, 0);
            add(oKButton, gridBagConstraints);
        }

        ///////////////////////////////////////
        // Cancel Button
        ///////////////////////////////////////
        cancelButton.setMnemonic('C');
        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });
        {
            GridBagConstraints gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 2;
            gridBagConstraints.gridy = 3;
            gridBagConstraints.gridwidth = 2;
            gridBagConstraints.gridheight = 4;
            gridBagConstraints.ipadx = 3;
            gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
            // The right inset of 12 keeps the Cancel button off the panel's right edge; this
            // button spans columns 2 and 3.
            gridBagConstraints.insets = new Insets(11, 10, 0, 12);
            add(cancelButton, gridBagConstraints);
        }
    }

    
    private void enabledChkBoxActionPerformed(ActionEvent evt) {
    }

    private void advertiseChkBoxActionPerformed(ActionEvent evt) {
    }                                                   

    
    private void cancelButtonActionPerformed(ActionEvent evt) {                                             
        // tell parent to dispose this dialog
        parentAdvPGDialog.disposeDialog();
    }                                            

    
        
    /**
     * readFeatureChanges runs first so that the shared CeeFeatureInfo already holds the box states
     * when the parent's fillFeatureInfo is called; disposal comes last.
     */
    private void oKButtonActionPerformed(ActionEvent evt) {                                         

        // Fill the feature info with all the changes made on this dialog
        readFeatureChanges();
                       
        // Let the parent dialog know about the new changes made in this 
        // this dialog
        parentAdvPGDialog.fillFeatureInfo();
        
        // tell parent to dispose this dialog
        parentAdvPGDialog.disposeDialog();
    }                                        

 
    // Class members
    //
    private RmStub rmapi;   
    private HBAnyware hBAnyware;
    /**
     * Owner whose disposeDialog closes this panel from both buttons and whose fillFeatureInfo is
     * called on OK.
     */
    private CnaCeeAdvConfigDialog parentAdvPGDialog;    
    private CnaCeeInfo cnaCeeInfo;
    private int adapterType;
    private int featureType;
    /**
     * The object the boxes show and, on OK, update. It may be null, in which case fillOutForm and
     * readFeatureChanges both return at once.
     */
    private CeeFeatureInfo featureInfo;
    
    
    // Variables declaration
    private JCheckBox enabledChkBox;
    private JCheckBox willingChkBox;    
    private JCheckBox advertiseChkBox;
    private JButton oKButton;
    private JButton cancelButton;
    
}
