/*
 * Holds a firmware version (major, mid and minor numbers plus a build-type character) and a
 * presence flag, alongside pairs of current and configured values for pause type, priority, FCoE
 * CoS and UIF port type. The values arrive all at once through the full constructor or SetCeeInfo,
 * which take the same thirteen arguments in the same order, and sync pushes them into another
 * instance. callStatus is kept apart from that group: the constructors, SetCeeInfo and sync never
 * touch it. Static constants at the end give parameter ids, parameter values and CoS encodings.
 */
import java.io.Serializable;

public class CeeInfo implements Serializable {
    /**
     * Every field is set to zero, the same as Java's defaults, with fw_build_type set to the zero
     * char; callStatus keeps its default of 0.
     */
    public CeeInfo() {
        fw_major = 0;
        fw_mid = 0;
        fw_minor = 0;
        fw_build_type = '\0';
        dcxPresent = 0;
        currentPauseType = 0;
        configuredPauseType = 0;
        currentPriority = 0;
        configuredPriority = 0;
        currentFcoeCos = 0;
        configuredFcoeCos = 0;
        currentUifPortType = 0;
        configuredUifPortType = 0;
    }

    /**
     * Arguments are stored one to one with no range checks, so any int is accepted. The parameter
     * order must stay the same as in SetCeeInfo, because neighbouring int pairs such as
     * currentPriority and configuredPriority can be swapped without a compile error.
     */
    public CeeInfo(int fw_major, int fw_mid, int fw_minor, char fw_build_type, int dcxPresent, int currentPauseType,
                   int configuredPauseType, int currentPriority, int configuredPriority, int currentFcoeCos,
                   int configuredFcoeCos, int currentUifPortType, int configuredUifPortType)
    {
        this.fw_major = fw_major;
        this.fw_mid = fw_mid;
        this.fw_minor = fw_minor;
        this.fw_build_type = fw_build_type;
        this.dcxPresent = dcxPresent;
        this.currentPauseType = currentPauseType;
        this.configuredPauseType = configuredPauseType;
        this.currentPriority = currentPriority;
        this.configuredPriority = configuredPriority;
        this.currentFcoeCos = currentFcoeCos;
        this.configuredFcoeCos = configuredFcoeCos;
        this.currentUifPortType = currentUifPortType;
        this.configuredUifPortType = configuredUifPortType;
    }

    /**
     * All thirteen fields are overwritten in place, but callStatus is not, so a status set for an
     * earlier call remains until setCallStatus is called again.
     */
    public void SetCeeInfo(int fw_major, int fw_mid, int fw_minor, char fw_build_type, int dcxPresent, int currentPauseType,
                               int configuredPauseType, int currentPriority, int configuredPriority, int currentFcoeCos,
                               int configuredFcoeCos, int currentUifPortType, int configuredUifPortType) {
        this.fw_major = fw_major;
        this.fw_mid = fw_mid;
        this.fw_minor = fw_minor;
        this.fw_build_type = fw_build_type;
        this.dcxPresent = dcxPresent;
        this.currentPauseType = currentPauseType;
        this.configuredPauseType = configuredPauseType;
        this.currentPriority = currentPriority;
        this.configuredPriority = configuredPriority;
        this.currentFcoeCos = currentFcoeCos;
        this.configuredFcoeCos = configuredFcoeCos;
        this.currentUifPortType = currentUifPortType;
        this.configuredUifPortType = configuredUifPortType;
    }

    public void setCallStatus(int status) {
    	this.callStatus = status;
    }
    
    public int getCallStatus() {
    	return callStatus;
    }
    
    /**
     * Copies run from this instance into other, so a.sync(b) changes b and leaves a unchanged.
     * callStatus is not copied. A null other throws a NullPointerException at the first
     * assignment.
     */
    public void sync(CeeInfo other) {
    	other.fw_major = this.fw_major;
    	other.fw_mid = this.fw_mid;
    	other.fw_minor = this.fw_minor;
    	other.fw_build_type = this.fw_build_type;
    	other.dcxPresent = this.dcxPresent;
    	other.currentPauseType = this.currentPauseType;
        other.configuredPauseType = this.configuredPauseType;
        other.currentPriority = this.currentPriority;
        other.configuredPriority = this.configuredPriority;
        other.currentFcoeCos = this.currentFcoeCos;
        other.configuredFcoeCos = this.configuredFcoeCos;
        other.currentUifPortType = this.currentUifPortType;
        other.configuredUifPortType = this.configuredUifPortType;
    }
    
    public int getDcxPresent() {
        return dcxPresent;
    }

    public int getCurrentPauseType() {
        return currentPauseType;
    }

    public int getConfiguredPauseType() {
        return configuredPauseType;
    }

    /**
     * Returns the currentPriority field; the PFC in the getter's name does not appear in the field
     * name.
     */
    public int getCurrentPFCPriority() {
        return currentPriority;
    }

    public int getConfiguredPFCPriority() {
        return configuredPriority;
    }

    public int getCurrentFcoeCos() {
        return currentFcoeCos;
    }

    public int getConfiguredFcoeCos() {
        return configuredFcoeCos;
    }

    /**
     * Changes only the configured value; currentFcoeCos keeps whatever the constructor, SetCeeInfo
     * or sync last stored.
     */
    public void setConfiguredFcoeCos(int cos_val) {
        configuredFcoeCos = cos_val;
    }

    public int getCurrentUifPortType() {
        return currentUifPortType;
    }

    public int getConfiguredUifPortType() {
        return configuredUifPortType;
    }

    public int getFWMajorVersion() {
        return fw_major;
    }

    public int getFWMidVersion() {
        return fw_mid;
    }

    public int getFWMinorVersion() {
        return fw_minor;
    }

    public char getFWBuildType() {
        return fw_build_type;
    }

    private int fw_major;
	private int fw_mid;
	private int fw_minor;
	private char fw_build_type;

    private int dcxPresent;
    private int currentPauseType;
    private int configuredPauseType;
    private int currentPriority;
    private int configuredPriority;
    private int currentFcoeCos;
    private int configuredFcoeCos;
    private int currentUifPortType;
    private int configuredUifPortType;
    /**
     * Set only through setCallStatus and read only through getCallStatus, independent of the other
     * fields.
     */
    private int callStatus;

    /**
     * Parameter identifiers numbered 1 to 6, separate from the value constants below.
     */
    public static final int MENLO_PARAM_PAUSE_TYPE       = 1;
    public static final int MENLO_PARAM_PRIORITY         = 2;
    public static final int MENLO_PARAM_FCOE_COS         = 3;
    public static final int MENLO_PARAM_UIF_PORT_TYPE    = 4;
    public static final int MENLO_PARAM_FCOE_FORMAT      = 5;
    public static final int MENLO_PARAM_FCOE_PFC         = 6;

    /* pause type param values */
    public static final int MENLO_PAUSE_TYPE_SP          = 1;
    public static final int MENLO_PAUSE_TYPE_PFC         = 2;

    /* port type param values */
    public static final int MENLO_PORT_TYPE_ACCESS       = 1;
    public static final int MENLO_PORT_TYPE_TRUNK        = 2;

    /* Menlo specific defines */
    public static final int MENLO_MAX_FC_PORTS           = 2;
    public static final int MENLO_MAX_UIF_PORTS			 = 2;

    /**
     * One bit per CoS, where CoS n equals 1 shifted left by n; for example, COS3 is 1 << 3 = 0x08.
     * COS7 needs a cast because 0x80 is 128, above the byte maximum of 127, so it is stored as
     * -128 with the same bit pattern.
     */
    public static final byte MENLO_PFC_COS0               = 0x01;
    public static final byte MENLO_PFC_COS1               = 0x02;
    public static final byte MENLO_PFC_COS2               = 0x04;
    public static final byte MENLO_PFC_COS3               = 0x08;
    public static final byte MENLO_PFC_COS4               = 0x10;
    public static final byte MENLO_PFC_COS5               = 0x20;
    public static final byte MENLO_PFC_COS6               = 0x40;
    public static final byte MENLO_PFC_COS7               = (byte)0x80;

    /**
     * Plain CoS numbers 0 to 7 rather than bit masks: MENLO_FCOE_COS3 is 3, while MENLO_PFC_COS3
     * is 0x08.
     */
    public static final int MENLO_FCOE_COS0              = 0;
    public static final int MENLO_FCOE_COS1              = 1;
    public static final int MENLO_FCOE_COS2              = 2;
    public static final int MENLO_FCOE_COS3              = 3;
    public static final int MENLO_FCOE_COS4              = 4;
    public static final int MENLO_FCOE_COS5              = 5;
    public static final int MENLO_FCOE_COS6              = 6;
    public static final int MENLO_FCOE_COS7              = 7;

    public static final int MENLO_IMAGE_TYPE_OP          = 1;
    public static final int MENLO_IMAGE_TYPE_DIAG        = 2;
}
