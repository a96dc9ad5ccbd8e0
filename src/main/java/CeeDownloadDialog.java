/*
 * Builds a Swing panel that shows the current firmware of the port in fwTarget, lets the user
 * choose a firmware image, and runs the download on a separate CeeDownload thread while a Swing
 * Timer animates the progress bar. The constructor lays out the panel and wires the listeners. It
 * then calls rmapi for adapter attributes to fill the host, model and version labels, and updates
 * the port's state and its tree node. Start Download resets downloadThreadComplete, starts the 120
 * ms DownloadPollTimerAction timer, and only then starts the thread. Each tick checks the flag,
 * which is set through setDownloadThreadComplete. Once it is true, the tick stops the timer,
 * reports fwTarget's download status, re-enables the controls and refreshes the current tab.
 */
import java.awt.Color;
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

class CeeDownloadDialog extends JPanel 
{
	JLabel hostName          				= new JLabel ("Host Name:");
	JLabel adapterModel      				= new JLabel ("Adapter Model:");
	JLabel currentVersion        			= new JLabel ("Current Version:");
	JLabel firmwareFileName          		= new JLabel ("Firmware File:");
	
	JLabel hostNameField          			= new JLabel ("");
	JLabel adapterModelField      			= new JLabel ("");
	JLabel currentVersionField        		= new JLabel ("");
	JTextField firmwareFileNameField        = new JTextField (35);
	JLabel progressLabel          			= new JLabel ("");
	
	JProgressBar downloadProgressBar  = new JProgressBar();
	
	JButton downloadButton            = new JButton ("Start Download");
	JButton browseButton          	  = new JButton ("Browse...");
	
	String context = "FDD";

  	/**
  	 * Points at this panel, so the anonymous listeners can pass it as a parent component and to
  	 * CeeDownload without writing CeeDownloadDialog.this.
  	 */
  	CeeDownloadDialog ceeDownloadDialog;
	HBAnyware hBAnyware;
	RmStub rmapi;
	JButton cancelButton;
	JDialog parentDialogBox;
	GridBagConstraints  gbc;
	PortInfo     fwTarget;
	HbaAttributes hbaAttributes;
	CeeInfo ceeInfo;
	/**
	 * Set only when Start Download gets past its checks. The constructor copies it into the file
	 * field, so on a new panel the field is given the Java default of null.
	 */
	String downloadFileName;
	String downloadFileNameWeb;
	/**
	 * Shared between the event thread and the download: it is reset to false before the download
	 * thread starts, and the timer stops polling only after it reads true.
	 */
	boolean downloadThreadComplete;	
	public Timer downloadPollTimer;
	ActionListener downloadPollHandler;
	/**
	 * Drives the progress bar animation. Start Download sets it to 1 and every tick adds 2 modulo
	 * 100, so the bar cycles through odd values 3, 5, …, 99, 1. The constructor and the completion
	 * branch put it back to 0.
	 */
	int progressValue;
	JTree tree;
	DefaultTreeModel treeModel;
	FilenameEntryDialog filenameEntryDialog;
	JDialog dialog;
	JButton filenameOkButton; 
	JButton filenameCancelButton;
	JPanel filenameDialogButtonPanel;
	
	
	public CeeDownloadDialog (HBAnyware hBAnyware, RmStub rmapi, PortInfo fwTarget, CeeInfo ceeInfo, JButton cancelButton, JDialog parentDialogBox)
	{												
		this.hBAnyware   		= hBAnyware;
		this.rmapi 				= rmapi;
		this.fwTarget 			= fwTarget;
		this.cancelButton 		= cancelButton;  
		this.parentDialogBox 	= parentDialogBox;
		this.ceeInfo 			= ceeInfo; 
							
		ceeDownloadDialog = this;	
		downloadButton.setMnemonic ('D');
		browseButton.setMnemonic ('B');
		firmwareFileName.setDisplayedMnemonic('w');
		firmwareFileName.setLabelFor(firmwareFileNameField);
		
		tree = hBAnyware.getTree();
		treeModel = (DefaultTreeModel)tree.getModel();
		
		firmwareFileNameField.setBackground (Color.white);
		downloadProgressBar.setForeground(Color.blue);
		downloadProgressBar.setMinimumSize (new Dimension (50, 50));
		progressLabel.setText (" ");
		
		/*---------------------------------------------------------------
		 * Create the button panel of the filename entry dialog.
		 */
	     filenameOkButton      = new JButton ("OK");
	     filenameCancelButton  = new JButton ("Cancel");
	        
	     JLabel cellSpacer     = new JLabel (" ");
	     filenameDialogButtonPanel = new JPanel();
	     // A single row of equal cells with 10-pixel gaps. OK and Cancel take the rightmost cells,
	     // to the right of the spacer.
	     filenameDialogButtonPanel.setLayout (new GridLayout (1, 4, 10, 10));
	     filenameDialogButtonPanel.add (cellSpacer);
	     filenameDialogButtonPanel.add (cellSpacer);
	     filenameDialogButtonPanel.add (filenameOkButton);
	     filenameDialogButtonPanel.add (filenameCancelButton);
		
		
	     filenameOkButton.addActionListener (new ActionListener()
	    	{
	  			public void actionPerformed (ActionEvent e)
	  			{	  		
	  				// Reads the name typed into the filename entry dialog held in
	  				// filenameEntryDialog and dialog.
	  				String fileName = filenameEntryDialog.getFilename();
	  				
	  				// An empty name does nothing, so the entry dialog stays open until a name is
	  				// given or Cancel is pressed.
	  				if (fileName.length() > 0)
		  			{
		  				ceeDownloadDialog.dialog.dispose();
		  				
		  				String newFileName = fileName;
						
		  				/*---------------------------------------------------------
		  				 * Note that a filename is not verified to exist until the user hits 
		  				 * the "Start Download" button. This is to allow for the advanced
		  				 * user to edit the filename as needed from the filename text 
		  				 * field rather than select it only via the browse button. 
		  				 */
						
		  				firmwareFileNameField.setText (newFileName);
		  				
		  				if (firmwareFileNameField.getText().length() > 0)	
		  					downloadButton.setEnabled (true);
		  				else	
		  					downloadButton.setEnabled (false);					
					}
	  			}
	    	});		
	     
	     filenameCancelButton.addActionListener (new ActionListener()
	    	{
	  			public void actionPerformed (ActionEvent e)
	  			{	  		
  					ceeDownloadDialog.dialog.dispose();
	  			}
	    	});		
	     
	     /*-----------------------------------------
	      * Browse Button
	      */
	     browseButton.addActionListener (new ActionListener()
	    	{
	    		public void actionPerformed(ActionEvent event)
	    		{      
	    			JFileChooser fileChooser;
	    			String currentBrowsePath = "";
				
			
	    			//cleaning the text of the error message label.
	    			progressLabel.setText(" ");

	    			// Starts the chooser in the folder saved under key 1, the same key
	    			// setBrowsePath uses below, so each browse reopens where the last approved one
	    			// ended.
	    			currentBrowsePath = Support.getBrowsePath (1, rmapi);
	    			fileChooser  = new JFileChooser (currentBrowsePath);
				
	    			//Hide the chooser button that is of no use here.
	    			JButton buttons[] = Support.getButtons (fileChooser);
	    			buttons[3].setVisible (false);
				
	    			//Offer a filter for firmware bin files.
	    			fileChooser.addChoosableFileFilter(new FileNameExtensionFilter ("Firmware Image Files (*.bin)", "bin")); 

	    			//Prefer a wider chooser on a local Windows machine.
	    			if (Support.isLocalWindows ()) 
	    				fileChooser.setPreferredSize (new Dimension (600, 400));
	    			else
	    				fileChooser.setPreferredSize (new Dimension (500, 400));
					
	    			fileChooser.setDialogTitle ("Firmware File Selection");
	    			// Modal: blocks the event thread until the chooser closes, with "OK" as the
	    			// approve button text.
	    			int choice = fileChooser.showDialog (ceeDownloadDialog, "OK");
				
	    			if (choice == JFileChooser.APPROVE_OPTION)
	    				{
	    					File file = fileChooser.getSelectedFile();

	    					if (file == null)	return;
					
	    					String path;
					
	    					// Both canonical paths can throw IOException. On failure the method
	    					// returns before saving the browse path, and the field keeps its old
	    					// text unless only the directory lookup succeeded.
	    					try
	    					{
	    						path = fileChooser.getCurrentDirectory().getCanonicalPath();			
						
	    						firmwareFileNameField.setText (file.getCanonicalPath ());						
	    					}
	    					catch (IOException e)	{ return; }
					
	    					Support.setBrowsePath (1, path, rmapi);
						
	    					if (firmwareFileNameField.getText().length() > 0)	
	    						downloadButton.setEnabled (true);
	    					else	
	    						downloadButton.setEnabled (false);									
	    				}
	    		}
	    	});		
	    
	     // A JTextField fires its action only on Enter, so typing alone does not change the
	     // Download button. The download handler therefore checks for an empty name again.
	     firmwareFileNameField.addActionListener (new ActionListener()
	    	{
	  			public void actionPerformed (ActionEvent e)
	  			{     				
		  			if (firmwareFileNameField.getText().length() > 0)	
		  				downloadButton.setEnabled (true);
		  			else	
		  				downloadButton.setEnabled (false);
	  			}
	    	});		
		
	     /*---------------------------------------------------------------------------------
	      * DOWNLOAD
	      * Do the firmware download and monitor the download progress.
	      * 
	      */
	     downloadButton.addActionListener (new ActionListener()
	    	{
	    		public void actionPerformed (ActionEvent e)
	    		{    
	    			int dialogResult;
				
	    			//Check if the file name is entered.
	    			if (firmwareFileNameField.getText().length() <= 0)
	    			{
	    				progressLabel.setText ("No download file specified");
	    				return;
	    			}

	    			dialogResult = JOptionPane.showConfirmDialog (hBAnyware, 
	    					"Downloading CEE firmware should always be performed during a\n" +
	    					"system maintenance cycle with no critical applications running\n" +
	    					"and all I/O quiesced.  Downloading to a boot adapter could cause\n" +
	    					"system instability, requiring a system reboot.\n\n" +
	    					"Please refer to the OneCommand\u2122 Manager release notes for\n" +
	    					"additional information.\n\n" +
	    					"Are you sure you want to continue?", "Download Firmware", JOptionPane.YES_NO_OPTION, 
	    					JOptionPane.INFORMATION_MESSAGE);
				
	    			// Only YES continues. NO or closing the confirm box with its window button
	    			// leaves everything untouched.
	    			switch (dialogResult)
		    			{
		    				case JOptionPane.NO_OPTION:
		    					return;
		    				case JOptionPane.CLOSED_OPTION:
		    					return;
		    				default:
		    					break;
		    			}
				
	    			//If the selected port is not a CIM-discovered port then verify the file name in the firmware path field.
	    			if (!fwTarget.isCIMPort())
	    			{
	    				File file;
						
	    				file = new File (firmwareFileNameField.getText());					

	    				if (!file.exists())
	    				{
	    					JOptionPane.showMessageDialog (ceeDownloadDialog, "The input firmware file does not exist. Please try again", 
	    							"Download Firmware", JOptionPane.ERROR_MESSAGE);
	    					return;
	    				}
					
	    				downloadFileName = firmwareFileNameField.getText();
	    			}
				
	    			else // It is a CIM based port and the file name is given in the filename field.
	    				downloadFileName = firmwareFileNameField.getText();
				
	    			// Locks out a second download, browsing and closing until the timer's
	    			// completion branch turns these controls back on.
	    			cancelButton.setEnabled (false);						
	    			downloadButton.setEnabled (false);	
	    			browseButton.setEnabled (false);
	    			progressLabel.setText ("Downloading...");
	    			downloadProgressBar.setValue(0);
	    			progressValue = 1;
				
	    			//Start the download. DON'T USE JOption Dialogs that are modal in the calling thread!!
	    			// Doing so will create a deadlock and lockout updates to the onscreen content.
				
	    			tree = hBAnyware.getTree();
	    			
	    			/*----------------------------------------
	    			 * Refresh the current tab to reflect the downloading state.
	    			 * 
	    			 */
	    			hBAnyware.refreshCurrentTab ();
				
	    			downloadPollHandler = new DownloadPollTimerAction ();
	    			// Ticks every 120 ms. At 2 per tick, a full sweep of the bar takes 50 ticks,
	    			// about 6 seconds, and repeats until the thread reports completion.
	    			downloadPollTimer  = new Timer (120, downloadPollHandler);							
	    			downloadPollTimer.start();
				
	    			// Safe to reset after the timer starts: Swing Timer ticks run on the event
	    			// thread, which is busy running this listener, so no tick can see the old
	    			// value.
	    			downloadThreadComplete = false;
									
	    			/*---------------------------------------------------------
	    			 * Disable the “X” buttons on dialogs until the entire download process 
	    			 * has completed.
	    			 */
	    			parentDialogBox.setDefaultCloseOperation (JDialog.DO_NOTHING_ON_CLOSE);
				
	    			// Started last, after the flag is reset. If the reset came after start(), a
	    			// fast thread's completion could be overwritten and the timer would never
	    			// stop.
	    			new CeeDownload (ceeDownloadDialog, fwTarget, downloadFileName, rmapi).start();
				
	    		}
	    	});		

	     /*---------------------------------------------------------
	      * CURRENT FIRMWARE FIELDS
	      * 
	      */
	    JPanel currentFirmwarePanel = new JPanel();
	    GridBagLayout        panelLayout     = new GridBagLayout();
	    GridBagConstraints   panelGBC;
	 	
	    panelGBC = new GridBagConstraints();
	    currentFirmwarePanel.setLayout (panelLayout);
	    
		// Labels go in column 0 and values in column 1, on rows 0 to 2. Only the first row gets a
		// top inset and only the last a bottom inset, so the group is padded at its edges but not
		// between rows.
		panelGBC.fill = GridBagConstraints.HORIZONTAL;
 		panelGBC.weightx   = 100;
		panelGBC.weighty   = 0;			
 		panelGBC.insets = new Insets (10,10,0,10);
 		panelGBC.gridwidth = 1;
 		panelGBC.gridx = 0;
 		panelGBC.gridy = 0;
				
		currentFirmwarePanel.add (hostName, panelGBC);
		panelGBC.gridx = 1;		
		currentFirmwarePanel.add (hostNameField, panelGBC);
 		panelGBC.insets = new Insets (0,10,0,10);
 		panelGBC.gridx = 0;
 		panelGBC.gridy = 1;	 		

		currentFirmwarePanel.add (adapterModel, panelGBC);
		panelGBC.gridx = 1;		
		currentFirmwarePanel.add (adapterModelField, panelGBC);
 		panelGBC.gridx = 0;
 		panelGBC.gridy = 2;	 		
 		panelGBC.insets = new Insets (0,10,10,10);
		
 		currentFirmwarePanel.add (currentVersion, panelGBC);
		panelGBC.gridx = 1;		
		currentFirmwarePanel.add (currentVersionField, panelGBC);
		
		
	    currentFirmwarePanel.setBorder (BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder (), "Current Firmware"));
		
	    
	     /*---------------------------------------------------------
	      * FIRMWARE DOWNLOAD
	      * --------------------------------------------------------------
	      * Firmware File Name Field, Browse Button, Download Button
	     */
	    JPanel  downloadPanel = new JPanel();
	    GridBagLayout        downloadPanelLayout     = new GridBagLayout();
	    GridBagConstraints   downloadPanelGBC        = new GridBagConstraints();
	    GridBagConstraints constraints = new GridBagConstraints();
	 	
	    downloadPanel.setLayout (downloadPanelLayout);
	 	
		// Grid layout: row 0 holds the label, row 1 the file field and Browse, row 2 the progress
		// text and Download, and row 3 the progress bar spanning both columns.
		constraints.fill = GridBagConstraints.HORIZONTAL;
 		constraints.insets = new Insets (10,10,0,10); 
 		constraints.gridwidth = 1;
 		constraints.gridheight = 1;
 		constraints.gridx = 0;
 		constraints.gridy = 0;		
		constraints.weightx   = 100;
		constraints.weighty   = 0;			
		downloadPanel.add (firmwareFileName, constraints);

 		constraints.gridy = 1;
		constraints.insets = new Insets (0,10,0,5);
		downloadPanel.add (firmwareFileNameField, constraints);		

		constraints.gridx = 1;
		// The anchor and fill set from here on carry over to later components unless they are
		// reset, which is why each block below sets them again.
		constraints.anchor = GridBagConstraints.EAST;
		constraints.fill   = GridBagConstraints.HORIZONTAL;
		
		if (Support.isLocalWindows())
			constraints.insets = new Insets (0,5,5,10); 
		else 
			constraints.insets = new Insets (0,5,0,10); 
		
		
		downloadPanel.add (browseButton, constraints);

		constraints.insets = new Insets (2,10,0,10);
 		constraints.gridheight = 1;
 		constraints.gridwidth = 1;
		constraints.gridx = 0;
 		constraints.gridy = 2;		
		constraints.weightx   = 100;
		constraints.anchor = GridBagConstraints.WEST;
		constraints.fill   = GridBagConstraints.HORIZONTAL;
 		downloadPanel.add (progressLabel, constraints);					
		
		constraints.insets = new Insets (0,5,2,10);
 		constraints.gridheight = 1;
 		constraints.gridwidth = 1;
		constraints.gridx = 1;
 		constraints.gridy = 2;		
		constraints.weighty   = 0;
		constraints.weightx   = 100;
		constraints.anchor = GridBagConstraints.EAST;
		constraints.fill   = GridBagConstraints.HORIZONTAL;
		downloadPanel.add (downloadButton, constraints);

		if (Support.isLocalWindows())
			constraints.insets = new Insets (5,10,10,10); 
		else 
			constraints.insets = new Insets (0,10,10,10); 
 		
 		constraints.gridx = 0;
 		constraints.gridy = 3;
 		constraints.gridwidth = 2;
 		constraints.weightx   = 100;
		constraints.weighty = 0;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.anchor = GridBagConstraints.WEST;
 		downloadPanel.add (downloadProgressBar, constraints);		
		
		downloadPanel.setBorder (BorderFactory.createTitledBorder (BorderFactory.createEtchedBorder(), "Firmware Download"));		
		
	    /*---------------------------------------------------------
	     * Set up grid bag constraints for containing panels. 
	     */
	 	JPanel     downloadContentPanel = new JPanel();	

	    GridBagLayout        outerDialogLayout     = new GridBagLayout();
	 	
	    // A fresh constraints object, so the anchor, gridheight and weights left from the download
	    // panel do not leak into the outer layout.
	    constraints = new GridBagConstraints();
	    
	    downloadContentPanel.setLayout (outerDialogLayout);
	    
		// BOTH fill with equal weights lets the two titled panels share any extra height and
		// width.
		constraints.fill = GridBagConstraints.BOTH;
 		constraints.insets = new Insets (10,10,0,10);
 		constraints.gridwidth = 1;
 		constraints.gridx = 0;
 		constraints.gridy = 0;
 		constraints.weightx   = 100;
 		constraints.weighty   = 100;
		downloadContentPanel.add (currentFirmwarePanel, constraints);

 		constraints.gridy = 1;
 		constraints.insets = new Insets (10,10,10,10);		
		downloadContentPanel.add (downloadPanel, constraints);	
		
		/*---------------------------
		 * Create a container for
		 * the content panel that
		 * provides scroll bars.
		 */
   	    JScrollPane containerScrollPane = new JScrollPane (downloadContentPanel);

	    GridBagLayout        containerPanelLayout     = new GridBagLayout();
	    GridBagConstraints   containerPanelGBC        = new GridBagConstraints();

 		setLayout (containerPanelLayout);
 		containerPanelGBC.fill = GridBagConstraints.BOTH;
		containerPanelGBC.weightx   = 100;
		containerPanelGBC.weighty   = 100;
 		containerPanelGBC.insets = new Insets (10,10,10,10);
	 		
 		add (containerScrollPane, containerPanelGBC);
		
		/*---------------------------------------------------------
		 * DIALOG INITIALIZATION
		 */
		hbaAttributes = new HbaAttributes();
		// Status 0 means the attributes were read into hbaAttributes. Any other value takes the
		// failure path below.
		int status = rmapi.RmGetAdapterAttributes (fwTarget.getProxyAddress(), fwTarget.getPortWWN(), 
				hbaAttributes, false);
		
		/*----------------------------------------------------
		 * If the dialog has been canceled during the load sequence, then return immediately, 
		 * that is, without setting the fields/buttons on the dialog. The next invocation of the 
		 * dialog will ensure the correct values are placed in the dialog.
		 * 
		 */
		if (fwTarget.isSelected() == false)     return;
		
		// On failure the labels show "n/a" and both buttons are disabled, so no download can start
		// from this panel instance.
		if (status != 0)
		{
			//cannot retrieve info, display disappeared Adapter dialog
			hostNameField.setText ("n/a");
			adapterModelField.setText ("n/a");
			currentVersionField.setText ("n/a");

			progressLabel.setText ("");
			firmwareFileNameField.setText ("");
			// progressValue is still 0 here, because nothing sets it before Start Download.
			downloadProgressBar.setValue (progressValue);
			
      	  	browseButton.setEnabled (false);
      	  	downloadButton.setEnabled (false);  
      	  	
			/*-------------------------------------------------
			 * Update the Adapter tab display with cleared data.
			 */
      	  	hBAnyware.refreshTabDisplay ("Hba");  
			
			// Status 231 only changes the link status value. Every other error marks the port
			// state as 1.
			if (status == 231)
				fwTarget.setLinkStatus (-301989888);
			else
				fwTarget.setPortState (1);
			
			/* -----------------------------------------------------------------------
			 * Update the GUI to display the new remote adapter state.
			 * 
			 */
			treeModel.nodeChanged (hBAnyware.getCurrentlySelectedNode());
		}
		else
		{
    		hostNameField.setText (hbaAttributes.getHostName());
    		adapterModelField.setText (fwTarget.getHbaTypeString());
			// Joins major, a dot, mid, the build type and minor with no extra separators. For
			// example, 2, 1, "a", 5 gives "2.1a5". The completion branch rebuilds the same text
			// after a successful download.
			currentVersionField.setText (Integer.toString (ceeInfo.getFWMajorVersion()) + "." + 
										 Integer.toString (ceeInfo.getFWMidVersion()) + 
										 ceeInfo.getFWBuildType() + 
										 Integer.toString (ceeInfo.getFWMinorVersion()));

			progressLabel.setText ("");
			firmwareFileNameField.setText (downloadFileName);
			downloadProgressBar.setValue (progressValue);
			
     	  	// Both buttons are enabled even when the file field is empty. The download handler
     	  	// rejects an empty name.
     	  	browseButton.setEnabled (true);
      	  	downloadButton.setEnabled (true);  
      	  		
			/* ------------------------------------------
			 * For Remote PHBAs we just need to retrieve the current HBA status 
			 * and update the GUI. For Local HBAs, we also need to retrieve the 
			 * current Port status.
			 * 
			 */
			if (status == 231)
			{
				fwTarget.setLinkStatus (-301989888);
				treeModel.nodeChanged (hBAnyware.getCurrentlySelectedNode());
			}
			else if (fwTarget.isLocalHba() == true)
    		{
				//retrieve OK, store HBA status
				HbaPortAttributes hbaPortAttributes = new HbaPortAttributes();
				
				status = rmapi.RmGetAdapterPortAttributes (fwTarget.getProxyAddress(), 
										fwTarget.getPortWWN(), hbaPortAttributes, false);
				
				// Rechecked after the second remote call, since the selection can change while it
				// runs.
				if (fwTarget.isSelected() == false)     return;
					
				if (status != 0)
				{
					fwTarget.setPortState (1);
					treeModel.nodeChanged (hBAnyware.getCurrentlySelectedNode());
				}
				else
				{							
					// Port states 2, 5 and 8 give port state 0. Any other value gives 1.
					switch (hbaPortAttributes.getPortState())
					{
						case 2:
						case 5:
						case 8:	
							
							fwTarget.setPortState (0);
							treeModel.nodeChanged (hBAnyware.getCurrentlySelectedNode());
							break;
						default:
							
							fwTarget.setPortState (1);
							treeModel.nodeChanged (hBAnyware.getCurrentlySelectedNode());
							break;
						}
					}
    			}
			}
		}
	
	/**
	 * Writes the flag polled by DownloadPollTimerAction. The result is seen at the next 120 ms
	 * tick, not at once.
	 */
	public void setDownloadThreadComplete (boolean complete)
	{
		this.downloadThreadComplete = complete;		
	}
	
    /*-----------------------------------------------------------
	 * Implementation of the timer action listener that provides download process 
     * feedback and monitoring.
     *  
     */  
    class DownloadPollTimerAction implements ActionListener
    {
    	/**
    	 * Runs on the Swing event thread each tick, so it may update components directly.
    	 */
    	public void actionPerformed (ActionEvent e)
    	{
    		if (downloadThreadComplete)
    		{
    			//Stop polling the download thread.
    			downloadPollTimer.stop();
				
    			/*--------------------------------------------------------------------------
				 * Get the general download status and the detailed download status.
				 * 
				 */    			
    			/*-------------------------------------------------------------------
    			 * Enable the “X” buttons on dialogs now that the download process 
    			 * has completed. */
    			
    			parentDialogBox.setDefaultCloseOperation (JDialog.DISPOSE_ON_CLOSE);
    			
    			// Status 0 is success and 1 to 4 name the failing stage. Any other value matches
    			// no case, leaving "Downloading..." and the old Cancel text while the code after
    			// the switch still runs.
    			switch (fwTarget.getDownloadGeneralStatus())
    			{
    				case 0: 
						
    					// Reads fresh parameters into the shared ceeInfo. A nonzero return means
    					// the adapter did not answer after the download, and the version label is
    					// left as it was.
    					if (rmapi.RmGetMenloParams (fwTarget.getProxyAddress(), fwTarget.getPortWWN(),
							   ceeInfo, false) != 0)
    					{
    						progressLabel.setText ("Download complete, adapter not responding");
    					}
    					else
    					{
        					progressLabel.setText ("Download Complete.");
        					currentVersionField.setText (Integer.toString (ceeInfo.getFWMajorVersion()) + "." + 
										 Integer.toString (ceeInfo.getFWMidVersion()) + 
										 ceeInfo.getFWBuildType() + 
										 Integer.toString (ceeInfo.getFWMinorVersion()));
			                
    					}
    					// Success relabels the dialog's button to Close. The failure cases keep it
    					// as Cancel.
    					cancelButton.setText ("Close");
    					break;						
    				case 1:  			
    					// Each failure message adds the text of fwTarget's detailed download
    					// status.
    					progressLabel.setText ("Cannot import file: " + 
    									Error.hbaErrorToString (fwTarget.getDownloadDetailedStatus(), null));
    					cancelButton.setText ("Cancel");
    					break;		
    				case 2:  
    					progressLabel.setText ("File validation failed: " + 
		       				Error.hbaErrorToString (fwTarget.getDownloadDetailedStatus(), null));
    					cancelButton.setText ("Cancel");
    					break;		
    				case 3:
    					progressLabel.setText ("Cannot send firmware file: " +
								Error.hbaErrorToString (fwTarget.getDownloadDetailedStatus(), null));		
    					cancelButton.setText ("Cancel");
    					break;		
    				case 4:	
    					progressLabel.setText ("Download failed: " +
												Error.hbaErrorToString (fwTarget.getDownloadDetailedStatus(), null));	
    					cancelButton.setText ("Cancel");
    					break;		
    			} 
							
				// Clears the bar on every outcome, before the controls are re-enabled for another
				// attempt.
				progressValue = 0;
				downloadProgressBar.setValue (progressValue);
				hBAnyware.propagateNewPortStatus (fwTarget, 1, 0, false);
				
				browseButton.setEnabled (true);
				downloadButton.setEnabled (true);

				//enable Close button
				cancelButton.setEnabled (true);
				
				/*--------------------------------------------------------------------------
				 * Clear any past qualification status to ensure the action
				 * buttons are set correctly for the correct hba state.
				 */
				fwTarget.setPortState (0);
		
				/*--------------------------------------------------------------------------
					* Refresh the current tab to show the new state.
					*/
				hBAnyware.refreshCurrentTab ();
    		}
    		else	
    		{
    			// Example: from 99 the next value is 101 % 100 = 1, so the bar wraps instead of
    			// sticking at full.
    			progressValue += 2;
    			progressValue = progressValue % 100;
    			downloadProgressBar.setValue (progressValue);			
    		}
    	}
    }

}
