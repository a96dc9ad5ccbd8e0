import java.io.Serializable;
import java.util.ArrayList;

//==========================================================================
// Channel Mgmt obj 
//
//==========================================================================
public class ChannelInfo implements Serializable  {
    // Constructors
    public ChannelInfo() {
    }

    /**
     * Only stores the status values. The channel list is filled through the list that
     * getChannelList returns.
     */
    public void setChannelInfo(int channelMgmtCurrentType,
                               int channelMgmtConfiguredType,
                               int channelMgmtCnofiguredStatus,
                               int channelMgmtCurrentStatus,
                               int availableChannelMgmtTypes) {
        this.channelMgmtCurrentType = channelMgmtCurrentType;
        this.channelMgmtConfiguredType = channelMgmtConfiguredType;
        this.channelMgmtConfiguredStatus = channelMgmtCnofiguredStatus;
        this.channelMgmtCurrentStatus = channelMgmtCurrentStatus;
        this.availableChannelMgmtTypes = availableChannelMgmtTypes;
    }

    /**
     * Gets current channel management type
     * @return int channel management type see CHANNEL_MGMT_TYPE_NONE
     */
    public int getChannelMgmtCurrentType() {
        return channelMgmtCurrentType;
    }

    /**
     * Gets configured channel management type
     * @return int channel management type see CHANNEL_MGMT_TYPE_NONE
     */
    public int getChannelMgmtConfiguredType() {
        return channelMgmtConfiguredType;
    }
    
    /**
     * Gets configured channel management status 
     * @return int channel management status see CHANNEL_MGMT_DISABLED
     */
    public int getChannelMgmtConfiguredStatus() {
        return channelMgmtConfiguredStatus;
    }

    /**
     * Gets current channel management status 
     * @return int channel management status see CHANNEL_MGMT_DISABLED
     */
    public int getChannelMgmtCurrentStatus() {
        return channelMgmtCurrentStatus;
    }
    
    /**
     * Gets available channel management types, a bit map
     * @return int channel management available type, see CHANNEL_MGMT_TYPE_FLAG_UMC
     */
    public int getAvailableChannelMgmtTypes() {
        return availableChannelMgmtTypes;
    }

    /**
     * Gets list of ChannelEntry objects
     * @return ArrayList list of ChannelEntry
     */
    public ArrayList getChannelList() {
        // Returns the live list, not a copy, so callers add and remove entries here directly.
        return channelList;
    }

    /**
     * Gets ChannelEntry
     * @param channelIdx index of the channel list
     * @return ChannelEntry returns null if channelIdx is past the end of the list
     */
    public ChannelEntry getChannel(int channelIdx) {
        // Only the upper bound is checked. A negative index still reaches ArrayList.get and throws
        // IndexOutOfBoundsException.
        if (channelIdx < channelList.size()){
            return (ChannelEntry)channelList.get(channelIdx);
        }
        return null;
    }
    
    /**
     * Sets call status, the end result of an API call
     * @param callStatus return code of the call
     */
    public void setCallStatus(int callStatus) {
        this.callStatus = callStatus;
    }

    /**
     * Gets call status, 
     * @return int return code of the call
     */
    public int getCallStatus() {
        return callStatus;
    }

    public static String typeToString(int type) {
        String ret = "";
        switch (type) {
        case CHANNEL_MGMT_TYPE_NONE:
            ret = "None";
            break;
        case CHANNEL_MGMT_TYPE_UMC:
            ret = "UMC";
            break;
        case CHANNEL_MGMT_TYPE_VNIC1:
            ret = "vNIC1";
            break;
        case CHANNEL_MGMT_TYPE_VNIC2:
            // The VNIC2 type is labelled "SIMode" rather than "vNIC2".
            ret = "SIMode";
            break;
        case CHANNEL_MGMT_TYPE_UFP:
            ret = "UFP";
            break;
        case CHANNEL_MGMT_TYPE_NPAR:
            ret = "NPAR";
            break;
        case CHANNEL_MGMT_TYPE_HPFLEX:
            ret = "FLEX10";
            break;
        // HPUMC shares the "UMC" label, so the string alone does not tell the two types apart.
        case CHANNEL_MGMT_TYPE_HPUMC:
            ret = "UMC";
            break;
        // HPFLEXQBG has no case of its own and falls through to "N/A" like any unknown value.
        default:
            ret = "N/A";
        }
        return ret;
    }
    
    /**
     * Return a string representation of the object
     * @return String
     */
    public String toString() {
        return "";
    }

    /**
     * Copies the data members of this object
     * @param channelInfo ChannelInfo object where the data members of this
     *        object need to be copied
     */
    public void sync(ChannelInfo channelInfo) {
        channelInfo.channelMgmtCurrentType = this.channelMgmtCurrentType;
        channelInfo.channelMgmtConfiguredType = this.channelMgmtConfiguredType;
        channelInfo.channelMgmtConfiguredStatus = this.channelMgmtConfiguredStatus;
        channelInfo.channelMgmtCurrentStatus = this.channelMgmtCurrentStatus;
        channelInfo.availableChannelMgmtTypes = this.availableChannelMgmtTypes;
        // Empties the target list, then appends one new entry to the target for each source
        // entry and reads it back by the same index.
        channelInfo.channelList.clear();
        for (int i = 0; i < channelList.size(); i++) {
            channelInfo.channelList.add(new ChannelEntry());
            ChannelEntry src = (ChannelEntry)channelList.get(i);
            ChannelEntry dst = (ChannelEntry)channelInfo.getChannelList().get(i);
            src.sync(dst);
        }
            
    }

    public int channelMgmtCurrentType = CHANNEL_MGMT_TYPE_NONE;
    public int channelMgmtConfiguredType = CHANNEL_MGMT_TYPE_NONE;
    private int channelMgmtConfiguredStatus = 0;
    private int channelMgmtCurrentStatus = 0;
    private int availableChannelMgmtTypes = 0;
    private ArrayList channelList = new ArrayList();

    /**
     * callStatus is not copied by sync, so each copy keeps its own result code.
     */
    public int callStatus;

    // Enumeration constants
    public static final int CHANNEL_MGMT_DISABLED = 0;
    public static final int CHANNEL_MGMT_ENABLED = 1;

    public static final int CHANNEL_MGMT_TYPE_NONE = 0;
    public static final int CHANNEL_MGMT_TYPE_UMC = 1;
    public static final int CHANNEL_MGMT_TYPE_VNIC1 = 2;
    public static final int CHANNEL_MGMT_TYPE_VNIC2 = 3;
    public static final int CHANNEL_MGMT_TYPE_UFP = 4;
    public static final int CHANNEL_MGMT_TYPE_NPAR = 5;
    public static final int CHANNEL_MGMT_TYPE_HPFLEX = 6;
    public static final int CHANNEL_MGMT_TYPE_HPUMC = 7;
    public static final int CHANNEL_MGMT_TYPE_HPFLEXQBG = 8;
    
    /**
     * These are bit flags for the availableChannelMgmtTypes mask, not the type codes above. UMC
     * plus UFP gives 0x9, while CHANNEL_MGMT_TYPE_UFP is 4.
     */
    public static final int CHANNEL_MGMT_TYPE_FLAG_UMC = 0x1;
    public static final int CHANNEL_MGMT_TYPE_FLAG_VNIC1 = 0x2;
    public static final int CHANNEL_MGMT_TYPE_FLAG_VNIC2 = 0x4;
    public static final int CHANNEL_MGMT_TYPE_FLAG_UFP = 0x8;
    public static final int CHANNEL_MGMT_TYPE_FLAG_NPAR = 0x10;
    public static final int CHANNEL_MGMT_TYPE_FLAG_HPUMC = 0x20;
    
}
