import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class BatchDownloadDialog extends JPanel {

	/**
	 * Every handler reads this to decide whether the root's children are HostGroupInfo nodes. The
	 * tree's shape must match its state, or the casts throw ClassCastException.
	 */
	JCheckBox showHostGroupsCheckbox = new JCheckBox("Show Host Groups", false);

	int batchOpType;
	String driverName = "";
	boolean hostMode = true;
	int match = 0;

	RmStub rmapi;
	BatchDownloadDialog batchDownloadDialog;
	JTree tree;
	San san;
	JPanel treePanel;
	private JTable downloadLogTable;
	private DefaultTableModel downloadLogTableModel;

	private DefaultMutableTreeNode rootNode;

	private DefaultTreeModel treeModel;
	DownloadTreeRenderer downloadTreeRenderer;
	MenloDownloadTreeRenderer menloDownloadTreeRenderer;

	/**
	 * Holds BatchLogEvent objects that the selection listener reads to fill the log table.
	 */
	ArrayList batchLogEventList;

	/**
	 * Creates the selection tree, its panel and its listeners
	 *
	 */
	public void CreateTree() {
		Toolkit.getDefaultToolkit();

		//create root node
		rootNode = new DefaultMutableTreeNode(san);
		//mark root node selected
		san.setSelected(true);
		// The root starts selected and not sparse before any node is added.
		san.setSparse(false);

		//create tree model
		treeModel = new DefaultTreeModel(rootNode);
		tree = new JTree(treeModel);
		// Several separate nodes may be selected at once.
		tree.getSelectionModel().setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
		tree.setShowsRootHandles(false);

		//create a custom tree cell renderer
		if (batchOpType == 3) {
			menloDownloadTreeRenderer = new MenloDownloadTreeRenderer(batchDownloadDialog);
			tree.setCellRenderer(menloDownloadTreeRenderer);
		} else {
			downloadTreeRenderer = new DownloadTreeRenderer(batchDownloadDialog);
			tree.setCellRenderer(downloadTreeRenderer);
		}
		tree.setBackground(Color.white);

		treePanel = new JPanel();
		GridBagLayout gbl = new GridBagLayout();
		GridBagConstraints ConfigClearSetGBC = new GridBagConstraints();
		treePanel.setLayout(gbl);

		// Assume X and Y weight 100
		ConfigClearSetGBC.fill = GridBagConstraints.BOTH;
		ConfigClearSetGBC.weightx = 100;
		ConfigClearSetGBC.weighty = 100;
		ConfigClearSetGBC.gridwidth = 1;
		ConfigClearSetGBC.gridx = 0;
		ConfigClearSetGBC.gridy = 0;

		JScrollPane treeView = new JScrollPane(tree);
		treePanel.add(treeView, ConfigClearSetGBC);

		// The preferred size sets the opening size of the tree view. The small minimum lets the
		// panel shrink far below it.
		treeView.getViewport().setPreferredSize(new Dimension(320, 300));
		treeView.getViewport().setMinimumSize(new Dimension(30, 30));
		treePanel.setBorder(BorderFactory.createLoweredBevelBorder());
		treePanel.setBackground(Color.white);

		tree.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				DefaultMutableTreeNode selectedNode;
				Wwn wwn;
				DefaultMutableTreeNode asicNode = null;
				AsicInfo asicInfo = null;
				DefaultMutableTreeNode currentNode;
				DefaultMutableTreeNode parentNode;
				HostGroupInfo groupInfo = null;
				Host host;
				Hba hba;
				int groupCount;
				int i, j, k;

				/* Find out which node was clicked */
				TreePath tp = tree.getPathForLocation(e.getX(), e.getY());

				// getPathForLocation returns null when the click misses every row.
				if (tp == null)
					return;

				selectedNode = (DefaultMutableTreeNode) tp.getLastPathComponent();

				if (selectedNode == null)
					return;

				// selection changes only in edit mode (2)
				if (getTreeEditMode() == 2)
					;
				else {
					treeModel.nodeChanged(selectedNode);
					return;
				}

				// Host mode builds the tree as SAN, optional group, Host, Hba, optional AsicInfo,
				// then Port. Otherwise it is SAN, optional group, Fabric, then Port.
				if (hostMode) {
					HbaFeature feature = new HbaFeature();

					// Clicking the root selects or clears the whole tree, depending on the SAN's
					// current state.
					if (selectedNode.getUserObject() instanceof San) {
						if (showHostGroupsCheckbox.isSelected())
							groupCount = rootNode.getChildCount();
						else
							groupCount = 1;

						if (san.isSelected()) {
							san.setSelected(false);
							san.resetSelectedChildCount();

							// Without groups, one pass runs with currentNode set to the root, so
							// hosts are read straight from it.
							for (i = 0; i < groupCount; i++) {
								if (showHostGroupsCheckbox.isSelected()) {
									currentNode = (DefaultMutableTreeNode) rootNode.getChildAt(i);
									groupInfo = (HostGroupInfo) currentNode.getUserObject();
									groupInfo.setSelected(false);
									groupInfo.resetSelectedChildCount();
									groupInfo.setSparse(true);
								} else {
									currentNode = rootNode;
								}

								// Clearing every level resets its count to zero and marks it
								// sparse.
								for (j = 0; j < currentNode.getChildCount(); j++) {
									DefaultMutableTreeNode node = (DefaultMutableTreeNode) currentNode.getChildAt(j);
									host = (Host) node.getUserObject();
									host.setSelected(false);
									host.resetSelectedChildCount();
									host.setSparse(true);

									for (k = 0; k < node.getChildCount(); k++) {
										DefaultMutableTreeNode node0 = (DefaultMutableTreeNode) node.getChildAt(k);
										hba = (Hba) node0.getUserObject();
										hba.setSelected(false);
										hba.resetSelectedChildCount();
										hba.setSparse(true);

										// match is rewritten for every Hba visited, so after the
										// loops it holds the value from the last Hba.
										if (batchOpType == 1) {
											if ((hba.getHbaCategory() == 2) || (hba.getHbaCategory() == 4)
													|| (hba.getHbaCategory() == 5)) {
												match = 2;
											} else {
												match = 3;
											}
										} else if (batchOpType == 3) {
											match = 3;
										} else if ((driverName.equals("lpfc.linux.80")) || (driverName.equals("lpfc.linux.820"))
												|| (driverName.equals("lpfc.linux.828")) || (driverName.equals("lpfc.linux.8x")))
											match = 1;
										else
											match = 3;

										// for each ASIC
										int asicCount;
										// A single-ASIC Hba holds its ports directly. One pass
										// with asicBase set to the Hba node covers both shapes.
										if (hba.isMultiAsic())
											asicCount = node0.getChildCount();
										else
											asicCount = 1;

										DefaultMutableTreeNode asicBase;

										for (int m = 0; m < asicCount; m++) {
											if (hba.isMultiAsic()) {
												asicBase = (DefaultMutableTreeNode) node0.getChildAt(m);
												asicInfo = (AsicInfo) asicBase.getUserObject();
												asicInfo.setSelected(false);
												asicInfo.resetSelectedChildCount();
												asicInfo.setSparse(true);
											} else
												asicBase = node0;

											// In this case selection goes to the port list link
											// object instead of to each port. Only asicBase and
											// its ancestors are repainted, because the port nodes
											// are left untouched.
											if ((batchOpType == 1)
													&& ((hba.getHbaCategory() == 2) || (hba.getHbaCategory() == 4)
													|| (hba.getHbaCategory() == 5))
													&& (hba.getPortListLink() != null)) {
												// A multi-ASIC Hba keeps a link on each ASIC, and a
												// single-ASIC Hba keeps it on the Hba itself.
												if (hba.isMultiAsic())
													asicInfo.getPortListLink().setSelected(false);
												else
													hba.getPortListLink().setSelected(false);

												parentNode = asicBase;

												// Walking up to the root repaints every ancestor,
												// since each one shows a selected or sparse mark
												// that depends on this node.
												while (parentNode != null) {
													treeModel.nodeChanged(parentNode);

													parentNode = (DefaultMutableTreeNode) parentNode.getParent();
												}
											} else {
												for (int p = 0; p < asicBase.getChildCount(); p++) {
													DefaultMutableTreeNode node2 = (DefaultMutableTreeNode) asicBase.getChildAt(p);
													Port port = (Port) node2.getUserObject();
													port.setSelected(false);

													parentNode = node2;

													while (parentNode != null) {
														treeModel.nodeChanged(parentNode);

														parentNode = (DefaultMutableTreeNode) parentNode.getParent();
													}
												}
											}
										}
									}
								}
							}
						} else {
							san.setSelected(true);
							san.setSparse(false);
							// The SAN's count is set to the number of root children: groups when
							// groups are shown, otherwise hosts.
							san.setSelectedChildCount(rootNode.getChildCount());

							for (i = 0; i < groupCount; i++) {
								if (showHostGroupsCheckbox.isSelected()) {
									currentNode = (DefaultMutableTreeNode) rootNode.getChildAt(i);
									groupInfo = (HostGroupInfo) currentNode.getUserObject();
									groupInfo.setSelected(true);
									groupInfo.setSelectedChildCount(currentNode.getChildCount());
									groupInfo.setSparse(false);
								} else {
									currentNode = rootNode;
								}

								// Selecting every level sets its count to its full child count and
								// clears sparse.
								for (j = 0; j < currentNode.getChildCount(); j++) {
									DefaultMutableTreeNode node = (DefaultMutableTreeNode) currentNode.getChildAt(j);
									host = (Host) node.getUserObject();
									host.setSelected(true);
									host.setSelectedChildCount(node.getChildCount());
									host.setSparse(false);

									for (k = 0; k < node.getChildCount(); k++) {
										DefaultMutableTreeNode node0 = (DefaultMutableTreeNode) node.getChildAt(k);
										hba = (Hba) node0.getUserObject();
										hba.setSelected(true);
										hba.setSelectedChildCount(node0.getChildCount());
										hba.setSparse(false);

										if (batchOpType == 1) {
											if ((hba.getHbaCategory() == 2) || (hba.getHbaCategory() == 4)
													|| (hba.getHbaCategory() == 5)) {
												match = 2;
											} else {
												match = 3;
											}
										} else if (batchOpType == 3) {
											match = 3;
										} else if ((driverName.equals("lpfc.linux.80")) || (driverName.equals("lpfc.linux.820"))
												|| (driverName.equals("lpfc.linux.828")) || (driverName.equals("lpfc.linux.8x")))
											match = 1;
										else
											match = 3;

										int asicCount;
										if (hba.isMultiAsic())
											asicCount = node0.getChildCount();
										else
											asicCount = 1;

										DefaultMutableTreeNode asicBase;

										for (int m = 0; m < asicCount; m++) {
											if (hba.isMultiAsic()) {
												asicBase = (DefaultMutableTreeNode) node0.getChildAt(m);
												asicInfo = (AsicInfo) asicBase.getUserObject();
												asicInfo.setSelected(true);
												asicInfo.setSelectedChildCount(node0.getChildCount());
												asicInfo.setSparse(false);
											} else
												asicBase = node0;

											if ((batchOpType == 1)
													&& ((hba.getHbaCategory() == 2) || (hba.getHbaCategory() == 4)
													|| (hba.getHbaCategory() == 5))
													&& (hba.getPortListLink() != null)) {
												if (hba.isMultiAsic())
													asicInfo.getPortListLink().setSelected(true);
												else
													hba.getPortListLink().setSelected(true);

												parentNode = asicBase;

												while (parentNode != null) {
													treeModel.nodeChanged(parentNode);

													parentNode = (DefaultMutableTreeNode) parentNode.getParent();
												}
											} else {
												for (int p = 0; p < asicBase.getChildCount(); p++) {
													DefaultMutableTreeNode node2 = (DefaultMutableTreeNode) asicBase.getChildAt(p);
													Port port = (Port) node2.getUserObject();
													port.setSelected(true);

													parentNode = node2;

													while (parentNode != null) {
														treeModel.nodeChanged(parentNode);

														parentNode = (DefaultMutableTreeNode) parentNode.getParent();
													}
												}
											}
										}
									}
								}
							}
						}
					}

					if (selectedNode.getUserObject() instanceof HostGroupInfo) {
						currentNode = selectedNode;
						groupInfo = (HostGroupInfo) currentNode.getUserObject();

						String groupName = groupInfo.getGroupName();

						// This is the state before the click. It is passed on to toggleHostNode
						// after the whole subtree has been changed.
						boolean olderSelection = groupInfo.isSelected();

						if (groupInfo.isSelected()) {
							groupInfo.setSelected(false);
							groupInfo.resetSelectedChildCount();
							// The SAN's count is in groups, so toggling one whole group moves it
							// by exactly one.
							san.decrementSelectedChildCount();

							// unselect all host nodes
							for (j = 0; j < currentNode.getChildCount(); j++) {
								DefaultMutableTreeNode node = (DefaultMutableTreeNode) currentNode.getChildAt(j);
								host = (Host) node.getUserObject();
								host.setSelected(false);
								host.resetSelectedChildCount();

								// unselect all hba nodes
								for (k = 0; k < node.getChildCount(); k++) {
									DefaultMutableTreeNode node0 = (DefaultMutableTreeNode) node.getChildAt(k);
									hba = (Hba) node0.getUserObject();
									hba.setSelected(false);
									hba.resetSelectedChildCount();
									hba.setSparse(true);

									if (batchOpType == 1) {
										if ((hba.getHbaCategory() == 2) || (hba.getHbaCategory() == 4)
												|| (hba.getHbaCategory() == 5)) {
											match = 2;
										} else {
											match = 3;
										}
									} else if (batchOpType == 3) {
										match = 3;
									} else if ((driverName.equals("lpfc.linux.80")) || (driverName.equals("lpfc.linux.820"))
											|| (driverName.equals("lpfc.linux.828")) || (driverName.equals("lpfc.linux.8x")))
										match = 1;
									else
										match = 3;

									int asicCount;
									if (hba.isMultiAsic())
										asicCount = node0.getChildCount();
									else
										asicCount = 1;

									DefaultMutableTreeNode asicBase;

									for (int m = 0; m < asicCount; m++) {
										if (hba.isMultiAsic()) {
											asicBase = (DefaultMutableTreeNode) node0.getChildAt(m);
											asicInfo = (AsicInfo) asicBase.getUserObject();
											asicInfo.setSelected(false);
											asicInfo.resetSelectedChildCount();
											asicInfo.setSparse(true);
										} else
											asicBase = node0;

										if ((batchOpType == 1)
												&& ((hba.getHbaCategory() == 2) || (hba.getHbaCategory() == 4)
												|| (hba.getHbaCategory() == 5))
												&& (hba.getPortListLink() != null)) {
											if (hba.isMultiAsic())
												asicInfo.getPortListLink().setSelected(false);
											else
												hba.getPortListLink().setSelected(false);
										}

										// unselect all ports
										for (int p = 0; p < asicBase.getChildCount(); p++) {
											DefaultMutableTreeNode node2 = (DefaultMutableTreeNode) asicBase.getChildAt(p);
											Port port = (Port) node2.getUserObject();
											port.setSelected(false);
										}
									}
								}
							}
						} else {
							// currently not selected
							groupInfo.setSelected(true);
							groupInfo.setSelectedChildCount(currentNode.getChildCount());
							// The SAN's count is in groups, so toggling one whole group moves it
							// by exactly one.
							san.incrementSelectedChildCount();

							// select all host nodes
							for (j = 0; j < currentNode.getChildCount(); j++) {
								DefaultMutableTreeNode node = (DefaultMutableTreeNode) currentNode.getChildAt(j);
								host = (Host) node.getUserObject();
								host.setSelected(true);
								host.setSelectedChildCount(node.getChildCount());
								host.setSparse(false);

								// select all hba nodes
								for (k = 0; k < node.getChildCount(); k++) {
									DefaultMutableTreeNode node0 = (DefaultMutableTreeNode) node.getChildAt(k);
									hba = (Hba) node0.getUserObject();
									hba.setSelected(true);
									hba.setSelectedChildCount(node0.getChildCount());
									hba.setSparse(false);

									if (batchOpType == 1) {
										if ((hba.getHbaCategory() == 2) || (hba.getHbaCategory() == 4)
												|| (hba.getHbaCategory() == 5)) {
											match = 2;
										} else {
											match = 3;
										}
									} else if (batchOpType == 3) {
										match = 3;
									} else if ((driverName.equals("lpfc.linux.80")) || (driverName.equals("lpfc.linux.820"))
											|| (driverName.equals("lpfc.linux.828")) || (driverName.equals("lpfc.linux.8x")))
										match = 1;
									else
										match = 3;

									int asicCount;
									if (hba.isMultiAsic())
										asicCount = node0.getChildCount();
									else
										asicCount = 1;

									DefaultMutableTreeNode asicBase;

									for (int m = 0; m < asicCount; m++) {
										if (hba.isMultiAsic()) {
											asicBase = (DefaultMutableTreeNode) node0.getChildAt(m);
											asicInfo = (AsicInfo) asicBase.getUserObject();
											asicInfo.setSelected(true);
											asicInfo.setSelectedChildCount(node0.getChildCount());
											asicInfo.setSparse(false);
										} else
											asicBase = node0;

										if ((batchOpType == 1)
												&& ((hba.getHbaCategory() == 2) || (hba.getHbaCategory() == 4)
												|| (hba.getHbaCategory() == 5))
												&& (hba.getPortListLink() != null)) {
											if (hba.isMultiAsic())
												asicInfo.getPortListLink().setSelected(true);
											else
												hba.getPortListLink().setSelected(true);
										}

										for (int p = 0; p < asicBase.getChildCount(); p++) {
											DefaultMutableTreeNode node2 = (DefaultMutableTreeNode) asicBase.getChildAt(p);
											Port port = (Port) node2.getUserObject();
											port.setSelected(true);
										}
									}
								}
							}
						}

						// The selected flags are recomputed from the counts, not toggled, so they
						// stay consistent with the increments and decrements above.
						if (san.getSelectedChildCount() == 0)
							san.setSelected(false);
						else
							san.setSelected(true);

						// Sparse means fewer children selected than exist, so zero selected also
						// counts as sparse here.
						if (san.getSelectedChildCount() < rootNode.getChildCount())
							san.setSparse(true);
						else
							san.setSparse(false);

						// A group with fewer selected hosts than it holds is marked sparse.
						if (groupInfo.getSelectedChildCount() < currentNode.getChildCount())
							groupInfo.setSparse(true);
						else
							groupInfo.setSparse(false);

						// refresh the group node and all its parents
						parentNode = currentNode;
						while (parentNode != null) {
							treeModel.nodeChanged(parentNode);

							parentNode = (DefaultMutableTreeNode) parentNode.getParent();
						}

						/* Select or unselect all host elements */
						groupCount = rootNode.getChildCount();
						// Each host below the group is also passed to toggleHostNode, along with
						// the group name and the state before the click.
						for (i = 0; i < currentNode.getChildCount(); i++) {
							DefaultMutableTreeNode node = (DefaultMutableTreeNode) currentNode.getChildAt(i);
							host = (Host) node.getUserObject();

							toggleHostNode(node, groupName, olderSelection);
						}
					}

					/* Check to see if an entire Host needs to be unselected/selected */
					if (selectedNode.getUserObject() instanceof Host) {
						host = (Host) selectedNode.getUserObject();
						// Nothing has been changed yet, so this passes the host's state from
						// before the click.
						toggleHostNode(selectedNode, null, host.isSelected());
					}

					// For the four listed driver names, clicks on Hba nodes change nothing.
					if ((selectedNode.getUserObject() instanceof Hba)
							&& ((!driverName.equals("lpfc.linux.80")) && (!driverName.equals("lpfc.linux.820"))
									&& (!driverName.equals("lpfc.linux.828")) && (!driverName.equals("lpfc.linux.8x")))) {
						currentNode = selectedNode;
						hba = (Hba) currentNode.getUserObject();
						String sn = hba.getSerialNumber();
						// The parent of an Hba node must hold a Host, or this cast throws
						// ClassCastException.
						String h = ((Host) (((DefaultMutableTreeNode) currentNode.getParent()).getUserObject())).getHostName();

						if (batchOpType == 1) {
							if ((hba.getHbaCategory() == 2) || (hba.getHbaCategory() == 4)
									|| (hba.getHbaCategory() == 5)) {
								match = 2;
							} else {
								match = 3;
							}
						} else if (batchOpType == 3) {
							match = 3;
						} else if ((driverName.equals("lpfc.linux.80")) || (driverName.equals("lpfc.linux.820"))
								|| (driverName.equals("lpfc.linux.828")) || (driverName.equals("lpfc.linux.8x")))
							match = 1;
						else
							match = 3;

						boolean olderSelection = hba.isSelected();

						if (showHostGroupsCheckbox.isSelected())
							groupCount = rootNode.getChildCount();
						else
							groupCount = 1;

						// for each group
						for (i = 0; i < groupCount; i++) {
							// found stops the host and Hba loops once the target has been handled
							// in this group.
							boolean found = false;

							if (showHostGroupsCheckbox.isSelected()) {
								currentNode = (DefaultMutableTreeNode) rootNode.getChildAt(i);
								groupInfo = (HostGroupInfo) currentNode.getUserObject();
							} else {
								currentNode = rootNode;
							}

							// for each host
							for (j = 0; ((j < currentNode.getChildCount()) && !found); j++) {
								DefaultMutableTreeNode node = (DefaultMutableTreeNode) currentNode.getChildAt(j);
								host = (Host) node.getUserObject();

								// The host is matched by host name and the Hba by serial number,
								// not by node identity. The first Hba with that serial under a
								// matching host is the one updated.
								if (host.getHostName().equals(h)) {
									/* Yeah, we found the host */
									for (k = 0; ((k < node.getChildCount()) && !found); k++) {
										DefaultMutableTreeNode node0 = (DefaultMutableTreeNode) node.getChildAt(k);
										hba = (Hba) node0.getUserObject();

										if (hba.getSerialNumber().equals(sn)) {
											int asicCount;
											if (hba.isMultiAsic())
												asicCount = node0.getChildCount();
											else
												asicCount = 1;

											DefaultMutableTreeNode asicBase;

											/* Yeah, we found the hba */
											if (olderSelection) {
												hba.setSelected(false); // hba
												hba.resetSelectedChildCount();

												host.decrementSelectedChildCount(); // host

												if (showHostGroupsCheckbox.isSelected()) {
													// With groups, the group drops when the host
													// empties, and the SAN drops when the group empties.
													if (host.getSelectedChildCount() == 0)
														groupInfo.decrementSelectedChildCount(); // group
													if (groupInfo.getSelectedChildCount() == 0)
														san.decrementSelectedChildCount(); // san
												} else {
													if (host.getSelectedChildCount() == 0)
														san.decrementSelectedChildCount(); // san
												}

												for (int m = 0; m < asicCount; m++) {
													if (hba.isMultiAsic()) {
														asicBase = (DefaultMutableTreeNode) node0.getChildAt(m);
														asicInfo = (AsicInfo) asicBase.getUserObject();
														asicInfo.setSelected(false);
														asicInfo.resetSelectedChildCount();
													} else
														asicBase = node0;

													if ((batchOpType == 1)
															&& ((hba.getHbaCategory() == 2) || (hba.getHbaCategory() == 4)
															|| (hba.getHbaCategory() == 5))
															&& (hba.getPortListLink() != null)) {
														if (hba.isMultiAsic())
															asicInfo.getPortListLink().setSelected(false);
														else
															hba.getPortListLink().setSelected(false);
													}

													for (int p = 0; p < asicBase.getChildCount(); p++) {
														DefaultMutableTreeNode node2 = (DefaultMutableTreeNode) asicBase.getChildAt(p);
														Port port = (Port) node2.getUserObject();

														port.setSelected(false);

														treeModel.nodeChanged(node2);
													}
												}
											} else {
												hba.setSelected(true); // hba
												hba.setSelectedChildCount(node0.getChildCount());
												host.incrementSelectedChildCount(); // host

												if (showHostGroupsCheckbox.isSelected()) {
													// Parents move only on the step from 0 to 1, so a
													// second selected Hba under the same host leaves the
													// host's count as it is.
													if (host.getSelectedChildCount() == 1)
														groupInfo.incrementSelectedChildCount(); // group
													if (groupInfo.getSelectedChildCount() == 1)
														san.incrementSelectedChildCount(); // san
												} else {
													if (host.getSelectedChildCount() == 1)
														san.incrementSelectedChildCount(); // san
												}

												for (int m = 0; m < asicCount; m++) {
													if (hba.isMultiAsic()) {
														asicBase = (DefaultMutableTreeNode) node0.getChildAt(m);
														asicInfo = (AsicInfo) asicBase.getUserObject();
														asicInfo.setSelected(true);
														asicInfo.setSelectedChildCount(asicBase.getChildCount());
													} else
														asicBase = node0;

													if ((batchOpType == 1)
															&& ((hba.getHbaCategory() == 2) || (hba.getHbaCategory() == 4)
															|| (hba.getHbaCategory() == 5))
															&& (hba.getPortListLink() != null)) {
														if (hba.isMultiAsic())
															asicInfo.getPortListLink().setSelected(true);
														else
															hba.getPortListLink().setSelected(true);
													}

													for (int p = 0; p < asicBase.getChildCount(); p++) {
														DefaultMutableTreeNode node2 = (DefaultMutableTreeNode) asicBase.getChildAt(p);
														Port port = (Port) node2.getUserObject();

														port.setSelected(true);

														treeModel.nodeChanged(node2);
													}
												}
											}

											if (san.getSelectedChildCount() == 0) // san
												san.setSelected(false);
											else
												san.setSelected(true);

											if (showHostGroupsCheckbox.isSelected())
												if (groupInfo.getSelectedChildCount() == 0) // group
													groupInfo.setSelected(false);
												else
													groupInfo.setSelected(true);

											if (host.getSelectedChildCount() == 0) // host
												host.setSelected(false);
											else
												host.setSelected(true);

											if (san.getSelectedChildCount() < rootNode.getChildCount())
												san.setSparse(true); // san
											else
												san.setSparse(false);

											if (showHostGroupsCheckbox.isSelected())
												if (groupInfo.getSelectedChildCount() < currentNode.getChildCount())
													groupInfo.setSparse(true); // group
												else
													groupInfo.setSparse(false);

											if (host.getSelectedChildCount() < node.getChildCount())
												host.setSparse(true); // host
											else
												host.setSparse(false);

											if (hba.getSelectedChildCount() < node0.getChildCount())
												hba.setSparse(true); // hba
											else
												hba.setSparse(false);

											// Repaints run from the Hba node up. The ports were
											// repainted one by one in the loop above.
											parentNode = node0;
											while (parentNode != null) {
												treeModel.nodeChanged(parentNode);

												parentNode = (DefaultMutableTreeNode) parentNode.getParent();
											}

											found = true;
										}
									}
								}
							}
						}
					}

					// An AsicInfo node sits under an Hba, which sits under a Host. Both are
					// reached through getParent, so this shape is required.
					if ((selectedNode.getUserObject() instanceof AsicInfo)
							&& ((!driverName.equals("lpfc.linux.80")) && (!driverName.equals("lpfc.linux.820"))
									&& (!driverName.equals("lpfc.linux.828")) && (!driverName.equals("lpfc.linux.8x")))) {
						asicNode = selectedNode;
						asicInfo = (AsicInfo) asicNode.getUserObject();
						String ai = asicInfo.toString();
						currentNode = (DefaultMutableTreeNode) asicNode.getParent();
						hba = (Hba) currentNode.getUserObject();
						String sn = hba.getSerialNumber();
						String h = ((Host) (((DefaultMutableTreeNode) currentNode.getParent()).getUserObject())).getHostName();

						if (batchOpType == 1) {
							if ((hba.getHbaCategory() == 2) || (hba.getHbaCategory() == 4)
									|| (hba.getHbaCategory() == 5)) {
								match = 2;
							} else {
								match = 3;
							}
						} else if (batchOpType == 3) {
							match = 3;
						} else if ((driverName.equals("lpfc.linux.80")) || (driverName.equals("lpfc.linux.820"))
								|| (driverName.equals("lpfc.linux.828")) || (driverName.equals("lpfc.linux.8x")))
							match = 1;
						else
							match = 3;

						boolean olderSelection = asicInfo.isSelected();

						if (showHostGroupsCheckbox.isSelected())
							groupCount = rootNode.getChildCount();
						else
							groupCount = 1;

						// for each group
						for (i = 0; i < groupCount; i++) {
							boolean found = false;

							if (showHostGroupsCheckbox.isSelected()) {
								currentNode = (DefaultMutableTreeNode) rootNode.getChildAt(i);
								groupInfo = (HostGroupInfo) currentNode.getUserObject();
							} else {
								currentNode = rootNode;
							}

							// for each host
							for (j = 0; ((j < currentNode.getChildCount()) && !found); j++) {
								DefaultMutableTreeNode node = (DefaultMutableTreeNode) currentNode.getChildAt(j);
								host = (Host) node.getUserObject();

								if (host.getHostName().equals(h)) {
									/* Yeah, we found the host */
									for (k = 0; ((k < node.getChildCount()) && !found); k++) {
										DefaultMutableTreeNode node0 = (DefaultMutableTreeNode) node.getChildAt(k);
										hba = (Hba) node0.getUserObject();

										DefaultMutableTreeNode asicBase;

										if (hba.getSerialNumber().equals(sn)) {
											/* Yeah, we found the hba */
											for (int m = 0; ((m < node0.getChildCount()) && !found); m++) {
												asicNode = (DefaultMutableTreeNode) node0.getChildAt(m);
												asicInfo = (AsicInfo) asicNode.getUserObject();

												// Within the Hba the ASIC is matched by toString(),
												// so two ASICs with equal text both resolve to the
												// first one.
												if (asicInfo.toString().equals(ai)) {
													/* Yeah, found the asic */
													asicBase = asicNode;
													if (olderSelection) {
														asicInfo.setSelected(false); // asic
														asicInfo.resetSelectedChildCount();

														hba.decrementSelectedChildCount(); // hba

														// The host drops only when this was the last
														// selected ASIC of the Hba.
														if (hba.getSelectedChildCount() == 0)
															host.decrementSelectedChildCount(); // host

														if (showHostGroupsCheckbox.isSelected()) {
															if (host.getSelectedChildCount() == 0)
																groupInfo.decrementSelectedChildCount(); // group
															if (groupInfo.getSelectedChildCount() == 0)
																san.decrementSelectedChildCount(); // san
														} else {
															if (host.getSelectedChildCount() == 0)
																san.decrementSelectedChildCount(); // san
														}

														if ((batchOpType == 1)
																&& ((hba.getHbaCategory() == 2) || (hba.getHbaCategory() == 4)
																|| (hba.getHbaCategory() == 5))
																&& (hba.getPortListLink() != null))
															asicInfo.getPortListLink().setSelected(false);

														// for each port
														for (int p = 0; p < asicBase.getChildCount(); p++) {
															DefaultMutableTreeNode node2 = (DefaultMutableTreeNode) asicBase.getChildAt(p);
															Port port = (Port) node2.getUserObject();

															port.setSelected(false);

															treeModel.nodeChanged(node2);
														}
													} else {
														asicInfo.setSelected(true); // asic
														asicInfo.setSelectedChildCount(asicBase.getChildCount());

														hba.incrementSelectedChildCount(); // hba

														// The host and everything above it move only for the
														// Hba's first selected ASIC.
														if (hba.getSelectedChildCount() == 1) {
															host.incrementSelectedChildCount(); // host

															if (showHostGroupsCheckbox.isSelected()) {
																if (host.getSelectedChildCount() == 1)
																	groupInfo.incrementSelectedChildCount(); // group
																if (groupInfo.getSelectedChildCount() == 1)
																	san.incrementSelectedChildCount(); // san
															} else {
																if (host.getSelectedChildCount() == 1)
																	san.incrementSelectedChildCount(); // san
															}
														}

														if ((batchOpType == 1)
																&& ((hba.getHbaCategory() == 2) || (hba.getHbaCategory() == 4)
																|| (hba.getHbaCategory() == 5))
																&& (hba.getPortListLink() != null))
															asicInfo.getPortListLink().setSelected(true);

														// for each port
														for (int p = 0; p < asicBase.getChildCount(); p++) {
															DefaultMutableTreeNode node2 = (DefaultMutableTreeNode) asicBase.getChildAt(p);
															Port port = (Port) node2.getUserObject();

															port.setSelected(true);

															treeModel.nodeChanged(node2);
														}
													}

													if (san.getSelectedChildCount() == 0) // san
														san.setSelected(false);
													else
														san.setSelected(true);

													if (showHostGroupsCheckbox.isSelected())
														if (groupInfo.getSelectedChildCount() == 0) // group
															groupInfo.setSelected(false);
														else
															groupInfo.setSelected(true);

													if (host.getSelectedChildCount() == 0) // host
														host.setSelected(false);
													else
														host.setSelected(true);

													// adjust parents
													if (hba.getSelectedChildCount() == 0) // hba
														hba.setSelected(false);
													else
														hba.setSelected(true);

													if (san.getSelectedChildCount() < rootNode.getChildCount())
														san.setSparse(true); // san
													else
														san.setSparse(false);

													if (showHostGroupsCheckbox.isSelected())
														if (groupInfo.getSelectedChildCount() < currentNode.getChildCount())
															groupInfo.setSparse(true); // group
														else
															groupInfo.setSparse(false);

													if (host.getSelectedChildCount() < node.getChildCount())
														host.setSparse(true); // host
													else
														host.setSparse(false);

													if (hba.getSelectedChildCount() < node0.getChildCount())
														hba.setSparse(true); // hba
													else
														hba.setSparse(false);

													// The ASIC is marked sparse when fewer of its ports
													// are selected than it holds.
													if (asicInfo.getSelectedChildCount() < asicNode.getChildCount())
														asicInfo.setSparse(true); // asic
													else
														asicInfo.setSparse(false);

													parentNode = asicNode;
													while (parentNode != null) {
														treeModel.nodeChanged(parentNode);

														parentNode = (DefaultMutableTreeNode) parentNode.getParent();
													}

													found = true;
												}
											}
										}
									}
								}
							}
						}
					}

					if (selectedNode.getUserObject() instanceof Port) {
						// The call fills feature. A nonzero result leaves the port unchanged and
						// ends the click handling.
						if (rmapi.RmGetHbaFeature(((Port) selectedNode.getUserObject()).getProxyAddress(),
								((Port) selectedNode.getUserObject()).getPortWWN(), feature, 400) != 0)
							return;

						// In these cases a click on a port changes nothing. Ports can then only be
						// toggled through their parents.
						if ((batchOpType == 3)
								|| ((batchOpType == 1) && (feature.getHbaFeature() == 0x01))
								|| (driverName.equals("lpfc.linux.80")) || (driverName.equals("lpfc.linux.820"))
								|| (driverName.equals("lpfc.linux.828")) || (driverName.equals("lpfc.linux.8x")))
							;
						else {
							currentNode = selectedNode;

							Port port = (Port) currentNode.getUserObject();
							wwn = port.getPortWWN();

							/* First toggle the node */
							if (port.isSelected())
								port.setSelected(false);
							else
								port.setSelected(true);

							/* Find relatives to update state */
							boolean olderSelection = port.isSelected();

							if (showHostGroupsCheckbox.isSelected())
								groupCount = rootNode.getChildCount();
							else
								groupCount = 1;

							for (int z0 = 0; z0 < groupCount; z0++) {
								boolean found = false;

								if (showHostGroupsCheckbox.isSelected()) {
									currentNode = (DefaultMutableTreeNode) rootNode.getChildAt(z0);
									groupInfo = (HostGroupInfo) currentNode.getUserObject();
								} else {
									currentNode = rootNode;
								}

								// Hosts are scanned in every group for the clicked WWN. The first
								// match in each group updates its relatives.
								for (int z1 = 0; ((z1 < currentNode.getChildCount()) && !found); z1++) {
									host = (Host) ((DefaultMutableTreeNode) currentNode.getChildAt(z1)).getUserObject();
									DefaultMutableTreeNode node = (DefaultMutableTreeNode) currentNode.getChildAt(z1);

									/* Traverse hbas and nodes under that are attached directly to the host */
									for (int z3 = 0; ((z3 < node.getChildCount()) && !found); z3++) {
										hba = (Hba) ((DefaultMutableTreeNode) node.getChildAt(z3)).getUserObject();
										DefaultMutableTreeNode node0 = (DefaultMutableTreeNode) node.getChildAt(z3);

										int asicCount;
										if (hba.isMultiAsic())
											asicCount = node0.getChildCount();
										else
											asicCount = 1;

										DefaultMutableTreeNode asicBase;

										for (int m = 0; m < asicCount; m++) {
											if (hba.isMultiAsic()) {
												asicBase = (DefaultMutableTreeNode) node0.getChildAt(m);
												asicNode = (DefaultMutableTreeNode) node0.getChildAt(m);
												asicInfo = (AsicInfo) asicNode.getUserObject();
											} else
												asicBase = node0;

											for (int z4 = 0; z4 < asicBase.getChildCount(); z4++) {
												DefaultMutableTreeNode currentNode1 = (DefaultMutableTreeNode) asicBase.getChildAt(z4);
												Port p1 = (Port) currentNode1.getUserObject();

												// match is taken from the first port under each ASIC
												// base and then holds for the rest of its ports.
												if (z4 == 0) {
													if (batchOpType == 1) {
														if ((p1.getPortCategory() == 2) || (p1.getPortCategory() == 4)
																|| (hba.getHbaCategory() == 5))
															match = 2;
														else
															match = 3;
													} else if (batchOpType == 3) {
														match = 3;
													} else if ((driverName.equals("lpfc.linux.80")) || (driverName.equals("lpfc.linux.820"))
															|| (driverName.equals("lpfc.linux.828")) || (driverName.equals("lpfc.linux.8x")))
														match = 1;
													else
														match = 3;
												}

												// Ports are matched by WWN, not by node, so the
												// clicked node itself is not required here.
												if (!p1.getPortWWN().equals(wwn))
													; //nothing
												else {
													// olderSelection holds the state after the toggle
													// above, so false means the port was just
													// unselected. Counts then fall level by level, and
													// each parent drops only when its child's count
													// reaches zero. Example: an Hba with two selected
													// ports goes from 2 to 1 and nothing above changes.
													if (olderSelection == false) {
														if (hba.isMultiAsic()) {
															asicInfo.decrementSelectedChildCount();
															if (asicInfo.getSelectedChildCount() == 0) {
																hba.decrementSelectedChildCount();
																if (hba.getSelectedChildCount() == 0) {
																	host.decrementSelectedChildCount();
																	if (showHostGroupsCheckbox.isSelected()) {
																		if (host.getSelectedChildCount() == 0)
																			groupInfo.decrementSelectedChildCount();
																		if (groupInfo.getSelectedChildCount() == 0)
																			san.decrementSelectedChildCount();
																	} else {
																		if (host.getSelectedChildCount() == 0)
																			san.decrementSelectedChildCount();
																	}
																}
															}
														} else {
															hba.decrementSelectedChildCount();
															if (hba.getSelectedChildCount() == 0) {
																host.decrementSelectedChildCount();
																if (showHostGroupsCheckbox.isSelected()) {
																	if (host.getSelectedChildCount() == 0)
																		groupInfo.decrementSelectedChildCount();
																	if (groupInfo.getSelectedChildCount() == 0)
																		san.decrementSelectedChildCount();
																} else {
																	if (host.getSelectedChildCount() == 0)
																		san.decrementSelectedChildCount();
																}
															}
														}
													} else {
														// Counts climb level by level, and each parent is
														// bumped only when its child's count goes from 0 to
														// 1. That keeps every selectedChildCount equal to
														// the number of children with any selection, not the
														// number of ports.
														if (hba.isMultiAsic()) {
															asicInfo.incrementSelectedChildCount();
															if (asicInfo.getSelectedChildCount() == 1) {
																hba.incrementSelectedChildCount();
																if (hba.getSelectedChildCount() == 1) {
																	host.incrementSelectedChildCount();

																	if (showHostGroupsCheckbox.isSelected()) {
																		if (host.getSelectedChildCount() == 1)
																			groupInfo.incrementSelectedChildCount();
																		if (groupInfo.getSelectedChildCount() == 1)
																			san.incrementSelectedChildCount();
																	} else {
																		if (host.getSelectedChildCount() == 1)
																			san.incrementSelectedChildCount();
																	}
																}
															}
														} else {
															hba.incrementSelectedChildCount();
															if (hba.getSelectedChildCount() == 1) {
																host.incrementSelectedChildCount();

																if (showHostGroupsCheckbox.isSelected()) {
																	if (host.getSelectedChildCount() == 1)
																		groupInfo.incrementSelectedChildCount();
																	if (groupInfo.getSelectedChildCount() == 1)
																		san.incrementSelectedChildCount();
																} else {
																	if (host.getSelectedChildCount() == 1)
																		san.incrementSelectedChildCount();
																}
															}
														}
													}

													found = true;

													if (san.getSelectedChildCount() == 0) // san
														san.setSelected(false);
													else
														san.setSelected(true);

													if (showHostGroupsCheckbox.isSelected())
														if (groupInfo.getSelectedChildCount() == 0) // group
															groupInfo.setSelected(false);
														else
															groupInfo.setSelected(true);

													if (host.getSelectedChildCount() == 0) // host
														host.setSelected(false);
													else
														host.setSelected(true);

													// hba
													if (hba.isMultiAsic()) {
														// An ASIC with no selected ports is unselected,
														// together with its port list link when there is
														// one.
														if (asicInfo.getSelectedChildCount() == 0) {
															asicInfo.setSelected(false);

															if ((batchOpType == 1) && (hba.getHbaCategory() == 2)
																	&& (asicInfo.getPortListLink() != null))
																asicInfo.getPortListLink().setSelected(false);
														} else {
															if ((batchOpType == 1) && (hba.getHbaCategory() == 2)
																	&& (asicInfo.getPortListLink() != null))
																asicInfo.getPortListLink().setSelected(true);
															asicInfo.setSelected(true);
														}
													}

													// An Hba with no selected children is unselected,
													// together with its port list link when there is
													// one.
													if (hba.getSelectedChildCount() == 0) {
														hba.setSelected(false);

														if ((batchOpType == 1)
																&& ((hba.getHbaCategory() == 2) || (hba.getHbaCategory() == 4)
																|| (hba.getHbaCategory() == 5))
																&& (hba.getPortListLink() != null))
															hba.getPortListLink().setSelected(false);
													} else {
														if ((batchOpType == 1)
																&& ((hba.getHbaCategory() == 2) || (hba.getHbaCategory() == 4))
																&& (hba.getPortListLink() != null))
															hba.getPortListLink().setSelected(true);
														hba.setSelected(true);
													}

													if (san.getSelectedChildCount() < rootNode.getChildCount())
														san.setSparse(true); // san
													else
														san.setSparse(false);

													if (showHostGroupsCheckbox.isSelected())
														if (groupInfo.getSelectedChildCount() < currentNode.getChildCount())
															groupInfo.setSparse(true); // group
														else
															groupInfo.setSparse(false);

													if (host.getSelectedChildCount() < node.getChildCount())
														host.setSparse(true); // host
													else
														host.setSparse(false);

													if (hba.getSelectedChildCount() < node0.getChildCount())
														hba.setSparse(true); // hba
													else
														hba.setSparse(false);

													if (hba.isMultiAsic()) {
														if (asicInfo.getSelectedChildCount() < asicNode.getChildCount())
															asicInfo.setSparse(true);
														else
															asicInfo.setSparse(false);
													}

													parentNode = currentNode1;

													while (parentNode != null) {
														treeModel.nodeChanged(parentNode);

														parentNode = (DefaultMutableTreeNode) parentNode.getParent();
													}
													// This leaves only the port loop. found stops the
													// Hba and host loops.
													break;
												}
											}
										}
									}
								}
							}
						}
					}
				} else {
					currentNode = selectedNode;
					// groupInfo and groupName stay null when groups are hidden, and togglePortNode
					// receives that null.
					groupInfo = null;
					new HbaFeature();
					String groupName = null;

					if (currentNode.getUserObject() instanceof San) {
						if (showHostGroupsCheckbox.isSelected())
							groupCount = rootNode.getChildCount();
						else
							groupCount = 1;

						if (san.isSelected()) {
							san.setSelected(false);
							san.resetSelectedChildCount();

							// Without groups, one pass runs with currentNode set to the root, so
							// fabrics are read straight from it.
							for (i = 0; i < groupCount; i++) {
								if (showHostGroupsCheckbox.isSelected()) {
									currentNode = (DefaultMutableTreeNode) rootNode.getChildAt(i);
									groupInfo = (HostGroupInfo) currentNode.getUserObject();
									groupInfo.setSelected(false);
									groupInfo.resetSelectedChildCount();
									groupInfo.setSparse(true);
								} else {
									currentNode = rootNode;
								}

								for (j = 0; j < currentNode.getChildCount(); j++) {
									DefaultMutableTreeNode node = (DefaultMutableTreeNode) currentNode.getChildAt(j);
									Fabric fabric = (Fabric) node.getUserObject();
									fabric.setSelected(false);
									fabric.resetSelectedChildCount();
									fabric.setSparse(true);

									for (k = 0; k < node.getChildCount(); k++) {
										DefaultMutableTreeNode node0 = (DefaultMutableTreeNode) node.getChildAt(k);
										Port port = (Port) node0.getUserObject();

										port.setSelected(false);

										parentNode = node0;
										while (parentNode != null) {
											treeModel.nodeChanged(parentNode);

											parentNode = (DefaultMutableTreeNode) parentNode.getParent();
										}
									}
								}
							}
						} else {
							san.setSelected(true);
							san.setSparse(false);
							// The SAN's count is set to the number of root children: groups when
							// groups are shown, otherwise fabrics.
							san.setSelectedChildCount(rootNode.getChildCount());

							for (i = 0; i < groupCount; i++) {
								if (showHostGroupsCheckbox.isSelected()) {
									currentNode = (DefaultMutableTreeNode) rootNode.getChildAt(i);
									groupInfo = (HostGroupInfo) currentNode.getUserObject();
									groupInfo.setSelected(true);
									groupInfo.setSelectedChildCount(currentNode.getChildCount());
									groupInfo.setSparse(false);
								} else {
									currentNode = rootNode;
								}

								for (j = 0; j < currentNode.getChildCount(); j++) {
									DefaultMutableTreeNode node = (DefaultMutableTreeNode) currentNode.getChildAt(j);
									Fabric fabric = (Fabric) node.getUserObject();
									fabric.setSelected(true);
									fabric.setSelectedChildCount(node.getChildCount());
									fabric.setSparse(false);

									for (k = 0; k < node.getChildCount(); k++) {
										DefaultMutableTreeNode node0 = (DefaultMutableTreeNode) node.getChildAt(k);
										Port port = (Port) node0.getUserObject();

										port.setSelected(true);

										parentNode = node0;
										while (parentNode != null) {
											treeModel.nodeChanged(parentNode);

											parentNode = (DefaultMutableTreeNode) parentNode.getParent();
										}
									}
								}
							}
						}
					}

					if (selectedNode.getUserObject() instanceof HostGroupInfo) {
						currentNode = selectedNode;
						groupInfo = (HostGroupInfo) currentNode.getUserObject();

						groupName = groupInfo.getGroupName();

						// This is the state before the click. It is passed to togglePortNode for
						// every port below the group.
						boolean olderSelection = groupInfo.isSelected();

						if (groupInfo.isSelected()) {
							groupInfo.setSelected(false);
							groupInfo.resetSelectedChildCount();
							// The SAN counts groups, so toggling one whole group moves it by
							// exactly one.
							san.decrementSelectedChildCount();

							for (j = 0; j < currentNode.getChildCount(); j++) {
								DefaultMutableTreeNode node = (DefaultMutableTreeNode) currentNode.getChildAt(j);
								Fabric fabric = (Fabric) node.getUserObject();
								fabric.setSelected(false);
								fabric.resetSelectedChildCount();

								for (k = 0; k < node.getChildCount(); k++) {
									DefaultMutableTreeNode node0 = (DefaultMutableTreeNode) node.getChildAt(k);
									Port port = (Port) node0.getUserObject();

									port.setSelected(false);
								}
							}
						} else {
							groupInfo.setSelected(true);
							groupInfo.setSelectedChildCount(currentNode.getChildCount());
							san.incrementSelectedChildCount();

							for (j = 0; j < currentNode.getChildCount(); j++) {
								DefaultMutableTreeNode node = (DefaultMutableTreeNode) currentNode.getChildAt(j);
								Fabric fabric = (Fabric) node.getUserObject();
								fabric.setSelected(true);
								fabric.setSelectedChildCount(node.getChildCount());
								fabric.setSparse(false);

								for (k = 0; k < node.getChildCount(); k++) {
									DefaultMutableTreeNode node0 = (DefaultMutableTreeNode) node.getChildAt(k);
									Port port = (Port) node0.getUserObject();

									port.setSelected(true);
								}
							}
						}

						if (san.getSelectedChildCount() == 0)
							san.setSelected(false);
						else
							san.setSelected(true);

						if (san.getSelectedChildCount() < rootNode.getChildCount())
							san.setSparse(true);
						else
							san.setSparse(false);

						if (groupInfo.getSelectedChildCount() < currentNode.getChildCount())
							groupInfo.setSparse(true);
						else
							groupInfo.setSparse(false);

						currentNode = selectedNode;

						// Repaints run from the group up to the root.
						while (currentNode != null) {
							treeModel.nodeChanged(currentNode);

							currentNode = (DefaultMutableTreeNode) currentNode.getParent();
						}

						/* Select or unselect all fabric elements */
						for (i = 0; i < selectedNode.getChildCount(); i++) {
							DefaultMutableTreeNode fabricNode = (DefaultMutableTreeNode) selectedNode.getChildAt(i);
							Fabric fabric = (Fabric) fabricNode.getUserObject();

							for (j = 0; j < fabricNode.getChildCount(); j++) {
								DefaultMutableTreeNode portNode = (DefaultMutableTreeNode) fabricNode.getChildAt(j);

								/* Update in batch mode if certain criteria are matched */
								togglePortNode(2, portNode, groupName, null, olderSelection);
							}
						}
					}

					/* Check to see if an entire Fabric needs to be unselected/selected */
					if (selectedNode.getUserObject() instanceof Fabric) {
						Fabric fabric;
						DefaultMutableTreeNode fabricNode = selectedNode;

						fabric = (Fabric) fabricNode.getUserObject();
						// This is the state before the click. Every togglePortNode call below gets
						// the same value.
						boolean olderSelection = fabric.isSelected();

						DefaultMutableTreeNode group = null;
						if (showHostGroupsCheckbox.isSelected()) {
							// With groups shown, a fabric's parent is its group. Otherwise it
							// hangs directly off the root.
							group = (DefaultMutableTreeNode) fabricNode.getParent();
							groupInfo = (HostGroupInfo) group.getUserObject();
							groupName = groupInfo.getGroupName();
						} else
							group = rootNode;

						/* Select or unselect fabric */
						if (fabric.isSelected()) {
							fabric.setSelected(false);
							fabric.resetSelectedChildCount();
							// The group counts fabrics and the SAN counts groups. So the SAN moves
							// only when the group empties, or when it gets its first fabric.
							if (showHostGroupsCheckbox.isSelected()) {
								groupInfo.decrementSelectedChildCount();
								if (groupInfo.getSelectedChildCount() == 0)
									san.decrementSelectedChildCount(); // san
							} else
								san.decrementSelectedChildCount();

							for (j = 0; j < fabricNode.getChildCount(); j++) {
								DefaultMutableTreeNode portNode = (DefaultMutableTreeNode) fabricNode.getChildAt(j);
								Port port = (Port) portNode.getUserObject();

								port.setSelected(false);
							}
						} else {
							fabric.setSelected(true);
							fabric.setSelectedChildCount(fabricNode.getChildCount());
							if (showHostGroupsCheckbox.isSelected()) {
								groupInfo.incrementSelectedChildCount();
								if (groupInfo.getSelectedChildCount() == 1)
									san.incrementSelectedChildCount(); // san
							} else
								san.incrementSelectedChildCount();

							for (j = 0; j < fabricNode.getChildCount(); j++) {
								DefaultMutableTreeNode portNode = (DefaultMutableTreeNode) fabricNode.getChildAt(j);
								Port port = (Port) portNode.getUserObject();

								port.setSelected(true);
							}
						}

						if (san.getSelectedChildCount() == 0)
							san.setSelected(false);
						else
							san.setSelected(true);

						// Unlike the other handlers, here an empty SAN is not shown as sparse.
						// Sparse is set only when some, but not all, of the root's children are
						// selected.
						if (san.getSelectedChildCount() < rootNode.getChildCount()) {
							if (san.getSelectedChildCount() == 0)
								san.setSparse(false);
							else
								san.setSparse(true);
						} else
							san.setSparse(false);

						if (showHostGroupsCheckbox.isSelected())
							if (groupInfo.getSelectedChildCount() == 0) // group
								groupInfo.setSelected(false);
							else
								groupInfo.setSelected(true);

						if (showHostGroupsCheckbox.isSelected())
							if (groupInfo.getSelectedChildCount() < group.getChildCount()) // group
								groupInfo.setSparse(true);
							else
								groupInfo.setSparse(false);

						// The selected flag and sparse are recomputed from the count just set, so
						// a fabric with no ports ends up unselected.
						if (fabric.getSelectedChildCount() == 0) // fabric
							fabric.setSelected(false);
						else
							fabric.setSelected(true);

						if (fabric.getSelectedChildCount() < fabricNode.getChildCount()) // fabric
							fabric.setSparse(true);
						else
							fabric.setSparse(false);

						currentNode = selectedNode;
						while (currentNode != null) {
							treeModel.nodeChanged(currentNode);

							currentNode = (DefaultMutableTreeNode) currentNode.getParent();
						}

						// set from the first port: skip ports whose serial number or host name was already handled
						boolean serialMatch = false;
						boolean hostMatch = false;

						ArrayList nameList = new ArrayList();

						/* Traverse ports and nodes under that are attached directly to the fabric */
						for (int z2 = 0; z2 < selectedNode.getChildCount(); z2++) {
							currentNode = (DefaultMutableTreeNode) selectedNode.getChildAt(z2);
							Port p1 = (Port) currentNode.getUserObject();

							// Only the first port sets match and the two flags, so the mode holds
							// for the whole fabric.
							if (z2 == 0) {
								if (batchOpType == 1) {
									if ((p1.getPortCategory() == 2) || (p1.getPortCategory() == 4)
											|| (p1.getPortCategory() == 5)) {
										serialMatch = true;
										match = 2;
									} else {
										match = 3;
									}
								} else if (batchOpType == 3) {
									match = 3;
								} else if ((driverName.equals("lpfc.linux.80")) || (driverName.equals("lpfc.linux.820"))
										|| (driverName.equals("lpfc.linux.828")) || (driverName.equals("lpfc.linux.8x"))) {
									hostMatch = true;
									match = 1;
								} else
									match = 3;
							}

							boolean duplicate = false;

							if (hostMatch) {
								for (int m = 0; ((m < nameList.size()) && !duplicate); m++) {
									if (((String) nameList.get(m)).equals(p1.getHostName()))
										duplicate = true;
								}
								if (duplicate)
									continue;
							}

							if (serialMatch) {
								for (int m = 0; ((m < nameList.size()) && !duplicate); m++) {
									if (((String) nameList.get(m)).equals(p1.getSerialNumber()))
										duplicate = true;
								}

								if (duplicate)
									continue;
							}

							togglePortNode(3, currentNode, groupName, fabric.getFabricName(), olderSelection);

							if (hostMatch) {
								nameList.add(p1.getHostName());
							} else if (serialMatch) {
								nameList.add(p1.getSerialNumber());
							}
						}
					}

					/* Check to see if an entire port needs to be unselected/selected */
					if (selectedNode.getUserObject() instanceof Port) {
						Fabric fabric;
						Port port = null;
						DefaultMutableTreeNode portNode = selectedNode;
						DefaultMutableTreeNode group = null;

						port = (Port) portNode.getUserObject();
						// This is the state before the toggle below and is passed to
						// togglePortNode at the end.
						boolean olderSelection = port.isSelected();

						// A port's parent in fabric mode is always a Fabric node.
						DefaultMutableTreeNode fabricNode = (DefaultMutableTreeNode) portNode.getParent();
						fabric = (Fabric) fabricNode.getUserObject();

						if (showHostGroupsCheckbox.isSelected()) {
							group = (DefaultMutableTreeNode) fabricNode.getParent();
							groupInfo = (HostGroupInfo) group.getUserObject();

							groupName = groupInfo.getGroupName();
						} else
							group = rootNode;

						/* Select or unselect port */
						if (port.isSelected()) {
							port.setSelected(false);

							// Fabric counts ports. Group and SAN counts move only when the
							// fabric's count passes between zero and one.
							fabric.decrementSelectedChildCount();
							if (showHostGroupsCheckbox.isSelected()) {
								if (fabric.getSelectedChildCount() == 0) // fabric
									groupInfo.decrementSelectedChildCount(); // group
								if (groupInfo.getSelectedChildCount() == 0)
									san.decrementSelectedChildCount(); // san
							} else {
								if (fabric.getSelectedChildCount() == 0) {
									san.decrementSelectedChildCount(); // san
								}
							}
						} else {
							port.setSelected(true);

							fabric.incrementSelectedChildCount();
							if (showHostGroupsCheckbox.isSelected()) {
								if (fabric.getSelectedChildCount() == 1) // fabric
									groupInfo.incrementSelectedChildCount(); // group
								if (groupInfo.getSelectedChildCount() == 1)
									san.incrementSelectedChildCount(); // san
							} else {
								if (fabric.getSelectedChildCount() == 1) {
									san.incrementSelectedChildCount(); // san
								}
							}
						}

						if (san.getSelectedChildCount() == 0)
							san.setSelected(false);
						else
							san.setSelected(true);

						if (san.getSelectedChildCount() < rootNode.getChildCount())
							san.setSparse(true);
						else
							san.setSparse(false);

						// group
						if (showHostGroupsCheckbox.isSelected())
							if (groupInfo.getSelectedChildCount() == 0) // group
								groupInfo.setSelected(false);
							else
								groupInfo.setSelected(true);

						// group
						if (showHostGroupsCheckbox.isSelected())
							if (groupInfo.getSelectedChildCount() < group.getChildCount()) // group
								groupInfo.setSparse(true);
							else
								groupInfo.setSparse(false);

						if (fabric.getSelectedChildCount() == 0) // fabric
							fabric.setSelected(false);
						else
							fabric.setSelected(true);

						if (fabric.getSelectedChildCount() < fabricNode.getChildCount())
							fabric.setSparse(true);
						else
							fabric.setSparse(false);

						// Repaints start at the fabric, whose marks change with this port.
						currentNode = fabricNode;
						while (currentNode != null) {
							treeModel.nodeChanged(currentNode);

							// Walking up reaches the root, whose parent is null, and that ends the
							// loop.
							currentNode = (DefaultMutableTreeNode) currentNode.getParent();
						}

						/* Update in batch mode if certain criteria are matched */
						togglePortNode(4, portNode, groupName, fabric.getFabricName(), olderSelection);
					}
				}
			}
		});

		tree.addTreeSelectionListener(new TreeSelectionListener() {
			public void valueChanged(TreeSelectionEvent e) {
				DefaultMutableTreeNode node;

				// the log table follows the selection only in view mode (1)
				if (getTreeEditMode() != 1)
					return;

				TreePath path = e.getNewLeadSelectionPath();

				// A null lead path means the selection was cleared, so the table is left as it is.
				if (path == null)
					return;

				node = (DefaultMutableTreeNode) path.getLastPathComponent();

				if (node == null)
					return;

				if (node.getUserObject() instanceof Host) {
					Host h = (Host) node.getUserObject();

					// Returning before the table is cleared keeps the previous rows when an
					// unselected host is chosen.
					if (!h.isSelected())
						return;

					// Rows are removed from the top one at a time until the model is empty. The
					// loop reads the table's row count, which follows the model.
					while (downloadLogTable.getRowCount() > 0) {
						downloadLogTableModel.removeRow(0);
					}

					if (h.isSelected()) {
						for (int i = 0; i < batchLogEventList.size(); i++) {
							BatchLogEvent ble = (BatchLogEvent) batchLogEventList.get(i);
							if (ble.getHostName().equals(h.getHostName())) {
								// Events 100 and 101 are left out of the per-host list but kept in
								// the full list below.
								if ((ble.getEventID() == 100) || (ble.getEventID() == 101))
									;
								else
									addBatchLogTableEntry(ble);
							}
						}
					}
				} else if (node.getUserObject() instanceof Hba) {
					Hba h = (Hba) node.getUserObject();

					if (!h.isSelected())
						return;

					while (downloadLogTable.getRowCount() > 0) {
						downloadLogTableModel.removeRow(0);
					}

					if (h.isSelected()) {
						for (int i = 0; i < batchLogEventList.size(); i++) {
							BatchLogEvent ble = (BatchLogEvent) batchLogEventList.get(i);
							Wwn wn = ble.getPortWWN();
							Wwn hwn = h.getPortWWN();
							// Events are matched to the Hba by port WWN through isEqual, not by
							// host name.
							if (wn.isEqual(hwn)) {
								addBatchLogTableEntry(ble);
							}
						}
					}
				} else {
					// Any other node, such as the root, a group or a port, shows the full event
					// list.
					while (downloadLogTable.getRowCount() > 0) {
						downloadLogTableModel.removeRow(0);
					}

					for (int i = 0; i < batchLogEventList.size(); i++) {
						BatchLogEvent ble = (BatchLogEvent) batchLogEventList.get(i);
						addBatchLogTableEntry(ble);
					}
				}
			}
		});

		tree.addTreeWillExpandListener(new TreeWillExpandListener() {
			public void treeWillCollapse(TreeExpansionEvent tee) {
				TreePath path = tee.getPath();
				DefaultMutableTreeNode node = (DefaultMutableTreeNode) path.getLastPathComponent();
			}

			public void treeWillExpand(TreeExpansionEvent tee) throws ExpandVetoException {
				TreePath path = tee.getPath();
				DefaultMutableTreeNode node = (DefaultMutableTreeNode) path.getLastPathComponent();
			}
		});
	}
}
