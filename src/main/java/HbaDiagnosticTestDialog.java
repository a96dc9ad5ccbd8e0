import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URL;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/*===========================================================================
 *
 * Class description:   This class implements the interface for the HBAnyware
 *                      HBA Diagnostic Tests dialog function
 *
 *===========================================================================
*/

public class HbaDiagnosticTestDialog extends HbanywarePanel
{
    //-----------------------------------------------------------------------
    // Checkboxes
    JCheckBox pciCheckbox = new JCheckBox("PCI Loopback", true);
    JCheckBox internalCheckbox = new JCheckBox("Internal Loopback", true);
    JCheckBox externalCheckbox = new JCheckBox(
        "External Loopback (requires loopback plug)", true);

    // Fields
    JTextField targetWwpnField[] = new JTextField[8];
    JTextField targetWwnnField[] = new JTextField[8];
    /**
     * Only one field is used for the DID; it accepts up to six hex digits.
     */
    JTextField targetDidField[] = new JTextField[1];

    // Buttons
    ButtonGroup echoTargetButtonGroup = new ButtonGroup();
    JRadioButton echoTargetDidButton = new JRadioButton("DID", true);
    JRadioButton echoTargetWwpnButton = new JRadioButton("WWPN", false);
    JRadioButton echoTargetWwnnButton = new JRadioButton("WWNN", false);

    JButton echoSelectTargetButton = new JButton("Select from list...");
    JCheckBox echoCheckbox = new JCheckBox("Echo Test", true);
    JCheckBox postCheckbox = new JCheckBox("POST Test", true);

    JTextField userSpecifiedCyclesField = new JTextField(5);
    ButtonGroup cyclesButtonGroup = new ButtonGroup();
    JRadioButton cycles1RadioButton = new JRadioButton("1", true);
    JRadioButton cycles100RadioButton = new JRadioButton("100", false);
    JRadioButton cycles1000RadioButton = new JRadioButton("1000", false);
    JRadioButton cyclesUserSpecifiedRadioButton = new JRadioButton("", false);

    JRadioButton cyclesInfiniteRadioButton = 
        new JRadioButton("Infinite", false);

    JCheckBox userSpecifiedTestPatternCheckbox = new JCheckBox("", false);
    JTextField userSpecifiedTestPatternField = new JTextField(5);

    ButtonGroup errorActionButtonGroup = new ButtonGroup();
    JRadioButton errorActionStopButton = new JRadioButton("Stop Test", true);
    JRadioButton errorActionRepeatButton = new JRadioButton("Repeat", false);
    JRadioButton errorActionIgnoreButton = new JRadioButton("Ignore", false);

    JButton startButton = new JButton("Start Test");
    JButton stopButton = new JButton("Stop Test");
    JButton pauseButton = new JButton("Pause");
    JButton resumeButton = new JButton("Resume");
    JLabel pciLabel = new JLabel("PCI LB");
    JLabel internalLabel = new JLabel("Internal LB");
    JLabel externalLabel = new JLabel("External LB");
    JLabel echoLabel = new JLabel("ECHO");
    JLabel postLabel = new JLabel("POST");

    JLabel currentPciCycleLabel = new JLabel("0");
    JLabel currentInternalCycleLabel = new JLabel("0");
    JLabel currentExternalCycleLabel = new JLabel("0");
    JLabel currentEchoCycleLabel = new JLabel("0");
    JLabel currentPostCycleLabel = new JLabel("0");

    JLabel errorPciCycleLabel = new JLabel("0");
    JLabel errorInternalCycleLabel = new JLabel("0");
    JLabel errorExternalCycleLabel = new JLabel("0");
    JLabel errorEchoCycleLabel = new JLabel("0");
    JLabel errorPostCycleLabel = new JLabel("0");

    JLabel testCycleHeader = new JLabel("Completed");
    JLabel testErrorHeader = new JLabel("Errors");
    JLabel statusLabel = new JLabel("Status:");
    JLabel statusField = new JLabel("Status: Idle");

    JProgressBar progressBar = new JProgressBar(0);

    //-----------------------------------------------------------------------
    // Log table and its buttons
    private JTable logTable;
    private DefaultTableModel logTableModel;

    JButton logClearButton = new JButton("Clear");
    JButton logSaveButton = new JButton("Save to file...");
    JButton exitButton = new JButton("Exit");

    //-----------------------------------------------------------------------
    // Cursors
    Cursor defaultCursor;
    Cursor waitCursor;

    // Animation labels and timer
    JLabel animationLabel = new JLabel();
    JLabel mainAnimationLabel = new JLabel();
    URL[] mainAnimationURLs = new URL[10];
    ImageIcon[] mainAnimationIcons = new ImageIcon[10];

    URL[] animationURLs = new URL[4];
    ImageIcon[] animationIcons = new ImageIcon[4];

    URL successURL;
    ImageIcon successIcon;

    URL failureURL;
    ImageIcon failureIcon;

    URL blankURL;
    ImageIcon blankIcon;

    String[] testNameString = new String[5];

    AnimationTimerAction animationHandler;
    Timer animationTimer;

    int currentTestId;
    JLabel currentAnimationLabel;
    JLabel currentCycleLabel;
    JLabel currentErrorLabel;
    DiagnosticTest currentDiagnosticTest;

    // Dialog specific items
    ArrayList testSet;
    DiagnosticTestExecutionThread testThread;
    int testCycles;
    Wwn echoTarget;
    /**
     * Set only by the error-action radio listeners: 1 means stop on error, 0 means ignore.
     */
    public byte errorAction;
    int testCurrentCycle;
    int mainAnimationFrame;
    int animationFrame;
    int progressPoints;
    DateFormat dateFormat;
    DateFormat dateTimeFormat;
    int diagnosticsVersion;

    // Values for tracking elapsed time
    GregorianCalendar startTime;

    // Dialog attributes
    HBAnyware hBAnyware;
    HbaDiagnosticsTemplate hbaDiagnosticsTemplate;
    HbaDiagnosticTestDialog hbaDiagnosticTestDialog;
    RmStub rmapi;
    PortInfo target;

    // ------------------------------------------------------------------------
    // List of features supported by the adapter

    private boolean isHornetBoard = false;
    private boolean wwnPendingReboot = false;

    // Test support flags, updated from the adapter's feature list
    private boolean pciLoopbackEnabled = true;
    private boolean intLoopbackEnabled = true;
    private boolean extLoopbackEnabled = true;
    private boolean echoEnabled = true;

    // Dialog descriptor string
    String diagnosticTestTargetInfo = null;
    String startDateTime = null;

    // Generic dialog
    JDialog dialog;

    /**
     * These ids index testNameString and are chosen by setCurrentLabels from the test type codes.
     */
    public static final int LOOP_TEST_PCI      = 0;
    public static final int LOOP_TEST_INTERNAL = 1;
    public static final int LOOP_TEST_EXTERNAL = 2;
    public static final int ECHO_TEST          = 3;
    public static final int POST_TEST          = 4;

    /**
    Creates a new instance of the HbaDiagnosticTestDialog frame.
    @param hBAnyware HBAnyware object providing access to all gui items
    @param hbaDiagnosticsTemplate access template to gather user inputs
    @param rmapi Reference to the API object
    */

    public HbaDiagnosticTestDialog(HBAnyware hBAnyware,
        HbaDiagnosticsTemplate hbaDiagnosticsTemplate, RmStub rmapi,
        PortInfo target, int diagnosticsVersion)
    {
        // Supercall
        super(hBAnyware);

        // Save the relevant objects
        this.hBAnyware = hBAnyware;
        this.hbaDiagnosticsTemplate = hbaDiagnosticsTemplate;
        this.rmapi = rmapi;
        this.target = target;
        this.diagnosticsVersion = diagnosticsVersion;

        // For convenience
        hbaDiagnosticTestDialog = this;

        // Set up the dialog's layout
        initComponents();

        // Generate the string used when reporting target properties
        diagnosticTestTargetInfo = "Host: " + this.target.getHostName() +
            ", Adapter Type: " + this.target.getHbaTypeString() + ", WWPN: " +
            this.target.getPortWWN().toString();

        // Set the mnemonics on the action buttons
        pciCheckbox.setMnemonic('p');
        internalCheckbox.setMnemonic('n');
        externalCheckbox.setMnemonic('r');
        echoCheckbox.setMnemonic('c');
        echoSelectTargetButton.setMnemonic('e');
        errorActionStopButton.setMnemonic('o');
        errorActionIgnoreButton.setMnemonic('g');
        startButton.setMnemonic('s');
        stopButton.setMnemonic('t');
        logClearButton.setMnemonic('l');
        logSaveButton.setMnemonic('v');
        exitButton.setMnemonic('x');

        // Disable all inputs on the main window
        this.hbaDiagnosticsTemplate.disableAllInputs();

        // Lock out all tree activity
        this.hBAnyware.disableGuiActivity();

        // Create objects
        echoTarget = new Wwn();
        dateFormat = DateFormat.getTimeInstance(DateFormat.MEDIUM);
        dateTimeFormat = DateFormat.getDateTimeInstance();
        defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
        waitCursor = new Cursor(Cursor.WAIT_CURSOR);

        // Set up the basic characteristics of the animation
        statusLabel.getFont();
        progressBar.setForeground(Color.blue);

        // Hard-set the dimensions of the progress bar
        progressBar.setMinimumSize(new Dimension(50, 20));
        progressBar.setPreferredSize(new Dimension(50, 20));

        // Set the limits on some of the fields, specifically the
        // cycle count and the test pattern
        userSpecifiedCyclesField.setBackground(Color.LIGHT_GRAY);
        userSpecifiedCyclesField.setEnabled(false);

        userSpecifiedCyclesField.setDocument(
            new IntegerInputValidator(userSpecifiedCyclesField));

        userSpecifiedTestPatternField.setBackground(Color.LIGHT_GRAY);
        userSpecifiedTestPatternField.setDocument(
            new HexIntegerDocument(userSpecifiedTestPatternField, 8));

        // Create the animation timer, do not start it yet
        animationHandler = new AnimationTimerAction();
        // The timer fires every 200 ms on the event thread. It is started by Start and Resume, and
        // stopped by Pause and the end callbacks.
        animationTimer = new Timer(200, animationHandler);

        // Set up the animation icons and URLs.  First the main animation
        for (int i=0; i<10; i++)
        {
            mainAnimationURLs[i] = HBAnyware.class.getResource(
                "batchAnimationIcon" + Integer.toString(i) + ".gif");
            mainAnimationIcons[i] = new ImageIcon(mainAnimationURLs[i]);
        }

        mainAnimationLabel.setIcon(mainAnimationIcons[0]);

        // Now the component test status animation
        for (int i=0; i<4; i++)
        {
            animationURLs[i] = HBAnyware.class.getResource("download" +
                Integer.toString(i + 1) + ".gif");
        
            animationIcons[i] = new ImageIcon(animationURLs[i]);
        }

        // Now the status icons
        successURL = HBAnyware.class.getResource("downloadSuccess.gif");
        successIcon = new ImageIcon(successURL);

        failureURL = HBAnyware.class.getResource("downloadError.gif");
        failureIcon = new ImageIcon(failureURL);

        blankURL = HBAnyware.class.getResource("blank.gif");
        blankIcon = new ImageIcon(blankURL);

        // Set alignment on the cycle and error labels
        testCycleHeader.setHorizontalAlignment(SwingConstants.RIGHT);
        testErrorHeader.setHorizontalAlignment(SwingConstants.RIGHT);
        currentPciCycleLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        currentInternalCycleLabel.setHorizontalAlignment(
            SwingConstants.RIGHT);

        currentExternalCycleLabel.setHorizontalAlignment(
            SwingConstants.RIGHT);

        currentEchoCycleLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        currentPostCycleLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        errorPciCycleLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        errorInternalCycleLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        errorExternalCycleLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        errorEchoCycleLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        errorPostCycleLabel.setHorizontalAlignment(SwingConstants.RIGHT);

        // Create the tests name strings
        testNameString[LOOP_TEST_PCI] = "PCI Loopback";
        testNameString[LOOP_TEST_INTERNAL] = "Internal Loopback";
        testNameString[LOOP_TEST_EXTERNAL] = "External Loopback";
        testNameString[ECHO_TEST] = "Echo";
        testNameString[POST_TEST] = "POST";

        // ---------------------------------------------------------------
        // Set up the columns for the log table
        String[] columnNames = new String[] {"Start Time", "Test", "Results"};
        // The table is seeded with one placeholder row, which is removed just below.
        // getColumnClass reads the class of row 0, so it has a value to look at while the table is
        // built.
        Object[][] rowData = new Object[][] {{"","",""}};

        logTableModel = new LogTableModel(rowData, columnNames);
        logTable = new JTable(logTableModel);

        // After this removal the log starts empty. Until a row is added, getColumnClass returns
        // null.
        logTableModel.removeRow(0);
        logTable.setShowGrid(true);

        logTable.getColumn(columnNames[0]).setPreferredWidth(90);
        logTable.getColumn(columnNames[0]).setMaxWidth(90);
        logTable.getColumn(columnNames[1]).setPreferredWidth(120);
        logTable.getColumn(columnNames[1]).setMaxWidth(120);
        logTable.getColumn(columnNames[2]).setPreferredWidth(500);
        logTable.getColumn(columnNames[2]).setMaxWidth(500);

        logTable.getColumn(columnNames[0]).setCellRenderer(
            new LogTableRenderer());

        logTable.getColumn(columnNames[1]).setCellRenderer(
            new LogTableRenderer());

        logTable.getColumn(columnNames[2]).setCellRenderer(
            new LogTableRenderer());

        // Now reset the table's selection colors
        logTable.setSelectionBackground(Color.lightGray);
        logTable.setBackground(Color.white);

        // Single selection mode only for the log table
        logTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        // Show the vertical column dividers
        logTable.setShowVerticalLines(true);
        logTable.setShowHorizontalLines(true);

        // Create the listener used to scroll the table
        logTable.addComponentListener(new TableScroller());

        // Create the table's scroller and add the table
        JScrollPane logTableScroll = new JScrollPane(logTable);

        // Size the scroller to show two rows
        logTableScroll.setPreferredSize(new Dimension(675,
            (logTable.getRowHeight() * 2) + 7));

        logTableScroll.setMinimumSize(new Dimension(675,
            (logTable.getRowHeight() * 2) + 7));
        // Now reset the table's scroller colors
        logTableScroll.getViewport().setBackground(Color.white);

        // ---------------------------------------------------------------

        // Now group the various buttons
        echoTargetButtonGroup.add(echoTargetWwpnButton);
        echoTargetButtonGroup.add(echoTargetWwnnButton);
        echoTargetButtonGroup.add(echoTargetDidButton);

        cyclesButtonGroup.add(cycles1RadioButton);
        cyclesButtonGroup.add(cycles100RadioButton);
        cyclesButtonGroup.add(cycles1000RadioButton);
        cyclesButtonGroup.add(cyclesUserSpecifiedRadioButton);
        cyclesButtonGroup.add(cyclesInfiniteRadioButton);

        errorActionButtonGroup.add(errorActionStopButton);
        errorActionButtonGroup.add(errorActionIgnoreButton);

        // ---------------------------------------------------------------

        targetDidField[0] = new JTextField(10);
        targetDidField[0].setBackground(Color.white);

        // Add the input validator and set the transfer of focus logic 
        targetDidField[0].setDocument(new HexIntegerDocument(
            targetDidField[0], 6));

        for (int i = 0; i < 8; i++)
        {
            targetWwpnField[i] = new JTextField(2);
            targetWwpnField[i].setBackground(Color.white);
            targetWwpnField[i].setHorizontalAlignment(JTextField.CENTER);

            // Add the input validator and set the transfer of focus logic 
            targetWwpnField[i].setDocument(new HexIntegerDocument(
            targetWwpnField[i], 2));

            targetWwnnField[i] = new JTextField(2);
            targetWwnnField[i].setBackground(Color.white);
            targetWwnnField[i].setHorizontalAlignment(JTextField.CENTER);

            // Add the input validator and set the transfer of focus logic 
            targetWwnnField[i].setDocument(new HexIntegerDocument(
            targetWwnnField[i], 2));
        }

        // Enable the DID button
        echoTargetDidButton.setEnabled(true);

        // Query the adapter for the supported features.  By default,
        // all loopback and echo features are assumed to exist
        HbaFeature hbaFeatureTable = new HbaFeature();

        // Only a zero return applies the feature list. On any other return all four tests stay
        // enabled, as the field defaults say.
        if (this.rmapi.RmGetHbaFeatureList(this.target.getProxyAddress(),
            this.target.getPortWWN(), hbaFeatureTable) == 0)
        {
            // If the PCI loopback feature is NOT present, then
            // PCI loopback is not supported
            if (hbaFeatureTable.getHbaFeatureListIndex(14) == 0)
            {
                this.pciLoopbackEnabled = false;
            }

            // If the Internal Loopback feature is NOT present, then
            // internal loopback is not supported
            if (hbaFeatureTable.getHbaFeatureListIndex(15) == 0)
            {
                this.intLoopbackEnabled = false;
            }

            // If the External Loopback feature is NOT present, then
            // external loopback is not supported
            if (hbaFeatureTable.getHbaFeatureListIndex(16) == 0)
            {
                this.extLoopbackEnabled = false;
            }

            // If the Echo Test feature is NOT present, then
            // echo tests are not supported
            if (hbaFeatureTable.getHbaFeatureListIndex(17) == 0)
            {
                this.echoEnabled = false;
            }
        }

        // Disable individual tests checkboxes if those tests are not
        // available via feature query.

        if (!this.pciLoopbackEnabled)
        {
            pciCheckbox.setEnabled(false);
            pciLabel.setEnabled(false);
        }

        if (!this.intLoopbackEnabled)
        {
            internalCheckbox.setEnabled(false);
            internalLabel.setEnabled(false);
        }

        if (!this.extLoopbackEnabled)
        {
            externalCheckbox.setEnabled(false);
            externalLabel.setEnabled(false);
        }

        if (!this.echoEnabled)
        {
            echoCheckbox.setEnabled(false);
            echoLabel.setEnabled(false);
        }

        // ---------------------------------------------------------------
        // Add event listeners

        echoTargetWwpnButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent event)
                {
                    if (echoTargetWwpnButton.isSelected())
                    {
                        for (int i = 0; i < 8; i++)
                        {
                            targetWwpnField[i].setBackground(Color.white);
                            targetWwnnField[i].setBackground(Color.lightGray);
                            targetWwpnField[i].setEnabled(true);
                            targetWwnnField[i].setEnabled(false);
                        }

                        targetDidField[0].setBackground(Color.lightGray);
                        targetDidField[0].setEnabled(false);

                        echoTargetWwpnButton.transferFocus();
                    }
                }
            });

        echoTargetWwnnButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent event)
                {
                    if (echoTargetWwnnButton.isSelected())
                    {
                        for (int i = 0; i < 8; i++)
                        {
                            targetWwnnField[i].setBackground(Color.white);
                            targetWwpnField[i].setBackground(Color.lightGray);
                            targetWwnnField[i].setEnabled(true);
                            targetWwpnField[i].setEnabled(false);
                        }

                        targetDidField[0].setBackground(Color.lightGray);
                        targetDidField[0].setEnabled(false);

                        echoTargetWwnnButton.transferFocus();
                    }
                }
            });

        echoTargetDidButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent event)
                {
                    if (echoTargetDidButton.isSelected())
                    {
                        targetDidField[0].setBackground(Color.white);
                        targetDidField[0].setEnabled(true);

                        for (int i = 0; i < 8; i++)
                        {
                            targetWwpnField[i].setBackground(Color.lightGray);
                            targetWwnnField[i].setBackground(Color.lightGray);
                            targetWwnnField[i].setEnabled(false);
                            targetWwpnField[i].setEnabled(false);
                        }

                        echoTargetDidButton.transferFocus();
                    }
                }
            });

        pciCheckbox.addItemListener(new ItemListener()
            {
                public void itemStateChanged(ItemEvent event)
                {
                    // Check the infinite button state
                    resolveInfiniteCycleButton();

                    if (pciCheckbox.isSelected())
                    {
                        pciLabel.setEnabled(true);
                        startButton.setEnabled(true);

                        // If the cycle count is infinite, PCI loopback
                        // is the only test type allowed, so disable others
                        if (cyclesInfiniteRadioButton.isSelected())
                        {
                            externalCheckbox.setEnabled(false);
                            internalCheckbox.setEnabled(false);
                            echoCheckbox.setEnabled(false);
                        }

                        else
                        {
                            // Both external and internal loopback are
                            // disabled if a wwn reboot is pending or
                            // the adapter is a Hornet board
                            if ((wwnPendingReboot) || (isHornetBoard))
                            {
                                internalCheckbox.setEnabled(false);
                                externalCheckbox.setEnabled(false);
                            }

                            else
                            {
                                if (extLoopbackEnabled)
                                    externalCheckbox.setEnabled(true);

                                // Only enable the internal checkbox if
                                // the feature exists
                                if (intLoopbackEnabled)
                                    internalCheckbox.setEnabled(true);
                            }

                            if (echoEnabled)
                                echoCheckbox.setEnabled(true);
                        }
                    }

                    else
                    {
                        pciLabel.setEnabled(false);

                        // Both external and internal loopback are
                        // disabled if a wwn reboot is pending or
                        // the adapter is a Hornet board
                        if ((wwnPendingReboot) || (isHornetBoard))
                        {
                            internalCheckbox.setEnabled(false);
                            externalCheckbox.setEnabled(false);
                        }

                        else
                        {
                            if (extLoopbackEnabled)
                                externalCheckbox.setEnabled(true);

                            if (intLoopbackEnabled)
                                internalCheckbox.setEnabled(true);
                        }

                        if (echoEnabled)
                            echoCheckbox.setEnabled(true);

                        areTestsSelected();
                    }
                }
            });

        externalCheckbox.addItemListener(new ItemListener()
            {
                public void itemStateChanged(ItemEvent event)
                {
                    // Check the infinite button state
                    resolveInfiniteCycleButton();

                    if (externalCheckbox.isSelected())
                    {
                        externalLabel.setEnabled(true);
                        startButton.setEnabled(true);

                        // If echo is enabled, external loopback test
                        // causes it to be cancelled
                        if (echoCheckbox.isSelected())
                            echoCheckbox.doClick();

                        // If the cycle count is infinite, external loopback
                        // is the only test type allowed, so disable others
                        if (cyclesInfiniteRadioButton.isSelected())
                        {
                            pciCheckbox.setEnabled(false);
                            internalCheckbox.setEnabled(false);
                            echoCheckbox.setEnabled(false);
                        }

                        else
                        {
                            if (pciLoopbackEnabled)
                                pciCheckbox.setEnabled(true);

                            if (intLoopbackEnabled)
                                internalCheckbox.setEnabled(true);

                            if (echoEnabled)
                                echoCheckbox.setEnabled(true);
                        }
                    }

                    else
                    {
                        externalLabel.setEnabled(false);

                        if (pciLoopbackEnabled)
                            pciCheckbox.setEnabled(true);

                        if (intLoopbackEnabled)
                            internalCheckbox.setEnabled(true);

                        if (echoEnabled)
                            echoCheckbox.setEnabled(true);

                        areTestsSelected();
                    }
                }
            });

        internalCheckbox.addItemListener(new ItemListener()
            {
                public void itemStateChanged(ItemEvent event)
                {
                    // Check the infinite button state
                    resolveInfiniteCycleButton();

                    if (internalCheckbox.isSelected())
                    {
                        internalLabel.setEnabled(true);
                        startButton.setEnabled(true);

                        // If the cycle count is infinite, internal loopback
                        // is the only test type allowed, so disable others
                        if (cyclesInfiniteRadioButton.isSelected())
                        {
                            externalCheckbox.setEnabled(false);
                            pciCheckbox.setEnabled(false);
                            echoCheckbox.setEnabled(false);
                        }

                        else
                        {
                            if (extLoopbackEnabled)
                                externalCheckbox.setEnabled(true);

                            if (pciLoopbackEnabled)
                                pciCheckbox.setEnabled(true);

                            if (echoEnabled)
                                echoCheckbox.setEnabled(true);
                        }
                    }

                    else
                    {
                        internalLabel.setEnabled(false);

                        if (extLoopbackEnabled)
                            externalCheckbox.setEnabled(true);

                        if (pciLoopbackEnabled)
                            pciCheckbox.setEnabled(true);

                        if (echoEnabled)
                            echoCheckbox.setEnabled(true);

                        areTestsSelected();
                    }
                }
            });

        echoCheckbox.addItemListener(new ItemListener()
            {
                public void itemStateChanged(ItemEvent event)
                {
                    // Check the infinite button state
                    resolveInfiniteCycleButton();

                    if (echoCheckbox.isSelected())
                    {
                        echoLabel.setEnabled(true);

                        for (int i = 0; i < 8; i++)
                        {
                            targetWwpnField[i].setEnabled(true);
                            targetWwpnField[i].setBackground(Color.white);
                        }

                        echoSelectTargetButton.setEnabled(true);
                        startButton.setEnabled(true);

                        // If external loopback is enabled, echo
                        // test causes it to be cancelled
                        if (externalCheckbox.isSelected())
                            externalCheckbox.doClick();

                        // If the cycle count is infinite, echo test
                        // is the only type allowed, so disable others
                        if (cyclesInfiniteRadioButton.isSelected())
                        {
                            externalCheckbox.setEnabled(false);
                            internalCheckbox.setEnabled(false);
                            pciCheckbox.setEnabled(false);
                        }

                        else
                        {
                            if ((wwnPendingReboot) || (isHornetBoard))
                            {
                                internalCheckbox.setEnabled(false);
                                externalCheckbox.setEnabled(false);
                            }

                            else
                            {
                                if (extLoopbackEnabled)
                                    externalCheckbox.setEnabled(true);

                                if (intLoopbackEnabled)
                                    internalCheckbox.setEnabled(true);
                            }

                            if (pciLoopbackEnabled)
                                pciCheckbox.setEnabled(true);
                        }
                    }

                    else
                    {
                        echoLabel.setEnabled(false);

                        for (int i = 0; i < 8; i++)
                        {
                            targetWwpnField[i].setEnabled(false);
                            targetWwpnField[i].setBackground(Color.lightGray);
                        }

                        echoSelectTargetButton.setEnabled(false);

                        // Both external and internal loopback are
                        // disabled if a wwn reboot is pending or
                        // the adapter is a Hornet board
                        if ((wwnPendingReboot) || (isHornetBoard))
                        {
                            internalCheckbox.setEnabled(false);
                            externalCheckbox.setEnabled(false);
                        }

                        else
                        {
                            if (extLoopbackEnabled)
                                externalCheckbox.setEnabled(true);

                            if (intLoopbackEnabled)
                                internalCheckbox.setEnabled(true);
                        }

                        if (pciLoopbackEnabled)
                            pciCheckbox.setEnabled(true);

                        areTestsSelected();
                    }
                }
            });

        postCheckbox.addItemListener(new ItemListener()
            {
                public void itemStateChanged(ItemEvent event)
                {
                    if (postCheckbox.isSelected())
                    {
                        postLabel.setEnabled(true);
                        startButton.setEnabled(true);
                    }

                    else
                    {
                        postLabel.setEnabled(false);
                        areTestsSelected();
                    }
                }
            });

        userSpecifiedTestPatternCheckbox.addItemListener(new ItemListener()
            {
                public void itemStateChanged(ItemEvent event)
                {
                    if (userSpecifiedTestPatternCheckbox.isSelected())
                    {
                        userSpecifiedTestPatternField.setEnabled(true);
                        userSpecifiedTestPatternField.setBackground(
                            Color.WHITE);
                    }

                    else
                    {
                        userSpecifiedTestPatternField.setEnabled(false);
                        userSpecifiedTestPatternField.setBackground(
                            Color.LIGHT_GRAY);
                    }
                }
            });

        // If the 1 cycle button is selected, set the field's color
        cycles1RadioButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent event)
                {
                    if (cycles1RadioButton.isSelected())
                    {
                        testCycles = 1;

                        userSpecifiedCyclesField.setEnabled(false);
                        userSpecifiedCyclesField.setBackground(Color.LIGHT_GRAY);

                        // Cycle count of 1 allows all test selections
                        if (pciLoopbackEnabled)
                            pciCheckbox.setEnabled(true);

                        if ((wwnPendingReboot) || (isHornetBoard))
                        {
                            internalCheckbox.setEnabled(false);
                            externalCheckbox.setEnabled(false);
                        }

                        else
                        {
                            if (intLoopbackEnabled)
                                internalCheckbox.setEnabled(true);

                            if (extLoopbackEnabled)
                                externalCheckbox.setEnabled(true);
                        }

                        if (echoEnabled)
                            echoCheckbox.setEnabled(true);
                    }
                }
            });

        // If the 100 cycles button is selected, set the field's color
        cycles100RadioButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent event)
                {
                    if (cycles100RadioButton.isSelected())
                    {
                        testCycles = 100;

                        userSpecifiedCyclesField.setEnabled(false);
                        userSpecifiedCyclesField.setBackground(Color.LIGHT_GRAY);

                        // Cycle count of 100 allows all test selections
                        if (pciLoopbackEnabled)
                            pciCheckbox.setEnabled(true);

                        if ((wwnPendingReboot) || (isHornetBoard))
                        {
                            internalCheckbox.setEnabled(false);
                            externalCheckbox.setEnabled(false);
                        }

                        else
                        {
                            if (intLoopbackEnabled)
                                internalCheckbox.setEnabled(true);

                            if (extLoopbackEnabled)
                                externalCheckbox.setEnabled(true);
                        }

                        if (echoEnabled)
                            echoCheckbox.setEnabled(true);
                    }
                }
            });

        // If the 1000 cycles button is selected, set the field's color
        cycles1000RadioButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent event)
                {
                    if (cycles1000RadioButton.isSelected())
                    {
                        testCycles = 1000;

                        userSpecifiedCyclesField.setEnabled(false);
                        userSpecifiedCyclesField.setBackground(Color.LIGHT_GRAY);

                        // Cycle count of 1000 allows all test selections
                        if (pciLoopbackEnabled)
                            pciCheckbox.setEnabled(true);

                        if ((wwnPendingReboot) || (isHornetBoard))
                        {
                            internalCheckbox.setEnabled(false);
                            externalCheckbox.setEnabled(false);
                        }

                        else
                        {
                            if (intLoopbackEnabled)
                                internalCheckbox.setEnabled(true);

                            if (extLoopbackEnabled)
                                externalCheckbox.setEnabled(true);
                        }

                        if (echoEnabled)
                            echoCheckbox.setEnabled(true);
                    }
                }
            });

        // If the user-specified cycle count button is selected,
        // set the field's color to white
        cyclesUserSpecifiedRadioButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent event)
                {
                    if (cyclesUserSpecifiedRadioButton.isSelected())
                    {
                        // The field's content is read only when Start is pressed, not here.
                        userSpecifiedCyclesField.setBackground(Color.WHITE);
                        userSpecifiedCyclesField.setEnabled(true);

                        // User-specified cycle count allows all test selections
                        if (pciLoopbackEnabled)
                            pciCheckbox.setEnabled(true);

                        if ((wwnPendingReboot) || (isHornetBoard))
                        {
                            internalCheckbox.setEnabled(false);
                            externalCheckbox.setEnabled(false);
                        }

                        else
                        {
                            if (intLoopbackEnabled)
                                internalCheckbox.setEnabled(true);

                            if (extLoopbackEnabled)
                                externalCheckbox.setEnabled(true);
                        }

                        if (echoEnabled)
                            echoCheckbox.setEnabled(true);
                    }

                    // Otherwise, ghost the field
                    else
                    {
                        userSpecifiedCyclesField.setEnabled(false);
                        userSpecifiedCyclesField.setBackground(Color.GRAY);
                    }
                }
            });

        // When the infinite button is selected, only the currently
        // selected test type is permitted, so disable the others
        cyclesInfiniteRadioButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent event)
                {
                    if (cyclesInfiniteRadioButton.isSelected())
                    {
                        // The infinite flag is passed to each test on its own; this count
                        // accompanies it.
                        testCycles = 3;

                        userSpecifiedCyclesField.setEnabled(false);
                        userSpecifiedCyclesField.setBackground(Color.LIGHT_GRAY);

                        // Infinite cycle count allows a single PCI test,
                        // so disable the others
                        if (pciCheckbox.isSelected())
                        {
                            internalCheckbox.setEnabled(false);
                            externalCheckbox.setEnabled(false);
                            echoCheckbox.setEnabled(false);
                        }

                        // Infinite cycle count allows a single Internal test,
                        // so disable the others
                        if (internalCheckbox.isSelected())
                        {
                            pciCheckbox.setEnabled(false);
                            externalCheckbox.setEnabled(false);
                            echoCheckbox.setEnabled(false);
                        }

                        // Infinite cycle count allows a single External test,
                        // so disable the others
                        if (externalCheckbox.isSelected())
                        {
                            internalCheckbox.setEnabled(false);
                            pciCheckbox.setEnabled(false);
                            echoCheckbox.setEnabled(false);
                        }

                        // Infinite cycle count allows a single Echo test,
                        // so disable the others
                        if (echoCheckbox.isSelected())
                        {
                            internalCheckbox.setEnabled(false);
                            externalCheckbox.setEnabled(false);
                            pciCheckbox.setEnabled(false);
                        }
                    }
                }
            });

        // If stop is selected, set the error action variable
        errorActionStopButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent event)
                {
                    if (errorActionStopButton.isSelected())
                    {
                        errorAction = 1;
                    }
                }
            });

        // Repeat has no error action
        errorActionRepeatButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent event)
                {
                    if (errorActionRepeatButton.isSelected())
                    {
                    }
                }
            });

        // If ignore is selected, set the error action variable
        errorActionIgnoreButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent event)
                {
                    if (errorActionIgnoreButton.isSelected())
                    {
                        errorAction = 0;
                    }
                }
            });

        startButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent event)
                {
                    // First check for an error condition on the adapter
                    HbaAttributes hbaAttributes = new HbaAttributes();

                    // This return code stops the run before any counters or the log are reset. The
                    // message shown is the only feedback.
                    if (rmapi.RmGetAdapterAttributes(
                        target.getProxyAddress(), target.getPortWWN(),
                        hbaAttributes, false) == 231)
                    {
                        // Display an error message and go back
                        JOptionPane.showMessageDialog(hbaDiagnosticTestDialog,
                            "Adapter temperature Exceeded Operational Range" +
                            " - Adapter Stopped.\nSee the product " +
                            "documentation.",
                            "Diagnostics", JOptionPane.ERROR_MESSAGE);
                        return;
                    }

                    // Clear the animation labels
                    pciLabel.setIcon(blankIcon);
                    internalLabel.setIcon(blankIcon);
                    externalLabel.setIcon(blankIcon);
                    echoLabel.setIcon(blankIcon);
                    postLabel.setIcon(blankIcon);

                    // Clear the cycle and error counters
                    currentPciCycleLabel.setText(Integer.toString(0));
                    currentInternalCycleLabel.setText(Integer.toString(0));
                    currentExternalCycleLabel.setText(Integer.toString(0));
                    currentEchoCycleLabel.setText(Integer.toString(0));
                    currentPostCycleLabel.setText(Integer.toString(0));

                    errorPciCycleLabel.setText(Integer.toString(0));
                    errorInternalCycleLabel.setText(Integer.toString(0));
                    errorExternalCycleLabel.setText(Integer.toString(0));
                    errorEchoCycleLabel.setText(Integer.toString(0));
                    errorPostCycleLabel.setText(Integer.toString(0));

                    // Reset the animation timer icon, the
                    // animation block frame, the progress counter
                    // and the progress bar
                    animationFrame = 0;
                    mainAnimationFrame = 0;
                    progressPoints = 0;

                    progressBar.setValue(0);

                    // Set the status label to 'Idle'
                    statusField.setText("Status: Idle");

                    // Clear the log entries leftover from the
                    // previous run or from test target changes
                    for (int i=logTable.getRowCount()-1; i>=0; i--)
                    {
                        logTableModel.removeRow(i);
                    }

                    // Before anything else, determine the number of
                    // test cycles.  If this parse fails it means the
                    // input was corrupted
                    if (cyclesUserSpecifiedRadioButton.isSelected())
                    {
                        try
                        {
                            // The field only accepts digits up to 99999, so a parse failure here
                            // mainly means an empty field. Zero is rejected separately below.
                            testCycles = Integer.parseInt(
                                userSpecifiedCyclesField.getText().toString());

                            // Validate the cycle count, do not allow values less
                            // than zero
                            if (testCycles < 0)
                            {
                                JOptionPane.showMessageDialog(
                                    hbaDiagnosticTestDialog,
                                    "The cycle count must be greater than zero.  Please re-enter you cycle count.",
                                    "Run Diagnostic Tests",
                                    JOptionPane.WARNING_MESSAGE);
                                return;
                            }

                            // Also validate the cycle count, do not allow zero
                            else if (testCycles == 0)
                            {
                                JOptionPane.showMessageDialog(
                                    hbaDiagnosticTestDialog,
                                    "A cycle count of 0 is not allowed.  Please re-enter you cycle count.",
                                    "Run Diagnostic Tests",
                                    JOptionPane.WARNING_MESSAGE);
                                return;
                            }
                        }

                        catch (NumberFormatException etype)
                        {
                            JOptionPane.showMessageDialog(hbaDiagnosticTestDialog,
                               "An invalid cycle count value has been entered.  Please re-enter you cycle count.",
                               "Run Diagnostic Tests",
                               JOptionPane.WARNING_MESSAGE);
                            return;
                        }
                    }

                    // Let's check for user-specified test pattern which is
                    // optional.
                    if (userSpecifiedTestPatternCheckbox.isSelected() &&
                        userSpecifiedTestPatternField.getText().length() == 0)
                    {
                        JOptionPane.showMessageDialog(hbaDiagnosticTestDialog,
                           "Test pattern missing. Please enter test pattern\nor un-check the Test Pattern option to use default pattern.",
                           "Run Diagnostic Tests",
                           JOptionPane.WARNING_MESSAGE);
                        return;
                    }

                    // Create the set of tests
                    testSet = new ArrayList();

                    // Pull the tests in one at a time, starting with PCI
                    if (pciCheckbox.isSelected())
                    {
                        // Test type codes are decoded by setCurrentLabels: 3 is PCI loopback, 2 is
                        // internal or external loopback, 4 is echo and 1 is POST. A new type needs
                        // a case there, or the labels from the previous test stay current.
                        DiagnosticTest newDiagTest =
                            new DiagnosticTest(
                                3,
                                (byte) 0x0, testCycles, errorAction, (Wwn) null,
                                cyclesInfiniteRadioButton.isSelected(),
                                userSpecifiedTestPatternField.getText());

                        testSet.add(newDiagTest);
                    }

                    if (internalCheckbox.isSelected())
                    {
                        // The byte argument separates the two loopback kinds that share type 2.
                        // 0x1 is read back as internal by getInternalLoopbackFlag() in
                        // setCurrentLabels, and 0x0 means external.
                        DiagnosticTest newDiagTest =
                            new DiagnosticTest(
                                2,
                                (byte) 0x1, testCycles, errorAction,
                                (Wwn) null,
                                cyclesInfiniteRadioButton.isSelected(),
                                userSpecifiedTestPatternField.getText());

                        testSet.add(newDiagTest);
                    }

                    if (externalCheckbox.isSelected())
                    {
                        DiagnosticTest newDiagTest =
                            new DiagnosticTest(
                                2,
                                (byte) 0x0, testCycles, errorAction,
                                (Wwn) null,
                                cyclesInfiniteRadioButton.isSelected(),
                                userSpecifiedTestPatternField.getText());

                        testSet.add(newDiagTest);
                    }

                    if (echoCheckbox.isSelected())
                    {
                        // External loopback and echo tests cannot be run
                        // at the same time.
                        if (externalCheckbox.isSelected())
                        {
                            JOptionPane.showMessageDialog(
                                hbaDiagnosticTestDialog,
                                "You have selected both echo tests and external loopback tests.\nExternal loopback tests require insertion of a loopback connector,\nbut the echo test cannot be run if a loopback connector is in place.\nPlease deselect one of these tests before proceeding.",
                                "Run Diagnostic Tests",
                                JOptionPane.WARNING_MESSAGE);
                            return;
                        }

                        // Verify a valid WWPN target was specified
                        int targetBuf[] = new int[8];

                        boolean noTargetSpecified = true;

                        // An empty octet field counts as 0x00. A single non-empty field is enough
                        // to treat the target as given. Each field holds at most two hex digits,
                        // so every parsed value is between 0 and 255.
                        for (int i = 0; i < 8; i++)
                        {
                            // If the field is empty, then insert zero
                            if (targetWwpnField[i].getText().length() == 0)
                            {
                                targetBuf[i] = 0;
                            }

                            // If there is even a single character in the
                            // field, we can assume that the target is
                            // valid
                            else
                            {
                                noTargetSpecified = false;

                                targetBuf[i] = Integer.parseInt(
                                    targetWwpnField[i].getText(), 16);
                            }
                        }

                        // Set the target's elements
                        echoTarget.setWwnI(targetBuf);

                        if (noTargetSpecified)
                        {
                            JOptionPane.showMessageDialog(
                                hbaDiagnosticTestDialog,
                                "Echo test has been selected, but no echo target has been specified.\nPlease enter an echo target.",
                                "Run Diagnostic Tests",
                                JOptionPane.WARNING_MESSAGE);
                            return;
                        }

                        // Add the echo test if a target exists
                        if (echoTarget != (Wwn) null)
                        {
                            DiagnosticTest newDiagTest =
                                new DiagnosticTest(
                                    4,
                                    (byte) 0x0, testCycles, errorAction,
                                    echoTarget,
                                    cyclesInfiniteRadioButton.isSelected(),
                                    userSpecifiedTestPatternField.getText());

                            testSet.add(newDiagTest);
                        }
                    }

                    if (postCheckbox.isSelected())
                    {
                        DiagnosticTest newDiagTest =
                            new DiagnosticTest(
                                1,
                                (byte) 0x0, testCycles, errorAction,
                                (Wwn) null,
                                cyclesInfiniteRadioButton.isSelected(),
                                userSpecifiedTestPatternField.getText());

                        testSet.add(newDiagTest);
                    }

                    // Ask the user for an ok to proceed
                    String testMessage = 
                        "The test sequence you are about to run will result in taking the selected adapter\noff line.  Ensure that all IO activity on this port has stopped before proceeding.";

                    if ( externalCheckbox.isSelected() )
                    {
                        testMessage += "\n\nThe loopback tests you have chosen require that a loopback plug be inserted into\nthe back of the adapter to be tested.  Failure to do so can result in the board not\nreturning to an on line state.  Ensure the loopback plug is inserted before clicking\nthe OK button.";
                    }

                    testMessage +=
                        "\n\nClick 'OK' to run the test, or 'Cancel' to skip it."; 

                    // Closing the confirm box returns CLOSED_OPTION, which the default case treats
                    // like Cancel.
                    switch(JOptionPane.showConfirmDialog(hbaDiagnosticTestDialog,
                            testMessage, "Run Diagnostic Tests",
                            JOptionPane.OK_CANCEL_OPTION,
                            JOptionPane.QUESTION_MESSAGE))
                    {
                        case JOptionPane.OK_OPTION:
                            break;
                        case JOptionPane.CANCEL_OPTION:
                            return;
                        default:
                            return;
                    }

                    // If user inserted loopback plug check provided.
                    if ( externalCheckbox.isSelected() )
                    {
                        // Get the adapter port attributes to determine if
                        // the loopback plug is inserted already.
                        HbaPortAttributes externalPortAttributes = new HbaPortAttributes();

                        // If the port attributes cannot be read, the plug check is skipped and the
                        // external test runs anyway.
                        if (rmapi.RmGetAdapterPortAttributes(
                            target.getProxyAddress(), target.getPortWWN(),
                            externalPortAttributes, false) == 0)
                        {
                            boolean isLoopBack = false;

                            // A loopback plug is assumed when the port type
                            // is 20 or 21 and the Fabric Name field of the
                            // port attributes is all zeros.
                            if ( externalPortAttributes.getPortType() == 20 ||
                                  externalPortAttributes.getPortType() == 21 )
                            {
                                String myFabricName =
                                    externalPortAttributes.getFabricName().toString();

                                if ( myFabricName.equals( "00:00:00:00:00:00:00:00" ) )
                                {
                                     // The port could be offline rather than
                                     // having the loopback plug, so check that
                                     // the port node in the tree has no children.
                                     TreePath rootPath =
                                         hBAnyware.getTree().getPathForRow(0);

                                     DefaultMutableTreeNode root =
                                         (DefaultMutableTreeNode)
                                         rootPath.getLastPathComponent();

                                     int groupCount;

                                     // If host grouping is enabled, the child
                                     // count represents the number of groups,
                                     // otherwise the root is the only group.
                                     if (hBAnyware.isHostGroupingEnabled())
                                         groupCount = root.getChildCount();

                                     else
                                         groupCount = 1;

                                     int groupIdx = 0;

                                     boolean portFound = false;

                                     for (; (portFound == false) &&
                                         (groupIdx < groupCount); groupIdx++)
                                     {
                                         DefaultMutableTreeNode groupNode;

                                         // If host grouping is enabled we need
                                         // to dig deeper to get to the node.
                                         if (hBAnyware.isHostGroupingEnabled())
                                             groupNode = (DefaultMutableTreeNode)
                                                 root.getChildAt(groupIdx);

                                         else
                                             groupNode = root;

                                         // Extract the number of hosts
                                         int hostCount = groupNode.getChildCount();

                                         for (int hostIdx = 0; (portFound == false) &&
                                             (hostIdx < hostCount); hostIdx++)
                                         {
                                             DefaultMutableTreeNode hostNode =
                                                 (DefaultMutableTreeNode) groupNode.getChildAt(hostIdx);

                                             // Extract the number of HBAs
                                             int hbaCount = hostNode.getChildCount();

                                             // Iterate through all the HBAs on that
                                             // host
                                             for (int hbaIdx = 0; (portFound == false) &&
                                                 (hbaIdx < hbaCount); hbaIdx++)
                                             {
                                                 // Get the next child node
                                                 DefaultMutableTreeNode hbaNode =
                                                     (DefaultMutableTreeNode) hostNode.getChildAt(hbaIdx);

                                                 // Get the HBA user object
                                                 HbaInfo hbaInfo =
                                                     (HbaInfo) hbaNode.getUserObject();

                                                 int hostPortGroupCount;

                                                 // Determine if it's multi-ASIC or
                                                 // not, then perform the common
                                                 // loop logic
                                                 if (hbaInfo.isMultiAsic())
                                                     hostPortGroupCount = hbaNode.getChildCount();

                                                 else
                                                     hostPortGroupCount = 1;

                                                 for (int hostPortGroupIdx = 0;
                                                     (portFound == false) &&
                                                     (hostPortGroupIdx < hostPortGroupCount);
                                                     hostPortGroupIdx++)
                                                 {
                                                     DefaultMutableTreeNode hostPortGroupNode;

                                                     // Again, the child at this
                                                     // level depends on whether
                                                     // or not this is a multi-ASIC
                                                     // host adapter
                                                     if (hbaInfo.isMultiAsic())
                                                         hostPortGroupNode =
                                                             (DefaultMutableTreeNode)
                                                             hbaNode.getChildAt(hostPortGroupIdx);

                                                     else
                                                         hostPortGroupNode =
                                                             hbaNode;

                                                     int count = 0;

                                                     while ((portFound == false) &&
                                                         (count < hostPortGroupNode.getChildCount()))
                                                     {
                                                         DefaultMutableTreeNode portNode =
                                                             (DefaultMutableTreeNode) hostPortGroupNode.getChildAt(count);

                                                         PortInfo portInfo =
                                                             (PortInfo) portNode.getUserObject();

                                                         // A port matches only when both node and port WWN
                                                         // agree with the attributes just read. The first
                                                         // match stops every loop through portFound.
                                                         if (portInfo.getNodeWWN().isEqual(
                                                                 externalPortAttributes.getNodeWWN()) &&
                                                             portInfo.getPortWWN().isEqual(
                                                                externalPortAttributes.getPortWWN()))
                                                         {
                                                             // A port with children is taken as online rather
                                                             // than plugged. The search stops with isLoopBack
                                                             // still false.
                                                             if ( portNode.getChildCount() <= 0 )
                                                             {
                                                                 isLoopBack = true;

                                                             }
                                                             portFound = true;
                                                         }

                                                         count++;
                                                     }
                                                 }
                                             }
                                         }
                                     }
                                }
                            }
                            if ( isLoopBack == false )
                            {
                                JOptionPane.showMessageDialog(
                                    hbaDiagnosticTestDialog,
                                    "Loopback plug not detected. Unable to run test. Possible problems:\n\n  1. Loopback plug is not installed.\n      Resolution: Insert a loopback plug.\n\n  2. Loopback plug is installed, but the HBA port is not ready.\n      This might occur if this test is being run repeatedly.\n      Resolution: Wait a few seconds before re-running test.",
                                    "Run Diagnostic Tests: External Loopback",
                                    JOptionPane.WARNING_MESSAGE);
                                return;
                            }
                        }
                    }

                    // Change the status label to 'In Progress'
                    statusField.setText("Status: In Progress");

                    // Create the cycle and error strings.  For time-based
                    // tests, show 'infinite' instead
                    String cycleString;

                    if (cyclesInfiniteRadioButton.isSelected())
                        cycleString = "Infinite";

                    else
                        cycleString = Integer.toString(testCycles);

                    // The string is built as, for example, "Started (100 cycles, stop on error,
                    // test pattern: 0x1F)". The error part reads only 0 as ignore; every other
                    // value reads as stop on error.
                    String errorString = "Started (" + cycleString +
                        " cycles, ";

                    if (errorAction == 0)
                        errorString += "ignore errors, ";

                    else
                        errorString += "stop on error, ";

                    String patternString = "test pattern: default";

                    if (userSpecifiedTestPatternCheckbox.isSelected() &&
                        userSpecifiedTestPatternField.getText().length() > 0)
                        patternString =
                            "test pattern: 0x" +
                            userSpecifiedTestPatternField.getText();

                    errorString = errorString + patternString;
                    errorString += ")";

                    // Capture the start time
                    Date nowDate = new Date();

                    // Save now to generate the log outputs
                    startDateTime = "Test Start Date/Time: " +
                        dateTimeFormat.format(nowDate);

                    addLogTableEntry("Test Sequence", errorString, false);

                    // Set the animation timer
                    animationTimer.start();

                    // Start the test by creating the execution thread
                    testThread = new DiagnosticTestExecutionThread(target,
                        null, 2,
                        hbaDiagnosticTestDialog, rmapi, testSet);

                    // Set the thread's priority to something other than high
                    testThread.setPriority(3);

                    // Disable the inputs while the tests run
                    stopButton.setEnabled(true);
                    // The disabled exit button doubles as the "tests running" flag that exitForm
                    // checks. Every end callback must re-enable it.
                    startButton.setEnabled(false);

                    logClearButton.setEnabled(false);
                    logSaveButton.setEnabled(false);
                    exitButton.setEnabled(false);

                    pciCheckbox.setEnabled(false);
                    internalCheckbox.setEnabled(false);
                    externalCheckbox.setEnabled(false);

                    echoCheckbox.setEnabled(false);

                    postCheckbox.setEnabled(false);

                    userSpecifiedTestPatternCheckbox.setEnabled(false);
                    userSpecifiedTestPatternField.setEnabled(false);
                    userSpecifiedTestPatternField.setBackground(Color.LIGHT_GRAY);

                    for (int i=0; i<8; i++)
                        targetWwpnField[i].setEnabled(false);

                    echoSelectTargetButton.setEnabled(false);

                    cycles1RadioButton.setEnabled(false);
                    cycles100RadioButton.setEnabled(false);
                    cycles1000RadioButton.setEnabled(false);
                    cyclesUserSpecifiedRadioButton.setEnabled(false);
                    userSpecifiedCyclesField.setEnabled(false);
                    cyclesInfiniteRadioButton.setEnabled(false);

                    errorActionStopButton.setEnabled(false);
                    errorActionIgnoreButton.setEnabled(false);

                    // If test is infinite, change the column's header
                    if (cyclesInfiniteRadioButton.isSelected())
                    {
                        testCycleHeader.setText("Elapsed Time");

                        // Record the test start time
                        startTime = new GregorianCalendar();
                    }

                    // If finite, leave it as is
                    else
                    {
                        testCycleHeader.setText("Completed");
                    }

                    // Set the target's new status and set the refresh
                    // flag to true
                    hBAnyware.propagateNewPortStatus(target,
                        3, 0, true);

                    // Let her rip!
                    testThread.start();
                }
            });

        stopButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent event)
                {

                    // Show the wait cursor
                    setCursor(waitCursor);

                    // Stop the test sequence
                    testThread.stopTests();

                    // Set the status label to 'Stopping'
                    statusField.setText("Status: Stopping");

                    // Add an entry to the log
                    addLogTableEntry("Test Sequence",
                        "User initiated cancellation request", false);
                }
            });

        resumeButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent event)
                {
                    animationTimer.start();

                    stopButton.setEnabled(true);
                    startButton.setEnabled(false);

                    // Set the status label to 'In Progress'
                    statusField.setText("Status: In Progress");
                }
            });

        pauseButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent event)
                {
                    animationTimer.stop();

                    pauseButton.setEnabled(false);
                    stopButton.setEnabled(true);

                    resumeButton.setEnabled(true);
                    startButton.setEnabled(false);

                    // Set the status label to 'Paused'
                    statusField.setText("Status: Paused");
                }
            });

        echoSelectTargetButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent event)
                {
                    // Create the panel
                    EchoTargetSelectionDialog echoTestTarget =
                        new EchoTargetSelectionDialog(hBAnyware,
                            hbaDiagnosticTestDialog, target, rmapi);

                    // Create the dialog
                    dialog = new JDialog(hBAnyware, "Select Echo Test Target",
                        true);

                    dialog.getContentPane().add(echoTestTarget,
                        BorderLayout.CENTER);

                    dialog.addWindowListener(echoTestTarget);
                    dialog.setResizable(false);
                    dialog.pack();
                    dialog.setLocationRelativeTo((Component) null);

                    dialog.show();
                }
            });

        logClearButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent event)
                {
                    while (logTable.getRowCount() > 0)
                    {
                        logTableModel.removeRow(0);
                    }

                    logTable.setFocusable(false);

                    // Clear the animation labels
                    pciLabel.setIcon(blankIcon);
                    internalLabel.setIcon(blankIcon);
                    externalLabel.setIcon(blankIcon);
                    echoLabel.setIcon(blankIcon);
                    postLabel.setIcon(blankIcon);

                    // Clear the cycle and error counters
                    currentPciCycleLabel.setText(Integer.toString(0));
                    currentInternalCycleLabel.setText(Integer.toString(0));
                    currentExternalCycleLabel.setText(Integer.toString(0));
                    currentEchoCycleLabel.setText(Integer.toString(0));
                    currentPostCycleLabel.setText(Integer.toString(0));

                    errorPciCycleLabel.setText(Integer.toString(0));
                    errorInternalCycleLabel.setText(Integer.toString(0));
                    errorExternalCycleLabel.setText(Integer.toString(0));
                    errorEchoCycleLabel.setText(Integer.toString(0));
                    errorPostCycleLabel.setText(Integer.toString(0));

                    // Reset the animation timer icon, the
                    // animation block frame, the progress counter
                    // and the progress bar
                    animationFrame = 0;
                    mainAnimationFrame = 0;
                    progressPoints = 0;

                    progressBar.setValue(0);

                    // Set the status label to 'Idle'
                    statusField.setText("Status: Idle");
                }
            });

        logSaveButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent event)
                {
                    BufferedWriter bs = null;
                    FileWriter fs = null;
                    int returnVal;
                    File logFile = null;

                    // Create and set up a jFileChooser
                    String browsePath =
                        Support.getBrowsePath(3, rmapi);

                    // Make the file chooser read-only
                    UIManager.put("JFileChooser.readOnly", java.lang.Boolean.TRUE);
                    JFileChooser fileChooser = new JFileChooser(browsePath);

                    // Hide one of the chooser's buttons
                    Support.getButtons(fileChooser)[3].setVisible(false);

                    fileChooser.addChoosableFileFilter(
                        new FileNameExtensionFilter("Log Files (*.log, *.LOG)", "log"));

                    fileChooser.setDialogTitle("Save Diagnostic Test Log");
                    fileChooser.setPreferredSize(new Dimension(500, 400));

                    fileChooser.setSelectedFile(new File("diagtest.log"));
                    returnVal = fileChooser.showSaveDialog(hbaDiagnosticTestDialog);

                    // Save the log if the user approved
                    if (returnVal == JFileChooser.APPROVE_OPTION)
                    {
                        setCursor(waitCursor);

                        // Get the file pointer
                        logFile = (File) fileChooser.getSelectedFile();

                        if (logFile != null)
                        {
                            boolean success = true;

                            // If the file already exists, ask before
                            // overwriting it
                            if (logFile.exists())
                            {
                                // The wait cursor is dropped while the overwrite prompt is open.
                                setCursor(defaultCursor);

                                // Prompt the user for overwrite
                                switch(JOptionPane.showConfirmDialog(
                                        hbaDiagnosticTestDialog,
                                        "The specified log file name already exists.\nDo you wish to overwrite this file?",
                                        "Save Diagnostic Test Log",
                                        JOptionPane.YES_NO_OPTION,
                                        JOptionPane.QUESTION_MESSAGE))
                                {
                                    // Closing the prompt counts as No, so the existing file is
                                    // kept.
                                    case JOptionPane.CLOSED_OPTION:
                                    case JOptionPane.NO_OPTION:
                                    case JOptionPane.CANCEL_OPTION:
                                        setCursor(defaultCursor);
                                        return;
                                    default:
                                        break;
                                }
                            }

                            try
                            {
                                // Update the lookup browse path and ultimately
                                // save those settings
                                Support.setBrowsePath(3,
                                    fileChooser.getCurrentDirectory().getCanonicalPath(),
                                    rmapi);
                            }

                            catch (IOException e)
                            {
                                // If the directory path cannot be resolved, nothing is saved and
                                // no message is shown.
                                return;
                            }

                            // Now that we have a path, get a file object
                            try
                            {
                                // createNewFile does nothing if the file exists. FileWriter then
                                // truncates it, so an approved overwrite replaces the old
                                // contents.
                                logFile.createNewFile();
                                fs = new FileWriter(logFile);
                            }

                            catch (IOException ex)
                            {
                                setCursor(defaultCursor);
                                JOptionPane.showMessageDialog(
                                    hbaDiagnosticTestDialog,
                                    "The specified file could not be created.",
                                    "Save Diagnostic Test Log",
                                    JOptionPane.ERROR_MESSAGE);

                                return;
                            }

                            // Set up the buffered writer for speed
                            bs = new BufferedWriter(fs);

                            // Write out the basic system and test information
                            try
                            {
                                bs.write(diagnosticTestTargetInfo);
                                bs.newLine();

                                // startDateTime stays null until the first run starts, so a log
                                // saved earlier says no tests have been run.
                                if (startDateTime == null)
                                    bs.write("No tests have been run");

                                else
                                    bs.write(startDateTime);

                                bs.newLine();
                                bs.newLine();
                            }

                            catch (IOException e)
                            {
                                JOptionPane.showMessageDialog(
                                    hbaDiagnosticTestDialog,
                                    "Unable to write to the log file.",
                                    "Save Diagnostic Test Log",
                                    JOptionPane.ERROR_MESSAGE);

                                success = false;
                            }

                            if (success)
                            {
                                // Iterate through the log records
                                for (int tableIndex=0; tableIndex<logTable.getRowCount();
                                    tableIndex++)
                                {
                                    // Get the entry
                                    try
                                    {
                                        bs.write(
                                            logTable.getValueAt(tableIndex, 0) +
                                            "  " +
                                            logTable.getValueAt(tableIndex, 1) +
                                            ": " +
                                            logTable.getValueAt(tableIndex, 2));
                                        bs.newLine();
                                    }

                                    catch (IOException e)
                                    {
                                        JOptionPane.showMessageDialog(
                                            hbaDiagnosticTestDialog,
                                            "Unable to write to the log file.",
                                            "Save Diagnostic Test Log",
                                            JOptionPane.ERROR_MESSAGE);

                                        success = false;
                                        // The first failed row write stops the loop. The file is
                                        // still flushed and closed below, and the error message is
                                        // shown.
                                        break;
                                    }
                                }
                            }

                            // Close the file
                            try
                            {
                                bs.flush();
                                bs.close();
                            }

                            catch (IOException e)
                            {
                            }

                            // Restore the cursor
                            setCursor(defaultCursor);

                            // Display the results
                            if (success)
                            {
                                JOptionPane.showMessageDialog(hbaDiagnosticTestDialog,
                                    "The diagnostic test log has been saved.",
                                    "Save Diagnostic Test Log",
                                    JOptionPane.INFORMATION_MESSAGE);
                            }

                            else
                            {
                                JOptionPane.showMessageDialog(
                                    hbaDiagnosticTestDialog,
                                    "The diagnostic test log could not be saved.",
                                    "Save Diagnostic Test Log",
                                    JOptionPane.ERROR_MESSAGE);
                            }
                        }
                    }
                }
            });

        exitButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent event)
                {
                    // Unfreeze the tree and the menu
                    hBAnyware.enableGuiActivity();

                    // Get the host and enable the tree
                    hbaDiagnosticsTemplate.enableAllInputs();

                    // Refresh the target
                    hbaDiagnosticsTemplate.getHbaInfo(target, false, true);

                    // Finally, bail
                    hBAnyware.dialogDispose();
                }
            });

        // ---------------------------------------------------------------
        // The main animation section
        JPanel mainAnimationPanel = new JPanel();

        GridBagLayout mainAnimationPanelLayout = new GridBagLayout();
        GridBagConstraints mainAnimationPanelConstraints =
            new GridBagConstraints();

        mainAnimationPanel.setBackground(Color.blue.brighter());
        mainAnimationPanel.setLayout(mainAnimationPanelLayout);

        mainAnimationPanelConstraints.anchor =
            GridBagConstraints.WEST;

        mainAnimationPanelConstraints.fill = GridBagConstraints.NONE;

        mainAnimationPanelConstraints.weightx = 0;
        mainAnimationPanelConstraints.weighty = 0;

        mainAnimationPanelConstraints.gridwidth = 1;
        mainAnimationPanelConstraints.insets = new Insets(6, 8, 6, 8);

        mainAnimationPanelConstraints.gridx = 0;
        mainAnimationPanelConstraints.gridy = 0;

        mainAnimationPanel.add(mainAnimationLabel,
            mainAnimationPanelConstraints);

        mainAnimationPanel.setBorder(
            BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),
            ""));

        // Put this panel into a containing panel - this is done to constrain
        // the location of the animation block
        JPanel mainAnimationHolder = new JPanel();
        // The holder panel keeps the animation block at its preferred size instead of stretching
        // it.
        mainAnimationHolder.add(mainAnimationPanel, BorderLayout.CENTER);
        mainAnimationHolder.setBorder(
            BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),
            ""));

        // ---------------------------------------------------------------
        // Cycles Frame
        // Create and populate the individual test cycle rows

        JPanel cyclesUserRow = new JPanel();
        GridBagLayout cyclesUserRowLayout = new GridBagLayout();
        GridBagConstraints cyclesUserRowConstraints = new GridBagConstraints();

        cyclesUserRow.setLayout(cyclesUserRowLayout);

        cyclesUserRowConstraints.fill = GridBagConstraints.HORIZONTAL;
        cyclesUserRowConstraints.insets = new Insets(0, 0, 0, 0);
        cyclesUserRowConstraints.gridwidth = 1;
        cyclesUserRowConstraints.gridheight = 1;

        cyclesUserRowConstraints.gridx = 0;
        cyclesUserRowConstraints.gridy = 0;
        cyclesUserRowConstraints.weightx = 100;
        cyclesUserRowConstraints.weighty = 0;

        cyclesUserRow.add(cyclesUserSpecifiedRadioButton,
            cyclesUserRowConstraints);

        cyclesUserRowConstraints.gridx = 1;

        cyclesUserRow.add(userSpecifiedCyclesField, cyclesUserRowConstraints);

        // # Cycles Frame
        JPanel cyclesPanel = new JPanel();

        cyclesPanel.setBorder(
            BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),
            "Test Cycles"));

        GridBagLayout cyclesPanelLayout = new GridBagLayout();
        GridBagConstraints cyclesPanelConstraints = new GridBagConstraints();

        cyclesPanel.setLayout(cyclesPanelLayout);

        cyclesPanelConstraints.fill = GridBagConstraints.BOTH;
        cyclesPanelConstraints.insets = new Insets(5, 10, 0, 10);

        cyclesPanelConstraints.gridwidth = 1;
        cyclesPanelConstraints.gridheight = 1;

        // Add the radio buttons
        cyclesPanelConstraints.gridx = 0;
        cyclesPanelConstraints.gridy = 0;

        cyclesPanelConstraints.weightx = 100;
        cyclesPanelConstraints.weighty = 100;

        // Add the 1 cycle button
        cyclesPanel.add(cycles1RadioButton, cyclesPanelConstraints);

        // Add the 100 cycle button
        cyclesPanelConstraints.gridy = 1;
        cyclesPanelConstraints.insets = new Insets(0, 10, 0, 10);

        cyclesPanel.add(cycles100RadioButton, cyclesPanelConstraints);

        // Add the 1000 cycle button
        cyclesPanelConstraints.gridy = 2;
        cyclesPanel.add(cycles1000RadioButton, cyclesPanelConstraints);

        // Add the user-specified cycle row
        cyclesPanelConstraints.gridy = 3;
        cyclesPanel.add(cyclesUserRow, cyclesPanelConstraints);
        // Add the infinite cycles button
        cyclesPanelConstraints.gridy = 4;
        cyclesPanelConstraints.insets = new Insets(0, 10, 5, 10);
        cyclesPanel.add(cyclesInfiniteRadioButton, cyclesPanelConstraints);

        // Create and populate the test pattern rows
        JPanel patternRow = new JPanel();
        GridBagLayout patternRowLayout = new GridBagLayout();
        GridBagConstraints patternRowConstraints = new GridBagConstraints();

        patternRow.setLayout(patternRowLayout);

        patternRowConstraints.fill = GridBagConstraints.HORIZONTAL;
        patternRowConstraints.insets = new Insets(0, 0, 0, 0);
        patternRowConstraints.gridwidth = 1;
        patternRowConstraints.gridheight = 1;

        patternRowConstraints.gridx = 0;
        patternRowConstraints.gridy = 0;
        patternRowConstraints.weightx = 100;
        patternRowConstraints.weighty = 0;

        patternRow.add(userSpecifiedTestPatternCheckbox,
                       patternRowConstraints);

        patternRowConstraints.gridx = 1;

        patternRow.add(userSpecifiedTestPatternField,
                       patternRowConstraints );

        // # Loopback Frame
        JPanel loopbackPanel = new JPanel();

        loopbackPanel.setBorder(
            BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),
            "Loopback Tests"));

        GridBagLayout loopbackPanelLayout = new GridBagLayout();
        GridBagConstraints loopbackPanelConstraints = new GridBagConstraints();

        loopbackPanel.setLayout(loopbackPanelLayout);

        loopbackPanelConstraints.fill = GridBagConstraints.BOTH;
        loopbackPanelConstraints.insets = new Insets(0, 10, 0, 10);

        loopbackPanelConstraints.gridwidth = 1;
        loopbackPanelConstraints.gridheight = 1;

        // Add the checkboxes
        loopbackPanelConstraints.gridx = 0;
        loopbackPanelConstraints.gridy = 0;

        loopbackPanelConstraints.weightx = 100;
        loopbackPanelConstraints.weighty = 100;

        loopbackPanel.add(pciCheckbox, loopbackPanelConstraints);
        loopbackPanelConstraints.gridy = 1;
        loopbackPanel.add(internalCheckbox, loopbackPanelConstraints);
        loopbackPanelConstraints.gridy = 2;
        loopbackPanel.add(externalCheckbox, loopbackPanelConstraints);

        // # Action on Error Frame
        JPanel errorActionPanel = new JPanel();

        errorActionPanel.setBorder(
            BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),
            "Error Action"));

        GridBagLayout errorActionPanelLayout = new GridBagLayout();
        GridBagConstraints errorActionPanelConstraints =
            new GridBagConstraints();

        errorActionPanel.setLayout(errorActionPanelLayout);

        errorActionPanelConstraints.fill = GridBagConstraints.BOTH;
        errorActionPanelConstraints.insets = new Insets(0, 10, 0, 10);

        errorActionPanelConstraints.gridwidth = 1;
        errorActionPanelConstraints.gridheight = 1;

        // Add the radio buttons
        errorActionPanelConstraints.gridx = 0;
        errorActionPanelConstraints.gridy = 0;

        errorActionPanelConstraints.weightx = 100;
        errorActionPanelConstraints.weighty = 100;

        errorActionPanel.add(errorActionStopButton, errorActionPanelConstraints);
        errorActionPanelConstraints.gridy = 1;
        errorActionPanel.add(errorActionIgnoreButton, errorActionPanelConstraints);

        // ---------------------------------------------------------------
        // Begin Test Pattern.

        JPanel testPatternPanel = new JPanel();
        testPatternPanel.setBorder(
            BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),
            "Test Pattern (hex)"));

        GridBagLayout testPatternPanelLayout = new GridBagLayout();
        GridBagConstraints testPatternPanelConstraints =
            new GridBagConstraints();

        testPatternPanel.setLayout(testPatternPanelLayout);
        testPatternPanelConstraints.fill = GridBagConstraints.BOTH;
        testPatternPanelConstraints.insets = new Insets(5, 10, 0, 20);
        testPatternPanelConstraints.gridwidth = 1;
        testPatternPanelConstraints.gridheight = 1;

        testPatternPanelConstraints.gridx = 0;
        testPatternPanelConstraints.gridy = 0;

        testPatternPanelConstraints.weightx = 100;
        testPatternPanelConstraints.weighty = 100;

        testPatternPanel.add(patternRow, testPatternPanelConstraints);

        // ---------------------------------------------------------------
        // Test Status Frame
        // Create the status box, which contains the status itself and the
        // test cycles and test errors fields
        JPanel statusFieldRow = new JPanel();
        statusFieldRow.setLayout(new BorderLayout());
        statusFieldRow.add(BorderLayout.WEST, statusField);

        // Now the frame that holds the individual test status
        JPanel testStatusPanel = new JPanel();

        testStatusPanel.setBorder(
            BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),
            "Test Status"));

        GridBagLayout testStatusPanelLayout = new GridBagLayout();
        GridBagConstraints testStatusPanelConstraints =
            new GridBagConstraints();

        testStatusPanel.setLayout(testStatusPanelLayout);

        testStatusPanelConstraints.fill = GridBagConstraints.BOTH;
        testStatusPanelConstraints.anchor = GridBagConstraints.EAST;
        testStatusPanelConstraints.insets = new Insets(5, 5, 10, 15);

        testStatusPanelConstraints.gridwidth = 1;
        testStatusPanelConstraints.gridheight = 1;

        testStatusPanelConstraints.gridx = 0;
        testStatusPanelConstraints.gridy = 0;

        testStatusPanelConstraints.weightx = 100;
        testStatusPanelConstraints.weighty = 100;

        testStatusPanelConstraints.gridx = 1;
        testStatusPanel.add(testCycleHeader, testStatusPanelConstraints);

        testStatusPanelConstraints.gridx = 2;
        testStatusPanel.add(testErrorHeader, testStatusPanelConstraints);

        // Add the individual test status fields
        // PCI
        testStatusPanelConstraints.gridy = 1;
        testStatusPanelConstraints.gridx = 0;

        testStatusPanel.add(pciLabel, testStatusPanelConstraints);

        testStatusPanelConstraints.gridx = 1;
        testStatusPanel.add(currentPciCycleLabel, testStatusPanelConstraints);

        testStatusPanelConstraints.gridx = 2;
        testStatusPanel.add(errorPciCycleLabel, testStatusPanelConstraints);

        // Internal
        testStatusPanelConstraints.gridy = 2;
        testStatusPanelConstraints.gridx = 0;
        testStatusPanel.add(internalLabel, testStatusPanelConstraints);

        testStatusPanelConstraints.gridx = 1;
        testStatusPanel.add(currentInternalCycleLabel,
            testStatusPanelConstraints);

        testStatusPanelConstraints.gridx = 2;
        testStatusPanel.add(errorInternalCycleLabel,
            testStatusPanelConstraints);

        // External
        testStatusPanelConstraints.gridy = 3;
        testStatusPanelConstraints.gridx = 0;
        testStatusPanel.add(externalLabel, testStatusPanelConstraints);

        testStatusPanelConstraints.gridx = 1;
        testStatusPanel.add(currentExternalCycleLabel,
            testStatusPanelConstraints);

        testStatusPanelConstraints.gridx = 2;
        testStatusPanel.add(errorExternalCycleLabel,
            testStatusPanelConstraints);

        // Echo
        testStatusPanelConstraints.gridy = 4;
        testStatusPanelConstraints.gridx = 0;
        testStatusPanel.add(echoLabel, testStatusPanelConstraints);

        testStatusPanelConstraints.gridx = 1;
        testStatusPanel.add(currentEchoCycleLabel, testStatusPanelConstraints);

        testStatusPanelConstraints.gridx = 2;
        testStatusPanel.add(errorEchoCycleLabel, testStatusPanelConstraints);

        testStatusPanelConstraints.gridy = 5;
        testStatusPanelConstraints.gridx = 0;

        // Finally, the status field - at the bottom
        testStatusPanelConstraints.gridx = 0;
        testStatusPanelConstraints.gridy = 6;
        testStatusPanelConstraints.gridwidth = 3;
        testStatusPanelConstraints.insets = new Insets(25, 25, 10, 0);
        testStatusPanel.add(statusFieldRow, testStatusPanelConstraints);

        // Place scrollbars in the middle frame (just in case)
        JScrollPane testStatusScroll = new JScrollPane(testStatusPanel);

        // ---------------------------------------------------------------
        // Panel that holds the Start and Stop buttons on the control column
        JPanel buttonPanel = new JPanel();
        buttonPanel.setBorder(BorderFactory.createEtchedBorder());

        GridBagLayout buttonPanelLayout = new GridBagLayout();
        GridBagConstraints buttonPanelConstraints;
        buttonPanelConstraints = new GridBagConstraints();

        buttonPanel.setLayout(buttonPanelLayout);
        buttonPanelConstraints.fill = GridBagConstraints.HORIZONTAL;
        buttonPanelConstraints.insets = new Insets(5, 5, 5, 5);

        buttonPanelConstraints.gridwidth = 1;
        buttonPanelConstraints.gridheight = 1;

        // Add the buttons
        buttonPanelConstraints.gridx = 0;
        buttonPanelConstraints.gridy = 0;

        buttonPanelConstraints.weightx = 100;
        buttonPanelConstraints.weighty = 0;

        buttonPanel.add(startButton, buttonPanelConstraints);
        buttonPanelConstraints.gridy = 1;
        buttonPanel.add(stopButton, buttonPanelConstraints);

        // # Control Frame
        // Create the frame that contains the action buttons and the test
        // icon
        JPanel controlsPanel = new JPanel();

        GridBagLayout controlsPanelLayout = new GridBagLayout();
        GridBagConstraints controlsPanelConstraints =
            new GridBagConstraints();

        controlsPanel.setLayout(controlsPanelLayout);

        // Reset the constraint values
        controlsPanelConstraints.anchor = GridBagConstraints.WEST;
        controlsPanelConstraints.fill = GridBagConstraints.HORIZONTAL;
        controlsPanelConstraints.weightx = 60;
        controlsPanelConstraints.weighty = 0;

        controlsPanelConstraints.gridwidth = 1;
        controlsPanelConstraints.insets = new Insets(0, 7, 0, 0);

        controlsPanelConstraints.gridx = 0;
        controlsPanelConstraints.gridy = 0;

        controlsPanel.add(buttonPanel, controlsPanelConstraints);

        controlsPanelConstraints.gridx = 1;
        controlsPanelConstraints.fill = GridBagConstraints.NONE;
        controlsPanelConstraints.weightx = 0;
        controlsPanelConstraints.weighty = 0;

        controlsPanel.add(mainAnimationHolder,
            controlsPanelConstraints);

        // [Test Targets attributes]
        // This is added as a row in the Target panel.

        JPanel targetWwpnPanel = new JPanel();

        targetWwpnPanel.setBorder(
            BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),
           "Target WWPN"));

        GridBagLayout targetWwpnPanelLayout = new GridBagLayout();
        GridBagConstraints targetWwpnPanelConstraints =
            new GridBagConstraints();

        targetWwpnPanel.setLayout(targetWwpnPanelLayout);

        targetWwpnPanelConstraints.fill = GridBagConstraints.HORIZONTAL;
        targetWwpnPanelConstraints.insets = new Insets(5, 5, 0, 5);
        targetWwpnPanelConstraints.gridwidth = 1;
        targetWwpnPanelConstraints.gridheight = 1;

        targetWwpnPanelConstraints.gridx = 0;
        targetWwpnPanelConstraints.gridy = 0;
        targetWwpnPanelConstraints.weightx = 100;
        targetWwpnPanelConstraints.weighty = 0;

        // Add the WWPN fields
        targetWwpnPanelConstraints.insets = new Insets(0, 5, 0, 0);

        for (int i = 0; i < 8; i++)
        {
            // Columns start at 1, so column 0 of the panel stays free for a row label.
            targetWwpnPanelConstraints.gridx = 1 + i;

            if (i == 7)
                targetWwpnPanelConstraints.insets = new Insets(0, 5, 0, 5);

            targetWwpnPanel.add(targetWwpnField[i], targetWwpnPanelConstraints);
        }

        targetWwpnPanelConstraints.gridx = 0;
        targetWwpnPanelConstraints.gridy = 1;
        targetWwpnPanelConstraints.insets = new Insets(0, 5, 0, 5);

        // Position for the WWNN row (no fields are added)
        targetWwpnPanelConstraints.insets = new Insets(0, 5, 0, 0);

        for (int i = 0; i < 8; i++)
        {
            targetWwpnPanelConstraints.gridx = 1 + i;

            if (i == 7)
                targetWwpnPanelConstraints.insets = new Insets(0, 5, 0, 5);
        }

        JPanel echoTargetPanel = new JPanel(new BorderLayout());

        targetWwpnPanelConstraints.gridx = 0;
        targetWwpnPanelConstraints.gridy = 2;
        targetWwpnPanelConstraints.insets = new Insets(0, 5, 0, 5);

        targetWwpnPanelConstraints.gridx = 1;
        targetWwpnPanelConstraints.gridwidth = 9;
        targetWwpnPanelConstraints.insets = new Insets(5, 5, 0, 0);

        // Create the select target button row
        JPanel echoTargetRow = new JPanel(new BorderLayout());
        echoTargetRow.add(BorderLayout.EAST, echoSelectTargetButton);

        targetWwpnPanelConstraints.gridx = 0;
        targetWwpnPanelConstraints.gridy = 3;
        targetWwpnPanelConstraints.gridwidth = 9;

        targetWwpnPanel.add(echoTargetRow, targetWwpnPanelConstraints);

        // [Echo Frame]
        // Contains the echo checkbox and the target panel.

        JPanel echoCheckRow = new JPanel(new BorderLayout());
        echoCheckRow.add(BorderLayout.WEST, echoCheckbox);

        JPanel echoTestPanel = new JPanel();

        echoTestPanel.setBorder(
            BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),
            "End-to-End (Echo) Test"));

        GridBagLayout echoTestPanelLayout = new GridBagLayout();
        GridBagConstraints echoTestPanelConstraints = new GridBagConstraints();

        echoTestPanel.setLayout(echoTestPanelLayout);

        echoTestPanelConstraints.insets = new Insets(0, 10, 0, 5);
        echoTestPanelConstraints.gridwidth = 2;
        echoTestPanelConstraints.gridheight = 1;

        echoTestPanelConstraints.gridx = 0;
        echoTestPanelConstraints.gridy = 0;

        echoTestPanelConstraints.weightx = 100;
        echoTestPanelConstraints.weighty = 100;

        echoTestPanelConstraints.fill = GridBagConstraints.BOTH;
        echoTestPanel.add(echoCheckRow, echoTestPanelConstraints);

        echoTestPanelConstraints.gridy = 1;
        echoTestPanelConstraints.insets = new Insets(0, 10, 5, 5);

        echoTestPanel.add(targetWwpnPanel, echoTestPanelConstraints);

        // Place scrollbars in the frame (just in case)
        JScrollPane echoTestScroll = new JScrollPane(echoTestPanel);

        // #POST test panel.
        JPanel postCheckRow = new JPanel(new BorderLayout());
        postCheckRow.add(BorderLayout.WEST, postCheckbox);

        JPanel postRow = new JPanel();
        GridBagLayout postRowLayout = new GridBagLayout();
        GridBagConstraints postRowConstraints = new GridBagConstraints();

        postRow.setLayout(postRowLayout);

        postRowConstraints.fill = GridBagConstraints.NONE;
        postRowConstraints.insets = new Insets(5, 5, 5, 5);

        postRowConstraints.gridwidth = 1;
        postRowConstraints.gridheight = 1;

        postRowConstraints.gridx = 0;
        postRowConstraints.gridy = 0;
        postRowConstraints.weightx = 0;
        postRowConstraints.weighty = 0;

        postRow.add(postCheckRow, postRowConstraints);

        // Create the primary panel
        JPanel leftColumnPanel = new JPanel();

        leftColumnPanel.setBorder(BorderFactory.createEtchedBorder());
        GridBagLayout leftColumnPanelLayout = new GridBagLayout();
        GridBagConstraints leftColumnPanelConstraints =
            new GridBagConstraints();

        leftColumnPanel.setLayout(leftColumnPanelLayout);

        leftColumnPanelConstraints.fill = GridBagConstraints.BOTH;
        leftColumnPanelConstraints.insets = new Insets(5, 5, 5, 5);

        leftColumnPanelConstraints.gridwidth = 1;
        leftColumnPanelConstraints.gridheight = 1;

        // Add the loopback test panel
        leftColumnPanelConstraints.gridx = 0;
        leftColumnPanelConstraints.gridy = 0;

        leftColumnPanelConstraints.weightx = 70;
        leftColumnPanelConstraints.weighty = 100;

        leftColumnPanel.add(loopbackPanel, leftColumnPanelConstraints);

        // Add the Echo test panel
        leftColumnPanelConstraints.gridy = 1;
        leftColumnPanelConstraints.gridheight = 2;

        leftColumnPanel.add(echoTestPanel, leftColumnPanelConstraints);

        // Add the error action pane to the first row (shared with loopback)
        leftColumnPanelConstraints.gridx = 1;
        leftColumnPanelConstraints.gridy = 0;
        leftColumnPanelConstraints.weightx = 30;
        leftColumnPanelConstraints.gridheight = 1;

        leftColumnPanel.add(errorActionPanel, leftColumnPanelConstraints);

        // Add the cycles panel
        leftColumnPanelConstraints.gridy = 1;

        leftColumnPanel.add(cyclesPanel, leftColumnPanelConstraints);

        // Add the test pattern panel
        leftColumnPanelConstraints.gridy = 2;

        leftColumnPanel.add(testPatternPanel, leftColumnPanelConstraints);

        // Place scrollbars in the frame (just in case)
        JScrollPane leftColumnScroll = new JScrollPane(leftColumnPanel);
        // ----------------------------------------------------------------------------------
        // Create the panel whose components will be placed within the split pane

        JPanel mainContentPanel = new JPanel();

        GridBagLayout mainContentPanelLayout = new GridBagLayout();
        GridBagConstraints mainContentPanelConstraints =
            new GridBagConstraints();

        mainContentPanel.setLayout(mainContentPanelLayout);

        mainContentPanelConstraints.fill = GridBagConstraints.BOTH;
        mainContentPanelConstraints.anchor = GridBagConstraints.EAST;
        mainContentPanelConstraints.gridx = 0;
        mainContentPanelConstraints.gridy = 0;
        mainContentPanelConstraints.weightx = 80;
        mainContentPanelConstraints.weighty = 100;
        mainContentPanelConstraints.gridheight = 2;
        mainContentPanelConstraints.insets = new Insets(10, 10, 10, 0);

        // Place the left column panel, containing the controls and the
        // scrollbars, into the main panel
        mainContentPanel.add(leftColumnScroll, mainContentPanelConstraints);

        mainContentPanelConstraints.gridx = 1;
        mainContentPanelConstraints.gridheight = 1;
        mainContentPanelConstraints.weightx = 100;
        mainContentPanelConstraints.weighty = 20;
        mainContentPanelConstraints.insets = new Insets(12, 0, 10, 13);

        // Place the controls panel
        mainContentPanel.add(controlsPanel, mainContentPanelConstraints);

        mainContentPanelConstraints.gridx = 1;
        mainContentPanelConstraints.gridy = 1;
        mainContentPanelConstraints.gridwidth = 2;
        mainContentPanelConstraints.weightx = 25;
        mainContentPanelConstraints.weighty = 70;
        mainContentPanelConstraints.insets = new Insets(20, 10, 10, 10);

        // Finally, slap the test status panel on to the upper scroll
        mainContentPanel.add(testStatusScroll, mainContentPanelConstraints);
        mainContentPanel.setPreferredSize(new Dimension(675, 450));

        JScrollPane mainContentScroll = new JScrollPane(mainContentPanel);

        // ----------------------------------------------------------------------------------
        // Create the panel that will be on the lower part of the split pane

        // Add the log clear, save and exit buttons
        JPanel logButtonPanel = new JPanel();

        GridBagLayout logButtonPanelLayout = new GridBagLayout();
        GridBagConstraints logButtonPanelConstraints =
            new GridBagConstraints();

        logButtonPanel.setLayout(logButtonPanelLayout);

        logButtonPanelConstraints.fill = GridBagConstraints.HORIZONTAL;
        logButtonPanelConstraints.insets = new Insets(0, 0, 0, 0);

        logButtonPanelConstraints.gridwidth = 1;
        logButtonPanelConstraints.gridheight = 1;

        logButtonPanelConstraints.gridx = 0;
        logButtonPanelConstraints.gridy = 0;

        logButtonPanelConstraints.weightx = 0;
        logButtonPanelConstraints.weighty = 0;

        logButtonPanel.add(logClearButton, logButtonPanelConstraints);

        logButtonPanelConstraints.gridy = 1;
        logButtonPanelConstraints.insets = new Insets(5, 0, 0, 0);
        logButtonPanel.add(logSaveButton, logButtonPanelConstraints);

        logButtonPanelConstraints.gridy = 2;
        logButtonPanel.add(exitButton, logButtonPanelConstraints);

        // Create the log panel, and place the above buttons panel into it
        JPanel logPanel = new JPanel();

        logPanel.setBorder(
            BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),
            "Test Log"));

        GridBagLayout logPanelLayout = new GridBagLayout();
        GridBagConstraints logPanelConstraints = new GridBagConstraints();

        logPanel.setLayout(logPanelLayout);

        logPanelConstraints.fill = GridBagConstraints.BOTH;
        logPanelConstraints.insets = new Insets(5, 5, 5, 5);

        logPanelConstraints.gridwidth = 1;
        logPanelConstraints.gridheight = 1;

        logPanelConstraints.gridx = 0;
        logPanelConstraints.gridy = 0;

        logPanelConstraints.weightx = 90;
        logPanelConstraints.weighty = 100;

        logPanel.add(logTableScroll, logPanelConstraints);

        logPanelConstraints.gridx = 1;
        logPanelConstraints.weightx = 10;

        logPanel.add(logButtonPanel, logPanelConstraints);

        // Place scrollbars in the log frame (just in case)
        JScrollPane logPanelScroll = new JScrollPane(logPanel);

        // Now finally place the whole shebang into the split pane and
        // set up the divider
        JSplitPane mainSplitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT,
            true, mainContentScroll, logPanelScroll);

        mainSplitPane.setDividerSize(2);

        logPanel.setMinimumSize(new Dimension(0, 0));

        // ----------------------------------------------------------------------------------------

        // Create the final panel that will contain all subpanels
        JPanel rootPanel = new JPanel();

        GridBagLayout rootPanelLayout = new GridBagLayout();
        GridBagConstraints rootPanelConstraints = new GridBagConstraints();

        rootPanel.setLayout(rootPanelLayout);

        rootPanelConstraints.fill = GridBagConstraints.BOTH;
        rootPanelConstraints.anchor = GridBagConstraints.WEST;

        rootPanelConstraints.gridx = 0;
        rootPanelConstraints.gridy = 0;

        rootPanelConstraints.weightx = 100;
        rootPanelConstraints.weighty = 0;

        rootPanelConstraints.weighty = 100;
        rootPanelConstraints.gridy = 0;
        rootPanelConstraints.insets = new Insets(0, 10, 0, 10);

        rootPanel.add(mainSplitPane, rootPanelConstraints);

        rootPanelConstraints.gridy = 1;
        rootPanelConstraints.fill = GridBagConstraints.HORIZONTAL;
        rootPanelConstraints.weighty = 0;
        rootPanelConstraints.insets = new Insets(5, 10, 10, 10);

        rootPanel.add(progressBar, rootPanelConstraints);

        // Apply the root panel to the main dialog
        add(rootPanel);

        // Resize the frame
        hBAnyware.dialogResize(860, 640);

        // Center the dialog
        Dimension frameSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension dialogSize = getSize();
        int height = frameSize.height;
        int width = frameSize.width;
        int actualHeight = dialogSize.height;
        int actualWidth = dialogSize.width;
        // The dialog is centred on the screen. For example, a 1920x1080 screen and an 860x640
        // dialog give (530, 220).
        setLocation((width / 2) - (actualWidth / 2),
            (height / 2) - (actualHeight / 2));

        // The splitter position depends on the platform
        if (Support.isLocalWindows())
            mainSplitPane.setDividerLocation(0.85);

        else
            mainSplitPane.setDividerLocation(0.75);

        // The dialog is shown before the next line. Only then does getSize report the laid-out
        // size, so the minimum size is fixed at the real layout size.
        show();

        // The status panel keeps at least its first laid-out size when the split pane shrinks.
        testStatusPanel.setMinimumSize(testStatusPanel.getSize());

        // Clear the test selections and set the default states
        pciCheckbox.setSelected(false);
        internalCheckbox.setSelected(false);
        externalCheckbox.setSelected(false);
        echoCheckbox.setSelected(false);
        postCheckbox.setSelected(false);
        // doClick fires the ActionListener, which is what sets testCycles to 1000. setSelected
        // alone changes the button state but never sets testCycles.
        cycles1000RadioButton.doClick();
        startButton.setEnabled(false);
        stopButton.setEnabled(false);

        pciLabel.setIcon(blankIcon);
        internalLabel.setIcon(blankIcon);
        externalLabel.setIcon(blankIcon);
        echoLabel.setIcon(blankIcon);
        postLabel.setIcon(blankIcon);
        statusLabel.setIcon(blankIcon);

        // The click runs the DID listener, which greys out and disables all WWPN and WWNN fields,
        // matching the DID default.
        echoTargetDidButton.doClick();
        // errorAction starts as 0 (ignore). This click runs the stop listener so the field agrees
        // with the preselected "Stop Test" button.
        errorActionStopButton.doClick();

        // Disable the 'Infinite' button and the user-specified test
        // pattern for older diagnostics versions
        if (diagnosticsVersion < 2)
        {
            cyclesInfiniteRadioButton.setEnabled(false);
            userSpecifiedTestPatternCheckbox.setEnabled(false);
            userSpecifiedTestPatternField.setEnabled(false);
            userSpecifiedTestPatternField.setBackground(Color.LIGHT_GRAY);
        }

        // Get the wwn management information from the adapter.  If a
        // change is pending and a reboot is required, disable the
        // internal and external loopback checkboxes.

        WWNMgmtInfo wwnInfo = new WWNMgmtInfo();

        // This runs after the default selections above. wwnPendingReboot was still false while
        // those listeners ran, so both loopback boxes are disabled and cleared explicitly here.
        // Later listener calls read the flag and keep them disabled.
        if ((rmapi.RmReadWWN(this.target.getProxyAddress(), this.target.getPortWWN(),
            wwnInfo, 4, false) == 0) && (wwnInfo.isPending()))
        {
            // A pending change that needs no reboot leaves the loopback tests available.
            if (wwnInfo.isRebootRequired())
            {
                // Disable internal and external loopback checkboxes
                // since they are not valid if a reboot is required
                
                internalCheckbox.setEnabled(false);
                externalCheckbox.setEnabled(false);

                internalCheckbox.setSelected(false);
                externalCheckbox.setSelected(false);

                wwnPendingReboot = true;
            }
        }
    }

    // ----------------------------------------------------------------------

    private void initComponents()
    {
    }

    /**
    Handles the window closing event.
    @param event event description from the window manager
    */

    public void windowClosing(WindowEvent event)
    {
        exitForm(event);
    }

    /**
    Executes the logic necessary to clean up the dialog, including generic
    objects and high-level window manager functions.
    @param event event description from the window manager
    */

    private void exitForm(WindowEvent event)
    {
        // Restore the tree
        hBAnyware.enableGuiActivity();

        // Re-enable the dialog components
        hbaDiagnosticsTemplate.enableAllInputs();

        // If any test is still running, this needs to get stopped
        if (!exitButton.isEnabled())
        {
            // Stop the tests
            testThread.stopTests();
        }

        // Get the host and enable the tree
        hbaDiagnosticsTemplate.getHbaInfo(target, false, true);

        // Bail
        hBAnyware.dialogDispose();
    }

    /**
    Checks to see if all the tests have been deselected and disables
    the start button if so.
    */

    public void areTestsSelected()
    {
        // If all the test options have been deselected,
        // disable the start test button
        if (!pciCheckbox.isSelected() && !internalCheckbox.isSelected() &&
            !externalCheckbox.isSelected() && !echoCheckbox.isSelected() &&
            !postCheckbox.isSelected())
        {
            startButton.setEnabled(false);
        }

        else
        {
            startButton.setEnabled(true);
        }
    }

    /**
    Determines whether or not the infinite cycle radio button should be
    enabled or disabled, based on whether or not multiple tests are
    selected at a time.  Since infinite tests can only be run one at
    a time, the tests checkboxes are combined to determine the button
    state.
    */

    public void resolveInfiniteCycleButton()
    {
        // No infinite button for older diagnostics versions
        if (diagnosticsVersion < 2)
            return;

        // Create a counter and initialize it
        int count = 0;

        // Combine the test checkboxes
        if (pciCheckbox.isSelected()) count++;
        if (internalCheckbox.isSelected()) count++;
        if (externalCheckbox.isSelected()) count++;
        if (echoCheckbox.isSelected()) count++;

        // POST is not counted, so POST may accompany any one other test in infinite mode. Two or
        // more of the other four tests disable "Infinite".
        if (count > 1)
        {
            cyclesInfiniteRadioButton.setEnabled(false);
        }

        else
        {
            cyclesInfiniteRadioButton.setEnabled(true);
        }
    }

    /**
   Sets the target information for the target WWPN text fields.
   The target WWN passed to this method is assumed to be valid.
   @param wwpn  A string containing the target WWN, expressed as
                a colon-delimited hexadecimal byte orders, in xx:xx:...
                format
    @return Always zero
     */

    public int setEchoParams(String wwpn)
    {
        // Break this into the eight byte fields
        for (int i = 0; i < 7; i++)
        {
            // The string must be eight two-digit hex bytes joined by colons, 23 characters long.
            // Byte i starts at i*3: for "01:23:45:67:89:AB:CD:EF" the offsets are 0, 3, 6, ... 18.
            // A shorter string throws StringIndexOutOfBoundsException.
            targetWwpnField[i].setText(wwpn.substring(i * 3, (i * 3) + 2));
        }

        // The last byte is taken from offset 21 to the end, so any text past 23 characters lands
        // in this field.
        targetWwpnField[7].setText(wwpn.substring(21));
        return(0);
    }

    /**
    Executes the logic necessary to clean up the generic dialog.
    */

    public void dialogDispose()
    {
        // Clean up the dialog
        if (dialog != null)
            dialog.dispose();
    }

    /**
    * Establishes and configures the labels for the currently selected test.
    * This effects the label frames in the GUI dialog.
    * @param currentTest reference to the currently-selected test
    */

    public void setCurrentLabels(DiagnosticTest currentTest)
    {
        // Set the new current test
        currentDiagnosticTest = currentTest;

        // Set the current target label objects
        switch(currentTest.getTestType())
        {
            case 1:

                currentTestId = POST_TEST;
                currentAnimationLabel = postLabel;
                // The current* fields chosen here are used by every later callback and by the
                // animation timer. Each callback therefore calls this method before it touches a
                // label.
                currentCycleLabel = currentPostCycleLabel;
                currentErrorLabel = errorPostCycleLabel;
                break;

            case 2:

                // Internal and external loopback share the test type
                if (currentTest.getInternalLoopbackFlag() == 1)
                {
                    currentTestId = LOOP_TEST_INTERNAL;
                    currentAnimationLabel = internalLabel;
                    currentCycleLabel = currentInternalCycleLabel;
                    currentErrorLabel = errorInternalCycleLabel;
                    break;
                }

                currentTestId = LOOP_TEST_EXTERNAL;
                currentAnimationLabel = externalLabel;
                currentCycleLabel = currentExternalCycleLabel;
                currentErrorLabel = errorExternalCycleLabel;
                break;

            case 3:

                currentTestId = LOOP_TEST_PCI;
                currentAnimationLabel = pciLabel;
                currentCycleLabel = currentPciCycleLabel;
                currentErrorLabel = errorPciCycleLabel;
                break;

            case 4:

                currentTestId = ECHO_TEST;
                currentAnimationLabel = echoLabel;
                currentCycleLabel = currentEchoCycleLabel;
                currentErrorLabel = errorEchoCycleLabel;
                break;

            // An unknown type leaves currentTestId and the labels from the previous test
            // unchanged.
            default:
                break;
        }
    }

    /**
    * This is the callback that indicates that a test is getting started. The
    * currently-selected test is indicated by the test object being passed to
    * this method.
    * @param currentTest DiagnosticTest object associated with the currently-
    *                    selected test cycle.
    */

    public void testStarting(DiagnosticTest currentTest)
    {
        // Reinitialize the animation frame to start with the 0th cell
        animationFrame = 0;

        // Now set the objects to be used in updating the display
        setCurrentLabels(currentTest);
    }

    /**
    * This is the callback that indicates that a test has just been started. The
    * currently-selected test is indicated by the test object being passed to
    * this method.
    * @param currentTest DiagnosticTest object associated with the currently-
    *                    selected test cycle.
    */

    public void testStarted(DiagnosticTest currentTest)
    {
        // Update the log table
        String startedTestString = "Started";

        // Only echo tests (type 4) log a target. getTestTarget() is never called for the other
        // types.
        if (currentTest.getTestType() == 4)
        {
            startedTestString += " (Target=" +
                                 currentTest.getTestTarget().toString() + ")";
        }

        addLogTableEntry(testNameString[currentTestId],
                         startedTestString, false);
    }

    /**
    * Handles updates to the displayed test statistics for all adapter types
    * @param currentTest DiagnosticTest object associated with the currently-
    *                    selected test cycle.
    */

    public void updateDiagTestStats(DiagnosticTest currentTest)
    {
        // Initialize a string object
        String elapsedTimeString = new String();

        // If the test cycles are running forever (infinite time), determine the
        // elapsed time of this run
        if (cyclesInfiniteRadioButton.isSelected())
        {
            int days;
            int hours;
            int minutes;
            int seconds;
            long elapsedSeconds;

            String daysString;
            String hoursString;
            String minutesString;
            String secondsString;

            // Capture the current time
            GregorianCalendar nowTime = new GregorianCalendar();

            // Get the difference between the two
            Date diff = startTime.getTime();
            Date local = nowTime.getTime();

            // The elapsed time is whole seconds since startTime, which the Start button sets only
            // for infinite runs. For example, 93784 s splits into 1 day, 2 h, 3 min and 4 s.
            elapsedSeconds = ((local.getTime() - diff.getTime()) / 1000);

            // Calculate in days, hours, minutes and seconds
            days = (int) (elapsedSeconds / 86400);

            // days * 86400 is computed in int before the cast to long. It stays in range for any
            // run shorter than about 24855 days.
            elapsedSeconds -= (long) (days * 86400);
            hours = (int) (elapsedSeconds / 3600);

            elapsedSeconds -= (long) (hours * 3600);
            minutes = (int) (elapsedSeconds / 60);

            seconds = (int) (elapsedSeconds - (long) (minutes * 60));

            // Create the strings for days, hours, minutes and seconds
            daysString = Integer.toString(days);

            // Single digits are zero-padded to two places. Values of 100 or more (days only) are
            // shown unpadded at full length.
            if (daysString.length() == 1)
                daysString = "0" + daysString;

            hoursString = Integer.toString(hours);

            if (hoursString.length() == 1)
                hoursString = "0" + hoursString;

            minutesString = Integer.toString(minutes);

            if (minutesString.length() == 1)
                minutesString = "0" + minutesString;

            secondsString = Integer.toString(seconds);

            if (secondsString.length() == 1)
                secondsString = "0" + secondsString;

            // Under a day the label shows "h:02,m:03,s:04". From the first day on it shows
            // "d:01,h:02,m:03" and seconds are dropped.
            if (days == 0)
            {
                elapsedTimeString = "h:" + hoursString +
                                    ",m:" + minutesString +
                                    ",s:" + secondsString;
            }

            else
            {
                elapsedTimeString = "d:" + daysString +
                                    ",h:" + hoursString +
                                    ",m:" + minutesString;
            }
        }

        // Update the cycle stats and status for the specified component test
        setCurrentLabels(currentTest);

        // If the test is in state 4, don't touch these objects
        if (currentTest.getTestState() != 4)
        {
            if (cyclesInfiniteRadioButton.isSelected())
            {
                currentCycleLabel.setText(elapsedTimeString);
            }

            else
            {
                currentCycleLabel.setText(
                    Integer.toString(currentTest.getCompletedCycles()));
            }

            currentErrorLabel.setText(
                Integer.toString(currentTest.getErrorCycles()));
        }

    }

    /**
    * This is the hook called when a test has just completed.  The test has
    * either completed successfully or failed, and the strings written into
    * the log table vary accordingly.
    * @param currentTest DiagnosticTest object associated with the currently-
    *                    selected test cycle.
    */

    public void testCompleted(DiagnosticTest currentTest)
    {
        // Set the terminated bit in order to prevent the animation block
        // update thread from laboring on a test that has been completed
        currentTest.setTerminated(true);

        // Set the objects to be used in updating the gui
        setCurrentLabels(currentTest);

        // Only update the display when the test is in state 6
        if (currentTest.getTestState() == 6)
        {
            // Update the cycle stats and status for the specified component test
            currentCycleLabel.setText(
                Integer.toString(currentTest.getCompletedCycles()));

            currentErrorLabel.setText(
                Integer.toString(currentTest.getErrorCycles()));

            // A final status of zero means the test ran to completion
            if (currentTest.getFinalStatus() == 0)
            {
                // Process the various test types, based on their overall completion
                // information
                switch (currentTest.getTestType())
                {
                    case 4:

                        String resultStr = Integer.toString(currentTest.getCompletedCycles()) +
                            " cycles completed with " +
                            Integer.toString(currentTest.getErrorCycles()) +
                            " errors" + timeStr(currentTest);

                        boolean isErrored = false;

                        if (currentTest.getErrorCycles() == 0)
                        {
                            currentAnimationLabel.setIcon(successIcon);
                        }

                        else
                        {
                            isErrored = true;
                            currentAnimationLabel.setIcon(failureIcon);
                        }

                        addLogTableEntry(testNameString[currentTestId],
                                         resultStr, isErrored);
                        break;

                    case 1:
                    case 3:

                        String pciResultStr =
                            Integer.toString(currentTest.getCompletedCycles()) +
                            " cycles completed with " +
                            Integer.toString(currentTest.getErrorCycles()) +
                            " errors" + timeStr(currentTest);

                        boolean pciErrored = false;

                        if (currentTest.getErrorCycles() == 0)
                        {
                            currentAnimationLabel.setIcon(successIcon);
                        }

                        else
                        {
                            pciErrored = true;
                            currentAnimationLabel.setIcon(failureIcon);
                        }

                        addLogTableEntry(testNameString[currentTestId],
                                         pciResultStr, pciErrored);
                        break;

                    // Loopback results use separate transmit and receive counts. The test counts
                    // as failed if either is non-zero.
                    case 2:

                        String intResultStr = Integer.toString(currentTest.getCompletedCycles()) +
                            " cycles completed with " +
                            Integer.toString(currentTest.getXmitErrors()) +
                            " transmit and " +
                            Integer.toString(currentTest.getRecvErrors()) +
                            " receive errors" + timeStr(currentTest);

                        boolean intLoopbackErrored = false;

                        if ((currentTest.getXmitErrors() == 0) &&
                            (currentTest.getRecvErrors() == 0))
                        {
                            currentAnimationLabel.setIcon(successIcon);
                        }

                        else
                        {
                            intLoopbackErrored = true;
                            currentAnimationLabel.setIcon(failureIcon);
                        }

                        addLogTableEntry(testNameString[currentTestId],
                                         intResultStr, intLoopbackErrored);
                        break;

                    default:
                        break;
                }
            }

            // This code path executes when the test fails for some reason
            else
            {
                // A non-zero final status always logs a failure and shows the failure icon,
                // whatever the cycle counts say.
                currentAnimationLabel.setIcon(failureIcon);

                String errorMessage = 
                    DiagnosticTest.diagErrorToString(
                        currentTest.getFinalStatus());

                addLogTableEntry(testNameString[currentTestId],
                                 errorMessage, true);
            }
        }
    }

    /**
    * This is the callback that indicates that a test has been aborted.  It
    * marks the test failed and writes the abort reason into the log.
    * @param currentTest DiagnosticTest object associated with the currently-
    *                    selected test cycle.
    */

    public void abortDiagnosticTest(DiagnosticTest currentTest)
    {
        // Mark the test terminated
        currentTest.setTerminated(true);

        // Now set the objects to be used in updating the display
        setCurrentLabels(currentTest);

        // Set the animation label to fail
        currentAnimationLabel.setIcon(failureIcon);

        // Update the log table
        String abortErrorStr;

        // The same abort code reads as "link down" for echo tests and as "no loopback plug" for
        // the others.
        if (currentTest.getAbortStatus() == 253)
        {
            if (currentTest.getTestType() == 4)
            {
                abortErrorStr = "Link is currently down.  Unable to run test.";
            }

            else
            {
                abortErrorStr = "There is no loopback plug installed.  Unable to run test.";
            }
        }

        else
        {
            abortErrorStr = Error.hbaErrorToString(
                currentTest.getAbortStatus(), null);
        }

        addLogTableEntry(testNameString[currentTestId],
                         abortErrorStr, true);
    }

    /**
    * This is the hook called when a test has just failed.  The failure
    * condition is indicated within the test log table.
    * @param currentTest DiagnosticTest object associated with the currently-
    *                    selected test cycle.
    */

    public void testFailed(DiagnosticTest currentTest)
    {
        // Set the terminated bit in order to prevent the animation block
        // update thread from laboring on a test that has been completed
        currentTest.setTerminated(true);

        // Retrieve the current test information
        setCurrentLabels(currentTest);

        // For these final status codes, update the cycle and error counts
        switch (currentTest.getFinalStatus())
        {
            // Only these final statuses copy the cycle and error counts into the labels. Other
            // statuses leave the last values shown.
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 24:

            // Update the completion status
            currentCycleLabel.setText(
                Integer.toString(currentTest.getCompletedCycles()));

            currentErrorLabel.setText(
                Integer.toString(currentTest.getErrorCycles()));
        }

        // Flag the animation icon as red
        currentAnimationLabel.setIcon(failureIcon);

        // Update the status of the current entry in the test log
        addLogTableEntry(testNameString[currentTestId],
                         "Failed (" +
                             DiagnosticTest.diagErrorToString( 
                                 currentTest.getFinalStatus() ) + ")",
                         true);
    }

    /**
    * This is the callback that indicates that the current test has been
    * cancelled.  This code stops the progress timer and resets
    * the state of the controls and the port status in the HBAnyware
    * framework.
    * @param currentTest DiagnosticTest object associated with the currently-
    *                    selected test cycle.
    */

    public void testCanceled(DiagnosticTest currentTest)
    {
        // Mark the test terminated
        currentTest.setTerminated(true);

        // Clean up the timer
        animationTimer.stop();

        // Now set the objects to be used in updating the display
        setCurrentLabels(currentTest);

        // Set the animation label to the appropriate icon
        if (currentTest.getErrorCycles() == 0)
        {
            currentAnimationLabel.setIcon(successIcon);
        }

        else
        {
            currentAnimationLabel.setIcon(failureIcon);
        }

        // Change the button states
        startButton.setEnabled(true);
        stopButton.setEnabled(false);

        logClearButton.setEnabled(true);
        logSaveButton.setEnabled(true);
        exitButton.setEnabled(true);

        // Enable any checkboxes that need to be resurrected
        if (pciLoopbackEnabled)
            pciCheckbox.setEnabled(true);

        if ((wwnPendingReboot) || (isHornetBoard))
        {
            internalCheckbox.setEnabled(false);
            externalCheckbox.setEnabled(false);
        }

        else
        {
            if (intLoopbackEnabled)
                internalCheckbox.setEnabled(true);

            if (extLoopbackEnabled)
                externalCheckbox.setEnabled(true);
        }

        if (echoEnabled)
            echoCheckbox.setEnabled(true);

        postCheckbox.setEnabled(true);

        // Re-evaluate the infinite cycle button and test checkboxes
        resolveInfiniteCycleButton();
        
        // After re-enabling, infinite mode is enforced again: only the selected test stays
        // enabled. POST is not restricted.
        if (cyclesInfiniteRadioButton.isSelected())
        {
            if (pciCheckbox.isSelected())
            {
                internalCheckbox.setEnabled(false);
                externalCheckbox.setEnabled(false);
                echoCheckbox.setEnabled(false);
            }

            if (internalCheckbox.isSelected())
            {
                pciCheckbox.setEnabled(false);
                externalCheckbox.setEnabled(false);
                echoCheckbox.setEnabled(false);
            }

            if (externalCheckbox.isSelected())
            {
                internalCheckbox.setEnabled(false);
                pciCheckbox.setEnabled(false);
                echoCheckbox.setEnabled(false);
            }

            if (echoCheckbox.isSelected())
            {
                internalCheckbox.setEnabled(false);
                externalCheckbox.setEnabled(false);
                pciCheckbox.setEnabled(false);
            }
        }

        // Enable anything that was disabled when the test started
        userSpecifiedTestPatternCheckbox.setEnabled(true);
        userSpecifiedTestPatternField.setEnabled(true);

        if (echoCheckbox.isSelected())
        {
            for (int i = 0; i < 8; i++)
                targetWwpnField[i].setEnabled(true);

            echoSelectTargetButton.setEnabled(true);
        }

        else
        {
            for (int i = 0; i < 8; i++)
                targetWwpnField[i].setEnabled(false);

            echoSelectTargetButton.setEnabled(false);
        }

        cycles1RadioButton.setEnabled(true);
        cycles100RadioButton.setEnabled(true);
        cycles1000RadioButton.setEnabled(true);
        cyclesUserSpecifiedRadioButton.setEnabled(true);
        userSpecifiedCyclesField.setEnabled(true);

        errorActionStopButton.setEnabled(true);
        errorActionIgnoreButton.setEnabled(true);

        mainAnimationLabel.setIcon(mainAnimationIcons[0]);
        progressBar.setValue(0);

        // Set the status label to 'Canceled'
        statusField.setText("Status: Canceled");

        // Write the cancellation status for the current test
        addLogTableEntry(testNameString[currentTestId], "Canceled", false);

        // Write an aggregate status to the bottom log entry
        addLogTableEntry("Test Sequence", "Canceled", false);

        hBAnyware.propagateNewPortStatus(target, 3, 0, false);

        // This restores the cursor set by the Stop button.
        setCursor(defaultCursor);
    }

    /**
    * This is the callback that indicates that all tests have completed.
    * This code stops the progress timer and resets the state of the
    * controls and the port status in the HBAnyware framework.
    */

    public void allTestsCompleted()
    {
        // Clean up the timer
        animationTimer.stop();

        // Modify the test status field
        statusField.setText("Status: Completed");

        // Change the button states
        startButton.setEnabled(true);
        stopButton.setEnabled(false);

        logClearButton.setEnabled(true);
        logSaveButton.setEnabled(true);
        exitButton.setEnabled(true);

        // Enable any checkboxes that need to be resurrected
        if (pciLoopbackEnabled)
            pciCheckbox.setEnabled(true);

        if ((wwnPendingReboot) || (isHornetBoard))
        {
            internalCheckbox.setEnabled(false);
            externalCheckbox.setEnabled(false);
        }

        else
        {
            if (intLoopbackEnabled)
                internalCheckbox.setEnabled(true);

            if (extLoopbackEnabled)
                externalCheckbox.setEnabled(true);
        }

        if (echoEnabled)
            echoCheckbox.setEnabled(true);

        postCheckbox.setEnabled(true);

        // Re-evaluate the infinite cycle button and test checkboxes
        resolveInfiniteCycleButton();
        
        if (cyclesInfiniteRadioButton.isSelected())
        {
            if (pciCheckbox.isSelected())
            {
                internalCheckbox.setEnabled(false);
                externalCheckbox.setEnabled(false);
                echoCheckbox.setEnabled(false);
            }

            if (internalCheckbox.isSelected())
            {
                pciCheckbox.setEnabled(false);
                externalCheckbox.setEnabled(false);
                echoCheckbox.setEnabled(false);
            }

            if (externalCheckbox.isSelected())
            {
                internalCheckbox.setEnabled(false);
                pciCheckbox.setEnabled(false);
                echoCheckbox.setEnabled(false);
            }

            if (echoCheckbox.isSelected())
            {
                internalCheckbox.setEnabled(false);
                externalCheckbox.setEnabled(false);
                pciCheckbox.setEnabled(false);
            }
        }

        // Enable anything that was disabled when the test started
        userSpecifiedTestPatternCheckbox.setEnabled(true);
        userSpecifiedTestPatternField.setEnabled(true);

        if (echoCheckbox.isSelected())
        {
            for (int i = 0; i < 8; i++)
                targetWwpnField[i].setEnabled(true);

            echoSelectTargetButton.setEnabled(true);
        }

        else
        {
            for (int i = 0; i < 8; i++)
                targetWwpnField[i].setEnabled(false);

            echoSelectTargetButton.setEnabled(false);
        }

        cycles1RadioButton.setEnabled(true);
        cycles100RadioButton.setEnabled(true);
        cycles1000RadioButton.setEnabled(true);
        cyclesUserSpecifiedRadioButton.setEnabled(true);
        userSpecifiedCyclesField.setEnabled(true);

        errorActionStopButton.setEnabled(true);
        errorActionIgnoreButton.setEnabled(true);

        mainAnimationLabel.setIcon(mainAnimationIcons[0]);
        progressBar.setValue(0);

        // Write an aggregate status to the bottom log entry
        addLogTableEntry("Test Sequence", "Completed", false);

        hBAnyware.propagateNewPortStatus(target, 3, 0, false);
    }

    /**
    * This is the callback that indicates that all in-progress tests have been
    * cancelled by the user.  This code stops the progress timer and resets
    * the state of the controls and the port status in the HBAnyware
    * framework.
    */

    public void allTestsCanceled()
    {
        // Clean up the animation timer
        animationTimer.stop();

        // Modify the test status field
        statusField.setText("Status: Stopped");

        // Write the 'stop' message to the log table
        addLogTableEntry("Test Sequence", "Canceled", false);

        // Change the button states
        startButton.setEnabled(true);
        stopButton.setEnabled(false);

        logClearButton.setEnabled(true);
        logSaveButton.setEnabled(true);
        exitButton.setEnabled(true);

        // Enable any checkboxes that need to be resurrected
        if (pciLoopbackEnabled)
            pciCheckbox.setEnabled(true);

        if ((wwnPendingReboot) || (isHornetBoard))
        {
            internalCheckbox.setEnabled(false);
            externalCheckbox.setEnabled(false);
        }

        else
        {
            if (intLoopbackEnabled)
                internalCheckbox.setEnabled(true);

            if (extLoopbackEnabled)
                externalCheckbox.setEnabled(true);
        }

        if (echoEnabled)
            echoCheckbox.setEnabled(true);

        postCheckbox.setEnabled(true);

        // Re-evaluate the infinite cycle button and test checkboxes
        resolveInfiniteCycleButton();
        
        if (cyclesInfiniteRadioButton.isSelected())
        {
            if (pciCheckbox.isSelected())
            {
                internalCheckbox.setEnabled(false);
                externalCheckbox.setEnabled(false);
                echoCheckbox.setEnabled(false);
            }

            if (internalCheckbox.isSelected())
            {
                pciCheckbox.setEnabled(false);
                externalCheckbox.setEnabled(false);
                echoCheckbox.setEnabled(false);
            }

            if (externalCheckbox.isSelected())
            {
                internalCheckbox.setEnabled(false);
                pciCheckbox.setEnabled(false);
                echoCheckbox.setEnabled(false);
            }

            if (echoCheckbox.isSelected())
            {
                internalCheckbox.setEnabled(false);
                externalCheckbox.setEnabled(false);
                pciCheckbox.setEnabled(false);
            }
        }

        // Enable anything that was disabled when the test started
        userSpecifiedTestPatternCheckbox.setEnabled(true);
        userSpecifiedTestPatternField.setEnabled(true);

        if (echoCheckbox.isSelected())
        {
            for (int i = 0; i < 8; i++)
                targetWwpnField[i].setEnabled(true);

            echoSelectTargetButton.setEnabled(true);
        }

        else
        {
            for (int i = 0; i < 8; i++)
                targetWwpnField[i].setEnabled(false);

            echoSelectTargetButton.setEnabled(false);
        }

        cycles1RadioButton.setEnabled(true);
        cycles100RadioButton.setEnabled(true);
        cycles1000RadioButton.setEnabled(true);
        cyclesUserSpecifiedRadioButton.setEnabled(true);
        userSpecifiedCyclesField.setEnabled(true);

        errorActionStopButton.setEnabled(true);
        errorActionIgnoreButton.setEnabled(true);

        setCursor(defaultCursor);
        mainAnimationLabel.setIcon(mainAnimationIcons[0]);
        progressBar.setValue(0);

        hBAnyware.propagateNewPortStatus(target, 3, 0, false);
    }

    public String timeStr(DiagnosticTest currentTest)
    {
        // The result is appended to result strings, for example " (1500 ms)".
        return " (" +
            Integer.toString(currentTest.getExecuteTime()) + " ms)";
    }

    // ----------------------------------------------------------------------

    class LogTableRenderer extends JLabel implements TableCellRenderer
    {
        public LogTableRenderer()
        {
        }

        /**
        Renders a log table cell, drawing errored entries in red.
        */

        public Component getTableCellRendererComponent(JTable table,
            Object value, boolean isSelected, boolean hasFocus, int row,
            int column)
        {
            // Extract the log entry from the row's test column
            DefaultTableModel model = (DefaultTableModel) table.getModel();
            // The row's test column holds the DiagnosticLogEntry object itself, not a string (see
            // addLogTableEntry). This renderer reads that column for every cell, so the red flag
            // covers the whole row. Anything else put into column 1 would fail this cast.
            DiagnosticLogEntry userObject = (DiagnosticLogEntry) model.getValueAt(row, 1);

            // Ensure this label is opaque, and set its background
            // according to the selection state
            setOpaque(true);

            if (isSelected)
                setBackground(Color.lightGray);

            else
                setBackground(Color.white);

            // If the entry is flagged, set it to red
            if ((userObject != null) && (userObject.isRed()))
            {
                // Paint it red
                setForeground(Color.red);
            }

            // Otherwise, paint it black
            else
            {
                setForeground(Color.black);
            }

            // Set the string
            setToolTipText(value.toString());
            setText(value.toString());

            //Return the renderer
            return this;
        }
    }
    class LogTableModel extends DefaultTableModel
    {
        public LogTableModel(Object rowData[][], Object columnNames[])
        {
            super(rowData, columnNames);
        }

        /**
        Returns the class of the first row's value in the given column.
        @param column column index of the table
        */

        public Class getColumnClass(int column)
        {
            // With no rows there is nothing to take a class from, so null is returned. Otherwise
            // every column reports the class of its value in row 0.
            if ((dataVector == null) || (dataVector.size() <= 0))
                return null;

            Vector aVector = (Vector) dataVector.elementAt(0);
            Object anObject = aVector.elementAt(column);
            return (anObject.getClass());
        }

        /**
        This is the override that makes the contents of the table read-only
        @param row row index of the table
        @param column column index of the table
        */

        public boolean isCellEditable(int row, int column)
        {
            return false;
        }
    }

    class TableScroller extends ComponentAdapter
    {
        // Only the resize is interesting for this component
        public void componentResized(ComponentEvent event)
        {
            // Capture the index of the final cell
            int lastRow = logTableModel.getRowCount() - 1;

            // Capture the top-most Y coordinate and ensure that this
            // coordinate is displayed at the top of the viewport when
            // this method completes
            Rectangle finalPosition = logTable.getCellRect(lastRow, 0, true);
            int bottomY = finalPosition.y;

            // Get the scroller pane
            JScrollPane scrollPane = (JScrollPane) SwingUtilities.getAncestorOfClass(
                JScrollPane.class, logTable);

            // Get the visible area
            JViewport viewport = scrollPane.getViewport();

            // This aims to put the last row at the bottom of the viewport. For example, a row
            // height of 16, a row margin of 1, a viewport height of 40 and a last row at y=80 give
            // 80 - (40 - 16 - 1) = 57.
            int targetPosition = bottomY -
                ((viewport.getSize().height - logTable.getRowHeight()) - logTable.getRowMargin());

            // This will ensure that the selected row is the last one
            // and that it is bottom justified.
            if (targetPosition >= 0)
                viewport.setViewPosition(new Point(0, targetPosition));
        }
    }

    class HexIntegerDocument extends PlainDocument
    {
        private JTextField textField;
        int maxlen;

        public HexIntegerDocument(JTextField textField, int maxlen)
        {
            this.textField = textField;
            this.maxlen = maxlen;
        }

        public void insertString(int loc, String str, AttributeSet attr)
            throws BadLocationException
        {
            // If this document already contains the maximum number of
            // characters, reject the insert
            if (textField.getText().length() + str.length() > maxlen || !str.matches("[0-9a-fA-F]*"))
            {
                Toolkit.getDefaultToolkit().beep();
                return;
            }

            // Only accept hexadecimal input
            try
            {
                // The whole inserted string must parse as hex. A paste containing a colon or space
                // is rejected in full with a beep.
                Integer.parseInt(str, 16);
            }

            catch (Exception exception)
            {
                Toolkit.getDefaultToolkit().beep();
                return;
            }

            // Hex digits are stored in upper case, so a WWPN typed in lower case reads back in
            // upper case.
            super.insertString(loc, str.toUpperCase(), attr);

            // If text field has hit the maximum number of characters,
            // then automatically move the focus elsewhere
            if (textField.getText().length() >= maxlen)
                textField.transferFocus();
        }

        public void remove(int offs, int len) throws BadLocationException
        {
            super.remove(offs,len);
        }
    }

    class IntegerInputValidator extends PlainDocument
    {
        private JTextField textField;

        public IntegerInputValidator(JTextField textField)
        {
            this.textField = textField;
        }

        public void insertString(int loc, String str, AttributeSet attr)
            throws BadLocationException
        {
            long inputValue;
            long targetValue;
            long maxValue = 99999;

            // If this document already contains the maximum number of
            // characters, reject the insert
            if (textField.getText().length() >= 5)
            {
                Toolkit.getDefaultToolkit().beep();
                return;
            }

            // First, attempt to parse the argument as an integer
            try
            {
                inputValue = Long.parseLong(str);
            }

            catch (Exception exception)
            {
                Toolkit.getDefaultToolkit().beep();
                return;
            }

            // Create a working integer string
            String currentValue;
            String resultValue;

            currentValue = textField.getText();
            
            // The text the field would hold after the insert is composed here, so the range check
            // judges the whole number.
            if (loc == 0)
            {
                resultValue = str + currentValue;
            }

            else
            {
                resultValue = currentValue.substring(0, loc) +
                    str + currentValue.substring(loc);
            }

            // Convert the result
            targetValue = Long.parseLong(resultValue);

            // Finally, check the range
            if (targetValue > maxValue)
            {
                Toolkit.getDefaultToolkit().beep();
                return;
            }

            super.insertString(loc, str, attr);
        }

        /**
         * Only super.remove affects the document; leftStr is never used.
         */
        public void remove(int offs, int len) throws BadLocationException
        {
            String leftStr;

            // Build the remaining text
            String currentValue = textField.getText();

            if (offs == 0)
                leftStr = currentValue.substring(len);

            else if (offs == len - 1)
                leftStr = currentValue.substring(0, (int) offs);

            else
                leftStr = currentValue.substring(0, offs) + currentValue.substring(offs + len);

            super.remove(offs,len);
        }
    }

    /**
    *Handles updates to the progress bar and the animation icons.  Each time
    *the timer fires this action listener event, the current test's animation
    *icon and the main animation block are changed to the next icon in their
    *sequences.
    */

    class AnimationTimerAction implements ActionListener
    {
        // Timer tick handler
        public void actionPerformed (ActionEvent event)
        {
            // Set the primary test progress bar
            if (progressPoints == 100)
                progressPoints = 0;

            else
                progressPoints++;

            progressBar.setValue(progressPoints);

            // Reset the icon for the currently-scheduled test
            if ((currentDiagnosticTest.isTerminated() == false) &&
                (currentAnimationLabel != null))
            {
                currentAnimationLabel.setIcon(animationIcons[animationFrame]);
            }

            // Increment the icon frame, roll it back around if it ran
            // off the top of the array
            if (++animationFrame == 4)
                animationFrame = 0;

            // Handle the main animation block
            mainAnimationLabel.setIcon(mainAnimationIcons[mainAnimationFrame]);

            // Now increment from here
            if (++mainAnimationFrame == 10)
                mainAnimationFrame = 0;
        }
    }

    // ----------------------------------------------------------------------

    /**
    Creates and launches an entry into the log table, describing the
    specified test activity and disposition.
    @param test Contains a text-formatted description of the test type
    @param result The post-test result from the test activity
    @param errored True if the entry should be shown as an error
    */

    public void addLogTableEntry(String test, String result, boolean errored)
    {
        // Create the object that describes a row in the log table
        Date nowDate = new Date();

        DiagnosticLogEntry logEntry = 
            new DiagnosticLogEntry(dateFormat.format(nowDate), test, result,
                errored);

        // Capture the current test status and disposition, and execute the
        // add method
        Object[] newRecord = new Object[] {logEntry.getStartTime(), logEntry,
                                           logEntry.getResult()};

        logTableModel.addRow(newRecord);
        logTable.repaint();
    }
}
