/*
 * Exercises WWN changes and the FA-PWWN firmware parameter of the first FC port through its
 * Maintenance and Firmware Parameters tabs. changeWwn drives the Change WWN dialog, and setFaPwwn
 * drives the first showing combo box on the parameters tab; both return the text of the message
 * the application shows. Tests that change state undo it in finally blocks. They either take the
 * factory default WWNs, or set FA-PWWN back to Disabled and restore the authentication value that
 * AuthTest.setEnableAuth returned.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.border.TitledBorder;

import org.junit.After;
import org.junit.Test;

/**
 * WWN management (Change WWN... on the Maintenance tab) and the firmware parameters on the
 * Firmware Parameters tab of an FC port.
 */
public class FwWwnTest {

	@After
	public void closeDialogs() {
		CoreDiscoveryTest.closeAll();
	}

	/**
	 * Selecting the second FC port before the first makes the selection change even when the first
	 * port was already selected.
	 */
	static HbaFirmwareMaintTemplate maintenance() {
		AppFixture.select(CoreDiscoveryTest.port(CoreDiscoveryTest.FC_PORT_1));
		AppFixture.select(FwUi.fcPort0());
		return (HbaFirmwareMaintTemplate) AppFixture.showTab("Maintenance");
	}

	/** Opens Change WWN..., types the names (null: Get Factory Default WWNs) and clicks OK; returns the message. */
	static String changeWwn(String wwpn, String wwnn) {
		AppFixture.clickLater(maintenance().changeWWNButton);
		// The confirmation message comes before the Change WWN dialog, so it is taken first.
		assertTrue(AppFixture.waitMessage().contains("Do you want to continue?"));
		JDialog d = AppFixture.waitDialog("Change WWN Configuration");
		final ChangeWWNDialog cw = AppFixture.find(d.getContentPane(), ChangeWWNDialog.class, null);
		if (wwpn == null) {
			AppFixture.edt(() -> cw.GetFactoyDefaultButton.doClick());
		} else {
			// Each name must have eight colon-separated parts. The loop fills eight fields per
			// name, so a shorter string throws ArrayIndexOutOfBoundsException on the event thread.
			final String[] p = wwpn.split(":"), n = wwnn.split(":");
			AppFixture.edt(() -> {
				for (int i = 0; i < 8; i++) {
					cw.targetWwpnField[i].setText(p[i]);
					cw.targetWwnnField[i].setText(n[i]);
				}
			});
		}
		AppFixture.clickLater(AppFixture.find(d.getContentPane(), JButton.class, "     OK     "));
		return AppFixture.waitMessage();
	}

	@Test
	public void changeAndRestoreWwn() {
		try {
			// A successful change is only pending: the pending field shows the new WWPN under
			// "Pending Changes: Reboot Required", while the current WWPN stays FC_PORT_0.
			assertTrue(changeWwn("10:00:00:00:4E:57:AA:10", "20:00:00:00:4E:57:AA:10").contains("configured successfully"));
			HbaFirmwareMaintTemplate m = maintenance();
			assertEquals("10:00:00:00:4E:57:AA:10", FwUi.text(m.pendingWWPNField));
			assertEquals("Pending Changes: Reboot Required", ((TitledBorder) m.pendingWWNPanel.getBorder()).getTitle());
			assertEquals(CoreDiscoveryTest.FC_PORT_0, FwUi.text(m.currentWWPNField));
		} finally {
			// Restores with Get Factory Default WWNs; after that the pending WWPN must read None
			// again.
			changeWwn(null, null);
		}
		assertEquals("None", FwUi.text(maintenance().pendingWWPNField));
	}

	@Test
	public void invalidWwnIsRefused() {
		// A WWPN starting with 40 is refused and nothing becomes pending. closeAll closes what is
		// left open before the tab is read again.
		assertTrue(changeWwn("40:00:00:00:4E:57:AA:10", "20:00:00:00:4E:57:AA:10").startsWith("Invalid WWN detected."));
		CoreDiscoveryTest.closeAll();
		assertEquals("None", FwUi.text(maintenance().pendingWWPNField));
	}

	/**
	 * Keeps only showing combo boxes, in the order of all, so index 0 is the first visible box in
	 * the tab's component tree.
	 */
	static List<JComboBox> boxes(Container tab) {
		List<JComboBox> l = new ArrayList<JComboBox>();
		for (java.awt.Component c : all(tab)) {
			if (c instanceof JComboBox && c.isShowing()) {
				l.add((JComboBox) c);
			}
		}
		return l;
	}

	/**
	 * Pre-order, depth-first list of every descendant of c, each container before its children;
	 * for an empty container it returns an empty list.
	 */
	static List<java.awt.Component> all(Container c) {
		List<java.awt.Component> l = new ArrayList<java.awt.Component>();
		for (java.awt.Component x : c.getComponents()) {
			l.add(x);
			if (x instanceof Container) {
				l.addAll(all((Container) x));
			}
		}
		return l;
	}

	/** Chooses FA-PWWN (first box) and clicks Apply; returns the message. */
	static String setFaPwwn(final String value) {
		AppFixture.select(CoreDiscoveryTest.port(CoreDiscoveryTest.FC_PORT_1));
		AppFixture.select(FwUi.fcPort0());
		Container tab = (Container) AppFixture.showTab("Firmware Parameters");
		final JComboBox fa = boxes(tab).get(0);
		assertTrue(fa.isShowing() && fa.isEnabled());
		AppFixture.edt(() -> fa.setSelectedItem(value));
		AppFixture.clickLater(AppFixture.find(tab, JButton.class, "Apply"));
		return AppFixture.waitMessage();
	}

	@Test
	public void faPwwnTurnsWwnManagementOff() {
		PortInfo port = (PortInfo) FwUi.fcPort0().getUserObject();
		// Authentication is turned off and its old value kept for the finally block, because with
		// it on the box is locked, as the last test checks.
		long auth = AuthTest.setEnableAuth(port, 0);
		try {
			assertTrue(setFaPwwn("Enabled").startsWith("FA-PWWN support has been successfully changed."));
			HbaFirmwareMaintTemplate m = maintenance();
			// With FA-PWWN enabled, the Maintenance tab shows its FA-PWWN field and disables
			// Change WWN, and the parameters box still reads Enabled after reselection.
			assertTrue(m.fawwnEnabledField.isShowing());
			assertFalse(m.changeWWNButton.isEnabled());
			AppFixture.select(FwUi.fcPort0());
			assertEquals("Enabled", boxes((Container) AppFixture.showTab("Firmware Parameters")).get(0).getSelectedItem());
		} finally {
			setFaPwwn("Disabled");
			AuthTest.setEnableAuth(port, auth);
		}
		// Once Disabled is applied, Change WWN is enabled again.
		assertTrue(maintenance().changeWWNButton.isEnabled());
	}

	@Test
	public void faPwwnIsLockedWhileAuthenticationIsOn() {
		PortInfo port = (PortInfo) FwUi.fcPort0().getUserObject();
		long old = AuthTest.setEnableAuth(port, 1);
		try {
			AppFixture.select(CoreDiscoveryTest.port(CoreDiscoveryTest.FC_PORT_1));
			AppFixture.select(FwUi.fcPort0());
			Container tab = (Container) AppFixture.showTab("Firmware Parameters");
			// With authentication set to 1, the box is disabled and the tab's text names DHCHAP
			// authentication as enabled.
			assertFalse(boxes(tab).get(0).isEnabled());
			assertTrue(CoreDiscoveryTest.texts(tab).toString().contains("Authentication (DHCHAP) is enabled"));
		} finally {
			AuthTest.setEnableAuth(port, old);
		}
	}
}
