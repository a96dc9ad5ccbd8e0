/*
 * Pairs a key with a count that ReferenceList raises and lowers by one; toString returns the key,
 * which is what lookups compare against.
 */
import java.io.Serializable;

public class ReferenceListItem implements Serializable 
{
    private String key;
    private int referenceCount;
    
    public ReferenceListItem(String key, int referenceCount)    
    {
    	this.key = new String(key);   // deep copy as opposed to pass by reference
        this.referenceCount = referenceCount;
    }
    
    public void decrementReferenceCount()
    {
        referenceCount--;
    }
    
    public void incrementReferenceCount()
    {
    	referenceCount++;
    }
    
    public int getReferenceCount() { return(referenceCount); }
    
    public String toString() { return(key); }
    
}
