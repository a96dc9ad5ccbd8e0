/*
 * Tests the panels of target TARGET under the simulated FC port. Most tests select the target, one
 * of its LUN nodes or its parent port, show a tab, and act on its components on the event thread.
 * They then check the panel and what the RmStub reports: the LUN's OAS status, the stored mask
 * list or the binding table. Changes are undone in the test or in a finally block. field reads
 * panel fields by reflection, and drain takes the late messages after Apply.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.util.function.Predicate;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.Test;

/**
 * Targets and LUNs of the simulated FC port: target properties, ExpressLane, LUN masking and
 * persistent binding through the Target Mapping tab.
 */
public class LunTest {

	static final String TARGET = "50:00:00:4E:57:00:00:10";

	/**
	 * Returns the first ScsiTargetInfo node whose port WWN, as text, equals TARGET, so the
	 * string's colon-separated upper-case form must match toString exactly.
	 */
	static DefaultMutableTreeNode target() {
		AppFixture.start();
		return AppFixture.findNode(new Predicate<Object>() {
			public boolean test(Object o) {
				return o instanceof ScsiTargetInfo && ((ScsiTargetInfo) o).getPortWWN().toString().equals(TARGET);
			}
		});
	}

	/**
	 * Looks only in the object's own class, not its superclasses, so the field must be declared by
	 * the panel class itself, or NoSuchFieldException is thrown.
	 */
	static Object field(Object o, String name) throws Exception {
		java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	/** Closes the messages that show up within 2.5 s (the masking thread reports when it is done). */
	static void drain() throws Exception {
		// Twenty-five rounds of 100 ms each, taking every showing message box per round, so a
		// message that appears late in the 2.5 s is still taken.
		for (int i = 0; i < 25; i++) {
			Thread.sleep(100);
			for (java.awt.Window w : java.awt.Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing()
						&& AppFixture.find(((JDialog) w).getContentPane(), javax.swing.JOptionPane.class, null) != null) {
					AppFixture.waitMessage();
				}
			}
		}
	}

	@Test
	public void targetPropertiesShowTheMappedScsiAddress() throws Exception {
		AppFixture.select(target());
		TargetTemplate t = (TargetTemplate) AppFixture.showTab("Target Information");
		// The node WWN ends in 00 where TARGET ends in 10, and the target maps to SCSI bus 0,
		// target 0.
		assertEquals("50:00:00:4E:57:00:00:00", t.nodeWWNField.getText());
		assertEquals("0", t.scsiBusNumberField.getText());
		assertEquals("0", t.scsiTargetNumberField.getText());
		assertEquals("10200", t.fcIdField.getText());
	}

	@Test
	public void expressLaneIsSwitchedPerLun() throws Exception {
		// Child 1 is the target's second LUN; its ExpressLane box must start unselected and
		// usable.
		DefaultMutableTreeNode lun = (DefaultMutableTreeNode) target().getChildAt(1);
		AppFixture.select(lun);
		Component c = AppFixture.showTab("LUN Information");
		final JCheckBox xlane = (JCheckBox) field(c, "expressLaneCheckbox");
		assertTrue(xlane.isShowing() && xlane.isEnabled() && !xlane.isSelected());
		// The click runs on the event thread and is waited for, so the LUN object's OAS status is
		// checked only after the handler has run.
		AppFixture.edt(new Runnable() {
			public void run() {
				xlane.doClick();
			}
		});
		LunInfo info = (LunInfo) lun.getUserObject();
		assertEquals(1, info.getOasStatus());
		assertTrue(xlane.isSelected());
		// A second click turns ExpressLane off, leaving the LUN as it was found.
		AppFixture.edt(new Runnable() {
			public void run() {
				xlane.doClick();
			}
		});
		assertEquals(0, info.getOasStatus());
	}

	@Test
	public void maskedLunIsStoredAndShown() throws Exception {
		DefaultMutableTreeNode node = target();
		AppFixture.select(node);
		final TargetLunMaskingTemplate m = (TargetLunMaskingTemplate) AppFixture.showTab("LUN Masking");
		final JTable table = AppFixture.find(m, JTable.class, null);
		assertEquals(3, table.getRowCount());
		AppFixture.edt(new Runnable() {
			public void run() {
				// Row 0 with columns 1 and 2 selected, then Mask, masks the first LUN in both
				// columns. After Apply, both isMasked(0) and isMasked(1) must be true in the
				// stored list.
				table.setColumnSelectionInterval(1, 2);
				table.setRowSelectionInterval(0, 0);
				m.maskedButton.doClick();
			}
		});
		assertTrue("apply enabled", m.applyButton.isEnabled());
		AppFixture.clickLater(m.applyButton);
		// Apply first shows a message; drain then takes the ones shown after it.
		AppFixture.waitMessage();
		drain();
		LunInfo lun = (LunInfo) table.getValueAt(0, 0);
		// A new LunInfo built from row 0's addresses is filled by RmGetLunMaskList, so the check
		// reads the stored mask rather than the table's own object.
		LunInfo fresh = new LunInfo(lun.getProxyAddress(), lun.getHbaWWN(), lun.getPortWWN(), lun.getScsiOSLun(), lun.getFcpLun());
		ScsiTargetInfo t = (ScsiTargetInfo) node.getUserObject();
		java.util.ArrayList list = new java.util.ArrayList();
		list.add(fresh);
		AppFixture.start().rmapi.RmGetLunMaskList(t.getProxyAddress(), t.getHbaWWN(), t.getPortWWN(), list);
		assertTrue(fresh.isMasked(1) && fresh.isMasked(0));
		AppFixture.clickLater(m.unmaskAllButton);
		// Unmask All is clicked asynchronously, so the pause lets it run before Apply is clicked.
		Thread.sleep(300);
		AppFixture.clickLater(m.applyButton);
		AppFixture.waitMessage();
		drain();
		AppFixture.start().rmapi.RmGetLunMaskList(t.getProxyAddress(), t.getHbaWWN(), t.getPortWWN(), list);
		assertFalse(fresh.isMasked(1));
	}

	@Test
	public void persistentBindingIsAddedRefusedTwiceAndRemoved() throws Exception {
		AppFixture.select((DefaultMutableTreeNode) target().getParent());
		final TargetMappingTemplate t = (TargetMappingTemplate) AppFixture.showTab("Target Mapping");
		assertNotNull("Target Mapping tab", t);
		// Binds row 0 and then row 1 through the Add Persistent Binding dialog with its default
		// values.
		assertEquals(2, t.targetTable.getRowCount());
		for (int row = 0; row < 2; row++) {
			final int r = row;
			AppFixture.edt(new Runnable() {
				public void run() {
					t.targetTable.setRowSelectionInterval(r, r);
				}
			});
			AppFixture.clickLater(t.addBindingButton);
			JDialog dialog = AppFixture.waitDialog("Add Persistent Binding");
			AddPersistentBindingDialog add = AppFixture.find(dialog.getContentPane(), AddPersistentBindingDialog.class, null);
			AppFixture.clickLater(add.okButton);
			String message = AppFixture.waitMessage();
			// both targets would get bus 0, target 0: the second binding is refused
			assertTrue(message, row == 0 ? message.startsWith("The new binding has been created") : message.startsWith("ERROR<120>"));
		}
		// Read on the event thread into one array: exactly one binding remains, and the first
		// target's column 4 reads Persistent.
		final Object[] shown = new Object[2];
		AppFixture.edt(() -> {
			shown[0] = t.bindingTable.getRowCount();
			shown[1] = t.targetTable.getValueAt(0, 4);
		});
		assertEquals(1, shown[0]);
		assertEquals("Persistent", shown[1]);
		AppFixture.edt(new Runnable() {
			public void run() {
				t.bindingTable.setRowSelectionInterval(0, 0);
			}
		});
		AppFixture.clickLater(t.removeButton);
		assertTrue(AppFixture.waitMessage().startsWith("The binding has been removed"));
		// An empty task on the event thread runs only after the events queued before it, such as
		// the table update after removal, so the row count is read after that update.
		AppFixture.edt(new Runnable() {
			public void run() {
			}
		});
		assertEquals(0, t.bindingTable.getRowCount());
	}

	@Test
	public void closingTheDisableAllWarningKeepsExpressLane() throws Exception {
		DefaultMutableTreeNode lun = (DefaultMutableTreeNode) target().getChildAt(1);
		AppFixture.select(lun);
		Component c = AppFixture.showTab("LUN Information");
		final JCheckBox xlane = (JCheckBox) field(c, "expressLaneCheckbox");
		// ExpressLane is turned on first, so the button that disables it on all LUNs is shown and
		// enabled.
		final javax.swing.JButton all = (javax.swing.JButton) field(c, "disableXlaneOnAllLunsButton");
		LunInfo info = (LunInfo) lun.getUserObject();
		AppFixture.edt(new Runnable() {
			public void run() {
				xlane.doClick();
			}
		});
		try {
			assertEquals(1, info.getOasStatus());
			assertTrue(all.isShowing() && all.isEnabled());
			AppFixture.clickLater(all);
			final JDialog warning = AppFixture.waitDialog("Disable ExpressLane");
			// the user closes the warning with its window button instead of answering
			AppFixture.edt(new Runnable() {
				public void run() {
					warning.dispatchEvent(new java.awt.event.WindowEvent(warning, java.awt.event.WindowEvent.WINDOW_CLOSING));
				}
			});
			AppFixture.flush();
			// Closing the warning instead of answering it must leave the OAS status at 1.
			assertEquals(1, info.getOasStatus());
		} finally {
			// Clicks ExpressLane off only if it is still selected, so the LUN ends off however far
			// the test got.
			AppFixture.edt(new Runnable() {
				public void run() {
					if (xlane.isSelected()) {
						xlane.doClick();
					}
				}
			});
		}
	}

	@Test
	public void expressLaneLunIsLeftOutOfAMaskOfSeveralRows() throws Exception {
		DefaultMutableTreeNode node = target();
		DefaultMutableTreeNode lun = (DefaultMutableTreeNode) node.getChildAt(1);
		AppFixture.select(lun);
		final JCheckBox xlane = (JCheckBox) field(AppFixture.showTab("LUN Information"), "expressLaneCheckbox");
		AppFixture.edt(new Runnable() {
			public void run() {
				xlane.doClick();
			}
		});
		try {
			AppFixture.select(node);
			final TargetLunMaskingTemplate m = (TargetLunMaskingTemplate) AppFixture.showTab("LUN Masking");
			final JTable table = AppFixture.find(m, JTable.class, null);
			final int[] xlaneRow = { -1 };
			AppFixture.edt(new Runnable() {
				public void run() {
					for (int r = 0; r < table.getRowCount(); r++) {
						// Keeps the last row whose LUN has OAS status 1. It must be above 0, so
						// the selection from row 0 spans at least two rows.
						if (((LunInfo) table.getValueAt(r, 0)).getOasStatus() == 1) {
							xlaneRow[0] = r;
						}
					}
					// the first row is a plain LUN, so Mask is offered for the rows selected
					table.setColumnSelectionInterval(1, 2);
					table.setRowSelectionInterval(0, xlaneRow[0]);
				}
			});
			assertTrue(xlaneRow[0] > 0);
			assertTrue(m.maskedButton.isShowing() && m.maskedButton.isEnabled());
			AppFixture.edt(new Runnable() {
				public void run() {
					m.maskedButton.doClick();
				}
			});
			LunInfo plain = (LunInfo) table.getValueAt(0, 0);
			LunInfo express = (LunInfo) table.getValueAt(xlaneRow[0], 0);
			// Mask changes only the working state: row 0 is working-masked, while the ExpressLane
			// row gets no working mask in column 0 or in MASK_TABLE_COLUMN_PERM.
			assertTrue(plain.isWorkingMasked(0));
			assertFalse(express.isWorkingMasked(0) || express.isWorkingMasked(TargetLunMaskingTemplate.MASK_TABLE_COLUMN_PERM));
			assertTrue(m.restoreButton.isShowing() && m.restoreButton.isEnabled());
			AppFixture.clickLater(m.restoreButton);
			AppFixture.flush();
		} finally {
			// The LUN Information tab is shown again before xlane's state is read and cleared.
			AppFixture.select(lun);
			AppFixture.showTab("LUN Information");
			AppFixture.edt(new Runnable() {
				public void run() {
					if (xlane.isSelected()) {
						xlane.doClick();
					}
				}
			});
		}
	}

	@Test
	public void newTargetBoundByWwnnIsFoundAmongTheNodes() throws Exception {
		AppFixture.select((DefaultMutableTreeNode) target().getParent());
		final TargetMappingTemplate t = (TargetMappingTemplate) AppFixture.showTab("Target Mapping");
		// The port is kept for the finally block's RmRemoveAllPersistentBindings.
		PortInfo port = (PortInfo) ((DefaultMutableTreeNode) target().getParent()).getUserObject();
		try {
			assertTrue(t.bindNewTargetButton.isShowing() && t.bindNewTargetButton.isEnabled());
			AppFixture.clickLater(t.bindNewTargetButton);
			JDialog dialog = AppFixture.waitDialog("Bind New Target");
			final NewTargetBindingDialog d = AppFixture.find(dialog.getContentPane(), NewTargetBindingDialog.class, null);
			assertTrue(d.byWwnnRadioButton.isShowing() && d.byWwnnRadioButton.isEnabled());
			AppFixture.edt(new Runnable() {
				public void run() {
					d.byWwnnRadioButton.doClick();
					// the node WWN of target 50:00:00:4E:57:00:00:10
					String[] node = "50:00:00:4E:57:00:00:00".split(":");
					try {
						for (int i = 0; i < 8; i++) {
							for (int k = 0; k < 2; k++) {
								// Each byte goes into its field one character at a time through
								// the document, so document listeners see separate insertions as
								// from typing; "4E" goes in as "4" at 0, then "E" at 1.
								d.targetWwnnField[i].getDocument().insertString(k, node[i].substring(k, k + 1), null);
							}
						}
					} catch (javax.swing.text.BadLocationException e) {
						throw new RuntimeException(e);
					}
				}
			});
			javax.swing.JButton ok = AppFixture.find(dialog.getContentPane(), javax.swing.JButton.class, "OK");
			// OK must be enabled once all eight fields have been filled.
			assertTrue(d.targetWwnnField[7].isShowing() && d.targetWwnnField[7].isEnabled() && ok.isEnabled());
			AppFixture.clickLater(ok);
			String message = AppFixture.waitMessage();
			assertTrue(message, message.startsWith("The new binding has been created and is currently active"));
		} finally {
			// Removes every persistent binding on the port, including the one this test just
			// created.
			AppFixture.start().rmapi.RmRemoveAllPersistentBindings(port.getProxyAddress(), port.getPortWWN());
		}
	}
}
