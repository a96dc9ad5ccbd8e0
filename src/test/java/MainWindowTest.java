import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.List;
import java.util.function.Predicate;

import javax.swing.text.JTextComponent;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.Test;

/**
 * The program starts as main does, discovery fills the tree, and a port shows its tabs filled.
 */
public class MainWindowTest {

	@Test
	public void startFillsTreeAndShowsPortTabs() {
		final HBAnyware app = AppFixture.start();

		DefaultMutableTreeNode host = AppFixture.findNode(new Predicate<Object>() {
			public boolean test(Object o) {
				return o instanceof Host && ((Host) o).isLocalHost();
			}
		});
		assertNotNull("local host in the tree", host);
		DefaultMutableTreeNode fcPort = AppFixture.findNode(new Predicate<Object>() {
			public boolean test(Object o) {
				return o.getClass() == PortInfo.class && !((PortInfo) o).isMultiFunc()
					&& ((PortInfo) o).isLocalHba();
			}
		});
		assertNotNull("an FC port", fcPort);
		assertTrue(((DefaultMutableTreeNode) fcPort.getParent()).getUserObject() instanceof HbaInfo);
		assertTrue(fcPort.isNodeAncestor(host));
		assertTrue("targets below the FC port",
				((DefaultMutableTreeNode) fcPort.getFirstChild()).getUserObject() instanceof ScsiTargetInfo);
		assertTrue("LUNs below its target",
				((DefaultMutableTreeNode) fcPort.getFirstChild()).getFirstLeaf().getUserObject() instanceof LunInfo);
		for (final Class<?> function : new Class<?>[] { FcoePortInfo.class, NicPortInfo.class, IscsiPortInfo.class }) {
			DefaultMutableTreeNode node = AppFixture.findNode(new Predicate<Object>() {
				public boolean test(Object o) {
					return o.getClass() == function;
				}
			});
			assertNotNull(function.getName() + " function", node);
			Object physical = ((DefaultMutableTreeNode) node.getParent()).getUserObject();
			assertTrue(physical.getClass() == PortInfo.class && ((PortInfo) physical).isMultiFunc());
		}

		AppFixture.select(fcPort);
		PortInfo port = (PortInfo) fcPort.getUserObject();
		assertTrue("the selected object is marked for the polling thread", port.isSelected());
		List<String> titles = AppFixture.tabTitles();
		assertTrue(titles.toString(), titles.containsAll(java.util.Arrays.asList(
				"Port Information", "Statistics", "Maintenance", "Driver Parameters", "Diagnostics")));
		Component info = AppFixture.showTab("Port Information");
		assertTrue("the port's WWN is shown", hasText((Container) info, port.getPortWWN().toString()));
		assertEquals(port, app.getCurrentlySelectedTarget());
	}

	static boolean hasText(Container root, String text) {
		for (Component c : root.getComponents()) {
			if (c instanceof JTextComponent && text.equals(((JTextComponent) c).getText())) {
				return true;
			}
			if (c instanceof Container && hasText((Container) c, text)) {
				return true;
			}
		}
		return false;
	}
}
