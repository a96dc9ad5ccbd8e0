import java.io.Serializable;
import java.util.ArrayList;

/**
* The DiscoveryEvent class is packed with information about an HBA and the targets attached to it.
*/
public class DiscoveryEvent implements Serializable {

    /**
     * Holds one of the EVENT_* codes below; 0 means no event has been set.
     */
    int eventID = 0;
    /**
    * Variable to hold some metadata about the discovered HBA.
    */
    private PortInfo port;

    /**
    * Variable to hold the list of targets discovered connected to this HBA.
    */
    private ArrayList targetList = new ArrayList();
    
    /**
    * Variable to hold the list of VPorts discovered belonging to this HBA.
    */
    private ArrayList vportList;

    /**
     * Virtual functions for this HBA; created empty in the constructor so it is never null unless
     * replaced through sync.
     */
    private ArrayList vfList;
    
    /**
    * Variable to hold the call status
    */
    int callStatus;
    
    /** defined event's */
    public static final int EVENT_ADD_HBA                   = 1;
    public static final int EVENT_DELETE_HBA                = 2;
    public static final int EVENT_UPDATE_HBA                = 3;
    public static final int EVENT_UNDISC_HBA   		        = 4;
    public static final int EVENT_REDISC_HBA   		        = 5;
    public static final int EVENT_UPDATE_TARGETS            = 6;
    public static final int EVENT_UPDATE_VPORTS             = 7;
    public static final int EVENT_UPDATE_VPORT_TARGETS      = 8; //VPORT

    public static final int EVENT_UPDATE_ISCSI_NAMES        = 9;  
    public static final int EVENT_UPDATE_VFUNCS             = 10;  

    public static final int EVENT_ONDEMAND_DISCOVERYDONE    = 99;
    /**
     * Return values of the discovery-entries availability query, not event IDs.
     */
    public static final int EVENTS_AVAILABLE                = 1;
    public static final int EVENTS_UNAVAILABLE              = 2;

    public DiscoveryEvent() {
        port = new PortInfo();
        vportList = new ArrayList();
        vfList = new ArrayList();
    }

    public int getEventID() {
        return(eventID);
    }

    public void setEventID(int event) {
        eventID = event;
    }

    /**
    * Returns a class that contains information about the HBA.
    * @return port information PortInfo
    */
    public PortInfo getPort() {
        return(port);
    }

    public void setPort(PortInfo p) {
        port = p;
    }

    /**
    * Returns the list of targets discovered connected to this HBA.
    * @return targets connected to the HBA
    */
    public ArrayList getTargetList() {
        return(targetList);
    }

    /**
    * Returns the list of vports discovered belonging to this HBA.
    * @return vports belonging to the HBA
    */
    public ArrayList getVportList() {    //VPORT
        return(vportList);
    }

    /**
    * Returns the list of virtual functions discovered belonging to this HBA.
    * @return virtual functions belonging to the HBA
    */
    public ArrayList getVFList() {    
        return(vfList);
    }

    /**
    * Set call status
    */
    public void setCallStatus(int callStatus) {
        this.callStatus = callStatus;
    }
    /**
    * Return call status
    */
    public int getCallStatus() {
        return(this.callStatus);
    }
    
    /**
     * Copies references rather than contents, so afterwards both events share the same port and
     * lists. callStatus is not copied.
     */
    public void sync(DiscoveryEvent target) {
        target.eventID = this.eventID;
        target.port = this.port;
        target.targetList = this.targetList;
        target.vportList = this.vportList;
        target.vfList = this.vfList;
    }
}
