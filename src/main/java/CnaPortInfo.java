/*
 * Holds the state of one converged network adapter port as seen by a management view: its proxy
 * and port WWNs, MAC, host and maker names, feature and flag bits, and status values for link,
 * discovery, download, reset, dump and diagnostics. The constructors and both SetPortInfo
 * overloads derive either the MAC from the WWN or the WWN from the MAC. They then recompute
 * portState from linkStatus and operatingMode from specialFeatures. Display code can override
 * portState through setHbaDisplayStates. The IP address comes either from the local address field
 * or from bytes of the proxy address, depending on the local flag bit. sync copies most fields
 * into another instance.
 */
import java.io.Serializable;

import javax.swing.tree.DefaultMutableTreeNode;

public
class
CnaPortInfo
implements Serializable
{
	/**
	 * Fills every reference field with empty objects but calls neither setPortState nor
	 * setOperatingMode, so portState and operatingMode stay 0 (LINK_OK and OPERATING_MODE_FC)
	 * until a setter runs.
	 */
	public
	CnaPortInfo()
	{
		this.proxyAddress	= new Wwn();
		this.mac  			= new Mac();
		this.PortWWN			= new Wwn();
		
		Flags = 0;
		HostName = new String();
		MfgName = new String();
		hbaSerialNumber = new String();
		
		downloadStatus = CnaPortInfo.DOWNLOAD_IDLE;
		hbaTypeString = new String();
		hbaAlias = new String();
		
		proxyOnly = false;
		linkStatus = CnaPortInfo.NIC_LINK_UNKNOWN;
		runningDiagTest = false;
		this.localIpAddress = 0;
		this.specialFeatures = 0;
		this.operatingMode = 0;
		this.portNumber = new String();
	}

	/**
	 * The caller's Wwn and Mac are kept by reference, while PortWWN is a new Wwn built from the
	 * MAC's bytes. The string arguments go through toString, so a null name throws
	 * NullPointerException.
	 */
	public	
	CnaPortInfo
	(
		Wwn			proxyAddress,
		Mac			mac,
		int			Flags, 
		String		HostName,
		String		MfgName,
		String		hbaTypeString, 
		boolean		proxyOnly, 
		int			linkStatus, 
		long		ipAddress,
		int			specialFeatures
	)
	{
		super();
		
		this.proxyAddress		= proxyAddress;
		this.mac  				= mac;
		this.PortWWN			= new Wwn(mac.getMac());
		
		this.Flags				= Flags;
		this.HostName			= HostName.toString();
		this.MfgName 			= MfgName.toString();
		this.hbaTypeString		= hbaTypeString.toString();
		this.hbaSerialNumber	= new String();
		
		downloadStatus			= CnaPortInfo.DOWNLOAD_IDLE;
		this.hbaAlias			= new String();
		
		this.proxyOnly			= proxyOnly;
		this.linkStatus			= linkStatus;
		// This call must come after linkStatus is assigned because it reads it; setOperatingMode
		// below likewise needs specialFeatures set first.
		setPortState();

		this.runningDiagTest	= false;
		this.localIpAddress		= ipAddress;
		this.specialFeatures	= specialFeatures;
		setOperatingMode();
	}

	/**
	 * Mirror of the MAC constructor: portWwn is kept by reference and the Mac is built from its
	 * bytes.
	 */
	public	
	CnaPortInfo
	(
		Wwn			proxyAddress,
		Wwn			portWwn,
		int			Flags, 
		String		HostName,
		String		MfgName,
		String		hbaTypeString, 
		boolean		proxyOnly, 
		int			linkStatus, 
		long		ipAddress,
		int			specialFeatures
	)
	{
		super();
		
		this.proxyAddress		= proxyAddress;
		this.PortWWN  			= portWwn;
		this.mac				= new Mac(portWwn.getWwn());

		this.Flags				= Flags;
		this.HostName			= HostName.toString();
		this.MfgName 			= MfgName.toString();
		this.hbaTypeString		= hbaTypeString.toString();
		this.hbaSerialNumber	= new String();
		
		downloadStatus			= CnaPortInfo.DOWNLOAD_IDLE;
		this.hbaAlias			= new String();
		
		this.proxyOnly			= proxyOnly;
		this.linkStatus			= linkStatus;
		setPortState();

		this.runningDiagTest	= false;
		this.localIpAddress		= ipAddress;
		this.specialFeatures	= specialFeatures;
		setOperatingMode();
	}

	/**
	 * Refreshes discovery data in place. It resets download status to idle and clears the alias,
	 * and it also stores the serial number and the physical port, function, bus and sub-adapter
	 * numbers. Reset, dump, diagnostic and discovered status are left as they were.
	 */
	public void
	SetPortInfo(
		Wwn			proxyAddress,
		Mac 		mac, 
		int			Flags, 
		String		HostName,
		String		MfgName,
		String		hbaTypeString,
		boolean		proxyOnly, 
		int 		linkStatus, 
		long		ipAddress,
		int			specialFeatures,
		String		hbaSerialNumber,
		int			physicalPort,
		int			functionNumber,
		int			busNumber,
		int			subAdapter
	)
	{
		this.proxyAddress		= proxyAddress;
		this.mac				= mac;
		this.PortWWN			= new Wwn(mac.getMac());

		this.Flags				= Flags;
		this.HostName			= HostName.toString();
		this.MfgName 			= MfgName.toString();
		this.hbaTypeString		= hbaTypeString.toString();
		this.hbaAlias			= new String();
						
		this.downloadStatus		= CnaPortInfo.DOWNLOAD_IDLE;
		this.proxyOnly			= proxyOnly;
		this.linkStatus			= linkStatus;
		this.localIpAddress		= ipAddress;
		this.hbaSerialNumber	= hbaSerialNumber.toString();
		
		this.physicalPortNumber = physicalPort;
		this.functionNumber		= functionNumber;
		this.busNumber			= busNumber;
		this.subAdapterNumber	= subAdapter;

		// specialFeatures is assigned just before setOperatingMode because that method reads it.
		setPortState();
		this.specialFeatures	= specialFeatures;
		setOperatingMode();
	}

	/**
	 * The Mac is built from portWwn, and PortWWN is then replaced by a new Wwn built from that
	 * Mac, so the stored PortWWN is not the caller's object.
	 */
	public void
	SetPortInfo(
		Wwn			proxyAddress,
		Wwn 		portWwn, 
		int			Flags, 
		String		HostName,
		String		MfgName,
		String		hbaTypeString,
		boolean		proxyOnly, 
		int 		linkStatus, 
		long		ipAddress,
		int			specialFeatures,
		String		hbaSerialNumber,
		int			physicalPort,
		int			functionNumber,
		int			busNumber,
		int			subAdapter
	)
	{
		this.proxyAddress		= proxyAddress;
		this.PortWWN			= portWwn;
		this.mac				= new Mac(portWwn.getWwn());
		this.PortWWN			= new Wwn(mac.getMac());
		
		this.Flags				= Flags;
		this.HostName			= HostName.toString();
		this.MfgName 			= MfgName.toString();
		this.hbaTypeString		= hbaTypeString.toString();
		this.hbaAlias			= new String();
						
		this.downloadStatus		= CnaPortInfo.DOWNLOAD_IDLE;
		this.proxyOnly			= proxyOnly;
		this.linkStatus			= linkStatus;
		this.localIpAddress		= ipAddress;
		this.hbaSerialNumber	= hbaSerialNumber.toString();
		
		this.physicalPortNumber = physicalPort;
		this.functionNumber		= functionNumber;
		this.busNumber			= busNumber;
		this.subAdapterNumber	= subAdapter;

		setPortState();
		this.specialFeatures	= specialFeatures;
		setOperatingMode();
	}

	public long
	getLocalIpAddress()
	{
		return localIpAddress;

	}
	public void
	setLocalIpAddress(
		long	val
	)
	{
		localIpAddress = val;
	}

	public void
	setProxyOnly(
			boolean val
	)
	{
		this.proxyOnly = val;
	}

	
	public boolean
	isProxyOnly()
	{
		return proxyOnly;
	}

	public int
	getLinkStatus()
	{
		return linkStatus;
	}

	public void
	setLinkStatus(
		int		newStatus
	)
	{
		linkStatus = newStatus;
		// Keeps portState in step with the new link status; a display override from
		// setHbaDisplayStates is lost here.
		setPortState();
	}

	public int
	getDiscoveredStatus()
	{
		return discoveredStatus;
	}

	public void
	setDiscoveredStatus(
		int		newStatus
	)
	{
		discoveredStatus = newStatus;
	}

	public boolean
	isRunningDiagTest()
	{
		return runningDiagTest;
	}

	public void
	setDumpingState(
		boolean	dumpState
	)
	{
		this.dumpState = dumpState;
	}
	public void
	setDumpStatus(
		int	 status
	)
	{
		dumpStatus = status;
	}
	public int
	getDumpStatus()
	{
		return dumpStatus;
	}

	public boolean
	isDumping()
	{
		return dumpState;
	}

	public void
	setRunningDiagTest(
		boolean		status
	)
	{
		runningDiagTest = status;
	}
	
	public void
	setProxyAddress(
		Wwn proxyAddress
	)
	{
		// Passes the bytes to the existing Wwn's setWwn instead of swapping the reference, so the
		// proxyAddress field keeps pointing at the same object.
		this.proxyAddress.setWwn(proxyAddress.getWwn());
	}

	public void
	SetPortWWN(
		Wwn portWWN
	)
	{
		this.PortWWN.setWwn(portWWN.getWwn());
	}

	public Wwn
	getProxyAddress()
	{
		return this.proxyAddress;
	}

	public Wwn
	getPortWWN()
	{
		return this.PortWWN;
	}

	public Mac
	getMac()
	{
		return(this.mac);
	}
	

	/**
	 * Returns the port WWN typed only as Object.
	 */
	public Object
	getPortAddr()
	{
		return PortWWN;
	}

	public int
	getFlags()
	{
		return Flags;
	}

	public void 
	setFlags(
		int Flags
	)
	{
		this.Flags = Flags;
	}
	
	public String
	getHostName()
	{
		return HostName;
	}

	public void 
	setHostName(
		String hostName
	)
	{
		HostName = hostName;
	}
	
	public String
	getMfgName()
	{
		return MfgName;
	}
	
	public void
	setMfgName(
		String mfgName
	)
	{
		MfgName = mfgName;
	}

	public String
	getHbaSerialNumber()
	{
		return hbaSerialNumber;
	}
	
	public void
	setHbaSerialNumber(
		String serialNumber
	)
	{
		hbaSerialNumber = serialNumber;
	}

	public void
	setPortNumber(
		String num
	)
	{
		portNumber = num;				
	}
	public int
	getPhysicalPortNumber()
	{
		return physicalPortNumber;
	}
	public int
	getFunctionNumber()
	{
		return functionNumber;
	}
	public int
	getBusNumber()
	{
		return busNumber;
	}
	public int
	getSubAdapterNumber()
	{
		return subAdapterNumber;
	}

	public void
	setHbaTypeString(
		String t
	)
	{
		hbaTypeString = t;
	}

	public String
	getHbaTypeString()
	{
		return hbaTypeString;
	}
	
	public boolean
	isLocalHba()
	{
		// HBA_LOCAL_MASK is the sign bit, so this holds exactly when Flags is negative, e.g.
		// 0x80000001 is local and 0x00000001 is not.
		if((Flags & HBA_LOCAL_MASK) == HBA_LOCAL_MASK)
			return true;
		else
			return false;
	}

	public void
	setPortState(
		int		state
	)
	{
		this.portState = state;
	}

	public int
	getPortState()
	{
		return this.portState;
	}

	public String
	getPortNumber()
	{
		return portNumber;
	}

	public int
	getOperatingMode()
	{
		return this.operatingMode;
	}
	

	public boolean
	isRoce()
	{
		// Both bits 0x2 and 0x400 are needed; 0x400 alone gives false here even though
		// setOperatingMode picks OPERATING_MODE_ROCE for it.
		if((specialFeatures & 0x2) != 0 &&
		   (specialFeatures & 0x400) != 0)
			return true;
		else
			return false;
	}

	// Derives the operating mode from the special feature bits
	public void
	setOperatingMode()
	{
		// Bits are tested in this priority order and the first match wins: 0x408 gives ROCE, 0x0C
		// gives NIC, 0x11 gives FCOE, and 0x10 without 0x1 falls through to FC.
		if( (specialFeatures & 0x400) != 0)
			operatingMode = OPERATING_MODE_ROCE;
		else if((specialFeatures & 0x8) != 0)
			operatingMode = OPERATING_MODE_NIC;
		else if((specialFeatures & 0x4) != 0)
			operatingMode = OPERATING_MODE_ISCSI;
		else if(((specialFeatures & 0x10) != 0) &&
				((specialFeatures & 0x1) != 0))
			operatingMode = OPERATING_MODE_FCOE;
		else
			operatingMode = OPERATING_MODE_FC;
	}

	public boolean
	isRunningInVM()
	{
		// Only bit 0x100 of specialFeatures decides this.
		if((specialFeatures & 0x100) != 0)
			return true;
		else
			return false;
	}

	public int
	getDownloadStatus()
	{
		return downloadStatus;
	}
	
	public int
	getResetStatus()
	{
		return resetStatus;
	}
	
	public void
	setDownloadStatus(
		int status
	)
	{
		downloadStatus = status;
	}
	
	public void
	setResetStatus(
		int status
	)
	{
		resetStatus = status;
	}
	
	public boolean
	isSelected()
	{
		return isCurrentlySelected;
	}

	public void
	setSelected(
		boolean		isSelected
	)
	{
		isCurrentlySelected = isSelected;
	}

	public void
	setDownloadCompletionStatus(
		int		general,
		int		detailed
	)
	{
		// Records the general and detailed result pair only; downloadStatus is not changed.
		downloadGeneralStatus  = general;
		downloadDetailedStatus = detailed;
	}

	public int
	getDownloadGeneralStatus()
	{
		return downloadGeneralStatus;
	}

	public int
	getDownloadDetailedStatus()
	{
		return downloadDetailedStatus;
	}

	public void
	setResetCompletionStatus(
		int		general,
		int		detailed
	)
	{
		resetGeneralStatus = general;
		resetDetailedStatus = detailed;
	}
	public int
	getResetGeneralStatus()
	{
		return resetGeneralStatus;
	}
	public int
	getResetDetailedStatus()
	{
		return resetDetailedStatus;
	}

	public String
	getWwpnString()
	{
		return(PortWWN.toString());
	}


	public void
	setHbaAlias(
		String alias
	)
	{
		this.hbaAlias = alias;
	}

	public String
	getHbaAlias()
	{
 		return hbaAlias;
	}

	public void
	setCallStatus(
		int	status
	)
	{
		this.callStatus = status;
	}
	
	public int
	getCallStatus()
	{
		return this.callStatus;
	}

	public String
	getIpAddressString()
	{
		// For a local port the text always comes from Support.ipAddrToString, even when the
		// address is 0. For a remote port it is built from proxy-address bytes 4 to 7, or is null,
		// so callers should check hasIpAddress first.
		String ipAddressString = new String();

		if(isLocalHba())
		{
			ipAddressString = Support.ipAddrToString(this.localIpAddress);
		}
		else
		{
			byte[] wwn = this.proxyAddress.getWwn();


			// (byte) 0xFFFFFFFF is the byte 0xFF and (byte) 0xFFFFFFFE is 0xFE. The proxy address
			// must then have at least 8 bytes, or the loop throws ArrayIndexOutOfBoundsException.
			if( wwn[0] == (byte) 0xFFFFFFFF || wwn[0] == (byte) 0xFFFFFFFE) 		  
			{
				Byte b;
				int v;

				for(int i = 4; i < 8; ++i)
				{
					v = 0;
					b = new Byte(wwn[i]);
					v = b.intValue();
					if (v < 0)
						v = (v + 0x100);

					ipAddressString = ipAddressString + Integer.toString(v);

					// Only the first three octets get a trailing dot.
					if(i < 7)
						ipAddressString = ipAddressString + ".";

				}	
			}
			else
				ipAddressString = null;

		}

		return(ipAddressString);

	}

	public boolean
	hasIpAddress()
	{
		// Uses the same tests as getIpAddressString, so for a remote port true means that method
		// returns a string rather than null; for a local port any nonzero address counts.
		if(isLocalHba())
		{
			if(this.localIpAddress != 0)
				return true;
			else
				return false;               
		}
		else
		{
			byte[] wwn      = this.proxyAddress.getWwn();

			if( wwn[0] == (byte) 0xFFFFFFFF || wwn[0] == (byte) 0xFFFFFFFE) 		  
				return true;
			else
				return false;               
		}   				               		
	}
	
	public String
	fullHbaInfo()
	{
		String str = "";

		// Gives "proxy, mac, host, alias" plus a newline; a null field among these throws
		// NullPointerException.
		str = proxyAddress.toString() + ", " +
			    mac.toString() + ", " +
			    HostName.toString() + ", " +
 				hbaAlias.toString() + "\n";
		
		return(str);
	}

	public void
	setHbaDisplayStates(
		boolean		discovered
	)
	{


		// When discovered, a remote port's state is recomputed from linkStatus and a local port's
		// is left alone. When not discovered, portState is forced to LINK_DOWN for a local port, a
		// remote port without an IP, or a remote port that is not proxy-only. A remote proxy-only
		// port with an IP keeps its state.
		if(discovered == true)
		{
			if(this.isLocalHba() == false)
				setPortState();
		}
		else
		{
			if(this.isLocalHba())
				this.portState = CnaPortInfo.LINK_DOWN;
			else if(hasIpAddress() == false)
				this.portState = CnaPortInfo.LINK_DOWN;
			else if(proxyOnly == false)
				this.portState = CnaPortInfo.LINK_DOWN;
		}
	}
	
	public void
	setPortState()
	{

		// Link status values 2, 5 and 8 map to LINK_OK; every other value maps to LINK_DOWN.
		switch(this.linkStatus)
		{
			case 2:
			case 5:
			case 8:
				portState = CnaPortInfo.LINK_OK;	
				break;
			default:
				portState = CnaPortInfo.LINK_DOWN;  				
		}
	}

	public boolean
	isLinkUp()
	{
		// Reads portState, not linkStatus, so it reflects any override made by
		// setHbaDisplayStates.
		if(this.portState == CnaPortInfo.LINK_OK)
			return true;
		else
			return false;
	}

	public void
	setParentHbaNode(
		DefaultMutableTreeNode	parent
	)
	{
		parentHbaNode = parent;
	}

	public DefaultMutableTreeNode
	getParentHbaNode()
	{
		return parentHbaNode;
	}

	public int
	getSpecialFeatures()
	{
		return specialFeatures;
	}

	public HbaAttributes getHbaAttributes()
	{
		return hbaAttributes;
	}

	public void setHbaAttributes(HbaAttributes hbaAttributes)
	{
		this.hbaAttributes = hbaAttributes;
	}
	
	public boolean isCIMPort()
	{
		// Depends on the text form produced by Wwn.toString; a proxy address whose text starts
		// with "FE" counts as a CIM port.
		if(getProxyAddress() == null)
			return false;

		if(getProxyAddress().toString().startsWith("FE"))
			return true;
	
		return false;
	}
	
	public
	void
	sync(CnaPortInfo port)
	{
		// Copies this port's values into the given port, with new Wwn and String objects so later
		// in-place edits do not leak between the two. FabricName (set by no constructor) and
		// portNumber (set only by the no-argument one) are copied as null when null. The mac,
		// operatingMode, callStatus and hbaAttributes fields are not copied, and parentHbaNode is
		// shared by reference.
		port.proxyAddress = new Wwn(proxyAddress.getWwn());
		port.PortWWN = new Wwn(PortWWN.getWwn());
		port.FabricName = (FabricName == null) ? null : new Wwn(FabricName.getWwn());
		port.HostName = new String(HostName);
		port.MfgName = new String(MfgName);
		port.hbaSerialNumber = new String(hbaSerialNumber);
		port.hbaTypeString = new String(hbaTypeString);
		port.hbaAlias = new String(hbaAlias);
		port.Flags = Flags;
		port.downloadGeneralStatus = downloadGeneralStatus;
		port.downloadDetailedStatus = downloadDetailedStatus;
		port.resetGeneralStatus = resetGeneralStatus;
		port.resetDetailedStatus = resetDetailedStatus;
		port.portState = portState;
		port.linkStatus = linkStatus;
		port.discoveredStatus = discoveredStatus;
		port.proxyOnly = proxyOnly;
		port.runningDiagTest = runningDiagTest;
		port.dumpState = dumpState;
		port.dumpStatus = dumpStatus;
		port.localIpAddress = localIpAddress;
		port.isCurrentlySelected = isCurrentlySelected;
		port.parentHbaNode = parentHbaNode;
		
		port.portNumber = (portNumber == null) ? null : new String(portNumber);
		port.physicalPortNumber = physicalPortNumber;
		port.functionNumber = functionNumber;
		port.busNumber = busNumber;
		port.subAdapterNumber = subAdapterNumber;
		port.specialFeatures = specialFeatures;
	}
	
	
	/**
	 * Fields are public and are read and written directly, for example by sync on another
	 * instance.
	 */
	public Wwn			proxyAddress	= null;
	public Wwn			PortWWN			= null;
	public Wwn			FabricName		= null;
	public Mac			mac;
	public int			Flags;
	public String		HostName;
	public String		MfgName;
	public String		hbaSerialNumber;
	public String		portNumber		= null;
	public int			physicalPortNumber	= 0;
	public int			functionNumber	= 0;
	/**
	 * Stays -1 until a SetPortInfo overload supplies a bus number.
	 */
	public int			busNumber		= -1;
	public int			subAdapterNumber = 0;

	public String		hbaTypeString;
	public int	 		downloadStatus;
	public int	 		resetStatus;
	int					downloadGeneralStatus;
	int					downloadDetailedStatus;
	int					resetGeneralStatus;
	int					resetDetailedStatus;
	public String		hbaAlias;
	public int			portState;
	public boolean		proxyOnly;
	public int			linkStatus;
	/**
	 * A new port starts as UNDISCOVERED (1), not as the zero default.
	 */
	public int			discoveredStatus	= CnaPortInfo.UNDISCOVERED;
	public boolean		runningDiagTest;
	public boolean		dumpState			= false;
	public int			dumpStatus;
	public long			localIpAddress;
	public boolean		isCurrentlySelected;
	public DefaultMutableTreeNode parentHbaNode;

	public int			callStatus;
	/**
	 * Bits read by isRoce, setOperatingMode and isRunningInVM.
	 */
	public int			specialFeatures;
	public HbaAttributes hbaAttributes		= null;
	public int			operatingMode		= 0;

	public static final int DISCOVERED				= 0;
	public static final int UNDISCOVERED			= 1;
	public static final int DOWNLOAD_IDLE			= 0;
	public static final int DOWNLOAD_IN_PROGRESS	= 1;
	public static final int DOWNLOAD_COMPLETE		= 2;
	public static final int RESET_IDLE				= 0;
	public static final int RESET_IN_PROGRESS		= 1;
	public static final int LINK_OK					= 0;
	public static final int LINK_DOWN				= 1;
	public static final int NIC_LINK_UNKNOWN		= 0;
	public static final int NIC_LINK_UP				= 1;
	public static final int NIC_LINK_DOWN			= 2;
	public static final int HBA_TYPE_MASK			= 0x00FFFFFF;
	/**
	 * Top bit of Flags, tested by isLocalHba.
	 */
	public static final int HBA_LOCAL_MASK			= 0x80000000;
	public static final int MASK_MODE_PERM			= 0x1;
	public static final int MASK_MODE_ACTIVE		= 0x2;

	public static final int OPERATING_MODE_FC		= 0;
	public static final int OPERATING_MODE_NIC		= 1;
	public static final int OPERATING_MODE_FCOE		= 2;
	public static final int OPERATING_MODE_ISCSI	= 3;
	public static final int OPERATING_MODE_ROCE		= 4;
}
