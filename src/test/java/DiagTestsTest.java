/*
 * Runs the diagnostics of simulated adapter ports through the UI: quick test and beacon, the
 * advanced echo test, D_Port tests, FC trace route, the converged port's loopback test, diagnostic
 * dumps and the MDIO self test. Shared helpers find a port's tree node by WWPN, select it and show
 * its Diagnostics tab, read private dialog fields by reflection, poll a button until it is enabled
 * again as the sign that a run has ended, and flatten a JTable into text rows for the assertions.
 * The dump tests share one dump directory, which clearDumps empties first so file counts start
 * from zero.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.util.Arrays;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.Test;

/**
 * The diagnostics of an FC port and of a converged adapter port, run from their Diagnostics tabs
 * and dialogs against the simulated adapters.
 */
public class DiagTestsTest {

	/**
	 * PORT0 is the port with a link and PORT1 the one the D_Port test expects to report no FC
	 * cable.
	 */
	static final String PORT0 = "10:00:00:00:4E:57:00:10";
	static final String PORT1 = "10:00:00:00:4E:57:00:11";

	/**
	 * The match uses getClass() ==, so subclasses of PortInfo are skipped; the WWPN is compared in
	 * its toString form, for example "10:00:00:00:4E:57:00:10".
	 */
	static DefaultMutableTreeNode port(final String wwpn) {
		AppFixture.start();
		return AppFixture.findNode(new Predicate<Object>() {
			public boolean test(Object o) {
				return o.getClass() == PortInfo.class && ((PortInfo) o).getPortWWN().toString().equals(wwpn);
			}
		});
	}

	static Component diagnostics(String wwpn) {
		AppFixture.select(port(wwpn));
		return AppFixture.showTab("Diagnostics");
	}

	/**
	 * getDeclaredField looks only at the runtime class itself, so a field declared in a superclass
	 * throws NoSuchFieldException here.
	 */
	static Object field(Object o, String name) throws Exception {
		java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	/**
	 * The first 500 ms sleep lets the click disable the button before polling starts; otherwise a
	 * still-enabled button would end the wait at once. The loop then polls up to 150 times at 200
	 * ms, about 30 seconds, and returns without failing on timeout, leaving the check to the
	 * caller.
	 */
	static void waitEnabled(final AbstractButton b) throws Exception {
		Thread.sleep(500);
		for (int i = 0; i < 150 && !b.isEnabled(); i++) {
			Thread.sleep(200);
		}
	}

	/**
	 * Each row becomes one line, with cells joined by " | " and a newline after the last cell, so
	 * 2 rows of 3 cells give "a | b | c\nd | e | f\n". Callers count rows with split("\n").length,
	 * which drops the trailing empty string.
	 */
	static String table(Container root) {
		StringBuilder s = new StringBuilder();
		JTable t = AppFixture.find(root, JTable.class, null);
		for (int r = 0; r < t.getRowCount(); r++) {
			for (int c = 0; c < t.getColumnCount(); c++) {
				s.append(t.getValueAt(r, c)).append(c + 1 < t.getColumnCount() ? " | " : "\n");
			}
		}
		return s.toString();
	}

	/**
	 * The library is asked for the dump directory of a fixed eight-byte WWN together with PORT0's
	 * WWN; every dump test reads this same directory.
	 */
	static File dumpDir() {
		return new File(AppFixture.start().rmapi.RmGetDumpDirectory(new Wwn(new byte[] { 0, 0, 0, 0, 0, 0, 0, 1 }),
				((PortInfo) port(PORT0).getUserObject()).getPortWWN()));
	}

	/**
	 * listFiles returns null when the directory does not exist, and the loop guard allows for
	 * that; the result of each delete is not checked.
	 */
	static void clearDumps() {
		File[] files = dumpDir().listFiles();
		for (int i = 0; files != null && i < files.length; i++) {
			files[i].delete();
		}
	}

	@Test
	public void quickTestAndBeaconOfOnePortAtATime() throws Exception {
		Component d = diagnostics(PORT0);
		AppFixture.clickLater(AppFixture.find((Container) d, JButton.class, "Quick Test"));
		// The quick test posts two messages: a progress notice and then the result holding both
		// loopback lines.
		assertTrue(AppFixture.waitMessage().startsWith("Running quick test"));
		String result = AppFixture.waitMessage();
		assertTrue(result, result.contains("PCI Loopback Test: 50 cycles completed with no errors")
				&& result.contains("Internal Loopback Test: 50 cycles completed with no errors"));

		AppFixture.clickLater(AppFixture.find((Container) d, JRadioButton.class, "Beacon On"));
		// The sleep gives PORT0's beacon time to turn on before PORT1 asks, so the
		// one-port-at-a-time refusal is what appears.
		Thread.sleep(500);
		d = diagnostics(PORT1);
		AppFixture.clickLater(AppFixture.find((Container) d, JRadioButton.class, "Beacon On"));
		assertTrue(AppFixture.waitMessage().startsWith("Beacon operation is only allowed on one port at a time"));
		d = diagnostics(PORT0);
		JRadioButton off = AppFixture.find((Container) d, JRadioButton.class, "Beacon Off");
		AppFixture.clickLater(off);
		Thread.sleep(500);
		GenericInt state = new GenericInt();
		PortInfo p = (PortInfo) port(PORT0).getUserObject();
		AppFixture.start().rmapi.RmGetBeaconState(p.getProxyAddress(), p.getPortWWN(), state);
		// After Beacon Off, the state read straight from the library must be 2.
		assertEquals(2, state.getValue());
	}

	@Test
	public void advancedEchoTestStopsAtAnUnreachableTarget() throws Exception {
		Component d = diagnostics(PORT0);
		AppFixture.clickLater(AppFixture.find((Container) d, JButton.class, "Advanced Diagnostic Tests..."));
		JDialog dialog = AppFixture.waitDialog("Diagnostic Test Setup");
		final HbaDiagnosticTestDialog t = AppFixture.find(dialog.getContentPane(), HbaDiagnosticTestDialog.class, null);
		AppFixture.edt(new Runnable() {
			public void run() {
				// doClick toggles the checkbox, so it is clicked only when not yet selected;
				// otherwise echo would be switched off.
				if (!t.echoCheckbox.isSelected()) {
					t.echoCheckbox.doClick();
				}
			}
		});
		AppFixture.clickLater(t.startButton);
		assertTrue(AppFixture.waitMessage().startsWith("Echo test has been selected, but no echo target"));
		AppFixture.edt(new Runnable() {
			public void run() {
				t.echoTargetWwpnButton.doClick();
				// The target WWPN is split into its eight byte fields. A target that cannot be
				// reached makes the echo step fail, and 100 cycles are chosen.
				String[] w = "50 00 00 4E 57 00 00 99".split(" ");
				for (int i = 0; i < 8; i++) {
					t.targetWwpnField[i].setText(w[i]);
				}
				t.cycles100RadioButton.doClick();
			}
		});
		AppFixture.clickLater(t.startButton);
		AppFixture.waitMessage();
		// The log is read only after Start is enabled again, the sign that the run has ended.
		waitEnabled(t.startButton);
		String log = table(t);
		AppFixture.clickLater(t.exitButton);
		assertTrue(log, log.contains("Echo | Echo target unreachable"));
	}

	@Test
	public void dPortTestPassesOnTheLinkedPortOnly() throws Exception {
		String[] results = new String[2];
		String[] wwpns = { PORT0, PORT1 };
		for (int i = 0; i < 2; i++) {
			Component d = diagnostics(wwpns[i]);
			AppFixture.clickLater(AppFixture.find((Container) d, JButton.class, "D_Port Tests..."));
			JDialog dialog = AppFixture.waitDialog("D_Port");
			DPortTestsDialog t = AppFixture.find(dialog.getContentPane(), DPortTestsDialog.class, null);
			JButton start = (JButton) field(t, "startButton");
			AppFixture.clickLater(start);
			// Only PORT1 posts the no-cable message before the run ends; PORT0 runs without one.
			if (i == 1) {
				assertTrue(AppFixture.waitMessage().contains("no FC cable"));
			}
			waitEnabled(start);
			// Each result is the result label plus the number of table rows, so PORT0 must give
			// "Passed" with 5 rows.
			results[i] = ((JLabel) field(t, "testResultField")).getText() + " " + table(t).split("\n").length;
			AppFixture.clickLater((JButton) field(t, "closeButton"));
			Thread.sleep(300);
		}
		assertEquals("Passed 5", results[0]);
		assertTrue(results[1], results[1].startsWith("Error"));
	}

	@Test
	public void traceRouteListsTheSwitchHops() throws Exception {
		Component d = diagnostics(PORT0);
		AppFixture.clickLater(AppFixture.find((Container) d, JButton.class, "FC Trace Route..."));
		JDialog dialog = AppFixture.waitDialog("FC Trace Route");
		FCTraceRouteDialog t = AppFixture.find(dialog.getContentPane(), FCTraceRouteDialog.class, null);
		JButton start = (JButton) field(t, "startTraceButton");
		AppFixture.clickLater(start);
		waitEnabled(start);
		String hops = table(t);
		AppFixture.clickLater((JButton) field(t, "closeButton"));
		// The trace must give exactly two rows, the first being hop 1.
		assertEquals(hops, 2, hops.split("\n").length);
		assertTrue(hops, hops.startsWith("1 | 10:00:00:4E:57:5E:00:01 | 0x1"));
	}

	@Test
	public void cnaLoopbackTestCountsItsCycles() throws Exception {
		AppFixture.start();
		DefaultMutableTreeNode node = AppFixture.findNode(new Predicate<Object>() {
			public boolean test(Object o) {
				return o.getClass() == PortInfo.class && ((PortInfo) o).isMultiFunc();
			}
		});
		AppFixture.select(node);
		// The converged port's Diagnostics tab is the template itself, so its private fields are
		// read from it by reflection.
		final CnaDiagnosticsTemplate c = (CnaDiagnosticsTemplate) AppFixture.showTab("Diagnostics");
		final AbstractButton dma = (AbstractButton) field(c, "DMALoopbackTestCheckbox");
		final AbstractButton cycles = (AbstractButton) field(c, "cycles100RadioButton");
		AppFixture.edt(new Runnable() {
			public void run() {
				if (!dma.isSelected()) {
					dma.doClick();
				}
				cycles.doClick();
			}
		});
		JButton start = (JButton) field(c, "startButton");
		AppFixture.clickLater(start);
		AppFixture.waitMessage();
		waitEnabled(start);
		assertEquals("Completed", ((JLabel) field(c, "overallStatusField")).getText());
		assertEquals("100", ((JLabel) field(c, "DMALbCompletedField")).getText());
		// Clearing the DMA checkbox after the run must leave Show Test Log shown and enabled, so
		// the log stays available once the selection changes.
		AppFixture.edt(new Runnable() {
			public void run() {
				dma.doClick();
			}
		});
		JButton show = AppFixture.find(c, JButton.class, "Show Test Log");
		assertTrue(show.isShowing() && show.isEnabled());
		AppFixture.clickLater(show);
		JDialog dialog = AppFixture.waitDialog("Diagnostic Test Log");
		String log = table(dialog.getContentPane());
		AppFixture.clickLater(AppFixture.find(dialog.getContentPane(), JButton.class, "Close"));
		assertTrue(log, log.contains("Test Sequence | Started (100 cycles"));
	}

	@Test
	public void dumpWritesFilesThatRetentionAndDeleteRemove() throws Exception {
		// The directory is emptied first so the file counts below reflect only this test's dumps.
		clearDumps();
		Component d = diagnostics(PORT0);
		AppFixture.clickLater(AppFixture.find((Container) d, JButton.class, "Diagnostic Dump..."));
		JDialog dialog = AppFixture.waitDialog("Diagnostic Dump");
		final HbaDumpDialog t = AppFixture.find(dialog.getContentPane(), HbaDumpDialog.class, null);
		for (int i = 0; i < 2; i++) {
			AppFixture.clickLater(t.startButton);
			// Each dump posts two messages; the second must name the dump directory.
			AppFixture.waitMessage();
			assertTrue(AppFixture.waitMessage().contains(dumpDir().getPath()));
		}
		// The check is at least 4 files for two dumps, not an exact count.
		assertTrue(Arrays.toString(dumpDir().list()), dumpDir().list().length >= 4);
		AppFixture.edt(new Runnable() {
			public void run() {
				t.fileRetentionBox.setSelectedIndex(0);
			}
		});
		// Applying retention index 0 must trim the directory to 2 files.
		AppFixture.clickLater(t.applyButton);
		Thread.sleep(500);
		assertEquals(Arrays.toString(dumpDir().list()), 2, dumpDir().list().length);
		AppFixture.clickLater(t.deleteButton);
		// Delete also posts two messages, the second saying the files were deleted, and the
		// directory must then be empty.
		AppFixture.waitMessage();
		assertTrue(AppFixture.waitMessage().contains("deleted"));
		assertEquals(0, dumpDir().list().length);
		AppFixture.edt(new Runnable() {
			public void run() {
				// Index 9 is applied before leaving, replacing the index-0 setting applied above
				// for later tests.
				t.fileRetentionBox.setSelectedIndex(9);
			}
		});
		AppFixture.clickLater(t.applyButton);
		Thread.sleep(300);
		AppFixture.clickLater(t.exitButton);
	}

	@Test
	public void convergedAdapterDumpWritesItsLogFile() throws Exception {
		AppFixture.start();
		DefaultMutableTreeNode node = AppFixture.findNode(new Predicate<Object>() {
			public boolean test(Object o) {
				// Here the node is the adapter (HbaInfo of the CNA category), not a port, and its
				// dump is started from the Firmware tab.
				return o instanceof HbaInfo && ((HbaInfo) o).getHbaCategory() == HbaInfo.HBA_CATEGORY_CNA;
			}
		});
		clearDumps();
		AppFixture.select(node);
		Component f = AppFixture.showTab("Firmware");
		AppFixture.clickLater(AppFixture.find((Container) f, JButton.class, "Diagnostic Dump..."));
		JDialog dialog = AppFixture.waitDialog("Diagnostic Dump");
		CnaDumpDialog t = AppFixture.find(dialog.getContentPane(), CnaDumpDialog.class, null);
		AppFixture.clickLater((JButton) field(t, "startButton"));
		assertTrue(AppFixture.waitMessage().startsWith("The dump has been completed"));
		String[] files = dumpDir().list();
		// One dump must leave exactly 2 files, one of them ending in ".fat".
		assertTrue(Arrays.toString(files), files.length == 2 && (files[0].endsWith(".fat") || files[1].endsWith(".fat")));
		AppFixture.clickLater((JButton) field(t, "deleteButton"));
		// Delete posts two messages, and both are consumed before the directory is checked.
		AppFixture.waitMessage();
		AppFixture.waitMessage();
		assertEquals(0, dumpDir().list().length);
		AppFixture.clickLater((JButton) field(t, "exitButton"));
	}

	@Test
	public void mdioSelfTestRunsFromTheTenGbaseTPanel() throws Exception {
		AppFixture.start();
		DefaultMutableTreeNode node = AppFixture.findNode(new Predicate<Object>() {
			public boolean test(Object o) {
				// The port must be a multi-function PortInfo whose feature-list query returns 0
				// and whose list has 1 at index 426.
				HbaFeature f = new HbaFeature();
				return o.getClass() == PortInfo.class && ((PortInfo) o).isMultiFunc()
						&& AppFixture.start().rmapi.RmGetHbaFeatureList(((PortInfo) o).getProxyAddress(), ((PortInfo) o).getPortWWN(), f) == 0
						&& f.getHbaFeatureListIndex(426) == 1;
			}
		});
		AppFixture.select(node);
		Container c = (Container) AppFixture.showTab("Diagnostics");
		JButton mdio = AppFixture.find(c, JButton.class, "MDIO Self Test");
		AppFixture.clickLater(mdio);
		AppFixture.waitMessage();
		assertEquals("MDIO: Test completed successfully", AppFixture.waitMessage());
		// The wait lets the self test finish before the next test selects another node.
		waitEnabled(mdio);
	}
}
