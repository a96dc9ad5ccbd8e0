/*
 * Serializable record of one function's settings: its current protocol code, which protocols may
 * be chosen, SR-IOV state, function number, MAC, bandwidth limits, VLAN identifiers, name and a
 * call status. The RM_PROTOCOL codes and their matching display strings convert both ways through
 * getProtocolString and getProtocolFromString. The five availability flags feed
 * getAvailableProtocolCount and getSingleSupportedProtocol. sync copies the settings, but not
 * callStatus, into another instance.
 */
import java.io.Serializable;

public class FunctionConfig implements Serializable
{
   /**
    * Holds one of the RM_PROTOCOL codes; nothing in this class checks it against the availability
    * flags.
    */
   private int    functionProtocol;
   private boolean availProtoNone;
   private boolean availProtoNic;
   private boolean availProtoRoce;
   private boolean availProtoIscsi;
   private boolean availProtoFcoe;
   private boolean sriovEnabled;
   private int    functionNumber;
   /**
    * Stored by reference: the constructors, SetFunctionConfig and sync keep the given Wwn object
    * itself, not a copy.
    */
   private Wwn   mac;
   private int    minBw;
   private int    maxBw;
   private int    lpvid;
   private int    innerVlanId;
   private int    outerVlanId;
   private String name;
   private int callStatus;

   public static final int RM_PROTOCOL_NONE  = 0;
   public static final int RM_PROTOCOL_NIC   = 1;
   public static final int RM_PROTOCOL_ISCSI = 2;
   public static final int RM_PROTOCOL_FCOE  = 3;
   public static final int RM_PROTOCOL_ROCE  = 4; /* NIC with roce enabled*/

   public static final String RM_PROTOCOL_STRING_NONE  = "None";
   public static final String RM_PROTOCOL_STRING_NIC   = "NIC";
   public static final String RM_PROTOCOL_STRING_ISCSI = "iSCSI";
   public static final String RM_PROTOCOL_STRING_FCOE  = "FCoE";
   public static final String RM_PROTOCOL_STRING_ROCE  = "NIC+RoCE";

   /**
    * Leaves every number at 0, every flag false and mac null; only name gets a non-null value.
    */
   public FunctionConfig()
   {
      name = new String("");
   }

   public FunctionConfig(int functionProtocol, int functionNumber, Wwn mac)
   {
      this.functionProtocol = functionProtocol;
      this.functionNumber = functionNumber;
      this.mac = mac;
      name = new String("");
   }

   /**
    * Sets the protocol, the five availability flags, SR-IOV, the function number and the MAC
    * together. Bandwidth, VLAN, name and call status stay unchanged.
    */
   public void SetFunctionConfig(int functionProtocol, boolean availProtoNone,
                                 boolean availProtoNic, boolean availProtoRoce,
                                 boolean availProtoIscsi, boolean availProtoFcoe,
                                 boolean sriovEnabled, int functionNumber, Wwn mac)
   {
      this.functionProtocol = functionProtocol;
      this.functionNumber = functionNumber;
      this.availProtoNone = availProtoNone;
      this.availProtoNic = availProtoNic;
      this.availProtoRoce = availProtoRoce;
      this.availProtoIscsi = availProtoIscsi;
      this.availProtoFcoe = availProtoFcoe;
      this.sriovEnabled = sriovEnabled;
      this.mac = mac;
   }

   public int getFunctionProtocol() {
      return functionProtocol;
   }

   public void setFunctionProtocol(int functionProtocol) {
      this.functionProtocol = functionProtocol;
   }

   public void setNoneProtoAvailable(boolean availProtoNone) {
      this.availProtoNone = availProtoNone;
   }

   public boolean isNoneAvailable() {
      return availProtoNone;
   }

   public boolean isNicAvailable() {
      return availProtoNic;
   }

   public boolean isRoceAvailable() {
      return availProtoRoce;
   }

   public void setRoceProtoAvailable(boolean availProtoRoce) {
      this.availProtoRoce = availProtoRoce;
   }

   public boolean isIscsiAvailable() {
      return availProtoIscsi;
   }

   public boolean isFcoeAvailable() {
      return availProtoFcoe;
   }

   public boolean isSriovEnabled() {
      return sriovEnabled;
   }

   public void setSriovEnabled(boolean sriovEnabled) {
      this.sriovEnabled = sriovEnabled;
   }

   public void setFcoeAvailability(boolean availProtoFcoe) {
      this.availProtoFcoe = availProtoFcoe;
   }

   /**
    * Counts how many of the five flags are set, from 0 to 5. A count of 1 means
    * getSingleSupportedProtocol names the only choice.
    */
   public int getAvailableProtocolCount()
   {
      int protocolCount = 0;
      if (availProtoNone)
      {
         protocolCount++;
      }

      if (availProtoNic)
      {
         protocolCount++;
      }

      if (availProtoIscsi)
      {
         protocolCount++;
      }

      if (availProtoFcoe)
      {
         protocolCount++;
      }

      if  (availProtoRoce)
         protocolCount++;

      return protocolCount;
   }

   /**
    * Returns the first available protocol; if no protocol is available,
    * NONE is returned.
    */
   public int getSingleSupportedProtocol()
   {
      // Checks the flags in the order None, NIC, iSCSI, FCoE, RoCE, which differs from the numeric
      // code order; with NIC and RoCE both available it returns NIC (1). A NONE result can mean
      // either that None is available or that nothing is.
      if (availProtoNone)
      {
         return RM_PROTOCOL_NONE;
      }
      if (availProtoNic)
      {
         return RM_PROTOCOL_NIC;
      }

      if (availProtoIscsi)
      {
         return RM_PROTOCOL_ISCSI;
      }

      if (availProtoFcoe)
      {
         return RM_PROTOCOL_FCOE;
      }

      if  (availProtoRoce)
         return RM_PROTOCOL_ROCE;

      return RM_PROTOCOL_NONE;
   }

   public int getFunctionNumber() {
      return functionNumber;
   }

   public Wwn getMac() {
      return mac;
   }

   public int getMinBw() {
      return minBw;
   }

   public void setMinBw(int minBw) {
      this.minBw = minBw;
   }

   public int getMaxBw() {
      return maxBw;
   }

   public void setMaxBw(int maxBw) {
      this.maxBw = maxBw;
   }

   public int getLpvid() {
      return lpvid;
   }

   public void setLpvid(int lpvid) {
      this.lpvid = lpvid;
   }

   public int getInnerVlanId() {
      return innerVlanId;
   }

   public void setInnerVlanId(int innerVlanId) {
      this.innerVlanId = innerVlanId;
   }

   public int getOuterVlanId() {
      return outerVlanId;
   }

   public void setOuterVlanId(int outerVlanId) {
      this.outerVlanId = outerVlanId;
   }


   /**
    * An unknown code maps to the empty string rather than throwing.
    */
   public static String getProtocolString(int protocol) {
      switch (protocol) {
         case RM_PROTOCOL_NONE:
            return RM_PROTOCOL_STRING_NONE;
         case RM_PROTOCOL_NIC:
            return RM_PROTOCOL_STRING_NIC;
         case RM_PROTOCOL_ISCSI:
            return RM_PROTOCOL_STRING_ISCSI;
         case RM_PROTOCOL_FCOE:
            return RM_PROTOCOL_STRING_FCOE;
         case RM_PROTOCOL_ROCE:
            return RM_PROTOCOL_STRING_ROCE;
         default:
            return "";
      }
   }

   /**
    * Matching is exact and case-sensitive, so "nic" or any unknown string falls back to NONE and
    * cannot be told apart from "None". A null argument throws NullPointerException.
    */
   public static int getProtocolFromString(String protocol) {

      if (protocol.equals(RM_PROTOCOL_STRING_NONE)) {
         return RM_PROTOCOL_NONE;
      }

      if (protocol.equals(RM_PROTOCOL_STRING_NIC)) {
         return RM_PROTOCOL_NIC;
      }

      if (protocol.equals(RM_PROTOCOL_STRING_ISCSI)) {
         return RM_PROTOCOL_ISCSI;
      }

      if (protocol.equals(RM_PROTOCOL_STRING_FCOE)) {
         return RM_PROTOCOL_FCOE;
      }

      if (protocol.equals(RM_PROTOCOL_STRING_ROCE)) {
         return RM_PROTOCOL_ROCE;
      }

      return RM_PROTOCOL_NONE;
   }

   public String getName()
   {
      return name;
   }

   public void setName(String name)
   {
      // A null argument is ignored, so name keeps its previous value.
      if (name != null)
      {
         this.name = new String(name);
      }
   }

   /**
    * Returns empty text, so any component that displays this object through toString shows
    * nothing.
    */
   public String toString() {
      return "";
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
   /**
    * Copies this object's member variables into the supplied object.
    * @param  target the object to update
    */
   public void sync(FunctionConfig target) {
      // mac is copied as a reference, so afterwards both objects share one Wwn; name gets its own
      // String. callStatus is not copied, and the target keeps its own.
      target.functionProtocol = this.functionProtocol;
      target.availProtoNone = this.availProtoNone;
      target.availProtoNic = this.availProtoNic;
      target.availProtoRoce = this.availProtoRoce;      
      target.availProtoIscsi = this.availProtoIscsi;
      target.availProtoFcoe = this.availProtoFcoe;
      target.sriovEnabled = this.sriovEnabled;
      target.functionNumber = this.functionNumber;
      target.mac = this.mac;
      target.minBw = this.minBw;
      target.maxBw = this.maxBw;
      target.lpvid = this.lpvid;
      target.innerVlanId = this.innerVlanId;
      target.outerVlanId = this.outerVlanId;
      // When this name is null, the target keeps its own name.
      if (name != null)
      {
         target.name = new String(name);
      }
   }
}
