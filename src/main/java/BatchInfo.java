import java.io.Serializable;
import java.util.ArrayList;

/**
 ***************************************************************************
 * Description: This class defines the batch operation that get passed to the
 * HBA Manager Server.
 * 
 */
public class BatchInfo implements Serializable
{

	// 
	// Fields:
	//
	public int			batchOpType;	// Batch operation type.
	/**
	 * jobID starts at 0 from both the parameterised constructor and setBatchInfo; a real ID
	 * arrives later through setJobID or sync.
	 */
	public int 			jobID;			// Job ID.
	public String		fileName;		// File name.
	/**
	 * The list is raw and is stored by reference, not copied, so later changes by the caller show
	 * up here.
	 */
	public ArrayList	hbaList;		// List of HBAs to update.
	/**
	 * callStatus is never reset by setBatchInfo and is not carried over by sync.
	 */
	public int          callStatus;     // Status of last call.

	// 
	// Constants:
	//

	/**
	 * ======================= 
	 * Batch Operation Commands
	 * =======================
	 */
	public static final int BOE_CMD_FWDOWNLOAD				= 1;	// System Firmware download.
	/**
	 * batchOpType is expected to hold one of these BOE_CMD_ values.
	 */
	public static final int BOE_CMD_DPDOWNLOAD				= 2;	// DriverParams download.
	public static final int BOE_CMD_MENLO_FWDOWNLOAD		= 3;	// Menlo Firmware download.

	// Batch operation callback Result Codes.
	public static final int BOE_RSLT_SUCCESS					= 6000;    /* Successful */
	public static final int BOE_RSLT_INVALID_BATCH_COMMAND		= 6001;    /* Batch command entered is not valid */
	public static final int BOE_RSLT_JOB_NOT_DEFINED			= 6002;    /* Job not defined */
	public static final int BOE_RSLT_JOB_CREATE_FAILED			= 6003;    /* Failed to create a job Id */
	public static final int BOE_RSLT_INVALID_JOBID				= 6004;    /* Invalid job Id */
	public static final int BOE_RSLT_FWDOWNLOAD_INCOM_FW		= 6005;    /* Firmware type does not match image */
	public static final int BOE_RSLT_OP_IN_PROGRESS				= 6006;    /* Operation in progress */

	/**
	 * ****************************************
	 * Description: This constructor instantiates this class.
	 *
	 */
	public BatchInfo( )
	{
		super();
	}

	/**
	 * ****************************************
	 * Description: This constructor instantiates this class with the batch parameters.
	 *
	 */
	public BatchInfo( int inBatchOpType, String inFileName, ArrayList inHbaList )
	{
		super();
		batchOpType = inBatchOpType;
		fileName = inFileName;
		hbaList = inHbaList;
		// A freshly described batch has no job yet; 0 stands for an unassigned ID until sync or
		// setJobID supplies one.
		jobID = 0;
	}

	/**
	 * ****************************************
	 * Description: This method initializes this class.
	 *
	 */
	public void setBatchInfo( int inBatchOpType, String inFileName, ArrayList inHbaList )
	{
		batchOpType = inBatchOpType;
		fileName = inFileName;
		hbaList = inHbaList;
		// Reinitialising the batch clears any job ID left from an earlier run, so a stale ID is
		// not reused.
		jobID = 0;
	}

    /**
     * ****************************************
     * Description: This method gets the HBA list to download firmware to.
     *
     * @return ArrayList - list of HBAs.
     *
     */
    public ArrayList getHbaList()
    {
        return( hbaList );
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
        return( jobID );
    }

    /**
     * ****************************************
     * Description: This method sets the job ID.
     *
     * @param inJobID - Job ID.
     *
     */
    public void setJobID( int inJobID )
    {
		jobID = inJobID;
    }

    /**
     * ****************************************
     * Description: This method gets the filename to download firmware from.
     *
     * @return String - Filename.
     *
     */
    public String getFileName()
    {
        return( fileName );
    }

    /**
     * ****************************************
     * Description: This method gets the batch op type.
     *
     * @return int - Batch op type.
     *
     */
    public int getBatchOpType( )
    {
        return batchOpType;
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
	 * Description: This method copies the job ID to the specified class.
	 *
	 */
	public void sync( BatchInfo receiver )
	{
		// Only the job ID moves to the receiver; its op type, file name, HBA list and call status
		// stay as they were.
		receiver.jobID = jobID;
	}
}
