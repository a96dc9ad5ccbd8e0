/*
 * Carries the negotiable iSCSI login settings: whether an initial R2T is required, whether
 * immediate data is allowed, and which digest is used for headers and for data. Values can be set
 * one by one, copied from another instance, pushed into another instance with sync, or compared
 * with isEqual. callStatus is kept separately and is never copied or compared.
 */
import java.io.Serializable;

/*****************************************************************************/
/**
 * Class to hold the advance iSCSI login options.
 */
/*****************************************************************************/

public class IscsiLoginOptions implements Serializable {

    /**
     * Defaults are both flags false and no digest on either headers or data.
     */
    public IscsiLoginOptions() {
        initialR2T      = false;
        immediateData   = false;
        headerDigest    = HASH_DIGEST_NONE;
        dataDigest      = HASH_DIGEST_NONE;
        callStatus =      0;
    }

    public void SetIscsiLoginOptions(boolean initialR2T,
                                     boolean immediateData,
                                     int headerDigest,
                                     int dataDigest) {
        this.initialR2T    = initialR2T;
        this.immediateData = immediateData;
        this.headerDigest  = headerDigest;
        this.dataDigest    = dataDigest;
    }

    /**
     * Copies from lo into this object, the reverse direction of sync, which writes this object's
     * values into its argument.
     */
    public void SetIscsiLoginOptions(IscsiLoginOptions lo) {
        this.initialR2T    = lo.getInitialR2T();
        this.immediateData = lo.getImmediateData();
        this.headerDigest  = lo.getHeaderDigest();
        this.dataDigest    = lo.getDataDigest();
    }

    public void setInitialR2T(boolean initialR2T) {
        this.initialR2T = initialR2T;
    }

    public boolean getInitialR2T() {
        return this.initialR2T;
    }

    public void setImmediateData(boolean immediateData) {
        this.immediateData = immediateData;
    }

    public boolean getImmediateData() {
        return this.immediateData;
    }

    public void setHeaderDigest(int headerDigest) {
        this.headerDigest = headerDigest;
    }

    public int getHeaderDigest() {
        return this.headerDigest;
    }

    public void setDataDigest(int dataDigest) {
        this.dataDigest = dataDigest;
    }

    public int getDataDigest() {
        return this.dataDigest;
    }

    public void setCallStatus(int callStatus) {
        this.callStatus = callStatus;
    }

    public int getCallStatus() {
        return callStatus;
    }

    public void sync(IscsiLoginOptions dst) {
        dst.initialR2T = initialR2T;
        dst.immediateData = immediateData;
        dst.headerDigest = headerDigest;
        dst.dataDigest = dataDigest;
    }

    /**
     * Two option sets are equal when all four settings match; callStatus is ignored.
     */
    public boolean isEqual(IscsiLoginOptions lo) {
        boolean retVal = false;

        if ((immediateData == lo.getImmediateData()) &&
            (initialR2T == lo.getInitialR2T()) &&
            (headerDigest == lo.getHeaderDigest()) &&
            (dataDigest == lo.getDataDigest())) {
            retVal = true;
        }

        return retVal;
    }

    // Hash digest options
    public static final int HASH_DIGEST_NONE   = 0;
    /**
     * The digest fields hold these codes, though the setters accept any int without checking it.
     */
    public static final int HASH_DIGEST_CRC32C = 1;

    private boolean initialR2T;
    private boolean immediateData;

    private int headerDigest;
    private int dataDigest;

    private int callStatus;
}
