/*
 * Runs one FC trace-route diagnostic on a background thread and reports its progress to an
 * FCTraceRouteDialog. run starts the test through RmStub and retries a start that returns 64 once.
 * It then polls the test status until the test reaches a finished or cancelled state or a call
 * fails, calling the dialog's testStarting, testStarted, testCompleted, testCanceled or
 * abortDiagnosticTest along the way. Another thread asks for cancellation with stopTest, which
 * only sets cancelIt; the polling loop sees the flag and sends the cancel request itself.
 */
import javax.swing.tree.DefaultMutableTreeNode;

public class FCTraceRouteExecutionThread extends Thread
{
   /**
    * Stores what run needs: the port supplies the proxy address and WWN passed to every RmStub
    * call, and the DiagnosticTest is the object the status query fills in.
    */
   FCTraceRouteExecutionThread(PortInfo oInitiatorPort, Wwn oTargetWWN,
         FCTraceRouteDialog oFCTraceRouteDlg,
         RmStub oApi, DiagnosticTest oDiagnosticTest)
   {
      initiatorPort = oInitiatorPort;
      targetWWN = oTargetWWN;
      fcTraceRouteDialog = oFCTraceRouteDlg;
      diagnosticTest = oDiagnosticTest;
      rmapi = oApi;
      cancelIt = false;
   }

   public void run()
   {
      int iStatus = 0;
      int iPhysicalStatus = -1;
      int iCancelStatus = 0;

      // Paired with RmJniIgnoreSignals(0) before every return below, so any new exit from run must
      // make the same call.
      rmapi.RmJniIgnoreSignals(1);

      // First issue the start test
      testAborted = false;
      cancelIt = false;
      cancelRequestSent = false;
      fcTraceRouteDialog.testStarting(diagnosticTest);
      
      if (debug)
      {
         System.out.println("Starting FTR test"); // debug
      }
      
      iStatus = rmapi.RmRunDiagTest (initiatorPort.getProxyAddress (), initiatorPort.getPortWWN (), diagnosticTest);
      
      if (debug)
      {  
         System.out.println("Start FTR test returned " + Integer.toString(iStatus) + "\n"); // debug
      }
      
      // Retry once after a pause when the first start attempt returns status 64
      if ( iStatus == 64)
      {
         try
         {
            sleep(6000);
            iStatus = rmapi.RmRunDiagTest (initiatorPort.getProxyAddress (), initiatorPort.getPortWWN (), diagnosticTest);
         }
         catch (InterruptedException e) {}
      }

      // A nonzero value here aborts without polling. It is still 64 if the retry's sleep was
      // interrupted, because the catch leaves iStatus unchanged; otherwise it is what the second
      // attempt returned.
      if (iStatus != 0)
      {
         diagnosticTest.setAbortStatus (iStatus);
         fcTraceRouteDialog.abortDiagnosticTest(diagnosticTest);
         rmapi.RmJniIgnoreSignals(0);
         return;
      }
      else
      {
         fcTraceRouteDialog.testStarted(diagnosticTest);
      }

      if (debug)
      {
         System.out.println("Starting status query loop\n"); // debug
      }
      
      // Loop checking the test status until done/cancelled/aborted
      while (true)
      {
         // cancelRequestSent lets the cancel call go out at most once even though cancelIt stays
         // true; after a successful cancel the loop keeps polling until the status query reports
         // the cancelled state.
         if (cancelIt && !cancelRequestSent)
         {
            cancelRequestSent = true;
            if (debug)
            {
               System.out.println("User initiated cancel request\n"); // debug
            }
            
            iCancelStatus = rmapi.RmCancelDiagTest (initiatorPort.getProxyAddress (), initiatorPort.getPortWWN (), diagnosticTest);
            if (debug)
            {
               System.out.println("Cancel request submitted (status=" + Integer.toString(iCancelStatus) + ")\n"); // debug
            }
            
            // A failed cancel ends the run as an abort carrying the cancel's status, with an error
            // text built from Error.hbaErrorToString.
            if (iCancelStatus != 0)
            {
               fcTraceRouteDialog.displayErrorMessage("Cannot cancel test" +
                     " <Error " + Integer.toString(iCancelStatus) +
                     ">: " + Error.hbaErrorToString(iCancelStatus, null));
               diagnosticTest.setAbortStatus (iCancelStatus);
               fcTraceRouteDialog.abortDiagnosticTest(diagnosticTest);
               rmapi.RmJniIgnoreSignals(0);
               return;
            }
         }

         if (debug)
         {
            System.out.println("Querying status\n"); // debug
         }
         
         iPhysicalStatus = rmapi.RmGetFTRTestStatus (initiatorPort.getProxyAddress (), initiatorPort.getPortWWN (),
               diagnosticTest);
         
         if (debug)
         {
            System.out.println("Status query returned " + Integer.toString(iPhysicalStatus) + ", Test State=" + diagnosticTest.getTestState() +", Final Status=" + diagnosticTest.getFinalStatus() + "\n"); // debug
         }

         // Only a return of 0 leads to reading the test state; 60 just waits for the next poll,
         // and any other value ends the run as an abort.
         if ((iPhysicalStatus == 60) || (iPhysicalStatus == 0))
         {
            // test still running, or the status query succeeded
            if (iPhysicalStatus == 0)
            {
               // status query succeeded, so the test state is valid
               if (diagnosticTest.getTestState () == 5)
               {
                  if (debug)
                  {
                     System.out.println("Test was successfully cancelled\n");
                  }
                  // Test has been cancelled. Break out of status query loop
                  fcTraceRouteDialog.testCanceled(diagnosticTest);
                  rmapi.RmJniIgnoreSignals(0);
                  return;
               }
               else if (diagnosticTest.getTestState() == 6)
               {
                  if (debug)
                  {
                     System.out.println("Test has completed. Break out of status query loop.\n");
                  }
                  // Test has completed. Break out of status query loop
                  fcTraceRouteDialog.testCompleted(diagnosticTest);
                  rmapi.RmJniIgnoreSignals(0);
                  return;
               }
               else if (diagnosticTest.getTestState() == 4)
               {
                  // State 4 only logs; it and any other state not handled here keep the loop
                  // polling.
                  if (debug)
                  {
                     System.out.println("Test is cancelling.\n");
                  }
               }
            }
         }
         else
         {
            if (debug)
            {
               System.out.println("Test was apparently aborted (status=" + Integer.toString(iPhysicalStatus) + ")\n");
            }
            // test has been aborted, break out of state query loop.
            diagnosticTest.setAbortStatus (iPhysicalStatus);
            fcTraceRouteDialog.abortDiagnosticTest(diagnosticTest);
            rmapi.RmJniIgnoreSignals(0);
            return;
         }

         // Pause between polls; cancelIt is checked again at the top of the next pass, so a
         // stopTest call is acted on within about one pause.
         rmapi.RmElxSleep (500);
      }
   }

   private boolean isCIMHost()
   {
      // True only when a port is set and it reports itself as a CIM port.
      if (initiatorPort != null && initiatorPort.isCIMPort()) return true;
      else                                                    return false;
   }

   private DefaultMutableTreeNode getCurrentlySelecteNode()
   {
      return currentSelectedNode;
   }

   public void setCurrentSelectedNode(DefaultMutableTreeNode oNodeSelected)
   {
      currentSelectedNode = oNodeSelected;
   }

   /**
    * Only sets the flag; run makes the RmCancelDiagTest call on its own thread.
    */
   public void stopTest()
   {
      cancelIt = true;
   }

   public PortInfo initiatorPort = null;
   public Wwn targetWWN = null;
   public FCTraceRouteDialog fcTraceRouteDialog = null;
   public DiagnosticTest diagnosticTest = null;
   public RmStub rmapi = null;
   /**
    * Written by stopTest from the caller's thread and read by run's loop.
    */
   public boolean cancelIt = false;
   public boolean cancelRequestSent = false;
   public boolean testAborted = false;
   DefaultMutableTreeNode currentSelectedNode = null;
   public boolean debug = false;
}
