import java.awt.BorderLayout;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.TreeMap;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class BatchDownloadDialog extends JPanel {

    int batchOpType;

    HBAnyware hBAnyware;

    String title;

    BatchDownloadDialog batchDownloadDialog;

    BatchCBQueueQueryThread batchCBQueueQueryThread;

    private DefaultMutableTreeNode rootNode;

    private DefaultTreeModel treeModel;

    JDialog dialog = null;

    JDialog parentDialog;

    String driverName = "";

    GenericDialog genericDialog;

    /**
     * Holds "All", "Ungrouped" or a group name; read by insertPortIntoTree when host groups are
     * shown.
     */
    private String currentlySelectedHostGroup = null;

    /**
     * True builds host, adapter, ASIC and port levels; false builds fabric and port levels, both
     * under an optional host group level.
     */
    boolean hostMode = true;

    /**
     * Key used by the last togglePortNode call: 1 host name, 2 serial number, 3 port WWN.
     */
    int match = 0;

    /**
     * Applies a selection change on one port to every other port node in the fabric tree that
     * shares its key. It then recomputes the selected and sparse state of the fabric, host group
     * and SAN above each match. bSelected is the port's state before the change: true clears the
     * matches, false selects them. Events 2, 3 and 4 leave out the group thg, the fabric tf or the
     * one port node, so that part is not changed a second time.
     */
    public void togglePortNode(int ptreeEvent, DefaultMutableTreeNode n, String thg, Wwn tf, boolean bSelected) {
        int mc;
        HostGroupInfo hgi = null;
        DefaultMutableTreeNode t;
        DefaultMutableTreeNode c;
        DefaultMutableTreeNode pc;
        Fabric f;
        Port p, p1;
        HbaFeature hbaFeature = new HbaFeature();
        boolean hutil = false;
        boolean isSerialtil = false;
        boolean isgtil = false;

        p = (Port) n.getUserObject();
        Wwn pwwn = p.getPortWWN();
        String serialNumber = p.getSerialNumber();
        String term = p.getHostName();
        // Without host groups there is no group level, so the loop runs once with rootNode as the
        // group node and hgi stays null. Every use of hgi is guarded by the checkbox.
        if (showHostGroupsCheckbox.isSelected() == true) {
            mc = rootNode.getChildCount();
        } else {
            mc = 1;
        }
        // The key follows the operation and driver. Type 1 ports of category 2, 4 or 5 match by
        // serial number (match 2), the listed lpfc Linux drivers match by host name (match 1), and
        // everything else matches by port WWN (match 3).
        if (batchOpType == 1) {
            if ((p.getPortCategory() == 2) || (p.getPortCategory() == 4) || (p.getPortCategory() == 5)) {
                isSerialtil = true;
                match = 2;
            } else {
                hutil = true;
                match = 3;
            }
        } else if (batchOpType == 3) {
            hutil = true;
            match = 3;
        } else if ((driverName.equals("lpfc.linux.80")) || (driverName.equals("lpfc.linux.820")) || (driverName.equals("lpfc.linux.828")) || (driverName.equals("lpfc.linux.8x"))) {
            isgtil = true;
            match = 1;
        } else {
            hutil = true;
            match = 3;
        }

        for (int i = 0; i < mc; i++) {
            if (showHostGroupsCheckbox.isSelected() == true) {
                t = (DefaultMutableTreeNode) rootNode.getChildAt(i);
                hgi = (HostGroupInfo) t.getUserObject();
                // Event 2 skips the whole group named thg; a null thg skips nothing.
                if (ptreeEvent == 2) {
                    if (thg != null) {
                        if (hgi.getGroupName().equals(thg)) {
                            continue;
                        }
                    }
                }
            } else {
                t = rootNode;
            }
            for (int j = 0; j < t.getChildCount(); j++) {
                c = (DefaultMutableTreeNode) t.getChildAt(j);
                f = (Fabric) c.getUserObject();
                // Event 3 skips fabric tf, and with groups shown only the copy inside group thg.
                if (ptreeEvent == 3) {
                    if (showHostGroupsCheckbox.isSelected() == true) {
                        if ((hgi.getGroupName().equals(thg)) && (f.getFabricName().isEqual(tf))) {
                            continue;
                        }
                    } else {
                        if (f.getFabricName().isEqual(tf)) {
                            continue;
                        }
                    }
                }
                for (int k = 0; k < c.getChildCount(); k++) {
                    pc = (DefaultMutableTreeNode) c.getChildAt(k);
                    p1 = (Port) pc.getUserObject();
                    // Event 4 skips only the port node with this WWN in fabric tf (and group thg).
                    if (ptreeEvent == 4) {
                        if (showHostGroupsCheckbox.isSelected() == true) {
                            if ((hgi.getGroupName().equals(thg)) && (f.getFabricName().isEqual(tf))
                                    && (p1.getPortWWN().isEqual(pwwn))) {
                                continue;
                            }
                        } else {
                            if ((f.getFabricName().isEqual(tf)) && (p1.getPortWWN().isEqual(pwwn))) {
                                continue;
                            }
                        }
                    }

                    boolean matched = false;;
                    if (isgtil == true) {
                        if ((p1.getHostName().equals(term) == true)) {
                            matched = true;
                        }
                    } else if (isSerialtil == true) {
                        if ((p1.getSerialNumber().equals(serialNumber) == true)) {
                            matched = true;
                        }
                    } else {
                        if ((p1.getPortWWN().isEqual(pwwn) == true)) {
                            matched = true;
                        }
                    }
                    // Counters move unconditionally, so each matched port is expected to hold the
                    // state opposite the one being set. A parent count changes only when a child
                    // count crosses between 0 and 1. For example, the second selected port in a
                    // fabric leaves the group count unchanged.
                    if (matched == true) {
                        if (bSelected == true) {
                            p1.setSelected(false);
                            f.decrementSelectedChildCount();
                            if (showHostGroupsCheckbox.isSelected() == true) {
                                if (f.getSelectedChildCount() == 0) {
                                    hgi.decrementSelectedChildCount();
                                }
                                if (hgi.getSelectedChildCount() == 0) {
                                    san.decrementSelectedChildCount();
                                }
                            } else {
                                if (f.getSelectedChildCount() == 0) {
                                    san.decrementSelectedChildCount();
                                }
                            }
                        } else {
                            p1.setSelected(true);
                            f.incrementSelectedChildCount();
                            if (showHostGroupsCheckbox.isSelected() == true) {
                                if (f.getSelectedChildCount() == 1) {
                                    hgi.incrementSelectedChildCount();
                                }
                                if (hgi.getSelectedChildCount() == 1) {
                                    san.incrementSelectedChildCount();
                                }
                            } else {
                                if (f.getSelectedChildCount() == 1) {
                                    san.incrementSelectedChildCount();
                                }
                            }

                        }
                        /* San Level */
                        if (san.getSelectedChildCount() == 0) {
                            san.setSelected(false);
                        } else {
                            san.setSelected(true);
                        }
                        if (showHostGroupsCheckbox.isSelected() == true) {
                            /* HostGroup Level */
                            if (hgi.getSelectedChildCount() == 0) {
                                hgi.setSelected(false);
                            } else {
                                hgi.setSelected(true);
                            }
                        }
                        /* Fabric Level */
                        if (f.getSelectedChildCount() == 0) {
                            f.setSelected(false);
                        } else {
                            f.setSelected(true);
                        }
                        // Sparse means partly selected: it is set only when the count is above
                        // zero and below the number of children.
                        if (san.getSelectedChildCount() < rootNode.getChildCount()) {
                            if (san.getSelectedChildCount() == 0) {
                                san.setSparse(false);
                            } else {
                                san.setSparse(true);
                            }
                        } else {
                            san.setSparse(false);
                        }
                        if (showHostGroupsCheckbox.isSelected() == true) {
                            if (hgi.getSelectedChildCount() < t.getChildCount()) {
                                hgi.setSparse(true);
                            } else {
                                hgi.setSparse(false);
                            }
                        }
                        if (f.getSelectedChildCount() < c.getChildCount()) {
                            if (f.getSelectedChildCount() == 0) {
                                f.setSparse(false);
                            } else {
                                f.setSparse(true);
                            }
                        } else {
                            f.setSparse(false);
                        }
                        /*
                         Update the model. 
                         */
                        TreeNode tn = null;
                        // Fire nodeChanged from the port up to the root so every ancestor whose
                        // state may have changed is repainted.
                        tn = pc;
                        while (tn != null) {
                            treeModel.nodeChanged((DefaultMutableTreeNode) tn);
                            tn = tn.getParent();
                        }
                    }
                }
            }
        }
    }

    public void setDialog(JDialog d) {
        parentDialog = d;
    }

    boolean discoveryDone;

    int completionStatus;

    public void hbaDiscoveryDone(int status) {
        completionStatus = status;
        discoveryDone = true;
    }

    /**
     * Adds one port to the tree, creating any missing nodes on the way: host group, host, adapter
     * and ASIC in host mode, or host group and fabric in fabric mode. New nodes start selected and
     * not sparse, and raise their parent's selected count by one. Existing nodes are reused. With
     * "All" groups shown, a port is placed under every group of its host.
     */
    public void insertPortIntoTree(Port p) {
        HostGroupInfo hgi = null;
        DefaultMutableTreeNode t = null;
        DefaultMutableTreeNode h1 = null;
        DefaultMutableTreeNode f1 = null;
        Host h = null;
        Hba b = null;
        Fabric f = null;
        AsicInfo as = null;
        DefaultMutableTreeNode b1 = null;
        DefaultMutableTreeNode a1 = null;
        DefaultMutableTreeNode hostNode = null;
        DefaultMutableTreeNode fabricNode = null;

        ArrayList groupNames = new ArrayList();
        /*
         First we need to determine which host group does this port belong to ? 
         We use this info only if user selected to use HostGroups. 
         */
        if (showHostGroupsCheckbox.isSelected() == true) {
            // currentlySelectedHostGroup must be set whenever the checkbox is selected. "All"
            // falls back to "Ungrouped" for hosts in no group, "Ungrouped" drops hosts in any
            // group, and any other name keeps only that group's hosts.
            if (currentlySelectedHostGroup.equals("All") == true) {
                groupNames = Support.getHostGroups(p.getHostName(), hostGroups);
                if (groupNames.size() == 0) {
                    groupNames.add("Ungrouped");
                }
            } else if (currentlySelectedHostGroup.equals("Ungrouped") == true) {
                if (Support.hasGroupMembership(p.getHostName(), hostGroups) == true) {
                    return;
                } else {
                    groupNames.add("Ungrouped");
                }
            } else {
                if (Support.isHostInGroup(p.getHostName(), currentlySelectedHostGroup, hostGroups) == true) {
                    groupNames.add(currentlySelectedHostGroup);
                } else {
                    return;
                }
            }
        } else {
            // A single placeholder entry makes the loops run once; its name never enters the tree,
            // and rootNode is the parent.
            groupNames.add("***Dummy Group***");
            if (hostMode == true) {
                h1 = rootNode;
            } else {
                f1 = rootNode;
            }
        }

        if (hostMode == true) {
            // For type 1, ports of category 2, and ports of category 4 or 5 on sub-adapter 0, are
            // shown only when they carry an adapter-level address.
            if (batchOpType == 1) {
                if (((p.getPortCategory() == 2) || (((p.getPortCategory() == 4) || (p.getPortCategory() == 5)) && (p.getSubAdapterNumber() == 0))) && (p.isAdapterLevelAddress() == false)) {
                    return;
                }
            }
            for (int i = 0; i < groupNames.size(); i++) {
                if (showHostGroupsCheckbox.isSelected() == true) {
                    hgi = new HostGroupInfo((String) groupNames.get(i));
                    h1 = doesChildNodeExist(rootNode, hgi, p.isLocalHba());
                    if (h1 == null) {
                        h1 = SortAndInsertChildNode(rootNode, hgi, p.isLocalHba());
                        hgi.setSelected(true);
                        hgi.setSparse(false);
                        san.incrementSelectedChildCount();
                    } else {
                        hgi = (HostGroupInfo) h1.getUserObject();
                    }
                    tree.expandPath(new TreePath(rootNode.getPath()));
                    treeModel.nodeChanged(rootNode);
                }
                /*
                 Now we have to check each level for existence of the object and 
                 if it does not exist we have to insert it. If it exists, we get a 
                 reference to it.
                 */

                h = new Host(p.getHostName());
                h.setLocalHost(p.isLocalHba());
                hostNode = doesChildNodeExist(h1, h, p.isLocalHba());
                if (hostNode == null) {
                    hostNode = SortAndInsertChildNode(h1, h, p.isLocalHba());
                    h.setSelected(true);
                    h.setSparse(false);
                    if (showHostGroupsCheckbox.isSelected() == true) {
                        hgi.incrementSelectedChildCount();
                    } else {
                        san.incrementSelectedChildCount();
                    }
                } else {
                    h = (Host) hostNode.getUserObject();
                }
                tree.expandPath(new TreePath(h1.getPath()));
                treeModel.nodeChanged(h1);
                boolean flag = false;
                if (p.getSubAdapterNumber() != 0) {
                    flag = true;
                }
                b = new Hba(p.getProxyAddress(), p.getPortWWN(), p.getHbaType(), p.getFlags(), p.getHostName(),
                        p.getSerialNumber(), true, p.getPortCategory(), p, flag);
                // Adapter nodes are keyed by display text plus serial number, so adapters with the
                // same text but different serials get separate nodes.
                b1 = doesChildNodeExist(hostNode, b, p.isLocalHba());
                if (b1 == null) {
                    b1 = SortAndInsertChildNode(hostNode, b, p.isLocalHba());
                    b.setSelected(true);
                    if (batchOpType == 1) {
                        if (((b.getHbaCategory() == 2) || (b.getHbaCategory() == 4) || (b.getHbaCategory() == 5)) && (b.getPortListLink() != null)) {
                            b.getPortListLink().setSelected(true);
                        }
                    }
                    b.setSparse(false);
                    p.setSelected(true);
                    h.incrementSelectedChildCount();
                } else {
                    b = (Hba) b1.getUserObject();
                }

                /*
                 Ports of an adapter with a sub-adapter number are placed under an 
                 ASIC node below the Hba node; otherwise the port goes directly 
                 under the Hba node.
                 */
                if (p.getSubAdapterNumber() != 0) {
                    // Every port raises the ASIC count, even when the ASIC node already existed;
                    // the adapter count rises only for a new ASIC.
                    AsicInfo asi = new AsicInfo(p.getBusNumber(), p.getSubAdapterNumber(), p);
                    a1 = doesChildNodeExist(b1, asi, p.isLocalHba());
                    if (a1 == null) {
                        a1 = SortAndInsertChildNode(b1, asi, p.isLocalHba());
                        as = (AsicInfo) asi;
                        asi.setSelected(true);
                        if (batchOpType == 1) {
                            if ((b.getHbaCategory() == 2) && (b.getPortListLink() != null)) {
                                b.getPortListLink().setSelected(true);
                            }
                        }
                        asi.setSparse(false);
                        p.setSelected(true);
                        b.incrementSelectedChildCount();
                    } else {
                        as = (AsicInfo) a1.getUserObject();
                    }
                    as.incrementSelectedChildCount();
                    t = a1;
                } else {
                    t = b1;
                    b.incrementSelectedChildCount();
                }
                p.setDisplayed(true);
                // An adapter-level address adds no port node; only the host or adapter node is
                // expanded.
                if (p.isAdapterLevelAddress() == false) {
                    SortAndInsertChildNode(t, p, p.isLocalHba());
                    tree.expandPath(new TreePath(hostNode.getPath()));
                    treeModel.nodeChanged(hostNode);
                    // Batch type 3, and type 1 on categories 2, 4 and 5, leave the port list
                    // collapsed.
                    if (!((batchOpType == 3) || ((batchOpType == 1) && ((p.getPortCategory() == 2) || (p.getPortCategory() == 4) || (p.getPortCategory() == 5))))) {
                        tree.expandPath(new TreePath(t.getPath()));
                    }
                } else {
                    if (p.getSubAdapterNumber() == 0) {
                        tree.expandPath(new TreePath(hostNode.getPath()));
                    } else {
                        tree.expandPath(new TreePath(b1.getPath()));
                    }
                    /*
                     Adapter-level address: no port node is added, 
                     so note the node change of the host. 
                     */
                    treeModel.nodeChanged(hostNode);
                }
                treeModel.nodeChanged(t);
            }
        } else {
            // Fabric mode filters the other way: type 1 ports of category 2, 4 or 5 with an
            // adapter-level address are left out.
            if (batchOpType == 1) {
                if (((p.getPortCategory() == 2) || (p.getPortCategory() == 4) || (p.getPortCategory() == 5)) && (p.isAdapterLevelAddress() == true)) {
                    return;
                }
            }
            /* Fabric Mode */
            for (int i = 0; i < groupNames.size(); i++) {
                if (showHostGroupsCheckbox.isSelected() == true) {
                    hgi = new HostGroupInfo((String) groupNames.get(i));
                    f1 = doesChildNodeExist(rootNode, hgi, p.isLocalHba());
                    if (f1 == null) {
                        f1 = SortAndInsertChildNode(rootNode, hgi, p.isLocalHba());
                        hgi.setSelected(true);
                        hgi.setSparse(false);
                        san.incrementSelectedChildCount();
                    } else {
                        hgi = (HostGroupInfo) f1.getUserObject();
                    }
                    tree.expandPath(new TreePath(rootNode.getPath()));
                    treeModel.nodeChanged(rootNode);
                }
                f = new Fabric(p.getFabricAddress());
                fabricNode = doesChildNodeExist(f1, f, p.isLocalHba());
                if (fabricNode == null) {
                    fabricNode = SortAndInsertChildNode(f1, f, p.isLocalHba());
                    f.setSelected(true);
                    f.setSparse(false);
                    if (showHostGroupsCheckbox.isSelected() == true) {
                        hgi.incrementSelectedChildCount();
                    } else {
                        san.incrementSelectedChildCount();
                    }
                } else {
                    f = (Fabric) fabricNode.getUserObject();
                }

                // The fabric count is raised for every port placed, whether the fabric node is new
                // or not.
                f.incrementSelectedChildCount();
                tree.expandPath(new TreePath(f1.getPath()));
                treeModel.nodeChanged(f1);

                p.setDisplayed(true);
                // If a port with the same key is already under the fabric, that node is returned
                // and nothing is inserted.
                DefaultMutableTreeNode px = SortAndInsertChildNode(fabricNode, p, p.isLocalHba());
                tree.expandPath(new TreePath(fabricNode.getPath()));
                treeModel.nodeChanged(fabricNode);
                treeModel.nodeChanged(px);
            }
        }
    }

    /**
     * Finds the child of p whose key equals o's key, ignoring case; a null p means rootNode. The
     * scan relies on the children being in the order SortAndInsertChildNode leaves them, so it
     * stops at the first larger key. Local host nodes sit at index 0 out of order and are stepped
     * over. A local host being sought is looked for only ahead of the first smaller key, since it
     * would be at the front.
     */
    public DefaultMutableTreeNode doesChildNodeExist(DefaultMutableTreeNode p, Object o, boolean localPort) {
        int nc, result;
        DefaultMutableTreeNode c = null;
        String object1 = "";
        String object2 = "";
        Object chObj;

        if (o.getClass() == HostGroupInfo.class) {
            object1 = ((HostGroupInfo) o).toString();
        }
        if (o.getClass() == Host.class) {
            object1 = ((Host) o).toString();
        }
        if (o.getClass() == Hba.class) {
            object1 = ((Hba) o).toString() + ((Hba) o).getSerialNumber();
        }
        if (o.getClass() == Port.class) {
            object1 = ((Port) o).toString();
        }
        if (o.getClass() == Fabric.class) {
            object1 = ((Fabric) o).toString();
        }
        if (o.getClass() == AsicInfo.class) {
            object1 = ((AsicInfo) o).toString();
        }

        if (p == null) {
            p = rootNode;
        }

        nc = p.getChildCount();
        if (nc == 0) {
            return null;
        }
        for (int i = 0; i < nc; i++) {
            c = (DefaultMutableTreeNode) p.getChildAt(i);
            chObj = c.getUserObject();
            if (chObj.getClass() == HostGroupInfo.class) {
                object2 = ((HostGroupInfo) chObj).toString();
            }
            if (chObj.getClass() == Host.class) {
                object2 = ((Host) chObj).toString();
            }
            if (chObj.getClass() == Hba.class) {
                object2 = ((Hba) chObj).toString() + ((Hba) chObj).getSerialNumber();
            }
            if (chObj.getClass() == AsicInfo.class) {
                object2 = ((AsicInfo) chObj).toString();
            }
            if (chObj.getClass() == Port.class) {
                object2 = ((Port) chObj).toString();
            }
            if (chObj.getClass() == Fabric.class) {
                object2 = ((Fabric) chObj).toString();
            }

            result = object1.compareToIgnoreCase(object2);
            if (result < 0) {
                /* Check whether the current object is local machine 
                 name ? Then we have make sure that we display it 
                 as first node. */
                if ((o.getClass() == Host.class) && (((Host) chObj).isLocalHost() == true)) {
                    continue;
                }
                return null;
            } else if (result > 0) {
                /*
                 Check whether the current object is local machine 
                 name ? Then we have make sure that we display it 
                 as first node. */
                if ((o.getClass() == Host.class) && (localPort == true)) {
                    return null;
                }
            } else {
                return c;
            }
        }
        return null;
    }

    /**
     * Inserts o under p in case-insensitive key order through treeModel, so tree listeners see the
     * insert, and returns the new node. If a child with the same key exists, nothing is inserted
     * and that child is returned. A Host for a local port goes to index 0 instead of its sorted
     * place.
     */
    public DefaultMutableTreeNode SortAndInsertChildNode(DefaultMutableTreeNode p, Object o, boolean localPort) {
        int nc, result;
        DefaultMutableTreeNode c = null;
        DefaultMutableTreeNode no = new DefaultMutableTreeNode(o);
        String object1 = "";
        String object2 = "";
        Object chObj;

        if (o.getClass() == HostGroupInfo.class) {
            object1 = ((HostGroupInfo) o).toString();
        }
        if (o.getClass() == Host.class) {
            object1 = ((Host) o).toString();
        }
        if (o.getClass() == Hba.class) {
            object1 = ((Hba) o).toString() + ((Hba) o).getSerialNumber();
        }
        if (o.getClass() == AsicInfo.class) {
            // ASIC nodes sort on "ASIC <asic>-<bus>", e.g. ASIC 2 on bus 3 gives "ASIC 2-3". The
            // comparison is by text, so "ASIC 10-1" sorts before "ASIC 2-1".
            object1 = "ASIC " + Integer.toString(((AsicInfo) o).getAsicNumber()) + "-" + Integer.toString(((AsicInfo) o).getBusNumber());
        }
        if (o.getClass() == Port.class) {
            object1 = ((Port) o).toString();
        }
        if (o.getClass() == Fabric.class) {
            object1 = ((Fabric) o).toString();
        }

        if (p == null) {
            p = rootNode;
        }

        nc = p.getChildCount();
        if (nc == 0) {
            treeModel.insertNodeInto(no, p, 0);
            return no;
        }
        int i;
        for (i = 0; i < nc; i++) {
            c = (DefaultMutableTreeNode) p.getChildAt(i);
            chObj = c.getUserObject();
            if (chObj.getClass() == HostGroupInfo.class) {
                object2 = ((HostGroupInfo) chObj).toString();
            }
            if (chObj.getClass() == Host.class) {
                object2 = ((Host) chObj).toString();
            }
            if (chObj.getClass() == Hba.class) {
                object2 = ((Hba) chObj).toString() + ((Hba) chObj).getSerialNumber();
            }
            if (chObj.getClass() == AsicInfo.class) {
                object2 = "ASIC " + Integer.toString(((AsicInfo) chObj).getAsicNumber()) + "-" + Integer.toString(((AsicInfo) chObj).getBusNumber());
            }
            if (chObj.getClass() == Port.class) {
                object2 = ((Port) chObj).toString();
            }
            if (chObj.getClass() == Fabric.class) {
                object2 = ((Fabric) chObj).toString();
            }

            result = object1.compareToIgnoreCase(object2);
            if (result < 0) {
                /*  Check whether the current object is local machine 
                 name ? Then we have make sure that we display it 
                 as first node. */
                if ((o.getClass() == Host.class) && (((Host) chObj).isLocalHost() == true)) {
                    continue;
                }
                if ((o.getClass() == Host.class) && (localPort == true)) {
                    treeModel.insertNodeInto(no, p, 0);
                } else {
                    treeModel.insertNodeInto(no, p, i);
                }
                return no;
            } else if (result > 0) {
                /*
                 Check whether the current object is local machine 
                 name ? Then we have make sure that we display it 
                 as first node. */
                if ((o.getClass() == Host.class) && (localPort == true)) {
                    treeModel.insertNodeInto(no, p, 0);
                    return no;
                }
            } else {
                return c;
            }
        }
        // No larger key was found, so append at the end (i equals nc here).
        treeModel.insertNodeInto(no, p, i);
        return no;
    }

    private void initComponents() {

    }

    /**
     * Disposal of the dialog is handed to hBAnyware.
     */
    private void exitForm(WindowEvent evt) {
        hBAnyware.batchOpDialogDispose();
    }

    /**
     * Returns true while a batch operation is running, whether or not the user cancels it, and
     * false when there is nothing to cancel.
     */
    public boolean isInProgress() {
        if (batchCBQueueQueryThread != null) {
            // Close stays disabled while the question is open and, after Yes, for the rest of the
            // cancel.
            closeButton.setEnabled(false);
            int result = JOptionPane.showConfirmDialog(batchDownloadDialog, "Are you sure you want to cancel the batch operation ?", "Cancel Batch Download", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            switch (result) {
                case 0: //yes
                    genericDialog = new GenericDialog("Cancelling batch operation...");
                    // The dialog is non-modal, so show() returns at once and cancel() runs while
                    // the message is displayed; a modal dialog would block here until closed.
                    dialog = new JDialog(parentDialog, title, false);
                    dialog.getContentPane().add(genericDialog, BorderLayout.CENTER);
                    dialog.pack();
                    dialog.setLocationRelativeTo(null);
                    dialog.show();
                    batchDownloadDialog.closeButton.setEnabled(false);
                    addBatchLogTableEntry(113);
                    batchCBQueueQueryThread.cancel();
                    return true;
                // With YES_NO_OPTION only 0, 1 and -1 (window closed) come back; every answer but
                // Yes re-enables Close.
                case 1: //no
                    break;
                case 2: //cancel
                    break;
                case -1: //x
                    break;
                default:
                    return false;
            }
            closeButton.setEnabled(true);
            return true;
        }
        return false;
    }

    JCheckBox showHostGroupsCheckbox = new JCheckBox("Show Host Groups", false);

    JButton closeButton = new JButton("Close");

    TreeMap<String, HostGroup> hostGroups;

    San san;

    JTree tree;
}
