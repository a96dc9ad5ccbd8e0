import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.text.DateFormat;
import java.util.ArrayList;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.Timer;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

public class BatchDownloadDialog extends JPanel
{
	JTextField supportedTargetsField = new JTextField(25);

	JButton browseButton = new JButton("Browse...");
	String fileBorderText;
	JProgressBar downloadProgressBar = new JProgressBar();
	ArrayList availablePortList;
	RmStub rmapi;

	BatchDownloadDialog batchDownloadDialog;
	private JTable downloadLogTable;
	private DefaultTableModel downloadLogTableModel;
	private DefaultMutableTreeNode rootNode;
	private DefaultTreeModel treeModel;

	class DownloadLogTableModel extends DefaultTableModel
	{
		public boolean isCellEditable(int row, int col)
		{
			return (false);
		}
		// end isCellEditable(...)
	}
	// end class DownloadLogTableModel

	int treeRefreshTimer = 0;
	int batchFrame = 0;
	Cursor defaultCursor;
	Cursor waitCursor;
	ArrayList batchLogEventList;

	DateFormat dateFormat;

	FilenameEntryDialog filenameEntryDialog;

	JDialog dialog = null;
	JDialog parentDialog;

	JButton filenameOkButton;
	JButton filenameCancelButton;
	JPanel filenameDialogButtonPanel;

	String driverName = "";
	String driverVer = "";

	public Timer hbaSearchCompletionTimer;
	ActionListener hbaSearchCompletionTimerHandler;

	boolean discoveryDone;
	int completionStatus;
	BuildBatchHbaListThread buildBatchHbaListThread;
	GenericDialog genericDialog;
	String downloadFileNameWeb;
	String downloadFileNameWin;
	private boolean rebootRequired = false;
	private boolean redownloadRequired = false;
	private boolean ignoreHostGroupSelectionEvent = false;
	private String currentlySelectedHostGroup = null;

	boolean hostMode = true;
	int match = 0;

	public static final int TREE_MODE_VIEW_RESULTS = 1;
	public static final int TREE_MODE_SELECTABLE = 2;
	public static final int TREE_MODE_NO_EDITS = 3;

	public static final int COMPLETION_STATUS_OK = 0;
	public static final int COMPLETION_STATUS_INVALID_FILE = 1;

	public static final int NODE_TYPE_ROOT = 1;
	public static final int NODE_TYPE_HOST_GROUP = 2;
	public static final int NODE_TYPE_FABRIC = 3;
	public static final int NODE_TYPE_PORT = 4;


	public static final String  NO_ADAPTERS_SELECTED = "No adapters have been selected for download.";
	public static final String  SAVE_BATCH_OP_LOG = "Save Batch Operation Log";
	public static final String  BATCH_LOG_SAVED = "The batch operation log has been saved.";
	public static final String  COULD_NOT_CREATE_FILE = "The specified file could not be created.";
	public static final String  UNABLE_TO_WRITE_TO_FILE = "Unable to write to the log file.";
	public static final String  BATCH_LOG_COULD_NOT_BE_SAVED = "The batch log could not be saved.";
	public static final String  FILE_ALREADY_EXISTS = "The specified log file name already exists.\n" +
	                                                    "Do you wish to overwrite this file?";

	public static final String  CANNOT_CREATE_REPOSITORY = "Could not create the log file repository ";
	public static final String  REPOSITORY_DIR_CORRUPTED = "The log file repository directory has been corrupted.";

	public static final int MATCH_HOST = 1;
	public static final int MATCH_HBA = 2;
	public static final int MATCH_PORT = 3;
	public static final int MAX_BATCH_FILE_PATH_LENGTH = 255;


	/**
	 * Starts a batch search for adapters from the chosen file. Modes 1 and 3 import an HBA file,
	 * any other mode validates a driver parameter file, mode 3 shows no progress dialog, and mode
	 * 2 stores the browse path in slot 2 while every other mode uses slot 1.
	 */
	public void initiateDownloadAction( String sourcePath, int mode, String newBrowsePath )
	{
		int i;
		int drvrNameIndex;
		Port port;
		// modes 1 and 3 import an HBA file, the others validate a driver parameter file

		if ((mode == 1)||(mode == 3))
		{
			rmapi.RmImportHBAFile (sourcePath);
		}
		else
		{
			driverName = rmapi.RmValidateDpvFile(sourcePath);

			// An empty result means the file was rejected. The cursor and browse button are
			// restored and the method returns before any port, tree or log state is touched.
			if( driverName.length() == 0 )
			{
				setCursor(defaultCursor);
				browseButton.setEnabled( true );
				JOptionPane.showMessageDialog(
							batchDownloadDialog,
							"The file you have selected is not a valid driver parameter file.",
							fileBorderText,
							JOptionPane.WARNING_MESSAGE );

				return;
			}
			else
			{
				// the response has the form "<driver name>:::<driver version>"
				drvrNameIndex = ( driverName.indexOf( ":::" ) ) + 3;
				// For "abc:::1.2" the separator is at 3, so drvrNameIndex is 6, driverVer is "1.2"
				// and driverName is "abc".
				driverVer = driverName.substring( drvrNameIndex );
				driverName = driverName.substring( 0, drvrNameIndex - 3 );
				String supportedTargetsTmpString = Support.getDriverTypeString(  driverName );
				supportedTargetsField.setText( supportedTargetsTmpString );
			}
		}

		// Clears each port's selection, candidacy and status so marks from an earlier batch do not
		// carry into this search.
		for (i = 0; i < availablePortList.size(); ++i)
		{
			port = (Port) availablePortList.get( i );
			port.setSelected( false );
			port.setDownloadCandidate( false );
			port.setOpStatus( 0 );
		}

		rootNode.removeAllChildren();
		treeModel.reload();
		// Removing row 0 until none remain empties the log table.
		while( downloadLogTable.getRowCount() > 0 )
			downloadLogTableModel.removeRow( 0 );
		downloadLogTable.setFocusable( false );
		downloadProgressBar.setValue( 0 );

		// Reset before the timer and search thread start so a result from a previous run is not
		// read as this one's.
		discoveryDone = false;

		completionStatus = COMPLETION_STATUS_OK;
		hbaSearchCompletionTimerHandler = new HbaSearchCompletionTimerAction();
		// Fires every 200 ms on the event thread.
		hbaSearchCompletionTimer = new Timer( 200, hbaSearchCompletionTimerHandler );
		hbaSearchCompletionTimer.start();

		if (mode != 3)
		{
			genericDialog = new GenericDialog( "Searching for applicable adapters..." );
			// The dialog is modeless, so show() returns at once and the search thread below still
			// gets started.
			dialog = new JDialog( parentDialog, "Batch Operation Setup", false );
			dialog.getContentPane().add( genericDialog, BorderLayout.CENTER );
			dialog.pack();

			dialog.setLocationRelativeTo( null );
			disableBackground();
			dialog.show();
		}
		buildBatchHbaListThread =
			new BuildBatchHbaListThread( batchDownloadDialog, rmapi, mode, sourcePath, availablePortList,
				supportedTargetsField, driverName, driverVer );
		buildBatchHbaListThread.start();

		if ( mode == 2)
		{
			Support.setBrowsePath( 2,
				newBrowsePath, rmapi );
		}
		else
		{
			Support.setBrowsePath( 1,
				newBrowsePath, rmapi );
		}
		return;
	}
	
	
	//end initiateDownloadAction


	//start class HostGroupListRenderer
	class HostGroupListRenderer extends DefaultListCellRenderer
	{
		public Component getListCellRendererComponent(
				JList list,
				Object value, // value to display
				int index, // cell index
				boolean isSelected, // is the cell selected
				boolean cellHasFocus)// the list and the cell have the focus
		{
			// The super call resets the font from the list on every call, so the style change
			// below never builds up on a reused renderer.
			super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
			Font font;
			if (getText().equals("All") || getText().equals("Ungrouped"))
			{
				// XOR flips the bold bit: with a plain list font these entries turn bold, but with
				// a bold one they turn plain.
				font = getFont().deriveFont(getFont().getStyle() ^ Font.BOLD);
			}
			else
				font = getFont().deriveFont(getFont().getStyle());
			setFont(font);
			return this;
		} // end getListCellRendererComponent(...)
	} // end class HostGroupListRenderer

} // end class BatchDownloadDialog
