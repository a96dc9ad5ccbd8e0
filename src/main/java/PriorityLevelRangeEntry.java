import java.io.Serializable;

/**
* Stores information that defines an SmartSAN QOS Priority Level Range on a Device.
*/
public class PriorityLevelRangeEntry implements Serializable{

    /**
     * Bytes are signed in Java, so stored values run from -128 to 127; no check that low is at
     * most high.
     */
    private byte low;
    private byte high;
    private int level;
    public int callStatus;
    
    /**
     * Level codes run 1 to 3; toString maps each to the matching label below.
     */
    public static final int		SMART_SAN_PRIORITY_LOW				= 1;
    public static final int		SMART_SAN_PRIORITY_MEDIUM			= 2;
    public static final int		SMART_SAN_PRIORITY_HIGH				= 3;

    public static final String	SMART_SAN_PRIORITY_STRING_LOW		= "Low";
    public static final String	SMART_SAN_PRIORITY_STRING_MEDIUM	= "Medium";
    public static final String	SMART_SAN_PRIORITY_STRING_HIGH		= "High";

	/**
	 * Constructor
	 */
	public PriorityLevelRangeEntry() {
		low = 0;
		high = 0;
		// A default entry covers 0 to 0 at the lowest priority.
		level = SMART_SAN_PRIORITY_LOW;
	}

	/**
	 * Constructor
	 * @param low low value of PriorityLevelRangeEntry
	 * @param high high value of PriorityLevelRangeEntry
	 * @param level priority level of PriorityLevelRangeEntry
	 */
	public PriorityLevelRangeEntry(byte low, byte high, int level ) {
		this.low = low;
		this.high = high;
		this.level = level;
	}
	
	/**
	 * Method to set the values of a PriorityLevelRangeEntry.
	 * @param low value of PriorityLevelRangeEntry
	 * @param high value of PriorityLevelRangeEntry
	 * @param level priority level of PriorityLevelRangeEntry
	 */
	public void SetPriorityLevelRangeEntry(byte low, byte high, int level ) {
		this.low = low;
		this.high = high;
		this.level = level;
	}
	
	/**
	 * gets the lown value of PriorityLevelRangeEntry.
	 * @return the low value of PriorityLevelRangeEntry
	 */
	public byte getLowValue() {
		return low;
	}
	
	/**
	 * gets the high value of PriorityLevelRangeEntry.
	 * @return the high value of PriorityLevelRangeEntry
	 */
	public byte getHighValue() {
		return high;
	}
	
   /**
     * Returns the State of this PriorityLevelEntry object.
     * It is SMART_SAN_PRIORITY_LOW by default.
     *
     * @return The State of this PriorityLevelEntry object.
     */
    public int getPriorityLevelLevel() {
        return level;
    }

	public void setCallStatus( int callStatus){
		this.callStatus = callStatus;
	}
	
	public int getCallStatus(){
		return callStatus;
	}
	
	/**
     * Method that returns a String representation of this class.
     * @return The String representation of level.
     */
	public String toString() {
		// Stays empty when level is not one of the three codes, since the switch has no default.
		String value = "";
		
		switch( level ) {                
			case SMART_SAN_PRIORITY_LOW: {                                                
				 value = SMART_SAN_PRIORITY_STRING_LOW;                   
				 break;                
			} 
			case SMART_SAN_PRIORITY_MEDIUM: {                                                
				 value = SMART_SAN_PRIORITY_STRING_MEDIUM;                   
				 break;                
			} 
			case SMART_SAN_PRIORITY_HIGH: {                                                
				 value = SMART_SAN_PRIORITY_STRING_HIGH;                   
				 break;                
			} 
		}
		return value;
	}
	
    /**
     *  Sync's the values from this object to another PriorityLevelRangeEntry object
     *  @param  priorityLevelRangeEntry the PriorityLevelRangeEntry object that will have its values sync'ed
     */
    public void sync(PriorityLevelRangeEntry priorityLevelRangeEntry) {
        // update the basic byte and integer values
    	priorityLevelRangeEntry.low = low;
    	// Copies into the argument; its callStatus is left unchanged.
    	priorityLevelRangeEntry.high = high;
    	priorityLevelRangeEntry.level = level;
    }

}
