/*
 * Groups a CNA's CEE state as active and configured pairs (PFC, TLV arrays, priority group and
 * QCN) plus LLDP and DCBX objects, and is Serializable. The copy constructor and setCnaCeeInfo
 * both build new objects through each Cee type's one-argument constructor, so the result does not
 * share those top-level objects with its source. The plain setters and getters store and return
 * references as they are. After either bulk copy with a non-null source, both TLV arrays have 15
 * slots.
 */
import java.io.Serializable;

//==========================================================================
// CEE IO structure
//
//==========================================================================
public class CnaCeeInfo implements Serializable  {

    /**
     * Eight priorities and eight priority groups; neither count is read within this class.
     */
    public static int PRIORITY_COUNT = 8;
    public static int PRIORITY_GROUP_COUNT = 8;

    
  
    // Class methods
    //
    public CnaCeeInfo () {}
    
    /**
     * A null source returns at once and leaves every field null, including both TLV arrays, so
     * getTlvActive(int) and getTlvConfig(int) on the result throw NullPointerException.
     */
    public CnaCeeInfo (CnaCeeInfo cnaCeeInfoObj) {
    
        if (cnaCeeInfoObj == null) return;
         
         this.lLDPObj = new CeeLLDPInfo(cnaCeeInfoObj.lLDPObj);
         this.dCBXObj = new CeeDCBXInfo(cnaCeeInfoObj.dCBXObj);
         this.pfcActive = new CeePFCInfo(cnaCeeInfoObj.pfcActive);
         this.pfcConfig = new CeePFCInfo(cnaCeeInfoObj.pfcConfig);
        
         // Both arrays get 15 slots even when the source has no arrays, so in that case the result
         // holds 15 nulls in each.
         tlvActive = new CeeTLVInfo[15];
         tlvConfig = new CeeTLVInfo[15];
         
         // Copies only when both source arrays exist; if either one is null, neither array is
         // filled. The loop reads indexes 0 to 14, so a source array shorter than 15 throws
         // ArrayIndexOutOfBoundsException.
         if(cnaCeeInfoObj.tlvActive != null && cnaCeeInfoObj.tlvConfig != null)
         {
             for(int i=0; i<15; i++)
             {
                 tlvActive[i] = new CeeTLVInfo(cnaCeeInfoObj.tlvActive[i]);
                 tlvConfig[i] = new CeeTLVInfo(cnaCeeInfoObj.tlvConfig[i]);
             }
         }
             
         this.priorityGroupActive = new CeePriorityGroup(cnaCeeInfoObj.priorityGroupActive);
         this.priorityGroupConfig = new CeePriorityGroup(cnaCeeInfoObj.priorityGroupConfig);
                                             
         this.qcnActive = new CeeQCNInfo(cnaCeeInfoObj.qcnActive);
         this.qcnConfig = new CeeQCNInfo(cnaCeeInfoObj.qcnConfig);        
    }
    
    /**
     * Replaces all ten fields with objects newly built from the matching arguments, following the
     * same rules as the copy constructor.
     */
    public void setCnaCeeInfo(CeeLLDPInfo lLDPObj,
                                   CeeDCBXInfo dCBXObj,                                   
                                   CeePFCInfo pfcActiveObj,
                                   CeePFCInfo pfcConfigObj,
                                   CeeTLVInfo[] tlvActiveArry,
                                   CeeTLVInfo[] tlvConfigArry,
                                   CeePriorityGroup priorityGroupActiveObj,
                                   CeePriorityGroup priorityGroupConfigObj,
                                   CeeQCNInfo qcnActiveObj,
                                   CeeQCNInfo qcnConfigObj) {
        
        this.lLDPObj = new CeeLLDPInfo(lLDPObj);
        this.dCBXObj = new CeeDCBXInfo(dCBXObj);
        this.pfcActive = new CeePFCInfo(pfcActiveObj);
        this.pfcConfig = new CeePFCInfo(pfcConfigObj);
        tlvActive = new CeeTLVInfo[15];
        tlvConfig = new CeeTLVInfo[15];
        
        // If only one of the two arrays is given, both fields keep 15 null slots, so a non-null
        // active array is dropped when the config array is null.
        if(tlvActiveArry != null && tlvConfigArry != null)
        {
            for(int i=0; i<15; i++)
            {
                tlvActive[i] = new CeeTLVInfo(tlvActiveArry[i]);
                tlvConfig[i] = new CeeTLVInfo(tlvConfigArry[i]);
            }
        }
            
        this.priorityGroupActive = new CeePriorityGroup(priorityGroupActiveObj);
        this.priorityGroupConfig = new CeePriorityGroup(priorityGroupConfigObj);
        this.qcnActive = new CeeQCNInfo(qcnActiveObj);
        this.qcnConfig = new CeeQCNInfo(qcnConfigObj);        
    }
    
    
    
    // Class properties
    //
    public CeeLLDPInfo getLLDPObj() {
        return lLDPObj;
    }
    
    public void setLLDPObj(CeeLLDPInfo lLDPObj) {
        this.lLDPObj = lLDPObj;
    }
    
    public CeeDCBXInfo getDCBXObj() {
        return dCBXObj;
    }
    
    public void setDCBXObj(CeeDCBXInfo dCBXObj) {
        this.dCBXObj = dCBXObj;
    }
    
    public CeePFCInfo getPfcActive() {
        return pfcActive;
    }
    
    public void setPfcActive(CeePFCInfo pfcActive) {
        this.pfcActive = pfcActive;
    }
    
    public CeePFCInfo getPfcConfig() {
        return pfcConfig;
    }
    
    public void setPfcConfig(CeePFCInfo pfcConfig) {
        this.pfcConfig = pfcConfig;
    }
    
    /**
     * Valid indexes are 0 to 14 after a bulk copy; the array is null until a bulk copy or
     * setTlvActive sets it.
     */
    public CeeTLVInfo getTlvActive(int index) {
        return tlvActive[index];
    }
    
    public CeeTLVInfo[] getTlvActive() {
        return tlvActive;
    }
    
    /**
     * Stores the caller's array itself with no length check, so later getTlvActive(int) calls
     * follow that array's length, not 15.
     */
    public void setTlvActive(CeeTLVInfo[] tlvActive) {
        this.tlvActive = tlvActive;
    }
    
    public CeeTLVInfo getTlvConfig(int index) {
        return tlvConfig[index];
    }
    
    public CeeTLVInfo[] getTlvConfig() {
        return tlvConfig;
    }
    
    public void setTlvConfig(CeeTLVInfo[] tlvConfig) {
        this.tlvConfig = tlvConfig;
    }
    
    public CeePriorityGroup getPriorityGroupActive() {
        return priorityGroupActive;
    }
    
    public void setPriorityGroupActive(CeePriorityGroup priorityTableActive) {
        this.priorityGroupActive = priorityTableActive;
    }
    
    public CeePriorityGroup getPriorityGroupConfig() {
        return priorityGroupConfig;
    }
    
    public void setPriorityGroupConfig(CeePriorityGroup priorityGroupConfig) {
        this.priorityGroupConfig = priorityGroupConfig;
    }
    
    public CeeQCNInfo getQcnActive() {
        return qcnActive;
    }
    
    public void setQcnActive(CeeQCNInfo qcnActive) {
        this.qcnActive = qcnActive;
    }
    
    public CeeQCNInfo getQcnConfig() {
        return qcnConfig;
    }
    
    public void setQcnConfig(CeeQCNInfo qcnConfig) {
        this.qcnConfig = qcnConfig;
    }

   
    private CeeLLDPInfo lLDPObj ;
    private CeeDCBXInfo dCBXObj ;    
    private CeePFCInfo pfcActive;            // PFC Active 
    private CeePFCInfo pfcConfig;            // PFC Config 
    /**
     * Paired with tlvConfig by index: the bulk copies copy slot i of both arrays together.
     */
    private CeeTLVInfo tlvActive[];          // Array of TLV Active 
    private CeeTLVInfo tlvConfig[];          // Array of TLV Config    
    private CeePriorityGroup priorityGroupActive;    
    private CeePriorityGroup priorityGroupConfig;
    private CeeQCNInfo qcnActive;           // qcn Active
    private CeeQCNInfo qcnConfig;           // qcn Config    
  

}
