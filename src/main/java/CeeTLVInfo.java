import java.io.Serializable;

public class CeeTLVInfo implements Serializable {

	/**
	 * Default constructor
	 */
	public CeeTLVInfo() {
		feature = new CeeFeatureInfo();
		protocolSelector = 0;
		protocolId = 0;
		priorityList = new int[8];
	}

	/**
	 * Constructor for CeeTLVInfo object using another CeeTLVInfo object
	 */
	public CeeTLVInfo(CeeTLVInfo other) {
		// A null source leaves feature and priorityList null and both protocol fields 0.
		if (other == null)
			return;

		this.feature = new CeeFeatureInfo(other.feature);
		this.protocolSelector = other.protocolSelector;
		this.protocolId = other.protocolId;
		// A null source list still gets a fresh zeroed array here, unlike CeePFCInfo.
		if (other.getPriorityList() != null) {
			this.priorityList = new int[8];
			this.setPriorityList(other.getPriorityList());
		} else
			this.priorityList = new int[8];
	}

	/**
     * This Constructor is used to create the CeeTLVInfo object
     * Each element in the array priorityList, represents the COS bit field in the user
     * priority.
     *  For example:
     * <PRE>
     * <CODE>
     * priorityList[0]=2 , means COS Bitfiled of user priority 0 is 2;
     * </CODE>
     * </PRE>
     * <BR>
     * @param feature    : It is the Feature object of the TLV as explained in CeeFeatureInfo. <BR>
     * @param protocolSelector : The protocol selector type can be ether ethertype or UDP port.
     * @param protocolId : The protocol identifier.
     * @param priorityList : The arrays of COS bitfields for all the 8 priorities
     * @see CeeFeatureInfo
     */
	public CeeTLVInfo(CeeFeatureInfo feature, // Feature object
			int protocolSelector, int protocolId, // protocol fields
			int[] priorityList) { // priority field

		this.feature = new CeeFeatureInfo(feature);
		this.protocolSelector = protocolSelector;
		this.protocolId = protocolId;
		this.priorityList = new int[8];
		// A null priorityList throws here; an empty one leaves all eight entries 0.
		if (priorityList.length > 0)
			System.arraycopy(priorityList, 0, this.priorityList, 0, priorityList.length);

	}
	
	public CeeTLVInfo(CeeFeatureInfo feature, int protocolSelector, int[] priorityList) {
		// protocolId is fixed at 0 for callers that give only a selector.
		this(feature,protocolSelector,0,priorityList);
	}

	/**
     * Retrieves feature object controlling the TLV. This object consists
     * of gathered feature details about TLV from Detection,Capabilities,
     * Advertisemnet and operation results
     *
     * @return The CeeFeatureInfo object  consists of all the necessary details.
     * @see CeeFeatureInfo
     */
	public CeeFeatureInfo getFeature() {
		return feature;
	}

	/**
     * Sets the CeeFeatureInfo object controlling the TLV
     * @param feature The object with all the fields set.
     * @see CeeFeatureInfo
     */
	public void setFeature(CeeFeatureInfo feature) {
		this.feature = feature;
	}

	/**
     * Retrieves the selected protocol that has been configured
     * @return The selected protocol.
     */
	public int getProtocolSelector() {
		return protocolSelector;
	}

	/**
     * Sets the selected protocol that has been configured
     * @param protocolSelector The selected protocol.
     */
	public void setProtocolSelector(int protocolSelector) {
		this.protocolSelector = protocolSelector;
	}

	/**
     * Retrieves the selected protocol value (UDP port or ethertype)
     * @return The selected protocol value.
     */
	public int getProtocolId() {
		return protocolId;
	}

	/**
     * Sets the selected protocol value (UDP port or ethertype)
     * @param protocolId The selected protocol value.
     */
	public void setProtocolId(int protocolId) {
		this.protocolId = protocolId;
	}

	/**
     * Retrieves the COS bits  for each of the 8 User Priorities
     * @return The list of 8 COS bitfields configured.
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
			// Copies priorityList.length entries, so more than 8 throws.
			System.arraycopy(priorityList, 0, this.priorityList, 0, priorityList.length);
		}
	}
	/** 
	 * This method is used to check if the current instance
	 * differs from the database value
	 */
	public boolean isModified() { return modified; }

    /** 
     * This method is used to set the modified field for this CEE TLV
     * class.
     * 
     * @param m boolean value to indicate if this object has changed
     */
    public void setModified(boolean m) { modified = m; }

    public boolean equals(CeeTLVInfo other) {
    	 if (other == null)
             return false;

         if (!feature.equals(other.feature))
             return false;

         if (this.protocolSelector != other.protocolSelector || this.protocolId != other.protocolId)
             return false;

         // check AppTLV priority list
         if (this.priorityList != null && other.priorityList != null) {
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

	private int protocolSelector;
	private int protocolId;
	// Feature object which is controls the Application TLV
	private CeeFeatureInfo feature;

	// priority vector of each priority.
	private int[] priorityList; // COS per priority[11111111] (set/not set)

}
