/*
 * Modal dialog that lets the user pick one flash load-list entry from a combo box and shows that
 * entry's fields as rows of a read-only two-column table. Callers build it once against a
 * component, then call show(title, list, wakeupFlag, entry) each time. That method stores the
 * list, rebuilds the combo model from it and selects the entry, and the combo's action listener
 * refills the table through FlashEntryModel.update. Closing through the button or hide records the
 * window position, so the next show reopens the dialog at the same place.
 */
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class FlashParmDlg extends JDialog {
  public FlashParmDlg(JComponent master) {
    // The dialog is modal and owned by master's top-level window, which must be a JFrame,
    // otherwise the cast throws.
    super((JFrame)master.getTopLevelAncestor(), true);

    // Set the window icon.
    URL icon_url  = getClass().getClassLoader().getResource(Strings.ELX_IMAGE_FILE);
    setIconImage((new ImageIcon(icon_url)).getImage());

    // Create the flash list label plus the flash image name combo box...
    JPanel descr_panel = new JPanel();
    descr_panel.add(m_label);
    m_combo = new JComboBox();
    descr_panel.add(m_combo);
    descr_panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    Dimension descr_dim = descr_panel.getPreferredSize();
    // Only the width is forced, to 300 pixels; the height stays the preferred height of the label
    // and combo box.
    descr_dim.width = 300;
    descr_panel.setPreferredSize(descr_dim);

    // Create the flash entry image table...
    m_table_model = new FlashEntryModel(m_flashEntryColumnNames);
    m_table = new JTable(m_table_model);
    m_table.setRowSelectionAllowed(false);
    m_table.setColumnSelectionAllowed(false);
    m_table.setShowGrid(false);
    JScrollPane scroll_panel = new JScrollPane(m_table);
    // The height fits about ten rows plus 10 pixels. The small width has little effect because
    // pack takes the wider 300-pixel top panel.
    scroll_panel.setPreferredSize(new Dimension(100, m_table.getRowHeight()*10+10));
    scroll_panel.setBorder(BorderFactory.createEmptyBorder(0, 5, 5, 5));
    m_table.setBackground(m_table.getBackground().brighter());

    // Create the close button panel...
    JPanel close_panel = new JPanel();
    close_panel.add(m_button);
    m_button.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        // Calls the overridden hide, so the current position is saved before the dialog closes.
        hide();
      }
    });
    // Pressing Enter activates Close.
    getRootPane().setDefaultButton(m_button);

    m_combo.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        Object obj = m_combo.getSelectedItem();
        // Any other selection, including null when the combo model is empty, empties the table
        // instead.
        if(obj instanceof LoadListParamsEntry) {
          m_table_model.update((LoadListParamsEntry)obj);
        }
        else {
          m_table_model.clear();
        }
      }
    });

    // Populate the top level window...
    Container pane = getContentPane();
    pane.setLayout(new BorderLayout());
    pane.add(descr_panel, BorderLayout.NORTH);
    pane.add(scroll_panel);
    pane.add(close_panel, BorderLayout.SOUTH);
    pack();
    // This only sets the first placement; once the dialog has been hidden, show restores the saved
    // location.
    setLocationRelativeTo(master);
  }

  // Remember the dialog position so it reopens at the same place.
  public void hide() {
    m_location = getLocation();
    super.hide();
  }

  // ---- Updates -----------------------------------------
  public void show(String title, ArrayList lp, boolean showWakeup, LoadListParamsEntry params) {
    // The list and the filter flag must be stored before the new FlashListModel is built, because
    // its constructor reads both. Selecting params afterwards fires the combo listener that fills
    // the table. The final show is the inherited no-argument one, which blocks until the modal
    // dialog is hidden.
    setTitle(title);
    assert( lp != null);
    m_loadListParams   = lp;
    m_doShowWakeupOnly = showWakeup;
    m_combo.setModel(new FlashListModel());
    m_combo.setSelectedItem(params);
    // Null until the dialog has been hidden once, so the constructor's relative placement applies
    // until then.
    if(m_location != null) {
      setLocation(m_location.x, m_location.y);
    }
    show();
  }

  /**
   * Snapshot of the outer dialog's list and filter at construction; later changes to either need a
   * new model.
   */
  class FlashListModel extends DefaultComboBoxModel {
    public FlashListModel() {
      if(m_loadListParams == null)
        return;
      // The loop stops one element short of the list size, so the last element is never offered: a
      // list of 5 yields at most entries 0 to 3. An empty list gives -1 and adds nothing.
      int    length = m_loadListParams.size()-1;
      LoadListParamsEntry entry;
      for(int i = 0; i < length; ++i) {
        entry = (LoadListParamsEntry)m_loadListParams.get(i);
        // With the wake-up filter off, every visited entry is added; with it on, only entries
        // whose isWakeupParm is true.
        if(!m_doShowWakeupOnly || entry.isWakeupParm())
          addElement(entry);
      }
    }
  }

 class FlashEntryModel extends DefaultTableModel {
   public FlashEntryModel(String[] columns) {
     setColumnIdentifiers(columns);
   }

   /**
    * Every cell is display-only.
    */
   public boolean isCellEditable(int row, int col) {
     return(false);
   }

   public void clear() {
    // Rows are removed from the end down to index 0, so the indexes that remain stay valid.
    int   nrows = getRowCount();
    while(nrows > 0)
      removeRow(--nrows);
    fireTableDataChanged();
   }

    public void update(LoadListParamsEntry entry)
    {
      clear();
      if(entry == null)
        return;

      // One array is reused for every row; addRow copies its values into a fresh row, so
      // overwriting the array afterwards leaves the rows already added unchanged.
      Object[] value = new Object[2];
      // Store the programType.
      value[0] = FLASH_PROGRAM_TYPE;
      value[1] = entry.getProgramType();
      addRow(value);
      // Store the revision.
      value[0] = FLASH_REVISION;
      value[1] = entry.getRevision();
      addRow(value);
      // Store the description.
      value[0] = FLASH_DESCRIPTION;
      value[1] = entry.getDescription();
      addRow(value);
      // Store the program Id.
      value[0] = FLASH_PROGRAM_ID;
      int[] words = entry.getWords();
      StringBuffer buffer  = new StringBuffer(17);
      // Both words at -1 mean there is no ID. Otherwise the two words are shown as padded hex
      // separated by a space, e.g. 0xABCD and 0x1234 become 0000ABCD 00001234, which is 17
      // characters.
      if(words[0] == -1 && words[1] == -1) {
        buffer.append("Not Available");
      }
      else {
        buffer.append(FormatHex(words[0]));
        buffer.append(' ');
        buffer.append(FormatHex(words[1]));
      }
      value[1] = buffer.toString();
      addRow(value);
      // Store the start address.
      value[0] = FLASH_START_ADDR;
      value[1] = FormatHex(entry.getStart());
      addRow(value);
      // Store the length.
      value[0] = FLASH_LENGTH;
      value[1] = FormatHex(entry.getLen());
      addRow(value);
      // Store the next entry.
      value[0] = FLASH_NEXT_ENTRY;
      value[1] = FormatHex(entry.getNext());
      addRow(value);
      // Store the previous entry.
      value[0] = FLASH_PREV_ENTRY;
      value[1] = FormatHex(entry.getPrev());
      addRow(value);
      // Store the wake-up flag.
      value[0] = FLASH_WAKEUP_IMAGE;
      if(entry.isWakeupParm()) {
        value[1] = "Yes";
      }
      else {
        value[1] = "No";
      }
      addRow(value);
      fireTableDataChanged();
    }
  }

  /**
   * Formats uppercase hex padded to eight digits, e.g. 0x1A3 becomes 000001A3. Negative values
   * already give eight digits from toHexString (-1 becomes FFFFFFFF) and are returned unpadded.
   * The early zero return gives the same text that padding would.
   */
  protected static String FormatHex(int i) {
    if(i == 0)
      return("00000000");
    String s = (Integer.toHexString(i)).toUpperCase();
    if(s.length() > 7)
      return(s);
    else {
      StringBuffer buffer = new StringBuffer("00000000");
      buffer.replace(8-s.length(), 8, s);
      return(buffer.toString());
    }
  }

  // Static variables.
  final static String[] m_flashEntryColumnNames = { "Item", "Value" };
  final static String   FLASH_PROGRAM_TYPE = "Program Type";
  final static String   FLASH_REVISION     = "Revision";
  final static String   FLASH_DESCRIPTION  = "Description";
  final static String   FLASH_PROGRAM_ID   = "Program ID";
  final static String   FLASH_START_ADDR   = "Start Address";
  final static String   FLASH_LENGTH       = "Length";
  final static String   FLASH_NEXT_ENTRY   = "Next Entry";
  final static String   FLASH_PREV_ENTRY   = "Previous Entry";
  final static String   FLASH_WAKEUP_IMAGE = "Wake-Up Image";
  /**
   * Position recorded by the last hide; null before the first hide.
   */
  private   Point       m_location;

  private JLabel               m_label = new JLabel("Flash overlay:");
  private JButton              m_button     = new JButton("Close");
  private JComboBox	           m_combo;
  private JTable               m_table;
  private FlashEntryModel      m_table_model;
  /**
   * Raw list of LoadListParamsEntry objects supplied by show and read by FlashListModel.
   */
  private ArrayList            m_loadListParams;
  private boolean              m_doShowWakeupOnly;
}
