import java.io.Serializable;

/**
 *  The Class IscsiConnNegotiatedLoginOptions contains all negotiated login parameters on iSCSI connection
 */
public class IscsiConnNegotiatedLoginOptions implements Serializable
{
    /**
     * Every field starts at 0, which means no authentication and no digest until
     * SetIscsiConnNegotiatedLoginOptions runs.
     */
    public IscsiConnNegotiatedLoginOptions()
    {
                 
    }
    /**
     * This method is to set the iSCSI connection negotiated login parameters
     * @param   authenticationMethod  Defines the desired authentication method for an iSCSI connection
     * @param   MaxRecvDataSegmentLength   Specifies the max data segment length of this connection to be received
     * @param   TCPMSS                     Specifies the TCP MSS of this connection to be received
     * @param   HeaderDigest               Specifies the header digest for an iSCSI connection
     * @param   DataDigest                 Specifies the data digest for an iSCSI connection
     */    
     public void SetIscsiConnNegotiatedLoginOptions(int authenticationMethod,
                                                           int MaxRecvDataSegmentLength,
                                                           int TCPMSS,
                                                           int HeaderDigest,
                                                           int DataDigest)
     {                 
         this.AuthenticationMethod = authenticationMethod;
         this.MaxRecvDataSegmentLength = MaxRecvDataSegmentLength;
         this.TCPMSS   = TCPMSS;         
         this.HeaderDigest = HeaderDigest;  
         this.DataDigest = DataDigest;
     }
     
     // 1. Defines the desired authentication method for an iSCSI connection
     private 	int AuthenticationMethod = 0;

     // Constant definitions of all valid authentication methods
     public final static  int AUTHENTICATION_METHOD_NONE = 0;
     public final static  int AUTHENTICATION_METHOD_ONE_WAY = 1;
     public final static  int AUTHENTICATION_METHOD_MUTUAL  = 2;  
  
     /**
      * This method is to set the authentication method of the iSCSI connection
      * @param   authenticationMethod    Set the authentication method of the iSCSI connection
      */    
     public void setAuthenticationMethod(int authenticationMethod)
     {
         this.AuthenticationMethod = authenticationMethod;
     }
     
     /**
      * This method is to get the authentication method of the iSCSI connection
      * @return authentication method    The authentication method of the iSCSI connection
      */    
     public int getAuthenticationMethod()
     {
         return this.AuthenticationMethod;
     }

     
     // 2. Specifies the max data segment length of this connection to be received
     private int MaxRecvDataSegmentLength = 0;
     
     public int getMaxRecvDataSegmentLength()
     {
         return this.MaxRecvDataSegmentLength;
     }
     
     
     //3. Specifies the header digest for an iSCSI connection
     private int HeaderDigest = 0;

     // Constant definitions of all valid digest types
     public static final int RM_ISCSI_DIGEST_TYPE_NONE = 0;
     /**
      * HeaderDigest and DataDigest are expected to hold one of these two values, but nothing here
      * enforces that.
      */
     public static final int RM_ISCSI_DIGEST_TYPE_CRC32C = 1;

     public int getHeaderDigest()
     {
         return this.HeaderDigest;
     }

  
     //4. Specifies the data digest for an iSCSI connection
     private int DataDigest = 0;
  
     public int getDataDigest()
     {
         return this.DataDigest;
     }

  
     //5. Specifies the TCP MSS of this connection to be received
     private int TCPMSS = 0;
     
     public int getTCPMSS()
     {
         return this.TCPMSS;
     }
     
     
     //6. returned status code
     private int callStatus = 0;
     
     public void setCallStatus(int callStatus)
     {
         this.callStatus = callStatus;
     }

     public int getCallStatus()
     {
         return this.callStatus;
     }
     
     /**
      * Copies the five negotiated values into the argument. callStatus is not copied, so the
      * target keeps its own status.
      */
     public void sync(IscsiConnNegotiatedLoginOptions iscsiConnNegotiatedLoginOptions)
     {
         iscsiConnNegotiatedLoginOptions.AuthenticationMethod = this.AuthenticationMethod;
         
         iscsiConnNegotiatedLoginOptions.MaxRecvDataSegmentLength = this.MaxRecvDataSegmentLength;
         
         iscsiConnNegotiatedLoginOptions.TCPMSS = this.TCPMSS;
         iscsiConnNegotiatedLoginOptions.HeaderDigest = this.HeaderDigest;
         
         iscsiConnNegotiatedLoginOptions.DataDigest = this.DataDigest;
     }
}
