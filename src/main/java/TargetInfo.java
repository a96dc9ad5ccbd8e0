/*
 * Holds the state of one target as shown in a JTree: its proxy Wwn, a raw list of LUN entries,
 * flags for selection, LUN population and a dummy LUN, and two status codes. Changing the status
 * repaints the tree so the new value is drawn, and sync copies most of this state into another
 * instance.
 */
import java.io.Serializable;
import java.util.ArrayList;

import javax.swing.JTree;

public class TargetInfo implements Serializable{
    /**
     * Raw list handed out as-is by getLunList, so callers that add to it change this object's
     * contents.
     */
    public ArrayList lunList = new ArrayList();
    public Wwn ProxyAddress;
    public boolean isCurrentlySelected;
    boolean lunsPopulated = false;
    boolean dummyLun = false;
    int Status;

    private int callStatus;

    public Wwn getProxyAddress() {
        return ProxyAddress;
    }
    public boolean isSelected() {
        return isCurrentlySelected;
    }
    public void setSelected(boolean select) {
        isCurrentlySelected = select;
    }
    /**
     * The tree must be non-null; the field is stored first so the repaint reads the new value.
     */
    public void setStatus(int status, JTree tree) {
        Status = status;
        tree.repaint();
    }
    public int getStatus() {
        return Status;
    }
    public boolean areLunsPopulated() {
        return lunsPopulated;
    }
    public void setLunsPopulated(boolean lunPopulated) {
        lunsPopulated = lunPopulated;
    }
    public boolean isDummyLun() {
        return dummyLun;
    }
    public void setDummyLun(boolean dLun) {
        dummyLun = dLun;
    }
    public void setCallStatus(int cStatus) {
        callStatus = cStatus;
    }
    public int getCallStatus() {
        return callStatus;
    }
    public ArrayList getLunList() {
        return lunList;
    }
    /**
     * Gives copyTo a new Wwn built from this address, so the two don't share that object.
     * ProxyAddress must be set, or getWwn fails. lunList and callStatus are not copied and keep
     * copyTo's values.
     */
    public void sync(TargetInfo copyTo) {
        copyTo.ProxyAddress = new Wwn(ProxyAddress.getWwn());
        copyTo.isCurrentlySelected = isCurrentlySelected;
        copyTo.lunsPopulated = lunsPopulated;
        copyTo.dummyLun = dummyLun;
        copyTo.Status = Status;
    }
}
