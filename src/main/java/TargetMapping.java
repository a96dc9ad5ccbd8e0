/*
 * Describes how one remote target, known by node and port Wwn, FcId and FcpLun, maps to a local
 * SCSI bus, target, LUN and OS device name. It also holds node state flags, up to three persistent
 * bindings (keyed by WWPN, WWNN or DID), a display mode for toString, selection and two status
 * codes. The constructors and SetTargetMapping fill the mapping, the setPersistentBinding methods
 * and removePersistentBinding manage the bindings, and getBoundScsi* reads them back. sync copies
 * the state into another instance.
 */
import java.io.Serializable;

public class TargetMapping implements Serializable {
    
    private Wwn NodeWWN;
    private Wwn PortWWN;
    private int ScsiBusNumber;
    private int ScsiTargetNumber;
    private int ScsiOSLun;
    private long  FcpLun;
    private int FcId;
    private String OsDeviceName;

    // May be mutablle
    int bindType;
    /**
     * Separate booleans for the RM_NODESTATE_* conditions. They are set only by the 15-argument
     * constructor and SetTargetMapping, except nodeUnmapped, which also has a setter.
     */
    boolean nodeExists,
	    nodeReady,
	    nodeLinkDown,
	    nodeUnmapped,
	    nodePersistentBinding;
    /**
     * Kept apart from bindType; only its setter and sync write it.
     */
    int configOpBindType;

    /**
     * Each binding slot's bus and target numbers count only while its Exists flag is true. The
     * getters return -1 otherwise, even if old numbers remain.
     */
    int pbByWwpnScsiBusNumber;
    int pbByWwpnScsiTargetNumber;
    boolean pbByWwpnExists;

    int pbByWwnnScsiBusNumber;
    int pbByWwnnScsiTargetNumber;
    boolean pbByWwnnExists;

    int pbByDidScsiBusNumber;
    int pbByDidScsiTargetNumber;
    boolean pbByDidExists;

    /**
     * Not set by any constructor, so it stays 0 and toString returns "Unknown" until
     * setDisplayMode is called.
     */
    int displayMode;
    boolean selected;
    int status;

    int callStatus;
    
    public static final int DISPLAY_WWPN = 1;
    public static final int DISPLAY_WWNN = 2;
    public static final int DISPLAY_DID = 3;

    // Mapping constants
    public static final int RM_BIND_TO_DID = 0x00000001;
    public static final int RM_BIND_TO_WWPN = 0x00000002;
    public static final int RM_BIND_TO_WWNN = 0x00000004;
    public static final int RM_BIND_TO_LUID = 0x00000008;
    public static final int RM_BIND_TARGETS = 0x00000800; 

    public static final int RM_CAN_BIND_TO_DID = 0x00000001;
    public static final int RM_CAN_BIND_TO_WWPN = 0x00000002;
    public static final int RM_CAN_BIND_TO_WWNN = 0x00000004;
    public static final int RM_CAN_BIND_TO_LUID =  0x00000008;
    public static final int RM_CAN_BIND_ANY_LUNS = 0x00000400;
    public static final int RM_CAN_BIND_TARGETS = 0x00000800;   
    public static final int RM_CAN_BIND_AUTOMAP = 0x00001000;
    public static final int RM_CAN_BIND_CONFIGURED = 0x00002000;   

    public static final int RM_BIND_STATUS_DISABLED = 0;
    public static final int RM_BIND_STATUS_ENABLED = 1;

    public static final int RM_BIND_SET_AT_REBOOT = 0;
    public static final int RM_BIND_SET_IMMEDIATE = 1;
    public static final int RM_BIND_SET_BOTH = 2;

    public static final int RM_BIND_SOURCE_CONF = 0;
    public static final int RM_BIND_SOURCE_LIVE = 1;

    // Target states
    public static final int RM_NODESTATE_EXIST = 0x00000001;
    public static final int RM_NODESTATE_READY = 0x00000002;
    public static final int RM_NODESTATE_LINKDOWN = 0x00000004;
    public static final int RM_NODESTATE_UNMAPPED = 0x00000008;    
    public static final int RM_NODESTATE_PBINDING = 0x00000010;

    /**
     * Empty Wwns, zero numbers, empty device name and no bindings; displayMode and
     * configOpBindType keep their default 0.
     */
    public TargetMapping() {
	NodeWWN = new Wwn();
	PortWWN = new Wwn();
	ScsiBusNumber = 0;
	ScsiTargetNumber = 0;
	ScsiOSLun = 0;
	FcId = 0;
	FcpLun = 0;
	OsDeviceName = new String();
	bindType = 0;
	nodeExists = false;
	nodeReady = false;
	nodeLinkDown = false;
	nodeUnmapped = false;
	nodePersistentBinding = false;
	pbByWwpnExists = false;
	pbByWwnnExists = false;
	pbByDidExists = false;
	selected = false;
	status = 0;
    }

    /**
     * Wwns are rebuilt from getWwn and the name is copied into a new String, so the caller's
     * objects aren't shared. Null arguments throw. Bindings and selection start cleared.
     */
    public TargetMapping (Wwn nodeWwn, Wwn portWwn, int scsiBusNumber, int scsiTargetNumber, int scsiOsLun, int fcId, long fcpLun, String osDeviceName, int bindType, boolean nodeExists, boolean nodeReady, boolean nodeLinkDown, boolean nodeUnmapped, boolean nodePersistentBinding, int status) {
	this.NodeWWN = new Wwn(nodeWwn.getWwn());
	this.PortWWN = new Wwn(portWwn.getWwn());
	this.ScsiBusNumber = scsiBusNumber;
	this.ScsiTargetNumber = scsiTargetNumber;
	this.ScsiOSLun = scsiOsLun;
	this.FcId = fcId;
	this.FcpLun = (long)fcpLun;
	this.OsDeviceName = new String(osDeviceName.toString());
	this.bindType = bindType;
	this.nodeExists	= nodeExists;
	this.nodeReady = nodeReady;
	this.nodeLinkDown = nodeLinkDown;
	this.nodeUnmapped = nodeUnmapped;
	this.nodePersistentBinding = nodePersistentBinding;
	this.pbByWwpnExists = false;
	this.pbByWwnnExists = false;
	this.pbByDidExists = false;
	this.selected = false;
	this.status = status;
    }

    /**
     * Overwrites only the listed fields. Persistent bindings, selection, displayMode and
     * configOpBindType are left as they were.
     */
    public void SetTargetMapping (Wwn nodeWwn, Wwn portWwn, int scsiBusNumber, int scsiTargetNumber, int scsiOsLun, int fcId, long fcpLun, String osDeviceName, int bindType, boolean nodeExists, boolean nodeReady, boolean nodeLinkDown, boolean nodeUnmapped, boolean nodePersistentBinding, int status) {
	this.NodeWWN = new Wwn(nodeWwn.getWwn());
	this.PortWWN = new Wwn(portWwn.getWwn());
	this.ScsiBusNumber = scsiBusNumber;
	this.ScsiTargetNumber = scsiTargetNumber;
	this.ScsiOSLun = scsiOsLun;
	this.FcId = fcId;
	this.FcpLun = (long)fcpLun;
	this.OsDeviceName = new String(osDeviceName.toString());
	this.bindType = bindType;
	this.nodeExists	= nodeExists;
	this.nodeReady = nodeReady;
	this.nodeLinkDown = nodeLinkDown;
	this.nodeUnmapped = nodeUnmapped;
	this.nodePersistentBinding = nodePersistentBinding;
	this.status = status;
    }

    /**
     * Short form that updates only the addresses and numbers. Device name, bind type, node flags
     * and status are kept.
     */
    public void SetTargetMapping (Wwn nodeWwn, Wwn portWwn, int scsiBusNumber, int scsiTargetNumber, int scsiOsLun, int fcId, long fcpLun) {
	this.NodeWWN = new Wwn(nodeWwn.getWwn());
	this.PortWWN = new Wwn(portWwn.getWwn());
	this.ScsiBusNumber = scsiBusNumber;
	this.ScsiTargetNumber = scsiTargetNumber;
	this.ScsiOSLun = scsiOsLun;
	this.FcId = fcId;
	this.FcpLun = (long)fcpLun;
    }

    /**
     * The parameter ScsiTargetNumber shadows the field of that name. Only the pbByWwpn fields are
     * written, and a second call overwrites the first binding.
     */
    public void setPersistentBindingByWwpn(int scsiBusNumber, int ScsiTargetNumber) {
	this.pbByWwpnScsiBusNumber = scsiBusNumber;
	this.pbByWwpnScsiTargetNumber = ScsiTargetNumber;
	this.pbByWwpnExists = true;
    }

    public void setPersistentBindingByWwnn(int scsiBusNumber, int ScsiTargetNumber) {
	this.pbByWwnnScsiBusNumber = scsiBusNumber;
	this.pbByWwnnScsiTargetNumber = ScsiTargetNumber;
	this.pbByWwnnExists = true;
    }

    public void setPersistentBindingByDid(int scsiBusNumber, int ScsiTargetNumber) {
	this.pbByDidScsiBusNumber = scsiBusNumber;
	this.pbByDidScsiTargetNumber = ScsiTargetNumber;
	this.pbByDidExists = true;
    }

    public boolean pbByWwpnDefined() { return pbByWwpnExists; }
    public boolean pbByWwnnDefined() { return pbByWwnnExists; }
    public boolean pbByDidDefined() { return pbByDidExists; }   

    /**
     * Clears only the Exists flag; the stored numbers stay but are hidden from the getters. Any
     * other value, including RM_BIND_TO_LUID, changes nothing.
     */
    public void removePersistentBinding(int bindType) {
	switch (bindType) {
	    case RM_BIND_TO_DID:
		pbByDidExists = false;
		break;
	    case RM_BIND_TO_WWPN:
		pbByWwpnExists = false;
		break;
	    case RM_BIND_TO_WWNN:
		pbByWwnnExists = false;
		break;
	    default:
		break;
	}
    }

    /**
     * Example: after setPersistentBindingByDid(0, 5), RM_BIND_TO_DID gives 0. RM_BIND_TO_WWPN
     * gives -1 while no WWPN binding exists.
     */
    public int getBoundScsiBusNumber(int bindType) {
	switch (bindType) {
	    case RM_BIND_TO_DID:
		if (pbByDidExists)
		    return pbByDidScsiBusNumber;
		return -1;
	    case RM_BIND_TO_WWPN:
		if (pbByWwpnExists)
		    return pbByWwpnScsiBusNumber;
		return -1;
	    case RM_BIND_TO_WWNN:
		if (pbByWwnnExists)
		    return pbByWwnnScsiBusNumber;
		return -1;
	    default:
		return -1;
	}
    }

    public int getBoundScsiTargetNumber(int bindType) {
	switch (bindType) {
	    case RM_BIND_TO_DID:
		if (pbByDidExists)
		    return pbByDidScsiTargetNumber;
		return -1;
	    case RM_BIND_TO_WWPN:
		if (pbByWwpnExists)
		    return pbByWwpnScsiTargetNumber;
		return -1;
	    case RM_BIND_TO_WWNN:
		if (pbByWwnnExists)
		    return pbByWwnnScsiTargetNumber;
		return -1;
	    default:
		return -1;
	}
    }

    public Wwn getNodeWWN() {
	return NodeWWN;
    }

    public String getNodeWwnString() {
 	return NodeWWN.toString();
    }
    
    /**
     * Stores the given reference itself, unlike the constructors and sync, so later changes to
     * that Wwn show here.
     */
    public void setNodeWWN(Wwn nodeWwn) {
	NodeWWN = nodeWwn;
    }
    
    public Wwn getPortWWN() {
	return PortWWN;
    }
    
    public String getPortWwnString() {
	return PortWWN.toString();
    }
    
    public void setPortWWN(Wwn portWwn) {
	PortWWN = portWwn;
    }
    
    public int getScsiBusNumber() {
	return ScsiBusNumber;
    }
    
    public void setScsiBusNumber(int busNumber) {
	ScsiBusNumber = busNumber;
    }
    
    public int getScsiTargetNumber() {
	return ScsiTargetNumber;
    }
    
    public void setScsiTargetNumber(int targetNumber) {
	ScsiTargetNumber = targetNumber;
    }
    
    public int getScsiOSLun() {
	return ScsiOSLun;
    }

    public long getFcpLun() {
	return FcpLun;
    }

    public int getFcId() {
	return FcId;
    }

    public void setFcId(int did) {
	FcId = did;
    }
    
    public String getOSDeviceName() {
	return OsDeviceName;
    }
    
    /**
     * Only the low 8 bits of FcpLun survive: the long is cut to int, then byteValue keeps one
     * byte. That byte is placed at index 1, and the other seven bytes stay zero. Output is four
     * space-separated groups of four lower-case hex digits. For example, FcpLun 0x1A gives "001a
     * 0000 0000 0000", and 0x1234 gives "0034 0000 0000 0000".
     */
    public String getHierLunString() {
	Integer fcpLun = new Integer((int)FcpLun);
	byte actualLun[] = new byte[8];

	// Copy int fcpLun to bytes
	actualLun[1] = fcpLun.byteValue();
	String buffer = "";
	for(int i=0;i < 8; i++) {
	    // The mask maps a negative byte to 0..255, so -1 prints as "ff" and not as eight digits.
	    String tmpBuffer = Integer.toHexString(new Byte(actualLun[i]).intValue() & 0xFF);
	    // Append 0 to 2 characters if length is 1.
	    if(tmpBuffer.length() == 1) tmpBuffer = "0"+tmpBuffer;
		buffer = buffer + tmpBuffer;
	    if (i < 7 && ((i == 1) || (i == 3) ||(i == 5)))
		buffer = buffer + " ";
	}
	return buffer;
    }

    public void setBindType(int bindType) {
	this.bindType = bindType;
    }

    public int getBindType() {
	return this.bindType;
    }

    public void setConfigOpBindType(int bindType) {
	this.configOpBindType = bindType;
    }

    public int getConfigOpBindType() {
	return this.configOpBindType;
    }

    public boolean isNodeExist() {
	return this.nodeExists;	
    }

    public boolean isNodeReady() {
	return this.nodeReady;
    }

    public boolean isNodeLinkDown() {
	return this.nodeLinkDown;
    }

    public void setNodeUnmapped(boolean unmapped) {
	this.nodeUnmapped = unmapped;
    }

    public boolean isNodeUnmapped() {
	return this.nodeUnmapped;	
    }

    public boolean isPersistentBinding() {
	return this.nodePersistentBinding;
    }

    public int getStatus() {
	return this.status;
    }

    public void setStatus(int s) {
	this.status = s;
    }

    /**
     * Not validated; any value other than the DISPLAY_* constants makes toString return "Unknown".
     */
    public void setDisplayMode(int mode) {
	displayMode = mode;
    }
 
    public void setSelected(boolean selected) {
	this.selected = selected;
    }

    public boolean isSelected() {
	return selected;
    }

    /**
     * Independent of status and never touched by the constructors or sync.
     */
    public void setCallStatus(int cStatus) {
        callStatus = cStatus;
    }
    public int getCallStatus() {
        return callStatus;
    }

    /**
     * An absent identifier (a null Wwn or FcId 0) gives an empty string. DID is upper-case hex
     * without zero padding, so FcId 0x01a2b3 prints "1A2B3".
     */
    public String toString() {
	switch (displayMode) {
	    case DISPLAY_WWPN:
		if (PortWWN.isNull())
		    return "";
		return PortWWN.toString();
	    case DISPLAY_WWNN:
		if (NodeWWN.isNull())
		    return "";
		return NodeWWN.toString();
	    case DISPLAY_DID:
		if (FcId == 0)
		    return "";
		return (Integer.toHexString(FcId)).toUpperCase();
	    default:
		return("Unknown");
	}
    }

    /**
     * Copies every field except callStatus. The Wwns and device name get new objects, so later
     * changes to syncObj don't reach this instance through them.
     */
    public void sync(TargetMapping syncObj) {
	syncObj.PortWWN = new Wwn(PortWWN.getWwn());
	syncObj.NodeWWN = new Wwn(NodeWWN.getWwn());
	syncObj.OsDeviceName = new String(OsDeviceName);
	syncObj.ScsiBusNumber = ScsiBusNumber;
	syncObj.ScsiTargetNumber = ScsiTargetNumber;
	syncObj.ScsiOSLun = ScsiOSLun;
	syncObj.FcpLun = FcpLun;
	syncObj.FcId = FcId;
	syncObj.bindType = bindType;
	syncObj.nodeExists = nodeExists;
	syncObj.nodeReady = nodeReady;
	syncObj.nodeLinkDown = nodeLinkDown;
	syncObj.nodeUnmapped = nodeUnmapped;
	syncObj.nodePersistentBinding = nodePersistentBinding;
	syncObj.configOpBindType = configOpBindType;
	syncObj.pbByWwpnScsiBusNumber = pbByWwpnScsiBusNumber;
	syncObj.pbByWwpnScsiTargetNumber = pbByWwpnScsiTargetNumber;
	syncObj.pbByWwpnExists = pbByWwpnExists;
	syncObj.pbByWwnnScsiBusNumber = pbByWwnnScsiBusNumber;
	syncObj.pbByWwnnScsiTargetNumber = pbByWwnnScsiTargetNumber;
	syncObj.pbByWwnnExists = pbByWwnnExists;
	syncObj.pbByDidScsiBusNumber = pbByDidScsiBusNumber;
	syncObj.pbByDidScsiTargetNumber = pbByDidScsiTargetNumber;
	syncObj.pbByDidExists = pbByDidExists;
	syncObj.displayMode = displayMode;
	syncObj.selected = selected;
	syncObj.status = status;
    }

}
