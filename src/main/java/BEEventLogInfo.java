/*
 * Holds one event-log configuration: entry-count and entry-size values, a logging type string, a
 * bitmask of supported modes and a list of per-module BEEventLogModuleInfo entries. The mode
 * queries each test one bit of supportedModes, areChangesPending asks each module whether it
 * changed, and sync deep-copies the whole object into another instance. callStatus is stored apart
 * from the rest and is not copied by sync or set by setBEEventLogInfo.
 */
import java.util.ArrayList;

/****************************************************************************************
* 
* public class BEEventLogInfo
*  
*/

@SuppressWarnings("unchecked")
public class BEEventLogInfo implements java.io.Serializable{
  
    public BEEventLogInfo() {
        
        //Set BE EventLog Info
        maxLogEntries = 0;
        logEntrySize = 0;
        
        loggingType = new String();
        
        fatModuleList = new ArrayList();
        supportedModes = 0;

    }

  /**
   * Like the no-argument constructor, this starts with an empty module list; a null loggingType
   * throws NullPointerException from toString.
   */
  public BEEventLogInfo(int maxLogEntries,
            int logEntrySize,
            String loggingType,
            int supportedModes) {
       
    this.maxLogEntries = maxLogEntries;
    this.logEntrySize = logEntrySize;
    this.loggingType = new String(loggingType.toString());;
    fatModuleList = new ArrayList();
    this.supportedModes = supportedModes;
  }
  
    /**
     * Replaces only the four scalar settings; fatModuleList and callStatus keep their values.
     */
    public void setBEEventLogInfo(int maxLogEntries,
            int logEntrySize,
            String loggingType,
            int supportedModes) {
       
        this.maxLogEntries = maxLogEntries;
        this.logEntrySize = logEntrySize;
        this.loggingType = new String(loggingType.toString());;
        this.supportedModes = supportedModes;
    }

  public int getMaxLogEntries()
  {
      return maxLogEntries;
  }
  
  public int getLogEntrySize()
  {
      return logEntrySize;
  }
  
  public String getLoggingType()
  {
      return loggingType;
  }
  
  public int getSupportedModes() {
      return supportedModes;
  }
  
  /**
   * Each mode test masks one bit. For example, supportedModes 0x5 has the UART and NVRAM bits set,
   * so those two tests return true and the RAM and TFTP tests return false.
   */
  public boolean isUartModeSupported() {
      if ((supportedModes & EFD_MODE_UART) != 0) 
          return true; 
      return false;
  }
  
  public boolean isRamModeSupported() {
      if ((supportedModes & EFD_MODE_RAM) != 0) 
          return true; 
      return false;
  }
  
  public boolean isNvramModeSupported() {
      if ((supportedModes & EFD_MODE_NVRAM) != 0) 
          return true; 
      return false;
  }
  
  public boolean isTftpModeSupported() {
      if ((supportedModes & EFD_MODE_TFTP) != 0) 
          return true; 
      return false;
  } 
  
  /**
   * Returns the live list, so anything a caller adds or removes changes this object.
   */
  public ArrayList getFatModuleList() {
      return fatModuleList;
  }

  /**
   * Returns true at the first module that reports a change, and false for an empty list; an
   * element that is not a BEEventLogModuleInfo throws ClassCastException.
   */
  public boolean areChangesPending() {
      
      for (int i=0; i < fatModuleList.size(); i++) {
          
          if (((BEEventLogModuleInfo)fatModuleList.get(i)).hasModuleChanged()) {
              return true;
          }
      }
      
    return false;  
    
  }
  
  public void setCallStatus(int callStatus) {
      this.callStatus = callStatus;
  }
    
  public int getCallStatus() {
      return callStatus;
  }
  
  /**
   * Copies this object's state into the argument. The target list is emptied, a fresh module is
   * appended to it for each local module, and then entry i is synced into it.
   */
  public void sync(BEEventLogInfo beEventLogInfo) {

      beEventLogInfo.maxLogEntries = this.maxLogEntries;
      beEventLogInfo.logEntrySize = this.logEntrySize;
      beEventLogInfo.loggingType = new String(this.loggingType);
      beEventLogInfo.supportedModes =  this.supportedModes;
      beEventLogInfo.getFatModuleList().clear();
      for (int i = 0; i < fatModuleList.size(); i++) {    
          beEventLogInfo.getFatModuleList().add(new BEEventLogModuleInfo());
          ((BEEventLogModuleInfo)fatModuleList.get(i)).sync(((BEEventLogModuleInfo)beEventLogInfo.getFatModuleList().get(i)));
      }
      
  }
  
  public int maxLogEntries = 0;
  public int logEntrySize = 0;
  public String loggingType;
  public int supportedModes = 0;
  ArrayList fatModuleList;
    
  private int callStatus;
    
  /**
   * Single-bit flags that are ORed together in supportedModes and tested one at a time by the mode
   * queries.
   */
  public static final int EFD_MODE_UART = 0x00000001;
  public static final int EFD_MODE_RAM = 0x00000002;
  public static final int EFD_MODE_NVRAM = 0x00000004;
  public static final int EFD_MODE_TFTP = 0x00000008;

}
