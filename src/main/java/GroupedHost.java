import java.io.Serializable;

/**
 * A host that can be a member of host groups; keeps count of how many
 * groups it belongs to.
 */

public class GroupedHost implements Serializable
{
    /**
     * Creates an entry for the host with the given name.
     */
    public GroupedHost(String hostName)
    {
    	/**
         * hostname of the host represented
         */
        this.hostName = new String(hostName);
    	
        /**
         * how many hostGroupNodes have us as a child
         */
        groupMembershipCount = 0;
    }
    
    /**
     * returns the hostname of the host represented by the object
     * @return String 
     */
    public String getHostName()
    {
      return this.hostName;
    }

    /**
     * sets the groupMembershipCount
     */
   public void setGroupMembershipCount(int mCount)
   {
     groupMembershipCount = mCount;
   }

   /**
    * gets the groupMembershipCount
    * @return int 
    */
   public int getGroupMembershipCount()
   {
     return(groupMembershipCount);
   }

   /**
    * increments the groupMembershipCount
    */
   public void incrementGroupMembershipCount()
   {
     groupMembershipCount++;
   }

   /**
    * decrements the groupMembershipCount
    */
   public void decrementGroupMembershipCount()
   {
     // Nothing stops the count from going below zero.
     groupMembershipCount--;
   }

   /**
    * Equivalent to setGroupMembershipCount(0)
    */
   public void resetGroupMembershipCount()
   {
     groupMembershipCount = 0;
   }

    /**
     * Set the call status.
     * @param s The call status to set.
     */
    public void setCallStatus(int s) {
       rmCallStatus = s;
    }


    /**
     * Get the call status.
     * @return The call status.
     */
    public int getCallStatus() {
       return rmCallStatus;
    }
    
    /**
     * returns the host name of this object
     * @return String 
     */
    public String toString()
    {
 	  return hostName;	
    }
    
    
    /**
     * Copies this object's member variables into the supplied object.
     * @param  target the object to update
     */
   public void sync(GroupedHost target) {
        target.hostName = new String(this.hostName);
        target.groupMembershipCount = this.groupMembershipCount;
     }
     
    public int groupMembershipCount;
    
    public String hostName; 
    
    private int rmCallStatus;
    
}
