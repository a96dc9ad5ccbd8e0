/*
 * Presents a Swing panel where a user picks diagnostic tests for one adapter port, runs them, and
 * watches per-test progress and results; it also toggles the port beacon and applies a cable NVP
 * value. fillOutForm installs the target port and reads its feature list through rmapi, then
 * getCnaInfo enables only the supported controls and reads the beacon and NVP state. The Start,
 * MDIO and TDR handlers fill testSet with DiagnosticTest objects and hand them, together with this
 * panel, to a new DiagnosticTestExecutionThread; the public test*, abortDiagnosticTest and
 * allTests* methods then update the rows, the log and the controls for a given DiagnosticTest. The
 * shared flag runningNonLoopingTest picks one of two display modes: per-row counters and log
 * entries for loopback and echo runs, or a progress bar and a closing result dialog for MDIO and
 * TDR. A 200 ms Swing Timer drives the icon animations, and three PlainDocument subclasses filter
 * what can be typed into the numeric and hex fields.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.net.URL;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.Timer;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Serves one target port at a time: fillOutForm replaces target and resets every row, so the
 * support flags, counters and log fields below describe the port last passed to it.
 */
public class CnaDiagnosticsTemplate extends JPanel
{
   // common animation/progress indicators
   AnimationTimerAction animationHandler;
   /**
    * Fires AnimationTimerAction every 200 ms. The Start, MDIO and TDR handlers start it;
    * testCanceled, allTestsCompleted and allTestsCanceled stop it. Any new way of ending a run
    * must also stop it, or the icons keep cycling.
    */
   Timer               animationTimer;
   /**
    * Advanced only while runningNonLoopingTest is true. The timer wraps it from 100 back to 0, and
    * the MDIO and TDR handlers reset it to 0 before they start.
    */
   int                 progressBarValue;              // assigned to the progress bar's value property

   // loopback test-specific items
   public static final int LOOP_TEST_DMA      = 0;
   /**
    * Each LOOP_TEST_* value is also an index into testNameString, so LOOP_TEST_MAC (1) is logged
    * as "MAC Loopback"; setCurrentLabels stores these values in currentTestId.
    */
   public static final int LOOP_TEST_MAC      = 1;
   public static final int LOOP_TEST_PHY      = 2;
   public static final int LOOP_TEST_EXTERNAL = 3;

   /**
    * Ten frames for the large animation label, loaded as batchAnimationIcon0.gif to
    * batchAnimationIcon9.gif next to the HBAnyware class; mainAnimationFrame indexes them.
    */
   URL              mainAnimationURLs[];            // main animation panel icons
   ImageIcon          mainAnimationIcons[];
   /**
    * Four frames cycled on the row of the running test; animationFrame indexes them and wraps at
    * 4.
    */
   URL              animationURLs[];                // row animation icons
   ImageIcon          animationIcons[];
   /**
    * The success, failure and blank icons replace the row animation when a test ends or when a new
    * run begins.
    */
   URL              successURL;
   ImageIcon          successIcon;
   URL              failureURL;
   ImageIcon          failureIcon;
   URL              blankURL;
   ImageIcon          blankIcon;
   /**
    * Display names indexed by currentTestId whenever a log entry is written. Entries 0 to 3 line
    * up with the LOOP_TEST_* constants, 4 is echo, 5 is MDIO and 6 is TDR.
    */
   String             testNameString[];
   /**
    * Set by setCurrentLabels from the test type, or set directly to 5 or 6 by the MDIO and TDR
    * handlers. Every log call indexes testNameString with it, so it must stay within the filled
    * entries.
    */
   int                currentTestId;

   JLabel             currentAnimationLabel; // actual jLabel to be animated
   JLabel             currentCycleLabel;     // actual jLabel to be updated with the current completed cycle count
   JLabel             currentErrorLabel;     // actual jLabel to be updated with the current errored cycle count

   // cycle/descriptions
   int                testCycles;             // test attributes
   /**
    * Written only by the two error-action radio listeners. The constructor's final doClick on the
    * Stop button makes 1 the starting value, and each DiagnosticTest built at Start receives the
    * value current at that moment.
    */
   public byte         errorAction;           // 0 == ignore, 1 == stop on error
   int                 testCurrentCycle;      // current test cycle
   /**
    * Advanced on every timer tick in both display modes and wrapped at 10, the size of
    * mainAnimationIcons.
    */
   int                 mainAnimationFrame;    // current frame of the primary animation panel icon
   /**
    * Advanced only in loopback mode and wrapped at 4. testStarting resets it, so each test's row
    * animation begins at the first frame.
    */
   int                 animationFrame;        // current frame of the animation icon row

   // timers for local updates and elapsed time calculations
   DateFormat          dateFormat;
   /**
    * dateTimeFormat stamps the start of a run in startDateTime, while dateFormat (time only,
    * medium style) stamps each entry in addLogEntry.
    */
   DateFormat          dateTimeFormat;
   /**
    * Set only when an infinite run starts. updateDiagTestStats subtracts it from the current time
    * to build the elapsed-time text, so it must not be read before that point.
    */
   GregorianCalendar  startTime;

   // test log
   ArrayList          diagnosticLog = null;      // log of currently running diagnostic tests

   // test cursors
   Cursor             defaultCursor;
   /**
    * The wait cursor is set when Stop, MDIO or TDR is pressed; the end-of-run methods restore the
    * default cursor.
    */
   Cursor             waitCursor;

   /**
    * After the constructor copies targetWwpnField0..7 in, index i holds byte i of the echo target
    * WWPN as two hex digits, with the first field holding the leftmost byte.
    */
   JTextField[]       targetWwpnField = new JTextField[8];

   private boolean    wwnPendingReboot = false; // Signals pending reboot
   /**
    * Per-test support flags computed by getCnaInfo. Every listener and end-of-run method
    * re-enables a test checkbox only when its flag is true, so a test the adapter lacks stays
    * greyed out.
    */
   private boolean    dmaLoopbackEnabled = true;
   private boolean    macLoopbackEnabled = true;
   private boolean    phyLoopbackEnabled = true;
   private boolean    externalLoopbackEnabled = true;
   private boolean    echoEnabled = true;
   private boolean    tdrEnabled = true;
   /**
    * True when the beacon cannot be used: the feature list lacks it, the beacon read failed, or
    * the beacon reported the unsupported state. The end-of-run methods consult it before
    * re-enabling the beacon buttons.
    */
   private boolean    beaconNotAvail = false;
   /**
    * Cleared by fillOutForm for one feature combination. The DMA listener and the cycle-count
    * listeners check it, so the MAC, PHY and external boxes stay disabled while it is false.
    */
   private boolean    loopbackSupport = true;
   /**
    * WWN of the FCoE function that fillOutForm found with a successful attribute read, or null
    * when there is none. getCnaInfo looks up echo support only when it is non-null, and it is
    * passed to every test thread.
    */
   Wwn                 echoTestPortWWN = null;
   FcoePortInfo echoTestSourceFunction = null;   // PortInfo data for the echo target PortWWN
   /**
    * Besides choosing which panels are visible, this flag lets echo and external loopback be
    * selected together in the checkbox listeners, and it skips the loopback plug warning and the
    * plug check at Start.
    */
   boolean            tenGbaseT = false;        // set for 10GBase-T adapters
   /**
    * Every progress callback checks this flag first. The MDIO and TDR handlers set it true and the
    * Start handler sets it false, so it must be set before the thread starts.
    */
   boolean            runningNonLoopingTest = false; // Signals a running test other than loopback (e.g. mdio/tdr)
   /**
    * Replaced by fillOutForm. Most methods dereference it, so fillOutForm must run before any
    * test, beacon or NVP action.
    */
   private PortInfo       target;                   // store the HBA target of the diagnostics
   private RmStub         rmapi;                     // RM API instance
   private HBAnyware     hbanyware;                 // HBAnyware instance
   /**
    * Lets the anonymous listeners refer to the panel itself, because this inside them is the
    * listener. It is used as the dialog parent and passed to the test thread as its callback
    * target.
    */
   CnaDiagnosticsTemplate    cnaDiagnosticsTemplate;    // used by child classes

   // test attributes
   String             currentTestString;     // set by test threads to the name of the current running test
   /**
    * Created once and overwritten from the eight WWPN fields at each Start that has echo checked.
    */
   Wwn                echoTarget = new Wwn();
   /**
    * The timer reads this on every loopback tick, so setCurrentLabels must have run for the first
    * test before the first tick of a run arrives.
    */
   DiagnosticTest     currentDiagnosticTest; // Holds current test being executed & processed

   // Diagnostic Test Information
   String             startDateTime = null;
   /**
    * Host name, adapter type and MAC of the target. getCnaInfo builds it on a full refresh, and it
    * is handed with startDateTime to the log dialog.
    */
   String             diagnosticTestTargetInfo = null;
   
   // current beacon state
   private GenericInt currentBeaconState;

   // current test set
   ArrayList          testSet;               // a DiagnosticTest array holding the tests to be run
   /**
    * Created fresh by Start, MDIO and TDR. The Stop listener calls stopTests on it, which is why
    * only the Start handler enables Stop, and only after assigning this.
    */
   DiagnosticTestExecutionThread testThread; // the currently running test thread
   
   // diagnostic test log save as dialog
   JDialog            dialog;                // JDialog container of the JDiagnosticLogDialog
   
   // NIC function port WWN used for beacon requests on CIM hosts
   Wwn                  nicWWN;

   /** Creates new form CnaDiagnosticsTemplate */
   public CnaDiagnosticsTemplate(HBAnyware hbanyware, RmStub rmapi)
   {
      // Reused by the two icon-loading loops and by the WWPN field setup loop below.
      int counter; // iteration counter

      // Builds every widget. All later statements reference those fields, so nothing that touches
      // a widget can move above this call.
      initComponents();

      // Copies the eight separately declared fields into the array, so the later loops can address
      // byte i as targetWwpnField[i].
      targetWwpnField[0] = targetWwpnField0;
      targetWwpnField[1] = targetWwpnField1;
      targetWwpnField[2] = targetWwpnField2;
      targetWwpnField[3] = targetWwpnField3;
      targetWwpnField[4] = targetWwpnField4;
      targetWwpnField[5] = targetWwpnField5;
      targetWwpnField[6] = targetWwpnField6;
      targetWwpnField[7] = targetWwpnField7;

      this.hbanyware = hbanyware;
      this.rmapi = rmapi;
      // Stored so the anonymous listeners below can pass the panel, rather than themselves, as the
      // dialog parent and the thread's callback target.
      this.cnaDiagnosticsTemplate = this;

      // progressBar initialization
      progressBar.setOrientation(JProgressBar.VERTICAL);
      // The bar runs vertically and keeps its border hidden until MDIO or TDR starts and paints
      // it.
      progressBar.setForeground(Color.blue);
      progressBar.setBorderPainted( false);

      // Medium-style time format used for per-entry log stamps; the date-time instance on the next
      // line stamps only the run start.
      dateFormat = DateFormat.getTimeInstance(DateFormat.MEDIUM);
      dateTimeFormat = DateFormat.getDateTimeInstance();

      // cursor initialization
      defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
      waitCursor = new Cursor(Cursor.WAIT_CURSOR);

      // Ensures addLogEntry has a list to append to even before fillOutForm or getCnaInfo replace
      // it.
      if(diagnosticLog == null)
      {
         diagnosticLog = new ArrayList();
      }

      // The cycles field starts disabled and grey; the user-specified radio listener enables it.
      // IntegerInputValidator limits it to five digits and a value of at most 99999.
      userSpecifiedCyclesField.setBackground(Color.LIGHT_GRAY);
      userSpecifiedCyclesField.setEnabled(false);
      userSpecifiedCyclesField.setDocument(new IntegerInputValidator(userSpecifiedCyclesField));

      userSpecifiedTestPatternField.setBackground(Color.LIGHT_GRAY);
      // The pattern field accepts up to eight hex digits, stored upper-case, and stays grey until
      // its checkbox is ticked.
      userSpecifiedTestPatternField.setDocument(new HexIntegerDocument(userSpecifiedTestPatternField, 8));

      // Checks the NVP text as initComponents left it. setDocument on the next line then swaps in
      // a validating document, and later calls to resolveNvpApplyButton re-evaluate the button.
      resolveNvpApplyButton();
      nvpField.setDocument(new NvpInputValidator(nvpField));

      // animation surrounding thread
      animationHandler = new AnimationTimerAction();
      // At 200 ms per tick, the four-frame row animation repeats every 800 ms and the ten-frame
      // main animation repeats every 2 seconds.
      animationTimer = new Timer(200, animationHandler);

      // main animation icons
      mainAnimationURLs = new URL[10];
      mainAnimationIcons = new ImageIcon[10];
      for(counter=0;counter<10;counter++)
      {
         // Resources are looked up relative to the HBAnyware class, so the images must sit in that
         // class's package; counter 3 loads batchAnimationIcon3.gif.
         mainAnimationURLs[counter]  = HBAnyware.class.getResource("batchAnimationIcon" + Integer.toString(counter) + ".gif");
         mainAnimationIcons[counter] = new ImageIcon(mainAnimationURLs[counter]);
      }

      // the initially displayed main animation icon
      mainAnimationLabel.setIcon( mainAnimationIcons[0]);

      // animation icons
      animationURLs = new URL[4];
      animationIcons = new ImageIcon[4];
      for(counter=0;counter<4;counter++)
      {
         // The files are numbered from 1, so counter 0 loads download1.gif and counter 3 loads
         // download4.gif.
         animationURLs[counter]  = HBAnyware.class.getResource("download" + Integer.toString((counter+1)) + ".gif");
         animationIcons[counter] = new ImageIcon(animationURLs[counter]);
      }

      successURL = HBAnyware.class.getResource("downloadSuccess.gif");
      successIcon = new ImageIcon(successURL);
      failureURL = HBAnyware.class.getResource("downloadError.gif");
      failureIcon = new ImageIcon(failureURL);
      blankURL = HBAnyware.class.getResource("blank.gif");
      blankIcon = new ImageIcon(blankURL);

      // Nine slots are allocated and seven are filled. Their order must match the values that
      // setCurrentLabels and the MDIO and TDR handlers put in currentTestId.
      testNameString = new String[9];
      testNameString[0] = "DMA Loopback";
      testNameString[1] = "MAC Loopback";
      testNameString[2] = "PHY Loopback";
      testNameString[3] = "External Loopback";
      testNameString[4] = "Echo";
      testNameString[5] = "MDIO";
      testNameString[6] = "TDR";

      // row animation startup
      DMALoopbackLabel.setIcon( animationIcons[0]);
      // These starting frames are replaced by blankIcon at the end of the constructor.
      MACLoopbackLabel.setIcon( animationIcons[0]);
      PHYLoopbackLabel.setIcon( animationIcons[0]);
      externalLoopbackLabel.setIcon( animationIcons[0]);
      echoLabel.setIcon(animationIcons[0]);

      // button group memberships
      cyclesButtonGroup.add(cycles1RadioButton);
      // Grouping makes the five cycle choices mutually exclusive; the error-action pair and the
      // beacon pair below are grouped the same way.
      cyclesButtonGroup.add(cycles100RadioButton);
      cyclesButtonGroup.add(cycles1000RadioButton);
      cyclesButtonGroup.add(cyclesUserSpecifiedRadioButton);
      cyclesButtonGroup.add(cyclesInfiniteRadioButton);

      errorActionButtonGroup.add(errorActionStopButton);
      errorActionButtonGroup.add(errorActionIgnoreButton);

      beaconButtonGroup.add(beaconEnabledButton);
      beaconButtonGroup.add(beaconDisabledButton);

      // initialize text entry for Target WWPN
      for(counter=0;counter<8;counter++)
      {
         // The white background set first is overridden by light grey a few lines down, because
         // the fields stay disabled until the echo checkbox is ticked.
         targetWwpnField[counter].setBackground(Color.white);
         targetWwpnField[counter].setHorizontalAlignment(JTextField.CENTER);
         // Each field takes at most two hex digits, so a filled field parses to 0..255. The
         // document moves focus to the next field once two digits are entered.
         targetWwpnField[counter].setDocument(new HexIntegerDocument(targetWwpnField[counter], 2));
         targetWwpnField[counter].setEnabled(false);
         targetWwpnField[counter].setBackground(Color.lightGray);
      }
      // The list picker is enabled together with the WWPN fields when echo is selected.
      selectFromListButton.setEnabled(false);

      // register action listener for loopback test checkboxes
      DMALoopbackTestCheckbox.addItemListener(new ItemListener()
         {
            // Runs on every state change of the DMA box, including changes caused by setSelected
            // and doClick elsewhere, such as fillOutForm clearing old selections.
            public void itemStateChanged(ItemEvent event)
            {
               // Counting comes first, so after this change two or more checked boxes disable the
               // Infinite choice and an infinite run is set up with a single test.
               resolveInfiniteCycleButton(); // allow infinite test cycles if only this test is being run

               if(((JCheckBox) event.getSource()).isSelected())
               {
                  DMALoopbackLabel.setEnabled(true);
                  startButton.setEnabled(true);

                  // With Infinite selected, the other boxes are locked so that DMA stays the only
                  // test. When loopbackSupport is false they are also locked, matching
                  // fillOutForm, which leaves MAC, PHY and external disabled in that case.
                  if( cyclesInfiniteRadioButton.isSelected() || (loopbackSupport == false))
                  {
                     MACLoopbackTestCheckbox.setEnabled(false);
                     PHYLoopbackTestCheckbox.setEnabled(false);
                     externalLoopbackTestCheckbox.setEnabled(false);
                     echoTestCheckbox.setEnabled(false);
                  }
                  else
                  {
                     // Otherwise only tests whose support flag is set are re-enabled, so this
                     // listener does not make an unsupported test clickable.
                     if(externalLoopbackEnabled)
                     {
                        externalLoopbackTestCheckbox.setEnabled(true);
                     }
                     if(macLoopbackEnabled)
                     {
                        MACLoopbackTestCheckbox.setEnabled(true);
                     }
                     if(phyLoopbackEnabled)
                     {
                        PHYLoopbackTestCheckbox.setEnabled(true);
                     }
                     if(echoEnabled)
                     {
                        echoTestCheckbox.setEnabled(true);
                     }
                  }
               }
               else
               {
                  // When loopbackSupport is false, the other boxes keep their current state and
                  // Start is not re-evaluated by this branch.
                  DMALoopbackLabel.setEnabled(false);

                  // Need to allow user to enable all other tests
                  if (loopbackSupport)
                  {
                     if(externalLoopbackEnabled)
                     {
                        externalLoopbackTestCheckbox.setEnabled(true);
                     }
                     if(macLoopbackEnabled)
                     {
                        MACLoopbackTestCheckbox.setEnabled(true);
                     }
                     if(phyLoopbackEnabled)
                     {
                        PHYLoopbackTestCheckbox.setEnabled(true);
                     }
                     if(echoEnabled)
                     {
                        echoTestCheckbox.setEnabled(true);
                     }

                     // Disables Start when this deselection leaves no test checked.
                     areTestsSelected();
                  }
               }
            }
         }
      );

      MACLoopbackTestCheckbox.addItemListener(new ItemListener()
         {
            // Follows the same scheme as the DMA listener for the MAC row; its branches consult
            // only the per-test support flags and the Infinite choice.
            public void itemStateChanged(ItemEvent event)
            {
               resolveInfiniteCycleButton(); // allow infinite test cycles if only this test is being run

               if(((JCheckBox) event.getSource()).isSelected())
               {
                  MACLoopbackLabel.setEnabled(true);
                  startButton.setEnabled(true);

                  // Example: with Infinite selected and MAC ticked, the DMA, PHY, external and
                  // echo boxes are disabled until MAC is cleared.
                  if(cyclesInfiniteRadioButton.isSelected())
                  {
                     DMALoopbackTestCheckbox.setEnabled(false);
                     PHYLoopbackTestCheckbox.setEnabled(false);
                     externalLoopbackTestCheckbox.setEnabled(false);
                     echoTestCheckbox.setEnabled(false);
                  }
                  else
                  {
                     if(externalLoopbackEnabled)
                     {
                        externalLoopbackTestCheckbox.setEnabled(true);
                     }
                     if(dmaLoopbackEnabled)
                     {
                        DMALoopbackTestCheckbox.setEnabled(true);
                     }
                     if(phyLoopbackEnabled)
                     {
                        PHYLoopbackTestCheckbox.setEnabled(true);
                     }
                     if(echoEnabled)
                     {
                        echoTestCheckbox.setEnabled(true);
                     }
                  }
               }
               else
               {
                  // Clearing MAC releases the other boxes whose support flag is set and
                  // re-evaluates Start.
                  MACLoopbackLabel.setEnabled(false);

                  // Need to allow user to enable all other tests
                  if(externalLoopbackEnabled)
                  {
                     externalLoopbackTestCheckbox.setEnabled(true);
                  }
                  if(dmaLoopbackEnabled)
                  {
                     DMALoopbackTestCheckbox.setEnabled(true);
                  }
                  if(phyLoopbackEnabled)
                  {
                     PHYLoopbackTestCheckbox.setEnabled(true);
                  }
                  if(echoEnabled)
                  {
                     echoTestCheckbox.setEnabled(true);
                  }

                  areTestsSelected();
               }
            }
         }
         );

      PHYLoopbackTestCheckbox.addItemListener(new ItemListener()
         {
            // Same scheme as the MAC listener, for the PHY row.
            public void itemStateChanged(ItemEvent event)
            {
               resolveInfiniteCycleButton(); // allow infinite test cycles if only this test is being run

               if(((JCheckBox) event.getSource()).isSelected())
               {
                  PHYLoopbackLabel.setEnabled(true);
                  startButton.setEnabled(true);

                  if( cyclesInfiniteRadioButton.isSelected())
                  {
                     MACLoopbackTestCheckbox.setEnabled(false);
                     DMALoopbackTestCheckbox.setEnabled(false);
                     externalLoopbackTestCheckbox.setEnabled(false);
                     echoTestCheckbox.setEnabled(false);
                  }
                  else
                  {
                     if(externalLoopbackEnabled)
                     {
                        externalLoopbackTestCheckbox.setEnabled(true);
                     }
                     if(macLoopbackEnabled)
                     {
                        MACLoopbackTestCheckbox.setEnabled(true);
                     }
                     if(dmaLoopbackEnabled)
                     {
                        DMALoopbackTestCheckbox.setEnabled(true);
                     }
                     if(echoEnabled)
                     {
                        echoTestCheckbox.setEnabled(true);
                     }
                  }
               }
               else
               {
                  PHYLoopbackLabel.setEnabled(false);

                  // Need to allow user to enable all other tests
                  if(externalLoopbackEnabled)
                  {
                     externalLoopbackTestCheckbox.setEnabled(true);
                  }
                  if(macLoopbackEnabled)
                  {
                     MACLoopbackTestCheckbox.setEnabled(true);
                  }
                  if(dmaLoopbackEnabled)
                  {
                     DMALoopbackTestCheckbox.setEnabled(true);
                  }
                  if(echoEnabled)
                  {
                     echoTestCheckbox.setEnabled(true);
                  }

                  areTestsSelected();
               }
            }
         }
         );

      externalLoopbackTestCheckbox.addItemListener(new ItemListener()
         {
            // Same scheme for the external loopback row, with one addition: echo is cleared on
            // most adapters.
            public void itemStateChanged(ItemEvent event)
            {
               resolveInfiniteCycleButton(); // allow infinite test cycles if only this test is being run

               if(((JCheckBox) event.getSource()).isSelected())
               {
                  externalLoopbackLabel.setEnabled(true);
                  startButton.setEnabled(true);

                  // On adapters other than 10GBase-T, external loopback and echo cannot be
                  // selected together, so ticking this box clears echo.
                  if(tenGbaseT == false)
                  {
                     if(echoTestCheckbox.isSelected() == true)
                     {
                        // doClick is used rather than setSelected so that echo's own listeners
                        // run; they grey the WWPN fields, disable the list button and re-evaluate
                        // Start.
                        echoTestCheckbox.doClick();
                     }
                  }

                  if( cyclesInfiniteRadioButton.isSelected())
                  {
                     MACLoopbackTestCheckbox.setEnabled(false);
                     PHYLoopbackTestCheckbox.setEnabled(false);
                     DMALoopbackTestCheckbox.setEnabled(false);
                     echoTestCheckbox.setEnabled(false);
                  }
                  else
                  {
                     if(dmaLoopbackEnabled)
                     {
                        DMALoopbackTestCheckbox.setEnabled(true);
                     }
                     if(macLoopbackEnabled)
                     {
                        MACLoopbackTestCheckbox.setEnabled(true);
                     }
                     if(phyLoopbackEnabled)
                     {
                        PHYLoopbackTestCheckbox.setEnabled(true);
                     }
                     if(echoEnabled)
                     {
                        echoTestCheckbox.setEnabled(true);
                     }
                  }
               }
               else
               {
                  // Clearing external releases the other supported boxes and re-evaluates Start.
                  externalLoopbackLabel.setEnabled(false);

                  // Need to allow user to enable all other tests
                  if(dmaLoopbackEnabled)
                  {
                     DMALoopbackTestCheckbox.setEnabled(true);
                  }
                  if(macLoopbackEnabled)
                  {
                     MACLoopbackTestCheckbox.setEnabled(true);
                  }
                  if(phyLoopbackEnabled)
                  {
                     PHYLoopbackTestCheckbox.setEnabled(true);
                  }
                  if(echoEnabled)
                  {
                     echoTestCheckbox.setEnabled(true);
                  }

                  areTestsSelected();
               }
            }
         }
         );

      echoTestCheckbox.addItemListener(new ItemListener()
         {
            // Same scheme for echo, and it also opens the target WWPN entry while echo is ticked.
            public void itemStateChanged(ItemEvent event)
            {
               resolveInfiniteCycleButton(); // allow infinite test cycles if only this test is being run

               if(((JCheckBox) event.getSource()).isSelected())
               {
                  echoLabel.setEnabled(true);
                  // The eight byte fields and the list button accept input only while echo is
                  // selected.
                  for(int j=0;j<8;j++)
                  {
                     targetWwpnField[j].setEnabled(true);
                     targetWwpnField[j].setBackground(Color.white);
                  }
                  selectFromListButton.setEnabled(true);
                  startButton.setEnabled(true);

                  if(tenGbaseT == false)
                  {
                     if(externalLoopbackTestCheckbox.isSelected() == true)
                     {
                        // Mirrors the external listener's exclusion: ticking echo clears an
                        // external selection through the external box's listeners.
                        externalLoopbackTestCheckbox.doClick();
                     }
                  }

                  if( cyclesInfiniteRadioButton.isSelected())
                  {
                     MACLoopbackTestCheckbox.setEnabled(false);
                     PHYLoopbackTestCheckbox.setEnabled(false);
                     DMALoopbackTestCheckbox.setEnabled(false);
                     externalLoopbackTestCheckbox.setEnabled(false);
                  }
                  else
                  {
                     if(externalLoopbackEnabled)
                     {
                        externalLoopbackTestCheckbox.setEnabled(true);
                     }
                     if(macLoopbackEnabled)
                     {
                        MACLoopbackTestCheckbox.setEnabled(true);
                     }
                     if(phyLoopbackEnabled)
                     {
                        PHYLoopbackTestCheckbox.setEnabled(true);
                     }
                     if(dmaLoopbackEnabled)
                     {
                        DMALoopbackTestCheckbox.setEnabled(true);
                     }
                  }
               }
               else
               {
                  echoLabel.setEnabled(false);
                  // Deselecting greys the WWPN fields again but keeps their text, so a later Start
                  // with echo reuses the bytes already typed.
                  for(int j=0;j<8;j++)
                  {
                     targetWwpnField[j].setEnabled(false);
                     targetWwpnField[j].setBackground(Color.lightGray);
                  }
                  selectFromListButton.setEnabled(false);

                  // Need to allow user to enable all other tests
                  if(externalLoopbackEnabled)
                  {
                     externalLoopbackTestCheckbox.setEnabled(true);
                  }
                  if(macLoopbackEnabled)
                  {
                     MACLoopbackTestCheckbox.setEnabled(true);
                  }
                  if(phyLoopbackEnabled)
                  {
                     PHYLoopbackTestCheckbox.setEnabled(true);
                  }
                  if(dmaLoopbackEnabled)
                  {
                     DMALoopbackTestCheckbox.setEnabled(true);
                  }

                  areTestsSelected();
               }
            }
         }
         );

      userSpecifiedTestPatternCheckbox.addItemListener(new ItemListener()
         {
            // Only toggles the field. The pattern text itself is read at Start, where a ticked box
            // with an empty field stops the run.
            public void itemStateChanged(ItemEvent event)
            {
               if(((JCheckBox) event.getSource()).isSelected())
               {
                  userSpecifiedTestPatternField.setEnabled(true);
                  userSpecifiedTestPatternField.setBackground(Color.WHITE);
               }
               else
               {
                  userSpecifiedTestPatternField.setEnabled(false);
                  userSpecifiedTestPatternField.setBackground(Color.LIGHT_GRAY);
               }
            }
         }
         );

      cycles1RadioButton.addActionListener(new ActionListener()
         {
            public void actionPerformed(ActionEvent event)
            {
               // Choosing a finite count undoes any locking set by the Infinite choice, because
               // every supported box is re-enabled.
               if(cycles1RadioButton.isSelected())
               {
                  // testCycles is read when the DiagnosticTest objects are built at Start.
                  testCycles = 1;
                  userSpecifiedCyclesField.setEnabled(false);
                  userSpecifiedCyclesField.setBackground(Color.LIGHT_GRAY);

                  // Need to allow user to enable all other tests
                  if(dmaLoopbackEnabled)
                  {
                     DMALoopbackTestCheckbox.setEnabled(true);
                  }
                  // MAC, PHY and external need both their own flag and loopbackSupport, whereas
                  // DMA and echo need only their own flag.
                  if(macLoopbackEnabled && (loopbackSupport))
                  {
                     MACLoopbackTestCheckbox.setEnabled(true);
                  }
                  if(phyLoopbackEnabled && (loopbackSupport))
                  {
                     PHYLoopbackTestCheckbox.setEnabled(true);
                  }
                  if(externalLoopbackEnabled && (loopbackSupport))
                  {
                     externalLoopbackTestCheckbox.setEnabled(true);
                  }
                  if(echoEnabled)
                  {
                     echoTestCheckbox.setEnabled(true);
                  }
               }
            }
                  });

      cycles100RadioButton.addActionListener(new ActionListener()
         {
            public void actionPerformed(ActionEvent event)
            {
               if(cycles100RadioButton.isSelected())
               {
                  // Same as the 1-cycle listener, with a count of 100.
                  testCycles = 100;
                  userSpecifiedCyclesField.setEnabled(false);
                  userSpecifiedCyclesField.setBackground(Color.LIGHT_GRAY);

                  // Need to allow user to enable all other tests
                  if(dmaLoopbackEnabled)
                  {
                     DMALoopbackTestCheckbox.setEnabled(true);
                  }
                  if(macLoopbackEnabled && (loopbackSupport))
                  {
                     MACLoopbackTestCheckbox.setEnabled(true);
                  }
                  if(phyLoopbackEnabled && (loopbackSupport))
                  {
                     PHYLoopbackTestCheckbox.setEnabled(true);
                  }
                  if(externalLoopbackEnabled && (loopbackSupport))
                  {
                     externalLoopbackTestCheckbox.setEnabled(true);
                  }
                  if(echoEnabled)
                  {
                     echoTestCheckbox.setEnabled(true);
                  }
               }
            }
                  });

      cycles1000RadioButton.addActionListener(new ActionListener()
         {
            public void actionPerformed(ActionEvent event)
            {
               if(cycles1000RadioButton.isSelected())
               {
                  // Same with a count of 1000; the constructor's doClick on this button makes 1000
                  // the starting count.
                  testCycles = 1000;
                  userSpecifiedCyclesField.setEnabled(false);
                  userSpecifiedCyclesField.setBackground(Color.LIGHT_GRAY);

                  // Need to allow user to enable all other tests
                  if(dmaLoopbackEnabled)
                  {
                     DMALoopbackTestCheckbox.setEnabled(true);
                  }
                  if(macLoopbackEnabled && (loopbackSupport))
                  {
                     MACLoopbackTestCheckbox.setEnabled(true);
                  }
                  if(phyLoopbackEnabled && (loopbackSupport))
                  {
                     PHYLoopbackTestCheckbox.setEnabled(true);
                  }
                  if(externalLoopbackEnabled && (loopbackSupport))
                  {
                     externalLoopbackTestCheckbox.setEnabled(true);
                  }
                  if(echoEnabled)
                  {
                     echoTestCheckbox.setEnabled(true);
                  }
               }
            }
                  });

      cyclesUserSpecifiedRadioButton.addActionListener(new ActionListener()
         {
            public void actionPerformed(ActionEvent event)
            {
               // The count is not stored here; Start parses the field, so any edit made after
               // selecting this choice is picked up.
               if(cyclesUserSpecifiedRadioButton.isSelected())
               {
                  userSpecifiedCyclesField.setBackground(Color.WHITE);
                  userSpecifiedCyclesField.setEnabled(true);

                  // Need to allow user to enable all other tests
                  if(dmaLoopbackEnabled)
                  {
                     DMALoopbackTestCheckbox.setEnabled(true);
                  }
                  if(macLoopbackEnabled && (loopbackSupport))
                  {
                     MACLoopbackTestCheckbox.setEnabled(true);
                  }
                  if(phyLoopbackEnabled && (loopbackSupport))
                  {
                     PHYLoopbackTestCheckbox.setEnabled(true);
                  }
                  if(externalLoopbackEnabled && (loopbackSupport))
                  {
                     externalLoopbackTestCheckbox.setEnabled(true);
                  }
                  if(echoEnabled)
                  {
                     echoTestCheckbox.setEnabled(true);
                  }
               }
               else
               {
                  userSpecifiedCyclesField.setEnabled(false);
                  userSpecifiedCyclesField.setBackground(Color.GRAY);
               }
            }
                  });

      cyclesInfiniteRadioButton.addActionListener(new ActionListener()
         {
            public void actionPerformed(ActionEvent event)
            {
               // Applies the single-test lock: whichever box is ticked disables all the others.
               if(cyclesInfiniteRadioButton.isSelected())
               {
                  // Each DiagnosticTest still receives this finite count, while the infinite
                  // choice is passed to it as a separate flag at Start.
                  testCycles = 3;
                  userSpecifiedCyclesField.setEnabled(false);
                  userSpecifiedCyclesField.setBackground(Color.LIGHT_GRAY);

                  // Infinite is enabled only while at most one box is checked, so normally at most
                  // one of these five blocks applies.
                  if(DMALoopbackTestCheckbox.isSelected())
                  {
                     MACLoopbackTestCheckbox.setEnabled(false);
                     PHYLoopbackTestCheckbox.setEnabled(false);
                     externalLoopbackTestCheckbox.setEnabled(false);
                     echoTestCheckbox.setEnabled(false);
                  }

                  if(MACLoopbackTestCheckbox.isSelected())
                  {
                     DMALoopbackTestCheckbox.setEnabled(false);
                     PHYLoopbackTestCheckbox.setEnabled(false);
                     externalLoopbackTestCheckbox.setEnabled(false);
                     echoTestCheckbox.setEnabled(false);
                  }

                  if(PHYLoopbackTestCheckbox.isSelected())
                  {
                     DMALoopbackTestCheckbox.setEnabled(false);
                     MACLoopbackTestCheckbox.setEnabled(false);
                     externalLoopbackTestCheckbox.setEnabled(false);
                     echoTestCheckbox.setEnabled(false);
                  }

                  if(externalLoopbackTestCheckbox.isSelected())
                  {
                     DMALoopbackTestCheckbox.setEnabled(false);
                     MACLoopbackTestCheckbox.setEnabled(false);
                     PHYLoopbackTestCheckbox.setEnabled(false);
                     echoTestCheckbox.setEnabled(false);
                  }

                  if(echoTestCheckbox.isSelected())
                  {
                     DMALoopbackTestCheckbox.setEnabled(false);
                     MACLoopbackTestCheckbox.setEnabled(false);
                     PHYLoopbackTestCheckbox.setEnabled(false);
                     externalLoopbackTestCheckbox.setEnabled(false);
                  }
               }
            }
                  });

      errorActionStopButton.addActionListener(new ActionListener()
         {
            public void actionPerformed(ActionEvent event)
            {
               // Together with the Ignore listener below, keeps errorAction in step with the
               // selected error-action button.
               if(errorActionStopButton.isSelected())
               {
                  errorAction = 1;
               }
            }
                  });

      errorActionIgnoreButton.addActionListener(new ActionListener()
         {
            public void actionPerformed(ActionEvent event)
            {
               if(errorActionIgnoreButton.isSelected())
               {
                  errorAction = 0;
               }
            }
         });

      startButton.addActionListener(new ActionListener()
         {
            // Checks the adapter temperature, validates the form, builds testSet, asks for
            // confirmation and checks for a loopback plug when needed. Only then does it log the
            // run, lock the controls and start the test thread; any failed check returns before a
            // thread exists.
            public void actionPerformed(ActionEvent event)
            {
               // Check if anything is overheated.
               if ( isBoardOverHeated("Diagnostics") ) return; 

               // Result icons and counters are cleared before validation, so even a rejected Start
               // wipes the previous run's display. The log keeps its entries until a run actually
               // starts.
               DMALoopbackLabel.setIcon( blankIcon);
               MACLoopbackLabel.setIcon( blankIcon);
               PHYLoopbackLabel.setIcon( blankIcon);
               externalLoopbackLabel.setIcon( blankIcon);
               echoLabel.setIcon(blankIcon);

               MACLbCompletedField.setText("0");
               PHYLbCompletedField.setText("0");
               extLbCompletedField.setText("0");
               DMALbCompletedField.setText("0");
               echoCompletedField.setText("0");

               MACLbErrorsField.setText("0");
               PHYLbErrorsField.setText("0");
               extLbErrorsField.setText("0");
               DMALbErrorsField.setText("0");
               echoErrorsField.setText("0");

               // Restarts both animations at their first frames.
               animationFrame = 0;
               mainAnimationFrame = 0;

               overallStatusField.setText("Idle");

               // look at the user defined cycle count if that radio button is
               // selected
               if(cyclesUserSpecifiedRadioButton.isSelected())
               {
                  // The validator keeps the text to at most five digits, so parsing cannot
                  // overflow. An empty field throws NumberFormatException and ends in the
                  // invalid-value message.
                  try
                  {
                     testCycles = Integer.parseInt(userSpecifiedCyclesField.getText().toString());
                     // Negative and zero counts get separate messages; both abort the Start.
                     if(testCycles < 0 )
                     {
                        JOptionPane.showMessageDialog(cnaDiagnosticsTemplate,
                           "The cycle count must be greater than zero.  Please re-enter your cycle count.",
                           "Run Diagnostic Tests",
                           JOptionPane.WARNING_MESSAGE);
                        return;
                     }

                     if(testCycles == 0)
                     {
                        // silly user trying to run a test for 0 cycles
                        JOptionPane.showMessageDialog(cnaDiagnosticsTemplate,
                           "A cycle count of 0 is not allowed.  Please re-enter your cycle count.",
                           "Run Diagnostic Tests",
                           JOptionPane.WARNING_MESSAGE);
                        return;
                     }
                  }
                  catch( NumberFormatException e )
                  {
                     // unparseable text in the userSpecifiedCyclesField
                     JOptionPane.showMessageDialog(cnaDiagnosticsTemplate,
                        "An invalid cycle count value has been entered.  Please re-enter your cycle count.",
                        "Run Diagnostic Tests",
                        JOptionPane.WARNING_MESSAGE);
                     return;
                  }
               }

               // Warn user if they selected a user specified test pattern, but
               // did not enter one.
               if(userSpecifiedTestPatternCheckbox.isSelected() && userSpecifiedTestPatternField.getText().length() == 0)
               {
                  // A ticked pattern box with an empty field aborts the Start instead of quietly
                  // using the default pattern.
                  JOptionPane.showMessageDialog(
                     cnaDiagnosticsTemplate,
                     "Test pattern missing. Please enter test pattern\n"
                     + "or un-check the Test Pattern option to use default pattern.",
                     "Run Diagnostic Tests",
                     JOptionPane.WARNING_MESSAGE);
                  return;
               }

               // create a new test list
               testSet = new ArrayList();

               // Prepare Echo Test if selected
               if(echoTestCheckbox.isSelected() == true)
               {
                  // Set echoTest target WWPN from JTextFields
                  int[] bytes = new int[8];
                  // Stays true only if all eight fields are blank. A blank field counts as byte 0,
                  // so fields that are blank except the last holding "0A" give bytes
                  // 0,0,0,0,0,0,0,10.
                  boolean targetWwpnIsEmpty = true;

                  for (int i = 0; i < 8; i++)
                  {
                     if (targetWwpnField[i].getText().length() == 0)
                     {
                        bytes[i] = 0;
                     }
                     else
                     {
                        targetWwpnIsEmpty = false;
                        // Base-16 parse. Each field holds at most two hex digits, so each byte is
                        // 0..255.
                        bytes[i] =  Integer.parseInt(targetWwpnField[i].getText(), 16);
                     }
                  }
                  // echoTarget is overwritten before the empty check, so it holds the typed value
                  // even when this Start is then rejected.
                  echoTarget.setWwnI(bytes);

                  // If echo test is selected, then target wwpn should be filled in
                  if (targetWwpnIsEmpty == true)
                  {
                     // Echo selected but no target specified
                     JOptionPane.showMessageDialog(
                        cnaDiagnosticsTemplate,
                        "Echo test has been selected, but no echo target has been specified.\n"
                        + "Please enter an echo target.",
                        "Run Diagnostic Tests",
                        JOptionPane.WARNING_MESSAGE);
                     return;
                  }
                  else
                  {
                     if(echoTarget != null)
                     {
                        // Type 4 is the echo row in setCurrentLabels. Echo is added first, ahead
                        // of the loopback tests, and is the only test given the target WWN.
                        DiagnosticTest echoTest = new DiagnosticTest(
                           4, (byte)0, testCycles, errorAction, echoTarget, cyclesInfiniteRadioButton.isSelected(), userSpecifiedTestPatternField.getText());
                        testSet.add(echoTest);
                     }
                  }
               }

               // add dma loopback test if selected
               if(DMALoopbackTestCheckbox.isSelected() == true)
               {
                  // Type 8 is the DMA row in setCurrentLabels. Every loopback test takes the same
                  // cycle count, error action, infinite flag and pattern text.
                  DiagnosticTest test = new DiagnosticTest(8, (byte)1, testCycles, errorAction, null, cyclesInfiniteRadioButton.isSelected(), userSpecifiedTestPatternField.getText());
                  testSet.add(test);
               }

               // add MAC loopback test if selected
               if(MACLoopbackTestCheckbox.isSelected() == true)
               {
                  // Type 9 selects the MAC row in setCurrentLabels.
                  DiagnosticTest test = new DiagnosticTest(9, (byte)1, testCycles, errorAction, null, cyclesInfiniteRadioButton.isSelected(), userSpecifiedTestPatternField.getText());
                  testSet.add(test);
               }

               // add PHY loopback test if selected
               if(PHYLoopbackTestCheckbox.isSelected() == true)
               {
                  // Type 10 selects the PHY row in setCurrentLabels.
                  DiagnosticTest test = new DiagnosticTest(10, (byte)1, testCycles, errorAction, null, cyclesInfiniteRadioButton.isSelected(), userSpecifiedTestPatternField.getText());
                  testSet.add(test);
               }

               // add external loopback test if selected
               if(externalLoopbackTestCheckbox.isSelected() == true)
               {
                  // Echo together with external loopback is rejected here, even though the
                  // listeners already clear one of the pair on adapters other than 10GBase-T. The
                  // partly built testSet is replaced by the next Start.
                  if(echoTestCheckbox.isSelected() == true)
                  {
                     // Echo and external loopback cannot be run together
                     JOptionPane.showMessageDialog(
                        cnaDiagnosticsTemplate,
                        "You have selected both echo tests and external loopback tests.\n"
                        + "External loopback tests require insertion of a loopback connector,\n"
                        + "but the echo test cannot be run if a loopback connector is in place.\n"
                        + "Please deselect one of these tests before proceeding.",
                        "Run Diagnostic Tests",
                        JOptionPane.WARNING_MESSAGE);
                     // error,return
                     return;
                  }
                  else
                  {
                     // Type 11 selects the external row in setCurrentLabels.
                     DiagnosticTest test = new DiagnosticTest(11, (byte)1, testCycles, errorAction, null, cyclesInfiniteRadioButton.isSelected(), userSpecifiedTestPatternField.getText());
                     testSet.add(test);
                  }
               }

               // check with the user
               String msg = "Ensure that all IO activity on this port has stopped before proceeding.";

               // The plug warning is added only for the external test on adapters other than
               // 10GBase-T, the same condition the plug check below uses.
               if((tenGbaseT == false) && (externalLoopbackTestCheckbox.isSelected() == true))
               {
                  msg += "\n\nThe loopback tests you have chosen require that a loopback plug be inserted into" +
                     "\nthe back of the adapter to be tested.  Failure to do so can result in the board not" +
                     "\nreturning to an on line state.  Ensure the loopback plug is inserted before clicking" +
                     "\nthe OK button.";
               }

               msg += "\n\nClick 'OK' to run the test, or 'Cancel' to skip it.";
               // OK proceeds. Cancel and closing the dialog (the default branch) both drop testSet
               // without starting anything.
               switch(JOptionPane.showConfirmDialog(
                  cnaDiagnosticsTemplate, msg, "Run Diagnostic Tests", JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE))
               {
                  case JOptionPane.OK_OPTION:

                     // Check Port Attributes to ensure the external loopback
                     // plug is in, and start tests
                     if((tenGbaseT == false) && (externalLoopbackTestCheckbox.isSelected() == true))
                     {
                        boolean extLoopbackValid = false;
                        HbaPortAttributes portAttributes = new HbaPortAttributes();
                        // If this attribute read fails, the plug check is skipped and the run goes
                        // ahead.
                        int hbaResult = rmapi.RmGetAdapterPortAttributes(target.getProxyAddress(), target.getPortWWN(), portAttributes, false);

                        if (hbaResult == 0)
                        {
                           // Multi function adapters report the plug as an offline physical port
                           if (target.isMultiFunc())
                           {
                              // For an FCoE function the plug is accepted only with no discovered
                              // ports and physical port state 2; other functions need only state
                              // 2.
                              if (target.isFcoeFunction())
                              {
                                 if ((portAttributes.getNumberOfDiscoveredPorts() == 0) &&
                                    (portAttributes.getPhysicalPortState() == 2))
                                 {
                                    extLoopbackValid = true;
                                 }
                              }
                              else
                              {
                                 if (portAttributes.getPhysicalPortState() == 2)
                                 {
                                    extLoopbackValid = true;
                                 }
                              }
                           }
                           else
                           {
                              // Other adapters do not report the plug, so the run proceeds
                              extLoopbackValid = true;
                           }


                           if (!extLoopbackValid)
                           {
                              JOptionPane.showMessageDialog(cnaDiagnosticsTemplate, "There is no loopback plug. Unable to run test.",
                                 "Run Diagnostic Tests", JOptionPane.ERROR_MESSAGE);
                              // Clearing testSet before returning leaves no test list from the
                              // rejected run.
                              testSet = null;

                              return;
                           }
                        }
                     }

                     // log the run
                     // then instatiate and run the appropriate test sequence
                     overallStatusField.setText("In Progress");

                     String logMessage = new String();
                     String stopOrIgnore = new String();
                     String completionCycles = new String();
                     String testPatternString = new String();

                     // Example: 1000 cycles, stop on error and no pattern give "Started (1000
                     // cycles, stop on error, test pattern: default)"; a pattern of 1F gives "test
                     // pattern: 0x1F" instead.
                     if(cyclesInfiniteRadioButton.isSelected())
                     {
                        completionCycles = "Infinite";
                     }
                     else
                     {
                        completionCycles = Integer.toString(testCycles);
                     }
                     logMessage = "Started (" + completionCycles + " cycles, ";

                     if(errorAction == 0)
                     {
                        stopOrIgnore = "ignore errors, ";
                     }
                     else
                     {
                        stopOrIgnore = "stop on error, ";
                     }

                     logMessage = logMessage + stopOrIgnore;

                     // Check to see if a User Specified test pattern was defined
                     if (userSpecifiedTestPatternCheckbox.isSelected() == false)
                     {
                        testPatternString = "test pattern: default";
                     }
                     else
                     {
                        if (userSpecifiedTestPatternField.getText().length() > 0)
                        {
                           testPatternString = "test pattern: 0x" + userSpecifiedTestPatternField.getText();
                        }
                        else
                        {
                           testPatternString = "test pattern: default";
                        }
                     }

                     logMessage = logMessage + testPatternString + ")";

                     // run the test set
                     runningNonLoopingTest = false;

                     // clear the current test log and start building a new one
                     diagnosticLog = new ArrayList();

                     // The log was replaced just above, so this entry is the first of the new run
                     // and the earlier run's entries are gone.
                     addLogEntry("Test Sequence", logMessage, false);

                     // Register the Diagnostic Tests start date and time
                     Date dateTime = new Date();
                     // Kept for the log dialog, which shows it together with
                     // diagnosticTestTargetInfo.
                     startDateTime = "Test Start Date/Time: " + dateTimeFormat.format(dateTime);

                     // start the animation and create the test thread
                     animationTimer.start();

                     // The thread receives the panel as its callback target, plus the echo source
                     // WWN. Priority 3 is below Thread.NORM_PRIORITY (5).
                     testThread = new DiagnosticTestExecutionThread(target, echoTestPortWWN,
                        3, cnaDiagnosticsTemplate, rmapi, testSet);
                     testThread.setCurrentSelectedNode(hbanyware.getCurrentlySelectedNode());
                     testThread.setPriority(3);

                     // Only Stop stays usable during a run. Every selection control is disabled,
                     // so the form cannot change under a running thread.
                     stopButton.setEnabled(true);
                     startButton.setEnabled(false);
                     showTestLogButton.setEnabled(false);
                     beaconEnabledButton.setEnabled(false);
                     beaconDisabledButton.setEnabled(false);
                     mdioButton.setEnabled(false);
                     tdrButton.setEnabled(false);
                     // The NVP Apply button is not locked here; it follows whether the NVP field
                     // has text.
                     resolveNvpApplyButton();

                     DMALoopbackTestCheckbox.setEnabled(false);
                     MACLoopbackTestCheckbox.setEnabled(false);
                     PHYLoopbackTestCheckbox.setEnabled(false);
                     externalLoopbackTestCheckbox.setEnabled(false);
                     echoTestCheckbox.setEnabled(false);

                     userSpecifiedTestPatternCheckbox.setEnabled(false);
                     userSpecifiedTestPatternField.setEnabled(false);
                     userSpecifiedTestPatternField.setBackground(Color.LIGHT_GRAY);

                     for(int j=0;j<8;j++)
                     {
                        targetWwpnField[j].setEnabled(false);
                     }
                     selectFromListButton.setEnabled(false);

                     cycles1RadioButton.setEnabled(false);
                     cycles100RadioButton.setEnabled(false);
                     cycles1000RadioButton.setEnabled(false);
                     cyclesUserSpecifiedRadioButton.setEnabled(false);
                     userSpecifiedCyclesField.setEnabled(false);
                     cyclesInfiniteRadioButton.setEnabled(false);

                     errorActionStopButton.setEnabled(false);
                     errorActionIgnoreButton.setEnabled(false);

                     // If the infinite cycles radio button is selected, then run the tests indefinitely
                     if(cyclesInfiniteRadioButton.isSelected())
                     {
                        // In infinite mode the Completed column shows elapsed time, measured from
                        // startTime by updateDiagTestStats.
                        completedLabel.setText("Elapsed Time");
                        startTime = new GregorianCalendar();
                     }
                     else
                     {
                        completedLabel.setText("Completed");
                     }

                     // reset button/label text and states
                     hbanyware.propagateNewPortStatus(target, 3, 0, true);
                     // The main window marks this port as busy and disables its other tabs; the
                     // end-of-run methods make these calls again with the opposite boolean.
                     hbanyware.enableNonCnaDiagnosticTabs(false);
                     // The port is marked as running before the thread starts, so
                     // areDiagnosticTestsRunning and the guard in getCnaInfo already see the run.
                     target.setRunningDiagTest(true);
                     testThread.start();
                     break;
                  case JOptionPane.CANCEL_OPTION:
                     // the user chose not to run the tests
                     testSet = null;
                     break;
                  default:
                     // dialog closed without a choice
                     testSet = null;
                     break;
               }
            }
         }
      );

      stopButton.addActionListener(new ActionListener()
         {
            // Only requests cancellation. The display is restored later by testCanceled or
            // allTestsCanceled, not here.
            public void actionPerformed(ActionEvent event)
            {
               stopButton.setEnabled(false); // prevent duplicate cancellations
               setCursor(waitCursor);
               // testThread is non-null here, because only the Start handler enables Stop and it
               // does so after assigning the thread.
               testThread.stopTests();
               overallStatusField.setText("Stopping");
               // Logged at request time; the cancel entries for the test and the sequence follow
               // when the cancel callbacks run.
               addLogEntry("Test Sequence", "User initiated cancellation request", false);
            }
         }
         );

      // check all appropriate test checkbox settings as defined by the supported
      // and enabled attributes
      DMALoopbackTestCheckbox.setSelected( false);
      // The boxes are still unchecked at this point, so these calls fire no item events.
      MACLoopbackTestCheckbox.setSelected( false);
      PHYLoopbackTestCheckbox.setSelected( false);
      externalLoopbackTestCheckbox.setSelected( false);
      echoTestCheckbox.setSelected( false);
      // doClick runs the 1000-cycle listener, so testCycles starts at 1000 and the supported boxes
      // are enabled.
      cycles1000RadioButton.doClick();

      // Start stays disabled until a test box is ticked, and Stop until a run exists.
      startButton.setEnabled( false);
      stopButton.setEnabled( false);

      // Replaces the starting animation frames with blanks, so no row shows an icon until a run
      // begins.
      DMALoopbackLabel.setIcon(blankIcon);
      MACLoopbackLabel.setIcon(blankIcon);
      PHYLoopbackLabel.setIcon(blankIcon);
      externalLoopbackLabel.setIcon(blankIcon);
      echoLabel.setIcon(blankIcon);
      overallStatusLabel.setIcon(blankIcon);
      
      // Makes stop-on-error the starting error action, through its listener.
      errorActionStopButton.doClick();
   }

   /**
    * Disables the run, log, beacon, MDIO and TDR buttons but leaves the test checkboxes alone; the
    * NVP Apply button keeps following its text through resolveNvpApplyButton.
    */
   void disableAllInputs()
   {
      // reset button/label text and states
      startButton.setEnabled(false);
      stopButton.setEnabled(false);
      showTestLogButton.setEnabled(false);
      beaconEnabledButton.setEnabled(false);
      beaconDisabledButton.setEnabled(false);
      mdioButton.setEnabled(false);
      tdrButton.setEnabled(false);
      resolveNvpApplyButton();
   }

   /**
    * Enables Start exactly when at least one of the five test boxes is ticked; the checkbox
    * listeners call it after a deselection.
    */
   public void areTestsSelected()
   {
      if( DMALoopbackTestCheckbox.isSelected() ||
         MACLoopbackTestCheckbox.isSelected() ||
         PHYLoopbackTestCheckbox.isSelected() ||
         externalLoopbackTestCheckbox.isSelected() ||
         echoTestCheckbox.isSelected()
         )
      {
         startButton.setEnabled(true);
      }
      else
      {
         startButton.setEnabled(false);
      }
   }

   /**
    * Counts the ticked test boxes: with two or more, the Infinite choice is disabled; with zero or
    * one, it is enabled. It changes only enablement, so an Infinite choice that is already
    * selected stays selected.
    */
   public void resolveInfiniteCycleButton()
   {
      int numberOfSelectedTests = 0;

      if(DMALoopbackTestCheckbox.isSelected())
      {
         numberOfSelectedTests++;
      }
      if(MACLoopbackTestCheckbox.isSelected())
      {
         numberOfSelectedTests++;
      }
      if(PHYLoopbackTestCheckbox.isSelected())
      {
         numberOfSelectedTests++;
      }
      if(externalLoopbackTestCheckbox.isSelected())
      {
         numberOfSelectedTests++;
      }
      if(echoTestCheckbox.isSelected())
      {
         numberOfSelectedTests++;
      }

      if(numberOfSelectedTests > 1)
      {
         cyclesInfiniteRadioButton.setEnabled(false);
      }
      else
      {
         cyclesInfiniteRadioButton.setEnabled(true);
      }
   }

   // ---------------------------------------------------------------------------
   // setEchoParams() - Fill in the Echo Test Target Field
   //
   // Input: String
   //  Output: value
   // ---------------------------------------------------------------------------
   public int setEchoParams(String target)
   {
      // Expects a colon-separated WWN of at least 23 characters, such as
      // "aa:bb:cc:dd:ee:ff:00:11". Field j gets the characters at indexes 3j and 3j+1, so j=2
      // takes indexes 6 and 7. A shorter string throws StringIndexOutOfBoundsException.
      for (int j = 0; j < 7; j++)
      {
         // Set textfield to each byte of target WWN
         targetWwpnField[j].setText(target.substring(3*j, (3*j)+2));
      }
      // The last byte is taken from index 21 to the end. Each setText passes through
      // HexIntegerDocument, which stores the digits upper-case.
      targetWwpnField[7].setText(target.substring(21));

      return(0);
   }

   // ---------------------------------------------------------------------------
   // setCurrentLabels() - set label ids for the currently processed entry (cycle,
   //     error, and animation icon
   //
   // Input: Diagnostic test being processed
   //  Output: none, properties are set
   // ---------------------------------------------------------------------------
   public void setCurrentLabels(DiagnosticTest diagnosticTest)
   {
      // Points the current row labels and currentTestId at the row for this test's type. The
      // callbacks call it before writing to currentAnimationLabel, currentCycleLabel or
      // currentErrorLabel.
      currentDiagnosticTest = diagnosticTest;

      switch(diagnosticTest.getTestType())
      {
         // Echo uses name index 4, which is "Echo" in testNameString.
         case 4:
            currentTestId = 4;
            currentAnimationLabel = echoLabel;
            currentCycleLabel = echoCompletedField;
            currentErrorLabel = echoErrorsField;
            break;

         case 8:
            currentTestId = LOOP_TEST_DMA;
            currentAnimationLabel = DMALoopbackLabel;
            currentCycleLabel = DMALbCompletedField;
            currentErrorLabel = DMALbErrorsField;
            break;

         case 9:
            currentTestId = LOOP_TEST_MAC;
            currentAnimationLabel = MACLoopbackLabel;
            currentCycleLabel = MACLbCompletedField;
            currentErrorLabel = MACLbErrorsField;
            break;

         case 10:
            currentTestId = LOOP_TEST_PHY;
            currentAnimationLabel = PHYLoopbackLabel;
            currentCycleLabel = PHYLbCompletedField;
            currentErrorLabel = PHYLbErrorsField;
            break;

         case 11:
            currentTestId = LOOP_TEST_EXTERNAL;
            currentAnimationLabel = externalLoopbackLabel;
            currentCycleLabel = extLbCompletedField;
            currentErrorLabel = extLbErrorsField;
            break;

         // Type 12 (MDIO) reuses the external row's labels, with name index 5.
         case 12:
            currentTestId = 5;
            currentAnimationLabel = externalLoopbackLabel;
            currentCycleLabel = extLbCompletedField;
            currentErrorLabel = extLbErrorsField;
            break;

         // Any other type, including 13, leaves the previous labels and id in place.
         default:
            break;
      }
   }

   // ---------------------------------------------------------------------------
   // areDiagnosticTestsRunning()
   //
   // Input:  void
   //  Output: value indicating whether the current target hba is running any
   //          diagnostic tests
   // ---------------------------------------------------------------------------
   public boolean areDiagnosticTestsRunning()
   {
      // Reads the running flag kept on the PortInfo; returns false when no target has been set
      // yet.
      if(target != null)
      {
         return( target.isRunningDiagTest( ));
      }
      else
      {
         return(false);
      }
   }

   // ---------------------------------------------------------------------------
   // testStarting() - prepare to execute supplied diagnostic test by so setting
   //     the current animation properties to the specified diagnostic test
   //
   // Input: the diagnostic test entry
   //  Output: none, properties are set
   // ---------------------------------------------------------------------------
   public void testStarting(DiagnosticTest diagnosticTest)
   {
      // Ignored for MDIO and TDR. Otherwise the row animation restarts at frame 0 on this test's
      // row.
      if(!runningNonLoopingTest)
      {
         animationFrame = 0;
         setCurrentLabels(diagnosticTest);
      }
   }

   // ---------------------------------------------------------------------------
   // testStarted()
   //
   // Input: the diagnostic test entry
   //  Output: none
   // ---------------------------------------------------------------------------
   public void testStarted(DiagnosticTest diagnosticTest)
   {
      if(!runningNonLoopingTest)
      {
         // Logs "Started" under the name chosen by setCurrentLabels in testStarting, so
         // testStarting must come before this call.
         addLogEntry(testNameString[currentTestId], "Started", false);
      }
   }

   // ---------------------------------------------------------------------------
   // updateDiagTestStats()
   //
   // Input: the diagnostic test entry
   //  Output: none
   // ---------------------------------------------------------------------------
   public void updateDiagTestStats(DiagnosticTest diagnosticTest)
   {
      // In infinite mode the Completed column shows elapsed time instead of a count; the error
      // count is shown in both modes. Returns at once for MDIO and TDR.
      String elapsedTimeString = new String();

      if(runningNonLoopingTest)
      {
         return;
      }

      if(cyclesInfiniteRadioButton.isSelected())
      {
         long days, hours, minutes, seconds;
         GregorianCalendar currentTime = new GregorianCalendar();
         Date startTimeDate = this.startTime.getTime();
         Date currentTimeDate = currentTime.getTime();

         // Elapsed whole seconds since startTime, truncated by the integer division.
         long startTimeMillis = startTimeDate.getTime();
         long currentTimeMillis = currentTimeDate.getTime();

         /*********************************************
         ** Elapsed Time In Seconds
         *********************************************/
         int elapsedTime = (int)((currentTimeMillis-startTimeMillis)/1000);

         /*********************************************
         ** Number of Days
         *********************************************/
         days = elapsedTime/86400;
         // Peels off days, then hours, then minutes. Example: 3725 s gives 0 days, 1 hour
         // (3725-3600 leaves 125), 2 minutes (125-120 leaves 5) and 5 seconds.
         elapsedTime -= (days*86400);

         /*********************************************
         ** Number of Hours
         *********************************************/
         hours = elapsedTime/3600;
         elapsedTime -= (hours*3600);

         /*********************************************
         ** Number of Minutes
         *********************************************/
         minutes = elapsedTime/60;
         elapsedTime -= (minutes*60);

         /*********************************************
         ** Number of Seconds
         *********************************************/
         seconds = elapsedTime;

         /*********************************************
         ** Build Elapsed Time String
         *********************************************/
         String strDays    = Integer.toString((int)days);
         String strHours   = Integer.toString((int)hours);
         String strMinutes = Integer.toString((int)minutes);
         String strSeconds = Integer.toString((int)seconds);

         // Single digits get a leading zero, so 3725 s shows "h:01,m:02,s:05"; a three-digit day
         // count is left as is.
         if (strDays.length() == 1) strDays = "0" + strDays;
         if (strHours.length() == 1) strHours = "0" + strHours;
         if (strMinutes.length() == 1) strMinutes = "0" + strMinutes;
         if (strSeconds.length() == 1) strSeconds = "0" + strSeconds;

         // Below one day, hours, minutes and seconds are shown; once a full day has passed, days
         // lead and seconds are dropped.
         if (days == 0) elapsedTimeString = "h:" + strHours+",m:"+strMinutes+",s:"+strSeconds;
         else           elapsedTimeString = "d:" + strDays+",h:"+strHours+",:m"+strMinutes;
      }

      // Called after the text is computed, so the row labels point at this test before they are
      // written.
      setCurrentLabels(diagnosticTest);

      // A test that reports state 4 leaves its counters unchanged.
      if (diagnosticTest.getTestState() != 4)
      {
         if( cyclesInfiniteRadioButton.isSelected() )
         {
            currentCycleLabel.setText(elapsedTimeString);
         }
         else
         {
            currentCycleLabel.setText(Integer.toString(diagnosticTest.getCompletedCycles()));
         }
         currentErrorLabel.setText(Integer.toString(diagnosticTest.getErrorCycles()));
      }
   }

   /**
    * True only when a target is set and reports itself as a CIM port; the beacon calls then go
    * through the NIC function's WWN.
    */
   public boolean isCIMHost()
   {
      if ((target != null) && target.isCIMPort())
      {
         return (true);
      }
      else // not a CIM Host 
      {
         return (false);
      }
   }

   // ---------------------------------------------------------------------------
   // disabledForCIMHosts()
   //
   // Input: void
   //  Output: none
   // ---------------------------------------------------------------------------
   private void disabledForCIMHosts()
   {
   }

   // ---------------------------------------------------------------------------
   // testCompleted() - update display after test has gone through the complete
   //     cycle count
   //
   // Input: the diagnostic test entry
   //  Output: none
   // ---------------------------------------------------------------------------
   public void testCompleted(DiagnosticTest diagnosticTest)
   {
      // The test is marked terminated first, so the animation timer stops drawing frames on this
      // row before the final icon is set below.
      diagnosticTest.setTerminated(true);

      // For MDIO and TDR the row pointers are not moved; the code below that writes rows is either
      // guarded by the same flag or limited to loopback and echo types.
      if(!runningNonLoopingTest)
      {
         setCurrentLabels(diagnosticTest);
      }

      // test has completed normally
      if (diagnosticTest.getTestState() == 6)
      {

         // Infinite runs keep the elapsed-time text instead of a final count.
         if((!runningNonLoopingTest) && (!cyclesInfiniteRadioButton.isSelected()))
         {
            currentCycleLabel.setText(Integer.toString(diagnosticTest.getCompletedCycles()));
            currentErrorLabel.setText(Integer.toString(diagnosticTest.getErrorCycles()));
         }

         // did the test finish without a failure status?
         if(diagnosticTest.getFinalStatus() == 0)
         {
            String testCompletionCyclesStr;
            String infoString;
            boolean errorsPresent = false;

            // Types 4, 8 and 10 report error cycles; types 9 and 11 report transmit and receive
            // errors separately. For types 12 and 13 nothing is logged here, and allTestsCompleted
            // reports their result in a dialog.
            switch(diagnosticTest.getTestType())
            {
               case 4:
               case 8:
               case 10:
                  testCompletionCyclesStr = Integer.toString(diagnosticTest.getCompletedCycles());
                  String cyclesStr = Integer.toString(diagnosticTest.getErrorCycles());

                  // Example: "1000 cycles completed with 0 errors (35 ms)", with the time suffix
                  // taken from timeStr.
                  infoString = testCompletionCyclesStr + " cycles completed with " + cyclesStr + " errors" + timeStr(diagnosticTest);
                  if(diagnosticTest.getErrorCycles() == 0)
                  {
                     currentAnimationLabel.setIcon(successIcon);
                  }
                  else
                  {
                     currentAnimationLabel.setIcon(failureIcon);
                     errorsPresent = true;
                  }

                  addLogEntry(testNameString[currentTestId], infoString, errorsPresent);
                  break;

               case 9:
               case 11:
                  testCompletionCyclesStr = Integer.toString(diagnosticTest.getCompletedCycles());
                  String Xcyclesstr = Integer.toString(diagnosticTest.getXmitErrors());
                  String Rcyclesstr = Integer.toString(diagnosticTest.getRecvErrors());

                  // Example: "100 cycles completed with 2 transmit and 0 receive errors (12 ms)";
                  // either count above 0 selects the failure icon.
                  infoString = testCompletionCyclesStr + " cycles completed with " + Xcyclesstr + " transmit and " + Rcyclesstr + " receive errors" + timeStr(diagnosticTest);
                  if((diagnosticTest.getXmitErrors() == 0) && (diagnosticTest.getRecvErrors() == 0))
                  {
                     currentAnimationLabel.setIcon(successIcon);
                  }
                  else
                  {
                     currentAnimationLabel.setIcon(failureIcon);
                     errorsPresent = true;
                  }

                  addLogEntry(testNameString[currentTestId], infoString, errorsPresent);
                  break;

               case 12:
                  infoString = DiagnosticTest.diagErrorToString(diagnosticTest.getFinalStatus());
                  break;
               case 13:
                  infoString = DiagnosticTest.diagErrorToString(diagnosticTest.getFinalStatus());

                  break;
               default:
                  break;
            }
         }
         else
         {
            // A non-zero final status on a test that otherwise finished normally is logged as an
            // error with the decoded status.
            if (!runningNonLoopingTest)
            {
               // error - test failed, not invalid input
               currentAnimationLabel.setIcon(failureIcon);
               String errorCodeStr;

               switch(diagnosticTest.getTestType())
               {
                  // if the PHY test failed, check to see if this is a mezzanine card
                  case 10:
                     HbaDigitalDiagnostics digi = new HbaDigitalDiagnostics();
                     // For PHY failures the SFF data is read. When that read fails, the log text
                     // adds that the error is expected on a mezzanine adapter.
                     int hbaStatus = rmapi.RmGetSffData(target.getProxyAddress(), target.getPortWWN(), digi, false);
                     if (hbaStatus == 0)
                     {
                        errorCodeStr = DiagnosticTest.diagErrorToString(diagnosticTest.getFinalStatus());
                     }
                     else
                     {
                        errorCodeStr = DiagnosticTest.diagErrorToString(diagnosticTest.getFinalStatus()) +
                           ".  If this is a mezzanine adapter, this error is expected, since there is no PHY on a mezzanine adapter.";
                     }
                     break;
                  default:
                     errorCodeStr = DiagnosticTest.diagErrorToString(diagnosticTest.getFinalStatus());
                     break;
               }
               addLogEntry(testNameString[currentTestId], errorCodeStr, true);
            }
         }
      }
   }

   // ---------------------------------------------------------------------------
   // abortDiagnosticTest()
   //
   // Input: the diagnostic test entry
   //  Output: none
   // ---------------------------------------------------------------------------
   public void abortDiagnosticTest(DiagnosticTest diagnosticTest)
   {
      // Records an abort: the test is marked terminated, the row gets the failure icon, and a log
      // line is decoded with Error.hbaErrorToString from the abort status, not from the final
      // status.
      diagnosticTest.setTerminated(true);

      if (runningNonLoopingTest)
      {
         return;
      }

      setCurrentLabels(diagnosticTest);

      // Test has been aborted!
      currentAnimationLabel.setIcon(failureIcon);

      // get console text string, then translate message and title strings
      String errorCodeStr = Error.hbaErrorToString(diagnosticTest.getAbortStatus(), null);

      // The error flag on the entry marks it as a failure in the log.
      addLogEntry(testNameString[currentTestId], errorCodeStr, true);
   }

   // ---------------------------------------------------------------------------
   // testFailed()
   //
   // Input: the diagnostic test entry to search for
   //  Output: none
   // ---------------------------------------------------------------------------
   public void testFailed(DiagnosticTest diagnosticTest)
   {
      // Counters are refreshed for the listed final statuses when the run is finite. Every status
      // gets the failure icon and a "Failed (...)" log line.
      diagnosticTest.setTerminated(true);
      
      if (runningNonLoopingTest)
      {
         return;
      }

      setCurrentLabels(diagnosticTest);

      String errorCodeStr;

      // error - test failed, not invalid input
      switch(diagnosticTest.getFinalStatus())
      {
         // Statuses 1 to 19, except 11, refresh the counters; 0, 11 and any other value leave them
         // as they are.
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
            if (cyclesInfiniteRadioButton.isSelected() == false)
            {
               currentCycleLabel.setText(Integer.toString(diagnosticTest.getCompletedCycles()));
               currentErrorLabel.setText(Integer.toString(diagnosticTest.getErrorCycles()));
            }
            break;
         default:
            break;
      }

      // change the animation icon, get console text string, translate message and title strings, and log it
      currentAnimationLabel.setIcon(failureIcon);
      // Example: a decoded status text X produces the log entry "Failed (X)".
      errorCodeStr = DiagnosticTest.diagErrorToString(diagnosticTest.getFinalStatus());
      addLogEntry(testNameString[currentTestId], "Failed (" + errorCodeStr + ")", true);
   }

   // ---------------------------------------------------------------------------
   // testCanceled() - update the display after a test has been canceled
   //
   // Input: the diagnostic test entry
   //  Output: none
   // ---------------------------------------------------------------------------
   public void testCanceled(DiagnosticTest diagnosticTest)
   {
      // Ends a run that was cancelled during a test. It stops the timer, clears the port's running
      // flag, sets the row icon from the test's error count and restores the controls, leaving
      // MDIO and TDR disabled.
      diagnosticTest.setTerminated(true);
      animationTimer.stop();
      target.setRunningDiagTest(false);

      if(!runningNonLoopingTest)
      {
         // check to see if the entire test has been canceled
         // update the previous and current icons and status log
         setCurrentLabels(diagnosticTest);

         // A cancelled test with no error cycles still gets the success icon.
         if(diagnosticTest.getErrorCycles() != 0)
         {
            currentAnimationLabel.setIcon(failureIcon);
         }
         else
         {
            currentAnimationLabel.setIcon(successIcon);
         }
      }

      startButton.setEnabled(true);
      stopButton.setEnabled(false);
      showTestLogButton.setEnabled(true);

      // The beacon buttons come back only when the beacon is available.
      if(beaconNotAvail)
      {
         beaconEnabledButton.setEnabled(false);
         beaconDisabledButton.setEnabled(false);
      }
      else
      {
         beaconEnabledButton.setEnabled(true);
         beaconDisabledButton.setEnabled(true);
      }

      // Unlike allTestsCompleted and allTestsCanceled, this path leaves MDIO and TDR disabled.
      mdioButton.setEnabled(false);
      tdrButton.setEnabled(false);
      resolveNvpApplyButton();
      if(dmaLoopbackEnabled)
      {
         DMALoopbackTestCheckbox.setEnabled(true);
      }
      if(macLoopbackEnabled)
      {
         MACLoopbackTestCheckbox.setEnabled(true);
      }
      if(phyLoopbackEnabled)
      {
         PHYLoopbackTestCheckbox.setEnabled(true);
      }
      if(externalLoopbackEnabled)
      {
         externalLoopbackTestCheckbox.setEnabled(true);
      }
      if(echoEnabled)
      {
         echoTestCheckbox.setEnabled(true);
      }

      // Run after re-enabling the boxes, so Infinite is disabled again when more than one box is
      // still ticked.
      resolveInfiniteCycleButton();

      // Re-applies the Infinite single-test lock to whichever box stayed ticked.
      if(cyclesInfiniteRadioButton.isSelected())
      {
         if(DMALoopbackTestCheckbox.isSelected())
         {
            MACLoopbackTestCheckbox.setEnabled(false);
            PHYLoopbackTestCheckbox.setEnabled(false);
            externalLoopbackTestCheckbox.setEnabled(false);
            echoTestCheckbox.setEnabled(false);
         }

         if(MACLoopbackTestCheckbox.isSelected())
         {
            DMALoopbackTestCheckbox.setEnabled(false);
            PHYLoopbackTestCheckbox.setEnabled(false);
            externalLoopbackTestCheckbox.setEnabled(false);
            echoTestCheckbox.setEnabled(false);
         }

         if(PHYLoopbackTestCheckbox.isSelected())
         {
            DMALoopbackTestCheckbox.setEnabled(false);
            MACLoopbackTestCheckbox.setEnabled(false);
            externalLoopbackTestCheckbox.setEnabled(false);
            echoTestCheckbox.setEnabled(false);
         }

         if(externalLoopbackTestCheckbox.isSelected())
         {
            DMALoopbackTestCheckbox.setEnabled(false);
            MACLoopbackTestCheckbox.setEnabled(false);
            PHYLoopbackTestCheckbox.setEnabled(false);
            echoTestCheckbox.setEnabled(false);
         }

         if(echoTestCheckbox.isSelected())
         {
            DMALoopbackTestCheckbox.setEnabled(false);
            MACLoopbackTestCheckbox.setEnabled(false);
            PHYLoopbackTestCheckbox.setEnabled(false);
            externalLoopbackTestCheckbox.setEnabled(false);
         }
      }

      // The pattern field is re-enabled only when its box is ticked.
      userSpecifiedTestPatternCheckbox.setEnabled(true);

      if(userSpecifiedTestPatternCheckbox.isSelected())
      {
         userSpecifiedTestPatternField.setEnabled(true);
         userSpecifiedTestPatternField.setBackground(Color.WHITE);
      }
      else
      {
         userSpecifiedTestPatternField.setEnabled(false);
         userSpecifiedTestPatternField.setBackground(Color.LIGHT_GRAY);
      }

      // The WWPN fields follow the echo box, as in its listener.
      if(echoTestCheckbox.isSelected())
      {
         for(int j=0;j<8;j++)
         {
            targetWwpnField[j].setEnabled(true);
         }
         selectFromListButton.setEnabled(true);
      }
      else
      {
         for(int j=0;j<8;j++)
         {
            targetWwpnField[j].setEnabled(false);
         }
         selectFromListButton.setEnabled(false);
      }

      // The Infinite radio is not re-enabled here; resolveInfiniteCycleButton above already set it
      // from the number of ticked boxes.
      cycles1RadioButton.setEnabled(true);
      cycles100RadioButton.setEnabled(true);
      cycles1000RadioButton.setEnabled(true);
      cyclesUserSpecifiedRadioButton.setEnabled(true);

      // The cycles field is re-enabled whatever cycle choice is selected.
      userSpecifiedCyclesField.setEnabled(true);

      errorActionStopButton.setEnabled(true);
      errorActionIgnoreButton.setEnabled(true);

      // stop the various animations
      mainAnimationLabel.setIcon(mainAnimationIcons[0]);

      // log that the test has been canceled
      if(!runningNonLoopingTest)
      {
         // Two log lines: one for the test that was running and one for the whole sequence.
         overallStatusField.setText("Canceled");
         addLogEntry(testNameString[currentTestId], "Canceled", false);
         addLogEntry("Test Sequence", "Canceled", false);
      }

      // reset button/label text and states
      hbanyware.propagateNewPortStatus(target, 3, 0, false);
      // Returns the main window to normal: the port's busy status is cleared and the other tabs
      // are enabled again.
      hbanyware.enableNonCnaDiagnosticTabs(true);
      setCursor(defaultCursor);
   }

   // ---------------------------------------------------------------------------
   // allTestsCompleted()
   public void allTestsCompleted()
   {
      // Runs after the thread has finished every test. In loopback mode it logs completion; in
      // MDIO/TDR mode it shows a dialog describing the single test's outcome.
      animationTimer.stop();

      if(!runningNonLoopingTest)
      {
         overallStatusField.setText("Completed");
      }

      // Cleared before the controls are restored, so getCnaInfo stops returning early for this
      // target.
      target.setRunningDiagTest(false);
      startButton.setEnabled(true);
      stopButton.setEnabled(false);
      showTestLogButton.setEnabled(true);

      if(beaconNotAvail)
      {
         beaconEnabledButton.setEnabled(false);
         beaconDisabledButton.setEnabled(false);
      }
      else
      {
         beaconEnabledButton.setEnabled(true);
         beaconDisabledButton.setEnabled(true);
      }

      // enable the tests
      if(dmaLoopbackEnabled)
      {
         DMALoopbackTestCheckbox.setEnabled(true);
      }
      if(macLoopbackEnabled)
      {
         MACLoopbackTestCheckbox.setEnabled(true);
      }
      if(phyLoopbackEnabled)
      {
         PHYLoopbackTestCheckbox.setEnabled(true);
      }
      if(externalLoopbackEnabled)
      {
         externalLoopbackTestCheckbox.setEnabled(true);
      }
      if(echoEnabled)
      {
         echoTestCheckbox.setEnabled(true);
      }

      // Same re-locking as in testCanceled.
      resolveInfiniteCycleButton();

      if(cyclesInfiniteRadioButton.isSelected())
      {
         if(DMALoopbackTestCheckbox.isSelected())
         {
            MACLoopbackTestCheckbox.setEnabled(false);
            PHYLoopbackTestCheckbox.setEnabled(false);
            externalLoopbackTestCheckbox.setEnabled(false);
            echoTestCheckbox.setEnabled(false);
         }

         if(MACLoopbackTestCheckbox.isSelected())
         {
            DMALoopbackTestCheckbox.setEnabled(false);
            PHYLoopbackTestCheckbox.setEnabled(false);
            externalLoopbackTestCheckbox.setEnabled(false);
            echoTestCheckbox.setEnabled(false);
         }

         if(PHYLoopbackTestCheckbox.isSelected())
         {
            DMALoopbackTestCheckbox.setEnabled(false);
            MACLoopbackTestCheckbox.setEnabled(false);
            externalLoopbackTestCheckbox.setEnabled(false);
            echoTestCheckbox.setEnabled(false);
         }

         if(externalLoopbackTestCheckbox.isSelected())
         {
            DMALoopbackTestCheckbox.setEnabled(false);
            MACLoopbackTestCheckbox.setEnabled(false);
            PHYLoopbackTestCheckbox.setEnabled(false);
            echoTestCheckbox.setEnabled(false);
         }

         if(echoTestCheckbox.isSelected())
         {
            DMALoopbackTestCheckbox.setEnabled(false);
            MACLoopbackTestCheckbox.setEnabled(false);
            PHYLoopbackTestCheckbox.setEnabled(false);
            externalLoopbackTestCheckbox.setEnabled(false);
         }
      }

      userSpecifiedTestPatternCheckbox.setEnabled(true);

      if(userSpecifiedTestPatternCheckbox.isSelected())
      {
         userSpecifiedTestPatternField.setEnabled(true);
         userSpecifiedTestPatternField.setBackground(Color.WHITE);
      }
      else
      {
         userSpecifiedTestPatternField.setEnabled(false);
         userSpecifiedTestPatternField.setBackground(Color.LIGHT_GRAY);
      }

      if(echoTestCheckbox.isSelected())
      {
         for(int j=0;j<8;j++)
         {
            targetWwpnField[j].setEnabled(true);
         }
         selectFromListButton.setEnabled(true);
      }
      else
      {
         for(int j=0;j<8;j++)
         {
            targetWwpnField[j].setEnabled(false);
         }
         selectFromListButton.setEnabled(false);
      }

      cycles1RadioButton.setEnabled(true);
      cycles100RadioButton.setEnabled(true);
      cycles1000RadioButton.setEnabled(true);
      cyclesUserSpecifiedRadioButton.setEnabled(true);

      userSpecifiedCyclesField.setEnabled(true);

      errorActionStopButton.setEnabled(true);
      errorActionIgnoreButton.setEnabled(true);

      // MDIO and TDR come back here, unlike in testCanceled.
      mdioButton.setEnabled(true);
      tdrButton.setEnabled(true);
      resolveNvpApplyButton();

      // stop the various animations
      mainAnimationLabel.setIcon(mainAnimationIcons[0]);

      // Hides and empties the progress bar used by MDIO and TDR.
      progressBar.setBorderPainted( false );
      progressBar.setValue(0);

      // log that the test sequence has been completed
      if(!runningNonLoopingTest)
      {
         addLogEntry("Test Sequence", "Completed", false);
      }
      else
      {
         // Open dialog indicating the test result
         DiagnosticTest currentDiagnosticTest;
         String dialogMessage;

         // currentTestString was set to "MDIO" or "TDR" by the handler that started the run.
         dialogMessage = currentTestString + ": ";
         // The MDIO and TDR handlers put exactly one test in testSet, so index 0 is that test.
         currentDiagnosticTest = (DiagnosticTest)testSet.get(0);
         // An abort status takes precedence. A finished test is described only when its state is
         // 6, the same value testCompleted treats as normal completion.
         if (currentDiagnosticTest.getAbortStatus() == 0)
         {
            if (currentDiagnosticTest.getTestState() == 6)
            {
               if (currentDiagnosticTest.getFinalStatus() == 0)
               {
                  dialogMessage += "Test completed successfully";

                  // Type 13 (TDR) appends one line for each cable pair, A to D.
                  if (currentDiagnosticTest.getTestType() == 13)
                  {
                     dialogMessage += "\n\n";

                     byte currentPairStatus = 0;
                     int currentPairDistance = 0;
                     String currentPairName = "A";

                     // The switch selects each pair's status, distance and letter in turn before
                     // the line is formatted.
                     for (int i=0; i<4; i++)
                     {
                        switch(i)
                        {
                           case 0:
                              currentPairStatus = currentDiagnosticTest.getPairAStatus();
                              currentPairDistance = currentDiagnosticTest.getPairADistance();
                              currentPairName = "A";
                              break;
                           case 1:
                              currentPairStatus = currentDiagnosticTest.getPairBStatus();
                              currentPairDistance = currentDiagnosticTest.getPairBDistance();
                              currentPairName = "B";
                              break;
                           case 2:
                              currentPairStatus = currentDiagnosticTest.getPairCStatus();
                              currentPairDistance = currentDiagnosticTest.getPairCDistance();
                              currentPairName = "C";
                              break;
                           case 3:
                              currentPairStatus = currentDiagnosticTest.getPairDStatus();
                              currentPairDistance = currentDiagnosticTest.getPairDDistance();
                              currentPairName = "D";
                              break;
                           default:
                              break;
                        }

                        // Distances arrive in hundredths of a metre, so 1234 becomes 12.34 m.
                        float distanceInMeters = (float)(((float)currentPairDistance)/100.0);

                        // Status 0 gives a length estimate, 1 an invalid estimate, 2 to 5 a fault
                        // with its distance, and 6 to 9 a cross connection to pair A to D; any
                        // other value adds no line.
                        switch(currentPairStatus)
                        {
                           case 0:
                              dialogMessage += "Pair " + currentPairName + ": OK, cable length estimate: " + distanceInMeters + " m\n";
                              break;
                           case 1:
                              dialogMessage += "Pair " + currentPairName + ": OK, cable length estimate: invalid\n";
                              break;
                           case 2:
                              dialogMessage += "Pair " + currentPairName + ": Open, distance to fault: " + distanceInMeters + " m\n";
                              break;
                           case 3:
                              dialogMessage += "Pair " + currentPairName + ": Shorted, distance to fault: " + distanceInMeters + " m\n";
                              break;
                           case 4:
                              dialogMessage += "Pair " + currentPairName + ": High Mismatch (>115 Ohm), distance to fault: " + distanceInMeters + " m\n";
                              break;
                           case 5:
                              dialogMessage += "Pair " + currentPairName + ": High Mismatch (>85 Ohm), distance to fault: " + distanceInMeters + " m\n";
                              break;
                           case 6:
                              dialogMessage += "Pair " + currentPairName + " connected to Pair A. Length to fault not applicable\n";
                              break;
                           case 7:
                              dialogMessage += "Pair " + currentPairName + " connected to Pair B. Length to fault not applicable\n";
                              break;
                           case 8:
                              dialogMessage += "Pair " + currentPairName + " connected to Pair C. Length to fault not applicable\n";
                              break;
                           case 9:
                              dialogMessage += "Pair " + currentPairName + " connected to Pair D. Length to fault not applicable\n";
                              break;
                           default:
                              break;
                        }
                     }
                  }
               }
               else
               {
                  // A non-zero final status is decoded into the dialog text.
                  dialogMessage += DiagnosticTest.diagErrorToString(currentDiagnosticTest.getFinalStatus()) + "\n";
               }
            }
         }
         else
         {
            dialogMessage += Error.hbaErrorToString(currentDiagnosticTest.getAbortStatus(), null) + "\n";
         }
         // The dialog is parented to the main window rather than to this panel.
         JOptionPane.showMessageDialog(hbanyware, dialogMessage, "Test Completion Status", JOptionPane.INFORMATION_MESSAGE);
      }

      // reset button/label text and states
      hbanyware.propagateNewPortStatus(target, 3, 0, false);
      hbanyware.enableNonCnaDiagnosticTabs(true);
      setCursor(defaultCursor);
   }

   // ---------------------------------------------------------------------------
   // allTestsCanceled()
   public void allTestsCanceled()
   {
      // reset button/label text and states
      animationTimer.stop();

      // Marks every test in testSet terminated so no row keeps animating; testSet is non-null
      // whenever a run has been started.
      for(int i=0;i<testSet.size();i++)
      {
         ((DiagnosticTest)testSet.get(i)).setTerminated(true);
      }

      // Loopback runs show "Stopped" and log the cancel; MDIO and TDR runs show a dialog instead,
      // at the end of this method.
      if(!runningNonLoopingTest)
      {
         overallStatusField.setText("Stopped");
         addLogEntry("Test Sequence", "Canceled", false);
      }
      startButton.setEnabled(true);
      stopButton.setEnabled(false);
      showTestLogButton.setEnabled(true);
      if(beaconNotAvail)
      {
         beaconEnabledButton.setEnabled(false);
         beaconDisabledButton.setEnabled(false);
      }
      else
      {
         beaconEnabledButton.setEnabled(true);
         beaconDisabledButton.setEnabled(true);
      }

      // enable the tests
      if(dmaLoopbackEnabled)
      {
         DMALoopbackTestCheckbox.setEnabled(true);
      }
      if(macLoopbackEnabled)
      {
         MACLoopbackTestCheckbox.setEnabled(true);
      }
      if(phyLoopbackEnabled)
      {
         PHYLoopbackTestCheckbox.setEnabled(true);
      }
      if(externalLoopbackEnabled)
      {
         externalLoopbackTestCheckbox.setEnabled(true);
      }
      if(echoEnabled)
      {
         echoTestCheckbox.setEnabled(true);
      }

      resolveInfiniteCycleButton();

      if(cyclesInfiniteRadioButton.isSelected())
      {
         if(DMALoopbackTestCheckbox.isSelected())
         {
            MACLoopbackTestCheckbox.setEnabled(false);
            PHYLoopbackTestCheckbox.setEnabled(false);
            externalLoopbackTestCheckbox.setEnabled(false);
            echoTestCheckbox.setEnabled(false);
         }

         if(MACLoopbackTestCheckbox.isSelected())
         {
            DMALoopbackTestCheckbox.setEnabled(false);
            PHYLoopbackTestCheckbox.setEnabled(false);
            externalLoopbackTestCheckbox.setEnabled(false);
            echoTestCheckbox.setEnabled(false);
         }

         if(PHYLoopbackTestCheckbox.isSelected())
         {
            DMALoopbackTestCheckbox.setEnabled(false);
            MACLoopbackTestCheckbox.setEnabled(false);
            externalLoopbackTestCheckbox.setEnabled(false);
            echoTestCheckbox.setEnabled(false);
         }

         if(externalLoopbackTestCheckbox.isSelected())
         {
            DMALoopbackTestCheckbox.setEnabled(false);
            MACLoopbackTestCheckbox.setEnabled(false);
            PHYLoopbackTestCheckbox.setEnabled(false);
            echoTestCheckbox.setEnabled(false);
         }

         if(echoTestCheckbox.isSelected())
         {
            DMALoopbackTestCheckbox.setEnabled(false);
            MACLoopbackTestCheckbox.setEnabled(false);
            PHYLoopbackTestCheckbox.setEnabled(false);
            externalLoopbackTestCheckbox.setEnabled(false);
         }
      }

      userSpecifiedTestPatternCheckbox.setEnabled(true);

      if(userSpecifiedTestPatternCheckbox.isSelected())
      {
         userSpecifiedTestPatternField.setEnabled(true);
         userSpecifiedTestPatternField.setBackground(Color.WHITE);
      }
      else
      {
         userSpecifiedTestPatternField.setEnabled(false);
         userSpecifiedTestPatternField.setBackground(Color.LIGHT_GRAY);
      }

      if(echoTestCheckbox.isSelected())
      {
         for(int j=0;j<8;j++)
         {
            targetWwpnField[j].setEnabled(true);
         }
         selectFromListButton.setEnabled(true);
      }
      else
      {
         for(int j=0;j<8;j++)
         {
            targetWwpnField[j].setEnabled(false);
         }
         selectFromListButton.setEnabled(false);
      }

      cycles1RadioButton.setEnabled(true);
      cycles100RadioButton.setEnabled(true);
      cycles1000RadioButton.setEnabled(true);
      cyclesUserSpecifiedRadioButton.setEnabled(true);

      userSpecifiedCyclesField.setEnabled(true);

      errorActionStopButton.setEnabled(true);
      errorActionIgnoreButton.setEnabled(true);

      // MDIO and TDR are re-enabled, as in allTestsCompleted.
      mdioButton.setEnabled(true);
      tdrButton.setEnabled(true);
      resolveNvpApplyButton();

      setCursor(defaultCursor);

      // stop the various animations
      mainAnimationLabel.setIcon(mainAnimationIcons[0]);

      // Empties and hides the bar that MDIO and TDR used.
      progressBar.setValue(0);
      progressBar.setBorderPainted( false );

      // Only loopback runs reset the window's port status and tabs here; MDIO and TDR runs show a
      // cancel dialog instead.
      if(!runningNonLoopingTest)
      {
         // reset button/label text and states
         hbanyware.propagateNewPortStatus(target, 3, 0, false);
         hbanyware.enableNonCnaDiagnosticTabs(true);
      }
      else
      {
         // Show dialog indicating test canceled
         JOptionPane.showMessageDialog(hbanyware, "Test has been canceled", "10GBaseT Test Status", JOptionPane.INFORMATION_MESSAGE);
      }
   }

   // ---------------------------------------------------------------------------
   // timeStr()
   //
   // Input: the diagnostic test
   //  Output: string
   // ---------------------------------------------------------------------------
   public String timeStr(DiagnosticTest diagnosticTest)
   {
      // Formats the execute time as a suffix, so 35 becomes " (35 ms)".
      return(" (" + Integer.toString(diagnosticTest.getExecuteTime()) + " ms)");
   }

   // ---------------------------------------------------------------------------
   // addLogEntry()
   //
   // Input: information to be added to the log
   //  Output: none, log entry is added
   // ---------------------------------------------------------------------------
   public void addLogEntry(String testName, String testDescription, boolean errorsPresent)
   {
      // Stamps each entry with the time of day only; the date of the run is kept separately in
      // startDateTime.
      Date dateTime = new Date();
      DiagnosticLogEntry logEntry = new DiagnosticLogEntry(dateFormat.format(dateTime),
         testName, testDescription, errorsPresent);

      // Appends to the list object that the log dialog receives when it is opened.
      diagnosticLog.add(logEntry);
   }

   // ---------------------------------------------------------------------------
   // clearTestLog() - reinitialize the test log by creating a new instance, thus
   //     freeing any items contained within
   //
   // Input: none
   //  Output: none
   // ---------------------------------------------------------------------------
   public void clearTestLog()
   {
      // Replaces the list rather than emptying it, so any holder of the old list object still sees
      // its entries.
      diagnosticLog = new ArrayList();
   }

   // ---------------------------------------------------------------------------
   // dialogDispose() - destroy the dialog
   //
   // Input: none
   //  Output: none, the dialog is disposed of
   // ---------------------------------------------------------------------------
   public void dialogDispose()
   {
      // Disposes whichever dialog was opened last, either the log or the echo target picker, since
      // both are stored in dialog.
      if(dialog != null)
      {
         dialog.dispose();
      }
   }

   /**
    * Creates every widget and lays them out. Behaviour is attached in the constructor, except for
    * the action listeners wired here to the private handlers further down.
    */
   private void initComponents()//GEN-BEGIN:initComponents
   {
      java.awt.GridBagConstraints gridBagConstraints;

      // The button groups are filled in the constructor.
      beaconButtonGroup = new javax.swing.ButtonGroup();
      cyclesButtonGroup = new javax.swing.ButtonGroup();
      errorActionButtonGroup = new javax.swing.ButtonGroup();
      // The MDIO button is created first and placed later in the 10GBase-T panel.
      mdioButton = new javax.swing.JButton();
      jScrollPane1 = new javax.swing.JScrollPane();
      mainPanel = new javax.swing.JPanel();
      diagnosticTestsPanel = new javax.swing.JPanel();
      testTypePanel = new javax.swing.JPanel();
      DMALoopbackTestCheckbox = new javax.swing.JCheckBox();
      PHYLoopbackTestCheckbox = new javax.swing.JCheckBox();
      MACLoopbackTestCheckbox = new javax.swing.JCheckBox();
      externalLoopbackTestCheckbox = new javax.swing.JCheckBox();
      buttonPanel = new javax.swing.JPanel();
      startButton = new javax.swing.JButton();
      stopButton = new javax.swing.JButton();
      showTestLogButton = new javax.swing.JButton();
      mainAnimationPanel = new javax.swing.JPanel();
      animationPanel = new javax.swing.JPanel();
      mainAnimationLabel = new javax.swing.JLabel();
      testCyclesPanel = new javax.swing.JPanel();
      cycles1RadioButton = new javax.swing.JRadioButton();
      cycles100RadioButton = new javax.swing.JRadioButton();
      cycles1000RadioButton = new javax.swing.JRadioButton();
      userSpecifiedCyclesPanel = new javax.swing.JPanel();
      cyclesUserSpecifiedRadioButton = new javax.swing.JRadioButton();
      userSpecifiedCyclesField = new javax.swing.JTextField();
      cyclesInfiniteRadioButton = new javax.swing.JRadioButton();
      errorActionPanel = new javax.swing.JPanel();
      errorActionStopButton = new javax.swing.JRadioButton();
      errorActionIgnoreButton = new javax.swing.JRadioButton();
      testPatternPanel = new javax.swing.JPanel();
      userSpecifiedTestPatternCheckbox = new javax.swing.JCheckBox();
      userSpecifiedTestPatternField = new javax.swing.JTextField();
      testStatusPanel = new javax.swing.JPanel();
      statusCountersLabelPanel = new javax.swing.JPanel();
      testStatusPlacholderLabel = new javax.swing.JLabel();
      DMALoopbackLabel = new javax.swing.JLabel();
      PHYLoopbackLabel = new javax.swing.JLabel();
      MACLoopbackLabel = new javax.swing.JLabel();
      echoLabel = new javax.swing.JLabel();
      externalLoopbackLabel = new javax.swing.JLabel();
      overallStatusPanel = new javax.swing.JPanel();
      overallStatusLabel = new javax.swing.JLabel();
      overallStatusField = new javax.swing.JLabel();
      statusCountersCompletedPanel = new javax.swing.JPanel();
      completedLabel = new javax.swing.JLabel();
      DMALbCompletedField = new javax.swing.JLabel();
      PHYLbCompletedField = new javax.swing.JLabel();
      MACLbCompletedField = new javax.swing.JLabel();
      echoCompletedField = new javax.swing.JLabel();
      extLbCompletedField = new javax.swing.JLabel();
      statusCountersErrorsPanel = new javax.swing.JPanel();
      errorsLabel = new javax.swing.JLabel();
      DMALbErrorsField = new javax.swing.JLabel();
      PHYLbErrorsField = new javax.swing.JLabel();
      MACLbErrorsField = new javax.swing.JLabel();
      echoErrorsField = new javax.swing.JLabel();
      extLbErrorsField = new javax.swing.JLabel();
      echoTestPanel = new javax.swing.JPanel();
      echoTestCheckbox = new javax.swing.JCheckBox();
      targetWwpnPanel = new javax.swing.JPanel();
      selectFromListButton = new javax.swing.JButton();
      wwpnPanel = new javax.swing.JPanel();
      targetWwpnField0 = new javax.swing.JTextField();
      targetWwpnField1 = new javax.swing.JTextField();
      targetWwpnField2 = new javax.swing.JTextField();
      targetWwpnField3 = new javax.swing.JTextField();
      targetWwpnField4 = new javax.swing.JTextField();
      targetWwpnField5 = new javax.swing.JTextField();
      targetWwpnField6 = new javax.swing.JTextField();
      targetWwpnField7 = new javax.swing.JTextField();
      tenGbaseTPanel = new javax.swing.JPanel();
      tdrPanel = new javax.swing.JPanel();
      nvpLabel = new javax.swing.JLabel();
      nvpField = new javax.swing.JTextField();
      tdrButton = new javax.swing.JButton();
      nvpApplyButton = new javax.swing.JButton();
      progressBar = new javax.swing.JProgressBar();
      beaconPanel = new javax.swing.JPanel();
      beaconEnabledButton = new javax.swing.JRadioButton();
      beaconDisabledButton = new javax.swing.JRadioButton();
      jPanel1 = new javax.swing.JPanel();

      mdioButton.setText("MDIO Self Test");
      mdioButton.addActionListener(new java.awt.event.ActionListener() {
         public void actionPerformed(java.awt.event.ActionEvent evt) {
            mdioButtonActionPerformed(evt);
         }
      });

      // The whole form sits in one scroll pane that fills this panel.
      setLayout(new java.awt.GridBagLayout());

      jScrollPane1.setPreferredSize(new Dimension(720, 492));
      mainPanel.setPreferredSize(new Dimension(620, 500));
      diagnosticTestsPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Diagnostic Tests"));
      testTypePanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Loopback Tests"));
      // Five grid rows for the four loopback boxes; echo has its own panel.
      testTypePanel.setLayout(new java.awt.GridLayout(5, 1));

      DMALoopbackTestCheckbox.setMnemonic('A');
      DMALoopbackTestCheckbox.setText("DMA (adapter test)");
      testTypePanel.add(DMALoopbackTestCheckbox);

      PHYLoopbackTestCheckbox.setMnemonic('Y');
      PHYLoopbackTestCheckbox.setText("PHY");
      testTypePanel.add(PHYLoopbackTestCheckbox);

      MACLoopbackTestCheckbox.setMnemonic('C');
      MACLoopbackTestCheckbox.setText("MAC Loopback");
      // This action handler is empty; the MAC box's behaviour comes from the item listener added
      // in the constructor.
      MACLoopbackTestCheckbox.addActionListener(new java.awt.event.ActionListener() {
         public void actionPerformed(java.awt.event.ActionEvent evt) {
            MACLoopbackTestCheckboxActionPerformed(evt);
         }
      });

      testTypePanel.add(MACLoopbackTestCheckbox);

      externalLoopbackTestCheckbox.setMnemonic('E');
      externalLoopbackTestCheckbox.setText("Ext (requires loopback plug)");
      testTypePanel.add(externalLoopbackTestCheckbox);

      // Start, Stop and Show Test Log are stacked vertically.
      buttonPanel.setLayout(new java.awt.GridLayout(3, 1, 0, 2));

      startButton.setMnemonic('S');
      startButton.setText("Start Tests");
      buttonPanel.add(startButton);

      stopButton.setMnemonic('p');
      stopButton.setText("Stop Tests");
      buttonPanel.add(stopButton);

      showTestLogButton.setMnemonic('L');
      showTestLogButton.setText("Show Test Log");
      // Opens the modal log dialog.
      showTestLogButton.addActionListener(new java.awt.event.ActionListener() {
         public void actionPerformed(java.awt.event.ActionEvent evt) {
            showTestLogButtonActionPerformed(evt);
         }
      });

      buttonPanel.add(showTestLogButton);

      mainAnimationPanel.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
      mainAnimationPanel.setLayout(new java.awt.GridBagLayout());

      // The main animation label sits on a blue raised panel centred inside the lowered bevel.
      animationPanel.setBackground(Color.blue);
      animationPanel.setBorder(BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
      animationPanel.setLayout(new java.awt.GridLayout(1, 1));

      mainAnimationLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
      animationPanel.add(mainAnimationLabel);

      gridBagConstraints = new java.awt.GridBagConstraints();
      gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
      gridBagConstraints.weightx = 1.0;
      gridBagConstraints.weighty = 1.0;
      gridBagConstraints.insets = new java.awt.Insets(10, 10, 10, 10);
      mainAnimationPanel.add(animationPanel, gridBagConstraints);

      testCyclesPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Test Cycles"));
      // Five rows: 1, 100, 1000, user-specified with its field, and Infinite.
      testCyclesPanel.setLayout(new java.awt.GridLayout(5, 1, 0, 2));

      cycles1RadioButton.setText(" 1");
      testCyclesPanel.add(cycles1RadioButton);

      cycles100RadioButton.setText(" 100");
      testCyclesPanel.add(cycles100RadioButton);

      cycles1000RadioButton.setText(" 1000");
      cycles1000RadioButton.addActionListener(new java.awt.event.ActionListener() {
         public void actionPerformed(java.awt.event.ActionEvent evt) {
            cycles1000RadioButtonActionPerformed(evt);
         }
      });

      testCyclesPanel.add(cycles1000RadioButton);

      userSpecifiedCyclesField.setColumns(4);

      // Puts the user-specified radio and its four-column field side by side in one grid cell.
      GroupLayout layout1 = new GroupLayout(userSpecifiedCyclesPanel);
      userSpecifiedCyclesPanel.setLayout(layout1);
      layout1.setHorizontalGroup(
         layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout1.createSequentialGroup()
               .addComponent(cyclesUserSpecifiedRadioButton, GroupLayout.DEFAULT_SIZE, 42, Short.MAX_VALUE)
               .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
               .addComponent(userSpecifiedCyclesField, GroupLayout.PREFERRED_SIZE, 72, GroupLayout.PREFERRED_SIZE)
               .addContainerGap())
      );
      layout1.setVerticalGroup(
         layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout1.createSequentialGroup()
               .addGroup(layout1.createParallelGroup(GroupLayout.Alignment.TRAILING)
                  .addComponent(userSpecifiedCyclesField, GroupLayout.Alignment.LEADING)
                  .addComponent(cyclesUserSpecifiedRadioButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
               .addContainerGap())
      );
      testCyclesPanel.add(userSpecifiedCyclesPanel);

      cyclesInfiniteRadioButton.setText(" Infinite  ");
      testCyclesPanel.add(cyclesInfiniteRadioButton);

      errorActionPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Error Action"));
      errorActionPanel.setLayout(new java.awt.GridLayout(2, 1, 0, 2));

      errorActionStopButton.setText("Stop Test");
      errorActionPanel.add(errorActionStopButton);

      errorActionIgnoreButton.setText("Ignore");
      errorActionPanel.add(errorActionIgnoreButton);

      testPatternPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Test Pattern (hex)"));
      testPatternPanel.add(userSpecifiedTestPatternCheckbox);

      userSpecifiedTestPatternField.setColumns(4);
      testPatternPanel.add(userSpecifiedTestPatternField);

      testStatusPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Test Status"));
      // Six rows: a blank header cell, then DMA, PHY, MAC, Echo and Ext. The Completed and Errors
      // columns below use the same six-row order, and the rows line up only while all three lists
      // keep it.
      statusCountersLabelPanel.setLayout(new java.awt.GridLayout(6, 1, 0, 2));

      statusCountersLabelPanel.add(testStatusPlacholderLabel);

      DMALoopbackLabel.setText("DMA");
      statusCountersLabelPanel.add(DMALoopbackLabel);

      PHYLoopbackLabel.setText("PHY");
      statusCountersLabelPanel.add(PHYLoopbackLabel);

      MACLoopbackLabel.setText("MAC");
      statusCountersLabelPanel.add(MACLoopbackLabel);

      echoLabel.setText("Echo");
      statusCountersLabelPanel.add(echoLabel);

      externalLoopbackLabel.setText("Ext");
      statusCountersLabelPanel.add(externalLoopbackLabel);

      // The Status label can also carry an icon; the constructor sets it to blank.
      overallStatusLabel.setText("Status:");

      overallStatusField.setText("Idle");

      GroupLayout overallStatusPanelLayout = new GroupLayout(overallStatusPanel);
      overallStatusPanel.setLayout(overallStatusPanelLayout);
      overallStatusPanelLayout.setHorizontalGroup(
         overallStatusPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(overallStatusPanelLayout.createSequentialGroup()
               .addContainerGap()
               .addComponent(overallStatusLabel, GroupLayout.PREFERRED_SIZE, 83, GroupLayout.PREFERRED_SIZE)
               .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
               .addComponent(overallStatusField, GroupLayout.PREFERRED_SIZE, 157, GroupLayout.PREFERRED_SIZE)
               .addContainerGap(15, Short.MAX_VALUE))
      );
      overallStatusPanelLayout.setVerticalGroup(
         overallStatusPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, overallStatusPanelLayout.createSequentialGroup()
               .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
               .addGroup(overallStatusPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                  .addComponent(overallStatusLabel)
                  .addComponent(overallStatusField)))
      );
      // Header "Completed" (renamed "Elapsed Time" for infinite runs) above one count per row.
      statusCountersCompletedPanel.setLayout(new java.awt.GridLayout(6, 1, 0, 2));

      completedLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
      completedLabel.setText("Completed");
      statusCountersCompletedPanel.add(completedLabel);

      DMALbCompletedField.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
      DMALbCompletedField.setText("0");
      statusCountersCompletedPanel.add(DMALbCompletedField);

      PHYLbCompletedField.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
      PHYLbCompletedField.setText("0");
      statusCountersCompletedPanel.add(PHYLbCompletedField);

      MACLbCompletedField.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
      MACLbCompletedField.setText("0");
      statusCountersCompletedPanel.add(MACLbCompletedField);

      echoCompletedField.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
      echoCompletedField.setText("0");
      statusCountersCompletedPanel.add(echoCompletedField);

      extLbCompletedField.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
      extLbCompletedField.setText("0");
      statusCountersCompletedPanel.add(extLbCompletedField);

      // Header "Errors" above one error count per row.
      statusCountersErrorsPanel.setLayout(new java.awt.GridLayout(6, 1, 0, 2));

      errorsLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
      errorsLabel.setText("Errors");
      statusCountersErrorsPanel.add(errorsLabel);

      DMALbErrorsField.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
      DMALbErrorsField.setText("0");
      statusCountersErrorsPanel.add(DMALbErrorsField);

      PHYLbErrorsField.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
      PHYLbErrorsField.setText("0");
      statusCountersErrorsPanel.add(PHYLbErrorsField);

      MACLbErrorsField.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
      MACLbErrorsField.setText("0");
      statusCountersErrorsPanel.add(MACLbErrorsField);

      echoErrorsField.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
      echoErrorsField.setText("0");
      statusCountersErrorsPanel.add(echoErrorsField);

      extLbErrorsField.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
      extLbErrorsField.setText("0");
      statusCountersErrorsPanel.add(extLbErrorsField);

      GroupLayout testStatusPanelLayout = new GroupLayout(testStatusPanel);
      testStatusPanel.setLayout(testStatusPanelLayout);
      testStatusPanelLayout.setHorizontalGroup(
         testStatusPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(overallStatusPanel, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(testStatusPanelLayout.createSequentialGroup()
               .addContainerGap()
               .addComponent(statusCountersLabelPanel, GroupLayout.PREFERRED_SIZE, 54, GroupLayout.PREFERRED_SIZE)
               .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
               .addComponent(statusCountersCompletedPanel, GroupLayout.PREFERRED_SIZE, 98, GroupLayout.PREFERRED_SIZE)
               .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
               .addComponent(statusCountersErrorsPanel, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE))
      );
      testStatusPanelLayout.setVerticalGroup(
         testStatusPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(testStatusPanelLayout.createSequentialGroup()
               .addGroup(testStatusPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                  .addGroup(testStatusPanelLayout.createSequentialGroup()
                     .addGap(4, 4, 4)
                     .addComponent(statusCountersLabelPanel, GroupLayout.DEFAULT_SIZE, 197, Short.MAX_VALUE))
                  .addComponent(statusCountersCompletedPanel, GroupLayout.DEFAULT_SIZE, 201, Short.MAX_VALUE)
                  .addComponent(statusCountersErrorsPanel, GroupLayout.DEFAULT_SIZE, 201, Short.MAX_VALUE))
               .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
               .addComponent(overallStatusPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
      );
      // Echo box, target WWPN entry and list picker.
      echoTestPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("FCoE End-to-End (Echo) Test"));
      echoTestCheckbox.setText("Echo Test (FCoE Only)");
      targetWwpnPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Target WWPN"));
      selectFromListButton.setText("Select From List...");
      selectFromListButton.addActionListener(new java.awt.event.ActionListener() {
         public void actionPerformed(java.awt.event.ActionEvent evt) {
            selectFromListButtonActionPerformed(evt);
         }
      });

      // Eight byte fields in one row with 1-pixel gaps.
      wwpnPanel.setLayout(new java.awt.GridLayout(1, 8, 1, 0));

      wwpnPanel.add(targetWwpnField0);

      // The handlers wired to fields 1, 2 and 4 have empty bodies.
      targetWwpnField1.addActionListener(new java.awt.event.ActionListener() {
         public void actionPerformed(java.awt.event.ActionEvent evt) {
            targetWwpnField1ActionPerformed(evt);
         }
      });

      wwpnPanel.add(targetWwpnField1);

      targetWwpnField2.addActionListener(new java.awt.event.ActionListener() {
         public void actionPerformed(java.awt.event.ActionEvent evt) {
            targetWwpnField2ActionPerformed(evt);
         }
      });

      wwpnPanel.add(targetWwpnField2);

      wwpnPanel.add(targetWwpnField3);

      targetWwpnField4.addActionListener(new java.awt.event.ActionListener() {
         public void actionPerformed(java.awt.event.ActionEvent evt) {
            targetWwpnField4ActionPerformed(evt);
         }
      });

      wwpnPanel.add(targetWwpnField4);

      wwpnPanel.add(targetWwpnField5);

      wwpnPanel.add(targetWwpnField6);

      wwpnPanel.add(targetWwpnField7);

      GroupLayout targetWwpnPanelLayout = new GroupLayout(targetWwpnPanel);
      targetWwpnPanel.setLayout(targetWwpnPanelLayout);
      targetWwpnPanelLayout.setHorizontalGroup(
         targetWwpnPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(wwpnPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, targetWwpnPanelLayout.createSequentialGroup()
               .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
               .addComponent(selectFromListButton, GroupLayout.PREFERRED_SIZE, 127, GroupLayout.PREFERRED_SIZE)
               .addContainerGap())
      );
      targetWwpnPanelLayout.setVerticalGroup(
         targetWwpnPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(targetWwpnPanelLayout.createSequentialGroup()
               .addComponent(wwpnPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
               .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
               .addComponent(selectFromListButton)
               .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
      );
      GroupLayout echoTestPanelLayout = new GroupLayout(echoTestPanel);
      echoTestPanel.setLayout(echoTestPanelLayout);
      echoTestPanelLayout.setHorizontalGroup(
         echoTestPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(echoTestPanelLayout.createSequentialGroup()
               .addComponent(echoTestCheckbox, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE)
               .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addComponent(targetWwpnPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
      );
      echoTestPanelLayout.setVerticalGroup(
         echoTestPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(echoTestPanelLayout.createSequentialGroup()
               .addComponent(echoTestCheckbox)
               .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
               .addComponent(targetWwpnPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
               .addContainerGap(93, Short.MAX_VALUE))
      );
      GroupLayout diagnosticTestsPanelLayout = new GroupLayout(diagnosticTestsPanel);
      diagnosticTestsPanel.setLayout(diagnosticTestsPanelLayout);
      diagnosticTestsPanelLayout.setHorizontalGroup(
         diagnosticTestsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(diagnosticTestsPanelLayout.createSequentialGroup()
               .addContainerGap()
               .addGroup(diagnosticTestsPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                  .addComponent(testTypePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                  .addComponent(echoTestPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
               .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
               .addGroup(diagnosticTestsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                  .addComponent(errorActionPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                  .addGroup(diagnosticTestsPanelLayout.createSequentialGroup()
                     .addComponent(testPatternPanel, GroupLayout.PREFERRED_SIZE, 138, GroupLayout.PREFERRED_SIZE)
                     .addGap(0, 0, Short.MAX_VALUE))
                  .addComponent(testCyclesPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
               .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
               .addGroup(diagnosticTestsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                  .addGroup(diagnosticTestsPanelLayout.createSequentialGroup()
                     .addComponent(buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                     .addGap(18, 18, 18)
                     .addComponent(mainAnimationPanel, GroupLayout.PREFERRED_SIZE, 103, GroupLayout.PREFERRED_SIZE))
                  .addGroup(diagnosticTestsPanelLayout.createSequentialGroup()
                     .addComponent(testStatusPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                     .addGap(0, 0, Short.MAX_VALUE)))
               .addContainerGap())
      );
      diagnosticTestsPanelLayout.setVerticalGroup(
         diagnosticTestsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(diagnosticTestsPanelLayout.createSequentialGroup()
               .addContainerGap()
               .addGroup(diagnosticTestsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                  .addGroup(diagnosticTestsPanelLayout.createSequentialGroup()
                     .addGroup(diagnosticTestsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                        .addComponent(buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(mainAnimationPanel, GroupLayout.DEFAULT_SIZE, 95, Short.MAX_VALUE))
                     .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                     .addComponent(testStatusPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                  .addGroup(diagnosticTestsPanelLayout.createSequentialGroup()
                     .addComponent(testTypePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                     .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                     .addComponent(echoTestPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                  .addGroup(diagnosticTestsPanelLayout.createSequentialGroup()
                     .addComponent(errorActionPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                     .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                     .addComponent(testCyclesPanel, GroupLayout.PREFERRED_SIZE, 161, GroupLayout.PREFERRED_SIZE)
                     .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                     .addComponent(testPatternPanel, GroupLayout.DEFAULT_SIZE, 124, Short.MAX_VALUE)))
               .addContainerGap())
      );
      // Holds the MDIO button and the TDR/NVP row; fillOutForm shows it only for 10GBase-T targets
      // that are not CIM ports.
      tenGbaseTPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("10GBase-T Diagnostics"));
      tenGbaseTPanel.setMaximumSize(new Dimension(478, 97));
      tenGbaseTPanel.setMinimumSize(new Dimension(478, 97));
      tdrPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("TDR"));
      nvpLabel.setText("NVP:");

      // This text is lost when the constructor installs NvpInputValidator as the field's document;
      // getCnaInfo later fills the field for 10GBase-T targets.
      nvpField.setText("3");

      tdrButton.setText("Start TDR Test");
      tdrButton.addActionListener(new java.awt.event.ActionListener() {
         public void actionPerformed(java.awt.event.ActionEvent evt) {
            tdrButtonActionPerformed(evt);
         }
      });

      nvpApplyButton.setText("Apply");
      nvpApplyButton.addActionListener(new java.awt.event.ActionListener() {
         public void actionPerformed(java.awt.event.ActionEvent evt) {
            nvpApplyButtonActionPerformed(evt);
         }
      });

      // The group layout below gives the bar an 18-pixel preferred width.
      progressBar.setBorder(BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
      progressBar.setMaximumSize(new Dimension(150, 16));
      progressBar.setMinimumSize(new Dimension(150, 16));
      GroupLayout tdrPanelLayout = new GroupLayout(tdrPanel);
      tdrPanel.setLayout(tdrPanelLayout);
      tdrPanelLayout.setHorizontalGroup(
         tdrPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(tdrPanelLayout.createSequentialGroup()
               .addContainerGap()
               .addComponent(nvpLabel)
               .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
               .addComponent(nvpField, GroupLayout.PREFERRED_SIZE, 38, GroupLayout.PREFERRED_SIZE)
               .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
               .addComponent(nvpApplyButton, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE)
               .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
               .addComponent(tdrButton)
               .addGap(18, 18, 18)
               .addComponent(progressBar, GroupLayout.PREFERRED_SIZE, 18, GroupLayout.PREFERRED_SIZE)
               .addContainerGap())
      );
      tdrPanelLayout.setVerticalGroup(
         tdrPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(tdrPanelLayout.createSequentialGroup()
               .addGroup(tdrPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                  .addComponent(progressBar, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 29, Short.MAX_VALUE)
                  .addGroup(GroupLayout.Alignment.LEADING, tdrPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                     .addComponent(nvpLabel)
                     .addComponent(nvpField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                     .addComponent(nvpApplyButton)
                     .addComponent(tdrButton)))
               .addContainerGap())
      );
      GroupLayout tenGbaseTPanelLayout = new GroupLayout(tenGbaseTPanel);
      tenGbaseTPanel.setLayout(tenGbaseTPanelLayout);
      tenGbaseTPanelLayout.setHorizontalGroup(
         tenGbaseTPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(tenGbaseTPanelLayout.createSequentialGroup()
               .addContainerGap()
               .addGroup(tenGbaseTPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                  .addComponent(mdioButton)
                  .addComponent(tdrPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
               .addContainerGap())
      );
      tenGbaseTPanelLayout.setVerticalGroup(
         tenGbaseTPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(tenGbaseTPanelLayout.createSequentialGroup()
               .addComponent(mdioButton)
               .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
               .addComponent(tdrPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
               .addContainerGap(13, Short.MAX_VALUE))
      );
      beaconPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Beacon"));
      beaconPanel.setMaximumSize(new Dimension(184, 107));
      beaconPanel.setMinimumSize(new Dimension(184, 107));
      beaconEnabledButton.setMnemonic('n');
      beaconEnabledButton.setText("Beacon On");
      // The beacon radios call handlers that talk to the adapter directly.
      beaconEnabledButton.addActionListener(new java.awt.event.ActionListener() {
         public void actionPerformed(java.awt.event.ActionEvent evt) {
            beaconEnabledButtonActionPerformed(evt);
         }
      });

      beaconDisabledButton.setMnemonic('f');
      beaconDisabledButton.setText("Beacon Off");
      beaconDisabledButton.addActionListener(new java.awt.event.ActionListener() {
         public void actionPerformed(java.awt.event.ActionEvent evt) {
            beaconDisabledButtonActionPerformed(evt);
         }
      });

      GroupLayout beaconPanelLayout = new GroupLayout(beaconPanel);
      beaconPanel.setLayout(beaconPanelLayout);
      beaconPanelLayout.setHorizontalGroup(
         beaconPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(beaconPanelLayout.createSequentialGroup()
               .addContainerGap()
               .addGroup(beaconPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                  .addComponent(beaconEnabledButton)
                  .addComponent(beaconDisabledButton))
               .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
      );
      beaconPanelLayout.setVerticalGroup(
         beaconPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(beaconPanelLayout.createSequentialGroup()
               .addComponent(beaconEnabledButton)
               .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
               .addComponent(beaconDisabledButton)
               .addContainerGap(33, Short.MAX_VALUE))
      );
      // Empty panel that takes the leftover vertical space at the bottom of the form.
      GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
      jPanel1.setLayout(jPanel1Layout);
      jPanel1Layout.setHorizontalGroup(
         jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
      );
      jPanel1Layout.setVerticalGroup(
         jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
      );
      GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
      mainPanel.setLayout(mainPanelLayout);
      mainPanelLayout.setHorizontalGroup(
         mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
               .addContainerGap()
               .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                  .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                  .addComponent(diagnosticTestsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                  .addGroup(mainPanelLayout.createSequentialGroup()
                     .addComponent(beaconPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                     .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                     .addComponent(tenGbaseTPanel, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)))
               .addContainerGap())
      );
      mainPanelLayout.setVerticalGroup(
         mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
               .addComponent(diagnosticTestsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
               .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
               .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                  .addComponent(beaconPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                  .addComponent(tenGbaseTPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
               .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
               .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
               .addGap(29, 29, 29))
      );
      // The scroll pane shows mainPanel, whose preferred size is 620 by 500.
      jScrollPane1.setViewportView(mainPanel);

      gridBagConstraints = new java.awt.GridBagConstraints();
      gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
      gridBagConstraints.weightx = 1.0;
      gridBagConstraints.weighty = 1.0;
      add(jScrollPane1, gridBagConstraints);

   }//GEN-END:initComponents

   ////////////////////////////////////////////////////////////////////////////////////
   class HexIntegerDocument extends PlainDocument
   {
      /**
       * The field whose current text is measured before each insert and whose focus is moved once
       * it is full.
       */
      private JTextField textField;
      /**
       * Maximum number of hex digits: 2 for each WWPN byte field and 8 for the test pattern field.
       */
      int maxlen;

      public HexIntegerDocument(JTextField tf, int maxlength)
      {
         super();
         textField = tf;
         maxlen = maxlength;
      }

      /**
       * Accepts an insert only if the combined length stays within maxlen and every character is a
       * hex digit; accepted text is stored upper-case.
       */
      @Override
      public void insertString(int offset, String string, AttributeSet attributeSet)
         throws BadLocationException
      {
         // Checks the length after the insert, so a paste that would pass maxlen only beeps.
         if (textField.getText().length() + string.length() > maxlen || !string.matches("[0-9a-fA-F]*"))
         {
            Toolkit.getDefaultToolkit().beep();
            return;
         }

         // only hexadecimal digits are accepted
         try
         {
            // This second check also rejects an empty insert, since parsing "" throws.
            Integer.parseInt(string, 16);
         }
         catch (Exception e)
         {
            Toolkit.getDefaultToolkit().beep();
            return;
         }

         super.insertString(offset, string.toUpperCase(), attributeSet);
         // Once the field is full, focus moves on: typing "a" then "b" in a byte field stores "AB"
         // and moves focus to the next component.
         if (textField.getText().length() >= maxlen)
         {
            textField.transferFocus();
            return;
         }
      }

      /**
       * Removal is unrestricted, so a field can be emptied; Start treats an empty WWPN field as
       * byte 0.
       */
      @Override
      public void remove(int offset, int length)
         throws BadLocationException
      {
         super.remove(offset, length);
      }
   }
   ////////////////////////////////////////////////////////////////////////////////////
   class IntegerInputValidator extends PlainDocument
   {
      /**
       * Restricts the user cycle count to decimal digits with a value of at most 99999.
       */
      private JTextField textField;

      public IntegerInputValidator(JTextField textField)
      {
         this.textField = textField;
      }

      /**
       * Rejects input when five characters are already present or when the inserted text is not a
       * decimal number, then rebuilds the resulting text to check its value. Example: "9999" plus
       * "9" at the end gives 99999, which is accepted.
       */
      public void insertString(int offs, String string, AttributeSet attributeSet) throws BadLocationException
      {
         String   inputText;
         String   finalText;

         // limit the maximum number of characters to 5
         if(textField.getText().length() >= 5)
         {
            Toolkit.getDefaultToolkit().beep();
            return;
         }

         // verify that the current character input is actually a digit
         try
         {
            Long.parseLong(string, 10);
         }
         catch(Exception e)
         {
            Toolkit.getDefaultToolkit().beep();
            return;
         }

         // see if the final input is too large (greater than 99999)
         inputText = textField.getText();
         // At offset 0 the new text goes in front; at any other offset it is spliced in at that
         // position.
         if(offs == 0)
         {
            finalText = string + inputText;
         }
         else
         {
            finalText = inputText.substring(0, offs) + string + inputText.substring(offs);
         }

         if(Long.parseLong(finalText, 10) > 99999)
         {
            Toolkit.getDefaultToolkit().beep();
            return;
         }

         // go ahead and insert the specified text
         super.insertString(offs, string, attributeSet);
      }

      /**
       * Deletion is not limited, so the field can be left empty; Start then reports an invalid
       * cycle count.
       */
      public void remove(int offset, int length) throws BadLocationException
      {
         String text = textField.getText(), removeText = new String();

         // first, exactly what is it that's to be removed?
         if(offset == 0)
         {
            // removing from the front (left side) of text
            removeText = text.substring(length);
         }
         else if(offset == (length-1))
         {
            // remove from the end (right side) of text
            removeText = text.substring(0, offset);
         }
         else
         {
            // remove some from the middle
            removeText = text.substring(0, offset) + text.substring(offset + length);
         }

         // go ahead and remove the specified text
         super.remove(offset, length);
      }
   }
   ////////////////////////////////////////////////////////////////////////////////////
   class NvpInputValidator extends PlainDocument
   {
      /**
       * Applies the same digit and 99999 limits as the cycle validator to the NVP field, and keeps
       * the Apply button in step with the text.
       */
      private JTextField textField;

      public NvpInputValidator(JTextField textField)
      {
         this.textField = textField;
      }

      public void insertString(int offset, String string, AttributeSet attributeSet) throws BadLocationException
      {
         String   inputText;
         String   finalText;

         // limit the maximum number of characters to 5
         if(textField.getText().length() >= 5)
         {
            Toolkit.getDefaultToolkit().beep();
            return;
         }

         // verify that the current character input is actually a digit
         try
         {
            // Five decimal digits always fit in an int, so parseInt is enough for both checks in
            // this validator.
            Integer.parseInt(string, 10);
         }
         catch(Exception e)
         {
            Toolkit.getDefaultToolkit().beep();
            return;
         }

         // see if the final input is too large (greater than 99999)
         inputText = textField.getText();
         if(offset == 0)
         {
            finalText = string + inputText;
         }
         else
         {
            finalText = inputText.substring(0, offset) + string + inputText.substring(offset);
         }

         if(Integer.parseInt(finalText, 10) > 99999)
         {
            Toolkit.getDefaultToolkit().beep();
            return;
         }

         // go ahead and insert the specified text
         super.insertString(offset, string, attributeSet);
         // After every accepted insert, Apply is re-evaluated; it is enabled whenever the field
         // has any text.
         resolveNvpApplyButton();
      }

      public void remove(int offset, int length) throws BadLocationException
      {
         String text = textField.getText(), removeText = new String();

         // first, exactly what is it that's to be removed?
         if(offset == 0)
         {
            // removing from the front (left side) of text
            removeText = text.substring(length);
         }
         else if(offset == (length-1))
         {
            // remove from the end (right side) of text
            removeText = text.substring(0, offset);
         }
         else
         {
            // remove some from the middle
            removeText = text.substring(0, offset) + text.substring(offset + length);
         }

         // go ahead and remove the specified text
         super.remove(offset, length);
         // After a removal, Apply is re-evaluated, so emptying the field disables it.
         resolveNvpApplyButton();
      }
   }
   ////////////////////////////////////////////////////////////////////////////////////
   class AnimationTimerAction implements ActionListener
   {
      public AnimationTimerAction()
      {
      }

      /**
       * Every tick advances the main animation. In loopback mode it also cycles the running row's
       * icon; in MDIO/TDR mode it steps the progress bar.
       */
      public void actionPerformed(ActionEvent event)
      {
         // In loopback mode this relies on setCurrentLabels having set currentDiagnosticTest for
         // the running test before ticks arrive.
         if(!runningNonLoopingTest)
         {
            // update the animation for the currently processed item
            if(!currentDiagnosticTest.isTerminated() && (currentAnimationLabel != null))
            {
               // Terminated tests keep their final icon, because every callback that sets one
               // marks the test terminated first.
               currentAnimationLabel.setIcon(animationIcons[animationFrame]);
            }

            // update the animation frame property
            animationFrame++;
            if(animationFrame == 4)
            {
               animationFrame = 0;
            }

         }
         else
         {
            // The bar shows 0 to 99 and then restarts. At 200 ms per step, one sweep takes 20
            // seconds, independent of the test's real progress.
            if(progressBarValue == 100)
            {
               progressBarValue = 0;
            }

            progressBar.setValue(progressBarValue);
            progressBarValue++;
         }
         // update the large animation icon panel
         mainAnimationLabel.setIcon(mainAnimationIcons[mainAnimationFrame]);

         // update the large animation icon frame property
         mainAnimationFrame++;
         // Wraps after frame 9, the last of the ten main icons.
         if(mainAnimationFrame == 10)
         {
            mainAnimationFrame = 0;
         }
      }
   }
   ////////////////////////////////////////////////////////////////////////////////////

   private void showTestLogButtonActionPerformed(ActionEvent event)//GEN-FIRST:event_showTestLogButtonActionPerformed
   {//GEN-HEADEREND:event_showTestLogButtonActionPerformed
      // Opens a modal dialog; show() on a modal dialog blocks this handler until the dialog
      // closes. The log dialog gets the current log list object and the run stamps.
      this.dialog = new JDialog(hbanyware, "Diagnostic Test Log", true);
      CnaDiagnosticLogDialog logDialog = 
              new CnaDiagnosticLogDialog(hbanyware, this, rmapi, 
                                     diagnosticLog, startDateTime, diagnosticTestTargetInfo);
      dialog.getContentPane().add(logDialog, BorderLayout.PAGE_START);
      dialog.setResizable(false);
      dialog.pack();
      dialog.setLocationRelativeTo(null);
      dialog.show();
   }//GEN-LAST:event_showTestLogButtonActionPerformed

   private void cycles1000RadioButtonActionPerformed(ActionEvent event)//GEN-FIRST:event_cycles1000RadioButtonActionPerformed
   {//GEN-HEADEREND:event_cycles1000RadioButtonActionPerformed
   }//GEN-LAST:event_cycles1000RadioButtonActionPerformed

   /**
    * Sends beacon value 3, the value getCnaInfo maps to the On button, and rolls the radio buttons
    * back to the last known state when the adapter refuses.
    */
   private void beaconEnabledButtonActionPerformed(ActionEvent event)//GEN-FIRST:event_beaconEnabledButtonActionPerformed
   {//GEN-HEADEREND:event_beaconEnabledButtonActionPerformed
      if(beaconEnabledButton.isSelected())
      {
         // Starts at 1, so a CIM host without a NIC function takes the error path.
         int       hbaStatus = 1;
         GenericInt   beaconState = new GenericInt(3);

         // On CIM hosts the beacon is driven through the NIC function's port WWN
         if ( isCIMHost() )
         {
            // On CIM hosts the request goes through the NIC function found by getNICPortWWPN; when
            // there is no NIC child, no call is made.
            if ((nicWWN = getNICPortWWPN(target)) != null)
            {
               hbaStatus = rmapi.RmChangeBeaconState(target.getProxyAddress(), nicWWN, beaconState);
            }
         }
         else
         {
            hbaStatus = rmapi.RmChangeBeaconState(target.getProxyAddress(), target.getPortWWN(), beaconState);
         }

         // Only a successful change updates currentBeaconState, the value the rollback below uses.
         if(hbaStatus == 0)
         {
            currentBeaconState = beaconState;
         }
         else
         {
            // Need to notify user that an error occurred
            String errorString = "Failed to change the beacon state." + "\nERROR<" +
                                 Integer.toString(hbaStatus) + ">: " + Error.hbaErrorToString(hbaStatus, null);
            JOptionPane.showMessageDialog(cnaDiagnosticsTemplate, errorString, "Set Beacon State", JOptionPane.ERROR_MESSAGE);

            // Reset Radio buttons to original Beacon state (on failure)
            if(currentBeaconState.getValue() == 3)
            {
               // The rollback restores both the target's recorded beacon state and the selected
               // radio button.
               target.setBeaconState(3);
               beaconEnabledButton.setSelected(true);
            }
            else
            {
               target.setBeaconState(2);
               beaconDisabledButton.setSelected(true);
            }
         }
      }
   }//GEN-LAST:event_beaconEnabledButtonActionPerformed

   /**
    * Same flow as the On handler, with value 2, the value shown as Off; here the status starts at
    * -1.
    */
   private void beaconDisabledButtonActionPerformed(ActionEvent event)//GEN-FIRST:event_beaconDisabledButtonActionPerformed
   {//GEN-HEADEREND:event_beaconDisabledButtonActionPerformed
      if(beaconDisabledButton.isSelected())
      {
         int         hbaStatus = -1;
         GenericInt   beaconState = new GenericInt(2);

         // On CIM hosts the beacon is driven through the NIC function's port WWN
         if ( isCIMHost() )
         {
            if ((nicWWN = getNICPortWWPN(target)) != null)
            {
               hbaStatus = rmapi.RmChangeBeaconState(target.getProxyAddress(), nicWWN, beaconState);
            }
         }
         else
         {
            hbaStatus = rmapi.RmChangeBeaconState(target.getProxyAddress(), target.getPortWWN(), beaconState);
         }

         if(hbaStatus == 0)
         {
            currentBeaconState = beaconState;
         }
         else
         {
            // Need to notify user that an error occurred
            String errorString = "Failed to change the beacon state." + "\nERROR<" +
                                 Integer.toString(hbaStatus) + ">: " + Error.hbaErrorToString(hbaStatus, null);
            JOptionPane.showMessageDialog(cnaDiagnosticsTemplate, errorString, "Set Beacon State", JOptionPane.ERROR_MESSAGE);

            // Reset Radio buttons to original Beacon state (on failure)
            if(currentBeaconState.getValue() == 3)
            {
               target.setBeaconState(3);
               beaconEnabledButton.setSelected(true);
            }
            else
            {
               target.setBeaconState(2);
               beaconDisabledButton.setSelected(true);
            }
         }
      }
   }//GEN-LAST:event_beaconDisabledButtonActionPerformed

   private void targetWwpnField1ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_targetWwpnField1ActionPerformed
   {//GEN-HEADEREND:event_targetWwpnField1ActionPerformed
   }//GEN-LAST:event_targetWwpnField1ActionPerformed

   private void targetWwpnField2ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_targetWwpnField2ActionPerformed
   {//GEN-HEADEREND:event_targetWwpnField2ActionPerformed
   }//GEN-LAST:event_targetWwpnField2ActionPerformed

   private void targetWwpnField4ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_targetWwpnField4ActionPerformed
   {//GEN-HEADEREND:event_targetWwpnField4ActionPerformed
   }//GEN-LAST:event_targetWwpnField4ActionPerformed

   private void MACLoopbackTestCheckboxActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_MACLoopbackTestCheckboxActionPerformed
   {//GEN-HEADEREND:event_MACLoopbackTestCheckboxActionPerformed
   }//GEN-LAST:event_MACLoopbackTestCheckboxActionPerformed

   /**
    * Opens the modal echo-target picker with this panel and the FCoE source function; the picker
    * is also registered as a window listener on its dialog.
    */
   private void selectFromListButtonActionPerformed(ActionEvent event)//GEN-FIRST:event_selectFromListButtonActionPerformed
   {//GEN-HEADEREND:event_selectFromListButtonActionPerformed
      EchoTargetSelectionDialog selectionDialog = new EchoTargetSelectionDialog(hbanyware, cnaDiagnosticsTemplate, echoTestSourceFunction, rmapi);
      this.dialog = new JDialog(hbanyware, "Select Echo Test Target", true);
      dialog.getContentPane().add(selectionDialog, BorderLayout.CENTER);
      dialog.addWindowListener(selectionDialog);
      dialog.setResizable(false);
      dialog.pack();
      dialog.setLocationRelativeTo(null);
      // Blocks until the picker is closed, because the dialog is modal.
      dialog.show();
   }//GEN-LAST:event_selectFromListButtonActionPerformed

   private void startButtonActionPerformed(ActionEvent event)//GEN-FIRST:event_startButtonActionPerformed
   {//GEN-HEADEREND:event_startButtonActionPerformed
   }//GEN-LAST:event_startButtonActionPerformed

   /**
    * Runs a single type 12 (MDIO) test. It asks for confirmation, switches the panel to
    * progress-bar mode, locks all controls including Stop and starts the thread.
    */
   private void mdioButtonActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_mdioButtonActionPerformed
   {//GEN-HEADEREND:event_mdioButtonActionPerformed
      // set up for test execution
      animationFrame = 0;
      mainAnimationFrame = 0;

      // create a new test list
      testSet = new ArrayList();

      // add mdio test
      DiagnosticTest test = new DiagnosticTest(12, (byte)0, 0, (byte)0, null, false, "");
      // Cycle count 0, error action 0, no target and no pattern; TDR uses the same arguments with
      // type 13.
      testSet.add(test);

      // check with the user
      String msg = "The test sequence you are about to run will result in taking the selected adapter" +
      "\noff line.  Ensure that all IO activity on this port has stopped before proceeding.";

      msg += "\n\nClick 'OK' to run the test, or 'Cancel' to skip it.";
      switch(JOptionPane.showConfirmDialog(
            cnaDiagnosticsTemplate, msg, "Run Diagnostic Tests", JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE))
         {
         case JOptionPane.OK_OPTION:

            // Let user know test has started
            setCursor(waitCursor);
            // Read by allTestsCompleted to title its result dialog.
            currentTestString = "MDIO";
            // Index 5 in testNameString is "MDIO".
            currentTestId = 5;
            // Restarts the bar at 0 with its border shown; the timer then steps it.
            progressBarValue = 0;
            progressBar.setBorderPainted( true );
            progressBar.setValue(this.progressBarValue);

            animationTimer.start();

            // and run the test
            testThread = new DiagnosticTestExecutionThread(target, echoTestPortWWN, 3, cnaDiagnosticsTemplate, rmapi, testSet);
            testThread.setCurrentSelectedNode(hbanyware.getCurrentlySelectedNode());
            testThread.setPriority(3);

            // Disable all interactive buttons
            stopButton.setEnabled(false);
            // Stop stays disabled as well, so an MDIO run cannot be cancelled from this panel.
            startButton.setEnabled(false);
            showTestLogButton.setEnabled(false);
            beaconEnabledButton.setEnabled(false);
            beaconDisabledButton.setEnabled(false);

            DMALoopbackTestCheckbox.setEnabled(false);
            MACLoopbackTestCheckbox.setEnabled(false);
            PHYLoopbackTestCheckbox.setEnabled(false);
            externalLoopbackTestCheckbox.setEnabled(false);
            echoTestCheckbox.setEnabled(false);

            userSpecifiedTestPatternCheckbox.setEnabled(false);
            userSpecifiedTestPatternField.setEnabled(false);
            userSpecifiedTestPatternField.setBackground(Color.LIGHT_GRAY);

            for(int j=0;j<8;j++)
            {
               targetWwpnField[j].setEnabled(false);
            }
            selectFromListButton.setEnabled(false);
            cycles1RadioButton.setEnabled(false);
            cycles100RadioButton.setEnabled(false);
            cycles1000RadioButton.setEnabled(false);
            cyclesUserSpecifiedRadioButton.setEnabled(false);

            userSpecifiedCyclesField.setEnabled(false);

            cyclesInfiniteRadioButton.setEnabled(false);

            errorActionStopButton.setEnabled(false);
            errorActionIgnoreButton.setEnabled(false);
            mdioButton.setEnabled(false);
            tdrButton.setEnabled(false);
            resolveNvpApplyButton();

            // reset button/label text and states
            hbanyware.propagateNewPortStatus(target, 3, 0, true);
            hbanyware.enableNonCnaDiagnosticTabs(false);

            // and run the tests
            runningNonLoopingTest = true;
            // runningNonLoopingTest is set just above, before the thread starts, so every callback
            // from this run takes the progress-bar path.
            target.setRunningDiagTest( true );
            testThread.start();
            break;

         case JOptionPane.CANCEL_OPTION:
            // the user chose not to run the test
            testSet = null;
            break;

         default:
            // dialog closed without a choice
            testSet = null;
            break;
         }
   }//GEN-LAST:event_mdioButtonActionPerformed

   /**
    * Same flow as the MDIO handler for a type 13 (TDR) test, whose cable pair results
    * allTestsCompleted reports.
    */
   private void tdrButtonActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_tdrButtonActionPerformed
   {//GEN-HEADEREND:event_tdrButtonActionPerformed
      // set up for test execution
      animationFrame = 0;
      mainAnimationFrame = 0;

      // create a new test list
      testSet = new ArrayList();

      // add tdr test
      DiagnosticTest test = new DiagnosticTest(13, (byte)0, 0, (byte)0, null, false,"");
      testSet.add(test);

      // check with the user
      String msg = "The test sequence you are about to run will result in taking the selected adapter" +
      "\noff line.  Ensure that all IO activity on this port has stopped before proceeding.";

      msg += "\n\nClick 'OK' to run the test, or 'Cancel' to skip it.";
      switch(JOptionPane.showConfirmDialog(
            cnaDiagnosticsTemplate, msg, "Run Diagnostic Tests", JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE))
         {
         case JOptionPane.OK_OPTION:

            // Let user know test has started
            setCursor(waitCursor);
            currentTestString = "TDR";
            // Index 6 in testNameString is "TDR".
            currentTestId = 6;
            progressBarValue = 0;
            progressBar.setBorderPainted( true );
            progressBar.setValue(this.progressBarValue);

            animationTimer.start();

            // and run the test
            testThread = new DiagnosticTestExecutionThread(target, echoTestPortWWN, 3, cnaDiagnosticsTemplate, rmapi, testSet);
            testThread.setCurrentSelectedNode(hbanyware.getCurrentlySelectedNode());
            testThread.setPriority(3);

            // Disable all interactive buttons
            stopButton.setEnabled(false);
            startButton.setEnabled(false);
            showTestLogButton.setEnabled(false);
            beaconEnabledButton.setEnabled(false);
            beaconDisabledButton.setEnabled(false);

            DMALoopbackTestCheckbox.setEnabled(false);
            MACLoopbackTestCheckbox.setEnabled(false);
            PHYLoopbackTestCheckbox.setEnabled(false);
            externalLoopbackTestCheckbox.setEnabled(false);
            echoTestCheckbox.setEnabled(false);

            userSpecifiedTestPatternCheckbox.setEnabled(false);
            userSpecifiedTestPatternField.setEnabled(false);
            userSpecifiedTestPatternField.setBackground(Color.LIGHT_GRAY);

            for(int j=0;j<8;j++)
            {
               targetWwpnField[j].setEnabled(false);
            }
            selectFromListButton.setEnabled(false);
            cycles1RadioButton.setEnabled(false);
            cycles100RadioButton.setEnabled(false);
            cycles1000RadioButton.setEnabled(false);
            cyclesUserSpecifiedRadioButton.setEnabled(false);

            userSpecifiedCyclesField.setEnabled(false);

            cyclesInfiniteRadioButton.setEnabled(false);

            errorActionStopButton.setEnabled(false);
            errorActionIgnoreButton.setEnabled(false);
            mdioButton.setEnabled(false);
            tdrButton.setEnabled(false);
            resolveNvpApplyButton();

            // reset button/label text and states
            hbanyware.propagateNewPortStatus(target, 3, 0, true);
            hbanyware.enableNonCnaDiagnosticTabs(false);

            // and run the tests
            runningNonLoopingTest = true;
            target.setRunningDiagTest( true );
            testThread.start();
            break;

         case JOptionPane.CANCEL_OPTION:
            // the user chose not to run the test
            testSet = null;
            break;

         default:
            // dialog closed without a choice
            testSet = null;
            break;
         }
   }//GEN-LAST:event_tdrButtonActionPerformed

   /**
    * Sends the NVP field value to the adapter through RmDiagSetNvp and reports a failure in a
    * dialog; the field keeps the value as typed.
    */
   private void nvpApplyButtonActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_nvpApplyButtonActionPerformed
   {//GEN-HEADEREND:event_nvpApplyButtonActionPerformed
      int nvp;
      try 
      {
         // The validator allows only up to five digits, so parsing fails only for an empty field,
         // which beeps and sends nothing.
         nvp = Integer.parseInt(nvpField.getText(), 10);
      }
      catch(Exception e)
      {
         Toolkit.getDefaultToolkit().beep();
         return;
      }

      // send the new NVP value to the adapter
      GenericInt nvpValue = new GenericInt(nvp);
      int status = rmapi.RmDiagSetNvp(target.getProxyAddress(), target.getPortWWN(), nvpValue);
      if (status != 0)
      {
         // Produces "Unable to save NVP setting (...)", with the decoded status in the
         // parentheses.
         String errorString = UNABLE_TO_SAVE_NVP + " (" + Error.hbaErrorToString(status, null) + ")";
         JOptionPane.showMessageDialog(cnaDiagnosticsTemplate, errorString, "Save NVP Setting", JOptionPane.ERROR_MESSAGE);
      } 
   }//GEN-LAST:event_nvpApplyButtonActionPerformed

   // ---------------------------------------------------------------------------
   // fillOutForm()
   //
   // Input: Target hba to provide statistics on, and it's currently refreshed
   //          statistics
   //  Output: None, display widgets are filled in
   // ---------------------------------------------------------------------------
   public void fillOutForm(PortInfo currentTarget)
   {
      // Installs the new target and decides 10GBase-T and loopback support from its feature list.
      // It then resets every row, scans the sibling functions in the selected tree node, enables
      // the controls and hands off to getCnaInfo. When no iSCSI or NIC function is found, it
      // disables everything and returns early.
      target = currentTarget;
      // Cleared so that a previous target's FCoE function is not reused when the new target has
      // none.
      echoTestPortWWN = null;
      tenGbaseT = false;
      loopbackSupport = true;
      HbaFeature features = new HbaFeature();
      // If the feature query fails, tenGbaseT stays false and loopbackSupport stays true.
      if (rmapi.RmGetHbaFeatureList(target.getProxyAddress(), target.getPortWWN(), features) == 0)
      {
         // Feature index 426 equal to 1 or 2 marks the adapter as 10GBase-T.
         if((features.getHbaFeatureListIndex(426) == 1) ||
            (features.getHbaFeatureListIndex(426) == 2))
         {
            tenGbaseT = true;
         }

         // Index 400 equal to 1 together with index 447 equal to 0 switches off MAC, PHY and
         // external loopback.
         if((features.getHbaFeatureListIndex(400) == 1) &&
            (features.getHbaFeatureListIndex(447) == 0)
            )
         {
            loopbackSupport = false;
         }
      }

      // Apply starts disabled; resolveNvpApplyButton later enables it if the NVP field has text.
      nvpApplyButton.setEnabled(false);

      // On 10GBase-T the external row is hidden entirely and the extra panel is shown, except on
      // CIM ports.
      if(tenGbaseT == true)
      {
         if (target.isCIMPort())
         {
            tenGbaseTPanel.setVisible(false);
         }
         else
         {
            tenGbaseTPanel.setVisible(true);
         }
         externalLoopbackTestCheckbox.setVisible(false);
         externalLoopbackLabel.setVisible(false);
         extLbCompletedField.setVisible(false);
         extLbErrorsField.setVisible(false);
      }
      else
      {
         tenGbaseTPanel.setVisible(false);
         externalLoopbackTestCheckbox.setVisible(true);
         extLbCompletedField.setVisible(true);
         externalLoopbackLabel.setVisible(true);
         extLbCompletedField.setVisible(true);
         extLbErrorsField.setVisible(true);
      }

      // de-select any previously selected checkbox items
      DMALoopbackTestCheckbox.setSelected( false);
      // Clearing a checked box fires its item listener, which may re-enable other boxes and
      // re-evaluate Start; the explicit settings further down then decide the final state.
      MACLoopbackTestCheckbox.setSelected( false);
      PHYLoopbackTestCheckbox.setSelected( false);
      externalLoopbackTestCheckbox.setSelected( false);
      echoTestCheckbox.setSelected( false);

      // clear test controls column
      DMALoopbackLabel.setEnabled( false);
      MACLoopbackLabel.setEnabled( false);
      PHYLoopbackLabel.setEnabled( false);
      externalLoopbackLabel.setEnabled( false);
      echoLabel.setEnabled( false);

      DMALoopbackLabel.setIcon(blankIcon);
      MACLoopbackLabel.setIcon(blankIcon);
      PHYLoopbackLabel.setIcon(blankIcon);
      externalLoopbackLabel.setIcon(blankIcon);
      echoLabel.setIcon(blankIcon);

      // clear status counters
      DMALbCompletedField.setText("0");
      MACLbCompletedField.setText("0");
      PHYLbCompletedField.setText("0");
      extLbCompletedField.setText("0");
      echoCompletedField.setText("0");

      DMALbErrorsField.setText("0");
      MACLbErrorsField.setText("0");
      PHYLbErrorsField.setText("0");
      extLbErrorsField.setText("0");
      echoErrorsField.setText("0");

      // reset main animation panel and overall state field
      animationFrame = 0;
      mainAnimationFrame = 0;
      // Counters, icons and status return to the idle look of a fresh panel.
      overallStatusField.setText("Idle");

      // Placeholder objects
      DefaultMutableTreeNode currentNode;
      Object currentUserObject;

      // Grab the currently selected node
      currentNode = hbanyware.getCurrentlySelectedNode();

      // clear target Wwpn Fields
      for(int j=0;j<8;j++)
      {
         // Clearing goes through HexIntegerDocument.remove, which does not filter.
         targetWwpnField[j].setText("");
      }

      // diagnostics stay unsupported until a supporting port is found
      diagnosticsSupported = false;

      // The children of the selected tree node are functions of the same adapter. Any iSCSI or NIC
      // child enables diagnostics, and each FCoE child whose attribute read succeeds becomes the
      // echo source, so when there are several the last successful one is kept.
      for(int currentChild = 0; currentChild < currentNode.getChildCount(); currentChild++)
      {
         currentUserObject = ((DefaultMutableTreeNode)currentNode.getChildAt(currentChild)).getUserObject();

         if ((currentUserObject.getClass() == IscsiPortInfo.class) ||
            (currentUserObject.getClass() == NicPortInfo.class))
         {
            // Enable diagnostics if one port of the adapter is
            // ISCSI Port or Nic Port
            diagnosticsSupported = true;
         }

         if(currentUserObject.getClass() == FcoePortInfo.class)
         {
            FcoePortInfo portInfo = (FcoePortInfo)currentUserObject;
            HbaPortAttributes portAttributes = new HbaPortAttributes();
            int hbaStatus = rmapi.RmGetAdapterPortAttributes(portInfo.getProxyAddress(), portInfo.getPortWWN(), portAttributes, false);
            if (hbaStatus == 0)
            {
               echoTestPortWWN = portInfo.getPortWWN();
               echoTestSourceFunction = portInfo;
            }
         }
      }

      // Without a supporting function, every control is disabled and getCnaInfo is not called, so
      // the beacon state and NVP are not read for this target.
      if (!diagnosticsSupported)
      {
         DMALoopbackTestCheckbox.setEnabled(false);
         MACLoopbackTestCheckbox.setEnabled(false);
         PHYLoopbackTestCheckbox.setEnabled(false);
         externalLoopbackTestCheckbox.setEnabled(false);
         echoTestCheckbox.setEnabled(false);

         userSpecifiedTestPatternCheckbox.setEnabled(false);
         userSpecifiedTestPatternField.setEnabled(false);
         userSpecifiedTestPatternField.setBackground(Color.LIGHT_GRAY);

         cycles1RadioButton.setEnabled(false);
         cycles100RadioButton.setEnabled(false);
         cycles1000RadioButton.setEnabled(false);
         cyclesUserSpecifiedRadioButton.setEnabled(false);

         userSpecifiedCyclesField.setEnabled(false);
         userSpecifiedCyclesField.setBackground(Color.LIGHT_GRAY);

         cyclesInfiniteRadioButton.setEnabled(false);

         errorActionStopButton.setEnabled(false);
         errorActionIgnoreButton.setEnabled(false);

         startButton.setEnabled(false);
         stopButton.setEnabled(false);
         showTestLogButton.setEnabled(false);
         beaconEnabledButton.setEnabled(false);
         beaconDisabledButton.setEnabled(false);
         mdioButton.setEnabled(false);
         tdrButton.setEnabled(false);
         nvpApplyButton.setEnabled(false);

         DMALbCompletedField.setEnabled( false);
         MACLbCompletedField.setEnabled( false);
         PHYLbCompletedField.setEnabled( false);
         extLbCompletedField.setEnabled( false);
         echoCompletedField.setEnabled( false);

         DMALbErrorsField.setEnabled( false);
         MACLbErrorsField.setEnabled( false);
         PHYLbErrorsField.setEnabled( false);
         extLbErrorsField.setEnabled( false);
         echoErrorsField.setEnabled( false);
         overallStatusField.setEnabled( false);

         return;
      }

      // create the diagnostic in the case that Diagnostic Tests is first to be selected
      if(diagnosticLog == null)
      {
         // Creates the log on first use; getCnaInfo replaces it anyway on a full refresh.
         diagnosticLog = new ArrayList();
      }
      // DMA is offered here unconditionally; getCnaInfo disables it again when its support flag
      // ends up false.
      DMALoopbackTestCheckbox.setEnabled(true);

      if(loopbackSupport)
      {
         MACLoopbackTestCheckbox.setEnabled(true);
         PHYLoopbackTestCheckbox.setEnabled(true);
         externalLoopbackTestCheckbox.setEnabled(true);
      }
      else
      {
         MACLoopbackTestCheckbox.setEnabled(false);
         PHYLoopbackTestCheckbox.setEnabled(false);
         externalLoopbackTestCheckbox.setEnabled(false);
      }
      // Echo is enabled here and disabled again by getCnaInfo when echoEnabled ends up false.
      echoTestCheckbox.setEnabled(true);

      userSpecifiedTestPatternCheckbox.setEnabled(true);
      userSpecifiedTestPatternField.setEnabled(true);

      // The backgrounds follow the current selections, although both fields are enabled
      // regardless.
      if(userSpecifiedTestPatternCheckbox.isSelected())
      {
         userSpecifiedTestPatternField.setBackground(Color.WHITE);
      }
      userSpecifiedCyclesField.setEnabled(true);
      if(cyclesUserSpecifiedRadioButton.isSelected())
      {
         userSpecifiedCyclesField.setBackground(Color.WHITE);
      }
      cycles1RadioButton.setEnabled(true);
      cycles100RadioButton.setEnabled(true);
      cycles1000RadioButton.setEnabled(true);
      cyclesUserSpecifiedRadioButton.setEnabled(true);
      cyclesInfiniteRadioButton.setEnabled(true);

      errorActionStopButton.setEnabled(true);
      errorActionIgnoreButton.setEnabled(true);

      // Start stays disabled until a box is ticked; the log button is enabled so the previous log
      // can be viewed.
      startButton.setEnabled(false);
      stopButton.setEnabled(false);
      showTestLogButton.setEnabled(true);
      mdioButton.setEnabled(true);
      tdrButton.setEnabled(true);

      DMALbCompletedField.setEnabled(true);
      MACLbCompletedField.setEnabled(true);
      PHYLbCompletedField.setEnabled(true);
      extLbCompletedField.setEnabled(true);
      echoCompletedField.setEnabled(true);

      DMALbErrorsField.setEnabled(true);
      MACLbErrorsField.setEnabled(true);
      PHYLbErrorsField.setEnabled(true);
      extLbErrorsField.setEnabled(true);
      echoErrorsField.setEnabled(true);
      overallStatusField.setEnabled(true);

      resolveNvpApplyButton();

      // Read-only sessions and guest OS nodes hide the test panel and lock the beacon; getCnaInfo
      // repeats this check after it sets the beacon buttons.
      if ((hbanyware.isReadOnly()) || (hbanyware.isSelectedNodeOnGuestOS()))
      {
         diagnosticTestsPanel.setVisible(false);
         beaconEnabledButton.setEnabled(false);
         beaconDisabledButton.setEnabled(false);
      }
      else
      {
         diagnosticTestsPanel.setVisible(true);
         beaconEnabledButton.setEnabled(true);
         beaconDisabledButton.setEnabled(true);
      }

      // get CNA parameters
      getCnaInfo(false);

      disabledForCIMHosts();
   }

   /**
    * With retainOldSettings false, recomputes the support flags, resets the log and target info,
    * reloads the NVP value and reapplies the read-only and link-down restrictions. With true, it
    * refreshes only the beacon controls. Either way it does nothing while the target is running a
    * diagnostic test.
    */
   public void getCnaInfo(boolean retainOldSettings)
   {
      int hbaStatus;

      // leave the controls alone while a diagnostic test is running
      if (target.isRunningDiagTest())
      {
         return;
      }

      if (!retainOldSettings)
      {
         dmaLoopbackEnabled = true;
         macLoopbackEnabled = true;
         phyLoopbackEnabled = true;
         externalLoopbackEnabled = true;
         // Echo starts as unsupported and is switched on only by the echo port's feature list
         // below.
         echoEnabled = false;
         tdrEnabled = true;
         beaconNotAvail = false;
         selectFromListButton.setEnabled(false);
         // A full refresh discards the previous log.
         diagnosticLog = new ArrayList();
         disabledForCIMHosts();

         // Register static test target information
         diagnosticTestTargetInfo = "Host: " + target.getHostName() + ", " +
                                    "Adapter Type: " + target.getHbaTypeString() + ", " +
                                    "MAC: " + target.getMac();

         // The same HbaFeature is filled twice, first from the echo port and then from the target
         // port. The DMA visibility check sits between the two reads, so it sees the echo port's
         // list whenever that read took place.
         HbaFeature features = new HbaFeature();
         if ((echoTestPortWWN != null) && 
             (rmapi.RmGetHbaFeatureList(target.getProxyAddress(), echoTestPortWWN, features) == 0) )
         {
            // Any non-zero value at index 17 in the echo port's feature list enables echo.
            if(features.getHbaFeatureListIndex(17) != 0)
            {
               echoEnabled = true;
            }
         }

         // Index 201 equal to 1 hides the DMA box.
         if(features.getHbaFeatureListIndex(201) == 1)
         {
            DMALoopbackTestCheckbox.setVisible(false);
         }
         else
         {
            DMALoopbackTestCheckbox.setVisible(true);
         }

         // Each listed index equal to 0 clears one flag: 416 PHY, 414 DMA, 415 MAC, 16 external
         // (427 on 10GBase-T), 428 TDR, and 12 sets beaconNotAvail. If this query fails, all flags
         // keep the defaults set above.
         if (rmapi.RmGetHbaFeatureList(target.getProxyAddress(), target.getPortWWN(), features) == 0)
         {
            if(features.getHbaFeatureListIndex(416) == 0)
            {
               phyLoopbackEnabled = false;
            }
            if(features.getHbaFeatureListIndex(414) == 0)
            {
               dmaLoopbackEnabled = false;
            }
            if(features.getHbaFeatureListIndex(415) == 0)
            {
               macLoopbackEnabled = false;
            }
            if(tenGbaseT == false)
            {
               if(features.getHbaFeatureListIndex(16) == 0)
               {
                  externalLoopbackEnabled = false;
               }
            }
            else
            {
               if(features.getHbaFeatureListIndex(427) == 0)
               {
                  externalLoopbackEnabled = false;
               }
               if(features.getHbaFeatureListIndex(428) == 0)
               {
                  tdrEnabled = false;
               }
            }
            if(features.getHbaFeatureListIndex(12) == 0)
            {
               beaconNotAvail = true;
            }
         }

         // disable the controls for the tests not supported
         if(dmaLoopbackEnabled == false)
         {
            // An unsupported test loses both its checkbox and its row label.
            DMALoopbackTestCheckbox.setEnabled(false);
            DMALoopbackLabel.setEnabled(false);
         }
         if(macLoopbackEnabled == false)
         {
            MACLoopbackTestCheckbox.setEnabled(false);
            MACLoopbackLabel.setEnabled(false);
         }
         if(phyLoopbackEnabled == false)
         {
            PHYLoopbackTestCheckbox.setEnabled(false);
            PHYLoopbackLabel.setEnabled(false);
         }
         if(externalLoopbackEnabled == false)
         {
            externalLoopbackTestCheckbox.setEnabled(false);
            externalLoopbackLabel.setEnabled(false);
         }
         // Without echo, the WWPN entry and the list picker are greyed as well.
         if(echoEnabled == false)
         {
            // Echo test not supported
            echoTestCheckbox.setEnabled(false);

            for(int j=0;j<8;j++)
            {
               targetWwpnField[j].setEnabled(false);
               targetWwpnField[j].setBackground(Color.lightGray);
            }
            selectFromListButton.setEnabled(false);

            echoLabel.setEnabled(false);
         }
      }
      else
      {
         // A refresh that retains the settings goes straight on to the NVP and beacon steps.
         disabledForCIMHosts();
      }

      // A refresh that retains the settings keeps the NVP the user typed and has not applied.
      if((tenGbaseT == true) && !retainOldSettings)
      {
         // The NVP field is reloaded from the port's cable NVP only on a full refresh of a
         // 10GBase-T target; when the read fails, the field is set to 105.
         HbaPortAttributes portAttributes = new HbaPortAttributes();
         hbaStatus = rmapi.RmGetAdapterPortAttributes(target.getProxyAddress(), target.getPortWWN(), portAttributes, false);
         if (hbaStatus == 0)
         {
            // setText goes through NvpInputValidator, which also refreshes the Apply button.
            nvpField.setText(Integer.toString(portAttributes.getCableNVP()));
         }
         else
         {
            nvpField.setText("105");
         }
      }

      // set beacon radio button state
      if(beaconNotAvail == false)
      {
         // The beacon state is read through the NIC function on CIM hosts and through the target
         // otherwise. The status stays -1 when a CIM host has no NIC child, and that disables the
         // beacon.
         GenericInt beaconState = new GenericInt();
         hbaStatus = -1;

         // On CIM hosts the beacon is driven through the NIC function's port WWN
         if ( isCIMHost() )
         {
            if ((nicWWN = getNICPortWWPN(target)) != null)
            {
               hbaStatus = rmapi.RmGetBeaconState(target.getProxyAddress(), nicWWN, beaconState);
            }
         }
         else
         {
            hbaStatus = rmapi.RmGetBeaconState(target.getProxyAddress(), target.getPortWWN(), beaconState);
         }

         if(hbaStatus != 0)
         {
            // Failed to get the beacon state - disable beacon controls
            beaconEnabledButton.setEnabled(false);
            beaconDisabledButton.setEnabled(false);
            // Marking the beacon unavailable also keeps the end-of-run methods from re-enabling
            // its buttons.
            beaconNotAvail = true;
         }
         else
         {
            // Remember the original beacon state
            currentBeaconState = beaconState;
            if(currentBeaconState.getValue() == 1)
            {
               // Don't support blinking beacon
               beaconEnabledButton.setEnabled(false);
               beaconDisabledButton.setEnabled(false);
               beaconNotAvail = true;
            }
            else
            {
               beaconEnabledButton.setEnabled(true);
               beaconDisabledButton.setEnabled(true);
               beaconNotAvail = false;

               // Value 3 selects On; any other value that reaches this point selects Off.
               if(currentBeaconState.getValue() == 3)
               {
                  beaconEnabledButton.setSelected(true);
               }
               else
               {
                  beaconDisabledButton.setSelected(true);
               }
            }
         }
      }
      else
      {
         beaconEnabledButton.setEnabled(false);
         beaconDisabledButton.setEnabled(false);
      }

      // Only a full refresh applies the read-only and link-status restrictions.
      if (!retainOldSettings)
      {
         // Enable/disable tab depending on adapter state
         if ((hbanyware.isReadOnly()) || (hbanyware.isSelectedNodeOnGuestOS()))
         {
            diagnosticTestsPanel.setVisible(false);
            beaconEnabledButton.setEnabled(false);
            beaconDisabledButton.setEnabled(false);
         }
         else
         {
            // physical link not present
            if(target.getPhysicalLinkStatus() == 22)
            {
               // Link status 22 disables every test control but leaves the beacon, MDIO, TDR and
               // NVP controls as they were.
               DMALoopbackTestCheckbox.setEnabled(false);
               MACLoopbackTestCheckbox.setEnabled(false);
               PHYLoopbackTestCheckbox.setEnabled(false);
               externalLoopbackTestCheckbox.setEnabled(false);
               echoTestCheckbox.setEnabled(false);

               userSpecifiedTestPatternCheckbox.setEnabled(false);
               userSpecifiedTestPatternField.setEnabled(false);

               cyclesInfiniteRadioButton.setEnabled(false);

               cycles1RadioButton.setEnabled(false);
               cycles100RadioButton.setEnabled(false);
               cycles1000RadioButton.setEnabled(false);
               cyclesUserSpecifiedRadioButton.setEnabled(false);
               userSpecifiedCyclesField.setEnabled(false);

               errorActionStopButton.setEnabled(false);
               errorActionIgnoreButton.setEnabled(false);

               startButton.setEnabled(false);
               stopButton.setEnabled(false);
               showTestLogButton.setEnabled(false);
            }
         }
      }      
      
  }

   /**
    * Enables Apply whenever the NVP field has text; whether the number is valid is left to the
    * validator and to nvpApplyButtonActionPerformed.
    */
   public void resolveNvpApplyButton()
   {
      if(nvpField.getText().length() == 0)
      {
         nvpApplyButton.setEnabled(false);
      }
      else
      {
         nvpApplyButton.setEnabled(true);
      }
   }

   /*
    * Get a nic wwpn for a port...
    */
   public Wwn getNICPortWWPN(PortInfo target)
   {
      // Scans the children of the currently selected tree node and returns the port WWN of the
      // first NicPortInfo child, or null when there is none or no node is selected.
      Wwn targetPortWWPN;
      DefaultMutableTreeNode curNode = null;
      DefaultMutableTreeNode childNode;
      Object nodeUserObj;

      targetPortWWPN = null;
      curNode = hbanyware.getCurrentlySelectedNode();

      for (int i=0; (curNode != null) && (i<curNode.getChildCount()); i++)
      {
         childNode = (DefaultMutableTreeNode)curNode.getChildAt(i);
         if (childNode != null)
         {
            nodeUserObj = childNode.getUserObject();
            if (nodeUserObj.getClass() == NicPortInfo.class)
            {
               targetPortWWPN = ((NicPortInfo )nodeUserObj).getPortWWN();
               break;
            }
         }
      }

      return(targetPortWWPN);
   }

   /**
    * Reads the adapter attributes only to test the status. Status 231 shows the temperature error
    * and returns true; any other status, including other failures, returns false and lets Start
    * proceed.
    */
   private boolean isBoardOverHeated(String title)
   {
      HbaAttributes hbaAttributes = new HbaAttributes();

      int hbaStatus = rmapi.RmGetAdapterAttributes(target.getProxyAddress(), target.getPortWWN(), hbaAttributes, false);

      if ( hbaStatus == 231) // adapter temperature out of operational range
      {
         JOptionPane.showMessageDialog(cnaDiagnosticsTemplate, 
                      "Adapter temperature Exceeded Operational Range - Adapter Stopped.\nSee the product documentation.",
                      title, JOptionPane.ERROR_MESSAGE);
         return (true);
      }
      else
      {
         return (false);
      }
   }   
   
   // test-specific items
   public static final String SAVE_DIAG_TEST_LOG        = "Save Diagnostic Test Log";
   public static final String DIAG_TEST_LOG_SAVED       = "The diagnostic test log has been saved.";
   public static final String COULD_NOT_CREATE_FILE     = "The specified file could not be created.";
   public static final String UNABLE_TO_WRITE_TO_FILE   = "Unable to write to the log file.";
   public static final String DIAG_TEST_LOG_COULD_NOT_BE_SAVED  = "The diagnostic test log could not be saved.";
   public static final String FILE_ALREADY_EXISTS       = "The specified log file name already exists.\nDo you wish to overwrite this file?";
   public static final String CANNOT_CREATE_REPOSITORY  = "Could not create the log file repository ";
   public static final String REPOSITORY_DIR_CORRUPTED  = "The log file repository directory has been corrupted.";
   /**
    * Prefix of the NVP Apply failure message; the decoded status is appended in parentheses.
    */
   public static final String UNABLE_TO_SAVE_NVP        = "Unable to save NVP setting";

   /**
    * Reset to false by each fillOutForm call and set true by an iSCSI or NIC sibling function;
    * while it is false, fillOutForm disables the whole form.
    */
   boolean diagnosticsSupported=false; // Flag indicates if Diagnostics(Loopback/Echo) supported.
   
   // main container for the CNA tests
   private JPanel           mainPanel;
   // primary test data entry panel containers
   private JPanel           beaconPanel;
   private JRadioButton     beaconDisabledButton;
   private JRadioButton     beaconEnabledButton;
   /**
    * Groups On and Off so that selecting one clears the other, which the rollback in the beacon
    * handlers relies on.
    */
   private ButtonGroup      beaconButtonGroup;
   private JPanel           diagnosticTestsPanel;
   private JPanel           echoTestPanel;
   private JScrollPane      jScrollPane1;
   /**
    * Holds the NvpInputValidator document installed by the constructor.
    */
   private JTextField       nvpField;
   private JButton          nvpApplyButton;
   /**
    * Steps only during MDIO and TDR runs.
    */
   private JProgressBar     progressBar;
   private JPanel           tdrPanel;
   private JLabel           nvpLabel;
   private JButton          tdrButton;
   private JPanel           tenGbaseTPanel;
   private JPanel           buttonPanel;
   private JPanel           targetWwpnPanel;
   private JCheckBox        echoTestCheckbox;
   private JButton          selectFromListButton;
   private JPanel           wwpnPanel;
   /**
    * Fields 0 to 7 are also reachable as targetWwpnField[0..7], which is how all the loops address
    * them.
    */
   private JTextField       targetWwpnField0;
   private JTextField       targetWwpnField1;
   private JTextField       targetWwpnField2;
   private JTextField       targetWwpnField3;
   private JTextField       targetWwpnField4;
   private JTextField       targetWwpnField5;
   private JTextField       targetWwpnField6;
   private JTextField       targetWwpnField7;
   private JLabel           DMALoopbackLabel;
   private JLabel           MACLoopbackLabel;
   private JCheckBox        DMALoopbackTestCheckbox;
   private JCheckBox        MACLoopbackTestCheckbox;
   private JPanel           testTypePanel;
   private JButton          startButton;
   private JButton          showTestLogButton;
   private JButton          stopButton;
   private JPanel           testCyclesPanel;
   private JRadioButton     cycles1RadioButton;
   private JRadioButton     cycles1000RadioButton;
   private JPanel           userSpecifiedCyclesPanel;
   private JTextField       userSpecifiedCyclesField;
   private JRadioButton     cyclesUserSpecifiedRadioButton;
   private JRadioButton     cycles100RadioButton;
   private JRadioButton     cyclesInfiniteRadioButton;
   /**
    * Groups the five cycle radios; the constructor fills it.
    */
   private ButtonGroup      cyclesButtonGroup;
   private JPanel           errorActionPanel;
   private JRadioButton     errorActionStopButton;
   private JRadioButton     errorActionIgnoreButton;
   private ButtonGroup      errorActionButtonGroup;
   private JLabel           errorsLabel;
   private JLabel           completedLabel;
   private JPanel           mainAnimationPanel;
   private JPanel           animationPanel;
   private JLabel           mainAnimationLabel;
   private JPanel           statusCountersLabelPanel;
   private JLabel           DMALbCompletedField;
   private JLabel           DMALbErrorsField;
   private JPanel           statusCountersCompletedPanel;
   private JPanel           statusCountersErrorsPanel;
   private JLabel           testStatusPlacholderLabel;
   private JLabel           overallStatusLabel;
   /**
    * Shows "Idle", "In Progress", "Stopping", "Completed", "Canceled" or "Stopped".
    */
   private JLabel           overallStatusField;
   private JPanel           overallStatusPanel;
   private JButton          mdioButton;
   private JPanel           jPanel1;
   private JLabel           echoLabel;
   private JLabel           PHYLbCompletedField;
   private JLabel           PHYLbErrorsField;
   private JLabel           MACLbCompletedField;
   private JLabel           echoErrorsField;
   private JLabel           echoCompletedField;
   private JLabel           externalLoopbackLabel;
   private JCheckBox        PHYLoopbackTestCheckbox;
   private JCheckBox        externalLoopbackTestCheckbox;
   private JLabel           extLbErrorsField;
   private JLabel           PHYLoopbackLabel;
   private JLabel           extLbCompletedField;
   private JLabel           MACLbErrorsField;
   private JCheckBox        userSpecifiedTestPatternCheckbox;
   /**
    * Holds a HexIntegerDocument of up to eight digits; its text is passed to each loopback and
    * echo DiagnosticTest.
    */
   private JTextField       userSpecifiedTestPatternField;
   private JPanel           testPatternPanel;
   private JPanel           testStatusPanel;

}
