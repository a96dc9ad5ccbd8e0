/*
 * Holds one feature's settings as a numeric feature id plus enabled, willing, advertise, sync and
 * error flags, and is Serializable. Every constructor except the null case stores all six values
 * through setFeatureInfo. equals compares only the enabled, willing and advertise flags, ignoring
 * the id, sync and error.
 */
import java.io.Serializable;

public class CeeFeatureInfo implements Serializable 
{
   private int     featureName;  // 0- FEATURE_PFC, 1-FEATURE_PG, 2-FEATURE_TLV
   private boolean isEnabled;
   private boolean isWilling;
   private boolean isAdvertise;
   private boolean isSync;
   private boolean isError;
   
   public CeeFeatureInfo() 
   {
     this (0, false, false, false, false, false);
   }
   
   /**
    * Copies all six fields from info. A null info leaves the Java defaults, 0 and false, matching
    * the no-argument constructor.
    */
   public CeeFeatureInfo(CeeFeatureInfo info) 
   {
     if (info == null) return;
     
     setFeatureInfo(info.featureName, info.isEnabled, info.isWilling, info.isAdvertise, info.isSync, info.isError);
   }

   public
       CeeFeatureInfo (int featureName,      boolean isEnabled, boolean isWilling, 
		       boolean isAdvertise, boolean isSync,    boolean isError)
   {
      setFeatureInfo (featureName, isEnabled, isWilling, isAdvertise, isSync, isError);
   }
   
   public void setFeatureInfo(int feature, boolean enable, boolean willing, 
       boolean advertise, boolean sync, boolean err)
   {
     this.featureName = feature;
     this.isEnabled = enable;
     this.isWilling = willing;
     this.isAdvertise = advertise;
     this.isSync = sync;
     this.isError = err;
   }
   
   public int getFeatureName()
   {
     return featureName;
   }
   
   public boolean isEnabled()
   { 
     return isEnabled;
   }
   
   public boolean isWilling()
   { 
     return isWilling;
   }
   
   public boolean isAdvertise()
   { 
     return isAdvertise;
   }
   
   public boolean isSync()
   { 
     return isSync;
   }

   public boolean isError()
   { 
     return isError;
  }
   
  public void setFeatureName(int feature_id) 
  {
    this.featureName = feature_id;
  }
   
  public void setEnabled(boolean enable) 
  {
    this.isEnabled = enable;
  }

  public void setWilling(boolean willing) 
  {
    this.isWilling = willing;
  }

  public void setAdvertise(boolean advertise) 
  {
    this.isAdvertise = advertise;
  }

  public void setSync(boolean sync) 
  {
    this.isSync = sync;
  }

  public void setError(boolean err) 
  {
    this.isError = err;
  }

  /**
   * Returns false for null or for any difference in enabled, willing or advertise. Two objects
   * that differ only in featureName, isSync or isError count as equal.
   */
  public boolean equals(CeeFeatureInfo info)
  {
     if (info == null) 
	 return false;
      
      if (this.isEnabled != info.isEnabled || this.isWilling != info.isWilling
	  || this.isAdvertise != info.isAdvertise) {
	  return false;
      }
      return true;
  }

   /**
    * These ids are the values expected in featureName: 0, 1 and 2.
    */
   public static int FEATURE_PFC_ID	= 0;
   public static int FEATURE_PG_ID	= 1;
   public static int FEATURE_TLV_ID	= 2;

   /**
    * Display titles. PFC and Priority Groups match ids 0 and 1, while the FCoE and iSCSI titles
    * have no id constant here.
    */
   public static String FEATURE_PFC_TITLE   = "PFC";
   public static String FEATURE_PG_TITLE    = "Priority Groups";
   public static String FEATURE_FCoE_TITLE  = "FCoE Priority";
   public static String FEATURE_ISCSI_TITLE = "iSCSI Priority";

}
