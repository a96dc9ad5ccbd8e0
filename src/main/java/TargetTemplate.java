import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * 
 * The TargetTemplate class provides the Target PropertiesTab for a single
 * Target node. The labels and HBA field values of the Target Properties Panel
 * are dynamically updated based on target type - FC - mapped/unmapping
 * information
 * 
 * 
 */
public class TargetTemplate extends JPanel {
	JSeparator sep = new JSeparator();

	JLabel title = new JLabel("");
	JLabel fcId = new JLabel("FC ID:");
	JLabel scsiBusNumber = new JLabel("SCSI Bus Number:");
	JLabel scsiTargetNumber = new JLabel("SCSI Target Number:");
	JLabel nodeWWN = new JLabel("Node WWN:");
	JLabel portWWN = new JLabel("Port WWN:");
	JLabel OSDeviceName = new JLabel("OS Device Name:");

	JLabel fcIdField = new JLabel("");
	JLabel scsiBusNumberField = new JLabel("");
	JLabel scsiTargetNumberField = new JLabel("");
	JLabel nodeWWNField = new JLabel("");
	JLabel portWWNField = new JLabel("");
	JTextField OSDeviceNameField = new JTextField(25);

	private boolean isCIMHost = false;
	private HBAnyware hBAnyware;
	private RmStub rmapi;
	private JTree tree;
	private Color colorRed;
	private Color colorBlack;
	private boolean bLunFeatureSupported;

	/**
	 * Consructor for TargetTemplate
	 * 
	 * @param justCreated
	 * @param hBAnyware
	 * @param rmapi
	 * 
	 * Creates the labels and text fields then lays them out top to bottom
	 * with the labels on the left and fields on the right
	 */
	public TargetTemplate(boolean justCreated, HBAnyware hBAnyware,
			RmStub rmapi) {
		// Initialize the Gui components
		initComponents();

		this.hBAnyware = hBAnyware;
		this.rmapi = rmapi;

		// Set the initial values
		colorRed = Color.red;
		colorRed = colorRed.darker();
		colorBlack = Color.black;
		colorBlack = colorBlack.darker();

		// A read-only, non-opaque text field looks like a label but still lets a long name be
		// scrolled and selected.
		OSDeviceNameField.setOpaque(false);
		OSDeviceNameField.setEditable(false);
		// Set up the panels

		JPanel parameters = new JPanel();
		GridBagConstraints c = new GridBagConstraints();
		parameters.setLayout(new GridBagLayout());

		// FC ID row
		c.anchor = GridBagConstraints.WEST;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.weightx = 100.0;
		c.weighty = 0.0;
		c.insets = new Insets(5, 10, 0, 10);
		c.gridx = 0;
		c.gridy = 0;
		c.gridwidth = 1;
		parameters.add(fcId, c);
		c.gridx = 1;
		c.gridwidth = 1;
		parameters.add(fcIdField, c);

		// SCSI Bus Number
		c.insets = new Insets(2, 10, 0, 10);
		c.gridx = 0;
		c.gridy = 1;
		c.gridwidth = 1;
		parameters.add(scsiBusNumber, c);
		c.gridx = 1;
		c.gridwidth = 1;
		parameters.add(scsiBusNumberField, c);

		c.insets = new Insets(2, 10, 0, 10);
		c.gridx = 0;
		c.gridy = 2;
		c.gridwidth = 1;
		parameters.add(scsiTargetNumber, c);
		c.gridx = 1;
		c.gridwidth = 1;
		parameters.add(scsiTargetNumberField, c);

		// Node WWN
		c.insets = new Insets(2, 10, 0, 10);
		c.gridx = 0;
		c.gridy = 3;
		c.gridwidth = 1;
		parameters.add(nodeWWN, c);
		c.gridx = 1;
		c.gridwidth = 1;
		parameters.add(nodeWWNField, c);

		// portWWN
		c.insets = new Insets(2, 10, 0, 10);
		c.gridx = 0;
		c.gridy = 4;
		c.gridwidth = 1;
		parameters.add(portWWN, c);
		c.gridx = 1;
		c.gridwidth = 1;
		parameters.add(portWWNField, c);

		// OS Device Name
		c.insets = new Insets(2, 10, 10, 10);
		c.gridx = 0;
		c.gridy = 5;
		c.gridwidth = 1;
		parameters.add(OSDeviceName, c);
		c.gridx = 1;
		c.gridwidth = 1;
		parameters.add(OSDeviceNameField, c);

		parameters.setBorder(BorderFactory.createTitledBorder(BorderFactory
				.createEtchedBorder(), "Mapping Information"));

		// Paint outermost container
		GridBagConstraints outermostc = new GridBagConstraints();
		JPanel panelContainer = new JPanel();
		panelContainer.setLayout(new GridBagLayout());
		// With weighty 100 and anchor NORTH, extra height goes below the parameters panel, keeping
		// it pinned to the top.
		outermostc.anchor = GridBagConstraints.NORTH;
		outermostc.fill = GridBagConstraints.HORIZONTAL;
		outermostc.insets = new Insets(10, 10, 10, 10);

		outermostc.gridwidth = 1;
		outermostc.gridx = 0;
		outermostc.gridy = 0;
		outermostc.weightx = 100.0;
		outermostc.weighty = 100.0;
		panelContainer.add(parameters, outermostc);

		// The scroll pane keeps all rows reachable when the tab is smaller than the form.
		this.setLayout(new BorderLayout());
		add(new JScrollPane(panelContainer), BorderLayout.CENTER);
	}

	/**
	 * This method is called from within the constructor to initialize the form
	 */
	private void initComponents() {
		setLayout(new BorderLayout());
		isCIMHost = false;
		bLunFeatureSupported = false;
	}

	/**
	 * Updates all the fields used in the TargetTemplate property tab
	 * 
	 * @param tInfo
	 * @param update
	 */
	public void getTargetInfo(ScsiTargetInfo tInfo, boolean update) {
		// Get the parent of the selected Target; Parent could be
		// a PortNode, or a VportNode

		isCIMHost = false;
		bLunFeatureSupported = false;

		TargetMapping target = null;
		int status = 0;
		int found = 0;
		tree = hBAnyware.getTree();

		// The selected node is the target itself, so its parent decides which branch runs below.
		// That parent must exist, or the call on it throws.
		DefaultMutableTreeNode parentNode = (DefaultMutableTreeNode) hBAnyware
				.getCurrentlySelectedNode().getParent();
		int parentType = 0; // 0 = port node, 1 = vport node
		// Any user object that is not a PortInfo is treated as a VportInfo and is cast to one in
		// the else branch.
		if (parentNode.getUserObject() instanceof PortInfo)
			parentType = 0;
		else
			parentType = 1;

		if (parentType == 0) {
			// Get HBA Wwn for hbaNode property field in the LUN structure
			Wwn hbaWwn = tInfo.getHbaWWN();
			PortInfo pInfo = (PortInfo) (parentNode.getUserObject());
			isCIMHost = pInfo.isCIMPort();
			// Only CIM ports query the feature. For other ports isCIMHost stays false, so
			// getCimDisplay passes values through unchanged.
			if (isCIMHost) {
				HbaFeature hbaFt = new HbaFeature();
				int ret = rmapi.RmGetHbaFeature(pInfo.getProxyAddress(), pInfo
						.getPortWWN(), hbaFt, 34);
				// On a nonzero return the flag keeps the false set at the top of the method, so a
				// CIM port shows its values as not supported.
				if (ret == 0) {
					if (hbaFt.getHbaFeature() == 0) {
						bLunFeatureSupported = false;
					} else {
						bLunFeatureSupported = true;
					}
				}
			}

			// For this link status the fields are cleared and the method returns before the target
			// lookup. tInfo.setStatus is not called on this path.
			if (pInfo.getLinkStatus() == -301989888) {
				pInfo.setLinkStatus(-301989888);
				hBAnyware.enableResetButton();
				clearUnknownFields();
				return;
			}
			// Retrieve the latest information about the Target
			ArrayList<TargetMapping> tmappings = new ArrayList<TargetMapping>();
			status = 0;
			found = 0; // Not found yet.
			// found stays 0 when the call fails or no returned mapping has the target's port WWN.
			// Either case goes to the unmapped branch below.
			status = rmapi.RmGetAllNodes(tInfo.getProxyAddress(), hbaWwn,
					tmappings, false);
			if (status == 0) {
				for (int i = 0; i < tmappings.size(); i++) {
					target = (TargetMapping) tmappings.get(i);
					// The break leaves target on the matching entry. It is read later only in the
					// mapped branch with parentType 0, where found is 1 and target is therefore
					// set.
					if (target.getPortWWN().isEqual(tInfo.getPortWWN())) {
						found = 1;
						break;
					}
				}
			}
		} else {
			VportInfo vInfo = (VportInfo) (parentNode.getUserObject());
			Wwn wwn = vInfo.getPhysicalPortWWN();
			// Targets under a virtual port are not looked up. They are always shown as mapped,
			// using values from tInfo.
			found = 1;
		}

		// If the Target is valid, then update the fields with the data
		// returned from the API. Otherwise, set the fields to "n/a" and
		// mark the target as unmapped
		if (status == 0 && found == 1) {
			// Colours are set back to black on every fill because the panel is reused between
			// nodes.
			fcIdField.setForeground(colorBlack);
			scsiBusNumberField.setForeground(colorBlack);
			scsiTargetNumberField.setForeground(colorBlack);
			nodeWWNField.setForeground(colorBlack);
			portWWNField.setForeground(colorBlack);
			OSDeviceNameField.setForeground(colorBlack);

			// The FC ID is shown in hex, for example 66048 becomes "10200". Upper-casing is done
			// only when the text is non-empty.
			String str = getCimDisplay(Integer.toHexString(tInfo.getFcId()));
			if (str != null && str.length() > 0) {
				str = str.toUpperCase();
			}
			fcIdField.setText(str);
			if (parentType == 0) {
				// An unmapped node shows UNMAPPED for bus and target, while its FC ID and WWNs are
				// still shown.
				if (target.isNodeUnmapped()) {
					scsiBusNumberField.setText("UNMAPPED");
					scsiTargetNumberField.setText("UNMAPPED");
				} else {
					String temp = Integer
							.toString(target.getScsiBusNumber());
					scsiBusNumberField.setText(getCimDisplay(temp));
					temp = Integer.toString(target.getScsiTargetNumber());
					scsiTargetNumberField.setText(getCimDisplay(temp));

				}
			}

			else {
				scsiBusNumberField
						.setText(Integer.toString(tInfo.getScsiBusNumber()));
				scsiTargetNumberField.setText(Integer.toString(tInfo
						.getScsiTargetNumber()));

			}
			nodeWWNField.setText(getCimDisplay(tInfo.getNodeWWN().toString()));
			// The port WWN bypasses getCimDisplay, so it is shown even when the CIM LUN feature is
			// off.
			portWWNField.setText(tInfo.getPortWWN().toString());
			if (parentType == 0) {
				OSDeviceNameField.setText(tInfo.getOSDeviceName());
			} else {
				OSDeviceNameField.setText("n/a");
			}
			// Moving the caret to the start keeps the beginning of a long device name visible.
			OSDeviceNameField.setCaretPosition(0);
			// 0 = mapped
			tInfo.setStatus(0, tree);
		} else {
			clearUnknownFields();

			// 1 = unmapped
			tInfo.setStatus(1, tree);

		}
	}

	/**
	 * Sets all field to "n/a" text
	 */
	public void clearUnknownFields() {
		// Only the texts change here. Colours and the target status are left as they were.
		fcIdField.setText("n/a");
		scsiBusNumberField.setText("n/a");
		scsiTargetNumberField.setText("n/a");
		nodeWWNField.setText("n/a");
		portWWNField.setText("n/a");
		OSDeviceNameField.setText("n/a");
		OSDeviceNameField.setCaretPosition(0);
	}

	/**
	 * Fills out the fields on the TargetTemplate panel
	 * 
	 * @param tInfo
	 */
	public void fillOutForm(ScsiTargetInfo tInfo) {
		// Retrieve information about the Target object, and display
		// the values in the fields
		getTargetInfo(tInfo, false);
	}

	/**
	 * Returns the passed in String unless the host is a CIM host without
	 * LUN feature support, in which case the "not supported" text is returned
	 * 
	 * @param msg
	 * @return String
	 */
	public String getCimDisplay(String msg) {
		String buf = null;

		// The not-supported text is used only for CIM hosts whose feature query returned zero or
		// failed.
		if (isCIMHost && bLunFeatureSupported == false) {
			buf = PortInfoTemplate.Not_supported;
		} else {
			buf = msg;
		}
		return buf;

	}

}
