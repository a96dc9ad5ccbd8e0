import java.io.Serializable;

/**
 * Holds a string result with its status code; callStatus is a separate field and not part of sync.
 */
public class GenericStringWrapper implements Serializable {
   // Instance Variables
   public String stringValue;
   public int    status;
   private int callStatus;
   
   public GenericStringWrapper() {
      stringValue = null;
      status      = 0;
   }
   
   // public methods
   public void setGenericStringWrapper(String s, int stat) {
      stringValue = s;
      status      = stat;
   }
   
   public String getStringValue() {
      return stringValue;
   }
   
   public void setStatus(int s) {
      status = s;
   }
   
   public int getStatus() {
      return status;
   }

   /**
    * Copies this object's member variables into the supplied object.
    * @param  target the object to update
    */
   public void sync(GenericStringWrapper target) {
      target.stringValue = this.stringValue;
      target.status = this.status;
   }
   
   /**
    * Set the call status.
    * @param s The call status to set.
    */
   public void setCallStatus(int s) {
      callStatus = s;
   }


   /**
    * Get the call status.
    * @return The call status.
    */
   
   public int getCallStatus() {
      return callStatus;
   }
}
