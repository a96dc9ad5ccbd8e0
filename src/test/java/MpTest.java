/*
 * Exercises the route features of the host's MultipulseTemplate tab through AppFixture and the
 * rmapi stub. It sets heartbeat intervals in a dialog and reads them back, excludes a path and
 * makes it available again, and creates routes from selected paths. Helpers start the application
 * before each node lookup, type into fields one character at a time, collect the tab's tables in
 * component order and select a path row by its name. Route and persistent binding changes are
 * undone in finally blocks, and the intervals are set once more at the end of their test.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.function.Predicate;

import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.Test;

/**
 * MultiPulse of the local host: heartbeat intervals from the MultiPulse tab, a route created from
 * the available paths of a LUN, and a route whose paths must be persistently bound by WWPN.
 */
public class MpTest {

	/**
	 * Starting first means any test may call node and still search a started tree.
	 */
	static DefaultMutableTreeNode node(final Predicate<Object> test) {
		AppFixture.start();
		return AppFixture.findNode(test);
	}

	/**
	 * Selects the first host node; the cast fails if the tab shown is not a MultipulseTemplate.
	 */
	static MultipulseTemplate hostTab() {
		AppFixture.select(node(new Predicate<Object>() {
			public boolean test(Object o) {
				return o instanceof Host;
			}
		}));
		return (MultipulseTemplate) AppFixture.showTab("MultiPulse");
	}

	/**
	 * Clears the field, then inserts one character per document insert, as typing would, so
	 * listeners and filters on the document see each keystroke. If a filter rejects a character,
	 * the next offset lies past the end of the text, and the BadLocationException is rethrown
	 * unchecked, which fails the test.
	 */
	static void type(javax.swing.JTextField f, String s) {
		try {
			f.setText("");
			for (int i = 0; i < s.length(); i++) {
				f.getDocument().insertString(i, s.substring(i, i + 1), null);
			}
		} catch (javax.swing.text.BadLocationException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Both buttons are clicked later because the dialog blocks while it is shown, and the OK
	 * button is taken from the template, not the dialog. The loop waits up to 50 rounds of 100 ms,
	 * which is 5 seconds, for the dialog to close, and does not fail if it stays open.
	 */
	void setIntervals(MultipulseTemplate m, final String heartbeat, final String failover) {
		AppFixture.clickLater(m.heartbeatIntervalButton);
		JDialog dialog = AppFixture.waitDialog("Heartbeat Timer Intervals");
		final HeartbeatIntervalDialog h = AppFixture.find(dialog.getContentPane(), HeartbeatIntervalDialog.class, null);
		AppFixture.edt(new Runnable() {
			public void run() {
				type(h.interval1Field, heartbeat);
				type(h.interval2Field, failover);
			}
		});
		AppFixture.clickLater(m.hearbeatIntervalOkButton);
		for (int i = 0; i < 50 && dialog.isShowing(); i++) {
			AppFixture.sleep(100);
		}
	}

	@Test
	public void heartbeatIntervalsAreCheckedAndKept() throws Exception {
		MultipulseTemplate m = hostTab();
		setIntervals(m, "5", "20");
		// A heartbeat of 5 with failover 20 is refused; 45 with 15 is accepted, then read back
		// from the stub into the template's fields.
		assertTrue(m.descriptionField.getText().startsWith("Error on heartbeat timer interval set"));
		setIntervals(m, "45", "15");
		assertTrue(m.descriptionField.getText().startsWith("Success"));
		assertEquals(0, AppFixture.start().rmapi.RmMpGetHeartbeatIntervals(m.OriginatingHbaWWN, m));
		assertEquals(45, m.heartbeatInterval);
		assertEquals(15, m.heartbeatFailoverInterval);
		// Leaves the intervals at 30 and 10 when the test ends.
		setIntervals(m, "30", "10");
	}

	/**
	 * Collects tables depth first in component order without looking inside a table, so index 0 is
	 * the first table met and index 1 the second; the tests depend on that order.
	 */
	static void tables(java.awt.Container c, java.util.List<JTable> out) {
		for (java.awt.Component x : c.getComponents()) {
			if (x instanceof JTable) {
				out.add((JTable) x);
			} else if (x instanceof java.awt.Container) {
				tables((java.awt.Container) x, out);
			}
		}
	}

	@Test
	public void routeIsCreatedFromTheAvailablePathsOfALun() throws Exception {
		RmStub rmapi = AppFixture.start().rmapi;
		final PortInfo port = (PortInfo) node(new Predicate<Object>() {
			public boolean test(Object o) {
				return o.getClass() == PortInfo.class && ((PortInfo) o).getPortWWN().toString().equals("10:00:00:00:4E:57:00:10");
			}
		}).getUserObject();
		// The target's WWPN binding comes first, since routeNeedsPathsBoundByWwpn shows that a
		// route is refused until its paths are bound this way.
		TargetMapping binding = new TargetMapping();
		binding.setPortWWN(new Wwn(new byte[] { 0x50, 0, 0, 0x4E, 0x57, 0, 0, 0x10 }));
		binding.setConfigOpBindType(TargetMapping.RM_BIND_TO_WWPN);
		binding.setPersistentBindingByWwpn(0, 7);
		assertEquals(0, rmapi.RmSetPersistentBinding(port.getProxyAddress(), port.getPortWWN(), binding, true));
		JDialog create = null;
		JDialog count = null;
		try {
			AppFixture.select(node(new Predicate<Object>() {
				public boolean test(Object o) {
					return o instanceof LunInfo && ((LunInfo) o).getOSDeviceName().endsWith("/sda");
				}
			}));
			final MultipulseTemplate m = (MultipulseTemplate) AppFixture.showTab("MultiPulse");
			final java.util.List<JTable> t = new java.util.ArrayList<JTable>();
			tables(m, t);
			// the LUN view lists the paths to its own target only
			assertEquals(-1, selectPath(t.get(1), "sdd"));
			selectPath(t.get(1), "sda");
			assertEquals("Create Route", m.importAddPathButton.getText());
			// The create dialog blocks, so its button is clicked later and the dialog is awaited
			// by its title.
			AppFixture.clickLater(m.importAddPathButton);
			create = AppFixture.waitDialog("Create MultiPulse Route");
			// one path is too few
			AppFixture.clickLater(m.okButton);
			count = AppFixture.waitDialog("Select Valid Number of Paths");
			AppFixture.clickLater(AppFixture.find(count.getContentPane(), javax.swing.JButton.class, "OK"));
			final MultipulseDialog d = AppFixture.find(create.getContentPane(), MultipulseDialog.class, null);
			// With only sda checked, OK brought up the count dialog; checking sdb now gives the
			// two paths that a route needs.
			AppFixture.edt(new Runnable() {
				public void run() {
					for (javax.swing.JCheckBox b : d.routePathCheckBox) {
						if (b.getText().trim().equals("sdb")) {
							b.doClick();
						}
					}
				}
			});
			assertTrue(create.isShowing());
			AppFixture.clickLater(m.okButton);
			// Waits up to 5 seconds for the description to start with "Route ", then expects route
			// mpa with sda and sdb in that order.
			for (int i = 0; i < 50 && !m.descriptionField.getText().startsWith("Route "); i++) {
				AppFixture.sleep(100);
			}
			assertEquals("Route mpa created successfully.", m.descriptionField.getText());
			assertEquals(java.util.Arrays.asList("sda", "sdb"), m.routePathList);
			assertEquals("sda", t.get(0).getValueAt(2, 1));
		} finally {
			// Disposes whichever dialogs opened and are still showing, then removes the route and
			// the port's bindings even when an assertion failed.
			for (JDialog w : new JDialog[] { count, create }) {
				if (w != null && w.isShowing()) {
					w.dispose();
				}
			}
			rmapi.RmMpDeleteRoute(port.getPortWWN().getWwn(), port.getPortWWN().getWwn(), "mpa".getBytes(), 3);
			rmapi.RmRemoveAllPersistentBindings(port.getProxyAddress(), port.getPortWWN());
		}
	}

	/**
	 * Runs on the event thread and hands the row out through a one-element array. When several
	 * rows match in column 1, the last one is selected and returned; -1 means that no row matched
	 * and the selection is unchanged.
	 */
	static int selectPath(final JTable table, final String path) {
		final int[] row = { -1 };
		AppFixture.edt(new Runnable() {
			public void run() {
				for (int r = 0; r < table.getRowCount(); r++) {
					if (path.equals(table.getValueAt(r, 1))) {
						table.setRowSelectionInterval(r, r);
						row[0] = r;
					}
				}
			}
		});
		return row[0];
	}

	@Test
	public void pathIsExcludedAndMadeAvailableInTheHostView() {
		// a fresh host view
		AppFixture.select(CoreDiscoveryTest.port(CoreDiscoveryTest.FC_PORT_0));
		MultipulseTemplate m = hostTab();
		java.util.List<JTable> t = new java.util.ArrayList<JTable>();
		tables(m, t);
		selectPath(t.get(1), "sdc");
		// Excluding sdc takes it out of the path table. The excluded list then shows it in a row
		// after the first, with Make Available on screen and route creation disabled.
		AppFixture.clickLater(m.importExportButton);
		AppFixture.flush();
		assertEquals(-1, selectPath(t.get(1), "sdc"));
		AppFixture.clickLater(m.showExportAvailPathListButton3);
		AppFixture.flush();
		assertTrue(selectPath(t.get(1), "sdc") > 0);
		assertTrue(m.makeAvailableButton.isShowing() && !m.importAddPathButton.isEnabled());
		AppFixture.clickLater(m.makeAvailableButton);
		AppFixture.flush();
		assertEquals("Path sdc successfully made available for MultiPulse configuration.", m.descriptionField.getText());
	}

	@Test
	public void routeFromTheHostViewOffersTheTargetsPaths() {
		// a fresh host view
		AppFixture.select(CoreDiscoveryTest.port(CoreDiscoveryTest.FC_PORT_0));
		MultipulseTemplate m = hostTab();
		java.util.List<JTable> t = new java.util.ArrayList<JTable>();
		tables(m, t);
		selectPath(t.get(1), "sda");
		AppFixture.clickLater(m.importAddPathButton);
		JDialog create = AppFixture.waitDialog("Create MultiPulse Route");
		try {
			// In the host view, checkboxes 1 and 2 of the create dialog hold the target's other
			// paths, each text starting with a space.
			MultipulseDialog d = AppFixture.find(create.getContentPane(), MultipulseDialog.class, null);
			assertEquals(" sdb", d.routePathCheckBox[1].getText());
			assertEquals(" sdc", d.routePathCheckBox[2].getText());
		} finally {
			create.dispose();
		}
	}

	@Test
	public void routeNeedsPathsBoundByWwpn() throws Exception {
		RmStub rmapi = AppFixture.start().rmapi;
		PortInfo port = (PortInfo) node(new Predicate<Object>() {
			public boolean test(Object o) {
				return o.getClass() == PortInfo.class && ((PortInfo) o).getPortWWN().toString().equals("10:00:00:00:4E:57:00:10");
			}
		}).getUserObject();
		// The port's parent node holds the adapter whose WWN the route calls take as their first
		// argument.
		HbaInfo fc = (HbaInfo) ((DefaultMutableTreeNode) node(new Predicate<Object>() {
			public boolean test(Object o) {
				return o == port;
			}
		}).getParent()).getUserObject();
		byte[] hba = fc.getPortWWN().getWwn();
		byte[] none = new byte[0];
		// the first two LUNs of target 50:00:00:4E:57:00:00:10
		String[] paths = new String[2];
		for (int i = 0; i < 2; i++) {
			String dev = ((LunInfo) ((DefaultMutableTreeNode) node(new Predicate<Object>() {
				public boolean test(Object o) {
					return o instanceof ScsiTargetInfo && ((ScsiTargetInfo) o).getPortWWN().toString().equals("50:00:00:4E:57:00:00:10");
				}
			}).getChildAt(i)).getUserObject()).getOSDeviceName();
			// Keeps the name after the last slash, e.g. /dev/sda gives sda; a name with no slash
			// gives lastIndexOf -1 and is kept whole.
			paths[i] = dev.substring(dev.lastIndexOf('/') + 1);
		}
		// Before the WWPN binding exists, the same two-path route must be refused with 0x8c; once
		// the binding is set, the call returns 0.
		assertEquals(0x8c, rmapi.RmMpCreateRoute(hba, 2, paths[0].getBytes(), paths[0].length(), paths[1].getBytes(),
				paths[1].length(), none, 0, none, 0, 1, 1, 1, 0, 0, 0, 0, 0));
		TargetMapping binding = new TargetMapping();
		binding.setPortWWN(new Wwn(new byte[] { 0x50, 0, 0, 0x4E, 0x57, 0, 0, 0x10 }));
		binding.setConfigOpBindType(TargetMapping.RM_BIND_TO_WWPN);
		binding.setPersistentBindingByWwpn(0, 7);
		assertEquals(0, rmapi.RmSetPersistentBinding(port.getProxyAddress(), port.getPortWWN(), binding, true));
		try {
			assertEquals(0, rmapi.RmMpCreateRoute(hba, 2, paths[0].getBytes(), paths[0].length(), paths[1].getBytes(),
					paths[1].length(), none, 0, none, 0, 1, 1, 1, 0, 0, 0, 0, 0));
			AppFixture.select(node(new Predicate<Object>() {
				public boolean test(Object o) {
					return o == port;
				}
			}));
			MultipulseTemplate m = hostTab();
			JTable routes = AppFixture.find(m, JTable.class, null);
			// The host tab's first table then lists two rows, with route mpa in row 1, and the
			// stub reports two paths for that route.
			assertEquals(2, routes.getRowCount());
			assertEquals("mpa", routes.getValueAt(1, 1));
			assertEquals(0, rmapi.RmGetMpRouteConfig(hba, "mpa".getBytes(), 3, m));
			assertEquals(2, m.routePathCount);
			// The route is deleted inside the try, while the finally block removes the bindings
			// even when an earlier assertion failed.
			assertEquals(0, rmapi.RmMpDeleteRoute(hba, hba, "mpa".getBytes(), 3));
		} finally {
			rmapi.RmRemoveAllPersistentBindings(port.getProxyAddress(), port.getPortWWN());
		}
	}
}
