/*
 * Holds the state of one adapter port, whether Fibre Channel, FCoE, iSCSI, NIC or RoCE function,
 * for display and management. It covers addresses, host and adapter identity, link, beacon,
 * download, reset and dump status, LUN-unmask flags and virtual port lists. A constructor or one
 * of the SetPortInfo overloads fills the identity fields, then calls setPortState and
 * setPortCategory. Those two derive portState from linkStatus and portCategory from the
 * specialFeatures bit flags. The isFcPort and is*Function checks read those derived values, so
 * they must be refreshed after their inputs change. toString builds the display text from
 * portTextDisplayMode, and sync copies this port's state into another instance.
 */
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;

// PortInfo

/* <p>Container class for an FC port.</p> */



public class PortInfo  implements java.io.Serializable
{
    // Default Constructor
    public PortInfo( ) {  
        
        // Every Wwn, Mac, String and list field starts as a fresh empty object rather than null.
        // This lets getters, toString, fullHbaInfo and sync dereference them before any
        // SetPortInfo call.
        proxyAddress = new Wwn();
        mac = new Mac();
        currentMac = new Mac();
        NodeWWN = new Wwn();
        PortWWN = new Wwn();
        FabricName = new Wwn(); 
        Flags = 0;
        HostName = new String( );
        MfgName = new String( );
        hbaSerialNumber = new String( );
        downloadStatus = DOWNLOAD_IDLE;
        hbaTypeString = new String( );
        persistentBindingDisplayMode = 0;
        driverType = -1;
        hbaAlias = new String( );
        beaconState = 1;
        proxyOnly = false;
        // Both link states start as LINK_OK (0). portState keeps its default of 0, which isLinkUp
        // reports as up, because this constructor does not call setPortState.
        linkStatus = LINK_OK;
        physicalLinkStatus = LINK_OK;
        targetBindType = 1;
        runningDiagTest = false;
        localIpAddress = 0;
        vportCount = 0;
        vportList =  new ArrayList ( );
        vfList =  new ArrayList ( );
        specialFeatures = 0;
        targetMode = false;
        // This matches specialFeatures of 0, which setPortCategory would also map to
        // PORT_CATEGORY_LP.
        portCategory = PORT_CATEGORY_LP;
        portNumber  = new String( );
        iscsiInitiatorName  = new String( );
        iscsiDefaultName  = new String( );
        iscsiAlias  = new String( );
        ipInfo = new IPInfo();
        channelMgmtVersion = 0;

    }
    
    // Constructor  for local HBA    
    public PortInfo( Wwn proxyAddr,
                   Wwn portWWN,
                   Wwn nodeWWN,
		               Wwn fabricName,
                   int flags,
                   String hostName,
                   String mfgName,
                   String hbaTypeString, 
                   int beaconState, 
                   boolean proxyOnly, 
                   int linkStatus, 
                   int physicalLinkStatus,
                   int targetBindType,
                   long localIpAddress,
                   int specialFeatures,
                   boolean targetMode)
    {       
        // The Wwn arguments are stored by reference, so the caller's objects become this port's
        // addresses. Whether the port is local comes from the top bit of flags (see isLocalHba).
        this.proxyAddress = proxyAddr;
        this.NodeWWN = nodeWWN;
        this.PortWWN = portWWN;
        this.FabricName = fabricName;
        this.mac = new Mac();
        this.currentMac = new Mac();
        this.Flags = flags;
        // String.toString returns the same string, so these calls change no value; a null
        // hostName, mfgName or hbaTypeString throws NullPointerException here.
        this.HostName = hostName.toString();
        this.MfgName = mfgName.toString();
        this.hbaTypeString = hbaTypeString.toString();
        this.hbaSerialNumber = new String();
        this.downloadStatus = DOWNLOAD_IDLE;
        this.persistentBindingDisplayMode = 0;
        this.hbaAlias = new String();
        this.beaconState = beaconState;
        this.proxyOnly = proxyOnly;
        this.linkStatus = linkStatus;
        this.physicalLinkStatus = physicalLinkStatus;
        this.targetBindType = targetBindType;
        this.runningDiagTest = false;
        this.localIpAddress = localIpAddress;
        this.vportCount = 0;
        this.vportList =  new ArrayList ( );
        this.vfList =  new ArrayList ( );
        this.specialFeatures = specialFeatures;
        this.targetMode = targetMode;
        this.iscsiInitiatorName  = new String( );
        this.iscsiDefaultName  = new String( );
        this.iscsiAlias  = new String( );
        this.portNumber  = new String( );
        this.ipInfo = new IPInfo();
        // Order matters: setPortState needs linkStatus and setPortCategory needs specialFeatures,
        // both assigned above. For example, linkStatus 2 gives portState 0 (up), and
        // specialFeatures 0x80 gives PORT_CATEGORY_LANCER_FC.
        setPortState ( );
        setPortCategory( );

    } 
    // Sets port info for remote HBA with hbaSerialNumber and portNumber    
    public void SetPortInfo( Wwn proxyAddr,
                   Wwn portWWN,
                   Wwn nodeWWN,
		               Wwn fabricName,
                   int flags,
                   String hostName,
                   String mfgName,
                   String hbaTypeString, 
                   int beaconState, 
                   boolean proxyOnly, 
                   int linkStatus, 
                   int targetBindType,
                   long localIpAddress,
                   int specialFeatures,
                   String hbaSerialNumber,
                   String portNumber,
                   boolean targetMode,
                   int busNumber,
                   int subAdapterNumber )
    {
        // This overload takes portNumber as text. It does not touch physicalLinkStatus,
        // physicalPortNumber, functionNumber, mac, currentMac or the iSCSI names, which keep their
        // earlier values.
        this.proxyAddress = proxyAddr;
        this.NodeWWN = nodeWWN;
        this.PortWWN = portWWN;
        this.FabricName = fabricName;
        this.Flags = flags;
        this.HostName = hostName.toString();
        this.MfgName = mfgName.toString();
        this.hbaTypeString = hbaTypeString.toString();
        this.hbaAlias = new String();
		this.downloadStatus = DOWNLOAD_IDLE;
		this.beaconState = beaconState;
        this.proxyOnly = proxyOnly;
        this.linkStatus = linkStatus;
        this.targetBindType = targetBindType;
        this.localIpAddress = localIpAddress;
		this.hbaSerialNumber = hbaSerialNumber.toString();
		// portNumber is stored as given with no method called on it, so null is accepted here;
		// toString then shows no "Port n:" prefix.
		this.portNumber = portNumber;
		this.specialFeatures = specialFeatures;
		this.targetMode = targetMode;
		this.busNumber = busNumber;
		this.subAdapterNumber = subAdapterNumber;
        // Both derived values are recomputed from the new linkStatus and specialFeatures,
        // overwriting any portState set earlier through setPortState(int).
        setPortState ( );
        setPortCategory( );
    }

    // Sets port info for remote HBA with hbaSerialNumber    
    public void SetPortInfo( Wwn proxyAddr,
                   Wwn portWWN,
                   Wwn nodeWWN,
		               Wwn fabricName,
                   int flags,
                   String hostName,
                   String mfgName,
                   String hbaTypeString, 
                   int beaconState, 
                   boolean proxyOnly, 
                   int linkStatus, 
                   int physicalLinkStatus,
                   int targetBindType,
                   long localIpAddress,
                   int specialFeatures,
                   String hbaSerialNumber,                 
                   boolean targetMode,
                   int physicalPortNumber,
                   int functionNumber,
                   int busNumber,
                   int subAdapterNumber )
    {
        // This follows the previous overload, but it records physicalLinkStatus and the numeric
        // physicalPortNumber and functionNumber instead of the text portNumber, which stays as it
        // was.
        this.proxyAddress = proxyAddr;
        this.NodeWWN = nodeWWN;
        this.PortWWN = portWWN;
        this.FabricName = fabricName;
        this.Flags = flags;
        this.HostName = hostName.toString();
        this.MfgName = mfgName.toString();
        this.hbaTypeString = hbaTypeString.toString();
        this.hbaAlias = new String();
		this.downloadStatus = DOWNLOAD_IDLE;
		this.beaconState = beaconState;
        this.proxyOnly = proxyOnly;
        this.linkStatus = linkStatus;
        this.physicalLinkStatus = physicalLinkStatus;
        this.targetBindType = targetBindType;
        this.localIpAddress = localIpAddress;
		this.hbaSerialNumber = hbaSerialNumber.toString();
		this.specialFeatures = specialFeatures;
		this.targetMode = targetMode;
		this.physicalPortNumber = physicalPortNumber;
		this.functionNumber = functionNumber;
		this.busNumber = busNumber;
		this.subAdapterNumber = subAdapterNumber;
        setPortState ( );
        setPortCategory( );
    }
    // Sets port info for remote HBA with hbaSerialNumber, hbaAlias and portTextDisplayMode    
    public void SetPortInfo( Wwn proxyAddr,
                   Wwn portWWN,
                   Wwn nodeWWN,
		               Wwn fabricName,
                   int flags,
                   String hostName,
                   String mfgName,
                   String hbaTypeString, 
                   String hbaAlias, 
                   int portTextDisplayMode, 
                   int beaconState, 
                   boolean proxyOnly, 
                   int linkStatus, 
                   int physicalLinkStatus,
                   int targetBindType,
                   long localIpAddress,
                   int specialFeatures,
                   String hbaSerialNumber,                 
                   boolean targetMode,
                   int physicalPortNumber,
                   int functionNumber,
                   int busNumber,
                   int subAdapterNumber )
    {
        // Only this overload sets hbaAlias and portTextDisplayMode from arguments, so it controls
        // the text toString returns. The other overloads reset hbaAlias to empty and leave
        // portTextDisplayMode unchanged.
        this.proxyAddress = proxyAddr;
        this.NodeWWN = nodeWWN;
        this.PortWWN = portWWN;
        this.FabricName = fabricName;
        this.Flags = flags;
        this.HostName = hostName.toString();
        this.MfgName = mfgName.toString();
        this.hbaTypeString = hbaTypeString.toString();
        this.hbaAlias = hbaAlias.toString();
        this.portTextDisplayMode = portTextDisplayMode;
		this.downloadStatus = DOWNLOAD_IDLE;
		this.beaconState = beaconState;
        this.proxyOnly = proxyOnly;
        this.linkStatus = linkStatus;
        this.physicalLinkStatus = physicalLinkStatus;
        this.targetBindType = targetBindType;
        this.localIpAddress = localIpAddress;
		this.hbaSerialNumber = hbaSerialNumber.toString();
		this.specialFeatures = specialFeatures;
		this.targetMode = targetMode;
		this.physicalPortNumber = physicalPortNumber;
		this.functionNumber = functionNumber;
		this.busNumber = busNumber;
		this.subAdapterNumber = subAdapterNumber;
        setPortState ( );
        setPortCategory( );
    }

    // Sets port info for iSCSI adapter
    public void SetPortInfo(   Wwn proxyAddr,
                                                           Mac portMac,
                                                           Mac nodeMac,
                                                            String iscsiInitiatorName,
                                                            String iscsiDefaultName,
                                                            String iscsiAlias,
							   int flags, 	 
							   String hostName,
							   String mfgName,
							   String hbaTypeString,	
							   int beaconState,  
							   boolean proxyOnly,  
                                int linkStatus,  
                                int physicalLinkStatus,
							   long localIpAddress,  
                                int specialFeatures,
							   String hbaSerialNumber,
							   int physicalPortNumber,
							   int functionNumber,
                                int busNumber,
                                int subAdapterNumber )
    {
        // For iSCSI and NIC functions the addresses are MACs. New Mac and Wwn objects built from
        // the port MAC bytes go into mac and PortWWN, and those from the node MAC bytes into
        // currentMac and NodeWWN. toString and the WWN-based code therefore still have a value to
        // show.
        this.proxyAddress = proxyAddr;
        this.mac=new Mac(portMac.getMac()); 
        this.PortWWN = new Wwn(portMac.getMac());
        this.currentMac=new Mac(nodeMac.getMac()); 
        this.NodeWWN = new Wwn(nodeMac.getMac());

        // new String(...) throws NullPointerException on null, so all three iSCSI names must be
        // supplied.
        this.iscsiInitiatorName = new String(iscsiInitiatorName );
        this.iscsiDefaultName= new String(iscsiDefaultName ); 
        this.iscsiAlias= new String(iscsiAlias ); 
	    // FabricName, targetBindType and targetMode are not assigned by this overload and keep
	    // their earlier values.
	    this.Flags = flags;
        this.HostName = hostName.toString();
        this.MfgName = mfgName.toString();
        this.hbaTypeString = hbaTypeString.toString();
        this.hbaAlias = new String();
		this.downloadStatus = DOWNLOAD_IDLE;
		this.beaconState = beaconState;
        this.proxyOnly = proxyOnly;
        this.linkStatus = linkStatus;
        this.physicalLinkStatus = physicalLinkStatus;
        this.localIpAddress = localIpAddress;
		this.hbaSerialNumber = hbaSerialNumber.toString(); 
		this.physicalPortNumber = physicalPortNumber;
		this.functionNumber = functionNumber;
		this.specialFeatures = specialFeatures;
		this.busNumber = busNumber;
		this.subAdapterNumber = subAdapterNumber;
        setPortState ( );
        setPortCategory( );
	}

    // Sets port info for NIC adapter
    public void SetPortInfo(   Wwn proxyAddr,
                                                           Mac portMac,
                                                           Mac nodeMac,
							   int flags, 	 
							   String hostName,
							   String mfgName,
							   String hbaTypeString,	
							   int beaconState,  
							   boolean proxyOnly,  
                                int linkStatus,  
                                int physicalLinkStatus,
							   long localIpAddress,  
                                int specialFeatures,
							   String hbaSerialNumber,
							   int physicalPortNumber,
							   int functionNumber,
                                int busNumber,
                                int subAdapterNumber )
    {
        // This uses the same MAC handling as the iSCSI overload, but without the initiator names
        // and alias, which keep their earlier values.
        this.proxyAddress = proxyAddr;
        this.mac=new Mac(portMac.getMac());
        this.PortWWN = new Wwn(portMac.getMac());
        this.currentMac=new Mac(nodeMac.getMac());
        this.NodeWWN = new Wwn(nodeMac.getMac());
        
	    this.Flags = flags;
        this.HostName = hostName.toString();
        this.MfgName = mfgName.toString();
        this.hbaTypeString = hbaTypeString.toString();
        this.hbaAlias = new String();
		this.downloadStatus = DOWNLOAD_IDLE;
		this.beaconState = beaconState;
        this.proxyOnly = proxyOnly;
        this.linkStatus = linkStatus;
        this.physicalLinkStatus = physicalLinkStatus;
        this.localIpAddress = localIpAddress;
		this.hbaSerialNumber = hbaSerialNumber.toString(); 
		this.physicalPortNumber = physicalPortNumber;
		this.functionNumber = functionNumber;
		this.specialFeatures = specialFeatures;
		this.busNumber = busNumber;
		this.subAdapterNumber = subAdapterNumber;
        setPortState ( );
        setPortCategory( );
	}
    /**
     * Returns the live IPInfo object held in the field, so changes made through it are seen by
     * this port and by sync.
     */
    public IPInfo getIPInfo (  ) { return this.ipInfo; }
    public void setBeaconState  (int beaconState  ) { this.beaconState = beaconState; }
    public void setBeaconBlinker (int beaconBlinker ) {this.beaconBlinker = beaconBlinker; }
    public int  getBeaconBlinker ( ) { return beaconBlinker; }
    public int getBeaconState() { return beaconState; }
    public long getLocalIpAddress() { return localIpAddress; }
    public void setLocalIpAddress(long localIpAddress) {this.localIpAddress = localIpAddress; }
    public void setProxyOnly (boolean proxyOnly ) 
        {  
        this.proxyOnly = proxyOnly; 
        }
    public boolean isProxyOnly(  ) { return proxyOnly; }
    public int getLinkStatus() { return linkStatus; }
    public int getPhysicalLinkStatus() { return physicalLinkStatus; }
    /**
     * Changing linkStatus re-derives portState at once, so isLinkUp follows it;
     * setPhysicalLinkStatus below has no such effect.
     */
    public void setLinkStatus(int linkStatus) { 
	this.linkStatus = linkStatus; 
        setPortState ( );
	} 
    public void setPhysicalLinkStatus(int physicalLinkStatus) { 
	this.physicalLinkStatus = physicalLinkStatus; 
	}
    public int getTargetBindType() { return targetBindType; }
    public int getDiscoveredStatus() { return discoveredStatus; }
    public void setDiscoveredStatus (int discoveredStatus) { 
	this.discoveredStatus = discoveredStatus; 
	}
    public boolean isRunningDiagTest() { return runningDiagTest; }
    public void setDumpingState (boolean dumpState ){ this.dumpState = dumpState; }
    public void setDumpStatus (int dumpStatus ){ this.dumpStatus = dumpStatus; }
    public int getDumpStatus ( ) { return dumpStatus; }
    public boolean isDumping() { return dumpState; }
    public void setRunningDiagTest ( boolean runningDiagTest ) { this.runningDiagTest = runningDiagTest; }
    /**
     * Writes through setWwn on the current proxyAddress object instead of replacing the field, so
     * both proxyAddress and addr must be non-null.
     */
    public void setProxyAddress ( Wwn addr ) { proxyAddress.setWwn( addr.getWwn() ); }
    // set the port WWN of the port info
    public void SetPortWWN ( Wwn portWwn ) { PortWWN.setWwn( portWwn.getWwn() ); }
    public Wwn getProxyAddress() { return proxyAddress; }
    public Wwn getPortWWN() { return PortWWN; }
    // returns the port WWN as a plain Object
    public Object getPortAddr() { return PortWWN; }
    public Wwn getNodeWWN() { return NodeWWN; }


	
	
    public Wwn getFabricName() {    	
		return FabricName;    	
	}
	
	
	/**
	 * Unlike setProxyAddress, this replaces the reference rather than writing into the current Wwn
	 * object.
	 */
	public void setFabricName(Wwn fabricName) {    	
		FabricName = fabricName;    	
	}
	


    public Mac getMac() { return mac; }
    public Mac getCurrentMac() { return currentMac; }
 	
	
	
	/**
	 * The first address recorded is kept unless a later one comes from a NIC. Once hasAddr is set,
	 * only the first NIC address can replace PortWWN, and after that hasNIC blocks any further
	 * change. Example: FC address A then NIC address B leaves B; NIC address B then FC address A
	 * also leaves B.
	 */
	public void setAddress(Wwn addr, boolean nic) {
	    if ( hasAddr == false ) {
		PortWWN = addr;
		// mac is rebuilt from the same bytes so that getMac agrees with PortWWN.
		mac= new Mac(PortWWN.getWwn());
		hasAddr = true;
		if ( nic ) {
		    hasNIC = true;
		}
	    } else {
		if ( nic && hasNIC == false ) {
		    PortWWN = addr;
		    mac= new Mac(PortWWN.getWwn());
		    hasNIC = true;
		}
	    }
	}
	
	
	
    public int getFlags() { return Flags; }
    public void setFlags(int flags) { Flags = flags; }
    public String getHostName() { return HostName; }
	
	
	public void setHostName(String value) {    	
		HostName = value;    	
	}
	
	
    public String getMfgName() { return MfgName; }
    public void setMfgName(String mfgName) { MfgName = mfgName; }
    public String getHbaSerialNumber() { return hbaSerialNumber; }
	
	
	public void setHbaSerialNumber(String value) {    	
		hbaSerialNumber = value;    	
	}
	
	
    public void setPortNumber(String portNumber) { this.portNumber = portNumber; }
	
	
	public void setHbaTypeString(String value) {    	
		hbaTypeString = value;    	
	}
	
	
    public String getHbaTypeString() { return hbaTypeString; }
    /**
     * HBA_LOCAL_MASK is the sign bit of an int; masking and comparing with the mask works for
     * negative values. For example, Flags 0x80000005 is local and 0x00000005 is remote.
     */
    public boolean isLocalHba() {
        if( (Flags & HBA_LOCAL_MASK) == HBA_LOCAL_MASK ) { return true; } return false; }

    /**
     * Sets the state directly; the next setPortState(), setLinkStatus or SetPortInfo call replaces
     * it with the value derived from linkStatus.
     */
    public void setPortState( int portState ){ this.portState = portState; }
    public int getPortState( ) { return (portState); }

    public  String getPortNumber() { return portNumber; }
    public int getPhysicalPortNumber() { return physicalPortNumber; }
    public int getFunctionNumber() { return functionNumber; }
    public int getBusNumber() { return busNumber; }
    public int getSubAdapterNumber() { return subAdapterNumber; }
    public int getPortCategory() { return portCategory ; }

    public void setPortCategory() { 

                // Bits are tested in a fixed priority order and the first match wins. A port
                // reporting both HISF_DISCOVERY_SF_MULTI_FUNC and HISF_HBA_HARRIER (0x22) becomes
                // CNA, and no bits set gives PORT_CATEGORY_LP. The 10GBASE-T, NIC, iSCSI, FCoE and
                // RoCE bits play no part in the category.
                if( ( specialFeatures & HISF_DISCOVERY_SF_MULTI_FUNC ) != 0 ) {
                        portCategory = PORT_CATEGORY_CNA; 
		}
                  else if( ( specialFeatures & HISF_HBA_HORNET_MENLO ) != 0 ) {
                        portCategory = PORT_CATEGORY_MENLO; 
		}
                  else if( ( specialFeatures & HISF_HBA_HARRIER ) != 0 ) {
                        portCategory = PORT_CATEGORY_HARRIER; 
		}
                  else if( ( specialFeatures & HISF_HBA_LANCER ) != 0 ) {
                        portCategory = PORT_CATEGORY_LANCER_FC; 
		}
                  else if( ( specialFeatures & HISF_HBA_PRISM ) != 0 ) {
                        portCategory = PORT_CATEGORY_PRISM; 
                        }
                  else {
                        portCategory = PORT_CATEGORY_LP; 
		}
	     }

    /**
     * isLancerFC, isPrism and isHarrier read the raw feature bit, so they can be true even when
     * setPortCategory chose CNA for the same port.
     */
    public boolean isLancerFC() { 
        if( ( specialFeatures & HISF_HBA_LANCER ) != 0 )
      		{ return true; } return false; }

    public boolean isPrism() { 
        if( ( specialFeatures & HISF_HBA_PRISM ) != 0 )
      		{ return true; } return false; }

    public boolean isHarrier() { 
        if( ( specialFeatures & HISF_HBA_HARRIER ) != 0 )
      		{ return true; } return false; }

    public boolean isFcPort() {

              // Plain FC categories count directly, while a CNA counts only when it also carries
              // the FCoE bit. PORT_CATEGORY_HARRIER is not in the list, so a Harrier port is not
              // reported as FC here.
              if( portCategory == PORT_CATEGORY_LP
                    || portCategory == PORT_CATEGORY_MENLO
                    || portCategory == PORT_CATEGORY_LANCER_FC
                    || portCategory == PORT_CATEGORY_PRISM
                    || ( portCategory == PORT_CATEGORY_CNA
                            && ( specialFeatures & HISF_DISCOVERY_SF_MULTI_FUNC ) != 0
                            && ( specialFeatures & HISF_HBA_FCOE_MILI ) != 0 ) )
                { 
                return true; 
		 }
              return false; 
               }

  public boolean isFcoeFunction() {

               // Each function check needs the CNA category, the multi-function bit and its own
               // function bit. Because portCategory is derived, these reflect specialFeatures only
               // as of the last setPortCategory call.
               if( portCategory == PORT_CATEGORY_CNA  
                            && ( specialFeatures & HISF_DISCOVERY_SF_MULTI_FUNC ) != 0
                            && ( specialFeatures & HISF_HBA_FCOE_MILI ) != 0)
                { 
                return true; 
		 }
              return false; 
               }

          public boolean isIscsiFunction() {

               // Several function bits can be set together, so more than one of these checks may
               // be true for a port, whereas getOperatingMode picks just one mode.
               if( portCategory == PORT_CATEGORY_CNA  
                            && ( specialFeatures & HISF_DISCOVERY_SF_MULTI_FUNC ) != 0
                            && ( specialFeatures & HISF_HBA_ISCSI_MILI ) != 0)
                { 
                return true; 
		 }
              return false; 
               }

          public boolean isNicFunction() {
               if( portCategory == PORT_CATEGORY_CNA
                            && ( specialFeatures & HISF_DISCOVERY_SF_MULTI_FUNC ) != 0 
                            && ( specialFeatures & HISF_HBA_NIC_MILI) != 0 )
                { 
                return true; 
		 }
              return false; 
		}

            public boolean isRoceFunction() {
               if( portCategory == PORT_CATEGORY_CNA 
                            && ( specialFeatures & HISF_DISCOVERY_SF_MULTI_FUNC ) != 0 
                            && ( specialFeatures & HISF_HBA_NIC_ROCE) != 0 )
                { 
                return true; 
		 }
              return false; 
		}

    /**
     * Reads the raw bit, so unlike the category-based function checks it sees a bit added by
     * addFunction straight away.
     */
    public boolean isMultiFunc() {
               if( ( specialFeatures & HISF_DISCOVERY_SF_MULTI_FUNC ) != 0 )
                { 
                return true; 
		 }
              return false; 
		}

    public boolean is10GbaseT() {
               if( ( specialFeatures & HISF_HBA_10GBASET ) != 0 )
                { 
                return true; 
		 }
              return false; 
		}

        public int getPortConnectorType() { return portConnectorType; }

  /**
   * ORs extra HISF_* bits into specialFeatures; existing bits are never cleared. portCategory is
   * not recomputed here, so setPortCategory must run afterwards before isFcPort and the function
   * checks reflect the new bit.
   */
  public void addFunction(int function ) { 
               specialFeatures |= function; 
	 }

         public int getOperatingMode() { 
           // In a multi-function port the bits rank iSCSI, then FCoE, then RoCE, then NIC, and a
           // multi-function port with none of them defaults to FCoE. Example: 0x0E
           // (multi-function, iSCSI, NIC) gives OPERATING_MODE_ISCSI, and 0x0A gives
           // OPERATING_MODE_NIC. Every port without the multi-function bit, Menlo included, is FC.
           // This reads specialFeatures directly, not portCategory.
           int operatingMode = OPERATING_MODE_FC;
            if( ( specialFeatures & HISF_DISCOVERY_SF_MULTI_FUNC ) != 0 ) {
               if( ( specialFeatures & HISF_HBA_ISCSI_MILI ) != 0 ) {
                              operatingMode = OPERATING_MODE_ISCSI;
                  }  
                  else if( ( specialFeatures & HISF_HBA_FCOE_MILI ) != 0 ) {
                              operatingMode = OPERATING_MODE_FCOE;
                  }  
                  else if( ( specialFeatures & HISF_HBA_NIC_ROCE ) != 0 ) {
                              operatingMode = OPERATING_MODE_ROCE;
                  }  
                  else if( ( specialFeatures & HISF_HBA_NIC_MILI ) != 0 )
                                   {
                                                      operatingMode = OPERATING_MODE_NIC;
                                   }
                                   else
                                   {
                                                      operatingMode = OPERATING_MODE_FCOE;
                                   }
           }
	   else if( ( specialFeatures & HISF_HBA_HORNET_MENLO ) != 0 ) {
                              operatingMode = OPERATING_MODE_FC;              
            }
            // This is for HBas that are not CNA
            else {
                              operatingMode = OPERATING_MODE_FC;              
            }

           return operatingMode;
         }
    public int getDownloadStatus() { return downloadStatus; }
    public int getResetStatus() { return resetStatus; }
    public void setDownloadStatus( int downloadStatus ) { 
                this.downloadStatus = downloadStatus; 
                }
    public void setResetStatus( int resetStatus ) {
                this.resetStatus = resetStatus; 
                }

    public void setPortTextDisplayMode( int portTextDisplayMode ) { this.portTextDisplayMode = portTextDisplayMode;  }
    public int getPortTextDisplayMode( ) {  return portTextDisplayMode;  }
    public boolean isSelected() { return isCurrentlySelected; }
    public void setSelected(boolean b) { isCurrentlySelected = b; }
    /**
     * General and detailed completion codes are stored as a pair. downloadStatus is separate: it
     * changes through setDownloadStatus and is reset to DOWNLOAD_IDLE by the constructors and
     * SetPortInfo.
     */
    public void setDownloadCompletionStatus( int downloadGeneralStatus, int downloadDetailedStatus ) 
                { 
                this.downloadGeneralStatus = downloadGeneralStatus;
                this.downloadDetailedStatus = downloadDetailedStatus; 
                }
    public int getDownloadGeneralStatus() { return downloadGeneralStatus; }
    public int getDownloadDetailedStatus() { return downloadDetailedStatus; }

    public void setResetCompletionStatus( int resetGeneralStatus, int resetDetailedStatus ) 
                { 
                this.resetGeneralStatus = resetGeneralStatus;
                this.resetDetailedStatus = resetDetailedStatus; 
                }
    public int getResetGeneralStatus() { return resetGeneralStatus; }
    public int getResetDetailedStatus() { return resetDetailedStatus; }

    public void setPersistentBindingDisplayMode( int persistentBindingDisplayMode ) { 
                this.persistentBindingDisplayMode = persistentBindingDisplayMode; 
                }
    public int getPersistentBindingDisplayMode() { return persistentBindingDisplayMode; }


    public String getWwpnString() { return( PortWWN.toString() ); }

	
	public void setHbaAlias(String value) {    	
		hbaAlias = value;    	
	}
	
	
    public String getHbaAlias() { return hbaAlias; }
    public void setCallStatus(int cs) { callStatus = cs; }
    public int getCallStatus() { return callStatus; }
	
	
	public void setDriverType(int value) {    	
		driverType = value;
	}
	
	
    public int getDriverType() { 
    	return driverType; }
    public boolean isTargetMode() { 
    	
    	return targetMode; 
    	
    }
    public void setTargetMode(boolean targetMode) { 
    	
    	this.targetMode = targetMode; 
    	
    }

    public String getIscsiInitiatorName() { return iscsiInitiatorName; }
    public String getIscsiDefaultName() { return iscsiDefaultName; }
    public String getIscsiAlias() { return iscsiAlias; }

    /**
     * A local port formats localIpAddress through Support.ipAddrToString, and a remote port reads
     * the address from bytes 4 to 7 of proxyAddress. A remote proxy address whose first byte is
     * neither 0xFF nor 0xFE returns null rather than a string, so callers must check for it.
     */
    public String getIpAddressString() {
        String address = new String();
	
	if ( this.isLocalHba() ) {
	    address  = Support.ipAddrToString(this.localIpAddress);
	} else {
            // getWwn must return at least 8 bytes here, or indexing bytes[7] throws
            // ArrayIndexOutOfBoundsException.
            byte[] bytes = proxyAddress.getWwn();
	
	    if ( bytes[0] != (byte)0xFF && bytes[0] != (byte)0xFE ) {
           // Unrecognized proxy address
	    return null;
	    
	    }

	    // The last 4 bytes of the proxy address hold the IP address
	    int i = 0;
	    for ( i = 4; i < 8; i++ ) {
		Byte b = new Byte(bytes[i]);
		// Java bytes are signed, so values above 127 come back negative and 256 is added. For
		// example, byte 0xC0 is -64, which becomes 192, and bytes C0 A8 01 0A produce
		// 192.168.1.10.
		int bi = b.intValue();
		if ( bi < 0 ) {
		    bi = 256+bi;
		}
		address += Integer.toString(bi);
		// A dot follows each of the first three octets only, giving four dot-separated numbers.
		if ( i < 7 ) {
		    address += ".";
		}
	    }
	

	}

		
	return address;
    }

    public boolean hasIpAddress() {
		
        if ( this.isLocalHba() ) {
            if ( this.localIpAddress == 0 ) {
                return false;
            } else {
                return true;
            }
        }

        byte[] bytes = proxyAddress.getWwn();
	    if ( bytes[0] != (byte)0xFF && bytes[0] != (byte)0xFE ) {
            // Unrecognized. 
            return false;
        }
        return true;
    }


    public String fullHbaInfo() {
        
        // Each field used here must be non-null because toString is called on each one; the result
        // ends with a newline.
        return
        ( proxyAddress.toString() + ", " + 
          PortWWN.toString() + ", " + 
          NodeWWN.toString() + ", " + 
	      FabricName.toString() + ", " +
          HostName.toString() + ", " +
          hbaAlias.toString() + "\n" );  
    }


    public void setHbaDisplayStates(boolean linkStatusChanged) {
	// When the link changed, only remote ports re-derive portState from linkStatus, and local
	// ports keep theirs. When it did not change, portState is forced to 1, except for a remote
	// port that has an IP address and is proxyOnly, which keeps its current state.
	if ( linkStatusChanged == true ) {
        if ( !this.isLocalHba() ) {
		    // Remote
		    setPortState();
	    }
	} else {
        if ( this.isLocalHba() ) {
	portState = 1;
        }
        else {
	    if ( this.hasIpAddress() != true ) {
		// There is no ipAddress for this port
		portState = 1;
	    } else {
		if ( this.proxyOnly == true ) {
			// This is a proxy port
			// Leave the Port State at the current state
		} else {
			// No proxy for this port
			portState = 1;
		}

	    }
	    }	    
	}	
		
    }

             
    @Override
    public String toString () { 

       String portNumberString = "";

       // CNA ports ignore the display mode and portNumber. A physicalPortNumber of 65 or more is
       // cast to a character, so 65 gives "Port A", while 2 gives "Port 2".
       if( portCategory == PORT_CATEGORY_CNA ) {
           if( physicalPortNumber >= 65  ) {
                  return "Port " + (char)physicalPortNumber;
           }
           else {
                  return "Port " + Integer.toString( physicalPortNumber );
		}
       }
       	
       // For a CIM port, a portNumber of "NA" in any letter case is replaced by a single space.
       // This writes the field itself, so the change persists, and the label becomes "Port  : "
       // followed by the WWN.
       if(isCIMPort() && ( (portNumber!=null) && portNumber.equalsIgnoreCase( "NA" ) ))
       {
               portNumber= " ";
       }
       
       if( portNumber != null && portNumber.length() > 0 ) {
            portNumberString = "Port " + portNumber + ": ";
       }
           
       // Unrecognised modes fall to default, which matches WWPN_ONLY. When an alias is set, mode 1
       // shows the alias and host name but drops the port number prefix, and mode 2 shows the
       // alias alone.
       switch ( portTextDisplayMode ) {
            case PORT_TEXT_DISPLAY_MODE_WWPN_ONLY: {
                            return( portNumberString + PortWWN.toString() );
            }

            case PORT_TEXT_DISPLAY_MODE_WWPN_PLUS_HOSTNAME: {
                            if( hbaAlias != null && hbaAlias.length() > 0 ) {
                              return( hbaAlias + "  (" + HostName + ")" );
                            }
                              else {
                              return( portNumberString + PortWWN.toString() + "  (" + HostName + ")" );
                              }
            }

            case PORT_TEXT_DISPLAY_MODE_WWPN_OR_ALIAS: {
                            if( hbaAlias != null && hbaAlias.length() > 0 ) {
                              return( hbaAlias );
                            }
                              else {
                              return( portNumberString + PortWWN.toString() );
                              }
            }
            default : {
                return( portNumberString +  PortWWN.toString() );
            }
       }
    } 
    
    public void setPortState ( ) {
	// linkStatus values 2, 5, 8, 20 and 21 give portState 0, which isLinkUp treats as up. Every
	// other value, 0 included, gives 1.
	switch( linkStatus ) {
        case 2: 
        case 5: 
        case 8:  
        case 20:
        case 21:
                     portState = 0;
                     break;
        case 0xEE000000:   portState = 1;
                     break;
	default: 
                     portState = 1;
                     break;
	}

    }


    public boolean isLinkUp ( ) {
	// True only for portState 0; any other value, including one set through setPortState(int),
	// reads as down.
	if ( portState == 0 ) {
	    return true;
	}
	return false;

    }

    public boolean areAllLunsUnmasked(int maskMode){

        // Any maskMode other than MASK_MODE_PERM selects the active flag, so MASK_MODE_ACTIVE and
        // unknown values behave the same. The other LUN-unmask methods below follow the same rule.
        if(maskMode == MASK_MODE_PERM)
	    return allLunsUnmaskedPerm;
	else
	    return allLunsUnmaskedActive;

    }

    public void setAllLunsUnmasked(boolean allLunsUnmasked, int maskMode){

        if(maskMode == MASK_MODE_PERM)
	    this.allLunsUnmaskedPerm = allLunsUnmasked;
	else
	    this.allLunsUnmaskedActive = allLunsUnmasked;

    }


    public boolean isOriginalAllLunsUnmaskedValue(int maskMode){

        // setAllLunsUnmasked changes only the current flag, so this reports whether it still
        // equals the saved original. The edit can then be rolled back with
        // restoreOriginalAllLunsUnmaskedValue or made the new baseline with
        // setNewOriginalAllLunsUnmaskedValue.
        if(maskMode == MASK_MODE_PERM) {
	    if( this.allLunsUnmaskedPerm == this.allLunsUnmaskedOriginalPerm )
	        return true;
	    else
	        return false;
	} else {
	    if( this.allLunsUnmaskedActive == this.allLunsUnmaskedOriginalActive )
	        return true;
	    else
	        return false;
	}			
    }


    public void restoreOriginalAllLunsUnmaskedValue(int maskMode){

        if(maskMode == MASK_MODE_PERM)
            this.allLunsUnmaskedPerm = this.allLunsUnmaskedOriginalPerm;
        else
            this.allLunsUnmaskedActive = this.allLunsUnmaskedOriginalActive;

    }


    public boolean getOriginalAllLunsUnmaskedValue(int maskMode){

        if(maskMode == MASK_MODE_PERM)
            return this.allLunsUnmaskedOriginalPerm;
        else
            return this.allLunsUnmaskedOriginalActive;

    }


    public void setNewOriginalAllLunsUnmaskedValue(int maskMode){

        if(maskMode == MASK_MODE_PERM)
            this.allLunsUnmaskedOriginalPerm = this.allLunsUnmaskedPerm;
        else
            this.allLunsUnmaskedOriginalActive = this.allLunsUnmaskedActive;

    }


    public void setParentHbaNode( DefaultMutableTreeNode parentHbaNode ) { 
        this.parentHbaNode = parentHbaNode; }

    public DefaultMutableTreeNode getParentHbaNode( ) {  return parentHbaNode; } 

    public ArrayList getVportList()
    {
        // Returns the stored list itself; adding to it does not update vportCount, which changes
        // through setVportList or setVportCount.
        return vportList;
    }

    public void setVportList(ArrayList vportList)
    {
        this.vportList = vportList;
        // vportCount is taken from the list size at the time of the call, and a null list throws
        // NullPointerException here.
        this.vportCount = vportList.size();
    }

    public ArrayList getVFList()
    {
        return vfList;
    }

    public void setVFList(ArrayList vfList)
    {
        this.vfList = vfList;
        // vfCount is derived the same way. The constructors create vfList without touching
        // vfCount, which stays 0 and matches the empty list.
        this.vfCount = vfList.size();
    }

    public int getSpecialFeatures()
    {
        return specialFeatures;
    }

    public int getChannelMgmtVersion( ) {
        return channelMgmtVersion; 
	}
    public void setChannelMgmtVersion(int channelMgmtVersion) {
        this.channelMgmtVersion = channelMgmtVersion; 
	}

    public int getVportCount()
    {
        return vportCount;
    }

    public void setVportCount(int count)
    {
        vportCount = count;
    }

    public synchronized void addRemovedVportToList(Wwn removedVport)
    {
        // The removed-vport list is a synchronized list, and these methods also synchronize on
        // this PortInfo. The scan in resolveRemovedVports therefore cannot interleave with an add
        // or a delete made through them.
        removedVportList.add(removedVport);
    }

    public synchronized void deleteRemovedVportFromList(Wwn arrivedVport)
    {
        // List.remove(Object) drops only the first entry that Wwn.equals matches, so a WWN added
        // twice needs two deletes.
        removedVportList.remove(arrivedVport);
    }

    public synchronized boolean isVportInRemovedList(Wwn newAddedVport)
    {
        // A linear scan that compares with Wwn.isEqual; duplicates are allowed in the list, and
        // one match is enough to return true.
        for(int i = 0;i < removedVportList.size();i ++)
        {
            Wwn removedVport = (Wwn)removedVportList.get(i);
            if(removedVport.isEqual(newAddedVport))
            {
                return true;
            }
        }
        return false;
    }

    // Drops removed vports that no longer appear in the given list
    public synchronized void resolveRemovedVports(ArrayList vportList)
    {
        if(removedVportList.size() == 0)
        {
            return;
        }

        // Walks backwards so that remove(i) does not shift entries not yet visited. A removed WWN
        // still present in vportList, compared with isEqual against VportInfo.getPortWWN, is kept;
        // one absent from it is dropped. Every element of vportList must be a VportInfo, or the
        // cast throws ClassCastException.
        for(int i = removedVportList.size() - 1 ;i >= 0;i -- )
        {
            boolean inList = false;
            for(int j = 0;j < vportList .size();j ++)
            {
                VportInfo vport = (VportInfo)vportList.get(j);
                if(((Wwn)removedVportList.get(i)).isEqual(vport.getPortWWN()))
                {
                    inList = true;
                    break;
                }
            }
            if(inList == false)
            {
                removedVportList.remove(i);
            }
        }
    }

    public HbaAttributes getHbaAttributes()
    {
        return hbaAttributes;
    }

    public void setHbaAttributes(HbaAttributes attributes)
    {
        hbaAttributes = attributes;
    }
    
    public boolean isCIMPort()
    {
    	// A null proxy address is not a CIM port. Otherwise the test checks whether the text form
    	// of the Wwn begins with "FE", so it depends on how Wwn.toString formats the first byte.
    	if(this.getProxyAddress()== null)
    		return false;
    	
    	if(this.getProxyAddress().toString().startsWith( "FE"))
    		return true;
    	else 
    		return false;
    }
    
    public void sync( PortInfo newCopy) {
		// Copies this port's state into newCopy, building new Wwn, Mac and String objects rather
		// than assigning references, while parentHbaNode is shared by reference. vportList,
		// vfList, vfCount, removedVportList, hbaAttributes, callStatus, vmcount, downloadStatus,
		// resetStatus and the original LUN-unmask flags are not copied; vportCount is copied.
		newCopy.proxyAddress = new Wwn(this.proxyAddress.getWwn());
	   	
		newCopy.PortWWN = new Wwn(this.PortWWN.getWwn());
	    
		newCopy.NodeWWN = new Wwn(this.NodeWWN.getWwn());
	   	newCopy.mac = new Mac(this.mac.getMac());
	   	newCopy.currentMac = new Mac(this.currentMac.getMac());
	   	newCopy.hasAddr = this.hasAddr;
	   	newCopy.hasNIC = this.hasNIC;
	   	newCopy.iscsiInitiatorName    = new String ( this.iscsiInitiatorName    );
	    newCopy.iscsiDefaultName      = new String ( this.iscsiDefaultName      );
	    newCopy.iscsiAlias            = new String ( this.iscsiAlias            );
	    newCopy.FabricName = new Wwn(this.FabricName.getWwn());
        newCopy.HostName = new String(this.HostName);
        newCopy.MfgName = new String(this.MfgName);
        newCopy.hbaSerialNumber = new String(this.hbaSerialNumber);
        newCopy.hbaTypeString = new String(this.hbaTypeString);
        newCopy.hbaAlias = new String(this.hbaAlias);
        newCopy.Flags = this.Flags;
        
        newCopy.downloadGeneralStatus = this.downloadGeneralStatus;
                newCopy.downloadDetailedStatus = this.downloadDetailedStatus; 
                newCopy.resetGeneralStatus = this.resetGeneralStatus;
                newCopy.resetDetailedStatus = this.resetDetailedStatus; 
                newCopy.persistentBindingDisplayMode = this.persistentBindingDisplayMode; 
	    
	    
    	newCopy.portState = this.portState;
    	newCopy.portTextDisplayMode = this.portTextDisplayMode;
    	 newCopy.linkStatus = this.linkStatus;
        newCopy.physicalLinkStatus = this.physicalLinkStatus;
        newCopy.targetBindType = this.targetBindType;
        newCopy.discoveredStatus = this.discoveredStatus;
        newCopy.driverType = this.driverType;
        newCopy.beaconState = this.beaconState;
        newCopy.proxyOnly  = this.proxyOnly;
        newCopy.beaconBlinker = this.beaconBlinker;
        newCopy.runningDiagTest = this.runningDiagTest;
        newCopy.dumpState = this.dumpState;
        newCopy.dumpStatus = this.dumpStatus;
        newCopy.localIpAddress = this.localIpAddress;
        newCopy.isCurrentlySelected = this.isCurrentlySelected;
    
        newCopy.allLunsUnmaskedPerm = this.allLunsUnmaskedPerm;
        newCopy.allLunsUnmaskedActive = this.allLunsUnmaskedActive;
        newCopy.parentHbaNode = this.parentHbaNode;
        // Fails when portNumber has been set to null.
        newCopy.portNumber = new String(this.portNumber);
        newCopy.physicalPortNumber = this.physicalPortNumber;
        newCopy.functionNumber = this.functionNumber;
        newCopy.busNumber = this.busNumber;
        newCopy.subAdapterNumber = this.subAdapterNumber;
        newCopy.specialFeatures = this.specialFeatures;
        newCopy.portCategory = this.portCategory;
        newCopy.vportCount = this.vportCount;
        newCopy.targetMode = this.targetMode;
    
        newCopy.channelMgmtVersion = this.channelMgmtVersion;
                
        // The copy runs from this.ipInfo into newCopy.ipInfo, the same direction as the rest of
        // the method; both must be non-null.
        this.ipInfo.sync( newCopy.ipInfo);
        
    
    }
    
    
	    /**
     * Stores the Proxy Host info. For a remote port it is a fictitious WWN
     * whose first byte is hex FF or FE, and whose last 4 bytes are
     * the IP address of the node that the port is remotely attached to.
     */
	
	private Wwn proxyAddress = null;
	/**
	 * PortWWN is public and can be replaced directly. For iSCSI and NIC ports it holds the port
	 * MAC bytes set by SetPortInfo or setAddress.
	 */
	public Wwn PortWWN = null;
	private Wwn NodeWWN = null;
	private Wwn FabricName = null;
	private Mac mac;
	private Mac currentMac;
	/**
	 * hasAddr and hasNIC drive the precedence in setAddress: once a NIC address is recorded, later
	 * addresses are ignored.
	 */
	private boolean hasAddr = false;
	private boolean hasNIC = false;

	private String iscsiInitiatorName = null;
	private String iscsiDefaultName = null;
	private String iscsiAlias = null;
		
    /**
     * The sign bit (HBA_LOCAL_MASK) marks a local adapter, and isLocalHba reads only that bit.
     */
    public int       Flags;
    public String    HostName;
    public String    MfgName;
    public String    hbaSerialNumber;
    public String    portNumber = null;
    public int	     physicalPortNumber = 0; 
    public int       functionNumber = 0;
    public int	     busNumber = -1; 
    public int	     subAdapterNumber = 0; 
    public String    hbaTypeString;
    public int       downloadStatus;
    public int       resetStatus;
    int       downloadGeneralStatus;
    int       downloadDetailedStatus;
    int       resetGeneralStatus;
    int       resetDetailedStatus;
    private int       persistentBindingDisplayMode;
    protected  String     hbaAlias;

    /**
     * Derived by setPortState from linkStatus; isLinkUp reads 0 as up and anything else as down.
     */
    public int       portState;	
    public int       portTextDisplayMode;
    public int       driverType;
    public int       beaconState;            // ON, OFF
    public boolean   proxyOnly;
    public int       linkStatus;
    public int       physicalLinkStatus;
    public int       targetBindType;
    public int       beaconBlinker = 0;
    /**
     * A new port starts UNDISCOVERED (1) until setDiscoveredStatus changes it.
     */
    public int       discoveredStatus = UNDISCOVERED;
    public boolean   runningDiagTest = false;
    public boolean   dumpState = false;
    public int       dumpStatus;
    public long	 localIpAddress;
    	
    /**
     * Current and original unmask flags for each mask mode. The originals are the baseline that
     * the isOriginal, restore and setNewOriginal methods compare against or copy from.
     */
    boolean allLunsUnmaskedPerm = false;
    boolean allLunsUnmaskedActive = false;
    boolean allLunsUnmaskedOriginalPerm = false;
    boolean allLunsUnmaskedOriginalActive = false;
    
    public boolean   isCurrentlySelected;
    
    public DefaultMutableTreeNode parentHbaNode;

    public ArrayList vportList = null;
    public int vportCount = 0;

    public ArrayList vfList = null;
    public int vfCount = 0;
	
	
	
    private int vmcount = 0;
	
	
	
	
	
	
    public int getVMCount()    
	{    	
		return vmcount;    	
	}
    
    public void setVMCount(int count)
    {
		this.vmcount = count;
	}

    public int       callStatus;
    public int       specialFeatures;  // HISF_* feature bit flags
    private boolean targetMode = false;

    public HbaAttributes hbaAttributes = null;

    /**
     * Holds WWNs of vports reported as removed. Entries leave through deleteRemovedVportFromList
     * or resolveRemovedVports.
     */
    private List removedVportList = Collections.synchronizedList(new LinkedList());

    public IPInfo ipInfo = null;

    /**
     * Derived by setPortCategory; it starts as LP, matching specialFeatures 0.
     */
    private int portCategory = PORT_CATEGORY_LP;
    private int portConnectorType = PORT_CONNECTORY_TYPE_SFP;
    
    private int channelMgmtVersion = 0;

    public static final int DISCOVERED      =  0;
    public static final int UNDISCOVERED    =  1;

    public static final int LINK_OK         =  0;
    public static final int LINK_DOWN       =  1;

    /**
     * Values for downloadStatus. The constructors and every SetPortInfo overload reset the status
     * to DOWNLOAD_IDLE.
     */
    public static final int DOWNLOAD_IDLE        =  0;
    public static final int DOWNLOAD_IN_PROGRESS =  1;
    public static final int DOWNLOAD_COMPLETE    =  2;

    public static final int RESET_IDLE        =  0;
    public static final int RESET_IN_PROGRESS =  1;

    public static final int HBA_TYPE_MASK   =   0x00FFFFFF;
    public static final int HBA_LOCAL_MASK  =   0x80000000;

    public static final int MASK_MODE_PERM   =  1;
    public static final int MASK_MODE_ACTIVE =  2;

    /**
     * Values for portTextDisplayMode, chosen in the switch in toString; any other value shows the
     * same text as WWPN_ONLY.
     */
    public static final int PORT_TEXT_DISPLAY_MODE_WWPN_ONLY           = 0;
    public static final int PORT_TEXT_DISPLAY_MODE_WWPN_PLUS_HOSTNAME  = 1;
    public static final int PORT_TEXT_DISPLAY_MODE_WWPN_OR_ALIAS       = 2;

    /**
     * Bit flags combined in specialFeatures, which setPortCategory, getOperatingMode and the is*
     * checks test with &. For example, 0x12 means multi-function plus FCoE, which isFcoeFunction
     * accepts once setPortCategory has made the port CNA.
     */
    public static final int HISF_HBA_HORNET_MENLO          = 0x00000001;
    public static final int HISF_DISCOVERY_SF_MULTI_FUNC   = 0x00000002;
    public static final int HISF_HBA_ISCSI_MILI            = 0x00000004;
    public static final int HISF_HBA_NIC_MILI              = 0x00000008;
    public static final int HISF_HBA_FCOE_MILI             = 0x00000010;
    public static final int HISF_HBA_HARRIER               = 0x00000020;
    public static final int HISF_HBA_10GBASET              = 0x00000040;
    public static final int HISF_HBA_LANCER                = 0x00000080;
    public static final int HISF_RUNNING_IN_VM             = 0x00000100;
    public static final int HISF_HBA_MULTI_ASIC            = 0x00000200;
    public static final int HISF_HBA_NIC_ROCE              = 0x00000400;
    public static final int HISF_HBA_PRISM                 = 0x00001000;

    /**
     * Values returned by getOperatingMode; FC is also the result for every port without the
     * multi-function bit.
     */
    public static final int OPERATING_MODE_FC              = 0;
    public static final int OPERATING_MODE_NIC             = 1;
    public static final int OPERATING_MODE_FCOE            = 2;
    public static final int OPERATING_MODE_ISCSI           = 3;
    public static final int OPERATING_MODE_ROCE            = 4;


    /**
     * Values that setPortCategory stores in portCategory and that toString and the function checks
     * compare against.
     */
    public static final int PORT_CATEGORY_LP               = 0;
    public static final int PORT_CATEGORY_MENLO            = 1;
    public static final int PORT_CATEGORY_CNA              = 2;
    public static final int PORT_CATEGORY_HARRIER          = 3;
    public static final int PORT_CATEGORY_LANCER_FC        = 4;
    public static final int PORT_CATEGORY_PRISM            = 5;

    public static final int PORT_CONNECTORY_TYPE_SFP       = 0;
    public static final int PORT_CONNECTOR_TYPE_10GBASET   = 1;


    public static final int PORT_STATUS_ITEM_RESET_STATUS     = 0;
    public static final int PORT_STATUS_ITEM_DOWNLOAD_STATUS  = 1;
    public static final int PORT_STATUS_ITEM_DUMP_STATE       = 2;
    public static final int PORT_STATUS_ITEM_DIAG_RUNNING     = 3;
}
