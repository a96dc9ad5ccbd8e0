/*
 * Shows a port's physical link counters and, for ports in target mode, SCSI target counters,
 * fetched through the rmapi stub for the port in target. The constructor builds rows of caption
 * and value labels, places them in two titled two-column grids above a button row, and wraps the
 * result in a scroll pane. fillOutForm stores the port, decides whether the Clear Counters button
 * is shown, and then calls getHbaInfo. getHbaInfo queries adapter attributes, port attributes and
 * port statistics in that order; a failed query sets the values to "n/a", updates the port's link
 * and display state, and notifies the framework object before returning. The reset listener reads
 * the stored target, so fillOutForm must run before a click can act.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Each counter is shown as a pair of labels: a caption that keeps its constructor text, and a
 * value label that starts empty and is the only one rewritten later.
 */
public class HbaStatisticsTemplate extends JPanel {

    JSeparator sep = new JSeparator();

    JLabel title = new JLabel("");


    //Templates 

    JLabel TxFrames = new JLabel("Tx Frames:");
    /**
     * Caption labels only supply text. Which grid and column each one lands in is decided by the
     * row panels built in the constructor, not by the order declared here.
     */
    JLabel RxFrames = new JLabel("Rx Frames:");

    JLabel TxWords = new JLabel("Tx Words:");
    JLabel RxWords = new JLabel("Rx Words:");

    JLabel LIPCount = new JLabel("LIP Count:");
    JLabel NOSCount = new JLabel("NOS Count:");

    JLabel errorFrames = new JLabel("Error Frames:");
    JLabel dumpedFrames = new JLabel("Dumped Frames:");

    JLabel linkFailureCount = new JLabel("Link Failures:");
    JLabel lossOfSyncCount = new JLabel("Loss of Sync:");

    JLabel lossOfSignalCount = new JLabel("Loss of Signal:");
    JLabel primitiveSeqProtocolErrCount = new JLabel("Prim Seq Prot Errs:");

    JLabel invalidTxWordCount = new JLabel("Invalid Tx Words:");
    JLabel invalidCRCCount = new JLabel("Invalid CRCs:");

    JLabel transmitKBCount = new JLabel("Tx KB Count:");
    JLabel receiveKBCount = new JLabel("Rx KB Count:");

    JLabel transmitSequenceCount = new JLabel("Tx Sequences:");
    JLabel receiveSequenceCount = new JLabel("Rx Sequences:");

    JLabel exchangeCountOriginator = new JLabel("Ex Count Orig:");
    JLabel exchangeCountResponder = new JLabel("Ex Count Resp:");

    JLabel activeXRICount = new JLabel("Active XRIs:");
    JLabel activeRPICount = new JLabel("Active RPIs:");

    JLabel receivePBSYCount = new JLabel("Receive P_BSY:");
    JLabel receiveFBSYCount = new JLabel("Receive F_BSY:");

    JLabel linkTransitionCount = new JLabel("Link Transitions:");
    JLabel primarySeqTimeoutCount = new JLabel("Prim Seq Timeouts:");

    JLabel elasticBufOverrunCount = new JLabel("Elastic Buf Overruns:");
    JLabel arbitrationTimeoutCount = new JLabel("Arbitration Timeouts:");

    JLabel ReadIo = new JLabel("SCSI Read I/O Count:");
    JLabel WriteIo = new JLabel("SCSI Write I/O Count:");

    JLabel ReadKb = new JLabel("SCSI Read KB Count:");
    JLabel WriteKb = new JLabel("SCSI Write KB Count:");

    JLabel TotalIo = new JLabel("Total SCSI I/O Count:");
    JLabel DroppedIo = new JLabel("Dropped SCSI I/O Count:");

    JLabel OutstandingIo = new JLabel("Outstanding SCSI I/O Count:");
    JLabel QueueOver = new JLabel("Queue Depth Overflow Count:");

    JLabel BufferFull = new JLabel("No Receive Buffer Count:");
    JLabel AbortedIo = new JLabel("Aborted SCSI I/O Count:");

    JLabel ScsiStatus = new JLabel("SCSI Status Errors:");
    JLabel ScsiQueueFull = new JLabel("SCSI Queue Full Errors:");

    /**
     * ScsiSense has no partner on this line. In the SCSI grid it sits to the right of the queue
     * depth overflow row, so declaration pairs do not match screen pairs.
     */
    JLabel ScsiSense = new JLabel("SCSI Sense Errors:");

    JLabel ScsiResidOver = new JLabel("SCSI Residual Over:");
    JLabel ScsiResidUnder = new JLabel("SCSI Residual Under:");

    //--------------
    // Display Fields

    JLabel TxFramesField = new JLabel("");
    /**
     * Value labels are written in three places. getHbaInfo fills them through displayStaticsData
     * or checkAvailableValue, setStatsToUnknown sets them to "n/a", and the SLI mode branch sets
     * three of them to "Not Available".
     */
    JLabel RxFramesField = new JLabel("");
    JLabel TxWordsField = new JLabel("");
    JLabel RxWordsField = new JLabel("");
    JLabel LIPCountField = new JLabel("");
    JLabel NOSCountField = new JLabel("");
    JLabel errorFramesField = new JLabel("");
    JLabel dumpedFramesField = new JLabel("");
    JLabel linkFailureCountField = new JLabel("");
    JLabel lossOfSyncCountField = new JLabel("");
    JLabel lossOfSignalCountField = new JLabel("");
    JLabel primitiveSeqProtocolErrCountField = new JLabel("");
    JLabel invalidTxWordCountField = new JLabel("");
    JLabel invalidCRCCountField = new JLabel("");

    JLabel transmitKBCountField = new JLabel("");
    JLabel receiveKBCountField = new JLabel("");

    JLabel transmitSequenceCountField = new JLabel("");
    JLabel receiveSequenceCountField = new JLabel("");

    JLabel exchangeCountOriginatorField = new JLabel("");
    JLabel exchangeCountResponderField = new JLabel("");

    JLabel activeXRICountField = new JLabel("");
    JLabel activeRPICountField = new JLabel("");

    JLabel receivePBSYCountField = new JLabel("");
    JLabel receiveFBSYCountField = new JLabel("");

    JLabel linkTransitionCountField = new JLabel("");
    JLabel primarySeqTimeoutCountField = new JLabel("");

    JLabel elasticBufOverrunCountField = new JLabel("");
    JLabel arbitrationTimeoutCountField = new JLabel("");

    /**
     * This label has no caption partner, so its text carries its own prefix, "Seconds since last
     * reset:", in both getHbaInfo and setStatsToUnknown.
     */
    JLabel secondsSinceLastResetField = new JLabel("");


    JLabel ReadIoField = new JLabel("");
    JLabel WriteIoField = new JLabel("");

    JLabel ReadKbField = new JLabel("");
    JLabel WriteKbField = new JLabel("");

    JLabel TotalIoField = new JLabel("");
    JLabel DroppedIoField = new JLabel("");

    JLabel OutstandingIoField = new JLabel("");
    JLabel QueueOverField = new JLabel("");

    JLabel BufferFullField = new JLabel("");
    JLabel AbortedIoField = new JLabel("");

    JLabel ScsiStatusField = new JLabel("");
    JLabel ScsiQueueFullField = new JLabel("");

    JLabel ScsiSenseField = new JLabel("");

    JLabel ScsiResidOverField = new JLabel("");
    JLabel ScsiResidUnderField = new JLabel("");

    //------------------------

    JButton resetButton = new JButton("Clear Counters");
    JButton cancelButton = new JButton("Cancel");


    int TxFramesVal;
    int RxFramesVal;
    int TxWordsVal;
    int RxWordsVal;
    int SecondsSinceLastResetVal;

    //------------------------

    private HBAnyware hBAnyware = null;
    /**
     * Every hardware query and the counter reset go through this stub, keyed by the proxy address
     * and port WWN of the current target. A status of 0 is treated as success throughout.
     */
    private RmStub rmapi = null;
    /**
     * cp1 holds the physical port counter grid and cp2 the SCSI target counter grid. getHbaInfo
     * makes cp2 visible only for ports that report target mode.
     */
    private JPanel cp1, cp2;
    private Integer cim_major_version;

    /**
     * Constraints for mainPanel, kept as a field and changed in place between the adds.
     * GridBagLayout copies the constraints on each add, so later changes do not move components
     * already placed.
     */
    private GridBagConstraints gbc;
    private JPanel mainPanel;
    /**
     * Holds the Clear Counters button. fillOutForm makes the whole panel visible or invisible
     * rather than disabling the button itself.
     */
    private JPanel buttonPanel;

    /**
     * Set only by fillOutForm. The reset listener reads it on every click, so it must be non-null
     * before the button can be pressed.
     */
    private PortInfo target;

    /**
     * Only builds the components and stores the framework object and stub. No counters are fetched
     * here, so every value label stays empty until fillOutForm or getHbaInfo runs.
     */
    public HbaStatisticsTemplate(boolean isTarget, HBAnyware vendorFramework, RmStub rmapi) {

        initComponents();
        hBAnyware = vendorFramework;
        this.rmapi = rmapi;

        // With BorderLayout and the button at East, the button sits at the right edge of the
        // full-width row that mainPanel gives this panel.
        buttonPanel = new JPanel();
        buttonPanel.setLayout(new BorderLayout());

        buttonPanel.add("East", resetButton);

        // Each tPanN is one counter row with the caption at West and the value at East. When the
        // row is stretched, the caption stays flush left and the padded number stays flush right.
        // Panels 1 to 28 go into the physical grid cp1 and panels 29 to 43 into the SCSI grid cp2.
        JPanel tPan1 = new JPanel();
        tPan1.setLayout(new BorderLayout());
        tPan1.add("West", TxFrames);
        tPan1.add("East", TxFramesField);

        JPanel tPan2 = new JPanel();
        tPan2.setLayout(new BorderLayout());
        tPan2.add("West", RxFrames);
        tPan2.add("East", RxFramesField);

        JPanel tPan3 = new JPanel();
        tPan3.setLayout(new BorderLayout());
        tPan3.add("West", TxWords);
        tPan3.add("East", TxWordsField);

        JPanel tPan4 = new JPanel();
        tPan4.setLayout(new BorderLayout());
        tPan4.add("West", RxWords);
        tPan4.add("East", RxWordsField);

        JPanel tPan5 = new JPanel();
        tPan5.setLayout(new BorderLayout());
        tPan5.add("West", transmitKBCount);
        tPan5.add("East", transmitKBCountField);

        JPanel tPan6 = new JPanel();
        tPan6.setLayout(new BorderLayout());
        tPan6.add("West", receiveKBCount);
        tPan6.add("East", receiveKBCountField);

        JPanel tPan7 = new JPanel();
        tPan7.setLayout(new BorderLayout());
        tPan7.add("West", transmitSequenceCount);
        tPan7.add("East", transmitSequenceCountField);

        JPanel tPan8 = new JPanel();
        tPan8.setLayout(new BorderLayout());
        tPan8.add("West", receiveSequenceCount);
        tPan8.add("East", receiveSequenceCountField);

        JPanel tPan9 = new JPanel();
        tPan9.setLayout(new BorderLayout());
        tPan9.add("West", LIPCount);
        tPan9.add("East", LIPCountField);

        JPanel tPan10 = new JPanel();
        tPan10.setLayout(new BorderLayout());
        tPan10.add("West", NOSCount);
        tPan10.add("East", NOSCountField);

        JPanel tPan11 = new JPanel();
        tPan11.setLayout(new BorderLayout());
        tPan11.add("West", errorFrames);
        tPan11.add("East", errorFramesField);

        JPanel tPan12 = new JPanel();
        tPan12.setLayout(new BorderLayout());
        tPan12.add("West", dumpedFrames);
        tPan12.add("East", dumpedFramesField);

        JPanel tPan13 = new JPanel();
        tPan13.setLayout(new BorderLayout());
        tPan13.add("West", linkFailureCount);
        tPan13.add("East", linkFailureCountField);

        JPanel tPan14 = new JPanel();
        tPan14.setLayout(new BorderLayout());
        tPan14.add("West", lossOfSyncCount);
        tPan14.add("East", lossOfSyncCountField);

        JPanel tPan15 = new JPanel();
        tPan15.setLayout(new BorderLayout());
        tPan15.add("West", lossOfSignalCount);
        tPan15.add("East", lossOfSignalCountField);

        JPanel tPan16 = new JPanel();
        tPan16.setLayout(new BorderLayout());
        tPan16.add("West", primitiveSeqProtocolErrCount);
        tPan16.add("East", primitiveSeqProtocolErrCountField);

        JPanel tPan17 = new JPanel();
        tPan17.setLayout(new BorderLayout());
        tPan17.add("West", invalidTxWordCount);
        tPan17.add("East", invalidTxWordCountField);

        JPanel tPan18 = new JPanel();
        tPan18.setLayout(new BorderLayout());
        tPan18.add("West", invalidCRCCount);
        tPan18.add("East", invalidCRCCountField);

        JPanel tPan19 = new JPanel();
        tPan19.setLayout(new BorderLayout());
        tPan19.add("West", exchangeCountOriginator);
        tPan19.add("East", exchangeCountOriginatorField);

        JPanel tPan20 = new JPanel();
        tPan20.setLayout(new BorderLayout());
        tPan20.add("West", exchangeCountResponder);
        tPan20.add("East", exchangeCountResponderField);

        JPanel tPan21 = new JPanel();
        tPan21.setLayout(new BorderLayout());
        tPan21.add("West", activeXRICount);
        tPan21.add("East", activeXRICountField);

        JPanel tPan22 = new JPanel();
        tPan22.setLayout(new BorderLayout());
        tPan22.add("West", activeRPICount);
        tPan22.add("East", activeRPICountField);

        JPanel tPan23 = new JPanel();
        tPan23.setLayout(new BorderLayout());
        tPan23.add("West", receivePBSYCount);
        tPan23.add("East", receivePBSYCountField);

        JPanel tPan24 = new JPanel();
        tPan24.setLayout(new BorderLayout());
        tPan24.add("West", receiveFBSYCount);
        tPan24.add("East", receiveFBSYCountField);

        JPanel tPan25 = new JPanel();
        tPan25.setLayout(new BorderLayout());
        tPan25.add("West", linkTransitionCount);
        tPan25.add("East", linkTransitionCountField);

        JPanel tPan26 = new JPanel();
        tPan26.setLayout(new BorderLayout());
        tPan26.add("West", primarySeqTimeoutCount);
        tPan26.add("East", primarySeqTimeoutCountField);

        JPanel tPan27 = new JPanel();
        tPan27.setLayout(new BorderLayout());
        tPan27.add("West", elasticBufOverrunCount);
        tPan27.add("East", elasticBufOverrunCountField);

        JPanel tPan28 = new JPanel();
        tPan28.setLayout(new BorderLayout());
        tPan28.add("West", arbitrationTimeoutCount);
        tPan28.add("East", arbitrationTimeoutCountField);

        JPanel tPan29 = new JPanel();
        tPan29.setLayout(new BorderLayout());
        tPan29.add("West", ReadIo);
        tPan29.add("East", ReadIoField);

        JPanel tPan30 = new JPanel();
        tPan30.setLayout(new BorderLayout());
        tPan30.add("West", WriteIo);
        tPan30.add("East", WriteIoField);

        JPanel tPan31 = new JPanel();
        tPan31.setLayout(new BorderLayout());
        tPan31.add("West", ReadKb);
        tPan31.add("East", ReadKbField);

        JPanel tPan32 = new JPanel();
        tPan32.setLayout(new BorderLayout());
        tPan32.add("West", WriteKb);
        tPan32.add("East", WriteKbField);

        JPanel tPan33 = new JPanel();
        tPan33.setLayout(new BorderLayout());
        tPan33.add("West", TotalIo);
        tPan33.add("East", TotalIoField);

        JPanel tPan34 = new JPanel();
        tPan34.setLayout(new BorderLayout());
        tPan34.add("West", DroppedIo);
        tPan34.add("East", DroppedIoField);

        JPanel tPan35 = new JPanel();
        tPan35.setLayout(new BorderLayout());
        tPan35.add("West", OutstandingIo);
        tPan35.add("East", OutstandingIoField);

        JPanel tPan36 = new JPanel();
        tPan36.setLayout(new BorderLayout());
        tPan36.add("West", QueueOver);
        tPan36.add("East", QueueOverField);

        JPanel tPan37 = new JPanel();
        tPan37.setLayout(new BorderLayout());
        tPan37.add("West", BufferFull);
        tPan37.add("East", BufferFullField);

        JPanel tPan38 = new JPanel();
        tPan38.setLayout(new BorderLayout());
        tPan38.add("West", AbortedIo);
        tPan38.add("East", AbortedIoField);

        JPanel tPan39 = new JPanel();
        tPan39.setLayout(new BorderLayout());
        tPan39.add("West", ScsiStatus);
        tPan39.add("East", ScsiStatusField);

        JPanel tPan40 = new JPanel();
        tPan40.setLayout(new BorderLayout());
        tPan40.add("West", ScsiQueueFull);
        tPan40.add("East", ScsiQueueFullField);

        JPanel tPan41 = new JPanel();
        tPan41.setLayout(new BorderLayout());
        tPan41.add("West", ScsiSense);
        tPan41.add("East", ScsiSenseField);

        JPanel tPan42 = new JPanel();
        tPan42.setLayout(new BorderLayout());
        tPan42.add("West", ScsiResidOver);
        tPan42.add("East", ScsiResidOverField);

        JPanel tPan43 = new JPanel();
        tPan43.setLayout(new BorderLayout());
        tPan43.add("West", ScsiResidUnder);
        tPan43.add("East", ScsiResidUnderField);

        // Centers the seconds-since-reset text in a BorderLayout panel of its own, since it has no
        // caption to pair with.
        JPanel tSecPan = new JPanel();
        tSecPan.setLayout(new BorderLayout());
        tSecPan.add("Center", secondsSinceLastResetField);

        // GridBagLayout sizes a column to the widest preferred width among its cells. Setting 200
        // x 14 on the first-row panels of each grid makes both columns of cp1 and cp2 at least 200
        // pixels wide. Including insets, the left cell then takes 10 + 200 + 20 = 230 pixels and
        // the right cell 220.
        Dimension tRowDim = new Dimension(200, 14);

        tPan1.setPreferredSize(tRowDim);
        tPan2.setPreferredSize(tRowDim);
        tPan29.setPreferredSize(tRowDim);
        tPan30.setPreferredSize(tRowDim);

        cp1 = new JPanel();
        cp2 = new JPanel();

        GridBagLayout gbl = new GridBagLayout();
        GridBagLayout gbl2 = new GridBagLayout();
        GridBagConstraints gbc1 = new GridBagConstraints();
        GridBagConstraints gbc2 = new GridBagConstraints();

        cp1.setLayout(gbl);
        cp2.setLayout(gbl2);

        // With fill BOTH and equal weights in every cell, extra width and height are shared
        // evenly. Each row panel then stretches to fill its cell, which keeps the value labels
        // pushed to the right edge.
        gbc1.fill = GridBagConstraints.BOTH;
        gbc2.fill = GridBagConstraints.BOTH;

        gbc1.weightx = 100.0f;
        gbc2.weightx = 100.0f;

        gbc1.weighty = 100.0f;
        gbc2.weighty = 100.0f;

        // tLi is used for every left-column cell and tRi for every right-column cell. Both use a
        // top inset of 5 and a left inset of 10, but the right insets differ (20 versus 10). The
        // gap between the two columns is therefore 20 + 10 = 30 pixels.
        final Insets tLi = new Insets(5, 10, 0, 20);
        final Insets tRi = new Insets(5, 10, 0, 10);

        // Physical rows are placed in pairs: odd-numbered panels go in column 0 and even-numbered
        // panels in column 1, at row (n - 1) / 2. For example, tPan9 lands at row 4, column 0, and
        // tPan28 lands at row 13, column 1. The insets are switched with the column.
        gbc1.gridwidth = 1;
        gbc1.gridx = 0;
        gbc1.gridy = 0;
        gbc1.insets = tLi;
        cp1.add(tPan1, gbc1);
        gbc1.gridx = 1;
        gbc1.insets = tRi;
        cp1.add(tPan2, gbc1);
        gbc1.gridx = 0;
        gbc1.gridy = 1;
        gbc1.insets = tLi;
        cp1.add(tPan3, gbc1);
        gbc1.gridx = 1;
        gbc1.insets = tRi;
        cp1.add(tPan4, gbc1);
        gbc1.gridx = 0;
        gbc1.gridy = 2;
        gbc1.insets = tLi;
        cp1.add(tPan5, gbc1);
        gbc1.gridx = 1;
        gbc1.insets = tRi;
        cp1.add(tPan6, gbc1);
        gbc1.gridx = 0;
        gbc1.gridy = 3;
        gbc1.insets = tLi;
        cp1.add(tPan7, gbc1);
        gbc1.gridx = 1;
        gbc1.insets = tRi;
        cp1.add(tPan8, gbc1);
        gbc1.gridx = 0;
        gbc1.gridy = 4;
        gbc1.insets = tLi;
        cp1.add(tPan9, gbc1);
        gbc1.gridx = 1;
        gbc1.insets = tRi;
        cp1.add(tPan10, gbc1);
        gbc1.gridx = 0;
        gbc1.gridy = 5;
        gbc1.insets = tLi;
        cp1.add(tPan11, gbc1);
        gbc1.gridx = 1;
        gbc1.insets = tRi;
        cp1.add(tPan12, gbc1);
        gbc1.gridx = 0;
        gbc1.gridy = 6;
        gbc1.insets = tLi;
        cp1.add(tPan13, gbc1);
        gbc1.gridx = 1;
        gbc1.insets = tRi;
        cp1.add(tPan14, gbc1);
        gbc1.gridx = 0;
        gbc1.gridy = 7;
        gbc1.insets = tLi;
        cp1.add(tPan15, gbc1);
        gbc1.gridx = 1;
        gbc1.insets = tRi;
        cp1.add(tPan16, gbc1);
        gbc1.gridx = 0;
        gbc1.gridy = 8;
        gbc1.insets = tLi;
        cp1.add(tPan17, gbc1);
        gbc1.gridx = 1;
        gbc1.insets = tRi;
        cp1.add(tPan18, gbc1);
        gbc1.gridx = 0;
        gbc1.gridy = 9;
        gbc1.insets = tLi;
        cp1.add(tPan19, gbc1);
        gbc1.gridx = 1;
        gbc1.insets = tRi;
        cp1.add(tPan20, gbc1);
        gbc1.gridx = 0;
        gbc1.gridy = 10;
        gbc1.insets = tLi;
        cp1.add(tPan21, gbc1);
        gbc1.gridx = 1;
        gbc1.insets = tRi;
        cp1.add(tPan22, gbc1);
        gbc1.gridx = 0;
        gbc1.gridy = 11;
        gbc1.insets = tLi;
        cp1.add(tPan23, gbc1);
        gbc1.gridx = 1;
        gbc1.insets = tRi;
        cp1.add(tPan24, gbc1);
        gbc1.gridx = 0;
        gbc1.gridy = 12;
        gbc1.insets = tLi;
        cp1.add(tPan25, gbc1);
        gbc1.gridx = 1;
        gbc1.insets = tRi;
        cp1.add(tPan26, gbc1);
        gbc1.gridx = 0;
        gbc1.gridy = 13;
        gbc1.insets = tLi;
        cp1.add(tPan27, gbc1);
        gbc1.gridx = 1;
        gbc1.insets = tRi;
        cp1.add(tPan28, gbc1);

        // The SCSI grid does not follow panel numbering. Row 0 puts write I/O on the left and read
        // I/O on the right, and row 2 pairs total I/O with status errors. Row 7 holds only the
        // outstanding I/O panel, in the left column. The gridwidth assignments below repeat the
        // default of 1.
        gbc2.gridx = 0;
        gbc2.gridy = 0;
        gbc2.insets = tLi;
        cp2.add(tPan30, gbc2);
        gbc2.gridx = 1;
        gbc2.insets = tRi;
        cp2.add(tPan29, gbc2);
        gbc2.gridx = 0;
        gbc2.gridy = 1;
        gbc2.insets = tLi;
        cp2.add(tPan32, gbc2);
        gbc2.gridx = 1;
        gbc2.insets = tRi;
        cp2.add(tPan31, gbc2);
        gbc2.gridx = 0;
        gbc2.gridy = 2;
        gbc2.insets = tLi;
        cp2.add(tPan33, gbc2);
        gbc2.gridx = 1;
        gbc2.insets = tRi;
        cp2.add(tPan39, gbc2);
        gbc2.gridx = 0;
        gbc2.gridy = 3;
        gbc2.insets = tLi;
        cp2.add(tPan37, gbc2);
        gbc2.gridx = 1;
        gbc2.insets = tRi;
        cp2.add(tPan40, gbc2);
        gbc2.gridx = 0;
        gbc2.gridy = 4;
        gbc2.insets = tLi;
        cp2.add(tPan36, gbc2);
        gbc2.gridx = 1;
        gbc2.insets = tRi;
        cp2.add(tPan41, gbc2);
        gbc2.gridx = 0;
        gbc2.gridy = 5;
        gbc2.insets = tLi;
        cp2.add(tPan34, gbc2);
        gbc2.gridx = 1;
        gbc2.insets = tRi;
        cp2.add(tPan42, gbc2);
        gbc2.gridx = 0;
        gbc2.gridy = 6;
        gbc2.insets = tLi;
        gbc2.gridwidth = 1;
        cp2.add(tPan38, gbc2);
        gbc2.gridx = 1;
        gbc2.insets = tRi;
        gbc2.gridwidth = 1;
        cp2.add(tPan43, gbc2);
        gbc2.gridx = 0;
        gbc2.gridy = 7;
        gbc2.insets = tLi;
        gbc2.gridwidth = 1;
        cp2.add(tPan35, gbc2);

        // A single etched border is wrapped by two titled borders, so the two grids differ only in
        // their title text.
        Border etched = BorderFactory.createEtchedBorder();
        TitledBorder title1 = BorderFactory.createTitledBorder(etched, "Physical Port Counters");
        TitledBorder title2 = BorderFactory.createTitledBorder(etched, "SCSI Target Counters");

        cp1.setBorder(title1);
        cp2.setBorder(title2);

        // mainPanel stacks cp1, then cp2, then the button row in one column. Each gets fill BOTH
        // so it spans the full width of the scroll pane's view.
        mainPanel = new JPanel();

        GridBagLayout mainGbl = new GridBagLayout();
        gbc = new GridBagConstraints();
        mainPanel.setLayout(mainGbl);

        gbc.fill = GridBagConstraints.BOTH;
        gbc.weightx = 100;
        // With weighty 60 for cp1 and 30 for cp2, extra vertical space is split 2:1 between the
        // two grids. The button row gets weight 0 further down.
        gbc.weighty = 60;
        gbc.insets = new Insets(5, 5, 5, 5);
        gbc.gridx = 0;
        gbc.gridy = 0;
        mainPanel.add(cp1, gbc);
        // This gridy is replaced before any add, so no component occupies row 1. GridBagLayout
        // gives that empty row no height, and cp2 sits directly under cp1. The insets set next,
        // with a top inset of 0, are the ones cp2 uses.
        gbc.gridy = 1;
        gbc.insets = new Insets(0, 5, 5, 5);
        gbc.gridy = 2;
        gbc.weighty = 30;

        // Add class for target counters

        mainPanel.add(cp2, gbc);

        // Weight 0 keeps the button row at its preferred height, in the row below the SCSI panel.
        gbc.gridy = 3;
        gbc.weighty = 0;
        gbc.insets = new Insets(5, 5, 5, 5);

        mainPanel.add(buttonPanel, gbc);


        // Replaces the layout set in initComponents. The scroll pane takes the center, so the
        // whole form scrolls when the window is smaller than mainPanel's preferred size.
        setLayout(new BorderLayout());

        add(new JScrollPane(mainPanel), BorderLayout.CENTER);

        // On a click, the counters for the stored target are reset through the stub. Only a status
        // of 0 triggers a refresh, which calls getHbaInfo without forcing an update. Any other
        // status leaves the labels as they were and shows no message.
        resetButton.addActionListener(new ActionListener() {
            /**
             * Invoked when an action occurs.
             *
             * @param e the event to be processed
             */
            public void actionPerformed(ActionEvent e) {

                if (rmapi.RmResetPortStatistics(target.getProxyAddress(), target.getPortWWN()) == 0) {
                    getHbaInfo(target, false);
                }
            }
        });
    }

    /**
     * Sets the panel's layout at the start of construction. The constructor sets a BorderLayout
     * again before adding the scroll pane.
     */
    private void initComponents() {
        setLayout(new BorderLayout(0, 0));
    }

    /**
     * Stores the port first because the reset listener and getHbaInfo both use it. The Clear
     * Counters row is shown only when four checks pass: the port attributes query succeeds, the
     * port is a local HBA, the feature list query succeeds with a qualifying feature, and the
     * driver type is in the listed set. Every other path hides the row. The port attributes query
     * passes false for forceUpdate, and its CNA type feeds the feature check.
     */
    public void fillOutForm(PortInfo target) {
        this.target = target;

        int status;
        HbaPortAttributes portAttributes = new HbaPortAttributes();
        status = rmapi.RmGetAdapterPortAttributes(target.getProxyAddress(), target.getPortWWN(), portAttributes, false);
        if (status == 0) {
            // Ports that are not local HBAs never get the button, whatever their features are.
            if (target == null || !target.isLocalHba() ) {
                buttonPanel.setVisible(false);
            } else {
                HbaFeature featurelist = new HbaFeature();
                if (rmapi.RmGetHbaFeatureList(
                        target.getProxyAddress(), target.getPortWWN(), featurelist) == 0) {

                    // Any one of indexes 108, 109, 200 or 300 equal to 1 qualifies on its own.
                    // Indexes 201 and 436 count only when the CNA type is 2. For example, index
                    // 201 set with CNA type 1 does not qualify unless one of the other conditions
                    // holds.
                    if (featurelist.getHbaFeatureListIndex(108) == 1 ||
                            featurelist.getHbaFeatureListIndex(109) == 1 ||
                            featurelist.getHbaFeatureListIndex(200) == 1 ||
                            featurelist.getHbaFeatureListIndex(300) == 1 ||
                            (featurelist.getHbaFeatureListIndex(201) == 1 && portAttributes.getCnaType() == 2) ||
                            (featurelist.getHbaFeatureListIndex(436) == 1 && portAttributes.getCnaType() == 2)) {
                        // Driver types 0, 1, 2, 4, 5, 10, 11 and 12 show the button. Any other
                        // value returned by the stub falls to default and hides it.
                        switch (rmapi.RmGetDriverType(target.getProxyAddress(), target.getPortWWN())) {
                            case 0:
                            case 1:
                            case 2:
                            case 4:
                            case 5:
                            case 10:
                            case 11:
                            case 12:
                                buttonPanel.setVisible(true);
                                break;
                            default:
                                buttonPanel.setVisible(false);
                        }
                    } else
                        buttonPanel.setVisible(false);
                } else
                    buttonPanel.setVisible(false);
            }
        } else {
            buttonPanel.setVisible(false);
        }

        // Runs whatever the button decision was, so a port whose button is hidden still gets its
        // counters displayed.
        getHbaInfo(target,false);
    }


    /**
     * Left-pads Input with spaces, not nulls, up to Length characters. For example, "42" with
     * Length 12 becomes ten spaces followed by "42". Input that is already Length characters or
     * longer is returned unchanged, not truncated. A null Input throws a NullPointerException at
     * the length call.
     */
    public String leftNullPadIntegerData( String Input, int Length )
    {
      String Output = "";

      // calculate the number of bytes to pad
      int NumPad = Length - Input.length();

      // When NumPad is zero or negative, the loop is skipped and Output ends up equal to Input.
      if( NumPad > 0 )
      {
          for( int counter = 0; counter < NumPad; counter++ )
          {
              Output += " ";
          }
      }
      Output += Input;

      return( Output );
    }

    /**
     * Maps the values -1 and -2 to the shared not-supported text. Every other value, including
     * other negatives, is padded to 12 characters. For example, 7 becomes eleven spaces followed
     * by "7", and -3 becomes ten spaces followed by "-3".
     */
    private String displayStaticsData ( long d ) {

        if((d == -1) || (d==-2))
                return PortInfoTemplate.Not_supported;
        else
        {
            return (leftNullPadIntegerData( Long.toString(d), 12));
        }
    }

    /**
     * Refreshes the display in three stages: adapter attributes, port attributes, then port
     * statistics. forceUpdate is passed unchanged to each stub call. This method does not change
     * buttonPanel visibility; that is left to fillOutForm.
     */
    public void getHbaInfo(PortInfo target, boolean forceUpdate) {
        // no statistics while a download or reset is in progress

        if ((target.getDownloadStatus() == 1) || (target.getResetStatus() == 1)) {
            setStatsToUnknown();
            return;
        }

        HbaAttributes hba = new HbaAttributes();
        int status;
        // The adapter attributes are kept in hba, because their SLI mode later decides how three
        // of the timeout and overrun fields are shown.
        status = rmapi.RmGetAdapterAttributes(target.getProxyAddress(), target.getPortWWN(), hba, forceUpdate);
        // On this first failure, the framework is notified in both branches, and only status 231
        // changes the link status. Unlike the later stages, this branch leaves the framework's
        // reset button state as it was.
        if (status != 0) {
            setStatsToUnknown();
            if( status == 231 )
            {
                // Turn off Link status
                target.setLinkStatus( -301989888);
            }
            hBAnyware.sendCurrentNodeChangedEvent();
            return;
        }

        // cp2 visibility is set before the port queries, so it matches the port's target mode even
        // if a later stage fails.
        if (target.isTargetMode() == true) {
            cp2.setVisible(true);
        } else {
            cp2.setVisible(false);
        }

        HbaPortAttributes tempHbaPortAttrs = new HbaPortAttributes();
        // A port attributes failure splits by status. With 231, the link status is overwritten and
        // reset stays enabled. With any other status, the display states are turned off and reset
        // is disabled. The framework is notified in both cases.
        status = rmapi.RmGetAdapterPortAttributes(target.getProxyAddress(), target.getPortWWN(), tempHbaPortAttrs, forceUpdate);
        if (status != 0) {
            setStatsToUnknown();
            if( status == 231 )
            {
                // Turn off Link status
                target.setLinkStatus( -301989888);
                hBAnyware.sendCurrentNodeChangedEvent();
                // but enable reset
                hBAnyware.enableResetButton();
            }
            else
            {
                target.setHbaDisplayStates(false);
                hBAnyware.sendCurrentNodeChangedEvent();
                // Say that HBA is incapable of reporting statistics.
                hBAnyware.disableResetButton();
            }


            return;
        }

        // On success, the link status is taken from the port state and reset is re-enabled, before
        // the statistics are fetched. A later statistics failure other than 231 disables reset
        // again.
        target.setLinkStatus(tempHbaPortAttrs.getPortState());
        target.setHbaDisplayStates(true);
        hBAnyware.sendCurrentNodeChangedEvent();
        // re-enable reset
        hBAnyware.enableResetButton();

        // fetch the port statistics for this hba
        HbaPortStatistics tempHbaPortStatistics = new HbaPortStatistics();
        // The selection check runs before the status is examined. If the port is no longer
        // selected, the method returns and leaves the labels exactly as they were, without setting
        // them to "n/a", even when the query failed.
        status = rmapi.RmGetPortStatistics(target.getProxyAddress(), target.getPortWWN(), tempHbaPortStatistics, forceUpdate);
        if (!target.isSelected()) {
            return;
        }
        // Same split as the port attributes stage: 231 overwrites the link status and keeps reset
        // enabled, while any other status turns off the display states and disables reset.
        if (status != 0) {
            setStatsToUnknown();
            if( status == 231 )
            {
                // Turn off Link status
                target.setLinkStatus( -301989888);
                hBAnyware.sendCurrentNodeChangedEvent();
                // but enable reset
                hBAnyware.enableResetButton();
            }
            else
            {
                target.setHbaDisplayStates(false);
                hBAnyware.sendCurrentNodeChangedEvent();
                // Say that HBA is incapable of reporting statistics.
                hBAnyware.disableResetButton();
            }
            return;
        }

        // Each counter goes through displayStaticsData, so -1 and -2 show the not-supported text
        // and any other value shows as a 12-character right-aligned number.
        TxFramesField.setText( displayStaticsData( tempHbaPortStatistics.getTxFrames()));
        RxFramesField.setText( displayStaticsData( tempHbaPortStatistics.getRxFrames()));
        TxWordsField.setText( displayStaticsData( tempHbaPortStatistics.getTxWords()));
        RxWordsField.setText( displayStaticsData( tempHbaPortStatistics.getRxWords()));
        NOSCountField.setText( displayStaticsData( tempHbaPortStatistics.getNOSCount()));
        errorFramesField.setText( displayStaticsData( tempHbaPortStatistics.getErrorFrames()));
        linkFailureCountField.setText( displayStaticsData( tempHbaPortStatistics.getLinkFailureCount()));
        lossOfSyncCountField.setText( displayStaticsData( tempHbaPortStatistics.getLossOfSyncCount()));
        lossOfSignalCountField.setText( displayStaticsData( tempHbaPortStatistics.getLossOfSignalCount()));
        primitiveSeqProtocolErrCountField.setText( displayStaticsData( tempHbaPortStatistics.getPrimitiveSeqProtocolErrCount()));
        invalidTxWordCountField.setText( displayStaticsData( tempHbaPortStatistics.getInvalidTxWordCount()));
        invalidCRCCountField.setText( displayStaticsData( tempHbaPortStatistics.getInvalidCRCCount()));

        transmitKBCountField.setText( displayStaticsData( tempHbaPortStatistics.getTxKBCount()));
        receiveKBCountField.setText( displayStaticsData( tempHbaPortStatistics.getRxKBCount()));

        receivePBSYCountField.setText( displayStaticsData( tempHbaPortStatistics.getReceivePBSYCount()));
        receiveFBSYCountField.setText( displayStaticsData( tempHbaPortStatistics.getReceiveFBSYCount()));

        ReadIoField.setText( displayStaticsData( tempHbaPortStatistics.getReadIoCount()));
        WriteIoField.setText( displayStaticsData( tempHbaPortStatistics.getWriteIoCount()));

        ReadKbField.setText( displayStaticsData( tempHbaPortStatistics.getReadKbCount()));
        WriteKbField.setText( displayStaticsData( tempHbaPortStatistics.getWriteKbCount()));

        TotalIoField.setText( displayStaticsData( tempHbaPortStatistics.getTotalIoCount()));
        DroppedIoField.setText( displayStaticsData( tempHbaPortStatistics.getDroppedIoCount()));

        OutstandingIoField.setText( displayStaticsData( tempHbaPortStatistics.getOutstandingIoCount()));
        QueueOverField.setText( displayStaticsData( tempHbaPortStatistics.getQueueDepthOverflowCount()));

        BufferFullField.setText( displayStaticsData( tempHbaPortStatistics.getNoRcvBufferCount()));
        AbortedIoField.setText( displayStaticsData( tempHbaPortStatistics.getAbortedIoCount()));

        ScsiStatusField.setText( displayStaticsData( tempHbaPortStatistics.getStatusErrors()));
        ScsiQueueFullField.setText( displayStaticsData( tempHbaPortStatistics.getQueueFullErrors()));

        ScsiSenseField.setText( displayStaticsData( tempHbaPortStatistics.getSenseErrors()));

        ScsiResidOverField.setText( displayStaticsData( tempHbaPortStatistics.getResidualOver()));
        ScsiResidUnderField.setText( displayStaticsData( tempHbaPortStatistics.getResidualUnder()));

        // The seconds value is padded like the counters, so the prefix is followed by its two
        // spaces and then up to 12 characters of padded number.
        secondsSinceLastResetField.setText("Seconds since last reset:  " + displayStaticsData(
                tempHbaPortStatistics.getSecondsSinceLastReset()) );

        transmitSequenceCountField.setText( displayStaticsData( tempHbaPortStatistics.getTxSequenceCount()));
        activeXRICountField.setText( displayStaticsData( tempHbaPortStatistics.getActiveXRICount()));
        activeRPICountField.setText( displayStaticsData( tempHbaPortStatistics.getActiveRPICount()));

        // When the adapter reports SLI mode 4, these three fields show the fixed text "Not
        // Available" and the statistics values for them are not read.
        if (hba.getSliMode() == 4 ) {
            primarySeqTimeoutCountField.setText("Not Available");
            arbitrationTimeoutCountField.setText("Not Available");
            elasticBufOverrunCountField.setText("Not Available");
        } else  {
            primarySeqTimeoutCountField.setText( displayStaticsData( tempHbaPortStatistics.getPrimarySeqTimeoutCount()));
            arbitrationTimeoutCountField.setText( displayStaticsData( tempHbaPortStatistics.getArbitrationTimeoutCount()));
            elasticBufOverrunCountField.setText( displayStaticsData( tempHbaPortStatistics.getElasticBufOverrunCount()));
        }
        // The link transition count is formatted the same way in every SLI mode; only the three
        // fields above depend on it.
        linkTransitionCountField.setText( displayStaticsData( tempHbaPortStatistics.getLinkTransitionCount()));

        exchangeCountOriginatorField.setText( displayStaticsData( tempHbaPortStatistics.getExchangeCountOriginator()));
        exchangeCountResponderField.setText( displayStaticsData( tempHbaPortStatistics.getExchangeCountResponder()));

        receiveSequenceCountField.setText( displayStaticsData( tempHbaPortStatistics.getRxSequenceCount()));

        // The LIP and dumped frame counts use checkAvailableValue, which maps -1 and -2 and pads
        // to 12 characters just as displayStaticsData does.
        LIPCountField.setText( checkAvailableValue( tempHbaPortStatistics.getLIPCount()));
        dumpedFramesField.setText( checkAvailableValue( tempHbaPortStatistics.getDumpedFrames()));
    }

    /**
     * Sets every value label to "n/a" and the seconds line to "Unknown". It does not change cp2
     * visibility, the button row, or the port's link state; the callers handle those.
     */
    private void setStatsToUnknown() {
        TxFramesField.setText( "n/a");
        RxFramesField.setText("n/a");
        TxWordsField.setText("n/a");
        RxWordsField.setText("n/a");
        LIPCountField.setText( "n/a");
        NOSCountField.setText( "n/a");
        errorFramesField.setText( "n/a");
        dumpedFramesField.setText( "n/a");
        linkFailureCountField.setText( "n/a");
        lossOfSyncCountField.setText( "n/a");
        lossOfSignalCountField.setText( "n/a");
        primitiveSeqProtocolErrCountField.setText( "n/a");
        invalidTxWordCountField.setText( "n/a");
        invalidCRCCountField.setText( "n/a");
        transmitKBCountField.setText( "n/a");
        receiveKBCountField.setText( "n/a");
        transmitSequenceCountField.setText( "n/a");
        receiveSequenceCountField.setText( "n/a");
        exchangeCountOriginatorField.setText( "n/a");
        exchangeCountResponderField.setText( "n/a");
        activeXRICountField.setText( "n/a");
        activeRPICountField.setText( "n/a");

        receivePBSYCountField.setText( "n/a");
        receiveFBSYCountField.setText( "n/a");

        linkTransitionCountField.setText( "n/a");
        primarySeqTimeoutCountField.setText( "n/a");
        elasticBufOverrunCountField.setText( "n/a");
        arbitrationTimeoutCountField.setText( "n/a");

        ReadIoField.setText( "n/a");
        WriteIoField.setText("n/a");
        ReadKbField.setText("n/a");
        WriteKbField.setText("n/a");
        TotalIoField.setText( "n/a");
        DroppedIoField.setText( "n/a");
        OutstandingIoField.setText( "n/a");
        QueueOverField.setText( "n/a");
        BufferFullField.setText( "n/a");
        AbortedIoField.setText( "n/a");
        ScsiStatusField.setText( "n/a");
        ScsiQueueFullField.setText( "n/a");
        ScsiSenseField.setText( "n/a");
        ScsiResidOverField.setText( "n/a");
        ScsiResidUnderField.setText( "n/a");
        secondsSinceLastResetField.setText("Seconds since last reset:  " + "Unknown");
    }

    /**
     * Same mapping as displayStaticsData: -1L and -2L give the not-supported text, and anything
     * else is padded to 12 characters. For example, 0 becomes eleven spaces followed by "0".
     */
    private String checkAvailableValue( long value) {
        if( ( value == -2L ) || ( value == -1L ) )
            return PortInfoTemplate.Not_supported;
        else
        {
            return (leftNullPadIntegerData( Long.toString(value), 12));
        }
    }

}
