import java.awt.Color;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Holds one driver parameter: its current, original (last committed) and default values, the
 * bounds and how a change takes effect. Numeric and boolean values both live in paramValueNumeric,
 * a boolean as 1 or 0, so most value methods work on that one field whatever the type.
 */
public class DriverParam implements Serializable {
    public final static int PARAM_TYPE_NUMERIC = 0;
    public final static int PARAM_TYPE_BOOLEAN = 1;
    public final static int PARAM_TYPE_STRING = 2;
    /**
     * These boolean display styles are stored in booleanType, not paramType, so they share the
     * numbers 0 to 2 with the type constants without clashing.
     */
    public final static int PARAM_TYPE_BOOLEAN_ENABLE_DISABLE = 0;
    public final static int PARAM_TYPE_BOOLEAN_YES_NO = 1;
    public final static int PARAM_TYPE_BOOLEAN_ON_OFF = 2;
    /**
     * Values for the dynamic field; see the list next to that field for what each code means.
     */
    public final static int PARAM_DYNAMIC_REBOOT = 0;
    public final static int PARAM_DYNAMIC_YES = 1;
    public final static int PARAM_DYNAMIC_RESTART = 2;
    public final static int PARAM_DYNAMIC_REBOOT_LNX = 3;
    public final static int PARAM_DYNAMIC_RESTART_LNX = 4;
    public final static int PARAM_DYNAMIC_RESET = 5;

    // strings for getDriverParamDynamicString()
    public final static String PARAM_DYNAMIC_STR_YES = "Yes";
    public final static String PARAM_DYNAMIC_STR_RESET = "No (reset required)";
    public final static String PARAM_DYNAMIC_STR_REBOOT = "No (reboot required)";

    // strings for getDriverParamActivationString()
    public final static String PARAM_ACTIVATION_STR_DYNAMIC = "None.  Parameter is dynamically activated.";
    public final static String PARAM_ACTIVATION_STR_RESTART = "Reload the lpfc driver.";
    public final static String PARAM_ACTIVATION_STR_RESET = "Reset ";
    public final static String PARAM_ACTIVATION_STR_REBOOT = "Reboot required.";
    public final static String PARAM_ACTIVATION_STR_RESTART_LNX = "Recompile and reload the lpfc driver.";
    public final static String PARAM_ACTIVATION_STR_RESTART_LNX_8X = "Reload the lpfc driver."; // specific
    // 8x
    public final static String PARAM_ACTIVATION_STR_REBOOT_LNX = "Recompile the lpfc driver, reboot system, then load the lpfc driver.";
    public final static String PARAM_ACTIVATION_STR_RESTART_LEADVILLE = "Reload the emlxs driver.";

    public final static String BOOL_YES = "Yes";
    public final static String BOOL_NO = "No";

    public final static String BOOL_ENABLED = "Enabled";
    public final static String BOOL_DISABLED = "Disabled";

    public final static String BOOL_ON = "On";
    public final static String BOOL_OFF = "Off";

    // Names of driver parameters.

    public final static String PARAM_ACK0 = "ack0";
    public final static String PARAM_AUTOMAP = "automap";
    public final static String PARAM_CHECK_COND_ERR = "check_cond_err";
    public final static String PARAM_CR_DELAY = "cr_delay";
    public final static String PARAM_CR_COUNT = "cr-count";
    public final static String PARAM_DELAY_RSP_ERR = "delay-rsp-err";
    public final static String PARAM_DQFULL_THROTTLE = "dqfull-throttle";
    public final static String PARAM_DQFULL_THROTTLE_UP_INC = "dqfull-throttle-up-inc";
    public final static String PARAM_DQFULL_THROTTLE_UP_TIME = "dqfull-throttle-up-time";
    public final static String PARAM_FCP_BIND_WWNN = "fcp-bind-WWNN";
    public final static String PARAM_FCP_BIND_WWPN = "fcp-bind-WWPN";
    public final static String PARAM_FCP_BIND_DID = "fcp-bind-DID";
    public final static String PARAM_FCP_CLASS = "fcp-class";
    public final static String PARAM_FCP_FABRIC_TMO = "fcp-fabric-tmo";
    public final static String PARAM_FCP_ON = "fcp-on";
    public final static String PARAM_IP_CLASS = "ip-class";
    public final static String PARAM_LINK_SPEED = "link-speed";
    public final static String PARAM_LINKDOWN_TMO = "linkdown-tmo";
    public final static String PARAM_LPFCNTM_LUN_THROTTLE = "lpfcNtM-lun-throttle";
    public final static String PARAM_LPFCNTM_TGT_THROTTLE = "lpfcNtM-tgt-throttle";
    public final static String PARAM_LUN_QUEUE_DEPTH = "lun-queue-depth";
    public final static String PARAM_NETWORK_ON = "network-on";
    public final static String PARAM_NO_DEVICE_DELAY = "no-device-delay";
    public final static String PARAM_NODEV_HOLDIO = "nodev-holdio";
    public final static String PARAM_NODEV_TMO = "nodev-tmo";
    public final static String PARAM_NUM_BUFS = "num-bufs";
    public final static String PARAM_NUM_IOCBS = "num-iocbs";
    public final static String PARAM_SCAN_DOWN = "scan-down";
    public final static String PARAM_TGT_QUEUE_DEPTH = "tgt-queue-depth";
    public final static String PARAM_TOPOLOGY = "topology";
    public final static String PARAM_USE_ADISC = "use-adisc";
    public final static String PARAM_USE_LOMEMPAGES = "use-lomempages";
    public final static String PARAM_LOG_ONLY = "log-only";
    public final static String PARAM_LOG_VERBOSE = "log-verbose";
    public final static String PARAM_POST_IP_BUF = "post-ip-buf";
    public final static String PARAM_XMT_QUEUE_SIZE = "xmt-queue-size";

    // Description for each driver parameter

    public final static String DESC_PARAM_ACK0 = "Use ACK0 for Class 2.";
    public final static String DESC_PARAM_AUTOMAP = "Automatically assign SCSI IDs to detected FCP targets.";
    public final static String DESC_PARAM_CHECK_COND_ERR = "Treat certain FCP check conditions as FCP RSP errors.";
    public final static String DESC_PARAM_CR_DELAY = "The number of milliseconds after which an interrupt response is generated if cr-count has not been satisfied.";
    public final static String DESC_PARAM_CR_COUNT = "The number of I/O completions after which an interrupt response is generated.";
    public final static String DESC_PARAM_DELAY_RSP_ERR = "Treat FCP RSP errors like no-device-delay.";
    public final static String DESC_PARAM_DQFULL_THROTTLE = "Decrement LUN throttle on queue full conditions.";
    public final static String DESC_PARAM_DQFULL_THROTTLE_UP_INC = "Amount by which to increment LUN queue depth on a queue full condition.";
    public final static String DESC_PARAM_DQFULL_THROTTLE_UP_TIME = "Time interval, in seconds, to increment the LUN queue depth.";
    public final static String DESC_PARAM_FCP_BIND_WWNN = "Bind specific SCSI IDs to targets based on Fibre Channel WWNN.";
    public final static String DESC_PARAM_FCP_BIND_WWPN = "Bind specific SCSI IDs to targets based on Fibre Channel WWPN.";
    public final static String DESC_PARAM_FCP_BIND_DID = "Bind specific SCSI IDs to targets based on Fibre Channel Port ID.";
    public final static String DESC_PARAM_FCP_CLASS = "Fibre Channel class for FCP data transmission.";
    public final static String DESC_PARAM_FCP_FABRIC_TMO = "Extra FCP command timeout, in seconds, when connected to a fabric.";
    public final static String DESC_PARAM_FCP_ON = "Turn on FCP.";
    public final static String DESC_PARAM_IP_CLASS = "Fibre Channel class for IP data transmission.";
    public final static String DESC_PARAM_LINK_SPEED = "Set link speed: (auto, 1G, 2G).";
    public final static String DESC_PARAM_LINKDOWN_TMO = "Amount of time, in seconds, the driver must wait before deciding the that FC link is down.";
    public final static String DESC_PARAM_LPFCNTM_LUN_THROTTLE = "Override lun-queue-depth for lpfc adapter N target M.";
    public final static String DESC_PARAM_LPFCNTM_TGT_THROTTLE = "Override tgt-queue-depth of lpfc adapter N target M.";
    public final static String DESC_PARAM_LUN_QUEUE_DEPTH = "Default max commands sent to a single logical unit (disk).";
    public final static String DESC_PARAM_NETWORK_ON = "Turn on IP networking.";
    public final static String DESC_PARAM_NO_DEVICE_DELAY = "Delay, in seconds, to fail back an I/O.";
    public final static String DESC_PARAM_NODEV_HOLDIO = "Hold I/O errors forever if device disappears.";
    public final static String DESC_PARAM_NODEV_TMO = "Number of seconds to hold I/O if the device disappears.";
    public final static String DESC_PARAM_NUM_BUFS = "Allocated size for ELS and misc data buffers.";
    public final static String DESC_PARAM_NUM_IOCBS = "Allocated size for command/response structures.";
    public final static String DESC_PARAM_SCAN_DOWN = "Method to use for ALPA to SCSI ID mapping.";
    public final static String DESC_PARAM_TGT_QUEUE_DEPTH = "Default max commands sent to a single target.";
    public final static String DESC_PARAM_TOPOLOGY = "Fibre Channel link topology (defaults to loop only).";
    public final static String DESC_PARAM_USE_ADISC = "Send ADISC instead of PLOGI for device discovery.";
    public final static String DESC_PARAM_USE_LOMEMPAGES = "DMA memory allocation method.  This is only applicable to x86.";
    public final static String DESC_PARAM_LOG_ONLY = "Log to log file only.";
    public final static String DESC_PARAM_LOG_VERBOSE = "Bit map used to specify additional activity logging.";
    public final static String DESC_PARAM_POST_IP_BUF = "Number of buffers to post to IP ring.";
    public final static String DESC_PARAM_XMT_QUEUE_SIZE = "Xmit queue length for mbuf.";

    // Constants for PARAM_TOPOLOGY parameter value

    public final static int TOPOLOGY_AUTO = 0;
    public final static int TOPOLOGY_POINT_TO_POINT = 2;
    public final static int TOPOLOGY_LOOP = 4;
    public final static int TOPOLOGY_AUTO_P2P_FIRST = 6;


    // string representation of PARAM_TOPOLOGY parameter value

    public final static String TOPOLOGY_STR_AUTO = "Auto (loop first)";
    public final static String TOPOLOGY_STR_POINT_TO_POINT = "Point-to-point";
    public final static String TOPOLOGY_STR_LOOP = "Loop";
    public final static String TOPOLOGY_STR_AUTO_P2P_FIRST =
	    "Auto (point-to-point first)";

    // Constants for PARAM_LINK_SPEED parameter value

    public final static int PORT_SPEED_AUTO = 0;
    public final static int PORT_SPEED_1_GBIT = 1;
    public final static int PORT_SPEED_2_GBIT = 2;
    public final static int PORT_SPEED_4_GBIT = 4;
    public final static int PORT_SPEED_8_GBIT = 8;
    public final static int PORT_SPEED_10_GBIT= 10;
    public final static int PORT_SPEED_16_GBIT = 16;
    public final static int PORT_SPEED_32_GBIT = 32;


    String paramName; // Driver parameter name.
    int paramType; // Driver parameter type.
    boolean hex; // Flag to know about value display mode.
    boolean paramValueBoolean; // Boolean parameter value.
    long paramValueNumeric; // Numeric parameter value.
    String paramValueString; // String parameter value.
    boolean paramValueOriginalBoolean; // Original boolean param val.
    long paramValueOriginalNumeric; // Original numeric param val.
    String paramValueOriginalString; // Original string param val.

    boolean paramValueDefaultBoolean; // Default boolean param val.
    long paramValueDefaultNumeric; // Default numeric param val.
    String paramValueDefaultString; // Default string param val.

    /**
     * Used only by setToGlobalValue and only when global is true.
     */
    long paramValueNumericGlobal; // Value specified in global param file

    // Driver params have dynamic attribute associated with them to specify
    // how the parameter is activated:
    // 0: Reboot required.
    // 1: Dynamically active.  No restart or reboot is required.
    // 2: Restart driver required.
    // 3: Reboot is required (Linux).
    // 4: Restart driver (recompile) required (Linux).
    // 5: Reset / power cycle / reboot required.

    int dynamic;
    /**
     * The numeric and boolean constructors set this to 1; the string constructor leaves it at 0.
     */
    int exportFlag; // Parameter has been written to file.
    // (1=yes, 0=no).
    boolean temporary; // Parameter has been changed from
    // its default value and is in tmp (not
    // permanent.conf) file.
    boolean global; // Parameter has been specified in global
    // properties file.
    String description; // Parameter description.
    Color currentColor; // Parameter color.

    /**
     * Stored for callers to check against; no setter in this class enforces these bounds.
     */
    long numericMin; // Min allowed value (under seta)
    long numericMax; // Max allowed value (under seta)

    boolean selected; // Parameter is selected in the table.

    int callStatus; // Status of last "enquire" call for this
    // parameter.

    /**
     * Constructor for the DriverParam object.
     */
    public DriverParam() {

        // The name and description start empty rather than null, so toString and the display
        // methods can be called on a blank object.
        this.paramName = new String("");
        this.paramType = PARAM_TYPE_NUMERIC;
        this.hex = false;
        this.paramValueNumeric = 0;
        this.paramValueDefaultNumeric = 0;
        this.paramValueOriginalNumeric = 0;
        this.dynamic = PARAM_DYNAMIC_REBOOT;
        this.exportFlag = 1;
        this.temporary = false;
        this.global = false;
        this.description = new String("");
        this.numericMin = 0;
        this.numericMax = 0;
        this.selected = false;
    }

    /**
     * Constructor for the DriverParam object for numeric parameter.
     *
     * @param paramName
     *            The name of the parameter.
     * @param paramValueNumeric
     *            The parameter value.
     * @param paramValueDefaultNumeric
     *            The default value of the parameter.
     * @param numericMin
     *            The min value of the parameter.
     * @param numericMax
     *            The max value of the parameter.
     * @param dynamic
     *            Method to fix value.
     * @param temporary
     *            Value has been changed from default.
     * @param global
     *            Parameter is overriden by global settings.
     * @param description
     *            The description of the parameter.
     */
    public DriverParam(
	    String paramName,
	    long paramValueNumeric,
	    long paramValueDefaultNumeric,
	    long numericMin, long numericMax,
	    int dynamic,
	    boolean temporary,
	    boolean global,
	    String description
	    ) {
        
        this.paramName = paramName;
        this.paramType = PARAM_TYPE_NUMERIC;
        this.paramValueNumeric = paramValueNumeric;
        this.paramValueDefaultNumeric = paramValueDefaultNumeric;
        // The starting value becomes the original, so hasChanged is false until the value is
        // edited.
        this.paramValueOriginalNumeric = this.paramValueNumeric;
        this.dynamic = dynamic;
        this.exportFlag = 1;
        this.temporary = temporary;
        this.global = global;
        this.description = description;
        this.numericMin = numericMin;
        this.numericMax = numericMax;
        this.selected = false;
    }

    /**
     * Constructor for the DriverParam object for Boolean parameter.
     *
     * @param paramName
     *            The name of the parameter.
     * @param paramValueBoolean
     *            The parameter value.
     * @param paramValueDefaultBoolean
     *            The default value of the parameter.
     * @param type
     *            Boolean type (enable/disable, yes/no, on/off).
     * @param dynamic
     *            Method to fix value.
     * @param temporary
     *            Value has been changed from default.
     * @param global
     *            Parameter is overriden by global settings.
     * @param description
     *            The description of the parameter.
     */
    public DriverParam(
	    String paramName,
	    boolean paramValueBoolean,
	    boolean paramValueDefaultBoolean,
	    int type,
	    int dynamic,
	    boolean temporary,
	    boolean global,
	    String description
	    ) {
        
        this.paramName = paramName;
        this.paramType = PARAM_TYPE_BOOLEAN;
        this.paramValueBoolean = paramValueBoolean;
        this.paramValueNumeric = paramValueBoolean ? 1 : 0;
        this.paramValueDefaultBoolean = paramValueDefaultBoolean;
        this.paramValueDefaultNumeric = paramValueDefaultBoolean ? 1 : 0;
        this.paramValueOriginalNumeric = this.paramValueNumeric;
        // The original is kept in the boolean field too; restore and change checks use the
        // numeric one.
        this.paramValueOriginalBoolean = paramValueBoolean;
        this.dynamic = dynamic;
        this.exportFlag = 1;
        this.temporary = temporary;
        this.global = global;
        this.description = description;
        this.booleanType = type;
        this.selected = false;
    }

    /**
     * Constructor for the DriverParam object for String parameter.
     *
     * @param paramName
     *            The name of the parameter.
     * @param paramValueString
     *            The parameter value.
     * @param defaultValueString
     *            The default value of the parameter.
     * @param dynamic
     *            Method to fix value.
     * @param temporary
     *            Value has been changed from default.
     * @param global
     *            Parameter is overriden by global settings.
     * @param description
     *            The description of the parameter.
     */

    public DriverParam(
	    String paramName,
	    String paramValueString,
	    String defaultValueString,
	    int dynamic,
	    boolean temporary,
	    boolean global,
	    String description
	    ) {

        this.paramName = paramName;
        this.paramType = PARAM_TYPE_STRING;
        this.paramValueString = paramValueString;
        this.paramValueDefaultString = defaultValueString;
        // exportFlag is not set here and stays 0.
        this.paramValueOriginalString = this.paramValueString;
        this.dynamic = dynamic;
        this.temporary = temporary;
        this.global = global;
        this.description = description;
        this.selected = false;
    }

    /**
     * Render driver parameter object as a string.
     *
     * @return The parameter name in text form.
     */
    public String toString() {

        // The name is what a list or table cell shows when it renders this object.
        return this.getDriverParamName();
    }

    /**
     * Return param name.
     *
     * @return The parameter name.
     */
    public String getDriverParamName() {

        return this.paramName;
    }

    /**
     * Return param type.
     *
     * @return The parameter type.
     */
    public int getDriverParamType() {

        return this.paramType;
    }

    /**
     * Return param display type.
     * 
     * @return The parameter display type.
     */
    public boolean isHex() {
	return this.hex;
    }

    /**
     * Return param value dynamic attribute.
     *
     * @return The parameter dynamic attribute.
     */
    public int getDriverParamDynamic() {

        return this.dynamic;
    }

    /**
     * Return param value temporary attribute.
     *
     * @return The parameter temporary attribute.
     */
    public boolean getDriverParamTemporary() {

        return this.temporary;
    }

    /**
     * Return param value global attribute.
     *
     * @return The parameter global attribute.
     */
    public boolean getDriverParamGlobal() {

        return this.global;
    }

    /**
     * Return param value dynamic attribute as a string.
     *
     * @return The parameter dynamic attribute string.
     */
    public String getDriverParamActivationString(int fwType) {

        String retStr = "";

        // Maps the activation code to the text the user is told to do. REBOOT_LNX gives the
        // generic reboot text, not PARAM_ACTIVATION_STR_REBOOT_LNX, and any unknown code gives an
        // empty string.
        switch (this.dynamic) {
            case PARAM_DYNAMIC_REBOOT:
                retStr = PARAM_ACTIVATION_STR_REBOOT;
                break;
            case PARAM_DYNAMIC_RESTART:
                retStr = PARAM_ACTIVATION_STR_RESTART;
                break;
            case PARAM_DYNAMIC_YES:
                retStr = PARAM_ACTIVATION_STR_DYNAMIC;
                break;
            case PARAM_DYNAMIC_REBOOT_LNX:
                retStr = PARAM_ACTIVATION_STR_REBOOT;
                break;
            case PARAM_DYNAMIC_RESTART_LNX:
                // firmware type 5 needs only a reload, no recompile
                if (fwType == 5) {
                    // Firmware type 5 needs only a reload, so the recompile wording is dropped.
                    retStr = PARAM_ACTIVATION_STR_RESTART_LNX_8X;
                }
                else {
                    retStr = PARAM_ACTIVATION_STR_RESTART_LNX;
                }
                break;
            case PARAM_DYNAMIC_RESET:
                retStr = PARAM_ACTIVATION_STR_RESET;
                break;
            default:
                retStr = "";
                break;
        }

        return retStr;
    }

    /**
     * Return param value dynamic attribute as a string.
     *
     * @return The parameter dynamic attribute string.
     */
    public String getDriverParamDynamicString() {

        String retStr = "";

        // Only reboot, dynamic and reset have a short form; restart and both Linux codes fall to
        // the default and show as an empty string.
        switch (this.dynamic) {
            case PARAM_DYNAMIC_REBOOT:
                retStr = PARAM_DYNAMIC_STR_REBOOT;
                break;
            case PARAM_DYNAMIC_YES:
                retStr = PARAM_DYNAMIC_STR_YES;
                break;
            case PARAM_DYNAMIC_RESET:
                retStr = PARAM_DYNAMIC_STR_RESET;
                break;
            default:
                retStr = "";
                break;
        }

        return retStr;
    }


    /**
     * Field holding boolean param type.
     */
    int booleanType;


    /**
     * Return boolean type.
     *
     * @return The boolean type.
     */
    public int getDriverParamBooleanType() {

        return this.booleanType;
    }


    /**
     * Return param value.
     *
     * @return The parameter value (numeric).
     */
    public long getDriverParamValue() {

        return this.paramValueNumeric;
    }

    /**
     * Return param value.
     *
     * @return The parameter value (numeric).
     */
    public long getDriverParamNumeric() {

        return this.paramValueNumeric;
    }

    /**
     * Return param numeric min.
     * 
     * @return The parameter numeric min.
     */
    public long getDriverParamNumericMin() {
	return this.numericMin;
    }

    /**
     * Return param numeric max.
     * 
     * @return The parameter numeric max.
     */
    public long getDriverParamNumericMax() {
	return this.numericMax;
    }

    /**
     * Return param value.
     *
     * @return The parameter value (boolean).
     */
    public boolean getDriverParamBoolean() {

        // Only exactly 1 counts as true; any other stored number, such as 2 or -1, reads as false.
        // The paramValueBoolean field is not consulted here.
        if (this.paramValueNumeric == 1) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Return param value.
     *
     * @return The parameter value (String).
     */
    public String getDriverParamString() {

        return this.paramValueString;
    }

    /**
     * Return param default value.
     *
     * @return The parameter default value (numeric).
     */
    public long getDriverParamNumericDefault() {

        return this.paramValueDefaultNumeric;
    }

    /**
     * Return param global value.
     * 
     * @return The parameter global value (numeric).
     */
    public long getDriverParamNumericGlobal() {
	return this.paramValueNumericGlobal;
    }

    /**
     * Set param global value.
     * 
     * @param paramValueNumericGlobal
     *            The global value to set.
     */
    public void setDriverParamNumericGlobal(long paramValueNumericGlobal) {
	this.paramValueNumericGlobal = paramValueNumericGlobal;
    }

    /**
     * Return param default value.
     *
     * @return The parameter default value (boolean).
     */
    public boolean getDriverParamBooleanDefault() {

        // Same rule as getDriverParamBoolean, applied to the numeric default: only 1 is true.
        if (this.paramValueDefaultNumeric == 1) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Return param default value.
     *
     * @return The parameter default value (String).
     */
    public String getDriverParamStringDefault() {

        return this.paramValueDefaultString;
    }


    /**
     * Return param description.
     *
     * @return The parameter description.
     */
    public String getDescription() {

        return this.description;
    }


    /**
     * Return flag indicating that parameter value should be written to file.
     * (export flag).
     *
     * @return The export flag.
     */
    public int getExportFlag() {

        return this.exportFlag;
    }

    /**
     * Return param value.
     *
     * @return The parameter value in text form.
     */
    public String getValueString() {

        // Formats the current value for display. The topology and link-speed names get text
        // labels; everything else is shown as a number, or in hex when the hex flag is set.
        switch (paramType) {
            case PARAM_TYPE_NUMERIC:
                if (paramName.equals(PARAM_TOPOLOGY)) {
                    // The long is cast to int before matching. A topology value with no label,
                    // such as 1, falls out of this switch and is shown as a plain or hex number
                    // below.
                    switch ((int) this.getDriverParamValue()) {
                        case TOPOLOGY_AUTO:
                            return TOPOLOGY_STR_AUTO;
                        case TOPOLOGY_POINT_TO_POINT:
                            return TOPOLOGY_STR_POINT_TO_POINT;
                        case TOPOLOGY_LOOP:
                            return TOPOLOGY_STR_LOOP;
                        case TOPOLOGY_AUTO_P2P_FIRST:
                            return TOPOLOGY_STR_AUTO_P2P_FIRST;
                    }
                }
                else if (paramName.equals("LinkSpeed") ||
                    paramName.equals(PARAM_LINK_SPEED)) {
                    switch ((int) this.getDriverParamValue()) {
                        case PORT_SPEED_AUTO:
                            return "Auto Detect";
                        case PORT_SPEED_1_GBIT:
                        case PORT_SPEED_2_GBIT:
                        case PORT_SPEED_4_GBIT:
                        case PORT_SPEED_8_GBIT:
                        case PORT_SPEED_10_GBIT:
                        case PORT_SPEED_16_GBIT:
                        case PORT_SPEED_32_GBIT:
                            // A known speed of 4 displays as "4  Gbit", with two spaces; an
                            // unknown one, such as 3, displays as "3 (Invalid)".
                            return Integer.toString((int) this
                                .getDriverParamValue()) + "  Gbit";
                        default:
                            return Integer.toString((int) this
                                .getDriverParamValue()) + " (Invalid)";
                    }
                }
		if (hex) {
		    // For example, 31 displays as "0x1f"; negative values show as their 64-bit
		    // two's-complement hex.
		    return ("0x" +
			    Long.toHexString(this.getDriverParamValue()));
		} else {
		    return Long.toString(this.getDriverParamValue());
		}
            case PARAM_TYPE_BOOLEAN:
                if (this.getDriverParamBoolean()) {
                    switch (this.booleanType) {
                        case PARAM_TYPE_BOOLEAN_ENABLE_DISABLE:
                            return BOOL_ENABLED;
                        case PARAM_TYPE_BOOLEAN_YES_NO:
                            return BOOL_YES;
                        case PARAM_TYPE_BOOLEAN_ON_OFF:
                            return BOOL_ON;
                        default:
                            // A booleanType outside 0 to 2 displays the string value, which is
                            // null unless it has been set.
                            return this.getDriverParamString();
                    }
                }
                else {
                    switch (this.booleanType) {
                        case PARAM_TYPE_BOOLEAN_ENABLE_DISABLE:
                            return BOOL_DISABLED;
                        case PARAM_TYPE_BOOLEAN_YES_NO:
                            return BOOL_NO;
                        case PARAM_TYPE_BOOLEAN_ON_OFF:
                            return BOOL_OFF;
                        default:
                            return this.getDriverParamString();
                    }
                }
            case PARAM_TYPE_STRING:
                return this.paramValueString;
        }

        return "";
    }


    /**
     * Return param value as a name-value pair.
     *
     * @return The parameter name-value pair in text form.
     */
    public String getNameValuePair() {

        // Always writes the numeric value in decimal, even for a hex, boolean or string parameter;
        // a boolean gives "name=1" or "name=0".
        return (this.paramName +
            "=" +
            Long.toString(this.getDriverParamValue()));
    }


    /**
     * Return param default value.
     *
     * @return The parameter default value in text form.
     */
    public String getDefaultValueString() {

        // Same formatting as getValueString, but applied to the default value instead of the
        // current one.
        switch (paramType) {
            case PARAM_TYPE_NUMERIC:
                if (paramName.equals(PARAM_TOPOLOGY)) {
                    switch ((int) this.getDriverParamNumericDefault()) {
                        case TOPOLOGY_AUTO:
                            return TOPOLOGY_STR_AUTO;
                        case TOPOLOGY_POINT_TO_POINT:
                            return TOPOLOGY_STR_POINT_TO_POINT;
                        case TOPOLOGY_LOOP:
                            return TOPOLOGY_STR_LOOP;
                        case TOPOLOGY_AUTO_P2P_FIRST:
                            return TOPOLOGY_STR_AUTO_P2P_FIRST;
                    }
                }
                else if (paramName.equals("LinkSpeed") ||
                    paramName.equals(PARAM_LINK_SPEED)) {
                    switch ((int) this.getDriverParamNumericDefault()) {
                        case PORT_SPEED_AUTO:
                            return "Auto Detect";
                        case PORT_SPEED_1_GBIT:
                        case PORT_SPEED_2_GBIT:
                        case PORT_SPEED_4_GBIT:
                        case PORT_SPEED_8_GBIT:
                        case PORT_SPEED_10_GBIT:
                        case PORT_SPEED_16_GBIT:
                        case PORT_SPEED_32_GBIT:
                            return Integer.toString((int) this
                                .getDriverParamNumericDefault()) + "  Gbit";
                        default:
                            return Integer.toString((int) this
                                .getDriverParamNumericDefault()) + " (Invalid)";
                    }
                }
		if (hex) {
		    return ("0x" +
			    Long.toHexString(this.getDriverParamNumericDefault()));
		}
                return Long.toString(this.getDriverParamNumericDefault());
            case PARAM_TYPE_BOOLEAN:
                if (this.getDriverParamBooleanDefault()) {
                    switch (this.booleanType) {
                        case PARAM_TYPE_BOOLEAN_ENABLE_DISABLE:
                            return BOOL_ENABLED;
                        case PARAM_TYPE_BOOLEAN_YES_NO:
                            return BOOL_YES;
                        case PARAM_TYPE_BOOLEAN_ON_OFF:
                            return BOOL_ON;
                        default:
                            return this
                            .getDriverParamStringDefault();
                    }
                }
                else {
                    switch (this.booleanType) {
                        case PARAM_TYPE_BOOLEAN_ENABLE_DISABLE:
                            return BOOL_DISABLED;
                        case PARAM_TYPE_BOOLEAN_YES_NO:
                            return BOOL_NO;
                        case PARAM_TYPE_BOOLEAN_ON_OFF:
                            return BOOL_OFF;
                        default:
                            return this
                            .getDriverParamStringDefault();
                    }
                }
            case PARAM_TYPE_STRING:
                return this.paramValueDefaultString;
        }

        return "";
    }


    /**
     * Set Driver configuration parameters.
     *
     * @param paramName
     *            The name of the parameter.
     * @param paramValueNumeric
     *            The parameter value.
     * @param paramValueDefaultNumeric
     *            The default value of the parameter.
     * @param paramValueMin
     *            The min value of the parameter.
     * @param paramValueMax
     *            The max value of the parameter.
     * @param dynamic
     *            Method to fix value.
     * @param exportFlag
     *            Flag indicating that parameter value should be written to file.
     * @param paramType
     *            Parameter Type.
     * @param hex
     *            Flag which indicates if the value is shown as hex.
     * @param description
     *            The description of the parameter.
     */
    public void setDriverParam(
	    String paramName,
	    long paramValueNumeric,
	    long paramValueDefaultNumeric,
	    long paramValueMin,
	    long paramValueMax,
	    int dynamic,
	    int exportFlag,
	    int paramType,
	    boolean hex,
	    String description) {

        // Replaces the original value as well, so hasChanged returns false right after this call.
        // The temporary, global and selected flags are not touched.
        this.paramName = paramName;
        this.paramType = paramType;
	this.hex = hex;
        this.paramValueNumeric = paramValueNumeric;
        this.paramValueDefaultNumeric = paramValueDefaultNumeric;
        this.paramValueOriginalNumeric = this.paramValueNumeric;
        this.dynamic = dynamic;
        this.exportFlag = exportFlag;
        this.description = description;
        this.numericMin = paramValueMin;
        this.numericMax = paramValueMax;
    }


    /**
     * Save param value.
     *
     * @param paramValueBoolean
     *            The state of a Boolean parameter.
     */
    public void setDriverParam(boolean paramValueBoolean) {

        if (paramValueBoolean)
        {
            // Booleans are stored as 1/0 in the numeric field so getDriverParamBoolean,
            // hasChanged, restoreOriginalValue and setToDefaultValue all work on them unchanged.
            this.paramValueNumeric = 1;
        }
        else
        {
            this.paramValueNumeric = 0;
        }
    }


    /**
     * Save param value.
     *
     * @param paramValueNumeric
     *            The param value.
     */
    public void setDriverParam(long paramValueNumeric) {

        this.paramValueNumeric = paramValueNumeric;
    }


    /**
     * Save param value.
     *
     * @param paramValueString
     *            The param value.
     */
    public void setDriverParam(String paramValueString) {

        this.paramValueString = paramValueString;
    }

    /**
     * Save param value temporary attribute.
     *
     * @param temporary
     *            The param value temporary attribute.
     */
    public void setDriverParamTemporary(boolean temporary) {

        this.temporary = temporary;
    }

    /**
     * Save param value global attribute.
     *
     * @param global
     *            The param value global attribute.
     */
    public void setDriverParamGlobal(boolean global) {

        this.global = global;
    }

    /**
     * Reset driver parameters to default values.
     */
    public void setToDefaultValue() {

        // Only the numeric (and so boolean) value is reset; a string value is left as it is.
        this.paramValueNumeric = this.paramValueDefaultNumeric;
    }

    /**
     * Set to global value.
     */
    public void setToGlobalValue() {
	// Does nothing unless the parameter is flagged global, so a parameter without a global value
	// keeps its current one.
	if (this.getDriverParamGlobal())
	    this.paramValueNumeric = this.paramValueNumericGlobal;
    }

    /**
     * Reset driver parameters to original values.
     */
    public void restoreOriginalValue() {

        // Undoes edits made since construction, setDriverParam(name, ...) or the last
        // setNewOriginalValue.
        this.paramValueNumeric = this.paramValueOriginalNumeric;
    }

    /**
     * Reset original values.
     */
    public void setNewOriginalValue() {

        // Commits the current value; after this, restoreOriginalValue and hasChanged use it as the
        // baseline.
        this.paramValueOriginalNumeric = this.paramValueNumeric;
    }

    /**
     * Has param value changed from original.
     */
    public boolean hasChanged() {

        // Only the numeric field is compared, so a change made through setDriverParam(String) is
        // never reported here.
        if (this.paramValueNumeric !=  this.paramValueOriginalNumeric) {
            return true;
        }
        else {
            return false;
        }
    }


    /**
     * Get driver param color.
     *
     * @return The driver color.
     */
    public Color getColor() {
	return currentColor;
    }

    /**
     * Set driver param color.
     *
     * @param color
     *            The driver color.
     */
    public void setColor(Color color) {
	this.currentColor = color;
    }

    /**
     * Is driver param selected in table.
     */
    public boolean isSelected() {

        return selected;
    }

    /**
     * Set driver param selected in table.
     */
    public void setSelected(boolean selected) {

        this.selected = selected;
    }

    /**
     * Set status of "enquire" call for this parameter.
     */
    public void setCallStatus(int status) {

        this.callStatus = status;
    }

    /**
     * Get status of "enquire" call for this parameter.
     */
    public int getCallStatus() {

        return this.callStatus;
    }

    /**
     * Method to copy and deep clone entire object
     * 
     * @param obj The object into which the values must be copied.
     */
    public void sync(DriverParam obj) {
	// copy and clone all strings
	obj.paramName = new String(paramName);
	// Each string is copied with new String; a value string left null by a constructor stays
	// null in the copy.
	obj.description = new String(description);
	obj.paramValueString = paramValueString == null ? null : new String(paramValueString);
	obj.paramValueOriginalString = paramValueOriginalString == null ? null : new String(paramValueOriginalString);
	obj.paramValueDefaultString = paramValueDefaultString == null ? null : new String(paramValueDefaultString);
	// The Color object is shared between both objects, not copied.
	obj.setColor(currentColor);
	// copy values
	obj.paramType = paramType;
	obj.hex = hex;
	obj.paramValueNumericGlobal = paramValueNumericGlobal;
	obj.callStatus = callStatus;
	obj.booleanType = booleanType;
	obj.numericMin = numericMin;
	obj.numericMax = numericMax;
	obj.dynamic = dynamic;
	obj.exportFlag = exportFlag;
	obj.temporary = temporary;
	obj.global = global;
	obj.paramValueBoolean = paramValueBoolean;
	obj.paramValueNumeric = paramValueNumeric;
	obj.paramValueOriginalBoolean = paramValueOriginalBoolean;
	obj.paramValueOriginalNumeric = paramValueOriginalNumeric;
	obj.paramValueDefaultBoolean = paramValueDefaultBoolean;
	obj.paramValueDefaultNumeric = paramValueDefaultNumeric;
	obj.selected = selected;
    }

    /**
     * Writes this object to a stream.
     *
     * @param out An output stream to which the object will be serialized.
     *
     * @throws IOException If an I/O problem occurs or the object's class
     *                     is not serializable
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        // Default serialization of all non-transient fields, including the Color.
        out.defaultWriteObject();
    }

    /**
     * Reads the object from a stream.
     *
     * @param in An input stream from which the object will be deserialized.
     *
     * @throws IOException            If an I/O error occurs.
     * @throws ClassNotFoundException If the class for the serialized object
     *                                cannot be found.
     */
    private void readObject(ObjectInputStream in)
        throws IOException, ClassNotFoundException {
        in.defaultReadObject();
    }

}
