/*
 * Swing panel that shows diagnostics for one adapter port. It offers buttons for the quick test
 * and POST, modal dialogs for advanced tests, D_Port tests, FC trace route and dump, a beacon
 * on/off radio pair, and read-only tables of PCI registers and flash load-list entries.
 * fillOutForm stores the PortInfo target and calls getHbaInfo, which queries the RmStub for port
 * attributes, a feature list, adapter attributes, PCI registers, load-list params and beacon
 * state, and turns the answers into enable flags, button states and table rows. A test run hands a
 * test list and this panel to a DiagnosticTestExecutionThread, while a repeating Timer animates
 * the progress bar; allTestsCompleted stops the timer, restores inputs from the flags and reports
 * results. The target must be set through fillOutForm before any handler or refresh runs, since
 * all of them read it, and beacon state is shared between getHbaInfo, refreshBeaconState and the
 * radio handlers through currentBeaconState and beaconningSupported.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.Timer;
import javax.swing.event.MouseInputAdapter;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

/**
 * Panel whose state sits in the instance fields at the end of the class; the constructor only
 * builds and wires components, and every adapter query happens later through getHbaInfo,
 * refreshBeaconState, isHbaOverheated or the button handlers.
 */
public class HbaDiagnosticsTemplate extends JPanel {

    /**
     * Delegates with readOnly false, so through this constructor the panel is read-only only when
     * hbAnyware itself reports read-only.
     */
    public HbaDiagnosticsTemplate(boolean unusedFlag, HBAnyware hbAnyware, RmStub rm) {
        this(unusedFlag, hbAnyware, rm, false);
    }

    /**
     * Builds every component and listener but sends no adapter query, so both tables stay empty
     * until fillOutForm supplies a target. When the panel ends up read-only, the row of test,
     * beacon and dialog controls is built but never added to the layout.
     */
    public HbaDiagnosticsTemplate(boolean unusedFlag, HBAnyware hbAnyware, RmStub rm, boolean readOnly) {
        // Installs a BorderLayout that the end of this constructor replaces with a GridBagLayout
        // before any component is added to the panel itself.
        initComponents();
        // save information
        this.hBAnyware = hbAnyware;
        // Every adapter query and beacon change in this class goes through this stub, always
        // addressed by the target's proxy address and port WWN.
        this.rmapi = rm;
        // Must come after the hBAnyware assignment above because it reads that field; either
        // source of read-only is enough to drop the controls row from the layout.
        this.isReadOnly = hBAnyware.isReadOnly() || readOnly;
        // Needed because inside the anonymous listeners below, this names the listener, yet the
        // dialogs need the panel as parent component and the test thread needs it as its callback
        // target.
        hbaDiagnosticsTemplate = this;
        // set button mnemonics
        quickTestButton.setMnemonic('Q');
        postTestButton.setMnemonic('P');
        advancedTestButton.setMnemonic('t');
        dumpButton.setMnemonic('g');
        beaconEnabledButton.setMnemonic('n');
        beaconDisabledButton.setMnemonic('o');
        // create timer for progress bar
        progressBarTimerHandler = new ProgressBarTimerAction();
        // Fires every 200 ms while a quick test or POST runs. Each tick advances the bar by one
        // and wraps from 100 to 0, so one full sweep takes 101 ticks, about 20 seconds, and
        // repeats until allTestsCompleted stops the timer.
        progressBarTimer = new Timer(200, progressBarTimerHandler);
        // set progress bar color
        quickTestProgressBar.setForeground(Color.blue);
        // Fixed 50 by 20 pixel sizes keep the bar from collapsing inside the GridBag cell, where
        // it is later stretched horizontally.
        quickTestProgressBar.setMinimumSize(new Dimension(50, 20));
        quickTestProgressBar.setPreferredSize(new Dimension(50, 20));
        // add radio buttons to button group
        beaconButtonGroup.add(beaconEnabledButton);
        beaconButtonGroup.add(beaconDisabledButton);
        beaconButtonGroup.add(beaconNoneSelectedButton);
        // create PCI Register table
        pciRegisterModel = new PciRegisterModel(pciRegisterColumnNames);
        pciRegisterTable = new JTable(pciRegisterModel);
        // Passing null makes the table inherit its parent's traversal key sets; together with the
        // key listener below, Tab and Shift+Tab move focus out of the table instead of being left
        // to the table's own key bindings.
        pciRegisterTable.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, null);
        pciRegisterTable.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, null);
        pciRegisterTable.addKeyListener(new KeyListener() {

            public void keyTyped(KeyEvent arg0) {
            }

            public void keyReleased(KeyEvent arg0) {
            }

            public void keyPressed(KeyEvent arg0) {
                // The modifier test is an exact match, so only plain Shift+Tab goes backward; Tab
                // with any other modifier combination, for example Ctrl+Shift, falls through to
                // the next branch and moves focus forward.
                if (arg0.getKeyCode() == KeyEvent.VK_TAB
                        && arg0.getModifiers() == KeyEvent.SHIFT_MASK) {
                    pciRegisterTable.transferFocusBackward();
                } else if (arg0.getKeyCode() == KeyEvent.VK_TAB) {
                    pciRegisterTable.transferFocus();
                }
            }

        }
        );
        pciRegisterTable.setShowGrid(false);
        // Both columns share the label renderer defined below, which paints the row gray when
        // selected and white otherwise and puts the full cell text in a tooltip.
        pciRegisterTable.getColumn(pciRegisterColumnNames[0]).setCellRenderer(new DisplayTableRenderer());
        pciRegisterTable.getColumn(pciRegisterColumnNames[1]).setCellRenderer(new DisplayTableRenderer());
        pciRegisterTable.setSelectionBackground(Color.lightGray);
        pciRegisterTable.setBackground(Color.white);
        pciRegisterTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        pciRegisterTable.setShowVerticalLines(false);
        pciRegisterTable.setShowHorizontalLines(false);
        pciRegisterTable.setMinimumSize(new Dimension(20, 50));
        JScrollPane scrollPane = new JScrollPane(pciRegisterTable);
        // Sizes the view for roughly nine rows: with a 16-pixel row height the preferred height is
        // 16*9+9 = 153 pixels, and the minimum below is 16*3+9 = 57 pixels.
        scrollPane.setPreferredSize(new Dimension(100, (pciRegisterTable.getRowHeight() * 9) + 9));
        scrollPane.setMinimumSize(new Dimension(50, (pciRegisterTable.getRowHeight() * 3) + 9));
        scrollPane.getViewport().setBackground(Color.white);
        scrollPane.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        // create Flash Contents table
        flashContentsModel = new FlashContentsModel(flashContentsColumnNames);
        flashContentsTable = new JTable(flashContentsModel);
        flashContentsTable.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, null);
        flashContentsTable.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, null);
        // Same Tab handling as the PCI table, plus Enter opens the details dialog for the selected
        // overlay, matching the double-click handler added further down.
        flashContentsTable.addKeyListener(new KeyListener() {

            public void keyTyped(KeyEvent arg0) {
            }

            public void keyReleased(KeyEvent arg0) {
            }

            public void keyPressed(KeyEvent arg0) {
                if (arg0.getKeyCode() == KeyEvent.VK_TAB
                        && arg0.getModifiers() == KeyEvent.SHIFT_MASK) {
                    flashContentsTable.transferFocusBackward();
                } else if (arg0.getKeyCode() == KeyEvent.VK_TAB) {
                    flashContentsTable.transferFocus();
                } else if (arg0.getKeyCode() == KeyEvent.VK_ENTER) {
                    // showFlashDetails does nothing unless exactly one row is selected, so Enter
                    // on an empty table is harmless.
                    showFlashDetails();
                }
            }

        }
        );
        flashContentsTable.setShowGrid(false);
        flashContentsTable.getColumn(flashContentsColumnNames[0]).setCellRenderer(new DisplayTableRenderer());
        flashContentsTable.getColumn(flashContentsColumnNames[1]).setCellRenderer(new DisplayTableRenderer());
        flashContentsTable.setSelectionBackground(Color.lightGray);
        flashContentsTable.setBackground(Color.white);
        flashContentsTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        flashContentsTable.setRowSelectionAllowed(true);
        flashContentsTable.setColumnSelectionAllowed(false);
        // Reuses the PCI table's minimum of 20 by 50 pixels so the two tables shrink alike.
        flashContentsTable.setMinimumSize(pciRegisterTable.getMinimumSize());
        scrollingflashContentsTable = new JScrollPane(flashContentsTable);
        scrollingflashContentsTable.setMaximumSize(scrollPane.getMaximumSize());
        scrollingflashContentsTable.getViewport().setBackground(Color.white);
        // listen for wakeup overlay checkbox action
        wakeupOnlyButton.addActionListener(new ActionListener() {

            // Rebuilds the rows from the load list the model already holds, so toggling the
            // checkbox sends no new adapter query.
            public void actionPerformed(ActionEvent e) {
                // tell table model to update based on new filter selection
                flashContentsModel.update(wakeupOnlyButton.isSelected());
            }

        }
        );
        // listen for radio button actions
        beaconEnabledButton.addActionListener(new ActionListener() {

            // Acts only when the click leaves this button selected. On success the requested state
            // becomes currentBeaconState; on failure an error is shown and the radio pair is put
            // back to whatever currentBeaconState last recorded.
            public void actionPerformed(ActionEvent e) {
                if (beaconEnabledButton.isSelected()) {
                    // create beacon state (3 = on)
                    GenericInt state = new GenericInt(3);
                    // change beacon state
                    int status = rmapi.RmChangeBeaconState(target.getProxyAddress(),
                            target.getPortWWN(), state);
                    if (status == 0) {
                        currentBeaconState = state;
                    } else {
                        String message;
                        // Status 147 gets a message describing the one-port-at-a-time beacon rule;
                        // every other nonzero status shows its number and the text from
                        // Error.hbaErrorToString.
                        if (status == 147) {
                            message = "Beacon operation is only allowed on one port at a time for this adapter.\n"
                                    + "Beaconing has to be turned off on the other port before it can be turned on for this port.";
                        } else {
                            message = "Failed to change the beacon state.\n"
                                    + "ERROR<" + Integer.toString(status)
                                    + ">: " + Error.hbaErrorToString(status, null);
                        }
                        // error
                        JOptionPane.showMessageDialog(hbaDiagnosticsTemplate, message,
                                "Set Beacon State", JOptionPane.ERROR_MESSAGE);
                        // restore beacon state radio button (3 = on, 2 = off)
                        if (currentBeaconState.getValue() == 3) {
                            // setSelected fires no action event, so restoring the radio button
                            // here neither re-enters these handlers nor sends another beacon
                            // request; the target's own beacon state is set to match.
                            target.setBeaconState(3);
                            beaconEnabledButton.setSelected(true);
                        } else {
                            target.setBeaconState(2);
                            beaconDisabledButton.setSelected(true);
                        }
                    }
                }
            }

        }
        );
        // Mirror of the Beacon On handler with state 2, except that every failure, including
        // status 147, gets the generic error message.
        beaconDisabledButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                if (beaconDisabledButton.isSelected()) {
                    // create beacon state (2 = off)
                    GenericInt state = new GenericInt(2);
                    // change beacon state
                    int status = rmapi.RmChangeBeaconState(target.getProxyAddress(),
                            target.getPortWWN(), state);
                    if (status == 0) {
                        currentBeaconState = state;
                    } else {
                        String message = "Failed to change the beacon state.\n"
                                + "ERROR<" + Integer.toString(status)
                                + ">: " + Error.hbaErrorToString(status, null);
                        // error
                        JOptionPane.showMessageDialog(hbaDiagnosticsTemplate, message,
                                "Set Beacon State", JOptionPane.ERROR_MESSAGE);
                        // restore beacon state radio button (3 = on, 2 = off)
                        if (currentBeaconState.getValue() == 3) {
                            target.setBeaconState(3);
                            beaconEnabledButton.setSelected(true);
                        } else {
                            target.setBeaconState(2);
                            beaconDisabledButton.setSelected(true);
                        }
                    }
                }
            }

        }
        );
        // listen for button actions
        quickTestButton.addActionListener(new ActionListener() {

            // Gatekeeping runs in a fixed order: a pending WWN change that needs a reboot, then
            // overheat, then user confirmation. Any of them stops the run before inputs are
            // disabled or the timer starts, so a refusal leaves the panel as it was.
            public void actionPerformed(ActionEvent e) {
                // WWN Management: check to see if a reboot is required
                WWNMgmtInfo info = new WWNMgmtInfo();
                // Only a successful read that reports both a pending change and a required reboot
                // blocks the test; if the read itself fails, the test is still allowed to proceed.
                int status = rmapi.RmReadWWN(target.getProxyAddress(), target.getPortWWN(), info, 4, false);
                if ((status == 0) && info.isPending() && info.isRebootRequired()) {
                    JOptionPane.showMessageDialog(hBAnyware, "WWN Management detected a new name change that requires a system reboot.\n\n"
                            + "Please reboot the system. Some diagnostic and maintenance features are not allowed at this time",
                            "Run Quick Test", JOptionPane.WARNING_MESSAGE);
                    return;
                }
                // check if HBA is in overheated state
                if (isHbaOverheated()) {
                    // HBA is overheated
                    return;
                }
                // confirm that user wants to disable port
                int confirmOption = JOptionPane.showConfirmDialog(hbaDiagnosticsTemplate,
                        "Running quick test requires taking the selected adapter offline.\n"
                        + "Ensure that all IO activity on this port has stopped before proceeding.\n\n"
                        + "Click 'OK' to run the test, or 'Cancel' to skip it.", "Run Quick Test", JOptionPane.OK_CANCEL_OPTION,
                        JOptionPane.QUESTION_MESSAGE);
                // Closing the confirm dialog returns CLOSED_OPTION, which matches neither case, so
                // it behaves like Cancel.
                switch (confirmOption) {
                    case JOptionPane.OK_OPTION:
                        // start progress timer
                        quickTestProgress = 0;
                        quickTestProgressBar.setValue(quickTestProgress);
                        progressBarTimer.start();
                        // disable inputs during test
                        disableAllInputs();
                        // disable tree activity
                        hBAnyware.disableGuiActivity();
                        // create test set
                        testSet = new ArrayList();
                        // create first test: 50 cycles PCI loopback
                        DiagnosticTest test = new DiagnosticTest(3,
                                (byte) 0, 50,
                                (byte) 0, null,
                                false, "");
                        testSet.add(test);
                        // create second test: 50 cycles internal loopback
                        if (!isHornetBoard) {
                        DiagnosticTest test2 = new DiagnosticTest(2,
                                (byte) 1, 50,
                                (byte) 0, null,
                                false, "");
                        testSet.add(test2);
                                }
                        // create diag test execution thread
                        testThread = new DiagnosticTestExecutionThread(target,
                                null, 1,
                                hbaDiagnosticsTemplate, rmapi, testSet);
                        testThread.setPriority(3);
                        // start the test
                        testThread.start();
                        break;
                    case JOptionPane.CANCEL_OPTION:
                        // do nothing
                        break;
                }
            }

        }
        );
        // Same WWN, overheat and confirmation sequence as the quick test, but the set holds a
        // single type 1 test and the target is marked as running a diagnostic before the thread
        // starts.
        postTestButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // WWN Management: check to see if a reboot is required
                WWNMgmtInfo info = new WWNMgmtInfo();
                int status = rmapi.RmReadWWN(target.getProxyAddress(), target.getPortWWN(), info, 4, false);
                if ((status == 0) && info.isPending() && info.isRebootRequired()) {
                    JOptionPane.showMessageDialog(hBAnyware, "WWN Management detected a new name change that requires a system reboot.\n\n"
                            + "Please reboot the system. Some diagnostic and maintenance features are not allowed at this time",
                            "Run POST Test", JOptionPane.WARNING_MESSAGE);
                    return;
                }
                // check if HBA is in overheated state
                if (isHbaOverheated()) {
                    // HBA is overheated
                    return;
                }
                // confirm that user wants to disable port
                int confirmOption = JOptionPane.showConfirmDialog(hbaDiagnosticsTemplate,
                        "Running POST requires taking the selected adapter offline.\n"
                        + "Ensure that all IO activity on this port has stopped before proceeding.\n\n"
                        + "Click 'OK' to run the test, or 'Cancel' to skip it.", "Run Power-on Self Test", JOptionPane.OK_CANCEL_OPTION,
                        JOptionPane.QUESTION_MESSAGE);
                switch (confirmOption) {
                    case JOptionPane.OK_OPTION:
                        // start progress timer
                        quickTestProgress = 0;
                        quickTestProgressBar.setValue(quickTestProgress);
                        progressBarTimer.start();
                        // disable inputs during test
                        disableAllInputs();
                        // disable tree activity
                        hBAnyware.disableGuiActivity();
                        // create test set
                        testSet = new ArrayList();
                        // create POST test
                        DiagnosticTest test = new DiagnosticTest(1, (byte) 0, 0,
                                (byte) 0, null, false, "");
                        testSet.add(test);
                        // create diag test execution thread
                        testThread = new DiagnosticTestExecutionThread(target,
                                null, 1,
                                hbaDiagnosticsTemplate, rmapi, testSet);
                        testThread.setPriority(3);
                        // Set before start so the flag is already true while the thread runs;
                        // testCompleted, testCanceled and allTestsCompleted are the methods here
                        // that clear it.
                        target.setRunningDiagTest(true);
                        // start the test
                        testThread.start();
                        break;
                    case JOptionPane.CANCEL_OPTION:
                        // do nothing
                        break;
                }
            }

        }
        );
        // Only the overheat check guards this button; the dialog is given diagnosticsVersion as
        // read by the last getHbaInfo call with updateType true.
        advancedTestButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // check if HBA is in overheated state
                if (isHbaOverheated()) {
                    // HBA is overheated
                    return;
                }
                // create advanced diagnostic test dialog
                HbaDiagnosticTestDialog testDialog = new HbaDiagnosticTestDialog(hBAnyware,
                        hbaDiagnosticsTemplate, rmapi, target, diagnosticsVersion);
                // create dialog
                hBAnyware.dialog = new JDialog(hBAnyware,
                        "Diagnostic Test Setup for " + target.toString(), true);
                hBAnyware.dialog.getContentPane().add(testDialog, BorderLayout.CENTER);
                hBAnyware.dialog.addWindowListener(testDialog);
                hBAnyware.dialog.setResizable(false);
                hBAnyware.dialog.pack();
                // A null argument centers the dialog on the screen rather than over the main
                // window.
                hBAnyware.dialog.setLocationRelativeTo(null);
                hBAnyware.dialog.show();
                // Runs only after the modal dialog has closed, so the radio buttons reflect any
                // beacon change made by tests run inside it.
                refreshBeaconState();
            }

        }
        );
        // Opens the D_Port dialog with no overheat or WWN check and no beacon refresh afterwards.
        dPortButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // create D_Port tests dialog
                DPortTestsDialog dPortTestsDialog = new DPortTestsDialog(hBAnyware, rmapi, target);
                // create dialog
                hBAnyware.dialog = new JDialog(hBAnyware, "D_Port Tests", true);
                hBAnyware.dialog.getContentPane().add(dPortTestsDialog, BorderLayout.CENTER);
                hBAnyware.dialog.addWindowListener(dPortTestsDialog);
                hBAnyware.dialog.setResizable(false);
                // The title-bar close button does nothing by itself; only a registered
                // WindowListener, such as the dPortTestsDialog added above, can act on the close
                // request.
                hBAnyware.dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
                hBAnyware.dialog.pack();
                hBAnyware.dialog.setLocationRelativeTo(null);
                hBAnyware.dialog.show();
            }

        }
        );
        // Overheat check, then the modal dump dialog, then a beacon refresh once it closes, the
        // same shape as the advanced test handler.
        dumpButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // check if HBA is in overheated state
                if (isHbaOverheated()) {
                    // HBA is overheated
                    return;
                }
                // create HBA dump dialog
                HbaDumpDialog dumpDialog = new HbaDumpDialog(hBAnyware, hbaDiagnosticsTemplate, rmapi, target);
                // create dialog
                hBAnyware.dialog = new JDialog(hBAnyware, "Diagnostic Dump", true);
                hBAnyware.dialog.getContentPane().add(dumpDialog, BorderLayout.CENTER);
                hBAnyware.dialog.addWindowListener(dumpDialog);
                hBAnyware.dialog.setResizable(false);
                hBAnyware.dialog.pack();
                hBAnyware.dialog.setLocationRelativeTo(null);
                hBAnyware.dialog.show();
                refreshBeaconState();
            }

        }
        );
        
        // Overheat check followed by a modal trace route dialog; note FCTraceRouteDialog takes the
        // target before rmapi, the reverse of the dump dialog's argument order.
        fcTraceRouteButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // check if HBA is in overheated state
                if (isHbaOverheated()) {
                    // HBA is overheated
                    return;
                }
                // create FC trace route dialog
                FCTraceRouteDialog fcTraceRouteDlg = new FCTraceRouteDialog(hBAnyware, hbaDiagnosticsTemplate, target, rmapi);
                // create dialog
                hBAnyware.dialog = new JDialog(hBAnyware, "FC Trace Route", true);
                hBAnyware.dialog.getContentPane().add(fcTraceRouteDlg, BorderLayout.CENTER);
                hBAnyware.dialog.addWindowListener(fcTraceRouteDlg);
                hBAnyware.dialog.setResizable(false);
                hBAnyware.dialog.pack();
                hBAnyware.dialog.setLocationRelativeTo(null);
                hBAnyware.dialog.show();
            }

        }
        );

        // group beacon state radio buttons
        Box beaconPane = Box.createVerticalBox();
        // Glue above, between and below the two radio buttons keeps them vertically centered when
        // the titled box is taller than they need.
        beaconPane.setBorder(BorderFactory.createTitledBorder("Beacon"));
        beaconPane.add(Box.createVerticalGlue());
        beaconPane.add(beaconEnabledButton);
        beaconPane.add(Box.createVerticalGlue());
        beaconPane.add(beaconDisabledButton);
        beaconPane.add(Box.createVerticalGlue());
        // group standard tests buttons
        JPanel testControlsPane = new JPanel();
        testControlsPane.setBorder(
                BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5),
                BorderFactory.createTitledBorder("Standard Tests")));
        // GridBagLayout copies the constraints on each add, so this one object is mutated between
        // adds: Quick Test in row 0, POST in row 1 with a 5-pixel top gap, and the progress bar in
        // row 2 stretched horizontally.
        GridBagLayout controlPaneLayout = new GridBagLayout();
        GridBagConstraints controlPaneConstraints = new GridBagConstraints();
        testControlsPane.setLayout(controlPaneLayout);
        controlPaneConstraints.fill = GridBagConstraints.NONE;
        controlPaneConstraints.gridwidth = 1;
        controlPaneConstraints.gridheight = 1;
        controlPaneConstraints.gridx = 0;
        controlPaneConstraints.gridy = 0;
        controlPaneConstraints.weightx = 0;
        controlPaneConstraints.weighty = 0;
        testControlsPane.add(quickTestButton, controlPaneConstraints);
        controlPaneConstraints.gridy = 1;
        controlPaneConstraints.insets = new Insets(5, 0, 0, 0);
        testControlsPane.add(postTestButton, controlPaneConstraints);
        controlPaneConstraints.gridy = 2;
        controlPaneConstraints.fill = GridBagConstraints.HORIZONTAL;
        controlPaneConstraints.weightx = 100;
        controlPaneConstraints.insets = new Insets(10, 5, 5, 5);
        testControlsPane.add(quickTestProgressBar, controlPaneConstraints);
        // group all test buttons
        Box testControlsAdvReset = Box.createVerticalBox();
        testControlsAdvReset.setBorder(BorderFactory.createTitledBorder("Diagnostic Tests"));
        testControlsAdvReset.add(Box.createVerticalGlue());
        testControlsAdvReset.add(testControlsPane);
        testControlsAdvReset.add(Box.createVerticalGlue());
        advancedTestButton.setAlignmentX(JButton.CENTER_ALIGNMENT);
        testControlsAdvReset.add(advancedTestButton);
        testControlsAdvReset.add(Box.createVerticalGlue());
        
        // Created here but filled below, after the device pane constraints for its cell have been
        // set.
        Box testDumpTrace = Box.createVerticalBox();
        
        // group device tests
        JPanel devicePane = new JPanel();
        GridBagLayout deviceLayout = new GridBagLayout();
        GridBagConstraints deviceConstraints = new GridBagConstraints();
        devicePane.setLayout(deviceLayout);
        // The test column sits in column 0 spanning two rows and stretches both ways; the beacon
        // box goes to column 1, row 0 with a 15-pixel left gap, and the D_Port, trace route and
        // dump stack lands in column 1, row 1 without stretching.
        deviceConstraints.fill = GridBagConstraints.BOTH;
        deviceConstraints.gridwidth = 1;
        deviceConstraints.gridheight = 2;
        deviceConstraints.gridx = 0;
        deviceConstraints.gridy = 0;
        deviceConstraints.weightx = 100;
        deviceConstraints.weighty = 100;
        devicePane.add(testControlsAdvReset, deviceConstraints);
        deviceConstraints.gridx = 1;
        deviceConstraints.fill = GridBagConstraints.HORIZONTAL;
        deviceConstraints.weightx = 100;
        deviceConstraints.weighty = 0;
        deviceConstraints.gridheight = 1;
        deviceConstraints.insets = new Insets(0, 15, 0, 0);
        devicePane.add(beaconPane, deviceConstraints);
        deviceConstraints.gridy = 1;
        deviceConstraints.fill = GridBagConstraints.NONE;
        
        // Stacks the D_Port, trace route and dump buttons centered, with a 7-pixel gap only after
        // the D_Port button; getHbaInfo later shows or hides each of them per adapter.
        testDumpTrace.add(dPortButton);
        dPortButton.setAlignmentX(JButton.CENTER_ALIGNMENT);
        testDumpTrace.add(Box.createRigidArea(new Dimension(0, 7)));
        testDumpTrace.add(fcTraceRouteButton);
        fcTraceRouteButton.setAlignmentX(JButton.CENTER_ALIGNMENT);
        testDumpTrace.add(dumpButton);
        dumpButton.setAlignmentX(JButton.CENTER_ALIGNMENT);
        devicePane.add(testDumpTrace, deviceConstraints);
        // create pci register panel
        JPanel pciRegisterPane = new JPanel(new BorderLayout());
        pciRegisterPane.setBorder(BorderFactory.createTitledBorder("PCI Registers"));
        pciRegisterPane.add(scrollPane);
        // create flash contents panel
        Font font = flashContentsHelp.getFont();
        // Italic marks the label as help text under the flash table; its text is switched later
        // between FLASH_HELP, FLASH_NOT_SUPPORTED and FLASH_NOT_AVAILABLE.
        font = font.deriveFont(Font.ITALIC);
        flashContentsHelp.setFont(font);
        // A zero minimum lets the help label shrink away when the pane is squeezed, instead of
        // holding the flash pane open.
        flashContentsHelp.setMinimumSize(new Dimension(0, 0));
        JPanel flashContentsPane = new JPanel(new BorderLayout());
        flashContentsPane.setBorder(BorderFactory.createTitledBorder("Flash Contents"));
        flashContentsPane.add(wakeupOnlyButton, BorderLayout.NORTH);
        scrollingflashContentsTable.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        flashContentsPane.add(scrollingflashContentsTable);
        flashContentsHelp.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 5));
        flashContentsPane.add(flashContentsHelp, BorderLayout.SOUTH);
        // Copies the PCI pane's sizes, computed after its scroll pane was added, so both table
        // panes start at the same size side by side.
        flashContentsPane.setPreferredSize(pciRegisterPane.getPreferredSize());
        flashContentsPane.setMinimumSize(pciRegisterPane.getMinimumSize());
        // flashDlg is final, so it must be assigned exactly once in every constructor; the
        // three-argument constructor delegates here, which covers it.
        flashDlg = new FlashParmDlg(this);
        flashContentsTable.addMouseListener(new MouseInputAdapter() {

            public void mouseClicked(MouseEvent e) {
                // Only a double click that includes the left button opens the details, the mouse
                // counterpart of the Enter key handler.
                if (e.getClickCount() == 2
                        && (e.getModifiers() & MouseEvent.BUTTON1_MASK)
                        == MouseEvent.BUTTON1_MASK) {
                    showFlashDetails();
                }
            }

        });
        // group the GUI components
        GridBagConstraints constraints = new GridBagConstraints();
        // The panel's final grid: a full-width controls row on top unless read-only, then the PCI
        // and flash panes side by side sharing the remaining height.
        setLayout(new GridBagLayout());
        constraints.anchor = GridBagConstraints.NORTH;
        constraints.fill = GridBagConstraints.BOTH;
        constraints.gridwidth = 2;
        constraints.gridheight = 1;
        constraints.weightx = 100;
        constraints.weighty = 100;
        constraints.gridx = 0;
        constraints.gridy = 0;
        // In read-only mode the device pane is never added, so the two table panes take row 0 and
        // keep weighty 100.
        if (!isReadOnly) {
            constraints.weighty = 0;
            constraints.insets = new Insets(5, 10, 5, 10);
            add(devicePane, constraints);
            constraints.gridy = 1;
            constraints.weighty = 100;
        }
        // Each table pane takes one of the two columns; the right pane gets a slightly smaller
        // right inset of 8 pixels.
        constraints.gridwidth = 1;
        constraints.insets = new Insets(5, 10, 5, 5);
        add(pciRegisterPane, constraints);
        constraints.gridx = 1;
        constraints.insets = new Insets(5, 10, 5, 8);
        add(flashContentsPane, constraints);
    }

    private void initComponents() {
        // Replaced by the GridBagLayout set at the end of the constructor.
        setLayout(new BorderLayout());
    }

    /* getHbaInfo()
     *
     * Refreshes the port state. When updateType is set, also refreshes the
     * test buttons, the beacon state and the PCI register and flash contents tables.
     */
    public void getHbaInfo(PortInfo target, boolean force, boolean updateType) {
        // skip while a download or reset is in progress
        if (target.getDownloadStatus() == 1
                || target.getResetStatus() == 1) {
            // A port with a download or reset in progress is left untouched: no query is sent and
            // no control changes.
            return;
        }
        // A full refresh first restores the flash table's normal look, since an earlier refresh
        // may have greyed it out and changed the help text.
        if (updateType) {
            scrollingflashContentsTable.getViewport().setBackground(Color.white);
            flashContentsTable.setBackground(Color.white);
            flashContentsHelp.setText(FLASH_HELP);
        }
        // force is passed straight through to the attribute queries of this method;
        // isHbaOverheated always passes false instead.
        HbaPortAttributes attributes = new HbaPortAttributes();
        // get port attributes
        int status = rmapi.RmGetAdapterPortAttributes(target.getProxyAddress(),
                target.getPortWWN(), attributes, force);
        // If even the port attributes cannot be read, every test and beacon control is disabled,
        // the dump button is hidden and both tables are emptied, with no further queries.
        if (status != 0) {
            // get HBA information failed
            clearUnknownFields(target);
            hBAnyware.disableResetButton();
            target.setHbaDisplayStates(false);
            quickTestButton.setEnabled(false);
            postTestButton.setEnabled(false);
            advancedTestButton.setEnabled(false);
            beaconEnabledButton.setEnabled(false);
            beaconDisabledButton.setEnabled(false);
            // Selecting the hidden group member clears both visible beacon buttons.
            beaconNoneSelectedButton.doClick();
            dumpButton.setVisible(false);
            pciRegisterModel.clear();
            flashContentsModel.clear();
            return;
        }
        // Read all the HbaFeatureList.
        flashTableEnabled = true;
        HbaFeature HbaFeatureList = new HbaFeature();
        status = rmapi.RmGetHbaFeatureList(target.getProxyAddress(),
                target.getPortWWN(), HbaFeatureList);
        // If the feature-list query fails, all flags keep their values from earlier calls, which
        // for a new panel are the true defaults on the fields.
        if (status == 0) {
            // disable the tests the adapter does not support
            if (HbaFeatureList.getHbaFeatureListIndex(7) == 0) {
                quickTestEnabled = false;
            }
            // The POST, PCI table, beaconing and dump flags are set back to true here, so a later
            // refresh can enable them again.
            if (HbaFeatureList.getHbaFeatureListIndex(8) == 0) {
                postTestEnabled = false;
            } else {
                postTestEnabled = true;
            }
            if (HbaFeatureList.getHbaFeatureListIndex(13) == 0) {
                advTestsEnabled = false;
            }
            if (HbaFeatureList.getHbaFeatureListIndex(9) == 0) {
                pciTableEnabled = false;
            } else {
                pciTableEnabled = true;
            }
            if (HbaFeatureList.getHbaFeatureListIndex(10) == 0) {
                flashTableEnabled = false;
            }
            if (HbaFeatureList.getHbaFeatureListIndex(12) == 0) {
                beaconingEnabled = false;
            } else {
                beaconingEnabled = true;
            }
            if (HbaFeatureList.getHbaFeatureListIndex(23) == 0) {
                dumpEnabled = false;
            } else {
                dumpEnabled = true;
            }
            // The D_Port button is shown when index 200 or 300 reads exactly 1; the trace route
            // button uses the same test and is additionally hidden for a CIM port.
            if ((HbaFeatureList.getHbaFeatureListIndex(200)==1) ||
                (HbaFeatureList.getHbaFeatureListIndex(300)==1)) {
                dPortButton.setVisible(true);
            } else {
                dPortButton.setVisible(false);
            }
            if (((HbaFeatureList.getHbaFeatureListIndex(200)==1) ||
                (HbaFeatureList.getHbaFeatureListIndex(300)==1)) && !target.isCIMPort()) {
                fcTraceRouteButton.setVisible(true);
            } else {
                fcTraceRouteButton.setVisible(false);
            }
        }
        // disable all buttons except for reset and beacon if chip in error
        if (attributes.getPortState() == 22) {
            quickTestEnabled = false;
            postTestEnabled = false;
            advTestsEnabled = false;
        }
        // Link status and the tree are updated from the port attributes before the adapter
        // attributes are read, so the tree reflects the port state even if the next query fails.
        target.setLinkStatus(attributes.getPortState());
        // refresh device list
        hBAnyware.sendCurrentNodeChangedEvent();
        // enable beacon button
        target.setHbaDisplayStates(true);
        hBAnyware.enableResetButton();
        // get HBA information
        HbaAttributes hbaAttributes = new HbaAttributes();
        status = rmapi.RmGetAdapterAttributes(target.getProxyAddress(),
                target.getPortWWN(), hbaAttributes, force);
        // Status 231 is the same value isHbaOverheated treats as an overheated adapter: here it
        // sets a special link status, keeps the reset button enabled, disables all tests and
        // beacon buttons, hides dump and empties both tables.
        if (status != 0) {
            // get HBA information failed
            if (status == 231) {
                target.setLinkStatus(-301989888);
                // refresh device list
                hBAnyware.sendCurrentNodeChangedEvent();
                hBAnyware.enableResetButton();
                clearUnknownFields(target);
                quickTestButton.setEnabled(false);
                postTestButton.setEnabled(false);
                advancedTestButton.setEnabled(false);
                beaconEnabledButton.setEnabled(false);
                beaconDisabledButton.setEnabled(false);
                beaconNoneSelectedButton.doClick();
                dumpButton.setVisible(false);
                pciRegisterModel.clear();
                flashContentsModel.clear();
                return;
            }
            // Any other failure of the adapter query marks the display states false but does not
            // stop the refresh.
            target.setHbaDisplayStates(false);
            // refresh device list
            hBAnyware.sendCurrentNodeChangedEvent();
        } else {
            // update device list
            target.setLinkStatus(attributes.getPortState());
            // enable tree events
            target.setHbaDisplayStates(true);
            hBAnyware.sendCurrentNodeChangedEvent();
        }
        // A refresh without updateType stops here, having updated feature flags, link status,
        // display states, the reset button and the D_Port and trace route visibility, but no test
        // buttons, tables or beacon state.
        if (!updateType) {
            return;
        }
        // get diagnostic version
        diagnosticsVersion = hbaAttributes.getDiagnosticsVersion();
        // Version 0 disables everything, but the dump button is only disabled here, not hidden as
        // in the earlier failure paths.
        if (diagnosticsVersion == 0) {
            quickTestButton.setEnabled(false);
            postTestButton.setEnabled(false);
            advancedTestButton.setEnabled(false);
            beaconEnabledButton.setEnabled(false);
            beaconDisabledButton.setEnabled(false);
            beaconNoneSelectedButton.doClick();
            dumpButton.setEnabled(false);
            pciRegisterModel.clear();
            flashContentsModel.clear();
            flashContentsHelp.setText(FLASH_NOT_SUPPORTED);
            return;
        }
        // remote ports without an IP address can not run the tests
        if (!target.hasIpAddress() && !target.isLocalHba()) {
            quickTestButton.setEnabled(false);
            postTestButton.setEnabled(false);
            advancedTestButton.setEnabled(false);
        } else {
            // check if we need to enable some of the tests
            if (quickTestEnabled) {
                quickTestButton.setEnabled(true);
            } else {
                quickTestButton.setEnabled(false);
            }
            if (postTestEnabled) {
                postTestButton.setEnabled(true);
            } else {
                postTestButton.setEnabled(false);
            }
            if (advTestsEnabled) {
                advancedTestButton.setEnabled(true);
            } else {
                advancedTestButton.setEnabled(false);
            }
        }
        if (beaconingEnabled) {
            beaconEnabledButton.setEnabled(true);
            beaconDisabledButton.setEnabled(true);
        } else {
            beaconEnabledButton.setEnabled(false);
            beaconDisabledButton.setEnabled(false);
        }
        // LancerFC and Prism adapters never show the dump button; for the rest, a local port
        // follows dumpEnabled and a remote one also needs diagnosticsVersion above 1. For example,
        // a remote port reporting version 1 keeps the button disabled even when dumpEnabled is
        // true.
        if (target.isLancerFC() || target.isPrism()) {
            // adapter does not support dump
            dumpButton.setVisible(false);
        } else {
            // adapter supports dump
            dumpButton.setVisible(true);
            if (target.isLocalHba()) {
                if (dumpEnabled) {
                    dumpButton.setEnabled(true);
                } else {
                    dumpButton.setEnabled(false);
                }
            } else if (diagnosticsVersion > 1) {
                if (dumpEnabled) {
                    dumpButton.setEnabled(true);
                } else {
                    dumpButton.setEnabled(false);
                }
            } else {
                dumpButton.setEnabled(false);
            }
        }
        // get pci registers
        if (pciTableEnabled) {
            pciRegisterTable.setSelectionBackground(Color.lightGray);
            pciRegisterTable.setBackground(Color.white);
            pciRegisterTable.setEnabled(true);
            PciRegisters pciRegisters = new PciRegisters();
            // On a failed read the reset button is disabled for remote adapters only; local
            // adapters keep it.
            status = rmapi.RmReadPciRegisters(target.getProxyAddress(),
                    target.getPortWWN(), pciRegisters);
            if (status != 0) {
                // get PCI registers failed
                clearUnknownFields(target);
                if (!target.isLocalHba()) {
                    hBAnyware.disableResetButton();
                }
            } else {
                // update table model
                pciRegisterModel.update(pciRegisters);
            }
        } else {
            // could not get PCI registers
            clearUnknownFields(target);
            pciRegisterModel.clear();
            // Dark gray over a disabled, empty table marks the PCI registers as unsupported by
            // this adapter.
            pciRegisterTable.setSelectionBackground(Color.darkGray);
            pciRegisterTable.setBackground(Color.darkGray);
            pciRegisterTable.setEnabled(false);
            // disable reset button for remote adapters
            if (!target.isLocalHba()) {
                hBAnyware.disableResetButton();
            }
        }
        // get flash contents
        if (flashTableEnabled) {
            ArrayList loadListParams = new ArrayList();
            // The whole load list is handed to the model, which keeps it for later filter toggles
            // and the details dialog.
            status = rmapi.RmGetLoadListParams(target.getProxyAddress(),
                    target.getPortWWN(), loadListParams);
            if (status != 0) {
                // could not get Flash contents
                clearUnknownFields(target);
                if (!target.isLocalHba()) {
                    hBAnyware.disableResetButton();
                }
                // disable filter checkbox
                wakeupOnlyButton.setEnabled(false);
                flashContentsModel.clear();
                // Light gray plus FLASH_NOT_AVAILABLE marks a failed read, whereas the branch
                // below uses FLASH_NOT_SUPPORTED when the feature flag is off.
                scrollingflashContentsTable.getViewport().setBackground(Color.lightGray);
                flashContentsTable.setBackground(Color.lightGray);
                flashContentsTable.setEnabled(false);
                flashContentsHelp.setText(FLASH_NOT_AVAILABLE);
            } else {
                wakeupOnlyButton.setEnabled(true);
                flashContentsTable.setEnabled(true);
                // The checkbox state survives refreshes, so the table is rebuilt with the filter
                // the user last chose.
                flashContentsModel.update(loadListParams, wakeupOnlyButton.isSelected());
            }
        } else {
            // could not get Flash contents
            clearUnknownFields(target);
            if (!target.isLocalHba()) {
                hBAnyware.disableResetButton();
            }
            // disable filter checkbox
            wakeupOnlyButton.setEnabled(false);
            flashContentsModel.clear();
            scrollingflashContentsTable.getViewport().setBackground(Color.lightGray);
            flashContentsTable.setBackground(Color.lightGray);
            flashContentsTable.setEnabled(false);
            flashContentsHelp.setText(FLASH_NOT_SUPPORTED);
        }
        // get beacon state (1 = unsupported, 3 = on)
        GenericInt state = new GenericInt();
        // Beacon enablement chosen above from beaconingEnabled can still be overridden here when
        // the query fails or reports state 1.
        status = rmapi.RmGetBeaconState(target.getProxyAddress(),
                target.getPortWWN(), state);
        if (status != 0) {
            beaconEnabledButton.setEnabled(false);
            beaconDisabledButton.setEnabled(false);
            beaconNoneSelectedButton.doClick();
            beaconningSupported = false;
        } else {
            // currentBeaconState is what the radio handlers roll back to when a change request
            // fails.
            currentBeaconState = state;
            if (state.getValue() == 1) {
                beaconEnabledButton.setEnabled(false);
                beaconDisabledButton.setEnabled(false);
                beaconNoneSelectedButton.doClick();
                // Once beaconningSupported is false, refreshBeaconState returns without querying
                // until a later getHbaInfo call finds beaconing supported again.
                beaconningSupported = false;
            } else {
                beaconningSupported = true;
                if (state.getValue() == 3) {
                    beaconEnabledButton.setSelected(true);
                } else {
                    beaconDisabledButton.setSelected(true);
                }
            }
        }
        return;
    }

    /**
     * Entry point when a port is selected: stores it as the target, re-arms the three test flags
     * that getHbaInfo can only clear, and runs a full refresh with force false.
     */
    public void fillOutForm(PortInfo target) {
        this.target = target;
        quickTestEnabled = true;
        postTestEnabled = true;
        advTestsEnabled = true;
        getHbaInfo(this.target, false, true);
    }
    
    private void clearUnknownFields(PortInfo target) {
    }

    /**
     * Only POST (type 1) and internal loopback (type 2) trigger the refresh and clear the running
     * flag; in a quick test the PCI loopback (type 3) finishes first without either, and the
     * following type 2 test does both.
     */
    public void testCompleted(DiagnosticTest test) {
        // refresh beacon state in case beaconing was disabled by an adapter reset
        if (test.getTestType() == 1
                || test.getTestType() == 2) {
            refreshBeaconState();
            // notify PortInfo that the diagnostic test is completed
            target.setRunningDiagTest(false);
        }
    }

    /**
     * Only re-reads the beacon state; the running flag, inputs and timer are left to the other
     * callbacks.
     */
    public void testFailed(DiagnosticTest test) {
        refreshBeaconState();
    }

    /**
     * Re-reads the beacon state, clears the target's running flag and re-enables tree activity; it
     * neither stops the progress timer nor re-enables the buttons.
     */
    public void testCanceled(DiagnosticTest test) {
        // refresh beacon state in case PCI adapter reset had not yet completed
        refreshBeaconState();
        // notify PortInfo that the diagnostic test has been canceled
        target.setRunningDiagTest(false);
        // enable tree activity
        hBAnyware.enableGuiActivity();
    }

    /**
     * Undoes what the quick test and POST handlers set up, in reverse: stops and zeroes the bar,
     * restores buttons from the flags, re-enables tree activity and clears the running flag, then
     * builds a report from testSet.
     */
    public void allTestsCompleted() {
        // stop progress timer
        progressBarTimer.stop();
        quickTestProgressBar.setValue(0);
        // enable inputs
        enableAllInputs();
        // enable tree activity
        hBAnyware.enableGuiActivity();
        // notify PortInfo that the diagnostic test is completed
        target.setRunningDiagTest(false);
        // show message to user
        String message = "";
        // create message for post test (type 1 = POST, state 6 = completed)
        DiagnosticTest test = (DiagnosticTest) testSet.get(0);
        if (test.getTestType() == 1) {
            message = "Power-on Self Test: ";
            // A nonzero abort status always wins and shows its code and text. With no abort, text
            // is added only when the state is 6: for example, final status 0 gives "Power-on Self
            // Test: Test completed successfully", while a state other than 6 leaves just the
            // prefix.
            if (test.getAbortStatus() == 0) {
                if (test.getTestState() == 6) {
                    if (test.getFinalStatus() == 0) {
                        message += "Test completed successfully";
                    } else {
                        message += DiagnosticTest.diagErrorToString(test.getFinalStatus()) + "\n";
                    }
                }
            } else {
                message += "ERROR<" + Integer.toString(test.getAbortStatus()) + ">: "
                        + Error.hbaErrorToString(test.getAbortStatus(), null) + "\n";
            }
            JOptionPane.showMessageDialog(hbaDiagnosticsTemplate, message,
                    "Power-on Self Test (POST)", JOptionPane.WARNING_MESSAGE);
        } else {
            String message2 = "";
            // create message for quick test (type 3 = PCI loopback)
            if (test.getTestType() == 3) {
                message = "PCI Loopback Test: ";
                if (test.getAbortStatus() == 0) {
                    if (test.getTestState() == 6) {
                        if (test.getFinalStatus() == 0) {
                            // With 48 completed cycles, 2 error cycles, 1 transmit and 1 receive
                            // error, the report reads "48 cycles completed with no errors. A total
                            // of 2 errors occurred (1 transmit, 1 receive)" on indented lines.
                            if (test.getErrorCycles() == 0) {
                                message += "50 cycles completed with no errors\n";
                            } else {
                                message += "\n       " + Integer.toString(test.getCompletedCycles())
                                        + " cycles completed with no errors.\n       "
                                        + "A total of " + Integer.toString(test.getErrorCycles())
                                        + " errors occurred ("
                                        + Integer.toString(test.getXmitErrors()) + " transmit, "
                                        + Integer.toString(test.getRecvErrors()) + " receive)\n";
                            }
                        } else {
                            // A nonzero final status shows its text from
                            // DiagnosticTest.diagErrorToString followed by the attempted and
                            // failed cycle counts.
                            message += DiagnosticTest.diagErrorToString(test.getFinalStatus())
                                    + "\n       "
                                    + Integer.toString(test.getCompletedCycles()) + " cycles attempted, "
                                    + Integer.toString(test.getErrorCycles()) + " failed.\n";
                        }
                    }
                } else {
                    message += "ERROR<" + Integer.toString(test.getAbortStatus()) + ">: "
                            + Error.hbaErrorToString(test.getAbortStatus(), null) + "\n";
                }
            }
            // The second report is added only when the set has a second test whose type is 2 and
            // whose internal loopback flag is 1; it reuses the same nested checks as the PCI
            // loopback report.
            if (testSet.size() > 1) {
                test = (DiagnosticTest) testSet.get(1);
                // type 2 = internal loopback
                if (test.getTestType() == 2 && test.getInternalLoopbackFlag() == 1) {
                    message2 = "Internal Loopback Test: ";
                    if (test.getAbortStatus() == 0) {
                        if (test.getTestState() == 6) {
                            if (test.getFinalStatus() == 0) {
                                if (test.getErrorCycles() == 0) {
                                    message2 += "50 cycles completed with no errors\n";
                                } else {
                                    message2 += "\n       " + Integer.toString(test.getCompletedCycles())
                                            + " cycles completed with no errors.\n       "
                                            + "A total of " + Integer.toString(test.getErrorCycles())
                                            + " errors occurred ("
                                            + Integer.toString(test.getXmitErrors()) + " transmit, "
                                            + Integer.toString(test.getRecvErrors()) + " receive)\n";
                                }
                            } else {
                                message2 += DiagnosticTest.diagErrorToString(test.getFinalStatus())
                                        + "\n       "
                                        + Integer.toString(test.getCompletedCycles()) + " cycles attempted, "
                                        + Integer.toString(test.getErrorCycles()) + " failed.\n";
                            }
                        }
                    } else {
                        message2 += "ERROR<" + Integer.toString(test.getAbortStatus()) + ">: "
                                + Error.hbaErrorToString(test.getAbortStatus(), null) + "\n";
                    }
                }
            }
            message += message2;
            // Both reports are shown in one dialog, with the warning icon for every outcome,
            // success included.
            JOptionPane.showMessageDialog(hbaDiagnosticsTemplate, message,
                    "Quick Diagnostic Test", JOptionPane.WARNING_MESSAGE);
        }
    }

    /**
     * Disables the test, dump and beacon buttons only; the D_Port and trace route buttons and the
     * table controls are left as they are.
     */
    void disableAllInputs() {
        quickTestButton.setEnabled(false);
        postTestButton.setEnabled(false);
        advancedTestButton.setEnabled(false);
        dumpButton.setEnabled(false);
        beaconEnabledButton.setEnabled(false);
        beaconDisabledButton.setEnabled(false);
    }

    /**
     * Rebuilds the button states from the flags set by getHbaInfo and fillOutForm, without any
     * adapter query; the dump button follows dumpEnabled alone here.
     */
    void enableAllInputs() {
        if (quickTestEnabled) {
            quickTestButton.setEnabled(true);
        } else {
            quickTestButton.setEnabled(false);
        }
        if (postTestEnabled) {
            postTestButton.setEnabled(true);
        } else {
            postTestButton.setEnabled(false);
        }
        if (advTestsEnabled) {
            advancedTestButton.setEnabled(true);
        } else {
            advancedTestButton.setEnabled(false);
        }
        if (dumpEnabled) {
            dumpButton.setEnabled(true);
        } else {
            dumpButton.setEnabled(false);
        }
        if (beaconingEnabled) {
            // The beacon buttons need both the feature flag and the last beacon query to have
            // found beaconing supported.
            beaconEnabledButton.setEnabled(beaconningSupported);
            beaconDisabledButton.setEnabled(beaconningSupported);
        } else {
            beaconEnabledButton.setEnabled(false);
            beaconDisabledButton.setEnabled(false);
        }
    }

    /**
     * Used as a guard by the test, dump and trace route handlers: true means the user has already
     * been told and the caller must return.
     */
    boolean isHbaOverheated() {
        // check if HBA is in overheated state
        HbaAttributes hbaAttributes = new HbaAttributes();
        // for this case, we should not force the driver to refresh all these attributes
        int status = rmapi.RmGetAdapterAttributes(target.getProxyAddress(),
                target.getPortWWN(), hbaAttributes, false);
        // Only status 231 counts as overheated; every other failure returns false, so callers go
        // ahead with their action.
        if (status == 231) {
            // adapter is overheated
            JOptionPane.showMessageDialog(hbaDiagnosticsTemplate, "Adapter temperature Exceeded "
                    + "Operational Range - Adapter Stopped.\nSee the product documentation.",
                    "Reset adapter", JOptionPane.ERROR_MESSAGE);
            return true;
        }
        return false;
    }

    private void showFlashDetails() {
        if (flashContentsTable.getSelectedRowCount() == 1) {
            int[] selectedRows = flashContentsTable.getSelectedRows();
            // The model row holds the LoadListParamsEntry itself in column 0, so the selected view
            // row maps straight to its entry.
            LoadListParamsEntry entry = flashContentsModel.getEntry(selectedRows[0]);
            String wwn = target.getPortWWN().toString();
            // The dialog gets the whole unfiltered load list, the current filter state and the
            // chosen entry.
            flashDlg.show(wwn, flashContentsModel.getData(),
                    wakeupOnlyButton.isSelected(), entry);
        }
    }

    /**
     * Re-reads the beacon state after tests or dialogs may have changed it, updating the radio
     * pair and currentBeaconState the same way the end of getHbaInfo does.
     */
    public void refreshBeaconState() {
        // Short-circuits without a query when the feature list disabled beaconing or an earlier
        // query found it unsupported; only getHbaInfo can turn beaconningSupported back on.
        if (!beaconingEnabled || !beaconningSupported) {
            beaconEnabledButton.setEnabled(false);
            beaconDisabledButton.setEnabled(false);
            beaconNoneSelectedButton.doClick();
            return;
        }
        // get beacon state (1 = unsupported, 3 = on)
        GenericInt state = new GenericInt();
        int status = rmapi.RmGetBeaconState(target.getProxyAddress(),
                target.getPortWWN(), state);
        if (status != 0) {
            beaconEnabledButton.setEnabled(false);
            beaconDisabledButton.setEnabled(false);
            beaconNoneSelectedButton.doClick();
            beaconningSupported = false;
        } else {
            currentBeaconState = state;
            if (state.getValue() == 1) {
                beaconEnabledButton.setEnabled(false);
                beaconDisabledButton.setEnabled(false);
                beaconNoneSelectedButton.doClick();
                beaconningSupported = false;
            } else {
                beaconningSupported = true;
                if (state.getValue() == 3) {
                    beaconEnabledButton.setSelected(true);
                } else {
                    beaconDisabledButton.setSelected(true);
                }
            }
        }
    }

    /** This is a simple table cell renderer for displaying read only fields. */
    class DisplayTableRenderer extends JLabel implements TableCellRenderer {

        /**
         * Returns this same JLabel for every cell, configured per call, so no per-cell component
         * is created.
         */
        public Component getTableCellRendererComponent(JTable table, Object value,
                boolean isSelected, boolean hasFocus, int row, int column) {
            // A JLabel is transparent by default, so without this the background colors set below
            // would not be painted.
            setOpaque(true);
            // color the row to match the selection state
            if (isSelected) {
                setBackground(Color.lightGray);
            } else {
                setBackground(Color.white);
            }
            // only color the content area to match the selection state
            if (isSelected) {
                setBackground(Color.lightGray);
            } else {
                setBackground(Color.white);
            }
            // make sure we are using a black font
            setForeground(Color.black);
            // set the text displayed on the content area
            setToolTipText(value.toString());
            setText(value.toString());
            return this;
        }
    }

    /** This action is necessary to update the progress bar during diagnostic tests. */
    class ProgressBarTimerAction implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            // Wraps from 100 back to 0, so a bar with the default 0 to 100 range keeps cycling
            // while the test length is unknown.
            if (quickTestProgress == 100) {
                quickTestProgress = 0;
            } else {
                quickTestProgress++;
            }
            quickTestProgressBar.setValue(quickTestProgress);
        }
    }

    /** This is a simple table model for displaying read only data. */
    class BaseTableModel extends DefaultTableModel {

        /**
         * Column names also serve as the identifiers that getColumn uses in the constructor to
         * attach renderers.
         */
        public BaseTableModel(String[] columnNames) {
            setColumnIdentifiers(columnNames);
        }

        /**
         * Reports the class of the value in the first row for that column, for example String for
         * a PCI value; with no rows it returns null.
         */
        public Class getColumnClass(int col) {
            if ((dataVector != null) && (dataVector.size() > 0)) {
                return ((Vector) dataVector.elementAt(0)).elementAt(col).getClass();
            } else {
                return null;
            }
        }

        public boolean isCellEditable(int row, int col) {
            // Every cell is read-only, so clicks only select rows and never start an editor.
            return false;
        }

        public void clear() {
            // Removes rows from the last down to the first; with 3 rows it removes index 2, then
            // 1, then 0.
            int rowCount = getRowCount();
            while (rowCount > 0) {
                removeRow(--rowCount);
            }
            fireTableDataChanged();
        }
    }

    class PciRegisterModel extends BaseTableModel {

        /** Constructs the PCI register table model. */
        public PciRegisterModel(String[] columnNames) {
            super(columnNames);
        }

        /**
         * Clears the table, then appends 27 standard header rows followed by extra rows chosen by
         * getPcieFlag; a flag matching none of the PCI-X or PCIe constants, such as HBA_PCI, gets
         * only the 27.
         */
        public void update(PciRegisters registers) {
            clear();
            // One array is reused for every row; DefaultTableModel.addRow copies an Object[] into
            // a new Vector, so earlier rows are not changed by later writes.
            Object[] row = new Object[2];
            row[0] = "Vendor ID";
            row[1] = Support.toZeroFilledHexString(registers.getVendorID(), 2);
            addRow(row);
            row[0] = "Device ID";
            row[1] = Support.toZeroFilledHexString(registers.getDeviceID(), 2);
            addRow(row);
            row[0] = "Command";
            row[1] = Support.toZeroFilledHexString(registers.getCommand(), 2);
            addRow(row);
            row[0] = "Status";
            row[1] = Support.toZeroFilledHexString(registers.getStatus(), 2);
            addRow(row);
            row[0] = "Revision ID";
            row[1] = Support.toZeroFilledHexString(registers.getRevisionID(), 1);
            addRow(row);
            row[0] = "Prog If";
            row[1] = Support.toZeroFilledHexString(registers.getProgIf(), 1);
            addRow(row);
            row[0] = "Sub Class";
            row[1] = Support.toZeroFilledHexString(registers.getSubClass(), 1);
            addRow(row);
            row[0] = "Base Class";
            row[1] = Support.toZeroFilledHexString(registers.getBaseClass(), 1);
            addRow(row);
            row[0] = "Cache Line Size";
            row[1] = Support.toZeroFilledHexString(registers.getCacheLineSize(), 1);
            addRow(row);
            row[0] = "Latency Timer";
            row[1] = Support.toZeroFilledHexString(registers.getLatencyTimer(), 1);
            addRow(row);
            row[0] = "Header Type";
            row[1] = Support.toZeroFilledHexString(registers.getHeaderType(), 1);
            addRow(row);
            row[0] = "BIST";
            row[1] = Support.toZeroFilledHexString(registers.getBist(), 1);
            addRow(row);
            row[0] = "Base Address 0";
            row[1] = Support.toZeroFilledHexString(registers.getBaseAddress(0), 4);
            addRow(row);
            row[0] = "Base Address 1";
            row[1] = Support.toZeroFilledHexString(registers.getBaseAddress(1), 4);
            addRow(row);
            row[0] = "Base Address 2";
            row[1] = Support.toZeroFilledHexString(registers.getBaseAddress(2), 4);
            addRow(row);
            row[0] = "Base Address 3";
            row[1] = Support.toZeroFilledHexString(registers.getBaseAddress(3), 4);
            addRow(row);
            row[0] = "Base Address 4";
            row[1] = Support.toZeroFilledHexString(registers.getBaseAddress(4), 4);
            addRow(row);
            row[0] = "Base Address 5";
            row[1] = Support.toZeroFilledHexString(registers.getBaseAddress(5), 4);
            addRow(row);
            row[0] = "CIS";
            row[1] = Support.toZeroFilledHexString(registers.getCis(), 4);
            addRow(row);
            row[0] = "Subvendor ID";
            row[1] = Support.toZeroFilledHexString(registers.getSubVendorID(), 2);
            addRow(row);
            row[0] = "Subsystem ID";
            row[1] = Support.toZeroFilledHexString(registers.getSubSystemID(), 2);
            addRow(row);
            row[0] = "ROM Base Addr";
            row[1] = Support.toZeroFilledHexString(registers.getRomBaseAddress(), 4);
            addRow(row);
            row[0] = "Capabilities Ptr";
            row[1] = Support.toZeroFilledHexString(registers.getCapabilitiesPtr(), 1);
            addRow(row);
            row[0] = "Interrupt Line";
            row[1] = Support.toZeroFilledHexString(registers.getInterruptLine(), 1);
            addRow(row);
            row[0] = "Interrupt Pin";
            row[1] = Support.toZeroFilledHexString(registers.getInterruptPin(), 1);
            addRow(row);
            row[0] = "Minimum Grant";
            row[1] = Support.toZeroFilledHexString(registers.getMinimumGrant(), 1);
            addRow(row);
            row[0] = "Maximum Latency";
            row[1] = Support.toZeroFilledHexString(registers.getMaximumLatency(), 1);
            addRow(row);
            // PCI-X boards add Feature Enable and two PCI-X rows from device-specific slots 0 to
            // 2, then 13 Helios rows (slots 3 to 15) or 8 rows (slots 3 to 10) plus one more for
            // Thor, giving 43, 39 or 38 rows in all for Helios, Thor or Pegasus.
            if ((registers.getPcieFlag() == HBA_PCIX_PEGASUS) ||
                    (registers.getPcieFlag() == HBA_PCIX_THOR) ||
                    (registers.getPcieFlag() == HBA_PCIX_HELIOS)) {
                row[0] = "Feature Enable";
                row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(0), 4);
                addRow(row);
                row[0] = "PCI-X Command/Nxt/ID";
                row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(1), 4);
                addRow(row);
                row[0] = "PCI-X Status";
                row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(2), 4);
                addRow(row);
                if (registers.getPcieFlag() == HBA_PCIX_HELIOS) {
                    row[0] = "ECC Control and Status";
                    row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(3), 4);
                    addRow(row);
                    row[0] = "ECC First Address";
                    row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(4), 4);
                    addRow(row);
                    row[0] = "ECC Second Address";
                    row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(5), 4);
                    addRow(row);
                    row[0] = "ECC Attribute";
                    row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(6), 4);
                    addRow(row);
                    row[0] = "Power Mgmt Caps/Nxt/ID";
                    row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(7), 4);
                    addRow(row);
                    row[0] = "Power Mgmt Ctl/Stat";
                    row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(8), 4);
                    addRow(row);
                    row[0] = "MSI Control";
                    row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(9), 4);
                    addRow(row);
                    row[0] = "MSI Lo Address";
                    row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(10), 4);
                    addRow(row);
                    row[0] = "MSI Hi Address";
                    row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(11), 4);
                    addRow(row);
                    row[0] = "MSI Data";
                    row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(12), 4);
                    addRow(row);
                    row[0] = "VPD Address/Nxt/ID";
                    row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(13), 4);
                    addRow(row);
                    row[0] = "VPD Data";
                    row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(14), 4);
                    addRow(row);
                    row[0] = "CompactPCI HotSwap Ctl/Stat";
                    row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(15), 4);
                    addRow(row);
                } else {
                    row[0] = "Power Mgmt Caps/Nxt/ID";
                    row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(3), 4);
                    addRow(row);
                    row[0] = "Power Mgmt Ctl/Stat";
                    row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(4), 4);
                    addRow(row);
                    row[0] = "MSI Control";
                    row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(5), 4);
                    addRow(row);
                    row[0] = "MSI Lo Address";
                    row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(6), 4);
                    addRow(row);
                    row[0] = "MSI Hi Address";
                    row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(7), 4);
                    addRow(row);
                    row[0] = "MSI Data";
                    row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(8), 4);
                    addRow(row);
                    row[0] = "VPD Address/Nxt/ID";
                    row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(9), 4);
                    addRow(row);
                    row[0] = "VPD Data";
                    row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(10), 4);
                    addRow(row);
                    if (registers.getPcieFlag() == HBA_PCIX_THOR) {
                        row[0] = "CompactPCI HotSwap Ctl/Stat";
                        row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(11), 4);
                        addRow(row);
                    }
                }
            } else if ((registers.getPcieFlag() == HBA_PCIE_ZEPHYR) ||
                    (registers.getPcieFlag() == HBA_PCIE_SATURN) ||
                    (registers.getPcieFlag() == HBA_PCIE_LANCER) ||
                    (registers.getPcieFlag() == HBA_PCIE_PRISM)) {
                // Every PCIe kind starts with Feature Enable from slot 0 and ends with the 15 rows
                // from slots 48 to 62 after the kind-specific block.
                row[0] = "Feature Enable";
                row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(0), 4);
                addRow(row);
                // Zephyr reads slots 1 to 13 in order, so its table has 27 + 1 + 13 + 15 = 56
                // rows.
                if (registers.getPcieFlag() == HBA_PCIE_ZEPHYR) {
                    // PCI Express Cap Register Structure
                    row[0] = "PCIE Cap/Nxt/ID";
                    row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(1), 4);
                    addRow(row);
                    row[0] = "PCIE Device Cap Register";
                    row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(2), 4);
                    addRow(row);
                    row[0] = "PCIE Device Stat/Ctl";
                    row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(3), 4);
                    addRow(row);
                    row[0] = "PCIE Link Capabilities";
                    row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(4), 4);
                    addRow(row);
                    row[0] = "PCIE Link Stat/Ctl";
                    row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(5), 4);
                    addRow(row);
                    // Power Mgmt Cap Register Structure
                    row[0] = "Power Mgmt Caps/Nxt/ID";
                    row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(6), 4);
                    addRow(row);
                    row[0] = "Power Mgmt Ctl/Stat";
                    row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(7), 4);
                    addRow(row);
                    // MSI Cap Register Structure
                    row[0] = "MSI Ctl/Nxt/ID";
                    row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(8), 4);
                    addRow(row);
                    row[0] = "MSI Lo Address";
                    row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(9), 4);
                    addRow(row);
                    row[0] = "MSI Hi Address";
                    row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(10), 4);
                    addRow(row);
                    row[0] = "MSI Data";
                    row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(11), 4);
                    addRow(row);
                    // VPD Register Structure
                    row[0] = "VPD Address/Nxt/ID";
                    row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(12), 4);
                    addRow(row);
                    row[0] = "VPD Data";
                    row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(13), 4);
                    addRow(row);
                } else if ((registers.getPcieFlag() == HBA_PCIE_SATURN) ||
                        (registers.getPcieFlag() == HBA_PCIE_LANCER) ||
                        (registers.getPcieFlag() == HBA_PCIE_PRISM)) {
                    // Saturn, Lancer and Prism skip slots 1 to 5 and read slots 6 to 35, 30 rows,
                    // for 27 + 1 + 30 + 15 = 73 rows in all.
                    row[0] = "Power Mgmt Caps/Nxt/ID";
                    row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(6), 4);
                    addRow(row);
                    row[0] = "Power Mgmt Ctl/Stat";
                    row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(7), 4);
                    addRow(row);
                    row[0] = "MSI Ctl/Nxt/ID";
                    row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(8), 4);
                    addRow(row);
                    row[0] = "MSI Lo Address";
                    row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(9), 4);
                    addRow(row);
                    row[0] = "MSI Hi Address";
                    row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(10), 4);
                    addRow(row);
                    row[0] = "MSI Data";
                    row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(11), 4);
                    addRow(row);
                    row[0] = "MSI Mask Bits";
                    row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(12), 4);
                    addRow(row);
                    row[0] = "MSI Pending Bits";
                    row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(13), 4);
                    addRow(row);
                    row[0] = "MSI-X Ctl/Nxt/ID";
                    row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(14), 4);
                    addRow(row);
                    row[0] = "MSI-X Table Offset";
                    row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(15), 4);
                    addRow(row);
                    row[0] = "MSI-X PBA Offset";
                    row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(16), 4);
                    addRow(row);
                    row[0] = "VPD Address/Nxt/ID";
                    row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(17), 4);
                    addRow(row);
                    row[0] = "VPD Data";
                    row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(18), 4);
                    addRow(row);
                    row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(19), 4);
                    addRow(row);
                    row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(20), 4);
                    addRow(row);
                    row[0] = "PCIE Cap/Nxt/ID";
                    row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(21), 4);
                    addRow(row);
                    row[0] = "PCIE Device Cap Register";
                    row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(22), 4);
                    addRow(row);
                    row[0] = "PCIE Device Stat/Ctl";
                    row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(23), 4);
                    addRow(row);
                    row[0] = "PCIE Link Capabilities";
                    row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(24), 4);
                    addRow(row);
                    row[0] = "PCIE Link Stat/Ctl";
                    row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(25), 4);
                    addRow(row);
                    row[0] = "Slot Cap Register";
                    row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(26), 4);
                    addRow(row);
                    row[0] = "Slot Stat/Ctl Register";
                    row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(27), 4);
                    addRow(row);
                    row[0] = "Root Cap/Ctl Register";
                    row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(28), 4);
                    addRow(row);
                    row[0] = "Root Status Register";
                    row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(29), 4);
                    addRow(row);
                    row[0] = "Device Cap 2 Register";
                    row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(30), 4);
                    addRow(row);
                    row[0] = "Device Stat/Ctl 2 Register";
                    row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(31), 4);
                    addRow(row);
                    row[0] = "Link Cap 2 Register";
                    row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(32), 4);
                    addRow(row);
                    row[0] = "Link Stat/Ctl 2 Register";
                    row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(33), 4);
                    addRow(row);
                    row[0] = "Slot Cap 2 Register";
                    row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(34), 4);
                    addRow(row);
                    row[0] = "Slot Stat/Ctl 2 Register";
                    row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(35), 4);
                    addRow(row);
                }
                // Advanced Error Reporting Capability
                row[0] = "Enhanced Cap Hdr AER";
                // Slots 36 to 47 are never read by any branch; the shared tail starts at slot 48.
                row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(48), 4);
                addRow(row);
                row[0] = "Uncorrectable Err Status";
                row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(49), 4);
                addRow(row);
                row[0] = "Uncorrectable Err Mask";
                row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(50), 4);
                addRow(row);
                row[0] = "Uncorrectable Err Severity";
                row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(51), 4);
                addRow(row);
                row[0] = "Correctable Err Status";
                row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(52), 4);
                addRow(row);
                row[0] = "Correctable Err Mask";
                row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(53), 4);
                addRow(row);
                row[0] = "Advanced Err Cap Ctl";
                row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(54), 4);
                addRow(row);
                row[0] = "Header Log 0x0";
                row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(55), 4);
                addRow(row);
                row[0] = "Header Log 0x4";
                row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(56), 4);
                addRow(row);
                row[0] = "Header Log 0x8";
                row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(57), 4);
                addRow(row);
                row[0] = "Header Log 0xC";
                row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(58), 4);
                addRow(row);
                row[0] = "Enhanced Cap Hdr PBUDG";
                row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(59), 4);
                addRow(row);
                row[0] = "Data Select Register";
                row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(60), 4);
                addRow(row);
                row[0] = "Data Register";
                row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(61), 4);
                addRow(row);
                row[0] = "Power Budget";
                row[1] = Support.toZeroFilledHexString(registers.getDeviceSpecific(62), 4);
                addRow(row);
            }
            // Sends one change notice after all rows are added, so the table repaints once with
            // the complete set.
            fireTableDataChanged();
        }
    }

    class FlashContentsModel extends BaseTableModel {

        /**
         * The last load list received, kept unfiltered so the checkbox can rebuild the view and
         * showFlashDetails can hand the full list to the dialog; null until the first successful
         * read.
         */
        ArrayList m_loadListParams;

        /** Constructs the flash contents table model. */
        public FlashContentsModel(String[] columnNames) {
            super(columnNames);
        }

        /**
         * Replaces the held list and rebuilds the rows with the given filter.
         */
        public void update(ArrayList params, boolean filterFlag) {
            m_loadListParams = params;
            update(filterFlag);
        }

        public void update(boolean filterFlag) {
            // Rows are cleared before the null check, so an unset list leaves an empty table.
            clear();
            if (m_loadListParams == null) {
                return;
            }

            Object[] row = new Object[2];
            LoadListParamsEntry p;
            // the last entry of the list is not shown
            int len = m_loadListParams.size() - 1;
            for (int i = 0; i < len; i++) {
                p = (LoadListParamsEntry) m_loadListParams.get(i);
                // With the filter on, only entries whose isWakeupParm is true become rows; with it
                // off, every entry before the last does.
                if (!filterFlag || p.isWakeupParm()) {
                    // The entry object itself goes in column 0, where the renderer shows its
                    // toString, and getEntry later casts it back.
                    row[0] = p;
                    row[1] = p.getDescription();
                    addRow(row);
                }
            }
            fireTableDataChanged();
        }

        /**
         * Returns the held list itself, not a copy, including the last entry that the table hides.
         */
        public ArrayList getData() {
            return m_loadListParams;
        }

        public LoadListParamsEntry getEntry(int row) {
            // A row at or past the row count yields null rather than an exception from the model.
            if (row < getRowCount()) {
                return (LoadListParamsEntry) getValueAt(row, 0);
            } else {
                return null;
            }
        }
    }

    /**
     * Also the identifiers passed to getColumn when attaching renderers, so renaming a heading
     * must keep both uses in step.
     */
    public static final String[] pciRegisterColumnNames = {"Field", "Value"};

    /**
     * Values compared with PciRegisters.getPcieFlag: HBA_PCI is 0, the three PCI-X kinds are 1 to
     * 3 and the four PCIe kinds are 4 to 7, each one more than the previous constant.
     */
    public static final int HBA_PCI = 0;
    public static final int HBA_PCIX_PEGASUS = HBA_PCI + 1;
    public static final int HBA_PCIX_THOR = HBA_PCIX_PEGASUS + 1;
    public static final int HBA_PCIX_HELIOS = HBA_PCIX_THOR + 1;
    public static final int HBA_PCIE_ZEPHYR = HBA_PCIX_HELIOS + 1;
    public static final int HBA_PCIE_SATURN = HBA_PCIE_ZEPHYR + 1;
    public static final int HBA_PCIE_LANCER = HBA_PCIE_SATURN + 1;
    public static final int HBA_PCIE_PRISM= HBA_PCIE_LANCER + 1;

    public static final String[] flashContentsColumnNames = {"Overlay", "Description"};

    public static final String INITIAL_LOAD = "Initial Load";
    public static final String FLAGS = "Flags";
    public static final String BOOT_BIOS = "Boot Bios";
    public static final String SLI1 = "SLI1";
    public static final String SLI2 = "SLI2";
    public static final String SLI3 = "SLI3";
    public static final String SLI4 = "SLI4";
    public static final String EROM = "eROM";
    public static final String HAS_EXPANSION_ROM = "Has Expansion ROM";
    public static final String IS_WAKEUP_PARAMETER = "Is Wakeup Parameter";
    public static final String PROGRAM_DESCRIPTION = "Program Description";
    public static final String PROGRAM_TYPE = "Program Type";
    /**
     * Help text set on the label below the flash table by getHbaInfo: the normal hint, or one of
     * the two reasons the table is empty.
     */
    public static final String FLASH_HELP = "Double-click overlay to display details";
    public static final String FLASH_NOT_SUPPORTED = "Flash contents not supported";
    public static final String FLASH_NOT_AVAILABLE = "Flash contents not available";
    ButtonGroup beaconButtonGroup = new ButtonGroup();
    JRadioButton beaconEnabledButton = new JRadioButton("Beacon On", false);
    JRadioButton beaconDisabledButton = new JRadioButton("Beacon Off", false);
    /**
     * Starts selected so no visible beacon button is selected until a beacon query succeeds.
     */
    JRadioButton beaconNoneSelectedButton = new JRadioButton("", true);
    JButton quickTestButton = new JButton("Quick Test");
    JButton dPortButton = new JButton("D_Port Tests...");
    JButton fcTraceRouteButton = new JButton("FC Trace Route...");
    JButton postTestButton = new JButton("Power-on Self Test (POST)");
    JButton advancedTestButton = new JButton("Advanced Diagnostic Tests...");
    JButton dumpButton = new JButton("Diagnostic Dump...");
    JProgressBar quickTestProgressBar = new JProgressBar(JProgressBar.HORIZONTAL);
    JCheckBox wakeupOnlyButton = new JCheckBox("Show Wakeup Image Only");
    /**
     * Starts with the same text as FLASH_HELP, which getHbaInfo sets again on each full refresh.
     */
    JLabel flashContentsHelp = new JLabel("Double-click overlay to display details");

    /**
     * Private and never reassigned in this class, so the quick test always queues its second test.
     */
    private boolean isHornetBoard = false;
    private PortInfo target;
    HbaDiagnosticsTemplate hbaDiagnosticsTemplate;
    private HBAnyware hBAnyware;
    private RmStub rmapi;
    DiagnosticTest diagnosticTest;
    DiagnosticTestExecutionThread testThread;
    /**
     * Written by the quick test and POST handlers and read by allTestsCompleted; it holds the
     * tests of the latest run.
     */
    ArrayList testSet;
    JDialog dialog;
    /**
     * Current bar value, reset to 0 when a run starts and advanced or wrapped by
     * ProgressBarTimerAction on each tick.
     */
    int quickTestProgress;
    /**
     * Fixed in the constructor; when true the controls row is left out of the layout, though its
     * listeners are still attached.
     */
    boolean isReadOnly = false;
    private JTable pciRegisterTable;
    private PciRegisterModel pciRegisterModel;
    private JTable flashContentsTable;
    private FlashContentsModel flashContentsModel;
    public Timer progressBarTimer;
    ActionListener progressBarTimerHandler;
    /**
     * Starts false, so the beacon buttons stay disabled in enableAllInputs and refreshBeaconState
     * until a beacon query has reported a state other than 1.
     */
    boolean beaconningSupported;
    /**
     * Set on each full refresh; 0 disables every test, and a remote port needs a value above 1 to
     * enable dump.
     */
    int diagnosticsVersion;
    final FlashParmDlg flashDlg;
    JScrollPane scrollingflashContentsTable;

    // Beacon state
    private GenericInt currentBeaconState;
    
    /**
     * Feature flags written by getHbaInfo and fillOutForm and read by enableAllInputs to restore
     * buttons after a test; they begin true so a first refresh starts from everything allowed.
     */
    boolean quickTestEnabled = true;
    boolean postTestEnabled = true;
    boolean advTestsEnabled = true;
    boolean pciTableEnabled = true;
    boolean flashTableEnabled = true;
    boolean beaconingEnabled = true;
    boolean dumpEnabled = true;
}
