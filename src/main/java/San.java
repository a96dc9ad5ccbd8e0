// This class is meant to be used for all head nodes.
public class San
{
    // Public data members.
    public String alternateString;
    public boolean selected;
    public boolean sparse;
    public int selectedChildCount;
    
    // Default constructor.
    public San()
    {
	// Set default state.
	selected = true;
	sparse = false;
	alternateString = new String("");
    }
    
    // Constructor.
    public San(boolean iSelected)
    {
	// Set attributes accordingly.
	selected = iSelected;
	sparse = false;
	alternateString = new String("");
    }
    
    // Constructor.
    public San(boolean iSelected, String iAlternateString)
    {
	// Set attributes accordingly.
	selected = iSelected;
	alternateString = iAlternateString;
	sparse = false;
    }
    
    public void SetSan(boolean iSelected)
    {
        // Set attributes accordingly.
        selected = iSelected;
        sparse = false;
    }

    // Sets the string used for display.
    public void setAlternateString(String iString)
    {
	alternateString = iString;
    }

    // Accessors for selected status.
    public void setSelected(boolean iSelected)
    {
        selected = iSelected;
    }
    
    public boolean isSelected()
    {
        return selected;
    }

    // Accessors for selected child count.
    public void incrementSelectedChildCount()
    {
       // There is no bound check, so a decrement without a matching increment can make the count
       // negative.
       selectedChildCount++;
    }

    public void decrementSelectedChildCount()
    {
       selectedChildCount--;
    }

    public int getSelectedChildCount()
    {
       return selectedChildCount;
    }

    public void setSelectedChildCount(int iNewValue)
    {
	selectedChildCount = iNewValue;
    }

    public void resetSelectedChildCount()
    {
	selectedChildCount = 0;
    }

    public void setSparse(boolean iSparse)
    {
        sparse = iSparse;
    }

    public boolean isSparse()
    {
        return sparse;
    }

    // This method creates a string representing the San for display.
    public String toString()
    {
	// Do we have an alternate string?
	if (alternateString.length() == 0)
	{
	    // Nope - plug in default string.
	    return "Discovered Elements";
	}
	else
	{
	    // Yep, return it.
	    return alternateString;
	}
    }

    // This method synchronizes attributes of other with this.
    public void sync(San other)
    {
        // Copies this into other. The string copy keeps the two instances from sharing one String
        // object.
        other.alternateString = new String(alternateString);
        other.selected = selected;
        other.sparse = sparse;
        other.selectedChildCount = selectedChildCount;
    }
}
