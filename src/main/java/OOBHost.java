/*
 * Holds a host's name and address, optional CIM credentials and a discovered flag. isCIMHost
 * records whether the last constructor or setter supplied credentials, and it gates
 * getCIMHostCredentials.
 */
import java.io.Serializable;

public class OOBHost implements Serializable
{
    public String hostName;
    public String hostAddress;
    public CIMHostCredentials cimData;
    public boolean isCIMHost;
    public boolean discovered;

    public OOBHost()
    {
        // Starts with empty strings rather than null, so toString returns an empty name until one
        // is set.
        hostName = new String();
        hostAddress = new String();
        discovered = false;
        isCIMHost = false;
    }

    public OOBHost(String hostName, String hostAddress)
    {
        // Calling toString on the argument throws NullPointerException for a null name, so a name
        // is required; the address may be null.
        this.hostName = hostName.toString();
        this.hostAddress = hostAddress;
        this.discovered = false;
        this.isCIMHost = false;
    }
    
    public OOBHost(String hostName, String hostAddress, CIMHostCredentials cimData)
    {
        this.hostName = hostName.toString();
        this.hostAddress = hostAddress;
        this.cimData = cimData;
        this.discovered = false;
        this.isCIMHost = true;
    }    

    /**
     * Clears isCIMHost but keeps any earlier cimData; getCIMHostCredentials then returns null
     * until credentials are set again.
     */
    public void setOOBHost(String hostName, String hostAddress)
    {
        this.hostName = hostName.toString();
        this.hostAddress = hostAddress;
        // Every re-set of the host marks it as not yet discovered.
        this.discovered = false;
        this.isCIMHost = false;
    }    
    public void setOOBCIMHost(String hostName, String hostAddress, CIMHostCredentials cimData)
    {
        this.hostName = hostName.toString();
        this.hostAddress = hostAddress;
        this.cimData = cimData;
        this.discovered = false;
        this.isCIMHost = true;
    }
    public String getHostName()
    {
        return hostName;
    }

    public void setHostName(String hostName)
    {
        this.hostName = hostName.toString();
    }

    public String getHostAddress()
    {
        return hostAddress;
    }

    public void setHostAddress(String hostAddress)
    {
        this.hostAddress = hostAddress;
    }

    public boolean isDiscovered ()
    {
        return discovered;
    }

    public void setDiscovered (boolean test)
    {
        discovered = test;
    }

    public String toString()
    {
        return hostName;
    }
    
    public CIMHostCredentials getCIMHostCredentials()
    {
        if(isCIMHost)
            return cimData;
        else
            return null;
    }

    /**
     * Sets the CIM flag even when cimData is null, so the getter may then return null while
     * isCIMHost is true.
     */
    public void setCIMHostCredentials(CIMHostCredentials cimData)
    {
        this.cimData = cimData;
        isCIMHost = true;
    }
}
