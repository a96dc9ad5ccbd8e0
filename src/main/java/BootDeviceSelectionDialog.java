import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 *
 * The BootDeviceSelectionDialog Class displays a single tree displaying 
 * all of the targets and luns, from which a boot LUN is selected.
 */
public class BootDeviceSelectionDialog extends JPanel {
    HBAnyware hbanyware;

    /** Contains the adapter that this dialog was invoked for; its children are the targets. */
    DefaultMutableTreeNode hbaNode;

    /** Reference to this dialog. */
    BootDeviceSelectionDialog bootDeviceSelectionDialog;

    /** contains a reference to the instance of the HBA API */
    RmStub rmapi;

    /* Create the Instruction Window */
    JTextArea instructionLine = new JTextArea(2, 200);

    /** text string use to describe how to use the boot device seletion dialog. */
    public static final String INSTRUCTIONS =
        "Highlight the LUN below and click OK to use it as a boot device.  You can " +
        "optionally double click the LUN to select it and return immediately.";

    /** reference to the OK button defined in the calling dialog. */
    JButton okButton;
            
    /** Label that is used to extract the default font. */
    JLabel dummyLabel = new JLabel("");
	
    /** Parameters associated with booting from this device.  The selection
     * is stored in them as pending values by saveSettings().*/
    BootDeviceParams bootDeviceParams;
    int bootType;

    /** root node (i.e., "Targets") in the device tree drawn by 
     *  deviceTreeModel. */
    private DefaultMutableTreeNode deviceTreeRootNode;

    /** Data model for the device tree, with BootTarget objects
     * for the higher level of the tree and BootLun objects at the
     * lower level.*/
    private DefaultTreeModel deviceTreeModel;

    /** Panel surrounding the device tree JTree. */
    JPanel deviceTreePanel;

    /** JTree containing the BootTarget and BootLun entries. */
    JTree deviceTree;

    /** Node that is currently selected in the tree; null if there is no
     * selection present. */
    private DefaultMutableTreeNode currentlySelectedTreeNode;

    /** Tree model string used to quickly identify the root of the targets tree. */
    public static final String TARGETS = "Targets";


    /**
     * bootDeviceSelectionDialog
     * Creates and draws all the elements and structures for the UI.
     * 
     * @param hbanyware reference
     * @param rmapi reference to the HBA API
     * @param hbaNode Adapter node that the dialog was called for
     * @param bootDeviceParams parameters that receive the selection
     * @param bootType boot type of the adapter
     * @param okButton OK button of the calling dialog
     */
    public BootDeviceSelectionDialog(HBAnyware hbanyware, RmStub rmapi,
            DefaultMutableTreeNode hbaNode, BootDeviceParams bootDeviceParams,
            int bootType, JButton okButton) {
        // The dialog's tree holds copies of the adapter's target and LUN nodes, built from
        // hbaNode's user objects. The order of both levels is preserved.
        DefaultMutableTreeNode bootTargetNode;

        this.hbanyware = hbanyware;
        this.hbaNode = hbaNode;
        this.bootDeviceParams = bootDeviceParams;
        this.bootType = bootType;

        this.rmapi = rmapi;

        this.okButton = okButton;
        
        // Stores a self-reference. Nothing shown here reads it.
        bootDeviceSelectionDialog = this;

        /* Set up the text window for the instructions that appear at the top of the dialog. */
        instructionLine.setText(INSTRUCTIONS);
        instructionLine.setLineWrap(true);
        instructionLine.setWrapStyleWord(true);
        // The read-only, transparent text area with a label's font makes the instructions look
        // like a label while still wrapping words.
        instructionLine.setEditable(false);
        instructionLine.setFont(dummyLabel.getFont());
        instructionLine.setOpaque(false);

        // Stays null until the tree fires its first selection event. saveSettings depends on a LUN
        // having been selected before it runs.
        currentlySelectedTreeNode = null;

        /* Create the device tree */
        CreateTree();

        // Loop through the discovered targets for the boot device
        int numEntries = hbaNode.getChildCount();
        // Every child of hbaNode must carry a ScsiTargetInfo, and every grandchild a LunInfo, or
        // the casts below throw ClassCastException.
        for (int i = 0; i < numEntries; i++) {
            // Construct a BootTarget object from the discovered target
            // parameters
            DefaultMutableTreeNode targetNode = (DefaultMutableTreeNode)hbaNode.getChildAt(i);
            ScsiTargetInfo targetInfo = (ScsiTargetInfo)targetNode.getUserObject();
            BootTarget bootTarget =
                new BootTarget(targetInfo.getPortWWN(),
                               targetInfo.getFcId());
            bootTargetNode = new DefaultMutableTreeNode(bootTarget);
            // Passing the loop index as the insert position keeps the targets in the same order as
            // hbaNode's children.
            deviceTreeModel.insertNodeInto(bootTargetNode, deviceTreeRootNode, i);
 
            // Loop through the LUNs associated with the target port and
            // add them below the target node.
            int luns = targetNode.getChildCount();
            for (int j = 0; j < luns; j++) {
                LunInfo lunInfo = (LunInfo)((DefaultMutableTreeNode)targetNode.
                                            getChildAt(j)).getUserObject();
                // A BootLun records only the OS LUN number. Its 8-byte form is derived from that
                // number in the BootLun constructor.
                BootLun bootLun = new BootLun(lunInfo.getScsiOSLun());
                DefaultMutableTreeNode lunNode = new DefaultMutableTreeNode(bootLun);
                deviceTreeModel.insertNodeInto(lunNode, bootTargetNode, j);
            }
        }
    
        /* Create the instruction panel. */
        JPanel instructionPanel = new JPanel();
        instructionPanel.setBorder(BorderFactory.createEtchedBorder());

        GridBagLayout instructionPanelLayout = new GridBagLayout();
        GridBagConstraints instructionPanelGridBag = new GridBagConstraints();
        instructionPanel.setLayout(instructionPanelLayout);

        instructionPanelGridBag.fill = GridBagConstraints.BOTH; 
        instructionPanelGridBag.insets = new Insets(7,8,7,8);
        instructionPanelGridBag.gridwidth = 1;
        instructionPanelGridBag.gridheight = 1;
        instructionPanelGridBag.gridx = 0;
        instructionPanelGridBag.gridy = 0;
        instructionPanelGridBag.weightx = 100;
        instructionPanelGridBag.weighty = 100;

        instructionPanel.add(instructionLine, instructionPanelGridBag);

        /* Add the device tree panel to a titled container */
        JPanel lunTreePanel = new JPanel();
        lunTreePanel.setBorder(
          BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),
          "Available LUNs"));

        GridBagLayout lunTreePanelLayout = new GridBagLayout();
        GridBagConstraints lunTreePanelGridBag = new GridBagConstraints();
        lunTreePanel.setLayout(lunTreePanelLayout);
        lunTreePanelGridBag.fill = GridBagConstraints.BOTH;
        lunTreePanelGridBag.insets = new Insets(5,5,5,5);
        lunTreePanelGridBag.gridwidth = 1;
        lunTreePanelGridBag.gridheight = 1;
        lunTreePanelGridBag.gridx = 0;
        lunTreePanelGridBag.gridy = 0;
        lunTreePanelGridBag.weightx = 100;
        lunTreePanelGridBag.weighty = 100;
        // deviceTreePanel is created inside CreateTree(), so CreateTree() has to run before this
        // line.
        lunTreePanel.add(deviceTreePanel, lunTreePanelGridBag);

        /* Create the main panel */
        GridBagLayout mainPanelLayout = new GridBagLayout();
        GridBagConstraints mainPanelGridBag = new GridBagConstraints();
        setLayout(mainPanelLayout);

        // Add the instruction panel to the dialog
        mainPanelGridBag.fill = GridBagConstraints.HORIZONTAL;
        mainPanelGridBag.anchor = GridBagConstraints.NORTH;
        mainPanelGridBag.gridx = 0;
        mainPanelGridBag.gridy = 0;
        mainPanelGridBag.weightx = 100;
        // Because the weight is 0, the instruction panel never takes extra height. Any surplus
        // goes to the LUN panel below.
        mainPanelGridBag.weighty = 0;
        mainPanelGridBag.gridwidth = 1;

        mainPanelGridBag.insets = new Insets(10,10,10,10);
        add(instructionPanel, mainPanelGridBag);
        
        // Add the lun panel to the dialog
        mainPanelGridBag.gridy = 1;
        mainPanelGridBag.weighty = 90;
        add(lunTreePanel,mainPanelGridBag);

        lunTreePanel.setPreferredSize(new Dimension(380, 400));
        lunTreePanel.setMinimumSize(new Dimension(380, 400));

        setPreferredSize(new Dimension(400, 450));
        setMinimumSize(new Dimension(400, 450));
        
  	// Runs after every node has been inserted. Rows that are added later are not expanded by this
  	// call.
  	expandAllNodes();
    }

    /** 
     * Create the JTree for the device and LUN information and place
     * it inside of a scrollable, contained within a bordered panel.
     * Registers event listeners for the tree.
     */ 
    public void CreateTree() {
        // The root holds a plain String, which the renderer and the selection listener treat as
        // neither a target nor a LUN.
        deviceTreeRootNode = new DefaultMutableTreeNode(TARGETS);
        deviceTreeModel = new DefaultTreeModel(deviceTreeRootNode);
        deviceTree = new JTree(deviceTreeModel);
        // Single selection means currentlySelectedTreeNode always refers to exactly one node.
        deviceTree.getSelectionModel().setSelectionMode
                (TreeSelectionModel.SINGLE_TREE_SELECTION);
        deviceTree.setShowsRootHandles(false);
        deviceTree.setBackground(Color.white);

        deviceTree.setCellRenderer(new DeviceTreeRenderer());

        /* Panel with a border that holds the scrollable tree. */
        deviceTreePanel = new JPanel();

        GridBagLayout deviceTreePanelLayout = new GridBagLayout();
        GridBagConstraints deviceTreePanelGridBag = new GridBagConstraints();
        deviceTreePanel.setLayout(deviceTreePanelLayout);
        deviceTreePanelGridBag.fill = GridBagConstraints.BOTH;
        deviceTreePanelGridBag.weightx = 100;
        deviceTreePanelGridBag.weighty = 100;
        deviceTreePanelGridBag.gridwidth = 1;
        deviceTreePanelGridBag.gridx = 0;
        deviceTreePanelGridBag.gridy = 0;

        JScrollPane deviceJScrollPane = new JScrollPane(deviceTree);
        deviceTreePanel.add(deviceJScrollPane, deviceTreePanelGridBag);
        deviceJScrollPane.getViewport().setPreferredSize(new Dimension(250,300));
        deviceJScrollPane.getViewport().setMinimumSize(new Dimension(30,30));

        deviceTreePanel.setBorder(BorderFactory.createLoweredBevelBorder());
        deviceTreePanel.setBackground(Color.white);
        

        /** Used to monitor node selection changes */
        deviceTree.addTreeSelectionListener(new TreeSelectionListener() {

            /**
             * Identify the newly selected node and enable the OK button
             * only when it is a LUN.
             * If not on a node this exits without changing the selection.
             */
            public void valueChanged(TreeSelectionEvent event) {
                // A null path, such as when the selection is cleared, returns early. This leaves
                // both currentlySelectedTreeNode and the OK button unchanged.
                TreePath newPath = event.getNewLeadSelectionPath();
                if(newPath == null)
                    return;
                DefaultMutableTreeNode newNode = (DefaultMutableTreeNode)newPath.getLastPathComponent();
                if(newNode == null)
                    return;
                // The stored node can be a target or the root. Only a BootLun enables OK, and
                // saveSettings relies on that.
                currentlySelectedTreeNode = newNode;

                Object userObject = newNode.getUserObject();
                // Check whether the selected node is a LUN entry.
                // If the selection isn't a BootLun, then
                // disable the OK button
                if (userObject instanceof BootTarget)  {
                     okButton.setEnabled(false);
                } else if (userObject instanceof BootLun) {
                     okButton.setEnabled(true);
                } else {
                     // In the case of unknown node types, disable the OK button
                     okButton.setEnabled(false);
                }

            }
        });

        /**
         * Expansion listener; takes no action.
         */
        deviceTree.addTreeWillExpandListener(new TreeWillExpandListener() {
            // Both methods only fetch the node. Neither throws ExpandVetoException, so no expand
            // or collapse is ever vetoed.
            public void treeWillCollapse(TreeExpansionEvent event) {
                DefaultMutableTreeNode node = (DefaultMutableTreeNode)
                                            event.getPath().getLastPathComponent();
            }

            public void treeWillExpand(TreeExpansionEvent event)
                                                     throws ExpandVetoException {
                DefaultMutableTreeNode node = (DefaultMutableTreeNode)
                                            event.getPath().getLastPathComponent();
            }
        });
        
    }

    /**
     * Expand all nodes in the tree
     */
    public void expandAllNodes() {
        // getRowCount() is checked again on every pass. Rows that appear when a node expands are
        // visited in the same loop, so nested levels open too.
        for (int i = 0; i < deviceTree.getRowCount(); i++)
        {
            DefaultMutableTreeNode node =
                    (DefaultMutableTreeNode) deviceTree.getPathForRow(i).
                    getLastPathComponent();

            // Expand all of the rows
            deviceTree.expandRow(i);
        }
    }


    /**
     * Stores the selected target and LUN as pending values in
     * bootDeviceParams.
     *
     * @return 0
     */
    public int saveSettings() { 

        // The current selection must be a LUN node whose parent is a target node. Otherwise the
        // casts fail, or a NullPointerException is thrown if there is no selection. The enabled OK
        // button is what ensures this.
        BootLun bootLun = 
            (BootLun)currentlySelectedTreeNode.getUserObject();

        DefaultMutableTreeNode targetNode = 
            (DefaultMutableTreeNode)currentlySelectedTreeNode.getParent();
        BootTarget bootTarget = 
            (BootTarget)targetNode.getUserObject();

        // Instruct the BootDeviceParams class to store the Wwpn and
        // TargetDid of the selected node as pending entries.
        bootDeviceParams.setTargetWwpn(bootTarget.getPortWwn(),
                                              true);
        // The selection is written only to the pending values. The current values in
        // bootDeviceParams are not changed here.
        bootDeviceParams.setTargetDid(bootTarget.getFcId(),
                                              true);

        // Set the lun parameter based on the type of boot currently associated
        // with the adapter.
        switch (bootType) {
        case 0:
            bootDeviceParams.setLun(bootLun.getLun(),
                                           true);
            break;
        case 1:
            bootDeviceParams.setLun(bootLun.getLun(),
                                           true);
            break;
        case 2:
            // The LUN is cut down to a single byte; for example, 300 becomes 44. The pending
            // 8-byte LUN is then set to all zeros, because the byte passed is 0. No other bootType
            // value changes the LUN at all.
            bootDeviceParams.setLun((byte)bootLun.getLun(),
                                           true);
            bootDeviceParams.forceByteToEightByteLun((byte)0,  // LUN 
                                                    true);
            break;
        }

	    // Every path returns 0.
	    return 0;
    }

    /**
     * The BootTarget class contains the WWPN and FCID of the Target port
     * name for the selected port.  It is used as the user object of
     * each target node in the tree.
     */
    class BootTarget
    {
        Wwn portWwn;
        int fcId;
        
        /**
         * Constructor used to set the values of the BootTarget
         *
         * @param portWwn value to assign
         * @param fcId value to assign
         */    
        public BootTarget(Wwn portWwn, int fcId)
        {
            this.portWwn = portWwn;
            this.fcId = fcId;
        }
        
        /**
         * Return the Port WWN associated with the LUN to configure. 
         */  
        public Wwn getPortWwn()
        {
            return portWwn;
        }
        
         /**
          * Return the FC ID associated with the LUN to configure.
          */  
        public int getFcId()
        {
            return fcId;
        }

        /**
         * Return String representation of the target contained in the node.
         * @return String label for node
         */
        public String toString() {
            // The FC ID is written in hex and padded to at least 6 digits. For example, 0x10200
            // gives "(010200)".
            String did = Integer.toHexString(fcId);
            while (did.length() < 6)
                did = "0" + did;
            did = "(" + did + ")";
                                                                                
            return this.portWwn.toString() + " " + did;
        }

    }

    /**
     * User object for each selectable LUN node in the tree.
     */
    class BootLun
    {
        int lun;
        byte[] eightByteLun;
        
        /**
         * Constructor used to set the values of the BootLun
         *
         * @param lun value to assign
         */
        public BootLun(int lun)
        {
            this.lun = lun;

            // Construct an 8-entry byte array from the single-byte LUN
            eightByteLun = new byte[8];
            // The LUN goes in index 1 and every other index is 0. For example, LUN 3 gives 00 03
            // 00 00 00 00 00 00. Values above 255 keep only their low byte.
            for (int i = 0; i < 8; i++) {
                if (i == 1)
                    // store the LUN in the 2nd byte of the 8-byte array
                    eightByteLun[i] = (byte)this.lun;
                else
                    // store 0 in all other bytes
                    eightByteLun[i] = (byte)0;
            }
        }
        
        /**
         * Returns the LUN number.
         * @return the LUN
         */  
        public int getLun()
        {
            return lun;
        }

        /**
         * Returns 8 element byte array for LUN
         *
         */  
        public byte[] getEightByteLun() {
            return eightByteLun;
        }

        /**
         * Return String representation of LUN contained in the node.
         * @return String label for node
         */
        public String toString()
        {
            return "LUN " + java.lang.Integer.toString(lun);
        }
    }

    /**
     * This extends out of the JTree cell renderer and is used on the
     * device tree to vary the icons based on the node type.
     * Without this all icons in the tree will look the same.
     */
    class DeviceTreeRenderer extends DefaultTreeCellRenderer
    {
        /** Icon attached to each defined target tree node. */
        ImageIcon targetIcon;

        /** Icon attached to each defined LUN node. */
        ImageIcon lunIcon;

        /** Icon attached to the root node. */
        ImageIcon rootIcon;

        /**
         * Constructor used to set the icons
         */
        public DeviceTreeRenderer()
        {
            // getResource returns null for any image that is missing, and these icons are built
            // from whatever it returns.
            URL folderURL = HBAnyware.class.getResource("HBA_Open-16x16.gif");
            URL urlIconURL = HBAnyware.class.getResource("target.gif");
            URL instanceIconURL = HBAnyware.class.getResource("lun.gif");

            targetIcon = new ImageIcon(urlIconURL);
            rootIcon = new ImageIcon(folderURL);
            lunIcon = new ImageIcon(instanceIconURL);

            // Make selected nodes grey and non-selected ones white.

            setBackgroundNonSelectionColor(Color.white);
            setBackgroundSelectionColor(Color.lightGray);
        } 
        
        /**
         * Override used to differentiate based on the node types
         */
        public Component getTreeCellRendererComponent(
            JTree tree,
            Object value,
            boolean sel,
            boolean expanded,
            boolean leaf,
            int row,
            boolean hasFocus) 
        {
            // Every value in this tree is a DefaultMutableTreeNode, so the cast succeeds.
            DefaultMutableTreeNode thisNode =
                (DefaultMutableTreeNode)value;
                                                                                
            // Set text and background color (set above in constructor).
            super.getTreeCellRendererComponent(
                           tree, value, sel,
                           expanded, leaf, row, hasFocus);

            // Set the icon according to whether the node is a LUN, a target or the root.
            if(((DefaultMutableTreeNode)value).getUserObject() instanceof BootLun)
                setIcon(lunIcon);
            else if(((DefaultMutableTreeNode)value).getUserObject() instanceof BootTarget)
                setIcon(targetIcon);
            else
                setIcon(rootIcon);


            // Rendering a focused cell that is not selected selects its row. This fires the
            // selection listener, which updates the OK button.
            if ((hasFocus) && (! sel)) {
                tree.setSelectionRow(row);
            }
                
            return this;
        }
    } 
}
