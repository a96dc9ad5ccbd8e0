/*
 * Drives the running application through AppFixture to check that the discovery tree and its tabs
 * follow what the management API reports: port state changes, node counts, host attributes, the
 * fabric view, the discovery settings dialog and port renaming. The helpers walk Swing component
 * trees to read label and field texts in order, find menu items across the whole menu bar, count
 * tree nodes by user-object type and poll a condition with a deadline. Tests that change port
 * state, the view, the refresh rate or an alias put the old value back before they end. closeAll
 * runs after each test to dispose any dialog left showing.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.text.JTextComponent;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.After;
import org.junit.Test;

/**
 * The discovery tree, the summary, host and fabric tabs, discovery settings and the port alias,
 * against the simulated host of the stand-in library.
 */
public class CoreDiscoveryTest {

	/**
	 * Runs after every test, including failed ones, so a dialog a failed assertion left open is
	 * not still showing when the next test waits for its own dialog or message.
	 */
	@After
	public void closeDialogs() {
		closeAll();
	}

	/** Closes every dialog and message a test left open, so the next test starts clean. */
	static void closeAll() {
		// The window list is read and disposed on the event thread, as Swing requires; only
		// showing JDialogs are disposed, so every other window stays open.
		AppFixture.edt(() -> {
			for (java.awt.Window w : java.awt.Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing()) {
					w.dispose();
				}
			}
		});
		// The flush comes after the queued disposals, so the caller continues only once they have
		// been handed to the event thread.
		AppFixture.flush();
	}

	/**
	 * WWNs of the two FC ports the tests look up: FC_PORT_0 is the one disabled and re-enabled,
	 * and its text is also the duplicate name offered when FC_PORT_1 is renamed.
	 */
	static final String FC_PORT_0 = "10:00:00:00:4E:57:00:10";
	static final String FC_PORT_1 = "10:00:00:00:4E:57:00:11";

	static DefaultMutableTreeNode port(final String wwn) {
		// Matches on the exact class rather than instanceof, so nodes whose user object is a
		// subclass of PortInfo are skipped, and compares the WWN through toString, so the
		// constants must be in that text form.
		return AppFixture.findNode(o -> o.getClass() == PortInfo.class && ((PortInfo) o).getPortWWN().toString().equals(wwn));
	}

	/** The texts of the labels and text fields under root, in component order. */
	static List<String> texts(Container root) {
		List<String> l = new ArrayList<String>();
		// Depth-first in component order: a component's own text is added before its children's,
		// so a label is directly followed by the value it introduces, which the tests read as
		// indexOf(label) + 1.
		for (Component c : root.getComponents()) {
			String t = c instanceof JTextComponent ? ((JTextComponent) c).getText() : AppFixture.textOf(c);
			// Null, empty and whitespace-only texts are dropped so they never shift those
			// positions.
			if (t != null && t.trim().length() > 0) {
				l.add(t.trim());
			}
			if (c instanceof Container) {
				l.addAll(texts((Container) c));
			}
		}
		return l;
	}

	static JMenuItem menu(String label) {
		HBAnyware app = AppFixture.start();
		// Each top-level menu is searched in turn and the first item with the label is returned;
		// null comes back only if no menu holds it.
		for (int i = 0; i < app.getJMenuBar().getMenuCount(); i++) {
			JMenuItem item = AppFixture.find(app.getJMenuBar().getMenu(i), JMenuItem.class, label);
			if (item != null) {
				return item;
			}
		}
		return null;
	}

	static int count(Class<?> type) {
		int n = 0;
		// The preorder walk includes the root node itself, and isInstance also counts subclasses,
		// unlike the exact-class match in port().
		Enumeration e = AppFixture.start().getRootNode().preorderEnumeration();
		while (e.hasMoreElements()) {
			if (type.isInstance(((DefaultMutableTreeNode) e.nextElement()).getUserObject())) {
				n++;
			}
		}
		return n;
	}

	static void waitFor(java.util.function.BooleanSupplier condition, String what) {
		// Polls every 100 ms; once 10 seconds have passed without the condition holding,
		// assertTrue fails with the given description.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			assertTrue(what, System.currentTimeMillis() < end);
			AppFixture.sleep(100);
		}
	}

	@Test
	public void treeFollowsPortStateChanges() {
		HBAnyware app = AppFixture.start();
		final PortInfo port = (PortInfo) port(FC_PORT_0).getUserObject();
		assertEquals(2, port(FC_PORT_0).getChildCount());
		// The call itself returns 0, but the tree picks up the change asynchronously, so the link
		// status is polled rather than read once.
		assertEquals(0, app.rmapi.RmSetPortState(port.getProxyAddress(), port.getPortWWN(), new PortState(false, 5)));
		waitFor(() -> port.getLinkStatus() == 22, "the tree node shows the disabled port");
		// The port is enabled again so later tests find it up.
		app.rmapi.RmSetPortState(port.getProxyAddress(), port.getPortWWN(), new PortState(true, 5));
		waitFor(() -> port.getLinkStatus() == 2, "the tree node shows the port up again");
	}

	@Test
	public void discoveryEventsChangeTheTreeAndStatusBarOnTheEventThread() {
		HBAnyware app = AppFixture.start();
		final PortInfo port = (PortInfo) port(FC_PORT_0).getUserObject();
		// Listener callbacks may arrive on any thread, so a CopyOnWriteArrayList gathers the name
		// of each event that was delivered off the event dispatch thread.
		final List<String> offEdt = new java.util.concurrent.CopyOnWriteArrayList<String>();
		TreeModelListener tree = new TreeModelListener() {
			void check(String what) {
				if (!SwingUtilities.isEventDispatchThread()) {
					offEdt.add(what);
				}
			}
			public void treeNodesChanged(TreeModelEvent e) { check("tree node changed"); }
			public void treeNodesInserted(TreeModelEvent e) { check("tree node inserted"); }
			public void treeNodesRemoved(TreeModelEvent e) { check("tree node removed"); }
			public void treeStructureChanged(TreeModelEvent e) { check("tree structure changed"); }
		};
		PropertyChangeListener status = e -> { if (!SwingUtilities.isEventDispatchThread()) offEdt.add("status bar"); };
		app.getTreeModel().addTreeModelListener(tree);
		app.getStatusBar().addPropertyChangeListener("text", status);
		try {
			AppFixture.clickLater(AppFixture.find(app.getContentPane(), JButton.class, "Refresh"));
			// Waiting for the progress text and then for an empty status bar keeps the port
			// changes below from overlapping the refresh.
			waitFor(() -> app.getStatusBar().getText().equals("Discovery refresh in progress..."), "discovery refresh starts");
			waitFor(() -> app.getStatusBar().getText().trim().isEmpty(), "discovery refresh is done");
			app.rmapi.RmSetPortState(port.getProxyAddress(), port.getPortWWN(), new PortState(false, 5));
			waitFor(() -> port.getLinkStatus() == 22, "the tree node shows the disabled port");
			app.rmapi.RmSetPortState(port.getProxyAddress(), port.getPortWWN(), new PortState(true, 5));
			waitFor(() -> port.getLinkStatus() == 2, "the tree node shows the port up again");
			// The flush lets any tree or status events still queued be delivered before the list
			// is compared with an empty one.
			AppFixture.flush();
			assertEquals(new ArrayList<String>(), new ArrayList<String>(offEdt));
		} finally {
			// The listeners are removed in finally so they stay on the shared model only for this
			// test.
			app.getTreeModel().removeTreeModelListener(tree);
			app.getStatusBar().removePropertyChangeListener("text", status);
		}
	}

	@Test
	public void summaryCountsTheTree() {
		// A host is selected first so that selecting the root right after is a change of selection
		// before the summary tab is read.
		AppFixture.select(AppFixture.findNode(o -> o instanceof Host));
		AppFixture.select((DefaultMutableTreeNode) AppFixture.start().getRootNode());
		List<String> t = texts((Container) AppFixture.showTab("Discovery Information"));
		// The value after each label must equal the number of tree nodes holding that type, as
		// counted by count().
		assertEquals(String.valueOf(count(Host.class)), t.get(t.indexOf("Hosts:") + 1));
		assertEquals(String.valueOf(count(HbaInfo.class)), t.get(t.indexOf("Adapters:") + 1));
	}

	@Test
	public void hostTabShowsServerAttributes() {
		AppFixture.select(AppFixture.findNode(o -> o instanceof Host && ((Host) o).isLocalHost()));
		List<String> t = texts((Container) AppFixture.showTab("Host Information"));
		assertEquals("Linux 5.x x86_64", t.get(t.indexOf("Operating System:") + 1));
		assertEquals("6", t.get(t.indexOf("Number of Adapters:") + 1));
	}

	@Test
	public void fabricViewShowsTheFabric() {
		AppFixture.clickLater(menu("Fabric View"));
		try {
			// Switching views rebuilds the tree in the background, so the test waits until a
			// Fabric node exists.
			waitFor(() -> AppFixture.findNode(o -> o instanceof Fabric) != null, "a fabric node");
			DefaultMutableTreeNode fabric = AppFixture.findNode(o -> o instanceof Fabric);
			int fc = 0;
			for (int i = 0; i < fabric.getChildCount(); i++) {
				// Only children whose user object is exactly PortInfo are counted.
				fc += ((DefaultMutableTreeNode) fabric.getChildAt(i)).getUserObject().getClass() == PortInfo.class ? 1 : 0;
			}
			AppFixture.select(fabric);
			FabricTemplate tab = (FabricTemplate) AppFixture.showTab("Fabric Information");
			// Requiring at least one port keeps the comparison from passing on an empty fabric.
			assertTrue(fc > 0);
			assertEquals(String.valueOf(fc), tab.fcFunctionsField.getText());
		} finally {
			// The finally block switches back to the host view and waits for FC_PORT_0 so later
			// tests can find their nodes.
			AppFixture.clickLater(menu("Host View"));
			waitFor(() -> port(FC_PORT_0) != null, "the host view again");
		}
	}

	@Test
	public void discoverySettingsAreKeptAndChecked() {
		JDialog d = openSettings();
		List<JTextField> f = fields(d);
		// Only enabled text fields are collected; the second one holds the refresh rate, which is
		// kept to be restored at the end.
		assertEquals(2, f.size());
		final String oldRate = f.get(1).getText();
		// A rate of 4 is refused with a message about the 5-second minimum, and the dialog stays
		// open until Cancel.
		setAndOk(d, "4");
		assertTrue(AppFixture.waitMessage().contains("minimum of 5 seconds"));
		AppFixture.clickLater(AppFixture.find(d, JButton.class, "Cancel"));
		// 77 is accepted, and reopening the dialog shows it was kept.
		setAndOk(openSettings(), "77");
		assertEquals("77", fields(d = openSettings()).get(1).getText());
		setAndOk(d, oldRate);
	}

	static JDialog openSettings() {
		AppFixture.clickLater(menu("Modify Settings..."));
		return AppFixture.waitDialog("Discovery Settings");
	}

	static List<JTextField> fields(JDialog d) {
		List<JTextField> l = new ArrayList<JTextField>();
		collect(d.getContentPane(), l);
		return l;
	}

	static void collect(Container root, List<JTextField> l) {
		for (Component c : root.getComponents()) {
			// Disabled fields are skipped, and the children of a text field are not searched.
			if (c instanceof JTextField && c.isEnabled()) {
				l.add((JTextField) c);
			} else if (c instanceof Container) {
				collect((Container) c, l);
			}
		}
	}

	static void setAndOk(final JDialog d, final String rate) {
		// The text is set on the event thread, and OK is clicked later so a modal message it opens
		// does not block the test thread.
		AppFixture.edt(() -> fields(d).get(1).setText(rate));
		AppFixture.clickLater(AppFixture.find(d, JButton.class, "OK"));
		AppFixture.flush();
	}

	@Test
	public void renamedPortKeepsItsAlias() {
		DefaultMutableTreeNode node = port(FC_PORT_1);
		AppFixture.select(node);
		// Offering the other port's WWN text as the new name is refused as a duplicate; the rename
		// dialog then stays open and is cancelled.
		rename(FC_PORT_0);
		assertTrue(AppFixture.waitMessage().contains("already exists"));
		AppFixture.clickLater(AppFixture.find(AppFixture.waitDialog("Rename Port"), JButton.class, "Cancel"));
		rename("Core alias 1");
		// A new PortInfo with only the WWN set is filled through RmReadHbaAlias, so the alias is
		// checked as the API returns it, apart from the object in the tree.
		PortInfo fresh = new PortInfo();
		fresh.setAddress(new Wwn(((PortInfo) node.getUserObject()).getPortWWN().getWwn()), false);
		AppFixture.start().rmapi.RmReadHbaAlias(fresh);
		assertEquals("Core alias 1", fresh.getHbaAlias());
		// The tree node's text shows the alias too.
		assertEquals("Core alias 1", node.getUserObject().toString());
		// The last rename sets the port's name back to its WWN text.
		rename(FC_PORT_1);
	}

	static void rename(final String name) {
		AppFixture.clickLater(menu("Rename Port..."));
		JDialog d = AppFixture.waitDialog("Rename Port");
		AppFixture.edt(() -> AppFixture.find(d, JTextField.class, null).setText(name));
		AppFixture.clickLater(AppFixture.find(d, JButton.class, "OK"));
		AppFixture.flush();
	}
}
