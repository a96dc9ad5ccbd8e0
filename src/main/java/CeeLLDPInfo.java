import java.io.Serializable;

/**
 * Holds the LLDP transmit and receive settings.
 */
public class CeeLLDPInfo implements Serializable {

    /**
     * Default constructor initializing all members to false.
     */
    public CeeLLDPInfo() {
        // All six flags start false; commitStatus starts at 0 and modified at false.
        this(false,false,false,false,false,false);
    }

    /**
     * Creates a new instance with the same values as the given instance.
     *
     * @param other is the CEELLDP object used to copy the fields from
     */
    public CeeLLDPInfo(CeeLLDPInfo other) {
    	// With a null source the object keeps Java defaults, which are the same as the no-argument
    	// constructor: all flags false.
    	if (other == null)
    		return;

    	// Only the six flags are copied; commitStatus and modified keep their defaults rather than
    	// the source's values.
    	setCeeLLDPInfo(other.transmitEnabled,
    			other.transmitPortDescEnabled,
    			other.transmitSystemDescEnabled,
    			other.transmitSystemNameEnabled,
    			other.transmitSystemCapEnabled,
    			other.receiveEnabled);
    }


    /**
     * This constructor creates a CeeLLDPInfo object initialized
     * with the boolean values passed in
     *
     * @param transmitEnabled Boolean value which is TRUE if LLDP Transmit Control TLV enabled
     * @param transmitPortDescEnabled  Boolean value which is TRUE if LLDP Port Description TLV enabled
     * @param transmitSystemDescEnabled Boolean value which is TRUE if LLDP System Description TLV enabled
     * @param transmitSystemNameEnabled  Boolean value which is TRUE if LLDP System Name TLV enabled
     * @param transmitSystemCapEnabled Boolean value which is TRUE if LLDP System Capabilities TLV enabled
     * @param receiveEnabled Boolean value which is TRUE if LLDP Receive Control Enabled
     */
    public CeeLLDPInfo(boolean transmitEnabled,
                        boolean transmitPortDescEnabled,
                        boolean transmitSystemDescEnabled,
                        boolean transmitSystemNameEnabled,
                        boolean transmitSystemCapEnabled,
                        boolean receiveEnabled) {
        setCeeLLDPInfo(transmitEnabled,
                        transmitPortDescEnabled,
                        transmitSystemDescEnabled,
                        transmitSystemNameEnabled,
                        transmitSystemCapEnabled,
                        receiveEnabled);
    }

	/**
	 * This method can be used when there's a need to set all the
	 * member values of this instance in one shot.
	 */
	public void setCeeLLDPInfo(boolean transmitEnabled,
			boolean transmitPortDescEnabled, boolean transmitSystemDescEnabled,
			boolean transmitSystemNameEnabled, boolean transmitSystemCapEnabled,
			boolean receiveEnabled) {
		 this.transmitEnabled = transmitEnabled;
	        this.transmitPortDescEnabled = transmitPortDescEnabled;
	        this.transmitSystemDescEnabled = transmitSystemDescEnabled;
	        this.transmitSystemNameEnabled = transmitSystemNameEnabled;
	        this.transmitSystemCapEnabled = transmitSystemCapEnabled;
	        this.receiveEnabled = receiveEnabled;
	}
	
    /**
     * This method is used to check if the LLDP Transmit Control TLV is enabled.
     * @return Boolean value which is TRUE if LLDP Transmit Control TLV enabled
     */
    public boolean isTransmitEnabled() {
        return transmitEnabled;
    }

    /**
     * This method is used to check if the LLDP Port Description TLV is enabled
     * @return Boolean value which is TRUE if LLDP Port Description TLV enabled
     */
    public boolean isTransmitPortDescEnabled() {
        return transmitPortDescEnabled;
    }

    /**
     * This method is used to check if the LLDP System Description TLV is enabled
     * @return Boolean value which is TRUE if LLDP System Description TLV enabled
     */
    public boolean isTransmitSystemDescEnabled() {
        return transmitSystemDescEnabled;
    }

    /**
     * This method is used to check if the LLDP System Name TLV is enabled
     * @return Boolean value which is TRUE if LLDP System Name TLV enabled
     */
    public boolean isTransmitSystemNameEnabled() {
        return transmitSystemNameEnabled;
    }

    /**
     * This method is used to check if the LLDP System Capabilities TLV is enabled.
     * @return Boolean value which is TRUE if LLDP System Capabilities TLV enabled.
     */
    public boolean isTransmitSystemCapEnabled() {
    	return transmitSystemCapEnabled;
    }

    /**
     * This method is used to check if the LLDP Receive Control is enabled.
     * @return Boolean value which is TRUE if LLDP Receive Control enabled.
     */
    public boolean isReceiveEnabled() {
    	return receiveEnabled;
    }

    /**
     * This method is used to set if the the LLDP Transmit Control TLV is enabled.
     * @param transmitEnabled Boolean value which is TRUE if LLDP Transmit Control TLV enabled.
     */
    public void setTransmitEnabled(boolean transmitEnabled) {
        this.transmitEnabled = transmitEnabled;
    }

    /**
     * This method is used to set if the LLDP Port Description TLV is enabled.
     * @param transmitPortDescEnabled Boolean value which is TRUE if LLDP Port Description TLV enabled.
     */
    public void setTransmitPortDescEnabled(boolean transmitPortDescEnabled) {
        this.transmitPortDescEnabled = transmitPortDescEnabled;
    }

    /**
     * This method is used to set if the LLDP System Description TLV is enabled
     * @param transmitSystemDescEnabled Boolean value which is TRUE if LLDP System Description TLV enabled
     */
    public void setTransmitSystemDescEnabled(boolean transmitSystemDescEnabled) {
        this.transmitSystemDescEnabled = transmitSystemDescEnabled;
    }

    /**
     * This method is used to set if the LLDP System Name TLV is enabled
     * @param transmitSystemNameEnabled Boolean value which is TRUE if LLDP System Name TLV enabled
     */
    public void setTransmitSystemNameEnabled(boolean transmitSystemNameEnabled) {
        this.transmitSystemNameEnabled = transmitSystemNameEnabled;
    }

    /**
     * This method is used to set if the LLDP System Capabilities TLV is enabled.
     * @param transmitSystemCapEnabled Boolean value which is TRUE if LLDP System Capabilities TLV enabled.
     */
    public void setTransmitSystemCapEnabled(boolean transmitSystemCapEnabled) {
    	this.transmitSystemCapEnabled = transmitSystemCapEnabled;
    }

    /**
     * This method is used to set if the LLDP Receive Control is enabled.
     * @param receiveEnabled Boolean value which is TRUE if LLDP Receive Control enabled.
     */
    public void setReceiveEnabled(boolean receiveEnabled) {
    	this.receiveEnabled = receiveEnabled;
    }
    
    /**
     * This method is used to check if the current instance
     * differs from the database value
     */
    public boolean isModified() { return modified; }

    /**
     * This method is used to set the modified field for this CEE LLDP class.
     * 
     * @param m is a boolean value to indicate if this object has changed
     */
    public void setModified(boolean m) { modified = m; }

    /**
     * This method is used to perform comparison of 2 CEELLDPInfo objects
     * @param other : A CEELLDPInfo object
     * @return true when equal, false otherwise.
     */
    public boolean equals(CeeLLDPInfo other) {
    	// This overloads rather than overrides Object.equals, so collections and calls through an
    	// Object reference fall back to identity. hashCode is not overridden to match.
    	if (other == null)
    		return false;

    	// Only the six flags are compared; modified and commitStatus never affect the result.
    	if (this.transmitEnabled != other.transmitEnabled)
    		return false;

    	if (this.transmitPortDescEnabled != other.transmitPortDescEnabled)
    		return false;

    	if (this.transmitSystemDescEnabled != other.transmitSystemDescEnabled)
    		return false;

    	if (this.transmitSystemNameEnabled != other.transmitSystemNameEnabled)
    		return false;

    	if (this.transmitSystemCapEnabled != other.transmitSystemCapEnabled)
    		return false;

    	if (this.receiveEnabled != other.receiveEnabled)
    		return false;

    	return true;
    }

    // represents the actual commit status for the error value
    public int getCommitStatus() { return commitStatus; }

    // used to set the commit status after calling the commit
    public void setCommitStatus(int status) { commitStatus = status; }

    // Holds the commit status of the latest commit call on this object (either success or failure)
    private int commitStatus;

    // represents whether the current instance differs from the database value
    private boolean modified;

    // Feature flags
    private boolean transmitEnabled;
    private boolean transmitPortDescEnabled;
    private boolean transmitSystemDescEnabled;
    private boolean transmitSystemNameEnabled;
    private boolean transmitSystemCapEnabled;
    /**
     * modified and commitStatus are set only by their own setters; the flag setters do not set
     * modified.
     */
    private boolean receiveEnabled; //Receive Control
}
