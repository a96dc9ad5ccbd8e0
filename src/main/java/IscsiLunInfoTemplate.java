/*
 * Shows the vendor, model, serial number, capacity and block size of one iSCSI LUN as label and
 * value pairs in a scrolling panel. initComponents creates and lays out the labels once.
 * fillOutForm then finds the LUN's target from the parent of the main frame's selected tree node,
 * asks the RmStub for the LUN attributes, and writes them into the value labels. The value texts
 * set during construction stay visible until fillOutForm replaces them.
 */
import javax.swing.GroupLayout;
import javax.swing.tree.DefaultMutableTreeNode;

public class IscsiLunInfoTemplate extends javax.swing.JPanel {

    /** Creates new form IscsiLunInfoTemplate */
    public IscsiLunInfoTemplate(boolean modal, HBAnyware mainFrame, RmStub rmapi, boolean readOnly) {
	initComponents();
	this.rmapi = rmapi;
        this.hBAnyware = mainFrame;
        
    }

    /** Builds the form's components and layout. */
    private void initComponents() {
        jScrollPane1 = new javax.swing.JScrollPane();
        TopPanel = new javax.swing.JPanel();
        ModelNumberLabel = new javax.swing.JLabel();
        SerialNumberLabel = new javax.swing.JLabel();
        CapacityLabel = new javax.swing.JLabel();
        BlockSizeLabel = new javax.swing.JLabel();
        ModelNumberText = new javax.swing.JLabel();
        VendorNameLabel = new javax.swing.JLabel();
        VendorNameText = new javax.swing.JLabel();
        SerialNumberText = new javax.swing.JLabel();
        CapacityText = new javax.swing.JLabel();
        BlockSizeText = new javax.swing.JLabel();

        // The panel itself uses a GridBagLayout holding only the scroll pane, which is added at
        // the end of this method.
        setLayout(new java.awt.GridBagLayout());

        jScrollPane1.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        TopPanel.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        ModelNumberLabel.setText("Model Number :");

        SerialNumberLabel.setText("Serial Number :");

        CapacityLabel.setText("Capacity :");

        BlockSizeLabel.setText("Block Size :");

        ModelNumberText.setText("51236");

        VendorNameLabel.setText("Vendor Name :");

        VendorNameText.setText("Storage Vendor");

        SerialNumberText.setText("1234765");

        CapacityText.setText("500 GB");

        BlockSizeText.setText("512");


        // Horizontally, the labels form one column after a 66 pixel indent and the values form a
        // second column 18 pixels to the right. Four value labels may stretch up to
        // Short.MAX_VALUE and so take any extra width, while the block size value stays at its
        // preferred 118.
        GroupLayout TopPanelLayout = new GroupLayout(TopPanel);
        TopPanel.setLayout(TopPanelLayout);
        TopPanelLayout.setHorizontalGroup(
            TopPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(TopPanelLayout.createSequentialGroup()
                .addGap(66, 66, 66)
                .addGroup(TopPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(VendorNameLabel, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ModelNumberLabel)
                    .addComponent(SerialNumberLabel)
                    .addComponent(CapacityLabel)
                    .addComponent(BlockSizeLabel))
                .addGap(18, 18, 18)
                .addGroup(TopPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(VendorNameText, GroupLayout.DEFAULT_SIZE, 146, Short.MAX_VALUE)
                    .addComponent(ModelNumberText, GroupLayout.DEFAULT_SIZE, 146, Short.MAX_VALUE)
                    .addComponent(SerialNumberText, GroupLayout.DEFAULT_SIZE, 146, Short.MAX_VALUE)
                    .addComponent(CapacityText, GroupLayout.DEFAULT_SIZE, 146, Short.MAX_VALUE)
                    .addComponent(BlockSizeText, GroupLayout.PREFERRED_SIZE, 118, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        // Vertically, the five rows follow a 46 pixel top gap, with gaps of 18, 28, 32 and 36
        // between them. The model row aligns its label and value on their leading edges, and the
        // other rows align on their text baseline.
        TopPanelLayout.setVerticalGroup(
            TopPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(TopPanelLayout.createSequentialGroup()
                .addGap(46, 46, 46)
                .addGroup(TopPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(VendorNameLabel, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                    .addComponent(VendorNameText, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(TopPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(ModelNumberText)
                    .addComponent(ModelNumberLabel))
                .addGap(28, 28, 28)
                .addGroup(TopPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(SerialNumberLabel)
                    .addComponent(SerialNumberText))
                .addGap(32, 32, 32)
                .addGroup(TopPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(CapacityLabel)
                    .addComponent(CapacityText))
                .addGap(36, 36, 36)
                .addGroup(TopPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(BlockSizeLabel)
                    .addComponent(BlockSizeText))
                )
        );
        // Placing the form in the viewport lets it scroll when the panel is smaller than the
        // layout's preferred size.
        jScrollPane1.setViewportView(TopPanel);

        // Fill BOTH with weights of 1.0 makes the scroll pane take all the space the panel gets in
        // both directions.
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(jScrollPane1, gridBagConstraints);

    }

    /**
     * Requires the main frame's selected node to be this LUN's node, with a DefaultMutableTreeNode
     * parent whose user object is an IscsiTargetInfo; any other selection ends in a
     * ClassCastException or a NullPointerException.
     */
    public void fillOutForm(IscsiLunInfo iscsiLunInfo) {

        tree = hBAnyware.getTree();
        iscsiTargetInfo = 
            (IscsiTargetInfo) ((DefaultMutableTreeNode)
                              hBAnyware.getCurrentlySelectedNode().getParent()).
                                                              getUserObject();         

        // The target's proxy address and initiator plus the LUN's target name identify the LUN for
        // the call. A non-zero result is taken as failure, and on success the values shown are
        // read from the iscsiLunInfo passed in.
        if (rmapi.RmGetIscsiLunAttributes(iscsiTargetInfo.getProxyAddress(),
                                          iscsiTargetInfo.getInitiator(),
                                          iscsiLunInfo.getTargetName(),
                                          iscsiLunInfo) != 0) {

            // On failure every value reads n/a, so no text from an earlier LUN or from
            // construction remains.
            VendorNameText.setText("n/a");
            SerialNumberText.setText("n/a");
            ModelNumberText.setText("n/a");
            CapacityText.setText("n/a");
            BlockSizeText.setText("n/a");
        } else {

            // Vendor and model are shown as returned, even when empty, while the three fields
            // below show Not available in place of an empty string.
            VendorNameText.setText(iscsiLunInfo.getVendorName());
            ModelNumberText.setText(iscsiLunInfo.getModelNumber());

            // Example: a serial number of "" shows Not available, while "AB12" is shown as is.
            if (iscsiLunInfo.getSerialNumber().length() == 0) {
                SerialNumberText.setText("Not available");
            }
            else {
                SerialNumberText.setText(iscsiLunInfo.getSerialNumber());
            }

            if (iscsiLunInfo.getCapacity().length() == 0) {
                CapacityText.setText("Not available");
            }
            else {
                CapacityText.setText(iscsiLunInfo.getCapacity());
            }

            if (iscsiLunInfo.getBlockSize().length() == 0) {
                BlockSizeText.setText("Not available");
            }
            else {
                BlockSizeText.setText(iscsiLunInfo.getBlockSize());
            }
        }
    }

    private javax.swing.JLabel BlockSizeLabel;
    private javax.swing.JLabel BlockSizeText;
    private javax.swing.JLabel CapacityLabel;
    private javax.swing.JLabel CapacityText;
    private javax.swing.JLabel ModelNumberLabel;
    private javax.swing.JLabel ModelNumberText;
    private javax.swing.JLabel SerialNumberLabel;
    private javax.swing.JLabel SerialNumberText;
    private javax.swing.JPanel TopPanel;
    private javax.swing.JLabel VendorNameLabel;
    private javax.swing.JLabel VendorNameText;
    private javax.swing.JScrollPane jScrollPane1;
    /**
     * Set from the tree on each fillOutForm call, so after the first call it refers to the target
     * of the last LUN displayed.
     */
    private IscsiTargetInfo iscsiTargetInfo = null;
    private javax.swing.JTree tree;
    private HBAnyware hBAnyware;
    private RmStub rmapi;    
}
