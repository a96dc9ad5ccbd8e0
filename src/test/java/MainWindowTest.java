/*
 * Drives the running application through AppFixture and checks the device tree, the tabs of a
 * selected port, and what a status poll keeps or holds. Each test finds a node by a predicate over
 * its user object, selects it, opens a named tab and inspects the Swing components inside. Changes
 * made to the simulated devices through the rmapi stub are undone, in a finally block or at the
 * end of the test.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.List;
import java.util.function.Predicate;

import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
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
		// Comparing getClass() with PortInfo.class leaves out every subclass, such as
		// FcoePortInfo, so only a plain single-function port on a local adapter matches.
		DefaultMutableTreeNode fcPort = AppFixture.findNode(new Predicate<Object>() {
			public boolean test(Object o) {
				return o.getClass() == PortInfo.class && !((PortInfo) o).isMultiFunc()
					&& ((PortInfo) o).isLocalHba();
			}
		});
		assertNotNull("an FC port", fcPort);
		assertTrue(((DefaultMutableTreeNode) fcPort.getParent()).getUserObject() instanceof HbaInfo);
		assertTrue(fcPort.isNodeAncestor(host));
		// The first child of the FC port must be a target, and that target's first leaf must be a
		// LUN, so the tree nests LUNs below targets below ports.
		assertTrue("targets below the FC port",
				((DefaultMutableTreeNode) fcPort.getFirstChild()).getUserObject() instanceof ScsiTargetInfo);
		assertTrue("LUNs below its target",
				((DefaultMutableTreeNode) fcPort.getFirstChild()).getFirstLeaf().getUserObject() instanceof LunInfo);
		// Each function type must appear at least once, below a physical port that is a plain
		// multi-function PortInfo.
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

		// The titles are compared as a subset, so extra tabs do not fail the test.
		AppFixture.select(fcPort);
		PortInfo port = (PortInfo) fcPort.getUserObject();
		assertTrue("the selected object is marked for the polling thread", port.isSelected());
		List<String> titles = AppFixture.tabTitles();
		assertTrue(titles.toString(), titles.containsAll(java.util.Arrays.asList(
				"Port Information", "Statistics", "Maintenance", "Driver Parameters", "Diagnostics")));
		Component info = AppFixture.showTab("Port Information");
		// hasText needs the whole text of a text component to equal the WWN's string form.
		assertTrue("the port's WWN is shown", hasText((Container) info, port.getPortWWN().toString()));
		assertEquals(port, app.getCurrentlySelectedTarget());
	}

	@Test
	public void pollKeepsUnappliedChoicesAndHoldsWhileTestsRun() throws Exception {
		final HBAnyware app = AppFixture.start();
		AppFixture.select(AppFixture.findNode(new Predicate<Object>() {
			public boolean test(Object o) {
				return o instanceof HbaInfo && ((HbaInfo) o).getHbaCategory() == HbaInfo.HBA_CATEGORY_CNA;
			}
		}));
		final Container info = (Container) AppFixture.showTab("Adapter Information");
		final JRadioButton nic = AppFixture.find(info, JRadioButton.class, "NIC-only");
		final JRadioButton iscsi = AppFixture.find(info, JRadioButton.class, "iSCSI");
		// Clicks whichever personality is not selected, so the click always changes the choice
		// without applying it.
		final JRadioButton choice = nic.isSelected() ? iscsi : nic;
		AppFixture.edt(new Runnable() {
			public void run() {
				choice.doClick();
			}
		});
		AppFixture.poll();
		assertTrue("the unapplied personality is kept", choice.isSelected());
		// Starting a test on the first adapter must set isTesting; the second call, with false,
		// ends it so the test state is not left set.
		app.propagateNewPortStatus(app.m_HbaInfoList.get(0), 3, 0, true);
		assertTrue("a started test holds the poll", app.isTesting());
		app.propagateNewPortStatus(app.m_HbaInfoList.get(0), 3, 0, false);
	}

	@Test
	public void pollKeepsTypedNvp() throws Exception {
		AppFixture.select(AppFixture.findNode(new Predicate<Object>() {
			public boolean test(Object o) {
				return o.getClass() == PortInfo.class && ((PortInfo) o).isMultiFunc()
					&& ((PortInfo) o).getPhysicalPortNumber() == 1;
			}
		}));
		Container nvpPanel = AppFixture.find((Container) AppFixture.showTab("Diagnostics"), JLabel.class, "NVP:").getParent();
		final JTextField nvp = AppFixture.find(nvpPanel, JTextField.class, null);
		// The typed value always differs from the current one: "80" gives "81", anything else
		// gives "80", so a kept value shows the poll did not overwrite it.
		final String typed = "80".equals(nvp.getText()) ? "81" : "80";
		AppFixture.edt(new Runnable() {
			public void run() {
				nvp.setText(typed);
			}
		});
		AppFixture.poll();
		assertEquals("the NVP typed and not applied is kept", typed, nvp.getText());
	}

	@Test
	public void iscsiTargetAddedAfterStartIsShownAfterRefresh() throws Exception {
		final HBAnyware app = AppFixture.start();
		PortInfo function = null;
		// Every entry is cast to PortInfo, and the last iSCSI function in the list is the one
		// used.
		for (Object o : app.m_HbaInfoList) {
			if (((PortInfo) o).isIscsiFunction()) {
				function = (PortInfo) o;
			}
		}
		final String name = "iqn.2026-12.com.example:main-window";
		IscsiTargetListEntry entry = new IscsiTargetListEntry();
		entry.setName(name);
		IscsiTargetInfo target = new IscsiTargetInfo();
		target.setName(name);
		// 3260 is the standard iSCSI TCP port; only address bytes 0 and 3 are set.
		target.iscsiIpEntity.tcpIpInfo.setTcpPort(3260);
		target.iscsiIpEntity.tcpIpInfo.setIpAddrByte(0, (byte) 192);
		target.iscsiIpEntity.tcpIpInfo.setIpAddrByte(3, (byte) 201);
		assertEquals(0, app.rmapi.RmIscsiAddTarget(function.getProxyAddress(), function.getMac(), entry, target));
		try {
			AppFixture.edt(new Runnable() {
				public void run() {
					// Discovery runs on the event thread so that the tree built at startup picks
					// up the target added afterwards.
					app.forceDiscoveryCycle();
				}
			});
			assertNotNull("the new target in the tree", AppFixture.findNode(new Predicate<Object>() {
				public boolean test(Object o) {
					return o instanceof IscsiTargetInfo && name.equals(((IscsiTargetInfo) o).getName());
				}
			}));
		} finally {
			app.rmapi.RmIscsiRemoveTarget(function.getProxyAddress(), function.getMac(), entry);
		}
	}

	/**
	 * Depth-first search; a JTextComponent is also a Container, so its children are searched once
	 * its own text fails to match, and a container with no children gives false.
	 */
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
