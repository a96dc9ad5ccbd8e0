/*
 * Holds ten Wwn values (the WWPN/WWNN pair and the Configured, NV, V and Original pairs), six
 * flags, a status code and a call status, and turns status and result codes into display messages.
 * Values enter through the full constructor or setWWNMgmtReadInfo, while setWWNMgmtChangeInfo
 * updates only the status. Each incoming Wwn is copied into a fresh eight-byte Wwn, so callers
 * keep no handle on the stored arrays. sync pushes the same kind of copies into another instance.
 * The Wwn fields are transient, so writeObject and readObject serialize their bytes by hand in one
 * interleaved order that both methods must share.
 */
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * This class contains the information associated with WWN management
 */

public class WWNMgmtInfo implements Serializable
{
    // Constructor

    public WWNMgmtInfo() {
        // Each Wwn starts as eight zero bytes, so isNull() is true for all ten until real values
        // are set; the boolean and status assignments below repeat the field defaults.
        this.WWPN = new Wwn();
        this.WWNN = new Wwn();
        this.ConfiguredWWPN = new Wwn();
        this.ConfiguredWWNN = new Wwn();
        this.NVWWPN = new Wwn();
        this.NVWWNN = new Wwn();
        this.VWWPN = new Wwn();
        this.VWWNN = new Wwn();
        this.OriginalWWPN = new Wwn();
        this.OriginalWWNN = new Wwn();
        this.bRunningVolatile = false;
        this.bPending = false;
        this.bPendingVolatile = false;
        this.bRebootRequired = false;
        this.bResetRequired = false;
        this.bVolatileSupported = false;
        this.wwnStatus = RM_WWN_STATUS_NONE;
    }

    /**
     * Each argument's byte array is copied into a new Wwn, so later changes to the arguments do
     * not reach this object. Every Wwn argument must be non-null and hold at least eight bytes, or
     * the getWwn call or the array copy throws; readOp and callStatus keep their initial 0.
     */
    public WWNMgmtInfo(Wwn wwpn,
                       Wwn wwnn,
                       Wwn configuredWWPN,
                       Wwn configuredWWNN,
                       Wwn nvWWPN,
                       Wwn nvWWNN,
                       Wwn vWWPN,
                       Wwn vWWNN,
                       Wwn originalWWPN,
                       Wwn originalWWNN,
                       boolean bRunningVolatile,
                       boolean bPending,
                       boolean bPendingVolatile,
                       boolean bRebootRequired,
                       boolean bResetRequired,
                       boolean bVolatileSupported,
                       int wwnStatus)
    {
        this.WWPN = new Wwn(wwpn.getWwn());
        this.WWNN = new Wwn(wwnn.getWwn());
        this.ConfiguredWWPN = new Wwn(configuredWWPN.getWwn());
        this.ConfiguredWWNN = new Wwn(configuredWWNN.getWwn());
        this.NVWWPN = new Wwn(nvWWPN.getWwn());
        this.NVWWNN = new Wwn(nvWWNN.getWwn());
        this.VWWPN = new Wwn(vWWPN.getWwn());
        this.VWWNN = new Wwn(vWWNN.getWwn());
        this.OriginalWWPN = new Wwn(originalWWPN.getWwn());
        this.OriginalWWNN = new Wwn(originalWWNN.getWwn());
        this.bRunningVolatile = bRunningVolatile;
        this.bPending = bPending;
        this.bPendingVolatile = bPendingVolatile;
        this.bRebootRequired = bRebootRequired;
        this.bResetRequired = bResetRequired;
        this.bVolatileSupported = bVolatileSupported;
        this.wwnStatus = wwnStatus;
    }

    // Set WWN information.

    public void setWWNMgmtReadInfo(Wwn wwpn,
                                   Wwn wwnn,
                                   Wwn configuredWWPN,
                                   Wwn configuredWWNN,
                                   Wwn nvWWPN,
                                   Wwn nvWWNN,
                                   Wwn vWWPN,
                                   Wwn vWWNN,
                                   Wwn originalWWPN,
                                   Wwn originalWWNN,
                                   boolean bRunningVolatile,
                                   boolean bPending,
                                   boolean bPendingVolatile,
                                   boolean bRebootRequired,
                                   boolean bResetRequired,
                                   boolean bVolatileSupported,
                                   int wwnStatus)
    {
        // Replaces all ten Wwns with fresh copies and overwrites every flag and the status in one
        // call, with the same null and length rules as the full constructor; callStatus is left
        // unchanged.
        this.WWPN = new Wwn(wwpn.getWwn());
        this.WWNN = new Wwn(wwnn.getWwn());
        this.ConfiguredWWPN = new Wwn(configuredWWPN.getWwn());
        this.ConfiguredWWNN = new Wwn(configuredWWNN.getWwn());
        this.NVWWPN = new Wwn(nvWWPN.getWwn());
        this.NVWWNN = new Wwn(nvWWNN.getWwn());
        this.VWWPN = new Wwn(vWWPN.getWwn());
        this.VWWNN = new Wwn(vWWNN.getWwn());
        this.OriginalWWPN = new Wwn(originalWWPN.getWwn());
        this.OriginalWWNN = new Wwn(originalWWNN.getWwn());
        this.bRunningVolatile = bRunningVolatile;
        this.bPending = bPending;
        this.bPendingVolatile = bPendingVolatile;
        this.bRebootRequired = bRebootRequired;
        this.bResetRequired = bResetRequired;
        this.bVolatileSupported = bVolatileSupported;
        this.wwnStatus = wwnStatus;
    }


    /**
     * Updates only wwnStatus, leaving all ten Wwns and the six flags as they were after the last
     * constructor, setWWNMgmtReadInfo or sync.
     */
    public void setWWNMgmtChangeInfo(int wwnStatus)
    {
        this.wwnStatus = wwnStatus;
    }

    /**
     * Returns the stored Wwn itself, not a copy, so setWwnByte or setWwn on the result changes
     * this object; the other nine Wwn getters behave the same way.
     */
    public Wwn getWWPN()
    {
        return this.WWPN;
    }

    public Wwn getWWNN()
    {
        return this.WWNN;
    }

    public Wwn getConfiguredWWPN()
    {
        return this.ConfiguredWWPN;
    }

    public Wwn getConfiguredWWNN()
    {
        return this.ConfiguredWWNN;
    }

    public Wwn getNVWWPN()
    {
        return this.NVWWPN;
    }

    public Wwn getNVWWNN()
    {
        return this.NVWWNN;
    }

    public Wwn getVWWPN()
    {
        return this.VWWPN;
    }

    public Wwn getVWWNN()
    {
        return this.VWWNN;
    }

    public Wwn getOriginalWWPN()
    {
        return this.OriginalWWPN;
    }

    public Wwn getOriginalWWNN()
    {
        return this.OriginalWWNN;
    }

    public boolean isRunningVolatile()
    {
        return this.bRunningVolatile;
    }

    public boolean isPending()
    {
        return this.bPending;
    }

    public boolean isPendingVolatile()
    {
        return this.bPendingVolatile;
    }

    public boolean isRebootRequired()
    {
        return this.bRebootRequired;
    }

    public boolean isResetRequired()
    {
        return this.bResetRequired;
    }

    public boolean isVolatileSupported()
    {
        return this.bVolatileSupported;
    }

    public int getWwnStatus()
    {
        return this.wwnStatus;
    }

    // Returns WWN status string given a WWN status

    public String getWwnStatusString(int _wwnStatus)
    {
        // Maps the given code, not this object's wwnStatus, to display text. Codes 0 through 11
        // each have a message, while 12, 13 and any other value all give an empty string, so the
        // result alone cannot tell those apart. For example, passing getWwnStatus() when it is 7
        // yields the adapter reset message for volatile WWNs.
        String strWwnStatus = "";

        switch(_wwnStatus)
        {
            case RM_WWN_STATUS_NONE:
                strWwnStatus = "no additional status";
                break;

            case RM_WWN_STATUS_ACTIVE:
                strWwnStatus = "active";
                break;

            case RM_WWN_STATUS_INACTIVE:
                strWwnStatus = "inactive";
                break;

            case RM_WWN_STATUS_VOLATILE_CURRENT:
                strWwnStatus = "current WWNs are Volatile";
                break;

            case RM_WWN_STATUS_NON_VOLATILE_CURRENT:
                strWwnStatus = "current WWNs are Non-volatile";
                break;

            case RM_WWN_STATUS_VOLATILE_CONFIGURED_REBOOT:
                strWwnStatus = "Volatile WWNs are configured but a reboot is required";
                break;

            case RM_WWN_STATUS_NON_VOLATILE_CONFIGURED_REBOOT:
                strWwnStatus = "Non-volatile WWNs are configured but a reboot is required";
                break;

            case RM_WWN_STATUS_VOLATILE_CONFIGURED_RESTART:
                strWwnStatus = "Volatile WWNs are configured but an adapter reset is required";
                break;

            case RM_WWN_STATUS_NON_VOLATILE_CONFIGURED_RESTART:
                strWwnStatus = "Non-volatile WWNs are configured but an adapter reset is required";
                break;

            case RM_WWN_STATUS_NOT_EXIST:
                strWwnStatus = "not exist";
                break;

            case RM_WWN_STATUS_DUPLICATE_CURRENT:
                strWwnStatus = "duplicate with current WWNs";
                break;

            case RM_WWN_STATUS_DUPLICATE_CONFIGURED:
                strWwnStatus = "duplicate with configured WWNs";
                break;

            // These two codes have no text of their own here and fall through to the empty-string
            // default; getRmStatusString gives them their wording under result code 0x59.
            case RM_WWN_STATUS_NON_VOLATILE_TEMP_NOT_VALID:
            case RM_WWN_STATUS_FACTORY_DEFAULT_TEMP_NOT_VALID:
            default:
                strWwnStatus = "";
                break;
        }

        return strWwnStatus;
    }

    // Returns Reconnect and Set string given a Rm or HBA API status

    public String getRmStatusString(int rmStatus, int wwnStatus)
    {
        // Picks the message by the result code first and uses wwnStatus only to refine two cases:
        // 0x59 separates status codes 12 and 13 from the rest, and 0x5B separates code 11 from
        // everything else. For example, rmStatus 0x5B with wwnStatus 10 gives the "already exist"
        // text, while wwnStatus 11 gives "already configured".
        String strReconnectAndSet = "";

        switch(rmStatus)
        {
            case 0x40:
                strReconnectAndSet = "The adapter is busy running another critical operation. Please try your operation later.";
                break;

            case 0x59:
                if(wwnStatus == RM_WWN_STATUS_NON_VOLATILE_TEMP_NOT_VALID)
                {
                    strReconnectAndSet = "The operation requested is not supported. Current Non-volatile WWN cannot be configured as temporary.";
                }
                else if(wwnStatus == RM_WWN_STATUS_FACTORY_DEFAULT_TEMP_NOT_VALID)
                {
                    strReconnectAndSet = "The operation requested is not supported. Default Factory WWN cannot be configured as temporary.";
                }
                else
                {
                    strReconnectAndSet = "The operation requested is not supported. Please check your configurations.";
                }
                break;

            case 0x5A:
                strReconnectAndSet = "The supplied WWNs are not valid.";
                break;

            case 0x5B:
                if(wwnStatus == RM_WWN_STATUS_DUPLICATE_CONFIGURED)
                {
                    strReconnectAndSet = "The supplied WWNs already configured. New settings not applied.";
                }
                else
                {
                    strReconnectAndSet = "The supplied WWNs already exist. New settings not applied.";
                }
                break;

            case 0x5C:
                strReconnectAndSet = "World Wide Name management not available. Please check your configurations.";
                break;

            case 0x61:
                strReconnectAndSet = "The operation requested seems to take longer than usual. Please try your operation later.";
                break;

            case 0x94:
                strReconnectAndSet = "The driver reported an internal error. New settings not applied.";
                break;

            case 0x95:
                strReconnectAndSet = "The driver reported a timeout problem. New settings not applied.";
                break;

            case 0x96:
                strReconnectAndSet = "The driver reported a mailbox busy and suggested a retry at a later time.";
                break;

            case 0xBA:
                strReconnectAndSet = "Memory allocation error occurred.";
                break;

            case 0xBE:
                strReconnectAndSet = "Non-Emulex adapter. New setting not applied.";
                break;

            case 0xE7:
                strReconnectAndSet = "The driver reported an adapter overheat problem. New settings not applied.";
                break;

            default:
                // Any unlisted code gets a fixed prefix, the code printed in decimal by
                // Integer.toString, and the text from Error.hbaErrorToString; for example rmStatus
                // 0x41 appears as ERROR<65>.
                strReconnectAndSet = "New settings not applied.\n" + "ERROR<" + Integer.toString(rmStatus) + ">: " + Error.hbaErrorToString(rmStatus, null);
                break;

        }
        return strReconnectAndSet;
    }

    /**
     * Copies this object's state into the argument, not the reverse. Each Wwn is rebuilt from its
     * bytes, so the two objects never share a byte array, and the target's old Wwn objects are
     * replaced rather than modified. readOp and callStatus are not copied, so the target keeps its
     * own values.
     */
    public void sync(WWNMgmtInfo wwnMgmtInfo)
    {
        wwnMgmtInfo.WWPN = new Wwn(this.WWPN.getWwn());
        wwnMgmtInfo.WWNN = new Wwn(this.WWNN.getWwn());
        wwnMgmtInfo.ConfiguredWWPN = new Wwn(this.ConfiguredWWPN.getWwn());
        wwnMgmtInfo.ConfiguredWWNN = new Wwn(this.ConfiguredWWNN.getWwn());
        wwnMgmtInfo.NVWWPN = new Wwn(this.NVWWPN.getWwn());
        wwnMgmtInfo.NVWWNN = new Wwn(this.NVWWNN.getWwn());
        wwnMgmtInfo.VWWPN = new Wwn(this.VWWPN.getWwn());
        wwnMgmtInfo.VWWNN = new Wwn(this.VWWNN.getWwn());
        wwnMgmtInfo.OriginalWWPN = new Wwn(this.OriginalWWPN.getWwn());
        wwnMgmtInfo.OriginalWWNN = new Wwn(this.OriginalWWNN.getWwn());
        wwnMgmtInfo.bRunningVolatile = this.bRunningVolatile;
        wwnMgmtInfo.bPending = this.bPending;
        wwnMgmtInfo.bPendingVolatile = this.bPendingVolatile;
        wwnMgmtInfo.bRebootRequired = this.bRebootRequired;
        wwnMgmtInfo.bResetRequired = this.bResetRequired;
        wwnMgmtInfo.bVolatileSupported = this.bVolatileSupported;
        wwnMgmtInfo.wwnStatus = this.wwnStatus;
    }

    /**
     * The default step runs first and writes the six booleans and the three int fields. After it,
     * 80 raw bytes follow for the ten transient Wwns. Each Wwn's own callStatus is not written, so
     * it comes back as 0.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        //Write non-transient members like ints using the defaultWriteObject function.
        out.defaultWriteObject();

        //Write Arrays using the low level writeByte
        int i;
        // Byte i of all ten Wwns is written before moving on to byte i+1, giving the layout
        // WWPN[0], WWNN[0], ..., OriginalWWNN[0], WWPN[1] and so on. readObject must read in
        // exactly this order, or values land in the wrong fields. Every Wwn must be non-null here,
        // which holds because each constructor, setter, sync and readObject in this class stores a
        // new eight-byte Wwn.
        for(i = 0; i < 8; i++)
        {
            out.writeByte(this.WWPN.getWwnByte(i));
            out.writeByte(this.WWNN.getWwnByte(i));
            out.writeByte(this.ConfiguredWWPN.getWwnByte(i));
            out.writeByte(this.ConfiguredWWNN.getWwnByte(i));
            out.writeByte(this.NVWWPN.getWwnByte(i));
            out.writeByte(this.NVWWNN.getWwnByte(i));
            out.writeByte(this.VWWPN.getWwnByte(i));
            out.writeByte(this.VWWNN.getWwnByte(i));
            out.writeByte(this.OriginalWWPN.getWwnByte(i));
            out.writeByte(this.OriginalWWNN.getWwnByte(i));
        }
    }

    /**
     * Deserialization does not run this class's constructors, so after defaultReadObject the
     * transient Wwn fields are null and must be allocated before setWwnByte is called on them.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        //Read in the non-transient members like ints using the defaultReadObject function.
        in.defaultReadObject();

        //Read in the Arrays using the low level readByte
        this.WWPN = new Wwn();
        this.WWNN = new Wwn();
        this.ConfiguredWWPN = new Wwn();
        this.ConfiguredWWNN = new Wwn();
        this.NVWWPN = new Wwn();
        this.NVWWNN = new Wwn();
        this.VWWPN = new Wwn();
        this.VWWNN = new Wwn();
        this.OriginalWWPN = new Wwn();
        this.OriginalWWNN = new Wwn();

        int i;
        // Mirrors the interleaved order produced by writeObject; changing either loop alone would
        // shuffle bytes between fields for data written by the other.
        for(i = 0; i < 8; i++)
        {
            this.WWPN.setWwnByte(i, in.readByte());
            this.WWNN.setWwnByte(i, in.readByte());
            this.ConfiguredWWPN.setWwnByte(i, in.readByte());
            this.ConfiguredWWNN.setWwnByte(i, in.readByte());
            this.NVWWPN.setWwnByte(i, in.readByte());
            this.NVWWNN.setWwnByte(i, in.readByte());
            this.VWWPN.setWwnByte(i, in.readByte());
            this.VWWNN.setWwnByte(i, in.readByte());
            this.OriginalWWPN.setWwnByte(i, in.readByte());
            this.OriginalWWNN.setWwnByte(i, in.readByte());
        }
    }

    /**
     * Holds a code separate from wwnStatus. It is serialized with the object but not copied by
     * sync, and neither message method reads it.
     */
    public void setCallStatus(int m_Status) {
        this.callStatus = m_Status;
    }

    public int getCallStatus() {
        return this.callStatus;
    }

    /**
     * Transient because writeObject and readObject handle their bytes directly; all ten are
     * non-null after any constructor, setter, sync or readObject.
     */
    private transient Wwn WWPN;
    private transient Wwn WWNN;

    private transient Wwn ConfiguredWWPN;
    private transient Wwn ConfiguredWWNN;
    private transient Wwn NVWWPN;
    private transient Wwn NVWWNN;
    private transient Wwn VWWPN;
    private transient Wwn VWWNN;
    private transient Wwn OriginalWWPN;
    private transient Wwn OriginalWWNN;

    /**
     * Plain fields written by defaultWriteObject. The class only stores and returns them and never
     * derives one from another or from wwnStatus.
     */
    private boolean bRunningVolatile;
    private boolean bPending;
    private boolean bPendingVolatile;
    private boolean bRebootRequired;
    private boolean bResetRequired;
    private boolean bVolatileSupported;

    /**
     * The initializer matches the default constructor, so wwnStatus is 0 until a constructor
     * argument, setWWNMgmtReadInfo or setWWNMgmtChangeInfo sets it.
     */
    private int wwnStatus = RM_WWN_STATUS_NONE;
    private int readOp = 0;
    private int callStatus = 0;

    // Read operation for volatile WWNs
    public static final int ELX_READ_WWN_VOLATILE = 0;
    // Read operation for non-volatile WWNs
    public static final int ELX_READ_WWN_NON_VOLATILE = 1;
    // Read operation for factory assigned default WWNs
    public static final int ELX_READ_WWN_DEFAULT = 2;
    // Read operation for current WWNs
    public static final int ELX_READ_WWN_CURRENT = 3;
    // Read operation for configured WWNs
    public static final int ELX_READ_WWN_CONFIGURED = 4;
    // Read all WWNs
    public static final int ELX_READ_WWN_ALL = 99;

    // Write operations for management.
    // Set volatile WWNs.
    public static final int ELX_WRITE_WWN_VOLATILE = 0;
    // Set non-volatile WWNs.
    public static final int ELX_WRITE_WWN_NON_VOLATILE = 1;

    // Restore operations for management.
    // Restore factory assigned WWNs in volatile storage.
    public static final int ELX_RESTORE_WWN_DEFAULT_TEMP = 0;
    // Restore factory assigned WWNs in non-volatile storage.
    public static final int ELX_RESTORE_WWN_DEFAULT_PERM = 1;
    /**
     * Restore codes 2 and 3 continue the sequence above. Restore, read and write codes reuse the
     * values 0 to 3, so a code only has meaning together with the kind of operation it is passed
     * to.
     */
    public static final int ELX_RESTORE_WWN_NV_TEMP = 2;
    public static final int ELX_RESTORE_WWN_NV_PERM = 3;

    // Pending operation codes
    // There is no pending WWN change
    public static final int ELX_PENDING_NONE = 0;
    // There is a pending volatile WWN change
    public static final int ELX_PENDING_VOLATILE_CHANGE = 1;
    // There is a pending non-volatile WWN change
    public static final int ELX_PENDING_NON_VOLATILE_CHANGE = 2;

    // WWN Status values.
    public static final int RM_WWN_STATUS_NONE  					         = 0;
    /**
     * Status codes run consecutively from 0 to 13 and are compared by value in getWwnStatusString
     * and getRmStatusString, so renumbering one changes which message it selects.
     */
    public static final int RM_WWN_STATUS_ACTIVE					         = 1;
    public static final int RM_WWN_STATUS_INACTIVE					         = 2;
    public static final int RM_WWN_STATUS_VOLATILE_CURRENT			         = 3;
    public static final int RM_WWN_STATUS_NON_VOLATILE_CURRENT 		         = 4;
    public static final int RM_WWN_STATUS_VOLATILE_CONFIGURED_REBOOT         = 5;
    public static final int RM_WWN_STATUS_NON_VOLATILE_CONFIGURED_REBOOT     = 6;
    public static final int RM_WWN_STATUS_VOLATILE_CONFIGURED_RESTART        = 7;
    public static final int RM_WWN_STATUS_NON_VOLATILE_CONFIGURED_RESTART    = 8;
    public static final int RM_WWN_STATUS_NOT_EXIST                          = 9;
    public static final int RM_WWN_STATUS_DUPLICATE_CURRENT 		         = 10;
    public static final int RM_WWN_STATUS_DUPLICATE_CONFIGURED		         = 11;
    public static final int RM_WWN_STATUS_NON_VOLATILE_TEMP_NOT_VALID        = 12;
    public static final int RM_WWN_STATUS_FACTORY_DEFAULT_TEMP_NOT_VALID     = 13;

    /**
     * These strings are separate from the messages built by getWwnStatusString and
     * getRmStatusString; the success texts use \n\n to leave a blank line before the instruction.
     */
    public static final String STRING_UNKNOWN_ERROR_MESSAGE  = "An unknown error occurred. New settings not applied.";
    public static final String STRING_WWNS_NOT_COMPLETE      = "You must enter a complete WWPN and WWNN";
    public static final String STRING_SUCCESS_MUST_REBOOT    = "New WWNs configured successfully.\n\nYou must reboot the system to apply new settings.";
    public static final String STRING_SUCCESS_MUST_RESET_FC  = "New WWNs configured successfully.\n\nYou must reset the FC port to apply new settings.";
    public static final String STRING_SUCCESS_MUST_RESET_FCOE= "New WWNs configured successfully.\n\nYou must reset the FCoE function to apply new settings.";

    /**
     * Built from concatenated literals with embedded line breaks and ending in a question, so it
     * reads as a yes/no prompt.
     */
    public static final String STRING_CHANGE_WWN_VOLATILE_WARNING =
            "Volatile WWN changes require a warm system reboot in order to take effect. Please note that\n" +
                    "volatile WWN changes will be lost on systems that power cycle the adapters during the reboot.\n\n" +
                    "Changing volatile WWNs will result in taking the selected adapter offline. Ensure that this adapter\n" +
                    "is not controlling a boot device and all I/O activity on this adapter has stopped before proceeding.\n" +
                    "Emulex assumes no responsibility for the consequences of making volatile WWN changes\n" +
                    "on a boot adapter.\n\nDo you want to continue?";
} // class WWNMgmtInfo
