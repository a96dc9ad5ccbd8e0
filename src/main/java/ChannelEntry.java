/*
 * Holds one channel's settings as a Serializable value: function number and type, a Wwn address, a
 * name, logical link status, lpvid, inner and outer VLAN ids, and minimum and maximum bandwidth.
 * Callers fill an entry through a constructor or through one of three setter methods, read it
 * through getters, and copy it into another instance with sync. The setters differ in which fields
 * they touch and in whether they copy the address or keep the caller's object. A field a setter
 * does not name keeps its earlier value.
 */
import java.io.Serializable;

//==========================================================================
// Channel entry
//
//==========================================================================
public class ChannelEntry implements Serializable {
    // Constructors
    public ChannelEntry () {
        // Repeats the field initializers, so a default entry has type FUNCTION_TYPE_NONE, a
        // disabled link, a fresh Wwn, an empty name and every number zero.
        functionNumber = 0;
        functionType = FUNCTION_TYPE_NONE;
        address = new Wwn();
        name = "";
        logicalLinkStatus = LOGICAL_LINK_DISABLED;
        lpvid = 0;
        outerVlanId = 0;
        bandwidthMinimumInt = 0;
        bandwidthMaximumInt = 0;
        name = new String();
        innerVlanId = 0;
    }
    
    /**
     * Builds a new Wwn from address.getWwn() and a new String from name instead of keeping the
     * caller's objects; a null address or name throws NullPointerException here. innerVlanId and
     * outerVlanId are not parameters and stay 0.
     */
    public ChannelEntry(int functionNumber,
                        int functionType,
                        Wwn address,
                        int logicalLinkStatus,
                        int lpvid,
                        int bandwidthMinimumInt,
                        int bandwidthMaximumInt,
                        String name) {
        
        this.functionNumber      = functionNumber;
        this.functionType        = functionType;
        this.address             = new Wwn(address.getWwn());
        this.logicalLinkStatus   = logicalLinkStatus;
        this.lpvid               = lpvid;
        this.bandwidthMinimumInt = bandwidthMinimumInt;
        this.bandwidthMaximumInt = bandwidthMaximumInt;
        this.name                = new String(name);
    }
    /**
     * Name and innerVlanId are left as they were.
     */
    public void SetUMCChannelEntry(int functionNumber,
                        int functionType,
                        Wwn address,
                        int logicalLinkStatus,
                        int lpvid,
                        int bandwidthMinimumInt,
                        int bandwidthMaximumInt) {
        this.functionNumber      = functionNumber;
        this.functionType        = functionType;
        // A null address leaves the current address in place instead of clearing it; a non-null
        // one is replaced by a new Wwn built from its value.
        if (address != null)
                this.address             = new Wwn(address.getWwn());
        this.logicalLinkStatus   = logicalLinkStatus;
        this.lpvid               = lpvid;
        // The outer VLAN id mirrors lpvid in this mode, so getOuterVlanId returns the same number
        // as getLpvid after this call: lpvid 100 gives outerVlanId 100.
        this.outerVlanId         = lpvid;
        this.bandwidthMinimumInt = bandwidthMinimumInt;
        this.bandwidthMaximumInt = bandwidthMaximumInt;
    }
    /**
     * Sets every field except lpvid, which keeps its earlier value.
     */
    public void SetVNICChannelEntry(int functionNumber,
                                    int functionType,
                                    Wwn address,
                                    int logicalLinkStatus,
                                    String name,
                                    int innerVlanId,
                                    int outerVlanId,
                                    int bandwidthMinimumInt,
                                    int bandwidthMaximumInt) {
        this.functionNumber      = functionNumber;
        this.functionType        = functionType;
        // Keeps the caller's Wwn object itself, unlike the constructor and SetUMCChannelEntry, so
        // it is shared with the caller, and a null argument makes getAddress return null.
        this.address             = address;
        this.logicalLinkStatus   = logicalLinkStatus;
        this.name                = name;
        this.innerVlanId         = innerVlanId;
        this.outerVlanId         = outerVlanId;
        this.bandwidthMinimumInt = bandwidthMinimumInt;
        this.bandwidthMaximumInt = bandwidthMaximumInt;
    }    

    /**
     * Works like SetVNICChannelEntry without the inner VLAN id: lpvid and innerVlanId keep their
     * earlier values, and address and name are stored as given, null included.
     */
    public void SetUFPChannelEntry(int functionNumber,
                                    int functionType,
                                    Wwn address,
                                    int logicalLinkStatus,
                                    String name,
                                    int outerVlanId,
                                    int bandwidthMinimumInt,
                                    int bandwidthMaximumInt) {
        this.functionNumber      = functionNumber;
        this.functionType        = functionType;
        this.address             = address;
        this.logicalLinkStatus   = logicalLinkStatus;
        this.name                = name;
        this.outerVlanId         = outerVlanId;
        this.bandwidthMinimumInt = bandwidthMinimumInt;
        this.bandwidthMaximumInt = bandwidthMaximumInt;
    }
    /**
     * gets channel function number
     * @return channel function number
     */
    public int getFunctionNumber() {
        return functionNumber;
    }

    /**
     * gets function type, it can be FUNCTION_TYPE_NIC,FUNCTION_TYPE_FCOE
     * @return channel function type
     */
    public int getFunctionType() {
        return functionType;
    }

    /**
     * gets MAC/WWNN address of the channel
     * @return Wwn
     */
    public Wwn getAddress() {
        // Returns the stored Wwn object, not a copy.
        return address;
    }

    /**
     * gets user specified name of the channel
     * @return name of the channel specified by the user
     */
    public String getName() {
        return name;
    }

    public int getOuterVlanId() {
        return outerVlanId;
    }    
    
    /**
     * Gets logical link status
     * @return logical link status, see LOGICAL_LINK_DISABLED
     */
    public int getLogicalLinkStatus() {
        return logicalLinkStatus;
    }

    /**
     * Virtual port id
     * @return logical link virtual port VID
     */
    public int getLpvid() {
        return lpvid;
    }

    public int getInnerVlanID() {
	return innerVlanId;
    }
    
    public void setInnerVlanID(int innerVlanId) {
        this.innerVlanId = innerVlanId;
    }
    
    /**
     * Gets minimum bandwidth in percent
     * @return requested minimum bandwidth in percent
     */
    public int getBandwidthMinimumInt() {
        return bandwidthMinimumInt;
    }
    
    /**
     * Gets maximum bandwidth in percent
     * @return request maximum bandwidth in percent
     */
    public int getBandwidthMaximumInt() {
        return bandwidthMaximumInt;
    }

    
    /**
     * Return a string representation of the object
     * @return String
     */
    public String toString() {
        return "";
    }

    
    /**
     * Dumps the data members of this object into a ChannelEntry objects
     * of the caller
     * @param channelEntryObj ChannelEntry object to which contents of this object has to be dumped
     */
    public void sync(ChannelEntry channelEntryObj) {
        // Copies all ten instance fields onto the target, overwriting its values; address and name
        // are assigned by reference, so after the call both entries hold the same Wwn object.
        channelEntryObj.functionNumber = this.functionNumber;
        channelEntryObj.functionType = this.functionType;
        channelEntryObj.address = this.address;
        channelEntryObj.name = this.name;
        channelEntryObj.logicalLinkStatus = this.logicalLinkStatus;
        channelEntryObj.lpvid = this.lpvid;
        channelEntryObj.innerVlanId = this.innerVlanId;
        channelEntryObj.outerVlanId = this.outerVlanId;
        channelEntryObj.bandwidthMinimumInt = this.bandwidthMinimumInt;
        channelEntryObj.bandwidthMaximumInt = this.bandwidthMaximumInt;
        
    }
    
    // Attributes
    int functionNumber = 0;
    int functionType = FUNCTION_TYPE_NONE;
    Wwn address = new Wwn();
    String name = "";
    int logicalLinkStatus = LOGICAL_LINK_DISABLED;
    int lpvid = 0;
    int innerVlanId = 0;
    int outerVlanId = 0;
    int bandwidthMinimumInt = 0;
    int bandwidthMaximumInt = 0;

    // Enumeration constants
    public static final int FUNCTION_TYPE_NONE = 0x0;
    /**
     * The function types take the separate bit values 0x1, 0x2 and 0x4, and 0 means none.
     */
    public static final int FUNCTION_TYPE_NIC = 0x1;
    public static final int FUNCTION_TYPE_FCOE = 0x2;
    public static final int FUNCTION_TYPE_ISCSI = 0x4;

    public static final int LOGICAL_LINK_DISABLED = 0;
    public static final int LOGICAL_LINK_ENABLED = 1;
}
