/*
 * Builds and runs a Swing panel that takes a diagnostic dump of one adapter port, sets how many
 * dumps the host keeps, deletes old dumps, changes the dump directory on some hosts and opens a
 * dump file transfer dialog. The constructor freezes the main window and the diagnostics template,
 * lays out the controls, and wires the buttons to RmStub calls for the target port. It then reads
 * the current retention count and the host type. Start Dump marks the target as dumping and starts
 * a 200 ms Swing timer and a GenericThread. The timer animates the icon and progress bar until the
 * target reports it is no longer dumping, then restores the controls and reports the result.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.Timer;

public class HbaDumpDialog extends HbanywarePanel {

    JLabel dumpStatusLabel = new JLabel("Dump Status: Idle");
    /**
     * This startup text is replaced in the constructor with the result of getDumpDirectory. The
     * start, delete and get-files handlers refuse to run while this label's text contains "<Not
     * Configured>", so this label also acts as the gate for those actions.
     */
    JLabel dumpLocationLabel = new JLabel("Dump File Directory: /usr/sbin/ocmanager/Dump");
    JLabel dumpWinLocationLabel = new JLabel("Dump File Directory: C:\\Program Files\\OCManager\\Dump");
    JLabel dumpTargetLabel = new JLabel("");
    /**
     * Shows one frame of animationIcons at a time while a dump runs, and frame 0 when idle.
     */
    JLabel dumpAnimationLabel = new JLabel();

    JLabel fileRetentionLabel = new JLabel("Dumps Retained:");
    JLabel fileRetentionDescriptionText1 = new JLabel();
    JLabel fileRetentionDescriptionText2 = new JLabel();
    JLabel fileRetentionDescriptionText3 = new JLabel();
    JLabel fileRetentionDescriptionText4 = new JLabel();
    /**
     * Uses the default JProgressBar range of 0 to 100, which dumpProgress cycles through.
     */
    JProgressBar dumpProgressBar = new JProgressBar(JProgressBar.HORIZONTAL);
    /**
     * Created in the constructor from fileRetentionItems, so entry index i means a retention count
     * of i + 1.
     */
    JComboBox fileRetentionBox;


    JButton cancelButton = new JButton("Cancel");
    JButton exitButton = new JButton("Exit");
    JButton startButton = new JButton("Start Dump");
    JButton applyButton = new JButton("Apply");
    JButton deleteButton = new JButton("Delete Existing Dump Files");
    JButton dumpFiles = new JButton("Get Dump Files");
    JButton modifyDirButton = new JButton("Modify Dump File Directory");
    JPanel panelFill = new JPanel();

    // These are for the animation during a dump
    URL[] animationURLs = new URL[10];
    /**
     * Ten frames loaded from class resources; the poll timer indexes this array with
     * animationFrame, which stays within 0 to 9.
     */
    ImageIcon[] animationIcons = new ImageIcon[10];
    URL blankURL;
    ImageIcon blankIcon;

    /**
     * Holds the strings "1" to "20"; index i holds the text of count i + 1.
     */
    Object[] fileRetentionItems;
    public JDialog dumpDialog;
    HBAnyware hBAnyware;
    HbaDiagnosticsTemplate hbaDiagnosticsTemplate;
    /**
     * Refers to this panel itself. The anonymous listeners use it as the dialog parent and
     * constructor argument, because inside them "this" would name the listener instead.
     */
    HbaDumpDialog hbaDumpDialog;
    HbaDumpFileDialog hbaDumpFileDialog;
    RmStub rmapi;
    PortInfo target;
    Cursor defaultCursor;
    Cursor waitCursor;
    /**
     * Fires every 200 ms while a dump runs. The Start handler starts it, and the handler stops it
     * once the target stops dumping.
     */
    DumpPollTimerAction dumpPollHandler;
    Timer dumpPollTimer;
    GenericThread dumpThread;

    /**
     * Index of the next animation frame to show, kept in the range 0 to 9.
     */
    int animationFrame;
    /**
     * Fake progress value. It climbs by one per tick and wraps from 100 back to 0; it does not
     * measure real dump progress.
     */
    int dumpProgress;
    /**
     * Retention count picked in the combo box (selected index + 1). It can differ from the saved
     * value until Apply succeeds.
     */
    int tempFileRetentionCount;
    /**
     * Last retention count confirmed by the host, either read at construction or set by a
     * successful Apply. Apply is enabled only while tempFileRetentionCount differs from it.
     */
    int savedFileRetentionCount;

    static final String DIAGNOSTIC_DUMP = "Diagnostic Dump";
    static final String FILE_RETENTION_TEXT_1a = "Currently, up to ";
    static final String FILE_RETENTION_TEXT_1b = " dumps per port may be retained on this host.";
    static final String FILE_RETENTION_TEXT_2 = "You may change the number of retained dumps, but be aware that";
    static final String FILE_RETENTION_TEXT_3 = "the individual dump files can be as large as 6 megabytes.  Take this";
    static final String FILE_RETENTION_TEXT_4 = "into account when selecting a retention count.";
    static final String DELETE_DUMP_FILES = "Delete Dump Files";
    static final String DUMP_STARTED =
            "The dump has been completed. Your dump files have been placed\n" +
            "in the directory /usr/sbin/ocmanager/Dump.";
    static final String DUMP_SOLARIS_STARTED =
            "The dump has been completed. Your dump files have been placed\n" +
            "in the directory /opt/ELXocm/Dump.";
    static final String DUMP_WIN_STARTED =
            "The dump has been completed. Your dump files have been placed\n" +
            "in the directory C:\\Program Files\\OCManager\\Dump.";
    static final String DUMP_FAILURE =
            "The dump was not successful.";
    static final String DUMP_DELETE_VERIFY =
            "Are you sure that you want to delete all existing dump files for this port?";
    static final String DUMP_FILE_REPOSITORY_CORRUPTED =
            "The dump directory (/usr/sbin/ocmanager/Dump) is corrupted.";
    static final String DUMP_FILE_REPOSITORY_NO_FOUND =
            "The dump directory (/usr/sbin/ocmanager/Dump) cannot be found.";
    static final String DUMP_FILES_DELETED =
            "All dump files for this port have been deleted.";
    static final String DUMP_FILE_DELETION_ERROR =
            "One or more dump files could not be deleted.";
    static final String NO_DUMP_FILES_EXIST =
            "There are currently no dump files to delete.";
    static final String CANNOT_SAVE_RETENTION_COUNT =
            "Unable to save new retention count value.";
     static final String DUMP_DIR_NOT_CONFIGURED =
            "The dump directory is not configured. Please set a valid \n" +
             "dump directory using the 'Modify Dump File Directory' button.";
     static final String NEW_DUMP_DIR_ERROR =
            "The new dump file directory could not be set.";
    static final String VALID_DUMP_DIR = " Please enter valid directory";
    // Maximum allowed characters for new dump file location string is 60 
    static final String VALID_DUMP_DIR_60 = " Please enter valid directory name below 60 chars";
    static final String DUMP_FILE_DIR = "Dump File Directory:";
    static final String ENTER_NEW_DUMP_DIR = "Please enter the new dump directory";
    static final String NEW_DUMP_DIR = "New Dump Directory";
    /**
     * Prepended to the directory the user types, both when the label is updated after a successful
     * change and in the invalid-directory message.
     */
    static final String VMFS_DIR = "/vmfs/volumes/";

    /** Creates new form HbaDumpDialog */
    public HbaDumpDialog (HBAnyware hBAnyware,
                          HbaDiagnosticsTemplate hbaDiagnosticsTemplate,
                          RmStub rmapi,
                          PortInfo target){

         super(hBAnyware);
         
        // initComponents has an empty body, so every control is built and laid out further down in
        // this constructor.
        initComponents ();
        this.hBAnyware = hBAnyware;
        this.hbaDiagnosticsTemplate = hbaDiagnosticsTemplate;
        this.rmapi = rmapi;
        this.target = target;
        // Stored so the anonymous listeners below can use this panel as a dialog parent.
        this.hbaDumpDialog = this;

        // Freeze/disable all background activity on the diagnostics template.
        this.hbaDiagnosticsTemplate.disableAllInputs();
        // The main window stays disabled until Exit, Cancel or window closing re-enables it. The
        // poll timer also re-enables it when a dump ends.
        this.hBAnyware.disableGuiActivity();
 
        // Nemonic
        startButton.setMnemonic('S');
        exitButton.setMnemonic('x');
        applyButton.setMnemonic('a');
        deleteButton.setMnemonic('d');
        dumpFiles.setMnemonic('g');
        modifyDirButton.setMnemonic('m');
        fileRetentionLabel.setDisplayedMnemonic('f');
        fileRetentionLabel.setLabelFor(fileRetentionBox);

        // Shows which port the dump will run against; the target must be non-null here or this
        // line fails.
        dumpTargetLabel.setText("Target WWPN: " + this.target.getPortWWN().toString());

        // Setup the cursors.
        defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
        waitCursor = new Cursor(Cursor.WAIT_CURSOR);

        // Set the retention count numeric value between 1 to 20.
        fileRetentionItems = new Object[20];
        // Example: index 0 holds "1" and index 19 holds "20", so the box offers counts 1 to 20.
        for (int index = 0; index < 20; index++) {
            fileRetentionItems[index] = Integer.toString(index + 1);
        }
        fileRetentionBox = new JComboBox(fileRetentionItems);
	// Attaching the label to the now-built box lets the 'f' mnemonic move focus to the retention
	// selector.
	fileRetentionLabel.setLabelFor(fileRetentionBox);
        fileRetentionBox.setBackground(Color.white);

        applyButton.setEnabled(false);
        // The "10" is only a placeholder. It is replaced near the end of the constructor if the
        // host's retention count can be read.
        fileRetentionDescriptionText1.setText(FILE_RETENTION_TEXT_1a + "10" + FILE_RETENTION_TEXT_1b);
        fileRetentionDescriptionText2.setText(FILE_RETENTION_TEXT_2);
        fileRetentionDescriptionText3.setText(FILE_RETENTION_TEXT_3);
        fileRetentionDescriptionText4.setText(FILE_RETENTION_TEXT_4);
        dumpProgressBar.setForeground(Color.blue);

        // Animation bitmaps for poll time, this demonstrates to the app that we are doing something.
        for(int iurl = 0; iurl < 10; iurl++) {
            // Frames are found by name relative to the HBAnyware class, from
            // batchAnimationIcon0.gif through batchAnimationIcon9.gif.
            animationURLs[iurl] = HBAnyware.class.getResource("batchAnimationIcon" + Integer.toString(iurl)+ ".gif");
            animationIcons[iurl] = new ImageIcon(animationURLs[iurl]);
        }
        blankURL = HBAnyware.class.getResource("blank.gif");
        blankIcon = new ImageIcon(blankURL);
        dumpAnimationLabel.setIcon(animationIcons[ 0 ]);

        dumpProgress = 0;
        animationFrame = 0;
        dumpPollHandler = new DumpPollTimerAction();
        // Created here but not started; the Start Dump handler starts it.
        dumpPollTimer = new Timer(200, dumpPollHandler);

        fileRetentionBox.addItemListener(new ItemListener() {
                    public void itemStateChanged(ItemEvent ee) {
                        // A combo selection change fires both a DESELECTED and a SELECTED event,
                        // so acting only on SELECTED updates the state once per change. Example:
                        // with the saved count at 10, picking index 4 sets the temp count to 5 and
                        // enables Apply; picking index 9 again disables it.
                        if(ee.getStateChange() == ItemEvent.SELECTED) {

                            // Set the disable or enable to the apply button.
                            tempFileRetentionCount = fileRetentionBox.getSelectedIndex() + 1;
                            if (tempFileRetentionCount != savedFileRetentionCount) {
                                applyButton.setEnabled(true);
                            } else {
                                applyButton.setEnabled(false);
                            }
                        }
                    }});

        startButton.addActionListener(new ActionListener () {
                    public void actionPerformed(ActionEvent evt) {   
                        
                        // If the dump directory is not configured, do not proceed with the dump.
                        if (dumpLocationLabel.getText().contains("<Not Configured>") ) {
                            
                           JOptionPane.showMessageDialog(hBAnyware, DUMP_DIR_NOT_CONFIGURED, DIAGNOSTIC_DUMP, JOptionPane.ERROR_MESSAGE);
                            return;
                        }
                        WWNMgmtInfo wwnminfo = new WWNMgmtInfo();

                        // Check to see if the adapter has already been set for WWN Management Change
                        int stat = rmapi.RmReadWWN(target.getProxyAddress(),
                                target.getPortWWN(), wwnminfo,(byte) 4, false);

                        if ((stat == 0) && wwnminfo.isPending() && wwnminfo.isRebootRequired()) {
                           JOptionPane.showMessageDialog(hBAnyware,
                                   "WWN Management detected a new name change that requires a system reboot.\n\n" +
                                   "Please reboot the system. Some diagnostic and maintenance features are not allowed at this time",
                                   DIAGNOSTIC_DUMP, JOptionPane.WARNING_MESSAGE);
                           return;
                        }

                        // put out a confirm message
                        int retval = JOptionPane.showConfirmDialog(hbaDumpDialog,
                                "Running diagnostic dump requires taking " +
                                "the selected adapter offline.\n" +
                                "Ensure that all IO activity on this port has stopped " +
                                "before proceeding.\n\n" +
                                "Click 'OK' to run the test, " +
                                "or 'Cancel' to skip it.",
                                DIAGNOSTIC_DUMP,
                                JOptionPane.OK_CANCEL_OPTION,
                                JOptionPane.QUESTION_MESSAGE);
                        switch (retval) {
                            case JOptionPane.OK_OPTION: {

                                // Initialize the dialog parameters immediately before starting test.
                                dumpProgress = 0;
                                animationFrame = 0;

                                //i need to check adapter temperature before proceed further.
                                HbaAttributes hbaAttributes = new HbaAttributes();
                                int status = rmapi.RmGetAdapterAttributes(target.getProxyAddress(), target.getPortWWN(), hbaAttributes, false);
                                // 231: adapter temperature out of operational range
                                if (status == 231) {
                                    String newss;
                                    newss = "Adapter temperature Exceeded Operational Range - Adapter Stopped.\n"
                                          + "See the product documentation.";
                                    JOptionPane.showMessageDialog(hbaDumpDialog, newss, DIAGNOSTIC_DUMP, JOptionPane.ERROR_MESSAGE);
                                    return;
                                }


                                // Disable the control buttons for dump operation duration.
                                startButton.setEnabled(false);
                                exitButton.setEnabled(false);
                                deleteButton.setEnabled(false);
                                applyButton.setEnabled(false);
                                fileRetentionBox.setEnabled(false);
                                modifyDirButton.setEnabled(false);
                                dumpFiles.setEnabled(false);
                                hBAnyware.disableGuiActivity();
                                // The poll timer ends the dump as soon as the target's dumping
                                // flag reads false. Setting the flag here, before the timer
                                // starts, keeps the first 200 ms tick from ending the run at once.
                                target.setDumpingState(true);

                                //Start the dump action.
                                // Initialize the dump progress bar.
                                dumpProgressBar.setValue(dumpProgress);

                                //Start the status poll timer here.
                                dumpPollTimer.start();

                                // Now start the dump
                                dumpThread = new GenericThread(
                                        1,
                                        target,
                                        null,
                                        rmapi,
                                        hbaDumpDialog,
                                        null,
                                        null);
                                dumpThread.setPriority(3);
                                dumpThread.start();
                                break;
                            }
                            case JOptionPane.CANCEL_OPTION: {
                                break;
                            }
                        }
                    }});

        // Re-enables the main window and template, refreshes the template's info for this target,
        // then disposes the dialog. The window-closing path does the same.
        exitButton.addActionListener(new ActionListener () {
                    public void actionPerformed(ActionEvent evt) {
                        hBAnyware.enableGuiActivity();
                        hbaDiagnosticsTemplate.enableAllInputs();
                        hbaDiagnosticsTemplate.getHbaInfo(target, false,true);
                        hBAnyware.dialogDispose();
                    }});

        // Same as Exit except that the template's HBA info is not refreshed.
        cancelButton.addActionListener(new ActionListener () {
                    public void actionPerformed(ActionEvent evt) {
                        hBAnyware.enableGuiActivity();
                        hbaDiagnosticsTemplate.enableAllInputs();
                        hBAnyware.dialogDispose();
                    }});

        deleteButton.addActionListener(new ActionListener () {
                    public void actionPerformed(ActionEvent evt) {
                        
                        // If the dump directory is not configured, do not delete any dump files.
                        if (dumpLocationLabel.getText().contains("<Not Configured>") ) {
                           JOptionPane.showMessageDialog(hBAnyware, DUMP_DIR_NOT_CONFIGURED, DIAGNOSTIC_DUMP, JOptionPane.ERROR_MESSAGE);
                            return;
                        }
                        
                        // Show a confirmation dialog before deleting any files.
                        int yesNoAnswer = JOptionPane.showConfirmDialog(hbaDumpDialog, DUMP_DELETE_VERIFY, DELETE_DUMP_FILES, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                        // Only YES goes on to delete; NO or closing the confirmation returns
                        // without calling the host.
                        if ((yesNoAnswer == JOptionPane.NO_OPTION) ||
                           (yesNoAnswer == JOptionPane.CLOSED_OPTION)) {
                            return;
                        }

                       // Proceed with the deletion.
                        int status = rmapi.RmDeleteDumpFiles(target.getProxyAddress(), target.getPortWWN());

                        if (status == 0) {
                            JOptionPane.showMessageDialog(hbaDumpDialog, DUMP_FILES_DELETED,
                                DELETE_DUMP_FILES, JOptionPane.INFORMATION_MESSAGE);

                        } else {
                            // Example: a status of 5 produces the deletion error text followed by
                            // a line "ERROR<5>: " and the text that Error.hbaErrorToString gives
                            // for 5.
                            String message = DUMP_FILE_DELETION_ERROR +
                                    "\nERROR<" + Integer.toString(status) +
                                    ">: " + Error.hbaErrorToString(status, null);
                            JOptionPane.showMessageDialog(hbaDumpDialog, message,
                                DELETE_DUMP_FILES, JOptionPane.ERROR_MESSAGE);
                        }
                        }});
        modifyDirButton.addActionListener(new ActionListener () {
                    public void actionPerformed(ActionEvent evt) {
                        String vmdir = JOptionPane.showInputDialog(hbaDumpDialog, ENTER_NEW_DUMP_DIR, NEW_DUMP_DIR, JOptionPane.INFORMATION_MESSAGE);
                        // showInputDialog returns null when the user cancels or closes the prompt,
                        // so nothing changes.
                        if(vmdir == null) {
                            return;
                        }

                        if(vmdir != null) {
                            // Input that is empty after trimming is rejected with a prompt to
                            // enter a valid directory.
                            if (vmdir.trim().length() > 0) {
                            } else {
                              JOptionPane.showMessageDialog(hbaDumpDialog, VALID_DUMP_DIR, NEW_DUMP_DIR, JOptionPane.INFORMATION_MESSAGE);
                              return;
                            }
                             // The limit applies to the trimmed text. Example: a 60-character name
                             // is accepted, but a 61-character name is rejected.
                             if (vmdir.trim().length() > 60) {
                              JOptionPane.showMessageDialog(hbaDumpDialog, VALID_DUMP_DIR_60, NEW_DUMP_DIR, JOptionPane.INFORMATION_MESSAGE);
                              return;
                             }
                            
                        }
                        // The trimmed name is sent, so leading and trailing spaces never reach the
                        // host.
                        int status = rmapi.RmChangeCIMDumpDirectory(target.getProxyAddress(), target.getPortWWN(), vmdir.trim());
                        // On status 0 the label shows the prefix plus the name. Example: " logs "
                        // becomes "Dump File Directory:/vmfs/volumes/logs". Status 0x1B is
                        // reported as an invalid directory; any other status gets the generic
                        // error. On failure the label keeps its old text.
                        if (status == 0x0) {
                            dumpLocationLabel.setText(DUMP_FILE_DIR + VMFS_DIR + vmdir.trim());
                        } else if (status == 0x1B) {
                            JOptionPane.showMessageDialog(hbaDumpDialog, VMFS_DIR + vmdir.trim() + " is not a valid directory. " + VALID_DUMP_DIR);
                        } else {
                            JOptionPane.showMessageDialog(hbaDumpDialog, NEW_DUMP_DIR_ERROR);
                        }
                    }
                 });



        applyButton.addActionListener(new ActionListener () {
                    public void actionPerformed(ActionEvent evt) {
                        // Sends the selected count to the host for this port.
                        int status = rmapi.RmSetDumpRetentionCount(target.getProxyAddress(), target.getPortWWN(), tempFileRetentionCount);
                        // On failure the saved count and Apply's enabled state are left alone, so
                        // the user can press Apply again.
                        if ( status != 0) {
                            JOptionPane.showMessageDialog(hbaDumpDialog, CANNOT_SAVE_RETENTION_COUNT,
                                DIAGNOSTIC_DUMP, JOptionPane.WARNING_MESSAGE);
                            return;
                        }
                        fileRetentionDescriptionText1.setText(FILE_RETENTION_TEXT_1a + Integer.toString(tempFileRetentionCount) + FILE_RETENTION_TEXT_1b); 
                        // Later selection events and the poll timer now compare against the newly
                        // applied count, so Apply stays disabled until the selection changes
                        // again.
                        savedFileRetentionCount = tempFileRetentionCount;
                        applyButton.setEnabled(false);
                    }
                });

        dumpFiles.addActionListener(new ActionListener () {
                    public void actionPerformed(ActionEvent evt) {
                       // Uses the same not-configured gate as Start and Delete.
                       if (dumpLocationLabel.getText().contains("<Not Configured>") ) {
                       JOptionPane.showMessageDialog(hBAnyware, DUMP_DIR_NOT_CONFIGURED, DIAGNOSTIC_DUMP, JOptionPane.ERROR_MESSAGE);
                        return;
                       } else
                       {
                       hbaDumpFileDialog = new HbaDumpFileDialog(hBAnyware, rmapi, hbaDumpDialog);
                       // A modal dialog owned by the main window. setVisible(true) blocks this
                       // handler until the transfer dialog closes.
                       dumpDialog = new JDialog(hBAnyware,"Diagnostic Dump File Transfer",true);
                       dumpDialog.getContentPane().add(hbaDumpFileDialog,BorderLayout.CENTER);
                       // The transfer panel receives this dialog's window events, such as the
                       // close request.
                       dumpDialog.addWindowListener(hbaDumpFileDialog);
                       dumpDialog.setResizable(false);
                       dumpDialog.pack();
                       // Passing null centers the transfer dialog on the screen.
                       dumpDialog.setLocationRelativeTo(null);
                       dumpDialog.setVisible(true);
                         
                      }}
                });
            
        // Middle Top - Dump animation.
        JPanel animationPanel = new JPanel ();
        animationPanel.setBackground(Color.blue.brighter());
        GridBagLayout panelFillGridBag1 = new GridBagLayout();
        GridBagConstraints panelFillGridBagConstraints1 = new GridBagConstraints();
        animationPanel.setLayout(panelFillGridBag1);
        panelFillGridBagConstraints1.anchor = GridBagConstraints.WEST;
        panelFillGridBagConstraints1.fill = GridBagConstraints.NONE;
        panelFillGridBagConstraints1.weightx = 0.;
        panelFillGridBagConstraints1.weighty = 0.;
        panelFillGridBagConstraints1.gridwidth = 1;
        panelFillGridBagConstraints1.insets = new java.awt.Insets(2, 4, 2, 4);
        panelFillGridBagConstraints1.gridx = 0;
        panelFillGridBagConstraints1.gridy = 0;
        animationPanel.add(dumpAnimationLabel, panelFillGridBagConstraints1);
        animationPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),""));

        JPanel middleTopPanel = new JPanel ();
        middleTopPanel.add(animationPanel,BorderLayout.CENTER);
        middleTopPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),""));

        // Center - Dump details
        JPanel centerPanel = new JPanel ();
        centerPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),"Dump Details"));
        GridBagLayout panelFillGridBag2 = new GridBagLayout();
        GridBagConstraints panelFillGridBagConstraints2 = new GridBagConstraints();
        centerPanel.setLayout(panelFillGridBag2);
        panelFillGridBagConstraints2.anchor = GridBagConstraints.WEST;
        panelFillGridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
        panelFillGridBagConstraints2.weightx = 0.;
        panelFillGridBagConstraints2.weighty = 0.;
        panelFillGridBagConstraints2.gridwidth = 1;
        panelFillGridBagConstraints2.insets = new java.awt.Insets(0, 7, 5, 0);
        panelFillGridBagConstraints2.gridx = 0;
        panelFillGridBagConstraints2.gridy = 0;
        centerPanel.add(dumpTargetLabel, panelFillGridBagConstraints2);
        panelFillGridBagConstraints2.gridy = 1;
        //Get the Driver dump location.
        dumpLocationLabel.setText(DUMP_FILE_DIR + " " + getDumpDirectory());
        centerPanel.add(dumpLocationLabel, panelFillGridBagConstraints2);
        panelFillGridBagConstraints2.gridy = 2;
        // The anchor and fill are switched only for the button row, so the Modify button keeps its
        // natural size on the right while the labels above it stretch.
        panelFillGridBagConstraints2.anchor = GridBagConstraints.EAST;
        panelFillGridBagConstraints2.fill = GridBagConstraints.NONE;
        centerPanel.add(modifyDirButton, panelFillGridBagConstraints2);

        // Lower center.  These two panels phas to be in a row.
        // File retention count.
        JPanel retentionPanelWrapper = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        retentionPanelWrapper.add(fileRetentionLabel);
        retentionPanelWrapper.add(fileRetentionBox);

        JPanel purgeToolBar = new JPanel(new BorderLayout());
        // Delete sits at the left edge and Apply at the right edge of the same row.
        purgeToolBar.add(deleteButton,BorderLayout.WEST);
        purgeToolBar.add(applyButton,BorderLayout.EAST);

        // Make the retention panel.
        JPanel retentionPanel = new JPanel ();
        retentionPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),"Dump File Retention"));

        GridBagLayout panelFillGridBag3 = new GridBagLayout();
        GridBagConstraints panelFillGridBagConstraints3 = new GridBagConstraints();
        retentionPanel.setLayout(panelFillGridBag3);
        panelFillGridBagConstraints3.anchor = GridBagConstraints.WEST;
        panelFillGridBagConstraints3.fill = GridBagConstraints.HORIZONTAL;
        panelFillGridBagConstraints3.weightx = 0.;
        panelFillGridBagConstraints3.weighty = 0.;
        panelFillGridBagConstraints3.insets = new java.awt.Insets(0, 0, 0, 0);
        panelFillGridBagConstraints3.gridx = 0;
        panelFillGridBagConstraints3.gridy = 0;
        retentionPanel.add(fileRetentionDescriptionText1, panelFillGridBagConstraints3);
        panelFillGridBagConstraints3.gridy = 1;
        retentionPanel.add(fileRetentionDescriptionText2, panelFillGridBagConstraints3);
        panelFillGridBagConstraints3.gridy = 2;
        retentionPanel.add(fileRetentionDescriptionText3, panelFillGridBagConstraints3);
        panelFillGridBagConstraints3.gridy = 3;
        retentionPanel.add(fileRetentionDescriptionText4, panelFillGridBagConstraints3);
        panelFillGridBagConstraints3.gridy = 4;
        panelFillGridBagConstraints3.insets = new java.awt.Insets(10, 0, 0, 0);
        retentionPanel.add(retentionPanelWrapper, panelFillGridBagConstraints3);
        panelFillGridBagConstraints3.gridy = 5;
        panelFillGridBagConstraints3.insets = new java.awt.Insets(10, 0, 10, 0);
        retentionPanel.add(purgeToolBar, panelFillGridBagConstraints3);

        // Bottom control buttons.
        BorderLayout butonLayout = new BorderLayout();
	butonLayout.setHgap(7);
        JPanel controlButtonPanel = new JPanel (butonLayout);

        controlButtonPanel.add(startButton,BorderLayout.WEST);
        controlButtonPanel.add(exitButton,BorderLayout.EAST);

        // Make the panel for getting dump files
        GridBagLayout bottomPanelFillGridBag = new GridBagLayout();
        GridBagConstraints bottomPanelFillGridBagConstraints = new GridBagConstraints();
        // panelFill holds only the Get Dump Files button, anchored to its top-left so it lines up
        // with the side buttons.
        panelFill.setLayout(bottomPanelFillGridBag);
        bottomPanelFillGridBagConstraints.gridx = 1;
        bottomPanelFillGridBagConstraints.gridy = 1;
        bottomPanelFillGridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        bottomPanelFillGridBagConstraints.gridheight = 1;
        bottomPanelFillGridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 0);
        bottomPanelFillGridBagConstraints.weightx = .1;
        bottomPanelFillGridBagConstraints.anchor  = GridBagConstraints.FIRST_LINE_START;
        panelFill.add(dumpFiles, bottomPanelFillGridBagConstraints);

        // Set the vertical alignment of the button to be in line with the exit button.
        controlButtonPanel.add(panelFill,BorderLayout.CENTER);

        // Make the main panel which has the Outer border.
        JPanel mainPanel = new JPanel ();
        GridBagLayout mainFillGridBag = new GridBagLayout();
        GridBagConstraints mainFillGridBagConstraints = new GridBagConstraints();
        // Row 0 holds the details panel and the animation panel side by side. Rows 1 to 3 hold the
        // retention panel, the button row and the progress bar. The single constraints object is
        // reused because GridBagLayout copies its values on each add.
        mainPanel.setLayout(mainFillGridBag);
        mainFillGridBagConstraints.fill = GridBagConstraints.BOTH;
        mainFillGridBagConstraints.anchor = GridBagConstraints.WEST;
        mainFillGridBagConstraints.gridx = 0;
        mainFillGridBagConstraints.gridy = 0;
        // Horizontal weights of 80 and 20 give the details panel most of any extra width in the
        // first row.
        mainFillGridBagConstraints.weightx = 80;
        mainFillGridBagConstraints.weighty = 100;
        mainFillGridBagConstraints.insets = new java.awt.Insets(10, 10, 5, 10);
        mainPanel.add(centerPanel, mainFillGridBagConstraints);
        mainFillGridBagConstraints.gridy = 0;
        mainFillGridBagConstraints.gridx = 1;
        mainFillGridBagConstraints.gridheight = 1;
        mainFillGridBagConstraints.weightx = 20;
        mainFillGridBagConstraints.insets = new java.awt.Insets(18, 5, 5, 13);
        mainPanel.add(middleTopPanel, mainFillGridBagConstraints);
        mainFillGridBagConstraints.gridx = 0;
        mainFillGridBagConstraints.gridy = 1;
        // This gridwidth of 2 carries over to the button row and the progress bar, so every row
        // below the first spans both columns.
        mainFillGridBagConstraints.gridwidth = 2;
        mainFillGridBagConstraints.weightx = 100;
        mainFillGridBagConstraints.insets = new java.awt.Insets(0, 10, 0, 10);
        mainPanel.add(retentionPanel, mainFillGridBagConstraints);
        mainFillGridBagConstraints.gridy = 2;
        mainFillGridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        mainFillGridBagConstraints.anchor = GridBagConstraints.WEST;
        mainFillGridBagConstraints.insets = new java.awt.Insets(10, 5, 0, 5);
        mainPanel.add(controlButtonPanel, mainFillGridBagConstraints);
	mainFillGridBagConstraints.insets = new java.awt.Insets(10, 0, 0, 0);
        mainFillGridBagConstraints.gridy = 3;
        mainPanel.add(dumpProgressBar,mainFillGridBagConstraints);
        mainPanel.setBorder(BorderFactory.createEtchedBorder());

        add(mainPanel);
        setSize(500, 415);

        // Get the dimensions of the screen and the dialog.
        Dimension screenSize =
                Toolkit.getDefaultToolkit().getScreenSize();
        Dimension dialogSize = getSize();

        // Get the height and width of the screen.
        int screenHeight = screenSize.height;
        int screenWidth = screenSize.width;

        // Get the height and width of the dialog.
        int dialogHeight = dialogSize.height;
        int dialogWidth = dialogSize.width;

        // Set the dialog to appear at center of the screen.
        this.setLocation(screenWidth / 2 - dialogWidth / 2,screenHeight / 2 - dialogHeight / 2);
        this.show();

        /* Read and store the number of retained dumps for this port.  This
         * value will be displayed on the GUI as currently set.
         */
        GenericInt retentionCount = new GenericInt();
        // If the read fails, the placeholder text and the default selection of "1" stay, and both
        // counts remain 0.
        int status = rmapi.RmGetDumpRetentionCount (target.getProxyAddress(), target.getPortWWN(), retentionCount);
        if (status == 0) {
            tempFileRetentionCount = retentionCount.getValue();
            // The saved count is set before the box selection changes. The item listener then sees
            // equal values and keeps Apply disabled. Example: a count of 12 selects index 11.
            savedFileRetentionCount = tempFileRetentionCount;
            fileRetentionDescriptionText1.setText(FILE_RETENTION_TEXT_1a + Integer.toString(tempFileRetentionCount) + FILE_RETENTION_TEXT_1b);
            fileRetentionBox.setSelectedIndex(tempFileRetentionCount - 1);
        }
        // Runs after the buttons are set up, so local ports start with Get Dump Files disabled.
        IsLocalHost();

        boolean vmwareEnabled = false;  
        HostInfo hostInfo = new HostInfo();
        // The host counts as matching only if the attribute read returns 0 and the OS version
        // string starts with "VMware"; a failed read counts as not matching.
        if ((rmapi.RmGetServerAttributes(target.getProxyAddress(),target.getPortWWN(),hostInfo) == 0) && (hostInfo.getOsVersionString().startsWith("VMware"))) {
                    vmwareEnabled = true;
        }
    
        // The directory-change button is shown and enabled only on matching hosts; elsewhere it is
        // hidden as well as disabled.
        if(vmwareEnabled ==  false) {
             modifyDirButton.setEnabled(false);
             modifyDirButton.setVisible(false);
            } else {
               modifyDirButton.setEnabled(true);
               modifyDirButton.setVisible(true);
            }

    }

    private void initComponents () {//GEN-BEGVO:initComponents
        //GEN-END:initComponents
    }//GEN-LAST:initComponents

    //=========================================================================
    /**
     * Description:<br>
     *   This method handles the cancel window action (Title Bar, X, Close button).
     *
     * @param evt - Window event
     *
     * @return none
     */
    public void windowClosing (WindowEvent evt) {//GEN-FIRST:event_exitForm
        // Sends the title-bar close through the same cleanup as the Exit button.
        exitForm(evt);
    }//GEN-LAST:event_exitForm

    //=========================================================================
    /**
     * Description:<br>
     *   This method handles the cancel window action (Close button).
     *
     * @param evt - Window event
     *
     * @return none
     */
    private void exitForm (WindowEvent evt) {//GEN-FIRST:event_exitForm
        // Enable all background activity on the application and the
        // diagnostics template.
        hBAnyware.enableGuiActivity();
        // Re-reads the target's info into the template before the dialog is disposed, so the
        // template shows the port's current state.
        hbaDiagnosticsTemplate.enableAllInputs();
        hbaDiagnosticsTemplate.getHbaInfo(target, false,true);
        hBAnyware.dialogDispose();
    }//GEN-LAST:event_exitForm


    /**
     * Disables Get Dump Files for a local HBA. Callers run this after any code that enables the
     * button, so the button stays disabled for local ports.
     */
    private void IsLocalHost () {

        if ((target != null) && (target.isLocalHba() == true)) {
            dumpFiles.setEnabled(false);
        }
    }
   //=========================================================================
    /**
     * Description:<br>
     *   This method handles invalid directory
     *
     * @param vmdir - directory name to check
     *
     * @return boolean
     */

    private boolean dirValidation(String vmdir) {

        boolean bresult = false;


        // Null input returns false with no message; blank input shows the valid-directory prompt
        // and returns false.
        if (vmdir == null) return false;

        if(vmdir != null) {
            if (vmdir.trim().length() > 0) {
            } else {
              JOptionPane.showMessageDialog(hbaDumpDialog, VALID_DUMP_DIR, NEW_DUMP_DIR, JOptionPane.INFORMATION_MESSAGE);
              return false;
            }
        }
        return bresult;
    }

    /**
     * Returns the directory to display for the target's dump files, filling in a platform default
     * for non-CIM ports when the host reports an empty string.
     */
    private String getDumpDirectory(){

        String dumpLocation = "";
        dumpLocation = rmapi.RmGetDumpDirectory(target.getProxyAddress(), target.getPortWWN());
        // For CIM ports a null result becomes "", and an empty result is kept as is, with no
        // fallback.
        if ((target != null) && (target.isCIMPort()))  {
            if (dumpLocation == null) {
                dumpLocation = "";
            }
        }else {
            // For non-CIM ports a null result is returned as null; only an empty string triggers
            // the fallback below.
            if (dumpLocation != null) {
                if (dumpLocation.length() == 0) {
                    // CIM dump directory is not set and therefore we query the Driver install directory.
                    String appInstallDirectory = rmapi.RmGetAppInstallDir();
                    String appInstallOS = rmapi.RmGetPlatform();

                    // On each platform, "Dump" is appended directly to a non-empty install
                    // directory. That directory therefore has to end with a path separator for the
                    // result to be a subdirectory. With no install directory, a fixed default path
                    // is used for Windows, SunOS and the rest.
                    if (appInstallOS.startsWith("Windows")) {
                        if (appInstallDirectory.length() > 0) {
                            dumpLocation = appInstallDirectory + "Dump";
                        } else {
                            dumpLocation = "C:\\Program Files\\OCManager\\Dump";
                        }
                    } else {
                        if (appInstallOS.equals("SunOS")) {
                            if (appInstallDirectory.length() > 0) {
                                dumpLocation = appInstallDirectory + "Dump";
                            } else {
                                dumpLocation = "/opt/ELXocm/Dump";
                            }
                        } else {
                            if (appInstallDirectory.length() > 0) {
                                dumpLocation = appInstallDirectory + "Dump";
                            } else {
                                dumpLocation = "/usr/sbin/ocmanager/Dump";
                            }
                        }
                    }
                }
            }
        }
        return dumpLocation;
    }

    // Poll timer to display the dump progress and dump success/failure status at the
    // completion of dump operation. This controls the animation and progress bar on
    // the driver dump dialog box.
    class DumpPollTimerAction implements ActionListener {
        public void actionPerformed(ActionEvent evt)
        {

            // Is the driver still doing the dump process, if not take whatever appropriate
            // action is needed.
            if (target.isDumping() == false) {

                // Stop the status poll timer.
                dumpPollTimer.stop();

                // Reset the animation to its first frame.
                dumpAnimationLabel.setIcon(animationIcons[ 0 ]);
                // Re-enable the control buttons.
                startButton.setEnabled(true);
                exitButton.setEnabled(true);
                deleteButton.setEnabled(true);
                modifyDirButton.setEnabled(true);
                dumpFiles.setEnabled(true);
                // Runs after Get Dump Files was re-enabled, so a local port has it switched back
                // off.
                IsLocalHost();
                // Restores Apply to match any retention selection the user left unapplied before
                // the dump began.
                if (tempFileRetentionCount != savedFileRetentionCount) {
                    applyButton.setEnabled(true);
                } else {
                    applyButton.setEnabled(false);
                }
                fileRetentionBox.setEnabled(true);
                dumpProgressBar.setValue(0);
                hBAnyware.enableGuiActivity();

                String dumpLocation = "";
                String dumpMessage = "";

                // Check if the final dump status is successful or not.
                if (target.getDumpStatus() == 0) {
                    dumpMessage = "";
		    dumpLocation = getDumpDirectory();
                    dumpMessage = "The dump has been completed. Your dump files have been placed\n" +
                            "in the directory: " + dumpLocation + ".";
                    JOptionPane.showMessageDialog(hbaDumpDialog, dumpMessage, DIAGNOSTIC_DUMP, JOptionPane.WARNING_MESSAGE);
                } else {
                    // Any nonzero status is shown in the failure message with its text from
                    // Error.hbaErrorToString.
                    dumpMessage = DUMP_FAILURE + " (" + Error.hbaErrorToString(target.getDumpStatus(), null) + ")";
                    JOptionPane.showMessageDialog(hbaDumpDialog, dumpMessage, DIAGNOSTIC_DUMP, JOptionPane.WARNING_MESSAGE);
                }
            } else {

                // Update the progress indicator
                if( dumpProgress == 100 ) {
                    dumpProgress = 0;
                } else {
                    dumpProgress++;
                }
                dumpProgressBar.setValue(dumpProgress);

                // Advance the animation.
                dumpAnimationLabel.setIcon(animationIcons[ animationFrame ]);
                animationFrame++;
                // Max of 10 frames for this animation.
                if (animationFrame == 10) {
                    animationFrame = 0;
                }
            }
        }
    }

}
