/**
 * Named integer codes for virtual machine states, 0 through 11, each paired with display text, and
 * a lookup that turns a code into that text.
 */
public class VMState {

	/**
	 * The codes are consecutive and distinct, so each switch case below matches exactly one value.
	 */
	public static final int INVALID           = 0;
	public static final int TURNEDOFF        = 1;
	public static final int SAVED         = 2;
	public static final int TURNINGON          = 3;
	public static final int RESTORING        = 4;
	public static final int RUNNING            = 5;
	public static final int PAUSED         = 6;
	public static final int SAVING               = 7;
	public static final int TURNINGOFF              = 8;
	public static final int MERGINGDRIVES      = 9;
	public static final int DELETEMACHINE      = 10;
	public static final int UNKNOWN               = 11;
	
	public static final String INVALID_STR                = "Invalid";
	public static final String TURNEDOFF_STR             = "Turned Off";
	public static final String SAVED_STR              = "Saved";
	public static final String TURNINGON_STR               = "Turning On";
	public static final String RESTORING_STR             = "Restoring";
	public static final String RUNNING_STR                 = "Running";
	public static final String PAUSED_STR              = "Paused";
	public static final String SAVING_STR                    = "Saving";
	public static final String TURNINGOFF_STR                   = "Turning Off";
	public static final String MERGINGDRIVES_STR          = "Merging Drives";
	public static final String DELETEMACHINE_STR   = "Delete machine";
	public static final String UNKNOWN_STR                    = "Unknown";
	
	/**
	 * Maps a state code to its text through a switch; for example, 5 gives "Running" and 10 gives
	 * "Delete machine". A code outside 0 to 11 matches no case and returns the empty string, not
	 * UNKNOWN_STR, so callers that need text for every code must handle that result.
	 */
	public static String getVMStateString(int vmState)
	{
		// Unmatched codes get this starting value back, because the switch has no default branch.
		String retStr = "";
		
        switch(vmState)
        {
            case INVALID:
            	retStr = INVALID_STR;
            	break;
            	
            case TURNEDOFF:
            	retStr = TURNEDOFF_STR;
            	break;
            	
            case SAVED:
            	retStr = SAVED_STR;
            	break;
            	
            case TURNINGON:
            	retStr = TURNINGON_STR;
            	break;
            	
            case RESTORING:
            	retStr = RESTORING_STR;
            	break;
            	
            case RUNNING:
            	retStr = RUNNING_STR;
            	break;
            	
            case PAUSED:
            	retStr = PAUSED_STR;
            	break;
            	 	
            case SAVING:
            	retStr = SAVING_STR;
            	break;
            	
            case TURNINGOFF:
            	retStr = TURNINGOFF_STR;
            	break;
            	
            case MERGINGDRIVES:
            	retStr = MERGINGDRIVES_STR;
            	break;
            	
            case DELETEMACHINE:
            	retStr = DELETEMACHINE_STR;
            	break;
            	
            // Code 11 is a named state of its own, and UNKNOWN_STR is returned only for an exact
            // 11.
            case UNKNOWN:
            	retStr = UNKNOWN_STR;
            	break;
        }
		
		return retStr;
	}
}
