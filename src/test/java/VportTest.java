/*
 * Creates virtual ports on the Virtual Ports tab of an FC or FCoE port, finds them in the virtual
 * port view, and removes them through the UI or the rmapi stub. Helpers start the application
 * before every node lookup, match nodes by class and WWPN prefix, and fill the eight WWPN fields
 * in manual mode. Tests that switch to the virtual port view switch back to the host view, and
 * each test deletes the vport it made so later tests see the starting tree.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.function.Predicate;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.Test;

/**
 * Virtual ports of the simulated FC port, created on its Virtual Ports tab and removed from the
 * virtual port's own tab in the virtual port view.
 */
public class VportTest {

	static final String PORT0 = "10:00:00:00:4E:57:00:10";

	/**
	 * type must be VportInfo or a PortInfo class, because any other matching object is cast to
	 * PortInfo and throws. The WWPN's string form is compared by prefix, so a full WWPN picks out
	 * one port.
	 */
	static DefaultMutableTreeNode node(final Class<?> type, final String wwpnPrefix) {
		AppFixture.start();
		return AppFixture.findNode(new Predicate<Object>() {
			public boolean test(Object o) {
				return type.isInstance(o) && (o instanceof VportInfo ? ((VportInfo) o).getPortWWN()
						: ((PortInfo) o).getPortWWN()).toString().startsWith(wwpnPrefix);
			}
		});
	}

	/**
	 * Clears the field and inserts one character per document insert, as typing would, rethrowing
	 * BadLocationException unchecked.
	 */
	static void type(JTextField f, String s) {
		try {
			f.setText("");
			for (int i = 0; i < s.length(); i++) {
				f.getDocument().insertString(i, s.substring(i, i + 1), null);
			}
		} catch (javax.swing.text.BadLocationException e) {
			throw new RuntimeException(e);
		}
	}

	PortVpInfoTemplate vportsTab() {
		AppFixture.select(node(PortInfo.class, PORT0));
		return (PortVpInfoTemplate) AppFixture.showTab("Virtual Ports");
	}

	/**
	 * Splits the WWPN on colons into eight parts, one per field, e.g. 2F:00:00:00:4E:57:00:41 puts
	 * 2F in field 0 and 41 in field 7; fewer than eight parts throws. The create button is clicked
	 * later because the reply comes as a blocking message.
	 */
	void create(final PortVpInfoTemplate v, final String wwpn, final String name) {
		AppFixture.edt(new Runnable() {
			public void run() {
				v.vportDefineModeManualRadioButton.doClick();
				String[] w = wwpn.split(":");
				for (int i = 0; i < 8; i++) {
					type(v.wwpnField[i], w[i]);
				}
				v.portNameField.setText(name);
			}
		});
		AppFixture.clickLater(v.createVportButton);
	}

	@Test
	public void createdVportIsAnsweredBackAndAnInvalidNameRefused() throws Exception {
		PortVpInfoTemplate v = vportsTab();
		create(v, "00:11:22:33:44:55:66:77", "bad");
		// A WWPN of 00:11:22:33:44:55:66:77 is refused, and a valid one is answered with a message
		// that names it.
		assertTrue(AppFixture.waitMessage().startsWith("Invalid WWN detected"));
		create(v, "2F:00:00:00:4E:57:00:41", "vm-web");
		assertTrue(AppFixture.waitMessage().contains("2F:00:00:00:4E:57:00:41"));
		PortInfo port = (PortInfo) node(PortInfo.class, PORT0).getUserObject();
		VportInfo info = new VportInfo();
		// The same WWPN as bytes; the vport is then deleted and discovery forced so that it leaves
		// the tree.
		Wwn wwpn = new Wwn(new byte[] { 0x2F, 0, 0, 0, 0x4E, 0x57, 0, 0x41 });
		assertEquals(0, AppFixture.start().rmapi.RmGetVportInfo(port.getProxyAddress(), port.getPortWWN(), wwpn, info));
		assertEquals("vm-web", info.getVportName());
		assertEquals(0, AppFixture.start().rmapi.RmDeleteVport(port.getProxyAddress(), port.getPortWWN(), wwpn));
		AppFixture.start().forceDiscoveryCycle();
	}

	@Test
	public void vportIsRemovedFromItsTab() throws Exception {
		final HBAnyware app = AppFixture.start();
		create(vportsTab(), "2F:00:00:00:4E:57:00:42", "vm-db");
		AppFixture.waitMessage();
		AppFixture.edt(new Runnable() {
			public void run() {
				app.vportViewMenuItem.doClick();
			}
		});
		DefaultMutableTreeNode vport = null;
		// Polls up to 50 times at 100 ms intervals, looking the node up anew each round, until the
		// vport appears in the virtual port view.
		for (int i = 0; i < 50 && vport == null; i++) {
			Thread.sleep(100);
			vport = node(VportInfo.class, "2F:00:00:00:4E:57:00:42");
		}
		assertNotNull("the vport in the virtual port view", vport);
		AppFixture.select(vport);
		VportTemplate t = (VportTemplate) AppFixture.showTab("Virtual Port");
		AppFixture.clickLater(t.removeVportButton);
		final JDialog dialog = AppFixture.waitDialog("Delete Virtual Port");
		// The confirmation dialog's check box must be ticked before its OK is pressed.
		AppFixture.edt(new Runnable() {
			public void run() {
				AppFixture.find(dialog.getContentPane(), JCheckBox.class, null).doClick();
			}
		});
		AppFixture.clickLater(t.confirmDialogOkButton);
		for (int i = 0; i < 50 && node(VportInfo.class, "2F:00:00:00:4E:57:00:42") != null; i++) {
			Thread.sleep(100);
		}
		PortInfo port = (PortInfo) node(PortInfo.class, PORT0).getUserObject();
		// After removal the stub must answer this lookup with status 4; the host view is restored
		// before the assertion, so a failure still leaves the host view.
		int status = app.rmapi.RmGetVportInfo(port.getProxyAddress(), port.getPortWWN(),
				new Wwn(new byte[] { 0x2F, 0, 0, 0, 0x4E, 0x57, 0, 0x42 }), new VportInfo());
		AppFixture.edt(new Runnable() {
			public void run() {
				app.hostViewMenuItem.doClick();
			}
		});
		assertEquals("the vport is gone from the adapter", 4, status);
	}

	@Test
	public void vportOfAPortNeedingAResetIsActivatedByIt() throws Exception {
		final HBAnyware app = AppFixture.start();
		final PortInfo fcoe = (PortInfo) AppFixture.findNode(IscsiUi.nth(FcoePortInfo.class, 1)).getUserObject();
		AppFixture.select(FwUi.node(fcoe));
		create((PortVpInfoTemplate) AppFixture.showTab("Virtual Ports"), "2F:00:00:00:4E:57:00:43", "vm-new");
		// A vport on this FCoE function stays inactive until the adapter is reset, and the Reset
		// Adapter dialog warns of it.
		assertTrue(AppFixture.waitMessage().contains("until it has\nbeen activated"));
		AppFixture.edt(() -> app.vportViewMenuItem.doClick());
		DefaultMutableTreeNode vport = null;
		for (int i = 0; i < 50 && vport == null; i++) {
			Thread.sleep(100);
			vport = node(VportInfo.class, "2F:00:00:00:4E:57:00:43");
		}
		// The vport's parent node is its port, whose Port Information tab holds the Reset button.
		AppFixture.select((DefaultMutableTreeNode) vport.getParent());
		AppFixture.showTab("Port Information");
		AppFixture.clickLater(AppFixture.find(app.getContentPane(), JButton.class, "Reset"));
		final JDialog d = AppFixture.waitDialog("Reset Adapter");
		assertNotNull(AppFixture.find(d.getContentPane(), JLabel.class, "created virtual ports that will need to be activated."));
		AppFixture.clickLater(AppFixture.find(d.getContentPane(), ResetDialog.class, null).yesButton);
		// Waits up to 10 seconds for the vport to gain child nodes, reading the node found by a
		// fresh lookup in each round.
		for (int i = 0; i < 100 && vport.getChildCount() == 0; i++) {
			Thread.sleep(100);
			vport = node(VportInfo.class, "2F:00:00:00:4E:57:00:43");
		}
		AppFixture.edt(() -> app.hostViewMenuItem.doClick());
		assertTrue("the activated vport sees its targets", vport.getChildCount() > 0);
		assertEquals(0, app.rmapi.RmDeleteVport(fcoe.getProxyAddress(), fcoe.getPortWWN(),
				new Wwn(new byte[] { 0x2F, 0, 0, 0, 0x4E, 0x57, 0, 0x43 })));
	}

	@Test
	public void hostCountsEachVportOfAFunctionOnce() throws Exception {
		final HBAnyware app = AppFixture.start();
		final PortInfo fcoe = (PortInfo) AppFixture.findNode(IscsiUi.nth(FcoePortInfo.class, 0)).getUserObject();
		AppFixture.select(FwUi.node(fcoe));
		create((PortVpInfoTemplate) AppFixture.showTab("Virtual Ports"), "2F:00:00:00:4E:57:00:44", "vm-count");
		AppFixture.waitMessage();
		AppFixture.edt(() -> app.vportViewMenuItem.doClick());
		DefaultMutableTreeNode vport = null;
		for (int i = 0; i < 50 && vport == null; i++) {
			Thread.sleep(100);
			vport = node(VportInfo.class, "2F:00:00:00:4E:57:00:44");
		}
		DefaultMutableTreeNode host = vport;
		while (!(host.getUserObject() instanceof Host)) {
			host = (DefaultMutableTreeNode) host.getParent();
		}
		int vports = 0;
		// Counts every VportInfo node below the host in preorder; the Host Information value shown
		// after VPorts: must equal this count.
		for (java.util.Enumeration e = host.preorderEnumeration(); e.hasMoreElements();) {
			if (((DefaultMutableTreeNode) e.nextElement()).getUserObject() instanceof VportInfo) {
				vports++;
			}
		}
		AppFixture.select(host);
		JLabel label = AppFixture.find((HostTemplate) AppFixture.showTab("Host Information"), JLabel.class, "VPorts:");
		// The value label is the component right after the VPorts: label in the same parent.
		String shown = ((JLabel) label.getParent().getComponent(java.util.Arrays.asList(label.getParent().getComponents()).indexOf(label) + 1)).getText();
		AppFixture.edt(() -> app.hostViewMenuItem.doClick());
		// The vport is deleted and discovery forced before the count is compared, so a mismatch
		// still leaves no extra vport behind.
		assertEquals(0, app.rmapi.RmDeleteVport(fcoe.getProxyAddress(), fcoe.getPortWWN(),
				new Wwn(new byte[] { 0x2F, 0, 0, 0, 0x4E, 0x57, 0, 0x44 })));
		app.forceDiscoveryCycle();
		assertEquals(Integer.toString(vports), shown);
	}
}
