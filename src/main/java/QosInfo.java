import java.io.Serializable;

/**
* Stores QOS capbility values at the AdapterPort level.
*/
public class QosInfo implements Serializable{

    /**
     * Fields are public, so they can be set without the setters.
     */
    public int maxBytesPerSecond = 0;         // maximum MB/s number per second
    public int maxIOsPerSecond = 0;           // maximum I/O's per second
    public int maxBitsPerSecond = 0;          // maximum IO to scale IO rate bits per second which
    											// provides finer granularity
    private int callStatus;

	 // QOS Flags 
	public static final int   			QOS_FUNCTION_TYPE_NIC	= 1;
	/**
	 * Flag values, not referenced anywhere else in this class.
	 */
	public static final int         	QOS_FUNCTION_TYPE_ISCSI	= 2;

   /**
     * Constructor
     */
    public QosInfo() {
        maxBytesPerSecond = 0;
        maxIOsPerSecond = 0;
        maxBitsPerSecond = 0;
    }

    /**
     * Constructor
     * @param maxBytesPerSecond max MB/s number per second
     * @param maxIOsPerSecond max I/O's per second
     * @param maxBitsPerSecond max bits per second
     */
    public QosInfo(int maxBytesPerSecond, int maxIOsPerSecond, int maxBitsPerSecond ) {
        this.maxBytesPerSecond = maxBytesPerSecond;
        this.maxIOsPerSecond = maxIOsPerSecond;
        this.maxBitsPerSecond = maxBitsPerSecond;
    }

    /**
     * Method to set the state information for a qos.
     * @param maxBytesPerSecond max MB/s number per second
     * @param maxIOsPerSecond max I/O's per second
     * @param maxBitsPerSecond max bits per second
     */
    public void SetQosInfo(int maxBytesPerSecond, int maxIOsPerSecond, int maxBitsPerSecond ) {
        this.maxBytesPerSecond = maxBytesPerSecond;
        this.maxIOsPerSecond = maxIOsPerSecond;
        this.maxBitsPerSecond = maxBitsPerSecond;
    }

    /**
     * The two-argument form leaves maxBitsPerSecond as it was.
     */
    public void SetQosInfo(int maxBytesPerSecond, int maxIOsPerSecond ) {
        this.maxBytesPerSecond = maxBytesPerSecond;
        this.maxIOsPerSecond = maxIOsPerSecond;
    }

    /**
     * The one-argument form sets only the bits rate and leaves the other two values alone.
     */
    public void SetQosInfo(int maxBitsPerSecond ) {

        this.maxBitsPerSecond = maxBitsPerSecond;
    }

   /**
     * Returns the max MB/s number per second.
     *
     * @return The max MB/s number per second
     */
    public int getMaxBytesPerSecond() {
        return maxBytesPerSecond;
    }

   /**
     * Returns the max I/O's per second.
     *
     * @return The max I/O's per second.
     */
    public int getMaxIOsPerSecond() {
        return maxIOsPerSecond;
    }
    
    public int getMaxBitsPerSecond() {
        return maxBitsPerSecond;
    }

	public void setCallStatus( int callStatus){
		this.callStatus = callStatus;
	}
	
	public int getCallStatus(){
		return callStatus;
	}

    /**
     *  Sync's the values from this object to another QosInfo object
     *  @param  qosInfo the QosInfo object that will have its values sync'ed
     */
    public void sync(QosInfo qosInfo) {
        // update the basic integer values
        qosInfo.maxBytesPerSecond = maxBytesPerSecond;
        // callStatus is not copied into the argument.
        qosInfo.maxIOsPerSecond = maxIOsPerSecond;
        qosInfo.maxBitsPerSecond = maxBitsPerSecond;
    }

}
