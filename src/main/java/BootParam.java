import java.io.Serializable;

/**
 * BootParam represents the actual values associated with a particular
 * bootable device.
 * 
 */

// This class maintains both the current value of the parameter, and
// a pending value.  A UI will save changes to the pending value.

public class BootParam implements Serializable
{
    /** current value of the parameter.. */
    public boolean currentValueBoolean;
    /**
     * Each value is kept in integer and boolean form. Which form applies is up to the caller.
     */
    public boolean pendingValueBoolean;
    public boolean defaultValueBoolean;
    public int currentValueInt;
    public int pendingValueInt;
    public int defaultValueInt;
    public int maximumValueInt;
    public int minimumValueInt;
    public int callStatus;


    /**
     * Instantiates a BootParam object
     */
    public BootParam() {
    }


    // Use this method to establish the current and pending values 
    // for all INT parameters in a single call.
    public void setBootParam(int currentValue, int defaultValue,
                             int maximumValue, int minimumValue) {
        this.currentValueInt = currentValue;
        // Setting up a parameter makes pending equal to current, so isChangePending() is false
        // until the pending value is changed.
        this.pendingValueInt = this.currentValueInt;
        this.defaultValueInt = defaultValue;
        this.maximumValueInt = maximumValue;
        this.minimumValueInt = minimumValue;
    }

    // Use this method to establish the current and pending values
    // for all BOOLEAN parameters in a single call.
    public void setBootParamBoolean(boolean currentValue,
                             boolean defaultValue) {
        this.currentValueBoolean = currentValue;
        this.pendingValueBoolean = this.currentValueBoolean;
        this.defaultValueBoolean = defaultValue;
    }

    public void setCurrentValue(int value){
        this.currentValueInt = value;
    }
    public void setPendingValue(int value){
        this.pendingValueInt = value;
    }
    public void setCurrentValue(boolean value){
        this.currentValueBoolean = value;
    }
    public void setPendingValue(boolean value){
        this.pendingValueBoolean = value;
    }
    
    public boolean getCurrentValueBoolean(){
        return currentValueBoolean;
    }

    public boolean getPendingValueBoolean(){
        return pendingValueBoolean;
    }

    public boolean getDefaultValueBoolean(){
        return defaultValueBoolean;
    }
    public int getCurrentValue(){
        return currentValueInt;
    }
    public int getPendingValue(){
        return pendingValueInt;
    }
   public int getDefaultValue(){
        return defaultValueInt;
    }
      public int getMaximumValue(){
        return maximumValueInt;
    }

      public int getMinimumValue(){
        return minimumValueInt;
    }

    /**
     * sets the pending values in the BootParam instance
     * to their defaults
     */
    public void restoreDefault(){
        // Both forms are reset at once. Only the pending values change, and the current values
        // stay as they were.
        pendingValueInt = defaultValueInt;
        pendingValueBoolean = defaultValueBoolean;
    }
    
   /**
     * Identifies whether any changes are pending.
     *
     * @return true if a pending value differs from the current value,
     * false otherwise
     */  
    public boolean isChangePending() { 
        // The default, maximum and minimum values and callStatus are not compared. Only the
        // current and pending pairs decide the result.
        if (currentValueInt != pendingValueInt || 
            currentValueBoolean != pendingValueBoolean)
           return true;
        else
            return false;
    }
    
    /**
     * Sets the status for the last Boot Utility API call made
     *
     * @param status of the last Boot Utility API call
     */
    public void setCallStatus(int status) {
        this.callStatus = status;
    }
        
    /**
     * Retrieves the status stored for the last call
     *
     * @return status of the last Boot Utility API call
     */
    public int getCallStatus() {
        return this.callStatus;
    }
        
    /**
     * Copies every value field into bootParam, but not callStatus.
     */
    public void sync(BootParam bootParam) {
      bootParam.currentValueBoolean = this.currentValueBoolean;
      bootParam.pendingValueBoolean = this.pendingValueBoolean;
      bootParam.defaultValueBoolean = this.defaultValueBoolean;
      bootParam.currentValueInt = this.currentValueInt;
      bootParam.pendingValueInt = this.pendingValueInt;
      bootParam.defaultValueInt = this.defaultValueInt;
      bootParam.maximumValueInt = this.maximumValueInt;
      bootParam.minimumValueInt = this.minimumValueInt;
    }
}
