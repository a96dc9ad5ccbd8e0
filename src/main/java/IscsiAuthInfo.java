/*
 * Holds the CHAP authentication settings for an iSCSI connection: a method code (none, one-way or
 * mutual), initiator and target CHAP names and secrets, four validity flags and a returned status
 * code. Values come in through the bulk SetIscsiAuthInfo overloads, through per-field setters, or
 * by copying from another instance. sync does the reverse and pushes this instance's values into
 * another one. isEqual compares two instances only on the names that the shared method code makes
 * relevant. callStatus is set on its own and is not carried by either copy path.
 */
import java.io.Serializable;

/**
 *  The IscsiAuthInfo class is to keep authentication related parameters
 */
public class IscsiAuthInfo implements Serializable
{
    /**
     * Every string starts empty rather than null, so a fresh instance can be read or passed to
     * isEqual without a NullPointerException. authenticationMethod keeps its field initializer of
     * 0, which is AUTHENTICATION_METHOD_NONE.
     */
    public IscsiAuthInfo()
    {
        initiatorChapName = new String();
        targetChapName    = new String();
  
        initiatorChapSecret = new String();
        targetChapSecret    = new String();

        targetNameValid     = false;
        initiatorNameValid  = false;
        targetSecretValid   = false;
        initiatorSecretValid = false;

        callStatus     = 0;
    }
   
    /**
     * Replaces all nine authentication fields at once and leaves callStatus untouched. Each string
     * argument must be non-null, because toString is called on it. Names set here are not cut to
     * MAL_MAX_CHAP_NAME_LEN, unlike names set through setInitiatorChapName and setTargetChapName.
     */
    public void SetIscsiAuthInfo(int authenticationMethod,
                                          String initiatorChapName,
                                          String targetChapName,
                                          String initiatorChapSecret,
                                          String targetChapSecret,
                                          boolean targetNameValid,
                                          boolean initiatorNameValid,
                                          boolean targetSecretValid,
                                          boolean initiatorSecretValid)
    {
        this.authenticationMethod = authenticationMethod;
        this.initiatorChapName = initiatorChapName.toString();
        this.targetChapName    = targetChapName.toString();
        
        this.initiatorChapSecret = initiatorChapSecret.toString();
        this.targetChapSecret    = targetChapSecret.toString();
        
        this.targetNameValid = targetNameValid;
        this.initiatorNameValid = initiatorNameValid;
        this.targetSecretValid = targetSecretValid;
        this.initiatorSecretValid = initiatorSecretValid;
    }
    
    /**
     * Works like the nine-argument form but leaves the four validity flags at their current
     * values.
     */
    public void SetIscsiAuthInfo(int authenticationMethod,
            String initiatorChapName,
            String targetChapName,
            String initiatorChapSecret,
            String targetChapSecret)      
    {
        this.authenticationMethod = authenticationMethod;
        this.initiatorChapName = initiatorChapName.toString();
        this.targetChapName    = targetChapName.toString();
        this.initiatorChapSecret = initiatorChapSecret.toString();
        this.targetChapSecret    = targetChapSecret.toString();      
    }
    
    /**
     * Copies from the argument into this instance, the opposite direction to sync. The argument
     * must be non-null. String references are shared rather than duplicated, and callStatus is not
     * copied.
     */
    public void SetIscsiAuthInfo(IscsiAuthInfo iscsiAuthInfo)
    {    
        this.authenticationMethod = iscsiAuthInfo.getAuthenticationMethod();
        this.initiatorChapName = iscsiAuthInfo.getInitiatorChapName();
        this.targetChapName    = iscsiAuthInfo.getTargetChapName();
        this.initiatorChapSecret = iscsiAuthInfo.getInitiatorChapSecret();
        this.targetChapSecret    = iscsiAuthInfo.getTargetChapSecret();
        this.targetNameValid = iscsiAuthInfo.getTargetNameValid();
        this.initiatorNameValid = iscsiAuthInfo.getInitiatorNameValid();
        this.targetSecretValid = iscsiAuthInfo.getTargetSecretValid();
        this.initiatorSecretValid = iscsiAuthInfo.getInitiatorSecretValid();
    }
    
    /**
     *  Defines the desired authentication method for an iSCSI connection
     */
    //1. valid authentication method is: NONE, ONEWAY, MUTUAL
    private int  authenticationMethod = 0;

    /**
     * These are the only codes isEqual recognises. Any other value, even one shared by both
     * instances, makes isEqual return false.
     */
    public static final int AUTHENTICATION_METHOD_NONE = 0;
    public static final int AUTHENTICATION_METHOD_ONE_WAY = 1;
    public static final int AUTHENTICATION_METHOD_MUTUAL  = 2; 

    public void setAuthenticationMethod(int authenticationMethod)
    {
        this.authenticationMethod = authenticationMethod;
    }
    public int getAuthenticationMethod()
    {
        return this.authenticationMethod;
    }
    
    
    /**
     *   Defines the desired initiator CHAP name for an iSCSI connection
     */
    //2. Initiator CHAP Name
    //Length:
    //1)minimum    MIN_CHAP_NAME_LEN
    //2)Maximum    MAL_MAX_CHAP_NAME_LEN
    private String initiatorChapName;

    public final static int MIN_PASSWORD_LENGTH          = 12;
    public final static int MAX_PASSWORD_LENGTH          = 16;
    public final static int MIN_CHAP_NAME_LEN = 1;
    /**
     * 0xFF is 255 characters. Both CHAP name setters cut longer names to this length.
     */
    public final static int MAL_MAX_CHAP_NAME_LEN = 0xFF;

    public void setInitiatorChapName(String initiatorChapName)
    {
        // The length test uses the trimmed string, but the cut is taken from the untrimmed one.
        // For example, a 255-character name with ten trailing spaces passes the test and is stored
        // whole at 265 characters. A 300-character name is cut to its first 255 characters,
        // leading spaces included. A null argument throws a NullPointerException.
        if(initiatorChapName.trim().length() > MAL_MAX_CHAP_NAME_LEN)
        {            
            this.initiatorChapName = initiatorChapName.substring(0, MAL_MAX_CHAP_NAME_LEN);
        }
        else
        {
            this.initiatorChapName = initiatorChapName;
        }
    }
    public String getInitiatorChapName()
    {
        return this.initiatorChapName;
    }

    
    //3. Target Chap Name
    private String targetChapName;
    
    /**
     *   Defines the desired target CHAP name for an iSCSI connection
     */
    public void setTargetChapName(String targetChapName)
    {
        // Applies the same trim-then-cut rule as setInitiatorChapName, with the same 255-character
        // cap.
        if(targetChapName.trim().length() > MAL_MAX_CHAP_NAME_LEN)
        {            
            this.targetChapName = targetChapName.substring(0, MAL_MAX_CHAP_NAME_LEN);
        }
        else
        {
            this.targetChapName = targetChapName;
        }
    }
    public String getTargetChapName()
    {
        return this.targetChapName;
    }
    
    
    /**
     *   4. initiatorChapSecret
     *Initiator CHAP secret for mutual authentication. 
     */
    private String initiatorChapSecret;
    public String getInitiatorChapSecret()
    {
        return this.initiatorChapSecret;
    }
    /**
     * The secret is stored as given, with no trimming or length handling.
     */
    public void setInitiatorChapSecret(String initiatorChapSecret)
    {
        this.initiatorChapSecret = initiatorChapSecret;
    }


    
    //5. target chap secret
    //Target CHAP secret for mutual authentication. 
    private String targetChapSecret;
    /**
     * The secret is stored as given, with no trimming or length handling.
     */
    public void setTargetChapSecret(String targetChapSecret)
    {
        this.targetChapSecret = targetChapSecret;
    }
    public String getTargetChapSecret()
    {
        return this.targetChapSecret;
    }
    
    
    //6. whether the TargetName field is valid
    private boolean targetNameValid;

    public void setTargetNameValid(boolean targetNameValid)
    {
        this.targetNameValid = targetNameValid;
    }
    public boolean getTargetNameValid()
    {
        return this.targetNameValid;
    }
    
    
    //7. whether the InitiatorName field is valid
    private boolean initiatorNameValid;
    public void setInitiatorNameValid(boolean initiatorNameValid)
    {
        this.initiatorNameValid = initiatorNameValid;
    }

    public boolean getInitiatorNameValid()
    {
        return this.initiatorNameValid;
    }
    
    
    //8. whether the TargetChapSecret field is valid
    private boolean targetSecretValid;
    public void setTargetSecretValid(boolean targetSecretValid)
    {
        this.targetSecretValid = targetSecretValid;
    }

    public boolean getTargetSecretValid()
    {
        return this.targetSecretValid;
    }
    
    
    // 9. Whether the InitiatorChapSecret field is valid
    private boolean initiatorSecretValid;
    public void setInitiatorSecretValid(boolean initiatorSecretValid)
    {
        this.initiatorSecretValid = initiatorSecretValid;
    }

    public boolean getInitiatorSecretValid()
    {
        return this.initiatorSecretValid;
    }

    //10. returned status code
    private int callStatus;

    public void setCallStatus(int callStatus)
    {
        this.callStatus = callStatus;
    }

    public int getCallStatus()
    {
        return this.callStatus;
    }

    public void sync(IscsiAuthInfo iscsiAuthInfo)
    {
        // The argument is overwritten through direct field access. Its callStatus is kept, and
        // string references end up shared between the two instances.
        iscsiAuthInfo.authenticationMethod =  this.authenticationMethod;
        iscsiAuthInfo.initiatorChapName = this.initiatorChapName;
        iscsiAuthInfo.targetChapName = this.targetChapName;
        iscsiAuthInfo.initiatorChapSecret = this.initiatorChapSecret;
        iscsiAuthInfo.targetChapSecret = this.targetChapSecret;
        iscsiAuthInfo.targetNameValid = this.targetNameValid;
        iscsiAuthInfo.initiatorNameValid = this.initiatorNameValid;
        iscsiAuthInfo.targetSecretValid = this.targetSecretValid;
        iscsiAuthInfo.initiatorSecretValid = this.initiatorSecretValid;
    }

    public boolean isEqual(IscsiAuthInfo compareAuthInfo)
    {
        // The result depends on the method code alone plus the names that code needs. NONE needs
        // nothing more, ONE_WAY compares target CHAP names, and MUTUAL compares both names.
        // Secrets and validity flags are never compared. For example, two ONE_WAY instances with
        // target name "t" and different initiator names compare equal. equals is called on this
        // instance's strings, so the compared names here must be non-null.
        boolean retCode = false;
        if(this.authenticationMethod  == compareAuthInfo.authenticationMethod)
        {
            if(this.authenticationMethod  == IscsiAuthInfo.AUTHENTICATION_METHOD_NONE)
            {
                retCode = true;
            }
            else
            {
                if(this.authenticationMethod  == IscsiAuthInfo.AUTHENTICATION_METHOD_ONE_WAY)
                {
                    // Only the target name matters for one-way CHAP, so differing initiator names
                    // are ignored.
                    if(this.targetChapName.equals(compareAuthInfo.targetChapName))
                    {
                        retCode = true;
                    }
                    else
                    {
                        retCode = false;
                    }
                }
                else
                {
                    if(this.authenticationMethod  == IscsiAuthInfo.AUTHENTICATION_METHOD_MUTUAL)
                    {
                        // Both names must match. A difference in either one gives false.
                        if((this.targetChapName.equals(compareAuthInfo.targetChapName))
                            &&(this.initiatorChapName.equals(compareAuthInfo.initiatorChapName)))
                        {
                            retCode = true;
                        }
                        else
                        {
                            retCode = false;
                        }
                    }
                    else
                    {
                        // A method code outside 0 to 2 reaches this branch, so two instances
                        // sharing such a code still compare unequal.
                        retCode = false;
                    }
                }
            }
        }
        else
        {
            // Different method codes never compare equal, whatever the names.
            retCode = false;
        }
        return retCode;
    }

}
