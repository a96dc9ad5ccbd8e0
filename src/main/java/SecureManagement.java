// This class manages 'Secure Management' (or 'ocmmgmt' mode)
// support in OCM
public class SecureManagement {

  // private member data
  private int groupID;
  private RmStub rmapi;
  private HBAnyware hbanyware;
  private SecureManagement secureManagement;

  // public member data
  public static final int ELX_SECURE_MGMT_MAX_USERNAME_LENGTH              = 32;
  public static final int ELX_SECURE_MGMT_PASSWORD_LENGTH                  = 64;
  // group names for secure management
  public static final String ELX_SECURE_MGMT_OCM_LOCAL_USER_GROUP          = "ocmlocaluser";
  public static final String ELX_SECURE_MGMT_OCM_USER_GROUP                = "ocmuser";
  public static final String ELX_SECURE_MGMT_OCM_LOCAL_ADMIN_GROUP         = "ocmlocaladmin";
  public static final String ELX_SECURE_MGMT_OCM_ADMIN_GROUP               = "ocmadmin";
  // internal group values for secure management
  public static final int ELX_SECURE_MGMT_NO_PRIVILEGES_GROUP_INDEX        = 0;
  public static final int ELX_SECURE_MGMT_OCM_LOCAL_USER_GROUP_INDEX      = 1;
  public static final int ELX_SECURE_MGMT_OCM_USER_GROUP_INDEX            = 2;
  public static final int ELX_SECURE_MGMT_OCM_LOCAL_ADMIN_GROUP_INDEX     = 3;
  public static final int ELX_SECURE_MGMT_OCM_ADMIN_GROUP_INDEX           = 4;



  // This constructor creates an instance of the class and sets
  // the group ID to 'None'
  public SecureManagement(HBAnyware inst, RmStub api){
    rmapi = api;
    hbanyware = inst;
    groupID = 0;
    secureManagement = this;
  } // end constructor



  // This method allows the user's group id to be set
  private void setSecureMgmtGroup(int id){
    groupID = id;
  } // end method



  // This method retrieves the user's group id
  public int getSecureMgmtGroup(){
    return(groupID);
  } // end method



  // This method retrieves the string representation of
  // of the user's group ID
  public String getSecureMgmtGroupString(){
    // An index outside 0 to 4 gives "unknown" rather than an exception.
    switch(groupID){
    case(ELX_SECURE_MGMT_NO_PRIVILEGES_GROUP_INDEX):
         return("none");
    case(ELX_SECURE_MGMT_OCM_LOCAL_USER_GROUP_INDEX):
         return(ELX_SECURE_MGMT_OCM_LOCAL_USER_GROUP);
    case(ELX_SECURE_MGMT_OCM_USER_GROUP_INDEX):
         return(ELX_SECURE_MGMT_OCM_USER_GROUP);
    case(ELX_SECURE_MGMT_OCM_LOCAL_ADMIN_GROUP_INDEX):
         return(ELX_SECURE_MGMT_OCM_LOCAL_ADMIN_GROUP);
    case(ELX_SECURE_MGMT_OCM_ADMIN_GROUP_INDEX):
         return(ELX_SECURE_MGMT_OCM_ADMIN_GROUP);
    default:
         break;
    } // end switch

    return("unknown");
  } // end method



  // This method authenticates the user through the native
  // layer.  The appropriate 'user mode' group is then set
  // based on the user's current credentials
  protected int authenticateUser(String username, String password){
    // The native call gets this instance and may set groupID during the call; the switch below
    // reads the value it leaves.
    int result = rmapi.RmAuthenticateUser(username, password, secureManagement);
    if(result == 0) { // success
      switch(groupID){
       case(ELX_SECURE_MGMT_OCM_LOCAL_USER_GROUP_INDEX):
       case(ELX_SECURE_MGMT_OCM_USER_GROUP_INDEX):
       case(ELX_SECURE_MGMT_OCM_LOCAL_ADMIN_GROUP_INDEX):
       case(ELX_SECURE_MGMT_OCM_ADMIN_GROUP_INDEX):
            break;
       // On success with no known group, an OS administrator is still let in as local admin;
       // anyone else gets 181.
       default:
            if(hbanyware.isAdminUser()) // Windows Administrator or Linux root user
              groupID = SecureManagement.ELX_SECURE_MGMT_OCM_LOCAL_ADMIN_GROUP_INDEX;
            else
              result = 181; // no permission to manage
      } // end switch
    } // end if
    else if(result == 183){ // administrator login
      if(hbanyware.isAdminUser()){ // local Windows Administrator or Linux root user
        // Any platform string not starting with "Windows" takes the root branch.
        if(HBAnyware.platform.startsWith("Windows")){
          if(username.equals("Administrator")){
            groupID = SecureManagement.ELX_SECURE_MGMT_OCM_LOCAL_ADMIN_GROUP_INDEX;
            result = 0;
          } // end inner if
        } // end middle if
        else { // Linux
          if(username.equals("root")){
            groupID = SecureManagement.ELX_SECURE_MGMT_OCM_LOCAL_ADMIN_GROUP_INDEX;
            result = 0;
          } // end middle if
        } // end outermost else
      } // end outer if
    } // end else if
    return(result);
  } // end method



  public void sync(SecureManagement smgmt){
    // This copies only the group into smgmt; username and the native link are not shared.
    smgmt.groupID = groupID;
  } // end method


} // end class
