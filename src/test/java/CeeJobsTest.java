import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.util.function.Predicate;

import javax.swing.JComboBox;
import javax.swing.JDialog;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.Test;

/**
 * CEE and FIP on the FCoE (Menlo) adapter, DCB on a converged port and FIP of an FCoE function.
 */
public class CeeJobsTest {

	/**
	 * Exact class match, so subclasses of PortInfo never match.
	 */
	static final Predicate<Object> MENLO_PORT =
		o -> o.getClass() == PortInfo.class && ((PortInfo) o).getPortCategory() == PortInfo.PORT_CATEGORY_MENLO;

	static final Predicate<Object> CONVERGED_PORT = o -> o.getClass() == PortInfo.class && ((PortInfo) o).isMultiFunc();


	@Test
	public void ceePriorityMapIsAppliedOnTheFcoeAdapter() {
		// Priority 4 is ticked and applied, then unticked and applied again, leaving the starting
		// "3".
		Container t = IscsiUi.open(MENLO_PORT, "CEE");
		assertEquals("3", IscsiUi.text(t, "CurrentPFCPriorityField"));
		IscsiUi.toggle(t, "ConfiguredPFCPriorityCheckBox4");
		IscsiUi.press(t, "Apply Changes");
		IscsiUi.messageWithin(1500);
		t = IscsiUi.open(MENLO_PORT, "CEE");
		assertEquals("3,4", IscsiUi.text(t, "CurrentPFCPriorityField"));
		IscsiUi.toggle(t, "ConfiguredPFCPriorityCheckBox4");
		IscsiUi.press(t, "Apply Changes");
		IscsiUi.messageWithin(1500);
	}

	/**
	 * Opens the FIP dialog from the CEE tab and returns it once shown.
	 */
	static JDialog fipDialog(Container cee) {
		IscsiUi.press(cee, "Configure FIP");
		return AppFixture.waitDialog("Configure FIP");
	}

	@Test
	public void fipVlanIsSavedOnTheFcoeAdapter() {
		Container t = IscsiUi.open(MENLO_PORT, "CEE");
		JDialog d = fipDialog(t);
		FipDialog fip = IscsiUi.in(d, FipDialog.class);
		// VLAN 1500 is saved. Pressing OK again with it unchanged gives "No changes", and 1002 is
		// put back last.
		IscsiUi.type(fip, "vlanIdField", "1500");
		IscsiUi.press(d, "OK");
		IscsiUi.messageWithin(1000);
		d = fipDialog(t);
		fip = IscsiUi.in(d, FipDialog.class);
		assertEquals("1500", IscsiUi.text(fip, "vlanIdField"));
		IscsiUi.press(d, "OK");
		assertTrue(AppFixture.waitMessage().contains("No changes"));
		d = fipDialog(t);
		IscsiUi.type(IscsiUi.in(d, FipDialog.class), "vlanIdField", "1002");
		IscsiUi.press(d, "OK");
		IscsiUi.messageWithin(1000);
	}

	@Test
	public void dcbPfcPriorityIsConfiguredOnAConvergedPort() {
		Container t = IscsiUi.open(CONVERGED_PORT, "DCB");
		IscsiUi.press(t, "Configure DCB...");
		JDialog d = AppFixture.waitDialog("Configure DCB");
		CnaCeeConfigDialog c = IscsiUi.in(d, CnaCeeConfigDialog.class);
		// Ticking 4 while 3 is ticked is refused. Unticking 3 then leaves only 4, which the
		// reopened tab shows as active.
		IscsiUi.toggle(c, "PFC_Priority4");
		IscsiUi.press(d, "OK");
		assertTrue(AppFixture.waitMessage().contains("Only one PFC priority"));
		IscsiUi.toggle(c, "PFC_Priority3");
		IscsiUi.press(d, "OK");
		IscsiUi.messageWithin(2000);
		t = IscsiUi.open(CONVERGED_PORT, "DCB");
		assertEquals("4", IscsiUi.text(t, "PFC_ActivePriority_Value"));

		IscsiUi.press(t, "Configure DCB...");
		d = AppFixture.waitDialog("Configure DCB");
		c = IscsiUi.in(d, CnaCeeConfigDialog.class);
		// Unticks 4 and ticks 3 again, restoring the starting priority.
		IscsiUi.toggle(c, "PFC_Priority4");
		IscsiUi.toggle(c, "PFC_Priority3");
		IscsiUi.press(d, "OK");
		IscsiUi.messageWithin(2000);
	}

	@Test
	public void pfcThrottleOfAnFcoeFunctionIsKept() {
		// The check box takes effect with no Apply: the reopened tab shows it ticked, and the
		// second toggle restores it.
		Container t = IscsiUi.open(o -> o instanceof FcoePortInfo, "Port Information");
		assertFalse(IscsiUi.selected(t, "pfcThrottleCheckbox"));
		IscsiUi.toggle(t, "pfcThrottleCheckbox");
		t = IscsiUi.open(o -> o instanceof FcoePortInfo, "Port Information");
		assertTrue(IscsiUi.selected(t, "pfcThrottleCheckbox"));
		IscsiUi.toggle(t, "pfcThrottleCheckbox");
	}

	@Test
	public void fipVlanIsSavedOnAnFcoeFunction() {
		Container t = IscsiUi.open(IscsiUi.nth(FcoePortInfo.class, 1), "FIP");
		// Two toggles leave the Any check box as it started before the VLAN id is typed.
		IscsiUi.toggle(t, "CEEVlanValid_Any");
		IscsiUi.toggle(t, "CEEVlanValid_Any");
		IscsiUi.type(t, "CEEVlanId", "2000");
		IscsiUi.press(t, "Apply Changes");
		assertTrue(AppFixture.waitMessage().contains("changes have been made"));
		t = IscsiUi.open(IscsiUi.nth(FcoePortInfo.class, 1), "FIP");
		assertEquals("2000", IscsiUi.text(t, "CEEVlanId"));
		IscsiUi.toggle(t, "CEEVlanValid_Any");
		IscsiUi.toggle(t, "CEEVlanValid_Any");
		IscsiUi.type(t, "CEEVlanId", "1002");
		IscsiUi.press(t, "Apply Changes");
		AppFixture.waitMessage();
	}

	@Test
	public void cinFcMapIsSavedOnAnFcoeFunction() {
		Container t = IscsiUi.open(IscsiUi.nth(FcoePortInfo.class, 1), "FIP");
		IscsiUi.type(t, "CINFcMap", "0e");
		IscsiUi.press(t, "Apply Changes");
		assertTrue(AppFixture.waitMessage().contains("changes have been made"));
		t = IscsiUi.open(IscsiUi.nth(FcoePortInfo.class, 1), "FIP");
		// The "0e" that was typed is shown back in upper case.
		assertEquals("0E", IscsiUi.text(t, "CINFcMap"));
		IscsiUi.type(t, "CINFcMap", "00");
		IscsiUi.press(t, "Apply Changes");
		AppFixture.waitMessage();
	}

	@Test
	public void advancedDcbFeatureFlagsOfAnFcoeFunction() {
		// DCB set per function: the FCoE function of an adapter without DCB on its ports
		DefaultMutableTreeNode function = AppFixture.findNode(o -> o.getClass() == FcoePortInfo.class
				&& IscsiUi.perFunctionDcb((FcoePortInfo) o));
		assertNotNull("an adapter that sets DCB per function", function);
		AppFixture.select(function);
		Container t = (Container) AppFixture.showTab("DCB");
		IscsiUi.press(t, "Advanced...");
		JDialog d = AppFixture.waitDialog("Advanced DCB Settings");
		CnaCeeAdvConfigDialog adv = IscsiUi.in(d, CnaCeeAdvConfigDialog.class);
		IscsiUi.toggle(adv, "dcbxChkBox");
		final JTable features = (JTable) IscsiUi.field(adv, "FeaturesTable");
		// A double click (click count 2) inside cell 0,0 opens a modal dialog. It is posted
		// without waiting so the test can reach waitDialog.
		SwingUtilities.invokeLater(() -> {
			features.setRowSelectionInterval(0, 0);
			java.awt.Rectangle r = features.getCellRect(0, 0, true);
			features.dispatchEvent(new java.awt.event.MouseEvent(features, java.awt.event.MouseEvent.MOUSE_CLICKED,
					System.currentTimeMillis(), 0, r.x + 2, r.y + 2, 2, false));
		});
		JDialog f = AppFixture.waitDialog("DCB Feature Settings");
		IscsiUi.toggle(IscsiUi.in(f, CnaCeeFeatureDialog.class), "willingChkBox");
		IscsiUi.press(f, "OK");
		IscsiUi.press(d, "OK");
		assertTrue(AppFixture.waitMessage().contains("changes have been made"));

		// Reads back through the API (argument 2) that DCBX and PFC willing were switched off. It
		// then switches both on again, flagging each object as modified.
		CnaCeeInfo now = new CnaCeeInfo();
		PortInfo port = (PortInfo) function.getUserObject();
		assertEquals(0, AppFixture.start().rmapi.RmGetCnaCeeInfo(port.getProxyAddress(), port.getPortWWN(), now, 2, false));
		assertFalse("DCBX", now.getDCBXObj().isEnabled());
		assertFalse("PFC willing", now.getPfcConfig().getFeature().isWilling());
		now.getPfcConfig().getFeature().setWilling(true);
		now.getPfcConfig().setModified(true);
		now.getDCBXObj().setEnabled(true);
		now.getDCBXObj().setModified(true);
		assertEquals(0, AppFixture.start().rmapi.RmSetCnaCeeInfo(port.getProxyAddress(), port.getPortWWN(), now, 2));
	}

	static final Predicate<Object> PER_FUNCTION_FCOE =
		o -> o.getClass() == FcoePortInfo.class && IscsiUi.perFunctionDcb((FcoePortInfo) o);

	/** The iSCSI function on the port of the FCoE function that sets DCB per function. */
	static Object perFunctionIscsi() {
		// The parent of the per-function FCoE node is the port. The last IscsiPortInfo child wins,
		// and the result is null if there is none.
		DefaultMutableTreeNode port = (DefaultMutableTreeNode) AppFixture.findNode(PER_FUNCTION_FCOE).getParent();
		Object function = null;
		for (int i = 0; i < port.getChildCount(); i++) {
			Object o = ((DefaultMutableTreeNode) port.getChildAt(i)).getUserObject();
			function = o instanceof IscsiPortInfo ? o : function;
		}
		return function;
	}

	@Test
	public void pfcOfAnIscsiFunctionIsAppliedForThatFunctionOnly() {
		Predicate<Object> fcoe = PER_FUNCTION_FCOE;
		final Object iscsi = perFunctionIscsi();
		Container t = IscsiUi.open(o -> o == iscsi, "DCB");
		// The first row of the priority groups table.
		assertEquals("0|3|50|", IscsiUi.cells((JTable) IscsiUi.field(t, "priorityGroupsTable")).split("\n")[0]);
		IscsiUi.toggle(t, "PFC_Priority5");
		IscsiUi.press(t, "Apply Changes");
		assertTrue(AppFixture.waitMessage().contains("changes have been made"));
		t = IscsiUi.open(o -> o == iscsi, "DCB");
		assertTrue(IscsiUi.selected(t, "PFC_Priority5"));
		// The FCoE function's own tab does not show priority 5, so the change stayed with the
		// iSCSI function.
		assertFalse(IscsiUi.selected(IscsiUi.open(fcoe, "DCB"), "PFC_Priority5"));
		t = IscsiUi.open(o -> o == iscsi, "DCB");
		// Defaults unticks 5 on the tab. Apply then stores the defaults.
		IscsiUi.press(t, "Defaults");
		assertFalse(IscsiUi.selected(t, "PFC_Priority5"));
		IscsiUi.press(t, "Apply Changes");
		AppFixture.waitMessage();
	}

	/** Ticks a showing, enabled check box of the tab. */
	static void tick(Container t, String name) {
		// Fails the test instead of toggling a hidden or disabled box.
		assertTrue(name, IscsiUi.usable(t, name));
		IscsiUi.toggle(t, name);
	}

	/** Picks an item of a showing, enabled combo box of the tab. */
	static void pick(Container t, String name, final String item) {
		final JComboBox<?> box = (JComboBox<?>) IscsiUi.field(t, name);
		assertTrue(name, IscsiUi.usable(t, name));
		// The selection is made on the event thread.
		AppFixture.edt(() -> box.setSelectedItem(item));
	}

	static Object item(Container t, String name) {
		return ((JComboBox<?>) IscsiUi.field(t, name)).getSelectedItem();
	}

	@Test
	public void priorityRowOfEachFunctionIsAppliedForThatFunctionOnly() {
		final Object iscsi = perFunctionIscsi();
		Container t = IscsiUi.open(o -> o == iscsi, "DCB");
		// Priority 4 starts ticked. The first tick clears it, and the second adds 5.
		assertTrue(IscsiUi.selected(t, "iScsi_Priority4"));
		tick(t, "iScsi_Priority4");
		tick(t, "iScsi_Priority5");
		IscsiUi.press(t, "Apply Changes");
		assertTrue(AppFixture.waitMessage().contains("changes have been made"));
		t = IscsiUi.open(o -> o == iscsi, "DCB");
		assertTrue(IscsiUi.selected(t, "iScsi_Priority5"));
		assertFalse(IscsiUi.selected(t, "iScsi_Priority4"));
		IscsiUi.press(t, "Configure Priority Groups...");
		JDialog d = AppFixture.waitDialog("Configure Priority Groups");
		assertEquals("5", item(IscsiUi.in(d, CnaCeeConfigDialog.class), "Tlv_ConfigPriority_Combo1"));
		IscsiUi.press(d, "Cancel");

		t = IscsiUi.open(PER_FUNCTION_FCOE, "DCB");
		assertEquals("0", item(t, "FCoE_PGID_combo"));
		assertEquals("3", item(t, "FCoE_Prioriteis_combo"));
		// A new FCoE priority keeps its group (0) and leaves the iSCSI priority 5 untouched.
		pick(t, "FCoE_Prioriteis_combo", "6");
		IscsiUi.press(t, "Apply Changes");
		assertTrue(AppFixture.waitMessage().contains("changes have been made"));
		t = IscsiUi.open(PER_FUNCTION_FCOE, "DCB");
		assertEquals("6", item(t, "FCoE_Prioriteis_combo"));
		assertEquals("0", item(t, "FCoE_PGID_combo"));
		assertTrue(IscsiUi.selected(IscsiUi.open(o -> o == iscsi, "DCB"), "iScsi_Priority5"));

		// Both functions are put back to defaults, each applied separately.
		for (final Object function : new Object[] { iscsi, AppFixture.findNode(PER_FUNCTION_FCOE).getUserObject() }) {
			t = IscsiUi.open(o -> o == function, "DCB");
			IscsiUi.press(t, "Defaults");
			IscsiUi.press(t, "Apply Changes");
			AppFixture.waitMessage();
		}
	}

	@Test
	public void fipVlanShortenedBySelectingAndDeletingDigitsIsSaved() {
		Container t = IscsiUi.open(MENLO_PORT, "CEE");
		JDialog d = fipDialog(t);
		final JTextField vlan = (JTextField) IscsiUi.field(IscsiUi.in(d, FipDialog.class), "vlanIdField");
		AppFixture.edt(() -> {
			assertTrue(vlan.isShowing() && vlan.isEnabled());
			vlan.setText("1500");
			// Selecting characters 2 to 4 of "1500" and deleting them leaves "15", so a deletion
			// without typing must count as an edit.
			vlan.select(2, 4);
			vlan.replaceSelection("");
		});
		IscsiUi.press(d, "OK");
		IscsiUi.messageWithin(1000);
		d = fipDialog(t);
		String saved = IscsiUi.text(IscsiUi.in(d, FipDialog.class), "vlanIdField");
		IscsiUi.type(IscsiUi.in(d, FipDialog.class), "vlanIdField", "1002");
		IscsiUi.press(d, "OK");
		IscsiUi.messageWithin(1000);
		// Checked only after 1002 is put back, so a failure still leaves the adapter restored.
		assertEquals("15", saved);
	}
}
