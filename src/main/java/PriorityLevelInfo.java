import java.io.Serializable;
import java.util.ArrayList;

/**
* Stores SmartSAN QOS priority level information on a Device.
*/
public class PriorityLevelInfo implements Serializable{

	private int currentXlanePriority = 0;
	/**
	 * Raw list with no element type; the getter returns this same list, so callers can change its
	 * contents in place.
	 */
	private ArrayList 	priorityLevelRangeList = null;
	public int callStatus;

	/**
	 * Constructor
	 */
	public PriorityLevelInfo() {
		
		currentXlanePriority = 0;
		// Starts as an empty list rather than null, so callers can iterate it without a null
		// check.
		priorityLevelRangeList = new java.util.ArrayList();	

	}

	/**
	 * gets the value of currentXlanePriority.
	 * @return the value of currentXlanePriority
	 */
	public int getCurrentXlanePriority() {
		return currentXlanePriority;
	}
	
	/**
	 * This method allows the value of currentXlanePriority to be assigned to some value.
	 * @param currentXlanePriority the new value of currentXlanePriority.
	 */
	public void setCurrentXlanePriority(int currentXlanePriority) {
		this.currentXlanePriority = currentXlanePriority;
	}
	
    /**
     * gets the ArrayList of priorityLevelRangeList.
     * @return the value of priorityLevelRangeList
     */
	public ArrayList getPriorityLevelRangeList() {
		return priorityLevelRangeList;
	}
	
	public void setCallStatus( int callStatus){
		this.callStatus = callStatus;
	}
	
	public int getCallStatus(){
		return callStatus;
	}

	/**
     * Method that returns a String representation of this class.
     * @return An empty string.
     */
	public String toString() {
		// Always returns an empty string, whatever the object holds.
		String value = "";
		
		return value;
	}
	
    /**
     *  Sync's the values from this object to another PriorityLevelInfo object
     *  @param  priorityLevelInfo the PriorityLevelInfo object that will have its values sync'ed
     */
    public void sync(PriorityLevelInfo priorityLevelInfo) {
		// update the basic integer value
    	priorityLevelInfo.currentXlanePriority = currentXlanePriority;
    	priorityLevelInfo.priorityLevelRangeList = new ArrayList(priorityLevelRangeList);
	}
}
