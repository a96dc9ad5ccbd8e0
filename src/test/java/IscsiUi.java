import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.text.JTextComponent;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * What the iSCSI, DCB, NIC and channel management tests do the way a user does: select a node,
 * fill a field, press a button, read what the panel shows.
 */
public class IscsiUi {

	/** Selects the first node whose user object passes the test and shows the tab. */
	static Container open(Predicate<Object> test, String tab) {
		// Starting first makes sure the tree exists before it is searched.
		AppFixture.start();
		DefaultMutableTreeNode node = AppFixture.findNode(test);
		if (node == null) {
			throw new AssertionError("no such node in the tree");
		}
		// selecting the node again fills its tab afresh
		if (AppFixture.start().getCurrentlySelectedNode() == node) {
			AppFixture.select((DefaultMutableTreeNode) node.getParent());
		}
		AppFixture.select(node);
		return (Container) AppFixture.showTab(tab);
	}

	/** The n-th (from 0) node of exactly this class. */
	static Predicate<Object> nth(final Class<?> type, final int n) {
		// The count is held in an array because the lambda can only capture effectively final
		// variables. The predicate keeps state, so each one returned serves a single search.
		final int[] seen = new int[1];
		// The counter only moves on objects of exactly this class, because && stops before
		// seen[0]++; subclasses are never counted.
		return o -> o.getClass() == type && seen[0]++ == n;
	}

	/** A component the panel keeps in a field of its own. */
	static Object field(Object owner, String name) {
		// getDeclaredField sees only a class's own fields, so the walk goes up the superclasses. A
		// field in a subclass is found before one of the same name above it.
		for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				// Lets private fields of the panel be read.
				f.setAccessible(true);
				return f.get(owner);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("no field " + name);
	}

	static void type(Object owner, String name, final String text) {
		final JTextComponent t = (JTextComponent) field(owner, name);
		AppFixture.edt(() -> t.setText(text));
	}

	static String text(Object owner, String name) {
		final Object c = field(owner, name);
		final String[] s = new String[1];
		// Read on the EDT. The field must be a JLabel or a text component, or the cast throws.
		AppFixture.edt(() -> s[0] = c instanceof JLabel ? ((JLabel) c).getText() : ((JTextComponent) c).getText());
		// Trimmed, so callers compare without surrounding spaces.
		return s[0].trim();
	}

	/** Presses a button found by its text; a modal dialog it opens does not block. */
	static void press(Container root, String label) {
		AbstractButton b = AppFixture.find(root, AbstractButton.class, label);
		if (b == null) {
			throw new AssertionError("no button " + label);
		}
		AppFixture.clickLater(b);
	}

	/** Clicks a check box held in a field and waits for its handler. */
	static void toggle(Object owner, String name) {
		final AbstractButton box = (AbstractButton) field(owner, name);
		AppFixture.edt(() -> box.doClick());
	}

	static boolean selected(Object owner, String name) {
		final AbstractButton box = (AbstractButton) field(owner, name);
		final boolean[] on = new boolean[1];
		AppFixture.edt(() -> on[0] = box.isSelected());
		return on[0];
	}

	/** Whether a component held in a field shows and takes input. */
	static boolean usable(Object owner, String name) {
		final Component c = (Component) field(owner, name);
		final boolean[] on = new boolean[1];
		AppFixture.edt(() -> on[0] = c.isShowing() && c.isEnabled());
		return on[0];
	}

	/** Clicks a button or check box held in a field; a modal message it opens does not block. */
	static void clickField(Object owner, String name) {
		AppFixture.clickLater((AbstractButton) field(owner, name));
	}

	/** Presses a button held in a field, enabled first as the panel's own edit listeners do. */
	static void pressField(Object owner, String name) {
		final AbstractButton b = (AbstractButton) field(owner, name);
		// Enabled first, because text set by the test may not have enabled the button the way an
		// edit does.
		AppFixture.edt(() -> b.setEnabled(true));
		AppFixture.clickLater(b);
	}

	/** Clicks the row of the table whose column holds the text (-1: no such row). */
	static int clickRow(final JTable table, final int column, final String part) {
		final int[] row = { -1 };
		AppFixture.edt(() -> {
			// Stops at the first row that matches. The match is by contains, so a short part can
			// match a longer value.
			for (int i = 0; i < table.getRowCount() && row[0] < 0; i++) {
				if (String.valueOf(table.getValueAt(i, column)).contains(part)) {
					row[0] = i;
				}
			}
			if (row[0] >= 0) {
				table.setRowSelectionInterval(row[0], row[0]);
				Rectangle r = table.getCellRect(row[0], column, true);
				long now = System.currentTimeMillis();
				// Press and release reach the table's mouse listeners as a user click would, which
				// the selection call alone does not.
				table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_PRESSED, now, 0, r.x + 2, r.y + 2, 1, false));
				table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_RELEASED, now, 0, r.x + 2, r.y + 2, 1, false));
			}
		});
		return row[0];
	}

	/** All cells of the table, row by row, "|"-separated. */
	static String cells(final JTable table) {
		final StringBuilder sb = new StringBuilder();
		AppFixture.edt(() -> {
			for (int r = 0; r < table.getRowCount(); r++) {
				for (int c = 0; c < table.getColumnCount(); c++) {
					// A null cell shows as "null", every row ends with "|" and a newline, and an
					// empty table gives "".
					sb.append(table.getValueAt(r, c)).append('|');
				}
				sb.append('\n');
			}
		});
		return sb.toString();
	}

	/** The text of every showing label and text component under root. */
	static String shown(final Container root) {
		final StringBuilder sb = new StringBuilder();
		AppFixture.edt(() -> collect(root, sb));
		return sb.toString();
	}

	private static void collect(Container root, StringBuilder sb) {
		for (Component c : root.getComponents()) {
			// A hidden component is skipped together with everything under it.
			if (!c.isShowing()) {
				continue;
			}
			if (c instanceof JLabel) {
				sb.append(((JLabel) c).getText()).append('\n');
			} else if (c instanceof JTextComponent) {
				sb.append(((JTextComponent) c).getText()).append('\n');
			}
			if (c instanceof Container) {
				collect((Container) c, sb);
			}
		}
	}

	/** A message box if one shows up within the time, answered by its first option; else null. */
	static String messageWithin(int ms) {
		long end = System.currentTimeMillis() + ms;
		// Polls every 100 ms until a dialog holding a JOptionPane shows or the time runs out.
		while (System.currentTimeMillis() < end) {
			final boolean[] up = new boolean[1];
			AppFixture.edt(() -> {
				for (Window w : Window.getWindows()) {
					if (w instanceof JDialog && w.isShowing()
							&& AppFixture.find(((JDialog) w).getContentPane(), JOptionPane.class, null) != null) {
						up[0] = true;
					}
				}
			});
			if (up[0]) {
				return AppFixture.waitMessage();
			}
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				// Keeps the interrupt flag set; the loop still runs until the deadline.
				Thread.currentThread().interrupt();
			}
		}
		return null;
	}

	/**
	 * Searches depth first and returns the first match, or null. Root itself is never tested.
	 */
	static <T> T in(Container root, Class<T> type) {
		for (Component c : root.getComponents()) {
			if (type.isInstance(c)) {
				return type.cast(c);
			}
			if (c instanceof Container) {
				T t = in((Container) c, type);
				if (t != null) {
					return t;
				}
			}
		}
		return null;
	}

	static void close(final JDialog d) {
		AppFixture.edt(() -> d.dispose());
	}

	/** The function's adapter keeps DCB per function instead of on its ports. */
	static boolean perFunctionDcb(PortInfo function) {
		HbaFeature f = new HbaFeature();
		// Zero is the success status; TS_CEE must be at 1 and DCB not at 1.
		return AppFixture.start().rmapi.RmGetHbaFeatureList(function.getProxyAddress(), function.getPortWWN(), f) == 0
				&& f.getHbaFeatureListIndex(HbaFeature.FEATURE_TAG_TS_CEE) == 1
				&& f.getHbaFeatureListIndex(HbaFeature.FEATURE_TAG_DCB) != 1;
	}
}
