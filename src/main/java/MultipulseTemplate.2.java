import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;
import java.util.ArrayList;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class MultipulseTemplate extends JPanel
	implements Serializable
	{
		// Define MultiPulse Management JPanel Object Variables

		// Define Buttons
 		JButton deleteRouteButton = new JButton("Delete Route");
		JButton viewConfigRoutePathsButton = new JButton("Route Paths");
		JButton routeControlButton = new JButton("Configure Route");
		JButton showExportAvailPathListButton1 = new JButton("Show Excluded Paths");
		JButton removePathButton = new JButton("Remove Path");
		JButton makePrimaryPathButton = new JButton("Make Primary");
		JButton pathStatusButton = new JButton("Path Status");
		JButton pathInfoButton = new JButton("Path Info");
		JButton showExportAvailPathListButton2 = new JButton("Show Excluded Paths");
		JButton viewHostRouteListButton = new JButton("Host Configuration");

		JButton viewHostRouteListButton2 = new JButton("Host Configuration");
		JButton heartbeatIntervalButton = new JButton("Heartbeat Interval");
		JButton heartbeatIntervalButton2 = new JButton("Heartbeat Interval");

		JButton importExportButton = new JButton("Exclude Path");
		JButton importAddPathButton = new JButton("Add Path to Route");
		JButton showExportAvailPathListButton3 = new JButton("Show Excluded Paths");
		JButton makeAvailableButton = new JButton("Make Path Available");
		JButton showExportAvailPathListButton4 = new JButton("Available Paths");

		// Define toggle buttons
		ButtonGroup toggleButtonGroup = new ButtonGroup();
		JButton resetCounterButton = new JButton("Reset Count to Zero");

		JRadioButton FailOverRadioButton = new JRadioButton("Failover", true);
		JRadioButton RatioRadioButton = new JRadioButton("Round Robin", false);
		JRadioButton LunBalancingRadioButton = new JRadioButton("Lun Balance", false);
		JRadioButton TgtBalancingRadioButton = new JRadioButton("Tgt Balance", false);
		JRadioButton HbaBalancingRadioButton = new JRadioButton("Hba Balance", false);
		JRadioButton TimeBalancingRadioButton = new JRadioButton("Time Balance", false);



		ButtonGroup routeCntrlButtonGroup = new ButtonGroup();
		JRadioButton trueRadioButton = new JRadioButton("Enabled", true);
		JRadioButton falseRadioButton = new JRadioButton("Disabled", false);

		JPanel bigNumericPanel = new JPanel();
		JPanel bigNumericValuePanel = new JPanel();
		JLabel bigNumericValueLabel = new JLabel("Value:");
		JLabel bigNumericRangeLabel = new JLabel("Range:");
		JTextField bigNumericField = new JTextField(5);
		JTextField stringValue = new JTextField(5);
		JButton applyButton = new JButton("Set Value as new Traffic Ratio");

		JTextArea descriptionField = new JTextArea(10,200);

		JPanel paramTypeCardPanel;
		CardLayout paramTypeCardLayout;

		JButton okButton = new JButton("OK");
		JButton cancelButton = new JButton("Cancel");

		JButton RatioOkButton = new JButton("OK");
		JButton hearbeatIntervalOkButton = new JButton("OK");

		JButton hearbeatCancelButton = new JButton("Cancel");
		JButton RatioCancelButton = new JButton("Cancel");

		JLabel blankLabel1 = new JLabel(" ");
		JLabel blankLabel2 = new JLabel(" ");
		JLabel blankLabel3 = new JLabel(" ");
		JLabel blankLabel4 = new JLabel(" ");

		JPanel dialogButtonPanel = new JPanel();
		JPanel heartbeatDialogButtonPanel = new JPanel();
		JPanel dialogRatioPanel = new JPanel();

		// Create variables for external callers.
		public int routePathCount;
		public byte[] OriginatingHbaWWN;
		public byte[] proxyHbaWWN;
		private byte[] NodeWWN;
		public String routeIdString;
		public byte[] routeIdByteArray;
		public String routeUdevIdString;
		public String routeUdevName;
		public String currentPathString;
		public byte[] currentPathByteArray;
		public int routeStringLength;
		public int pathStringLength;
		public int heartbeatInterval;
		public int heartbeatFailoverInterval;
		public byte[] exportPathByteArray;
		public byte[] importPathByteArray;
		public String importPathList;
		public ArrayList routePathList;
		public ArrayList routeList;
		public ArrayList routeUdevList;
		public ArrayList exportPaths;
		public ArrayList importPaths;
		public ArrayList exportRoutePaths;
		public ArrayList importRoutePaths;

		private Cursor defaultCursor;
		private Cursor waitCursor;
		public boolean mpControlInfo;
		public boolean mpPathInfo;

		// Define Management Interface create route variables
		public int mpCreateRouteControlType;
		public int mpCreateRoutePathCount;
		public String [] mpCreateRoutePath = new String [4];
		public int mpCreateRouteAutoFailback;
		public int mpCreateRouteInquiryHeartbeat;
		public int mpCreateRouteOnFailbackIssue;
		public int mpCreateRoutePathOneRatio;
		public int mpCreateRoutePathTwoRatio;
		public int mpCreateRoutePathThreeRatio;
		public int mpCreateRouteOptimized;
		public int routePathNumber;

		/**
		 * Builds the MultiPulse panel: a description area, a top route table, a bottom detail
		 * table and a card panel of controls below them. Every button listener calls into rmapi
		 * and then redraws through RefreshMpDisplay. Most native calls get this object so they can
		 * fill its public fields, which the redraw then reads.
		 */
		public MultipulseTemplate(boolean component, HBAnyware hBAnyware, RmStub rmapi)
			{
				initComponents();

				// Save HBAnyware object reference
				this.hBAnyware = hBAnyware;
				this.rmapi = rmapi;
				// Kept in a field so the anonymous listeners below can pass this panel to the
				// native calls. Inside those listeners, "this" is the listener object, not the
				// panel.
				multipulseTemplate = this;

				bigNumericField.setBackground(Color.white);
				bigNumericField.setHorizontalAlignment (JTextField.RIGHT);

				// Construct Integer Document class used when creating a JTextField capable of
				// validating numeric input.
				mpDocument = new MpIntegerDocument();
				// The numeric field uses MpIntegerDocument, so the checking of typed input happens
				// in the document and not in the listeners.
				bigNumericField.setDocument(mpDocument);

				dialogButtonPanel = new JPanel();
				// Each dialog button row is a 1 x 4 grid. The two blank labels fill the first two
				// cells so OK and Cancel sit at the right.
				dialogButtonPanel.setLayout(new GridLayout(1, 4, 5, 5));
				dialogButtonPanel.add(blankLabel1);
				dialogButtonPanel.add(blankLabel2);
				dialogButtonPanel.add(okButton);
				dialogButtonPanel.add(cancelButton);

				heartbeatDialogButtonPanel = new JPanel();
				heartbeatDialogButtonPanel.setLayout(new GridLayout(1, 4, 5, 5));
				// A Swing component can have only one parent. Adding blankLabel1 and blankLabel2
				// here moves them out of dialogButtonPanel, which keeps only its OK and Cancel
				// buttons.
				heartbeatDialogButtonPanel.add(blankLabel1);
				heartbeatDialogButtonPanel.add(blankLabel2);
				heartbeatDialogButtonPanel.add(hearbeatIntervalOkButton);
				heartbeatDialogButtonPanel.add(hearbeatCancelButton);

				dialogRatioPanel = new JPanel();
				dialogRatioPanel.setLayout(new GridLayout(1, 4, 5, 5));
				// This row uses its own labels, blankLabel3 and blankLabel4, so it does not take
				// the ones already placed in the other rows.
				dialogRatioPanel.add(blankLabel3);
				dialogRatioPanel.add(blankLabel4);
				dialogRatioPanel.add(RatioOkButton);
				dialogRatioPanel.add(RatioCancelButton);

				mpTopDisplay = new ArrayList();
				mpBottomDisplay = new ArrayList();

				importPaths = new ArrayList();
				exportPaths = new ArrayList();
				routeList = new ArrayList();
				routeUdevList = new ArrayList();
				routePathList = new ArrayList();
				exportRoutePaths = new ArrayList();
				importRoutePaths = new ArrayList();


				// Create top table, table model instances and column cell renderer
				mpTopTableModel = new ParamTableModel();
				mpTopTable = new JTable(mpTopTableModel);
				mpTopTable.setShowGrid(false);
				// Each row holds the MultipulseInfo object in column 0 and its value string in
				// column 1. The selection listeners cast column 0 back to MultipulseInfo, so
				// column 0 must keep holding that type.
				Object[] topColumnTitles = {"Route List","Route Identifiers"};
				mpTopTableModel.addColumn(topColumnTitles[0]);
				mpTopTableModel.addColumn(topColumnTitles[1]);
				mpTopTable.getColumn(topColumnTitles[0]).setCellRenderer(new ParamTableRenderer());
				mpTopTable.getColumn(topColumnTitles[1]).setCellRenderer(new ParamTableRenderer());

				mpTopTable.setSelectionBackground(Color.gray);
				mpTopTable.setBackground(Color.white);
				mpTopTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

				// Create bottom table, table model instances and column cell renderer
				mpBottomTableModel = new ParamTableModel();
				mpBottomTable = new JTable(mpBottomTableModel);
				mpBottomTable.setShowGrid(false);
				Object[] bottomColumnTitles = {"Route List","Route Identifiers"};
				mpBottomTableModel.addColumn(bottomColumnTitles[0]);
				mpBottomTableModel.addColumn(bottomColumnTitles[1]);
				mpBottomTable.getColumn(bottomColumnTitles[0]).setCellRenderer(new ParamTableRenderer());
				mpBottomTable.getColumn(bottomColumnTitles[1]).setCellRenderer(new ParamTableRenderer());

				mpBottomTable.setSelectionBackground(Color.gray);
				mpBottomTable.setBackground(Color.white);
				mpBottomTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

				// Seeds one empty placeholder entry so the top table has a row 0. The constructor
				// selects row 0 on its last lines, and that needs at least one row.
				mpTopDisplay.add(new MultipulseInfo("","","",0,""));

				Object[] topRowValues = new Object[2];
				for(int i = 0; i < mpTopDisplay.size(); i++)
					{
						topRowValues[0] = (MultipulseInfo)mpTopDisplay.get(i);
						topRowValues[1] = ((MultipulseInfo)mpTopDisplay.get(i)).getValueString();
						mpTopTableModel.addRow(topRowValues);
					}

					// Same placeholder for the bottom table, which the last line of the
					// constructor also selects at row 0.
					mpBottomDisplay.add(new MultipulseInfo("","","",0,""));

				Object[] bottomRowValues = new Object[2];
				for(int i = 0; i < mpBottomDisplay.size(); i++)
					{
						bottomRowValues[0] = (MultipulseInfo)mpBottomDisplay.get(i);
						bottomRowValues[1] = ((MultipulseInfo)mpBottomDisplay.get(i)).getValueString();
						mpBottomTableModel.addRow(bottomRowValues);
					}

				routeIdString = new String("");
				routeUdevIdString = new String("");
				routeUdevName = new String("");
				mpControlInfo = false;
				mpPathInfo = false;
				syncDisplayMode = false;
				importPathList = new String("");
				mpPathInfoVendor = new String("");
				mpPathInfoProduct = new String("");
				mpPathInfoRev = new String("");
				defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
				waitCursor = new Cursor(Cursor.WAIT_CURSOR);

				// Selecting a top row makes the top table the active one (1) and clears the bottom
				// selection.
				mpTopTable.getSelectionModel().addListSelectionListener(
					new ListSelectionListener()
					{
						public void valueChanged(ListSelectionEvent e)
							{
								// Clearing the other table's selection fires that table's listener
								// too. This flag is set around the clearSelection call so the
								// second listener returns at once and the two listeners do not
								// call each other.
								if (!dontUpdateParamTable)
									{
										// Only the final selection event is acted on. The ones
										// fired while the user is still dragging are ignored.
										if (e.getValueIsAdjusting()) return;
										ListSelectionModel lsm = (ListSelectionModel)e.getSource();
										currentlySelectedRow = lsm.getMinSelectionIndex();
										currentlySelectedTopParam = (MultipulseInfo)mpTopTable.getValueAt(currentlySelectedRow,0);
										parseUserTableSelection(currentlySelectedTopParam);
										// The flag must be set before clearSelection and reset
										// after it. Otherwise the bottom listener would run with
										// index -1 and re-select a parameter.
										dontUpdateParamTable = true;
										mpBottomTable.clearSelection();
										currentlyActiveTable = 1;
										dontUpdateParamTable = false;
									}
							}
					}
				);

				// Mirror of the top listener: a bottom selection makes table 2 active and clears
				// the top selection under the same flag.
				mpBottomTable.getSelectionModel().addListSelectionListener(
					new ListSelectionListener()
					{
						public void valueChanged(ListSelectionEvent e)
							{
								if (!dontUpdateParamTable)
									{
										if (e.getValueIsAdjusting()) return;
										ListSelectionModel lsm = (ListSelectionModel)e.getSource();
										currentlySelectedRow = lsm.getMinSelectionIndex();
										currentlySelectedBottomParam = (MultipulseInfo)mpBottomTable.getValueAt(currentlySelectedRow,0);
										parseUserTableSelection(currentlySelectedBottomParam);
										dontUpdateParamTable = true;
										mpTopTable.clearSelection();
										currentlyActiveTable = 2;
										dontUpdateParamTable = false;
									}
							}
					}
				);

				JPanel topWrapperPanel;
				JScrollPane topListSP = new JScrollPane(mpTopTable);
				// Sized to show five rows plus a small margin for the header and border. For
				// example, a row height of 16 gives 16*5+9 = 89 pixels.
				topListSP.setPreferredSize(
					new Dimension(440,(mpTopTable.getRowHeight()*5)+9));
				// The minimum is set equal to the preferred size so GridBagLayout does not shrink
				// the list below five rows.
				topListSP.setMinimumSize(
					new Dimension(440,(mpTopTable.getRowHeight()*5)+9));

				topListSP.getViewport().setBackground(Color.white);
				topWrapperPanel = new JPanel();
				GridBagLayout wrapperGridbag = new GridBagLayout();
				GridBagConstraints topwrapperGBC = new GridBagConstraints();
				topWrapperPanel.setLayout(wrapperGridbag);

				topwrapperGBC.fill = GridBagConstraints.BOTH;
				topwrapperGBC.insets = new Insets(0,5,5,5);
				topwrapperGBC.gridwidth = 1;
				topwrapperGBC.gridheight = 1;
				topwrapperGBC.gridx = 0;
				topwrapperGBC.gridy = 0;
				topwrapperGBC.weightx = 100.0;
				topwrapperGBC.weighty = 100.0;
				topWrapperPanel.add(topListSP,topwrapperGBC);

				JScrollPane topScrollPane = new JScrollPane(topWrapperPanel);

				JPanel bottomWrapperPanel;
				JScrollPane bottomListSP = new JScrollPane(mpBottomTable);
				// Same five-row sizing as the top list, so both tables keep the same height.
				bottomListSP.setPreferredSize(
					new Dimension(440,(mpBottomTable.getRowHeight()*5)+9));
				bottomListSP.setMinimumSize(
					new Dimension(440,(mpBottomTable.getRowHeight()*5)+9));
				bottomListSP.getViewport().setBackground(Color.white);
				bottomWrapperPanel = new JPanel();
				GridBagLayout wrapperGridbag2 = new GridBagLayout();
				GridBagConstraints bottomwrapperGBC = new GridBagConstraints();
				bottomWrapperPanel.setLayout(wrapperGridbag2);


				bottomwrapperGBC.fill = GridBagConstraints.BOTH;
				bottomwrapperGBC.insets = new Insets(0,5,5,5);
				bottomwrapperGBC.gridwidth = 1;
				bottomwrapperGBC.gridheight = 1;
				bottomwrapperGBC.gridx = 0;
				bottomwrapperGBC.gridy = 0;
				bottomwrapperGBC.weightx = 100.0;
				bottomwrapperGBC.weighty = 100.0;
				bottomWrapperPanel.add(bottomListSP,bottomwrapperGBC);


				JScrollPane bottomScrollPane = new JScrollPane(bottomWrapperPanel);

				// trueRadioButton and falseRadioButton share toggleButtonGroup, so at most one of
				// the two is selected. Their listeners also set the other button directly.
				toggleButtonGroup.add(trueRadioButton);
				toggleButtonGroup.add(falseRadioButton);

				routeCntrlButtonGroup.add(FailOverRadioButton);

				// Add an action listener to the create route dialog OK button
				okButton.addActionListener
					(
						new ActionListener()
						{
							public void actionPerformed(ActionEvent e)
								{
									// createRoute raises invalidPathCountCreateRoute when the path
									// count entered is not accepted. In that case the dialog stays
									// open and the flag is cleared so the next OK press is checked
									// again.
									createRouteDialog.createRoute();
									if (!invalidPathCountCreateRoute)
										{
											// userCancelledCreateRouteDialog is checked after
											// route creation to decide whether to refresh the
											// configuration. OK marks the dialog as not cancelled.
											userCancelledCreateRouteDialog = false;
											dialog.dispose();
										}
										else
										{
											invalidPathCountCreateRoute = false;
										}
								}
						});

				// Add an action listener to the create route dialog Cancel button
				cancelButton.addActionListener
					(
						new ActionListener()
						{
							public void actionPerformed(ActionEvent e)
								{
									// Setting the cancel flag stops the post-create refresh in the
									// Add Path listener.
									userCancelledCreateRouteDialog = true;
									dialog.dispose();
									descriptionField.setText("No route configured using path " + availPathString +
										". User cancelled out of route creation.");
									descriptionField.setCaretPosition(0);
									descriptionField.repaint();
								}
						});

				// Add an action listener to the heartbeat interval dialog OK button
				hearbeatIntervalOkButton.addActionListener
					(
						new ActionListener()
						{
							public void actionPerformed(ActionEvent e)
								{
									// setIntervals copies the values from the dialog into
									// heartbeatInterval and heartbeatFailoverInterval before they
									// are checked here.
									heartbeatIntervalDialog.setIntervals();

									// Reject the request when the heartbeat interval is
									// shorter than the failover interval.
									if (heartbeatInterval < heartbeatFailoverInterval)
										{
											descriptionField.setText("Error on heartbeat timer interval set; " +
												"failover time interval MUST be longer than failback time interval.");
										}
										else
										{
											if (rmapi.RmMpSetHeartbeatIntervals(OriginatingHbaWWN,heartbeatInterval,
												heartbeatFailoverInterval) != 0)
												descriptionField.setText("Error status returned from call to set heartbeat time intervals.");
											else descriptionField.setText("Success status returned from call to set heartbeat time intervals.");
										}
									// The dialog is closed on both the error path and the success
									// path.
									heartbeatDialog.dispose();
								}
						});

				// Add an action listener to the heartbeat interval dialog Cancel button
				hearbeatCancelButton.addActionListener
					(
						new ActionListener()
						{
							public void actionPerformed(ActionEvent e)
								{
									heartbeatDialog.dispose();
								}
						});

				// Add an action listener to the traffic ratio dialog OK button
				RatioOkButton.addActionListener
					(
						new ActionListener()
						{
							public void actionPerformed(ActionEvent e)
								{
									// createRatio stores the ratios entered in the dialog. The OK
									// press marks the ratio dialog as not cancelled.
									trafficRatioDialog.createRatio();
									userCancelledTrafficRatioDialog = false;
									ratioDialog.dispose();
								}
						});

				// Add an action listener to the traffic ratio dialog Cancel button
				RatioCancelButton.addActionListener
					(
						new ActionListener()
						{
							public void actionPerformed(ActionEvent e)
								{
									userCancelledTrafficRatioDialog = true;
									ratioDialog.dispose();
								}
						});

				// Add an action listener to the Show Export Path List Button (Exported Button)
				showExportAvailPathListButton1.addActionListener
					(
						new ActionListener()
						{
							// The button label is the only record of which list is shown, so the
							// text compared here must match exactly the text set below. Buttons 1
							// and 2 always get the same label so either one can be used to toggle.
							public void actionPerformed(ActionEvent e)
								{
									// This button is used to toggle between list of exported paths and available paths.
									// ********************************************************************************
									// Case 1: button label = "show excluded paths"/ Platform and Path routes displayed.
									// Toggle button label to "show available paths" and display excluded paths.
									// ********************************************************************************
									if(showExportAvailPathListButton1.getText().equals("Show Excluded Paths"))
										{
											// Bottom display codes: 5 is the excluded list in
											// platform mode and 6 is the excluded list in route
											// mode. 3 and 4 are the matching available lists.
											if (displayModePlatform) currentBottomDisplay = 5;
											else currentBottomDisplay = 6;
											showExportAvailPathListButton1.setText("Available Paths");
											showExportAvailPathListButton2.setText("Available Paths");
										}
									// ********************************************************************************
									// Case 2: button label = "show available paths"/ Excluded paths displayed.
									// Toggle button label to "show excluded paths" / and display available paths.
									// ********************************************************************************
									else if(showExportAvailPathListButton1.getText().equals("Available Paths"))
										{
											if (displayModePlatform) currentBottomDisplay = 3;
											else currentBottomDisplay = 4;
											showExportAvailPathListButton1.setText("Show Excluded Paths");
											showExportAvailPathListButton2.setText("Show Excluded Paths");
										}
									RefreshMpDisplay(1,2);
									// Display the Baseline card panel, which is always needed for the MultiPulse tab table below the button controls.
									if (currentlyActiveTable == 2)
										{
											paramTypeCardLayout.show(paramTypeCardPanel,"Baseline");
										}
									// These are plain JButtons, so clearing the selected state
									// only resets the button model. It does not change the label.
									showExportAvailPathListButton1.setSelected(false);
								}
						});

				// Add an action listener to the Show Export Path List Button (Exported Button)
				showExportAvailPathListButton2.addActionListener
					(
						new ActionListener()
						{
							// Same toggle as button 1. Both labels are updated together so the two
							// buttons never disagree.
							public void actionPerformed(ActionEvent e)
								{
									// This button is used to toggle between list of exported paths and available paths.
									// ********************************************************************************
									// Case 1: button label = "show excluded paths"/ Platform and Path routes displayed.
									// Toggle button label to "show available paths" and display excluded path list.
									// ********************************************************************************
									if(showExportAvailPathListButton2.getText().equals("Show Excluded Paths"))
										{
											if (displayModePlatform) currentBottomDisplay = 5;
											else currentBottomDisplay = 6;
											showExportAvailPathListButton1.setText("Available Paths");
											showExportAvailPathListButton2.setText("Available Paths");
										}
									// ********************************************************************************
									// Case 2: button label = "show available paths"/ Excluded path list displayed.
									// Toggle button label to "show excluded paths" / and display available paths.
									// ********************************************************************************
									else if(showExportAvailPathListButton2.getText().equals("Available Paths"))
										{
											if (displayModePlatform) currentBottomDisplay = 3;
											else currentBottomDisplay = 4;
											showExportAvailPathListButton1.setText("Show Excluded Paths");
											showExportAvailPathListButton2.setText("Show Excluded Paths");
										}
									RefreshMpDisplay(1,2);
									// Display the Baseline card panel, which is always needed for the MultiPulse tab table below the button controls.
									if (currentlyActiveTable == 2)
										{
											paramTypeCardLayout.show(paramTypeCardPanel,"Baseline");
										}
									showExportAvailPathListButton2.setSelected(false);
								}
						});


				// Add an action listener to the Show Export Path List Button (Exported Button)
				showExportAvailPathListButton3.addActionListener
					(
						new ActionListener()
						{
							// Button 3 always shows the excluded list. It does not read its own
							// label, but it sets the labels of buttons 1 and 2 so their next press
							// toggles back.
							public void actionPerformed(ActionEvent e)
								{
									// This button is used to to display the excluded path list.
									// ********************************************************************************
									// Toggle button labels to "show available paths" and display excluded paths.
									// ********************************************************************************
									if (displayModePlatform) currentBottomDisplay = 5;
									else currentBottomDisplay = 6;
									showExportAvailPathListButton2.setText("Available Paths");
									showExportAvailPathListButton1.setText("Available Paths");
									RefreshMpDisplay(1,2);
									// Display the Baseline card panel, which is always needed for the MultiPulse tab table below the button controls.
									if (currentlyActiveTable == 2)
										{
											paramTypeCardLayout.show(paramTypeCardPanel,"Baseline");
										}
									showExportAvailPathListButton3.setSelected(false);
								}
						});

				// Add an action listener to the Show Available Path List Button
				showExportAvailPathListButton4.addActionListener
					(
						new ActionListener()
						{
							// Button 4 always shows the available list, and resets the labels of
							// buttons 1 and 2 to match.
							public void actionPerformed(ActionEvent e)
								{
									// This button is used to to display the available paths list.
									// ********************************************************************************
									// Toggle button labels to "show excluded paths" and display available paths.
									// ********************************************************************************
									if (displayModePlatform) currentBottomDisplay = 3;
									else currentBottomDisplay = 4;
									showExportAvailPathListButton1.setText("Show Excluded Paths");
									showExportAvailPathListButton2.setText("Show Excluded Paths");
									RefreshMpDisplay(1,2);
									// Display the Baseline card panel, which is always needed for the MultiPulse tab table below the button controls.
									if (currentlyActiveTable == 2)
										{
											paramTypeCardLayout.show(paramTypeCardPanel,"Baseline");
										}
									showExportAvailPathListButton4.setSelected(false);
								}
						});



				// Add an action listener to the View Route Path Configuration Button
				viewConfigRoutePathsButton.addActionListener
					(
						new ActionListener()
						{
							public void actionPerformed(ActionEvent e)
								{
									// The label of this button selects between the route
									// configuration request and the host configuration request.
									if (viewConfigRoutePathsButton.getText().equals("Route Paths"))
										{
											// Create the route Id byte array and string length variable required for RmMpGetRouteConfig JNI function
											jniRouteIdString = routeIdString;
											// getBytes uses the platform default charset, while
											// length() counts chars. The two lengths match only
											// when every character encodes as one byte.
											routeIdByteArray = jniRouteIdString.getBytes();
											routeStringLength = jniRouteIdString.length();

											// Retrieve MultiPulse Host configuration for the currently specified Route when the
											// path is a MultiPulse route.
											setCursor(waitCursor);
											// The wait cursor covers only the native call. It is
											// restored before the result is checked.
											int status = rmapi.RmGetMpRouteConfig(OriginatingHbaWWN,routeIdByteArray,routeStringLength,multipulseTemplate);
											callStatus = status;
											setCursor(defaultCursor);

											// Check the returned status
											if (status == 0)
												{
													viewHostRouteListButton.setEnabled(true);
													currentTopDisplay = 2;
													// A route view is top display 2 with bottom display
													// 4, the available paths in route mode.
													currentBottomDisplay = 4;
													RefreshMpDisplay(1,3);
												}
												else
												{
													descriptionField.setText("Error returned from call to get route configuration for route" +
														routeUdevIdString + ".");
													descriptionField.setCaretPosition(0);
													descriptionField.repaint();
													// On failure the display falls back to platform
													// mode, and the whole display is redrawn in mode 0.
													displayModePlatform = true;
													RefreshMpDisplay(0,3);
												}
										}
									else if(viewConfigRoutePathsButton.getText().equals("Host Configuration"))
										{
											// Retrieve MultiPulse Host path configuration for the currently specified HBA when the
											// path is NOT a MultiPulse route; re-display the Route Path list.
											setCursor(waitCursor);
											int status = rmapi.RmGetHostMpConfig(proxyHbaWWN, OriginatingHbaWWN,multipulseTemplate);
											callStatus = status;
											setCursor(defaultCursor);

											// Check the returned status
											if (status == 0)
												{
													// After a host configuration fetch the panel is
													// already showing the host list, so the host button
													// is disabled until a route is viewed again.
													viewHostRouteListButton.setEnabled(false);
													showExportAvailPathListButton1.setText("Show Excluded Paths");
													showExportAvailPathListButton2.setText("Show Excluded Paths");
													currentBottomDisplay = 3;
													currentTopDisplay = 1;
													viewConfigRoutePathsButton.setText("Route Paths");
													RefreshMpDisplay(1,3);
												}
												else
												{
													descriptionField.setText("Error returned from call to get host MultiPulse configuration.");
													descriptionField.setCaretPosition(0);
													descriptionField.repaint();
													// A failed host fetch leaves platform mode off,
													// which is the opposite of the failure branch in the
													// route fetch above.
													displayModePlatform = false;
													RefreshMpDisplay(0,3);
												}
										}
									// Display the Baseline card panel, which is always displayed.
									paramTypeCardLayout.show(paramTypeCardPanel,"Baseline");
								}
						}
					);

				// Add an action listener to the View Host Path Configuration (Route List) Button
				viewHostRouteListButton.addActionListener
					(
						new ActionListener()
						{
							public void actionPerformed(ActionEvent e)
								{
									// Retrieve MultiPulse Host path configuration for the currently specified HBA when the
									// path is NOT a MultiPulse route; re-display the Route Path list.
									setCursor(waitCursor);
									// Same host fetch as the Host Configuration label on the Route
									// Paths button. It resets the excluded-path toggle labels so
									// they match bottom display 3.
									int status = rmapi.RmGetHostMpConfig(proxyHbaWWN, OriginatingHbaWWN,multipulseTemplate);
									callStatus = status;
									setCursor(defaultCursor);

									// Check the returned status
									if (status == 0)
										{
											showExportAvailPathListButton1.setText("Show Excluded Paths");
											showExportAvailPathListButton2.setText("Show Excluded Paths");
											viewHostRouteListButton.setEnabled(false);
											currentBottomDisplay = 3;
											currentTopDisplay = 1;
											viewConfigRoutePathsButton.setText("Route Paths");
											RefreshMpDisplay(1,3);
										}
										else
										{
											descriptionField.setText("Error returned from call to get MultiPulse route list from host platform.");
											descriptionField.setCaretPosition(0);
											descriptionField.repaint();
											displayModePlatform = false;
											RefreshMpDisplay(0,3);
										}
									// Display the Baseline card panel, which is always displayed.
									paramTypeCardLayout.show(paramTypeCardPanel,"Baseline");
								}
						}
					);

				// Add an action listener to the View Host Path Configuration Button, located in the
				// Route Id card
				viewHostRouteListButton2.addActionListener
					(
						new ActionListener()
						{
							public void actionPerformed(ActionEvent e)
								{
									// Retrieve MultiPulse Host path configuration for the currently specified HBA when the
									// path is NOT a MultiPulse route; re-display the Route Path list.
									setCursor(waitCursor);
									// Same fetch again, for the copy of the button on the Route Id
									// card. It also disables its twin in the Baseline card.
									int status = rmapi.RmGetHostMpConfig(proxyHbaWWN, OriginatingHbaWWN,multipulseTemplate);
									callStatus = status;
									setCursor(defaultCursor);

									// Check the returned status
									if (status == 0)
										{
											showExportAvailPathListButton1.setText("Show Excluded Paths");
											showExportAvailPathListButton2.setText("Show Excluded Paths");
											viewHostRouteListButton2.setEnabled(false);
											viewHostRouteListButton.setEnabled(false);
											currentBottomDisplay = 3;
											currentTopDisplay = 1;
											viewConfigRoutePathsButton.setText("Route Paths");
											RefreshMpDisplay(1,3);
										}
										else
										{
											descriptionField.setText("Error returned from call to get MultiPulse route list from host platform.");
											descriptionField.setCaretPosition(0);
											descriptionField.repaint();
											displayModePlatform = false;
											RefreshMpDisplay(0,3);
										}
									// Display the Baseline card panel, which is always displayed.
									paramTypeCardLayout.show(paramTypeCardPanel,"Baseline");
								}
						}
					);

				// Add an action listener to the View Heartbeat Interval Button
				heartbeatIntervalButton.addActionListener
					(
						new ActionListener(){

						public void actionPerformed(ActionEvent e)
							{
								// The native call fills heartbeatInterval and
								// heartbeatFailoverInterval in this panel. The dialog is then
								// built from those values, so the call must come first.
								int status = rmapi.RmMpGetHeartbeatIntervals(OriginatingHbaWWN, multipulseTemplate);
								callStatus = status;
								if (status == 0)
									{
										// A new dialog is built on each press.
										// heartbeatDialogButtonPanel is reused, and adding it to
										// the new content pane removes it from the previous one.
										heartbeatIntervalDialog = new HeartbeatIntervalDialog(hBAnyware,multipulseTemplate,heartbeatInterval,heartbeatFailoverInterval);

										// The dialog is modal, so show() blocks until OK or Cancel
										// disposes it.
										heartbeatDialog = new JDialog(hBAnyware,"Heartbeat Timer Intervals",true);
										Container hbContentPane = heartbeatDialog.getContentPane();
										hbContentPane.setLocation(0,0);
										hbContentPane.add(heartbeatIntervalDialog, BorderLayout.CENTER);
										hbContentPane.add(heartbeatDialogButtonPanel,BorderLayout.SOUTH);
										heartbeatDialog.setLocation(200, 200);
										heartbeatDialog.pack();
										heartbeatDialog.show();

                                    }
                                else
                                    {
                                    	descriptionField.setText("Error returned from call to get MultiPulse Heartbeat Timer " +
                                    		"Intervals from host platform.");
                                    	descriptionField.setCaretPosition(0);
                                    	descriptionField.repaint();
                                    	RefreshMpDisplay(0,3);
									}
								// Display the Baseline card panel, which is always displayed.
								paramTypeCardLayout.show(paramTypeCardPanel,"Baseline");
							}
						}
					);
				// Add an action listener to the View Heartbeat Interval Button, located in the import paths card
				heartbeatIntervalButton2.addActionListener
					(
						new ActionListener(){

						public void actionPerformed(ActionEvent e)
							{
								// Same sequence as heartbeatIntervalButton, for the copy on the
								// import paths card.
								int status = rmapi.RmMpGetHeartbeatIntervals(OriginatingHbaWWN, multipulseTemplate);
								callStatus = status;

								if (status == 0)
									{
										heartbeatIntervalDialog = new HeartbeatIntervalDialog(hBAnyware,multipulseTemplate,heartbeatInterval,heartbeatFailoverInterval);

										heartbeatDialog = new JDialog(hBAnyware,"Heartbeat Timer Intervals",true);
										Container hbContentPane = heartbeatDialog.getContentPane();
										hbContentPane.setLocation(0,0);
										hbContentPane.add(heartbeatIntervalDialog, BorderLayout.CENTER);
										hbContentPane.add(heartbeatDialogButtonPanel,BorderLayout.SOUTH);
										heartbeatDialog.setLocation(200, 200);
										heartbeatDialog.pack();
										heartbeatDialog.show();

                                    }
                                else
                                    {
                                    	descriptionField.setText("Error returned from call to get MultiPulse Heartbeat " +
                                    		"Timer Intervals from host platform.");
                                    	descriptionField.setCaretPosition(0);
                                    	descriptionField.repaint();
                                    	RefreshMpDisplay(0,3);
									}
								// Display the Baseline card panel, which is always displayed.
								paramTypeCardLayout.show(paramTypeCardPanel,"Baseline");
							}
						}
					);

				// Add an action listener to the Delete Route Button
				deleteRouteButton.addActionListener
					(
						new ActionListener()
						{
							public void actionPerformed(ActionEvent e)
								{
									// Create the route Id byte array and string length variable required for JNI function
									jniRouteIdString = routeIdString;
									routeIdByteArray = jniRouteIdString.getBytes();
									routeStringLength = jniRouteIdString.length();

									setCursor(waitCursor);
									// callStatus keeps the raw status. The local status may be
									// inverted below.
									int status = rmapi.RmMpDeleteRoute(OriginatingHbaWWN,NodeWWN,routeIdByteArray,
										routeStringLength);
									callStatus = status;
									setCursor(defaultCursor);

									// Invert the delete status for operating system type 1
									if (multipulseOperatingSystem == 1)
										{
											if (status != 0) status = 0;
											else status = 1;
										}
									// Check to see if an error was returned.
									if (status == 0x10)
										{
											descriptionField.setText("Failure deleting route " + jniRouteIdString +
												". Too many outstanding I/O's associated with device.");
										}
									else if ((status == 0x9f) || (status == 0))
										{
											if (status == 0)
												{
													descriptionField.setText("Success deleting route " + jniRouteIdString + ".");
												}
											else
												{
													descriptionField.setText("Success deleting route " + jniRouteIdString +
														". Error writing updated configuration to lpfc.conf non-volatile storage.");
												}
											descriptionField.setCaretPosition(0);
											descriptionField.repaint();
											if (displayModePlatform)
												{
													status = rmapi.RmGetHostMpConfig(proxyHbaWWN, OriginatingHbaWWN,multipulseTemplate);
												}
												else
												{
													// Retrieve MultiPulse path configuration for the primary path contained in the
													// recently deleted route. This ensures the ioctl will display the configuration
													// for a provisioned path.
													availPathString = (String)routePathList.get(0);
													importPathByteArray = availPathString.getBytes();
													pathStringLength = availPathString.length();

													status = rmapi.RmGetMpRouteConfig(OriginatingHbaWWN,importPathByteArray,
														pathStringLength,multipulseTemplate);
													routePathCount = 0;
													// Codes 7, 8 and 9 are the route control, path
													// status and path info views. These belong to the
													// deleted route, so the view falls back to the
													// available paths list (4).
													if ((currentBottomDisplay == 7) ||(currentBottomDisplay == 8) ||
														(currentBottomDisplay == 9))
														{
															currentBottomDisplay = 4;
														}
												}
										}
									else if (status != 0)
										{
											descriptionField.setText("Error back from call to delete route " + jniRouteIdString + ".");
											descriptionField.setCaretPosition(0);
											descriptionField.repaint();
										}
									// Redrawn in mode 0 on every outcome, including failures, so
									// the message and tables stay in step.
									RefreshMpDisplay(0,3);
									// Display the Baseline card panel, which is always displayed.
									paramTypeCardLayout.show(paramTypeCardPanel,"Baseline");
									deleteRouteButton.setSelected(false);
								}
						});

				// Add an action listener to the Configure Route Control Path Button
				routeControlButton.addActionListener
					(
						new ActionListener()
						{
							public void actionPerformed(ActionEvent e)
								{
									// Starts at 0 so that outside platform mode the route
									// configuration fetch is skipped and the route control request
									// is still made.
									int status = 0;
									// Create the route Id byte array and string length variable required for RmMpGetRouteConfig JNI function
									jniRouteIdString = routeIdString;

									setCursor(waitCursor);
									routeIdByteArray = jniRouteIdString.getBytes();
									routeStringLength = jniRouteIdString.length();

									// Retrieve the route configuration for the currently specified route in
									// platform display mode.
									if (displayModePlatform)
										{
											status = rmapi.RmGetMpRouteConfig(OriginatingHbaWWN,routeIdByteArray,routeStringLength,
												multipulseTemplate);
											// A failed configuration fetch leaves status nonzero,
											// which skips the route control request below.
											if (status != 0)
												{
													descriptionField.setText("Error back from call to get route configuration information for route " +
													routeUdevIdString + ".");
												descriptionField.setCaretPosition(0);
												descriptionField.repaint();
												RefreshMpDisplay(0,3);
												}
										}
									if (status == 0)
									{
										// Retrieve the route control configuration for the currently specified route
										if (rmapi.RmMpGetRouteCntrl(OriginatingHbaWWN,routeIdByteArray,routeStringLength,multipulseTemplate) != 0)
											{
												descriptionField.setText("Error back from call to get route control configuration for route " +
													routeUdevIdString + ".");
												descriptionField.setCaretPosition(0);
												descriptionField.repaint();
												RefreshMpDisplay(0,3);
											}
										else
											{
												// A successful route control fetch leaves platform
												// mode and shows the route control view (bottom
												// display 7).
												displayModePlatform = false;
												viewHostRouteListButton.setEnabled(true);
												showExportAvailPathListButton2.setText("Available Paths");
												showExportAvailPathListButton1.setText("Available Paths");
												currentTopDisplay = 2;
												currentBottomDisplay = 7;
												RefreshMpDisplay(1,3);
											}
									}
									paramTypeCardLayout.show(paramTypeCardPanel,"Baseline");
									routeControlButton.setSelected(false);
									setCursor(defaultCursor);
								}
						});

				// Add an action listener to the Delete Route Path Button
				removePathButton.addActionListener
					(
						new ActionListener()
						{
							public void actionPerformed(ActionEvent e)
								{
									// Create the byte arrays and string length variables required for deleting a path
									jniRouteIdString = routeIdString;
									routeIdByteArray = jniRouteIdString.getBytes();
									routeStringLength = jniRouteIdString.length();
									currentPathByteArray = currentPathString.getBytes();
									pathStringLength = currentPathString.length();

									setCursor(waitCursor);
									// Removal is keyed by path only. routeIdByteArray is built
									// above but not passed to this call.
									int status = rmapi.RmMpRemovePathFromRoute(OriginatingHbaWWN,NodeWWN,currentPathByteArray,
										pathStringLength);

									// 0x9f means the path was removed but the configuration could
									// not be saved. The display still refreshes from the removed
									// path.
									if (status == 0x9f)
										{
											descriptionField.setText("Path " + displayPathIdString +
												" successfully removed from MultiPulse route " + routeUdevIdString +
												". Error writing updated configuration to lpfc.conf non-volatile storage.");
											descriptionField.setCaretPosition(0);
											descriptionField.repaint();

											// Retrieve MultiPulse path configuration for the provisioned path contained in the
											// recently deleted route. This ensures the ioctl will display the configuration
											// for a provisioned path.
											rmapi.RmGetMpRouteConfig(OriginatingHbaWWN,currentPathByteArray,pathStringLength,
												multipulseTemplate);

											currentBottomDisplay = 4;
											showExportAvailPathListButton1.setText("Show Excluded Paths");
											showExportAvailPathListButton2.setText("Show Excluded Paths");
											RefreshMpDisplay(0,3);
										}
									else if (status != 0)
										{
											descriptionField.setText("Error status returned from call to remove path from route " + routeUdevIdString + ". " +
												"Note: Neither primary nor presentation path may be deleted from route. In these cases, " +
												"delete the route and re-create it with the desired path as primary or presentation path.");
											descriptionField.setCaretPosition(0);
											descriptionField.repaint();
										}
									else
										{
											// Retrieve MultiPulse path configuration for the provisioned path contained in the
											// recently deleted route. This ensures the ioctl will display the configuration
											// for a provisioned path.
											if (rmapi.RmGetMpRouteConfig(OriginatingHbaWWN,currentPathByteArray,pathStringLength,
												multipulseTemplate) != 0)
												{
													descriptionField.setText("Path " + displayPathIdString + " successfully removed from " +
														"MultiPulse route " + routeUdevIdString + ".\tError status returned from call to update " +
														"MultiPulse configuration subsequent to route path removal.");
													descriptionField.setCaretPosition(0);
													descriptionField.repaint();
												}
											else
												{
													descriptionField.setText("Path " + displayPathIdString + " successfully removed from " +
														"MultiPulse route " + routeUdevIdString + ".");
													descriptionField.setCaretPosition(0);
													descriptionField.repaint();
												}

											currentBottomDisplay = 4;
											showExportAvailPathListButton1.setText("Show Excluded Paths");
											showExportAvailPathListButton2.setText("Show Excluded Paths");
											RefreshMpDisplay(0,3);
										}

									// Re-enabled on every outcome so the user can always get back
									// to the host list.
									viewHostRouteListButton.setEnabled(true);
									paramTypeCardLayout.show(paramTypeCardPanel,"Baseline");
									removePathButton.setSelected(false);
									setCursor(defaultCursor);
								}
						});

				// Add an action listener to the Make Primary Path Button
				makePrimaryPathButton.addActionListener
					(
						new ActionListener()
						{
							public void actionPerformed(ActionEvent e)
								{
									// Create the byte arrays and string length variables required for the JNI call
									jniRouteIdString = routeIdString;
									routeIdByteArray = jniRouteIdString.getBytes();
									routeStringLength = jniRouteIdString.length();
									currentPathByteArray = currentPathString.getBytes();
									pathStringLength = currentPathString.length();

									setCursor(waitCursor);
									// Both the route id and the path are passed, because the
									// primary path is set within a specific route.
									int status = rmapi.RmMpMakePathPrimaryPath(OriginatingHbaWWN,NodeWWN,routeIdByteArray,
										routeStringLength,currentPathByteArray,pathStringLength);
									if (status == 0)
										{
											descriptionField.setText("Success making " + displayPathIdString +
												" the primary path for route " + routeUdevIdString + ".");
											descriptionField.setCaretPosition(0);
											descriptionField.repaint();

											rmapi.RmGetMpRouteConfig(OriginatingHbaWWN,routeIdByteArray,routeStringLength,
												multipulseTemplate);
											viewHostRouteListButton.setEnabled(true);
											RefreshMpDisplay(0,1);
										}
										else if (status == 6)
										{
											descriptionField.setText("Error: Changing primary path " + displayPathIdString +
												" for route " + routeUdevIdString +
												". Command only relevant (applicable) for route type FAILOVER.");
											descriptionField.setCaretPosition(0);
											descriptionField.repaint();
										}
										else if (status == 0x9f)
										{
											descriptionField.setText("Success making " + displayPathIdString +
												" the primary path for route " + routeUdevIdString +
												". Error writing updated configuration to lpfc.conf non-volatile storage.");
											descriptionField.setCaretPosition(0);
											descriptionField.repaint();
										}
										else if (status == 0xa)
										{
												descriptionField.setText("Error: Changing primary path " + displayPathIdString +
													" for route " + routeUdevIdString +
													"; existing route conflict results in invalid configuration.");
												descriptionField.setCaretPosition(0);
												descriptionField.repaint();
										}
										else
										{
											descriptionField.setText("Error status returned from call to make " + displayPathIdString +
												" the route primary path for route " + routeUdevIdString + ".");
											descriptionField.setCaretPosition(0);
											descriptionField.repaint();
										}
									// Only button 2's label is reset here, so buttons 1 and 2 can
									// briefly show different labels.
									showExportAvailPathListButton2.setText("Show Excluded Paths");
									paramTypeCardLayout.show(paramTypeCardPanel,"Baseline");
									makePrimaryPathButton.setSelected(false);
									setCursor(defaultCursor);
								}
						}
					);

				// Add an action listener to the Display Path Information Button
				pathInfoButton.addActionListener
					(
						new ActionListener()
						{
							public void actionPerformed(ActionEvent e)
								{
									// Create the byte arrays and string length variables required for the JNI call
									jniRouteIdString = routeIdString;
									routeIdByteArray = jniRouteIdString.getBytes();
									routeStringLength = jniRouteIdString.length();
									currentPathByteArray = currentPathString.getBytes();
									pathStringLength = currentPathString.length();

									String pathId = currentPathString;
									// modifyDisplayString(1, ...) gives the form of the path id
									// shown in the messages. The native call still gets the raw
									// bytes.
									String pathDisplayString = modifyDisplayString(1, pathId);
									int status = rmapi.RmMpGetPathInfo(OriginatingHbaWWN,NodeWWN,currentPathByteArray,
										pathStringLength,multipulseTemplate);
									if (status == 0)
										{
											descriptionField.setText("Success retrieving information for path " + pathDisplayString);
										}
										else
										{
											descriptionField.setText("Error status returned from call to get path information for path " +
												pathDisplayString + ".");
										}
									descriptionField.setCaretPosition(0);
									descriptionField.repaint();

									// Retrieve MultiPulse route configuration data for display purposes
									if (rmapi.RmGetMpRouteConfig(OriginatingHbaWWN,routeIdByteArray,routeStringLength,multipulseTemplate) != 0)
										{
											descriptionField.setText("Error status returned from call to get route configuration for route  " +
												routeUdevIdString + ".");
										}
									descriptionField.setCaretPosition(0);
									descriptionField.repaint();
									// Bottom display 9 is the path info view.
									currentBottomDisplay = 9;
									RefreshMpDisplay(0,2);
									pathInfoButton.setSelected(false);
								}
						}
					);

				// Add an action listener to the Display Path Status Button
				pathStatusButton.addActionListener
					(
						new ActionListener()
						{
							public void actionPerformed(ActionEvent e)
								{
									// Create the byte arrays and string length variables required for the JNI call
									jniRouteIdString = routeIdString;
									routeIdByteArray = jniRouteIdString.getBytes();
									routeStringLength = jniRouteIdString.length();
									currentPathByteArray = currentPathString.getBytes();
									pathStringLength = currentPathString.length();

									if (rmapi.RmMpGetPathStatus(OriginatingHbaWWN,NodeWWN,currentPathByteArray,
										pathStringLength,multipulseTemplate) == 0)
										{
											descriptionField.setText("Success retrieving status for path " + displayPathIdString +
												" of route " + routeUdevIdString);
										}
										else
										{
											descriptionField.setText("Error status returned from call to get path status for path " +
												displayPathIdString + ".");
											// 99 marks the path state as unknown after a failed
											// status read, so the redraw does not show a stale
											// state.
											mpRoutePathState = 99;
										}
									descriptionField.setCaretPosition(0);
									descriptionField.repaint();
									// Bottom display 8 is the path status view.
									currentBottomDisplay = 8;
									RefreshMpDisplay(0,2);
									pathStatusButton.setSelected(false);
								}
						}
					);

				// Add an action listener to the Import Export Button
				importExportButton.addActionListener
					(
						new ActionListener()
						{
							public void actionPerformed(ActionEvent e)
								{
									// Create the byte arrays and string length variables required for the JNI call
									importPathByteArray = availPathString.getBytes();
									pathStringLength = availPathString.length();

									setCursor(waitCursor);
									int status = rmapi.RmExportMpPath(OriginatingHbaWWN,NodeWWN,importPathByteArray,
										pathStringLength);
									setCursor(defaultCursor);

									if (status == 0)
										{
											descriptionField.setText("Path " + displayPathIdString +
												" successfully excluded from MultiPulse configuration.");
										}
									else
										{
											descriptionField.setText("Error status returned call to exclude path " + displayPathIdString);
										}
									descriptionField.setCaretPosition(0);
									descriptionField.repaint();

									// The refresh that follows matches the current mode: host list
									// in platform mode, otherwise the route of the excluded path.
									if (displayModePlatform)
										{
											rmapi.RmGetHostMpConfig(proxyHbaWWN, OriginatingHbaWWN,multipulseTemplate);
										}
									else
										{
											rmapi.RmGetMpRouteConfig(OriginatingHbaWWN,importPathByteArray,pathStringLength,
												multipulseTemplate);
										}
									RefreshMpDisplay(0,2);
									paramTypeCardLayout.show(paramTypeCardPanel,"Baseline");
									importExportButton.setSelected(false);
								}
						});

				// Add an action listener to the Add Path Button
				importAddPathButton.addActionListener
					(
						new ActionListener()
						{
							public void actionPerformed(ActionEvent e)
								{
									int status = 0;
									setCursor(waitCursor);
									importPathByteArray = availPathString.getBytes();
									pathStringLength = availPathString.length();
									// Both cancel flags are cleared first. The refresh at the end
									// then runs only if the create-route path sets the flag again.
									userCancelledCreateRouteDialog = false;
									userCancelledTrafficRatioDialog = false;

									// If the target already has a MultiPulse route, the path is
									// added to it. Otherwise a new route is created with this path
									// as the first path.
									if (pathIsMpRoute)
										{
											// Statuses 0x8c, 0x90 and 0x91 all report missing or
											// wrong persistent binding. Only 0x8c names the path.
											status = rmapi.RmMpAddPathToRoute(OriginatingHbaWWN,importPathByteArray,pathStringLength);

											if (status == 0)
												{
													descriptionField.setText("Path " + displayPathIdString +
													" successfully added to this target's MultiPulse route.");
												}
												else if (status == 0x9f)
												{
													descriptionField.setText("Path " + displayPathIdString +
													" successfully added to this target's MultiPulse route." +
													" Error writing updated configuration to lpfc.conf non-volatile storage.");
												}
												else if (status == 0x8c)
												{
													descriptionField.setText("'Add Path' failed because path " + displayPathIdString +
													" is NOT persistently bound. All candidate route paths must be persistently bound" +
													" using WWPN or unavailable to the OS. All candidate route paths must be available" +
													" and persistently bound using WWPN. Reference target mapping tab displayed when" +
													" adapter selected. Driver rebuild necessary.");
												}
												else if (status == 0x90)
												{
													descriptionField.setText("'Add Path' failed because path target is NOT persistently" +
													" bound using WWPN. All candidate route paths must be persistently bound using WWPN. Reference" +
													" target mapping tab displayed when adapter selected. Driver rebuild necessary.");
												}
												else if (status == 0x91)
												{
													descriptionField.setText("'Add Path' failed because route path targets are required to be" +
													" persistently bound using WWPN. Persistent binding method currently acitve on this host is NOT" +
													" WWPN. Reference target mapping tab displayed when adapter selected. Driver rebuild necessary.");
												}
												else
												{
													descriptionField.setText("Error status returned; Unable to add path " +
														displayPathIdString + " to route.");
												}
											descriptionField.setCaretPosition(0);
											descriptionField.repaint();
										}
										else
										{
											// Prepare the create route fields and process the request
											clearCreateRouteFields(availPathString);
											setCursor(waitCursor);
											status = rmapi.RmMpCreateRoute(OriginatingHbaWWN,mpCreateRoutePathCount,importPathByteArray,
												pathStringLength,routePathsByteArray[1],routePathsLength[1],
												routePathsByteArray[2],routePathsLength[2],
												routePathsByteArray[3],routePathsLength[3],
												mpCreateRouteControlType,mpCreateRouteAutoFailback,mpCreateRouteInquiryHeartbeat,
												mpCreateRouteOnFailbackIssue,mpCreateRoutePathOneRatio,
												mpCreateRoutePathTwoRatio,mpCreateRoutePathThreeRatio,
												mpCreateRouteOptimized);
											if (status == 0)
												{
													// Determine which operating system is in use.
													if (multipulseOperatingSystem != 2)
														{
															//	Retrieve Multipulse route configuration for display purposes.
															status = rmapi.RmGetMpRouteConfig(OriginatingHbaWWN,importPathByteArray,pathStringLength,
															multipulseTemplate);

															if (multipulseOperatingSystem == 3)
																{
																	descriptionField.setText("Route " + routeIdString +
																	" created successfully.");
																}
															else
																{
																	descriptionField.setText("Route " + routeIdString +
																	" created successfully.");
																}
														}
														else
														{
															descriptionField.setText("Route " + mpCreateRoutePath[0] +
																" created successfully.");

															// Add a note on keeping the route persistent across reboots.
															if (multipulseOperatingSystem == 2)
																{
																	descriptionField.append(" To insure persistence of this route across reboots, " +
																		"the MultiPulse and lpfc modules must be rebuilt and initrd re-created.");
																}
														}
													descriptionField.setCaretPosition(0);
													descriptionField.repaint();
												}
												else if (status == 0x8c)
												{
													descriptionField.setText("Create route failed because route path " + mpCreateRoutePath[0] +
													" is NOT persistently bound or unavailable to the OS. All candidate route paths" +
													" must be available and persistently bound using WWPN. " +
													"Reference target mapping tab displayed when adapter selected. " +
													"Driver rebuild necessary.");
													descriptionField.setCaretPosition(0);
													descriptionField.repaint();
												}

												else if (status == 0x8d)
												{
													descriptionField.setText("Create route failed because route path " + mpCreateRoutePath[1] +
													" is NOT persistently bound or unavailable to the OS. All candidate route paths" +
													" must be available and persistently bound using WWPN. " +
													"Reference target mapping tab displayed when adapter selected. " +
													"Driver rebuild necessary.");
													descriptionField.setCaretPosition(0);
													descriptionField.repaint();
												}

												else if (status == 0x8e)
												{
													descriptionField.setText("Create route failed because route path " + mpCreateRoutePath[2] +
													" is NOT persistently bound or unavailable to the OS. All candidate route paths" +
													" must be available and persistently bound using WWPN. " +
													"Reference target mapping tab displayed when adapter selected. " +
													"Driver rebuild necessary.");
													descriptionField.setCaretPosition(0);
													descriptionField.repaint();
												}
												else if (status == 0x8f)
												{
													descriptionField.setText("Create route failed because route path " + mpCreateRoutePath[3] +
													" is NOT persistently bound or unavailable to the OS. All candidate route paths" +
													" must be available and persistently bound using WWPN. " +
													"Reference target mapping tab displayed when adapter selected. " +
													"Driver rebuild necessary.");
													descriptionField.setCaretPosition(0);
													descriptionField.repaint();
												}
												else if (status == 0x90)
												{
													descriptionField.setText("Create route failed because route path targets are NOT" +
														" persistently bound using WWPN. All candidate route paths must be persistently bound. " +
														"Reference target mapping tab displayed when adapter selected. " +
														"Driver rebuild necessary.");
													descriptionField.setCaretPosition(0);
													descriptionField.repaint();
												}

												else if (status == 0x91)
												{
													descriptionField.setText("Create route failed because route path targets are required" +
														" to be persistently bound using WWPN. Currently active persistent binding method is NOT WWPN." +
														" Reference target mapping tab displayed when adapter selected. " +
														"Driver rebuild necessary.");
													descriptionField.setCaretPosition(0);
													descriptionField.repaint();
												}


											else if (status == 0x9f)
												{
													descriptionField.setText("Route " + mpCreateRoutePath[0] +
														" created successfully. Error writing updated configuration to non-volatile storage.");
													descriptionField.setCaretPosition(0);
													descriptionField.repaint();
												}
											else if (status == 0xa)
												{
													descriptionField.setText("Route " + mpCreateRoutePath[0] +
														" created successfully. Please reference route path list display for route primary path.");
													descriptionField.setCaretPosition(0);
													descriptionField.repaint();
												}

											else if (status == 8)
												{
													descriptionField.setText("Route " + mpCreateRoutePath[0] +
														" failed; presentation path cannot be created on standby controller port.");
													descriptionField.setCaretPosition(0);
													descriptionField.repaint();
												}

											else
												{
													descriptionField.setText("Error status returned; Unable to create route using path " +
														mpCreateRoutePath[0] + ". Value of returned status = " + status);
													descriptionField.setCaretPosition(0);
													descriptionField.repaint();
												}

										}

									// Only success codes 0, 0x9f and 0xa refresh the display. The
									// cancel flag is checked too, so a cancelled create dialog
									// never triggers it.
									if ((((status == 0) || (status == 0x9f)) && !userCancelledCreateRouteDialog)
										|| ((status == 0xa) && !userCancelledCreateRouteDialog))
										{
											// Get the updated configuration for display
											if(displayModePlatform)
												{
												status = rmapi.RmGetHostMpConfig(proxyHbaWWN, OriginatingHbaWWN,multipulseTemplate);
												viewHostRouteListButton.setEnabled(false);
												}
											else
												{
												// The route configuration is read first and then the
												// route control. Only the route control status is
												// checked below.
												rmapi.RmGetMpRouteConfig(OriginatingHbaWWN,importPathByteArray,pathStringLength,
													multipulseTemplate);

												// Check route list control status for routing policy.
												status = rmapi.RmMpGetRouteCntrl(OriginatingHbaWWN,importPathByteArray,
												pathStringLength,multipulseTemplate);
												currentTopDisplay = 2;
												// A newly created route opens on the route control
												// view. A path added to an existing route keeps the
												// current bottom view.
												if(!pathIsMpRoute) currentBottomDisplay = 7;
												viewHostRouteListButton.setEnabled(true);
												}

											if (status != 0)
												{
													descriptionField.setText("Error; Unable to update MultiPulse configuration" +
														" after successful route creation. ");
													descriptionField.setCaretPosition(0);
													descriptionField.repaint();
												}
											RefreshMpDisplay(0,3);
										}
									paramTypeCardLayout.show(paramTypeCardPanel,"Baseline");
									importAddPathButton.setSelected(false);
									setCursor(defaultCursor);
								}
						});

				// Add an action listener to the Reset Button
				resetCounterButton.addActionListener
					(
						new ActionListener()
						{
							public void actionPerformed(ActionEvent e)
								{
									// Create the byte arrays and string length variables required for the JNI call
									jniRouteIdString = routeIdString;
									routeIdByteArray = jniRouteIdString.getBytes();
									routeStringLength = jniRouteIdString.length();

									// Verify the user has selected a settable data item
									if ((currentlySelectedBottomParam.getMultipulseDynamic() == 0) &&
										(currentlySelectedBottomParam.getMultipulseType() == 6))
										{
											currentPathByteArray = currentPathString.getBytes();
											pathStringLength = currentPathString.length();

											// Determine the ordinal of the selected data item.
											if ((currentlySelectedBottomParam.getMultipulseInfoName()).equals("Path Error Count"))
												{
													mpPathStatusMask = 0x00000002;
												}
											else if ((currentlySelectedBottomParam.getMultipulseInfoName()).equals("Count of full Queues:"))
												{
													mpPathStatusMask = 0x00000004;
												}
											else if ((currentlySelectedBottomParam.getMultipulseInfoName()).equals("Commands started:"))
												{
													mpPathStatusMask = 0x00000008;
												}
											else if ((currentlySelectedBottomParam.getMultipulseInfoName()).equals("Commands completed:"))
												{
													mpPathStatusMask = 0x00000010;
												}
											if (rmapi.RmMpSetPathStatus(OriginatingHbaWWN, NodeWWN, routeIdByteArray,
												routeStringLength, currentPathByteArray, pathStringLength, mpPathStatusMask,
												mpBoolRoutePathState) != 0)
												{
													descriptionField.setText("Error status returned from call to reset path status data item to zero.");
													descriptionField.setCaretPosition(0);
													descriptionField.repaint();
												}
												else
												{
													descriptionField.setText("Successfully set path status for path " + currentPathString);
													descriptionField.setCaretPosition(0);
													descriptionField.repaint();

													// The status is read back after the reset so the
													// redraw shows the counter that was zeroed.
													if (rmapi.RmMpGetPathStatus(OriginatingHbaWWN, NodeWWN, currentPathByteArray,
														pathStringLength, multipulseTemplate) != 0)
														{
															descriptionField.setText("Error status returned from call to get path status.");
															descriptionField.setCaretPosition(0);
															descriptionField.repaint();
														}
												}
											RefreshMpDisplay(0,2);
											resetCounterButton.setSelected(false);
										}
								}
						});

				// Add an action listener to the Make Available Button
				makeAvailableButton.addActionListener
					(
						new ActionListener()
						{
							public void actionPerformed(ActionEvent e)
								{
									// Create the byte arrays and string length variables required for the JNI call
									exportPathByteArray = currentPathString.getBytes();
									pathStringLength = currentPathString.length();

									setCursor(waitCursor);
									if (rmapi.RmImportMpPath(OriginatingHbaWWN,NodeWWN,exportPathByteArray,
										pathStringLength) == 0)
										{
											descriptionField.setText("Path " + currentPathString +
												" successfully made available for MultiPulse configuration.");
										}
									else
										{
											descriptionField.setText("Error status returned; Unable to import path " + currentPathString);
										}
									descriptionField.setCaretPosition(0);
									descriptionField.repaint();

									if (displayModePlatform)
										{
											rmapi.RmGetHostMpConfig(proxyHbaWWN, OriginatingHbaWWN,multipulseTemplate);
										}
									else
										{
											rmapi.RmGetMpRouteConfig(OriginatingHbaWWN,exportPathByteArray,pathStringLength,
											multipulseTemplate);
										}
									RefreshMpDisplay(0,2);
									paramTypeCardLayout.show(paramTypeCardPanel,"Baseline");
									makeAvailableButton.setSelected(false);
									setCursor(defaultCursor);
								}
						});

				// Add an action listener to the Failover Button; selecting it takes no action

				FailOverRadioButton.addActionListener
					(
						new ActionListener()
						{
							public void actionPerformed(ActionEvent e)
								{
									// Failover selection sends no request from here.
									if (FailOverRadioButton.isSelected())
										{
										}
								}
						}
					);

				// Add an action listener to the Ratio Button
				RatioRadioButton.addActionListener
					(
						new ActionListener()
						{
							public void actionPerformed(ActionEvent e)
								{
									if (RatioRadioButton.isSelected())
										{
											// The argument is the route type code: 2 round robin,
											// 3 LUN, 4 target, 5 HBA and 6 time balancing.
											serviceRouteTypeRadioButton(2);
										}
								}
						}
					);

				// Add an action listener to the LUN Balancing Button
				LunBalancingRadioButton.addActionListener
					(
						new ActionListener()
						{
							public void actionPerformed(ActionEvent e)
								{
									if (LunBalancingRadioButton.isSelected())
									{
										serviceRouteTypeRadioButton(3);
									}
								}
						}
					);

				// Add an action listener to the Target Balancing Button
				TgtBalancingRadioButton.addActionListener
					(
						new ActionListener()
						{
							public void actionPerformed(ActionEvent e)
								{
									if (TgtBalancingRadioButton.isSelected())
										{
											serviceRouteTypeRadioButton(4);
										}
								}
						}
					);

				// Add an action listener to the Host Bus Adapter Balancing Button
				HbaBalancingRadioButton.addActionListener
					(
						new ActionListener()
						{
							public void actionPerformed(ActionEvent e)
								{
									if (HbaBalancingRadioButton.isSelected())
										{
											serviceRouteTypeRadioButton(5);
										}
								}
						}
					);

				// Add an action listener to the Time Balancing Button
				TimeBalancingRadioButton.addActionListener
					(
						new ActionListener()
						{
							public void actionPerformed(ActionEvent e)
								{
									if (TimeBalancingRadioButton.isSelected())
										{
											serviceRouteTypeRadioButton(6);
										}
								}
						}
					);

				// Add an action listener to the True Button
				trueRadioButton.addActionListener
				(
					new ActionListener()
						{
							public void actionPerformed(ActionEvent e)
								{
									if (trueRadioButton.isSelected())
										{
											// Call serviceBinaryRadioButton to Enable the composite Data Item represented by the JRadioButton List
											serviceBinaryRadioButton(1);
											falseRadioButton.setSelected(false);
										}
									else
										{
											// Reset the enabled/disabled toggle button to GUI default of disabled.
											falseRadioButton.setSelected(true);
										}
								}
						}
				);

				// Add an action listener to the False Button
				falseRadioButton.addActionListener
				(
					new ActionListener()
						{
							public void actionPerformed(ActionEvent e)
								{
									if (falseRadioButton.isSelected())
										{
								// Call serviceBinaryRadioButton to Disable the composite Data Item represented by the JRadioButton List
											serviceBinaryRadioButton(0);
											trueRadioButton.setSelected(false);
										}
									else
										{
											// Reset the enabled/disabled toggle button to GUI default of enabled.
											trueRadioButton.setSelected(true);
										}
								}
						}
				);

				// Add an action listener to the Set Value Button (BigNumericPanel).
				applyButton.addActionListener
					(
						new ActionListener()
						{
							public void actionPerformed(ActionEvent e)
								{
									// Create the byte arrays and string length variables required for the JNI call

									int status = 0;
									jniRouteIdString = routeIdString;
									routeIdByteArray = jniRouteIdString.getBytes();
									routeStringLength = jniRouteIdString.length();

									setCursor(waitCursor);

									// This is the Traffic Ratio option
									if (currentlySelectedBottomParam.getMultipulseType() == 8)
									{
										// Mask 1 with control code 2 selects the traffic ratio
										// setting of the route control.
										mpRouteControlMask = 1;
										int mpSetTrafficCntrl = 2;

										// Determine the ordinal of the selected data item. Refer to the description
										// of the currently selected bottom table item (selected by the user).
										if ((currentlySelectedBottomParam.getDescription()).equals("Traffic Ratio for first route path." +
											" To change, select desired path ratio below and click on 'apply' when ready."))
											{
												routePathNumber = 0;
											}
										else if ((currentlySelectedBottomParam.getDescription()).equals("Traffic Ratio for second route path." +
											" To change, select desired path ratio below and click on 'apply' when ready."))
											{
												routePathNumber = 1;
											}
										else if ((currentlySelectedBottomParam.getDescription()).equals("Traffic Ratio for third route path." +
											" To change, select desired path ratio below and click on 'apply' when ready."))
											{
												routePathNumber = 2;
											}
										else if ((currentlySelectedBottomParam.getDescription()).equals("Traffic Ratio for fourth route path." +
											" To change, select desired path ratio below and click on 'apply' when ready."))
											{
												routePathNumber = 3;
											}
										// The value sent is the one stored in the selected item,
										// not the text in bigNumericField.
										routePathTrafficRatioPercentage = currentlySelectedBottomParam.getMultipulseInfoNumeric();

										if (rmapi.RmMpSetRouteCntrl(OriginatingHbaWWN,NodeWWN,routeIdByteArray,
											routeStringLength,mpRouteControlMask,mpSetTrafficCntrl,routePathNumber,
											routePathTrafficRatioPercentage) != 0)
											{
												descriptionField.setText("Error status returned from call to set route control for route " +
												routeUdevIdString + ".");
												descriptionField.setCaretPosition(0);
												descriptionField.repaint();
											}
											else
											{
												descriptionField.setText("Route path traffic ratio successfully set for route " +
													routeUdevIdString + ". New path ratio value equals " + routePathTrafficRatioPercentage);
												descriptionField.setCaretPosition(0);
												descriptionField.repaint();

												// Check route list control status for routing policy.
												if (rmapi.RmMpGetRouteCntrl(OriginatingHbaWWN,routeIdByteArray,routeStringLength,
													multipulseTemplate) != 0)
													{
														descriptionField.setText("Error status returned from call to get route control for route " +
															routeUdevIdString + ".");
														descriptionField.setCaretPosition(0);
														descriptionField.repaint();
													}
											}

									}
									// Disabled after each attempt, whether it succeeded or failed.
									applyButton.setEnabled(false);

									RefreshMpDisplay(0,2);
									viewHostRouteListButton.setEnabled(true);
									setCursor(defaultCursor);
									paramTypeCardLayout.show(paramTypeCardPanel,"Baseline");
								}
						}
				);

				JPanel controlRoutePanel = new JPanel();
				GridBagLayout controlRouteBagLayout = new GridBagLayout();
				GridBagConstraints controlRouteGBC = new GridBagConstraints();

				controlRoutePanel.setLayout(controlRouteBagLayout);

				controlRouteGBC.fill = GridBagConstraints.HORIZONTAL;
				controlRouteGBC.insets = new Insets(0,0,0,0);
				controlRouteGBC.gridwidth = 1;
				controlRouteGBC.gridheight = 1;
				controlRouteGBC.gridx = 0;
				controlRouteGBC.gridy = 0;
				controlRouteGBC.weightx = 100.0;
				controlRouteGBC.weighty = 0.0;
				controlRoutePanel.add(routeControlButton,controlRouteGBC);
				controlRouteGBC.gridx = 1;
				controlRoutePanel.add(deleteRouteButton,controlRouteGBC);
				controlRouteGBC.gridx = 2;
				controlRoutePanel.add(viewConfigRoutePathsButton,controlRouteGBC);
				controlRouteGBC.gridx = 3;
				controlRoutePanel.add(viewHostRouteListButton2,controlRouteGBC);


				JPanel controlRoutePathsPanel = new JPanel();
				GridBagLayout controlRoutePathsBagLayout = new GridBagLayout();
				GridBagConstraints controlRoutePathsGBC = new GridBagConstraints();

				controlRoutePathsPanel.setLayout(controlRoutePathsBagLayout);

				controlRoutePathsGBC.fill = GridBagConstraints.HORIZONTAL;
				controlRoutePathsGBC.insets = new Insets(0,0,0,0);
				controlRoutePathsGBC.gridwidth = 1;
				controlRoutePathsGBC.gridheight = 1;
				controlRoutePathsGBC.gridx = 0;
				controlRoutePathsGBC.gridy = 0;
				controlRoutePathsGBC.weightx = 100.0;
				controlRoutePathsGBC.weighty = 0.0;
				controlRoutePathsPanel.add(removePathButton,controlRoutePathsGBC);
				controlRoutePathsGBC.gridx = 1;
				controlRoutePathsPanel.add(makePrimaryPathButton,controlRoutePathsGBC);
				controlRoutePathsGBC.gridx = 2;
				controlRoutePathsPanel.add(pathStatusButton,controlRoutePathsGBC);
				controlRoutePathsGBC.gridx = 3;
				controlRoutePathsPanel.add(pathInfoButton,controlRoutePathsGBC);

				JPanel setButtonPanel = new JPanel();
				GridBagLayout setButtonBagLayout = new GridBagLayout();
				GridBagConstraints setButtonGBC = new GridBagConstraints();

				setButtonPanel.setLayout(setButtonBagLayout);

				setButtonGBC.fill = GridBagConstraints.HORIZONTAL;
				setButtonGBC.weightx = 100.0;
				setButtonGBC.gridx = 0;
				setButtonGBC.gridy = 0;
				setButtonPanel.add(resetCounterButton, setButtonGBC);

				JPanel baselinePanel = new JPanel();
				GridBagLayout baselineBagLayout = new GridBagLayout();
				GridBagConstraints baselineGBC = new GridBagConstraints();

				baselinePanel.setLayout(baselineBagLayout);

				baselineGBC.fill = GridBagConstraints.HORIZONTAL;
				baselineGBC.weightx = 100.0;
				baselineGBC.weighty = 0.0;
				baselineGBC.gridx = 0;
				baselineGBC.gridy = 0;
				// The Baseline card has cells at gridx 0 and 2. Cell 1 is empty, and GridBagLayout
				// gives an empty column no width.
				baselinePanel.add(viewHostRouteListButton, baselineGBC);
				baselineGBC.gridx = 2;
				baselinePanel.add(heartbeatIntervalButton, baselineGBC);

				// Excluded paths card; no components are placed on it.
				JPanel pathExportPanel = new JPanel();
				GridBagLayout pathExportBagLayout = new GridBagLayout();
				GridBagConstraints pathExportGBC = new GridBagConstraints();

				pathExportPanel.setLayout(pathExportBagLayout);

				pathExportGBC.fill = GridBagConstraints.HORIZONTAL;
				pathExportGBC.weightx = 100.0;
				pathExportGBC.weighty = 0.0;
				pathExportGBC.gridx = 0;
				pathExportGBC.gridy = 0;

				JPanel pathImportPanel = new JPanel();
				GridBagLayout pathImportBagLayout = new GridBagLayout();
				GridBagConstraints pathImportGBC = new GridBagConstraints();

				pathImportPanel.setLayout(pathImportBagLayout);

				pathImportGBC.fill = GridBagConstraints.HORIZONTAL;
				pathImportGBC.insets = new Insets(0,0,0,0);
				pathImportGBC.gridwidth = 1;
				pathImportGBC.gridheight = 1;
				pathImportGBC.gridx = 0;
				pathImportGBC.gridy = 0;
				pathImportGBC.weightx = 100.0;
				pathImportGBC.weighty = 0.0;
				pathImportPanel.add(heartbeatIntervalButton2, pathImportGBC);
				pathImportGBC.gridx = 1;
				pathImportPanel.add(importAddPathButton, pathImportGBC);

				// Route control card; no components are placed on it.
				JPanel mpRouteControlJPanel4 = new JPanel();
				GridBagLayout mpRouteControlJPanel4BagLayout = new GridBagLayout();
				GridBagConstraints mpRouteControlJPanel4GBC = new GridBagConstraints();

				mpRouteControlJPanel4.setLayout(mpRouteControlJPanel4BagLayout);

				mpRouteControlJPanel4GBC.fill = GridBagConstraints.HORIZONTAL;
				mpRouteControlJPanel4GBC.insets = new Insets(0,0,0,0);
				mpRouteControlJPanel4GBC.gridwidth = 1;
				mpRouteControlJPanel4GBC.gridheight = 1;
				mpRouteControlJPanel4GBC.gridx = 0;
				mpRouteControlJPanel4GBC.gridy = 0;
				mpRouteControlJPanel4GBC.weightx = 100.0;
				mpRouteControlJPanel4GBC.weighty = 0.0;
				mpRouteControlJPanel4GBC.insets = new Insets(0,15,0,0);
				mpRouteControlJPanel4GBC.gridx = 1;
				mpRouteControlJPanel4GBC.gridy = 0;
				mpRouteControlJPanel4GBC.insets = new Insets(0,15,0,0);
				mpRouteControlJPanel4GBC.gridx = 2;
				mpRouteControlJPanel4GBC.gridy = 0;
				mpRouteControlJPanel4GBC.insets = new Insets(0,15,0,0);

				// Second row
				mpRouteControlJPanel4GBC.gridx = 0;
				mpRouteControlJPanel4GBC.gridy = 1;
				mpRouteControlJPanel4GBC.insets = new Insets(0,15,0,0);
				mpRouteControlJPanel4GBC.gridx = 1;
				mpRouteControlJPanel4GBC.gridy = 1;
				mpRouteControlJPanel4GBC.insets = new Insets(0,15,0,0);
				mpRouteControlJPanel4GBC.gridx = 2;
				mpRouteControlJPanel4GBC.gridy = 1;
				mpRouteControlJPanel4GBC.insets = new Insets(0,15,0,0);


				JPanel booleanButtonPanel = new JPanel();
				GridBagLayout booleanButtonBagLayout = new GridBagLayout();
				GridBagConstraints booleanButtonGBC = new GridBagConstraints();

				booleanButtonPanel.setLayout(booleanButtonBagLayout);

				booleanButtonGBC.fill = GridBagConstraints.HORIZONTAL;
				booleanButtonGBC.insets = new Insets(0,15,0,0);
				booleanButtonGBC.gridwidth = 1;
				booleanButtonGBC.gridheight = 1;
				booleanButtonGBC.gridx = 0;
				booleanButtonGBC.gridy = 0;
				booleanButtonGBC.weightx = 100.0;
				booleanButtonGBC.weighty = 0.0;
				booleanButtonPanel.add(trueRadioButton, booleanButtonGBC);
				booleanButtonGBC.gridx = 2;
				booleanButtonGBC.insets = new Insets(0,15,0,0);
				booleanButtonPanel.add(falseRadioButton, booleanButtonGBC);

				//Panel for NumericBig Data Item, add to card panel
				bigNumericValuePanel.setLayout(new FlowLayout(FlowLayout.LEFT));
				bigNumericValuePanel.add(bigNumericValueLabel);
				bigNumericValuePanel.add(bigNumericField);

				GridBagLayout bigNumericBagLayout = new GridBagLayout();
				GridBagConstraints bigNumericGBC = new GridBagConstraints();

				bigNumericPanel.setLayout(bigNumericBagLayout);
				bigNumericGBC.anchor = GridBagConstraints.WEST;
				bigNumericGBC.insets = new Insets(0,0,0,10);
				bigNumericGBC.gridwidth = 1;
				bigNumericGBC.gridheight = 1;
				bigNumericGBC.gridx = 0;
				bigNumericGBC.gridy = 0;
				bigNumericGBC.weightx = 100.0;
				bigNumericGBC.weighty = 100.0;
				bigNumericPanel.add(bigNumericValuePanel,bigNumericGBC);
				bigNumericGBC.gridx = 2;
				bigNumericGBC.gridy = 0;
				bigNumericPanel.add(applyButton,bigNumericGBC);
				bigNumericGBC.gridx = 0;
				bigNumericGBC.gridy = 1;
				bigNumericGBC.insets = new Insets(0,5,0,10);
				bigNumericPanel.add(bigNumericRangeLabel,bigNumericGBC);

				// Description panel, add to card panel
				descriptionField.setLineWrap(true);
				descriptionField.setWrapStyleWord(true);
				// A fixed preferred size on a wrapping text area keeps the width fixed. Long
				// messages do not grow it, so the enclosing scroll pane does not scroll them.
				descriptionField.setPreferredSize(new Dimension(200, 100));
				descriptionField.setMinimumSize(new Dimension(200, 100));
				descriptionField.setFont(stringValue.getFont());

				// Create a panel to hold the description text area used for
				// status/error messages, and place it in a scroll pane.
				JPanel scrollPanel = new JPanel();
				GridBagLayout scrollPanelGridbag= new GridBagLayout();
				GridBagConstraints scrollPanelGBC= new GridBagConstraints();

				scrollPanel.setLayout(scrollPanelGridbag);
				scrollPanel.setPreferredSize(new Dimension(500,100));
				scrollPanel.setMinimumSize(new Dimension(500,100));

				scrollPanelGBC.fill = GridBagConstraints.BOTH;
				scrollPanelGBC.insets = new Insets(0,10,10,10);
				scrollPanelGBC.gridwidth = 1;
				scrollPanelGBC.gridheight = 1;
				scrollPanelGBC.gridx = 0;
				scrollPanelGBC.gridy = 0;
				scrollPanelGBC.weightx = 100.0;
				scrollPanelGBC.weighty = 100.0;
				scrollPanel.add(descriptionField,scrollPanelGBC);

				JScrollPane dataItemDescrSP = new JScrollPane(scrollPanel);

				// This panel holds the card panel elements associated with the creation/deletion
				// and path list providing the route paths for the defined routes.
				paramTypeCardPanel = new JPanel();
				paramTypeCardLayout = new CardLayout();
				paramTypeCardPanel.setLayout(paramTypeCardLayout);
				// These names are the keys that show() uses everywhere in this class. Renaming a
				// card means changing every show() call that uses it.
				paramTypeCardPanel.add("Baseline", baselinePanel);
				paramTypeCardPanel.add("Boolean", booleanButtonPanel);
				paramTypeCardPanel.add("MpExportPaths", pathExportPanel);
				paramTypeCardPanel.add("MpImportPaths", pathImportPanel);
				paramTypeCardPanel.add("MpRoutePaths", controlRoutePathsPanel);
				paramTypeCardPanel.add("MpRouteId", controlRoutePanel);
				paramTypeCardPanel.add("MpPathStatusCntr", setButtonPanel);
				paramTypeCardPanel.add("MpRouteControl", mpRouteControlJPanel4);
				paramTypeCardPanel.add("NumericBig",bigNumericPanel);

				// This panel holds the card panel elements for display/selection
				// in the card layout.

				JPanel paramValuePanel = new JPanel();
				GridBagLayout paramValueGridbag = new GridBagLayout();
				GridBagConstraints paramValueGBC = new GridBagConstraints();
				paramValuePanel.setLayout(paramValueGridbag);
				paramValuePanel.setPreferredSize(new Dimension(500, 30));
				paramValuePanel.setMinimumSize(new Dimension(500, 30));

				paramValueGBC.fill = GridBagConstraints.BOTH;
				paramValueGBC.insets = new Insets(0,0,0,0);
				paramValueGBC.gridwidth = 1;
				paramValueGBC.gridheight = 1;
				paramValueGBC.gridx = 0;
				paramValueGBC.gridy = 0;
				paramValueGBC.weightx = 100.0;
				paramValueGBC.weighty = 100.0;
				paramValuePanel.add(paramTypeCardPanel,paramValueGBC);
				JScrollPane paramValueSP = new JScrollPane(paramValuePanel);

				GridBagConstraints conscMainGBC = new GridBagConstraints();
				setLayout(new GridBagLayout());

				// Add the scroll panes to this panel.
				conscMainGBC.anchor = GridBagConstraints.NORTH;
				conscMainGBC.fill = GridBagConstraints.BOTH;
				conscMainGBC.insets = new Insets(5,5,5,5);
				conscMainGBC.gridwidth = 1;
				conscMainGBC.gridheight = 1;
				conscMainGBC.weightx = 100.0;
				conscMainGBC.weighty = 100.0;
				conscMainGBC.gridx = 0;
				conscMainGBC.gridy = 0;
				add(dataItemDescrSP, conscMainGBC);
				conscMainGBC.gridx = 0;
				conscMainGBC.gridy = 1;
				add(topScrollPane, conscMainGBC);
				conscMainGBC.gridx = 0;
				conscMainGBC.gridy = 2;
				add(bottomScrollPane, conscMainGBC);
				conscMainGBC.gridx = 0;
				conscMainGBC.gridy = 3;
				add(paramValueSP, conscMainGBC);

            	// Call show each card in order to activate the components
            	paramTypeCardLayout.show(paramTypeCardPanel,"Boolean");
            	paramTypeCardLayout.show(paramTypeCardPanel, "MpExportPaths");
            	paramTypeCardLayout.show(paramTypeCardPanel,"MpPathStatusCntr");
            	paramTypeCardLayout.show(paramTypeCardPanel, "MpRouteControl");
            	paramTypeCardLayout.show(paramTypeCardPanel,"MpImportPaths");
            	paramTypeCardLayout.show(paramTypeCardPanel,"MpRouteId");
            	paramTypeCardLayout.show(paramTypeCardPanel,"MpRoutePaths");
            	paramTypeCardLayout.show(paramTypeCardPanel,"NumericBig");
				// Disabled at start because the panel begins on the host list.
				viewHostRouteListButton.setEnabled(false);
            	paramTypeCardLayout.show(paramTypeCardPanel, "Baseline");
            	// Selecting row 0 in the top table and then in the bottom one fires both listeners
            	// on the placeholder rows. The bottom selection clears the top one, so the bottom
            	// table (2) ends up active.
            	mpTopTable.setRowSelectionInterval(0,0);
            	mpBottomTable.setRowSelectionInterval(0,0);
			}
	}
