/*
 * Drives the firmware download dialogs as a user would: select a tree node, show a tab, press its
 * download button, wait for the named dialog, then pass the dialog's file field, start button and
 * progress label to FwUi.download. That helper confirms the prompt and returns the final progress
 * text, which each test checks along with the version fields the dialog shows. Each test that
 * expects a download to succeed puts the starting image back in a finally block. closeDialogs
 * closes leftover windows after every test.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Container;

import javax.swing.JButton;
import javax.swing.JDialog;

import org.junit.After;
import org.junit.Test;

/**
 * Firmware download from the port's Maintenance tab, the converged adapter's Firmware tab and the
 * CEE tab of the FCoE (CEE) adapter, with a file the user names.
 */
public class FwDownloadTest {

	/**
	 * Runs after each test, passed or failed, so a dialog left open by a failed assertion is not
	 * still showing when the next test waits for its own.
	 */
	@After
	public void closeDialogs() {
		CoreDiscoveryTest.closeAll();
	}

	/**
	 * Opens the Firmware Download dialog for the first FC port from its Maintenance tab and
	 * returns the DownloadDialog panel in its content pane. The button goes through clickLater so
	 * this thread is free to wait for the dialog.
	 */
	static DownloadDialog openPortDownload() {
		AppFixture.select(FwUi.fcPort0());
		Container maint = (Container) AppFixture.showTab("Maintenance");
		AppFixture.clickLater(AppFixture.find(maint, JButton.class, "Download Firmware..."));
		JDialog d = AppFixture.waitDialog("Firmware Download");
		return AppFixture.find(d.getContentPane(), DownloadDialog.class, null);
	}

	@Test
	public void portFirmwareDownload() {
		// Read before the try so the finally block can restore the port's adapter even when
		// opening the dialog fails.
		PortInfo port = (PortInfo) FwUi.fcPort0().getUserObject();
		try {
			DownloadDialog dd = openPortDownload();
			// The header names FC_MODEL, so the model check passes, and 2.11.0 differs from FC_FW,
			// so the version field changing shows the new image is reported.
			String file = FwUi.image("fc.dwc", "NWFW " + FwUi.FC_MODEL + " 2.11.0").getPath();
			assertEquals("Download Complete.", FwUi.download(dd.firmwareFileNameField, dd.downloadButton, dd.progressLabel, file));
			assertEquals("2.11.0", FwUi.text(dd.currentVersionField));
			AppFixture.clickLater(dd.cancelButton);
			// After Cancel, the new version must also appear on the Maintenance tab, not only in
			// the dialog.
			HbaFirmwareMaintTemplate maint = (HbaFirmwareMaintTemplate) AppFixture.showTab("Maintenance");
			assertEquals("2.11.0", FwUi.text(maint.fieldCellField1a));
		} finally {
			// Flashes FC_FW back through the RmStub directly, using the same dwc extension as the
			// image tried above.
			FwUi.flash(port, FwUi.FC_MODEL, FwUi.FC_FW, "dwc");
		}
	}

	@Test
	public void imagesThatDoNotFitAreRefused() {
		DownloadDialog dd = openPortDownload();
		// A file whose first line is no firmware header fails at import; only the message prefix
		// is checked.
		String text = FwUi.image("readme.dwc", "release notes").getPath();
		assertTrue(FwUi.download(dd.firmwareFileNameField, dd.downloadButton, dd.progressLabel, text)
				.startsWith("Cannot import file: Firmware image bad or of wrong type"));
		// A well-formed image for CNA_MODEL passes import but is refused by validation, because
		// the selected port's board is FC_MODEL.
		String cna = FwUi.image("cna.dwc", "NWFW " + FwUi.CNA_MODEL + " 4.6.200.0").getPath();
		assertEquals("File validation failed: This firmware version is not supported on this board model",
				FwUi.download(dd.firmwareFileNameField, dd.downloadButton, dd.progressLabel, cna));
		// Both refusals leave the current version at FC_FW, so this test needs no restore.
		assertEquals(FwUi.FC_FW, FwUi.text(dd.currentVersionField));
	}

	@Test
	public void adapterFirmwareDownload() {
		// Fetched before the try so the finally block can flash CNA_FW back to this port's
		// adapter.
		PortInfo fcoe = FwUi.fcoe();
		try {
			AppFixture.select(FwUi.adapter(FwUi.CNA_MODEL));
			Container tab = (Container) AppFixture.showTab("Firmware");
			AppFixture.clickLater(AppFixture.find(tab, JButton.class, "Download Firmware..."));
			JDialog d = AppFixture.waitDialog("Adapter Firmware Download");
			DownloadDialog dd = AppFixture.find(d.getContentPane(), DownloadDialog.class, null);
			String file = FwUi.image("cna.ufi", "NWFW " + FwUi.CNA_MODEL + " 4.6.200.0").getPath();
			// Adapter downloads end with the reboot message rather than "Download Complete.". The
			// flash version takes the new image, while the active version stays CNA_FW until a
			// reset, which FwResetTest checks.
			assertEquals("Completed. Reboot system to activate firmware.",
					FwUi.download(dd.firmwareFileNameField, dd.downloadButton, dd.progressLabel, file));
			assertEquals("4.6.200.0", FwUi.text(dd.flashVersionField));
			assertEquals(FwUi.CNA_FW, FwUi.text(dd.activeVersionField));
		} finally {
			FwUi.flash(fcoe, FwUi.CNA_MODEL, FwUi.CNA_FW, "ufi");
		}
	}

	@Test
	public void nicFirmwareOfTheNetworkChipAdapter() {
		// Takes the first PortInfo for which isHarrier is true; its firmware version is read
		// through FwUi.attributes after the download.
		PortInfo fc = (PortInfo) AppFixture.findNode(o -> o instanceof PortInfo && ((PortInfo) o).isHarrier()).getUserObject();
		try {
			AppFixture.select(FwUi.adapter("NW-FN2100"));
			AppFixture.clickLater(AppFixture.find((Container) AppFixture.showTab("Firmware"), JButton.class, "Download Firmware..."));
			DownloadDialog dd = AppFixture.find(AppFixture.waitDialog("Adapter Firmware Download").getContentPane(), DownloadDialog.class, null);
			String file = FwUi.image("nic.ufi", "NWFW NW-FN2100 10.2.400.0").getPath();
			assertEquals("Completed. Reboot system to activate firmware.",
					FwUi.download(dd.firmwareFileNameField, dd.downloadButton, dd.progressLabel, file));
			assertEquals("10.2.400.0", FwUi.text(dd.flashVersionField));
			// Flashing the NW-FN2100 image must leave this port still reporting 3.1.7.
			assertEquals("3.1.7", FwUi.attributes(fc).getFirmwareVersion());
		} finally {
			FwUi.flash(fc, "NW-FN2100", "10.2.370.15", "ufi");
		}
	}

	@Test
	public void sli4AdapterFirmwareRunsAfterAReset() {
		// Picks the first PortInfo whose port category is 4. The old image is written before the
		// try because the finally block flashes it back.
		PortInfo fc = (PortInfo) AppFixture.findNode(o -> o instanceof PortInfo && ((PortInfo) o).getPortCategory() == 4).getUserObject();
		String old = FwUi.image("fc3-old.grp", "NWFW NW-FC3100 12.0.193.14").getPath();
		try {
			AppFixture.select(FwUi.adapter("NW-FC3100"));
			AppFixture.clickLater(AppFixture.find((Container) AppFixture.showTab("Firmware"), JButton.class, "Download Firmware..."));
			// This adapter's Firmware tab opens a dialog titled "Firmware Download", not "Adapter
			// Firmware Download".
			DownloadDialog dd = AppFixture.find(AppFixture.waitDialog("Firmware Download").getContentPane(), DownloadDialog.class, null);
			String file = FwUi.image("fc3.grp", "NWFW NW-FC3100 12.0.200.1").getPath();
			assertEquals("Completed. Reboot system to activate firmware.",
					FwUi.download(dd.firmwareFileNameField, dd.downloadButton, dd.progressLabel, file));
			assertEquals("12.0.200.1", FwUi.text(dd.flashVersionField));
			assertEquals("12.0.193.14", FwUi.text(dd.activeVersionField));
		} finally {
			// Restores by importing and downloading the old image through rmapi directly; unlike
			// FwUi.flash, the return codes are not checked here.
			AppFixture.start().rmapi.RmImportHBAFile(old);
			AppFixture.start().rmapi.RmDownloadFirmware(fc.getProxyAddress(), fc.getPortWWN(), old);
		}
	}

	@Test
	public void ceeFirmwareDownload() {
		// Matches the exact class PortInfo, so subclasses such as FcoePortInfo are skipped, and
		// requires the lowest bit of getSpecialFeatures to be set.
		PortInfo menlo = (PortInfo) AppFixture.findNode(o -> o.getClass() == PortInfo.class && (((PortInfo) o).getSpecialFeatures() & 1) != 0).getUserObject();
		try {
			downloadCee(menlo);
		} finally {
			// Restores by sending a CEE image headed "NWCE 1.8.2" with RmMenloDownload, without
			// going through the dialog.
			AppFixture.start().rmapi.RmMenloDownload(menlo.getProxyAddress(), menlo.getPortWWN(), FwUi.image("cee0.bin", "NWCE 1.8.2").getPath());
		}
	}

	/**
	 * Runs the CEE dialog twice on one port. First it uses an NWFW-headed image, which must fail
	 * with "Download failed: Firmware image bad". Then it uses an NWCE-headed image, which must
	 * complete and show 2.1a7 as the current version. The CEE tab's button label has no trailing
	 * dots.
	 */
	static void downloadCee(PortInfo menlo) {
		AppFixture.select(FwUi.node(menlo));
		Container tab = (Container) AppFixture.showTab("CEE");
		AppFixture.clickLater(AppFixture.find(tab, JButton.class, "Download Firmware"));
		JDialog d = AppFixture.waitDialog("CEE Firmware Download");
		CeeDownloadDialog cd = AppFixture.find(d.getContentPane(), CeeDownloadDialog.class, null);
		String notCee = FwUi.image("fc.bin", "NWFW NW-FE1100 1.0.0").getPath();
		assertTrue(FwUi.download(cd.firmwareFileNameField, cd.downloadButton, cd.progressLabel, notCee)
				.startsWith("Download failed: Firmware image bad"));
		// The same dialog is reused after the failure, so the second attempt types into the same
		// field and presses the same button.
		String cee = FwUi.image("cee.bin", "NWCE 2.1a7").getPath();
		assertEquals("Download Complete.", FwUi.download(cd.firmwareFileNameField, cd.downloadButton, cd.progressLabel, cee));
		assertEquals("2.1a7", FwUi.text(cd.currentVersionField));
	}
}
