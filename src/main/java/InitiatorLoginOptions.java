/*
 * Holds the settings an initiator uses when it starts a login: naming, a block of default session
 * and connection values, an authentication choice with CHAP names and secrets, the values for this
 * login, and a call status. All fields start as empty strings, zero or false.
 * SetInitiatorLoginOptions fills them together, and getters read them back; only initial R2T,
 * immediate data and the call status have their own setters. sync pushes every value except the
 * call status into another instance, so a caller can fill one object and then mirror it into a
 * second. Implementing Serializable lets instances go through standard Java object serialization.
 */
import java.io.Serializable;

/**
 *
 * <code>InitiatorLoginOptions</code> represents the user selected login
 * options at the time when Initiator invokes the login process.
 */
public class InitiatorLoginOptions implements Serializable {
   /**
    * String fields start as empty strings rather than null. A getter called before
    * SetInitiatorLoginOptions therefore returns an empty string, and sync can wrap the value in
    * new String without a NullPointerException.
    */
   private String initiatorScsiName = new String ();
   private String initiatorAlias = new String ();
   private String defaultScsiName = new String ();
   private int defaultMaxConnections = 0;
   private int defaultMaxOutstandingR2T = 0;
   private int defaultMaxBurstLength = 0;
   private int defaultFirstBurstLength = 0;
   private boolean defaultInitialR2T = false;
   private boolean defaultImmediateData = false;
   private int defaultTime2Wait = 0;
   private int defaultTime2Retain = 0;
   private int defaultErrorRecoveryLevel = 0;
   private int defaultDataPduInOrder = 0;
   private int defaultDataSequenceInOrder = 0;
   private int defaultMaxRecvDataSegmentLength = 0;
   private int defaultTcpWindowSize = 0;
   private int defaultTcpMss = 0;
   private int defaultHeaderDigest = 0;
   private int defaultDataDigest = 0;
   /**
    * Compared against the AUTHENTICATION_METHOD_ constants below; nothing here checks the range,
    * so any int passed in is stored as is.
    */
   private int authenticationMethod = 0;
   private String targetChapName = new String ();
   private String initiatorChapName = new String ();
   private String targetChapSecret = new String ();
   private String initiatorChapSecret = new String ();
   private boolean initialR2T = false;
   private boolean immediateData = false;
   /**
    * The digest fields here and their default and PDU counterparts are plain ints that compare
    * against HASH_DIGEST_NONE or HASH_DIGEST_CRC32C, and they are stored without validation.
    */
   private int headerDigest = 0;
   private int dataDigest = 0;
   private int maxRecvDataSegmentLength = 0;
   private int tcpWindowSize = 0;
   private int tcpMss = 0;
   private int pduHeaderDigest = 0;
   private int pduDataDigest = 0;
   /**
    * SetInitiatorLoginOptions and sync both leave this field untouched, and only setCallStatus
    * changes it, so a status set on one instance is not carried to the copy made by sync.
    */
   private int callStatus = 0;
   /**
    * The digest codes are 0 for no digest and 1 for CRC32C. The authentication codes below also
    * use 0 for none, so an untouched object with its zero defaults reads as no digest and no
    * authentication.
    */
   public static final int HASH_DIGEST_NONE = 0;
   public static final int HASH_DIGEST_CRC32C = 1;
   public static final int AUTHENTICATION_METHOD_NONE = 0;
   public static final int AUTHENTICATION_METHOD_ONE_WAY = 1;
   public static final int AUTHENTICATION_METHOD_MUTUAL = 2;

   /**
    * Overwrites every field except callStatus in one call, so callers must supply all values,
    * including ones they do not mean to change; pass the current getter results to keep them. Each
    * String argument is dereferenced with toString, so a null one throws NullPointerException
    * after the earlier fields have already been assigned, leaving the object partly updated.
    */
   public void SetInitiatorLoginOptions (
	String initiatorScsiName,
	String initiatorAlias,
	String defaultScsiName,
	int defaultMaxConnections,
	int defaultMaxOutstandingR2T,
	int defaultMaxBurstLength,
	int defaultFirstBurstLength,
	boolean defaultInitialR2T,
	boolean defaultImmediateData,
	int defaultTime2Wait,
	int defaultTime2Retain,
	int defaultErrorRecoveryLevel,
	int defaultDataPduInOrder,
	int defaultDataSequenceInOrder,
	int defaultMaxRecvDataSegmentLength,
	int defaultTcpWindowSize,
	int defaultTcpMss,
	int defaultHeaderDigest,
	int defaultDataDigest,

	int authenticationMethod,
	String targetChapName,
	String initiatorChapName,
	String targetChapSecret,
	String initiatorChapSecret,

	boolean initialR2T,
	boolean immediateData,
	int headerDigest,
	int dataDigest,
	int maxRecvDataSegmentLength,
	int tcpWindowSize,
	int tcpMss,
	int pduHeaderDigest,
	int pduDataDigest
   ) {
      // String.toString returns the same instance, so these fields share the caller's String
      // objects; because Strings are immutable, the only visible effect of the call is the null
      // dereference.
      this.initiatorScsiName = initiatorScsiName.toString ();
      this.initiatorAlias = initiatorAlias.toString ();
      this.defaultScsiName = defaultScsiName.toString ();
      this.defaultMaxConnections = defaultMaxConnections;
      this.defaultMaxOutstandingR2T = defaultMaxOutstandingR2T;
      this.defaultMaxBurstLength = defaultMaxBurstLength;
      this.defaultFirstBurstLength = defaultFirstBurstLength;
      this.defaultInitialR2T = defaultInitialR2T;
      this.defaultImmediateData = defaultImmediateData;
      this.defaultTime2Wait = defaultTime2Wait;
      this.defaultTime2Retain = defaultTime2Retain;
      this.defaultErrorRecoveryLevel = defaultErrorRecoveryLevel;
      this.defaultDataPduInOrder = defaultDataPduInOrder;
      this.defaultDataSequenceInOrder = defaultDataSequenceInOrder;
      this.defaultMaxRecvDataSegmentLength = defaultMaxRecvDataSegmentLength;
      this.defaultTcpWindowSize = defaultTcpWindowSize;
      this.defaultTcpMss = defaultTcpMss;
      this.defaultHeaderDigest = defaultHeaderDigest;
      this.defaultDataDigest = defaultDataDigest;

      // The authentication method and CHAP credentials are stored apart from the defaults, and the
      // four String arguments must be non-null like the naming strings above.
      this.authenticationMethod = authenticationMethod;
      this.targetChapName = targetChapName.toString ();
      this.initiatorChapName = initiatorChapName.toString ();
      this.targetChapSecret = targetChapSecret.toString ();
      this.initiatorChapSecret = initiatorChapSecret.toString ();

      // These per-login values are separate from the default counterparts set above. For example,
      // initialR2T and defaultInitialR2T can differ, and getInitialR2T returns only this one.
      this.initialR2T = initialR2T;
      this.immediateData = immediateData;
      this.headerDigest = headerDigest;
      this.dataDigest = dataDigest;
      this.maxRecvDataSegmentLength = maxRecvDataSegmentLength;
      this.tcpWindowSize = tcpWindowSize;
      this.tcpMss = tcpMss;
      this.pduHeaderDigest = pduHeaderDigest;
      this.pduDataDigest = pduDataDigest;
   }

   /**
    * Of the per-login values, only initialR2T and immediateData have setters. The rest, including
    * the defaults and CHAP fields, change only through SetInitiatorLoginOptions or by being the
    * target of sync.
    */
   public boolean getInitialR2T() {
	return initialR2T;
   }

   public void setInitialR2T(boolean initialR2T) {
	this.initialR2T = initialR2T;
   }

   public boolean getImmediateData() {
	return immediateData;
   }

   public void setImmediateData(boolean immediateData) {
	this.immediateData = immediateData;
   }

   public int getHeaderDigest() {
	return headerDigest;
   }

   public int getDataDigest() {
	return dataDigest;
   }

   public int getAuthenticationMethod() {
	return authenticationMethod;
   }

   /**
    * Returns the stored secret reference directly, with no copy or masking.
    */
   public String getInitiatorChapSecret() {
	return initiatorChapSecret;
   }

   public String getTargetChapSecret() {
	return targetChapSecret;
   }

   public String getInitiatorChapName() {
	return initiatorChapName;
   }

   public String getTargetChapName() {
	return targetChapName;
   }

   /**
    * Records a status for a call made with these options; the field is independent of every other
    * value and starts at 0.
    */
   public void setCallStatus(int status) {
	this.callStatus = status;
   }

   public int getCallStatus() {
	return this.callStatus;
   }

   public String getInitiatorScsiName() {
	return initiatorScsiName;
   }

   public String getInitiatorAlias() {
	return initiatorAlias;
   }

   public String getDefaultScsiName() {
	return defaultScsiName;
   }

   public int getDefaultMaxConnections() {
	return defaultMaxConnections;
   }

   public int getDefaultMaxOutstandingR2T() {
	return defaultMaxOutstandingR2T;
   }

   public int getDefaultMaxBurstLength() {
	return defaultMaxBurstLength;
   }

   public int getDefaultFirstBurstLength() {
	return defaultFirstBurstLength;
   }

   public boolean getDefaultInitialR2T() {
	return defaultInitialR2T;
   }

   public boolean getDefaultImmediateData() {
	return defaultImmediateData;
   }

   public int getDefaultTime2Wait() {
	return defaultTime2Wait;
   }

   public int getDefaultTime2Retain() {
	return defaultTime2Retain;
   }

   public int getDefaultErrorRecoveryLevel() {
	return defaultErrorRecoveryLevel;
   }

   public int getDefaultDataPduInOrder() {
	return defaultDataPduInOrder;
   }

   public int getDefaultDataSequenceInOrder() {
	return defaultDataSequenceInOrder;
   }

   public int getDefaultMaxRecvDataSegmentLength() {
	return defaultMaxRecvDataSegmentLength;
   }

   public int getDefaultTcpWindowSize() {
	return defaultTcpWindowSize;
   }

   public int getDefaultTcpMss() {
	return defaultTcpMss;
   }

   public int getDefaultHeaderDigest() {
	return defaultHeaderDigest;
   }

   public int getDefaultDataDigest() {
	return defaultDataDigest;
   }

   public int getMaxRecvDataSegmentLength() {
	return maxRecvDataSegmentLength;
   }

   public int getTcpWindowSize() {
	return tcpWindowSize;
   }

   public int getTcpMss() {
	return tcpMss;
   }

   public int getPduHeaderDigest() {
	return pduHeaderDigest;
   }

   public int getPduDataDigest() {
	return pduDataDigest;
   }

   /**
    * Copies this instance's values into restrictedLoginOpts: the argument is overwritten and this
    * object is unchanged. Every field but callStatus is copied, so the target keeps its own
    * status. A null argument throws NullPointerException on the first assignment, before anything
    * is written.
    */
   public void sync (InitiatorLoginOptions restrictedLoginOpts) {
      // new String gives the target its own String objects with equal contents, unlike
      // SetInitiatorLoginOptions, which keeps the caller's references.
      restrictedLoginOpts.initiatorScsiName = new String (this.initiatorScsiName);
      restrictedLoginOpts.initiatorAlias = new String (this.initiatorAlias);
      restrictedLoginOpts.defaultScsiName = new String (this.defaultScsiName);
      restrictedLoginOpts.defaultMaxConnections = this.defaultMaxConnections;
      restrictedLoginOpts.defaultMaxOutstandingR2T = this.defaultMaxOutstandingR2T;
      restrictedLoginOpts.defaultMaxBurstLength = this.defaultMaxBurstLength;
      restrictedLoginOpts.defaultFirstBurstLength = this.defaultFirstBurstLength;
      restrictedLoginOpts.defaultInitialR2T = this.defaultInitialR2T;
      restrictedLoginOpts.defaultImmediateData = this.defaultImmediateData;
      restrictedLoginOpts.defaultTime2Wait = this.defaultTime2Wait;
      restrictedLoginOpts.defaultTime2Retain = this.defaultTime2Retain;
      restrictedLoginOpts.defaultErrorRecoveryLevel = this.defaultErrorRecoveryLevel;
      restrictedLoginOpts.defaultDataPduInOrder = this.defaultDataPduInOrder;
      restrictedLoginOpts.defaultDataSequenceInOrder = this.defaultDataSequenceInOrder;
      restrictedLoginOpts.defaultMaxRecvDataSegmentLength = this.defaultMaxRecvDataSegmentLength;
      restrictedLoginOpts.defaultTcpWindowSize = this.defaultTcpWindowSize;
      restrictedLoginOpts.defaultTcpMss = this.defaultTcpMss;
      restrictedLoginOpts.defaultHeaderDigest = this.defaultHeaderDigest;
      restrictedLoginOpts.defaultDataDigest = this.defaultDataDigest;

      // The authentication method and both CHAP name and secret pairs travel with the copy, so the
      // target ends up with the same credentials.
      restrictedLoginOpts.authenticationMethod = this.authenticationMethod;
      restrictedLoginOpts.targetChapName = new String (this.targetChapName);
      restrictedLoginOpts.initiatorChapName = new String (this.initiatorChapName);
      restrictedLoginOpts.targetChapSecret = new String (this.targetChapSecret);
      restrictedLoginOpts.initiatorChapSecret = new String (this.initiatorChapSecret);

      // The per-login values are copied last. sync can write the argument's private fields
      // directly because both objects are of the same class.
      restrictedLoginOpts.initialR2T = this.initialR2T;
      restrictedLoginOpts.immediateData = this.immediateData;
      restrictedLoginOpts.headerDigest = this.headerDigest;
      restrictedLoginOpts.dataDigest = this.dataDigest;
      restrictedLoginOpts.maxRecvDataSegmentLength = this.maxRecvDataSegmentLength;
      restrictedLoginOpts.tcpWindowSize = this.tcpWindowSize;
      restrictedLoginOpts.tcpMss = this.tcpMss;
      restrictedLoginOpts.pduHeaderDigest = this.pduHeaderDigest;
      restrictedLoginOpts.pduDataDigest = this.pduDataDigest;
   }
}
