/*
 * Holds the FCoE FIP settings of a port: FIP mode, parameter version, VLAN id, FC-MAP, supported
 * and preferred address modes, and fabric and switch names as eight-byte Wwns. SetFcoeFipInfo
 * fills the fields that apply to the given FIP mode, and sync copies everything but callStatus
 * into another instance.
 */
import java.io.Serializable;

public class FcoeFipInfo implements Serializable
{
    /**
    * FcoeFipInfo - constructor to create a fcoe fip info.
    */
   public FcoeFipInfo()
   {
      fip_mode = 0;
      vlanid = 0;
      fcmap = 0;
      // A new instance starts at parameter version 1 with both names as fresh Wwn objects, which
      // SetFcoeFipInfo and sync later write into byte by byte.
      version = FCOE_FIP_PARAM_VERSION1;

      fabric_name = new Wwn();
      switch_name = new Wwn();
      callStatus = 0;
   }

   public void SetFcoeFipInfo (int oversion, int ofcmap, int ovlanid, byte osupp_addr, byte opref_addr, byte ofip_mode,
                               byte[] ofabric, byte[] oswitch)
   {
      fip_mode = ofip_mode;
      version = oversion;

      // Mode 1 equals FCOE_FIP_ENABLED: address modes, VLAN id and both names are taken and fcmap
      // is left as it was, so ofabric and oswitch need at least eight bytes. Any other mode takes
      // only fcmap and VLAN id and leaves the address modes and names unchanged.
      if (fip_mode == 1) {
          supported_addr_mode = (osupp_addr);
          preferred_addr_mode = (opref_addr);
          vlanid = ovlanid;
          for (int i = 0; i < 8; i++) {
             fabric_name.setWwnByte(i, (ofabric[i]));
          }
          for (int i = 0; i < 8; i++) {
             switch_name.setWwnByte(i, (oswitch[i]));
          }
      } else {
          fcmap = ofcmap;
          vlanid = ovlanid;
      }
   }

   public void setCallStatus(int oCallStatus)
   {
      callStatus = oCallStatus;
   }

   public int getCallStatus()
   {
      return callStatus;
   }

   /**
    * sync - copies the contents of this instance to the reference passed in.
    * @param oFcoeFipInfo FcoeFipInfo reference to the instance of FcoeFipInfo to
    * set with the contents from this instance.
    */
   public void sync(FcoeFipInfo oFcoeFipInfo)
   {
      oFcoeFipInfo.fip_mode = fip_mode;
      oFcoeFipInfo.supported_addr_mode = supported_addr_mode;
      oFcoeFipInfo.preferred_addr_mode = preferred_addr_mode;
      oFcoeFipInfo.vlanid = vlanid;
      oFcoeFipInfo.version = version;
      oFcoeFipInfo.fcmap = fcmap;

      // Bytes are written into the target's existing Wwn objects, so the target's fabric_name and
      // switch_name must already be set, as the constructor does.
      for (int i = 0; i < 8; i++) {
         oFcoeFipInfo.fabric_name.setWwnByte(i, fabric_name.getWwnByte(i));
      }

      for (int i = 0; i < 8; i++) {
         oFcoeFipInfo.switch_name.setWwnByte(i, switch_name.getWwnByte(i));
      }
   }

   public int getFcMap()
   {
      return fcmap;
   }

   public int getVlanId()
   {
      return vlanid;
   }

   public int getVersion()
   {
      return version;
   }

   public byte getFipMode()
   {
      return fip_mode;
   }

   public void setFipMode(byte ofipmode)
   {
      fip_mode = ofipmode;
   }

   public void setSupportedAddrMode(byte osuppaddrmode)
   {
      supported_addr_mode = osuppaddrmode;
   }

   public void setPreferredAddrMode(byte oprefaddrmode)
   {
      preferred_addr_mode = oprefaddrmode;
   }

   public byte getSupportedAddrMode()
   {
      return supported_addr_mode;
   }

   public byte getPreferredAddrMode()
   {
      return preferred_addr_mode;
   }

   public void setVlanId(int ovlanid)
   {
      vlanid = ovlanid;
   }

   public void setFcMap(int of_map)
   {
      fcmap = of_map;
   }

   /**
    * Index 0 to 7 covers the eight bytes this class copies.
    */
   public byte getFabricNameByte(int index)
   {
      return fabric_name.getWwnByte(index);
   }

   public byte getSwitchNameByte(int index)
   {
      return switch_name.getWwnByte(index);
   }


   public byte fip_mode;
   public int version;
   public int vlanid;
   public int fcmap;
   public int callStatus;
   public static final byte FCOE_SPMA_ADDR_MODE = 0x01;
   public static final byte FCOE_FPMA_ADDR_MODE = 0x02;
   /**
    * Equals FCOE_SPMA_ADDR_MODE | FCOE_FPMA_ADDR_MODE, that is 0x01 | 0x02 = 0x03.
    */
   public static final byte FCOE_ADDR_MODE_BOTH = 0x03;
   public static final byte FIP_SUPPORTED_ADDR_MODE_SPMA = FCOE_SPMA_ADDR_MODE;
   public static final byte FIP_SUPPORTED_ADDR_MODE_FPMA = FCOE_FPMA_ADDR_MODE;
   public static final byte FIP_SUPPORTED_ADDR_MODE_SPMA_AND_FPMA = FCOE_ADDR_MODE_BOTH;
   public static final byte FIP_PREFERRED_ADDR_MODE_SPMA = FCOE_SPMA_ADDR_MODE;
   public static final byte FIP_PREFERRED_ADDR_MODE_FPMA = FCOE_FPMA_ADDR_MODE;
   public static final int FCOE_FIP_PARAM_VERSION1 = 1;
   public static final int FCOE_FIP_ENABLED = 1;
   public static final int FCOE_FIP_DISABLED = 0;

   public byte supported_addr_mode = 0;
   public byte preferred_addr_mode = 0;
   public Wwn fabric_name;
   public Wwn switch_name;


}
