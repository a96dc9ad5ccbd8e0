import java.io.Serializable;

/**
 *
 * BootDeviceParams represents the boot parameter values that can be
 * configured for a given bootable device.
 *
 */

   // This class maintains both the current value of the parameter, and
   // a pending value.  A UI will save changes to the pending value.


public class BootDeviceParams implements Serializable
{
    /**
     * Current values occupy the first group of fields and pending values the second. Each setter
     * writes to one group, chosen by its 'pending' flag.
     */
    public Wwn targetWwpn;
    public int targetDid;
    public int lun;
    public byte[] eightByteLun;
    public int targetId;

    /**
     * The pending copies are what a UI edits. areChangesPending() compares them field by field
     * against the current values above.
     */
    public Wwn targetWwpnPending;
    public int targetDidPending;
    public int lunPending;
    public byte[] eightByteLunPending;
    public int targetIdPending;

    /**
     * Holds whatever status the caller stores. Nothing in this class reads it.
     */
    public int callStatus;
    public boolean targetWwpnSelected;  // true if the WWPN in this class
                                        // is marked as selected

    public BootDeviceParams() {
          // Both Wwn fields and both LUN arrays are non-null from construction onward. The setters
          // copy into these objects in place, so they depend on that.
          targetWwpn = new Wwn();
          targetWwpnPending = new Wwn();
          // The LUN arrays are always exactly 8 bytes. Every copy and loop in this class uses a
          // fixed count of 8.
          eightByteLun = new byte[8];
          eightByteLunPending = new byte[8];
    }

    // Use this method to establish the current and pending values
    // for all parameters supported in the X86 boot environment.

    public void setBootDeviceParamsX86(Wwn targetWwpn, int targetDid, 
                                       int lun) {
        // The current and pending values get separate Wwn objects built from the argument's value.
        // Setting the pending WWPN later therefore never changes the current one.
        this.targetWwpn = new Wwn(targetWwpn.getWwn());
        this.targetWwpnPending = new Wwn(targetWwpn.getWwn());
        this.targetDid = targetDid;
        this.targetDidPending = this.targetDid;
        this.lun = lun;
        this.lunPending = this.lun;
    }

    // Use this method to establish the current and pending values
    // for all parameters supported in the EFI boot environment.
    public void setBootDeviceParamsEfi(Wwn targetWwpn, int targetDid, 
                                       long eightByteLun) {
        this.targetWwpn = new Wwn(targetWwpn.getWwn());
        this.targetWwpnPending = new Wwn(targetWwpn.getWwn());
        this.targetDid = targetDid;
        this.targetDidPending = this.targetDid;
        // Only the low 32 bits of the long are kept in lun. Neither 8-byte array is touched by
        // this method, so both keep their earlier contents.
        this.lun = (int) eightByteLun;
        this.lunPending = this.lun;
    }

    // Use this method to establish the current and pending values
    // for all parameters supported in the Open Boot environment.
    public void setBootDeviceParamsOpenBoot(Wwn targetWwpn, int targetDid, 
                                            int lun, byte[] eightByteLun,
                                            int targetId) {
        this.targetWwpn = new Wwn(targetWwpn.getWwn());
        this.targetWwpnPending = new Wwn(targetWwpn.getWwn());
        this.targetDid = targetDid;
        this.targetDidPending = this.targetDid;
        this.lun = lun;
        this.lunPending = this.lun;
        // eightByteLun must have at least 8 elements, or arraycopy throws. Writing into the
        // existing arrays keeps any references handed out by getEightByteLun valid.
        System.arraycopy(eightByteLun, 0, this.eightByteLun, 0, 8);
        System.arraycopy(eightByteLun, 0, this.eightByteLunPending, 0, 8);
        this.targetId = targetId;
        this.targetIdPending = targetId;
    }

    // Retrieve current or pending value for the target WWPN, depending
    // on the setting of the 'pending' parameter
    public Wwn getTargetWwpn(boolean pending) {
        if (pending)
            return targetWwpnPending;
        else
            return targetWwpn;
    }

    // Establish the current or pending value for the target WWPN, depending
    // on setting of the 'pending' parameter
    public void setTargetWwpn(Wwn targetWwpn, boolean pending) {
        // setWwn copies the value into the existing Wwn rather than replacing the field. This
        // keeps the current and pending objects distinct.
        if (pending)
            targetWwpnPending.setWwn(targetWwpn.getWwn());
        else
            this.targetWwpn.setWwn(targetWwpn.getWwn());
    }
 
    // Retrieve current or pending value for the target DID, depending
    // on the setting of the 'pending' parameter
    public int getTargetDid(boolean pending) {
        if (pending)
            return targetDidPending;
        else
            return targetDid;
    }

    // Establish the current or pending value for the target DID, depending
    // on the setting of the 'pending' parameter
    public void setTargetDid(int targetDid, boolean pending) {
        if (pending)
            targetDidPending = targetDid;
        else
            this.targetDid = targetDid;
    }

    // Records whether this WWPN is selected (true if it is,
    // false if not)
    public void setTargetWwpnSelected(boolean selected) {
        targetWwpnSelected = selected;
    }

    // Returns true if the WWPN in this class is marked as selected,
    // otherwise false
    public boolean isTargetWwpnSelected() {
        return targetWwpnSelected;
    }

    // Retrieve current or pending value for the LUN, depending
    // on the setting of the 'pending' parameter
    public int getLun(boolean pending) {
        if (pending)
            return lunPending;
        else
            return lun;
    }

    // Establish the current or pending value for the LUN, depending
    // on the setting of the 'pending' parameter
    public void setLun(int lun, boolean pending) {
        if (pending)
            lunPending = lun;
        else
            this.lun = lun;

    }

    // Retrieve current or pending value for the 8-byte LUN, depending
    // on the setting of the 'pending' parameter
    public byte[] getEightByteLun(boolean pending) {
        // Returns the internal array itself, not a copy. Writes through the returned reference
        // change this object's LUN.
        if (pending)
            return eightByteLunPending;
        else
            return eightByteLun;
    }

    // Retrieve current or pending value for the specified byte of the 
    // 8-byte LUN, depending on the setting of the 'pending' parameter
    public byte getLunByte(int byteIndex, boolean pending) {
        // byteIndex must be between 0 and 7, or an ArrayIndexOutOfBoundsException is thrown.
        if (pending)
            return eightByteLunPending[byteIndex];
        else
            return eightByteLun[byteIndex];
    }

    // Establish the current or pending value for the given byte of the
    // 8-byte LUN, depending on the setting of the 'pending' parameter
    public void setLunByte(int byteIndex, byte eightByteLun, boolean pending) {
        if (pending)
            eightByteLunPending[byteIndex] = eightByteLun;
        else
            this.eightByteLun[byteIndex] = eightByteLun;
    }

    // Construct an 8-valued byte array from a byte value, setting
    // all bytes to zero except byte #1, which is set to the value of
    // the given 'lun', depending on the setting of the 'pending' parameter
    public void forceByteToEightByteLun(byte lun, boolean pending) {
        // The result keeps the byte in index 1 and zeros the other seven. For example, lun 5 gives
        // 00 05 00 00 00 00 00 00.
        for (int i = 0; i < 8; i++) { 
            if (i==1) {
                // set the second byte to the specified single-byte LUN
                if (pending)
                    eightByteLunPending[i] = lun;
                else
                    eightByteLun[i] = lun;
            } else {
                // set all other byte positions to zero
                if (pending)
                    eightByteLunPending[i] = (byte)0x00;
                else
                    eightByteLun[i] = (byte)0x00;
            }
        }
    }

    // Display the current or pending value for the 8-byte LUN as an 8-byte
    // hex number, with each octet delimited with a space character.
    // Depending on the setting of the 'pending' parameter, this method will 
    // return either the pending or current 8-byte LUN setting.
    public String getEightByteLunString(boolean pending) {
        // For example, bytes {0, 5, -1, 0, 0, 0, 0, 0} produce "00 05 ff 00 00 00 00 00".
        String lunString = "";

        for (int i = 0; i < 8; i++) {
            String octetString;

            // Retrieve the pending or current 8-byte LUN, depending on the
            // pending parameter, and store it in a string.
            if (pending)
                octetString = Integer.toHexString(eightByteLunPending[i]);
            else
                octetString = Integer.toHexString(eightByteLun[i]);

            // Create a 2-digit value by keeping the least significant
            // 2 hex digits of the return (8 digits due to sign extension)
            if (octetString.length() == 1) {
                // Add the leading zero when the hex value
                // returned by the above call is less than 16.
                octetString = "0" + octetString;

            } else if (octetString.length() > 2) {
                // Truncate all but the least significant 2 hex digits
                octetString = octetString.substring(octetString.length() - 2);
            }

            // Place all 8 bytes of the LUN in the string, delimiting the
            // bytes with spaces.
            if (i > 0)
                lunString = lunString + " ";
            lunString = lunString + octetString;
        }
        return lunString;
    }

    // Display the current or pending value for the 8-byte LUN as an 8-byte
    // hex number, with no delimiter character.
    // Depending on the setting of the 'pending' parameter, this method will 
    // return either the pending or current 8-byte LUN setting.
    public String getEightByteLunStringNoSpaces(boolean pending) {
        // Same digit formatting as getEightByteLunString. For example, {0, 5, ...} produces
        // "0005000000000000".
        String eightByteLunStr = "";

        for (int i = 0; i < 8; i++) {
            String octetString;

            // Retrieve the pending or current 8-byte LUN, depending on the
            // pending parameter, and store it in a string.
            if (pending)
                octetString = Integer.toHexString(eightByteLunPending[i]);
            else
                octetString = Integer.toHexString(eightByteLun[i]);

            // Create a 2-digit value by keeping the least significant
            // 2 hex digits of the return (8 digits due to sign extension)
            if (octetString.length() == 1) {
                // Add the leading zero when the hex value
                // returned by the above call is less than 16.
                octetString = "0" + octetString;

            } else if (octetString.length() > 2) {
                // Truncate all but the least significant 2 hex digits
                octetString = octetString.substring(octetString.length() - 2);
            }

            // Place all 8 bytes of the LUN in the string delimited
            // without any spaces.
            eightByteLunStr = eightByteLunStr + octetString;
        }

        return eightByteLunStr;
    }

    // Takes an array of 8 bytes as input and stores it as a current or
    // pending 8-byte LUN, depending on the 'pending' parameter
    public void setEightByteLun(byte[] eightByteLun, boolean pending) {
        if (pending) {
            // The input array needs at least 8 bytes. Only its first 8 are copied, and the
            // caller's array is not kept.
            System.arraycopy(eightByteLun, 0, eightByteLunPending, 0, 8);
        } else {
            System.arraycopy(eightByteLun, 0, this.eightByteLun, 0, 8);
        }
    }

    // Returns the current or pending target ID value, depending
    // on the setting of the 'pending' parameter
    public int getTargetId(boolean pending) {
        if (pending)
            return targetIdPending;
        else
            return targetId;
    }

    // Establishes the current or pending target ID value, depending
    // on the setting of the 'pending' parameter
    public void setTargetId(int targetId, boolean pending) {
        if (pending)
            targetIdPending = targetId;
        else
            this.targetId = targetId;
    }

    // Returns true if there are any pending parameter value changes in the
    // instance of the BootDeviceParams class
    public boolean areChangesPending() {
        // Compare all pending parameter with current values to see if
        // there are any changes to save.
        if (!targetWwpn.isEqual(targetWwpnPending)) 
            return true;
        // The comparison covers the int fields and then the byte arrays. callStatus and
        // targetWwpnSelected are not included in it.
        if (targetDid != targetDidPending) 
            return true;
        if (lun != lunPending) 
            return true;
        if (targetId != targetIdPending) 
            return true;

        // Loop through each byte of the 8-byte LUN to test for a change
        for (int i = 0; i < 8; i++) {
            if (eightByteLun[i] != eightByteLunPending[i])
                return true;
        }


        // There were no parameter changes pending, so return false
        return false;
    }

    // Sets the status for the last Boot Utility API call made
    public void setCallStatus(int status) {
        callStatus = status;
    }

    // Retrieves the status stored for the last call
    public int getCallStatus() {
        return callStatus;
    }

    /**
     * Copies this object's current and pending values into params. The WWPNs become new objects,
     * and the LUN bytes are copied into params' own arrays. callStatus and targetWwpnSelected are
     * not copied.
     */
    public void sync(BootDeviceParams params) {
        params.targetWwpn = new Wwn(this.targetWwpn.getWwn());
        params.targetWwpnPending = new Wwn(this.targetWwpnPending.getWwn());
        params.targetDid = this.targetDid;
        params.targetDidPending = this.targetDidPending;
        params.lun = this.lun;
        params.lunPending = this.lunPending;
        System.arraycopy(this.eightByteLun, 0, params.eightByteLun, 0, 8);
        System.arraycopy(this.eightByteLunPending, 0, params.eightByteLunPending, 0, 8);
        params.targetId = this.targetId;
        params.targetIdPending = this.targetIdPending;
    }
}
