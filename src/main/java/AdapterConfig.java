/*
 * Holds one adapter's configuration: a profile id, SR-IOV and T10 DIF flags, port and function
 * counts, and a list of per-port PortConfig objects. It also keeps running iSCSI and FCoE function
 * counters that callers reset, increment and decrement. The two SetAdapterConfig overloads
 * overwrite fields in place, and sync deep-copies the state into another instance, port by port,
 * through PortConfig.sync.
 */
import java.io.Serializable;
import java.util.ArrayList;

/**
	An adapter configuration.
*/
public class AdapterConfig implements Serializable
{

    public static final int NPAR_EP_DISABLED_FUNC_COUNT = 8;

    /**
     * Overwrites everything except partialSRIOVEnabled, both counters and callStatus. The list
     * reference is stored as given, so passing null leaves portConfigs null, unlike the
     * constructor that replaces null with an empty list.
     */
    public void SetAdapterConfig(int profileId, boolean nicSRIOVEnabled,
                                 boolean T10DifEnabled, int portCount,
                                 int functionCount, int maxFuncCount,
                                 int iplMaxFuncCount, ArrayList portConfigs)
    {

        this.profileID = profileId;
        this.nicSRIOVEnabled = nicSRIOVEnabled;
        this.T10DIFEnabled = T10DifEnabled;
        this.portCount = portCount;
        this.functionCount = functionCount;
        this.maxFuncCount = maxFuncCount;
        this.iplMaxFuncCount = iplMaxFuncCount;
        this.portConfigs = portConfigs;
    } // public void SetAdapterConfig(int profileId, boolean nicSRIOVEnabled, boolean T10DifEnabled, int portCount, int functionCount, int maxFuncCount, int iplMaxFuncCount, ArrayList portConfigs)

    /**
     * Sets partialSRIOVEnabled in place of the list, leaving the existing portConfigs untouched.
     */
    public void SetAdapterConfig(int profileId, boolean nicSRIOVEnabled,
                                 boolean T10DifEnabled, int portCount,
                                 int functionCount, int maxFuncCount,
                                 int iplMaxFuncCount, boolean partialSRIOVEnabled)
    {

        this.profileID = profileId;
        this.nicSRIOVEnabled = nicSRIOVEnabled;
        this.T10DIFEnabled = T10DifEnabled;
        this.portCount = portCount;
        this.functionCount = functionCount;
        this.maxFuncCount = maxFuncCount;
        this.iplMaxFuncCount = iplMaxFuncCount;
        this.partialSRIOVEnabled = partialSRIOVEnabled;
    } // public void SetAdapterConfig(int profileId, boolean nicSRIOVEnabled, boolean T10DifEnabled, int portCount, int functionCount, int maxFuncCount, int iplMaxFuncCount, boolean partialSRIOVEnabled)


    public AdapterConfig()
    {
        // Starts with an empty port list. Counts, flags and callStatus keep Java's default 0 or
        // false.
        portConfigs = new ArrayList();
    }

    /**
     * Creates a new instance of AdapterConfig
     */
    public AdapterConfig(int profileID,
			 boolean nicSRIOVEnabled,
			 boolean T10DIFEnabled,
                         int portCount,
                         int functionCount,
                         int maxFuncCount,
                         int iplMaxFuncCount,
                         ArrayList portConfigs)
    {
        // Stores the caller's list itself, so later changes through getPortConfigs affect that
        // same list object.
        this.profileID = profileID;
	this.nicSRIOVEnabled = nicSRIOVEnabled;
	this.T10DIFEnabled = T10DIFEnabled;
        this.portCount = portCount;
        this.functionCount = functionCount;
        this.maxFuncCount = maxFuncCount;
        this.iplMaxFuncCount = iplMaxFuncCount;
        this.portConfigs = portConfigs;

        // A null argument becomes an empty list, so getPortConfigs and sync have a list to work on
        // after this constructor.
        if(portConfigs == null)
        {
            this.portConfigs = new ArrayList();
        }
    } // public AdapterConfig(int profileID,boolean nicSRIOVEnabled,boolean T10DIFEnabled, int portCount, int functionCount, int maxFuncCount, int iplMaxFuncCount,ArrayList portConfigs)

    public int getProfileID()
    {
        return this.profileID;
    }

    public void setProfileID(int profileID)
    {
        this.profileID = profileID;
    }

    public boolean isNicSRIOVEnabled()
    {
        return this.nicSRIOVEnabled;
    }

    public boolean isPartialSRIOVEnabled()
    {
        return this.partialSRIOVEnabled;
    }

    public boolean isT10DIFEnabled()
    {
        return this.T10DIFEnabled;
    } // public boolean isT10DIFEnabled()

    public int getPortCount()
    {
        return this.portCount;
    }

    public int getFunctionCount()
    {
        return this.functionCount;
    }

    public void setFunctionCount(int functCount)
    {
        this.functionCount = functCount;
    }    

    public int getMaxFuncCount ()
    {
        return this.maxFuncCount;
    }
    
    public void setMaxFuncCount (int maxFuncCount)
    {
        this.maxFuncCount = maxFuncCount;
    }    

    public int getIplMaxFuncCount ()
    {
        return this.iplMaxFuncCount;
    } // public int getIplMaxFuncCount ()

    /**
     * The counters are public and have no bounds. Example: after a reset, one decrement gives -1.
     */
    public int getCurrentIscsiFunctionCount ()
    {
        return currentIscsiFunctionCount;
    } // public int getCurrentIscsiFunctionCount ()

    public void resetCurrentIscsiFunctionCount()
    {
        currentIscsiFunctionCount = 0;
    } // public void resetCurrentIscsiFunctionCount ()


    public void incrementCurrentIscsiFunctionCount()
    {
        currentIscsiFunctionCount++;
    } // public void incrementCurrentIscsiFunctionCount ()

    public void decrementCurrentIscsiFunctionCount()
    {
        currentIscsiFunctionCount--;
    } // public void decrementCurrentIscsiFunctionCount ()


    public int getCurrentFcoeFunctionCount ()
    {
        return currentFcoeFunctionCount;
    } // public int getCurrentFcoeFunctionCount ()

    public void resetCurrentFcoeFunctionCount()
    {
        currentFcoeFunctionCount = 0;
    } // public void resetCurrentFcoeFunctionCount ()


    public void incrementCurrentFcoeFunctionCount()
    {
        currentFcoeFunctionCount++;
    } // public void incrementCurrentFcoeFunctionCount ()

    public void decrementCurrentFcoeFunctionCount()
    {
        currentFcoeFunctionCount--;
    } // public void decrementCurrentFcoeFunctionCount ()


    /**
     * Returns the live list, not a copy. The raw list is read as PortConfig elements, so anything
     * else stored in it fails when used as one.
     */
    public ArrayList<PortConfig> getPortConfigs()
    {
        return this.portConfigs;
    }

    /**
     * Returns an empty string for every instance.
     */
    public String toString()
    {
        return ("" );        
    }

    /**
     * callStatus is only stored and returned here, and sync does not copy it.
     */
    public void setCallStatus(int callStatus) {
        this.callStatus = callStatus;
    }

    public int getCallStatus() {
        return this.callStatus;
    }
    
    /**
     * Copies every scalar except callStatus into updateTo, then appends a fresh copy of each port
     * made by PortConfig.sync. Existing ports in the target are kept. Example: a target with 2
     * ports synced from a source with 3 ends with 5. Both port lists must be non-null.
     */
    public void sync(AdapterConfig updateTo) {
    updateTo.profileID = this.profileID;
    updateTo.nicSRIOVEnabled = this.nicSRIOVEnabled;
    updateTo.T10DIFEnabled = this.T10DIFEnabled;
    updateTo.portCount = this.portCount;
    updateTo.functionCount = this.functionCount;
    updateTo.maxFuncCount = this.maxFuncCount;
    updateTo.iplMaxFuncCount = this.iplMaxFuncCount;
    updateTo.currentIscsiFunctionCount = this.currentIscsiFunctionCount;
    updateTo.currentFcoeFunctionCount = this.currentFcoeFunctionCount;
    updateTo.partialSRIOVEnabled = this.partialSRIOVEnabled;
    for(int j=0; j < (this.portConfigs.size()); j++)
    {
        PortConfig pCon = new PortConfig();
        ((PortConfig)this.portConfigs.get(j)).sync(pCon);
        updateTo.getPortConfigs().add(pCon);
    }    
}
    /**
     * Public so callers may also set the counters directly. sync copies both of them.
     */
    public  int currentIscsiFunctionCount = 0;
    public int currentFcoeFunctionCount = 0;

    /**
        Port-specific attributes.
    */
    private ArrayList portConfigs = null;
    private int profileID;
    private boolean nicSRIOVEnabled;
    private boolean partialSRIOVEnabled;    
    private boolean T10DIFEnabled;
    private int portCount;
    private int functionCount;
    private int maxFuncCount;
    private int iplMaxFuncCount;    
    private int callStatus;
}
