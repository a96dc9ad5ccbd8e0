/*
 * Builds a Swing tab that shows and edits the DCB settings of one function of a converged adapter
 * port, either iSCSI or FCoE as chosen at construction. fillOutForm reads the port through RmStub
 * into ceeObj and spreads it over the state labels, the PFC priority check boxes, the function's
 * own priority controls and the Priority Groups table. Apply Changes starts from ceeObj, overlays
 * the ticked PFC priorities and the function's priority (and for FCoE its priority group), writes
 * the result with RmSetCnaCeeInfo and rereads the port. Defaults refills only the editable
 * controls, and the Advanced and Configure Priority Groups buttons open modal dialogs on ceeObj
 * and reread the port when they close. fillOutForm must run with a PortInfo before any button is
 * used, because all four handlers read portInfo.
 */
import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

/**
 * Runs in one of two modes fixed at construction: with adapterType 3 it builds the iSCSI priority
 * row and leaves the FCoE combos null; with adapterType 2 it builds the FCoE combos and leaves
 * iScsiBoxes and the iSCSI check boxes null. Any code that touches mode-specific controls must
 * branch on adapterType first, as fillFunctionPriority and the save handler do.
 */
public class IscsiCeeTemplate extends HbanywarePanel{
    
    /** Creates new form IscsiCeeTemplate */
    public IscsiCeeTemplate(HBAnyware hBAnyware, RmStub service) {
        // Defaults to FCoE mode: passing false makes adapterType 2 and builds the FCoE PGID and
        // priority combos instead of the iSCSI row.
        this(hBAnyware,service,false);
    }
    
    /** Creates new form IscsiCeeTemplate; iscsi selects the iSCSI properties panel instead of the FCoE one. */
    public IscsiCeeTemplate(HBAnyware hBAnyware, RmStub service, boolean iscsi) {
        super(hBAnyware);
        System.out.println("in the iscsci template........");
        // Kept in this class's own field. The handlers use it as owner of their message boxes and
        // modal dialogs and as holder of the dialog field.
        this.hBAnyware=hBAnyware;
        rmapi = service;  
        // 2 marks FCoE and 3 iSCSI. The same number goes to every RmGetCnaCeeInfo, RmSetCnaCeeInfo
        // and dialog call and selects the protocol id in functionTlv, so changing this encoding
        // means changing all of those uses together.
        adapterType = iscsi ? 3 : 2;
        // Builds the shared part of the tab, including the empty jPanel6, whose top 90 pixels the
        // function panel chosen below fills.
        initComponents();
        // Must come after initComponents, because the PFC check boxes are only created there;
        // built earlier, the array would hold nulls. Index i holds the box labelled i, so
        // pfcBoxes[i] matches entry i of any PFC priority list.
        pfcBoxes = new JCheckBox[] { PFC_Priority0, PFC_Priority1, PFC_Priority2, PFC_Priority3,
            PFC_Priority4, PFC_Priority5, PFC_Priority6, PFC_Priority7 };
        // FCoE mode creates only the combo panel. The iSCSI fields and iScsiBoxes stay null.
        if (iscsi == false) {
            createFCoEPanel();
            jPanel6.add(PFC_FCoE_Panel);
            PFC_FCoE_Panel.setBounds(0, 0, 580, 90);
        }
        else {
            createIscsiPanel();
            // Built only after createIscsiPanel has created the boxes. In FCoE mode the array
            // stays null, and the handlers read it only when adapterType is 3.
            iScsiBoxes = new JCheckBox[] { iScsi_Priority0, iScsi_Priority1, iScsi_Priority2, iScsi_Priority3,
                iScsi_Priority4, iScsi_Priority5, iScsi_Priority6, iScsi_Priority7 };
            // Placed at the top of jPanel6's null layout, above the Priority Groups box that
            // initComponents put at y 100.
            jPanel6.add(iScsiPropPanel);
            iScsiPropPanel.setBounds(0, 0, 580, 90);
        }
    }
    
    /**
     * Creates the iSCSI row with absolute bounds: a PFC header, an Enabled column header, a
     * Priorities label and eight priority check boxes. The boxes use the same x positions as the
     * PFC boxes of initComponents, so each iSCSI priority sits under the PFC box with the same
     * number.
     */
    public void createIscsiPanel() {
        iScsiPropPanel = new javax.swing.JPanel();
        PFC_IscsiProp_Label = new javax.swing.JLabel();
        iScsiPropLabel = new javax.swing.JLabel();
        iScsiProp_Enabled_Label = new javax.swing.JLabel();
        iScsi_Separator1 = new javax.swing.JSeparator();
        iScsi_Separator2 = new javax.swing.JSeparator();
        iScsi_Priority7 = new javax.swing.JCheckBox();
        iScsi_Priority6 = new javax.swing.JCheckBox();
        iScsi_Priority5 = new javax.swing.JCheckBox();
        iScsi_Priority4 = new javax.swing.JCheckBox();
        iScsi_Priority3 = new javax.swing.JCheckBox();
        iScsi_Priority2 = new javax.swing.JCheckBox();
        iScsi_Priority1 = new javax.swing.JCheckBox();
        iScsi_Priority0 = new javax.swing.JCheckBox();
        iScsiProp_Priory_label = new javax.swing.JLabel();
        
        // Null layout: every child needs an explicit setBounds, otherwise it keeps a zero size and
        // does not show.
        iScsiPropPanel.setLayout(null);
        
        iScsiPropPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        PFC_IscsiProp_Label.setText("PFC");
        iScsiPropPanel.add(PFC_IscsiProp_Label);
        PFC_IscsiProp_Label.setBounds(10, 10, 45, 15);
        iScsiPropLabel.setText("iScsi Properties");
        iScsiPropPanel.add(iScsiPropLabel);
        iScsiPropLabel.setBounds(20, 40, 95, 15);
        iScsiProp_Enabled_Label.setText("Enabled");
        iScsiPropPanel.add(iScsiProp_Enabled_Label);
        iScsiProp_Enabled_Label.setBounds(140, 10, 60, 15);
        iScsi_Separator1.setOrientation(javax.swing.SwingConstants.VERTICAL);
        iScsi_Separator1.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        iScsi_Separator1.setDoubleBuffered(true);
        iScsi_Separator1.setMinimumSize(new java.awt.Dimension(5, 440));
        iScsiPropPanel.add(iScsi_Separator1);
        // The vertical separators at x 130 and 240 split the panel into a label column, a state
        // column and the priority column, matching the PFC panel above it.
        iScsi_Separator1.setBounds(130, 0, 2, 90);
        iScsi_Separator2.setOrientation(javax.swing.SwingConstants.VERTICAL);
        iScsi_Separator2.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        iScsi_Separator2.setDoubleBuffered(true);
        iScsi_Separator2.setMinimumSize(new java.awt.Dimension(5, 440));
        iScsiPropPanel.add(iScsi_Separator2);
        iScsi_Separator2.setBounds(240, 0, 2, 90);
        // The boxes sit 40 pixels apart, from x 250 for priority 0 to x 530 for priority 7. These
        // are the same x values as PFC_Priority0 to PFC_Priority7, so the two rows line up.
        iScsi_Priority7.setText("7");
        iScsi_Priority7.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        iScsi_Priority7.setMargin(new java.awt.Insets(0, 0, 0, 0));
        iScsiPropPanel.add(iScsi_Priority7);
        iScsi_Priority7.setBounds(530, 40, 30, 15);
        iScsi_Priority6.setText("6");
        iScsi_Priority6.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        iScsi_Priority6.setMargin(new java.awt.Insets(0, 0, 0, 0));
        iScsiPropPanel.add(iScsi_Priority6);
        iScsi_Priority6.setBounds(490, 40, 30, 15);
        iScsi_Priority5.setText("5");
        iScsi_Priority5.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        iScsi_Priority5.setMargin(new java.awt.Insets(0, 0, 0, 0));
        iScsiPropPanel.add(iScsi_Priority5);
        iScsi_Priority5.setBounds(450, 40, 30, 15);
        iScsi_Priority4.setText("4");
        iScsi_Priority4.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        iScsi_Priority4.setMargin(new java.awt.Insets(0, 0, 0, 0));
        iScsiPropPanel.add(iScsi_Priority4);
        iScsi_Priority4.setBounds(410, 40, 30, 15);
        iScsi_Priority3.setText("3");
        iScsi_Priority3.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        iScsi_Priority3.setMargin(new java.awt.Insets(0, 0, 0, 0));
        iScsiPropPanel.add(iScsi_Priority3);
        iScsi_Priority3.setBounds(370, 40, 30, 15);
        iScsi_Priority2.setText("2");
        iScsi_Priority2.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        iScsi_Priority2.setMargin(new java.awt.Insets(0, 0, 0, 0));
        iScsiPropPanel.add(iScsi_Priority2);
        iScsi_Priority2.setBounds(330, 40, 30, 15);
        iScsi_Priority1.setText("1");
        iScsi_Priority1.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        iScsi_Priority1.setMargin(new java.awt.Insets(0, 0, 0, 0));
        iScsiPropPanel.add(iScsi_Priority1);
        iScsi_Priority1.setBounds(290, 40, 30, 15);
        iScsi_Priority0.setText("0");
        iScsi_Priority0.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        iScsi_Priority0.setMargin(new java.awt.Insets(0, 0, 0, 0));
        iScsiPropPanel.add(iScsi_Priority0);
        iScsi_Priority0.setBounds(250, 40, 30, 15);
        iScsiProp_Priory_label.setText("Priorities");
        iScsiPropPanel.add(iScsiProp_Priory_label);
        iScsiProp_Priory_label.setBounds(140, 40, 60, 15);
        
        // Makes the panel a child of jPanel6 at its top, 580 by 90 pixels.
        jPanel6.add(iScsiPropPanel);
        iScsiPropPanel.setBounds(0, 0, 580, 90);
    }
    
    /**
     * Creates the FCoE row: labels plus two combos, one that picks the FCoE priority and one that
     * picks the priority group (PGID) meant to hold it. fillFunctionPriority sets both combos, and
     * saveButtonActionPerformed reads them.
     */
    public void createFCoEPanel(){
        PFC_FCoE_Panel = new javax.swing.JPanel();
        PFC_FCoE_Label = new javax.swing.JLabel();
        PFC_FCoE_PGID_Label = new javax.swing.JLabel();
        PFC_FCoEProp_Enabled_Label = new javax.swing.JLabel();
        FCoE_Separator1 = new javax.swing.JSeparator();
        FCoE_Separator2 = new javax.swing.JSeparator();
        PFC_FCoE_PGID_Priorities_Label = new javax.swing.JLabel();
        PFC_FCoE_Priority_Label = new javax.swing.JLabel();
        PFC_FCoE_Priorites_Label = new javax.swing.JLabel();
        FCoE_Prioriteis_combo = new javax.swing.JComboBox();
        FCoE_PGID_combo = new javax.swing.JComboBox();
        
        PFC_FCoE_Panel.setLayout(null);
        
        PFC_FCoE_Panel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        PFC_FCoE_Label.setText("PFC");
        PFC_FCoE_Panel.add(PFC_FCoE_Label);
        PFC_FCoE_Label.setBounds(10, 10, 45, 15);
        PFC_FCoE_PGID_Label.setText("FCoE PGID");
        PFC_FCoE_Panel.add(PFC_FCoE_PGID_Label);
        PFC_FCoE_PGID_Label.setBounds(30, 40, 70, 15);
        PFC_FCoEProp_Enabled_Label.setText("Enabled");
        PFC_FCoE_Panel.add(PFC_FCoEProp_Enabled_Label);
        PFC_FCoEProp_Enabled_Label.setBounds(140, 10, 60, 15);
        FCoE_Separator1.setOrientation(javax.swing.SwingConstants.VERTICAL);
        FCoE_Separator1.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        FCoE_Separator1.setDoubleBuffered(true);
        FCoE_Separator1.setMinimumSize(new java.awt.Dimension(5, 440));
        PFC_FCoE_Panel.add(FCoE_Separator1);
        FCoE_Separator1.setBounds(130, 0, 2, 100);
        FCoE_Separator2.setOrientation(javax.swing.SwingConstants.VERTICAL);
        FCoE_Separator2.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        FCoE_Separator2.setDoubleBuffered(true);
        FCoE_Separator2.setMinimumSize(new java.awt.Dimension(5, 440));
        PFC_FCoE_Panel.add(FCoE_Separator2);
        FCoE_Separator2.setBounds(240, 0, 2, 100);
        PFC_FCoE_PGID_Priorities_Label.setText("Priorities");
        PFC_FCoE_Panel.add(PFC_FCoE_PGID_Priorities_Label);
        PFC_FCoE_PGID_Priorities_Label.setBounds(140, 40, 60, 15);
        PFC_FCoE_Priority_Label.setText("FCoE Priority");
        PFC_FCoE_Panel.add(PFC_FCoE_Priority_Label);
        PFC_FCoE_Priority_Label.setBounds(30, 70, 90, 15);
        PFC_FCoE_Priorites_Label.setText("Priorities");
        PFC_FCoE_Panel.add(PFC_FCoE_Priorites_Label);
        PFC_FCoE_Priorites_Label.setBounds(140, 70, 60, 15);
        
        // The entries are the strings 0 to 7 in order, so the selected index equals the priority
        // number. fillFunctionPriority and the save handler rely on this to use setSelectedIndex
        // and getSelectedIndex directly as priority values.
        FCoE_Prioriteis_combo.setModel(new javax.swing.DefaultComboBoxModel(new String[] {
            "0", "1", "2", "3", "4", "5", "6", "7"
        }));
        PFC_FCoE_Panel.add(FCoE_Prioriteis_combo);
        FCoE_Prioriteis_combo.setBounds(250, 60, 50, 24);
        // The same 0 to 7 list. Here the selected index is the row of the priority matrix, that
        // is, the group number.
        FCoE_PGID_combo.setModel(new javax.swing.DefaultComboBoxModel(new String[] {
            "0", "1", "2", "3", "4", "5", "6", "7"
        }));
        PFC_FCoE_Panel.add(FCoE_PGID_combo);
        FCoE_PGID_combo.setBounds(250, 30, 50, 24);
        // Also places the panel in this tab's own grid at row 1, below TSCeeMainPanel at row 0.
        // The ipadx and ipady padding give the null-layout panel about 580 by 100 pixels.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 0; gridBagConstraints.gridy = 1;
                gridBagConstraints.ipadx = 579;
                gridBagConstraints.ipady = 99;
                gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
                gridBagConstraints.insets = new Insets(20, 30, 22, 0);
                add(PFC_FCoE_Panel, gridBagConstraints);
    }    

    /**
     * Reads the DCB settings of this function (iSCSI or FCoE) of the port: the state labels and
     * the priority groups show the active values, the PFC boxes and the function's own priority row
     * the configured ones.
     */
    public void fillOutForm(PortInfo portInfo) {
        // Kept for the handlers, which pass it to the Rm calls, to the dialogs and to later calls
        // of fillOutForm.
        this.portInfo = portInfo;
        // A fresh object on each call, filled by RmGetCnaCeeInfo. The save handler and both
        // dialogs later start from whatever this read left in it.
        ceeObj = new CnaCeeInfo();
        DefaultTableModel groups = (DefaultTableModel) priorityGroupsTable.getModel();
        // Clearing first means a failed read leaves an empty table, not the previous groups or the
        // four blank starter rows.
        groups.setRowCount(0);
        // A nonzero return is failure. The last argument is false to read the current settings;
        // DefaultsButtonActionPerformed passes true to read defaults. On failure only the four
        // state labels change, and the check boxes and combos keep what they showed before.
        if (rmapi.RmGetCnaCeeInfo(portInfo.getProxyAddress(), portInfo.getPortWWN(), ceeObj, adapterType, false) != 0) {
            dcbxStateValue.setText("Not Available");
            transmitStateValue.setText("Not Available");
            receiveStateValue.setText("Not Available");
            PFCProp_Enabled_Label.setText("Not Available");
            return;
        }
        // These three labels and the PFC label below show active states as Enabled or Disabled.
        // The check boxes and combos are then filled from the configured values.
        dcbxStateValue.setText(ceeObj.getDCBXObj().isEnabled() ? "Enabled" : "Disabled");
        transmitStateValue.setText(ceeObj.getLLDPObj().isTransmitEnabled() ? "Enabled" : "Disabled");
        receiveStateValue.setText(ceeObj.getLLDPObj().isReceiveEnabled() ? "Enabled" : "Disabled");
        PFCProp_Enabled_Label.setText(ceeObj.getPfcActive().getFeature().isEnabled() ? "Enabled" : "Disabled");
        // Configured values go to the editable controls, so Apply Changes starts from the
        // adapter's configuration rather than from the active values.
        fillPfcBoxes(ceeObj.getPfcConfig());
        fillFunctionPriority(ceeObj);
        // one row per group that holds priorities: PG, Priorities, Bandwidth %
        groups.setColumnIdentifiers(new String[] { "PG", "Priorities", "Bandwidth %" });
        // Each matrix row is a group, and a row's nonzero entries are the priorities in it.
        // Example: if row 1 is {0,0,0,1,1,0,0,0} and CnaCeeTemplate.getEnabledPriorityArray
        // returns {3, 4}, the table gets a row with PG 1, those priorities as text, and bandwidth
        // entry 1.
        int[][] matrix = ceeObj.getPriorityGroupActive().getPriorityMatrix();
        for (int i = 0; i < matrix.length; i++) {
            int[] priorities = CnaCeeTemplate.getEnabledPriorityArray(matrix[i]);
            // Groups with no priorities are skipped, so the PG column can have gaps, for example
            // rows for groups 0 and 2 only. The bandwidth is looked up by group number i, not by
            // table row.
            if (priorities.length > 0) {
                groups.addRow(new Object[] { "" + i, CnaCeeTemplate.convertIntArrayToString(priorities),
                    "" + ceeObj.getPriorityGroupActive().getBandwidthList()[i] });
            }
        }
    }

    private void fillPfcBoxes(CeePFCInfo pfc) {
        // Ticks box i when entry i of the PFC priority list is nonzero. The list must hold at
        // least eight entries, one per box, or the loop throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < pfcBoxes.length; i++) {
            pfcBoxes[i].setSelected(pfc.getPriorityList()[i] != 0);
        }
    }

    /**
     * The function's own application priority, from its iSCSI (TCP port 3260) or FCoE (ethertype
     * 35078) TLV; without one, the first TLV, which the Configure Priority Groups dialog takes as the
     * function's priority.
     */
    private CeeTLVInfo functionTlv(CnaCeeInfo cee) {
        // getTlvConfig must hold at least one entry, because entry 0 is read before the loop as
        // the fallback result.
        CeeTLVInfo own = cee.getTlvConfig()[0];
        for (CeeTLVInfo tlv : cee.getTlvConfig()) {
            // The loop visits every TLV and keeps the last one whose protocol id matches: 3260 in
            // iSCSI mode, 35078 in FCoE mode. Example: ids {35078, 3260} in iSCSI mode give the
            // second TLV, and ids {0, 0} give entry 0.
            own = tlv.getProtocolId() == (adapterType == 3 ? 3260 : 35078) ? tlv : own;
        }
        return own;
    }

    /** The lowest priority set in the list, 0 when none is. */
    private static int firstPriority(int[] list) {
        // Example: for {0,0,1,0,1,0,0,0}, when the helper returns the set indices as {2, 4}, the
        // result is 2. An all-zero list gives 0, so an FCoE function with no priority set shows
        // priority 0.
        int[] set = CnaCeeTemplate.getEnabledPriorityArray(list);
        return set.length > 0 ? set[0] : 0;
    }

    /** Ticks the iSCSI priorities, or shows the FCoE priority and the priority group that holds it. */
    private void fillFunctionPriority(CnaCeeInfo cee) {
        // cee may be ceeObj from a read or the defaults object. This method writes only the
        // editable controls, never the table or the state labels.
        int[] priorities = functionTlv(cee).getPriorityList();
        // iSCSI mode: every nonzero entry ticks its box, so several priorities can show at once.
        if (adapterType == 3) {
            for (int i = 0; i < iScsiBoxes.length; i++) {
                iScsiBoxes[i].setSelected(priorities[i] != 0);
            }
            return;
        }
        // FCoE mode shows a single priority, the first one set. Any further set entries are not
        // shown, and the next save drops them, because save writes a list holding a single 1.
        int fcoe = firstPriority(priorities);
        FCoE_Prioriteis_combo.setSelectedIndex(fcoe);
        // Uses the configured matrix, while the table in fillOutForm uses the active one. The PGID
        // combo can therefore differ from the group the table lists for this priority.
        int[][] matrix = cee.getPriorityGroupConfig().getPriorityMatrix();
        for (int i = 0; i < matrix.length; i++) {
            // Every group is checked, and the last one holding the priority wins. When no group
            // holds it, the PGID combo keeps its previous selection. Example: fcoe 3, with row 2
            // being {0,0,0,1,0,0,0,0}, selects PGID 2.
            if (matrix[i][fcoe] != 0) {
                FCoE_PGID_combo.setSelectedIndex(i);
            }
        }
    }

    /**
     * Saves the PFC priorities ticked here and the function's own priority row, as the port's DCB
     * tab saves its configuration. A new FCoE priority goes into the group picked as FCoE PGID, and
     * the former one takes the group the new one leaves.
     */
    private void saveButtonActionPerformed(java.awt.event.ActionEvent evt) {
        // Starts from ceeObj's values, so the parts not edited here go back to the device as they
        // were last read.
        CnaCeeInfo changes = new CnaCeeInfo(ceeObj);
        int[] priorities = new int[pfcBoxes.length];
        for (int i = 0; i < pfcBoxes.length; i++) {
            // A ticked box becomes 1 and a clear one 0, and the whole eight-entry list replaces
            // the configured one. Example: boxes 3 and 4 ticked give {0,0,0,1,1,0,0,0}.
            priorities[i] = pfcBoxes[i].isSelected() ? 1 : 0;
        }
        changes.getPfcConfig().setPriorityList(priorities);
        // The setModified flags mark the parts edited here, and each of these parts has its
        // getCommitStatus checked after RmSetCnaCeeInfo.
        changes.getPfcConfig().setModified(true);
        // The TLV is looked up in the copy, so the setPriorityList below edits the object that is
        // sent.
        CeeTLVInfo tlv = functionTlv(changes);
        // A fresh array, so nothing of the old priority row carries over. In FCoE mode it ends up
        // with exactly one 1.
        int[] own = new int[8];
        if (adapterType == 3) {
            for (int i = 0; i < iScsiBoxes.length; i++) {
                own[i] = iScsiBoxes[i].isSelected() ? 1 : 0;
            }
        } else {
            // old is read from the TLV before setPriorityList replaces its list below. Read
            // afterwards, old would equal fcoe, and the swap would lose the former priority's
            // group.
            int fcoe = FCoE_Prioriteis_combo.getSelectedIndex(), old = firstPriority(tlv.getPriorityList());
            own[fcoe] = 1;
            int[][] matrix = changes.getPriorityGroupConfig().getPriorityMatrix();
            for (int i = 0; i < matrix.length; i++) {
                // For each group, the former priority takes the new one's former membership, then
                // the new priority is placed in the chosen PGID alone. Example: old 3, fcoe 5,
                // PGID 2, with 5 in group 1: priority 3 moves to group 1 and priority 5 to group 2
                // only. When old equals fcoe, the first assignment changes nothing.
                matrix[i][old] = matrix[i][fcoe];
                matrix[i][fcoe] = i == FCoE_PGID_combo.getSelectedIndex() ? 1 : 0;
            }
            // The matrix was edited in the array that getPriorityMatrix returned, with no setter
            // call afterwards. Only the modified flag is set here.
            changes.getPriorityGroupConfig().setModified(true);
        }
        // Done after the swap, which needed the old list.
        tlv.setPriorityList(own);
        tlv.setModified(true);
        // Success needs a zero return plus a zero commit status on the PFC part, the TLV and the
        // priority group part. Any nonzero value shows the error message.
        if (rmapi.RmSetCnaCeeInfo(portInfo.getProxyAddress(), portInfo.getPortWWN(), changes, adapterType) == 0
                && changes.getPfcConfig().getCommitStatus() == 0 && tlv.getCommitStatus() == 0
                && changes.getPriorityGroupConfig().getCommitStatus() == 0) {
            JOptionPane.showMessageDialog(hBAnyware, "The specified changes have been made.", "OneCommand\u2122 Manager", JOptionPane.INFORMATION_MESSAGE);
        } else {
            JOptionPane.showMessageDialog(hBAnyware, "DCB settings failed to save.", "OneCommand\u2122 Manager", JOptionPane.ERROR_MESSAGE);
        }
        // Rereads the port in both cases, so the form then shows the device's state and unsaved
        // edits are replaced by it. This also replaces ceeObj.
        fillOutForm(portInfo);
    }

    /**
     * Shows the adapter's default PFC priorities and priority row; Apply Changes saves them.
     */
    private void DefaultsButtonActionPerformed(java.awt.event.ActionEvent evt) {
        // A separate object, so ceeObj keeps the last current read. The defaults reach the device
        // only through the controls, when Apply Changes copies ceeObj and overlays them.
        CnaCeeInfo defaults = new CnaCeeInfo();
        // true asks for the defaults. A failure only shows Strings.GET_DEFAULTS_FAILED and leaves
        // every control as it was.
        if (rmapi.RmGetCnaCeeInfo(portInfo.getProxyAddress(), portInfo.getPortWWN(), defaults, adapterType, true) != 0) {
            JOptionPane.showMessageDialog(hBAnyware, Strings.GET_DEFAULTS_FAILED, "OneCommand\u2122 Manager", JOptionPane.INFORMATION_MESSAGE);
        } else {
            // Only the PFC boxes and the function's priority controls change. The state labels and
            // the Priority Groups table still show the last read.
            fillPfcBoxes(defaults.getPfcConfig());
            fillFunctionPriority(defaults);
        }
    }

            
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        // TSCeeMainPanel's grid rows are: 0 to 2 for the DCBX and LLDP state lines, 3 for the
        // Feature, Active Value and Configured Value headers, 4 for the PFC panel, 5 for jPanel6,
        // and 6 for the buttons. Columns 0, 4 and 6 hold the labels, the active values and the
        // configured column.
        java.awt.GridBagConstraints gridBagConstraints;

        TSCeeMainPanel = new javax.swing.JPanel();
        PFCPrioritiesPanel = new javax.swing.JPanel();
        PFC_Priority_Label = new javax.swing.JLabel();
        iScsiProp_Label = new javax.swing.JLabel();
        PFCProp_Enabled_Label = new javax.swing.JLabel();
        PFC_Separator1 = new javax.swing.JSeparator();
        PFC_Separator2 = new javax.swing.JSeparator();
        PFC_Priority0 = new javax.swing.JCheckBox();
        PFC_Priority4 = new javax.swing.JCheckBox();
        PFC_Priority1 = new javax.swing.JCheckBox();
        PFC_Priority5 = new javax.swing.JCheckBox();
        PFC_Priority2 = new javax.swing.JCheckBox();
        PFC_Priority3 = new javax.swing.JCheckBox();
        PFC_Priority6 = new javax.swing.JCheckBox();
        PFC_Priority7 = new javax.swing.JCheckBox();
        PFCProp_Priority_Label = new javax.swing.JLabel();
        dcbxStateField = new javax.swing.JLabel();
        transmitStateField = new javax.swing.JLabel();
        receiveStateField = new javax.swing.JLabel();
        FeatureHeader = new javax.swing.JLabel();
        dcbxStateValue = new javax.swing.JLabel();
        activeValueHeader = new javax.swing.JLabel();
        configuredValueHeader = new javax.swing.JLabel();
        AdvancedButton = new javax.swing.JButton();
        saveButton = new javax.swing.JButton();
        DefaultsButton = new javax.swing.JButton();
        transmitStateValue = new javax.swing.JLabel();
        receiveStateValue = new javax.swing.JLabel();
        jPanel6 = new javax.swing.JPanel();
        priorityGroupsPanel = new javax.swing.JPanel();
        priorityGroupsScrollPane = new javax.swing.JScrollPane();
        priorityGroupsTable = new javax.swing.JTable();
        configurePGroupsButton = new javax.swing.JButton();

        setLayout(new java.awt.GridBagLayout());

        TSCeeMainPanel.setLayout(new java.awt.GridBagLayout());

        // Null layout with absolute bounds: the label column lies left of x 130, the state column
        // runs from 140 to 240, and the eight PFC boxes start at x 250 in 40-pixel steps.
        PFCPrioritiesPanel.setLayout(null);

        PFCPrioritiesPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        PFC_Priority_Label.setText("PFC");
        PFCPrioritiesPanel.add(PFC_Priority_Label);
        PFC_Priority_Label.setBounds(10, 10, 45, 15);
        iScsiProp_Label.setText("Priorities");
        PFCPrioritiesPanel.add(iScsiProp_Label);
        iScsiProp_Label.setBounds(30, 30, 60, 15);
        // Starts as Enabled. fillOutForm overwrites it with the active PFC state, or with Not
        // Available when the read fails.
        PFCProp_Enabled_Label.setText("Enabled");
        PFCPrioritiesPanel.add(PFCProp_Enabled_Label);
        PFCProp_Enabled_Label.setBounds(140, 10, 60, 15);
        PFC_Separator1.setOrientation(javax.swing.SwingConstants.VERTICAL);
        PFC_Separator1.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        PFC_Separator1.setDoubleBuffered(true);
        PFC_Separator1.setMinimumSize(new java.awt.Dimension(5, 440));
        PFCPrioritiesPanel.add(PFC_Separator1);
        PFC_Separator1.setBounds(130, 0, 2, 60);
        PFC_Separator2.setOrientation(javax.swing.SwingConstants.VERTICAL);
        PFC_Separator2.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        PFC_Separator2.setMinimumSize(new java.awt.Dimension(5, 440));
        PFCPrioritiesPanel.add(PFC_Separator2);
        PFC_Separator2.setBounds(240, 0, 2, 60);
        PFC_Priority0.setText("0");
        PFC_Priority0.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        PFC_Priority0.setMargin(new java.awt.Insets(0, 0, 0, 0));
        PFCPrioritiesPanel.add(PFC_Priority0);
        PFC_Priority0.setBounds(250, 30, 30, 15);
        PFC_Priority4.setText("4");
        PFC_Priority4.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        PFC_Priority4.setMargin(new java.awt.Insets(0, 0, 0, 0));
        PFCPrioritiesPanel.add(PFC_Priority4);
        PFC_Priority4.setBounds(410, 30, 30, 15);
        PFC_Priority1.setText("1");
        PFC_Priority1.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        PFC_Priority1.setMargin(new java.awt.Insets(0, 0, 0, 0));
        PFCPrioritiesPanel.add(PFC_Priority1);
        PFC_Priority1.setBounds(290, 30, 30, 15);
        PFC_Priority5.setText("5");
        PFC_Priority5.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        PFC_Priority5.setMargin(new java.awt.Insets(0, 0, 0, 0));
        PFCPrioritiesPanel.add(PFC_Priority5);
        PFC_Priority5.setBounds(450, 30, 30, 15);
        PFC_Priority2.setText("2");
        PFC_Priority2.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        PFC_Priority2.setMargin(new java.awt.Insets(0, 0, 0, 0));
        PFCPrioritiesPanel.add(PFC_Priority2);
        PFC_Priority2.setBounds(330, 30, 30, 15);
        PFC_Priority3.setText("3");
        PFC_Priority3.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        PFC_Priority3.setMargin(new java.awt.Insets(0, 0, 0, 0));
        PFCPrioritiesPanel.add(PFC_Priority3);
        PFC_Priority3.setBounds(370, 30, 30, 15);
        PFC_Priority6.setText("6");
        PFC_Priority6.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        PFC_Priority6.setMargin(new java.awt.Insets(0, 0, 0, 0));
        PFCPrioritiesPanel.add(PFC_Priority6);
        PFC_Priority6.setBounds(490, 30, 30, 15);
        PFC_Priority7.setText("7");
        PFC_Priority7.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        PFC_Priority7.setMargin(new java.awt.Insets(0, 0, 0, 0));
        PFCPrioritiesPanel.add(PFC_Priority7);
        PFC_Priority7.setBounds(530, 30, 30, 15);
        PFCProp_Priority_Label.setText("Priorities");
        PFCPrioritiesPanel.add(PFCProp_Priority_Label);
        PFCProp_Priority_Label.setBounds(140, 30, 60, 15);

        // gridwidth 9 spans the columns used by the labels and buttons. ipadx 579 and ipady 59
        // give the null-layout panel its size, since it has no layout manager to compute one.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0; gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 9;
        gridBagConstraints.ipadx = 579;
        gridBagConstraints.ipady = 59;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 20, 0, 10);
        TSCeeMainPanel.add(PFCPrioritiesPanel, gridBagConstraints);

        dcbxStateField.setText("DCBX State:");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0; gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.ipadx = 7;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(20, 20, 0, 0);
        TSCeeMainPanel.add(dcbxStateField, gridBagConstraints);

        transmitStateField.setText("LLDP Transmit State:");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0; gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.ipadx = 11;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 20, 0, 0);
        TSCeeMainPanel.add(transmitStateField, gridBagConstraints);

        receiveStateField.setText("LLDP Receive State:");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0; gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.ipadx = 21;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 20, 0, 0);
        TSCeeMainPanel.add(receiveStateField, gridBagConstraints);

        FeatureHeader.setText("Feature");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0; gridBagConstraints.gridy = 3;
        gridBagConstraints.ipadx = 14;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(15, 20, 0, 0);
        TSCeeMainPanel.add(FeatureHeader, gridBagConstraints);

        // The three state values start as "Enabled"; fillOutForm sets them from the function's DCB.
        dcbxStateValue.setText("Enabled");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4; gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 11;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(20, 20, 0, 0);
        TSCeeMainPanel.add(dcbxStateValue, gridBagConstraints);

        activeValueHeader.setText("Active Value");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4; gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.ipadx = 14;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(15, 0, 0, 0);
        TSCeeMainPanel.add(activeValueHeader, gridBagConstraints);

        configuredValueHeader.setText("Configured Value");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 6; gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.ipadx = 12;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(15, 20, 0, 0);
        TSCeeMainPanel.add(configuredValueHeader, gridBagConstraints);

        AdvancedButton.setText("Advanced...");
        AdvancedButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                AdvancedButtonActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0; gridBagConstraints.gridy = 6;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(10, 20, 15, 0);
        TSCeeMainPanel.add(AdvancedButton, gridBagConstraints);

        saveButton.setText("Apply Changes");
        saveButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                saveButtonActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        // Column 8 with a 70 px left inset pushes "Apply Changes" to the right edge. "Defaults" is
        // in column 6, under the "Configured Value" header.
        gridBagConstraints.gridx = 8; gridBagConstraints.gridy = 6;
        gridBagConstraints.ipadx = 12;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(10, 70, 15, 10);
        TSCeeMainPanel.add(saveButton, gridBagConstraints);

        DefaultsButton.setText("Defaults");
        DefaultsButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                DefaultsButtonActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 6; gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(10, 0, 15, 0);
        TSCeeMainPanel.add(DefaultsButton, gridBagConstraints);

        transmitStateValue.setText("Enabled");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4; gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 11;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 20, 0, 0);
        TSCeeMainPanel.add(transmitStateValue, gridBagConstraints);

        receiveStateValue.setText("Enabled");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4; gridBagConstraints.gridy = 2;
        gridBagConstraints.ipadx = 11;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 20, 0, 0);
        TSCeeMainPanel.add(receiveStateValue, gridBagConstraints);

        // Null layout: the function panel takes y 0 to 90 and the Priority Groups box sits at y
        // 100, so the panel the constructor adds fits above the box.
        jPanel6.setLayout(null);

        jPanel6.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        priorityGroupsPanel.setLayout(new java.awt.GridBagLayout());

        priorityGroupsPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), "Priority Groups"));
        // The table starts with four empty rows and generic column titles until fillOutForm fills it.
        priorityGroupsTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null, null},
                {null, null, null, null, null},
                {null, null, null, null, null},
                {null, null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4", "Title 5"
            }
        ));
        priorityGroupsScrollPane.setViewportView(priorityGroupsTable);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0; gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        // fill BOTH with both weights at 1.0 lets the table's scroll pane take all the space the
        // box gets.
        gridBagConstraints.ipadx = 518;
        gridBagConstraints.ipady = 64;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(20, 10, 0, 10);
        priorityGroupsPanel.add(priorityGroupsScrollPane, gridBagConstraints);

        configurePGroupsButton.setText("Configure Priority Groups...");
        configurePGroupsButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                configurePGroupsButtonActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0; gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(20, 10, 15, 0);
        priorityGroupsPanel.add(configurePGroupsButton, gridBagConstraints);

        jPanel6.add(priorityGroupsPanel);
        // 560 by 170 pixels at y 100, under the function panel. jPanel6 itself is padded to about
        // 580 by 280 below.
        priorityGroupsPanel.setBounds(10, 100, 560, 170);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0; gridBagConstraints.gridy = 5;
        gridBagConstraints.gridwidth = 9;
        gridBagConstraints.ipadx = 579;
        gridBagConstraints.ipady = 279;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(10, 20, 0, 10);
        TSCeeMainPanel.add(jPanel6, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0; gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 7, 12);
        // TSCeeMainPanel fills row 0 of this tab's grid. createFCoEPanel adds to row 1.
        add(TSCeeMainPanel, gridBagConstraints);

    }//GEN-END:initComponents

    private void AdvancedButtonActionPerformed(java.awt.event.ActionEvent evt) {
        // The dialog gets the port, the last read ceeObj and the mode. Because the JDialog below
        // is modal, show() blocks until the dialog closes.
        CnaCeeAdvConfigDialog cnaCeeAdvConfig = new CnaCeeAdvConfigDialog(hBAnyware, rmapi, portInfo, ceeObj, adapterType);
        // The dialog is modal, owned by hBAnyware and kept in its dialog field. The content panel
        // is also registered as its window listener.
        hBAnyware.dialog = new JDialog(hBAnyware, "Advanced DCB Settings", true);
        hBAnyware.dialog.getContentPane().add(cnaCeeAdvConfig, BorderLayout.CENTER);
        hBAnyware.dialog.addWindowListener(cnaCeeAdvConfig);
        hBAnyware.dialogResize(500, 305);
        hBAnyware.dialog.setResizable(false);
        hBAnyware.dialog.pack();
        hBAnyware.dialog.setLocationRelativeTo(null);
        hBAnyware.dialog.show();
        // Runs only after the modal dialog has closed, so the tab rereads whatever the dialog
        // changed.
        fillOutForm(portInfo);
    }

    private void configurePGroupsButtonActionPerformed(java.awt.event.ActionEvent evt) {
        // the priority groups are this tab's own, so the dialog shows them (ETS)
        CnaCeeConfigDialog cnaCeeConfig = new CnaCeeConfigDialog(hBAnyware, rmapi, portInfo, ceeObj, adapterType, false, false, true, false, false, false, false, false);
        // Uses the same modal pattern as the Advanced dialog. The reread when it closes also
        // refreshes the Priority Groups table.
        hBAnyware.dialog = new JDialog(hBAnyware, "Configure Priority Groups", true);
        hBAnyware.dialog.getContentPane().add(cnaCeeConfig, BorderLayout.CENTER);
        hBAnyware.dialog.addWindowListener(cnaCeeConfig);
        hBAnyware.dialogResize(500, 305);
        hBAnyware.dialog.setResizable(false);
        hBAnyware.dialog.pack();
        hBAnyware.dialog.setLocationRelativeTo(null);
        hBAnyware.dialog.show();
        fillOutForm(portInfo);
    }

    private HBAnyware hBAnyware;
    /**
     * Used for every read and write of the DCB settings.
     */
    private RmStub rmapi;
    /**
     * Set by fillOutForm and null until then. All four handlers read it.
     */
    private PortInfo portInfo;
    /** 2 FCoE, 3 iSCSI: the function whose DCB this tab shows */
    private int adapterType;
    /**
     * The last state read by fillOutForm, replaced on each call. The save handler copies it, and
     * both dialogs receive it.
     */
    private CnaCeeInfo ceeObj = new CnaCeeInfo();
    /**
     * Index equals the priority number. Built in the constructor after initComponents.
     */
    private JCheckBox[] pfcBoxes;
    /**
     * Null in FCoE mode. Read only when adapterType is 3.
     */
    private JCheckBox[] iScsiBoxes;
      private javax.swing.JButton AdvancedButton;
    private javax.swing.JButton DefaultsButton;
    private javax.swing.JLabel FeatureHeader;
    private javax.swing.JPanel PFCPrioritiesPanel;
    private javax.swing.JLabel PFCProp_Enabled_Label;
    private javax.swing.JLabel PFCProp_Priority_Label;
    private javax.swing.JCheckBox PFC_Priority0;
    private javax.swing.JCheckBox PFC_Priority1;
    private javax.swing.JCheckBox PFC_Priority2;
    private javax.swing.JCheckBox PFC_Priority3;
    private javax.swing.JCheckBox PFC_Priority4;
    private javax.swing.JCheckBox PFC_Priority5;
    private javax.swing.JCheckBox PFC_Priority6;
    private javax.swing.JCheckBox PFC_Priority7;
    private javax.swing.JLabel PFC_Priority_Label;
    private javax.swing.JSeparator PFC_Separator1;
    private javax.swing.JSeparator PFC_Separator2;
    private javax.swing.JPanel TSCeeMainPanel;
    private javax.swing.JLabel activeValueHeader;
    private javax.swing.JButton configurePGroupsButton;
    private javax.swing.JLabel configuredValueHeader;
    private javax.swing.JLabel dcbxStateField;
    private javax.swing.JLabel dcbxStateValue;
    private javax.swing.JLabel iScsiProp_Label;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JPanel priorityGroupsPanel;
    private javax.swing.JScrollPane priorityGroupsScrollPane;
    private javax.swing.JTable priorityGroupsTable;
    private javax.swing.JLabel receiveStateField;
    private javax.swing.JLabel receiveStateValue;
    private javax.swing.JButton saveButton;
    private javax.swing.JLabel transmitStateField;
    private javax.swing.JLabel transmitStateValue;
    private javax.swing.JComboBox FCoE_PGID_combo;
    private javax.swing.JComboBox FCoE_Prioriteis_combo;
    private javax.swing.JSeparator FCoE_Separator1;
    private javax.swing.JSeparator FCoE_Separator2;
    private javax.swing.JLabel PFC_FCoEProp_Enabled_Label;
    private javax.swing.JLabel PFC_FCoE_Label;
    private javax.swing.JLabel PFC_FCoE_PGID_Label;
    private javax.swing.JLabel PFC_FCoE_PGID_Priorities_Label;
    private javax.swing.JPanel PFC_FCoE_Panel;
    private javax.swing.JLabel PFC_FCoE_Priorites_Label;
    private javax.swing.JLabel PFC_FCoE_Priority_Label;
    private javax.swing.JLabel PFC_IscsiProp_Label;
    private javax.swing.JLabel iScsiPropLabel;
    private javax.swing.JPanel iScsiPropPanel;
    private javax.swing.JLabel iScsiProp_Enabled_Label;
    private javax.swing.JLabel iScsiProp_Priory_label;
    private javax.swing.JCheckBox iScsi_Priority0;
    private javax.swing.JCheckBox iScsi_Priority1;
    private javax.swing.JCheckBox iScsi_Priority2;
    private javax.swing.JCheckBox iScsi_Priority3;
    private javax.swing.JCheckBox iScsi_Priority4;
    private javax.swing.JCheckBox iScsi_Priority5;
    private javax.swing.JCheckBox iScsi_Priority6;
    private javax.swing.JCheckBox iScsi_Priority7;
    private javax.swing.JSeparator iScsi_Separator1;
    private javax.swing.JSeparator iScsi_Separator2;
    // End of variables declaration//GEN-END:variables
    
}
