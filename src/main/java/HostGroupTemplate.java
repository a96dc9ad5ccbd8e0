/*
 * Builds a summary panel for a host group and fills it from the tree node currently selected in
 * the object passed to the constructor. initComponents lays out a column of four captions beside a
 * column of four values. fillOutForm rewrites both captions and values, choosing fabric-based or
 * host-based counts by the current display mode. All counts come from walking the levels below the
 * selected node.
 */
import java.awt.GridLayout;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
import javax.swing.tree.DefaultMutableTreeNode;

public class HostGroupTemplate extends javax.swing.JPanel {

    private JLabel field1, field2, field3;
    private JPanel fieldPanel;
    private JLabel groupNameField;
    private JLabel groupNameLabel;
    private JLabel label1, label2, label3;
    private JPanel labelPanel;
    HBAnyware hbanyware;
    /**
     * These captions are swapped into label1 to label3 by fillOutForm; label3's initial text is
     * always replaced on filling, since both branches set it.
     */
    private static final String HOSTS = "Number of Hosts:";
    private static final String ADAPTERS = "Number of Adapters:";
    private static final String PHYSICAL_PORTS = "Number of Physical Ports:";
    private static final String FABRICS = "Number of Fabrics:";
    private static final String FC_FUNCTIONS = "Number of FC Functions:";
    private static final String FCOE_FUNCTIONS = "Number of FCoE Functions:";
    
    /** Creates new form HostGroupTemplate */
    public HostGroupTemplate(HBAnyware hba) {
        hbanyware = hba;
        initComponents();
    }
    
    private void initComponents() {
        labelPanel = new JPanel();
        groupNameLabel = new JLabel();
        label1 = new JLabel();
        label2 = new JLabel();
        label3 = new JLabel();
        fieldPanel = new JPanel();
        groupNameField = new JLabel();
        field1 = new JLabel();
        field2 = new JLabel();
        field3 = new JLabel();

        // Both panels use a 4-row, 1-column grid so each caption lines up with the value in the
        // same row.
        labelPanel.setLayout(new GridLayout(4, 1));
        groupNameLabel.setText("Group Name: ");
        labelPanel.add(groupNameLabel);
        label1.setText(HOSTS);
        labelPanel.add(label1);
        label2.setText(ADAPTERS);
        labelPanel.add(label2);
        label3.setText("Number of Ports:");
        labelPanel.add(label3);

        fieldPanel.setLayout(new GridLayout(4, 1));
        groupNameField.setText(" ");
        fieldPanel.add(groupNameField);
        field1.setText(" ");
        fieldPanel.add(field1);
        field2.setText(" ");
        fieldPanel.add(field2);
        // field3 is added with no initial text; fillOutForm sets it in both branches.
        fieldPanel.add(field3);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup().addGap(20, 20, 20).addComponent(labelPanel, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(fieldPanel, GroupLayout.PREFERRED_SIZE, 352, GroupLayout.PREFERRED_SIZE).addContainerGap()));

        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false).addComponent(labelPanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(fieldPanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 123, Short.MAX_VALUE)).addContainerGap()));
    }
    
    /**
     * Must run after a node is selected, since topNode is used without a null check. The group
     * name comes from the argument, but every count comes from the tree.
     */
    public void fillOutForm(HostGroupInfo hostGroupInfo) {
        int numAdapters = 0;
        int numPorts = 0;
        groupNameField.setText(hostGroupInfo.getGroupName());
        
        DefaultMutableTreeNode topNode = hbanyware.getCurrentlySelectedNode();
        // display mode 1 shows the tree by fabric
        if(hbanyware.getCurrentDisplayMode() == 1) {
            DefaultMutableTreeNode fabric;
            DefaultMutableTreeNode fPort;
            int numFabrics = 0, numFCoE = 0, numFC = 0;
            
            label1.setText(FABRICS);
            label2.setText(FC_FUNCTIONS);
            label3.setText(FCOE_FUNCTIONS);
            
            // Children are read as fabric nodes holding a Fabric and grandchildren as ports. A
            // fabric whose name equals the fixed all-zero name is left out of the fabric count,
            // but its ports are still tallied. Exact class equality is used, so only FcoePortInfo
            // itself counts as FCoE. Example: one named fabric with 2 FCoE and 1 other port, plus
            // a zero-named fabric with 1 other port, gives 1 fabric, 2 FC, 2 FCoE.
            for(int i = 0; i < topNode.getChildCount(); i++) {
                fabric = (DefaultMutableTreeNode)topNode.getChildAt(i);
                if(((Fabric)fabric.getUserObject()).getFabricName().toString().equals("00:00:00:00:00:00:00:00") == false) {
                    numFabrics++;
                }
                for(int j = 0; j < fabric.getChildCount(); j++) {
                    fPort = (DefaultMutableTreeNode)fabric.getChildAt(j);
                    if(fPort.getUserObject().getClass() == FcoePortInfo.class) {
                        numFCoE++;
                    }
                    else {
                        numFC++;
                    }
                }
            }
            field1.setText(Integer.toString(numFabrics));
            field2.setText(Integer.toString(numFC));
            field3.setText(Integer.toString(numFCoE));
        }
        else {
            DefaultMutableTreeNode host;
            DefaultMutableTreeNode adapter;
            
            label1.setText(HOSTS);
            label2.setText(ADAPTERS);
            label3.setText(PHYSICAL_PORTS);
            
            // Children are hosts, grandchildren adapters and the next level ports. Example: two
            // hosts with 1 and 2 adapters of 2 ports each show 2, 3 and 6.
            field1.setText(Integer.toString(topNode.getChildCount()));
            for(int i = 0; i < topNode.getChildCount(); i++) {
                host = (DefaultMutableTreeNode)topNode.getChildAt(i);
                numAdapters += host.getChildCount();
                for(int j = 0; j < host.getChildCount(); j++) {
                    adapter = (DefaultMutableTreeNode)host.getChildAt(j);
                    numPorts += adapter.getChildCount();
                }
            }
            field2.setText(Integer.toString(numAdapters));
            field3.setText(Integer.toString(numPorts));
        }
    }
}
