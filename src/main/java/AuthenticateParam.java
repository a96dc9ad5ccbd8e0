/*
 * Holds one authentication setting as a serializable value object of numeric, boolean or string
 * kind, with a current, an original and a default value. Booleans are mirrored into the numeric
 * fields as 1 or 0. The numeric field is therefore the working value for both numeric and boolean
 * kinds, and the boolean getters, the formatters and hasChanged all read it. getValueString and
 * getDefaultValueString turn a value into display text, using fixed tables for the mode and DH
 * group names. restoreOriginalValue, setNewOriginalValue and hasChanged track edits against a
 * baseline, and sync copies state into another instance.
 */
import java.awt.Color;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
Authenticate property data object. Encapsulates a single authentication setting.
*/
class AuthenticateParam implements Serializable 
{
	/**
	 * Also returned by toString, and matched with equals against PARAM_AUTHENTICATION_MODE and
	 * PARAM_AUTH_DHGROUP to choose table-based formatting.
	 */
	String paramName;
	/**
	 * One of the PARAM_TYPE_* codes; it picks the branch taken by the formatters, hasChanged,
	 * setToDefaultValue and restoreOriginalValue.
	 */
	int paramType;
	/**
	 * Only affects formatting of numeric values whose name is neither the mode nor the DH group
	 * name.
	 */
	boolean hex;
	/**
	 * Selects the true/false label pair; a code outside the four sub-types makes the formatters
	 * fall back to the string fields.
	 */
	int booleanType;
	/**
	 * The bounds are only stored and returned; no method here checks a value against them.
	 */
	long numericMin;
	long numericMax;
	/**
	 * Set to 1 by the numeric and boolean constructors; the string constructor leaves it at the
	 * int default of 0.
	 */
	int exportFlag;
	String description;
	/**
	 * Set at construction and by setToDefaultValue, but setAuthenticateParam(boolean) and
	 * restoreOriginalValue change only paramValueNumeric, so readers should use the numeric field.
	 */
	boolean paramValueBoolean;
	long paramValueNumeric;
	String paramValueString;
	/**
	 * The original values are the baseline that hasChanged compares against and
	 * restoreOriginalValue copies back.
	 */
	boolean paramValueOriginalBoolean;
	long paramValueOriginalNumeric;
	String paramValueOriginalString;
	/**
	 * The defaults are what setToDefaultValue copies into the current value.
	 */
	boolean paramValueDefaultBoolean;
	long paramValueDefaultNumeric;	
	String paramValueDefaultString;
	long paramValueNumericGlobal;
	boolean selected;

	/**
	 * Display colour, stored and returned as given; sync passes the same Color reference to the
	 * target.
	 */
	Color currentColor;
	/**
	 * Stored and returned only; nothing else in this class reads it.
	 */
	int callStatus;

	/**
	 * Values for paramType.
	 */
	public final static int PARAM_TYPE_NUMERIC = 0;
	public final static int PARAM_TYPE_BOOLEAN = 1;
	public final static int PARAM_TYPE_STRING = 2;

	// Boolean sub-types
	public final static int PARAM_TYPE_BOOLEAN_ENABLE_DISABLE = 0;
	public final static int PARAM_TYPE_BOOLEAN_YES_NO = 1;
	public final static int PARAM_TYPE_BOOLEAN_ON_OFF = 2;
	public final static int PARAM_TYPE_BOOLEAN_MD5_SHA1 = 3; 	// Used for hash priority boolean switch

	// Booleans
	public final static String BOOL_YES = "Yes";
	public final static String BOOL_NO = "No";
	public final static String BOOL_ENABLED = "Enabled";
	public final static String BOOL_DISABLED = "Disabled";
	public final static String BOOL_ON = "On";
	public final static String BOOL_OFF = "Off";
	/**
	 * For the MD5_SHA1 sub-type, a true value shows this label and a false value shows BOOL_SHA1.
	 */
	public final static String BOOL_MD5 ="MD5,SHA1";		// Hash priority
	public final static String BOOL_SHA1 = "SHA1,MD5";		// Hash priority

	// Authentication Parameter Names
	public final static String PARAM_AUTHENTICATION_MODE = "mode";
	public final static String PARAM_HASH_PRIORITY = "hash priority";
	/**
	 * Names are compared with equals, so any change to this text or to PARAM_AUTHENTICATION_MODE
	 * stops the table formatting from applying.
	 */
	public final static String PARAM_AUTH_DHGROUP = "DH group priority";
	public final static String PARAM_AUTHENTICATION_TYPE = "dhchap";
	public final static String PARAM_AUTHENTICATION_TIMEOUT = "timeout";
	public final static String PARAM_BIDIRECTIONAL = "bi-directional";
	public final static String PARAM_REAUTHENTICATE = "re-authenticate";
	public final static String PARAM_REAUTHENTICATE_INTERVAL = "re-auth interval";

	/**
	 * Help texts; each starts with a newline and a title line before the body.
	 */
	public final static String DESC_PARAM_AUTHENTICATION_MODE = "\nAuthentication operational mode.\n\n" + 
		"Valid values are disabled (off), enabled (required), and passive (optional). " +
		"In 'passive' mode, the adapter will not initiate authentication as part of " +
		"it's FLOGI (switch) sequence. However, the adapter will respond to authentication " + 
		"initiations from the remote entity (switch).";
	public final static String DESC_PARAM_HASH_PRIORITY = "\nHash Priority:\n\n" +
		"Two hash digests are supported, MD5 and SHA1. The order shown reflects the priority " +
		"given during authentication negotiation.";
	public final static String DESC_PARAM_AUTH_DHGROUP = "\nDH Group Priority:\n\n" +
		"The order (i.e. priority) of the Diffe-Hellman groups used by the driver during the " + 
		"authentication negotiation. The group number appearing first has highest priority. " +
		"Manually edit entries (delete and / or rearrange order) to select DH group priority " + 
		"configurations not shown.";
	public final static String DESC_PARAM_AUTHENTICATION_TIMEOUT = "\nAuthentication timeout:\n\n" + 
		"The number of seconds the driver shall wait for authentication to complete. " +
		"The default is 45 with a range from 20 to 999.";
	public final static String DESC_PARAM_BIDIRECTIONAL = "\nBi-directional:\n\nIf enabled, adapter also " + 
		"authenticates switch (reverse direction); remote password must be configured.";
	public final static String DESC_PARAM_REAUTHENTICATE = "\nRe-authenticate:\n\nEnable the adapter to " +
		"periodically authenticate this connection.";
	public final static String DESC_PARAM_REAUTHENTICATE_INTERVAL = "\nRe-authenticate Interval:\n\n" + 
		"When re-authentication is enabled, this is the periodic re-authentication interval in minutes. " +
		"Range from 10 to 3600. Default is 300.";

	// Default Constructor - default parameters
	public AuthenticateParam(){

		// Name and description start as empty strings rather than null, so the equals calls in the
		// formatters and the copies in sync do not throw.
		paramName = new String();
		paramType = PARAM_TYPE_NUMERIC;
		hex = false;
		paramValueNumeric = 0;
		paramValueDefaultNumeric = 0;
		paramValueOriginalNumeric = 0;
		exportFlag = 1;
		description = new String();
		numericMin = 0;
		numericMax = 0;
		selected = false;
	}

	// Numeric Constructor - encapsulate a numeric parameter
	public AuthenticateParam( String name, long value, long defaultValue, long min, long max, String d){

		// hex stays false, so values print in decimal; the original equals the value, so
		// hasChanged starts false.
		paramName = name;
		paramType = PARAM_TYPE_NUMERIC;
		paramValueNumeric = value;
		paramValueDefaultNumeric = defaultValue;
		paramValueOriginalNumeric = value;
		exportFlag = 1;
		description = d;
		numericMin = min;
		numericMax = max;
		selected = false;
	}

	// Boolean Constructor - Encapsulate a boolean parameter
	public AuthenticateParam( String name, boolean b, boolean defaultValue, int type, String d){

		paramName = name;
		paramType = PARAM_TYPE_BOOLEAN;		
		paramValueBoolean = b;	
		paramValueDefaultBoolean = defaultValue;			
		paramValueOriginalBoolean = b;
		// Mirrors the boolean into the numeric fields, which the getters and hasChanged compare;
		// for example, b = true sets both current and original numeric to 1.
		if ( paramValueBoolean){

			paramValueOriginalNumeric = 1;
			paramValueNumeric = 1;
		}
		else{

			paramValueOriginalNumeric = 0;
			paramValueNumeric = 0;
		}
		// The default is mirrored the same way so that setToDefaultValue can restore a boolean by
		// copying the numeric default.
		if ( paramValueDefaultBoolean){

			paramValueDefaultNumeric = 1;
		}
		else{

			paramValueDefaultNumeric = 0;
		}
		exportFlag = 1;			
		description = d;
		booleanType = type;
		selected = false;
	}

	// String Constructor - Encapsulate a string parameter
	public AuthenticateParam( String name, String s, String defaultValue, String d){

		// The numeric fields and exportFlag keep their zero defaults; s should be non-null,
		// because hasChanged calls equals on it.
		paramName = name;
		paramType = PARAM_TYPE_STRING;
		paramValueString = s;
		paramValueDefaultString = defaultValue;
		paramValueOriginalString = s;
		description = d;
		selected = false;
	}

	// Accessor Methods

	// Returns the parameter name
	public String toString(){

		return paramName;
	}

	// Returns the parameter name
	public String getAuthenticateParamName(){

		return paramName;
	}

	// Returns the parameter type
	public int getAuthenticateParamType(){

		return paramType;		
	}

	// Hex flag
	public boolean isHex(){

		return hex;
	}

	// Return the parameter boolean sub-type
	public int getAuthenticateParamBooleanType(){

		return booleanType;		
	}	

	// Get the current numeric value
	public long getAuthenticateParamValue(){

		return paramValueNumeric;
	}

	// Return the original 'numeric' version of the parameter
	public long getAuthenticateParamOriginalValue(){

		return paramValueOriginalNumeric;
	}	

	// Get the numeric value
	public long getAuthenticateParamNumeric(){

		return paramValueNumeric;
	}

	// Get the numeric value Min bound
	public long getAuthenticateParamNumericMin(){

		return numericMin;
	}

	// Get the numeric value Max bound
	public long getAuthenticateParamNumericMax(){

		return numericMax;
	}

	// Get the boolean value
	public boolean getAuthenticateParamBoolean(){

		// Only exactly 1 reads as true; any other numeric value, such as 2, reads as false.
		if ( paramValueNumeric == 1){

			return true;
		}
		return false;
	}

	// Get the string value
	public String getAuthenticateParamString(){

		return paramValueString;
	}

	// Get the default numeric value
	public long getAuthenticateParamNumericDefault(){

		return paramValueDefaultNumeric;
	}

	// Get the default boolean value
	public boolean getAuthenticateParamBooleanDefault(){

		if ( paramValueDefaultNumeric == 1){

			return true;
		}
		return false;
	}

	// Get the default string value
	public String getAuthenticateParamStringDefault(){

		return paramValueDefaultString;
	}

	// Get the parameter description
	public String getDescription(){

		return description;
	}

	// Get the export flag
	public int getExportFlag(){

		return exportFlag;
	}

	// Return the current parameter value as a formatted string
	public String getValueString(){

		String s;

		// The cases return directly, so the BOOLEAN branch never falls through into STRING.
		switch( paramType){

		case PARAM_TYPE_NUMERIC:	
			if ( paramName.equals(PARAM_AUTHENTICATION_MODE)){

				// The long is cast to int before matching; 1 gives Disabled, 2 gives Enabled, 3
				// gives Passive, and anything else gives Invalid.
				switch ( (int)paramValueNumeric){

				case 1:
					s = BOOL_DISABLED;
					break;

				case 2:
					s = BOOL_ENABLED;
					break;

				case 3:
					s = "Passive";
					break;
				default:
					s = "Invalid";
				}
			}
			// DH Group Priority
			else if ( paramName.equals(PARAM_AUTH_DHGROUP)){

				// Codes 1 to 5 select fixed group orderings; any other code, for example 0 or 9,
				// shows the same ordering as code 1.
				switch ( (int)paramValueNumeric){

				case 1:
					s =	"4,3,2,1,Null";
					break;

				case 2:
					s =	"Null,1,2,3,4";
					break;

				case 3:
					s =	"1,2,3,4";
					break;

				case 4:
					s =	"4,3,2,1";
					break;

				case 5:
					s =	"1,2,3,4,Null";
					break;

				default:
					s =	"4,3,2,1,Null";
				}
			}
			else{

				if ( hex){

					// For example, 255 becomes "0xff"; negative values print as their
					// two's-complement hex digits.
					s = "0x" + Long.toHexString(paramValueNumeric);
				}
				else{

					s = Long.toString(paramValueNumeric);
				}
			}
			return s;

		case PARAM_TYPE_BOOLEAN:
			// A numeric value of 1 takes the true label. The boolean constructor does not set
			// paramValueString, so an unknown sub-type yields null unless a string was set.
			if ( paramValueNumeric == 1){
				
				switch ( booleanType){

				case PARAM_TYPE_BOOLEAN_ENABLE_DISABLE:
					return BOOL_ENABLED;

				case PARAM_TYPE_BOOLEAN_YES_NO:
					return BOOL_YES;

				case PARAM_TYPE_BOOLEAN_ON_OFF:
					return BOOL_ON;

				case PARAM_TYPE_BOOLEAN_MD5_SHA1:
					return BOOL_MD5;

				default:
					return paramValueString;
				}							
			}
			else{

				switch ( booleanType){

				case PARAM_TYPE_BOOLEAN_ENABLE_DISABLE:
					return BOOL_DISABLED;

				case PARAM_TYPE_BOOLEAN_YES_NO:
					return BOOL_NO;

				case PARAM_TYPE_BOOLEAN_ON_OFF:
					return BOOL_OFF;

				case PARAM_TYPE_BOOLEAN_MD5_SHA1:
					return BOOL_SHA1;

				default:
					return paramValueString;
				}
			}

		case PARAM_TYPE_STRING:
			return paramValueString;
		}
		// Reached only when paramType matches none of the three kinds, for example after the full
		// setter was given another code.
		return "";
	}

	// Returns this parameter as a name value pair string	name=value
	public String getNameValuePair(){

		// Always uses the numeric value whatever the kind; for example, a timeout of 45 gives
		// "timeout=45", and a string parameter gives its name followed by "=0" unless the numeric
		// value was set.
		return (paramName + "=" + Long.toString(paramValueNumeric));
	}

	// Return the current default parameter value as a formatted string
	public String getDefaultValueString(){

		String s;

		// Mirrors getValueString over the default fields; keep the two tables in step.
		switch( paramType){

		case PARAM_TYPE_NUMERIC:
			if ( paramName.equals(PARAM_AUTHENTICATION_MODE)){

				switch ( (int)paramValueDefaultNumeric){

				case 1:
					s = BOOL_DISABLED;
					break;

				case 2:
					s = BOOL_ENABLED;
					break;

				case 3:
					s = "Passive";
					break;

				default:
					s = "Invalid";
				}
			}
			// DH Group Priority
			else if ( paramName.equals(PARAM_AUTH_DHGROUP)){

				switch ( (int)paramValueDefaultNumeric){

				case 1:
					s =	"4,3,2,1,Null";
					break;

				case 2:
					s =	"Null,1,2,3,4";
					break;

				case 3:
					s =	"1,2,3,4";
					break;

				case 4:
					s =	"4,3,2,1";
					break;

				case 5:
					s =	"1,2,3,4,Null";
					break;

				default:
					s =	"4,3,2,1,Null";
				}
			}
			else{

				if ( hex){

					s = "0x" + Long.toHexString(paramValueDefaultNumeric);
				}
				else{

					s = Long.toString(paramValueDefaultNumeric);
				}
			}
			return s;

		case PARAM_TYPE_BOOLEAN:
			if ( paramValueDefaultNumeric == 1){

				switch ( booleanType){

				case PARAM_TYPE_BOOLEAN_ENABLE_DISABLE:
					return BOOL_ENABLED;

				case PARAM_TYPE_BOOLEAN_YES_NO:
					return BOOL_YES;

				case PARAM_TYPE_BOOLEAN_ON_OFF:
					return BOOL_ON;

				case PARAM_TYPE_BOOLEAN_MD5_SHA1:
					return BOOL_MD5;

				default:
					return paramValueDefaultString;
				}							
			}
			else{

				switch ( booleanType){

				case PARAM_TYPE_BOOLEAN_ENABLE_DISABLE:
					return BOOL_DISABLED;

				case PARAM_TYPE_BOOLEAN_YES_NO:
					return BOOL_NO;

				case PARAM_TYPE_BOOLEAN_ON_OFF:
					return BOOL_OFF;

				case PARAM_TYPE_BOOLEAN_MD5_SHA1:
					return BOOL_SHA1;

				default:
					return paramValueDefaultString;
				}
			}
		// Both boolean arms return, so control never reaches this case from the boolean branch.
		case PARAM_TYPE_STRING:
			return paramValueDefaultString;
		}
		return "";
	}									

	// Mutator Methods

	// Set all attributes of a numeric parameter
	public void setAuthenticateParam( String name, long value, long defaultVal, long min, long max, int export, int type, boolean hexFlag, String d ){

		// The original is reset to the new value, so hasChanged is false afterwards; paramType
		// comes from the argument, not from the method's numeric purpose.
		paramName = name;
		paramType = type;
		hex = hexFlag ;
		paramValueNumeric = value;
		paramValueDefaultNumeric = defaultVal;
		paramValueOriginalNumeric = value;
		exportFlag = export;
		description = d;
		numericMin = min;
		numericMax = max;
	}	

	// Change the current value of a boolean parameter
	public void setAuthenticateParam( boolean value){

		// Only the numeric field changes; paramValueBoolean keeps its earlier value.
		if ( value){

			paramValueNumeric = 1;
		}
		else{

			paramValueNumeric = 0;
		}
	}

	// Change the current value of a numeric parameter
	public void setAuthenticateParam( long value){

		// No range check against numericMin or numericMax.
		paramValueNumeric = value;
	}

	// Change the current value of a string parameter
	public void setAuthenticateParam( String s){

		paramValueString = s;
	}

	// Set the current value to its default value
	public void setToDefaultValue(){

		// Copies the numeric default for every kind; string and boolean kinds then also refresh
		// their own fields.
		paramValueNumeric = paramValueDefaultNumeric;
		if ( paramType == PARAM_TYPE_STRING){

			paramValueString = paramValueDefaultString;
		}
		else if ( paramType == PARAM_TYPE_BOOLEAN){

			if ( paramValueNumeric == 1){

				paramValueBoolean = true;
			}
			else{

				paramValueBoolean = false;
			}
		}
	}

	// Restore the original value of the parameter
	public void restoreOriginalValue(){

		// For a boolean, only the numeric field is restored; paramValueBoolean is left as it was.
		paramValueNumeric = paramValueOriginalNumeric;
		if ( paramType == PARAM_TYPE_STRING){
			
				paramValueString = paramValueOriginalString;
		}
	}

	// Set the original value to the current value
	public void setNewOriginalValue(){

		// Commits the current value as the new baseline, so hasChanged returns false until the
		// next edit; call it once edits are accepted.
		paramValueOriginalNumeric = paramValueNumeric;
		if ( paramType == PARAM_TYPE_BOOLEAN){

			if ( paramValueNumeric == 1){

				paramValueOriginalBoolean = true;
			}
			else{

				paramValueOriginalBoolean = false;
			}
		}
		else if ( paramType == PARAM_TYPE_STRING){
			
			paramValueOriginalString = paramValueString;
		}					
	}

	// Check if the parameter value has changed
	public boolean hasChanged(){

		// Strings are compared with equals, so a null current string throws; other kinds compare
		// numbers, for example original 45 against current 60 returns true.
		if ( paramType == PARAM_TYPE_STRING){

			if ( paramValueString.equals( paramValueOriginalString)){

				return false;
			}
			return true;
		}
		else{

			if ( paramValueNumeric == paramValueOriginalNumeric){

				return false;
			}
			return true;
		}
	}

	// Get the display color
	public Color getColor(){

		return currentColor;
	}

	// Set the display color
	public void setColor( Color c){

		currentColor = c;
	}

	// Get the select state
	public boolean isSelected(){

		return selected;
	}

	// Set the select state
	public void setSelected( boolean state){

		selected = state;
	}

	// Set/Get the call status
	public void setCallStatus( int value){

		callStatus = value;
	}

	public int getCallStatus(){

		return callStatus;
	}

	// Copy this object's state into obj
	public void sync( AuthenticateParam obj){

		// Copies this object's state into obj as new String instances; paramName and description
		// must be non-null here, while the three value strings may be null.
		obj.paramName = new String( this.paramName);
		obj.description = new String( this.description);
		obj.paramValueString = ( this.paramValueString == null) ? null : new String( this.paramValueString);
		obj.paramValueOriginalString = ( this.paramValueOriginalString == null) ? null : new String( this.paramValueOriginalString);
		obj.paramValueDefaultString = ( this.paramValueDefaultString == null) ? null : new String( this.paramValueDefaultString);
		// Fields not assigned here, such as hex, callStatus and paramValueNumericGlobal, keep
		// obj's own values.
		obj.setColor( this.currentColor);

		obj.paramType = this.paramType;
		obj.booleanType = this.booleanType;
		obj.numericMin = this.numericMin;
		obj.numericMax = this.numericMax;
		obj.exportFlag = this.exportFlag;
		obj.paramValueBoolean = this.paramValueBoolean;
		obj.paramValueNumeric = this.paramValueNumeric;
		obj.paramValueOriginalBoolean = this.paramValueOriginalBoolean;
		obj.paramValueOriginalNumeric = this.paramValueOriginalNumeric;
		obj.paramValueDefaultBoolean= this.paramValueDefaultBoolean;
		obj.paramValueDefaultNumeric = this.paramValueDefaultNumeric;
		obj.selected = this.selected;
	}

	// Object serialization help methods

	// Works with ObjectOutputStream.writeObject to save the class
	private void writeObject(ObjectOutputStream s) throws IOException
	{
		// Default serialization writes every non-transient field, including the Color, which is
		// itself Serializable.
		s.defaultWriteObject();
	}

	// Works with ObjectInputStream.readObject to read the class
	private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException
	{
		// Restores the fields written by defaultWriteObject in the same order.
		s.defaultReadObject();
	}
}
