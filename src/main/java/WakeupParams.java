/*
 * Holds a set of configuration values as seven two-element int arrays, plus flags, hasExpansionRom
 * and a call status. The full constructor and SetWakeupParams copy the first two elements of each
 * argument array into new arrays. The indexed getters read those values back by position 0 or 1.
 * sync hands this object's arrays to another instance by reference, and the whole object
 * serializes through default Java serialization.
 */
import java.io.Serializable;

public class WakeupParams implements Serializable
{

    /**
     * This will define a Wakeup instance.
     * It contains Wakeup information of an adapter
     * and Wakeup parameters for configuring of an adapter.
     */

    public WakeupParams()
    {
        // Fills every array with two zeros and sets hasExpansionRom to 0, so each getter returns 0
        // for index 0 or 1 before any values are set.
        this.initialLoad = new int[2];
        this.initialLoad[0] = 0;
        this.initialLoad[1] = 0;
        this.flags = 0;

        this.bootBios = new int[2];
        this.bootBios[0] = 0;
        this.bootBios[1] = 0;

        this.sli1 = new int[2];
        this.sli1[0] = 0;
        this.sli1[1] = 0;

        this.sli2 = new int[2];
        this.sli2[0] = 0;
        this.sli2[1] = 0;

        this.sli3 = new int[2];
        this.sli3[0] = 0;
        this.sli3[1] = 0;

        this.sli4 = new int[2];
        this.sli4[0] = 0;
        this.sli4[1] = 0;

        this.erom = new int[2];
        this.erom[0] = 0;
        this.erom[1] = 0;

        this.hasExpansionRom = 0;
    }

    /**
     * Each array argument must be non-null and hold at least two elements, or the copy loop
     * throws; elements past index 1 are ignored. Because the values are copied, later changes to
     * the caller's arrays do not reach this object.
     */
    public WakeupParams(int[] initialLoad,
                        int flags,
                        int[] bootBios,
                        int[] sli1,
                        int[] sli2,
                        int[] sli3,
                        int[] sli4,
                        int[] erom,
                        int hasExpansionRom)
    {
        int i;

        this.initialLoad = new int[2];
        for (i = 0; i < 2; i++) this.initialLoad[i] = initialLoad[i];
        this.flags = flags;

        this.bootBios = new int[2];
        for (i = 0; i < 2; i++) this.bootBios[i] = bootBios[i];

        this.sli1 = new int[2];
        for (i = 0; i < 2; i++) this.sli1[i] = sli1[i];

        this.sli2 = new int[2];
        for (i = 0; i < 2; i++) this.sli2[i] = sli2[i];

        this.sli3 = new int[2];
        for (i = 0; i < 2; i++) this.sli3[i] = sli3[i];

        this.sli4 = new int[2];
        for (i = 0; i < 2; i++) this.sli4[i] = sli4[i];

        this.erom = new int[2];
        for (i = 0; i < 2; i++) this.erom[i] = erom[i];

        this.hasExpansionRom = hasExpansionRom;
    }

    /**
     * Performs the same copy as the full constructor. It allocates new arrays instead of writing
     * into the old ones, so an object that received the old arrays through sync keeps the previous
     * values.
     */
    public void SetWakeupParams(int[] initialLoad,
                                int flags,
                                int[] bootBios,
                                int[] sli1,
                                int[] sli2,
                                int[] sli3,
                                int[] sli4,
                                int[] erom,
                                int hasExpansionRom)
    {
        int i;

        this.initialLoad = new int[2];
        for (i = 0; i < 2; i++) this.initialLoad[i] = initialLoad[i];
        this.flags = flags;

        this.bootBios = new int[2];
        for (i = 0; i < 2; i++) this.bootBios[i] = bootBios[i];

        this.sli1 = new int[2];
        for (i = 0; i < 2; i++) this.sli1[i] = sli1[i];

        this.sli2 = new int[2];
        for (i = 0; i < 2; i++) this.sli2[i] = sli2[i];

        this.sli3 = new int[2];
        for (i = 0; i < 2; i++) this.sli3[i] = sli3[i];

        this.sli4 = new int[2];
        for (i = 0; i < 2; i++) this.sli4[i] = sli4[i];

        this.erom = new int[2];
        for (i = 0; i < 2; i++) this.erom[i] = erom[i];

        this.hasExpansionRom = hasExpansionRom;
    }

    /**
     * Valid indexes are 0 and 1; any other value throws ArrayIndexOutOfBoundsException, and the
     * other array getters follow the same rule.
     */
    public int getInitialLoad(int i)
    {
        return initialLoad[i];
    }

    public int getFlags()
    {
        return flags;
    }

    public int getBootBios(int i)
    {
        return bootBios[i];
    }

    public int getSli1(int i)
    {
        return sli1[i];
    }

    public int getSli2(int i)
    {
        return sli2[i];
    }

    public int getSli3(int i)
    {
        return sli3[i];
    }

    public int getSli4(int i)
    {
        return sli4[i];
    }

    public int getErom(int i)
    {
        return erom[i];
    }

    public int getHasExpansionRom()
    {
        return hasExpansionRom;
    }

    /**
     * Afterwards both objects hold the same seven arrays, so an element written through one is
     * seen by the other until either side calls SetWakeupParams. callStatus is not copied.
     */
    public void sync(WakeupParams wkp)
    {
        // Arrays are shared by reference, not copied
        wkp.initialLoad = this.initialLoad;

        wkp.flags = this.flags;

        wkp.bootBios = this.bootBios;

        wkp.sli1 = this.sli1;

        wkp.sli2 = this.sli2;

        wkp.sli3 = this.sli3;

        wkp.sli4 = this.sli4;

        wkp.erom = this.erom;

	    wkp.hasExpansionRom = this.hasExpansionRom;
	}

    /**
     * These fields are package-private, so code in the same package can replace or change these
     * arrays directly instead of going through SetWakeupParams.
     */
    int initialLoad[];
    int flags;
    int bootBios[];
    int sli1[];
    int sli2[];
    int sli3[];
    int sli4[];
    int erom[];
    int hasExpansionRom = 0;

    public void setCallStatus(int wStatus)
    {
        this.callStatus = wStatus;
    }

    public int getCallStatus()
    {
        return callStatus;
    }

    private int callStatus = 0;
}
