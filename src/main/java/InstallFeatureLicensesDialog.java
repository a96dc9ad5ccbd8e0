/*
 * A Swing panel that installs feature license keys on one adapter. The constructor asks the rmapi
 * stub for the adapter ID and shows it; that ID can then be copied to the clipboard. The user
 * picks or types a license key file, and the OK handler reads every key in the file, keeps those
 * whose adapter ID equals the displayed one, asks for confirmation, installs each activation key
 * and reports per-feature results. The adapter ID text field is shared state: filtering and
 * copying both read it. The file name field's document enables the OK button whenever text is
 * inserted and disables it whenever the field is emptied.
 */
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.LayoutStyle;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Implements ClipboardOwner so the panel can be passed as the owner when the adapter ID is put on
 * the system clipboard.
 */
public class InstallFeatureLicensesDialog extends HbanywarePanel implements ClipboardOwner
{
 
    /** Creates new form InstallFeatureLicensesDialog */
    public InstallFeatureLicensesDialog(HBAnyware hbanyware, HbaInfo hba, CnaInfoTemplate cnaInfoTemplateIn, RmStub rmapi) 
    {
        // The superclass receives the same HBAnyware object that is also kept locally in
        // this.hbanyware.
        super(hbanyware);
        this.hbanyware = hbanyware;
        this.hbaInfo = hba;
        this.cnaInfoTemplate = cnaInfoTemplateIn;
        // The rmapi stub is used here for the adapter ID, and later for reading the license file
        // and installing keys.
        this.rmapi = rmapi;
        
        // Components must exist before the lines below touch the label, field and buttons.
        initComponents();
        // The error label stays hidden unless fetching the adapter ID fails.
        errorMessageLabel.setVisible(false);
        defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
        waitCursor = new Cursor(Cursor.WAIT_CURSOR);

        // The field starts empty and is filled only on a fully successful fetch, so an empty field
        // means no adapter ID was obtained.
        this.adapterIdField.setText("");
        // OK stays disabled until the file name document inserts text, whether typed or set by
        // Browse.
        this.okButton.setEnabled(false);
        // Replaces the red background set in initComponents.
        this.adapterIdField.setBackground(Color.LIGHT_GRAY);
                          
        // Failure is checked at two levels: the status returned by the call, then the status
        // stored inside the wrapper.
        int status = 0;    
        GenericStringWrapper adapterIdWrapper = new GenericStringWrapper();
        // Fills adapterIdWrapper with the adapter ID string and a status of its own for the HBA
        // identified by proxy address and port WWN.
        status = rmapi.RmGetLicenseAdapterID(hba.getProxyAddress(), hba.getPortWWN(), adapterIdWrapper);
        // A nonzero call status means the wrapper contents are not examined at all.
        if (status != 0)
        {   
            // Error
            String msg = CANNOT_RETRIEVE_ADAPTER_ID + Error.hbaErrorToString(status, null) + ".";
            // The message is the fixed prefix plus the converted error text and a period.
            this.errorMessageLabel.setText(msg);
            this.errorMessageLabel.setVisible(true);
            // Returning early skips moving focus to the Browse button.
            return;
        }  
        // The call itself succeeded, but the wrapper status decides whether the ID is usable.
        if (adapterIdWrapper.getStatus() == 0)
        {   
            // Success!
            // Set Adapter ID
            this.adapterIdField.setText(adapterIdWrapper.getStringValue());
        }
        else
        {
            // Error
            String msg = CANNOT_RETRIEVE_ADAPTER_ID + Error.hbaErrorToString(adapterIdWrapper.getStatus(), null) + ".";
            // Same message format as the call failure, but built from the wrapper's status.
            this.errorMessageLabel.setText(msg);
            this.errorMessageLabel.setVisible(true);
            return;
        }

        // Focus goes to Browse only after the adapter ID was read successfully.
        this.browseButton.requestFocus();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        cancelButton = new JButton();
        jScrollPane1 = new JScrollPane();
        descriptionPanel = new JTextPane();
        adapterIdLabel = new JLabel();
        adapterIdField = new JTextField();
        copyToClipboardButton = new JButton();
        licenceKeyFileNamePanel = new JPanel();
        browseButton = new JButton();
        licenseKeyFileNameField = new JTextField();
        okButton = new JButton();
        errorMessageLabel = new JLabel();

        // Preferred size of the whole panel in pixels (width, height).
        setPreferredSize(new Dimension(582, 390));

        cancelButton.setMnemonic('C');
        cancelButton.setText("Cancel");
        // Explicit focus order: Cancel, Copy to Clipboard, file name field, Browse, OK, then back
        // to Cancel.
        cancelButton.setNextFocusableComponent(copyToClipboardButton);
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        jScrollPane1.setViewportBorder(null);
        jScrollPane1.setOpaque(false);

        descriptionPanel.setBorder(null);
        descriptionPanel.setEditable(false);
        // Style 0 is Font.PLAIN, at 12 points.
        descriptionPanel.setFont(new Font("DejaVu LGC Sans", 0, 12));
        descriptionPanel.setText("Use the AdapterID to obtain a license key file to enable features on the adapter.  Refer to your entitlement code sheet for instructions on obtaining a license key file.  Enter the license key file name below and click OK to install the activation keys. ");
        // Read-only and unfocusable, so tabbing skips the description text.
        descriptionPanel.setFocusable(false);
        // Minimum, maximum and preferred sizes are all set to 2072 by 85, which fixes the pane's
        // requested height at 85.
        descriptionPanel.setMaximumSize(new Dimension(2072, 85));
        descriptionPanel.setMinimumSize(new Dimension(2072, 85));
        descriptionPanel.setOpaque(false);
        descriptionPanel.setPreferredSize(new Dimension(2072, 85));
        jScrollPane1.setViewportView(descriptionPanel);

        adapterIdLabel.setText("AdapterID:");
        adapterIdLabel.setFocusable(false);

        // Overridden by the light gray background set in the constructor.
        adapterIdField.setBackground(Color.red);
        // The adapter ID can only be set by code, never typed.
        adapterIdField.setEditable(false);
        adapterIdField.setFocusable(false);

        copyToClipboardButton.setMnemonic('P');
        copyToClipboardButton.setText("Copy to Clipboard");
        copyToClipboardButton.setNextFocusableComponent(licenseKeyFileNameField);
        // The button does not take focus when clicked with the mouse.
        copyToClipboardButton.setRequestFocusEnabled(false);
        copyToClipboardButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                copyToClipboardButtonActionPerformed(evt);
            }
        });

        licenceKeyFileNamePanel.setBorder(BorderFactory.createTitledBorder("License Key File Name"));
        licenceKeyFileNamePanel.setFocusable(false);

        browseButton.setMnemonic('B');
        browseButton.setText("Browse...");
        // Browse is made a focus cycle root in addition to its place in the explicit next-focus
        // chain.
        browseButton.setFocusCycleRoot(true);
        browseButton.setNextFocusableComponent(okButton);
        browseButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                browseButtonActionPerformed(evt);
            }
        });

        licenseKeyFileNameField.setBackground(Color.white);
        // Every edit of the file name field goes through FileNameNameStringValidator, which caps
        // the length and toggles the OK button.
        licenseKeyFileNameField.setDocument(new FileNameNameStringValidator());
        licenseKeyFileNameField.setNextFocusableComponent(browseButton);

        GroupLayout licenceKeyFileNamePanelLayout = new GroupLayout(licenceKeyFileNamePanel);
        licenceKeyFileNamePanel.setLayout(licenceKeyFileNamePanelLayout);
        // The 419-pixel gap pushes Browse toward the right edge, below the text field.
        licenceKeyFileNamePanelLayout.setHorizontalGroup(
            licenceKeyFileNamePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(licenceKeyFileNamePanelLayout.createSequentialGroup()
                .addGroup(licenceKeyFileNamePanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                    .addGroup(licenceKeyFileNamePanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(licenseKeyFileNameField))
                    .addGroup(GroupLayout.Alignment.LEADING, licenceKeyFileNamePanelLayout.createSequentialGroup()
                        .addGap(419, 419, 419)
                        .addComponent(browseButton)))
                .addContainerGap(14, Short.MAX_VALUE))
        );
        // Vertically the field sits above Browse, separated by a flexible gap of at least 20
        // pixels.
        licenceKeyFileNamePanelLayout.setVerticalGroup(
            licenceKeyFileNamePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, licenceKeyFileNamePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(licenseKeyFileNameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 20, Short.MAX_VALUE)
                .addComponent(browseButton)
                .addContainerGap())
        );

        okButton.setMnemonic('O');
        okButton.setText("OK");
        okButton.setNextFocusableComponent(cancelButton);
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        // Dark red text for the error message.
        errorMessageLabel.setForeground(new Color(163, 20, 19));
        errorMessageLabel.setText(" ");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Horizontally, OK and Cancel are each 66 pixels wide and aligned to the right; the other
        // rows are indented 35 pixels, with a 32-pixel right margin.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 66, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 66, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(35, 35, 35)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(adapterIdLabel, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)
                                .addGap(3, 3, 3)
                                .addComponent(adapterIdField, GroupLayout.PREFERRED_SIZE, 295, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(copyToClipboardButton, GroupLayout.DEFAULT_SIZE, 143, Short.MAX_VALUE))
                            .addComponent(jScrollPane1, 0, 0, Short.MAX_VALUE)
                            .addComponent(licenceKeyFileNamePanel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(errorMessageLabel, GroupLayout.DEFAULT_SIZE, 515, Short.MAX_VALUE))))
                .addGap(32, 32, 32))
        );
        // Top to bottom: description, adapter ID row, file name panel, error label, a stretchable
        // gap, then the OK and Cancel row.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(26, 26, 26)
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(22, 22, 22)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(adapterIdLabel)
                    .addComponent(adapterIdField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(copyToClipboardButton))
                .addGap(18, 18, 18)
                .addComponent(licenceKeyFileNamePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(errorMessageLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(cancelButton)
                    .addComponent(okButton))
                .addGap(26, 26, 26))
        );
    }// </editor-fold>//GEN-END:initComponents
    
    /**
     * Returns true only when the adapter ID field holds text; the field is filled only when the
     * constructor's fetch succeeded.
     */
    public boolean adapterIdOk()
    {
        if (adapterIdField.getText().length() > 0)
            return true;
        else
            return false;
    }
    
    private void cancelButtonActionPerformed(ActionEvent evt)//GEN-FIRST:event_cancelButtonActionPerformed
    {//GEN-HEADEREND:event_cancelButtonActionPerformed

        // Closing is delegated to the template that owns this panel.
        this.cnaInfoTemplate.dialogDispose();

    }//GEN-LAST:event_cancelButtonActionPerformed

    /**
     * Steps run in this order: read the file, keep the keys for this adapter, confirm, install
     * each key, then refresh and close. Any failure before installation returns, and the dialog
     * stays open.
     */
    private void okButtonActionPerformed(ActionEvent evt)//GEN-FIRST:event_okButtonActionPerformed
    {//GEN-HEADEREND:event_okButtonActionPerformed
        
        int status = 0;
        // Initialize return structures
        LicenseKeyList licenseKeyList = new LicenseKeyList();
        // Collects the LicenseKeyInfo entries whose adapter ID matches this adapter.
        ArrayList adapterSpecificAdapterKeyArrayList = new ArrayList();
         
        // Leading and trailing spaces are removed before the name is passed to the read call.
        String fileName = licenseKeyFileNameField.getText().trim();
        // Fills licenseKeyList from the file; a nonzero status means the list is not used.
        status = rmapi.RmGetAdapterLicenseInfoFromFile(licenseKeyList, fileName);
        if (status != 0)
        {
            // Error
            // Update the error information panel
            String errorMsg;
            // Codes 310 and 313 to 317 get a fixed reason. For example, 314 gives "Cannot read
            // license information. Feature upgrade is not allowed on this adapter." Any other code
            // uses the general failure prefix with converted error text.
            switch (status)
            {
            case 310:
                errorMsg = CANNOT_RETRIEVE_LICENSE_INFO + BAD_LICENSE_FILE;
                break;
            case 313:
                errorMsg = CANNOT_RETRIEVE_LICENSE_INFO + UNAUTHORIZED_KEY;
                break;
            case 314:
                errorMsg = CANNOT_RETRIEVE_LICENSE_INFO + UPGRADE_DISALLOWED;
                break;
            case 315:
                errorMsg = CANNOT_RETRIEVE_LICENSE_INFO + FEATURE_DISALLOWED;
                break;
            case 316:
                errorMsg = CANNOT_RETRIEVE_LICENSE_INFO + FEATURE_FREE;
                break;
            case 317:
                errorMsg = CANNOT_RETRIEVE_LICENSE_INFO + FEATURE_ACTIVE;
                break;
            default:
                errorMsg = FEATURE_INSTALLATION_FAILURE + Error.hbaErrorToString(status, null) + "." + "\n";
                break;
            }
            // Errors are shown in a modal box, not in the inline error label.
            JOptionPane.showMessageDialog(this, errorMsg,
                        TITLE, JOptionPane.ERROR_MESSAGE);
            return;             
        }
        
        // The raw list holds LicenseKeyInfo objects, which is why each element is cast.
        ArrayList licenseKeyArrayList = licenseKeyList.getLicenseKeyArrayList();
        
        // An empty list and a list with no matching adapter ID lead to the same message.
        if (licenseKeyArrayList.size() > 0)
        {
            // Keep only those records whose adapter ID in the license key
            // file matches the adapter ID of the hba on which this
            // dialog was called.
            for(int i=0; i < licenseKeyArrayList.size(); i++)
            {
                    // If the adapter ID matches the local adapter ID
                    if (((LicenseKeyInfo)licenseKeyArrayList.get(i)).getAdapterId().equals(adapterIdField.getText()))
                        adapterSpecificAdapterKeyArrayList.add(licenseKeyArrayList.get(i));
            }
            
            // Keys exist, but none of them belongs to this adapter.
            if(adapterSpecificAdapterKeyArrayList.size() < 1)
            {
                // Error ... no keys for this hba
                JOptionPane.showMessageDialog(this, LICENSE_FILE_NOT_FOR_THIS_ADAPTER, TITLE, 
                        JOptionPane.ERROR_MESSAGE);
                return;
            }
        }
        else
        {
            // Error ... none of the keys are for this hba
            JOptionPane.showMessageDialog(this, LICENSE_FILE_NOT_FOR_THIS_ADAPTER, TITLE, 
                    JOptionPane.ERROR_MESSAGE);
            // An empty key list ends the handler without installing anything.
            return;
        }      
        
        // Confirm installation
        String msg = FEATURE_CONFIRMATION_MESSAGE_1;
        // The confirmation lists one feature name per line, placed between the two fixed message
        // parts.
        for (int i = 0; i < adapterSpecificAdapterKeyArrayList.size(); i++)
        {
            LicenseKeyInfo info = (LicenseKeyInfo)adapterSpecificAdapterKeyArrayList.get(i);  
            msg += info.getFeatureName() + "\n";
        }
        msg += FEATURE_CONFIRMATION_MESSAGE_2;
        // Any answer other than OK, including closing the box, cancels before anything is
        // installed.
        if (JOptionPane.showConfirmDialog(this, msg, TITLE, JOptionPane.OK_CANCEL_OPTION, 
                JOptionPane.QUESTION_MESSAGE) != JOptionPane.OK_OPTION)
            return;
        
        // Collects one result line per key, for successes as well as failures, for the final
        // summary.
        String errorMsg = "";
        String tempMsg;
        for (int i = 0; i < adapterSpecificAdapterKeyArrayList.size(); i++)
        {
            LicenseKeyInfo info = (LicenseKeyInfo)adapterSpecificAdapterKeyArrayList.get(i);          
            tempMsg = "";
            // If a BOS activation key for this feature was not generated
            // error out and attempt no more installations
            if (info.getBOSErrorMsg().length() > 0)
            {
                // Built from the feature name, the fixed text and the key's own BOS message, then
                // shown on its own.
                errorMsg = BOS_ERROR_STRING_1 + info.getFeatureName() + BOS_ERROR_STRING_2 + "\n" + info.getBOSErrorMsg() + ".";
                JOptionPane.showMessageDialog(this, errorMsg, TITLE, 
                            JOptionPane.ERROR_MESSAGE);
                return;
            }
            // Installs this key's activation key on the HBA identified by the stored proxy address
            // and port WWN.
            status = rmapi.RmInstallAdapterLicenseKey(hbaInfo.getProxyAddress(), hbaInfo.getPortWWN(), info.getActivationKey());
            // Uses the same code-to-reason table as the file read, with the feature name in front;
            // 0 becomes a success line.
            switch (status)
            {
            case 0:
                tempMsg = info.getFeatureName() + FEATURE_INSTALLATION_SUCCEEDED;
                break;
            case 310:
                tempMsg = info.getFeatureName() + FEATURE_INSTALLATION_FAILED + BAD_LICENSE_FILE;
                break;
            case 313:
                tempMsg = info.getFeatureName() + FEATURE_INSTALLATION_FAILED + UNAUTHORIZED_KEY;
                break;
            case 314:
                tempMsg = info.getFeatureName() + FEATURE_INSTALLATION_FAILED + UPGRADE_DISALLOWED;
                break;
            case 315:
                tempMsg = info.getFeatureName() + FEATURE_INSTALLATION_FAILED + FEATURE_DISALLOWED;
                break;
            case 316:
                tempMsg = info.getFeatureName() + FEATURE_INSTALLATION_FAILED + FEATURE_FREE;
                break;
            case 317:
                tempMsg = info.getFeatureName() + FEATURE_INSTALLATION_FAILED + FEATURE_ACTIVE;
                break;
            default:
                tempMsg = info.getFeatureName() + FEATURE_INSTALLATION_FAILED + Error.hbaErrorToString(status, null) + "." + "\n";
                break;
            }
            // The result line is added with an extra newline, so the summary leaves a blank line
            // between features.
            if (tempMsg.length() > 0)
                errorMsg += tempMsg + "\n";             
        }
            
        // Refresh personality info
        cnaInfoTemplate.refreshPersonalityInfo();    
        // Display results
        JOptionPane.showMessageDialog(this, errorMsg, TITLE, 
                    JOptionPane.INFORMATION_MESSAGE);
        // Close dialog
        cnaInfoTemplate.dialogDispose();   

    }//GEN-LAST:event_okButtonActionPerformed

    private void copyToClipboardButtonActionPerformed(ActionEvent evt)//GEN-FIRST:event_copyToClipboardButtonActionPerformed
    {//GEN-HEADEREND:event_copyToClipboardButtonActionPerformed

        // Copies the current adapter ID text, which may be empty if the fetch failed, and
        // registers this panel as owner.
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(adapterIdField.getText()), this);

    }//GEN-LAST:event_copyToClipboardButtonActionPerformed
       
    
    /**
     * There is nothing to release when another program takes over the clipboard.
     */
    public void lostOwnership(Clipboard c, Transferable t) 
    {}
    
    private void browseButtonActionPerformed(ActionEvent evt)//GEN-FIRST:event_browseButtonActionPerformed
    {//GEN-HEADEREND:event_browseButtonActionPerformed
                      
        String fileName = "";
        String directoryName = "";
        File cwf = null;
        // The starting directory comes from Support, based on the rmapi stub.
        String path = Support.getBrowsePath(4, this.rmapi);
        final JFileChooser fc = new JFileChooser(path);
        // Hides the fourth button returned by Support.getButtons for this chooser.
        Support.getButtons(fc)[3].setVisible(false);
        
        // Create and seting what type of files we want seen in the browser
        fc.setDialogTitle(BROWSE_TITLE);
        fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
        // Matches the extension "lic" in either case, so both .lic and .LIC files are shown.
        FileNameExtensionFilter savedFileNameFilter  = new FileNameExtensionFilter("LicenseFiles (*.lic, *.LIC)", "lic");
        // Added next to the chooser's default filter, not in place of it.
        fc.addChoosableFileFilter(savedFileNameFilter);
        fc.setPreferredSize(new Dimension(670, 400));
            
	// The approve button reads "OK"; a cancelled or closed chooser leaves the field unchanged.
	if ( fc.showDialog(this, "OK") == JFileChooser.APPROVE_OPTION )
        {
            // get the file
            cwf = fc.getSelectedFile();
            if (cwf != null)
            {
                String SEPERATOR = "/";
                try 
                {
                    directoryName = fc.getCurrentDirectory().getCanonicalPath();
                    // The canonical path is absolute and resolved, so the field holds a full path.
                    fileName = cwf.getCanonicalPath();
                    // setText goes through the validator document, so the insert step enables the
                    // OK button.
                    licenseKeyFileNameField.setText(fileName);                   
                }
                catch (IOException ex)
                {    
                    // If the path cannot be resolved, the field keeps its previous text.
                    return;
                }
            }
	}
   
    }//GEN-LAST:event_browseButtonActionPerformed
    /**
     * Document model of the file name field; it is an inner class because it reads that field and
     * changes the OK button.
     */
    class FileNameNameStringValidator extends PlainDocument 
    {
        public void insertString(int offset, String text, 
                                        AttributeSet attributes) throws BadLocationException 
        {
            // The cap checks the length before the insert. An insert of any length is accepted
            // while the field holds fewer than 128 characters. At 128 or more the insert is
            // rejected with a beep.
            if ( licenseKeyFileNameField.getText().length() >= MAX_FILE_NAME_LENGTH)
                Toolkit.getDefaultToolkit().beep();
            else
            {
                super.insertString(offset, text, attributes);
                // Any accepted insert enables OK, even if the text is only spaces; those are
                // trimmed when OK is pressed.
                okButton.setEnabled(true);
            }
        }
            
        /**
         * Removal is never blocked; only its effect on the OK button is handled.
         */
        public void remove(int offset, int length) throws BadLocationException
        {
            super.remove(offset, length);
            // Emptying the field, for example by deleting the last character, disables OK again.
            if ( licenseKeyFileNameField.getText().length() == 0)
                okButton.setEnabled(false);
        }    

    }
    
    // Variable declaration - do not modify//GEN-BEGIN:variables
    private JButton browseButton;
    private JButton cancelButton;
    private JButton copyToClipboardButton;
    private JButton okButton;
    private JScrollPane jScrollPane1;
    private JLabel adapterIdLabel;
    /**
     * Holds the fetched adapter ID, which is read by the key filter, the clipboard copy and
     * adapterIdOk.
     */
    private JTextField adapterIdField;
    private JLabel errorMessageLabel;
    private JPanel licenceKeyFileNamePanel;
    /**
     * Its text is trimmed and passed as the license file name when OK is pressed.
     */
    private JTextField licenseKeyFileNameField;
    private JTextPane descriptionPanel;
    // End of variables declaration//GEN-END:variables
    
    HBAnyware hbanyware;
    /**
     * Supplies the proxy address and port WWN used when each key is installed.
     */
    HbaInfo hbaInfo;
    /**
     * Closes the dialog and refreshes personality information after installation.
     */
    CnaInfoTemplate cnaInfoTemplate;
    RmStub rmapi;
    /**
     * Both cursors are created in the constructor.
     */
    Cursor defaultCursor, waitCursor;


    /**
     * Title used for every message and confirmation box the panel shows.
     */
    public static final String TITLE = "Install Feature Licenses";
    public static final String BROWSE_TITLE = "Open License Key File";
 
    // Message Strings
    public static final String CANNOT_RETRIEVE_ADAPTER_ID = "Cannot obtain adapter ID. ";
    /**
     * Prefix for failures to read the license file when the code is one of 310 or 313 to 317.
     */
    public static final String CANNOT_RETRIEVE_LICENSE_INFO = "Cannot read license information. ";
    /**
     * Opening text of the confirmation; the feature names follow, then part 2.
     */
    public static final String FEATURE_CONFIRMATION_MESSAGE_1 =
        "Your are about to install activation keys to enable the following features:\n\n";
    public static final String FEATURE_CONFIRMATION_MESSAGE_2 =
            "\nClick OK to continue or Cancel to skip the installation.";
    public static final String NOT_SUPPORTED = "License enablement feature not supported.";
    public static final String CANNOT_INSTALL_ACTIVATION_KEY = "Cannot install activation key.  ";
    public static final String INVALID_LICENSE_KEY_1 = "The activation key for '";
    public static final String INVALID_LICENSE_KEY_2 = "' is not for this adapter.\n" +
            "Please make sure you have specified the correct license key file.  Contact\n" +
            "technical support for additional help if required.\n";
    public static final String INSTALLATION_OK = "The activation keys have been successfully installed.  A system reboot is\n" +
            "required to activate the newly licensed features.";
    /**
     * Shown when the file has no keys at all, or none whose adapter ID matches.
     */
    public static final String LICENSE_FILE_NOT_FOR_THIS_ADAPTER = "The license key file is not for this adapter.  Please make sure you have\n" +
            "specified the correct license key file.  Contact technical support for\n" +
            "additional help if required.";
    /**
     * The feature name goes between parts 1 and 2 of this message, followed by the key's BOS error
     * text.
     */
    public static final String BOS_ERROR_STRING_1 = "BOS activation key for '";
    public static final String BOS_ERROR_STRING_2 = "' could not be generated.\n";
    /**
     * Appended after a feature name to form the line for that feature in the summary.
     */
    public static final String FEATURE_INSTALLATION_SUCCEEDED = " feature installation succeeded.\n";
    public static final String FEATURE_INSTALLATION_FAILED = " feature installation failed: ";
    /**
     * Prefix for a file read failure whose code has no fixed reason.
     */
    public static final String FEATURE_INSTALLATION_FAILURE = "Feature installation failed: ";
    /**
     * The reason strings here and below are shared by the file read and key install handlers and
     * end with a newline.
     */
    public static final String BAD_LICENSE_FILE = "The license file is corrupted.\n";
    public static final String UNAUTHORIZED_KEY = "License key cannot be authenticated for this adapter.\n";
    public static final String UPGRADE_DISALLOWED = "Feature upgrade is not allowed on this adapter.\n";
    public static final String FEATURE_DISALLOWED = "The license key is authentic,\n" +
        "however, the licensable feature is not allowed on this adapter.\n";
    public static final String FEATURE_FREE = "The license key is authentic, however,\n" +
        "the licensable feature is free on this adapter.\n";
    public static final String FEATURE_ACTIVE = "The activation key is authentic, but has\n" +
        "already been installed on this adapter.\n";
    public static final String LICENSE_FILE_DOES_NOT_EXIST = "The license file does not exist.";
    
    /**
     * Length limit checked by the file name document before each insert.
     */
    public static final int MAX_FILE_NAME_LENGTH = 128;
    
}
