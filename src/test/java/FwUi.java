import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * What the firmware, WWN, boot, batch and reset tests share: image files in the stand-in's format
 * ("NWFW model version" / "NWCE version" on the first line), the simulated adapters and ports, and
 * a way back to the starting firmware through the program's own RmStub.
 */
class FwUi {

	static final String FC_MODEL = "NW-FC2200";
	static final String FC_FW = "2.10.4";
	static final String CNA_MODEL = "NW-CN4200";
	static final String CNA_FW = "4.6.142.10";

	static File image(String name, String firstLine) {
		try {
			// Images go under target/fwtest, relative to the working directory.
			File dir = new File("target", "fwtest").getAbsoluteFile();
			dir.mkdirs();
			File f = new File(dir, name);
			FileWriter w = new FileWriter(f);
			// The first line is the header checked on import; the rest is filler.
			w.write(firstLine + "\nimage data\n");
			w.close();
			// Removed when the JVM exits. A later call with the same name overwrites the file.
			f.deleteOnExit();
			return f;
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	static DefaultMutableTreeNode adapter(final String model) {
		// Adapters are matched by their toString being equal to the model.
		return AppFixture.findNode(o -> o instanceof HbaInfo && o.toString().equals(model));
	}

	static DefaultMutableTreeNode node(final Object userObject) {
		// Identity comparison, not equals.
		return AppFixture.findNode(o -> o == userObject);
	}

	static DefaultMutableTreeNode fcPort0() {
		return CoreDiscoveryTest.port(CoreDiscoveryTest.FC_PORT_0);
	}

	static PortInfo fcoe() {
		return (PortInfo) AppFixture.findNode(o -> o instanceof FcoePortInfo).getUserObject();
	}

	static HbaAttributes attributes(PortInfo port) {
		HbaAttributes a = new HbaAttributes();
		AppFixture.start().rmapi.RmGetAdapterAttributes(port.getProxyAddress(), port.getPortWWN(), a, false);
		return a;
	}

	/** Puts a firmware image on the port's adapter directly, as setup or to restore what a test changed. */
	static void flash(PortInfo port, String model, String version, String ext) {
		RmStub rmapi = AppFixture.start().rmapi;
		String file = image(model + "-" + version + "." + ext, "NWFW " + model + " " + version).getPath();
		// The import must succeed before the download; both return 0 on success.
		assertTrue(rmapi.RmImportHBAFile(file) == 0);
		assertTrue(rmapi.RmDownloadFirmware(port.getProxyAddress(), port.getPortWWN(), file) == 0);
	}

	static String text(final JLabel label) {
		// The array lets the EDT lambda hand back the text.
		final String[] s = new String[1];
		AppFixture.edt(() -> s[0] = label.getText());
		return s[0];
	}

	/** Waits for a label whose text starts with one of the prefixes, and returns the text. */
	static String waitLabel(JLabel label, String... prefixes) {
		// Polls every 100 ms for up to 15 s. On timeout it returns the current text, so a failed
		// assertion shows it.
		long end = System.currentTimeMillis() + 15000;
		while (System.currentTimeMillis() < end) {
			String t = text(label);
			for (String p : prefixes) {
				// A null label text counts as no match.
				if (t != null && t.startsWith(p)) {
					return t;
				}
			}
			AppFixture.sleep(100);
		}
		return text(label);
	}

	/** Types the file into a download dialog, starts it, answers Yes and waits for the outcome. */
	static String download(JTextField field, javax.swing.AbstractButton start, JLabel progress, String file) {
		AppFixture.edt(() -> field.setText(file));
		AppFixture.clickLater(start);
		assertTrue(AppFixture.waitMessage().contains("Are you sure you want to continue?"));
		// These prefixes cover both the success and the failure outcomes.
		return waitLabel(progress, "Download Complete", "Completed", "File validation failed", "Cannot", "Download failed");
	}

	/** Picks the file in the batch dialog's chooser (Browse...). */
	static void choose(BatchDownloadDialog b, String chooserTitle, final File file) {
		AppFixture.clickLater(b.browseButton);
		JDialog d = AppFixture.waitDialog(chooserTitle);
		final JFileChooser chooser = AppFixture.find(d.getContentPane(), JFileChooser.class, null);
		AppFixture.edt(() -> {
			chooser.setSelectedFile(file);
			chooser.approveSelection();
		});
	}

	/** The message of a JOptionPane showing now, which is closed, or null. */
	static String pollMessage() {
		final String[] m = new String[1];
		AppFixture.edt(() -> {
			// Handles at most one showing option pane per call. It is disposed without pressing
			// any of its buttons.
			for (java.awt.Window w : java.awt.Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing()) {
					JOptionPane p = AppFixture.find(((JDialog) w).getContentPane(), JOptionPane.class, null);
					if (p != null) {
						// String.valueOf also turns a message that is not a string into text.
						m[0] = String.valueOf(p.getMessage());
						w.dispose();
						return;
					}
				}
			}
		});
		return m[0];
	}

	static String texts(Container c) {
		return CoreDiscoveryTest.texts(c).toString();
	}
}
