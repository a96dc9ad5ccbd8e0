/*
 * Runs one D_Port diagnostic on a worker thread through an RmStub. It starts the test for the
 * target's proxy and port WWNs, then polls its status every two seconds until the test finishes,
 * fails or is cancelled. It reports the outcome to the owning dialog through updateResult and
 * shows warning dialogs for failure codes. cancel, called from another thread, only sets the
 * shared testStatus, which the polling loop reads on its next pass.
 */
import javax.swing.JOptionPane;

public
class
DPortExecutionThread
	extends Thread
{

	public int
	getTestStatus()
	{
		return testStatus;
	}

	public DPortTest
	getDpTest()
	{
		return dpTest;
	}

	/**
	 * Only stores the collaborators; nothing runs until start is called, and status stays
	 * DPORT_INACTIVE until then.
	 */
	public
	DPortExecutionThread(
		DPortTestsDialog	dpDialog,
		DPortTest			dpTest,
		RmStub				rmapi,
		PortInfo			target
	)
	{
		super();
		this.dpDialog	= dpDialog;
		this.dpTest		= dpTest;
		this.rmapi		= rmapi;
		this.target		= target;
		testStatus		= DPORT_INACTIVE;
	}

	public void
	run()
	{
		int rc;

		testStatus = DPORT_RUNNING;

		// Signal ignoring is switched on for the whole run, and every exit path switches it back
		// off with 0 before leaving.
		rmapi.RmJniIgnoreSignals(1);

		// A nonzero start code is stored in the test, turned into a warning message, and ends the
		// run as DPORT_ERROR.
		if((rc = rmapi.RmRunDPortTest(	target.getProxyAddress(),
										target.getPortWWN(),
										dpTest)) != 0 )
		{
			dpTest.setRmStatus(rc);

			if(dpTest.getRmStatus() == 248)
				JOptionPane.showMessageDialog(	dpDialog,
												"D_Port Test is not supported on this SFP.",
												"D_Port",
												JOptionPane.WARNING_MESSAGE);
			else if(dpTest.getRmStatus() == 251)
				JOptionPane.showMessageDialog(	dpDialog,
												"D_Port Test is not supported on this firmware.",
												"D_Port",
												JOptionPane.WARNING_MESSAGE);
			else if(dpTest.getRmStatus() == 13)
				JOptionPane.showMessageDialog(	dpDialog,
												"No SFP is installed in the" +
												" port.",
												"D_Port",
												JOptionPane.WARNING_MESSAGE);
			else if(dpTest.getRmStatus() == 205)
			{
				JOptionPane.showMessageDialog(	dpDialog,
												  "\nDynamic D-Port is currently enabled on the specified port.\n"
												+ "Disable the dynamic d-port in firmware parameters tab\n"
												+ "and re-try the D_port tests.",
												"D_Port",
												JOptionPane.WARNING_MESSAGE);
			}
			else if	(
						 	(dpTest.getRmStatus() != 212)	&&
						 	(dpTest.getRmStatus() != 15) &&
						 	(dpTest.getRmStatus() != 253)
					)
				JOptionPane.showMessageDialog(	dpDialog,
												"RmApi Error " +
												dpTest.getRmStatus() +
												" while initiating D_Port test.",
												"D_Port",
												JOptionPane.WARNING_MESSAGE);
			else
				JOptionPane.showMessageDialog(	dpDialog,
												"There appears to be no FC cable connecting the port to the switch.",
												"D_Port",
												JOptionPane.WARNING_MESSAGE);

			testStatus = DPORT_ERROR;
			dpDialog.updateResult(dpTest, testStatus);
			rmapi.RmJniIgnoreSignals(0);
			return;
		}

		// Stop is enabled only after the test has started, so a cancel can only arrive while
		// polling.
		dpDialog.enableStop(true);
		while(true)
		{
			// A cancel request tries RmCancelDPortTest up to twice. If it succeeds the status
			// becomes DPORT_ABORTED and polling goes on, so the final test result replaces it. If
			// both tries fail the status returns to DPORT_RUNNING, and cancel is not retried
			// unless cancel is called again.
			if(testStatus == DPORT_CANCELL)
			{
				if(	rmapi.RmCancelDPortTest(
						target.getProxyAddress(),
						target.getPortWWN(),
						dpTest) == 0	)
					testStatus = DPORT_ABORTED;
				else if
				(
					rmapi.RmCancelDPortTest(
						target.getProxyAddress(),
						target.getPortWWN(),
						dpTest) == 0
				)
					testStatus = DPORT_ABORTED;
				else
					testStatus = DPORT_RUNNING;
				continue;
			}

			if
			(
				(rc = rmapi.RmGetDPortTestStatus(
							target.getProxyAddress(),
							target.getPortWWN(),
							dpTest)) !=
							0
			)
			{
				// A failed status call ends the run as DPORT_ERROR without a message dialog.
				testStatus = DPORT_ERROR;
				dpDialog.updateResult(dpTest, testStatus);
				rmapi.RmJniIgnoreSignals(0);
				return;
			}

			// Status 60 means poll again after two seconds; an interrupt during the sleep is
			// ignored and polling goes on.
			if(dpTest.getRmStatus() == 60)
			{
				try
				{
 					sleep(2000);
				}
				catch(InterruptedException e)
				{

				}
				continue;
			}

			// Any other nonzero status leaves the loop for the message chain below. With status 0,
			// test result 4 keeps polling, 5 gives DPORT_ABORTED, 1 gives DPORT_ERROR, and any
			// other value gives DPORT_COMPLETED.
			if(dpTest.getRmStatus() != 0)
				break;

			else if(dpTest.getTestResult() == 4)
			{
				try
				{
 					sleep(2000);
				}
				catch(InterruptedException e)
				{

				}
				continue;
			}
			else if(dpTest.getTestResult() == 5)
				testStatus = DPORT_ABORTED;

			else if(dpTest.getTestResult() == 1)
				testStatus = DPORT_ERROR;
			else
				testStatus = DPORT_COMPLETED;
			dpDialog.updateResult(dpTest, testStatus);
			rmapi.RmJniIgnoreSignals(0);
			return;

		}

		// Reached only through the break above, so the stored status is nonzero; code 64 is
		// checked inside the generic branch, and 212, 15 and 253 again give the no-cable message.
		if(dpTest.getRmStatus() == 248) 
 			JOptionPane.showMessageDialog(	dpDialog,
											"D_Port Test is not supported on this adapter.",
											"D_Port",
											JOptionPane.WARNING_MESSAGE);
		else if(dpTest.getRmStatus() == 14) 
 			JOptionPane.showMessageDialog(	dpDialog,
											"D_Port Test is not supported on this firmware.",
											"D_Port",
											JOptionPane.WARNING_MESSAGE);
		else if(dpTest.getRmStatus() == 251)
			JOptionPane.showMessageDialog(	dpDialog,
											"D_Port Test is not supported on this hardware or firmware.",
											"D_Port",
											JOptionPane.WARNING_MESSAGE);
		else if(dpTest.getRmStatus() == 16)
			JOptionPane.showMessageDialog(	dpDialog,
											"D_Port Test is not supported on this SFP.",
											"D_Port",
											JOptionPane.WARNING_MESSAGE);
		else if(dpTest.getRmStatus() == 204)
			JOptionPane.showMessageDialog(	dpDialog,
											"The switch does not support D-Port tests, or is not configured for dynamic D-Port mode",
											"D_Port",
											JOptionPane.WARNING_MESSAGE);

		else if(dpTest.getRmStatus() == 13)
			JOptionPane.showMessageDialog(	dpDialog,
											"No SFP is installed in the port.",
											"D_Port",
											JOptionPane.WARNING_MESSAGE);
		else if
		(
			(dpTest.getRmStatus() != 212)	&&
			(dpTest.getRmStatus() != 15) &&
			(dpTest.getRmStatus() != 253)
		)
		{
			if(dpTest.getRmStatus() == 64)
	 			JOptionPane.showMessageDialog(	dpDialog,
												"Another diagnostic test is running. Please try again later.",
												"D_Port",
												JOptionPane.WARNING_MESSAGE);
			else
 				JOptionPane.showMessageDialog(	dpDialog,
												"RmApi Error " + dpTest.getRmStatus() + " getting D_Port test results.",
												"D_Port",
												JOptionPane.WARNING_MESSAGE);
		}
		else
			JOptionPane.showMessageDialog(	dpDialog,
											"There appears to be no FC cable connecting the port to the switch.",
											"D_Port",
											JOptionPane.WARNING_MESSAGE);


		testStatus = DPORT_ERROR;
		dpDialog.updateResult(dpTest, testStatus);
		rmapi.RmJniIgnoreSignals(0);
	}

	public void
	cancel()
	{
		// Only sets the flag; the run loop acts on it on its next pass, which can be up to two
		// seconds later if it is sleeping.
		testStatus = DPORT_CANCELL;
	}


	private PortInfo	target;
	private RmStub		rmapi;
	private DPortTest	dpTest;
	/**
	 * Written both by the run thread and by whichever thread calls cancel.
	 */
	private int			testStatus;

	/**
	 * These status codes are public static but not final, so the values compared in run can be
	 * reassigned elsewhere.
	 */
	public static int DPORT_INACTIVE	= 0;
	public static int DPORT_RUNNING	= 1;
	public static int DPORT_CANCELL	= 2;
	public static int DPORT_ABORTED	= 3;
	public static int DPORT_COMPLETED	= 4;
	public static int DPORT_ERROR		= 5;

	private DPortTestsDialog dpDialog;


}
