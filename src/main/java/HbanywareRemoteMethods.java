/*
 * Serves remote management calls. Once the object is exported over RMI, each public Rmi method
 * runs on the server, and most of them pass their arguments to the single native bridge held in
 * rmapi and return its result. Getters usually build an empty result object, let the native call
 * fill it, and store the returned status on it with setCallStatus, so a remote caller gets data
 * and status in one object. Several file and report methods work in Java instead, and
 * isWithinDirectory keeps their paths under the directory that RmiGetAppInstallDir reports.
 * Windows registry values are read by running the reg command as a child process; a StreamReader
 * thread drains its output, and the helper then searches that text for a value-type marker.
 */
import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.StringWriter;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Because the class extends UnicastRemoteObject, the super() call in the constructor exports each
 * instance for remote calls. Every public Rmi method therefore runs on whatever thread the RMI
 * runtime assigns to the incoming request. The class keeps no per-client state apart from the
 * shared rmapi bridge and the DEBUG flag.
 */
public class HbanywareRemoteMethods extends UnicastRemoteObject implements
		HbanywareRemoteInterface {

	/**
	 * Prefix shared by the three registry commands below. Each finished command string is handed
	 * whole to Runtime.exec inside queryRegistryForDirectory or queryRegistryForDword.
	 */
	private static final String REGQUERY_UTIL = "reg query ";
	/**
	 * Markers searched for in the printed output of the reg command. The text that follows the
	 * first occurrence of the marker, trimmed, is taken as the value. queryRegistryForDirectory
	 * uses the string marker and queryRegistryForDword uses the DWORD marker.
	 */
	private static final String REGSTR_TOKEN = "REG_SZ";
	private static final String REGDWORD_TOKEN = "REG_DWORD";
	/**
	 * Command that reads the web server root directory value. RmiGetWindowsJnlpURL treats the
	 * result as the folder that holds ocmanager.jnlp, after preparePath has doubled its
	 * backslashes.
	 */
	private static final String WEB_SERVER_DIRECTORY = REGQUERY_UTIL
			+ "\"HKLM\\SOFTWARE\\Microsoft\\InetStp\" /v PathWWWRoot";

	/**
	 * Command that reads the install directory value. RmiGetWindowsDumpDirectory returns the
	 * result unchanged whenever it is non-empty.
	 */
	private static final String HBANYWARE_INSTALL_DIRECTORY = REGQUERY_UTIL
			+ "\"HKLM\\SOFTWARE\\Emulex\\OCManager\" /v OCManagerDir";
	/**
	 * Command that reads a DWORD value. RmiGetWindowsLocalModeOnlyValue returns the raw text
	 * printed after REG_DWORD, for example a literal such as 0x1, and never converts it to a
	 * number.
	 */
	private static final String HBANYWARE_LOCAL_MODE_ONLY = REGQUERY_UTIL
			+ "\"HKLM\\SOFTWARE\\Emulex\\OCManager\" /v LocalModeOnly";

	/**
	 * The single native bridge behind nearly every remote method. It is created and loaded in the
	 * constructor and is then shared by every concurrent RMI call that uses it; this class adds no
	 * synchronization around it.
	 */
	RmApiJni rmapi;

	/**
	 * Field initializers run after super() returns, so DEBUG already holds its declared value when
	 * the checks below run. The native API is loaded once before the constructor returns. The
	 * integer status of that first JniLoadRmApi call is not kept here; RmiLoadRmApi repeats the
	 * load and returns the status to a caller.
	 */
	public HbanywareRemoteMethods() throws RemoteException {
		super();
		if (DEBUG)
			System.out
					.println("HbanywareRemoteMethods: Constructor: Loading Rmapi");
		rmapi = new RmApiJni();
		if (DEBUG)
			System.out
					.println("HbanywareRemoteMethods: Constructor: Rmapi initialized");
		rmapi.JniLoadRmApi();
		if (DEBUG)
			System.out
					.println("HbanywareRemoteMethods: Constructor: Rmapi loaded");

	}

	@Override
	public int RmiLoadRmApi() throws RemoteException {
		if (DEBUG)
			System.out.println("RmiLoadRmApi");
		return rmapi.JniLoadRmApi();
	}

	@Override
	public int RmiUnloadRmApi() throws RemoteException {
		if (DEBUG)
			System.out.println("RmiUnloadRmApi");
		return rmapi.JniUnloadRmApi();
	}

	@Override
	public int RmiRegisterForRmEvents() throws RemoteException {
		if (DEBUG)
			System.out.println("RmiRegisterForRmEvents");
		return rmapi.JniRegisterForRmEvents();
	}

	@Override
	public int RmiUnregisterForRmEvents(int rmEventHandle)
			throws RemoteException {
		if (DEBUG)
			System.out.println("RmiRegisterForRmEvents");
		return rmapi.JniUnregisterForRmEvents(rmEventHandle);
	}

	@Override
	public void RmiNewThread() throws RemoteException {
		if (DEBUG)
			System.out.println("RmiNewThread");
		rmapi.JniNewThread();
	}

	@Override
	public void RmiExitThread() throws RemoteException {
		if (DEBUG)
			System.out.println("RmiExitThread");
		rmapi.JniExitThread();
	}

	@Override
	public int RmiElxSleep(int milliSeconds) throws RemoteException {
		if (DEBUG)
			System.out.println("RmiElxSleep");
		return rmapi.JniElxSleep(milliSeconds);
	}

	@Override
	public int RmiWeblaunchLogin(String user, String passwd) {
		if (DEBUG)
			System.out.println("RmiWeblaunchLogin");
		return rmapi.JniWeblaunchLogin(user, passwd);
	}

	@Override
	public int RmiDirectedDiscoveryUpdate(Wwn serverWwnObj, int operation)
			throws RemoteException {
		return rmapi.JniDirectedDiscoveryUpdate(serverWwnObj, operation);
	}

	@Override
	public boolean RmiLinuxDriverLoaded() throws RemoteException {
		return Support.linuxDriverLoaded();
	}

	@Override
	public RemoteOptionsSettings RmiSetRemoteEnabled() throws RemoteException {
		RemoteOptionsSettings remoteoptsObj = new RemoteOptionsSettings();
		String platform = rmapi.JniGetPlatform();
		// startsWith is case-sensitive, so a string such as "windows" in lower case takes the
		// Support path.
		if (platform.startsWith("Windows")) {
			if ((rmapi.JniGetRemoteEnabled(remoteoptsObj)) == 0)
				remoteoptsObj.setCallStatus(true);
			else
				remoteoptsObj.setCallStatus(false);
		} else {
			boolean result = Support.setRemoteEnabled(remoteoptsObj);
			remoteoptsObj.setCallStatus(result);
		}
		return remoteoptsObj;
	}

	@Override
	public boolean RmiBoardInitFailed() throws RemoteException {
		if (DEBUG)
			System.out.println("RmiBoardInitFailed");
		return rmapi.JniBoardInitFailed();
	}

	@Override
	public boolean RmiDiscBoardInitFailed() throws RemoteException {
		if (DEBUG)
			System.out.println("RmiDiscBoardInitFailed");
		return rmapi.JniDiscBoardInitFailed();
	}

	@Override
	public boolean RmiIsAdminUser() throws RemoteException {
		return true;
	}

	@Override
	public GenericStringWrapper RmiGetVersion(int component)
			throws RemoteException {
		if (DEBUG)
			System.out.println("RmiGetVersion");

		GenericStringWrapper getVersionObj = new GenericStringWrapper();
		int status = rmapi.JniGetVersion(component, getVersionObj);

		// set call status
		getVersionObj.setCallStatus(status);

		return getVersionObj;
	}

	@Override
	public String RmiGetPlatform() throws RemoteException {
		if (DEBUG)
			System.out.println("RmiGetPlatform");
		return rmapi.JniGetPlatform();
	}

	@Override
	public boolean RmiIPRangeScanningAllowed() throws RemoteException {
		if (DEBUG)
			System.out.println("RmiIPRangeScanningAllowed");
		return rmapi.JniIPRangeScanningAllowed();
	}

	@Override
	public boolean RmiIsWindowsSeven() throws RemoteException {
		if (DEBUG)
			System.out.println("RmiIsWindowsSeven");
		return rmapi.JniIsWindowsSeven();
	}

	@Override
	public String RmiGetDefaultDirectory() throws RemoteException {
		if (DEBUG)
			System.out.println("RmiGetDefaultDirectory");
		return System.getProperty("user.home");
	}

	@Override
	public String RmiGetAdapterSet() throws RemoteException {
		if (DEBUG)
			System.out.println("RmiGetAdapterSet");
		return rmapi.JniGetAdapterSet();
	}

	@Override
	public ManagementMode RmiGetManagementMode() throws RemoteException {
		System.out.println("RmiGetManagementMode");

		// instantiate Management Mode wrapper
		ManagementMode mgmtModeObj = new ManagementMode();

		// retrieve Management Mode settings
		int status = rmapi.JniGetManagementMode(mgmtModeObj);

		// set call status
		mgmtModeObj.setCallStatus(status);

		return mgmtModeObj;
	}

	@Override
	public int RmiSetManagementMode(ManagementMode managementModeSettings)
			throws RemoteException {
		if (DEBUG)
			System.out.println("RmiSetManagementMode");
		return rmapi.JniSetManagementMode(managementModeSettings);
	}

	@Override
	public RMOptions RmiGetRMOptions() throws RemoteException {
		System.out.println("RmiGetRMOptions");

		// instantiate RM Options wrapper
		RMOptions rmOptsObj = new RMOptions();

		// retrieve RM Options
		int status = rmapi.JniGetRMOptions(rmOptsObj);

		// set call status
		rmOptsObj.setCallStatus(status);

		return rmOptsObj;
	}

	@Override
	public int RmiSetRMOptions(RMOptions adminSettings) throws RemoteException {
		if (DEBUG)
			System.out.println("RmiSetRMOptions");
		return rmapi.JniSetRMOptions(adminSettings);
	}

	@Override
	public int RmiSaveHBAnywareContext(String contextName)
			throws RemoteException {
		if (DEBUG)
			System.out.println("RmiSaveHBAnywareContext");
		return rmapi.JniSaveHBAnywareContext(contextName);
	}

	@Override
	public String RmiGetHBAnywareContext() throws RemoteException {
		if (DEBUG)
			System.out.println("RmiGetHBAnywareContext");
		return rmapi.JniGetHBAnywareContext();
	}

	@Override
	public int RmiCreateFile(String fileName, boolean force)
			throws RemoteException {
		return Support.createFile(fileName, force);
	}

	@Override
	public long RmiGetFileSize(String fileName) throws RemoteException {
		return Support.getFileSize(fileName);
	}

	@Override
	public int RmiCreateDir(String directoryName) throws RemoteException {
		return Support.createDir(directoryName);
	}

	@Override
	public int RmiDeleteFile(String deleteFileName) throws RemoteException {
		return Support.deleteFile(deleteFileName);
	}

	@Override
	public int RmiWriteFileBytes(String fileName, byte[] bytes, int length,
			boolean createFlag) throws RemoteException {
		RandomAccessFile aFile = null;
		File file = new File(fileName);

		// The existence check runs before the open because mode "rw" would otherwise create a
		// missing file.
		if (file.exists() == false)
			return 178;

		try {
			// RandomAccessFile reports an open failure as FileNotFoundException, which is an
			// IOException, and this method maps it to 174. A SecurityException raised by a
			// security manager maps to 800.
			aFile = new RandomAccessFile(file, "rw");
		} catch (IOException e) {
			return 174;
		} catch (SecurityException e) {
			return 800;
		}

		try {
			// Seeking to the current length makes every call an append. For example, with a
			// 1,000-byte file and a length of 200, the bytes land at positions 1,000 through 1,199
			// and the file grows to 1,200 bytes.
			aFile.seek(aFile.length()); // Go to End of file
		} catch (IOException e1) {
			return 179;
		}

		try {
			// Only the first length bytes of the array are written, so a caller may send a buffer
			// larger than the part it has filled.
			aFile.write(bytes, 0, length);
		} catch (IOException e1) {
			return 179;
		}

		try {
			// A failure while closing is ignored and 0 is still returned, because the write itself
			// has already completed at this point.
			aFile.close();
		} catch (IOException e) {
		}

		return 0;
	}

	@Override
	public RemoteByteBuffer RmiReadFileBytes(String fileName, int offset,
			int length) throws RemoteException {
		RandomAccessFile aFile = null;
		RemoteByteBuffer buffer = new RemoteByteBuffer();
		File file = new File(fileName);

		// The path check runs before the existence check, so a caller cannot use different status
		// codes to learn whether files exist outside the install tree. isWithinDirectory compares
		// canonical paths, which means a path that leaves the tree through ".." segments is
		// refused as well.
		if (!isWithinDirectory(RmiGetAppInstallDir(), fileName)) {
			buffer.setCallStatus(800);
			return buffer;
		}

		if (file.exists() == false) {
			buffer.setCallStatus(178);
			return buffer;
		}

		try {
			aFile = new RandomAccessFile(file, "r");
		} catch (IOException e) {
			buffer.setCallStatus(174);
			return buffer;
		} catch (SecurityException e) {
			buffer.setCallStatus(800);
			return buffer;
		}

		try {
			// An offset at or beyond the end of the file gets status 177 instead of a read that
			// would return -1. For example, a 100-byte file accepts offsets 0 through 99.
			if (offset >= aFile.length()) {
				buffer.setCallStatus(177);
				return buffer;
			}
			aFile.seek(offset);
		} catch (IOException e1) {
			buffer.setCallStatus(177);
			return buffer;
		}

		try {
			// The buffer is allocated at the full requested length, but only numBytesRead bytes
			// are recorded. For example, a 100-byte file read at offset 90 with a length of 20
			// yields 10 bytes. When read returns zero or less, no bytes are set and the status
			// still ends up as 0.
			byte[] bytes = new byte[length];
			int numBytesRead = aFile.read(bytes, 0, length);
			if (numBytesRead > 0)
				buffer.setBytes(bytes, numBytesRead);
		} catch (IOException e1) {
			buffer.setCallStatus(177);
			return buffer;
		}

		try {
			aFile.close();
		} catch (IOException e) {
		}

		buffer.setCallStatus(0);

		return buffer;
	}

	@Override
	public int RmiWriteFile(String fileName, ArrayList lines, boolean createFile)
			throws RemoteException {
		return Support.writeFile(fileName, lines, createFile);
	}

	@Override
	public int RmiWriteFile(String fileName, String line, boolean createFile)
			throws RemoteException {
		return Support.writeFile(fileName, line, createFile);
	}

	@Override
	public ArrayList RmiReadFile(String fileName) throws RemoteException {
		if (!isWithinDirectory(RmiGetAppInstallDir(), fileName)) {
			ArrayList refused = new ArrayList();
			refused.add(new GenericInt(800));
			return refused;
		}
		return Support.readFile(fileName);
	}

	@Override
	public int RmiInitiateDiscovery(boolean includeRemote, int rmEventHandle)
			throws RemoteException {
		System.out.println("Calling JniInitiateDiscovery");
		return rmapi.JniInitiateDiscovery(includeRemote, rmEventHandle);
	}

	@Override
	public boolean RmiAreDiscoveryEntriesAvailable(int rmEventHandle)
			throws RemoteException {
		return rmapi.JniAreDiscoveryEntriesAvailable(rmEventHandle);
	}

	@Override
	public DiscoveryEvent RmiGetNextDiscoveryItem(int rmEventHandle)
			throws RemoteException {
		// instantiate Discovery Event wrapper
		DiscoveryEvent discWrapperObj = new DiscoveryEvent();

		// retrieve discovery event
		int status = rmapi.JniGetNextDiscoveryItem(discWrapperObj,
				rmEventHandle);

		// set call status
		discWrapperObj.setCallStatus(status);

		return discWrapperObj;
	}

	@Override
	public DiscoverySettings RmiGetDiscoverySettings() throws RemoteException {
		// instantiate Discovery Settings wrapper
		DiscoverySettings discSettingObj = new DiscoverySettings();

		// retrieve discovery settings
		int status = rmapi.JniGetDiscoverySettings(discSettingObj);

		// set call status
		discSettingObj.setCallStatus(status);

		if (DEBUG)
			System.out
					.println("RmiGetDiscoverySettings. Status: " + status);

		return discSettingObj;
	}

	@Override
	public int RmiSetDiscoverySettings(DiscoverySettings discSettingObj)
			throws RemoteException {
		if (DEBUG)
			System.out.println("RmiSetDiscoverySettings");
		return rmapi.JniSetDiscoverySettings(discSettingObj);
	}

	@Override
	public void RmiTerminateDiscovery() throws RemoteException {
		if (DEBUG)
			System.out.println("RmiTerminateDiscovery");
		rmapi.JniTerminateDiscovery();
	}

	@Override
	public int RmiGetNumberOfLocalAdapters() throws RemoteException {
		if (DEBUG)
			System.out.println("RmiGetNumberOfLocalAdapters");
		return rmapi.JniGetNumberOfLocalAdapters();
	}

	@Override
	public int RmiGetLocalAdapters(ArrayList localAdapterList)
			throws RemoteException {
		if (DEBUG)
			System.out.println("RmiGetLocalAdapters");
		return rmapi.JniGetLocalAdapters(localAdapterList);
	}

	@Override
	public HostInfo RmiGetServerAttributes(Wwn serverWwnObj, Wwn sysPortWwnObj)
			throws RemoteException {
		if (DEBUG)
			System.out.println("RmiGetServerAttributes");

		// instantiate Server Attributes wrapper
		HostInfo serverAttrsObj = new HostInfo();

		// retrieve Server Attributes
		int status = rmapi.JniGetServerAttributes(serverWwnObj, sysPortWwnObj,
				serverAttrsObj);

		// set call status
		serverAttrsObj.setCallStatus(status);

		return serverAttrsObj;
	}

	@Override
	public HbaAttributes RmiGetAdapterAttributes(Wwn serverWwnObj,
			Wwn sysPortWwnObj, boolean issueOB) throws RemoteException {
		if (DEBUG)
			System.out.println("RmiGetAdapterAttributes");

		// instantiate Adapter Attributes wrapper
		HbaAttributes adpAttrsObj = new HbaAttributes();

		// retrieve Adapter Attributes
		int status = rmapi.JniGetAdapterAttributes(serverWwnObj,
				sysPortWwnObj, adpAttrsObj, issueOB);

		// set call status
		adpAttrsObj.setCallStatus(status);

		if (DEBUG)
			System.out
					.println("RmiGetAdapterAttributes status="
							+ Integer.toString(status));

		return adpAttrsObj;
	}

	@Override
	public HbaPortAttributes RmiGetAdapterPortAttributes(Wwn serverWwnObj,
			Wwn sysPortWwnObj, boolean issueOBCommand) throws RemoteException {
		if (DEBUG)
			System.out.println("RmiGetAdapterPortAttributes");

		// instantiate Adapter Port Attributes wrapper
		HbaPortAttributes portAttrsObj = new HbaPortAttributes();

		// retrieve Adapter Port Attributes
		int status = rmapi.JniGetAdapterPortAttributes(serverWwnObj,
				sysPortWwnObj, portAttrsObj, issueOBCommand);

		// set call status
		portAttrsObj.setCallStatus(status);

		return portAttrsObj;
	}

	@Override
	public HbaPortStatistics RmiGetPortStatistics(Wwn serverWwnObj,
			Wwn sysPortWwnObj, boolean issueOBCommand) throws RemoteException {
		if (DEBUG)
			System.out.println("RmiGetPortStatistics");

		// instantiation port statistics wrapper
		HbaPortStatistics portStatsObj = new HbaPortStatistics();

		// retrieve port statistics
		int status = rmapi.JniGetPortStatistics(serverWwnObj, sysPortWwnObj,
				portStatsObj, issueOBCommand);

		// set call status
		portStatsObj.setCallStatus(status);

		return portStatsObj;
	}

	@Override
	public int RmiClear10GBaseTCounters(Wwn serverWwnObj, Wwn sysPortWwnObj)
			throws RemoteException {
		return rmapi.JniClear10GBaseTCounters(serverWwnObj, sysPortWwnObj);
	}

	@Override
	public int RmiImportHBAFile(String importFile) throws RemoteException {
		return rmapi.JniImportHBAFile(importFile);
	}

	@Override
	public int RmiDeleteSoftwareResource(Wwn serverWwnObj, Wwn sysPortWwnObj,
			String FileName) throws RemoteException {
		return rmapi.JniDeleteSoftwareResource(serverWwnObj, sysPortWwnObj,
				FileName);
	}

	@Override
	public int RmiSendHBAFile(Wwn serverWwnObj, Wwn sysPortWwnObj,
			String FileName) throws RemoteException {
		return rmapi.JniSendHBAFile(serverWwnObj, sysPortWwnObj, FileName);
	}

	@Override
	public int RmiVerifyFirmware(Wwn serverWwnObj, Wwn sysPortWwnObj,
			String importFile) throws RemoteException {
		return rmapi.JniVerifyFirmware(serverWwnObj, sysPortWwnObj, importFile);
	}

	@Override
	public int RmiVerifyMenloFirmwareFile(String importFile)
			throws RemoteException {
		return rmapi.JniVerifyMenloFirmwareFile(importFile);
	}

	@Override
	public int RmiDownloadFirmware(Wwn serverWwnObj, Wwn sysPortWwnObj,
			String FileName) throws RemoteException {
		return rmapi.JniDownloadFirmware(serverWwnObj, sysPortWwnObj, FileName);
	}

	@Override
	public int RmiResetHBA(Wwn serverWwnObj, Wwn sysPortWwnObj)
			throws RemoteException {
		return rmapi.JniResetHBA(serverWwnObj, sysPortWwnObj);
	}

	@Override
	public int RmiPerformDownload(Wwn serverWwnObj, Wwn sysPortWwnObj,
			String importFile) throws RemoteException {
		return rmapi.JniPerformDownload(serverWwnObj, sysPortWwnObj, importFile);
	}

	@Override
	public int RmiSetBootBiosState(Wwn serverWwnObj, Wwn sysPortWwnObj,
			boolean biosState) throws RemoteException {
		return rmapi.JniSetBootBiosState(serverWwnObj, sysPortWwnObj,
				biosState);

	}

	@Override
	public int RmiSetNetbootParams(Wwn serverWwnObj, Wwn sysPortWwnObj,
			int paramIndex, String paramValue) throws RemoteException {
		return rmapi.JniSetNetbootParams(serverWwnObj, sysPortWwnObj,
				paramIndex, paramValue);
	}

	@Override
	public String RmiGetAdapterType(int adapterTypeID) throws RemoteException {
		return rmapi.JniGetAdapterType(adapterTypeID);
	}

	@Override
	public ArrayList RmiGetLunList(Wwn serverWwnObj, Wwn sysPortWwnObj,
			Wwn issuePortWwnObj) throws RemoteException {
		ArrayList lunInfoList = new ArrayList();
		rmapi.JniGetLunList(serverWwnObj, sysPortWwnObj, issuePortWwnObj,
				lunInfoList);
		return lunInfoList;
	}

	@Override
	public ArrayList RmiGetVpLunList(Wwn serverWwnObj, Wwn sysPortWwnObj,
			Wwn issuePortWwnObj, Wwn vpWwnObj) throws RemoteException {
		ArrayList vpLunInfoList = new ArrayList();
		rmapi.JniGetVpLunList(serverWwnObj, sysPortWwnObj, issuePortWwnObj,
				vpWwnObj, vpLunInfoList);
		return vpLunInfoList;
	}

	@Override
	public ArrayList RmiGetLunMaskList(Wwn serverWwnObj, Wwn sysPortWwnObj,
			Wwn targetPortWwnObj, ArrayList lunIDList) throws RemoteException {
		ArrayList lunMaskList = new ArrayList();

		// Each requested LunInfo is copied into a fresh object through sync, so the native call
		// writes into the new objects and the caller's objects are not modified. For example,
		// three IDs produce three mask entries in the same order.
		for (int i = 0; i < lunIDList.size(); i++) {
			LunInfo lunInfoObj = (LunInfo) lunIDList.get(i);
			LunInfo lunMaskObj = new LunInfo();
			lunInfoObj.sync(lunMaskObj); // synchronize the object to Lun
			// Masking object
			lunMaskList.add(lunMaskObj);
		}

		int status = rmapi.JniGetLunMaskList(serverWwnObj, sysPortWwnObj,
				targetPortWwnObj, lunMaskList);

		// The loop bound is the size of the input list, which equals the size of lunMaskList
		// because exactly one entry was added per input. With an empty ID list, the native call
		// still runs and an empty list is returned.
		for (int i = 0; i < lunIDList.size(); i++)
			((LunInfo) lunMaskList.get(i)).setCallStatus(status);

		return lunMaskList;
	}

	@Override
	public LunInfo RmiGetLunAttributes(Wwn serverWwnObj, Wwn sysPortWwnObj,
			Wwn targetPortWwnObj, LunInfo lunIDObj, boolean issueInquiry)
			throws RemoteException {
		// instantiate Lun information wrapper object
		LunInfo lunInfoObj = new LunInfo();

		// synchronize Lun information data
		lunIDObj.sync(lunInfoObj);

		// retrieve Lun Information
		int status = rmapi.JniGetLunAttributes(serverWwnObj, sysPortWwnObj,
				targetPortWwnObj, lunInfoObj, issueInquiry);

		// set call status
		lunInfoObj.setCallStatus(status);

		return lunInfoObj;
	}

	@Override
	public LunInfo RmiGetVpLunAttributes(Wwn serverWwnObj, Wwn sysPortWwnObj,
			Wwn targetPortWwnObj, Wwn vPortWwnObj, LunInfo lunIDObj,
			boolean issueInquiry) throws RemoteException {
		// instantiate Lun information (virtual port) wrapper object
		LunInfo vPortInfoObj = new LunInfo();

		// synchronize Lun information data
		lunIDObj.sync(vPortInfoObj);

		// retrieve Lun Information (virtual port)
		int status = rmapi.JniGetVpLunAttributes(serverWwnObj, sysPortWwnObj,
				targetPortWwnObj, vPortWwnObj, vPortInfoObj, issueInquiry);

		// set call status
		vPortInfoObj.setCallStatus(status);

		return vPortInfoObj;
	}

	@Override
	public GenericInt RmiGetLunUnmaskOverride(Wwn appServerWwnObj,
			Wwn serverPortWwnObj, Wwn targetPortWwnObj, int lunNumber,
			int logicalTargetNumber) throws RemoteException {
		// instantiate generic integer wrapper object
		GenericInt lunFieldObj = new GenericInt();

		// retrieve Lun field information
		int status = rmapi.JniGetLunUnmaskOverride(appServerWwnObj,
				serverPortWwnObj, targetPortWwnObj, lunNumber,
				logicalTargetNumber, lunFieldObj);

		// set call status
		lunFieldObj.setCallStatus(status);

		return lunFieldObj;
	}

	@Override
	public int RmiSetLunMasking(Wwn hbaNodeWWn, Wwn portWwn, Wwn destPortWwn,
			int luntype, int fcLun, int osLun, boolean issueRescan) {
		return rmapi.JniSetLunMasking(hbaNodeWWn, portWwn, destPortWwn,
				luntype, fcLun, osLun, issueRescan);
	}

	@Override
	public int RmiRescanLuns(Wwn serverWwnObj, Wwn sysPortWwnObj,
			Wwn targetPortWwnObj) throws RemoteException {
		return rmapi.JniRescanLuns(serverWwnObj, sysPortWwnObj,
				targetPortWwnObj);
	}

	@Override
	public int RmiSetLunOASState(Wwn serverWwnObj, Wwn sysPortWwnObj,
			Wwn targetPortWwnObj, Wwn vPortWwnObj, int enableOAS,
			int oasLunNumber) throws RemoteException {
		return rmapi.JniSetLunOASState(serverWwnObj, sysPortWwnObj,
				targetPortWwnObj, vPortWwnObj, enableOAS, oasLunNumber);
	}

	@Override
	public int RmiSetLunOASInfo(Wwn serverWwnObj, Wwn sysPortWwnObj,
			Wwn targetPortWwnObj, Wwn vPortWwnObj, int lunNumber,
			int logicalTargetNumber, byte priority) throws RemoteException {
		return rmapi.JniSetLunOASInfo(serverWwnObj, sysPortWwnObj,
				targetPortWwnObj, vPortWwnObj, lunNumber, logicalTargetNumber,
				priority);
	}

	@Override
	public String RmiGetAppInstallDir() throws RemoteException {
		if (DEBUG)
			System.out.println("RmiGetAppInstallDir");
		return rmapi.JniGetAppInstallDir();
	}

	@Override
	public int RmiGetDriverType(Wwn serverWwnObj, Wwn sysPortWwnObj)
			throws RemoteException {
		return rmapi.JniGetDriverType(serverWwnObj, sysPortWwnObj);
	}

	@Override
	public ArrayList RmiGetDriverParams(Wwn serverWwnObj, Wwn sysPortWwnObj,
			boolean issueOBCommand) throws RemoteException {
		ArrayList listOfDrvParams = new ArrayList();
		rmapi.JniGetDriverParams(serverWwnObj, sysPortWwnObj, listOfDrvParams,
				issueOBCommand);
		return listOfDrvParams;
	}

	@Override
	public int RmiSetDriverParam(Wwn serverWwnObj, Wwn sysPortWwnObj,
			DriverParam driverParamObj, boolean savePersistent)
			throws RemoteException {
		return rmapi.JniSetDriverParam(serverWwnObj, sysPortWwnObj,
				driverParamObj, savePersistent);
	}

	@Override
	public BindingCapability RmiGetBindingCapability(Wwn serverWwnObj,
			Wwn sysPortWwnObj) throws RemoteException {
		// instantiate Binding Capability wrapper
		BindingCapability bindingCapObj = new BindingCapability();

		// retrieve binding capability
		int status = rmapi.JniGetBindingCapability(serverWwnObj, sysPortWwnObj,
				bindingCapObj);

		// set call status
		bindingCapObj.setCallStatus(status);

		return bindingCapObj;
	}

	@Override
	public BindingCapability RmiGetBindingSupport(Wwn serverWwnObj,
			Wwn sysPortWwnObj, int bindingType) throws RemoteException {
		// instantiate Binding Capability wrapper
		BindingCapability bindingCapObj = new BindingCapability();

		// retrieve binding support
		int status = rmapi.JniGetBindingSupport(serverWwnObj, sysPortWwnObj,
				bindingType, bindingCapObj);

		// set call status
		bindingCapObj.setCallStatus(status);

		return bindingCapObj;
	}

	@Override
	public int RmiSetBindingSupport(Wwn serverWwnObj, Wwn sysPortWwnObj,
			BindingCapability bindingCapObj) throws RemoteException {
		return rmapi.JniSetBindingSupport(serverWwnObj, sysPortWwnObj,
				bindingCapObj);
	}

	@Override
	public int RmiGetAutoBind(Wwn serverWwnObj, Wwn sysPortWwnObj)
			throws RemoteException {
		return rmapi.JniGetAutoBind(serverWwnObj, sysPortWwnObj);
	}

	@Override
	public int RmiSetAutoBind(Wwn serverWwnObj, Wwn sysPortWwnObj,
			int autoBindInfo) throws RemoteException {
		return rmapi.JniSetAutoBind(serverWwnObj, sysPortWwnObj, autoBindInfo);
	}

	@Override
	public ArrayList RmiGetPersistentBindings(Wwn serverWwnObj,
			Wwn sysPortWwnObj, boolean getPortInfo) throws RemoteException {
		ArrayList persistBindings = new ArrayList();
		rmapi.JniGetPersistentBindings(serverWwnObj, sysPortWwnObj,
				persistBindings, getPortInfo);
		return persistBindings;
	}

	@Override
	public ArrayList RmiGetAllNodes(Wwn serverWwnObj, Wwn sysPortWwnObj,
			boolean getPortInfo) throws RemoteException {
		ArrayList allNodes = new ArrayList();
		rmapi.JniGetAllNodes(serverWwnObj, sysPortWwnObj, allNodes, getPortInfo);
		return allNodes;
	}

	@Override
	public TargetMapping RmiSetPersistentBinding(Wwn serverWwnObj,
			Wwn sysPortWwnObj, TargetMapping targetMapObj, boolean getPortInfo)
			throws RemoteException {
		int status = rmapi.JniSetPersistentBinding(serverWwnObj, sysPortWwnObj,
				targetMapObj, getPortInfo);
		targetMapObj.setCallStatus(status);
		return targetMapObj;
	}

	@Override
	public int RmiRemovePersistentBinding(Wwn serverWwnObj, Wwn sysPortWwnObj,
			TargetMapping targetMapObj) throws RemoteException {
		return rmapi.JniRemovePersistentBinding(serverWwnObj, sysPortWwnObj,
				targetMapObj);
	}

	@Override
	public int RmiRemoveAllPersistentBindings(Wwn serverWwnObj,
			Wwn sysPortWwnObj) throws RemoteException {
		return rmapi.JniRemoveAllPersistentBindings(serverWwnObj, sysPortWwnObj);
	}

	@Override
	public BindingCapability RmiGetRangeValues(Wwn serverWwnObj,
			Wwn sysPortWwnObj) throws RemoteException {
		// instantiate Binding Capability wrapper
		BindingCapability bindingCapObj = new BindingCapability();

		// retrieve binding range values
		int status = rmapi.JniGetRangeValues(serverWwnObj, sysPortWwnObj,
				bindingCapObj);

		// set call status
		bindingCapObj.setCallStatus(status);

		return bindingCapObj;
	}

	@Override
	public int RmiWriteHbaAlias(PortInfo hbaConfigObj) throws RemoteException {
		return rmapi.JniWriteHbaAlias(hbaConfigObj);
	}

	@Override
	public PortInfo RmiReadHbaAlias(PortInfo hbaConfigObj)
			throws RemoteException {

		int status = rmapi.JniReadHbaAlias(hbaConfigObj);
		hbaConfigObj.setCallStatus(status);

		return hbaConfigObj;
	}

	@Override
	public BatchInfo RmiBOEInitializeBatchOperation(BatchInfo batchObj)
			throws RemoteException {
		int status = rmapi.JniBOEInitializeBatchOperation(batchObj);
		batchObj.setCallStatus(status);
		return batchObj;
	}

	@Override
	public int RmiBOEExecuteBatchJob(int batchJobHandle) throws RemoteException {
		return rmapi.JniBOEExecuteBatchJob(batchJobHandle);
	}

	@Override
	public int RmiBOEPauseBatchJob(int batchJobHandle) throws RemoteException {
		return rmapi.JniBOEPauseBatchJob(batchJobHandle);
	}

	@Override
	public int RmiBOEResumeBatchJob(int batchJobHandle) throws RemoteException {
		return rmapi.JniBOEResumeBatchJob(batchJobHandle);
	}

	@Override
	public int RmiBOECancelBatchJob(int batchJobHandle) throws RemoteException {
		return rmapi.JniBOECancelBatchJob(batchJobHandle);
	}

	@Override
	public int RmiBOECloseBatchJob(int batchJobHandle) throws RemoteException {
		return rmapi.JniBOECloseBatchJob(batchJobHandle);
	}

	@Override
	public boolean RmiAreBatchEventsAvailable(int batchJobHandle)
			throws RemoteException {
		return rmapi.JniAreBatchEventsAvailable(batchJobHandle);
	}

	@Override
	public BatchEvent RmiGetNextBatchEvent(int batchJobHandle)
			throws RemoteException {
		BatchEvent batchEvent = new BatchEvent();
		int status = rmapi.JniGetNextBatchEvent(batchJobHandle, batchEvent);

		batchEvent.setCallStatus(status);
		return batchEvent;
	}

	@Override
	public int RmiSaveDriverParameters(String hbaWWN, String hbaPortWWN,
			String persistCfgFileName, String persistCfgFilePath,
			ArrayList authenClientList) throws RemoteException {
		return rmapi.JniSaveDriverParameters(hbaWWN, hbaPortWWN,
				persistCfgFileName, persistCfgFilePath, authenClientList);
	}

	@Override
	public int RmiAuthenticateUser(String username, String password,
			SecureManagement secureMgmtObj) throws RemoteException {
		return rmapi.JniAuthenticateUser(username, password, secureMgmtObj);
	}

	@Override
	public String RmiValidateDpvFile(String dpvFileName) throws RemoteException {
		return rmapi.JniValidateDpvFile(dpvFileName);
	}

	@Override
	public HostInfo RmiRemoteOOBHostAddr(String remoteOOBAddress,
			int remoteOOBPort) throws RemoteException {
		if (DEBUG)
			System.out.println("RmiRemoteOOBHostAddr");
		HostInfo hostInfoObj = new HostInfo();
		int status = rmapi.JniRemoteOOBHostAddr(remoteOOBAddress, remoteOOBPort,
				hostInfoObj);

		hostInfoObj.setCallStatus(status);
		return hostInfoObj;
	}

	@Override
	public ArrayList RmiGetAllNodeAddr(byte[] remoteHostMacAddress)
	throws RemoteException {
		if (DEBUG)
			System.out.println("RmiGetAllNodeAddr");
		 
		ArrayList allIpAddress = new ArrayList();
		rmapi.JniGetAllNodeAddr(remoteHostMacAddress, allIpAddress);
		return allIpAddress;
	}

	@Override
	public ArrayList RmiGetDriverParamsGlobal(Wwn serverWwnObj, Wwn sysPortWwnObj,
			boolean issueOBCommand) throws RemoteException{
		if (DEBUG)
			System.out.println("RmiGetDriverParamsGlobal");
		
		ArrayList listOfDrvParams = new ArrayList();
		rmapi.JniGetDriverParamsGlobal(serverWwnObj, sysPortWwnObj, listOfDrvParams ,
				issueOBCommand);
		return listOfDrvParams;
	}
	
	@Override
	public int RmiStartOOBHostRangeDiscovery(
			ArrayList remoteHostsAddress, boolean is64Bit)
			throws RemoteException {
		if (DEBUG)
			System.out.println("RmiStartOOBHostRangeDiscovery");

		int status = rmapi.JniStartOOBHostRangeDiscovery(remoteHostsAddress, is64Bit);
		if (DEBUG)
			System.out.println("RmiStartOOBHostRangeDiscovery. Status: "
					+ status + "Size: " + remoteHostsAddress.size());

		return status;
	}

	@Override
	public int RmiStopOOBHostRangeDiscovery() throws RemoteException {
		if (DEBUG)
			System.out.println("RmiStopOOBHostRangeDiscovery");

		return rmapi.JniStopOOBHostRangeDiscovery();
	}

	@Override
	public ArrayList RmiGetOOBHostList() throws RemoteException {
		if (DEBUG)
			System.out.println("RmiGetOOBHostList");

		ArrayList discoveredRemoteOOBList = new ArrayList();

		rmapi.JniGetOOBHostList(discoveredRemoteOOBList);

		return discoveredRemoteOOBList;
	}

	@Override
	public int RmiRemoveOOBHosts(ArrayList removeOOBHostAddrList)
			throws RemoteException {
		if (DEBUG)
			System.out.println("RmiRemoveOOBHosts");
		return rmapi.JniRemoveOOBHosts(removeOOBHostAddrList);
	}

	@Override
	public int RmiSetHostRangeDiscStatus(int discstatus) throws RemoteException {
		if (DEBUG)
			System.out.println("RmiSetHostRangeDiscStatus");
		return rmapi.JniSetHostRangeDiscStatus(discstatus);
	}

	@Override
	public int RmiAddOOBHost(Host remoteOOBHost, int rangeDiscStatus)
	throws RemoteException{
		if (DEBUG)
			System.out.println("RmiAddOOBHost");
		return rmapi.JniAddOOBHost(remoteOOBHost, rangeDiscStatus);
	}

	@Override
	public int RmiRemoveOOBCIMHosts(ArrayList remoteOOBCIMHostList)
	throws RemoteException{
		if (DEBUG)
			System.out.println("RmiRemoveOOBCIMHosts");
		return rmapi.JniRemoveOOBCIMHosts(remoteOOBCIMHostList);
	}

	@Override
	public int RmiSaveDiscoveryCIMCredentials (
			CIMHostCredentials discCIMCreds) throws RemoteException
			{
		if (DEBUG)
			System.out.println("RmiSaveDiscoveryCIMCredentials");
		return rmapi.JniSaveDiscoveryCIMCredentials(discCIMCreds);
			}

	@Override
	public CIMHostCredentials RmiGetDiscoveryCIMCredentials() throws RemoteException {
		if (DEBUG)
			System.out.println("RmiGetDiscoveryCIMCredentials");
		return rmapi.JniGetDiscoveryCIMCredentials();
	}

	@Override
	public CIMHostCredentials RmiGetDefaultCIMCredentials() throws RemoteException {
		if (DEBUG)
			System.out.println("RmiGetDefaultCIMCredentials");
		return rmapi.JniGetDefaultCIMCredentials();
	}

	@Override
	public HostRangeDiscoveryControl RmiGetHostRangeDiscStatistics()
			throws RemoteException {
		if (DEBUG)
			System.out.println("RmiGetHostRangeDiscStatistics");
		HostRangeDiscoveryControl hostRangeDiscControlObj = new HostRangeDiscoveryControl();
		int status = rmapi.JniGetHostRangeDiscStatistics(hostRangeDiscControlObj);

		hostRangeDiscControlObj.setCallStatus(status);
		return hostRangeDiscControlObj;
	}

	@Override
	public DiagnosticTest RmiRunDiagTest(Wwn serverWwnObj, Wwn sysPortWwnObj,
			DiagnosticTest diagTestObj) throws RemoteException {
		int status = rmapi.JniRunDiagTest(serverWwnObj, sysPortWwnObj,
				diagTestObj);

		diagTestObj.setCallStatus(status);

		if (DEBUG)
			System.out.println("RmiRunDiagTest. Status: " + status);

		return diagTestObj;
	}

	@Override
	public DiagnosticTest RmiCancelDiagTest(Wwn serverWwnObj,
			Wwn sysPortWwnObj, DiagnosticTest diagTestObj)
	throws RemoteException {
		int status = rmapi.JniCancelDiagTest(serverWwnObj, sysPortWwnObj,
				diagTestObj);

		diagTestObj.setCallStatus(status);

		if (DEBUG)
			System.out.println("RmiCancelDiagTest. Status: " + status);

		return diagTestObj;
	}

	@Override
	public DiagnosticTest RmiGetDiagTestStatus(Wwn serverWwnObj,
			Wwn sysPortWwnObj, DiagnosticTest diagTestObj)
	throws RemoteException {
		int status = rmapi.JniGetDiagTestStatus(serverWwnObj, sysPortWwnObj,
				diagTestObj);

		diagTestObj.setCallStatus(status);

		if (DEBUG)
			System.out.println("RmiGetDiagTestStatus. Status: " + status);

		return diagTestObj;
	}

	@Override
	public DPortTest RmiRunDPortTest(Wwn serverWwnObj, Wwn sysPortWwnObj,
			DPortTest diagnosticTestInfoObj) throws RemoteException {
		int status = rmapi.JniRunDPortTest(serverWwnObj, sysPortWwnObj,
				diagnosticTestInfoObj);
		diagnosticTestInfoObj.setRmStatus(status);
		if (DEBUG)
			System.out.println("RmiRunDPortTest. Status: " + status);

		return diagnosticTestInfoObj;
	}

	@Override
	public DPortTest RmiCancelDPortTest(Wwn serverWwnObj, Wwn sysPortWwnObj,
			DPortTest diagnosticTestInfoObj) throws RemoteException {
		int status = rmapi.JniCancelDPortTest(serverWwnObj, sysPortWwnObj,
				diagnosticTestInfoObj);
		diagnosticTestInfoObj.setRmStatus(status);
		if (DEBUG)
			System.out.println("RmiCancelDPortTest. Status: " + status);

		return diagnosticTestInfoObj;
	}

	@Override
	public DPortTest RmiGetDPortTestStatus(Wwn serverWwnObj,
			Wwn sysPortWwnObj, DPortTest diagnosticTestInfoObj)
	throws RemoteException {
		int status = rmapi.JniGetDPortTestStatus(serverWwnObj, sysPortWwnObj,
				diagnosticTestInfoObj);
		diagnosticTestInfoObj.setRmStatus(status);
		if (DEBUG)
			System.out.println("RmiGetDPortTestStatus. Status: " + status);

		return diagnosticTestInfoObj;
	}

	@Override
	public DiagnosticTest RmiGetFTRTestStatus(Wwn serverWwnObj,
			Wwn sysPortWwnObj, DiagnosticTest diagTestObj)
	throws RemoteException {
		int status = rmapi.JniGetFTRTestStatus(serverWwnObj, sysPortWwnObj,
				diagTestObj);
		if (DEBUG)
			System.out.println("RmiGetFTRTestStatus. Status: " + status);

		return diagTestObj;
	}

	@Override
	public PciRegisters RmiReadPciRegisters(Wwn serverWwnObj,
			Wwn sysPortWwnObj) throws RemoteException {
		PciRegisters pciObj = new PciRegisters();

		int status = rmapi.JniReadPciRegisters(serverWwnObj, sysPortWwnObj,
				pciObj);
		pciObj.setCallStatus(status);

		if (DEBUG)
			System.out.println("RmiReadPciRegisters. Status: " + status);

		return pciObj;
	}

	@Override
	public WakeupParams RmiGetWakeupParams(Wwn serverWwnObj,
			Wwn sysPortWwnObj) throws RemoteException {
		WakeupParams wakeupParams = new WakeupParams();

		int status = rmapi.JniGetWakeupParams(serverWwnObj, sysPortWwnObj,
				wakeupParams);
		wakeupParams.setCallStatus(status);

		if (DEBUG)
			System.out.println("RmiGetWakeupParams. Status: " + status);

		return wakeupParams;
	}

	@Override
	public ArrayList RmiGetLoadListParams(Wwn serverWwnObj,
			Wwn sysPortWwnObj) throws RemoteException {
		ArrayList listOfLoadListEntries = new ArrayList();

		int status = rmapi.JniGetLoadListParams(serverWwnObj, sysPortWwnObj,
				listOfLoadListEntries);

		if (DEBUG)
			System.out.println("RmiGetLoadListParams. Status: " + status);

		return listOfLoadListEntries;
	}

	@Override
	public int RmiDoDiscoveryNow() throws RemoteException {
		if (DEBUG)
			System.out.println("RmiDoDiscoveryNow.");

		return rmapi.JniDoDiscoveryNow();
	}

	@Override
	public int RmiKillDiscoveryCycle() throws RemoteException {
		if (DEBUG)
			System.out.println("RmiKillDiscoveryCycle.");

		return rmapi.JniKillDiscoveryCycle();
	}

	@Override
	public long RmiGetLocalIpAddress() throws RemoteException {
		if (DEBUG)
			System.out.println("RmiGetLocalIpAddress.");

		return rmapi.JniGetLocalIpAddress();
	}

	@Override
	public String RmiGetLocalHostName() throws RemoteException {
		if (DEBUG)
			System.out.println("RmiGetLocalHostName.");

		return rmapi.JniGetLocalHostName();
	}

	@Override
	public ArrayList RmiGetLoopMap(Wwn serverWwnObj, Wwn sysPortWwnObj)
	throws RemoteException {
		ArrayList loopMap = new ArrayList();

		int status = rmapi.JniGetLoopMap(serverWwnObj, sysPortWwnObj, loopMap);

		if (DEBUG)
			System.out.println("RmiGetLoopMap. Status: " + status);

		return loopMap;
	}

	@Override
	public GenericInt RmiGetBeaconState(Wwn serverWwnObj, Wwn sysPortWwnObj)
	throws RemoteException {
		GenericInt beaconStateObj = new GenericInt();

		int status = rmapi.JniGetBeaconState(serverWwnObj, sysPortWwnObj,
				beaconStateObj);
		beaconStateObj.setCallStatus(status);

		if (DEBUG)
			System.out.println("RmiGetBeaconState");

		return beaconStateObj;
	}

	@Override
	public int RmiChangeBeaconState(Wwn serverWwnObj, Wwn sysPortWwnObj,
			GenericInt beaconStateObj) throws RemoteException {
		if (DEBUG)
			System.out.println("RmiChangeBeaconState");
		return rmapi.JniChangeBeaconState(serverWwnObj, sysPortWwnObj,
				beaconStateObj);
	}

	@Override
	public int RmiGenerateDump(Wwn serverWwnObj, Wwn sysPortWwnObj)
	throws RemoteException {
		if (DEBUG)
			System.out.println("RmiGenerateDump");
		return rmapi.JniGenerateDump(serverWwnObj, sysPortWwnObj);
	}

	@Override
	public int RmiDeleteDumpFiles(Wwn serverWwnObj, Wwn sysPortWwnObj)
	throws RemoteException {
		if (DEBUG)
			System.out.println("RmiDeleteDumpFiles");
		return rmapi.JniDeleteDumpFiles(serverWwnObj, sysPortWwnObj);
	}

	@Override
	public String RmiGetDumpDirectory(Wwn serverWwnObj, Wwn sysPortWwnObj)
	throws RemoteException {
		if (DEBUG)
			System.out.println("RmiGetDumpDirectory");
		return rmapi.JniGetDumpDirectory(serverWwnObj, sysPortWwnObj);
	}

	@Override
	public int RmiSetDumpRetentionCount(Wwn serverWwnObj, Wwn sysPortWwnObj,
			int retentionCount) throws RemoteException {
		if (DEBUG)
			System.out.println("RmiSetDumpFileRetentionCount");
		return rmapi.JniSetDumpRetentionCount(serverWwnObj, sysPortWwnObj,
				retentionCount);
	}

	@Override
	public GenericInt RmiGetDumpRetentionCount(Wwn serverWwnObj,
			Wwn sysPortWwnObj) throws RemoteException {
		// instantiate generic integer wrapper
		GenericInt drCountObj = new GenericInt();

		// retrieve dump retention count
		int status = rmapi.JniGetDumpRetentionCount(serverWwnObj,
				sysPortWwnObj, drCountObj);

		// set call status
		drCountObj.setCallStatus(status);

		return drCountObj;
	}

	@Override
	public HbaVPDInfo RmiGetVPD(Wwn serverWwnObj, Wwn sysPortWwnObj)
	throws RemoteException {
		if (DEBUG)
			System.out.println("RmiGetVPD");

		HbaVPDInfo vpdInfo = new HbaVPDInfo();

		rmapi.JniGetVPD(serverWwnObj, sysPortWwnObj, vpdInfo);

		return vpdInfo;
	}

	@Override
	public int RmiGetAuthenticationCfg(byte[] hbaWWN, byte[] hbaPortWWN,
			byte[] CfgFileName, boolean is64Bit, ArrayList authenclientList)
	throws RemoteException {

		ArrayList authenidlist = new ArrayList();

		int status = rmapi.JniGetAuthenticationCfg(hbaWWN, hbaPortWWN,
				CfgFileName, is64Bit, authenidlist);

		return status;
	}

	@Override
	public int RmiGetAuthenticationCfgV2(byte[] hbaWWN, byte[] hbaPortWWN, byte[] CfgFileName,
		 byte[] initiatorName, ArrayList targetIdList, byte requestType, int authType)throws RemoteException {

		int status = rmapi.JniGetAuthenticationCfgV2(hbaWWN, hbaPortWWN,
				CfgFileName,initiatorName, targetIdList, requestType,
				authType);

		return status;
	}
		
 	@Override
	public int RmiGetAuthenPassWord(byte[] hbaWWN, byte[] hbaPortWWN,
			byte[] CfgFileName, ArrayList authenCfglist)
	throws RemoteException {

		int status = rmapi.JniGetAuthenPassWord(hbaWWN, hbaPortWWN,
				CfgFileName, authenCfglist);

		return status;
	}

	@Override
	public int RmiGetAuthenticationSecret(byte[] hbAnywareSessionID,
			byte[] CfgFileName, ArrayList authenCfglist, int authentType,
			byte iniMod) throws RemoteException {

		int status = rmapi.JniGetAuthenticationSecret(hbAnywareSessionID,
				CfgFileName, authenCfglist, authentType, iniMod);

		return status;
	}

	@Override
	public int RmiSetAuthenticationCfg(byte[] hbaWWN, byte[] hbaPortWWN,
			byte[] CfgFileName, int timeOutVal, int authentPolicy,
			int autenIndex, int targetMordAuthLevel, int iniModelAuthLevel,
			int authentProtocol, String authentID, boolean discAuthen,
			int remoteAuthTarget, int autenlevelPrecedence, byte[] remoteServerIPAdd)
	throws RemoteException {

		return rmapi.JniSetAuthenticationCfg(hbaWWN, hbaPortWWN,
				CfgFileName, timeOutVal, authentPolicy, autenIndex,
				targetMordAuthLevel, iniModelAuthLevel, authentProtocol,
				authentID, discAuthen, remoteAuthTarget, autenlevelPrecedence, remoteServerIPAdd);
	}

	@Override
	public int RmiSetAuthenticationCfgV2(byte[] hbAnywareSessionID,
			byte[] CfgFileName, ArrayList authenCfglist)
	throws RemoteException {

		return rmapi.JniSetAuthenticationCfgV2(hbAnywareSessionID,
				CfgFileName, authenCfglist);
	}

	@Override
	public int RmiDeleteAuthenticationCfg(byte[] hbAnywareSessionID,
			byte[] CfgFileName, byte[] tagetWwn, int iniModel, int authentCfg, byte[] remoteServerIPAdd)
	throws RemoteException {

		return rmapi.JniDeleteAuthenticationCfg(hbAnywareSessionID,
				CfgFileName, tagetWwn, iniModel, authentCfg, remoteServerIPAdd);
	}

	@Override
	public int RmiDeleteAuthenticationCfgV2(byte[] hbAnywareSessionID,
			byte[] CfgFileName, ArrayList authenCfglist,
			byte iniMod) throws RemoteException {

		return rmapi.JniDeleteAuthenticationCfgV2(
				hbAnywareSessionID, CfgFileName, authenCfglist, iniMod);
	}

	@Override
	public int RmiInitiateAuthentication(byte[] hbAnywareSessionID,
			byte[] CfgFileName, byte[] authenInitiatorName)
	throws RemoteException {
		return rmapi.JniInitiateAuthentication(hbAnywareSessionID,
				CfgFileName, authenInitiatorName);
	}

	@Override
	public int RmiSetAuthenPassWord(byte[] hbAnywarSessionID,
			byte[] CfgFileName, byte[] initiatorName, byte[] newPasswrd,
			int newPwdLen, int authenTyp, byte[] targetWwn, int mutualChap,
			int reset, int defaultPwd) throws RemoteException {

		return rmapi.JniSetAuthenPassWord(hbAnywarSessionID, 
				CfgFileName, initiatorName, newPasswrd,newPwdLen, authenTyp, targetWwn, mutualChap, reset, defaultPwd);
	}

	@Override
	public int RmiSetAuthenticationSecret(byte[] hbAnywarSessionID,
			byte[] CfgFileName, ArrayList authent, int iniModAthen)
	throws RemoteException {

		return rmapi.JniSetAuthenticationSecret(hbAnywarSessionID,
				CfgFileName, authent, iniModAthen);
	}

	@Override
	public int RmiGetAuthState(byte[] hbAnywarSessionID,
			byte[] CfgFileName, boolean is64Bit, ArrayList authenState,
			int targetObjNum) throws RemoteException {
		return rmapi.JniGetAuthState(hbAnywarSessionID, CfgFileName, is64Bit,
				authenState, targetObjNum);
	}

	@Override
	public HbaAuthenticateTemplate RmiGetAuthConfigList(
			byte[] hbAnywareSessionid, byte[] cfgFileName) throws RemoteException {
		
		HbaAuthenticateTemplate hbaAuthenticateTemp = new HbaAuthenticateTemplate();
		int status = rmapi.JniGetAuthConfigList(hbAnywareSessionid,
				cfgFileName, hbaAuthenticateTemp);

		hbaAuthenticateTemp.setCallStatus(status);
		return hbaAuthenticateTemp;
	}

	@Override
	public int RmiPersistAuthConfig(byte[] rmSessionId, byte[] hbaCfgFileName)
			throws RemoteException {
		return rmapi.JniPersistAuthConfig(rmSessionId, hbaCfgFileName);
	}

	@Override
	public int RmiDeleteAuthenticationCfgObj(byte[] rmSessionID,
			byte[] CfgFileName) throws RemoteException {
		return rmapi.JniDeleteAuthenticationCfgObj(rmSessionID, CfgFileName);
	}

	@Override
	public int RmiGetUdevName(byte[] hbAnywareSessionID, byte[] rmConfig,
			int targetObjHandle, LunInfo lInfo) throws RemoteException {
		return rmapi.JniGetUdevName(hbAnywareSessionID, rmConfig,
				targetObjHandle, lInfo);
	}

	@Override
	public int RmiMpGetUdevName(byte[] hbAnywareSessionID, byte[] rmConfig,
			int lunNodeHandle, MultipulseTemplate hbaMultipulsetemp) throws RemoteException {
		return rmapi.JniMpGetUdevName(hbAnywareSessionID, rmConfig,
				lunNodeHandle, hbaMultipulsetemp);
	}

	@Override
	public int RmiGetMpHostEnabled(byte[] hbAnywareSessionID,
			byte[] rmConfig) throws RemoteException {
		return rmapi.JniGetMpHostEnabled(hbAnywareSessionID, rmConfig);
	}

	@Override
	public int RmiGetMpAdapterNumber(byte[] hbAnywareSessionID,
			byte[] rmConfig) throws RemoteException {
		return rmapi.JniGetMpAdapterNumber(hbAnywareSessionID, rmConfig);
	}

	@Override
	public MultipulseTemplate RmiMpGetHeartbeatIntervals(
			byte[] hbAnywareSessionID)throws RemoteException {
		MultipulseTemplate hbaMultipulsetemp = new MultipulseTemplate();
		int status = rmapi.JniMpGetHeartbeatIntervals(
				hbAnywareSessionID, hbaMultipulsetemp);
		hbaMultipulsetemp.setCallStatus(status);
		return hbaMultipulsetemp;
	}

	@Override
	public int RmiMpSetHeartbeatIntervals(
			byte[] hbAnywareSessionID, int getTimeInterval, int singleTimeInterval)throws RemoteException {
		return rmapi.JniMpSetHeartbeatIntervals(
				hbAnywareSessionID, getTimeInterval, singleTimeInterval);
	}

	@Override
	public int RmiMpRemovePathFromRoute(byte[] hbAnywareSessionID,
			byte[] rmcfgFileObj, byte[] routeName, int propertyArrayHandle)throws RemoteException {
		return rmapi.JniMpRemovePathFromRoute(hbAnywareSessionID, rmcfgFileObj, routeName, propertyArrayHandle);
	}

	@Override
	public int RmiMpMakePathPrimaryPath(byte[] hbAnywareSessionID, byte[] rmcfgFileObj,
			byte[] routeName, int initiatorHandle, byte[] targetWWPN,
			int targetLHbaLunNum)throws RemoteException {
		return rmapi.JniMpMakePathPrimaryPath(hbAnywareSessionID, rmcfgFileObj, routeName,
				initiatorHandle, targetWWPN, targetLHbaLunNum);
	}

	@Override
	public MultipulseTemplate RmiMpGetPathStatus(byte[] hbAnywareSessionID,
			byte[] rmcfgFileObj, byte[] pathName, int targetHandle)throws RemoteException {
		MultipulseTemplate hbaMultipulsetemp = new MultipulseTemplate();
		int status = rmapi.JniMpGetPathStatus(hbAnywareSessionID,
				rmcfgFileObj, pathName, targetHandle, hbaMultipulsetemp);
		hbaMultipulsetemp.setCallStatus(status);
		return hbaMultipulsetemp;
	}

	@Override
	public int RmiMpSetPathStatus(
			byte[] hbAnywareSessionID, byte[] rmcfgFileObj, byte[] pathNameObj,
			int pathProperty, byte[] rmRouteName, int setValue,
			int initHandle, boolean forceUpdateFlag)throws RemoteException {
		return rmapi.JniMpSetPathStatus(hbAnywareSessionID, rmcfgFileObj, pathNameObj, pathProperty,
				rmRouteName, setValue, initHandle, forceUpdateFlag);
	}

	@Override
	public MultipulseTemplate RmiMpGetPathInfo(byte[] hbAnywareSessionID,
			byte[] rmcfgFileObj, byte[] pathName, int targetHandle)throws RemoteException {
		MultipulseTemplate hbaMultipulsetemp = new MultipulseTemplate();
		int status = rmapi.JniMpGetPathInfo(hbAnywareSessionID,
				rmcfgFileObj, pathName, targetHandle, hbaMultipulsetemp);
		hbaMultipulsetemp.setCallStatus(status);
		return hbaMultipulsetemp;
	}

	@Override
	public int RmiMpSetRouteCntrl(
			byte[] hbAnywareSessionID, byte[] rmcfgFileName,
			byte[] rmRouteName, int initHandle, int activeControl,
			int useCntrl, int autoFailbackCntrl, int lunMapCntrl)throws RemoteException {
		return rmapi.JniMpSetRouteCntrl(hbAnywareSessionID, rmcfgFileName, rmRouteName, initHandle,
				activeControl, useCntrl, autoFailbackCntrl, lunMapCntrl);
	}

	@Override
	public MultipulseTemplate RmiMpGetRouteCntrl(
			byte[] hbAnywareSessionID, byte[] rmcfgFileName, int targetHandle)throws RemoteException {
		MultipulseTemplate hbaMultipulsetemp = new MultipulseTemplate();
		 int status = rmapi.JniMpGetRouteCntrl(hbAnywareSessionID,
				rmcfgFileName, targetHandle, hbaMultipulsetemp);
		hbaMultipulsetemp.setCallStatus(status);
		return hbaMultipulsetemp;
	}

	@Override
	public int RmiMpDeleteRoute(byte[] hbAnywareSessionID,
			byte[] rmcfgFileName, byte[] rmRouteName, int targetHandle)throws RemoteException {
		return rmapi.JniMpDeleteRoute(hbAnywareSessionID, rmcfgFileName, rmRouteName, targetHandle);
	}

	@Override
	public MultipulseTemplate RmiMpIsPathTargetARouteTarget(
			byte[] hbAnywareSessionID, byte[] rmcfgFileName,
			int targetHandle)throws RemoteException {
		MultipulseTemplate hbaMultipulsetemp = new MultipulseTemplate();
		int status = rmapi.JniMpIsPathTargetARouteTarget(hbAnywareSessionID,
				rmcfgFileName, targetHandle, hbaMultipulsetemp);
		hbaMultipulsetemp.setCallStatus(status);
		return hbaMultipulsetemp;
	}

	@Override
	public MultipulseTemplate RmiGetMpRouteConfig(
			byte[] hbAnywareSessionID, byte[] rmcfgFileName, int targetHandle)throws RemoteException {
		MultipulseTemplate hbaMultipulsetemp = new MultipulseTemplate();
		int status = rmapi.JniGetMpRouteConfig(hbAnywareSessionID,
				rmcfgFileName, targetHandle, hbaMultipulsetemp);
		hbaMultipulsetemp.setCallStatus(status);
		return hbaMultipulsetemp;
	}

	@Override
	public MultipulseTemplate RmiGetHostMpConfig(byte[] hbAnywareSessionID,
			byte[] rmcfgFileName)throws RemoteException {
		MultipulseTemplate hbaMultipulsetemp = new MultipulseTemplate();
		int status = rmapi.JniGetHostMpConfig(hbAnywareSessionID,
				rmcfgFileName, hbaMultipulsetemp);
		hbaMultipulsetemp.setCallStatus(status);
		return hbaMultipulsetemp;
	}

	@Override
	public MultipulseTemplate RmiGetTargetMpRouteInfo(
			byte[] hbAnywareSessionID,
			byte[] rmcfgFileName,
			byte[] rmrouteName,
			int targetHandle,
			int targetProperty,
			int booleanReturn,
			boolean booleanReturn1)throws RemoteException {
		MultipulseTemplate hbaMultipulsetemp = new MultipulseTemplate();
		int status = rmapi.JniGetTargetMpRouteInfo(hbAnywareSessionID,
				rmcfgFileName, rmrouteName, targetHandle,
				targetProperty, booleanReturn, hbaMultipulsetemp, booleanReturn1);
		hbaMultipulsetemp.setCallStatus(status);
		return hbaMultipulsetemp;
	}

	@Override
	public int RmiImportMpPath(byte[] hbAnywareSessionID, byte[] rmcfgFileName,
			byte[] filePath, int routeHandle)throws RemoteException {
		return rmapi.JniImportMpPath(hbAnywareSessionID, rmcfgFileName, filePath, routeHandle);
	}

	@Override
	public int RmiExportMpPath(byte[] hbAnywareSessionID, byte[] rmcfgFileName,
			byte[] routeName, int Export_Route)throws RemoteException {
		return rmapi.JniExportMpPath(hbAnywareSessionID, rmcfgFileName, routeName, Export_Route);
	}

	@Override
	public int RmiMpAddPathToRoute(
			byte[] hbAnywareSessionID,
			byte[] rmcfgFileName,
			int targetHandle)throws RemoteException {
		return rmapi.JniMpAddPathToRoute(hbAnywareSessionID,
				rmcfgFileName, targetHandle);
	}

	@Override
	public int RmiMpCreateRoute(byte[] hbAnywareSessionID,
			int rmRouteName1,
			byte[] hbaInitatorWWNN, int intator_hba,
			byte[] hbaInitatorPortWWPN, int initatorPort_hba, byte[] cfgFileName,
			int targetHandle, byte[] initaiatorRouteName, int initiatorproperty,
			int directive, int noOfRetries, int lunMapfail, int failovermode, 
			int waitFailbackdelay, int autoFailback, int noOfInitTargetFailed, int logErrorIoType)throws RemoteException {
		return rmapi.JniMpCreateRoute(hbAnywareSessionID, rmRouteName1, hbaInitatorWWNN,
				intator_hba, hbaInitatorPortWWPN, initatorPort_hba,
				cfgFileName, targetHandle, initaiatorRouteName,
				initiatorproperty, directive, noOfRetries,
				lunMapfail, failovermode, waitFailbackdelay, autoFailback,
				noOfInitTargetFailed, logErrorIoType);
	}

	@Override
	public String RmiGetWindowsJnlpURL() throws RemoteException {

		String url;
		String regValue = "";
		String jnlpValue = "";
		String paramValue = "";

		regValue = queryRegistryForDirectory(WEB_SERVER_DIRECTORY);
		if (regValue == null)
			return null;

		// massage the registry string to add '\'
		jnlpValue = preparePath(regValue);

		// getWebStartURLfromJNLP never returns null; it returns an empty string when no matching
		// line is found or the file cannot be read.
		url = getWebStartURLfromJNLP(jnlpValue);
		if (DEBUG)
			System.out.println("RmiGetWindowsJnlpURL: " + url);

		// An empty result, whether from a missing file or from no matching argument line, is
		// reported as null rather than as an empty string.
		if (url.length() > 0)
			return url;
		else
			return null;
	}

	@Override
	public String RmiGetWindowsDumpDirectory() throws RemoteException {
		String dir;
		String regValue = "";

		dir = queryRegistryForDirectory(HBANYWARE_INSTALL_DIRECTORY);

		if (DEBUG)
			System.out.println("RmiGetWindowsDumpDirectory: " + dir);

		if (dir != null && dir.length() > 0)
			return dir;
		else
			return null;
	}

	@Override
	public String RmiGetWindowsLocalModeOnlyValue() throws RemoteException {
		String dword;
		String regValue = "";

		dword = queryRegistryForDword(HBANYWARE_LOCAL_MODE_ONLY);

		if (DEBUG)
			System.out.println("RmiGetWindowsLocalModeOnlyValue: " + dword);

		if (dword != null && dword.length() > 0)
			return dword;
		else
			return null;
	}

	@Override
	public boolean RmiIsBootTypeConfigured(Wwn serverWwnObj, Wwn sysPortWwnObj, int bootType)
	throws RemoteException {
		return rmapi.JniIsBootTypeConfigured(serverWwnObj, sysPortWwnObj,bootType);
	}

	@Override
	public BootParams RmiGetBootParams(Wwn serverWwnObj, Wwn sysPortWwnObj, int firmwareFlag) throws RemoteException {
		if (DEBUG)
			System.out.println("RmiGetBootParams");

		// instantiate boot parameters wrapper
		BootParams bootParamsObj = new BootParams(firmwareFlag);

		// one boot device for firmware flag 2, otherwise eight
		for (int i = 0; i < (firmwareFlag == 2 ? 1 : 8); i++)
			bootParamsObj.getBootDevices().add(new BootDeviceParams());

		// The same firmwareFlag goes to the native call as well as to the BootParams constructor,
		// so the pre-sized list and the native side use the same value.
		int status = rmapi.JniGetBootParams(serverWwnObj, sysPortWwnObj,
				bootParamsObj, firmwareFlag);
		bootParamsObj.setCallStatus(status);

		return bootParamsObj;
	}

	@Override
	public int RmiSetBootParams(Wwn serverWwnObj, Wwn sysPortWwnObj, BootParams bootParmsObj, int firmwareFlag)
	throws RemoteException {
		return rmapi.JniSetBootParams(serverWwnObj, sysPortWwnObj, bootParmsObj, firmwareFlag);
	}

	@Override
	public HbaDigitalDiagnostics RmiGetSffData(Wwn serverWwnObj, Wwn sysPortWwnObj, boolean issueOBCommand)
	throws RemoteException {
		if (DEBUG)
			System.out.println("RmiGetSffData");

		// instantiate SFF wrapper
		HbaDigitalDiagnostics sffObj = new HbaDigitalDiagnostics();

		// retrieve SFF data
		int status = rmapi.JniGetSffData(serverWwnObj, sysPortWwnObj, sffObj,
				issueOBCommand);

		// set call status
		sffObj.setCallStatus(status);

		return sffObj;
	}

	@Override
	public WWNMgmtInfo RmiReadWWN(Wwn serverWwnObj, Wwn sysPortWwnObj,
			int wwnType, boolean issueOBCommand) throws RemoteException {
		if (DEBUG)
			System.out.println("RmiReadWWN");

		// instantiate WWN wrapper
		WWNMgmtInfo wwnObj = new WWNMgmtInfo();

		// retrieve WWN data
		int status = rmapi.JniReadWWN(serverWwnObj, sysPortWwnObj, wwnObj,
				wwnType, issueOBCommand);

		// set call status
		wwnObj.setCallStatus(status);

		return wwnObj;
	}

	@Override
	public WWNMgmtInfo RmiChangeWWN(Wwn serverWwnObj, Wwn sysPortWwnObj,
			Wwn targetPortWwnObj, Wwn vPortWwnObj, int wwnType,
			boolean persist) throws RemoteException {
		if (DEBUG)
			System.out.println("RmiChangeWWN");

		// instantiate WWN wrapper
		WWNMgmtInfo wwnObj = new WWNMgmtInfo();

		// modify WWN data
		int status = rmapi.JniChangeWWN(serverWwnObj, sysPortWwnObj,
				targetPortWwnObj, vPortWwnObj, wwnObj, wwnType, persist);

		// set call status
		wwnObj.setCallStatus(status);

		return wwnObj;
	}

	@Override
	public HbaAttributes RmiGetNpivSupport(Wwn serverWwnObj, Wwn sysPortWwnObj)
	throws RemoteException {
		if (DEBUG)
			System.out.println("RmiGetNpivSupport");

		// instantiate Adapter Attributes wrapper
		HbaAttributes adpAttrsObj = new HbaAttributes();

		// determine if NPIV is supported
		int status = rmapi
				.JniGetNpivSupport(serverWwnObj, sysPortWwnObj, adpAttrsObj);

		// set call status
		adpAttrsObj.setCallStatus(status);

		if (DEBUG)
			System.out
					.println("RmiGetNpivSupport status="
							+ Integer.toString(status));

		return adpAttrsObj;
	}

	@Override
	public GenericInt RmiGetVportCount(Wwn serverWwnObj, Wwn sysPortWwnObj)
	throws RemoteException {
		// instantiate generic integer wrapper object
		GenericInt vportCountObj = new GenericInt();

		// retrieve virtual port count
		int status = rmapi.JniGetVportCount(serverWwnObj, sysPortWwnObj,
				vportCountObj);

		// set call status
		vportCountObj.setCallStatus(status);

		return vportCountObj;
	}

	@Override
	public VportInfo RmiGetVportInfo(Wwn serverWwnObj, Wwn sysPortWwnObj,
			Wwn targetPortWwnObj) throws RemoteException {
		if (DEBUG)
			System.out.println("RmiGetVportInfo");

		// instantiate virtual port information wrapper object
		VportInfo vportObj = new VportInfo();

		// retrieve virtual port information
		int status = rmapi.JniGetVportInfo(serverWwnObj, sysPortWwnObj,
				targetPortWwnObj, vportObj);

		// set call status
		vportObj.setCallStatus(status);

		if (DEBUG)
			System.out.println("RmiGetVportInfo status="
					+ Integer.toString(status));

		return vportObj;
	}

	@Override
	public VportCreateInfo RmiCreateVport(Wwn serverWwnObj, Wwn sysPortWwnObj,
			VportCreateInfo vportInfoObj) throws RemoteException {
		// instantiate virtual port creation wrapper object
		VportCreateInfo vportObj = new VportCreateInfo();

		// synchronize virtual port information data
		vportInfoObj.sync(vportObj);

		// create a virtual port
		int status = rmapi.JniCreateVport(serverWwnObj, sysPortWwnObj,
				vportObj);

		// set call status
		vportObj.setCallStatus(status);

		return vportObj;
	}

	@Override
	public int RmiDeleteVport(Wwn serverWwnObj, Wwn sysPortWwnObj,
			Wwn targetPortWwnObj) throws RemoteException {
		return rmapi
				.JniDeleteVport(serverWwnObj, sysPortWwnObj, targetPortWwnObj);
	}

	@Override
	public CeeInfo RmiGetMenloParams(Wwn serverWwnObj, Wwn sysPortWwnObj,
			boolean issueOBCommand) throws RemoteException {
		if (DEBUG)
			System.out.println("RmiGetMenloParams");

		// instantiate CEE wrapper
		CeeInfo ceeObj = new CeeInfo();

		// retrieve CEE parameters
		int status = rmapi.JniGetMenloParams(serverWwnObj, sysPortWwnObj,
				ceeObj, issueOBCommand);

		// set call status
		ceeObj.setCallStatus(status);

		return ceeObj;
	}

	@Override
	public CeeAddnlInfo RmiGetMenloAddnlParams(Wwn serverWwnObj,
			Wwn sysPortWwnObj, boolean issueOBCommand) throws RemoteException {
		if (DEBUG)
			System.out.println("RmiGetMenloAddnlParams");

		// instantiate CEE wrapper
		CeeAddnlInfo ceeObj = new CeeAddnlInfo();

		// retrieve CEE parameters
		int status = rmapi.JniGetMenloAddnlParams(serverWwnObj, sysPortWwnObj,
				ceeObj, issueOBCommand);

		// set call status
		ceeObj.setCallStatus(status);

		return ceeObj;
	}

	@Override
	public FcoePgGetInfo RmiGetEtsPgParams(Wwn serverWwnObj, Wwn sysPortWwnObj,
			boolean issueOBCommand) throws RemoteException {
		if (DEBUG)
			System.out.println("RmiGetEtsPgParams");

		// instantiate FCoE PGR wrapper
		FcoePgGetInfo fcoePgrObj = new FcoePgGetInfo();

		// retrieve FCoE PG parameters
		int status = rmapi.JniGetEtsPgParams(serverWwnObj, sysPortWwnObj,
				fcoePgrObj, issueOBCommand);

		// set call status
		fcoePgrObj.setCallStatus(status);

		return fcoePgrObj;
	}

	@Override
	public int RmiSetMenloParam(Wwn serverWwnObj, Wwn sysPortWwnObj, int paramIndex,
			int setValue) throws RemoteException {
		return rmapi.JniSetMenloParam(serverWwnObj, sysPortWwnObj, paramIndex,
				setValue);
	}

	@Override
	public int RmiSetEtsPgParams(Wwn serverWwnObj, Wwn sysPortWwnObj,
			FcoePgInfo fcoePgrObj) throws RemoteException {
		return rmapi.JniSetEtsPgParams(serverWwnObj, sysPortWwnObj, fcoePgrObj);
	}

	@Override
	public FcoeFipInfo RmiGetFcoeFipsParams(Wwn serverWwnObj, Wwn sysPortWwnObj,
			boolean issueOBCommand) throws RemoteException {
		if (DEBUG)
			System.out.println("RmiGetFcoeFipsParams");

		// instantiate FIP wrapper
		FcoeFipInfo fcoeFipsObj = new FcoeFipInfo();

		// retrieve FIP parameters
		int status = rmapi.JniGetFcoeFipsParams(serverWwnObj, sysPortWwnObj,
				fcoeFipsObj, issueOBCommand);

		// set call status
		fcoeFipsObj.setCallStatus(status);

		return fcoeFipsObj;
	}

	@Override
	public int RmiSetFcoeFipsParams(Wwn serverWwnObj, Wwn sysPortWwnObj,
			FcoeFipInfo fcoeFipsObj) throws RemoteException {
		return rmapi.JniSetFcoeFipsParams(serverWwnObj, sysPortWwnObj,
				fcoeFipsObj);
	}

	@Override
	public int RmiMenloDownload(Wwn serverWwnObj, Wwn sysPortWwnObj,
			String fileName) throws RemoteException {
		return rmapi.JniMenloDownload(serverWwnObj, sysPortWwnObj, fileName);
	}

	@Override
	public int RmiValidateWwn(Wwn serverWwnObj) throws RemoteException {
		return rmapi.JniValidateWwn(serverWwnObj);
	}

	@Override
	public HbaFeature RmiGetHbaFeature(Wwn serverWwnObj, Wwn sysPortWwnObj,
			int featureNumber) throws RemoteException {
		System.out.println("RmiGetHbaFeature");

		// instantiate HBA Feature wrapper
		HbaFeature hbaFeatureObj = new HbaFeature();

		int status = rmapi.JniGetHbaFeature(serverWwnObj, sysPortWwnObj,
				hbaFeatureObj, featureNumber);

		// set call status
		hbaFeatureObj.setCallStatus(status);

		System.out.println("RmiGetHbaFeature status=" + Integer.toString(status));

		return hbaFeatureObj;
	}

	@Override
	public HbaFeature RmiGetHbaFeatureList(Wwn serverWwnObj, Wwn sysPortWwnObj)
	throws RemoteException {
		System.out.println("RmiGetHbaFeatureList");

		// instantiate HBA Feature wrapper
		HbaFeature hbaFeatureObj = new HbaFeature();

		int status = rmapi.JniGetHbaFeatureList(serverWwnObj, sysPortWwnObj,
				hbaFeatureObj);

		// set call status
		hbaFeatureObj.setCallStatus(status);

		System.out.println("RmiGetHbaFeatureList status=" + Integer.toString(status));

		return hbaFeatureObj;
	}

	@Override
	public VMHostInfo RmiGetVMHostInfo(Wwn serverWwnObj,
			Wwn sysPortWwnObj) throws RemoteException {
		System.out.println("JniGetVMHostInfo");
		VMHostInfo vmHostObj = new VMHostInfo();
		rmapi.JniGetVMHostInfo(serverWwnObj, sysPortWwnObj, vmHostObj);
		return vmHostObj;
	}

	@Override
	public VMInfo RmiGetVMachineInfo(Wwn serverWwnObj,
			Wwn sysPortWwnObj, String vmName) throws RemoteException {
		System.out.println("JniGetVMHostInfo");
		VMInfo vmObj = new VMInfo();
		rmapi.JniGetVMachineInfo(serverWwnObj, sysPortWwnObj, vmName, vmObj);
		return vmObj;
	}

	@Override
	public ArrayList RmiGetVMachineList(Wwn serverWwnObj,
			Wwn sysPortWwnObj) throws RemoteException {
		System.out.println("JniGetVMHostInfo");
		ArrayList vmList = new ArrayList();
		rmapi.JniGetVMachineList(serverWwnObj, sysPortWwnObj, vmList);
		return vmList;
	}

	@Override
	public ArrayList RmiGetVPortListFromVM(Wwn serverWwnObj,
			Wwn sysPortWwnObj, String vmName) throws RemoteException {
		System.out.println("JniGetVMHostInfo");
		ArrayList vportList = new ArrayList();
		rmapi.JniGetVPortListFromVM(serverWwnObj, sysPortWwnObj, vmName,
				vportList);
		return vportList;
	}

	@Override
	public String RmiGetVMachineFromVPort(Wwn serverWwnObj,
			Wwn sysPortWwnObj, VportInfo vportObj) throws RemoteException {
		System.out.println("JniGetVMHostInfo");
		return (rmapi.JniGetVMachineFromVPort(serverWwnObj, sysPortWwnObj,
				vportObj));
	}

	@Override
	public VMInfo RmiGetVMachineInfoFromVPort(Wwn serverWwnObj,
			Wwn sysPortWwnObj, VportInfo vportObj) throws RemoteException {
		System.out.println("JniGetVMHostInfo");
		VMInfo vmObj = new VMInfo();
		rmapi.JniGetVMachineInfoFromVPort(serverWwnObj, sysPortWwnObj,
				vportObj, vmObj);
		return vmObj;
	}

	@Override
	public IscsiTargetList RmiIscsiGetTargetList(Wwn serverWwnObj,
			Mac macAddressObj) throws RemoteException {
		IscsiTargetList targetListObj = new IscsiTargetList();
		int status = rmapi.JniIscsiGetTargetList(serverWwnObj, macAddressObj,
				targetListObj);
		targetListObj.setCallStatus(status);
		return targetListObj;
	}

	@Override
	public IscsiIpEntityList RmiIscsiGetSendTargetPortalList(Wwn serverWwnObj,
			Mac macAddressObj) throws RemoteException {
		IscsiIpEntityList ipEntityListObj = new IscsiIpEntityList();
		int status = rmapi.JniIscsiGetSendTargetPortalList(serverWwnObj,
				macAddressObj, ipEntityListObj);
		ipEntityListObj.setCallStatus(status);
		return ipEntityListObj;
	}

	@Override
	public IscsiSessionList RmiIscsiGetSessionList(Wwn serverWwnObj,
			Mac macAddressObj, IscsiSessionList iscsiSessionList)
	throws RemoteException {
		IscsiSessionList iscsiSessionObj = new IscsiSessionList(
				iscsiSessionList.getTargetName());
		int status = rmapi.JniIscsiGetSessionList(serverWwnObj,
				macAddressObj, iscsiSessionObj);
		iscsiSessionObj.setCallStatus(status);
		return iscsiSessionObj;
	}

	@Override
	public IscsiSessionInfo RmiIscsiGetSessionInfo(Wwn serverWwnObj,
			Mac macAddressObj, IscsiSessionListEntry iscsiSessionListEntryObj,
			IscsiSessionInfo  iscsiSessionInfoObj) throws RemoteException {
		int status = rmapi.JniIscsiGetSessionInfo(serverWwnObj,
				macAddressObj, iscsiSessionListEntryObj, iscsiSessionInfoObj);
		iscsiSessionInfoObj.setCallStatus(status);
		return iscsiSessionInfoObj;
	}

	@Override
	public IscsiSendTargetPortalProperties RmiIscsiGetSendTargetPortalProperties(
			Wwn serverWwnObj, Mac macObj, IscsiIpEntity entity)
	throws RemoteException {
		IscsiSendTargetPortalProperties iscsiSendTargetPortalPropertiesObj = new IscsiSendTargetPortalProperties();
		int status = rmapi.JniIscsiGetSendTargetPortalProperties(serverWwnObj,
				macObj, entity, iscsiSendTargetPortalPropertiesObj);
		iscsiSendTargetPortalPropertiesObj.setCallStatus(status);
		return iscsiSendTargetPortalPropertiesObj;
	}

	@Override
	public int RmiIscsiSetSessionBootState(Wwn serverWwnObj, Mac macObj,
			IscsiSessionInfo destBootSession, GenericInt newState) throws RemoteException {
		return rmapi.JniIscsiSetSessionBootState(serverWwnObj, macObj,
				destBootSession, newState);
	}

	@Override
	public int RmiIscsiSetPortBootEnable(Wwn serverWwnObj, Mac macObj,
			GenericInt newState) throws RemoteException {
		return rmapi.JniIscsiSetPortBootEnable(serverWwnObj, macObj, newState);
	}

	@Override
	public int RmiIscsiSetSnsState(Wwn serverWwnObj, Mac macObj, int snsState) throws RemoteException {
		return rmapi.JniIscsiSetSnsState(serverWwnObj, macObj, snsState);
	}

	@Override
	public int RmiIscsiSetTargetPortalProperties(Wwn serverWwnObj,
			Mac macObj, IscsiTargetListEntry targetObj,
			IscsiIpEntity portalObj) throws RemoteException {
		return rmapi.JniIscsiSetTargetPortalProperties(serverWwnObj, macObj,
				targetObj, portalObj);
	}

	@Override
	public Mac RmiIscsiGetSnsState(Wwn serverWwnObj, Mac macObj)
	throws RemoteException {
		int status = rmapi.JniIscsiGetSnsState(serverWwnObj, macObj);
		macObj.setCallStatus(status);
		return macObj;
	}

	@Override
	public IscsiIpEntityList RmiIscsiGetSnsList(Wwn serverWwnObj, Mac macObj)
	throws RemoteException {
		IscsiIpEntityList  listObj = new IscsiIpEntityList();
		int status = rmapi.JniIscsiGetSnsList(serverWwnObj, macObj, listObj);
		listObj.setCallStatus(status);
		return listObj;
	}

	@Override
	public IscsiIpEntityList RmiIscsiGetTargetPortalList(Wwn serverWwnObj,
			Mac macObj, IscsiTargetInfo targetListObj) throws RemoteException {
		IscsiIpEntityList ipEntityObj = new IscsiIpEntityList();
		int status = rmapi.JniIscsiGetTargetPortalList(serverWwnObj, macObj,
				targetListObj, ipEntityObj);
		ipEntityObj.setCallStatus(status);
		return ipEntityObj;
	}

	@Override
	public int RmiIscsiDiscoveriSNSServersViaDHCP(Wwn serverWwnObj, Mac macObj)
	throws RemoteException {
		return rmapi.JniIscsiDiscoveriSNSServersViaDHCP(serverWwnObj, macObj);
	}

	@Override
	public int RmiIscsiAddTarget(Wwn serverWwnObj, Mac macObj,
			IscsiTargetListEntry targetListObj, IscsiTargetInfo target)
	throws RemoteException {
		return rmapi
				.JniIscsiAddTarget(serverWwnObj, macObj, targetListObj, target);
	}

	@Override
	public int RmiIscsiTargetLogin(Wwn serverWwnObj, Mac macObj,
			IscsiTargetListEntry targetObj, IscsiTargetInfo targetInfo)
	throws RemoteException {
		return rmapi.JniIscsiTargetLogin(serverWwnObj, macObj, targetObj,
				targetInfo);
	}

	@Override
	public int RmiIscsiTargetLogout(Wwn serverWwnObj, Mac macObj,
			IscsiSessionInfo  sessionObj) throws RemoteException {
		return rmapi.JniIscsiTargetLogout(serverWwnObj, macObj, sessionObj);
	}

	@Override
	public int RmiIscsiAddSendTargetPortal(Wwn serverWwnObj, Mac macObj,
			IscsiIpEntity portalObj, IscsiSendTargetPortalProperties propObj)
	throws RemoteException {
		return rmapi.JniIscsiAddSendTargetPortal(serverWwnObj, macObj,
				portalObj, propObj);
	}

	@Override
	public int RmiIscsiAddSns(Wwn serverWwnObj, Mac macObj, IscsiIpEntity snsObj)
	throws RemoteException {
		return rmapi.JniIscsiAddSns(serverWwnObj, macObj, snsObj);
	}

	@Override
	public int RmiIscsiPingIpAddress(Wwn serverWwnObj, Mac macObj,
			IscsiIpEntity targetObj) throws RemoteException {
		return rmapi.JniIscsiPingIpAddress(serverWwnObj, macObj, targetObj);
	}

	@Override
	public int RmiIscsiRemoveTarget(Wwn serverWwnObj, Mac macObj,
			IscsiTargetListEntry targetObj) throws RemoteException {
		return rmapi.JniIscsiRemoveTarget(serverWwnObj, macObj, targetObj);
	}

	@Override
	public int RmiIscsiRemoveSendTargetPortal(Wwn serverWwnObj, Mac macObj,
			IscsiIpEntity targetObj) throws RemoteException {
		return rmapi
				.JniIscsiRemoveSendTargetPortal(serverWwnObj, macObj, targetObj);
	}

	@Override
	public int RmiIscsiRemoveSns(Wwn serverWwnObj, Mac macObj,
			IscsiIpEntity targetObj) throws RemoteException {
		return rmapi.JniIscsiRemoveSns(serverWwnObj, macObj, targetObj);
	}

	@Override
	public IscsiInitiatorProperties RmiIscsiGetInitiatorProperties(
			Wwn serverWwnObj, Mac macObj) throws RemoteException {
		IscsiInitiatorProperties initProperties = new IscsiInitiatorProperties();
		int status = rmapi.JniIscsiGetInitiatorProperties(serverWwnObj, macObj,
				initProperties);
		initProperties.setCallStatus(status);
		return initProperties;
	}

	@Override
	public IscsiTargetInfo RmiIscsiGetTargetProperties(Wwn serverWwnObj,
			Mac macObj, IscsiTargetListEntry targetObj) throws RemoteException {
		IscsiTargetInfo targetProperties = new IscsiTargetInfo();
		int status = rmapi.JniIscsiGetTargetProperties(serverWwnObj, macObj,
				targetObj, targetProperties);
		targetProperties.setCallStatus(status);
		return targetProperties;
	}

	@Override
	public int RmiIscsiSetTargetProperties(Wwn serverWwnObj, Mac macObj,
			IscsiTargetInfo targetObj) throws RemoteException {
		return rmapi.JniIscsiSetTargetProperties(serverWwnObj, macObj, targetObj);
	}

	@Override
	public int RmiIscsiSetSendTargetPortalProperties(Wwn serverWwnObj,
			Mac macObj, IscsiIpEntity portalObj,
			IscsiSendTargetPortalProperties oldProperties)
	throws RemoteException {
		return rmapi.JniIscsiSetSendTargetPortalProperties(serverWwnObj, macObj,
				portalObj, oldProperties);
	}

	@Override
	public int RmiIscsiSetInitiatorProperties(Wwn serverWwnObj,
			Mac macObj, IscsiInitiatorProperties targetObj)
	throws RemoteException {
		return rmapi.JniIscsiSetInitiatorProperties(serverWwnObj, macObj, targetObj);
	}

	@Override
	public IscsiInitiatorDefaultLoginOptions RmiIscsiGetInitiatorDefaultLoginOptions(
			Wwn serverWwnObj, Mac macObj) throws RemoteException {
		IscsiInitiatorDefaultLoginOptions loginOptionsObj = new IscsiInitiatorDefaultLoginOptions();
		int status = rmapi.JniIscsiGetInitiatorDefaultLoginOptions(serverWwnObj,
				macObj, loginOptionsObj);
		loginOptionsObj.setCallStatus(status);
		return loginOptionsObj;
	}

	@Override
	public IscsiTargetInfo RmiIscsiGetTargetLoginAuthProperties(
			Wwn serverWwnObj, Mac macObj, IscsiTargetListEntry targetObj)
	throws RemoteException {
		IscsiTargetInfo target = new IscsiTargetInfo();
		int status = rmapi.JniIscsiGetTargetLoginAuthProperties(serverWwnObj,
				macObj, targetObj, target);
		target.setCallStatus(status);
		return target;
	}

	@Override
	public int RmiIscsiSetTargetLoginAuthProperties(Wwn serverWwnObj,
			Mac macObj, IscsiTargetInfo target) throws RemoteException {
		return rmapi
				.JniIscsiSetTargetLoginAuthProperties(serverWwnObj, macObj, target);
	}

	@Override
	public IscsiLunInfo RmiGetIscsiLunAttributes(Wwn appServerWwnObj,
			Mac hbaMacObj, String targetName, IscsiLunInfo lunIDObj)
	throws RemoteException {
		// instantiate iSCSI Lun information wrapper object
		IscsiLunInfo lunInfoObj = new IscsiLunInfo();

		// synchronize Lun information data
		lunIDObj.sync(lunInfoObj);

		// retrieve Lun Information
		int status = rmapi.JniGetIscsiLunAttributes(appServerWwnObj, hbaMacObj,
				targetName, lunInfoObj);

		// set call status
		lunInfoObj.setCallStatus(status);

		return lunInfoObj;
	}

	@Override
	public ArrayList RmiGetIscsiLunList(Wwn serverWwnObj, Mac macObj,
			String name) throws RemoteException {
		ArrayList lunObj = new ArrayList();
		rmapi.JniGetIscsiLunList(serverWwnObj, macObj, name, lunObj);
		return lunObj;
	}

	@Override
	public IscsiHbaAttributes RmiGetIscsiHbaAttributes(Wwn serverWwnObj,
			Mac macObj) throws RemoteException {
		IscsiHbaAttributes iscsiHbaAttribute = new IscsiHbaAttributes();
		int status = rmapi.JniGetIscsiHbaAttributes(serverWwnObj, macObj,
				iscsiHbaAttribute);
		iscsiHbaAttribute.setCallStatus(status);
		return iscsiHbaAttribute;
	}

	@Override
	public IscsiPortAttributes RmiGetIscsiPortAttributes(Wwn serverWwnObj,
			Mac macObj) throws RemoteException {
		IscsiPortAttributes hbaPortAtt = new IscsiPortAttributes();
		int status = rmapi.JniGetIscsiPortAttributes(serverWwnObj, macObj,
				hbaPortAtt);
		hbaPortAtt.setCallStatus(status);
		return hbaPortAtt;
	}

	@Override
	public int RmiSetQOSInfo(Wwn serverWwnObj, Mac macObj, int raiseLowatt,
			QosInfo qosInfo) throws RemoteException {
		if (DEBUG)
			System.out.println("RmiSetQOSInfo");
		return rmapi.JniSetQOSInfo(serverWwnObj, macObj, raiseLowatt, qosInfo);
	}

	@Override
	public QosInfo RmiGetQOSInfo(Wwn serverWwnObj, Mac macObj)
	throws RemoteException {
		QosInfo qosInfo = new QosInfo();
		int status = rmapi.JniGetQOSInfo(serverWwnObj, macObj, qosInfo);
		qosInfo.setCallStatus(status);
		if (DEBUG)
			System.out.println("RmiGetQOSInfo");
		return qosInfo;
	}

	@Override
	public PortState RmiGetPortState(Wwn serverWwnObj, Mac macObj)
	throws RemoteException {
		PortState portState = new PortState();
		int status = rmapi.JniGetPortState(serverWwnObj, macObj, portState);
		portState.setCallStatus(status);
		if (DEBUG)
			System.out.println("RmiGetPortState");
		return portState;
	}

	@Override
	public int RmiSetPortState(Wwn serverWwnObj, Wwn macObj, PortState portState)
	throws RemoteException {
		if (DEBUG)
			System.out.println("RmiSetPortState");
		return rmapi.JniSetPortState(serverWwnObj, macObj, portState);
	}

	@Override
	public IscsiPortStatistics RmiIscsiGetPortStatistics(Wwn serverWwnObj,
			Mac macObj) throws RemoteException {
		IscsiPortStatistics portStatistics = new IscsiPortStatistics();
		int status = rmapi.JniIscsiGetPortStatistics(serverWwnObj, macObj,
				portStatistics);
		portStatistics.setCallStatus(status);
		return portStatistics;
	}

	@Override
	public IscsiNicConfig RmiGetIscsiNicConfig(Wwn serverWwnObj, Mac macObj)
	throws RemoteException {
		IscsiNicConfig nicConfig = new IscsiNicConfig();
		int status = rmapi.JniGetIscsiNicConfig(serverWwnObj, macObj, nicConfig);
		nicConfig.setCallStatus(status);
		if (DEBUG)
			System.out.println("RmiGetIscsiNicConfig");
		return nicConfig;
	}

	@Override
	public int RmiSetIscsiNicConfig(Wwn serverWwnObj, Mac macObj,
			IscsiNicConfig nicConfig) throws RemoteException {
		if (DEBUG)
			System.out.println("RmiSetIscsiNicConfig");
		return rmapi.JniSetIscsiNicConfig(serverWwnObj, macObj, nicConfig);
	}

	@Override
	public ArrayList RmiGetIscsiRoutingTable(Wwn serverWwnObj, Mac macObj)
	throws RemoteException {
		ArrayList routingTable = new ArrayList();
		rmapi.JniGetIscsiRoutingTable(serverWwnObj, macObj, routingTable);
		return routingTable;
	}

	@Override
	public int RmiAddOrDeleteRoute(Wwn serverWwnObj, Mac macObj,
			RoutingInfo routeInfo, int action) throws RemoteException {
		if (DEBUG)
			System.out.println("RmiAddOrDeleteRoute");
		return rmapi.JniAddOrDeleteRoute(serverWwnObj, macObj, routeInfo, action);
	}

	@Override
	public ArrayList RmiGetIscsiArpTable(Wwn serverWwnObj, Mac macObj)
	throws RemoteException {
		ArrayList arpTable = new ArrayList();
		rmapi.JniGetIscsiArpTable(serverWwnObj, macObj, arpTable);
		return arpTable;
	}

	@Override
	public int RmiAddOrDeleteArp(Wwn serverWwnObj, Mac macObj,
			ArpInfo arpInfo, int action) throws RemoteException {
		if (DEBUG)
			System.out.println("RmiAddOrDeleteArp");
		return rmapi.JniAddOrDeleteArp(serverWwnObj, macObj, arpInfo, action);
	}

	@Override
	public CnaCeeInfo RmiGetCnaCeeInfo(Wwn serverWwnObj, Wwn macObj,
			int appMode, boolean getFirmParams) throws RemoteException {
		CnaCeeInfo  outCeeInfoObj = new CnaCeeInfo();
		int status = rmapi.JniGetCnaCeeInfo(serverWwnObj, macObj,outCeeInfoObj, appMode,
				getFirmParams);
		if (status == 0) {
			return outCeeInfoObj;
		} else {
			return null;
		}
	}

	@Override
	public CnaCeeInfo RmiSetCnaCeeInfo(Wwn serverWwnObj, Wwn portWWn, CnaCeeInfo ceeInfo, int appMode)
	throws RemoteException {
		CnaCeeInfo ceeInfoClone =  new CnaCeeInfo(ceeInfo);
		int status = rmapi.JniSetCnaCeeInfo(serverWwnObj, portWWn, ceeInfo, appMode);
		if (status != 0) {
			return null;
		} else {
			ceeInfoClone.getDCBXObj().setCommitStatus(
					ceeInfo.getDCBXObj().getCommitStatus());
			ceeInfoClone.getLLDPObj().setCommitStatus(
					ceeInfo.getLLDPObj().getCommitStatus());
			ceeInfoClone.getPfcConfig().setCommitStatus(
					ceeInfo.getPfcConfig().getCommitStatus());
			ceeInfoClone.getTlvConfig()[0].setCommitStatus(
					ceeInfo.getTlvConfig()[0].getCommitStatus());
			ceeInfoClone.getTlvConfig()[1].setCommitStatus(
					ceeInfo.getTlvConfig()[1].getCommitStatus());
			ceeInfoClone.getPriorityGroupConfig().setCommitStatus(
					ceeInfo.getPriorityGroupConfig().getCommitStatus());
		}
		return ceeInfo;
	}

	/**
	 * Worker thread that copies everything a child process writes to standard output into an
	 * in-memory StringWriter. The query helpers start it before waiting on the process and read
	 * the result only after join.
	 */
	static class StreamReader extends Thread {
		private InputStream is;
		private StringWriter sw;

		StreamReader(InputStream is) {
			this.is = is;
			sw = new StringWriter();
		}

		@Override
		public void run() {
			try {
				int c;
				// InputStream.read returns one byte as a value from 0 to 255, and
				// StringWriter.write(int) stores that value as a char code. The output is
				// therefore kept byte for byte, with no charset decoding.
				while ((c = is.read()) != -1) {
					sw.write(c);
				}
			} catch (IOException e) {
				// An IOException ends the capture quietly. Text read up to that point stays in the
				// writer.
				;
			}
		}

		/**
		 * The result is complete only once the thread has finished, which is why both query
		 * helpers call join before using it.
		 */
		String getResult() {
			return sw.toString();
		}
	}

	/**
	 * Runs a registry query command and returns the text that follows REG_SZ in its output,
	 * trimmed. It returns null when the marker is absent or when anything throws, including the
	 * exec call or an interrupted wait.
	 */
	public static String queryRegistryForDirectory(String command) {
		int index;
		String output;
		java.lang.Process p = null;
		StreamReader reader = null;

		try {
			if ((p = Runtime.getRuntime().exec(command)) == null)
				return null;

			if ((reader = new StreamReader(p.getInputStream())) == null)
				return null;

			// The reader starts before waitFor so the child's output is drained while the child
			// runs. A child that filled the pipe buffer would otherwise block, and waitFor would
			// never return. The join after waitFor makes sure every byte has reached the
			// StringWriter before getResult is called.
			reader.start();
			p.waitFor();
			reader.join();

			output = reader.getResult();

			if ((index = output.indexOf(REGSTR_TOKEN)) == -1)
				return null;

			// For example, an output line such as "PathWWWRoot    REG_SZ    C:\site" yields
			// "C:\site". Only the first REG_SZ occurrence counts, and everything after it,
			// including later lines, is kept before trimming.
			return (output.substring(index + REGSTR_TOKEN.length()).trim());
		} catch (Exception e) {
			// Any exception collapses to null, so callers cannot tell a missing key from a failed
			// process.
			return null;
		}
	}

	/**
	 * Same flow as queryRegistryForDirectory, but it searches for REG_DWORD, so the two helpers
	 * never read each other's value types.
	 */
	public static String queryRegistryForDword(String command) {
		int index;
		String output;
		java.lang.Process p = null;
		StreamReader reader = null;

		try {
			if ((p = Runtime.getRuntime().exec(command)) == null)
				return null;

			if ((reader = new StreamReader(p.getInputStream())) == null)
				return null;

			reader.start();
			p.waitFor();
			reader.join();

			output = reader.getResult();

			if ((index = output.indexOf(REGDWORD_TOKEN)) == -1)
				return null;

			// For example, a line such as "LocalModeOnly    REG_DWORD    0x1" yields the string
			// "0x1".
			return (output.substring(index + REGDWORD_TOKEN.length()).trim());
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	public ArrayList RmiGetDumpFileNames(Wwn serverWwnObj, Wwn sysPortWwnObj,
			ArrayList dumpFileNames) throws RemoteException {
		if (DEBUG)
			System.out.println("RmiGetDumpFileNames");
		rmapi.JniGetDumpFileNames(serverWwnObj, sysPortWwnObj, dumpFileNames);
		return dumpFileNames;
	}

	@Override
	public Integer RmiGetDumpFiles(Wwn serverWwnObj, Wwn sysPortWwnObj,
			ArrayList dumpFileNames, Integer fileIndex, StringBuffer fileBuffer)
			throws RemoteException {
		if (DEBUG)
			System.out.println("RmiGetDumpFile");
		return rmapi.JniGetDumpFiles(serverWwnObj, sysPortWwnObj,
				dumpFileNames, fileIndex, fileBuffer);
	}

	@Override
	public BEEventLogInfo RmiGetBEEventLogInfo(Wwn serverWwnObj, Mac macObj)
			throws RemoteException {
		if (DEBUG)
			System.out.println("RmiGetBEEventLogInfo");
		BEEventLogInfo eventLogInfo = new BEEventLogInfo();
		int status = rmapi.JniGetBEEventLogInfo(serverWwnObj, macObj,
				eventLogInfo);
		eventLogInfo.setCallStatus(status);
		return eventLogInfo;
	}

	@Override
	public int RmiSetBEEventLogModuleInfo(Wwn serverWwnObj, Mac macObj,
			BEEventLogModuleInfo moduleInfo) throws RemoteException {
		if (DEBUG)
			System.out.println("RmiSetBEEventLogModuleInfo");
		return rmapi.JniSetBEEventLogModuleInfo(serverWwnObj, macObj,
				moduleInfo);
	}

	@Override
	public int RmiSetBEEventLogTraceLevel(Wwn serverWwnObj, Mac macObj,
			int traceParam1, int traceParam2, int traceParam3,
			int traceParam4, int traceParam5) throws RemoteException {
		if (DEBUG)
			System.out.println("RmiSetBEEventLogTraceLevel");
		return rmapi.JniSetBEEventLogTraceLevel(serverWwnObj, macObj,
				traceParam1, traceParam2, traceParam3, traceParam4,
				traceParam5);
	}

	@Override
	public int RmiSetBEEventLogDefault(Wwn serverWwnObj, Mac macObj)
			throws RemoteException {
		if (DEBUG)
			System.out.println("RmiSetBEEventLogDefault");
		return rmapi.JniSetBEEventLogDefault(serverWwnObj, macObj);
	}

	@Override
	public int RmiGenerateEfdDump(Wwn serverWwnObj, Mac macObj, int dumpType)
			throws RemoteException {
		if (DEBUG)
			System.out.println("RmiGenerateEfdDump");
		return rmapi.JniGenerateEfdDump(serverWwnObj, macObj, dumpType);
	}

	@Override
	public LicenseKeyList RmiGetAdapterLicenseInfoFromFile(String fileName)
			throws RemoteException {
		if (DEBUG)
			System.out.println("RmiGetAdapterLicenseInfoFromFile");
		LicenseKeyList licenseKeyList = new LicenseKeyList();
		int status = rmapi.JniGetAdapterLicenseInfoFromFile(
				licenseKeyList.getLicenseKeyArrayList(), fileName);
		licenseKeyList.setCallStatus(status);
		return licenseKeyList;
	}

	@Override
	public ArrayList RmiGetAdapterLicenseInfo(Wwn serverWwnObj,
			Wwn sysPortWwnObj) throws RemoteException {
		if (DEBUG)
			System.out.println("RmiGetAdapterLicenseInfo");
		ArrayList licenseInfoList = new ArrayList();
		rmapi.JniGetAdapterLicenseInfo(serverWwnObj, sysPortWwnObj,
				licenseInfoList);
		return licenseInfoList;
	}

	@Override
	public int RmiInstallAdapterLicenseKey(Wwn serverWwnObj,
			Wwn sysPortWwnObj, String licenseKey) throws RemoteException {
		return rmapi.JniInstallAdapterLicenseKey(serverWwnObj, sysPortWwnObj,
				licenseKey);
	}

	@Override
	public GenericStringWrapper RmiGetLicenseAdapterID(Wwn serverWwnObj,
			Wwn sysPortWwnObj) throws RemoteException {
		if (DEBUG)
			System.out.println("RmiGetAdapterPortAttributes");
		GenericStringWrapper adapterIdObj = new GenericStringWrapper();
		int status = rmapi.JniGetLicenseAdapterID(serverWwnObj, sysPortWwnObj,
				adapterIdObj);
		adapterIdObj.setCallStatus(status);
		return adapterIdObj;
	}

	@Override
	public ArrayList RmiGetAdapterPersonalityInfo(Wwn serverWwnObj,
			Wwn sysPortWwnObj) throws RemoteException {
		if (DEBUG)
			System.out.println("RmiGetAdapterPersonalityInfo");
		ArrayList personalityList = new ArrayList();
		rmapi.JniGetAdapterPersonalityInfo(serverWwnObj, sysPortWwnObj,
				personalityList);
		return personalityList;
	}

	@Override
	public int RmiChangeAdapterPersonality(Wwn serverWwnObj,
			Wwn sysPortWwnObj, String personality) throws RemoteException {
		return rmapi.JniChangeAdapterPersonality(serverWwnObj, sysPortWwnObj,
				personality);
	}

	@Override
	public VFInfo RmiGetVirtualFunctionProperties(Wwn serverWwnObj,
			Mac macObj, Mac vfMacObj) throws RemoteException {
		VFInfo vfInfo = new VFInfo();
		int status = rmapi.JniGetVirtualFunctionProperties(serverWwnObj,
				macObj, vfMacObj, vfInfo);
		vfInfo.setCallStatus(status);
		if (DEBUG)
			System.out.println("RmiGetVirtualFunctionProperties");
		return vfInfo;
	}

	@Override
	public int RmiSetSRIOVState(Wwn serverWwnObj, Wwn sysPortWwnObj,
			GenericInt sriovState) throws RemoteException {
		if (DEBUG)
			System.out.println("RmiSetSRIOVState");
		return rmapi.JniSetSRIOVState(serverWwnObj, sysPortWwnObj, sriovState);
	}

	@Override
	public int RmiSetVEPAState(Wwn serverWwnObj, Wwn sysPortWwnObj,
			GenericInt vepaState) throws RemoteException {
		if (DEBUG)
			System.out.println("RmiSetVEPAState");
		return rmapi.JniSetVEPAState(serverWwnObj, sysPortWwnObj, vepaState);
	}

	@Override
	public int RmiSetConfPortSpeed(Wwn serverWwnObj, Wwn sysPortWwnObj,
			String portSpeed) throws RemoteException {
		if (DEBUG)
			System.out.println("RmiSetConfPortSpeed");
		return rmapi.JniSetConfPortSpeed(serverWwnObj, sysPortWwnObj,
				portSpeed);
	}

	@Override
	public int RmiSetFwParams(Wwn serverWwnObj, Wwn sysPortWwnObj,
			String paramName, String paramValue) throws RemoteException {
		if (DEBUG)
			System.out.println("RmiSetFwParams");
		return rmapi.JniSetFwParams(serverWwnObj, sysPortWwnObj, paramName,
				paramValue);
	}

	@Override
	public int RmiGetFwParams(Wwn serverWwnObj, Wwn sysPortWwnObj,
			ArrayList fwParams) throws RemoteException {
		if (DEBUG)
			System.out.println("RmiGetFwParams");
		return rmapi.JniGetFwParams(serverWwnObj, sysPortWwnObj, fwParams);
	}

	@Override
	public ChannelInfo RmiGetChannelInfo(Wwn serverWwnObj, Wwn sysPortWwnObj,
			boolean issueOBCommand) throws RemoteException {
		if (DEBUG)
			System.out.println("RmiGetChannelInfo");
		ChannelInfo channelInfo = new ChannelInfo();
		int status = rmapi.JniGetChannelInfo(serverWwnObj, sysPortWwnObj,
				channelInfo, issueOBCommand);
		channelInfo.setCallStatus(status);
		return channelInfo;
	}

	@Override
	public int RmiSetChannelMgmtState(Wwn serverWwnObj, Wwn sysPortWwnObj,
			GenericInt mgmtState, GenericInt mgmtState1) throws RemoteException {
		if (DEBUG)
			System.out.println("RmiSetChannelMgmtState");
		return rmapi.JniSetChannelMgmtState(serverWwnObj, sysPortWwnObj,
				mgmtState, mgmtState1);
	}

	@Override
	public ChannelInfo RmiSetChannelInfo(Wwn serverWwnObj, Wwn sysPortWwnObj,
			ChannelInfo channelInfo, int channelIndex, boolean persist)
			throws RemoteException {
		int status = rmapi.JniSetChannelInfo(serverWwnObj, sysPortWwnObj,
				channelInfo, channelIndex, persist);
		channelInfo.setCallStatus(status);
		return channelInfo;
	}

	@Override
	public AdapterConfigInfo RmiGetAdapterConfigInfo(Wwn serverWwnObj,
			Wwn sysPortWwnObj) throws RemoteException {
		if (DEBUG)
			System.out.println("RmiGetAdapterConfigInfo");
		AdapterConfigInfo configInfo = new AdapterConfigInfo();
		int status = rmapi.JniGetAdapterConfigInfo(serverWwnObj,
				sysPortWwnObj, configInfo);
		configInfo.setCallStatus(status);
		return configInfo;
	}

	@Override
	public AdapterConfigInfo RmiSetAdapterConfigInfo(Wwn serverWwnObj,
			Wwn sysPortWwnObj, AdapterConfigInfo configInfo)
			throws RemoteException {
		int status = rmapi.JniSetAdapterConfigInfo(serverWwnObj,
				sysPortWwnObj, configInfo);
		configInfo.setCallStatus(status);
		return configInfo;
	}

	@Override
	public int RmiSetAriFuncs(Wwn serverWwnObj, Wwn sysPortWwnObj,
			int ariFuncs) throws RemoteException {
		return rmapi.JniSetAriFuncs(serverWwnObj, sysPortWwnObj, ariFuncs);
	}

	@Override
	public int RmiSetAdapterConfigDefaults(Wwn serverWwnObj, Wwn sysPortWwnObj)
			throws RemoteException {
		return rmapi.JniSetAdapterConfigDefaults(serverWwnObj, sysPortWwnObj);
	}

	@Override
	public boolean RmiRunningInVM() throws RemoteException {
		if (DEBUG)
			System.out.println("RmiRunningInVM");
		return rmapi.JniRunningInVM();
	}

	/**
	 * Doubles every backslash in a path. For example, C:\a\b becomes C:\\a\\b. The loop moves the
	 * text before each backslash into jnlpValue and appends two backslashes. It then continues on
	 * the rest of the string, kept in paramValue, which is appended once no backslash remains.
	 */
	public static String preparePath(String regValue) {
		int finished = 0;
		String regSubValue = "";
		String jnlpValue = "";
		String paramValue = "";
		String tokenValue = regValue;

		// Each pass shortens tokenValue to the part after the backslash it just handled, so the
		// loop ends after as many passes as there are backslashes.
		int ndx = tokenValue.indexOf('\\');
		while (ndx != -1) {
			regSubValue = tokenValue.substring(0, ndx);
			jnlpValue += regSubValue;
			jnlpValue += "\\\\";
			paramValue = tokenValue.substring(ndx + 1);
			tokenValue = paramValue;
			ndx = tokenValue.indexOf('\\');
		}
		jnlpValue += paramValue;

		return jnlpValue;
	}

	/**
	 * Returns the text inside the last <argument>…</argument> pair found on any line of
	 * ocmanager.jnlp that does not contain "web". It returns an empty string when no line matches,
	 * or the value found so far when reading stops early.
	 */
	public static String getWebStartURLfromJNLP(String jnlpValue) {
		String url = "";

		try {
			// The file name is joined to the directory with a literal backslash, so this lookup
			// assumes a Windows path form.
			BufferedReader in = null;
			in = new BufferedReader(new FileReader(jnlpValue + "\\ocmanager.jnlp"));
			String str;
			while ((str = in.readLine()) != null) {
				// A line is skipped when it contains "web" anywhere, even if it also holds an
				// argument. Every matching line overwrites url, so the last match in the file
				// wins.
				if ((str.indexOf("web") == -1) && (str.indexOf("<argument>") != -1)) {
					int argSize = 0;
					int beginPos = 0;
					int endPos = 0;
					String start = "<argument>";
					String end = "</argument>";
					beginPos = str.indexOf(start);
					endPos = str.indexOf(end);
					// For example, the line "<argument>abc</argument>" gives beginPos just before
					// "abc" plus the length of the tag, and endPos at the closing tag, so argStr
					// is "abc".
					String argStr = str.substring(beginPos
							+ start.length(), endPos);
					url = argStr;
				}
			}
			in.close();
			in = null;
		} catch (Exception e) {
			// Any failure lands here, including an unreadable file or a line with an opening tag
			// but no closing tag, where endPos is -1 and substring throws. In that case url keeps
			// its last assigned value.
			System.err.println("File input error");
		}

		return url;
	}

	/**
	 * Instance field set to false at construction. Every trace that checks it stays silent unless
	 * the value is changed; some methods print without checking it.
	 */
	boolean DEBUG = false;

	@Override
	public HashMap RmiGetFileInfo(String fileToDownload)
	throws RemoteException {

		HashMap mapFileInfo = new HashMap();

		try {
			String appInstallDir = RmiGetAppInstallDir();
			if (DEBUG)
				System.out.println(" RmiGetFileInfo::file name passed ="
						+ fileToDownload);
			String mPlatform = RmiGetPlatform();
			if (fileToDownload != null) {
				
				String mFilePath = "";
				String mBaseDir = "";
				// On a platform that reports "windows" in any letter case, downloads come from a
				// WebLaunch folder under the install directory, and everywhere else from the
				// install directory itself. The install directory is concatenated without an added
				// separator, so these paths are right only when it already ends with one.
				if (mPlatform != null && mPlatform.equalsIgnoreCase("windows")) {
					//Relative path of downloading file for Windows
					mBaseDir = appInstallDir + "WebLaunch";
					mFilePath = appInstallDir + "WebLaunch" + File.separator +  fileToDownload;
				} else {
					//Relative path of downloading file for Linux
					mBaseDir = appInstallDir;
					mFilePath = appInstallDir +  fileToDownload;
				}

				File mFile = new File(mFilePath);
				// The check confines the requested name to mBaseDir. For example, a name that
				// climbs out through ".." resolves, once canonical, to a path outside the base and
				// is refused just like a missing file.
				if (mFile != null && isWithinDirectory(mBaseDir, mFilePath)
						&& mFile.isFile()) {
					mapFileInfo.put("path", mFile.getAbsolutePath());
					String size = String.valueOf(mFile.length());
					mapFileInfo.put("size", size);
				} else {
					System.out
					.println("RmiGetFileInfo::Unable to find file "
							+ mFilePath);
				}
			}

		} catch (Exception exp) {
			System.out.println("RmiGetFileInfo:: Exception  :" + exp);
		}
		return mapFileInfo;
	}

	@Override
	public String RmiGetMILIVersion() throws RemoteException {
		if (DEBUG)
			System.out.println("RmiGetMILIVersion");
		return rmapi.JniGetMILIVersion();
	}
	
	@Override
	public String RmiGetOCNVersion() throws RemoteException {
		if (DEBUG)
			System.out.println("RmiGetOCNVersion");
		return rmapi.JniGetOCNVersion();
	}

	@Override
	public int RmiGetReport(String fileName, String reportType)
	throws RemoteException {
		
		String appInstallDir = RmiGetAppInstallDir();
		//Report absolute path to be obtained
		String mFilePath = appInstallDir +  fileName;
		if (!isWithinDirectory(appInstallDir, mFilePath))
			return 800;
		return rmapi.JniGetReport(mFilePath, reportType);
	}

	/**
	 * Decides whether filePath resolves inside baseDir by comparing canonical paths. Symbolic
	 * links and "." or ".." segments are resolved before the comparison. It returns false when
	 * either path cannot be made canonical.
	 */
	private static boolean isWithinDirectory(String baseDir, String filePath) {
		try {
			// A null or empty base falls back to ".", which is the server JVM's current working
			// directory.
			String base = new File((baseDir == null || baseDir.length() == 0)
					? "." : baseDir).getCanonicalPath();
			String target = new File(filePath).getCanonicalPath();
			// The trailing separator keeps sibling directories apart. For example, with the base
			// /opt/app, the target /opt/app2/x does not start with "/opt/app/" and is refused,
			// while /opt/app/x is accepted.
			String prefix = base.endsWith(File.separator) ? base : base
					+ File.separator;
			// The base itself also counts as inside, so a path equal to the base directory passes.
			return target.equals(base) || target.startsWith(prefix);
		} catch (IOException e) {
			return false;
		}
	}
	
	@Override
	public int RmiGetReportingStatus() throws RemoteException {

		return rmapi.JniGetReportingStatus();
	}

	@Override
	public TsFcoeFipInfo RmiGetFip(Wwn serverWwnObj,
			Wwn sysPortWwnObj) throws RemoteException {
		TsFcoeFipInfo tsFcoeFipInfoObj = new TsFcoeFipInfo();
		if ((rmapi.JniGetFip(serverWwnObj, sysPortWwnObj,
				tsFcoeFipInfoObj)) == 0)
			return tsFcoeFipInfoObj;
		else
			return null;
	}

	@Override
	public int RmiSetFip(Wwn targetObj, Wwn portObj, TsFcoeFipInfo fipsObj)
	throws RemoteException {
		return rmapi.JniSetFip(targetObj, portObj, fipsObj);
	}

	@Override
	public RemoteByteBuffer RmiGetSanReportFile(String fileName)
	throws RemoteException {

		RemoteByteBuffer buffer = new RemoteByteBuffer();

		String jnlpValue = RmiGetAppInstallDir();
		// This path adds File.separator between the directory and the name, while
		// RmiDeleteSanReportFile joins them directly.
		File file = new File(jnlpValue + File.separator + fileName);
		BufferedInputStream ins = null;
		if ((file != null)
				&& isWithinDirectory(jnlpValue, file.getPath())
				&& (file.exists()) && (file.isFile())) {
			try {
				// The array is sized from file.length() cast to int, and the full array is passed
				// to setBytes whatever the read returned.
				byte[] bytes = new byte[(int) file.length()];
				ins = new BufferedInputStream(new FileInputStream(file));
				ins.read(bytes, 0, bytes.length);
				if (DEBUG)
					ins.close();
				buffer.setBytes(bytes, bytes.length);
				buffer.setCallStatus(0);

				file = null;

			} catch (IOException e) {
				buffer.setCallStatus(174);
				if (DEBUG)
					System.out
					.println("HbanywareRemoteMethods::RmiGetSanReportFile ,  IO exception "
							+ e.getMessage());

			} catch (SecurityException se) {
				buffer.setCallStatus(800);
				if (DEBUG)
					System.out
					.println("HbanywareRemoteMethods::RmiGetSanReportFile ,  Security exception "
							+ se.getMessage());
			} finally {
				// The finally block closes the stream on every path that opened it and logs a
				// failure on close instead of throwing.
				if (ins != null) {
					try {
						ins.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				ins = null;
				file = null;
			}
		} else {
			if (DEBUG)
				System.out
				.println("HbanywareRemoteMethods::RmiGetSanReportFile file is not present ");
			// Three cases share 178: a path outside the install directory, a missing file, and
			// something that exists but is not a regular file.
			buffer.setCallStatus(178);
		}
		return buffer;

	}

	@Override
	public Integer RmiDeleteSanReportFile(String fileName)
	throws RemoteException {
		 
		String jnlpValue = RmiGetAppInstallDir();
		// The file name is appended to the install directory with no separator added, so the name
		// has to carry its own leading separator unless the directory string already ends with
		// one.
		File file = new File(jnlpValue +  fileName);
		if (file != null && isWithinDirectory(jnlpValue, file.getPath())
				&& file.exists()) {
			boolean isDelete = file.delete();
			if (!isDelete) {
				if (DEBUG)
					System.out
					.println("HbanywareRemoteMethods::RmiDeleteSanReportFile::  temp file is Not present or File is not deleted");	
				return 1;
			}
		} else {
			if (DEBUG)
				System.out
				.println("HbanywareRemoteMethods::RmiDeleteSanReportFile::  temp file is Not present or File is not deleted");
			return 1;
		}
		return 0;
	}
	
	@Override
	public int RmiChangeCIMDumpDirectory(Wwn serverWwnObj, Wwn sysPortWwnObj, String dumpDirectory)
	throws RemoteException {
		return rmapi.JniChangeCIMDumpDirectory(serverWwnObj, sysPortWwnObj, dumpDirectory);
	}
	
	@Override
	public int RmiSetPfcThrottle(Wwn serverWwnObj, Wwn sysPortWwnObj, GenericInt throttleValue)
			throws RemoteException {
		if (DEBUG)
			System.out.println("RmiSetPfcThrottle");
		return rmapi.JniSetPfcThrottle(serverWwnObj, sysPortWwnObj, throttleValue);
	}

	@Override
	public int RmiSetVnTagState(Wwn serverWwnObj, Wwn sysPortWwnObj, GenericInt vnTagObj)
			throws RemoteException {
		if (DEBUG)
			System.out.println("RmiSetVnTagState");
		return rmapi.JniSetVnTagState(serverWwnObj, sysPortWwnObj, vnTagObj);
	}
	
	@Override
	public int RmiSetVnTagInfo(Wwn serverWwnObj, Wwn sysPortWwnObj, String vnTagInfo)
			throws RemoteException {
		if (DEBUG)
			System.out.println("RmiSetVnTagInfo");
		return rmapi.JniSetVnTagInfo(serverWwnObj, sysPortWwnObj, vnTagInfo);
	}
	
	@Override
   public String RmiGetIpAddrString(IPInfo ipObj) throws RemoteException {
	   if (DEBUG)
	            System.out.println("JniGetIpAddrString");
	        return rmapi.JniGetIpAddrString(ipObj);

   }

@Override
public boolean  RmiIsIPV6() throws RemoteException {
	
	return rmapi.JniIsIPV6();
}
@Override
	public int RmiDiagSetNvp(Wwn serverWwnObj, Wwn sysPortWwnObj,
			GenericInt lgi) throws RemoteException {
		if (DEBUG)
			System.out.println("RmiSetNvp");
		return rmapi.JniDiagSetNvp(serverWwnObj, sysPortWwnObj, lgi);

	}

	@Override
	public int RmiSetPhyPortSpeedSettings(Wwn serverWwnObj, Wwn sysPortWwnObj,
			String inBuf, int maxDataRate, int minDataRate)
			throws RemoteException {

		return rmapi.JniSetPhyPortSpeedSettings(serverWwnObj, sysPortWwnObj,
				inBuf, maxDataRate, minDataRate);
	}

	@Override
	public int RmiGetLinkReConfigInfo(Wwn serverWwnObj, Wwn sysPortWwnObj,
			LinkReconfigList linkProperty) throws RemoteException {

		return rmapi.JniGetLinkReConfigInfo(serverWwnObj, sysPortWwnObj,
				linkProperty);
	}
	
	@Override
	public int RmiSetLinkReConfigInfo(Wwn serverWwnObj, Wwn sysPortWwnObj,
			int maxDataRate, int minDataRate) throws RemoteException {

		return rmapi.JniSetLinkReConfigInfo(serverWwnObj, sysPortWwnObj,
				maxDataRate, minDataRate);
	}
	
	@Override
	public GenericInt RmiGetCnaDcbAvailability(Wwn serverWwnObj, Wwn sysPortWwnObj)
			throws RemoteException {
		GenericInt lgi = new GenericInt();

		lgi.setCallStatus(rmapi.JniGetCnaDcbAvailability(serverWwnObj, sysPortWwnObj,
				lgi));

		if (DEBUG)
			System.out.println("RmiGetCnaDcbAvailability");

		return lgi;
		
	
	}
	
	@Override
	public void RmiSkyhawkMockupEnabled() throws RemoteException {
		if (DEBUG)
			System.out.println("RmiSkyhawkMockupEnabled");

		
		rmapi.JniSkyhawkMockupEnabled();
		
	
	}
		
	@Override
	public PriorityLevelInfo RmiGetPriorityLevelList(Wwn serverWwnObj, Wwn sysPortWwnObj) throws RemoteException {
		if (DEBUG)
			System.out.println("RmiGetPriorityLevelList");
		PriorityLevelInfo info = new PriorityLevelInfo();
		info.setCallStatus(rmapi.JniGetPriorityLevelList(serverWwnObj, sysPortWwnObj, info));
		return info;
	}
	
	@Override
	public int RmiSetXlanePriority(Wwn serverWwnObj, Wwn sysPortWwnObj, long xLanePriorityValue) throws RemoteException {
		if (DEBUG)
			System.out.println("RmiSetXlanePriority");
		return rmapi.JniSetXlanePriority(serverWwnObj, sysPortWwnObj, xLanePriorityValue);
	}

   @Override
   public int RmiResetPortStatistics(Wwn serverWwnObj, Wwn sysPortWwnObj) throws RemoteException
   {
	   return rmapi.JniResetPortStatistics(serverWwnObj, sysPortWwnObj);
   }

@Override
public int RmiSystemLog(Wwn serverWwnObj, Wwn sysPortWwnObj,
		int logLevel, String logMessage) throws RemoteException {
	if (DEBUG)
		System.out.println("RmiSystemLog");
		return rmapi.JniSystemLog(serverWwnObj, sysPortWwnObj, logLevel, logMessage);

	
}

}
