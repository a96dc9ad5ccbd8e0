/**
 * Defines integer status codes and matching English message strings, all as compile-time constants
 * with no other state, and turns a code into text through the one static method, hbaErrorToString.
 * That method switches on the code, picks a message constant or an inline literal, falls back to
 * DESC_ERROR_UNKNOWN for any value it has no case for, and prefixes the text with the port's WWN
 * when a port is passed. Not every code has a message, and not every message has a code or a case.
 * Some groups reuse small values such as 1 to 4, so a code's meaning depends on where it came
 * from.
 */
public class Error {
   /**
    * Zero is the only success value here. hbaErrorToString(0, null) yields "OK", and with a
    * non-null port the WWN prefix is still added, so a caller that only wants text on failure must
    * test for RM_STATUS_OK before calling.
    */
   public static final int RM_STATUS_OK = 0;
   /**
    * Value 1 is also used by ERROR_RESET_HBA and ERROR_IMPORT_HBA_FILE further down. Because a
    * switch can hold one case per value, hbaErrorToString(ERROR_RESET_HBA, null) returns the
    * general-error text "A general error has occurred", not anything about a reset.
    */
   public static final int RM_STATUS_ERROR = 1;
   public static final int RM_STATUS_ERROR_NOT_SUPPORTED = 2;
   public static final int RM_STATUS_ERROR_INVALID_HANDLE = 3;
   /**
    * RM_STATUS_ERROR_ARG shares value 4 with ERROR_DOWNLOAD_FIRMWARE, so passing the latter to
    * hbaErrorToString produces "Invalid Argument".
    */
   public static final int RM_STATUS_ERROR_ARG = 4;
   public static final int RM_STATUS_ERROR_ILLEGAL_WWN = 5;
   public static final int RM_STATUS_ERROR_ILLEGAL_INDEX = 6;
   /**
    * Code 7 maps to "Buffer Overflow", the same text that RM_STATUS_ERROR_BUFFER_OVERFLOW (255)
    * maps to, so two different codes cannot be told apart by their description alone.
    */
   public static final int RM_STATUS_ERROR_MORE_DATA = 7;
   public static final int RM_STATUS_ERROR_TGTMODE_NOT_SUPPORTED = 9;
   public static final int RM_STATUS_ERROR_LIBDFC_ERROR = 12;
   /**
    * hbaErrorToString has no case for codes 13 through 16, and no DESC string exists for them. Any
    * of these values reaches the default branch and comes back as "An unknown error has occurred".
    */
   public static final int RM_STATUS_ERROR_NO_LINK_MODULE = 13;
   public static final int RM_STATUS_ERROR_NOT_SUPP_FW = 14;
   public static final int RM_STATUS_ERROR_NO_CONNECTION = 15;
   public static final int RM_STATUS_ERROR_NOT_SUPP_SFP = 16;
   public static final int RM_STATUS_ERROR_LOCAL_BUS = 17;
   public static final int RM_STATUS_ERROR_LOCAL_TARGET = 18;
   public static final int RM_STATUS_ERROR_LOCAL_LUN = 19;
   public static final int RM_STATUS_ERROR_LOCAL_SCSIID_BOUND = 20;
   public static final int RM_STATUS_ERROR_PARAMETER_INVALID = 21;
   public static final int RM_STATUS_ERROR_FEATURE_NOT_ENABLED = 23;
   public static final int RM_STATUS_ERROR_UNSUPP_FW_VER = 24;
   public static final int RM_STATUS_ERROR_NO_SUCH_BINDING = 26;
   /**
    * Code 27 has no case in hbaErrorToString either, so it yields the unknown-error text, while
    * its neighbour 26 has its own message.
    */
   public static final int RM_STATUS_ERROR_TARGET_NOT_FOUND = 27;
   public static final int RM_STATUS_ERROR_CREATING_DUMP_FILE = 33;
   public static final int RM_STATUS_ERROR_CLOSING_DUMP_FILE = 34;
   public static final int RM_STATUS_ERROR_MALLOC = 35;
   public static final int RM_STATUS_ERROR_NO_DUMP_TABLE = 36;
   public static final int RM_STATUS_ERROR_DUMP = 37;
   public static final int RM_STATUS_ERROR_DIAG_IN_PROGRESS = 60;
   public static final int RM_STATUS_ERROR_BAD_DIAG_HANDLE = 61;
   public static final int RM_STATUS_ERROR_RESULTS_TABLE_OFLOW = 62;
   public static final int RM_STATUS_ERROR_DIAGNOSTICS_NOT_AVAIL = 63;
   public static final int RM_STATUS_ERROR_ADAPTER_BUSY = 64;
   /**
    * Codes 65 through 69 have neither a DESC string nor a case, so hbaErrorToString returns the
    * unknown-error text for each of them.
    */
   public static final int RM_STATUS_ERROR_NOT_PRIVILEGED_USER = 65;
   public static final int RM_STATUS_ERROR_LMASK_MOVE_CONFIG = 66;
   public static final int RM_STATUS_ERROR_LMASK_CONFIG_UNAVAIL = 67;
   public static final int RM_STATUS_ERROR_LMASK_CONFIG = 68;
   public static final int RM_STATUS_ERROR_LMASK_SET_FAILED = 69;
   /**
    * The codes 89 to 92, 97 and 98 also have no case. Code 98, for example, falls through to the
    * default and produces "An unknown error has occurred".
    */
   public static final int RM_STATUS_ERROR_WWN_NOT_SUPPORTED = 89;
   public static final int RM_STATUS_ERROR_WWN_INVALID_NAME = 90;
   public static final int RM_STATUS_ERROR_WWN_DUPLICATE = 91;
   public static final int RM_STATUS_ERROR_WWN_MGMT_NOT_AVAIL = 92;
   public static final int RM_STATUS_ERROR_WWN_MGMT_IN_PROGRESS = 97;
   public static final int RM_STATUS_ERROR_LOGIN_FAILURE = 98;
   public static final int RM_STATUS_ERROR_VP_NO_NPIV_DRV_PARAM = 100;
   public static final int RM_STATUS_ERROR_VP_NO_SLI3 = 101;
   public static final int RM_STATUS_ERROR_VP_NO_FAB_CONN = 102;
   public static final int RM_STATUS_ERROR_VP_NO_FAB_SUPP = 103;
   public static final int RM_STATUS_ERROR_VP_NO_FAB_RES = 104;
   public static final int RM_STATUS_ERROR_VP_NO_HBA_RES = 105;
   public static final int RM_STATUS_ERROR_ILLEGAL_MAC = 106;
   public static final int RM_STATUS_ERROR_OUT_OF_RANGE = 107;
   public static final int RM_STATUS_ERROR_DOES_NOT_EXIST = 108;
   public static final int RM_STATUS_ERROR_INVALID_STATE = 109;
   /**
    * This is the one constant in the group whose name drops the ERROR_ infix, while its
    * description is named DESC_RM_STATUS_ERROR_MAL. The switch returns an inline literal with the
    * same text as that description rather than the constant itself.
    */
   public static final int RM_STATUS_MAL_ERROR = 114;
   /**
    * Codes 120 and 121 have no case, so both map to the unknown-error text.
    */
   public static final int RM_STATUS_ERROR_DUPLICATE_ENTRY = 120;
   public static final int RM_STATUS_ERROR_GET_DHCP_ADDR = 121;
   public static final int RM_STATUS_ERROR_VP_BAD_WWPN = 126;
   public static final int RM_STATUS_ERROR_VP_NO_RESOURCES = 127;
   public static final int RM_STATUS_ERROR_VP_NOT_SUPPORTED = 128;
   /**
    * Code 143 has no case and no DESC string, so hbaErrorToString returns the unknown-error text
    * for it.
    */
   public static final int RM_STATUS_SECURE_MANAGMENT_DISABLED = 143;
   public static final int RM_STATUS_ERROR_ATTEMPT_LOGOUT_OF_BOOT_SESSION = 146;
   public static final int RM_STATUS_ERROR_BEACON_OPERATION_ALREADY_ACTIVE = 147;
   public static final int RM_STATUS_ERROR_INTERNAL_DRIVER_ERROR = 148;
   public static final int RM_STATUS_ERROR_MBX_TIMEOUT = 149;
   /**
    * Code 150 sits between two handled mailbox codes (149 and 151) but has no case of its own, so
    * it alone among the three maps to the unknown-error text.
    */
   public static final int RM_STATUS_ERROR_MBX_BUSY_RETRY = 150;
   public static final int RM_STATUS_ERROR_MBX_NO_RESOURCE = 151;
   public static final int RM_STATUS_ERROR_DISABLE_BOOT_BIOS = 152;
   public static final int RM_STATUS_ERROR_UPDATE_WAKEUP_PARMS = 153;
   public static final int RM_STATUS_ERROR_READ_WAKEUP_PARMS = 154;
   public static final int RM_STATUS_ERROR_BOOT_BIOS_NOT_PRESENT = 155;
   public static final int RM_STATUS_ERROR_DRVPARMS_RANGE = 156;
   public static final int RM_STATUS_ERROR_DRVPARMS_NOT_DYNAMIC = 157;
   public static final int RM_STATUS_ERROR_DRVPARMS_INTERNAL = 158;
   public static final int RM_STATUS_ERROR_CONF_FILE_WRITE = 159;
   public static final int RM_STATUS_ERROR_CONF_FILE_OPEN = 160;
   public static final int RM_STATUS_ERROR_REGISTRY_SET = 161;
   public static final int RM_STATUS_ERROR_REGISTRY_GET = 162;
   public static final int RM_STATUS_ERROR_IOCTL_SET = 163;
   public static final int RM_STATUS_ERROR_IOCTL_GET = 164;
   public static final int RM_STATUS_ERROR_BAD_CREDENTIAL_LENGTH = 165;
   public static final int RM_STATUS_ERROR_SECURE_MGMT_GS3_TO_GS4 = 166;
   public static final int RM_STATUS_ERROR_INVALID_CT_FORMAT = 167;
   public static final int RM_STATUS_ERROR_ANTI_REPLAY_DIGEST_MISMATCH = 168;
   /**
    * The description for 169 spans three lines and tells the user to reboot and download the same
    * file again. Callers that shorten or split messages would cut off that instruction.
    */
   public static final int RM_STATUS_ERROR_INT_REBOOT_REQ = 169;

   public static final int RM_STATUS_ERROR_BAD_SIZE_FOR_RSP_BUF = 170; /* Invalid size for response buffer */
   public static final int RM_STATUS_ERROR_FILE_EXISTS = 171; /* File already exists */
   public static final int RM_STATUS_ERROR_SSPI_ERROR = 172;
   public static final int RM_STATUS_ERROR_HEADER_DATA = 173; /* Header data is invalid */
   public static final int RM_STATUS_ERROR_CREATING_FILE = 174; /* Error creating a file */
   public static final int RM_STATUS_ERROR_DECRYPTION = 175; /* Fatal decryption error */
   public static final int RM_STATUS_ERROR_ENCRYPTION = 176; /* Fatal encryption error */
   public static final int RM_STATUS_ERROR_READING_FILE = 177; /* File access error */
   public static final int RM_STATUS_ERROR_FILE_NOT_FOUND = 178; /* File access error */
   public static final int RM_STATUS_ERROR_WRITING_FILE = 179; /* File access error */
   public static final int RM_STATUS_ERROR_SECURE_MGMT_USER_UNKNOWN = 180;
   public static final int RM_STATUS_ERROR_SECURE_MGMT_INSUFF_CRED = 181;
   /**
    * Codes 170 through 193 each have a case. Some of the later ones (190 to 193) return inline
    * literals whose text matches their DESC constants, so the two must be edited together to stay
    * the same.
    */
   public static final int RM_STATUS_ERROR_PAM_AUTHENTICATION_FNCTN = 182; /* Error rtn from PAM auth routine */
   public static final int RM_STATUS_ERROR_USER_NOT_OCM_GRP_MEMBER = 183;
   public static final int RM_STATUS_ERROR_ANTIREPLAY_KEY_UNAVAILABLE = 184; /* Anti Replay Key could not be retrieved from server */
   public static final int RM_STATUS_ERROR_UNAUTHORIZED_SAID = 185;
   public static final int RM_STATUS_ERROR_NULL_BUFFER = 186;
   public static final int RM_STATUS_ERROR_SCSI_CHECK_CONDITION = 187;
   public static final int RM_STATUS_ERROR_BAD_DATA = 188;
   public static final int RM_STATUS_ERROR_DOWNLOAD_IN_PROGRESS = 189;
   public static final int RM_STATUS_ERROR_NOT_EMULEX_PORT = 190;
   public static final int RM_STATUS_ERROR_INSUF_BUFF_SIZE = 191;
   public static final int RM_STATUS_ERROR_NO_LOCAL_HBA = 192;
   public static final int RM_STATUS_ERROR_BUFF_ALLOCATION = 193;
   public static final int RM_STATUS_ERROR_INCOMP_IMAGE = 194;
   public static final int RM_STATUS_ERROR_BAD_CHECKSUM = 195;
   public static final int RM_STATUS_ERROR_LONG_FWIMAGE = 196;
   public static final int RM_STATUS_ERROR_SHORT_FWIMAGE = 197;
   public static final int RM_STATUS_ERROR_INV_FWIMAGE_BASE = 198;
   public static final int RM_STATUS_ERROR_READING_RESOURCE = 199;
   public static final int RM_STATUS_ERROR_OPENING_RESOURCE = 200;
   public static final int RM_STATUS_ERROR_EXISTING_SESSION = 201;
   /**
    * Code 203 has two description constants. hbaErrorToString returns an inline literal equal to
    * DESC_RM_STATUS_ERROR_FW_DIGITAL_SIGNATURE_FAILED_2, so the text about the port becoming
    * unusable is only shown where a caller uses DESC_RM_STATUS_ERROR_FW_DIGITAL_SIGNATURE_FAILED
    * directly.
    */
   public static final int RM_STATUS_ERROR_FW_DIGITAL_SIGNATURE_FAILED = 203;
   /**
    * Codes 204 and 205 have no case, so hbaErrorToString gives the unknown-error text for them.
    */
   public static final int RM_STATUS_ERROR_NOT_SUPP_SWITCH = 204;
   public static final int RM_STATUS_ERROR_DDPORT_ENABLED = 205;
   public static final int RM_STATUS_ERROR_AUTHENTICATE_FAILED = 206;
   public static final int RM_STATUS_ERROR_RSC_TYPE = 207;
   public static final int RM_STATUS_ERROR_SECURE_HW = 209;
   public static final int RM_STATUS_ERROR_VP_INVALID_KEY = 211;
   public static final int RM_STATUS_ERROR_VP_LINK_DOWN = 212;
   /**
    * Codes 215 through 219 have no DESC strings and no cases, so each maps to "An unknown error
    * has occurred".
    */
   public static final int RM_STATUS_ERROR_UNKNOWN_PARAM = 215;
   public static final int RM_STATUS_ERROR_INVALID_PARAM = 216;
   public static final int RM_STATUS_ERROR_UNINITIALIZED_REGION = 217;
   public static final int RM_STATUS_ERROR_BAD_REGION_LENGTH = 218;
   public static final int RM_STATUS_ERROR_RECONSTRUCT_REGION = 219;
   public static final int RM_STATUS_ERROR_BOOT_CODE_ENABLED = 221;
   public static final int RM_STATUS_ERROR_VEPA_NOT_SETTABLE = 223;
   /**
    * Code 230 is declared ahead of 224 to 229. The order of declarations has no effect on the
    * switch; only the values must stay distinct. Codes 224 to 227 have no case and fall to the
    * default.
    */
   public static final int RM_STATUS_ERROR_NODEBIND_REBOOT = 230;
   public static final int RM_STATUS_ERROR_LOCAL_SCSIID_ALREADY_BOUND = 224;
   public static final int RM_STATUS_ERROR_WRONG_BIND_TYPE = 225;
   public static final int RM_STATUS_ERROR_RESOURCE_ALLOCATION = 226;
   public static final int RM_STATUS_ERROR_BOUND_TO_DIFF_SCSIID = 227;
   /**
    * Code 229 is declared before 228. Both have cases; for 229 the DESC text reads "Binding cannot
    * be defined dynamically".
    */
   public static final int RM_STATUS_ERROR_NODEBIND_IMMEDIATE_FAIL = 229; /* dynamic binding is not enabled */
   public static final int RM_STATUS_ERROR_SET_PBIND_FAIL = 228; /* set-persistent-binding failed */
   public static final int RM_STATUS_ERROR_HBA_OVERHEAT = 231;
   public static final int RM_STATUS_ERROR_VP_AUTOGEN_READ = 232;
   public static final int RM_STATUS_ERROR_VP_AUTOGEN_WRITE = 233;
   public static final int RM_STATUS_ERROR_VP_AUTOGEN_MAXED_OUT = 234;
   public static final int RM_STATUS_ERROR_VP_AUTOGEN_EXISTS = 235;
   public static final int RM_STATUS_ERROR_VP_LUN_NOT_DISK = 236;
   public static final int RM_STATUS_ERROR_VP_EXISTS = 237;
   public static final int RM_STATUS_ERROR_VP_LUN_MOUNTED = 238;
   public static final int RM_STATUS_ERROR_VP_LUN_NO_VOLUMES = 239;
   public static final int RM_STATUS_ERROR_VP_LUN_NOT_ONLINE = 240;
   /* Virtual port was created but could not be attached. */
   public static final int RM_STATUS_ERROR_VP_CREATED_BUT_NOT_ATTACHED = 241;
   /**
    * Code 242 maps to a two-line message telling the user to delete the Vports on the physical
    * port first. Code 241, declared just above, has no case and maps to the unknown-error text.
    */
   public static final int RM_STATUS_ERROR_VP_VPORTS_EXIST = 242; /* Need to delete VPorts first */
   /**
    * Codes 243, 244, 246 and 247 have no case. Of 243 to 247, only 245
    * (RM_STATUS_FIRMWARE_SIGNATURE_INCORRECT) returns its own message.
    */
   public static final int RM_STATUS_INVALID_FILE_FORMAT = 243;
   public static final int RM_STATUS_INVALID_FIRMWARE_FILE = 244;
   public static final int RM_STATUS_FIRMWARE_SIGNATURE_INCORRECT = 245;
   public static final int RM_STATUS_FLASHROM_OP_FAILED = 246;
   public static final int RM_STATUS_ERROR_REBOOT_REQUIRED = 247;
   public static final int RM_STATUS_ERROR_NOT_SUPP_HW = 248;
   public static final int RM_STATUS_ERROR_INVALID_WWN = 249;
   public static final int RM_STATUS_ERROR_INVALID_TAG = 250;
   public static final int RM_STATUS_ERROR_NOT_SUPP_HW_FW = 251;
   public static final int RM_STATUS_ERROR_INSUFFICIENT_RESOURCES = 252;
   public static final int RM_STATUS_ERROR_LINK_UNAVAILABLE = 253;
   public static final int RM_STATUS_ERROR_RESPONSE_TIMEOUT = 254;
   public static final int RM_STATUS_ERROR_BUFFER_OVERFLOW = 255;
   /**
    * 302 is well outside the 0 to 255 band used by most codes above, but it is handled by the same
    * switch and returns "TCP/IP request timeout".
    */
   public static final int RM_STATUS_ERROR_OOB_TIMEOUT = 302; /* TCP/IP request timeout */
   /**
    * Codes 310 through 317 have DESC strings but no case in hbaErrorToString. For example,
    * hbaErrorToString(313, null) returns "An unknown error has occurred", so callers that want the
    * license text must use DESC_RM_STATUS_ERROR_UNAUTHORIZED_KEY and its neighbours directly.
    */
   public static final int RM_STATUS_ERROR_BAD_LICENSE_FILE = 310;
   public static final int RM_STATUS_ERROR_AVAIL_PERSONALITIES_FAILED = 311;
   public static final int RM_STATUS_ERROR_CONF_PERSONALITY_FAILED = 312;
   public static final int RM_STATUS_ERROR_UNAUTHORIZED_KEY = 313;
   public static final int RM_STATUS_ERROR_UPGRADE_DISALLOWED = 314;
   public static final int RM_STATUS_ERROR_FEATURE_DISALLOWED = 315;
   public static final int RM_STATUS_ERROR_FEATURE_FREE = 316;
   public static final int RM_STATUS_ERROR_FEATURE_ACTIVE = 317;
   public static final int RM_STATUS_ERROR_LINK_DOWN = 351;
   /**
    * Both 351 and 376 have cases. RM_STATUS_ERROR_LINK_DOWN (351) is a separate value from
    * ERROR_LINK_DOWN (530), and each returns its own message.
    */
   public static final int RM_STATUS_ERROR_PRIORITY_INFO_UNAVAILABLE = 376;
   
   /**
    * Code 413 has no case and no DESC string, so it produces the unknown-error text.
    */
   public static final int RM_STATUS_ERROR_NOT_SUPPORTED_BY_CIM = 413; // Not supported by Cim Provider
   
   /**
    * All five set-speed codes, 430 to 434, have both a DESC string and a case, so each returns its
    * specific message.
    */
   public static final int RM_STATUS_ERROR_SETSPEED_SPEED_REQUIRED = 430; /* Port speed not specified */
   public static final int RM_STATUS_ERROR_SETSPEED_LEN_REQUIRED = 431; /* DAC cable length not specified */
   public static final int RM_STATUS_ERROR_SETSPEED_INVALID_VALUE = 432; /* Port speed, Mode of DAC cable length invalid value specified */
   public static final int RM_STATUS_ERROR_SETSPEED_FAILED = 433; /* writing persistent speed settings failure */
   public static final int RM_STATUS_ERROR_SETSPEED_THIS_SPEED_NOT_SUPP = 434; /* Unsupported speed for the port */

   /**
    * Code 445 has no case and maps to the unknown-error text.
    */
   public static final int RM_STATUS_ERROR_IP_ZERO = 445;

   /**
    * These codes lack the RM_STATUS_ prefix but share the same switch. For example, 501 returns
    * "Resetting adapter.  Link currently unavailable." with two spaces after the first sentence.
    */
   public static final int ERROR_DOWNLOADING = 500;
   public static final int ERROR_RESETTING = 501;
   public static final int ERROR_LINK_DOWN = 530;
   public static final int ERROR_INVALID_DID = 600;
   
   /**
    * Code 610 has no case and no DESC string, so hbaErrorToString returns the unknown-error text
    * for it.
    */
   public static final int ERROR_NODEBIND_OK_BUT_NOT_ACTIVE = 610;

   /**
    * Code 700 has no case, while 701, 702 and 710 just below each have one.
    */
   public static final int ERROR_RMI = 700;
   
   public static final int RM_STATUS_ERROR_OCM_GROUPS_MISSING = 701; /* Secure management error */
   public static final int ERROR_NOT_SUPPORTED_WEBLAUNCH = 702; /* Interface not supported in secure mode */
   public static final int ERROR_PM_PORT_SPEED_ERROR = 710; /* Port speed not set */
   
   /**
    * Code 800 is handled and returns "Security is not active".
    */
   public static final int ERROR_SECURITY_NOT_ACTIVE = 800;
   
   
   /*
    * JNI error codes
    */
   public static final int ERROR_JNI_CLASS_SETUP = 1000;
   /**
    * The JNI codes 1000 through 1004 all have cases and DESC strings, so each maps to its own "JNI
    * ... Error" message.
    */
   public static final int ERROR_JNI_METHOD_SETUP = 1001;
   public static final int ERROR_JNI_METHOD_INVOKE = 1002;
   public static final int ERROR_JNI_OBJECT_ALLOC = 1003;
   public static final int ERROR_JNI_ATTRIBUTE_NOT_FOUND = 1004;

   /* 
    * Batch mode error codes
    */
   public static final int ERROR_BOE_RSLT_SUCCESS = 6000;
   /**
    * None of the batch codes 6000 to 6006 has a case, including 6000, whose name marks success.
    * hbaErrorToString(6000, null) returns "An unknown error has occurred", so a caller must not
    * read the description as a success test.
    */
   public static final int ERROR_BOE_RSLT_INVALID_BATCH_COMMAND = 6001;
   public static final int ERROR_BOE_RSLT_JOB_NOT_DEFINED = 6002;
   public static final int ERROR_BOE_RSLT_JOB_CREATE_FAILED = 6003;
   public static final int ERROR_BOE_RSLT_INVALID_JOBID = 6004;
   public static final int ERROR_BOE_RSLT_FWDOWNLOAD_INCOMP_FW = 6005;
   public static final int ERROR_BOE_RSLT_OP_IN_PROGRESS = 6006;

   /**
    * Code 7000 has no case and comes back as the unknown-error text.
    */
   public static final int ERROR_DISCOVERY_NO_EVENTS_AVAILABLE = 7000;
 
   /* Reset failures */
   public static final int ERROR_RESET_HBA = 1; 
   
   /* HBA/File related errors */   
   public static final int ERROR_IMPORT_HBA_FILE = 1;
   /**
    * These values 1 to 4 overlap RM_STATUS codes 1 to 4. The same int therefore means different
    * things depending on which operation returned it. hbaErrorToString(ERROR_SEND_HBA_FILE, null)
    * reads value 3 and returns "Invalid Handle".
    */
   public static final int ERROR_VERIFY_FIRMWARE = 2;
   public static final int ERROR_SEND_HBA_FILE = 3;
   public static final int ERROR_DOWNLOAD_FIRMWARE = 4;
   
   /**
    * Error descriptions
    */
   public static final String DESC_RM_STATUS_OK = "OK";
   /**
    * The DESC_ strings are the message texts. Multi-line ones use embedded "\n" and are built with
    * + from literals, so each is still a single compile-time constant.
    */
   public static final String DESC_RM_STATUS_ERROR = "A general error has occurred";
   public static final String DESC_RM_STATUS_ERROR_NOT_SUPPORTED = "Feature not Supported";
   public static final String DESC_RM_STATUS_ERROR_INVALID_HANDLE = "Invalid Handle";
   public static final String DESC_RM_STATUS_ERROR_ARG = "Invalid Argument";
   /**
    * The WWN formats are embedded in the message text only. Nothing in this class checks a WWN
    * against them.
    */
   public static final String DESC_RM_STATUS_ERROR_ILLEGAL_WWN = "Invalid WWN detected.\n\n" +
   												"A valid WWN must have one of the following formats:\n\n" +
												"10:00:xx:xx:xx:xx:xx:xx\n2x:xx:xx:xx:xx:xx:xx:xx\n" +
												"3x:xx:xx:xx:xx:xx:xx:xx\n5x:xx:xx:xx:xx:xx:xx:xx\n" +
												"Cx:xx:xx:xx:xx:xx:xx:xx\nDx:xx:xx:xx:xx:xx:xx:xx\n" +
												"Ex:xx:xx:xx:xx:xx:xx:xx\nFx:xx:xx:xx:xx:xx:xx:xx\n\n" +
												"where x is any hexadecimal character.";
   public static final String DESC_RM_STATUS_ERROR_ILLEGAL_INDEX = "Invalid Index";
   public static final String DESC_RM_STATUS_ERROR_MORE_DATA = "Buffer Overflow";
   public static final String DESC_RM_STATUS_ERROR_TGTMODE_NOT_SUPPORTED = "Not supported for target mode adapters";
   public static final String DESC_RM_STATUS_ERROR_LIBDFC_ERROR = "LibDfc Error";
   public static final String DESC_RM_STATUS_ERROR_LOCAL_BUS = "An Invalid bus number has been specified";
   public static final String DESC_RM_STATUS_ERROR_LOCAL_TARGET = "An Invalid target number hs been specified";
   public static final String DESC_RM_STATUS_ERROR_LOCAL_LUN = "An Invalid LUN has been specified";
   public static final String DESC_RM_STATUS_ERROR_LOCAL_SCSIID_BOUND = "SCSI ID has already been bound to another FC target";
   public static final String DESC_RM_STATUS_ERROR_PARAMETER_INVALID = "Parameter value is invalid";
   public static final String DESC_RM_STATUS_ERROR_FEATURE_NOT_ENABLED = "Feature not enabled";
   public static final String DESC_RM_STATUS_ERROR_UNSUPP_FW_VER = "This firmware version is not supported on this board model";
   public static final String DESC_RM_STATUS_ERROR_NO_SUCH_BINDING = "The specified binding does not exist";
   public static final String DESC_RM_STATUS_ERROR_CREATING_DUMP_FILE = "Unable to create dump file";
   public static final String DESC_RM_STATUS_ERROR_CLOSING_DUMP_FILE = "Unable to close DMP or TXT file";
   public static final String DESC_RM_STATUS_ERROR_MALLOC = "Memory allocation error";
   public static final String DESC_RM_STATUS_ERROR_NO_DUMP_TABLE = "Port has no FW dump file";
   public static final String DESC_RM_STATUS_ERROR_DUMP = "General dump error";
   public static final String DESC_RM_STATUS_ERROR_DIAG_IN_PROGRESS = "Diagnostics test are currently running on this adapter";
   public static final String DESC_RM_STATUS_ERROR_BAD_DIAG_HANDLE = "An invalid diagnostic test handle has been specified";
   public static final String DESC_RM_STATUS_ERROR_RESULTS_TABLE_OFLOW = "A diagnostic test result table overflow has occurred";
   public static final String DESC_RM_STATUS_ERROR_DIAGNOSTICS_NOT_AVAIL = "Diagnostics are not supported on this adapter";
   public static final String DESC_RM_STATUS_ERROR_ADAPTER_BUSY = "The adapter is currently busy";
   public static final String DESC_RM_STATUS_ERROR_VP_NO_NPIV_DRV_PARAM = "NPIV driver parameter is not enabled";
   public static final String DESC_RM_STATUS_ERROR_VP_NO_SLI3 = "Port is not in SLI-3 mode";
   public static final String DESC_RM_STATUS_ERROR_VP_NO_FAB_CONN = "No fabric connection exists";
   public static final String DESC_RM_STATUS_ERROR_VP_NO_FAB_SUPP = "Fabric does not support NPIV";
   public static final String DESC_RM_STATUS_ERROR_VP_NO_FAB_RES = "Fabric is out of resources";
   public static final String DESC_RM_STATUS_ERROR_VP_NO_HBA_RES = "Adapter is out of resources";
   public static final String DESC_RM_STATUS_ERROR_ILLEGAL_MAC = "MAC address is invalid";
   public static final String DESC_RM_STATUS_ERROR_OUT_OF_RANGE = "Value out of range";
   public static final String DESC_RM_STATUS_ERROR_DOES_NOT_EXIST = "Specified entry does not exist";
   public static final String DESC_RM_STATUS_ERROR_INVALID_STATE = "Port is not in a valid state";
   public static final String DESC_RM_STATUS_ERROR_MAL = "MAL error has occurred";
   public static final String DESC_RM_STATUS_ERROR_VP_BAD_WWPN = "Invalid WWPN";
   public static final String DESC_RM_STATUS_ERROR_VP_NO_RESOURCES = "No adapter or fabric resources available";
   public static final String DESC_RM_STATUS_ERROR_VP_NOT_SUPPORTED = "NPIV is not supported";
   public static final String DESC_RM_STATUS_ERROR_ATTEMPT_LOGOUT_OF_BOOT_SESSION = "Attempt to Logout of a 'Boot' Session.";
   /**
    * The two lines are joined with "\n", so the message shows as two lines wherever the newline is
    * honoured.
    */
   public static final String DESC_RM_STATUS_ERROR_BEACON_OPERATION_ALREADY_ACTIVE = "Beacon operation is only allowed on one port at a time for this adapter.\n" +
   																			"Beaconing has to be turned off on the other port before it can be turned on for this port.";
   public static final String DESC_RM_STATUS_ERROR_INTERNAL_DRIVER_ERROR = "Internal driver error";
   public static final String DESC_RM_STATUS_ERROR_MBX_TIMEOUT = "Internal mailbox timeout error";
   public static final String DESC_RM_STATUS_ERROR_MBX_NO_RESOURCE = "Internal mailbox error";
   public static final String DESC_RM_STATUS_ERROR_DISABLE_BOOT_BIOS = "Error disabling the Boot Bios";
   public static final String DESC_RM_STATUS_ERROR_UPDATE_WAKEUP_PARMS = "Error updating wakeup parameters";
   public static final String DESC_RM_STATUS_ERROR_READ_WAKEUP_PARMS = "Error reading wakeup parameters";
   public static final String DESC_RM_STATUS_ERROR_BOOT_BIOS_NOT_PRESENT = "Boot Bios is not present";
   public static final String DESC_RM_STATUS_ERROR_DRVPARMS_RANGE = "Specified driver parameter is out of legal range";
   public static final String DESC_RM_STATUS_ERROR_DRVPARMS_NOT_DYNAMIC = "Driver parameter may not be set dynamically";
   public static final String DESC_RM_STATUS_ERROR_DRVPARMS_INTERNAL = "Internal program error";
   public static final String DESC_RM_STATUS_ERROR_CONF_FILE_WRITE = "Error writing driver configuration file";
   public static final String DESC_RM_STATUS_ERROR_CONF_FILE_OPEN = "Error opening driver configuration file";
   public static final String DESC_RM_STATUS_ERROR_REGISTRY_SET = "Error setting registry value";
   public static final String DESC_RM_STATUS_ERROR_REGISTRY_GET = "Error reading registry";
   public static final String DESC_RM_STATUS_ERROR_IOCTL_SET = "Could not write the parameter to the driver";
   public static final String DESC_RM_STATUS_ERROR_IOCTL_GET = "Read system call error";
   public static final String DESC_RM_STATUS_ERROR_BAD_CREDENTIAL_LENGTH = "Authentication credentials bad";
   public static final String DESC_RM_STATUS_ERROR_SECURE_MGMT_GS3_TO_GS4 = "FC-CT GS3 / GS4 conversion error";
   public static final String DESC_RM_STATUS_ERROR_INVALID_CT_FORMAT = "Invalid FC-CT format";
   public static final String DESC_RM_STATUS_ERROR_ANTI_REPLAY_DIGEST_MISMATCH = "Security anti-replay digest mismatch";
   /**
    * This message has no code of its own apart from RM_STATUS_ERROR_INT_REBOOT_REQ (169), which is
    * the case that returns it.
    */
   public static final String DESC_RM_STATUS_ERROR_INT_REBOOT_REQ =
       "This special firmware release requires the firmware download process\n" +
       "to be performed twice. You must reboot the system and download the\n" +
       "same firmware file again to complete the download process.";
   public static final String DESC_RM_STATUS_ERROR_BAD_SIZE_FOR_RSP_BUF = "Invalid response buffer size";
   public static final String DESC_RM_STATUS_ERROR_FILE_EXISTS = "File already exists";
   public static final String DESC_RM_STATUS_ERROR_SSPI_ERROR = "Cannot access the domain controller";
   public static final String DESC_RM_STATUS_ERROR_HEADER_DATA = "Header data invalid";
   public static final String DESC_RM_STATUS_ERROR_CREATING_FILE = "Unable to create a new file";
   public static final String DESC_RM_STATUS_ERROR_DECRYPTION = "Decryption error";
   public static final String DESC_RM_STATUS_ERROR_ENCRYPTION = "Encryption error";
   public static final String DESC_RM_STATUS_ERROR_READING_FILE = "Unable to read file";
   public static final String DESC_RM_STATUS_ERROR_FILE_NOT_FOUND = "Unable to find file";
   public static final String DESC_RM_STATUS_ERROR_WRITING_FILE = "Unable to write to file";
   public static final String DESC_RM_STATUS_ERROR_SECURE_MGMT_USER_UNKNOWN = "Authentication: User unknown";
   public static final String DESC_RM_STATUS_ERROR_SECURE_MGMT_INSUFF_CRED = "Authentication: Insufficient credentials";
   public static final String DESC_RM_STATUS_ERROR_PAM_AUTHENTICATION_FNCTN = "Error returned from PAM auth routine";
   public static final String DESC_RM_STATUS_ERROR_USER_NOT_OCM_GRP_MEMBER = "Secure Mgmt: user not a member of an OCM group";
   public static final String DESC_RM_STATUS_ERROR_ANTIREPLAY_KEY_UNAVAILABLE = "Secure Mgmt: anti-replay key unavailable from server";
   public static final String DESC_RM_STATUS_ERROR_UNAUTHORIZED_SAID = "Unauthorized Security Access ID";
   public static final String DESC_RM_STATUS_ERROR_NULL_BUFFER = "Null buffer detected";
   public static final String DESC_RM_STATUS_ERROR_SCSI_CHECK_CONDITION = "SCSI check condition has occurred";
   public static final String DESC_RM_STATUS_ERROR_BAD_DATA = "Bad data detected";
   public static final String DESC_RM_STATUS_ERROR_DOWNLOAD_IN_PROGRESS = "Download is currently in progress";
   public static final String DESC_RM_STATUS_ERROR_NOT_EMULEX_PORT = "Non-Emulex Port";
   public static final String DESC_RM_STATUS_ERROR_INSUF_BUFF_SIZE = "Insufficent Buffer Size";
   public static final String DESC_RM_STATUS_ERROR_NO_LOCAL_HBA = "No Local adapter";
   public static final String DESC_RM_STATUS_ERROR_BUFF_ALLOCATION = "No Memory Available";
   public static final String DESC_RM_STATUS_ERROR_INCOMP_IMAGE = "Firmware image bad or of wrong type ";
   public static final String DESC_RM_STATUS_ERROR_BAD_CHECKSUM = "Bad File Checksum";
   public static final String DESC_RM_STATUS_ERROR_LONG_FWIMAGE = "Long Firmware Image";
   public static final String DESC_RM_STATUS_ERROR_SHORT_FWIMAGE = "Short Firmware Image";
   public static final String DESC_RM_STATUS_ERROR_INV_FWIMAGE_BASE = "Invalid Firmware Image Base";
   public static final String DESC_RM_STATUS_ERROR_READING_RESOURCE = "Error Reading Resource";
   public static final String DESC_RM_STATUS_ERROR_OPENING_RESOURCE = "Error Opening Resource";
   public static final String DESC_RM_STATUS_ERROR_EXISTING_SESSION = "Target login failed; session already exists";
   /**
    * This four-line variant is not returned by hbaErrorToString, which gives the _FAILED_2 wording
    * for code 203 instead.
    */
   public static final String DESC_RM_STATUS_ERROR_FW_DIGITAL_SIGNATURE_FAILED = "Failed to validate firmware digital signature. Please\n" +
                                                                                 "verify the firmware image and try again. If the adapter\n" +
                                                                                 "port is reset or the system is rebooted, the adapter port\n" +
                                                                                 "will be unusable.";
   /**
    * The switch case for code 203 returns a literal with exactly this text, so changing this
    * constant alone does not change what hbaErrorToString returns.
    */
   public static final String DESC_RM_STATUS_ERROR_FW_DIGITAL_SIGNATURE_FAILED_2 = "Firmware Download aborted. The firmware file contains an invalid digital signature.\n" +
                                                                                   "Please contact Customer Support for additional help.";
   public static final String DESC_RM_STATUS_ERROR_AUTHENTICATE_FAILED = "Authentication failure";
   public static final String DESC_RM_STATUS_ERROR_RSC_TYPE = "Invalid RSC type";
   /**
    * The case for RM_STATUS_ERROR_SECURE_HW (209) returns a literal identical to this string, so
    * the two must be edited together.
    */
   public static final String DESC_RM_STATUS_ERROR_SECURE_HW = "Download failed. The firmware file is missing a digital signature. Please contact Customer Support for additional help.";
   public static final String DESC_RM_STATUS_ERROR_VP_INVALID_KEY = "Invalid key";
   public static final String DESC_RM_STATUS_ERROR_VP_LINK_DOWN = "Link is down";
   public static final String DESC_RM_STATUS_ERROR_BOOT_CODE_ENABLED = "Boot code is currently enabled";
   public static final String DESC_RM_STATUS_ERROR_VEPA_NOT_SETTABLE = "VEPA is only settable for NIC ports with SR-IOV enabled.";
   public static final String DESC_RM_STATUS_ERROR_SET_PBIND_FAIL = "Binding request failed";
   public static final String DESC_RM_STATUS_ERROR_NODEBIND_IMMEDIATE_FAIL = "Binding cannot be defined dynamically";
   /**
    * Code 230 carries this message, which reports that the binding was created. A caller that
    * treats every non-zero code as failure would show a success notice as an error.
    */
   public static final String DESC_RM_STATUS_ERROR_NODEBIND_REBOOT = "Binding successfully created.  The host must be " +
                                                                      "rebooted for the binding to become active";
   public static final String DESC_RM_STATUS_ERROR_HBA_OVERHEAT = "HBA temperature Exceeded Operational Range - Adapter " +
                                                                  "Stopped. See the product documentation.";
   public static final String DESC_RM_STATUS_ERROR_VP_AUTOGEN_READ = "Cannot read config region";
   public static final String DESC_RM_STATUS_ERROR_VP_AUTOGEN_WRITE = "Cannot write config region";
   public static final String DESC_RM_STATUS_ERROR_VP_AUTOGEN_MAXED_OUT = "Maximum number of auto-generated WWNs reached";
   public static final String DESC_RM_STATUS_ERROR_VP_AUTOGEN_EXISTS = "Auto-generated WWN already exists in SAN";
   public static final String DESC_RM_STATUS_ERROR_VP_LUN_NOT_DISK = "LUN is not a disk type";
   public static final String DESC_RM_STATUS_ERROR_VP_EXISTS = "This virtual port is already defined.";
   public static final String DESC_RM_STATUS_ERROR_VP_LUN_MOUNTED = "Vport has mounted LUN";
   public static final String DESC_RM_STATUS_ERROR_VP_LUN_NO_VOLUMES = "LUN has no volume (not partitioned)";
   public static final String DESC_RM_STATUS_ERROR_VP_LUN_NOT_ONLINE = "LUN is not online";
   /**
    * The two lines are joined with "\n" and returned unchanged for code 242.
    */
   public static final String DESC_RM_STATUS_ERROR_VP_VPORTS_EXIST = "The Vports currently defined for this physical port must\n" +
                                                                     "be deleted before attempting this operation";
   /**
    * Code 245 is the only case that uses this text. Codes 243 and 244 have no message.
    */
   public static final String DESC_RM_STATUS_FIRMWARE_SIGNATURE_INCORRECT = "Firmware signature missing or incorrect";
   public static final String DESC_RM_STATUS_ERROR_NOT_SUPP_HW = "Hardware does not support command.";
   public static final String DESC_RM_STATUS_ERROR_INVALID_WWN = "Invalid WWN";
   public static final String DESC_RM_STATUS_ERROR_INVALID_TAG = "Invalid Tag";
   public static final String DESC_RM_STATUS_ERROR_NOT_SUPP_HW_FW = "Not supported by hardware or firmware version";
   public static final String DESC_RM_STATUS_ERROR_INSUFFICIENT_RESOURCES = "Insufficient Resources";
   public static final String DESC_RM_STATUS_ERROR_LINK_UNAVAILABLE = "Link Unavailable";
   public static final String DESC_RM_STATUS_ERROR_RESPONSE_TIMEOUT = "Response timeout";
   public static final String DESC_RM_STATUS_ERROR_BUFFER_OVERFLOW = "Buffer Overflow";
   public static final String DESC_RM_STATUS_ERROR_OOB_TIMEOUT = "TCP/IP request timeout";
   public static final String DESC_RM_STATUS_ERROR_BAD_LICENSE_FILE = "The License file is corrupted";
   /**
    * This message and the next have no case in hbaErrorToString. They reach the user only where a
    * caller references them by name.
    */
   public static final String DESC_RM_STATUS_ERROR_AVAIL_PERSONALITIES_FAILED = "Failed to get the available personalities for the controller.\n" +
                                                                                "Please check the mili2d.log file for more information";
   public static final String DESC_RM_STATUS_ERROR_CONF_PERSONALITY_FAILED = "Failed to get the configured personality for the controller.\n" +
                                                                             "Please check the mili2d.log file for more information";
   public static final String DESC_RM_STATUS_ERROR_UNAUTHORIZED_KEY = "License key cannot be authenticated for this adapter";
   public static final String DESC_RM_STATUS_ERROR_UPGRADE_DISALLOWED = "Feature upgrade is not allowed on this adapter";
   /**
    * As with the other 310 to 317 descriptions, this text is returned only when referenced
    * directly, since code 315 falls to the default branch.
    */
   public static final String DESC_RM_STATUS_ERROR_FEATURE_DISALLOWED = "The activation key is authentic, however, the licensable feature is\n" +
                                                                        "not allowed on this adapter";
   public static final String DESC_RM_STATUS_ERROR_FEATURE_FREE = "The activation key is authentic, however, the licensable feature is free on this adapter";
   public static final String DESC_RM_STATUS_ERROR_FEATURE_ACTIVE = "The activation key is authentic, but has already been installed on this adapter";
   public static final String DESC_RM_STATUS_ERROR_LINK_DOWN = "Link is down between the adapter and switch ports.";
   public static final String DESC_RM_STATUS_ERROR_PRIORITY_INFO_UNAVAILABLE = "Smart SAN capability is not supported by the switch.";

   public static final String DESC_RM_STATUS_ERROR_SETSPEED_SPEED_REQUIRED = "Port speed not specified.";
   public static final String DESC_RM_STATUS_ERROR_SETSPEED_LEN_REQUIRED = "DAC Cable Length not specified";
   public static final String DESC_RM_STATUS_ERROR_SETSPEED_INVALID_VALUE = "Invalid Port Speed, Mode or DAC Cable Length value specified";
   public static final String DESC_RM_STATUS_ERROR_SETSPEED_FAILED = "Unable to write port speed settings";
   public static final String DESC_RM_STATUS_ERROR_SETSPEED_THIS_SPEED_NOT_SUPP = "The requested port speed is not supported for this port.";
   
   
   /**
    * These three messages pair with codes 500, 501 and 530, which the switch maps to them.
    */
   public static final String DESC_ERROR_DOWNLOADING = "Downloading new firmware.  Link currently unavailable.";
   public static final String DESC_ERROR_RESETTING = "Resetting adapter.  Link currently unavailable.";
   public static final String DESC_ERROR_LINK_DOWN = "Link down";
   public static final String DESC_ERROR_INVALID_DID = "An invalid DID has been specified";
   /**
    * No code constant pairs with this text, and the switch never returns it.
    */
   public static final String DESC_ERROR_UNAVAILABLE = "Unavailable";
   /**
    * Code 702 maps here. The message is split across two lines with an embedded newline.
    */
   public static final String DESC_ERROR_NOT_SUPPORTED_WEBLAUNCH = "The WebLaunch interface is not supported for\n" +
                                                                   "systems running in Secure Managment mode.";
   /**
    * Returned for code 710. The three lines are joined with "\n" into one constant.
    */
   public static final String DESC_ERROR_PM_PORT_SPEED_ERROR = "Multichannel cannot be enabled on an adapters with ports running\n" +
                                                               "at less than 10Gb/s.  Please adjust port speed settings before attempting to\n" +
                                                               "enable multichannel.";
   public static final String DESC_ERROR_SECURITY_NOT_ACTIVE = "Security is not active";
   
   /**
    * Returned for code 701. The message embeds a shell command for the user to run.
    */
   public static final String DESC_RM_STATUS_ERROR_OCM_GROUPS_MISSING = "Error: no OCM groups configured on this machine (getent group | grep ocm).\n" +
                                                                        "OCM secure management requires OCM group configuration.";

   /**
    * JNI error descriptions
    */
   public static final String DESC_ERROR_JNI_CLASS_SETUP = "JNI Class Setup Error";
   /**
    * Each of these four, along with DESC_ERROR_JNI_CLASS_SETUP above, is returned only for its
    * matching code from 1000 to 1004.
    */
   public static final String DESC_ERROR_JNI_METHOD_SETUP = "JNI Method Setup Error";
   public static final String DESC_ERROR_JNI_METHOD_INVOKE = "JNI Method Invocation Error";
   public static final String DESC_ERROR_JNI_OBJECT_ALLOC = "JNI Object Allocation Error";
   public static final String DESC_ERROR_JNI_ATTRIBUTE_NOT_FOUND = "JNI Attribute Not Found Error";
   
   /**
    * These messages have no code constants and no cases. Only DESC_ERROR_UNKNOWN is reached from
    * the switch, through its default branch.
    */
   public static final String DESC_ERROR_NON_SUPER_USER = "You must be logged on as user 'root' to use OneCommand Manager.";
   public static final String DESC_ERROR_NON_ADMIN_USER = "You must be logged on with Administrator privileges to use OneCommand Manager.";
   public static final String DESC_ERROR_NO_HBAS_INSTALLED = "No adapters are currently installed.";
   /**
    * This is the text returned for every value that has no case, including negative numbers and
    * defined but unhandled codes such as 13 or 6000.
    */
   public static final String DESC_ERROR_UNKNOWN = "An unknown error has occurred";
   public static final String DESC_ERROR_ADDROUTE_TABLE = "Please check Gateway/Subnet Mask/Destination IP Address.";

   /**
    * This message has no matching code and is not referenced by hbaErrorToString.
    */
   public static final String DESC_ERROR_NO_FILE_NAME_SPECIFIED = "No download file specified";
   
   
   /**
    * Method to map the error corresponding to the return code.
    * When a port is given, its WWN is prefixed to the description.
    */
   public static String hbaErrorToString(int errorCode, PortInfo port) {
      // The empty starting value is never returned, because every case and the default assign a
      // non-empty message before the switch ends.
      String description = "";
      // Case labels must be distinct compile-time constants. Adding a case for a constant whose
      // value equals an existing label, such as ERROR_RESET_HBA (1) next to RM_STATUS_ERROR, would
      // not compile.
      switch (errorCode) {
         case RM_STATUS_OK:
            description = DESC_RM_STATUS_OK;
            break;
         case RM_STATUS_ERROR:
            description = DESC_RM_STATUS_ERROR;
            break;
         case RM_STATUS_ERROR_NOT_SUPPORTED:
            description = DESC_RM_STATUS_ERROR_NOT_SUPPORTED;
            break;
         case RM_STATUS_ERROR_INVALID_HANDLE:
            description = DESC_RM_STATUS_ERROR_INVALID_HANDLE;
            break;
         case RM_STATUS_ERROR_ARG:
            description = DESC_RM_STATUS_ERROR_ARG;
            break;
         case RM_STATUS_ERROR_ILLEGAL_WWN:
            description = DESC_RM_STATUS_ERROR_ILLEGAL_WWN;
            break;
         case RM_STATUS_ERROR_ILLEGAL_INDEX:
            description = DESC_RM_STATUS_ERROR_ILLEGAL_INDEX;
            break;
         case RM_STATUS_ERROR_MORE_DATA:
            description = DESC_RM_STATUS_ERROR_MORE_DATA;
            break;
         case RM_STATUS_ERROR_TGTMODE_NOT_SUPPORTED:
            description = DESC_RM_STATUS_ERROR_TGTMODE_NOT_SUPPORTED;
            break;
         case RM_STATUS_ERROR_LIBDFC_ERROR:
            description = DESC_RM_STATUS_ERROR_LIBDFC_ERROR;
            break;
         case RM_STATUS_ERROR_LOCAL_BUS:
            description = DESC_RM_STATUS_ERROR_LOCAL_BUS;
            break;
         case RM_STATUS_ERROR_LOCAL_TARGET:
            description = DESC_RM_STATUS_ERROR_LOCAL_TARGET;
            break;
         case RM_STATUS_ERROR_LOCAL_LUN:
            description = DESC_RM_STATUS_ERROR_LOCAL_LUN;
            break;
         case RM_STATUS_ERROR_LOCAL_SCSIID_BOUND:
            description = DESC_RM_STATUS_ERROR_LOCAL_SCSIID_BOUND;
            break;
         case RM_STATUS_ERROR_PARAMETER_INVALID:
            description = DESC_RM_STATUS_ERROR_PARAMETER_INVALID;
            break;
         case RM_STATUS_ERROR_FEATURE_NOT_ENABLED:
            description = DESC_RM_STATUS_ERROR_FEATURE_NOT_ENABLED;
            break;
         case RM_STATUS_ERROR_NO_SUCH_BINDING:
            description = DESC_RM_STATUS_ERROR_NO_SUCH_BINDING;
            break;
         case RM_STATUS_ERROR_CREATING_DUMP_FILE:
            description = DESC_RM_STATUS_ERROR_CREATING_DUMP_FILE;
            break;
         case RM_STATUS_ERROR_CLOSING_DUMP_FILE:
            description = DESC_RM_STATUS_ERROR_CLOSING_DUMP_FILE;
            break;
         case RM_STATUS_ERROR_MALLOC:
            description = DESC_RM_STATUS_ERROR_MALLOC;
            break;
         case RM_STATUS_ERROR_NO_DUMP_TABLE:
            description = DESC_RM_STATUS_ERROR_NO_DUMP_TABLE;
            break;
         case RM_STATUS_ERROR_DUMP:
            description = DESC_RM_STATUS_ERROR_DUMP;
            break;
         case RM_STATUS_ERROR_DIAG_IN_PROGRESS:
            description = DESC_RM_STATUS_ERROR_DIAG_IN_PROGRESS;
            break;
         case RM_STATUS_ERROR_BAD_DIAG_HANDLE:
            description = DESC_RM_STATUS_ERROR_BAD_DIAG_HANDLE;
            break;
         case RM_STATUS_ERROR_RESULTS_TABLE_OFLOW:
            description = DESC_RM_STATUS_ERROR_RESULTS_TABLE_OFLOW;
            break;
         case RM_STATUS_ERROR_DIAGNOSTICS_NOT_AVAIL:
            description = DESC_RM_STATUS_ERROR_DIAGNOSTICS_NOT_AVAIL;
            break;
         case RM_STATUS_ERROR_ADAPTER_BUSY:
            description = DESC_RM_STATUS_ERROR_ADAPTER_BUSY;
            break;
         case RM_STATUS_ERROR_ATTEMPT_LOGOUT_OF_BOOT_SESSION:
            description = DESC_RM_STATUS_ERROR_ATTEMPT_LOGOUT_OF_BOOT_SESSION;
            break;
         case RM_STATUS_ERROR_INTERNAL_DRIVER_ERROR:
            description = DESC_RM_STATUS_ERROR_INTERNAL_DRIVER_ERROR;
            break;
         case RM_STATUS_ERROR_MBX_TIMEOUT:
            description = DESC_RM_STATUS_ERROR_MBX_TIMEOUT;
            break;
         case RM_STATUS_ERROR_MBX_NO_RESOURCE:
            description = DESC_RM_STATUS_ERROR_MBX_NO_RESOURCE;
            break;
         case RM_STATUS_ERROR_DISABLE_BOOT_BIOS:
            description = DESC_RM_STATUS_ERROR_DISABLE_BOOT_BIOS;
            break;
         case RM_STATUS_ERROR_UPDATE_WAKEUP_PARMS:
            description = DESC_RM_STATUS_ERROR_UPDATE_WAKEUP_PARMS;
            break;
         case RM_STATUS_ERROR_READ_WAKEUP_PARMS:
            description = DESC_RM_STATUS_ERROR_READ_WAKEUP_PARMS;
            break;
         case RM_STATUS_ERROR_BOOT_BIOS_NOT_PRESENT:
            description = DESC_RM_STATUS_ERROR_BOOT_BIOS_NOT_PRESENT;
            break;
         case RM_STATUS_ERROR_DRVPARMS_RANGE:
            description = DESC_RM_STATUS_ERROR_DRVPARMS_RANGE;
            break;
         case RM_STATUS_ERROR_DRVPARMS_NOT_DYNAMIC:
            description = DESC_RM_STATUS_ERROR_DRVPARMS_NOT_DYNAMIC;
            break;
         case RM_STATUS_ERROR_DRVPARMS_INTERNAL:
            description = DESC_RM_STATUS_ERROR_DRVPARMS_INTERNAL;
            break;
         case RM_STATUS_ERROR_CONF_FILE_WRITE:
            description = DESC_RM_STATUS_ERROR_CONF_FILE_WRITE;
            break;
         case RM_STATUS_ERROR_CONF_FILE_OPEN:
            description = DESC_RM_STATUS_ERROR_CONF_FILE_OPEN;
            break;
         case RM_STATUS_ERROR_REGISTRY_SET:
            description = DESC_RM_STATUS_ERROR_REGISTRY_SET;
            break;
         case RM_STATUS_ERROR_REGISTRY_GET:
            description = DESC_RM_STATUS_ERROR_REGISTRY_GET;
            break;
         case RM_STATUS_ERROR_IOCTL_SET:
            description = DESC_RM_STATUS_ERROR_IOCTL_SET;
            break;
         case RM_STATUS_ERROR_IOCTL_GET:
            description = DESC_RM_STATUS_ERROR_IOCTL_GET;
            break;
         case RM_STATUS_ERROR_BAD_CREDENTIAL_LENGTH:
            description = DESC_RM_STATUS_ERROR_BAD_CREDENTIAL_LENGTH;
            break;
         case RM_STATUS_ERROR_SECURE_MGMT_GS3_TO_GS4:
            // This inline literal has the same text as
            // DESC_RM_STATUS_ERROR_SECURE_MGMT_GS3_TO_GS4. Editing only the constant leaves the
            // returned text unchanged.
            description = "FC-CT GS3 / GS4 conversion error";
            break;
         case RM_STATUS_ERROR_INVALID_CT_FORMAT:
            description = DESC_RM_STATUS_ERROR_INVALID_CT_FORMAT;
            break;
         case RM_STATUS_ERROR_ANTI_REPLAY_DIGEST_MISMATCH:
            description = DESC_RM_STATUS_ERROR_ANTI_REPLAY_DIGEST_MISMATCH;
            break;
         case RM_STATUS_ERROR_INT_REBOOT_REQ:
            description = DESC_RM_STATUS_ERROR_INT_REBOOT_REQ;
            break;
         case RM_STATUS_ERROR_BAD_SIZE_FOR_RSP_BUF:
            description = DESC_RM_STATUS_ERROR_BAD_SIZE_FOR_RSP_BUF;
            break;
         case RM_STATUS_ERROR_FILE_EXISTS:
            description = DESC_RM_STATUS_ERROR_FILE_EXISTS;
            break;
         case RM_STATUS_ERROR_SSPI_ERROR:
            description = DESC_RM_STATUS_ERROR_SSPI_ERROR;
            break;
         case RM_STATUS_ERROR_HEADER_DATA:
            description = DESC_RM_STATUS_ERROR_HEADER_DATA;
            break;
         case RM_STATUS_ERROR_CREATING_FILE:
            description = DESC_RM_STATUS_ERROR_CREATING_FILE;
            break;
         case RM_STATUS_ERROR_DECRYPTION:
            description = DESC_RM_STATUS_ERROR_DECRYPTION;
            break;
         case RM_STATUS_ERROR_ENCRYPTION:
            description = DESC_RM_STATUS_ERROR_ENCRYPTION;
            break;
         case RM_STATUS_ERROR_READING_FILE:
            description = DESC_RM_STATUS_ERROR_READING_FILE;
            break;
         case RM_STATUS_ERROR_FILE_NOT_FOUND:
            description = DESC_RM_STATUS_ERROR_FILE_NOT_FOUND;
            break;
         case RM_STATUS_ERROR_WRITING_FILE:
            description = DESC_RM_STATUS_ERROR_WRITING_FILE;
            break;
         case RM_STATUS_ERROR_SECURE_MGMT_USER_UNKNOWN:
            description = DESC_RM_STATUS_ERROR_SECURE_MGMT_USER_UNKNOWN;
            break;
         case RM_STATUS_ERROR_SECURE_MGMT_INSUFF_CRED:
            description = DESC_RM_STATUS_ERROR_SECURE_MGMT_INSUFF_CRED;
            break;
         case RM_STATUS_ERROR_PAM_AUTHENTICATION_FNCTN:
            description = DESC_RM_STATUS_ERROR_PAM_AUTHENTICATION_FNCTN;
            break;
         case RM_STATUS_ERROR_USER_NOT_OCM_GRP_MEMBER:
            description = DESC_RM_STATUS_ERROR_USER_NOT_OCM_GRP_MEMBER;
            break;
         case RM_STATUS_ERROR_ANTIREPLAY_KEY_UNAVAILABLE:
            description = DESC_RM_STATUS_ERROR_ANTIREPLAY_KEY_UNAVAILABLE;
            break;
         case RM_STATUS_ERROR_UNAUTHORIZED_SAID:
            description = DESC_RM_STATUS_ERROR_UNAUTHORIZED_SAID;
            break;
         case RM_STATUS_ERROR_NULL_BUFFER:
            description = DESC_RM_STATUS_ERROR_NULL_BUFFER;
            break;
         case RM_STATUS_ERROR_SCSI_CHECK_CONDITION:
            description = DESC_RM_STATUS_ERROR_SCSI_CHECK_CONDITION;
            break;
         case RM_STATUS_ERROR_BAD_DATA:
            description = DESC_RM_STATUS_ERROR_BAD_DATA;
            break;
         case RM_STATUS_ERROR_DOWNLOAD_IN_PROGRESS:
            description = DESC_RM_STATUS_ERROR_DOWNLOAD_IN_PROGRESS;
            break;
         case RM_STATUS_ERROR_NOT_EMULEX_PORT:
            // From here down to the firmware-image cases, several branches assign inline literals
            // rather than the DESC constants. The returned text only follows a DESC constant when
            // the case names that constant.
            description = "Non-Emulex Port";
            break;
         case RM_STATUS_ERROR_INSUF_BUFF_SIZE:
            description = "Insufficent Buffer Size";
            break;
         case RM_STATUS_ERROR_NO_LOCAL_HBA:
            description = "No Local adapter";
            break;
         case RM_STATUS_ERROR_BUFF_ALLOCATION:
            description = "No Memory Available";
            break;
         case RM_STATUS_ERROR_EXISTING_SESSION:
            description = DESC_RM_STATUS_ERROR_EXISTING_SESSION;
            break;
         case RM_STATUS_ERROR_AUTHENTICATE_FAILED:
            description = DESC_RM_STATUS_ERROR_AUTHENTICATE_FAILED;
            break;
         case RM_STATUS_ERROR_RSC_TYPE:
            description = DESC_RM_STATUS_ERROR_RSC_TYPE;
            break;
         case RM_STATUS_ERROR_VEPA_NOT_SETTABLE:
            description = DESC_RM_STATUS_ERROR_VEPA_NOT_SETTABLE;
            break;
         case RM_STATUS_ERROR_BOOT_CODE_ENABLED:
            description = DESC_RM_STATUS_ERROR_BOOT_CODE_ENABLED;
            break;
         // Code 114 returns this literal, which equals DESC_RM_STATUS_ERROR_MAL.
         case RM_STATUS_MAL_ERROR:
            description = "MAL error has occurred";
            break;
         case RM_STATUS_ERROR_INCOMP_IMAGE:
            description = "Firmware image bad or of wrong type ";
            break;
         case RM_STATUS_ERROR_BAD_CHECKSUM:
            description = "Bad File Checksum";
            break;
         // Codes 196 and 197 both return the same text as code 194, trailing space included, not
         // DESC_RM_STATUS_ERROR_LONG_FWIMAGE or its SHORT counterpart. hbaErrorToString(197, null)
         // therefore yields "Firmware image bad or of wrong type ".
         case RM_STATUS_ERROR_LONG_FWIMAGE:
            description = "Firmware image bad or of wrong type ";
            break;
         case RM_STATUS_ERROR_SHORT_FWIMAGE:
            description = "Firmware image bad or of wrong type ";
            break;
         case RM_STATUS_ERROR_INV_FWIMAGE_BASE:
            description = "Invalid Firmware Image Base";
            break;
         case RM_STATUS_ERROR_READING_RESOURCE:
            description = "Error Reading Resource";
            break;
         case RM_STATUS_ERROR_OPENING_RESOURCE:
            description = "Error Opening Resource";
            break;
         // The literal equals DESC_RM_STATUS_ERROR_FW_DIGITAL_SIGNATURE_FAILED_2, not the constant
         // named after this code.
         case RM_STATUS_ERROR_FW_DIGITAL_SIGNATURE_FAILED:
            description = "Firmware Download aborted. The firmware file contains an invalid digital signature.\n" +
                          "Please contact Customer Support for additional help.";
            break;
         case RM_STATUS_FIRMWARE_SIGNATURE_INCORRECT:
            description = DESC_RM_STATUS_FIRMWARE_SIGNATURE_INCORRECT;
            break;
         case RM_STATUS_ERROR_SECURE_HW:
            description = "Download failed. The firmware file is missing a digital signature. Please contact Customer Support for additional help.";
            break;
         case RM_STATUS_ERROR_VP_INVALID_KEY:
            description = "Invalid key";
            break;
         case RM_STATUS_ERROR_VP_LINK_DOWN:
            description = "Link is down";
            break;
         case RM_STATUS_ERROR_NOT_SUPP_HW_FW:
            description = DESC_RM_STATUS_ERROR_NOT_SUPP_HW_FW;
            break;
         case RM_STATUS_ERROR_NOT_SUPP_HW:
            description = DESC_RM_STATUS_ERROR_NOT_SUPP_HW;
            break;
         // Code 24 is handled here, far from its place in the numeric order. The order of cases
         // has no effect on which one matches.
         case RM_STATUS_ERROR_UNSUPP_FW_VER:
            description = "This firmware version is not supported on this board model";
            break;
         case RM_STATUS_ERROR_VP_NO_SLI3:
            description = DESC_RM_STATUS_ERROR_VP_NO_SLI3;
            break;
         case RM_STATUS_ERROR_VP_NO_FAB_CONN:
            description = DESC_RM_STATUS_ERROR_VP_NO_FAB_CONN;
            break;
         case RM_STATUS_ERROR_VP_NO_FAB_SUPP:
            description = DESC_RM_STATUS_ERROR_VP_NO_FAB_SUPP;
            break;
         case RM_STATUS_ERROR_VP_NO_FAB_RES:
            description = DESC_RM_STATUS_ERROR_VP_NO_FAB_RES;
            break;
         case RM_STATUS_ERROR_VP_NO_HBA_RES:
            description = DESC_RM_STATUS_ERROR_VP_NO_HBA_RES;
            break;
         case RM_STATUS_ERROR_VP_NO_NPIV_DRV_PARAM:
            description = DESC_RM_STATUS_ERROR_VP_NO_NPIV_DRV_PARAM;
            break;
         case RM_STATUS_ERROR_NODEBIND_IMMEDIATE_FAIL:
            description = DESC_RM_STATUS_ERROR_NODEBIND_IMMEDIATE_FAIL;
            break;
         case RM_STATUS_ERROR_NODEBIND_REBOOT:
            description = DESC_RM_STATUS_ERROR_NODEBIND_REBOOT;
            break;
         case RM_STATUS_ERROR_SET_PBIND_FAIL:
            description = DESC_RM_STATUS_ERROR_SET_PBIND_FAIL;
            break;
         case RM_STATUS_ERROR_HBA_OVERHEAT:
            description = DESC_RM_STATUS_ERROR_HBA_OVERHEAT;
            break;
         case RM_STATUS_ERROR_ILLEGAL_MAC:
            description = DESC_RM_STATUS_ERROR_ILLEGAL_MAC;
            break;
         case RM_STATUS_ERROR_INVALID_WWN:
            description = DESC_RM_STATUS_ERROR_INVALID_WWN;
            break;
         case RM_STATUS_ERROR_INVALID_TAG:
            description = DESC_RM_STATUS_ERROR_INVALID_TAG;
            break;
         case RM_STATUS_ERROR_LINK_UNAVAILABLE:
            description = DESC_RM_STATUS_ERROR_LINK_UNAVAILABLE;
            break;
         case RM_STATUS_ERROR_INSUFFICIENT_RESOURCES:
            description = DESC_RM_STATUS_ERROR_INSUFFICIENT_RESOURCES;
            break;
         case RM_STATUS_ERROR_RESPONSE_TIMEOUT:
            description = DESC_RM_STATUS_ERROR_RESPONSE_TIMEOUT;
            break;
         case RM_STATUS_ERROR_BUFFER_OVERFLOW:
            description = DESC_RM_STATUS_ERROR_BUFFER_OVERFLOW;
            break;
         case RM_STATUS_ERROR_OUT_OF_RANGE:
            description = DESC_RM_STATUS_ERROR_OUT_OF_RANGE;
            break;
         case RM_STATUS_ERROR_DOES_NOT_EXIST:
            description = DESC_RM_STATUS_ERROR_DOES_NOT_EXIST;
            break;
         case RM_STATUS_ERROR_INVALID_STATE:
            description = DESC_RM_STATUS_ERROR_INVALID_STATE;
            break;
         case RM_STATUS_ERROR_VP_BAD_WWPN:
            description = DESC_RM_STATUS_ERROR_VP_BAD_WWPN;
            break;
         case RM_STATUS_ERROR_VP_NO_RESOURCES:
            description = DESC_RM_STATUS_ERROR_VP_NO_RESOURCES;
            break;
         case RM_STATUS_ERROR_VP_NOT_SUPPORTED:
            description = DESC_RM_STATUS_ERROR_VP_NOT_SUPPORTED;
            break;
         case RM_STATUS_ERROR_VP_LUN_NOT_DISK:
            description = DESC_RM_STATUS_ERROR_VP_LUN_NOT_DISK;
            break;
         case RM_STATUS_ERROR_VP_EXISTS:
            description = DESC_RM_STATUS_ERROR_VP_EXISTS;
            break;
         case RM_STATUS_ERROR_VP_LUN_MOUNTED:
            description = DESC_RM_STATUS_ERROR_VP_LUN_MOUNTED;
            break;
         case RM_STATUS_ERROR_VP_LUN_NO_VOLUMES:
            description = DESC_RM_STATUS_ERROR_VP_LUN_NO_VOLUMES;
            break;
         case RM_STATUS_ERROR_VP_LUN_NOT_ONLINE:
            description = DESC_RM_STATUS_ERROR_VP_LUN_NOT_ONLINE;
            break;
         case RM_STATUS_ERROR_VP_VPORTS_EXIST:
            description = DESC_RM_STATUS_ERROR_VP_VPORTS_EXIST;
            break;
         case RM_STATUS_ERROR_VP_AUTOGEN_READ:
            description = DESC_RM_STATUS_ERROR_VP_AUTOGEN_READ;
            break;
         case RM_STATUS_ERROR_VP_AUTOGEN_WRITE:
            description = DESC_RM_STATUS_ERROR_VP_AUTOGEN_WRITE;
            break;
         case RM_STATUS_ERROR_VP_AUTOGEN_MAXED_OUT:
            description = DESC_RM_STATUS_ERROR_VP_AUTOGEN_MAXED_OUT;
            break;
         case RM_STATUS_ERROR_VP_AUTOGEN_EXISTS:
            description = DESC_RM_STATUS_ERROR_VP_AUTOGEN_EXISTS;
            break;
         // These four are the ERROR_-prefixed link and addressing codes. For example, 600 returns
         // "An invalid DID has been specified".
         case ERROR_DOWNLOADING:
            description = DESC_ERROR_DOWNLOADING;
            break;
         case ERROR_RESETTING:
            description = DESC_ERROR_RESETTING;
            break;
         case ERROR_LINK_DOWN:
            description = DESC_ERROR_LINK_DOWN;
            break;
         case ERROR_INVALID_DID:
            description = DESC_ERROR_INVALID_DID;
            break;
         case RM_STATUS_ERROR_PRIORITY_INFO_UNAVAILABLE:
            description = DESC_RM_STATUS_ERROR_PRIORITY_INFO_UNAVAILABLE;
            break;
         case RM_STATUS_ERROR_LINK_DOWN:
            description = DESC_RM_STATUS_ERROR_LINK_DOWN;
            break;
         case RM_STATUS_ERROR_SETSPEED_SPEED_REQUIRED:
            description = DESC_RM_STATUS_ERROR_SETSPEED_SPEED_REQUIRED;
            break;
         case RM_STATUS_ERROR_SETSPEED_LEN_REQUIRED:
            description = DESC_RM_STATUS_ERROR_SETSPEED_LEN_REQUIRED;
            break;
         case RM_STATUS_ERROR_SETSPEED_INVALID_VALUE:
            description = DESC_RM_STATUS_ERROR_SETSPEED_INVALID_VALUE;
            break;
         case RM_STATUS_ERROR_SETSPEED_FAILED:
            description = DESC_RM_STATUS_ERROR_SETSPEED_FAILED;
            break;
         case RM_STATUS_ERROR_SETSPEED_THIS_SPEED_NOT_SUPP:
            description = DESC_RM_STATUS_ERROR_SETSPEED_THIS_SPEED_NOT_SUPP;
            break;
         case RM_STATUS_ERROR_BEACON_OPERATION_ALREADY_ACTIVE:
            description = DESC_RM_STATUS_ERROR_BEACON_OPERATION_ALREADY_ACTIVE;
            break;
         case RM_STATUS_ERROR_OOB_TIMEOUT:
            description = DESC_RM_STATUS_ERROR_OOB_TIMEOUT;
            break;
         case ERROR_PM_PORT_SPEED_ERROR:
            description = DESC_ERROR_PM_PORT_SPEED_ERROR;
            break;
         // Cases 701, 702, 710 and 800 cover the non-RM codes in the 700 and 800 range. Codes 700
         // and 610 have no case and reach the default.
         case RM_STATUS_ERROR_OCM_GROUPS_MISSING:
            description = DESC_RM_STATUS_ERROR_OCM_GROUPS_MISSING;
            break;
         case ERROR_NOT_SUPPORTED_WEBLAUNCH:
            description = DESC_ERROR_NOT_SUPPORTED_WEBLAUNCH;
            break;
         case ERROR_SECURITY_NOT_ACTIVE:
            description = DESC_ERROR_SECURITY_NOT_ACTIVE;
            break;
         case ERROR_JNI_CLASS_SETUP:
            description = DESC_ERROR_JNI_CLASS_SETUP;
            break;
         case ERROR_JNI_METHOD_SETUP:
            description = DESC_ERROR_JNI_METHOD_SETUP;
            break;
         case ERROR_JNI_METHOD_INVOKE:
            description = DESC_ERROR_JNI_METHOD_INVOKE;
            break;
         case ERROR_JNI_OBJECT_ALLOC:
            description = DESC_ERROR_JNI_OBJECT_ALLOC;
            break;
         case ERROR_JNI_ATTRIBUTE_NOT_FOUND:
            description = DESC_ERROR_JNI_ATTRIBUTE_NOT_FOUND;
            break;
         // Any int without a case lands here, so the method never throws for an unknown code. It
         // returns "An unknown error has occurred", for example for 310 or -1.
         default:
            description = DESC_ERROR_UNKNOWN;
            break;
      }
      // A null port leaves the description unprefixed. Otherwise the prefix is added even when the
      // code is RM_STATUS_OK.
      if (port != null) {
         // The prefix is the WWN's toString() text, a colon and two spaces. For a WWN that prints
         // as W and code 4, the result is "W:  Invalid Argument".
         description = port.getPortWWN().toString() + ":  " + description;
      }
      // The result is never null, since every branch assigns a non-null constant or literal, and
      // prefixing only adds text in front.
      return description;
   }

}
