/*
 * Runs a list of diagnostic tests one after another against a single port through RmStub calls and
 * reports progress to one of three UI receivers, chosen by diagTestMode. For each test, run picks
 * the destination WWN, pauses between tests, starts the test, then polls its status every 500 ms
 * until it completes, is canceled or returns an error. stopTests sets cancelIt, which run checks
 * before each test and on every poll. RmJniIgnoreSignals(1) is called on entry and
 * RmJniIgnoreSignals(0) on every exit path. For CIM-host FCoE ports, setCurrentSelectedNode must
 * be called before the thread starts, because getNICPortWWPN searches that node's children.
 */
import java.util.ArrayList;

import javax.swing.tree.DefaultMutableTreeNode;

public class DiagnosticTestExecutionThread extends Thread {
    /**
     * Port under test; its proxy address routes every RmStub call in run.
     */
    public PortInfo     targetHba;
    // 1 = HBA diagnostics template, 2 = HBA diagnostic test dialog, 3 = CNA diagnostics template
    public int          diagTestMode;
    public HbaDiagnosticTestDialog    hbaDiagnosticTestDialog;
    public HbaDiagnosticsTemplate     hbaDiagnosticsTemplate;
    public CnaDiagnosticsTemplate     cnaDiagnosticsTemplate;
    public RmStub       rmapi;
    /**
     * Holds DiagnosticTest objects, which run casts and runs in list order.
     */
    public ArrayList    testSet;
    /**
     * Set by stopTests from another thread; read before each test and on each status poll.
     */
    public boolean      cancelIt;
    /**
     * Reset at the start of each test and set when starting or polling returns an error, so the
     * completion handling after the poll loop is skipped.
     */
    public boolean      testAborted;
    DefaultMutableTreeNode currentSelectedNode;
    Wwn                 nicWWN;

    /**
    * Constructor
    *
    */
    DiagnosticTestExecutionThread(PortInfo targetHba, Wwn echoTestPortWWN,
                                  int diagTestMode, Object dialog, RmStub rmapi, ArrayList testSet) {

        this.targetHba = targetHba;
        // With no echo port given, the echo test addresses the port's own WWN.
        if (echoTestPortWWN == null) {
            this.echoTestPortWWN = targetHba.getPortWWN();
        } else {
            this.echoTestPortWWN = echoTestPortWWN;
        }
        this.diagTestMode = diagTestMode;
        
        // Only the receiver for the chosen mode is stored and the others stay null, which is why
        // every callback in run is guarded by the mode. Any other mode value stores no receiver,
        // and run then notifies no one.
        switch (this.diagTestMode) {
        case 1:
            hbaDiagnosticsTemplate = (HbaDiagnosticsTemplate) dialog;
            break;
            
        case 2:
            hbaDiagnosticTestDialog = (HbaDiagnosticTestDialog) dialog;
            break;
            
        case 3:
            cnaDiagnosticsTemplate = (CnaDiagnosticsTemplate) dialog;
            break;
            
        default:
            break;
        }
        this.rmapi = rmapi;
        this.testSet = testSet;
        cancelIt = false;

    }

    /**
    * Execute the tests in the test set.
    *
    */
    @Override
    public void run() {
        DiagnosticTest test;
        int    result = 0;
        int    size;

        size = testSet.size();
        // Every return below and the normal end of run restore this with RmJniIgnoreSignals(0).
        rmapi.RmJniIgnoreSignals(1);
        for (int testIndex=0; testIndex < size; testIndex++) {

            testAborted = false; //initialize test aborted at start of every test
            
            // Cancel before a test starts: modes 2 and 3 get allTestsCanceled, mode 1 gets no
            // callback here, and allTestsCompleted is not called.
            if (cancelIt) {
                if (diagTestMode == 2)
                    hbaDiagnosticTestDialog.allTestsCanceled();
                if (diagTestMode == 3)
                    cnaDiagnosticsTemplate.allTestsCanceled();
                rmapi.RmJniIgnoreSignals(0);
                return;
            }
            test = (DiagnosticTest)testSet.get(testIndex);

            //If it is an echo test we have to pass the port we will be 
            //sending the echo test to.
            
            if(test.getTestType() == 4) {
                // Type 4 is the echo test, so it goes to echoTestPortWWN; every other type goes to
                // the port itself.
                targetAddress = echoTestPortWWN;
            } else {
                targetAddress = targetHba.getPortWWN();
            }

            // for first test no sleep.  Sleep is for between tests
            if (testIndex > 0) {
                // Wait 6 s before types 11, 4 and 7, and before type 2 with internal loopback flag
                // 0; wait 2 s otherwise. For example, a type-7 test in the second position waits
                // 6000 ms. An interrupt only cuts the wait short.
                yield();
                try {
                    if ((test.getTestType() == 2 &&
                             test.getInternalLoopbackFlag() == 0) ||
                        test.getTestType() == 11 ||
                        test.getTestType() == 4  ||
                        test.getTestType() == 7)
                        sleep(6000);
                    else
                        sleep(2000);
                } catch (InterruptedException e) {
                    ;
                }
            }


            // A CIM-host FCoE non-echo test with no NIC child node is skipped silently, before any
            // testStarting callback.
            if ((this.isCIMHost()) && (targetHba.isFcoeFunction()) &&
                (test.getTestType() != 4) &&
                (getNICPortWWPN(targetHba) == null)) {
                continue;
            }

            if (diagTestMode == 2) {
                hbaDiagnosticTestDialog.testStarting(test);
            }

            if (diagTestMode == 3) {
                cnaDiagnosticsTemplate.testStarting(test);
            }

            // A CIM-host FCoE function runs its tests through the sibling NIC function's WWPN. If
            // no NIC node is found, the test is skipped above before it is reported as starting.
            if((this.isCIMHost()) && (targetHba.isFcoeFunction()) &&
               (test.getTestType() != 4)) {
                
                // The NIC WWN is looked up again here and used as the test address in place of the
                // port's own WWN.
                if((nicWWN = getNICPortWWPN(targetHba)) != null) {
                    result = rmapi.RmRunDiagTest(targetHba.getProxyAddress(),
                                                 nicWWN, test);
                }
            }
            else {
                result = rmapi.RmRunDiagTest(targetHba.getProxyAddress(),
                                             targetAddress, test);
                //
                // If the port reports busy, wait 6 seconds and try once more.
                //
                if (result == 64) {
                    try {
                        sleep(6000);  // sleep for 6 seconds
                        result = rmapi.RmRunDiagTest(targetHba.getProxyAddress(),
                                                              targetAddress, test);
                    } catch (InterruptedException e) {
                        ;
                    }
                }
            }
            
            // A result of 0 means the test was started; anything else aborts this test, and the
            // loop moves on to the next one.
            if (result == 0) {

                if (diagTestMode == 2) {
                    hbaDiagnosticTestDialog.testStarted(test);
                } 
                if (diagTestMode == 3) {
                    cnaDiagnosticsTemplate.testStarted(test);
                } 

                // test started ok
                while (true) {
                    // After a cancel request is sent, the status read below reports the test's
                    // resulting state.
                    if (cancelIt) {
                        if(this.isCIMHost() && (targetHba.isFcoeFunction())) {
                            if((nicWWN = getNICPortWWPN(targetHba)) != null) {
                                result = rmapi.RmCancelDiagTest(
                                                    targetHba.getProxyAddress(),
                                                    nicWWN,
                                                    test);
                            }
                        }
                        else {
                            result = rmapi.RmCancelDiagTest(targetHba.getProxyAddress(),
                                                            targetAddress, test);
                        }
                    }
                    if(this.isCIMHost() && (targetHba.isFcoeFunction())) {
                        if((nicWWN = getNICPortWWPN(targetHba)) != null) {
                            result = rmapi.RmGetDiagTestStatus(
                                                    targetHba.getProxyAddress(),
                                                    nicWWN,
                                                    test);
                        }
                    }
                    else {
                        result = rmapi.RmGetDiagTestStatus(targetHba.getProxyAddress(),
                                                           targetAddress, test);
                    }
                    // Any status other than 60 or 0 ends polling for this test only: the code
                    // stores it as the abort status, notifies the receiver and marks the test
                    // aborted, and the next test still runs.
                    if (result != 60 &&
                        result != 0) {
                        // abort if any error
                        test.setAbortStatus(result);
                        if (diagTestMode == 2) {
                            hbaDiagnosticTestDialog.abortDiagnosticTest(test);
                        }
                        if (diagTestMode == 3) {
                            cnaDiagnosticsTemplate.abortDiagnosticTest(test);
                        }
                        testAborted = true;
                        break;
                    }
                    // State 5 ends the whole run: the test is reported canceled and no
                    // allTestsCompleted is sent.
                    if (test.getTestState() == 5) {
                        switch (diagTestMode) {
                        case 1:
                            hbaDiagnosticsTemplate.testCanceled(test);
                            break;
                        case 2:
                            hbaDiagnosticTestDialog.testCanceled(test);
                            break;
                        case 3:
                            cnaDiagnosticsTemplate.testCanceled(test);
                            break;
                        default:
                            break;
                        }
                        rmapi.RmJniIgnoreSignals(0);
                        return;
                    }
                     
                    // Statistics are refreshed on every poll, before the completion check.
                    if (diagTestMode == 2) {
                        hbaDiagnosticTestDialog.updateDiagTestStats(test);
                    }
                    if (diagTestMode == 3) {
                        cnaDiagnosticsTemplate.updateDiagTestStats(test);
                    }

                    // Polling stops on state 6 or a status result of 0. A result of 60 without
                    // state 6 waits 500 ms and polls again.
                    if (test.getTestState() == 6 || result == 0) {
                        break; // all done
                    }
                    rmapi.RmElxSleep (500);
                }
                // After polling, state 6 reports completion, and state 4 or 5 reports cancel and
                // ends the run. Any other state moves on to the next test with no callback.
                if (!testAborted) {
                    if (test.getTestState() == 6) {

                        switch (diagTestMode) {
                        case 1:
                            hbaDiagnosticsTemplate.testCompleted(test);
                            break;
                        case 2:
                            hbaDiagnosticTestDialog.testCompleted(test);
                            break;
                        case 3:
                            cnaDiagnosticsTemplate.testCompleted(test);
                            break;
                        default:
                            break;
                        }
                    }
                    else if (test.getTestState() == 4 ||
                             test.getTestState() == 5) {
                        switch (diagTestMode) {
                        case 1:
                            hbaDiagnosticsTemplate.testCanceled(test);
                            break;
                        case 2:
                            hbaDiagnosticTestDialog.testCanceled(test);
                            break;
                        case 3:
                            cnaDiagnosticsTemplate.testCanceled(test);
                            break;
                        default:
                            break;
                        }
                        rmapi.RmJniIgnoreSignals(0);
                        return;
                    }
                }
            } else {
                // Start failure: the error code becomes the abort status, and the loop continues
                // with the next test.
                test.setAbortStatus(result);
                if (diagTestMode == 2) {
                    hbaDiagnosticTestDialog.abortDiagnosticTest(test);
                }
                if (diagTestMode == 3) {
                    cnaDiagnosticsTemplate.abortDiagnosticTest(test);
                }
                testAborted = true;
            }
        } // for loop

        // Reached only when the loop finishes without an early return, including after aborted or
        // skipped tests.
        switch (diagTestMode) {
        case 1:
            hbaDiagnosticsTemplate.allTestsCompleted();
            break;
        case 2:
            hbaDiagnosticTestDialog.allTestsCompleted();
            break;
        case 3:
            cnaDiagnosticsTemplate.allTestsCompleted();
            break;
        default:
            break;
        }
        rmapi.RmJniIgnoreSignals(0);
    }
    
    /**
     * Checks whether the host is CIM host or not
     */
    private boolean isCIMHost() {
        // A null targetHba yields false rather than throwing.
        return ((targetHba != null) && (this.targetHba.isCIMPort()));
    }
    
    /**
     * Get the NIC portwwn for the FCoE port
     * @param hbaPort
     * @return NIC portwwn
     */
    public Wwn getNICPortWWPN(PortInfo hbaPort) {
        // Scans only the direct children of the node set by setCurrentSelectedNode and returns the
        // WWN of the first child whose user object's class is exactly NicPortInfo. It returns null
        // when no node is set or no child matches.
        DefaultMutableTreeNode node, topNode;
        Object object = null;
        Wwn nicWwn = null;

        topNode = getCurrentlySelecteNode();
        node = topNode;
        /*
         * Search for the NIC function node for this port
         */
        for (int i = 0; ((topNode != null) && (i < topNode.getChildCount())); i++) {
            node = (DefaultMutableTreeNode) topNode.getChildAt(i);
            // The exact class comparison means subclasses of NicPortInfo do not match.
            if ((node != null) && (node.getUserObject().getClass() == NicPortInfo.class)) {
                nicWwn = ((NicPortInfo) node.getUserObject()).getPortWWN(); 
                break;
            }
        }
        return nicWwn ;
    }

    private DefaultMutableTreeNode getCurrentlySelecteNode() {
        return currentSelectedNode;
    }

    public void setCurrentSelectedNode(DefaultMutableTreeNode currentSelectedNode) {
        this.currentSelectedNode = currentSelectedNode;
    }
    
    /**
     * Takes effect at the next check in run; it does not interrupt a sleep in progress.
     */
    public void stopTests() {
        cancelIt = true;
    }
    Wwn echoTestPortWWN = null;
    /**
     * Recomputed for each test in run from the test type.
     */
    Wwn targetAddress   = null;
}
