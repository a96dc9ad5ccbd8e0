/*
 * Holds one SCSI target seen through a Fibre Channel port: its WWNs, bus, target and LUN numbers,
 * FC ID, OS device name, node status flags and a LUN list. The all-LUNs-unmasked state is kept per
 * mask mode as a current copy and an original copy. Callers can change it, compare it with the
 * original, revert to the original, or commit the change as the new original. sync copies identity
 * and mask state into another instance, and toString picks the display form from
 * targetBindingType.
 */
import java.io.Serializable;
import java.util.ArrayList;

public class ScsiTargetInfo extends TargetInfo implements Serializable
 {
   public ArrayList lunList = new ArrayList();
   public Wwn	HbaWWN;
	public Wwn	NodeWWN;
	public Wwn	PortWWN;
	public int	ScsiBusNumber;
	public int	ScsiTargetNumber;
	public int	ScsiOSLun;
	public long	FcpLun;
	public int	FcId;
	public String OsDeviceName;
	boolean		nodeExists;
	boolean		nodeReady;
	boolean		nodeLinkDown;
	boolean		nodeUnmapped;
	boolean     nodePersistentBinding;

	/**
	 * Current and original copies for the permanent and active modes; all start false.
	 */
	boolean     allLunsUnmaskedPerm		= false;
	boolean     allLunsUnmaskedActive	= false;
	boolean     allLunsUnmaskedOriginalPerm	= false;
	boolean     allLunsUnmaskedOriginalActive	= false;

	/**
	 * Every method that takes a mode treats any value other than MASK_MODE_PERM as the active
	 * mode.
	 */
	public static final int MASK_MODE_PERM = 1;
	public static final int MASK_MODE_ACTIVE = 2;

    public static final int LINK_OK = 0;
	public static final int LINK_DOWN = 1;

	public int	targetBindingType	= 1;    // 1-WWPN, 2-WWNN, 3-D_ID

	/**
	 * Stays -1 until setTargetBindInitialized sets it to 0; nothing here resets it.
	 */
	private int	targetBindInitialized	= -1;
	private int	oasLunCount		= 0;

   /**
    * Fills every WWN and the device name with empty objects so the getters and sync never see
    * null; the node flags keep Java's default of false.
    */
   public ScsiTargetInfo()
	{
	  ProxyAddress = new Wwn();
	  HbaWWN = new Wwn();
	  NodeWWN = new Wwn();
	  PortWWN = new Wwn();
	  ScsiBusNumber = 0;
	  ScsiTargetNumber = 0;
	  ScsiOSLun = 0;
	  FcId = 0;
	  FcpLun = 0;
	  OsDeviceName = new String();
	}

   /**
    * Stores the given Wwn references directly but copies the device name; all node status flags
    * start false.
    */
   public ScsiTargetInfo(Wwn ProxyAddress, Wwn HbaWwn, Wwn NodeWwn, Wwn PortWwn, int ScsiBusNumber,
						   int ScsiTargetNumber, int ScsiOSLun, int FcId, long FcpLun, String OsDeviceName)
	{
	  this.ProxyAddress = ProxyAddress;
	  this.HbaWWN = HbaWwn;
	  this.NodeWWN = NodeWwn;
	  this.PortWWN = PortWwn;

	  this.ScsiBusNumber = ScsiBusNumber;
	  this.ScsiTargetNumber = ScsiTargetNumber;
	  this.ScsiOSLun = ScsiOSLun;
	  this.FcId = FcId;
	  this.FcpLun = FcpLun;
	  this.OsDeviceName = new String(OsDeviceName.toString());
	  this.nodeExists = false;
	  this.nodeReady = false;
	  this.nodeLinkDown = false;
	  this.nodeUnmapped = false;
	  this.nodePersistentBinding = false;
	}

   /**
    * Overwrites all identity fields and node flags in place; the mask state, lunList and OAS count
    * are left as they were.
    */
   public void SetScsiTargetInfo(Wwn ProxyAddress, Wwn HbaWwn, Wwn NodeWwn, Wwn PortWwn, int ScsiBusNumber,
						   int ScsiTargetNumber, int ScsiOSLun, int FcId, long FcpLun, String OsDeviceName,
						   boolean nodeExists, boolean nodeReady, boolean nodeLinkDown, boolean nodeUnmapped,
						   boolean nodePersistentBinding)
	{
	  this.ProxyAddress = ProxyAddress;
	  this.HbaWWN = HbaWwn;
	  this.NodeWWN = NodeWwn;
	  this.PortWWN = PortWwn;

	  this.ScsiBusNumber = ScsiBusNumber;
	  this.ScsiTargetNumber = ScsiTargetNumber;
	  this.ScsiOSLun = ScsiOSLun;
	  this.FcId = FcId;
	  this.FcpLun = FcpLun;
	  this.OsDeviceName = new String(OsDeviceName.toString());
	  this.nodeExists = nodeExists;
	  this.nodeReady = nodeReady;
	  this.nodeLinkDown = nodeLinkDown;
	  this.nodeUnmapped = nodeUnmapped;
	  this.nodePersistentBinding = nodePersistentBinding;
	}

   public Wwn getHbaWWN() { return(HbaWWN); }
   public Wwn getNodeWWN() { return(NodeWWN); }
   public Wwn getPortWWN() { return(PortWWN); }

   public int getScsiBusNumber() { return(ScsiBusNumber); }
   public int getScsiTargetNumber() { return(ScsiTargetNumber); }
   public int getScsiOSLun() { return(ScsiOSLun); }
   public long getFcpLun() { return(FcpLun); }
   public int getFcId() { return(FcId); }
   public String getOSDeviceName() { return(OsDeviceName); }

   /**
    * Builds an 8-byte LUN in which only byte 1 holds the low byte of FcpLun and every other byte
    * is zero. It prints as four space-separated groups of two hex bytes. FcpLun 5 gives 0005 0000
    * 0000 0000; FcpLun 300 keeps only its low byte 0x2c, giving 002c 0000 0000 0000.
    */
   public String getHierLunString()
    {
      byte[] hierLun = new byte[8];
      String hierLunString = "";
      int i;
      String tmp;

      Integer fcplun = new Integer((int) FcpLun);
      hierLun[1] = fcplun.byteValue();

      for (i=0; i<8; i++)
		{

           Byte myByte = new Byte(hierLun[i]);
           tmp = Integer.toHexString(myByte.intValue() & 0xff);

	   // Pads single hex digits so each byte takes two characters.
	   if (tmp.length() == 1)
	     tmp = "0" + tmp;

           hierLunString += tmp;

		   if ((i < 7) && (i == 1 || i==3 || i==5))
			{
			  hierLunString += " ";
			}
		}

      return hierLunString;
    }

   public boolean isNodeExist() { return(nodeExists); }
   public boolean isNodeReady() { return(nodeReady); }
   public boolean isNodeLinkDown() { return(nodeLinkDown); }
   public void setNodeUnmapped(boolean f) { nodeUnmapped = f; }
   public boolean isNodeUnmapped() { return(nodeUnmapped); }
   public boolean isPersistentBinding() { return(nodePersistentBinding); }

   public boolean areAllLunsUnmasked(int mode)
   {
      if (mode == MASK_MODE_PERM)
		return allLunsUnmaskedPerm;
      else
		return allLunsUnmaskedActive;
   }

   public void setAllLunsUnmasked(boolean allFlag, int mode)
   {
      if (mode == MASK_MODE_PERM)
		allLunsUnmaskedPerm = allFlag;
      else
		allLunsUnmaskedActive = allFlag;
   }

   /**
    * True when the current value for the mode still equals its original.
    */
   public boolean isOriginalAllLunsUnmaskedValue(int mode)
   {
      if (mode == MASK_MODE_PERM)
        {
		  if (allLunsUnmaskedPerm == allLunsUnmaskedOriginalPerm)
			return true;
		  else
			return false;
		}
      else
		{
		  if (allLunsUnmaskedActive == allLunsUnmaskedOriginalActive)
			return true;
		  else
			return false;
		}
   }

   public void restoreOriginalAllLunsUnmaskedValue(int mode)
   {
	  if (mode == MASK_MODE_PERM)
		 allLunsUnmaskedPerm = allLunsUnmaskedOriginalPerm;
	  else
		 allLunsUnmaskedActive = allLunsUnmaskedOriginalActive;
   }

   public boolean getOriginalAllLunsUnmaskedValue(int mode)
   {
	  if (mode == MASK_MODE_PERM)
		return allLunsUnmaskedOriginalPerm;
	  else
		return allLunsUnmaskedOriginalActive;
   }

   /**
    * Commits the current value as the new original, which later restores and comparisons then use.
    */
   public void setNewOriginalAllLunsUnmaskedValue(int mode)
   {
	  if (mode == MASK_MODE_PERM)
		allLunsUnmaskedOriginalPerm = allLunsUnmaskedPerm;
	  else
		allLunsUnmaskedOriginalActive = allLunsUnmaskedActive;
   }


   /**
    * Pads the FC ID to six hex digits, so FC ID 0x10a00 shows as the WWPN followed by (010a00).
    */
   public String getTargetWwpnPlusFcIdString()
	{
	  String fcidstring = Integer.toHexString(FcId);

	  while (fcidstring.length() < 6)
		fcidstring = "0" + fcidstring;

	  return PortWWN.toString() + " (" + fcidstring + ")";
	}

   /**
    * Binding type 3 prints the FC ID in upper-case hex without padding, for example 10A00. If the
    * chosen WWN is null or the type is unknown, the port WWN is used when present, otherwise an
    * empty string.
    */
   public String toString()
	{
	  if ((targetBindingType == 1) && (PortWWN != null))
		{
		  return(PortWWN.toString());
		}
	  else if ((targetBindingType == 2) && (NodeWWN != null))
		{
		  return(NodeWWN.toString());
		}
	  else if (targetBindingType == 3)
		{
		  return(Integer.toHexString(FcId).toUpperCase());
		}

	  if (PortWWN != null)
		{
		  return(PortWWN.toString());
		}

	  return("");
	}

   /**
    * TargetInfo.sync copies the base fields first. The WWNs and device name are then copied into
    * new objects, so dest shares none of them. Node flags, binding type, lunList, OAS count and
    * bind state are not copied.
    */
   public void sync(ScsiTargetInfo dest)
	{
	  super.sync(dest);

	  dest.PortWWN = new Wwn(PortWWN.getWwn());
	  dest.NodeWWN = new Wwn(NodeWWN.getWwn());
	  dest.HbaWWN = new Wwn(HbaWWN.getWwn());
	  dest.OsDeviceName = new String(OsDeviceName);

	  dest.ScsiBusNumber = ScsiBusNumber;
	  dest.ScsiTargetNumber = ScsiTargetNumber;
	  dest.ScsiOSLun = ScsiOSLun;
	  dest.FcpLun = FcpLun;
	  dest.FcId = FcId;

	  dest.allLunsUnmaskedPerm = allLunsUnmaskedPerm;
	  dest.allLunsUnmaskedActive = allLunsUnmaskedActive;
	  dest.allLunsUnmaskedOriginalPerm = allLunsUnmaskedOriginalPerm;
	  dest.allLunsUnmaskedOriginalActive = allLunsUnmaskedOriginalActive;
	}

   public boolean isTargetBindInitialized()
	{
	  if (targetBindInitialized == 0)
		{
		  return(true);
		}
	  else
		{
		  return(false);
		}
	}

   public void setTargetBindInitialized()
	{
	  targetBindInitialized = 0;
	}

   /**
    * The counter has no floor, so more decrements than increments leave it negative.
    */
   public void incrementOasLunCount()
	{
	  oasLunCount++;
	}

   public void decrementOasLunCount()
	{
	  oasLunCount--;
	}

   public int getOasLunCount()
	{
	  return(oasLunCount);
	}

   public void setOasLunCount(int oasLunCount)
	{
	  this.oasLunCount = oasLunCount;
	}

}
