/*
 * Shows a read-only view of a network adapter's port and function configuration inside a scrolling
 * panel. fillOutForm drives everything: it asks the RmStub for a flex-feature flag, the
 * AdapterConfigInfo and, for each port, a ChannelInfo, and copies each channel's bandwidth, VLAN
 * and name values into the matching function records. It then sets the summary label through
 * displayCurrentConfigurationText and calls one draw method, picked from the available
 * channel-management bits and port 0's MC type. Each draw method rebuilds a grid of per-port rows
 * from the reboot configuration and swaps it into adapterConfigPanel. The draw and query methods
 * read fields that fillOutForm sets, so it must run first; the Details button opens a modal dialog
 * fed with the same state.
 */
import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.GroupLayout;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.SoftBevelBorder;

/**
 * A JPanel whose fields carry the fetched configuration from fillOutForm to the draw methods, the
 * text helpers and the details dialog. Its fixed header row sits above adapterConfigPanel, which
 * holds at most one scroller at a time.
 */
public class SkyhawkAdapterConfigReadOnlyTemplate extends JPanel {

    /**
     * initComponents must run first so that testSelectorBox exists before it is hidden. The
     * selector stays invisible; its index is read only by its own listener and by the demo-mode
     * branch of fillOutForm. Nothing is fetched here, so the form shows only placeholder text
     * until fillOutForm runs.
     */
    public SkyhawkAdapterConfigReadOnlyTemplate(HBAnyware parent, RmStub rmStub) {
        initComponents();
        rmapi = rmStub;
        hbanyware = parent;
        testSelectorBox.setVisible(false);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // These components form the fixed frame of the view; the per-port grid is built later by
        // the draw methods and placed into adapterConfigPanel.
        jScrollPane1 = new javax.swing.JScrollPane();
        workingPanel = new javax.swing.JPanel();
        adapterConfigPanel = new javax.swing.JPanel();
        currentConfigLabel = new javax.swing.JLabel();
        currentConfigField = new javax.swing.JLabel();
        detailsButton = new javax.swing.JButton();
        testSelectorBox = new javax.swing.JComboBox();

        // 2147483647 is Integer.MAX_VALUE, so a parent layout never caps this panel's growth; the
        // minimum is 494x494 pixels and the preferred size 575x575.
        setMaximumSize(new java.awt.Dimension(2147483647, 2147483647));
        setMinimumSize(new java.awt.Dimension(494, 494));
        setPreferredSize(new java.awt.Dimension(575, 575));
        // A GridBagLayout with a single cell, configured at the end of this method, lets the
        // scroll pane fill the whole panel.
        setLayout(new java.awt.GridBagLayout());

        jScrollPane1.setPreferredSize(new java.awt.Dimension(154, 104));

        workingPanel.setBorder(null);
        // A fixed preferred size of 700x500 makes the viewport content at least that large, so the
        // outer scroll pane shows scrollbars whenever it is smaller.
        workingPanel.setPreferredSize(new java.awt.Dimension(700, 500));

        // The vertical BoxLayout stacks children, but each draw method removes index 0 before
        // adding its own scroller, so only one grid is shown at a time.
        adapterConfigPanel.setLayout(new javax.swing.BoxLayout(adapterConfigPanel, javax.swing.BoxLayout.Y_AXIS));

        currentConfigLabel.setText("Current Configuration:");

        // "UMC" is only initial text; displayCurrentConfigurationText overwrites it once
        // fillOutForm has fetched a configuration.
        currentConfigField.setText("UMC");

        detailsButton.setText("Details...");
        // The anonymous listener only forwards to detailsButtonActionPerformed, which keeps the
        // dialog logic in one named method.
        detailsButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                detailsButtonActionPerformed(evt);
            }
        });

        // Ten entries, at indexes 0 to 9; the selected index is passed unchanged to
        // RmSetAdapterTestID and is also tested by the demo-mode flex check in fillOutForm. The
        // model is set before the listener is attached, so filling it fires no item event.
        testSelectorBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Custom, mixed (2 port)", "Custom, concurrent (4 port)", "UMC, mixed, concurrent (2 port)", "Custom ROCE, mixed, concur (2 port)", "IBM MC vNIC1 (2 port)", "IBM MC SIMode (4 port, mix,concur)", "IBM MC UFP (2 port)", "Dell NPAR (2 port)", "Single pers NIC, mixed, concur (2 port)", "Dell NPAR (4 port)" }));
        // JComboBox delivers both a DESELECTED and a SELECTED ItemEvent for each change of choice,
        // and this listener does not filter by state, so the handler runs twice per change.
        testSelectorBox.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                testSelectorBoxItemStateChanged(evt);
            }
        });

        // In the header row the label is fixed at 156 pixels, the selector at 48 and the button at
        // 84, followed by a 31-pixel gap. Only currentConfigField (preferred 345, maximum
        // Short.MAX_VALUE) and adapterConfigPanel, on its own full-width row, absorb extra width.
        GroupLayout workingPanelLayout = new GroupLayout(workingPanel);
        workingPanel.setLayout(workingPanelLayout);
        workingPanelLayout.setHorizontalGroup(
            workingPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(workingPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(workingPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(workingPanelLayout.createSequentialGroup()
                        .addComponent(adapterConfigPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addContainerGap())
                    .addGroup(workingPanelLayout.createSequentialGroup()
                        .addComponent(currentConfigLabel, GroupLayout.PREFERRED_SIZE, 156, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(currentConfigField, GroupLayout.DEFAULT_SIZE, 345, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(testSelectorBox, GroupLayout.PREFERRED_SIZE, 48, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(detailsButton, GroupLayout.PREFERRED_SIZE, 84, GroupLayout.PREFERRED_SIZE)
                        .addGap(31, 31, 31))))
        );
        // Vertically there is a 20-pixel top gap, then the header row aligned on text baselines,
        // then adapterConfigPanel with a preferred height of 500 that stretches to take all
        // remaining height.
        workingPanelLayout.setVerticalGroup(
            workingPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, workingPanelLayout.createSequentialGroup()
                .addGap(20, 20, 20)
                .addGroup(workingPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(currentConfigLabel)
                    .addComponent(currentConfigField)
                    .addComponent(detailsButton)
                    .addComponent(testSelectorBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(adapterConfigPanel, GroupLayout.DEFAULT_SIZE, 500, Short.MAX_VALUE)
                .addContainerGap())
        );

        // The whole working panel scrolls here, and each draw method also wraps its grid in an
        // inner scroller, so the port grid sits inside two nested scroll panes.
        jScrollPane1.setViewportView(workingPanel);

        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        // Internal padding is added to the scroll pane's own size: with its preferred 154x104 the
        // cell asks for 154+691 = 845 by 104+553 = 657 pixels. The weights of 1.0 and fill BOTH
        // then give it all the extra space.
        gridBagConstraints.ipadx = 691;
        gridBagConstraints.ipady = 553;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(jScrollPane1, gridBagConstraints);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * A new content panel and a new dialog are built on every click. They receive hbanyware,
     * hbaInfo, this panel, rmapi, adapterConfigInfo and channelInfo as they stand at that moment;
     * the last three data fields are null until fillOutForm has run.
     */
    private void detailsButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_detailsButtonActionPerformed

        skyhawkActiveConfigDialog = new SkyhawkActiveConfigDialog(hbanyware, hbaInfo, null, this, rmapi, adapterConfigInfo, channelInfo);

        // The dialog is modal with hbanyware as its owner, so show() blocks this handler until the
        // dialog closes; setLocationRelativeTo(null) centres it on the screen. The reference is
        // kept in the dialog field so that dialogDispose can close it from elsewhere.
        dialog = new JDialog(hbanyware, "Active Adapter Configuration", true);
        dialog.getContentPane().add(skyhawkActiveConfigDialog, BorderLayout.CENTER);
        dialog.setPreferredSize(new Dimension(800, 500));
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        dialog.show();

    }//GEN-LAST:event_detailsButtonActionPerformed

    private void testSelectorBoxItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_testSelectorBoxItemStateChanged

        // The back end is told the newly selected test index first, and only then is the whole
        // form refetched and redrawn through fillOutForm with the last stored hbaInfo. Because of
        // the paired item events, this happens twice per change.
        rmapi.RmSetAdapterTestID(testSelectorBox.getSelectedIndex());
        fillOutForm(hbaInfo);

    }//GEN-LAST:event_testSelectorBoxItemStateChanged

    /**
     * Closes the most recent details dialog and does nothing if none has been opened yet. The
     * field keeps pointing at the disposed dialog, so a repeated call simply disposes it again.
     */
    public void dialogDispose() {
        if (dialog != null) {
            dialog.dispose();
        }
    }

    /**
     * Scans the ports of the reboot configuration and returns true at the first port whose first
     * function has protocol 4; functions after index 0 are never examined. Every port must have at
     * least one function, because index 0 is read without a check. For example, ports whose first
     * functions have protocols 1 and 4 give true on the second port, while an empty port list
     * gives false.
     */
    public boolean doAnyRoceFunctionsExist() {
        int i;
        AdapterConfig adapterConfig = adapterConfigInfo.getRebootConfig();
        PortConfig portConfig;
        for (i = 0; i < adapterConfig.getPortCount(); i++) {
            portConfig = (PortConfig) adapterConfig.getPortConfigs().get(i);

            // protocol 4 is NIC+RoCE
            if (((FunctionConfig) portConfig.getFunctionConfigs().get(0)).getFunctionProtocol() == 4) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true if any profile in the adapter's profile list reports RoCE support, and false
     * for an empty list. Together with doAnyRoceFunctionsExist it decides whether the flex and
     * custom views show one function per port, and it also controls which items the
     * single-personality combo offers.
     */
    public boolean isRoceSupported() {
        int i;
        ArrayList<ProfileConfig> profileList = adapterConfigInfo.getProfileList();
        for (i = 0; i < profileList.size(); i++) {
            ProfileConfig config = (ProfileConfig) profileList.get(i);
            if (config.isRoCESupported()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the first profile whose ID matches decides the answer: its RoCE flag is returned, and
     * later profiles with the same ID are ignored. An ID that matches no profile also gives false,
     * the same result as a matching profile without RoCE.
     */
    public boolean profileSupportsRoce(int profileID) {
        int i;
        ArrayList<ProfileConfig> profileList = adapterConfigInfo.getProfileList();
        for (i = 0; i < profileList.size(); i++) {
            ProfileConfig config = (ProfileConfig) profileList.get(i);
            if (profileID == config.getProfileID()) {
                if (config.isRoCESupported()) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Flex view: four columns (port, function number, MAC, protocol) built from the reboot
     * configuration. It uses the same row-building pattern as the other draw methods, but lists
     * only the first function of each port whenever RoCE is both supported and in use.
     */
    public void drawFlexConfigScreen() {

        // Each draw method adds exactly one scroller, so removing index 0 keeps adapterConfigPanel
        // at a single child. Without this step, grids from successive fillOutForm calls would
        // stack vertically.
        if (adapterConfigPanel.getComponentCount() > 0) {
            adapterConfigPanel.remove(0);
        }

        int i ;
        adapterConfigPanel.setVisible(true);
        portConfigPanel = new JPanel();

        portConfigPanel.setLayout(new BoxLayout(portConfigPanel, BoxLayout.Y_AXIS));
        portConfigPanel.setBorder(BorderFactory.createEmptyBorder(1, 1, 10, 1));

        titlePanel = new JPanel();
        titlePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

        portListPanel = new JPanel();

        // The arrays are sized by the portCount that fillOutForm sets and are replaced on every
        // call. Arrays this view does not use, such as portMinBwPanel, keep whatever an earlier
        // draw method left in them.
        portListEntryPanel = new JPanel[portCount];
        portLabelList = new JLabel[portCount];
        portSeparatorList = new JSeparator[portCount];
        portFunctionPanel = new JPanel[portCount];
        portMacPanel = new JPanel[portCount];
        portProtocolPanel = new JPanel[portCount];

        // The header labels are created in fillOutForm. A Swing component can have only one
        // parent, so adding them here moves them out of any titlePanel built by an earlier draw
        // call.
        titlePanel.add(portTitle);
        titlePanel.add(funcTitle);
        titlePanel.add(macTitle);
        titlePanel.add(protoTitle);

        // Port labels are numbered upward from the physical port number of the first port under
        // the current adapter. For example, a first port of 2 with portCount 2 gives rows labelled
        // 2 and 3.
        int firstPort = hbanyware.getFirstPortUnderCurrentHBA().getPhysicalPortNumber();
        for (i = 0; i < portCount; i++) {
            PortConfig portConfig = (PortConfig) adapterConfigInfo.getRebootConfig().getPortConfigs().get(i);
            int functionCount;
            // With RoCE supported and at least one port whose first function is NIC+RoCE, each
            // port shows a single row; otherwise every function of the port is shown. The test
            // does not depend on i but is re-evaluated for every port.
            if (isRoceSupported() && doAnyRoceFunctionsExist() == true) {
                functionCount = 1;
            } else {
                functionCount = portConfig.getFunctionCount();
            }

            if (functionCount == 1) {
                // The layout is reset on every pass, so the last port's functionCount decides it.
                // A GridLayout with a fixed row count reserves that many equal rows in one column:
                // up to 16 single-function rows or 8 multi-function rows, and more entries than
                // that add columns.
                portListPanel.setLayout(new GridLayout(16, 1, 0, 0));
            } else {
                portListPanel.setLayout(new GridLayout(8, 1, 0, 0));
            }

            portListEntryPanel[i] = new JPanel(new FlowLayout(FlowLayout.LEFT, 6, 0));
            portListEntryPanel[i].setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));

            portLabelList[i] = new JLabel(Integer.toString(firstPort + i));
            // Heights scale with the function count: 25 pixels per function for the label and the
            // data columns, and 30 pixels per function for the separator. For example, 4 functions
            // give 100-pixel columns and a 120-pixel separator.
            portLabelList[i].setPreferredSize(new Dimension(40, functionCount * 25));
            portLabelList[i].setHorizontalAlignment(SwingConstants.CENTER);

            portSeparatorList[i] = new JSeparator();
            portSeparatorList[i].setOrientation(SwingConstants.VERTICAL);
            portSeparatorList[i].setPreferredSize(new Dimension(4, functionCount * 30));

            // Each data column is a one-column GridLayout with one row per function, so the j-th
            // label in every column belongs to function j of the port.
            portFunctionPanel[i] = new JPanel(new GridLayout(functionCount, 1, 0, 0));
            portFunctionPanel[i].setPreferredSize(new Dimension(50, functionCount * 25));

            portMacPanel[i] = new JPanel(new GridLayout(functionCount, 1, 0, 0));
            portMacPanel[i].setPreferredSize(new Dimension(130, functionCount * 25));

            portProtocolPanel[i] = new JPanel(new GridLayout(functionCount, 1, 0, 0));
            portProtocolPanel[i].setPreferredSize(new Dimension(108, functionCount * 25));

            // Indexes 0 up to functionCount-1 of the port's function list are read, so that list
            // must hold at least functionCount entries.
            for (int j = 0; j < functionCount; j++) {
                FunctionConfig functionConfig = (FunctionConfig) portConfig.getFunctionConfigs().get(j);
                // The label added here is the j-th child of an initially empty panel, which is why
                // getComponent(j) on the next line returns it for centring.
                portFunctionPanel[i].add(new JLabel(Integer.toString(functionConfig.getFunctionNumber())));
                ((JLabel) (portFunctionPanel[i].getComponent(j))).setHorizontalAlignment(SwingConstants.CENTER);

                // The displayed text is the toString of the value inside the function's MAC
                // object.
                portMacPanel[i].add(new JLabel(functionConfig.getMac().getMac().toString()));
                // Protocol codes map as 1 NIC, 2 iSCSI, 3 FCoE and 4 NIC+RoCE. Any other code,
                // such as 0, adds no label, so the protocol column then holds fewer cells than the
                // function column and the later labels move up.
                if (functionConfig.getFunctionProtocol() == 1) {
                    portProtocolPanel[i].add(new JLabel("NIC"));
                } else if (functionConfig.getFunctionProtocol() == 4) {
                    portProtocolPanel[i].add(new JLabel("NIC+RoCE"));
                } else if (functionConfig.getFunctionProtocol() == 2) {
                    portProtocolPanel[i].add(new JLabel("ISCSI"));
                } else if (functionConfig.getFunctionProtocol() == 3) {
                    portProtocolPanel[i].add(new JLabel("FCOE"));
                }

            }

            portListEntryPanel[i].add(portLabelList[i]);
            portListEntryPanel[i].add(portSeparatorList[i]);
            portListEntryPanel[i].add(portFunctionPanel[i]);
            portListEntryPanel[i].add(portMacPanel[i]);
            portListEntryPanel[i].add(portProtocolPanel[i]);

            portListPanel.add(portListEntryPanel[i]);
        }

        // The header row is placed above the port grid, and the two together are wrapped in a
        // fresh scroller that becomes adapterConfigPanel's only child.
        portConfigPanel.add(titlePanel);
        portConfigPanel.add(portListPanel);

        JScrollPane scroller = new JScrollPane();
        scroller.setViewportView(portConfigPanel);
        adapterConfigPanel.add(scroller);

        // The owning window is repainted so that the newly built grid is drawn.
        hbanyware.repaint();
    }

    /**
     * Builds a protocol choice list and preselects the protocol read from the reboot
     * configuration. The array always has five slots, and unused slots remain empty-string items;
     * without RoCE support, for example, the items are NIC, iSCSI, FCoE, "" and "".
     * adapterConfigPanel is hidden, and the combo is kept only in the personalityListBox field.
     */
    public void drawSinglePersonalityConfigScreen() {
        String selectedItemString = null;
        adapterConfigPanel.setVisible(false);
        String[] items = {"NIC", "", "", "", ""};
        if (isRoceSupported()) {
            items[1] = "NIC+RoCE";
            items[2] = "iSCSI";
            items[3] = "FCoE";
        } else {
            items[1] = "iSCSI";
            items[2] = "FCoE";
        }
        personalityListBox = new JComboBox(items);

        adapterConfigPanel.setVisible(false);

        // Without RoCE functions, the choice follows function 1 of port 0, so port 0 must have at
        // least two functions. Codes 0 to 4 map to strings. "None" is not among the items, and for
        // a non-editable JComboBox, setSelectedItem with an item that is not in the list leaves
        // the current selection unchanged.
        if (!doAnyRoceFunctionsExist()) {
            switch (((FunctionConfig) ((PortConfig) adapterConfigInfo.getRebootConfig().getPortConfigs().get(0)).getFunctionConfigs().get(1)).getFunctionProtocol()) {
                case 0:
                    selectedItemString = "None";
                    break;
                case 1:
                    selectedItemString = "NIC";
                    break;
                case 2:
                    selectedItemString = "iSCSI";
                    break;
                case 3:
                    selectedItemString = "FCoE";
                    break;
                case 4:
                    selectedItemString = "NIC+RoCE";
                    break;
            }
        } else {
            // Any NIC+RoCE first function on any port forces the NIC+RoCE choice, regardless of
            // what function 1 holds.
            selectedItemString = "NIC+RoCE";
        }
        personalityListBox.setSelectedItem(selectedItemString);
        hbanyware.repaint();
    }

    /**
     * UMC view, also used by fillOutForm for MC type 3. It shows every function of every port with
     * minimum and maximum bandwidth and LPVID columns, whose values fillOutForm copied from the
     * channel info. The local functionCount hides the field of the same name, so this method
     * leaves the field alone.
     */
    public void drawUMCConfigScreen() {

        if (adapterConfigPanel.getComponentCount() > 0) {
            adapterConfigPanel.remove(0);
        }

        int i;
        int j;
        int functionCount;
        adapterConfigPanel.setVisible(true);
        portConfigPanel = new JPanel();

        portConfigPanel.setLayout(new BoxLayout(portConfigPanel, BoxLayout.Y_AXIS));
        portConfigPanel.setBorder(BorderFactory.createEmptyBorder(1, 1, 10, 1));

        titlePanel = new JPanel();
        titlePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

        portListPanel = new JPanel();
        // The grid is fixed at 8 rows here, because each entry can span several functions.
        portListPanel.setLayout(new GridLayout(8, 1, 0, 0));

        portListEntryPanel = new JPanel[portCount];
        portLabelList = new JLabel[portCount];
        portSeparatorList = new JSeparator[portCount];
        portFunctionPanel = new JPanel[portCount];
        portMacPanel = new JPanel[portCount];
        portProtocolPanel = new JPanel[portCount];
        // These three extra arrays back the bandwidth and LPVID columns, and the matching
        // minBwTitle, maxBwTitle and lpvidTitle headers are added below.
        portMinBwPanel = new JPanel[portCount];
        portMaxBwPanel = new JPanel[portCount];
        portLpvidPanel = new JPanel[portCount];

        titlePanel.add(portTitle);
        titlePanel.add(funcTitle);
        titlePanel.add(macTitle);
        titlePanel.add(protoTitle);
        titlePanel.add(minBwTitle);
        titlePanel.add(maxBwTitle);
        titlePanel.add(lpvidTitle);

        int firstPort = hbanyware.getFirstPortUnderCurrentHBA().getPhysicalPortNumber();
        for (i = 0; i < portCount; i++) {
            PortConfig portConfig = (PortConfig) adapterConfigInfo.getRebootConfig().getPortConfigs().get(i);
            functionCount = portConfig.getFunctionCount();

            portListEntryPanel[i] = new JPanel(new FlowLayout(FlowLayout.LEFT, 6, 0));
            portListEntryPanel[i].setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));

            portLabelList[i] = new JLabel(Integer.toString(firstPort + i));
            portLabelList[i].setPreferredSize(new Dimension(40, functionCount * 25));
            portLabelList[i].setHorizontalAlignment(SwingConstants.CENTER);

            portSeparatorList[i] = new JSeparator();
            portSeparatorList[i].setOrientation(SwingConstants.VERTICAL);
            portSeparatorList[i].setPreferredSize(new Dimension(4, functionCount * 30));

            portFunctionPanel[i] = new JPanel(new GridLayout(functionCount, 1, 0, 0));
            portFunctionPanel[i].setPreferredSize(new Dimension(50, functionCount * 25));

            portMacPanel[i] = new JPanel(new GridLayout(functionCount, 1, 0, 0));
            portMacPanel[i].setPreferredSize(new Dimension(130, functionCount * 25));

            portProtocolPanel[i] = new JPanel(new GridLayout(functionCount, 1, 0, 0));
            portProtocolPanel[i].setPreferredSize(new Dimension(108, functionCount * 25));

            portMinBwPanel[i] = new JPanel(new GridLayout(functionCount, 1, 0, 0));
            portMinBwPanel[i].setPreferredSize(new Dimension(50, functionCount * 25));

            portMaxBwPanel[i] = new JPanel(new GridLayout(functionCount, 1, 0, 0));
            portMaxBwPanel[i].setPreferredSize(new Dimension(50, functionCount * 25));

            portLpvidPanel[i] = new JPanel(new GridLayout(functionCount, 1, 0, 0));
            portLpvidPanel[i].setPreferredSize(new Dimension(60, functionCount * 25));

            FunctionConfig functionConfig;
            for (j = 0; j < functionCount; j++) {
                functionConfig = (FunctionConfig) portConfig.getFunctionConfigs().get(j);
                portFunctionPanel[i].add(new JLabel(Integer.toString(functionConfig.getFunctionNumber())));
                ((JLabel) (portFunctionPanel[i].getComponent(j))).setHorizontalAlignment(SwingConstants.CENTER);

                portMacPanel[i].add(new JLabel(functionConfig.getMac().getMac().toString()));
                if (functionConfig.getFunctionProtocol() == 1) {
                    portProtocolPanel[i].add(new JLabel("NIC"));
                } else if (functionConfig.getFunctionProtocol() == 4) {
                    portProtocolPanel[i].add(new JLabel("NIC+RoCE"));
                } else if (functionConfig.getFunctionProtocol() == 2) {
                    portProtocolPanel[i].add(new JLabel("ISCSI"));
                } else if (functionConfig.getFunctionProtocol() == 3) {
                    portProtocolPanel[i].add(new JLabel("FCOE"));
                }

                // These values are the ones copied from ChannelInfo in fillOutForm; functions
                // beyond the length of the channel list show whatever AdapterConfigInfo itself
                // supplied.
                portMinBwPanel[i].add(new JLabel(Integer.toString(functionConfig.getMinBw())));
                portMaxBwPanel[i].add(new JLabel(Integer.toString(functionConfig.getMaxBw())));
                portLpvidPanel[i].add(new JLabel(Integer.toString(functionConfig.getLpvid())));

            }

            portListEntryPanel[i].add(portLabelList[i]);
            portListEntryPanel[i].add(portSeparatorList[i]);
            portListEntryPanel[i].add(portFunctionPanel[i]);
            portListEntryPanel[i].add(portMacPanel[i]);
            portListEntryPanel[i].add(portProtocolPanel[i]);
            portListEntryPanel[i].add(portMinBwPanel[i]);
            portListEntryPanel[i].add(portMaxBwPanel[i]);
            portListEntryPanel[i].add(portLpvidPanel[i]);

            portListPanel.add(portListEntryPanel[i]);
        }

        portConfigPanel.add(titlePanel);
        portConfigPanel.add(portListPanel);

        JScrollPane scroller = new JScrollPane();
        scroller.setViewportView(portConfigPanel);
        adapterConfigPanel.add(scroller);

        hbanyware.repaint();
    }

    /**
     * vNIC1 view: the UMC columns plus outer VLAN and name columns. No local functionCount is
     * declared, so the assignment in the loop writes the class field, which is left holding the
     * last port's function count when the method returns.
     */
    public void drawVNIC1ConfigScreen() {

        if (adapterConfigPanel.getComponentCount() > 0) {
            adapterConfigPanel.remove(0);
        }

        int i ;
        int j;

        adapterConfigPanel.setVisible(true);
        portConfigPanel = new JPanel();

        portConfigPanel.setLayout(new BoxLayout(portConfigPanel, BoxLayout.Y_AXIS));
        portConfigPanel.setBorder(BorderFactory.createEmptyBorder(1, 1, 10, 1));

        titlePanel = new JPanel();
        titlePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

        portListPanel = new JPanel();
        portListPanel.setLayout(new GridLayout(8, 1, 0, 0));

        portListEntryPanel = new JPanel[portCount];
        portLabelList = new JLabel[portCount];
        portSeparatorList = new JSeparator[portCount];
        portFunctionPanel = new JPanel[portCount];
        portMacPanel = new JPanel[portCount];
        portProtocolPanel = new JPanel[portCount];
        portMinBwPanel = new JPanel[portCount];
        portMaxBwPanel = new JPanel[portCount];
        portLpvidPanel = new JPanel[portCount];
        portOuterVlanPanel = new JPanel[portCount];
        // portNamePanel is allocated here and is filled with each function's name below.
        portNamePanel = new JPanel[portCount];

        titlePanel.add(portTitle);
        titlePanel.add(funcTitle);
        titlePanel.add(macTitle);
        titlePanel.add(protoTitle);
        titlePanel.add(minBwTitle);
        titlePanel.add(maxBwTitle);
        titlePanel.add(lpvidTitle);
        titlePanel.add(outerVlanTitle);
        titlePanel.add(nameTitle);

        int firstPort = hbanyware.getFirstPortUnderCurrentHBA().getPhysicalPortNumber();
        for (i = 0; i < portCount; i++) {
            PortConfig portConfig = (PortConfig) adapterConfigInfo.getRebootConfig().getPortConfigs().get(i);
            functionCount = portConfig.getFunctionCount();

            portListEntryPanel[i] = new JPanel(new FlowLayout(FlowLayout.LEFT, 6, 0));
            portListEntryPanel[i].setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));

            portLabelList[i] = new JLabel(Integer.toString(firstPort + i));
            portLabelList[i].setPreferredSize(new Dimension(40, functionCount * 25));
            portLabelList[i].setHorizontalAlignment(SwingConstants.CENTER);

            portSeparatorList[i] = new JSeparator();
            portSeparatorList[i].setOrientation(SwingConstants.VERTICAL);
            portSeparatorList[i].setPreferredSize(new Dimension(4, functionCount * 30));

            portFunctionPanel[i] = new JPanel(new GridLayout(functionCount, 1, 0, 0));
            portFunctionPanel[i].setPreferredSize(new Dimension(50, functionCount * 25));

            portMacPanel[i] = new JPanel(new GridLayout(functionCount, 1, 0, 0));
            portMacPanel[i].setPreferredSize(new Dimension(130, functionCount * 25));

            portProtocolPanel[i] = new JPanel(new GridLayout(functionCount, 1, 0, 0));
            portProtocolPanel[i].setPreferredSize(new Dimension(108, functionCount * 25));

            portMinBwPanel[i] = new JPanel(new GridLayout(functionCount, 1, 0, 0));
            portMinBwPanel[i].setPreferredSize(new Dimension(50, functionCount * 25));

            portMaxBwPanel[i] = new JPanel(new GridLayout(functionCount, 1, 0, 0));
            portMaxBwPanel[i].setPreferredSize(new Dimension(50, functionCount * 25));

            portLpvidPanel[i] = new JPanel(new GridLayout(functionCount, 1, 0, 0));
            portLpvidPanel[i].setPreferredSize(new Dimension(60, functionCount * 25));

            portOuterVlanPanel[i] = new JPanel(new GridLayout(functionCount, 1, 0, 0));
            portOuterVlanPanel[i].setPreferredSize(new Dimension(60, functionCount * 25));

            portNamePanel[i] = new JPanel(new GridLayout(functionCount, 1, 0, 0));
            // The name column is 193 pixels wide, close to the 200-pixel nameTitle header above
            // it.
            portNamePanel[i].setPreferredSize(new Dimension(193, functionCount * 25));

            FunctionConfig functionConfig;
            for (j = 0; j < functionCount; j++) {
                functionConfig = (FunctionConfig) portConfig.getFunctionConfigs().get(j);
                portFunctionPanel[i].add(new JLabel(Integer.toString(functionConfig.getFunctionNumber())));
                ((JLabel) (portFunctionPanel[i].getComponent(j))).setHorizontalAlignment(SwingConstants.CENTER);

                portMacPanel[i].add(new JLabel(functionConfig.getMac().getMac().toString()));
                if (functionConfig.getFunctionProtocol() == 1) {
                    portProtocolPanel[i].add(new JLabel("NIC"));
                } else if (functionConfig.getFunctionProtocol() == 4) {
                    portProtocolPanel[i].add(new JLabel("NIC+RoCE"));
                } else if (functionConfig.getFunctionProtocol() == 2) {
                    portProtocolPanel[i].add(new JLabel("ISCSI"));
                } else if (functionConfig.getFunctionProtocol() == 3) {
                    portProtocolPanel[i].add(new JLabel("FCOE"));
                }

                portMinBwPanel[i].add(new JLabel(Integer.toString(functionConfig.getMinBw())));
                portMaxBwPanel[i].add(new JLabel(Integer.toString(functionConfig.getMaxBw())));
                // The column under the LPVID header is filled from getInnerVlanId here, whereas
                // the UMC view fills it from getLpvid.
                portLpvidPanel[i].add(new JLabel(Integer.toString(functionConfig.getInnerVlanId())));
                portOuterVlanPanel[i].add(new JLabel(Integer.toString(functionConfig.getOuterVlanId())));
                portNamePanel[i].add(new JLabel(functionConfig.getName()));
            }

            portListEntryPanel[i].add(portLabelList[i]);
            portListEntryPanel[i].add(portSeparatorList[i]);
            portListEntryPanel[i].add(portFunctionPanel[i]);
            portListEntryPanel[i].add(portMacPanel[i]);
            portListEntryPanel[i].add(portProtocolPanel[i]);
            portListEntryPanel[i].add(portMinBwPanel[i]);
            portListEntryPanel[i].add(portMaxBwPanel[i]);
            portListEntryPanel[i].add(portLpvidPanel[i]);
            portListEntryPanel[i].add(portOuterVlanPanel[i]);
            portListEntryPanel[i].add(portNamePanel[i]);

            portListPanel.add(portListEntryPanel[i]);
        }

        portConfigPanel.add(titlePanel);
        portConfigPanel.add(portListPanel);

        JScrollPane scroller = new JScrollPane();
        scroller.setViewportView(portConfigPanel);
        adapterConfigPanel.add(scroller);

        hbanyware.repaint();
    }

    /**
     * UFP view: function, MAC, protocol, bandwidth and outer VLAN columns, without LPVID or name.
     * Like the vNIC1 view, it assigns the functionCount field rather than a local variable.
     */
    public void drawUFPConfigScreen() {

        if (adapterConfigPanel.getComponentCount() > 0) {
            adapterConfigPanel.remove(0);
        }

        int i ;
        int j;

        adapterConfigPanel.setVisible(true);
        portConfigPanel = new JPanel();

        portConfigPanel.setLayout(new BoxLayout(portConfigPanel, BoxLayout.Y_AXIS));
        portConfigPanel.setBorder(BorderFactory.createEmptyBorder(1, 1, 10, 1));

        titlePanel = new JPanel();
        titlePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

        portListPanel = new JPanel();
        portListPanel.setLayout(new GridLayout(8, 1, 0, 0));

        portListEntryPanel = new JPanel[portCount];
        portLabelList = new JLabel[portCount];
        portSeparatorList = new JSeparator[portCount];
        portFunctionPanel = new JPanel[portCount];
        portMacPanel = new JPanel[portCount];
        portProtocolPanel = new JPanel[portCount];
        portMinBwPanel = new JPanel[portCount];
        portMaxBwPanel = new JPanel[portCount];
        portOuterVlanPanel = new JPanel[portCount];

        titlePanel.add(portTitle);
        titlePanel.add(funcTitle);
        titlePanel.add(macTitle);
        titlePanel.add(protoTitle);
        titlePanel.add(minBwTitle);
        titlePanel.add(maxBwTitle);
        titlePanel.add(outerVlanTitle);

        int firstPort = hbanyware.getFirstPortUnderCurrentHBA().getPhysicalPortNumber();
        for (i = 0; i < portCount; i++) {
            PortConfig portConfig = (PortConfig) adapterConfigInfo.getRebootConfig().getPortConfigs().get(i);
            functionCount = portConfig.getFunctionCount();

            portListEntryPanel[i] = new JPanel(new FlowLayout(FlowLayout.LEFT, 6, 0));
            portListEntryPanel[i].setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));

            portLabelList[i] = new JLabel(Integer.toString(firstPort + i));
            portLabelList[i].setPreferredSize(new Dimension(40, functionCount * 25));
            portLabelList[i].setHorizontalAlignment(SwingConstants.CENTER);

            portSeparatorList[i] = new JSeparator();
            portSeparatorList[i].setOrientation(SwingConstants.VERTICAL);
            portSeparatorList[i].setPreferredSize(new Dimension(4, functionCount * 30));

            portFunctionPanel[i] = new JPanel(new GridLayout(functionCount, 1, 0, 0));
            portFunctionPanel[i].setPreferredSize(new Dimension(50, functionCount * 25));

            portMacPanel[i] = new JPanel(new GridLayout(functionCount, 1, 0, 0));
            portMacPanel[i].setPreferredSize(new Dimension(130, functionCount * 25));

            portProtocolPanel[i] = new JPanel(new GridLayout(functionCount, 1, 0, 0));
            portProtocolPanel[i].setPreferredSize(new Dimension(108, functionCount * 25));

            portMinBwPanel[i] = new JPanel(new GridLayout(functionCount, 1, 0, 0));
            portMinBwPanel[i].setPreferredSize(new Dimension(50, functionCount * 25));

            portMaxBwPanel[i] = new JPanel(new GridLayout(functionCount, 1, 0, 0));
            portMaxBwPanel[i].setPreferredSize(new Dimension(50, functionCount * 25));

            portOuterVlanPanel[i] = new JPanel(new GridLayout(functionCount, 1, 0, 0));
            portOuterVlanPanel[i].setPreferredSize(new Dimension(60, functionCount * 25));

            FunctionConfig functionConfig;
            for (j = 0; j < functionCount; j++) {
                functionConfig = (FunctionConfig) portConfig.getFunctionConfigs().get(j);
                portFunctionPanel[i].add(new JLabel(Integer.toString(functionConfig.getFunctionNumber())));
                ((JLabel) (portFunctionPanel[i].getComponent(j))).setHorizontalAlignment(SwingConstants.CENTER);

                portMacPanel[i].add(new JLabel(functionConfig.getMac().getMac().toString()));
                if (functionConfig.getFunctionProtocol() == 1) {
                    portProtocolPanel[i].add(new JLabel("NIC"));
                } else if (functionConfig.getFunctionProtocol() == 4) {
                    portProtocolPanel[i].add(new JLabel("NIC+RoCE"));
                } else if (functionConfig.getFunctionProtocol() == 2) {
                    portProtocolPanel[i].add(new JLabel("ISCSI"));
                } else if (functionConfig.getFunctionProtocol() == 3) {
                    portProtocolPanel[i].add(new JLabel("FCOE"));
                }

                portMinBwPanel[i].add(new JLabel(Integer.toString(functionConfig.getMinBw())));
                portMaxBwPanel[i].add(new JLabel(Integer.toString(functionConfig.getMaxBw())));
                portOuterVlanPanel[i].add(new JLabel(Integer.toString(functionConfig.getOuterVlanId())));
                // fillOutForm calls this method only when channelMgmtType is 4, so on that path
                // this name branch is not taken.
                if (channelMgmtType == 2) {
                    portNamePanel[i].add(new JLabel(functionConfig.getName()));
                }
            }

            portListEntryPanel[i].add(portLabelList[i]);
            portListEntryPanel[i].add(portSeparatorList[i]);
            portListEntryPanel[i].add(portFunctionPanel[i]);
            portListEntryPanel[i].add(portMacPanel[i]);
            portListEntryPanel[i].add(portProtocolPanel[i]);
            portListEntryPanel[i].add(portMinBwPanel[i]);
            portListEntryPanel[i].add(portMaxBwPanel[i]);
            portListEntryPanel[i].add(portOuterVlanPanel[i]);
            portListPanel.add(portListEntryPanel[i]);
        }

        portConfigPanel.add(titlePanel);
        portConfigPanel.add(portListPanel);

        JScrollPane scroller = new JScrollPane();
        scroller.setViewportView(portConfigPanel);
        adapterConfigPanel.add(scroller);

        hbanyware.repaint();
    }

    /**
     * Custom view: four columns, with a number of rows per port chosen from RoCE use and
     * concurrent-I/O support, then capped at the port's own function count.
     */
    public void drawCustomConfigScreen() {

        if (adapterConfigPanel.getComponentCount() > 0) {
            adapterConfigPanel.remove(0);
        }

        int i ;
        int j ;

        adapterConfigPanel.setVisible(true);
        portConfigPanel = new JPanel();

        portConfigPanel.setLayout(new BoxLayout(portConfigPanel, BoxLayout.Y_AXIS));
        portConfigPanel.setBorder(BorderFactory.createEmptyBorder(1, 1, 10, 1));

        titlePanel = new JPanel();
        titlePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

        portListPanel = new JPanel();

        portListEntryPanel = new JPanel[portCount];
        portLabelList = new JLabel[portCount];
        portSeparatorList = new JSeparator[portCount];
        portFunctionPanel = new JPanel[portCount];
        portMacPanel = new JPanel[portCount];
        portProtocolPanel = new JPanel[portCount];

        titlePanel.add(portTitle);
        titlePanel.add(funcTitle);
        titlePanel.add(macTitle);
        titlePanel.add(protoTitle);

        int firstPort = hbanyware.getFirstPortUnderCurrentHBA().getPhysicalPortNumber();
        for (i = 0; i < portCount; i++) {
            int functionCount;
            PortConfig portConfig = (PortConfig) adapterConfigInfo.getRebootConfig().getPortConfigs().get(i);
            // Row-count rule, traced: with RoCE in use, 1 row. With concurrent I/O and a reboot
            // configuration of 8 functions in total, 3 rows; with fewer than 3 functions in total,
            // 2 rows. Without concurrent I/O, 2 rows.
            if (isRoceSupported() && doAnyRoceFunctionsExist() == true) {
                functionCount = 1;
            } else if (adapterConfigInfo.isConcurrentIOSupported()) {
                if (adapterConfigInfo.getRebootConfig().getFunctionCount() >= 3) {
                    functionCount = 3;
                } else {
                    functionCount = 2;
                }
            } else {
                functionCount = 2;
            }

            // The cap keeps get(j) within the port's list. For example, a target of 3 on a
            // two-function port drops to 2, and a port with no functions gets an empty,
            // zero-height row.
            if (functionCount > portConfig.getFunctionCount()) {
                functionCount = portConfig.getFunctionCount();
            }

            if (functionCount == 1) {
                portListPanel.setLayout(new GridLayout(16, 1, 0, 0));
            } else {
                portListPanel.setLayout(new GridLayout(8, 1, 0, 0));
            }

            portListEntryPanel[i] = new JPanel(new FlowLayout(FlowLayout.LEFT, 6, 0));
            portListEntryPanel[i].setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
            portLabelList[i] = new JLabel(Integer.toString(firstPort + i));
            portLabelList[i].setPreferredSize(new Dimension(40, functionCount * 25));
            portLabelList[i].setHorizontalAlignment(SwingConstants.CENTER);

            portSeparatorList[i] = new JSeparator();
            portSeparatorList[i].setOrientation(SwingConstants.VERTICAL);
            portSeparatorList[i].setPreferredSize(new Dimension(4, functionCount * 30));

            portFunctionPanel[i] = new JPanel(new GridLayout(functionCount, 1, 0, 0));
            portFunctionPanel[i].setPreferredSize(new Dimension(50, functionCount * 25));

            portMacPanel[i] = new JPanel(new GridLayout(functionCount, 1, 0, 0));
            portMacPanel[i].setPreferredSize(new Dimension(130, functionCount * 25));

            portProtocolPanel[i] = new JPanel(new GridLayout(functionCount, 1, 0, 0));
            portProtocolPanel[i].setPreferredSize(new Dimension(108, functionCount * 25));

            for (j = 0; j < functionCount; j++) {
                FunctionConfig functionConfig = (FunctionConfig) portConfig.getFunctionConfigs().get(j);
                portFunctionPanel[i].add(new JLabel(Integer.toString(functionConfig.getFunctionNumber())));
                ((JLabel) (portFunctionPanel[i].getComponent(j))).setHorizontalAlignment(SwingConstants.CENTER);

                portMacPanel[i].add(new JLabel(functionConfig.getMac().getMac().toString()));
                if (functionConfig.getFunctionProtocol() == 1) {
                    portProtocolPanel[i].add(new JLabel("NIC"));
                } else if (functionConfig.getFunctionProtocol() == 4) {
                    portProtocolPanel[i].add(new JLabel("NIC+RoCE"));
                } else if (functionConfig.getFunctionProtocol() == 2) {
                    portProtocolPanel[i].add(new JLabel("ISCSI"));
                } else if (functionConfig.getFunctionProtocol() == 3) {
                    portProtocolPanel[i].add(new JLabel("FCOE"));
                }

            }

            portListEntryPanel[i].add(portLabelList[i]);
            portListEntryPanel[i].add(portSeparatorList[i]);
            portListEntryPanel[i].add(portFunctionPanel[i]);
            portListEntryPanel[i].add(portMacPanel[i]);
            portListEntryPanel[i].add(portProtocolPanel[i]);

            portListPanel.add(portListEntryPanel[i]);
        }

        portConfigPanel.add(titlePanel);
        portConfigPanel.add(portListPanel);

        JScrollPane scroller = new JScrollPane();
        scroller.setViewportView(portConfigPanel);
        adapterConfigPanel.add(scroller);

        hbanyware.repaint();
    }

    /**
     * NPAR-enabled view: every function of every port with minimum and maximum bandwidth columns,
     * in the fixed 8-row grid, with no VLAN or name columns.
     */
    public void drawDellNPARenabledScreen() {

        if (adapterConfigPanel.getComponentCount() > 0) {
            adapterConfigPanel.remove(0);
        }

        int i ;
        int j ;
        int functionCount;

        adapterConfigPanel.setVisible(true);
        portConfigPanel = new JPanel();

        portConfigPanel.setLayout(new BoxLayout(portConfigPanel, BoxLayout.Y_AXIS));
        portConfigPanel.setBorder(BorderFactory.createEmptyBorder(1, 1, 10, 1));

        titlePanel = new JPanel();
        titlePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

        portListPanel = new JPanel();
        portListPanel.setLayout(new GridLayout(8, 1, 0, 0));

        portListEntryPanel = new JPanel[portCount];
        portLabelList = new JLabel[portCount];
        portSeparatorList = new JSeparator[portCount];
        portFunctionPanel = new JPanel[portCount];
        portMacPanel = new JPanel[portCount];
        portProtocolPanel = new JPanel[portCount];
        portMinBwPanel = new JPanel[portCount];
        portMaxBwPanel = new JPanel[portCount];

        titlePanel.add(portTitle);
        titlePanel.add(funcTitle);
        titlePanel.add(macTitle);
        titlePanel.add(protoTitle);
        titlePanel.add(minBwTitle);
        titlePanel.add(maxBwTitle);

        int firstPort = hbanyware.getFirstPortUnderCurrentHBA().getPhysicalPortNumber();
        for (i = 0; i < portCount; i++) {

            PortConfig portConfig = (PortConfig) adapterConfigInfo.getRebootConfig().getPortConfigs().get(i);
            functionCount = portConfig.getFunctionCount();

            portListEntryPanel[i] = new JPanel(new FlowLayout(FlowLayout.LEFT, 6, 0));
            portListEntryPanel[i].setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));

            portLabelList[i] = new JLabel(Integer.toString(firstPort + i));
            portLabelList[i].setPreferredSize(new Dimension(40, functionCount * 25));
            portLabelList[i].setHorizontalAlignment(SwingConstants.CENTER);

            portSeparatorList[i] = new JSeparator();
            portSeparatorList[i].setOrientation(SwingConstants.VERTICAL);
            portSeparatorList[i].setPreferredSize(new Dimension(4, functionCount * 30));

            portFunctionPanel[i] = new JPanel(new GridLayout(functionCount, 1, 0, 0));
            portFunctionPanel[i].setPreferredSize(new Dimension(50, functionCount * 25));

            portMacPanel[i] = new JPanel(new GridLayout(functionCount, 1, 0, 0));
            portMacPanel[i].setPreferredSize(new Dimension(130, functionCount * 25));

            portProtocolPanel[i] = new JPanel(new GridLayout(functionCount, 1, 0, 0));
            portProtocolPanel[i].setPreferredSize(new Dimension(108, functionCount * 25));

            portMinBwPanel[i] = new JPanel(new GridLayout(functionCount, 1, 0, 0));
            portMinBwPanel[i].setPreferredSize(new Dimension(50, functionCount * 25));

            portMaxBwPanel[i] = new JPanel(new GridLayout(functionCount, 1, 0, 0));
            portMaxBwPanel[i].setPreferredSize(new Dimension(50, functionCount * 25));

            for (j = 0; j < functionCount; j++) {
                FunctionConfig functionConfig = (FunctionConfig) portConfig.getFunctionConfigs().get(j);
                portFunctionPanel[i].add(new JLabel(Integer.toString(functionConfig.getFunctionNumber())));
                ((JLabel) (portFunctionPanel[i].getComponent(j))).setHorizontalAlignment(SwingConstants.CENTER);

                portMacPanel[i].add(new JLabel(functionConfig.getMac().getMac().toString()));
                if (functionConfig.getFunctionProtocol() == 1) {
                    portProtocolPanel[i].add(new JLabel("NIC"));
                } else if (functionConfig.getFunctionProtocol() == 4) {
                    portProtocolPanel[i].add(new JLabel("NIC+RoCE"));
                } else if (functionConfig.getFunctionProtocol() == 2) {
                    portProtocolPanel[i].add(new JLabel("ISCSI"));
                } else if (functionConfig.getFunctionProtocol() == 3) {
                    portProtocolPanel[i].add(new JLabel("FCOE"));
                }
                portMinBwPanel[i].add(new JLabel(Integer.toString(functionConfig.getMinBw())));
                portMaxBwPanel[i].add(new JLabel(Integer.toString(functionConfig.getMaxBw())));
            }

            portListEntryPanel[i].add(portLabelList[i]);
            portListEntryPanel[i].add(portSeparatorList[i]);
            portListEntryPanel[i].add(portFunctionPanel[i]);
            portListEntryPanel[i].add(portMacPanel[i]);
            portListEntryPanel[i].add(portProtocolPanel[i]);
            portListEntryPanel[i].add(portMinBwPanel[i]);
            portListEntryPanel[i].add(portMaxBwPanel[i]);

            portListPanel.add(portListEntryPanel[i]);
        }

        portConfigPanel.add(titlePanel);
        portConfigPanel.add(portListPanel);

        JScrollPane scroller = new JScrollPane();
        scroller.setViewportView(portConfigPanel);
        adapterConfigPanel.add(scroller);

        hbanyware.repaint();
    }

    /**
     * NPAR-disabled view: only function 0 of each port is listed. Every column is still sized for
     * functionCount + 1 = 2 rows, so labels and data columns are 50 pixels high and the separator
     * 60, and the single label fills the top cell.
     */
    public void drawDellNPARdisabledScreen() {
        int i ;
        int j ;
        int functionCount;

        if (adapterConfigPanel.getComponentCount() > 0) {
            adapterConfigPanel.remove(0);
        }
        adapterConfigPanel.setVisible(true);
        portConfigPanel = new JPanel();

        portConfigPanel.setLayout(new BoxLayout(portConfigPanel, BoxLayout.Y_AXIS));
        portConfigPanel.setBorder(BorderFactory.createEmptyBorder(1, 1, 10, 1));

        titlePanel = new JPanel();
        titlePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

        portListPanel = new JPanel();
        // With one function per entry, the grid uses the 16-row layout, so up to 16 port rows fit
        // in a single column.
        portListPanel.setLayout(new GridLayout(16, 1, 0, 0));

        portListEntryPanel = new JPanel[portCount];
        portLabelList = new JLabel[portCount];
        portSeparatorList = new JSeparator[portCount];
        portFunctionPanel = new JPanel[portCount];
        portMacPanel = new JPanel[portCount];
        portProtocolPanel = new JPanel[portCount];

        titlePanel.add(portTitle);
        titlePanel.add(funcTitle);
        titlePanel.add(macTitle);
        titlePanel.add(protoTitle);

        int firstPort = hbanyware.getFirstPortUnderCurrentHBA().getPhysicalPortNumber();
        for (i = 0; i < portCount; i++) {
            functionCount = 1;

            portListEntryPanel[i] = new JPanel(new FlowLayout(FlowLayout.LEFT, 6, 0));
            portListEntryPanel[i].setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));

            portLabelList[i] = new JLabel(Integer.toString(firstPort + i));
            portLabelList[i].setPreferredSize(new Dimension(40, (functionCount + 1) * 25));
            portLabelList[i].setHorizontalAlignment(SwingConstants.CENTER);

            portSeparatorList[i] = new JSeparator();
            portSeparatorList[i].setOrientation(SwingConstants.VERTICAL);
            portSeparatorList[i].setPreferredSize(new Dimension(4, (functionCount + 1) * 30));

            portFunctionPanel[i] = new JPanel(new GridLayout(functionCount + 1, 1, 0, 0));
            portFunctionPanel[i].setPreferredSize(new Dimension(50, (functionCount + 1) * 25));

            portMacPanel[i] = new JPanel(new GridLayout(functionCount + 1, 1, 0, 0));
            portMacPanel[i].setPreferredSize(new Dimension(130, (functionCount + 1) * 25));

            portProtocolPanel[i] = new JPanel(new GridLayout(functionCount + 1, 1, 0, 0));
            portProtocolPanel[i].setPreferredSize(new Dimension(108, (functionCount + 1) * 25));

            for (j = 0; j < functionCount; j++) {
                // With functionCount fixed at 1, the loop runs only for j = 0, which this guard
                // always admits.
                if (j <= 0) {
                    FunctionConfig functionConfig = (FunctionConfig) ((PortConfig) adapterConfigInfo.getRebootConfig().getPortConfigs().get(i)).getFunctionConfigs().get(j);

                    portFunctionPanel[i].add(new JLabel(Integer.toString(functionConfig.getFunctionNumber())));
                    ((JLabel) (portFunctionPanel[i].getComponent(j))).setHorizontalAlignment(SwingConstants.CENTER);

                    portMacPanel[i].add(new JLabel(functionConfig.getMac().getMac().toString()));
                    if (functionConfig.getFunctionProtocol() == 1) {
                        portProtocolPanel[i].add(new JLabel("NIC"));
                    } else if (functionConfig.getFunctionProtocol() == 4) {
                        portProtocolPanel[i].add(new JLabel("NIC+RoCE"));
                    } else if (functionConfig.getFunctionProtocol() == 2) {
                        portProtocolPanel[i].add(new JLabel("ISCSI"));
                    } else if (functionConfig.getFunctionProtocol() == 3) {
                        portProtocolPanel[i].add(new JLabel("FCOE"));
                    }

                }
            }

            portListEntryPanel[i].add(portLabelList[i]);
            portListEntryPanel[i].add(portSeparatorList[i]);
            portListEntryPanel[i].add(portFunctionPanel[i]);
            portListEntryPanel[i].add(portMacPanel[i]);
            portListEntryPanel[i].add(portProtocolPanel[i]);

            portListPanel.add(portListEntryPanel[i]);
        }

        portConfigPanel.add(titlePanel);
        portConfigPanel.add(portListPanel);

        JScrollPane scroller = new JScrollPane();
        scroller.setViewportView(portConfigPanel);
        adapterConfigPanel.add(scroller);

        hbanyware.repaint();
    }

    /**
     * Finds the profile whose ID equals the reboot configuration's profile ID and returns its
     * description. If none matches, the empty result leaves the label with empty brackets, for
     * example "UMC NIC+RoCE ()".
     */
    public String getProfileDescription() {

        AdapterConfig config = null;
        ProfileConfig profileConfig = null;
        int i = -1;
        config = adapterConfigInfo.getRebootConfig();
        for (i = 0; i < adapterConfigInfo.getProfileList().size(); i++) {
            profileConfig = (ProfileConfig) adapterConfigInfo.getProfileList().get(i);

            if (profileConfig.getProfileID() == config.getProfileID()) {
                return profileConfig.getProfileDesc();
            }
        }
        return "";
    }

    public String getSinglePersonalityProtocol() {

        PortConfig portConfig = null;
        // Everything is read from port 0 of the reboot configuration; a NIC+RoCE first function
        // takes priority over what the second function holds.
        portConfig = (PortConfig) adapterConfigInfo.getRebootConfig().getPortConfigs().get(0);

        //return "NIC+RoCE" if the protocol of the first partition on port 0 is NIC+RoCE
        if (((FunctionConfig) portConfig.getFunctionConfigs().get(0)).getFunctionProtocol() == 4) {
            return "NIC+RoCE";
        }

        // Traced: with two or more functions, protocol 2 on function 1 gives "iSCSI". Codes other
        // than 1, 2 or 3 on function 1 fall out of the switch and give "". A port with a single
        // function gives "NIC".
        if (portConfig.getFunctionConfigs().size() > 1) {
            switch (((FunctionConfig) portConfig.getFunctionConfigs().get(1)).getFunctionProtocol()) {
                case 1:
                    return "NIC";

                case 2:
                    return "iSCSI";

                case 3:
                    return "FCoE";
            }
        } else {
            return "NIC";
        }
        return "";
    }

    /**
     * Each branch compares the protocol of function 1 across ports 0 to getMaxPortCount-1, skips
     * ports with fewer than two functions, and returns false at the first mismatch with port 0.
     * The concurrent branch also requires function 2 to be unassigned. The reboot port list must
     * hold getMaxPortCount entries, and the mixed-only branch and the final branch run the same
     * check.
     */
    public boolean isSinglePersonality() {

        PortConfig portConfig = null;
        FunctionConfig functionConfig;
        int i = -1;
        int firstPortProtocol = -1;
        AdapterConfig rebootConfig = adapterConfigInfo.getRebootConfig();
        if (adapterConfigInfo.isMixedModeIOSupported() && adapterConfigInfo.isConcurrentIOSupported() == false) {
            for (i = 0; i < adapterConfigInfo.getMaxPortCount(); i++) {
                portConfig = (PortConfig) rebootConfig.getPortConfigs().get(i);
                if (portConfig.getFunctionCount() > 1) {
                    functionConfig = (FunctionConfig) portConfig.getFunctionConfigs().get(1);
                } else {
                    continue;
                }

                // When port 0 is skipped, firstPortProtocol stays -1, so a later port that has a
                // second function is compared with -1. For example, port 0 with one function and
                // port 1 with protocol 1 on function 1 gives false.
                if (i == 0) {
                    firstPortProtocol = functionConfig.getFunctionProtocol();
                } else {
                    if (functionConfig.getFunctionProtocol() != firstPortProtocol) {
                        return false;
                    }
                }
            }
            return true;
        } else if (adapterConfigInfo.isConcurrentIOSupported()) {
            for (i = 0; i < adapterConfigInfo.getMaxPortCount(); i++) {
                portConfig = (PortConfig) rebootConfig.getPortConfigs().get(i);

                if (portConfig.getFunctionCount() > 1) {
                    functionConfig = (FunctionConfig) portConfig.getFunctionConfigs().get(1);
                } else {
                    continue;
                }

                if (i == 0) {
                    firstPortProtocol = functionConfig.getFunctionProtocol();
                } else {
                    if (functionConfig.getFunctionProtocol() != firstPortProtocol) {
                        return false;
                    }
                }
            }

            // This second pass runs only after the protocols match. For example, a port with three
            // functions whose third has protocol 3 still makes the result false.
            for (i = 0; i < adapterConfigInfo.getMaxPortCount(); i++) {
                portConfig = (PortConfig) rebootConfig.getPortConfigs().get(i);

                if (portConfig.getFunctionCount() > 2) {
                    functionConfig = (FunctionConfig) portConfig.getFunctionConfigs().get(2);
                    // protocol 0 means no protocol assigned
                    if (functionConfig.getFunctionProtocol() != 0) {
                        return false;
                    }

                }
            }

            return true;

        } else {
            for (i = 0; i < adapterConfigInfo.getMaxPortCount(); i++) {
                portConfig = (PortConfig) rebootConfig.getPortConfigs().get(i);
                if (portConfig.getFunctionCount() > 1) {
                    functionConfig = (FunctionConfig) portConfig.getFunctionConfigs().get(1);
                } else {
                    continue;
                }

                if (i == 0) {
                    firstPortProtocol = functionConfig.getFunctionProtocol();
                } else {
                    if (functionConfig.getFunctionProtocol() != firstPortProtocol) {
                        return false;
                    }
                }
            }
            return true;
        }
    }

    /**
     * Sets the summary label from port 0's MC type in the active configuration, while fillOutForm
     * uses the reboot configuration for channelMgmtType. It also reads channelInfo, which after
     * fillOutForm holds the last port's channel data, so it must be called after those fetches.
     */
    public void displayCurrentConfigurationText() {

        boolean concurrentMode = false;

        int i = 0;

        int tmpChannelMgmtType = -1;
        PortConfig tmpPortConfig = null;
        String profileDesc = "";

        // The profile description is only looked up when a RoCE function exists; otherwise it
        // stays empty and no label text includes it.
        if (doAnyRoceFunctionsExist()) {
            profileDesc = getProfileDescription();
        }

        // The loop visits every port but only index 0 sets the type, so the active port list must
        // hold at least getMaxPortCount entries.
        for (i = 0; i < adapterConfigInfo.getMaxPortCount(); i++) {
            tmpPortConfig = (PortConfig) (adapterConfigInfo.getActiveConfig().getPortConfigs().get(i));
            if (i == 0) {
                tmpChannelMgmtType = tmpPortConfig.getMCType();
            }
        }

        // 0x10: Dell NPAR channel management available
        if ((channelInfo.getAvailableChannelMgmtTypes() & 0x10) != 0) {
            // MC type 5 gives "NPAR Enabled". Any other type gives either the RoCE text with the
            // profile description in brackets or "NIC only".
            if (tmpChannelMgmtType == 5) {
                currentConfigField.setText("NPAR Enabled");
            } else {
                if (doAnyRoceFunctionsExist()) {
                    String text = "Custom NIC and NIC+RoCE ";
                    currentConfigField.setText("Custom NIC and NIC+RoCE (" + profileDesc + ")");
                } else {
                    currentConfigField.setText("NIC only");
                }
            }
        } else {

            // Either concurrent or mixed-mode I/O support counts as concurrent here; the flag is
            // consulted only in the final fallback branch.
            if (adapterConfigInfo.isConcurrentIOSupported() || adapterConfigInfo.isMixedModeIOSupported()) {
                concurrentMode = true;
            } else {
                concurrentMode = false;
            }

            // MC types: 1 UMC, 2 vNIC1, 3 SIMode, 4 UFP, 6 Flex, 7 Dell UMC, 8 FlexQbg
            if (bIsFlexAdapter && tmpChannelMgmtType == 6) {
                // Types 6 and 8 are shown only for an adapter that fillOutForm found to be flex. A
                // non-flex adapter reporting type 6 drops through to the fallback branch.
                currentConfigField.setText("Flex");
            } else if (bIsFlexAdapter && tmpChannelMgmtType == 8) {
                currentConfigField.setText("FlexQbg");
            } else if (tmpChannelMgmtType == 1 || tmpChannelMgmtType == 7) { //regular UMC mode
                if (doAnyRoceFunctionsExist()) {
                    currentConfigField.setText("UMC NIC+RoCE (" + profileDesc + ")");
                } else {
                    currentConfigField.setText("UMC");
                }
            } else if (tmpChannelMgmtType == 2) {
                currentConfigField.setText("vNIC1");
            } else if (tmpChannelMgmtType == 3) {
                if (doAnyRoceFunctionsExist()) {
                    currentConfigField.setText("SIMode NIC+RoCE (" + profileDesc + ")");
                } else {
                    currentConfigField.setText("SIMode");
                }
            } else if (tmpChannelMgmtType == 4) {
                currentConfigField.setText("UFP");
            } else {
                // The fallback covers types such as 0 and 5 outside the NPAR path. For example, a
                // concurrent-capable adapter with a matching iSCSI personality and no RoCE reads
                // "iSCSI".
                if (concurrentMode == true) {
                    if (isSinglePersonality()) {
                        if (doAnyRoceFunctionsExist()) {
                            currentConfigField.setText(getSinglePersonalityProtocol() + " (" + profileDesc + ")");
                        } else {
                            currentConfigField.setText(getSinglePersonalityProtocol());
                        }
                    } else {
                        if (doAnyRoceFunctionsExist()) {
                            currentConfigField.setText("Custom Configuration: NIC+RoCE (" + profileDesc + ")");
                        } else {
                            currentConfigField.setText("Custom Configuration");
                        }
                    }
                } else {
                    if (doAnyRoceFunctionsExist()) {
                        // This branch puts no space before the bracket, giving text like
                        // "NIC+RoCE(desc)", while the concurrent branch gives "NIC+RoCE (desc)".
                        currentConfigField.setText(getSinglePersonalityProtocol() + "(" + profileDesc + ")");
                    } else {
                        currentConfigField.setText(getSinglePersonalityProtocol());
                    }
                }
            }
        }
    }

    /**
     * The steps run in a fixed order: rebuild the headers, detect flex, fetch the adapter
     * configuration, fetch the channels of each port, set the summary text, record the counts,
     * derive the mode flags, then draw. A failed fetch restores defaultCursor and returns before
     * any drawing, so the previous grid stays on screen.
     */
    public void fillOutForm(HbaInfo hbaInfo) {
        int i = 0;

        //set column headings
        this.hbaInfo = hbaInfo;
        // The labels are rebuilt on every call. The leading "<html>" makes "<br>" a line break,
        // and one-word headers start with a break so that their text sits on the lower line like
        // the two-line headers. Every header is 45 pixels high.
        portTitle = new JLabel("<html><br>Port");
        portTitle.setPreferredSize(new Dimension(54, 45));
        portTitle.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
        portTitle.setHorizontalAlignment(SwingConstants.CENTER);
        portTitle.setVerticalAlignment(SwingConstants.CENTER);

        funcTitle = new JLabel("<html>Func<br>Num");
        funcTitle.setPreferredSize(new Dimension(60, 45));
        funcTitle.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
        funcTitle.setHorizontalAlignment(SwingConstants.CENTER);
        funcTitle.setVerticalAlignment(SwingConstants.CENTER);

        macTitle = new JLabel("<html><br>MAC Address");
        macTitle.setPreferredSize(new Dimension(137, 45));
        macTitle.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
        macTitle.setHorizontalAlignment(SwingConstants.CENTER);
        macTitle.setVerticalAlignment(SwingConstants.CENTER);

        protoTitle = new JLabel("<html><br>Protocol");
        protoTitle.setPreferredSize(new Dimension(115, 45));
        protoTitle.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
        protoTitle.setHorizontalAlignment(SwingConstants.CENTER);
        protoTitle.setVerticalAlignment(SwingConstants.CENTER);

        minBwTitle = new JLabel("<html>Min<br>BW (%)");
        minBwTitle.setPreferredSize(new Dimension(57, 45));
        minBwTitle.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
        minBwTitle.setHorizontalAlignment(SwingConstants.CENTER);
        minBwTitle.setVerticalAlignment(SwingConstants.CENTER);

        maxBwTitle = new JLabel("<html>Max<br>BW (%)");
        maxBwTitle.setPreferredSize(new Dimension(57, 45));
        maxBwTitle.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
        maxBwTitle.setHorizontalAlignment(SwingConstants.CENTER);
        maxBwTitle.setVerticalAlignment(SwingConstants.CENTER);

        lpvidTitle = new JLabel("<html><br>LPVID");
        lpvidTitle.setPreferredSize(new Dimension(67, 45));
        lpvidTitle.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
        lpvidTitle.setHorizontalAlignment(SwingConstants.CENTER);
        lpvidTitle.setVerticalAlignment(SwingConstants.CENTER);

        outerVlanTitle = new JLabel("<html>Outer<br>VLAN");
        outerVlanTitle.setPreferredSize(new Dimension(67, 45));
        outerVlanTitle.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
        outerVlanTitle.setHorizontalAlignment(SwingConstants.CENTER);
        outerVlanTitle.setVerticalAlignment(SwingConstants.CENTER);

        sriovTitle = new JLabel("<html><br>SR-IOV");
        sriovTitle.setPreferredSize(new Dimension(57, 45));
        sriovTitle.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
        sriovTitle.setHorizontalAlignment(SwingConstants.CENTER);
        sriovTitle.setVerticalAlignment(SwingConstants.CENTER);

        nameTitle = new JLabel("<html><br>Name");
        nameTitle.setPreferredSize(new Dimension(200, 45));
        nameTitle.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
        nameTitle.setHorizontalAlignment(SwingConstants.LEFT);
        nameTitle.setVerticalAlignment(SwingConstants.CENTER);

        // Check whether this adapter is a flex adapter
        bIsFlexAdapter = false;
        // In demo mode, flex status comes from selector index 11 or 12. Otherwise RmGetHbaFeature
        // is asked, and only a zero return code together with a feature value of 1 marks the
        // adapter as flex; any error leaves the flag false.
        HbaFeature hbaFeature = new HbaFeature();
        if (hbanyware.demoMode == 1) {
            if ((testSelectorBox.getSelectedIndex() == 11) || (testSelectorBox.getSelectedIndex() == 12)) {
                bIsFlexAdapter = true;
            }
        } else {
            int rc = rmapi.RmGetHbaFeature(hbaInfo.getProxyAddress(), hbaInfo.getPortWWN(), hbaFeature, 446);
            if (rc == 0) {
                if (hbaFeature.getHbaFeature() == 1) {
                    bIsFlexAdapter = true;
                }
            }
        }

        // A new object is assigned to the field before the fetch, so after a failed fetch the
        // field holds this new object rather than the previously loaded configuration.
        adapterConfigInfo = new AdapterConfigInfo();

        if (rmapi.RmGetAdapterConfigInfo(hbaInfo.getProxyAddress(), hbaInfo.getPortWWN(), adapterConfigInfo)
                != 0) {
            setCursor(defaultCursor);
            return;
        }

        // retrieve bandwidth, lpvid, vlan ids and name for each function
        // on the reboot and active configurations
        PortConfig rebootConfig = null;

        // Ports 0 to getMaxPortCount-1 are read from both the reboot and the active port lists, so
        // both lists must hold that many entries.
        for (i = 0; i < adapterConfigInfo.getMaxPortCount(); i++) {
            rebootConfig = (PortConfig) adapterConfigInfo.getRebootConfig().getPortConfigs().get(i);
            PortConfig activeConfig = (PortConfig) adapterConfigInfo.getActiveConfig().getPortConfigs().get(i);

            if (i == 0) {
                // Port 0's reboot MC type is recorded here and assigned again from the same source
                // after the loop.
                channelMgmtType = rebootConfig.getMCType();
            }


            FunctionConfig firstFunction = (FunctionConfig) rebootConfig.getFunctionConfigs().get(0);

            // A fresh ChannelInfo is fetched for each port, keyed by the MAC of its first
            // function. After the loop the field holds the last port's data, and the
            // available-types bitmask tested below comes from that port.
            channelInfo = new ChannelInfo();

            if (rmapi.RmGetChannelInfo(hbaInfo.getProxyAddress(), firstFunction.getMac(), channelInfo, false) != 0) {
                setCursor(defaultCursor);
                return;
            }

            // Channel j's values are copied into reboot function j, so the reboot port must have
            // at least as many functions as there are channels. The active function gets the same
            // values only when it exists, which the guard below checks.
            for (int j = 0; j < channelInfo.getChannelList().size(); j++) {
                FunctionConfig function = (FunctionConfig) rebootConfig.getFunctionConfigs().get(j);
                function.setMinBw(channelInfo.getChannel(j).getBandwidthMinimumInt());
                function.setMaxBw(channelInfo.getChannel(j).getBandwidthMaximumInt());
                function.setLpvid(channelInfo.getChannel(j).getLpvid());
                function.setInnerVlanId(channelInfo.getChannel(j).getInnerVlanID());
                function.setOuterVlanId(channelInfo.getChannel(j).getOuterVlanId());
                function.setName(channelInfo.getChannel(j).getName());

                if(j < activeConfig.getFunctionConfigs().size()) {
                    function = (FunctionConfig) activeConfig.getFunctionConfigs().get(j);
                    function.setMinBw(channelInfo.getChannel(j).getBandwidthMinimumInt());
                    function.setMaxBw(channelInfo.getChannel(j).getBandwidthMaximumInt());
                    function.setLpvid(channelInfo.getChannel(j).getLpvid());
                    function.setInnerVlanId(channelInfo.getChannel(j).getInnerVlanID());
                    function.setOuterVlanId(channelInfo.getChannel(j).getOuterVlanId());
                    function.setName(channelInfo.getChannel(j).getName());
                }
            }
        }

        PortConfig tmpPortConfig = (PortConfig) (PortConfig) adapterConfigInfo.getRebootConfig().getPortConfigs().get(0);
        channelMgmtType = tmpPortConfig.getMCType();

        // Set the current config field
        displayCurrentConfigurationText();

        // The draw methods size their arrays from portCount, taken from the reboot configuration;
        // the fetch loops above iterate over getMaxPortCount instead.
        portCount = adapterConfigInfo.getRebootConfig().getPortCount();
        functionCount = adapterConfigInfo.getRebootConfig().getFunctionCount();

        // Bit 0x10 selects the NPAR views and clears the four mode flags; MC type 5 then picks the
        // enabled view. dellNPAR is only cleared, in the other branch.
        if ((channelInfo.getAvailableChannelMgmtTypes() & 0x10) != 0) { // Dell NPAR Mode
            umcModeAvailable = false;
            multiChannelModeAvailable = false;
            customModeAvailable = false;
            flexModeAvailable = false;

            if (channelMgmtType == 5) {
                drawDellNPARenabledScreen();
            } else {
                drawDellNPARdisabledScreen();
            }
        } else {
            dellNPAR = false;
            umcModeAvailable = false;
            multiChannelModeAvailable = false;
            customModeAvailable = false;
            flexModeAvailable = false;

            // UMC Available
            if (((channelInfo.getAvailableChannelMgmtTypes() & 1) != 0)
                    || ((channelInfo.getAvailableChannelMgmtTypes() & 0x20) != 0)) { //UMC  //DellUMC
                // Bit 1 or 0x20 marks UMC as available and takes priority, so a mask of 0x03 sets
                // only umcModeAvailable. A mask with only bits 2, 4 or 8 set, such as 0x06, sets
                // multiChannelModeAvailable instead.
                umcModeAvailable = true;
                multiChannelModeAvailable = false;
            } else if (((channelInfo.getAvailableChannelMgmtTypes() & 2) != 0)
                    || ((channelInfo.getAvailableChannelMgmtTypes() & 4) != 0)
                    || ((channelInfo.getAvailableChannelMgmtTypes() & 8) != 0)) { //vNIC1, SIMode  //UFP
                multiChannelModeAvailable = true;
                umcModeAvailable = false;
            }

            //custom mode is available if the adapter supports concurrent or mixed-mode I/O
            if (adapterConfigInfo.isConcurrentIOSupported() || adapterConfigInfo.isMixedModeIOSupported()) {
                // customModeAvailable and flexModeAvailable are stored for other readers; the
                // choice of screen below tests bIsFlexAdapter and channelMgmtType directly.
                customModeAvailable = true;
            } else {
                customModeAvailable = false;
            }

            if (bIsFlexAdapter) {
                flexModeAvailable = true;
            } else {
                flexModeAvailable = false;
            }

            if (bIsFlexAdapter && channelMgmtType == 6) {
                drawFlexConfigScreen();

            } else if (umcModeAvailable && ((channelMgmtType == 1) || (channelMgmtType
                    == 7))) {
                // UMC types 1 and 7 draw the UMC view only when UMC is available. With
                // multichannel available, type 2 draws vNIC1, type 3 the UMC view, type 4 UFP, and
                // any other type the custom view. Everything else, for example UMC available with
                // type 3, also falls to the custom view.
                drawUMCConfigScreen();
            } else if (multiChannelModeAvailable) {
                switch (channelMgmtType) {
                    case 2: // vNIC1
                        drawVNIC1ConfigScreen();
                        break;

                    case 3: // SIMode
                        drawUMCConfigScreen();
                        break;

                    case 4: // UFP
                        drawUFPConfigScreen();
                        break;

                    default:
                        drawCustomConfigScreen();
                        break;
                }
            } else {
                drawCustomConfigScreen();
            }
        }

    }

    /**
     * Holds the last port's channel list and available channel-management bitmask after
     * fillOutForm; it is read by the summary text and handed to the details dialog.
     */
    public ChannelInfo channelInfo = null;
    /**
     * Carries the reboot and active configurations, the profile list and the I/O capability flags.
     * It is replaced on each fillOutForm and is null before the first call, and every query and
     * draw method reads it.
     */
    public AdapterConfigInfo adapterConfigInfo = null;
    public AdapterConfigInfo adapterConfigInfoBase = null; 
    private SkyhawkActiveConfigDialog skyhawkActiveConfigDialog;
    private JDialog dialog;
    /**
     * These mode flags are derived by fillOutForm from the available-types bitmask and the I/O
     * capabilities, and are public so that other code can read them.
     */
    public boolean customModeAvailable ;
    public boolean umcModeAvailable ;
    public boolean multiChannelModeAvailable ;
    public boolean flexModeAvailable ;
    public boolean dellNPAR;
    public boolean dellNPARenabled;
    public boolean displayPortConfigPanel;
    public boolean dontProcess = false;
    public boolean adjusting = false;
    /**
     * The MC type of port 0 in the reboot configuration, as stored by fillOutForm and compared
     * against in the draw dispatch and in the UFP name branch.
     */
    public int channelMgmtType = 0;
    /**
     * The reboot configuration's port count; it sizes every per-port array built by the draw
     * methods.
     */
    public int portCount;
    /**
     * fillOutForm stores the reboot configuration's total function count here, but the vNIC1 and
     * UFP views overwrite it with the last port's count.
     */
    public int functionCount;
    public JPanel personalityDropdownPanel;
    /**
     * Set by drawSinglePersonalityConfigScreen, which replaces it with a new combo box on each
     * call.
     */
    JComboBox personalityListBox;
    public JPanel portConfigPanel;
    public JPanel titlePanel;
    public JPanel portListPanel;
    private JScrollPane portListScroller;
    /**
     * Index i of each per-port array is the row for physical port firstPort + i. The draw methods
     * reallocate only the arrays their view uses, so the others keep whatever an earlier view
     * left.
     */
    public JPanel[] portListEntryPanel;
    /**
     * The header labels are created by fillOutForm and shared by all draw methods; each draw moves
     * them into its new titlePanel.
     */
    JLabel portTitle;
    JLabel funcTitle;
    JLabel macTitle;
    JLabel protoTitle;
    JLabel minBwTitle;
    JLabel maxBwTitle;
    JLabel lpvidTitle;
    JLabel outerVlanTitle;
    JLabel sriovTitle;
    JLabel nameTitle;
    public JLabel[] portLabelList;
    public JSeparator[] portSeparatorList;
    public JPanel[] portFunctionPanel;
    public JPanel[] portMacPanel;
    public JPanel[] portProtocolPanel;
    public JPanel[] portMinBwPanel;
    public JPanel[] portMaxBwPanel;
    public JPanel[] portLpvidPanel;
    public JPanel[] portOuterVlanPanel;
    public JPanel[] portSriovPanel;
    public JPanel[] portNamePanel;
    /**
     * Reset to false at the start of every fillOutForm, then set by the demo check or the feature
     * query.
     */
    public boolean bIsFlexAdapter = false;
    /**
     * Applied with setCursor whenever one of fillOutForm's fetches fails.
     */
    public Cursor defaultCursor;
    public Cursor waitCursor;
    /**
     * The owning window: used for repaints, the first-port lookup, the demoMode check and as the
     * owner of the details dialog.
     */
    HBAnyware hbanyware;
    HbaInfo hbaInfo;
    SkyhawkAdapterConfigReadOnlyTemplate skyhawkAdapterConfigReadOnlyTemplate;
    /**
     * The back-end stub through which every fetch and the test-index update are made.
     */
    RmStub rmapi;
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JPanel adapterConfigPanel;
    /**
     * The summary label whose text displayCurrentConfigurationText sets.
     */
    private javax.swing.JLabel currentConfigField;
    private javax.swing.JLabel currentConfigLabel;
    private javax.swing.JButton detailsButton;
    private javax.swing.JScrollPane jScrollPane1;
    /**
     * Kept hidden by the constructor; its index is still read by the demo-mode flex check and by
     * its item listener.
     */
    private javax.swing.JComboBox testSelectorBox;
    private javax.swing.JPanel workingPanel;
    // End of variables declaration//GEN-END:variables
}
