/*
 * Holds the display state of one host group: its name, whether it is selected or sparse, and a
 * tally of selected children that moves one step per call or is reset. sync copies those four
 * values onto another instance but leaves its callStatus as it was.
 */
import java.io.Serializable;

public class HostGroupInfo implements Serializable {
    public HostGroupInfo(String group_name) {
        groupName = new String(group_name);
        selected = false;
        sparse = false; 
        selectedChildCount = 0;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSparse(boolean sparse) {
        this.sparse = sparse;
    }

    public boolean isSparse() {
        return sparse;
    }

    public void incrementSelectedChildCount() {
        selectedChildCount++;
    }

    /**
     * No lower bound is enforced, so the tally can go negative if decrements outnumber increments.
     */
    public void decrementSelectedChildCount() {
        selectedChildCount--;
    }

    public int getSelectedChildCount() {
        return selectedChildCount;
    }

    public void setSelectedChildCount(int selected_child_count) {
        selectedChildCount = selected_child_count;
    }

    public void resetSelectedChildCount() {
        selectedChildCount = 0;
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

    public void sync(HostGroupInfo hgi) {
        hgi.groupName = new String(groupName);   
        hgi.selected = selected;
        hgi.sparse = sparse; 
        hgi.selectedChildCount = selectedChildCount;
    }
    
    public String groupName;
    public boolean selected;
    public boolean sparse;
    public int selectedChildCount;
    private int callStatus;
}
