import java.io.Serializable;
import java.util.Map;
import java.util.TreeMap;

/**
 * Named group of host names; membership is tested by name only.
 */
public class HostGroup implements Serializable {
    public HostGroup(String group_name) {
        groupName = new String(group_name);
        modified = false;
    }
    
    public String getGroupName() {
        return groupName;
    }
    
    /**
     * Check if a host is already a host of this group
     *
     * @param host_name The name of a host to search for
     * @return true - if the host exists, false otherwise
     */
    public boolean hostExists(String host_name) {
        // The lookup ignores case, as the map's comparator decides equality.
        return hosts.containsKey(host_name);
    }
    
    /**
     *  Prints the host names of this group to standard output.
     */
    public void printHosts() {
        for(Map.Entry e : hosts.entrySet()) {
            // Prints each name with its length in brackets.
            System.out.println("  (" + ((String)e.getKey()).length() + ") " + e.getKey() + "\n");
        }
    }
    public void addHost(String host_name) {
        // Adding an existing name in a different case keeps a single entry.
        hosts.put(host_name, null);
    }
    
    /**
     * Returns 0 when the host was removed and 108 when no such host was in the group.
     */
    public int removeHost(String host_name) {
        if(hosts.containsKey(host_name) == true) {
            hosts.remove(host_name);
            return 0;
        }
        else {
            return 108;
        }
    }
    
    public int size() {
        return hosts.size();
    }
    
    public void setModified(boolean modified) {
        this.modified = modified;
    }
    
    public boolean isModified() {
        return modified;
    }

    /**
     * Returns the live map, so callers' changes alter this group's membership.
     */
    public TreeMap<String, String> getHostMap() {
        return hosts;
    }
    
    public void setCallStatus(int callStatus) {
        this.callStatus = callStatus;
    }
    
    public int getCallStatus() {
        return callStatus;
    }
    
    public String toString() {
        return groupName;
    }

    /**
     * The hosts map is shared with hg, not copied, so later adds and removes show in both groups.
     */
    public void sync(HostGroup hg) {
        hg.groupName = new String(groupName);
        hg.hosts = hosts;
        hg.modified = modified;
    }
    
    public String groupName;
    /**
     * Host names of this group, compared case-insensitively; the values
     * are not used.
     */
    public TreeMap<String, String> hosts = new TreeMap<String, String>(new CaseInsensitiveStringComparator());
    private boolean modified;
    private int callStatus;
}
