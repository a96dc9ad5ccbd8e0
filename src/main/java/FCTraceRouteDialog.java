/*
 * Runs a Fibre Channel trace route diagnostic from one HBA port to a chosen target port and shows
 * each hop of the route in a read-only table. The constructor fills the target combo box from the
 * children of the tree node selected in hbanyware, and it enables Start only if at least one
 * target exists. Start builds a DiagnosticTest and hands it, together with this panel, to an
 * FCTraceRouteExecutionThread; the panel's public test*, abortDiagnosticTest and
 * displayErrorMessage methods take progress and results back. testCompleted stores the returned
 * hops in FTRHopList, which the Save button later writes to a text file named from the initiator
 * and selectedTarget WWNs. Button enablement enforces the required order: Save and Clear work only
 * after a run that produced rows, and Close and Start only while no run is active.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Swing panel that owns the whole trace route UI. Start switches off the running flag on portInfo
 * and the diagnostic tabs in hbanyware; testCompleted, abortDiagnosticTest and testCanceled switch
 * both back on. Any new way of ending a run must restore both.
 */
public class FCTraceRouteDialog extends HbanywarePanel {

    /** Creates new form FcTraceRoute */
    public FCTraceRouteDialog(HBAnyware _hbanyware, HbaDiagnosticsTemplate _hbaDiagnosticsTemplate, PortInfo _portInfo, RmStub _rmapi) {

        // The base class receives the same HBAnyware instance that is also kept in the hbanyware
        // field for tree access and tab control.
        super(_hbanyware);
        hbanyware = _hbanyware;
        hbaDiagnosticsTemplate = _hbaDiagnosticsTemplate;

        portInfo = _portInfo;
        rmapi = _rmapi;

        // Kept so that listeners and the worker thread can reach this panel; it is also the parent
        // of every option pane and file chooser shown here.
        fcTraceRouteDialog = this;

        // The components must exist before the steps below, which read the table model, columns
        // and buttons created there.
        initComponents();

        // The save handler switches between these two cursors while it works with the file system.
        defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
        waitCursor = new Cursor(Cursor.WAIT_CURSOR);

        // The model built in initComponents is a DefaultTableModel subclass, so the cast holds;
        // rows are added and removed only through this reference.
        traceRouteTableModel = (DefaultTableModel) traceRouteTable.getModel();
        // Each column gets its own renderer instance because the renderer sets its own horizontal
        // alignment for some columns and never resets it. Sharing one instance would carry the
        // centered alignment into the left-aligned columns. getColumn looks columns up by header
        // text, so these names must match the headers set in initComponents exactly.
        traceRouteTable.getColumn("Hop").setCellRenderer(new ParamTableRenderer());
        traceRouteTable.getColumn("Switch Name").setCellRenderer(new ParamTableRenderer());
        traceRouteTable.getColumn("Domain ID").setCellRenderer(new ParamTableRenderer());
        traceRouteTable.getColumn("Ingress Port Name").setCellRenderer(new ParamTableRenderer());
        traceRouteTable.getColumn("Ingress Port Num").setCellRenderer(new ParamTableRenderer());
        traceRouteTable.getColumn("Egress Port Name").setCellRenderer(new ParamTableRenderer());
        traceRouteTable.getColumn("Egress Port Num").setCellRenderer(new ParamTableRenderer());

        // ParamTableRenderer paints selected cells lightGray on its own and does not read this
        // colour.
        traceRouteTable.setSelectionBackground(Color.gray);

        traceRouteTable.setBackground(Color.white);
        traceRouteTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        traceRouteTable.setShowVerticalLines(true);
        traceRouteTable.setShowHorizontalLines(true);
        // Painting the viewport white makes the empty area under the last row match the table
        // background.
        traceRouteScrollPane.getViewport().setBackground(Color.white);

        traceRouteTable.getSelectionModel();

        // Every action starts disabled. Start is enabled below only when a target exists, and
        // Clear and Save are enabled only after a run returns rows.
        clearButton.setEnabled(false);
        startTraceButton.setEnabled(false);
        stopTraceButton.setEnabled(false);
        saveLogButton.setEnabled(false);

        // The label texts set in initComponents are replaced here: the message starts empty and
        // the initiator field shows the WWN of portInfo.
        informationalMessageField.setText("");
        initiatorPortWwnField.setText(portInfo.getPortWWN().toString());

        hbanyware.getTree();
        // Targets are read from the tree node that is currently selected, so that node must not be
        // null, and each child's user object must be a ScsiTargetInfo or the cast in the loop
        // throws ClassCastException.
        DefaultMutableTreeNode _currentSelectedNode = hbanyware.getCurrentlySelectedNode();
        ScsiTargetInfo _target = null;

        // fill the target list from the children of the currently selected tree node
        fcTargetPortWWNField.setEnabled(true);

        // The item listener is attached in initComponents before these items are added. When the
        // first item arrives, the combo box selects it, and that selection reaches
        // fcTargetPortWWNFieldItemStateChanged, which sets selectedTarget.
        for (int i=0; i<_currentSelectedNode.getChildCount(); i++) {
            DefaultMutableTreeNode _node = (DefaultMutableTreeNode) _currentSelectedNode.getChildAt(i);
            _target = (ScsiTargetInfo) _node.getUserObject();
            fcTargetPortWWNField.addItem(_target);
        }

        // With at least one target, the first one becomes the current choice and a trace can be
        // started at once.
        if (fcTargetPortWWNField.getItemCount() > 0) {
            fcTargetPortWWNField.setSelectedIndex(0);
            startTraceButton.setEnabled(true);
        } else {
            // With no targets, fresh port attributes decide which message to show. A non-zero
            // status from RmGetAdapterPortAttributes falls back to NO_TARGETS_SEEN without
            // checking the state. For example, status 0 with state 2 gives NO_TARGETS_SEEN, and
            // status 0 with state 3 gives LINK_DOWN.
            HbaPortAttributes _portAttributes = new HbaPortAttributes();

            // Get refreshed Port Attributes from the API
            int _status = rmapi.RmGetAdapterPortAttributes(portInfo.getProxyAddress(),
                                                           portInfo.getPortWWN(), _portAttributes, false);

            if (_status != 0) {
                informationalMessageField.setText(NO_TARGETS_SEEN);
            }
            else if (_portAttributes.getPortState() == 2) {
                // port is online, but no targets were found
                informationalMessageField.setText(NO_TARGETS_SEEN);
            }
            else {
                informationalMessageField.setText(LINK_DOWN);
            }
            // With nothing to pick, the combo box is disabled and Start stays off, so the start
            // handler never runs with a null selection.
            fcTargetPortWWNField.setEnabled(false);
        }

        // Close is the only control left active on a freshly opened dialog.
        closeButton.setEnabled(true);

    }

    /**
     * Creates and lays out the components but loads no data; the constructor overwrites the
     * initial label texts and sets the enabled states afterwards.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        fcTraceRouteTablePanel = new JPanel();
        clearButton = new JButton();
        traceRouteScrollPane = new JScrollPane();
        traceRouteTable = new JTable();
        saveLogButton = new JButton();
        progressBar = new JProgressBar();
        closeButton = new JButton();
        initiatorPortWwnLabel = new JLabel();
        initiatorPortWwnField = new JLabel();
        informationalMessageField = new JLabel();
        targetLabel = new JLabel();
        fcTargetPortWWNField = new JComboBox();
        startTraceButton = new JButton();
        stopTraceButton = new JButton();

        //======== fcTraceRouteTablePanel ========
        {
            fcTraceRouteTablePanel.setBorder(BorderFactory.createTitledBorder("FC Trace Route Table"));
            fcTraceRouteTablePanel.setMinimumSize(new Dimension(900, 122));
            fcTraceRouteTablePanel.setName("");
            fcTraceRouteTablePanel.setPreferredSize(new Dimension(800, 249));
            fcTraceRouteTablePanel.setRequestFocusEnabled(false);

            //---- clearButton ----
            clearButton.setText("Clear");
            // Each listener only forwards to a private handler further down, which holds the
            // logic.
            clearButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    clearButtonActionPerformed(e);
                }
            });

            //======== traceRouteScrollPane ========
            {
                traceRouteScrollPane.setBackground(Color.white);
                traceRouteScrollPane.setOpaque(false);
                traceRouteScrollPane.setPreferredSize(new Dimension(350, 150));

                //---- traceRouteTable ----
                traceRouteTable.setModel(new DefaultTableModel(
                    new Object[][] {
                    },
                    new String[] {
                        "Hop", "Switch Name", "Domain ID", "Ingress Port Name", "Ingress Port Num", "Egress Port Name", "Egress Port Num"
                    }
                ) {
                    // One flag per column, all false, makes every cell read-only. The array length
                    // must match the seven headers because isCellEditable indexes it directly by
                    // column.
                    boolean[] columnEditable = new boolean[] {
                        false, false, false, false, false, false, false
                    };
                    public boolean isCellEditable(int rowIndex, int columnIndex) {
                        return columnEditable[columnIndex];
                    }
                });
                traceRouteTable.setOpaque(false);
                // Columns cannot be dragged, so the view column index passed to ParamTableRenderer
                // always equals the model index it uses to decide centering.
                traceRouteTable.getTableHeader().setReorderingAllowed(false);
                traceRouteScrollPane.setViewportView(traceRouteTable);
                // Minimum, preferred and maximum are set to the same value for each column, which
                // fixes the widths at a total of 825 pixels (35+160+70+160+120+160+120) so the
                // user cannot resize them.
                if (traceRouteTable.getColumnModel().getColumnCount() > 0) {
                    traceRouteTable.getColumnModel().getColumn(0).setMinWidth(35);
                    traceRouteTable.getColumnModel().getColumn(0).setPreferredWidth(35);
                    traceRouteTable.getColumnModel().getColumn(0).setMaxWidth(35);
                    traceRouteTable.getColumnModel().getColumn(1).setMinWidth(160);
                    traceRouteTable.getColumnModel().getColumn(1).setPreferredWidth(160);
                    traceRouteTable.getColumnModel().getColumn(1).setMaxWidth(160);
                    traceRouteTable.getColumnModel().getColumn(2).setMinWidth(70);
                    traceRouteTable.getColumnModel().getColumn(2).setPreferredWidth(70);
                    traceRouteTable.getColumnModel().getColumn(2).setMaxWidth(70);
                    traceRouteTable.getColumnModel().getColumn(3).setMinWidth(160);
                    traceRouteTable.getColumnModel().getColumn(3).setPreferredWidth(160);
                    traceRouteTable.getColumnModel().getColumn(3).setMaxWidth(160);
                    traceRouteTable.getColumnModel().getColumn(4).setMinWidth(120);
                    traceRouteTable.getColumnModel().getColumn(4).setPreferredWidth(120);
                    traceRouteTable.getColumnModel().getColumn(4).setMaxWidth(120);
                    traceRouteTable.getColumnModel().getColumn(5).setMinWidth(160);
                    traceRouteTable.getColumnModel().getColumn(5).setPreferredWidth(160);
                    traceRouteTable.getColumnModel().getColumn(5).setMaxWidth(160);
                    traceRouteTable.getColumnModel().getColumn(6).setMinWidth(120);
                    traceRouteTable.getColumnModel().getColumn(6).setPreferredWidth(120);
                    traceRouteTable.getColumnModel().getColumn(6).setMaxWidth(120);
                }
            }

            //---- saveLogButton ----
            saveLogButton.setText("Save to File...");
            saveLogButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    saveLogButtonActionPerformed(e);
                }
            });

            // Horizontal layout: a 15-pixel inset, then the table scroll pane at a fixed 819
            // pixels. Below it sit the progress bar and then Save and Clear, pushed to the right
            // by a stretching gap.
            GroupLayout fcTraceRouteTablePanelLayout = new GroupLayout(fcTraceRouteTablePanel);
            fcTraceRouteTablePanel.setLayout(fcTraceRouteTablePanelLayout);
            fcTraceRouteTablePanelLayout.setHorizontalGroup(
                fcTraceRouteTablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(fcTraceRouteTablePanelLayout.createSequentialGroup()
                        .addGap(15, 15, 15)
                        .addGroup(fcTraceRouteTablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(traceRouteScrollPane, GroupLayout.PREFERRED_SIZE, 819, GroupLayout.PREFERRED_SIZE)
                            .addGroup(fcTraceRouteTablePanelLayout.createSequentialGroup()
                                .addComponent(progressBar, GroupLayout.PREFERRED_SIZE, 559, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(saveLogButton, GroupLayout.PREFERRED_SIZE, 109, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(clearButton, GroupLayout.PREFERRED_SIZE, 57, GroupLayout.PREFERRED_SIZE)))
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            );
            // Vertical layout: the table, a 17-pixel gap, then one row that holds the progress bar
            // and both buttons aligned on their baseline.
            fcTraceRouteTablePanelLayout.setVerticalGroup(
                fcTraceRouteTablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(fcTraceRouteTablePanelLayout.createSequentialGroup()
                        .addGap(15, 15, 15)
                        .addComponent(traceRouteScrollPane, GroupLayout.PREFERRED_SIZE, 174, GroupLayout.PREFERRED_SIZE)
                        .addGap(17, 17, 17)
                        .addGroup(fcTraceRouteTablePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(clearButton)
                            .addComponent(saveLogButton)
                            .addComponent(progressBar, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
            );
        }

        //---- closeButton ----
        closeButton.setText("Close");
        closeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                closeButtonActionPerformed(e);
            }
        });

        //---- initiatorPortWwnLabel ----
        initiatorPortWwnLabel.setText("   Initiator Port: ");

        //---- initiatorPortWwnField ----
        initiatorPortWwnField.setText("01:02:03:04:05:06:07:08");

        //---- informationalMessageField ----
        informationalMessageField.setForeground(new Color(255, 0, 51));
        // Red text is used for every status and error message; the constructor clears this initial
        // text.
        informationalMessageField.setText("   Informational message");

        //---- targetLabel ----
        targetLabel.setText("   Target Port:");

        //---- fcTargetPortWWNField ----
        fcTargetPortWWNField.addItemListener(new ItemListener() {
            // The combo box fires this both for the deselected old item and for the newly selected
            // one; the handler filters on SELECTED.
            public void itemStateChanged(ItemEvent e) {
                fcTargetPortWWNFieldItemStateChanged(e);
            }
        });

        //---- startTraceButton ----
        startTraceButton.setText("Start");
        startTraceButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                startTraceButtonActionPerformed(e);
            }
        });

        //---- stopTraceButton ----
        stopTraceButton.setText("Stop");
        stopTraceButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                stopTraceButtonActionPerformed(e);
            }
        });

        // Outer layout: a label column, a value column (target combo box and initiator WWN), a
        // 60-pixel gap and a button column. This places Start on the initiator row and Stop on the
        // target row, with the table panel and the message and Close row below them.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(fcTraceRouteTablePanel, GroupLayout.PREFERRED_SIZE, 859, Short.MAX_VALUE)
                        .addGroup(layout.createSequentialGroup()
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                .addComponent(initiatorPortWwnLabel, GroupLayout.DEFAULT_SIZE, 83, Short.MAX_VALUE)
                                .addComponent(targetLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                .addComponent(fcTargetPortWWNField, 0, 192, Short.MAX_VALUE)
                                .addComponent(initiatorPortWwnField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                            .addGap(60, 60, 60)
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                .addComponent(startTraceButton, GroupLayout.DEFAULT_SIZE, 73, Short.MAX_VALUE)
                                .addComponent(stopTraceButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                            .addGap(0, 0, Short.MAX_VALUE))
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(informationalMessageField, GroupLayout.PREFERRED_SIZE, 637, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 163, Short.MAX_VALUE)
                            .addComponent(closeButton)))
                    .addContainerGap())
        );
        // Vertically the table panel keeps a fixed height of 273, and the gap above it stretches
        // when the panel grows taller.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                    .addGap(23, 23, 23)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(initiatorPortWwnLabel)
                        .addComponent(initiatorPortWwnField)
                        .addComponent(startTraceButton))
                    .addGap(18, 18, 18)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(targetLabel)
                        .addComponent(fcTargetPortWWNField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(stopTraceButton))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 30, Short.MAX_VALUE)
                    .addComponent(fcTraceRouteTablePanel, GroupLayout.PREFERRED_SIZE, 273, GroupLayout.PREFERRED_SIZE)
                    .addGap(18, 18, 18)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                        .addComponent(closeButton)
                        .addComponent(informationalMessageField))
                    .addGap(36, 36, 36))
        );
    }//GEN-END:initComponents

    /**
     * Disposes the dialog held in the dialog field when one is set; a null field is ignored.
     */
    public void dialogDispose() {
        if (dialog!=null)
            dialog.dispose();
    }

    /**
     * Rows are removed from the last index down to 0 so that each removal leaves the remaining
     * indices unchanged; counting upward would skip every other row as rows shift. An empty table
     * skips the loop, and Clear is disabled either way because nothing remains to clear.
     */
    private void clearRouteTable() {
        if (traceRouteTableModel.getRowCount()>0) {
            for (int i=traceRouteTableModel.getRowCount()-1; i>=0; i--) {
                traceRouteTableModel.removeRow(i);
            }
        }
        clearButton.setEnabled(false);
    }

    /**
     * Closing is delegated to hbanyware.dialogDispose and happens only when the panel was created
     * with a diagnostics template; with a null template the button does nothing. Close is disabled
     * while a trace runs.
     */
    private void closeButtonActionPerformed(ActionEvent e) {
        if (hbaDiagnosticsTemplate != null) {
            hbanyware.dialogDispose();
        }
    }

    /**
     * Save is turned off too, even though FTRHopList still holds the last hops; it is enabled
     * again only after another run returns rows.
     */
    private void clearButtonActionPerformed(ActionEvent e) {
        clearRouteTable();
        closeButton.setEnabled(true);
        saveLogButton.setEnabled(false);
    }

    /**
     * Starts one trace run using the current combo selection, which exists because Start is
     * enabled only when the combo box has items.
     */
    private void startTraceButtonActionPerformed(ActionEvent e) {
        String _auth = "";

        // A fresh list is created for each run; it holds only the test created here.
        testSet = new ArrayList();

        // 16 is the FC trace route diagnostic command
        DiagnosticTest test = new DiagnosticTest(16,
                    (byte)0,
                    0,
                    (byte)0,
                    ((ScsiTargetInfo) fcTargetPortWWNField.getSelectedItem()).getPortWWN(),
                    false, _auth);

        testSet.add(test);

        // The thread receives the port, the target WWN, this panel for callbacks, the API stub and
        // the test. The same test object comes back in the callbacks, which mark it terminated.
        testThread = new FCTraceRouteExecutionThread(portInfo,
                                                     ((ScsiTargetInfo) fcTargetPortWWNField.getSelectedItem()).getPortWWN(),
                                                     fcTraceRouteDialog, rmapi, test);
        // The thread is given the node that is selected now, a reference that later tree
        // navigation does not change.
        testThread.setCurrentSelectedNode(hbanyware.getCurrentlySelectedNode());

        // Priority 3 is below Thread.NORM_PRIORITY (5), so the trace work runs at a lower priority
        // than a default thread.
        testThread.setPriority(3);

        // modify the state of the UI components to reflect running test
        fcTargetPortWWNField.setEnabled(false);
        // While a run is active, Stop is the only action enabled; each ending callback undoes
        // these settings.
        stopTraceButton.setEnabled(true);
        startTraceButton.setEnabled(false);
        closeButton.setEnabled(false);
        clearButton.setEnabled(false);
        saveLogButton.setEnabled(false);
        informationalMessageField.setText(""); // as new test is being started, erase previous message
        // The other diagnostic tabs stay locked for the whole run and are unlocked again by the
        // ending callbacks.
        hbanyware.enableNonCnaDiagnosticTabs(false);
        // This flag is cleared in testCompleted, abortDiagnosticTest and testCanceled.
        portInfo.setRunningDiagTest(true); // indicate that we are running a diagnostic test
        // The table is emptied before the thread starts, so this call can never wipe rows that
        // testCompleted adds.
        clearRouteTable();
        // All UI state is set before the thread is started just below, so no callback can arrive
        // before the controls show a running test.
        closeButton.setEnabled(false);

        // start the thread running to start the test
        testThread.start();

    }

    /**
     * The combo box fires DESELECTED for the old item and SELECTED for the new one; acting only on
     * SELECTED records the new target once. The table and Save are reset because the saved file's
     * name and header use selectedTarget, which would no longer match the hops on screen.
     */
    private void fcTargetPortWWNFieldItemStateChanged(ItemEvent e) {
        if (e.getStateChange() == ItemEvent.SELECTED) {
            selectedTarget = (ScsiTargetInfo) fcTargetPortWWNField.getSelectedItem();
            clearRouteTable();
            saveLogButton.setEnabled(false);
        }
    }

    /**
     * Writes the hops of the last completed run to a text file the user chooses. The steps run in
     * order: pick the file, confirm any overwrite, remember the directory, create the file, write
     * a header, write one block per hop, then report success or failure in a dialog.
     */
    private void saveLogButtonActionPerformed(ActionEvent e) {
        String _tempStr1 = "";
        String _tempStr2 = "";
        FTRHopInfo _FTRHopInfoObj = null;

        // getBrowsePath and setBrowsePath are both called with the first argument 3, so the
        // directory chosen here is the one offered the next time.
        String _browsePath = Support.getBrowsePath(3, rmapi);
        // Tell Java look and feel to make the file chooser read only
        UIManager.put("JFileChooser.readOnly", Boolean.TRUE);
        JFileChooser jfileChooser = new JFileChooser(_browsePath);
        JButton button = Support.getButtons(jfileChooser)[3];
        button.setVisible(false);
        // The filter only adds a .trace choice to the chooser; it does not append that extension
        // to a name the user types.
        jfileChooser.addChoosableFileFilter(new FileNameExtensionFilter("Log Files (*.trace, *.TRACE)", "trace"));
        jfileChooser.setDialogTitle("Save FC Trace Route");
        jfileChooser.setPreferredSize(new Dimension(500, 400));
        // The default name joins the compressed initiator and target WWNs as
        // FCTraceRte_<initiator>_<target>.trace. selectedTarget must be set, which the combo
        // listener does on every selection.
        jfileChooser.setSelectedFile(
        new File("FCTraceRte_" + portInfo.getPortWWN().toStringCompressed() + "_" +
                              selectedTarget.getPortWWN().toStringCompressed() + ".trace"));

        // If the chooser is cancelled or closed, the handler returns here with nothing written.
        int _result = jfileChooser.showSaveDialog(fcTraceRouteDialog);

        if (_result!=JFileChooser.APPROVE_OPTION) {
            return;
        }

        // The wait cursor is shown while the file is handled; it is reset to the default before
        // the overwrite prompt and before the final result dialog.
        setCursor(waitCursor);

        int _hopInfoCount = 0;

        File selectedFile = jfileChooser.getSelectedFile();

        FileWriter fw = null;
        BufferedWriter bw = null;

        if (selectedFile!=null) {
            boolean _writeSuccessful = true;
            // An existing file needs explicit consent; answering No or closing the prompt leaves
            // the file untouched.
            if (selectedFile.exists()) {
                setCursor(defaultCursor);
                _result = JOptionPane.showConfirmDialog(fcTraceRouteDialog,
                  "The specified log file name already exists.\n" + "Do you wish to overwrite this file?",
                  SAVE_FC_TRACE_ROUTE_LOG, JOptionPane.YES_NO_OPTION,
                  JOptionPane.QUESTION_MESSAGE);
                if (_result != JOptionPane.YES_OPTION) {
                    setCursor(defaultCursor);
                    return;
                }

            }

            try {
                // The chooser's directory is stored as a canonical path for the next save. If that
                // path cannot be resolved, the save stops without writing anything.
                Support.setBrowsePath(3, jfileChooser.getCurrentDirectory().getCanonicalPath(), rmapi);
                _tempStr1 = null;
            }
            catch (java.io.IOException ex) {
                return;
            }

            boolean fileCreationSuccess = false;
            // createNewFile returns false for an existing file, but the FileWriter opened next
            // truncates it either way, so a confirmed overwrite starts from an empty file.
            try {
                fileCreationSuccess = selectedFile.createNewFile();
                fw = new FileWriter(selectedFile);
            }
            catch(IOException ex) {
                // Failing to create or open the file ends the save with this error dialog; nothing
                // has been written at that point.
                setCursor(defaultCursor);
                JOptionPane.showMessageDialog(fcTraceRouteDialog,
                  "The specified file could not be created.",
                  SAVE_FC_TRACE_ROUTE_LOG, JOptionPane.ERROR_MESSAGE);
                return;
            }

            _tempStr2 = null;
            // Every write goes through the buffered writer, which is flushed and closed below once
            // both write blocks finish or fail with an IOException.
            bw = new BufferedWriter(fw);

            try {
                // write the top of trace route information
                bw.newLine();
                // Header layout: a blank line, the title, a blank line, the two port WWNs in their
                // full toString form, and a blank line.
                bw.write("FC Trace Route"); 
                bw.newLine();
                bw.newLine();
                bw.write("  Initiator Port: " + portInfo.getPortWWN().toString()); 
                bw.newLine();
                bw.write("  Target Port   : " + selectedTarget.getPortWWN().toString()); 
                bw.newLine();
                bw.newLine();
            }
            catch (IOException ex) {
                JOptionPane.showMessageDialog(fcTraceRouteDialog,
                  "Unable to write to the log file.",
                  SAVE_FC_TRACE_ROUTE_LOG,
                  JOptionPane.ERROR_MESSAGE);

                _writeSuccessful = false;
            }

            // Hop blocks are written only if the header succeeded. A failed header therefore
            // produces one error dialog above, followed by the failure summary at the end.
            if (_writeSuccessful) {
                try {
                   _FTRHopInfoObj = null;
                   // FTRHopList is the list from the last successful testCompleted. Save is
                   // enabled only after a successful run that returned hops.
                   for(int i=0; i<FTRHopList.size(); i++)
                   {
                      // Each hop becomes an indented block numbered from 1, with the domain ID in
                      // upper-case hex and without the 0x prefix used in the table. For example, a
                      // first hop with domain ID 31 writes "  Hop 1" and "    Domain ID:
                      // 1F", and each block ends with a blank line.
                      _FTRHopInfoObj = (FTRHopInfo) FTRHopList.get(i);
                      bw.write("  Hop " +  Integer.toString(i+1));
                      bw.newLine();
                      bw.write("    Switch Name:       " + _FTRHopInfoObj.getSwitchName().toString());
                      bw.newLine();
                      bw.write("    Domain ID:         " + Integer.toHexString(_FTRHopInfoObj.getDomainID()).toUpperCase());
                      bw.newLine();
                      bw.write("    Ingress Port Name: " + _FTRHopInfoObj.getIngressPortName().toString());
                      bw.newLine();
                      bw.write("    Ingress Port Num:  " + Integer.toString(_FTRHopInfoObj.getIngressPortNumber()));
                      bw.newLine();
                      bw.write("    Egress Port Name:  " + _FTRHopInfoObj.getEgressPortName().toString());
                      bw.newLine();
                      bw.write("    Egress Port Num:   " + Integer.toString(_FTRHopInfoObj.getEgressPortNumber()));
                      bw.newLine();

                      bw.newLine();
                   }
                }
                catch (IOException ex) {
                   JOptionPane.showMessageDialog(fcTraceRouteDialog,
                     "Unable to write to the log file.",
                     SAVE_FC_TRACE_ROUTE_LOG,
                     JOptionPane.ERROR_MESSAGE);

                   _writeSuccessful = false;
                }
            }

            // Errors from flush and close are ignored, so the final message reflects only the
            // write steps above.
            try {
                bw.flush();
                bw.close();
            }
            catch (IOException ex) { }

            bw = null;
            fw = null;

            setCursor(defaultCursor);
            // One summary dialog ends every save that reached the writing stage: success, or
            // failure after an earlier write error.
            if (_writeSuccessful) {
                JOptionPane.showMessageDialog(fcTraceRouteDialog,
                  FC_TRACE_ROUTE_LOG_SAVED,
                  SAVE_FC_TRACE_ROUTE_LOG,
                  JOptionPane.INFORMATION_MESSAGE);
            }
            else {
                JOptionPane.showMessageDialog(fcTraceRouteDialog,
                  FC_TRACE_ROUTE_LOG_COULD_NOT_BE_SAVED,
                  SAVE_FC_TRACE_ROUTE_LOG,
                  JOptionPane.ERROR_MESSAGE);
            }
        }

    }

    /**
     * This only requests the stop; the controls stay in the running state until one of the ending
     * callbacks runs. testThread is set here because Stop is enabled only after Start has created
     * it.
     */
    private void stopTraceButtonActionPerformed(ActionEvent e) {
        informationalMessageField.setText("Canceling FC trace route request...");
        testThread.stopTest();
    }

    public void testStarting(DiagnosticTest test) {
        // The bar runs indeterminate because the number of hops is unknown until the run ends.
        progressBar.setIndeterminate(true);
    }

    /**
     * Nothing changes here; testStarting has already set up the progress bar.
     */
    public void testStarted(DiagnosticTest test) {
   }

    /**
     * Ending callback for a run that finished with a final status. Status 0 copies the test's hop
     * list into FTRHopList, which the save handler shares, and adds one table row per hop. Any
     * other status is turned into text by DiagnosticTest.diagErrorToString and shown in the
     * message field, leaving the table empty and Save disabled as Start left them. Both paths then
     * restore the idle controls.
     */
    public void testCompleted(DiagnosticTest test) {
        int _numberItems = 0;
        Object _rowValues[] = null;
        String _tempStr = "";

        // Marking the test terminated is the first step of every ending callback in this panel.
        test.setTerminated(true);

        switch(test.getFinalStatus()) {
            case 0:
                FTRHopList = test.FTRHopList;
                _numberItems = FTRHopList.size();

                FTRHopInfo _FTRHopInfoObj;

                for (int i=0; i<_numberItems; ++i) {

                    _FTRHopInfoObj = (FTRHopInfo) FTRHopList.get(i);

                    // Each row holds seven values in header order. The hop number counts from 1,
                    // and the domain ID is shown as 0x followed by upper-case hex; for example,
                    // domain ID 239 gives 0xEF.
                    _rowValues = new Object[7];

                    _rowValues[0] = Integer.toString(i+1);
                    _rowValues[1] = _FTRHopInfoObj.getSwitchName().toString();

                    _tempStr = Integer.toHexString(_FTRHopInfoObj.getDomainID()).toUpperCase();
                    _rowValues[2] = "0x" + _tempStr;

                    _rowValues[3] = _FTRHopInfoObj.getIngressPortName().toString();
                    _rowValues[4] = Integer.toString(_FTRHopInfoObj.getIngressPortNumber());
                    _rowValues[5] = _FTRHopInfoObj.getEgressPortName().toString();
                    _rowValues[6] = Integer.toString(_FTRHopInfoObj.getEgressPortNumber());

                    traceRouteTableModel.addRow(_rowValues);

                }

                // A successful run that returned no hops leaves Clear and Save disabled, so Save
                // never writes a file without hop blocks.
                if (traceRouteTableModel.getRowCount() > 0) {
                    clearButton.setEnabled(true);
                    saveLogButton.setEnabled(true);

                }
                else {
                    clearButton.setEnabled(false);
                    saveLogButton.setEnabled(false);
                }

                break;

            default:
                String _errorString = DiagnosticTest.diagErrorToString(test.getFinalStatus());
                informationalMessageField.setText(_errorString);
        }

        // This reset is shared by both outcomes. Clear and Save are not touched here, so they keep
        // either the state chosen above or the disabled state that Start set.
        progressBar.setIndeterminate(false);
        portInfo.setRunningDiagTest(false);
        fcTargetPortWWNField.setEnabled(true);

        closeButton.setEnabled(true);
        startTraceButton.setEnabled(true);
        stopTraceButton.setEnabled(false);

        hbanyware.enableNonCnaDiagnosticTabs(true);

    }

    /**
     * Ending callback for an aborted run. It converts the abort status, not the final status, with
     * Error.hbaErrorToString and shows the result. Save is forced off, and Clear keeps the
     * disabled state that Start gave it.
     */
    public void abortDiagnosticTest(DiagnosticTest test) {

        String _errorString = "";

        test.setTerminated(true);

        _errorString = Error.hbaErrorToString(test.getAbortStatus(), null);
        informationalMessageField.setText(_errorString);

        progressBar.setIndeterminate(false);
        portInfo.setRunningDiagTest(false);
        fcTargetPortWWNField.setEnabled(true);
        startTraceButton.setEnabled(true);
        stopTraceButton.setEnabled(false);
        saveLogButton.setEnabled(false);
        closeButton.setEnabled(true);
        hbanyware.enableNonCnaDiagnosticTabs(true);

   }

    /**
     * Marks the test terminated and returns for every final status.
     */
    public void testFailed(DiagnosticTest test) {
        test.setTerminated(true);

        switch(test.getFinalStatus()) {
            default:
                return;
        }

   }

    /**
     * Ending callback for a stop request. It resets the same controls as abortDiagnosticTest but
     * shows a fixed cancel message instead of a status text; the table was already emptied when
     * the run started.
     */
    public void testCanceled(DiagnosticTest test) {
        test.setTerminated(true);
        progressBar.setIndeterminate(false);
        portInfo.setRunningDiagTest(false);
        informationalMessageField.setText("FC trace route operation canceled");
        fcTargetPortWWNField.setEnabled(true);
        startTraceButton.setEnabled(true);
        stopTraceButton.setEnabled(false);
        saveLogButton.setEnabled(false);
        closeButton.setEnabled(true);
        hbanyware.enableNonCnaDiagnosticTabs(true);
    }

    /**
     * Lets any holder of this panel, including the execution thread it is passed to, put text in
     * the red status label without touching other controls.
     */
    public void displayErrorMessage(String _errorMessage) {
        informationalMessageField.setText(_errorMessage);
    }

    /**
     * Draws each cell as an opaque label: centered in the hop, domain ID and both port-number
     * columns, lightGray when selected and white otherwise, with the cell text repeated as the
     * tool tip. It returns itself for every cell, so each property that varies between cells must
     * be set on every call.
     */
    class ParamTableRenderer extends JLabel implements TableCellRenderer {

        // This method is called each time a cell in a column
        // using this renderer needs to be rendered.
        public Component getTableCellRendererComponent( JTable table,
                                                        Object value,
                                                        boolean isSelected,
                                                        boolean hasFocus,
                                                        int rowIndex, int colIndex) {

            // 'value' is value contained in the cell located at
            // (rowIndex, colIndex)
            setOpaque(true);

                // Indexes 0, 2, 4 and 6 are Hop, Domain ID, Ingress Port Num and Egress Port Num.
                // Because every column has its own renderer, the centered alignment set here stays
                // confined to those columns.
                if ((colIndex==0) || (colIndex==2) || (colIndex==4) || (colIndex==6)) {
                    this.setHorizontalAlignment(this.CENTER);
                }

                if (isSelected) {
                    // cell (and perhaps other cells) are selected
                    this.setBackground(Color.lightGray);
                }
                else {
                    this.setBackground(Color.white);
                }

            // Set the tool tip to be the same as the text displayed in
            // the cell. Good idea to provide tool tips in cells with
            // large amount of text
            setToolTipText(value.toString());
            // The value must not be null; testCompleted fills every cell with a String.
            setText(value.toString());
            return this;
        }
    }

    /**
     * Hops of the last successful run. testCompleted replaces them on status 0 and the save
     * handler reads them; Save stays disabled until such a run has returned rows.
     */
    public ArrayList FTRHopList = null;
    /**
     * Thread for the current run, created anew on every Start; Stop uses it to request
     * cancellation.
     */
    FCTraceRouteExecutionThread testThread;

    /**
     * Read only by dialogDispose.
     */
    JDialog dialog;
    DefaultTableModel traceRouteTableModel;

    /**
     * Holds the DiagnosticTest from the latest Start.
     */
    ArrayList testSet;
    Cursor defaultCursor;
    Cursor waitCursor;

    public static final String TITLE = "FC Trace Route";

    public static final String SAVE_FC_TRACE_ROUTE_LOG = "Save FC Trace Route";
    public static final String FC_TRACE_ROUTE_LOG_SAVED = "The FC trace route has been saved.";
    public static final String FC_TRACE_ROUTE_LOG_COULD_NOT_BE_SAVED = "The FC trace route could not be saved.";

    /**
     * Wrapped in html tags so that a JLabel renders it as HTML, which lets the long text wrap.
     */
    public static final String TRACE_ROUTE_NOT_SUPPORTED =
    "<html>FC trace route capability is not supported by one or more switches in the communication path.</html>";

    public static final String TRACE_ROUTE_TIMEOUT = "FC trace route request has timed out";

    /**
     * The leading spaces match the indent of label texts such as "   Initiator Port: ".
     */
    public static final String NO_TARGETS_SEEN = "   No targets are available on this HBA port";
    public static final String LINK_DOWN = "   Link is down";

    private JPanel fcTraceRouteTablePanel;
    private JButton clearButton;
    private JScrollPane traceRouteScrollPane;
    private JTable traceRouteTable;
    private JButton saveLogButton;
    private JProgressBar progressBar;
    private JButton closeButton;
    private JLabel initiatorPortWwnLabel;
    private JLabel initiatorPortWwnField;
    private JLabel informationalMessageField;
    private JLabel targetLabel;
    /**
     * The items are ScsiTargetInfo objects, and the list shows each one through its toString.
     */
    private JComboBox fcTargetPortWWNField;
    private JButton startTraceButton;
    private JButton stopTraceButton;

    // local variables

    private HBAnyware hbanyware;
    private HbaDiagnosticsTemplate hbaDiagnosticsTemplate;
    private PortInfo portInfo;
    /**
     * Set only by the combo box listener; the save handler uses it for the default file name and
     * the log header.
     */
    private ScsiTargetInfo selectedTarget;
    private RmStub rmapi;
    /**
     * Self-reference assigned in the constructor.
     */
    private FCTraceRouteDialog fcTraceRouteDialog;
}
