/*
 * Declares the Java side of a JNI bridge: well over two hundred instance methods marked native,
 * whose bodies live in a native library, plus the code that loads that library. A static
 * initializer runs once, when the class is first initialized, and binds the library before any
 * native method can be called. On Windows it either loads the JNI library by name, when a marker
 * DLL sits in the working directory, or reads an install directory from the registry and loads
 * each dependency by absolute path, ending with the JNI library. On other platforms it loads the
 * library by name. Either way it then calls initIDs once. The registry helpers run reg query as a
 * child process, drain its output on a StreamReader thread, and return the text that follows the
 * value's type label.
 */
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.ArrayList;

/**
 * All native methods except initIDs are instance methods, so a caller needs an RmApiJni object to
 * reach them. Creating or using the class first triggers the static initializer below. If a
 * System.load or System.loadLibrary call there throws, class initialization fails and no native
 * method here can be used.
 */
public class RmApiJni 
{
	/**
	 * Each native declaration is bound to a symbol in the loaded library at its first call. If no
	 * matching symbol exists, the JVM throws UnsatisfiedLinkError at that call rather than at load
	 * time.
	 */
	public  native int            JniLoadRmApi();
	public  native int            JniUnloadRmApi();
	public  native int            JniRegisterForRmEvents();
	/**
	 * JniUnregisterForRmEvents takes an int id but JniRegisterForRmEvents takes none. This class
	 * stores no id between the two calls, so the caller must keep whatever value it passes here.
	 */
	public  native int            JniUnregisterForRmEvents(int id);
	public  native void           JniNewThread(); 
	public  native void           JniExitThread();
	public  native int            JniElxSleep(int ms);
	public  native int            JniDirectedDiscoveryUpdate(Wwn hbaWwn, int port);
	public  native int            JniWeblaunchLogin(String key1, String key2);
	public  native boolean        JniIsHBAnywareGUIactive();
	public  native int            JniWindowsCleanup();
	public  native boolean        JniBoardInitFailed();
	public  native boolean        JniDiscBoardInitFailed();
	public  native boolean        JniIsAdminUser();
	/**
	 * Java Strings are immutable, so native code cannot hand text back through a String argument.
	 * Text can only come back through the return value or through a mutable argument such as
	 * GenericStringWrapper, StringBuffer or an ArrayList. Primitive arguments are copied in and
	 * are inputs only.
	 */
	public  native int            JniGetVersion(int type, GenericStringWrapper version);
	public  native String         JniGetPlatform();
	public  native boolean        JniIPRangeScanningAllowed();
	public  native boolean        JniIsWindowsSeven();
	public  native String         JniGetAdapterSet();
	public  native int            JniGetManagementMode(ManagementMode mode);
	public  native int            JniSetManagementMode(ManagementMode mode);
	public  native int            JniGetRMOptions(RMOptions opt);
	public  native int            JniSetRMOptions(RMOptions opt);
	public  native int            JniGetRemoteEnabled(RemoteOptionsSettings settings);
	public  native int            JniSaveHBAnywareContext(String key1);
	public  native String         JniGetHBAnywareContext();
	public  native int            JniInitiateDiscovery(boolean fullScan, int port);
	public  native int            JniDoDiscoveryNow();
	public  native int            JniKillDiscoveryCycle();
	/**
	 * JniAreDiscoveryEntriesAvailable and JniGetNextDiscoveryItem both take an int handle. The
	 * DiscoveryEvent passed to the second is a mutable object that the native side can fill.
	 */
	public  native boolean        JniAreDiscoveryEntriesAvailable(int handle);
	public  native int            JniGetNextDiscoveryItem(DiscoveryEvent event, int handle);
	public  native int            JniGetDiscoverySettings(DiscoverySettings settings);
	public  native int            JniSetDiscoverySettings(DiscoverySettings settings);
	public  native int            JniSaveDiscoveryCIMCredentials(CIMHostCredentials cimCredentials);
	public  native CIMHostCredentials JniGetDiscoveryCIMCredentials();
	public  native CIMHostCredentials JniGetDefaultCIMCredentials();
	public  native void           JniTerminateDiscovery();
	/**
	 * The local address comes back as a long, not an int. Any conversion to dotted text is left to
	 * the caller.
	 */
	public  native long           JniGetLocalIpAddress();			
	public  native String         JniGetLocalHostName();			
	public  native int            JniGetNumberOfLocalAdapters();	
	/**
	 * ArrayList parameters are raw types here, so the compiler does not check what element types
	 * the native code adds. Callers must cast each element they read and will get
	 * ClassCastException on a mismatch.
	 */
	public  native int            JniGetLocalAdapters(ArrayList adapterList);
	public  native int            JniGetServerAttributes(Wwn hostWwn, Wwn adapterWwn, HostInfo hostInfo);
	public  native int            JniGetAdapterAttributes(Wwn hostWwn, Wwn wwn, HbaAttributes attr, boolean mask);
	public  native int            JniGetAdapterPortAttributes(Wwn hostWwn, Wwn wwn, HbaPortAttributes portattr, boolean mask);
	public  native int            JniGetPortStatistics(Wwn hostWwn, Wwn wwn, HbaPortStatistics portstats, boolean mask);
	public  native int            JniClear10GBaseTCounters(Wwn hostWwn, Wwn wwn);
	public  native int            JniImportHBAFile(String key1);
	public  native int            JniDeleteSoftwareResource(Wwn hostWwn, Wwn wwn, String key1);
	public  native int            JniSendHBAFile(Wwn hostWwn, Wwn wwn, String key1);
	public  native int            JniVerifyFirmware(Wwn hostWwn, Wwn wwn, String key1);
	public  native int            JniVerifyMenloFirmwareFile(String key1);
	public  native int            JniDownloadFirmware(Wwn hostWwn, Wwn wwn, String key1);
	public  native int            JniResetHBA(Wwn hostWwn, Wwn wwn);
	public  native int            JniPerformDownload(Wwn hostWwn, Wwn wwn, String key1);
	public  native int            JniSetBootBiosState(Wwn hostWwn, Wwn wwn, boolean mask);
	public  native int            JniSetNetbootParams(Wwn hostWwn, Wwn wwn, int gatewayAddress, String key1);
	public  native String         JniGetAdapterType(int device);
	public  native int            JniGetLunList(Wwn hostWwn, Wwn portWwn, Wwn targetWwn, ArrayList lunList);
	public  native int            JniGetVpLunList(Wwn hostWwn, Wwn portWwn, Wwn virtPortWwn, Wwn targetWwn, ArrayList lunList);
	public  native int            JniGetLunMaskList(Wwn hostWwn, Wwn portWwn, Wwn targetWwn, ArrayList maskInfo);
	public  native int            JniGetLunAttributes(Wwn hostWwn, Wwn portWwn, Wwn targetWwn, LunInfo lunInfo, boolean retry);
	public  native int            JniGetVpLunAttributes(Wwn hostWwn, Wwn portWwn, Wwn virtPortWwn, Wwn targetWwn, LunInfo lunInfo,boolean mask);
	public  native int            JniGetLunUnmaskOverride(Wwn hostWwn, Wwn portWwn, Wwn targetWwn, int platform, int device, GenericInt value);
	public  native int            JniSetLunMasking(Wwn hostWwn, Wwn portWwn, Wwn targetWwn, int value, int lunLevel, int hostEntry, boolean maskOption);
	public  native int            JniRescanLuns(Wwn hostWwn, Wwn portWwn, Wwn targetWwn);
	public  native int            JniSetLunOASState(Wwn hostWwn, Wwn portWwn, Wwn targetWwn, Wwn virtPortWwn, int platform, int device);
	public  native int            JniSetLunOASInfo(Wwn hostWwn, Wwn portWwn, Wwn targetWwn, Wwn virtPortWwn, int platform, int device, byte operation);
	public  native String         JniGetAppInstallDir();
	public  native int            JniGetDriverType(Wwn hostWwn, Wwn wwn);
	public  native int            JniGetDriverParams(Wwn hostWwn, Wwn wwn, ArrayList params, boolean mask);
	public  native int            JniGetDriverParamsGlobal(Wwn hostWwn, Wwn wwn, ArrayList params, boolean mask);
	public  native int            JniSetDriverParam(Wwn hostWwn, Wwn wwn, DriverParam params, boolean mask);
	public  native int            JniGetBindingCapability(Wwn hostWwn, Wwn wwn, BindingCapability bindCapInfo);
	public  native int            JniGetBindingSupport(Wwn hostWwn, Wwn wwn, int entryType, BindingCapability bindInfo);
	public  native int            JniSetBindingSupport(Wwn hostWwn, Wwn wwn, BindingCapability bindInfo);			
	public  native int            JniGetAutoBind(Wwn hostWwn, Wwn wwn);		
	public  native int            JniSetAutoBind(Wwn hostWwn, Wwn wwn, int autoBinding);			
	public  native int            JniGetPersistentBindings(Wwn hostWwn, Wwn wwn, ArrayList bindings, boolean refresh);
	public  native int            JniGetAllNodes(Wwn hostWwn, Wwn wwn, ArrayList availTargets, boolean refresh);
	public  native int            JniSetPersistentBinding(Wwn hostWwn, Wwn wwn, TargetMapping targetInfo, boolean mask);
	public  native int            JniRemovePersistentBinding(Wwn hostWwn, Wwn wwn, TargetMapping targetInfo);		
	public  native int            JniRemoveAllPersistentBindings(Wwn hostWwn, Wwn wwn);				
	public  native int            JniGetRangeValues(Wwn hostWwn, Wwn wwn,BindingCapability bindingCapability);
	public  native int            JniWriteHbaAlias(PortInfo portInfo);
	public  native int            JniReadHbaAlias(PortInfo portInfo);
	/**
	 * The batch calls after JniBOEInitializeBatchOperation all take a single int opcode. The
	 * BatchInfo and BatchEvent arguments are the only objects through which data can pass either
	 * way.
	 */
	public  native int            JniBOEInitializeBatchOperation(BatchInfo batchInfo);
	public  native int            JniBOEExecuteBatchJob(int opcode);
	public  native int            JniBOEPauseBatchJob(int opcode);				
	public  native int            JniBOEResumeBatchJob(int opcode);			
	public  native int            JniBOECancelBatchJob(int opcode);		
	public  native int            JniBOECloseBatchJob(int opcode);
	public  native boolean        JniAreBatchEventsAvailable(int opcode);			
	public  native int            JniGetNextBatchEvent(int opcode, BatchEvent batchEvent);			
	/**
	 * All four String parameters are inputs only. Only the ArrayList can be read or changed by the
	 * native side.
	 */
	public  native int            JniSaveDriverParameters(String key2, String key3, String key1,String key, ArrayList params);				
	public  native int            JniAuthenticateUser(String key2, String key1, SecureManagement rmSecureMgmt);			
	public  native String         JniValidateDpvFile(String key1);
	public  native int            JniRemoteOOBHostAddr(String key1, int port, HostInfo hostInfo);
	/**
	 * Array arguments such as disType are passed by reference, so native code can read or
	 * overwrite their elements in place. It cannot change their length, which the caller fixes
	 * when allocating them.
	 */
	public  native int            JniGetAllNodeAddr(byte disType[], ArrayList nodeArray);
	public  native int            JniStartOOBHostRangeDiscovery(ArrayList rangeEntries, boolean refresh);
	public  native int            JniStopOOBHostRangeDiscovery();
	public  native int            JniAddOOBHost(Host host, int limit);				
	public  native int            JniGetOOBHostList(ArrayList hostList);
	public  native int            JniRemoveOOBHosts(ArrayList hostList);				
	public  native int            JniRemoveOOBCIMHosts(ArrayList hostList);				
	public  native int            JniSetHostRangeDiscStatus(int port);
	public  native int            JniGetHostRangeDiscStatistics(HostRangeDiscoveryControl rangeDiscoveryControl);				
	public  native int            JniRunDiagTest(Wwn hostWwn, Wwn wwn, DiagnosticTest diagnosticTest);
	public  native int            JniCancelDiagTest(Wwn hostWwn, Wwn wwn, DiagnosticTest diagnosticTest);
	public  native int            JniGetDiagTestStatus(Wwn hostWwn, Wwn wwn, DiagnosticTest diagnosticTest);
	public  native int 			  JniRunDPortTest(Wwn hostWwn, Wwn wwn, DPortTest dPortTest);
	public  native int            JniCancelDPortTest(Wwn hostWwn, Wwn wwn, DPortTest dPortTest);
	public  native int            JniGetDPortTestStatus(Wwn hostWwn, Wwn wwn, DPortTest dPortTest);
	public  native int            JniGetFTRTestStatus(Wwn hostWwn, Wwn wwn, DiagnosticTest diagnosticTest);				
	public  native int            JniReadPciRegisters(Wwn hostWwn, Wwn wwn, PciRegisters pciRegs);
	public  native int            JniGetWakeupParams(Wwn hostWwn, Wwn wwn, WakeupParams wakeupParams);
	public  native int            JniGetLoadListParams(Wwn hostWwn, Wwn wwn, ArrayList loadListTarget);
	public  native int            JniGetLoopMap(Wwn hostWwn, Wwn wwn, ArrayList loopMapList);
	public  native int            JniGetBeaconState(Wwn hostWwn, Wwn wwn, GenericInt beaconState);				
	public  native int            JniChangeBeaconState(Wwn hostWwn, Wwn wwn, GenericInt beaconState);				
	public  native int            JniGenerateDump(Wwn hostWwn, Wwn wwn);				
	public  native int            JniDeleteDumpFiles(Wwn hostWwn, Wwn wwn);				
	public  native String         JniGetDumpDirectory(Wwn hostWwn, Wwn wwn);				
	public  native int            JniSetDumpRetentionCount(Wwn hostWwn, Wwn wwn, int retensionCount);				
	public  native int            JniGetDumpRetentionCount(Wwn hostWwn, Wwn wwn, GenericInt retensionCount);
	public  native int            JniGetUdevName(byte obtainName[], byte nodeWwn[], int flags, LunInfo lun);			
	public  native int            JniMpGetUdevName(byte obtainName[], byte nodeWwn[], int flags, MultipulseTemplate lun);
	public  native int            JniGetVPD(Wwn hostWwn, Wwn wwn, HbaVPDInfo vpd);				
	public  native int            JniSetJniDebugMode(int port);				
	public  native int            JniIgnoreSignals(int port);
	
	/**
	 * From here through JniMpCreateRoute, identifiers are passed as raw byte arrays instead of Wwn
	 * objects. The caller therefore owns the arrays' sizes and contents, and any byte order or
	 * padding the native side expects is not checked in Java.
	 */
	public  native int            JniGetAuthenticationCfg(byte nodeWwn[], byte portWwn[], byte targetName[], boolean entry, ArrayList authenticateList);
	public  native int            JniGetAuthenticationCfgV2(byte hostWwn[], byte wwn[], byte targetWwn[], byte authentTarget[], ArrayList authenticateList, byte options, int pwdLen);
	/**
	 * This call passes every value as a primitive, String or byte array. None of these can carry a
	 * result back except by writing into the arrays, so the int return value is the only other
	 * output.
	 */
	public  native int            JniSetAuthenticationCfg(byte nodeWwn[], byte portWwn[], byte targetName[], int serial, int Id, int hostId, int portId, int mask, int existingID, String existingName, boolean targetIP, int options, int authSecretLen, byte click[]);
	public  native int            JniSetAuthenticationCfgV2(byte nodeWwn[], byte portWwn[], ArrayList targetParams);
	public  native int            JniDeleteAuthenticationCfgV2(byte cfgObjectKey[], byte cfgAuthentObject[], ArrayList tagetParam, byte lun);				
	public  native int            JniDeleteAuthenticationCfg(byte cfgObjectKey[], byte cfgAuthentObject[], byte mtObjKey[], int tagetParam, int lun, byte authSecret[]);				
	public  native int            JniDeleteAuthenticationCfgObj(byte cfgObjectKey[], byte cfgAuthentObject[]);				
	public  native int            JniInitiateAuthentication(byte cfgObjectKey[], byte cfgAuthentObject[], byte mtObjKey[]);				
	public  native int            JniGetAuthenticationSecret(byte hostWwn[], byte adapterWwn[], ArrayList rmAuthType, int generate, byte authSecret);				
	public  native int            JniGetAuthenPassWord(byte hostWwn[], byte adapterWwn[], byte genPassWord[], ArrayList authType);
	public  native int            JniSetAuthenticationSecret(byte hostWwn[], byte adapterWwn[], ArrayList rmAuthType, int Wwn);
	public  native int            JniSetAuthenPassWord(byte hostWwn[], byte adapterWwn[], byte targetName[], byte userName[], int targetWwn, int target_lun, byte origMessagePwd[], int origMssgLen, int numPort, int securFlags);
	public  native int            JniGetAuthState(byte hostWwn[], byte adapterWwn[], boolean targetName, ArrayList authState, int authLevel);
	public  native int            JniGetAuthConfigList(byte proxyWwn[], byte proxyPort[], HbaAuthenticateTemplate authenticate);
	
	/**
	 * Only byte arrays are passed here. Any data returned has to be written into those same
	 * arrays.
	 */
	public  native int            JniPersistAuthConfig(byte authentSerial[], byte authentHostId[]);
	public  native int            JniGetMpHostEnabled(byte hostWwn[], byte adapterWwn[]);
	public  native int            JniGetMpAdapterNumber(byte hostWwn[], byte adapterWwn[]);
	public  native int            JniMpGetHeartbeatIntervals(byte hostWwn[], MultipulseTemplate authenticate);				
	public  native int            JniMpSetHeartbeatIntervals(byte hostWwn[], int enableHBA, int interval);				
	public  native int            JniMpRemovePathFromRoute(byte hostWwn[], byte adapterWwn[], byte targetName[], int entry);				
	public  native int            JniMpMakePathPrimaryPath(byte hostWwn[], byte adapterWwn[], byte targetName[], int entry, byte pathName[], int deleteEntry);				
	public  native int            JniMpGetPathStatus(byte hostWwn[], byte adapterWwn[], byte targetName[], int entry, MultipulseTemplate targetList);				
	public  native int            JniMpSetPathStatus(byte hostWwn[], byte adapterWwn[], byte targetName[], int serial, byte creationDate[], int navNumber, int previous, boolean entry);				
	public  native int            JniMpGetPathInfo(byte hostWwn[], byte adapterWwn[], byte targetName[], int HostId, MultipulseTemplate targetCriteria);				
	public  native int            JniMpSetRouteCntrl(byte hostWwn[], byte adapterWwn[], byte targetName[], int listLen, int HBAId, int desc, int HostId, int targetWwn);				
	public  native int            JniMpGetRouteCntrl(byte hostWwn[], byte adapterWwn[], int targetWwn, MultipulseTemplate authenticate);				
	public  native int            JniMpDeleteRoute(byte hostWwn[], byte adapterWwn[], byte targetName[], int creationDate);				
	public  native int            JniMpIsPathTargetARouteTarget(byte hostWwn[], byte adapterWwn[], int targetWwn, MultipulseTemplate targetList);				
	public  native int            JniGetHostMpConfig(byte hostWwn[], byte adapterWwn[], MultipulseTemplate mpLevelCfg);				
	public  native int            JniGetMpRouteConfig(byte hostWwn[], byte adapterWwn[], int targetWwn, MultipulseTemplate mpLevelCfg);				
	public  native int            JniGetTargetMpRouteInfo(byte hostWwn[], byte adapterWwn[], byte wwn[], int targetWwn, int lun, int iterateLuns, MultipulseTemplate mpp, boolean allLuns);				
	public  native int            JniImportMpPath(byte hostWwn[], byte adapterWwn[], byte overwriteFlag[], int lun);				
	public  native int            JniExportMpPath(byte hostWwn[], byte adapterWwn[], byte targetName[], int lun);				
	public  native int            JniMpAddPathToRoute(byte rportPwwn[], byte adapterWwn[], int targetWwn);
	public  native int            JniMpCreateRoute(byte hostWwn[], int opcode, byte adapterWwn[], int targetWwn, byte targetName[], int nodeWwn, byte sesId[], int domains, byte ioctlFlag[], int dmaAddr, int baseAddr, int multiVecEntryCount, int mutvecBusAddr, int mutvecLen, int mvLen4SePcie, int pFlags, int pLdllFlags, int ldTmrVal);
	
	/**
	 * This method returns a boolean, so it has no room for one of the ERROR_JNI_ codes below. A
	 * false result cannot be told apart from a failed call.
	 */
	public  native boolean        JniIsBootTypeConfigured(Wwn hostWwn, Wwn wwn, int portNo);
	public  native int            JniGetBootParams(Wwn hostWwn, Wwn wwn, BootParams bootParams, int portNo);			
	public  native int            JniSetBootParams(Wwn hostWwn, Wwn wwn, BootParams bootParams, int portNo);				
	public  native int            JniGetSffData(Wwn hostWwn, Wwn wwn, HbaDigitalDiagnostics diagnostics,boolean refresh);				
	public  native int            JniReadWWN(Wwn hostWwn, Wwn wwn, WWNMgmtInfo wwnMgmtInfo, int portNo,boolean refresh); 			
	/**
	 * Two boolean flags and an int choice travel with three Wwn objects and a WWNMgmtInfo. Of
	 * these, only the objects are mutable and can carry data back.
	 */
	public  native int            JniChangeWWN(Wwn hostWwn, Wwn wwn, Wwn newPortWwn, Wwn portWwn, WWNMgmtInfo wwnMgmtInfo,int theChoice, boolean cancel); 
	public  native int            JniGetNpivSupport(Wwn hostWwn, Wwn wwn, HbaAttributes attrs);			
	public  native int            JniGetVportCount(Wwn hostWwn, Wwn wwn, GenericInt vportCnt);				
	public  native int            JniGetVportInfo(Wwn hostWwn, Wwn wwn, Wwn vportWwn,VportInfo vportInfo);				
	public  native int            JniCreateVport(Wwn hostWwn, Wwn wwn,VportCreateInfo vportReg);				
	public  native int            JniDeleteVport(Wwn hostWwn, Wwn wwn,Wwn vportWwnList);  
	public  native int            JniGetMenloParams(Wwn hostWwn, Wwn wwn,CeeInfo cee,boolean refresh);				
	public  native int            JniGetMenloAddnlParams(Wwn hostWwn, Wwn wwn,CeeAddnlInfo ceeInfo,boolean refresh);				
	public  native int            JniGetEtsPgParams(Wwn hostWwn, Wwn wwn, FcoePgGetInfo fcoePgInfo,boolean refresh);				
	public  native int            JniSetMenloParam(Wwn hostWwn, Wwn wwn, int classId, int featureFlag);				
	public  native int            JniSetEtsPgParams(Wwn hostWwn, Wwn wwn, FcoePgInfo fcoePgInfo);
	public  native int            JniGetFcoeFipsParams(Wwn hostWwn, Wwn wwn, FcoeFipInfo fcoeFipInfo,boolean refresh);				
	public  native int            JniSetFcoeFipsParams(Wwn hostWwn, Wwn wwn, FcoeFipInfo fcoeFipInfo );				
	public  native int            JniMenloDownload(Wwn hostWwn, Wwn wwn,String portWwn);				
	public  native int            JniValidateWwn(Wwn wwn);			
	public  native int            JniGetHbaFeature(Wwn hostWwn, Wwn wwn, HbaFeature attributes, int noOfAttributes);				
	public  native int            JniGetHbaFeatureList(Wwn hostWwn, Wwn wwn, HbaFeature featureList);						
	public  native int            JniGetVMHostInfo(Wwn hostWwn, Wwn wwn, VMHostInfo vmHost);				
	public  native int            JniGetVMachineInfo(Wwn hostWwn, Wwn wwn, String vmAdapter, VMInfo vmGetInfo);				
	public  native int            JniGetVMachineList(Wwn hostWwn, Wwn wwn, ArrayList vmInfoList);				
	public  native int            JniGetVPortListFromVM(Wwn hostWwn, Wwn wwn, String vMachinename,ArrayList vportName); 
	public  native String         JniGetVMachineFromVPort(Wwn hostWwn, Wwn wwn,VportInfo vportInfo);				
	public  native int            JniGetVMachineInfoFromVPort(Wwn hostWwn, Wwn wwn, VportInfo vportInfo,VMInfo via); 
	public  native int            JniGetReport(String directory, String fileName);				
	public  native int            JniGetReportingStatus();				
	public  native String         JniGetMILIVersion();			
	public  native String         JniGetOCNVersion();
	/**
	 * The iSCSI-side methods identify the function by a Mac object next to the host Wwn. Each list
	 * or info object passed in is mutable and can be filled by the native side.
	 */
	public  native int            JniIscsiGetTargetList(Wwn hostWwn, Mac fnMacAddr, IscsiTargetList targetList);
	public  native int            JniIscsiGetSnsList(Wwn hostWwn, Mac fnMacAddr, IscsiIpEntityList sNSList);
	public  native int            JniIscsiGetSendTargetPortalList(Wwn hostWwn, Mac fnMacAddr, IscsiIpEntityList sendTargetPortalList);				
	public  native int            JniIscsiGetSessionList(Wwn hostWwn, Mac fnMacAddr, IscsiSessionList sList);
	public  native int            JniIscsiGetSessionInfo(Wwn hostWwn, Mac fnMacAddr, IscsiSessionListEntry sListEntry, IscsiSessionInfo sInfo);
	public  native int            JniIscsiGetSendTargetPortalProperties(Wwn hostWwn, Mac fnMacAddr, IscsiIpEntity sendTargetPortal, IscsiSendTargetPortalProperties STProps);
	public  native int            JniIscsiSetSendTargetPortalProperties(Wwn hostWwn, Mac fnMacAddr, IscsiIpEntity sendTargetPortal, IscsiSendTargetPortalProperties STProps);								
	public  native int            JniIscsiSetTargetPortalProperties(Wwn hostWwn, Mac fnMacAddr, IscsiTargetListEntry tListEntry, IscsiIpEntity initiatorPortal);				
	public  native int            JniIscsiGetTargetProperties(Wwn hostWwn, Mac fnMacAddr, IscsiTargetListEntry tListEntry, IscsiTargetInfo tInfo);				
	public  native int            JniIscsiSetTargetProperties(Wwn hostWwn, Mac fnMacAddr, IscsiTargetInfo tInfo);				
	public  native int            JniIscsiGetTargetPortalList(Wwn hostWwn, Mac fnMacAddr, IscsiTargetInfo tInfo, IscsiIpEntityList tPortalList);				
	public  native int            JniIscsiGetInitiatorProperties(Wwn hostWwn, Mac fnMacAddr, IscsiInitiatorProperties iprop);			
	public  native int            JniIscsiSetInitiatorProperties(Wwn hostWwn, Mac fnMacAddr, IscsiInitiatorProperties iprop);				
	public  native int            JniIscsiGetInitiatorDefaultLoginOptions(Wwn hostWwn, Mac fnMacAddr, IscsiInitiatorDefaultLoginOptions iLoginOptions);										
	public  native int            JniIscsiGetTargetLoginAuthProperties(Wwn hostWwn, Mac fnMacAddr, IscsiTargetListEntry tListEntry, IscsiTargetInfo tInfo);				
	public  native int            JniIscsiSetTargetLoginAuthProperties(Wwn hostWwn, Mac fnMacAddr,IscsiTargetInfo tInfo);
	public  native int            JniIscsiGetSnsState(Wwn hostWwn, Mac fnMacAddr);										
	public  native int            JniIscsiSetSessionBootState(Wwn hostWwn, Mac fnMacAddr, IscsiSessionInfo sInfo, GenericInt bootState);				
	public  native int            JniIscsiSetPortBootEnable(Wwn hostWwn, Mac fnMacAddr, GenericInt bootEnable);
	public  native int            JniIscsiSetSnsState(Wwn hostWwn, Mac fnMacAddr, int sLPUseDHCP);
	public  native int            JniIscsiAddTarget(Wwn hostWwn, Mac fnMacAddr, IscsiTargetListEntry tListEntry, IscsiTargetInfo tInfo);				
	public  native int            JniIscsiAddSns(Wwn hostWwn, Mac fnMacAddr, IscsiIpEntity sNSIPEntity);
	public  native int            JniIscsiPingIpAddress(Wwn hostWwn, Mac fnMacAddr, IscsiIpEntity target);				
	public  native int            JniIscsiDiscoveriSNSServersViaDHCP(Wwn hostWwn, Mac fnMacAddr);
	public  native int            JniIscsiAddSendTargetPortal(Wwn hostWwn, Mac fnMacAddr, IscsiIpEntity sendTargetPortal, IscsiSendTargetPortalProperties sTPortalProps);
	public  native int            JniIscsiRemoveTarget(Wwn hostWwn, Mac fnMacAddr, IscsiTargetListEntry tListEntry);				
	public  native int            JniIscsiRemoveSns(Wwn hostWwn, Mac fnMacAddr, IscsiIpEntity sNSIPEntity);
	public  native int            JniIscsiRemoveSendTargetPortal(Wwn hostWwn, Mac fnMacAddr, IscsiIpEntity sendTargetPortal);				
	public  native int            JniIscsiTargetLogin(Wwn hostWwn, Mac fnMacAddr, IscsiTargetListEntry tListEntry, IscsiTargetInfo tInfo);				
	public  native int            JniIscsiTargetLogout(Wwn hostWwn, Mac fnMacAddr, IscsiSessionInfo sInfo);
	public  native int            JniGetIscsiLunAttributes(Wwn hostWwn, Mac fnMacAddr, String repName, IscsiLunInfo lunInfo);				
	public  native int            JniGetIscsiLunList(Wwn hostWwn, Mac fnMacAddr, String repName, ArrayList fullLunList);				
	public  native int            JniGetIscsiHbaAttributes(Wwn hostWwn, Mac fnMacAddr, IscsiHbaAttributes hbaAttrs);				
	public  native int            JniGetIscsiPortAttributes(Wwn hostWwn, Mac fnMacAddr, IscsiPortAttributes portAttrs);				
	public  native int            JniGetPortState(Wwn hostWwn, Mac fnMacAddr, PortState portState);				
	public  native int            JniSetPortState(Wwn hostWwn, Wwn fnMacAddr, PortState portState);				
	public  native int            JniGetIscsiNicConfig(Wwn hostWwn, Mac fnMacAddr, IscsiNicConfig nicConfig);				
	public  native int            JniSetIscsiNicConfig(Wwn hostWwn, Mac fnMacAddr, IscsiNicConfig nicConfig);
	public  native int            JniGetIscsiRoutingTable(Wwn hostWwn, Mac fnMacAddr, ArrayList routeList);				
	public  native int            JniAddOrDeleteRoute(Wwn hostWwn, Mac fnMacAddr, RoutingInfo routeInfo, int cmdType);
	public  native int            JniGetIscsiArpTable(Wwn hostWwn, Mac fnMacAddr, ArrayList arpList);
	public  native int            JniAddOrDeleteArp(Wwn hostWwn, Mac fnMacAddr, ArpInfo arpInfo, int cmdType);				
	public  native int            JniGetQOSInfo(Wwn hostWwn, Mac fnMacAddr, QosInfo qosInfo);				
	public  native int            JniSetQOSInfo(Wwn hostWwn, Mac fnMacAddr, int cmdType, QosInfo qosInfo);
	public  native int            JniIscsiGetPortStatistics(Wwn hostWwn, Mac fnMacAddr, IscsiPortStatistics portStatistics);				
	public  native int            JniSetFip(Wwn hostWwn, Wwn fnMacAddr, TsFcoeFipInfo fScoeFipFetch); 				
	public  native int            JniGetFip(Wwn hostWwn, Wwn fnMacAddr, TsFcoeFipInfo fScoeFipFetch); 				
	public  native int            JniGetCnaCeeInfo(Wwn hostWwn, Wwn fnMacAddr, CnaCeeInfo cnaCeeInfo, int lenFetch, boolean cmdType);				
	public  native int            JniSetCnaCeeInfo(Wwn hostWwn, Wwn fnMacAddr, CnaCeeInfo cnaCeeInfo, int value); 				
	public  native int            JniGetDumpFileNames(Wwn hostWwn, Wwn fnMacAddr, ArrayList eventList); 				
	/**
	 * StringBuffer is mutable and synchronized, so the native side can change its contents in
	 * place. An int length is passed alongside it.
	 */
	public  native int            JniGetDumpFiles(Wwn hostWwn, Wwn fnMacAddr, ArrayList eventList, int lenFetch, StringBuffer idStrFetch);  				 				
	public  native int            JniGetBEEventLogInfo(Wwn hostWwn, Mac fnMacAddr, BEEventLogInfo beEventInfo);
	public  native int            JniSetBEEventLogModuleInfo(Wwn hostWwn, Mac fnMacAddr, BEEventLogModuleInfo beEventInfo); 	
	public  native int            JniSetBEEventLogTraceLevel(Wwn hostWwn, Mac fnMacAddr, int loggerFetch, int e_EVENT_LOGRMVALTYPE, int eventLogTypes, int options, int cLogger); 				
	public  native int            JniSetBEEventLogDefault(Wwn hostWwn, Mac fnMacAddr); 				
	public  native int            JniGenerateEfdDump(Wwn hostWwn, Mac fnMacAddr, int descrFetch); 				
	public  native int            JniGetAdapterLicenseInfoFromFile(ArrayList licenseInfo, String idStrFetch);		
	public  native int            JniGetAdapterLicenseInfo(Wwn hostWwn, Wwn fnMacAddr, ArrayList licenseFileInfo); 				
	public  native int            JniInstallAdapterLicenseKey(Wwn hostWwn, Wwn fnMacAddr, String idStrFetch);				
	public  native int            JniGetLicenseAdapterID(Wwn hostWwn, Wwn fnMacAddr, GenericStringWrapper idStrFetch); 				
	public  native int            JniGetAdapterPersonalityInfo(Wwn hostWwn, Wwn fnMacAddr, ArrayList idStrFetch); 				
	public  native int            JniChangeAdapterPersonality(Wwn hostWwn, Wwn fnMacAddr, String idStrFetch);				
	public  native int            JniChangeCIMDumpDirectory(Wwn hostWwn, Wwn fnMacAddr, String idStrFetch);				
	public  native int            JniSetPfcThrottle(Wwn hostWwn, Wwn fnMacAddr, GenericInt throttleValue);				
	public  native int            JniSetVnTagState(Wwn hostWwn, Wwn fnMacAddr, GenericInt vntagControl); 				
	public  native int            JniSetVnTagInfo(Wwn hostWwn, Wwn fnMacAddr, String idStrFetch);				
	/**
	 * This method returns text directly, so a null or empty result is the only way it can signal
	 * failure to Java code.
	 */
	public  native String         JniGetIpAddrString(IPInfo ipInfo);				
	public  native boolean        JniIsIPV6();				
	public  native int            JniDiagSetNvp(Wwn hostWwn, Wwn fnMacAddr, GenericInt throttleValue); 				
	public  native int            JniSetPhyPortSpeedSettings(Wwn hostWwn, Wwn fnMacAddr, String idStrFetch,int value, int value2); 			
	public  native int            JniGetVirtualFunctionProperties(Wwn hostWwn, Mac fnMacAddr, Mac MacStopWwn, VFInfo vfInfo);				
	public  native boolean        JniRunningInVM();				
	public  native int            JniSetSRIOVState(Wwn hostWwn, Wwn fnMacAddr, GenericInt sRovControl); 			
	public  native int            JniSetVEPAState(Wwn hostWwn, Wwn fnMacAddr, GenericInt vEPAControl); 		
	public  native int            JniSetConfPortSpeed(Wwn hostWwn, Wwn fnMacAddr, String linkString);				
	public  native int            JniSetFwParams(Wwn hostWwn, Wwn fnMacAddr, String firmwareString, String firmMesage);				
	public  native int            JniGetFwParams(Wwn hostWwn, Wwn fnMacAddr, ArrayList fwList);				
	public  native int            JniGetChannelInfo(Wwn hostWwn, Wwn fnMacAddr, ChannelInfo channelInfo,boolean flagVal); 				
	public  native int            JniSetChannelMgmtState(Wwn hostWwn, Wwn fnMacAddr, GenericInt argChannlMgmt,GenericInt argChnnlState); 				
	public  native int            JniSetChannelInfo(Wwn hostWwn, Wwn fnMacAddr, ChannelInfo channelInfo,int newUttoTmo, boolean argChnnlState);				
	public  native int            JniGetCnaDcbAvailability(Wwn hostWwn, Wwn fnMacAddr, GenericInt isDcbAvailable); 				
	public  native int            JniGetAdapterConfigInfo(Wwn hostWwn, Wwn fnMacAddr, AdapterConfigInfo configInfo);				
	public  native int            JniSetAdapterConfigInfo(Wwn hostWwn, Wwn fnMacAddr, AdapterConfigInfo configInfo);				
	public  native int            JniSetAriFuncs(Wwn hostWwn, Wwn fnMacAddr, int ariFuncs);	
	public  native int            JniSetAdapterConfigDefaults(Wwn adapterWWN, Wwn portWWN);
	public  native int            JniSetAdapterTestID(int id);
	/**
	 * These three natives return void, so a caller has no status value to check. A failure can
	 * surface in Java only if the native code throws an exception.
	 */
	public  native void           JniSkyhawkMockReboot(int id);
	public  native void           JniSkyhawkMockupEnabled();
	public  native void           JniPriorityLevelSelector(int id); 			
	public  native int            JniGetLinkReConfigInfo(Wwn hostWwn, Wwn fnMacAddr, LinkReconfigList linkReconfigList); 			
	public  native int            JniSetLinkReConfigInfo(Wwn hostWwn, Wwn fnMacAddr, int priorityID, int threshold); 			
	public  native int            JniGetPriorityLevelList(Wwn hostWwn, Wwn fnMacAddr, PriorityLevelInfo levelInfo); 			
	/**
	 * Priority is passed as a long, the only 64-bit integer argument among the setters.
	 */
	public  native int            JniSetXlanePriority(Wwn hostWwn, Wwn fnMacAddr, long priority); 			
	public  native int            JniResetPortStatistics(Wwn hostWwn, Wwn fnMacAddr); 			
	/**
	 * The final native takes an int type and a String. Both are inputs only, so the int result is
	 * the sole output.
	 */
	public  native int            JniSystemLog(Wwn hostWwn, Wwn fnMacAddr,int e_EVENT_LOGRMVALTYPE,String eventType); 
	
	/**
	 * Constants to determine cause of failure for JNI calls
	 */
	public static final int ERROR_JNI_CLASS_SETUP      = 1000;
	public static final int ERROR_JNI_METHOD_SETUP     = 1001;
	public static final int ERROR_JNI_METHOD_INVOKE    = 1002;
	public static final int ERROR_JNI_OBJECT_ALLOC     = 1003;
	public static final int ERROR_JNI_ATTRIBUTE_NOT_FOUND = 1004;
	/**
	 * The two token constants are the type labels that reg query prints between a value's name and
	 * its data. The helpers below use them to find where the data starts.
	 */
	private static final String REGQUERY_UTIL = "reg query ";
	private static final String REGSTR_TOKEN = "REG_SZ";
	private static final String REGDWORD_TOKEN = "REG_DWORD";
	/**
	 * A complete command line that reads one named value (/v) under HKLM. The quotes keep the key
	 * path as one argument when Windows rebuilds the command line for the child process.
	 */
	private static final String HBANYWARE_INSTALL_DIRECTORY = 
	             "reg query \"HKLM\\SOFTWARE\\Emulex\\OCManager\" /v OCManagerDir";

	/**
	 * Called exactly once, from the static initializer, after the library that implements it is
	 * loaded. Calling it earlier would throw UnsatisfiedLinkError.
	 */
	private static native int initIDs();

	/**
	 * Runs once per class loader, the first time RmApiJni is initialized. It must finish without
	 * throwing, or the class cannot be used at all.
	 */
	static 
	{
	 	   // Windows needs the explicit search because dependent DLLs are loaded by the operating
	 	   // system, not by Java. On other platforms a single loadLibrary call is enough.
	 	   if (Support.isLocalWindows())
	 	   {
	 		String strOCMPath;
	  		String strCommonPath;
	  		File dllDir = new File(".");
	  		
	  		// A relative File resolves against the process working directory, so this checks only
	  		// that one directory. When the DLL is found there, the working directory is the only
	  		// place the code prepares for the libraries to be found.
	  		File dll = new File("HbaDiscSrvrLib.dll");
	  		if (dll.exists())
	  		{
	  			// Libraries are present in the working directory
	  			System.loadLibrary("rmapijni");
	  		}
	  		else
	 	   	{
	  	 	   // The returned text is the registry data with surrounding whitespace trimmed. It is
	  	 	   // used as a directory prefix with no separator added before the subdirectory names.
	  	 	   strOCMPath = queryRegistryForDirectory(HBANYWARE_INSTALL_DIRECTORY);
		  		
			   // The concatenation relies on the stored directory ending with a backslash. For a
			   // value of C:\Tools\, the common directory becomes C:\Tools\Common\ and the JNI
			   // library C:\Tools\OCManager\rmapijni.dll.
			   strCommonPath = strOCMPath + "Common\\";
			     	      
			   // Load Common
			   System.load(strOCMPath + "OCManager\\HbaBOE.dll");
			   // System.load needs an absolute path and throws UnsatisfiedLinkError if the file is
			   // missing. That makes this load, libdfc.dll, RmApi.dll, HbaDiscSrvrLib.dll,
			   // HbaList.dll and rmapijni.dll all required. Loading each dependency before the
			   // libraries that use it means later loads find it already in the process instead of
			   // searching for it.
			   System.load(strCommonPath + "libdfc.dll");		  
			   // The three guarded libraries are optional. Each is loaded only if its file exists,
			   // so an install without them still reaches the JNI library. Their position stays
			   // before RmApi.dll so they are already in the process when later libraries load.
			   if (new File(strCommonPath + "elxpegcommon.dll").exists())
			   {
				  System.load(strCommonPath + "elxpegcommon.dll");
			   }
			   if (new File(strCommonPath + "elxpegclient.dll").exists())
			   {
				  System.load(strCommonPath + "elxpegclient.dll");
			   }
			   if (new File(strCommonPath + "MILI.dll").exists())
			   {
				  System.load(strCommonPath + "MILI.dll");
			   }
			   System.load(strCommonPath + "RmApi.dll");
			   System.load(strCommonPath + "HbaDiscSrvrLib.dll");
			   System.load(strCommonPath + "HbaList.dll");
  						
			   // Now load RmapiJni		 
			   System.load(strOCMPath + "OCManager\\rmapijni.dll");					  
	   	   }
	  		
	 	   }
	 	   else
	 	   {
	   	     // loadLibrary maps the bare name to the platform file name, such as librmapijni.so on
	   	     // Linux, and searches java.library.path. It throws UnsatisfiedLinkError if no match
	   	     // is found.
	   	     System.loadLibrary("rmapijni");
	 	   }
 	       	  
	    // A non-zero result is only printed to standard output. The initializer still completes,
	    // so the class stays usable and later native calls run regardless.
	    if (initIDs() != 0){
	       System.out.println("Unable to intialize library\n");
	    }      
	 }
	 
	/**
	 * Runs the given command, waits for it to exit, and returns the text after the first REG_SZ
	 * label with whitespace trimmed. It returns null when the label is absent or any exception
	 * occurs, such as the command failing to start or the thread being interrupted.
	 */
	public static String queryRegistryForDirectory( String argsCmd)
	{
	        Process process = null;
	        StreamReader reader = null;
	
	        try {
	            // Runtime.exec(String) splits the command on whitespace before starting it, and
	            // throws IOException if the program cannot be started. That exception is caught
	            // below and turned into null.
	            process = Runtime.getRuntime().exec(argsCmd);
	            if (null == process)
	                return null;
	
	            // Only standard output is read, since the search for REG_SZ looks only at that
	            // stream.
	            reader = new StreamReader(process.getInputStream());
	            if (null == reader) {
	                return null;
	            }
	            // The reader thread must start before waitFor. A child whose output fills the pipe
	            // buffer blocks until someone reads it, so waiting first could leave both sides
	            // stuck.
	            reader.start();
	            process.waitFor();
	            // join guarantees the reader has seen end of stream and stopped writing. Without
	            // it, getResult could return partial output.
	            reader.join();
	            String retString = reader.getResult();
	            // Only the first occurrence counts. For an output line like "    ValueName
	            // REG_SZ    C:\Tools\", the substring after the label is "    C:\Tools\" plus the
	            // line break, and trim reduces it to "C:\Tools\".
	            int intStart = retString.indexOf(REGSTR_TOKEN);
	            if (intStart == -1) 
	            	return null;
	            return retString.substring(intStart+REGSTR_TOKEN.length()).trim();	            
	        } catch (Exception e) {
	            // Every exception, checked or unchecked, becomes null. Callers cannot distinguish
	            // a missing value from a failed command.
	            return null;
	        }
	    }
	 
	 /**
	  * Same flow as queryRegistryForDirectory, but keyed on the REG_DWORD label. The data text is
	  * returned as printed, for example 0x1, without being parsed into a number.
	  */
	 public static String queryRegistryForDword( String argsCmd)
	 {
	        Process process = null;
	        StreamReader reader = null;
	
	        try {
	            process = Runtime.getRuntime().exec(argsCmd);
	            if (null == process)
	                return null;
	
	            reader = new StreamReader(process.getInputStream());
	            if (null == reader) {
	                return null;
	            }
	            reader.start();
	            process.waitFor();
	            reader.join();
	            String retString = reader.getResult();
	            // An output line like "    ValueName    REG_DWORD    0x1" yields "0x1" after the
	            // substring and trim. Output containing no REG_DWORD label yields null.
	            int intStart = retString.indexOf(REGDWORD_TOKEN);
	            if (intStart == -1) 
	            	return null;
	            return retString.substring(intStart+REGDWORD_TOKEN.length()).trim();	            
	        } catch (Exception e) {
	            return null;
	        }
	    }

	 
	/**
	 * A thread that copies one input stream into an in-memory buffer. The owner must start it,
	 * wait for it with join, and only then call getResult.
	 */
	static class StreamReader extends Thread {
        /**
         * The stream read by run. The thread never closes it.
         */
        private InputStream is;
        /**
         * Holds everything read so far. It is created in the constructor, so getResult never sees
         * null.
         */
        private StringWriter sw;

        StreamReader(InputStream is) {
            this.is = is;
            sw = new StringWriter();
        }

        /**
         * Reads until end of stream. An IOException ends the loop silently and leaves whatever was
         * already collected in the buffer.
         */
        public void run() {
            try {
                int c;
                // Each byte becomes one char of the same value, from 0 to 255, with no charset
                // decoding. ASCII text comes through unchanged.
                while ((c = is.read()) != -1)
                    sw.write(c);
            } catch (IOException e) {}
        }

        /**
         * Returns a snapshot of the buffer at the time of the call. It is complete only after the
         * thread has finished.
         */
        String getResult() {
            return sw.toString();
        }
    }
	 
}
