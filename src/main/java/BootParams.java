/*
 * Holds a set of boot settings for a boot type given by one of the BOOT_TYPE constants, with each
 * setting kept as a BootParam that has a current side and a pending side, plus a list of
 * per-device boot entries. The constructor fixes bootType and sizes bootDevices from it, and
 * areChangesPending works out the same size again, so the two must stay in step. The per-setting
 * accessors route a boolean flag to either the pending side or the current side. The three
 * setBootParams methods fill only current values, and only for the settings their boot type uses.
 * sync hands this object's settings to another instance and pairs their device lists entry by
 * entry.
 */
import java.io.Serializable;
import java.util.ArrayList;

public class BootParams
   implements Serializable
{
   /**
    * areChangesPending reads this again to decide how many boot devices to check, so changing it
    * after construction changes that count without resizing bootDevices.
    */
   public int bootType;
   /**
    * Starts false in the constructor; within this class only setConfigured and sync assign it
    * afterwards, and setDefaults leaves it alone.
    */
   public boolean configured;
   /**
    * Each BootParam field is allocated in the constructor, so the accessors below call into it
    * without a null check.
    */
   public BootParam adapterBootEnabled;
   public BootParam bootFromSanEnabled;
   public BootParam topology;
   public BootParam linkSpeed;
   public BootParam defaultAlpa;
   public BootParam plogiRetryTimer;
   public BootParam autoBootSectorEnabled;
   public BootParam autoScan;
   public BootParam edd30Enabled;
   public BootParam envVarEnabled;
   public BootParam spinupDelayEnabled;
   public BootParam startUnitCommandEnabled;
   public BootParam bootTargetScan;
   public BootParam devicePathSelection;
   public BootParam maxLunsPerTarget;
   public BootParam resetDelayTimer;
   public BootParam sfsEnabled;
   /**
    * Raw list whose entries are BootDeviceParams; areChangesPending and sync cast each element, so
    * any other element type causes a ClassCastException there.
    */
   public ArrayList bootDevices;

   /**
    * Only BOOT_TYPE_OPEN_BOOT changes behaviour in this class; any other value, including one
    * outside these three, is treated as needing eight boot devices.
    */
   public static final int BOOT_TYPE_X86 = 0;
   public static final int BOOT_TYPE_EFI = 1;
   public static final int BOOT_TYPE_OPEN_BOOT = 2;

   /**
    * Stored and returned unchanged by setCallStatus and getCallStatus; nothing in this class
    * interprets it.
    */
   public int callStatus;

   public BootParams( int bootType )
   {
      this.bootType = bootType;
      configured = false;
      adapterBootEnabled = new BootParam();
      bootFromSanEnabled = new BootParam();

      topology = new BootParam();
      linkSpeed = new BootParam();
      defaultAlpa = new BootParam();
      plogiRetryTimer = new BootParam();
      autoBootSectorEnabled = new BootParam();
      autoScan = new BootParam();
      edd30Enabled = new BootParam();
      envVarEnabled = new BootParam();
      spinupDelayEnabled = new BootParam();
      startUnitCommandEnabled = new BootParam();
      bootTargetScan = new BootParam();
      devicePathSelection = new BootParam();
      maxLunsPerTarget = new BootParam();
      resetDelayTimer = new BootParam();
      sfsEnabled = new BootParam();

      bootDevices = new ArrayList();
      // Example: BOOT_TYPE_X86 (0) or BOOT_TYPE_EFI (1) gives 8 entries and BOOT_TYPE_OPEN_BOOT
      // (2) gives 1; each entry is a separate new BootDeviceParams, so no two slots hold the same
      // object.
      int numBootDevices = 8;

      if ( bootType == BOOT_TYPE_OPEN_BOOT )
      {
         numBootDevices = 1;
      }

      for (int k = 0; k < numBootDevices; k++)
      {
         bootDevices.add( new BootDeviceParams() );
      }
   }

   /**
    * Writes the current side of the twelve settings that X86 boot uses and leaves bootTargetScan,
    * devicePathSelection, maxLunsPerTarget, resetDelayTimer and sfsEnabled as they were; nothing
    * checks bootType, so it runs on an object of any boot type.
    */
   public void setBootParamsX86( boolean adapterBootEnabled,
                                 boolean bootFromSanEnabled,
                                 int topology,
                                 int linkSpeed,
                                 int defaultAlpa,
                                 int plogiRetryTimer,
                                 boolean autoBootSectorEnabled,
                                 int autoScan,
                                 boolean edd30Enabled,
                                 boolean envVarEnabled,
                                 boolean spinupDelayEnabled,
                                 boolean startUnitCommandEnabled )
   {
      this.adapterBootEnabled.setCurrentValue( adapterBootEnabled );
      this.bootFromSanEnabled.setCurrentValue( bootFromSanEnabled );
      this.topology.setCurrentValue( topology );
      this.linkSpeed.setCurrentValue( linkSpeed );
      this.defaultAlpa.setCurrentValue( defaultAlpa );
      this.plogiRetryTimer.setCurrentValue(plogiRetryTimer);
      this.autoBootSectorEnabled.setCurrentValue( autoBootSectorEnabled );
      this.autoScan.setCurrentValue( autoScan);
      this.edd30Enabled.setCurrentValue( edd30Enabled );
      this.envVarEnabled.setCurrentValue( envVarEnabled );
      this.spinupDelayEnabled.setCurrentValue( spinupDelayEnabled );
      this.startUnitCommandEnabled.setCurrentValue( startUnitCommandEnabled );
   }

   /**
    * Writes the current side of ten settings: the six shared ones plus the four EFI-only ones. The
    * six X86-only flags and sfsEnabled are left as they were.
    */
   public void setBootParamsEfi( boolean adapterBootEnabled,
                                 boolean bootFromSanEnabled,
                                 int topology,
                                 int linkSpeed,
                                 int defaultAlpa,
                                 int plogiRetryTimer,
                                 int bootTargetScan,
                                 int devicePathSelection,
                                 int maxLunsPerTarget,
                                 int resetDelayTimer )
   {
      this.adapterBootEnabled.setCurrentValue( adapterBootEnabled );
      this.bootFromSanEnabled.setCurrentValue( bootFromSanEnabled );
      this.topology.setCurrentValue( topology );
      this.linkSpeed.setCurrentValue( linkSpeed );
      this.defaultAlpa.setCurrentValue( defaultAlpa );
      this.plogiRetryTimer.setCurrentValue( plogiRetryTimer );
      this.bootTargetScan.setCurrentValue( bootTargetScan );
      this.devicePathSelection.setCurrentValue( devicePathSelection );
      this.maxLunsPerTarget.setCurrentValue( maxLunsPerTarget );
      this.resetDelayTimer.setCurrentValue( resetDelayTimer );
   }

   /**
    * Writes the current side of seven settings: the six shared ones plus sfsEnabled.
    */
   public void setBootParamsOpenBoot( boolean adapterBootEnabled,
                                      boolean bootFromSanEnabled,
                                      int topology,
                                      int linkSpeed,
                                      int defaultAlpa,
                                      int plogiRetryTimer,
                                      boolean sfsEnabled )
   {
      this.adapterBootEnabled.setCurrentValue( adapterBootEnabled );
      this.bootFromSanEnabled.setCurrentValue( bootFromSanEnabled );
      this.topology.setCurrentValue( topology );
      this.linkSpeed.setCurrentValue( linkSpeed );
      this.defaultAlpa.setCurrentValue( defaultAlpa );
      this.plogiRetryTimer.setCurrentValue( plogiRetryTimer );
      this.sfsEnabled.setCurrentValue( sfsEnabled );
   }

   public boolean isConfigured()
   {
      return( configured );
   }

   public void setConfigured(boolean configured)
   {
      this.configured = configured;
   }

   /**
    * Here whichOne true returns the current value and false returns the pending value, which is
    * the opposite mapping from setAdapterBootEnabled's which flag.
    */
   public boolean isAdapterBootEnabled(boolean whichOne)
   {
      if(whichOne == true)
         return (adapterBootEnabled.getCurrentValueBoolean());
      else
         return (adapterBootEnabled.getPendingValueBoolean());
   }

   /**
    * This mapping holds for every flagged setter below: which true writes the pending value and
    * false writes the current value.
    */
   public void setAdapterBootEnabled( boolean adapterBootEnabled, boolean which )
   {
    if(which)
      this.adapterBootEnabled.setPendingValue( adapterBootEnabled );
    else
      this.adapterBootEnabled.setCurrentValue( adapterBootEnabled );

   }

   /**
    * Each unflagged getter returns the live BootParam object rather than a copy, so edits made
    * through it are seen by this object and by areChangesPending.
    */
   public BootParam getAdapterBootEnabled()
   {
      return( adapterBootEnabled );
   }


   /**
    * This mapping holds for every flagged getter from here on: which true reads the pending value
    * and false reads the current value.
    */
   public boolean isBootFromSanEnabled(boolean which)
   {
     if(which)
      return( bootFromSanEnabled.getPendingValueBoolean() );
     else
       return( bootFromSanEnabled.getCurrentValueBoolean() );
   }

   public void setBootFromSanEnabled( boolean bootFromSanEnabled, boolean which)
   {
     if(which)
      this.bootFromSanEnabled.setPendingValue( bootFromSanEnabled );
     else
       this.bootFromSanEnabled.setCurrentValue( bootFromSanEnabled );
   }

   public BootParam getBootFromSanEnabled()
   {
      return( bootFromSanEnabled );
   }


   public int getTopologyValue(boolean which)
   {
     if(which)
      return (topology.getPendingValue() );
     else
       return (topology.getCurrentValue() );
   }

   public void setTopology( int topology, boolean which )
   {
     if(which)
      this.topology.setPendingValue( topology );
     else
       this.topology.setCurrentValue( topology );   }

   public BootParam getTopology()
   {
      return( topology );
   }

   public int getLinkSpeedValue(boolean which)
   {
   if(which)
      return( linkSpeed.getPendingValue() );
   else
        return( linkSpeed.getCurrentValue() );

   }

   public void setLinkSpeed( int linkSpeed, boolean which )
   {
    if(which)
      this.linkSpeed.setPendingValue( linkSpeed );
    else
      this.linkSpeed.setCurrentValue( linkSpeed );

   }

   public BootParam getLinkSpeed()
   {
      return( linkSpeed );
   }

   public int getDefaultAlpaValue(boolean which)
   {
    if(which)
      return (defaultAlpa.getPendingValue());
    else
        return (defaultAlpa.getCurrentValue());

   }

   public void setDefaultAlpa( int defaultAlpa, boolean which )
   {
    if(which)
    this.defaultAlpa.setPendingValue( defaultAlpa );
    else
             this.defaultAlpa.setCurrentValue( defaultAlpa );
   }

   public BootParam getDefaultAlpa()
   {
      return( defaultAlpa );
   }

   public int getPlogiRetryTimerValue(boolean which)
   {
    if(which)
      return (plogiRetryTimer.getPendingValue() );
     else
        return (plogiRetryTimer.getCurrentValue() );
   }

   public void setPlogiRetryTimer( int plogiRetryTimer, boolean which )
   {
     if(which)
      this.plogiRetryTimer.setPendingValue( plogiRetryTimer );
     else
         this.plogiRetryTimer.setCurrentValue( plogiRetryTimer );
   }

   public BootParam getPlogiRetryTimer()
   {
      return( plogiRetryTimer );
   }

   /**
    * Of the three setBootParams methods, only setBootParamsX86 fills autoBootSectorEnabled,
    * autoScan, edd30Enabled, envVarEnabled, spinupDelayEnabled and startUnitCommandEnabled.
    */
   public boolean isAutoBootSectorEnabled(boolean which)
   {
     if(which)
      return( autoBootSectorEnabled.getPendingValueBoolean() );
     else
       return( autoBootSectorEnabled.getCurrentValueBoolean() );
   }

   public void setAutoBootSectorEnabled( boolean autoBootSectorEnabled, boolean which )
   {
     if(which)
      this.autoBootSectorEnabled.setPendingValue( autoBootSectorEnabled );
    else
              this.autoBootSectorEnabled.setCurrentValue( autoBootSectorEnabled );

   }

   public BootParam getAutoBootSectorEnabled()
   {
      return( autoBootSectorEnabled );
   }

   public int getAutoScanValue(boolean which)
   {
     if(which)
      return( autoScan.getPendingValue() );
     else
       return( autoScan.getCurrentValue() );
   }

   public void setAutoScan( int autoScan, boolean which )
   {
       if(which)
      this.autoScan.setPendingValue(  autoScan);
     else
        this.autoScan.setCurrentValue(  autoScan);
   }

   public BootParam getAutoScan()
   {
      return( autoScan );
   }

   public boolean isEdd30Enabled(boolean which)
   {
       if(which)
      return( edd30Enabled.getPendingValueBoolean() );
       else
         return( edd30Enabled.getCurrentValueBoolean() );
   }

   public void setEdd30Enabled( boolean edd30Enabled, boolean which )
   {
     if(which)
      this.edd30Enabled.setPendingValue( edd30Enabled );
     else
    this.edd30Enabled.setCurrentValue( edd30Enabled );

   }

   public BootParam getEdd30Enabled()
   {
      return( edd30Enabled );
   }

   public boolean isEnvVarEnabled(boolean which)
   {
     if(which)
      return( envVarEnabled.getPendingValueBoolean() );
     else
       return( envVarEnabled.getCurrentValueBoolean() );
   }

   public void setEnvVarEnabled( boolean envVarEnabled, boolean which)
   {
     if(which)
      this.envVarEnabled.setPendingValue( envVarEnabled );
     else
        this.envVarEnabled.setCurrentValue( envVarEnabled );
   }

   public BootParam getEnvVarEnabled()
   {
      return( envVarEnabled );
   }

   public boolean isSpinupDelayEnabled(boolean which)
   {
     if(which)
      return( spinupDelayEnabled.getPendingValueBoolean() );
     else
       return( spinupDelayEnabled.getCurrentValueBoolean() );
   }

   public void setSpinupDelayEnabled( boolean spinupDelayEnabled, boolean which )
   {
     if(which)
      this.spinupDelayEnabled.setPendingValue( spinupDelayEnabled );
     else
        this.spinupDelayEnabled.setCurrentValue( spinupDelayEnabled );

   }

   public BootParam getSpinupDelayEnabled()
   {
      return( spinupDelayEnabled );
   }

   public boolean isStartUnitCommandEnabled(boolean which)
   {
    if(which)
      return( startUnitCommandEnabled.getPendingValueBoolean() );
     else
        return( startUnitCommandEnabled.getCurrentValueBoolean() );
   }

   public void setStartUnitCommandEnabled( boolean startUnitCommandEnabled, boolean which )
   {
    if(which)
      this.startUnitCommandEnabled.setPendingValue( startUnitCommandEnabled );
     else
   this.startUnitCommandEnabled.setCurrentValue( startUnitCommandEnabled );

   }

   public BootParam getStartUnitCommandEnabled()
   {
      return( startUnitCommandEnabled );
   }

   /**
    * bootTargetScan, devicePathSelection, maxLunsPerTarget and resetDelayTimer are the four
    * settings that, of the bulk setters, only setBootParamsEfi fills.
    */
   public int getBootTargetScanValue(boolean which)
   {
    if(which)
      return( bootTargetScan.getPendingValue() );
     else
        return( bootTargetScan.getCurrentValue() );

   }

   public void setBootTargetScan( int bootTargetScan, boolean which )
   {
    if(which)
      this.bootTargetScan.setPendingValue(  bootTargetScan);
     else
        this.bootTargetScan.setCurrentValue(  bootTargetScan);
   }

   public BootParam getBootTargetScan()
   {
      return( bootTargetScan );
   }

   public int getDevicePathSelectionValue(boolean which)
   {
       if(which)
      return ( devicePathSelection.getPendingValue() );
       else
        return ( devicePathSelection.getCurrentValue() );
   }

   public void setDevicePathSelection( int devicePathSelection, boolean which )
   {
     if(which)
      this.devicePathSelection.setPendingValue(  devicePathSelection);
     else
        this.devicePathSelection.setCurrentValue(  devicePathSelection);

   }

   public BootParam getDevicePathSelection()
   {
      return( devicePathSelection );
   }

   public int getMaxLunsPerTargetValue(boolean which)
   {
    if(which)
      return( maxLunsPerTarget.getPendingValue() );
     else
       return( maxLunsPerTarget.getCurrentValue() );

   }

   public void setMaxLunsPerTarget( int maxLunsPerTarget, boolean which )
   {
    if(which)
      this.maxLunsPerTarget.setPendingValue(  maxLunsPerTarget);
     else
       this.maxLunsPerTarget.setCurrentValue(  maxLunsPerTarget);

   }

   public BootParam getMaxLunsPerTarget()
   {
      return( maxLunsPerTarget );
   }

   public int getResetDelayTimerValue(boolean which)
   {
     if(which)
      return ( resetDelayTimer.getPendingValue() );
     else
        return ( resetDelayTimer.getCurrentValue() );
   }

   public void setResetDelayTimer( int resetDelayTimer, boolean which )
   {
     if(which)
      this.resetDelayTimer.setPendingValue(  resetDelayTimer);
     else
        this.resetDelayTimer.setCurrentValue(  resetDelayTimer);
   }

   public BootParam getResetDelayTimer()
   {
      return( resetDelayTimer );
   }

   /**
    * Of the bulk setters, only setBootParamsOpenBoot fills sfsEnabled.
    */
   public boolean isSfsEnabled(boolean which)
   {
     if(which)
      return( sfsEnabled.getPendingValueBoolean() );
     else
        return( sfsEnabled.getCurrentValueBoolean() );
  }

   public void setSfsEnabled( boolean sfsEnabled, boolean which )
   {
     if(which)
      this.sfsEnabled.setPendingValue( sfsEnabled );
     else
       this.sfsEnabled.setCurrentValue( sfsEnabled );

   }

   public BootParam getSfsEnabled()
   {
      return( sfsEnabled );
   }

   /**
    * Returns the list itself, so callers can edit entries in place; shrinking it below the count
    * that areChangesPending expects makes get(k) throw there.
    */
   public ArrayList getBootDevices()
   {
      return( bootDevices );
   }

   /**
    * Calls restoreDefault on sixteen of the seventeen settings; adapterBootEnabled is not among
    * them, and configured, callStatus and bootDevices are not reset either.
    */
   public void setDefaults()
   {
      bootFromSanEnabled.restoreDefault();
      topology.restoreDefault();
      linkSpeed.restoreDefault();
      defaultAlpa.restoreDefault();
      plogiRetryTimer.restoreDefault();
      autoBootSectorEnabled.restoreDefault();
      autoScan.restoreDefault();
      edd30Enabled.restoreDefault();
      envVarEnabled.restoreDefault();
      spinupDelayEnabled.restoreDefault();
      startUnitCommandEnabled.restoreDefault();
      bootTargetScan.restoreDefault();
      devicePathSelection.restoreDefault();
      maxLunsPerTarget.restoreDefault();
      resetDelayTimer.restoreDefault();
      sfsEnabled.restoreDefault();

   }

   /**
    * Checks all seventeen BootParams in field order and then the boot devices, returning true at
    * the first one that reports a pending change; it returns false only when none do.
    */
   public boolean areChangesPending()
   {
      if ( adapterBootEnabled.isChangePending() == true )
      {
         return( true );
      }

      if ( bootFromSanEnabled.isChangePending() == true )
      {
         return( true );
      }

      if ( topology.isChangePending() == true )
      {
         return( true );
      }

      if ( linkSpeed.isChangePending() == true )
      {
         return( true );
      }

      if ( defaultAlpa.isChangePending() == true )
      {
         return( true );
      }

      if ( plogiRetryTimer.isChangePending() == true )
      {
         return( true );
      }

      if ( autoBootSectorEnabled.isChangePending() == true )
      {
         return( true );
      }

      if ( autoScan.isChangePending() == true )
      {
         return( true );
      }

      if ( edd30Enabled.isChangePending() == true )
      {
         return( true );
      }

      if ( envVarEnabled.isChangePending() == true )
      {
         return( true );
      }

      if ( spinupDelayEnabled.isChangePending() == true )
      {
         return( true );
      }

      if ( startUnitCommandEnabled.isChangePending() == true )
      {
         return( true );
      }

      if ( bootTargetScan.isChangePending() == true )
      {
         return( true );
      }

      if ( devicePathSelection.isChangePending() == true )
      {
         return( true );
      }

      if ( maxLunsPerTarget.isChangePending() == true )
      {
         return( true );
      }

      if ( resetDelayTimer.isChangePending() == true )
      {
         return( true );
      }

      if ( sfsEnabled.isChangePending() == true )
      {
         return( true );
      }

      // Works out the count again from bootType, as the constructor did: 8, or 1 for
      // BOOT_TYPE_OPEN_BOOT. If bootDevices holds fewer entries, get(k) throws
      // IndexOutOfBoundsException, and any entries past the count are not checked.
      int numBootDevices = 8;

      if ( bootType == BOOT_TYPE_OPEN_BOOT )
      {
         numBootDevices = 1;
      }

      for (int k = 0; k < numBootDevices; k++)
      {
         if ( ( (BootDeviceParams) bootDevices.get(k) ).areChangesPending() == true )
         {
            return( true );
         }
      }

      return( false );
   }

   public void setCallStatus(int callStatus)
   {
      this.callStatus = callStatus;
   }

   public int getCallStatus()
   {
     return( callStatus );
   }

   /**
    * Assigns this object's BootParam references into syncData instead of copying their values, so
    * afterwards both objects share the same seventeen instances and a change through either is
    * seen by both. bootType and configured are copied as plain values, while callStatus and
    * syncData's bootDevices list object stay as they were.
    */
   public void sync( BootParams syncData )
   {
      int numEntries;

      syncData.bootType = this.bootType;
      syncData.configured = this.configured;
      syncData.adapterBootEnabled = this.adapterBootEnabled;
      syncData.bootFromSanEnabled = this.bootFromSanEnabled;
      syncData.topology = this.topology;
      syncData.linkSpeed = this.linkSpeed;
      syncData.defaultAlpa = this.defaultAlpa;
      syncData.plogiRetryTimer = this.plogiRetryTimer;
      syncData.autoBootSectorEnabled = this.autoBootSectorEnabled;
      syncData.autoScan = this.autoScan;
      syncData.edd30Enabled = this.edd30Enabled;
      syncData.envVarEnabled = this.envVarEnabled;
      syncData.spinupDelayEnabled = this.spinupDelayEnabled;
      syncData.startUnitCommandEnabled = this.startUnitCommandEnabled;
      syncData.bootTargetScan = this.bootTargetScan;
      syncData.devicePathSelection = this.devicePathSelection;
      syncData.maxLunsPerTarget = this.maxLunsPerTarget;
      syncData.resetDelayTimer = this.resetDelayTimer;
      syncData.sfsEnabled = this.sfsEnabled;

      // The loop count comes from syncData's list, so this object's bootDevices needs at least as
      // many entries or get(k) throws; for each index k, this object's device k has its sync
      // called with syncData's device k.
      numEntries = syncData.bootDevices.size();

      for (int k = 0; k < numEntries; k++)
      {
        ((BootDeviceParams) this.bootDevices.get(k)).sync( ( (BootDeviceParams) syncData.getBootDevices().get(k)));
      }
   }

}
