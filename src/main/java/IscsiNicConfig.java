import java.io.Serializable;

/**
 * Holds the iSCSI settings of one NIC port: addresses, VLAN, link state and a call status. Every
 * setter that takes a Mac or TcpIpInfo stores a fresh copy, so later changes to the caller's
 * object do not reach this one. Getters return the stored object itself, so changing what a getter
 * returned does change this config.
 */
public class IscsiNicConfig implements Serializable
{ 
	private Mac MACAddress;
	private TcpIpInfo ipv4Address;
	private TcpIpInfo subnetMask; 
	private TcpIpInfo ipv4DefaultGateway;
	private TcpIpInfo ipv6LinkLocalAddress; 
	private TcpIpInfo ipv6RoutableAddress1;
	private TcpIpInfo ipv6RoutableAddress2; 
	private TcpIpInfo ipv6Gateway; 
	private int MTU; 
	private int VLANID; 
	private byte portSpeed;
	private byte maxPortSpeed;
	private byte linkStatus; 
	private byte priority; 
	private boolean DHCPEnabled;
	private boolean ipv4Available; 
	private boolean ipv6Available; 
	private boolean ipv6AutoAssign;
	private byte activePort;
	private boolean VLANEnabled;
	/**
	 * Kept apart from the other settings: no constructor or bulk setter assigns it, and sync does
	 * not copy it, so it keeps whatever setCallStatus last gave it.
	 */
	private int callStatus;

	private static final int IPV6_AUTO_ASSIGN_DISABLED = 0x00;
	private static final int IPV6_AUTO_ASSIGN_ENABLED = 0x01;
	private static final int IPV6_AUTO_ASSIGN_DHCP = 0x02;

	/**
	 * These int constants are assigned to byte fields. That only compiles while each value fits in
	 * a byte (-128 to 127), so a new speed code must stay in that range.
	 */
	public static final int NIC_PORT_SPEED_UNKNOWN = 0x00;
	public static final int NIC_PORT_SPEED_LT_1_MBIT = 0x01;
	public static final int NIC_PORT_SPEED_LT_1_GBIT = 0x02;
	public static final int NIC_PORT_SPEED_1_GBIT = 0x03;
	public static final int NIC_PORT_SPEED_10_GBIT = 0x04;

	/**
	 * Display text for the speed codes above, matched by name only. Nothing in this class maps a
	 * code to its text.
	 */
	public static final String NIC_PORT_SPEED_TEXT_UNKNOWN = "Unknown";
	public static final String NIC_PORT_SPEED_TEXT_LT_1_MBIT = "Less than 1 Mbit/sec";
	public static final String NIC_PORT_SPEED_TEXT_LT_1_GBIT = "Less than 1 Gbit/sec";
	public static final String NIC_PORT_SPEED_TEXT_1_GBIT = "1 Gbit/sec";
	public static final String NIC_PORT_SPEED_TEXT_10_GBIT = "10 Gbit/sec";


	/**
	 * Every address field starts as a non-null empty object, so the getters and sync can
	 * dereference them without null checks.
	 */
	public IscsiNicConfig()
	{
		MACAddress = new Mac();
		ipv4Address = new TcpIpInfo();
		subnetMask = new TcpIpInfo();
		ipv4DefaultGateway = new TcpIpInfo();

		ipv6LinkLocalAddress = new TcpIpInfo(); 
		ipv6RoutableAddress1 = new TcpIpInfo();
		ipv6RoutableAddress2 = new TcpIpInfo();
		ipv6Gateway = new TcpIpInfo();
		MTU = 0;
		VLANID = 0;
		portSpeed = NIC_PORT_SPEED_UNKNOWN;
		maxPortSpeed = NIC_PORT_SPEED_UNKNOWN;
		linkStatus = 0;
		priority = 0;
		DHCPEnabled = false;
		// IPv4 starts out available and IPv6 unavailable. Every other flag and number starts at
		// false or zero.
		ipv4Available = true;
		ipv6Available = false;
		ipv6AutoAssign = false;
		activePort = 0;
		VLANEnabled = false;

		callStatus = 0;	
	}

	/**
	 * Copies each Mac and TcpIpInfo argument field by field, so none may be null or a
	 * NullPointerException is thrown. callStatus is not a parameter and stays 0.
	 */
	public IscsiNicConfig(Mac MACAddr, TcpIpInfo v4Address, TcpIpInfo snMask, TcpIpInfo defGway,
							TcpIpInfo ipv6LLAddr, TcpIpInfo ipv6RoutableAddr1, TcpIpInfo ipv6RoutableAddr2,
							TcpIpInfo ipv6Gway, int ethMtu, int ethVlanId, byte prtSpeed, byte maxSpeed,
							byte lStatus, byte pri, boolean dhcpEnabled, boolean v4Avail,
							boolean v6Avail, boolean v6AssignAuto, byte aPort, boolean vlanEnabled
						)
	{
		
		//set MAC address from input
		MACAddress = new Mac(MACAddr.getMac());

		//set IPV4 address from input
		ipv4Address = new TcpIpInfo(v4Address.getIpAddr(), v4Address.getTcpPort(), v4Address.getVersion());
		
		//set subnet mask from input
		subnetMask = new TcpIpInfo(snMask.getIpAddr(), snMask.getTcpPort(), snMask.getVersion());

		
		//set default Gateway from input
		ipv4DefaultGateway = new TcpIpInfo(defGway.getIpAddr(), defGway.getTcpPort(), defGway.getVersion());

		
		//set IPv6 Link Local Address from input
		ipv6LinkLocalAddress = new TcpIpInfo(ipv6LLAddr.getIpAddr(), ipv6LLAddr.getTcpPort(), ipv6LLAddr.getVersion());


		//set IPV6 Routable Address 1 from input
		ipv6RoutableAddress1 = new TcpIpInfo(ipv6RoutableAddr1.getIpAddr(), ipv6RoutableAddr1.getTcpPort(), ipv6RoutableAddr1.getVersion());


		//set IPV6 Routable Address 2 from input
		ipv6RoutableAddress2 = new TcpIpInfo(ipv6RoutableAddr2.getIpAddr(), ipv6RoutableAddr2.getTcpPort(), ipv6RoutableAddr2.getVersion());


		//set IPV6 Gateway from input
		ipv6Gateway = new TcpIpInfo(ipv6Gway.getIpAddr(), ipv6Gway.getTcpPort(), ipv6Gway.getVersion());


		//set mtu from input
		MTU = ethMtu;

		//set VLANID from input
		VLANID = ethVlanId; 

		//set PortSpeed from input
		portSpeed = prtSpeed; 

		//set MaxPortSpeed from input
		maxPortSpeed = maxSpeed; 
		
		//set Link Status from input 
		linkStatus = lStatus;

		//set priority  from input
		priority = pri;

		//set DHCP Enabled from input
		DHCPEnabled = dhcpEnabled;

		//set v4 Avail from input
		ipv4Available = v4Avail; 

		//set v6 Availalble from input
		ipv6Available = v6Avail; 

		//set ipv6 auto assign from input
		ipv6AutoAssign = v6AssignAuto; 

		//set active Port from input
		activePort = aPort; 

		//set VLAN enabled from input
		VLANEnabled = vlanEnabled;
	}

	//set all iscsi nic config values
	public void SetIscsiNicConfigFull(Mac MACAddr, TcpIpInfo v4Address, TcpIpInfo snMask, TcpIpInfo defGway,
							TcpIpInfo ipv6LLAddr, TcpIpInfo ipv6RoutableAddr1, TcpIpInfo ipv6RoutableAddr2,
							TcpIpInfo ipv6Gway, int mtu, int vlanId, byte prtSpeed, byte maxPrtSpeed,
							byte lnkStatus, byte pri, boolean dhcpEnabled, boolean v4Avail,
							boolean v6Avail, boolean v6AssignAuto, byte aPort, boolean vlanEnabled
						)
	{
			
		//set MAC address from input
		MACAddress = new Mac(MACAddr.getMac());

		//set IPV4 address from input
		ipv4Address = new TcpIpInfo(v4Address.getIpAddr(), v4Address.getTcpPort(), v4Address.getVersion());
		
		//set subnet mask from input
		subnetMask = new TcpIpInfo(snMask.getIpAddr(), snMask.getTcpPort(), snMask.getVersion());

		
		//set default Gateway from input
		ipv4DefaultGateway = new TcpIpInfo(defGway.getIpAddr(), defGway.getTcpPort(), defGway.getVersion());

		
		//set IPv6 Link Local Address from input
		ipv6LinkLocalAddress = new TcpIpInfo(ipv6LLAddr.getIpAddr(), ipv6LLAddr.getTcpPort(), ipv6LLAddr.getVersion());


		//set IPV6 Routable Address 1 from input
		ipv6RoutableAddress1 = new TcpIpInfo(ipv6RoutableAddr1.getIpAddr(), ipv6RoutableAddr1.getTcpPort(), ipv6RoutableAddr1.getVersion());


		//set IPV6 Routable Address 2 from input
		ipv6RoutableAddress2 = new TcpIpInfo(ipv6RoutableAddr2.getIpAddr(), ipv6RoutableAddr2.getTcpPort(), ipv6RoutableAddr2.getVersion());


		//set IPV6 Gateway from input
		ipv6Gateway = new TcpIpInfo(ipv6Gway.getIpAddr(), ipv6Gway.getTcpPort(), ipv6Gway.getVersion());


		//set mtu from input
		MTU = mtu;

		//set VLANID from input
		VLANID = vlanId; 

		//set PortSpeed from input
		portSpeed = prtSpeed; 

		//set MaxPortSpeed from input
		maxPortSpeed = maxPrtSpeed; 
		
		//set Link Status from input 
		linkStatus = lnkStatus;

		//set priority  from input
		priority = pri;

		//set DHCP Enabled from input
		DHCPEnabled = dhcpEnabled;

		//set v4 Avail from input
		ipv4Available = v4Avail; 

		//set v6 Availalble from input
		ipv6Available = v6Avail; 

		//set ipv6 auto assign from input
		ipv6AutoAssign = v6AssignAuto; 

		//set active Port from input
		activePort = aPort; 

		//set VLAN enabled from input
		VLANEnabled = vlanEnabled;
	}

	//set the brief subset of iscsi nic config values
	public void SetIscsiNicConfigBrief(TcpIpInfo v4Address, TcpIpInfo snMask, TcpIpInfo defGway,
							TcpIpInfo ipv6LLAddr, TcpIpInfo ipv6RoutableAddr1, TcpIpInfo ipv6RoutableAddr2,
							TcpIpInfo ipv6Gway, int vlanId, byte pri, boolean dhcpEnabled, boolean v4Avail,
							boolean v6Avail, boolean v6AssignAuto, byte maxPrtSpeed, byte prtSpeed, boolean vlanEnabled
						)
	{
		
		//set IPV4 address from input
		ipv4Address = new TcpIpInfo(v4Address.getIpAddr(), v4Address.getTcpPort(), v4Address.getVersion());
		
		//set subnet mask from input
		subnetMask = new TcpIpInfo(snMask.getIpAddr(), snMask.getTcpPort(), snMask.getVersion());

		
		//set default Gateway from input
		ipv4DefaultGateway = new TcpIpInfo(defGway.getIpAddr(), defGway.getTcpPort(), defGway.getVersion());

		
		//set IPv6 Link Local Address from input
		ipv6LinkLocalAddress = new TcpIpInfo(ipv6LLAddr.getIpAddr(), ipv6LLAddr.getTcpPort(), ipv6LLAddr.getVersion());


		//set IPV6 Routable Address 1 from input
		ipv6RoutableAddress1 = new TcpIpInfo(ipv6RoutableAddr1.getIpAddr(), ipv6RoutableAddr1.getTcpPort(), ipv6RoutableAddr1.getVersion());


		//set IPV6 Routable Address 2 from input
		ipv6RoutableAddress2 = new TcpIpInfo(ipv6RoutableAddr2.getIpAddr(), ipv6RoutableAddr2.getTcpPort(), ipv6RoutableAddr2.getVersion());


		//set IPV6 Gateway from input
		ipv6Gateway = new TcpIpInfo(ipv6Gway.getIpAddr(), ipv6Gway.getTcpPort(), ipv6Gway.getVersion());


		//set VLANID from input
		VLANID = vlanId; 

		//set priority  from input
		priority = pri;

		//set DHCP Enabled from input
		DHCPEnabled = dhcpEnabled;

		//set v4 Avail from input
		ipv4Available = v4Avail; 

		//set v6 Availalble from input
		ipv6Available = v6Avail; 

		//set ipv6 auto assign from input
		ipv6AutoAssign = v6AssignAuto; 

		//set PortSpeed From input
		maxPortSpeed = maxPrtSpeed; 
		// maxPrtSpeed comes before prtSpeed in this parameter list, the reverse of the full
		// setter, so callers moving between the two must swap the arguments.
		portSpeed = prtSpeed;

		//set VLAN enabled from input
		VLANEnabled = vlanEnabled;
	}

	/**
	 * Stores a copy built from getMac(), so the argument must not be null.
	 */
	public void setMacAddress(Mac macAddress)
	{
		MACAddress = new Mac(macAddress.getMac());
	}

	public Mac getMacAddress()
	{
		return(MACAddress);
	}

	/**
	 * This and the other TcpIpInfo setters rebuild the value from address, port and version. Any
	 * other state in the argument is not kept, and a null argument throws.
	 */
	public void setIpv4Address(TcpIpInfo ipv4Addr)
	{
		ipv4Address = new TcpIpInfo(ipv4Addr.getIpAddr(), ipv4Addr.getTcpPort(), ipv4Addr.getVersion());
	}

	public TcpIpInfo getIpv4Address()
	{
		return(ipv4Address);
	}

	public void setSubnetMask(TcpIpInfo subnetMaskAddress)
	{
		subnetMask = new TcpIpInfo(subnetMaskAddress.getIpAddr(), subnetMaskAddress.getTcpPort(), subnetMaskAddress.getVersion());
	}

	public TcpIpInfo getSubnetMask()
	{
		return(subnetMask);
	}

	public void setIpv4DefaultGateway(TcpIpInfo defGway)
	{
		ipv4DefaultGateway = new TcpIpInfo(defGway.getIpAddr(), defGway.getTcpPort(), defGway.getVersion());
	}

	public TcpIpInfo getIpv4DefaultGateway()
	{
		return(ipv4DefaultGateway);
	}

	public void setIpv6LinkLocalAddress(TcpIpInfo ipv6LinkLocalAddr)
	{
		ipv6LinkLocalAddress = new TcpIpInfo(ipv6LinkLocalAddr.getIpAddr(), ipv6LinkLocalAddr.getTcpPort(), ipv6LinkLocalAddr.getVersion());
	}

	public TcpIpInfo getIpv6LinkLocalAddress()
	{
		return(ipv6LinkLocalAddress);
	}


	public void setIpv6RoutableAddress1(TcpIpInfo ipv6RoutableAddr1)
	{
		ipv6RoutableAddress1 = new TcpIpInfo(ipv6RoutableAddr1.getIpAddr(), ipv6RoutableAddr1.getTcpPort(), ipv6RoutableAddr1.getVersion());
	}

	public TcpIpInfo getIpv6RoutableAddress1()
	{
		return(ipv6RoutableAddress1);
	}


	public void setIpv6RoutableAddress2(TcpIpInfo ipv6RoutableAddr2)
	{
		ipv6RoutableAddress2 = new TcpIpInfo(ipv6RoutableAddr2.getIpAddr(), ipv6RoutableAddr2.getTcpPort(), ipv6RoutableAddr2.getVersion());
	}

	public TcpIpInfo getIpv6RoutableAddress2()
	{
		return(ipv6RoutableAddress2);
	}

	public void setIpv6Gateway(TcpIpInfo ipv6Gw)
	{
		ipv6Gateway = new TcpIpInfo(ipv6Gw.getIpAddr(), ipv6Gw.getTcpPort(), ipv6Gw.getVersion());
	}

	public TcpIpInfo getIpv6Gateway()
	{
		return(ipv6Gateway);
	}
	
	/**
	 * Stored as given, with no range check. The same holds for every int and byte setter below.
	 */
	public void setMTU(int mtu)
	{
		MTU = mtu;
	}

	public int getMTU()
	{
		return(MTU);
	}

	public void setVLANID(int vlanId)
	{
		VLANID = vlanId;
	}

	public int getVLANID()
	{
		return(VLANID);
	}

	/**
	 * Expected to be one of the NIC_PORT_SPEED_* codes, but any byte is accepted.
	 */
	public void setPortSpeed(byte prtSpeed)
	{
		portSpeed = prtSpeed;
	}

	public byte getPortSpeed()
	{
		return(portSpeed);
	}

	public void setMaxPortSpeed(byte maxPrtSpeed)
	{
		maxPortSpeed = maxPrtSpeed;
	}
	
	public byte getMaxPortSpeed()
	{
		return(maxPortSpeed);
	}

	public void setLinkStatus(byte linkStat)
	{
		linkStatus = linkStat;
	}
	
	public byte getLinkStatus()
	{
		return(linkStatus);
	}

	public void setPriority(byte pri)
	{
		priority = pri;
	}

	public byte getPriority()
	{
		return(priority);
	}

	public void setDHCPEnabled(boolean dhcpEnabled)
	{
		DHCPEnabled = dhcpEnabled;
	}


	public boolean isDHCPEnabled()
	{
		return(DHCPEnabled);
	}

	public void setIpv4Available(boolean ipv4Avail)
	{
		ipv4Available = ipv4Avail;
	}

	public boolean isIpv4Available()
	{
		return(ipv4Available);
	}
	
	public void setIpv6Available(boolean ipv6Avail)
	{
		ipv6Available = ipv6Avail;
	}

	public boolean isIpv6Available()
	{
		return(ipv6Available);
	}

	public void setIpv6AutoAssign(boolean ipv6AutoAssgn)
	{
		ipv6AutoAssign = ipv6AutoAssgn;
	}

	public boolean isIpv6AutoAssign()
	{
		return(ipv6AutoAssign);
	}


	public void setVLANEnabled(boolean VLAN)
	{
		VLANEnabled = VLAN;
	}

	public boolean isVLANEnabled()
	{
		return(VLANEnabled);
	}	

	public void setActivePort(byte aPort)
	{
		activePort = aPort;
	}

	public byte getActivePort()
	{
		return(activePort);
	}

	/**
	 * Only this setter writes callStatus. The bulk setters and sync leave it alone.
	 */
	public void setCallStatus(int callStat)
	{
		callStatus = callStat;
	}

	public int getCallStatus()
	{
		return(callStatus);
	}


	/**
	 * Copies this object's values into that, not the other way round. Mac and TcpIpInfo values are
	 * rebuilt, so afterwards the two configs share no address objects. that's callStatus is left
	 * unchanged, and that must not be null.
	 */
	public void sync(IscsiNicConfig that)
	{
		that.MACAddress = new Mac(this.MACAddress.getMac());
		that.ipv4Address = new TcpIpInfo(this.ipv4Address.getIpAddr(), this.ipv4Address.getTcpPort(), this.ipv4Address.getVersion()); 
		that.subnetMask = new TcpIpInfo(this.subnetMask.getIpAddr(), this.subnetMask.getTcpPort(), this.subnetMask.getVersion());
		that.ipv4DefaultGateway = new TcpIpInfo(this.ipv4DefaultGateway.getIpAddr(), this.ipv4DefaultGateway.getTcpPort(), this.ipv4DefaultGateway.getVersion());
		that.ipv6LinkLocalAddress = new TcpIpInfo(this.ipv6LinkLocalAddress.getIpAddr(), this.ipv6LinkLocalAddress.getTcpPort(), this.ipv6LinkLocalAddress.getVersion()); 
		that.ipv6RoutableAddress1 = new TcpIpInfo(this.ipv6RoutableAddress1.getIpAddr(), this.ipv6RoutableAddress1.getTcpPort(), this.ipv6RoutableAddress1.getVersion());
		that.ipv6RoutableAddress2 = new TcpIpInfo(this.ipv6RoutableAddress2.getIpAddr(), this.ipv6RoutableAddress2.getTcpPort(), this.ipv6RoutableAddress2.getVersion()); 
		that.ipv6Gateway = new TcpIpInfo(this.ipv6Gateway.getIpAddr(), this.ipv6Gateway.getTcpPort(), this.ipv6Gateway.getVersion()); 
		that.MTU = this.MTU; 
		that.VLANID = this.VLANID; 
		that.portSpeed = this.portSpeed;
		that.maxPortSpeed = this.maxPortSpeed;
		that.linkStatus = this.linkStatus; 
		that.priority = this.priority;
		that.DHCPEnabled = this.DHCPEnabled;
		that.ipv4Available = this.ipv4Available; 
		that.ipv6Available = this.ipv6Available; 
		that.ipv6AutoAssign = this.ipv6AutoAssign;
		that.activePort = this.activePort;
		that.VLANEnabled = this.VLANEnabled;
	}

}
