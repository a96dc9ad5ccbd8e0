/*
 * Builds a Swing panel that lists known out-of-band TCP/IP hosts in a table and lets the user
 * select and remove them. The constructor lays out the table, an undiscovered-only filter checkbox
 * and Select All, Remove and Done buttons, then loads the list through refreshHostList. Remove
 * disables every control, resets completionStatus to -1 and starts a background thread. A 25 ms
 * Swing timer then polls completionStatus until it changes, reloads the list, re-enables the
 * controls and warns on a non-zero status. Undiscovered hosts are drawn in red, and abort reports
 * whether no hosts existed at startup.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.Timer;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

/** This class is used to provide a dialog to facilitate the removal of 
* one or more specified TCP/IP hosts from the list of known hosts.
*
*/
class RemoveHostDialog extends JPanel
{
	/**
	 * Read-only wrapping text that shows DESCRIPTION; it is added to the layout only when appName
	 * is "AutoPilot Manager".
	 */
	JTextArea descriptionField = new JTextArea(2,15);
	JButton selectAllButton = new JButton("Select All");
	JButton removeButton = new JButton("Remove");
	JButton doneButton = new JButton("Done");
	JCheckBox undiscoveredOnlyCheckbox = new JCheckBox("Show undiscovered hosts only");
	/**
	 * Owner used to close the dialog through dialogDispose and to update each host's discovered
	 * status during a refresh.
	 */
	HBAnyware hBAnyware;
	/**
	 * Source of the host list and of the CIM-enabled check that decides whether the table gets a
	 * third column.
	 */
	RmStub rmapi;
	String appName;
	/**
	 * Self reference so the anonymous listeners can use this panel as the message-dialog parent
	 * and hand it to the background thread.
	 */
	RemoveHostDialog removeHostDialog;

	public RemoveHostDialog( HBAnyware hBAnyware,RmStub rmapi,String appName )
	{
		this.hBAnyware = hBAnyware;
		this.rmapi = rmapi;
		this.appName = appName;
		// Cleared before refreshHostList runs at the end of the constructor, because that call
		// sets it when no hosts exist.
		abort = false;
		removeHostDialog = this;

		selectAllButton.setMnemonic('a');
		removeButton.setMnemonic('r');
	        doneButton.setMnemonic('d');
		undiscoveredOnlyCheckbox.setMnemonic('u');
		// Set up the cursors to be used.
		defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
		waitCursor = new Cursor(Cursor.WAIT_CURSOR);

		// Set up the Remove poll timer.
		removePollHandler = new RemovePollTimerAction();
		// Built here but started only by the Remove button, after which it fires every 25 ms until
		// it stops itself.
		removePollTimer = new Timer(25, removePollHandler);
		// Used only to borrow the default text field font, so the description matches input
		// fields.
		JTextField jTextField = new JTextField( 5 );
		// Initialize the Description text area.
		descriptionField.setEditable(false);
		descriptionField.setLineWrap(true);
		descriptionField.setWrapStyleWord(true);
		descriptionField.setPreferredSize(new Dimension(200, 15));
		descriptionField.setMinimumSize(new Dimension(150, 15));
		descriptionField.setFont(jTextField.getFont());
		descriptionField.setText(DESCRIPTION);

		selectAllButton.addActionListener(new ActionListener()
			{
			public void actionPerformed(ActionEvent e)
				{
				// Selects every row, e.g. rows 0 to 4 for five hosts. The range call is skipped on
				// an empty table, since an interval ending at -1 is not valid.
				int rows = hostTable.getRowCount();
			        if (rows > 0)
			        	{
			            	hostTable.setRowSelectionInterval(0,rows-1);
			        	}
			    	removeButton.setEnabled(true);
				}
			});


		removeButton.addActionListener(new ActionListener()
			{
			public void actionPerformed(ActionEvent e)
				{
				// All controls are disabled so the table and its selection cannot change while the
				// background removal runs; RemovePollTimerAction re-enables them.
				selectAllButton.setEnabled(false);
				removeButton.setEnabled(false);
				doneButton.setEnabled(false);
				undiscoveredOnlyCheckbox.setEnabled(false);
				setCursor(waitCursor);

				// Captured now so the later warning can pick the single or multi-host message even
				// though the table will have been reloaded.
				selectedHostCount = hostTable.getSelectedRowCount();
				// Assume an error occurred
				completionStatus = -1;
				// The table and this panel are handed to the thread. The poll timer treats any
				// completionStatus other than -1 as finished, so the status must be reset before
				// the thread starts.
				GenericThread gThread = new GenericThread( 2,null,null,rmapi,removeHostDialog,hostTable,null );
				gThread.start();
				// Start the Remove Poll timer.
				removePollTimer.start( );
                  
				}
			});

		doneButton.addActionListener(new ActionListener()
			{
			public void actionPerformed(ActionEvent e)
				{
				hBAnyware.dialogDispose( );
				}
			});

		undiscoveredOnlyCheckbox.addItemListener(new ItemListener()
			{
			public void itemStateChanged(ItemEvent e)
				{
				// Rebuilds the table from the cached hostList without querying rmapi again. Row 0
				// is removed each time, using the count taken before the loop.
				int rows = hostTable.getRowCount();
				for ( int row = 0; row < rows; row++ )
					hostTableModel.removeRow(0);
				if( undiscoveredOnlyCheckbox.isSelected() )
					{
					undiscoveredOnly = true;
					// undiscoveredOnly is also read by refreshHostList, so the filter still
					// applies after a reload that follows Remove.
					for(int cntr = 0; cntr < hostList.size(); cntr++)
						{
						OOBHost host = (OOBHost) hostList.get( cntr );
						if ( host.isDiscovered() == false )
							{
		        					Object[] objHost = null;
		        					objHost = new Object[3];
							objHost[0] = host;
							objHost[1] = host.getHostAddress();
							if( host.isCIMHost ==  true )
								objHost[2] = CIM_HOST_YES;
							else
								objHost[2] = CIM_HOST_NO;

							Support.SortAndInsertTableItem(hostTableModel,objHost);
							}
						}
					}
				else
					{
					undiscoveredOnly = false;
					for(int cntr = 0; cntr < hostList.size(); cntr++)
						{
						OOBHost host = (OOBHost) hostList.get( cntr );
		        				Object[] objHost = null;
		        				objHost = new Object[3];
						objHost[0] = host;
						objHost[1] = host.getHostAddress();
						if( host.isCIMHost ==  true )
							objHost[2] = CIM_HOST_YES;
						else
							objHost[2] = CIM_HOST_NO;

						Support.SortAndInsertTableItem(hostTableModel,objHost);
						}
					}

				// After a rebuild the first row is selected so Remove has a target; an empty view
				// disables both Select All and Remove.
				if ( hostTable.getRowCount() == 0 )
					{
					selectAllButton.setEnabled(false);
					removeButton.setEnabled(false);
					}
				else
					{
					hostTable.setRowSelectionInterval(0, 0);
					removeButton.setEnabled(true);
		        		selectAllButton.setEnabled(true);
					}
				}
			});

		// The model refuses cell edits. Its column count depends on whether CIM is enabled.
		hostTableModel  = new HostTableModel();
		hostTable = new JTable(hostTableModel);
		hostTable.setShowGrid( false );
		// With CIM enabled the table gets a third CIM Host column. The same check sets the row
		// width in refreshHostList, so rows and columns match.
		if( Support.isCIMEnabled(rmapi) == true )
			{
			hostTableTitle = new String[ 3 ];
			hostTableTitle[0] = HOST_NAME;
			hostTableTitle[1] = HOST_IP_ADDRESS;
			hostTableTitle[2] = CIM_HOST;
			}
		else
			{
			hostTableTitle = new String[ 2 ];
			hostTableTitle[0] = HOST_NAME;
			hostTableTitle[1] = HOST_IP_ADDRESS;
			}

		hostTableModel.addColumn(hostTableTitle[0]);
		hostTableModel.addColumn(hostTableTitle[1]);
		if( Support.isCIMEnabled(rmapi) == true )
			{
			hostTableModel.addColumn(hostTableTitle[2]);
			}
		hostTable.getColumn( hostTableTitle[0]).setPreferredWidth(70);
		hostTable.getColumn( hostTableTitle[1]).setPreferredWidth(240);
		hostTable.getColumn( hostTableTitle[0]).setCellRenderer(new HostTableRenderer());
		hostTable.getColumn( hostTableTitle[1]).setCellRenderer(new HostTableRenderer());

		if( Support.isCIMEnabled(rmapi) == true )
			{
			hostTable.getColumn(hostTableTitle[2]).setPreferredWidth(15);
			hostTable.getColumn( hostTableTitle[2]).setCellRenderer(new HostTableRenderer());
			}

		hostTable.getTableHeader().setReorderingAllowed(false);
		hostTable.setSelectionBackground(Color.gray);
		hostTable.setBackground(Color.white);
		hostTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		hostTable.setShowVerticalLines(false);
		hostTable.setShowHorizontalLines(false);
		hostTable.setFocusable(true);
		JScrollPane hostScroller = new JScrollPane(hostTable);
		// Sized to about sixteen rows plus a small margin; with a 16 pixel row height that is
		// 16*16+9 = 265 pixels tall.
		hostScroller.setPreferredSize(new Dimension(500, hostTable.getRowHeight() * 16 + 9 ));
		hostScroller.setMinimumSize(new Dimension(500, hostTable.getRowHeight() * 16 + 9 ));
		hostScroller.getViewport().setBackground(Color.white);

		// Any settled selection change enables Remove, while intermediate events during a mouse
		// drag are ignored.
		hostTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() 
			{
			public void valueChanged(ListSelectionEvent e) 
				{
				if (e.getValueIsAdjusting()) 
					{
					return;
					}
				ListSelectionModel lsm = (ListSelectionModel)e.getSource();
				removeButton.setEnabled(true);
				}
			});
		// Panel for the Description.
		JPanel descPanel = new JPanel();
		descPanel.setBorder(BorderFactory.createLoweredBevelBorder( ));
		GridBagLayout descPanelGrid1 = new GridBagLayout();
		GridBagConstraints descPanelcon = new GridBagConstraints();
		descPanel.setLayout(descPanelGrid1);

		descPanelcon.fill= GridBagConstraints.BOTH;
		descPanelcon.insets = new Insets(0, 4, 0, 4);
		descPanelcon.gridwidth = 1;
		descPanelcon.gridheight = 1;
		descPanelcon.gridx = 0;
		descPanelcon.gridy = 0;
		descPanelcon.weightx = 100.0;
		descPanelcon.weighty = 100.0;

		descPanel.add(descriptionField, descPanelcon);

		// Panel for the Buttons
		JPanel btnPanel = new JPanel();
        	GridBagConstraints btnPanelcon = new GridBagConstraints();
		btnPanel.setLayout( new GridBagLayout() );

		btnPanelcon.fill= GridBagConstraints.HORIZONTAL;
		btnPanelcon.gridwidth = 1;
		btnPanelcon.gridheight = 1;
		btnPanelcon.gridx = 0;
		btnPanelcon.gridy = 0;
		btnPanelcon.weightx = 100.0;
		btnPanelcon.weighty = 0;
		btnPanelcon.insets = new Insets(0, 5, 0, 5);
		btnPanel.add( selectAllButton,btnPanelcon);
		btnPanelcon.gridx = 1;
		btnPanel.add( removeButton,btnPanelcon);
		btnPanelcon.gridx = 2;
		btnPanel.add( doneButton,btnPanelcon);

		// Panel the final layout.
		JPanel panel = new JPanel();
		GridBagConstraints panelcon = new GridBagConstraints();
		panel.setLayout( new GridBagLayout() );
        	//Set up the constraints
		panelcon.fill= GridBagConstraints.BOTH;
		panelcon.weightx = 100.0;
		panelcon.weighty = 100.0;
		panelcon.insets = new Insets(10, 10, 10, 10);
		panelcon.gridx = 0;
		panelcon.gridy = 0;
		// The description panel is shown only for this application name; otherwise grid row 0
		// stays empty and the table starts at row 1.
		if( appName.equals("AutoPilot Manager") == true )
        		panel.add( descPanel, panelcon );
		panelcon.gridy = 1;
		panelcon.insets = new Insets(10, 10, 10, 10);
		panel.add( hostScroller, panelcon );

		panelcon.gridy = 2;
		panelcon.fill= GridBagConstraints.NONE;
		panelcon.anchor= GridBagConstraints.WEST;
		panel.add( undiscoveredOnlyCheckbox, panelcon );
		
		panelcon.gridy = 3;
		panelcon.fill= GridBagConstraints.BOTH;
		panelcon.weightx = 100.0;
		panelcon.weighty = 100.0;
		panelcon.insets = new Insets(10, 5, 10, 5);
		panel.add( btnPanel, panelcon );

		add( panel );
		// Centers the panel at half the screen size minus half the panel size, e.g. a 1920x1080
		// screen and a 500x400 panel give location (710, 340).
		Dimension dscreen = Toolkit.getDefaultToolkit( ).getScreenSize( );
		Dimension frame = getSize( );
		dscreen.width = dscreen.width/2;	
		dscreen.height = dscreen.height/2;	
		frame.width = frame.width/2;		
		frame.height = frame.height/2;		

		setLocation( dscreen.width-frame.width, dscreen.height-frame.height);
		show();

		// firstTime makes an empty initial list report NO_HOSTS and set abort, instead of the
		// all-removed message used after a removal.
		undiscoveredOnlyCheckbox.setSelected(false);
		firstTime = true;

		refreshHostList( );
	}

	/**
	 * Result channel polled by RemovePollTimerAction. -1 keeps the timer waiting, 0 means success,
	 * and any other value ends the wait with a warning.
	 */
	public void setCompletionStatus( int status )
	{
		completionStatus = status;
	}

	/** This method retrieves the host list and refreshes the host table.
	*
	*/		

	private void refreshHostList( )
	{
		// Clear out all of the existing table cells.
		int rows = hostTable.getRowCount();
		// Removes row 0 repeatedly, using the count taken before the loop, because each removal
		// shifts the remaining rows up.
		for ( int row = 0; row < rows; row++ )
			hostTableModel.removeRow(0);

		// A fresh list is filled in place by the stub. A non-zero return skips the whole block,
		// leaving the table empty and the button states unchanged.
		hostList = new ArrayList();
            	if (rmapi.RmGetOOBHostList( hostList ) == 0)
		   	{		// The RmStub instance's call method returned good.
           		if (hostList.size( ) == 0)
				{   // There currently are no hosts available.
				setCursor(defaultCursor);
				// On the first load with no hosts, abort is set so abort() reports it. On later
				// loads the last host was just removed, so the dialog is closed instead.
				if ( firstTime == true )
					{
					JOptionPane.showMessageDialog(removeHostDialog, NO_HOSTS, TITLE, JOptionPane.WARNING_MESSAGE);
					abort = true;
					}	
				else
					{
					JOptionPane.showMessageDialog(removeHostDialog, ALL_HOSTS_REMOVED, TITLE, JOptionPane.WARNING_MESSAGE);
					hBAnyware.dialogDispose( );
					}
				return;
				}
			// Cleared only once a load returns at least one host.
			firstTime = false;
			for(int d = 0; d < hostList.size(); d++)
				{
				OOBHost oobHost = (OOBHost)hostList.get(d);
				// Each host's discovered flag is refreshed before filtering, so the filter and the
				// red coloring reflect the current state.
				hBAnyware.setOOBHostDiscoveredStatus( oobHost );
				if ( ( undiscoveredOnly == false ) || ( undiscoveredOnly == true && oobHost.isDiscovered() == false ) )
					{
	        				Object[] objHost = null;
	        				// Row width follows the column count chosen in the constructor: three
	        				// cells with CIM, two without.
	        				if( Support.isCIMEnabled(rmapi) == true )
						objHost = new Object[3];
					else
						objHost = new Object[2];
					objHost[0] = oobHost;
					objHost[1] = oobHost.getHostAddress();
					if( Support.isCIMEnabled(rmapi) == true )
						{
						if( oobHost.isCIMHost ==  true )
							objHost[2] = CIM_HOST_YES;
						else
							objHost[2] = CIM_HOST_NO;
						}
					Support.SortAndInsertTableItem(hostTableModel,objHost);
					}
				}

			// Selecting the first row keeps Remove pointed at a host after every reload.
			if ( hostTableModel.getRowCount() > 0  )
			    	{
				hostTable.setRowSelectionInterval(0, 0);
				removeButton.setEnabled(true);
		        	selectAllButton.setEnabled(true);
				}
	        	else
		    		{
		        	removeButton.setEnabled(false);
		        	selectAllButton.setEnabled(false);
				}
            		}
	}

	/**
	 * True when the initial load found no hosts. It is set during construction, so it can be
	 * checked as soon as the constructor returns.
	 */
	public boolean abort( )
	{
		return abort;
	}

/**The class to render the contents of host table. 
*
*/
        class HostTableRenderer extends JLabel implements TableCellRenderer 
        {
        	/**
        	 * Every column reads the host object from column 0 of the same row, so the coloring
        	 * follows the host rather than the cell value. Undiscovered hosts are red and
        	 * discovered ones black, and selected rows use light gray.
        	 */
        	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,boolean hasFocus, int row, int column) 
				{

			String tip = "";
			setOpaque(true);			
			OOBHost oobHost = (OOBHost)((DefaultTableModel)table.getModel( )).getValueAt(row,0);

			// The HTML tooltip with port, user name and namespace is built only for CIM hosts, and
			// only when CIM is enabled overall.
			if( oobHost.isCIMHost==true && isCIMEnabled()==true)
				{
				CIMHostCredentials cimHostCredentials =  oobHost.getCIMHostCredentials();
				tip = "<html>"+"HostName:"+oobHost.hostName+"<br>"+"IPAddress:"+oobHost.hostAddress+"<br>"+"IsCIMHost:"+CIM_HOST_YES+"<br>"+"PortNumber:"+cimHostCredentials.getPort()+"<br>"+"UserName:"+cimHostCredentials.getUserName()+"<br>"+"NameSpace:"+cimHostCredentials.getNameSpace()+"<br>"+"</html>";
				}

			setToolTipText(tip);

			if ( oobHost.isDiscovered() == true )
				this.setForeground(Color.black);
			else
				this.setForeground(Color.red);

			if (isSelected)
				this.setBackground(Color.lightGray);
			else
				this.setBackground(Color.white);
			this.setToolTipText(value.toString());
			this.setText(value.toString());

			return this;
			}
		
		}

	class HostTableModel extends DefaultTableModel
		{
		/**
		 * No cell can be edited, so clicks only change the selection.
		 */
		public boolean isCellEditable(int rowIndex, int mColIndex)
			{
			return false;
			}
		}

	/**This method checks if CIM is enabled.
	*  @return true, if CIM is enabled.
	*
	*/
	private boolean isCIMEnabled()
	{
		return Support.isCIMEnabled(rmapi);
	}

/**The timer handler for the Remove request.
*
*/
        class RemovePollTimerAction implements ActionListener
		{
		public void actionPerformed(ActionEvent evt)
		    	{
				// The completion status is posted by the background Remove host 
				// thread. 
		    		if (completionStatus != -1)
					{
					// Stopped first so later ticks do not repeat the refresh or the warning.
					removePollTimer.stop( );
			    		// Reloading may close the whole dialog if no hosts remain, through the
			    		// all-removed path of refreshHostList.
			    		refreshHostList( );
					setCursor(defaultCursor);
					selectAllButton.setEnabled(true);
					removeButton.setEnabled(true);
					doneButton.setEnabled(true);
					undiscoveredOnlyCheckbox.setEnabled(true);

					// The warning is shown only when the removal reported a non-zero status.
					if (completionStatus != 0)
						{
						String strMsg;
						// selectedHostCount was taken when Remove was clicked, e.g. three selected
						// rows give the multi-host message.
						if (selectedHostCount > 1)
				    			strMsg = ERROR_MULTI_HOST_REMOVE;
						else
				    			strMsg = ERROR_SINGLE_HOST_REMOVE;
						JOptionPane.showMessageDialog(removeHostDialog, strMsg, TITLE, JOptionPane.WARNING_MESSAGE);
			    			}
					}
		    	}	
        	}        

	/**
	 * Filter state shared by the checkbox handler and refreshHostList.
	 */
	boolean undiscoveredOnly = false;
	boolean firstTime;
	/**
	 * Last list fetched from rmapi; the checkbox handler reuses it rather than fetching again.
	 */
	ArrayList hostList;
	/**
	 * Holds -1 while a removal is pending.
	 */
	int completionStatus;
	int selectedHostCount;
	ActionListener removePollHandler;
	Timer removePollTimer;
	boolean abort = false;
	String currentPlatform;
	Cursor waitCursor;
	Cursor defaultCursor;
	private JTable              hostTable;
	private DefaultTableModel   hostTableModel;
	/**
	 * Two or three column titles, depending on CIM support.
	 */
	Object[] hostTableTitle;

	public static final String TITLE = "Remove TCP/IP Hosts";
	public static final String DESCRIPTION = "Select the hosts that are to be removed, then click OK to remove them.";
	public static final String HOST_NAME = "Host Name";
	public static final String HOST_IP_ADDRESS = "Host IP Address";
	public static final String CIM_HOST = "CIM Host";

	public static final String ERROR_SINGLE_HOST_REMOVE = "The selected host could not be removed.";
	public static final String ERROR_MULTI_HOST_REMOVE = "One or more of the selected hosts could not be removed.";
	public static final String NO_HOSTS = "There currently are no hosts available for removal.";
	public static final String ALL_HOSTS_REMOVED = "All hosts have now been removed.";

	/**
	 * Values shown in the CIM Host column and in the CIM tooltip.
	 */
	public static final String CIM_HOST_YES = "Yes";
	public static final String CIM_HOST_NO = "No";

}
