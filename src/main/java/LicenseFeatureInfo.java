/**
 * Serializable holder for one licensable feature's name and whether it is already licensed.
 */
public class LicenseFeatureInfo implements java.io.Serializable
{
    public String featureName=null;
    private boolean licensed = false;
	private int     callStatus;

	//============================================[ setLicenseFeatureInfo ]====\
	/**
	Initializes the data object.
	*/

	public void setLicenseFeatureInfo(String featureName,
                                    boolean licensed)
	{
		// Throws NullPointerException if featureName is null.
		this.featureName          = new String(featureName);
        this.licensed             = licensed;
	}

	//===================================================[ getFeatureName ]====\
	/**
	return the DHBAG feature name.
	*/

	public String getFeatureName()
	{
		return featureName;
	}

	//===========================================================[ isLicensed ]====\
	/**
	Returns the licensed status
	*/

	public boolean isLicensed()
	{
		return licensed;
	}

	//=============================================[ getCallStatus ]====\
	/**
	Return the status of the sender call.
	*/

	public int getCallStatus()
	{
		// callStatus is never assigned in this class, so this returns 0 unless deserialized state
		// sets it.
		return callStatus;
	}

	//================================================[ toString ]====\
	/**
	Convert to String for list
	*/

	public String toString()
	{
	    return featureName;
	}

	//================================================[ sync ]====\
	/**
	Sync up
	*/

	public void sync(LicenseFeatureInfo sync_obj)
	{
		sync_obj.featureName          = new String(featureName);
        sync_obj.licensed        = licensed;
	}
}
