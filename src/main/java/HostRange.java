/*
 * Represents an IPv4 address range as two 32-bit values held in longs, built from two numbers,
 * from two four-octet string arrays, or from one "a.b.c.d-e.f.g.h" string. Each constructor packs
 * octets big-endian, with the first octet shifted left 24. It sets validRange when the end is not
 * below the start, and only then fills addressesInRange. The getters return the fields unchanged,
 * and the string forms pass the packed values to Support.ipAddrToString.
 */
import java.io.Serializable;

/**
 * A class for the definition and calculation of host ranges
 */

public class HostRange implements Serializable
{
    /**
     * All fields are public; the no-argument constructor leaves them zero or false, so
     * isValidRange reports false until a range is given.
     */
    public long startAddr;
    public long endAddr;
    public long addressesInRange;
    public boolean validStartAddr;
    public boolean validEndAddr;
    public boolean validRange;

    public HostRange()
    {
        startAddr = 0;
        endAddr = 0;
        addressesInRange = 0;

        validStartAddr = false;
        validEndAddr = false;
        validRange = false;
    }

    /**
     * 
     * @param startAddr first address of the range
     * @param endAddr last address of the range
     */
    public HostRange(long startAddr, long endAddr)
    {
        this.startAddr = startAddr;
        this.endAddr = endAddr;

        // An inverted range leaves addressesInRange at 0; validStartAddr and validEndAddr are
        // never set in this constructor and stay false.
        if (this.endAddr < this.startAddr)
        {
            validRange = false;
        }
        else
        {
            validRange = true;
            // Plain inclusive count with no /24 adjustment, unlike the octet and string
            // constructors: 100 to 109 gives 10.
            addressesInRange = (this.endAddr - this.startAddr) + 1;
        }
    }

    /**
     * Create a HostRange
     * @param startaddr the four octets of the starting address
     * @param endaddr the four octets of the ending address
     */
    public HostRange(String[] startaddr, String[] endaddr)
    {
        // Each pass checks one start octet and then the matching end octet, so both arrays need at
        // least four elements; a non-numeric octet makes Integer.parseInt throw
        // NumberFormatException rather than clear the flags.
        for (int octet = 0; octet < 4; octet++)
        {
            if (Integer.parseInt(startaddr[octet]) >= 0 &&
                    Integer.parseInt(startaddr[octet]) <= 255)
            {
            }
            else
            {
                // error parsing starting address
                validStartAddr = false;
                // Returning here skips the end address and all packing, so startAddr, endAddr and
                // addressesInRange stay 0 and validEndAddr stays false.
                validRange = false;
                return;
            }
            if (Integer.parseInt(endaddr[octet]) >= 0 &&
                    Integer.parseInt(endaddr[octet]) <= 255)
            {
            }
            else
            {
                // error parsing ending address
                validEndAddr = false;
                validRange = false;
                return;
            }           
        }
        
        validStartAddr = true;
        validEndAddr = true;
        
        startAddr = (Long.parseLong(startaddr[0]) << 24) + 
                    (Long.parseLong(startaddr[1]) << 16) + 
                    (Long.parseLong(startaddr[2]) << 8) + 
                    (Long.parseLong(startaddr[3]));
        endAddr = (Long.parseLong(endaddr[0]) << 24) + 
                    (Long.parseLong(endaddr[1]) << 16) + 
                    (Long.parseLong(endaddr[2]) << 8) + 
                    (Long.parseLong(endaddr[3]));
        
        if (endAddr < startAddr)
        {
            validRange = false;
        }
        else
        {
            validRange = true;
            addressesInRange = (endAddr - startAddr) + 1;
            // one address per crossed /24 block is not counted
            addressesInRange -= (endAddr >> 8) - (startAddr >> 8);
        }
    }

    /**
     * Create a HostRange
     * @param String Pass an ipAddressRange like 10.32.1.0-10.32.1.255
     */
    public HostRange(String String)
    {
        // Turning '-' into '.' and appending '.' yields eight dot-terminated fields, e.g.
        // "10.32.1.0.10.32.1.255.", so indexOf('.') finds an end for every octet including the
        // last.
        String = String.replace('-', '.');
        String = String + '.';
        
        int startIndex = 0;
        int endIndex;

        endAddr = 0;
        startAddr = 0;
        
        // The first four fields build startAddr with shifts 24, 16, 8 and 0, and startIndex
        // carries over so the second loop reads the next four. Octets are not range-checked here,
        // and a missing field makes indexOf return -1 so substring throws.
        for (int octet = 0; octet < 4; octet++)
        {
            endIndex = String.indexOf('.', startIndex);
            startAddr += ((long) Integer.parseInt(String.substring(startIndex, endIndex)) <<
                    ((3-octet)*8));
            startIndex = endIndex + 1;
        }
       
        for (int octet = 0; octet < 4; octet++)
        {
            endIndex = String.indexOf('.', startIndex);
            endAddr += ((long) Integer.parseInt(String.substring(startIndex, endIndex)) << 
                    ((3-octet)*8));
            startIndex = endIndex + 1;
        }
       
        if (endAddr < startAddr)
        {
            validRange = false;
        }
        else
        {
            validRange = true;
            addressesInRange = (endAddr - startAddr) + 1;
            // one address per crossed /24 block is not counted
            addressesInRange -= (endAddr >> 8) - (startAddr >> 8);
        }
    }

    public long getStartAddr()
    {
        return (startAddr);
    }

    public long getEndAddr()
    {
        return (endAddr);
    }

    public long getAddressesInRange()
    {
        return (addressesInRange);
    }

    public boolean isValidRange()
    {
        return (validRange);
    }

    public boolean isValidStartAddr()
    {
        return (validStartAddr);
    }

    public boolean isValidEndAddr()
    {
        return (validEndAddr);
    }
    
    public String getStartAddrString()
    {
        return(Support.ipAddrToString(startAddr));
    }

    public String getEndAddrString()
    {
        return(Support.ipAddrToString(endAddr));
    }

    public String rangeString()
    {
        return(Support.ipAddrToString(startAddr) + "-" + Support.ipAddrToString(endAddr));
    }
    
    /**
     * Gives only the start address; rangeString joins both ends with '-'.
     */
    public String toString()
    {
        return(Support.ipAddrToString(startAddr));
    }
    
}
