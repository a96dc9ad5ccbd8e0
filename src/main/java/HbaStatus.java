/*
 *  This class is used to contain a WWN and an integer code along
 *  with a status string message
 */

public class HbaStatus {
  /**
   * Builds its own Wwn and an empty status string, so toString works on a default-constructed
   * instance without hitting a null field.
   */
  public HbaStatus(){
    PortWWN = new Wwn();
    Status = 0;
    StatusString = new String("");
  }
  public HbaStatus(Wwn destWwn,
                   int orStatus,
                   String orStatusString){
    // Builds a separate Wwn from destWwn's value instead of keeping the destWwn reference. destWwn
    // must be non-null, or getWwn throws NullPointerException.
    PortWWN = new Wwn(destWwn.getWwn());
    Status = orStatus;
    StatusString = orStatusString;
  }
   public void SetHbaStatus(Wwn orWwn,
                            int orStatus,
                            String orStatusString){
    // Updates the existing PortWWN in place, so any caller already holding the object from
    // getPortWWN sees the new value.
    PortWWN.setWwn(orWwn.getWwn());
    Status = orStatus;
    StatusString = orStatusString;
  }

  public Wwn getPortWWN(){
    return PortWWN;
  }
  public void setStatus(int orStatus){
    Status = orStatus;
  }
  public int getStatus(){
    return Status;
  }
  public void setStatusString(String orStatusString){
    StatusString = orStatusString;
  }
  public String getStatusString(){
    return StatusString;
  }
  public String toString(){
    // Throws NullPointerException if StatusString has been set to null, through a setter or the
    // public field.
    String parsedString = PortWWN.toString()+ ": "+StatusString.toString();
    return(parsedString);
  }
   public Wwn PortWWN;
   public int Status;
   public String StatusString;
}
