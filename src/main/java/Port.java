/*
 * Holds the GUI's record of one port: its proxy, port and fabric WWNs, flags, host name, category,
 * bus and sub-adapter numbers, a batch-operation status and flags for selection, display and
 * download. The constructors and SetPort fill these fields, and the getters and setters expose
 * them to the rest of the GUI. Custom serialization adds the proxy and port WWN bytes after the
 * default fields, so writeObject and readObject must keep the same byte order. toString builds the
 * label text, and hostMode chooses which of three formats it uses.
 */
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/* 
==========================================================================================
==========================================================================================
Contains the state of the Port as known to the GUI.
==========================================================================================
==========================================================================================
*/

public class Port
    implements Serializable
{
    /**
     * After the default fields, writes eight pairs of bytes, one byte from the proxy WWN and then
     * one from the port WWN, giving 16 alternating bytes.
     */
    private void writeObject(ObjectOutputStream oos)
      throws IOException
    {
      oos.defaultWriteObject();
      int i;
      
      for (i=0; i<8; i++) 
      {
          oos.writeByte(proxyAddress.getWwnByte(i));
          oos.writeByte(PortWWN.getWwnByte(i));
      }
      
    }

    /**
     * Must read exactly the order writeObject uses: for each index, proxy byte first, then port
     * WWN byte.
     */
    private void readObject(java.io.ObjectInputStream in)
         throws IOException, ClassNotFoundException 
    {
         in.defaultReadObject();

         int i;
         // Fresh Wwn objects are created here, replacing whatever the default read left in these
         // fields, before their bytes are set.
         proxyAddress = new Wwn();
         PortWWN      = new Wwn();

         for (i=0; i<8; i++) 
         {
             proxyAddress.setWwnByte(i, in.readByte());
             PortWWN.setWwnByte(i, in.readByte());
         }
    }

    
    //constructors
    public Port()
    {
        super();
        // The defaults are empty strings, selected and download candidate both true, status IDLE,
        // and communicationType -1, which is none of the COMMUNICATION_TYPE constants.
        proxyAddress            = new Wwn();
        PortWWN                 = new Wwn();
        adapterLevelAddress     = false;
        fabricAddress           = new Wwn();
        hbaType                 = new String();
        Flags                   = 0;
        HostName                = new String();
        selected                = true;
        downloadCandidate       = true;
        displayed               = false;
        opStatus                = Port.BATCH_STATUS_IDLE;

        targetMode              = false;
        portCategory            = 0;
        physicalPortNumber      = 0;
        communicationType       = -1;
        busNumber               = 0;
        subAdapterNumber        = 0;
    }
    
    /**
     * Builds new Wwn objects from the arguments' getWwn values instead of keeping the argument
     * references; _hbaType and _HostName must not be null, because toString is called on them.
     */
    public Port(Wwn _proxyAddress, Wwn _PortWWN, boolean localProxy, Wwn _fabircAddress, String _hbaType, int _Flags, String _HostName, boolean _selected, boolean _downloadCandidate, boolean _displayed, boolean _targetMode, int _portCategory, int physical, int bus, int subAdapter)
    {
        super();
        
        proxyAddress            = new Wwn(_proxyAddress.getWwn());
        PortWWN                 = new Wwn(_PortWWN.getWwn());
        adapterLevelAddress     = localProxy;
        fabricAddress           = new Wwn(_fabircAddress.getWwn());
        hbaType                 = _hbaType.toString();
        Flags                   = _Flags;
        HostName                = _HostName.toString();
        selected                = _selected;
        downloadCandidate       = _downloadCandidate;
        displayed               = _displayed;
        opStatus                = Port.BATCH_STATUS_IDLE;

        targetMode              = _targetMode;
        portCategory            = _portCategory;
        physicalPortNumber      = physical;

        communicationType       = -1;
        
        busNumber               = bus;
        subAdapterNumber        = subAdapter;
    }

    /**
     * Writes into the existing Wwn objects through setWwn, so Wwn references already taken from
     * the getters see the new values. It leaves adapterLevelAddress, downloadCandidate and
     * displayed unchanged, and resets opStatus to IDLE and communicationType to -1.
     */
    public void SetPort(Wwn _proxyAddress, Wwn _PortWWN, Wwn _fabircAddress, String _hbaType, int _Flags, String _HostName, boolean _selected, boolean _targetMode, int _portCategory, int physical, int bus, int subAdapter)
    {
        proxyAddress.setWwn(_proxyAddress.getWwn());
        PortWWN.setWwn(_PortWWN.getWwn());
        fabricAddress.setWwn(_fabircAddress.getWwn());
        hbaType                 = _hbaType.toString();
        Flags                   = _Flags;
        HostName                = _HostName.toString();
        selected                = _selected;
        opStatus                = Port.BATCH_STATUS_IDLE;

        targetMode              = _targetMode;
        portCategory            = _portCategory;
        physicalPortNumber      = physical;
        communicationType       = -1;
        
        busNumber               = bus;
        subAdapterNumber        = subAdapter;
    }    
    
    //properties
    public Wwn proxyAddress;
    public Wwn getProxyAddress()
    {
        return proxyAddress;
    }

    public Wwn PortWWN;
    public Wwn getPortWWN()
    {
        return PortWWN;
    }
    
    public boolean adapterLevelAddress;
    public boolean isAdapterLevelAddress()
    {
        return adapterLevelAddress;
    }
    
    public Wwn fabricAddress;
    public Wwn getFabricAddress()
    {
        return fabricAddress;
    }
    
    public String hbaType;
    public int Flags;
    public int getFlags()
    {
        return Flags;
    }
    public String HostName;
    
    public String getHostName()
    {
        return HostName;
    }
    
    public String getHbaType()
    {
        return hbaType;
    }
    
    public boolean isLocalHba()
    {
        // Tests the top (sign) bit of Flags: for example 0x80000001 gives true and 0x7FFFFFFF
        // gives false.
        if ((Flags & 0x80000000) == 0x80000000)
            return true;
        else
            return false;
    }

    public boolean selected;
    public void setSelected(boolean _selected)
    {
        selected = _selected;
    }
    public boolean isSelected()
    {
        return selected;
    }
    
    /**
     * No constructor sets this field, so it starts false; global, linkState, localHost, hostMode
     * and mockStateCounter likewise start at the Java defaults.
     */
    private boolean skipProcessing;
    public void setSkipProcessing(boolean _skipProcessing)
    {
        skipProcessing = _skipProcessing;
    }
    public boolean skipProcessing()
    {
        return skipProcessing;
    }
    
    public boolean downloadCandidate;
    public void setDownloadCandidate(boolean _downloadCandidate)
    {
        downloadCandidate = _downloadCandidate;
    }
    public boolean isDownloadCandidate()
    {
        return downloadCandidate;
    }

    public boolean displayed;
    public void setDisplayed(boolean val)
    {
        displayed = val;
    }
    public boolean isDisplayed()
    {
        return displayed;
    }
    
    public boolean global;
    public void setGlobal(boolean val)
    {
        global = val;
    }
    public boolean isGlobal()
    {
        return global;
    }

    /**
     * Holds one of the BATCH_STATUS constants; both constructors and SetPort reset it to IDLE.
     */
    public int opStatus;
    public int getOpStatus()
    {
        return opStatus;
    }
    public void setOpStatus(int status)
    {
        opStatus = status;
    }
    
    public int linkState;
    public void setLinkState(int state)
    {
        linkState = state;
    }
    public int getLinkState()
    {
        return linkState;
    }
    
    /**
     * Starts null until setSerialNumber is called, so the category-2 label in toString would print
     * "null" before then.
     */
    public String serialNumber;
    public String getSerialNumber()
    {
        return serialNumber;
    }
    public void setSerialNumber(String value)
    {
        serialNumber = value;
    }
    
    
    /**
     * Expected values are the COMMUNICATION_TYPE constants; until this is called the value stays
     * -1.
     */
    public void setCommunicationType(int commType)
    {
    	communicationType	= commType;
    }
    
    
    private boolean hostMode;
    public void setHostMode(boolean mode)
    {
        hostMode	= mode;
    }
    
    /**
     * In host mode, an adapter-level port of category 2 with sub-adapter 0 shows as "type
     * (serial)". With bus 3 and sub-adapter 1 it shows as "type  (serial, ASIC 3-1)". Any other
     * port in host mode shows only its WWN. Outside host mode the label is the WWN followed by "
     * (HostName)".
     */
    public String toString()
    {
        if (hostMode)
        {
            if ((portCategory == 2) && (adapterLevelAddress == true))
            {
                if (subAdapterNumber == 0)
                    return hbaType + "  (" + serialNumber + ")";
                else
                    return hbaType + "  (" + serialNumber + ", ASIC " + Integer.toString(busNumber) + "-" + Integer.toString(subAdapterNumber) + ")";
            }
            else
                return PortWWN.toString();
        }
        else
            return PortWWN.toString() + "  (" + HostName + ")";
    }
    
    /**
     * Counter with no other logic; callers read, reset and increment it through these three
     * methods.
     */
    public int getMockStateCounter()
    {
      return mockStateCounter;
    }
    public void resetMockStateCounter()
    {
        mockStateCounter = 0;
    }
    public void incrementMockStateCounter()
    {
        mockStateCounter++;
    }
    public int mockStateCounter;
    
    public boolean targetMode;
    public boolean isTargetMode() 
    {
    	return targetMode;
    }

    public boolean  localHost;
    public boolean isLocalHost() 
    {
    	return localHost;
    }
    public void setLocalHost(boolean val) 
    {
    	localHost	= val;
    }
    /**
     * Set only by the constructors and SetPort; toString treats only category 2 specially.
     */
    private int portCategory;
    public int getPortCategory()
    {
    	return this.portCategory;
    }

    private int physicalPortNumber;
    public int getPhysicalPortNumber()
    {
        return physicalPortNumber;
    }
    
    private int busNumber;
    public int getBusNumber()
    {
        return busNumber;
    }
    
    private int subAdapterNumber;
    public int getSubAdapterNumber()
    {
        return subAdapterNumber;
    }
    
    private int	communicationType;
    public int getCommunicationType()
    {
        return communicationType;
    }

    //constants - batch operation status
    public static final int BATCH_STATUS_IDLE = 0;
    /**
     * Values held in opStatus; IDLE is the reset value.
     */
    public static final int BATCH_STATUS_SUCCESS = 1;
    public static final int BATCH_STATUS_FAIL = 2;
    public static final int BATCH_STATUS_IN_PROGRESS = 3;
    public static final int BATCH_STATUS_WAITING = 4;

    /**
     * Values for communicationType; -1 means none has been set yet.
     */
    public static final int COMMUNICATION_TYPE_LOCAL		= 0;
    public static final int COMMUNICATION_TYPE_INBAND		= 1;
    public static final int COMMUNICATION_TYPE_OOB			= 2;
    
}
