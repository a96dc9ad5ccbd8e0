/**
 * Extends FcoeFipInfo with separate CEE and CIN VLAN ids and valid flags, a CEE version and flags,
 * an address-config flag and two change flags. The ten-argument SetFcoeFipInfo fills the VLAN
 * fields and the fabric and switch WWNs directly. The nine-argument overload hands most values to
 * the parent and sets only the CEE valid flag. sync copies this object's parent and subclass state
 * into another instance. clone returns super.clone(), or null if that throws.
 */
public  class TsFcoeFipInfo extends FcoeFipInfo  implements Cloneable {
    private int    vlanIDValidCEE=0;
    private int    vlanIDValidCIN=0;
    private int    CINVlanId=0;
    private int    CEEVlanId=0;
    private int    CeeVersion=0;
    private int iCeeFlags=0;
    private boolean bCEEChanged = false;
    private boolean bCINChanged = false;
    public static final byte FCOE_ADDR_CONFIG_REQUIRED = 0; 
    public static final byte FCOE_ADDR_CONFIG_PREFFERED = 1;
    public boolean addr_config=false;
    public static final byte FCOE_ADDR_NONE = 0;
    
    /**
     * fcmap goes into the inherited field. The first 8 bytes of primary and seconday are copied
     * byte by byte into fabric_name and switch_name, so both arrays need at least 8 entries or an
     * ArrayIndexOutOfBoundsException is thrown partway through.
     */
    public void SetFcoeFipInfo(int num_tcg_sup, int ceeVersion, int fcmap,
            int block52VlanId, int block52VlanValid, int qosModeVlanId, int qosModeVlanValid, byte[] primary,
            byte[] seconday, int iceeFlags){
        this.fcmap=fcmap;
        this.CINVlanId=block52VlanId;
        this.vlanIDValidCIN=block52VlanValid;
        this.CEEVlanId=qosModeVlanId;
        this.vlanIDValidCEE=qosModeVlanValid;
      
        for(int i=0;i<8;i++)
         this.fabric_name.setWwnByte(i,primary[i]);
        for(int i=0;i<8;i++) 
        this.switch_name.setWwnByte(i, seconday[i]);
        this.CeeVersion = ceeVersion;
        this.iCeeFlags = iceeFlags;
        
    }

    /**
     * Only the CEE valid flag is set here; the CIN fields, both VLAN ids, the CEE version and the
     * CEE flags keep their previous values.
     */
    public void SetFcoeFipInfo(int num_tcg_sup,int block52VlanId,int fcmap,byte mac_addr_valid,byte addr_config,byte addr_mode,byte[] primary,byte[] seconday,int qosModeVlanValid){
      super.SetFcoeFipInfo(num_tcg_sup, block52VlanId, fcmap, mac_addr_valid, addr_config, addr_mode, primary, seconday);
      this.vlanIDValidCEE=qosModeVlanValid;

    }

    public int getCEEVlanIDValid() {
        return vlanIDValidCEE;
    }

    public void setCEEVlanIDValid(int vlanIDValidCEE) {
        this.vlanIDValidCEE = vlanIDValidCEE;
    }
    public int getCINVlanIDValid() {
        return vlanIDValidCIN;
    }

    public void setCINVlanIDValid(int vlanIDValidCIN) {
        this.vlanIDValidCIN = vlanIDValidCIN;
    }

    public boolean getAddrConfig() {
        return this.addr_config;
    }

    public void setAddrConfig(boolean addrConfig) {
        this.addr_config = addrConfig;
    }
    public void sync(TsFcoeFipInfo fcoeFipInfo)
    {
        // The parent's fields are copied first, then this class's. The two change flags are not
        // copied, so the target keeps its own.
        super.sync(fcoeFipInfo);
        fcoeFipInfo.setCINVlanIDValid(this.vlanIDValidCEE);
        fcoeFipInfo.setAddrConfig(this.addr_config);
        fcoeFipInfo.setCEEVlanId(this.CEEVlanId);
        fcoeFipInfo.setCEEVlanIDValid(this.vlanIDValidCEE);
        fcoeFipInfo.setCINVlanId(this.CINVlanId);
        fcoeFipInfo.setCINVlanIDValid(this.vlanIDValidCIN);
        fcoeFipInfo.setCeeVersion(this.CeeVersion);
        fcoeFipInfo.setCeeFlags(this.iCeeFlags);

    }
    public TsFcoeFipInfo(){
      
       
        vlanIDValidCEE = 0;
        addr_config = false;
        

    }
    
    /**
     * Shows the inherited fip_mode, vlanid and fcmap alongside only the CEE valid flag.
     */
    public String toString(){
        return "fip mode "+this.fip_mode+" vlanIdVali:"+vlanIDValidCEE+" vlan id:"+this.vlanid+" fcmap:"+this.fcmap;
    }

   /**
    * A failed super.clone() yields null rather than an exception, so callers must check for null.
    */
   public Object clone(){
      try {
         return super.clone();
      } catch (Exception ex) {
         return null;
      }
  }

    public void setCEEVlanId(int _vlanId) {
        CEEVlanId = _vlanId;
    }

    public int getCEEVlanId() {
        return CEEVlanId;
    }
    public void setCINVlanId(int _vlanId) {
        CINVlanId = _vlanId;
    }

    public int getCINVlanId() {
        return CINVlanId;
    }


    public int getCeeVersion() {
        return CeeVersion;
    }

    public void setCeeVersion(int ver) {
        CeeVersion=ver;
    }
    public int getCeeFlags()
    {
        return iCeeFlags;
    }
    public void setCeeFlags(int iceeFlags)
    {
        this.iCeeFlags = iceeFlags;
    }
    /**
     * Changes only through setCeeChangedFlag; editing the CEE values does not set it.
     */
    public boolean getCeeChangedFlag()
    {
        return bCEEChanged;
    }
    public void setCeeChangedFlag(boolean bchanged)
    {
        bCEEChanged = bchanged;
    }
    
    /**
     * Changes only through setCinChangedFlag; editing the CIN values does not set it.
     */
    public boolean getCinChangedFlag()
    {
        return bCINChanged;
    }
    public void setCinChangedFlag(boolean bchanged)
    {
        bCINChanged = bchanged;
    }
}
