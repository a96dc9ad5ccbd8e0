/*
 * Checks adapter and port tabs against the values the simulated adapters report. These include
 * adapter information for three models, a loop map, port disable and enable, forced speed, VPD,
 * transceiver data, PCI registers, PHY data, statistics and Smart SAN priority. Tests select a
 * tree node, show a tab and read its visible texts through CoreDiscoveryTest.texts, often taking
 * the value that follows a label. Actions that raise message boxes are clicked with clickLater and
 * answered with waitMessage. Values that refresh later are polled with waitFor. closeDialogs runs
 * after each test, so dialogs one test leaves open are closed before the next.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.After;
import org.junit.Test;

/**
 * Adapter and port tabs: adapter information, port state and speed, VPD, transceiver data, PCI
 * registers, PHY data and statistics, as the stand-in's simulated adapters report them.
 */
public class CoreAdapterTest {

	@After
	public void closeDialogs() {
		CoreDiscoveryTest.closeAll();
	}

	/**
	 * Selects the HbaInfo, or a subclass, whose text equals the model and returns the texts of its
	 * Adapter Information tab.
	 */
	static List<String> showAdapter(final String model) {
		AppFixture.select(AppFixture.findNode(o -> o instanceof HbaInfo && o.toString().equals(model)));
		return CoreDiscoveryTest.texts((Container) AppFixture.showTab("Adapter Information"));
	}

	/**
	 * Finds the exact-class PortInfo on the local adapter that reports multiple functions and has
	 * physical port number n.
	 */
	static DefaultMutableTreeNode physicalPort(final int n) {
		return AppFixture.findNode(o -> o.getClass() == PortInfo.class && ((PortInfo) o).isMultiFunc()
				&& ((PortInfo) o).getPhysicalPortNumber() == n && ((PortInfo) o).isLocalHba());
	}

	/**
	 * If the label is missing, indexOf gives -1 and this returns the first text. If the label is
	 * the last text, get throws IndexOutOfBoundsException.
	 */
	static String after(List<String> texts, String label) {
		return texts.get(texts.indexOf(label) + 1);
	}

	@Test
	public void fcAdapterInformation() {
		List<String> t = showAdapter("NW-FC2200");
		assertTrue(t.toString(), t.contains("NW-FC2200 Northwind 16Gb 2-port PCIe Fibre Channel Adapter"));
		assertTrue(t.contains("f100"));
	}

	@Test
	public void convergedAdapterInformation() {
		List<String> t = showAdapter("NW-CN4200");
		assertTrue(t.toString(), t.contains("4.6.142.10"));
		assertTrue(t.contains("NWCNA1"));
	}

	@Test
	public void nicAsicAdapterInformation() {
		List<String> t = showAdapter("NW-FN2100");
		assertTrue(t.toString(), t.contains("f210"));
		assertTrue(t.contains("x8"));
	}

	@Test
	public void loopMapOfAPortOnALoop() {
		// Selects the first port for which isHarrier is true. Its map lists two rows: the local
		// adapter and a device at E8.
		AppFixture.select(AppFixture.findNode(o -> o instanceof PortInfo && ((PortInfo) o).isHarrier()));
		Container tab = (Container) AppFixture.showTab("Port Information");
		assertTrue(CoreDiscoveryTest.texts(tab).contains("NL_Port"));
		JTable map = AppFixture.find(tab, JTable.class, null);
		assertEquals(2, map.getRowCount());
		assertEquals("Local Adapter", map.getValueAt(0, 1));
		assertEquals("E8", map.getValueAt(1, 0).toString().trim());
	}

	@Test
	public void portDisableAndEnable() {
		AppFixture.select(CoreDiscoveryTest.port(CoreDiscoveryTest.FC_PORT_0));
		Container tab = (Container) AppFixture.showTab("Port Information");
		// Disabling asks for confirmation first and then reports the request processed; both
		// messages are read in that order.
		AppFixture.clickLater(AppFixture.find(tab, JButton.class, "Disable Port"));
		assertTrue(AppFixture.waitMessage().contains("Do you want to continue?"));
		assertTrue(AppFixture.waitMessage().contains("has been processed"));
		AppFixture.flush();
		assertTrue(CoreDiscoveryTest.texts(tab).contains("Disabled"));
		// Selecting the other port and then this one again reloads the tab, so the link-down text
		// comes from fresh data.
		AppFixture.select(CoreDiscoveryTest.port(CoreDiscoveryTest.FC_PORT_1));
		AppFixture.select(CoreDiscoveryTest.port(CoreDiscoveryTest.FC_PORT_0));
		AppFixture.showTab("Port Information");
		assertTrue(CoreDiscoveryTest.texts(tab).toString().contains("Link status is down"));
		AppFixture.clickLater(AppFixture.find(tab, JButton.class, "Enable Port"));
		// The enabled state shows only after the click has been handled, so the Operational text
		// is polled for.
		CoreDiscoveryTest.waitFor(() -> CoreDiscoveryTest.texts(tab).contains("Operational"), "the port enabled again");
		AppFixture.flush();
		// the Smart SAN panel follows the enabled port without reselecting it
		assertTrue(((JComboBox<?>) IscsiUi.field(tab, "priorityLevelListBox")).isShowing());
	}

	@Test
	public void convergedPortSpeedIsSet() {
		final PortInfo port = (PortInfo) physicalPort(0).getUserObject();
		AppFixture.select(physicalPort(0));
		Container tab = (Container) AppFixture.showTab("Port Information");
		AppFixture.clickLater(AppFixture.find(tab, JButton.class, "Set Speed..."));
		final JDialog d = AppFixture.waitDialog("Speed");
		try {
			// Boxes are collected in component order. The selections below use index 0 for cable
			// length, 1 for mode and 2 for speed.
			final List<JComboBox> boxes = new java.util.ArrayList<JComboBox>();
			collectBoxes(d.getContentPane(), boxes);
			AppFixture.edt(() -> boxes.get(1).setSelectedItem("Force"));
			// The first listed speed is read after Force is chosen, and the tab is then expected
			// to show it as "speed, Force".
			final String speed = (String) boxes.get(2).getItemAt(0);
			AppFixture.edt(() -> { boxes.get(2).setSelectedItem(speed); boxes.get(0).setSelectedItem("3"); });
			AppFixture.clickLater(AppFixture.find(d, JButton.class, "OK"));
			CoreDiscoveryTest.waitFor(() -> CoreDiscoveryTest.texts(tab).contains(speed + ", Force"), "the forced speed shown");
			assertEquals("3 meters", after(CoreDiscoveryTest.texts(tab), "DAC Cable Length:"));
		} finally {
			// Puts the speed settings back through rmapi with an empty speed, 1 and -1, even when
			// an assertion has failed.
			AppFixture.start().rmapi.RmSetPhyPortSpeedSettings(port.getProxyAddress(), port.getPortWWN(), "", 1, -1);
		}
	}

	/**
	 * Depth-first walk that adds every JComboBox under root; the children of a combo box itself
	 * are not searched.
	 */
	static void collectBoxes(Container root, List<JComboBox> l) {
		for (java.awt.Component c : root.getComponents()) {
			if (c instanceof JComboBox) {
				l.add((JComboBox) c);
			} else if (c instanceof Container) {
				collectBoxes((Container) c, l);
			}
		}
	}

	@Test
	public void vpdIsListed() {
		AppFixture.select(CoreDiscoveryTest.port(CoreDiscoveryTest.FC_PORT_0));
		JTable t = AppFixture.find((Container) AppFixture.showTab("VPD"), JTable.class, null);
		// Row 2 of the VPD table holds the serial number entry.
		assertEquals("SN (Serial Number)", t.getValueAt(2, 0));
		assertEquals("NW10000100", t.getValueAt(2, 1));
	}

	@Test
	public void transceiverDataIsShown() {
		AppFixture.select(CoreDiscoveryTest.port(CoreDiscoveryTest.FC_PORT_0));
		List<String> t = CoreDiscoveryTest.texts((Container) AppFixture.showTab("Transceiver Data"));
		assertEquals("NORTHWIND", after(t, "Vendor:"));
		assertEquals("03/15/24", after(t, "Date:"));
	}

	@Test
	public void pciRegistersOfAFunction() {
		AppFixture.select(AppFixture.findNode(o -> o instanceof FcoePortInfo));
		JTable t = AppFixture.find((Container) AppFixture.showTab("PCI Registers"), JTable.class, null);
		assertEquals("Vendor ID", t.getValueAt(0, 0));
		assertTrue(t.getRowCount() > 30);
	}

	@Test
	public void phyDataAndItsCounters() throws Exception {
		AppFixture.select(physicalPort(1));
		Container tab = (Container) AppFixture.showTab("PHY Data");
		assertTrue(CoreDiscoveryTest.texts(tab).contains("21.2 dB"));
		// The frames label is read by reflection, and the same reference is read again after
		// reselection. The later assertion therefore relies on the tab reusing the same template
		// instance.
		java.lang.reflect.Field f = PhyDataTemplate.class.getDeclaredField("PHYFramesField");
		f.setAccessible(true);
		final javax.swing.JLabel frames = (javax.swing.JLabel) f.get(tab);
		long before = Long.parseLong(frames.getText());
		// The uptime text ends in " s", which is stripped before parsing. After the counters are
		// cleared, uptime must not fall below this value.
		long uptime = Long.parseLong(IscsiUi.text(tab, "linkUptimeField").replace(" s", ""));
		AppFixture.clickLater(AppFixture.find(tab, JButton.class, "Clear Counters"));
		AppFixture.flush();
		// Selecting another port and then this one again refreshes the PHY Data tab before the
		// values are compared.
		AppFixture.select(CoreDiscoveryTest.port(CoreDiscoveryTest.FC_PORT_0));
		AppFixture.select(physicalPort(1));
		AppFixture.showTab("PHY Data");
		assertTrue(Long.parseLong(frames.getText()) < before);
		assertTrue("link uptime kept", Long.parseLong(IscsiUi.text(tab, "linkUptimeField").replace(" s", "")) >= uptime);
	}

	@Test
	public void statisticsAreCleared() {
		AppFixture.select(CoreDiscoveryTest.port(CoreDiscoveryTest.FC_PORT_0));
		final Container tab = (Container) AppFixture.showTab("Statistics");
		long tx = Long.parseLong(after(CoreDiscoveryTest.texts(tab), "Tx Frames:"));
		assertTrue(tx > 0);
		clearCounters(tab);
		CoreDiscoveryTest.waitFor(() -> Long.parseLong(after(CoreDiscoveryTest.texts(tab), "Tx Frames:")) < tx, "smaller counters");
	}

	/**
	 * Before clicking, checks that the button is showing, enabled, scrolled into view and the
	 * deepest component at its centre. A hidden or covered button therefore fails the test instead
	 * of being clicked programmatically.
	 */
	static void clearCounters(Container tab) {
		JButton clear = AppFixture.find(tab, JButton.class, "Clear Counters");
		assertTrue("Clear Counters shown", clear.isShowing() && clear.isEnabled());
		AppFixture.edt(() -> clear.scrollRectToVisible(new java.awt.Rectangle(clear.getSize())));
		// Converts the button's centre to tab coordinates for the hit test below.
		java.awt.Point p = javax.swing.SwingUtilities.convertPoint(clear, clear.getWidth() / 2, clear.getHeight() / 2, tab);
		assertTrue("Clear Counters uncovered", javax.swing.SwingUtilities.getDeepestComponentAt(tab, p.x, p.y) == clear);
		AppFixture.clickLater(clear);
	}

	static long totalScsiIo(Container tab) {
		return Long.parseLong(after(CoreDiscoveryTest.texts(tab), "Total SCSI I/O Count:"));
	}

	@Test
	public void targetModePortShowsScsiTargetCounters() throws Exception {
		AppFixture.select(AppFixture.findNode(CeeJobsTest.MENLO_PORT));
		final Container tab = (Container) AppFixture.showTab("Statistics");
		assertTrue(((java.awt.Component) IscsiUi.field(tab, "cp2")).isShowing());
		final long io = totalScsiIo(tab);
		assertTrue(io > 0);
		clearCounters(tab);
		CoreDiscoveryTest.waitFor(() -> totalScsiIo(tab) < io, "cleared target counters");
		long cleared = totalScsiIo(tab);
		// Waits just over a second and polls, so the simulated target counters can rise above the
		// cleared value.
		AppFixture.sleep(1100);
		AppFixture.poll();
		assertTrue("target counters grow again", totalScsiIo(tab) > cleared);
	}

	@Test
	public void smartSanPriorityLevelIsApplied() throws Exception {
		AppFixture.select(CoreDiscoveryTest.port(CoreDiscoveryTest.FC_PORT_1));
		Container tab = (Container) AppFixture.showTab("Port Information");
		assertTrue(CoreDiscoveryTest.texts(tab).toString().contains("Link status is down"));
		AppFixture.select(CoreDiscoveryTest.port(CoreDiscoveryTest.FC_PORT_0));
		AppFixture.showTab("Port Information");
		final JComboBox<?> levels = (JComboBox<?>) IscsiUi.field(tab, "priorityLevelListBox");
		assertTrue(levels.isShowing() && levels.getItemCount() == 2);
		// Picks the second of the two levels on the event thread.
		AppFixture.edt(() -> levels.setSelectedIndex(1));
		// the 30-second poll keeps the level picked and not yet applied
		AppFixture.poll();
		assertEquals(1, levels.getSelectedIndex());
		AppFixture.clickLater((JButton) IscsiUi.field(tab, "smartSanApplyButton"));
		AppFixture.flush();
		// Selecting another port and then this one again reloads the tab. The applied level stays
		// selected, and Apply is disabled because nothing is pending.
		AppFixture.select(CoreDiscoveryTest.port(CoreDiscoveryTest.FC_PORT_1));
		AppFixture.select(CoreDiscoveryTest.port(CoreDiscoveryTest.FC_PORT_0));
		AppFixture.showTab("Port Information");
		assertEquals(1, levels.getSelectedIndex());
		assertTrue(!((JButton) IscsiUi.field(tab, "smartSanApplyButton")).isEnabled());
	}
}
