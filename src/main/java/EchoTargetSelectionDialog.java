import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class EchoTargetSelectionDialog extends HbanywarePanel
{
	// Define Buttons
	JButton selectButton   = new JButton("Select");
	JButton cancelButton   = new JButton("Cancel");

	// Define Controls
	JLabel	currentTargetLabel = new JLabel("Selected Echo Target: ");
	JTextField	currentTargetField= new JTextField(25);

  HBAnyware     hbanyware;
	EchoTargetSelectionDialog selectFromListDialog;
	Object  diagnosticTestScreen;

  // Tree stuff
  JTree  echoTree;
	PortInfo    echoSource; // the source of the echo test
	RmStub rmapi;

  // the data sources
  JPanel              treePanel;

  private DefaultMutableTreeNode echoTreeRootNode;
  private DefaultMutableTreeNode currentlySelectedTreeNode;
  private DefaultTreeModel        echoTreeModel;

	Object rowItem[];
	int currentlySelectedTargetRow;

	// create a variable to temporarily hold the cursor so the wait can be
	// communicated to the user
	Cursor defaultCursor;
	Cursor waitCursor;

  JDialog dialog;

	int displayMode;

  //INSTANCE VARIABLES FOR TABLE WIDGET
  private JTable targetTable;
  private DefaultTableModel targetTableModel;
  private TableSorter targetTableSorter;

  static final String SELECT_ECHO_TEST_TARGET = "Select Echo Test Target";

	public EchoTargetSelectionDialog (HBAnyware h, Object dts, PortInfo source, RmStub api)
	{
		super(h);
		hbanyware = h;
		diagnosticTestScreen = dts;

		echoSource = source;
		rmapi = api;

		selectFromListDialog = this;

    //SET LABEL MNEMONICS
    selectButton.setMnemonic('s');
    cancelButton.setMnemonic('c');

		// get the default cursor so we do not have to create one each time we
		// need it
		defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
		waitCursor = new Cursor(Cursor.WAIT_CURSOR);

		// don't allow typing in the PWWN textfield
		currentTargetField.setEditable(false);
		currentTargetField.setBackground(Color.LIGHT_GRAY);
		currentTargetField.setText("None Selected");

		currentlySelectedTargetRow = -1;
		currentlySelectedTreeNode = null;

    //TABLE CONSTRUCTION
    String columnNames[] = { "Known Targets" };
    // The placeholder row exists so getColumnClass has a value to read while the table is set up.
    Object rowData[][] = { {""} };
    targetTableModel = new TargetTableModel(rowData, columnNames);
    targetTableSorter = new TableSorter(targetTableModel);
    targetTable = new JTable(targetTableSorter);
    // The model is built with one blank row so the table starts with a column and a value; the row
    // is removed right after, leaving the table empty before real targets are added.
    targetTableModel.removeRow(0);
    targetTable.setShowGrid(false);

  	targetTable.getColumn(columnNames[0]).setPreferredWidth(180);
  	targetTable.getColumn(columnNames[0]).setMaxWidth(180);

  	// handle highlighting of the current cell value
    targetTable.getColumn(columnNames[0]).setCellRenderer(new TargetTableRenderer());

    targetTable.setSelectionBackground(Color.lightGray);
    targetTable.setBackground(Color.white);
    targetTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION); //single
    targetTable.setShowVerticalLines(false);
    targetTable.setShowHorizontalLines(false);
    targetTable.addComponentListener(new TargetTableScroller());

  // Put the table in a scroll pane so data visualized properly
  	JScrollPane js1 = new JScrollPane(targetTable);

  	js1.setPreferredSize(new Dimension(180, 2*targetTable.getRowHeight()+7)); //num visible rows * size of row
		js1.setMinimumSize(new Dimension(180, 2*targetTable.getRowHeight()+7)); //num visible rows * size of row
  	js1.getViewport().setBackground(Color.white);


    //TABLE SELECTION LISTENER
    targetTable.getSelectionModel().addListSelectionListener(new ListSelectionListener()
      {
	    	public void valueChanged(ListSelectionEvent e)
        {
          if (e.getValueIsAdjusting())
            return;
          ListSelectionModel lsm = (ListSelectionModel)e.getSource();

          // Under SINGLE_SELECTION the minimum index is the one selected row, and it is -1 when
          // the selection is cleared.
          currentlySelectedTargetRow = lsm.getMinSelectionIndex();
     		if (currentlySelectedTargetRow != -1)
          {
     			// The row index is a view index read through the sorter, so the text shown matches
     			// the row the user clicked even when the table is sorted.
     			currentTargetField.setText((String)targetTable.getValueAt(currentlySelectedTargetRow, 0));
            // we have a valid selection - enable the select button
            selectButton.setEnabled(true);
            // clear any selection on the main tree display
            echoTree.clearSelection();
					}
        }
      }
    );

	// The select button
		selectButton.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// The exact class is compared, not instanceof, so a subclass of
					// HbaDiagnosticTestDialog falls into the else branch and is cast to
					// CnaDiagnosticsTemplate.
					if (diagnosticTestScreen.getClass() == HbaDiagnosticTestDialog.class)
					{
						((HbaDiagnosticTestDialog)diagnosticTestScreen).setEchoParams(currentTargetField.getText());
						((HbaDiagnosticTestDialog)diagnosticTestScreen).dialogDispose();
					}
					else
					{
						((CnaDiagnosticsTemplate)diagnosticTestScreen).setEchoParams(currentTargetField.getText());
						((CnaDiagnosticsTemplate)diagnosticTestScreen).dialogDispose();
					}
				}
			}
		);

	// The cancel button
		cancelButton.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					if (diagnosticTestScreen.getClass() == HbaDiagnosticTestDialog.class)
					{
						((HbaDiagnosticTestDialog)diagnosticTestScreen).dialogDispose();
					}
					else
					{
						((CnaDiagnosticsTemplate)diagnosticTestScreen).dialogDispose();
					}
				}
			}
		);

		// build the adapter tree
		CreateTree();

		Object [] rows = new Object [1];
		DefaultMutableTreeNode item;
		HbaInfo hba;
		PortInfo port;

  	// Row 0 of the main window's tree is its root; every walk below starts there.
  	item = (DefaultMutableTreeNode)(hbanyware.getTree().getPathForRow(0).getLastPathComponent());
		displayMode = hbanyware.getCurrentDisplayMode();

		switch(displayMode)
		{
			case 0: // tree view
			{
				int hostCount;

				if (hbanyware.isHostGroupingEnabled())
				{
					// host grouping on - each child of the root is a host
					hostCount = item.getChildCount();
				}
				else
				{
					// user selected not to display a 'host' in the tree - set the 'host' count to 1
					// so the loop will get the Host(s) but yet let us get to the adapter loop properly
					hostCount = 1;
				}

				for(int i=0;i<hostCount; i++)
				{
					DefaultMutableTreeNode host;

					if (hbanyware.isHostGroupingEnabled())
					{
						// let's grab a 'host' node
						host = (DefaultMutableTreeNode)item.getChildAt(i);
					}
					else
					{
						// if there's no 'host', pretend we got one
						host = item;
					}

					for (int j=0; j<host.getChildCount(); j++)
					{
						DefaultMutableTreeNode adapterNode = (DefaultMutableTreeNode)host.getChildAt(j);

						for (int k=0; k<adapterNode.getChildCount(); k++)
						{
							DefaultMutableTreeNode hbaNode = (DefaultMutableTreeNode)adapterNode.getChildAt(k);
							hba = (HbaInfo)hbaNode.getUserObject();

							int aCount;

              if (hba.isMultiAsic()) // multi-asic
							{
								// walk each asic node under the hba
								aCount = hbaNode.getChildCount();
							}
							else
							{
								// single asic - the ports hang directly off the hba node
								aCount = 1;
							}

							int m;

							// A single-ASIC HBA gives one pass with the HBA node acting as the
							// ASIC node, so the port loop below works the same for both layouts.
							for(int l=0;l<aCount; l++) // asic here
							{
						    DefaultMutableTreeNode asicNode;

    	              if (hba.isMultiAsic())    // multi-asic
								{
									asicNode  = (DefaultMutableTreeNode)hbaNode.getChildAt(l);
								}
								else
								{
									asicNode  = hbaNode;
								}
								for (m = 0;  m < asicNode.getChildCount(); m++)  // ports
								{
									port = (PortInfo)((DefaultMutableTreeNode)asicNode.getChildAt(m)).getUserObject();

									if (port.isMultiFunc())
									{
										// A multi-function port holds FCoE port nodes as children;
										// only children whose user object is exactly FcoePortInfo
										// are used.
										for(int n=0;n<((DefaultMutableTreeNode)asicNode.getChildAt(m)).getChildCount(); n++) // fcoe ports
										{
											DefaultMutableTreeNode fcoeNode;
											FcoePortInfo fcoeport;

											fcoeNode = (DefaultMutableTreeNode)(DefaultMutableTreeNode)asicNode.getChildAt(m).getChildAt(n);

											if(fcoeNode.getUserObject().getClass() == FcoePortInfo.class)
											{
												fcoeport = (FcoePortInfo)fcoeNode.getUserObject();

												// Operator precedence makes this (same fabric AND
												// fabric name not all-zero) OR same port WWN, so the
												// echo source itself always passes even with a zero
												// fabric name; it is then kept out of the tree below
												// but its targets still reach the table.
												if (fcoeport.getFabricName().isEqual(echoSource.getFabricName() ) && (!fcoeport.getFabricName().toString().equals("00:00:00:00:00:00:00:00")) || (fcoeport.getPortWWN().isEqual(echoSource.getPortWWN())))
												{
													//Add this port to the tree if it was not selected as the echosource
													if (!fcoeport.getPortWWN().isEqual(echoSource.getPortWWN()))
													{
														PortInfo newPort = new PortInfo(fcoeport.getProxyAddress(), fcoeport.getPortWWN(), null, null, 0, fcoeport.getHostName(), "", fcoeport.getHbaTypeString(), 0, false, 2, 0, 1, 0L, 0, fcoeport.isTargetMode());
														newPort.setDiscoveredStatus(0);
														newPort.setPortState(0);
														insertHbaIntoTree(newPort);
													}

													int numChildren = fcoeNode.getChildCount();

													for(int p = 0; p <numChildren; p++) // fcoe targets in table
													{
														DefaultMutableTreeNode targetNode = (DefaultMutableTreeNode)fcoeNode.getChildAt(p);
														ScsiTargetInfo scsiNode = (ScsiTargetInfo)targetNode.getUserObject();
														String scsiTargetName = scsiNode.toString();

														// Targets reported with an all-zero name are
														// skipped, and duplicates are dropped, so each
														// target name shows once in the table.
														if(!scsiTargetName.equals("00:00:00:00:00:00:00:00") && !isTargetInTable(scsiTargetName))
														{
															rows[0] = scsiTargetName;
															targetTableModel.addRow(rows);
															// Repainting on each added row is not needed for
															// correctness, since the model already fires its own
															// change events.
															targetTable.repaint();
														}
													}
												} // end if fabric or portwwn
											} // end if class is fcoeportinfo
										} // end for fcoe ports
									} // end if port is multifunc
									else
									{
										// Same grouping as the FCoE case: && binds tighter than
										// ||, so a port matching the source WWN is accepted
										// whatever its fabric name.
										if (port.getFabricName().isEqual(echoSource.getFabricName()) && (!port.getFabricName().toString().equals("00:00:00:00:00:00:00:00")) || (port.getPortWWN().isEqual(echoSource.getPortWWN())))
										{
											//Add this port to the tree if it was not selected as the echosource
											if (!port.getPortWWN().isEqual(echoSource.getPortWWN()))
											{
												PortInfo newPort = new PortInfo(port.getProxyAddress(), port.getPortWWN(), null, null, 0, port.getHostName(), "", port.getHbaTypeString(), 0, false, 2, 0, 1, 0L, 0, port.isTargetMode());
												newPort.setDiscoveredStatus(0);
												newPort.setPortState(0);
												insertHbaIntoTree(newPort);
											}

											int numChildren = ((DefaultMutableTreeNode)asicNode.getChildAt(m)).getChildCount();

											for(int p = 0; p <numChildren; p++) // targets in table
											{
												DefaultMutableTreeNode targetNode = (DefaultMutableTreeNode)((DefaultMutableTreeNode)asicNode.getChildAt(m)).getChildAt(p);
												ScsiTargetInfo scsiNode = (ScsiTargetInfo)targetNode.getUserObject();
												String scsiTargetName = scsiNode.toString();

												if(!scsiTargetName.equals("00:00:00:00:00:00:00:00") && !isTargetInTable(scsiTargetName))
												{
													rows[0] = scsiTargetName;
													targetTableModel.addRow(rows);
													targetTable.repaint();
												}
											}
										} // end if fabric or portwwn
									} // end else for nonfcoe ports
								} // end for ports
							} // end for asics
						} // end for loop that goes through hbas
					} // end for loop that goes through adapters
				} // end for loop that goes through hosts
				break;
			} // end case tree view

			case 1: // fabric view
			{
				for(int i = 0; i < item.getChildCount(); i++) // fabrics
				{
					for(int j = 0; j < ((DefaultMutableTreeNode)item.getChildAt(i)).getChildCount(); j++) // ports
					{
						port = (PortInfo)((DefaultMutableTreeNode)(((DefaultMutableTreeNode)(item.getChildAt(i))).getChildAt(j))).getUserObject();

						// In fabric view the same rule applies; a port on an all-zero fabric is
						// accepted only when it is the echo source port.
						if (port.getFabricName().isEqual(echoSource.getFabricName() ) && (!port.getFabricName().toString().equals("00:00:00:00:00:00:00:00")) || (port.getPortWWN().isEqual(echoSource.getPortWWN())))
						{
							//Add this port to the tree if it was not selected as the echosource
							if (!port.getPortWWN().isEqual(echoSource.getPortWWN()))
							{
								// Unlike the tree-view copies, this keeps the fabric name, because
								// insertHbaIntoTree groups fabric-view ports under a Fabric node
								// built from it.
								PortInfo newPort = new PortInfo(port.getProxyAddress(), port.getPortWWN(), null, port.getFabricName(), 0, port.getHostName(), "", port.getHbaTypeString(), 0, false, 2, 0, 1, 0L, 0, port.isTargetMode());
								newPort.setDiscoveredStatus(0);
								newPort.setPortState(0);
								insertHbaIntoTree(newPort);
							}

							int numChildren = ((DefaultMutableTreeNode)((DefaultMutableTreeNode)(item.getChildAt(i))).getChildAt(j)).getChildCount();

							for(int k = 0; k < numChildren; k++) // targets in table
							{
								DefaultMutableTreeNode targetNode = (DefaultMutableTreeNode)((DefaultMutableTreeNode)((DefaultMutableTreeNode)(item.getChildAt(i))).getChildAt(j)).getChildAt(k);
								ScsiTargetInfo scsiNode = (ScsiTargetInfo)targetNode.getUserObject();
								String scsiTargetName = scsiNode.toString();

								if(!scsiTargetName.equals("00:00:00:00:00:00:00:00") && !isTargetInTable(scsiTargetName))
								{
									rows[0] = scsiTargetName;
									targetTableModel.addRow(rows);
									targetTable.repaint();
								}
							}
						} // end if fabric or portwwn
					} // end for loop that goes through ports
				} // end for loop that goes through fabrics
				break;
			} // end case fabric view

			default:
				break;

		} // end switch

		JPanel		adapterPanel = new JPanel();
		adapterPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),
			"Adapters"));

		GridBagLayout     gbag0 = new GridBagLayout();
		GridBagConstraints  gbc0 = new GridBagConstraints();
		adapterPanel.setLayout(gbag0);
		gbc0.fill = GridBagConstraints.BOTH;
		gbc0.insets = new Insets(5,5,5,5);
		gbc0.gridwidth = 1;
		gbc0.gridheight = 1;
		gbc0.gridx = 0;
		gbc0.gridy = 0;
		gbc0.weightx = 100;
		gbc0.weighty = 100;
		adapterPanel.add(treePanel, gbc0);

		JPanel		tablePanel = new JPanel();
		tablePanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),
			"Targets"));

		GridBagLayout     gbag1 = new GridBagLayout();
		GridBagConstraints  gbc1 = new GridBagConstraints();
		tablePanel.setLayout(gbag1);
		gbc1.fill = GridBagConstraints.BOTH;
		gbc1.insets = new Insets(5,5,5,5);
		gbc1.gridwidth = 1;
		gbc1.gridheight = 1;
		gbc1.gridx = 0;
		gbc1.gridy = 0;
		gbc1.weightx = 100;
		gbc1.weighty = 100;
		tablePanel.add(js1, gbc1);

	// Create a lower panel for the selected target label and field
		JPanel lowerPanel = new JPanel(new FlowLayout());
		lowerPanel.add(currentTargetLabel);
		lowerPanel.add(currentTargetField);

	// Create a button panel
	  JPanel buttonPanel = new JPanel();
	  buttonPanel.setLayout(new BorderLayout());
		buttonPanel.add("West", selectButton);
	  buttonPanel.add("East", cancelButton);

	// add all the panels into the main dialog panel
		JPanel      mainPanel = new JPanel();
		GridBagLayout     gbag = new GridBagLayout();
		GridBagConstraints  gbc = new GridBagConstraints();
		mainPanel.setLayout(gbag);
		gbc.fill = GridBagConstraints.BOTH;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.weightx = 100;
		gbc.weighty = 100;
		gbc.gridwidth = 1;

		gbc.insets = new Insets(10,10,10,10);
		mainPanel.add(adapterPanel, gbc);

		gbc.gridx = 1;
		mainPanel.add(tablePanel, gbc);

		gbc.gridx = 0;
		gbc.gridy = 1;
		mainPanel.add(lowerPanel, gbc);

		gbc.gridx = 1;
		mainPanel.add(buttonPanel, gbc);

		add(mainPanel);

		// The sizes are read before the dialog is shown, so a panel with no size yet may get a
		// zero minimum.
		adapterPanel.setMinimumSize(adapterPanel.getSize()); //set minimum size of the GUI so it can't be scrunched smaller
		tablePanel.setMinimumSize(tablePanel.getSize()); //set minimum size of the GUI so it can't be scrunched smaller

		int dialogX, dialogY;
		// center the dialog on the screen
		Dimension screenDimension = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension dialogDimension = getSize();

		// The screen height is stored in swidth and the width in sheight, and the dialog size is
		// swapped the same way, so each pair stays matched: dialogX = screenWidth/2 -
		// dialogWidth/2. For example, a 1920x1080 screen and a 400x300 dialog give (760, 390).
		int swidth = screenDimension.height;
		int sheight = screenDimension.width;

		int dframeWidth = dialogDimension.height;
		int dframeHeight = dialogDimension.width;

		// Centres horizontally using the real widths held in the swapped variables.
		dialogX = (sheight/2) - (dframeHeight/2);
		dialogY = (swidth/2) - (dframeWidth/2);
		setLocation(dialogX, dialogY);

		// The tree is expanded after show() because rows exist only once the nodes are added; the
		// select button stays disabled until a tree node or table row is picked.
		show();

		// Make sure all the nodes are open
		expandAllNodes();

		// need to make sure we disable the selectButton until user selects something
		selectButton.setEnabled(false);
	}


  /**
   * Looks the name up in the model's unsorted order; a linear scan is enough for this short list.
   */
  private boolean isTargetInTable(String scsiTargetName)
  {
    // The view row count equals the model row count here because the sorter does not filter.
    for (int i=0;i<targetTable.getRowCount();i++)
    {
      String value = (String)targetTableModel.getValueAt(i, 0);

      if (scsiTargetName.equals(value))
        return true;
    }
    return false;
  }


  /**
   * Builds the right-hand tree of ports that can be echo targets. It must run before the walk in
   * the constructor, because insertHbaIntoTree writes into echoTreeModel and echoTreeRootNode.
   */
  public void CreateTree()
  {
    //Create the nodes.

    Toolkit.getDefaultToolkit();

    String rootTreeName = new String("Known Targets");

    echoTreeRootNode			= new DefaultMutableTreeNode(rootTreeName);
    echoTreeModel				= new DefaultTreeModel(echoTreeRootNode);
    echoTree 						= new JTree(echoTreeModel);

    echoTree.getSelectionModel().setSelectionMode
				(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);

		//Display . . .at root nodes? False
    echoTree.setShowsRootHandles(false);
    echoTree.setBackground(Color.white);
    echoTree.setCellRenderer(new DiscoveryTreeRenderer());

    // Build the tree panel
    treePanel = new JPanel();
    GridBagLayout                    gbag = new GridBagLayout();
    GridBagConstraints                 gbc = new GridBagConstraints();

    treePanel.setLayout(gbag);
    gbc.fill = GridBagConstraints.BOTH;

    gbc.weightx  = 100;
    gbc.weighty  = 100;

    gbc.gridwidth  = 1;
    gbc.gridx      = 0;
    gbc.gridy      = 0;

    JScrollPane scrollPane = new JScrollPane(echoTree);
    treePanel.add(scrollPane, gbc);
    scrollPane.getViewport().setPreferredSize(new Dimension(250, 300));
    scrollPane.getViewport().setMinimumSize(new Dimension(30, 30));

    treePanel.setBorder(BorderFactory.createLoweredBevelBorder());
    treePanel.setBackground(Color.white);

		//Listen for when the selection changes.
		echoTree.addTreeSelectionListener(new TreeSelectionListener()
		{
    	public void valueChanged (TreeSelectionEvent e)
			{
				TreePath tp = e.getNewLeadSelectionPath();

				if (tp == null)
					return;

				DefaultMutableTreeNode node = (DefaultMutableTreeNode) tp.getLastPathComponent();
				if (node == null)
				{
					return;
				}

				currentlySelectedTreeNode = node;

				// Only port nodes can be chosen; picking a host, HBA or fabric node clears the
				// field and disables Select.
				if (node.getUserObject() instanceof PortInfo)
				{
					currentTargetField.setText((((PortInfo)(node.getUserObject())).getPortWWN()).toString());
					selectButton.setEnabled(true);
				}
				else
				{
					currentTargetField.setText("None Selected");
					selectButton.setEnabled(false);
				}

				// Clears any table pick so only one source of the chosen target remains.
				if (currentlySelectedTargetRow != -1)
				{
					targetTable.removeRowSelectionInterval(currentlySelectedTargetRow, currentlySelectedTargetRow);
					currentlySelectedTargetRow = -1;
				}
			}
		});

    //Listen for when folders expand and collapse.
		echoTree.addTreeWillExpandListener(new TreeWillExpandListener()
		{
      public void treeWillExpand(TreeExpansionEvent e)
				throws ExpandVetoException
      {
        DefaultMutableTreeNode node = (DefaultMutableTreeNode)e.getPath().getLastPathComponent();
      }

      public void treeWillCollapse(TreeExpansionEvent e)
      {
        DefaultMutableTreeNode node = (DefaultMutableTreeNode)e.getPath().getLastPathComponent();
      }
    });
  }


///////////////////////////////////////////////////////////////
// The following two methods handle the logic of inserting
// a discovered port into the adapter tree.
// The Object 'o' is always of type
// Host, Fabric, HbaInfo, or PortInfo, cast to type Object. This allows for
// only one method to handle all of these different data types.
///////////////////////////////////////////////////////////////
  public void insertHbaIntoTree(PortInfo newPort)
  {
		Host newHost;
		HbaInfo newHba;
    Fabric newHbaFabric;

    DefaultMutableTreeNode node;
    DefaultMutableTreeNode node2;
    DefaultMutableTreeNode treeNode;

  	// Set the port view for this new adapter
		newPort.setPortTextDisplayMode(0);

		/*** Sort Adapter Into Tree ***/
		switch(displayMode)
		{
			case 0: // tree view
			{
				newHost = new Host(newPort.getHostName());

				// Make sure we set the local host to true or false
				newHost.setLocalHost(newPort.isLocalHba());

				// Insert the new host
				node = SortAndInsertChildNode(echoTreeRootNode,newHost, newPort.isLocalHba());

        newHba = new HbaInfo(newPort.getHbaTypeString(), newPort.getProxyAddress(), newPort.getNodeWWN(), newPort.getPortWWN(), newPort.getHostName(), newPort.getHbaSerialNumber(), newPort.getFlags(), newPort.getSpecialFeatures());
				newHba.setHbaState(0);

          // SortAndInsertChildNode returns the node already in place when a match exists, so ports
          // on the same host and HBA share one parent.
          node2 = SortAndInsertChildNode(node, newHba, newPort.isLocalHba());


				// Insert the port under its hba node
				treeNode = SortAndInsertChildNode(node2, newPort, newPort.isLocalHba());
				break;
			}

			case 1: // fabric view
			{
				newHbaFabric = new Fabric(newPort.getFabricName());

				// Insert the new Fabric
				node = SortAndInsertChildNode(echoTreeRootNode,newHbaFabric, newPort.isLocalHba());

				// Insert the port info object under the fabric node
				treeNode = SortAndInsertChildNode(node, newPort, newPort.isLocalHba());
				break;
			}
		}

  	return;
  }


   /**
    * Inserts o under parentNode in case-insensitive order of its key and returns the new node, or
    * returns the existing child whose key is equal, so equal keys never make duplicates. A null
    * parent means the root. A local Host is put at index 0.
    */
   public DefaultMutableTreeNode SortAndInsertChildNode(DefaultMutableTreeNode parentNode, Object o, boolean isLocal)
   {
		// This method inserts the new Object into the proper place within the tree - alphabetically based
		DefaultMutableTreeNode newChild = new DefaultMutableTreeNode(o);

		String firstString = "";
		String nextString = "";

	// first, obtain first string to compare with
		if (o.getClass() == Host.class)
			firstString = ((Host)o).toString();

		if (o.getClass() == Fabric.class)
			firstString = ((Fabric)o).toString();

		// The HBA key joins its text with its serial number, so two HBAs of the same type on one
		// host sort as separate nodes.
		if (o.getClass() ==  HbaInfo.class)
			firstString = ((HbaInfo)o).toString()+((HbaInfo)o).getSerialNumber();

		if (o.getClass() == PortInfo.class)
			firstString = ((PortInfo)o).getPortWWN().toString();

    if (parentNode == null)
    	parentNode = echoTreeRootNode;

    int cCount = parentNode.getChildCount();

    // if no children just add and return
		if (cCount == 0)
		{
			echoTreeModel.insertNodeInto(newChild, parentNode, 0);
			// Make sure we refresh the tree
			expandAllNodes();
			return newChild;
		}

    // sort the children
		int i;

		// for each child test the string values
		for (i=0; i<cCount; i++)
		{
			DefaultMutableTreeNode t = (DefaultMutableTreeNode)parentNode.getChildAt(i);

			Object to = t.getUserObject();

			// now compare each child in that depth of tree
			if (o.getClass() == Host.class)
				nextString = ((Host)to).toString();

			if (o.getClass() == Fabric.class)
				nextString = ((Fabric)to).toString();

			if (o.getClass() == HbaInfo.class)
				nextString = ((HbaInfo)to).toString()+((HbaInfo)to).getSerialNumber();

			if (o.getClass() == PortInfo.class)
				nextString = ((PortInfo)to).getPortWWN().toString();

			int comparitor = ((firstString).compareToIgnoreCase(nextString));

			if (comparitor < 0)
			{
				// A new host that sorts before the local host is not put in front of it; the scan
				// keeps going so the local host stays first.
				if ( (o.getClass() == Host.class) && ((Host)to).isLocalHost()==true)
				{
					// the local host stays first - keep looking past it
				}
				else
				{
					if ((o.getClass() == Host.class) && isLocal == true)
					{
						// Insert the local host at the front of the tree
		    		echoTreeModel.insertNodeInto(newChild, parentNode, 0);
		    	}
		    	else
		    	{
						// insert it in order
						echoTreeModel.insertNodeInto(newChild, parentNode, i);
		    	}
		    	// Make sure we refresh the tree
		    	expandAllNodes();
					return newChild;
				}
			}
			else if (comparitor == 0)
			{
				// make sure we refresh the tree
				expandAllNodes();
				return t;
			}
			else // comparitor  > 0
			{

				if ( (o.getClass() == Host.class) && isLocal == true)
				{
					// the local host always goes first
					echoTreeModel.insertNodeInto(newChild, parentNode, 0);

					// make sure we refresh the tree
					expandAllNodes();

					return newChild;
				}

			}
		}

		// If no child sorts after the new key, i equals cCount and the node is added at the end.
		echoTreeModel.insertNodeInto(newChild, parentNode, i); // must be that the new value to be inserted (newChild) is the last node in current tree level

	// Make sure that we refresh the tree
    expandAllNodes();
    return newChild;
  }


	/**
	 *   Method expands all of the nodes in the tree
	 */
	public void expandAllNodes()
	{
		// Expand ALL folders for the current tree view
		for (int i=0; i < echoTree.getRowCount(); i++)
		{
			DefaultMutableTreeNode t;

			t = ((DefaultMutableTreeNode)((TreePath)(echoTree.getPathForRow(i))).getLastPathComponent());

			echoTree.expandRow(i);
		}
	}


//
//
// NESTED CLASSES
//
//

 class TargetTableRenderer extends DefaultTableCellRenderer
  {
    public Component getTableCellRendererComponent(JTable table, Object value,
                                                 boolean isSelected, boolean hasFocus,
                                                 int row, int column)
    {
      return super.getTableCellRendererComponent(
          table, value, isSelected, hasFocus, row, column);
    }
  }


  class TargetTableModel extends DefaultTableModel
  {
    public TargetTableModel(Object rowData[][], Object columnNames[])
    {
      super(rowData, columnNames);
    }

    /**
     * getColumnClass reads row 0, so it throws if the data vector is empty; it depends on a row
     * being present whenever the class is asked for.
     */
    public Class getColumnClass(int c)
    {
      return ((Vector)dataVector.elementAt(0)).elementAt(c).getClass();
    }

    public boolean isCellEditable(int rowIndex, int mColIndex)
    {
        return false;
    }

  }


  // keeps the last row of the target table in view when the table is resized
  class TargetTableScroller extends ComponentAdapter
  {
    /**
     * Scrolls so the last row sits at the bottom of the viewport. For example, last row y=160 and
     * viewport 64 with row height 16 and margin 0 gives 160-48=112. If the table is empty, last is
     * -1 and nothing moves.
     */
    public void componentResized(ComponentEvent evt)
    {
      int last = targetTableModel.getRowCount() - 1;

      Rectangle end = targetTable.getCellRect(last, 0, true);
      int location = end.y;

      int previousRow = 0;
      int rowCount = 0;
      Component c = null;
      Component parent = null;

      JScrollPane jsp = (JScrollPane)SwingUtilities.getAncestorOfClass(JScrollPane.class, targetTable);
      JViewport jv = jsp.getViewport();
      Dimension viewportSize = jv.getSize();
      int viewableRows = viewportSize.height;

      viewableRows = (viewableRows - targetTable.getRowHeight() - targetTable.getRowMargin());

      location = (location - viewableRows);

      // A negative position means every row already fits, so the view stays where it is.
      if (location >= 0)
        jv.setViewPosition(new Point(0,location));
    }
  } // end of TargetTableScroller


////////////////////////////
// end of nested classes
////////////////////////////


	private void initComponents ()
	{
	}


	/** Close the dialog */
	public void windowClosing(WindowEvent e) {exitForm(e);}


	private void exitForm(WindowEvent evt)
	{
		if (diagnosticTestScreen.getClass() == HbaDiagnosticTestDialog.class)
		{
			((HbaDiagnosticTestDialog)diagnosticTestScreen).dialogDispose();
		}
		else
		{
			((CnaDiagnosticsTemplate)diagnosticTestScreen).dialogDispose();
		}
	}
}
