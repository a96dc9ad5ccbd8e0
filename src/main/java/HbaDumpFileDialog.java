/*
 * A Swing panel lists the dump files reported for the currently selected port or adapter, lets the
 * user pick some, and copies them on a background GenericThread while a Swing Timer animates the
 * progress bar. Each constructor builds the widgets and then calls setupData, which asks
 * RmGetDumpFileNames for the file names using the target's proxy address and port WWN, fills the
 * list, and shows the destination directory from getDumpDir. copyDumpFiles gathers the selection,
 * disables both buttons, and starts the timer and the thread. The static copyInProgress flag
 * decides on each tick whether the bar advances or the timer stops. The outcome is stored through
 * setStatus, and dispalyStatus turns it into a dialog.
 */
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.AbstractListModel;
import javax.swing.DefaultListModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;
import javax.swing.Timer;

public class HbaDumpFileDialog extends HbanywarePanel {
	private HBAnyware hBAnyware;
	private RmStub rmapi;

	FcoePortInfo fcoePortInfo;
	DefaultListModel  defaultModel = new DefaultListModel ();
	Iterator iterator ;

	Wwn proxyAdd ;
	Wwn portWwn;
	/**
	 * Holds the RmGetDumpFileNames result after setupData, then whatever setStatus stores;
	 * dispalyStatus chooses its message from this value.
	 */
	int status ;
	/**
	 * Static, so it is shared by every instance. While it is false, the next poll tick re-enables
	 * the copy button, resets the bar and stops the timer; closing the panel clears it.
	 */
	public static boolean copyInProgress = false;
	String dumpDir;
	GenericThread dumpThread;
	/**
	 * Filled by RmGetDumpFileNames in setupData; each entry is then added to the list model as a
	 * String.
	 */
	private ArrayList  fileList = new ArrayList ();	
	/**
	 * Rebuilt from the list selection on every copy and handed to the copy thread together with
	 * its size.
	 */
	private ArrayList filesToCopy = new ArrayList (10);

	DumpPollAction dumpPollTimer = new DumpPollAction();
	Timer timer;
	PortInfo port;
	HbaInfo hba ;
	HbanywarePanel hbaDumpDialog ;
	CnaDumpDialog cnaDumpDialog;

	boolean isTigreSharkCard = false;

	/**
	 * initComponents must run before setupData, because setupData configures the buttons, bar and
	 * list that it creates.
	 */
	public HbaDumpFileDialog(HBAnyware hBAnyware, RmStub rmapi) {
		super(hBAnyware);
		this.hBAnyware = hBAnyware;
		this.rmapi = rmapi;
		initComponents();
		setupData();
	}

	/**
	 * Keeps the parent dialog so that closing this panel can dispose of that dialog's dumpDialog.
	 */
	public HbaDumpFileDialog(HBAnyware hBAnyware, RmStub rmapi , HbaDumpDialog hbaDumpdialog) {
		super(hBAnyware);
		this.hBAnyware = hBAnyware;
		this.rmapi = rmapi;
		this.hbaDumpDialog = hbaDumpdialog;
		initComponents();
		setupData();
	}

	/**
	 * Same as above, but the owner is a CnaDumpDialog, whose dumpDialog is disposed on close.
	 */
	public HbaDumpFileDialog(HBAnyware hBAnyware, RmStub rmapi , CnaDumpDialog cnaDumpdialog) {
		super(hBAnyware);
		this.hBAnyware = hBAnyware;
		this.rmapi = rmapi;
		this.cnaDumpDialog = cnaDumpdialog;
		initComponents();
		setupData();
	}
	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents() {//GEN-BEGIN:initComponents
		jScrollPane1 = new JScrollPane();
		jList1 = new JList();
		jScrollPane2 = new JScrollPane();
		fileComboList = new JList();
		copyto_static_label = new JLabel();
		destDirLabel = new JLabel();
		static_filetext_label = new JLabel();
		fileStatus = new JLabel();
		copyProgress = new JProgressBar();
		closeButton = new JButton();
		copyButton = new JButton();

		jList1.setModel(new AbstractListModel() {
			String[] strings = {"Item 1", "Item 2", "Item 3", "Item 4", "Item 5"};
			public int getSize() {
				return strings.length;
			}
			public Object getElementAt(int i) {
				return strings[i];
			}
		});
		jScrollPane1.setViewportView(jList1);

		fileComboList.setSelectionBackground(new Color(153, 153, 153));
		jScrollPane2.setViewportView(fileComboList);

		copyto_static_label.setText("Copy To:");

		static_filetext_label.setText("Select The Dump Files To Copy");

		fileStatus.setText(" ");

		copyProgress.setBackground(Color.white);
		copyProgress.setForeground(new Color(255, 255, 255));
		// setupData later resets the range to 0–100, and the poll action's wrap-around depends on
		// that maximum.
		copyProgress.setMaximum(20);
		
		closeButton.setText("Close");
		closeButton.addActionListener(new ActionListener() {
			public void actionPerformed
				(ActionEvent event)
			{
				closeButtonActionPerformed(event);
			}
		});


		copyButton.setText("Start Copy");
		copyButton.addActionListener(new ActionListener() {
			public void actionPerformed
				(ActionEvent event)
			{
				copyButtonActionPerformed(event);
			}
		});


		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addGroup(layout.createSequentialGroup()
										.addGap(12, 12, 12)
										.addComponent(static_filetext_label, GroupLayout.PREFERRED_SIZE, 219, GroupLayout.PREFERRED_SIZE))
								.addGroup(layout.createSequentialGroup()
										.addGap(12, 12, 12)
										.addComponent(fileStatus, GroupLayout.PREFERRED_SIZE, 277, GroupLayout.PREFERRED_SIZE))
								.addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
										.addContainerGap()
										.addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 433, Short.MAX_VALUE))
								.addGroup(layout.createSequentialGroup()
										.addGap(12, 12, 12)
										.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
												.addComponent(copyButton)
												.addGroup(layout.createSequentialGroup()
														.addComponent(copyto_static_label)
														.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
														.addComponent(destDirLabel, GroupLayout.PREFERRED_SIZE, 275, GroupLayout.PREFERRED_SIZE)))))
										.addContainerGap())
										.addGroup(layout.createSequentialGroup()
												.addContainerGap()
												.addComponent(copyProgress, GroupLayout.DEFAULT_SIZE, 433, Short.MAX_VALUE)
												.addGap(12, 12, 12))
												.addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
														.addContainerGap(398, Short.MAX_VALUE)
														.addComponent(closeButton)
														.addContainerGap())
				);
		layout.setVerticalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
						.addGap(17, 17, 17)
						.addComponent(static_filetext_label)
						.addGap(1, 1, 1)
						.addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 166, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
						.addComponent(fileStatus)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
								.addComponent(destDirLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addComponent(copyto_static_label, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
								.addGap(18, 18, 18)
								.addComponent(copyButton)
								.addGap(18, 18, 18)
								.addComponent(copyProgress, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addGap(18, 18, 18)
								.addComponent(closeButton)
								.addContainerGap(13, Short.MAX_VALUE))
				);
	}//GEN-END:initComponents

	private void closeButtonActionPerformed
		(ActionEvent event)//GEN-FIRST:event_closeButtonActionPerformed
	{//GEN-HEADEREND:event_closeButtonActionPerformed
		// Clearing the flag makes any running timer stop on its next tick, before the GUI is
		// re-enabled and the owning dialog is disposed.
		copyInProgress = false;
		hBAnyware.enableGuiActivity();
		if ((hbaDumpDialog!= null) && (hbaDumpDialog instanceof HbaDumpDialog))
			if (((HbaDumpDialog)hbaDumpDialog).dumpDialog!= null)				
				((HbaDumpDialog)hbaDumpDialog).dumpDialog.dispose();

		if ((cnaDumpDialog!= null) && (cnaDumpDialog instanceof CnaDumpDialog))
			if (cnaDumpDialog.hbaDumpFileDialog!= null)				
				cnaDumpDialog.dumpDialog.dispose();
	}

	
	private void copyButtonActionPerformed
		(ActionEvent event)//GEN-FIRST:event_copyButtonActionPerformed
	{//GEN-HEADEREND:event_copyButtonActionPerformed
		copyDumpFiles();

	}//GEN-LAST:event_copyButtonActionPerformed

	/**
	 * Decides the initial state of the widgets from the dump-file query. Either an error or an
	 * empty result disables the list and the copy button; a non-empty result fills the list.
	 */
	private void setupData()
	{
		copyButton.setMnemonic('s');
		closeButton.setMnemonic('c');
		copyProgress.setForeground(Color.blue);
		copyProgress.setBackground(Color.white);
		copyProgress.setMaximum(100);
		copyProgress.setMinimum(0);
		boolean localAdapter = false;
		fileComboList.setModel(defaultModel);

		// Port targets are checked first and adapter targets second; whichever matches supplies
		// proxyAdd and portWwn for the query below.
		if (hBAnyware.getCurrentlySelectedTarget() instanceof FcoePortInfo ||
				hBAnyware.getCurrentlySelectedTarget() instanceof PortInfo){

			port =(PortInfo)hBAnyware.getCurrentlySelectedTarget();
			proxyAdd = port.getProxyAddress(); 
			portWwn = port.getPortWWN();
			// For a local adapter the copy button is left disabled even when files exist.
			if(port.isLocalHba())
				localAdapter = true;
		}
		if (hBAnyware.getCurrentlySelectedTarget() instanceof HbaInfo || 
				hBAnyware.getCurrentlySelectedTarget() instanceof AsicInfo) {
			
			hba = (HbaInfo) hBAnyware.getCurrentlySelectedTarget();
			proxyAdd = hba.getProxyAddress();
			portWwn = hba.getPortWWN();
			if(hba.isLocalHba())
				localAdapter = true;
		}
		// Status 0 means the list was filled; 1 is shown as "no dump files"; any other code is
		// converted to text by Error.hbaErrorToString.
		status = rmapi.RmGetDumpFileNames(proxyAdd, portWwn, fileList);

		if (status != 0)
		{
			// status 1 means no dump files were found
			if(status == 1){
				fileStatus.setText(NO_DUMPFILES);
			}else{
				fileStatus.setText(Error.hbaErrorToString(status, null));
			}
			fileStatus.setForeground(Color.red);
			fileComboList.setEnabled(false);
			copyButton.setEnabled(false);
		} 
		else {
			if (fileList != null)
			{
				if (fileList.size()==0)
				{
					fileStatus.setText(NO_DUMPFILES);
					fileStatus.setForeground(Color.red);
					fileComboList.setEnabled(false);
					copyButton.setEnabled(false);
				}	
				else
				{
					fileStatus.setText("");
					fileComboList.setEnabled(true);
					populateData(fileList);
					// Selecting the first entry means a copy can be started without any further
					// click.
					fileComboList.setSelectedIndex(0);
					if(localAdapter == true)
						copyButton.setEnabled(false);
					else
						copyButton.setEnabled(true);
				}
			}
		}
		// Runs whatever the query status, so the destination label is set even when there is
		// nothing to copy.
		getDumpDir();

	}
	private void populateData(ArrayList fileList){
		
		// The cast works because setupData installed defaultModel as the list's model before this
		// method is called.
		DefaultListModel model = (DefaultListModel)fileComboList.getModel();
		
		if(model != null)
		{
			model.clear();
			for(iterator = fileList.iterator();iterator != null && iterator.hasNext();)
			{
				model.addElement((String)iterator.next()); 
			}	
		}	
		fileComboList.repaint();

	}
	/**
	 * An empty selection only shows an error dialog. Otherwise the non-null selected names are
	 * copied into filesToCopy, and the buttons stay disabled until the poll action or
	 * dispalyStatus turns them back on.
	 */
	private void copyDumpFiles(){
		filesToCopy.clear();
		Object[] files = fileComboList.getSelectedValues();
		if(files.length == 0) {
			JOptionPane.showMessageDialog (this, NO_FILES_SELECTED, NO_FILES_SELECTED_HEADING,
					JOptionPane.ERROR_MESSAGE);
		} else {
			for (Object file : files) {
				if (file != null) {
					filesToCopy.add((String) file);
				}
			}
			copyButton.setEnabled(false);
			closeButton.setEnabled(false);
			// Ticks every 300 ms on the event thread; each tick checks copyInProgress.
			timer  = new Timer(300,dumpPollTimer);
			timer.start();
			// A HbaInfo target passes hba to the thread; any other target passes port. The list
			// and its count are passed as well.
			if(hBAnyware.getCurrentlySelectedTarget() instanceof HbaInfo)
				dumpThread = new GenericThread (4, hba,
						null, rmapi,this,filesToCopy, new Integer(filesToCopy.size()));
			else
				dumpThread = new GenericThread (4, port,
						null, rmapi,this,filesToCopy, new Integer(filesToCopy.size()));
			// Thread.MIN_PRIORITY is 1, so the copy thread runs at priority 3, below the normal
			// priority of 5.
			dumpThread.setPriority(Thread.MIN_PRIORITY+2);
			dumpThread.start();
		}

	}


	class DumpPollAction implements ActionListener
	{


		/**
		 * Each tick that finds a copy running advances the bar by 2, wrapping back to 0 after 100,
		 * so the event thread is never held up between ticks.
		 */
		public void actionPerformed( ActionEvent e )
		{
			if(copyInProgress == true)
			{
				// For example, a value of 98 becomes 100 and is kept, while a value of 100 becomes
				// 102 and wraps to 0.
				int i = copyProgress.getValue() + 2;
				if (i > 100)
					i = 0;
				copyProgress.setValue(i);
			}
			else{
				// When no copy is running, the bar goes back to 0 and the timer stops itself, so
				// ticks do not keep firing after the work is finished.
				copyButton.setEnabled(true);
				copyProgress.setValue(0);
				HbaDumpFileDialog.this.timer.stop();

				return;    
			}
		} 
	}

	/**
	 * Appends dumpDirString straight onto the install directory for Windows, SunOS and LINUX
	 * platforms, adding no separator here. Any other platform keeps the bare install directory. If
	 * the install directory is null or empty, neither dumpDir's label nor its suffix is set.
	 */
	public void getDumpDir()
	{
		dumpDir = rmapi.RmGetAppInstallDir();
		if ((dumpDir != null) && (dumpDir.length() > 0))
		{
			String platform = rmapi.RmGetPlatform();  
			if (platform.startsWith ("Windows"))
			{
				if (dumpDir.length() > 0)
				{
					dumpDir = dumpDir + dumpDirString;
				}
				else
				{
					dumpDir = WIN_DUMP_DIR;
				}
			}
			else if (platform.equalsIgnoreCase (SUN_OS))
			{
				dumpDir = dumpDir + dumpDirString;

			}
			else if (platform.equalsIgnoreCase (LINUX_OS))
			{
				dumpDir = dumpDir + dumpDirString;
			}

			destDirLabel.setText(dumpDir);

		}

	}


	/**
	 * Ends the copy visually: it stops the timer, zeroes the bar and re-enables both buttons.
	 * Status 0 shows the success text with dumpDir; TRANSFER_PARTIAL_STATUS shows the failure
	 * list; any other value shows fail_message.
	 */
	public void dispalyStatus()
	{

		timer.stop();
		copyProgress.setValue(0);
		copyButton.setEnabled(true);
		closeButton.setEnabled(true);
		// The header is prepended only when some failures were recorded, so an empty buffer is
		// shown without it.
		if ((fileTransferFailuremessage!= null) && (fileTransferFailuremessage.length() > 0))
			fileTransferFailuremessage.insert(0, FILE_TRANFER_FAILURE_MESSAGE);
		if (status == 0) 
			JOptionPane.showMessageDialog (this,
				ok_message + dumpDir + ".", "Diagnostic Dump File Transfer",
					JOptionPane.WARNING_MESSAGE);
		else if(status == TRANSFER_PARTIAL_STATUS){
			JOptionPane.showMessageDialog (this,
					fileTransferFailuremessage , "Diagnostic Dump File Transfer",
						JOptionPane.WARNING_MESSAGE);
		}
		else 
			JOptionPane.showMessageDialog
			(this, fail_message,"Diagnostic Dump File Transfer",
					JOptionPane.WARNING_MESSAGE);

		// Clearing the selection means the next copy needs a fresh choice of files.
		fileComboList.clearSelection();

	}
	/**
	 * Stores the value that dispalyStatus checks, replacing the earlier file-name query result.
	 */
	public void setStatus(int status){
		this.status = status;
	}

	// Variables declaration - do not modify//GEN-BEGIN:variables
	private javax.swing.JList jList1;
	private javax.swing.JProgressBar copyProgress;
	private javax.swing.JButton closeButton;
	private javax.swing.JButton copyButton;

	private javax.swing.JScrollPane jScrollPane1;
	private javax.swing.JScrollPane jScrollPane2;
	private javax.swing.JLabel copyto_static_label;
	private javax.swing.JLabel static_filetext_label;
	private javax.swing.JLabel destDirLabel;
	private javax.swing.JList fileComboList;
	private javax.swing.JLabel fileStatus;
	// End of variables declaration//GEN-END:variables
	
	private static int TRANSFER_PARTIAL_STATUS = -2;
	/**
	 * Public so that names can be appended from outside; dispalyStatus inserts
	 * FILE_TRANFER_FAILURE_MESSAGE at index 0 when it is non-empty.
	 */
	public StringBuffer fileTransferFailuremessage;
	/**
	 * Suffix joined to the install directory by getDumpDir and also shown in the success message
	 * through dumpDir.
	 */
	public static String dumpDirString = "Dump";

	public static String ok_message = "The Dump file transfer has been completed.Your Dump files have been placed\n" +
	"in the directory:";
	public static String ok_message_failure = "The Dump file transfer has not been successful.Successfully transferred dump files are placed " +
	"\nin the directory:";
	public static String fail_message = "The Dump file transfer failed.";

	static final String DIAGNOSTIC_DUMP_FILES = "Diagnostic Dump File Transfer";
	static final String NO_FILES_SELECTED = "Please select a file";
	static final String NO_FILES_SELECTED_HEADING = "No Files Selected";
	static final String NO_DUMPFILES ="No Dump files present";
	static final String WIN_DUMP_DIR = "C:\\Program Files\\OCManager\\Dump";
	static final String SUN_OS = "SunOS";
	static final String LINUX_OS ="LINUX";
	static final String FAT_EXT = ".fat";
	static final String DMP_EXT = ".dmp";
	static final String TXT_EXT =	 ".txt";
	static final String FILE_TRANFER_FAILURE_MESSAGE = "The following files " +
	"were not successfully transfered:\n";
}
