/*
 * Exercises the iSCSI screens end to end through the GUI: each test opens a tab for a tree node
 * chosen by type and index through IscsiUi, types into components named by their field names,
 * presses buttons and reads messages, tables and shown text. Tests that change a setting open the
 * tab again to read it back, try a refused value where one applies, and then apply the earlier
 * value. An apply is taken as accepted when IscsiUi.messageWithin gives null, while
 * AppFixture.waitMessage supplies the text of a message that must appear.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.awt.event.KeyEvent;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The iSCSI jobs on the second port's iSCSI function: port details, TCP/IP, routes and ARP,
 * initiator options, target discovery, login, sessions, targets, LUNs, iSNS and statistics.
 */
public class IscsiJobsTest {

	/**
	 * Both helpers pass index 1, so every test using them addresses the same logical HBA or port.
	 */
	static Container logicalHba(String tab) {
		return IscsiUi.open(IscsiUi.nth(IscsiLogicalHbaInfo.class, 1), tab);
	}

	static Container iscsiPort(String tab) {
		return IscsiUi.open(IscsiUi.nth(IscsiPortInfo.class, 1), tab);
	}

	@Test
	public void portDetailsShowTheFunction() {
		Container t = iscsiPort("Port Information");
		String shown = IscsiUi.shown(t);
		// The whole shown text is the assertion message, so a failure prints what the tab actually
		// displayed.
		assertTrue(shown, shown.contains("02-4E-57-00-18-01"));
		assertFalse(shown, shown.contains("Not Available"));
	}

	@Test
	public void statisticsCountPortalsAndSessions() {
		JTable stats = IscsiUi.in(logicalHba("Statistics"), JTable.class);
		String cells = IscsiUi.cells(stats);
		// Each expected entry pairs a statistic's name with the value 1 in the '|'-separated form
		// the tests compare cells() against.
		assertTrue(cells, cells.contains("Portal Count|1|"));
		assertTrue(cells, cells.contains("Session Count|1|"));
	}

	@Test
	public void tcpIpSettingsAreKeptAndDhcpOnVlanRefused() {
		Container t = iscsiPort("iSCSI Port Information");
		// The current address is kept so the test can apply it again at the end.
		String before = IscsiUi.text(t, "ipAddressField");
		IscsiUi.type(t, "ipAddressField", "192.168.10.66");
		IscsiUi.press(t, "Apply");
		// No message within 1.5 seconds means the new address was applied.
		assertEquals(null, IscsiUi.messageWithin(1500));
		// Moving the selection to the logical HBA first makes the read-back come from a freshly
		// opened tab.
		AppFixture.select(AppFixture.findNode(IscsiUi.nth(IscsiLogicalHbaInfo.class, 1)));
		t = iscsiPort("iSCSI Port Information");
		assertEquals("192.168.10.66", IscsiUi.text(t, "ipAddressField"));

		final JCheckBox dhcp = (JCheckBox) IscsiUi.field(t, "dhcpEnabledCheckbox");
		final JCheckBox vlan = (JCheckBox) IscsiUi.field(t, "vlanEnabledCheckbox");
		// Both boxes are clicked on the event thread; DHCP together with a VLAN tag is refused
		// with a message naming DHCP.
		AppFixture.edt(() -> { dhcp.doClick(); vlan.doClick(); });
		IscsiUi.type(t, "vlanTagField", "100");
		IscsiUi.press(t, "Apply");
		assertTrue(AppFixture.waitMessage().contains("DHCP"));
		// Clicking both again returns them to their earlier states, and the tag and address are
		// reset before an apply that must pass silently.
		AppFixture.edt(() -> { dhcp.doClick(); vlan.doClick(); });
		IscsiUi.type(t, "vlanTagField", "0");
		IscsiUi.type(t, "ipAddressField", before);
		IscsiUi.press(t, "Apply");
		assertEquals(null, IscsiUi.messageWithin(1500));
	}

	@Test
	public void routesAndArpEntriesAreAddedAndRemoved() {
		Container t = iscsiPort("iSCSI Port Information");
		IscsiUi.press(t, "Advanced...");
		JDialog d = AppFixture.waitDialog("Advanced TCP/IP");
		// The route table is reached through the dialog panel's field name, not by position.
		JTable routes = (JTable) IscsiUi.field(IscsiUi.in(d, IscsiAdvancedTcpConfigDialog.class), "routeTable");
		AbstractButton addRoute = AppFixture.find(d, AbstractButton.class, "Add Entry...");

		AppFixture.clickLater(addRoute);
		JDialog r = AppFixture.waitDialog("Add Route");
		IscsiAddRouteTableEntryDialog rp = IscsiUi.in(r, IscsiAddRouteTableEntryDialog.class);
		IscsiUi.type(rp, "destinationIpAddressField", "10.20.0.0");
		IscsiUi.type(rp, "subnetMaskField", "255.255.0.0");
		IscsiUi.type(rp, "gatewayField", "172.16.0.1");
		// The first gateway is refused; the add dialog stays open, so only the gateway is retyped
		// and OK pressed again.
		IscsiUi.press(r, "OK");
		assertTrue(AppFixture.waitMessage().contains("Unable to add route"));
		IscsiUi.type(rp, "gatewayField", "192.168.10.1");
		IscsiUi.press(r, "OK");
		assertEquals(null, IscsiUi.messageWithin(1000));
		// A new route shows as one row holding destination, mask and gateway in that order.
		assertTrue(IscsiUi.cells(routes), IscsiUi.cells(routes).contains("10.20.0.0|255.255.0.0|192.168.10.1|"));

		IscsiUi.clickRow(routes, 0, "10.20.0.0");
		IscsiUi.press(d, "Remove Entry");
		// The wait only gives the removal time to finish; any message it returns is not checked.
		IscsiUi.messageWithin(1500);
		assertFalse(IscsiUi.cells(routes).contains("10.20.0.0"));
		IscsiUi.press(d, "Close");
	}

	@Test
	public void initiatorNameIsKeptAndAMalformedOneRefused() {
		Container t = logicalHba("iSCSI Initiator Login Options");
		String before = IscsiUi.text(t, "initiatorIscsiNameField");
		IscsiUi.type(t, "initiatorIscsiNameField", "iqn.2026-01.com.example:host-b");
		IscsiUi.type(t, "initiatorAliasField", "host-b");
		// The apply button is pressed by its field name rather than its label.
		IscsiUi.pressField(t, "applyChangesButton");
		IscsiUi.messageWithin(1000);
		t = logicalHba("iSCSI Initiator Login Options");
		assertEquals("iqn.2026-01.com.example:host-b", IscsiUi.text(t, "initiatorIscsiNameField"));
		assertEquals("host-b", IscsiUi.text(t, "initiatorAliasField"));

		// A name lacking the required prefix is refused with a message.
		IscsiUi.type(t, "initiatorIscsiNameField", "host-b");
		IscsiUi.pressField(t, "applyChangesButton");
		assertTrue(AppFixture.waitMessage().contains("must begin with"));
		// The old name is applied again and the alias cleared.
		IscsiUi.type(t, "initiatorIscsiNameField", before);
		IscsiUi.type(t, "initiatorAliasField", "");
		IscsiUi.pressField(t, "applyChangesButton");
		IscsiUi.messageWithin(1000);
		// The logical HBA at index 0 must show the name that was read from index 1 at the start.
		t = IscsiUi.open(IscsiUi.nth(IscsiLogicalHbaInfo.class, 0), "iSCSI Initiator Login Options");
		assertEquals(before, IscsiUi.text(t, "initiatorIscsiNameField"));
	}

	@Test
	public void ipv6SettingsOfTheFirstPortAreKept() {
		// the second converged adapter: its port 0 iSCSI function runs IPv6, its port 1 function does not
		Container t = IscsiUi.open(IscsiUi.nth(IscsiPortInfo.class, 2), "iSCSI Port Information");
		assertTrue(IscsiUi.usable(t, "ipv6RoutableAddrField1") && IscsiUi.usable(t, "ipv6GatewayAddrField"));
		// "zz" is not hexadecimal, so the address is refused as invalid IPv6.
		IscsiUi.type(t, "ipv6RoutableAddrField1", "2001:db8:7::zz");
		IscsiUi.press(t, "Apply");
		assertTrue(AppFixture.waitMessage().contains("invalid IPv6"));
		IscsiUi.type(t, "ipv6RoutableAddrField1", "2001:db8:7::5");
		IscsiUi.type(t, "ipv6GatewayAddrField", "2001:db8:7::1");
		IscsiUi.press(t, "Apply");
		assertEquals(null, IscsiUi.messageWithin(1500));

		// Index 3 shows the IPv6 labels but keeps the field unusable; opening it also moves away
		// from index 2, so the read-back below comes from a reopened tab.
		t = IscsiUi.open(IscsiUi.nth(IscsiPortInfo.class, 3), "iSCSI Port Information");
		assertTrue(IscsiUi.shown(t).contains("Routable Address 1:"));
		assertFalse(IscsiUi.usable(t, "ipv6RoutableAddrField1"));
		t = IscsiUi.open(IscsiUi.nth(IscsiPortInfo.class, 2), "iSCSI Port Information");
		assertEquals("2001:db8:7::5", IscsiUi.text(t, "ipv6RoutableAddrField1"));
		assertEquals("2001:db8:7::1", IscsiUi.text(t, "ipv6GatewayAddrField"));
	}

	@Test
	public void portalDiscoversTargetsAndRemovingItForgetsThem() {
		Container t = logicalHba("Target Discovery");
		JTable targets = (JTable) IscsiUi.field(t, "TargetTable");
		JTable portals = (JTable) IscsiUi.field(t, "TargetPortalTable");
		IscsiUi.press(t, "Add Portal...");
		JDialog d = AppFixture.waitDialog("Add Target Portal");
		IscsiAddTargetPortalDialog p = IscsiUi.in(d, IscsiAddTargetPortalDialog.class);
		// OK with the address still empty is refused before a valid address is typed.
		IscsiUi.press(d, "OK");
		assertTrue(AppFixture.waitMessage().contains("Invalid IP"));
		IscsiUi.type(p, "ServerAddressTextField", "192.168.10.201");
		IscsiUi.press(d, "OK");
		assertTrue(AppFixture.waitMessage().contains("Success"));
		// The target behind the new portal appears in the target table once the add succeeds.
		assertTrue(IscsiUi.cells(targets), IscsiUi.cells(targets).contains("array-192-168-10-201.disk1"));

		IscsiUi.clickRow(portals, 0, "192.168.10.201");
		IscsiUi.press(t, "Remove Portal");
		IscsiUi.messageWithin(1500);
		assertFalse(IscsiUi.cells(portals).contains("192.168.10.201"));
		// After the portal is removed, its target is checked as gone only once Refresh Targets has
		// run.
		IscsiUi.press(t, "Refresh Targets");
		IscsiUi.messageWithin(1000);
		assertFalse(IscsiUi.cells(targets).contains("array-192-168-10-201"));
	}

	@Test
	public void manualTargetWithABadAddressStaysOpenForCorrection() {
		Container t = logicalHba("Target Discovery");
		JTable targets = (JTable) IscsiUi.field(t, "TargetTable");
		// A target row is selected first so the last assertion can check the Remove button after
		// the dialog closes.
		IscsiUi.clickRow(targets, 0, "disk0");
		IscsiUi.press(t, "Manually Add Target...");
		JDialog d = AppFixture.waitDialog("Add iSCSI Target");
		IscsiManualAddTargetDialog m = IscsiUi.in(d, IscsiManualAddTargetDialog.class);
		IscsiUi.type(m, "TargetNameTextField", "iqn.2026-01.com.example:t1");
		// An address with only three octets is refused, and the dialog keeps both the typed name
		// and a usable address field.
		IscsiUi.type(m, "TargetAddressTextField", "192.168.10");
		IscsiUi.press(d, "OK");
		assertTrue(AppFixture.waitMessage().contains("Invalid IP"));
		assertTrue(IscsiUi.usable(m, "TargetAddressTextField"));
		assertEquals("iqn.2026-01.com.example:t1", IscsiUi.text(m, "TargetNameTextField"));
		IscsiUi.press(d, "Cancel");
		// Either the selection was cleared, or the Remove button is still usable for the row that
		// stays selected.
		assertTrue(targets.getSelectedRowCount() == 0 || IscsiUi.usable(t, "RemoveTargetButton"));
	}

	static JDialog sessionsOf(Container t, String target) {
		IscsiUi.clickRow((JTable) IscsiUi.field(t, "TargetTable"), 0, target);
		IscsiUi.press(t, "Target Sessions...");
		return AppFixture.waitDialog("Target Sessions");
	}

	@Test
	public void loginOpensOneSessionAndLogoutEndsIt() {
		Container t = logicalHba("Target Discovery");
		JTable targets = (JTable) IscsiUi.field(t, "TargetTable");
		IscsiUi.clickRow(targets, 0, "disk1");
		IscsiUi.press(t, "Target Login...");
		// The login is accepted with the dialog's default options.
		IscsiUi.press(AppFixture.waitDialog("Target Login"), "OK");
		IscsiUi.messageWithin(1500);
		assertTrue(IscsiUi.cells(targets), IscsiUi.cells(targets).contains("disk1|NW-Array200-disk1|Connected|"));

		IscsiUi.clickRow(targets, 0, "disk1");
		IscsiUi.press(t, "Target Login...");
		IscsiUi.press(AppFixture.waitDialog("Target Login"), "OK");
		// A second login to a target that already has a session is refused.
		assertTrue(AppFixture.waitMessage().contains("session already exists"));

		JDialog s = sessionsOf(t, "disk1");
		IscsiUi.press(s, "Logout");
		// Logout brings up two messages in a row; the first is consumed unchecked and only the
		// second is tested.
		AppFixture.waitMessage();
		assertTrue(AppFixture.waitMessage().contains("No more sessions"));
		assertTrue(IscsiUi.cells(targets).contains("disk1|NW-Array200-disk1|Unconnected|"));
	}

	@Test
	public void sessionDetailsShowAndTheBootSessionStays() {
		Container t = logicalHba("Target Discovery");
		JDialog s = sessionsOf(t, "disk0");
		String shown = IscsiUi.shown(s);
		assertTrue(shown, shown.contains("Logged in"));
		assertTrue(shown, shown.contains("192.168.10.200"));
		IscsiUi.press(s, "Logout");
		AppFixture.waitMessage();
		// Logging out of the boot session is refused, so disk0 must still be Connected after the
		// dialog closes.
		assertTrue(AppFixture.waitMessage().contains("'Boot' Session"));
		IscsiUi.close(s);
		assertTrue(IscsiUi.cells((JTable) IscsiUi.field(t, "TargetTable")).contains("disk0|NW-Array200-disk0|Connected|"));
	}

	@Test
	public void targetTimeoutIsKeptWithinItsRange() {
		Container t = IscsiUi.open(IscsiUi.nth(IscsiTargetInfo.class, 3), "Target Information");
		IscsiUi.type(t, "EtoTextField", "45");
		IscsiUi.pressField(t, "ApplyButton");
		IscsiUi.messageWithin(1000);
		t = IscsiUi.open(IscsiUi.nth(IscsiTargetInfo.class, 3), "Target Information");
		assertEquals("45", IscsiUi.text(t, "EtoTextField"));
		// 5000 is refused as out of range, while 45 was kept.
		IscsiUi.type(t, "EtoTextField", "5000");
		IscsiUi.pressField(t, "ApplyButton");
		assertTrue(AppFixture.waitMessage().contains("Invalid ETO"));
		// The test ends by applying 30, not the value it found at the start.
		IscsiUi.type(t, "EtoTextField", "30");
		IscsiUi.pressField(t, "ApplyButton");
		IscsiUi.messageWithin(1000);
	}

	@Test
	public void lunInformationOfTheBootTarget() {
		Container t = IscsiUi.open(IscsiUi.nth(IscsiLunInfo.class, 3), "LUN Information");
		String shown = IscsiUi.shown(t);
		assertTrue(shown, shown.contains("NORTHWND"));
		assertTrue(shown, shown.contains("20480 MB"));
	}

	@Test
	public void isnsServersAreAddedFoundAndDeleted() {
		Container t = iscsiPort("iSNS");
		JTable servers = IscsiUi.in(t, JTable.class);
		IscsiUi.press(t, "Add iSNS Server...");
		JDialog d = AppFixture.waitDialog("iSNS");
		IscsiUi.type(IscsiUi.in(d, IscsiAddSnsServerDialog.class), "ServerAddressTextField", "192.168.10.240");
		IscsiUi.press(d, "OK");
		assertTrue(AppFixture.waitMessage().contains("successfully added"));
		// Discovery through DHCP adds a second server, so both addresses are expected, each with
		// port 3205.
		IscsiUi.press(t, "Discover thru DHCP");
		IscsiUi.messageWithin(1000);
		String cells = IscsiUi.cells(servers);
		assertTrue(cells, cells.contains("192.168.10.240|3205|") && cells.contains("192.168.10.250|3205|"));
		for (String server : new String[] { "192.168.10.240", "192.168.10.250" }) {
			// Turning a negative row index into null makes assertNotNull fail with the missing
			// server's address as its message.
			assertNotNull(server, IscsiUi.clickRow(servers, 0, server) >= 0 ? server : null);
			IscsiUi.press(t, "Delete iSNS Server");
			IscsiUi.messageWithin(1500);
		}
		// After both deletions the table must be empty.
		assertEquals("", IscsiUi.cells(servers));
	}

	@Test
	public void ipv6AddressStartingWithDoubleColonIsKept() {
		Container t = IscsiUi.open(IscsiUi.nth(IscsiPortInfo.class, 2), "iSCSI Port Information");
		assertTrue(IscsiUi.usable(t, "ipv6RoutableAddrField2"));
		String before = IscsiUi.text(t, "ipv6RoutableAddrField2");
		// An address that begins with "::" must be accepted and read back exactly as typed.
		IscsiUi.type(t, "ipv6RoutableAddrField2", "::5");
		IscsiUi.press(t, "Apply");
		assertEquals(null, IscsiUi.messageWithin(1500));
		// Opening index 3 moves away so the read-back comes from a reopened tab.
		IscsiUi.open(IscsiUi.nth(IscsiPortInfo.class, 3), "iSCSI Port Information");
		t = IscsiUi.open(IscsiUi.nth(IscsiPortInfo.class, 2), "iSCSI Port Information");
		assertEquals("::5", IscsiUi.text(t, "ipv6RoutableAddrField2"));
		IscsiUi.type(t, "ipv6RoutableAddrField2", before);
		IscsiUi.press(t, "Apply");
		IscsiUi.messageWithin(1500);
	}

	@Test
	public void enterInPortalAddressChecksTheLoginOptions() {
		Container t = logicalHba("Target Discovery");
		IscsiUi.press(t, "Add Portal...");
		JDialog d = AppFixture.waitDialog("Add Target Portal");
		IscsiAddTargetPortalDialog p = IscsiUi.in(d, IscsiAddTargetPortalDialog.class);
		AdvancedLoginOptions o = IscsiUi.in(d, AdvancedLoginOptions.class);
		final JComboBox<?> auth = (JComboBox<?>) IscsiUi.field(o, "AuthenticationMethodComboBox");
		assertTrue(IscsiUi.usable(o, "AuthenticationMethodComboBox"));
		// Choosing the second authentication method must make the target CHAP name and secret
		// fields usable.
		AppFixture.edt(() -> auth.setSelectedIndex(1));
		assertTrue(IscsiUi.usable(o, "TargetChapTextBox") && IscsiUi.usable(o, "TargetSecretTextField"));
		IscsiUi.type(o, "TargetChapTextBox", "array-user");
		IscsiUi.type(o, "TargetSecretTextField", "short");
		IscsiUi.type(p, "ServerAddressTextField", "192.168.10.202");
		final JTextField address = (JTextField) IscsiUi.field(p, "ServerAddressTextField");
		// Enter is sent as a key press on the address field from the event thread instead of
		// pressing OK, and it must still check the login options and refuse the short target
		// secret.
		SwingUtilities.invokeLater(() -> address.dispatchEvent(new KeyEvent(address, KeyEvent.KEY_PRESSED,
				System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n')));
		String message = AppFixture.waitMessage();
		assertTrue(message, message.contains("invalid target secret length"));
		IscsiUi.press(d, "Cancel");
		// After Cancel the portal must not have been added.
		assertFalse(IscsiUi.cells((JTable) IscsiUi.field(t, "TargetPortalTable")).contains("192.168.10.202"));
	}

	@Test
	public void anEmptyVlanIdDoesNotStopApplyWhileVlanIsOff() {
		Container t = iscsiPort("iSCSI Port Information");
		String before = IscsiUi.text(t, "ipAddressField");
		// VLAN starts off; it is switched on only to empty the tag field and switched off again,
		// so the empty tag must not stop Apply.
		assertFalse(IscsiUi.selected(t, "vlanEnabledCheckbox"));
		IscsiUi.toggle(t, "vlanEnabledCheckbox");
		assertTrue(IscsiUi.usable(t, "vlanTagField"));
		IscsiUi.type(t, "vlanTagField", "");
		IscsiUi.toggle(t, "vlanEnabledCheckbox");
		IscsiUi.type(t, "ipAddressField", "192.168.10.67");
		IscsiUi.press(t, "Apply");
		assertEquals(null, IscsiUi.messageWithin(1500));
		// Opening the port at index 0 moves away so the read-back comes from a reopened tab.
		IscsiUi.open(IscsiUi.nth(IscsiPortInfo.class, 0), "iSCSI Port Information");
		t = iscsiPort("iSCSI Port Information");
		assertEquals("192.168.10.67", IscsiUi.text(t, "ipAddressField"));
		IscsiUi.type(t, "ipAddressField", before);
		IscsiUi.press(t, "Apply");
		assertEquals(null, IscsiUi.messageWithin(1500));
	}
}
