/**
 * Holds one firmware parameter as a name, a type code and an integer value, and renders it as
 * display text through getValueString, which toString also returns. The name starts as an empty
 * string and the type starts as numeric.
 */
public class FirmwareParameters {
   String paramName             = new String();
   /**
    * Defaults to numeric; setFirmwareParamType can change it without touching the stored value.
    */
   int    paramType             = PARAM_TYPE_NUMERIC;
   int    paramValueNumeric     = 0;
   public static final int PARAM_TYPE_NUMERIC    = 0;
   public static final int PARAM_TYPE_BOOLEAN    = 1;
   public static final int PARAM_TYPE_STRING     = 2;

   public void setFirmwareParamType(int type) {
      paramType = type;
   }
   public void setFirmwareParams(String name, int type, int value) {
      paramName       = name;
      paramType       = type;
      paramValueNumeric = value;
   }

   public String getfirmwareParamName() {
      return paramName;
   }

   public int getFirmwareParamType() {
      return paramType;
   }

   /**
    * Only numeric parameters named FA-PWWN or DYNAMIC-DPORT produce text: value 0 gives Disabled
    * and 1 gives Enabled. Any other name, type or value, for example FA-PWWN with 2, returns the
    * empty string.
    */
   public String getValueString() {
      String returnString = "";
      
      switch(paramType) {
         case PARAM_TYPE_NUMERIC :
           if(paramName.equals("FA-PWWN")) {
              switch(paramValueNumeric) {
                 case 0 : returnString = "Disabled";
                 break;
                 case 1 : returnString = "Enabled";
                 break;
                 default : break;
              }
           }
           if(paramName.equals("DYNAMIC-DPORT")) {
              switch(paramValueNumeric) {
                 case 0 : returnString = "Disabled";
                 break;
                 case 1 : returnString = "Enabled";
                 break;
                 default : break;
              }

           }
         break;
         default : break;
      }
      
      return returnString;
   }

   @Override
   public String toString() {
      return getValueString();
   }

}
