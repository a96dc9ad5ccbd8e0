import java.io.Serializable;

public class CeeDCBXInfo implements Serializable
{
	// Macros for Mode
	static public int DCBX_MODE_CEE = 1;
	/**
	 * These mode constants are public and not final, so any caller can reassign them for the whole
	 * program.
	 */
	static public int DCBX_MODE_CIN = 0;
	static public String DCBX_MODE_CEE_STR = "DCB";
	static public String DCBX_MODE_CIN_STR = "CIN";

	private int commitStatus;
	/**
	 * This flag is independent of the setters, which never set it; callers must set and clear it
	 * themselves.
	 */
	private boolean	 modified;	// To indicate if the conf was modified

	private boolean isEnabled;
	private int dcbxMode;
	private int operatingVersion;
	private int maxVersion;


	public CeeDCBXInfo()
	{
		this(false, 0, 0, 0);
	}

	public CeeDCBXInfo(CeeDCBXInfo info)
	{
		// With a null source all fields keep their defaults, the same as new CeeDCBXInfo().
		if (info == null)
		{
			return;
		}
		// Only the four DCBX settings are copied; modified and commitStatus start fresh as false
		// and 0.
		setCeeDCBXInfo(info.isEnabled, info.dcbxMode, info.operatingVersion, info.maxVersion);
	}


	public CeeDCBXInfo(boolean isEnabled, int dcbxMode, int operatingVersion, int maxVersion)
	{
		setCeeDCBXInfo(isEnabled, dcbxMode, operatingVersion, maxVersion);
	}

	public void setCeeDCBXInfo(boolean isEnabled, int dcbxMode, int operatingVersion, int maxVersion)
	{
		this.isEnabled = isEnabled;
		this.dcbxMode = dcbxMode;
		this.operatingVersion = operatingVersion;
		this.maxVersion = maxVersion;
	}

	/**
	 * @return DCBX run state
	 */
	public boolean isEnabled() {
		return isEnabled;
	}

	/**
	 * @return DCBX mode
	 */
	public int getDCBXMode() {
		return dcbxMode;
	}

	/**
	 * @return DCBX operating version
	 */
	public int getOperatingVersion() {
		return operatingVersion;
	}

	/**
	 * @return maximum DCBX version supported
	 */
	public int getMaxVersion() {
		return maxVersion;
	}

	/**
	 * Sets DCBX run state
	 */
	public void setEnabled(boolean isEnabled) {
		this.isEnabled = isEnabled;
	}

	/**
	 * Sets DCBX mode
	 */
	public void setDCBXMode(int dcbxMode) {
		this.dcbxMode = dcbxMode;
	}


	/**
	 * Sets DCBX operating version
	 */
	public void setOperatingVersion(int operatingVersion) {
		this.operatingVersion = operatingVersion;
	}

	public void setMaxVersion(int maxVersion) {
		this.maxVersion = maxVersion;
	}

	/**
	 * @return true if the configuration has changed
	 */
	public boolean isModified() {
		return modified;
	}

	/**
	 * Sets the modified flag.  modified denotes if the configuration was changed
	 */
	public void setModified(boolean modified) {
		this.modified = modified;
	}

	/**
	 * This overloads rather than overrides Object.equals, so collections and code holding an
	 * Object reference will not use it. Only isEnabled and dcbxMode are compared; the versions,
	 * modified flag and commit status are ignored.
	 */
	public boolean equals(CeeDCBXInfo other)
	{
		if (other == null)
		{
			return (false);
		}
		if (this.isEnabled != other.isEnabled)
        {
            return (false);
        }
		if (this.dcbxMode != other.dcbxMode)
        {
            return (false);
        }
		return (true);
	}

	/**
	 * @return the commitStatus
	 */
	public int getCommitStatus() {
		return commitStatus;
	}

	/**
	 * @param commitStatus the status of Commit operation
	 */
	public void setCommitStatus(int commitStatus) {
		this.commitStatus = commitStatus;
	}
}
