/*
 * Holds priority group data for up to eight groups: the maximum supported count, a DCBX sync
 * value, per-group maximum bandwidth, type and update bytes, and two FcoePgInfo sets named current
 * and configured. SetFcoePgGetInfo copies caller arrays into these fields, and sync copies them
 * into another instance. Both write into arrays that already exist rather than replacing them.
 */
import java.io.Serializable;

public class FcoePgGetInfo implements Serializable
{
   /**
   * FcoePgGetInfo - constructor to create a fcoe pg get info.
   */
   public FcoePgGetInfo()
   {
      maxSupportedPGs = 0;
      dcbxSync = 0;

      // pgMaxBandwidth already exists here because its field initializer runs before the
      // constructor body; pgType and pgUpdate are created below.
      for (int i = 0; i < MENLO_MAX_ETS_PGS; i++) {
         pgMaxBandwidth[i] = 0;
      }

      pgType = new byte[MENLO_MAX_ETS_PGS];
      for (int i = 0; i < MENLO_MAX_ETS_PGS; i++) {
         pgType[i] = 0;
      }

      pgUpdate = new byte[MENLO_MAX_ETS_PGS];
      for (int i = 0; i < MENLO_MAX_ETS_PGS; i++) {
         pgUpdate[i] = 0;
      }

      current = new FcoePgInfo();
      configured = new FcoePgInfo();
   }

   /**
    * Each of the seven arrays must hold at least eight entries; only the first eight are read. The
    * two counts go straight into current.pgCount and configured.pgCount.
    */
   public void SetFcoePgGetInfo (int omaxsupppgs, int odcbxsync, int ocurrpgs, int oconfigpgs,
         byte[] oMaxbw, byte[] oPgTypes, byte[] oPgUpdate, byte [] ocurrBitmap, byte[] ocurrBw,
         byte[] oconfigBitmap, byte[] oconfigBw)
   {
      maxSupportedPGs = omaxsupppgs;
      dcbxSync = odcbxsync;
      current.pgCount = ocurrpgs;
      configured.pgCount = oconfigpgs;
      for (int i = 0; i < MENLO_MAX_ETS_PGS; i++) {
         pgMaxBandwidth[i] = oMaxbw[i];
      }

      for (int i = 0; i < MENLO_MAX_ETS_PGS; i++) {
         pgType[i] = oPgTypes[i];
      }

      for (int i = 0; i < MENLO_MAX_ETS_PGS; i++) {
         pgUpdate[i] = oPgUpdate[i];
      }

      for (int i = 0; i < MENLO_MAX_ETS_PGS; i++) {
         current.priority_group_bitmap[i] = (ocurrBitmap[i]);
      }

      for (int i = 0; i < MENLO_MAX_ETS_PGS; i++) {
         current.priority_group_bw[i] = ocurrBw[i];
      }

      for (int i = 0; i < MENLO_MAX_ETS_PGS; i++) {
         configured.priority_group_bitmap[i] = (oconfigBitmap[i]);
      }

      for (int i = 0; i < MENLO_MAX_ETS_PGS; i++) {
         configured.priority_group_bw[i] = oconfigBw[i];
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
    */
   public void sync(FcoePgGetInfo oFcoePgGetInfo)
   {
      // callStatus is not copied. The target's arrays and its current and configured objects must
      // exist, which the constructor ensures.
      oFcoePgGetInfo.maxSupportedPGs = maxSupportedPGs;
      oFcoePgGetInfo.dcbxSync = dcbxSync;

      for (int i = 0; i < MENLO_MAX_ETS_PGS; i++) {
         oFcoePgGetInfo.pgMaxBandwidth[i] = pgMaxBandwidth[i];
      }

      for (int i = 0; i < MENLO_MAX_ETS_PGS; i++) {
         oFcoePgGetInfo.pgType[i] = pgType[i];
      }

      for (int i = 0; i < MENLO_MAX_ETS_PGS; i++) {
         oFcoePgGetInfo.pgUpdate[i] = pgUpdate[i];
      }

      for (int i = 0; i < MENLO_MAX_ETS_PGS; i++) {
         oFcoePgGetInfo.current.priority_group_bitmap[i] = current.priority_group_bitmap[i];
         oFcoePgGetInfo.current.priority_group_bw[i] = current.priority_group_bw[i];
         oFcoePgGetInfo.configured.priority_group_bitmap[i] = configured.priority_group_bitmap[i];
         oFcoePgGetInfo.configured.priority_group_bw[i] = configured.priority_group_bw[i];
      }

      oFcoePgGetInfo.current.pgCount = current.pgCount;
      oFcoePgGetInfo.configured.pgCount = configured.pgCount;
   }

   public int getMaxSupportedPGs()
   {
      return maxSupportedPGs;
   }

   public int getDcbxSync()
   {
      return dcbxSync;
   }

   /**
    * The stored byte is widened with its sign, so a bandwidth byte of 0xC8 comes back as -56
    * rather than 200; getPgType and getPgUpdate behave the same way.
    */
   public int getPgMaxBandwidth(int index)
   {
      return pgMaxBandwidth[index];
   }

   public int getPgType(int index)
   {
      return pgType[index];
   }

   public int getPgUpdate(int index)
   {
      return pgUpdate[index];
   }

   public int maxSupportedPGs;
   public int dcbxSync;
   public byte[] pgMaxBandwidth = new byte[MENLO_MAX_ETS_PGS];
   public byte[] pgType;
   public byte[] pgUpdate;
   public FcoePgInfo current;
   public FcoePgInfo configured;
   private int callStatus;
   public static final int ETS_PGS_TYPE_FCOE = 0x01;
   public static final int ETS_PGS_TYPE_ETHERNET = 0x02;
   public static final int ETS_PGS_UPDATE_PG = 0x01;
   public static final int ETS_PGS_UPDATE_BW = 0x02;
   /**
    * Sets the size of every per-group array here, so index arguments to the getters must be 0 to
    * 7.
    */
   private static final int MENLO_MAX_ETS_PGS = 8;
}
