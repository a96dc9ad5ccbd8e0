/*
 * Holds a host's management mode, one of the five MGMT_MODE constants, with its read-only and
 * user-modifiable flags, its out-of-band TCP port and its registration with a management host
 * (address and exclusion flag). The constructors and the mode setters are protected, while
 * registration data and the port can also be set publicly. The protected sync copies the settings
 * into another existing instance.
 */
import java.io.Serializable;

public class ManagementMode implements Serializable
{
      public static final int MGMT_MODE_LOCAL_ONLY = 1;
      public static final int MGMT_MODE_LOCAL_PLUS = 2;
      public static final int MGMT_MODE_FULL = 3;
      public static final int MGMT_MODE_MANAGEMENT_HOST = 4;
      public static final int MGMT_MODE_SECURE = 5;


      /* management mode information */
      private int mode;
      private boolean readOnly;
      private boolean userModifiable;
      private int oobTcpPortNumber;

      /* host registration information */
      private String mgmtHostAddress = null;
      private boolean mgmtExclusion;

      private int callStatus;

      /* Constructors */
      protected ManagementMode() { }

      /**
       * The fields not passed here keep their defaults: port 0, a null host address and exclusion
       * false.
       */
      protected ManagementMode(int mode, boolean readOnly, boolean userModifiable )
      {
            this.mode = mode;
            this.readOnly = readOnly;
            this.userModifiable = userModifiable;
      }

      /* set methods */
      protected void setManagementMode(int mode, boolean readOnly, boolean userModifiable,
                                       int oobTcpPortNumber, String mgmtHostAddress, boolean mgmtExclusion)
      {
            this.mode = mode;
            this.readOnly = readOnly;
            this.userModifiable = userModifiable;
            this.oobTcpPortNumber = oobTcpPortNumber;
            this.mgmtHostAddress = mgmtHostAddress;
            this.mgmtExclusion = mgmtExclusion;
      }

      /**
       * Changes only the mode and the read-only flag; the user-modifiable flag, port and
       * registration keep their values.
       */
      protected void setManagementMode(int mode, boolean readOnly)
      {
            this.mode = mode;
            this.readOnly = readOnly;
      }

      public void setHostRegistrationInfo( String mgmtHostAddress, boolean mgmtExclusion)
      {
            this.mgmtHostAddress = mgmtHostAddress;
            this.mgmtExclusion = mgmtExclusion;
      }

      /* get methods (public) */
      public int getMode() {return mode;}
      public boolean isReadOnly() {return readOnly;}
      public boolean isUserModifiable () {return userModifiable;}
      public int getTcpPortNumber() {return oobTcpPortNumber;}
      public void setOobTcpPortNumber(int oobTcpPortNumber) {this.oobTcpPortNumber = oobTcpPortNumber;}

      /**
       * An empty address counts the same as null, so only a non-empty address makes the host
       * registered.
       */
      public boolean isHostRegistered()
      {
            if( (mgmtHostAddress != null) && (mgmtHostAddress.length() != 0))
                  return true;
            else
                  return false;
      }

      public String getMgmtHostAddress() { return mgmtHostAddress; }
      public boolean isExcludedFromMgmt() { return mgmtExclusion; }
      public void setCallStatus(int status) { callStatus = status; }
      public int getCallStatus() { return callStatus; }


      /*
       * Copies all fields of this instance into the instance referenced by old.
       */

      protected void sync(ManagementMode old) {
            // callStatus is not copied, so old keeps its own call status; the host address string
            // is shared rather than copied.
            old.mode = this.mode;
            old.readOnly = this.readOnly;
            old.userModifiable = this.userModifiable;
            old.oobTcpPortNumber = this.oobTcpPortNumber;
            old.mgmtHostAddress = this.mgmtHostAddress;
            old.mgmtExclusion = this.mgmtExclusion;
      }

}
