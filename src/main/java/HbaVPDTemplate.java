/*
 * Shows name/value product data for one adapter port in a two-column, read-only table, with a
 * heading label that reports whether data was found. fillOutForm records the port's proxy and port
 * addresses into fields, and getVPDInfo reads those fields when it makes its two remote calls, so
 * fillOutForm must run first. The bFeatureSupported flag is shared: fillOutForm resets it and
 * getVPDInfo clears it, and fillOutForm then reads it to choose the label text. When perfmodel is
 * false, the table and label keep whatever they last showed.
 */
import java.awt.Color;
import java.awt.Component;
import java.util.LinkedHashMap;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

// Tab page for VPD

public class HbaVPDTemplate extends JPanel {

    /**
     * Set to false only by getVPDInfo, when the feature query succeeds but reports zero; it
     * selects the "not supported" heading.
     */
    public boolean bFeatureSupported = true;
    private String VPD_LABEL_TEXT = "Vital Product Data";
    private String VPD_LABEL_COLON = ":";
    private String VPD_LABEL_NO_DATA = " (not available)";
    private String VPD_LABEL_NOT_SUPPORTED_BY_HW_FW = "(not supported by hardware or firmware)";

    /** Creates new form HbaVPDTemplate */
    public HbaVPDTemplate(boolean applet, HBAnyware hBAnyware, RmStub rmapi) {
        // This must come first because it creates VPDLabel and VPDTable, which the lines below
        // configure.
        initComponents();
        standardBackground = VPDLabel.getBackground();
        VPDTable.setBackground(standardBackground);
        // A disabled JTable does not let the user select or edit cells, so the table is
        // display-only.
        VPDTable.setEnabled(false);
        this.rmapi = rmapi;
        this.hBAnyware = hBAnyware;
        // These preferred widths of 50 and 150 give the value column about three times the share
        // of the name column.
        VPDTable.getColumnModel().getColumn(0).setPreferredWidth(50);
        VPDTable.getColumnModel().getColumn(1).setPreferredWidth(150);
        VPDTable.getTableHeader().setReorderingAllowed(false);
        // Set the cell renderer to display full contents uncropped
        VPDTable.getColumn(VPDTable.getColumnName(0)).setCellRenderer(new DisplayTableRenderer());
        // Both columns share one renderer type, so every cell shows its full text as a tooltip.
        VPDTable.getColumn(VPDTable.getColumnName(1)).setCellRenderer(new DisplayTableRenderer());
    }

    private void initComponents() {//GEN-BEGIN:initComponents
        java.awt.GridBagConstraints gridBagConstraints;

        VPDScrollPane = new javax.swing.JScrollPane();
        VPDTable = new javax.swing.JTable();
        VPDLabel = new javax.swing.JLabel();
        setLayout(new java.awt.GridBagLayout());

        VPDTable.setBackground(new java.awt.Color(212, 208, 200));
        VPDTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Item Name", "Item Value"
            }
        ) {
            // Both columns report String as their class; any column index above 1 would throw
            // ArrayIndexOutOfBoundsException.
            Class[] types = new Class [] {
                java.lang.String.class, java.lang.String.class,
            };
            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }
        });
        VPDScrollPane.setViewportView(VPDTable);

       gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        // The internal padding is added to the scroll pane's minimum size, which makes the table
        // area large by default.
        gridBagConstraints.ipadx = 688;
        gridBagConstraints.ipady = 414;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(5, 10, 21, 10);
        add(VPDScrollPane, gridBagConstraints);

        VPDLabel.setText("VPD:");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(20, 10, 0, 0);
        add(VPDLabel, gridBagConstraints);

    }//GEN-END:initComponents


    /**
     * vpdAdapter must be a PortInfo or a CnaPortInfo. Any other type fails the cast in the else
     * branch with ClassCastException.
     */
    public void fillOutForm(Object vpdAdapter, boolean perfmodel) {
        Object[][] data;

        if ((vpdAdapter instanceof PortInfo)) {
            vpdTarget = (PortInfo) vpdAdapter;
            proxyPort = vpdTarget.getProxyAddress();
            objectPort = vpdTarget.getPortWWN();
        }
        else {
            cnaVpdTarget = (CnaPortInfo) vpdAdapter;
            proxyPort = cnaVpdTarget.getProxyAddress();
            objectPort = cnaVpdTarget.getPortWWN();
        }

        // The flag is reset before each query so that an earlier "not supported" result does not
        // carry over to this port.
        bFeatureSupported = true;
        if (perfmodel) {
            vpdInfoMap = getVPDInfo();

            tabledata = (DefaultTableModel) VPDTable.getModel();
            int numRows = 0;
            if (vpdInfoMap != null) numRows = vpdInfoMap.size();
            // A null map gives zero rows, so the loop below adds nothing.
            data = new Object[numRows][2];

            // blitz old entries
            for (int i = tabledata.getRowCount() - 1; i >= 0; i--) {
                tabledata.removeRow(i);
            }

            if ((vpdInfoMap != null) && (vpdInfoMap.size() > 0)) {
                VPDLabel.setText(VPD_LABEL_TEXT + VPD_LABEL_COLON);
                // Keys come in the LinkedHashMap's insertion order, so rows appear in the order
                // the map was filled. Any key that is not a String makes toArray throw
                // ArrayStoreException.
                String[] itemStr = (String[]) vpdInfoMap.keySet().toArray(new String[0]);
                for (int i = 0; i < numRows; i++) {
                    data[i][0] = itemStr[i];
                    data[i][1] = (String) vpdInfoMap.get(itemStr[i]);
                    tabledata.addRow(data[i]);
                }
            } else if (!bFeatureSupported) {
                VPDLabel.setText(VPD_LABEL_TEXT + VPD_LABEL_NOT_SUPPORTED_BY_HW_FW + VPD_LABEL_COLON);
            } else {
                VPDLabel.setText(VPD_LABEL_TEXT + VPD_LABEL_NO_DATA + VPD_LABEL_COLON);
            }
        }
    }

    /**
     * Returns null when the feature is reported unsupported or when the VPD call returns a nonzero
     * status. Otherwise it returns the map built by HbaVPDInfo.
     */
    public LinkedHashMap getVPDInfo() {
        LinkedHashMap vpdInfoMap = null;
        HbaVPDInfo vpdObj = new HbaVPDInfo();
        int status = -1;
        HbaFeature hbaFeature = null;
        hbaFeature = new HbaFeature();
        // feature 28 is the VPD feature; a zero feature value means not supported
        status = rmapi.RmGetHbaFeature(proxyPort, objectPort, hbaFeature, 28);
        // A failed feature query (nonzero status) does not count as unsupported, so control falls
        // through and the VPD read is still tried.
        if (status == 0) {
            if (hbaFeature.getHbaFeature() == 0 ) {
                bFeatureSupported = false;
                return vpdInfoMap;
            }
        }

        // This reuses the addresses that fillOutForm stored.
        status = rmapi.RmGetVPD(proxyPort, objectPort, vpdObj);
        if (status == 0) {
            vpdInfoMap = vpdObj.getVPDData();
        }
        return vpdInfoMap;
    }

    /**
     * One JLabel instance is reconfigured and returned for every cell, so each call must set all
     * the state it shows.
     */
    class DisplayTableRenderer extends JLabel implements TableCellRenderer {
        public Component getTableCellRendererComponent( JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            setToolTipText(value.toString());
            setText(value.toString());
            return this;
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel VPDLabel;
    private javax.swing.JScrollPane VPDScrollPane;
    private javax.swing.JTable VPDTable;
    // End of variables declaration//GEN-END:variables

    private Wwn proxyPort;
    private Wwn objectPort;
    private PortInfo vpdTarget;
    private CnaPortInfo cnaVpdTarget;
    private LinkedHashMap vpdInfoMap;
    private RmStub rmapi;
    private HBAnyware hBAnyware;
    /**
     * Reassigned to the table's current model on each refresh.
     */
    DefaultTableModel tabledata;
    private Color standardBackground;
}
