/*
 * Runs batch operations from the Batch menu against the simulated adapters: firmware download to
 * an FC port's adapter and to a converged adapter, a driver parameter update, and a batch that
 * cannot start until the adapter library has a free job. runBatch drives one batch dialog from the
 * menu item to Close and returns every message seen while the batch ran. Each test puts back the
 * firmware or parameter it changed in a finally block, either with FwUi.flash or with one more
 * batch.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;

import javax.swing.JDialog;

import org.junit.After;
import org.junit.Test;

/**
 * Batch operations from the Batch menu: firmware download and driver parameter update over the
 * adapters that take the chosen file.
 */
public class FwBatchTest {

	/**
	 * Runs after every test, including failed ones, so a batch dialog left open is handed to
	 * CoreDiscoveryTest.closeAll before the next test.
	 */
	@After
	public void closeDialogs() {
		CoreDiscoveryTest.closeAll();
	}

	/** Opens the batch dialog, picks the file, starts the batch and waits until it is over; returns the messages. */
	static String runBatch(String menuItem, String title, String chooserTitle, File file) {
		AppFixture.clickLater(CoreDiscoveryTest.menu(menuItem));
		JDialog d = AppFixture.waitDialog(title);
		final BatchDownloadDialog b = AppFixture.find(d.getContentPane(), BatchDownloadDialog.class, null);
		FwUi.choose(b, chooserTitle, file);
		// Start becomes enabled only once the dialog has adapters that take the chosen file, so
		// the test waits for that before clicking.
		CoreDiscoveryTest.waitFor(() -> b.startButton.isEnabled(), "adapters that take the file");
		AppFixture.clickLater(b.startButton);
		final StringBuilder messages = new StringBuilder();
		// Messages are polled while waiting so none are missed, and they are appended with no
		// separator. Save Log becoming enabled is the sign that the batch has finished.
		CoreDiscoveryTest.waitFor(() -> {
			String m = FwUi.pollMessage();
			if (m != null) {
				messages.append(m);
			}
			return b.saveLogButton.isEnabled();
		}, "the batch to finish");
		AppFixture.clickLater(b.closeButton);
		return messages.toString();
	}

	@Test
	public void batchFirmwareDownload() {
		PortInfo port = (PortInfo) FwUi.fcPort0().getUserObject();
		try {
			runBatch("Download Firmware...", "Batch Firmware Download", "Firmware File Selection",
					FwUi.image("batch.all", "NWFW " + FwUi.FC_MODEL + " 2.12.1"));
			assertEquals("2.12.1", FwUi.attributes(port).getFirmwareVersion());
			// The new version must show both in the port's attributes and in the Maintenance
			// panel.
			assertEquals("2.12.1", FwUi.text(FwWwnTest.maintenance().fieldCellField1a));
		} finally {
			FwUi.flash(port, FwUi.FC_MODEL, FwUi.FC_FW, "dwc");
		}
	}

	@Test
	public void batchFirmwareDownloadToConvergedAdapter() {
		PortInfo fcoe = FwUi.fcoe();
		try {
			assertTrue(runBatch("Download Firmware...", "Batch Firmware Download", "Firmware File Selection",
					FwUi.image("batch.ufi", "NWFW " + FwUi.CNA_MODEL + " 4.6.210.0")).contains("Reboot the system"));
			assertEquals("4.6.210.0", FwUi.attributes(fcoe).getFlashFirmwareVersion());
		} finally {
			FwUi.flash(fcoe, FwUi.CNA_MODEL, FwUi.CNA_FW, "ufi");
		}
	}

	/**
	 * Returns the numeric value of lun-queue-depth from the port's driver parameters, or -1 when
	 * the list has no such entry.
	 */
	static long lunQueueDepth(PortInfo port) {
		ArrayList params = new ArrayList();
		AppFixture.start().rmapi.RmGetDriverParams(port.getProxyAddress(), port.getPortWWN(), params, false);
		for (Object o : params) {
			if (((DriverParam) o).getDriverParamName().equals("lun-queue-depth")) {
				return ((DriverParam) o).getDriverParamNumeric();
			}
		}
		return -1;
	}

	/**
	 * Builds a parameter file of fixed header lines followed by the given parameter lines.
	 */
	static File dpv(String name, String lines) {
		return FwUi.image(name, "# driver parameters\ndriver=lpfc.linux.8x\nversion=8.3.5.1\ndate=12/12/2026\n" + lines);
	}

	@Test
	public void batchDriverParameterUpdate() {
		PortInfo port = (PortInfo) FwUi.fcPort0().getUserObject();
		long before = lunQueueDepth(port);
		try {
			runBatch("Update Driver Parameters...", "Batch Driver Parameters Update", "Driver Parameter File Selection",
					dpv("out-of-range.dpv", "lun-queue-depth=999"));
			// A value of 999 is outside the range, so after that batch the parameter must be
			// unchanged.
			assertEquals(before, lunQueueDepth(port));
			runBatch("Update Driver Parameters...", "Batch Driver Parameters Update", "Driver Parameter File Selection",
					dpv("batch.dpv", "lun-queue-depth=16"));
			assertEquals(16, lunQueueDepth(port));
		} finally {
			// A third batch writes back the value read before the test.
			runBatch("Update Driver Parameters...", "Batch Driver Parameters Update", "Driver Parameter File Selection",
					dpv("restore.dpv", "lun-queue-depth=" + before));
		}
	}
	@Test
	public void batchThatCannotStartIsReportedAndCanBeStartedAgain() {
		RmStub rmapi = AppFixture.start().rmapi;
		PortInfo port = (PortInfo) FwUi.fcPort0().getUserObject();
		ArrayList<Integer> held = new ArrayList<Integer>();
		try {
			// every batch job the adapter library can hold is taken, so the dialog's Start cannot get one
			BatchInfo job = new BatchInfo(1, "held", new ArrayList());
			// Takes up to 16 batch jobs, going on only while the call returns 6000, and records
			// each job ID. A new BatchInfo is made for each call because the ID is read from the
			// object passed.
			for (int i = 0; i < 16 && rmapi.RmBOEInitializeBatchOperation(job) == 6000; i++) {
				held.add(job.getJobID());
				job = new BatchInfo(1, "held", new ArrayList());
			}
			AppFixture.clickLater(CoreDiscoveryTest.menu("Download Firmware..."));
			JDialog d = AppFixture.waitDialog("Batch Firmware Download");
			final BatchDownloadDialog b = AppFixture.find(d.getContentPane(), BatchDownloadDialog.class, null);
			FwUi.choose(b, "Firmware File Selection", FwUi.image("again.all", "NWFW " + FwUi.FC_MODEL + " 2.12.2"));
			CoreDiscoveryTest.waitFor(() -> b.startButton.isEnabled(), "adapters that take the file");
			AppFixture.clickLater(b.startButton);
			// With every job held, Start must fail with this message.
			assertEquals("The batch operation could not be started.", AppFixture.waitMessage());
			for (int id : held) {
				rmapi.RmBOECloseBatchJob(id);
			}
			// The list is cleared after the release so the finally block does not close the same
			// jobs a second time.
			held.clear();
			// Start must be offered again once jobs are free, and this second batch must flash
			// 2.12.2.
			CoreDiscoveryTest.waitFor(() -> b.startButton.isEnabled(), "Start to be offered again");
			AppFixture.clickLater(b.startButton);
			CoreDiscoveryTest.waitFor(() -> {
				FwUi.pollMessage();
				return b.saveLogButton.isEnabled();
			}, "the batch to finish");
			AppFixture.clickLater(b.closeButton);
			assertEquals("2.12.2", FwUi.attributes(port).getFirmwareVersion());
		} finally {
			// Releases any jobs still held if an assertion failed before the release above.
			for (int id : held) {
				rmapi.RmBOECloseBatchJob(id);
			}
			FwUi.flash(port, FwUi.FC_MODEL, FwUi.FC_FW, "dwc");
		}
	}
}
