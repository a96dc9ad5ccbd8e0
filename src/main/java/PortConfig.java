/*
 * Holds one port's configuration: a list of FunctionConfig entries, an MC type, a call status and
 * an FCoE capability code. functionCount uses -1 to mean that the list's own size should be
 * reported. sync copies this object into another one, duplicating each function through
 * FunctionConfig.sync into new objects.
 */
import java.io.Serializable;
import java.util.ArrayList;

public class PortConfig
    implements Serializable
{

    public PortConfig()
    {
    	functionConfigs = new ArrayList();
    }

    /**
     * With the -1 default, a list of 3 entries gives 3; after setFunctionCount(4) it gives 4
     * whatever the list holds.
     */
    public int getFunctionCount()
    {
    	if(functionCount == -1)
    		return functionConfigs.size();
    	else
    		return functionCount;
    }

    public void setFunctionCount(int i)
    {
    	functionCount = i;
    }

    public ArrayList<FunctionConfig> getFunctionConfigs()
    {
    	return functionConfigs;
    }

    public int getMCType()
    {
    	return MCType;
    }

    public void setMCType(int i)
    {
    	MCType = i;
    }

    public void setCallStatus(int i)
    {
    	callStatus = i;
    }

    public int getCallStatus()
    {
    	return callStatus;
    }

    public void setFCoECapable(int i)
    {
    	fcoeCapable = i;
    }

    public int isFCoECapable()
    {
    	return fcoeCapable;
    }

    /**
     * Appends copies to the target's list without clearing it, so syncing into the same target
     * twice doubles its entries; callStatus is not copied.
     */
    public void sync(PortConfig portconfig)
    {
    	portconfig.MCType = MCType;
    	portconfig.fcoeCapable = fcoeCapable;
    	FunctionConfig functionconfig = null;
    	for(int i = 0; i < functionConfigs.size(); i++)
    	{
    		FunctionConfig tempfunctionconfig = new FunctionConfig();
    		((FunctionConfig)functionConfigs.get(i)).sync(tempfunctionconfig);
    		portconfig.getFunctionConfigs().add(tempfunctionconfig);
    	}

    	portconfig.functionCount = functionCount;
    }

    int MCType;
    private ArrayList functionConfigs;
    private int functionCount;
    private int callStatus;
    private int fcoeCapable;
    public static final int FCOE_SUPPORT_NOT_ALLOWED = 0;
    public static final int FCOE_SUPPORT_ALLOWED = 1;
    public static final int FCOE_SUPPORT_UNKNOWN = 2;

    {
    	// This instance initializer runs before the constructor body and sets the defaults:
    	// functionCount -1 and FCoE support UNKNOWN.
    	MCType = 0;
        functionCount = -1;
        fcoeCapable = FCOE_SUPPORT_UNKNOWN;
    }
}
