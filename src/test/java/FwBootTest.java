/*
 * Checks that boot settings made in the UI are stored and read back: the adapter boot checkbox on
 * the Maintenance tab, the Boot from SAN dialog's target WWPN and LUN, the EFI advanced max-LUNs
 * check, and a NIC port's network boot method. Each test changes a setting, reopens or reselects
 * the place it lives, and checks the value shown. The finally blocks turn boot back on, clear the
 * boot entry, or select PXE again.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Container;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JRadioButton;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.After;
import org.junit.Test;

/**
 * Boot code on/off (Maintenance tab), boot from SAN (Configure Boot...) and network boot (NIC
 * Port Information tab).
 */
public class FwBootTest {

	@After
	public void closeDialogs() {
		CoreDiscoveryTest.closeAll();
	}

	@Test
	public void adapterBootOffAndOn() {
		// The panel is fetched again after the click instead of reusing m, so the assertions read
		// it as it stands after the change.
		HbaFirmwareMaintTemplate m = FwWwnTest.maintenance();
		assertTrue(m.enableAdapterBootCheckbox.isSelected());
		try {
			AppFixture.edt(() -> FwWwnTest.maintenance().enableAdapterBootCheckbox.doClick());
			m = FwWwnTest.maintenance();
			assertFalse(m.enableAdapterBootCheckbox.isSelected());
			// With adapter boot off, Configure Boot must be disabled, and it must be enabled again
			// once boot is restored.
			assertFalse(m.bootBiosConfigureButton.isEnabled());
		} finally {
			if (!FwWwnTest.maintenance().enableAdapterBootCheckbox.isSelected()) {
				AppFixture.edt(() -> FwWwnTest.maintenance().enableAdapterBootCheckbox.doClick());
			}
		}
		assertTrue(FwWwnTest.maintenance().bootBiosConfigureButton.isEnabled());
	}

	static JDialog openBoot() {
		AppFixture.clickLater(FwWwnTest.maintenance().bootBiosConfigureButton);
		return AppFixture.waitDialog("Boot from SAN Configuration");
	}

	static String apply(JDialog d) {
		// The button label carries its padding spaces, and the lookup text has to include them.
		AppFixture.clickLater(AppFixture.find(d.getContentPane(), JButton.class, "    Apply    "));
		return AppFixture.waitMessage();
	}

	@Test
	public void bootDeviceIsKept() {
		JDialog d = openBoot();
		final BootBiosDialog b = AppFixture.find(d.getContentPane(), BootBiosDialog.class, null);
		final String[] target = "50:00:00:4E:57:00:00:10".split(":");
		try {
			AppFixture.edt(() -> {
				b.enableBootFromSanCheckbox.setSelected(true);
				for (int i = 0; i < 8; i++) {
					b.targetWwpnField[i].setText(target[i]);
				}
				assertTrue(b.targetLunField.isShowing() && b.targetLunField.isEnabled());
				// "12" shortened by deleting its last digit is what gets written
				b.targetLunField.setText("12");
				// select(1, 2) covers the second character, so replaceSelection leaves "1", the
				// value checked after reopening.
				b.targetLunField.select(1, 2);
				b.targetLunField.replaceSelection("");
			});
			assertTrue(apply(d).contains("successfully written"));
			// Closing and reopening the dialog makes the checks read the stored entry, not the
			// fields just typed in.
			CoreDiscoveryTest.closeAll();
			d = openBoot();
			final BootBiosDialog again = AppFixture.find(d.getContentPane(), BootBiosDialog.class, null);
			assertTrue(again.enableBootFromSanCheckbox.isSelected());
			assertEquals("10", again.targetWwpnField[7].getText());
			assertEquals("1", again.targetLunField.getText());
		} finally {
			CoreDiscoveryTest.closeAll();
			d = openBoot();
			final BootBiosDialog clear = AppFixture.find(d.getContentPane(), BootBiosDialog.class, null);
			AppFixture.edt(() -> {
				// The entry is cleared and boot from SAN unchecked, then applied, so the stored
				// boot device is removed for later tests.
				clear.clearEntryButton.doClick();
				clear.enableBootFromSanCheckbox.setSelected(false);
			});
			apply(d);
		}
	}

	@Test
	public void efiMaxLunsOutOfRangeIsRefused() {
		JDialog d = openBoot();
		final BootBiosDialog b = AppFixture.find(d.getContentPane(), BootBiosDialog.class, null);
		// Index 1 of the boot type list makes Advanced open the EFIBoot dialog.
		AppFixture.edt(() -> b.bootTypeComboBox.setSelectedIndex(1));
		AppFixture.clickLater(b.advancedSettingsButton);
		JDialog adv = AppFixture.waitDialog("EFIBoot Advanced");
		final BootBiosAdvancedDialog a = AppFixture.find(adv.getContentPane(), BootBiosAdvancedDialog.class, null);
		// The advanced dialog's OK takes an empty max-LUNs value, and the refusal comes only when
		// the main dialog applies it.
		AppFixture.edt(() -> a.maxLunsPerTargetField.setText(""));
		AppFixture.edt(() -> AppFixture.find(adv.getContentPane(), JButton.class, "   OK   ").doClick());
		assertTrue(apply(d).contains("ERROR<21>: Parameter value is invalid"));
	}

	@Test
	public void networkBootMethodIsKept() {
		final DefaultMutableTreeNode nic = AppFixture.findNode(o -> o instanceof NicPortInfo);
		try {
			AppFixture.select(nic);
			Container tab = (Container) AppFixture.showTab("Port Information");
			// iBFT is chosen, and then another node is selected and the NIC selected again, so the
			// tab is rebuilt before the choice is checked.
			AppFixture.edt(() -> AppFixture.find(tab, JRadioButton.class, "iBFT ").doClick());
			AppFixture.select(FwUi.fcPort0());
			AppFixture.select(nic);
			assertTrue(AppFixture.find((Container) AppFixture.showTab("Port Information"), JRadioButton.class, "iBFT ").isSelected());
		} finally {
			AppFixture.select(nic);
			Container tab = (Container) AppFixture.showTab("Port Information");
			// PXE is selected again to restore the method used before the test.
			AppFixture.edt(() -> AppFixture.find(tab, JRadioButton.class, "PXE").doClick());
		}
	}
}
