import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.util.Enumeration;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.text.BadLocationException;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Jobs 13.1 (authentication entity list) and 1.5 (host-group management), each opened from the
 * button or menu the running program offers. (6.3, D_Port tests, is DiagTestsTest's.)
 */
public class DialogsJobsTest {

	/**
	 * Started once for the whole class and shared by every test in it.
	 */
	static HBAnyware hbanyware;

	@BeforeClass
	public static void startProgram() {
		hbanyware = AppFixture.start();
	}

	/**
	 * Selects the first FC port with its link up whose tab shows the button, and returns the button.
	 */
	static JButton portButton(String tabTitle, String buttonText) {
		// The walk is preorder, so the first matching port in tree order is the one used.
		Enumeration nodes = hbanyware.getRootNode().preorderEnumeration();
		while (nodes.hasMoreElements()) {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) nodes.nextElement();
			Object o = node.getUserObject();
			// The exact-class check skips any subclass of PortInfo, and only link status 2 counts.
			if (o == null || o.getClass() != PortInfo.class || ((PortInfo) o).getLinkStatus() != 2) {
				continue;
			}
			// The port is selected before the tab is shown, so the button that is found belongs to
			// this port's tab.
			AppFixture.select(node);
			JButton button = AppFixture.find((Container) AppFixture.showTab(tabTitle), JButton.class, buttonText);
			// A button that exists but is not showing does not count, and the walk goes on to the
			// next port.
			if (button != null && button.isShowing()) {
				return button;
			}
		}
		// Fails the test instead of returning null, so callers never need a null check.
		throw new AssertionError("no FC port shows \"" + buttonText + "\" on its " + tabTitle + " tab");
	}

	@Test
	public void entityListShowsAndDeletesThePortsEntity() throws Exception {
		JButton entityList = portButton("Authentication", "Entity List");
		// This is the port that portButton left selected.
		PortInfo port = (PortInfo) hbanyware.getCurrentlySelectedNode().getUserObject();
		// The list opens once the port has a local secret, which Set Secret gives it.
		AppFixture.clickLater(AppFixture.find((Container) AppFixture.tab("Authentication"), JButton.class, "Set Secret"));
		JDialog secret = AppFixture.waitDialog("Set Secret");
		AppFixture.edt(() -> {
			for (java.awt.Component c : textFields(secret.getContentPane())) {
				type((JTextField) c, "dialogsJobsSecret");
			}
		});
		AppFixture.clickLater(AppFixture.find(secret, JButton.class, "OK"));
		// The text must match exactly; any other outcome fails here before the list is opened.
		assertEquals("Secret set successfully.", AppFixture.waitMessage());
		// Pending UI updates are run first, so the enabled state is current.
		AppFixture.flush();
		assertTrue("Entity List disabled with a secret set", entityList.isEnabled());

		AppFixture.clickLater(entityList);
		final JDialog dialog = AppFixture.waitDialog("Authentication Entity List");
		try {
			JTable entities = AppFixture.find(dialog, JTable.class, null);
			assertEquals(1, entities.getRowCount());
			// Column 0 holds the WWN as a string and column 1 holds the entity type.
			assertEquals(port.getPortWWN().toString(), entities.getValueAt(0, 0));
			assertEquals("Switch", entities.getValueAt(0, 1));

			// Deleting the entity removes its configuration and secret again.
			AppFixture.edt(() -> entities.setRowSelectionInterval(0, 0));
			AppFixture.clickLater(AppFixture.find(dialog, JButton.class, "Delete"));
			// The confirmation is dismissed and its text is not checked.
			AppFixture.waitMessage();
			AppFixture.flush();
			assertEquals(0, entities.getRowCount());
		} finally {
			// Close runs even after a failed assertion, so a modal dialog is not left open for
			// later tests.
			AppFixture.edt(() -> AppFixture.find(dialog, JButton.class, "Close").doClick());
		}
		AppFixture.flush();
		// Once the entity and its secret are gone, the list is disabled again.
		assertFalse("Entity List still enabled after the delete", entityList.isEnabled());
	}

	/**
	 * Enabled text fields in depth-first order. A matching field's own children are not searched,
	 * and disabled fields are left out.
	 */
	static java.util.List<java.awt.Component> textFields(Container root) {
		java.util.List<java.awt.Component> fields = new java.util.ArrayList<java.awt.Component>();
		for (java.awt.Component c : root.getComponents()) {
			if (c instanceof JTextField && c.isEnabled()) {
				fields.add(c);
			} else if (c instanceof Container) {
				fields.addAll(textFields((Container) c));
			}
		}
		return fields;
	}

	/** Types text into a secret field one key at a time, as its document expects. */
	static void type(JTextField field, String text) {
		// Focus is given first, and each character is appended at the current end of the document.
		field.dispatchEvent(new java.awt.event.FocusEvent(field, java.awt.event.FocusEvent.FOCUS_GAINED));
		try {
			for (char c : text.toCharArray()) {
				field.getDocument().insertString(field.getDocument().getLength(), String.valueOf(c), null);
			}
		} catch (BadLocationException e) {
			// Rethrown unchecked; appending at getLength() stays within the document.
			throw new RuntimeException(e);
		}
	}

	@Test
	public void hostGroupIsCreatedAndADuplicateNameRefused() throws Exception {
		final String name = "DialogsJobsTestGroup";
		JMenuItem menuItem = AppFixture.find(hbanyware.getJMenuBar(), JMenuItem.class, "Manage Host Groups...");
		assertNotNull(menuItem);
		AppFixture.clickLater(menuItem);
		final JDialog dialog = AppFixture.waitDialog(HostGroupManagementDialog.TITLE);
		final JList groups = AppFixture.find(dialog, JList.class, null);
		try {
			createGroup(dialog, name);
			AppFixture.flush();
			assertEquals(name, groups.getSelectedValue());

			// The same name again is refused with a message, and no group is added.
			int count = groups.getModel().getSize();
			JDialog add = createGroup(dialog, name);
			assertEquals(AddHostGroupDialog.GROUP_EXISTS, AppFixture.waitMessage());
			// The refused Create Group dialog is still open and must be cancelled.
			AppFixture.edt(() -> AppFixture.find(add, JButton.class, "Cancel").doClick());
			assertEquals(count, groups.getModel().getSize());
		} finally {
			// Delete the group again; its confirmation is answered Yes.
			AppFixture.edt(() -> groups.setSelectedValue(name, false));
			// The group is deleted only if it exists; the selection does not take when creation
			// failed.
			if (name.equals(groups.getSelectedValue())) {
				AppFixture.clickLater(AppFixture.find(dialog, JButton.class, "Delete Group"));
				AppFixture.waitMessage();
			}
			AppFixture.edt(() -> AppFixture.find(dialog, JButton.class, "Done").doClick());
		}
	}

	/** Opens Create Group, types the name and presses OK; returns the Create Group dialog. */
	static JDialog createGroup(JDialog dialog, final String name) {
		// The click is queued, because it opens a dialog that the next line waits for.
		AppFixture.clickLater(AppFixture.find(dialog, JButton.class, "Create Group..."));
		final JDialog add = AppFixture.waitDialog(AddHostGroupDialog.TITLE);
		AppFixture.edt(() -> AppFixture.find(add, JTextField.class, null).setText(name));
		// OK is queued and the dialog is returned, so the caller can handle a refusal while the
		// dialog is still open.
		AppFixture.clickLater(AppFixture.find(add, JButton.class, "OK"));
		return add;
	}
}
