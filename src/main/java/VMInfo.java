/*
 * Serializable record of one virtual machine: version, memory, name, guest OS name, a state code
 * and the VMHostInfo of the server it runs on. It can be filled by a constructor, by setVMInfo in
 * one call, or field by field, and sync copies it onto another instance.
 */
import java.io.Serializable;

public class VMInfo implements Serializable {

	private int VMVersion;
	private VMHostInfo VMServer;
	private String VMName;
	private int VMMemory;
	private String GuestOSName;
	private int state;
	
	/* Constructor */
	public VMInfo() {
		// Names start as empty strings but the server starts as null, so the result of getVMServer
		// needs a null check before use.
		VMVersion = 0;
		VMServer = null;
		VMName = "";
		state = 0;       
		VMMemory = 0;
		GuestOSName = "";		
	}
	
	public VMInfo(int VMVersion,
			VMHostInfo VMServer,
			String VMName,
			int state,
			int VMMemory,
			String GuestOSName) {
		super();
		this.VMVersion = VMVersion;
		this.VMServer = VMServer;
		this.VMName = VMName;
		this.state = state;
		this.VMMemory = VMMemory;
		this.GuestOSName = GuestOSName;
	}
	
	public void setVMInfo (int VMVersion,
			VMHostInfo VMServer,
			String VMName,
			int state,
			int VMMemory,
			String GuestOSName)
	{
		this.VMVersion = VMVersion;
		this.VMServer = VMServer;
		this.VMName = VMName;
		this.state = state;
		this.VMMemory = VMMemory;
		this.GuestOSName = GuestOSName;				
	}
	
	/* Accessor Methods */
	public int getVMVersion() {
		return VMVersion;
	}

	public void setVMVersion(int VMVersion) {
		this.VMVersion = VMVersion;
	}

	public VMHostInfo getVMServer() {
		return VMServer;
	}

	public void setVMServer(VMHostInfo VMServer) {
		this.VMServer = VMServer;
	}

	public String getVMName() {
		return VMName;
	}

	public void setVMName(String VMName) {
		this.VMName = VMName;
	}

	public int getVMMemory() {
		return VMMemory;
	}

	public void setVMMemory(int VMMemory) {
		this.VMMemory = VMMemory;
	}

	public String getGuestOSName() {
		return GuestOSName;
	}

	public void setGuestOSName(String GuestOSName) {
		this.GuestOSName = GuestOSName;
	}

	public void setState(int state) {
		this.state = state;
	}

	public int getState() {
		return state;
	}

    /**
     * Shallow copy: target ends up sharing the same VMHostInfo object, so later changes made
     * through either one show in both.
     */
    public void sync(VMInfo target)
    {
    	target.VMVersion = VMVersion;
    	target.VMServer = VMServer;
    	target.VMName = VMName;
    	target.VMMemory = VMMemory;
    	target.GuestOSName = GuestOSName;
    	target.state = state;
    }    
}
