/*
 * Displays an adapter's firmware, flash firmware, boot code and secure firmware state in a
 * scrollable form, and offers firmware download and diagnostic dump actions through modal dialogs.
 * The constructor builds the components. fillOutForm must then be called with a target: it stores
 * that target, shows or hides the two action buttons according to read-only mode, and refreshes
 * the labels from rmapi through getHbaInfo and updateFirmwareVersions. Both button handlers and
 * the overheat check later pass that stored target to rmapi or to their dialogs. A single Cancel
 * button is shared by every download dialog and disposes whichever dialog the dialog field holds
 * when it is clicked.
 */
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;

public class Sli4HbaFirmwareTemplate extends javax.swing.JPanel
{
    
    /**
     * Created once with the panel and handed to every DownloadDialog, so the single listener added
     * in the constructor serves all of them.
     */
    JButton downloadDialogCancelButton = new JButton("Cancel");
    
    /**
     * The panel is read-only when either the host reports read-only or the caller asks for it.
     * That flag is only applied in fillOutForm, so the buttons stay visible and enabled until
     * fillOutForm runs.
     */
    public Sli4HbaFirmwareTemplate(HBAnyware h, RmStub r, boolean isReadOnly)
    {
        hbanyware = h;
        rmapi = r;
        // Used as the parent of the overheat message and passed to CnaDumpDialog.
        sli4HbaFirmwareTemplate = this;
        this.isReadOnly = hbanyware.isReadOnly() || isReadOnly;
        
        // fillOutForm and the update methods write straight into the labels and buttons created
        // here, so this must run before any of them.
        initComponents();
        
        // Built once and reused by diagnosticDumpButtonActionPerformed around its blocking dialog.
        waitCursor = new Cursor(Cursor.WAIT_CURSOR);
        defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
        
        // Set the mnemonic for the cancel button
        downloadDialogCancelButton.setMnemonic('C');
        
        // Add the ActionListener to the cancel button
        downloadDialogCancelButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                // Reads the dialog field at click time, so it closes the most recently created
                // download dialog; no other state is reset.
                dialog.dispose();
            }
        });
        
    }
    
    /**
     * Builds the component tree. jPanel1 holds the version rows, buttons and boot-code box, sits
     * inside jScrollPane1, and the scroll pane fills this panel through a GridBagLayout. The fill
     * methods later overwrite the label texts set here.
     */
    private void initComponents(){//GEN-BEGIN:initComponents
        jScrollPane1 = new javax.swing.JScrollPane();
        jPanel1 = new javax.swing.JPanel();
        updateFirmwareButton = new javax.swing.JButton();
        diagnosticDumpButton = new javax.swing.JButton();
        secureJumperLabel = new javax.swing.JLabel();
        firmwareVersionField = new javax.swing.JLabel();
        flashFirmwareVersionLabel = new javax.swing.JLabel();
        flashFirmwareVersionField = new javax.swing.JLabel();
        bootCodeVersionMainPanel = new javax.swing.JPanel();
        bootCodeVersionPanel1 = new javax.swing.JPanel();
        fcUniversalLabel = new javax.swing.JLabel();
        fcUniversalField = new javax.swing.JLabel();
        fcX86BiosLabel = new javax.swing.JLabel();
        fcX86BiosField = new javax.swing.JLabel();
        bootCodeVersionPanel2 = new javax.swing.JPanel();
        fcEfiBiosLabel = new javax.swing.JLabel();
        fcEfiBiosField = new javax.swing.JLabel();
        fcFcodeLabel = new javax.swing.JLabel();
        fcFcodeField = new javax.swing.JLabel();
        jPanel2 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        firmwareVersionLabel = new javax.swing.JLabel();
        secureJumperField = new javax.swing.JLabel();
        
        setLayout(new java.awt.GridBagLayout());
        
        // The panel's minimum is 400x200 while the scroll pane asks for a 600x500 minimum. jPanel1
        // prefers 550x300, so a viewport smaller than that gets scroll bars.
        setMinimumSize(new java.awt.Dimension(400, 200));
        jScrollPane1.setMinimumSize(new java.awt.Dimension(600, 500));
        jScrollPane1.setPreferredSize(new java.awt.Dimension(400, 200));
        jPanel1.setAutoscrolls(true);
        jPanel1.setPreferredSize(new java.awt.Dimension(550, 300));
        jPanel1.setRequestFocusEnabled(false);
        updateFirmwareButton.setMnemonic('f');
        updateFirmwareButton.setText("Download Firmware...");
        updateFirmwareButton.setActionCommand("Download Firmware");
        updateFirmwareButton.addActionListener(new java.awt.event.ActionListener(){
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                updateFirmwareButtonActionPerformed(evt);
            }
        });
        
        diagnosticDumpButton.setMnemonic('d');
        diagnosticDumpButton.setText("Diagnostic Dump...");
        diagnosticDumpButton.addActionListener(new java.awt.event.ActionListener(){
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                diagnosticDumpButtonActionPerformed(evt);
            }
        });
        
        secureJumperLabel.setText("Secure Firmware:");
        firmwareVersionField.setText("Data");
        flashFirmwareVersionLabel.setText("Flash Firmware Version:");
        flashFirmwareVersionField.setText("Data");
        bootCodeVersionMainPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Boot Code Versions"));
        // Each boot-code box is a 2x2 grid filled row by row, label then value, so the order of
        // the add calls fixes which value sits beside which label.
        bootCodeVersionPanel1.setLayout(new java.awt.GridLayout(2, 2));
        
        fcUniversalLabel.setText("FC Universal BIOS:");
        bootCodeVersionPanel1.add(fcUniversalLabel);
        
        fcUniversalField.setText("5.20a1");
        bootCodeVersionPanel1.add(fcUniversalField);
        
        fcX86BiosLabel.setText("FC x86 BIOS:");
        bootCodeVersionPanel1.add(fcX86BiosLabel);
        
        fcX86BiosField.setText("6.02b3");
        bootCodeVersionPanel1.add(fcX86BiosField);
        
        bootCodeVersionPanel2.setLayout(new java.awt.GridLayout(2, 2));
        
        fcEfiBiosLabel.setText("FC EFI BIOS:");
        bootCodeVersionPanel2.add(fcEfiBiosLabel);
        
        fcEfiBiosField.setText("9.00x1");
        bootCodeVersionPanel2.add(fcEfiBiosField);
        
        fcFcodeLabel.setText("FC FCODE:");
        bootCodeVersionPanel2.add(fcFcodeLabel);
        
        fcFcodeField.setText("11.02c2");
        bootCodeVersionPanel2.add(fcFcodeField);
        
        GroupLayout bootCodeVersionMainPanelLayout = new GroupLayout(bootCodeVersionMainPanel);
        bootCodeVersionMainPanel.setLayout(bootCodeVersionMainPanelLayout);
        // Right-aligned row: the leading container gap can grow without limit and takes all spare
        // width, while the two boxes keep fixed widths of 249 and 222 with 18 pixels between them.
        bootCodeVersionMainPanelLayout.setHorizontalGroup(
            bootCodeVersionMainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, bootCodeVersionMainPanelLayout.createSequentialGroup()
                .addContainerGap(21, Short.MAX_VALUE)
                .addComponent(bootCodeVersionPanel1, GroupLayout.PREFERRED_SIZE, 249, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(bootCodeVersionPanel2, GroupLayout.PREFERRED_SIZE, 222, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        // The inner group is created non-resizable, so both boxes are stretched to the same
        // height. The first box prefers 78, with 16 pixels above and at least 17 below.
        bootCodeVersionMainPanelLayout.setVerticalGroup(
            bootCodeVersionMainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(bootCodeVersionMainPanelLayout.createSequentialGroup()
                .addGap(16, 16, 16)
                .addGroup(bootCodeVersionMainPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                    .addComponent(bootCodeVersionPanel2, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(bootCodeVersionPanel1, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 78, Short.MAX_VALUE))
                .addContainerGap(17, Short.MAX_VALUE))
        );
        // jPanel2 has no children; its layout only reserves a flexible 100 by 100 area.
        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 100, Short.MAX_VALUE)
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 100, Short.MAX_VALUE)
        );
        jLabel1.setText("jLabel1");
        firmwareVersionLabel.setText("Active Firmware Version:");
        secureJumperField.setText("Data");
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // Two stacked rows share a left edge. The top row has a label column (165 and 177 wide), a
        // 189-wide value column, and a button column whose non-resizable group gives both buttons
        // the same width, starting from 156. The bottom row, indented 22, holds the boot-code box
        // above the secure firmware row, again matched in width. jPanel2 and jLabel1 are each
        // centred across the full width by zero-minimum gaps that expand on both sides.
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                        .addContainerGap(24, Short.MAX_VALUE)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(flashFirmwareVersionLabel, GroupLayout.PREFERRED_SIZE, 165, GroupLayout.PREFERRED_SIZE)
                            .addComponent(firmwareVersionLabel, GroupLayout.PREFERRED_SIZE, 177, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(firmwareVersionField, GroupLayout.PREFERRED_SIZE, 189, GroupLayout.PREFERRED_SIZE)
                            .addComponent(flashFirmwareVersionField, GroupLayout.PREFERRED_SIZE, 189, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(diagnosticDumpButton, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(updateFirmwareButton, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 156, Short.MAX_VALUE)))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(22, 22, 22)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                            .addComponent(bootCodeVersionMainPanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addGroup(GroupLayout.Alignment.LEADING, jPanel1Layout.createSequentialGroup()
                                .addComponent(secureJumperLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(secureJumperField, GroupLayout.PREFERRED_SIZE, 189, GroupLayout.PREFERRED_SIZE)
                                .addGap(160, 160, 160)))))
                .addGap(16, 16, 16))
            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                    .addGap(0, 0, Short.MAX_VALUE)
                    .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, Short.MAX_VALUE)))
            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                    .addGap(0, 0, Short.MAX_VALUE)
                    .addComponent(jLabel1)
                    .addGap(0, 0, Short.MAX_VALUE)))
        );
        // Top to bottom: the active firmware label and field, both 44 high and baseline-aligned
        // with the download button; 16 pixels; the dump button beside the flash version; 19
        // pixels; the boot-code box at its preferred height; then the secure firmware row. jPanel2
        // and jLabel1 are centred vertically in parallel with this column.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(firmwareVersionField, GroupLayout.PREFERRED_SIZE, 44, GroupLayout.PREFERRED_SIZE)
                    .addComponent(updateFirmwareButton)
                    .addComponent(firmwareVersionLabel, GroupLayout.PREFERRED_SIZE, 44, GroupLayout.PREFERRED_SIZE))
                .addGap(16, 16, 16)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(diagnosticDumpButton)
                    .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(flashFirmwareVersionLabel)
                        .addComponent(flashFirmwareVersionField)))
                .addGap(19, 19, 19)
                .addComponent(bootCodeVersionMainPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(secureJumperLabel, GroupLayout.PREFERRED_SIZE, 44, GroupLayout.PREFERRED_SIZE)
                    .addComponent(secureJumperField))
                .addContainerGap())
            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                    .addGap(0, 0, Short.MAX_VALUE)
                    .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, Short.MAX_VALUE)))
            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                    .addGap(0, 0, Short.MAX_VALUE)
                    .addComponent(jLabel1)
                    .addGap(0, 0, Short.MAX_VALUE)))
        );
        jScrollPane1.setViewportView(jPanel1);
        
        // The scroll pane occupies the only grid cell. With both weights at 1.0 and BOTH fill, it
        // takes every extra pixel of this panel.
        java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        add(jScrollPane1, gridBagConstraints1);
        
    }//GEN-END:initComponents
    
    /**
     * Sets the wait cursor and stops with an error message if the adapter reports overheat;
     * otherwise it opens a modal CnaDumpDialog for fwTarget. fwTarget is assigned only in
     * fillOutForm, so that must have run first.
     */
    private void diagnosticDumpButtonActionPerformed(java.awt.event.ActionEvent evt)
    {//GEN-FIRST:event_diagnosticDumpButtonActionPerformed
        setCursor(waitCursor);
        
        // If the board is "too hot", then generate an error
        if (isBoardOverHeated("Diagnostic Dump"))
        {
            setCursor(defaultCursor);
            return;
        }
        
        CnaDumpDialog d = new CnaDumpDialog(hbanyware, sli4HbaFirmwareTemplate,rmapi,fwTarget);
        // The dialog is stored on the host object rather than here. The dump panel is registered
        // as its window listener so it receives the dialog's window events.
        hbanyware.dialog = new javax.swing.JDialog(hbanyware, "Diagnostic Dump", true);
        hbanyware.dialog.getContentPane().add(d, "Center");
        hbanyware.dialog.addWindowListener(d);
        hbanyware.dialog.setResizable(false);
        hbanyware.dialog.pack();
        hbanyware.dialog.setLocationRelativeTo(null);
        // The dialog is modal, so this call blocks until it closes and the cursor reset below runs
        // only afterwards. The wait cursor therefore stays on this panel while the dump dialog is
        // open.
        hbanyware.dialog.show();

        setCursor(defaultCursor);
        
    }//GEN-LAST:event_diagnosticDumpButtonActionPerformed
    
    /**
     * Builds a new modal dialog and DownloadDialog on every click and stores them in the dialog
     * and downloadDialog fields, replacing earlier ones. The shared Cancel button disposes
     * whichever dialog was stored last. Unlike the dump handler, no overheat check or cursor
     * change happens here.
     */
    private void updateFirmwareButtonActionPerformed(java.awt.event.ActionEvent evt)
    {//GEN-FIRST:event_updateFirmwareButtonActionPerformed
        
        // Create the dialog
        dialog  = new JDialog(hbanyware, "OneCommand\u2122 Manager Firmware Download", true);
        
        downloadDialog = new DownloadDialog(hbanyware,
                                            rmapi,
                                            fwTarget,
                                            downloadDialogCancelButton,
                                            dialog,
                                            this);
        
        dialog.getContentPane().add(downloadDialog,"Center");
        dialog.setResizable(false);
        // Closing through the window frame disposes the dialog, the same result as the Cancel
        // button.
        dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        // Blocks until the modal dialog is closed.
        dialog.show();
        
    }//GEN-LAST:event_updateFirmwareButtonActionPerformed
    
    /**
     * Entry point for a newly chosen adapter. It records the adapter as fwTarget for both
     * handlers, applies read-only mode to the buttons, then refreshes every field through
     * getHbaInfo.
     */
    public void fillOutForm(HbaInfo target)
    {
        
        fwTarget = target;
        
        // If this is a "read-only" instance of HBAnyware, then disable the
        // download firmware button and the "Diagnostic Dump" button for all of their
        // functionality
        if (isReadOnly)
        {
            updateFirmwareButton.setEnabled(false);
            updateFirmwareButton.setVisible(false);
            diagnosticDumpButton.setEnabled(false);
            diagnosticDumpButton.setVisible(false);
        }
        else
        {
            updateFirmwareButton.setEnabled(true);
            updateFirmwareButton.setVisible(true);
            diagnosticDumpButton.setEnabled(true);
            diagnosticDumpButton.setVisible(true);
        }
        
        // Query the adapter's feature list
        HbaFeature f = new HbaFeature();
        // A successful query enables the download button even in read-only mode, where the button
        // remains hidden. A failed query leaves the enabled state that was set just above.
        int retVal = rmapi.RmGetHbaFeatureList(fwTarget.getProxyAddress(),
                                               fwTarget.getPortWWN(),
                                               f);
        
        // Enable firmware download when the feature list could be read
        if (retVal == HBAPIStatus.HBA_STATUS_OK) updateFirmwareButton.setEnabled(true);
        
        // Copy the attribute values into their respective variables
        getHbaInfo(fwTarget, false);
        
    }
    
    
    /**
     * Queries the port's attributes into the hbaAttributes field. On failure it blanks the version
     * fields and disables the download button; on success it hands the attributes to
     * updateFirmwareVersions.
     */
    public void getHbaInfo(HbaInfo myPort, boolean isFirstTime)
    {
        // Get all the attributes for this port
        hbaAttributes = new HbaAttributes();
        
        int retStat = rmapi.RmGetAdapterAttributes(myPort.getProxyAddress(),
                                                   myPort.getPortWWN(),
                                                   hbaAttributes,
                                                   false);
        
        // Only update the fields if the item is still selected...
        if (!myPort.isSelected()) return;
        
        // If the attributes could not be read, blank out the fields
        if (retStat != HBAPIStatus.HBA_STATUS_OK)
        {
           
            // The status check comes before any use of hbaAttributes, so on this path
            // updateFirmwareVersions only ever sees attributes from a successful query.
            clearUnknownFields();
            updateFirmwareButton.setEnabled(false);
            return;
            
        }
        
        updateFirmwareVersions(myPort, hbaAttributes);
    }
    
    /**
     * Sets five labels to Not Available. The flash firmware field and the secure firmware row are
     * not touched and keep their earlier values.
     */
    public void clearUnknownFields()
    {
        
        firmwareVersionField.setText("Not Available");
        fcUniversalField.setText("Not Available");
        fcX86BiosField.setText("Not Available");
        fcEfiBiosField.setText("Not Available");
        fcFcodeField.setText("Not Available");
        
    }
    
    /**
     * Fetches the attributes for fwTarget only to read the return status. Status 231 shows a modal
     * error titled with the given action and returns true. Every other status, success or failure,
     * returns false, so the caller continues. The fetched attributes are discarded.
     */
    private boolean isBoardOverHeated(String title)
    {
        
        HbaAttributes attributes = new HbaAttributes();
        int retVal = rmapi.RmGetAdapterAttributes(fwTarget.getProxyAddress(),
                                                  fwTarget.getPortWWN(),
                                                  attributes,
                                                  false);
        
        // 231 is the status reported for an overheated adapter
        if (retVal == 231)
        {
            
            // The message is modal, so the handler does not resume until it is dismissed.
            JOptionPane.showMessageDialog(sli4HbaFirmwareTemplate,
                                          "Adapter temperature Exceeded Operational Range - Adapter Stopped.\nSee the product documentation.",
                                          title,
                                          JOptionPane.ERROR_MESSAGE);
            return true;
            
        }
        
        return false;
        
    }
    
    
    /**
     * Writes every version field from the given attributes and sets the secure firmware row's
     * visibility from the feature list. The download button is enabled unconditionally at the
     * start, even when a read-only panel has it hidden.
     */
    public void updateFirmwareVersions(HbaInfo myPort,
                                       HbaAttributes hbaAttributes)
    {
            updateFirmwareButton.setEnabled(true);
        // Fill out all the firmware fields
        if (hbaAttributes.getFirmwareVersion().length() == 0) firmwareVersionField.setText("Not Available");
        else firmwareVersionField.setText(hbaAttributes.getActiveFirmwareVersion());
        
        // Each version text falls back to Not Available only when the reported string is empty.
        if (hbaAttributes.getFlashFirmwareVersion().length() == 0) flashFirmwareVersionField.setText("Not Available");
        else flashFirmwareVersionField.setText(hbaAttributes.getFlashFirmwareVersion());
        
        // Obtain the secure jumper information
        HbaFeature f = new HbaFeature();
        // A second feature-list query, separate from the one in fillOutForm; its result alone
        // decides the secure firmware row.
        int retVal = rmapi.RmGetHbaFeatureList(myPort.getProxyAddress(),
                                               myPort.getPortWWN(),
                                               f);
        
        // If this query fails, the secure firmware label and field keep whatever visibility and
        // text they had before.
        if (retVal == HBAPIStatus.HBA_STATUS_OK)
        {
            
            boolean secureJumperSupported = false;
            
            // The secure jumper state is only shown when feature 202 or 300 is reported
            if (f.getHbaFeatureListIndex(202) == 1)
                secureJumperSupported = true;
            
            else if (f.getHbaFeatureListIndex(300) == 1)
                secureJumperSupported = true;
            
            // Example: feature 300 reported with jumper state 1 shows Enabled. Feature 202
            // reported with state 0, or neither feature reported, hides both the label and the
            // field.
            if (secureJumperSupported)
            {
                
                if (hbaAttributes.getSecureJumperState() == 1)
                {
                    
                    // make sure labels are explicitly set to be visible
                    secureJumperField.setVisible(true);
                    secureJumperLabel.setVisible(true);
                    // Only Enabled is ever written; the hiding branches leave the text as it was.
                    secureJumperField.setText("Enabled");
                    
                }
                else
                {
                    
                    // make sure labels are explicitly set to not be visible
                    secureJumperField.setVisible(false);
                    secureJumperLabel.setVisible(false);
                    
                }
                
            }
            else
            {
                
                // make sure labels are explicitly set to not be visible
                secureJumperField.setVisible(false);
                secureJumperLabel.setVisible(false);
                
            }
            
        }
        
        // Fill in the Boot Code portion of the form
        fcUniversalField.setText(hbaAttributes.getFcUniversalVersion());
        fcX86BiosField.setText(hbaAttributes.getFcX86BiosVersion());
        fcEfiBiosField.setText(hbaAttributes.getFcEfiVersion());
        fcFcodeField.setText(hbaAttributes.getFcFcodeVersion());
        
    }
    
    /**
     * Component fields are assigned in initComponents and must not be used before it runs.
     */
    private JButton diagnosticDumpButton;
    private JLabel fcEfiBiosField;
    private JLabel fcEfiBiosLabel;
    private JLabel fcFcodeLabel;
    private JLabel fcX86BiosLabel;
    private JLabel firmwareVersionLabel;
    private JLabel flashFirmwareVersionLabel;
    private JLabel flashFirmwareVersionField;
    private JLabel jLabel1;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JScrollPane jScrollPane1;
    private JLabel secureJumperLabel;
    private JLabel secureJumperField;
    private JButton updateFirmwareButton;
    private JPanel bootCodeVersionMainPanel;
    private JPanel bootCodeVersionPanel1;
    private JPanel bootCodeVersionPanel2;
    private JLabel fcFcodeField;
    private JLabel fcX86BiosField;
    private JLabel fcUniversalField;
    private JLabel fcUniversalLabel;
    private JLabel firmwareVersionField;
    
    /**
     * Fixed in the constructor; fillOutForm applies it to the buttons each time it runs.
     */
    private boolean isReadOnly;
    
    private HBAnyware hbanyware;
    private RmStub rmapi;
    
    /**
     * Holds the attributes from the latest getHbaInfo call, successful or not.
     * updateFirmwareVersions reads its parameter, not this field.
     */
    private HbaAttributes hbaAttributes;
    
    /**
     * Always this panel, set in the constructor.
     */
    Sli4HbaFirmwareTemplate sli4HbaFirmwareTemplate;
    
    // Creates a DownloadDialog to be contained within the JDialog upon button click
    DownloadDialog downloadDialog;
    
    // The JDialog to allow the download of firmware
    JDialog dialog;
    
    /**
     * Adapter last passed to fillOutForm, and null until then. Both button handlers and the
     * overheat check read it.
     */
    private HbaInfo fwTarget;
    
    /**
     * Created in the constructor; only the dump handler switches between the two cursors.
     */
    Cursor waitCursor;
    Cursor defaultCursor;
    
}
