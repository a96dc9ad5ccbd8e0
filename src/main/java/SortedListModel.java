import java.util.Map;
import java.util.TreeMap;

import javax.swing.DefaultListModel;

/**
 * The <code>SortedListModel</code> is a <code>ListModel</code> implementation
 * that keeps and maintains the elements of the list in a sorted manner
 */
public class SortedListModel extends DefaultListModel
{
    
    /**
     * A <code>TreeMap</code> is used to maintain a sorted list of objects keyed
     * by their string form.  In this way, the <code>SortedListModel</code> class
     * can maintain its sorted ordering.
     */
    TreeMap<String,Object> model = new TreeMap<String,Object>(new CaseInsensitiveStringComparator());
    
    /**
     * Returns the size of the list
     * @return the size of the list (number of elements in the model)
     */
    public int getSize()
    {
        
        // Return the size of the model (number of elements in the model)
        return model.size();
        
    }
    
    /**
     * Returns the size of the list
     * @return the size of the list (number of elements in the model)
     */
    public int size()
    {
        
        // Return the size of the model (number of elements in the model)
        return model.size();
        
    }
    
    /**
     * Returns whether the element is contained in the <code>ListModel</code>
     * @param  element the name of the element to find in the list
     * @return <b>true</b> if the element is in the list, <b>false</b> if the element is not in the list
     */
    public boolean contains(String element)
    {
        // Return if this ElementKey is contained in the model
        return model.containsKey(element);
    }
    
    /**
     * Gets the element stored under the given key.
     * @param  element the name of the element to find in the list
     * @return the element that is requested or <b>null</b> if it is not found
     */
    public java.lang.Object getElement(Object element)
    {
        // Return the object from the model
        return model.get(element);
    }
    
    /**
     * Gets the element at the given <code>index</code> index of the list.  Note:
     * this differs from <code>getElement</code> in that it takes an int representing
     * place in the model's order rather than a key.
     * @param  index the index of the element to find in the list
     * @return the element that is requested or <b>null</b> if it is not found
     */
    public java.lang.Object getElementAt(int index)
    {
        // Finds the element at an index by walking the map in order, so each call costs O(index).
        // Returns null when the index is negative or past the end.
        int counter = 0;
        
        // Retrieve the element at the current index
        for (Map.Entry<String,Object> entry : model.entrySet())
        {
            if (counter == index)
            {
                return entry.getValue();
            }
            counter++;
        }
        
        // If we can't find it, just tell the requestor that we can't find it
        return null;
        
    }
    
    /**
     * Adds an Object to the <code>SortedListModel</code> in the right order
     * @param  element the object to be added to the model
     */
    public void add(Object element)
    {
        // Store the object; listeners are only notified if its key was not already present
        if (model.put(element.toString(),element) == null) fireContentsChanged(this, 0, getSize());
        
    }
    
    /**
     * Removes an Object from the <code>SortedListModel</code> and returns it.
     * @param  key the key to find in the list
     * @return the element that is requested or <b>null</b> if it is not found
     */
    public Object pullElement(Object key)
    {
        // Remove the Object from the list (if it exists)
        Object entry = model.remove((String)key);
        
        // If the object existed, notify the listeners and return it to the
        // requestor
        if (entry != null)
        {
            fireContentsChanged(this, 0, getSize());
            return entry;
        }
        fireContentsChanged(this, 0, getSize());
        
        return null;
        
    }
    
    /**
     * Removes an Object from the <code>SortedListModel</code> and returns it.
     * @param  index the index of the element to find in the list
     * @return the element that is requested or <b>null</b> if it is not found
     */
    public Object pullElementAt(int index)
    {
        // The removal returns right after it happens. Continuing the iteration after model.remove
        // would throw ConcurrentModificationException.
        Object entry = null;
        int counter = 0;
        
        // Retrieve the element at the given index
        for (Map.Entry<String,Object> mapEntry : model.entrySet())
        {
            if (counter == index)
            {
                entry = model.remove(mapEntry.getKey());
                fireContentsChanged(this, 0, getSize());
                return entry;
            }
            counter++;
        }
        
        // If we can't find it, just tell the requestor that we can't find it
        return null;
        
    }
    
    /**
     * Removes an Object from the <code>SortedListModel</code> and returns TRUE
     * if it was removed.
     * @param  element the name of the element to find in the list
     * @return <b>true</b> if the element was removed, <b>false</b> if the element was not removed
     */
    public boolean removeElement(Object element)
    {
        // Remove the Object from the list (if it exists)
        Object entry = model.remove((String)element);
        
        // If the object existed, notify the listeners and return it to the
        // requestor
        if (entry != null)
        {
            fireContentsChanged(this, 0, getSize());
            return true;
        }
        fireContentsChanged(this, 0, getSize());
        return false;
        
    }
    
    /**
     * Removes the Object at the given position from the <code>SortedListModel</code>.
     * @param  index the index of the element to remove
     */
    public void removeElementAt(int index)
    {
        
        // Does nothing when the index is out of range. It returns immediately after removing, to
        // avoid iterating over a map that has just been modified.
        int counter = 0;
        
        // Find the element that is at the given index and remove it.
        for (Map.Entry<String,Object> mapEntry : model.entrySet())
        {
            
            // If this is the element, then remove it
            if (counter == index)
            {
        
                model.remove(mapEntry.getKey());
                fireContentsChanged(this, 0, getSize());
                return;
                
            }
            
            // Increment the counter
            counter++;
            
        }
        
    }
    
    /**
     * Removes all elements from the <code>SortedListModel</code>.
     */
    public void clear()
    {
        // The DefaultListModel storage in the superclass is never used. All state lives in the
        // TreeMap.
        model.clear();
        // The event is fired after clearing, so its range is 0 to 0 even though more rows may have
        // been removed.
        fireContentsChanged(this, 0, getSize());
    }
    
    /**
     * Fires a change event without modifying the model, for use when the elements' appearance has
     * changed but their keys have not.
     */
    public void rerender()
    {
        
        // Send off a "changed" so the list re-renders all the visible cells
        fireContentsChanged(this, 0, getSize());
        
    }
    
}
