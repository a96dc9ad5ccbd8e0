import java.io.Serializable;

/**
 * Contains additional information related to CEE such as the additional data
 * version, Pfc, and DCBX states
 */
public class CeeAddnlInfo implements Serializable
{

	public int addnlVersion = 0;
	public int pfcFlag = 0;
	public int dcbxMode = 0;
	/**
	 * Unlike the other fields, this has no initializer and is not set by either constructor, so it
	 * stays 0 until setCallStatus is called.
	 */
	public int callStatus;
	public static final int MENLO_ADDNL_DATA_VERSION = 1;

	//Constructor
	public CeeAddnlInfo()
	{
	}

	public CeeAddnlInfo(int addnlVersion, int pfcFlag, int dcbxMode)
	{
		this.addnlVersion = addnlVersion;
		this.pfcFlag = pfcFlag;
		this.dcbxMode = dcbxMode;
	}

	/**
	 * SetAddnlCeeInfo - Method to set the information. 
	 * @param addnlVersion
	 * @param pfcFlag
	 * @param dcbxMode
	 */
	public void SetAddnlCeeInfo(int addnlVersion, int pfcFlag, int dcbxMode)
	{
		this.addnlVersion = addnlVersion;
		this.pfcFlag = pfcFlag;
		this.dcbxMode = dcbxMode;
	}
	
	//Set the call status of the RM call. This will be needed so that calling
	//routines can take appropriate steps if needed based on call status.
	public void setCallStatus(int callStatus)
	{
		this.callStatus = callStatus;
	}
	
	//Return the call status.
	public int getCallStatus()
	{
		return callStatus;
	}
		
	/**
	 * Copies this object's version, PFC flag and DCBX mode into the argument, not the other way
	 * round; callStatus is left unchanged in the target.
	 */
	public void sync(CeeAddnlInfo in)
	{
		in.addnlVersion = addnlVersion;
		in.pfcFlag = pfcFlag;
		in.dcbxMode = dcbxMode;
	}
	
	/**
	 * @return  Addnl Version
	 */
	public int getAddnlVersion()
	{
		return addnlVersion;
	}
	
	/**
	 * @return  Priority based flow control flag
	 */
	public int getPfcFlag()
	{
		return pfcFlag;
	}
	
	/**
	 * @return  DCBX Mode
	 */
	public int getDcbxMode()
	{
		return dcbxMode;
	}
	
}
