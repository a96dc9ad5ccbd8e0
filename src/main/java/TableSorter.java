/*
 * Keeps an index array that maps each shown row to a row of the wrapped model, rebuilt by an
 * insertion sort when the sorter is built and on every change event from that model. Row reads and
 * edit checks go through that array, while column count and names pass straight through.
 */
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

/**
 * Table model that shows the rows of another model sorted by the text of the first column. The
 * wrapped model keeps its own order.
 */
public class TableSorter extends AbstractTableModel implements TableModelListener
{
  private TableModel model;
  private int indexes[] = new int[0];

  public TableSorter(TableModel model)
  {
    this.model = model;
    model.addTableModelListener(this);
    sort();
  }

  private void sort()
  {
    int rows = model.getRowCount();
    indexes = new int[rows];
    for (int i = 0; i < rows; i++)
      indexes[i] = i;

    // Insertion sort is stable, so rows with equal text keep their model order; for first-column
    // values "b", "a", "b" the result is [1, 0, 2].
    for (int i = 1; i < rows; i++)
    {
      int row = indexes[i];
      int j = i;
      while (j > 0 && compare(indexes[j - 1], row) > 0)
      {
        indexes[j] = indexes[j - 1];
        j--;
      }
      indexes[j] = row;
    }
  }

  private int compare(int row1, int row2)
  {
    Object o1 = model.getValueAt(row1, 0);
    Object o2 = model.getValueAt(row2, 0);
    // A null cell counts as empty text, so it sorts before any non-empty value; compareTo orders
    // by character code, so "Z" sorts before "a".
    String s1 = (o1 == null) ? "" : o1.toString();
    String s2 = (o2 == null) ? "" : o2.toString();
    return s1.compareTo(s2);
  }

  public void tableChanged(TableModelEvent e)
  {
    // Sorting runs before the event is passed on, because getRowCount and getValueAt read the
    // rebuilt array once listeners react to the event.
    sort();
    if (e.getFirstRow() == TableModelEvent.HEADER_ROW)
      fireTableStructureChanged();
    else
      fireTableDataChanged();
  }

  public int getRowCount()
  {
    return indexes.length;
  }

  public int getColumnCount()
  {
    return model.getColumnCount();
  }

  public String getColumnName(int column)
  {
    return model.getColumnName(column);
  }

  public Object getValueAt(int row, int column)
  {
    // The row must be below the length of the current index array; it is translated to the model's
    // own row before the read.
    return model.getValueAt(indexes[row], column);
  }

  public boolean isCellEditable(int row, int column)
  {
    return model.isCellEditable(indexes[row], column);
  }
}
