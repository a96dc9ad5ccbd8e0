/*
 * Holds a snapshot of one adapter port's attributes: Fibre Channel identity and state, network
 * addressing, vNIC and QoS settings, and PHY link diagnostics. Values arrive through the
 * full-argument constructor or SetHbaPortAttributes, which overwrite fields wholesale, while
 * setCallStatus is the only single-field setter. Getters return stored values as they are, except
 * the speed, SNR and speed-mode getters, which turn codes into display text, and the MAC getters,
 * which upper-case. The three Wwn fields are transient, so writeObject and readObject move them as
 * raw bytes after the default fields, in one fixed interleaved order. sync pushes this object's
 * state into another instance field by field.
 */
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * HBA port attributes
 */

public class HbaPortAttributes implements Serializable {

	/**
	 * Transient, so default serialization skips all three names; writeObject and readObject carry
	 * them as 8 raw bytes each. Every constructor and sync give this object its own Wwn instances
	 * rather than the caller's.
	 */
	private transient Wwn NodeWWN;
	private transient Wwn PortWWN;
	private transient Wwn FabricName;

	private int PortFcId;
	private int PortType;
	private int PortState;
	private int PhysicalPortState;
	private String PortSupportedClassOfService;
	/**
	 * Fixed at 32 bytes by every constructor; the copy loops, sync, writeObject and readObject all
	 * index 0 to 31 and rely on that length.
	 */
	private byte PortSupportedFc4Types[];
	private byte PortActiveFc4Types[];
	private String PortSymbolicName;
	private String OSDeviceName;
	private int PortSupportedSpeed;
	private int PortSpeed;
	/**
	 * Stays null after the no-argument constructor; the basic constructor sets it to empty text
	 * and SetHbaPortAttributes to the caller's text.
	 */
	private String cnaPortSpeed;
	private int PortMaxFrameSize;
	private int NumberOfDiscoveredPorts;
	private int cnaType;
	private int MTU;
	private int LDTO;
	private int defaultETO;
	private int maxCDBLength;
	private int currentMTU;
	private String nicIfName;
	private String permMacAddr;
	private String macAddr;
	private String ipAddr;
	private String ipV6Addr;
	private String gatewayAddr;
	private String ipv6GatewayAddr;
	private String subnetMask;
	private String ipAddrOrigin;
	private String funcPortSpeed;
	private String qosMinBandwidthLimit;
	private String qosMaxBandwidthLimit;
	private boolean vnicEnabled;
	private String vnicName;
	private int vnicOuterVlanID;
	private String vnicMaxBandwidth;
	private String vnicMinBandwidth;
	/**
	 * Both constructors start this at -1; only SetHbaPortAttributes or sync change it.
	 */
	private int pfcThrottle;
	private int interfaceType;
	private String autoNegSupportedSpeeds;
	private String forceSupportedSpeeds;
	private String configuredPortSpeed;
	private int portSpeedMode;
	/**
	 * Not an input: written only by getPortSpeedModeString as its last result, and neither
	 * SetHbaPortAttributes nor sync touches it.
	 */
	private String strPortSpeedMode;
	private int dacCableLength;
	/**
	 * Set only through setCallStatus; the bulk setter and sync leave it alone, so it survives a
	 * refresh of the other fields.
	 */
	private int callStatus;
	private int phyType;

	private boolean autoNegStatus, autoNegEnabled, partnerAutoNegEnabled;
	private int lineRate;
	private int cableLength;
	private int phyTemperature;
	private int pairASNR;
	private int pairBSNR;
	private int pairDSNR;
	private int pairCSNR;
	private int linkUpTime;
	private int pairAAvgMse;
	private int pairBAvgMse;
	private int pairCAvgMse;
	private int pairDAvgMse;
	private int cableNVP;
	private int linkDownReason;
	private int LDPCFrameErrors;
	private int PHYCRCErrors;
	private String PHYFirmwareRev;
	private String PHYConfigID;

	/**
	 * The no-argument constructor starts SRIOVEnabled and VEPAEnabled at NOT_SUPPORTED; the basic
	 * constructor leaves them at 0, which is the value of DISABLED.
	 */
	private int SRIOVEnabled;
	private int VEPAEnabled;
	private boolean IscsiBootEnabled;

	/*
	 * Port type descriptions from PortType field of HBA_PORTATTRIBUTES
	 * structure
	 */
	public static final int PORT_TYPE_UNKNOWN = 1;
	public static final int PORT_TYPE_OTHER = 2;
	public static final int PORT_TYPE_NOT_PRESENT = 3;
	public static final int PORT_TYPE_NPORT = 5;
	public static final int PORT_TYPE_NLPORT = 6;
	public static final int PORT_TYPE_FLPORT = 7;
	public static final int PORT_TYPE_FABRIC_PORT = 8;
	public static final int PORT_TYPE_FABRIC_EXP_PORT = 9;
	public static final int PORT_TYPE_GEN_FABRIC_PORT = 10;
	public static final int PORT_TYPE_PRIVATE_LOOP = 20;
	public static final int PORT_TYPE_POINT_TO_POINT = 21;

	/*
	 * Link status descriptions from PortState field of HBA_PORTATTRIBUTES
	 * structure
	 */
	public static final int LINK_STATUS_UNKNOWN = 1;
	public static final int LINK_STATUS_OPERATIONAL = 2;
	public static final int LINK_STATUS_OFFLINE = 3;
	public static final int LINK_STATUS_BYPASSED = 4;
	public static final int LINK_STATUS_DIAG_MODE = 5;
	public static final int LINK_STATUS_DOWN = 6;
	public static final int LINK_STATUS_PORT_ERROR = 7;
	public static final int LINK_STATUS_LOOPBACK = 8;

	public static final int LINK_STATUS_ONLINE_PENDING_RESET = 20;
	public static final int LINK_STATUS_LINKDOWN_PENDING_RESET = 21;
	public static final int LINK_STATUS_PORT_DISABLED = 22;
	public static final int LINK_STATUS_NOT_APPLICABLE = 23;
	/**
	 * The high bit is set, so as a Java int this constant is negative and compares below every
	 * other status code.
	 */
	public static final int LINK_STATUS_OVERHEAT = 0xEE000000;

	public static final String LINK_STATUS_TEXT_UNKNOWN = "Unknown";
	public static final String LINK_STATUS_TEXT_OPERATIONAL = "Operational";
	public static final String LINK_STATUS_TEXT_OFFLINE = "User offline";
	public static final String LINK_STATUS_TEXT_BYPASSED = "Bypassed";
	public static final String LINK_STATUS_TEXT_DIAG_MODE = "In diagnostics mode";
	public static final String LINK_STATUS_TEXT_LINKDOWN = "Link down";
	public static final String LINK_STATUS_TEXT_PORT_ERROR = "Port error";
	public static final String LINK_STATUS_TEXT_LOOPBACK = "Loopback";
	public static final String LINK_STATUS_TEXT_ONLINE_PENDING_RESET = "Operational (disabled upon reset)";
	public static final String LINK_STATUS_TEXT_LINKDOWN_PENDING_RESET = "Link down (disabled upon reset)";
	public static final String LINK_STATUS_TEXT_DISABLED = "Disabled";
	public static final String LINK_STATUS_TEXT_NOT_APPLICABLE = "n/a";

	public static final String LINK_STATUS_TEXT_UP = "Link up";
	public static final String LINK_STATUS_TEXT_DOWN = "Link down";

	/*
	 * Port speed descriptions from PortSupportedSpeed and PortSpeed fields of
	 * HBA_PORTATTRIBUTES structure
	 */
	public static final int PORT_SPEED_UNKNOWN = 0;
	/**
	 * These speeds are single bit values rather than Gbit counts, e.g. 10 Gbit is 4 and 4 Gbit is
	 * 8; getSpeedString matches whole values only.
	 */
	public static final int PORT_SPEED_1_GBIT = 1;
	public static final int PORT_SPEED_2_GBIT = 2;
	public static final int PORT_SPEED_10_GBIT = 4;
	public static final int PORT_SPEED_4_GBIT = 8;
	public static final int PORT_SPEED_8_GBIT = 16;
	public static final int PORT_SPEED_16_GBIT = 32;
	public static final int PORT_SPEED_32_GBIT = 64;
	/**
	 * 5 equals 1 | 4, so a field holding both the 1 Gbit and 10 Gbit bits is read by
	 * getSpeedString as not negotiated.
	 */
	public static final int PORT_SPEED_NOT_NEGOTIATED = 5;
	public static final int PORT_SPEED_OPTICS_NOT_SUPPORTED = 32768;

	/**
	 * SFP bits use a different order from the PORT_SPEED_ set, e.g. 4 means 2 Gbit here but 10
	 * Gbit there, so the two sets must not be mixed.
	 */
	public static final int SFP_SPEED_1_GBIT = 1;
	public static final int SFP_SPEED_2_GBIT = 4;
	public static final int SFP_SPEED_32_GBIT = 8;
	public static final int SFP_SPEED_4_GBIT = 16;
	public static final int SFP_SPEED_16_GBIT = 32;
	public static final int SFP_SPEED_8_GBIT = 64;
	public static final int SFP_SPEED_10_GBIT = 128;

	/**
	 * Bit values like the port speeds; lineRate is stored and returned without being decoded in
	 * this class.
	 */
	public static final int LINE_RATE_100M = 0x01;
	public static final int LINE_RATE_1000M = 0x02;
	public static final int LINE_RATE_10G = 0x04;

	/**
	 * Three-state values; the no-argument constructor uses NOT_SUPPORTED as the starting value for
	 * SRIOVEnabled and VEPAEnabled.
	 */
	public static final int DISABLED = 0x00;
	public static final int ENABLED = 0x01;
	public static final int NOT_SUPPORTED = 0x02;

	public static final String SPEED_NOT_NEGOTIATED = "Speed not established";

	/*
	 * Port speed mode constants.
	 */
	public static final int MODE_DEFAULT = 1;
	public static final int MODE_AUTO_NEG = 2;
	public static final int MODE_FORCE = 3;

	/**
	 * getPortSpeedModeString maps MODE_DEFAULT, MODE_AUTO_NEG and MODE_FORCE to these texts and
	 * any other mode to N/A.
	 */
	public static final String MODE_STRING_FORCE = "Force";
	public static final String MODE_STRING_AUTO_NEG = "Auto-Negotiate";
	public static final String MODE_STRING_DEFAULT = "Default";

	public static final int AQUANTIA_PHYTYPE_1103 = 0x12;
	public static final int MARVEL_PHYTYPE_88E1514 = 0x13;

	/*
	 * CNA types
	 */
	public static final int CNA_TYPE_UNKNOWN = 0;
	public static final int CNA_TYPE_iSCSI = 1;
	public static final int CNA_TYPE_FCoE = 2;
	public static final int CNA_TYPE_NIC = 3;
	public static final int CNA_TYPE_LANCER_V1 = 4;
	public static final int CNA_TYPE_LANCER_V2 = 5;
	public static final int CNA_TYPE_ROCE = 6;
	public static final int CNA_TYPE_PRISM_V1 = 7;

	/*
	 * Constructor.
	 */
	public HbaPortAttributes() {
		// Fresh Wwn objects so that getters, toString, sync and writeObject do not meet a null
		// name on a default-built object.
		NodeWWN = new Wwn();
		PortWWN = new Wwn();
		FabricName = new Wwn();

		PortFcId = 0;
		PortType = 0;
		PortState = 0;
		PhysicalPortState = 0;
		// Empty rather than null; sync copies this field with new String, which would throw on
		// null.
		PortSupportedClassOfService = "";

		// The arrays must exist at full length before sync or readObject write into them by index.
		PortSupportedFc4Types = new byte[32];
		PortActiveFc4Types = new byte[32];

		PortSymbolicName = new String();
		OSDeviceName = new String();

		PortSupportedSpeed = 0;
		PortSpeed = 0;

		PortMaxFrameSize = 0;
		NumberOfDiscoveredPorts = 0;

		nicIfName = new String();
		permMacAddr = new String();
		macAddr = new String();
		ipAddr = "";
		subnetMask = "";
		ipAddrOrigin = "";

		// -1 marks that no throttle value has been supplied yet.
		pfcThrottle = -1;

		// Until SetHbaPortAttributes runs, both features read as NOT_SUPPORTED rather than
		// DISABLED.
		SRIOVEnabled = NOT_SUPPORTED;
		VEPAEnabled = NOT_SUPPORTED;
		IscsiBootEnabled = false;
	}

	/*
	 * Constructor to set the basic values.
	 */
	public HbaPortAttributes(Wwn NodeWWN, Wwn PortWWN, int PortFcId, int PortType,
			int PortState, int PhysicalPortState,
			String PortSupportedClassOfService,
			byte sysPortSupportedFc4Types[], byte sysPortActiveFc4Types[],
			String PortSymbolicName, String OSDeviceName,
			int PortSupportedSpeed, int PortSpeed, int PortMaxFrameSize,
			Wwn FabricName, int NumberOfDiscoveredPorts) {

		// Throws NullPointerException if any of the three Wwn arguments is null; the new Wwn
		// objects keep this instance from sharing the caller's objects.
		this.NodeWWN = new Wwn(NodeWWN.getWwn());
		this.PortWWN = new Wwn(PortWWN.getWwn());
		this.FabricName = new Wwn(FabricName.getWwn());
		this.PortFcId = PortFcId;
		this.PortType = PortType;
		this.PortState = PortState;
		this.PhysicalPortState = PhysicalPortState;
		this.PortSupportedClassOfService = PortSupportedClassOfService;
		this.PortSupportedFc4Types = new byte[32];

		// Copies exactly 32 entries: a shorter source array throws ArrayIndexOutOfBoundsException,
		// and entries past index 31 are dropped.
		for (int index = 0; index < 32; index++) {
			this.PortSupportedFc4Types[index] = sysPortSupportedFc4Types[index];
		}

		this.PortActiveFc4Types = new byte[32];
		for (int index = 0; index < 32; index++)
			this.PortActiveFc4Types[index] = sysPortActiveFc4Types[index];

		// Calling toString() makes a null name fail at once with NullPointerException.
		this.PortSymbolicName = PortSymbolicName.toString();
		this.OSDeviceName = OSDeviceName.toString();

		this.PortSupportedSpeed = PortSupportedSpeed;
		this.PortSpeed = PortSpeed;

		this.PortMaxFrameSize = PortMaxFrameSize;
		this.NumberOfDiscoveredPorts = NumberOfDiscoveredPorts;

		// Network and speed strings start empty; fields not set here, such as the vNIC, QoS and
		// PHY strings, stay null.
		nicIfName = new String();
		permMacAddr = new String();
		macAddr = new String();
		ipAddr = "";
		subnetMask = "";
		ipAddrOrigin = "";
		ipV6Addr = "";
		gatewayAddr = "";
		ipv6GatewayAddr = "";
		funcPortSpeed = new String();

		pfcThrottle = -1;

		cnaPortSpeed = new String();
	}

	/*
	 * Set HBA port attributes.
	 */
	public void SetHbaPortAttributes(Wwn NodeWWN, Wwn PortWWN, int PortFcId,
			int PortType, int PortState, int PhysicalPortState,
			String PortSupportedClassOfService,
			byte sysPortSupportedFc4Types[], byte sysPortActiveFc4Types[],
			String PortSymbolicName, String OSDeviceName,
			int PortSupportedSpeed, int PortSpeed, String cnaPortSpeed,
			int PortMaxFrameSize, Wwn FabricName,
			int NumberOfDiscoveredPorts, int cnaType, int MTU, int LDTO,
			int defaultETO, int maxCDBLength, int currentMTU, String nicIfName,
			String permMacAddr, String macAddr, String funcPortSpeed,
			String qosMinBandwidthLimit, String qosMaxBandwidthLimit,
			String ipAddr, String subnetMask, String ipAddrOrigin,
			String ipV6Addr, String gatewayAddr, String ipv6GatewayAddr,
			boolean vnicEnabled, String vnicName, int vnicOuterVlanID,
			String vnicMaxBandwidth, String vnicMinBandwidth, int pfcThrottle,
			boolean autoNegStatus,
			boolean autoNegEnabled,
			boolean partnerAutoNegEnabled, int lineRate,
			int cableLength, int phyTemperature,
			int pairASNR, int pairBSNR,
			int pairCSNR, int pairDSNR,
			int linkUpTime, int pairAAvgMse,
			int pairBAvgMse, int pairCAvgMse,
			int pairDAvgMse, int cableNVP,
			int linkDownReason, int LDPCFrameErrors,
			int PHYCRCErrors, String PHYFirmwareRev,
			String PHYConfigID, int interfaceType,
			String autoNegSupportedSpeeds,
			String forceSupportedSpeeds,
			String configuredPortSpeed,
			int portSpeedMode, int dacCableLength,
			int SRIOVEnabled, int VEPAEnabled, boolean IscsiBootEnabled,
			int phyType) {
		// Replaces every field except callStatus and strPortSpeedMode; the same null and 32-entry
		// rules as the basic constructor apply to the names, arrays, symbolic name and OS device
		// name.
		this.NodeWWN = new Wwn(NodeWWN.getWwn());
		this.PortWWN = new Wwn(PortWWN.getWwn());
		this.FabricName = new Wwn(FabricName.getWwn());
		this.PortFcId = PortFcId;
		this.PortType = PortType;
		this.PortState = PortState;
		this.PhysicalPortState = PhysicalPortState;
		this.PortSupportedClassOfService = PortSupportedClassOfService;
		this.PortSupportedFc4Types = new byte[32];

		for (int index = 0; index < 32; index++) {
			this.PortSupportedFc4Types[index] = sysPortSupportedFc4Types[index];
		}

		this.PortActiveFc4Types = new byte[32];
		for (int index = 0; index < 32; index++)
			this.PortActiveFc4Types[index] = sysPortActiveFc4Types[index];

		this.PortSymbolicName = PortSymbolicName.toString();
		this.OSDeviceName = OSDeviceName.toString();

		this.PortSupportedSpeed = PortSupportedSpeed;
		this.PortSpeed = PortSpeed;

		// cnaPortSpeed must be non-null here, unlike the strings below, which are stored as given.
		this.cnaPortSpeed = cnaPortSpeed.toString();

		this.PortMaxFrameSize = PortMaxFrameSize;
		this.NumberOfDiscoveredPorts = NumberOfDiscoveredPorts;

		this.cnaType = cnaType;
		this.MTU = MTU;
		this.LDTO = LDTO;
		this.defaultETO = defaultETO;
		this.maxCDBLength = maxCDBLength;
		this.currentMTU = currentMTU;
		// Stored as given: a null nicIfName, permMacAddr or macAddr is accepted here but makes the
		// MAC getters and sync throw NullPointerException.
		this.nicIfName = nicIfName;
		this.permMacAddr = permMacAddr;
		this.macAddr = macAddr;
		this.ipAddr = ipAddr;
		this.subnetMask = subnetMask;
		this.ipAddrOrigin = ipAddrOrigin;
		this.ipV6Addr = ipV6Addr;
		this.gatewayAddr = gatewayAddr;
		this.ipv6GatewayAddr = ipv6GatewayAddr;

		this.funcPortSpeed = funcPortSpeed;
		this.qosMinBandwidthLimit = qosMinBandwidthLimit;
		this.qosMaxBandwidthLimit = qosMaxBandwidthLimit;

		this.vnicEnabled = vnicEnabled;
		this.vnicName = vnicName;
		this.vnicOuterVlanID = vnicOuterVlanID;
		this.vnicMaxBandwidth = vnicMaxBandwidth;
		this.vnicMinBandwidth = vnicMinBandwidth;

		this.pfcThrottle = pfcThrottle;

		this.autoNegStatus = autoNegStatus;
		this.autoNegEnabled = autoNegEnabled;
		this.partnerAutoNegEnabled = partnerAutoNegEnabled;
		this.lineRate = lineRate;
		this.cableLength = cableLength;
		this.phyTemperature = phyTemperature;

		// Arguments arrive in A, B, C, D order and are matched to the fields of the same letter.
		this.pairASNR = pairASNR;
		this.pairBSNR = pairBSNR;
		this.pairCSNR = pairCSNR;
		this.pairDSNR = pairDSNR;
		this.linkUpTime = linkUpTime;
		this.pairAAvgMse = pairAAvgMse;
		this.pairBAvgMse = pairBAvgMse;
		this.pairCAvgMse = pairCAvgMse;
		this.pairDAvgMse = pairDAvgMse;
		this.cableNVP = cableNVP;

		this.linkDownReason = linkDownReason;
		this.LDPCFrameErrors = LDPCFrameErrors;
		this.PHYCRCErrors = PHYCRCErrors;
		this.PHYFirmwareRev = PHYFirmwareRev;
		this.PHYConfigID = PHYConfigID;

		this.interfaceType = interfaceType;
		this.autoNegSupportedSpeeds = autoNegSupportedSpeeds;
		this.forceSupportedSpeeds = forceSupportedSpeeds;
		this.configuredPortSpeed = configuredPortSpeed;
		this.portSpeedMode = portSpeedMode;
		this.dacCableLength = dacCableLength;

		this.SRIOVEnabled = SRIOVEnabled;

		this.VEPAEnabled = VEPAEnabled;

		this.IscsiBootEnabled = IscsiBootEnabled;
		
		this.phyType = phyType;
	}

	/*
	 * Get Node WWN from structure.
	 */
	public Wwn getNodeWWN() {
		return NodeWWN;
	}

	/*
	 * Get Port WWN from structure.
	 */
	public Wwn getPortWWN() {
		return PortWWN;
	}

	/*
	 * Get Fabric Name from structure.
	 */
	public Wwn getFabricName() {
		return FabricName;
	}

	/*
	 * Get Port FC ID from structure.
	 */
	public int getPortFcId() {
		return PortFcId;
	}

	/*
	 * Get Port Type from structure.
	 */
	public int getPortType() {
		return PortType;
	}

	/*
	 * Get Port State from structure.
	 */
	public int getPortState() {
		return PortState;
	}

	/*
	 * Get Link Status from structure.
	 */
	public int getLinkStatus() {
		// Same field as getPortState; compare the result with the LINK_STATUS_ constants.
		return PortState;
	}

	/*
	 * Get Physical Port State from structure.
	 */
	public int getPhysicalPortState() {
		return PhysicalPortState;
	}

	/*
	 * Get Port Supported Class of Service from structure.
	 */
	public String getPortSupportedClassOfService() {
		return PortSupportedClassOfService;
	}

	/*
	 * Get Port Supported FC4 Types from structure.
	 */
	public byte[] getPortSupportedFc4Types() {
		// Returns the internal array itself, so writes by the caller change this object and what
		// writeObject sends.
		return (PortSupportedFc4Types);
	}

	/*
	 * Get Port Active FC4 Types from structure.
	 */
	public byte[] getPortActiveFc4Types() {
		return (PortActiveFc4Types);
	}

	/*
	 * Get Port Symbolic Name from structure.
	 */
	public String getPortSymbolicName() {
		return PortSymbolicName;
	}

	/*
	 * Get OS Device Name from structure.
	 */
	public String getOSDeviceName() {
		return OSDeviceName;
	}

	/*
	 * Get Port Supported Speed from structure and convert it in text.
	 */
	public String getPortSupportedSpeedString() {
		// Decoded by getSpeedString, e.g. a stored 16 gives "8 Gbit/second".
		return getSpeedString(PortSupportedSpeed);
	}

	/*
	 * Get Port Speed from structure and convert it in text.
	 */
	public String getPortSpeedString() {
		return getSpeedString(PortSpeed);
	}

	public String getFuncPortSpeed() {
		return funcPortSpeed;
	}

	public String getQosMinBandwidthLimit() {
		return qosMinBandwidthLimit;
	}

	public String getQosMaxBandwidthLimit() {
		return qosMaxBandwidthLimit;
	}

	/*
	 * Converts port speed value to (more) readable print.
	 */
	private String getSpeedString(int portSpeedValue) {
		// Only exact constant values match; e.g. 64 sets "32" and returns "32 Gbit/second", 5
		// returns SPEED_NOT_NEGOTIATED and 0 returns "n/a". Any other value, such as 3 (1 | 2) or
		// PORT_SPEED_OPTICS_NOT_SUPPORTED, leaves speed empty and returns " Gbit/second".
		String speed = "";

		switch (portSpeedValue) {
		case PORT_SPEED_32_GBIT:
			speed = "32";
			break;

		case PORT_SPEED_16_GBIT:
			speed = "16";
			break;

		case PORT_SPEED_8_GBIT:
			speed = "8";
			break;

		case PORT_SPEED_4_GBIT:
			speed = "4";
			break;

		case PORT_SPEED_2_GBIT:
			speed = "2";
			break;

		case PORT_SPEED_1_GBIT:
			speed = "1";
			break;

		case PORT_SPEED_10_GBIT:
			speed = "10";
			break;

		// Returns directly so no unit is appended to the text.
		case PORT_SPEED_NOT_NEGOTIATED:
			return (SPEED_NOT_NEGOTIATED);

		case PORT_SPEED_UNKNOWN:
			return ("n/a");

		default:
			break;
		}

		return (speed + " Gbit/second");
	}

	/*
	 * Get Port Speed from structure.
	 */
	public int getPortSpeed() {
		return PortSpeed;
	}

	public String getCnaPortSpeed() {
		return cnaPortSpeed;
	}

	/*
	 * Get Port Speed from structure. Same as getPortSpeed().
	 */
	public int getLinkSpeed() {
		return PortSpeed;
	}

	/*
	 * Get Port Supported Speed from structure.
	 */
	public int getPortSupportedSpeed() {
		return PortSupportedSpeed;
	}

	/*
	 * Get Max Port Speed from structure. Same as getPortSupportedSpeed().
	 */
	public int getMaxPortSpeed() {
		return PortSupportedSpeed;
	}

	/*
	 * Get Port Max Frame Size from structure.
	 */
	public int getPortMaxFrameSize() {
		return PortMaxFrameSize;
	}

	/*
	 * Get Number Of Discovered Ports from structure.
	 */
	public int getNumberOfDiscoveredPorts() {
		return NumberOfDiscoveredPorts;
	}

	/*
	 * CNA type.
	 */
	public int getCnaType() {
		return cnaType;
	}

	/*
	 * Ethernet MTU.
	 */
	public int getMTU() {
		return MTU;
	}
	
	public int getCurrentMTU(){
		return currentMTU;
	}

	public int getLDTO() {
		return LDTO;
	}

	/*
	 * FCoE default ETO.
	 */
	public int getDefaultETO() {
		return defaultETO;
	}

	/*
	 * FCoE maximum cdb length
	 */
	public int getMaxCDBLength() {
		return maxCDBLength;
	}

	/*
	 * PFC throttling info.
	 */
	public int getPfcThrottle() {
		return pfcThrottle;
	}

	/*
	 * NIC-specific details: NIC interface name.
	 */
	public String getNicIfName() {
		return nicIfName;
	}

	/*
	 * NIC-specific details: permanent MAC address.
	 */
	public String getPermMacAddr() {
		// Upper-cased on each call; the stored value keeps the caller's case, and a null value
		// throws NullPointerException.
		return permMacAddr.toUpperCase();
	}

	/*
	 * NIC-specific details: MAC address.
	 */
	public String getMacAddr() {
		return macAddr.toUpperCase();
	}

	/*
	 * NIC-specific details: IP address.
	 */
	public String getIpAddr() {
		return ipAddr;
	}

	/*
	 * NIC-specific details: subnet mask.
	 */
	public String getSubnetMask() {
		return subnetMask;
	}

	/*
	 * NIC-specific details: IP address origin.
	 */
	public String getIpAddrOrigin() {
		return ipAddrOrigin;
	}

	/*
	 * NIC-specific details: IPv6 address.
	 */
	public String getIpV6Addr() {
		return ipV6Addr;
	}

	/*
	 * NIC-specific details: Gateway address.
	 */
	public String getGatewayAddr() {
		return gatewayAddr;
	}

	/*
	 * NIC-specific details: IPv6 Gateway address.
	 */
	public String getIpv6GatewayAddr() {
		return ipv6GatewayAddr;
	}

	/*
	 * NPAR-specific details: vNIC enabled.
	 */
	public boolean isVnicEnabled() {
		return vnicEnabled;
	}

	/*
	 * NPAR-specific details: vNIC name.
	 */
	public String getVnicName() {
		return vnicName;
	}

	/*
	 * NPAR-specific details: vNIC Outer VLAN ID.
	 */
	public int getVnicOuterVlanID() {
		return vnicOuterVlanID;
	}

	/*
	 * NPAR-specific details: vNIC Maximum bandwidth.
	 */
	public String getVnicMaxBandwidth() {
		return vnicMaxBandwidth;
	}

	/*
	 * NPAR-specific details: vNIC Minimum bandwidth.
	 */
	public String getVnicMinBandwidth() {
		return vnicMinBandwidth;
	}

	/**
	 * callStatus is carried by default serialization but, unlike most fields, not by sync.
	 */
	public void setCallStatus(int newCallStatus) {
		callStatus = newCallStatus;
	}

	public int getCallStatus() {
		return callStatus;
	}

	public boolean getAutoNegStatus() {
		return autoNegStatus;
	}

	public boolean getAutoNegEnabled() {
		return autoNegEnabled;
	}

	public boolean getPartnerAutoNegEnabled() {
		return partnerAutoNegEnabled;
	}

	public int getCableLength() {
		return cableLength;
	}

	public int getCableNVP() {
		return cableNVP;
	}

	public int getLinkDownReason() {
		return linkDownReason;
	}

	public int getLineRate() {
		return lineRate;
	}

	public int getLinkUpTime() {
		return linkUpTime;
	}

	public int getPairAAvgMse() {
		return pairAAvgMse;
	}

	public int getPairBAvgMse() {
		return pairBAvgMse;
	}

	public int getPairCAvgMse() {
		return pairCAvgMse;
	}

	public int getPairDAvgMse() {
		return pairDAvgMse;
	}

	/*
	 * Get SNR value as text; bit 15 set means a positive value, otherwise the
	 * low 15 bits hold a negative value.
	 */
	public String getSNRString(int pairSNRval) {
		// Only bit 15 is tested and only the low bits are flipped, so any bits above bit 15 pass
		// into the result unchanged.
		String pairSNR;
		float pairSNRfl;
		int axe;

		/* check bit No. 15 */
		if ((pairSNRval & 0x00008000) > 0) {
			// Positive branch: clearing bit 15 leaves the magnitude in tenths, e.g. 0x80FA becomes
			// 0xFA = 250 and gives "25.0".
			pairSNRval = pairSNRval ^ 0x00008000;
			pairSNRfl = (float) pairSNRval;
			// Divided by 10.0 because the value counts tenths; Float.toString always prints at
			// least one decimal, so 250 prints as 25.0.
			pairSNRfl = (float) (pairSNRfl / 10.0);
			pairSNR = Float.toString(pairSNRfl);
		} else {
			// Negative branch: the low 15 bits hold a two's-complement value, so flipping them and
			// adding one gives the magnitude, e.g. 0x7F06 ^ 0x7FFF = 249, plus 1 = 250, giving
			// "-25.0"; an input of 0 gives "-3276.8".
			axe = (pairSNRval ^ 0x00007FFF) + 1;
			pairSNRfl = (float) axe;
			pairSNRfl = (float) (pairSNRfl / 10.0);
			pairSNR = "-" + Float.toString(pairSNRfl);
		}

		return pairSNR;
	}

	public String getPairASNRString() {
		return getSNRString(pairASNR);
	}

	public String getPairBSNRString() {
		return getSNRString(pairBSNR);
	}

	public String getPairCSNRString() {
		return getSNRString(pairCSNR);
	}

	public String getPairDSNRString() {
		return getSNRString(pairDSNR);
	}

	public int getPairASNR() {
		return pairASNR;
	}

	public int getPairBSNR() {
		return pairBSNR;
	}

	public int getPairCSNR() {
		return pairCSNR;
	}

	public int getPairDSNR() {
		return pairDSNR;
	}

	public int getLDPCFrameErrors() {
		return LDPCFrameErrors;
	}

	public int getPHYCRCErrors() {
		return PHYCRCErrors;
	}

	public int getPhyTemperature() {
		return phyTemperature;
	}

	public String getPHYConfigID() {
		return PHYConfigID;
	}

	public String getPHYFirmwareRev() {
		return PHYFirmwareRev;
	}

	/*
	 * Adapter Interface type
	 */
	public int getInterfaceType() {
		return interfaceType;
	}

	/*
	 * Phy type
	 */
	public int getPhyType() {
		return phyType;
	}	
	
	/*
	 * Supported port speeds in auto-negotiation mode
	 */
	public String getAutoNegSupportedSpeeds() {
		return autoNegSupportedSpeeds;
	}

	/*
	 * Supported port speeds in force speed mode
	 */
	public String getForceSupportedSpeeds() {
		return forceSupportedSpeeds;
	}

	/*
	 * Last configured port speed setting.
	 */
	public String getConfiguredPortSpeed() {
		return configuredPortSpeed;
	}

	/*
	 * Last configured port speed mode.
	 */
	public int getPortSpeedMode() {
		return portSpeedMode;
	}

	/*
	 * Last configured port speed mode as text.
	 */
	public String getPortSpeedModeString() {
		// Example: portSpeedMode 2 stores and returns "Auto-Negotiate"; a never-set mode of 0
		// gives "N/A".
		switch (portSpeedMode) {
		case MODE_DEFAULT:
			strPortSpeedMode = MODE_STRING_DEFAULT;
			break;
		case MODE_AUTO_NEG:
			strPortSpeedMode = MODE_STRING_AUTO_NEG;
			break;
		case MODE_FORCE:
			strPortSpeedMode = MODE_STRING_FORCE;
			break;
		default:
			strPortSpeedMode = "N/A";
		}
		// The result also stays in strPortSpeedMode, which default serialization then writes.
		return strPortSpeedMode;
	}

	/*
	 * Length of DAC cable
	 */
	public int getDacCableLength() {
		return dacCableLength;
	}

	public int getSRIOVEnabled() {
		return SRIOVEnabled;
	}

	public int getVEPAEnabled() {
		return VEPAEnabled;
	}

	public boolean isIscsiBootEnabled() {
		return IscsiBootEnabled;
	}

	public String toString() {
		// Shows the port name only; PortWWN is non-null after any constructor or readObject.
		return PortWWN.toString();
	}

	// Serialization part: the WWNs are transient and written byte by byte
	private void writeObject(ObjectOutputStream ostream) throws IOException {
		// Default fields first, including both Fc4 arrays, then the raw bytes; readObject must
		// consume them in exactly this order.
		ostream.defaultWriteObject();
		// Bytes are interleaved by index: node[0], port[0], fabric[0], node[1] and so on, 24 bytes
		// in all.
		for (int i = 0; i < 8; i++) {
			ostream.writeByte(NodeWWN.getWwnByte(i));
			ostream.writeByte(PortWWN.getWwnByte(i));
			ostream.writeByte(FabricName.getWwnByte(i));
		}
		// The arrays are also carried by defaultWriteObject; this second copy is read back over
		// them in readObject, 64 bytes interleaved the same way.
		for (int i = 0; i < 32; i++) {
			ostream.writeByte(PortSupportedFc4Types[i]);
			ostream.writeByte(PortActiveFc4Types[i]);
		}
	}

	private void readObject(ObjectInputStream istream) throws IOException,
			ClassNotFoundException {
		// Restores the non-transient fields, including the 32-byte arrays that the loop below
		// writes into; making those arrays transient would leave them null there.
		istream.defaultReadObject();
		// Transient fields come back null and this class's constructors do not run during
		// deserialization, so new Wwn objects are needed before setWwnByte.
		NodeWWN = new Wwn();
		PortWWN = new Wwn();
		FabricName = new Wwn();

		// Must mirror writeObject's interleaving byte for byte; a stream that ends early throws
		// EOFException.
		for (int i = 0; i < 8; i++) {
			NodeWWN.setWwnByte(i, istream.readByte());
			PortWWN.setWwnByte(i, istream.readByte());
			FabricName.setWwnByte(i, istream.readByte());
		}

		for (int i = 0; i < 32; i++) {
			PortSupportedFc4Types[i] = istream.readByte();
			PortActiveFc4Types[i] = istream.readByte();
		}

	}

	/**
	 * This copies this object's state into hpa rather than the other way round. The WWNs and most
	 * strings get new instances, so the two objects share no WWN objects. Strings that the
	 * constructors may leave null, such as cnaPortSpeed, funcPortSpeed, QoS, vNIC and PHY strings,
	 * are copied through copyOf, which keeps a null value as null. SRIOVEnabled, VEPAEnabled,
	 * IscsiBootEnabled and callStatus are not copied, so hpa
	 * keeps its own values for them.
	 */
	public void sync(HbaPortAttributes hpa) {
		// Throws NullPointerException if hpa is null; hpa is updated in place, so it keeps its
		// identity and its own Fc4 arrays.
		hpa.PortWWN = new Wwn(PortWWN.getWwn());
		hpa.NodeWWN = new Wwn(NodeWWN.getWwn());
		hpa.FabricName = new Wwn(FabricName.getWwn());
		// new String throws NullPointerException on null, so these three fields, and nicIfName,
		// permMacAddr and macAddr below, must be non-null before sync.
		hpa.PortSupportedClassOfService = new String(PortSupportedClassOfService);
		hpa.PortSymbolicName = new String(PortSymbolicName);
		hpa.OSDeviceName = new String(OSDeviceName);
		hpa.PortFcId = PortFcId;
		hpa.PortType = PortType;
		hpa.PortState = PortState;
		hpa.PhysicalPortState = PhysicalPortState;
		hpa.PortSupportedSpeed = PortSupportedSpeed;
		hpa.PortSpeed = PortSpeed;
		hpa.cnaPortSpeed = copyOf(cnaPortSpeed);

		hpa.PortMaxFrameSize = PortMaxFrameSize;
		hpa.NumberOfDiscoveredPorts = NumberOfDiscoveredPorts;
		// Writes into hpa's existing arrays by index, so hpa must already hold 32-byte arrays, as
		// every constructor and readObject provide.
		for (int i = 0; i < 32; i++) {
			hpa.PortSupportedFc4Types[i] = PortSupportedFc4Types[i];
			hpa.PortActiveFc4Types[i] = PortActiveFc4Types[i];
		}

		hpa.cnaType = cnaType;
		hpa.MTU = MTU;
		hpa.LDTO = LDTO;
		hpa.defaultETO = defaultETO;
		hpa.maxCDBLength = maxCDBLength;
		hpa.currentMTU = currentMTU;
		hpa.nicIfName = new String(nicIfName);
		hpa.permMacAddr = new String(permMacAddr);
		hpa.macAddr = new String(macAddr);
		// Address strings are shared by reference; Java strings are immutable, so neither object
		// can change the other's text through them.
		hpa.ipAddr = ipAddr;
		hpa.subnetMask = subnetMask;
		hpa.gatewayAddr = gatewayAddr;
		hpa.ipv6GatewayAddr = ipv6GatewayAddr;
		hpa.ipAddrOrigin = ipAddrOrigin;
		hpa.ipV6Addr = ipV6Addr;

		hpa.funcPortSpeed = copyOf(funcPortSpeed);
		hpa.qosMinBandwidthLimit = copyOf(qosMinBandwidthLimit);
		hpa.qosMaxBandwidthLimit = copyOf(qosMaxBandwidthLimit);

		hpa.vnicEnabled = vnicEnabled;
		hpa.vnicName = copyOf(vnicName);
		hpa.vnicOuterVlanID = vnicOuterVlanID;
		hpa.vnicMaxBandwidth = copyOf(vnicMaxBandwidth);
		hpa.vnicMinBandwidth = copyOf(vnicMinBandwidth);

		hpa.pfcThrottle = pfcThrottle;

		hpa.autoNegStatus = autoNegStatus;
		hpa.autoNegEnabled = autoNegEnabled;
		hpa.partnerAutoNegEnabled = partnerAutoNegEnabled;
		hpa.lineRate = lineRate;
		hpa.cableLength = cableLength;
		hpa.phyTemperature = phyTemperature;
		hpa.pairASNR = pairASNR;
		hpa.pairBSNR = pairBSNR;
		hpa.pairCSNR = pairCSNR;
		hpa.pairDSNR = pairDSNR;
		hpa.linkUpTime = linkUpTime;
		hpa.pairAAvgMse = pairAAvgMse;
		hpa.pairBAvgMse = pairBAvgMse;
		hpa.pairCAvgMse = pairCAvgMse;
		hpa.pairDAvgMse = pairDAvgMse;
		hpa.cableNVP = cableNVP;

		hpa.linkDownReason = linkDownReason;
		hpa.LDPCFrameErrors = LDPCFrameErrors;
		hpa.PHYCRCErrors = PHYCRCErrors;
		hpa.PHYConfigID = copyOf(PHYConfigID);
		hpa.PHYFirmwareRev = copyOf(PHYFirmwareRev);

		hpa.interfaceType = interfaceType;
		hpa.autoNegSupportedSpeeds = copyOf(autoNegSupportedSpeeds);
		hpa.forceSupportedSpeeds = copyOf(forceSupportedSpeeds);
		hpa.configuredPortSpeed = copyOf(configuredPortSpeed);
		hpa.portSpeedMode = portSpeedMode;
		hpa.dacCableLength = dacCableLength;
		
		hpa.phyType = phyType;
	}

	/**
	 * Example: copyOf(null) returns null where new String(null) would throw, and a non-null value
	 * yields an equal but distinct instance.
	 */
	private static String copyOf(String s) {
		return s == null ? null : new String(s);
	}

}
