/*
 * Holds the settings and latest results of one adapter diagnostic test run, plus the numeric codes
 * and message strings that go with them. A caller builds an instance with the test settings, then
 * fills in results through setStatus for cycle-based tests or setTDRStatus for per-pair cable
 * results; both write testState. sync pushes this object's settings and results into another
 * instance. diagErrorToString turns a final status code into display text, and the constant blocks
 * at the end define the type, state, status, error-action and pair-status values the int and byte
 * fields hold.
 */
import java.io.Serializable;
import java.util.ArrayList;

/**
 * This is a wrapper class for handling an HBA diagnostic test.
 */
public class DiagnosticTest implements Serializable {

	/**
	 * Both constructors start this at 0; it only changes through setTestHandle, a direct write to
	 * the public field, or sync.
	 */
	public int testHandle;
	public int testType;
	/**
	 * Kept as a byte so it can be copied through unchanged; sync carries it across.
	 */
	public byte internalLoopbackFlag;
	public int testCycles;
	/**
	 * Byte, matching DIAG_TEST_STOP_ON_ERROR (1) and DIAG_TEST_CONTINUE_ON_ERROR (0) below.
	 */
	public byte errorAction;
	/**
	 * The initializer says true, but both constructors run after it and set false, so every
	 * constructed instance starts as not terminated.
	 */
	public boolean terminated = true;
	/**
	 * Reset to 0 in both constructors, set through setAbortStatus, and copied by sync.
	 */
	public int abortStatus = 0;
	/**
	 * The only private field. It is reachable only through its getter and setter, and sync does
	 * not copy it.
	 */
	private int callStatus = 0;

	/**
	 * Written by both setStatus and setTDRStatus, so it reflects whichever of the two was called
	 * last.
	 */
	public int testState;
	public int executeTime;
	public int finalStatus;
	public int completedCycles;
	public int errorCycles;
	public int addlErrorInfo;
	public int xmitErrors;
	public int recvErrors;
	/**
	 * Set from the constructor's continuous argument. The no-arg constructor leaves it false.
	 */
	public boolean infinite;
	/**
	 * Stays null after the no-arg constructor. The full constructor always stores a fresh copy.
	 */
	public String testPattern = null;
	/**
	 * The four pair status bytes are written only by setTDRStatus and take values from the TDR_*
	 * constants at the end of the class.
	 */
	public byte pairAStatus;
	public byte pairBStatus;
	public byte pairCStatus;
	public byte pairDStatus;
	/**
	 * The four pair distances are also written only by setTDRStatus. setStatus leaves them
	 * unchanged.
	 */
	public int pairADistance;
	public int pairBDistance;
	public int pairCDistance;
	public int pairDDistance;

	/**
	 * Set only by the full constructor and left null by the no-arg one. sync does not copy it, so
	 * a synced target keeps its own value.
	 */
	public Wwn testTarget;
	/**
	 * Created empty by both constructors and never filled in this class. sync does not copy it.
	 */
	public ArrayList FTRHopList;

	/**
	 * Records only the test settings; all result fields keep their int/byte defaults of 0 until a
	 * status setter runs.
	 */
	public DiagnosticTest(int testType, byte internalLoopbackFlag,
			int testCycles, byte errorAction, Wwn testTarget,
			boolean continuous, String testpattern) {
		this.testHandle = 0;
		this.testType = testType;
		this.internalLoopbackFlag = internalLoopbackFlag;
		this.testCycles = testCycles;
		this.errorAction = errorAction;
		this.testTarget = testTarget;
		this.infinite = continuous;
		// Copying through new String means testpattern must not be null here, or construction
		// throws NullPointerException.
		this.testPattern = new String(testpattern);
		// Clears the true set by the field initializer, so a newly built test counts as not
		// terminated.
		this.terminated = false;
		this.abortStatus = 0;
		this.callStatus = 0;
		this.FTRHopList = new ArrayList();
	}

	/**
	 * Builds an empty instance whose settings are all zero, with testTarget and testPattern null.
	 * It is usable as the target of sync.
	 */
	public DiagnosticTest() {
		this.testHandle = 0;
		this.testType = 0;
		this.testCycles = 0;
		this.errorAction = 0;
		this.abortStatus = 0;
		this.terminated = false;
		this.FTRHopList = new ArrayList();
	}

	public boolean isTerminated() {
		return terminated;
	}

	/**
	 * Public setter for the same flag that sync copies, so setting it before calling sync carries
	 * it to the target.
	 */
	public void setTerminated(boolean terminated) {
		this.terminated = terminated;
	}

	public void setTestHandle(int handle) {
		this.testHandle = handle;
	}

	public int getTestHandle() {
		return this.testHandle;
	}

	public int getTestType() {
		return this.testType;
	}

	public int getTestCycles() {
		return this.testCycles;
	}

	public byte getInternalLoopbackFlag() {
		return this.internalLoopbackFlag;
	}

	public byte getErrorAction() {
		return this.errorAction;
	}

	public Wwn getTestTarget() {
		return this.testTarget;
	}

	public boolean isInfinite() {
		return this.infinite;
	}

	public String getTestPattern() {
		return this.testPattern;
	}

	public int getTestState() {
		return this.testState;
	}

	public int getExecuteTime() {
		return this.executeTime;
	}

	public int getFinalStatus() {
		return this.finalStatus;
	}

	public int getCompletedCycles() {
		return this.completedCycles;
	}

	public int getErrorCycles() {
		return this.errorCycles;
	}

	public int getAddlErrorInfo() {
		return this.addlErrorInfo;
	}

	public int getXmitErrors() {
		return this.xmitErrors;
	}

	public int getRecvErrors() {
		return this.recvErrors;
	}

	public byte getPairAStatus() {
		return pairAStatus;
	}

	public byte getPairBStatus() {
		return pairBStatus;
	}

	public byte getPairCStatus() {
		return pairCStatus;
	}

	public byte getPairDStatus() {
		return pairDStatus;
	}

	public int getPairADistance() {
		return pairADistance;
	}

	public int getPairBDistance() {
		return pairBDistance;
	}

	public int getPairCDistance() {
		return pairCDistance;
	}

	public int getPairDDistance() {
		return pairDDistance;
	}

	public void setAbortStatus(int status) {
		this.abortStatus = status;
	}

	public int getAbortStatus() {
		return this.abortStatus;
	}

	/**
	 * Stores one progress or result snapshot for a cycle-based test, overwriting all eight fields
	 * together. The pair status and distance fields are left alone, so values from an earlier
	 * setTDRStatus call survive.
	 */
	public void setStatus(int state, int elapsedTime, int status,
			int completed, int errors, int addlerror, int xmit, int recv) {

		this.testState = state;
		this.executeTime = elapsedTime;
		this.finalStatus = status;
		this.completedCycles = completed;
		this.errorCycles = errors;
		this.addlErrorInfo = addlerror;
		this.xmitErrors = xmit;
		this.recvErrors = recv;
	}

	/**
	 * Stores a TDR result: the state plus a status byte and a distance for each of pairs A to D.
	 * completedCycles, the error counters and finalStatus are not touched, so they keep whatever
	 * setStatus last wrote.
	 */
	public void setTDRStatus(int state, byte pairAStatus, byte pairBStatus,
			byte pairCStatus, byte pairDStatus, int pairADistance,
			int pairBDistance, int pairCDistance, int pairDDistance) {

		this.testState = state;
		this.pairAStatus = pairAStatus;
		this.pairBStatus = pairBStatus;
		this.pairCStatus = pairCStatus;
		this.pairDStatus = pairDStatus;
		this.pairADistance = pairADistance;
		this.pairBDistance = pairBDistance;
		this.pairCDistance = pairCDistance;
		this.pairDDistance = pairDDistance;
	}

	/**
	 * @return the fTRHopList
	 */
	public ArrayList getFTRHopList() {
		// Returns the list this object holds, not a copy, so changes a caller makes to it show up
		// here.
		return FTRHopList;
	}

	@Override
	public String toString() {
		return null;
	}

	/**
	 * Maps a final status code to its message through a switch over the DIAG_TEST_STATUS_ERROR_*
	 * constants. Case labels must be compile-time constants, which is why those fields are static
	 * final with literal values. For example, 38 gives "No route to specified target port found".
	 */
	public static String diagErrorToString(int error) {

		// Default result. Any code not listed, such as 20 to 23, 25, 26 or a negative number,
		// falls through the switch and returns this empty string.
		String errString = "";
		switch (error) {
		// 0 is DIAG_TEST_STATUS_SUCCESS. It is listed explicitly to show that success has no
		// message, though the result is the same as for an unknown code.
		case 0:
			errString = "";
			break;
		case DIAG_TEST_STATUS_ERROR_GENERAL:
			errString = DESC_DIAG_TEST_STATUS_ERROR_GENERAL;
			break;
		case DIAG_TEST_STATUS_ERROR_LINK_DOWN:
			errString = DESC_DIAG_TEST_STATUS_ERROR_LINK_DOWN;
			break;
		case DIAG_TEST_STATUS_ERROR_IOERR:
			errString = DESC_DIAG_TEST_STATUS_ERROR_IOERR;
			break;
		case DIAG_TEST_STATUS_ERROR_TIMEOUT:
			errString = DESC_DIAG_TEST_STATUS_ERROR_TIMEOUT;
			break;
		case DIAG_TEST_STATUS_ERROR_TRANSMIT:
			errString = DESC_DIAG_TEST_STATUS_ERROR_TRANSMIT;
			break;
		case DIAG_TEST_STATUS_ERROR_RECV:
			errString = DESC_DIAG_TEST_STATUS_ERROR_RECV;
			break;
		case DIAG_TEST_STATUS_ERROR_MBOX:
			errString = DESC_DIAG_TEST_STATUS_ERROR_MBOX;
			break;
		case DIAG_TEST_STATUS_ERROR_ECHO_NOT_SUPPORTED:
			errString = DESC_DIAG_TEST_STATUS_ERROR_ECHO_NOT_SUPPORTED;
			break;
		case DIAG_TEST_STATUS_ERROR_ECHO_FAILED:
			errString = DESC_DIAG_TEST_STATUS_ERROR_ECHO_FAILED;
			break;
		case DIAG_TEST_STATUS_ERROR_ECHO_TARGET_UNREACHABLE:
			errString = DESC_DIAG_TEST_STATUS_ERROR_ECHO_TARGET_UNREACHABLE;
			break;
		case DIAG_TEST_STATUS_ERROR_HBA_OVERHEAT:
			errString = DESC_DIAG_TEST_STATUS_ERROR_HBA_OVERHEAT;
			break;
		case DIAG_TEST_STATUS_ERROR_FAILED_RETRIEVING_RPI:
			errString = DESC_DIAG_TEST_STATUS_ERROR_FAILED_RETRIEVING_RPI;
			break;
		case DIAG_TEST_STATUS_ERROR_ANOTHER_TEST_RUNNING:
			errString = DESC_DIAG_TEST_STATUS_ERROR_ANOTHER_TEST_RUNNING;
			break;
		case DIAG_TEST_STATUS_ERROR_SEQUENCE_TIMEOUT:
			errString = DESC_DIAG_TEST_STATUS_ERROR_SEQUENCE_TIMEOUT;
			break;
		case DIAG_TEST_STATUS_ERROR_BUS_RESET_DURING_TEST:
			errString = DESC_DIAG_TEST_STATUS_ERROR_BUS_RESET_DURING_TEST;
			break;
		case DIAG_TEST_STATUS_ERROR_RW_TEST_SET:
			errString = DESC_DIAG_TEST_STATUS_ERROR_RW_TEST_SET;
			break;
		case DIAG_TEST_STATUS_ERROR_DRIVER_BUSY:
			errString = DESC_DIAG_TEST_STATUS_ERROR_DRIVER_BUSY;
			break;
		case DIAG_TEST_STATUS_ERROR_MAILBOX_NOT_READY:
			errString = DESC_DIAG_TEST_STATUS_ERROR_MAILBOX_NOT_READY;
			break;
		case DIAG_TEST_STATUS_ERROR_PORT_NOT_READY:
			errString = DESC_DIAG_TEST_STATUS_ERROR_PORT_NOT_READY;
			break;
		case DIAG_TEST_STATUS_ERROR_ECHO_INVALID_DATA:
			errString = DESC_DIAG_TEST_STATUS_ERROR_ECHO_INVALID_DATA;
			break;
		case DIAG_TEST_STATUS_ERROR_CT_FAILURE:
			errString = DESC_DIAG_TEST_STATUS_ERROR_CT_FAILURE;
			break;
		case DIAG_TEST_STATUS_ERROR_CT_BUSY:
			errString = DESC_DIAG_TEST_STATUS_ERROR_CT_BUSY;
			break;
		case DIAG_TEST_STATUS_ERROR_CT_ALREADY_REGISTERED:
			errString = DESC_DIAG_TEST_STATUS_ERROR_CT_ALREADY_REGISTERED;
			break;
		case DIAG_TEST_STATUS_ERROR_CT_NO_RESOURCE:
			errString = DESC_DIAG_TEST_STATUS_ERROR_CT_NO_RESOURCE;
			break;
		case DIAG_TEST_STATUS_ERROR_CT_INVALID_HANDLE:
			errString = DESC_DIAG_TEST_STATUS_ERROR_CT_INVALID_HANDLE;
			break;
		case DIAG_TEST_STATUS_ERROR_CT_NOT_ELX_PORT:
			errString = DESC_DIAG_TEST_STATUS_ERROR_CT_NOT_ELX_PORT;
			break;
		case DIAG_TEST_STATUS_ERROR_FTR_NOT_SUPPORTED:
			errString = DESC_DIAG_TEST_STATUS_ERROR_FTR_NOT_SUPPORTED;
			break;
		case DIAG_TEST_STATUS_ERROR_FTR_SWITCH_NOT_RESP:
			errString = DESC_DIAG_TEST_STATUS_ERROR_FTR_SWITCH_NOT_RESP;
			break;
		case DIAG_TEST_STATUS_ERROR_FTR_MAX_HOP_COUNT:
			errString = DESC_DIAG_TEST_STATUS_ERROR_FTR_MAX_HOP_COUNT;
			break;
		case DIAG_TEST_STATUS_ERROR_FTR_PORT_NOT_IN_FABRIC:
			errString = DESC_DIAG_TEST_STATUS_ERROR_FTR_PORT_NOT_IN_FABRIC;
			break;
		case DIAG_TEST_STATUS_ERROR_FTR_DIFF_ZONES:
			errString = DESC_DIAG_TEST_STATUS_ERROR_FTR_DIFF_ZONES;
			break;
		case DIAG_TEST_STATUS_ERROR_FTR_NO_ROUTE:
			errString = DESC_DIAG_TEST_STATUS_ERROR_FTR_NO_ROUTE;
			break;
		// Codes 39 (FABRIC_BUSY) and 41 (WAIT_ASYNC) are separate cases, but their description
		// constants hold identical text, so the caller sees the same message for both.
		case DIAG_TEST_STATUS_ERROR_FTR_FABRIC_BUSY:
			errString = DESC_DIAG_TEST_STATUS_ERROR_FTR_FABRIC_BUSY;
			break;
		case DIAG_TEST_STATUS_ERROR_FTR_CANNOT_PERFORM_REQ:
			errString = DESC_DIAG_TEST_STATUS_ERROR_FTR_CANNOT_PERFORM_REQ;
			break;
		case DIAG_TEST_STATUS_ERROR_FTR_WAIT_ASYNC:
			errString = DESC_DIAG_TEST_STATUS_ERROR_FTR_WAIT_ASYNC;
			break;
		}
		// Never null; at worst the empty string, so callers can test for no message with isEmpty.
		return errString;
	}

	/**
	 * Copies this object's settings and results into the given instance field by field. The
	 * argument must not be null. testTarget, FTRHopList and callStatus are not copied, so the
	 * target keeps its own values for those.
	 */
	public void sync(DiagnosticTest test) {
		test.testHandle = this.testHandle;
		test.testType = this.testType;
		test.internalLoopbackFlag = this.internalLoopbackFlag;
		test.testCycles = this.testCycles;
		test.errorAction = this.errorAction;
		// The terminated flag and abortStatus travel with the results, so a target refreshed by
		// sync sees a stop or abort recorded here.
		test.terminated = this.terminated;
		test.abortStatus = this.abortStatus;
		test.testState = this.testState;
		test.executeTime = this.executeTime;
		test.finalStatus = this.finalStatus;
		test.completedCycles = this.completedCycles;
		test.errorCycles = this.errorCycles;
		test.addlErrorInfo = this.addlErrorInfo;
		test.xmitErrors = this.xmitErrors;
		test.recvErrors = this.recvErrors;
		test.infinite = this.infinite;
		// the no-arg constructor leaves the pattern unset
		test.testPattern = this.testPattern == null ? null : new String(this.testPattern);
		test.pairAStatus = this.pairAStatus;
		test.pairBStatus = this.pairBStatus;
		test.pairCStatus = this.pairCStatus;
		test.pairDStatus = this.pairDStatus;
		test.pairADistance = this.pairADistance;
		test.pairBDistance = this.pairBDistance;
		test.pairCDistance = this.pairCDistance;
		test.pairDDistance = this.pairDDistance;
	}

/**
 * @param callStatus the callStatus to set
 */
public void  setCallStatus(int callStatus) {
	// Plain store with no validation; any int is kept as is.
	this.callStatus = callStatus;
}
/**
 * @return the callStatus
 */
public int getCallStatus() {
	return callStatus;
}

	/**
	 * Test type codes. They run 1 to 13, then jump to 16 for FTR, so 14 and 15 are not defined
	 * here.
	 */
	public static final int DIAG_TEST_TYPE_POST = 1;
	public static final int DIAG_TEST_TYPE_LOOPBACK = 2;
	public static final int DIAG_TEST_TYPE_PCI_LOOPBACK = 3;
	public static final int DIAG_TEST_TYPE_ECHO = 4;
	public static final int DIAG_TEST_TYPE_LOOPBACK_V2 = 5;
	public static final int DIAG_TEST_TYPE_PCILOOPBACK_V2 = 6;
	public static final int DIAG_TEST_TYPE_ECHO_V2 = 7;
	public static final int DIAG_TEST_TYPE_LOOPBACK_DMA = 8;
	public static final int DIAG_TEST_TYPE_LOOPBACK_MAC = 9;
	public static final int DIAG_TEST_TYPE_LOOPBACK_PHY = 10;
	public static final int DIAG_TEST_TYPE_LOOPBACK_EXTERNAL = 11;
	public static final int DIAG_TEST_TYPE_MDIO = 12;
	public static final int DIAG_TEST_TYPE_TDR = 13;
	public static final int DIAG_TEST_TYPE_FTR = 16;
	/**
	 * Test ids for the first group of tests, numbered 0 to 4.
	 */
	public static final int DIAG_TEST_ID_PCI_LOOPBACK = 0;
	public static final int DIAG_TEST_ID_INTERNAL_LOOPBACK = 1;
	public static final int DIAG_TEST_ID_EXTERNAL_LOOPBACK = 2;
	public static final int DIAG_TEST_ID_ECHO = 3;
	public static final int DIAG_TEST_ID_POST = 4;
	/**
	 * A second id numbering that starts again at 0, so DIAG_TEST_ID_DMA_LOOPBACK equals
	 * DIAG_TEST_ID_PCI_LOOPBACK. An id value alone does not say which group it belongs to.
	 */
	public static final int DIAG_TEST_ID_DMA_LOOPBACK = 0;
	public static final int DIAG_TEST_ID_MAC_LOOPBACK = 1;
	public static final int DIAG_TEST_ID_PHY_LOOPBACK = 2;
	public static final int DIAG_TEST_ID_EXT_LOOPBACK = 3;
	public static final int DIAG_TEST_ID_CNA_ECHO = 4;
	public static final int DIAG_TEST_ID_MDIO = 5;
	public static final int DIAG_TEST_ID_TDR = 6;


	/**
	 * Values that testState takes, written through setStatus or setTDRStatus.
	 */
	public static final int DIAG_TEST_STATE_IDLE = 0;
	public static final int DIAG_TEST_STATE_PENDING = 1;
	public static final int DIAG_TEST_STATE_RUNNING = 2;
	public static final int DIAG_TEST_STATE_PAUSED = 3;
	public static final int DIAG_TEST_STATE_CANCELING = 4;
	public static final int DIAG_TEST_STATE_CANCELED = 5;
	public static final int DIAG_TEST_STATE_COMPLETE = 6;

	/**
	 * Status codes that finalStatus holds and that diagErrorToString maps. The numbering has gaps:
	 * 20 to 23, 25 and 26 are not defined and would map to the empty string.
	 */
	public static final int DIAG_TEST_STATUS_SUCCESS = 0;
	public static final int DIAG_TEST_STATUS_ERROR_GENERAL = 1;
	public static final int DIAG_TEST_STATUS_ERROR_LINK_DOWN = 2;
	public static final int DIAG_TEST_STATUS_ERROR_IOERR = 3;
	public static final int DIAG_TEST_STATUS_ERROR_TIMEOUT = 4;
	public static final int DIAG_TEST_STATUS_ERROR_TRANSMIT = 5;
	public static final int DIAG_TEST_STATUS_ERROR_RECV = 6;
	public static final int DIAG_TEST_STATUS_ERROR_MBOX = 7;
	public static final int DIAG_TEST_STATUS_ERROR_ECHO_NOT_SUPPORTED = 8;
	public static final int DIAG_TEST_STATUS_ERROR_ECHO_FAILED = 9;
	public static final int DIAG_TEST_STATUS_ERROR_ECHO_TARGET_UNREACHABLE = 10;
	public static final int DIAG_TEST_STATUS_ERROR_HBA_OVERHEAT = 11;
	public static final int DIAG_TEST_STATUS_ERROR_FAILED_RETRIEVING_RPI = 12;
	public static final int DIAG_TEST_STATUS_ERROR_ANOTHER_TEST_RUNNING = 13;
	public static final int DIAG_TEST_STATUS_ERROR_SEQUENCE_TIMEOUT = 14;
	public static final int DIAG_TEST_STATUS_ERROR_BUS_RESET_DURING_TEST = 15;
	public static final int DIAG_TEST_STATUS_ERROR_RW_TEST_SET = 16;
	public static final int DIAG_TEST_STATUS_ERROR_DRIVER_BUSY = 17;
	public static final int DIAG_TEST_STATUS_ERROR_MAILBOX_NOT_READY = 18;
	public static final int DIAG_TEST_STATUS_ERROR_PORT_NOT_READY = 19;
	/**
	 * Jumps from 19 to 24. These values must stay in step with the switch cases in
	 * diagErrorToString, which names each constant.
	 */
	public static final int DIAG_TEST_STATUS_ERROR_ECHO_INVALID_DATA = 24;
	public static final int DIAG_TEST_STATUS_ERROR_CT_FAILURE = 27;
	public static final int DIAG_TEST_STATUS_ERROR_CT_BUSY = 28;
	public static final int DIAG_TEST_STATUS_ERROR_CT_ALREADY_REGISTERED = 29;
	public static final int DIAG_TEST_STATUS_ERROR_CT_NO_RESOURCE = 30;
	public static final int DIAG_TEST_STATUS_ERROR_CT_INVALID_HANDLE = 31;
	public static final int DIAG_TEST_STATUS_ERROR_CT_NOT_ELX_PORT = 32;

	/**
	 * FC trace route errors use codes 33 to 41, continuing directly after the CT block that ends
	 * at 32.
	 */
	public static final int DIAG_TEST_STATUS_ERROR_FTR_NOT_SUPPORTED = 33;
	public static final int DIAG_TEST_STATUS_ERROR_FTR_SWITCH_NOT_RESP = 34;
	public static final int DIAG_TEST_STATUS_ERROR_FTR_MAX_HOP_COUNT = 35;
	public static final int DIAG_TEST_STATUS_ERROR_FTR_PORT_NOT_IN_FABRIC = 36;
	public static final int DIAG_TEST_STATUS_ERROR_FTR_DIFF_ZONES = 37;
	public static final int DIAG_TEST_STATUS_ERROR_FTR_NO_ROUTE = 38;
	public static final int DIAG_TEST_STATUS_ERROR_FTR_FABRIC_BUSY = 39;
	public static final int DIAG_TEST_STATUS_ERROR_FTR_CANNOT_PERFORM_REQ = 40;
	public static final int DIAG_TEST_STATUS_ERROR_FTR_WAIT_ASYNC = 41;

	public static final String DESC_DIAG_TEST_STATUS_ERROR_GENERAL = "General Error";
	public static final String DESC_DIAG_TEST_STATUS_ERROR_LINK_DOWN = "Link Down";
	public static final String DESC_DIAG_TEST_STATUS_ERROR_IOERR = "I/O Error";
	public static final String DESC_DIAG_TEST_STATUS_ERROR_TIMEOUT = "Timeout";
	public static final String DESC_DIAG_TEST_STATUS_ERROR_TRANSMIT = "Transmit Error";
	public static final String DESC_DIAG_TEST_STATUS_ERROR_RECV = "Receive Error";
	public static final String DESC_DIAG_TEST_STATUS_ERROR_MBOX = "Mailbox Error";
	public static final String DESC_DIAG_TEST_STATUS_ERROR_ECHO_NOT_SUPPORTED = "Echo not supported by target";
	public static final String DESC_DIAG_TEST_STATUS_ERROR_ECHO_FAILED = "Echo failed";
	public static final String DESC_DIAG_TEST_STATUS_ERROR_ECHO_TARGET_UNREACHABLE = "Echo target unreachable";
	public static final String DESC_DIAG_TEST_STATUS_ERROR_HBA_OVERHEAT = "Adapter temperature Exceeded Operational Range - Adapter Stopped.";
	public static final String DESC_DIAG_TEST_STATUS_ERROR_FAILED_RETRIEVING_RPI = "Failed to allocate resource.";
	public static final String DESC_DIAG_TEST_STATUS_ERROR_ANOTHER_TEST_RUNNING = "Another diagnostic test is running. Please try again.";
	public static final String DESC_DIAG_TEST_STATUS_ERROR_SEQUENCE_TIMEOUT = "Sequence Timeout.";
	public static final String DESC_DIAG_TEST_STATUS_ERROR_BUS_RESET_DURING_TEST = "Bus reset received during test.";
	public static final String DESC_DIAG_TEST_STATUS_ERROR_RW_TEST_SET = "Read-Write test is running.";
	public static final String DESC_DIAG_TEST_STATUS_ERROR_DRIVER_BUSY = "Driver busy. Please try again.";
	public static final String DESC_DIAG_TEST_STATUS_ERROR_MAILBOX_NOT_READY = "Mailbox not ready.";
	public static final String DESC_DIAG_TEST_STATUS_ERROR_PORT_NOT_READY = "Port not ready.";
	public static final String DESC_DIAG_TEST_STATUS_ERROR_ECHO_INVALID_DATA = "Echo data did not match original data";
	public static final String DESC_DIAG_TEST_STATUS_ERROR_CT_FAILURE = "CT trasmission error";
	public static final String DESC_DIAG_TEST_STATUS_ERROR_CT_BUSY = "Adapter busy";
	public static final String DESC_DIAG_TEST_STATUS_ERROR_CT_ALREADY_REGISTERED = "Register for CT events failed (already registered)";
	public static final String DESC_DIAG_TEST_STATUS_ERROR_CT_NO_RESOURCE = "Register for CT events failed (resources not available)";
	public static final String DESC_DIAG_TEST_STATUS_ERROR_CT_INVALID_HANDLE = "Invalid adapter handle";
	public static final String DESC_DIAG_TEST_STATUS_ERROR_CT_NOT_ELX_PORT = "Invalid port type detected";
	public static final String DESC_DIAG_TEST_STATUS_ERROR_FTR_NOT_SUPPORTED = "FC trace route capability is not supported by one or more switches in the communication path";
	public static final String DESC_DIAG_TEST_STATUS_ERROR_FTR_SWITCH_NOT_RESP = "Switch not responding";
	public static final String DESC_DIAG_TEST_STATUS_ERROR_FTR_MAX_HOP_COUNT = "Maximum hop count exceeded";
	public static final String DESC_DIAG_TEST_STATUS_ERROR_FTR_PORT_NOT_IN_FABRIC = "Specified target port not in fabric";
	public static final String DESC_DIAG_TEST_STATUS_ERROR_FTR_DIFF_ZONES = "Initiator and target ports are in different zones";
	public static final String DESC_DIAG_TEST_STATUS_ERROR_FTR_NO_ROUTE = "No route to specified target port found";
	public static final String DESC_DIAG_TEST_STATUS_ERROR_FTR_FABRIC_BUSY = "Fabric is busy, try again";
	public static final String DESC_DIAG_TEST_STATUS_ERROR_FTR_CANNOT_PERFORM_REQ = "Cannot carry out FC trace route request";
	/**
	 * Same text as DESC_DIAG_TEST_STATUS_ERROR_FTR_FABRIC_BUSY, so codes 39 and 41 display alike.
	 */
	public static final String DESC_DIAG_TEST_STATUS_ERROR_FTR_WAIT_ASYNC = "Fabric is busy, try again";

	/**
	 * Values for the errorAction byte: 1 means stop on error and 0 means continue. A
	 * default-constructed test therefore holds the continue value.
	 */
	public static final byte DIAG_TEST_STOP_ON_ERROR = 1;
	public static final byte DIAG_TEST_CONTINUE_ON_ERROR = 0;

	/**
	 * Mode values. No field in this class stores them.
	 */
	public static final int DIAG_TEST_MODE_QUICK_TEST = 1;
	public static final int DIAG_TEST_MODE_CUSTOM = 2;
	public static final int DIAG_TEST_MODE_CUSTOM_CNA = 3;

	/**
	 * Values for the four pair status bytes set by setTDRStatus. 0 to 5 describe the pair's own
	 * condition, and 6 to 9 name the pair it is connected to.
	 */
	public static final byte TDR_PAIR_OK = 0;
	public static final byte TDR_PAIR_OK_TERM = 1;
	public static final byte TDR_PAIR_OPEN = 2;
	public static final byte TDR_PAIR_SHORTED = 3;
	public static final byte TDR_PAIR_HIGH_MISMATCH = 4;
	public static final byte TDR_PAIR_LOW_MISMATCH = 5;
	public static final byte TDR_CONNECTED_TO_PAIR_A = 6;
	public static final byte TDR_CONNECTED_TO_PAIR_B = 7;
	public static final byte TDR_CONNECTED_TO_PAIR_C = 8;
	public static final byte TDR_CONNECTED_TO_PAIR_D = 9;
}
