/*
 * Gathers what is known about one iSCSI session: nested objects for negotiated session options,
 * statistics and connection details, plus session identifiers, status and boot/persist flags,
 * initiator and target names, and a TcpIpInfo address. The many-argument Set methods pass their
 * values unchanged to the matching nested object, while SetIscsiSessionInfo fills the flat fields.
 * sessionIdType decides which identifier stands for the session: getSessionId and setSessionId use
 * SessionTSIH when it equals IscsiSessionListEntry.SESSION_ID_TYPE_TSIH and ISIDQualifier
 * otherwise, so the type should be set before either is called. sync copies this object's state
 * into another instance.
 */
import java.io.Serializable;

public class IscsiSessionInfo  implements Serializable {
    public IscsiSessionNegotiatedLoginOptions iscsiSessionNegotiatedLoginOptions;
    public IscsiSessionStatistics iscsiSessionStatistics;
    public IscsiConnectionInfo iscsiConnectionInfo;
    public int         Persistent;
    public int         iScsiBoot;
    public int         SessionTSIH;        // target supplied
    public int         SessionStatus;
    public long        ISID;               // initiator supplied
    public int         ISIDQualifier;      // initiator supplied
    /**
     * Not assigned in the constructor, so it starts at the int default 0, which equals
     * SESSION_ID_TYPE_TSIH; a new instance therefore reports SessionTSIH as its id.
     */
    public  int         sessionIdType;    // SESSION_ID_TYPE_TSIH or SESSION_ID_TYPE_ISIDQUAL
    public String      SessionInitiatorName;
    public String      targetName;
    /**
     * Separate from the connection address held inside iscsiConnectionInfo; getIpAddrByte,
     * getIpVersion, getIpLength, getTcpPort and setTcpPort all work on this object.
     */
    public TcpIpInfo   tcpIpInfo;

    /**
     * Set only through setCallStatus or direct field access; no other method here changes it and
     * sync does not copy it.
     */
    public int                         callStatus;

    /**
     * Creates every nested object and sets both names to empty strings, so the forwarding methods
     * and the copies in sync do not hit a null on a new instance.
     */
    public IscsiSessionInfo() {
        
    	this.iscsiSessionNegotiatedLoginOptions = new IscsiSessionNegotiatedLoginOptions();
    	this.iscsiSessionStatistics = new IscsiSessionStatistics();
    	this.iscsiConnectionInfo = new IscsiConnectionInfo();
    	this.SessionInitiatorName = new String( "" );
    	this.targetName = new String( "" );
    	this.tcpIpInfo = new TcpIpInfo();
        ISID            = 0;
        ISIDQualifier   = 0;
        SessionStatus   = 0;
        SessionTSIH     = 0;
        iScsiBoot       = 0;     // non-0 if iscsi boot
        Persistent      = 0;
        callStatus      = 0;

    }

    /**
     * All eleven ints go to iscsiSessionNegotiatedLoginOptions unchanged and in the same order;
     * nothing is checked here, and since every parameter is an int, two swapped arguments still
     * compile.
     */
    public void SetIscsiSessionNegotiatedLoginOptions(
                                  int MaxConnections,
                                  int MaxOutstandingR2T,
                                  int FirstBurstLength,
                                  int MaxBurstLength,
                                  int InitialR2T,
                                  int ImmediateData,
                                  int DefaultTime2Wait,
                                  int DefaultTime2Retain,
                                  int DataPDUInOrder,
                                  int ErrorRecoveryLevel,
                                  int DataSequenceInOrder )
    {
        this.iscsiSessionNegotiatedLoginOptions.SetIscsiSessionNegotiatedLoginOptions(
                                  MaxConnections,
                                  MaxOutstandingR2T,
                                  FirstBurstLength,
                                  MaxBurstLength,
                                  InitialR2T,
                                  ImmediateData,
                                  DefaultTime2Wait,
                                  DefaultTime2Retain,
                                  DataPDUInOrder,
                                  ErrorRecoveryLevel,
                                  DataSequenceInOrder );

    }

    /**
     * Forwards to iscsiSessionStatistics in the same argument order, alias first; the values are
     * passed on without checks.
     */
    public void SetIscsiSessionStatistics(
                                 String              SessionTargetAlias,
                                      int                 CmdPdus,
                                 int                 RspPdus,
                                 int                 TxDataOctetsHigh,
                                 int                 RxDataOctetsHigh,
                                 int                 DigestErrors,
                                 int                 CxnTimeoutErrors,
                                 int                 SessionDirection )
    {
        this.iscsiSessionStatistics.SetIscsiSessionStatistics(
                                 SessionTargetAlias,
                                 CmdPdus,
                                 RspPdus,
                                 TxDataOctetsHigh,
                                 RxDataOctetsHigh,
                                 DigestErrors,
                                 CxnTimeoutErrors,
                                 SessionDirection );

    }
	/**
	 * Sets the identifier and flag fields but leaves sessionIdType and targetName alone, so which
	 * field getSessionId reads still depends on the last setSessionIdType call.
	 */
	public void SetIscsiSessionInfo(
        long  ISID,
        int        ISIDQualifier,
        int         SessionStatus,
        int         SessionTSIH,
        int         iScsiBoot,           // non-0 if iscsi boot session
        int         Persistent,          // non-0 if persistent login
        String InitiatorName) {


        this.ISIDQualifier   = ISIDQualifier;
        this.ISID            = ISID;
        this.SessionStatus   = SessionStatus;
        this.SessionTSIH     = SessionTSIH;
        this.iScsiBoot       = iScsiBoot;
        this.Persistent      = Persistent;

        // new String(InitiatorName) throws NullPointerException when InitiatorName is null, and in
        // that case SessionInitiatorName keeps its old value while the fields above are already
        // updated.
        String temp = new String( InitiatorName);
        this.SessionInitiatorName = temp;
    }

    /**
     * Hands the negotiated connection values to iscsiConnectionInfo unchanged; this class keeps no
     * copy of them.
     */
    public void SetIscsiConnNegotiatedLoginOptions( 
                     int    HeaderDigest,
                     int    DataDigest,
                     int    MaxRecvDataSegmentLength,
                     int    MaxXmitDataSegmentLength, 
                     int    IfMarker,
                     int    OfMarker,
                     int    IfMaxInterval )
    {
          this.iscsiConnectionInfo.SetIscsiConnNegotiatedLoginOptions(
                     HeaderDigest,
                     DataDigest,
                     MaxRecvDataSegmentLength,
                     MaxXmitDataSegmentLength, 
                     IfMarker,
                     OfMarker,
                     IfMaxInterval );

    }

    /**
     * The addresses go to the connection object, not to this class's tcpIpInfo field, so
     * getTcpPort and getIpAddrByte here do not return these values.
     */
    public void SetConnectionTcpIpInfo(
                     int SourceIpVersion,
                     int SourceTcpPort,
                     byte SourceIpAddress[],
                     int DestinationIpVersion,
                     int DestinationTcpPort,
                     byte DestinationIpAddress[],
                     int GatewayIpVersion,
                     int GatewayTcpPort,
                     byte GatewayIpAddress[] )
    {
            this.iscsiConnectionInfo.SetConnectionTcpIpInfo(
                     SourceIpVersion,
                     SourceTcpPort,
                     SourceIpAddress,
                     DestinationIpVersion,
                     DestinationTcpPort,
                     DestinationIpAddress,
                     GatewayIpVersion,
                     GatewayTcpPort,
                     GatewayIpAddress );

    }

    public String getTargetName() {

            return( targetName );

    }
    public String getSessionInitiatorName() {

            return( SessionInitiatorName );
    }
    public int getSessionStatus() {

        return( SessionStatus );
    }
    public int getSessionTSIH() {

        return( SessionTSIH );

    }
    /**
     * Example: with SessionTSIH 5 and ISIDQualifier 9, type 0 (TSIH) returns 5, while type 1, or
     * any other non-zero type, returns 9.
     */
    public int getSessionId() {
        if ( sessionIdType == IscsiSessionListEntry.SESSION_ID_TYPE_TSIH )
            return( SessionTSIH );
        else
            return( ISIDQualifier );
    }
    /**
     * The index goes straight to tcpIpInfo; any bounds check is TcpIpInfo's.
     */
    public byte getIpAddrByte( int i) {
        return( tcpIpInfo.getIpAddrByte( i));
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
    public void setTcpPort( int tcpPort) {
        tcpIpInfo.setTcpPort( tcpPort);
    }
    /**
     * Returns the live TcpIpInfo, so changes made through it change this session's address.
     */
    public TcpIpInfo getSessionIdIpAddr() {
        return( tcpIpInfo );
    }
    public int getSessionIdType() {
        return( this.sessionIdType );
    }

    public int getIScsiBoot() {

        return( iScsiBoot );
    }
    public long getISID() {

        return( ISID );
    }
    public int getISIDQualifier() {

        return( ISIDQualifier );
    }

    public int getPersistent() {

        return( Persistent );
    }

    public void setISIDQualifier( int isidq) {
        this.ISIDQualifier = isidq;
    }
    public void setISID( long isid) {
        this.ISID = isid;
    }
    /**
     * Writes only the field that getSessionId would read for the current type; the other
     * identifier keeps its value.
     */
    public void setSessionId( int sessionId)
    {
        if ( this.sessionIdType == IscsiSessionListEntry.SESSION_ID_TYPE_TSIH )
            this.SessionTSIH = sessionId;
        else
            this.ISIDQualifier = sessionId;
    }
    public void setSessionIdType( int sessionIdType) {
        this.sessionIdType = sessionIdType;
    }

    /**
     * Stores a copy of the string; a null argument throws NullPointerException and leaves
     * targetName unchanged.
     */
    public void setTargetName( String tn)
    {
        this.targetName = new String( tn);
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
     * Everything is copied from this object into isi: each nested object copies itself into isi's
     * counterpart, then the flat fields are assigned. The names are copied as new strings, so a
     * null name on this side throws part-way, after the nested objects and flat fields are already
     * written. callStatus is not copied.
     */
    public void sync( IscsiSessionInfo isi)
    {
          this.iscsiSessionNegotiatedLoginOptions.sync( isi.iscsiSessionNegotiatedLoginOptions);
          this.iscsiSessionStatistics.sync( isi.iscsiSessionStatistics);
          this.iscsiConnectionInfo.sync( isi.iscsiConnectionInfo);

          isi.ISIDQualifier   = this.ISIDQualifier;
          isi.ISID            = this.ISID;
          isi.sessionIdType   = this.sessionIdType;
          isi.SessionStatus   = this.SessionStatus;
          isi.SessionTSIH     = this.SessionTSIH;
          isi.iScsiBoot       = this.iScsiBoot;
          isi.Persistent      = this.Persistent;
          isi.SessionInitiatorName = new String( this.SessionInitiatorName);
          isi.targetName = new String( this.targetName);
          // isi gets a fresh TcpIpInfo rather than this object's reference, and setEqual then
          // fills it from this one.
          isi.tcpIpInfo = new TcpIpInfo();
          isi.tcpIpInfo.setEqual( this.tcpIpInfo);

    }

}
