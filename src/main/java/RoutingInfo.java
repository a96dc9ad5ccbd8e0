/*
 * Describes one IP route as destination, subnet mask and gateway addresses plus an IP version
 * number, with a separate call status slot. The constructor, setter and sync each build fresh
 * TcpIpInfo objects from only the address of the given ones, with the other two arguments fixed at
 * 0, so a copy does not share those objects with its source.
 */
import java.io.Serializable;

public class RoutingInfo implements Serializable
{
    // Private data members.
    private TcpIpInfo destination;
    private TcpIpInfo subnetMask;
    private TcpIpInfo gateway;

    private int ipVersion;
    
    private int callStatus; // not for sync
    
    // Default constructor.
    public RoutingInfo()
    {
	// Create new objects.
	destination = new TcpIpInfo();
	subnetMask = new TcpIpInfo();
	gateway = new TcpIpInfo();
	
	// Adjust default ipVersion.
	ipVersion = 0;
    }
    
    /**
     * Copies only the IP address from each argument; any other state in the given TcpIpInfo
     * objects is dropped.
     */
    public RoutingInfo(TcpIpInfo iDestination, TcpIpInfo iSubnetMask,
	TcpIpInfo iGateway, int iIpVersion)
    {
	// Set attributes accordingly.
	destination = new TcpIpInfo(iDestination.getIpAddr(), 0, 0);
	subnetMask = new TcpIpInfo(iSubnetMask.getIpAddr(), 0, 0);
	gateway = new TcpIpInfo(iGateway.getIpAddr(), 0, 0);
	ipVersion = iIpVersion;
    }

    public void setRoutingInfo(TcpIpInfo iDestination, TcpIpInfo iSubnetMask,
	TcpIpInfo iGateway, int iIpVersion)
    {
	// Set attributes accordingly.
	destination = new TcpIpInfo(iDestination.getIpAddr(), 0, 0);
	subnetMask = new TcpIpInfo(iSubnetMask.getIpAddr(), 0, 0);
	gateway = new TcpIpInfo(iGateway.getIpAddr(), 0, 0);
	ipVersion = iIpVersion;
    }

    public TcpIpInfo getDestination()
    {
	return destination;
    }

    public TcpIpInfo getSubnetMask()
    {
	return subnetMask;
    }

    public TcpIpInfo getGateway()
    {
	return gateway;
    }

    public int getIpVersion()
    {
	return ipVersion;
    }

    /**
     * Compares the three addresses in order and stops at the first mismatch; ipVersion and
     * callStatus take no part, so routes differing only in version count as equal.
     */
    public boolean isEqual(RoutingInfo comparand)
    {
	// Compare destinations.
	if (!(comparand.getDestination().isEqual(destination)))
	{
	    return false;
	}

	// Compare subnet mask.
	if (!(comparand.getSubnetMask().isEqual(subnetMask)))
	{
	    return false;
	}

	// Compare gateway.
	if (!(comparand.getGateway().isEqual(gateway)))
	{
	    return false;
	}

	return true;
    }
    
    // Accessors to helper status.
    public void setCallStatus(int incomingCallStatus)
    {
        callStatus = incomingCallStatus;
    }
    
    public int getCallStatus()
    {
        return callStatus;
    }

    // This method synchronizes attributes of other with this.
    public void sync(RoutingInfo other)
    {
        // Writes this route into other, not the reverse; callStatus is left as it was on other.
        other.destination = new TcpIpInfo(destination.getIpAddr(), 0, 0);
        other.subnetMask = new TcpIpInfo(subnetMask.getIpAddr(), 0, 0);
        other.gateway = new TcpIpInfo(gateway.getIpAddr(), 0, 0);
        other.ipVersion = ipVersion;
    }
}
