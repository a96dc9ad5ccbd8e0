/*
 * Holds per-session counters (command and response PDUs, the TxDataOctetsHigh and RxDataOctetsHigh
 * values, digest errors, connection timeouts), a target alias, a direction value and a caller-set
 * status. Everything starts at zero and the alias at an empty string. SetIscsiSessionStatistics
 * overwrites all eight values at once, setSessionTargetAlias changes only the alias, and sync
 * copies the eight values into another instance. Counters are plain ints stored as given, without
 * checks.
 */
import java.io.Serializable;

public  class IscsiSessionStatistics  implements Serializable
{

    private int        CmdPdus;
    private int        RspPdus;
    private int        TxDataOctetsHigh;
    private int        RxDataOctetsHigh;
    private int        DigestErrors;
    private int        CxnTimeoutErrors;
    private String     SessionTargetAlias;
    private int        SessionDirection;
   
    /**
     * Changed only by setCallStatus; neither SetIscsiSessionStatistics nor sync writes it.
     */
    private int        callStatus;



    public IscsiSessionStatistics() {
        CmdPdus                             = 0;
        RspPdus                             = 0;
        TxDataOctetsHigh                    = 0;
        RxDataOctetsHigh                    = 0;

        DigestErrors                        = 0;
        CxnTimeoutErrors                    = 0;
        SessionTargetAlias                  = "";
        SessionDirection                    = 0;
          callStatus = 0;
    }

    /**
     * The alias comes first here, unlike the field order, followed by the ints from CmdPdus to
     * SessionDirection. Because those are all ints, a swapped pair compiles unnoticed. The alias
     * reference is stored as passed, so a null alias is kept and later returned by
     * getSessionTargetAlias.
     */
    public void SetIscsiSessionStatistics(
                                 String        SessionTargetAlias,
                                      int           CmdPdus,
                                 int           RspPdus,
                                 int           TxDataOctetsHigh,
                                 int           RxDataOctetsHigh,
                                 int           DigestErrors,
                                 int           CxnTimeoutErrors,
                                 int           SessionDirection )
    {
        this.CmdPdus                             = CmdPdus;
        this.RspPdus                             = RspPdus;
        this.TxDataOctetsHigh                    = TxDataOctetsHigh;
        this.RxDataOctetsHigh                    = RxDataOctetsHigh;
        this.DigestErrors                        = DigestErrors;
        this.CxnTimeoutErrors                    = CxnTimeoutErrors;
        this.SessionTargetAlias                  = SessionTargetAlias;
        this.SessionDirection                    = SessionDirection;
    }

    public int getCmdPdus() {
        return( CmdPdus );
    }
    public int getRspPdus() {
        return( RspPdus );
    }
    public int getTxDataOctetsHigh() {
        return( TxDataOctetsHigh );
    }
    public int getRxDataOctetsHigh() {
        return( RxDataOctetsHigh );
    }
    public int getDigestErrors() {
        return( DigestErrors );
    }
    public int getCxnTimeoutErrors() {
        return( CxnTimeoutErrors );
    }
    public String getSessionTargetAlias() {
        return( SessionTargetAlias );
    }
    public int getSessionDirection() {
        return( SessionDirection );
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
     * Only the alias changes; the counters keep their values.
     */
    public void setSessionTargetAlias( String alias) {

        SessionTargetAlias = alias;
    }

    /**
     * Copies all eight values from this instance into iss. The alias string is shared rather than
     * duplicated, which is harmless because Java strings are immutable. iss's callStatus is left
     * as it was.
     */
    public void sync( IscsiSessionStatistics iss)
    {
        iss.CmdPdus                    = this.CmdPdus                   ;
        iss.RspPdus                    = this.RspPdus                   ;
        iss.TxDataOctetsHigh           = this.TxDataOctetsHigh          ;
        iss.RxDataOctetsHigh           = this.RxDataOctetsHigh          ;
        iss.DigestErrors               = this.DigestErrors              ;
        iss.CxnTimeoutErrors           = this.CxnTimeoutErrors          ;
        iss.SessionTargetAlias         = this.SessionTargetAlias        ;
        iss.SessionDirection           = this.SessionDirection          ;

    }

}
