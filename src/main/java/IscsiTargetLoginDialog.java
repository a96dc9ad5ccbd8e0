/*
 * Builds a login panel for the target that is selected in the discovery template's table, then
 * logs in to that target through rmapi. The constructor loads that target's login and
 * authentication properties into iscsiTargetInfo, takes a baseline copy in originalTargetInfo, and
 * fills the options panel and the portal table. The OK handler copies the options back and flags
 * whether they differ from the baseline. Before the login it checks that the NIC has a nonzero
 * IPv4 address and that the initiator has a name, then it refreshes the template's target list and
 * reports the result. The checkbox and table clicks pick either the default portal or one
 * preferred portal index in the shared iscsiTargetInfo.
 */
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableModel;

public class IscsiTargetLoginDialog extends HbanywarePanel
{
	private JButton 		CancelButton;
	private JCheckBox 		DefaultPortalCheckBox;
	private JButton 		OkButton;
	private JLabel 			TargetNameLabel;
	private JLabel 			TargetNameTextFieldLabel;
	private JTable 			TargetPortalTable;
	private JScrollPane 	jScrollPane1;
	private JScrollPane 	jScrollPane2;
	private JTextArea 		jTextArea1;
	/**
	 * Owning discovery panel; it supplies proxyAddr and mac for every rmapi call, the target table
	 * and buttons this dialog reads or disables, and dialogDispose, which every close path here
	 * goes through.
	 */
	public  IscsiTargetDiscoveryTemplate iscsiTargetDiscoveryTemplate;
	private JPanel 			jPanel1;  
	private AdvancedLoginOptions advancedLoginOptions1;
	private RmStub 			rmapi;
	private JDialog 		dialog;
 	public 	String 			targetName;
	private String 			targetAlias;
	public  IscsiSendTargetPortalProperties iscsiSendTargetPortalProperties;
	private Cursor			defaultCursor;
	private Cursor			waitCursor;
	/**
	 * Model of TargetPortalTable, rebuilt from targetPortalList by updateUiTargetPortalTable, so
	 * row k always shows list entry k.
	 */
	public  DefaultTableModel targetPortalTableModel;
	/**
	 * Working target state: filled by the properties and portal-list calls, edited by the UI
	 * handlers and passed to RmIscsiTargetLogin.
	 */
	public IscsiTargetInfo	iscsiTargetInfo;
	/**
	 * Baseline of the loaded auth and login options; the OK handler compares against it to set
	 * userSpecifiedLoginOptions.
	 */
	public IscsiTargetInfo  originalTargetInfo;
	public IscsiIpEntityList targetPortalList;
	public boolean          targetChapNameValid;
	public boolean          initiatorChapNameValid;         
	public boolean          targetChapSecretValid;
	public boolean          initiatorChapSecretValid;
	public String           targetChapName;
	public String           initiatorChapName;	
	public String           targetChapSecret;
	public String           initiatorChapSecret;
	public final static String TITLE = "Target Login";
	public final static int ISCSI_TARGET_UNCONNECTED = 0;	
	public final static String TARGET_LOGIN_FAILED = "Target login failed";	
	public final static String TARGET_LOGIN_FAILED_AUTHENTICATION = "Target login failed authentication";	
	public final static String BLANK_ISCSI_INITIATOR_NAME = "The iSCSI initiator name is not set for this initiator.  Assign an initiator\n" +
															"name in the iSCSI Initiator Login Options tab and try login again.";
	public final static String GET_TARGET_PORTAL_LIST_FAILED = "Error retrieving target portal list for this target.";	
	public final static String GET_TARGET_LOGIN_PROPERTIES_FAILED = "Error retrieving target login and authentication properties.";
	public final static String INITIATOR_NOT_CONFIGURED_ERROR = "TCP/IP information is not configured for this iSCSI initiator.\n" +
	"You must configure this information before attempting this operation.\n" +
	"Select the iscsi port tab for this initiator to configure TCP/IP information.\n";
 													  
    /**
     * Order matters: the target name must come from the template table before the properties are
     * fetched, and the portal list is fetched only if that fetch returned 0.
     */
    public IscsiTargetLoginDialog(HBAnyware parent, IscsiTargetDiscoveryTemplate iscsiTargetDiscoveryTemplate, RmStub rmapi) 
	{
	 	super(parent);
		this.iscsiTargetDiscoveryTemplate 	= iscsiTargetDiscoveryTemplate;
		this.rmapi 				= rmapi;
		initComponents();

		iscsiTargetInfo			= new IscsiTargetInfo();
		originalTargetInfo      = new IscsiTargetInfo();
		targetPortalList		= new IscsiIpEntityList();
		targetName 				= new String();
		targetAlias 			= new String();
		targetChapName   		= "";
		initiatorChapName 		= "";
		targetChapSecret 		= ""; 
		initiatorChapSecret 	= "";
		targetPortalTableModel 	= (DefaultTableModel)TargetPortalTable.getModel();		
		TargetPortalTable.setRowSelectionAllowed(false);

		// Column 0 of the selected row holds the name and column 1 the alias; with no row
		// selected, an error box is shown and construction goes on with the empty targetName set
		// above.
		int tableRow = this.iscsiTargetDiscoveryTemplate.TargetTable.getSelectedRow();  
		if (tableRow >= 0) {
			targetName = (String) this.iscsiTargetDiscoveryTemplate.TargetTable.getValueAt(tableRow, 0);
			TargetNameTextFieldLabel.setText(targetName.trim());
			targetAlias = (String)this.iscsiTargetDiscoveryTemplate.TargetTable.getValueAt(tableRow, 1);
		} else {
					JOptionPane.showMessageDialog(null, GET_TARGET_PORTAL_LIST_FAILED,
			  								targetName, JOptionPane.ERROR_MESSAGE); 					
		}		
									
		defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
		waitCursor = new Cursor(Cursor.WAIT_CURSOR);
		iscsiTargetInfo.setName(targetName);
		int retVal = getTargetLoginProperties();
		// Forces the default portal after the properties load, overriding whatever the load put
		// into iscsiTargetInfo, before the portal list is requested.
		iscsiTargetInfo.setUseDefaultPortal(true);
		DefaultPortalCheckBox.setSelected(true);
		TargetPortalTable.setRowSelectionAllowed(false);

		if (retVal == 0) {	
			// The baseline is taken here, after the load and before the options panel can change
			// anything, so that a later isEqual check sees only the user's edits.
			iscsiTargetInfo.syncLoginOptions(originalTargetInfo);
			advancedLoginOptions1.setUiControls(iscsiTargetInfo.authInfo,
												iscsiTargetInfo.loginOptions);
			 
			retVal = rmapi.RmIscsiGetTargetPortalList(	this.iscsiTargetDiscoveryTemplate.proxyAddr,
														this.iscsiTargetDiscoveryTemplate.mac, 
														iscsiTargetInfo, 
														targetPortalList);
			
			if (retVal != 0) {
			 		JOptionPane.showMessageDialog(null, GET_TARGET_PORTAL_LIST_FAILED,
					  								targetName, JOptionPane.ERROR_MESSAGE);	
			} else {
					updateUiTargetPortalTable();							
			}
		} else {
				JOptionPane.showMessageDialog(null, GET_TARGET_LOGIN_PROPERTIES_FAILED,
			  								targetName, JOptionPane.ERROR_MESSAGE);
			// getTargetLoginProperties has already shown its own error box before this one; the
			// template then closes the dialog.
			iscsiTargetDiscoveryTemplate.dialogDispose();
		} 
	}

	public void dialogDispose() 
	{
		// Does nothing while dialog is null.
		if (dialog != null)
			dialog.dispose();
	}

	/**
	 * In the GroupLayout calls below, -1 and -2 are GroupLayout.DEFAULT_SIZE and PREFERRED_SIZE,
	 * and 32767 is Short.MAX_VALUE, meaning the component may grow without limit.
	 */
	private void initComponents()
 	{		 
    TargetNameLabel = new JLabel();
    TargetNameTextFieldLabel = new JLabel();
    OkButton = new JButton();
    CancelButton = new JButton();
    jScrollPane1 = new JScrollPane();
    jTextArea1 = new JTextArea();
    jPanel1 = new JPanel();
    jScrollPane2 = new JScrollPane();
    TargetPortalTable = new JTable();
    DefaultPortalCheckBox = new JCheckBox();
    advancedLoginOptions1 = new AdvancedLoginOptions();

    setMinimumSize(new Dimension(570, 500));
    setPreferredSize(new Dimension(570, 675));
    setRequestFocusEnabled(false);
    TargetNameLabel.setText("Target Name:");

    TargetNameTextFieldLabel.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
    TargetNameTextFieldLabel.setRequestFocusEnabled(false);

    OkButton.setMnemonic('O');
    OkButton.setText("OK");
    OkButton.setFocusCycleRoot(true);
    OkButton.addActionListener(new ActionListener()
    {
    	public void actionPerformed(ActionEvent evt)
    	{
        OkButtonActionPerformed(evt);
      }
    });

    CancelButton.setMnemonic('C');
    CancelButton.setText("Cancel");
    CancelButton.setRequestFocusEnabled(false);
    CancelButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        CancelButtonActionPerformed(evt);
      }
    });
    jScrollPane1.setBorder(null);
    jScrollPane1.setViewportBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
    jScrollPane1.setPreferredSize(new Dimension(260, 99));
    jTextArea1.setBackground(UIManager.getDefaults().getColor("Button.background"));
    jTextArea1.setColumns(20);
    jTextArea1.setLineWrap(true);
    jTextArea1.setRows(4);
    jTextArea1.setText("Warning: Multiple logins to the same iSCSI target from a host machine result in multiple devices presented to the OS. In such cases, multi-pathing software need be installed to avoid device contention problems.");
    jTextArea1.setWrapStyleWord(true);
    jTextArea1.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
    jTextArea1.setFocusable(false);
    jTextArea1.setRequestFocusEnabled(false);
    jTextArea1.setVerifyInputWhenFocusTarget(false);
    jScrollPane1.setViewportView(jTextArea1);

    jPanel1.setBorder(BorderFactory.createTitledBorder("Target Portal"));
    // No cell is editable, so portal rows change only through updateUiTargetPortalTable.
    TargetPortalTable.setModel(new DefaultTableModel(
    	new Object [] [] {}, new String [] {"IP Address", "TCP Port"})
     {
       Class[] types = {String.class, Integer.class};
       boolean[] canEdit = {false, false};

       public Class getColumnClass(int columnIndex) 
       {
         return types[columnIndex];
       }

       public boolean isCellEditable(int rowIndex, int columnIndex) 
       {
         return canEdit[columnIndex];
       } 
     }); 
     // Single selection lets a click pick exactly one row, whose index
     // TargetPortalTableMouseClicked stores as the preferred portal.
     TargetPortalTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
     TargetPortalTable.addMouseListener(new MouseAdapter()
     {
		public void mouseClicked(MouseEvent evt)
		{
		   TargetPortalTableMouseClicked(evt);
		}
    });
           jScrollPane2.setViewportView(TargetPortalTable);
           // Pins the IP column at 400 px; any other width goes to the port column.
           TargetPortalTable.getColumnModel().getColumn(0).setMinWidth(400);
           TargetPortalTable.getColumnModel().getColumn(0).setPreferredWidth(400);
           TargetPortalTable.getColumnModel().getColumn(0).setMaxWidth(400);

    DefaultPortalCheckBox.setMnemonic('U');
    DefaultPortalCheckBox.setSelected(true);
    DefaultPortalCheckBox.setText("Use default target portal");
    DefaultPortalCheckBox.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
       DefaultPortalCheckBoxActionPerformed(evt);
      }
    });

    GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
    jPanel1.setLayout(jPanel1Layout);
    jPanel1Layout.setHorizontalGroup(
    		jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
    			 .addGroup(jPanel1Layout.createSequentialGroup().addContainerGap().addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
        			.addGroup(jPanel1Layout.createSequentialGroup()
             	.addComponent(DefaultPortalCheckBox)
               .addGap(0, 0, 32767))
             .addComponent(jScrollPane2, GroupLayout.Alignment.TRAILING, -1, 518, 32767)).addContainerGap()));
       // The portal list area is held at a fixed height of 104.
       jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                .addComponent(DefaultPortalCheckBox)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jScrollPane2, -2, 104, -2)
                                                .addGap(14, 14, 14)));

    advancedLoginOptions1.setBorder(BorderFactory.createTitledBorder("Target Login Options"));
    GroupLayout layout = new GroupLayout(this);
    setLayout(layout);
    layout.setHorizontalGroup(
    		layout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).
           addGroup(layout.createSequentialGroup().addGap(10, 10, 10)
               .addComponent(TargetNameLabel,-2, 100, -2)
                                     .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(TargetNameTextFieldLabel, -1, -1, 32767))
             .addComponent(advancedLoginOptions1, GroupLayout.Alignment.TRAILING, -1, -1, 32767)
             .addComponent(jScrollPane1, GroupLayout.Alignment.TRAILING, -1, -1, 32767)
             .addComponent(jPanel1, GroupLayout.Alignment.TRAILING, -1, -1, 32767).addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup().addGap(0, 0, 32767)
                                     .addComponent(OkButton, -2, 102, -2).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(CancelButton, -2, 102, -2)
                                            .addGap(3, 3, 3))).addContainerGap()));
          layout.setVerticalGroup(
        		  layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                  .addGroup(layout.createSequentialGroup().addContainerGap().addComponent(jScrollPane1, -2, 79, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(
                    layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                          .addComponent(TargetNameLabel, -2, 27, -2)
                          .addComponent(TargetNameTextFieldLabel, -2, 27, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(advancedLoginOptions1, -2, 326, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jPanel1, -2, -1, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(OkButton)
                                    .addComponent(CancelButton)).addContainerGap(-1, 32767)));
          }

				/**
				 * Closes without copying any UI values into iscsiTargetInfo or calling rmapi.
				 */
				private void CancelButtonActionPerformed(ActionEvent evt)
				{
					iscsiTargetDiscoveryTemplate.dialogDispose();
				}

				/**
				 * Runs under a wait cursor; every exit path sets the default cursor back before
				 * returning or closing.
				 */
				private void OkButtonActionPerformed(ActionEvent evt) 
				{	 
					setCursor(waitCursor);
	 
					/* Set the authInfo struct */
					if (advancedLoginOptions1.parseAuthData(iscsiTargetInfo.authInfo) == false) {
						setCursor(defaultCursor);
						return;
					}
					
					iscsiTargetInfo.authInfo.SetIscsiAuthInfo(	advancedLoginOptions1.getAuthMethod(), 
																advancedLoginOptions1.getInitiatorChapName(),
																advancedLoginOptions1.getTargetChapName(),
																advancedLoginOptions1.getInitiatorChapSecret(),
																advancedLoginOptions1.getTargetChapSecret(),
																advancedLoginOptions1.getTargetChapNameValid(),
																advancedLoginOptions1.getInitiatorChapNameValid(),
																advancedLoginOptions1.getTargetChapSecretValid(),
																advancedLoginOptions1.getInitiatorChapSecretValid());				
					iscsiTargetInfo.loginOptions.SetIscsiLoginOptions(	advancedLoginOptions1.getInitialR2T(), 
																advancedLoginOptions1.getImmediateData(),
																advancedLoginOptions1.getHeaderDigest(),
																advancedLoginOptions1.getDataDigest());
					
				// userSpecifiedLoginOptions is 1 when authInfo or loginOptions differs from the
				// baseline. When both match, it is 1 only if either CHAP secret is marked valid.
				// Example: no edits and both secrets invalid gives 0; no edits but a valid target
				// secret gives 1.
				if (iscsiTargetInfo.authInfo.isEqual(originalTargetInfo.authInfo) 
						&& iscsiTargetInfo.loginOptions.isEqual(originalTargetInfo.loginOptions)) 
						{
						if (advancedLoginOptions1.getTargetChapSecretValid() == false && 
												advancedLoginOptions1.getInitiatorChapSecretValid() == false) {
							iscsiTargetInfo.userSpecifiedLoginOptions = 0;
						} else {
							iscsiTargetInfo.userSpecifiedLoginOptions = 1;		
						}
					} else {
							iscsiTargetInfo.userSpecifiedLoginOptions = 1;
					}
					
				/* Login is not allowed while the host IP address is 0.0.0.0, so
				 * check that an IP address is already set */
				IscsiNicConfig nicInfo = new IscsiNicConfig();
				// The NIC check applies only when this call returns 0; on any other return it is
				// skipped and the login goes ahead. At least four address bytes are read, so
				// getIpAddr must return four or more.
				int retVal = rmapi.RmGetIscsiNicConfig(	this.iscsiTargetDiscoveryTemplate.proxyAddr, 
																this.iscsiTargetDiscoveryTemplate.mac, 
																nicInfo);					
				if (retVal == 0) {
					byte[] bytes = nicInfo.getIpv4Address().getIpAddr();

					if (bytes[0] == 0 && bytes[1] == 0 && bytes[2] == 0 && bytes[3] == 0) {
						setCursor(defaultCursor);
						JOptionPane.showMessageDialog(IscsiTargetLoginDialog.this, 
																INITIATOR_NOT_CONFIGURED_ERROR,
						  										TITLE, JOptionPane.ERROR_MESSAGE);						
						iscsiTargetDiscoveryTemplate.dialogDispose();	
						return;							
					}	
				}																	
				
				/* If the initiator name is blank, tell the user to
				 * set the IQN before logging in */
				IscsiInitiatorProperties 
				iscsiInitiatorProperties = new IscsiInitiatorProperties();		
				// As with the NIC check, a nonzero return skips the name test and the login
				// proceeds.
				retVal = rmapi.RmIscsiGetInitiatorProperties(	this.iscsiTargetDiscoveryTemplate.proxyAddr,
																		this.iscsiTargetDiscoveryTemplate.mac, 
																		iscsiInitiatorProperties);
			
				if (retVal == 0) {
				if ((iscsiInitiatorProperties.getInitiatorScsiName()).equals("")) {
					setCursor(defaultCursor);
					JOptionPane.showMessageDialog(IscsiTargetLoginDialog.this, 
																	BLANK_ISCSI_INITIATOR_NAME,
			  														TITLE, JOptionPane.ERROR_MESSAGE);						
					iscsiTargetDiscoveryTemplate.dialogDispose();	
					return;							
				}
			} 			
			
			// A fresh entry carries the name and alias read in the constructor, with all byte
			// fields at 0.
			IscsiTargetListEntry iscsiTargetListEntry = new IscsiTargetListEntry(targetName, 
																				targetAlias,
																				(byte)0,
																				(byte)0,
																				(byte)0);

			// These template buttons are disabled before the login call; nothing in this method
			// enables them again.
			this.iscsiTargetDiscoveryTemplate.SessionsButton.setEnabled(false);
			this.iscsiTargetDiscoveryTemplate.RemoveTargetButton.setEnabled(false);
			this.iscsiTargetDiscoveryTemplate.TargetLoginButton.setEnabled(false);
				
			retVal =  rmapi.RmIscsiTargetLogin(	this.iscsiTargetDiscoveryTemplate.proxyAddr,
																this.iscsiTargetDiscoveryTemplate.mac, 
											iscsiTargetListEntry, iscsiTargetInfo);

			 // Return 201 closes the dialog with the session-exists message and skips the target
			 // list refresh.
			 if (retVal == 201) {
					/* a session to this target already exists */
					setCursor(defaultCursor);					
					JOptionPane.showMessageDialog(IscsiTargetLoginDialog.this, 
																	"Target login failed; session already exists",
																	TITLE, JOptionPane.ERROR_MESSAGE);						
					iscsiTargetDiscoveryTemplate.dialogDispose();						 				
			} else {							
				// The refresh flag is set before the list fetch. On a 0 return the template
				// rebuilds its table; otherwise only the status column of the selected row is set,
				// to Connected or Error, from the login result.
				this.iscsiTargetDiscoveryTemplate.targetList.setRefreshTargets(1);
				int listRetVal = rmapi.RmIscsiGetTargetList(	this.iscsiTargetDiscoveryTemplate.proxyAddr,
																this.iscsiTargetDiscoveryTemplate.mac, 
																this.iscsiTargetDiscoveryTemplate.targetList);
				if (listRetVal == 0) {
					this.iscsiTargetDiscoveryTemplate.updateUiList(1);
				 } else {
				 		int tableRow = this.iscsiTargetDiscoveryTemplate.TargetTable.getSelectedRow();  

						if(tableRow >= 0) {
						if (retVal == 0) {
						 	this.iscsiTargetDiscoveryTemplate.TargetTable.setValueAt("Connected", tableRow, 2);
						} else {
						  	this.iscsiTargetDiscoveryTemplate.TargetTable.setValueAt("Error", tableRow, 2);
						} 
					}
				}
				// A directed discovery update is requested only after a login that returned 0; the
				// Wwn is built from the template's mac.
				if (retVal == 0) {							
					/* If login is successful, trigger a directed discovery update */
					rmapi.RmDirectedDiscoveryUpdate(new Wwn(this.iscsiTargetDiscoveryTemplate.mac.getMac()), 2);
				} else {	
					// Code 206 gets the authentication-failure message; any other nonzero code
					// gets the generic login failure message.
					if (retVal == 206) {									
						JOptionPane.showMessageDialog(IscsiTargetLoginDialog.this, 
																	TARGET_LOGIN_FAILED_AUTHENTICATION,
																	TITLE, JOptionPane.ERROR_MESSAGE);						
					} else {
							JOptionPane.showMessageDialog(IscsiTargetLoginDialog.this, 
																	TARGET_LOGIN_FAILED,
																	TITLE, JOptionPane.ERROR_MESSAGE);						
					}
				}
							
				// Reached on every path except 201, so the cursor is restored and the dialog
				// closed whether the login succeeded or not.
				setCursor(defaultCursor);										
				iscsiTargetDiscoveryTemplate.dialogDispose();	
			
			}
		}
  
		private void TargetPortalTableMouseClicked(MouseEvent evt)
		{
			// getSelectedRow returns -1 when no row is selected, and that value is passed on as is
			// to both calls below.
			int row = TargetPortalTable.getSelectedRow();
			iscsiTargetInfo.setPreferredPortalIndex(row);
			// Table row and list index agree because updateUiTargetPortalTable adds rows in list
			// order.
			iscsiTargetInfo.iscsiIpEntity = targetPortalList.getEntry(row);
		 }

  	private  void updateUiTargetPortalTable() 
  	{
		String[] rowData = new String[2];		

		/* delete any existing rows */
		for (int j = targetPortalTableModel.getRowCount() - 1; j >= 0; j--) {
			targetPortalTableModel.removeRow(j);
		}

		for (int k = 0; k < targetPortalList.getSize(); k++) {
				
			IscsiIpEntity iscsiIpEntity = targetPortalList.getEntry(k);
																						 
			// The spaces only pad the displayed text; the values themselves come from each entry's
			// TcpIpInfo.
			rowData[0] = ("    " + iscsiIpEntity.getTcpIpInfo().getIpAddrString());
			rowData[1] = (iscsiIpEntity.getTcpIpInfo().getTcpPort() + "      ");
			// DefaultTableModel.addRow copies the array into a new row vector, so each row keeps
			// its own values even though rowData is reused.
			targetPortalTableModel.addRow(rowData);	
		}
		
		TargetPortalTable.clearSelection();

		if (iscsiTargetInfo.usingDefaultPortal()) {
	 		DefaultPortalCheckBox.setSelected(true);
	 		TargetPortalTable.setRowSelectionAllowed(false);
		} else {
				DefaultPortalCheckBox.setSelected(false);
			 	TargetPortalTable.setRowSelectionAllowed(true);
	 	       	// The preferred index must be a valid row, below getRowCount(), or
	 	       	// setRowSelectionInterval throws IllegalArgumentException.
	 	       	TargetPortalTable.setRowSelectionInterval(iscsiTargetInfo.getPreferredPortalIndex(), 
	 	       	iscsiTargetInfo.getPreferredPortalIndex());
		}
	}  

	/**
	 * Fetches the properties for targetName into iscsiTargetInfo and shows an error box on any
	 * nonzero code. The code is returned unchanged, and the constructor treats only 0 as success.
	 */
	private int getTargetLoginProperties() 
	{
		IscsiTargetListEntry iscsiTargetListEntry = new IscsiTargetListEntry(targetName);

		int retval = rmapi.RmIscsiGetTargetLoginAuthProperties(	this.iscsiTargetDiscoveryTemplate.proxyAddr,
																this.iscsiTargetDiscoveryTemplate.mac, 
																iscsiTargetListEntry, iscsiTargetInfo);

		if (retval != 0) {
			JOptionPane.showMessageDialog(IscsiTargetLoginDialog.this, 
																	GET_TARGET_LOGIN_PROPERTIES_FAILED,
																	"Get Target Login Properties", JOptionPane.ERROR_MESSAGE);	 
		}
		return retval;
	}
 
		private void DefaultPortalCheckBoxActionPerformed(ActionEvent evt)
		{  
			// Checking the box clears any row choice and returns iscsiTargetInfo to the default
			// portal.
			if (DefaultPortalCheckBox.isSelected()) {
		 		TargetPortalTable.clearSelection();
		 		TargetPortalTable.setRowSelectionAllowed(false);
				iscsiTargetInfo.setUseDefaultPortal(true);
			} else {
					 // With no portals listed the box is ticked again, so the default portal
					 // cannot be turned off while the table is empty.
					 if (TargetPortalTable.getRowCount() == 0) {
						 DefaultPortalCheckBox.setSelected(true);
						 return;
					 }
					 TargetPortalTable.setRowSelectionAllowed(true);
					 // Unchecking selects row 0 as the preferred portal; iscsiIpEntity is not set
					 // here, only by a table click.
					 TargetPortalTable.setRowSelectionInterval(0,0);
					 iscsiTargetInfo.setPreferredPortalIndex(0);
					 iscsiTargetInfo.setUseDefaultPortal(false);
			}
		}
	}
