/*
 * Runs one D_Port test on a single FC port from a Swing panel and shows what the test reports.
 * Start builds a fresh DPortTest and a DPortExecutionThread around it, turns every button off,
 * clears old results, and shows a wait cursor and an indeterminate progress bar before starting
 * the thread. The thread enables Stop through enableStop and finishes through updateResult, which
 * turns the status into a result word, fills the value fields and the phase table, and restores
 * the idle button states. Close and the window close box both go through hbanyware.dialogDispose;
 * the close box works only while Close is enabled, so no window closes in the middle of a run.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

/**
 * Panel for running the D_Port test on one FC port and showing the overall result and the result
 * of each test phase. It gets callbacks from DPortExecutionThread: enableStop and updateResult.
 */
public class DPortTestsDialog extends HbanywarePanel {

    /** Creates new form DPortTests */
    public DPortTestsDialog(HBAnyware _hbanyware, RmStub _rmapi, PortInfo _portInfo) {

        // The base panel also receives the main window; hbanyware is kept below because closing
        // goes through its dialogDispose.
        super(_hbanyware);
        hbanyware = _hbanyware;
        rmapi = _rmapi;
        portInfo = _portInfo;

        // Must come before the rest of the constructor, which reads the table, labels and buttons
        // this call creates.
        initComponents();

        defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
        waitCursor = new Cursor(Cursor.WAIT_CURSOR);

        // The cast holds because initComponents installs a DefaultTableModel subclass;
        // clearResults and updateResult add and remove rows through this reference.
        phaseTableModel = (DefaultTableModel) phaseTable.getModel();
        phaseTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        phaseTable.setBackground(Color.white);
        // The viewport is painted white too, so the space below the last row matches the table
        // while few or no phases are listed.
        phaseScrollPane.getViewport().setBackground(Color.white);

        // Shows the WWN of the port the test runs on; this text does not change for the life of
        // the panel.
        portWwnField.setText(portInfo.getPortWWN().toString());
        informationalMessageField.setText("");
        // Here it only blanks the value fields, since the new table has no rows yet.
        clearResults();

        startButton.setEnabled(true);
        // Stop stays off until a thread is running and calls enableStop; Start and Close are the
        // only idle actions.
        stopButton.setEnabled(false);
        closeButton.setEnabled(true);
    }

    private void initComponents() {
        portWwnLabel = new JLabel();
        portWwnField = new JLabel();
        informationalMessageField = new JLabel();
        testResultLabel = new JLabel();
        testResultField = new JLabel();
        linkLatencyLabel = new JLabel();
        linkLatencyField = new JLabel();
        cableLengthLabel = new JLabel();
        cableLengthField = new JLabel();
        frameSizeLabel = new JLabel();
        frameSizeField = new JLabel();
        frameCountLabel = new JLabel();
        frameCountField = new JLabel();
        phaseScrollPane = new JScrollPane();
        phaseTable = new JTable();
        progressBar = new JProgressBar();
        startButton = new JButton();
        stopButton = new JButton();
        closeButton = new JButton();

        portWwnLabel.setText("Port WWN: ");
        // The informational line is drawn in red for every message, progress and result alike.
        informationalMessageField.setForeground(new Color(255, 0, 51));

        testResultLabel.setText("Test Result:");
        linkLatencyLabel.setText("Link Latency (ns):");
        cableLengthLabel.setText("Estimated Cable Length (m):");
        frameSizeLabel.setText("Frame Size:");
        frameCountLabel.setText("Frame Count:");

        //---- phaseTable ----
        phaseTable.setModel(new DefaultTableModel(
            new Object[][] {
            },
            new String[] {
                "Phase", "Result", "Latency (ns)", "Local Error", "Remote Error"
            }
        ) {
            // Cells are read-only: the table only displays phase results and nothing is written
            // back.
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return false;
            }
        });
        // Columns cannot be dragged, so the header stays in the order of the five values
        // updateResult puts in each row.
        phaseTable.getTableHeader().setReorderingAllowed(false);
        phaseScrollPane.setViewportView(phaseTable);
        // 700 by 120 pixels; rows beyond what fits scroll inside this pane.
        phaseScrollPane.setPreferredSize(new Dimension(700, 120));

        //---- startButton ----
        startButton.setText("Start");
        startButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                startButtonActionPerformed(e);
            }
        });

        //---- stopButton ----
        stopButton.setText("Stop");
        stopButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                stopButtonActionPerformed(e);
            }
        });

        //---- closeButton ----
        closeButton.setText("Close");
        closeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                closeButtonActionPerformed(e);
            }
        });

        JPanel portPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        portPanel.add(portWwnLabel);
        portPanel.add(portWwnField);

        // Five rows of two cells filled row by row, so each label below lands beside its value
        // field; 10 pixels between columns, 2 between rows.
        JPanel resultPanel = new JPanel(new GridLayout(5, 2, 10, 2));
        resultPanel.setBorder(BorderFactory.createTitledBorder("D_Port Test Results"));
        resultPanel.add(testResultLabel);
        resultPanel.add(testResultField);
        resultPanel.add(linkLatencyLabel);
        resultPanel.add(linkLatencyField);
        resultPanel.add(cableLengthLabel);
        resultPanel.add(cableLengthField);
        resultPanel.add(frameSizeLabel);
        resultPanel.add(frameSizeField);
        resultPanel.add(frameCountLabel);
        resultPanel.add(frameCountField);

        JPanel phasePanel = new JPanel(new BorderLayout());
        phasePanel.setBorder(BorderFactory.createTitledBorder("Test Phases"));
        phasePanel.add(phaseScrollPane, BorderLayout.CENTER);

        JPanel centerPanel = new JPanel(new BorderLayout(5, 5));
        centerPanel.add(resultPanel, BorderLayout.NORTH);
        centerPanel.add(phasePanel, BorderLayout.CENTER);
        // SOUTH of the center panel puts the message line under the phase table.
        centerPanel.add(informationalMessageField, BorderLayout.SOUTH);

        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        // The progress bar shares the button row, to the left of Start.
        buttonPanel.add(progressBar);
        buttonPanel.add(startButton);
        buttonPanel.add(stopButton);
        buttonPanel.add(closeButton);

        setLayout(new BorderLayout(5, 5));
        setBorder(BorderFactory.createEmptyBorder(5, 10, 5, 10));
        add(portPanel, BorderLayout.NORTH);
        add(centerPanel, BorderLayout.CENTER);
        add(buttonPanel, BorderLayout.SOUTH);
    }

    /**
     * Empties the phase table and blanks the five result values so nothing from an earlier run
     * remains on screen.
     */
    private void clearResults() {
        // Rows are removed from the last index down: removing from index 0 upward while i grows
        // would shift the remaining rows and skip every other one.
        for (int i = phaseTableModel.getRowCount() - 1; i >= 0; i--) {
            phaseTableModel.removeRow(i);
        }
        testResultField.setText("");
        linkLatencyField.setText("");
        cableLengthField.setText("");
        frameSizeField.setText("");
        frameCountField.setText("");
    }

    private void closeButtonActionPerformed(ActionEvent e) {
        // Disposes HBAnyware's current child dialog, the one held in its dialog field.
        hbanyware.dialogDispose();
    }

    private void startButtonActionPerformed(ActionEvent e) {
        // Each Start runs a fresh test object, so results of an earlier run are never mixed in.
        DPortTest test = new DPortTest();
        // The measurements come back in this same test object, which the thread later passes to
        // updateResult.
        testThread = new DPortExecutionThread(this, test, rmapi, portInfo);

        // modify the state of the UI components to reflect running test
        startButton.setEnabled(false);
        // All three buttons go off: Stop waits for enableStop, and a disabled Close also makes
        // windowClosing ignore the close box until the run ends.
        stopButton.setEnabled(false);
        closeButton.setEnabled(false);
        // Clears the previous run's rows and values before the new run begins.
        clearResults();
        informationalMessageField.setText("D_Port test in progress...");
        // Indeterminate because the panel gets no progress figures, only the final result.
        progressBar.setIndeterminate(true);
        setCursor(waitCursor);

        // start the thread running to start the test
        testThread.start();
    }

    private void stopButtonActionPerformed(ActionEvent e) {
        informationalMessageField.setText("Stopping D_Port test...");
        // Disabled at once so a second click cannot send another cancel; updateResult leaves it
        // disabled when the run ends.
        stopButton.setEnabled(false);
        // This only asks the thread to stop. The UI is reset later, when the thread calls
        // updateResult.
        testThread.cancel();
    }

    /**
     * Called by the thread once the test has actually started, so Stop can reach it.
     */
    public void enableStop(boolean enable) {
        // Mirrors the thread's flag onto Stop; Start and Close keep the state Start gave them.
        stopButton.setEnabled(enable);
    }

    /**
     * Called by the thread when the test ends: completed, stopped or failed. The thread has
     * already shown its own message for a failure to start or to read the status.
     */
    public void updateResult(DPortTest test, int testStatus) {
        String _resultString;

        // The word is chosen in this order: completed gives Passed, aborted gives Stopped, then a
        // successful last status call with a test result of 1 gives Failed, and anything else
        // gives Error. For example, a status that matches neither constant, with getRmStatus 0 and
        // getTestResult 1, shows Failed; the same status with a nonzero getRmStatus shows Error.
        if (testStatus == DPortExecutionThread.DPORT_COMPLETED) {
            _resultString = "Passed";
        }
        else if (testStatus == DPortExecutionThread.DPORT_ABORTED) {
            _resultString = "Stopped";
        }
        else if ((test.getRmStatus() == 0) && (test.getTestResult() == 1)) {
            _resultString = "Failed";
        }
        else {
            _resultString = "Error";
        }
        testResultField.setText(_resultString);

        // Measured values are shown only when the last status call succeeded.
        if (test.getRmStatus() == 0) {
            // Each value is shown as a plain decimal integer; when the status call failed, the
            // fields keep the blanks clearResults set at Start.
            linkLatencyField.setText(Integer.toString(test.getLinkLattency()));
            cableLengthField.setText(Integer.toString(test.getCableLength()));
            frameSizeField.setText(Integer.toString(test.getFrameSize()));
            frameCountField.setText(Integer.toString(test.getFrameCount()));
        }

        // A null phase array leaves the table empty, as clearResults left it when Start was
        // pressed.
        DPortPhase[] _phases = test.getTestPhases();
        if (_phases != null) {
            for (int i = 0; i < _phases.length; i++) {
                // Five values in the column order of the model: name, result, latency, local
                // error, remote error.
                Object _rowValues[] = new Object[5];
                _rowValues[0] = _phases[i].getTestPhaseName();
                _rowValues[1] = _phases[i].getPhaseResultString();
                _rowValues[2] = _phases[i].getPhaseLatencyString();
                _rowValues[3] = _phases[i].getPhaseLocalErrorString();
                _rowValues[4] = _phases[i].getPhaseRemoteErrorString();
                phaseTableModel.addRow(_rowValues);
            }
        }

        // The message reuses the result word in lower case: Stopped gives D_Port test stopped.
        informationalMessageField.setText("D_Port test " + _resultString.toLowerCase() + ".");
        // Restores the idle state the constructor set up: bar stopped, default cursor, Start and
        // Close on, Stop off.
        progressBar.setIndeterminate(false);
        setCursor(defaultCursor);
        startButton.setEnabled(true);
        stopButton.setEnabled(false);
        closeButton.setEnabled(true);
    }

    /**
     * The window close box is routed here (the dialog does nothing on close by itself); it closes
     * only while no test is running, as the Close button does.
     */
    public void windowClosing(WindowEvent evt) {
        // A disabled Close button marks a running test, so the close box is ignored until
        // updateResult enables Close again.
        if (closeButton.isEnabled()) {
            hbanyware.dialogDispose();
        }
    }

    /**
     * Replaced on every Start; Stop reads it, and Stop is enabled only after a thread exists.
     */
    DPortExecutionThread testThread;
    /**
     * Kept so rows can be added and removed without casting the table's model each time.
     */
    DefaultTableModel phaseTableModel;
    /**
     * Both cursors are built once in the constructor and swapped at Start and at the end of a run.
     */
    Cursor defaultCursor;
    Cursor waitCursor;

    private JLabel portWwnLabel;
    private JLabel portWwnField;
    /**
     * Red message line under the phase table, used for progress and result text.
     */
    private JLabel informationalMessageField;
    private JLabel testResultLabel;
    private JLabel testResultField;
    private JLabel linkLatencyLabel;
    private JLabel linkLatencyField;
    private JLabel cableLengthLabel;
    private JLabel cableLengthField;
    private JLabel frameSizeLabel;
    private JLabel frameSizeField;
    private JLabel frameCountLabel;
    private JLabel frameCountField;
    private JScrollPane phaseScrollPane;
    private JTable phaseTable;
    private JProgressBar progressBar;
    private JButton startButton;
    private JButton stopButton;
    private JButton closeButton;

    // local variables

    private HBAnyware hbanyware;
    /**
     * The port and the native interface are handed to each new DPortExecutionThread.
     */
    private PortInfo portInfo;
    private RmStub rmapi;
}
