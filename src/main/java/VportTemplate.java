/*
 * Shows the details of one virtual port chosen in the main tree and lets the user delete it after
 * a confirmation step. fillOutForm stores the VportInfo and calls getHbaInfo. getHbaInfo fills the
 * labels from that object, from the selected tree node and from its parent's PortInfo, asks RmStub
 * for the FCID, name, virtual machine and NPIV data, and decides which controls to show. The
 * Remove button opens a modal dialog whose checkbox enables the shared OK button. The OK handler
 * calls RmDeleteVport, using the vportInfo and portInfo that getHbaInfo left in fields, so a form
 * must be filled out before a delete is attempted. It then either reports the error or prunes the
 * tree and asks for a new discovery.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * Panel for one virtual port: a grid of label/value rows, a virtual machine box, the Remove button
 * and a notice row, all inside a scroll pane.
 */
public class VportTemplate
        extends javax.swing.JPanel {

    JSeparator sep = new JSeparator();
    JLabel title = new JLabel("");
    JLabel portWWN = new JLabel("Physical Port WWN:");
    JLabel portWWNField = new JLabel("");
    JLabel vportPortWWN = new JLabel("VPort Port WWN:");
    JLabel vportPortWWNField = new JLabel("");
    JLabel vportNodeWWN = new JLabel("VPort Node WWN:");
    JLabel vportNodeWWNField = new JLabel("");
    JLabel vportFcId = new JLabel("VPort FCID:");
    JLabel vportFcIdField = new JLabel("");
    JLabel vportName = new JLabel("VPort Name:");
    JLabel vportNameField = new JLabel("");
    JLabel numberOfTargets = new JLabel("Number of Target Ports:");
    JLabel numberOfTargetsField = new JLabel("");
    JButton removeVportButton = new JButton("Remove Virtual Port");
    JButton confirmDialogOkButton = new JButton("   OK   ");
    JButton confirmDialogCancelButton = new JButton("Cancel");
    JLabel vportNotActiveLabel = new JLabel("Virtual port is not currently activated.  Reset the adapter to activate.");
    JLabel nullString = new JLabel("   ");  //used when the vport is active so that the Remove Vport button fits better
    GridBagConstraints gbcVportAttributes;

    JPanel VMPanel = new JPanel(); //for virtual machine info
    JLabel nameLabel = new JLabel();
    JLabel nameField = new JLabel();
    JLabel stateLabel = new JLabel();
    JLabel stateField = new JLabel();
    JLabel memoryLabel = new JLabel();
    JLabel memoryField = new JLabel();
    JLabel guestOSLabel = new JLabel();
    JLabel guestOSField = new JLabel();

    /**
     * Holds this panel so the anonymous listeners can name it as the parent of the error message
     * box, where "this" would be the listener.
     */
    public VportTemplate vportTemplate;
    private HBAnyware hBAnyware;
    private RmStub rmapi;
    /**
     * Set by fillOutForm and read by the OK handler; it is the same object that RmGetVportInfo
     * fills in getHbaInfo.
     */
    private VportInfo vportInfo;
    /**
     * Both are rebuilt on every Remove press, and the OK and Cancel handlers dispose whichever
     * dialog is current.
     */
    DeleteVportConfirmationDialog confirmDialog;
    JDialog dialog;
    /**
     * Built once in the constructor and added to each new dialog; adding a component to a new
     * container takes it out of its old one, so the same OK and Cancel buttons move from dialog to
     * dialog.
     */
    JPanel confirmDialogButtonPanel;

    private Color colorRed;
    private Color colorBlack;

    private JPanel vportNotActivePanel = null;
    private Border vportNotActiveBorder;
    private JPanel dummyPanel = null;

    /**
     * Both come from the parent of the selected tree node in getHbaInfo; the delete handler later
     * uses portInfo to query server attributes and to record the removed vport.
     */
    DefaultMutableTreeNode portNode;
    PortInfo portInfo;

    private static final String TITLE = "Delete Virtual Port";
    /**
     * Starts every failure message; the handler adds another "\n" after it, so the reason appears
     * after a blank line.
     */
    private static final String MESSAGE_DELETE_FAILED = "The virtual port could not be deleted for the following reason:\n";
    private static final String MESSAGE_INVALID_WWPN = "The virtual port does not exist";
    private static final String MESSAGE_INVALID_ACCESS_KEY = "Invalid access key";
    private static final String MESSAGE_UNKNOWN_ERROR = "Unknown error";
    /**
     * Added to the unknown-error text only for the host OS case checked in the OK handler.
     */
    private static final String MESSAGE_REMOVE_MOUNTED_LUNS = ".  Verify that no mounted LUNs are connected\n"
            + "through this virtual port.";

    /**
     * Return codes of RmDeleteVport that get their own text; any other nonzero code except 1 goes
     * to Error.hbaErrorToString.
     */
    private static final int ERROR_INVALID_WWPN = 4;
    private static final int ERROR_INVALID_ACCESS_KEY = 10;

    /**
     * Creates new form VportTemplate
     */
    public VportTemplate(HBAnyware hbaw, RmStub rmApi) {
        // Sets a BorderLayout that the end of the constructor replaces with a GridBagLayout.
        initComponents();
        hBAnyware = hbaw;
        rmapi = rmApi;

        // Stored so that code inside the anonymous listeners below can reach the panel.
        vportTemplate = this;

        //this panel is for when the vport is not now active but will be active later
        vportNotActivePanel = new JPanel();
        vportNotActiveBorder = BorderFactory.createLoweredBevelBorder();
        vportNotActivePanel.setBorder(vportNotActiveBorder);
        vportNotActivePanel.add(vportNotActiveLabel);

        // Placed in the same grid cell as the notice panel, so the row keeps its space when the
        // notice is hidden.
        dummyPanel = new JPanel(); //a dummy empty panel used when we have to hide the vportNotActivePanel
        dummyPanel.add(nullString);

        // Both colours are set to a darker shade of red and black.
        colorRed = Color.red;
        colorRed = colorRed.darker();
        colorBlack = Color.black;
        colorBlack = colorBlack.darker();

        // The three WWN labels and the target-count label get a fixed 140x20 size so their value
        // column starts at the same x position on each row.
        Dimension labelDimension = new Dimension(140, 20);
        portWWN.setMinimumSize(labelDimension);
        portWWN.setPreferredSize(labelDimension);
        vportNodeWWN.setMinimumSize(labelDimension);
        vportNodeWWN.setPreferredSize(labelDimension);
        vportPortWWN.setMinimumSize(labelDimension);
        vportPortWWN.setPreferredSize(labelDimension);

        numberOfTargets.setMinimumSize(labelDimension);
        numberOfTargets.setPreferredSize(labelDimension);

        portWWN.setHorizontalAlignment(SwingConstants.LEFT);
        vportNodeWWN.setHorizontalAlignment(SwingConstants.LEFT);
        vportPortWWN.setHorizontalAlignment(SwingConstants.LEFT);
        numberOfTargets.setHorizontalAlignment(SwingConstants.LEFT);

        Dimension fieldDimension = new Dimension(200, 20);
        portWWNField.setMinimumSize(fieldDimension);
        portWWNField.setPreferredSize(fieldDimension);
        vportNodeWWNField.setMinimumSize(fieldDimension);
        vportNodeWWNField.setPreferredSize(fieldDimension);
        vportPortWWNField.setMinimumSize(fieldDimension);
        vportPortWWNField.setPreferredSize(fieldDimension);
        numberOfTargetsField.setMinimumSize(fieldDimension);
        numberOfTargetsField.setPreferredSize(fieldDimension);

        //create a panel for the OK and Cancel buttons for the Virtual Port Delete confirmation dialog
        confirmDialogButtonPanel = new JPanel();
        // Right-aligned flow, so OK and Cancel sit at the lower right of the dialog.
        confirmDialogButtonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
        confirmDialogButtonPanel.add(confirmDialogOkButton);
        confirmDialogButtonPanel.add(confirmDialogCancelButton);

        // Runs when OK is pressed in the confirmation dialog and carries out the delete.
        confirmDialogOkButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Read before dispose, while the dialog is still current; it is true only if the
                // checkbox is checked at that moment.
                boolean deleteOk = confirmDialog.isDeleteOk();
                // The modal dialog is closed before the remote call, so any error box that follows
                // is not stacked over it.
                dialog.dispose();
                if (deleteOk) {
                    // Deletes by proxy address, physical port WWN and vport WWN; 0 means success,
                    // and every other value takes the error branch below.
                    int result = rmapi.RmDeleteVport(vportInfo.getProxyAddress(), vportInfo.getPhysicalPortWWN(), vportInfo.getPortWWN());

                    if (result != 0) {
                        String message = "";

                        String errorString;

                        // Picks the reason text from the return code. For example, 4 gives "The
                        // virtual port could not be deleted for the following reason:\n\nThe
                        // virtual port does not exist.\n".
                        switch (result) {
                            case ERROR_INVALID_WWPN:
                                errorString = MESSAGE_INVALID_WWPN;
                                break;
                            case ERROR_INVALID_ACCESS_KEY:
                                errorString = MESSAGE_INVALID_ACCESS_KEY;
                                break;
                            // Code 1 has no specific meaning here, so the host is queried; the
                            // mounted-LUN hint is added only when that query returns 0 and the OS
                            // version string contains both "SunOS" and "5.11".
                            case 1:
                                //we have an unknown error so try to explain it based on OS type
                                errorString = MESSAGE_UNKNOWN_ERROR;
                                HostInfo hostInfo = new HostInfo();
                                // Uses the physical port's proxy address and WWN from portInfo,
                                // which getHbaInfo set.
                                if (rmapi.RmGetServerAttributes(portInfo.getProxyAddress(), portInfo.getPortWWN(), hostInfo) == 0) {
                                    String osVersionString = hostInfo.getOsVersionString();

                                    if (osVersionString.contains("SunOS")) {
                                        if (osVersionString.contains("5.11")) {
                                            errorString = errorString + MESSAGE_REMOVE_MOUNTED_LUNS;
                                        }
                                    }
                                }

                                break;
                            default:
                                // Every other nonzero code is turned into text by
                                // Error.hbaErrorToString, with null as the second argument.
                                errorString = Error.hbaErrorToString(result, null);
                                break;
                        }

                        message = MESSAGE_DELETE_FAILED + "\n" + errorString + ".\n";

                        // Modal error box with the panel as parent; the tree is left as it was.
                        JOptionPane.showMessageDialog(vportTemplate, message, TITLE, JOptionPane.ERROR_MESSAGE);
                    } else {    //success
                        //delete the deleted node and its children from the right tree
                        DefaultMutableTreeNode currentlySelectedNode = hBAnyware.getCurrentlySelectedNode();
                        DefaultMutableTreeNode parent = (DefaultMutableTreeNode) currentlySelectedNode.getParent();

                        PortInfo parentPortInfo = (PortInfo) parent.getUserObject();
                        // The node is still in the tree at this point, so one is subtracted: a
                        // port with 3 vport children is given a count of 2.
                        parentPortInfo.setVportCount(parent.getChildCount() - 1);
                        // The selection moves to the parent path before the node is removed, so
                        // the physical port ends up selected instead of a node that is gone.
                        TreePath selectionPath = hBAnyware.getCurrentlySelectedPath();

                        hBAnyware.getTree().setSelectionPath(selectionPath.getParentPath());

                        //add the newly removed vport to the removedVportList
                        portInfo.addRemovedVportToList(vportInfo.getPortWWN());
                        // Removes the vport node and its children from the tree, passing true as
                        // the flag argument.
                        hBAnyware.removeNodeFromTree(currentlySelectedNode, true);

                        // A forced discovery follows, so the tree is rebuilt from what the adapter
                        // now reports.
                        hBAnyware.fireForcedDiscovery();

                    }
                }
            }
        }
        );

        // Cancel closes the dialog without deleting anything.
        confirmDialogCancelButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                dialog.dispose();
            }
        }
        );

        // Each press builds a new confirmation panel and a new modal dialog owned by the main
        // window.
        removeVportButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {

                //disable the Ok button until the user checks the delete confirmation checkbox to enable ok to delete the vport
                confirmDialogOkButton.setEnabled(false);

                confirmDialog = new DeleteVportConfirmationDialog(confirmDialogOkButton);
                // Modal, so the show call below blocks until OK or Cancel disposes the dialog.
                dialog = new JDialog(hBAnyware, "Delete Virtual Port Warning!", true);
                Container dialogContentPane = dialog.getContentPane();
                dialogContentPane.add(confirmDialog, BorderLayout.CENTER);
                dialogContentPane.add(confirmDialogButtonPanel, BorderLayout.SOUTH);

                //Show it.
                dialog.pack();

                //center the dialog on the screen
                dialog.setLocationRelativeTo(null);

                // Blocks here while the modal dialog is open; the OK and Cancel handlers do the
                // work.
                dialog.show();
            }
        });

        // One GridBagConstraints object is reused for every cell; GridBagLayout copies the
        // constraints on each add, so changing fields afterwards does not affect components
        // already added.
        JPanel constraintsPanel = new JPanel();
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        constraintsPanel.setLayout(new GridBagLayout());

        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weighty = 0.0;

        // Labels start at column 0 and span 3 columns with weight 20, while values start at column
        // 3 with weight 80, so extra width goes mostly to the value column.
        gridBagConstraints.weightx = 20;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(10, 20, 5, 0);
        constraintsPanel.add(portWWN, gridBagConstraints);

        gridBagConstraints.weightx = 80;
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(10, 0, 5, 15);
        constraintsPanel.add(portWWNField, gridBagConstraints);

        gridBagConstraints.weightx = 20;
        gridBagConstraints.gridx = 0;
        // Rows jump from 0 to 2; GridBagLayout gives the empty row no height.
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(0, 20, 5, 0);
        constraintsPanel.add(vportPortWWN, gridBagConstraints);

        gridBagConstraints.weightx = 80;
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(0, 0, 5, 15);
        constraintsPanel.add(vportPortWWNField, gridBagConstraints);

        gridBagConstraints.weightx = 20;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.insets = new Insets(0, 20, 5, 0);
        constraintsPanel.add(vportNodeWWN, gridBagConstraints);

        gridBagConstraints.weightx = 80;
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.insets = new Insets(0, 0, 5, 15);
        constraintsPanel.add(vportNodeWWNField, gridBagConstraints);

        gridBagConstraints.weightx = 20;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.insets = new Insets(0, 20, 5, 0);
        constraintsPanel.add(vportFcId, gridBagConstraints);

        gridBagConstraints.weightx = 80;
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.insets = new Insets(0, 0, 5, 15);
        constraintsPanel.add(vportFcIdField, gridBagConstraints);

        gridBagConstraints.weightx = 20;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.insets = new Insets(0, 20, 5, 0);
        constraintsPanel.add(vportName, gridBagConstraints);

        gridBagConstraints.weightx = 80;
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.insets = new Insets(0, 0, 5, 15);
        constraintsPanel.add(vportNameField, gridBagConstraints);

        gridBagConstraints.weightx = 20;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.insets = new Insets(0, 20, 5, 0);
        constraintsPanel.add(numberOfTargets, gridBagConstraints);

        gridBagConstraints.weightx = 80;
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.insets = new Insets(0, 0, 5, 15);
        constraintsPanel.add(numberOfTargetsField, gridBagConstraints);

        //virtual machine panel
        VMPanel.setLayout(new GridBagLayout());
        VMPanel.setBorder(BorderFactory.createTitledBorder("Virtual Machine Info"));

        nameLabel.setText("Name:");
        GridBagConstraints VMgridBagConstraints = new GridBagConstraints();
        VMgridBagConstraints.weightx = 50.0;
        VMgridBagConstraints.weighty = 0;
        VMgridBagConstraints.gridx = 0;
        VMgridBagConstraints.gridy = 0;
        VMgridBagConstraints.anchor = GridBagConstraints.NORTHWEST;

        //the insets right value sets the spacing between the labels and the text fields
        VMgridBagConstraints.insets = new Insets(10, 50, 5, 25);

        VMPanel.add(nameLabel, VMgridBagConstraints);

        nameField.setText("");

        //the insets left value sets the spacing between the labels and the text fields and sets the right margin when > 0
        VMgridBagConstraints.weightx = 50.0;
        VMgridBagConstraints.weighty = 0;
        VMgridBagConstraints.gridx = 1;
        VMgridBagConstraints.gridy = 0;
        VMgridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        VMgridBagConstraints.insets = new Insets(10, 50, 5, 0);
        VMPanel.add(nameField, VMgridBagConstraints);

        stateLabel.setText("State:");
        VMgridBagConstraints.weightx = 50.0;
        VMgridBagConstraints.weighty = 0;
        VMgridBagConstraints.gridx = 0;
        VMgridBagConstraints.gridy = 1;
        VMgridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        VMgridBagConstraints.insets = new Insets(5, 50, 5, 25);
        VMPanel.add(stateLabel, VMgridBagConstraints);

        stateField.setText("");
        VMgridBagConstraints.weightx = 50.0;
        VMgridBagConstraints.weighty = 0;
        VMgridBagConstraints.gridx = 1;
        VMgridBagConstraints.gridy = 1;
        VMgridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        VMgridBagConstraints.insets = new Insets(5, 50, 5, 0);
        VMPanel.add(stateField, VMgridBagConstraints);

        memoryLabel.setText("Memory:");
        VMgridBagConstraints.weightx = 50.0;
        VMgridBagConstraints.weighty = 0;
        VMgridBagConstraints.gridx = 0;
        VMgridBagConstraints.gridy = 2;
        VMgridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        VMgridBagConstraints.insets = new Insets(5, 50, 5, 25);
        VMPanel.add(memoryLabel, VMgridBagConstraints);

        memoryField.setText("");
        VMgridBagConstraints.weightx = 50.0;
        VMgridBagConstraints.weighty = 0;
        VMgridBagConstraints.gridx = 1;
        VMgridBagConstraints.gridy = 2;
        VMgridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        VMgridBagConstraints.insets = new Insets(5, 50, 5, 0);
        VMPanel.add(memoryField, VMgridBagConstraints);

        guestOSLabel.setText("Guest OS:");
        VMgridBagConstraints.weightx = 50.0;
        VMgridBagConstraints.weighty = 0;
        VMgridBagConstraints.gridx = 0;
        VMgridBagConstraints.gridy = 3;
        VMgridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        VMgridBagConstraints.insets = new Insets(5, 50, 10, 25);
        VMPanel.add(guestOSLabel, VMgridBagConstraints);

        guestOSField.setText("");
        VMgridBagConstraints.weightx = 50.0;
        VMgridBagConstraints.weighty = 0;
        VMgridBagConstraints.gridx = 1;
        VMgridBagConstraints.gridy = 3;
        // The guest OS value spans two columns, giving a long OS name more room; the setting is
        // not reset because it is the last cell added.
        VMgridBagConstraints.gridwidth = 2;
        VMgridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        VMgridBagConstraints.insets = new Insets(5, 50, 10, 10);
        VMPanel.add(guestOSField, VMgridBagConstraints);

        // The virtual machine box spans 6 columns on row 7 and still uses the horizontal fill set
        // earlier.
        gridBagConstraints.weightx = 0;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.gridwidth = 6;
        gridBagConstraints.insets = new Insets(20, 10, 20, 15);
        constraintsPanel.add(VMPanel, gridBagConstraints);

        //add the Remove Vport button
        gridBagConstraints.weightx = 0;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.insets = new Insets(10, 10, 20, 15);
        // Fill is set to NONE so the button keeps its natural size instead of stretching across
        // the cell.
        gridBagConstraints.fill = GridBagConstraints.NONE;

        constraintsPanel.add(removeVportButton, gridBagConstraints);

        // Fill stays NONE for the notice row because the constraints object is reused.
        gridBagConstraints.weightx = 100;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.insets = new Insets(15, 10, 20, 15);
        // The notice panel and the dummy panel share row 9; getHbaInfo makes one of them visible,
        // except when the NPIV query fails and it returns before reaching them.
        constraintsPanel.add(vportNotActivePanel, gridBagConstraints);
        constraintsPanel.add(dummyPanel, gridBagConstraints);

        // The whole grid scrolls when the panel is smaller than its content.
        JScrollPane jScrollPane = new JScrollPane(constraintsPanel);
        jScrollPane.setBorder(BorderFactory.createEtchedBorder());

        GridBagConstraints gbc = new GridBagConstraints();
        // Replaces the BorderLayout from initComponents; the scroll pane fills the panel with a
        // 10-pixel margin.
        this.setLayout(new GridBagLayout());

        gbc.anchor = GridBagConstraints.NORTH;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.gridwidth = 1;
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.weightx = 100;
        gbc.weighty = 100;
        gbc.insets = new Insets(10, 10, 10, 10);
        this.add(jScrollPane, gbc);

        //hide the not active panel and dummy panel for now
        dummyPanel.setVisible(false);
        vportNotActivePanel.setVisible(false);

    }

    /**
     * Only sets a BorderLayout, which the constructor later replaces.
     */
    private void initComponents() {

        setLayout(new java.awt.BorderLayout());

    }

    /**
     * Expects the main tree's selected node to be this vport's node, with a parent node whose user
     * object is a PortInfo. The labelled blocks only group the steps.
     */
    public void getHbaInfo(VportInfo vportInfo) {
        instancePortWWN:
        {
            portWWNField.setText(vportInfo.getPhysicalPortWWN().toString());
        } //instancePortWWN

        instanceVportPortWWN:
        {
            vportPortWWNField.setText(vportInfo.getPortWWN().toString());
        }

        instanceVportNodeWWN:
        {
            vportNodeWWNField.setText(vportInfo.getNodeWWN().toString());
        }

        instanceNumberOfTargets:
        {
            // The target count is the number of children under the selected vport node.
            int numOfTargets = hBAnyware.getCurrentlySelectedNode().getChildCount();
            numberOfTargetsField.setText(Integer.toString(numOfTargets));
        }

        instanceFcidAndName:
        {
            //get the physical port info from the parent tree node
            portNode = (DefaultMutableTreeNode) hBAnyware.getCurrentlySelectedNode().getParent();
            portInfo = (PortInfo) portNode.getUserObject();
            HbaAttributes hbaAttributes = portInfo.getHbaAttributes();

            instanceGetFcid:
            {
                // FCID and name are fetched only for an activated vport; otherwise, or if the call
                // returns nonzero, both show "n/a".
                if (vportInfo.isActivated()) {
                    // Passes the same vportInfo in to be filled with the current FCID and name.
                    int result = rmapi.RmGetVportInfo(portInfo.getProxyAddress(), portInfo.getPortWWN(), vportInfo.getPortWWN(), vportInfo);

                    if (result != 0) {
                        vportFcIdField.setText("n/a");
                        vportNameField.setText("n/a");
                    } else {
                        // Hex without zero padding, in upper case: an FCID of 66051 gives
                        // "0x10203".
                        String fcidStr = "0x" + Integer.toHexString(vportInfo.getVportFcId()).toUpperCase();

                        vportFcIdField.setText(fcidStr);

                        //if name is empty, just set it to n/a, else, set it to the name
                        if (vportInfo.getVportName().length() == 0) {
                            vportNameField.setText("n/a");
                        } else {
                            vportNameField.setText(vportInfo.getVportName());
                        }
                    }
                } else {
                    vportFcIdField.setText("n/a");
                    vportNameField.setText("n/a");
                } //(vport is active or not)
            }

            instanceGetVMachineInfo:
            {
                //get the VMachine info for this Vport if it is associated with one
                VMInfo vmachineInfo = new VMInfo();
                // A return of 0 means the vport is tied to a virtual machine and vmachineInfo has
                // been filled; any other value sets all four fields to "n/a".
                if (rmapi.JniGetVMachineInfoFromVPort(portInfo.getProxyAddress(), portInfo.getPortWWN(), vportInfo, vmachineInfo) == 0) {
                    //set the fields in the virtual machine panel here
                    nameField.setText(vmachineInfo.getVMName());
                    stateField.setText(VMState.getVMStateString(vmachineInfo.getState()));
                    // Memory is shown with an "MB" suffix; 2048 gives "2048 MB".
                    memoryField.setText("" + vmachineInfo.getVMMemory() + " MB");
                    guestOSField.setText(vmachineInfo.getGuestOSName());
                } else {
                    nameField.setText("n/a");
                    stateField.setText("n/a");
                    memoryField.setText("n/a");
                    guestOSField.setText("n/a");
                }

            } //instanceGetVMachineInfo   

            // NPIV attributes are fetched from the adapter only the first time and then cached on
            // the PortInfo, so later forms for ports under the same node reuse them.
            if (hbaAttributes == null) {
                hbaAttributes = new HbaAttributes();
                int result = rmapi.RmGetNpivSupport(portInfo.getProxyAddress(), portInfo.getPortWWN(), hbaAttributes);

                // On failure the button is hidden and the method returns, which skips the
                // notice-row choice and the read-only check below.
                if (result != 0) {
                    removeVportButton.setVisible(false);
                    //there was an error - we will just assume that it doesn't so hide the removeVportButton
                    //we really don't know for sure though
                    return;
                } else {
                    //save this info for later in the portInfo hbaAttributes
                    portInfo.setHbaAttributes(hbaAttributes);
                }

            }

            //hide the remove vport button if we should not allow it
            if (hbaAttributes.isVportCreateDeleteNotAllowed()) {
                removeVportButton.setVisible(false);
            } else {
                removeVportButton.setVisible(true);
            }

            // The "not activated" notice appears only when the adapter needs a reset for NPIV
            // changes and this vport is not activated; in every other case the dummy panel takes
            // the row.
            if (hbaAttributes.isNpivResetRequired()) {
                //show the not-active notice if the vport is not activated
                if (vportInfo.isActivated() == false) {
                    vportNotActivePanel.setVisible(true);
                    dummyPanel.setVisible(false);
                } else {
                    vportNotActivePanel.setVisible(false);
                    dummyPanel.setVisible(true);
                }
            } else { //no reset required
                vportNotActivePanel.setVisible(false);
                dummyPanel.setVisible(true);
            }
            //don't allow removing Vport if read only
            if (vportInfo.isReadOnly() == true) {
                removeVportButton.setVisible(false);
            } else {
                removeVportButton.setVisible(!hbaAttributes.isVportCreateDeleteNotAllowed());
            }
        } //instanceFcidAndName
    } //getHbaInfo

    /**
     * Entry point for showing a vport. It stores vportInfo before getHbaInfo and before any delete
     * can use it.
     */
    public void fillOutForm(VportInfo vportInfo) {
        this.vportInfo = vportInfo;

        // The virtual machine box is hidden on every fill, even though getHbaInfo still fills its
        // fields.
        VMPanel.setVisible(false);
        getHbaInfo(this.vportInfo);

        //disable the removeVportButton for readOnly mode
        if (hBAnyware.isReadOnly() == true) {
            removeVportButton.setEnabled(false);
            removeVportButton.setVisible(false);
        }
    } //fillOutForm

    /**
     * Resets the vport WWN fields from vportInfo and sets the target count to "n/a"; the physical
     * WWN, FCID and name fields are not touched.
     */
    private void clearUnknownFields(VportInfo vportInfo) {
        vportNodeWWNField.setText(vportInfo.getNodeWWN().toString());
        vportPortWWNField.setText(vportInfo.getPortWWN().toString());
        numberOfTargetsField.setText("n/a");
    } //clearUnknownFields

    /**
     * Warning panel for the delete dialog. Its checkbox drives both the enabled state of the
     * shared OK button and the deleteOk flag that the OK handler reads.
     */
    class DeleteVportConfirmationDialog extends JPanel {

        JLabel warningText1 = new JLabel("WARNING:");
        JLabel warningText2 = new JLabel("Deleting an active virtual port is very risky.  It could");
        JLabel warningText3 = new JLabel("cause system instability and crashes.  Make sure the virtual");
        JLabel warningText4 = new JLabel("port is not being used by an active LUN and if the LUN is");
        JLabel warningText5 = new JLabel("mounted, unmount it first.");
        JLabel warningText6 = new JLabel("Check the checkbox below if you are sure it is OK to delete");
        JLabel warningText7 = new JLabel("the virtual port and click OK to delete the virtual port.");
        JCheckBox deleteConfirmationCheckbox = new JCheckBox("It is OK to delete the virtual port.");
        JButton okConfirmButton;

        public DeleteVportConfirmationDialog(JButton okConfirmButton) {
            this.okConfirmButton = okConfirmButton;

            // Each change of the checkbox keeps the OK button and deleteOk in step, so unchecking
            // it disables OK again.
            deleteConfirmationCheckbox.addItemListener(new ItemListener() {
                @Override
                public void itemStateChanged(ItemEvent e) {
                    //enable the ok button if the checkbox is checked
                    okConfirmButton.setEnabled(deleteConfirmationCheckbox.isSelected());

                    //set the deleteOk boolean for this dialog
                    deleteOk = deleteConfirmationCheckbox.isSelected();
                }
            });

            GridBagLayout gridBagLayout = new GridBagLayout();
            GridBagConstraints gbc = new GridBagConstraints();
            this.setLayout(gridBagLayout);

            // Each warning line is its own row in a one-column grid, and the insets group the
            // lines into blocks separated by larger gaps.
            gbc.fill = GridBagConstraints.BOTH;
            gbc.insets = new Insets(20, 20, 20, 20);
            gbc.gridwidth = 1;
            gbc.gridheight = 1;
            gbc.gridx = 0;
            gbc.gridy = 0;
            gbc.weightx = 100;
            gbc.weighty = 100;
            this.add(warningText1, gbc);

            gbc.gridy = 1;
            gbc.insets = new Insets(10, 20, 0, 20);
            this.add(warningText2, gbc);

            gbc.gridy = 2;
            this.add(warningText3, gbc);

            gbc.gridy = 3;
            this.add(warningText4, gbc);

            gbc.gridy = 4;
            gbc.insets = new Insets(10, 20, 20, 20);
            this.add(warningText5, gbc);

            gbc.gridy = 5;
            gbc.insets = new Insets(10, 20, 0, 20);
            this.add(warningText6, gbc);

            gbc.gridy = 6;
            gbc.insets = new Insets(10, 20, 20, 20);
            this.add(warningText7, gbc);

            gbc.gridy = 7;
            gbc.insets = new Insets(10, 20, 30, 20);
            this.add(deleteConfirmationCheckbox, gbc);

        }

        /**
         * False until the checkbox is checked; since a new panel is built on each Remove press,
         * every dialog starts with false.
         */
        public boolean isDeleteOk() {
            return deleteOk;
        }
        private boolean deleteOk = false;

        private static final String CONFIRM_MESSAGE_1 = "WARNING:";
        private static final String CONFIRM_MESSAGE_2 = "Deleting an active virtual port is very risky.  It could";
        private static final String CONFIRM_MESSAGE_3 = "cause system instability and crashes.  Make sure the virtual";
        private static final String CONFIRM_MESSAGE_4 = "port is not being used by an active LUN and if the LUN is";
        private static final String CONFIRM_MESSAGE_5 = "mounted, unmount it first.";
        private static final String CONFIRM_MESSAGE_6 = "Check the checkbox below if you are sure it is OK to delete";
        private static final String CONFIRM_MESSAGE_7 = "the virtual port and click OK to delete the virtual port.";
    } //DeleteVportConfirmDialog
}
