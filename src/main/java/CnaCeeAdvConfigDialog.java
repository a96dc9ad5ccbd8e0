/*
 * Shows and edits the DCB advanced settings of one port in three sections: DCBX enable and mode, a
 * Features table of PFC, priority group and TLV flags, and LLDP transmit and receive options. The
 * constructor works on its own CnaCeeInfo built from the one passed in and keeps the passed-in one
 * as the baseline. The constructor builds the controls, attaches listeners, then fills the form.
 * OK reads the controls back into the working copy, marks each section modified by comparing it
 * with the baseline, sends it through RmSetCnaCeeInfo and reports per-section commit results.
 * Every user action goes through the shared CEEAdvChangeListener, which is the only thing that
 * enables OK.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

/**
 * Panel hosted by the HBAnyware frame; the host closes it through dialogDispose, and the feature
 * dialog it opens can be closed through disposeDialog.
 */
public class CnaCeeAdvConfigDialog extends HbanywarePanel 
{

	/**
	 * Constructor
	 */
    public CnaCeeAdvConfigDialog(HBAnyware hbany, RmStub rmlib)
    {
    	// Delegates with no port, no DCB info and adapter type 0.
    	this(hbany,rmlib,null,null, 0);
    }

    /**
     * Builds the dialog around its own CnaCeeInfo built from the one passed in. All edits go to
     * that instance, and the OK handler compares it with the one passed in to decide which
     * sections count as modified.
     */
    public CnaCeeAdvConfigDialog(HBAnyware hbany, RmStub rmlib, PortInfo portion, CnaCeeInfo cnaCeeAdvInfo, int iAdapterType)
    {
    	// Instance field initializers, including advListener and the default isReadOnly, run right
    	// after this super call, so advListener already exists when initComponents and
    	// addListeners attach it.
    	super(hbany);
    	hBAnyware = hbany;
	    rmapi = rmlib;  
	    portInfo = portion;
	    adapterType  = iAdapterType;
	    cnaCeeInfo = new CnaCeeInfo(cnaCeeAdvInfo);
	    cnaCeeInfoActual = cnaCeeAdvInfo;
        // Must be read before initComponents, which uses isReadOnly for the Cancel/Close label, to
        // disable the controls and to hide OK.
        isReadOnly = hbany.isReadOnly();       
        
        // The combo model has to exist before initComponents installs it on dcbxCombo.
        dcbxComboModel = new DefaultComboBoxModel<String>();
        dcbxComboModel.removeAllElements();
        // CIN goes in at index 0 before CEE goes in at index 1; inserting at 1 into the empty
        // model first would be out of range, so this order keeps the combo index equal to the
        // DCBX_COMBOINDEX constants.
        dcbxComboModel.insertElementAt(CeeDCBXInfo.DCBX_MODE_CIN_STR, DCBX_COMBOINDEX_CIN);
        dcbxComboModel.insertElementAt(CeeDCBXInfo.DCBX_MODE_CEE_STR, DCBX_COMBOINDEX_CEE);
        
	    initComponents();
	    // Listeners can only be attached after initComponents has created the controls.
	    addListeners();
	    // Filling the form calls setSelectedIndex on dcbxCombo, which notifies its action
	    // listeners and so reaches advListener.
	    fillOutForm();
	    
	    // Resets the state advListener set while the form was being filled, so OK starts disabled
	    // until the user really changes something.
	    enableSaveFlag = false;
	    OKButton.setEnabled(false);
    }
    
    /**
     * Routes every editable control to advListener so any user change enables OK; the DCBX and
     * Transmit check boxes also keep their own handlers from initComponents, so both run on a
     * click.
     */
    private void addListeners(){
    	dcbxChkBox.addActionListener(advListener);
    	dcbxCombo.addActionListener(advListener);
    	LLDP_Transmit_chkBox.addActionListener(advListener);
    	LLDP_Transmit_Port_chkBox.addActionListener(advListener);
    	LLDP_Transmit_Desc_chkBox.addActionListener(advListener);
    	LLDP_Transmit_Name_chkBox.addActionListener(advListener);
    	LLDP_Transmit_Capability_chkBox.addActionListener(advListener);
    	LLDP_Receive_chkBox.addActionListener(advListener);
    }

    /*
     * Displays all advanced informations in a formatted way
     */
    public void fillOutForm()
    {
    	// Fills DCBX first, so the Features table's enabled state is set before its rows are
    	// rebuilt, then LLDP.
    	fillDCBXInfo();
    	fillFeatureInfo();
    	fillLLDPInfo();
    }
    
    private void fillDCBXInfo()
    {
    	// With no DCBX data the controls keep the defaults from initComponents, including the "0"
    	// version labels.
    	if(cnaCeeInfo.getDCBXObj() == null) return;
    	
    	// Enabled DCBX disables the Features table, matching the note that the Enabled column can
    	// only be edited while DCBX is disabled; the double-click handler also checks this.
    	if (cnaCeeInfo.getDCBXObj().isEnabled())
    	{
    		dcbxChkBox.setSelected(true);
    		FeaturesTable.setEnabled(false);
    	}
    	else
    	{
    		dcbxChkBox.setSelected(false);
    		FeaturesTable.setEnabled(true);
    	}
    	
    	// get the current mode
    	if(cnaCeeInfo.getDCBXObj().getDCBXMode() == CeeDCBXInfo.DCBX_MODE_CIN)
    	{
    		dcbxCombo.setSelectedIndex(DCBX_COMBOINDEX_CIN);
    	}
    	else
    	{
    		dcbxCombo.setSelectedIndex(DCBX_COMBOINDEX_CEE);
    	}
    	
    	dcbx_OV_Value.setText("" + cnaCeeInfo.getDCBXObj().getOperatingVersion());
    	dcbx_MV_Value.setText("" + cnaCeeInfo.getDCBXObj().getMaxVersion());
    }
    
    /**
     * Fills in the feature flags configuration info
     */
    protected void fillFeatureInfo()
    {
    	
		// Rebuilds the table from cnaCeeInfo each time, so it can also be called to refresh after
		// the feature dialog changes a flag.
		DefaultTableModel dtm = (DefaultTableModel)FeaturesTable.getModel();
		
		//save selected row
		int selectedRow = FeaturesTable.getSelectedRow(); 
		
		// clear features info  
		for (int i1 = dtm.getRowCount() - 1; i1 >=0; i1--)
		{
			dtm.removeRow(i1);
		}
		
		// Rows are added in a fixed order: PFC, then priority group, then TLV; a section whose
		// config or feature is null gets no row.
		if(cnaCeeInfo.getPfcConfig() != null && cnaCeeInfo.getPfcConfig().getFeature() != null)
			updateFeatureTable(cnaCeeInfo.getPfcConfig().getFeature());
		
		if(cnaCeeInfo.getPriorityGroupConfig() != null && cnaCeeInfo.getPriorityGroupConfig().getFeature() != null)
			updateFeatureTable(cnaCeeInfo.getPriorityGroupConfig().getFeature());

		// Adapter type 1 shows no TLV row, so the table has at most two rows there.
		if(adapterType != 1)
		{
			if(cnaCeeInfo.getTlvConfig()[0] != null && cnaCeeInfo.getTlvConfig()[0].getFeature() != null)
				updateFeatureTable(cnaCeeInfo.getTlvConfig()[0].getFeature());
		}
		
		//set back selected row
		if ((selectedRow != -1) && (selectedRow <= (FeaturesTable.getRowCount() - 1)) )
			FeaturesTable.setRowSelectionInterval(selectedRow, selectedRow); // set the selected row
		
	    FeaturesTable.repaint();
    }
    
    /**
     * Appends one table row for a feature, with the title in column 0 and Yes/No text for the
     * enabled, sync and error flags in columns 1 to 3.
     */
    private void updateFeatureTable(CeeFeatureInfo feature) {

    	DefaultTableModel dtm = (DefaultTableModel)FeaturesTable.getModel();
    	Object rowData[] = new Object[4];

		// The TLV row gets an empty title, which readFeaturesData skips and openFeatureDialog
		// treats as TLV; a feature name matching none of the three IDs leaves column 0 null.
		if (feature.getFeatureName() == CeeFeatureInfo.FEATURE_PFC_ID){
			rowData[0] = CeeFeatureInfo.FEATURE_PFC_TITLE;
		}else if (feature.getFeatureName() == CeeFeatureInfo.FEATURE_PG_ID){
			rowData[0] = CeeFeatureInfo.FEATURE_PG_TITLE;
		}else if (feature.getFeatureName() == CeeFeatureInfo.FEATURE_TLV_ID){
				rowData[0] = "";
		}		
		
		// copy the enabled flag to the second column of the row data
		if (feature.isEnabled())
		{
			// The Yes/No strings must match the editor combo items, because readFeaturesData turns
			// the Enabled column back into a boolean by comparing it with String_YES.
			rowData[1] = String_YES;
		}
		else
		{
			rowData[1] = String_NO;
		}

		// copy the sync flag to the third column of the row data
		if (feature.isSync())
		{
			rowData[2] = String_YES;
		}
		else
		{
			rowData[2] = String_NO;
		}

		// copy the error flag to the fourth column of the row data
		if (feature.isError())
		{
			rowData[3] = String_YES;
		}
		else
		{
			rowData[3] = String_NO;
		}
		
		dtm.addRow(rowData); 

	}
	
    private void fillLLDPInfo()
    {
	        	// Transmit settings come from the LLDP object only when transmit is enabled; the
	        	// sub-option check boxes are not re-enabled here, so in read-only mode they stay
	        	// disabled.
	        	if (cnaCeeInfo.getLLDPObj()!=null && cnaCeeInfo.getLLDPObj().isTransmitEnabled())
		    	{
		    		LLDP_Transmit_chkBox.setSelected(true);
		    		
		    		if (cnaCeeInfo.getLLDPObj().isTransmitPortDescEnabled())
			    	{
			    		LLDP_Transmit_Port_chkBox.setSelected(true);
			    	}
			    	else
			    	{
			    		LLDP_Transmit_Port_chkBox.setSelected(false);
			    	}
			    	
			    	if (cnaCeeInfo.getLLDPObj().isTransmitSystemDescEnabled())
			    	{
			    		LLDP_Transmit_Desc_chkBox.setSelected(true);
			    	}
			    	else
			    	{
			    		LLDP_Transmit_Desc_chkBox.setSelected(false);
			    	}
			    	
			    	if (cnaCeeInfo.getLLDPObj().isTransmitSystemNameEnabled())
			    	{
			    		LLDP_Transmit_Name_chkBox.setSelected(true);
			    	}
			    	else
			    	{
			    		LLDP_Transmit_Name_chkBox.setSelected(false);
			    	}
			    	
			    	if (cnaCeeInfo.getLLDPObj().isTransmitSystemCapEnabled())
			    	{
			    		LLDP_Transmit_Capability_chkBox.setSelected(true);
			    	}
			    	else
			    	{
			    		LLDP_Transmit_Capability_chkBox.setSelected(false);
			    	}
			    	
		    	}
		    	else
		    	{
		    		// With LLDP missing or transmit off, Transmit is unchecked and its four
		    		// sub-options are greyed out, but their checked state is left as it was.
		    		enableLLDPFields(false);
		    	}
		    	
	        	// A missing LLDP object shows Receive as unchecked.
	        	if (((cnaCeeInfo.getLLDPObj()!=null)) && (cnaCeeInfo.getLLDPObj().isReceiveEnabled()))
		    	{
		    		LLDP_Receive_chkBox.setSelected(true);
		    	}	
		    	else
		    	{
		    		LLDP_Receive_chkBox.setSelected(false);
		    	}
    }
    /**
     * Sets the Transmit box to flag and enables or disables the four transmit sub-options with it;
     * their checked state is kept, and readAdvCeeChanges still reads it while they are disabled.
     */
    private void enableLLDPFields(boolean flag){
    	LLDP_Transmit_chkBox.setSelected(flag);
    	LLDP_Transmit_Port_chkBox.setEnabled(flag);
    	LLDP_Transmit_Desc_chkBox.setEnabled(flag);
    	LLDP_Transmit_Name_chkBox.setEnabled(flag);
    	LLDP_Transmit_Capability_chkBox.setEnabled(flag);
    }

    /**
     * Copies every control into the working cnaCeeInfo before OK compares it with the baseline; it
     * needs both the DCBX and LLDP objects to be present.
     */
    private void readAdvCeeChanges(){    	

    	cnaCeeInfo.getDCBXObj().setEnabled(dcbxChkBox.isSelected());
    	
    	// The stored mode is compared with the selected combo index before setDCBXMode overwrites
    	// it, so this test must stay ahead of the mode assignment; any difference marks a reboot
    	// as required.
    	if(cnaCeeInfo.getDCBXObj().getDCBXMode() != dcbxCombo.getSelectedIndex())
    		isRebootRequired = true;
    	else
    		isRebootRequired = false;
    	
    	if(dcbxCombo.getSelectedIndex() == DCBX_COMBOINDEX_CIN)
		{
			cnaCeeInfo.getDCBXObj().setDCBXMode(CeeDCBXInfo.DCBX_MODE_CIN);
		}
		else
		{
			cnaCeeInfo.getDCBXObj().setDCBXMode(CeeDCBXInfo.DCBX_MODE_CEE);
		}
        // All LLDP flags are written, including sub-options that are disabled because Transmit is
        // off.
        cnaCeeInfo.getLLDPObj().setTransmitEnabled(LLDP_Transmit_chkBox.isSelected());
        cnaCeeInfo.getLLDPObj().setTransmitPortDescEnabled(LLDP_Transmit_Port_chkBox.isSelected());
        cnaCeeInfo.getLLDPObj().setTransmitSystemDescEnabled(LLDP_Transmit_Desc_chkBox.isSelected());
        cnaCeeInfo.getLLDPObj().setTransmitSystemNameEnabled(LLDP_Transmit_Name_chkBox.isSelected());
        cnaCeeInfo.getLLDPObj().setTransmitSystemCapEnabled(LLDP_Transmit_Capability_chkBox.isSelected());
        cnaCeeInfo.getLLDPObj().setReceiveEnabled(LLDP_Receive_chkBox.isSelected());

        // Feature Enabled values come last, after DCBX and LLDP.
        readFeaturesData();
    }
    
    /**
     * Writes the Enabled column back. Rows are identified by their title text, so PFC and PG
     * rows update their configs and any other row is ignored. The other flags (Willing and
     * Advertise as set in the feature dialog) are kept.
     */
    private void readFeaturesData()
    {
    	DefaultTableModel dtm = (DefaultTableModel)FeaturesTable.getModel();
    	String title="";

    	// getDataVector holds each row as a Vector, indexed by column.
    	Vector rows = dtm.getDataVector();

    	for (int row_counter = 0; row_counter < dtm.getRowCount(); row_counter++)
    	{	
    		title = (String) ((Vector) rows.elementAt(row_counter)).elementAt(0)	;
    		// The new feature is built from the priority group feature for the PG title and from
    		// the PFC feature for any other title, so the TLV row's copy comes from PFC and is
    		// dropped below because its empty title matches neither branch.
    		CeeFeatureInfo tempFeatureInfo = new CeeFeatureInfo(CeeFeatureInfo.FEATURE_PG_TITLE.equals(title)
    				? cnaCeeInfo.getPriorityGroupConfig().getFeature() : cnaCeeInfo.getPfcConfig().getFeature());

    		// read whether feature is enabled
    		if (String_YES.equals((String) ((Vector) rows.elementAt(row_counter)).elementAt(1)))
    		{
    			tempFeatureInfo.setEnabled(true);
    		}
    		else
    		{
    			tempFeatureInfo.setEnabled(false);
    		}
    		
    		// set the appropriate feature object in the cee info object
        	if (CeeFeatureInfo.FEATURE_PFC_TITLE.equals(title))
        	{
        		// The feature name is set again so the object placed in the config carries the
        		// right ID whichever feature it was built from.
        		tempFeatureInfo.setFeatureName(CeeFeatureInfo.FEATURE_PFC_ID);
        		cnaCeeInfo.getPfcConfig().setFeature(tempFeatureInfo);
        	}
        	else if (CeeFeatureInfo.FEATURE_PG_TITLE.equals(title))
        	{
        		tempFeatureInfo.setFeatureName(CeeFeatureInfo.FEATURE_PG_ID);
        		cnaCeeInfo.getPriorityGroupConfig().setFeature(tempFeatureInfo);
        	}
        	
    	}

    }
    
    /**
     * Initializes DCBX/LLDP panel
     */
    private void initComponents()
    {

		// Creates every control before any layout group refers to it.
		OKButton = new javax.swing.JButton();
		cancelButton = new javax.swing.JButton();
		dcbxPanel = new javax.swing.JPanel();
		dcbxChkBox = new javax.swing.JCheckBox();
		dcbx_OV_Field = new javax.swing.JLabel();
		dcbx_OV_Value = new javax.swing.JLabel();
		dcbx_MV_Field = new javax.swing.JLabel();
		dcbx_MV_Value = new javax.swing.JLabel();
		dcbxModeField = new javax.swing.JLabel();
		dcbxCombo = new javax.swing.JComboBox();
		FeaturesPanel = new javax.swing.JPanel();
		FeaturesScrollPane = new javax.swing.JScrollPane();
		FeaturesTable = new javax.swing.JTable();
		featureNoteLabel = new javax.swing.JLabel();
		LLDP_Panel = new javax.swing.JPanel();
		LLDP_Transmit_chkBox = new javax.swing.JCheckBox();
		LLDP_Transmit_Port_chkBox = new javax.swing.JCheckBox();
		LLDP_Transmit_Desc_chkBox = new javax.swing.JCheckBox();
		LLDP_Transmit_Name_chkBox = new javax.swing.JCheckBox();
		LLDP_Transmit_Capability_chkBox = new javax.swing.JCheckBox();
		LLDP_Receive_chkBox = new javax.swing.JCheckBox();

		OKButton.setMnemonic('O');
		OKButton.setText("OK");
		OKButton.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				OKButtonActionPerformed(evt);
			}
		});

		cancelButton.setMnemonic('C');
		// Read-only mode relabels Cancel as Close; OK is hidden near the end of this method.
		if (!isReadOnly) cancelButton.setText("Cancel");
		else cancelButton.setText("Close");
		cancelButton.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				cancelButtonActionPerformed(evt);
			}
		});

		dcbxPanel.setBorder(javax.swing.BorderFactory
				.createTitledBorder("DCBX Settings"));
		dcbxPanel.setPreferredSize(new java.awt.Dimension(502, 105));
		dcbxChkBox.setMnemonic('E');
		dcbxChkBox.setText("Enabled");
		dcbxChkBox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0,
				0, 0));
		// Runs beside advListener, which addListeners attaches to the same box, so a click both
		// toggles the table and enables OK.
		dcbxChkBox.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				dcbxChkBoxActionPerformed(evt);
			}
		});

		dcbx_OV_Field.setText("Operating Version:");

		// Placeholder version values, kept only when there is no DCBX data.
		dcbx_OV_Value.setText("0");

		dcbx_MV_Field.setText("Maximum Version:");

		dcbx_MV_Value.setText("0");
		dcbxModeField.setText("DCBX Mode:");
		// The combo uses the model the constructor filled, so its indexes follow the
		// DCBX_COMBOINDEX constants.
		dcbxCombo.setModel(dcbxComboModel);

		GroupLayout dcbxPanelLayout = new GroupLayout(
				dcbxPanel);
		dcbxPanel.setLayout(dcbxPanelLayout);
		dcbxPanelLayout.setHorizontalGroup(dcbxPanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(dcbxPanelLayout
				.createSequentialGroup().addGap(26, 26, 26).addGroup(
						dcbxPanelLayout.createParallelGroup(
								GroupLayout.Alignment.LEADING).addComponent(
								dcbxChkBox, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addComponent(dcbxModeField))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(dcbxPanelLayout.createParallelGroup(
						GroupLayout.Alignment.LEADING).addGroup(
						dcbxPanelLayout.createSequentialGroup().addComponent(dcbx_OV_Field,
								GroupLayout.PREFERRED_SIZE, 110,
								GroupLayout.PREFERRED_SIZE).addGap(18, 18, 18)
								.addComponent(
										dcbx_OV_Value,
										GroupLayout.PREFERRED_SIZE,
										28,
										GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(
										LayoutStyle.ComponentPlacement.UNRELATED)
								.addComponent(dcbx_MV_Field, GroupLayout.PREFERRED_SIZE, 110,
										GroupLayout.PREFERRED_SIZE)
								.addGap(18, 18, 18)
								.addComponent(dcbx_MV_Value, GroupLayout.PREFERRED_SIZE, 30,
										GroupLayout.PREFERRED_SIZE)).addComponent(dcbxCombo, GroupLayout.PREFERRED_SIZE, 92, GroupLayout.PREFERRED_SIZE))
				.addContainerGap(23, Short.MAX_VALUE)));
		dcbxPanelLayout.setVerticalGroup(dcbxPanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(dcbxPanelLayout
				.createSequentialGroup().addGap(16, 16, 16).addGroup(dcbxPanelLayout.createParallelGroup(
						GroupLayout.Alignment.LEADING)
						.addGroup(dcbxPanelLayout.createSequentialGroup().addGap(
								25, 25, 25).addGroup(dcbxPanelLayout.createParallelGroup(
										GroupLayout.Alignment.BASELINE)
										.addComponent(dcbxModeField)
										.addComponent(dcbxCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
												GroupLayout.PREFERRED_SIZE)))
						.addGroup(dcbxPanelLayout.createParallelGroup(
								GroupLayout.Alignment.BASELINE).addComponent(
								dcbxChkBox).addComponent(dcbx_OV_Field).addComponent(dcbx_OV_Value).addComponent(
								dcbx_MV_Field).addComponent(dcbx_MV_Value)))
				.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

		FeaturesPanel.setBorder(javax.swing.BorderFactory
				.createTitledBorder("Features"));
		FeaturesPanel.setPreferredSize(new java.awt.Dimension(925, 517));
		// Null layout: the scroll pane and the note label are positioned with the fixed setBounds
		// calls below.
		FeaturesPanel.setLayout(null);
		
		/// FEATURE TABLE
		
		featureDataModel = new String[4][4];

		// only the "Enabled" column is editable
		featureTableModel = new DefaultTableModel(){
			// Only column 1 (Enabled) accepts edits, through the Yes/No combo editor set up below;
			// titles and the sync and error flags are display only.
			public boolean isCellEditable(int row, int column){
				if(column == 1)
					return true;
				else
					return false;
		}}; 
		
		
		// The four column headers match the four values updateFeatureTable writes per row.
		featureTableModel.setDataVector(featureDataModel, new String []{
				"Feature",
				"Enabled",
				"Sync'd",
				"Error"			
		});
		
		
		// Three empty rows until fillFeatureInfo clears them and adds one row per present feature.
		featureTableModel.setRowCount(3); 

		FeaturesTable.setModel(featureTableModel);
		
		// make editable (combo box for) the enabled field
		JComboBox featureEditorComboBox=new JComboBox();
		// Items must match String_YES and String_NO exactly, since readFeaturesData compares the
		// cell text with String_YES.
		featureEditorComboBox.addItem("Yes");
		featureEditorComboBox.addItem("No");

		Dimension featureEditorComboBox_dim=featureEditorComboBox.getMinimumSize();
		featureEditorComboBox.setPreferredSize(featureEditorComboBox_dim);
		
		TableColumn featureEditor = FeaturesTable.getColumnModel().getColumn(1);
		featureEditor.setCellEditor(new DefaultCellEditor(featureEditorComboBox));
		// Picking Yes or No in the cell editor reaches advListener, enabling OK.
		featureEditorComboBox.addActionListener(advListener);
		
		// set tool tip for the combo box
		DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
		renderer.setToolTipText("Click for combo box and edit this feature.");
		featureEditor.setCellRenderer(renderer);
		
		FeaturesTable.setSelectionBackground(Color.GRAY);
		FeaturesTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION); 
		FeaturesTable.getTableHeader().setReorderingAllowed(false);
		
		FeaturesTable.getSelectionModel().addListSelectionListener( new ListSelectionListener()
        {
			public void valueChanged(ListSelectionEvent e)
			{
		      	// Ignores the intermediate events fired while a selection is still being dragged.
		      	if(e.getValueIsAdjusting()) 
		      		return;

		      	ListSelectionModel lsm = (ListSelectionModel)e.getSource();
		      	
		      	lsm.getMinSelectionIndex();
		        	
			}
        });

		// A double click on a feature row opens its flags in a feature dialog.
		FeaturesTable.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseClicked(java.awt.event.MouseEvent e) {
				int row = FeaturesTable.getSelectedRow();
				// Needs a double click on a selected row while the table is enabled, which
				// fillDCBXInfo and the DCBX handler allow only with DCBX disabled.
				if (e.getClickCount() == 2 && row >= 0 && FeaturesTable.isEnabled())
					openFeatureDialog((String) FeaturesTable.getValueAt(row, 0));
			}
		});

		FeaturesScrollPane.setViewportView(FeaturesTable);
		// Gives the Feature title column 50 and each flag column 20 as preferred widths.
		for (int i = 0; i < 4; i++) 
		{
			TableColumn col = FeaturesTable.getColumnModel().getColumn(i);
			if(i == 0){
				col.setPreferredWidth(50);
			}else{
				col.setPreferredWidth(20);
			}
		}
        

		FeaturesPanel.add(FeaturesScrollPane);
		// Bounds are set after adding because the panel has no layout manager to place its
		// children.
		FeaturesScrollPane.setBounds(30, 30, 400, 80);
		
		featureNoteLabel.setText("*'Enabled' property can be edited when DCBX is disabled.");
		FeaturesPanel.add(featureNoteLabel);
		featureNoteLabel.setBounds(30, 120, 400, 14);
		

		LLDP_Panel.setBorder(javax.swing.BorderFactory
				.createTitledBorder("LLDP Settings"));
		LLDP_Panel.setPreferredSize(new java.awt.Dimension(502, 229));
		LLDP_Transmit_chkBox.setMnemonic('T');
		LLDP_Transmit_chkBox.setText("Transmit Enabled");
		LLDP_Transmit_chkBox.setBorder(javax.swing.BorderFactory
				.createEmptyBorder(0, 0, 0, 0));
		// Toggling Transmit enables or disables its sub-options; advListener, added by
		// addListeners, enables OK on the same click.
		LLDP_Transmit_chkBox
				.addActionListener(new java.awt.event.ActionListener()

				{
					public void actionPerformed(java.awt.event.ActionEvent evt)
					{
						LLDP_Transmit_chkBoxActionPerformed(evt);
					}
				});

		LLDP_Transmit_Port_chkBox.setMnemonic('r');
		LLDP_Transmit_Port_chkBox.setText("Transmit Port Description Enabled");
		LLDP_Transmit_Port_chkBox.setBorder(javax.swing.BorderFactory
				.createEmptyBorder(0, 0, 0, 0));

		LLDP_Transmit_Desc_chkBox.setMnemonic('y');
		LLDP_Transmit_Desc_chkBox.setText("Transmit System Description Enabled");
		LLDP_Transmit_Desc_chkBox.setBorder(javax.swing.BorderFactory
				.createEmptyBorder(0, 0, 0, 0));

		LLDP_Transmit_Name_chkBox.setMnemonic('N');
		LLDP_Transmit_Name_chkBox.setText("Transmit System Name Enabled");
		LLDP_Transmit_Name_chkBox.setBorder(javax.swing.BorderFactory
				.createEmptyBorder(0, 0, 0, 0));

		LLDP_Transmit_Capability_chkBox.setMnemonic('p');
		LLDP_Transmit_Capability_chkBox
				.setText("Transmit System Capabilities Enabled");
		LLDP_Transmit_Capability_chkBox.setBorder(javax.swing.BorderFactory
				.createEmptyBorder(0, 0, 0, 0));

		LLDP_Receive_chkBox.setMnemonic('R');
		LLDP_Receive_chkBox.setText("Receive Enabled");
		LLDP_Receive_chkBox.setBorder(javax.swing.BorderFactory
				.createEmptyBorder(0, 0, 0, 0));

		GroupLayout LLDP_PanelLayout = new GroupLayout(
				LLDP_Panel);
		LLDP_Panel.setLayout(LLDP_PanelLayout);
		LLDP_PanelLayout.setHorizontalGroup(LLDP_PanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(LLDP_PanelLayout
				.createSequentialGroup().addGap(28, 28, 28).addGroup(LLDP_PanelLayout
						.createParallelGroup(
								GroupLayout.Alignment.LEADING, false)
						.addGroup(LLDP_PanelLayout.createSequentialGroup().addComponent(
								LLDP_Transmit_chkBox, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
								.addGap(130, 130, 130).addComponent(LLDP_Receive_chkBox,
										GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE))
						.addGroup(LLDP_PanelLayout.createSequentialGroup().addGap(
								20, 20, 20).addComponent(LLDP_Transmit_Port_chkBox, GroupLayout.PREFERRED_SIZE,
								220, GroupLayout.PREFERRED_SIZE))
						.addGroup(LLDP_PanelLayout.createSequentialGroup().addGap(
								20, 20, 20).addComponent(LLDP_Transmit_Desc_chkBox,
								GroupLayout.DEFAULT_SIZE,
								257, Short.MAX_VALUE))
						.addGroup(LLDP_PanelLayout.createSequentialGroup().addGap(
								20, 20, 20)
								.addGroup(
										LLDP_PanelLayout
												.createParallelGroup(
														GroupLayout.Alignment.LEADING)
												.addComponent(
														LLDP_Transmit_Capability_chkBox,
														GroupLayout.DEFAULT_SIZE,
														GroupLayout.DEFAULT_SIZE,
														Short.MAX_VALUE).addComponent(
														LLDP_Transmit_Name_chkBox,
														GroupLayout.PREFERRED_SIZE, 230,
														GroupLayout.PREFERRED_SIZE)))).addContainerGap(21,
				Short.MAX_VALUE)));
		LLDP_PanelLayout.setVerticalGroup(LLDP_PanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(LLDP_PanelLayout
				.createSequentialGroup().addContainerGap().addGroup(LLDP_PanelLayout
						.createParallelGroup(
								GroupLayout.Alignment.LEADING)
						.addGroup(LLDP_PanelLayout.createSequentialGroup().addComponent(
								LLDP_Transmit_chkBox).addGap(15, 15, 15).addComponent(
								LLDP_Transmit_Port_chkBox).addGap(15, 15, 15)
								.addComponent(LLDP_Transmit_Desc_chkBox).addGap(15, 15, 15)
								.addComponent(LLDP_Transmit_Name_chkBox)).addComponent(
								LLDP_Receive_chkBox)).addGap(18, 18, 18).addComponent(LLDP_Transmit_Capability_chkBox).addContainerGap(23,
				Short.MAX_VALUE)));
		
		// disable cee advance config for read only mode		
	    if(isReadOnly)
	    {
	    	dcbxChkBox.setEnabled(false);
	    	dcbxCombo.setEnabled(false);
	    }
	    
		// disable LLDP config for read only mode		
	    if(isReadOnly)
	    {
	    	// Locks all six LLDP check boxes, so LLDP_Transmit_chkBoxActionPerformed cannot
	    	// re-enable the sub-options in read-only mode.
	    	LLDP_Transmit_chkBox.setEnabled(false);
	    	LLDP_Transmit_Port_chkBox.setEnabled(false);
	    	LLDP_Transmit_Desc_chkBox.setEnabled(false);
	    	LLDP_Transmit_Name_chkBox.setEnabled(false);
	    	LLDP_Transmit_Capability_chkBox.setEnabled(false);
	    	LLDP_Receive_chkBox.setEnabled(false);
	    }


		// Lays out the DCBX, Features and LLDP panels stacked, with OK and Cancel right-aligned
		// beneath them.
		GroupLayout layout = new GroupLayout(this);
		setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
					.addContainerGap()
					.addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
						.addGroup(layout.createSequentialGroup()
							.addComponent(OKButton)
							.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
							.addComponent(cancelButton))
						.addComponent(FeaturesPanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 471, Short.MAX_VALUE)
						.addComponent(dcbxPanel, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 471, GroupLayout.PREFERRED_SIZE)
						.addComponent(LLDP_Panel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 471, Short.MAX_VALUE))
					.addGap(18, 18, 18))
		);
		// Forces the three section panels to share one width.
		layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {FeaturesPanel, LLDP_Panel, dcbxPanel});
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
					.addGap(22, 22, 22)
					.addComponent(dcbxPanel, GroupLayout.DEFAULT_SIZE, 100, Short.MAX_VALUE)
					.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
					.addComponent(FeaturesPanel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
					.addGap(18, 18, 18)
					.addComponent(LLDP_Panel, GroupLayout.DEFAULT_SIZE, 198, Short.MAX_VALUE)
					.addGap(18, 18, 18)
					.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(cancelButton)
						.addComponent(OKButton))
					.addGap(27, 27, 27))
		);

	    // Read-only mode offers no save path; only the Close button remains.
	    if (isReadOnly)
	    	OKButton.setVisible(false);
	    if(isReadOnly)
	    	FeaturesTable.setRowSelectionAllowed(false);

    }

  


    /**
     * Closes through the host without reading the form or calling rmapi, so nothing is sent to the
     * adapter.
     */
    private void cancelButtonActionPerformed(ActionEvent evt)
    {         
    	hBAnyware.dialogDispose();
    }

    /**
     * Saves the edits. Each section is flagged modified only when it differs from the DCB data
     * the dialog was opened with. Commit results are then reported only for modified sections.
     */
    private void OKButtonActionPerformed(ActionEvent evt) {
    	// Form values must be copied into cnaCeeInfo before the comparisons below, or every
    	// section would compare as unchanged.
    	readAdvCeeChanges();
    	// This relies on cnaCeeInfoActual having all five sections present.
    	if(cnaCeeInfoActual.getDCBXObj().equals(cnaCeeInfo.getDCBXObj())){
    		cnaCeeInfo.getDCBXObj().setModified(false);
    	}else{
    		cnaCeeInfo.getDCBXObj().setModified(true);
    	}
    	
    	if(cnaCeeInfoActual.getLLDPObj().equals(cnaCeeInfo.getLLDPObj())){
    		cnaCeeInfo.getLLDPObj().setModified(false);
    	}else{
    		cnaCeeInfo.getLLDPObj().setModified(true);
    	}  
    	
    	// For PFC, TLV and priority group only the CeeFeatureInfo objects are compared, so a
    	// change elsewhere in those configs does not mark them modified.
    	if(cnaCeeInfoActual.getPfcConfig().getFeature().equals(cnaCeeInfo.getPfcConfig().getFeature())){
    		cnaCeeInfo.getPfcConfig().setModified(false);
    	}else{
    		cnaCeeInfo.getPfcConfig().setModified(true);
    	}  	

    	if(cnaCeeInfoActual.getTlvConfig()[0].getFeature().equals(cnaCeeInfo.getTlvConfig()[0].getFeature())){
    		cnaCeeInfo.getTlvConfig()[0].setModified(false);
    	}else{
    		cnaCeeInfo.getTlvConfig()[0].setModified(true);
    	}  

    	if(cnaCeeInfoActual.getPriorityGroupConfig().getFeature().equals(cnaCeeInfo.getPriorityGroupConfig().getFeature())){
    		cnaCeeInfo.getPriorityGroupConfig().setModified(false);
    	}else{
    		cnaCeeInfo.getPriorityGroupConfig().setModified(true);
    	}      	

    	// A nonzero return is treated as a failure of the whole save; on zero, each section's
    	// commit status decides its own message.
    	int iRetVal = rmapi.RmSetCnaCeeInfo(portInfo.getProxyAddress(), portInfo.getPortWWN(), cnaCeeInfo, adapterType);
    	StringBuilder mesg = new StringBuilder("");
		int failedCount=0;
    	
		
    	if(iRetVal == 0)
    	{
    		// A failed commit counts only for a section marked modified, so failedCount runs from
    		// 0 to 5; for example, DCBX and LLDP both modified and both failing give two lines
    		// plus the "All the other" line.
    		if(cnaCeeInfo.getDCBXObj().isModified() && (cnaCeeInfo.getDCBXObj().getCommitStatus() != 0))
    		{
    			failedCount++;
    			mesg.append("DCBX settings failed to save.\n");
    		}
    		if(cnaCeeInfo.getLLDPObj().isModified() && cnaCeeInfo.getLLDPObj().getCommitStatus() !=0)
    		{
    			failedCount++;
    			mesg.append("LLDP settings failed to save.\n");
    		}
    		if(cnaCeeInfo.getPfcConfig().isModified() && cnaCeeInfo.getPfcConfig().getCommitStatus() !=0)
    		{
    			failedCount++;
    			mesg.append("PFC Feature settings failed to save.\n");
    		}
    		if(cnaCeeInfo.getTlvConfig()[0].isModified() && cnaCeeInfo.getTlvConfig()[0].getCommitStatus() !=0)
    		{
    			failedCount++;
    			mesg.append("TLV Feature settings failed to save.\n");
    		}
    		if(cnaCeeInfo.getPriorityGroupConfig().isModified() && cnaCeeInfo.getPriorityGroupConfig().getCommitStatus() !=0)
    		{
    			failedCount++;
    			mesg.append("Priority Group Feature settings failed to save.\n");
    		}    		
    		// Zero failures give the success line; one to four keep the per-section lines and add
    		// that the rest were made; five replace all of them with the general failure message.
    		if(failedCount == 0)//all settings successfully saved
    			mesg.append("The specified changes have been made.\n");
    		else if(failedCount > 0 && failedCount < 5)//some settings successfully saved
    			mesg.append("\nAll the other specified changes have been made.\n");
    		else if(failedCount == 5){//all settings failed to save
    			mesg.delete(0,mesg.length());
    			mesg.append(CEE_SAVE_FAILURE_MSG + "\n");
    		}
    		// The reboot notice needs both a mode change found in readAdvCeeChanges and a DCBX
    		// commit status of 0.
    		if(isRebootRequired && (cnaCeeInfo.getDCBXObj().getCommitStatus() == 0)){
    			mesg.append("One or more of your changes require a reboot before they become active.");
    		}
    		JOptionPane.showMessageDialog(hBAnyware, mesg, "OneCommand\u2122 Manager", JOptionPane.INFORMATION_MESSAGE);
    		// Refreshes the port's DCB screen so it shows the saved values, then closes this
    		// dialog.
    		hBAnyware.cnaPortCeeScreen.refresh();
    		hBAnyware.dialogDispose();
    	}else{
    		JOptionPane.showMessageDialog(hBAnyware, CEE_SAVE_FAILURE_MSG, "OneCommand\u2122 Manager", JOptionPane.ERROR_MESSAGE);
    		// On total failure the dialog stays open with OK disabled until the next change runs
    		// advListener again.
    		OKButton.setEnabled(false);
    	}
    }

    private void LLDP_Transmit_chkBoxActionPerformed(ActionEvent evt) {
    	// Sub-options follow the Transmit box; enableLLDPFields also sets Transmit to the value it
    	// already has.
    	enableLLDPFields(LLDP_Transmit_chkBox.isSelected());
    } 
    
    /**
     * Event handler for DCBX Enabled checkbox. if disabled enable the FeaturesTable
     */
    private void dcbxChkBoxActionPerformed(ActionEvent evt){
    	// The table is editable only while DCBX is disabled; the double-click handler reads the
    	// same enabled state.
    	if (dcbxChkBox.isSelected())
    		FeaturesTable.setEnabled(false);
    	else
    		FeaturesTable.setEnabled(true);    	
    	
    		// Repaints so the rows show their enabled or greyed state at once.
    		FeaturesTable.repaint();
    }
    
    
    /**
     * Shows the flags of the feature in the given table row in a CnaCeeFeatureDialog. Its OK writes
     * them into cnaCeeInfo and refills the table, so the form counts as changed afterwards.
     */
    private void openFeatureDialog(String title) {
    	CeeFeatureInfo feature;
    	// Any title other than PFC or PG, including the TLV row's empty title, opens the TLV
    	// feature.
    	if (CeeFeatureInfo.FEATURE_PFC_TITLE.equals(title))
    		feature = cnaCeeInfo.getPfcConfig().getFeature();
    	else if (CeeFeatureInfo.FEATURE_PG_TITLE.equals(title))
    		feature = cnaCeeInfo.getPriorityGroupConfig().getFeature();
    	else
    		feature = cnaCeeInfo.getTlvConfig()[0].getFeature();
    	// The dialog is modal, so show blocks until the feature dialog is closed.
    	featureDialog = new JDialog(hBAnyware, "DCB Feature Settings", true);
    	// The feature dialog receives this panel and the feature object held inside cnaCeeInfo.
    	featureDialog.getContentPane().add(new CnaCeeFeatureDialog(hBAnyware, rmapi, this, feature), java.awt.BorderLayout.CENTER);
    	featureDialog.pack();
    	featureDialog.setLocationRelativeTo(null);
    	featureDialog.show();
    	// Runs after the modal dialog closes, enabling OK whether or not anything changed; the
    	// listener never reads its event, so null is accepted.
    	advListener.actionPerformed(null);
    }

    /*
     * dispose feature dialog associated with this dialog
     */
    public void disposeDialog() {
    	// Does nothing if no feature dialog has been opened yet.
    	if(featureDialog != null)
    		featureDialog.dispose();
	}    
        
	private HBAnyware hBAnyware;
	private RmStub rmapi;
	/**
	 * Text for true and false in the flag columns; the editor combo items and readFeaturesData
	 * depend on the same values.
	 */
	static String String_YES = "Yes";
	static String String_NO = "No";

	private boolean isReadOnly=false;
	private DefaultComboBoxModel dcbxComboModel;
	/**
	 * Most recent feature dialog, kept so disposeDialog can close it.
	 */
	public JDialog featureDialog;
    
	/**
	 * Positions of the two modes in dcbxComboModel, matching the order the constructor inserts
	 * them.
	 */
	private int DCBX_COMBOINDEX_CEE = 1;
	private int DCBX_COMBOINDEX_CIN = 0;
	/**
	 * Set by advListener on any change and cleared by the constructor after the form is filled.
	 */
	private boolean enableSaveFlag = false;
	
	/**
	 * Set by readAdvCeeChanges when the DCBX mode selection differs from the stored mode; read by
	 * the OK handler for the reboot notice.
	 */
	boolean isRebootRequired = false;
	
	/**
	 * Shown alone when all five sections fail or when RmSetCnaCeeInfo returns nonzero.
	 */
	private String CEE_SAVE_FAILURE_MSG = "One or more of the specified changes could not be made.\n";
	
    private javax.swing.JPanel FeaturesPanel;
    private javax.swing.JScrollPane FeaturesScrollPane;
    private javax.swing.JTable FeaturesTable;
    private javax.swing.JPanel LLDP_Panel;
    private javax.swing.JCheckBox LLDP_Receive_chkBox;
    private javax.swing.JCheckBox LLDP_Transmit_Capability_chkBox;
    private javax.swing.JCheckBox LLDP_Transmit_Desc_chkBox;
    private javax.swing.JCheckBox LLDP_Transmit_Name_chkBox;
    private javax.swing.JCheckBox LLDP_Transmit_Port_chkBox;
    private javax.swing.JCheckBox LLDP_Transmit_chkBox;
    private javax.swing.JButton OKButton;
    private javax.swing.JButton cancelButton;

    /**
     * Working copy that the form edits and OK sends; it is built in the constructor from the DCB
     * info passed in.
     */
    private CnaCeeInfo cnaCeeInfo;
    /**
     * The DCB info passed to the constructor, used by OK as the baseline for deciding which
     * sections are modified.
     */
    private CnaCeeInfo cnaCeeInfoActual;
    
    PortInfo portInfo;
	DefaultTableModel featureTableModel;
	/**
	 * Initial 4x4 data for the table model; the model's rows are replaced when the form is filled.
	 */
	String[][] featureDataModel;
    
    private javax.swing.JCheckBox dcbxChkBox;
    private javax.swing.JComboBox dcbxCombo;
    private javax.swing.JLabel dcbxModeField;
    private javax.swing.JPanel dcbxPanel;
    private javax.swing.JLabel dcbx_MV_Field;
    private javax.swing.JLabel dcbx_MV_Value;
    private javax.swing.JLabel dcbx_OV_Field;
    private javax.swing.JLabel dcbx_OV_Value;
    private javax.swing.JLabel featureNoteLabel;
    /**
     * Adapter type from the constructor; type 1 hides the TLV row and the value is passed to
     * RmSetCnaCeeInfo.
     */
    private int adapterType;
    
    /**
     * Created by a field initializer, so it exists before initComponents and addListeners attach
     * it.
     */
    CEEAdvChangeListener advListener = new CEEAdvChangeListener();
	public class CEEAdvChangeListener implements ActionListener{

		/**
		 * Any change marks the form as savable and enables OK; it never reads the event, so
		 * openFeatureDialog can call it with null.
		 */
		public void actionPerformed(ActionEvent e) {
			enableSaveFlag = true;
			OKButton.setEnabled(true);
		}
	}
}
