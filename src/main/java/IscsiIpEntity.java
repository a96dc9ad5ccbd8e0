/*
 * Holds one iSCSI target address (IP version, address bytes and TCP port, kept in a TcpIpInfo)
 * together with a group tag, a persistent flag, an SNS flag and a call status. Entities are filled
 * either from another TcpIpInfo or from raw fields. They can be matched against a port and
 * address, compared field by field, or copied into another entity through setEqual and sync.
 * Version 0 means 4 address bytes are used, and any other version uses 16.
 */
import java.io.Serializable;

/*****************************************************************************/
/**
 * Class to hold info about a specific target IP address, as well as a group
 * tag to indicate which group it belongs to.
 */
/*****************************************************************************/

public class IscsiIpEntity implements Serializable {

    public IscsiIpEntity() {
        persistent = 0;
        snsEnabled = 0;
        groupTag   = 0;
        tcpIpInfo  = new TcpIpInfo();
    }

    public IscsiIpEntity(TcpIpInfo ti, int gTag) {
        groupTag = gTag;
        tcpIpInfo = new TcpIpInfo();
        tcpIpInfo.setVersion(ti.getVersion());
        tcpIpInfo.setTcpPort(ti.getTcpPort());
        // Version 0 is IPv4 (4 address bytes), anything else IPv6 (16 bytes)
        if (tcpIpInfo.getVersion() == 0) {
            for (int i=0; i<4; i++) {
                tcpIpInfo.setIpAddrByte(i, ti.getIpAddrByte(i));
            }
        }
        else {
            for (int i=0; i<16; i++) {
                tcpIpInfo.setIpAddrByte(i, ti.getIpAddrByte(i));
            }
        }
    }

    /**
     * Copies 4 address bytes when version is 0 and 16 otherwise, so ipAddr must hold at least that
     * many bytes or an ArrayIndexOutOfBoundsException is thrown; persistent and snsEnabled are
     * left unchanged.
     */
    public void setIscsiIpEntity(int gTag, int version, int tcpPort,
                                 byte[] ipAddr) {
        tcpIpInfo.setVersion(version);
        tcpIpInfo.setTcpPort(tcpPort);
        if (version == 0) {
            for (int i=0; i<4; i++) {
                tcpIpInfo.setIpAddrByte(i, ipAddr[i]);
            }
        }
        else {
            for (int i=0; i<16; i++) {
                tcpIpInfo.setIpAddrByte(i, ipAddr[i]);
            }
        }
        groupTag = gTag;
    }

    public int getPersistent() {
        return persistent;
    }

    public int getGroupTag() {
        return groupTag;
    }

    public TcpIpInfo getTcpIpInfo() {
        return tcpIpInfo;
    }

    public byte getIpAddrByte(int index) {
        return tcpIpInfo.getIpAddrByte(index);
    }

    public int getTcpPort() {
        return tcpIpInfo.getTcpPort();
    }

    public int getIpVersion() {
        return tcpIpInfo.getVersion();
    }

    public int getSnsEnabled() {
        return snsEnabled;
    }

    public void setSnsEnabled(int val) {
        snsEnabled = val;
    }

    /**
     * Matches on address bytes and port only, and the group tag plays no part. The byte count
     * comes from this entity's own version, so an IPv4 entity compares just ip[0] to ip[3] even
     * when ip is longer.
     */
    public boolean equals(int tcpPort, byte[] ip) {
        int numBytes;

        if (this.getIpVersion() == 0) {
            numBytes = 4;
        }
        else {
            numBytes = 16;
        }

        for (int i=0; i<numBytes; i++) {
            if (this.getIpAddrByte(i) != ip[i]) {
                return false;
            }
        }

        if (this.getTcpPort() != tcpPort) {
            return false;
        }

        return true;
    }

    /**
     * Copies only the group tag and the address info; persistent, snsEnabled and callStatus keep
     * their current values.
     */
    public void setEqual(IscsiIpEntity ie) {
        groupTag = ie.getGroupTag();
        tcpIpInfo.setEqual(ie.getTcpIpInfo());
    }

    public boolean isEqual(IscsiIpEntity ie) {
        if (groupTag != ie.getGroupTag()) {
            return false;
        }
        else if (!tcpIpInfo.isEqual(ie.getTcpIpInfo())) {
            return false;
        }
        return true;
    }

    public String toString() {
        return this.tcpIpInfo.getIpAddrString();
    }

    public void setCallStatus(int callStatus) {
        this.callStatus = callStatus;
    }

    public int getCallStatus() {
        return callStatus;
    }

    /**
     * Pushes the group tag, persistent flag and address into dst, which must already hold a
     * TcpIpInfo; dst's snsEnabled and callStatus are not touched.
     */
    public void sync(IscsiIpEntity dst) {
        dst.groupTag = groupTag;
        dst.persistent = persistent;

        tcpIpInfo.sync(dst.tcpIpInfo);
    }

    public int persistent;  // Is this a persistent target
    public int snsEnabled;  // Is SNS enabled?
    public int groupTag;    // Group tag
    public TcpIpInfo tcpIpInfo;  // The IP address and TCP port

    private int callStatus; // Return code from call
}
