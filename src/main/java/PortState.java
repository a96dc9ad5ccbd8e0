import java.io.Serializable;

/**
 * Stores state information for a HBA or target port.
 * <p>
 * Such an object is used to examine or modify the port state using
 * methods from this class.
 */
public class PortState implements Serializable {

    private boolean portEnabled;                   // true = enabled, false = disabled
    private int dynamic;
    /**
     * Public, so it can be written directly as well as through setCallStatus; sync never copies it
     * to the other object.
     */
    public int callStatus;

    public final static int CFG_DYNAMIC  = 1;
    public final static int CFG_RESET    = 5;

    /**
     * Constructor
     */
    public PortState() {
        portEnabled = false;
        // A new port starts disabled with CFG_DYNAMIC; the two-argument constructor takes any int,
        // not only the two constants.
        dynamic = CFG_DYNAMIC;
    }

    /**
     * Constructor
     * @param portEnabled whether port is set to enabled/disabled
     * @param dynamic     dynamic property of the port
     */
    public PortState(boolean portEnabled, int dynamic) {
        this.portEnabled = portEnabled;
        this.dynamic = dynamic;
    }

    /**
     *  Interface to set the state information for a port.
     *  @param  portEnabled - true if the port is enabled, false if disabled
     *  @param  dynamic - dynamic property of the port
     */
    public void setPortState(boolean portEnabled, int dynamic) {
        this.portEnabled = portEnabled;
        this.dynamic = dynamic;
    }

    /**
     *  Gets whether the port is enabled/disabled.
     *  @return portEnabled true if port is enabled
     */
    public boolean isPortEnabled() {
        return portEnabled;
    }

    /**
     * Method allows the enable state of the port to be changed.
     * @param portEnabled - switch to enable/disable the port
     */
    public void setPortEnabled(boolean portEnabled) {
        this.portEnabled = portEnabled;
    }

    /**
     *  Gets the dynamic property of the port
     *  @return dynamic - property
     */
    public int getDynamicProperty() {
        return dynamic;
    }

    /**
     * Method allows the dynamic property of the port to be changed.
     * @param dynamic property
     */
    public void setDynamicProperty(int dynamic) {
        this.dynamic = dynamic;
    }

    /**
     *  Sync's the values from this object to another PortState object.
     *  @param OtherobjPort the PortState object that will have its values sync'ed
     */
    public void sync(PortState OtherobjPort) {
        // Copies this object's state into the argument, not the reverse; a null argument throws
        // NullPointerException.
        OtherobjPort.portEnabled = portEnabled;
        OtherobjPort.dynamic = dynamic;
    }

    public void setCallStatus(int callStatus) {
        this.callStatus = callStatus;
    }

    public int getCallStatus() {
        return this.callStatus;
    }
    // end of PortState
}
