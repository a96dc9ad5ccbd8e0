/*
 * Builds the panel for one FC port: a settings line, a target table and a binding table, all
 * filled by fillOutForm from RmStub queries. Table rows are kept parallel to nodeList and
 * bindingList, so a selected row index picks the TargetMapping handed to a dialog or a remove
 * call. Three buttons open a modal dialog through showDialog, whose OK handler saves, closes it
 * and reports through showMessage; the two remove buttons call the API directly. showMessage
 * always ends in fillOutForm, so each finished action reloads the tab, and setButtons enables
 * actions from the port, the read-only mode and the selections.
 */
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

/**
 * 
 * The TargetMappingTemplate class provides the Target Mapping tab for an FC
 * port: the targets the port sees with their SCSI IDs, the persistent
 * bindings, and the dialogs that add and remove bindings and change the
 * automapping settings.
 * 
 */
public class TargetMappingTemplate extends JPanel {
	JLabel bindType = new JLabel("Active Bind Type:");
	JLabel automap = new JLabel("Automapping:");
	/**
	 * Set by fillOutForm to the chosen bind type and the automapping state, or to "n/a" when the
	 * binding-support query fails.
	 */
	JLabel bindTypeField = new JLabel("");
	JLabel automapField = new JLabel("");

	/**
	 * The two tables list the same fields in different orders; the Object arrays built in
	 * fillOutForm must follow these orders.
	 */
	String[] targetColumnNames = { "WWPN", "WWNN", "D_ID", "SCSI ID", "Type" };
	String[] bindingColumnNames = { "Type", "WWPN", "WWNN", "D_ID", "SCSI ID" };
	DefaultTableModel targetTableModel = new MappingTableModel(targetColumnNames);
	DefaultTableModel bindingTableModel = new MappingTableModel(bindingColumnNames);
	JTable targetTable = new JTable(targetTableModel);
	JTable bindingTable = new JTable(bindingTableModel);

	JButton changeSettingsButton = new JButton("Settings...");
	JButton addBindingButton = new JButton("Add Binding...");
	JButton bindNewTargetButton = new JButton("Bind New Target...");
	JButton removeButton = new JButton("Remove Binding");
	JButton removeAllButton = new JButton("Remove All Bindings");

	/**
	 * Row i of targetTable shows element i of nodeList, and the same holds for bindingTable and
	 * bindingList; both lists are cleared and refilled by fillOutForm.
	 */
	ArrayList nodeList = new ArrayList();
	ArrayList bindingList = new ArrayList();
	/**
	 * Stays WWPN until fillOutForm reads the binding support; it is handed to the add and
	 * new-target dialogs.
	 */
	int currentBindType = TargetMapping.RM_BIND_TO_WWPN;
	/**
	 * Set by fillOutForm and used only to pick the text of result messages.
	 */
	int driverType;

	/**
	 * Null until fillOutForm runs; setButtons treats a null port as not editable.
	 */
	private PortInfo target;
	private HBAnyware hBAnyware;
	private RmStub rmapi;

	/**
	 * Constructor for TargetMappingTemplate
	 * 
	 * @param hBAnyware
	 * @param rmapi
	 * 
	 * Lays out the settings line, the target table, the binding table and the
	 * buttons top to bottom
	 */
	public TargetMappingTemplate(HBAnyware hBAnyware, RmStub rmapi) {
		this.hBAnyware = hBAnyware;
		this.rmapi = rmapi;

		// Single selection makes getSelectedRow name the one row a button acts on.
		targetTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		bindingTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		JPanel settings = new JPanel(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(5, 10, 0, 10);
		c.gridx = 0;
		c.gridy = 0;
		settings.add(bindType, c);
		c.gridx = 1;
		settings.add(bindTypeField, c);
		c.gridx = 2;
		settings.add(automap, c);
		c.gridx = 3;
		// Only the last column takes extra width, so the labels stay packed at the left.
		c.weightx = 100.0;
		settings.add(automapField, c);

		JScrollPane targetScroll = new JScrollPane(targetTable);
		targetScroll.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Targets"));
		JScrollPane bindingScroll = new JScrollPane(bindingTable);
		bindingScroll.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Persistent Bindings"));

		JPanel tables = new JPanel(new GridBagLayout());
		c = new GridBagConstraints();
		c.fill = GridBagConstraints.BOTH;
		// Both scroll panes get the same weights, so they share the panel's height evenly.
		c.weightx = 100.0;
		c.weighty = 100.0;
		c.insets = new Insets(5, 5, 5, 5);
		c.gridx = 0;
		c.gridy = 0;
		tables.add(targetScroll, c);
		c.gridy = 1;
		tables.add(bindingScroll, c);

		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(changeSettingsButton);
		buttons.add(addBindingButton);
		buttons.add(bindNewTargetButton);
		buttons.add(removeButton);
		buttons.add(removeAllButton);

		setLayout(new BorderLayout());
		add(settings, BorderLayout.NORTH);
		add(tables, BorderLayout.CENTER);
		add(buttons, BorderLayout.SOUTH);

		// Enablement of the add and remove buttons follows the selection in either table.
		targetTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				setButtons();
			}
		});
		bindingTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				setButtons();
			}
		});

		changeSettingsButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				JButton okButton = new JButton("OK");
				JButton cancelButton = new JButton("Cancel");
				// OK and Cancel are created here so the dialog panel can hold them; showDialog
				// adds the Cancel handler and places them below the panel.
				final AutomapControlDialog automapDialog = new AutomapControlDialog(target, rmapi,
						okButton, cancelButton);
				okButton.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						int status = automapDialog.saveSettings();
						// The modal dialog is closed before the result message opens; a status of
						// 0 means the settings were saved, and the text differs for the Linux
						// driver category.
						hBAnyware.dialogDispose();
						if (status == 0) {
							showMessage(isLinux() ? Strings.CONF_CHGS_MADE_BUT_NOT_ACTIVE_LNX
									: Strings.CONF_CHGS_MADE_BUT_NOT_ACTIVE, "Change Settings", status);
						} else {
							showMessage(null, "Change Settings", status);
						}
					}
				});
				showDialog("Automapping and Binding Settings", automapDialog, okButton, cancelButton);
			}
		});

		addBindingButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Row is -1 with no selection; the table has no row sorter, so the view row is
				// also the index into nodeList.
				int row = targetTable.getSelectedRow();
				if (row < 0) {
					return;
				}
				JButton okButton = new JButton("OK");
				JButton cancelButton = new JButton("Cancel");
				final AddPersistentBindingDialog addDialog = new AddPersistentBindingDialog(target,
						(TargetMapping) nodeList.get(row), currentBindType, rmapi,
						okButton, cancelButton);
				okButton.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						int status = addDialog.saveSettings();
						hBAnyware.dialogDispose();
						showBindingCreated(status);
					}
				});
				showDialog("Add Persistent Binding", addDialog, okButton, cancelButton);
			}
		});

		bindNewTargetButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				JButton okButton = new JButton("OK");
				JButton cancelButton = new JButton("Cancel");
				// A new, empty TargetMapping is passed, since the target to bind is not one of the
				// listed nodes.
				final NewTargetBindingDialog newDialog = new NewTargetBindingDialog(target, new TargetMapping(),
						currentBindType, rmapi, okButton, cancelButton);
				okButton.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						int status = newDialog.saveSettings();
						hBAnyware.dialogDispose();
						showBindingCreated(status);
					}
				});
				showDialog("Bind New Target", newDialog, okButton, cancelButton);
			}
		});

		removeButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int row = bindingTable.getSelectedRow();
				if (row < 0) {
					return;
				}
				int status = rmapi.RmRemovePersistentBinding(target.getProxyAddress(),
						target.getPortWWN(), (TargetMapping) bindingList.get(row));
				if (status == 0) {
					// The Linux 8x driver type is checked before the broader Linux category, and
					// any other driver gets the generic text.
					showMessage(driverType == Support.DRIVER_TYPE_LINUX_8X ? Strings.BINDING_REMOVED_LNX_8X
							: isLinux() ? Strings.BINDING_REMOVED_LNX : Strings.BINDING_REMOVED,
							"Remove Binding", status);
				} else {
					showMessage(null, "Remove Binding", status);
				}
			}
		});

		removeAllButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Any answer but Yes, closing the confirmation included, leaves the bindings
				// untouched.
				if (JOptionPane.showConfirmDialog(TargetMappingTemplate.this,
						"Remove all persistent bindings of this port?", "Remove All Bindings",
						JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) != JOptionPane.YES_OPTION) {
					return;
				}
				int status = rmapi.RmRemoveAllPersistentBindings(target.getProxyAddress(),
						target.getPortWWN());
				if (status == 0) {
					showMessage(driverType == Support.DRIVER_TYPE_LINUX_8X ? Strings.BINDINGS_REMOVED_LNX_8X
							: isLinux() ? Strings.BINDINGS_REMOVED_LNX : Strings.BINDINGS_REMOVED,
							"Remove All Bindings", status);
				} else {
					showMessage(null, "Remove All Bindings", status);
				}
			}
		});
	}

	/**
	 * Fills the tab for an FC port: settings, targets and bindings.
	 */
	public void fillOutForm(PortInfo target) {
		this.target = target;
		// The driver type is read first, because isLinux depends on it when result messages are
		// chosen.
		driverType = rmapi.RmGetDriverType(target.getProxyAddress(), target.getPortWWN());

		BindingCapability bindingSupport = new BindingCapability();
		int status = rmapi.RmGetBindingSupport(target.getProxyAddress(), target.getPortWWN(), 0, bindingSupport);
		if (status == 0) {
			// Preference is WWNN, then D_ID, then WWPN: a port that supports both WWNN and D_ID
			// binding gets WWNN.
			if (bindingSupport.canBindToWwnn()) {
				currentBindType = TargetMapping.RM_BIND_TO_WWNN;
				bindTypeField.setText("WWNN");
			} else if (bindingSupport.canBindToDid()) {
				currentBindType = TargetMapping.RM_BIND_TO_DID;
				bindTypeField.setText("D_ID");
			} else {
				currentBindType = TargetMapping.RM_BIND_TO_WWPN;
				bindTypeField.setText("WWPN");
			}
			automapField.setText(bindingSupport.isAutomappingEnabled() ? "Enabled" : "Disabled");
		} else {
			bindTypeField.setText("n/a");
			automapField.setText("n/a");
		}

		// Rows are removed from the last one down, so each index passed to removeRow is still in
		// range.
		for (int i = targetTableModel.getRowCount() - 1; i >= 0; i--) {
			targetTableModel.removeRow(i);
		}
		nodeList.clear();
		// On a non-zero status the target table stays empty.
		if (rmapi.RmGetAllNodes(target.getProxyAddress(), target.getPortWWN(), nodeList, false) == 0) {
			for (int i = 0; i < nodeList.size(); i++) {
				TargetMapping node = (TargetMapping) nodeList.get(i);
				// The D_ID is upper-case hex without leading zeros (0x10a00 shows as "10A00"); an
				// unmapped node shows "UNMAPPED" instead of a bus and target.
				targetTableModel.addRow(new Object[] { node.getPortWwnString(), node.getNodeWwnString(),
						Integer.toHexString(node.getFcId()).toUpperCase(),
						node.isNodeUnmapped() ? "UNMAPPED" : scsiId(node.getScsiBusNumber(), node.getScsiTargetNumber()),
						node.isPersistentBinding() ? "Persistent" : "Auto" });
			}
		}

		for (int i = bindingTableModel.getRowCount() - 1; i >= 0; i--) {
			bindingTableModel.removeRow(i);
		}
		bindingList.clear();
		if (rmapi.RmGetPersistentBindings(target.getProxyAddress(), target.getPortWWN(), bindingList, false) == 0) {
			for (int i = 0; i < bindingList.size(); i++) {
				TargetMapping binding = (TargetMapping) bindingList.get(i);
				int type = binding.getBindType();
				// Bus and target are read for the binding's own bind type.
				bindingTableModel.addRow(new Object[] { bindTypeString(type), binding.getPortWwnString(),
						binding.getNodeWwnString(), Integer.toHexString(binding.getFcId()).toUpperCase(),
						scsiId(binding.getBoundScsiBusNumber(type), binding.getBoundScsiTargetNumber(type)) });
			}
		}
		// Runs after both lists are refilled, so Remove All follows the new binding count.
		setButtons();
	}

	private void setButtons() {
		boolean editable = (target != null) && !hBAnyware.isReadOnly();
		changeSettingsButton.setEnabled(editable);
		bindNewTargetButton.setEnabled(editable);
		addBindingButton.setEnabled(editable && targetTable.getSelectedRow() >= 0);
		removeButton.setEnabled(editable && bindingTable.getSelectedRow() >= 0);
		// Remove All depends on there being bindings, not on a selection.
		removeAllButton.setEnabled(editable && bindingList.size() > 0);
	}

	private boolean isLinux() {
		return Support.getDriverCategory(driverType) == Support.DRIVER_CATEGORY_LINUX;
	}

	private String scsiId(int bus, int targetId) {
		// For bus 0 and target 3 this gives "Bus 0, Target 3".
		return "Bus " + Integer.toString(bus) + ", Target " + Integer.toString(targetId);
	}

	private String bindTypeString(int type) {
		// Any type other than D_ID or WWNN is shown as WWPN.
		switch (type) {
		case TargetMapping.RM_BIND_TO_DID:
			return "D_ID";
		case TargetMapping.RM_BIND_TO_WWNN:
			return "WWNN";
		default:
			return "WWPN";
		}
	}

	private void showBindingCreated(int status) {
		if (status == 0) {
			showMessage(isLinux() ? Strings.NEW_BIND_CREATED_ACTIVE_LNX : Strings.NEW_BIND_CREATED_ACTIVE,
					"Persistent Binding", status);
		} else if (status == Error.RM_STATUS_ERROR_NODEBIND_REBOOT) {
			showMessage(isLinux() ? Strings.NEW_BIND_CREATED_NOT_ACTIVE_2_LNX : Strings.NEW_BIND_CREATED_NOT_ACTIVE_2,
					"Persistent Binding", 0);
		} else {
			showMessage(null, "Persistent Binding", status);
		}
	}

	/**
	 * Shows the message (or the error text of a non-zero status) and reloads the tab.
	 */
	private void showMessage(String message, String title, int status) {
		if (status == 0) {
			JOptionPane.showMessageDialog(hBAnyware, message, title, JOptionPane.INFORMATION_MESSAGE);
		} else {
			// A failure shows as "ERROR<n>: " followed by the text from Error.hbaErrorToString.
			JOptionPane.showMessageDialog(hBAnyware, "ERROR<" + Integer.toString(status) + ">: "
					+ Error.hbaErrorToString(status, null), title, JOptionPane.ERROR_MESSAGE);
		}
		// The tab reloads after every message, errors included, so the tables show the port's
		// state after the call.
		fillOutForm(target);
	}

	private void showDialog(String title, JPanel panel, JButton okButton, JButton cancelButton) {
		// Only the Cancel handler is added here; the caller adds the OK handler that saves.
		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				hBAnyware.dialogDispose();
			}
		});
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttonPanel.add(okButton);
		buttonPanel.add(cancelButton);
		// The dialog is kept in hBAnyware.dialog so that hBAnyware.dialogDispose in the OK and
		// Cancel handlers can close it; being modal, show blocks until then.
		hBAnyware.dialog = new JDialog(hBAnyware, title, true);
		hBAnyware.dialog.getContentPane().add(panel, BorderLayout.CENTER);
		hBAnyware.dialog.getContentPane().add(buttonPanel, BorderLayout.SOUTH);
		hBAnyware.dialog.setResizable(false);
		hBAnyware.dialog.pack();
		hBAnyware.dialog.setLocationRelativeTo(hBAnyware);
		hBAnyware.dialog.show();
	}

	/** A table model whose cells cannot be edited. */
	class MappingTableModel extends DefaultTableModel {
		public MappingTableModel(String[] columnNames) {
			// Starts with no rows; fillOutForm adds them.
			super(columnNames, 0);
		}

		public boolean isCellEditable(int row, int column) {
			// No cell can be edited, for every row and column.
			return false;
		}
	}
}
