import java.io.Serializable;

/**
 *  The Class IscsiInitiatorProperties contains all the properties of iSCSI initiator
 */
public class IscsiInitiatorProperties implements Serializable
{
    /**
     * The names start empty so that sync's new String copies do not fail on a fresh object.
     * authInfo and loginOptions are created by their field initializers.
     */
    public IscsiInitiatorProperties()
    {
        initiatorScsiName = new String();
        initiatorAlias    = new String();
        defaultScsiName   = new String();            
    }
    
    
    /**
     * This method is to set all the properties of the iSCSI initiator. 
     * @param initiatorScsiName   Name of an iSCSI initiator
     * @param initiatorAlias      Friendly name of an iSCSI  initiator
     * @param defaultScsiName     The driver default iSCSI name
     * @param authenticationMethod  Authentication method
     * @param targetChapName      Target CHAP name
     * @param initiatorChapName   Initiator CHAP name
     * @param targetChapSecret    Target CHAP secret
     * @param initiatorChapSecret Initiator CHAP secret
     * @param targetNameValid     Whether the target name is valid
     * @param initiatorNameValid  Whether the initiator name is valid
     * @param targetSecretValid   Whether the target secret is valid
     * @param initiatorSecretValid  Whether the initiator secret is valid
     * @param initialR2T          Whether an R2T is required for sending unsolicited data
     * @param immediateData       Whether unsolicited data are accepted
     * @param headerDigest        Header digest type for an iSCSI connection
     * @param dataDigest          Data digest type for an iSCSI connection
     */
    public void SetIscsiInitiatorProperties(String initiatorScsiName,
                                      String initiatorAlias,
                                      String defaultScsiName,
                                      int authenticationMethod,
                                      String targetChapName,
                                      String initiatorChapName,
                                      String targetChapSecret, 
                                      String initiatorChapSecret,
                                      boolean targetNameValid,
                                      boolean initiatorNameValid,
                                      boolean targetSecretValid,
                                      boolean initiatorSecretValid,
                                      boolean initialR2T,
                                      boolean immediateData,
                                      int headerDigest,
                                      int dataDigest)                 
    {
        this.initiatorScsiName = initiatorScsiName.toString();
        this.initiatorAlias    = initiatorAlias.toString();
        this.defaultScsiName   = defaultScsiName.toString();            
        
        //authentication info
        this.authInfo.SetIscsiAuthInfo(authenticationMethod,
                                       initiatorChapName,
                                       targetChapName,
                                       initiatorChapSecret,
                                       targetChapSecret,
                                       targetNameValid,
                                       initiatorNameValid,
                                       targetSecretValid,
                                       initiatorSecretValid);
        
        // Only the four fields the setter takes are written into loginOptions.
        this.loginOptions.SetIscsiLoginOptions(initialR2T, 
                                              immediateData,
                                              headerDigest,
                                              dataDigest);
    }
    
    /**
     * Maximum length of an iSCSI name
     */
    public static final int RM_MAX_ISCSI_NAME_LEN = 0x100;        
    
    /**
     * Name of an iSCSI initiator
     */
    private String initiatorScsiName;
    
    /**
     * This method is to set the name of an iSCSI initiator 
     * @param initiatorScsiName   Name of an iSCSI Initiator
     */    
    public void setInitiatorScsiName(String initiatorScsiName)
    {
        // Trimmed length decides whether to cut, but the raw string is what gets cut, to its first
        // 256 characters. Surrounding whitespace is kept. A null argument throws
        // NullPointerException.
        if(initiatorScsiName.trim().length() > RM_MAX_ISCSI_NAME_LEN)
        {
            this.initiatorScsiName = initiatorScsiName.substring(0,RM_MAX_ISCSI_NAME_LEN);
        }
        else
        {
            this.initiatorScsiName = initiatorScsiName;
        }
        
    }
    
    /**
     * Friendly name of an iSCSI initiator
     */ 
    private String initiatorAlias;
    /**
     * This method is to set the friendly name of an iSCSI initiator
     * @param   initiatorAlias    Friendly Name of an iSCSI initiator 
     */    
    public void setInitiatorAlias(String initiatorAlias)
    {
        // Same rule as the name, with the same 256-character limit.
        if(initiatorAlias.trim().length() > RM_MAX_ISCSI_NAME_LEN)
        {
            this.initiatorAlias = initiatorAlias.substring(0,RM_MAX_ISCSI_NAME_LEN);
        }
        else
        {
            this.initiatorAlias = initiatorAlias;
        }

    
    }
    
    /**
     *  The driver default iSCSI name
     */
    private String defaultScsiName;
    
    
    
    /**
     *  Authentication information class
     */
    public IscsiAuthInfo authInfo = new IscsiAuthInfo();  
    
    /**
     *  This method is to get the Authentication Method
     */
    public int getAuthenticationMethod()
    {    
               
        return this.authInfo.getAuthenticationMethod();        
    }
    
    
    /**
     *  This method is to get the initiator Chap Secret
     */
    public String getInitiatorChapSecret()
    {
        return this.authInfo.getInitiatorChapSecret(); 
    }
    
    
    /**
     *  This method is to get the target Chap Secret
     */
    public String getTargetChapSecret()
    {
        return this.authInfo.getTargetChapSecret(); 
    }
    

    /**
     *  This method is to get the Initiator Chap Name
     */
    public String getInitiatorChapName()
    { 
        return this.authInfo.getInitiatorChapName(); 
        
    }
    
    /**
     *  This method is to get the target Chap Name
     */    
    public String getTargetChapName()
    { 
        return this.authInfo.getTargetChapName(); 
        
    }
    
    /**
     *  This method is to get indicator of the target name valid or not
     */
    public boolean getTargetNameValid()
    {
        return this.authInfo.getTargetNameValid();                
    }
    
    
    /**
     *  This method is to get indicator of the Initiator name valid or not
     */
    public boolean getInitiatorNameValid()
    {
        return this.authInfo.getInitiatorNameValid();                
    }
    
    
    /**
     *  This method is to get indicator of the Target Secret valid or not
     */
    public boolean getTargetSecretValid()
    {
        return this.authInfo.getTargetSecretValid();
    }
    
    /**
     *  This method is to get indicator of the Initiator Secret valid or not
     */
    public boolean getInitiatorSecretValid()
    {
        return this.authInfo.getInitiatorSecretValid();
    }
    
    
    
    //returned status code
    private int callStatus = 0;

    public void setCallStatus(int callStatus)
    {
        this.callStatus = callStatus;
    }

    /**
     * This method returns the call status
     * @return  call status
     */    
    public int getCallStatus()
    {
        return this.callStatus;
    }
    
    
    /**
     *  Login options of the iSCSI initiator
     */
    public IscsiLoginOptions  loginOptions = new IscsiLoginOptions();

    
    /**
     * This method is to get the initiator name
     * @return   initiator name
     */    
    public String getInitiatorScsiName()
    {
        return this.initiatorScsiName;
    }
    
    
    /**
     * This method is to get the initiator alias
     * @return Alias name  The alias of the initiator       
     */    
    public String getInitiatorAlias()
    {
        return this.initiatorAlias;
    }
    

    /**
     * This method is to get the default name of the initiator
     * @return   Default name of the initiator
     */    
    public String getDefaultScsiName()
    {
        return this.defaultScsiName;
    }
    

    /**
     * This method is to get the indicator of whether R2T is required or not
     * @return   true    A R2T is required for sending unsolicited data
     */    
    public boolean getInitialR2T()
    {
        return this.loginOptions.getInitialR2T();
    }

    
    /**
     * This method is to get the indicator of whether Unsolicited data are accepted or not
     * @return   true   Unsolicited data are accepted
     */    
    public boolean getImmediateData()
    {
        return this.loginOptions.getImmediateData();
    }

    
    /**
     * This method is to get the header digest type of the iSCSI connection
     * @return   Digest type  Header digest type
     */    
    public int getHeaderDigest()
    {
        return this.loginOptions.getHeaderDigest();
    }

   
    /**
     * This method is to get the data digest type of the iSCSI connection 
     * @return  Digest type   data digest 
     */    
    public int getDataDigest()
    {
        return this.loginOptions.getDataDigest();
    }
    
    /**
     * Copies into the argument. The three name strings must be non-null because new String is
     * used. The auth fields are copied through the full nine-argument setter, so the target's auth
     * and login objects are filled in place. callStatus is not copied.
     */
    public void sync(IscsiInitiatorProperties iscsiInitiatorProperties)
    {
        iscsiInitiatorProperties.initiatorScsiName = new String(this.initiatorScsiName);
        iscsiInitiatorProperties.initiatorAlias = new String(this.initiatorAlias);
        iscsiInitiatorProperties.defaultScsiName = new String(this.defaultScsiName);
        iscsiInitiatorProperties.authInfo.SetIscsiAuthInfo(this.authInfo.getAuthenticationMethod(),
                                                          this.authInfo.getInitiatorChapName(),
                                                          this.authInfo.getTargetChapName(),
                                                          this.authInfo.getInitiatorChapSecret(),
                                                          this.authInfo.getTargetChapSecret(),
                                                          this.authInfo.getTargetNameValid(),
                                                          this.authInfo.getInitiatorNameValid(),
                                                          this.authInfo.getTargetSecretValid(),
                                                          this.authInfo.getInitiatorSecretValid()
        );
        iscsiInitiatorProperties.loginOptions.SetIscsiLoginOptions(this.loginOptions.getInitialR2T(), 
                                               this.loginOptions.getImmediateData(),
                                               this.loginOptions.getHeaderDigest(),
                                               this.loginOptions.getDataDigest());    
    }
}
