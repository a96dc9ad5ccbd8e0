import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

public class IscsiAdvancedTcpConfigDialog extends HbanywarePanel {
    private JScrollPane arpScrollPane;
    private JTable arpTable;
    private JButton arpTableAddButton;
    private JPanel arpTablePanel;
    private JButton arpTableRemoveButton;
    private JButton closeButton;
    private JScrollPane routeSrollPane;
    private JTable routeTable;
    private JButton routeTableAddButton;
    private JPanel routeTablePanel;
    private JButton routeTableRemoveButton;
    private HBAnyware hbanyware;
    private IscsiNetworkInfoTemplate iscsiNetworkInfoTemplate;
    private IscsiModifyTcpConfigDialog iscsiModifyTcpConfigDialog;
    private IscsiPortInfo portInfo;
    private RmStub rmapi;
    JDialog dialog;
	DefaultTableModel routeTableModel;	
	DefaultTableModel arpTableModel;	
    int currentlySelectedRouteEntry,currentlySelectedArpEntry;
	
    /**
	 * Title of this dialog box
	 */
	public static final String TITLE = "Advanced TCP/IP Configuration";
	
	/**
	 * The text for the String to display if there have been errors while trying to delete a route table entry
	 */
	public static final String UNABLE_TO_DELETE_ROUTE = "Unable to delete routing entry.";
	
	/**
	 * The text for the String to display if there have been errors while trying to delete an ARP entry
	 */
	public static final String UNABLE_TO_DELETE_ARP = "Unable to delete ARP entry.";
	
    /**
	 * The text for the String to display if there have been errors while trying to retrieve information on the Route table
	 */
	public static final String UNABLE_TO_RETRIEVE_ROUTE = "Unable to retrieve Routing Table information";
	
    /**
	 * The text for the String to display if there have been errors while trying to retrieve information on the ARP table
	 */
	public static final String UNABLE_TO_RETRIEVE_ARP = "Unable to retrieve ARP Table information";
	
	/**
	 * Indicates that a new route / arp entry should be added
	 */
	public static final int CONFIG_OP_ADD = 1;

	/**
	 * Indicates that a route / arp entry should be deleted
	 */
	public static final int CONFIG_OP_DELETE = 2;

    
    /**
     * Method name: IscsiAdvancedTcpConfigDialog
     * Description: constructor
     *
     * Parameters:
     *   hbanyware -to get app info - model, driver, system info
     *   template -template that called this class.  If there is a calling template, keep a reference to it so that 
     *               a refresh can occur, if necessary.
     *   portInfo - iscsi adapter info to get HBA port instance
     *   rmapi - RM API to pass to sub dialogs
     * 
     * Returns: None
     */
    public IscsiAdvancedTcpConfigDialog(HBAnyware hbanyware, Object template, IscsiPortInfo portInfo, RmStub rmapi) {
        super(hbanyware);
        
        this.hbanyware = hbanyware;
        
        //
        // Determine where we are coming from so we can link back (and refresh from if necessary)
        //
        
        if(template.getClass() == IscsiNetworkInfoTemplate.class){
            this.iscsiNetworkInfoTemplate = (IscsiNetworkInfoTemplate)template;  

            // Exactly one of the two template references is non-null after this branch.
            iscsiModifyTcpConfigDialog = null;   
        }
        
        else{
            this.iscsiModifyTcpConfigDialog = (IscsiModifyTcpConfigDialog)template; 
            
            iscsiNetworkInfoTemplate = null;  
          
        }
        
        //iscsi adapter info to get HBA port instance
        this.portInfo = portInfo;
        
        //save rmapi stub
        this.rmapi = rmapi;
        
        // All components must exist before the models, renderers and listeners below are attached
        // to them.
        initComponents();
        
        //set up Routing Table; remove button is enabled once a selection is made
		routeTableModel = (DefaultTableModel)routeTable.getModel();	
		// Columns are looked up by header text, so these names must match the column identifiers
		// set in initComponents exactly.
		routeTable.getColumn("Destination").setCellRenderer(new ParamTableRenderer());
		routeTable.getColumn("Subnet Mask").setCellRenderer(new ParamTableRenderer());
		routeTable.getColumn("Gateway").setCellRenderer(new ParamTableRenderer());
		routeTable.setSelectionBackground(Color.gray); 
        routeTable.setBackground(Color.white);
		routeTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        routeTable.setShowVerticalLines(true);
        routeTable.setShowHorizontalLines(true); 
        routeSrollPane.getViewport().setBackground(Color.white);
		routeTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {			
			public void valueChanged(ListSelectionEvent e) {				
				//Ignore extra messages.
				if (e.getValueIsAdjusting()) return;
		 
				ListSelectionModel lsm = (ListSelectionModel)e.getSource();
				// With single selection, the minimum selection index is the selected row. It is -1
				// when nothing is selected, for example after a row removal clears the selection.
				currentlySelectedRouteEntry = lsm.getMinSelectionIndex();
				// A negative index leaves the remove button in whatever state it had. The button
				// is only ever enabled here and disabled after a successful delete.
				if(currentlySelectedRouteEntry < 0) //Showing an empty table
					return;
				routeTableRemoveButton.setEnabled(true);				
			}
		});
		
		//set up ARP Table; remove button is enabled once a selection is made
		arpTableModel = (DefaultTableModel)arpTable.getModel();		
		arpTable.getColumn("IP Address").setCellRenderer(new ParamTableRenderer());
		arpTable.getColumn("MAC Address").setCellRenderer(new ParamTableRenderer());
		arpTable.setSelectionBackground(Color.gray); 
        arpTable.setBackground(Color.white);
		arpTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        arpTable.setShowVerticalLines(true);
        arpTable.setShowHorizontalLines(true); 
        arpScrollPane.getViewport().setBackground(Color.white);
		arpTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {			
			public void valueChanged(ListSelectionEvent e) {				
				//Ignore extra messages.
				if (e.getValueIsAdjusting()) return;
		 
				ListSelectionModel lsm = (ListSelectionModel)e.getSource();
				currentlySelectedArpEntry = lsm.getMinSelectionIndex();
				if(currentlySelectedArpEntry < 0) //Showing an empty table
					return;
				arpTableRemoveButton.setEnabled(true);				
			}
		});
		
		//disable Routing Table remove button until a selection is made
		routeTableRemoveButton.setEnabled(false);		
		//disable ARP Table remove button until a selection is made
		arpTableRemoveButton.setEnabled(false);
		
		int retVal;	
		//
        // List routing table
         //
		 ArrayList dest = new ArrayList();
		 // A nonzero result from the routing-table query shows an error and returns from the
		 // constructor at once. The ARP table is then never queried, and only the read-only
		 // button hiding is applied first.
		 if(0 != (retVal = rmapi.RmGetIscsiRoutingTable(portInfo.getProxyAddress(), portInfo.getMac(), dest))){
             JOptionPane.showMessageDialog(this,  UNABLE_TO_RETRIEVE_ROUTE, 
					TITLE, JOptionPane.ERROR_MESSAGE);
             hideButtonsIfReadOnly();
             return;
		 }
		 
		 for (int i = 0; i < dest.size(); i++) {
			RoutingInfo route = (RoutingInfo)dest.get(i);
			Object values[] = new Object[3];
			values[0] = (String)route.getDestination().getIpv4AddrString(); 
			values[1] = (String)route.getSubnetMask().getIpv4AddrString(); 
			values[2] = (String)route.getGateway().getIpv4AddrString();
			
			// Rows are inserted through the sorting helper rather than appended, so the table
			// order follows that helper and not the order returned by the query.
			Support.SortAndInsertTableItem(routeTableModel, values);
		 }
		
		 //
		 // List ARP table
		 //
		 ArrayList arpTable = new ArrayList();
		 // A nonzero result here also returns early. The route rows already inserted stay in
		 // place, and the add and remove buttons are hidden first if the application is
		 // read-only.
		 if(0 != (retVal = rmapi.RmGetIscsiArpTable(portInfo.getProxyAddress(), portInfo.getMac(), arpTable))){
             JOptionPane.showMessageDialog(this,  UNABLE_TO_RETRIEVE_ARP, 
					TITLE, JOptionPane.ERROR_MESSAGE);
             hideButtonsIfReadOnly();
             return;
		 }
		 
		 for (int i = 0; i < arpTable.size(); i++) {
			 ArpInfo arpInfo = (ArpInfo)arpTable.get(i);
			Object values[] = new Object[2];
			values[0] = (String)arpInfo.getIpAddress().getIpv4AddrString(); 
			values[1] = (String)arpInfo.getMac().toString(); 
			
			Support.SortAndInsertTableItem(arpTableModel, values);
		 }
		 
		//if read-only, don't show the buttons
		if(hbanyware.isReadOnly()){
			routeTableAddButton.setVisible(false);
			arpTableAddButton.setVisible(false);
			routeTableRemoveButton.setVisible(false);
			arpTableRemoveButton.setVisible(false);
		} else {
			routeTableAddButton.setVisible(true);
			arpTableAddButton.setVisible(true);
			routeTableRemoveButton.setVisible(true);
			arpTableRemoveButton.setVisible(true);
		}
    }

    private void hideButtonsIfReadOnly() {
        if(hbanyware.isReadOnly()){
            routeTableAddButton.setVisible(false);
            arpTableAddButton.setVisible(false);
            routeTableRemoveButton.setVisible(false);
            arpTableRemoveButton.setVisible(false);
        }
    }

    /**
     * Method name: initComponents
     * Description: builds the dialog's components and layout
     *
     * Parameters:
     *   none
     * 
     * Returns: None
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        routeTablePanel = new JPanel();
        routeTableAddButton = new JButton();
        routeTableRemoveButton = new JButton();
        routeSrollPane = new JScrollPane();
        routeTable = new JTable();
        closeButton = new JButton();
        arpTablePanel = new JPanel();
        arpTableAddButton = new JButton();
        arpTableRemoveButton = new JButton();
        arpScrollPane = new JScrollPane();
        arpTable = new JTable();

        setLayout(new GridBagLayout());

        routeTablePanel.setBorder(BorderFactory.createTitledBorder("Route Table"));
        routeTablePanel.setLayout(new GridBagLayout());

        routeTableAddButton.setMnemonic('A');
        routeTableAddButton.setText("Add Entry...");
        routeTableAddButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                routeTableAddButtonActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(17, 15, 21, 0);
        routeTablePanel.add(routeTableAddButton, gridBagConstraints1);

        routeTableRemoveButton.setMnemonic('R');
        routeTableRemoveButton.setText("Remove Entry");
        routeTableRemoveButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                routeTableRemoveButtonActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.gridx = 1;
        gridBagConstraints2.gridy = 1;
        gridBagConstraints2.anchor = GridBagConstraints.EAST;
        gridBagConstraints2.insets = new Insets(17, 150, 21, 15);
        routeTablePanel.add(routeTableRemoveButton, gridBagConstraints2);

        routeSrollPane.setBackground(Color.white);
        routeSrollPane.setOpaque(false);
        routeSrollPane.setPreferredSize(new Dimension(350, 150));
        routeTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Destination", "Subnet Mask", "Gateway"
            }
        ) {
            // Every column reports String because the cells hold the text forms of addresses, and
            // no cell is editable, so changes happen only through the add and remove buttons.
            Class[] types = new Class [] {
                java.lang.String.class, java.lang.String.class, java.lang.String.class
            };
            boolean[] canEdit = new boolean [] {
                false, false, false
            };

            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        }
        );
        routeTable.setOpaque(false);
        // Column reordering is disabled because the remove handlers read cells by fixed model
        // index and the renderers are bound to column names.
        routeTable.getTableHeader().setReorderingAllowed(false);
        routeSrollPane.setViewportView(routeTable);
        routeTable.getColumnModel().getColumn(0).setResizable(false);
        routeTable.getColumnModel().getColumn(1).setResizable(false);
        routeTable.getColumnModel().getColumn(2).setResizable(false);

        GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
        gridBagConstraints4.gridx = 0;
        gridBagConstraints4.gridy = 0;
        gridBagConstraints4.gridwidth = 2;
        gridBagConstraints4.fill = GridBagConstraints.BOTH;
        gridBagConstraints4.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints4.weightx = 1.0;
        gridBagConstraints4.weighty = 1.0;
        gridBagConstraints4.insets = new Insets(15, 15, 0, 15);
        routeTablePanel.add(routeSrollPane, gridBagConstraints4);


        GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
        gridBagConstraints5.gridx = 0;
        gridBagConstraints5.gridy = 0;
        // The internal padding enlarges the route panel beyond its preferred size, 74 pixels wider
        // and 151 taller. The ARP panel below uses 41 and 151 so the two sit side by side at row
        // 0.
        gridBagConstraints5.ipadx = 74;
        gridBagConstraints5.ipady = 151;
        gridBagConstraints5.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints5.insets = new Insets(20, 10, 0, 0);
        add(routeTablePanel, gridBagConstraints5);


        closeButton.setMnemonic('C');
        closeButton.setText("Close");
        closeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                closeButtonActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
        gridBagConstraints7.gridx = 1;
        gridBagConstraints7.gridy = 1;
        gridBagConstraints7.anchor = GridBagConstraints.EAST;
        // The Close button is placed in column 1, under the ARP panel, with a 260-pixel left inset
        // pushing it to the right.
        gridBagConstraints7.insets = new Insets(20, 260, 17, 15);
        add(closeButton, gridBagConstraints7);


        arpTablePanel.setBorder(BorderFactory.createTitledBorder("ARP Table"));
        arpTablePanel.setLayout(new GridBagLayout());

        arpTableAddButton.setMnemonic('d');
        arpTableAddButton.setText("Add Entry...");
        arpTableAddButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                arpTableAddButtonActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
        gridBagConstraints9.gridx = 0;
        gridBagConstraints9.gridy = 1;
        gridBagConstraints9.anchor = GridBagConstraints.WEST;
        gridBagConstraints9.insets = new Insets(17, 15, 21, 0);
        arpTablePanel.add(arpTableAddButton, gridBagConstraints9);

        arpTableRemoveButton.setMnemonic('e');
        arpTableRemoveButton.setText("Remove Entry");
        arpTableRemoveButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                arpTableRemoveButtonActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
        gridBagConstraints10.gridx = 1;
        gridBagConstraints10.gridy = 1;
        gridBagConstraints10.anchor = GridBagConstraints.EAST;
        gridBagConstraints10.insets = new Insets(17, 50, 21, 15);
        arpTablePanel.add(arpTableRemoveButton, gridBagConstraints10);

        arpScrollPane.setPreferredSize(new Dimension(300, 150));
        arpTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "IP Address", "MAC Address"
            }
        ) {
            Class[] types = new Class [] {
                java.lang.String.class, java.lang.String.class
            };
            boolean[] canEdit = new boolean [] {
                false, false
            };

            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        }
        );
        arpTable.getTableHeader().setReorderingAllowed(false);
        arpScrollPane.setViewportView(arpTable);
        arpTable.getColumnModel().getColumn(0).setResizable(false);
        arpTable.getColumnModel().getColumn(1).setResizable(false);

        GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
        gridBagConstraints12.gridx = 0;
        gridBagConstraints12.gridy = 0;
        gridBagConstraints12.gridwidth = 2;
        gridBagConstraints12.fill = GridBagConstraints.BOTH;
        gridBagConstraints12.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints12.weightx = 1.0;
        gridBagConstraints12.weighty = 1.0;
        gridBagConstraints12.insets = new Insets(15, 15, 0, 15);
        arpTablePanel.add(arpScrollPane, gridBagConstraints12);


        GridBagConstraints gridBagConstraints13 = new GridBagConstraints();
        gridBagConstraints13.gridx = 1;
        gridBagConstraints13.gridy = 0;
        gridBagConstraints13.ipadx = 41;
        gridBagConstraints13.ipady = 151;
        gridBagConstraints13.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints13.insets = new Insets(20, 0, 0, 16);
        add(arpTablePanel, gridBagConstraints13);

    }//GEN-END:initComponents
    
    /*
     * Method name:  dialogDispose
     * 
     * Description:  Dispose of any sub-dialogs that this dialog opened up.
     *
     * Parameters:  none
     * 
     * Returns:  none
     *
     */
    public void dialogDispose() {    	
    	//one child dialog is available
    	if (dialog != null)
    		dialog.dispose();
    }	
	
	/**
     * Method name:  addRoute
     * 
     * Description:  adds a new Routing entry
     * 
     * Parameters:  RoutingInfo 
	 *
     * Returns:  none
     *
     */
		
	public void addRoute(RoutingInfo routeInfo) {
		
		// The row layout must match the constructor's: destination, subnet mask and gateway, each
		// as dotted IPv4 text.
		Object values[] = new Object[3];
		values[0] = (String)routeInfo.getDestination().getIpv4AddrString();
		values[1] = (String)routeInfo.getSubnetMask().getIpv4AddrString();
		values[2] = (String)routeInfo.getGateway().getIpv4AddrString();			
                
        //insert the data in alphabetically-sorted order
        Support.SortAndInsertTableItem(routeTableModel, values);

    }
	
	/**
     * Method name:  addArp
     * 
     * Description:  adds a new Arp entry
     * 
     * Parameters:  ArpInfo
	 *
     * Returns:  none
     *
     */
	
	public void addArp(ArpInfo arpInfo) {
		
		// The row layout must match the constructor's: IP as IPv4 text, then the MAC's toString
		// form. That same text is later parsed back through setMac on delete.
		Object values[] = new Object[2];
		values[0] = (String)arpInfo.getIpAddress().getIpv4AddrString();
		values[1] = (String)arpInfo.getMac().toString();			
		
		//insert the data in alphabetically-sorted order
		Support.SortAndInsertTableItem(arpTableModel, values);

    }
	
	private void closeButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_closeButtonActionPerformed
		// The template that opened the dialog holds it and closes it.
		if (iscsiNetworkInfoTemplate != null)
		    iscsiNetworkInfoTemplate.dialogDispose();
		else
		    iscsiModifyTcpConfigDialog.dialogDispose();

    }//GEN-LAST:event_closeButtonActionPerformed
	
	private void routeTableAddButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_routeTableAddButtonActionPerformed
		        
        // The child dialog is modal, so show() blocks here until it closes. It is kept in the
        // dialog field so dialogDispose can close it. Each add replaces the previous reference.
        dialog = new JDialog(hbanyware, "Add Route Table Entry", true);
        // The child receives this panel, which lets it call addRoute to insert a new entry without
        // reloading the table.
        IscsiAddRouteTableEntryDialog addRouteTableDialog = new IscsiAddRouteTableEntryDialog(hbanyware, 
				this, portInfo, this.rmapi);
        dialog.getContentPane().add(addRouteTableDialog, BorderLayout.PAGE_START);
        dialog.setResizable(false);
        dialog.pack();
		dialog.setLocationRelativeTo(null);
        dialog.show();    
    }//GEN-LAST:event_routeTableAddButtonActionPerformed

    private void arpTableAddButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_arpTableAddButtonActionPerformed
        
		dialog = new JDialog(hbanyware, "Add ARP Table Entry", true);
        // The child receives this panel, which lets it call addArp after a successful add.
        IscsiAddArpTableEntryDialog arpTableDialog = new IscsiAddArpTableEntryDialog(hbanyware, 
				this, portInfo, this.rmapi);
        dialog.getContentPane().add(arpTableDialog, BorderLayout.PAGE_START);
        dialog.setResizable(false);
        dialog.pack();
		dialog.setLocationRelativeTo(null);
        dialog.show();  
    }//GEN-LAST:event_arpTableAddButtonActionPerformed

    private void routeTableRemoveButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_routeTableRemoveButtonActionPerformed
		int retVal;        
		
        // The delete request is rebuilt from the displayed strings of the selected row, so the
        // columns must keep the order Destination, Subnet Mask, Gateway. The header has reordering
        // turned off for this reason.
        RoutingInfo routeInfo = new RoutingInfo();
		routeInfo.getDestination().setIpAddress(
				(String)routeTableModel.getValueAt(currentlySelectedRouteEntry, 0));
		routeInfo.getSubnetMask().setIpAddress(
				(String)routeTableModel.getValueAt(currentlySelectedRouteEntry, 1));
		routeInfo.getGateway().setIpAddress(
				(String)routeTableModel.getValueAt(currentlySelectedRouteEntry, 2));	
        
        
        //delete route
		if (0 != (retVal = rmapi.RmAddOrDeleteRoute(portInfo.getProxyAddress(), portInfo.getMac(), 
				routeInfo, CONFIG_OP_DELETE))){
			String msg = null;
			
			// A result of 1 gives only the generic message. Any other nonzero code also appends
			// the text from Error.hbaErrorToString.
			switch(retVal){
				case 1:
					msg = UNABLE_TO_DELETE_ROUTE;
					break;   	
				default:
					msg = UNABLE_TO_DELETE_ROUTE;
					msg += "\n" + Error.hbaErrorToString(retVal,null) + ".";
					break;  
			}			
            
			JOptionPane.showMessageDialog(this,  msg, TITLE, JOptionPane.ERROR_MESSAGE);

		}
		else {
			// The row is removed only after the delete call returns 0. The index is the one the
			// selection listener last stored, which is the same row whose cells were read above.
			routeTableModel.removeRow(currentlySelectedRouteEntry);		
			// After the row is gone, nothing is selected, so remove stays disabled until the
			// listener sees a new selection with an index of 0 or more.
			routeTableRemoveButton.setEnabled(false);
		}
    }//GEN-LAST:event_routeTableRemoveButtonActionPerformed

    private void arpTableRemoveButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_arpTableRemoveButtonActionPerformed
		int retVal;        
		
        // The ARP entry is rebuilt from the displayed IP and MAC text, so column 0 must stay the
        // IP address and column 1 the MAC address.
        ArpInfo arpInfo = new ArpInfo();
		arpInfo.getIpAddress().setIpAddress(
				(String)arpTableModel.getValueAt(currentlySelectedArpEntry, 0));
		arpInfo.getMac().setMac(
				(String)arpTableModel.getValueAt(currentlySelectedArpEntry, 1));
                
		if (0 != (retVal = rmapi.RmAddOrDeleteArp(portInfo.getProxyAddress(), portInfo.getMac(), arpInfo, CONFIG_OP_DELETE))){   
        	String msg = null;
			
			// As in the route case, code 1 gives the bare message and other codes append the error
			// text.
			switch(retVal){
				case 1:
					msg = UNABLE_TO_DELETE_ARP;
					break;   	
				default:
					msg = UNABLE_TO_DELETE_ARP;
					msg += "\n" + Error.hbaErrorToString(retVal,null) + ".";
					break;  
			}			
            
			JOptionPane.showMessageDialog(this,  msg, TITLE, JOptionPane.ERROR_MESSAGE);
		}
		else {
			// The ARP row is removed only when the delete call succeeds. This uses the index last
			// recorded by the ARP selection listener.
			arpTableModel.removeRow(currentlySelectedArpEntry);		
			arpTableRemoveButton.setEnabled(false);
		}
    }//GEN-LAST:event_arpTableRemoveButtonActionPerformed
	
	
	/*
	*	ParamTableRenderer
	*	
	*	Renders table cells as labels with a tooltip showing the cell text.
	*/
	class ParamTableRenderer extends JLabel
			implements TableCellRenderer {
		
		/*
		*
		*	Method name:	getTableCellRendererComponent
		*	
		*	Description: shows the cell value, highlighted when selected
		*	
		* 	Returns:  Component
		*	
		*/
		public Component getTableCellRendererComponent(JTable table,
								   Object value,
								   boolean isSelected,
								   boolean hasFocus,
								   int row,
								   int column) 	{

				// A JLabel is transparent by default, so without this the selection and white
				// backgrounds would not be painted.
				setOpaque(true); //MUST do this for background to show up. 
			
				if (isSelected)
					setBackground(Color.lightGray);				
				else
					setBackground(Color.white);				
				
				// The tooltip repeats the full cell text, since the columns are not resizable and
				// long values may be clipped. A null cell value would throw here.
				setToolTipText(value.toString());
				setText(value.toString());	

				// The one label instance is reused for every cell, so each call must reset the
				// background, text and tooltip.
				return this;
		}	
	} //ParamTableRenderer	
    
}
