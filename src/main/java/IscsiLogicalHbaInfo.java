/*
 * Extends the port description with three iSCSI names: the initiator name, a default name and an
 * alias. The full constructor and SetPortInfo pass the shared port fields up to IscsiPortInfo and
 * then store copies of the three names. toString picks which name to show from the inherited
 * display mode, and sync copies the parent fields and then the names into another instance.
 */
import java.io.Serializable;

/*****************************************************************************/
/*
 * Class to show the attributes for the iSCSI Logical HBA descovered by
 * the UpperBay.
 */
/*****************************************************************************/
public class IscsiLogicalHbaInfo extends IscsiPortInfo implements Serializable {
    /*************************************************************************/
    /* Constructors                                                          */
    /*************************************************************************/
    public IscsiLogicalHbaInfo() {
        super();
        // Display mode 0 makes toString show the initiator name.
        portTextDisplayModeIscsi = 0;  
    }

    /**
     * Each name is copied with new String, so a null name throws a NullPointerException here.
     */
    public IscsiLogicalHbaInfo(Wwn WWN,
                               Mac iscsiMacAddr,
                               String iscsiInitiatorName,
                               String iscsiDefaultName,
                               String iscsiAlias,
                               int status,
                               String hostName,
                               String mfgName,
                               String serialNumber,
                               boolean arrayFlag,
                               int portIndex,
                               long totalRcvdFrames,
                               int hostPortId) {
        super(WWN, iscsiMacAddr, status, hostName, mfgName, serialNumber, 
              arrayFlag, portIndex, totalRcvdFrames, hostPortId);
        this.iscsiInitiatorName = new String(iscsiInitiatorName);  
        this.iscsiDefaultName = new String(iscsiDefaultName);  
        this.iscsiAlias = new String(iscsiAlias);  
    }

    /**
     * The notes and target counters go only to the parent; this class keeps none of them itself.
     */
    public void SetPortInfo(Wwn WWN,
                            Mac iscsiMacAddr,
                            String iscsiInitiatorName,
                            String iscsiDefaultName,
                            String iscsiAlias,
                            int status,
                            String hostName,
                            String mfgName,
                            String serialNumber,
                            boolean arrayFlag,
                            int portIndex,
                            long totalRcvdFrames,
                            int hostPortId,
                            String notes,
                            int targetErrorIO,
                            int targetNumReady,
                            int targetNumSent,
                            int targetOsId) {
        // Here status, hostName and mfgName are passed on to the parent. The three iSCSI names
        // below must be non-null.
        super.SetPortInfo(WWN, iscsiMacAddr, status, hostName, mfgName,
                          serialNumber, arrayFlag, portIndex, totalRcvdFrames,
                          hostPortId, notes, targetErrorIO, targetNumReady,
                          targetNumSent, targetOsId);
        this.iscsiInitiatorName = new String(iscsiInitiatorName);  
        this.iscsiDefaultName = new String(iscsiDefaultName);  
        this.iscsiAlias = new String(iscsiAlias);  
    }

    public String getIscsiInitiatorName() {
        return this.iscsiInitiatorName;    
    }

    /**
     * Unlike the constructor and SetPortInfo, this stores the reference as given and accepts null;
     * in display mode 0 a null name is then appended by toString as the text null.
     */
    public void setIscsiInitiatorName(String iscsiInitiatorName) {
	this.iscsiInitiatorName = iscsiInitiatorName;    
    }

    public String getIscsiDefaultName() {
        return this.iscsiDefaultName;    
    }

    /**
     * May return null or an empty string; toString treats both as having no alias.
     */
    public String getIscsiAlias() {
        return this.iscsiAlias;    
    }

    public void setIscsiAlias(String iscsiAlias) {
	this.iscsiAlias = iscsiAlias;    
    }

    
    public String toString() {
	String displayStr = "";

        // Mode 0 shows the initiator name, otherwise the alias when one is set
        if (portTextDisplayModeIscsi == 0) {
           displayStr += iscsiInitiatorName;
        } else {
	   // Example: in a non-zero mode, an alias of "" or null shows the initiator name, while an
	   // alias of "hba1" shows "hba1".
	   if(iscsiAlias != null) {
              if(iscsiAlias.length() > 0)
                 displayStr += iscsiAlias;
              else
                 displayStr += iscsiInitiatorName;
           } else
              displayStr += iscsiInitiatorName;
        }
        return displayStr;
    }


    /**
     * Parent fields are synced first, then the names are copied. A null name is copied as null.
     */
    public void sync(IscsiLogicalHbaInfo dst) {
        super.sync(dst);
        dst.iscsiInitiatorName = iscsiInitiatorName;
        dst.iscsiDefaultName = iscsiDefaultName;
        dst.iscsiAlias = iscsiAlias;
    }

    /**
     * Stays null until the full constructor or SetPortInfo runs, so the no-argument constructor
     * leaves all three names null.
     */
    private String iscsiInitiatorName = null;
    private String iscsiDefaultName = null;    // Name from UpperBay
    private String iscsiAlias = null;          // Public Alias
}
