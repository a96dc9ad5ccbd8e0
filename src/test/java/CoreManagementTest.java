/*
 * Drives the application's secure sign-in, Management Mode, About and Help features through its
 * Swing UI under JUnit. Each test opens a dialog with AppFixture and CoreDiscoveryTest helpers,
 * fills or clicks its components on the event thread, and checks the messages shown or the state
 * read back from the adapter library. The two tests that change shared state (the application's
 * SecureManagement object and the library's management mode) put the old value back in a finally
 * block.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.JTextPane;

import org.junit.After;
import org.junit.Test;

/**
 * Secure-management sign-in, the management mode, About and Help.
 */
public class CoreManagementTest {

	/**
	 * Runs after every test, including failed ones, so dialogs a test leaves open are handed to
	 * CoreDiscoveryTest.closeAll before the next test starts.
	 */
	@After
	public void closeDialogs() {
		CoreDiscoveryTest.closeAll();
	}

	@Test
	public void secureLoginAcceptsOnlyAKnownAccount() {
		final HBAnyware app = AppFixture.start();
		// The current SecureManagement is kept so the finally block can put it back; the test
		// works on a fresh instance over the same rmapi.
		SecureManagement before = app.secureManagement;
		app.secureManagement = new SecureManagement(app, app.rmapi);
		try {
			AppFixture.edt(() -> {
				app.loginDialog = new JDialog(app, "Core Login", true);
				app.loginDialog.getContentPane().add(new SecureLoginDialog(app, app.rmapi), BorderLayout.CENTER);
				app.loginDialog.pack();
			});
			// setVisible on a modal dialog blocks until the dialog closes, so it is queued with
			// invokeLater and the test thread waits for the dialog by its title instead.
			javax.swing.SwingUtilities.invokeLater(() -> app.loginDialog.setVisible(true));
			JDialog d = AppFixture.waitDialog("Core Login");
			// A wrong password must leave the dialog up with the error text in its text pane; only
			// the right pair closes it.
			login(d, "nwadmin", "wrong");
			assertTrue(AppFixture.find(d, JTextPane.class, null).getText().contains("Invalid user name or password"));
			assertTrue(d.isShowing());
			login(d, "nwadmin", "nwadmin1");
			assertFalse(d.isShowing());
			assertEquals("ocmadmin", app.secureManagement.getSecureMgmtGroupString());
			// root signs in as local administrator only when the program runs as root
			assertEquals("root".equals(System.getProperty("user.name")) ? 0 : 183,
					app.secureManagement.authenticateUser("root", "rootpw1"));
		} finally {
			app.secureManagement = before;
		}
	}

	/**
	 * Both fields are set on the event thread, and the Login click is queued with clickLater; the
	 * flush follows so the caller sees the dialog after the click has run.
	 */
	static void login(final JDialog d, final String user, final String password) {
		AppFixture.edt(() -> {
			AppFixture.find(d, JTextField.class, null).setText(user);
			AppFixture.find(d, JPasswordField.class, null).setText(password);
		});
		AppFixture.clickLater(AppFixture.find(d, JButton.class, "Login"));
		AppFixture.flush();
	}

	@Test
	public void managementModeIsSaved() {
		HBAnyware app = AppFixture.start();
		// The mode in force before the test is read first so the finally block can restore it.
		ManagementMode old = new ManagementMode();
		app.rmapi.RmGetManagementMode(old);
		try {
			JDialog d = open();
			// A port of 80 must be refused with a message, and the dialog is then cancelled so
			// nothing is saved.
			setPort(d, "80");
			AppFixture.clickLater(AppFixture.find(d, JButton.class, "OK"));
			assertTrue(AppFixture.waitMessage().contains("port number you have entered is invalid"));
			AppFixture.clickLater(AppFixture.find(d, JButton.class, "Cancel"));
			d = open();
			final JRadioButton plus = AppFixture.find(d, JRadioButton.class, "Local Management Plus (remote access from other hosts)");
			AppFixture.edt(() -> plus.doClick());
			AppFixture.clickLater(AppFixture.find(d, JButton.class, "OK"));
			assertTrue(AppFixture.waitMessage().contains("successfully changed"));
			ManagementMode now = new ManagementMode();
			app.rmapi.RmGetManagementMode(now);
			// After choosing Local Management Plus and OK, the mode read back from the library
			// must be 2.
			assertEquals(2, now.getMode());
			d = open();
			// Reopening the dialog must show the saved choice, so the dialog is read from the
			// stored mode and not from the last widget state.
			assertTrue(AppFixture.find(d, JRadioButton.class, plus.getText()).isSelected());
			AppFixture.clickLater(AppFixture.find(d, JButton.class, "Cancel"));
			AppFixture.flush();
		} finally {
			app.rmapi.RmSetManagementMode(old);
			// After the restore, the application's own ManagementMode copy is refreshed so it
			// matches the library again.
			app.rmapi.RmGetManagementMode(app.managementMode);
		}
	}

	static JDialog open() {
		AppFixture.clickLater(CoreDiscoveryTest.menu("Management Mode..."));
		return AppFixture.waitDialog("Management Mode");
	}

	/**
	 * The text fields are collected in content-pane order and the first one is taken as the port
	 * field.
	 */
	static void setPort(JDialog d, final String port) {
		final ArrayList<JTextField> fields = new ArrayList<JTextField>();
		CoreDiscoveryTest.collect(d.getContentPane(), fields);
		AppFixture.edt(() -> fields.get(0).setText(port));
	}

	@Test
	public void aboutShowsTheVersions() {
		AppFixture.clickLater(CoreDiscoveryTest.menu("About " + Strings.ONECOMMAND + "..."));
		JDialog d = AppFixture.waitDialog("About");
		// The label texts are read before OK closes the dialog, because they cannot be collected
		// after it is gone.
		java.util.List<String> t = CoreDiscoveryTest.texts(d.getContentPane());
		AppFixture.clickLater(AppFixture.find(d, JButton.class, "OK"));
		AppFixture.flush();
		assertTrue(t.toString(), t.contains("Version: 5.2.1.0") && t.contains("8.3.5.1"));
	}

	/**
	 * The 30-second timeout fails the test if Help blocks the window. The loop repeats only while
	 * waitMessage returns null; an IllegalStateException from it counts as no message and yields
	 * "". The test passes on no message or on the missing-browser message.
	 */
	@Test(timeout = 30000)
	public void helpDoesNotBlockTheWindow() {
		AppFixture.clickLater(CoreDiscoveryTest.menu("Contents..."));
		long end = System.currentTimeMillis() + 10000;
		String message = null;
		while (message == null && System.currentTimeMillis() < end) {
			try {
				message = AppFixture.waitMessage();
			} catch (IllegalStateException none) {
				message = "";
			}
		}
		assertTrue(message, message.equals("") || message.contains("web browser cannot be found"));
	}
}
