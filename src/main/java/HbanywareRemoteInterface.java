/*
 * Declares every operation a client can invoke on the server process through Java RMI, covering
 * server-side files, discovery, adapter and port settings, firmware, LUN masking and bindings,
 * batch jobs, authentication, path routing, virtual ports, iSCSI configuration, licensing and
 * diagnostics. A client calls each method on a stub typed as this interface: the arguments are
 * serialized to the server, the implementation runs there, and only the return value or an
 * exception comes back. Most calls name their target with an adapter Wwn and a port Wwn, while the
 * iSCSI group passes the port as a Mac. Discovery and batch work pair a starting call with
 * availability and next-item calls keyed by an int handle or job id.
 */
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * This is the remote interface of the "server-side" application, called
 * HBAnyware Service.
 */

public interface HbanywareRemoteInterface extends Remote {
  /**
   * Has a counterpart, RmiUnloadRmApi, but nothing in this interface makes a caller invoke them in
   * order or in matching numbers, and any RMI call can also fail with RemoteException before it
   * reaches the server.
   */
  int RmiLoadRmApi () throws RemoteException;

  int RmiUnloadRmApi () throws RemoteException;

  /**
   * Returns an int, the same type as the handle that RmiUnregisterForRmEvents takes; the interface
   * itself does not check that the two values match, so the caller has to keep the value it
   * received.
   */
  int RmiRegisterForRmEvents () throws RemoteException;

  int RmiUnregisterForRmEvents (int handle) throws RemoteException;

  /**
   * RMI makes no promise about which server thread runs a given remote call, so two calls in a row
   * from one client may run on different threads; nothing here ties this method and RmiExitThread
   * to the same thread.
   */
  void RmiNewThread () throws RemoteException;

  void RmiExitThread () throws RemoteException;

  /**
   * An int allows at most 2,147,483,647, which as milliseconds is about 24.8 days (2,147,483,647 /
   * 86,400,000); the type also admits zero and negative values, and the RMI call is synchronous,
   * so the client thread waits until the server returns.
   */
  int RmiElxSleep (int Milliseconds) throws RemoteException;

  int RmiWeblaunchLogin (String userName, String passWord)
      throws RemoteException;

  int RmiDirectedDiscoveryUpdate (Wwn hbaWwn, int discoveryType)
      throws RemoteException;

  boolean RmiLinuxDriverLoaded () throws RemoteException;

  /**
   * Takes no argument and returns a settings object; over RMI that object is a serialized copy, so
   * changing its fields on the client does not change any state on the server.
   */
  RemoteOptionsSettings RmiSetRemoteEnabled () throws RemoteException;

  boolean RmiBoardInitFailed () throws RemoteException;

  boolean RmiDiscBoardInitFailed () throws RemoteException;

  boolean RmiIsAdminUser () throws RemoteException;

  GenericStringWrapper RmiGetVersion (int repType) throws RemoteException;

  String RmiGetPlatform () throws RemoteException;

  boolean RmiIPRangeScanningAllowed () throws RemoteException;

  boolean RmiIsWindowsSeven () throws RemoteException;

  String RmiGetDefaultDirectory () throws RemoteException;

  String RmiGetAdapterSet () throws RemoteException;

  ManagementMode RmiGetManagementMode () throws RemoteException;

  int RmiSetManagementMode (ManagementMode mgmtMode) throws RemoteException;

  /**
   * The returned RMOptions is a copy made by serialization; edits made by the client reach the
   * server only when the object is sent back as an argument, as RmiSetRMOptions accepts.
   */
  RMOptions RmiGetRMOptions () throws RemoteException;

  int RmiSetRMOptions (RMOptions rmOptionsObj) throws RemoteException;

  int RmiSaveHBAnywareContext (String filePath) throws RemoteException;

  String RmiGetHBAnywareContext () throws RemoteException;

  /**
   * The implementation runs in the server JVM, so any path given to this and the following file
   * methods is resolved against that host's file system and its path rules, not the client's.
   */
  int RmiCreateFile (String fileName, boolean openRW) throws RemoteException;

  int RmiCreateDir (String dirName) throws RemoteException;

  int RmiDeleteFile (String filePath) throws RemoteException;

  /**
   * Nothing in the signature ties dataLen to data.length, and serialization always sends the whole
   * array: a 65,536-byte array with dataLen 100 still puts all 65,536 bytes on the wire.
   */
  int RmiWriteFileBytes (String filePath, byte data[], int dataLen, boolean clear)
      throws RemoteException;

  /**
   * Both maxLen and offset are int, so a read can start no later than byte 2,147,483,647 of a
   * file, while RmiGetFileSize reports sizes as a long that can go beyond that.
   */
  RemoteByteBuffer RmiReadFileBytes (String filePath, int maxLen, int offset)
      throws RemoteException;

  /**
   * Overloaded with the String variant below; a call such as RmiWriteFile(path, null, false) does
   * not compile because null fits both, so a null must be cast, for example (String) null, to
   * choose one.
   */
  int RmiWriteFile (String filePath, ArrayList contents, boolean clear)
      throws RemoteException;

  int RmiWriteFile (String filePath, String contents, boolean clear)
      throws RemoteException;

  /**
   * The raw ArrayList declares no element type, so the caller must cast each element to whatever
   * class the server put in; a wrong cast fails only at run time with ClassCastException.
   */
  ArrayList RmiReadFile (String filePath) throws RemoteException;

  /**
   * Its int result has the same type as the handle taken by RmiAreDiscoveryEntriesAvailable and
   * RmiGetNextDiscoveryItem; the interface does not link these values itself.
   */
  int RmiInitiateDiscovery (boolean fullScan, int menloFlag)
      throws RemoteException;

  /**
   * Checking for entries and fetching the next one are two separate remote calls, and nothing in
   * the interface makes the pair atomic, so the answer from this call can be out of date by the
   * time the fetch runs if other calls use the same handle.
   */
  boolean RmiAreDiscoveryEntriesAvailable (int handle) throws RemoteException;

  DiscoveryEvent RmiGetNextDiscoveryItem (int handle) throws RemoteException;

  DiscoverySettings RmiGetDiscoverySettings () throws RemoteException;

  int RmiSetDiscoverySettings (DiscoverySettings settings)
      throws RemoteException;

  /**
   * Unlike the polling calls above, this takes no handle, so it cannot name one discovery handle
   * by argument.
   */
  void RmiTerminateDiscovery () throws RemoteException;

  int RmiGetNumberOfLocalAdapters () throws RemoteException;

  /**
   * When called through an RMI stub, the list argument is serialized and the server works on its
   * own copy; entries the server adds are not written back into the caller's list, and only the
   * int result returns.
   */
  int RmiGetLocalAdapters (ArrayList hbaWwnList) throws RemoteException;

  HostInfo RmiGetServerAttributes (Wwn hbaWwn, Wwn pportWwn)
      throws RemoteException;

  /**
   * From here on most calls take the adapter Wwn first and the port Wwn second; both have the same
   * type, so swapping them still compiles, and only the server can detect it.
   */
  HbaAttributes RmiGetAdapterAttributes (
      Wwn hbaWwn, Wwn portWwn, boolean refresh) throws RemoteException;

  HbaPortAttributes RmiGetAdapterPortAttributes (
      Wwn hbaWwn, Wwn portWwn, boolean refresh) throws RemoteException;

  HbaPortStatistics RmiGetPortStatistics (
      Wwn hbaWwn, Wwn portWwn, boolean refresh) throws RemoteException;

  int RmiClear10GBaseTCounters (Wwn hbaWwn, Wwn portWwn) throws RemoteException;

  int RmiImportHBAFile (String filePath) throws RemoteException;

  int RmiDeleteSoftwareResource (Wwn hbaWwn, Wwn portWwn, String key)
      throws RemoteException;

  int RmiSendHBAFile (Wwn hbaWwn, Wwn portWwn, String key)
      throws RemoteException;

  int RmiVerifyFirmware (Wwn hbaWwn, Wwn portWwn, String key)
      throws RemoteException;

  int RmiVerifyMenloFirmwareFile (String filePath) throws RemoteException;

  int RmiDownloadFirmware (Wwn hbaWwn, Wwn portWwn, String key)
      throws RemoteException;

  int RmiResetHBA (Wwn hbaWwn, Wwn portWwn) throws RemoteException;

  int RmiPerformDownload (Wwn hbaWwn, Wwn portWwn, String key)
      throws RemoteException;

  int RmiSetBootBiosState (Wwn hbaWwn, Wwn portWwn, boolean newState)
      throws RemoteException;

  int RmiSetNetbootParams (
      Wwn hbaWwn, Wwn portWwn, int newBranchNumber, String bootStr)
      throws RemoteException;

  String RmiGetAdapterType (int hbaIndex) throws RemoteException;

  ArrayList RmiGetLunList (Wwn hbaWwn, Wwn portWwn, Wwn tgtWwn)
      throws RemoteException;

  ArrayList RmiGetVpLunList (
      Wwn hbaWwn, Wwn portWwn, Wwn tgtWwn, Wwn pportWwn)
      throws RemoteException;

  ArrayList RmiGetLunMaskList (
      Wwn hbaWwn, Wwn portWwn, Wwn tgtWwn, ArrayList lunList)
      throws RemoteException;

  /**
   * The LunInfo argument and the returned LunInfo are separate objects once the call crosses RMI,
   * so callers should use the returned object rather than expect the argument to have changed.
   */
  LunInfo RmiGetLunAttributes (
      Wwn hbaWwn, Wwn portWwn, Wwn tgtWwn, LunInfo lun, boolean refresh)
      throws RemoteException;

  LunInfo RmiGetVpLunAttributes (Wwn hbaWwn, Wwn portWwn, Wwn pportWwn,
      Wwn tgtWwn, LunInfo lun, boolean refresh) throws RemoteException;

  GenericInt RmiGetLunUnmaskOverride (
      Wwn hbaWwn, Wwn portWwn, Wwn tgtWwn, int masking, int osType)
      throws RemoteException;

  int RmiSetLunMasking (Wwn hbaWwn, Wwn portWwn, Wwn tgtWwn, int masking,
      int opflag, int osType, boolean isVirtLun) throws RemoteException;

  int RmiRescanLuns (Wwn hbaWwn, Wwn portWwn, Wwn tgtWwn) throws RemoteException;

  int RmiSetLunOASState (
      Wwn hbaWwn, Wwn portWwn, Wwn tgtwwn, Wwn oasWwn, int oasState, int state)
      throws RemoteException;

  /**
   * useVport is a byte, so it carries values from -128 to 127, unlike the int enable and priority
   * beside it.
   */
  int RmiSetLunOASInfo (Wwn hbaWwn, Wwn portWwn, Wwn tgtWwn, Wwn oasWwn,
      int enable, int priority, byte useVport) throws RemoteException;

  String RmiGetAppInstallDir () throws RemoteException;

  int RmiGetDriverType (Wwn hba, Wwn port) throws RemoteException;

  ArrayList RmiGetDriverParams (Wwn hbaWwn, Wwn portWwn, boolean isHarp)
      throws RemoteException;

  int RmiSetDriverParam (Wwn hba, Wwn port, DriverParam dParam, boolean isHarp)
      throws RemoteException;

  BindingCapability RmiGetBindingCapability (Wwn hbaWwn, Wwn portWwn)
      throws RemoteException;

  BindingCapability RmiGetBindingSupport (Wwn hbaWwn, Wwn portWwn, int bindType)
      throws RemoteException;

  int RmiSetBindingSupport (Wwn hbaWwn, Wwn portWwn, BindingCapability bt)
      throws RemoteException;

  int RmiGetAutoBind (Wwn hbaWwn, Wwn portWwn) throws RemoteException;

  int RmiSetAutoBind (Wwn hbaWwn, Wwn portWwn, int mode) throws RemoteException;

  ArrayList RmiGetPersistentBindings (Wwn hbaWwn, Wwn portWwn, boolean isHarp)
      throws RemoteException;

  ArrayList RmiGetAllNodes (Wwn hbaWwn, Wwn portWwn, boolean isHarp)
      throws RemoteException;

  /**
   * Returns a TargetMapping rather than updating the one passed in; over RMI the argument is a
   * copy, so the returned object is the one that reflects the server's result.
   */
  TargetMapping RmiSetPersistentBinding (Wwn hbaWwn, Wwn portWwn, TargetMapping t, boolean isHarp)
      throws RemoteException;

  int RmiRemovePersistentBinding (Wwn hbaWwn, Wwn portWwn, TargetMapping t)
      throws RemoteException;

  int RmiRemoveAllPersistentBindings (Wwn hbaWwn, Wwn portWwn)
      throws RemoteException;

  BindingCapability RmiGetRangeValues (Wwn hbaWwn, Wwn portWwn)
      throws RemoteException;
  
  int RmiWriteHbaAlias (PortInfo pInfo) throws RemoteException;

  /**
   * Takes a PortInfo and returns a PortInfo; as with the other in-and-out objects here, the result
   * is the returned object, since changes the server makes to its copy of the argument do not
   * reach the caller through RMI.
   */
  PortInfo RmiReadHbaAlias (PortInfo pInfo) throws RemoteException;

  /**
   * The batch calls that follow all take an int jobId; the interface itself imposes no order among
   * executing, pausing, resuming, cancelling and closing a job.
   */
  BatchInfo RmiBOEInitializeBatchOperation (BatchInfo batchInfo)
      throws RemoteException;

  int RmiBOEExecuteBatchJob (int jobId) throws RemoteException;

  int RmiBOEPauseBatchJob (int jobId) throws RemoteException;

  int RmiBOEResumeBatchJob (int jobId) throws RemoteException;

  int RmiBOECancelBatchJob (int jobId) throws RemoteException;

  int RmiBOECloseBatchJob (int jobId) throws RemoteException;

  /**
   * The same two-call pattern as discovery: availability and the next event are fetched in
   * separate remote calls with no atomicity between them.
   */
  boolean RmiAreBatchEventsAvailable (int jobId) throws RemoteException;

  BatchEvent RmiGetNextBatchEvent (int jobId) throws RemoteException;

  /**
   * Four of the five arguments are Strings in a fixed order, so passing, for example, the model
   * and the driver version the other way round compiles without complaint.
   */
  int RmiSaveDriverParameters (String dpvFilePath, String hbaModel,
      String elxDriverVersion, String oSInfo, ArrayList driverParams)
      throws RemoteException;

  /**
   * The SecureManagement object is serialized to the server like any other argument; fields the
   * server sets on its copy are not sent back through this int-returning call.
   */
  int RmiAuthenticateUser (
      String username, String password, SecureManagement smObj)
      throws RemoteException;

  String RmiValidateDpvFile (String dpvFilePath) throws RemoteException;

  HostInfo RmiRemoteOOBHostAddr (String host, int port) throws RemoteException;

  ArrayList RmiGetAllNodeAddr (byte[] arg) throws RemoteException;

  ArrayList RmiGetDriverParamsGlobal (Wwn hbaWwn, Wwn portWwn, boolean isHarp)
      throws RemoteException;

  /**
   * The raw ArrayList of addresses has no declared element type, so the server must cast its
   * elements, and a wrongly typed element shows up only at run time.
   */
  int RmiStartOOBHostRangeDiscovery (ArrayList ipAddresses, boolean persist)
      throws RemoteException;

  int RmiStopOOBHostRangeDiscovery () throws RemoteException;

  ArrayList RmiGetOOBHostList () throws RemoteException;

  int RmiRemoveOOBHosts (ArrayList hostList) throws RemoteException;

  int RmiSetHostRangeDiscStatus (int status) throws RemoteException;

  int RmiSaveDiscoveryCIMCredentials (CIMHostCredentials creds)
      throws RemoteException;

  int RmiAddOOBHost (Host hostDef, int persist) throws RemoteException;

  int RmiRemoveOOBCIMHosts (ArrayList hostList) throws RemoteException;

  CIMHostCredentials RmiGetDiscoveryCIMCredentials () throws RemoteException;

  CIMHostCredentials RmiGetDefaultCIMCredentials () throws RemoteException;

  HostRangeDiscoveryControl RmiGetHostRangeDiscStatistics ()
      throws RemoteException;

  /**
   * Run, cancel and status for a diagnostic test each take a DiagnosticTest and return one; across
   * RMI each returned object is a new copy, so a caller follows the test by passing on the object
   * it got back last.
   */
  DiagnosticTest RmiRunDiagTest (Wwn hbaWwn, Wwn portWwn, DiagnosticTest dt)
      throws RemoteException;

  DiagnosticTest RmiCancelDiagTest (Wwn hbaWwn, Wwn portWwn, DiagnosticTest dt)
      throws RemoteException;

  DiagnosticTest RmiGetDiagTestStatus (Wwn hbaWwn, Wwn portWwn, DiagnosticTest dt)
      throws RemoteException;

  /**
   * Follows the same pattern as the diagnostic test calls above, with DPortTest as the object
   * carried from call to call.
   */
  DPortTest RmiRunDPortTest (Wwn hbaWwn, Wwn portWwn, DPortTest dPortTest)
      throws RemoteException;

  DPortTest RmiCancelDPortTest (Wwn hbaWwn, Wwn portWwn, DPortTest dPortTest)
      throws RemoteException;

  DPortTest RmiGetDPortTestStatus (Wwn hbaWwn, Wwn portWwn, DPortTest dPortTest)
      throws RemoteException;

  DiagnosticTest RmiGetFTRTestStatus (Wwn hbaWwn, Wwn portWwn, DiagnosticTest dt)
      throws RemoteException;

  PciRegisters RmiReadPciRegisters (Wwn hbaWwn, Wwn portWwn)
      throws RemoteException;

  WakeupParams RmiGetWakeupParams (Wwn hbaWwn, Wwn portWwn)
      throws RemoteException;

  ArrayList RmiGetLoadListParams (Wwn hbaWwn, Wwn portWwn)
      throws RemoteException;

  int RmiDoDiscoveryNow ()  throws RemoteException;
  
  int RmiKillDiscoveryCycle () throws RemoteException;

  long RmiGetLocalIpAddress () throws RemoteException;

  String RmiGetLocalHostName () throws RemoteException;

  ArrayList RmiGetLoopMap (Wwn hbaWwn, Wwn portWwn) throws RemoteException;

  GenericInt RmiGetBeaconState (Wwn hbaWwn, Wwn portWwn) throws RemoteException;

  /**
   * Takes the new state as a GenericInt object rather than an int, so the argument can be null,
   * which an int parameter cannot be.
   */
  int RmiChangeBeaconState (Wwn hbaWwn, Wwn portWwn, GenericInt newState)
      throws RemoteException;

  int RmiGenerateDump (Wwn hbaWwn, Wwn portWwn) throws RemoteException;

  int RmiDeleteDumpFiles (Wwn hbaWwn, Wwn portWwn) throws RemoteException;

  /**
   * The path returned is a string from the server side and refers to that host's file system.
   */
  String RmiGetDumpDirectory (Wwn hbaWwn, Wwn portWwn) throws RemoteException;

  int RmiSetDumpRetentionCount (Wwn hbaWwn, Wwn portWwn, int newValue)
      throws RemoteException;

  GenericInt RmiGetDumpRetentionCount (Wwn hbaWwn, Wwn portWwn)
      throws RemoteException;

  HbaVPDInfo RmiGetVPD (Wwn hbaWwn, Wwn portWwn) throws RemoteException;

  /**
   * The byte[] and ArrayList arguments are serialized copies when the call crosses RMI; anything
   * the server writes into them is not seen by the caller, and only the int comes back.
   */
  int RmiGetAuthenticationCfg (
      byte[] adapterWwn, byte[] portWwn, byte[] key, boolean isHarp,
      ArrayList authList) throws RemoteException;

  /**
   * output is a byte[] argument; through an RMI stub the server receives a copy of the array, so
   * bytes it stores there stay on the server side.
   */
  int RmiGetAuthenticationCfgV2 (byte[] adapterWwn, byte[] portWwn,
      byte[] key, byte[] output, ArrayList authList, byte authType,
      int authfail) throws RemoteException;

  /**
   * Takes 14 positional arguments, nine of them int or boolean in a row; Java matches them only by
   * position and type, so two adjacent ints given in the wrong order still compile.
   */
  int RmiSetAuthenticationCfg (byte[] adapterWwn, byte[] portWwn, byte[] key,
      int authType, int challengeHash, int dhGroup, int enableAuth,
      int authOnLogin, int reauthInt, String secretStr, boolean useHBAKey,
      int sharedGroup, int tcUnused1, byte[] tcUnused2)
      throws RemoteException;

  int RmiSetAuthenticationCfgV2 (byte[] adapterWwn, byte[] portWwn,
      ArrayList authList) throws RemoteException;

  int RmiDeleteAuthenticationCfg (byte[] adapterWwn, byte[] portWwn, byte[] key,
      int chapSecsCfgd, int dhChGroupCfgd, byte[] reserved_1)
      throws RemoteException;

  int RmiDeleteAuthenticationCfgV2 (byte[] adapterWwn, byte[] portWwn,
      ArrayList authList, byte removeMgr) throws RemoteException;

  int RmiInitiateAuthentication (
      byte[] adapterWwn, byte[] portWwn, byte[] output)
      throws RemoteException;

  int RmiGetAuthenPassWord (
      byte[] adapterWwn, byte[] portWwn, byte[] reserved_uiPWLen, ArrayList pwInfolist)
      throws RemoteException;

  int RmiGetAuthenticationSecret (byte[] adapterWwn,
      byte[] portWwn, ArrayList authList, int authtype, byte authcmd)
      throws RemoteException;

  /**
   * Takes 10 arguments; the pswd array and the int uiPswdLen are sent separately, and nothing in
   * the signature requires uiPswdLen to equal pswd.length.
   */
  int RmiSetAuthenPassWord (byte[] adapterWwn, byte[] portWwn,
      byte[] reserved_uiPWLen, byte[] pswd, int operation, int flag,
      byte[] reserved_1, int uiPswdLen, int unused_1, int unused_2)
      throws RemoteException;

  int RmiSetAuthenticationSecret (byte[] adapterWwn,
      byte[] portWwn, ArrayList authList, int authtype)
      throws RemoteException;

  int RmiGetAuthState (byte[] adapterWwn, byte[] portWwn, boolean isHarp,
      ArrayList list, int authType) throws RemoteException;

  HbaAuthenticateTemplate RmiGetAuthConfigList (byte[] adapterWwn, byte[] portWwn)
      throws RemoteException;

  int RmiPersistAuthConfig (byte[] AdapterWwn, byte[] portWwn)
      throws RemoteException;

  int RmiDeleteAuthenticationCfgObj (byte[] adapterWwn, byte[] portWwn)
      throws RemoteException;

  String RmiGetWindowsJnlpURL() throws RemoteException;

  String RmiGetWindowsDumpDirectory() throws RemoteException;

  String RmiGetWindowsLocalModeOnlyValue() throws RemoteException;

  /**
   * The LunInfo result argument is passed by serialization over RMI, so values the server places
   * in it are not copied back into the caller's object; only the int return value comes back.
   */
  int RmiGetUdevName (byte[] adapterWwn, byte[] portWwn,
      int IP, LunInfo result) throws RemoteException;

  int RmiMpGetUdevName (byte[] adapterWwn, byte[] portWwn,
      int IP, MultipulseTemplate result) throws RemoteException;

  int RmiGetMpHostEnabled (byte[] adapterWwn, byte[] portWwn)
      throws RemoteException;

  int RmiGetMpAdapterNumber (byte[] adapterWwn, byte[] portWwn)
      throws RemoteException;

  MultipulseTemplate RmiMpGetHeartbeatIntervals (byte[] hostWwn)
      throws RemoteException;

  int RmiMpSetHeartbeatIntervals (byte[] hostWwn, int newEnabledVal,
      int newInterval) throws RemoteException;

  /**
   * Java has no default parameter values, so every argument named reserved_DEFAULT_... must still
   * be supplied explicitly by the caller, here and in the routing calls below.
   */
  int RmiMpRemovePathFromRoute (byte[] srcWwn, byte[] reserved_DEFAULT_NULL,
      byte[] reserved_DEFAULT_NULL_1, int reserved_DEFAULT_0)
      throws RemoteException;

  int RmiMpMakePathPrimaryPath (byte[] srcWwn, byte[] reserved_DEFAULT_NULL,
      byte[] dstWwn, int hopCount, byte[] reserved_DEFAULT_NULL_1,
      int reserved_DEFAULT_0) throws RemoteException;

  MultipulseTemplate RmiMpGetPathStatus (byte[] srcWwn,
      byte[] reserved_DEFAULT_NULL, byte[] reserved_DEFAULT_NULL_1,
      int reserved_DEFAULT_0) throws RemoteException;

  /**
   * Takes 8 arguments; newStatus is the sixth, between runs of reserved arguments of the same
   * types, so a shift by one position can compile unnoticed.
   */
  int RmiMpSetPathStatus (
      byte[] srcWwn, byte[] reserved_DEFAULT_NULL,
      byte[] reserved_DEFAULT_NULL_1, int reserved_DEFAULT_0,
      byte[] reserved_DEFAULT_NULL_2, int newStatus,
      int reserved_DEFAULT_0_1, boolean reserved_DEFAULT_TRUE)
      throws RemoteException;

  MultipulseTemplate RmiMpGetPathInfo (
      byte[] srcWwn,  byte[] reserved_DEFAULT_NULL,
      byte[] reserved_DEFAULT_NULL_1,   int reserved_DEFAULT_0)
      throws RemoteException;

  /**
   * Takes 8 arguments; newVal1 is the sixth and newVal2 the eighth, and since the arguments around
   * them are also ints, swapping or shifting them still compiles.
   */
  int RmiMpSetRouteCntrl (byte[] srcWwn, byte[] reserved_DEFAULT_NULL,
      byte[] reserved_DEFAULT_NULL_1, int reserved_DEFAULT_0,
      int reserved_DEFAULT_0_1, int newVal1,
      int reserved_DEFAULT_0_2,   int newVal2) throws RemoteException;

  MultipulseTemplate RmiMpGetRouteCntrl (byte[] srcWwn,
      byte[] reserved_DEFAULT_NULL, int reserved_DEFAULT_0)
      throws RemoteException;

  int RmiMpDeleteRoute (byte[] srcWwn, byte[] reserved_DEFAULT_NULL,
      byte[] reserved_DEFAULT_NULL_1, int reserved_DEFAULT_0)
      throws RemoteException;

  MultipulseTemplate RmiMpIsPathTargetARouteTarget (byte[] srcWwn,
      byte[] reserved_DEFAULT_NULL, int reserved_DEFAULT_0)
      throws RemoteException;

  MultipulseTemplate RmiGetHostMpConfig (byte[] adapterWwn,
      byte[] portWwn) throws RemoteException;

  MultipulseTemplate RmiGetMpRouteConfig (byte[] adapterWwn,
      byte[] portWwn, int routeIndex) throws RemoteException;

  MultipulseTemplate RmiGetTargetMpRouteInfo (byte[] adapterWwn,
      byte[] portWwn, byte[] targetWwn, int reserved_DEFAULT_0,
      int reserved_DEFAULT_0_1, int flag, boolean isHarp)
      throws RemoteException;

  int RmiImportMpPath (byte[] adapterWwn, byte[] portWwn,
      byte[] reserved_DEFAULT_NULL, int reserved_DEFAULT_0)
      throws RemoteException;

  int RmiExportMpPath (byte[] adapterWwn, byte[] portWwn,
      byte[] reserved_DEFAULT_NULL, int reserved_DEFAULT_0)
      throws RemoteException;

  int RmiMpAddPathToRoute (byte[] adapterWwn,
      byte[] reserved_DEFAULT_NULL, int reserved_DEFAULT_0)
      throws RemoteException;

  /**
   * Takes 18 positional arguments: the adapter array, four byte[] and thirteen int arguments named
   * reserved_DEFAULT_...; a caller must write out all 18 in this exact order.
   */
  int RmiMpCreateRoute (byte[] adapterWwn,
      int reserved_DEFAULT_0, byte[] reserved_DEFAULT_NULL,
      int reserved_DEFAULT_0_1,  byte[] reserved_DEFAULT_NULL_1,
      int reserved_DEFAULT_0_2, byte[] reserved_DEFAULT_NULL_2,
      int reserved_DEFAULT_0_3, byte[] reserved_DEFAULT_NULL_3,
      int reserved_DEFAULT_0_4, int reserved_DEFAULT_0_5,
      int reserved_DEFAULT_0_6, int reserved_DEFAULT_0_7,
      int reserved_DEFAULT_0_8,   int reserved_DEFAULT_0_9,
      int reserved_DEFAULT_0_10, int reserved_DEFAULT_0_11,
      int reserved_DEFAULT_0_12) throws RemoteException;
  
  boolean RmiIsBootTypeConfigured (Wwn hbaWwn, Wwn portWwn, int bootType)
      throws RemoteException;

  /**
   * The same int bootType appears in the check, get and set calls here, so a caller reading and
   * writing one kind of boot setting passes the same value to each.
   */
  BootParams RmiGetBootParams (Wwn hbaWwn, Wwn portWwn, int bootType)
      throws RemoteException;

  int RmiSetBootParams (Wwn hbaWwn, Wwn portWwn, BootParams bootParams, int bootType)
      throws RemoteException;

  HbaDigitalDiagnostics RmiGetSffData (Wwn hbaWwn, Wwn portWwn, boolean refresh) throws RemoteException;

  WWNMgmtInfo RmiReadWWN(Wwn hbaWwn, Wwn portWwn, int persistent, boolean refresh) throws RemoteException;

  WWNMgmtInfo RmiChangeWWN (Wwn hbaWwn, Wwn portWwn, Wwn nodeWwn,
      Wwn newPortWwn, int persistent, boolean refresh) throws RemoteException;

  HbaAttributes RmiGetNpivSupport (Wwn hbaWwn, Wwn portWwn) throws RemoteException;

  GenericInt RmiGetVportCount (Wwn hbaWwn, Wwn portWwn) throws RemoteException;

  VportInfo RmiGetVportInfo (Wwn hbaWwn, Wwn portWwn, Wwn vportWwn) throws RemoteException;

  /**
   * Returns a VportCreateInfo rather than filling in the one passed; across RMI the argument the
   * caller holds is left unchanged.
   */
  VportCreateInfo RmiCreateVport(Wwn hbaWwn, Wwn portWwn, VportCreateInfo virtualPortObj) throws RemoteException;

  int RmiDeleteVport (Wwn hbaWwn, Wwn portWwn, Wwn vportWwn) throws RemoteException;

  CeeInfo RmiGetMenloParams (Wwn hbaWwn, Wwn portWwn, boolean refresh) throws RemoteException;

  CeeAddnlInfo RmiGetMenloAddnlParams (Wwn hbaWwn, Wwn portWwn, boolean refresh) throws RemoteException;

  int RmiSetMenloParam (Wwn hbaWwn, Wwn portWwn, int paramID, int paramValue) throws RemoteException;

  FcoePgGetInfo RmiGetEtsPgParams (Wwn hbaWwn, Wwn portWwn, boolean refresh) throws RemoteException;

  int  RmiSetEtsPgParams (Wwn hbaWwn, Wwn portWwn, FcoePgInfo pgInfo) throws RemoteException;

  FcoeFipInfo RmiGetFcoeFipsParams (Wwn hbaWwn, Wwn portWwn, boolean refresh) throws RemoteException;

  int RmiSetFcoeFipsParams (Wwn hbaWwn, Wwn portWwn, FcoeFipInfo fipInfo) throws RemoteException;

  int RmiMenloDownload(Wwn hbaWwn, Wwn portWwn, String filePath) throws RemoteException;

  int RmiValidateWwn (Wwn value)  throws RemoteException;

  /**
   * Returns a raw HashMap with no declared key or value types, so every lookup result needs a cast
   * on the client.
   */
  HashMap RmiGetFileInfo (String location)  throws RemoteException;

  /**
   * The long result can hold sizes above 2,147,483,647 bytes, the ceiling of the int offsets and
   * lengths used by the byte-level file calls above.
   */
  long RmiGetFileSize (String location)  throws RemoteException;

  HbaFeature RmiGetHbaFeature (Wwn hbaWwn, Wwn portWwn, int featureId) throws RemoteException;

  HbaFeature RmiGetHbaFeatureList (Wwn hbaWwn, Wwn portWwn) throws RemoteException;

  VMHostInfo RmiGetVMHostInfo (Wwn hbaWwn, Wwn portWwn) throws RemoteException;

  VMInfo RmiGetVMachineInfo (Wwn hbaWwn, Wwn portWwn, String vmInfo) throws RemoteException;

  ArrayList RmiGetVMachineList (Wwn hbaWwn, Wwn portWwn) throws RemoteException;

  ArrayList RmiGetVPortListFromVM (Wwn hbaWwn, Wwn portWwn, String vmName)  throws RemoteException;

  String RmiGetVMachineFromVPort (Wwn hbaWwn, Wwn portWwn, VportInfo vportObj)  throws RemoteException;

  VMInfo RmiGetVMachineInfoFromVPort (Wwn hbaWwn, Wwn portWwn, VportInfo vportObj)  throws RemoteException;

  String RmiGetMILIVersion () throws RemoteException;

  String RmiGetOCNVersion () throws RemoteException;

  int RmiGetReport (String reportName, String hba_wwn) throws RemoteException;

  int RmiGetReportingStatus () throws RemoteException;

  /**
   * The iSCSI calls name the port with a Mac rather than a Wwn, so they cannot be handed a port
   * Wwn by mistake; the compiler rejects it.
   */
  IscsiTargetList RmiIscsiGetTargetList (Wwn hbaWwn, Mac portWwn) throws RemoteException;

  IscsiIpEntityList RmiIscsiGetSendTargetPortalList (Wwn hbaWwn, Mac portWwn) throws RemoteException;

  IscsiSendTargetPortalProperties RmiIscsiGetSendTargetPortalProperties (Wwn hbaWwn, Mac portWwn, IscsiIpEntity data)
      throws RemoteException;

  int RmiIscsiSetSendTargetPortalProperties (Wwn hbaWwn, Mac portWwn, IscsiIpEntity dataA, IscsiSendTargetPortalProperties dataB)
      throws RemoteException;

  IscsiTargetInfo RmiIscsiGetTargetProperties (Wwn hbaWwn, Mac portWwn, IscsiTargetListEntry targetInfo)
      throws RemoteException;

  int RmiIscsiSetTargetProperties (Wwn hbaWwn, Mac portWwn, IscsiTargetInfo targetInfo)
      throws RemoteException;

  int RmiIscsiSetTargetPortalProperties (Wwn hbaWwn, Mac portWwn, IscsiTargetListEntry targetInfo, IscsiIpEntity mapping)
      throws RemoteException;

  IscsiSessionList RmiIscsiGetSessionList (Wwn hbaWwn, Mac portWwn, IscsiSessionList sessionData)  throws RemoteException;

  Mac RmiIscsiGetSnsState (Wwn hbaWwn, Mac portWwn)  throws RemoteException;

  /**
   * Takes a session entry and a session info object and returns an IscsiSessionInfo; the returned
   * object is the one that carries the server's answer when called through RMI.
   */
  IscsiSessionInfo RmiIscsiGetSessionInfo (Wwn hbaWwn, Mac portWwn, IscsiSessionListEntry sessionEntry, IscsiSessionInfo sessionInfo)
      throws RemoteException;

  IscsiIpEntityList RmiIscsiGetSnsList (Wwn hbaWwn, Mac portWwn) throws RemoteException;

  IscsiIpEntityList RmiIscsiGetTargetPortalList (Wwn hbaWwn, Mac portWwn, IscsiTargetInfo targetInfo) throws RemoteException;

  int RmiIscsiSetSessionBootState (Wwn hbaWwn, Mac portWwn, IscsiSessionInfo sessionInfo, GenericInt  iscsiSession) throws RemoteException;

  int RmiIscsiSetPortBootEnable (Wwn hbaWwn, Mac portWwn, GenericInt setState) throws RemoteException;

  int RmiIscsiAddTarget (Wwn hbaWwn, Mac portWwn, IscsiTargetListEntry targetListEntry, IscsiTargetInfo targetInfo) throws RemoteException;

  int RmiIscsiAddSendTargetPortal (Wwn hbaWwn, Mac portWwn, IscsiIpEntity ipEntityA, IscsiSendTargetPortalProperties props) throws RemoteException;

  int RmiIscsiAddSns  (Wwn hbaWwn, Mac portWwn, IscsiIpEntity ip) throws RemoteException;

  int RmiIscsiPingIpAddress (Wwn hbaWwn, Mac portWwn, IscsiIpEntity ip) throws RemoteException;

  int RmiIscsiRemoveTarget (Wwn hbaWwn, Mac portWwn, IscsiTargetListEntry targetInfo) throws RemoteException;

  int RmiIscsiRemoveSendTargetPortal (Wwn hbaWwn, Mac portWwn, IscsiIpEntity ip) throws RemoteException;

  int RmiIscsiSetSnsState (Wwn hbaWwn, Mac portWwn, int state) throws RemoteException;

  int RmiIscsiDiscoveriSNSServersViaDHCP (Wwn hbaWwn, Mac portWwn) throws RemoteException;

  int RmiIscsiRemoveSns (Wwn hbaWwn, Mac portWwn, IscsiIpEntity ip) throws RemoteException;

  int RmiIscsiTargetLogin (Wwn hbaWwn, Mac portWwn, IscsiTargetListEntry entry, IscsiTargetInfo info) throws RemoteException;

  int RmiIscsiTargetLogout (Wwn hbaWwn, Mac portWwn, IscsiSessionInfo sessionInfo) throws RemoteException;

  IscsiTargetInfo RmiIscsiGetTargetLoginAuthProperties (Wwn hbaWwn, Mac portWwn, IscsiTargetListEntry entry) throws RemoteException;

  int RmiIscsiSetTargetLoginAuthProperties (Wwn hbaWwn, Mac portWwn, IscsiTargetInfo info) throws RemoteException;

  IscsiInitiatorProperties RmiIscsiGetInitiatorProperties (Wwn hbaWwn, Mac portWwn) throws RemoteException;

  int RmiIscsiSetInitiatorProperties (Wwn hbaWwn, Mac portWwn, IscsiInitiatorProperties info) throws RemoteException;

  IscsiInitiatorDefaultLoginOptions RmiIscsiGetInitiatorDefaultLoginOptions (Wwn hbaWwn, Mac portWwn) throws RemoteException;

  IscsiLunInfo RmiGetIscsiLunAttributes (Wwn hbaWwn, Mac portWwn, String lunNumber, IscsiLunInfo result) throws RemoteException;

  ArrayList RmiGetIscsiLunList (Wwn hbaWwn, Mac portWwn, String targetName) throws RemoteException;

  IscsiHbaAttributes RmiGetIscsiHbaAttributes (Wwn hbaWwn, Mac portWwn) throws RemoteException;

  IscsiPortAttributes RmiGetIscsiPortAttributes (Wwn hbaWwn, Mac portWwn) throws RemoteException;

  PortState RmiGetPortState (Wwn hbaWwn, Mac portWwn) throws RemoteException;

  int RmiSetPortState (Wwn hbaWwn, Wwn portWwn, PortState state) throws RemoteException;

  IscsiNicConfig RmiGetIscsiNicConfig (Wwn hbaWwn, Mac portWwn) throws RemoteException;

  int RmiSetIscsiNicConfig (Wwn hbaWwn, Mac portWwn, IscsiNicConfig nicConfig) throws RemoteException;

  ArrayList RmiGetIscsiRoutingTable (Wwn hbaWwn, Mac portWwn) throws RemoteException;

  int RmiAddOrDeleteRoute (Wwn hbaWwn, Mac portWwn, RoutingInfo input, int rtInstr) throws RemoteException;

  ArrayList RmiGetIscsiArpTable (Wwn hbaWwn, Mac portWwn) throws RemoteException;

  int RmiAddOrDeleteArp (Wwn hbaWwn, Mac portWwn, ArpInfo input, int numArp) throws RemoteException;

  QosInfo RmiGetQOSInfo (Wwn hbaWwn, Mac portWwn) throws RemoteException;

  int RmiSetQOSInfo (Wwn hbaWwn, Mac portWwn, int mask, QosInfo input) throws RemoteException;

  IscsiPortStatistics RmiIscsiGetPortStatistics (Wwn hbaWwn, Mac portWwn) throws RemoteException;

  TsFcoeFipInfo RmiGetFip (Wwn hbaWwn, Wwn portWwn) throws RemoteException;

  int RmiSetFip (Wwn hbaWwn, Wwn portWwn, TsFcoeFipInfo fipInfo) throws RemoteException;

  CnaCeeInfo RmiGetCnaCeeInfo (Wwn hbaWwn, Wwn portWwn, int index, boolean refresh) throws RemoteException;

  CnaCeeInfo  RmiSetCnaCeeInfo (Wwn hbaWwn, Wwn portWwn, CnaCeeInfo info, int index) throws RemoteException;

  RemoteByteBuffer RmiGetSanReportFile (String fileName) throws RemoteException;

  /**
   * Returns an Integer rather than an int, so the value can be null; unboxing a null result into
   * an int throws NullPointerException on the client.
   */
  Integer RmiDeleteSanReportFile (String fileName) throws RemoteException;

  ArrayList RmiGetDumpFileNames (Wwn hbaWwn, Wwn portWwn, ArrayList fileList) throws RemoteException;

  /**
   * Integer is immutable, so the method cannot change the caller's fileLength object in any case,
   * and over RMI the StringBuffer is a copy, so text the server appends stays on the server side.
   */
  Integer RmiGetDumpFiles (Wwn hbaWwn, Wwn portWwn, ArrayList fileList, Integer fileLength, StringBuffer data) throws RemoteException;

  BEEventLogInfo RmiGetBEEventLogInfo (Wwn hbaWwn, Mac mac) throws RemoteException;

  int RmiSetBEEventLogModuleInfo (Wwn hbaWwn, Mac mac, BEEventLogModuleInfo input) throws RemoteException;

  /**
   * Five int levels are passed positionally with no names in the call, so their order is the only
   * thing that tells them apart.
   */
  int RmiSetBEEventLogTraceLevel (Wwn hbaWwn, Mac mac, int l1, int l2, int l3, int l4, int l5) throws RemoteException;

  int RmiSetBEEventLogDefault (Wwn hbaWwn, Mac mac) throws RemoteException;

  int RmiGenerateEfdDump (Wwn hbaWwn, Mac mac, int l) throws RemoteException;

  LicenseKeyList RmiGetAdapterLicenseInfoFromFile (String fileName) throws RemoteException;

  ArrayList RmiGetAdapterLicenseInfo (Wwn hbaWwn, Wwn portWwn)   throws RemoteException;

  int RmiInstallAdapterLicenseKey (Wwn hbaWwn, Wwn portWwn, String licenseKey)   throws RemoteException;

  GenericStringWrapper RmiGetLicenseAdapterID (Wwn hbaWwn, Wwn portWwn)   throws RemoteException;

  ArrayList RmiGetAdapterPersonalityInfo (Wwn hbaWwn, Wwn portWwn)   throws RemoteException;

  int RmiChangeAdapterPersonality (Wwn hbaWwn, Wwn portWwn, String personalityType)   throws RemoteException;

  int RmiChangeCIMDumpDirectory (Wwn hbaWwn, Wwn portWwn, String newState)   throws RemoteException;

  int RmiSetPfcThrottle (Wwn hbaWwn, Wwn portWwn, GenericInt newState)   throws RemoteException;

  int RmiSetVnTagState (Wwn hbaWwn, Wwn portWwn, GenericInt newState)   throws RemoteException;

  int RmiSetVnTagInfo (Wwn hbaWwn, Wwn portWwn, String vnport)   throws RemoteException;

  String RmiGetIpAddrString (IPInfo iPInfo)   throws RemoteException;

  boolean RmiIsIPV6 ()   throws RemoteException;

  int RmiDiagSetNvp (Wwn hbaWwn, Wwn portWwn, GenericInt state)   throws RemoteException;

  /**
   * Passes the speed twice in different forms, a String and an int; the signature does not require
   * them to agree.
   */
  int RmiSetPhyPortSpeedSettings (Wwn hbaWwn, Wwn portWwn, String userValue, int systemValue, int diagMode)   throws RemoteException;

  /**
   * Both macAddress and portWwn are Mac values, so the compiler cannot catch them being swapped.
   */
  VFInfo RmiGetVirtualFunctionProperties (Wwn hbaWwn, Mac macAddress, Mac portWwn)   throws RemoteException;

  boolean RmiRunningInVM ()   throws RemoteException;

  int RmiSetSRIOVState (Wwn hbaWwn, Wwn portWwn, GenericInt state)   throws RemoteException;

  int RmiSetVEPAState (Wwn hbaWwn, Wwn portWwn, GenericInt state)   throws RemoteException;

  int RmiSetConfPortSpeed (Wwn hbaWwn, Wwn portWwn, String speed)   throws RemoteException;

  int RmiSetFwParams (Wwn hbaWwn, Wwn portWwn, String fwString, String port)   throws RemoteException;

  int RmiGetFwParams (Wwn hbaWwn, Wwn portWwn, ArrayList fwList)   throws RemoteException;

  ChannelInfo RmiGetChannelInfo (Wwn hbaWwn, Wwn portWwn, boolean refresh)   throws RemoteException;

  int RmiSetChannelMgmtState (Wwn hbaWwn, Wwn portWwn, GenericInt genInt1, GenericInt genInt2)   throws RemoteException;

  /**
   * Takes a ChannelInfo and returns a ChannelInfo; as with the other in-and-out objects here, the
   * caller should use the returned one.
   */
  ChannelInfo RmiSetChannelInfo (Wwn hbaWwn, Wwn portWwn, ChannelInfo info, int index, boolean state)   throws RemoteException;

  GenericInt  RmiGetCnaDcbAvailability (Wwn hbaWwn, Wwn portWwn)   throws RemoteException;

  int RmiGetLinkReConfigInfo (Wwn hbaWwn, Wwn portWwn, LinkReconfigList info)   throws RemoteException;

  int RmiSetLinkReConfigInfo (Wwn hbaWwn, Wwn portWwn, int state1, int state2)   throws RemoteException;

  AdapterConfigInfo RmiGetAdapterConfigInfo (Wwn hbaWwn, Wwn portWwn)   throws RemoteException;

  /**
   * The AdapterConfigInfo argument reaches the server as a copy; the configuration the server ends
   * up with is reported through the returned object.
   */
  AdapterConfigInfo RmiSetAdapterConfigInfo (Wwn hbaWwn, Wwn portWwn, AdapterConfigInfo info)   throws RemoteException;

  int RmiSetAriFuncs (Wwn hbaWwn, Wwn portWwn, int funcs)   throws RemoteException;

  int RmiSetAdapterConfigDefaults (Wwn hbaWwn, Wwn portWwn)   throws RemoteException;

  void RmiSkyhawkMockupEnabled ()   throws RemoteException;

  PriorityLevelInfo RmiGetPriorityLevelList (Wwn hbaWwn, Wwn portWwn)   throws RemoteException;

  /**
   * The priority is a long, wider than the int used for the other setters here.
   */
  int RmiSetXlanePriority (Wwn hbaWwn, Wwn portWwn, long priority)   throws RemoteException;

  int RmiResetPortStatistics (Wwn hbaWwn, Wwn portWwn)   throws RemoteException;

  /**
   * Sends a numeric code and a message string together; like every method here, it can throw
   * RemoteException if the call or its marshalling fails.
   */
  int RmiSystemLog (Wwn hbaWwn, Wwn portWwn, int msgcode, String msg)   throws RemoteException;
}
