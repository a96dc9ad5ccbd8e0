/*
 * Holds one iSCSI target's state: identity (proxy address, name, alias, initiator), session and
 * connection flags, Eto timing values, auto-login and boot flags, and portal preference.
 * Authentication, login options and IP details live in three helper objects that each constructor
 * creates and that the many getters forward to. The Set methods fill groups of fields at once. The
 * sync methods copy state from this object into another instance in separate groups (identity,
 * Eto, login/portal), so a caller can copy only part; the target must have been built by a
 * constructor so that its helpers exist.
 */
import java.io.Serializable;
import java.util.ArrayList;

public class
IscsiTargetInfo
	extends TargetInfo
	implements Serializable
{ 
	/**
	 * Name and alias start as empty strings rather than null, and display mode starts on the iSCSI
	 * name.
	 */
	public IscsiTargetInfo()
	{
	        ProxyAddress = new Wwn();
	        name = "";
		alias = "";
		sessions = false;
	        connected = false;
	        initiator = new Mac();
		displayMode = DISPLAY_MODE_ISCSI_NAME;
		authInfo = new IscsiAuthInfo();
		loginOptions = new IscsiLoginOptions();
		iscsiIpEntity = new IscsiIpEntity();
		etoSupported = false;
		autoLogin = AUTO_LOGIN_TRUE;
		enableBoot  = ENABLE_BOOT_FALSE;
		Eto = 0;
		etoMin = 0;
		etoMax = 0;
		numberOfPortals = 0;
		userSpecifiedLoginOptions = 0;
		preferredPortalIndex = 0;
		useDefaultPortal = false;
	}

	/**
	 * The initiator is not assigned here and stays null. SetIscsiTargetInfo or SetIscsiTargetNames
	 * must supply one before sync, which calls initiator.getMac().
	 */
	public IscsiTargetInfo(Wwn proxyAddress,
				String iscsiName,
				String iscsiAlias,
			 	boolean sess,
				boolean conn)
	{    
		super();
	        ProxyAddress  = proxyAddress;
		name = iscsiName;
		alias = iscsiAlias;
		sessions = sess;
		connected = conn;
		authInfo = new IscsiAuthInfo();
		loginOptions = new IscsiLoginOptions();
		iscsiIpEntity = new IscsiIpEntity();
		etoSupported = false;
		autoLogin = AUTO_LOGIN_TRUE;
		enableBoot  = ENABLE_BOOT_FALSE;
		Eto = 0;
		etoMin = 0;
		etoMax = 0;
		numberOfPortals = 0;
		userSpecifiedLoginOptions = 0;
		preferredPortalIndex = 0;
		useDefaultPortal = false;
	}

	/**
	 * Builds a new Mac from init.getMac() instead of keeping init itself, so init must be
	 * non-null. The proxy address is stored as given.
	 */
	public void
	SetIscsiTargetInfo(
				Wwn proxyAddress,
				String iscsiName,
				String iscsiAlias,
	 			boolean sess,
				boolean conn,
				Mac init)
	{    
	        ProxyAddress  = proxyAddress;
		name = iscsiName;
		alias = iscsiAlias;
		sessions = sess;
		connected = conn;
	        initiator  = new Mac(init.getMac());
	}

       /**
        * The parameters list initiator values before target values, but SetIscsiAuthInfo receives
        * target name and secret first. Keep this swap when editing either signature.
        */
       public void
	SetIscsiTargetLoginInfo(
		int	authMethod,
		String	initiatorChapName,
		String	targetChapName,
		String	initiatorChapSecret,
		String  targetChapSecret,
		boolean targetNameValid,
		boolean initiatorNameValid,
		boolean targetSecretValid,
		boolean initiatorSecretValid,
		boolean initalR2t,
		boolean immediateData,
		int	headerDigest,
		int	dataDigest)
	{
		authInfo.SetIscsiAuthInfo(
			authMethod,
			targetChapName,
			initiatorChapName,
			targetChapSecret,
			initiatorChapSecret,
			targetNameValid,
			initiatorNameValid,
			targetSecretValid,
			initiatorSecretValid);

		loginOptions.SetIscsiLoginOptions(
			initalR2t,
		 	immediateData,
			headerDigest,
			dataDigest);
	}

	/**
	 * Same as SetIscsiTargetInfo, except the sessions flag is left untouched.
	 */
	public void
	SetIscsiTargetNames(
				Wwn proxyAddress,
				String iscsiName,
				String iscsiAlias,
	 			boolean conn,
				Mac init)
	{    
	        ProxyAddress  = proxyAddress;
		name = iscsiName;
		alias = iscsiAlias;
		connected = conn;
	        initiator  = new Mac(init.getMac());
	}
	
	/**
	 * When the flag is false, only etoSupported changes and the old values remain. For example,
	 * (true, 10, 5, 20) followed by (false, 0, 0, 0) leaves Eto at 10.
	 */
	public void
	SetIscsiTargetEto(boolean supported, int eto, int min, int max)
	{
		if (supported) {
			etoSupported = true;
			Eto = eto;
			etoMax = max;
			etoMin = min;
		}
		else {
			etoSupported = false;
		}
	}
	    
	public Wwn getProxyAddress() { return ProxyAddress; }
	
	public Mac getInitiator() { return initiator; }
	
	public byte getAutoLogin() { return autoLogin; }
	
	public void
	setAutoLogin(byte value) { autoLogin = value; }

	public byte getEnableBoot() { return enableBoot; }
	
	public void
	setEnableBoot(byte value) { enableBoot = value; }

	public IscsiAuthInfo
	getAuthInfo() { return authInfo; }

	public IscsiLoginOptions
	getLoginOptions() { return loginOptions; }
		
	public String getName() { return name; }
        
	public void
	setName(String newname)
	{
		name = newname;
	}

	/**
	 * Group tag, IP and port reads all go through iscsiIpEntity, which both constructors create.
	 */
	public int getGroupTag() { return iscsiIpEntity.getGroupTag(); }

	public byte getIpAddrByte(int byteIndex)
	{
		return (iscsiIpEntity.tcpIpInfo.getIpAddrByte(byteIndex));
	}

	public int getIpVersion() {
		return (iscsiIpEntity.tcpIpInfo.getVersion());
	}

	public int getIpLength() {
		return (iscsiIpEntity.tcpIpInfo.getLength());
	}

	public int
	getAuthenticationMethod()
	{
		return (authInfo.getAuthenticationMethod());
	}
	
	public String
	getInitiatorChapName()
	{
		return (authInfo.getInitiatorChapName());
	}
	
	public String
	getTargetChapName()
	{
		return (authInfo.getTargetChapName());
	}

	public String
	getInitiatorChapSecret()
	{
		return (authInfo.getInitiatorChapSecret());
	}
	
	public String
	getTargetChapSecret()
	{
		return (authInfo.getTargetChapSecret());
	}
	
	public boolean
	getTargetChapNameValid()
	{
		return (authInfo.getTargetNameValid());
	}
	
	public boolean
	getInitiatorChapNameValid()
	{
		return (authInfo.getInitiatorNameValid());
	}
	
	public boolean
	getTargetChapSecretValid()
	{
		return (authInfo.getTargetSecretValid());
	}

	public boolean
	getInitiatorChapSecretValid()
	{
		return (authInfo.getInitiatorSecretValid());
	}

	public String
	getAlias()
	{ 
		return alias; 
	}

	public void
	setAlias(String newalias)
	{ 
		// Stores a fresh String built from newalias, so a null argument throws
		// NullPointerException.
		alias = new String(newalias);
	}

	/**
	 * Turns the stored boolean into a byte: true gives 1, false gives 0.
	 */
	public byte
	getInitialR2T()
	{
		if (loginOptions.getInitialR2T()) {
			return(1);
		}
		return(0);
	}
	
	public byte
	getImmediateData()
	{
		if (loginOptions.getImmediateData()) {
			return(1);
		}
		return(0);
	}

	public int getHeaderDigest()
	{
		return(loginOptions.getHeaderDigest());
	}

	public int getDataDigest()
	{
		return(loginOptions.getDataDigest());
	}

	public int getPreferredPortalIndex()
	{
		return preferredPortalIndex;
	}

	public boolean usingDefaultPortal()
	{
		return useDefaultPortal;
	}

	public boolean hasSessions() { return sessions; }

	public boolean isConnected() { return connected; }

	public boolean getSupportsEto() { return etoSupported; }

	public void
	setSupportsEto(boolean supported)
	{
		if (supported) {
			etoSupported = true;
		}
		else {
			etoSupported = false;
		}
	}

	public void
	setSessions(boolean sess) { sessions = sess; }

	public void
	setConnected(boolean conn) { connected = conn; }

	public int getTcpPort() { return iscsiIpEntity.tcpIpInfo.getTcpPort(); }

	public int getEto() { return Eto; }

	public int getEtoMin() { return etoMin; }
	
	public int getEtoMax() { return etoMax; }

	public void setEto(int Eto) { this.Eto = Eto; }

	public int getNumberOfPortals() { return numberOfPortals; }
	
	public int displayMode() { return displayMode; }
	
	public void 
	setDisplayMode(int   display)
	 {
	       displayMode = display;
	 } 

	public void
	setUseDefaultPortal(boolean value)
	{
		useDefaultPortal = value;
	}

	public void
	setPreferredPortalIndex(int value)
	{
		preferredPortalIndex = value;
	}

	/**
	 * In name mode this always returns name. In any other mode it returns alias only when alias is
	 * non-null and non-empty, so mode 1 with alias "" returns name.
	 */
	public String toString() 
	{ 
		if (displayMode == DISPLAY_MODE_ISCSI_NAME )
			return name;
		 else if (alias == null)
			return name;
		 else if ( alias.length() > 0)
		 	return alias;
		 else
	 		return name;
	}

	public int
	getCallStatus()
	{
		return callStatus;
	}
	public void
	setCallStatus(int value)
	{
		callStatus = value;
	}
	
	public int getUserSpecified() {
		return userSpecifiedLoginOptions;
	}

	/**
	 * Copies from this object into newInfo; this object is the source.
	 */
	public void
	syncEto(IscsiTargetInfo newInfo)
	{
		newInfo.Eto = Eto;
		newInfo.etoSupported = etoSupported;
		newInfo.etoMin = etoMin;
		newInfo.etoMax = etoMax;
	}

	/**
	 * Copies the helper contents through their own set methods rather than sharing references, so
	 * newInfo's helpers must already exist. The portal preference fields are also copied by sync.
	 */
	public void
	syncLoginOptions(IscsiTargetInfo newInfo)
	{
		newInfo.userSpecifiedLoginOptions = userSpecifiedLoginOptions;

		newInfo.authInfo.SetIscsiAuthInfo(authInfo);
		newInfo.loginOptions.SetIscsiLoginOptions(loginOptions);
		newInfo.iscsiIpEntity.setEqual(iscsiIpEntity);

		newInfo.preferredPortalIndex = preferredPortalIndex;
		newInfo.useDefaultPortal = useDefaultPortal;
	}

	/**
	 * Runs the base class sync first. Eto values, login options, numberOfPortals, callStatus and
	 * lunList are not copied here; use syncEto and syncLoginOptions for those.
	 */
	public void
	sync(IscsiTargetInfo newInfo)
	{
		super.sync(newInfo);

		newInfo.name = name;
		newInfo.alias = alias;
		newInfo.sessions = sessions;
		newInfo.autoLogin = autoLogin;
		newInfo.enableBoot = enableBoot;
		newInfo.connected = connected;
		newInfo.initiator = new Mac(initiator.getMac());

		newInfo.displayMode = displayMode;
		newInfo.preferredPortalIndex = preferredPortalIndex;
		newInfo.useDefaultPortal = useDefaultPortal;
	}

	/**
	 * No method here reads or writes this list, and sync does not copy it.
	 */
	public ArrayList lunList = new ArrayList();
					
	public String 			name;
	public String			alias; 
	public boolean	  		sessions;
	public boolean  	       	connected;
	public boolean	 		etoSupported;
	public byte		autoLogin;
	public byte		enableBoot;
	public Mac	  initiator;
	/**
	 * Eto, etoMin and etoMax are set together by SetIscsiTargetEto or syncEto, while setEto
	 * changes only Eto.
	 */
	public int                  Eto;
	public int		etoMin;
	public int		etoMax;
	/**
	 * Both constructors set this to 0, and no method here changes it.
	 */
	public int		numberOfPortals;
	public int		preferredPortalIndex;
	public boolean		useDefaultPortal;	

	/**
	 * Holds one of the DISPLAY_MODE constants, but setDisplayMode accepts any int; any value other
	 * than 0 behaves like alias mode in toString.
	 */
	public int		displayMode; 

	public IscsiAuthInfo	authInfo;
	public IscsiLoginOptions loginOptions;
	public IscsiIpEntity	iscsiIpEntity;
	
	/**
	 * No constructor sets this, so it starts at 0, and it is never copied by sync.
	 */
	private int			callStatus;
	
	public int	userSpecifiedLoginOptions;

	public static final int DISPLAY_MODE_ISCSI_NAME	= 0;
	public static final int DISPLAY_MODE_ISCSI_ALIAS 	= 1;

	/**
	 * The byte values used for autoLogin and enableBoot; their setters accept any byte, not only
	 * these.
	 */
	public static final byte AUTO_LOGIN_FALSE	= 0;
	public static final byte AUTO_LOGIN_TRUE	= 1;
	public static final byte ENABLE_BOOT_FALSE	= 0;
	public static final byte ENABLE_BOOT_TRUE	= 1;
}
