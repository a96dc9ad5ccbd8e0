/*
 * Counts references to string keys: adding a key creates an item at minimumCount or raises its
 * count, and removing lowers the count until it reaches minimumCount, at which point the item is
 * dropped.
 */
import java.io.Serializable;
import java.util.ArrayList;

public class ReferenceList implements Serializable 
{
    public ArrayList referenceList;
    public int minimumCount;
    
    public ReferenceList(int minCount)
    {
        referenceList = new ArrayList();    
        minimumCount = minCount;
    }
    
    public void addReferenceItem(String key)
    {
    	ReferenceListItem referenceItem = findReferenceListItem(key);
        if (referenceItem == null)
        {
            referenceItem = new ReferenceListItem(key, minimumCount); 
	        referenceList.add(referenceItem);
	    }
    	 else
    	 {
    	 	referenceItem.incrementReferenceCount();
    	 }
    }
    
    public void removeReferenceItem(String key)
    {
        ReferenceListItem referenceItem = findReferenceListItem(key);
        if (referenceItem != null)
        {
        	// With minimumCount 1, adding "a" twice gives count 2; one remove gives 1, and a
        	// second remove drops the item because 1 is not above 1.
        	if (referenceItem.getReferenceCount() > minimumCount)
        	{
        		referenceItem.decrementReferenceCount();
        	}
        	else
        	{
                referenceList.remove(referenceItem);
        	}
        }
    }
    
    /**
     * Linear search that compares each item's toString, which is its key, so an unknown key
     * returns null.
     */
    public ReferenceListItem findReferenceListItem(String key)
    {
    	int size = referenceList.size();
        for(int i=0; i < size; i++)
        {
        	ReferenceListItem referenceItem = (ReferenceListItem)referenceList.get(i);
        	String str = referenceItem.toString();
        	if ((str.equals(key)))
        	{
        		return(referenceItem);
        	}
        } 	
        return(null);
    }
    
    public int getCount()
    {
    	return(referenceList.size());
    }
    
    public void clear()
    {
    	referenceList.clear();
    }
    
    public ArrayList getReferenceList() { return(referenceList); }
    
}
