/*
 * Builds a Swing panel that shows an adapter's current firmware versions and downloads a chosen
 * firmware file to it. The target is either a PortInfo or an HbaInfo, kept in fwTarget, and
 * fwTargetIsHbaPort decides every cast. The constructor sorts the target by category and may
 * return early. Otherwise it wires the listeners, lays out the panels and queries rmapi to fill
 * the labels and update the tree's port state. Start Download checks and confirms, disables the
 * controls, starts a 500 ms Swing Timer and then a Download thread. Each timer tick advances the
 * bar until downloadThreadComplete turns true through setDownloadThreadComplete, and then
 * DownloadPollTimerAction reports the result and re-enables the controls.
 */
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.Timer;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.tree.DefaultTreeModel;

/**
 * Most fields are package-private so that the anonymous listeners and the inner timer class can
 * read and change the same state directly.
 */
class DownloadDialog extends JPanel {

    /**
     * Fixed captions in column 0. Port targets use only the currentVersion row, while adapter
     * targets use the activeVersion and flashVersion rows instead.
     */
    JLabel                 hostName           = new JLabel("Host Name:");
    JLabel                 adapterModel       = new JLabel("Adapter Model:");
    JLabel                 currentVersion     = new JLabel("Current Version:");
    JLabel                 activeVersion      = new JLabel("Active Version:");
    JLabel                 flashVersion       = new JLabel("Flash Version:");
    JLabel                 firmwareFileName   = new JLabel("Firmware File:");

    /**
     * Value labels start blank. The constructor's attribute query sets them, or sets them to "n/a"
     * if the query fails.
     */
    JLabel                 hostNameField      = new JLabel("");
    JLabel                 adapterModelField  = new JLabel("");
    JLabel                 currentVersionField = new JLabel("");
    JLabel                 activeVersionField = new JLabel("");
    JLabel                 flashVersionField  = new JLabel("");
    /**
     * Editable 35-column path field. The download listener reads its text directly, so a typed
     * path works the same as a browsed one.
     */
    JTextField             firmwareFileNameField = new JTextField(35);
    /**
     * Shared status line: validation messages, "Downloading..." and the final result all go here.
     */
    JLabel                 progressLabel      = new JLabel("");
    /**
     * Moves from 0 to 99 on each timer tick while the download runs, then goes back to 0 when it
     * ends.
     */
    JProgressBar           downloadProgressBar = new JProgressBar();

    /**
     * Disabled while a download runs, and disabled again if the constructor's attribute query
     * fails.
     */
    JButton                downloadButton     = new JButton("Start Download");
    JButton                browseButton       = new JButton("Browse...");
    /**
     * Three spacer labels fill the first three cells of the bottom 1x4 grid, which pushes the
     * caller's cancel button into the rightmost cell.
     */
    JLabel                 blankLabel1        = new JLabel(" ");
    JLabel                 blankLabel2        = new JLabel(" ");
    JLabel                 blankLabel3        = new JLabel(" ");

    String                 context            = "FDD";
    /**
     * Self-reference used as the dialog parent inside anonymous listeners, where `this` would mean
     * the listener. It is set only after the early-return checks.
     */
    DownloadDialog         downloadDialog;
    HBAnyware              hBAnyware;
    /**
     * Every adapter call goes through this object and is keyed by the target's proxy address and
     * port WWN.
     */
    RmStub                 rmapi;
    /**
     * Button owned by the caller. It is disabled during a download and relabelled "Close" after a
     * successful download or "Cancel" after some failures.
     */
    JButton                cancelButton;
    /**
     * Its close operation is switched to DO_NOTHING_ON_CLOSE when a download starts and back to
     * DISPOSE_ON_CLOSE when the timer sees completion.
     */
    JDialog                parentDialogBox;
    /**
     * Used only when it is a Sli4HbaFirmwareTemplate, to pass the new firmware versions back after
     * a successful adapter download.
     */
    Object                 parentTab;
    GridBagConstraints     gbc;

    /**
     * Replaced with a new object before each attributes query, so values from an earlier query are
     * never reused.
     */
    HbaAttributes          hbaAttributes;
    /**
     * Assigned only after Start Download passes its checks. It is the path handed to the Download
     * thread.
     */
    String                 downloadFileName;
    String                 downloadFileNameWeb;
    /**
     * Cleared just before the Download thread starts. The poll timer checks it on every tick.
     */
    boolean                downloadThreadComplete;

    /**
     * Created anew for each download and stopped by the timer's own handler once the flag is set.
     */
    public Timer downloadPollTimer;
    ActionListener downloadPollHandler;
    /**
     * Counter for the progress bar. Each tick takes it modulo 100, so it stays in 0..99.
     */
    int  progressValue;
    
    /**
     * The tree's model must be a DefaultTreeModel. nodeChanged is fired on it for the currently
     * selected node after a port's state or link status changes.
     */
    JTree tree;
    DefaultTreeModel treeModel;
    /* These are needed for the filename entry dialog */
    FilenameEntryDialog filenameEntryDialog;

    /* A JDialog window to ask for the filename */
    JDialog dialog;
    /**
     * The OK handler reads filenameEntryDialog and closes dialog, so both must be assigned before
     * this button can be pressed.
     */
    JButton filenameOkButton;
    JButton filenameCancelButton;
    JPanel  filenameDialogButtonPanel;

    /**
     * fwTarget must be a PortInfo or an HbaInfo, because any other type fails the HbaInfo cast
     * below. If the constructor returns early, the panel has no components and no listeners, and
     * only the cursor is set.
     */
    public DownloadDialog(HBAnyware downloadHBAnyware,
			  RmStub downloadRmapi,
			  Object fwTarget,
			  JButton downloadDialogCancelButton,
			  JDialog downloadDialogBox,
			  Object downloadTab) {
	hBAnyware = downloadHBAnyware;
	rmapi = downloadRmapi;
	cancelButton = downloadDialogCancelButton;
	parentDialogBox = downloadDialogBox;
	parentTab = downloadTab;
	// Stored before the type test because the test and every listener read the field, not the
	// parameter.
	this.fwTarget = fwTarget;

	/* use the default cursor */
	defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);

	// A port target of category 2 stops here. An adapter target goes on only for categories 2
	// through 5. For example, an HbaInfo of category 1 gives an empty panel.
	if (this.fwTarget instanceof PortInfo) {
	    fwTargetIsHbaPort = true;
	    hbaCategory = ((PortInfo)(this.fwTarget)).getPortCategory();
	    if (hbaCategory == 2) {
		this.setCursor(defaultCursor);
		return;
	    }
	}
	else {
	    fwTargetIsHbaPort = false;
	    hbaCategory = ((HbaInfo)(this.fwTarget)).getHbaCategory();
	    // The empty then-branch means "continue". Only categories outside 2..5 reach the early
	    // return.
	    if ((hbaCategory == 2) ||
		    (hbaCategory == 3) ||
		    (hbaCategory == 4) ||
		    (hbaCategory == 5)) {
	    }
	    else {
		this.setCursor(defaultCursor);
		return;
	    }
	}

	// No listener exists yet on the early-return paths, so nothing there can read this while it is
	// still null.
	downloadDialog = this;

	/* create the button mnemonics */
	downloadButton.setMnemonic('D');
	// Keyboard mnemonics: Alt+D starts the download, Alt+B browses, and Alt+W focuses the file
	// field through its label.
	browseButton.setMnemonic('B');

	/* create the label mnemonics */
	firmwareFileName.setDisplayedMnemonic('w');

	/* associate the labels with the corresponding components */
	firmwareFileName.setLabelFor(firmwareFileNameField);

	// Fixes the label's preferred size at 310x16 pixels, so GridBagLayout sizes it from this value
	// and not from the length of the current message.
	progressLabel.setPreferredSize(new Dimension(310, 16));
	
	// Declared here and assigned below, then attached to the download button only after the other
	// listeners are built.
	ActionListener downloadListener;
	
	// The cast throws a ClassCastException if the tree uses a model other than DefaultTreeModel.
	tree = hBAnyware.getTree();
	treeModel = (DefaultTreeModel) tree.getModel();

	/*
	 * Downloading is an asynchronous process.  The Start Download
	 * button is active, but when the button is pressed, the chosen
	 * file is downloaded in the Download class.  This frees
	 * the GUI to process actions related to updating the progress
	 * bar.  Once the download process is complete, the
	 * DownloadPollTimerAction actionPerformed() method checks the
	 * global download thread status and revives the UI.
	 */

	downloadListener = new ActionListener() {
	    // The checks run in this order: over-temperature (ports only), empty path, user
	    // confirmation, file existence (non-CIM only). Any failure returns with the controls
	    // untouched, so the user can try again.
	    public void actionPerformed(ActionEvent e) {

		/* check if adapter has overheated (231). This check is done only for fc */
		if (fwTargetIsHbaPort) {
		    // Only the return code of this fresh query is used. The attributes it fills are thrown
		    // away.
		    HbaAttributes overheatCheckAttributes = new HbaAttributes();
		    if (rmapi.RmGetAdapterAttributes(
				  ((PortInfo) fwTarget).getProxyAddress(),
				  ((PortInfo) fwTarget).getPortWWN(),
				  overheatCheckAttributes, false) == 231) {
			JOptionPane.showMessageDialog(downloadDialog,
		            "Adapter temperature exceeded Operational Range - Adapter Stopped.\nSee the product documentation.",
		            "Download Firmware",
		            JOptionPane.ERROR_MESSAGE);
		        return;
		    }
		}

		// Only an empty field is refused here. Whitespace is not trimmed, so a path of spaces
		// passes on to the existence check.
		if (firmwareFileNameField.getText().length() <= 0) {
		    progressLabel.setText("No download file specified");
		    return;
		}
		
		int selection;
		String warningMessageDialogMessage;
		// Port targets get an extra paragraph warning that the adapter will be reset.
		if (fwTargetIsHbaPort) {
		    warningMessageDialogMessage =
			"Downloading firmware may, in some cases, require several\n"+
			"minutes to complete. During this time, the progress bar\n"+
			"will remain active to show that the firmware download is\n" +
			"proceeding.\n\n" +
			"Downloading also causes the adapter to be reset.  Resetting a\n"+
			"boot adapter may cause system instability. Examplecorp assumes no\n"+
			"responsibility for the consequences of resetting a boot adapter.\n\n" +
			"Are you sure you want to continue?";
		}
		else {
		    warningMessageDialogMessage = 
			"Downloading firmware may, in some cases, require several\n" +
			"minutes to complete. During this time, the progress bar\n" +
			"will remain active to show that the firmware download is\n" +
			"proceeding.\n\n" +
			"Are you sure you want to continue?";
		}

		// YES_NO_OPTION gives YES, NO or CLOSED. NO and CLOSED (the window was closed) return, and
		// YES falls through to the default branch.
		selection = JOptionPane.showConfirmDialog(
					  hBAnyware,
					  warningMessageDialogMessage,
					  "Download Firmware",
					  JOptionPane.YES_NO_OPTION,
					  JOptionPane.INFORMATION_MESSAGE);
		switch (selection) {
		case JOptionPane.NO_OPTION:
		case JOptionPane.CLOSED_OPTION:
		    return;
		    
		default:
		    // For a CIM target the path is passed on as typed, with no local existence check.
		    boolean cimPort;
		    if (fwTargetIsHbaPort) {
			cimPort = ((PortInfo)fwTarget).isCIMPort();
		    }
		    else {
			cimPort = ((HbaInfo)fwTarget).isCIMPort();
		    }
	
		    if (!cimPort) {
			/* check for the existence of the file to be downloaded */
			if (!(new File(firmwareFileNameField.getText()).exists())) {
			    /* call the RmSystemLog() API to post a message to the log file */
			    if (fwTargetIsHbaPort) {
				// Before the error dialog, a message with code 178 and the missing path is written
				// to the target's system log through the proxy address and WWN.
				rmapi.RmSystemLog(
				    ((PortInfo)fwTarget).getProxyAddress(),
				    ((PortInfo)fwTarget).getPortWWN(),
				    178, firmwareFileNameField.getText());
			    }
			    else {
				rmapi.RmSystemLog(
				    ((HbaInfo)fwTarget).getProxyAddress(),
				    ((HbaInfo)fwTarget).getPortWWN(),
				    178, firmwareFileNameField.getText());
			    }

			    JOptionPane.showMessageDialog(downloadDialog,
						"The input firmware file does not exist. Please try again",
						"Download Firmware",
						JOptionPane.ERROR_MESSAGE);
			    return;
			}
			// Both branches take the field's current text, so a path edited after browsing is what
			// gets downloaded.
			downloadFileName = firmwareFileNameField.getText();
		    }
		    else {
			downloadFileName = firmwareFileNameField.getText();
		    }

		    // These three buttons stay disabled until the timer sees completion, so a second
		    // download cannot start and the parent cannot be cancelled while one runs.
		    cancelButton.setEnabled(false);
		    downloadButton.setEnabled(false);
		    browseButton.setEnabled(false);

		    // The bar is set to 0 while progressValue starts at 1, so the first tick shows 2.
		    progressLabel.setText("Downloading...");

		    downloadProgressBar.setValue(0);

		    progressValue = 1;

		    // propagateNewPortStatus(..., 1, 1, false) here is matched by a call with a third
		    // argument of 0 when a port download ends.
		    tree = hBAnyware.getTree();
		    hBAnyware.refreshCurrentTab();
		    hBAnyware.propagateNewPortStatus(fwTarget, 1, 1, false);
		    downloadPollHandler = new DownloadPollTimerAction();
		    // Ticks every 500 ms on the event thread. One full sweep of 100 values takes about 50
		    // seconds before the bar wraps. The first tick cannot run until this handler returns,
		    // so the flag reset that follows still comes before the first check.
		    downloadPollTimer = new Timer(500, downloadPollHandler);
		    downloadPollTimer.start();

		    /* Re-initialize the flag to end the download loop */
		    downloadThreadComplete = false;

                    /* Disable the JDialog close button of the parent while the Download is in progress */
                    parentDialogBox.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);

		    // The thread receives this panel, the target, the chosen path and rmapi, and runs
		    // apart from the event thread so the timer can keep the bar moving.
		    Download downloadThread = new Download(downloadDialog,
							   fwTarget,
							   downloadFileName,
							   rmapi);
		    downloadThread.start();
		} /* end switch */
	    }
	};

	/* Browse for firmware file manually */
	browseButton.addActionListener(new ActionListener() {
	    // Builds a file chooser that opens in the last saved folder, with a filter chosen from
	    // hbaCategory. It copies the chosen file's canonical path into the field and saves the
	    // folder.
	    public void actionPerformed(ActionEvent evt) {
		File newFile;
                String firmwarePath = "";
		FileNameExtensionFilter filter;

		progressLabel.setText(" ");

		// Key 1 is the same key used by setBrowsePath below, so the chooser reopens in the folder
		// used last time.
		String browsePath = Support.getBrowsePath(1, rmapi);
		JFileChooser fc = new JFileChooser(browsePath);
		/* Hide the files of type button */
		Support.getButtons(fc)[3].setVisible(false);
		// Category 2 asks the adapter for feature 201. A feature value of 1 selects *.grp and sets
		// isLancerCNA, and any other value selects *.ufi. Category 3 uses *.ufi, categories 4 and
		// 5 use *.grp, and every other category gets the six older extensions.
		switch (hbaCategory) {

		case 2:
		    {
			int hbaFeature;
			HbaFeature hbaFeatureObject = new HbaFeature();
			if (fwTargetIsHbaPort) {
			    hbaFeature = rmapi.RmGetHbaFeature(
					     ((PortInfo) (fwTarget)).getProxyAddress(),
					     ((PortInfo) (fwTarget)).getPortWWN(),
					     hbaFeatureObject, 201);
			}
			else {
			    hbaFeature = rmapi.RmGetHbaFeature(
					     ((HbaInfo) (fwTarget)).getProxyAddress(),
					     ((HbaInfo) (fwTarget)).getPortWWN(),
					     hbaFeatureObject, 201);
			}
			// A nonzero return ends the browse before the chooser is shown, and both filter and
			// isLancerCNA stay unchanged.
			if (hbaFeature != 0) {
			    JOptionPane.showMessageDialog(
		               downloadDialog,
		               "ERROR: Unable to determine adapter type.",
		               "Download Firmware",
		               JOptionPane.ERROR_MESSAGE);
			    return;
			}

			if (hbaFeatureObject.getHbaFeature() == 1) {
			    filter = new FileNameExtensionFilter(
				 "Firmware Image Files (*.grp)",
				 "grp");
			    // This is the only place isLancerCNA is set. If the user types a path without
			    // browsing, it stays false when the timer reads it.
			    isLancerCNA = true;
			}
			else {
			    filter = new FileNameExtensionFilter(
				     "Firmware Image Files (*.ufi)",
				     "ufi", "ufi");
			}
		    }
		    break;

		case 3:
		    filter = new FileNameExtensionFilter(
				 "Firmware Image Files (*.ufi)",
				 "ufi", "ufi");
		    break;
		    
		case 4:
		    filter = new FileNameExtensionFilter(
				 "Firmware Image Files (*.grp)",
				 "grp");
		    break;

		case 5:
		    filter = new FileNameExtensionFilter(
				 "Firmware Image Files (*.grp)",
				 "grp");
		    break;

		default:
		    filter = new FileNameExtensionFilter(
				 "Firmware Image Files (*.dwc, *.all, *.prg, *.awc, *.bwc, *.fwc)",
				 "dwc", "all", "awc", "prg", "bwc", "fwc");
		    break;

		}

		// Adding the filter also makes it the selected filter of the chooser.
		fc.addChoosableFileFilter(filter);

		// The chooser gets a preferred size of 640x400 on local Windows and 500x400 elsewhere.
		if (Support.isLocalWindows()) {
		    fc.setPreferredSize(new Dimension(640, 400));
		}
		else {
		    fc.setPreferredSize(new Dimension(500, 400));
		}

		fc.setDialogTitle("Firmware File Selection");
		// Only APPROVE_OPTION goes on. Cancel or closing the chooser leaves the field and the
		// saved folder unchanged.
		if (fc.showDialog(downloadDialog, "OK") == JFileChooser.APPROVE_OPTION) {
		    newFile = fc.getSelectedFile();
		    if (newFile == null) return;
		    try {
		        // getCanonicalPath can throw IOException. If it does, the handler returns before
		        // the folder is saved and the download button is left as it was.
		        firmwarePath = fc.getCurrentDirectory().getCanonicalPath();
			firmwareFileNameField.setText(newFile.getCanonicalPath());
		    }
		    catch (IOException e1) {
		        return;
		    }

		    /* Save Firmware File path */
		    Support.setBrowsePath(1, firmwarePath, rmapi);

		    // After a successful selection the canonical path is never empty, so this in practice
		    // enables the download button.
		    if (firmwareFileNameField.getText().length() > 0) {
			downloadButton.setEnabled(true);
		    }
		    else {
			downloadButton.setEnabled(false);
		    }
		}
	    } /* end of method actionPerformed() */
	} ); /* end of new ActionListener */

	/* Handle the file name typed in and entered by pressing enter */
	firmwareFileNameField.addActionListener(new ActionListener() {
	    // Runs only when Enter is pressed in the field. Typing without Enter does not change
	    // whether the download button is enabled.
	    public void actionPerformed(ActionEvent evt) {
		if (firmwareFileNameField.getText().length() > 0) {
		    downloadButton.setEnabled(true);
		}
		else {
		    downloadButton.setEnabled(false);
		}
	    }
	});

	// Attached after all other wiring, so the download button has no handler when the constructor
	// returns early.
	downloadButton.addActionListener(downloadListener);
	
	firmwareFileNameField.setBackground(Color.white);

	downloadProgressBar.setForeground(Color.blue);
	downloadProgressBar.setMinimumSize(new Dimension(50, 20));
	downloadProgressBar.setPreferredSize(new Dimension(50, 20));
	progressLabel.setText(" ");
	
	/* Create the components for the filename entry dialog */
	filenameOkButton = new JButton("OK");
	filenameCancelButton = new JButton("Cancel");

	JLabel spacerFileNameLabel = new JLabel(" ");
	filenameDialogButtonPanel = new JPanel();
	// One row of four cells with 10-pixel gaps, with the OK and Cancel buttons in the last two
	// cells.
	filenameDialogButtonPanel.setLayout(new GridLayout(1, 4, 10, 10));
	filenameDialogButtonPanel.add(spacerFileNameLabel);
	filenameDialogButtonPanel.add(spacerFileNameLabel);
	filenameDialogButtonPanel.add(filenameOkButton);
	filenameDialogButtonPanel.add(filenameCancelButton);

	/* Add button panel listeners */
	filenameOkButton.addActionListener(new ActionListener() {
	    // An empty filename leaves the entry dialog open. Otherwise the dialog is closed and the
	    // name is copied into the main path field.
	    public void actionPerformed(ActionEvent evt) {
		String filename = filenameEntryDialog.getFilename();
		if (filename.length() > 0) {
		    dialog.dispose();
		    /* set the filename back to the main panel */
		    firmwareFileNameField.setText(filename);
		    if (firmwareFileNameField.getText().length() > 0) {
			downloadButton.setEnabled(true);
		    }
		    else {
			downloadButton.setEnabled(false);
		    }
		}
	    }
	});
	filenameCancelButton.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent evt) {
		dialog.dispose();
	    }
	});

	/* Current Firmware Panel */
	JPanel currentFirmwarePanel = new JPanel();
	// Two-column grid with captions in column 0 and values in column 1. The first row gets a top
	// inset of 10, and the last row a bottom inset of 10.
	GridBagLayout currentFirmwarePanelGridBagLayout = new GridBagLayout();
	GridBagConstraints currentFirmwarePanelGridBagConstraints = new GridBagConstraints();

	currentFirmwarePanel.setLayout(currentFirmwarePanelGridBagLayout);

	currentFirmwarePanelGridBagConstraints.fill = GridBagConstraints.HORIZONTAL;

	currentFirmwarePanelGridBagConstraints.weightx = 100.0;
	currentFirmwarePanelGridBagConstraints.weighty = 0.0;

	currentFirmwarePanelGridBagConstraints.insets = new Insets(10, 10, 0, 10);
	currentFirmwarePanelGridBagConstraints.gridwidth = 1;
	currentFirmwarePanelGridBagConstraints.gridx = 0;
	currentFirmwarePanelGridBagConstraints.gridy = 0;
	currentFirmwarePanel.add(hostName, currentFirmwarePanelGridBagConstraints);
	currentFirmwarePanelGridBagConstraints.gridx = 1;
	currentFirmwarePanel.add(hostNameField, currentFirmwarePanelGridBagConstraints);

	currentFirmwarePanelGridBagConstraints.insets = new Insets(0, 10, 0, 10);
	currentFirmwarePanelGridBagConstraints.gridx = 0;
	currentFirmwarePanelGridBagConstraints.gridy = 1;
	currentFirmwarePanel.add(adapterModel, currentFirmwarePanelGridBagConstraints);
	currentFirmwarePanelGridBagConstraints.gridx = 1;
	currentFirmwarePanel.add(adapterModelField, currentFirmwarePanelGridBagConstraints);

	currentFirmwarePanelGridBagConstraints.gridx = 0;
	currentFirmwarePanelGridBagConstraints.gridy = 2;
	// A port gets only the current-version row at row 2. An adapter gets active version at row 2
	// and flash version at row 3, and the bottom inset goes on row 3.
	if (fwTargetIsHbaPort) {
	    currentFirmwarePanelGridBagConstraints.insets = new Insets(0, 10, 10, 10);
	    currentFirmwarePanel.add(currentVersion, currentFirmwarePanelGridBagConstraints);
	    currentFirmwarePanelGridBagConstraints.gridx = 1;
	    currentFirmwarePanel.add(currentVersionField, currentFirmwarePanelGridBagConstraints);
	}
	else {
	    currentFirmwarePanelGridBagConstraints.insets = new Insets(0, 10, 0, 10);
	    currentFirmwarePanel.add(activeVersion, currentFirmwarePanelGridBagConstraints);
	    currentFirmwarePanelGridBagConstraints.gridx = 1;
	    currentFirmwarePanel.add(activeVersionField, currentFirmwarePanelGridBagConstraints);
	    currentFirmwarePanelGridBagConstraints.gridx = 0;
	    currentFirmwarePanelGridBagConstraints.gridy = 3;
	    currentFirmwarePanelGridBagConstraints.insets = new Insets(0, 10, 10, 10);
	    currentFirmwarePanel.add(flashVersion, currentFirmwarePanelGridBagConstraints);
	    currentFirmwarePanelGridBagConstraints.gridx = 1;
	    currentFirmwarePanel.add(flashVersionField, currentFirmwarePanelGridBagConstraints);
	}

	currentFirmwarePanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Current Firmware"));

	/* Firmware Download Panel */
	JPanel downloadPanel = new JPanel();
	// Grid rows: 0 holds the caption, 1 holds the path field and Browse, 2 holds the status label
	// and Start Download, and 3 holds the progress bar across both columns.
	GridBagLayout downloadPanelGridBagLayout = new GridBagLayout();
	GridBagConstraints downloadPanelGridBagConstraints = new GridBagConstraints();

	downloadPanel.setLayout(downloadPanelGridBagLayout);

	downloadPanelGridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
	downloadPanelGridBagConstraints.insets = new Insets(10, 10, 0, 10);
	downloadPanelGridBagConstraints.gridwidth = 1;
	downloadPanelGridBagConstraints.gridheight = 1;
	downloadPanelGridBagConstraints.gridx = 0;
	downloadPanelGridBagConstraints.gridy = 0;
	downloadPanelGridBagConstraints.weightx = 100.0;
	downloadPanelGridBagConstraints.weighty = 0.0;
	downloadPanel.add(firmwareFileName, downloadPanelGridBagConstraints);
	downloadPanelGridBagConstraints.gridy = 1;
	downloadPanelGridBagConstraints.insets = new Insets(0, 10, 0, 5);
	downloadPanel.add(firmwareFileNameField, downloadPanelGridBagConstraints);
	downloadPanelGridBagConstraints.gridx = 1;
	// EAST anchor with HORIZONTAL fill keeps Browse in the right column, next to the path field.
	downloadPanelGridBagConstraints.anchor = GridBagConstraints.EAST;
	downloadPanelGridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
	// Browse gets a 5-pixel bottom inset on local Windows and none elsewhere.
	if (Support.isLocalWindows()) {
	    downloadPanelGridBagConstraints.insets
		= new Insets(0,5, 5, 10);
	}
	else {
	    downloadPanelGridBagConstraints.insets
		= new Insets(0,5, 0, 10);
	}

	downloadPanel.add(browseButton, downloadPanelGridBagConstraints);

	/* first row of buttons */
	downloadPanelGridBagConstraints.insets = new Insets(2, 10, 0, 10);
	downloadPanelGridBagConstraints.gridheight = 1;
	downloadPanelGridBagConstraints.gridwidth = 1;
	downloadPanelGridBagConstraints.gridx = 0;
	downloadPanelGridBagConstraints.gridy = 2;
	downloadPanelGridBagConstraints.weightx = 100.0;
	downloadPanelGridBagConstraints.anchor = GridBagConstraints.WEST;
	downloadPanelGridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
	downloadPanel.add(progressLabel, downloadPanelGridBagConstraints);

	downloadPanelGridBagConstraints.insets = new Insets(0, 5, 2, 10);
	downloadPanelGridBagConstraints.gridheight = 1;
	downloadPanelGridBagConstraints.gridwidth = 1;
	downloadPanelGridBagConstraints.gridx = 1;
	downloadPanelGridBagConstraints.gridy = 2;
	downloadPanelGridBagConstraints.weighty = 0.0;
	downloadPanelGridBagConstraints.weightx = 100.0;
	downloadPanelGridBagConstraints.anchor = GridBagConstraints.EAST;
	downloadPanelGridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
	downloadPanel.add(downloadButton, downloadPanelGridBagConstraints);

	/* Progress Bar */
	if (Support.isLocalWindows()) {
	    downloadPanelGridBagConstraints.insets
		= new Insets(5, 10, 10, 10);
	}
	else {
	    downloadPanelGridBagConstraints.insets
		= new Insets(0, 10, 10, 10);
	}

	downloadPanelGridBagConstraints.gridx = 0;
	downloadPanelGridBagConstraints.gridy = 3;
	downloadPanelGridBagConstraints.gridwidth = 2;
	downloadPanelGridBagConstraints.weightx = 100.0;
	downloadPanelGridBagConstraints.weighty = 0.0;
	downloadPanelGridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
	downloadPanelGridBagConstraints.anchor = GridBagConstraints.WEST;
	downloadPanel.add(downloadProgressBar, downloadPanelGridBagConstraints);

	downloadPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Firmware Download"));

	/* Bottom button */
	JPanel buttonPanel = new JPanel();
	// Four equal cells with no gaps. The blank labels fill the first three cells, so cancel sits
	// at the right edge.
	GridLayout buttonPanelGridLayout = new GridLayout(1, 4, 0, 0);
	buttonPanel.setLayout(buttonPanelGridLayout);

	buttonPanel.add(blankLabel1);
	buttonPanel.add(blankLabel2);
	buttonPanel.add(blankLabel3);
	buttonPanel.add(cancelButton);

	/* Overall panel */

	JPanel pane = new JPanel();
	// Stacks the two titled panels. Each has weighty 100, so they share extra height evenly, and
	// the whole stack sits inside a scroll pane.
	GridBagLayout paneGridBagLayout = new GridBagLayout();
	GridBagConstraints paneGridBagConstraints = new GridBagConstraints();

	pane.setLayout(paneGridBagLayout);

	paneGridBagConstraints.fill = GridBagConstraints.BOTH;

	paneGridBagConstraints.insets = new Insets(10, 10, 0, 10);
	paneGridBagConstraints.gridwidth = 1;
	paneGridBagConstraints.gridx = 0;
	paneGridBagConstraints.gridy = 0;

	paneGridBagConstraints.weightx = 100.0;
	paneGridBagConstraints.weighty = 100.0;
	pane.add(currentFirmwarePanel, paneGridBagConstraints);

	paneGridBagConstraints.gridy = 1;
	paneGridBagConstraints.insets = new Insets(10, 10, 10, 10);
	pane.add(downloadPanel, paneGridBagConstraints);

	/* add the scroll pane */
	JScrollPane downloadScrollPane = new JScrollPane(pane);

	// The outer grid gives all extra space to the scroll pane in row 0. The button row has zero
	// weight and keeps its preferred size.
	GridBagLayout absGridBagLayout = new GridBagLayout();
	GridBagConstraints absGridBagConstraints = new GridBagConstraints();

	this.setLayout(absGridBagLayout);

	absGridBagConstraints.fill = GridBagConstraints.BOTH;

	absGridBagConstraints.weightx = 100.0;
	absGridBagConstraints.weighty = 100.0;
	absGridBagConstraints.gridy = 0;
	absGridBagConstraints.insets = new Insets (20, 20, 0, 20);
	this.add(downloadScrollPane, absGridBagConstraints);

	absGridBagConstraints.gridy = 1;
	absGridBagConstraints.weightx = 0.0;
	absGridBagConstraints.weighty = 0.0;
        // The right inset of the bottom row is 18 pixels on local Windows and 10 elsewhere.
        if (Support.isLocalWindows()) {
	    absGridBagConstraints.insets = new Insets (10, 20, 15, 18);
        }
	else {
	    absGridBagConstraints.insets = new Insets (10, 20, 15, 10);
	}
	
	this.add(buttonPanel, absGridBagConstraints);

	/* update the dialog box with the appropriate info */
	hbaAttributes = new HbaAttributes();
	// The query runs after layout, so the panel is fully built even if the user changes selection
	// while it runs.
	int rmapiReturn;
	if (fwTargetIsHbaPort) {
	    // If the target is no longer selected after this call returns, the constructor stops here.
	    // The panel is laid out, but the labels stay blank and the port state is not touched.
	    rmapiReturn = rmapi.RmGetAdapterAttributes(
			      ((PortInfo) fwTarget).getProxyAddress(),
			      ((PortInfo) fwTarget).getPortWWN(),
			      hbaAttributes, false);
	    /* The attributes call may have taken a long time. User might
	       have changed the selection, in which case we need to leave
	       this tab.
	    */
	    if (!((PortInfo)fwTarget).isSelected()) {
		this.setCursor(defaultCursor);
		return;
	    }
	}
	else {
	    rmapiReturn = rmapi.RmGetAdapterAttributes(
			      ((HbaInfo) fwTarget).getProxyAddress(),
			      ((HbaInfo) fwTarget).getPortWWN(),
			      hbaAttributes, false);
	    /* The attributes call may have taken a long time. User might
	       have changed the selection, in which case we need to leave
	       this tab.
	    */
	    if (!((HbaInfo)fwTarget).isSelected()) {
		this.setCursor(defaultCursor);
		return;
	    }
	}

	// Any nonzero return fills every value label with "n/a" and disables Browse and Start
	// Download, so a download cannot start from this panel. It also refreshes the "Cna" or "Hba"
	// tab display.
	if (rmapiReturn != 0) {
	    hostNameField.setText("n/a");
	    adapterModelField.setText("n/a");
	    currentVersionField.setText("n/a");
	    activeVersionField.setText("n/a");
	    flashVersionField.setText("n/a");
	    progressLabel.setText("");
	    firmwareFileNameField.setText("");
	    // progressValue is still 0 here, so the bar shows empty.
	    downloadProgressBar.setValue(progressValue);

	    browseButton.setEnabled(false);
	    downloadButton.setEnabled(false);
	    
	    if (!fwTargetIsHbaPort) {
		hBAnyware.refreshTabDisplay("Cna");
	    }
	    else {
		hBAnyware.refreshTabDisplay("Hba");
		// A 231 return sets a fixed link status on the port. Any other failure sets port state 1.
		// nodeChanged below then repaints the selected tree node.
		if (rmapiReturn == 231) {
		    ((PortInfo)(fwTarget)).setLinkStatus(-301989888);
		}
		else {
		    ((PortInfo)(this.fwTarget)).setPortState(1);
		}
	    }

	    treeModel.nodeChanged(hBAnyware.getCurrentlySelectedNode());
	} else {
	    /* update the new firmware parameters */
	    if (fwTargetIsHbaPort) {
		// The two branches read from different objects. For a port, the host name comes from the
		// attributes and the model from the PortInfo. For an adapter, it is the other way round.
		hostNameField.setText(hbaAttributes.getHostName());
		adapterModelField.setText(((PortInfo)(fwTarget)).getHbaTypeString());
		currentVersionField.setText(hbaAttributes.getFirmwareVersion());
	    }
	    else {
		hostNameField.setText(((HbaInfo)(fwTarget)).getHostName());
		adapterModelField.setText(hbaAttributes.getModel());
		activeVersionField.setText(hbaAttributes.getActiveFirmwareVersion());
		flashVersionField.setText(hbaAttributes.getFlashFirmwareVersion());
	    }

	    progressLabel.setText("");
	    firmwareFileNameField.setText(downloadFileName);
	    downloadProgressBar.setValue(progressValue);

	    browseButton.setEnabled(true);
	    downloadButton.setEnabled(true);
	    
	    // Only port targets update tree state on success. A 231 return sets the link status again,
	    // and otherwise a local HBA gets its port attributes queried.
	    if (fwTargetIsHbaPort) {
		if (rmapiReturn == 231) {
		    ((PortInfo)(fwTarget)).setLinkStatus(-301989888);
		    treeModel.nodeChanged(hBAnyware.getCurrentlySelectedNode());
		}
		else {
		    if (((PortInfo)fwTarget).isLocalHba()) {
			HbaPortAttributes hbaPortAttributes = new HbaPortAttributes();
			rmapiReturn =
			    rmapi.RmGetAdapterPortAttributes(
				((PortInfo) fwTarget).getProxyAddress(),
				((PortInfo) fwTarget).getPortWWN(),
				hbaPortAttributes, false);
			/* The port attributes call may have taken a long time. User
			   might have changed the selection, in which case we need to
			   leave this tab.
			*/
			if (!((PortInfo)fwTarget).isSelected()) {
			    this.setCursor(defaultCursor);
			    return;
			}
			// A failed port query marks port state 1, the same as the failure path above.
			if (rmapiReturn != 0) {
			    ((PortInfo)(this.fwTarget)).setPortState(1);
			    treeModel.nodeChanged(hBAnyware.getCurrentlySelectedNode());
			}
			else {
			    int hbaDefinedPortState
				= hbaPortAttributes.getPortState();
			    // Port states 2, 5 and 8 map to setPortState(0), and any other state maps to 1.
			    // For example, state 5 gives 0 and state 3 gives 1.
			    switch (hbaDefinedPortState) {

			    case 2:
			    case 5:
			    case 8:
				((PortInfo)(this.fwTarget)).setPortState(0);
				treeModel.nodeChanged(hBAnyware.getCurrentlySelectedNode());
				break;
				
			    default:
				((PortInfo)(this.fwTarget)).setPortState(1);
				treeModel.nodeChanged(hBAnyware.getCurrentlySelectedNode());
				break;
			    }
			}
		    }
		}
	    }
	}
	// Every return path in the constructor ends by setting the default cursor.
	this.setCursor(defaultCursor);
    }

    /**
     * Setting this to true makes the next timer tick run the completion branch. Setting it to
     * false keeps the bar moving.
     */
    public void setDownloadThreadComplete(boolean value) {
	downloadThreadComplete = value;
    }

    /**
     * Timer listener that runs on the event thread every 500 ms. It does all UI changes for the
     * end of a download, so the Download thread only needs to flip the flag.
     */
    class DownloadPollTimerAction implements ActionListener {
	public void actionPerformed(ActionEvent e) {

	    /*
	     * Advances the progress bar while the download thread runs.
	     * Once the thread is complete, the download status is shown
	     * and the controls are re-enabled.
	     */
	    int downloadStatus;
	    // Read only in the general-status case 4. Every other case reads the detailed status
	    // straight from the target.
	    int downloadDetailedStatus;

	    if (downloadThreadComplete == true) {

		// The timer is stopped first so no further tick starts the completion work a second time.
		downloadPollTimer.stop();

                /* Re-Enable the JDialog close button of the parent when Download has completed */
                parentDialogBox.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

		/* figure out how to display this status information */
		if (fwTargetIsHbaPort) {
		    // The general status comes from the target object. It picks the message below.
		    downloadStatus = ((PortInfo)(fwTarget)).getDownloadGeneralStatus();
		}
		else {
		    downloadStatus = ((HbaInfo)(fwTarget)).getDownloadGeneralStatus();
		}
		// Case 0 shows completion. Cases 1, 2 and 3 append Error.hbaErrorToString of the detailed
		// status. Case 4 looks at the detailed status, and cases 24 and 203 show fixed texts. Any
		// other value leaves the label as "Downloading...".
		switch (downloadStatus) {

		case 0:

		    int rmapiReturnValue;
		    hbaAttributes = new HbaAttributes();
		    if (fwTargetIsHbaPort) {
			// The port query passes true as its last argument, while the adapter query passes
			// false.
			rmapiReturnValue = rmapi.RmGetAdapterAttributes(
					       ((PortInfo) (fwTarget)).getProxyAddress(),
					       ((PortInfo) (fwTarget)).getPortWWN(),
					       hbaAttributes, true);
		    }
		    else {
			rmapiReturnValue = rmapi.RmGetAdapterAttributes(
				               ((HbaInfo) (fwTarget)).getProxyAddress(),
				               ((HbaInfo) (fwTarget)).getPortWWN(),
				               hbaAttributes, false);
		        // New versions are passed to the parent tab whatever the query returned, so after
		        // a failed query it gets the blank attributes object.
		        if ((parentTab instanceof Sli4HbaFirmwareTemplate)) {
			    ((Sli4HbaFirmwareTemplate)parentTab).updateFirmwareVersions((HbaInfo)fwTarget, hbaAttributes);
			}
		    }

		    // A port always shows "Download Complete.". Its version label changes only when the
		    // new query returned 0.
		    if (fwTargetIsHbaPort) {
			progressLabel.setText(DOWNLOAD_COMPLETE);
			if (rmapiReturnValue == 0) {
			    currentVersionField.setText(hbaAttributes.getFirmwareVersion());
			}
		    }
		    else {
			// Adapters of category 4 or 5, or ones flagged isLancerCNA while browsing, show the
			// reboot message only for detailed status 247. Other adapters show the reboot message
			// unless the status is 169. For example, a category 3 adapter with detailed status 0
			// shows "Completed. Reboot system to activate firmware."
			if ((((HbaInfo)(fwTarget)).getHbaCategory() == 4) ||
			    (((HbaInfo)(fwTarget)).getHbaCategory() == 5) ||
			    (isLancerCNA == true)) {
			    if (((HbaInfo)(fwTarget)).getDownloadDetailedStatus() == 247) {
				progressLabel.setText(DOWNLOAD_COMPLETE_REBOOT_REQUIRED);
			    }
			    else {
				progressLabel.setText(DOWNLOAD_COMPLETE);
			    }
			}
			else {
			    if (((HbaInfo)(fwTarget)).getDownloadDetailedStatus() == 169) {
				/*
				 * This is a special firmware download mode.
				 */
				progressLabel.setText(DOWNLOAD_COMPLETE);
				// Status 169 also shows a modal warning that the same file must be downloaded
				// again after a reboot.
				JOptionPane.showMessageDialog(downloadDialog,
		                "This special firmware release requires the firmware download process\nto be performed twice. You must reboot the system and download the\nsame firmware file again to complete the download process.",
		                "Adapter Firmware Download",
		                JOptionPane.WARNING_MESSAGE);
			    }
			    else {
				progressLabel.setText(DOWNLOAD_COMPLETE_REBOOT_REQUIRED);
			    }
			}
			// The active and flash labels change only when the new query succeeded. Otherwise they
			// keep the versions from before the download.
			if (rmapiReturnValue == 0) {
			    activeVersionField.setText(hbaAttributes.getActiveFirmwareVersion());
			    flashVersionField.setText(hbaAttributes.getFlashFirmwareVersion());
			}
		    }

		    /* flip the Cancel button to Close */
		    cancelButton.setText("Close");
		    // Only this success case relabels the caller's button as "Close". Failure cases 1
		    // through 4 set it to "Cancel", and cases 24 and 203 leave its text unchanged.
		    break;

		// Import failure. The label shows the prefix followed by the text for the target's
		// detailed status.
		case 1:
		    if (fwTargetIsHbaPort) {
			progressLabel.setText(CANNOT_IMPORT_FILE
					 + Error.hbaErrorToString(
						((PortInfo)(fwTarget)).getDownloadDetailedStatus(),
						null));
		    }
		    else {
			progressLabel.setText(CANNOT_IMPORT_FILE
					 + Error.hbaErrorToString(
						((HbaInfo)(fwTarget)).getDownloadDetailedStatus(),
						null));
		    }

		    /* flip the Close button to cancel */
		    cancelButton.setText("Cancel");
		    break;
		    
		case 2:
		    if (fwTargetIsHbaPort) {
			progressLabel.setText(FILE_VALIDATION_FAILED
					 + Error.hbaErrorToString(
						((PortInfo)(fwTarget)).getDownloadDetailedStatus(),
						null));
		    }
		    else {
			progressLabel.setText(FILE_VALIDATION_FAILED
					 + Error.hbaErrorToString(
						((HbaInfo)(fwTarget)).getDownloadDetailedStatus(),
						null));
		    }

		    /* flip the Close button to cancel */
		    cancelButton.setText("Cancel");
		    break;

		// Only the short label is set here. The longer modal explanation for 203 is shown at the
		// end, after the controls are re-enabled.
		case 203:
		    progressLabel.setText(DIGITAL_SIGNATURE_VALIDATION_FAILED);
		    break;

		// Detailed statuses 169, 24, 209 and 203 get their own modal dialogs. Any other value is
		// appended to "Download failed: " as Error.hbaErrorToString text.
		case 4:
		    if (fwTargetIsHbaPort) {
			downloadDetailedStatus = ((PortInfo)(fwTarget)).getDownloadDetailedStatus();
		    }
		    else {
			downloadDetailedStatus = ((HbaInfo)(fwTarget)).getDownloadDetailedStatus();
		    }
		    // Detailed 169 is reported as complete even though the general status is 4. It shows
		    // the same run-again warning as the success path.
		    switch (downloadDetailedStatus) {

		    case 169:
			/*
			 * This is a special firmware download mode.
			 */
			progressLabel.setText(DOWNLOAD_COMPLETE);
			JOptionPane.showMessageDialog(downloadDialog,
		        "This special firmware release requires the firmware download process\nto be performed twice. You must reboot the system and download the\nsame firmware file again to complete the download process.",
		        "Adapter Firmware Download",
		        JOptionPane.WARNING_MESSAGE);
			break;

		    case 24:
			progressLabel.setText(DOWNLOAD_FAILED);
			JOptionPane.showMessageDialog(downloadDialog,
		        "This firmware version is not supported on this board model",
		        "Adapter Firmware Download",
		        JOptionPane.ERROR_MESSAGE);
			break;

		    case 209:
			progressLabel.setText(DOWNLOAD_FAILED);
			JOptionPane.showMessageDialog(downloadDialog,
		        "Download failed. The firmware file is missing a digital signature. Please contact Customer Support for additional help.",
		        "Adapter Firmware Download",
		        JOptionPane.ERROR_MESSAGE);
			break;

		    case 203:
			progressLabel.setText(DOWNLOAD_FAILED);
			JOptionPane.showMessageDialog(downloadDialog,
		        "Firmware Download aborted. The firmware file contains an invalid digital signature.\nPlease contact Customer Support for additional help.",
		        "Adapter Firmware Download",
		        JOptionPane.ERROR_MESSAGE);
			break;

		    default:
			progressLabel.setText(DOWNLOAD_FAILED
					 + Error.hbaErrorToString(downloadDetailedStatus, null));
			break;

		    } /* end switch downloadDetailedStatus */

		    /* flip the Close button to cancel */
		    cancelButton.setText("Cancel");
		    break;

		// Unlike cases 1 through 4, this case and 203 do not change the cancel button's text.
		case 24:

		    progressLabel.setText(FIRMWARE_VERSION_NOT_SUPPORTED);
		    break;

		// Send failure, formatted the same way as cases 1 and 2 but with its own prefix.
		case 3: 
		    if (fwTargetIsHbaPort) {
			progressLabel.setText(CANNOT_SEND_FIRMWARE_FILE
					 + Error.hbaErrorToString(
						((PortInfo)(fwTarget)).getDownloadDetailedStatus(),
						null));
		    }
		    else {
			progressLabel.setText(CANNOT_SEND_FIRMWARE_FILE
					 + Error.hbaErrorToString(
						((HbaInfo)(fwTarget)).getDownloadDetailedStatus(),
						null));
		    }

		    /* flip the Close button to cancel */
		    cancelButton.setText("Cancel");
		    break;

		  } /* end switch downloadStatus */

		/* reset the progress bar */
		progressValue = 0;
		// Runs after every status, including values no case matched, so the bar always ends empty.
		downloadProgressBar.setValue(progressValue);

		// A port reverses the propagateNewPortStatus call made at start. An adapter instead has
		// its download status cleared to 0.
		if (fwTargetIsHbaPort) {
		    hBAnyware.propagateNewPortStatus((PortInfo)fwTarget,
						     1,
						     0, false);
		} else {
		    ((HbaInfo) (fwTarget)).setDownloadStatus(0);
		}

		/* re-enable Download & Browse buttons, etc... */
		browseButton.setEnabled(true);
		downloadButton.setEnabled(true);
		// Re-enabling the caller's cancel button, together with the restored DISPOSE_ON_CLOSE,
		// lets the parent dialog close again.
		cancelButton.setEnabled(true);
		if (fwTargetIsHbaPort) {
		    ((PortInfo)(fwTarget)).setPortState(0);
		}
		// The tab is refreshed after port state 0 is set, so the refresh shows the port as ready.
		hBAnyware.refreshCurrentTab();

		// This modal error is shown last, so the controls and tab are already restored while it
		// blocks.
		if (downloadStatus == 203) {
	            JOptionPane.showMessageDialog(downloadDialog,
                    "Failed to validate firmware digital signature. Please\n"+
		    "verify the firmware image and try again. If the adapter\n"+
                    "port is reset or the system is rebooted, the adapter port\n"+
                    "will be unusable.",
                    "Firmwaware Download",
		    JOptionPane.ERROR_MESSAGE);
		}
	    } /* end if downloadThreadComplete */
	    else {
		/* increment the progress bar */
		progressValue++;
		// Wraps at 100. For example, 99 becomes 100 and then 0, so the bar restarts instead of
		// stalling at full.
		progressValue %= 100;
		downloadProgressBar.setValue(progressValue);
	    } /* end if downloadThreadComplete */
	} /* end actionPerformed() */

    } /* end class DownloadPollTimerAction */

    /**
     * Set once in the constructor from the target. The browse handler uses it to pick the
     * extension filter, and the constructor uses it to decide whether to build the panel.
     */
    public int hbaCategory = 0;
    /**
     * Either a PortInfo or an HbaInfo. fwTargetIsHbaPort records which one, and every cast in this
     * class is chosen by that flag.
     */
    Object fwTarget;
    boolean fwTargetIsHbaPort = true;
    Cursor defaultCursor;
    /**
     * Set only by the browse handler for a category 2 adapter that reports feature 1. The
     * completion branch reads it to pick the success message.
     */
    boolean isLancerCNA = false;

    private static final String DOWNLOAD_COMPLETE_ADAPTER_NOT_RESPONDING = "Download complete, adapter not responding";
    /**
     * Texts shown in progressLabel. The ones ending in ": " have an Error.hbaErrorToString result
     * appended.
     */
    private static final String DOWNLOAD_COMPLETE = "Download Complete.";
    private static final String DOWNLOAD_COMPLETE_REBOOT_REQUIRED = "Completed. Reboot system to activate firmware.";
    private static final String CANNOT_IMPORT_FILE = "Cannot import file: ";
    private static final String FILE_VALIDATION_FAILED = "File validation failed: ";
    private static final String CANNOT_SEND_FIRMWARE_FILE = "Cannot send firmware file: ";
    private static final String DOWNLOAD_FAILED = "Download failed: ";
    private static final String DIGITAL_SIGNATURE_VALIDATION_FAILED = "Digital signature validation failure.";
    private static final String FIRMWARE_VERSION_NOT_SUPPORTED = "This firmware version is not supported on this board model.";
	    
}
