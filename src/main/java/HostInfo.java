/*
 * Extends Host with a firmware path, driver path, server version, OS version text, a local port
 * count and an eight-byte address, and formats that address as colon-separated hex. Custom
 * serialization writes the eight address bytes after the default fields and reads them back in the
 * same order. sync first copies the Host part, then duplicates the added strings and copies the
 * address bytes one by one into the target's own array.
 */
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class HostInfo extends Host implements Serializable {
    public HostInfo() {
        super();
        hostName = new String();
        FirmwarePath = new String();
        DriverPath = new String();
        ServerVersion = new String();
        OsVersionString = new String();
        // -1 marks a port count not yet supplied; the full constructor and SetHostInfo replace it.
        localPortCount = -1;
        // Both constructors create an eight-byte array. getIpAddressString, the serialization
        // methods and sync index exactly 0 to 7, so an array passed to setIpAddress needs at least
        // eight entries.
        ipAddress = new byte[8];
    }
    
    public HostInfo(String host_name, String firmware_path,
                    String driver_path, String server_version,
                    String os_version_string, int local_port_count) {
        super();
        this.hostName = host_name.toString();
        FirmwarePath = firmware_path.toString();
        DriverPath = driver_path.toString();
        ServerVersion = server_version.toString();
        OsVersionString = os_version_string.toString();
        localPortCount = local_port_count;
        ipAddress = new byte[8];
    }
    
    /**
     * Unlike the constructors, this leaves the address array untouched, and every string argument
     * must be non-null.
     */
    public void SetHostInfo(String host_name, String firmware_path,
                            String driver_path, String server_version,
                            String os_version_string, int local_port_count) {
        this.hostName = host_name.toString();
        FirmwarePath = firmware_path.toString();
        DriverPath = driver_path.toString();
        ServerVersion = server_version.toString();
        OsVersionString = os_version_string.toString();
        localPortCount = local_port_count;
    }

    public String getFirmwarePath() {
        return FirmwarePath;
    }

    public String getDriverPath() {
        return DriverPath;
    }

    public String getServerVersion() {
        return ServerVersion;
    }

    public String getOsVersionString() {
        return OsVersionString;
    }

    public void setFirmwarePath(String firmware_path) {
        FirmwarePath = firmware_path.toString();
    }

    public void setDriverPath(String driver_path) {
        DriverPath = driver_path.toString();
    }

    /**
     * Stores the caller's array itself, so later changes to that array show through getIpAddress.
     */
    public void setIpAddress(byte[] address) {
        ipAddress = address;
    }

    public byte [] getIpAddress() {
        return ipAddress;
    }

    /**
     * Each byte becomes two hex digits. toHexString sign-extends negative bytes, so only the last
     * two characters are kept, and single digits get a leading zero. Example: bytes 5 and -85 give
     * "05" and "AB", joined as "05:AB:..." for 23 characters in total.
     */
    public String getIpAddressString() {
        String address = "";
        String addressString;
        for(int i = 0; i < 8; i++) {
            addressString = Integer.toHexString((int)ipAddress[i]);
            if(addressString.length() == 1) {
                addressString = "0" + addressString;
            }
            else if(addressString.length() > 2) {
                addressString = addressString.substring(addressString.length() - 2);
            }
            address = address + addressString;
            if(i < 7) {
                address = address + ":";
            }
        }
        return address.toUpperCase();
    }

    public int getLocalPortCount() {
        return localPortCount;
    }
    
    public void setCallStatus(int callStatus) {
        this.callStatus = callStatus;
    }
    
    public int getCallStatus() {
        return callStatus;
    }

    /**
     * The bytes go out after the default fields, so readObject must read the same count in the
     * same position.
     */
    private void writeObject(ObjectOutputStream stream) throws IOException {
        stream.defaultWriteObject();
        for (int i = 0; i < 8; ++i) {
            stream.writeByte(ipAddress[i]);
        }
    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        stream.defaultReadObject();
        for (int i = 0; i < 8; ++i) {
            ipAddress[i] = stream.readByte();
        }
    }
    
    public void sync(HostInfo host_info) {
        // sync parent host class
        super.sync(host_info);
        
        // sync rest
        host_info.FirmwarePath = new String(FirmwarePath);
        host_info.DriverPath = new String(DriverPath);
        host_info.ServerVersion = new String(ServerVersion);
        host_info.OsVersionString = new String(OsVersionString);
        for(int i = 0; i < 8; i++) {
            host_info.ipAddress[i] = ipAddress[i];
        }
        host_info.localPortCount = localPortCount;
    }

    private String FirmwarePath;
    private String DriverPath;
    private String ServerVersion;
    private String OsVersionString;
    private byte[] ipAddress;
    private int localPortCount;
    private int callStatus;
}
