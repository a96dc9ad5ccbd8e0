/*
 * Extends HbaInfo with a bus and ASIC number, a link to a Port, and selection state: a selected
 * flag, a sparse flag, a selected-port count and an operation status. The public fields can be set
 * directly, and sync pushes them, after the superclass state, onto another instance.
 */
import java.io.Serializable;

public class AsicInfo extends HbaInfo implements Serializable
{
	/**
	 * Default toString gives "ASIC -1-0".
	 */
	public AsicInfo() {
		busNumber =-1;
		asicNumber = 0;

	}

	public AsicInfo(String name, Wwn wwn,Wwn portWwn,Wwn nodeWwn,String SerialNumber,String HostName, int linkType,int ModelId)
	{
		super(name,wwn,portWwn,nodeWwn,SerialNumber,HostName,linkType,ModelId);
		busNumber =-1;
		asicNumber = 0;

	}
	
	/**
	 * Unlike the other constructors, this Mac-based one also sets asicNumber to -1.
	 */
	public AsicInfo(String name, Wwn wwn, Mac mac,String SerialNumber,String HostName, int linkType,int ModelId)
	{
		super(name,wwn,mac,SerialNumber,HostName,linkType,ModelId);
		busNumber =-1;
		asicNumber = -1;

	}

    /**
     * Passes the port's values positionally to the eight-argument HbaInfo constructor with an
     * empty name and a fresh Wwn. The ASIC starts selected, not sparse, with no selected ports and
     * status 0.
     */
    public AsicInfo(int busnumber,int asicNumber, Port p)
    {
        super("",p.getProxyAddress(), new Wwn(), p.getPortWWN(), p.getHostName(), p.getSerialNumber(), p.getFlags(), 0);
        this.busNumber = busnumber;
        this.asicNumber = asicNumber;
        this.portListLink = p;
        selected = true;
        sparse = false;
        selectedChildCount = 0;
        opStatus = 0;
    }

	public int getBusNumber(){ return busNumber;}
	public int getAsicNumber(){ return asicNumber;}

    public void setBusNumber(int bus){
        busNumber = bus;
    }

    public void setAsicNumber(int aNum){
        asicNumber = aNum;
    }

    public void setAsicInfo(int bus, int aNum){
        busNumber = bus;
        asicNumber = aNum;
    }


    public void setSelected(boolean flag) {
        selected = flag;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Neither counter method checks bounds, so a decrement without a matching earlier increment
     * drives the count below zero.
     */
    public void incrementSelectedChildCount() {
        selectedChildCount++;
    }

    public void decrementSelectedChildCount() {
        selectedChildCount--;
    }

    public int getSelectedChildCount() {
        return selectedChildCount;
    }

    public void setSelectedChildCount(int selectedChildCount) {
        this.selectedChildCount = selectedChildCount;
    }

    public void resetSelectedChildCount() {
        selectedChildCount = 0;
    }

    public void setSparse(boolean sparse) {
        this.sparse = sparse;
    }

    public boolean isSparse() {
        return sparse;
    }

    public int getOpStatus() {
        return opStatus;
    }

    public void setOpStatus(int opStatus) {
        this.opStatus = opStatus;
    }


    public Port getPortListLink() {
        return portListLink;
    }

    /**
     * Bus 2 and ASIC 5 give "ASIC 2-5".
     */
    public String toString(){
        return "ASIC " + Integer.toString(busNumber) + "-" + Integer.toString(asicNumber);
    }


    /**
     * portListLink is assigned by reference, so both instances then point at the same Port.
     */
    public void sync(AsicInfo asic)
    {
        super.sync(asic);

        asic.busNumber = this.busNumber;
        asic.asicNumber = this.asicNumber;
        asic.portListLink = this.portListLink;
        asic.selected = this.selected;
        asic.sparse = this.sparse;
        asic.selectedChildCount = this.selectedChildCount;
        asic.opStatus = this.opStatus;
    }


    public int busNumber;
    public int asicNumber = 0;
    public Port portListLink = null;
    public boolean selected;
    public boolean sparse;
    public int selectedChildCount;    // number of selected ports on this ASIC
    public int opStatus;
}
