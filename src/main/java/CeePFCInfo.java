import java.io.Serializable;

/**
 * Each instance, holds all the necessary details required for configuring
 * Priority Flow Control (PFC).
 */

public class CeePFCInfo implements Serializable {
    /**
     *  Default Constructor for CeePFCInfo object.
     */
    public CeePFCInfo() {
    	feature = new CeeFeatureInfo();
    	// Eight entries, one per user priority, all starting at 0.
    	priorityList = new int[8];
    }

    /**
     * Constructor for CeePFCInfo object using another CeePFCInfo object
     */
    public CeePFCInfo(CeePFCInfo other) {
    	// Throws NullPointerException when other is null. The feature is copied through its copy
    	// constructor rather than shared.
    	this.feature = new CeeFeatureInfo(other.feature);
    	// A null source list leaves priorityList null, so equals on the copy always returns false.
    	if (other.getPriorityList() != null) {
    		this.priorityList = new int[8];
    		// The list is copied into a new array, so later changes to the source array do not
    		// show here.
    		this.setPriorityList(other.getPriorityList());
    	}
    }

    /**
     * This Constructor is used to create the CeePFCInfo object
     * Each element in the array priorityList, represents the COS bit field in the user
     * priority.
     *  For example:
     * <PRE>
     * <CODE>
     * priorityList[0]=2 , means COS Bitfiled of user priority 0 is 2;
     * </CODE>
     * </PRE>
     * <BR>
     * @param feature    : It is the Feature object of PFC as explained in CeeFeatureInfo. <BR>
     * @param priorityList : The arrays of COS bitfields for all the 8 priorities
     * @see CeeFeatureInfo
     */

    public CeePFCInfo(CeeFeatureInfo feature,        // Feature Object
                       int []priorityList){           // COS per user priority, e.g. {3,2,6,7,0,0,7,7}

        this.feature = new CeeFeatureInfo(feature);
        if (priorityList != null) {
        	// A source longer than 8 makes arraycopy throw; a shorter one leaves the remaining
        	// entries 0.
        	this.priorityList = new int[8];
        	this.setPriorityList(priorityList);
        }
    }

    /**
     * Retrieves feature object that controls the PFC. This object consists
     * of gathered feature details about PFC from Detection,Capabilities,
     * Advertisemnet and operation results.
     * @return The CeeFeatureInfo object  consists of all the necessary details.
     * @see CeeFeatureInfo
     */
    public CeeFeatureInfo getFeature() {
        return feature;
    }

    /**
     * Sets the CeeFeatureInfo object controlling the PFC.
     * @param info The object with all the fields set.
     * @see CeeFeatureInfo
     */
    public void setFeature(CeeFeatureInfo info) {
        // Stores the given reference as is, unlike the constructors, which copy it; a null here
        // makes equals throw.
        this.feature = info;
    }

    /**
     * Retrieves the PFC COS bits configured for each of the 8 User Priorities
     * @return The list of 8 COS bitfields configured
     */
    public int[] getPriorityList() {
        // Returns the internal array, so writes through it change this object.
        return priorityList;
    }

    /**
     * Sets the COS bits for each of the User Priorities. If priorityList is null,
     * no info is set.
     * @param priorityList The new COS bitfield values to be set for the 8 user priority.
     */
    public void setPriorityList(int[] priorityList) {
        if (priorityList != null && this.priorityList != null) {
            // Copies priorityList.length entries; does nothing while this.priorityList is null.
            System.arraycopy(priorityList, 0, this.priorityList, 0, priorityList.length);
        }
    }
    /**
     * This method is used to check if the current instance
     * differs from the database value
     */
    public boolean isModified() { return modified; }

    /**
     * This method is used to set the modified field for this CEE PFC class.
     * 
     * @param m is a boolean value to indicate if this object has changed
     */
    public void setModified(boolean m) { modified = m; }

    /**
     * This method is used to perform comparison of 2 CeePFCInfo objects
     * @param other : A CEEPFCInfo object
     * @return true when equal, false otherwise.
     */
    public boolean equals(CeePFCInfo other) {
    	if (other == null)
    		return false;

    	// The feature is compared first; a null feature here throws.
    	if (!feature.equals(other.feature))
    		return false;

    	// check PFC priority list
    	if (this.priorityList != null && other.priorityList != null) {
    		// Loops over this list's length; if other's list is shorter, the index goes out of
    		// bounds.
    		for (int i = 0; i < this.priorityList.length; i++)
    			if (this.priorityList[i] != other.priorityList[i])
    				return false;
    	}
    	else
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

    /** Consists of all the necessary details for PFC, such as resutls. */
    private CeeFeatureInfo feature;

    /** COS bits for  all the 8 User Priorities.*/
    private int[] priorityList;
}
