import java.util.TreeMap;

/**
 * Tallies discovered elements by type. Targets are counted as distinct names (case-insensitive),
 * not as occurrences.
 */
public class DiscoverySummary {

    /**
    * Default constructor
    *
    */
    public DiscoverySummary() {
	hostCount = 0;
	fabricCount = 0;
	adapterCount = 0;
	physicalPortCount = 0;
	nicFunctionCount = 0;
	roceFunctionCount = 0;
	iscsiFunctionCount = 0;
	fcFunctionCount = 0;
	fcoeFunctionCount = 0;
	vportCount = 0;
	// The case-insensitive ordering makes "ABC" and "abc" one key, so both add to the same
	// reference count.
	fcTargetList =
	    new TreeMap(new CaseInsensitiveStringComparator());
	iscsiTargetList =
	    new TreeMap(new CaseInsensitiveStringComparator());
        displayString = "Discovered Elements";
    }

    /**
    * Increment the Host level count
    *
    */
    public void incrementHostCount() {
	hostCount++;
    }

    /**
    * Increment the Fabric level count
    *
    */
    public void incrementFabricCount() {
	fabricCount++;
    }

    /**
    * Increment the Adapter level count
    *
    */
    public void incrementAdapterCount() {
	adapterCount++;
    }

    /**
    * Increment the PhysicalPort level count
    *
    */
    public void incrementPhysicalPortCount() {
	physicalPortCount++;
    }

    /**
    * Increment the NicFunction level count
    *
    */
    public void incrementNicFunctionCount() {
	nicFunctionCount++;
    }

    /**
    * Increment the RoceFunction level count
    *
    */
    public void incrementRoceFunctionCount() {
	roceFunctionCount++;
    }

    /**
    * Increment the IscsiFunction level count
    *
    */
    public void incrementIscsiFunctionCount() {
	iscsiFunctionCount++;
    }

    /**
    * Increment the FcFunction level count
    *
    */
    public void incrementFcFunctionCount() {
	fcFunctionCount++;
    }

    /**
    * Increment the FcoeFunction level count
    *
    */
    public void incrementFcoeFunctionCount() {
	fcoeFunctionCount++;
    }

    /**
    * Increment the Vport level count
    *
    */
    public void incrementVportCount() {
	vportCount++;
    }

    /**
    * Increment the FcTarget count
    *
    */
    public void incrementFcTargetCount(String token) {
	// The first occurrence of a name stores a count of 1, and later ones increment it.
	// getFcTargetCount reports distinct names only.
	GenericInt theTokenCount;

	if (fcTargetList.containsKey(token)) {
	    theTokenCount = (GenericInt) fcTargetList.get(token);
	    if (theTokenCount != null) {
	        theTokenCount.incrementValue();
	    }
	} else {
	fcTargetList.put(token, new GenericInt(1));
	}
    }

    /**
    * Increment the IscsiTarget count
    *
    */
    public void incrementIscsiTargetCount(String token) {
	GenericInt theTokenCount;

	if (iscsiTargetList.containsKey(token)) {
	    theTokenCount = (GenericInt) iscsiTargetList.get(token);
	    if (theTokenCount != null) {
	        theTokenCount.incrementValue();
	    }
	} else {
	iscsiTargetList.put(token, new GenericInt(1));
	}
    }

    /**
    * Decrement the Host level count
    *
    */
    public void decrementHostCount() {
	// Decrements are not bounded, so unmatched calls can make a count negative.
	hostCount--;
    }

    /**
    * Decrement the Fabric level count
    *
    */
    public void decrementFabricCount() {
	fabricCount--;
    }

    /**
    * Decrement the Adapter level count
    *
    */
    public void decrementAdapterCount() {
	adapterCount--;
    }

    /**
    * Decrement the PhysicalPort level count
    *
    */
    public void decrementPhysicalPortCount() {
	physicalPortCount--;
    }

    /**
    * Decrement the NicFunction level count
    *
    */
    public void decrementNicFunctionCount() {
	nicFunctionCount--;
    }

    /**
    * Decrement the RoceFunction level count
    *
    */
    public void decrementRoceFunctionCount() {
	roceFunctionCount--;
    }

    /**
    * Decrement the IscsiFunction level count
    *
    */
    public void decrementIscsiFunctionCount() {
	iscsiFunctionCount--;
    }

    /**
    * Decrement the FcFunction level count
    *
    */
    public void decrementFcFunctionCount() {
	fcFunctionCount--;
    }

    /**
    * Decrement the FcoeFunction level count
    *
    */
    public void decrementFcoeFunctionCount() {
	fcoeFunctionCount--;
    }

    /**
    * Decrement the Vport level count
    *
    */
    public void decrementVportCount() {
	vportCount--;
    }

    /**
    * Decrement the FcTarget count
    *
    */
    public void decrementFcTargetCount(String token) {
	GenericInt theTokenCount;

	// This if statement has an empty body; the lookup below always runs, and a missing token
	// returns through the null check.
	if (fcTargetList.containsKey(token));
	theTokenCount = (GenericInt) fcTargetList.get(token);
	if (theTokenCount == null) {
	    return;
	}
	theTokenCount.decrementValue();
	// The name is removed only when its reference count reaches 0, which lowers the distinct
	// target count.
	if (theTokenCount.getValue() == 0) {
	    fcTargetList.remove(token);
	}
    }

    /**
    * Decrement the IscsiTarget count
    *
    */
    public void decrementIscsiTargetCount(String token) {
	GenericInt theTokenCount;

	if (iscsiTargetList.containsKey(token));
	theTokenCount = (GenericInt) iscsiTargetList.get(token);
	if (theTokenCount == null) {
	    return;
	}
	theTokenCount.decrementValue();
	if (theTokenCount.getValue() == 0) {
	    iscsiTargetList.remove(token);
	}
    }

    /**
    * Get Host level count
    *
    */
    public int getHostCount() {
	return(hostCount);
    }

    /**
    * get Fabric level count
    *
    */
    public int getFabricCount() {
	return(fabricCount);
    }

    /**
    * get Adapter level count
    *
    */
    public int getAdapterCount() {
	return(adapterCount);
    }

    /**
    * get PhysicalPort level count
    *
    */
    public int getPhysicalPortCount() {
	return(physicalPortCount);
    }

    /**
    * get NicFunction level count
    *
    */
    public int getNicFunctionCount() {
	return(nicFunctionCount);
    }

    /**
    * get RoceFunction level count
    *
    */
    public int getRoceFunctionCount() {
	return(roceFunctionCount);
    }

    /**
    * get IscsiFunction level count
    *
    */
    public int getIscsiFunctionCount() {
	return(iscsiFunctionCount);
    }

    /**
    * get FcFunction level count
    *
    */
    public int getFcFunctionCount() {
	return(fcFunctionCount);
    }

    /**
    * get FcoeFunction level count
    *
    */
    public int getFcoeFunctionCount() {
	return(fcoeFunctionCount);
    }

    /**
    * get Vport level count
    *
    */
    public int getVportCount() {
	return(vportCount);
    }

    /**
    * get FcTarget count
    *
    */
    public int getFcTargetCount() {
	return(fcTargetList.size());
    }

    /**
    * get IscsiTarget count
    *
    */
    public int getIscsiTargetCount() {
	return(iscsiTargetList.size());
    }

    /**
    * Reset all counts
    *
    */
    public void clear() {
	hostCount = 0;
	fabricCount = 0;
	adapterCount = 0;
	physicalPortCount = 0;
	nicFunctionCount = 0;
	roceFunctionCount = 0;
	iscsiFunctionCount = 0;
	fcFunctionCount = 0;
	fcoeFunctionCount = 0;
	vportCount = 0;
	fcTargetList =
	    new TreeMap(new CaseInsensitiveStringComparator());
	iscsiTargetList =
	    new TreeMap(new CaseInsensitiveStringComparator());
    }

    /**
    * Set the display string
    *
    */
    public void setDisplayString(String string) {
        displayString = string;
    }

    /**
    * Get the display string 
    *
    */
    @Override
    public String toString() {
        return(displayString);
    }

    private int hostCount;
    private int fabricCount;
    private int adapterCount;
    private int physicalPortCount;
    private int nicFunctionCount;
    private int roceFunctionCount;
    private int iscsiFunctionCount;
    private int fcFunctionCount;
    private int fcoeFunctionCount;
    private int vportCount;
    private TreeMap fcTargetList;
    private TreeMap iscsiTargetList;
    private String displayString;
}
