import java.io.Serializable;

//
//  VportCreateInfo.java
//  This class encapsulates the information about a vport that needs to be 
//  created.
//

public class VportCreateInfo implements Serializable {

	// Auto create: Are we going to create it automatically?
	private boolean autoCreate;
	// vportWwpn: vport's WWPN is the main reference 
	private Wwn vportWwpn;
	// vportWwnn: vport's WWNN
	private Wwn vportWwnn;
	// vportName is the name of the new vport 
	private String vportName;
	
	// NPIV creation related parameters:
	// 1. Is the HBA capable?
	private boolean npivHbaCapable;
	// 2. Is the Driver parameter enabled? 
	private boolean npivDriverParamEnabled;
	// 3. Is SLI3 used?
	private boolean npivSLI3used;
	// 4. Are Hba resources available? 
	private boolean npivHbaResourcesOk;
	// 5. Is the link up?
	private boolean npivLinkUp;
	// 6. Are we using fabric topology? 
	private boolean npivTopologyFabric;
	// 7. Is there npivFabricSupport? 
	private boolean npivFabricSupport;
	// 8. Are fabric resources available? 
	private boolean npivFabricResourcesOk;

	/**
	 * callStatus is public and written only by setCallStatus here; sync does not copy it.
	 */
	public int callStatus;
        
	public VportCreateInfo() {

		this.autoCreate = false;
		this.vportWwpn = new Wwn();
		this.vportWwnn = new Wwn();
		this.vportName = null;
		
		// NPIV related. These are all false by default; the flags
		// are updated later through the setters
		this.npivDriverParamEnabled = false;
		this.npivSLI3used = false;
		this.npivHbaCapable = false;
		this.npivHbaResourcesOk = false;
		this.npivLinkUp = false;
		this.npivTopologyFabric = false;
		this.npivFabricSupport = false;
		this.npivFabricResourcesOk = false;
		
	}

	/**
	 * The eight NPIV flags keep their default false here, and the caller sets them through
	 * setVportReadyStatusInfo or setVportCreateInfo.
	 */
	public VportCreateInfo(
			boolean autoCreate,
			Wwn vportWwpn,
			Wwn vportWwnn,
			String name) {

		this.autoCreate = autoCreate;
		this.vportWwpn = vportWwpn;
		this.vportWwnn = vportWwnn;
		// The name is copied into a new String; a null name throws NullPointerException, so this
		// constructor always needs a name.
		this.vportName = new String(name.toString());
	} 
	
	
	/**
	 * Replaces both WWN references and all eight NPIV flags, but leaves autoCreate and vportName
	 * as they were.
	 */
	public void setVportCreateInfo(
			Wwn vportWwpn, 
			Wwn vportWwnn,
			boolean npivDriverParamEnabled,
			boolean npivSLI3used,
			boolean npivHbaCapable,
			boolean npivHbaResourcesOk,
			boolean npivLinkUp,
			boolean npivTopologyFabric,
			boolean npivFabricSupport,
			boolean npivFabricResourcesOk
			) {
		
		this.vportWwpn = vportWwpn;
		this.vportWwnn = vportWwnn;
		this.npivDriverParamEnabled = npivDriverParamEnabled;
		this.npivSLI3used = npivSLI3used;
		this.npivHbaCapable = npivHbaCapable;
		this.npivHbaResourcesOk = npivHbaResourcesOk;
		this.npivLinkUp = npivLinkUp;
		this.npivTopologyFabric = npivTopologyFabric;
		this.npivFabricSupport = npivFabricSupport;
		this.npivFabricResourcesOk = npivFabricResourcesOk;
	}
	
	
	/**
	 * Same as setVportCreateInfo without the WWNs, for refreshing the readiness flags alone.
	 */
	public void setVportReadyStatusInfo(
			boolean npivDriverParamEnabled,
			boolean npivSLI3used,
			boolean npivHbaCapable,
			boolean npivHbaResourcesOk,
			boolean npivLinkUp,
			boolean npivTopologyFabric,
			boolean npivFabricSupport,
			boolean npivFabricResourcesOk
	
			) {
		
		this.npivDriverParamEnabled = npivDriverParamEnabled;
		this.npivSLI3used = npivSLI3used;
		this.npivHbaCapable = npivHbaCapable;
		this.npivHbaResourcesOk = npivHbaResourcesOk;
		this.npivLinkUp = npivLinkUp;
		this.npivTopologyFabric = npivTopologyFabric;
		this.npivFabricSupport = npivFabricSupport;
		this.npivFabricResourcesOk = npivFabricResourcesOk;
	}

	public boolean getAutoCreate() {
		return this.autoCreate;
	}

	public Wwn getVportWwpn() {
		return this.vportWwpn;
	}

	public Wwn getVportWwnn() {
		return this.vportWwnn;
	}
	
	public String getVportName() {
		return this.vportName;
	}
	
	public boolean isNpivHbaCapable() {
		return this.npivHbaCapable;
	}
	public boolean isNpivDriverParamEnabled() {
		return this.npivDriverParamEnabled;
	}
	public boolean isNpivSLI3used() {
		return this.npivSLI3used;
	}
	public boolean isNpivHbaResourcesOk() {
		return this.npivHbaResourcesOk;
	}
	public boolean isNpivLinkUp() {
		return this.npivLinkUp;
	}
	public boolean isNpivTopologyFabric() {
		return this.npivTopologyFabric;
	}
	public boolean isNpivFabricSupport() {
		return this.npivFabricSupport;
	}
	public boolean isNpivFabricResourcesOk() {
		return this.npivFabricResourcesOk;
	}
	
	public void setCallStatus(int status) {
		this.callStatus = status;
	}

	public int getCallStatus() {
		return this.callStatus;
	}

	@Override
	public String toString() {
		// The WWPN stands for the whole object in string form; a null vportWwpn passed to the
		// four-argument constructor throws here.
		return this.vportWwpn.toString();
	}


	////////////////////////////
	// sync()
	////////////////////////////
	public void sync(VportCreateInfo newInfo) {

		newInfo.autoCreate = this.autoCreate;
		// The copy takes new Wwn objects built from this object's getWwn() values rather than
		// sharing the Wwn references, so newInfo no longer points at this object's Wwn instances;
		// a null vportWwpn or vportWwnn throws here.
		newInfo.vportWwpn = new Wwn(this.vportWwpn.getWwn());
		newInfo.vportWwnn = new Wwn(this.vportWwnn.getWwn());
		// A null vportName, which the no-arg constructor leaves in place, throws
		// NullPointerException here, so sync needs a name set through the four-argument
		// constructor first.
		newInfo.vportName = new String(this.vportName);
		
		newInfo.npivHbaCapable = this.npivHbaCapable;
		newInfo.npivDriverParamEnabled = this.npivDriverParamEnabled;
		newInfo.npivSLI3used = this.npivSLI3used;
		newInfo.npivHbaResourcesOk = this.npivHbaResourcesOk;
		newInfo.npivLinkUp = this.npivLinkUp;
		newInfo.npivTopologyFabric = this.npivTopologyFabric;
		newInfo.npivFabricSupport = this.npivFabricSupport;
		newInfo.npivFabricResourcesOk = this.npivFabricResourcesOk;
		
	}



}	// End of Class VportCreateInfo
