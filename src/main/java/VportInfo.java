/*
 * Holds one vport's state as a serializable value: four WWN addresses, with the port WWN as the
 * main one used by toString and getWwpnString, plus FC ID, name, read-only flag, activation,
 * selection, call status and a VMInfo link. The WWNs come from a constructor or the four-address
 * SetVportInfo, and the three-argument SetVportInfo then adds FC ID, name and read-only flag. sync
 * copies the state into another instance using fresh Wwn objects.
 */
import java.io.Serializable;
import java.util.ArrayList;

//
//  VportInfo.java
//  This class defines the interface to a vport.
//  We keep track of ProxyAddr, PhysicalPortWWN, PortWWN, NodeWWN.
//

public class VportInfo implements Serializable {
	private Wwn ProxyAddress;
	private Wwn physicalPortWWN;
	// Main Address
	private Wwn PortWWN;
	private Wwn NodeWWN;
	
	private int vportFcId;
	private String vportName;
	private boolean readOnly;

	/**
	 * Raw list handed out by getTargetList; nothing in this class adds to it.
	 */
	private ArrayList targetList;
	private boolean activated;

	public boolean isCurrentlySelected;
        public int callStatus;
        
        public VMInfo vmInfo;


	/**
	 * Each address starts as its own empty Wwn, so the copy-in setters have an object to write
	 * into.
	 */
	public VportInfo() {

		ProxyAddress = new Wwn();
		physicalPortWWN = new Wwn();
		NodeWWN = new Wwn();
		PortWWN = new Wwn();
		targetList = new ArrayList();
		activated = true;	// default
		vportName = new String();
	}


	public VportInfo(
			Wwn ProxyAddress,
			Wwn physicalPortWWN,
			Wwn PortWWN, 
			Wwn NodeWWN) {

		// This constructor creates an empty targetList, like the no-arg one.
		targetList = new ArrayList();
		this.ProxyAddress = ProxyAddress;
		this.physicalPortWWN = physicalPortWWN;
		this.NodeWWN = NodeWWN;
		this.PortWWN = PortWWN;
		activated = true;	// default
		vportName = new String();
	}

	/**
	 * Stores the four addresses by reference and resets the name to empty and activated to true,
	 * while FC ID, read-only flag and target list keep their values.
	 */
	public void SetVportInfo(
			Wwn ProxyAddress,
			Wwn physicalPortWWN,
			Wwn PortWWN, 
			Wwn NodeWWN) {

		this.ProxyAddress = ProxyAddress;
		this.physicalPortWWN = physicalPortWWN;
		this.NodeWWN = NodeWWN;
		this.PortWWN = PortWWN;
		activated = true;	// default
		this.vportName = new String();
	}
	
	public void SetVportInfo(int FcId, String name, boolean readonly) {
		this.vportFcId = FcId;
		// new String(name) throws NullPointerException when name is null.
		this.vportName = new String(name);
		this.readOnly = readonly;
		return;
	}

	/**
	 * Writes the value into the Wwn already held instead of storing the argument, unlike
	 * setPhysicalPortWWN, which stores the reference.
	 */
	public void SetProxyAddress(Wwn value) {
		ProxyAddress.setWwn(value.getWwn());
		return;
	}

	public Wwn getProxyAddress() {
		return ProxyAddress;
	}

	public void setPhysicalPortWWN(Wwn value) {
		physicalPortWWN = value;
		return;
	}

	public Wwn getPhysicalPortWWN() {
		return physicalPortWWN;
	}

	public void SetPortWWN(Wwn value) {
		PortWWN.setWwn(value.getWwn());
		return;
	}

	public Wwn getPortWWN() {
		return PortWWN;
	}

	public void SetNodeWWN(Wwn value) {
		NodeWWN.setWwn(value.getWwn());
		return;
	}

	public Wwn getNodeWWN() {
		return NodeWWN;
	}

	public String getWwpnString() {
		return PortWWN.toString();
	}

	public int getVportFcId() {
		return vportFcId;
	}

	public void setVportFcId(int value) {
		vportFcId = value;
	}

	public String getVportName() {
		return vportName;
	}
        
	public void setVportName(String value) {
		vportName = new String(value);
	}
	
	public boolean isReadOnly() {
		return readOnly;
	}

	/**
	 * Returns the live list, so the caller's changes show up in this object.
	 */
	public ArrayList getTargetList() {
		return targetList;
	}

	public boolean isActivated() {
		return activated;
	}

	public void setActivated(boolean value) {
		activated = value;
	}

	public boolean isSelected() {
		return isCurrentlySelected;
	}

	public void setSelected(boolean value) {
		isCurrentlySelected = value;
	}

	public void setCallStatus(int status) {
		this.callStatus = status;
	}

	public int getCallStatus() {
		return this.callStatus;
	}

	@Override
	public String toString() {
		return this.PortWWN.toString();
	}


	// sync to another VportInfo
	public void sync(VportInfo newInfo) {

		// Each address is rebuilt from getWwn, so newInfo shares no Wwn object with this one;
		// newInfo's targetList, callStatus and vmInfo are left unchanged.
		newInfo.ProxyAddress = new Wwn(this.ProxyAddress.getWwn());
		newInfo.physicalPortWWN = new Wwn(this.physicalPortWWN.getWwn());
		newInfo.PortWWN = new Wwn(this.PortWWN.getWwn());
		newInfo.NodeWWN = new Wwn(this.NodeWWN.getWwn());
		newInfo.vportFcId = this.vportFcId;
		newInfo.vportName = new String(this.vportName);
		newInfo.readOnly = this.readOnly;
		newInfo.isCurrentlySelected = this.isCurrentlySelected;
		newInfo.activated = this.activated;
	}
	
	public void setVMInfo(VMInfo vmInfo){
		this.vmInfo = vmInfo;		
	}

}	// end of class VportInfo
