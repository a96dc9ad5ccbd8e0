/*
 * Holds a management host's address as a 16-byte buffer plus port, IP version and a call status.
 * The buffer is transient: writeObject appends it as 16 raw bytes after the default fields and
 * readObject reads them back in the same order, so the two must stay in step. isNull and isEqual
 * look only at the address bytes, and sync copies address, port and version into another instance.
 */
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A class to contain the IP address information of a management host.
 */

public class IPInfo implements Serializable
{
    private transient byte[] ipAddress;
    private int port;
    private int ipVersion;
    private int callStatus;

    //IP Version
    public static final int IP_V4 = 0x00;
    public static final int IP_V6 = 0x01;


    /**
     * Create an empty IPInfo object.
     */
    public IPInfo()
    {
        // Every constructor allocates exactly 16 bytes, and the methods below index 0 to 15
        // without checks.
        ipAddress = new byte[16];
        for(int i = 0; i < 16; i++)
            ipAddress[i] = 0;

        port = 0;
        ipVersion = IP_V4;
    }   //  end of Constructor IP_INFO
    

    /**
     * Create an IPInfo object from a 16-byte address.
     */
    public IPInfo(byte[] axaIpAddr)
    {
        // port and ipVersion keep their default 0, the same value as IP_V4; a source shorter than
        // 16 bytes makes arraycopy throw.
        ipAddress = new byte[16];
        System.arraycopy(axaIpAddr, 0, ipAddress, 0, 16);
    }   //  end of Constructor IP_INFO

    public void setIpInfo(byte[] axaIpAddr, int iPort, int iIpVersion)
    {
        System.arraycopy(axaIpAddr, 0, ipAddress, 0, 16);
        port = iPort;
        ipVersion = iIpVersion;
    }      //setIP_INFO

    /**
     * Returns the internal buffer itself, so a caller's changes alter this object.
     */
    public byte[] getIpAddress()
    {
        return( ipAddress);
    }

    public byte getIpAddressByte(int index)
    {
        return(ipAddress[index]);
    }
 
    public void setIpAddressByte(int index, byte ipByte )
    {
        ipAddress[index] = ipByte;
    }

    public void setIpAddress(byte[] ip)
    {
        System.arraycopy(ip, 0, ipAddress, 0, 16);
    }

    public int getPort()
    {
        return( port);
    }

    public int getIpVersion()
    {
        return( ipVersion);
    }

    public void setNull()
    {
        for(int i = 0; i < 16; i++)
            ipAddress[i] = 0;
    }

    public boolean isEqual(IPInfo ipinfo)
    {
        byte[] ipaddr = ipinfo.getIpAddress();
        for(int i = 0; i < 16; i++)
        {
          if(ipaddr[i] != ipAddress[i] )
          {
             return(false);
          }
        }
        return( true);
    }

    public boolean isNull()
    {

        for(int i = 0; i < 16; i++)
        {
          if(ipAddress[i] != 0)
          {
             return(false);
          }
        }
        return( true);
    }

    public void setCallStatus(int status)
    {
        callStatus = status;
    }

    public int getCallStatus()
    {
        return(callStatus);
    }
    
    /**
     * Each byte prints as a signed decimal after a space, so values above 127 appear negative,
     * e.g. 0xC0 as -64.
     */
    public String toString()
    {
        String addr = "";
        
        for (int i = 0; i < 16; i++)
        {
            addr = addr + " " + ipAddress[i];
        }
        
        return(addr);
    }
    
    private void writeObject(ObjectOutputStream out) throws IOException
    {
        out.defaultWriteObject();
        
        for (int i = 0; i < 16; i++)
        {
            out.writeByte(ipAddress[i]);
        }
    }
    
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();
        
        ipAddress = new byte[16];
        
        for (int i = 0; i < 16; i++)
        {
            ipAddress[i] = in.readByte();
        }
        
    }
    
    /**
     * callStatus is not copied, and sink must already hold a 16-byte buffer.
     */
    public void sync(IPInfo sink)
    {
        
        for (int i = 0; i < 16; i++)
        {
            sink.ipAddress[i] = ipAddress[i];
        }
        
        sink.port = port;
        sink.ipVersion = ipVersion;
    }

}
