/*
 * A Swing panel that shows firmware, BIOS, hardware and boot code versions for one adapter NIC,
 * and offers two actions: a firmware download and a diagnostic dump. The caller passes the adapter
 * to fillOutForm, which stores it in fwTarget, decides whether the download button is shown and
 * enabled, then calls getHbaInfo to query attributes through rmapi. getHbaInfo fills the value
 * labels, or calls clearUnknownFields on a failed query. Both button handlers pass fwTarget to
 * their dialogs, so fillOutForm must run before either button is used.
 */
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

public class HarrierFirmwareTemplate extends javax.swing.JPanel {

	private HBAnyware hbanyware;
	private RmStub rmapi;
	/**
	 * Holds the modal download dialog built on each download click. The shared cancel button
	 * disposes whatever dialog this field holds at that moment, and the field stays null until the
	 * first download click.
	 */
	JDialog dialog;	

	/**
	 * Created once and handed to every DownloadDialog. Its listener is attached in the
	 * constructor, so it always closes the dialog that is current at click time.
	 */
	JButton downloadDialogCancelButton = new JButton("Cancel");
	
	/**
	 * Combined with the main frame's read-only state in the constructor. It only takes effect when
	 * fillOutForm runs.
	 */
	private boolean isReadOnly = false;
	private HbaAttributes hbaAttributes;
	/**
	 * Same object as this, set in the constructor before any listener can fire. It is passed to
	 * both dialogs and parents the over-temperature message box.
	 */
	HarrierFirmwareTemplate harrierFirmwareTemplate;
	DownloadDialog downloadDialog;
	
	/**
	 * Both cursors are created in the constructor after initComponents. The dump handler shows the
	 * wait cursor while it checks the adapter and while the modal dump dialog is open.
	 */
	Cursor waitCursor;
	Cursor defaultCursor;
	
	/*
	 * fwTarget is the Harrier nic
	 */
	private HbaInfo fwTarget;
	
    /** Creates new form */
    public HarrierFirmwareTemplate(HBAnyware hbanyware, RmStub rmapi, boolean isReadOnly) {
    	this.hbanyware = hbanyware;
    	this.rmapi     = rmapi;
        harrierFirmwareTemplate = this;
    	// The panel is read-only if either the main frame or the caller asks for it. For example,
    	// false passed here still gives true when hbanyware.isReadOnly() is true.
    	this.isReadOnly = this.hbanyware.isReadOnly() || isReadOnly;
        // Must run before the listener is added to updateFirmwareButton below, because
        // initComponents is what creates that button.
        initComponents();
        waitCursor = new Cursor(Cursor.WAIT_CURSOR);
        defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
        
        downloadDialogCancelButton.setMnemonic('C');
        downloadDialogCancelButton.addActionListener( 
        		new ActionListener()
        	        	{
        	        		public void actionPerformed(ActionEvent evt) 
        	        		{
        	        			// Disposes the dialog that the download click most recently
        	        			// stored, which also ends the blocking setVisible call in that
        	        			// click handler.
        	        			dialog.dispose();
        	        		}
        	        	}
        );
        
        updateFirmwareButton.addActionListener(
        		new ActionListener() 
        	{
        		public void actionPerformed(ActionEvent evt)
        		{
        			// A new modal dialog and a new DownloadDialog are built on every click, so no
        			// state carries over from an earlier download.
        			dialog = new JDialog(HarrierFirmwareTemplate.this.hbanyware, "Adapter Firmware Download", true);
        			// Receives the adapter from the last fillOutForm call, plus the cancel button
        			// and its owning dialog, so the download panel can close the window itself.
        			downloadDialog = new DownloadDialog(HarrierFirmwareTemplate.this.hbanyware, HarrierFirmwareTemplate.this.rmapi, fwTarget, downloadDialogCancelButton, dialog, harrierFirmwareTemplate);
        			dialog.getContentPane().add(downloadDialog, java.awt.BorderLayout.CENTER);
        			// Closing through the window frame frees the dialog the same way the cancel
        			// button does.
        			dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        			dialog.pack();
        			dialog.setLocationRelativeTo(null);
        			// The dialog is modal, so this call blocks until it is disposed.
        			dialog.setVisible(true);
        		}
        	}
        );        
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        // Builds the component tree. jScrollPane1 wraps jPanel1, whose GroupLayout puts the label
        // column jPanel3 beside the value column jPanel2, with the two buttons to their right. The
        // Boot Code Versions box sits below them and the three-line note is at the bottom.
        java.awt.GridBagConstraints gridBagConstraints;

        jScrollPane1 = new javax.swing.JScrollPane();
        jPanel1 = new javax.swing.JPanel();
        jPanel4 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        noteLabel = new javax.swing.JLabel();
        updateFirmwareButton = new javax.swing.JButton();
        bootCodeVersionSuperPanel = new javax.swing.JPanel();
        bootCodeVersionPanel = new javax.swing.JPanel();
        startupBootCodeVersionLabel = new javax.swing.JLabel();
        startupBootCodeVersionField = new javax.swing.JLabel();
        uefiNicLabel = new javax.swing.JLabel();
        uefiNicField = new javax.swing.JLabel();
        jPanel3 = new javax.swing.JPanel();
        activeFirmwareVersionLabel = new javax.swing.JLabel();
        flashFirmwareVerisonLabel = new javax.swing.JLabel();
        biosVersionLabel = new javax.swing.JLabel();
        firmwareStateLabel = new javax.swing.JLabel();
        NCSIVersionLabel = new javax.swing.JLabel();
        HWVersionLabel = new javax.swing.JLabel();
        IPLFileNameLabel = new javax.swing.JLabel();
        jPanel2 = new javax.swing.JPanel();
        activeFirmwareVersionField = new javax.swing.JLabel();
        flashFirmwareVersionField = new javax.swing.JLabel();
        biosVersionField = new javax.swing.JLabel();
        firmwareStateField = new javax.swing.JLabel();
        NCSIVersionField = new javax.swing.JLabel();
        HWVersionField = new javax.swing.JLabel();
        IPLFileNameField = new javax.swing.JLabel();
        diagnosticDumpButton = new javax.swing.JButton();

        // The panel has a single GridBag cell holding the scroll pane; the constraints set near
        // the end of this method make it fill that cell.
        setLayout(new java.awt.GridBagLayout());

        jScrollPane1.setMinimumSize(new java.awt.Dimension(600, 500));
        jScrollPane1.setPreferredSize(new java.awt.Dimension(600, 500));
        jPanel1.setAutoscrolls(true);
        // This fixed preferred size overrides what jPanel1's GroupLayout would compute. The scroll
        // pane therefore only shows scroll bars when its viewport is smaller than 550 by 300.
        jPanel1.setPreferredSize(new java.awt.Dimension(550, 300));
        jPanel1.setRequestFocusEnabled(false);
        // One row for each of the three note lines added below.
        jPanel4.setLayout(new java.awt.GridLayout(3, 1));

        jLabel1.setText("This tab is only used for maintenance of the adapter's NIC firmware. ");
        jPanel4.add(jLabel1);

        jLabel2.setText("To manage firmware for this adapter's fibre channel ports, select the");
        jPanel4.add(jLabel2);

        jLabel3.setText("appropriate fibre channel port, then click on the Maintenance tab.");
        jPanel4.add(jLabel3);

        noteLabel.setText("Note:");

        updateFirmwareButton.setMnemonic('F');
        updateFirmwareButton.setText("Download Firmware...");
        updateFirmwareButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                updateFirmwareButtonActionPerformed(evt);
            }
        });

        bootCodeVersionSuperPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Boot Code Versions"));
        bootCodeVersionPanel.setBorder(null);
        bootCodeVersionPanel.setLayout(new java.awt.GridLayout(2, 2));

        startupBootCodeVersionLabel.setText("Start-up Boot Code:");
        bootCodeVersionPanel.add(startupBootCodeVersionLabel);

        // The placeholder "Data" stays visible until getHbaInfo or clearUnknownFields replaces it.
        startupBootCodeVersionField.setText("Data");
        bootCodeVersionPanel.add(startupBootCodeVersionField);

        uefiNicLabel.setText("UEFI NIC:");
        bootCodeVersionPanel.add(uefiNicLabel);

        uefiNicField.setText("Data");
        bootCodeVersionPanel.add(uefiNicField);

        javax.swing.GroupLayout bootCodeVersionSuperPanelLayout = new javax.swing.GroupLayout(bootCodeVersionSuperPanel);
        bootCodeVersionSuperPanel.setLayout(bootCodeVersionSuperPanelLayout);
        // The inner grid starts at 271 pixels wide and may stretch without limit, with container
        // gaps on both sides.
        bootCodeVersionSuperPanelLayout.setHorizontalGroup(
            bootCodeVersionSuperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, bootCodeVersionSuperPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(bootCodeVersionPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 271, Short.MAX_VALUE)
                .addContainerGap())
        );
        // The inner grid is held at 59 pixels high, and the box gives any extra height to the
        // bottom gap.
        bootCodeVersionSuperPanelLayout.setVerticalGroup(
            bootCodeVersionSuperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(bootCodeVersionSuperPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(bootCodeVersionPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 59, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Seven rows, matching the seven rows of jPanel2. Labels and values must be added in the
        // same order so that row i of each column lines up.
        jPanel3.setLayout(new java.awt.GridLayout(7, 1));

        activeFirmwareVersionLabel.setText("Active Firmware Version:");
        jPanel3.add(activeFirmwareVersionLabel);

        flashFirmwareVerisonLabel.setText("Flash Firmware Version:");
        jPanel3.add(flashFirmwareVerisonLabel);

        biosVersionLabel.setText("BIOS Version:");
        jPanel3.add(biosVersionLabel);

        firmwareStateLabel.setText("Firmware State:");
        jPanel3.add(firmwareStateLabel);

        NCSIVersionLabel.setText("NCSI Version:");
        jPanel3.add(NCSIVersionLabel);

        HWVersionLabel.setText("HW Version:");
        jPanel3.add(HWVersionLabel);

        IPLFileNameLabel.setText("IPL File Name:");
        jPanel3.add(IPLFileNameLabel);

        // Value column: each label here is paired by position with the caption at the same row of
        // jPanel3.
        jPanel2.setLayout(new java.awt.GridLayout(7, 1));

        activeFirmwareVersionField.setText("Data");
        jPanel2.add(activeFirmwareVersionField);

        flashFirmwareVersionField.setText("Data");
        jPanel2.add(flashFirmwareVersionField);

        biosVersionField.setText("Data");
        jPanel2.add(biosVersionField);

        firmwareStateField.setText("Data");
        jPanel2.add(firmwareStateField);

        NCSIVersionField.setText("Data");
        jPanel2.add(NCSIVersionField);

        HWVersionField.setText("Data");
        jPanel2.add(HWVersionField);

        IPLFileNameField.setText("Data");
        jPanel2.add(IPLFileNameField);

        diagnosticDumpButton.setMnemonic('D');
        diagnosticDumpButton.setText("Diagnostic Dump...");
        diagnosticDumpButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                diagnosticDumpButtonActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // Horizontally, the top row is a 34-pixel gap, then captions at 166 pixels, values at 163
        // pixels, an 18-pixel gap, and the button column. That button group is created as
        // non-resizable with growable buttons, so both buttons take the wider button's width.
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(34, 34, 34)
                        .addComponent(jPanel3, javax.swing.GroupLayout.PREFERRED_SIZE, 166, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jPanel2, javax.swing.GroupLayout.PREFERRED_SIZE, 163, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                            .addComponent(diagnosticDumpButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(updateFirmwareButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(23, 23, 23)
                        .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(noteLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 45, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(8, 8, 8)
                                .addComponent(jPanel4, javax.swing.GroupLayout.DEFAULT_SIZE, 459, Short.MAX_VALUE))
                            .addComponent(bootCodeVersionSuperPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))))
                .addContainerGap(94, Short.MAX_VALUE))
        );
        // Vertically, the caption and value columns (captions preferred at 156 pixels) and then
        // the boot code box stack beside the two stacked buttons. The note row comes after the
        // taller of those two stacks.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(24, 24, 24)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                            .addComponent(jPanel2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jPanel3, javax.swing.GroupLayout.DEFAULT_SIZE, 156, Short.MAX_VALUE))
                        .addGap(18, 18, 18)
                        .addComponent(bootCodeVersionSuperPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(updateFirmwareButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(diagnosticDumpButton)))
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(26, 26, 26)
                        .addComponent(noteLabel))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(18, 18, 18)
                        .addComponent(jPanel4, javax.swing.GroupLayout.PREFERRED_SIZE, 67, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(105, Short.MAX_VALUE))
        );
        jScrollPane1.setViewportView(jPanel1);

        // Weights of 1.0 and BOTH fill let the scroll pane grow with this panel in both
        // directions.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(jScrollPane1, gridBagConstraints);

    }

    private void updateFirmwareButtonActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void diagnosticDumpButtonActionPerformed(java.awt.event.ActionEvent evt) {
		// The wait cursor is set first, so each exit path below must restore the default cursor.
		setCursor(waitCursor);
               
		// Runs a fresh attribute query and shows its own error box. It returns true only on the
		// over-temperature status, and in that case no dump dialog is opened.
		if (isBoardOverHeated("Diagnostic Dump")) {
			setCursor(defaultCursor);
			return;
		}
		
		// This local variable shadows the dialog field. It holds the dump panel, not the download
		// window.
		CnaDumpDialog dialog = new CnaDumpDialog(	hbanyware,
													harrierFirmwareTemplate,
													rmapi,
													fwTarget
												);

		// The dump window is stored on hbanyware.dialog, not on this panel's dialog field, so the
		// shared cancel button never closes it.
		hbanyware.dialog = new javax.swing.JDialog(	hbanyware,
                                               		"Diagnostic Dump",
                                               		true);
		hbanyware.dialog.getContentPane().add( dialog, java.awt.BorderLayout.CENTER );
		// The dump panel is registered as the window's listener, so it receives the dialog's
		// window events such as closing.
		hbanyware.dialog.addWindowListener( dialog );
		hbanyware.dialog.setResizable( false );		
		hbanyware.dialog.pack();
		hbanyware.dialog.setLocationRelativeTo( null );
		// The dialog is modal, so this call blocks until it closes. Only after that is the cursor
		// reset.
		hbanyware.dialog.show();			
		setCursor(defaultCursor);
    }
    
    /**
     * Entry point for showing a new adapter. Visibility is set from the read-only flag, then
     * enablement from feature 410, then getHbaInfo sets enablement again from its own query when
     * the adapter is selected. The last of these settings is what the user sees.
     */
    public void fillOutForm(HbaInfo hbaInfo)
    {	
    	if (isReadOnly) {
    		updateFirmwareButton.setEnabled(false);
    		updateFirmwareButton.setVisible(false);
    	} else {
    		updateFirmwareButton.setEnabled(true);
    		updateFirmwareButton.setVisible(true);
    	}

    	// Kept so that both button handlers and isBoardOverHeated act on this same adapter later.
    	fwTarget = hbaInfo;
    	
        HbaFeature fwTargetFeature = new HbaFeature();

        // A return of 0 means the feature list was read. On any other return, the enabled state
        // from the read-only branch above is left as it is.
        if (rmapi.RmGetHbaFeatureList(
	                                      fwTarget.getProxyAddress(), 
	                                      fwTarget.getPortWWN(),
	                                      fwTargetFeature) == 0){

        	// feature 410: firmware download support
        	if (fwTargetFeature.getHbaFeatureListIndex(410) == 1){
        		// Only a feature value of exactly 1 enables downloads; 0 or any other value
        		// disables the button.
        		updateFirmwareButton.setEnabled(true);
        	}else{
        		updateFirmwareButton.setEnabled(false);
        	}

        }

    	getHbaInfo(fwTarget,false);
    }
    
    /**
     * A new HbaAttributes replaces the field on each call. The query runs before the selection
     * check, so it is issued even for an adapter whose form is then left untouched.
     */
    public void getHbaInfo(HbaInfo hbaInfo, boolean changed)
    {
    	hbaAttributes = new HbaAttributes();
    	
    	int status = rmapi.RmGetAdapterAttributes( hbaInfo.getProxyAddress(), 
				   hbaInfo.getPortWWN(), 
				   hbaAttributes,
				   false );

    	// For an unselected adapter, no label or button is changed, so the panel keeps whatever it
    	// showed before.
    	if(hbaInfo.isSelected() == false)
    	{
    		return;
    	}

    	// Any nonzero status blanks every value to "Not Available" (UEFI shows "n/a") and disables
    	// the download button.
    	if( status != 0 )
    	{
    		clearUnknownFields();
    		updateFirmwareButton.setEnabled(false);
    		return;
    	}
    	else
    	{
    		updateFirmwareButton.setEnabled(true);
    	}
    	
    	activeFirmwareVersionField.setText( hbaAttributes.getActiveFirmwareVersion() );
    	flashFirmwareVersionField.setText( hbaAttributes.getFlashFirmwareVersion() );
    	biosVersionField.setText( hbaAttributes.getBiosVersion() );
    	
    	// Maps the status code to text. For example, 3 gives "Working", while 2, 0 or any value
    	// not listed falls to "Unknown".
    	switch(hbaAttributes.getFirmwareStatus())
    	{
    		case 1:
    			firmwareStateField.setText( "Ready" );
    			break;
    			
    		case 3:
    			firmwareStateField.setText( "Working" );
    			break;
    			
    		case 4:
    			firmwareStateField.setText( "Degraded" );
    			break;
    			
    		case 5:
    			firmwareStateField.setText( "Critical" );
    			break;
    			
    		case 6:
    			firmwareStateField.setText( "Failed" );
    			break;
    			
    		default:
    			firmwareStateField.setText( "Unknown" );
    			break;
    	}
    	
    	NCSIVersionField.setText( hbaAttributes.getNcsiVersion() );
    	HWVersionField.setText( hbaAttributes.getHardwareVersion() );
    	IPLFileNameField.setText( hbaAttributes.getIplFileName() );
    	
    	startupBootCodeVersionField.setText( hbaAttributes.getBootCodeVersion() );
    	uefiNicField.setText( hbaAttributes.getUefiNicVersion() );
    }
    
    /**
     * Overwrites all nine value labels, so no stale data from an earlier adapter can remain after
     * a failed query.
     */
    public void clearUnknownFields()
    {
    	activeFirmwareVersionField.setText( "Not Available" );
    	flashFirmwareVersionField.setText( "Not Available" );
    	biosVersionField.setText( "Not Available" );
    	firmwareStateField.setText( "Not Available" );
    	NCSIVersionField.setText( "Not Available" );
    	HWVersionField.setText( "Not Available" );
    	IPLFileNameField.setText( "Not Available" );
    	
    	startupBootCodeVersionField.setText( "Not Available" );
    	// Unlike the other fields, the UEFI NIC value shows "n/a" here.
    	uefiNicField.setText( "n/a" );
    }
    
    /**
     * Uses its own local HbaAttributes, so the hbaAttributes field shown on the form is not
     * changed by this check.
     */
    private boolean isBoardOverHeated(String title) {
    	HbaAttributes attributes = new HbaAttributes();
    	
    	int status = rmapi.RmGetAdapterAttributes(fwTarget.getProxyAddress(),
												  fwTarget.getPortWWN(),
												  attributes,
												  false);
		
    	// status 231: adapter over temperature
    	if (status == 231) {
    		// Parented on this panel and titled with the caller's action name, for example
    		// "Diagnostic Dump".
    		JOptionPane.showMessageDialog(harrierFirmwareTemplate,
    				"Adapter temperature Exceeded Operational Range - Adapter Stopped.\n" +
    				"See the product documentation.",
    				title,
    				JOptionPane.ERROR_MESSAGE);
    		return true;
    	}
    	return false;
    }

    /**
     * Every component below is created in initComponents, which the constructor calls before
     * anything else uses them.
     */
    private javax.swing.JLabel HWVersionField;
    private javax.swing.JLabel HWVersionLabel;
    private javax.swing.JLabel IPLFileNameField;
    private javax.swing.JLabel IPLFileNameLabel;
    private javax.swing.JLabel NCSIVersionField;
    private javax.swing.JLabel NCSIVersionLabel;
    private javax.swing.JLabel activeFirmwareVersionField;
    private javax.swing.JLabel activeFirmwareVersionLabel;
    private javax.swing.JLabel biosVersionField;
    private javax.swing.JLabel biosVersionLabel;
    private javax.swing.JPanel bootCodeVersionPanel;
    private javax.swing.JPanel bootCodeVersionSuperPanel;
    private javax.swing.JButton diagnosticDumpButton;
    /**
     * Shows the text chosen by the status switch in getHbaInfo, or "Not Available" after a failed
     * query.
     */
    private javax.swing.JLabel firmwareStateField;
    private javax.swing.JLabel firmwareStateLabel;
    private javax.swing.JLabel flashFirmwareVerisonLabel;
    private javax.swing.JLabel flashFirmwareVersionField;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel noteLabel;
    private javax.swing.JLabel startupBootCodeVersionField;
    private javax.swing.JLabel startupBootCodeVersionLabel;
    private javax.swing.JLabel uefiNicField;
    private javax.swing.JLabel uefiNicLabel;
    /**
     * Shown or hidden by fillOutForm from the read-only flag. It is enabled or disabled by both
     * the feature check and getHbaInfo.
     */
    private javax.swing.JButton updateFirmwareButton;
}
