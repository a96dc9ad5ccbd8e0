/*
 * Builds a Swing panel that shows discovery counts and fills it from a DiscoverySummary.
 * initComponents puts a scroll pane inside the panel; that pane holds a top grid of four
 * label/value rows above a "Function Summary" box with NIC and FC/FCoE counts. fillOutForm reads
 * hbanyware's current display mode and, for modes 0, 1 and 2, relabels the top rows, sets the
 * counts and chooses which parts are visible. In mode 2 the VPort figure does not come from the
 * summary but from countVports, which walks hbanyware's discovery tree. fillOutForm and
 * countVports both read hbanyware, so they need the three-argument constructor.
 */
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Class to display (or hide) the discovery summary information panel. All of the display
 * logic is handled within this class.
 * 
 */
public class DiscoverySummaryTemplate extends javax.swing.JPanel {

	/**
	 * Supplies the display mode, the root of the discovery tree and the host-grouping flag.
	 */
	private HBAnyware hbanyware;

	private RmStub rmapi;

	private boolean isCIMPort;

	// Variables declaration
	private javax.swing.JPanel fcCountPanel;

	/**
	 * Each count in the FC/FCoE grid is a pair of fields: a fixed caption label plus a value label
	 * whose text fillOutForm replaces.
	 */
	private javax.swing.JLabel fcFunctionCount;

	private javax.swing.JLabel fcFunctionCountField;

	private javax.swing.JPanel fcSummaryPanel;

	private javax.swing.JLabel fcTargetCount;

	private javax.swing.JLabel fcTargetCountField;

	private javax.swing.JLabel fcoeFunctionCount;

	private javax.swing.JLabel fcoeFunctionCountField;

	/**
	 * The four generic value labels of the top grid, filled by fillOutForm. Which count each one
	 * shows depends on the display mode.
	 */
	private javax.swing.JLabel field1;

	private javax.swing.JLabel field2;

	private javax.swing.JLabel field3;

	private javax.swing.JLabel field4;

	private javax.swing.JPanel functionSummaryPanel;

	private javax.swing.JPanel jPanel1;

	private javax.swing.JScrollPane jScrollPane1;

	/**
	 * The captions of the top grid. Their text changes with the mode, so they are not tied to one
	 * meaning.
	 */
	private javax.swing.JLabel label1;

	private javax.swing.JLabel label2;

	private javax.swing.JLabel label3;

	private javax.swing.JLabel label4;

	private javax.swing.JLabel nicFunctionCount;

	private javax.swing.JLabel nicFunctionCountField;

	private javax.swing.JPanel topPanel;

	/**
	 * Shown only in mode 2. Mode 0 hides it, and mode 1 hides the whole function summary around
	 * it.
	 */
	private javax.swing.JLabel vportCount;

	private javax.swing.JLabel vportCountField;

	// End of variables declaration

	public static final String FABRICS = "Fabrics:";

	/**
	 * Captions that fillOutForm writes into label1 to label4. FABRICS and the function and target
	 * captions are used only in mode 1.
	 */
	public static final String HOSTS = "Hosts:";

	public static final String ADAPTERS = "Adapters:";

	public static final String PORTS = "Physical Ports:";

	public static final String FC_FUNCTIONS = "FC Functions";

	public static final String FCOE_FUNCTIONS = "FCoE Functions:";

	public static final String FC_TARGETS = "FC/FCoE Targets:";

	/**
	 * Constant representing a blank string.
	 */
	public static final String BLANK = " ";

	/**
	 * Create a new panel.
	 */
	public DiscoverySummaryTemplate() {
		// All components are created in initComponents, so it must run before any other method
		// touches a field.
		initComponents();
	}

	/**
	 * Create a new panel
	 *
	 * @param isCIM CIM mode flag, currently unused
	 * @param hbanyware HBAnyware object
	 * @param rmapi The RMAPI connection
	 */
	public DiscoverySummaryTemplate(boolean isCIM, HBAnyware hbanyware, RmStub rmapi) {
		// Components are built before the collaborators are stored. The isCIM argument is not
		// kept.
		initComponents();
		this.rmapi = rmapi;
		this.hbanyware = hbanyware;
	}

	/**
	 * Part of the automatically generated GUI code
	 *
	 */
	private void initComponents() {
		javax.swing.GroupLayout layout;
		java.awt.GridBagConstraints gridBagConstraints;

		jScrollPane1 = new javax.swing.JScrollPane();
		jPanel1 = new javax.swing.JPanel();
		functionSummaryPanel = new javax.swing.JPanel();
		nicFunctionCount = new javax.swing.JLabel();
		nicFunctionCountField = new javax.swing.JLabel();
		fcSummaryPanel = new javax.swing.JPanel();
		fcCountPanel = new javax.swing.JPanel();
		fcFunctionCount = new javax.swing.JLabel();
		fcFunctionCountField = new javax.swing.JLabel();
		fcoeFunctionCount = new javax.swing.JLabel();
		fcoeFunctionCountField = new javax.swing.JLabel();
		fcTargetCount = new javax.swing.JLabel();
		fcTargetCountField = new javax.swing.JLabel();
		vportCount = new javax.swing.JLabel();
		vportCountField = new javax.swing.JLabel();
		topPanel = new javax.swing.JPanel();
		label1 = new javax.swing.JLabel();
		field1 = new javax.swing.JLabel();
		label2 = new javax.swing.JLabel();
		field2 = new javax.swing.JLabel();
		label3 = new javax.swing.JLabel();
		field3 = new javax.swing.JLabel();
		label4 = new javax.swing.JLabel();
		field4 = new javax.swing.JLabel();

		// An unbounded maximum lets the outer GridBagLayout stretch the panel to whatever its
		// parent offers.
		setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
		setMinimumSize(new java.awt.Dimension(494, 494));
		setPreferredSize(new java.awt.Dimension(575, 575));
		setLayout(new java.awt.GridBagLayout());

		jScrollPane1.setPreferredSize(new java.awt.Dimension(154, 104));

		jPanel1.setMinimumSize(new java.awt.Dimension(475, 260));
		jPanel1.setPreferredSize(new java.awt.Dimension(500, 500));
		jPanel1.setRequestFocusEnabled(false);

		functionSummaryPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Function Summary"));

		nicFunctionCount.setText("NIC Functions:");

		nicFunctionCountField.setText("0");

		fcSummaryPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("FC/FCoE"));

		// A 4x2 GridLayout fills cells row by row in add order. Each caption must therefore be
		// added just before its value, or the pairs shift into the wrong cells.
		fcCountPanel.setLayout(new java.awt.GridLayout(4, 2));

		fcFunctionCount.setText("FC Functions:");
		fcCountPanel.add(fcFunctionCount);

		fcFunctionCountField.setText("0");
		fcCountPanel.add(fcFunctionCountField);

		fcoeFunctionCount.setText("FCoE Functions:");
		fcCountPanel.add(fcoeFunctionCount);

		fcoeFunctionCountField.setText("0");
		fcCountPanel.add(fcoeFunctionCountField);

		fcTargetCount.setText("FC Targets:");
		fcCountPanel.add(fcTargetCount);

		fcTargetCountField.setText("0");
		fcCountPanel.add(fcTargetCountField);

		vportCount.setText("VPorts:");
		fcCountPanel.add(vportCount);

		vportCountField.setText("0");
		fcCountPanel.add(vportCountField);

		// One layout variable is reused for three GroupLayouts. Each one is bound to its own
		// container and must only place that container's children.
		layout = new javax.swing.GroupLayout(fcSummaryPanel);
		fcSummaryPanel.setLayout(layout);
		// The count grid keeps a fixed width of 267, and the trailing gap absorbs any extra width.
		layout.setHorizontalGroup(
			layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addComponent(fcCountPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 267, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addContainerGap(241, Short.MAX_VALUE))
		);
		layout.setVerticalGroup(
			layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addComponent(fcCountPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 91, Short.MAX_VALUE)
				.addContainerGap())
		);

		// The NIC row and the FC/FCoE box share one horizontal column. Vertically the NIC row
		// comes first, on a shared baseline, with the FC box below it.
		layout = new javax.swing.GroupLayout(functionSummaryPanel);
		functionSummaryPanel.setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addGroup(layout.createSequentialGroup()
						.addContainerGap()
						.addComponent(fcSummaryPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
					.addGroup(layout.createSequentialGroup()
						.addGap(22, 22, 22)
						.addComponent(nicFunctionCount, javax.swing.GroupLayout.PREFERRED_SIZE, 147, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(nicFunctionCountField, javax.swing.GroupLayout.PREFERRED_SIZE, 96, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addGap(0, 0, Short.MAX_VALUE)))
				.addContainerGap())
		);
		layout.setVerticalGroup(
			layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addGap(19, 19, 19)
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
					.addComponent(nicFunctionCount)
					.addComponent(nicFunctionCountField))
				.addGap(26, 26, 26)
				.addComponent(fcSummaryPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addContainerGap(12, Short.MAX_VALUE))
		);

		// The top grid is built in the same 4x2 way. label4 and field4 get no text here, so the
		// fourth row is empty until fillOutForm sets it.
		topPanel.setLayout(new java.awt.GridLayout(4, 2));

		label1.setText("Hosts:");
		topPanel.add(label1);

		field1.setText("0");
		topPanel.add(field1);

		label2.setText("Adapters:");
		topPanel.add(label2);

		field2.setText("0");
		topPanel.add(field2);

		label3.setText("Physical Ports:");
		topPanel.add(label3);

		field3.setText("0");
		topPanel.add(field3);

		topPanel.add(label4);
		topPanel.add(field4);

		// The top grid sits above the function summary. The trailing gaps can shrink, so the
		// summary can widen to fill the panel.
		layout = new javax.swing.GroupLayout(jPanel1);
		jPanel1.setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addGap(21, 21, 21)
				.addComponent(functionSummaryPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addContainerGap(25, Short.MAX_VALUE))
			.addGroup(layout.createSequentialGroup()
				.addGap(31, 31, 31)
				.addComponent(topPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 304, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addContainerGap(273, Short.MAX_VALUE))
		);
		layout.setVerticalGroup(
			layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addGap(25, 25, 25)
				.addComponent(topPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 112, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(functionSummaryPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
				.addContainerGap(139, Short.MAX_VALUE))
		);

		// jPanel1 becomes the scroll pane's view, so content larger than the visible area can be
		// scrolled rather than clipped.
		jScrollPane1.setViewportView(jPanel1);

		// The scroll pane is the only child of the outer grid. The weights give it all extra space
		// and fill BOTH stretches it both ways. The ipad values are added to its 154x104 preferred
		// size, so it asks for about 845x657.
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints.ipadx = 691;
		gridBagConstraints.ipady = 553;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		add(jScrollPane1, gridBagConstraints);
	}

	/**
	 * This method populates the summary information with data.
	 *
	 * @param ds Discovery summary information
	 */
	public void fillOutForm(DiscoverySummary ds) {
		// Any mode other than 0, 1 or 2 matches no case and leaves the panel as it was. Modes 0
		// and 2 each set the visibility of both the NIC row and the VPort row, so the result does
		// not depend on which mode was shown before.
		switch (hbanyware.getCurrentDisplayMode()) {
			case 0:
				// Mode 0 shows hosts, adapters and ports in the top grid, leaves the fourth row
				// blank and shows the NIC, FC, FCoE and target counts in the function summary.
				// VPorts stay hidden.
				functionSummaryPanel.setVisible(true);
				nicFunctionCount.setVisible(true);
				nicFunctionCountField.setVisible(true);
				label1.setText(HOSTS);
				field1.setText(Integer.toString(ds.getHostCount()));
				label2.setText(ADAPTERS);
				field2.setText(Integer.toString(ds.getAdapterCount()));
				label3.setText(PORTS);
				field3.setText(Integer.toString(ds.getPhysicalPortCount()));
				label4.setText(BLANK);
				field4.setText(BLANK);
				nicFunctionCountField.setText(Integer.toString(ds.getNicFunctionCount()));
				fcFunctionCountField.setText(Integer.toString(ds.getFcFunctionCount()));
				fcoeFunctionCountField.setText(Integer.toString(ds.getFcoeFunctionCount()));
				fcTargetCountField.setText(Integer.toString(ds.getFcTargetCount()));
				vportCount.setVisible(false);
				vportCountField.setVisible(false);

				break;
			case 1:
				// Mode 1 hides the whole function summary and moves the fabric, FC function, FCoE
				// function and target counts into the four top rows. The inner visibility flags
				// are left untouched.
				functionSummaryPanel.setVisible(false);
				label1.setText(FABRICS);
				field1.setText(Integer.toString(ds.getFabricCount()));
				label2.setText(FC_FUNCTIONS);
				field2.setText(Integer.toString(ds.getFcFunctionCount()));
				label3.setText(FCOE_FUNCTIONS);
				field3.setText(Integer.toString(ds.getFcoeFunctionCount()));
				label4.setText(FC_TARGETS);
				field4.setText(Integer.toString(ds.getFcTargetCount()));

				break;
			case 2:
				// Mode 2 matches mode 0 in the top grid, but it swaps the NIC row for the VPort
				// row. The VPort figure is counted from the tree, not taken from the summary.
				functionSummaryPanel.setVisible(true);
				nicFunctionCount.setVisible(false);
				nicFunctionCountField.setVisible(false);
				vportCount.setVisible(true);
				vportCountField.setVisible(true);
				label1.setText(HOSTS);
				field1.setText(Integer.toString(ds.getHostCount()));
				label2.setText(ADAPTERS);
				field2.setText(Integer.toString(ds.getAdapterCount()));
				label3.setText(PORTS);
				field3.setText(Integer.toString(ds.getPhysicalPortCount()));
				label4.setText(BLANK);
				field4.setText(BLANK);
				fcFunctionCountField.setText(Integer.toString(ds.getFcFunctionCount()));
				fcoeFunctionCountField.setText(Integer.toString(ds.getFcoeFunctionCount()));
				fcTargetCountField.setText(Integer.toString(ds.getFcTargetCount()));
				vportCountField.setText(Integer.toString(countVports()));

				break;
		}
	}

	/**
	 * Walks the discovery tree and counts the virtual ports below every port node.
	 *
	 * @return number of virtual ports found
	 */
	public int countVports() {
		// Expected tree: root, then optional group nodes, then hosts, then adapters, then optional
		// per-ASIC nodes, then the nodes here called fabric, then their children. Adapter nodes
		// must carry an HbaInfo user object, and the nodes checked below must carry a non-null
		// user object.
		int vportCount = 0;
		DefaultMutableTreeNode grouping;
		DefaultMutableTreeNode host;
		DefaultMutableTreeNode adapter;
		DefaultMutableTreeNode port;
		DefaultMutableTreeNode fabric;
		DefaultMutableTreeNode target;
		DefaultMutableTreeNode vport;
		int groupingCount;
		int adapterCount;
		DefaultMutableTreeNode rootNode = hbanyware.getRootNode();

		// With grouping on, the root's children are groups. Otherwise the root itself plays the
		// single group and the outer loop runs once.
		if (hbanyware.isHostGroupingEnabled()) {
			groupingCount = rootNode.getChildCount();
		}
		else {
			groupingCount = 1;
		}

		for (int i = 0; i < groupingCount; i++) {
			if (hbanyware.isHostGroupingEnabled()) {
				grouping = (DefaultMutableTreeNode)rootNode.getChildAt(i);
			}
			else {
				grouping = rootNode;
			}

			for (int j = 0; j < grouping.getChildCount(); j++) {
				host = (DefaultMutableTreeNode)grouping.getChildAt(j);

				for (int k = 0; k < host.getChildCount(); k++) {
					adapter = (DefaultMutableTreeNode)host.getChildAt(k);
					HbaInfo hbaInfo = (HbaInfo)adapter.getUserObject();

					// Multi-ASIC adapters have an extra tree level below the adapter node
					if (hbaInfo.isMultiAsic()) {
						// For a multi-ASIC adapter each child is visited as a port. Otherwise the
						// adapter node stands in for its single port, so the same inner loops
						// serve both shapes.
						adapterCount = adapter.getChildCount();
					}
					else {
						adapterCount = 1;
					}

					for (int l = 0; l < adapterCount; l++) {
						if (hbaInfo.isMultiAsic()) {
							port = (DefaultMutableTreeNode)adapter.getChildAt(l);
						}
						else {
							port = adapter;
						}

						for (int m = 0; m < port.getChildCount(); m++) {
							fabric = (DefaultMutableTreeNode)port.getChildAt(m);

							// The loop always breaks after its first pass, so only the first child
							// of each fabric node decides how that node is counted. A node with no
							// children adds nothing.
							for (int n = 0; n < fabric.getChildCount(); n++) {
								target = (DefaultMutableTreeNode)fabric.getChildAt(n);

								// Vports either sit directly below this node or one level further down
								if (target.getUserObject().getClass() == VportInfo.class) {
									vportCount += fabric.getChildCount();

									break;
								}
								else {
									// If the first child is not a VportInfo, the children's own
									// children are counted instead. For example, two children with
									// 2 and 1 children add 3.
									for (int o = 0; o < fabric.getChildCount(); o++) {
										vport = (DefaultMutableTreeNode)fabric.getChildAt(o);
										vportCount += vport.getChildCount();
									}

									break;
								}
							}
						}
					}
				}
			}
		}

		return vportCount;
	}
} // End of class
