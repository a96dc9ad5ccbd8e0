/*
 * Extends CnaPortInfo with a current MAC address, which SetPortInfo stores alongside the inherited
 * fields and which toString prefers over the default MAC.
 */
import java.io.Serializable;

public class NicPortInfo extends CnaPortInfo implements Serializable
{
    Mac currentMac;

    public NicPortInfo()
    {

    }

    public NicPortInfo(Wwn portWwn, Mac defaultMac, int mode, String driverName,
            String proxyAddr, String modelName, boolean clustered, int clusterNumber,
            long clusterState, int configuration)
    {
        // The default MAC goes to the superclass; toString falls back on it through the inherited
        // mac field.
        super (portWwn, defaultMac, mode, driverName, proxyAddr, modelName, clustered,
                clusterNumber, clusterState, configuration);
    }

    public void SetPortInfo(Wwn portWwn, Mac defaultMac, Mac currentMac, int mode,
                             String driverName, String proxyAddr, String modelName,
                             boolean clustered, int clusterNumber,
                             long clusterState, int configuration,
                             String modelDescription, int romVersion, int deviceType,
                             int socType, int firmwareState)
    {
        // All other values go to the CnaPortInfo version; only currentMac is kept in this class.
        super.SetPortInfo(portWwn, defaultMac, mode, driverName, proxyAddr,
                modelName, clustered, clusterNumber, clusterState, configuration,
                modelDescription, romVersion, deviceType, socType, firmwareState);
        this.currentMac = currentMac;
    }

    public Mac getCurrentMac()
    {
        return currentMac;
    }

    /**
     * Shows the current MAC when it is set and otherwise falls back to the default MAC. currentMac
     * may be null; the two constructors leave it unset until SetPortInfo is called.
     */
    public String toString()
    {
        // A MAC whose isNull returns true is treated like a missing one, so the default is shown.
        if (currentMac != null && !currentMac.isNull())
            return currentMac.toString();
        else
            return mac.toString();
    }

    /**
     * Adds nothing beyond CnaPortInfo.sync.
     */
    public void sync(NicPortInfo port)
    {
        super.sync(port);
    }

}
