import java.io.Serializable;

/**
 * Holds an int value with its call status.
 */
public class GenericInt implements Serializable {
   // Instance Variables
   private int value;
   private int callStatus;
   
   /**
    * callStatus keeps the int default 0 until setCallStatus is called.
    */
   public GenericInt() {
      value = 0;
   }
   
   public GenericInt(int v) {
      value = v;
   }
   
   // public methods
   public int getValue() {
      return value;
   }
   
   public void setValue(int v) {
      value = v;
   }
   
   public void incrementValue() {
      // This wraps from Integer.MAX_VALUE to Integer.MIN_VALUE, as int arithmetic does.
      value++;
   }
   
   public void decrementValue() {
      value--;
   }
   
   /**
    * Set the call status.
    * @param s The call status to set.
    */
   public void setCallStatus(int s) {
      callStatus = s;
   }
}
