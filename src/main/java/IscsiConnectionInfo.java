import java.io.Serializable;

/**
 *  The IscsiConnectionInfo class is to keep the iSCSI connection information.
 */
public class IscsiConnectionInfo implements Serializable
{
    /**
     * The three endpoints and the login options are created with their fields, so they are never
     * null after construction. sync and the setters rely on this.
     */
    public IscsiConnectionInfo()
    {
                 
    }
    
    /**
     * Parameters come grouped as type, port and address. They are passed on to setTcpIpInfo in the
     * order address, port, type.
     */
    public void SetConnectionTcpIpInfo(int target_TcpIpInfoType,
                                       int target_TcpPort,
                                       byte[] target_TcpIpAddress,
                                       int initiator_TcpIpInfoType,
                                       int initiator_TcpPort,
                                       byte[] initiator_TcpIpAddress,
                                       int targetRedirect_TcpIpInfoType,
                                       int targetRedirected_TcpPort,
                                       byte[] targetRedirected_TcpIpAddress)
    {
        Destination.setTcpIpInfo(target_TcpIpAddress, target_TcpPort, target_TcpIpInfoType);
        Source.setTcpIpInfo(initiator_TcpIpAddress, initiator_TcpPort, initiator_TcpIpInfoType);
        RedirectedDestination.setTcpIpInfo(targetRedirected_TcpIpAddress,
                                           targetRedirected_TcpPort,
                                           targetRedirect_TcpIpInfoType);                    
    }
        
    /**
     * The five negotiation values are forwarded to the nested options object. Only
     * connectionStatus and iSCSIConnectionID are stored in this class.
     */
    public void SetIscsiConnNegotiatedLoginOptions(int authenticationMethod,
            int MaxRecvDataSegmentLength,
            int TCPMSS,
            int HeaderDigest,
            int DataDigest,
            int connectionStatus,
            int iSCSIConnectionID)
    
    {
        this.iscsiConnNegotiatedLoginOptions.SetIscsiConnNegotiatedLoginOptions(authenticationMethod,
                   MaxRecvDataSegmentLength,
                   TCPMSS,
                   HeaderDigest,
                   DataDigest);
        
        this.connectionStatus = connectionStatus;        
        this.iSCSIConnectionID = iSCSIConnectionID;
    }
    
    /**
     *  Details about the source TCP endpoint (IP address, port) of the iSCSI connection
     */
    public TcpIpInfo Source = new TcpIpInfo();  

    /**
     *  Details about the destination TCP endpoint (IP address, port) of the iSCSI connection
     */
    public TcpIpInfo Destination = new TcpIpInfo();
       
    /**
     *  The socket address of the redirected iSCSI target for login.
     */
    public TcpIpInfo RedirectedDestination = new TcpIpInfo();  
    
    /**
     *  The negotiated set of login parameters on the iSCSI connection.
     */    
    public IscsiConnNegotiatedLoginOptions iscsiConnNegotiatedLoginOptions = new IscsiConnNegotiatedLoginOptions();
    
    
    /**
     *  An identifier for this iSCSI connection.
     */
    private int  iSCSIConnectionID = 0;
    
    public int getISCSIConnectionID()
    {
        return this.iSCSIConnectionID;
    }

    
    /**
     *  returning the iSCSI connection status
     */
    private int  connectionStatus = 0;

    public int getConnectionStatus()
    {
        return this.connectionStatus;
    }


    //returned status code
    private int callStatus = 0;

    public void setCallStatus(int callStatus)
    {
        this.callStatus = callStatus;
    }

    public int getCallStatus()
    {
        return this.callStatus;
    }

    /**
     * Copies into the argument. The nested objects are filled in place rather than replaced, so
     * references the target already hands out stay valid. callStatus is not copied.
     */
    public void sync(IscsiConnectionInfo iscsiConnectionInfo)
    {
        this.iscsiConnNegotiatedLoginOptions.sync(iscsiConnectionInfo.iscsiConnNegotiatedLoginOptions);
        iscsiConnectionInfo.Source.setEqual(this.Source);
        iscsiConnectionInfo.Destination.setEqual(this.Destination);
        iscsiConnectionInfo.RedirectedDestination.setEqual(this.RedirectedDestination);
        
        iscsiConnectionInfo.iSCSIConnectionID = this.iSCSIConnectionID;
        iscsiConnectionInfo.connectionStatus = this.connectionStatus;
    }
}
