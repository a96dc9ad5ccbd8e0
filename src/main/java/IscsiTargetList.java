import java.io.Serializable;
import java.util.ArrayList;

public class IscsiTargetList implements Serializable
{
    // Entries for the targets in this list
    public ArrayList<IscsiTargetListEntry> iscsiTargetList = new ArrayList<IscsiTargetListEntry>();

    public int group;
    public int numEntries;
    public int refreshTargets;
    public int maxEntries;
    public int callStatus = 0;

    public IscsiTargetList()
    {
        maxEntries = 0;
        numEntries = 0;
        refreshTargets = 0;
    }

    /**
     * Clears the entries and sets numEntries to num before any entries are added again, so
     * numEntries and the list size may differ until SetListEntry has been called num times.
     */
    public synchronized void SetListSizeInfo(int max, int num)
    {
        this.maxEntries = max;
        this.numEntries = num;

        // Remove all elements of iscsiTargetList before adding them again.
        iscsiTargetList.clear();
    }

    //
    // SetListEntry - add an entry built from the given values to the list
    //
    public synchronized void SetListEntry(String name, String alias, byte type, byte status, byte flags)
    {
        IscsiTargetListEntry entry = new IscsiTargetListEntry(name, alias, type, status, flags);

        // Since the size check comes before the add, up to maxEntries + 1 entries can be stored.
        // Entries past that are silently dropped.
        if(iscsiTargetList.size() > maxEntries)
            return;

        // Add this entry to the list
        iscsiTargetList.add(entry);
    }

    //
    // getSize - return the number of entries in the array list
    //
    public synchronized int getSize()
    {
        return iscsiTargetList.size();
    }

    //
    // getIndex - return the index given the name
    //
    public synchronized int getIndex(String name)
    {
        // name must not be null. Returns -1 if no entry matches.
        for(int i = 0; i < iscsiTargetList.size(); i++)
        {
            if(name.equals(iscsiTargetList.get(i).getName()))
                return i;
        }
        return -1;
    }

    //
    // getEntry - gets an arraylist entry
    //
    public synchronized IscsiTargetListEntry getEntry(int index)
    {
        return iscsiTargetList.get(index);
    }

    //
    // removeEntry - remove selected entry from arraylist
    //
    public synchronized int removeEntry(String name)
    {
        int i = 0;
        // Loop through our own list to find the index given the name
        while((i < iscsiTargetList.size()) && (!(this.getEntry(i).getName().equals(name))))
            i++;

        // Returns 1 when the name is not found and 0 when it is removed.
        if(i == iscsiTargetList.size())
        {
            // Unable to find the target
            return 1;
        }
        else
        {
            // removeEntry(int) also decrements numEntries
            this.removeEntry(i);

            return 0;
        }
    }

    public synchronized void removeEntry(int index)
    {
        iscsiTargetList.remove(index);
        numEntries--;
    }

    //
    // addEntry - add an entry to the arraylist
    //
    public synchronized void addEntry(IscsiTargetListEntry entry)
    {
        iscsiTargetList.add(entry);
        numEntries++;
    }

    //
    // Accessor methods
    //
    public int getNumEntries()
    {
        return numEntries;
    }

    public int getRefreshTargets()
    {
        return refreshTargets;
    }

    public void setRefreshTargets(int refreshTargets)
    {
        this.refreshTargets = refreshTargets;
    }

    public int getMaxEntries()
    {
        return maxEntries;
    }

    public int getGroup()
    {
        return group;
    }

    public void setCallStatus(int status)
    {
        this.callStatus = status;
    }

    public int getCallStatus()
    {
        return this.callStatus;
    }

    //
    // sync - synchronize data between two IscsiTargetLists
    //
    public synchronized void sync(IscsiTargetList iscsiTargetListCopy)
    {
        int i = 0;
        // The copy gets the same entry objects, not clones, so a change to an entry shows in both
        // lists. The group and callStatus fields are not copied.
        iscsiTargetListCopy.numEntries = numEntries;
        iscsiTargetListCopy.maxEntries = maxEntries;
        iscsiTargetListCopy.refreshTargets = refreshTargets;
        iscsiTargetListCopy.iscsiTargetList.clear();
        int numbOfEntries = iscsiTargetList.size();
        for(i = 0; i < numbOfEntries; i++)
            iscsiTargetListCopy.iscsiTargetList.add(iscsiTargetList.get(i));
    }
}
