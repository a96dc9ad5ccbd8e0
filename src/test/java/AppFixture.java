import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * Starts the program once per JVM the way a user does and gives tests access to its main window.
 */
public class AppFixture {

	/**
	 * One program instance per JVM; start returns it on every later call.
	 */
	static HBAnyware app;

	/**
	 * Starts the program (HBAnyware.main), waits for the main window and for discovery to fill the
	 * tree with the local host, its adapters, ports and functions, and returns the window.
	 */
	public static synchronized HBAnyware start() {
		// start is synchronized, so concurrent callers start the program only once.
		if (app != null) {
			return app;
		}
		// main runs on its own daemon thread, so the caller is not held up if main does not
		// return, and the thread does not keep the JVM alive.
		Thread starter = new Thread(new Runnable() {
			public void run() {
				HBAnyware.main(new String[0]);
			}
		}, "HBAnyware.main");
		starter.setDaemon(true);
		starter.start();
		// A single 60 s budget covers both the window and discovery.
		long end = System.currentTimeMillis() + 60000;
		HBAnyware found = null;
		while (found == null && System.currentTimeMillis() < end) {
			for (Frame f : Frame.getFrames()) {
				// isShowing skips a frame that exists but is not on screen yet.
				if (f instanceof HBAnyware && f.isShowing()) {
					found = (HBAnyware) f;
				}
			}
			if (found == null) {
				sleep(100);
			}
		}
		if (found == null) {
			throw new IllegalStateException("the main window did not open");
		}
		// Set before the discovery wait: findNode calls start, which now returns at once instead
		// of starting again.
		app = found;
		// Discovery is done when the tree holds a local host with an adapter and a port, and no
		// port or function has been added for a while.
		int last = -1;
		int stable = 0;
		// Needs 10 checks in a row, 200 ms apart, with the same non-zero count and a local host
		// present: about 2 s with no new ports.
		while (System.currentTimeMillis() < end && stable < 10) {
			int count = portCount();
			if (count > 0 && count == last && findNode(new Predicate<Object>() {
				public boolean test(Object o) {
					return o instanceof Host && ((Host) o).isLocalHost();
				}
			}) != null) {
				stable++;
			} else {
				// Any change in the count, or a missing local host, starts the count of stable
				// checks again.
				stable = 0;
			}
			last = count;
			sleep(200);
		}
		if (stable < 10) {
			throw new IllegalStateException("discovery did not fill the tree");
		}
		return app;
	}

	static int portCount() {
		final int[] count = new int[1];
		// The tree is read on the event thread, where discovery changes it.
		edt(new Runnable() {
			public void run() {
				Enumeration e = app.getRootNode().depthFirstEnumeration();
				while (e.hasMoreElements()) {
					Object o = ((DefaultMutableTreeNode) e.nextElement()).getUserObject();
					if (o instanceof PortInfo || o instanceof CnaPortInfo || o instanceof HbaInfo) {
						count[0]++;
					}
				}
			}
		});
		return count[0];
	}

	/**
	 * The first tree node, depth-first from the root, whose user object satisfies the test.
	 */
	public static DefaultMutableTreeNode findNode(final Predicate<Object> test) {
		final HBAnyware hbanyware = start();
		final DefaultMutableTreeNode[] found = new DefaultMutableTreeNode[1];
		edt(new Runnable() {
			public void run() {
				Enumeration e = hbanyware.getRootNode().preorderEnumeration();
				while (e.hasMoreElements()) {
					DefaultMutableTreeNode node = (DefaultMutableTreeNode) e.nextElement();
					if (test.test(node.getUserObject())) {
						found[0] = node;
						return;
					}
				}
			}
		});
		return found[0];
	}

	/**
	 * Selects the node in the main tree and waits until its tabs are shown and filled.
	 */
	public static void select(final DefaultMutableTreeNode node) {
		start();
		edt(new Runnable() {
			public void run() {
				TreePath path = new TreePath(node.getPath());
				// The parent is expanded so the node can be selected and scrolled to.
				app.getTree().expandPath(path.getParentPath());
				app.getTree().setSelectionPath(path);
				app.getTree().scrollPathToVisible(path);
			}
		});
		// Waits up to 10 s; on timeout it goes on without an error.
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			final boolean[] done = new boolean[1];
			edt(new Runnable() {
				public void run() {
					done[0] = app.getCurrentlySelectedNode() == node && tabs().getTabCount() > 0;
				}
			});
			if (done[0]) {
				break;
			}
			sleep(50);
		}
		flush();
	}

	static JTabbedPane tabs() {
		return find(app.getContentPane(), JTabbedPane.class, null);
	}

	/**
	 * The component shown in the tab with this title, or null.
	 */
	public static Component tab(final String title) {
		start();
		final Component[] c = new Component[1];
		edt(new Runnable() {
			public void run() {
				JTabbedPane tabs = tabs();
				int index = tabs.indexOfTab(title);
				if (index >= 0) {
					c[0] = tabs.getComponentAt(index);
				}
			}
		});
		return c[0];
	}

	/**
	 * Makes the tab with this title the selected one, waits for it to be filled and returns its
	 * component, or null.
	 */
	public static Component showTab(final String title) {
		final Component c = tab(title);
		if (c != null) {
			edt(new Runnable() {
				public void run() {
					tabs().setSelectedComponent(c);
				}
			});
		}
		flush();
		return c;
	}

	/**
	 * The titles of the tabs shown now.
	 */
	public static List<String> tabTitles() {
		start();
		final List<String> titles = new ArrayList<String>();
		edt(new Runnable() {
			public void run() {
				JTabbedPane tabs = tabs();
				for (int i = 0; i < tabs.getTabCount(); i++) {
					titles.add(tabs.getTitleAt(i));
				}
			}
		});
		return titles;
	}

	/**
	 * The first component under root of that type whose text equals text (null: any text).
	 */
	public static <T extends Component> T find(Container root, Class<T> type, String text) {
		if (root == null) {
			return null;
		}
		List<Component> children = new ArrayList<Component>(Arrays.asList(root.getComponents()));
		// A menu keeps its items in its popup, not among its components.
		if (root instanceof javax.swing.JMenu) {
			children.addAll(Arrays.asList(((javax.swing.JMenu) root).getMenuComponents()));
		}
		for (Component c : children) {
			// Only buttons and labels have text here, so other types match only when text is null.
			if (type.isInstance(c) && (text == null || text.equals(textOf(c)))) {
				return type.cast(c);
			}
			if (c instanceof Container) {
				T t = find((Container) c, type, text);
				if (t != null) {
					return t;
				}
			}
		}
		return null;
	}

	static String textOf(Component c) {
		if (c instanceof AbstractButton) {
			return ((AbstractButton) c).getText();
		}
		if (c instanceof JLabel) {
			return ((JLabel) c).getText();
		}
		return null;
	}

	/**
	 * Clicks the button later on the event thread, so a modal dialog it opens does not block.
	 */
	public static void clickLater(final AbstractButton b) {
		// doClick inside invokeAndWait would block the test thread for as long as a modal dialog
		// it opens stays open.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				b.doClick();
			}
		});
	}

	/**
	 * Waits up to 10 s for a showing dialog whose title contains titlePart.
	 */
	public static JDialog waitDialog(final String titlePart) {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			final JDialog[] found = new JDialog[1];
			edt(new Runnable() {
				public void run() {
					// When several dialogs match, the last one found is returned.
					for (Window w : Window.getWindows()) {
						if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getTitle() != null
								&& ((JDialog) w).getTitle().contains(titlePart)) {
							found[0] = (JDialog) w;
						}
					}
				}
			});
			if (found[0] != null) {
				flush();
				return found[0];
			}
			sleep(100);
		}
		throw new IllegalStateException("no dialog \"" + titlePart + "\" showed up");
	}

	/**
	 * Waits up to 10 s for a showing JOptionPane, returns its message as text and closes it with its
	 * first option.
	 */
	public static String waitMessage() {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			final String[] message = new String[1];
			edt(new Runnable() {
				public void run() {
					for (Window w : Window.getWindows()) {
						if (!(w instanceof JDialog) || !w.isShowing()) {
							continue;
						}
						JOptionPane pane = find(((JDialog) w).getContentPane(), JOptionPane.class, null);
						if (pane == null) {
							continue;
						}
						message[0] = String.valueOf(pane.getMessage());
						Object[] options = pane.getOptions();
						// A pane with options is closed by choosing the first one; otherwise its
						// first button is clicked, and setValue is the fallback.
						if (options != null && options.length > 0) {
							pane.setValue(options[0]);
						} else {
							JButton button = find(pane, JButton.class, null);
							if (button != null) {
								button.doClick();
								// Clicking the pane's own button lets the pane close its dialog.
								return;
							}
							pane.setValue(Integer.valueOf(JOptionPane.OK_OPTION));
						}
						w.dispose();
						return;
					}
				}
			});
			if (message[0] != null) {
				return message[0];
			}
			sleep(100);
		}
		throw new IllegalStateException("no message showed up");
	}

	/**
	 * Runs r on the event thread and waits for it.
	 */
	public static void edt(Runnable r) {
		// On the event thread the task runs directly, because invokeAndWait throws an Error when
		// called from it.
		if (SwingUtilities.isEventDispatchThread()) {
			r.run();
			return;
		}
		try {
			SwingUtilities.invokeAndWait(r);
		} catch (java.lang.reflect.InvocationTargetException e) {
			// The task's own exception is rethrown, so a failed assertion reaches the test
			// unwrapped.
			Throwable cause = e.getCause();
			if (cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			}
			if (cause instanceof java.lang.Error) {
				throw (java.lang.Error) cause;
			}
			throw new RuntimeException(cause);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	/*
	 * Lets the event thread finish what is queued (a fill that queued more work included).
	 */
	static void flush() {
		// Each empty task waits for everything queued before it; three rounds also cover work
		// queued by that work, two levels deep.
		for (int i = 0; i < 3; i++) {
			edt(new Runnable() {
				public void run() {
				}
			});
		}
	}

	/*
	 * One pass of the program's 30-second poll, on a PollingThread as the program runs it; returns
	 * when the event thread has filled the tab.
	 */
	static void poll() throws InterruptedException {
		// run is overridden so the thread refreshes once instead of looping.
		Thread poll = new PollingThread(start()) {
			public void run() {
				hBAnyware.refreshCurrentTab();
			}
		};
		poll.start();
		// The refresh queues work on the event thread, so join alone is not enough and flush
		// follows.
		poll.join();
		flush();
	}

	static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			// Restores the interrupt flag; the sleep returns early.
			Thread.currentThread().interrupt();
		}
	}
}
