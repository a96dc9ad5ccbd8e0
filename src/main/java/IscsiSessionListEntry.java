/*
 * One row of a session list: a session identifier, the kind of identifier, and a TcpIpInfo
 * address. The constructors that take values, and setIscsiSessionListEntry, store the id in tsih
 * when the type is SESSION_ID_TYPE_TSIH and in sessionIdQualifier otherwise. getSessionId reads
 * from the same place, so the type decides both where the id is written and where it is read.
 * Address bytes are copied one at a time into this entry's own TcpIpInfo, so the caller's array or
 * object is not kept.
 */
import java.io.Serializable;

public class IscsiSessionListEntry implements Serializable 
{
    private int                   tsih;
    private int                   sessionIdType; 
    private TcpIpInfo             tcpIpInfo;
    private int                   sessionIdQualifier;
    private int                   callStatus;

    public static final int     SESSION_ID_TYPE_TSIH = 0;
    /**
     * The branches below test only for SESSION_ID_TYPE_TSIH, so any other type value is handled
     * like ISIDQUAL.
     */
    public static final int     SESSION_ID_TYPE_ISIDQUAL = 1;

    public IscsiSessionListEntry()
    {
        tsih = 0;
        sessionIdType = 0;  // default to TSIH
        sessionIdQualifier = 0;
      
	tcpIpInfo = new TcpIpInfo();
   }
    /**
     * Copies version, port and 16 address bytes, the length of an IPv6 address, out of tceArg
     * whatever its version. Example: tsihArg 7 with type 0 stores tsih 7 and leaves
     * sessionIdQualifier 0; with type 1 the 7 goes to sessionIdQualifier and tsih stays 0.
     */
    public IscsiSessionListEntry( int tsihArg, int sessionIdTypeArg, TcpIpInfo tceArg)
    {
        
        sessionIdType = sessionIdTypeArg;
        
	tcpIpInfo = new TcpIpInfo();
        tcpIpInfo.setVersion( tceArg.getVersion());
        tcpIpInfo.setTcpPort( tceArg.getTcpPort());
        for ( int i = 0; i < 16; i++)
        {
            tcpIpInfo.setIpAddrByte(i, tceArg.getIpAddrByte(i));
        }
        if ( sessionIdType == SESSION_ID_TYPE_TSIH)
            tsih = tsihArg;
        else
            sessionIdQualifier = tsihArg;
	 

   }
    /**
     * sourceIpAddrArg must hold at least 16 bytes; a shorter array throws
     * ArrayIndexOutOfBoundsException and null throws NullPointerException.
     */
    public IscsiSessionListEntry( int tsihArg,
                                int sessionIdTypeArg,
		                int ipAddrVersion,
		                int sourceTcpPortArg,
		                byte[] sourceIpAddrArg) 
	{
        sessionIdType = sessionIdTypeArg;
        
	tcpIpInfo = new TcpIpInfo();

        tcpIpInfo.setVersion( ipAddrVersion);
        tcpIpInfo.setTcpPort( sourceTcpPortArg);
        for (int i = 0;  i < 16; i++)
	    tcpIpInfo.setIpAddrByte( i,  sourceIpAddrArg[i]);

        if ( sessionIdType == SESSION_ID_TYPE_TSIH)
            tsih = tsihArg;
        else
            sessionIdQualifier = tsihArg;

    }

    /**
     * Reuses the existing tcpIpInfo. The id field not chosen by the new type keeps its old value:
     * switching from TSIH to qualifier leaves the previous tsih in place, though getSessionId no
     * longer reads it.
     */
    public void setIscsiSessionListEntry( 
                            int tsihArg,
                                int sessionIdTypeArg,
		                int ipAddrVersion,
		                int sourceTcpPortArg,
		                byte[] sourceIpAddrArg) {
        sessionIdType = sessionIdTypeArg;
        tcpIpInfo.setVersion( ipAddrVersion);
        tcpIpInfo.setTcpPort( sourceTcpPortArg);
        for (int i = 0;  i < 16; i++)
	    tcpIpInfo.setIpAddrByte( i,  sourceIpAddrArg[i]);

        if ( sessionIdType == SESSION_ID_TYPE_TSIH)
            tsih = tsihArg;
        else
            sessionIdQualifier = tsihArg;

    }

    public int getSessionId() {

        if ( sessionIdType == SESSION_ID_TYPE_TSIH)
            return( tsih);
         else
            return( sessionIdQualifier);
    }
    public byte getIpAddrByte( int i) {

        return( tcpIpInfo.getIpAddrByte(i));
    }
    public int getIpVersion() {

        return( tcpIpInfo.getVersion());
    }
    public int getIpLength() {

        return( tcpIpInfo.getLength());
    }
    public int getTcpPort() {

        return( tcpIpInfo.getTcpPort());
    }
    /**
     * Returns the live TcpIpInfo, not a copy.
     */
    public TcpIpInfo getSessionIdIpAddr( ) {
        return tcpIpInfo;
    }

    public int getSessionIdType()
    {
        return sessionIdType;
    }

    public void setCallStatus( int cs)
    {
        callStatus = cs;
    }
    public int getCallStatus()
    {
        return callStatus;
    }

    /**
     * tsih, sessionIdQualifier and sessionIdType are written into the argument. The address is
     * handed to TcpIpInfo.sync with the argument's TcpIpInfo. callStatus is not copied.
     */
    public  void sync( IscsiSessionListEntry  iscsiSessionListEntry)
    {
        iscsiSessionListEntry.tsih = this.tsih;
        iscsiSessionListEntry.sessionIdQualifier = this.sessionIdQualifier;
        iscsiSessionListEntry.sessionIdType  = this.sessionIdType;
        
        this.tcpIpInfo.sync(iscsiSessionListEntry.tcpIpInfo);

    }


}
