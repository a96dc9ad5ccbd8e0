import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TreeMap;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.Timer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * Panel that runs one batch operation over a tree of selected ports. The tree is root, then group
 * nodes only while "Show Host Groups" is checked, then either host, adapter, ASIC (multi-ASIC
 * adapters only) and port, or fabric and port when hostMode is false.
 */
public class BatchDownloadDialog extends JPanel {
    JTextField fileField = new JTextField(25);
    JButton browseButton = new JButton("Browse...");
    JButton startButton = new JButton("Start Download");
    JButton closeButton = new JButton("Close");
    JButton clearButton = new JButton("Reset Display");
    JButton saveLogButton = new JButton("Save Log File...");
    String fileBorderText;
    JProgressBar downloadProgressBar = new JProgressBar();
    JLabel animationLabel = new JLabel();
    ImageIcon[] animationIcons = new ImageIcon[10];
    JCheckBox showHostGroupsCheckbox = new JCheckBox("Show Host Groups", false);
    JComboBox hostGroupComboBox = new JComboBox();
    JRadioButton hostModeButton = new JRadioButton("Group by Host", true);
    JRadioButton fabricModeButton = new JRadioButton("Group by Fabric", false);
    int batchOpType;
    HBAnyware hBAnyware;
    ArrayList availablePortList;
    RmStub rmapi;
    TreeMap<String, HostGroup> hostGroups;
    BatchDownloadDialog batchDownloadDialog;
    JTree tree;
    San san;
    BatchCBQueueQueryThread batchCBQueueQueryThread;
    private JTable downloadLogTable;
    private DefaultTableModel downloadLogTableModel;
    private DefaultMutableTreeNode rootNode;
    private DefaultTreeModel treeModel;
    DownloadTreeRenderer downloadTreeRenderer;
    MenloDownloadTreeRenderer menloDownloadTreeRenderer;
    public Timer animationTimer;
    public Timer hbaSearchCompletionTimer;
    int treeEditMode;
    int treeRefreshTimer = 0;
    int batchFrame = 0;
    Cursor defaultCursor;
    ArrayList batchLogEventList;
    DateFormat dateFormat;
    JDialog dialog = null;
    String driverName = "";
    boolean discoveryDone;
    int completionStatus;
    private boolean rebootRequired = false;
    private boolean redownloadRequired = false;
    private String currentlySelectedHostGroup = null;
    boolean hostMode = true;

    /**
     * Each tick advances the tree animation and the label icon. Once prepareToStop has armed
     * treeRefreshTimer, the tick that brings it to zero stops the timer and runs completion.
     */
    class AnimationTimerAction implements ActionListener {
        public void actionPerformed(ActionEvent evt) {
            if (batchOpType == 3)
                menloDownloadTreeRenderer.advanceAnimationFrame();
            else
                downloadTreeRenderer.advanceAnimationFrame();
            batchFrame++;
            // Keeps the frame inside the 10-entry icon array.
            if (batchFrame == 10)
                batchFrame = 0;
            animationLabel.setIcon(animationIcons[batchFrame]);
            if (treeRefreshTimer > 0) {
                treeRefreshTimer--;
                if (treeRefreshTimer == 0) {
                    // The timer is stopped before the completion handler runs, so no later tick
                    // can decrement past zero or run completion a second time.
                    animationTimer.stop();
                    animationLabel.setIcon(animationIcons[0]);
                    downloadProgressBar.setValue(0);
                    // Selected nodes are repainted one last time, before completion dialogs block,
                    // so the final states are shown.
                    sendNodeChangedToAllSelectedNodes();
                    batchOpCompletionHandler();
                    batchCBQueueQueryThread = null;
                }
            }
            else {
                sendNodeChangedToAllSelectedNodes();
            }
        }
    }
    
    /**
     * Polls until discovery finishes, then stops itself at once so the tree is filled only once.
     */
    class HbaSearchCompletionTimerAction implements ActionListener {
        public void actionPerformed(ActionEvent evt) {
            if (discoveryDone) { // wait until discovery is done
                int addFlag;
                hbaSearchCompletionTimer.stop();
                Host host = null;
                HostGroup group = null;
                int hbaCount = 1;
                Port myPort;
                for (int portPtr = 0; portPtr < availablePortList.size(); portPtr++) {
                    myPort = (Port)availablePortList.get(portPtr);
                    if (myPort.isSelected()) {
                        addFlag = 1;
                        // When host groups are shown, currentlySelectedHostGroup must be non-null.
                        // "All" keeps every selected port. "Ungrouped" keeps only hosts with no
                        // group membership. Any other name keeps only hosts in that group.
                        if (showHostGroupsCheckbox.isSelected() && !currentlySelectedHostGroup.equals("All")) {
                            if (currentlySelectedHostGroup.equals("Ungrouped")) {
                                if (Support.hasGroupMembership(myPort.getHostName(), hostGroups))
                                    addFlag = 0;
                            }
                            else {
                                if (!Support.isHostInGroup(myPort.getHostName(), currentlySelectedHostGroup, hostGroups)) {
                                    addFlag = 0;
                                }
                            }
                        }
                        if (addFlag == 1) {
                            insertPortIntoTree(myPort);
                        }
                    }
                }

                // Tells the view the root changed after all inserts so the new subtree is drawn.
                treeModel.nodeChanged(rootNode);

                // For batchOpType 3 the dialog is left open here; batchOpCompletionHandler
                // disposes it later.
                if (batchOpType != 3 && dialog != null) {
                    dialog.dispose();
                    dialog = null;
                    enableBackground();
                }
                setCursor(defaultCursor);

                san.setSelected(true);
                san.setSparse(false);
                if (batchOpType == 3 && completionStatus == 1) {
                    JOptionPane.showMessageDialog(batchDownloadDialog, "The specified file is not a CEE download file.", fileBorderText, 2);
                }
                // Start is enabled only if at least one port made it into the tree. Clear and
                // save-log stay off because nothing has been logged yet.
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
                }
                else {
                    startButton.setEnabled(false);
                    clearButton.setEnabled(false);
                    browseButton.setEnabled(true);
                    saveLogButton.setEnabled(false);
                    showHostGroupsCheckbox.setEnabled(true);
                    hostGroupComboBox.setEnabled(true);
                    hostModeButton.setEnabled(true);
                    fabricModeButton.setEnabled(true);
                    AsicInfo asicInfo = null;
                    String message;
                    String hostGroupSpecialIncludeText = "";
                    if (showHostGroupsCheckbox.isSelected()) {
                        // The trailing space lets the phrase drop straight into the messages
                        // below. When groups are hidden, the empty string removes it.
                        hostGroupSpecialIncludeText = "in the selected host group(s) ";
                    }
                    if (batchOpType == 1 || batchOpType == 3) {
                        message = "Unable to find any adapters " + hostGroupSpecialIncludeText + "that will accept the specified firmware file.";
                        JOptionPane.showMessageDialog(batchDownloadDialog, message, fileBorderText, 2);
                    }
                    else if (batchOpType == 2) {
                        message = "The specified file contains driver parameters that are only applicable " + "to the '" + driverName + "' driver'.\n" + "No adapters " + hostGroupSpecialIncludeText + "running this driver could be located.";

                        JOptionPane.showMessageDialog(batchDownloadDialog, message, fileBorderText, 2);
                    }
                }
            }
        }
    }
    
    /**
     * Fires nodeChanged on the root, on every group node, and on each selected node down to the
     * ports. An unselected host, adapter or fabric skips its whole subtree. With groups hidden,
     * the root serves as the single group level.
     */
    public void sendNodeChangedToAllSelectedNodes() {
        DefaultMutableTreeNode hostGroupNode;
        DefaultMutableTreeNode hostNode;
        DefaultMutableTreeNode hbaNode;
        DefaultMutableTreeNode asicNode;
        DefaultMutableTreeNode portNode;
        DefaultMutableTreeNode fabricNode;
        Host host;
        Hba hba;
        AsicInfo asic;
        Port port;
        Fabric fabric = null;
        int asicCount = 0;
        int hbaCount;
        int topLevelCount = 0;
        int index = 0;

        treeModel.nodeChanged(rootNode);

        if (showHostGroupsCheckbox.isSelected()) {
            topLevelCount = rootNode.getChildCount();
        }
        else {
            topLevelCount = 1;
        }
        if (hostMode) {
            host = null;
            hba = null;
            asic = null;
            port = null;
        
            for (int hostGroupPtr = 0; hostGroupPtr < topLevelCount; hostGroupPtr++) {
                if (showHostGroupsCheckbox.isSelected()) {
                    hostGroupNode = (DefaultMutableTreeNode)rootNode.getChildAt(hostGroupPtr);
                    treeModel.nodeChanged(hostGroupNode);
                }
                else {
                    hostGroupNode = rootNode;
                }
                for (int hostPtr = 0; hostPtr < hostGroupNode.getChildCount(); hostPtr++) {
                    hostNode = (DefaultMutableTreeNode)hostGroupNode.getChildAt(hostPtr);
                    host = (Host)hostNode.getUserObject();
                    if (host.isSelected()) {
                        treeModel.nodeChanged(hostNode);
                        hbaCount = hostNode.getChildCount();
                        for (int hbaPtr = 0; hbaPtr < hbaCount; hbaPtr++) {
                            hbaNode = (DefaultMutableTreeNode)hostNode.getChildAt(hbaPtr);
                            hba = (Hba)hbaNode.getUserObject();
                            if (hba.isSelected()) {
                                treeModel.nodeChanged(hbaNode);
                                // Single-ASIC adapters hang their ports directly under the adapter
                                // node, so that node stands in for the ASIC and the loop runs
                                // once.
                                if (hba.isMultiAsic())
                                    asicCount = hbaNode.getChildCount();
                                else
                                    asicCount = 1;

                                for (int asicPtr = 0; asicPtr < asicCount; asicPtr++) {
                                    if (hba.isMultiAsic()) {
                                        asicNode = (DefaultMutableTreeNode)hbaNode.getChildAt(asicPtr);
                                        asic = (AsicInfo)asicNode.getUserObject();
                                        if (asic.isSelected()) {
                                            treeModel.nodeChanged(asicNode);
                                        }
                                    }
                                    else {
                                        asicNode = hbaNode;
                                    }
                                    // Ports under an unselected ASIC are still visited, and each
                                    // is checked for selection on its own.
                                    for (int portPtr = 0; portPtr < asicNode.getChildCount(); portPtr++) {
                                        portNode = (DefaultMutableTreeNode)asicNode.getChildAt(portPtr);
                                        port = (Port)portNode.getUserObject();
                                        if (port.isSelected()) {
                                            treeModel.nodeChanged(portNode);
                                        }
                                    } // portPtr
                                } // asicPtr
                            }
                        } // hbaPtr
                    }
                } // hostPtr
            } // hostGroupPtr
        }
        else {
            fabric = null;
            for (int hostGroupPtr = 0; hostGroupPtr < topLevelCount; hostGroupPtr++) {
                if (showHostGroupsCheckbox.isSelected()) {
                    hostGroupNode = (DefaultMutableTreeNode)rootNode.getChildAt(hostGroupPtr);
                    treeModel.nodeChanged(hostGroupNode);
                }
                else {
                    hostGroupNode = rootNode;
                }
                for (int fabricPtr = 0; fabricPtr < hostGroupNode.getChildCount(); fabricPtr++) {
                    fabricNode = (DefaultMutableTreeNode)hostGroupNode.getChildAt(fabricPtr);
                    fabric = (Fabric)fabricNode.getUserObject();
                    if (fabric.isSelected()) {
                        treeModel.nodeChanged(fabricNode);
                        for (int portPtr = 0; portPtr < fabricNode.getChildCount(); portPtr++) {
                            portNode = (DefaultMutableTreeNode)fabricNode.getChildAt(portPtr);
                            port = (Port)portNode.getUserObject();
                            if (port.isSelected()) {
                                treeModel.nodeChanged(portNode);
                            }
                        } // portPtr
                    }
                } // fabricPtr
            } // hostGroupPtr
        }
    }

    public Timer getAnimationTimer() {
        return animationTimer;
    }

    public JProgressBar getDownloadProgressBar() {
        return downloadProgressBar;
    }

    public JTree getTree() {
        return tree;
    }

    public RmStub getRmapi() {
        return rmapi;
    }

    public void setTreeEditMode(int editMode) {
        treeEditMode = editMode;
    }

    public int getTreeEditMode() {
        return treeEditMode;
    }

    public boolean isHostMode() {
        return hostMode;
    }

    /**
     * Completion runs on the 8th animation tick after this call. Calling it again while counting
     * restarts the count at 8.
     */
    public void prepareToStop() {
        treeRefreshTimer = 8; // Wait 8 animation frames for everything to quiesce
    }

    /**
     * Runs once when the batch ends. It shows the notices raised while log rows were painted, then
     * unlocks the controls for review, a new file or a reset. Start stays disabled.
     */
    public void batchOpCompletionHandler() {
        if (rebootRequired) {
            JOptionPane.showMessageDialog(this, "Download(s) complete.  Reboot the system in order to activate the new firmware.", "OneCommand™ Manager Batch Firmware Download", JOptionPane.INFORMATION_MESSAGE);
        }
        if (redownloadRequired) {
            JOptionPane.showMessageDialog(this, "NOTE: This special firmware release requires the firmware download\n" + "process to be performed twice on one or more of the selected\n" + "adapters. For each of these adapters, you must reboot the host\n" + "system and download the same firmware file again to complete the\n" + "download process.", "OneCommand™ Manager Batch Firmware Download", JOptionPane.WARNING_MESSAGE);
        }
        startButton.setEnabled(false);
        clearButton.setEnabled(true);
        closeButton.setEnabled(true);
        closeButton.setText("Close");
        browseButton.setEnabled(true);
        saveLogButton.setEnabled(true);
        showHostGroupsCheckbox.setEnabled(true);
        hostGroupComboBox.setEnabled(true);
        hostModeButton.setEnabled(true);
        fabricModeButton.setEnabled(true);
        downloadLogTable.setFocusable(true);
        if (batchOpType == 1) {
            hBAnyware.ignoreSignals(0);
        }
        // Nulling the dialog keeps later dialog != null checks from disposing it twice.
        if (dialog != null) {
            dialog.dispose();
            dialog = null;
        }
    } // batchOpCompletionHandler

    /**
     * Only records the event. No table row is added here.
     */
    public void addBatchLogEventToList(BatchLogEvent batchEvent) {
        batchLogEventList.add(batchEvent);
    }

    public void addBatchLogTableEntry(BatchLogEvent batchEvent) {
        Object[] row = new Object[2];
        row[0] = dateFormat.format(batchEvent.getTime());
        row[1] = batchEvent;
        // The marking happens before the row is added, so the first paint already sees it.
        if (batchOpType == 2 && batchEvent.eventID == 100) {
            batchEvent.setIsDp();
        }
        downloadLogTableModel.addRow(row);
        downloadLogTable.repaint();
    }

    /**
     * Builds an event stamped with the current time. Unlike the other overload, it never applies
     * the setIsDp marking.
     */
    public void addBatchLogTableEntry(int eventID) {
        BatchLogEvent batchEvent = new BatchLogEvent(eventID, new Date());

        Object[] row = new Object[2];
        row[0] = dateFormat.format(batchEvent.getTime());
        row[1] = batchEvent;
        downloadLogTableModel.addRow(row);
        downloadLogTable.repaint();
    }

    /**
     * Each event lowers the matching host's outstanding count and raises its success or failure
     * count. A host name of "LocalHost" matches every host in the tree. When the outstanding count
     * reaches 0, the host status becomes 2 if any adapter failed, otherwise 1.
     */
    public void adjustHostCounters(BatchEvent event, boolean success) {
        DefaultMutableTreeNode hostGroupNode;
        DefaultMutableTreeNode hostNode;
        Host host;
        int topLevelCount;

        if (showHostGroupsCheckbox.isSelected()) {
            topLevelCount = rootNode.getChildCount();
        }
        else {
            topLevelCount = 1;
        }
        for (int hostGroupPtr = 0; hostGroupPtr < topLevelCount; hostGroupPtr++) {
            if (showHostGroupsCheckbox.isSelected()) {
                hostGroupNode = (DefaultMutableTreeNode)rootNode.getChildAt(hostGroupPtr);
            }
            else {
                hostGroupNode = rootNode;
            }
            for (int hostPtr = 0; hostPtr < hostGroupNode.getChildCount(); hostPtr++) {
                hostNode = (DefaultMutableTreeNode)hostGroupNode.getChildAt(hostPtr);
                host = (Host)hostNode.getUserObject();
                // This walk assumes host nodes sit directly under the group level, as in host
                // mode.
                if (host.toString().equals(event.getHostName()) || event.getHostName().equals("LocalHost")) {
                    host.decrementOutstandingHbaCount();
                    if (success) {
                        host.incrementHbaSuccessCount();
                    }
                    else {
                        host.incrementHbaFailureCount();
                    }
                    if (host.getOutstandingHbaCount() == 0) {
                        if (host.getHbaFailureCount() > 0) {
                            host.setOpStatus(2);
                        }
                        else {
                            host.setOpStatus(1);
                        }
                    }
                }

            }
        }
    } // adjustHostCounters

    class BatchLogTableRenderer extends JLabel implements TableCellRenderer {
        Color colorGreen = Color.green;
        Color colorOrange;

        public BatchLogTableRenderer() {
            colorGreen = colorGreen.darker();
            colorOrange = Color.orange;
            colorOrange = colorOrange.darker();
        }

        private static final int TOOL_TIP_WIDTH = 82;
        /**
         * Wraps a long tooltip into HTML lines by replacing the last space at or before each break
         * point with "<br/>". Break points start at 81 and step by 86, which is the width of 82
         * plus the 4 characters that each five-character tag adds over the space it replaces. For
         * a 200-character string, breaks land at the last spaces at or before 81 and 167.
         */
        private String createMultiLineToolTip(String s) {
            String toolTip = new String(s);
            int insertionPoint = TOOL_TIP_WIDTH - 1;
            int searchEnd = 0;
            int insertionPointDelta = 4; // room for the html we insert

            // Break points are fixed offsets from the start, not measured from the previous break,
            // so a line can come out shorter than the width.
            while (insertionPoint < toolTip.length()) {
                searchEnd = toolTip.lastIndexOf(" ", insertionPoint);
                toolTip = toolTip.substring(0, searchEnd) + "<br/>" + toolTip.substring(searchEnd + 1);
                insertionPoint = insertionPoint + TOOL_TIP_WIDTH + insertionPointDelta;
            }
            return ("<html>" + toolTip + "</html>");
        }

        /**
         * Colours a log row by its event ID, which is read from column 1 of the model, so every
         * row's column 1 must hold a BatchLogEvent. The label is reused for every cell, so an ID
         * not listed keeps whatever foreground the previous cell left.
         */
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {

            DefaultTableModel model = (DefaultTableModel)table.getModel();
            BatchLogEvent batchEvent = (BatchLogEvent)model.getValueAt(row, 1);

            setOpaque(true);
            if (column == 0) {
                setForeground(Color.black);
            }
            else {
                switch (batchEvent.getEventID()) {
                    case 100:
                        setForeground(Color.black);
                        break;
                    case 101:
                        setForeground(Color.black);
                        break;
                    case 102:
                        setForeground(Color.black);
                        break;
                    case 103:
                        setForeground(colorGreen);
                        break;
                    case 104:
                        setForeground(colorGreen);
                        // The completion handler's reboot and redownload notices depend on these
                        // flags. They are set only when a row with event 104 or 115 is painted,
                        // not when the row is added.
                        rebootRequired = true;
                        break;
                    case 105:
                        setForeground(Color.red);
                        break;
                    case 106:
                        setForeground(Color.black);
                        break;
                    case 107:
                        setForeground(colorGreen);
                        break;
                    case 108:
                    case 113:
                    case 114:
                        setForeground(Color.red);
                        break;
                    case 109:
                        setForeground(Color.black);
                        break;
                    case 110:
                        setForeground(Color.red);
                        break;
                    case 111:
                        setForeground(colorGreen);
                        break;
                    case 112:
                        setForeground(Color.red);
                        break;
                    case 115:
                        setForeground(Color.red);
                        redownloadRequired = true;
                        break;
                    default:
                        break;
                }
            } // not header row
            if (isSelected) {
                setBackground(Color.lightGray);
            }
            else {
                setBackground(java.awt.Color.white);
            }
            this.setText(value.toString());
            // Text longer than 82 characters gets a wrapped HTML tooltip. Shorter text is used as
            // is.
            if (value.toString().length() > TOOL_TIP_WIDTH) {
                this.setToolTipText(createMultiLineToolTip(value.toString()));
            }
            else {
                this.setToolTipText(value.toString());
            }
            return this;
        }
    }

    public int getBatchOpType() {
        return batchOpType;
    }

    /**
     * Marks duplicate selected ports with skipProcessing so a target is handled once. The first
     * port in list order wins. Unselected ports are never touched.
     */
    private void reducePortList(ArrayList portList) {
        Port outerPort = null;
        Port innerPort = null;
        boolean foundMatch = false;
        ArrayList selectedPortList;

        // With this driver update, only the first selected port of each host name is processed.
        if (isLinuxDpUpdate()) {
            ArrayList hostNames = new ArrayList();
            for (int outerLoop = 0; outerLoop < portList.size(); outerLoop++) {
                outerPort = (Port)portList.get(outerLoop);
                if (outerPort.isSelected()) {
                    if (hostNames.contains(outerPort.HostName)) {
                        outerPort.setSkipProcessing(true);
                    }
                    else {
                        hostNames.add(outerPort.HostName);
                        outerPort.setSkipProcessing(false);
                    }
                }
            }
        }
        else if (batchOpType == 1 || batchOpType == 3) {
            selectedPortList = new ArrayList();
            outerPort = null;
            innerPort = null;
            for (int outerLoop = 0; outerLoop < portList.size(); outerLoop++) {
                outerPort = (Port)portList.get(outerLoop);
                foundMatch = false;
                if (outerPort.isSelected()) {
                    if ((outerPort.getPortCategory() == 2) || (outerPort.getPortCategory() == 4) || (outerPort.getPortCategory() == 5) || (batchOpType == 3)) {
                        // An adapter-level-address port that is category 2, or category 4 or 5
                        // with sub-adapter 0, skips this block, so its skipProcessing flag is left
                        // as it was.
                        if (!(outerPort.getPortCategory() == 2 || (outerPort.getPortCategory() == 4 || outerPort.getPortCategory() == 5) && outerPort.getSubAdapterNumber() == 0) || !outerPort.isAdapterLevelAddress()) {
                            for (int innerLoop = 0; innerLoop < selectedPortList.size(); innerLoop++) {
                                innerPort = (Port)selectedPortList.get(innerLoop);
                                if (innerPort.getSerialNumber().equals(outerPort.serialNumber)) {
                                    // Category 4 or 5 ports with a non-zero sub-adapter count as
                                    // distinct from a kept port with the same serial number if
                                    // they sit on a different bus.
                                    if ((outerPort.getPortCategory() == 4 || outerPort.getPortCategory() == 5) && outerPort.getSubAdapterNumber() != 0 && outerPort.getBusNumber() != innerPort.getBusNumber())
                                        continue;
                                    foundMatch = true;
                                    break;
                                }
                            }
                            if (foundMatch) {
                                outerPort.setSkipProcessing(true);
                            }
                            else {
                                selectedPortList.add(outerPort);
                                outerPort.setSkipProcessing(false);
                            }
                        }
                    }
                }
            }
        }
    }
    
    /**
     * True only for batchOpType 2 with one of these exact, case-sensitive driver names. The name
     * is read through batchDownloadDialog, not this instance.
     */
    public boolean isLinuxDpUpdate() {
        if (batchOpType == 2 && ((batchDownloadDialog.driverName.equals("lpfc.linux.80")) || (batchDownloadDialog.driverName.equals("lpfc.linux.820")) || (batchDownloadDialog.driverName.equals("lpfc.linux.828")))) {
            return true;
        }
        return false;
    }
    
    private void disableBackground() {
        fileField.setEnabled(false);
        browseButton.setEnabled(false);
        closeButton.setEnabled(false);
        startButton.setEnabled(false);
        showHostGroupsCheckbox.setEnabled(false);
        hostGroupComboBox.setEnabled(false);
        hostModeButton.setEnabled(false);
        fabricModeButton.setEnabled(false);
    }
    
    /**
     * Start is deliberately not re-enabled here. Callers enable it according to whether any ports
     * are in the tree.
     */
    private void enableBackground() {
        fileField.setEnabled(true);
        browseButton.setEnabled(true);
        closeButton.setEnabled(true);
        showHostGroupsCheckbox.setEnabled(true);
        hostGroupComboBox.setEnabled(true);
        hostModeButton.setEnabled(true);
        fabricModeButton.setEnabled(true);
    }
}
