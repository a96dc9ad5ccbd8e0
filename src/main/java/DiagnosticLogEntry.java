/**
 * One row of the diagnostic test log: start time, test, result and whether it is shown in red.
 */
public class DiagnosticLogEntry {
   // Instance Variables
   private String  startTime;
   private String  test;
   private String  result;
   private boolean red;
   
   public DiagnosticLogEntry(String startTime, String test, String result, boolean red) {
      this.startTime = startTime;
      this.test      = test;
      this.result    = result;
      this.red       = red;
   }
   
   // public methods
   public String getStartTime() {
      return startTime;
   }
   
   public String getResult() {
      return result;
   }
   
   public boolean isRed() {
      return red;
   }
   
   /**
    * Only the test name is returned, so a list or table that draws entries through toString shows
    * just the test.
    */
   public String toString() {
      return test;
   }
}
