/*
 * Adds, removes and range-discovers remote hosts through the menu dialogs, checking both the
 * messages and the tree. Hosts reach the tree only on a later refresh, so inTree is polled through
 * waitFor. Each test removes the hosts it added through RmRemoveOOBHosts, so the tree returns to
 * its starting set.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

/**
 * Remote hosts: added by name or address, removed, and found in an IP range. The stand-in turns
 * them into simulated hosts; nothing goes on the network.
 */
public class CoreHostsTest {

	@After
	public void closeDialogs() {
		CoreDiscoveryTest.closeAll();
	}

	/**
	 * True when some Host in the tree shows exactly this text.
	 */
	static boolean inTree(final String host) {
		return AppFixture.findNode(o -> o instanceof Host && o.toString().equals(host)) != null;
	}

	static void removeHosts(String... addresses) {
		ArrayList<String> list = new ArrayList<String>();
		for (String a : addresses) {
			list.add(a);
		}
		AppFixture.start().rmapi.RmRemoveOOBHosts(list);
	}

	@Test
	public void addedHostAppearsInTheTree() {
		AppFixture.clickLater(CoreDiscoveryTest.menu("Add Host..."));
		JDialog d = AppFixture.waitDialog("Add Remote TCP/IP Host");
		try {
			// An empty name is invalid, the first add succeeds, and adding the same address again
			// is reported as already added.
			assertTrue(add(d, "").contains("Invalid or unknown host"));
			assertTrue(add(d, "10.66.1.2").contains("successfully added"));
			assertTrue(add(d, "10.66.1.2").contains("already been added"));
			CoreDiscoveryTest.waitFor(() -> inTree("10.66.1.2"), "the new host in the tree");
			// The added host also brings a port whose host name and IP address are both that
			// address.
			assertNotNull(AppFixture.findNode(o -> o instanceof PortInfo && ((PortInfo) o).getHostName().equals("10.66.1.2")
					&& "10.66.1.2".equals(((PortInfo) o).getIpAddressString())));
		} finally {
			AppFixture.clickLater(AppFixture.find(d, JButton.class, "Cancel"));
			removeHosts("10.66.1.2");
		}
	}

	/**
	 * Types the host into the dialog's first text field, clicks Add Host and returns the resulting
	 * message.
	 */
	static String add(final JDialog d, final String host) {
		AppFixture.edt(() -> AppFixture.find(d, JTextField.class, null).setText(host));
		AppFixture.clickLater(AppFixture.find(d, JButton.class, "Add Host"));
		return AppFixture.waitMessage();
	}

	@Test
	public void removedHostLeavesTheTree() {
		Host host = new Host();
		host.hostName = "core-rm-1";
		// The host is added through rmapi, which must return 0, so that only the removal goes
		// through the UI.
		assertEquals(0, AppFixture.start().rmapi.RmAddOOBHost(host, 0));
		CoreDiscoveryTest.waitFor(() -> inTree("core-rm-1"), "the added host");
		AppFixture.clickLater(CoreDiscoveryTest.menu("Remove Host(s)..."));
		JDialog d = AppFixture.waitDialog("Hosts");
		final JTable table = AppFixture.find(d, JTable.class, null);
		AppFixture.edt(() -> {
			for (int r = 0; r < table.getRowCount(); r++) {
				if (table.getValueAt(r, 0).toString().equals("core-rm-1")) {
					table.setRowSelectionInterval(r, r);
				}
			}
		});
		AppFixture.clickLater(AppFixture.find(d, JButton.class, "Remove"));
		CoreDiscoveryTest.waitFor(() -> !inTree("core-rm-1"), "the host removed from the tree");
		// Waits a second and then reads any message box that is showing. The test fails only if
		// that message says the host could not be removed.
		AppFixture.sleep(1000);
		String message = "";
		for (java.awt.Window w : java.awt.Window.getWindows()) {
			javax.swing.JOptionPane pane = w.isShowing() && w instanceof JDialog
					? AppFixture.find(((JDialog) w).getContentPane(), javax.swing.JOptionPane.class, null) : null;
			if (pane != null) {
				message = AppFixture.waitMessage();
			}
		}
		assertTrue(message, !message.contains("could not be removed"));
		// Done is clicked only if the Hosts dialog is still showing.
		if (d.isShowing()) {
			AppFixture.clickLater(AppFixture.find(d, JButton.class, "Done"));
		}
	}

	@Test
	public void rangeDiscoveryFindsTheAnsweringHosts() {
		AppFixture.clickLater(CoreDiscoveryTest.menu("Add Range of IP Addresses..."));
		final JDialog d = AppFixture.waitDialog("Add Range of IP Addresses");
		try {
			// A start address above the end address is invalid.
			addRange(d, "10.67.3.200", "10.67.3.100");
			assertTrue(AppFixture.waitMessage().contains("invalid"));
			addRange(d, "10.67.3.1", "10.67.3.70");
			AppFixture.clickLater(AppFixture.find(d, JButton.class, "Start Discovery"));
			CoreDiscoveryTest.waitFor(() -> CoreDiscoveryTest.texts(d.getContentPane()).contains("Discovery Status: Completed"),
					"the scan completed");
			assertTrue(CoreDiscoveryTest.texts(d.getContentPane()).contains("New hosts found: 2"));
			CoreDiscoveryTest.waitFor(() -> inTree("10.67.3.10") && inTree("10.67.3.60"), "the found hosts in the tree");
		} finally {
			AppFixture.clickLater(AppFixture.find(d, JButton.class, "Done"));
			removeHosts("10.67.3.10", "10.67.3.60");
		}
	}

	/** Types the range into the address fields (start and end fields alternate) and clicks Add. */
	static void addRange(final JDialog d, String start, String end) {
		final String[] s = start.split("\\."), e = end.split("\\.");
		final List<JTextField> f = new ArrayList<JTextField>();
		CoreDiscoveryTest.collect(d.getContentPane(), f);
		AppFixture.edt(() -> {
			for (int i = 0; i < 4; i++) {
				f.get(2 * i).setText(s[i]);
				f.get(2 * i + 1).setText(e[i]);
			}
		});
		AppFixture.clickLater(AppFixture.find(d, JButton.class, "Add"));
		AppFixture.flush();
	}
}
