/*
 * Holds the authentication settings and runtime state for one pair of entities, a local and a
 * remote Wwn. Each configurable parameter (mode, timeout, bidirectional, reauthenticate,
 * reauthInterval, dhPriority, hashPriority) is kept three times: a live value that setters edit,
 * an Original baseline, and a Default fixed by the constructors. pendingChanges compares live
 * against Original, setParamsNewOriginal commits the live values as the new baseline, and
 * setAllParamsToOriginal or setAllParamsToDefault roll the live values back. Local and remote
 * secrets follow a two-step path: a new secret is staged in the new* fields and later promoted
 * into the current fields. Auth state fields are filled by setAuthenticateEntryState and are kept
 * apart from the editable parameters.
 */
import java.io.Serializable;

/**
 * Serializable, so every field below, including the secret strings and the Wwn objects, is part of
 * the serialized form.
 */
public class AuthenticateEntry implements Serializable {
    /**
     * Starts every parameter's live, Original and Default values equal, so pendingChanges returns
     * false on a new entry. Both entities start as new Wwn() objects.
     */
    public AuthenticateEntry() {
        this.localEntity = new Wwn();
        this.remoteEntity = new Wwn();
        this.modeDefault = 1;
        this.mode = this.modeDefault;
        this.modeOriginal = this.modeDefault;

        // Timeout, interval and priority defaults are set only here and in the other constructor.
        // No method changes a Default field later, so these two constructors must stay in step.
        this.timeoutDefault = 45;
        this.timeout = this.timeoutDefault;
        this.timeoutOriginal = this.timeoutDefault;

        this.bidirectionalDefault = false;
        this.bidirectional = this.bidirectionalDefault;
        this.bidirectionalOriginal = this.bidirectionalDefault;

        this.reauthenticateDefault = false;
        this.reauthenticate = this.reauthenticateDefault;
        this.reauthenticateOriginal = this.reauthenticateDefault;

        this.reauthIntervalDefault = 300;
        this.reauthInterval = this.reauthIntervalDefault;
        this.reauthIntervalOriginal = this.reauthIntervalDefault;

        this.dhPriorityDefault = "54321";        
        this.dhPriority = this.dhPriorityDefault;
        this.dhPriorityOriginal = this.dhPriorityDefault;

        this.hashPriorityDefault = true;
        this.hashPriority = this.hashPriorityDefault;
        this.hashPriorityOriginal = this.hashPriorityDefault;

        this.status = 0;

        // Current and staged secrets both start with length 0, type 3 and an empty string, the
        // same values that setAuthenticateEntrySecrets uses when it clears the staged pair.
        this.localSecretLen = 0;
        this.localSecretType = 3;
        this.localSecret = new String("");
        this.remoteSecretLen = 0;
        this.remoteSecretType = 3;
        this.remoteSecret = new String("");
        
        this.newLocalSecretLen = 0;
        this.newLocalSecretType = 3;
        this.newLocalSecret = new String("");
        this.newRemoteSecretLen = 0;
        this.newRemoteSecretType = 3;
        this.newRemoteSecret = new String("");

        // Starting auth state values. They stay until setAuthenticateEntryState or the individual
        // auth state setters replace them.
        this.authState = 6;
        this.authStateFailReason = 0;
        this.authStateType = 0;
        this.authStateDhGroup = 0;
        this.authStateHash = 0;
        this.authStateLocalAuth = 0;
        this.authStateRemoteAuth = 0;
        this.authStatetimeTil = 0;
        this.authStatetimeSince = 0;
    }

    /**
     * Same defaults as the no-arg constructor, but each entity is rebuilt as new Wwn(x.getWwn())
     * rather than kept by reference. A null argument throws NullPointerException at the getWwn
     * call.
     */
    public AuthenticateEntry(Wwn localEntity, Wwn remoteEntity) {
        this.localEntity = new Wwn(localEntity.getWwn());
        this.remoteEntity = new Wwn(remoteEntity.getWwn());

        this.modeDefault = 1;
        this.mode = this.modeDefault;
        this.modeOriginal = this.modeDefault;

        this.timeoutDefault = 45;
        this.timeout = this.timeoutDefault;
        this.timeoutOriginal = this.timeoutDefault;

        this.bidirectionalDefault = false;
        this.bidirectional = this.bidirectionalDefault;
        this.bidirectionalOriginal = this.bidirectionalDefault;

        this.reauthenticateDefault = false;
        this.reauthenticate = this.reauthenticateDefault;
        this.reauthenticateOriginal = this.reauthenticateDefault;

        this.reauthIntervalDefault = 300;
        this.reauthInterval = this.reauthIntervalDefault;
        this.reauthIntervalOriginal = this.reauthIntervalDefault;

        this.dhPriorityDefault = "54321";        
        this.dhPriority = this.dhPriorityDefault;
        this.dhPriorityOriginal = this.dhPriorityDefault;

        this.hashPriorityDefault = true;
        this.hashPriority = this.hashPriorityDefault;
        this.hashPriorityOriginal = this.hashPriorityDefault;

        this.status = 0;

        this.localSecretLen = 0;
        this.localSecretType = 3;
        this.localSecret = new String("");
        this.newLocalSecretLen = 0;
        this.newLocalSecretType = 3;
        this.newLocalSecret = new String("");

        this.remoteSecretLen = 0;
        this.remoteSecretType = 3;
        this.remoteSecret = new String("");
        this.newRemoteSecretLen = 0;
        this.newRemoteSecretType = 3;
        this.newRemoteSecret = new String("");

        this.authState = 6;
        this.authStateFailReason = 0;
        this.authStateType = 0;
        this.authStateDhGroup = 0;
        this.authStateHash = 0;
        this.authStateLocalAuth = 0;
        this.authStateRemoteAuth = 0;
        this.authStatetimeTil = 0;
        this.authStatetimeSince = 0;
    }
    
    /**
     * Loads the current local and remote secrets in one call and clears any staged new secrets. A
     * staged secret set before this call is therefore lost, not promoted.
     */
    public void setAuthenticateEntrySecrets (int localSecretLen, int localSecretType,
            String localSecret, int remoteSecretLen, int remoteSecretType, String remoteSecret) {
        this.localSecretLen = localSecretLen;
        this.localSecretType = localSecretType;
        this.localSecret = localSecret;
        
        this.remoteSecretLen = remoteSecretLen;
        this.remoteSecretType = remoteSecretType;
        this.remoteSecret = remoteSecret;
        
        // Resets the staged pair to the same length 0, type 3, empty-string values the
        // constructors use.
        this.newLocalSecretLen = 0;
        this.newLocalSecretType = 3;
        this.newLocalSecret = new String("");
        this.newRemoteSecretLen = 0;
        this.newRemoteSecretType = 3;
        this.newRemoteSecret = new String("");
    }

    /**
     * Replaces the live and Original value of each parameter at once, so pendingChanges is false
     * right after this call (given a non-null dhPriority). The Default fields and the auth state
     * are not touched.
     */
    public void setAuthenticateEntry(Wwn localEntity, Wwn remoteEntity, int timeout,
            int mode, boolean bidirectional, int reauthenticate, boolean hashPriority, 
            String dhPriority , int reauthInterval, int status) {
        // Stores the given Wwn objects themselves. Unlike the two-arg constructor, this builds no
        // new Wwn, so later changes to the caller's object show through here.
        this.localEntity = localEntity;
        this.remoteEntity = remoteEntity;
        
        this.timeout = timeout;
        this.timeoutOriginal = timeout;
        this.mode = mode;
        this.modeOriginal = mode;
        this.bidirectional = bidirectional;
        this.bidirectionalOriginal = bidirectional;
        // A reauthInterval of 0 turns reauthentication off and puts the interval back to 300. Any
        // other value turns it on and keeps that value. For example, 0 gives interval 300 with
        // reauthenticate false, and 600 gives interval 600 with reauthenticate true.
        if (reauthInterval == 0) {
            this.reauthInterval = 300;
            this.reauthIntervalOriginal = 300;
            this.reauthenticate = false;
            this.reauthenticateOriginal = false;
        } else {
            this.reauthInterval = reauthInterval;
            this.reauthIntervalOriginal = reauthInterval;
            this.reauthenticate = true;
            this.reauthenticateOriginal = true;
        }
        this.dhPriority = dhPriority;
        this.dhPriorityOriginal = dhPriority;
        this.hashPriority = hashPriority;
        this.hashPriorityOriginal = hashPriority;
        // Status has no Original or Default copy and takes no part in pendingChanges.
        this.status = status;
    }

    /**
     * Note the parameter order: time-since comes before time-til, the reverse of the order in
     * which the fields are assigned below.
     */
    public void setAuthenticateEntryState(int authState, int authStateFailReason,int authStateType,
            int authStateDhGroup, int authStateHash, int authStateLocalAuth,
            int authStateRemoteAuth, int authStateTimeSince, int authStateTimeTil) {

        this.authState = authState;
        this.authStateFailReason = authStateFailReason;
        this.authStateType = authStateType;
        this.authStateDhGroup = authStateDhGroup;
        this.authStateHash = authStateHash;
        this.authStateLocalAuth = authStateLocalAuth;
        this.authStateRemoteAuth = authStateRemoteAuth;
        // Reads each int as an unsigned 32-bit value. For example, an int of -1 becomes the long
        // 4294967295 rather than -1.
        this.authStatetimeTil = ((long)authStateTimeTil) & 0xFFFFFFFFL;
        this.authStatetimeSince = ((long)authStateTimeSince) & 0xFFFFFFFFL;
    }
    
    public String getLocalSecret () {
        return this.localSecret;
    }
    
    public int getLocalSecretLen () {
        return this.localSecretLen;
    }
    
    public int getLocalSecretType () {
        return this.localSecretType;
    }
    
    public String getNewLocalSecret () {
        return this.newLocalSecret;
    }
    
    /**
     * String.getBytes() with no argument uses the platform default charset, so the byte count can
     * differ from the string length for non-ASCII text.
     */
    public byte[] getNewLocalSecretBytes() {
        return (this.newLocalSecret.getBytes());
    }
    
    public int getNewLocalSecretLen () {
        return this.newLocalSecretLen;
    }
    
    public int getNewLocalSecretType () {
        return this.newLocalSecretType;
    }
    
    public void setLocalSecret (String localSecret)
    {
        this.localSecret = localSecret;
    }
    public void setLocalSecretLen (int localSecretLen)
    {
        this.localSecretLen = localSecretLen;
    }
    public void setLocalSecretType (int localSecretType)
    {
        this.localSecretType = localSecretType;
    }
        
    /**
     * Sets the current local secret directly, leaving the staged new local secret as it is.
     */
    public void setLocalSecretParams(int localSecretLen, int localSecretType,
            String localSecret) {
        setLocalSecret(localSecret);
        setLocalSecretLen(localSecretLen);
        setLocalSecretType(localSecretType);
    }
    
    /**
     * Stages a new local secret without touching the current one. It takes effect only when
     * setLocalSecretParamsToNewSecretParams is called.
     */
    public void SetNewLocalSecretParams (int newLocalSecretLen, int newLocalSecretType,
            String newLocalSecret) {
        this.newLocalSecretLen = newLocalSecretLen;
        this.newLocalSecretType = newLocalSecretType;
        this.newLocalSecret = newLocalSecret;
    }
    
    /**
     * Promotes the staged local secret to current. The new* fields are not cleared, so they still
     * hold the same values afterward.
     */
    public void setLocalSecretParamsToNewSecretParams () {
        this.localSecretLen = this.newLocalSecretLen;
        this.localSecretType = this.newLocalSecretType;
        this.localSecret = this.newLocalSecret;
    }
    
    public String getRemoteSecret () {
        return this.remoteSecret;
    }
    
    public int getRemoteSecretLen () {
        return this.remoteSecretLen;
    }
    
    public int getRemoteSecretType () {
        return this.remoteSecretType;
    }
    
    public String getNewRemoteSecret () {
        return this.newRemoteSecret;
    }
    
    /**
     * Same default-charset conversion as getNewLocalSecretBytes.
     */
    public byte[] getNewRemoteSecretBytes() {
        return (this.newRemoteSecret.getBytes());
    }
    
    public int getNewRemoteSecretLen () {
        return this.newRemoteSecretLen;
    }
    
    public int getNewRemoteSecretType () {
        return this.newRemoteSecretType;
    }
    
    public void setRemoteSecret (String remoteSecret)
    {
        this.remoteSecret = remoteSecret;
    }
    public void setRemoteSecretLen (int remoteSecretLen)
    {
        this.remoteSecretLen = remoteSecretLen;
    }
    public void setRemoteSecretType (int remoteSecretType)
    {
        this.remoteSecretType = remoteSecretType;
    }

    /**
     * Remote counterpart of setLocalSecretParams. The staged new remote secret is left unchanged.
     */
    public void setRemoteSecretParams(int remoteSecretLen, int remoteSecretType,
            String remoteSecret) {
        setRemoteSecret(remoteSecret);
        setRemoteSecretLen(remoteSecretLen);
        setRemoteSecretType(remoteSecretType);
    }
    
    /**
     * Stages a new remote secret. It takes effect only after
     * setRemoteSecretParamsToNewSecretParams.
     */
    public void SetNewRemoteSecretParams (int newRemoteSecretLen, int newRemoteSecretType,
            String newRemoteSecret) {
        this.newRemoteSecretLen = newRemoteSecretLen;
        this.newRemoteSecretType = newRemoteSecretType;
        this.newRemoteSecret = newRemoteSecret;
    }
    
    /**
     * Promotes the staged remote secret. The staged fields keep their values.
     */
    public void setRemoteSecretParamsToNewSecretParams () {
        this.remoteSecretLen = this.newRemoteSecretLen;
        this.remoteSecretType = this.newRemoteSecretType;
        this.remoteSecret = this.newRemoteSecret;
    }

    // get/set methods for local entity
    public Wwn getLocalEntity() {
        return localEntity;
    }
    
    /**
     * Returns whatever getWwn gives for the current local entity, so it throws
     * NullPointerException if localEntity was set to null.
     */
    public byte[] getLocalEntityWwn() {
        return localEntity.getWwn();
    }

    public void setLocalEntity(Wwn localEntity) {
        this.localEntity = localEntity;
    }
    
    /**
     * Replaces the local entity with a fresh Wwn built from the bytes. Any earlier Wwn reference
     * held by callers is no longer linked to this entry.
     */
    public void setLocalEntityWwn(byte[] wwn) {
        this.localEntity = new Wwn(wwn);
    }

    // get/set methods for remote entity
    public Wwn getRemoteEntity() {
        return remoteEntity;
    }
    
    public byte[] getRemoteEntityWwn() {
        return remoteEntity.getWwn();
    }

    public void setRemoteEntity(Wwn remoteEntity) {
        this.remoteEntity = remoteEntity;
    }
    
    /**
     * Builds a new Wwn and sets indexes 0 through 7 to 0xFF. This assumes a Wwn holds at least
     * eight bytes.
     */
    public void SetRemoteEntityToDefault() {
        this.remoteEntity = new Wwn();
        for (int i = 0; i < 8; ++i)
            this.remoteEntity.setWwnByte(i, (byte)0xFF);
    }

    // get/set methods for timeout
    public int getTimeout() {
        return timeout;
    }
    /**
     * The Original value is the baseline for pendingChanges. The timeout field triple here shows
     * the pattern every parameter below follows.
     */
    public int getTimeoutOriginal() {
        return timeoutOriginal;
    }
    public int getTimeoutDefault() {
        return timeoutDefault;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setTimeoutOriginal(int timeoutOriginal) {
        this.timeoutOriginal = timeoutOriginal;
    }
    
    /**
     * Reverts an uncommitted edit by copying the baseline back into the live value.
     */
    public void setTimeoutToOriginal() {
        this.timeout = this.timeoutOriginal;
    }
    
    /**
     * Sets only the live value, so if the default differs from the Original, pendingChanges
     * becomes true.
     */
    public void setTimeoutToDefault() {
        this.timeout = this.timeoutDefault;
    }
    
    /**
     * Commits the live timeout as the new baseline, clearing its part of pendingChanges.
     */
    public void setNewTimeoutOriginal() {
        this.timeoutOriginal = this.timeout;
    }

    // get/set methods for mode
    public int getMode() {
        return mode;
    }
    public int getModeOriginal() {
        return modeOriginal;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setModeOriginal(int modeOriginal) {
        this.modeOriginal = modeOriginal;
    }
    
    /**
     * Mode follows the same live, Original and Default pattern as timeout.
     */
    public void setModeToOriginal() {
        this.mode = this.modeOriginal;
    }
    
    public void setModeToDefault() {
        this.mode = this.modeDefault;
    }
    
    public void setNewModeOriginal() {
        this.modeOriginal = this.mode;
    }

    // get/set methods for bidirectional
    public boolean getBidirectional() {
        return bidirectional;
    }
    public boolean getBidirectionalOriginal() {
        return bidirectionalOriginal;
    }
    public boolean getBidirectionalDefault() {
        return bidirectionalDefault;
    }

    public void setBidirectional(boolean bidirectional) {
        this.bidirectional = bidirectional;
    }

    public void setBidirectionalOriginal(boolean bidirectionalOriginal) {
        this.bidirectionalOriginal = bidirectionalOriginal;
    }
    
    /**
     * Bidirectional revert, reset and commit work just as they do for timeout.
     */
    public void setBidirectionalToOriginal() {
        this.bidirectional = this.bidirectionalOriginal;
    }
    public void setBidirectionalToDefault() {
        this.bidirectional = this.bidirectionalDefault;
    }
    public void setNewBidirectionalOriginal() {
        this.bidirectionalOriginal = this.bidirectional;
    }

    // get/set methods for hashPriority
    public boolean getHashPriority() {
        return hashPriority;
    }
    public boolean getHashPriorityOriginal() {
        return hashPriorityOriginal;
    }
    public boolean getHashPriorityDefault() {
        return hashPriorityDefault;
    }

    public void setHashPriority(boolean hashPriority) {
        this.hashPriority = hashPriority;
    }

    public void setHashPriorityOriginal(boolean hashPriorityOriginal) {
        this.hashPriorityOriginal = hashPriorityOriginal;
    }
    
    /**
     * Same revert, reset and commit pattern, applied to hashPriority.
     */
    public void setHashPriorityToOriginal () {
        this.hashPriority = this.hashPriorityOriginal;
    }
    
    public void setHashPriorityToDefault () {
        this.hashPriority = this.hashPriorityDefault;
    }
    
    public void setNewHashPriorityOriginal() {
        this.hashPriorityOriginal = this.hashPriority;
    }

    // get/set methods for dhPriority
    public String getDhPriority() {
        return dhPriority;
    }
    public String getDhPriorityOriginal() {
        return dhPriorityOriginal;
    }
    public String getDhPriorityDefault() {
        return dhPriorityDefault;
    }

    public void setDhPriority(String dhPriority) {
        this.dhPriority = dhPriority;
    }

    public void setDhPriorityOriginal(String dhPriorityOriginal) {
        this.dhPriorityOriginal = dhPriorityOriginal;
    }
    /**
     * dhPriority holds a string reference. Revert and commit copy the reference, not the
     * characters.
     */
    public void setDhPriorityToOriginal() {
        this.dhPriority = this.dhPriorityOriginal;
    }
    public void setDhPriorityToDefault() {
        this.dhPriority = this.dhPriorityDefault;
    }
    public void setNewDhPriorityOriginal() {
        this.dhPriorityOriginal = this.dhPriority;
    }

    // get/set methods for reauthInterval
    public int getReauthInterval() {
        return reauthInterval;
    }
    public int getReauthIntervalOriginal() {
        return reauthIntervalOriginal;
    }
    public int getReauthIntervalDefault() {
        return reauthIntervalDefault;
    }

    
    public void setReauthInterval(int reauthInterval) {
        this.reauthInterval = reauthInterval;
    }
    public void setReauthIntervalOriginal(int reauthIntervalOriginal) {
        this.reauthIntervalOriginal = reauthIntervalOriginal;
    }
    /**
     * reauthInterval and reauthenticate are edited apart here. Only setAuthenticateEntry ties them
     * together through its zero-interval rule.
     */
    public void setReauthIntervalToOriginal() {
        this.reauthInterval = this.reauthIntervalOriginal;
    }
    public void setReauthIntervalToDefault() {
        this.reauthInterval = this.reauthIntervalDefault;
    }
    public void setNewReauthIntervalOriginal() {
        this.reauthIntervalOriginal = this.reauthInterval;
    }
    // get/set methods for reauthenticate
    public boolean getReauthenticate() {
        return reauthenticate;
    }
    public boolean getReauthenticateOriginal() {
        return reauthenticateOriginal;
    }
    public boolean getReauthenticateDefault() {
        return reauthenticateDefault;
    }

    public void setReauthenticate(boolean reauthenticate) {
        this.reauthenticate = reauthenticate;
    }

    public void setReauthenticateOriginal(boolean reauthenticateOriginal) {
        this.reauthenticateOriginal = reauthenticateOriginal;
    }
    
    /**
     * Reauthenticate uses the same revert, reset and commit pattern.
     */
    public void setReauthenticateToOriginal () {
        this.reauthenticate = this.reauthenticateOriginal;
    }
    
    public void setReauthenticateToDefault () {
        this.reauthenticate = this.reauthenticateDefault;
    }
    
    public void setNewReauthenticateOriginal () {
        this.reauthenticateOriginal = this.reauthenticate;
    }

    /**
     * Resets only the seven live values. The Original baselines remain, so pendingChanges then
     * reports whether the defaults differ from the last committed state.
     */
    public void setAllParamsToDefault ()
    {
        setModeToDefault();
        setTimeoutToDefault();
        setBidirectionalToDefault();
        setHashPriorityToDefault();
        setDhPriorityToDefault();
        setReauthIntervalToDefault();
        setReauthenticateToDefault();
    }
    
    /**
     * Discards every uncommitted edit to the seven parameters. Status, secrets and auth state are
     * not affected.
     */
    public void setAllParamsToOriginal ()
    {
        setModeToOriginal();
        setTimeoutToOriginal();
        setBidirectionalToOriginal();
        setHashPriorityToOriginal();
        setDhPriorityToOriginal();
        setReauthIntervalToOriginal();
        setReauthenticateToOriginal();
    }
    
    /**
     * Commits all seven live values as the new baseline. After this call, pendingChanges returns
     * false until a parameter is edited again.
     */
    public void setParamsNewOriginal () {
        setNewModeOriginal();
        setNewTimeoutOriginal();
        setNewBidirectionalOriginal();
        setNewHashPriorityOriginal();
        setNewDhPriorityOriginal();
        setNewReauthIntervalOriginal();
        setNewReauthenticateOriginal();
    }

    public int getStatus () {
        return this.status;
    }

    public void setStatus (int aStatus) {
        this.status = aStatus;
    }

   /**
    * Returns true as soon as one of the seven parameters differs from its Original. Status,
    * secrets and auth state are not compared.
    */
   public boolean pendingChanges() {
        boolean pending = false;

        // The checks stop at the first difference. dhPriority is compared with equals, so a null
        // live dhPriority throws NullPointerException whenever the earlier checks all match.
        if (this.timeout != this.timeoutOriginal)
            pending = true;
        else if (this.mode != this.modeOriginal)
            pending = true;
        else if (this.bidirectional != this.bidirectionalOriginal)
            pending = true;
        else if (this.reauthenticate != this.reauthenticateOriginal)
            pending = true;
        else if (this.reauthInterval != this.reauthIntervalOriginal)
            pending = true;
        else if (!this.dhPriority.equals(this.dhPriorityOriginal))
            pending = true;
        else if (this.hashPriority != this.hashPriorityOriginal)
            pending = true;

        return (pending);
    }

    public int getAuthState () {
        return this.authState;
    }

    public void setAuthState (int aAuthState) {
        this.authState = aAuthState;
    }
    
    public int getAuthStateFailReason () {
        return this.authStateFailReason;
    }

    public void setAuthStateFailReason (int aAuthStateFailReason) {
        this.authStateFailReason = aAuthStateFailReason;
    }
    
    public int getAuthStateType () {
        return this.authStateType;
    }

    public void setAuthStateType (int aAuthStateType) {
        this.authStateType = aAuthStateType;
    }
    
    public int getAuthStateDhGroup () {
        return this.authStateDhGroup;
    }

    public void setAuthStateDhGroup (int aAuthStateDhGroup) {
        this.authStateDhGroup = aAuthStateDhGroup;
    }
    
    public int getAuthStateHash () {
        return this.authStateHash;
    }

    public void setAuthStateHash (int aAuthStateHash) {
        this.authStateHash = aAuthStateHash;
    }
    
    public int getAuthStateLocalAuth () {
        return this.authStateLocalAuth;
    }

    public void setAuthStateLocalAuth (int aAuthStateLocalAuth) {
        this.authStateLocalAuth = aAuthStateLocalAuth;
    }
    
    public int getAuthStateRemoteAuth () {
        return this.authStateRemoteAuth;
    }

    public void getAuthStateRemoteAuth(int aAuthStateRemoteAuth){
        this.authStateRemoteAuth = aAuthStateRemoteAuth;
    }
    
    public long getAuthStateTimeTil () {
        return this.authStatetimeTil;
    }

    /**
     * Keeps only the low 32 bits of the argument. For example, 0x100000005L is stored as 5 and -1L
     * as 4294967295.
     */
    public void setAuthStateTimeTil (long aAuthStatetimeTil){
        this.authStatetimeTil = (((long) aAuthStatetimeTil) & 0x00000000FFFFFFFFL);
    }
    
    public long getAuthStateTimeSince () {
        return this.authStatetimeSince;
    }

    /**
     * Masks its argument the same way as setAuthStateTimeTil, so the stored value is always
     * between 0 and 4294967295.
     */
    public void setAuthStateTimeSince (long aAuthStatetimeSince){
        this.authStatetimeSince = (((long) aAuthStatetimeSince) & 0x00000000FFFFFFFFL);
    }
    
    /**
     * Copies this entry's live values, status, entity WWNs and current secrets into authEntry. The
     * target's Original and Default fields, staged new secrets and auth state are left as they
     * were. As a result, pendingChanges on the target can be true right after a sync.
     */
    public void sync(AuthenticateEntry authEntry) {
        // New Wwn objects are built from the byte values, so the two entries do not share Wwn
        // instances. A null entity on this side throws NullPointerException.
        authEntry.localEntity = new Wwn(this.localEntity.getWwn());
        authEntry.remoteEntity = new Wwn(this.remoteEntity.getWwn());

        authEntry.mode = this.mode;

        authEntry.timeout = this.timeout;

        authEntry.bidirectional = this.bidirectional;

        authEntry.reauthenticate = this.reauthenticate;

        authEntry.reauthInterval = this.reauthInterval;

        authEntry.dhPriority = this.dhPriority;

        authEntry.hashPriority = this.hashPriority;

        authEntry.status = this.status;

        // Copies each current secret into a fresh String object. A null secret here throws
        // NullPointerException.
        authEntry.localSecret = new String(this.localSecret);
        authEntry.localSecretLen = this.localSecretLen;
        authEntry.localSecretType = this.localSecretType;

        authEntry.remoteSecret = new String(this.remoteSecret);
        authEntry.remoteSecretLen = this.remoteSecretLen;
        authEntry.remoteSecretType = this.remoteSecretType;
    }

    // private class attributes
    private Wwn localEntity = null;
    /**
     * Each parameter below comes as a live, Default and Original triple. Only the live value is
     * meant to be edited freely.
     */
    private Wwn remoteEntity = null;
    private int mode;
    private int modeDefault;
    private int modeOriginal;
    private int timeout;
    private int timeoutDefault;
    private int timeoutOriginal;
    private boolean bidirectional;
    private boolean bidirectionalDefault;
    private boolean bidirectionalOriginal;
    private boolean reauthenticate;
    private boolean reauthenticateDefault;
    private boolean reauthenticateOriginal;
    private int reauthInterval;
    private int reauthIntervalDefault;
    private int reauthIntervalOriginal;
    private String dhPriority;
    private String dhPriorityDefault;
    private String dhPriorityOriginal;
    private boolean hashPriority;
    private boolean hashPriorityDefault;
    private boolean hashPriorityOriginal;
    /**
     * A single value with no baseline or default. It is set by setAuthenticateEntry, setStatus and
     * sync.
     */
    private int status;

    private int localSecretLen;
    /**
     * The new* secret fields hold a staged secret until a ToNewSecretParams call copies it over
     * the current one.
     */
    private int newLocalSecretLen;
    private int localSecretType;
    private int newLocalSecretType;
    private String localSecret;
    private String newLocalSecret;

    private int remoteSecretLen;
    private int newRemoteSecretLen;
    private int remoteSecretType;
    private int newRemoteSecretType;
    private String remoteSecret;
    private String newRemoteSecret;

    /**
     * Runtime auth state is reported through setAuthenticateEntryState and is never copied by
     * sync.
     */
    private int authState;
    private int authStateFailReason;
    private int authStateType;
    private int authStateDhGroup;
    private int authStateHash;
    private int authStateLocalAuth;
    private int authStateRemoteAuth;
    /**
     * Stored as long so that the 32-bit masked value stays non-negative.
     */
    private long authStatetimeTil;
    private long authStatetimeSince;

    /**
     * Equals the number of parameters each of setAllParamsToDefault, setAllParamsToOriginal and
     * setParamsNewOriginal handles.
     */
    public static final int AUTH_ENTRY_NUM_OF_PARAMS = 7;

}
