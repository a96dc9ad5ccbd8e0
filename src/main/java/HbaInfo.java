/*
 * Holds the state of one adapter port: its addresses (proxy, port, node and fabric WWNs plus a
 * MAC), host and type strings, flags, CNA settings, and download and dump status. The
 * specialFeatures bitmask drives classification. getHbaCategory and setOperatingMode derive the
 * category and mode from its bits. setOperatingMode also copies the port WWN for Harrier adapters,
 * so PortWWN must be set before it runs, as the constructors do. The IP helpers test the local
 * flag bit first and otherwise fall back to the proxy address's first byte. sync copies state into
 * another instance, and custom serialization writes the transient WWNs by hand.
 */
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class HbaInfo 
    implements Serializable
{
    /**
     * hasAddr and hasNIC record which kind of address setAddress has already accepted; sync copies
     * them, but every constructor leaves them false.
     */
    private boolean hasAddr = false;
    private boolean hasNIC  = false;
    private boolean multiAsic = false;

    /**
     * Bit field whose top bit (HBA_LOCAL_MASK) marks the adapter as local, which switches the IP
     * helpers from the proxy address to localIpAddress.
     */
    public int Flags;
    public String HostName;
    public String serialNumber;
    public String hbaTypeString;

    public int hbaState;

    public boolean proxyOnly;
    public int linkStatus;
    public long localIpAddress;

    public boolean isCurrentlySelected;

    /**
     * Cache of the last category computed by getHbaCategory, which overwrites it on every call, so
     * a value set through setHbaCategory lasts only until the next getHbaCategory.
     */
    public int hbaCategory;
    /**
     * Derived from specialFeatures by setOperatingMode and holds one of the OPERATING_MODE_
     * constants.
     */
    public int operatingMode;
    public int callStatus;

    /**
     * Feature bitmask read by getHbaCategory, isMultiFunc and setOperatingMode; setOperatingMode
     * only ever adds bits to it.
     */
    public int specialFeatures;

    public static final int HBA_STATE_OK = 0;
    public static final int HBA_STATE_DOWN = 1;
    public static final int HBA_STATE_OVERHEAT = 2;
    public static final int HBA_TYPE_MASK = 0x00FFFFFF;
    /**
     * This is the int sign bit, so any Flags value with it set is negative.
     */
    public static final int HBA_LOCAL_MASK = 0x80000000;
    public static final int MASK_MODE_PERM = 1;
    public static final int MASK_MODE_ACTIVE = 2;

    public static final int HBA_CATEGORY_LP = 0;
    public static final int HBA_CATEGORY_MENLO = 1;
    public static final int HBA_CATEGORY_CNA = 2;
    public static final int HBA_CATEGORY_HARRIER = 3;
    public static final int HBA_CATEGORY_LANCER_FC = 4;
    public static final int HBA_CATEGORY_PRISM = 5;

    public static final int OPERATING_MODE_FC = 0;
    public static final int OPERATING_MODE_NIC = 1;
    public static final int OPERATING_MODE_FCOE = 2;
    public static final int OPERATING_MODE_ISCSI = 3;

    // download related variables
    private int downloadGeneralStatus;
    private int downloadDetailedStatus;
    private int downloadStatus;

    // dump blob related variables
    public boolean dumpState = false;
    public int dumpStatus;


    // CNA specific configuration
    private int defaultEto;
    private int ldto;
    private int maxMtu;

    private String firmwareVersion;
    private String biosVersion;
    private String adapterModel;


    /**
     * Yields an adapter in HBA_STATE_DOWN with empty addresses and strings and zeroed numbers, so
     * the address and string getters return non-null objects before real data arrives.
     */
    public HbaInfo()
    {
        proxyAddress = new Wwn();
        mac = new Mac();
        NodeWWN = new Wwn();
        PortWWN = new Wwn();
        mac = new Mac();
        HarrierPortWwn = new Wwn();
        FabricName = new Wwn();
        Flags = 0;
        HostName = new String();
        serialNumber = new String();
        hbaTypeString = new String();
        proxyOnly = false;
        linkStatus = 0;
        localIpAddress = 0;
        hbaState = HBA_STATE_DOWN;
        specialFeatures = 0;
        defaultEto = 0;
        maxMtu = 0;
        ldto = 0;
        firmwareVersion = new String();
        biosVersion = new String();
        adapterModel = new String();
        callStatus = 0;
        operatingMode = 0;        
    }

    
    /**
     * Requires a non-null port_wwn because the MAC is built from its bytes. setOperatingMode is
     * called last because it reads PortWWN for Harrier adapters and derives operatingMode from
     * sp_feat.
     */
    public HbaInfo( String HbaType,
                    Wwn ip_addr,
                    Wwn node_wwn,
                    Wwn port_wwn,
                    String host_name,
                    String serial_num, 
                    int flags,
                    int sp_feat )
    {
        hbaTypeString = HbaType;
        proxyAddress = ip_addr;
        NodeWWN = node_wwn;
        PortWWN = port_wwn;
        mac = new Mac(PortWWN.getWwn());
        HarrierPortWwn = new Wwn();
        HostName = host_name;
        serialNumber = serial_num;
        Flags = flags;
        hbaState = HBA_STATE_DOWN;
        FabricName = new Wwn();
        specialFeatures = sp_feat;
        defaultEto = 0;
        maxMtu = 0;
        ldto = 0;
        firmwareVersion = new String();
        biosVersion = new String();
        adapterModel = new String();
        callStatus = 0;        
		setOperatingMode(specialFeatures);

    }

    /**
     * The port WWN is formed from the given MAC's bytes, and the stored MAC is then rebuilt from
     * that WWN, so the instance ends up with its own Mac rather than the caller's; the node WWN
     * stays empty.
     */
    public HbaInfo( String HbaType,
                    Wwn ip_addr,
					Mac mac,
                    String host_name,
                    String serial_num, 
                    int flags,
                    int sp_feat )
    {
        hbaTypeString = HbaType;
        proxyAddress = ip_addr;
		this.mac = mac;
		this.NodeWWN = new Wwn();
		this.PortWWN = new Wwn(this.mac.getMac());
		this.mac = new Mac(this.PortWWN.getWwn());
        HarrierPortWwn = new Wwn();
        HostName = host_name;
        serialNumber = serial_num;
        Flags = flags;
        hbaState = HBA_STATE_DOWN;
        FabricName = new Wwn();
        specialFeatures = sp_feat;
        defaultEto = 0;
        maxMtu = 0;
        ldto = 0;
        firmwareVersion = new String();
        biosVersion = new String();
        adapterModel = new String();
        callStatus = 0;        
		setOperatingMode(specialFeatures);

    }

    public long getLocalIpAddress()
    {
        return localIpAddress;
    }
    
    public void setLocalIpAddress( long AsLong )
    {
        localIpAddress = AsLong;
    }
    
    public void setProxyOnly( boolean state)
    {
        proxyOnly = state;
    }
    
    public boolean isProxyOnly()
    {
        return proxyOnly;
    }

    
    public boolean isMultiAsic() 
    {
         return multiAsic;
    }

    public void setMultiAsic(boolean multiAsic) 
    {
        this.multiAsic = multiAsic;
    }

    public int getLinkStatus()
    {
        return linkStatus;
    }

    /**
     * Keeps the same proxyAddress object and hands addr's bytes to its setWwn, unlike setAddress,
     * which replaces the PortWWN reference.
     */
    public void setProxyAddress( Wwn addr )
    {
        proxyAddress.setWwn( addr.getWwn() );
    }

    public void SetPortWWN( Wwn addr )
    {
        PortWWN.setWwn( addr.getWwn() );
    }

    
    
    public Wwn getProxyAddress()
    {
        return proxyAddress;
    }
    
    public Wwn getPortWWN()
    {
        return PortWWN;
    }
    
    /**
     * Returns the port WWN typed as Object.
     */
    public Object getPortAddr()
    {
        return PortWWN;
    }

	public Mac getMac()
	{
		return mac;
	}
    
    public Wwn getNodeWWN()
    {
        return NodeWWN;
    }

    public Wwn getFabricName()
    {
        return FabricName;
    }
    
    public Wwn getHarrierPortWwn()
    {
        return HarrierPortWwn;
    }
	
    public int getFlags()
    {
        return Flags;
    }
    
    public void setFlags( int flags)
    {
        Flags = flags;
    }
    
    public String getHostName()
    {
        return HostName;
    }
    
    public void setHostName( String name)
    {
        HostName = name;
    }

    public String getSerialNumber()
    {
        return serialNumber;
    }

    public int getLdto()
    {
        return ldto;
    }

    public int getMaxMtu()
    {
        return maxMtu;
    }

    public int getDefaultEto()
    {
        return defaultEto;
    }

    public String getFirmwareVersion()
    {
        return firmwareVersion;
    }

    public String getBiosVersion()
    {
        return biosVersion;
    }

    public String getAdapterModel()
    {
        return adapterModel;
    }

    

    /**
     * The three ints are stored first. Then toString is called on each string argument, so a null
     * string throws NullPointerException and the string fields after it are left unset.
     */
    public void SetCnaInfo(
        String sn,
        int ldto,
        int mtu,
        int eto,
        String fwVer,
        String biosVer,
        String model )
    {
        this.ldto = ldto;
        this.maxMtu = mtu;
        this.defaultEto = eto;
        this.serialNumber = sn.toString();
        this.firmwareVersion = fwVer.toString();
        this.biosVersion = biosVer.toString();
        this.adapterModel = model.toString();
    }


    public void setHbaTypeString( String HbaTypeStr )
    {
        hbaTypeString = HbaTypeStr;
    }

    public String getHbaTypeString()
    {
        return hbaTypeString;
    }
    
    /**
     * Example: Flags 0x80000005 has the top bit set and counts as local; 0x00000005 does not.
     */
    public boolean isLocalHba()
    {
       if( (this.Flags & HBA_LOCAL_MASK) == HBA_LOCAL_MASK)
           return true;
       
       return false;
    }
    
    public void setHbaState( int state )
    {
        hbaState = state;
    }
    
    public int getHbaState()
    {
        return hbaState;
    }
    

    public String getWwpnString()
    {
       return PortWWN.toString();
    }
    
    public int getSpecialFeatures()
    {
        return specialFeatures;
    }

    /**
     * Bits are tested in a fixed order and the first match wins: 0x20, 0x02, 0x01, 0x80, 0x1000,
     * otherwise LP. Example: specialFeatures 0x21 yields HBA_CATEGORY_HARRIER, not MENLO, because
     * 0x20 is checked first.
     */
    public int getHbaCategory()
    {
        if(( specialFeatures & 0x20 ) !=0)
		{
            hbaCategory = HBA_CATEGORY_HARRIER;
        }
		else if(( specialFeatures & 0x02 ) != 0)
        {
            hbaCategory = HBA_CATEGORY_CNA;
        }
        else if(( specialFeatures & 0x01 ) != 0)
        {
            hbaCategory = HBA_CATEGORY_MENLO;
        }
        else if(( specialFeatures & 0x80 ) != 0)
        {
           hbaCategory = HBA_CATEGORY_LANCER_FC;
        } 
		else if(( specialFeatures & 0x1000 ) != 0)
        {

           hbaCategory = HBA_CATEGORY_PRISM;
        }
        else
        {
            hbaCategory = HBA_CATEGORY_LP;
        }
        return hbaCategory;
    }

    /**
     * Tests the same 0x02 bit that makes getHbaCategory report CNA, unless 0x20 is also set.
     */
    public boolean isMultiFunc()
    {
        if(( specialFeatures & 0x02 ) != 0)
        {
            return true;
        }
        return false;
    }
    
    public void setHbaCategory( int category)
    {
        hbaCategory = category;
    }
    
    /**
     * The first call always takes addr. A later call replaces it only if it is a NIC address and
     * no NIC address has been taken yet, so a NIC address wins over a non-NIC one and the first
     * NIC address is kept. addr is stored by reference, and the MAC is rebuilt from it each time.
     */
    public void setAddress(Wwn addr,boolean nic)
	{		
		if(!hasAddr)
		{
			PortWWN = addr;
			this.mac = new Mac(this.PortWWN.getWwn());
			hasAddr = true;
			if(nic)
			{
				hasNIC = true;
			}
		}
		else if(nic && !hasNIC)
		{
			PortWWN = addr;
			this.mac = new Mac(this.PortWWN.getWwn());
			hasNIC = true;
		}
		
	}

    public int getOperatingMode()
    {
        return operatingMode;
    }
	
	/**
	 * Reads the parameter, not the field of the same name, so callers pass in the bitmask to test.
	 */
	public boolean isRoce(int specialFeatures)
	{
		if((specialFeatures & 0x400)!=0)
		{
			return true;
		}
		return false;
	}

    /**
     * Example: features 0x22 has the 0x20 bit without 0x08 or 0x04, so HarrierPortWwn becomes a
     * new Wwn built from PortWWN's bytes. Since 0x02 is set but none of 0x08, 0x04 or 0x10 is,
     * operatingMode keeps its previous value.
     */
    public void setOperatingMode( int features)
    {
        // Harrier adapters outside NIC and iSCSI mode keep a copy of the port WWN
        if (((features & 0x20) != 0)&&
            ((features & 0x08) == 0)&&
	        ((features & 0x04) == 0)		
		  )
        {
            HarrierPortWwn = new Wwn(PortWWN.getWwn());
        }

        // OR-ing never clears bits, so the mode below is decided from the accumulated mask, not
        // from the argument alone.
        specialFeatures |= features;
			
        // Inside this branch later checks overwrite earlier ones, so FCOE (0x10) beats ISCSI
        // (0x04), which beats NIC (0x08); if none of them is set, operatingMode is left unchanged.
        if( ( specialFeatures & 0x02) != 0 )
        {
            if((specialFeatures & 0x08) != 0)
            {
                 operatingMode = OPERATING_MODE_NIC;
            }
            
            if((specialFeatures & 0x04) != 0)
            {
                 operatingMode = OPERATING_MODE_ISCSI;
            }
            
            if((specialFeatures & 0x10) != 0)
            {
                operatingMode = OPERATING_MODE_FCOE;
            }        
        } 
		else if( ( specialFeatures & 0x01) != 0)
        {
             this.operatingMode = OPERATING_MODE_FC;
        } 
		else 
		{
             this.operatingMode = OPERATING_MODE_FC;
        }
    }
	
    // Dump support

    public void setDumpingState( boolean state )
    {
        dumpState = state;
    }
    
    public void setDumpStatus(  int status )
    {
        dumpStatus = status;        
    }
    
    public int getDumpStatus()
    {
        return dumpStatus;
    }
    
    public boolean isDumping()
    {
        return dumpState;
    }
    
    // 
    // Set and get the call status
    //
    public void setCallStatus( int status)
    {
        this.callStatus = status;
    }
    
    public int getCallStatus()
    {
        return callStatus;
    }

    
    /**
     * For a local adapter the text comes from Support.ipAddrToString. Otherwise the proxy address
     * counts as an IP address only when its first byte is 0xfe or 0xff, and then bytes 4 to 7
     * become dotted decimal; any other proxy address gives null.
     */
    public String getIpAddressString()
    {
        String ipAddr;
        ipAddr = new String();

        boolean gotValidAddr = false;
           
        if( isLocalHba() )
        {
            ipAddr = Support.ipAddrToString( localIpAddress);
        }
        else
        {
            byte[] addrBytes= proxyAddress.getWwn();

            if(      ( addrBytes[0] == (byte)0xfe )
                  || ( addrBytes[0] == (byte)0xff ) )
            {
                // It's an IP address
                gotValidAddr = true;

                for( int i = 4; i < 8; i++ )
                {
                    Byte B = new Byte(addrBytes[i]);
                    int tmp = B.intValue();

                    // Bytes are signed, so values above 127 arrive negative; example: byte -64
                    // becomes 192.
                    if( tmp < 0 )
                        tmp = 256 + tmp;
                    ipAddr = ipAddr + Integer.toString(tmp);
                    if( i < 7 )
                        ipAddr = ipAddr + ".";
                }
            }
            if( ! gotValidAddr )
            {
                ipAddr = null;
            }
        }
        return ipAddr;
    }
    
    /**
     * Applies the same tests as getIpAddressString, but a local adapter also needs a non-zero
     * localIpAddress. A remote adapter that passes here gets a non-null string from
     * getIpAddressString.
     */
    public boolean hasIpAddress()
    {
        boolean valid = false;
        
        if( this.isLocalHba() )
        {
            if( localIpAddress == 0 )
                valid = false;
            else
                valid=true;
        }
        else
        {
            byte[] addrBytes= proxyAddress.getWwn();

            if(      ( addrBytes[0] == (byte)0xfe )
                  || ( addrBytes[0] == (byte)0xff ) )
            {
                valid=true;
            }
            else
                valid=false;
        }
        return valid;
    }


    public boolean isSelected()
    {
        return isCurrentlySelected;
    }
    
    public void setSelected( boolean state )
    {
        isCurrentlySelected = state;
    }

    public void setDownloadCompletionStatus( int gen_complete_status, int detailed_complete_status )
    {
        downloadGeneralStatus = gen_complete_status;
        downloadDetailedStatus = detailed_complete_status;
    }
    
    
    public void setDownloadStatus( int download_status )
    {
        this.downloadStatus = download_status;
    }

    public int getDownloadStatus()
    {
        return downloadStatus;
    }
    
    public int getDownloadGeneralStatus()
    {
        return downloadGeneralStatus;
    }

    
    public int getDownloadDetailedStatus()
    {
        return downloadDetailedStatus;
    }

    
    
    
    public String toString()
    {
        return hbaTypeString;
    }

    /**
     * Depends on the string form of the proxy address beginning with "FE"; a null proxy address
     * gives false.
     */
    public boolean isCIMPort()
    {
        if (this.getProxyAddress() == null)
        {
            return false;
        }
        else
        {
            if(this.getProxyAddress().toString().startsWith("FE"))
            {
                return true;
            }
        }
        return false;    
    }
    
    
    /**
     * Reports true for every instance, whatever its features.
     */
    public boolean isSkyhawk()
    {
        return true;
    }
    
    
    /**
     * Copies this instance's state into value, building new Wwn, Mac and String objects so the two
     * share none of them. Fields not assigned here, such as HarrierPortWwn, multiAsic,
     * operatingMode, selection and download status, keep value's own values. new String throws
     * NullPointerException if any copied string is null.
     */
    public void sync(HbaInfo value)
    {
        value.proxyAddress = new Wwn(proxyAddress.getWwn());
        value.PortWWN = new Wwn(PortWWN.getWwn());
		value.mac = new Mac(this.mac.getMac());
        value.NodeWWN = new Wwn(NodeWWN.getWwn());
        value.FabricName = new Wwn(FabricName.getWwn());
        value.hasAddr = hasAddr;
        value.hasNIC = hasNIC;
        value.HostName = new String(HostName);
        value.hbaTypeString = new String(hbaTypeString);
        value.Flags = Flags;
        value.hbaState = hbaState;
        value.linkStatus = linkStatus;
        value.proxyOnly = proxyOnly;
        value.localIpAddress = localIpAddress;
        value.specialFeatures = specialFeatures;
        value.dumpState = dumpState;
        value.dumpStatus = dumpStatus;
        value.defaultEto = defaultEto;
        value.ldto = ldto;
        value.maxMtu = maxMtu;
        value.serialNumber = new String(serialNumber);
        value.firmwareVersion = new String(firmwareVersion);
        value.biosVersion = new String(biosVersion);
        value.adapterModel = new String(adapterModel);
        value.callStatus = callStatus;                
    }
    
    /**
     * The transient WWNs follow the default fields as 32 bytes interleaved by index: for each i
     * from 0 to 7, byte i of the proxy, port, node and fabric WWNs in turn.
     */
    private void writeObject(ObjectOutputStream out) 
    throws IOException
    {
        out.defaultWriteObject();
        // the Wwns are transient, write their bytes by hand
        for(int i=0; i < 8; i++)
        {
        	out.writeByte(proxyAddress.getWwnByte(i));
        	out.writeByte(PortWWN.getWwnByte(i));
        	out.writeByte(NodeWWN.getWwnByte(i));
        	out.writeByte(FabricName.getWwnByte(i));
        }
    }

    /**
     * Must read in exactly the interleaved order writeObject uses, or bytes land in the wrong WWN.
     * HarrierPortWwn is transient and not written, so it stays null after deserialization.
     */
    private void readObject(ObjectInputStream in) 
    throws IOException, ClassNotFoundException
    {
    	in.defaultReadObject();
    	// reread all the Wwns
    	
    	proxyAddress = new Wwn();
    	PortWWN = new Wwn();
    	NodeWWN = new Wwn();
    	FabricName = new Wwn();
    	
        for(int i=0; i < 8; i++)
        {
        	proxyAddress.setWwnByte(i,in.readByte());
        	PortWWN.setWwnByte(i,in.readByte());
        	NodeWWN.setWwnByte(i,in.readByte());
        	FabricName.setWwnByte(i,in.readByte());
        }
    	
    }
    
    
    /**
     * Transient because writeObject and readObject serialize them by hand.
     */
    private transient Wwn proxyAddress;
    private transient Wwn PortWWN;
    private transient Wwn NodeWWN;
    private transient Wwn FabricName;
    private transient Wwn HarrierPortWwn;    
	private Mac mac;
	
}
