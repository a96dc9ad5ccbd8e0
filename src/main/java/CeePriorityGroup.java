import java.io.Serializable;

public class CeePriorityGroup implements Serializable
{
	public CeePriorityGroup()
	{
	    feature = new CeeFeatureInfo();
	    // Eight rows of eight; every matrix, list and PG15 entry starts at 0, and maxSupPG starts
	    // at 0.
	    priorityMatrix = new int[8][8];
	    priorityGroup15 = new int[8];
	    bandwidthList = new int[8];
	}

	/** Copy Constructor. Makes a copy of the specified CeePriorityGroup object.
	 *
	 * @param other The CeePriorityGroup object to make the copy of.
	 */
	public CeePriorityGroup(CeePriorityGroup other) {
		// Throws NullPointerException when other is null. Arrays are copied, not shared, by the
		// constructor below.
		this(other.feature, other.priorityMatrix, other.priorityGroup15, other.bandwidthList, other.maxSupPG);
	}

	/** Constructor for PriorityGroup object.
	 *
	 * @param feature        object that controls this PriorityGroup feature
	 * @param priorityMatrix a matrix of Priority to Group vectors (per port)
	 * @param priorityGroup15 a vector of Group Vector for PG 15
	 * @param bandwidth      a vector of bandwidth percentages for each PG
	 */
	public CeePriorityGroup(CeeFeatureInfo feature, int priorityMatrix[][], int priorityGroup15[], int bandwidth[],int maxSupPG) {
	    this.feature = new CeeFeatureInfo(feature);
	    // A null argument leaves that array null; setters then do nothing and equals returns false
	    // for a null matrix or bandwidth list.
	    if (priorityMatrix != null) {
	        this.priorityMatrix = new int[8][8];
	        setPriorityMatrix(priorityMatrix);
	    }
	    if (priorityGroup15 != null) {
	    	this.priorityGroup15 = new int[8];
	    	this.setPriorityGroup15(priorityGroup15);
	    }
	    if (bandwidth != null) {
	    	this.bandwidthList = new int[8];
	    	this.setBandwidthList(bandwidth);
	    }
	    this.maxSupPG = maxSupPG;
	}

	/** Constructor for PriorityGroup object.  This constructor is the same as the
	 * one above, excepting that it takes no priorityGroup15 parameter.
	 * @param feature        object that controls this PriorityGroup feature
	 * @param priorityMatrix a matrix of Priority to Group vectors (per port)
	 * @param bandwidth      a vector of bandwidth percentages for each PG
	 */
	public CeePriorityGroup(CeeFeatureInfo feature, int priorityMatrix[][], int bandwidth[],int maxSupPG) {
		// priorityGroup15 stays null, which equals then skips when comparing.
		this(feature, priorityMatrix, null, bandwidth,maxSupPG);
	}
	
	/**
	 * Retrieves feature object that controls the Priority-Group. This object consists
     * of gathered feature details about Priority-Group from Detection,Capabilities,
     * Advertisemnet and operation results
     * @return The CeeFeatureInfo object  consists of all the necessary details
     *
     * @see CeeFeatureInfo
	 */
	public CeeFeatureInfo getFeature()
	{
		return feature;
	}

	/**
     * Sets the CeeFeatureInfo object controlling the Priority-Group
     * @param feature The object with all the fields set.
     * @see CeeFeatureInfo
     */
	public void setFeature(CeeFeatureInfo feature)
	{
		this.feature = feature;
	}

	 /**
     * Retrieves the Priority-Group to PGId Matrix configured each of the 8 User Priorities
     * @return The matrix of Priority to Group vectors
     */
	public int[][] getPriorityMatrix()
	{
		return priorityMatrix;
	}

	/**
     * Sets the Priority-Group to PGId Matrix configured each of the 8 User Priorities
     * @param priorityMatrix The matrix of Priority to Group vectors
     */
	public void setPriorityMatrix(int[][] priorityMatrix)
	{
		if (priorityMatrix != null && this.priorityMatrix != null) {
			for (int i = 0; i < priorityMatrix.length; i++) {
				// Row-by-row copy: more than 8 rows or a row longer than 8 throws; shorter input
				// leaves the rest at their old values.
				System.arraycopy(priorityMatrix[i], 0, this.priorityMatrix[i], 0, priorityMatrix[i].length);
			}
		}
	}

	/**
     * Retrieves the bandwidth percentage vector for each group
     * @return The list of 8 percentages
     */
	public int[] getBandwidthList()
	{
		// Returns the internal array, so writes through it change this object.
		return bandwidthList;
	}
	
	/**
     * Retrieves the PG 15 definitions
     */
	public int[] getPriorityGroup15()
	{
		return priorityGroup15;
	}
	/**
     * Retrieves the Max supported PG 
     */
	public int getMaxSupportedPG()
	{
		return maxSupPG;
	}

	/**
     * Set the bandwidth percentage vector for each group
     * @param bandwidth The list of 8 percentages
     */
    public void setBandwidthList(int[] bandwidth)
    {
        // Copies bandwidth.length entries, at most 8; does nothing while bandwidthList is null.
        if (bandwidth != null && bandwidthList != null) 
        {
        	System.arraycopy(bandwidth, 0, this.bandwidthList, 0, bandwidth.length);
        }
    }
    
    /**
     * Set the PG 15 definitions
     */
    public void setPriorityGroup15(int[] priorityGroup)
    {
        if (priorityGroup != null && priorityGroup15 != null) 
        {
        	System.arraycopy(priorityGroup, 0, this.priorityGroup15, 0, priorityGroup.length);
        }
    }
   
    /**
     * This method is used to check if the current instance
     * differs from the database value
     */
    public boolean isModified() { return modified; }

    /**
     * This method is used to set the modified field for this CEE PG class.
     *
     * @param m is a boolean value to indicate if this object has changed
     */
    public void setModified(boolean m) { modified = m; }


	/**
	 * Compares feature, matrix, PG15 and bandwidth only; maxSupPG, modified and commitStatus are
	 * ignored. Like the other classes, this overloads Object.equals.
	 */
	public boolean equals(CeePriorityGroup other) {
		if (other == null)
			return false;

		if (!feature.equals(other.feature))
			return false;

		if (this.priorityMatrix == null || other.priorityMatrix == null)
			return false;
		else {
			for (int i = 0; i < this.priorityMatrix.length; i++) {
				// A null row on either side counts as unequal.
				if (this.priorityMatrix[i] == null || other.priorityMatrix[i] == null)
					return false;
				for (int j = 0; j < this.priorityMatrix[i].length; j++)
					if (this.priorityMatrix[i][j] != other.priorityMatrix[i][j])
						return false;
			}
			// PG15 is compared only when both are non-null; a null on either side is treated as a
			// match.
			if ( this.priorityGroup15 != null && other.priorityGroup15 != null) {
				for (int i = 0; i < this.priorityGroup15.length; i++) {
					if (this.priorityGroup15[i] != other.priorityGroup15[i]) {
						return false;
					}
				}
			}
		}

		// Unlike PG15, a null bandwidth list on either side makes the groups unequal.
		if (this.bandwidthList == null || other.bandwidthList == null)
			return false;
		else {
			for (int i = 0; i < this.bandwidthList.length; i++)
				if (this.bandwidthList[i] != other.bandwidthList[i])
					return false;
		}
    	

		return true;
	}


    // represents the actual commit status for the error value
    public int getCommitStatus() { return commitStatus; }

    // used to set the commit status after calling the commit
    public void setCommitStatus(int status) { commitStatus = status; }

    // Holds the commit status of the latest commit call on this object (either success or failure)
	private int commitStatus;

	/** represents whether the current instance differs from the database value */
	private boolean modified;

	/** Consists of all the necessary details for Priority-Group, such as results */
    private CeeFeatureInfo feature;

    // A matrix: priorities -> pgs
    private int[][] priorityMatrix;
    
    /** PG15 Definition*/
    private int[] priorityGroup15;
    
    /** bandwidth percentage per pg */
    private int[] bandwidthList;
    private int maxSupPG = 0;
}
