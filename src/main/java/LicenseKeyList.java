import java.util.ArrayList;

/**
 * Serializable list of LicenseKeyInfo entries plus the status of the call that filled it.
 */
public class LicenseKeyList implements java.io.Serializable
{
    public ArrayList licenseKeyList = new ArrayList();
    public int  callStatus = 0;

	//========================================[ getLicenseKeyArrayList ]====\
	/**
	Return the list array
	*/

    public ArrayList getLicenseKeyArrayList()
	{
	    return licenseKeyList;
	}

    //======================================================[ setCallStatus ]====\
	/**
	Set the status of the call
	*/
    public void setCallStatus(int callStatus)
	{
	    this.callStatus = callStatus;
	}

	//==========================================================[ getCallStatus ]====\
	/**
	Return the status of the sender call.
	*/

	public int getCallStatus()
	{
	    return callStatus;
	}

	/**
	 * Appends one new entry to sync_obj per source entry and copies into it by index. This lines
	 * up only if sync_obj's list starts empty; otherwise element i is an older entry that gets
	 * overwritten. Only this object is locked, not sync_obj.
	 */
	public synchronized void sync(LicenseKeyList sync_obj)
	{
		for (int i = 0; i!=licenseKeyList.size(); i=i+1)
		{
			// add to bos array list
			sync_obj.getLicenseKeyArrayList().add(new LicenseKeyInfo());

			// sync the obj
			((LicenseKeyInfo)licenseKeyList.get(i)).sync((LicenseKeyInfo)sync_obj.getLicenseKeyArrayList().get(i));
		}
	}

}
