/*
 * Swing panel that lists, adds, discovers and deletes the iSNS servers configured on one iSCSI
 * port, talking to the port through the RmStub calls. fillOutForm must run first: it stores the
 * port's mac and proxyAddr, caches the table model, fetches the server list into snsServerList and
 * hands it to updateUiList, which rebuilds the table rows. Every button handler reuses mac,
 * proxyAddr and snsServerList, and refreshes the table through updateUiList after a successful
 * list fetch. The add button opens a modal dialog that receives this panel. The delete button also
 * turns SNS off once the table ends up empty.
 */
import java.awt.Color;
import java.awt.Cursor;
import java.awt.GridLayout;
import java.io.Serializable;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

public class IscsiSnsTemplate extends javax.swing.JPanel  implements Serializable {
    private javax.swing.JButton AddSnsButton;
    private javax.swing.JButton ClearSnsButton;
    private javax.swing.JButton QueryDhcpButton;
    private javax.swing.JPanel TopPanel;
    private javax.swing.JScrollPane TopPanelScrollPane;
    private javax.swing.JPanel buttonPanel;
    private javax.swing.JPanel iSnsPanel;
    private javax.swing.JTable snsServerTable;
    private javax.swing.JScrollPane snsServerTableScrollPane;
    private HBAnyware hBAnyware;
    private RmStub rmapi;
    /**
     * Always points back at this panel once a constructor has run; the delete handler reads
     * proxyAddr and mac through it.
     */
    private IscsiSnsTemplate iscsiSnsTemplate;
    public IscsiTargetList targetList;
    public IscsiIpEntityList snsServerList;
    public IscsiIpEntity snsServer;
    public Mac mac;
    public Wwn proxyAddr;
    public JDialog dialog;
    /**
     * Holds a return code stored through setCallStatus; nothing else in this class writes or reads
     * it.
     */
    private int callStatus;
    public Cursor defaultCursor;
    public Cursor waitCursor;
    public DefaultTableModel snsServerTableModel;


    public static final int ISCSI_SNS_DISABLED = 0;
    public static final int ISCSI_SNS_ENABLED = 1;
    /**
     * updateUiList refuses to show a list longer than this, while the add button checks against
     * snsServerList.getMaxEntries() instead.
     */
    public static final int MAX_SNS_LIST_SIZE = 4;
    public static final int ISCSI_TARGET_LIST = 1;
    public static final int ISCSI_SEND_TARGET_PORTAL_LIST = 2;
    public static final int ISCSI_SNS_SERVER_LIST = 3;

    public static final String SNS_REMOVE_FAILED = "Error, Request to remove SNS host failed.";
    public static final String SET_SNS_ENABLE_FAILED = "Error, Unable to set SNS to enabled";
    public static final String SET_SNS_DISABLE_FAILED = "Error, Unable to set SNS to disabled";
    public static final String  GET_SNS_LIST_FAILED = "Error, Request to obtain SNS host failed.";
    public static final String  SNS_LIST_TOO_BIG = "Error, Too many iSNS hosts reported."; 
    public static final String  INITIATE_DHCP_SNS_DISC_FAILED = "Error, Failed DHCP discovery of iSNS host.";
    public static final String MAX_SNS_SERVERS_REACHED =
        "The maximimum number of iSNS servers for this port has been reached.\n" + 
	"Additional iSNS servers cannot be configured.";
     

    /**
     * Builds the widgets and an empty server list but leaves rmapi and hBAnyware null and adds no
     * selection listener, so the button handlers, which call rmapi, need the two-argument
     * constructor.
     */
    public IscsiSnsTemplate() {
        initComponents();
        snsServerList = new IscsiIpEntityList();
        iscsiSnsTemplate = this;
        // Cursor types 0 and 3 are the AWT default and wait cursors, swapped in while stub calls
        // run.
        defaultCursor = new Cursor(0);
        waitCursor = new Cursor(3);
    }

    /**
     * Keeps the stub and unit used by every handler, styles the table for single-row selection,
     * and wires selection to the delete button.
     */
    public IscsiSnsTemplate(HBAnyware unit, RmStub stub) {
        initComponents();
        rmapi = stub;
        hBAnyware = unit;
	snsServerList = new IscsiIpEntityList();
	targetList = new IscsiTargetList();
        iscsiSnsTemplate = this;
	snsServerTable.setSelectionBackground(Color.gray);
        snsServerTable.setBackground(Color.white);
	snsServerTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        snsServerTable.setShowVerticalLines(true);
        snsServerTable.setShowHorizontalLines(true);
        snsServerTableScrollPane.getViewport().setBackground(Color.white);

	// Add a ListSelectionListener to the snsServerTable
        snsServerTable.getSelectionModel().addListSelectionListener(
		new ListSelectionListener() {
		        // Enables the delete button only once a settled, real row is chosen. Adjusting
		        // events are skipped, and a minimum index below zero means nothing is selected,
		        // for example after updateUiList removes all rows, so the button is left as it
		        // was.
		        public void valueChanged(ListSelectionEvent e) {
		            if (e.getValueIsAdjusting())
				return;

			    ListSelectionModel selected = (ListSelectionModel) e.getSource();
			    int row = selected.getMinSelectionIndex();
			    /*
			     * Ignore extra messages
			     */
			    if (row < 0) {
				return;
			    }
                            ClearSnsButton.setEnabled(true);
                        }
		    }
               );

        defaultCursor = new Cursor(0);
        waitCursor = new Cursor(3);

	// A read-only unit hides all three buttons, leaving the list view-only.
	if (hBAnyware.isReadOnly()) {
	    AddSnsButton.setVisible(false);
	    ClearSnsButton.setVisible(false);
	    QueryDhcpButton.setVisible(false);
	}
    }
      
    /**
     * Closes the add dialog last created by the add button, if any, then repaints so a refreshed
     * list shows.
     */
    public void dialogDispose() {
	if (dialog != null)
	    dialog.dispose();
	repaint();
    }

    private void initComponents() {//GEN-BEGIN:initComponents
        java.awt.GridBagConstraints gridBagConstraints;

        TopPanelScrollPane = new javax.swing.JScrollPane();
        TopPanel = new javax.swing.JPanel();
        iSnsPanel = new javax.swing.JPanel();
        buttonPanel = new javax.swing.JPanel();
        AddSnsButton = new javax.swing.JButton();
        QueryDhcpButton = new javax.swing.JButton();
        ClearSnsButton = new javax.swing.JButton();
        snsServerTableScrollPane = new javax.swing.JScrollPane();
        snsServerTable = new javax.swing.JTable();

        setMinimumSize(new java.awt.Dimension(494, 494));
        setPreferredSize(new java.awt.Dimension(577, 452));
        setLayout(new java.awt.GridBagLayout());

        TopPanelScrollPane.setBorder(null);
        TopPanelScrollPane.setPreferredSize(new java.awt.Dimension(154, 104));
        TopPanel.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        TopPanel.setPreferredSize(new java.awt.Dimension(575, 250));
        iSnsPanel.setBorder(BorderFactory.createTitledBorder(" iSNS Servers"));
        buttonPanel.setLayout(new GridLayout(1, 3, 10, 0));

        AddSnsButton.setMnemonic('U');
        AddSnsButton.setText("Add iSNS Server...");
        AddSnsButton.addActionListener(
            new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    AddSnsButtonActionPerformed(evt);
                }
            });

        buttonPanel.add(AddSnsButton);

        QueryDhcpButton.setMnemonic('r');
        QueryDhcpButton.setText("Discover thru DHCP");
        QueryDhcpButton.addActionListener(
            new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    QueryDhcpButtonActionPerformed(evt);
                }
            });

        buttonPanel.add(QueryDhcpButton);

        ClearSnsButton.setMnemonic('C');
        ClearSnsButton.setText("Delete iSNS Server");
        ClearSnsButton.addActionListener(
            new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    ClearSnsButtonActionPerformed(evt);
                }
            });

        buttonPanel.add(ClearSnsButton);

        // Column 0 holds the IscsiIpEntity object itself, which the delete handler casts back out
        // of the table. Column 1 holds the TCP port as text. No cell is editable.
        snsServerTable.setModel(new DefaultTableModel(
            new Object [][] {
                
            },
            new String [] {
                "IP Address", "TCP Port"
            }
        ) {
            Class[] types = new Class [] {
                Object.class, java.lang.String.class
            };
            boolean[] canEdit = new boolean [] {
                false, false
            };

            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        snsServerTable.getTableHeader().setReorderingAllowed(false);
        snsServerTableScrollPane.setViewportView(snsServerTable);
        // Min, preferred and max are all 400, which pins the address column to that width.
        snsServerTable.getColumnModel().getColumn(0).setMinWidth(400);
        snsServerTable.getColumnModel().getColumn(0).setPreferredWidth(400);
        snsServerTable.getColumnModel().getColumn(0).setMaxWidth(400);

        GroupLayout iSnsPanelLayout = new GroupLayout(iSnsPanel);
        iSnsPanel.setLayout(iSnsPanelLayout);
        iSnsPanelLayout.setHorizontalGroup(
            iSnsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(iSnsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(iSnsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(snsServerTableScrollPane, GroupLayout.DEFAULT_SIZE, 479, Short.MAX_VALUE)
                    .addComponent(buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        iSnsPanelLayout.setVerticalGroup(
            iSnsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(iSnsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(snsServerTableScrollPane, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addGap(32, 32, 32)
                .addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        GroupLayout TopPanelLayout = new GroupLayout(TopPanel);
        TopPanel.setLayout(TopPanelLayout);
        TopPanelLayout.setHorizontalGroup(
            TopPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(TopPanelLayout.createSequentialGroup()
                .addGap(24, 24, 24)
                .addComponent(iSnsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(53, Short.MAX_VALUE))
        );
        TopPanelLayout.setVerticalGroup(
            TopPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(TopPanelLayout.createSequentialGroup()
                .addGap(36, 36, 36)
                .addComponent(iSnsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(226, Short.MAX_VALUE))
        );
        TopPanelScrollPane.setViewportView(TopPanel);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(TopPanelScrollPane, gridBagConstraints);

    }//GEN-END:initComponents

    private void AddSnsButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_AddSnsButtonActionPerformed
	// The table rows mirror the fetched list, so reaching the list's maximum blocks the dialog
	// with an error instead.
	if (snsServerTable.getRowCount() >= snsServerList.getMaxEntries()) {
	    JOptionPane.showMessageDialog(this, MAX_SNS_SERVERS_REACHED, "Add iSNS Server", JOptionPane.ERROR_MESSAGE);
	    return;
	}

	// The dialog is modal, so show() blocks this handler until it closes. The add panel is placed
	// at the top ("First") of the content pane and gets this panel so it can act on it.
	dialog = new JDialog(hBAnyware, "Add iSNS Server", true);
        IscsiAddSnsServerDialog addSnsDialog = new IscsiAddSnsServerDialog(hBAnyware, this, rmapi);
        dialog.getContentPane().add(addSnsDialog, "First");
        dialog.setResizable(false);
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        dialog.show();
    }//GEN-LAST:event_AddSnsButtonActionPerformed

    private void QueryDhcpButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_QueryDhcpButtonActionPerformed
	// The wait cursor stays on through discovery and the list fetch; the last line resets it on
	// every path.
	setCursor(waitCursor);

	// A return code of 0 means success. Only then is the list fetched again into the same
	// snsServerList, and then the table is rebuilt.
	int rc = rmapi.RmIscsiDiscoveriSNSServersViaDHCP(proxyAddr, mac);
	setCursor(waitCursor);
	if (rc == 0) {
	    rc = rmapi.RmIscsiGetSnsList(proxyAddr,mac, snsServerList);
	    setCursor(waitCursor);
	    if (rc == 0) {
		updateUiList(ISCSI_SNS_SERVER_LIST);
	    } else {
		setCursor(defaultCursor);
		JOptionPane.showMessageDialog(this, GET_SNS_LIST_FAILED, "SNS Lists", JOptionPane.ERROR_MESSAGE);
	    }
	} else {
	    setCursor(defaultCursor);
	    JOptionPane.showMessageDialog(this, INITIATE_DHCP_SNS_DISC_FAILED, "DHCP iSNS Discovery", JOptionPane.ERROR_MESSAGE);
	}
	setCursor(defaultCursor);
    }//GEN-LAST:event_QueryDhcpButtonActionPerformed

    private void ClearSnsButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_ClearSnsButtonActionPerformed
	setCursor(waitCursor);
	int rc;

	// Reads the entity stored in column 0 of the selected row; the selection listener enables this
	// button only after a row is picked.
	snsServer = (IscsiIpEntity) snsServerTable.getValueAt(snsServerTable.getSelectedRow(), 0);

	rc = rmapi.RmIscsiRemoveSns(iscsiSnsTemplate.proxyAddr,iscsiSnsTemplate.mac, snsServer);

	if (rc != 0) {
	    setCursor(defaultCursor);
	    JOptionPane.showMessageDialog(this, new String("Error occurred attempting to remove iSNS machine."), "Delete iSNS", JOptionPane.ERROR_MESSAGE);
	    return;
	}

	// Refetches after the removal so the table shows what the port now holds. If this fetch fails,
	// updateUiList is skipped and the table keeps its old rows.
	rc = rmapi.RmIscsiGetSnsList(proxyAddr,mac, snsServerList);
	if (rc == 0) {
            updateUiList(ISCSI_SNS_SERVER_LIST);
	} else {
	    setCursor(defaultCursor);
	    JOptionPane.showMessageDialog(this, GET_SNS_LIST_FAILED, "Get SNS List", JOptionPane.ERROR_MESSAGE);
        }

	/*
	 * After a delete request if there are no more entries then we are obviously attempting to
	 * remove the last entry, ensure that this is reflected in the sns state.
	 */
	if (snsServerTable.getRowCount() == 0) {
	    // With no servers left, SNS is set to disabled. A failure only shows a message; the
	    // removal already done stays.
	    rc = rmapi.RmIscsiSetSnsState(proxyAddr, mac, ISCSI_SNS_DISABLED);
	    if (rc != 0) {
		setCursor(defaultCursor);
		JOptionPane.showMessageDialog(this, SET_SNS_DISABLE_FAILED, "Disable iSNS", JOptionPane.ERROR_MESSAGE);
	    }
	}
	setCursor(defaultCursor);
    }//GEN-LAST:event_ClearSnsButtonActionPerformed

    /**
     * Sets up the panel for a port and must precede the button handlers and updateUiList, which
     * depend on mac, proxyAddr and snsServerTableModel set here.
     */
    public void fillOutForm(IscsiPortInfo p) {
	int rc;

	mac = p.getMac();
	proxyAddr = p.getProxyAddress();
	snsServerTableModel = (DefaultTableModel) snsServerTable.getModel();
	int size = snsServerTableModel.getRowCount();
	/*
	 * Clear table before we start
	 */
	for (int iRow = (size -1); iRow >= 0; iRow --) {
	    snsServerTableModel.removeRow(iRow);
	}
	// Delete stays off until the selection listener sees a row.
	ClearSnsButton.setEnabled(false);

        // A fresh list replaces any entries left from an earlier port before the fetch fills it.
        snsServerList = new IscsiIpEntityList();
	rc = rmapi.RmIscsiGetSnsList(proxyAddr, mac, snsServerList);
        if (rc == 0) {
            updateUiList(ISCSI_SNS_SERVER_LIST);
        } else {
	    JOptionPane.showMessageDialog(this, GET_SNS_LIST_FAILED, "Get SNS List", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Rebuilds the table for switchVal ISCSI_SNS_SERVER_LIST only; any other value changes
     * nothing. It uses snsServerTableModel, which fillOutForm sets. Example: a list of 2 entries
     * clears the table and adds 2 rows; a list of 5 exceeds MAX_SNS_LIST_SIZE (4) and leaves the
     * table empty.
     */
    public void updateUiList(int switchVal) {
        int i, size;
	// One array is reused for every row; DefaultTableModel.addRow copies its elements into a new
	// row.
	Object o[] = new Object[2];	/* ip,port */
	IscsiIpEntity iptmp;

        switch (switchVal) {

            case ISCSI_SNS_SERVER_LIST:
                size = snsServerList.getSize();
		DefaultTableModel model = snsServerTableModel;
	        /*
		 * Clear table before we start
		 */
		for (int iRow = (model.getRowCount() -1); iRow >= 0; iRow --) {
		    model.removeRow(iRow);
		}
		// The cleared table has no selection, so delete is turned off until the user picks a row
		// again.
		ClearSnsButton.setEnabled(false);

                if (size > MAX_SNS_LIST_SIZE) {
		    ClearSnsButton.setEnabled(false);
		    return;
                }

                for (i=0; i<size; i++) {
		    iptmp = snsServerList.getEntry(i);
		    o[0] = iptmp;
		    // The port is stored as a String to match column 1's declared class.
		    o[1] = Integer.toString(iptmp.getTcpIpInfo().getTcpPort());
		    model.addRow(o);
                }
                break;
        }
    }

    /**
     * Stores a return code for later reading through getCallStatus.
     */
    public void setCallStatus(int rc) {
    	callStatus = rc;
    }

    /**
     * Returns the last code passed to setCallStatus, or 0 if it was never called.
     */
    public int getCallStatus() {
		return callStatus;
    }
}
