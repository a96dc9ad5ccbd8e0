import java.io.Serializable;

/**
* Stores included profile info for a HBA or target port.
*/
public class ProfileConfig implements Serializable{

    /**
     * The no-argument constructor leaves these at Java defaults: 0, null and false.
     */
    private int profileID;
    private String profileDesc;
    private boolean RoCESupported;		// if RoCE supports the profile ID
    private boolean NICOnlySupported;	// if NIC supports the profile ID
    private int callStatus;

	/**
	 * Constructor
	 */
	public ProfileConfig() {

	}

	/**
	 * Constructor
	 * @param profileID The ProfileID of the profile
	 * @param profileDesc brief description of profile of being modified
	 * @param RoCESupported whether RoCE supports the profile
	 * @param NICOnlySupported whether NIC supports the profile
	 */
	
	public ProfileConfig( int profileID, String profileDesc, boolean RoCESupported, boolean NICOnlySupported) {
		this.profileID = profileID;
		this.profileDesc = profileDesc;
		this.RoCESupported = RoCESupported;
		this.NICOnlySupported = NICOnlySupported;
	}

	/**
	 * Method to set values for a profileDesc.
	 * @param profileID The ProfileID of the profile
	 * @param profileDesc brief description of profile of being modified
	 * @param RoCESupported whether RoCE supports the profile
	 * @param NICOnlySupported whether NIC supports the profile
	 */
	public void SetProfileConfig( int profileID, String profileDesc , boolean RoCESupported, boolean NICOnlySupported){
		this.profileID = profileID;
		this.profileDesc = profileDesc;
		this.RoCESupported = RoCESupported;
		this.NICOnlySupported = NICOnlySupported;
	}
	
	/**
	 * This method returns the Profile ID for this Profile
	 * @return The ID of the Profile
	 */
	public int getProfileID(){
		return profileID;
	}
	
	/**
	 * This method returns the description for this Profile
	 * @return The string description of the Profile
	 */
	public String getProfileDesc(){
		return profileDesc;
	}

	/**
	 * This method returns weather RoCE supports the profile
	 * @return weather the profile has RoCE support
	 */
	public boolean isRoCESupported(){
		return RoCESupported;
	}

	/**
	 * This method returns weather NIC supports the profile
	 * @return weather the profile has NIC support
	 */
	public boolean isNICSupported(){
		// Returns the NICOnlySupported field, despite the shorter method name.
		return NICOnlySupported;
	}
	
    /**
     * Returns null for an object built with the no-argument constructor, since profileDesc is
     * never set there.
     */
    public String toString() {
        return (profileDesc);
    }
    
	public void setCallStatus( int callStatus){
		this.callStatus = callStatus;
	}
	
	public int getCallStatus(){
		return callStatus;
	}

	/**
	 * Method that syncs the contents of two profiles
	 * @param Other The other profileObejct to sync
	 */
	public void sync(ProfileConfig Other){
		// Copies all four profile fields into the argument but not callStatus.
		Other.profileID = profileID;
		Other.profileDesc = profileDesc;
		Other.RoCESupported = RoCESupported;
		Other.NICOnlySupported = NICOnlySupported;
	}
}
