import java.io.Serializable;

/**
 * Holds the progress of a host range discovery scan with its call status.
 */
public class HostRangeDiscoveryControl implements Serializable {
   // Instance Variables
   public int  discStatus;
   private long newHosts;
   private long addrsProcessed;
   private long totalAddrs;
   private int  callStatus;
   
   /**
    * Every counter starts at zero; callStatus is not set here and keeps the int default of 0.
    */
   public HostRangeDiscoveryControl() {
      discStatus     = 0;
      newHosts       = 0;
      addrsProcessed = 0;
      totalAddrs     = 0;
   }
   
   // public methods
   public long getNewHosts() {
      return newHosts;
   }
   
   public long getAddrsProcessed() {
      return addrsProcessed;
   }
   
   public long getTotalAddrs() {
      return totalAddrs;
   }
   
   /**
    * Set the call status.
    * @param s The call status to set.
    */
   public void setCallStatus(int s) {
      callStatus = s;
   }
}
