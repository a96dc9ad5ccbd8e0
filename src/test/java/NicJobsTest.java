/*
 * Configures the NIC functions of the converged adapter through their Port Information tabs and
 * the rmapi stub, then returns the adapter to its starting state. Each check reopens the tab
 * through nic so it reads the state after the change, and messages are awaited through AppFixture.
 * The restore steps turn channel management off, SR-IOV on for the function at index 1, then
 * channel management on again, since SR-IOV is refused while channel management is enabled.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.io.File;
import java.io.PrintWriter;

import javax.swing.JButton;
import javax.swing.JDialog;

import org.junit.Test;

/**
 * NIC functions of the converged adapter: SR-IOV, VEPA and VNTag provisioning, and the SR-IOV
 * virtual functions of the second port's NIC function.
 */
public class NicJobsTest {

	/**
	 * Opens the Port Information tab of the NIC function that IscsiUi.nth picks for index n.
	 */
	static Container nic(int n) {
		return IscsiUi.open(IscsiUi.nth(NicPortInfo.class, n), "Port Information");
	}


	@Test
	public void sriovVepaAndProvisioningOfANicFunction() throws Exception {
		Container t = nic(1);
		assertTrue(IscsiUi.selected(t, "enableSRIOVCheckbox"));
		IscsiUi.toggle(t, "vepaCheckbox");
		// Turning VEPA on must bring no message within a second.
		assertEquals(null, IscsiUi.messageWithin(1000));
		t = nic(1);
		assertTrue(IscsiUi.selected(t, "vepaCheckbox"));

		// Turning SR-IOV off also clears VEPA, as the reopened tab shows.
		IscsiUi.toggle(t, "enableSRIOVCheckbox");
		IscsiUi.messageWithin(1000);
		t = nic(1);
		assertFalse(IscsiUi.selected(t, "enableSRIOVCheckbox"));
		assertFalse(IscsiUi.selected(t, "vepaCheckbox"));
		// channel management (UMC) is configured on the adapter, so SR-IOV may not come back
		IscsiUi.clickField(t, "enableSRIOVCheckbox");
		assertTrue(AppFixture.waitMessage().contains("Channel Management is currently enabled"));
		t = nic(1);
		assertFalse(IscsiUi.selected(t, "enableSRIOVCheckbox"));

		// A temporary file holding one provisioning line; applying its path with .missing appended
		// must report that the file does not exist, and applying the real path must not.
		File file = File.createTempFile("vntag", ".cfg");
		file.deleteOnExit();
		try (PrintWriter w = new PrintWriter(file)) {
			w.println("vntag = 12");
		}
		IscsiUi.type(t, "provisioningDataFilenameField", file.getPath() + ".missing");
		IscsiUi.pressField(t, "applyButton");
		assertTrue(AppFixture.waitMessage().contains("does not exist"));
		IscsiUi.type(t, "provisioningDataFilenameField", file.getPath());
		IscsiUi.pressField(t, "applyButton");
		assertFalse(AppFixture.waitMessage().contains("does not exist"));

		// back to SR-IOV on: channel management off, SR-IOV on, UMC again
		HBAnyware app = AppFixture.start();
		NicPortInfo port0 = (NicPortInfo) AppFixture.findNode(IscsiUi.nth(NicPortInfo.class, 0)).getUserObject();
		NicPortInfo port1 = (NicPortInfo) AppFixture.findNode(IscsiUi.nth(NicPortInfo.class, 1)).getUserObject();
		// Order matters here: SR-IOV can only be set while channel management is off, as the
		// refused click above shows.
		assertEquals(0, app.rmapi.RmSetChannelMgmtState(port0.getProxyAddress(), port0.getPortWWN(), new GenericInt(0), new GenericInt(0)));
		assertEquals(0, app.rmapi.RmSetSRIOVState(port1.getProxyAddress(), port1.getPortWWN(), new GenericInt(1)));
		assertEquals(0, app.rmapi.RmSetChannelMgmtState(port0.getProxyAddress(), port0.getPortWWN(), new GenericInt(1), new GenericInt(1)));
	}

	@Test
	public void virtualFunctionProperties() {
		// The virtual function that IscsiUi.nth picks for index 2 must show all three values
		// somewhere in its tab's text.
		Container t = IscsiUi.open(IscsiUi.nth(VFInfo.class, 2), "Virtual Function");
		String shown = IscsiUi.shown(t);
		assertTrue(shown, shown.contains("102"));
		assertTrue(shown, shown.contains("2500 Mb/s"));
		assertTrue(shown, shown.contains("02-4E-57-00-17-82"));
	}

	@Test
	public void vnicMaintenanceShowsTheChannelOfAFunctionInVnicMode() {
		HBAnyware app = AppFixture.start();
		NicPortInfo port0 = (NicPortInfo) AppFixture.findNode(IscsiUi.nth(NicPortInfo.class, 0)).getUserObject();
		NicPortInfo port1 = (NicPortInfo) AppFixture.findNode(IscsiUi.nth(NicPortInfo.class, 1)).getUserObject();
		// The vNIC Maintenance button stays hidden while the function is not in vNIC mode.
		assertFalse(((JButton) IscsiUi.field(nic(0), "vnicInfoButton")).isVisible());
		// vNIC1 for the next boot (SR-IOV off), made current by a reset of the adapter
		assertEquals(0, app.rmapi.RmSetSRIOVState(port1.getProxyAddress(), port1.getPortWWN(), new GenericInt(0)));
		assertEquals(0, app.rmapi.RmSetChannelMgmtState(port0.getProxyAddress(), port0.getPortWWN(), new GenericInt(1), new GenericInt(2)));
		assertEquals(0, app.rmapi.RmResetHBA(port0.getProxyAddress(), port0.getPortWWN()));
		IscsiUi.press(nic(0), "vNIC Maintenance...");
		JDialog d = AppFixture.waitDialog("vNIC Information");
		// The dialog's vNIC name field must show ch0-0.
		assertEquals("ch0-0", IscsiUi.text(IscsiUi.in(d, VnicMaintDialog.class), "vnicNameField"));
		IscsiUi.press(d, "Close");

		// back to UMC with SR-IOV on the second port
		assertEquals(0, app.rmapi.RmSetChannelMgmtState(port0.getProxyAddress(), port0.getPortWWN(), new GenericInt(0), new GenericInt(0)));
		assertEquals(0, app.rmapi.RmSetSRIOVState(port1.getProxyAddress(), port1.getPortWWN(), new GenericInt(1)));
		assertEquals(0, app.rmapi.RmSetChannelMgmtState(port0.getProxyAddress(), port0.getPortWWN(), new GenericInt(1), new GenericInt(1)));
		// A final reset makes the restored settings current.
		assertEquals(0, app.rmapi.RmResetHBA(port0.getProxyAddress(), port0.getPortWWN()));
	}
}
