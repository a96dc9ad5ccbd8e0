/*
 * Describes one SCSI LUN reached through a host adapter: its 8-byte FCP LUN, its proxy, HBA, port
 * and physical HBA WWNs, its inquiry strings, its capacity, its drive letters and its masking
 * state. The constructors and the overloaded SetLunInfo methods each fill a different subset of
 * fields, and the other fields keep whatever they already hold. Masking keeps three flag pairs,
 * permanent and active, for the current, original and working values, and the masking methods move
 * values between them. FcpLun is transient and written by hand in writeObject and readObject, and
 * sync copies this LUN's state into another existing instance.
 */
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import javax.swing.JTree;

public class LunInfo
        implements Serializable
{

      // CONSTANTS
      // Link Status
      public static final int LINK_OK = 0;
      public static final int LINK_DOWN = 1;

      // Mask Modes
      public static final int MASK_MODE_ACTIVE = 0;
      public static final int MASK_MODE_PERM = 1;
      public static final int MASK_MODE_BOTH = 2;

      // Text Display Mode
      public static final int TEXT_DISPLAY_MODE_LONG = 1;
      public static final int TEXT_DISPLAY_MODE_SHORT = 2;

      // LunType
      public static final int LUN_TYPE_UNKNOWN = 0;
      public static final int LUN_TYPE_CONTROLLER = 1;
      public static final int LUN_TYPE_DISK = 2;
      public static final int LUN_TYPE_TAPE = 3;
      public static final int LUN_TYPE_MEDIA_CHANGER = 4;

      // OAS
      public static final int OAS_STATUS_DISABLED = 0;
      public static final int OAS_STATUS_ENABLED = 1;
      public static final int OAS_STATUS_NOT_SUPPORTED = 2;

      public static final int CHANGE_OAS_STATE_ON_ALL_LUNS =  -1;

      /**
       * OS LUN number shown by getLunNumber and toString, and set by most SetLunInfo overloads.
       */
      private int ScsiOSLun;
      /**
       * Status value stored by setStatus; the tree repaint there makes a displayed node pick up
       * the change.
       */
      private int Status;

      // gets set by SetLunInfo() call
      private String VendorId;
      private String ProductId;
      private String ProductRevision;
      private long Blocks;
      private long BlockLen;
      private Wwn HbaWWN;
      private Wwn PortWWN;
      private Wwn ProxyAddress;
      private Wwn PhysicalHbaWWN;
      /**
       * Transient, so default serialization skips it; writeObject and readObject move exactly 8
       * bytes by hand, so this array must stay 8 long.
       */
      private transient byte FcpLun[];


      // values determined by os function calls, or manually set by users of the class.
      private int nDriveLetters;
      private String sDriveLetters;
      private String OSDeviceName;
      private int isMpEnabled;
      private int adapterNumber;
      private int ScsiTargetNumber;
      private int hostAdapterNumber;

      /**
       * Any value other than TEXT_DISPLAY_MODE_SHORT makes toString produce the long form.
       */
      private int textDisplayMode = TEXT_DISPLAY_MODE_LONG;

      //Call status
      private int callStatus;
      private int lunType = LUN_TYPE_UNKNOWN;
      private int OasStatus = OAS_STATUS_NOT_SUPPORTED;
      private byte framePriority = 0;

      /**
       * Current mask flags, written by setMasked and read by isMasked.
       */
      private boolean maskedPerm = false;
      private boolean maskedActive = false;
      /**
       * Baseline flags, set only by setNewBaseMaskingValues and used by isOriginalMaskedValue and
       * restoreOriginalMaskingValue.
       */
      private boolean maskedOriginalPerm;
      private boolean maskedOriginalActive;
      /**
       * Working flags, changed by setWorkingMasked and toggleWorkingMaskedState and compared
       * against the baseline.
       */
      private boolean maskedWorkingPerm;
      private boolean maskedWorkingActive;

      private boolean lunMaskable;
      
      // Also accessible through isSelected/setSelected
      public boolean isCurrentlySelected;

      // Parent target; null until setParentScsiTarget is called
      private ScsiTargetInfo parentTarget = null;

      public LunInfo()
      {
            ProxyAddress = new Wwn();
            HbaWWN = new Wwn();
            PortWWN = new Wwn();
             PhysicalHbaWWN = new Wwn();
            VendorId = new String("");
            ProductId = new String("");
            ProductRevision = new String("");
            OSDeviceName = new String("");
            Blocks = 0;
            BlockLen = 0;
            ScsiOSLun = 0;
            // The 8-byte array is allocated here once; SetLunInfo and setFcpLun copy into it
            // rather than replacing it.
            FcpLun = new byte[8];
            nDriveLetters = 0;
            sDriveLetters = new String("");
            isMpEnabled = 0;
            hostAdapterNumber = 0;
      }

      /**
       * Copies the first 8 bytes of fcpLun, so later changes to the caller's array don't reach
       * this LUN; an array shorter than 8 throws IndexOutOfBoundsException.
       */
      public LunInfo(byte fcpLun[])
      {
            ProxyAddress = new Wwn();
            HbaWWN = new Wwn();
            PortWWN = new Wwn();
            PhysicalHbaWWN = new Wwn();
            VendorId = new String("");
            ProductId = new String("");
            ProductRevision = new String("");
            OSDeviceName = new String("");
            Blocks = 0;
            BlockLen = 0;
            ScsiOSLun = 0;
            FcpLun = new byte [8];
            System.arraycopy(fcpLun, 0, FcpLun, 0, 8);
            nDriveLetters = 0;
            sDriveLetters = new String("");
            isMpEnabled = 0;
            hostAdapterNumber = 0;
      }

      /**
       * Builds new Wwn objects from the given WWNs' bytes; the physical HBA WWN starts out equal
       * to the HBA WWN.
       */
      public LunInfo(Wwn proxy, Wwn hba, Wwn port, int scsiOSLun, byte fcpLun[] )
      {
            ProxyAddress = new Wwn(proxy.getWwn());
            HbaWWN = new Wwn(hba.getWwn());
            PortWWN = new Wwn(port.getWwn());
            PhysicalHbaWWN = new Wwn(hba.getWwn());
            VendorId = new String("");
            ProductId = new String("");
            ProductRevision = new String("");
            OSDeviceName = new String("");
            Blocks = 0;
            BlockLen = 0;
            ScsiOSLun = scsiOSLun;
            FcpLun = new byte [8];
            System.arraycopy(fcpLun, 0, FcpLun, 0, 8);
            nDriveLetters = 0;
            sDriveLetters = new String("");
            isMpEnabled = 0;
            hostAdapterNumber = 0;
      }

      /**
       * Clears the WWNs, inquiry strings, device name and capacity, then sets both LUN numbers;
       * drive letters, the multipath flag and the adapter numbers keep their values.
       */
      public void SetLunInfo( byte fcpLun[], int scsiOSLun)
      {
            ProxyAddress = new Wwn();
            HbaWWN = new Wwn();
            PortWWN = new Wwn();
            PhysicalHbaWWN = new Wwn();
            VendorId = new String("");
            ProductId = new String("");
            ProductRevision = new String("");
            OSDeviceName = new String("");
            Blocks = 0;
            BlockLen = 0;
            ScsiOSLun = scsiOSLun;
            System.arraycopy(fcpLun, 0, FcpLun, 0, 8);
      }
      /**
       * Same reset as the two-argument overload, and also stores the drive-letter count and a copy
       * of the letters string.
       */
      public void SetLunInfo( byte fcpLun[], int scsiOSLun, int nDriveLetters, String sDriveLetters)
      {
            ProxyAddress = new Wwn();
            HbaWWN = new Wwn();
            PortWWN = new Wwn();
            PhysicalHbaWWN = new Wwn();
            VendorId = new String("");
            ProductId = new String("");
            ProductRevision = new String("");
            OSDeviceName = new String("");
            Blocks = 0;
            BlockLen = 0;
            ScsiOSLun = scsiOSLun;
            System.arraycopy(fcpLun, 0, FcpLun, 0, 8);
            this.nDriveLetters = nDriveLetters;
            this.sDriveLetters = new String(sDriveLetters);
      }
      /**
       * Sets the inquiry data, capacity and LUN numbers but leaves the WWNs and device name alone;
       * a null string argument throws NullPointerException.
       */
      public void SetLunInfo(String pVid, String pPid, String pRev,
                             long lSize, long lBlockLen, int scsiOSLun, byte [] fcpLun)
      {
            VendorId = new String(pVid.toString());
            ProductId = new String(pPid.toString());
            ProductRevision = new String(pRev.toString());
            Blocks = lSize;
            BlockLen = lBlockLen;
            ScsiOSLun = scsiOSLun;
            System.arraycopy(fcpLun, 0, FcpLun, 0, 8);
      }

      /**
       * Replaces all four WWNs with copies, the physical one again taken from hba, and clears the
       * multipath flag.
       */
      public void SetLunInfo(Wwn proxy, Wwn hba, Wwn port)
      {
            ProxyAddress = new Wwn(proxy.getWwn());
            HbaWWN = new Wwn(hba.getWwn());
            PortWWN = new Wwn(port.getWwn());
            PhysicalHbaWWN = new Wwn(hba.getWwn());
            isMpEnabled = 0;

      }

      /**
       * Copies the target's WWNs and target number; the parent link is not set here and needs a
       * separate setParentScsiTarget call.
       */
      public void SetLunInfo(ScsiTargetInfo si, int adapterNumber, int enabled, RmStub mp, HBAnyware hba)
      {
        ProxyAddress = new Wwn(si.getProxyAddress().getWwn());
        HbaWWN = new Wwn(si.getHbaWWN().getWwn());
        PortWWN = new Wwn(si.getPortWWN().getWwn());
        PhysicalHbaWWN = new Wwn(si.getHbaWWN().getWwn());
        ScsiTargetNumber = si.getScsiTargetNumber();
        this.adapterNumber = adapterNumber;
        isMpEnabled = enabled;
      }

      /**
       * Unlike the other inquiry overload, this sets the OS device name and leaves ScsiOSLun and
       * FcpLun unchanged.
       */
      public void SetLunInfo(String pVid, String pPid, String pRev, long lSize, long lBlockLen, String OSDeviceName)
      {

        VendorId = new String(pVid.toString());
        ProductId = new String(pPid.toString());
        ProductRevision = new String(pRev.toString());
        Blocks = lSize;
        BlockLen = lBlockLen;
        this.OSDeviceName = new String(OSDeviceName.toString());
      }

      /**
       * Stores the given reference as is, whereas SetLunInfo stores a copy of the device name.
       */
      public void setUdevName( String OSDeviceName)
      {
            this.OSDeviceName = OSDeviceName;
      }
      /**
       * Overwrites the existing array's contents, so an array obtained earlier from getFcpLun also
       * shows the new bytes.
       */
      public void setFcpLun(byte fcpLun[])
      {
            System.arraycopy(fcpLun, 0, FcpLun, 0, 8);
      }

      public Wwn getProxyAddress(){return this.ProxyAddress;}
      public Wwn getHbaWWN(){return this.HbaWWN;}
      public Wwn getPortWWN(){return this.PortWWN;}
      public Wwn getPhysicalHbaWwn() {return this.PhysicalHbaWWN;}
      /**
       * Keeps the given object itself, so later changes to it also change this LUN.
       */
      public void setPhysialHbaWwn(Wwn physical) {this.PhysicalHbaWWN=physical;}
      /**
       * Formats the 8 bytes as two-digit lowercase hex separated by spaces, e.g. bytes
       * 0,1,0,0,0,0,0,0 give "00 01 00 00 00 00 00 00".
       */
      public String getFcpLunString()
      {
            String fcplun = new String("");
            for (int i = 0; i < 8; i++) {
              // A negative byte is sign-extended to an int, so -1 becomes "ffffffff"; the last two
              // characters, "ff", are kept below.
              String temp = Integer.toHexString((FcpLun[i]));
              if (temp.length() == 1) {
                    temp = "0" + temp;
              }
              else if (temp.length() > 2) {
                    temp = temp.substring(temp.length()-2);
              }
              if (i != 0) {
                    fcplun += " ";
              }
              fcplun += temp;
            }
            return fcplun;
      }
      public String getVendorId(){return this.VendorId;}
      public String getProductId(){return this.ProductId;}
      public String getProductRevision(){return this.ProductRevision;}
      public long getBlocks(){return this.Blocks;}
      public long getBlockLen(){return this.BlockLen;}
      public long getCapacity(){return this.Blocks*this.BlockLen;}
      /**
       * Divides the byte count by 2^20 as a double and adds 0.5 before truncating, which rounds to
       * the nearest MB: 3072 blocks of 512 bytes give 1.5 + 0.5, so the result is 2.
       */
      public long getCapacityInMB(){return (long)(Blocks*BlockLen/Math.pow(2,20)+0.5);}
      public int getAdapterNumber(){return adapterNumber;}
      public int getScsiTargetNumber(){return this.ScsiTargetNumber;}
      public int getLunMultipulseEnabled(){return this.isMpEnabled;}
      public int getScsiOSLun(){return this.ScsiOSLun;}
      /**
       * Returns the internal array itself, so writes by the caller change this LUN.
       */
      public byte[] getFcpLun(){return FcpLun;}
      /**
       * num must be between 0 and 7, or ArrayIndexOutOfBoundsException is thrown.
       */
      public byte getFcpLunByte(int num){ return FcpLun[num]; }
      public String getOSDeviceName(){return OSDeviceName;}

      /**
       * Only MASK_MODE_PERM selects the permanent flag; every other value, MASK_MODE_BOTH
       * included, sets only the active flag. The methods below choose the flag the same way.
       */
      public void setMasked( boolean enable, int type)
      {
            if( type == MASK_MODE_PERM)
            {
                  this.maskedPerm = enable;
            }
            else
            {
                  this.maskedActive = enable;
            }
      }

      public void setWorkingMasked( boolean enable, int type)
      {
            if( type == MASK_MODE_PERM)
            {
                  this.maskedWorkingPerm = enable;
            }
            else
            {
                  this.maskedWorkingActive = enable;
            }
      }

      public void toggleWorkingMaskedState (int type)
      {
            if (type == MASK_MODE_PERM)
            {
                  if (this.maskedWorkingPerm == true)
                  {
                  this.maskedWorkingPerm = false;
                  }
                  else
                        this.maskedWorkingPerm = true;
            }
            else
            {
                  if (this.maskedWorkingActive == true)
                        this.maskedWorkingActive = false;
                  else
                        this.maskedWorkingActive = true;
            }
      }

      public boolean isMasked( int type)
      {
            if( type == MASK_MODE_PERM )
            {
                  return this.maskedPerm;
            }
            else
            {
                  return this.maskedActive;
            }
      }

      public boolean isWorkingMasked (int type)
      {
            if( type == MASK_MODE_PERM )
            {
                  return this.maskedWorkingPerm;
            }
            else
            {
                  return this.maskedWorkingActive;
            }
      }

      /**
       * True when the working flag for the chosen mode equals its baseline, meaning it has not
       * been changed since the baseline was set.
       */
      public boolean isOriginalMaskedValue (int type)

      {
            if( type == MASK_MODE_PERM )
            {
                  if (this.maskedWorkingPerm == this.maskedOriginalPerm)
                  {
                        //Working and original values are the same, no change has occured.
                        return true;
                  }
                  else
                        return false;
            }
                  else
                  {
                        if (this.maskedWorkingActive == this.maskedOriginalActive)
                        return true;
                        else
                        return false;
                  }
            }
      public void restoreOriginalMaskingValue (int type)
      {
                  if( type == MASK_MODE_PERM )
                  {
                        this.maskedWorkingPerm = this.maskedOriginalPerm;
                  }
            else
            {
                        this.maskedWorkingActive = this.maskedOriginalActive;
            }
      }

      /**
       * Copies the current flag into both the baseline and the working flag, so
       * isOriginalMaskedValue returns true for that mode afterwards.
       */
      public void setNewBaseMaskingValues(int type)
      {
            if (type == MASK_MODE_PERM)
            {
                  this.maskedOriginalPerm = this.maskedWorkingPerm = this.maskedPerm;
            }
            else
            {
                  this.maskedOriginalActive = this.maskedWorkingActive = this.maskedActive;
            }
      }

      public void setLunMaskable( boolean maskable)
      {
            this.lunMaskable = maskable;
      }
      public boolean isLunMaskable()
      {
            return this.lunMaskable;
      }

      public int getLunType() { return lunType; }
      public void setLunType(int type) { lunType = type; }

      public boolean isSelected() { return isCurrentlySelected; }
      public void setSelected( boolean selectedState) { isCurrentlySelected = selectedState; }

      /**
       * The status is stored before the repaint, so a null tree throws NullPointerException only
       * after the new status is already kept.
       */
      public void setStatus( int status, JTree tree)
      {
            this.Status = status;
            tree.repaint();
      }

      public int getStatus() { return this.Status; }

      public void setCallStatus(int callS)
      {
            callStatus = callS;
      }

      public int getCallStatus()
      {
            return callStatus;
      }

      /**
       * Pads the number with leading spaces to three characters: 7 gives "  7", while 1234 is
       * returned unchanged.
       */
      public String getLunNumber()
      {
            String lunStr = Integer.toString(this.ScsiOSLun);
            while (lunStr.length() < 3)
            {
                  lunStr =  " " + lunStr;
            }

        return lunStr;
      }

      public void setTextDisplayMode( int mode){ this.textDisplayMode = mode; }
      /**
       * In short mode this returns the bare number. Otherwise, with ScsiOSLun 5, nDriveLetters 2
       * and sDriveLetters "EF", the result is "LUN   5 [E:\,F:\]".
       */
      @Override
      public String toString()
      {
            String returnStr = Integer.toString(ScsiOSLun);
            if( this.textDisplayMode == TEXT_DISPLAY_MODE_SHORT)
                  return returnStr;
            else
        {
            while (returnStr.length() < 3)
            {
                  returnStr =  " " + returnStr;
            }

            returnStr = "LUN " + returnStr;
            if (this.nDriveLetters != 0)
                  {
                        returnStr = returnStr + " [";
                  }

            // The closing bracket is added together with the last letter, so with no drive letters
            // neither bracket appears.
            for (int i = 0 ; i < this.nDriveLetters ; i++)
            {
                  returnStr = returnStr  + this.sDriveLetters.charAt(i) + ":\\";
                  if (i != this.nDriveLetters - 1)
                  {
                        returnStr = returnStr + ",";
                  }
                  else
                  {
                        returnStr = returnStr + "]";
                  }
            }

            return returnStr;
            }
      }
      /**
       * The 8 FcpLun bytes follow the default fields, and readObject must read them back in that
       * same order.
       */
      private void writeObject(ObjectOutputStream stream) throws IOException {
            stream.defaultWriteObject();
            // now save fcpLun local variable...
            for (int i = 0; i < 8; i++)
            {
                  stream.writeByte(FcpLun[i]);
            }
      }

      private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
      {
            stream.defaultReadObject();
            // read back local variable...
            FcpLun = new byte[8];
            for (int i = 0; i < 8; i++) {
              FcpLun[i] = stream.readByte();
            }
      }

    public void setOasStatus( int oasStatus ) { this.OasStatus = oasStatus; }
    public int getOasStatus( ) { return this.OasStatus; }
    public void setFramePriority( byte priority ) { this.framePriority = priority; }
    public byte getFramePriority( ) { return this.framePriority; }

    public void setParentScsiTarget( ScsiTargetInfo tp ) { parentTarget = tp; }
    public ScsiTargetInfo getParentScsiTarget( ) { return parentTarget; }

    /**
     * Writes new Wwn and String copies into old, so the two share none of them, but the LUN bytes
     * go into old's existing array, which must be 8 long. textDisplayMode, callStatus and
     * parentTarget are not copied.
     */
    public void sync(LunInfo old) {
      old.ProxyAddress = new Wwn(this.ProxyAddress.getWwn());
      old.PortWWN = new Wwn(this.PortWWN.getWwn());
      old.HbaWWN = new Wwn(this.HbaWWN.getWwn());
      // Taken from PhysicalHbaWWN, so old keeps this LUN's physical WWN even when it differs from
      // the HBA WWN.
      old.PhysicalHbaWWN = new Wwn(this.PhysicalHbaWWN.getWwn());
      old.VendorId = new String(this.VendorId);
      old.ProductId = new String(this.ProductId);
      old.ProductRevision = new String(this.ProductRevision);
      old.sDriveLetters = new String(this.sDriveLetters);
      old.Blocks = this.Blocks;
      old.BlockLen = this.BlockLen;
      old.isMpEnabled = this.isMpEnabled;
      old.adapterNumber = this.adapterNumber;
      old.hostAdapterNumber = this.hostAdapterNumber;
      old.ScsiTargetNumber = this.ScsiTargetNumber;
      old.ScsiOSLun = this.ScsiOSLun;
      System.arraycopy(this.FcpLun,0, old.FcpLun, 0, 8);
      old.Status = this.Status;
      old.nDriveLetters = this.nDriveLetters;
      old.OSDeviceName = new String(this.OSDeviceName);
      old.maskedPerm = this.maskedPerm;
      old.maskedActive = this.maskedActive;
      old.maskedOriginalPerm = this.maskedOriginalPerm;
      old.maskedOriginalActive = this.maskedOriginalActive;
      old.maskedWorkingPerm = this.maskedWorkingPerm;
      old.maskedWorkingActive = this.maskedWorkingActive;
      old.isCurrentlySelected = this.isCurrentlySelected;
      old.lunMaskable = this.lunMaskable;
      old.lunType = this.lunType;
      old.OasStatus = this.OasStatus;
      old.framePriority = this.framePriority;
    }

}
