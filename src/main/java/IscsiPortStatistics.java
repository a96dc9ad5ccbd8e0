/*
 * Holds one snapshot of iSCSI port statistics: twenty-two int counters and codes plus five
 * strings, formatted for a two-column Statistic/Value table. SetIscsiPortStatistics stores every
 * value at once and derives display names from the node-roles and portal-role codes, and the
 * getters read single fields. getAllStatistics returns 27 values as strings in exactly the row
 * order of TABLE_ENTRIES, so element i matches the caption of row i. sync copies a whole snapshot,
 * derived names included, into another instance. callStatus is set and read on its own.
 */
import java.io.Serializable;

import javax.swing.table.DefaultTableModel;

/**
 * Serialization covers the instance fields only; the static TABLE_MODEL and the other constants
 * are not written with an instance.
 */
public class IscsiPortStatistics implements Serializable {
    
    public IscsiPortStatistics() {
    }
    
    /**
     * Parameter order differs from field order. The 22 ints come first and the five strings last,
     * in the order lastFailureType, lastSessionFailureType, lastTgtFailureAddr,
     * lastSessionRmtNodeName, lastTgtFailureName. Because the strings share one type, a call that
     * swaps them still compiles and stores them in the wrong fields. Strings are stored as given,
     * so a null argument later appears as null in getAllStatistics. callStatus is not touched
     * here.
     */
    public void SetIscsiPortStatistics(int nodeRoles,
            int portalCount,
            int nodeCount,
            int sessionCount,
            int sessionFailureCount,
            int sessionDigestErrs,
            int sessionConnTimeout,
            int sessionFormatErrs,
            int loginFailures,
            int LastFailureTime,
            int loginAcceptRsps,
            int loginOtherFailRsps,
            int loginRedirectRsps,
            int loginAuthFailRsps,
            int loginAuthFails,
            int loginNegoFails,
            int logoutNormals,
            int logoutOthers,
            int portRowStatus,
            int portalRole,
            int portalProtocol,
            int portalTag,
            String lastFailureType,
            String lastSessionFailureType,
            String lastTgtFailureAddr,
            String lastSessionRmtNodeName,
            String lastTgtFailureName) {
        
        this.nodeRoles = nodeRoles;
        this.portalCount = portalCount;
        this.nodeCount = nodeCount;
        this.sessionCount = sessionCount;
        this.sessionFailureCount = sessionFailureCount;
        this.lastSessionFailureType = lastSessionFailureType;
        this.lastSessionRmtNodeName = lastSessionRmtNodeName;
        this.sessionDigestErrors = sessionDigestErrs;
        this.sessionConnectionTimeout = sessionConnTimeout;
        this.sessionFormatErrors = sessionFormatErrs;
        this.loginFailures = loginFailures;
        this.lastFailureTime = LastFailureTime;
        this.lastFailureType = lastFailureType;
        this.lastTgtFailureName = lastTgtFailureName;
        this.lastTgtFailureAddr = lastTgtFailureAddr;
        this.loginAcceptRsps = loginAcceptRsps;
        this.loginOtherFailRsps = loginOtherFailRsps;
        this.loginRedirectRsps = loginRedirectRsps;
        this.loginAuthFailRsps = loginAuthFailRsps;
        this.loginAuthFails = loginAuthFails;
        this.loginNegoFails = loginNegoFails;
        this.logoutNormals = logoutNormals;
        this.logoutOthers = logoutOthers;
        this.portRowStatus = portRowStatus;
        this.portalRole = portalRole;
        this.portalProtocol = portalProtocol;
        this.portalTag = portalTag;
        
        // Role codes are matched exactly: 1 gives "Target", 2 gives "Initiator", and 3 (1 and 2
        // combined) gives "Initiator, Target". Anything else, including 0 or a code such as 5,
        // gives "Not Available".
        if(this.nodeRoles == 0x00000001)  {
            nodeRolesNames = TARGET_ROLE_STRING;
        } else if(this.nodeRoles == 0x00000002) {
            nodeRolesNames = INITIATOR_ROLE_STRING;
        } else if(this.nodeRoles == 0x00000003 ) {
            nodeRolesNames = INITIATOR_TARGET_ROLE_STRING;
        } else {
            nodeRolesNames = ROLE_STRING_UNAVAILABLE;
        }
        
        // Same mapping for the portal role. The raw code stays available through getPortalRole,
        // but getAllStatistics shows only this name.
        if(this.portalRole == 0x00000001)  {
            portalRoleName = TARGET_ROLE_STRING;
        } else if(this.portalRole == 0x00000002) {
            portalRoleName = INITIATOR_ROLE_STRING;
        } else if(this.portalRole == 0x00000003 ) {
            portalRoleName = INITIATOR_TARGET_ROLE_STRING;
        } else {
            portalRoleName = ROLE_STRING_UNAVAILABLE;
        }
    }
    
    /**
     * Raw role code; getNodeRolesName returns its display text.
     */
    public int getNodeRoles() {
        return nodeRoles;
    }
    
    public int getPortalCount() {
        return portalCount;
    }
    
    public int getNodeCount() {
        return nodeCount;
    }
    
    public int getSessionCount() {
        return sessionCount;
    }
    
    public int getSessionFailureCount() {
        return sessionFailureCount;
    }
    
    public String getLastSessionFailureType() {
        return lastSessionFailureType;
    }
    
    public String getLastSessionRmtNodeName() {
        return lastSessionRmtNodeName;
    }
    
    public int getSessionDigestErrors() {
        return sessionDigestErrors;
    }
    
    public int getSessionConnectionTimeout() {
        return sessionConnectionTimeout;
    }
    
    public int getSessionFormatErrors() {
        return sessionFormatErrors;
    }
    
    public int getLoginFailures() {
        return loginFailures;
    }
    
    /**
     * Returned as the raw int that was passed in; no conversion to a date or time happens here.
     */
    public int getLastFailureTime() {
        return lastFailureTime;
    }
    
    public String getLastFailureType() {
        return lastFailureType;
    }
    
    public String getLastTgtFailureName() {
        return lastTgtFailureName;
    }
    
    public String getLastTgtFailureAddr() {
        return lastTgtFailureAddr;
    }
    
    public int getLoginAcceptRsps() {
        return loginAcceptRsps;
    }
    
    public int getLoginOtherFailRsps() {
        return loginOtherFailRsps;
    }
    
    public int getLoginRedirectRsps() {
        return loginRedirectRsps;
    }
    
    public int getLoginAuthFailRsps() {
        return loginAuthFailRsps;
    }
    
    public int getLoginAuthFails() {
        return loginAuthFails;
    }
    
    public int getLoginNegoFails() {
        return loginNegoFails;
    }
    
    public int getLogoutNormals() {
        return logoutNormals;
    }
    
    public int getLogoutOthers() {
        return logoutOthers;
    }
    
    public int getPortRowStatus() {
        return portRowStatus;
    }
    
    public int getPortalRole() {
        return portalRole;
    }
    
    public int getPortalProtocol() {
        return portalProtocol;
    }
    
    public int getPortalTag() {
        return portalTag;
    }
    
    /**
     * Set separately from SetIscsiPortStatistics and never copied by sync, so it keeps whatever
     * value was last set on this instance; it starts at 0.
     */
    public void setCallStatus(int callStatus) {
        this.callStatus = callStatus;
    }
    
    public int getCallStatus() {
        return callStatus;
    }
    
    /**
     * Derived value. It changes only through SetIscsiPortStatistics or sync, since no setter of
     * its own exists.
     */
    public String getNodeRolesName() {
        return nodeRolesNames;
    }
    
    public String getPortalRoleName() {
        return portalRoleName;
    }
    
    /**
     * Builds a new array on each call. Its order must stay in step with TABLE_ENTRIES, which also
     * has 27 rows. The two role fields appear as their derived names rather than codes, and ints
     * are in decimal, so a portalTag of 16 gives "16".
     */
    public String[] getAllStatistics() {
        return new String[] {
            this.nodeRolesNames,
            Integer.toString(this.portalCount),
            Integer.toString(this.nodeCount),
            Integer.toString(this.sessionCount),
            Integer.toString(this.sessionFailureCount),
            this.lastSessionFailureType,
            this.lastSessionRmtNodeName,
            Integer.toString(this.sessionDigestErrors),
            Integer.toString(this.sessionConnectionTimeout),
            Integer.toString(this.sessionFormatErrors),
            Integer.toString(this.loginFailures),
            Integer.toString(this.lastFailureTime),
            this.lastFailureType,
            this.lastTgtFailureName,
            this.lastTgtFailureAddr,
            Integer.toString(this.loginAcceptRsps),
            Integer.toString(this.loginOtherFailRsps),
            Integer.toString(this.loginRedirectRsps),
            Integer.toString(this.loginAuthFailRsps),
            Integer.toString(this.loginAuthFails),
            Integer.toString(this.loginNegoFails),
            Integer.toString(this.logoutNormals),
            Integer.toString(this.logoutOthers),
            Integer.toString(this.portRowStatus),
            this.portalRoleName,
            Integer.toString(this.portalProtocol),
            Integer.toString(this.portalTag)
        };
    }
    
    /**
     * Copies every field except callStatus into target, including the two derived role names, so
     * target matches without re-running SetIscsiPortStatistics. Strings are shared by reference,
     * and Java strings are immutable. A null target throws NullPointerException, and syncing an
     * instance into itself changes nothing.
     */
    public void sync(IscsiPortStatistics target) {
        target.nodeRoles = this.nodeRoles ;
        target.portalCount = this.portalCount;
        target.nodeCount = this.nodeCount;
        target.sessionCount = this.sessionCount;
        target.sessionFailureCount = this.sessionFailureCount;
        target.lastSessionFailureType = this.lastSessionFailureType;
        target.lastSessionRmtNodeName = this.lastSessionRmtNodeName;
        target.sessionDigestErrors = this.sessionDigestErrors;
        target.sessionConnectionTimeout = this.sessionConnectionTimeout;
        target.sessionFormatErrors = this.sessionFormatErrors;
        target.loginFailures = this.loginFailures;
        target.lastFailureTime = this.lastFailureTime;
        target.lastFailureType = this.lastFailureType;
        target.lastTgtFailureName = this.lastTgtFailureName;
        target.lastTgtFailureAddr = this.lastTgtFailureAddr;
        target.loginAcceptRsps = this.loginAcceptRsps;
        target.loginOtherFailRsps = this.loginOtherFailRsps;
        target.loginRedirectRsps = this.loginRedirectRsps;
        target.loginAuthFailRsps = this.loginAuthFailRsps;
        target.loginAuthFails = this.loginAuthFails;
        target.loginNegoFails = this.loginNegoFails;
        target.logoutNormals = this.logoutNormals;
        target.logoutOthers = this.logoutOthers;
        target.portRowStatus = this.portRowStatus;
        target.portalRole = this.portalRole;
        target.portalProtocol = this.portalProtocol;
        target.portalTag = this.portalTag;
        target.nodeRolesNames = this.nodeRolesNames;
        target.portalRoleName = this.portalRoleName;
    }
    
    //Private Data Members
    private int nodeRoles = 0;
    private int portalCount = 0;
    private int nodeCount = 0;
    private int sessionCount = 0;
    private int sessionFailureCount = 0;
    private int sessionDigestErrors = 0;
    private int sessionConnectionTimeout = 0;
    private int sessionFormatErrors = 0;
    private int loginFailures = 0;
    private int lastFailureTime = 0;
    private int loginAcceptRsps = 0;
    private int loginOtherFailRsps = 0;
    private int loginRedirectRsps = 0;
    private int loginAuthFailRsps = 0;
    private int loginAuthFails = 0;
    private int loginNegoFails = 0;
    private int logoutNormals = 0;
    private int logoutOthers  = 0;
    private int portRowStatus = 0;
    private int portalRole = 0;
    private int portalProtocol = 0;
    private int portalTag = 0;
    /**
     * Text fields start as empty strings rather than null, so getAllStatistics on a fresh instance
     * returns "" for these and "0" for every number.
     */
    private String lastFailureType = new String();
    private String lastSessionFailureType = new String();
    private String lastTgtFailureAddr = new String();
    private String lastSessionRmtNodeName = new String();
    private String lastTgtFailureName = new String();
    /**
     * Derived from nodeRoles by SetIscsiPortStatistics. Until then it is empty, so a fresh
     * instance's first table value is "" rather than "Not Available".
     */
    private String nodeRolesNames = new String();
    private String portalRoleName = new String();
    /**
     * Not initialised explicitly, so Java's default of 0 applies.
     */
    private int callStatus;
    
    // Constants
    public static final int RM_ISCSI_PORT_STAT_NODE_ROLES_LEN = 255;
    public static final int RM_ISCSI_PORT_STAT_LASTSESSIONFAILURETYPE_LEN = 255;
    public static final int RM_ISCSI_SESSION_NAME_LEN = 224;
    public static final String TARGET_ROLE_STRING = "Target" ;
    public static final String INITIATOR_ROLE_STRING = "Initiator" ;
    public static final String INITIATOR_TARGET_ROLE_STRING = "Initiator, Target" ;
    public static final String ROLE_STRING_UNAVAILABLE = "Not Available" ;
    
    // Constants for JTable
    private static final String[] COLUMN_HEADERS = { "Statistic", "Value" } ;
    /**
     * Row i's caption names the value at index i of getAllStatistics; the second column of every
     * row starts as "n/a".
     */
    private static final Object[][] TABLE_ENTRIES = {
        { "Node Roles", "n/a" },
        { "Portal Count", "n/a" },
        { "Node Count", "n/a" },
        { "Session Count", "n/a" },
        { "Session Failure Count", "n/a" },
        { "Last Session Failure Type", "n/a" },
        { "Last Session Remote Node Name", "n/a" },
        { "Session Digest Errors", "n/a" },
        { "Session Connection Timeout", "n/a" },
        { "Session Format Errors", "n/a" },
        { "Login Failures", "n/a" },
        { "Last Failure Time", "n/a" },
        { "Last Failure Type", "n/a" },
        { "Last Target Failure Name", "n/a" },
        { "Last Target Failure Address", "n/a" },
        { "Login Accept Responses", "n/a" },
        { "Login Other Fail Responses", "n/a" },
        { "Login Redirect Responses", "n/a" },
        { "Login Authentication Fail Responses", "n/a" },
        { "Login Authentication Failures", "n/a" },
        { "Login Negotiation Failures", "n/a" },
        { "Logout Normals", "n/a" },
        { "Logout Others", "n/a" },
        { "Port Row Status", "n/a" },
        { "Portal Role", "n/a" },
        { "Portal Protocol", "n/a" },
        { "Portal Tag", "n/a" },
    } ;
    
    /**
     * Being static, one model is shared by every user of this class; the reference is final, but
     * its rows and values can still be changed. DefaultTableModel copies TABLE_ENTRIES and
     * COLUMN_HEADERS into its own vectors, so edits to the model leave those arrays unchanged.
     */
    public static final DefaultTableModel TABLE_MODEL =
            new DefaultTableModel(TABLE_ENTRIES, COLUMN_HEADERS);
}
