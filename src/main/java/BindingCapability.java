import java.io.Serializable;

/**
 ***************************************************************************
 * Description: This class defines the global binding capabilities that can
 * be used to determine the binding capabilities of the driver, and to
 * obtain the current binding configuration of the target.
 */
public class BindingCapability implements Serializable
{
	//
	// Fields:
	//
	boolean	bindToWwpn;
	boolean	bindToWwnn;
	boolean	bindToDid;
	boolean	automapping;
	boolean	bindingConfigured;
	int     busMinimum;
	int     busMaximum;
	int     targetMinimum;
	int     targetMaximum;
	/**
	 * The SCSI range fields are set only through SetScsiRanges; until then they are 0.
	 */
	int     simulatedDevice;

	/**
	 ****************************************
	 * Description: This constructor is called when instantiating this class.
	 *
	 */
	public BindingCapability()
	{
		super();
		// The defaults allow WWPN binding with automapping and mark a binding as already
		// configured.
		bindToWwpn = true;
		bindToWwnn = false;
		bindToDid = false;
		automapping = true;
		bindingConfigured = true;
	}

	/**
	 ****************************************
	 * Description: This constructor instantiates this class with the binding capabilities.
	 *
	 */
	public BindingCapability( boolean inBindToWwpn, boolean inBindToWwnn,
								boolean inBindToDid, boolean inAutomapping,
								boolean inBindingConfigured )
	{
		super();
		bindToWwpn = inBindToWwpn;
		bindToWwnn = inBindToWwnn;
		bindToDid = inBindToDid;
		automapping = inAutomapping;
		bindingConfigured = inBindingConfigured;
	}

	/**
	 ****************************************
	 * Description: This method allows the user to set the available binding
	 * capabilities and configuration status.
	 *
	 */
	public void SetBindingCapability( boolean inBindToWwpn, boolean inBindToWwnn,
								boolean inBindToDid, boolean inAutomapping,
								boolean inBindingConfigured )
	{
		bindToWwpn = inBindToWwpn;
		bindToWwnn = inBindToWwnn;
		bindToDid = inBindToDid;
		automapping = inAutomapping;
		bindingConfigured = inBindingConfigured;
	}

	/**
	 ****************************************
	 * Description: This method allows the user to set the SCSI address ranges.
	 *
	 */
	public void SetScsiRanges( int inBusMinimum, int inBusMaximum, int inTargetMinimum, int inTargetMaximum, int inSimulatedDevice )
	{
		busMinimum = inBusMinimum;
		busMaximum = inBusMaximum;
		targetMinimum = inTargetMinimum;
		targetMaximum = inTargetMaximum;
		simulatedDevice = inSimulatedDevice;
	}

	/**
	 ****************************************
	 * Description: This method retrieves the minimum SCSI bus number.
	 * 
	 * @return  Minimum SCSI bus number
	 *
	 */
	public int getBusMinimum()
	{
		return busMinimum;
	}

	/**
	 ****************************************
	 * Description: This method retrieves the maximum SCSI bus number.
	 * 
	 * @return Maximum SCSI bus number
	 *
	 */
	public int getBusMaximum()
	{
		return busMaximum;
	}

	/**
	 ****************************************
	 * Description: This method retrieves the minimum SCSI target number.
	 * 
	 * @return Minimum SCSI target number
	 *
	 */
	public int getTargetMinimum()
	{
		return targetMinimum;
	}

	/**
	 ****************************************
	 * Description: This method retrieves the maximum SCSI target number.
	 * 
	 * @return Maximum SCSI target number
	 *
	 */
	public int getTargetMaximum()
	{
		return targetMaximum;
	}

	/**
	 ****************************************
	 * Description: This method retrieves the simulated SCSI device number.
	 * 
	 * @return Simulated SCSI device number
	 *
	 */
	public int getSimulatedDevice()
	{
		return simulatedDevice;
	}

	/**
	 ****************************************
	 * Description: This method determines whether binding can be configured to
	 * use the WWPN of the remote device.
	 * 
	 * @return true if binding is allowed, false otherwise.
	 *
	 */
	public boolean canBindToWwpn( )
	{
		return bindToWwpn;
	}

	/**
	 ****************************************
	 * Description: This method determines whether binding can be configured to
	 * use the WWNN of the remote device.
	 * 
	 * @return true if binding is allowed, false otherwise.
	 *
	 */
	public boolean canBindToWwnn( )
	{
		return bindToWwnn;
	}

	/**
	 ****************************************
	 * Description: This method determines whether binding can be configured to
	 * use the D_ID of the remote device.
	 * 
	 * @return  true if binding is allowed, false otherwise.
	 *
	 */
	public boolean canBindToDid( )
	{
		return bindToDid;
	}

	/**
	 ****************************************
	 * Description: This method determines whether automapping is enabled.
	 * 
	 * @return true if automapping is enabled, false otherwise.
	 *
	 */
	public boolean isAutomappingEnabled( )
	{
		return automapping;
	}

	/**
	 ****************************************
	 * Description: This method determines whether a binding is currently
	 * configured.
	 * 
	 * @return true if binding is configured, false otherwise.
	 *
	 */
	public boolean isBindingConfigured( )
	{
		return bindingConfigured;
	}

    /**
     * ****************************************
     * Description: Sets the call status.
     * @param inCallStatus - Call status.
     *
     */
    public void setCallStatus( int inCallStatus )
    {
        callStatus = inCallStatus;
    }

    /**
     * ****************************************
     * Description: Gets the call status.
     * 
     * @return int - Call status.
     */
    public int getCallStatus()
    {
        return( callStatus );
    }

	/**
	 ****************************************
	 * Description: This method converts the class to a String.
	 * 
	 * @return Binding capability description
	 */
	@Override
    public String toString( )
	{
		// When more than one bind type is enabled, the names run together with no separator, for
		// example "WWPNDID".
		String bindingCapDesc = "";
		if (bindToWwpn)
			bindingCapDesc = bindingCapDesc + "WWPN";
		if (bindToWwnn)
			bindingCapDesc = bindingCapDesc + "WWNN";
		if (bindToDid)
			bindingCapDesc = bindingCapDesc + "DID";
		bindingCapDesc += ": Automapping ";
		if (automapping)
			bindingCapDesc += "Enabled ";
		else
			bindingCapDesc += "Disabled ";
		bindingCapDesc += ": Binding ";
		if (bindingConfigured)
			bindingCapDesc += "Configured";
		else
			bindingCapDesc += "Not Configured";
		return bindingCapDesc;
	}

	/**
	 ****************************************
	 * Description: This method copies this class to the specified class.
	 *
	 */
	public void sync( BindingCapability receiver )
	{
		receiver.bindToWwpn = bindToWwpn;
		receiver.bindToWwnn = bindToWwnn;
		receiver.bindToDid = bindToDid;
		receiver.automapping = automapping;
		receiver.bindingConfigured = bindingConfigured;
		// sync copies the SCSI ranges as well, but not callStatus.
		receiver.busMinimum = busMinimum;
		receiver.busMaximum = busMaximum;
		receiver.targetMinimum = targetMinimum;
		receiver.targetMaximum = targetMaximum;
		receiver.simulatedDevice = simulatedDevice;
	}

	//
	// Fields:
	//
	int         callStatus = 0;     // The last return status.

	/**
	 * =======================
	 * Binding Modes
	 * =======================
	 */

	/**
	 * Bind by D_ID.
	 */
	public static final int	RM_BIND_TO_D_ID = 1;

	/**
	 * Bind by World-Wide-Port-Name.
	 */
	public static final int	RM_BIND_TO_WWPN = 2;

	/**
	 * Bind by World-Wide-Node-Name.
	 */
	public static final int	RM_BIND_TO_WWNN = 4;

	/**
	 * Bind by LUID.
	 */
	public static final int	RM_BIND_TO_LUID = 8;

	/**
     * Bind targets.
     */
	public static final int	RM_BIND_TARGETS = 2048;

	/**
	 * =======================
	 * Binding Capabilities
	 * =======================
	 */

	public static final int	RM_CAN_BIND_TO_DID = 1;
	/**
	 * The capability values are bit flags too: 1, 2, 4 and 8 match the binding modes, and the
	 * higher bits (1024 to 8192) mark the extra capabilities.
	 */
	public static final int	RM_CAN_BIND_TO_WWPN = 2;
	public static final int	RM_CAN_BIND_TO_WWNN = 4;
	public static final int	RM_CAN_BIND_TO_LUID = 8;
	public static final int	RM_CAN_BIND_ANY_LUNS = 1024;
	public static final int	RM_CAN_BIND_TARGETS = 2048;
	public static final int	RM_CAN_BIND_AUTOMAP = 4096;
	public static final int	RM_CAN_BIND_CONFIGURED = 8192;

	/**
	 * =======================
	 * Auto-Bind Status Information
	 * =======================
	 */
	public static final int	AUTOBIND_NOT_SUPPORTED = 0;
	/**
	 * The auto-bind status values are plain values that cannot be combined, unlike the bit flags
	 * above.
	 */
	public static final int	AUTOBIND_ENABLED = 1;
	public static final int	AUTOBIND_DISABLED = 2;
}
