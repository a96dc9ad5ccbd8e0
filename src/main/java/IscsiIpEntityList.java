/*
 * Keeps an ordered list of target address entities along with a maximum count, a separately
 * tracked entry count, an SNS flag and a call status. SetListSizeInfo resets the list and its
 * counters, and SetListEntry then appends entries one by one. removeEntry, addEntry and sync
 * maintain or copy the list afterwards. numEntries changes only through SetListSizeInfo, addEntry,
 * the removeEntry methods and sync, so it can differ from the real list size.
 */
import java.io.Serializable;
import java.util.ArrayList;

/*****************************************************************************/
/**
 * Class to hold a list of IscsiIpEntity's.
 */
/*****************************************************************************/

public class IscsiIpEntityList implements Serializable {

    public IscsiIpEntityList() {
        maxEntries = 0;
        numEntries = 0;
        ipEntityList = new ArrayList<IscsiIpEntity>();
        snsEnabled = 0;
        group = 0;
    }

    public synchronized void SetListSizeInfo(int maxNum,
                                             int numEntries,
                                             int snsEnabled) {
        this.maxEntries = maxNum;
        this.numEntries = numEntries;
        this.snsEnabled = snsEnabled;
        ipEntityList.clear();
    }

    /**
     * The entity is built before the size check. Once the list holds more than maxEntries items,
     * the new entity is dropped with no signal to the caller, and numEntries is left unchanged in
     * either case.
     */
    public synchronized void SetListEntry(int groupTag, int version, int tcpPort,
                                          byte[] ipAddr) {
        IscsiIpEntity ipEntity = new IscsiIpEntity();
        ipEntity.setIscsiIpEntity(groupTag, version, tcpPort, ipAddr);
        if (ipEntityList.size() > this.maxEntries) {
            return;
        }
        ipEntityList.add(ipEntity);
    }

    public synchronized int getSize() {
        return ipEntityList.size();
    }

    /**
     * Compares against each entity's formatted address string, so ipAddress must be in the text
     * form that getIpAddrString produces; returns the first matching index, or -1.
     */
    public synchronized int getIndex(String ipAddress, int tcpPort) {
        for (int i=0; i<ipEntityList.size(); i++) {
            IscsiIpEntity ipEntity = (IscsiIpEntity)ipEntityList.get(i);
            if ((ipEntity.getTcpPort() == tcpPort) &&
                (ipEntity.getTcpIpInfo().getIpAddrString().equals(ipAddress))) {
                return i;
            }
        }
        return -1;
    }

    public synchronized IscsiIpEntity getEntry(int index) {
        return (IscsiIpEntity)ipEntityList.get(index);
    }

    public synchronized int getSnsEnabled() {
        return this.snsEnabled;
    }

    /**
     * Only the first min(numEntries, list size) entries are searched: with numEntries 3 and 5
     * stored entries, a match at index 4 is not found and 1 is returned. Returns 0 after removing
     * the first match.
     */
    public synchronized int removeEntry(int port, byte[] ipAddr) {

        int index = 0;
        int limit = Math.min(this.numEntries, ipEntityList.size());

        while ((index < limit) &&
               (!this.getEntry(index).equals(port, ipAddr))) {
            index++;
        }

        // Check to see if we found the entry
        if (index == limit) {
            return 1;
        }

        ipEntityList.remove(index);
        this.numEntries--;

        return 0;
    }

    public synchronized void removeEntry(int index) {
        ipEntityList.remove(index);
        this.numEntries--;
    }

    public synchronized void addEntry(IscsiIpEntity ipEntity) {
        ipEntityList.add(ipEntity);
        this.numEntries++;
    }

    public int getNumEntries() {
        return numEntries;
    }

    public int getMaxEntries() {
        return maxEntries;
    }

    public int getGroup() {
        return group;
    }

    public void setCallStatus(int callStatus) {
        this.callStatus = callStatus;
    }

    public int getCallStatus() {
        return callStatus;
    }

    /**
     * dst receives the same entity objects rather than copies, so a later change to an entity is
     * seen through both lists; group and callStatus are not copied.
     */
    public synchronized void sync(IscsiIpEntityList dst) {
        dst.snsEnabled = snsEnabled;
        dst.numEntries = numEntries;
        dst.maxEntries = maxEntries;
        dst.ipEntityList.clear();
        int count = ipEntityList.size();
        for (int i = 0; i < count; i++) {
            dst.ipEntityList.add((IscsiIpEntity)ipEntityList.get(i));
        }
    }

    public ArrayList<IscsiIpEntity> ipEntityList;   // List of IP addresses
    public int maxEntries;  // Max number of entries allowed
    public int numEntries;  // Current number of entries
    public int snsEnabled;  // Is SNS enabled?
    public int group;       // Group number
    public int callStatus;  // Return code from call

}
