import java.io.Serializable;

/**
 * Has no no-argument constructor; feature, cnpvList and readyList are set up only by the two
 * constructors below.
 */
public class CeeQCNInfo implements Serializable {
	 /** represents the actual commit status for the error value */
	private int commitStatus;

	public int getCommitStatus() {
		return commitStatus;
	}

	public void setCommitStatus(int commitStatus) {
		this.commitStatus = commitStatus;
	}

	public CeeFeatureInfo getFeature() {
		return feature;
	}

	public void setFeature(CeeFeatureInfo feature) {
		this.feature = feature;
	}

	/** represents whether the current instance differs from the database value */
	private boolean modified;

    /** 
     * This method is used to check if the current instance
     * differs from the database value
     */
	public boolean isModified() {
		return modified;
	}

	/**
	 * This method is used to set the modified field for this CEE
     * QCN class.
	 * @param modified - boolean value to indicate if this object has changed
	 */
	public void setModified(boolean modified) {
		this.modified = modified;
	}

    public int[] getCnpvList()
    {
		return cnpvList;
	}

	public void setCnpvList(int[] cnpvList)
	{
		// Copies cnpvList.length entries, so input longer than 8 throws; shorter input leaves the
		// rest unchanged.
		if (this.cnpvList != null && cnpvList != null) 
        {
			System.arraycopy(cnpvList, 0, this.cnpvList, 0, cnpvList.length);
        }
	}
	
	 public int[] getReadyList()
	    {
			return readyList;
		}

		public void setReadyList(int[] frameList)
		{
			if (this.readyList != null && frameList != null) 
	        {
				System.arraycopy(frameList, 0, this.readyList, 0, frameList.length);
	        }
		}

	/** Consists of all the necessary details for QCN, such as results */
	private CeeFeatureInfo feature;
	
	/** represents values for each CNP value */
    private int[] cnpvList;
    
    /** ready values, one per priority */
    private int[] readyList;
    
    /**
     * A null cnpvList or readyList leaves that array all zero rather than null.
     */
    public CeeQCNInfo(CeeFeatureInfo feature, int[] cnpvList, int[] readyList)
    {
    	this.feature = new CeeFeatureInfo(feature);
    	this.cnpvList = new int[8];
    	setCnpvList(cnpvList);
    	this.readyList = new int[8];
    	setReadyList(readyList);
    }
    
    public CeeQCNInfo(CeeQCNInfo other)
    {
    	// A null source leaves every field null or zero; equals on such an object throws, because
    	// feature is null.
    	if (other == null)
    		return;

    	// Unlike the other classes' copy constructors, this one also copies commitStatus and
    	// modified.
    	this.commitStatus= other.commitStatus;
    	this.modified = other.modified;
    	this.feature = new CeeFeatureInfo(other.feature);
    	this.cnpvList = new int[8];
    	this.setCnpvList(other.getCnpvList());
    	this.readyList  = new int[8];
    	this.setReadyList(other.getReadyList());
    }
    
    /**
     * Compares the primitive types of the CeeQCNInfo object.
     * @param other is the passed in CeeQCNInfo object to match
     * internal primitive types. Note this implementation does not
     * match the internal commit status error, nor does it look at
     * the modified state.
     */
    public boolean equals(CeeQCNInfo other)
    {
    	if (other == null)
    		return false;

    	// Throws when this.feature is null.
    	if (!feature.equals(other.feature))
    		return false;

    	// check qcn priority list
    	if (this.cnpvList != null && other.cnpvList != null) {
    		for (int i = 0; i < this.cnpvList.length; i++)
    			if (this.cnpvList[i] != other.cnpvList[i])
    				return false;
    	}

    	if (this.readyList != null && other.readyList != null) 
        {
			// Loops over this list's length; if other's list is shorter, the index goes out of
			// bounds.
			for (int i = 0; i < readyList.length; i++)
				if(this.readyList[i] != other.readyList[i])
					return false;
        }
    	
    	return true;
    }
}
