import java.io.Serializable;

/**
 ***************************************************************************
 * Description: This class defines the global batch operation event.
 * 
 */
public class BatchEvent implements Serializable
{

	// 
	// Fields:
	//
	int			jobID;
	/**
	 * eventID holds one of the BOE_CBTYPE_ constants below; BatchLogEvent.getEventDescription
	 * switches on this value.
	 */
	int 		eventID;
	String		hostName;
	Wwn 		portWWN;
	boolean 	global;
	int			resultCode;
	String		driverParamName;
    /**
     * callStatus is not set by either constructor or setBatchEvent; it defaults to 0 and changes
     * only through setCallStatus.
     */
    int         callStatus;

	// 
	// Constants:
	//

	/**
	 * ======================= 
	 * Batch Operation Event Constants
	 * =======================
	 */
    public static final int BOE_CBTYPE_BATCH_OP_COMPLETED 	        = 100;
    /**
     * The callback event types form one run from 100 to 115; a new type needs a matching case in
     * BatchLogEvent.getEventDescription, or it gets a null description.
     */
    public static final int BOE_CBTYPE_BATCH_PREEX_COMPLETED        = 101;
    public static final int BOE_CBTYPE_FW_DOWNLOAD_START			= 102;
    public static final int BOE_CBTYPE_FW_DOWNLOAD_DONE			    = 103;
    public static final int BOE_CBTYPE_FW_DOWNLOAD_REBOOT_REQUIRED	= 104;
    public static final int BOE_CBTYPE_FW_DOWNLOAD_FAILED			= 105;
    public static final int BOE_CBTYPE_FW_FILE_XFER_START			= 106;
    public static final int BOE_CBTYPE_FW_FILE_XFER_DONE	        = 107;
    public static final int BOE_CBTYPE_FW_FILE_XFER_FAILED			= 108;
    public static final int BOE_CBTYPE_DP_DOWNLOAD_START			= 109;
    public static final int BOE_CBTYPE_DP_PARAM_ERROR				= 110;
    public static final int BOE_CBTYPE_DP_DOWNLOAD_DONE 			= 111;
    public static final int BOE_CBTYPE_DP_DOWNLOAD_FAILED			= 112;
    public static final int BOE_CBTYPE_FW_DOWNLOAD_CANCELLING       = 113;
    public static final int BOE_CBTYPE_FW_DOWNLOAD_CANCELLED        = 114;
    public static final int BOE_CBTYPE_FW_DOWNLOAD_INT_REBOOT_REQ   = 115;


	/**
	 * ****************************************
	 * Description: This constructor is called when instantiating this class.
	 *
	 */
	public BatchEvent( )
	{
		super();
		// hostName, portWWN and driverParamName are left null here, so sync must not be called on
		// an instance built only by this constructor.
		jobID = 0;
		eventID = 0;
		global = false;
		resultCode = 0;
	}


	/**
	 * ****************************************
	 * Description: This constructor instantiates this class with the event parameters.
	 *
	 */
	public BatchEvent( int inJobID, int inEventID, String inHostName,
						Wwn inPortWWN, boolean inGlobal, int inResultCode,
						String inDriverParamName )
	{
		super();
		jobID = inJobID;
		eventID = inEventID;
		hostName = inHostName;
		portWWN = inPortWWN;
		global = inGlobal;
		resultCode = inResultCode;
		driverParamName = inDriverParamName;
	}

	/**
	 * ****************************************
	 * Description: This method sets the events parameters.
	 *
	 */
	public void setBatchEvent( int inJobID, int inEventID, String inHostName, 
                                Wwn inPortWWN, boolean inGlobal, int inResultCode,
                                String inDriverParamName)
	{
		// This overwrites every event field except callStatus, so a reused instance keeps its
		// previous call status.
		jobID = inJobID;
		eventID = inEventID;
		hostName = inHostName;
		portWWN = inPortWWN;
		global = inGlobal;
		resultCode = inResultCode;
		driverParamName = inDriverParamName;
	}

    /**
     * ****************************************
     * Description: This method gets the job ID.
     * 
     * @return int - Job ID.
     * 
     */
    public int getJobID()
    {
        return jobID;
    }

    /**
     * ****************************************
     * Description: 
     * @return int - Event ID.
     * 
     */
    public int getEventID( )
    {
        return eventID;
    }

    /**
     * ****************************************
     * Description: 
     * @return String - Host Name.
     * 
     */
    public String getHostName( )
    {
        return hostName;
    }

    /**
     * ****************************************
     * Description: 
     * @return Wwn - Port WWN.
     * 
     */
    public Wwn getPortWWN( )
    {
        // The stored Wwn is returned directly; callers that change it change this event as well.
        return portWWN;
    }

    /**
     * ****************************************
     * Description: 
     * @return boolean - Global job.
     * 
     */
    public boolean isGlobal( )
    {
        return global;
    }

    /**
     * ****************************************
     * Description: 
     * @return int - Result code.
     * 
     */
    public int getResultCode( )
    {
        return resultCode;
    }

    /**
     * ****************************************
     * Description: 
     * @return String - Driver parameter name.
     * 
     */
    public String getDriverParamName( )
    {
        return driverParamName;
    }

    /**
     * ****************************************
     * Description: Sets the call status.
     * @param inCallStatus - Call status.
     * 
     */
    public void setCallStatus( int inCallStatus )
    {
        callStatus = inCallStatus;
    }

    /**
     * ****************************************
     * Description: Gets the call status.
     *
     * @return int - Call status.
     */
    public int getCallStatus()
    {
        return( callStatus );
    }

	/**
	 * ****************************************
	 * Description: This method copies this class to the specified class.
	 *
	 */
	public void sync( BatchEvent receiver )
	{
		// Create copies of the object fields.
		receiver.portWWN = new Wwn( portWWN.getWwn() );
		// Every reference field is copied unconditionally, so sync throws NullPointerException if
		// portWWN, hostName or driverParamName is null, which is the state the no-argument
		// constructor leaves them in.
		receiver.hostName = new String( hostName );
		receiver.driverParamName = new String( driverParamName );

		// Primitive fields are copied by value after the object copies; callStatus is not copied,
		// so the receiver keeps its own call status.
		receiver.jobID = jobID;
		receiver.eventID = eventID;
		receiver.global = global;
		receiver.resultCode = resultCode;
	}
}
