/*
 * Holds the outcome of one diagnostic test phase and turns its numeric codes into display text.
 * The stored values are a phase code, a result code, a latency, and a local and a remote error
 * code. The one-argument constructor sets the result, latency and both errors to -1. Each string
 * getter renders -1 as an empty string, so a phase that has not reported yet shows blank. Error
 * codes are matched as whole values, not decoded bit by bit.
 */
import java.io.Serializable;

public class DPortPhase implements Serializable {

	/**
	 * One of the PHASE_* codes 210 to 214; any other value gets an empty name from
	 * getTestPhaseName.
	 */
	private int testPhase;
	/**
	 * A PHASE_RESULT_* code, or -1 until a result is stored.
	 */
	private int phaseResult;
	/**
	 * A negative value means no latency is known, and getPhaseLatencyString then returns an empty
	 * string.
	 */
	private int phaseLatency;
	/**
	 * Rendered by getPhaseLocalErrorString, while rError is rendered by getPhaseRemoteErrorString;
	 * both hold a PHASE_ERR_* code, 0 or -1.
	 */
	private int lError;
	private int rError;
	
	/**
	 * Phase codes are five consecutive values, and only these get a name from getTestPhaseName.
	 */
	public static final int PHASE_ELEC_LOOPBACK = 210;
	public static final int PHASE_OPT_LOOPBACK = 211;
	public static final int PHASE_REV_OPT_LOOPBACK = 212;
	public static final int PHASE_LINK_TRAFFIC = 213;
	public static final int PHASE_REV_LINK_TRAFFIC = 214;

	/**
	 * The numbering is not in declaration order: SKIP is 1 and FAIL is 2.
	 */
	public static final int PHASE_RESULT_PASS = 0;
	public static final int PHASE_RESULT_FAIL = 2;
	public static final int PHASE_RESULT_SKIP = 1;
	public static final int PHASE_RESULT_STOP = 3;

	/**
	 * Each error code is a single distinct bit, from bit 0 up to bit 28 in MULTI_CREDIT_LOSS.
	 * getPhaseErrorString compares whole values, so a word with two bits set, such as 0x00000006
	 * (ENC_IN and CRC), gets no description of either bit.
	 */
	public static final int PHASE_ERR_GENERIC = 0x00000001;
	public static final int PHASE_ERR_ENC_IN = 0x00000002;
	public static final int PHASE_ERR_CRC = 0x00000004;
	public static final int PHASE_ERR_TRUNC = 0x00000008;
	public static final int PHASE_ERR_TOOLONG = 0x00000010;
	public static final int PHASE_ERR_BAD_EOF = 0x00000020;
	public static final int PHASE_ERR_ENC_OUT = 0x00000040;
	public static final int PHASE_ERR_BAD_OS = 0x00000080;
	public static final int PHASE_ERR_C3_DISCARD = 0x00000100;
	public static final int PHASE_ERR_RX_C3_TIMEOUT = 0x00000200;
	public static final int PHASE_ERR_TX_C3_TIMEOUT = 0x00000400;
	public static final int PHASE_ERR_UNROUTABLE = 0x00000800;
	public static final int PHASE_ERR_UNREACHABLE = 0x00001000;
	public static final int PHASE_ERR_OTHER_DISCARD = 0x00002000;
	public static final int PHASE_ERR_LINK_FAILURE = 0x00004000;
	public static final int PHASE_ERR_SYNC_LOSS = 0x00008000;
	public static final int PHASE_ERR_SIGNAL_LOSS = 0x00010000;
	public static final int PHASE_ERR_PRIM_SEQ_PROTO = 0x00020000;
	public static final int PHASE_ERR_INV_TX_WORD = 0x00040000;
	public static final int PHASE_ERR_INVALID_CRC = 0x00080000;
	public static final int PHASE_ERR_DELIMITER_ERR = 0x00100000;
	public static final int PHASE_ERR_ADDR_ID_ERR = 0x00200000;
	public static final int PHASE_ERR_LINK_RESET_IN = 0x00400000;
	public static final int PHASE_ERR_LINK_RESET_OUT = 0x00800000;
	public static final int PHASE_ERR_PORT_OLS_IN = 0x01000000;
	public static final int PHASE_ERR_PORT_OLS_OUT = 0x02000000;
	public static final int PHASE_ERR_INV_ARB = 0x04000000;
	
	public static final int PHASE_ERR_SINGLE_CREDIT_LOSS = 0x08000000;
	public static final int PHASE_ERR_MULTI_CREDIT_LOSS = 0x10000000;
	
	/**
	 * Use this when only the phase is known; the -1 values make every string getter except
	 * getTestPhaseName return an empty string.
	 */
	public DPortPhase(int testPhase) {
		this(testPhase, -1, -1, -1, -1);
	}
	
	public DPortPhase(int _testPhase, int _phaseResult, int _phaseLatency, int _lError, int _rError) {
		testPhase = _testPhase;
		phaseResult = _phaseResult;
		phaseLatency = _phaseLatency;
		lError = _lError;
		rError = _rError;
	}

	public int getlError() {
		return lError;
	}

	public void setlError(int lError) {
		this.lError = lError;
	}

	public int getPhaseLatency() {
		return phaseLatency;
	}

	public void setPhaseLatency(int phaseLatency) {
		this.phaseLatency = phaseLatency;
	}

	public int getPhaseResult() {
		return phaseResult;
	}

	public void setPhaseResult(int phaseResult) {
		this.phaseResult = phaseResult;
	}

	public int getrError() {
		return rError;
	}

	public void setrError(int rError) {
		this.rError = rError;
	}

	public int getTestPhase() {
		return testPhase;
	}
	
	public void setTestPhase(int testPhase) {
		this.testPhase = testPhase;
	}
	/**
	 * Codes outside 210 to 214, including -1, return an empty string rather than throwing.
	 */
	public String getTestPhaseName() {
		switch(this.testPhase) {
		case PHASE_ELEC_LOOPBACK:
			return "Electrical Loopback";
		case PHASE_OPT_LOOPBACK:
			return "Optical Loopback";
		case PHASE_REV_OPT_LOOPBACK:
			return "Reverse Optical Loopback";
		case PHASE_LINK_TRAFFIC:
			return "Link Traffic";
		case PHASE_REV_LINK_TRAFFIC:
			return "Reverse Link Traffic";
		}

		
		return "";
	}
	/**
	 * The -1 set by the one-argument constructor matches no case and returns an empty string.
	 */
	public String getPhaseResultString() {
		switch(this.phaseResult) {
		case PHASE_RESULT_PASS:
			return "Passed";
		case PHASE_RESULT_FAIL:
			return "Failed";
		case PHASE_RESULT_SKIP:
			return "Skipped";
		case PHASE_RESULT_STOP:
			return "Stoped";
		}
		
		return "";
	}
	/**
	 * For example, 0 gives "0" and -1 gives "".
	 */
	public String getPhaseLatencyString() {
		if(this.phaseLatency < 0) return "";
		else return Integer.toString(phaseLatency);
	}
	public String getPhaseLocalErrorString() {
		return getPhaseErrorString(this.lError);
	}
	public String getPhaseRemoteErrorString() {
		return getPhaseErrorString(this.rError);
	}
	/**
	 * Maps exactly one error code to its text; callers pass either lError or rError.
	 */
	private String getPhaseErrorString(int error) {
		switch(error) {
		case DPortPhase.PHASE_ERR_GENERIC : 
			return "Generic error encountered in test";
		case DPortPhase.PHASE_ERR_ENC_IN:
			return "Encoding errors inside of frames";		
		case DPortPhase.PHASE_ERR_CRC:
			return "Frames with CRC errors";		
		case DPortPhase.PHASE_ERR_TRUNC:
			return "Frames shorter than minimum";		
		case DPortPhase.PHASE_ERR_TOOLONG:
			return "Frames longer than maximum";		
		case DPortPhase.PHASE_ERR_BAD_EOF:
			return "Frames with bad end-of-frame";		
		case DPortPhase.PHASE_ERR_ENC_OUT :
			return "Encoding error outside of frames";		
		case DPortPhase.PHASE_ERR_BAD_OS:
			return "Invalid ordered set";		
		case DPortPhase.PHASE_ERR_C3_DISCARD:
			return "Class 3 frames discarded";		
		case DPortPhase.PHASE_ERR_RX_C3_TIMEOUT:
			return "CL3 rcv frames discarded due to t/o";		
		case DPortPhase.PHASE_ERR_TX_C3_TIMEOUT:
			return "CL3 xmit frames discarded due to t/o";		
		case DPortPhase.PHASE_ERR_UNROUTABLE:
			return "Frames that are not routable";		
		case DPortPhase.PHASE_ERR_UNREACHABLE:
			return "Frames with unreachable destination";		
		case DPortPhase.PHASE_ERR_OTHER_DISCARD:
			return "Other C3 frame discards";		
		case DPortPhase.PHASE_ERR_LINK_FAILURE:
			return "Link failures";		
		case DPortPhase.PHASE_ERR_SYNC_LOSS:
			return "Loss of synchronizations";		
		case DPortPhase.PHASE_ERR_SIGNAL_LOSS:
			return "Loss of signal";		
		case DPortPhase.PHASE_ERR_PRIM_SEQ_PROTO:
			return "?";		
		case DPortPhase.PHASE_ERR_INV_TX_WORD:
			return "Invalid transmit frames";		
		case DPortPhase.PHASE_ERR_INVALID_CRC:
			return "Crc error with good eof";		
		case DPortPhase.PHASE_ERR_DELIMITER_ERR:
			return "Frame delimiter errors";		
		case DPortPhase.PHASE_ERR_ADDR_ID_ERR:
			return "Address ID errors";		
		case DPortPhase.PHASE_ERR_LINK_RESET_IN:
			return "Link resets received";		
		case DPortPhase.PHASE_ERR_LINK_RESET_OUT:
			return "Link resets transmitted";		
		case DPortPhase.PHASE_ERR_PORT_OLS_IN:
			return "OLS primitives received";		
		case DPortPhase.PHASE_ERR_PORT_OLS_OUT:
			return "OLS primitives transmitted";		
		case DPortPhase.PHASE_ERR_INV_ARB:
			return "Invalid ARB";		
		case DPortPhase.PHASE_ERR_SINGLE_CREDIT_LOSS:
			return "Single vcrdy/frame loss on link";	
		case DPortPhase.PHASE_ERR_MULTI_CREDIT_LOSS:
			return "Multiple vcrdy/frame loss on link";	
		// -1 is the constructor's placeholder and 0 has no bit set, so both mean there is nothing
		// to report.
		case -1 :case 0:	
			return "";
		// Combined or unknown codes fall here; 0x00000006 yields "Error 6" and -2 yields "Error
		// -2".
		default:
			return "Error " + Integer.toString(error);
		}
	}
}
