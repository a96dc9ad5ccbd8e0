/*
 * Serializable holder for discovery configuration: start-at-boot flag, in-band and out-of-band
 * refresh rates, expiration time, CIM host credentials and a call status. Fields can be set one by
 * one or through two overloads. The four-argument overload leaves cimData untouched.
 */
import java.io.Serializable;

public class DiscoverySettings implements Serializable {
    public boolean startServerAtBoot;
    public int     refreshRate;
    public int     refreshRateOOB;
    public int     hbaExpirationTime;
    public CIMHostCredentials cimData;
    
    /**
    * Variable to hold the call status
    */
    public int callStatus;

    public DiscoverySettings () {
    }

    /**
     * Leaves cimData as it was; use the five-argument overload or setCIMHostCredentials to change
     * it.
     */
    public void SetDiscoverySettings (boolean startServerAtBoot,
                                      int     refreshRate,
                                      int     refreshRateOOB,
                                      int     hbaExpirationTime) {
        this.startServerAtBoot = startServerAtBoot;
        this.refreshRate = refreshRate;
	this.refreshRateOOB = refreshRateOOB;
        this.hbaExpirationTime = hbaExpirationTime;
    }
    
    public void SetDiscoverySettings (boolean startServerAtBoot,
                                      int     refreshRate,
                                      int     refreshRateOOB,
                                      int     hbaExpirationTime,
                                      CIMHostCredentials cimData) {
        this.startServerAtBoot = startServerAtBoot;
        this.refreshRate = refreshRate;
	this.refreshRateOOB = refreshRateOOB;
        this.hbaExpirationTime = hbaExpirationTime;
        this.cimData = cimData;
    }

    public boolean isServerStartedAtBoot() {
        return this.startServerAtBoot;
    }

    public int getRefreshRate() {
        return this.refreshRate;
    }

   public int getRefreshRateOOB() {
        return this.refreshRateOOB;
    }

    public int getHbaExpirationTime() {
        return this.hbaExpirationTime;
    }
    
    /**
    * Set call status
    */
    public void setCallStatus(int callStatus) {
        this.callStatus = callStatus;
    }    
        
    public CIMHostCredentials getCIMHostCredentials () {
        return this.cimData;
    }
    
    public void setCIMHostCredentials(CIMHostCredentials cimData) {
        this.cimData = cimData;
    }
    
    /**
    * Return call status
    */
    public int getCallStatus() {
        return(this.callStatus);
    }

    /**
     * Copies this object's values into target, not the other way round. The same cimData object is
     * shared rather than copied, and callStatus is not transferred.
     */
    public void sync (DiscoverySettings target)
    {
        target.startServerAtBoot = this.startServerAtBoot;
        target.refreshRate = this.refreshRate;
	target.refreshRateOOB = this.refreshRateOOB;
        target.hbaExpirationTime = this.hbaExpirationTime;
        target.cimData = this.cimData;
    }

}
