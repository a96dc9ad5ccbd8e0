/*
 * Shows a panel that edits a shared map of host groups: the left list shows the map's group names,
 * and selecting one fills a member list and a list of other hosts. Every change to a group or to
 * the selection ends in refreshGroupList or refreshHostLists, which rebuild the list models from
 * the map and from the main window's host tree. Groups are created through a separate modal
 * AddHostGroupDialog, which calls back into addHostGroup and dialogDispose. The group map is
 * changed in place, so removals and added hosts act on the caller's data at once.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Dialog for creating and deleting host groups and for choosing the hosts of each group. It works
 * on the main window's group map in place; AddHostGroupDialog calls groupExists, addHostGroup and
 * dialogDispose on it.
 */
public class HostGroupManagementDialog extends JPanel {

	// Variables declaration
	private JList groupList;
	private DefaultListModel groupListModel;
	private JList memberList;
	private DefaultListModel memberListModel;
	private JList availableList;
	private DefaultListModel availableListModel;
	private JButton createGroupButton;
	private JButton deleteGroupButton;
	private JButton addHostButton;
	private JButton removeHostButton;
	private JButton doneButton;
	private JDialog addGroupDialog;
	HBAnyware hBAnyware;
	/**
	 * The caller's map, not a copy; deletes, adds and the modified flags set here are seen
	 * directly by the main window.
	 */
	TreeMap<String, HostGroup> hostGroups;
	// End of variables declaration

	public static final String TITLE = "Host Group Management";
	public static final String DELETE_GROUP = "Delete Host Group";
	public static final String CONFIRM_DELETE_GROUP = "Delete the host group ";

	/**
	 * initComponents must run before refreshGroupList(null), because the refresh fills the list
	 * models and enables buttons created there; the refresh then selects the first group, if any.
	 */
	public HostGroupManagementDialog(HBAnyware hbaw, TreeMap<String, HostGroup> hgroups) {
		hBAnyware = hbaw;
		hostGroups = hgroups;
		// Initialize the GUI components
		initComponents();
		refreshGroupList(null);
	}//End of constructor

	private void initComponents() {

		// Instantiate the components for this page
		groupListModel = new DefaultListModel();
		groupList = new JList(groupListModel);
		memberListModel = new DefaultListModel();
		memberList = new JList(memberListModel);
		availableListModel = new DefaultListModel();
		availableList = new JList(availableListModel);
		createGroupButton = new JButton();
		deleteGroupButton = new JButton();
		addHostButton = new JButton();
		removeHostButton = new JButton();
		doneButton = new JButton();

		// Set the listeners and associated methods for
		// the components on this page
		groupList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Only non-adjusting events refresh, so a drag in the list rebuilds the host lists once
		// when the selection settles rather than on every intermediate change.
		groupList.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent evt) {
				if (!evt.getValueIsAdjusting()) {
					refreshHostLists();
				}
			}
		});

		createGroupButton.setMnemonic('C');
		createGroupButton.setText("Create Group...");
		createGroupButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				createGroupButtonActionPerformed(evt);
			}
		});

		// The mnemonic 'l' is used because 'D' is already assigned to the Done button.
		deleteGroupButton.setMnemonic('l');
		deleteGroupButton.setText("Delete Group");
		deleteGroupButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				deleteGroupButtonActionPerformed(evt);
			}
		});

		addHostButton.setMnemonic('A');
		addHostButton.setText("<< Add Host");
		addHostButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				addHostButtonActionPerformed(evt);
			}
		});

		removeHostButton.setMnemonic('R');
		removeHostButton.setText("Remove Host >>");
		removeHostButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				removeHostButtonActionPerformed(evt);
			}
		});

		doneButton.setMnemonic('D');
		doneButton.setText("Done");
		doneButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				// Done calls the main window's dialogDispose, not this class's, which only closes
				// the Create Group dialog.
				hBAnyware.dialogDispose();
			}
		});

		JScrollPane groupScrollPane = new JScrollPane(groupList);
		groupScrollPane.setPreferredSize(new Dimension(180, 220));
		JPanel groupPanel = new JPanel(new BorderLayout(5, 5));
		groupPanel.setBorder(BorderFactory.createTitledBorder("Host Groups"));
		groupPanel.add(groupScrollPane, BorderLayout.CENTER);
		JPanel groupButtonPanel = new JPanel(new GridLayout(1, 2, 5, 5));
		groupButtonPanel.add(createGroupButton);
		groupButtonPanel.add(deleteGroupButton);
		groupPanel.add(groupButtonPanel, BorderLayout.SOUTH);

		JScrollPane memberScrollPane = new JScrollPane(memberList);
		memberScrollPane.setPreferredSize(new Dimension(180, 220));
		JPanel memberPanel = new JPanel(new BorderLayout());
		memberPanel.setBorder(BorderFactory.createTitledBorder("Hosts in Group"));
		memberPanel.add(memberScrollPane, BorderLayout.CENTER);

		JScrollPane availableScrollPane = new JScrollPane(availableList);
		availableScrollPane.setPreferredSize(new Dimension(180, 220));
		JPanel availablePanel = new JPanel(new BorderLayout());
		availablePanel.setBorder(BorderFactory.createTitledBorder("Other Discovered Hosts"));
		availablePanel.add(availableScrollPane, BorderLayout.CENTER);

		JPanel hostButtonPanel = new JPanel(new GridLayout(2, 1, 5, 10));
		hostButtonPanel.add(addHostButton);
		hostButtonPanel.add(removeHostButton);

		// gridCon is reused for every component, so the order of the changes matters: the three
		// list panels share fill BOTH and weight 1.0, and only the button column (gridx 2), added
		// after them, gets fill NONE and weightx 0 so it does not stretch. Done sits in row 1
		// under the other-hosts column, anchored to the right.
		GridBagLayout gridBag = new GridBagLayout();
		GridBagConstraints gridCon = new GridBagConstraints();
		setLayout(gridBag);
		gridCon.insets = new Insets(10, 10, 5, 5);
		gridCon.fill = GridBagConstraints.BOTH;
		gridCon.weightx = 1.0;
		gridCon.weighty = 1.0;
		gridCon.gridx = 0;
		gridCon.gridy = 0;
		add(groupPanel, gridCon);
		gridCon.gridx = 1;
		add(memberPanel, gridCon);
		gridCon.gridx = 3;
		gridCon.insets = new Insets(10, 5, 5, 10);
		add(availablePanel, gridCon);
		gridCon.gridx = 2;
		gridCon.fill = GridBagConstraints.NONE;
		gridCon.weightx = 0.0;
		add(hostButtonPanel, gridCon);
		gridCon.gridx = 3;
		gridCon.gridy = 1;
		gridCon.anchor = GridBagConstraints.EAST;
		gridCon.insets = new Insets(5, 10, 10, 10);
		add(doneButton, gridCon);
	}

	/**
	 * Group names are looked up in the group map, so the map's comparator decides whether case
	 * matters.
	 */
	public boolean groupExists(String groupName) {
		return hostGroups.containsKey(groupName);
	}

	/**
	 * Adds an empty group and selects it; returns 0 when the group was added.
	 */
	public int addHostGroup(String groupName) {
		// A duplicate name returns 1 and leaves the map and the selection unchanged.
		if (groupExists(groupName)) {
			return 1;
		}
		HostGroup group = new HostGroup(groupName);
		group.setModified(true);
		hostGroups.put(groupName, group);
		// Rebuilding with the new name selects the new, empty group, so its host lists show at
		// once.
		refreshGroupList(groupName);
		return 0;
	}

	/**
	 * Closes the Create Group dialog that AddHostGroupDialog is shown in.
	 */
	public void dialogDispose() {
		if (addGroupDialog != null) {
			addGroupDialog.dispose();
		}
	}

	private void createGroupButtonActionPerformed(java.awt.event.ActionEvent evt) {
		AddHostGroupDialog addHostGroupDialog = new AddHostGroupDialog(hBAnyware, this);
		// The dialog is modal and owned by hBAnyware.dialog, so show blocks until it is disposed;
		// it is kept in a field so that dialogDispose, called from AddHostGroupDialog, can close
		// it.
		addGroupDialog = new JDialog(hBAnyware.dialog, AddHostGroupDialog.TITLE, true);
		addGroupDialog.getContentPane().add(addHostGroupDialog, BorderLayout.CENTER);
		// The AddHostGroupDialog panel also receives the dialog's window events, such as a close
		// from the title bar.
		addGroupDialog.addWindowListener(addHostGroupDialog);
		addGroupDialog.setResizable(false);
		addGroupDialog.pack();
		addGroupDialog.setLocationRelativeTo(this);
		addGroupDialog.show();
	}

	private void deleteGroupButtonActionPerformed(java.awt.event.ActionEvent evt) {
		String groupName = (String) groupList.getSelectedValue();
		// No selection means there is nothing to delete and no prompt is shown.
		if (groupName == null) {
			return;
		}
		if (JOptionPane.showConfirmDialog(this,
				CONFIRM_DELETE_GROUP + "'" + groupName + "'?",
				DELETE_GROUP,
				JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
			return;
		}
		// The group leaves the map only after Yes; refreshing with null then selects the first
		// remaining group, or disables the group buttons if none are left.
		hostGroups.remove(groupName);
		refreshGroupList(null);
	}

	private void addHostButtonActionPerformed(java.awt.event.ActionEvent evt) {
		HostGroup group = getSelectedGroup();
		// The host lists keep Swing's default multiple-interval selection, so several hosts can be
		// moved in one click.
		List hosts = availableList.getSelectedValuesList();
		if (group == null || hosts.isEmpty()) {
			return;
		}
		for (int i = 0; i < hosts.size(); i++) {
			group.addHost((String) hosts.get(i));
		}
		// The modified flag is set once after all selected hosts are added; the refresh then moves
		// them from the other-hosts list to the member list.
		group.setModified(true);
		refreshHostLists();
	}

	private void removeHostButtonActionPerformed(java.awt.event.ActionEvent evt) {
		HostGroup group = getSelectedGroup();
		List hosts = memberList.getSelectedValuesList();
		if (group == null || hosts.isEmpty()) {
			return;
		}
		for (int i = 0; i < hosts.size(); i++) {
			group.removeHost((String) hosts.get(i));
		}
		group.setModified(true);
		refreshHostLists();
	}

	/**
	 * Translates the selected name back to its map entry; returns null when nothing is selected.
	 */
	private HostGroup getSelectedGroup() {
		String groupName = (String) groupList.getSelectedValue();
		if (groupName == null) {
			return null;
		}
		return hostGroups.get(groupName);
	}

	/**
	 * Refills the group list in map order and selects selectName, or the first group when
	 * selectName is null or absent.
	 */
	private void refreshGroupList(String selectName) {
		groupListModel.clear();
		for (Map.Entry<String, HostGroup> entry : hostGroups.entrySet()) {
			groupListModel.addElement(entry.getKey());
		}
		// For example, with groups "A" and "B", a call with "B" selects and scrolls to "B", while
		// null or an unknown name selects "A" at index 0.
		if (selectName != null && groupListModel.contains(selectName)) {
			groupList.setSelectedValue(selectName, true);
		}
		else if (groupListModel.getSize() > 0) {
			groupList.setSelectedIndex(0);
		}
		// Called explicitly because no selection event may fire, for example when the map is empty
		// or the selection ends up where it was.
		refreshHostLists();
	}

	/**
	 * The members come from the selected group; the other list holds every host in the main
	 * window's tree that is not a member.
	 */
	private void refreshHostLists() {
		memberListModel.clear();
		availableListModel.clear();
		HostGroup group = getSelectedGroup();
		// With no group selected, the delete, add and remove buttons are disabled, so their
		// handlers rarely see a null group.
		deleteGroupButton.setEnabled(group != null);
		addHostButton.setEnabled(group != null);
		removeHostButton.setEnabled(group != null);
		if (group == null) {
			return;
		}
		for (Map.Entry<String, String> entry : group.getHostMap().entrySet()) {
			memberListModel.addElement(entry.getKey());
		}
		// A TreeSet with this comparator lists a host that appears under several tree nodes only
		// once and sorts the list by that comparator.
		TreeSet<String> hostNames = new TreeSet<String>(new CaseInsensitiveStringComparator());
		// Walks every node of the main window's tree depth-first; only nodes whose user object is
		// a Host add a name.
		Enumeration nodes = hBAnyware.getRootNode().depthFirstEnumeration();
		while (nodes.hasMoreElements()) {
			Object userObject = ((DefaultMutableTreeNode) nodes.nextElement()).getUserObject();
			if (userObject instanceof Host) {
				hostNames.add(((Host) userObject).getHostName());
			}
		}
		for (String hostName : hostNames) {
			// Members of the selected group are left out, so a host never appears in both lists
			// for that group.
			if (!group.hostExists(hostName)) {
				availableListModel.addElement(hostName);
			}
		}
	}

}//End Class
