import java.util.ArrayList;
import java.util.TreeMap;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * Panel showing download-candidate ports as a selectable tree, grouped by host or by fabric and
 * optionally by host group, alongside a download log table and a progress bar.
 */
public class BatchDownloadDialog extends JPanel {

    JButton browseButton = new JButton("Browse...");
    JButton startButton = new JButton("Start Download");
    JButton clearButton = new JButton("Reset Display");
    JButton saveLogButton = new JButton("Save Log File...");
    JProgressBar downloadProgressBar = new JProgressBar();
    JCheckBox showHostGroupsCheckbox = new JCheckBox("Show Host Groups", false);
    JComboBox hostGroupComboBox = new JComboBox();
    JRadioButton hostModeButton = new JRadioButton("Group by Host", true);
    JRadioButton fabricModeButton = new JRadioButton("Group by Fabric", false);

    int batchOpType;
    ArrayList availablePortList;
    TreeMap<String, HostGroup> hostGroups;
    JTree tree;
    San san;
    String driverName = "";
    boolean discoveryDone;
    int completionStatus;

    private JTable downloadLogTable;
    private DefaultTableModel downloadLogTableModel;
    private DefaultMutableTreeNode rootNode;
    private DefaultTreeModel treeModel;

    private String currentlySelectedHostGroup = null;
    /**
     * Holds the value last computed in toggleHostNode.
     */
    int match = 0;

    /**
     * Rebuilds the tree for host or fabric grouping and the current host-group filter. It then
     * recomputes each node's selected flag, sparse flag and selected child count from the ports'
     * own selected state. Counts start at the full child count and drop once per unselected port
     * below. A non-port node's count therefore ends as the number of its children that still have
     * a selected port beneath them. The tree must be rebuilt and the counts reset before the port
     * pass runs, or the decrements would be overwritten.
     */
    public void handleModeOrGroupSwitch(boolean isHostMode) {
        DefaultMutableTreeNode hostBfsNode;
        Host host = null;
        DefaultMutableTreeNode hbaBfsNode;
        Hba hba = null;
        AsicInfo asicInfoObject = null;
        DefaultMutableTreeNode portBfsNode;
        Port port = null;
        DefaultMutableTreeNode asicBfsNode;
        HostGroupInfo hostGroupInfoObject = null;
        DefaultMutableTreeNode fabricBfsNode;
        DefaultMutableTreeNode hostGroupBfsNode;
        int hostGroupCount;
        int i, j, k, m, p;

        //initialize the ports
        for (i = 0; i < this.availablePortList.size(); ++i) {
            Port p2 = (Port) this.availablePortList.get(i);
            p2.setOpStatus(0);
            p2.setDisplayed(false);
            p2.setHostMode(isHostMode);
        }

        //Reset the tree and other components.
        rootNode.removeAllChildren();
        treeModel.reload();
        // Removes rows from the front until the model is empty.
        while (downloadLogTable.getRowCount() > 0) {
            downloadLogTableModel.removeRow(0);
        }
        downloadLogTable.setFocusable(false);
        downloadProgressBar.setValue(0);
        discoveryDone = false;
        completionStatus = 0;

        //First, populate the tree with all nodes, leaving Ports blank
        for (i = 0; i < availablePortList.size(); ++i) {
            Port p2 = (Port) this.availablePortList.get(i);
            // Only download candidates enter the tree, and a candidate is dropped only by the
            // host-group filter.
            if (p2.isDownloadCandidate()) {
                boolean addPort = true;

                if (this.showHostGroupsCheckbox.isSelected()) {
                    // When host groups are shown, currentlySelectedHostGroup must be non-null.
                    // "All" keeps every candidate port, and "Ungrouped" keeps ports whose host has
                    // no group membership. Any other value keeps only ports whose host is in that
                    // group.
                    if (!this.currentlySelectedHostGroup.equals("All")) {
                        //Decide port to host group membership
                        if (this.currentlySelectedHostGroup.equals("Ungrouped")) {
                            if (Support.hasGroupMembership(p2.getHostName(), this.hostGroups)) {
                                addPort = false;
                            }
                        } else {
                            if (!Support.isHostInGroup(p2.getHostName(), this.currentlySelectedHostGroup, this.hostGroups)) {
                                addPort = false;
                            }
                        }
                    }
                }

                if (addPort == true) {
                    insertPortIntoTree(p2);
                }
            }
        }

        //Mark entire tree as selected and non-sparse in preparation for further operations.
        //Moreover, set the count of the number of selected children for each component
        //to its number of children (this is used for accounting purposes).
        DefaultMutableTreeNode currentNode;
        // Only rows visible in the JTree are visited, so a node inside a collapsed parent keeps
        // its previous flags and count.
        for (i = 0; i < tree.getRowCount(); ++i) {
            TreePath path = tree.getPathForRow(i);
            currentNode = (DefaultMutableTreeNode) path.getLastPathComponent();
            Object currentObject = (Object) currentNode.getUserObject();
            // Matching uses the exact class, so a subclass of these types is not reset. Port rows
            // fall through every check and are left as they are.
            if (currentObject.getClass() == San.class) {
                ((San) currentObject).setSparse(false);
                ((San) currentObject).setSelectedChildCount(currentNode.getChildCount());
                ((San) currentObject).setSelected(true);
            }

            if (currentObject.getClass() == HostGroupInfo.class) {
                ((HostGroupInfo) currentObject).setSparse(false);
                ((HostGroupInfo) currentObject).setSelectedChildCount(currentNode.getChildCount());
                ((HostGroupInfo) currentObject).setSelected(true);
            }

            if (currentObject.getClass() == Host.class) {
                ((Host) currentObject).setSparse(false);
                ((Host) currentObject).setSelectedChildCount(currentNode.getChildCount());
                ((Host) currentObject).setSelected(true);
            }

            if (currentObject.getClass() == Fabric.class) {
                ((Fabric) currentObject).setSparse(false);
                ((Fabric) currentObject).setSelectedChildCount(currentNode.getChildCount());
                ((Fabric) currentObject).setSelected(true);
            }

            if (currentObject.getClass() == Hba.class) {
                ((Hba) currentObject).setSparse(false);
                ((Hba) currentObject).setSelectedChildCount(currentNode.getChildCount());
                ((Hba) currentObject).setSelected(true);
            }

            if (currentObject.getClass() == AsicInfo.class) {
                ((AsicInfo) currentObject).setSparse(false);
                ((AsicInfo) currentObject).setSelectedChildCount(currentNode.getChildCount());
                ((AsicInfo) currentObject).setSelected(true);
            }

            if (currentObject.getClass() == Port.class) {
                continue;
            }
        } //For loop

        // With host groups shown, the root's children are HostGroupInfo nodes, and each is walked
        // in turn. Otherwise hosts or fabrics hang directly from the root, and one pass with the
        // root as parent covers them.
        if (this.showHostGroupsCheckbox.isSelected()) {
            hostGroupCount = rootNode.getChildCount();
        } else {
            hostGroupCount = 1;
        }

        for (k = 0; k < hostGroupCount; ++k) {
            if (!isHostMode) {
                //GroupBy Fabric
                if (this.showHostGroupsCheckbox.isSelected()) {
                    // In fabric grouping the levels are host group (optional), Fabric, then Port,
                    // so each fabric's children are read directly as ports.
                    fabricBfsNode = (DefaultMutableTreeNode) rootNode.getChildAt(k);
                    hostGroupInfoObject = (HostGroupInfo) fabricBfsNode.getUserObject();
                } else {
                    fabricBfsNode = rootNode;
                }

                for (j = 0; j < fabricBfsNode.getChildCount(); ++j) {
                    DefaultMutableTreeNode hostNodeTemp = (DefaultMutableTreeNode) fabricBfsNode.getChildAt(j);
                    Fabric fabricTempOuter = (Fabric) hostNodeTemp.getUserObject();

                    // set unselected and sparse if no children are selected
                    // at port level
                    for (m = 0; m < hostNodeTemp.getChildCount(); ++m) {
                        DefaultMutableTreeNode portNodeTemp = (DefaultMutableTreeNode) hostNodeTemp.getChildAt(m);
                        boolean portIsSelected = ((Port) portNodeTemp.getUserObject()).isSelected();
                        if (!portIsSelected) {
                            //Port not selected
                            fabricTempOuter.decrementSelectedChildCount();
                            if (this.showHostGroupsCheckbox.isSelected()) {
                                if (fabricTempOuter.getSelectedChildCount() == 0) {
                                    hostGroupInfoObject.decrementSelectedChildCount();
                                }

                                if (hostGroupInfoObject.getSelectedChildCount() == 0) {
                                    this.san.decrementSelectedChildCount();
                                }
                            } else {
                                if (fabricTempOuter.getSelectedChildCount() == 0) {
                                    this.san.decrementSelectedChildCount();
                                }
                            }

                        }

                        // These flags are recomputed after every port, so the values left after
                        // the loop come from the last port visited for each node.
                        if (this.san.getSelectedChildCount() == 0) {
                            this.san.setSelected(false);
                        } else {
                            this.san.setSelected(true);
                        }

                        if (this.showHostGroupsCheckbox.isSelected()) {
                            if (hostGroupInfoObject.getSelectedChildCount() == 0) {
                                hostGroupInfoObject.setSelected(false);
                            } else {
                                hostGroupInfoObject.setSelected(true);
                            }
                        }

                        if (fabricTempOuter.getSelectedChildCount() == 0) {
                            fabricTempOuter.setSelected(false);
                        } else {
                            fabricTempOuter.setSelected(true);
                        }

                        // The SAN's count is compared with the root's child count: host groups
                        // when they are shown, otherwise hosts or fabrics. Any shortfall marks it
                        // sparse.
                        if (this.san.getSelectedChildCount() < rootNode.getChildCount()) {
                            this.san.setSparse(true);
                        } else {
                            this.san.setSparse(false);
                        }

                        if (this.showHostGroupsCheckbox.isSelected()) {
                            if (hostGroupInfoObject.getSelectedChildCount() < fabricBfsNode.getChildCount()) {
                                hostGroupInfoObject.setSparse(true);
                            } else {
                                hostGroupInfoObject.setSparse(false);
                            }
                        }

                        if (fabricTempOuter.getSelectedChildCount() < hostNodeTemp.getChildCount()) {
                            fabricTempOuter.setSparse(true);
                        } else {
                            fabricTempOuter.setSparse(false);
                        }
                    } //m for loop
                } //Outermost for loop: j
            } else {
                //Group By Host

                if (this.showHostGroupsCheckbox.isSelected()) {
                    hostGroupBfsNode = (DefaultMutableTreeNode) rootNode.getChildAt(k);
                    hostGroupInfoObject = (HostGroupInfo) hostGroupBfsNode.getUserObject();
                } else {
                    hostGroupBfsNode = rootNode;
                }

                for (i = 0; i < hostGroupBfsNode.getChildCount(); ++i) {
                    //Retrieve the host object
                    hostBfsNode = (DefaultMutableTreeNode) hostGroupBfsNode.getChildAt(i);
                    host = (Host) hostBfsNode.getUserObject();

                    // set unselected and sparse if no children are selected
                    // at port level
                    for (j = 0; j < hostBfsNode.getChildCount(); ++j) {
                        //Retrieve the HBA object
                        hbaBfsNode = (DefaultMutableTreeNode) hostBfsNode.getChildAt(j);
                        hba = (Hba) hbaBfsNode.getUserObject();

                        // A multi-ASIC HBA holds AsicInfo nodes with the ports below them, while a
                        // single-ASIC HBA holds its ports directly. Treating the HBA node as its
                        // own single ASIC lets one port loop serve both shapes.
                        int asicCount;
                        //Retrieve the Asic object
                        if (hba.isMultiAsic() == true) {
                            asicCount = hbaBfsNode.getChildCount();
                        } else {
                            asicCount = 1;
                        }

                        for (m = 0; m < asicCount; ++m) {
                            if (hba.isMultiAsic() == true) {
                                asicBfsNode = (DefaultMutableTreeNode) hbaBfsNode.getChildAt(m);
                                asicInfoObject = (AsicInfo) asicBfsNode.getUserObject();
                            } else {
                                asicBfsNode = hbaBfsNode;
                            }

                            for (p = 0; p < asicBfsNode.getChildCount(); ++p) {
                                //Retrieve the Port object
                                portBfsNode = (DefaultMutableTreeNode) asicBfsNode.getChildAt(p);
                                port = (Port) portBfsNode.getUserObject();
                                boolean portIsSelected = port.isSelected();
                                if (!portIsSelected) {
                                    //Port not selected
                                    if (hba.isMultiAsic() == true) {
                                        // For a multi-ASIC HBA, a port counts against its ASIC.
                                        // The HBA only loses a selected child when the ASIC's last
                                        // selected port goes.
                                        asicInfoObject.decrementSelectedChildCount();
                                        if (asicInfoObject.getSelectedChildCount() == 0) {
                                            hba.decrementSelectedChildCount();
                                            if (hba.getSelectedChildCount() == 0) {
                                                host.decrementSelectedChildCount();

                                                if (this.showHostGroupsCheckbox.isSelected()) {
                                                    if (host.getSelectedChildCount() == 0) {
                                                        hostGroupInfoObject.decrementSelectedChildCount();
                                                    }

                                                    if (hostGroupInfoObject.getSelectedChildCount() == 0) {
                                                        this.san.decrementSelectedChildCount();
                                                    }
                                                } else {
                                                    if (host.getSelectedChildCount() == 0) {
                                                        this.san.decrementSelectedChildCount();
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        hba.decrementSelectedChildCount();
                                        if (hba.getSelectedChildCount() == 0) {
                                            host.decrementSelectedChildCount();

                                            if (this.showHostGroupsCheckbox.isSelected()) {
                                                if (host.getSelectedChildCount() == 0) {
                                                    hostGroupInfoObject.decrementSelectedChildCount();
                                                }

                                                if (hostGroupInfoObject.getSelectedChildCount() == 0) {
                                                    this.san.decrementSelectedChildCount();
                                                }
                                            } else {
                                                if (host.getSelectedChildCount() == 0) {
                                                    this.san.decrementSelectedChildCount();
                                                }
                                            }
                                        }
                                    }
                                }

                                if (this.san.getSelectedChildCount() == 0) {
                                    this.san.setSelected(false);
                                } else {
                                    this.san.setSelected(true);
                                }

                                if (this.showHostGroupsCheckbox.isSelected()) {
                                    if (hostGroupInfoObject.getSelectedChildCount() == 0) {
                                        hostGroupInfoObject.setSelected(false);
                                    } else {
                                        hostGroupInfoObject.setSelected(true);
                                    }
                                }

                                if (host.getSelectedChildCount() == 0) {
                                    host.setSelected(false);
                                } else {
                                    host.setSelected(true);
                                }

                                if (hba.isMultiAsic() == true) {
                                    if (asicInfoObject.getSelectedChildCount() == 0) {
                                        asicInfoObject.setSelected(false);
                                        // For batchOpType 1 on a category 2 multi-ASIC HBA, the
                                        // ASIC's port-list link follows the ASIC's selected state.
                                        if (this.batchOpType == 1 && hba.getHbaCategory() == 2) {
                                            if (hba.getPortListLink() != null) {
                                                asicInfoObject.getPortListLink().setSelected(false);
                                            }
                                        }
                                    } else {
                                        asicInfoObject.setSelected(true);

                                        if (this.batchOpType == 1 && hba.getHbaCategory() == 2) {
                                            if (hba.getPortListLink() != null) {
                                                asicInfoObject.getPortListLink().setSelected(true);
                                            }
                                        }
                                    }

                                    if (hba.getSelectedChildCount() == 0) {
                                        hba.setSelected(false);
                                    } else {
                                        hba.setSelected(true);
                                    }
                                } else {
                                    if (hba.getSelectedChildCount() == 0) {
                                        hba.setSelected(false);
                                        // For a single-ASIC HBA under batchOpType 1, the HBA's
                                        // port-list link follows the HBA's selected state for
                                        // categories 2, 4 and 5.
                                        if (this.batchOpType == 1 && (hba.getHbaCategory() == 2
                                                || hba.getHbaCategory() == 4
                                                || hba.getHbaCategory() == 5)) {
                                            if (hba.getPortListLink() != null) {
                                                hba.getPortListLink().setSelected(false);
                                            }
                                        }
                                    } else {
                                        hba.setSelected(true);

                                        if (this.batchOpType == 1
                                                && (hba.getHbaCategory() == 2
                                                || hba.getHbaCategory() == 4
                                                || hba.getHbaCategory() == 5)) {
                                            if (hba.getPortListLink() != null) {
                                                hba.getPortListLink().setSelected(true);
                                            }
                                        }
                                    }
                                }

                                if (this.san.getSelectedChildCount() < rootNode.getChildCount()) {
                                    this.san.setSparse(true);
                                } else {
                                    this.san.setSparse(false);
                                }

                                if (this.showHostGroupsCheckbox.isSelected()) {
                                    if (hostGroupInfoObject.getSelectedChildCount() < hostGroupBfsNode.getChildCount()) {
                                        hostGroupInfoObject.setSparse(true);
                                    } else {
                                        hostGroupInfoObject.setSparse(false);
                                    }
                                }

                                if (host.getSelectedChildCount() < hostBfsNode.getChildCount()) {
                                    host.setSparse(true);
                                } else {
                                    host.setSparse(false);
                                }

                                // The HBA's children are ASICs when it is multi-ASIC and ports
                                // otherwise, so this compares against whichever level sits
                                // directly below it.
                                if (hba.getSelectedChildCount() < hbaBfsNode.getChildCount()) {
                                    hba.setSparse(true);
                                } else {
                                    hba.setSparse(false);
                                }
                            } //innermost port for loop
                        } //asic for loop
                    } //Outer for loop..hba level
                } //Outermost for loop: i...host level
            } //GroupByHost
        } //Outermost for loop: k...host group

        //Make the tree aware of the changes in nodes
        for (p = 0; p < tree.getRowCount(); ++p) {
            TreePath pathObj = tree.getPathForRow(p);
            currentNode = (DefaultMutableTreeNode) pathObj.getLastPathComponent();
            treeModel.nodeChanged(currentNode);

        }

        // Button edit rules
        if (rootNode.getChildCount() > 0) {
            startButton.setEnabled(true);
            clearButton.setEnabled(false);
            browseButton.setEnabled(true);
            saveLogButton.setEnabled(false);
            showHostGroupsCheckbox.setEnabled(true);
            hostGroupComboBox.setEnabled(true);
            hostModeButton.setEnabled(true);
            fabricModeButton.setEnabled(true);
            setTreeEditMode(2);
        } else {
            startButton.setEnabled(false);
            clearButton.setEnabled(false);
            browseButton.setEnabled(true);
            saveLogButton.setEnabled(false);
            showHostGroupsCheckbox.setEnabled(true);
            hostGroupComboBox.setEnabled(true);
            hostModeButton.setEnabled(true);
            fabricModeButton.setEnabled(true);
        }
    }

    /**
     * Selects or deselects every host whose name matches the given node, across all host groups
     * except the one named by hostGroupObjectName. Counts and flags are then updated from each
     * host up to the SAN. When nodeIsSelected is true the host's whole subtree is cleared; when
     * false it is all selected.
     */
    public void toggleHostNode(DefaultMutableTreeNode hostBfsNode, String hostGroupObjectName, boolean nodeIsSelected) {
        DefaultMutableTreeNode hostBfsNodeR = null;
        Host hostObject = null;
        DefaultMutableTreeNode hbaBfsNode = null;
        Hba hbaObject = null;
        DefaultMutableTreeNode asicBfsNode = null;
        AsicInfo asicInfoObject = null;
        HostGroupInfo hostGroupInfoObject = null;
        new HbaFeature();
        Port port = null;
        DefaultMutableTreeNode portBfsNode = null;
        // Get the data for the host node
        int i, j, k, m;
        int hostGroupCount;
        Host hostObjectT2;

        // The name is read first because hostBfsNode is reused below as the loop variable and
        // stops pointing at the given node.
        hostObject = (Host) hostBfsNode.getUserObject();
        String hostNameObject = hostObject.getHostName();

        if (this.showHostGroupsCheckbox.isSelected()) {
            hostGroupCount = rootNode.getChildCount();
        } else {
            hostGroupCount = 1;
        }

        for (k = 0; k < hostGroupCount; ++k) {
            //Find all the hosts that match the input host and select/unselect them
            if (this.showHostGroupsCheckbox.isSelected()) {
                hostBfsNodeR = (DefaultMutableTreeNode) rootNode.getChildAt(k);
                hostGroupInfoObject = (HostGroupInfo) hostBfsNodeR.getUserObject();

                // A null name skips no group. A name skips the group whose name equals it, so that
                // group's copy of the host is left unchanged.
                if (hostGroupObjectName != null) {
                    // skip the host group with the given name
                    if (hostGroupInfoObject.getGroupName().equals(hostGroupObjectName)) {
                        continue;
                    }
                }
            } else {
                hostBfsNodeR = rootNode;
            }

            for (i = 0; i < hostBfsNodeR.getChildCount(); ++i) {
                hostBfsNode = (DefaultMutableTreeNode) hostBfsNodeR.getChildAt(i);
                hostObjectT2 = (Host) hostBfsNode.getUserObject();

                // Hosts are matched by name, so the same host listed under several groups is
                // toggled in each of them.
                if (hostObjectT2.getHostName().equals(hostNameObject)) {
                    //Found the matching host. If selected, unselect and vice-versa.
                    //Update the counts at each level
                    if (nodeIsSelected) {
                        hostObjectT2.setSelected(false);
                        hostObjectT2.resetSelectedChildCount();

                        if (this.showHostGroupsCheckbox.isSelected()) {
                            if (hostObjectT2.getSelectedChildCount() == 0) {
                                hostGroupInfoObject.decrementSelectedChildCount();
                            }

                            if (hostGroupInfoObject.getSelectedChildCount() == 0) {
                                this.san.decrementSelectedChildCount();
                            }
                        } else {
                            // Without host groups, each matching host changes the SAN count by
                            // exactly one: down here, and up in the select branch.
                            this.san.decrementSelectedChildCount();
                        }

                        for (j = 0; j < hostBfsNode.getChildCount(); ++j) {
                            hbaBfsNode = (DefaultMutableTreeNode) hostBfsNode.getChildAt(j);
                            hbaObject = (Hba) hbaBfsNode.getUserObject();
                            hbaObject.setSelected(false);
                            hbaObject.resetSelectedChildCount();
                            hbaObject.setSparse(true);

                            // match is set per HBA and overwritten on each pass, so after the loop
                            // it holds the value for the last HBA visited. It is 2 for batchOpType
                            // 1 with category 2, 4 or 5, and 1 for the listed lpfc driver names
                            // when batchOpType is neither 1 nor 3. Every other case gives 3.
                            if (this.batchOpType == 1) {
                                if ((hbaObject.getHbaCategory() == 2) || (hbaObject.getHbaCategory() == 4)
                                        || (hbaObject.getHbaCategory() == 5)) {
                                    this.match = 2;
                                } else {
                                    this.match = 3;
                                }
                            } else if (this.batchOpType == 3) {
                                this.match = 3;
                            } else if (this.driverName.equals("lpfc.linux.80") || this.driverName.equals("lpfc.linux.820")
                                    || this.driverName.equals("lpfc.linux.828") || this.driverName.equals("lpfc.linux.8x")) {
                                this.match = 1;
                            } else {
                                this.match = 3;
                            }

                            int asicCount;
                            if (hbaObject.isMultiAsic() == true) {
                                asicCount = hbaBfsNode.getChildCount();
                            } else {
                                asicCount = 1;
                            }

                            for (m = 0; m < asicCount; ++m) {
                                if (hbaObject.isMultiAsic() == true) {
                                    asicBfsNode = (DefaultMutableTreeNode) hbaBfsNode.getChildAt(m);
                                    asicInfoObject = (AsicInfo) asicBfsNode.getUserObject();

                                    asicInfoObject.setSelected(false);
                                    asicInfoObject.resetSelectedChildCount();
                                    asicInfoObject.setSparse(true);
                                } else {
                                    asicBfsNode = hbaBfsNode;
                                }

                                // Under batchOpType 1 for categories 2, 4 and 5, the port-list
                                // link is cleared along with the HBA: the ASIC's link for a
                                // multi-ASIC HBA, the HBA's own link otherwise.
                                if (this.batchOpType == 1 && (hbaObject.getHbaCategory() == 2
                                        || hbaObject.getHbaCategory() == 4
                                        || hbaObject.getHbaCategory() == 5)) {
                                    if (hbaObject.getPortListLink() != null) {
                                        if (hbaObject.isMultiAsic() == true) {
                                            asicInfoObject.getPortListLink().setSelected(false);
                                        } else {
                                            hbaObject.getPortListLink().setSelected(false);
                                        }
                                    }
                                }

                                // Ports carry no count, so only their selected flag changes.
                                for (int n = 0; n < asicBfsNode.getChildCount(); ++n) {
                                    //Retrieve the Port object
                                    portBfsNode = (DefaultMutableTreeNode) asicBfsNode.getChildAt(n);
                                    port = (Port) portBfsNode.getUserObject();
                                    port.setSelected(false);
                                }
                            }
                        }
                    } else {
                        //Node unselected, select all children in the sub-tree

                        hostObjectT2.setSelected(true);
                        // Selecting sets each level's count to its full child count, so the host,
                        // its HBAs and its ASICs end up selected and not sparse.
                        hostObjectT2.setSelectedChildCount(hostBfsNode.getChildCount());

                        if (this.showHostGroupsCheckbox.isSelected()) {
                            hostGroupInfoObject.incrementSelectedChildCount();
                            // A group count of 1 right after the increment means the group had no
                            // selected host before, so the SAN gains one selected child.
                            if (hostGroupInfoObject.getSelectedChildCount() == 1) {
                                this.san.incrementSelectedChildCount();
                            }
                        } else {
                            this.san.incrementSelectedChildCount();
                        }

                        for (j = 0; j < hostBfsNode.getChildCount(); ++j) {
                            hbaBfsNode = (DefaultMutableTreeNode) hostBfsNode.getChildAt(j);
                            hbaObject = (Hba) hbaBfsNode.getUserObject();
                            hbaObject.setSelected(true);
                            hbaObject.setSelectedChildCount(hbaBfsNode.getChildCount());
                            hbaObject.setSparse(false);

                            if (this.batchOpType == 1) {
                                if ((hbaObject.getHbaCategory() == 2) || (hbaObject.getHbaCategory() == 4)
                                        || (hbaObject.getHbaCategory() == 5)) {
                                    this.match = 2;
                                } else {
                                    this.match = 3;
                                }
                            } else if (this.batchOpType == 3) {
                                this.match = 3;
                            } else if (this.driverName.equals("lpfc.linux.80") || this.driverName.equals("lpfc.linux.820")
                                    || this.driverName.equals("lpfc.linux.828") || this.driverName.equals("lpfc.linux.8x")) {
                                this.match = 1;
                            } else {
                                this.match = 3;
                            }

                            int asicCount;
                            if (hbaObject.isMultiAsic() == true) {
                                asicCount = hbaBfsNode.getChildCount();
                            } else {
                                asicCount = 1;
                            }

                            for (m = 0; m < asicCount; ++m) {
                                if (hbaObject.isMultiAsic() == true) {
                                    asicBfsNode = (DefaultMutableTreeNode) hbaBfsNode.getChildAt(m);
                                    asicInfoObject = (AsicInfo) asicBfsNode.getUserObject();

                                    asicInfoObject.setSelected(true);
                                    asicInfoObject.setSelectedChildCount(asicBfsNode.getChildCount());
                                    asicInfoObject.setSparse(false);
                                } else {
                                    asicBfsNode = hbaBfsNode;
                                }

                                // Same link rule as the deselect branch, setting the link instead
                                // of clearing it.
                                if (this.batchOpType == 1 && (hbaObject.getHbaCategory() == 2
                                        || hbaObject.getHbaCategory() == 4
                                        || hbaObject.getHbaCategory() == 5)) {
                                    if (hbaObject.getPortListLink() != null) {
                                        if (hbaObject.isMultiAsic() == true) {
                                            asicInfoObject.getPortListLink().setSelected(true);
                                        } else {
                                            hbaObject.getPortListLink().setSelected(true);
                                        }
                                    }
                                }

                                for (int n = 0; n < asicBfsNode.getChildCount(); ++n) {
                                    //Retrieve the Port object
                                    portBfsNode = (DefaultMutableTreeNode) asicBfsNode.getChildAt(n);
                                    port = (Port) portBfsNode.getUserObject();
                                    port.setSelected(true);
                                }
                            }
                        }
                    }

                    //Mark all the ancestor nodes of this host as so
                    if (san.getSelectedChildCount() == 0) {
                        san.setSelected(false);
                    } else {
                        san.setSelected(true);
                    }

                    if (this.showHostGroupsCheckbox.isSelected()) {
                        if (hostGroupInfoObject.getSelectedChildCount() == 0) {
                            hostGroupInfoObject.setSelected(false);
                        } else {
                            hostGroupInfoObject.setSelected(true);
                        }
                    }

                    if (san.getSelectedChildCount() < rootNode.getChildCount()) {
                        san.setSparse(true);
                    } else {
                        san.setSparse(false);
                    }

                    if (this.showHostGroupsCheckbox.isSelected()) {
                        // hostBfsNodeR is the group node here, so the group's count is compared
                        // with the number of hosts in it.
                        if (hostGroupInfoObject.getSelectedChildCount() < hostBfsNodeR.getChildCount()) {
                            hostGroupInfoObject.setSparse(true);
                        } else {
                            hostGroupInfoObject.setSparse(false);
                        }
                    }

                    if (hostObjectT2.getSelectedChildCount() < hostBfsNode.getChildCount()) {
                        hostObjectT2.setSparse(true);
                    } else {
                        hostObjectT2.setSparse(false);
                    }

                    //Make the tree aware of the changes made to the nodes
                    DefaultMutableTreeNode currentNode = hostBfsNode;
                    // Notifies the host node and every ancestor up to the root, whose parent is
                    // null, so each redraws its flags.
                    while (currentNode != null) {
                        treeModel.nodeChanged(currentNode);
                        currentNode = (DefaultMutableTreeNode) currentNode.getParent();
                    }
                } //matching Host
            } //for loop: i..Host level
        } //for loop: k...Host Group level
    }

}
