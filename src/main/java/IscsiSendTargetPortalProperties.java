/*
 * Holds the settings for one send-target portal: a persist flag, an authentication block
 * (authInfo), a login-options block (loginOptions), a caller-set status code and a user-specified
 * options value. The constructor creates both nested objects, so the getters that forward to them
 * work on a new instance. Those getters expose the nested values directly or as byte flags.
 * SetIscsiSendTargetPortalProperties fills all three parts in one call by handing its arguments to
 * the nested setters. sync copies persist and both nested blocks into another instance, but not
 * callStatus or userSpecifiedLoginOptions.
 */
import java.io.Serializable;

public class IscsiSendTargetPortalProperties implements Serializable {
    public IscsiLoginOptions loginOptions;
    public IscsiAuthInfo authInfo;
    public int persist;
    private int callStatus;

    public int userSpecifiedLoginOptions;

    public IscsiSendTargetPortalProperties() {

        // Starts with persist off (TARGET_PORTAL_PERSIST_NO, 0) and fresh nested objects, so a
        // forwarding getter on a new instance does not meet a null.
        persist = TARGET_PORTAL_PERSIST_NO;
        authInfo = new IscsiAuthInfo();
        loginOptions = new IscsiLoginOptions();
        userSpecifiedLoginOptions = 0;
    }

    /**
     * Stores persist, then passes the five authentication arguments to authInfo and the four login
     * arguments to loginOptions. The existing nested objects are updated rather than replaced, so
     * a reference taken earlier through getAuthInfo or getLoginOptions is still the one this
     * instance reads.
     */
    public void SetIscsiSendTargetPortalProperties(
        int persist,
        int authenticationMethod,
        String targetName,
        String initiatorName,
        String targetSecret,
        String initiatorSecret,
        boolean immediateData,
                  boolean initialR2T,
        int dataDigest,
        int headerDigest) {

        this.persist = persist;
        authInfo.SetIscsiAuthInfo(authenticationMethod,
        targetName, 
                                     initiatorName, 
                                     targetSecret, 
                                     initiatorSecret);
        loginOptions.SetIscsiLoginOptions(
                                      immediateData,
                                      initialR2T,
                                      dataDigest,
                                      headerDigest);
    }

    public int getPersist() {
        return( persist);
    }

    public String getTargetChapName() {
        return( authInfo.getTargetChapName() );
    }

    public String getInitiatorChapName() {
        return( authInfo.getInitiatorChapName() );
    }

    public String getTargetChapSecret() {
        return( authInfo.getTargetChapSecret() );
    }

    public String getInitiatorChapSecret() {
        return( authInfo.getInitiatorChapSecret() );
    }

    public boolean getTargetChapNameValid() {
        return( authInfo.getTargetNameValid() );
    }

    public boolean getInitiatorChapNameValid() {
        return( authInfo.getInitiatorNameValid() );
    }

    public boolean getTargetChapSecretValid() {
        return( authInfo.getTargetSecretValid() );
    }

    public boolean getInitiatorChapSecretValid() {
        return( authInfo.getInitiatorSecretValid() );
    }

    public int getAuthMethod() {
        return( authInfo.getAuthenticationMethod() );
    }

    /**
     * Returns the live nested object, not a copy, so changes made through it show up in this
     * instance's CHAP getters.
     */
    public IscsiAuthInfo getAuthInfo() {
        return authInfo;
    }

    /**
     * Live object as well: setDataDigest and setHeaderDigest on this class write into the same
     * instance a caller holds from here.
     */
    public IscsiLoginOptions getLoginOptions() {
        return loginOptions;
    }

    public int getDataDigest() {
        return( loginOptions.getDataDigest() );
    }

    public int getHeaderDigest() {
        return( loginOptions.getHeaderDigest() );
    }

    public void setDataDigest( int  dataDigest)
    {
        loginOptions.setDataDigest( dataDigest);
    }
    public void setHeaderDigest( int  headerDigest)
    {
        loginOptions.setHeaderDigest( headerDigest);
    }

    /**
     * Turns the nested boolean into a byte flag: true gives 1, false gives 0.
     */
    public byte getImmediateData() {
        boolean b = loginOptions.getImmediateData();
        return( b? (byte)1 : (byte)0 );
    }

    /**
     * Same mapping as getImmediateData: true gives 1, false gives 0.
     */
    public byte getInitialR2T() {
        boolean b = loginOptions.getInitialR2T();
        return( b? (byte)1 : (byte)0);
    }

    /**
     * The value is stored and returned as given; this class attaches no meaning to it and sync
     * does not copy it.
     */
    public void setUserSpecified( int userSpecifiedLoginOptions)
    {
        this.userSpecifiedLoginOptions = userSpecifiedLoginOptions;
    }
    public int getUserSpecified( )
    {
        return userSpecifiedLoginOptions;
    }
    public void setCallStatus( int cs)
    {
        callStatus = cs;
    }
    public int getCallStatus()
    {
        return callStatus;
    }
    /**
     * Copies from this instance into the argument, overwriting the argument's persist and setting
     * its nested authInfo and loginOptions from this one's. The argument's nested objects must not
     * be null. Its callStatus and userSpecifiedLoginOptions are left as they were.
     */
    public void sync( IscsiSendTargetPortalProperties iscsiSendTargetPortalProperties)
    {
        iscsiSendTargetPortalProperties.persist = this.persist;
        iscsiSendTargetPortalProperties.authInfo.SetIscsiAuthInfo( this.authInfo);
        iscsiSendTargetPortalProperties.loginOptions.SetIscsiLoginOptions( this.loginOptions);
       
  }

    /**
     * Named values for persist; the constructor uses 0, and neither
     * SetIscsiSendTargetPortalProperties nor the field itself restricts persist to these two.
     */
    public static final int TARGET_PORTAL_PERSIST_NO = 0;
    public static final int TARGET_PORTAL_PERSIST_YES = 1;
    

}
