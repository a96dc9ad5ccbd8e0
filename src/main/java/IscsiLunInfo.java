import java.io.Serializable;

/*****************************************************************************/
/**
 * Class to show the attributes for a given iSCSI LUN discovered by
 * the UpperBay.
 */
/*****************************************************************************/

public class IscsiLunInfo  implements Serializable {
    
    /*************************************************************************/
    /* Constructors                                                          */
    /*************************************************************************/

    public IscsiLunInfo() {
        // Strings start empty rather than null, so the length checks in the display form work
        // before any data is set.
        blockSize    = new String();
        capacity     = new String();
        serialNumber = new String();
        modelNumber  = new String();
        lunName      = new String();
        vendorName   = new String();
        callStatus   = 0;
    }

    /*************************************************************************/
    /**
     * SetIscsiLunInfo()
     *
     * Sets the strings dealing with MFG information about the device.
     *
     * @param serialNumber   Serial number for the LUN.
     * @param blockSize      Block size for the LUN.
     * @param capacity       Capacity.
     * @param modelNumber    Model number.
     * @param vendorName     Vendor name.
     * @param lunName        Alternate name.
     * 
     **************************************************************************/

    public void SetIscsiLunInfo(String serialNumber,
                                String blockSize,
                                String capacity,
                                String modelNumber,
                                String vendorName,
                                String lunName) {
        // Calling toString on each argument throws if any of them is null.
        this.serialNumber = serialNumber.toString();
        this.blockSize = blockSize.toString();
        this.capacity = capacity.toString();
        this.modelNumber = modelNumber.toString();
        this.vendorName = vendorName.toString();
        this.lunName = lunName.toString();
    }

    /*************************************************************************/
    /**
     * SetIscsiLunInfo()
     *
     * Sets the LUN ID and type.
     *
     * @param iscsiLunNumber  The LUN ID from the UpperBay.
     * @param lunType         The type of the LUN.
     * 
     **************************************************************************/

    public void SetIscsiLunInfo(int iscsiLunNumber,
                                int lunType) {
        this.lunNumber = iscsiLunNumber;
        this.lunType = lunType;
    }

    /*************************************************************************/
    /**
     * SetIscsiLunInfo()
     *
     * Copies the proxy address, initiator and target name from a target.
     *
     * @param ti  The target the LUN belongs to.
     * 
     **************************************************************************/

    public void SetIscsiLunInfo(IscsiTargetInfo ti) {
        // Takes copies of the target's proxy address, initiator and name, so later changes to ti
        // do not reach this LUN. ti and all three of its values must be non-null.
        this.ProxyAddress = new Wwn(ti.getProxyAddress().getWwn());
        this.initiator = new Mac(ti.getInitiator().getMac());
        this.targetName = new String(ti.getName());
    }

    public String getSerialNumber() {
        return serialNumber;
    }
    public void setSerialNumber(String serialNumber) {
        // Throws if serialNumber is null.
        this.serialNumber = serialNumber.toString();
    }

    public String getBlockSize() {
        return blockSize;
    }

    public String getCapacity() {
        return capacity;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public String getVendorName() {
        return vendorName;
    }

    public String getTargetName() {
        return targetName;
    }
    public String getLunName() {
        return lunName;
    }

    public int getLunNumber() {
        return lunNumber;
    }

    public int getLunType() {
        return lunType;
    }

    public void setLunType(int lunType) {
        this.lunType = lunType;
    }

    public boolean isSelected() {
        return isCurrentlySelected;
    }

    public void setSelected(boolean flag) {
        isCurrentlySelected = flag;
    }

    /**
     * Shown as "LUN " and the number, for example "LUN 3".
     */
    public String toString() {
        String displayStr = "LUN ";
        displayStr += Integer.toString(lunNumber);
        return displayStr;
    }

    public void setCallStatus(int callStatus) {
        this.callStatus = callStatus;
    }

    public int getCallStatus() {
        return callStatus;
    }

    /**
     * Only data and selection state are copied. ProxyAddress, initiator and callStatus stay as
     * they are in dst. targetName must be non-null, since it has no default from the constructor.
     */
    public void sync(IscsiLunInfo dst) {
        dst.blockSize = new String(blockSize);
        dst.capacity = new String(capacity);
        dst.serialNumber = new String(serialNumber);
        dst.modelNumber = new String(modelNumber);
        dst.lunName = new String(lunName);
        dst.vendorName = new String(vendorName);
        dst.targetName = new String(targetName);
        dst.lunType = lunType;
        dst.lunNumber = lunNumber;
        dst.isCurrentlySelected = isCurrentlySelected;
    }

    private String blockSize;       // Block size of the device
    private String capacity;        // Size of the LUN
    private String serialNumber;    // Serial number of the LUN.
    private String modelNumber;     // Model number of the LUN.
    private String lunName;         // Another name of the LUN.
    private String vendorName;      // Vendor name of the LUN.
    private String targetName;      // Target name of the LUN.
    private int lunType = 0;        // Type of the LUN.
    private int    lunNumber;       // Number of the LUN.
    public  boolean isCurrentlySelected;
    private int callStatus;  // Return code from call

    /**
     * These have package access and are filled only by SetIscsiLunInfo(IscsiTargetInfo).
     */
    Wwn ProxyAddress;
    Mac initiator;


    /*************************************************************************/
    /*                            Lun Types                                  */
    /*************************************************************************/
    
    public static final int LUN_TYPE_UNKNOWN        = 0;
    public static final int LUN_TYPE_CONTROLLER     = 1;
    public static final int LUN_TYPE_DISK           = 2;
    public static final int LUN_TYPE_TAPE           = 3;
}
