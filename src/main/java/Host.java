/*
 * Holds the state kept for one managed host: its name and address, selection flags, inventory
 * counters, per-target reference counts, HBA operation tallies and the connection protocol. Most
 * counters move by exactly one per call and have no bounds. The FC and iSCSI target maps count
 * repeat sightings of a name but report only how many distinct names they hold. clear() resets the
 * inventory side while keeping identity and status. sync pushes this object's state onto another
 * Host, sharing some members by reference.
 */
import java.io.Serializable;
import java.util.TreeMap;

public class Host implements Serializable {
    /**
     * The no-argument form starts with an empty name, all counters at zero, empty target maps and
     * the TCP protocol; cimCredentials stays null because only the two-argument constructor
     * creates it.
     */
    public Host() {
        hostName = new String();
        selected = false;
        sparse = false;
        selectedChildCount = 0;
        opStatus = 0;
        outstandingHbaCount = 0;
        hbaSuccessCount = 0;
        hbaFailureCount = 0;
        ipAddressString = null;
        adapterCount = 0;
        physicalPortCount = 0;
        nicFunctionCount = 0;
        roceFunctionCount = 0;
        iscsiFunctionCount = 0;
        fcFunctionCount = 0;
        fcoeFunctionCount = 0;
        vportCount = 0;
        fcTargetList = new TreeMap<String, GenericInt>(new CaseInsensitiveStringComparator());
        iscsiTargetList = new TreeMap<String, GenericInt>(new CaseInsensitiveStringComparator());
        connectProtocol = TCP_CONNECT;
    }
    
    /**
     * Delegates to the one-argument constructor, which already sets TCP_CONNECT, then switches to
     * CIM only when connect_protocol equals CIM_CONNECT. Any other value, such as 7, falls back to
     * TCP, and credentials are created only in the CIM case.
     */
    public Host(String host_name, int connect_protocol) {
        this(host_name);
        if(connect_protocol == CIM_CONNECT) {
            connectProtocol = CIM_CONNECT;
            cimCredentials = new CIMHostCredentials();
        } else {
            connectProtocol = TCP_CONNECT;
        }
    }
    
    public Host(String host_name) {
        // host_name must be non-null, since toString is called on it here and in setHostName.
        hostName = host_name.toString();
        selected = false;
        sparse = false;
        selectedChildCount = 0;
        opStatus = 0;
        outstandingHbaCount = 0;
        hbaSuccessCount = 0;
        hbaFailureCount = 0;
        ipAddressString = null;
        adapterCount = 0;
        physicalPortCount = 0;
        nicFunctionCount = 0;
        roceFunctionCount = 0;
        iscsiFunctionCount = 0;
        fcFunctionCount = 0;
        fcoeFunctionCount = 0;
        vportCount = 0;
        fcTargetList = new TreeMap<String, GenericInt>(new CaseInsensitiveStringComparator());
        iscsiTargetList = new TreeMap<String, GenericInt>(new CaseInsensitiveStringComparator());
        connectProtocol = TCP_CONNECT;
    }
    
    public String getHostName() {
        return hostName;
    }
    
    public void setHostName(String host_name) {
        hostName = host_name.toString();
    }

    public boolean isLocalHost() {
        return localHost;
    }

    public void setLocalHost(boolean is_local_host) {
        localHost = is_local_host;
    }
    
    public void setIpAddressString(String ip_address)
    {
        // A null argument is ignored, so the previously stored address remains instead of being
        // cleared.
        if(ip_address != null) {
            this.ipAddressString = new String(ip_address);
        }
    }
    
    public String getIpAddressStr() {
        return this.ipAddressString;
    }
    
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSparse(boolean sparse) {
        this.sparse = sparse;
    }

    public boolean isSparse() {
        return sparse;
    }

    /**
     * The child-selection tally moves one step per call with no lower bound, so it can go below
     * zero if decrements outnumber increments; set and reset overwrite it directly.
     */
    public void incrementSelectedChildCount() {
        selectedChildCount++;
    }

    public void decrementSelectedChildCount() {
        selectedChildCount--;
    }

    public int getSelectedChildCount() {
        return selectedChildCount;
    }

    public void setSelectedChildCount(int selected_child_count) {
        selectedChildCount = selected_child_count;
    }

    public void resetSelectedChildCount() {
        selectedChildCount = 0;
    }

    /**
     * Each inventory counter moves by exactly one per call and has no bound; clear() returns all
     * of them to zero.
     */
    public void incrementAdapterCount() {
        adapterCount++;
    }
    
    public void incrementPhysicalPortCount() {
        physicalPortCount++;
    }
    
    public void incrementNicFunctionCount() {
        nicFunctionCount++;
    }
    
    public void incrementRoceFunctionCount() {
        roceFunctionCount++;
    }
    
    public void incrementIscsiFunctionCount() {
        iscsiFunctionCount++;
    }
    
    public void incrementFcFunctionCount() {
        fcFunctionCount++;
    }
    
    public void incrementFcoeFunctionCount() {
        fcoeFunctionCount++;
    }
    
    public void incrementVportCount() {
        vportCount++;
    }
    
    /**
     * Reference-counts a target name: the first sighting stores a counter starting at 1, and later
     * sightings bump the stored counter. Example: three calls with the same name leave one entry,
     * so getFcTargetCount reports 1, not 3.
     */
    public void incrementFcTargetCount(String target_name) {
        if(fcTargetList.containsKey(target_name)) {
            fcTargetList.get(target_name).incrementValue();
        }
        else {
            fcTargetList.put(target_name, new GenericInt(1));
        }
    }
    
    public void incrementIscsiTargetCount(String target_name) {
        if(iscsiTargetList.containsKey(target_name)) {
            iscsiTargetList.get(target_name).incrementValue();
        }
        else {
            iscsiTargetList.put(target_name, new GenericInt(1));
        }
    }
    
    public void decrementAdapterCount() {
        adapterCount--;
    }

    public void decrementPhysicalPortCount() {
        physicalPortCount--;
    }

    public void decrementNicFunctionCount() {
        nicFunctionCount--;
    }
    
    public void decrementRoceFunctionCount() {
        roceFunctionCount--;
    }
    
    public void decrementIscsiFunctionCount() {
        iscsiFunctionCount--;
    }
    
    public void decrementFcFunctionCount() {
        fcFunctionCount--;
    }
    
    public void decrementFcoeFunctionCount() {
        fcoeFunctionCount--;
    }
    
    public void decrementVportCount() {
        vportCount--;
    }
    
    /**
     * Drops one reference; when the counter reaches 0 the name is removed, so it no longer counts
     * toward getFcTargetCount. A name that is not in the map is ignored rather than stored with a
     * negative count.
     */
    public void decrementFcTargetCount(String target_name) {
        if(fcTargetList.containsKey(target_name))
        {
            GenericInt lgi = fcTargetList.get(target_name);
            lgi.decrementValue();
            if(lgi.getValue() == 0) {
                fcTargetList.remove(target_name);
            }
        }
    }
    
    /**
     * Same reference counting as the FC map, applied to iSCSI target names.
     */
    public void decrementIscsiTargetCount(String target_name) {
        if(iscsiTargetList.containsKey(target_name))
        {
            GenericInt lgi = iscsiTargetList.get(target_name);
            lgi.decrementValue();
            if(lgi.getValue() == 0) {
                iscsiTargetList.remove(target_name);
            }
        }
    }
    
    public int getAdapterCount() {
        return adapterCount;
    }

    public int getPhysicalPortCount() {
        return physicalPortCount;
    }

    public int getNicFunctionCount() {
        return nicFunctionCount;
    }

    public int getRoceFunctionCount() {
        return roceFunctionCount;
    }

    public int getIscsiFunctionCount() {
        return iscsiFunctionCount;
    }

    public int getFcFunctionCount() {
        return fcFunctionCount;
    }

    public int getFcoeFunctionCount() {
        return fcoeFunctionCount;
    }

    /**
     * Returns the number of distinct target names held, not the sum of their counters.
     */
    public int getFcTargetCount() {
        return fcTargetList.size();
    }

    public int getIscsiTargetCount() {
        return iscsiTargetList.size();
    }
    
    public int getVportCount() {
        return vportCount;
    }

    /**
     * Resets only the inventory counters and the target maps; name, address, selection, status and
     * HBA tallies are kept. Fresh maps are assigned instead of emptying the old ones, so a Host
     * that received the old maps through sync keeps their contents.
     */
    public void clear() {
        adapterCount = 0;
        physicalPortCount = 0;
        nicFunctionCount = 0;
        roceFunctionCount = 0;
        iscsiFunctionCount =0;
        fcFunctionCount = 0;
        fcoeFunctionCount = 0;
        vportCount = 0;
        fcTargetList = new TreeMap<String, GenericInt>(new CaseInsensitiveStringComparator());
        iscsiTargetList = new TreeMap<String, GenericInt>(new CaseInsensitiveStringComparator());
    }

    public int getOpStatus() {
        return opStatus;
    }

    public void setOpStatus(int status) {
        opStatus = status;
    }

        
    /**
     * The outstanding, success and failure tallies are reset only by their own init methods;
     * clear() and the constructors' later use do not touch them.
     */
    public void initOutstandingHbaCount() {
        outstandingHbaCount = 0;
    }
    
    public void incrementOutstandingHbaCount() {
        outstandingHbaCount++;
    }
    
    public void decrementOutstandingHbaCount() {
        outstandingHbaCount--;
    }
    
    public int getOutstandingHbaCount() {
        return outstandingHbaCount;
    }

    public void initHbaSuccessCount() {
        hbaSuccessCount = 0;
    }
    
    public void incrementHbaSuccessCount() {
        hbaSuccessCount++;
    }
    public int getHbaSuccessCount() {
        return hbaSuccessCount;
    }
    
    public void initHbaFailureCount() {
        hbaFailureCount = 0;
    }
    
    public void incrementHbaFailureCount() {
        hbaFailureCount++;
    }

    public int getHbaFailureCount() {
        return hbaFailureCount;
    }
    
    public void setCallStatus(int callStatus) {
        this.callStatus = callStatus;
    }
    
    public int getCallStatus() {
        return callStatus;
    }

    public String toString() {
        return hostName;
    }
    
    /**
     * Copies this host's state onto the given host. Strings are duplicated, but the target maps,
     * reference lists and credentials are assigned by reference, so both objects share them
     * afterwards. A null ipAddressString leaves the target's address unchanged, and callStatus is
     * not copied.
     */
    public void sync(Host host) {
        host.hostName = new String(hostName);
        if(ipAddressString != null) {
            host.ipAddressString = new String(ipAddressString);
        }
        host.localHost = localHost;
        host.selected = selected;
        host.sparse = sparse;
        host.selectedChildCount = selectedChildCount;
        host.hbaSuccessCount = hbaSuccessCount;
        host.hbaFailureCount = hbaFailureCount;
        host.opStatus = opStatus;
        host.outstandingHbaCount = outstandingHbaCount;
        host.adapterCount = adapterCount;
        host.physicalPortCount = physicalPortCount;
        host.nicFunctionCount = nicFunctionCount;
        host.roceFunctionCount = roceFunctionCount;
        host.iscsiFunctionCount = iscsiFunctionCount;
        host.fcFunctionCount = fcFunctionCount;
        host.fcoeFunctionCount = fcoeFunctionCount;
        host.vportCount = vportCount;
        host.fcTargetList = fcTargetList;
        host.iscsiTargetList = iscsiTargetList;
        host.vportReferenceList = vportReferenceList;
        host.vmachineReferenceList = vmachineReferenceList;
        host.connectProtocol = connectProtocol;
        host.cimCredentials = cimCredentials;
    }

    /**
     * These fields, and the protocol fields below, are public, so they can change without going
     * through the accessors above.
     */
    public String hostName;
    public String ipAddressString;
    public int selectedChildCount;
    public boolean localHost;
    public boolean selected;
    public boolean sparse;
    public int outstandingHbaCount;
    public int hbaSuccessCount;
    public int hbaFailureCount;
    public int opStatus;
    private int adapterCount;

    private int physicalPortCount;
    private int nicFunctionCount;
    private int roceFunctionCount;
    private int iscsiFunctionCount;
    private int fcFunctionCount;
    private int fcoeFunctionCount;
    private int vportCount;

    /**
     * Targets that this host can see, keyed case-insensitively by target
     * name.  The GenericInt keeps a counter for how many instances of the
     * target are in the tree.
     */
    private TreeMap<String, GenericInt> fcTargetList = 
        new TreeMap<String, GenericInt>(new CaseInsensitiveStringComparator());
    private TreeMap<String, GenericInt> iscsiTargetList = 
        new TreeMap<String, GenericInt>(new CaseInsensitiveStringComparator());
    /**
     * Within this class only sync assigns these lists, copying them by reference onto another
     * Host.
     */
    private ReferenceList vportReferenceList;
    
    private ReferenceList vmachineReferenceList;

    private int callStatus;
    
    public int connectProtocol;
    public CIMHostCredentials cimCredentials;
    
    /**
     * connectProtocol holds one of these two values; every constructor sets TCP_CONNECT unless CIM
     * is requested explicitly.
     */
    static public final int TCP_CONNECT = 0;
    static public final int CIM_CONNECT = 1;

    static public final int BATCH_STATUS_IDLE            = 0x0;
    static public final int BATCH_STATUS_SUCCESS         = 0x1;
    static public final int BATCH_STATUS_FAIL            = 0x2;
    static public final int BATCH_STATUS_FILE_XFER_OK    = 0x3;
    static public final int BATCH_STATUS_FILE_XFER_FAIL  = 0x4;
    /* batch status to indicate the progress */
    static public final int BATCH_STATUS_IN_PROGRESS     = 0x5;
    static public final int BATCH_STATUS_WAITING         = 0x6;
}
