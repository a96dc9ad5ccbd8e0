/*
 * Exercises the converged adapter's Adapter Information and Channel Management tabs through the
 * IscsiUi helpers. It covers personality, feature licences, channel management type, VNTag,
 * per-channel minimum bandwidth, vNIC LPVIDs and the adapter configuration view. Most settings
 * chosen here are pending until the next boot. Tests therefore reopen the tab to read the stored
 * value, and call RmResetHBA through rmapi to make a pending value current. Each test returns the
 * adapter to its starting settings, through the UI at its end or through rmapi in a finally block,
 * because every test reads the same simulated adapter.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.io.File;
import java.io.PrintWriter;
import java.util.function.Predicate;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.Test;

/**
 * Personality, feature licences, channel management and VNTag of the converged adapter, the
 * bandwidth of its channels and the adapter configuration.
 */
public class ChanJobsTest {

	/**
	 * Matches only an object of exact class HbaInfo whose text is the converged adapter's model.
	 */
	static final Predicate<Object> CONVERGED_ADAPTER = o -> o.getClass() == HbaInfo.class && o.toString().equals("NW-CN4200");

	static Container adapterInfo() {
		return IscsiUi.open(CONVERGED_ADAPTER, "Adapter Information");
	}

	/**
	 * Clicks the named radio button field and presses Apply; the caller reads the resulting
	 * message.
	 */
	static void choose(Object owner, String radio) {
		IscsiUi.clickField(owner, radio);
		IscsiUi.pressField(owner, "applyButton");
	}

	@Test
	public void personalityIsChangedForTheNextBoot() {
		Container t = adapterInfo();
		// Choosing iSCSI while FCoE is current needs a reboot. After reopening, the current field
		// still shows FCoE and the iSCSI radio shows the pending choice. Choosing FCoE again, the
		// current personality, needs no reboot.
		choose(t, "iscsiRadioButton");
		assertTrue(AppFixture.waitMessage().contains("reboot is required"));
		t = adapterInfo();
		assertEquals("FCoE", IscsiUi.text(t, "currentPersonalityField"));
		assertTrue(IscsiUi.selected(t, "iscsiRadioButton"));
		choose(t, "fcoeRadioButton");
		assertFalse(AppFixture.waitMessage().contains("reboot is required"));
	}

	@Test
	public void pendingPersonalityBecomesCurrentAtAReset() {
		Container t = adapterInfo();
		choose(t, "iscsiRadioButton");
		AppFixture.waitMessage();
		PortInfo fcoe = FwUi.fcoe();
		// The reset makes the pending iSCSI personality current. The second reset, after FCoE is
		// chosen again, brings back the starting personality for later tests.
		assertEquals(0, AppFixture.start().rmapi.RmResetHBA(fcoe.getProxyAddress(), fcoe.getPortWWN()));
		assertEquals("iSCSI", IscsiUi.text(adapterInfo(), "currentPersonalityField"));
		choose(adapterInfo(), "fcoeRadioButton");
		AppFixture.waitMessage();
		assertEquals(0, AppFixture.start().rmapi.RmResetHBA(fcoe.getProxyAddress(), fcoe.getPortWWN()));
	}

	@Test
	public void noFeatureIsLicensedAndEveryKeyIsRefused() throws Exception {
		Container t = adapterInfo();
		IscsiUi.press(t, "Show License Features...");
		JDialog d = AppFixture.waitDialog("License Features");
		// The assertions rely on the text form that IscsiUi.cells returns. Both feature names must
		// follow a cell ending in a space, and no cell may end in X.
		String cells = IscsiUi.cells(IscsiUi.in(d, JTable.class));
		assertTrue(cells, cells.contains(" |FCoE Storage Protocol|") && cells.contains(" |RoCE Offload|"));
		assertFalse(cells, cells.contains("X|"));
		IscsiUi.press(d, "Close");

		IscsiUi.press(t, "Install Feature Licenses...");
		d = AppFixture.waitDialog("Install Feature Licenses");
		InstallFeatureLicensesDialog install = IscsiUi.in(d, InstallFeatureLicensesDialog.class);
		String id = IscsiUi.text(install, "adapterIdField");
		// The key line starts with the adapter id read from the dialog, so it names this adapter,
		// followed by feature name and key.
		File keys = File.createTempFile("keys", ".lic");
		keys.deleteOnExit();
		try (PrintWriter w = new PrintWriter(keys)) {
			w.println(id + ", RoCE Offload, 0123456789ABCDEF");
		}
		// A missing path is refused first. The real file then yields two messages, read in order:
		// one naming the feature and one saying the key cannot be authenticated.
		IscsiUi.type(install, "licenseKeyFileNameField", keys.getPath() + ".missing");
		IscsiUi.pressField(install, "okButton");
		assertTrue(AppFixture.waitMessage().contains("does not exist"));
		IscsiUi.type(install, "licenseKeyFileNameField", keys.getPath());
		IscsiUi.pressField(install, "okButton");
		assertTrue(AppFixture.waitMessage().contains("RoCE Offload"));
		assertTrue(AppFixture.waitMessage().contains("cannot be authenticated"));
		IscsiUi.press(d, "Cancel");
	}

	/**
	 * Sets the combo box on the event thread, then presses the channel-management Apply.
	 */
	static void channelType(final Container t, final String type) {
		final JComboBox box = (JComboBox) IscsiUi.field(t, "availableTypesComboBox");
		AppFixture.edt(() -> box.setSelectedItem(type));
		IscsiUi.pressField(t, "applyChanMgmtButton");
	}

	@Test
	public void channelManagementAndVnTagAreSetForTheNextBoot() {
		Container t = adapterInfo();
		// the second port's NIC function runs SR-IOV, which excludes channel management
		channelType(t, "vNIC1");
		assertTrue(AppFixture.waitMessage().contains("SR-IOV"));
		// None is accepted but not yet active. After reopening, the box shows None while the
		// current type field still shows UMC.
		channelType(t, "None");
		assertTrue(AppFixture.waitMessage().contains("not yet been activated"));
		t = adapterInfo();
		assertEquals("None", ((JComboBox) IscsiUi.field(t, "availableTypesComboBox")).getSelectedItem());
		assertEquals("UMC", IscsiUi.text(t, "channelTypeField"));

		IscsiUi.clickField(t, "vnTagCheckbox");
		AppFixture.waitMessage();
		t = adapterInfo();
		assertTrue(IscsiUi.selected(t, "vnTagCheckbox"));
		IscsiUi.clickField(t, "vnTagCheckbox");
		AppFixture.waitMessage();

		HBAnyware app = AppFixture.start();
		HbaInfo hba = (HbaInfo) AppFixture.findNode(CONVERGED_ADAPTER).getUserObject();
		// Sets the channel management state directly with the pair 1 and 1, the same pair the vNIC
		// test's cleanup ends on, so the pending None is replaced.
		assertEquals(0, app.rmapi.RmSetChannelMgmtState(hba.getProxyAddress(), hba.getPortWWN(), new GenericInt(1), new GenericInt(1)));
	}

	static Container channels() {
		// Opens Channel Management on the first exact PortInfo that reports multiple functions.
		return IscsiUi.open(o -> o.getClass() == PortInfo.class && ((PortInfo) o).isMultiFunc(), "Channel Management");
	}

	static void bandwidths(Container t, String nic, String iscsi, String fcoe) {
		IscsiUi.type(t, "minBwField0", nic);
		IscsiUi.type(t, "minBwField1", iscsi);
		IscsiUi.type(t, "minBwField2", fcoe);
		IscsiUi.pressField(t, "applyButton");
	}

	@Test
	public void channelBandwidthsAddUpTo100() {
		Container t = channels();
		// 60 + 25 + 25 is 110, above 100, so nothing is committed. 50 + 25 + 25 is exactly 100 and
		// is kept. The final 40 + 30 + 30 also totals 100.
		bandwidths(t, "60", "25", "25");
		assertTrue(AppFixture.waitMessage().contains("Unable to commit"));
		bandwidths(t, "50", "25", "25");
		assertTrue(AppFixture.waitMessage().contains("changes have been made"));
		t = channels();
		assertEquals("50", IscsiUi.text(t, "minBwField0"));
		assertEquals("25", IscsiUi.text(t, "minBwField2"));
		bandwidths(t, "40", "30", "30");
		AppFixture.waitMessage();
	}

	static Container vnicChannels(String port) {
		return IscsiUi.open(o -> o.getClass() == PortInfo.class && ((PortInfo) o).isMultiFunc() && o.toString().equals(port),
				"Channel Management");
	}

	/**
	 * Checks that the first LPVID field is visible and editable and that Apply is usable before
	 * clicking. A control that is not usable therefore fails here rather than as a missing
	 * message.
	 */
	static void applyLpvid(Container t, String lpvid) {
		JTextField field = (JTextField) IscsiUi.field(t, "lpvidField0");
		assertTrue(field.isShowing() && field.isEditable());
		IscsiUi.type(t, "lpvidField0", lpvid);
		assertTrue(IscsiUi.usable(t, "applyButton"));
		AppFixture.clickLater((JButton) IscsiUi.field(t, "applyButton"));
	}

	@Test
	public void vnicLpvidsOfTheNicChannelsAreAppliedAndShownAgain() {
		HBAnyware app = AppFixture.start();
		NicPortInfo port0 = (NicPortInfo) AppFixture.findNode(IscsiUi.nth(NicPortInfo.class, 0)).getUserObject();
		NicPortInfo port1 = (NicPortInfo) AppFixture.findNode(IscsiUi.nth(NicPortInfo.class, 1)).getUserObject();
		// vNIC1 for the next boot (SR-IOV off), made current by a reset of the adapter
		assertEquals(0, app.rmapi.RmSetSRIOVState(port1.getProxyAddress(), port1.getPortWWN(), new GenericInt(0)));
		assertEquals(0, app.rmapi.RmSetChannelMgmtState(port0.getProxyAddress(), port0.getPortWWN(), new GenericInt(1), new GenericInt(2)));
		assertEquals(0, app.rmapi.RmResetHBA(port0.getProxyAddress(), port0.getPortWWN()));
		try {
			Container t = vnicChannels("Port 0");
			assertEquals("vNIC1", IscsiUi.text(t, "channelMgmtTypeField"));
			applyLpvid(t, "1");
			// LPVID 1 is refused. LPVID 100 yields a warning that the link goes down briefly, then
			// a success message, read in that order.
			assertTrue(AppFixture.waitMessage().contains("invalid LPVID"));
			applyLpvid(t, "100");
			assertTrue(AppFixture.waitMessage().contains("briefly be brought down"));
			assertTrue(AppFixture.waitMessage().contains("changes have been made"));
			// Port 1 yields the same two messages; only the second is checked.
			applyLpvid(vnicChannels("Port 1"), "200");
			AppFixture.waitMessage();
			assertTrue(AppFixture.waitMessage().contains("changes have been made"));
			assertEquals("100", IscsiUi.text(vnicChannels("Port 0"), "lpvidField0"));
			assertEquals("200", IscsiUi.text(vnicChannels("Port 1"), "lpvidField0"));
		} finally {
			// back to UMC with SR-IOV on the second port
			assertEquals(0, app.rmapi.RmSetChannelMgmtState(port0.getProxyAddress(), port0.getPortWWN(), new GenericInt(0), new GenericInt(0)));
			// SR-IOV on the second port is set on again before channel management is set back to
			// the pair 1 and 1, and the reset then makes this state current.
			assertEquals(0, app.rmapi.RmSetSRIOVState(port1.getProxyAddress(), port1.getPortWWN(), new GenericInt(1)));
			assertEquals(0, app.rmapi.RmSetChannelMgmtState(port0.getProxyAddress(), port0.getPortWWN(), new GenericInt(1), new GenericInt(1)));
			assertEquals(0, app.rmapi.RmResetHBA(port0.getProxyAddress(), port0.getPortWWN()));
		}
	}

	@Test
	public void adapterConfigurationShowsTheFunctionsOfEachPort() {
		// Picks the adapter by its feature list, queried through rmapi, rather than by its model
		// name.
		DefaultMutableTreeNode skyhawk = AppFixture.findNode(o -> o.getClass() == HbaInfo.class && skyhawk((HbaInfo) o));
		assertNotNull("an adapter set up through the Adapter Configuration tab", skyhawk);
		AppFixture.select(skyhawk);
		Container t = (Container) AppFixture.showTab("Adapter Configuration");
		String shown = IscsiUi.shown(t);
		assertTrue(shown, shown.contains("UMC") && shown.contains("ISCSI") && shown.contains("FCOE"));
		IscsiUi.press(t, "Details...");
		JDialog d = AppFixture.waitDialog("Active Adapter Configuration");
		assertTrue(IscsiUi.shown(d).contains("NIC"));
		IscsiUi.press(d, "OK");
	}

	/**
	 * Fills f with the adapter's feature list and returns whether the FEATURE_TAG_IS_SKYHAWK entry
	 * equals 1.
	 */
	static boolean skyhawk(HbaInfo hba) {
		HbaFeature f = new HbaFeature();
		AppFixture.start().rmapi.RmGetHbaFeatureList(hba.getProxyAddress(), hba.getPortWWN(), f);
		return f.getHbaFeatureListIndex(HbaFeature.FEATURE_TAG_IS_SKYHAWK) == 1;
	}
}
