/*
 * Holds an adapter's configuration capabilities: version, port range, per-protocol function
 * limits, feature-support flags, a protocol limits array and a reboot flag. It also holds two
 * AdapterConfig snapshots, the active one and the one pending for reboot, plus a profile list and
 * a call status code. The constructors and the first setter copy the two AdapterConfig arguments
 * field by field into new objects. sync pushes this object's values into another instance and
 * hands the nested configs to AdapterConfig.sync. The protocolLimits array and the profile list
 * are shared by reference rather than copied.
 */
import java.io.Serializable;
import java.util.ArrayList;

public class AdapterConfigInfo implements Serializable {

	/**
	 * Gives both configs and the profile list non-null empty values, which sync relies on when
	 * this instance is its target.
	 */
	public AdapterConfigInfo() {

		activeConfig = new AdapterConfig();
		rebootConfig = new AdapterConfig();
		profileList = new ArrayList();
	}

	/**
	 * Both AdapterConfig arguments must be non-null since their getters are called, and
	 * protocolLimits is kept as the caller's array. maxFcoeFunctions, maxIscsiFunctions and
	 * RoCESupported keep their defaults of 0, 0 and false.
	 */
	public AdapterConfigInfo(int version, int minPortCount, int maxPortCount,
			boolean mixedModeIOSupported, boolean concurrentIOSupported,
			boolean gangedIOSupported, boolean nicSRIOVSupported,
			boolean t10DIFSupported, int[] protocolLimits,
			boolean rebootRequired, AdapterConfig activeConfig,
			AdapterConfig rebootConfig) {

		this.version = version;
		this.minPortCount = minPortCount;
		this.maxPortCount = maxPortCount;
		this.mixedModeIOSupported = mixedModeIOSupported;
		this.concurrentIOSupported = concurrentIOSupported;
		this.gangedIOSupported = gangedIOSupported;
		this.nicSRIOVSupported = nicSRIOVSupported;
		this.T10DIFSupported = t10DIFSupported;
		this.protocolLimits = protocolLimits;
		this.rebootRequired = rebootRequired;
		// The profile ID, flags, port and function counts, max function counts and port configs
		// are carried over. Both arguments must be non-null.
		this.activeConfig = new AdapterConfig(activeConfig.getProfileID(),
				activeConfig.isNicSRIOVEnabled(),
				activeConfig.isT10DIFEnabled(), 
				activeConfig.getPortCount(),
				activeConfig.getFunctionCount(),
				activeConfig.getMaxFuncCount(),
				activeConfig.getIplMaxFuncCount(), 
				activeConfig.getPortConfigs());

		this.rebootConfig = new AdapterConfig(rebootConfig.getProfileID(),
				rebootConfig.isNicSRIOVEnabled(),
				rebootConfig.isT10DIFEnabled(),
				rebootConfig.getPortCount(),
				rebootConfig.getFunctionCount(),
				rebootConfig.getMaxFuncCount(),
				rebootConfig.getIplMaxFuncCount(), 
				rebootConfig.getPortConfigs());
		
		// profileList is still null from its field initializer when this runs, so this constructor
		// always ends with an empty list.
		if (profileList == null)
			profileList = new ArrayList();
	}

	/**
	 * Replaces the capability values and rebuilds both configs from the arguments in the same way
	 * as the constructor. maxFcoeFunctions, maxIscsiFunctions, RoCESupported and callStatus are
	 * left as they were.
	 */
	public void SetAdapterConfigInfo(int version, int minPortCount,
			int maxPortCount, boolean mixedModeIOSupported,
			boolean concurrentIOSupported, boolean gangedIOSupported,
			boolean nicSRIOVSupported, boolean t10DIFSupported,
			int[] protocolLimits, boolean rebootRequired,
			AdapterConfig activeConfig, AdapterConfig rebootConfig, ArrayList profiles) {

		this.version = version;
		this.minPortCount = minPortCount;
		this.maxPortCount = maxPortCount;
		this.mixedModeIOSupported = mixedModeIOSupported;
		this.concurrentIOSupported = concurrentIOSupported;
		this.gangedIOSupported = gangedIOSupported;
		this.nicSRIOVSupported = nicSRIOVSupported;
		this.T10DIFSupported = t10DIFSupported;
		this.protocolLimits = protocolLimits;
		this.rebootRequired = rebootRequired;
		this.activeConfig = new AdapterConfig(activeConfig.getProfileID(),
				activeConfig.isNicSRIOVEnabled(),
				activeConfig.isT10DIFEnabled(), 
				activeConfig.getPortCount(),
				activeConfig.getFunctionCount(),
				activeConfig.getMaxFuncCount(),
				activeConfig.getIplMaxFuncCount(), 
				activeConfig.getPortConfigs());

		this.rebootConfig = new AdapterConfig(rebootConfig.getProfileID(),
				rebootConfig.isNicSRIOVEnabled(),
				rebootConfig.isT10DIFEnabled(), 
				rebootConfig.getPortCount(),
				rebootConfig.getFunctionCount(),
				rebootConfig.getMaxFuncCount(),
				rebootConfig.getIplMaxFuncCount(), 
				rebootConfig.getPortConfigs());
	}
	/**
	 * Updates the capability values, including the FCoE and iSCSI function maximums and RoCE
	 * support, but leaves activeConfig and rebootConfig untouched.
	 */
	public void SetAdapterConfigInfo(int version, int minPortCount,
			int maxPortCount, int maxFcoeFunctions, int maxIscsiFunctions, boolean mixedModeIOSupported,
			boolean concurrentIOSupported, boolean gangedIOSupported,
			boolean nicSRIOVSupported, boolean t10DIFSupported,
			int[] protocolLimits, boolean rebootRequired, boolean roceSupported) {

		this.version = version;
		this.minPortCount = minPortCount;
		this.maxPortCount = maxPortCount;
		this.maxFcoeFunctions = maxFcoeFunctions;
		this.maxIscsiFunctions = maxIscsiFunctions;
		this.mixedModeIOSupported = mixedModeIOSupported;
		this.concurrentIOSupported = concurrentIOSupported;
		this.gangedIOSupported = gangedIOSupported;
		this.nicSRIOVSupported = nicSRIOVSupported;
		this.T10DIFSupported = t10DIFSupported;
		this.protocolLimits = protocolLimits;
		this.rebootRequired = rebootRequired;
		this.profileList = profileList;
		this.RoCESupported = roceSupported;
	}

	public int getVersion() {
		return version;
	}

	public int getMinPortCount() {
		return minPortCount;
	}

	public int getMaxPortCount() {
		return maxPortCount;
	}
	
	public int getMaxFcoeFunctions() {
		return maxFcoeFunctions;
	}
	
	public void setMaxFcoeFunctions(int maxFcoeFunctions) {
		this.maxFcoeFunctions = maxFcoeFunctions;
	}
	
	public int getMaxIscsiFunctions() {
		return maxIscsiFunctions;
	}


	/**
	 * Returns the live list, not a copy, so changes made by the caller are also seen by any
	 * instance this one was synced into.
	 */
	public ArrayList<ProfileConfig> getProfileList() {
		return profileList;
	}

	public boolean isMixedModeIOSupported() {
		return mixedModeIOSupported;
	}

	public boolean isConcurrentIOSupported() {
		return concurrentIOSupported;
	}

	public boolean isGangedIOSupported() {
		return gangedIOSupported;
	}

	public boolean isNicSRIOVSupported() {
		return nicSRIOVSupported;
	}

	public boolean isT10DIFSupported() {
		return T10DIFSupported;
	}
	
	public boolean isRoCESupported() {
		return RoCESupported;
	}

	/**
	 * Returns the stored array itself, so writing to it changes this object.
	 */
	public int[] getProtocolLimits() {
		return protocolLimits;
	}

	public boolean isRebootRequired() {
		return rebootRequired;
	}

	public AdapterConfig getActiveConfig() {
		return activeConfig;
	}

	public AdapterConfig getRebootConfig() {
		return rebootConfig;
	}

	public String toString() {

		String str = "";

		return str;
	}

	/**
	 * callStatus is only set and read through this pair; neither the constructors, the setters nor
	 * sync touch it.
	 */
	public void setCallStatus(int callStatus) {
		this.callStatus = callStatus;
	}

	public int getCallStatus() {
		return callStatus;
	}

	/**
	 * Copies this object's state into clone, not the other way round. The nested configs are
	 * synced into clone's existing AdapterConfig objects, so clone must already have non-null
	 * ones, as the no-argument constructor provides. Afterwards protocolLimits and profileList are
	 * shared by both objects, and callStatus is not copied.
	 */
	public void sync(AdapterConfigInfo clone) {
		clone.version = version;
		clone.minPortCount = minPortCount;
		clone.maxPortCount = maxPortCount;
		clone.maxFcoeFunctions = maxFcoeFunctions;
		clone.maxIscsiFunctions = maxIscsiFunctions;
		clone.mixedModeIOSupported = mixedModeIOSupported;
		clone.concurrentIOSupported = concurrentIOSupported;
		clone.gangedIOSupported = gangedIOSupported;
		clone.nicSRIOVSupported = nicSRIOVSupported;
		clone.T10DIFSupported = T10DIFSupported;
		clone.protocolLimits = protocolLimits;
		clone.rebootRequired = rebootRequired;
		activeConfig.sync(clone.getActiveConfig());
		rebootConfig.sync(clone.getRebootConfig());
		clone.profileList = profileList;	
		clone.RoCESupported = RoCESupported;
	}

	private int version;
	private int minPortCount;
	private int maxPortCount;
	/**
	 * Only the second SetAdapterConfigInfo, setMaxFcoeFunctions (FCoE only) and sync move these
	 * away from 0.
	 */
	private int maxFcoeFunctions = 0;
	private int maxIscsiFunctions = 0;
	private boolean mixedModeIOSupported;
	private boolean concurrentIOSupported;
	private boolean gangedIOSupported;
	private boolean nicSRIOVSupported;
	private boolean T10DIFSupported;
	private boolean RoCESupported;
	private int[] protocolLimits;
	private boolean rebootRequired;
	private AdapterConfig activeConfig;
	private AdapterConfig rebootConfig;
	private ArrayList profileList = null;
	private int callStatus;

}
