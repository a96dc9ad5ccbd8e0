/*
 * Shows a diagnostic test log as a three-column table and lets the user clear it, save it to a
 * text file, or close the dialog. The constructor copies each DiagnosticLogEntry from the given
 * list into a table row. The entry object itself is stored in the middle column, so the shared
 * cell renderer can ask it whether its row should be drawn in red. Clearing empties the table and
 * also asks the diagnostics template to clear its own log. Saving writes the target info and start
 * time as a header, followed by one line per row. Closing delegates to the template.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

public class CnaDiagnosticLogDialog extends HbanywarePanel {

	private HBAnyware 								hbanyware;
	private CnaDiagnosticsTemplate 				cnaDiagnosticsTemplate;
	private RmStub 									rmapi;
	/**
	 * List of DiagnosticLogEntry objects; the table rows are copied from it once, in the
	 * constructor.
	 */
	private ArrayList								diagnosticLog;
	/**
	 * Points back to this panel and is used as the parent component for the file chooser and the
	 * message dialogs.
	 */
	private CnaDiagnosticLogDialog				cnaDiagnosticLogDialog;
	JDialog 										dialog;
	DefaultTableModel								logTableModel;
	/**
	 * Row index of the current selection, set by the selection listener; it becomes -1 when
	 * nothing is selected.
	 */
	int												currentlySelectedLogEntry;
	/**
	 * Written as the second header line of a saved log file.
	 */
	String											startDateTime;
	/**
	 * Written as the first header line of a saved log file.
	 */
	String											diagnosticTestTargetInfo;

	/**
	 * The save path swaps between these two cursors while the file is being written.
	 */
	Cursor											defaultCursor;
	Cursor											waitCursor;


	public static final String 						TITLE 					= "Diagnostic Test Log";

	private JPanel 									buttonPanel;
	private JButton 								clearButton;
	private JButton 								closeButton;
	private JScrollPane 							logScrollPane;
	private JTable 									logTable;
	private JButton 								saveButton;


	/** Creates new form */
	public CnaDiagnosticLogDialog(HBAnyware _hbanyware, CnaDiagnosticsTemplate _cnaDiagnosticsTemplate, RmStub _rmapi, ArrayList diagnosticLogArray, String _startDateTime, String _diagnosticTestTargetInfo) {
		super(_hbanyware);

		hbanyware = _hbanyware;
		cnaDiagnosticsTemplate = _cnaDiagnosticsTemplate;
		rmapi = _rmapi;
		diagnosticLog = diagnosticLogArray;
		startDateTime = _startDateTime;
		diagnosticTestTargetInfo = _diagnosticTestTargetInfo;

		initComponents ();

		cnaDiagnosticLogDialog = this;
		defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
		waitCursor = new Cursor(Cursor.WAIT_CURSOR);

		// The cast holds because initComponents installs a DefaultTableModel subclass, so this
		// statement has to come after that call.
		logTableModel = (DefaultTableModel)logTable.getModel();


		// The same renderer type is set on all three columns, so a whole row is coloured from its
		// entry.
		logTable.getColumn("Start Time").setCellRenderer(new LogTableRenderer());
		logTable.getColumn("Test").setCellRenderer(new LogTableRenderer());
		logTable.getColumn("Results").setCellRenderer(new LogTableRenderer());

		logTable.setSelectionBackground(Color.gray);
		logTable.setBackground(Color.white);
		logTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		logTable.setShowVerticalLines(true);
		logTable.setShowHorizontalLines(true);
		logScrollPane.getViewport().setBackground(Color.white);
		logTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				// Skips the intermediate events fired while a selection is still changing, for
				// example during a mouse drag.
				if (e.getValueIsAdjusting())
					return;

				ListSelectionModel lsm = (ListSelectionModel)e.getSource();
				// getMinSelectionIndex returns -1 on an empty selection, which the following check
				// stops at.
				currentlySelectedLogEntry = lsm.getMinSelectionIndex();
				if (currentlySelectedLogEntry < 0)
					return;
			}
		});

		for (int i=0; i<diagnosticLogArray.size(); i++){
			DiagnosticLogEntry diagnosticLogEntry = (DiagnosticLogEntry)diagnosticLogArray.get(i);
			Object [] rowData = new Object[3];
			rowData[0] = diagnosticLogEntry.getStartTime();
			// Stores the entry object rather than a string; the renderer displays its toString
			// text and reads isRed from it.
			rowData[1] = diagnosticLogEntry;
			rowData[2] = diagnosticLogEntry.getResult();
			logTableModel.addRow(rowData);
		}
		logTable.repaint();


		// Save and Clear are enabled only when the log has at least one entry.
		if (diagnosticLogArray.size() > 0) {
			saveButton.setEnabled(true);
			clearButton.setEnabled(true);
		} else {
			saveButton.setEnabled(false);
			clearButton.setEnabled(false);
		}

	}
	
	  /**
	   * This method is called from within the constructor to
	   * initialize the form.
	   */
	  private void initComponents() {
		  		logScrollPane = new JScrollPane();
		        logTable = new JTable();
		        buttonPanel = new JPanel();
		        clearButton = new JButton();
		        saveButton = new JButton();
		        closeButton = new JButton();

		        setLayout(new GridBagLayout());

		        logScrollPane.setBackground(Color.white);
		        logScrollPane.setOpaque(false);
		        logScrollPane.setPreferredSize(new Dimension(650, 350));

		        // Starts with no rows and three string-typed columns that can never be edited.
		        logTable.setModel(new DefaultTableModel(
		            new Object[][] {

		            },
		            new String[] {
		                "Start Time", "Test", "Results"
		            }
		        ) {
		            Class[] types = new Class [] {
		                java.lang.String.class, java.lang.String.class, java.lang.String.class
		            };
		            boolean[] canEdit = new boolean [] {
		                false, false, false
		            };

		            public Class getColumnClass(int columnIndex) {
		                return types [columnIndex];
		            }

		            public boolean isCellEditable(int rowIndex, int columnIndex) {
		                return canEdit [columnIndex];
		            }
		        });
		        logTable.setOpaque(false);
		        logScrollPane.setViewportView(logTable);
		        // Minimum, preferred and maximum widths are all equal, which pins the columns at
		        // 100, 150 and 450 px (700 px in total) so they cannot be resized.
		        logTable.getColumnModel().getColumn(0).setMinWidth(100);
		        logTable.getColumnModel().getColumn(0).setPreferredWidth(100);
		        logTable.getColumnModel().getColumn(0).setMaxWidth(100);
		        logTable.getColumnModel().getColumn(1).setMinWidth(150);
		        logTable.getColumnModel().getColumn(1).setPreferredWidth(150);
		        logTable.getColumnModel().getColumn(1).setMaxWidth(150);
		        logTable.getColumnModel().getColumn(2).setMinWidth(450);
		        logTable.getColumnModel().getColumn(2).setPreferredWidth(450);
		        logTable.getColumnModel().getColumn(2).setMaxWidth(450);

		        // The scroll pane takes all spare space in both directions, with a 10 px margin on
		        // every side.
		        GridBagConstraints gridBagConstraints = new GridBagConstraints();
		        gridBagConstraints.fill = GridBagConstraints.BOTH;
		        gridBagConstraints.weightx = 1.0;
		        gridBagConstraints.weighty = 1.0;
		        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
		        add(logScrollPane, gridBagConstraints);

		        // Three rows and one column with a 5 px vertical gap, so the three buttons stack
		        // at equal size.
		        buttonPanel.setLayout(new GridLayout(3, 1, 0, 5));

		        clearButton.setMnemonic('l');
		        clearButton.setText("Clear");
		        clearButton.addActionListener(new ActionListener() {
		            public void actionPerformed(ActionEvent evt) {
		                clearButtonActionPerformed(evt);
		            }
		        });
		        buttonPanel.add(clearButton);

		        saveButton.setMnemonic('S');
		        saveButton.setText("Save to File...");
		        saveButton.addActionListener(new ActionListener() {
		            public void actionPerformed(ActionEvent evt) {
		                saveButtonActionPerformed(evt);
		            }
		        });
		        buttonPanel.add(saveButton);

		        closeButton.setMnemonic('C');
		        closeButton.setText("Close");
		        closeButton.addActionListener(new ActionListener() {
		            public void actionPerformed(ActionEvent evt) {
		                closeButtonActionPerformed(evt);
		            }
		        });
		        buttonPanel.add(closeButton);

		        // The button column keeps its preferred size and sits at the top, 40 px below the
		        // panel edge.
		        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
		        gridBagConstraints1.anchor = GridBagConstraints.NORTH;
		        gridBagConstraints1.insets = new Insets(40, 10, 10, 10);
		        add(buttonPanel, gridBagConstraints1);
		    }

	/**
	 * Does nothing while the dialog field is null.
	 */
	public void dialogDispose(){
		if (dialog != null)
			dialog.dispose();
	}

	public void addLogEntry(RoutingInfo routingInfo) {

	}
	

	/**
	 * Colours each cell red or black from the row's entry and shows the cell text as its tooltip.
	 */
	class LogTableRenderer extends DefaultTableCellRenderer {
		public Component getTableCellRendererComponent(JTable table,
				Object value, boolean isSelected,
				boolean hasFocus, int row, int column) {

			Component c = super.getTableCellRendererComponent(table, value, isSelected, 
					hasFocus, row, column);

			DefaultTableModel model = (DefaultTableModel)table.getModel();
			// Always reads column 1 of the row, whatever column is being drawn, so every cell in a
			// row takes the same colour.
			DiagnosticLogEntry diagnosticLogEntry = (DiagnosticLogEntry)model.getValueAt(row, 1);

			// Makes the renderer opaque so that the backgrounds set below are actually painted.
			setOpaque(true);

			if (isSelected)
				setBackground(Color.lightGray);
			else
				setBackground(Color.white);

			if (diagnosticLogEntry != null && diagnosticLogEntry.isRed())
				setForeground(Color.red);
			else
				setForeground(Color.black);

			setToolTipText(value.toString());				
			setText(value.toString());

			// DefaultTableCellRenderer returns itself, so c is this renderer and already carries
			// the settings made above.
			return c;
		}
	}
	

	private void clearButtonActionPerformed(ActionEvent evt) {
		// clear out the table		
		while (logTable.getRowCount() > 0){
			// Repeatedly removes the first row until the row count reaches zero.
			logTableModel.removeRow(0);		
		}
		logTable.setFocusable(false);
		// The table holds only a copy of the entries, so the template's own log has to be cleared
		// separately.
		cnaDiagnosticsTemplate.clearTestLog();

		// Once the log is empty there is nothing left to save or clear.
		saveButton.setEnabled(false);
		clearButton.setEnabled(false);
	}

	private void saveButtonActionPerformed(ActionEvent evt) {
		String browsePath = "";
		JFileChooser saveLog = null;

		// The start directory comes from the Support path slot 3, the same slot that is updated
		// once the user has chosen a file.
		browsePath = Support.getBrowsePath(3, rmapi);
		
		// UIManager settings are global, so this value also applies to any file chooser created
		// afterwards.
		UIManager.put("JFileChooser.readOnly", Boolean.TRUE); 
		saveLog = new JFileChooser(browsePath);
		JButton [] buttons = Support.getButtons(saveLog);
		buttons[3].setVisible(false);

		saveLog.addChoosableFileFilter(new FileNameExtensionFilter("Log Files (*.log, *.LOG)", "log"));
		saveLog.setDialogTitle("Save Diagnostic Test Log");

		saveLog.setPreferredSize(new Dimension(500, 400));
		// Proposes diagtest.log in the start directory as the default file name.
		saveLog.setSelectedFile(new File("diagtest.log"));

		int option = saveLog.showSaveDialog(cnaDiagnosticLogDialog);

		if(option == JFileChooser.APPROVE_OPTION) {
			int resp = 0;

			setCursor(waitCursor);
			File outputFile = saveLog.getSelectedFile();

			if(outputFile != null) {

				// An existing file is overwritten only after the user confirms; a closed, No or
				// Cancel answer returns without writing anything.
				if(outputFile.exists()) {
					setCursor(defaultCursor);
					resp = 
						JOptionPane.showConfirmDialog(cnaDiagnosticLogDialog, 
								"The specified log file name already exists.\nDo you wish to overwrite this file?",  
								"Save Diagnostic Test Log", 
								JOptionPane.YES_NO_OPTION, 
								JOptionPane.QUESTION_MESSAGE);  

					switch(resp) {
					case JOptionPane.CLOSED_OPTION:
					case JOptionPane.NO_OPTION:
					case JOptionPane.CANCEL_OPTION:  
						setCursor(defaultCursor);
						return;
					}
				}

				// Remembers the chosen directory for the next save; if its canonical path cannot
				// be resolved, the method returns without writing.
				try {
					Support.setBrowsePath(3, saveLog.getCurrentDirectory().getCanonicalPath(), rmapi);
				}catch(IOException e){
					return;
				}

				FileWriter fileWriter = null;
				try{
					// createNewFile returns false for a file that already exists, and FileWriter
					// then truncates that file, so a confirmed overwrite replaces the old
					// contents.
					outputFile.createNewFile();
					fileWriter = new FileWriter(outputFile);
				}catch(IOException e){
					setCursor(defaultCursor);
					JOptionPane.showMessageDialog(cnaDiagnosticLogDialog, 
							"The specified file could not be created.",
							"Save Diagnostic Test Log", 
							JOptionPane.ERROR_MESSAGE);
					return;
				}



				BufferedWriter out = new BufferedWriter(fileWriter);

				// Records whether every write succeeded, which decides the final success or
				// failure message.
				boolean okToWrite = true;

				try{
					out.write(diagnosticTestTargetInfo);
					out.newLine();
					out.write(startDateTime);
					out.newLine();
					out.newLine();
				}catch (IOException e){
					JOptionPane.showMessageDialog(cnaDiagnosticLogDialog, "Unable to write to the log file.", "Save Diagnostic Test Log", JOptionPane.ERROR_MESSAGE);
					okToWrite = false;
				}

				// The loop advances i only after a line has been written, and stops at the first
				// write failure.
				if (okToWrite)
				for (int i=0; i<logTable.getRowCount();){
					String logEntry = "";
					int index = 0;
					// Each line reads "start  test: result"; for example, values 10:00, Loopback
					// and Passed produce "10:00  Loopback: Passed".
					logEntry += logTable.getValueAt(i, index) + "  ";
					index++;
					logEntry += logTable.getValueAt(i, index) + ": ";
					index++;
					logEntry += logTable.getValueAt(i, index);

					try{
						out.write(logEntry);
						out.newLine();
						i++;
					}catch (IOException e){
						JOptionPane.showMessageDialog(cnaDiagnosticLogDialog, "Unable to write to the log file.", "Save Diagnostic Test Log", JOptionPane.ERROR_MESSAGE);
						okToWrite = false;
						break;
					}
				}
				//Close the output stream
				try{
					// Flushes the buffered lines before closing; errors from flushing or closing
					// are ignored and do not change okToWrite.
					out.flush();
					out.close();
				}catch (IOException e){ 
				}

				setCursor(defaultCursor);


				if (okToWrite)
					JOptionPane.showMessageDialog(cnaDiagnosticLogDialog, "The diagnostic test log has been saved.", "Save Diagnostic Test Log", JOptionPane.INFORMATION_MESSAGE);
				else
					JOptionPane.showMessageDialog(cnaDiagnosticLogDialog, "The diagnostic test log could not be saved.", "Save Diagnostic Test Log", JOptionPane.ERROR_MESSAGE);
			} 
		}
	}

	/**
	 * The diagnostics template owns the window, so closing is left to it.
	 */
	private void closeButtonActionPerformed(ActionEvent evt) {
		cnaDiagnosticsTemplate.dialogDispose();
	}
}
