import java.io.Serializable;

/**
 *  The Class IscsiHbaAttributes contains all the Iscsi adapters related information
 */
public class IscsiHbaAttributes implements Serializable
{
    /**
     * All strings start empty and all numbers start at 0. A firmwareStatus of 0 matches none of
     * the FIRMWARE_STATUS constants.
     */
    public IscsiHbaAttributes()
    {
                 
    }
    
    /**
     * This method is to set Iscsi adapter related information
     * @param   serialNumber  The serial number of an HBA
     * @param   activeFirmwareVersion   Currently active firmware version of an HBA
     * @param   flashFirmwareVersion    Firmware version of an HBA in flash memory
     * @param   firmwareStatus          An enum indicating the status of the HBA firmware
     * @param   biosVersion             BIOS version of an HBA
     * @param   bootCodeVersion         The version of the boot code
     * @param   adapterModel            Model number of an HBA
     * @param   driverName              Driver file name of an HBA
     * @param   driverVersion           Software driver version
     * @param   deviceID                The device ID for the card
     * @param   subSysDeviceID          The sub-system device ID for the card
     * @param   vendorID                The vendor ID for the card
     * @param   subSysVendorID          The sub-system vendor ID for the card
     * @param   cnaType                 An enum indicating the CNA type
     * @param   bootBiosState           An enum indicating the boot BIOS status 
     */
    public void SetIscsiHbaAttributes(String serialNumber,
                                      String activeFirmwareVersion,
                                      String flashFirmwareVersion,
                                      int firmwareStatus,
                                      String biosVersion,
                                      String bootCodeVersion,
                                      String adapterModel,
                                      String driverName,
                                      String driverVersion,
                                      int deviceID,
                                      int subSysDeviceID,
                                      int vendorID,
                                      int subSysVendorID,
                                      int cnaType,
                                      int bootBiosState)
    {
        this.serialNumber = new String(serialNumber);
        this.activeFirmwareVersion = new String(activeFirmwareVersion);
        this.flashFirmwareVersion = new String(flashFirmwareVersion);
        this.firmwareStatus = firmwareStatus;        
        this.biosVersion = new String(biosVersion);
        this.bootCodeVersion = new String(bootCodeVersion);
        this.adapterModel = new String(adapterModel);
        this.driverName = new String(driverName);
        this.driverVersion = new String(driverVersion);
        this.deviceID = deviceID;        
        this.subSysDeviceID = subSysDeviceID;       
           
        this.vendorID = vendorID;
        this.subSysVendorID = subSysVendorID;
        this.cnaType = cnaType;        
        this.bootBiosState = bootBiosState;
    }
    
    /**
     * (Settings Attributes) Serial number of an HBA.
     */
    private String serialNumber = new String();

    public String getSerialNumber()
    {
        return this.serialNumber;
    }
    
     /**
      * (Settings Attributes) Currently active firmware version of an HBA.
      */
    private String activeFirmwareVersion = new String();

    public String getActiveFirmwareVersion()
    {
        return this.activeFirmwareVersion;
    }


    /**
     * (Settings Attributes) Firmware version of an HBA in flash memory.
     */
    private String flashFirmwareVersion = new String();
    
    public String getFlashFirmwareVersion()
    {
        return this.flashFirmwareVersion;
    }
    
    
    /**
     * (Settings Attributes) An enumeration that indicates the status of the HBA firmware.
     */
    private int firmwareStatus = 0;

    public int getFirmwareStatus()
    {
        return this.firmwareStatus;
    }
    
    /**
     * (Settings Attributes) BIOS version of an HBA.
     */
    private String biosVersion = new String();
    
    public String getBiosVersion()
    {
        return this.biosVersion;
    }
    
    /**
     * Boot Code Version
     */
    private String bootCodeVersion = new String();
    
    public String getBootCodeVersion()
    {
        return this.bootCodeVersion;
    }
    
    /**
     * Model number of an HBA.
     */
    private String adapterModel = new String();

    public String getModel()
    {
        return this.adapterModel;
    }

    
    /**
     * (Settings Attributes) Driver file name of an HBA.
     */
    private String driverName = new String();
    
    public String getDriverName()
    {
        return this.driverName;
    }
     
    
    /**
     *   Returned status code
     */
    private int callStatus = 0;

    public void setCallStatus(int callStatus)
    {
        this.callStatus = callStatus;
    }

    public int getCallStatus()
    {
        return this.callStatus;
    }
    

    /**
     *   Driver version string
     */
    private String driverVersion = new String();    
    public String getDriverVersion()
    {
        return this.driverVersion;
    }

   
    /**
     *   The device ID for the card.
     */
    private int deviceID = 0;    
    public int getDeviceID()
    {
        return this.deviceID;
    }
    
    
    /**
     *   The subsys deviceID for the card.
     */
    private int subSysDeviceID = 0;
    public int getSubSysDeviceID()
    {
        return this.subSysDeviceID;
    }
 
    
    /**
     *   The vendor ID for the card.
     */
    private int vendorID = 0;
    public int getVendorID()
    {
        return this.vendorID;
    }

    
    /**
     *   The subsys vendor ID for the card.
     */
    private int subSysVendorID = 0;
    public int getSubSysVendorID()
    {
        return this.subSysVendorID;
    }
    
    
    /**
     *   CNA type
     */
    private int cnaType = 0;

    /**
     * The getter's name does not match the field; it returns cnaType. Callers use it under this
     * name.
     */
    public int getCnaTape()
    {
        return this.cnaType;
    }
    
    /**
    *  Enumerates possible CNA types
    */
    public static final int CNA_TYPE_UNKNOWN   = 0;
    public static final int CNA_TYPE_ISCSI   = 1;
    public static final int CNA_TYPE_FCOE   = 2;
    public static final int CNA_TYPE_NIC_ONLY   = 3;   
    
    /**
    *   Boot BIOS state
    */
    private int bootBiosState = 0;

    public int getBootBiosState()
    {
        return this.bootBiosState;
    }

    
    //Constants for the firmware status
    public static final int FIRMWARE_STATUS_READY = 1;
    public static final int FIRMWARE_STATUS_UNKNOWN = 2;
    public static final int FIRMWARE_STATUS_WORKING = 3;
    public static final int FIRMWARE_STATUS_DEGRADED = 4;
    public static final int FIRMWARE_STATUS_CRITICAL = 5;
    public static final int FIRMWARE_STATUS_FAILED = 6;
    
    /**
     * Copies every field into the argument, callStatus included, unlike the sync methods of the
     * other classes. Each string is a fresh copy, so all string fields of this object must be
     * non-null.
     */
    public void sync(IscsiHbaAttributes iscsiHbaAttributes)
    {
        iscsiHbaAttributes.serialNumber = new String(this.serialNumber);
        iscsiHbaAttributes.activeFirmwareVersion = new String(this.activeFirmwareVersion);
        iscsiHbaAttributes.flashFirmwareVersion = new String(this.flashFirmwareVersion);
        iscsiHbaAttributes.firmwareStatus = this.firmwareStatus;
        iscsiHbaAttributes.biosVersion = new String(this.biosVersion);
        iscsiHbaAttributes.bootCodeVersion = new String(this.bootCodeVersion);
        iscsiHbaAttributes.adapterModel = new String(this.adapterModel);
        iscsiHbaAttributes.callStatus = this.callStatus;
        iscsiHbaAttributes.driverName = new String(this.driverName);
        iscsiHbaAttributes.driverVersion = new String(this.driverVersion);
        iscsiHbaAttributes.deviceID = this.deviceID;
        iscsiHbaAttributes.subSysDeviceID = this.subSysDeviceID;       
        // Assigns the same two IDs a second time. This has no effect beyond the assignments just
        // above.
        iscsiHbaAttributes.deviceID = this.deviceID;
        iscsiHbaAttributes.subSysDeviceID = this.subSysDeviceID;       
        iscsiHbaAttributes.vendorID = this.vendorID;
        iscsiHbaAttributes.subSysVendorID = this.subSysVendorID;
        iscsiHbaAttributes.cnaType = this.cnaType;        
        iscsiHbaAttributes.bootBiosState = this.bootBiosState;
    }
    
}
