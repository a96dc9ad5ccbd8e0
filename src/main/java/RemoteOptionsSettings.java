/*
 * Holds a serializable set of remote-management option flags (remote enabled, read-only, mode
 * change allowed and security enabled) plus a separate call status flag, each with its own getter
 * and setter. The four option flags start false, and sync pushes them from this instance into
 * another one.
 */
import java.io.Serializable;

public class RemoteOptionsSettings implements Serializable
	{
	private boolean isRemoteEnabled = false;
	private boolean isReadOnly = false;
	private boolean modeChangeAllowed = false;
	private boolean isSecurityEnabled = false;
	/**
	 * Kept apart from the option flags: sync leaves it untouched, and it starts false as a field
	 * default.
	 */
	private boolean callStatus;

	public RemoteOptionsSettings()
		{
		}

        private void SetRemoteOptionsSettings(boolean isRemoteEnabled,boolean modeChangeAllowed,boolean isReadOnly,boolean isSecurityEnabled)
        {
                this.isRemoteEnabled = isRemoteEnabled;
                this.modeChangeAllowed = modeChangeAllowed;
                this.isReadOnly = isReadOnly;
		this.isSecurityEnabled = isSecurityEnabled;
        }

	public boolean isRemoteEnabled( )
		{
		return isRemoteEnabled;
		}

	public boolean isReadOnly( )
		{
		return isReadOnly; 
		}

	public boolean modeChangeAllowed( )
		{
		return modeChangeAllowed;
		}

	public void setReadOnly (boolean isReadOnly)
		{
		this.isReadOnly = isReadOnly;
		}

	public void setRemoteEnabled( boolean isRemoteEnabled )
		{
		this.isRemoteEnabled = isRemoteEnabled;
		}

	public void setModeChangeAllowed( boolean modeChangeAllowed )
		{
		this.modeChangeAllowed = modeChangeAllowed;
		}

        public void setSecurityEnabled( boolean isSecurityEnabled )
                {
                this.isSecurityEnabled = isSecurityEnabled;
                }

	public boolean isSecurityEnabled( )
		{
		return isSecurityEnabled; 
		}
	public void setCallStatus ( boolean callStatus )
		{
		this.callStatus = callStatus;
		}

	public boolean getCallStatus( )
		{
		return callStatus;
		}

	/**
	 * Overwrites the target's four option flags with this object's values. The target's callStatus
	 * is kept, and a null target throws NullPointerException.
	 */
	public void sync( RemoteOptionsSettings rOptsSettings )
		{
		rOptsSettings.isRemoteEnabled = this.isRemoteEnabled;
           	rOptsSettings.isReadOnly = this.isReadOnly;
            	rOptsSettings.modeChangeAllowed = this.modeChangeAllowed;
             	rOptsSettings.isSecurityEnabled = this.isSecurityEnabled;
		}
        }
