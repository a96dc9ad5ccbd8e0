/*
 * Builds a Swing summary panel for one host and fills it from a Host object and from the tree
 * under the node currently selected in HBAnyware. initComponents lays out a scrollable panel with
 * a five-row grid of host details above a titled function summary holding NIC and FC/FCoE counts.
 * fillOutForm then walks adapters, ASICs and ports: port 0 of the first adapter (of each of its
 * ASICs when it is multi-ASIC) supplies the management address, OS and server version, and in
 * display mode 2 every port adds to a vport total. Unless an early return cuts it short, the
 * display mode then picks whether the NIC or the vport row shows before the FC counts are written.
 */
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;
import javax.swing.tree.DefaultMutableTreeNode;

public class HostTemplate extends JPanel
{
    /**
     * hbanyware and rmapi are set only by the three-argument constructor; fillOutForm dereferences
     * both, so a panel made with the no-argument constructor can be laid out but not filled.
     */
    private HBAnyware hbanyware;
    private RmStub rmapi;
    /**
     * fillOutForm overwrites this for each port visited, so after the walk it holds the last
     * port's value.
     */
    private boolean isCIMPort;

    /** Creates new form HostTemplate */
    public HostTemplate()
    {
        initComponents();
    }

    public HostTemplate(boolean isCIMPort, HBAnyware hba, RmStub stub)
    {
        this.initComponents();
        this.rmapi = stub;
        hbanyware = hba;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents()
    {
        jScrollPane1 = new JScrollPane();
        jPanel1 = new JPanel();
        functionSummaryPanel = new JPanel();
        nicCount = new JLabel();
        nicCountField = new JLabel();
        fcCummaryPanel = new JPanel();
        fcCountPanel = new JPanel();
        fcCount = new JLabel();
        fcCountField = new JLabel();
        fcoeCount = new JLabel();
        fcoeCountField = new JLabel();
        fcTargetCount = new JLabel();
        fcTargetCountField = new JLabel();
        vportCount = new JLabel();
        vportCountField = new JLabel();
        topPanel = new JPanel();
        osVersionString = new JLabel();
        osVersionStringField = new JLabel();
        ipAddress = new JLabel();
        ipAddressField = new JLabel();
        serverVersion = new JLabel();
        serverVersionField = new JLabel();
        adapters = new JLabel();
        adaptersField = new JLabel();
        physicalPorts = new JLabel();
        physicalPortsField = new JLabel();

        // The maximum of Integer.MAX_VALUE both ways lets the GridBag parent stretch the panel
        // without limit; minimum and preferred sizes set its starting footprint.
        setMaximumSize(new Dimension(2147483647, 2147483647));
        setMinimumSize(new Dimension(494, 494));
        setPreferredSize(new Dimension(575, 575));
        setLayout(new GridBagLayout());

        jScrollPane1.setPreferredSize(new Dimension(154, 104));

        jPanel1.setMinimumSize(new Dimension(475, 260));
        jPanel1.setPreferredSize(new Dimension(500, 500));
        jPanel1.setRequestFocusEnabled(false);

        functionSummaryPanel.setBorder(BorderFactory.createTitledBorder(
            "Function Summary"));

        nicCount.setText("NIC Functions:");

        nicCountField.setText("0");

        fcCummaryPanel.setBorder(BorderFactory.createTitledBorder("FC/FCoE"));

        // Four rows of two columns filled left to right in add order, so each caption must be
        // added directly before its value label.
        fcCountPanel.setLayout(new GridLayout(4, 2));

        fcCount.setText("FC Functions:");
        fcCountPanel.add(fcCount);

        fcCountField.setText("0");
        fcCountPanel.add(fcCountField);

        fcoeCount.setText("FCoE Functions:");
        fcCountPanel.add(fcoeCount);

        fcoeCountField.setText("0");
        fcCountPanel.add(fcoeCountField);

        fcTargetCount.setText("FC Targets:");
        fcCountPanel.add(fcTargetCount);

        fcTargetCountField.setText("0");
        fcCountPanel.add(fcTargetCountField);

        vportCount.setText("VPorts:");
        fcCountPanel.add(vportCount);

        vportCountField.setText("0");
        fcCountPanel.add(vportCountField);

        // fcCountPanel keeps a fixed width of 267 but may grow vertically from a preferred 93
        // pixels.
        GroupLayout fcCummaryPanelLayout = new GroupLayout(fcCummaryPanel);
        fcCummaryPanel.setLayout(fcCummaryPanelLayout);
        fcCummaryPanelLayout.setHorizontalGroup(
            fcCummaryPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(fcCummaryPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(fcCountPanel, GroupLayout.PREFERRED_SIZE, 267, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        fcCummaryPanelLayout.setVerticalGroup(
            fcCummaryPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(fcCummaryPanelLayout.createSequentialGroup()
                .addComponent(fcCountPanel, GroupLayout.DEFAULT_SIZE, 93, Short.MAX_VALUE)
                .addContainerGap())
        );

        // The NIC caption and value sit 20 pixels below the top on a shared baseline, with the
        // FC/FCoE box 27 pixels lower; horizontally the FC box may stretch while the NIC row keeps
        // fixed widths of 105 and 96.
        GroupLayout functionSummaryPanelLayout = new GroupLayout(functionSummaryPanel);
        functionSummaryPanel.setLayout(functionSummaryPanelLayout);
        functionSummaryPanelLayout.setHorizontalGroup(
            functionSummaryPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(functionSummaryPanelLayout.createSequentialGroup()
                .addGroup(functionSummaryPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(functionSummaryPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(fcCummaryPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(functionSummaryPanelLayout.createSequentialGroup()
                        .addGap(22, 22, 22)
                        .addComponent(nicCount, GroupLayout.PREFERRED_SIZE, 105, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(nicCountField, GroupLayout.PREFERRED_SIZE, 96, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        functionSummaryPanelLayout.setVerticalGroup(
            functionSummaryPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(functionSummaryPanelLayout.createSequentialGroup()
                .addGap(20, 20, 20)
                .addGroup(functionSummaryPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(nicCount)
                    .addComponent(nicCountField))
                .addGap(27, 27, 27)
                .addComponent(fcCummaryPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Five rows of caption/value pairs in add order; fillOutForm replaces the value labels'
        // text.
        topPanel.setLayout(new GridLayout(5, 2));

        osVersionString.setText("Operating System:");
        topPanel.add(osVersionString);

        osVersionStringField.setText("WIndows 99");
        topPanel.add(osVersionStringField);

        ipAddress.setText("Management IP Address:");
        topPanel.add(ipAddress);

        ipAddressField.setText("203.0.113.66");
        topPanel.add(ipAddressField);

        serverVersion.setText("Remote Management Server Version: ");
        topPanel.add(serverVersion);

        serverVersionField.setText("5.0.3.99");
        topPanel.add(serverVersionField);

        adapters.setText("Number of Adapters:");
        topPanel.add(adapters);

        adaptersField.setText("4");
        topPanel.add(adaptersField);

        physicalPorts.setText("Number of Physical Ports:");
        topPanel.add(physicalPorts);

        physicalPortsField.setText("6");
        topPanel.add(physicalPortsField);

        // topPanel sits 25 pixels from the top at a fixed 555 by 112, with functionSummaryPanel
        // directly below; the inner parallel group is created non-resizable, so it stays at its
        // preferred width.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                    .addGroup(GroupLayout.Alignment.LEADING, jPanel1Layout.createSequentialGroup()
                        .addGap(21, 21, 21)
                        .addComponent(functionSummaryPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(GroupLayout.Alignment.LEADING, jPanel1Layout.createSequentialGroup()
                        .addGap(31, 31, 31)
                        .addComponent(topPanel, GroupLayout.PREFERRED_SIZE, 555, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(22, Short.MAX_VALUE))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(25, 25, 25)
                .addComponent(topPanel, GroupLayout.PREFERRED_SIZE, 112, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(functionSummaryPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(135, Short.MAX_VALUE))
        );

        jScrollPane1.setViewportView(jPanel1);

        // The scroll pane takes the only GridBag cell, fills it both ways and absorbs all extra
        // space through weights of 1.0; ipadx and ipady add 691 and 553 pixels to its minimum
        // size.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 691;
        gridBagConstraints.ipady = 553;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(jScrollPane1, gridBagConstraints);

    }
    /**
     * Adapter, port and function counts come from host, while the address, versions and vport
     * total come from the subtree of hbanyware's currently selected node.
     */
    public void fillOutForm(Host host)
    {
        adaptersField.setText(Integer.toString(host.getAdapterCount()));
        physicalPortsField.setText(Integer.toString(host.getPhysicalPortCount()));
        
        // The management IP and server info are taken from the first
        // port of the first adapter.
        int childNodes = 0;
        DefaultMutableTreeNode hbaNode;
        DefaultMutableTreeNode asicNode = null;
        DefaultMutableTreeNode portNode = null;
        DefaultMutableTreeNode vportNode = null;
        HbaInfo hbaInfo;
        PortInfo portInfo;
        int hbaNodes = 0;
        int asicNodes = 0;
        isCIMPort = false;
        // Children of rootNode are cast to HbaInfo nodes and port children to PortInfo, so any
        // other user object at those levels throws ClassCastException.
        DefaultMutableTreeNode rootNode = hbanyware.getCurrentlySelectedNode();
        GenericInt status = new GenericInt();      
        int totalVports = 0;
        
        for (hbaNodes = 0; hbaNodes < rootNode.getChildCount(); hbaNodes++)
        {
            hbaNode = (DefaultMutableTreeNode) rootNode.getChildAt(hbaNodes);
            hbaInfo = (HbaInfo) hbaNode.getUserObject();
            
            // A multi-ASIC adapter has one child per ASIC with ports beneath; otherwise the
            // adapter node itself serves as the single ASIC holding the ports.
            if (hbaInfo.isMultiAsic() == true)
            {
                asicNodes = hbaNode.getChildCount();
            }
            else
            {
                asicNodes = 1;
            }
            
            for (int asic = 0; asic < asicNodes; asic++)
            {
                if (hbaInfo.isMultiAsic() == true)
                {
                    asicNode = (DefaultMutableTreeNode) hbaNode.getChildAt(asic);
                }
                else
                {
                    asicNode = hbaNode;
                }
                
                for (childNodes = 0; childNodes < asicNode.getChildCount(); childNodes++)
                {
                    portNode = (DefaultMutableTreeNode) asicNode.getChildAt(childNodes);
                    portInfo = (PortInfo) portNode.getUserObject();
                    isCIMPort = portInfo.isCIMPort();
                   
                    // childNodes restarts at 0 for each ASIC, so on a multi-ASIC first adapter
                    // this block runs once per ASIC and the last ASIC's first port sets the
                    // fields.
                    if (hbaNodes == 0 && childNodes == 0)
                    {
                        String localStringWhenMgmtHbaIsDiscoveredInBand = "Host discovered in-band";
                        String localStringWhenMgmtHbaIsLocal = "Local Host";
                        String string;
                        // In IPv6 mode the address comes from the port's IPInfo, present when not
                        // all sixteen bytes are zero, formatted by RmGetIpAddrString; in IPv4 mode
                        // a non-null getIpAddressString is used as is. Either way a remote port
                        // with an address, or a CIM port with a proxy address, shows that address,
                        // a local adapter shows Local Host, and anything else shows the in-band
                        // text.
                        if (rmapi.RmIsIPV6())
                        {
                            if ((portInfo.getIPInfo().isNull() == false &&
                                    portInfo.isLocalHba() == false) ||
                                    ((portInfo.getProxyAddress() != null) && 
                                            portInfo.isCIMPort()))
                            {
                                IPInfo ipInfo = portInfo.getIPInfo();
                                string = rmapi.RmGetIpAddrString(ipInfo);
                                ipAddressField.setText(string);
                            }
                            else if (portInfo.isLocalHba())
                            {
                                ipAddressField.setText(localStringWhenMgmtHbaIsLocal);
                            }
                            else
                            {
                                ipAddressField.setText(localStringWhenMgmtHbaIsDiscoveredInBand);
                            }
                        }
                        else
                        {
                            string = portInfo.getIpAddressString();
                            if ((string != null && 
                                    portInfo.isLocalHba() == false) ||
                                    ((portInfo.getProxyAddress() != null) && 
                                            portInfo.isCIMPort()))
                            {
                                ipAddressField.setText(string);
                            }
                            else if (portInfo.isLocalHba())
                            {
                                ipAddressField.setText(localStringWhenMgmtHbaIsLocal);
                            }
                            else
                            {
                                ipAddressField.setText(localStringWhenMgmtHbaIsDiscoveredInBand);
                            }
                        }

                        // A status of 1 in either field returns from the whole method: server and
                        // OS show n/a, and the vport total, the display-mode switch and the
                        // FC/FCoE/target counts are left as they were.
                        if (portInfo.getDownloadStatus() == 1 || 
                                portInfo.getResetStatus() == 1)
                        {
                            serverVersionField.setText("n/a");
                            osVersionStringField.setText("n/a");
                            return;
                        }
                        else
                        {
                            // A CIM port reached through a proxy changes only the caption; the
                            // same RmGetServerAttributes call fills the value, and a non-zero
                            // return is treated as failure and shows n/a.
                            if ((portInfo.getProxyAddress() != null) && 
                                    portInfo.isCIMPort())
                            {
                                serverVersion.setText("CIM Provider Version:");
                            }
                            else
                            {
                                serverVersion.setText("Remote Management Server Version:");
                            }
                            HostInfo hostInfo = new HostInfo();
                            if(rmapi.RmGetServerAttributes(
                                    portInfo.getProxyAddress(), portInfo.getPortWWN(), hostInfo) != 0)
                            {
                                serverVersionField.setText("n/a");
                                osVersionStringField.setText("n/a");
                            }
                            else
                            {
                                serverVersionField.setText(hostInfo.getServerVersion());
                                osVersionStringField.setText(hostInfo.getOsVersionString());
                            }

                        }
                           
                    }
                    // calculate total vports for this port
                    if ((hbanyware.getCurrentDisplayMode() == 2))
                    {
                        // Only the first child is examined, since both branches break. If it is a
                        // VportInfo, every child of the port counts as a vport; otherwise each
                        // child is taken as a grouping node and its children are counted. Example:
                        // three VportInfo children add 3, two other children holding 4 and 1 add
                        // 5, and a childless port adds 0.
                        for (int vportStat = 0; vportStat < portNode.getChildCount(); vportStat++)
                        {
                            vportNode = (DefaultMutableTreeNode) portNode.getChildAt(vportStat);
                            if (vportNode.getUserObject().getClass() == VportInfo.class)
                            {
                                totalVports += portNode.getChildCount();
                                break;
                            }
                            else
                            {
                                for (int l = 0; l < portNode.getChildCount(); l++)
                                {
                                    DefaultMutableTreeNode childNode = (DefaultMutableTreeNode) portNode.getChildAt(l);
                                    totalVports += childNode.getChildCount();
                                }    
                                break;

                            }
                        }
                    }
                }
            }
        }
        // Only modes 0 and 2 change visibility; any other mode leaves the NIC and vport rows as an
        // earlier call or initComponents left them, where both start visible.
        switch(hbanyware.getCurrentDisplayMode())
        {
            case 0:
            {
                this.functionSummaryPanel.setVisible(true);
                this.nicCount.setVisible(true);
                this.nicCountField.setVisible(true);
                this.vportCount.setVisible(false);
                this.vportCountField.setVisible(false);
                this.nicCountField.setText(Integer.toString(host.getNicFunctionCount()));
                break;
            }
            case 2:
            {
                this.functionSummaryPanel.setVisible(true);
                this.nicCount.setVisible(false);
                this.nicCountField.setVisible(false);
                this.vportCount.setVisible(true);
                this.vportCountField.setVisible(true);
                // isCIMPort reflects only the last port walked, so that port alone decides between
                // the total and the not-supported text.
                if (isCIMPort)
                {
                    this.vportCountField.setText(PortInfoTemplate.Not_supported);
                }
                else
                {
                    this.vportCountField.setText(Integer.toString(totalVports));
                }
                break;
            }
        }
        
        // These counts come from host rather than the tree and are written only when the method
        // has not returned early.
        fcCountField.setText(Integer.toString(host.getFcFunctionCount()));
        fcoeCountField.setText(Integer.toString(host.getFcoeFunctionCount()));
        fcTargetCountField.setText(Integer.toString(host.getFcTargetCount()));
    }


    // Form components
    private JLabel adapters;
    private JLabel adaptersField;
    private JLabel fcCount;
    private JLabel fcCountField;
    private JPanel fcCountPanel;
    private JPanel fcCummaryPanel;
    private JLabel fcTargetCount;
    private JLabel fcTargetCountField;
    private JLabel fcoeCount;
    private JLabel fcoeCountField;
    private JPanel functionSummaryPanel;
    private JLabel ipAddress;
    private JLabel ipAddressField;
    /**
     * jPanel1 is the scroll pane's view, holding topPanel above functionSummaryPanel, which in
     * turn wraps fcCummaryPanel and its fcCountPanel grid.
     */
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JLabel nicCount;
    private JLabel nicCountField;
    private JLabel osVersionString;
    private JLabel osVersionStringField;
    private JLabel physicalPorts;
    private JLabel physicalPortsField;
    private JLabel serverVersion;
    private JLabel serverVersionField;
    private JPanel topPanel;
    private JLabel vportCount;
    private JLabel vportCountField;
}
