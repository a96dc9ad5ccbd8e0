/*
 * Shows, inside a Swing panel, a read-only two-column Field/Value table of PCI configuration
 * register values for one adapter port. A caller passes a port-info object to fillOutForm. That
 * method stores the proxy and port addresses and then calls getCnaInfo, which asks the RmStub to
 * fill the single PciRegisters buffer and rebuilds the table from it, one labeled row per
 * register. When the read returns a nonzero status, setValuesToUnknown rebuilds the table instead,
 * with the header field names and the Unknown text. The constructor must run initComponents before
 * it touches the table, and both columns draw their cells with a DisplayTableRenderer label that
 * repeats the text as a tooltip.
 */
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

/**
 * CNA PCI Registers Form
 */
public class CnaPciRegistersTemplate extends javax.swing.JPanel {

    // Class Instance Variables
    private HBAnyware hbanyware;
    /**
     * Remote-management stub that getCnaInfo uses to read the registers; the same instance serves
     * every refresh of this panel.
     */
    private RmStub rmapi;
    /**
     * Output buffer that each RmReadPciRegisters call fills in place; it is created once in the
     * constructor and reused, so after a successful read it holds the values the table rows are
     * built from.
     */
    private PciRegisters pciRegisters;
    /**
     * The table's own model, cast once in the constructor; every row change made by clear,
     * getCnaInfo and setValuesToUnknown goes through it, and the table repaints from it.
     */
    private DefaultTableModel pciRegistersTableModel;
    /**
     * Set by fillOutForm and passed with portAddress to each register read; getCnaInfo always uses
     * the pair stored most recently.
     */
    private Wwn proxyAddress;
    private Wwn portAddress;
    private Object target;

    /**
     * Cell text shown in the Value column for every row when the register read fails.
     */
    private static final String UNKNOWN = "Unknown";

    // GUI Components
    private javax.swing.JScrollPane pciRegistersScrollPane;
    private javax.swing.JTable pciRegistersTable;


    /** Creates new form CnaPciRegistersTemplate */
    public CnaPciRegistersTemplate(HBAnyware hbanyware, RmStub rmapi) {
        // Must come first, because it creates pciRegistersTable; the model cast and renderer setup
        // below would throw a NullPointerException on a table that does not yet exist.
        this.initComponents();
        this.hbanyware = hbanyware;
        this.rmapi = rmapi;

        // model pciRegistersTable
        pciRegistersTableModel = (DefaultTableModel) this.pciRegistersTable.getModel();

        // render cells as labels with tooltips
        this.pciRegistersTable.getColumn(this.pciRegistersTable.getColumnName(0)).setCellRenderer(new DisplayTableRenderer());
        // getColumn finds a column by its identifier, here the header name set in initComponents
        // (Field for column 0, Value for column 1); reading the name back with getColumnName keeps
        // this in step with the header text. Each column gets its own renderer instance.
        this.pciRegistersTable.getColumn(this.pciRegistersTable.getColumnName(1)).setCellRenderer(new DisplayTableRenderer());

        // Allocated after the GUI so that getCnaInfo always has a buffer to pass; no other shown
        // code replaces it.
        this.pciRegisters = new PciRegisters();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {

        this.pciRegistersScrollPane = new javax.swing.JScrollPane();
        this.pciRegistersTable = new javax.swing.JTable();

        java.awt.GridBagConstraints gridBagConstraints;

        this.setLayout(new java.awt.GridBagLayout());

        // The model starts with no rows and two columns; only getCnaInfo and setValuesToUnknown
        // add rows.
        this.pciRegistersTable.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][] {

                },
                new String [] {
                        "Field", "Value"
                }
        ) {
            // Both columns report String, which matches every value this panel places in the
            // cells.
            Class[] types = new Class [] {
                    java.lang.String.class, java.lang.String.class
            };
            // Neither column is editable, in any row.
            boolean[] canEdit = new boolean [] {
                    false, false
            };

            // The array is indexed directly by column, so it covers only indexes 0 and 1, the two
            // columns defined above.
            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
        }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
        }
        });
        this.pciRegistersTable.setColumnSelectionAllowed(true);
        // Disabling the table, together with the non-editable model, keeps it a display only; the
        // user cannot change cells.
        this.pciRegistersTable.setEnabled(false);
        // Columns stay in their fixed order, Field then Value, which the renderer setup in the
        // constructor also relies on by index.
        this.pciRegistersTable.getTableHeader().setReorderingAllowed(false);

        // Placing the table in the scroll pane's viewport gives it a header row, and scrollbars
        // once the 73 rows of a successful read no longer fit.
        this.pciRegistersScrollPane.setViewportView(this.pciRegistersTable);
        this.pciRegistersTable.getColumnModel().getSelectionModel().setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        // The scroll pane fills the whole panel and grows with it in both directions, with a
        // 12-pixel margin on every side.
        gridBagConstraints.insets = new java.awt.Insets(12, 12, 12, 12);
        this.add(this.pciRegistersScrollPane, gridBagConstraints);

    }

    /**
     * fillOutForm
     * @param portInfo object
     */
    public void fillOutForm(Object portInfo) {

        // Dispatch is by exact runtime class, so an object whose class is a subclass of
        // FcoePortInfo or IscsiPortInfo falls through to the last branch. A null portInfo throws a
        // NullPointerException here, before anything is stored.
        if (portInfo.getClass() == FcoePortInfo.class) {
            // The FCoE case is read through the PortInfo type and the other two through their own
            // classes; every branch stores the same pair of addresses.
            this.proxyAddress = ((PortInfo) portInfo).getProxyAddress();
            this.portAddress = ((PortInfo) portInfo).getPortWWN();
        } else if (portInfo.getClass() == IscsiPortInfo.class) {
            this.proxyAddress = ((IscsiPortInfo) portInfo).getProxyAddress();
            this.portAddress = ((IscsiPortInfo) portInfo).getPortWWN();
        } else {
            // Anything not matched above is cast to NicPortInfo; for an object of any other class
            // the cast throws a ClassCastException before either field is assigned, so the
            // addresses from the previous call stay in place.
            this.proxyAddress = ((NicPortInfo) portInfo).getProxyAddress();
            this.portAddress = ((NicPortInfo) portInfo).getPortWWN();
        }

        // Reads and redisplays at once, so each call refreshes the table for the port just stored.
        this.getCnaInfo();
    }

    /**
     * clear table
     */
    private void clear() {
        // Example: with 3 rows the loop removes index 2, then 1, then 0; working from the end
        // means no remaining row shifts position while the loop runs.
        int rowCount = this.pciRegistersTableModel.getRowCount();

        while (rowCount > 0) {
            this.pciRegistersTableModel.removeRow(--rowCount);
        }

        // removeRow already reports each deletion; this extra event tells listeners once more that
        // the whole, now empty, table changed.
        this.pciRegistersTableModel.fireTableDataChanged();
    }

    /**
     * getCnaInfo
     */
    public void getCnaInfo() {

        // Get pciRegisters
        int status = this.rmapi.RmReadPciRegisters(this.proxyAddress, this.portAddress, this.pciRegisters);

        // Early return if bad status
        if (status != 0) {
            // Any nonzero status counts as a failure, and the buffer is not read in that case;
            // setValuesToUnknown clears the table itself.
            this.setValuesToUnknown();
            return;
        }

        // Reached only on a zero status, so the old rows are removed just before the new ones go
        // in.
        this.clear();
        // One array is reused for every row. DefaultTableModel.addRow copies the array's elements
        // into a new row vector, so assigning to rowData afterwards does not change rows already
        // added.
        Object[] rowData = new Object[2];

        // add pciRegister data
        rowData[0] = "Vendor ID";
        // The second argument to toZeroFilledHexString follows each field's size in the standard
        // PCI configuration header: 2 for the 16-bit vendor, device, command, status and subsystem
        // fields, 1 for the one-byte fields, and 4 for the 32-bit addresses and the
        // device-specific words.
        rowData[1] = Support.toZeroFilledHexString(this.pciRegisters.getVendorID(), 2);
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "Device ID";
        rowData[1] = Support.toZeroFilledHexString(this.pciRegisters.getDeviceID(), 2);
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "Command";
        rowData[1] = Support.toZeroFilledHexString(this.pciRegisters.getCommand(), 2);
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "Status";
        rowData[1] = Support.toZeroFilledHexString(this.pciRegisters.getStatus(), 2);
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "Revision ID";
        rowData[1] = Support.toZeroFilledHexString(this.pciRegisters.getRevisionID(), 1);
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "Prog If";
        rowData[1] = Support.toZeroFilledHexString(this.pciRegisters.getProgIf(), 1);
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "Sub Class";
        rowData[1] = Support.toZeroFilledHexString(this.pciRegisters.getSubClass(), 1);
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "Base Class";
        rowData[1] = Support.toZeroFilledHexString(this.pciRegisters.getBaseClass(), 1);
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "Cache Line Size";
        rowData[1] = Support.toZeroFilledHexString(this.pciRegisters.getCacheLineSize(), 1);
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "Latency Timer";
        rowData[1] = Support.toZeroFilledHexString(this.pciRegisters.getLatencyTimer(), 1);
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "Header Type";
        rowData[1] = Support.toZeroFilledHexString(this.pciRegisters.getHeaderType(), 1);
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "BIST";
        rowData[1] = Support.toZeroFilledHexString(this.pciRegisters.getBist(), 1);
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "Base Address 0";
        // Six base address rows follow, indexes 0 through 5, in index order.
        rowData[1] = Support.toZeroFilledHexString(this.pciRegisters.getBaseAddress(0), 4);
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "Base Address 1";
        rowData[1] = Support.toZeroFilledHexString(this.pciRegisters.getBaseAddress(1), 4);
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "Base Address 2";
        rowData[1] = Support.toZeroFilledHexString(this.pciRegisters.getBaseAddress(2), 4);
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "Base Address 3";
        rowData[1] = Support.toZeroFilledHexString(this.pciRegisters.getBaseAddress(3), 4);
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "Base Address 4";
        rowData[1] = Support.toZeroFilledHexString(this.pciRegisters.getBaseAddress(4), 4);
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "Base Address 5";
        rowData[1] = Support.toZeroFilledHexString(this.pciRegisters.getBaseAddress(5), 4);
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "CIS";
        rowData[1] = Support.toZeroFilledHexString(this.pciRegisters.getCis(), 4);
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "Subvendor ID";
        rowData[1] = Support.toZeroFilledHexString(this.pciRegisters.getSubVendorID(), 2);
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "Subsystem ID";
        rowData[1] = Support.toZeroFilledHexString(this.pciRegisters.getSubSystemID(), 2);
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "ROM Base Addr";
        rowData[1] = Support.toZeroFilledHexString(this.pciRegisters.getRomBaseAddress(), 4);
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "Capabilities Ptr";
        rowData[1] = Support.toZeroFilledHexString(this.pciRegisters.getCapabilitiesPtr(), 1);
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "Interrupt Line";
        rowData[1] = Support.toZeroFilledHexString(this.pciRegisters.getInterruptLine(), 1);
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "Interrupt Pin";
        rowData[1] = Support.toZeroFilledHexString(this.pciRegisters.getInterruptPin(), 1);
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "Minimum Grant";
        rowData[1] = Support.toZeroFilledHexString(this.pciRegisters.getMinimumGrant(), 1);
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "Maximum Latency";
        rowData[1] = Support.toZeroFilledHexString(this.pciRegisters.getMaximumLatency(), 1);
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "Feature Enable";
        // 00, 06 and 07 are octal literals in Java but equal the decimal values 0, 6 and 7, so
        // they pick the same entries plain decimals would. From here on every row reads a
        // device-specific word by index at width 4.
        rowData[1] = Support.toZeroFilledHexString(this.pciRegisters.getDeviceSpecific(00), 4);
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "Power Mgmt Caps/Nxt/ID";
        rowData[1] = Support.toZeroFilledHexString(this.pciRegisters.getDeviceSpecific(06), 4);
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "Power Mgmt Ctl/Stat";
        rowData[1] = Support.toZeroFilledHexString(this.pciRegisters.getDeviceSpecific(07), 4);
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "MSI Ctl/Nxt/ID";
        // From index 8 the indexes run one by one up to 35 without gaps, each row taking the next
        // index.
        rowData[1] = Support.toZeroFilledHexString(this.pciRegisters.getDeviceSpecific(8), 4);
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "MSI Lo Address";
        rowData[1] = Support.toZeroFilledHexString(this.pciRegisters.getDeviceSpecific(9), 4);
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "MSI Hi Address";
        rowData[1] = Support.toZeroFilledHexString(this.pciRegisters.getDeviceSpecific(10), 4);
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "MSI Data";
        rowData[1] = Support.toZeroFilledHexString(this.pciRegisters.getDeviceSpecific(11), 4);
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "MSI Mask Bits";
        rowData[1] = Support.toZeroFilledHexString(this.pciRegisters.getDeviceSpecific(12), 4);
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "MSI Pending Bits";
        rowData[1] = Support.toZeroFilledHexString(this.pciRegisters.getDeviceSpecific(13), 4);
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "MSI-X Ctl/Nxt/ID";
        rowData[1] = Support.toZeroFilledHexString(this.pciRegisters.getDeviceSpecific(14), 4);
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "MSI-X Table Offset";
        rowData[1] = Support.toZeroFilledHexString(this.pciRegisters.getDeviceSpecific(15), 4);
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "MSI-X PBA Offset";
        rowData[1] = Support.toZeroFilledHexString(this.pciRegisters.getDeviceSpecific(16), 4);
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "VPD Address/Nxt/ID";
        rowData[1] = Support.toZeroFilledHexString(this.pciRegisters.getDeviceSpecific(17), 4);
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "VPD Data";
        rowData[1] = Support.toZeroFilledHexString(this.pciRegisters.getDeviceSpecific(18), 4);
        this.pciRegistersTableModel.addRow(rowData);

        // the next two rows keep the "VPD Data" label
        rowData[1] = Support.toZeroFilledHexString(this.pciRegisters.getDeviceSpecific(19), 4);
        this.pciRegistersTableModel.addRow(rowData);

        rowData[1] = Support.toZeroFilledHexString(this.pciRegisters.getDeviceSpecific(20), 4);
        this.pciRegistersTableModel.addRow(rowData);

        // The label is set again here, which ends the run of rows that reuse the previous Field
        // text.
        rowData[0] = "PCIE Cap/Nxt/ID";
        rowData[1] = Support.toZeroFilledHexString(this.pciRegisters.getDeviceSpecific(21), 4);
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "PCIE Device Cap Register";
        rowData[1] = Support.toZeroFilledHexString(this.pciRegisters.getDeviceSpecific(22), 4);
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "PCIE Device Stat/Ctl";
        rowData[1] = Support.toZeroFilledHexString(this.pciRegisters.getDeviceSpecific(23), 4);
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "PCIE Link Capabilities";
        rowData[1] = Support.toZeroFilledHexString(this.pciRegisters.getDeviceSpecific(24), 4);
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "PCIE Link Stat/Ctl";
        rowData[1] = Support.toZeroFilledHexString(this.pciRegisters.getDeviceSpecific(25), 4);
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "Slot Cap Register";
        rowData[1] = Support.toZeroFilledHexString(this.pciRegisters.getDeviceSpecific(26), 4);
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "Slot Stat/Ctl Register";
        rowData[1] = Support.toZeroFilledHexString(this.pciRegisters.getDeviceSpecific(27), 4);
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "Root Cap/Ctl Register";
        rowData[1] = Support.toZeroFilledHexString(this.pciRegisters.getDeviceSpecific(28), 4);
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "Root Status Register";
        rowData[1] = Support.toZeroFilledHexString(this.pciRegisters.getDeviceSpecific(29), 4);
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "Device Cap 2 Register";
        rowData[1] = Support.toZeroFilledHexString(this.pciRegisters.getDeviceSpecific(30), 4);
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "Device Stat/Ctl 2 Register";
        rowData[1] = Support.toZeroFilledHexString(this.pciRegisters.getDeviceSpecific(31), 4);
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "Link Cap 2 Register";
        rowData[1] = Support.toZeroFilledHexString(this.pciRegisters.getDeviceSpecific(32), 4);
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "Link Stat/Ctl 2 Register";
        rowData[1] = Support.toZeroFilledHexString(this.pciRegisters.getDeviceSpecific(33), 4);
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "Slot Cap 2 Register";
        rowData[1] = Support.toZeroFilledHexString(this.pciRegisters.getDeviceSpecific(34), 4);
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "Slot Stat/Ctl 2 Register";
        rowData[1] = Support.toZeroFilledHexString(this.pciRegisters.getDeviceSpecific(35), 4);
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "Enhanced Cap Hdr AER";
        // Indexes 36 through 47 are not shown; the rows continue at 48 and run through 62 without
        // gaps, so a successful read always yields 73 rows in this fixed order.
        rowData[1] = Support.toZeroFilledHexString(this.pciRegisters.getDeviceSpecific(48), 4);
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "Uncorrectable Err Status";
        rowData[1] = Support.toZeroFilledHexString(this.pciRegisters.getDeviceSpecific(49), 4);
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "Uncorrectable Err Mask";
        rowData[1] = Support.toZeroFilledHexString(this.pciRegisters.getDeviceSpecific(50), 4);
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "Uncorrectable Err Severity";
        rowData[1] = Support.toZeroFilledHexString(this.pciRegisters.getDeviceSpecific(51), 4);
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "Correctable Err Status";
        rowData[1] = Support.toZeroFilledHexString(this.pciRegisters.getDeviceSpecific(52), 4);
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "Correctable Err Mask";
        rowData[1] = Support.toZeroFilledHexString(this.pciRegisters.getDeviceSpecific(53), 4);
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "Advanced Err Cap Ctl";
        rowData[1] = Support.toZeroFilledHexString(this.pciRegisters.getDeviceSpecific(54), 4);
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "Header Log 0x0";
        // The four header log rows read indexes 55 to 58, and their labels step by 4 from 0x0 to
        // 0xC.
        rowData[1] = Support.toZeroFilledHexString(this.pciRegisters.getDeviceSpecific(55), 4);
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "Header Log 0x4";
        rowData[1] = Support.toZeroFilledHexString(this.pciRegisters.getDeviceSpecific(56), 4);
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "Header Log 0x8";
        rowData[1] = Support.toZeroFilledHexString(this.pciRegisters.getDeviceSpecific(57), 4);
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "Header Log 0xC";
        rowData[1] = Support.toZeroFilledHexString(this.pciRegisters.getDeviceSpecific(58), 4);
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "Enhanced Cap Hdr PBUDG";
        rowData[1] = Support.toZeroFilledHexString(this.pciRegisters.getDeviceSpecific(59), 4);
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "Data Select Register";
        rowData[1] = Support.toZeroFilledHexString(this.pciRegisters.getDeviceSpecific(60), 4);
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "Data Register";
        rowData[1] = Support.toZeroFilledHexString(this.pciRegisters.getDeviceSpecific(61), 4);
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "Power Budget";
        rowData[1] = Support.toZeroFilledHexString(this.pciRegisters.getDeviceSpecific(62), 4);
        // Last row. The method only adds rows and sends no extra change event of its own; the
        // events fired by addRow drive the repaint.
        this.pciRegistersTableModel.addRow(rowData);

    }

    /**
     * Public, so a caller can blank the table directly; getCnaInfo calls it on a failed read. It
     * clears first and then adds one Unknown row for each of the 27 standard header fields, Vendor
     * ID through Maximum Latency. The device-specific rows of a successful read are not included,
     * so the failure table has 27 rows against 73.
     */
    public void setValuesToUnknown() {
        this.clear();
        // Same reused-array pattern as getCnaInfo: addRow copies each row, so rowData can be
        // overwritten for the next one.
        Object[] rowData = new Object[2];

        // add pciRegister data
        rowData[0] = "Vendor ID";
        rowData[1] = UNKNOWN;
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "Device ID";
        rowData[1] = UNKNOWN;
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "Command";
        rowData[1] = UNKNOWN;
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "Status";
        rowData[1] = UNKNOWN;
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "Revision ID";
        rowData[1] = UNKNOWN;
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "Prog If";
        rowData[1] = UNKNOWN;
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "Sub Class";
        rowData[1] = UNKNOWN;
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "Base Class";
        rowData[1] = UNKNOWN;
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "Cache Line Size";
        rowData[1] = UNKNOWN;
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "Latency Timer";
        rowData[1] = UNKNOWN;
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "Header Type";
        rowData[1] = UNKNOWN;
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "BIST";
        rowData[1] = UNKNOWN;
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "Base Address 0";
        rowData[1] = UNKNOWN;
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "Base Address 1";
        rowData[1] = UNKNOWN;
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "Base Address 2";
        rowData[1] = UNKNOWN;
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "Base Address 3";
        rowData[1] = UNKNOWN;
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "Base Address 4";
        rowData[1] = UNKNOWN;
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "Base Address 5";
        rowData[1] = UNKNOWN;
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "CIS";
        rowData[1] = UNKNOWN;
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "Subvendor ID";
        rowData[1] = UNKNOWN;
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "Subsystem ID";
        rowData[1] = UNKNOWN;
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "ROM Base Addr";
        rowData[1] = UNKNOWN;
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "Capabilities Ptr";
        rowData[1] = UNKNOWN;
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "Interrupt Line";
        rowData[1] = UNKNOWN;
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "Interrupt Pin";
        rowData[1] = UNKNOWN;
        this.pciRegistersTableModel.addRow(rowData);

        rowData[0] = "Minimum Grant";
        rowData[1] = UNKNOWN;
        this.pciRegistersTableModel.addRow(rowData);

        // Last of the 27 rows; the order matches the first 27 rows of a successful read, so each
        // header field sits at the same row index in both tables.
        rowData[0] = "Maximum Latency";
        rowData[1] = UNKNOWN;
        this.pciRegistersTableModel.addRow(rowData);

    }

    /**
     * Non-static inner class; the constructor creates one instance per column. A single JLabel is
     * set up and returned for every cell, because the table only paints the returned component and
     * does not keep it.
     */
    class DisplayTableRenderer extends JLabel implements TableCellRenderer {

        public Component getTableCellRendererComponent(
                JTable table,
                Object value,
                boolean isSelected,
                boolean hasFocus,
                int row,
                int column) {

            // The selection and focus flags are ignored, so cells never show a highlight. The
            // tooltip repeats the full text, so a value cut off by a narrow column can still be
            // read by hovering, and the text comes from the cell value's toString, which for the
            // String cells added here is the string itself.
            this.setToolTipText(value.toString());
            this.setText(value.toString());

            // Returning the same label each time means the text and tooltip set above are replaced
            // for every cell painted, so the renderer keeps no per-cell state.
            return this;

        }
    }

}
