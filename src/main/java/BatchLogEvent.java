/*
 * Holds one logged batch-operation event and turns it into a one-line, readable message. The
 * constructors and setBatchLogEvent store the event code, time, host, driver parameter and result
 * code, and pick a port label from the WWN. getEventDescription switches on the event code against
 * the BatchEvent BOE_CBTYPE constants. It builds the message from fixed text and the constants at
 * the end of the class, naming the adapter by cnaIdentifier when set, otherwise by the port label.
 * toString returns the same message, and isDp, set only through setIsDp, changes just the
 * batch-completed wording.
 */
import java.util.Date;

/**
 ***************************************************************************
 * Description: This class defines a logged batch operation event.
 * 
 */
public class BatchLogEvent
{

	// 
	// Fields:
	//
	int 		eventID;
	/**
	 * The no-argument and full-detail constructors set no default here beyond what they are given,
	 * so the no-argument constructor leaves it null and getTime returns it unchanged.
	 */
	Date		time;
	/**
	 * The constructors that take a WWN store a separate Wwn object built from the given one's
	 * getWwn() value, not the caller's object.
	 */
	Wwn		    portWWN;
	String		hostName;
    /**
     * Adapter label used in messages whenever cnaIdentifier is null; the two-argument constructor
     * leaves it null, and string concatenation then prints "null" in its place.
     */
    private String portName;
	String		driverParam;
	/**
	 * Read only in the BATCH_OP_COMPLETED case; every constructor sets it false, setBatchLogEvent
	 * leaves it as it was, and only setIsDp turns it on.
	 */
	public boolean	isDp;				// Used to indicate if the event is being used in DP context.
    /**
     * When non-null it replaces portName in every per-adapter message; setBatchLogEvent does not
     * touch it, so a reused object keeps the previous identifier.
     */
    public String   cnaIdentifier = null;        // CNA identifier.
    /**
     * Only the FW_DOWNLOAD_FAILED message uses it, turning it into error text.
     */
    private int             resultCode = 0;           // The reason for the failure.

	/**
	 * ****************************************
	 * Description: This constructor is called when instantiating this class.
	 * 
	 */
	public BatchLogEvent()
	{
		super();
		eventID = 0;
		isDp = false;
		// Empty objects rather than nulls here make a message built from this object show empty
		// text for the host and port; time stays null and resultCode stays 0.
		portWWN = new Wwn( );
		portName = new String( );
		hostName = new String( );
		driverParam = new String( );
        cnaIdentifier = null;
	}

	/**
	 * ****************************************
	 * Description: This constructor instantiates this class with an event ID and time.
	 * 
	 */
	public BatchLogEvent( int inEventID, Date inTime )
	{
		// Only the code and time are set, so portWWN, portName, hostName and driverParam stay null
		// until setBatchLogEvent is called.
		super();
		eventID = inEventID;
		isDp = false;
		time = inTime;
        cnaIdentifier = null;
	}

	/**
	 * ****************************************
	 * Description: This constructor instantiates this class with all event details.
	 * 
	 */
	public BatchLogEvent( int inEventID, Date inTime, Wwn inPortWWN, 
                         String inHostName, String inDriverParam, String inCnaIdentifier,
                         int inResultCode )
	{
		super();
		eventID = inEventID;
		isDp = false;
		time = inTime;
		// inPortWWN, inHostName and inDriverParam each have a method called on them, so passing
		// null for any of them throws NullPointerException.
		portWWN = new Wwn( inPortWWN.getWwn() );
        // A first WWN byte above zero selects the WWN text as the label; zero or a negative value
        // falls back to the MAC text. For example, a first byte of 0x10 gives the WWN string, and
        // a first byte of 0 gives the MAC string.
        if (portWWN.getWwnByte(0) > 0)
        {
            // Valid WWN.
		    portName = portWWN.toString( );
        } else
        {
            // No WWN, use the Mac address.
            portName = portWWN.getMac().toString( );
        }
		hostName = new String( inHostName.toString( ) );
		driverParam = new String( inDriverParam.toString( ) );
        // Null is allowed and means the messages use portName instead.
        cnaIdentifier = inCnaIdentifier;
        resultCode = inResultCode;
	}

	/**
	 * ****************************************
	 * Description: This method allows the user to set the batch log event.
	 * 
	 */
	public void setBatchLogEvent( int inEventID, Date inTime, Wwn inPortWWN, 
                                String inHostName, String inDriverParam, int inResultCode )
	{
		// Resets the same fields as the full constructor except cnaIdentifier and isDp, which keep
		// whatever an earlier call or constructor set.
		eventID = inEventID;
		time = inTime;
		portWWN = new Wwn( inPortWWN.getWwn() );
        // Same label choice as the full constructor: a first byte above zero gives the WWN text,
        // otherwise the MAC text.
        if (portWWN.getWwnByte(0) > 0)
        {
            // Valid WWN.
		    portName = portWWN.toString( );
        } else
        {
            // No WWN, use the Mac address.
            portName = portWWN.getMac().toString( );
        }
		hostName = new String( inHostName.toString( ) );
		driverParam = new String( inDriverParam.toString( ) );
        resultCode = inResultCode;
	}

    /**
     * ****************************************
     * Description: This method returns the event ID for the batch operation event.
     * 
	 * @return int Batch operation event ID.
     */
    public int getEventID( )
    {
        return eventID;
    }

    /**
     * ****************************************
     * Description: This method returns the time stamp for the batch operation event.
     * 
	 * @return Date Batch operation event time stamp.
     */
    public Date getTime( )
    {
        return time;
    }

    /**
     * ****************************************
     * Description: This method returns the WWN for the batch operation event.
     * 
	 * @return Wwn : Batch operation event WWN.
     */
    public Wwn getPortWWN( )
    {
        return portWWN;
    }

    /**
     * ****************************************
     * Description: This method returns the host name for the batch operation event.
     * 
	 * @return String Batch operation event host name.
     */
    public String getHostName( )
    {
        return hostName;
    }

    /**
     * ****************************************
     * Description: This method returns the driver parameter for the batch operation event.
     * 
	 * @return String Batch operation event driver parameter.
     */
    public String getDriverParam( )
    {
        return driverParam;
    }

    /**
     * ****************************************
     * Description: This method returns the result code for the batch operation event.
     *
     * @return int - Batch operation event result code.
     */
    public int getResultCode( )
    {
        return( resultCode );
    }

    /**
     * ****************************************
     * Description: This method returns the event description for the batch operation event.
     * 
	 * @return String Batch operation event description.
     */
    public String getEventDescription() {
        String description = null;

        // Codes 100 to 115 from BatchEvent each have a case; any other code reaches default and
        // the method returns null.
        switch (eventID) {
            case BatchEvent.BOE_CBTYPE_BATCH_OP_COMPLETED:
                // With isDp set the text equals BOE_CB_DESC_BATCH_OP_COMPLETED followed by
                // BOE_CB_DESC_DP_REBOOT_NOTICE, but it is written out here rather than built from
                // them.
                if (isDp) {
                    description = "Batch operation completed. NOTE: " +
                                    "Some driver parameter changes require system reboot.";
                } else {
                    description = "Batch operation completed";
                }
                break;
            case BatchEvent.BOE_CBTYPE_BATCH_PREEX_COMPLETED:
                description = "Batch operation initialization completed";
                break;
            case BatchEvent.BOE_CBTYPE_FW_DOWNLOAD_START:
                // Per-adapter cases all follow this pattern, naming the adapter by cnaIdentifier
                // when set and otherwise by portName.
                if (cnaIdentifier != null)
                {
                    description = "Starting download of " + cnaIdentifier + " on host " + 
                                  hostName;
                } else {
                    description = "Starting download of " + portName + " on host " + 
                                  hostName;
                }
                break;
            case BatchEvent.BOE_CBTYPE_FW_DOWNLOAD_DONE:
                if (cnaIdentifier != null)
                {
                    description = "Download of " + cnaIdentifier + " on host " + 
                                  hostName + " completed";
                } else {
                    description = "Download of " + portName + " on host " + 
                                  hostName + " completed";
                }
                break;
            // Produces exactly the same text as FW_DOWNLOAD_DONE, so the message alone does not
            // tell the two codes apart.
            case BatchEvent.BOE_CBTYPE_FW_DOWNLOAD_REBOOT_REQUIRED:
                if (cnaIdentifier != null)
                {
                    description = "Download of " + cnaIdentifier + " on host " + 
                                  hostName + " completed";
                } else {
                    description = "Download of " + portName + " on host " + 
                                  hostName + " completed";
                }
                break;
            // The result code is turned into text by Error.hbaErrorToString, passed through
            // Support.replaceLFsWithSpaces, and put in parentheses. For example, adapter A on host
            // h gives "Download of A on host h failed (" + that text + ")".
            case BatchEvent.BOE_CBTYPE_FW_DOWNLOAD_FAILED:
                if (cnaIdentifier != null)
                {
                    description = "Download of " + cnaIdentifier + " on host " + 
                                  hostName + BatchLogEvent.FAILED +
                                  " (" + Support.replaceLFsWithSpaces(Error.hbaErrorToString(resultCode, null)) + ")";
                } else {
                    description = "Download of " + portName + " on host " + 
                                  hostName + BatchLogEvent.FAILED +
                                  " (" + Support.replaceLFsWithSpaces(Error.hbaErrorToString(resultCode, null)) + ")";
                }
                break;
            // The three file-transfer cases name only the host, never the adapter.
            case BatchEvent.BOE_CBTYPE_FW_FILE_XFER_START:
                description = BatchLogEvent.BOE_CB_DESC_FW_FILE_XFER_START + hostName;
                break;
            case BatchEvent.BOE_CBTYPE_FW_FILE_XFER_DONE:
                description = BatchLogEvent.BOE_CB_DESC_FW_FILE_XFER_DONE + hostName;
                break;
            case BatchEvent.BOE_CBTYPE_FW_FILE_XFER_FAILED:
                description = BatchLogEvent.BOE_CB_DESC_FW_FILE_XFER_FAILED + hostName;
                break;
            case BatchEvent.BOE_CBTYPE_DP_DOWNLOAD_START:
                if (cnaIdentifier != null)
                {
                    description = "Starting Driver Parameter updates for " + cnaIdentifier + " on host " + 
                                  hostName;
                } else {
                    description = "Starting Driver Parameter updates for " + portName + " on host " + 
                                  hostName;
                }
                break;
            // With driverParam p, adapter A and host h this builds "Unable to set p for A on host
            // h"; the char ' ' supplies the space before FOR_HBA.
            case BatchEvent.BOE_CBTYPE_DP_PARAM_ERROR:
                if (cnaIdentifier != null)
                {
                    description = "Unable to set " + driverParam + ' ' + 
                                  BatchLogEvent.FOR_HBA + cnaIdentifier + 
                                  BatchLogEvent.ON_HOST + hostName;
                } else {
                    description = "Unable to set " + driverParam + ' ' + 
                                  BatchLogEvent.FOR_HBA + portName + 
                                  BatchLogEvent.ON_HOST + hostName;
                }
                break;
            case BatchEvent.BOE_CBTYPE_DP_DOWNLOAD_DONE:
                if (cnaIdentifier != null)
                {
                    description = "Updates for " + cnaIdentifier + 
                                  BatchLogEvent.ON_HOST + hostName + BatchLogEvent.COMPLETED;
                } else {
                    description = "Updates for " + portName + 
                                  BatchLogEvent.ON_HOST + hostName + BatchLogEvent.COMPLETED;
                }
                break;
            case BatchEvent.BOE_CBTYPE_DP_DOWNLOAD_FAILED:
                if (cnaIdentifier != null)
                {
                    description = "Updates for " + cnaIdentifier + 
                                  BatchLogEvent.ON_HOST + hostName + BatchLogEvent.FAILED;
                } else {
                    description = "Updates for " + portName + 
                                  BatchLogEvent.ON_HOST + hostName + BatchLogEvent.FAILED;
                }
                break;
            // Cancelling and cancelled messages are fixed text with no host or adapter.
            case BatchEvent.BOE_CBTYPE_FW_DOWNLOAD_CANCELLING:
                description = BatchLogEvent.BOE_CB_DESC_FW_FILE_XFER_CANCELLING;
                break;
            case BatchEvent.BOE_CBTYPE_FW_DOWNLOAD_CANCELLED:
                description = BatchLogEvent.BOE_CB_DESC_FW_FILE_XFER_CANCELLED;
                break;
            case BatchEvent.BOE_CBTYPE_FW_DOWNLOAD_INT_REBOOT_REQ:
                // The message starts with "Download of ", then the adapter and host, and ends with
                // the repeat-and-reboot text, whose leading space separates it from the host name.
                if (cnaIdentifier != null)
                    description = BatchLogEvent.BOE_CB_DESC_FW_DOWNLOAD_OF_HBA +
                                  cnaIdentifier + BatchLogEvent.ON_HOST + hostName +
                                  BatchLogEvent.BOE_CB_DESC_FW_DOWNLOAD_INT_REBOOT_REQ;
                else
                    description = BatchLogEvent.BOE_CB_DESC_FW_DOWNLOAD_OF_HBA +
                                  portName + BatchLogEvent.ON_HOST + hostName +
                                  BatchLogEvent.BOE_CB_DESC_FW_DOWNLOAD_INT_REBOOT_REQ;
                break;
            // Unlisted codes leave description null, so callers must handle a null message.
            default:
                break;
        }

        return (description);
    }

    /**
     * There is no matching call to clear the flag, so it stays on for the life of the object.
     */
    public void setIsDp()
    {
        isDp = true;
    }

    public String getcnaIdentifier()
    {
        return( cnaIdentifier );
    }

    @Override
    public String toString()
    {
        // Returns null for event codes that getEventDescription does not handle.
        return( this.getEventDescription() );
    }

	//
	// Constants:
	//
    
    /**
     * =======================
     * Batch Operation Event Descriptions
     * =======================
     */

    // Batch operation callback descriptions.
    final static public String BOE_CB_DESC_BATCH_OP_COMPLETED            = "Batch operation completed";
    /**
     * Several of these texts are also written out inline in getEventDescription, so editing a
     * constant changes only the cases that reference it. Those are the file-transfer, cancelling,
     * cancelled and repeat-download texts plus FOR_HBA, ON_HOST, COMPLETED and FAILED.
     */
    final static public String BOE_CB_DESC_BATCH_PREEX_COMPLETED         = "Batch operation initialization completed";
    final static public String BOE_CB_DESC_FW_DOWNLOAD_START             = "Starting download of ";
    final static public String BOE_CB_DESC_FW_DOWNLOAD_OF_HBA            = "Download of ";
    final static public String BOE_CB_DESC_FW_FILE_XFER_START            = "Started transfer of download file to host ";
    final static public String BOE_CB_DESC_FW_FILE_XFER_DONE             = "Completed transfer of download file to host ";
    final static public String BOE_CB_DESC_FW_FILE_XFER_FAILED           = "Transfer of download file failed for host ";
    final static public String BOE_CB_DESC_FW_FILE_XFER_CANCELLING       = "Cancelling batch firmware download.";
    final static public String BOE_CB_DESC_FW_FILE_XFER_CANCELLED        = "The batch firmware download has been cancelled per request.";
    /**
     * The leading space is needed because this text is appended directly after the host name.
     */
    final static public String BOE_CB_DESC_FW_DOWNLOAD_INT_REBOOT_REQ    = " must be repeated. This special firmware release requires "+
                                                                         "the firmware download process to be performed twice. You must reboot the system "+
                                                                         "and download the same firmware file again to complete the download process.";
    final static public String BOE_CB_DESC_DP_UPDATE_START               = "Starting Driver Parameter updates for ";
    final static public String BOE_CB_DESC_DP_PARAM_ERROR                = "Unable to set ";
    final static public String BOE_CB_DESC_DP_UPDATE_OF_HBA              = "Updates for ";
    final static public String BOE_CB_DESC_DP_REBOOT_NOTICE              = ". NOTE: Some driver parameter changes require " + "system reboot.";
    final static public String FOR_HBA                                   = "for ";
    /**
     * These joining pieces carry their own leading or trailing spaces, so they are concatenated
     * with no extra separators. For example, "Updates for " + A + ON_HOST + h + COMPLETED gives
     * "Updates for A on host h completed".
     */
    final static public String ON_HOST                                   = " on host ";
    final static public String COMPLETED                                 = " completed";
    final static public String FAILED                                    = " failed";

}
