/*
 * Holds one snapshot of a port's statistics as long counters plus an int call status, and is
 * Serializable so a snapshot can travel as a single object. Values come in through the
 * all-argument constructor or SetHbaPortStatistics, which take the counters in the same fixed
 * positional order. They go out through one getter per counter, or through sync, which copies
 * every counter into another instance. Nothing is computed or validated, so each value is stored
 * exactly as given. callStatus is kept apart: no constructor sets it, and neither
 * SetHbaPortStatistics nor sync touches it.
 */
import java.io.Serializable;

public class HbaPortStatistics implements Serializable {
   /**
    * Sets every counter to zero explicitly, giving a known all-zero starting snapshot that can be
    * filled later through SetHbaPortStatistics. Java would already default these long fields to 0,
    * so the result is the same either way. callStatus is not assigned here and stays at its
    * default of 0.
    */
   public HbaPortStatistics() {
      secondsSinceLastReset = 0;
      txFrames = 0;
      txWords = 0;
      rxFrames = 0;
      rxWords = 0;
      lipCount = 0;
      nosCount = 0;
      errorFrames = 0;
      dumpedFrames = 0;
      linkFailureCount = 0;
      lossOfSyncCount = 0;
      lossOfSignalCount = 0;
      primitiveSeqProtocolErrCount = 0;
      invalidTxWordCount = 0;
      invalidCRCCount = 0;
      txKBCount = 0;
      rxKBCount = 0;
      txSequenceCount = 0;
      rxSequenceCount = 0;
      exchangeCountOriginator = 0;
      exchangeCountResponder = 0;
      activeXRICount = 0;
      activeRPICount = 0;
      receivePBSYCount = 0;
      receiveFBSYCount = 0;
      linkTransitionCount = 0;
      primarySeqTimeoutCount = 0;
      elasticBufOverrunCount = 0;
      arbitrationTimeoutCount = 0;
      writeIoCount = 0;
      readIoCount = 0;
      writeKbCount = 0;
      readKbCount = 0;
      totalIoCount = 0;
      noRcvBufferCount = 0;
      queueDepthOverflowCount = 0;
      droppedIoCount = 0;
      abortedIoCount = 0;
      outstandingIoCount = 0;
      statusErrors = 0;
      queueFullErrors = 0;
      senseErrors = 0;
      residualOver = 0;
      residualUnder = 0;
      mdiPllEvents = 0;
      mdiLinkUptime = 0;
      emiEvents = 0;
      phyFrames = 0;
      mdiCrc8Error = 0;
   }

  /**
   * Every parameter is a long and they are matched purely by position, so the compiler cannot
   * catch two swapped arguments. For example, passing a receive frame count in the second slot
   * stores it as txFrames, and getTxFrames then returns it without any error. Callers must follow
   * the parameter order exactly; it is the same order SetHbaPortStatistics uses. Values are stored
   * unchecked, so negative numbers are kept as they are.
   */
  public HbaPortStatistics(long secondsSinceLastReset,
                            long txFrames,
                             long txWords,
                             long rxFrames,
                             long rxWords,
                             long lipCount,
                             long nosCount,
                             long errorFrames,
                             long dumpedFrames,
                             long linkFailureCount,
                             long lossOfSyncCount,
                             long lossOfSignalCount,
                             long primitiveSeqProtocolErrCount,
                             long invalidTxWordCount,
                             long invalidCRCCount,
			     long txKBCount,
			     long rxKBCount,
			     long txSequenceCount,
			     long rxSequenceCount,
			     long exchangeCountOriginator,
			     long exchangeCountResponder,
			     long activeXRICount,
			     long activeRPICount,
			     long receivePBSYCount,
			     long receiveFBSYCount,
			     long linkTransitionCount,
			     long primarySeqTimeoutCount,
				 long elasticBufOverrunCount,
			     long arbitrationTimeoutCount,
			     long writeIoCount,
			     long readIoCount,
			     long writeKbCount,
			     long readKbCount,
			     long totalIoCount,
			     long noRcvBufferCount,
			     long queueDepthOverflowCount,
			     long droppedIoCount,
			     long abortedIoCount,
			     long outstandingIoCount,
			     long statusErrors,
			     long queueFullErrors,
			     long senseErrors,
			     long residualOver,
			     long residualUnder,
			     long mdiPllEvents,
			     long mdiLinkUptime,
			     long emiEvents,
			     long phyFrames,
			     long mdiCrc8Error
                             ) {
       // Each argument is copied straight into the field of the same name; the this. prefix is
       // needed because the parameters shadow the fields.
       this.secondsSinceLastReset = secondsSinceLastReset;
       this.txFrames = txFrames;
       this.txWords = txWords;
       this.rxFrames = rxFrames;
       this.rxWords = rxWords;
       this.lipCount = lipCount;
       this.nosCount = nosCount;
       this.errorFrames= errorFrames;
       this.dumpedFrames = dumpedFrames;
       this.linkFailureCount = linkFailureCount;
       this.lossOfSyncCount = lossOfSyncCount;
       this.lossOfSignalCount = lossOfSignalCount;
       this.primitiveSeqProtocolErrCount = primitiveSeqProtocolErrCount;
       this.invalidTxWordCount = invalidTxWordCount;
       this.invalidCRCCount = invalidCRCCount;
       this.txKBCount = txKBCount;
       this.rxKBCount = rxKBCount;
       this.txSequenceCount = txSequenceCount;
       this.rxSequenceCount = rxSequenceCount;
       this.exchangeCountOriginator = exchangeCountOriginator;
       this.exchangeCountResponder = exchangeCountResponder;
       this.activeXRICount = activeXRICount;
       this.activeRPICount = activeRPICount;
       this.receivePBSYCount = receivePBSYCount;
       this.receiveFBSYCount = receiveFBSYCount;
       this.linkTransitionCount = linkTransitionCount;
       this.primarySeqTimeoutCount = primarySeqTimeoutCount;
       this.elasticBufOverrunCount = elasticBufOverrunCount;
       this.arbitrationTimeoutCount = arbitrationTimeoutCount;
       this.writeIoCount = writeIoCount;
       this.readIoCount = readIoCount;
       this.writeKbCount = writeKbCount;
       this.readKbCount = readKbCount;
       this.totalIoCount = totalIoCount;
       this.noRcvBufferCount = noRcvBufferCount;
       this.queueDepthOverflowCount = queueDepthOverflowCount;
       this.droppedIoCount = droppedIoCount;
       this.abortedIoCount = abortedIoCount;
       this.outstandingIoCount = outstandingIoCount;
       this.statusErrors = statusErrors;
       this.queueFullErrors = queueFullErrors;
       this.senseErrors = senseErrors;
       this.residualOver = residualOver;
       this.residualUnder = residualUnder;
       this.mdiPllEvents = mdiPllEvents;
       this.mdiLinkUptime = mdiLinkUptime;
       this.emiEvents = emiEvents;
       this.phyFrames = phyFrames;
       this.mdiCrc8Error = mdiCrc8Error;
  }

  /**
   * Refills an existing instance in place, with the same positional parameter order as the
   * all-argument constructor, so one object can be reused for repeated readings without allocating
   * a new one. Every counter is overwritten, including ones the caller may not care about, so the
   * caller must pass the full set. callStatus is left untouched and keeps whatever value it had.
   */
  public void SetHbaPortStatistics(long secondsSinceLastReset,
                                   long txFrames,
                                   long txWords,
                                   long rxFrames,
                                   long rxWords,
                                   long lipCount,
                                   long nosCount,
                                   long errorFrames,
                                   long dumpedFrames,
                                   long linkFailureCount,
                                   long lossOfSyncCount,
                                   long lossOfSignalCount,
                                   long primitiveSeqProtocolErrCount,
                                   long invalidTxWordCount,
                                   long invalidCRCCount,
			     long txKBCount,
			     long rxKBCount,
			     long txSequenceCount,
			     long rxSequenceCount,
			     long exchangeCountOriginator,
			     long exchangeCountResponder,
			     long activeXRICount,
			     long activeRPICount,
				 long receivePBSYCount,
			     long receiveFBSYCount,
			     long linkTransitionCount,
			     long primarySeqTimeoutCount,
				 long elasticBufOverrunCount,
			     long arbitrationTimeoutCount,
			     long writeIoCount,
			     long readIoCount,
			     long writeKbCount,
			     long readKbCount,
			     long totalIoCount,
			     long noRcvBufferCount,
			     long queueDepthOverflowCount,
			     long droppedIoCount,
			     long abortedIoCount,
			     long outstandingIoCount,
			     long statusErrors,
			     long queueFullErrors,
			     long senseErrors,
			     long residualOver,
			     long residualUnder,
			     long mdiPllEvents,
			     long mdiLinkUptime,
			     long emiEvents,
			     long phyFrames,
			     long mdiCrc8Error) {
      // The assignments follow the parameter order one for one, so a new counter has to be added
      // to the parameter list and here together.
      this.secondsSinceLastReset = secondsSinceLastReset;
      this.txFrames = txFrames;
      this.txWords = txWords;
      this.rxFrames = rxFrames;
      this.rxWords = rxWords;
      this.lipCount = lipCount;
      this.nosCount = nosCount;
      this.errorFrames= errorFrames;
      this.dumpedFrames = dumpedFrames;
      this.linkFailureCount = linkFailureCount;
      this.lossOfSyncCount = lossOfSyncCount;
      this.lossOfSignalCount = lossOfSignalCount;
      this.primitiveSeqProtocolErrCount = primitiveSeqProtocolErrCount;
      this.invalidTxWordCount = invalidTxWordCount;
      this.invalidCRCCount = invalidCRCCount;
      this.txKBCount = txKBCount;
      this.rxKBCount = rxKBCount;
      this.txSequenceCount = txSequenceCount;
	  
      this.rxSequenceCount = rxSequenceCount;
      this.exchangeCountOriginator = exchangeCountOriginator;
      this.exchangeCountResponder = exchangeCountResponder;
      this.activeXRICount = activeXRICount;
      this.activeRPICount = activeRPICount;
      this.receivePBSYCount = receivePBSYCount;
      this.receiveFBSYCount = receiveFBSYCount;
      this.linkTransitionCount = linkTransitionCount;
      this.primarySeqTimeoutCount = primarySeqTimeoutCount;
      this.elasticBufOverrunCount = elasticBufOverrunCount;
      this.arbitrationTimeoutCount = arbitrationTimeoutCount;
      this.writeIoCount = writeIoCount;
      this.readIoCount = readIoCount;
      this.writeKbCount = writeKbCount;
      this.readKbCount = readKbCount;
      this.totalIoCount = totalIoCount;
      this.noRcvBufferCount = noRcvBufferCount;
      this.queueDepthOverflowCount = queueDepthOverflowCount;
      this.droppedIoCount = droppedIoCount;
      this.abortedIoCount = abortedIoCount;
      this.outstandingIoCount = outstandingIoCount;
      this.statusErrors = statusErrors;
      this.queueFullErrors = queueFullErrors;
      this.senseErrors = senseErrors;
      this.residualOver = residualOver;
      this.residualUnder = residualUnder;
      this.mdiPllEvents = mdiPllEvents;
      this.mdiLinkUptime = mdiLinkUptime;
      this.emiEvents = emiEvents;
      this.phyFrames = phyFrames;
      this.mdiCrc8Error = mdiCrc8Error;
  }

   /**
    * Each getter returns the stored value unchanged; reading never resets, accumulates or
    * recomputes anything, so repeated calls return the same number until a setter or sync changes
    * it.
    */
   public long getSecondsSinceLastReset() {
      return secondsSinceLastReset;
   }

   public long getTxFrames() {
      return txFrames;
   }

   public long getTxWords() {
      return txWords;
   }

   public long getRxFrames() {
      return rxFrames;
   }

   public long getRxWords() {
      return rxWords;
   }

   public long getLIPCount() {
      return lipCount;
   }

   public long getNOSCount() {
      return nosCount;
   }

   public long getErrorFrames() {
      return errorFrames;
   }

   public long getDumpedFrames() {
      return dumpedFrames;
   }

   public long getLinkFailureCount() {
      return linkFailureCount;
   }

   public long getLossOfSyncCount() {
      return lossOfSyncCount;
   }

   public long getLossOfSignalCount() {
      return lossOfSignalCount;
   }

   public long getPrimitiveSeqProtocolErrCount() {
      return primitiveSeqProtocolErrCount;
   }

   public long getInvalidTxWordCount() {
      return invalidTxWordCount;
   }

   public long getInvalidCRCCount() {
      return invalidCRCCount;
   }

   /**
    * The receive KB getter is declared before the transmit one, the reverse of the constructor's
    * parameter order. Declaration order has no effect, but it is easy to misread when matching
    * getters to constructor positions.
    */
   public long getRxKBCount() {
      return rxKBCount;
   }

   public long getTxKBCount() {
      return txKBCount;
   }

   public long getTxSequenceCount() {
      return txSequenceCount;
   }

   public long getRxSequenceCount() {
      return rxSequenceCount;
   }

   public long getExchangeCountOriginator() {
      return exchangeCountOriginator;
   }

   public long getExchangeCountResponder() {
      return exchangeCountResponder;
   }

   public long getActiveXRICount() {
      return activeXRICount;
   }

   public long getActiveRPICount() {
      return activeRPICount;
   }

   public long getReceivePBSYCount() {
      return receivePBSYCount;
   }

   public long getReceiveFBSYCount() {
      return receiveFBSYCount;
   }

   public long getLinkTransitionCount() {
      return linkTransitionCount;
   }

   public long getPrimarySeqTimeoutCount() {
      return primarySeqTimeoutCount;
   }

   public long getElasticBufOverrunCount() {
      return elasticBufOverrunCount;
   }

   public long getArbitrationTimeoutCount() {
      return arbitrationTimeoutCount;
   }

   public long getWriteIoCount() {
      return writeIoCount;
   }

   public long getReadIoCount() {
      return readIoCount;
   }

   public long getWriteKbCount() {
      return writeKbCount;
   }

   public long getReadKbCount() {
      return readKbCount;
   }

   /**
    * Returns the stored total as given. It is not derived from readIoCount and writeIoCount, so
    * the three can disagree: with 10 reads and 5 writes stored, this can still return 0 if 0 was
    * passed in.
    */
   public long getTotalIoCount() {
      return totalIoCount;
   }

   public long getNoRcvBufferCount() {
      return noRcvBufferCount;
   }

   public long getQueueDepthOverflowCount() {
      return queueDepthOverflowCount;
   }

   public long getDroppedIoCount() {
      return droppedIoCount;
   }

   public long getAbortedIoCount() {
      return abortedIoCount;
   }

   public long getOutstandingIoCount() {
      return outstandingIoCount;
   }

   public long getStatusErrors() {
      return statusErrors;
   }

   public long getQueueFullErrors() {
      return queueFullErrors;
   }

   public long getSenseErrors() {
      return senseErrors;
   }

   public long getResidualOver() {
      return residualOver;
   }

   public long getResidualUnder() {
      return residualUnder;
   }

   public long getMdiPllEvents() {
      return mdiPllEvents;
   }

   public long getMdiLinkUptime() {
      return mdiLinkUptime;
   }

   public long getEmiEvents() {
      return emiEvents;
   }

   public long getPhyFrames() {
      return phyFrames;
   }

   public long getMdiCrc8Error() {
      return mdiCrc8Error;
   }
  /**
   * callStatus is independent of the counters. No constructor, no SetHbaPortStatistics call and no
   * sync call sets it, so a copy made through sync keeps its own previous callStatus unless the
   * caller sets it here.
   */
  public void    setCallStatus (int in_CallStatus) { callStatus = in_CallStatus; }
  public int     getCallStatus () { return callStatus; }


   public String toString() {
      return "";
   }

   /**
    * Copies in the direction from this object into hStats, overwriting every counter of the
    * argument while leaving this object unchanged. callStatus is not copied. hStats must not be
    * null, or the first assignment throws NullPointerException. Passing this object itself is
    * harmless, because each field is assigned its own value.
    */
   public void sync(HbaPortStatistics hStats) {

      // The argument's private fields can be written directly because they belong to the same
      // class, so no setter is needed.
      hStats.secondsSinceLastReset = secondsSinceLastReset;
      hStats.txFrames = txFrames;
      hStats.txWords = txWords;
      hStats.rxFrames = rxFrames;
      hStats.rxWords = rxWords;
      hStats.lipCount = lipCount;
      hStats.nosCount = nosCount;
      hStats.errorFrames = errorFrames;
      hStats.dumpedFrames = dumpedFrames;
      hStats.linkFailureCount = linkFailureCount;
      hStats.lossOfSyncCount = lossOfSyncCount;
      hStats.lossOfSignalCount = lossOfSignalCount;
      hStats.primitiveSeqProtocolErrCount = primitiveSeqProtocolErrCount;
      hStats.invalidTxWordCount = invalidTxWordCount;
      hStats.invalidCRCCount = invalidCRCCount;
      hStats.txKBCount = txKBCount;
      hStats.rxKBCount = rxKBCount;
      hStats.txSequenceCount = txSequenceCount;
      hStats.rxSequenceCount = rxSequenceCount;
      hStats.exchangeCountOriginator = exchangeCountOriginator;
      hStats.exchangeCountResponder = exchangeCountResponder;
      hStats.activeXRICount = activeXRICount;
      hStats.activeRPICount = activeRPICount;
      hStats.receivePBSYCount = receivePBSYCount;
      hStats.receiveFBSYCount = receiveFBSYCount;
      hStats.linkTransitionCount = linkTransitionCount;
      hStats.primarySeqTimeoutCount = primarySeqTimeoutCount;

      hStats.elasticBufOverrunCount = elasticBufOverrunCount;
      hStats.arbitrationTimeoutCount = arbitrationTimeoutCount;
      hStats.writeIoCount = writeIoCount;
      hStats.readIoCount = readIoCount;
      hStats.writeKbCount = writeKbCount;
      hStats.readKbCount = readKbCount;
      hStats.totalIoCount = totalIoCount;
      hStats.noRcvBufferCount = noRcvBufferCount;
      hStats.queueDepthOverflowCount = queueDepthOverflowCount;
      hStats.droppedIoCount = droppedIoCount;
      hStats.abortedIoCount = abortedIoCount;
      hStats.outstandingIoCount = outstandingIoCount;
      hStats.statusErrors = statusErrors;
      hStats.queueFullErrors = queueFullErrors;
      hStats.senseErrors = senseErrors;
      hStats.residualOver = residualOver;
      hStats.residualUnder = residualUnder;
	  
      hStats.mdiPllEvents = mdiPllEvents;
      hStats.mdiLinkUptime = mdiLinkUptime;
      hStats.emiEvents = emiEvents;
      hStats.phyFrames = phyFrames;
      hStats.mdiCrc8Error = mdiCrc8Error;
   }

   /**
    * All counters are private and change only through the constructors, SetHbaPortStatistics or
    * another instance's sync, so any range rule would have to be enforced in those places.
    */
   private long  secondsSinceLastReset;
   private long  txFrames;
   private long  txWords;
   private long  rxFrames;
   private long  rxWords;
   private long  lipCount;
   private long  nosCount;                       // New ordered set (loop fail).
   private long  errorFrames;
   private long  dumpedFrames;
   private long  linkFailureCount;
   private long  lossOfSyncCount;
   private long  lossOfSignalCount;
   private long  primitiveSeqProtocolErrCount;
   private long  invalidTxWordCount;
   private long  invalidCRCCount;
   private long  txKBCount;
   private long  rxKBCount;
   private long  txSequenceCount;
   private long  rxSequenceCount;
   private long  exchangeCountOriginator;
   private long  exchangeCountResponder;


   /**
    * These eight counters carry explicit zero initializers, which run before any constructor body.
    * Both constructors assign them again afterwards, so the initializers do not change the final
    * values.
    */
   private long activeXRICount                    = 0;
   private long activeRPICount                    = 0;
   private long receivePBSYCount                  = 0;
   private long receiveFBSYCount                  = 0;
   private long linkTransitionCount               = 0;
   private long primarySeqTimeoutCount            = 0;
   private long elasticBufOverrunCount            = 0;
   private long arbitrationTimeoutCount           = 0;
   /**
    * From here on the fields have no initializer and start at Java's default of 0 until a
    * constructor or setter assigns them.
    */
   private long writeIoCount;
   private long readIoCount;
   private long writeKbCount;
   private long readKbCount;
   private long totalIoCount;
   private long noRcvBufferCount;
   private long queueDepthOverflowCount;
   private long droppedIoCount;
   private long abortedIoCount;
   private long outstandingIoCount;
   private long statusErrors;
   private long queueFullErrors;
   private long senseErrors;
   private long residualOver;
   private long residualUnder;

   private long mdiPllEvents;
   private long mdiLinkUptime;
   private long emiEvents;
   private long phyFrames;
   private long mdiCrc8Error;
   /**
    * Stays 0 from construction until setCallStatus is called, because only that method writes it.
    */
   private int  callStatus;
}
