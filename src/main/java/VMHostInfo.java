/*
 * Serializable holder for a virtual server's name, version, management URL and uptime, with
 * getters, setters and a sync method that copies all four fields into another instance.
 */
import java.io.Serializable;

public class VMHostInfo implements Serializable {

	protected String virtualServerName;
	protected String virtualServerversion;
	protected String MgmtURL;
	protected Long upTime;
	
	public VMHostInfo() {
	}
	
	public VMHostInfo(String virtualServerName,
			String virtualServerversion, String MgmtURL, Long upTime) {
		super();
		this.virtualServerName = virtualServerName;
		this.virtualServerversion = virtualServerversion;
		this.MgmtURL = MgmtURL;
		this.upTime = upTime;
	}

	/* Accessor Methods */
	public String getVirtualServerName() {
		return virtualServerName;
	}

	public void setVirtualServerName(String virtualServerName) {
		this.virtualServerName = virtualServerName;
	}

	public String getVirtualServerversion() {
		return virtualServerversion;
	}

	public void setVirtualServerversion(String virtualServerversion) {
		this.virtualServerversion = virtualServerversion;
	}

	public String getMgmtURL() {
		return MgmtURL;
	}

	public void setMgmtURL(String mgmtURL) {
		MgmtURL = mgmtURL;
	}

	/**
	 * Unboxes upTime, so this throws NullPointerException if the no-arg constructor was used and
	 * no uptime was set since.
	 */
	public long getUpTime() {
		return upTime;
	}

	public void setUpTime(long upTime) {
		this.upTime = new Long(upTime);
	}

    /**
     * Copies each field reference into target and leaves this instance unchanged.
     */
    public void sync(VMHostInfo target)
    {
    	target.virtualServerName = virtualServerName;
    	target.virtualServerversion = virtualServerversion;
    	target.MgmtURL = MgmtURL;
    	target.upTime = upTime;    	
    }    
}
