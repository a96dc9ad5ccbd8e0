/*
 * Drives the Driver Parameters tabs of a port and of the local host, and their Save dialog. edit
 * selects a parameter row and types a value. apply clicks Apply, answers the confirmation and
 * returns the outcome message. value reads a row back after the tab is reloaded. Each change is
 * undone in a finally block through rmapi with a DriverParam built by param, so later tests see
 * the starting values.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.After;
import org.junit.Test;

/**
 * Driver parameters of a port and of its host, and saving them to a file.
 */
public class CoreDriverParamTest {

	@After
	public void closeDialogs() {
		CoreDiscoveryTest.closeAll();
	}

	/** Selects the parameter's row and types the value into the numeric field. */
	static void edit(Container tab, final String name, final String value) {
		// Rows are matched by the DriverParam in column 0. If no row matches, nothing is selected,
		// yet the value is still typed.
		final JTable table = AppFixture.find(tab, JTable.class, null);
		AppFixture.edt(() -> {
			for (int r = 0; r < table.getRowCount(); r++) {
				if (((DriverParam) table.getValueAt(r, 0)).getDriverParamName().equals(name)) {
					table.setRowSelectionInterval(r, r);
				}
			}
		});
		final ArrayList<JTextField> fields = new ArrayList<JTextField>();
		CoreDiscoveryTest.collect(tab, fields);
		AppFixture.edt(() -> {
			for (JTextField f : fields) {
				// The numeric value field is recognised as a text field 6 columns wide; every such
				// field gets the value.
				if (f.getColumns() == 6) {
					f.setText(value);
				}
			}
		});
	}

	/**
	 * Returns the column-1 text of the named parameter's row, or null when no row has that name.
	 */
	static String value(Container tab, String name) {
		JTable table = AppFixture.find(tab, JTable.class, null);
		for (int r = 0; r < table.getRowCount(); r++) {
			if (((DriverParam) table.getValueAt(r, 0)).getDriverParamName().equals(name)) {
				return String.valueOf(table.getValueAt(r, 1));
			}
		}
		return null;
	}

	static String apply(Container tab) {
		AppFixture.clickLater(AppFixture.find(tab, JButton.class, "Apply"));
		// The first message is the confirmation; the second is the outcome handed back to the
		// caller.
		assertTrue(AppFixture.waitMessage().contains("Are you sure"));
		return AppFixture.waitMessage();
	}

	static DriverParam param(String name, long value) {
		DriverParam p = new DriverParam();
		// Builds a parameter that carries only the given name and value; the remaining
		// setDriverParam arguments are the same for every call.
		p.setDriverParam(name, value, 0, 0, 0x7fffffffL, 1, 1, 0, false, "");
		return p;
	}

	@Test
	public void portParameterIsSet() {
		DefaultMutableTreeNode node = CoreDiscoveryTest.port(CoreDiscoveryTest.FC_PORT_0);
		PortInfo port = (PortInfo) node.getUserObject();
		AppFixture.select(node);
		try {
			edit((Container) AppFixture.showTab("Driver Parameters"), "nodev-tmo", "45");
			assertTrue(apply((Container) AppFixture.tab("Driver Parameters")).contains("changes have been made"));
			// Selecting the host and then the port again reloads the tab, so the value is read
			// back from the driver.
			AppFixture.select(AppFixture.findNode(o -> o instanceof Host));
			AppFixture.select(node);
			assertEquals("45", value((Container) AppFixture.showTab("Driver Parameters"), "nodev-tmo"));
			// Setting 256 directly returns code 4, not 0.
			assertEquals(4, AppFixture.start().rmapi.RmSetDriverParam(port.getProxyAddress(), port.getPortWWN(),
					param("nodev-tmo", 256), false));
		} finally {
			AppFixture.start().rmapi.RmSetDriverParam(port.getProxyAddress(), port.getPortWWN(), param("nodev-tmo", 30), false);
		}
	}

	@Test
	public void hostParameterReachesThePorts() {
		PortInfo port = (PortInfo) CoreDiscoveryTest.port(CoreDiscoveryTest.FC_PORT_1).getUserObject();
		AppFixture.select(AppFixture.findNode(o -> o instanceof Host && ((Host) o).isLocalHost()));
		try {
			edit((Container) AppFixture.showTab("Host Driver Parameters"), "lun-queue-depth", "64");
			assertTrue(apply((Container) AppFixture.tab("Host Driver Parameters")).contains("changes have been made"));
			AppFixture.select(CoreDiscoveryTest.port(CoreDiscoveryTest.FC_PORT_1));
			assertEquals("64", value((Container) AppFixture.showTab("Driver Parameters"), "lun-queue-depth"));
		} finally {
			DriverParam p = param("lun-queue-depth", 30);
			// Marked global so the reset covers the host-wide change made through the host tab.
			p.setDriverParamGlobal(true);
			AppFixture.start().rmapi.RmSetDriverParam(port.getProxyAddress(), port.getPortWWN(), p, false);
		}
	}

	@Test
	public void parametersAreSavedToAFile() throws Exception {
		AppFixture.select(AppFixture.findNode(o -> o instanceof Host));
		AppFixture.select(CoreDiscoveryTest.port(CoreDiscoveryTest.FC_PORT_0));
		Container tab = (Container) AppFixture.showTab("Driver Parameters");
		File file = File.createTempFile("core", ".dpv");
		file.deleteOnExit();
		AppFixture.clickLater(AppFixture.find(tab, JButton.class, "Save..."));
		JDialog d = AppFixture.waitDialog("Save Driver Parameters");
		// A path under a missing directory is refused before the real temporary file is written.
		assertTrue(save(d, "/no-such-dir/x.dpv").contains("path does not exist"));
		assertTrue(save(d, file.getPath()).contains("have been saved"));
		String text = new String(Files.readAllBytes(file.toPath()), "UTF-8");
		// Each saved parameter is a name=value line. The surrounding newlines make each check
		// match a whole line.
		assertTrue(text, text.contains("\nnodev-tmo=30\n") && text.contains("\nlink-speed=0\n"));
	}

	static String save(final JDialog d, final String path) {
		AppFixture.edt(() -> AppFixture.find(d, JTextField.class, null).setText(path));
		AppFixture.clickLater(AppFixture.find(d, JButton.class, "Save"));
		return AppFixture.waitMessage();
	}
}
