import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Holds one adapter's attributes as filled in by the JNI layer. It is serializable so it can be
 * passed on, and it implements Cloneable but declares no clone override here.
 */
public class HbaAttributes implements Serializable, Cloneable {

    
    private String		HostName;					/* The host name of the system */
    /**
     * Default serialization skips this field. writeObject and readObject carry it by hand as 8 raw
     * bytes, so any change to its layout must be made in both methods.
     */
    private transient Wwn		NodeWWN;					/* The HBA World Wide Node name */
    private String		Manufacturer;				/* The HBA Manufacturer */
    private String		SerialNumber;				/* The HBA hardware serial number */
    private String		Model;						/* The HBA model */
    private String		VPDModel;					/* The HBA VPD model */
    private String		ModelDescription;			/* The HBA ModelDescription */
    private String		NodeSymbolicName;			/* The HBA NodeSymbolicName */
    private String		HardwareVersion;			/* The HBA HardwareVersion */
    private String		DriverVersion;				/* The HBA DriverVersion */
    private String		OptionROMVersion;			/* The HBA Option ROM Version */
    private String		FirmwareVersion;			/* The HBA FirmwareVersion */
    private String		OperationalFirmwareName;	/* The HBA Operational Firmware Version */
    private String		FlashFirmwareName;			/* The HBA Flash Firmware Version */
    private String		SLI1FirmwareName;			/* The HBA SLI-1 Firmware Version */
    private String		SLI2FirmwareName;			/* The HBA SLI-2 Firmware Version */
    private String		SLI3FirmwareName;			/* The HBA SLI-3 Firmware Version */
    private String		InitialFirmwareLoad;		/* The HBA Initial Firmware Load */
    private int			sliMode;					/* The HBA SLI mode */
    private int			cnaType;					/* The HBA CNA type */
    private String		serviceProcessorFirmwareVersion;/* The HBA Service Processor Firmware Version */
    private String		serviceProcessorFirmwareName;	/* The HBA Service Processor Firmware Name */
    private String		ulpFirmwareVersion;			/* The HBA ULP Firmware Version */
    private String		ulpFirmwareName;			/* The HBA ULP Firmware Name */
    private String		KernelVersion;				/* The HBA KernelVersion */
    private int			VendorSpecificID;			/* The HBA VendorSpecificID */
    private String		DriverName;					/* The HBA DriverName */
    private int			BootBiosState;				/* Boot/Bios Enabled/Disabled, Not present */
    private String		availableNetworkBootMethods;	/* Available Network Boot Methods for this HBA */
    private String		networkBootMethod;			/* Current Network Boot Method for this HBA */
    private String		BootBiosVersion;			/* The HBA BootBiosVersion */
    private int			DeviceID;					/* The HBA DeviceID */
    private int			DiagnosticsVersion;			/* The HBA DiagnosticsVersion */
    private boolean		DiagnosticsSupport;			/* Adapter Diagnostics support */
    private boolean		LunMaskingSupport;			/* LUN Masking support */
    private boolean		DHCHAPSupport;				/* Switch to host auth support */
    private boolean		DHCHAPSupportE2E;			/* Host to host auth support */
    private boolean		IKESupport;					/* Internet Key Exchange support */
    private boolean		npivHbaCapable;				/* Nport ID Virtualization Capable */
    private boolean		npivDriverParamEnabled;		/* Nport ID Virtualization Enabled */
    private boolean		npivSLI3used;				/* Nport ID Virtualization SLI-3 */
    private boolean		npivHbaResourcesOk;			/* Nport ID Virtualization Resources */
    private boolean		npivLinkUp;					/* Nport ID Virtualization Link Up */
    private boolean		npivTopologyFabric;			/* Nport ID Virtualization Fabric Topology */
    private boolean		npivFabricSupport;			/* Nport ID Virtualization Fabric support */
    private boolean		npivFabricResourcesOk;		/* Nport ID Virtualization Fabric resources */
    private boolean		npivCreateDeleteNotAllowed; /* Nport ID virtualization Vport Create/Delete not allowed */
    private boolean		npivResetRequired;			/* Nport ID virtualization Vport reset required */
    private boolean		bootFromSanSupport;			/* BootFromSan support */
    private boolean		wwnMgmtSupport;				/* Persistent WWN support */
    private boolean		persistentLinkDownSupport;	/* Persistent Link Down Count support */
    /**
     * This is not set by either constructor or by SetHbaAttributes. It changes only through
     * setCallStatus.
     */
    private int			callStatus;					/* Return status from JNI call */
    private int			HbaTemperature;						/* Temperature of HW adapter */
    private int			HbaTemperatureState;		/* State of HW adapter */
    private int			firmwareStatus;				/* Firmware status of HW adapter */
    private int			subSysVendorID;				/* Sub system vendor ID of HW adapter */
    private int			subSysDeviceID;				/* Sub system device ID of HW adapter */
    private String		fcUniversalVersion;			/* Various Available firmware Version */
    private String		fcX86BiosVersion;			/* Various Available firmware Version */
    private String		fcEfiVersion;				/* Various Available firmware Version */
    private String		fcFcodeVersion;				/* Various Available firmware Version */
    private String		fcoeUniversalVersion;		/* Various Available firmware Version */
    private String		fcoeX86BiosVersion;			/* Various Available firmware Version */
    private String		fcoeEfiVersion;				/* Various Available firmware Version */
    private String		fcoeFcodeVersion;			/* Various Available firmware Version */
    private String		uefiBiosVersion;			/* Various Available firmware Version */
    private String		uefiNicVersion;				/* Various Available firmware Version */
    private String		uefiFcodeVersion;			/* Various Available firmware Version */
    private String		uefiScsiVersion;			/* Various Available firmware Version */
    private String		iplFileName;                /* IPL file name */
    private String		ncsiVersion;                /* NCSI version */
    /**
     * -1 until a constructor or SetHbaAttributes supplies a value.
     */
    private int			vnTagEnabled=-1;            /* VN Tag Enabled */
    private int			pciBusNumber=-1;            /* PCI Bus Number */
    private String		pciExpressBusSpeed;         /* Speed of PCI bus */
    private String		pciExpressBusWidth;         /* Width of PCI bus */

    public static final int		HBA_TEMP_STATE_NOT_SUPPORTED 		= 0;
    public static final int		HBA_TEMP_STATE_NORMAL 				= 1;
    public static final int		HBA_TEMP_STATE_WARNING 				= 2;
    public static final int		HBA_TEMP_STATE_CRITICAL 			= 3;
    public static final int		HBA_TEMP_STATE_RESET_REQUIRED 		= 4;

    public static final int		SLI_MODE_1 							= 1;
    public static final int		SLI_MODE_2 							= 2;
    public static final int		SLI_MODE_3 							= 3;
    		public static final int		SLI_MODE_4 							= 4;
    
    public static final int		FIRMWARE_STATUS_READY				= 1;
    public static final int		FIRMWARE_STATUS_UNKNOWN				= 2;
    public static final int     FIRMWARE_STATUS_WORKING				= 3;
    public static final int     FIRMWARE_STATUS_DEGRADED			= 4;
    public static final int		FIRMWARE_STATUS_CRITICAL			= 5;
    public static final int		FIRMWARE_STATUS_FAILED				= 6;
    
    /**
     * These remain 0 unless SetHbaAttributes sets them. setOemMgmtFlag is the only separate setter
     * among them.
     */
    private int 	subAdapterNumber = 0;
    private int 	pciFunctionNumber = 0;
    private int		SRIOVEnabled = 0;
    private int     OemMgmtFlag = 0;
    private int     secureJumperState = 0;
    
    /********************************************************************************/
    /**
     * Constructor: Create me, nothing else. This constructor exists to allow the
     * JNI code to create a new empty object and fill it in with the attributes of
     * a port discovered on the system. It is assumed that the newly created object
     * will have the SetHbaAttributes method called as soon as it is generated.
     */
    public HbaAttributes() {

        // Fields start as empty strings and zeros rather than null, so the getters and sync work
        // on an object that has not yet been filled in.
        this.NodeWWN = 						new Wwn();
        this.HostName = 					new String();
        this.Manufacturer = 				new String();
        this.SerialNumber = 				new String();
        this.Model = 						new String();
        this.VPDModel = 					new String();
        this.ModelDescription = 			new String();
        this.NodeSymbolicName = 			new String();
        this.HardwareVersion = 				new String();
        this.DriverVersion = 				new String();
        this.OptionROMVersion =		 		new String();
        this.FirmwareVersion = 				new	String();
        this.OperationalFirmwareName = 		new String();
        this.FlashFirmwareName = 			new String();
        this.SLI1FirmwareName = 			new String();
        this.SLI2FirmwareName = 			new String();
        this.SLI3FirmwareName = 			new String();
        this.InitialFirmwareLoad = 			new String();
        // The empty object reports SLI mode 3 until SetHbaAttributes supplies the real mode.
        this.sliMode = 						3;		// Defaults to SLI-3
        this.cnaType = 						0;		// Defaults to not a CNA
        this.serviceProcessorFirmwareVersion =	new String();
        this.serviceProcessorFirmwareName =	new String();
        this.ulpFirmwareVersion = 			new	String();
        this.ulpFirmwareName = 				new String();
        this.KernelVersion = 				new String();
        this.VendorSpecificID = 			0;
        this.DriverName = 					new String();
        this.BootBiosState = 				0;
        this.BootBiosVersion = 				new String();
        this.DeviceID = 					0;
        this.DiagnosticsVersion = 			0;
        this.DiagnosticsSupport = 			false;
        this.LunMaskingSupport = 			false;
        this.DHCHAPSupport = 				false;
        this.DHCHAPSupportE2E = 			false;
        this.IKESupport = 					false;
        this.npivHbaCapable = 				false;
        this.npivDriverParamEnabled = 		false;
        this.npivSLI3used = 				false;
        this.npivHbaResourcesOk = 			false;
        this.npivLinkUp = 					false;
        this.npivTopologyFabric = 			false;
        this.npivFabricSupport = 			false;
        this.npivFabricResourcesOk = 		false;
        this.npivCreateDeleteNotAllowed = 	false;
        this.npivResetRequired = 			false;
        this.bootFromSanSupport = 			false;
        this.wwnMgmtSupport = 				false;
        this.persistentLinkDownSupport = 	false;
        this.HbaTemperature = 				0;
        this.HbaTemperatureState = 			0;
        this.firmwareStatus = 				0;
        this.subSysVendorID = 				0;
        this.subSysDeviceID = 				0;
        this.fcUniversalVersion = 			new String();
        this.fcX86BiosVersion = 			new String();
        this.fcEfiVersion = 				new String();
        this.fcFcodeVersion = 				new String();
        this.fcoeUniversalVersion = 		new String();
        this.fcoeX86BiosVersion = 			new String();
        this.fcoeEfiVersion = 				new String();
        this.fcoeFcodeVersion = 			new String();
        this.uefiBiosVersion = 				new String();
        this.uefiNicVersion = 				new String();
        this.uefiFcodeVersion = 			new String();
        this.uefiScsiVersion = 				new String();
        this.iplFileName =                  new String();
        this.ncsiVersion = 					new String();
        // -1 is the unset value for these two fields. It is also their declared initial value.
        this.vnTagEnabled     =             -1;
        this.pciBusNumber     =             -1;
        this.pciExpressBusSpeed = 			new String();
        this.pciExpressBusWidth = 			new String();
        this.subAdapterNumber =             0;
        this.pciFunctionNumber =            0;
        this.availableNetworkBootMethods = 	new String();
        this.networkBootMethod = 			new String();
        this.OemMgmtFlag = 					0;
        this.secureJumperState =			0;
    }

    /********************************************************************************/
    /**
     * Constructor: Complete Constructor .. parameters are a list of all of the
     * JNI managed attributes.
     *
     */
    public HbaAttributes(Wwn       entryNodeWWN,
            String    entryHostName,
            String    entryManufacturer,
            String    entrySerialNumber,
            String    entryModelNumber,
            String    entryVPDModelNumber,
            String    entryModelDescription,
            String    entryNodeSymbolicName,
            String    entryHardwareVersion,
            String    entryDriverVersion,
            String    entryOptionROMVersion,
            String    entryFirmwareVersion,
            String    entryOperationalFirmwareName,
            String    entryFlashFirmwareName,
            String    entrySLI1FirmwareName,
            String    entrySLI2FirmwareName,
            String    entrySLI3FirmwareName,
            int       entryVendorSpecificID,
            String    entryDriverName,
            int       entryBootBiosState,
            String    entryBootBiosVersion,
            int       entryDeviceID,
            int       entryDiagnosticsVersion,
            String    entryInitialFirmwareLoad,
            String    entryKernelVersion,
            boolean   entryDiagnosticsSupport,
            boolean   entryLunMaskingSupport,
            boolean   entryDHCHAPSupport,
            boolean   entryDHCHAPSupportE2E,
            boolean   entryIKESupport,
            boolean   bootFromSanSupport,
            boolean   wwnMgmtSupport,
            boolean   persistentLinkDownSupport,
            int       entryHbaTemperature,
            int       entryHbaTemperatureState,
            int       sliMode,
            int       cnaType,
            String    serviceProcessorFirmwareVersion,
            String    serviceProcessorFirmwareName,
            String    ulpFirmwareVersion,
            String    ulpFirmwareName,
            String    fcUniversalVersion,
            String    fcX86BiosVersion,
            String    fcEfiVersion,
            String    fcFcodeVersion,
            String    fcoeUniversalVersion,
            String    fcoeX86BiosVersion,
            String    fcoeEfiVersion,
            String    fcoeFcodeVersion,
            String    uefiBiosVersion,
            String    uefiNicVersion,
            String    uefiFcodeVersion,
            String    uefiScsiVersion,
            String    iplFileName,
            String    ncsiVersion,
            int       vnTagEnabled,
            int       pciBusNumber,
            String    pciExpressBusSpeed,
            String    pciExpressBusWidth,
            String    availableNetworkBootMethods,
            String    networkBootMethod,
            int		  oemMgmtFlag,
            int		  secureJumperState) {

        // Every String and Wwn argument that is copied with toString or getWwn must be non-null,
        // or a NullPointerException is thrown. The copies keep this object apart from the caller's
        // instances.
        this.NodeWWN = new Wwn(entryNodeWWN.getWwn());
        this.HostName = new String(entryHostName.toString());
        this.Manufacturer = new String(entryManufacturer.toString());
        this.SerialNumber = new String(entrySerialNumber.toString());
        this.Model = new String(entryModelNumber.toString());
        this.VPDModel = new String(entryVPDModelNumber.toString());
        this.ModelDescription = new String(entryModelDescription.toString());
        this.NodeSymbolicName = new String(entryNodeSymbolicName.toString());
        this.HardwareVersion = new String(entryHardwareVersion.toString());
        this.DriverVersion = new String(entryDriverVersion.toString());
        this.OptionROMVersion = new String(entryOptionROMVersion.toString());
        this.FirmwareVersion = new String(entryFirmwareVersion.toString());
        this.OperationalFirmwareName = new String(entryOperationalFirmwareName.toString());
        this.FlashFirmwareName = new String(entryFlashFirmwareName.toString());
        this.SLI1FirmwareName = new String(entrySLI1FirmwareName.toString());
        this.SLI2FirmwareName = new String(entrySLI2FirmwareName.toString());
        this.SLI3FirmwareName = new String(entrySLI3FirmwareName.toString());
        this.InitialFirmwareLoad = new String(entryInitialFirmwareLoad.toString());
        this.sliMode = sliMode;
        this.cnaType = cnaType;
        this.serviceProcessorFirmwareVersion = new String(serviceProcessorFirmwareVersion.toString());
        this.serviceProcessorFirmwareName = new String(serviceProcessorFirmwareName.toString());
        this.ulpFirmwareVersion = new String(ulpFirmwareVersion.toString());
        this.ulpFirmwareName = new String(ulpFirmwareName.toString());
        this.KernelVersion = new String(entryKernelVersion.toString());
        this.VendorSpecificID = entryVendorSpecificID;
        this.DriverName = new String(entryDriverName.toString());
        this.BootBiosState = entryBootBiosState;
        this.BootBiosVersion = new String(entryBootBiosVersion.toString());
        this.DeviceID = entryDeviceID;
        this.DiagnosticsVersion = entryDiagnosticsVersion;
        this.DiagnosticsSupport = entryDiagnosticsSupport;
        this.LunMaskingSupport = entryLunMaskingSupport;
        this.DHCHAPSupport = entryDHCHAPSupport;
        this.DHCHAPSupportE2E = entryDHCHAPSupportE2E;
        this.IKESupport = entryIKESupport;
        // This constructor takes no NPIV arguments. All NPIV flags start false until
        // SetNpivSupport or SetNpivSupportFromCreate sets them.
        this.npivHbaCapable = false;
        this.npivDriverParamEnabled = false;
        this.npivSLI3used = false;
        this.npivHbaResourcesOk = false;
        this.npivLinkUp = false;
        this.npivTopologyFabric = false;
        this.npivFabricSupport = false;
        this.npivFabricResourcesOk = false;
        this.npivCreateDeleteNotAllowed = false;
        this.npivResetRequired = false;
        this.bootFromSanSupport = bootFromSanSupport;
        this.wwnMgmtSupport = wwnMgmtSupport;
        this.persistentLinkDownSupport = persistentLinkDownSupport;
        this.HbaTemperature = entryHbaTemperature;
        this.HbaTemperatureState = entryHbaTemperatureState;
        // The firmware version strings from here to ncsiVersion are stored as given, not copied,
        // so a null argument is kept as null.
        this.fcUniversalVersion = fcUniversalVersion;
        this.fcX86BiosVersion = fcX86BiosVersion;
        this.fcEfiVersion = fcEfiVersion;
        this.fcFcodeVersion = fcFcodeVersion;
        this.fcoeUniversalVersion = fcoeUniversalVersion;
        this.fcoeX86BiosVersion = fcoeX86BiosVersion;
        this.fcoeEfiVersion = fcoeEfiVersion;
        this.fcoeFcodeVersion = fcoeFcodeVersion;
        this.uefiBiosVersion = uefiBiosVersion;
        this.uefiNicVersion = uefiNicVersion;
        this.uefiFcodeVersion = uefiFcodeVersion;
        this.uefiScsiVersion = uefiScsiVersion;
        this.iplFileName = iplFileName;
        this.ncsiVersion = ncsiVersion;
        // A value of -1 here matches the default used by the empty constructor.
        this.vnTagEnabled = vnTagEnabled;
        this.pciBusNumber = pciBusNumber;
        // These four strings are copied through toString, so unlike the version strings above they
        // must not be null.
        this.pciExpressBusSpeed = new String(pciExpressBusSpeed.toString());
        this.pciExpressBusWidth = new String(pciExpressBusWidth.toString());
        this.availableNetworkBootMethods = new String(availableNetworkBootMethods.toString());
        this.networkBootMethod = new String(networkBootMethod.toString());
        // firmwareStatus, subSysVendorID, subSysDeviceID, subAdapterNumber and pciFunctionNumber
        // are not parameters of this constructor, so they keep their field defaults of 0.
        this.OemMgmtFlag = oemMgmtFlag;	
        this.secureJumperState = secureJumperState;
        		
    }

    /********************************************************************************/
    /**
     * SetHbaAttributes : Fills in the properties on a newly created empty object.
     *
     */
    public void SetHbaAttributes(Wwn       entryNodeWWN,
            String    entryHostName,
            String    entryManufacturer,
            String    entrySerialNumber,
            String    entryModelNumber,
            String    entryVPDModelNumber,
            String    entryModelDescription,
            String    entryNodeSymbolicName,
            String    entryHardwareVersion,
            String    entryDriverVersion,
            String    entryOptionROMVersion,
            String    entryFirmwareVersion,
            String    entryOperationalFirmwareName,
            String    entryFlashFirmwareName,
            String    entrySLI1FirmwareName,
            String    entrySLI2FirmwareName,
            String    entrySLI3FirmwareName,
            int       entryVendorSpecificID,
            String    entryDriverName,
            int       entryBootBiosState,
            String    entryBootBiosVersion,
            int       entryDeviceID,
            int       entryDiagnosticsVersion,
            String    entryInitialFirmwareLoad,
            String    entryKernelVersion,
            boolean   entryDiagnosticsSupport,
            boolean   entryLunMaskingSupport,
            boolean   entryDHCHAPSupport,
            boolean   entryDHCHAPSupportE2E,
            boolean   entryIKESupport,
            boolean   bootFromSanSupport,
            boolean   wwnMgmtSupport,
            boolean   persistentLinkDownSupport,
            int       entryHbaTemperature,
            int       entryHbaTemperatureState,
            int       sliMode,
            int       cnaType,
            String    serviceProcessorFirmwareVersion,
            String    serviceProcessorFirmwareName,
            String    ulpFirmwareVersion,
            String    ulpFirmwareName,
            int       firmwareStatus,
            int       subSysVendorID,
            int       subSysDeviceID,
            String    fcUniversalVersion,
            String    fcX86BiosVersion,
            String    fcEfiVersion,
            String    fcFcodeVersion,
            String    fcoeUniversalVersion,
            String    fcoeX86BiosVersion,
            String    fcoeEfiVersion,
            String    fcoeFcodeVersion,
            String    uefiBiosVersion,
            String    uefiNicVersion,
            String    uefiFcodeVersion,
            String    uefiScsiVersion,
            String    iplFileName,
            String    ncsiVersion,
            int       vnTagEnabled,
            int       pciBusNumber,
            String    pciExpressBusSpeed,
            String    pciExpressBusWidth,
            int       subAdapterNumber,
            int       pciFunctionNumber,
            String    availableNetworkBootMethods,
            String    networkBootMethod,
            int		  oemMgmtFlag,
            int		  secureJumperState) {

        // Every field is overwritten, and the NPIV flags are reset to false below. SetNpivSupport
        // must therefore be called after this method, not before.
        this.NodeWWN = new Wwn(entryNodeWWN.getWwn());
        this.HostName = new String(entryHostName.toString());
        this.Manufacturer = new String(entryManufacturer.toString());
        this.SerialNumber = new String(entrySerialNumber.toString());
        this.Model = new String(entryModelNumber.toString());
        this.VPDModel = new String(entryVPDModelNumber.toString());
        this.ModelDescription = new String(entryModelDescription.toString());
        this.NodeSymbolicName = new String(entryNodeSymbolicName.toString());
        this.HardwareVersion = new String(entryHardwareVersion.toString());
        this.DriverVersion = new String(entryDriverVersion.toString());
        this.OptionROMVersion = new String(entryOptionROMVersion.toString());
        this.FirmwareVersion = new String(entryFirmwareVersion.toString());
        this.OperationalFirmwareName = new String(entryOperationalFirmwareName.toString());
        this.FlashFirmwareName = new String(entryFlashFirmwareName.toString());
        this.SLI1FirmwareName = new String(entrySLI1FirmwareName.toString());
        this.SLI2FirmwareName = new String(entrySLI2FirmwareName.toString());
        this.SLI3FirmwareName = new String(entrySLI3FirmwareName.toString());
        this.InitialFirmwareLoad = new String(entryInitialFirmwareLoad.toString());
        this.sliMode = sliMode;
        this.cnaType = cnaType;
        this.serviceProcessorFirmwareVersion = new String(serviceProcessorFirmwareVersion.toString());
        this.serviceProcessorFirmwareName = new String(serviceProcessorFirmwareName.toString());
        this.ulpFirmwareVersion = new String(ulpFirmwareVersion.toString());
        this.ulpFirmwareName = new String(ulpFirmwareName.toString());
        this.KernelVersion = new String(entryKernelVersion.toString());
        this.VendorSpecificID = entryVendorSpecificID;
        this.DriverName = new String(entryDriverName.toString());
        this.BootBiosState = entryBootBiosState;
        this.BootBiosVersion = new String(entryBootBiosVersion.toString());
        this.DeviceID = entryDeviceID;
        this.DiagnosticsVersion = entryDiagnosticsVersion;
        this.DiagnosticsSupport = entryDiagnosticsSupport;
        this.LunMaskingSupport = entryLunMaskingSupport;
        this.DHCHAPSupport = entryDHCHAPSupport;
        this.DHCHAPSupportE2E = entryDHCHAPSupportE2E;
        this.IKESupport = entryIKESupport;
        // These values are cleared on each call, whatever was set earlier.
        this.npivHbaCapable = false;
        this.npivDriverParamEnabled = false;
        this.npivSLI3used = false;
        this.npivHbaResourcesOk = false;
        this.npivLinkUp = false;
        this.npivTopologyFabric = false;
        this.npivFabricSupport = false;
        this.npivFabricResourcesOk = false;
        this.npivCreateDeleteNotAllowed = false;
        this.npivResetRequired = false;
        this.bootFromSanSupport = bootFromSanSupport;
        this.wwnMgmtSupport = wwnMgmtSupport;
        this.persistentLinkDownSupport = persistentLinkDownSupport;
        this.HbaTemperature = entryHbaTemperature;
        this.HbaTemperatureState = entryHbaTemperatureState;
        this.firmwareStatus = firmwareStatus;
        this.subSysVendorID = subSysVendorID;
        this.subSysDeviceID = subSysDeviceID;
        // These are stored by reference as with the constructor, so nulls pass through.
        this.fcUniversalVersion = fcUniversalVersion;
        this.fcX86BiosVersion = fcX86BiosVersion;
        this.fcEfiVersion = fcEfiVersion;
        this.fcFcodeVersion = fcFcodeVersion;
        this.fcoeUniversalVersion = fcoeUniversalVersion;
        this.fcoeX86BiosVersion = fcoeX86BiosVersion;
        this.fcoeEfiVersion = fcoeEfiVersion;
        this.fcoeFcodeVersion = fcoeFcodeVersion;
        this.uefiBiosVersion = uefiBiosVersion;
        this.uefiNicVersion = uefiNicVersion;
        this.uefiFcodeVersion = uefiFcodeVersion;
        this.uefiScsiVersion = uefiScsiVersion;
        this.iplFileName = iplFileName;
        this.ncsiVersion = ncsiVersion;
        this.vnTagEnabled = vnTagEnabled;
        this.pciBusNumber = pciBusNumber;
        // These are copied through toString and must be non-null.
        this.pciExpressBusSpeed = new String(pciExpressBusSpeed.toString());
        this.pciExpressBusWidth = new String(pciExpressBusWidth.toString());
        this.subAdapterNumber = subAdapterNumber;
        this.pciFunctionNumber = pciFunctionNumber;
        this.availableNetworkBootMethods = new String(availableNetworkBootMethods.toString());
        this.networkBootMethod = new String(networkBootMethod.toString());
        this.OemMgmtFlag = oemMgmtFlag;
        this.secureJumperState = secureJumperState;
    }

    /********************************************************************************/
    /**
     * SetNpivSupport : Sets all of the NPIV support flags.
     *
     */
    public void SetNpivSupport(boolean capable,
            boolean driverParamEnabled,
            boolean sli3used,
            boolean hbaResourcesOk,
            boolean linkUp,
            boolean topologyFabric,
            boolean fabricSupport,
            boolean fabricResourcesOk,
            boolean vportCreateDeleteNotAllowed,
            boolean vportResetRequired) {
        // This sets all ten flags. SetNpivSupportFromCreate changes only the first eight.
        this.npivHbaCapable = capable;
        this.npivDriverParamEnabled = driverParamEnabled;
        this.npivSLI3used = sli3used;
        this.npivHbaResourcesOk = hbaResourcesOk;
        this.npivLinkUp = linkUp;
        this.npivTopologyFabric = topologyFabric;
        this.npivFabricSupport = fabricSupport;
        this.npivFabricResourcesOk = fabricResourcesOk;
        this.npivCreateDeleteNotAllowed = vportCreateDeleteNotAllowed;
        this.npivResetRequired = vportResetRequired;
    }

    /********************************************************************************/
    /**
     * SetNpivSupportFromCreate : Sets the NPIV support flags, leaving the Vport
     * create/delete and reset flags unchanged.
     *
     */
    public void SetNpivSupportFromCreate(boolean capable,
            boolean driverParamEnabled,
            boolean sli3used,
            boolean hbaResourcesOk,
            boolean linkUp,
            boolean topologyFabric,
            boolean fabricSupport,
            boolean fabricResourcesOk) {
        this.npivHbaCapable = capable;
        this.npivDriverParamEnabled = driverParamEnabled;
        this.npivSLI3used = sli3used;
        this.npivHbaResourcesOk = hbaResourcesOk;
        this.npivLinkUp = linkUp;
        this.npivTopologyFabric = topologyFabric;
        this.npivFabricSupport = fabricSupport;
        this.npivFabricResourcesOk = fabricResourcesOk;
    }

    /********************************************************************************/
    /**
     * getNodeWWN: Return the node WWN
     *
     * @return Wwn object.
     */
    public Wwn getNodeWWN() {
        return(this.NodeWWN);
    }

    /********************************************************************************/
    /**
     * getHostName: Return the host name
     *
     * @return String object.
     */
    public String getHostName() {
        return(this.HostName);
    }

    /********************************************************************************/
    /**
     * getManufacturer: Return the adapter manufacturer
     *
     * @return String object.
     */
    public String getManufacturer() {
        return(this.Manufacturer);
    }

    /********************************************************************************/
    /**
     * getSerialNumber: Return the adapter serial number
     *
     * @return String object.
     */
    public String getSerialNumber() {
        return(this.SerialNumber);
    }

    /********************************************************************************/
    /**
     * getModel: Return the model number
     *
     * @return String object.
     */
    public String getModel() {
        return(this.Model);
    }

    /********************************************************************************/
    /**
     * getVPDModel: Return the VPD model number
     *
     * @return String object.
     */
    public String getVPDModel() {
        return(this.VPDModel);
    }

    /********************************************************************************/
    /**
     * getModelDescription: Return the model description
     *
     * @return String object.
     */
    public String getModelDescription() {
        return(this.ModelDescription);
    }

    /********************************************************************************/
    /**
     * getNodeSymbolicName: Return the HBA node symbolic name
     *
     * @return String object.
     */
    public String getNodeSymbolicName() {
        return(this.NodeSymbolicName);
    }

    /********************************************************************************/
    /**
     * getHardwareVersion: Return the Hardware version
     *
     * @return String object.
     */
    public String getHardwareVersion() {
        return(this.HardwareVersion);
    }

    /********************************************************************************/
    /**
     * getDriverVersion: Return the driver version
     *
     * @return String object.
     */
    public String getDriverVersion() {
        return(this.DriverVersion);
    }

    /********************************************************************************/
    /**
     * getOptionROMVersion: Returns the adapter Option ROM Version
     *
     * @return String object.
     */
    public String getOptionROMVersion() {
        return(this.OptionROMVersion);
    }

    /********************************************************************************/
    /**
     * getBootCodeVersion: Returns the adapter Boot Code Version
     *
     * @return String object.
     */
    public String getBootCodeVersion() {
        // This returns the same field as getOptionROMVersion.
        return(this.OptionROMVersion);
    }

    /********************************************************************************/
    /**
     * getFirmwareVersion: Return the adapter firmware version
     *
     * @return String
     */
    public String getFirmwareVersion() {
        return(this.FirmwareVersion);
    }

    /********************************************************************************/
    /**
     * getOperationalFirmwareName: Returns the adapter Operational Firmware Version
     *
     * @return String object.
     */
    public String getOperationalFirmwareName() {
        return(this.OperationalFirmwareName);
    }

    /********************************************************************************/
    /**
     * getActiveFirmwareVersion: Returns the adapter Operational Firmware Version
     *
     * @return String object.
     */
    public String getActiveFirmwareVersion() {
        // This returns the same field as getOperationalFirmwareName.
        return(this.OperationalFirmwareName);
    }

    /********************************************************************************/
    /**
     * getFlashFirmwareVersion: Returns the adapter Flash Firmware Version
     *
     * @return String object.
     */
    public String getFlashFirmwareVersion() {
        // This reads FlashFirmwareName, despite "Version" in the method name.
        return(this.FlashFirmwareName);
    }

    /********************************************************************************/
    /**
     * getSLI1FirmwareName: Returns the SLI-1 firmware level
     *
     * @return String object.
     */
    public String getSLI1FirmwareName() {
        return(this.SLI1FirmwareName);
    }


    /********************************************************************************/
    /**
     * getSLI2FirmwareName: Returns the SLI-2 firmware level
     *
     * @return String object.
     */
    public String getSLI2FirmwareName() {
        return(this.SLI2FirmwareName);
    }

    /********************************************************************************/
    /**
     * getSLI3FirmwareName: Returns the SLI-3 firmware level
     *
     * @return String object.
     */
    public String getSLI3FirmwareName() {
        return(this.SLI3FirmwareName);
    }

    /********************************************************************************/
    /**
     * getInitialFirmwareLoad: Returns the initial firmware load
     *
     * @return String object.
     */
    public String getInitialFirmwareLoad() {
        return(this.InitialFirmwareLoad);
    }

    /********************************************************************************/
    /**
     * getSliMode: Returns the SLI mode
     *
     * @return int
     */
    public int getSliMode() {
        return(this.sliMode);
    }

    /********************************************************************************/
    /**
     * getCnaType: Returns the CNA type
     *
     * @return int
     */
    public int getCnaType() {
        return(this.cnaType);
    }

    /********************************************************************************/
    /**
     * getServiceProcessorFirmwareVersion: Return the adapter service processor firmware version
     *
     * @return String
     */
    public String getServiceProcessorFirmwareVersion() {
        return(this.serviceProcessorFirmwareVersion);
    }

    /********************************************************************************/
    /**
     * getServiceProcessorFirmwareName: Return the adapter service processor firmware name
     *
     * @return String
     */
    public String getServiceProcessorFirmwareName() {
        return(this.serviceProcessorFirmwareName);
    }

    /********************************************************************************/
    /**
     * getUlpFirmwareVersion: Return the adapter ULP firmware version
     *
     * @return String
     */
    public String getUlpFirmwareVersion() {
        return(this.ulpFirmwareVersion);
    }
    /********************************************************************************/
    /**
     * getUlpFirmwareName: Return the adapter ULP firmware name
     *
     * @return String
     */
    public String getUlpFirmwareName() {
        return(this.ulpFirmwareName);
    }

    /********************************************************************************/
    /**
     * getKernelVersion: Returns the adapter Kernel Version
     *
     * @return String object.
     */
    public String getKernelVersion() {
        return(this.KernelVersion);
    }

    /********************************************************************************/
    /**
     * getVendorSpecificID: Returns the adapter VendorSpecificID
     *
     * @return int
     */
    public int getVendorSpecificID() {
        return(this.VendorSpecificID);
    }

    /********************************************************************************/
    /**
     * getDriverName: Returns the adapter Driver Name
     *
     * @return String object.
     */
    public String getDriverName() {
        return(this.DriverName);
    }


    /********************************************************************************/
    /**
     * getDeviceID: Returns the adapter DeviceID
     *
     * @return int
     */
    public int getDeviceID() {
        return(this.DeviceID);
    }


    /********************************************************************************/
    /**
     * getDiagnosticsVersion: Returns the adapter diagnostic version
     *
     * @return int
     */
    public int getDiagnosticsVersion() {
        return(this.DiagnosticsVersion);
    }


    /********************************************************************************/
    /**
     * getBootBiosState
     *
     * @return int
     */
    public int getBootBiosState() {
        return(this.BootBiosState);
    }

    /********************************************************************************/
    /**
     * getAvailableNetworkBootMethods - return the available network boot methods
     *
     * @return String
     */
    public String getAvailableNetworkBootMethods() {
        return(this.availableNetworkBootMethods);
    }

    /********************************************************************************/
    /**
     * getNetworkBootMethod - return the current network boot method
     *
     * @return String
     */
    public String getNetworkBootMethod() {
        return(this.networkBootMethod);
    }

    /********************************************************************************/
    /**
     * getBootBiosVersion
     *
     * @return String
     */
    public String getBootBiosVersion() {
        String					ret = "";

        // The BootBiosState value decides what is shown. 0 gives "Disabled", 1 gives the stored
        // version string, and any other value, such as 2 or -1, gives "Not Present".
        switch (BootBiosState) {
        case 0:		// disabled
            ret = "Disabled";
            break;
        case 1:		// enabled
            ret = BootBiosVersion;
            break;
        default:
            ret = "Not Present";
            break;
        }

        return(ret);
    }

    /********************************************************************************/
    /**
     * getBiosVersion
     *
     * @return String
     */
    public String getBiosVersion() {
        // This returns the stored version whatever BootBiosState says, unlike getBootBiosVersion.
        return(this.BootBiosVersion);
    }

    /********************************************************************************/
    /**
     * getFcUniversalVersion
     *
     * @return String
     */
    public String getFcUniversalVersion() {
        return(this.fcUniversalVersion);
    }

    /********************************************************************************/
    /**
     * getFcX86BiosVersion
     *
     * @return String
     */
    public String getFcX86BiosVersion() {
        return(this.fcX86BiosVersion);
    }

    /********************************************************************************/
    /**
     * getFcEfiVersion
     *
     * @return String
     */
    public String getFcEfiVersion() {
        return(this.fcEfiVersion);
    }

    /********************************************************************************/
    /**
     * getFcFcodeVersion
     *
     * @return String
     */
    public String getFcFcodeVersion() {
        return(this.fcFcodeVersion);
    }

    /********************************************************************************/
    /**
     * getFcoeUniversalVersion
     *
     * @return String
     */
    public String getFcoeUniversalVersion() {
        return(this.fcoeUniversalVersion);
    }

    /********************************************************************************/
    /**
     * getFcoeX86BiosVersion
     *
     * @return String
     */
    public String getFcoeX86BiosVersion() {
        return(this.fcoeX86BiosVersion);
    }

    /********************************************************************************/
    /**
     * getFcoeEfiVersion
     *
     * @return String
     */
    public String getFcoeEfiVersion() {
        return(this.fcoeEfiVersion);
    }

    /********************************************************************************/
    /**
     * getFcoeFcodeVersion
     *
     * @return String
     */
    public String getFcoeFcodeVersion() {
        return(this.fcoeFcodeVersion);
    }

    /********************************************************************************/
    /**
     * getUefiBiosVersion
     *
     * @return String
     */
    public String getUefiBiosVersion() {
        return(this.uefiBiosVersion);
    }

    /********************************************************************************/
    /**
     * getUefiNicVersion
     *
     * @return String
     */
    public String getUefiNicVersion() {
        return(this.uefiNicVersion);
    }

    /********************************************************************************/
    /**
     * getUefiFcodeVersion
     *
     * @return String
     */
    public String getUefiFcodeVersion() {
        return(this.uefiFcodeVersion);
    }

    /********************************************************************************/
    /**
     * getUefiScsiVersion
     *
     * @return String
     */
    public String getUefiScsiVersion() {
        return(this.uefiScsiVersion);
    }

    /********************************************************************************/
    /**
     * getIplFileName
     *
     * @return String
     */
    public String getIplFileName() {
        return(this.iplFileName);
    }

    /********************************************************************************/
    /**
     * getNcsiVersion
     *
     * @return String
     */
    public String getNcsiVersion() {
        return(this.ncsiVersion);
    }


    /********************************************************************************/
    /**
     * isDiagnosticsSupported: Returns the Diagnostics support flag
     *
     * @return boolean object.
     */
    public boolean isDiagnosticsSupported() {
        return(this.DiagnosticsSupport);
    }

    /********************************************************************************/
    /**
     * isLunMaskingSupported: Returns the LUN Masking support flag
     *
     * @return boolean object.
     */
    public boolean isLunMaskingSupported() {
        return(this.LunMaskingSupport);
    }

    /********************************************************************************/
    /**
     * isDHCHAPSupported: Returns the switch to host auth support flag
     *
     * @return boolean object.
     */
    public boolean isDHCHAPSupported() {
        return(this.DHCHAPSupport);
    }

    /********************************************************************************/
    /**
     * isDHCHAPSupportedE2E: Returns host to host auth support flag
     *
     * @return boolean object.
     */
    public boolean isDHCHAPSupportedE2E() {
        return(this.DHCHAPSupportE2E);
    }

    /********************************************************************************/
    /**
     * isIKESupported: Returns the Internet Key Exchange support flag
     *
     * @return boolean object.
     */
    public boolean isIKESupported() {
        return(this.IKESupport);
    }

    /********************************************************************************/
    /**
     * isNpivHbaCapable: Returns the NPIV support flag
     *
     * @return boolean object.
     */
    public boolean isNpivHbaCapable() {
        return(this.npivHbaCapable);
    }

    /********************************************************************************/
    /**
     * isNpivDriverParamEnabled: Returns the NPIV support flag
     *
     * @return boolean object.
     */
    public boolean isNpivDriverParamEnabled() {
        return(this.npivDriverParamEnabled);
    }

    /********************************************************************************/
    /**
     * isNpivSLI3used: Returns the NPIV support flag
     *
     * @return boolean object.
     */
    public boolean isNpivSLI3used() {
        return(this.npivSLI3used);
    }

    /********************************************************************************/
    /**
     * isNpivHbaResourcesOk: Returns the NPIV support flag
     *
     * @return boolean object.
     */
    public boolean isNpivHbaResourcesOk() {
        return(this.npivHbaResourcesOk);
    }

    /********************************************************************************/
    /**
     * isNpivLinkUp: Returns the NPIV support flag
     *
     * @return boolean object.
     */
    public boolean isNpivLinkUp() {
        return(this.npivLinkUp);
    }

    /********************************************************************************/
    /**
     * isNpivTopologyFabric: Returns the NPIV support flag
     *
     * @return boolean object.
     */
    public boolean isNpivTopologyFabric() {
        return(this.npivTopologyFabric);
    }

    /********************************************************************************/
    /**
     * isNpivFabricSupport: Returns the NPIV support flag
     *
     * @return boolean object.
     */
    public boolean isNpivFabricSupport() {
        return(this.npivFabricSupport);
    }

    /********************************************************************************/
    /**
     * isNpivFabricResourcesOk: Returns the NPIV support flag
     *
     * @return boolean object.
     */
    public boolean isNpivFabricResourcesOk() {
        return(this.npivFabricResourcesOk);
    }

    /********************************************************************************/
    /**
     * isVportCreateDeleteNotAllowed: Returns the NPIV support flag
     *
     * @return boolean object.
     */
    public boolean isVportCreateDeleteNotAllowed() {
        return(this.npivCreateDeleteNotAllowed);
    }

    /********************************************************************************/
    /**
     * isNpivResetRequired: Returns the NPIV support flag
     *
     * @return boolean object.
     */
    public boolean isNpivResetRequired() {
        return(this.npivResetRequired);
    }

    /********************************************************************************/
    /**
     * getOemMgmtFlag: Returns the OEM managed flag
     *
     * @return int object.
     */
    public int getOemMgmtFlag() {
        return(this.OemMgmtFlag);
    }
    
    /********************************************************************************/
    /**
     * getSecureJumperState: Returns the Secure Jumper State
     *
     * @return int object.
     */
    public int getSecureJumperState() {
        return(this.secureJumperState);
    }

    /********************************************************************************/
    /**
     * isBootFromSanSupported: Returns the BootFromSan support flag
     *
     * @return boolean object.
     */
    public boolean isBootFromSanSupported() {
        return(this.bootFromSanSupport);
    }

    /********************************************************************************/
    /**
     * isWwnMgmtSupported: Returns the WWN Management support flag
     *
     * @return boolean object.
     */
    public boolean isWwnMgmtSupported() {
        return(this.wwnMgmtSupport);
    }
    /********************************************************************************/
    /**
     * isPersistentLinkDownSupported: Returns the Persistent Link Down Count support flag
     *
     * @return boolean object.
     */
    public boolean isPersistentLinkDownSupported() {
        return(this.persistentLinkDownSupport);
    }
    
    

    /********************************************************************************/
    /**
     * getHbaTemperature: Returns the Temperature of HW adapter
     *
     * @return int object.
     */
    public int getHbaTemperature() {
        return(this.HbaTemperature);
    }

    /********************************************************************************/
    /**
     * getHbaTemperatureState: Returns the state of HW adapter
     *
     * @return int object.
     */
    public int getHbaTemperatureState() {
        return(this.HbaTemperatureState);
    }
    
    /********************************************************************************/
    /**
     * getHbaTemperatureString: Returns the temperature state of HW adapter as text
     *
     * @return String object.
     */
    public String getHbaTemperatureString() {

        // The case labels match the HBA_TEMP_STATE_ constants. Any value outside 0 to 4 falls to
        // the error text rather than throwing.
        switch (HbaTemperatureState) {
        case HBA_TEMP_STATE_NOT_SUPPORTED: 
            return ("Not Supported");
        case HBA_TEMP_STATE_NORMAL: 
            return ("Normal");
        case HBA_TEMP_STATE_WARNING: 
            return ("Warning");
        case HBA_TEMP_STATE_CRITICAL: 
            return ("Exceeded Operational Range - Adapter Stopped");
        case HBA_TEMP_STATE_RESET_REQUIRED: 
            return ("Board Requires Reset to Resume Operation");
        default: 
            return ("Error getting temperature");
        }
    }
    
    /********************************************************************************/
    /**
     * getFirmwareStatus: Returns the firmware status of HW adapter
     *
     * @return int object.
     */
    public int getFirmwareStatus() {
        return(this.firmwareStatus);
    }
    
    /********************************************************************************/
    /**
     * getSubSysVendorID: Returns the Sub System Vendor ID
     *
     * @return int object.
     */
    public int getSubSysVendorID() {
        return(this.subSysVendorID);
    }
    
    /********************************************************************************/
    /**
     * getSubSysDeviceID: Returns the Sub System Device ID
     *
     * @return int object.
     */
    public int getSubSysDeviceID() {
        return(this.subSysDeviceID);
    }

    
    /********************************************************************************/
    /**
     * getVnTagEnabled: Returns VN Tag Enabled
     *
     * @return int object.
     */
    public int getVnTagEnabled() {
        return(this.vnTagEnabled);
    }
    

    /********************************************************************************/
    /**
     * getPciBusNumber: Returns PCI Bus Number
     *
     * @return int object.
     */
    public int getPciBusNumber() {
        return(this.pciBusNumber);
    }
    
    /********************************************************************************/
    /**
     * getPciFunctionNumber: Returns PCI Function Number
     *
     * @return int object.
     */
    public int getPciFunctionNumber() {
        return(this.pciFunctionNumber);
    }

    /********************************************************************************/
    /**
     * getPciExpressBusSpeed: Returns Speed of PCI Express Bus
     *
     * @return String object.
     */
    public String getPciExpressBusSpeed() {
        return(this.pciExpressBusSpeed);
    }
    
    /********************************************************************************/
    /**
     * getPciExpressBusWidth: Returns Width of PCI Express Bus
     *
     * @return String object.
     */
    public String getPciExpressBusWidth() {
        return(this.pciExpressBusWidth);
    }
    
    /********************************************************************************/
    /**
     * getSubAdapterNumber: Returns Sub Adapter Number
     *
     * @return int object.
     */
    public int getSubAdapterNumber() {
        return(this.subAdapterNumber);
    }
    
    
    
    /********************************************************************************/
    /**
     * setCallStatus: Sets the callStatus value
     *
     * @return nothing
     */
    public void setCallStatus(int entryCallStatus) {
        this.callStatus = entryCallStatus;
    }

    /********************************************************************************/
    /**
     * getCallStatus: Returns the callStatus value
     *
     * @return int object
     */
    public int getCallStatus() {
        return(this.callStatus);
    }
    

    /********************************************************************************/
    /**
     * toString : Returns the node WWN of the adapter as a string.
     */
    public String toString() {
        // This throws if NodeWWN is null. The constructors and readObject always assign it.
        return(NodeWWN.toString());
    }

    /********************************************************************************/
    /**
     * Sync: Synchronize this HbaAttributes with the new one passed
     */

    public void sync(HbaAttributes s) {

        /** copy the values from me to s **/
        s.NodeWWN = new Wwn(this.NodeWWN.getWwn());
        // The copy runs from this object into s, overwriting s, and this object is left unchanged.
        // The strings copied with new String must be non-null.
        s.HostName = new String(this.HostName);
        s.Manufacturer = new String(this.Manufacturer);
        s.SerialNumber = new String(this.SerialNumber);
        s.Model = new String(this.Model);
        s.VPDModel = new String(this.VPDModel);
        s.ModelDescription = new String(this.ModelDescription);
        s.NodeSymbolicName = new String(this.NodeSymbolicName);
        s.HardwareVersion = new String(this.HardwareVersion);
        s.DriverVersion = new String(this.DriverVersion);
        s.OptionROMVersion = new String(this.OptionROMVersion);
        s.FirmwareVersion = new String(this.FirmwareVersion);
        s.OperationalFirmwareName = new String(this.OperationalFirmwareName);
        s.FlashFirmwareName = new String(this.FlashFirmwareName);
        s.SLI1FirmwareName = new String(this.SLI1FirmwareName);
        s.SLI2FirmwareName = new String(this.SLI2FirmwareName);
        s.SLI3FirmwareName = new String(this.SLI3FirmwareName);
        s.DriverName = new String(this.DriverName);
        s.sliMode = this.sliMode;
        s.cnaType = this.cnaType;
        s.serviceProcessorFirmwareVersion = new String(this.serviceProcessorFirmwareVersion);
        s.serviceProcessorFirmwareName = new String(this.serviceProcessorFirmwareName);
        s.ulpFirmwareVersion = new String(this.ulpFirmwareVersion);
        s.ulpFirmwareName = new String(this.ulpFirmwareName);
        s.BootBiosVersion = new String(this.BootBiosVersion);

        // Fields from here on are assigned directly. Strings are immutable, so sharing them
        // between the two objects is harmless.
        s.VendorSpecificID = this.VendorSpecificID;
        s.BootBiosState = this.BootBiosState;
        s.DeviceID = this.DeviceID;
        s.DiagnosticsVersion = this.DiagnosticsVersion;
        s.KernelVersion = this.KernelVersion;
        s.InitialFirmwareLoad = this.InitialFirmwareLoad;
        s.DiagnosticsSupport = this.DiagnosticsSupport;
        s.LunMaskingSupport = this.LunMaskingSupport;
        s.DHCHAPSupport = this.DHCHAPSupport;
        s.DHCHAPSupportE2E = this.DHCHAPSupportE2E;
        s.IKESupport = this.IKESupport;
        s.npivHbaCapable = this.npivHbaCapable;
        s.npivDriverParamEnabled = this.npivDriverParamEnabled;
        s.npivSLI3used = this.npivSLI3used;
        s.npivHbaResourcesOk = this.npivHbaResourcesOk;
        s.npivLinkUp = this.npivLinkUp;
        s.npivTopologyFabric = this.npivTopologyFabric;
        s.npivFabricSupport = this.npivFabricSupport;
        s.npivCreateDeleteNotAllowed = this.npivCreateDeleteNotAllowed;
        s.npivFabricResourcesOk = this.npivFabricResourcesOk;
        s.npivResetRequired = this.npivResetRequired;
        s.bootFromSanSupport = this.bootFromSanSupport;
        s.wwnMgmtSupport = this.wwnMgmtSupport;
        s.persistentLinkDownSupport = this.persistentLinkDownSupport;
        s.HbaTemperature = this.HbaTemperature;
        s.HbaTemperatureState = this.HbaTemperatureState;
        s.firmwareStatus = this.firmwareStatus;
        s.subSysVendorID = this.subSysVendorID;
        s.subSysDeviceID = this.subSysDeviceID;
        s.fcUniversalVersion = this.fcUniversalVersion;
        s.fcX86BiosVersion = this.fcX86BiosVersion;
        s.fcEfiVersion = this.fcEfiVersion;
        s.fcFcodeVersion = this.fcFcodeVersion;
        s.fcoeUniversalVersion = this.fcoeUniversalVersion;
        s.fcoeX86BiosVersion = this.fcoeX86BiosVersion;
        s.fcoeEfiVersion = this.fcoeEfiVersion;
        s.fcoeFcodeVersion = this.fcoeFcodeVersion;
        s.uefiBiosVersion = this.uefiBiosVersion;
        s.uefiNicVersion = this.uefiNicVersion;
        s.uefiFcodeVersion = this.uefiFcodeVersion;
        s.uefiScsiVersion = this.uefiScsiVersion;
        s.iplFileName = this.iplFileName;
        s.ncsiVersion = this.ncsiVersion;
        s.vnTagEnabled = this.vnTagEnabled;
        s.pciBusNumber = this.pciBusNumber;
        s.pciExpressBusSpeed = new String(this.pciExpressBusSpeed);
        s.pciExpressBusWidth = new String(this.pciExpressBusWidth);
        s.subAdapterNumber = this.subAdapterNumber;
        s.pciFunctionNumber = this.pciFunctionNumber;
        s.availableNetworkBootMethods = new String(this.availableNetworkBootMethods);
        s.networkBootMethod = new String(this.networkBootMethod);
        // callStatus and OemMgmtFlag are not assigned, so s keeps its own values of these.
        s.secureJumperState = this.secureJumperState;
    }
    
    // NodeWWN is transient; its 8 bytes are written after the default fields.
    private void writeObject(ObjectOutputStream output ) throws IOException 
	{
    	// The default fields are written first and the 8 WWN bytes follow. readObject must read
    	// them in the same order or the bytes will be taken from the wrong place in the stream.
    	output.defaultWriteObject();
    	// Exactly 8 bytes are written, index 0 first. This assumes the Wwn holds at least 8 bytes.
    	for ( int i=0;i<8;i++)
    		output.writeByte((int) NodeWWN.getWwnByte(i));
	}

	private void readObject(ObjectInputStream input) throws IOException, ClassNotFoundException 
	{
		// This mirrors writeObject: default fields first, then the 8 WWN bytes.
		input.defaultReadObject();
    	// The transient field arrives as null after default deserialization, so a fresh Wwn is
    	// built before its bytes are set.
    	NodeWWN = new Wwn();
		// Bytes are stored at the same indices, 0 to 7, that writeObject wrote them from.
		for ( int i= 0;i<8;i++)
			NodeWWN.setWwnByte(i,input.readByte());
	}

	/**
	 * This is the only way to change OemMgmtFlag after construction apart from SetHbaAttributes.
	 */
	public void setOemMgmtFlag(int oemMgmtFlag) {
		OemMgmtFlag = oemMgmtFlag;
	}
}
