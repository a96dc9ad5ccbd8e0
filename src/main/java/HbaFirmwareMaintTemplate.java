/*
 * Builds and refreshes a Swing panel that shows firmware versions, boot settings and World Wide
 * Names for one adapter port, and opens modal dialogs to download firmware, configure boot and
 * change WWNs. The constructor lays out a firmware grid and a WWN management area and wires every
 * button, but fills nothing. Filling starts when fillOutHbaFirmwareMaintForm stores the port and
 * calls getHbaFirmwareMaintInfo, which queries the RmStub and sets label texts, visibility and
 * enabled states. The button handlers then read fwTarget, hbaAttributes, hbaWWNMgmtInfo and the
 * feature flags that method left behind, and all three dialogs share one dialog field.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Panel for one port at a time; its state is rebuilt on each call to getHbaFirmwareMaintInfo
 * rather than per instance, so the same panel is reused as the selected port changes.
 */
public class HbaFirmwareMaintTemplate extends JPanel {
    JLabel title = new JLabel("");
    /**
     * Caption labels for the four-row firmware grid, named by row number and by column a (left
     * pair) or b (right pair); getHbaFirmwareMaintInfo rewrites their texts, so these initial
     * captions only hold until the first refresh.
     */
    JLabel fieldCell1a = new JLabel("Current Version:");
    JLabel fieldCell1b = new JLabel("Operational Name:");
    JLabel fieldCell2a = new JLabel("Initial Load:");
    JLabel fieldCell2b = new JLabel("SLI-1 Name:");
    JLabel fieldCell3a = new JLabel("SLI-2 Name:");
    JLabel fieldCell3b = new JLabel("SLI-3 Name:");
    JLabel fieldCell4a = new JLabel("Kernel Version:");
    JLabel fieldCell4b = new JLabel("Adapter Boot Version:");
    JLabel serviceProcessorFirmwareVersion = new JLabel("Service Processor FW Version:");
    JLabel serviceProcessorFirmwareName = new JLabel("Service Processor FW Name:");
    JLabel ulpFirmwareVersion = new JLabel("ULP FW Version:");
    JLabel ulpFirmwareName = new JLabel("ULP FW Name:");
    /**
     * Value labels matching the caption labels above cell for cell; they are sized in the
     * constructor and their texts come from the adapter attributes, "Not Available" for an empty
     * attribute, or "n/a" from clearUnknownFields.
     */
    JLabel fieldCellField1a = new JLabel("");
    JLabel fieldCellField1b = new JLabel("");
    JLabel fieldCellField2a = new JLabel("");
    JLabel fieldCellField2b = new JLabel("");
    JLabel fieldCellField3a = new JLabel("");
    JLabel fieldCellField3b = new JLabel("");
    JLabel fieldCellField4a = new JLabel("");
    JLabel fieldCellField4b = new JLabel("");
    JLabel serviceProcessorFirmwareVersionField = new JLabel("");
    JLabel serviceProcessorFirmwareNameField = new JLabel("");
    JLabel ulpFirmwareVersionField = new JLabel("");
    JLabel ulpFirmwareNameField = new JLabel("");
    JButton downloadFirmwareButton = new JButton("Download Firmware...");
    JButton bootBiosConfigureButton = new JButton("Configure Boot...");
    JButton downloadDialogCancelButton = new JButton("Cancel");
    JButton bootBiosDialogApplyButton = new JButton("    Apply    ");
    JButton bootBiosDialogOkButton = new JButton("       OK       ");
    JButton bootBiosDialogCloseButton = new JButton("     Close     ");
    JCheckBox enableAdapterBootCheckbox = new JCheckBox("Enable adapter boot");
    JLabel currentWWPNLabel = new JLabel("WWPN:");
    JLabel currentWWNNLabel = new JLabel("WWNN:");
    JLabel pendingWWPNLabel = new JLabel("WWPN:");
    JLabel pendingWWNNLabel = new JLabel("WWNN:");
    JLabel currentWWPNField = new JLabel("");
    JLabel currentWWNNField = new JLabel("");
    JLabel pendingWWPNField = new JLabel("");
    JLabel pendingWWNNField = new JLabel("");
    /**
     * Markers placed beside the current (1, 2) and pending (3, 4) WWNs, plus the legend (5); every
     * refresh hides them first and shows them again only when the WWN data reports running or
     * pending volatile names.
     */
    JLabel tempLabel1 = new JLabel("(T)");
    JLabel tempLabel2 = new JLabel("(T)");
    JLabel tempLabel3 = new JLabel("(T)");
    JLabel tempLabel4 = new JLabel("(T)");
    JLabel tempLabel5 = new JLabel("(T) denotes temporary names");
    /**
     * Red notice placed in the current-WWN panel; disableWWNMgmt shows it and enableWWNMgmt hides
     * it, depending on the FA-PWWN firmware parameter.
     */
    JLabel fawwnEnabledField = new JLabel("WWN Management is disabled while FA-PWWN is enabled.");
    JButton changeWWNButton = new JButton("  Change WWN...  ");
    JButton changeWWNDialogCancelButton = new JButton("     Cancel     ");
    JButton changeWWNDialogOKButton = new JButton("     OK     ");
    JButton changeWWNDialogClearButton = new JButton("     Clear     ");
    /**
     * When true the constructor leaves out the download, boot and change-WWN controls; the value
     * labels are still filled in.
     */
    boolean isReadOnly = false;
    /**
     * Kept as a field because getHbaFirmwareMaintInfo swaps in a newly titled border to say
     * whether a reboot or an adapter reset is needed.
     */
    Border pendingWWNPanelBorder;
    JPanel pendingWWNPanel;
    JPanel currWWNPanel;
    GridBagConstraints gbc;
    /**
     * Port being displayed; set only by fillOutHbaFirmwareMaintForm, and read by
     * clearUnknownFields and by every button handler, so it must be set before any of them runs.
     */
    PortInfo fwTarget;
    /**
     * Attributes from the most recent RmGetAdapterAttributes call; the download and boot handlers
     * read it, and the adapter-boot checkbox handler replaces it after a successful boot state
     * change.
     */
    HbaAttributes hbaAttributes;
    /**
     * WWN data from the most recent RmReadWWN; handed to the change-WWN dialog and checked by the
     * download handler for a pending reboot.
     */
    WWNMgmtInfo hbaWWNMgmtInfo;
    private RmStub rmapi = null;
    /**
     * Refers to this panel so the anonymous listeners, where this means the listener, can pass the
     * panel to DownloadDialog.
     */
    HbaFirmwareMaintTemplate hbaFirmwareMaintTemplate;
    /**
     * Single window slot shared by the download, boot and change-WWN dialogs; each opener
     * overwrites it, and every Cancel, Close and OK handler disposes whatever it holds at that
     * moment.
     */
    JDialog dialog;
    DownloadDialog downloadDialog;
    BootBiosDialog bootBiosDialog;
    ChangeWWNDialog changeWWNDialog;
    /**
     * Button rows built once in the constructor and added to the content pane of each new boot or
     * change-WWN dialog.
     */
    JPanel bootBiosDialogButtonPanel;
    JPanel changeWWNDialogButtonPanel;
    HBAnyware hBAnyware;

    /**
     * Shortcut for a panel that is not forced read-only, though the main window can still make it
     * read-only.
     */
    public HbaFirmwareMaintTemplate(HBAnyware hbAnyware,
                RmStub rmApi) {
        this(hbAnyware, rmApi, false);
    }

    /**
     * hbAnyware must be non-null because its isReadOnly is called here; initComponents runs first
     * so the panel has a layout before anything else is added.
     */
    public HbaFirmwareMaintTemplate(HBAnyware hbAnyware,
                RmStub rmApi,
                boolean isReadOnly) {
        initComponents();
        rmapi = rmApi;
        hBAnyware = hbAnyware;
        // Either the main window or the caller can force read-only; passing false never overrides
        // a read-only main window.
        this.isReadOnly = hBAnyware.isReadOnly() || isReadOnly;
        hbaFirmwareMaintTemplate = this;
        // Every value label gets a 150x20 minimum and preferred size and a 200x20 maximum, so the
        // grid columns keep their width whether a label holds a long version string, a single
        // space or nothing.
        Dimension minSize = new Dimension(150, 20);
        Dimension maxSize = new Dimension(200, 20);
        fieldCellField1a.setMaximumSize(maxSize);
        fieldCellField1b.setMaximumSize(maxSize);
        fieldCellField2a.setMaximumSize(maxSize);
        fieldCellField2b.setMaximumSize(maxSize);
        fieldCellField3a.setMaximumSize(maxSize);
        fieldCellField3b.setMaximumSize(maxSize);
        fieldCellField4a.setMaximumSize(maxSize);
        fieldCellField4b.setMaximumSize(maxSize);
        serviceProcessorFirmwareVersionField.setMaximumSize(maxSize);
        serviceProcessorFirmwareNameField.setMaximumSize(maxSize);
        ulpFirmwareVersionField.setMaximumSize(maxSize);
        ulpFirmwareNameField.setMaximumSize(maxSize);
        fieldCellField1a.setMinimumSize(minSize);
        fieldCellField1b.setMinimumSize(minSize);
        fieldCellField2a.setMinimumSize(minSize);
        fieldCellField2b.setMinimumSize(minSize);
        fieldCellField3a.setMinimumSize(minSize);
        fieldCellField3b.setMinimumSize(minSize);
        fieldCellField4a.setMinimumSize(minSize);
        fieldCellField4b.setMinimumSize(minSize);
        serviceProcessorFirmwareVersionField.setMinimumSize(minSize);
        serviceProcessorFirmwareNameField.setMinimumSize(minSize);
        ulpFirmwareVersionField.setMinimumSize(minSize);
        ulpFirmwareNameField.setMinimumSize(minSize);
        fieldCellField1a.setPreferredSize(minSize);
        fieldCellField1b.setPreferredSize(minSize);
        fieldCellField2a.setPreferredSize(minSize);
        fieldCellField2b.setPreferredSize(minSize);
        fieldCellField3a.setPreferredSize(minSize);
        fieldCellField3b.setPreferredSize(minSize);
        fieldCellField4a.setPreferredSize(minSize);
        fieldCellField4b.setPreferredSize(minSize);
        serviceProcessorFirmwareVersionField.setPreferredSize(minSize);
        serviceProcessorFirmwareNameField.setPreferredSize(minSize);
        ulpFirmwareVersionField.setPreferredSize(minSize);
        ulpFirmwareNameField.setPreferredSize(minSize);
        bootBiosConfigureButton.setMnemonic('C');
        downloadFirmwareButton.setMnemonic('U');
        downloadDialogCancelButton.setMnemonic('C');
        changeWWNButton.setMnemonic('W');
        // Apply, OK and Close sit right-aligned in one row that is placed at the bottom of every
        // boot configuration dialog.
        bootBiosDialogButtonPanel = new JPanel();
        bootBiosDialogButtonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
        bootBiosDialogButtonPanel.add(bootBiosDialogApplyButton);
        bootBiosDialogButtonPanel.add(bootBiosDialogOkButton);
        bootBiosDialogButtonPanel.add(bootBiosDialogCloseButton);
        // Clear sits on the left half and OK and Cancel on the right half of a one-row, two-column
        // grid, so the two groups stay at opposite edges of the change-WWN dialog.
        JPanel changeWWNDialogButtonPanel1 = new JPanel();
        changeWWNDialogButtonPanel1.setLayout(new FlowLayout(FlowLayout.LEFT));
        changeWWNDialogButtonPanel1.add(changeWWNDialogClearButton);
        JPanel changeWWNDialogButtonPanel2 = new JPanel();
        changeWWNDialogButtonPanel2.setLayout(new FlowLayout(FlowLayout.RIGHT));
        changeWWNDialogButtonPanel2.add(changeWWNDialogOKButton);
        changeWWNDialogButtonPanel2.add(changeWWNDialogCancelButton);
        changeWWNDialogButtonPanel = new JPanel();
        changeWWNDialogButtonPanel.setLayout(new GridLayout(1,2));
        changeWWNDialogButtonPanel.add(changeWWNDialogButtonPanel1);
        changeWWNDialogButtonPanel.add(changeWWNDialogButtonPanel2);
        // Closes the current dialog; the download dialog receives this button in its constructor.
        downloadDialogCancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                dialog.dispose();
            }
        });
        // Saves with true and ignores the return value, so the boot dialog stays open whether or
        // not the save worked.
        bootBiosDialogApplyButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
                bootBiosDialog.saveSettings(true);
      }
        });
        // Saves with false and closes the dialog only when saveSettings returns 0; any other
        // result leaves it open.
        bootBiosDialogOkButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                int ret = bootBiosDialog.saveSettings(false);
                if (ret == 0)
                    dialog.dispose();
          }
      });
        bootBiosDialogCloseButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                dialog.dispose();
            }
        });
        // Before opening the download dialog, refuses with a warning when WWN management is
        // supported and shown and a pending name change needs a reboot; hbaAttributes must already
        // have been read by getHbaFirmwareMaintInfo.
        downloadFirmwareButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                if (hbaAttributes.isWwnMgmtSupported() &&
                        displayWwnMgmtEnabled &&
                        hbaWWNMgmtInfo.isPending() &&
                        hbaWWNMgmtInfo.isRebootRequired()) {
                    JOptionPane
                            .showMessageDialog(hBAnyware,
                                    "WWN Management detected a new name change that requires a system reboot.\n\n"
                                            +
                                            "Please reboot the system. Some diagnostic and maintenance features are not "
                                            +
                                            "allowed at this time", "Firmware Download",
                                    JOptionPane.WARNING_MESSAGE);
                    return;
                }
                // The dialog is modal, so show blocks the event handler until the Cancel button or
                // the window close disposes it.
                dialog = new JDialog(hBAnyware,
                    "OneCommand\u2122 Manager Firmware Download", true);
                // A fresh DownloadDialog is built for every click from the current fwTarget and is
                // handed the shared cancel button, the dialog and this panel.
                downloadDialog = new DownloadDialog(hBAnyware, rmapi, fwTarget,
                                                    downloadDialogCancelButton, dialog, hbaFirmwareMaintTemplate);
                dialog.getContentPane().add(downloadDialog, BorderLayout.CENTER);
                dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
                dialog.pack();
                dialog.setLocationRelativeTo(null);
                dialog.show();
            }
        });
        bootBiosConfigureButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                String fwRevision = null;
                // For any SLI mode other than 4 the text now shown in fieldCellField4b is passed
                // on as the firmware revision; for mode 4 the dialog gets null.
                if ((hbaAttributes.getSliMode() != 4)) {
                    fwRevision = fieldCellField4b.getText();
                }
                // A new BootBiosDialog is made per click for the node currently selected in the
                // main window and the stored fwTarget, and receives the shared Apply, OK and Close
                // buttons whose listeners call it.
                bootBiosDialog = new BootBiosDialog(hBAnyware, rmapi,
                                                    hBAnyware.getCurrentlySelectedNode(), fwTarget,
                                                    fwRevision, bootBiosDialogApplyButton,
                                                    bootBiosDialogOkButton, bootBiosDialogCloseButton);
                dialog = new JDialog(hBAnyware,
                    "OneCommand\u2122 Manager Boot from SAN Configuration", true);
                Container contentPane = dialog.getContentPane();
                contentPane.add(bootBiosDialog, BorderLayout.CENTER);
                contentPane.add(bootBiosDialogButtonPanel, BorderLayout.SOUTH);
                dialog.pack();
                dialog.setLocationRelativeTo(null);
                dialog.show();
            }
        });
        // Turns the boot BIOS on or off through RmSetBootBiosState as soon as the box is clicked,
        // reverts the box if the call fails, and on success rereads the adapter attributes to show
        // the new boot version.
        enableAdapterBootCheckbox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                int result;
                int hbaReturnValue;

                // Ports in target mode return at once, with no call to RmSetBootBiosState.
                if (fwTarget.isTargetMode()) {
                    return;
                }
                if (enableAdapterBootCheckbox.isSelected()) {
                    // For any port category but 2 the configure button follows the boot-from-SAN
                    // feature flag before the state is sent; category 2 leaves the button as it
                    // was.
                    if ((fwTarget.getPortCategory() != 2)) {
                        if (bootFromSanEnabled)
                            bootBiosConfigureButton.setEnabled(true);
                        else
                            bootBiosConfigureButton.setEnabled(false);
                    }
                    // Enable BIOS
                    hbaReturnValue = rmapi.RmSetBootBiosState(fwTarget.getProxyAddress(), fwTarget
                            .getPortWWN(), true);
                    // A nonzero code is shown as text through Error.hbaErrorToString and the box
                    // is unchecked again; when isLancerCNA is true the configure button keeps its
                    // current enabled state.
                    if (hbaReturnValue != 0) {
                        // The Enabled boot from san change did not succeed, revert back to unchecked
                        JOptionPane.showMessageDialog(hBAnyware, Error.hbaErrorToString(
                                hbaReturnValue, null), "Set Boot Bios State",
                                JOptionPane.ERROR_MESSAGE);
                        enableAdapterBootCheckbox.setSelected(false);
                        if(!isLancerCNA)
                            bootBiosConfigureButton.setEnabled(false);
                    }
                } else {
                    // Disable BIOS
                    hbaReturnValue = rmapi.RmSetBootBiosState(fwTarget.getProxyAddress(), fwTarget
                            .getPortWWN(), false);
                    // Mirror of the enable path: on failure the box is checked again and the
                    // configure button re-enabled; on success it is disabled unless isLancerCNA is
                    // true.
                    if (hbaReturnValue != 0) {
                        JOptionPane.showMessageDialog(hBAnyware, Error.hbaErrorToString(
                                hbaReturnValue, null), "Set Boot Bios State",
                                JOptionPane.ERROR_MESSAGE);
                        // The Disable boot from san change did not succeed, revert back to checked
                        enableAdapterBootCheckbox.setSelected(true);
                        bootBiosConfigureButton.setEnabled(true);
                    }
                    else{
                        if(!isLancerCNA)
                            bootBiosConfigureButton.setEnabled(false);
                    }
                }
                // hbaAttributes is replaced by a new object before the read, and fieldCellField3b
                // is updated only when the read returns 0.
                if (hbaReturnValue == 0) {
                    // Refresh the boot BIOS version
                    hbaAttributes = new HbaAttributes();
                    result = rmapi.RmGetAdapterAttributes(fwTarget.getProxyAddress(), fwTarget
                            .getPortWWN(), hbaAttributes, false);
                    if (result == 0) {
                        if (hbaAttributes.getBootBiosVersion().length() == 0)
                            fieldCellField3b.setText("Not Available");
                        else
                            fieldCellField3b.setText(hbaAttributes.getBootBiosVersion());
                    }
                }
            }
        });
        // Asks the user first; the change-WWN dialog opens only after Yes.
        changeWWNButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                int option = JOptionPane
                        .showConfirmDialog(
                                hBAnyware,
                                "Changing World Wide Name (WWN), in some cases, may require several minutes\n"
                                        + "to complete because the new WWN needs to be validated against other existing WWNs\n"
                                        + "in the SAN for uniqueness (Adapters, Targets, Fabric names, and VPorts).\n\n"
                                        + "After a successful WWN change, operations that require port reset will be disabled\n"
                                        + "until the new WWN is activated.\n\n"
                                        + "Do you want to continue?",
                                "OneCommand\u2122 Manager Change WWN Configuration",
                                JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE);
                // Both No and closing the confirmation window with the title bar end the handler.
                if ((option == JOptionPane.NO_OPTION) || (option == JOptionPane.CLOSED_OPTION)) {
                    return;
                }
                // The dialog starts from hbaWWNMgmtInfo as read at the last refresh and receives
                // the shared Clear, OK and Cancel buttons.
                changeWWNDialog = new ChangeWWNDialog(hBAnyware, rmapi, fwTarget, hbaWWNMgmtInfo, changeWWNDialogClearButton, changeWWNDialogOKButton, changeWWNDialogCancelButton);
                dialog = new JDialog(hBAnyware,
                    "OneCommand\u2122 Manager Change WWN Configuration", true);
                Container contentPane = dialog.getContentPane();
                contentPane.add(changeWWNDialog, BorderLayout.CENTER);
                contentPane.add(changeWWNDialogButtonPanel, BorderLayout.SOUTH);
                dialog.pack();
                dialog.setLocationRelativeTo(null);
                dialog.show();
            }
        });
        changeWWNDialogCancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                dialog.dispose();
            }
        });
        // After a save that returns 0 the dialog closes and the panel is refreshed with
        // ignoreBootControls true, so the boot checkbox and configure button keep their current
        // state.
        changeWWNDialogOKButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                int ret = changeWWNDialog.saveSettings(false);
                if (ret == 0) {
                    dialog.dispose();
                    getHbaFirmwareMaintInfo(fwTarget, true, false);
                }
            }
        });

        // Firmware grid: four rows of caption, value, caption, value in columns 0 to 3; the left
        // inset is 10 before the first caption, 3 between a caption and its value and 5 before the
        // second caption.
        JPanel adapterFirmwarePanel = new JPanel();
        GridBagLayout adapterFirmwareGridBagLayout = new GridBagLayout();
        GridBagConstraints adapterFirmwareGridBagConstraints = new GridBagConstraints();
        adapterFirmwarePanel.setLayout(adapterFirmwareGridBagLayout);
        adapterFirmwareGridBagConstraints.anchor = GridBagConstraints.WEST;
        adapterFirmwareGridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        adapterFirmwareGridBagConstraints.weightx = 100;
        adapterFirmwareGridBagConstraints.weighty = 0;
        adapterFirmwareGridBagConstraints.insets = new Insets(5, 10, 0, 0);
        adapterFirmwareGridBagConstraints.gridwidth = 1;
        adapterFirmwareGridBagConstraints.gridx = 0;
        adapterFirmwareGridBagConstraints.gridy = 0;
        adapterFirmwarePanel.add(fieldCell1a, adapterFirmwareGridBagConstraints);
        adapterFirmwareGridBagConstraints.gridx = 1;
        adapterFirmwareGridBagConstraints.insets = new Insets(5, 3, 0, 0);
        adapterFirmwarePanel.add(fieldCellField1a, adapterFirmwareGridBagConstraints);
        adapterFirmwareGridBagConstraints.insets = new Insets(5, 5, 0, 0);
        adapterFirmwareGridBagConstraints.gridx = 2;
        adapterFirmwarePanel.add(fieldCell1b, adapterFirmwareGridBagConstraints);
        adapterFirmwareGridBagConstraints.gridx = 3;
        adapterFirmwareGridBagConstraints.insets = new Insets(5, 3, 0, 0);
        adapterFirmwarePanel.add(fieldCellField1b, adapterFirmwareGridBagConstraints);
        adapterFirmwareGridBagConstraints.gridx = 0;
        adapterFirmwareGridBagConstraints.gridy = 1;
        adapterFirmwareGridBagConstraints.insets = new Insets(5, 10, 0, 0);
        adapterFirmwarePanel.add(fieldCell2a, adapterFirmwareGridBagConstraints);
        adapterFirmwareGridBagConstraints.gridx = 1;
        adapterFirmwareGridBagConstraints.insets = new Insets(5, 3, 0, 0);
        adapterFirmwarePanel.add(fieldCellField2a, adapterFirmwareGridBagConstraints);
        adapterFirmwareGridBagConstraints.gridx = 2;
        adapterFirmwareGridBagConstraints.insets = new Insets(5, 5, 0, 0);
        adapterFirmwarePanel.add(fieldCell2b, adapterFirmwareGridBagConstraints);
        adapterFirmwareGridBagConstraints.gridx = 3;
        adapterFirmwareGridBagConstraints.insets = new Insets(5, 3, 0, 0);
        adapterFirmwarePanel.add(fieldCellField2b, adapterFirmwareGridBagConstraints);
        adapterFirmwareGridBagConstraints.gridx = 0;
        adapterFirmwareGridBagConstraints.gridy = 2;
        adapterFirmwareGridBagConstraints.insets = new Insets(5, 10, 0, 0);
        adapterFirmwarePanel.add(fieldCell3a, adapterFirmwareGridBagConstraints);
        adapterFirmwareGridBagConstraints.gridx = 1;
        adapterFirmwareGridBagConstraints.insets = new Insets(5, 3, 0, 0);
        adapterFirmwarePanel.add(fieldCellField3a, adapterFirmwareGridBagConstraints);
        adapterFirmwareGridBagConstraints.gridx = 2;
        adapterFirmwareGridBagConstraints.insets = new Insets(5, 5, 0, 0);
        adapterFirmwarePanel.add(fieldCell3b, adapterFirmwareGridBagConstraints);
        adapterFirmwareGridBagConstraints.gridx = 3;
        adapterFirmwareGridBagConstraints.insets = new Insets(5, 3, 0, 0);
        adapterFirmwarePanel.add(fieldCellField3b, adapterFirmwareGridBagConstraints);
        adapterFirmwareGridBagConstraints.gridx = 0;
        adapterFirmwareGridBagConstraints.gridy = 3;
        adapterFirmwareGridBagConstraints.insets = new Insets(5, 10, 0, 0);
        adapterFirmwarePanel.add(fieldCell4a, adapterFirmwareGridBagConstraints);
        adapterFirmwareGridBagConstraints.gridx = 1;
        adapterFirmwareGridBagConstraints.insets = new Insets(5, 3, 0, 0);
        adapterFirmwarePanel.add(fieldCellField4a, adapterFirmwareGridBagConstraints);
        adapterFirmwareGridBagConstraints.gridx = 2;
        adapterFirmwareGridBagConstraints.insets = new Insets(5, 5, 0, 0);
        adapterFirmwarePanel.add(fieldCell4b, adapterFirmwareGridBagConstraints);
        adapterFirmwareGridBagConstraints.gridx = 3;
        adapterFirmwareGridBagConstraints.insets = new Insets(5, 3, 0, 0);
        adapterFirmwarePanel.add(fieldCellField4b, adapterFirmwareGridBagConstraints);
        // If Read/Only then the following components are filled out - but not displayed
        if (!this.isReadOnly) {
            // Row 4 puts the download button across columns 0 and 1, the boot checkbox
            // right-aligned in column 2 and the configure button in column 3; fill and weights are
            // cleared so the buttons keep their natural size.
            adapterFirmwareGridBagConstraints.gridx = 0;
            adapterFirmwareGridBagConstraints.gridy = 4;
            adapterFirmwareGridBagConstraints.fill = GridBagConstraints.NONE;
            adapterFirmwareGridBagConstraints.weightx = 0;
            adapterFirmwareGridBagConstraints.weighty = 0;
            adapterFirmwareGridBagConstraints.anchor = GridBagConstraints.WEST;
            adapterFirmwareGridBagConstraints.gridwidth = 2;
            adapterFirmwareGridBagConstraints.insets = new Insets(5, 5, 0, 0);
            adapterFirmwarePanel.add(downloadFirmwareButton, adapterFirmwareGridBagConstraints);
            adapterFirmwareGridBagConstraints.gridwidth = 1;
            adapterFirmwareGridBagConstraints.gridx = 2;
            adapterFirmwareGridBagConstraints.anchor = GridBagConstraints.EAST;
            if (Support.isLocalWindows()) {
                adapterFirmwareGridBagConstraints.insets = new Insets(5, 0, 0, 0);
            } else {
                adapterFirmwareGridBagConstraints.insets = new Insets(5, 0, 0, 0);
            }
            adapterFirmwarePanel.add(enableAdapterBootCheckbox, adapterFirmwareGridBagConstraints);
            adapterFirmwareGridBagConstraints.gridx = 3;
            adapterFirmwareGridBagConstraints.insets = new Insets(5, 0, 0, 10);
            adapterFirmwarePanel.add(bootBiosConfigureButton, adapterFirmwareGridBagConstraints);
        }
        adapterFirmwarePanel.setBorder(BorderFactory.createTitledBorder(BorderFactory
                .createEtchedBorder(), "Firmware"));

        // The firmware grid scrolls inside its own pane so that it can shrink to the 500x200 size
        // set below.
        JScrollPane scrollingAdapterFirmwarePanel = new JScrollPane(adapterFirmwarePanel);
        JPanel wwnMaintPanel = new JPanel();
        // Current-WWN panel: each row has a caption spanning 2 columns, a value spanning 6 and a
        // marker spanning 2, with horizontal weights 20, 60 and 20; the FA-PWWN notice goes in row
        // 3, under the WWNN row.
        currWWNPanel = new JPanel();
        GridBagLayout currWWNGridBagLayout = new GridBagLayout();
        GridBagConstraints currWWNGridBagConstraints = new GridBagConstraints();
        currWWNPanel.setLayout(currWWNGridBagLayout);
        currWWNGridBagConstraints.anchor = GridBagConstraints.WEST;
        currWWNGridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        currWWNGridBagConstraints.gridx = 0;
        currWWNGridBagConstraints.gridy = 0;
        currWWNGridBagConstraints.gridwidth = 2;
        currWWNGridBagConstraints.weightx = 20;
        currWWNGridBagConstraints.weighty = 100;
        currWWNGridBagConstraints.insets = new Insets(5, 5, 5, 0);
        currWWNPanel.add(currentWWPNLabel, currWWNGridBagConstraints);
        currWWNGridBagConstraints.gridx = 2;
        currWWNGridBagConstraints.gridwidth = 6;
        currWWNGridBagConstraints.weightx = 60;
        currWWNGridBagConstraints.insets = new Insets(5, 5, 5, 0);
        currWWNPanel.add(currentWWPNField, currWWNGridBagConstraints);
        currWWNGridBagConstraints.gridx = 8;
        currWWNGridBagConstraints.gridwidth = 2;
        currWWNGridBagConstraints.weightx = 20;
        currWWNGridBagConstraints.insets = new Insets(5, 5, 5, 0);
        currWWNPanel.add(tempLabel1, currWWNGridBagConstraints);
        currWWNGridBagConstraints.gridx = 0;
        currWWNGridBagConstraints.gridy = 1;
        currWWNGridBagConstraints.gridwidth = 2;
        currWWNGridBagConstraints.weightx = 20;
        currWWNGridBagConstraints.weighty = 100;
        currWWNGridBagConstraints.insets = new Insets(5, 5, 10, 0);
        currWWNPanel.add(currentWWNNLabel, currWWNGridBagConstraints);
        currWWNGridBagConstraints.gridx = 2;
        currWWNGridBagConstraints.gridy = 1;
        currWWNGridBagConstraints.gridwidth = 6;
        currWWNGridBagConstraints.weightx = 60;
        currWWNGridBagConstraints.insets = new Insets(5, 5, 10, 0);
        currWWNPanel.add(currentWWNNField, currWWNGridBagConstraints);
        currWWNGridBagConstraints.gridx = 8;
        currWWNGridBagConstraints.gridy = 1;
        currWWNGridBagConstraints.gridwidth = 2;
        currWWNGridBagConstraints.weightx = 20;
        currWWNGridBagConstraints.insets = new Insets(5, 5, 10, 0);
        currWWNPanel.add(tempLabel2, currWWNGridBagConstraints);
        currWWNGridBagConstraints.gridx = 0;
        currWWNGridBagConstraints.gridy = 3;
        currWWNGridBagConstraints.gridwidth = 6;
        currWWNGridBagConstraints.weightx = 60;
        currWWNGridBagConstraints.insets = new Insets(5, 5, 10, 0);
        fawwnEnabledField.setForeground(Color.red);
        currWWNPanel.add(fawwnEnabledField, currWWNGridBagConstraints);
        TitledBorder currNodeTitledBorder = BorderFactory.createTitledBorder(
                BorderFactory.createEtchedBorder(), "Current");
        currWWNPanel.setBorder(currNodeTitledBorder);

        // Pending-WWN panel uses the same grid as the current panel; its border is kept in
        // pendingWWNPanelBorder so the title can be changed after a WWN read.
        pendingWWNPanel = new JPanel();
        GridBagLayout pendingWWNGridBagLayout = new GridBagLayout();
        GridBagConstraints pendingWWNGridBagConstraints = new GridBagConstraints();
        pendingWWNPanel.setLayout(pendingWWNGridBagLayout);
        pendingWWNGridBagConstraints.anchor = GridBagConstraints.WEST;
        pendingWWNGridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        pendingWWNGridBagConstraints.gridx = 0;
        pendingWWNGridBagConstraints.gridy = 0;
        pendingWWNGridBagConstraints.gridwidth = 2;
        pendingWWNGridBagConstraints.weightx = 20;
        pendingWWNGridBagConstraints.weighty = 100;
        pendingWWNGridBagConstraints.insets = new Insets(5, 5, 5, 0);
        pendingWWNPanel.add(pendingWWPNLabel, pendingWWNGridBagConstraints);
        pendingWWNGridBagConstraints.gridx = 2;
        pendingWWNGridBagConstraints.gridwidth = 6;
        pendingWWNGridBagConstraints.weightx = 60;
        pendingWWNGridBagConstraints.insets = new Insets(5, 5, 5, 0);
        pendingWWNPanel.add(pendingWWPNField, pendingWWNGridBagConstraints);
        pendingWWNGridBagConstraints.gridx = 8;
        pendingWWNGridBagConstraints.gridwidth = 2;
        pendingWWNGridBagConstraints.weightx = 20;
        pendingWWNGridBagConstraints.insets = new Insets(5, 5, 5, 0);
        pendingWWNPanel.add(tempLabel3, pendingWWNGridBagConstraints);
        pendingWWNGridBagConstraints.gridx = 0;
        pendingWWNGridBagConstraints.gridy = 1;
        pendingWWNGridBagConstraints.gridwidth = 2;
        pendingWWNGridBagConstraints.weightx = 20;
        pendingWWNGridBagConstraints.weighty = 100;
        pendingWWNGridBagConstraints.insets = new Insets(5, 5, 10, 0);
        pendingWWNPanel.add(pendingWWNNLabel, pendingWWNGridBagConstraints);
        pendingWWNGridBagConstraints.gridx = 2;
        pendingWWNGridBagConstraints.gridy = 1;
        pendingWWNGridBagConstraints.gridwidth = 6;
        pendingWWNGridBagConstraints.weightx = 60;
        pendingWWNGridBagConstraints.insets = new Insets(5, 5, 10, 0);
        pendingWWNPanel.add(pendingWWNNField, pendingWWNGridBagConstraints);
        pendingWWNGridBagConstraints.gridx = 8;
        pendingWWNGridBagConstraints.gridy = 1;
        pendingWWNGridBagConstraints.gridwidth = 2;
        pendingWWNGridBagConstraints.weightx = 20;
        pendingWWNGridBagConstraints.insets = new Insets(5, 5, 10, 0);
        pendingWWNPanel.add(tempLabel4, pendingWWNGridBagConstraints);
        pendingWWNPanelBorder = BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),
                "Pending Changes");
        pendingWWNPanel.setBorder(pendingWWNPanelBorder);

        // Holds only the legend for the temporary-name markers, anchored to the left.
        JPanel wwnNotePanel = new JPanel();
        GridBagLayout wwnNoteGridBagLayout = new GridBagLayout();
        GridBagConstraints wwnNoteGridBagConstraints = new GridBagConstraints();
        wwnNotePanel.setLayout(wwnNoteGridBagLayout);
        wwnNoteGridBagConstraints.anchor = GridBagConstraints.WEST;
        wwnNoteGridBagConstraints.fill = GridBagConstraints.NONE;
        wwnNoteGridBagConstraints.gridx = 0;
        wwnNoteGridBagConstraints.gridy = 0;
        wwnNoteGridBagConstraints.gridwidth = 1;
        wwnNoteGridBagConstraints.gridheight = 1;
        wwnNoteGridBagConstraints.weightx = 100;
        wwnNoteGridBagConstraints.weighty = 100;
        wwnNoteGridBagConstraints.insets = new Insets(5, 5, 5, 0);
        wwnNotePanel.add(tempLabel5, wwnNoteGridBagConstraints);

        // The change-WWN button is added only when the panel is not read-only; its bottom inset of
        // 50 keeps it high in its cell.
        JPanel changeWWNButtonPanel = new JPanel();
        GridBagLayout changeWWNButtonGridBagLayout = new GridBagLayout();
        GridBagConstraints changeWWNButtonGridBagConstraints = new GridBagConstraints();
        changeWWNButtonPanel.setLayout(changeWWNButtonGridBagLayout);
        if (!this.isReadOnly) {
            changeWWNButtonGridBagConstraints.anchor = GridBagConstraints.EAST;
            changeWWNButtonGridBagConstraints.fill = GridBagConstraints.NONE;
            changeWWNButtonGridBagConstraints.gridx = 0;
            changeWWNButtonGridBagConstraints.gridy = 0;
            changeWWNButtonGridBagConstraints.gridwidth = 1;
            changeWWNButtonGridBagConstraints.gridheight = 1;
            changeWWNButtonGridBagConstraints.weightx = 100;
            changeWWNButtonGridBagConstraints.weighty = 100;
            changeWWNButtonGridBagConstraints.insets = new Insets(5, 5, 50, 10);
            changeWWNButtonPanel.add(changeWWNButton, changeWWNButtonGridBagConstraints);
        }

        // WWN management area as a 2x2 grid: current and pending panels on top, the legend and the
        // change button below; every cell stretches both ways with equal weights.
        JPanel changeWWNPanel = new JPanel();
        GridBagLayout changeWWNGridBagLayout = new GridBagLayout();
        GridBagConstraints changeWWNGridBagConstraints = new GridBagConstraints();
        changeWWNPanel.setLayout(changeWWNGridBagLayout);
        changeWWNGridBagConstraints.anchor = GridBagConstraints.NORTH;
        changeWWNGridBagConstraints.fill = GridBagConstraints.BOTH;
        changeWWNGridBagConstraints.gridwidth = 1;
        changeWWNGridBagConstraints.gridheight = 1;
        changeWWNGridBagConstraints.gridx = 0;
        changeWWNGridBagConstraints.gridy = 0;
        changeWWNGridBagConstraints.weightx = 100;
        changeWWNGridBagConstraints.weighty = 100;
        changeWWNGridBagConstraints.insets = new Insets(0, 5, 0, 5);
        changeWWNPanel.add(currWWNPanel, changeWWNGridBagConstraints);
        changeWWNGridBagConstraints.gridx = 1;
        changeWWNGridBagConstraints.insets = new Insets(0, 5, 0, 5);
        changeWWNPanel.add(pendingWWNPanel, changeWWNGridBagConstraints);
        changeWWNGridBagConstraints.gridx = 0;
        changeWWNGridBagConstraints.gridy = 1;
        changeWWNGridBagConstraints.insets = new Insets(0, 5, 0, 5);
        changeWWNPanel.add(wwnNotePanel, changeWWNGridBagConstraints);
        changeWWNGridBagConstraints.gridx = 1;
        changeWWNGridBagConstraints.gridy = 1;
        changeWWNGridBagConstraints.insets = new Insets(0, 5, 0, 0);
        changeWWNPanel.add(changeWWNButtonPanel, changeWWNGridBagConstraints);
        changeWWNPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory
                .createEtchedBorder(), "WWN Management"));

        scrollingWwnInfoPanel = new JScrollPane(changeWWNPanel);
        // Invisible placeholder of the same 500x200 size as the WWN area; getHbaFirmwareMaintInfo
        // shows one of the two and hides the other, so the firmware pane keeps the same height
        // when the WWN area is hidden.
        dummyBottomPanel = new JPanel();
        dummyBottomPanel.setVisible(false);
        GridBagConstraints mainGridBagConstraints = new GridBagConstraints();
        // Replaces the BorderLayout that initComponents set with the GridBagLayout used for the
        // final arrangement.
        this.setLayout(new GridBagLayout());
        mainGridBagConstraints.anchor = GridBagConstraints.NORTH;
        mainGridBagConstraints.fill = GridBagConstraints.BOTH;
        mainGridBagConstraints.gridwidth = 1;
        mainGridBagConstraints.gridheight = 1;
        mainGridBagConstraints.gridx = 0;
        mainGridBagConstraints.gridy = 0;
        mainGridBagConstraints.weightx = 100;
        mainGridBagConstraints.weighty = 100;
        mainGridBagConstraints.insets = new Insets(0, 10, 5, 10);
        // The firmware pane goes in row 0, and both the WWN area and the placeholder go in row 1
        // with the same constraints.
        this.add(scrollingAdapterFirmwarePanel, mainGridBagConstraints);
        mainGridBagConstraints.gridy = 1;
        mainGridBagConstraints.insets = new Insets(10, 10, 5, 10);
        this.add(scrollingWwnInfoPanel, mainGridBagConstraints);
        this.add(dummyBottomPanel, mainGridBagConstraints);
        mainGridBagConstraints.gridy = 2;
        scrollingAdapterFirmwarePanel.setMinimumSize(new Dimension(500, 200));
        scrollingAdapterFirmwarePanel.setPreferredSize(new Dimension(500, 200));
        scrollingWwnInfoPanel.setMinimumSize(new Dimension(500, 200));
        scrollingWwnInfoPanel.setPreferredSize(new Dimension(500, 200));
        dummyBottomPanel.setMinimumSize(new Dimension(500, 200));
        dummyBottomPanel.setPreferredSize(new Dimension(500, 200));
        int width = (int) adapterFirmwarePanel.getSize().getWidth();

    }

    /**
     * Gives the panel a BorderLayout before the constructor adds anything; the constructor later
     * swaps it for a GridBagLayout.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        setLayout(new BorderLayout());
    }//GEN-END:initComponents

    /**
     * Refreshes every label and control for the port from up to five kinds of RmStub calls:
     * adapter attributes, feature list, port attributes, WWN data and firmware parameters. Sets
     * state fields used by the button handlers and reports link status back to the main window.
     * Several calls are followed by an isSelected check that abandons the refresh if the port was
     * deselected meanwhile. info and the fwTarget field are both used, so fwTarget must point to
     * the same port. ignoreBootControls leaves the boot checkbox and configure button alone.
     */
    public void getHbaFirmwareMaintInfo(PortInfo info, boolean ignoreBootControls,
            boolean skipChecksForPortSwap) {
        int result;
        int hbaReturnValue;

        // All five markers start hidden on every refresh; only the volatile flags from a
        // successful WWN read make them visible again.
        tempLabel1.setVisible(false);
        tempLabel2.setVisible(false);
        tempLabel3.setVisible(false);
        tempLabel4.setVisible(false);
        tempLabel5.setVisible(false);
        // While a download or reset status equals 1, the value fields are set to "n/a" and nothing
        // else changes, including button states.
        if ((info.getDownloadStatus() == 1)
                || (info.getResetStatus() == 1)) {
            clearUnknownFields();
            return;
        }
            // The download button is hidden for FCoE functions and for port categories 4 and 5,
            // and shown for all others; whether it is enabled is decided later from the feature
            // list.
            if (info.isFcoeFunction() || info.getPortCategory() == 4
                    || info.getPortCategory() == 5)
                downloadFirmwareButton.setVisible(false);
            else
                downloadFirmwareButton.setVisible(true);

            // All feature flags start true on each call and are cleared only by the feature list
            // below, so if that list cannot be read every feature counts as present.
            firmwareDownloadEnabled = true;
            bootFromSanEnabled = true;
            bootFromSanCheckboxEnabled = true;
            this.changeWwnEnabled = true;
            displayWwnMgmtEnabled = true;
            // Read the adapter attributes
            hbaAttributes = new HbaAttributes();
            hbaReturnValue = rmapi.RmGetAdapterAttributes(fwTarget.getProxyAddress(), fwTarget
                    .getPortWWN(), hbaAttributes, false);
            // If I was instantly deselected while I waited for RM, don't redraw
            if (!fwTarget.isSelected())
                return;
            // Without adapter attributes the fields are set to "n/a", the download and change-WWN
            // buttons are disabled, and the boot controls (unless ignored) are shown but disabled.
            if (hbaReturnValue != 0) {
                // The names on the form may be stale, so clear them
                clearUnknownFields();
                downloadFirmwareButton.setEnabled(false);
                if (!ignoreBootControls)
                    bootBiosConfigureButton.setEnabled(false);
                changeWWNButton.setEnabled(false);
                scrollingWwnInfoPanel.setVisible(true);
                dummyBottomPanel.setVisible(false);
                if (!ignoreBootControls) {
                    if (!fwTarget.isFcoeFunction()) {
                        enableAdapterBootCheckbox.setVisible(true);
                        enableAdapterBootCheckbox.setEnabled(false);
                    }
                    bootBiosConfigureButton.setVisible(true);
                    bootBiosConfigureButton.setEnabled(false);
                }

                // Code 231 marks the link state unknown and keeps the reset button enabled; any
                // other failure disables reset and sets the port state to 1, and both notify the
                // main window.
                if (hbaReturnValue == 231) {
                    // Set the link state to unknown
                    info.setLinkStatus(-301989888);
                    hBAnyware.sendCurrentNodeChangedEvent();
                    hBAnyware.enableResetButton();
                } else {
                    hBAnyware.disableResetButton();
                    fwTarget.setPortState(1);
                    hBAnyware.sendCurrentNodeChangedEvent();
                }
                return;
            }
            // Each feature index of 0 clears its flag; isLancerCNA is not reset at the start of
            // the call, so when the feature list read fails it keeps its previous value, true
            // before any read.
            HbaFeature objFeatures = new HbaFeature();
            //Check if the adapter supports firmware download/reset
            if ( rmapi.RmGetHbaFeatureList(fwTarget.getProxyAddress(), fwTarget.getPortWWN(),objFeatures) == 0){
        	//Check if the feature list contains firmware reset/download feature
        	if(objFeatures.getHbaFeatureListIndex(2) == 0){
        		firmwareDownloadEnabled = false;
        	}
        	// isLancerCNA is set true only when both feature indexes 201 and 400 equal 1, and
        	// false otherwise.
        	if ( objFeatures.getHbaFeatureListIndex(201) == 1 && objFeatures.getHbaFeatureListIndex(400) == 1)
        	{
        	    isLancerCNA = true;
        	}
    		else
    		{
    			isLancerCNA = false;
    		}
        	if(objFeatures.getHbaFeatureListIndex(3) == 0){
        		bootFromSanEnabled = false;
        	}
        	if(objFeatures.getHbaFeatureListIndex(31) == 0){
        		bootFromSanCheckboxEnabled = false;
        	}
        	if(objFeatures.getHbaFeatureListIndex(4) == 0){
        		this.changeWwnEnabled = false;
        }

                //Check if the feature list contains the WWN Management display feature
        	if(objFeatures.getHbaFeatureListIndex(30) == 0){
        		displayWwnMgmtEnabled = false;
        	}
            }
            // Chooses captions for the grid. SLI mode 4 with port category 4 or 5 or isLancerCNA
            // true shows rows 1 and 2 and the boot version only; SLI mode 4 otherwise keeps all
            // four rows with blank captions for rows 3 and 4; any other SLI mode shows every
            // caption except fieldCell4b.
            if (hbaAttributes.getSliMode() == 4) {
                if (fwTarget.getPortCategory() == 4
                        || fwTarget.getPortCategory() == 5 || isLancerCNA) {
                    /* set the labels for the left hand side of the panel, as Lancer is different*/
                    fieldCell1a.setText("Active Firmware Version:");
                    fieldCell1b.setText("Firmware Version on Flash:");
                    fieldCell2a.setText("Service Processor FW Name:");
                    fieldCell2b.setText("ULP FW Name:");
                    fieldCell3b.setText("Adapter Boot Version:");
                    fieldCell2a.setVisible(true);
                    fieldCell2b.setVisible(true);
                    fieldCell3b.setVisible(true);

                    fieldCell3a.setVisible(false);
                    fieldCell4a.setVisible(false);
                    fieldCell4b.setVisible(false);

                    fieldCellField2a.setVisible(true);
                    fieldCellField3a.setVisible(false);
                    fieldCellField2b.setVisible(true);
                    fieldCellField3b.setVisible(true);
                    fieldCellField4a.setVisible(false);
                    fieldCellField4b.setVisible(false);
                    /* clear the labels as they may contain values from previous adapters selected. */
                    fieldCell3a.setText(" ");
                    fieldCell4a.setText(" ");
                    fieldCell4b.setText(" ");
                } else {
                    fieldCell2a.setVisible(true);
                    fieldCell2b.setVisible(true);
                    fieldCell3a.setVisible(true);
                    fieldCell3b.setVisible(true);
                    fieldCell4a.setVisible(true);
                    fieldCell4b.setVisible(true);

                    fieldCellField2a.setVisible(true);
                    fieldCellField2b.setVisible(true);
                    fieldCellField3a.setVisible(true);
                    fieldCellField3b.setVisible(true);
                    fieldCellField4a.setVisible(true);
                    fieldCellField4b.setVisible(true);

                    fieldCell1a.setText("Firmware Version on Flash:");
                    fieldCell1b.setText("Active Firmware Version:");
                    fieldCell2a.setText("Service Processor FW Name:");
                    fieldCell2b.setText("ULP FW Name:");
                    fieldCell3a.setText(" ");
                    fieldCell3b.setText(" ");
                    fieldCell4a.setText(" ");
                    fieldCell4b.setText(" ");
                }
        	 // Both SLI mode branches enable the reset button on the main window after a
        	 // successful attribute read.
        	 hBAnyware.enableResetButton();
            } else {
                fieldCell2a.setVisible(true);
                fieldCell2b.setVisible(true);
                fieldCell3a.setVisible(true);
                fieldCell3b.setVisible(true);
                fieldCell4a.setVisible(true);
                fieldCell4b.setVisible(false);

                fieldCellField2a.setVisible(true);
                fieldCellField2b.setVisible(true);
                fieldCellField3a.setVisible(true);
                fieldCellField3b.setVisible(true);
                fieldCellField4a.setVisible(true);
                fieldCellField4b.setVisible(true);
                fieldCell1a.setText("Current Version:");
                fieldCell1b.setText("Operational Name:");
                fieldCell2a.setText("Initial Load:");
                fieldCell3a.setText("SLI-2 Name:");
                fieldCell2b.setText("SLI-3 Name:");
                fieldCell3b.setText("Adapter Boot Version:");
                fieldCell4a.setText("Kernel Version:");
                fieldCell4b.setText("");
                hBAnyware.enableResetButton();
            }


            // Populate the firmware flash info with adapter attribute info
            if (hbaAttributes.getSliMode() == 4) {

                if (fwTarget.getPortCategory() == 4
                        || isLancerCNA || fwTarget.getPortCategory() == 5) {
                    if (hbaAttributes.getServiceProcessorFirmwareName().length() == 0)
                        fieldCellField2a.setText("Not Available");
                    else
                        fieldCellField2a.setText(hbaAttributes.getServiceProcessorFirmwareName());

                    if (hbaAttributes.getUlpFirmwareName().length() == 0)
                        fieldCellField2b.setText("Not Available");
                    else
                        fieldCellField2b.setText(hbaAttributes.getUlpFirmwareName());

                    fieldCellField3a.setText(" ");
                    fieldCellField3b.setText(" ");
                    fieldCellField4a.setText(" ");
                    fieldCellField4b.setText(" ");
                } else /* For Non FCoE Adapter */ {
                    if (hbaAttributes.getServiceProcessorFirmwareName().length() == 0)
                        fieldCellField2a.setText("Not Available");
                    else
                        fieldCellField2a.setText(hbaAttributes.getServiceProcessorFirmwareName());

                    if (hbaAttributes.getUlpFirmwareName().length() == 0)
                        fieldCellField2b.setText("Not Available");
                    else
                        fieldCellField2b.setText(hbaAttributes.getUlpFirmwareName());

                    fieldCellField3a.setText(" ");
                    fieldCellField4a.setText(" ");
                    fieldCellField4b.setText(" ");
                }
            } else {
                if (hbaAttributes.getInitialFirmwareLoad().length() == 0)
                    fieldCellField2a.setText("Not Available");
                else
                    fieldCellField2a.setText(hbaAttributes.getInitialFirmwareLoad());
                if (hbaAttributes.getSLI1FirmwareName().length() == 0)
                    fieldCellField2b.setText("Not Available");
                else
                    fieldCellField2b.setText(hbaAttributes.getSLI1FirmwareName());
                if (hbaAttributes.getSLI2FirmwareName().length() == 0)
                    fieldCellField3a.setText("Not Available");
                else
                    fieldCellField3a.setText(hbaAttributes.getSLI2FirmwareName());
                if (hbaAttributes.getSLI3FirmwareName().length() == 0)
                    fieldCellField2b.setText("Not Available");
                else
                    fieldCellField2b.setText(hbaAttributes.getSLI3FirmwareName());
                if (hbaAttributes.getKernelVersion().length() == 0)
                    fieldCellField4a.setText("Not Available");
                else
                    fieldCellField4a.setText(hbaAttributes.getKernelVersion());
            }
            // Row 1 left value: SLI mode 4 with category 4 or 5 or isLancerCNA shows the active
            // version; SLI mode 4 otherwise shows the flash version, for example under the caption
            // "Firmware Version on Flash:"; other SLI modes show the plain firmware version.
            if  (hbaAttributes.getSliMode() == 4) {
                if (fwTarget.getPortCategory() == 4
                        || isLancerCNA || fwTarget.getPortCategory() == 5) {
                    if (hbaAttributes.getActiveFirmwareVersion().length() == 0)
                        fieldCellField1a.setText("Not Available");
                    else
                        fieldCellField1a.setText(hbaAttributes.getActiveFirmwareVersion());
                } else /* For Non FCoE Adapter */ {
                    if (hbaAttributes.getFlashFirmwareVersion().length() == 0)
                        fieldCellField1a.setText("Not Available");
                    else
                        fieldCellField1a.setText(hbaAttributes.getFlashFirmwareVersion());
                }
            } else {
                if (hbaAttributes.getFirmwareVersion().length() == 0)
                    fieldCellField1a.setText("Not Available");
                else
                    fieldCellField1a.setText(hbaAttributes.getFirmwareVersion());
            }
            // Row 1 right value: ports of category 4 or 5 show the flash version and all others
            // the operational name, so SLI mode 4 at category 3 shows the operational name under
            // the caption "Active Firmware Version:".
            if (fwTarget.getPortCategory() == 4
                    || fwTarget.getPortCategory() == 5) {
                if (hbaAttributes.getFlashFirmwareVersion().length() == 0)
                    fieldCellField1b.setText("Not Available");
                else
                    fieldCellField1b.setText(hbaAttributes.getFlashFirmwareVersion());
            } else {
                if (hbaAttributes.getOperationalFirmwareName().length() == 0)
                    fieldCellField1b.setText("Not Available");
                else
                    fieldCellField1b.setText(hbaAttributes.getOperationalFirmwareName());
            }
            // Boot controls fall into four cases: FCoE functions that are neither isLancerCNA nor
            // CIM ports, isLancerCNA ports, ports that support boot from SAN, and ports that do
            // not.
            if (!ignoreBootControls) {
                // Only show enable boot checkbox if the adapter is non-FCoE else hide it
                if (info.isFcoeFunction() && !isLancerCNA && !info.isCIMPort())
                {
                    enableAdapterBootCheckbox.setVisible(false);
                    bootBiosConfigureButton.setVisible(true);
                    bootBiosConfigureButton.setEnabled(true);
                } else if(isLancerCNA){
                    enableAdapterBootCheckbox.setVisible(true);

                    bootBiosConfigureButton.setVisible(true);
                    bootBiosConfigureButton.setEnabled(true);
                    if(info.isTargetMode()){
                        bootBiosConfigureButton.setVisible(false);
                     }else{
                    	 bootBiosConfigureButton.setVisible(true);
                     }
                    if (hbaAttributes.getBootBiosState() == 0) {
                        enableAdapterBootCheckbox.setSelected(false);
                       } else {
                        enableAdapterBootCheckbox.setSelected(true);
                       }
                } else {
                    // Example: boot BIOS state 1, not target mode or CIM, feature flags 3 and 31
                    // set, gives a visible, enabled and checked box and an enabled configure
                    // button; state 0 unchecks the box and disables the button; state 2 hides
                    // both.
                    if (hbaAttributes.isBootFromSanSupported()) {
                        if (hbaAttributes.getBootBiosState() == 2) {
                            bootBiosConfigureButton.setVisible(false);
                            enableAdapterBootCheckbox.setVisible(false);
                        } else {
                        	// If the port is in target mode or a CIM node, do not show boot from SAN settings
                            if(info.isTargetMode() || info.isCIMPort()){
                                bootBiosConfigureButton.setVisible(false);
                            } else{
                                bootBiosConfigureButton.setVisible(true);
                            }
                            if(bootFromSanCheckboxEnabled){
                            	enableAdapterBootCheckbox.setVisible(true);
                            }else{
                            	enableAdapterBootCheckbox.setVisible(false);
                            }
                            if (hbaAttributes.getBootBiosState() == 0) {
                            	if (enableAdapterBootCheckbox.isVisible()) {
                            		enableAdapterBootCheckbox.setEnabled(true);
                            		enableAdapterBootCheckbox.setSelected(false);
                            	}
                            	if (bootBiosConfigureButton.isVisible())
                            		bootBiosConfigureButton.setEnabled(false);
                            } else {
                            	if (enableAdapterBootCheckbox.isVisible()) {
                            		enableAdapterBootCheckbox.setEnabled(true);
                            		enableAdapterBootCheckbox.setSelected(true);
                               }
                            	if(bootFromSanEnabled){
                            		if (bootBiosConfigureButton.isVisible()){
                            			bootBiosConfigureButton.setEnabled(true);
                            		}
                            	}else{
                            		if (bootBiosConfigureButton.isVisible())
                            			bootBiosConfigureButton.setEnabled(false);
                            	}
                            }
                        }
                    } else {
                        bootBiosConfigureButton.setVisible(false);
                        if (hbaAttributes.getBootBiosState() == 2) {
                            enableAdapterBootCheckbox.setVisible(false);
                        } else {
                            enableAdapterBootCheckbox.setVisible(true);
                            if (hbaAttributes.getBootBiosState() == 0) {
                            	if (enableAdapterBootCheckbox.isVisible()) {
                            		enableAdapterBootCheckbox.setEnabled(true);
                            		enableAdapterBootCheckbox.setSelected(false);
                            	}
                            } else {
                                if (enableAdapterBootCheckbox.isVisible()) {
                                	enableAdapterBootCheckbox.setEnabled(true);
                                	enableAdapterBootCheckbox.setSelected(true);
                                }
                            }
                        }
                    }
                }
            }
            // The boot version field is blanked for FCoE functions that are not isLancerCNA; every
            // other port shows the boot BIOS version or "Not Available".
            if ((info.isFcoeFunction()) && !isLancerCNA) {
                fieldCellField3b.setText(" ");
            } else if (fwTarget.getPortCategory() == 4 ||
                    isLancerCNA || fwTarget.getPortCategory() == 5) {
                if (hbaAttributes.getBootBiosVersion().length() == 0) {
                    fieldCellField3b.setText("Not Available");
                } else {
                    fieldCellField3b.setText(hbaAttributes.getBootBiosVersion());
                }
            } else {
                if (hbaAttributes.getBootBiosVersion().length() == 0) {
                    fieldCellField3b.setText("Not Available");
                } else {
                    fieldCellField3b.setText(hbaAttributes.getBootBiosVersion());
                }
            }
            // The download button is enabled only when feature index 2 was not 0 or the feature
            // list could not be read.
            if (firmwareDownloadEnabled)
            {
            	downloadFirmwareButton.setEnabled(true);
            }
            else
            	downloadFirmwareButton.setEnabled(false);
            // Fill out port side attributes
            // Get port link status to keep the interface in sync with the hardware
            HbaPortAttributes portAttributes = new HbaPortAttributes();
            result = rmapi.RmGetAdapterPortAttributes(fwTarget.getProxyAddress(), fwTarget
                    .getPortWWN(), portAttributes, false);
            // If I was instantly deselected while I waited for RM, don't redraw
            if (!fwTarget.isSelected())
                return;
            if (result != 0) {
                fwTarget.setHbaDisplayStates(false);
                fwTarget.setPortState(1);
                hBAnyware.sendCurrentNodeChangedEvent();
            } else {
                // Set the state of the port in the tree
                fwTarget.setLinkStatus(portAttributes.getPortState());
                hBAnyware.sendCurrentNodeChangedEvent();
                fwTarget.setHbaDisplayStates(true);
            }
            // WWN area and its same-sized placeholder swap places, depending on feature index 30.
            if(displayWwnMgmtEnabled){
            	scrollingWwnInfoPanel.setVisible(true);
            	dummyBottomPanel.setVisible(false);
            }else{
            	scrollingWwnInfoPanel.setVisible(false);
                dummyBottomPanel.setVisible(true);
            }
            // Local copy that starts false and, when WWN management is supported and shown, takes
            // the feature-list value; the field of the same name keeps the feature-list value for
            // the next call.
            boolean changeWwnEnabled;
            if ((hbaAttributes.isWwnMgmtSupported())&& displayWwnMgmtEnabled) {

                changeWwnEnabled = this.changeWwnEnabled;
                hbaWWNMgmtInfo = new WWNMgmtInfo();
                // First read uses argument 99; on failure the current names come from the port
                // tree, the pending names show "n/a", and changing WWNs stays disabled unless the
                // second read finds a CIM port with nothing pending.
                result = rmapi.RmReadWWN(fwTarget.getProxyAddress(), fwTarget.getPortWWN(), hbaWWNMgmtInfo,
                                            99, false);
                // If I was instantly deselected while I waited for RM, don't redraw
                if (!fwTarget.isSelected())
                    return;
                if (result != 0) {
                    currentWWPNField.setText(fwTarget.getPortWWN().toString());
                    currentWWNNField.setText(fwTarget.getNodeWWN().toString());
                    pendingWWPNField.setText("n/a");
                    pendingWWNNField.setText("n/a");

                    changeWwnEnabled = false;

                    // Second read uses argument 4 on the same WWNMgmtInfo object and, when it
                    // works, fills only the pending side and the panel title.
                    result = rmapi.RmReadWWN(fwTarget.getProxyAddress(), fwTarget.getPortWWN(),
                                             hbaWWNMgmtInfo, 4, false);
                    if (result == 0) {
                        if (hbaWWNMgmtInfo.isPending()) {
                            pendingWWPNField.setText(hbaWWNMgmtInfo.getConfiguredWWPN().toString());
                            pendingWWNNField.setText(hbaWWNMgmtInfo.getConfiguredWWNN().toString());
                            if (hbaWWNMgmtInfo.isRebootRequired()) {
                                pendingWWNPanelBorder = BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Pending Changes: Reboot Required");
                                pendingWWNPanel.setBorder(pendingWWNPanelBorder);
                            } else if (hbaWWNMgmtInfo.isResetRequired()) {
                                pendingWWNPanelBorder = BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Pending Changes: Adapter Reset Required");
                                pendingWWNPanel.setBorder(pendingWWNPanelBorder);
                            } else {
                                pendingWWNPanelBorder = BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Pending Changes");
                                pendingWWNPanel.setBorder(pendingWWNPanelBorder);
                            }
                            if (hbaWWNMgmtInfo.isPendingVolatile()) {
                                if (!tempLabel3.isVisible()) {
                                    tempLabel3.setVisible(true);
                                }
                                if (!tempLabel4.isVisible()) {
                                    tempLabel4.setVisible(true);
                                }
                                if (!tempLabel5.isVisible()) {
                                    tempLabel5.setVisible(true);
                                }
                                changeWwnEnabled = false;
                            }
                        } else {
                            pendingWWNPanelBorder = BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Pending Changes");
                            pendingWWNPanel.setBorder(pendingWWNPanelBorder);
                            pendingWWPNField.setText("None");
                            pendingWWNNField.setText("None");

                            if (fwTarget.isCIMPort()) {
                                changeWwnEnabled = true;
                            }
                        }
                    }
                } else {
                    // A successful first read fills current names from the adapter and shows the
                    // current markers and the legend when the running names are volatile.
                    currentWWPNField.setText(hbaWWNMgmtInfo.getWWPN().toString());
                    currentWWNNField.setText(hbaWWNMgmtInfo.getWWNN().toString());

                    if (hbaWWNMgmtInfo.isRunningVolatile()) {
                        if (!tempLabel1.isVisible()) {
                            tempLabel1.setVisible(true);
                        }
                        if (!tempLabel2.isVisible()) {
                            tempLabel2.setVisible(true);
                        }
                        if (!tempLabel5.isVisible()) {
                            tempLabel5.setVisible(true);
                        }
                    }
                    // The pending border title tells the user what activates the new names:
                    // "Reboot Required" takes priority over "Adapter Reset Required", and the
                    // plain title is used when neither is needed.
                    if (hbaWWNMgmtInfo.isPending()) {
                        pendingWWPNField.setText(hbaWWNMgmtInfo.getConfiguredWWPN().toString());
                        pendingWWNNField.setText(hbaWWNMgmtInfo.getConfiguredWWNN().toString());
                        if (hbaWWNMgmtInfo.isRebootRequired()) {
                            pendingWWNPanelBorder = BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Pending Changes: Reboot Required");
                            pendingWWNPanel.setBorder(pendingWWNPanelBorder);
                        } else if (hbaWWNMgmtInfo.isResetRequired()) {
                            pendingWWNPanelBorder = BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Pending Changes: Adapter Reset Required");
                            pendingWWNPanel.setBorder(pendingWWNPanelBorder);
                        } else {
                            pendingWWNPanelBorder = BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Pending Changes");
                            pendingWWNPanel.setBorder(pendingWWNPanelBorder);
                        }
                        // Volatile pending names show their markers and disable further WWN
                        // changes until they are activated.
                        if (hbaWWNMgmtInfo.isPendingVolatile()) {
                            if (!tempLabel3.isVisible()) {
                                tempLabel3.setVisible(true);
                            }
                            if (!tempLabel4.isVisible()) {
                                tempLabel4.setVisible(true);
                            }
                            if (!tempLabel5.isVisible()) {
                                tempLabel5.setVisible(true);
                            }
                            changeWwnEnabled = false;
                        }
                    } else {
                        pendingWWNPanelBorder = BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Pending Changes");
                        pendingWWNPanel.setBorder(pendingWWNPanelBorder);
                        pendingWWPNField.setText("None");
                        pendingWWNNField.setText("None");
                    }

                    // Enable/Disable change WWN button based on the FA-PWWN parameter
                    if (rmapi.RmGetHbaFeatureList(info.getProxyAddress(), info.getPortWWN(), objFeatures) == 0 ) {
                        if (objFeatures.getHbaFeatureListIndex(455) == 1) {
                            //Check if the "FA-PWWN" parameter is Enabled
                            ArrayList Params = new ArrayList();
                            Object value = null;
                            if (rmapi.RmGetFwParams(info.getProxyAddress(), info.getPortWWN(),
                                                    Params) == 0) {

                                FirmwareParameters param;
                                // Scans every firmware parameter for the name "FA-PWWN"; a value
                                // of "Enabled" disables WWN management and the change button, any
                                // other value enables both. If no parameter has that name, neither
                                // method runs and the grey state from the previous refresh stays.
                                for (int ii = 0; ii < Params.size(); ii++) {
                                    param = (FirmwareParameters) Params.get(ii);
                                    if (param.getfirmwareParamName().equals("FA-PWWN")) {
                                        if (param.getValueString().equals("Enabled")) {
                                            disableWWNMgmt();
                                            changeWwnEnabled = false;
                                        } else
                                        {
                                        	enableWWNMgmt();
                                        	changeWwnEnabled = true;
                                        }
                                    }
                                }
                            }
                        } else{
                        	enableWWNMgmt();
                        }
                    }
                }
            } else {
                /* For Non WWN Management supported ports, set the current WWNs to the ones
                 * that are found on the object tree
                 */
                currentWWPNField.setText(fwTarget.getPortWWN().toString());
                currentWWNNField.setText(fwTarget.getNodeWWN().toString());
                pendingWWPNField.setText("n/a");
                pendingWWNNField.setText("n/a");
                tempLabel1.setVisible(false);
                tempLabel2.setVisible(false);
                tempLabel3.setVisible(false);
                tempLabel4.setVisible(false);
                tempLabel5.setVisible(false);
                changeWwnEnabled = false;
                pendingWWNPanelBorder = BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Pending Changes");
                pendingWWNPanel.setBorder(pendingWWNPanelBorder);
            }
            // The change button reflects the local flag only; with management unsupported or
            // hidden it is always disabled.
            if (changeWwnEnabled) {
                changeWWNButton.setEnabled(true);
            } else {
                changeWWNButton.setEnabled(false);
            }
    }

    /**
     * JPanel.setEnabled does not reach child components, so every caption and value label is
     * greyed out one by one, and the red FA-PWWN notice is shown.
     */
    private void disableWWNMgmt() {
        pendingWWNPanel.setEnabled(false);
        currWWNPanel.setEnabled(false);
        currentWWPNField.setEnabled(false);
        currentWWNNField.setEnabled(false);
        pendingWWPNField.setEnabled(false);
        pendingWWNNField.setEnabled(false);
        currentWWPNLabel.setEnabled(false);
        currentWWNNLabel.setEnabled(false);
        pendingWWPNLabel.setEnabled(false);
        pendingWWNNLabel.setEnabled(false);
        fawwnEnabledField.setVisible(true);
    }
    /**
     * Exact inverse of disableWWNMgmt: re-enables the same panels and labels and hides the notice.
     */
    private void enableWWNMgmt() {
        pendingWWNPanel.setEnabled(true);
        currWWNPanel.setEnabled(true);
        currentWWPNField.setEnabled(true);
        currentWWNNField.setEnabled(true);
        pendingWWPNField.setEnabled(true);
        pendingWWNNField.setEnabled(true);
        currentWWPNLabel.setEnabled(true);
        currentWWNNLabel.setEnabled(true);
        pendingWWPNLabel.setEnabled(true);
        pendingWWNNLabel.setEnabled(true);
        fawwnEnabledField.setVisible(false);
    }

    /**
     * Stores the port before refreshing because getHbaFirmwareMaintInfo and clearUnknownFields
     * read the fwTarget field, not only the parameter; boot controls are always refreshed from
     * here.
     */
    public void fillOutHbaFirmwareMaintForm(PortInfo fwTarget) {
        this.fwTarget = fwTarget;
        getHbaFirmwareMaintInfo(this.fwTarget, false, false);
    }

    /**
     * Rows 1 and 2 and the pending WWNs get "n/a" and all markers are hidden; rows 3 and 4 are
     * cleared only for non-FCoE ports, so FCoE functions keep their earlier text there. fwTarget
     * must already be set.
     */
    public void clearUnknownFields(){
        fieldCellField1a.setText("n/a");
        fieldCellField2a.setText("n/a");
        fieldCellField1b.setText("n/a");
        fieldCellField2b.setText("n/a");
        pendingWWPNField.setText("n/a");
        pendingWWNNField.setText("n/a");
        tempLabel1.setVisible(false);
        tempLabel2.setVisible(false);
        tempLabel3.setVisible(false);
        tempLabel4.setVisible(false);
        tempLabel5.setVisible(false);
        if (!fwTarget.isFcoeFunction()) {
            fieldCellField3a.setText("n/a");
            fieldCellField3b.setText("n/a");
            fieldCellField4a.setText("n/a");
            fieldCellField4b.setText("n/a");
        }
    }
    /**
     * Feature flags set from the adapter's feature list in getHbaFirmwareMaintInfo and read there
     * and by the checkbox and download handlers; all start true until the first refresh.
     */
    boolean bootFromSanEnabled =true;
    boolean isLancerCNA = true;
    boolean bootFromSanCheckboxEnabled = true;
    boolean firmwareDownloadEnabled = true;
    boolean changeWwnEnabled =true;
    boolean displayWwnMgmtEnabled = true;
    /**
     * The WWN area and its placeholder share one grid cell, and only one is visible at a time.
     */
    private JScrollPane scrollingWwnInfoPanel;
    private JPanel dummyBottomPanel;
    public static final boolean JDEBUG = false;
}
