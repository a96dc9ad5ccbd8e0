/*
 * Flashes a new CNA image directly, then resets the FCoE port's adapter through the Reset tool bar
 * button and its confirmation dialog. It checks that the active version, read both through
 * RmGetAdapterAttributes and from the adapter's Firmware tab, is the flashed one. The finally
 * block flashes CNA_FW back and resets with RmResetHBA, so the starting image is active again.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Container;

import javax.swing.JButton;
import javax.swing.JDialog;

import org.junit.After;
import org.junit.Test;

/**
 * Reset Adapter (tool bar): the reset runs on the selected port's adapter, which then runs the
 * firmware last written to its flash.
 */
public class FwResetTest {

	@After
	public void closeDialogs() {
		CoreDiscoveryTest.closeAll();
	}

	static String reset(PortInfo port) {
		AppFixture.select(FwUi.node(port));
		AppFixture.showTab("Port Information");
		final JButton button = AppFixture.find(AppFixture.start().getContentPane(), JButton.class, "Reset");
		// Reset is only clicked once it is enabled for the selected port.
		CoreDiscoveryTest.waitFor(() -> button.isEnabled(), "Reset enabled");
		AppFixture.clickLater(button);
		final JDialog d = AppFixture.waitDialog("Reset Adapter");
		ResetDialog r = AppFixture.find(d.getContentPane(), ResetDialog.class, null);
		AppFixture.clickLater(r.yesButton);
		// The dialog closes when the reset finishes; the progress label is read after that and
		// returned.
		CoreDiscoveryTest.waitFor(() -> !d.isShowing(), "the reset to finish");
		return FwUi.text(r.progressLabel);
	}

	@Test
	public void resetActivatesFlashedFirmware() {
		PortInfo fcoe = FwUi.fcoe();
		try {
			FwUi.flash(fcoe, FwUi.CNA_MODEL, "4.6.300.1", "ufi");
			// Before the reset, the flashed image is not yet active.
			assertEquals(FwUi.CNA_FW, FwUi.attributes(fcoe).getActiveFirmwareVersion());
			assertEquals("Reset completed", reset(fcoe));
			AppFixture.select(FwUi.adapter(FwUi.CNA_MODEL));
			String tab = FwUi.texts((Container) AppFixture.showTab("Firmware"));
			assertEquals(tab, "4.6.300.1", FwUi.attributes(fcoe).getActiveFirmwareVersion());
			org.junit.Assert.assertTrue(tab, tab.contains("Active Firmware Version:, 4.6.300.1"));
		} finally {
			FwUi.flash(fcoe, FwUi.CNA_MODEL, FwUi.CNA_FW, "ufi");
			AppFixture.start().rmapi.RmResetHBA(fcoe.getProxyAddress(), fcoe.getPortWWN());
		}
	}
}
