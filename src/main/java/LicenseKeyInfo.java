/**
 * Serializable holder for one license activation request: adapter, key, feature name and the error
 * text returned with it.
 */
public class LicenseKeyInfo implements java.io.Serializable
{
	public String   adapterId         	  = new String();
	public String   activationKey      	  = new String();
	public int      activationKeySize     = 0;
	public String   featureName      	  = new String();
	public String   BOSErrorMsg           = new String();
	private int     callStatus;

	//
	// MIN_ACTIVATION_KEY_LENGTH is the minimum length of the
	// activationKey.
	//
	public final static int MIN_ACTIVATION_KEY_LENGTH = 8;

	//
	// MAX_ACTIVATION_KEY_LENGTH is the maximum length of the
	// activationKey.
	//
	public final static int MAX_ACTIVATION_KEY_LENGTH = 32;

	//
	// MAX_LICENSE_FEATURE_NAME_LENGTH is the maximum length of the
	// featureName.
	//
	public final static int MAX_LICENSE_FEATURE_NAME_LENGTH = 128;

	//============================================[ setLicenseKeyInfo ]====\
	/**
	Initializes the data object.
	*/

	public void setLicenseKeyInfo(String adapterId,
								  String activationKey,
								  String featureName,
								  String BOSErrorMsg)
	{
		// Any null argument throws NullPointerException here; activationKeySize is not updated to
		// match the new key.
		this.adapterId       = new String(adapterId);
		this.activationKey   = new String(activationKey);
		this.featureName     = new String(featureName);
		this.BOSErrorMsg     = new String(BOSErrorMsg);
	}

	//===================================================[ getAdapterId ]====\
	/**
	return the adapter ID.
	*/

	public String getAdapterId()
	{
		return adapterId;
	}

	//===================================================[ getActivationKey ]====\
	/**
	return the activation key
	*/

	public String getActivationKey()
	{
		return activationKey;
	}

	//===================================================[ getActivationKeySize ]====\
	/**
	return the activation key size
	*/

	public int getActivationKeySize()
	{
		return activationKeySize;
	}

	//===================================[ getFeatureName ]====\
	/**
	return the DHBAG feature name.
	*/

	public String getFeatureName()
	{
		return featureName;
	}

	//===================================================[ getBOSErrorMsg ]====\
	/**
	return the BOS error messsge.
	*/
	public String getBOSErrorMsg()
	{
		return BOSErrorMsg;
	}

	//===================================[ getCallStatus ]====\
	/**
	Return the status of the sender call.
	*/

	public int getCallStatus()
	{
		// callStatus is never assigned in this class and is not copied by sync.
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

	public void sync(LicenseKeyInfo sync_obj)
	{
        sync_obj.adapterId            = new String(adapterId);
		sync_obj.activationKey        = new String(activationKey);
		sync_obj.activationKeySize    = activationKeySize;
	    sync_obj.featureName          = new String(featureName);
        sync_obj.BOSErrorMsg          = new String(BOSErrorMsg);
	}
}
