/*
 * Holds eleven integer session values, named after iSCSI login keys, that were negotiated for a
 * session, plus a caller-set status. Every value starts at 0.
 * SetIscsiSessionNegotiatedLoginOptions overwrites all eleven from its arguments in one call, the
 * getters read them one at a time, and sync copies them into another instance. Values are stored
 * exactly as given, with no range or consistency check: for example, a FirstBurstLength larger
 * than MaxBurstLength is accepted. Flags such as InitialR2T and ImmediateData are held as plain
 * ints, and this class defines no mapping for them.
 */
import java.io.Serializable;

public  class IscsiSessionNegotiatedLoginOptions  implements Serializable
{
    private int    MaxConnections;
    private int    MaxOutstandingR2T;
    private int    FirstBurstLength;
    private int    MaxBurstLength;
    private int    InitialR2T;
    private int    ImmediateData;
    private int    DefaultTime2Wait;
    private int    DefaultTime2Retain;
    private int    DataPDUInOrder;
    private int    ErrorRecoveryLevel;
    private int    DataSequenceInOrder;

    /**
     * Changed only by setCallStatus; neither the bulk setter nor sync touches it.
     */
    private int    callStatus;

    /**
     * All values are 0 until the bulk setter runs or another instance syncs into this one.
     */
    public IscsiSessionNegotiatedLoginOptions() {

        MaxConnections              = 0;
        MaxOutstandingR2T           = 0;
        FirstBurstLength            = 0;
        MaxBurstLength              = 0;
        InitialR2T                  = 0;
        ImmediateData               = 0;
        DefaultTime2Wait            = 0;
        DefaultTime2Retain          = 0;
        DataPDUInOrder              = 0;
        ErrorRecoveryLevel          = 0;
        DataSequenceInOrder         = 0;
        callStatus                  = 0;

    }
    /**
     * Every parameter is an int, so a caller that swaps two, such as FirstBurstLength and
     * MaxBurstLength, still compiles and silently stores each in the other's field. The order here
     * must match the caller's order, which IscsiSessionInfo keeps when it forwards.
     */
    public  void SetIscsiSessionNegotiatedLoginOptions(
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
        this.MaxConnections              = MaxConnections;
        this.MaxOutstandingR2T           = MaxOutstandingR2T;
        this.FirstBurstLength            = FirstBurstLength;
        this.MaxBurstLength              = MaxBurstLength;
        this.InitialR2T                  = InitialR2T;
        this.ImmediateData               = ImmediateData;
        this.DefaultTime2Wait            = DefaultTime2Wait;
        this.DefaultTime2Retain          = DefaultTime2Retain;
        this.DataPDUInOrder              = DataPDUInOrder;
        this.ErrorRecoveryLevel          = ErrorRecoveryLevel;
        this.DataSequenceInOrder         = DataSequenceInOrder;

    }
    public int getMaxConnections() {
        return( MaxConnections );
    }
    public int getMaxOutstandingR2T() {
        return( MaxOutstandingR2T );
    }
    public int getMaxBurstLength() {
        return( MaxBurstLength );
    }
    public int getFirstBurstLength() {
        return( FirstBurstLength );
    }
    public int getInitialR2T() {
        return( InitialR2T );
    }
    public int getImmediateData() {
        return( ImmediateData );
    }
    public int getDefaultTime2Wait() {
        return( DefaultTime2Wait );
    }
    public int getDefaultTime2Retain() {
        return( DefaultTime2Retain );
    }
    public int getDataPDUInOrder() {
        return( DataPDUInOrder );
    }
    public int getErrorRecoveryLevel() {
        return( ErrorRecoveryLevel );
    }
    public int getDataSequenceInOrder() {
        return( DataSequenceInOrder );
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
     * Copies from this instance into isnlo, overwriting all eleven values; isnlo's callStatus is
     * left as it was, and a null isnlo throws NullPointerException.
     */
    public void sync( IscsiSessionNegotiatedLoginOptions isnlo)
    {
          isnlo.MaxConnections              = this.MaxConnections               ;
          isnlo.MaxOutstandingR2T           = this.MaxOutstandingR2T            ;
          isnlo.FirstBurstLength            = this.FirstBurstLength             ;
          isnlo.MaxBurstLength              = this.MaxBurstLength               ;
          isnlo.InitialR2T                  = this.InitialR2T                   ;
          isnlo.ImmediateData               = this.ImmediateData                ;
          isnlo.DefaultTime2Wait            = this.DefaultTime2Wait             ;
          isnlo.DefaultTime2Retain          = this.DefaultTime2Retain           ;
          isnlo.DataPDUInOrder              = this.DataPDUInOrder               ;
          isnlo.ErrorRecoveryLevel          = this.ErrorRecoveryLevel           ;
          isnlo.DataSequenceInOrder         = this.DataSequenceInOrder          ;

    }

}
