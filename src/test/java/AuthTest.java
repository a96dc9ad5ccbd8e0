/*
 * Drives DH-CHAP authentication of one FC port through its Authentication tab. The test first
 * turns on the port's enable-auth driver parameter through rmapi. It then sets a local and a
 * remote secret, changes mode, timeout and bidirectional setting, and starts an authentication.
 * Each clickLater that raises a message box is paired with one waitMessage that reads it. The
 * finally block deletes the port's authentication configuration and restores the earlier
 * enable-auth value.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.function.Predicate;

import javax.swing.JDialog;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.Test;

/**
 * DH-CHAP authentication of the simulated FC port on its Authentication tab: secrets, mode and
 * timeout, and an initiated authentication.
 */
public class AuthTest {

	static final String PORT0 = "10:00:00:00:4E:57:00:10";

	/**
	 * Starts the application if needed and finds the node whose user object is exactly a PortInfo
	 * (subclasses fail the class comparison) with world-wide name PORT0.
	 */
	static DefaultMutableTreeNode port() {
		AppFixture.start();
		return AppFixture.findNode(new Predicate<Object>() {
			public boolean test(Object o) {
				return o.getClass() == PortInfo.class && ((PortInfo) o).getPortWWN().toString().equals(PORT0);
			}
		});
	}

	/**
	 * Clears the field, then inserts one character at a time through its document, so each
	 * character goes through the document's insert path as typing would. A BadLocationException is
	 * rethrown unchecked.
	 */
	static void type(javax.swing.JTextField f, String s) {
		try {
			f.setText("");
			for (int i = 0; i < s.length(); i++) {
				f.getDocument().insertString(i, s.substring(i, i + 1), null);
			}
		} catch (javax.swing.text.BadLocationException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Returns the previous enable-auth value so the caller can restore it, or -1 if the driver
	 * lists no such parameter.
	 */
	static long setEnableAuth(PortInfo port, long value) {
		RmStub rmapi = AppFixture.start().rmapi;
		ArrayList params = new ArrayList();
		rmapi.RmGetDriverParams(port.getProxyAddress(), port.getPortWWN(), params, false);
		for (int i = 0; i < params.size(); i++) {
			DriverParam p = (DriverParam) params.get(i);
			if (p.getDriverParamName().equals("enable-auth")) {
				long old = p.getDriverParamNumeric();
				p.paramValueNumeric = value;
				rmapi.RmSetDriverParam(port.getProxyAddress(), port.getPortWWN(), p, false);
				return old;
			}
		}
		return -1;
	}

	/**
	 * Picks the remote secret only when remote is set, turns on echo and types the secret. It
	 * clicks Save without waiting, so the caller reads the outcome.
	 */
	void setSecret(final HbaAuthenticateTemplate a, final boolean remote, final String secret) {
		AppFixture.clickLater(a.setPasswordButton);
		JDialog dialog = AppFixture.waitDialog("Set Secret");
		final PasswordDialog pd = AppFixture.find(dialog.getContentPane(), PasswordDialog.class, null);
		AppFixture.edt(new Runnable() {
			public void run() {
				if (remote) {
					pd.remoteRadioButton.doClick();
				}
				pd.echoPasswordCheckbox.doClick();
				type(pd.newPasswordField, secret);
			}
		});
		AppFixture.clickLater(a.saveButton);
	}

	@Test
	public void secretsModeAndInitiatedAuthentication() throws Exception {
		DefaultMutableTreeNode node = port();
		PortInfo port = (PortInfo) node.getUserObject();
		long old = setEnableAuth(port, 1);
		try {
			AppFixture.select(node);
			final HbaAuthenticateTemplate a = (HbaAuthenticateTemplate) AppFixture.showTab("Authentication");
			setSecret(a, false, "short");
			// Five characters is below the 12-character minimum, so the dialog stays open and is
			// cancelled before the next secret.
			assertTrue(AppFixture.waitMessage().contains("minimum secret length is 12"));
			AppFixture.edt(new Runnable() {
				public void run() {
					a.cancelButton.doClick();
				}
			});
			setSecret(a, false, "local-secret-1");
			assertEquals("Secret set successfully.", AppFixture.waitMessage());
			setSecret(a, true, "switch-secret-2");
			assertEquals("Secret set successfully.", AppFixture.waitMessage());

			AppFixture.edt(new Runnable() {
				public void run() {
					a.authenticationModeBox.setSelectedIndex(1);
					type(a.timeoutField, "5");
				}
			});
			AppFixture.clickLater(a.applyButton);
			// A timeout of 5 is refused; 60 is accepted on the next apply.
			assertTrue(AppFixture.waitMessage().startsWith("Authentication timeout value outside"));
			AppFixture.edt(new Runnable() {
				public void run() {
					type(a.timeoutField, "60");
					a.bidirectionalCombobox.setSelectedIndex(1);
				}
			});
			AppFixture.clickLater(a.applyButton);
			AppFixture.waitMessage();
			AppFixture.clickLater(a.initiateAuthButton);
			assertEquals("Authentication initiated", AppFixture.waitMessage());
			AppFixture.edt(new Runnable() {
				public void run() {
				}
			});
			assertEquals("AUTHENTICATION SUCCESS", a.currentStateTitle.getText().trim());
		} finally {
			assertEquals(0, AppFixture.start().rmapi.RmDeleteAuthenticationCfgObj(port.getProxyAddress().getWwn(),
					port.getPortWWN().getWwn()));
			setEnableAuth(port, old);
		}
	}
}
