/*
 * Holds one set of priority group settings: a group count plus eight-entry bitmap and bandwidth
 * byte arrays. Both constructors allocate fresh arrays. SetFcoePgInfo, the setters and sync write
 * into arrays that already exist, so an FcoePgGetInfo holding this object sees the updates.
 */
import java.io.Serializable;

public class FcoePgInfo implements Serializable
{
   public FcoePgInfo()
   {
      pgCount = 0;

      priority_group_bitmap = new byte[MENLO_MAX_ETS_PGS];
      for (int i = 0; i < MENLO_MAX_ETS_PGS; i++) {
         priority_group_bitmap[i] = 0;
      }

      priority_group_bw = new byte[MENLO_MAX_ETS_PGS];
      for (int i = 0; i < MENLO_MAX_ETS_PGS; i++) {
         priority_group_bw[i] = 0;
      }
   }

    /**
     * Copies the first eight entries of each argument, so both arrays must hold at least eight
     * bytes.
     */
    public FcoePgInfo (int opgcount, byte[] ogpbitmap, byte[] ogpbw)
   {
      pgCount = opgcount;

      priority_group_bitmap = new byte[MENLO_MAX_ETS_PGS];
      for (int i = 0; i < MENLO_MAX_ETS_PGS; i++) {
         priority_group_bitmap[i] = ogpbitmap[i];
      }

      priority_group_bw = new byte[MENLO_MAX_ETS_PGS];
      for (int i = 0; i < MENLO_MAX_ETS_PGS; i++) {
         priority_group_bw[i] = ogpbw[i];
      }

   }

  /**
   * Overwrites the existing arrays in place, under the same eight-entry rule as the constructor.
   */
  public void SetFcoePgInfo (int opgcount, byte[] ogpbitmap, byte[] ogpbw)
   {
      pgCount = opgcount;

      for (int i = 0; i < MENLO_MAX_ETS_PGS; i++) {
         priority_group_bitmap[i] = ogpbitmap[i];
      }

      for (int i = 0; i < MENLO_MAX_ETS_PGS; i++) {
         priority_group_bw[i] = ogpbw[i];
      }

   }

   public void setCallStatus(int oCallStatus)
   {
      callStatus = oCallStatus;
   }

   /**
    * getCallStatus - gets the call status field for this call.
    * @return iCallStatus int
    */
   public int getCallStatus()
   {
      return callStatus;
   }

   /**
    * sync - copies the contents of this instance to the reference passed in.
    * @param oFcoePgInfo FcoePgInfo reference to the instance of FcoePgInfo to
    * set with the contents from this instance.
    */
   public void sync(FcoePgInfo oFcoePgInfo)
   {
      // callStatus is not copied.
      oFcoePgInfo.pgCount = pgCount;

      for (int i = 0; i < MENLO_MAX_ETS_PGS; i++) {
         oFcoePgInfo.priority_group_bitmap[i] = priority_group_bitmap[i];
      }

      for (int i = 0; i < MENLO_MAX_ETS_PGS; i++) {
         oFcoePgInfo.priority_group_bw[i] = priority_group_bw[i];
      }
   }

   public int getPgCount()
   {
      return pgCount;
   }

   /**
    * Index must be 0 to 7; other values throw ArrayIndexOutOfBoundsException.
    */
   public byte getPgBitMap(int index)
   {
      return priority_group_bitmap[index];
   }

   public void setPgBitMap(int index, byte bitmap)
   {
      priority_group_bitmap[index] = bitmap;
   }

   public void setPgBandwidth(int index, byte bandwidth)
   {
      priority_group_bw[index] = bandwidth;
   }

   public byte getPgBandwidth(int index)
   {
      return priority_group_bw[index];
   }

   /**
    * Stored as given and not checked against the eight array slots.
    */
   public int pgCount;
   public byte[] priority_group_bitmap;
   public byte[] priority_group_bw;
   private int callStatus;

   private static final int MENLO_MAX_ETS_PGS = 8;

}
