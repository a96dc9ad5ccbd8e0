/*
 * Holds one virtual function's proxy WWN, PF and VF MACs, VLAN id, link status, transmit rate and
 * call status. The VF MAC alone identifies an entry: isEqual and toString use nothing else. sync
 * writes fresh copies of the address objects and rate into another instance.
 */
import java.io.Serializable;

public class VFInfo implements Serializable {

    private Wwn proxyAddress;
    private Mac pfMac;
    private Mac vfMac;//look as key
    private int vlanID;
    private int linkStatus;
    private String transmitRate;
    private int callStatus;

    public VFInfo(){
        proxyAddress = new Wwn();
        pfMac = new Mac();
        vfMac = new Mac();
        vlanID = 0;
        linkStatus = 0;
        // callStatus is not set by either constructor, so it starts at the int default of 0.
        transmitRate = new String();
    }

    public VFInfo(Wwn _proxyAddress,Mac _pfMac,Mac _vfMac){
        proxyAddress = _proxyAddress;
        pfMac = _pfMac;
        vfMac = _vfMac;
        vlanID = 0;
        linkStatus = 0;
        transmitRate = new String();
    }

    /**
     * The given objects are stored as references, not copied.
     */
    public void setVFInfo(Wwn _proxyAddress,Mac _pfMac,Mac _vfMac){
        proxyAddress = _proxyAddress;
        pfMac = _pfMac;
        vfMac = _vfMac;
        
    }

    public void setVFInfo(int _vlanID, int _linkStatus, String _transmitRate){
        vlanID = _vlanID;
        linkStatus = _linkStatus;
        transmitRate = _transmitRate;
    }
    
    public Wwn getProxyAddress(){
        return proxyAddress;
    }

    public Mac getPfMac(){
        return pfMac;
    }

    public Mac getVfMac(){
        return vfMac;
    }

    public int getVlanID(){
        return vlanID;
    }

    public int getLinkStatus(){
        return linkStatus;
    }

    public void setLinkStatus(int linkstatus){
        linkStatus = linkstatus;
    }

    public String getTransmitRate(){
        return transmitRate;
    }

    /**
     * Only the VF MACs are compared through Mac.isEqual; the proxy address, PF MAC, VLAN and
     * status fields are ignored. A null argument throws a NullPointerException.
     */
    public boolean isEqual(VFInfo vfinfo){
        Mac mac = vfinfo.getVfMac();
        if(!mac.isEqual(vfMac)){
            return false;
        }else{
            return true;
        }
    }

    public String toString(){
        return vfMac.toString();
    }

    public void setCallStatus(int status){
        callStatus=status;
    }

    public int getCallStatus(){
        return callStatus;
    }
    /**
     * New Wwn, Mac and String objects are built, so the target shares no address objects with this
     * one. Only pfMac may be null here. callStatus is not copied.
     */
    public void sync(VFInfo vfInfo)
    {
        vfInfo.proxyAddress = new Wwn(this.proxyAddress.getWwn());
        vfInfo.pfMac = (this.pfMac == null) ? null : new Mac(this.pfMac.getMac());
        vfInfo.vfMac = new Mac(this.vfMac.getMac());
        vfInfo.vlanID = this.vlanID;
        vfInfo.linkStatus = this.linkStatus;
        vfInfo.transmitRate = new String(this.transmitRate);

    }
}
