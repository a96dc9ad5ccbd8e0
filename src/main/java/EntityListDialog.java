/*
 * Lists the entries of the authentication template's authenticationEntryList in a read-only
 * three-column table and deletes one entry on request. The constructor builds the table, the
 * buttons and the layout, then fills the rows through fillEntityTable. Delete is enabled only
 * while a row is selected and the template is not read-only. deleteEntity asks for confirmation
 * and calls RmDeleteAuthenticationCfgV2 for the selected entry; on success it removes that entry
 * from the template's own list and refills the table, so table row i always stands for list entry
 * i.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

//------------------------------------------------------------------------------
//Class name: EntityListDialog
//Description: This class lists the authentication entities (local port and
//             remote switch or target) configured for a port, and lets the user
//             delete the configuration of one of them
//------------------------------------------------------------------------------
class EntityListDialog extends HbanywarePanel {

	JLabel portLabel = new JLabel("Local Entity (Port WWN):");
	JLabel portValue = new JLabel();
	JTable entityTable;
	DefaultTableModel entityTableModel;
	JButton deleteButton = new JButton("Delete");
	JButton closeButton = new JButton("Close");
	/**
	 * The list shown and edited here is this template's own authenticationEntryList, not a copy,
	 * so a deletion is also seen by the template.
	 */
	private HbaAuthenticateTemplate hbaAuthenticateTemplate;
	private HBAnyware hBAnyware;
	private PortInfo hba;
	private RmStub rmapi;

	//------------------------------------------------------------------------------
	//Method name: EntityListDialog
	//Description: constructor for class EntityListDialog
	//
	//         **** shows the template's entry list, one row per entity pair
	//------------------------------------------------------------------------------
	public EntityListDialog(HBAnyware hBAnyware, HbaAuthenticateTemplate authTemplate, PortInfo port, RmStub rm) {
		super(hBAnyware);
		this.hBAnyware = hBAnyware;
		hbaAuthenticateTemplate = authTemplate;
		hba = port;
		rmapi = rm;

		portValue.setText(hba.getPortWWN().toString());

		entityTableModel = new DefaultTableModel(new Object[][] {},
			new String[] {"Local Entity", "Remote Entity", "Mode"}) {
			// Cells cannot be edited; the table only shows the entries.
			public boolean isCellEditable(int rowIndex, int columnIndex) {
				return false;
			}
		};
		entityTable = new JTable(entityTableModel);
		entityTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		entityTable.getTableHeader().setReorderingAllowed(false);
		entityTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent event) {
				// Recomputed on every selection change: Delete needs a selected row and a template
				// that is not read-only, and clearing the selection turns it off again.
				deleteButton.setEnabled(!hbaAuthenticateTemplate.isReadOnly
					&& entityTable.getSelectedRow() >= 0);
			}
		});
		JScrollPane entityScrollPane = new JScrollPane(entityTable);
		entityScrollPane.setPreferredSize(new Dimension(560, 140));
		entityScrollPane.getViewport().setBackground(Color.white);

		deleteButton.setMnemonic('D');
		closeButton.setMnemonic('C');
		// Off until the first row is selected.
		deleteButton.setEnabled(false);
		deleteButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				// getSelectedRow gives -1 when nothing is selected, and deleteEntity returns at
				// once for that.
				deleteEntity(entityTable.getSelectedRow());
			}
		});
		closeButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				hBAnyware.dialogDispose();
			}
		});

		JPanel portPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		portPanel.add(portLabel);
		portPanel.add(portValue);

		JPanel entityPanel = new JPanel(new BorderLayout());
		entityPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Entities"));
		entityPanel.add(entityScrollPane, BorderLayout.CENTER);

		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttonPanel.add(deleteButton);
		buttonPanel.add(closeButton);

		setLayout(new BorderLayout(5, 5));
		setBorder(BorderFactory.createEmptyBorder(5, 10, 5, 10));
		add(portPanel, BorderLayout.NORTH);
		add(entityPanel, BorderLayout.CENTER);
		add(buttonPanel, BorderLayout.SOUTH);

		// Filled last, after the model exists and the table is wired.
		fillEntityTable();
	}

	//------------------------------------------------------------------------------
	//Method name: fillEntityTable
	//Description: one row per entry of the template's entry list; an all-FF
	//             remote entity is the switch
	//------------------------------------------------------------------------------
	private void fillEntityTable() {
		// Rows go from the last index down, so removing one does not shift the rows still to be
		// removed.
		for (int i = entityTableModel.getRowCount() - 1; i >= 0; i--) {
			entityTableModel.removeRow(i);
		}
		ArrayList entryList = hbaAuthenticateTemplate.authenticationEntryList;
		for (int i = 0; i < entryList.size(); i++) {
			AuthenticateEntry authEntry = (AuthenticateEntry)entryList.get(i);
			Object rowValues[] = new Object[3];
			rowValues[0] = authEntry.getLocalEntity().toString();
			// A remote entity whose eight WWN bytes all equal (byte)0xFF is shown as Switch
			// instead of its WWN.
			rowValues[1] = isSwitch(authEntry.getRemoteEntity()) ?
				"Switch" : authEntry.getRemoteEntity().toString();
			// Active shows Enabled, passive shows Passive, and every other value, known or not,
			// shows Disabled.
			switch (authEntry.getMode()) {
				case HbaAuthenticateTemplate.ELX_MODE_ACTIVE:
					rowValues[2] = "Enabled";
					break;
				case HbaAuthenticateTemplate.ELX_MODE_PASSIVE:
					rowValues[2] = "Passive";
					break;
				default:
					rowValues[2] = "Disabled";
			}
			entityTableModel.addRow(rowValues);
		}
	}

	private boolean isSwitch(Wwn wwn) {
		// Checks all eight bytes, and the first byte that differs ends the check with false, so
		// only FF:FF:FF:FF:FF:FF:FF:FF gives true.
		for (int j = 0; j < 8; j++) {
			if (wwn.getWwnByte(j) != (byte)0xFF) {
				return false;
			}
		}
		return true;
	}

	//------------------------------------------------------------------------------
	//Method name: deleteEntity
	//Description: deletes the configuration of one entity pair and drops it from
	//             the template's entry list; the template rebuilds a default entry
	//             when the list is left empty
	//------------------------------------------------------------------------------
	private void deleteEntity(int row) {
		if (row < 0) {
			return;
		}
		// Only an explicit Yes goes on; No or closing the confirmation leaves everything as it
		// was.
		if (JOptionPane.showConfirmDialog(this,
				"Delete the authentication configuration of the selected entity?",
				"Delete Entity", JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
			return;
		}
		ArrayList entryList = hbaAuthenticateTemplate.authenticationEntryList;
		ArrayList deleteList = new ArrayList();
		// The native call takes a list, so the one selected entry is wrapped in a new list; the
		// entry at row is the one fillEntityTable put in that row.
		deleteList.add(entryList.get(row));
		int errStatus = rmapi.RmDeleteAuthenticationCfgV2(hba.getProxyAddress().getWwn(),
			hba.getPortWWN().getWwn(), deleteList, (byte)0);
		// Config-not-found counts as success: the entry has nothing left on the adapter, so it can
		// still leave the list. Any other nonzero status keeps both the entry and its row.
		if (errStatus != 0 && errStatus != HbaAuthenticateTemplate.ELX_AUTH_CONFIG_NOT_FOUND) {
			JOptionPane.showMessageDialog(this,
				"Error: Unable to delete the authentication configuration of the selected entity.",
				"Delete Entity", JOptionPane.ERROR_MESSAGE);
			return;
		}
		// The entry is removed only after the native call succeeded, and the refill that follows
		// keeps row indices aligned with list indices.
		entryList.remove(row);
		fillEntityTable();
	}
}
