/**
 *  This class is used to store/manipulate MultiPulse route information.
 */
class MultipulseInfo {
	String paramName;
	int paramType;
	int booleanType;
	int numericMin;
	int numericMax;
	int mpIsDynamic;
	int mpType;
	String description;
	boolean paramValueBoolean;
	int paramValueNumeric;
	String paramValueString;
	boolean paramValueOriginalBoolean;
	int paramValueOriginalNumeric;
	String paramValueOriginalString;
	boolean paramValueDefaultBoolean;
	int paramValueDefaultNumeric;
	String paramDisplayString;

	/**
	 * These are the codes stored in paramType. They choose which constructor fields are meaningful
	 * and which branch getValueString(), getDisplayString() and the reset methods take.
	 */
	public static final int PARAM_TYPE_NUMERIC = 0;
	public static final int PARAM_TYPE_BOOLEAN = 1;
	public static final int PARAM_TYPE_STRING = 2;

	/**
	 * These are the codes stored in booleanType. They pick the label pair used when a boolean is
	 * shown as text.
	 */
	public static final int PARAM_TYPE_BOOLEAN_YES_NO = 0;
	public static final int PARAM_TYPE_BOOLEAN_ENABLE_DISABLE = 1;
	public static final int PARAM_TYPE_BOOLEAN_ON_OFF = 2;
	public static final int PARAM_TYPE_BOOLEAN_ONLINE_OFFLINE = 3;
	
	/**
	 * These are the codes stored in mpIsDynamic and returned by getMultipulseDynamic(). The value
	 * 0 (YES) is what the string constructor leaves in place.
	 */
	public static final int PARAM_DYNAMIC_YES = 0;
	public static final int PARAM_DYNAMIC_RESET = 1;
	public static final int PARAM_DYNAMIC_REBOOT = 2;
	public static final int PARAM_DYNAMIC_NO = 3;

	/**
	 * These are the codes passed as MPType and returned by getMultipulseType(). This class only
	 * stores them.
	 */
	public static final int PARAM_MULTIPULSE_BLANK = 0;
	public static final int PARAM_MULTIPULSE_EXPORT_PATH = 1;
	public static final int PARAM_MULTIPULSE_IMPORT_PATH = 2;
	public static final int PARAM_MULTIPULSE_ROUTE_PATH = 3;
	public static final int PARAM_MULTIPULSE_ROUTE_ID = 4;
	public static final int PARAM_MULTIPULSE_PATH_COUNT = 5;
	public static final int PARAM_MULTIPULSE_PATH_STATUS = 6;
	public static final int PARAM_MULTIPULSE_PATH_INFO = 7;
	public static final int PARAM_MULTIPULSE_ROUTE_CNTRL = 8;

	public static final String BOOL_YES = "Yes";
	public static final String BOOL_NO = "No";
	
	public static final String BOOL_ENABLED = "Enabled";
	public static final String BOOL_DISABLED = "Disabled";
	
	public static final String BOOL_ON = "On";
	public static final String BOOL_OFF = "Off";
	
	public static final String BOOL_ONLINE = "On-Line";
	public static final String BOOL_OFFLINE = "Off-Line";
	
	/**
	 * These are label strings used as parameter names, and toString() returns the name.
	 * PARAM_BLANK and DESC_PARAM_BLANK are empty for entries with no label or description.
	 */
	public static final String PARAM_ROUTEID = "Route Device:";
	public static final String PARAM_ROUTE_PRIMARY_PATH = "Route Primary Path:";
	public static final String PARAM_ROUTE_PATH = "Route Secondary Path:";
	public static final String PARAM_IMPORT_PATH = "Available Path ID:";
	public static final String PARAM_EXPORT_PATH = "Excluded Path ID:";
	public static final String PARAM_ROUTE_PATH_COUNT = "# of Paths in Route:";
	public static final String PARAM_ROUTE_COUNT = "Total # of Routes :";
	public static final String PARAM_IMPORT_PATH_COUNT = "Available Path Count:";
	public static final String PARAM_EXPORT_PATH_COUNT = "Excluded Path Count:";
	public static final String PARAM_BLANK = "";
	public static final String PARAM_PATH_STATUS_TITLE = "Status info for path:";
	public static final String PARAM_ROUTE_CNTRL_TITLE = "Control info for route:";
	public static final String PARAM_PATH_INFO_TITLE = "Path Information:";
	public static final String PARAM_ROUTE_TITLE = "Route Information:";
	public static final String PARAM_ROUTES_CONF_TITLE = "MultiPulse Route List:";
	public static final String PARAM_IMPORT_TITLE = "Available Path List:";
	public static final String PARAM_EXPORT_TITLE = "Excluded Path List:";

	public static final String PARAM_PATH_STATUS_ONLINE = "Current Path Status:";
	public static final String PARAM_PATH_STATUS_ADMININSTRATIVE_STATE = "Administrative State:";

	public static final String DESC_PARAM_ROUTE_CNTRL_INQ_HEARTBEAT = "Idle path is issued Inquiry periodically to insure path status.";
	public static final String DESC_PARAM_ROUTE_CNTRL_HEARTBEAT_INTERVAL = "Interval used to poll path status with scsi inquiry to determine current path status.";
	public static final String DESC_PARAM_ROUTE_CNTRL_FAILOVER_ABORT = "Abort task set issued on failover.";
	public static final String PARAM_ROUTE_CNTRL_LUN_RESET = "Lun Reset:";
	public static final String PARAM_ROUTE_CNTRL_AUTO_FAILBACK = "Auto Failback:";
	public static final String PARAM_ROUTE_CNTRL_OPTIMIZED = "Optimized:";
	public static final String PARAM_ROUTE_CNTRL_INQ_HEARTBEAT = "Inquiry Heartbeat:";
	public static final String PARAM_ROUTE_CNTRL_FAILOVER_ABORT = "Abort task:";
	public static final String PARAM_ROUTE_CNTRL_TGT_RESET = "Target Reset:";
	public static final String DESC_PARAM_ROUTE_CNTRL_LUN_RESET = "Lun issued reset on failover. Note: this can NOT be set if ABORT FAILOVER set.";
	public static final String DESC_PARAM_ROUTE_CNTRL_TGT_RESET = "Target issued reset on failover. Note: this can NOT be set if ABORT FAILOVER or Lun Reset is active.";

	public static final String PARAM_PATH_TRAFFIC_RATIO = "Ratio for path '";
	public static final String DESC_PARAM_PATH_TRAFFIC_RATIO_ONE = "Traffic Ratio for first route path. To change, select desired path ratio below and click on 'apply' when ready.";
	public static final String DESC_PARAM_PATH_TRAFFIC_RATIO_TWO = "Traffic Ratio for second route path. To change, select desired path ratio below and click on 'apply' when ready.";
	public static final String DESC_PARAM_PATH_TRAFFIC_RATIO_THREE = "Traffic Ratio for third route path. To change, select desired path ratio below and click on 'apply' when ready.";
	public static final String DESC_PARAM_PATH_TRAFFIC_RATIO_FOUR = "Traffic Ratio for fourth route path. To change, select desired path ratio below and click on 'apply' when ready.";

	public static final String DESC_PARAM_ROUTEID = "MultiPulse route identifier. Select one of the below checkboxes to perform action described. Click on 'apply' button as verification";
	public static final String DESC_PARAM_ROUTE_PRIMARY_PATH = "Path identifier for the primary path of this target's MultiPulse route. Select one of the below checkboxes to perform action described. Click on 'apply' button as verification";
	public static final String DESC_PARAM_ROUTE_PATH = "Path identifier for a path in this target's MultiPulse route. Select one of the below checkboxes to perform action described. Click on 'apply' button as verification";
	public static final String DESC_PARAM_IMPORT_PATH = "This path is available (imported) for MultiPulse configuration. Select one of the below checkboxes to perform action described. Click on 'apply' button as verification";
	public static final String DESC_PARAM_EXPORT_PATH = "This path is unavailable (excluded) for MultiPulse configuration. User has option to import (make available) this path for multipulse configuration.";
	public static final String DESC_PARAM_ROUTE_PATH_COUNT = "Number of paths that comprise this MultiPulse route. This item is not directly configurable.";
	public static final String DESC_PARAM_ROUTE_COUNT = "Number of routes configured on this platform. This item is not directly configurable.";
	public static final String DESC_PARAM_IMPORT_PATH_COUNT = "Count of paths available to this target for MultiPulse configuration. This item is not directly configurable.";
	public static final String DESC_PARAM_EXPORT_PATH_COUNT = "Count of paths to this target that are excluded (unavailable) for MultiPulse configuration. This item is not directly configurable.";
	public static final String DESC_PARAM_BLANK = "";

	public static final String PARAM_PATH_STATUS_ERROR_COUNT = "Path Error Count" ;
	public static final String PARAM_PATH_STATUS_QFULL_COUNT = "Count of full Queues:";
	public static final String PARAM_PATH_STATUS_CMD_COUNT = "Commands started:";
	public static final String PARAM_PATH_STATUS_CMDCMPLT_COUNT = "Commands completed:";
	public static final String DESC_PARAM_PATH_STATUS_ERROR_COUNT = "Error Count for this path of the MP route. User can reset this counter to zero.";
	public static final String DESC_PARAM_PATH_STATUS_QFULL_COUNT = "Count of full queues for this path of the MP route. User can reset this counter to zero.";
	public static final String DESC_PARAM_PATH_STATUS_CMD_COUNT = "Count of commands submitted to this path of the MP route. User can reset this count to zero.";
	public static final String DESC_PARAM_PATH_STATUS_CMDCMPLT_COUNT = "Count of complete commands for this path of the MP route. User can reset this count to zero.";
	public static final String DESC_PARAM_PATH_STATUS_ACTIVE_IO_COUNT = "Count of active I/O for this path of the MP route.";
	public static final String PARAM_PATH_STATUS_ACTIVE_IO_COUNT = "Active I/O:";
	public static final String DESC_PARAM_PATH_STATUS_QUEUE_DEPTH = "Depth of queue for this path of the MP route.";
	public static final String PARAM_PATH_STATUS_QUEUE_DEPTH = "Queue Depth:";
	public static final String DESC_PARAM_PATH_STATUS_RATIO_COUNT = "MP Traffic Ratio count for this path of the MP route. Select multipulse route identifier, then route control, to set this paramter for this path. Route multipulse control type must be type 'Traffic Control'.";
	public static final String PARAM_PATH_STATUS_RATIO_COUNT = "Traffic Ratio Count:";
	public static final String DESC_PARAM_PATH_STATUS_FLAGS = "Flags for this path of the MP route.";
	public static final String PARAM_PATH_STATUS_FLAGS = "Flags:";
	public static final String DESC_PARAM_PATH_STATUS_FO_BIT_MASK = "Failover bit mask for this path of the MP route.";
	public static final String PARAM_PATH_STATUS_FO_BIT_MASK = "Failover Mask:";

	public static final String PARAM_PATH_INFO_PORT = "Port :";
	public static final String DESC_PARAM_PATH_INFO_PORT = "Port associated with this path of the MP route.";
	public static final String PARAM_PATH_INFO_BUS = "Bus :";
	public static final String DESC_PARAM_PATH_INFO_BUS = "Bus associated with this path of the MP route.";
	public static final String PARAM_PATH_INFO_TARGET = "Target :";
	public static final String DESC_PARAM_PATH_INFO_TARGET = "Target associated with this path of the MP route.";
	public static final String PARAM_PATH_INFO_LUN = "Lun :";
	public static final String DESC_PARAM_PATH_INFO_LUN = "Lun associated with this path of the MP route.";
	public static final String PARAM_PATH_INFO_VENDOR = "Vendor :";
	public static final String DESC_PARAM_PATH_INFO_VENDOR = "Target vendor.";
	public static final String PARAM_PATH_INFO_PRODUCT = "Product :";
	public static final String PARAM_ROUTE_CNTRL_TYPE = "Control Type :";
	public static final String DESC_PARAM_PATH_INFO_PRODUCT = "Target product name.";
	public static final String DESC_PARAM_ROUTE_CNTRL_TYPE = "Control type for this MultiPulse route.";
	public static final String PARAM_PATH_INFO_REVISION = "Revision :";
	public static final String DESC_PARAM_PATH_INFO_REVISION = "Target product revision.";

	public static final String DESC_PARAM_PATH_STATUS_TITLE = "List of path status for the selected route path. Select a list entry for configuration options.";
	public static final String DESC_PARAM_ROUTE_CNTRL_TITLE = "List of the control settings for this target multipulse route. Select a list entry for configuration options.";
	public static final String DESC_PARAM_PATH_INFO_TITLE = "List of path information for the selected route path. This information is not configurable.";
	public static final String DESC_PARAM_ROUTE_TITLE = "Route information consists of the route identifier, count of the number of route paths, and the paths in the route. Select the route identifier or a route path for multipulse configuration options.";
	public static final String DESC_PARAM_IMPORT_TITLE = "This is a list of paths to this target that are available (imported) for MultiPulse configuration. Select path from this list for multipulse configuration options.";
	public static final String DESC_PARAM_EXPORT_TITLE = "This is a list of paths to this target that are unavailable (excluded) from MultiPulse configuration. Select path for importing from this list.";

	public static final String DESC_PARAM_PATH_STATUS_ONLINE = "Path and associated FC link status (ONLINE/OFFLINE). Select desired setting on radio button below and then click on the 'apply' button.";

	public static final String DESC_PARAM_ROUTE_CNTRL_AUTO_FAILBACK = "Failback to primary is automatic.";
	public static final String DESC_PARAM_ROUTE_CNTRL_OPTIMIZED = "Path Optimization.";

	/**	
	 * 	This method constructs a multipulse information object.
	 *
	 * @param	MPName	    Specifies path/route name or description.
	 * @param	BoolValue	Specifies a boolean value for a multipulse parameter.
	 * @param	BoolDefault	Specifies a boolean default value for a multipulse parameter.
	 * @param	BoolType	Specifies boolean parameter type.
	 * @param	MPType	 	Specifies a multipulse parameter type.
	 * @param	MPDynamic   Specifies if parameter change is dynamic.
	 * @param	Description	Specifies description of parameter.
	 *
	 */
	public MultipulseInfo(String MPName, boolean BoolValue, boolean BoolDefault, int BoolType, int MPType, int MPDynamic, String Description)
	{
		// The boolean form leaves numericMin, numericMax and paramValueNumeric at 0, and
		// paramValueString, paramDisplayString and paramValueOriginalString at null.
		this.paramName = MPName;
		this.paramType = PARAM_TYPE_BOOLEAN;
		this.mpType = MPType;
		this.booleanType = BoolType;
		this.paramValueBoolean = BoolValue;
		this.paramValueDefaultBoolean = BoolDefault;
		// The original value is copied once here and no setter touches it again, so
		// restoreOriginalValue() always returns to the value this object was built with.
		this.paramValueOriginalBoolean = BoolValue;
		this.mpIsDynamic = MPDynamic;
		this.description = Description;
	}
	
	/**	
	 * 	This method constructs a multipulse information object.
	 *
	 * @param	MPName	    Specifies path/route name or description.
	 * @param	NumValue	Specifies a numeric value for a multipulse parameter.
	 * @param	NumDefault	Specifies a numeric default value for a multipulse parameter.
	 * @param	NumMin		Specifies the numeric minimum value.
	 * @param	NumMax		Specifies the numeric maximum value.
	 * @param	MPType	 	Specifies a multipulse parameter type.
	 * @param	MPDynamic   Specifies if parameter change is dynamic.
	 * @param	Description	Specifies description of parameter.
	 *
	 */
	public MultipulseInfo(String MPName, int NumValue, int NumDefault, int NumMin, int NumMax, int MPType, int MPDynamic, String Description)
	{
		// The numeric form leaves booleanType at 0, which matches PARAM_TYPE_BOOLEAN_YES_NO. This
		// is harmless because booleanType is only read in the boolean branches.
		this.paramName = MPName;
		this.paramType = PARAM_TYPE_NUMERIC;
		this.mpType = MPType;
		this.paramValueNumeric = NumValue;
		this.paramValueDefaultNumeric = NumDefault;
		this.paramValueOriginalNumeric = NumValue;
		this.mpIsDynamic = MPDynamic;
		this.description = Description;
		// The range is only stored here. Neither this constructor nor setMultipulseInfo(int)
		// checks NumValue or later values against it, so any range check is up to the caller.
		this.numericMin = NumMin;
		this.numericMax = NumMax;
	}

	/**	
	 * 	This method constructs a multipulse information object.
	 *
	 * @param	MPName	    Specifies path/route name or description.
	 * @param	PathValue	Specifies a string value for a multipulse parameter.
	 * @param	PathDefault	Specifies a string default value for a multipulse parameter.
	 * @param	MPType	 	Specifies a multipulse parameter type.
	 * @param	Description	Specifies description of parameter.
	 *
	 */
	public MultipulseInfo(String MPName, String PathValue, String PathDefault, int MPType, String Description)
	{
		// The string form never sets mpIsDynamic, so it stays 0, which equals PARAM_DYNAMIC_YES.
		// booleanType, numericMin and numericMax also stay 0.
		this.paramName = MPName;
		this.paramType = PARAM_TYPE_STRING;
		this.paramValueString = PathValue;
		// PathDefault serves two roles. It is what getDisplayString() returns for string
		// parameters, and it is what setToDefaultValue() copies into the current value.
		this.paramDisplayString = PathDefault;
		this.paramValueOriginalString = PathValue;
		this.mpType = MPType;
		this.description = Description;
	}

	/**	
	 * 	This method converts the multipulse information object into a string.
	 *
	 */
	@Override
	public String toString() {

		// Lists and combo boxes that render this object show the parameter name, not its value.
		// The result is null if the constructor was given a null name.
		return paramName;
	}
	
	/**	
	 * 	This method returns the name/description of a multipulse parameter.
	 *
	 */
	public String getMultipulseInfoName() {

		return paramName;
	}
	
	/**	
	 * 	This method returns the type of a multipulse parameter.
	 *
	 */
	public int getMultipulseInfoType() {

		return paramType;
	}
	
	/**	
	 * 	This method returns the multipulse type of a multipulse parameter.
	 *
	 */
	public int getMultipulseType() {

		return mpType;
	}
	
	/**	
	 * 	This method returns dynamic settings or not.
	 *
	 */
	public int getMultipulseDynamic() {

		return mpIsDynamic;
	}
	
	/**	
	 * 	This method returns the boolean type of a multipulse parameter.
	 *
	 */
	public int getMultipulseInfoBooleanType() {

		return booleanType;
	}
	
	/**	
	 * 	This method returns the numeric value of a multipulse parameter.
	 *
	 */
	public int getMultipulseInfoNumeric() {

		return paramValueNumeric;
	}
	
	/**	
	 * 	This method returns the numeric minimum value of a multipulse parameter.
	 *
	 */
	public int getMultipulseInfoNumericMin() {

		return numericMin;
	}
	
	/**	
	 * 	This method returns the numeric maximum value of a multipulse parameter.
	 *
	 */
	public int getMultipulseInfoNumericMax() {

		return numericMax;
	}
	
	/**	
	 * 	This method returns the boolean value of a multipulse parameter.
	 *
	 */
	public boolean getMultipulseInfoBoolean() {

		return paramValueBoolean;
	}
	
	/**	
	 * 	This method returns the string value of a multipulse parameter.
	 *
	 */
	public String getMultipulseInfoString() {

		return paramValueString;
	}

	/**	
	 * 	This method returns the numeric default of a multipulse parameter.
	 *
	 */
	public int getMultipulseInfoNumericDefault() {

		return paramValueDefaultNumeric;
	}
	
	/**	
	 * 	This method returns the boolean default of a multipulse parameter.
	 *
	 */
	public boolean getMultipulseInfoBooleanDefault() {

		return paramValueDefaultBoolean;
	}
	
	/**	
	 * 	This method returns the string default of a multipulse parameter.
	 *
	 */
	public String getMultipulseInfoStringDefault() {

		return paramDisplayString;
	}
	
	/**	
	 * 	This method returns the multipulse parameter description.
	 *
	 */
	public String getDescription() {

		return description;
	}
	
	/**	
	 * 	This method returns the current value of a multipulse parameter.
	 * 	The format of this entry is dependent on the type of parameter.
	 *
	 */
	public String getValueString() {

		// The result depends on paramType, which is fixed by whichever constructor was used. No
		// setter changes it, so calling, say, setMultipulseInfo(int) on a string parameter changes
		// a field this method never reads.
		switch (paramType) {
			case PARAM_TYPE_NUMERIC:
				 // The current numeric value is returned in plain decimal, so a value of -5 gives
				 // "-5" and 32 gives "32".
				 return Integer.toString(paramValueNumeric);
			case PARAM_TYPE_BOOLEAN:
				 // The label pair comes from booleanType. For example, true with
				 // PARAM_TYPE_BOOLEAN_ON_OFF gives "On", and false with
				 // PARAM_TYPE_BOOLEAN_ONLINE_OFFLINE gives "Off-Line".
				 if (paramValueBoolean) {
				 	switch (booleanType) {
						case PARAM_TYPE_BOOLEAN_YES_NO: 
				 			 return BOOL_YES;
				 		case PARAM_TYPE_BOOLEAN_ENABLE_DISABLE: 
				 			 return BOOL_ENABLED;
				 		case PARAM_TYPE_BOOLEAN_ON_OFF: 
				 			 return BOOL_ON;
					 	case PARAM_TYPE_BOOLEAN_ONLINE_OFFLINE: 
				 			 return BOOL_ONLINE;
				 		default: break;
					}
				} else {
					switch (booleanType) {
						case PARAM_TYPE_BOOLEAN_YES_NO: 
				 			 return BOOL_NO;
				 		case PARAM_TYPE_BOOLEAN_ENABLE_DISABLE: 
				 			 return BOOL_DISABLED;
				 		case PARAM_TYPE_BOOLEAN_ON_OFF: 
				 			 return BOOL_OFF;
					 	case PARAM_TYPE_BOOLEAN_ONLINE_OFFLINE: 
				 			 return BOOL_OFFLINE;
				 		default: break;
					}
				}
				// unknown boolean type falls through to the string value
			case PARAM_TYPE_STRING:
				 // For a boolean parameter this is reached only when booleanType is none of the
				 // four known codes. In that case the string value is still null unless
				 // setMultipulseInfo(String) was called, so callers can receive null.
				 return paramValueString;
			default: break;
		}
		
		// This is only reached when paramType is not one of the three type codes, so an unknown
		// type shows as an empty string rather than null.
		return "";
	}
	
	/**	
	 * 	This method returns the current display information of a multipulse parameter.
	 *	The format of this entry is dependent on the type of parameter.
	 *
	 */
	public String getDisplayString() {

		// get display info based on parameter type
		switch (paramType) {
			case PARAM_TYPE_NUMERIC:
				 // For numeric parameters the display text is the default, not the current value.
				 // With a value of 8 and a default of 4, this returns "4".
				 return Integer.toString(paramValueDefaultNumeric);
			case PARAM_TYPE_BOOLEAN:
				 // This branch reads the default boolean rather than the current one, so changes
				 // made through setMultipulseInfo(boolean) do not show up here.
				 if (paramValueDefaultBoolean) {
				 	switch (booleanType) {
						case PARAM_TYPE_BOOLEAN_YES_NO: 
				 			 return BOOL_YES;
				 		case PARAM_TYPE_BOOLEAN_ENABLE_DISABLE: 
				 			 return BOOL_ENABLED;
				 		case PARAM_TYPE_BOOLEAN_ON_OFF: 
				 			 return BOOL_ON;
				 		case PARAM_TYPE_BOOLEAN_ONLINE_OFFLINE:
				 			 return BOOL_ONLINE;
				 		default: break;
					}
				} else {
					switch (booleanType) {
						case PARAM_TYPE_BOOLEAN_YES_NO: 
				 			 return BOOL_NO;
				 		case PARAM_TYPE_BOOLEAN_ENABLE_DISABLE: 
				 			 return BOOL_DISABLED;
				 		case PARAM_TYPE_BOOLEAN_ON_OFF: 
				 			 return BOOL_OFF;
				 		case PARAM_TYPE_BOOLEAN_ONLINE_OFFLINE:
				 			 return BOOL_OFFLINE;
				 		default: break;
					}
				}
				// other boolean types fall through to the display string
			case PARAM_TYPE_STRING:
				 // For string parameters this returns the PathDefault given at construction, and
				 // it may be null. For boolean parameters reaching here it is always null, because
				 // the boolean constructor never sets it.
				 return paramDisplayString;
			default: break;
		}
		
		// Reached only for an unknown paramType, mirroring getValueString().
		return "";
	}
	
	/**	
	 * 	This method sets the boolean value of a multipulse parameter.
	 *
	 */
	public void setMultipulseInfo(boolean i_paramValueBoolean) {

    	// No check is made that this is a boolean parameter. On a numeric or string parameter, the
    	// stored value changes but getValueString() will not report it.
    	this.paramValueBoolean = i_paramValueBoolean;        
	}

	/**	
	 * 	This method sets the numeric value of a multipulse parameter.
	 *
	 */
	public void setMultipulseInfo(int i_paramValueNumeric) {

    	// The value is stored without comparing it to numericMin or numericMax.
    	this.paramValueNumeric = i_paramValueNumeric;        
	}

	/**	
	 * 	This method sets the string value of a multipulse parameter.
	 *
	 */
	public void setMultipulseInfo(String i_paramValueString) {

    	// The string is stored as given, null included, and getValueString() will then return null
    	// for a string parameter.
    	this.paramValueString = i_paramValueString;        
	}

	/**	
	 * 	This method sets the multipulse parameter settings to their default values.
	 *
	 */
	public void setToDefaultValue() {
		
		// set a parameter to it's default value based on parameter type
		switch (paramType) {
			case PARAM_TYPE_NUMERIC:
				// Only the field matching paramType is reset. The other value fields and the
				// original snapshot are left alone, so restoreOriginalValue() can still undo this.
				this.paramValueNumeric = this.paramValueDefaultNumeric;
				break;
				 
			case PARAM_TYPE_BOOLEAN:
				this.paramValueBoolean = this.paramValueDefaultBoolean;
				break;

			case PARAM_TYPE_STRING:
				// The string default is paramDisplayString, the PathDefault passed to the
				// constructor.
				this.paramValueString = this.paramDisplayString;
				break;

			default:
				break;
		}
	}

	/**	
	 * 	This method restores the multipulse parameter settings to the values
	 *	they were constructed with.
	 *
	 */
	public void restoreOriginalValue() {
		
		// set a parameter to its original value based on parameter type
		switch (paramType) {
			case PARAM_TYPE_NUMERIC:
				// This reverts to the value captured at construction, not the default. The two
				// differ whenever the constructor was given different value and default arguments.
				this.paramValueNumeric = this.paramValueOriginalNumeric;
				break;
				 
			case PARAM_TYPE_BOOLEAN:
				this.paramValueBoolean = this.paramValueOriginalBoolean;
				break;

			case PARAM_TYPE_STRING:
				this.paramValueString = this.paramValueOriginalString;
				break;

			default:
				break;
		}
	}
}
