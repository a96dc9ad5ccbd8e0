/*
 * Holds the session entries found for one target name. maxEntries caps the list at 64 by default,
 * and numEntries is a separately kept count. SetListSizeInfo empties the list and records both
 * sizes, after which SetListEntry appends entries built from raw fields until the list holds
 * maxEntries. numEntries changes only through SetListSizeInfo, addEntry, removeEntry and sync, so
 * it can differ from getSize. The list methods and sync are synchronized on the instance;
 * getNumEntries, getMaxEntries, the target-name accessors and the status accessors are not.
 */
import java.io.Serializable;
import java.util.ArrayList;

public class IscsiSessionList implements Serializable 
{
    public String                  targetName;
    public int                     maxEntries; // the max alloced on the java side
    public int                     numEntries;
    public ArrayList <IscsiSessionListEntry>	 sessionInfoList;
    public int                     callStatus;

    public IscsiSessionList() {
        callStatus = 0;
        
        this.sessionInfoList = new ArrayList <IscsiSessionListEntry>();
        this.maxEntries = 64;
        this.numEntries = 0;

        this. targetName = new String( "");
     
    }
    public IscsiSessionList( String targetNameArg) {
        callStatus = 0;
        
        this.sessionInfoList = new ArrayList <IscsiSessionListEntry>();
        this.maxEntries = 64;
        this.numEntries = 0;

        this. targetName = targetNameArg;
     
    }

    /**
     * Both counts are taken as given, not derived from the list: right after this call getSize
     * returns 0 while getNumEntries returns numEntriesArg.
     */
    public synchronized void SetListSizeInfo( int maxEntriesArg, int numEntriesArg) {

        maxEntries = maxEntriesArg;
        numEntries = numEntriesArg;

        // clear the collection      

        sessionInfoList.clear();
        
    }
    /**
     * The entry is built before the capacity check, so an ipAddr shorter than 16 bytes or null
     * throws even when the entry would have been dropped. With maxEntries 2 and two entries
     * present, a third call returns without adding, and numEntries is not touched either way.
     */
    public synchronized void SetListEntry( int tsih, int sessionIdType, int version, int tcpPort, byte[]  ipAddr)
    {
        IscsiSessionListEntry newEntry = new  IscsiSessionListEntry( tsih, sessionIdType, version, tcpPort, ipAddr);

        // drop entries once the list holds maxEntries
        if ( sessionInfoList.size() >= maxEntries)
        {
           return;
        }
        
        
        sessionInfoList.add( newEntry);
    }
    public synchronized int getSize()
    {
        return sessionInfoList.size();
    }
    public synchronized IscsiSessionListEntry getEntry( int index)
    {
        // ArrayList.get throws IndexOutOfBoundsException for an index outside 0 to getSize() minus
        // 1.
        return sessionInfoList.get( index );

    }

    /**
     * If the index is out of range, ArrayList.remove throws before numEntries is decremented, so
     * the count only drops when an entry was removed.
     */
    public synchronized void removeEntry( int index)
    {
        sessionInfoList.remove( index);
        numEntries--;
    }
    /**
     * Unlike SetListEntry there is no maxEntries check here, and the count is incremented as well.
     */
    public synchronized void addEntry( IscsiSessionListEntry tse)
    {
        sessionInfoList.add( tse);
        numEntries++;
    }

    public int getNumEntries() {
        
        return numEntries;
    }

    public String getTargetName() {

            return( targetName );

    }
    public void setTargetName( String tn) {

            targetName = tn;

    }

    public int getMaxEntries() {
        
        return maxEntries;
    }
    public void setCallStatus( int cs)
    {
        callStatus = cs;
    }
    public int getCallStatus()
    {
        return callStatus;
    }
    /**
     * Copies this list's counts, name and entries into isl. The entry objects are shared, not
     * duplicated, so both lists refer to the same IscsiSessionListEntry instances. Only this
     * instance's lock is held, not isl's, and callStatus is not copied.
     */
    public synchronized void sync( IscsiSessionList isl)
    {

        isl.numEntries = this.numEntries;
        isl.maxEntries = this.maxEntries;
        isl.targetName = this.targetName;

        {
            isl.sessionInfoList.clear(); 

            int size = this.sessionInfoList.size();
            for ( int i =0; i < size; i++)
            {               
                 isl.sessionInfoList.add( this.sessionInfoList.get(i));
                 

            }
            
        }

    }

}
