import java.io.Serializable;

/**
 *  The IscsiInitiatorDefaultLoginOptions class contains all the default login parameters for all iSCSI Initiators 
 */
public class IscsiInitiatorDefaultLoginOptions implements Serializable
{
    /** 
     * Creates an empty set of default login options.
     */
    public IscsiInitiatorDefaultLoginOptions()
    {
        
    }
    
    /**
     * This method is to set all the default login parameters for all iSCSI Initiators 
     * @param maxConnections    Driver maximum number of connections 
     * @param maxOutstandingR2T Maximum number of outstanding R2Ts per task
     * @param firstBurstLength  Driver-first unsolicited burst write size, in bytes, 
     *                          accepted by the iSCSI initiator
     * @param maxBurstLength    Driver-maximum burst size for solicited data
     *                          accepted by the iSCSI initiator, in bytes
     * @param maxRecvDataSegmentLength  Specifies the maximum data segment length the initiator is
     *                                  able to receive for an iSCSI protocol data unit (PDU),
     *                                  in bytes 
     * @param defaultTime2Wait  Minimum  time, in seconds, to wait before attempting an implicit 
     *                          or explicit logout or an active task reassignment  
     * @param defaultTime2Retain Maximum time, in seconds, after an initial wait (time2wait), 
     *                           before which an active task reassignment is still possible  
     * @param errorRecoveryLevel    Driver error recovery level
     * @param dataPduInOrder        Whether data PDUs sequences within SCSI write command
     *                              sequence are performed in an increasing offset order 
     * @param dataSequenceInOrder   Whether data sequences within a command are performed
     *                              in order 
     * @param initialR2T            A Boolean defining whether an R2T is required for sending
     *                              unsolicited data 
     * @param immediateData         A Boolean indicating whether unsolicited data is accepted 
     *                              by this port 
     * @param headerDigest          Digest type for an iSCSI connection 
     * @param dataDigest            Digest type for an iSCSI connection 
     */
    public void SetIscsiInitiatorDefaultLoginOptions(int maxConnections,
                                               int maxOutstandingR2T,
                                               int firstBurstLength,
                                               int maxBurstLength,
                                               int maxRecvDataSegmentLength,
                                               int defaultTime2Wait,
                                               int defaultTime2Retain,
                                               int errorRecoveryLevel,
                                               int dataPduInOrder,
                                               int dataSequenceInOrder,
                                               boolean initialR2T,
                                               boolean immediateData,
                                               int headerDigest,
                                               int dataDigest)
    {
        
        // All ten numbers are stored as given, with no range checks and no checks between related
        // values such as first burst versus max burst, or Time2Wait versus Time2Retain.
        this.maxConnections = maxConnections;
        this.maxOutstandingR2T = maxOutstandingR2T;
        this.firstBurstLength = firstBurstLength;
        this.maxBurstLength = maxBurstLength;
        this.maxRecvDataSegmentLength = maxRecvDataSegmentLength;
        this.defaultTime2Wait = defaultTime2Wait;
        this.defaultTime2Retain = defaultTime2Retain;
        this.errorRecoveryLevel = errorRecoveryLevel;
        this.dataPduInOrder = dataPduInOrder;
        this.dataSequenceInOrder = dataSequenceInOrder;
        
        // The two flags and two digest types are kept in the shared IscsiLoginOptions object
        // rather than in fields of this class. That is why there are no getters for them here.
        this.loginOptions.SetIscsiLoginOptions(initialR2T,
                                               immediateData,
                                               headerDigest,
                                               dataDigest);
                
    }
    
    /**
     * Driver maximum number of connections 
     */
    private int maxConnections = 0;
    
    /**
     * Maximum number of outstanding R2Ts per task
     */
    private int maxOutstandingR2T = 0;
    
    /**
     * Driver-first unsolicited burst write size, in bytes, accepted by the iSCSI initiator
     */
    private int firstBurstLength = 0;
        
    /**
     * Driver-maximum burst size for solicited data accepted by the iSCSI initiator, in bytes
     */
    private int maxBurstLength = 0;
    
    /**
     * Specifies the maximum data segment length the initiator is able to receive for an
     * iSCSI protocol data unit (PDU), in bytes
     */
    private int maxRecvDataSegmentLength = 0;
    
    /**
     * Minimum  time, in seconds, to wait before attempting an implicit or explicit 
     * logout or an active task reassignment  
     */
    private int defaultTime2Wait = 0;
    
    /**
     * Maximum time, in seconds, after an initial wait (time2wait),  before which an 
     * active task reassignment is still possible  
     */
    private int defaultTime2Retain = 0;
    
    /**
     * Driver error recovery level
     */
    private int errorRecoveryLevel = 0;
    
    /**
     * Whether data PDUs sequences within SCSI write command sequence are performed
     * in an increasing offset order 
     */
    private int dataPduInOrder = 0;
    
    /**
     * Whether data sequences within a command are performed in order
     */
    private int dataSequenceInOrder = 0;
    
    /**
     * Initialized at declaration so it is never null, since both the setter and sync call it
     * without a null check.
     */
    public IscsiLoginOptions loginOptions = new IscsiLoginOptions();
    
    
    /**
     * Returned status code
     */
    private int callStatus = 0;
    
    
    /**
     *  This method is to set the return status code
     */
    public void setCallStatus(int callStatus)
    {
        this.callStatus = callStatus;
    }
    
    /**
     *  This method is to get the return status code
     */
    public int getCallStatus()
    {
        return callStatus;
    }
    
    /**
     * Get the value of MaxConnections
     */    
    public int getMaxConnections()
    {
        return this.maxConnections;
    }
    
    /**
     * Get the max number of R2T 
     */
    public int getMaxOutstandingR2T()
    {
        return this.maxOutstandingR2T;
    }
    
    /**
     * Driver-first unsolicited burst write size, in bytes, accepted by the iSCSI initiator
     */
    public int getFirstBurstLength()
    {
        return this.firstBurstLength;
    }
    
    /**
     * Driver-maximum burst size for solicited data accepted by the iSCSI initiator, in bytes
     */
    public int getMaxBurstLength()
    {
        return this.maxBurstLength;
    }
    
    /**
     * Get the maximum size of Receive Data Segment
     */
    public int getMaxRecvDataSegmentLength()
    {
        return this.maxRecvDataSegmentLength;
    }
    
    /**
     * Minimum  time, in seconds, to wait before attempting an implicit or explicit 
     * logout or an active task reassignment  
     */
    public int getDefaultTime2Wait()
    {
        return this.defaultTime2Wait;
    }
    
    /**
     * Maximum time, in seconds, after an initial wait (time2wait),  before which an 
     * active task reassignment is still possible  
     */
    public int getDefaultTime2Retain()
    {
        return this.defaultTime2Retain;
    }
    
    /**
     * Driver error recovery level
     */
    public int getErrorRecoveryLevel()
    {
        return this.errorRecoveryLevel;
    }
    
    /**
     * Whether data PDUs sequences within SCSI write command sequence are performed
     * in an increasing offset order 
     */
    public int getDataPduInOrder()
    {
        return this.dataPduInOrder;
    }
    
    /**
     * Whether data sequences within a command are performed in order
     */
    public int getDataSequenceInOrder()
    {
        return this.dataSequenceInOrder;
    }


    
    /**
     * Copies the ten numeric fields directly. The nested loginOptions is filled through its own
     * copy method, so the target keeps its existing IscsiLoginOptions instance. callStatus is not
     * copied.
     */
    public void sync(IscsiInitiatorDefaultLoginOptions iscsiInitiatorDefaultLoginOptions)
    {
        iscsiInitiatorDefaultLoginOptions.maxConnections = this.maxConnections;
        iscsiInitiatorDefaultLoginOptions.maxOutstandingR2T = this.maxOutstandingR2T;
        iscsiInitiatorDefaultLoginOptions.firstBurstLength = this.firstBurstLength;
        iscsiInitiatorDefaultLoginOptions.maxBurstLength = this.maxBurstLength;
        iscsiInitiatorDefaultLoginOptions.maxRecvDataSegmentLength = this.maxRecvDataSegmentLength;
        iscsiInitiatorDefaultLoginOptions.defaultTime2Wait = this.defaultTime2Wait;
        iscsiInitiatorDefaultLoginOptions.defaultTime2Retain = this.defaultTime2Retain;
        iscsiInitiatorDefaultLoginOptions.errorRecoveryLevel = this.errorRecoveryLevel;
        iscsiInitiatorDefaultLoginOptions.dataPduInOrder = this.dataPduInOrder;
        iscsiInitiatorDefaultLoginOptions.dataSequenceInOrder = this.dataSequenceInOrder;

        iscsiInitiatorDefaultLoginOptions.loginOptions.SetIscsiLoginOptions(this.loginOptions);
    }

    
}
