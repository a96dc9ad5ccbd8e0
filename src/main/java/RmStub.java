/*
 * Routes each management request either to a native bridge or to fixed placeholder results, chosen
 * once by the mode value passed to the constructor. In standard mode most methods forward their
 * arguments unchanged to the RmApiJni instance built in the constructor and return its result as
 * is. A few file and platform tasks go to static Support helpers, and remote file transfers use
 * the static rmiapi field whatever the mode. In stub mode the switch-based methods return
 * constants (0, the empty string, null, true or false) without touching their arguments, and any
 * other mode value falls through each switch to the default return after it. Methods that call
 * rmapi without a switch need an instance built in standard mode, because only that mode creates
 * rmapi.
 */
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;

public class RmStub
{
  /**
   * Remote endpoint shared by every instance because it is static. This class never assigns it, so
   * it must be set before RmWriteFileBytes, RmReadFileBytes or the report transfer run, whichever
   * mode the constructor chose.
   */
  public static HbanywareRemoteInterface rmiapi;

  /**
   * Mode fixed by the constructor and tested by nearly every method. It is public and not final,
   * so setting it to APP_ID_STANDARD later on a stub-built object would route calls to an rmapi
   * that was never created.
   */
  public int jniInterfaceType;
  /**
   * Placeholder mode: no native object is created, and methods return fixed defaults without
   * reading or filling their arguments.
   */
  public static final int APP_ID_STUB     = 0;
  /**
   * Working mode: the constructor creates the native bridge, and methods forward to it or to
   * Support.
   */
  public static final int APP_ID_STANDARD = 1;

  /**
   * Native bridge, assigned only when the constructor receives APP_ID_STANDARD and otherwise left
   * null for the life of the object.
   */
  public RmApiJni   rmapi;
  public static final boolean ENABLE_WEB_SUPPORT = true;

  /**
   * Records the mode and, only for standard mode, builds the native bridge. The switch has no
   * default branch, so an unrecognized appId such as 5 is stored as is, leaves rmapi null, and
   * makes every later switch fall through to its trailing default.
   */
  public RmStub (int appId) throws NotBoundException, MalformedURLException
  {
    jniInterfaceType = appId;


    switch (jniInterfaceType)
      {
        case APP_ID_STUB:
          break;

        case APP_ID_STANDARD:
          // The only assignment of rmapi in the class, so an instance keeps one native bridge for
          // its whole life and shares nothing with other instances except the static rmiapi.
          rmapi    = new RmApiJni();
          break;

      }
  }


  /**
   * Standard mode returns the native load status unchanged; stub and unknown modes return 0
   * without loading anything. Nothing in this class records whether loading happened, so later
   * calls do not check for it.
   */
  public int  RmLoadRmApi()
  {
    switch (jniInterfaceType)
      {
        case APP_ID_STUB:
          return 0;

        case APP_ID_STANDARD:
          return rmapi.JniLoadRmApi();
      }
    return 0;


  }

  /**
   * Mirror of RmLoadRmApi with the same dispatch. No field is reset here, so rmapi stays assigned
   * after an unload and later calls still reach it.
   */
  public int  RmUnloadRmApi()
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;

      case APP_ID_STANDARD:
        return rmapi.JniUnloadRmApi();
    }
    return 0;

  }

  /**
   * Returns the native int result unchanged in standard mode; stub and unknown modes register
   * nothing and return 0.
   */
  public int  RmRegisterForRmEvents()
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;

      case APP_ID_STANDARD:
        return rmapi.JniRegisterForRmEvents();
    }
    return 0;

  }

  /**
   * eventHandle reaches the native layer without any check here, so any value, including 0 or a
   * negative number, is passed on. Other modes ignore it and return 0.
   */
  public int  RmUnregisterForRmEvents(int eventHandle)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;

      case APP_ID_STANDARD:
        return rmapi.JniUnregisterForRmEvents(eventHandle);
    }
    return 0;

  }

  /**
   * Only standard mode has a case; stub and unknown modes match nothing and return without doing
   * any work.
   */
  public void  RmNewThread()
  {
    switch (jniInterfaceType)
    {

      case APP_ID_STANDARD:
        rmapi.JniNewThread();
        break;
    }

  }

  /**
   * Same dispatch as RmNewThread: only standard mode calls native code, every other mode returns
   * at once.
   */
  public void  RmExitThread()
  {
    switch (jniInterfaceType)
    {

      case APP_ID_STANDARD:
        rmapi.JniExitThread();
        break;
    }

  }

  /**
   * Only standard mode pauses, through the native call with sleepTime passed as is. Stub mode has
   * no case, so it returns 0 immediately instead of waiting, which makes any timing loop built on
   * it spin without delay.
   */
  public int  RmElxSleep(int sleepTime)
  {
    switch (jniInterfaceType)
    {

      case APP_ID_STANDARD:
        return rmapi.JniElxSleep(sleepTime);
    }
    return 0;

  }


  /**
   * Standard-only forward of adapter and flag; with no stub case, stub mode reaches the trailing
   * return and reports 0.
   */
  public int  RmDirectedDiscoveryUpdate(Wwn adapter, int flag)
  {
    switch (jniInterfaceType)
    {

      case APP_ID_STANDARD:
        return rmapi.JniDirectedDiscoveryUpdate(adapter, flag);
    }
    return 0;

  }

  /**
   * Has no mode switch and always calls rmapi, so it may only be used on an instance built with
   * APP_ID_STANDARD, the only mode that assigns rmapi.
   */
  public boolean  RmIsHBAnywareGUIactive()
  {
    return (rmapi.JniIsHBAnywareGUIactive());
  }


  /**
   * Like the method above, calls rmapi with no mode check, so the object must have been built in
   * standard mode.
   */
  public int  RmWindowsCleanup()
  {
    return (rmapi.JniWindowsCleanup());
  }


  /**
   * Standard mode asks the static Support helper rather than rmapi. Stub and unknown modes return
   * true, so callers see the driver as loaded there.
   */
  public boolean  RmLinuxDriverLoaded()
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return true;
      case APP_ID_STANDARD:
        return Support.linuxDriverLoaded();
    }
    return true;

  }


  /**
   * Standard mode branches on the platform string. When it begins with "Windows" (case-sensitive,
   * so "Windows 10" matches and "windows" does not) the settings go to the native call and a
   * nonzero status such as 3 yields false while 0 yields true; other platforms delegate to
   * Support.setRemoteEnabled and return its answer. Stub and unknown modes return true without
   * touching settings.
   */
  public boolean  RmSetRemoteEnabled(RemoteOptionsSettings settings)
  {
    int status;

    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return true;
      case APP_ID_STANDARD:
        // The platform string comes from the same native bridge used elsewhere, so this branch
        // costs one extra native call on each invocation.
        if ( rmapi.JniGetPlatform().startsWith("Windows"))
        {
          status = rmapi.JniGetRemoteEnabled(settings);
          if (status != 0)
          {
            return false;
          }
        }
        else
        {
         return Support.setRemoteEnabled(settings);
        }
        // Reached only on the Windows path after the native status was 0.
        return true;
    }
    return true;

  }


  /**
   * Stub and unknown modes return true, so callers in those modes see board initialization as
   * failed; standard mode returns the native flag.
   */
  public boolean RmBoardInitFailed()
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return true;
      case APP_ID_STANDARD:
        return (rmapi.JniBoardInitFailed());
    }
    return true;


  }


  /**
   * Same defaults as RmBoardInitFailed: true outside standard mode, the native flag inside it.
   */
  public boolean RmDiscBoardInitFailed()
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return true;
      case APP_ID_STANDARD:
        return (rmapi.JniDiscBoardInitFailed());
    }
    return true;


  }


  /**
   * Stub and unknown modes return true, so every user is treated as an administrator there;
   * standard mode asks the native layer.
   */
  public boolean RmIsAdminUser() throws RemoteException
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return true;
      case APP_ID_STANDARD:
        return (rmapi.JniIsAdminUser());
    }
    return true;


  }


  /**
   * count and ver go unchanged to the native call in standard mode; other modes leave ver as the
   * caller built it and return 0.
   */
  public int RmGetVersion(int count, GenericStringWrapper ver)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniGetVersion(count, ver);
    }
    return 0;

  }


  /**
   * Only standard mode has a case. Every other mode returns the empty string, so a caller testing
   * startsWith("Windows") on this value takes the non-Windows path outside standard mode.
   */
  public String RmGetPlatform()
  {
    switch (jniInterfaceType)
    {

      case APP_ID_STANDARD:
        return (rmapi.JniGetPlatform());
    }
    return ("");

  }


  /**
   * false outside standard mode, so range scanning counts as disallowed unless the native layer
   * says otherwise.
   */
  public boolean RmIPRangeScanningAllowed()
  {
    switch (jniInterfaceType)
    {

      case APP_ID_STANDARD:
        return (rmapi.JniIPRangeScanningAllowed());
    }
    return (false);

  }


  /**
   * false outside standard mode; standard mode asks the native layer.
   */
  public boolean RmIsWindowsSeven()
  {
    switch (jniInterfaceType)
    {

      case APP_ID_STANDARD:
        return (rmapi.JniIsWindowsSeven());
    }
    return (false);

  }


  /**
   * Standard mode reads the JVM's user.home property directly instead of asking native code. Stub
   * and unknown modes return the empty string.
   */
  public String RmGetDefaultDirectory()
  {
    switch (jniInterfaceType)
    {

      case APP_ID_STANDARD:
        return  System.getProperty("user.home");
    }
    return ("");

  }


  /**
   * Standard-only query; every other mode returns the empty string.
   */
  public String RmGetAdapterSet()
  {
    switch (jniInterfaceType)
    {

      case APP_ID_STANDARD:
        return (rmapi.JniGetAdapterSet());
    }
    return ("");

  }


  /**
   * mode is handed to the native getter unchanged; stub and unknown modes leave it as the caller
   * built it and return 0.
   */
  public int RmGetManagementMode(ManagementMode mode)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniGetManagementMode(mode);
    }
    return 0;

  }



  /**
   * Outside standard mode nothing is applied yet 0 is still returned, so a 0 result alone does not
   * show that the mode changed.
   */
  public int RmSetManagementMode(ManagementMode mode)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniSetManagementMode(mode);
    }
    return 0;

  }


  /**
   * opts goes unchanged to the native getter in standard mode; stub mode returns 0 and leaves opts
   * untouched.
   */
  public int RmGetRMOptions(RMOptions opts)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
    return 0;
      case APP_ID_STANDARD:
        return rmapi.JniGetRMOptions(opts);
    }
    return 0;
  }



  /**
   * Set counterpart of RmGetRMOptions with the same dispatch and the same 0 default.
   */
  public int RmSetRMOptions(RMOptions opts)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
    case APP_ID_STANDARD:
    return rmapi.JniSetRMOptions(opts);
    }
    return 0;
  }


  /**
   * The context string is forwarded unchanged; other modes discard it and return 0.
   */
  public int RmSaveHBAnywareContext(String context)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniSaveHBAnywareContext(context);
    }
    return 0;
  }


  /**
   * Stub and unknown modes return the empty string rather than null; standard mode returns
   * whatever native code gives, with no null check.
   */
  public String RmGetHBAnywareContext()
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return "";
      case APP_ID_STANDARD:
        return rmapi.JniGetHBAnywareContext();
    }
    return "";
  }


  /**
   * Standard mode creates the file through Support, not rmapi, passing binaryFile through. Stub
   * mode creates nothing and returns 0.
   */
  public int RmCreateFile(String fileName, boolean binaryFile)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return Support.createFile(fileName, binaryFile);
    }
    return 0;
  }


  /**
   * Size comes back as a long from Support. Stub and unknown modes return 0, which cannot be told
   * apart from an empty file.
   */
  public long RmiGetFileSize(String fileName)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return Support.getFileSize(fileName);
    }
    return 0;
  }


  /**
   * dirs is passed to Support.createDir as one string; other modes create nothing and return 0.
   */
  public int RmCreateDir(String dirs) {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return Support.createDir(dirs);
    }
    return 0;
  }

  /**
   * Standard mode deletes through Support and returns its status; stub mode deletes nothing.
   */
  public int RmDeleteFile(String fName)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return Support.deleteFile(fName);
    }
    return 0;
  }


  /**
   * Ignores the mode and always uses the static rmiapi, so it behaves the same in stub and
   * standard modes as long as rmiapi is set. numBytes is sent with fileBytes; a RemoteException
   * becomes status 700 instead of propagating.
   */
  public int RmWriteFileBytes(String fileName,
                              byte [] fileBytes,
                              int numBytes,
                              boolean isBinary)
  {
    try
      {
        return rmiapi.RmiWriteFileBytes
          (fileName, fileBytes, numBytes, isBinary);
      }
    catch (RemoteException re)
      {
        return (700);
      }
  }


  /**
   * Fetches length bytes starting at offset from the remote side and copies them into the caller's
   * buffer. Like RmWriteFileBytes it ignores the mode and maps a RemoteException to 700, leaving
   * fileContent untouched.
   */
  public int RmReadFileBytes(String fileName,
                             int offset,
                             int length,
                             RemoteByteBuffer fileContent)
  {
    RemoteByteBuffer r;
    try
      {
        r = rmiapi.RmiReadFileBytes(fileName, offset,
                                    length);
      }
    catch (RemoteException re)
      {
        return (700);
      }

    // Copies into the caller's buffer only when the call status is 0; on a nonzero status such as
    // 2, fileContent keeps its previous contents and 2 is returned.
    if (r.getCallStatus() == 0)
      r.sync(fileContent);

    return (r.getCallStatus());
  }


  /**
   * List overload: the whole ArrayList goes to Support.writeFile in one call, with binaryFile
   * passed through; stub mode writes nothing.
   */
  public int RmWriteFile(String fName, ArrayList data, boolean binaryFile)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return Support.writeFile (fName, data, binaryFile);
    }
    return 0;
  }


  /**
   * String overload with the same dispatch; Java picks it from the static type of data.
   */
  public int RmWriteFile(String fName, String data, boolean binaryFile)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return Support.writeFile (fName, data, binaryFile);
    }
    return 0;
  }


  /**
   * Reads a file through Support and appends its entries to data, unless the first entry is a
   * status marker.
   */
  public int RmReadFile(String fName, ArrayList data)
  {
    // Starts as an empty list so that an unknown mode, which matches no case, reaches the size
    // check below and returns 0.
    ArrayList results = new ArrayList();
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        results = Support.readFile(fName);
        break;
    }

    // An empty read has nothing to copy and is reported as 0.
    if (results.size() == 0)
      return (0);
    /* A leading GenericInt carries a status code instead of file data */
    if (results.get(0) instanceof GenericInt)
      return (((GenericInt) results.get(0)).getValue());
    // A null data is allowed: the read still happens and 0 is returned, but nothing is copied.
    // Entries are appended, so existing items stay in front; data holding 2 items plus a 3-entry
    // read ends with 5.
    if (data != null) {
      for (int i = 0; i < results.size(); ++i)
        data.add (results.get (i));
    }
    return (0);
  }


  /**
   * clearExisting and mask are forwarded unchanged; stub mode starts no discovery and returns 0.
   */
  public int RmInitiateDiscovery(boolean clearExisting, int mask)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniInitiateDiscovery(clearExisting, mask);
    }
    return 0;

  }


  /**
   * Standard mode asks native code to run discovery at once; stub mode returns 0 without
   * discovering.
   */
  public int RmDoDiscoveryNow()
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniDoDiscoveryNow();
    }
    return 0;

  }


  /**
   * Standard mode forwards the stop request; stub mode has nothing running and returns 0.
   */
  public int RmKillDiscoveryCycle()
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniKillDiscoveryCycle();
    }
    return 0;

  }


  /* Returns 1 when discovery entries are available, 2 when none are */
  public int RmAreDiscoveryEntriesAvailable(int qDepth)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        // Maps the native boolean to 1 or 2 so that 0, returned by stub and unknown modes, stays
        // distinct from both answers.
        if (rmapi.JniAreDiscoveryEntriesAvailable(qDepth))
          return 1;
        else
               return 2;
    }
    return 0;

  }


  /**
   * timeout goes unchanged to native code, which decides how long to wait; stub mode returns 0 at
   * once and leaves evt untouched.
   */
  public int RmGetNextDiscoveryItem(DiscoveryEvent evt, int timeout)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniGetNextDiscoveryItem(evt, timeout);
    }
    return 0;

  }


  /**
   * Despite its Jni prefix this is a mode dispatcher like the Rm methods: standard mode forwards
   * creds, stub mode saves nothing and returns 0.
   */
  public int JniSaveDiscoveryCIMCredentials(CIMHostCredentials creds)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
      return 0;
      case APP_ID_STANDARD:
      return rmapi.JniSaveDiscoveryCIMCredentials(creds);
    }
    return 0;

  }


  /**
   * Stub and unknown modes return null rather than an empty object, so callers must handle null
   * here.
   */
  public CIMHostCredentials JniGetDiscoveryCIMCredentials()
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return null;
      case APP_ID_STANDARD:
        return rmapi.JniGetDiscoveryCIMCredentials();
    }
    return null;

  }


  /**
   * Same null default outside standard mode as the discovery-credentials getter.
   */
  public CIMHostCredentials JniGetDefaultCIMCredentials()
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return null;
      case APP_ID_STANDARD:
        return rmapi.JniGetDefaultCIMCredentials();
    }
    return null;

  }


  /**
   * settings goes to the native getter unchanged; stub mode returns 0 and leaves it as built.
   */
  public int RmGetDiscoverySettings(DiscoverySettings settings)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniGetDiscoverySettings(settings);
    }
    return 0;

  }


  /**
   * Set counterpart of RmGetDiscoverySettings; outside standard mode the settings are dropped and
   * 0 is returned.
   */
  public int RmSetDiscoverySettings(DiscoverySettings settings)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniSetDiscoverySettings(settings);
    }
    return 0;

  }


  /**
   * Standard mode calls the native terminate and returns; stub mode returns at once, and an
   * unknown mode falls off the end of the switch.
   */
  public void RmTerminateDiscovery()
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return;
      case APP_ID_STANDARD:
        rmapi.JniTerminateDiscovery();
        return;
    }

  }


  /**
   * The address is returned as a long from native code; every mode other than standard returns 0.
   */
  public long RmGetLocalIpAddress() {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniGetLocalIpAddress();
    }
    return 0;

  }


  /**
   * Standard mode turns a null host name from native code into the empty string, so this method
   * never returns null in any mode.
   */
  public String RmGetLocalHostName() {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return "";
      case APP_ID_STANDARD:
        String hostName = rmapi.JniGetLocalHostName();
        return hostName != null ? hostName : "";
    }
    return "";

  }


  /**
   * Count from native code in standard mode; 0 elsewhere, which callers cannot tell apart from a
   * host with no adapters.
   */
  public int RmGetNumberOfLocalAdapters()
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniGetNumberOfLocalAdapters();
    }
    return 0;

  }


  /**
   * adapters is handed to the native call as is; stub mode leaves it unchanged and returns 0.
   */
  public int RmGetLocalAdapters(ArrayList adapters)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniGetLocalAdapters(adapters);
    }
    return 0;

  }


  /**
   * wwn, pwwn and hi go unchanged to native code; stub mode returns 0 and leaves hi untouched.
   */
  public int RmGetServerAttributes(Wwn wwn, Wwn pwwn, HostInfo hi)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniGetServerAttributes(wwn, pwwn, hi);
    }
    return 0;

  }


  /**
   * configured is forwarded with the two Wwn values and attr; stub mode returns 0 without touching
   * attr.
   */
  public int RmGetAdapterAttributes(Wwn wwn, Wwn pwwn, HbaAttributes attr,
                                    boolean configured)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniGetAdapterAttributes(wwn, pwwn, attr, configured);
    }
    return 0;

  }


  /**
   * Port-level counterpart of RmGetAdapterAttributes, with the same arguments order and the same 0
   * default.
   */
  public int RmGetAdapterPortAttributes(Wwn wwn, Wwn pwwn,
                                        HbaPortAttributes attr, boolean configured)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniGetAdapterPortAttributes(wwn, pwwn, attr, configured);
    }
    return 0;

  }


  /**
   * attr and configured go unchanged to native code; stub mode returns 0 and leaves attr as built.
   */
  public int RmGetPortStatistics(Wwn adapter, Wwn pwwn,
                                 HbaPortStatistics attr, boolean configured)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return (rmapi.JniGetPortStatistics(adapter, pwwn, attr, configured));
    }
    return 0;
  }


  /**
   * Standard mode forwards the counter reset for the given port; stub mode resets nothing.
   */
  public int RmClear10GBaseTCounters(Wwn adapter, Wwn pwwn)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return (rmapi.JniClear10GBaseTCounters(adapter, pwwn));
    }
    return 0;
  }


  /**
   * configFile is passed as a path string to native code; stub mode imports nothing.
   */
  public int RmImportHBAFile(String configFile)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniImportHBAFile(configFile);
    }
    return 0;

  }


  /**
   * softwareType is forwarded as a string; stub mode deletes nothing and returns 0.
   */
  public int RmDeleteSoftwareResource(Wwn wwn, Wwn pwwn, String softwareType)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniDeleteSoftwareResource(wwn, pwwn, softwareType);
    }
    return 0;

  }


  /**
   * Sends the named file to the adapter port in standard mode; stub mode returns 0 without
   * sending.
   */
  public int RmSendHBAFile(Wwn wwn, Wwn pwwn, String firmware)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniSendHBAFile(wwn, pwwn, firmware);
    }
    return 0;

  }


  /**
   * Standard mode asks native code to check the firmware file for the given port; stub mode
   * returns 0.
   */
  public int RmVerifyFirmware(Wwn wwn, Wwn pwwn, String firmware)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniVerifyFirmware(wwn, pwwn, firmware);
    }
    return 0;

  }

  /**
   * File-only check with no Wwn arguments; stub mode returns 0.
   */
  public int RmVerifyMenloFirmwareFile(String firmware)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniVerifyMenloFirmwareFile(firmware);
    }
    return 0;

  }

  /**
   * Standard mode hands the firmware file name to native code for the given port; stub mode
   * returns 0 without downloading.
   */
  public int RmDownloadFirmware(Wwn wwn, Wwn pwwn, String firmware)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniDownloadFirmware(wwn, pwwn, firmware);
    }
    return 0;

  }


  /**
   * Standard mode forwards the reset for the given Wwn pair; stub mode resets nothing and returns
   * 0.
   */
  public int RmResetHBA(Wwn wwn, Wwn pwwn)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniResetHBA(wwn, pwwn);
    }
    return 0;

  }


  /**
   * Same arguments as RmDownloadFirmware but a separate native entry point; stub mode returns 0.
   */
  public int RmPerformDownload(Wwn wwn, Wwn pwwn, String firmware)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniPerformDownload(wwn, pwwn, firmware);
    }
    return 0;

  }


  /**
   * biosState is forwarded as a boolean; stub mode changes nothing.
   */
  public int RmSetBootBiosState(Wwn wwn, Wwn pwwn, boolean biosState)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniSetBootBiosState(wwn, pwwn, biosState);
    }
    return 0;

  }


  /**
   * biosNum and netDetails go unchanged to native code; stub mode returns 0.
   */
  public int RmSetNetbootParams(Wwn wwn, Wwn pwwn, int biosNum, String netDetails)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniSetNetbootParams(wwn, pwwn, biosNum, netDetails);
    }
    return 0;

  }



  /**
   * Standard mode maps devID through native code; other modes return the empty string.
   */
  public String RmGetAdapterType(int devID)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return "";
      case APP_ID_STANDARD:
        return rmapi.JniGetAdapterType(devID);
    }
    return "";

  }


  /**
   * llList is handed to native code for the target; stub mode leaves it unchanged.
   */
  public int RmGetLunList(Wwn wwn, Wwn pwwn, Wwn target, ArrayList llList)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniGetLunList(wwn, pwwn, target, llList);
    }
    return 0;

  }


  /**
   * Virtual-port variant of RmGetLunList, adding vportWwn; stub mode returns 0 and leaves vpList
   * as is.
   */
  public int RmGetVpLunList(Wwn adapter, Wwn adapterPort,
                            Wwn vportWwn, Wwn target, ArrayList vpList) 
  {
    switch (jniInterfaceType)
      {
        case APP_ID_STUB:
          return 0;
        case APP_ID_STANDARD:
          return (rmapi.JniGetVpLunList (adapter, adapterPort,
                                          vportWwn, target, vpList));
      }
    return 0;
  }


  /**
   * Same argument layout as RmGetLunList but a separate native call; stub mode returns 0.
   */
  public int RmGetLunMaskList(Wwn wwn, Wwn pwwn, Wwn target, ArrayList llList)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniGetLunMaskList(wwn, pwwn, target, llList);
    }
    return 0;

  }


  /**
   * lun and configured go unchanged to native code; stub mode leaves lun untouched.
   */
  public int RmGetLunAttributes(Wwn wwn, Wwn pwwn, Wwn target, LunInfo lun,
                                boolean configured)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniGetLunAttributes(wwn, pwwn, target, lun, configured);
    }
    return 0;

  }


  /**
   * Adds vportWwn to the RmGetLunAttributes arguments; stub mode returns 0.
   */
  public int RmGetVpLunAttributes (Wwn wwn, Wwn pwwn, Wwn vportWwn,
                                   Wwn target, LunInfo lun, boolean configured)
  {
    switch (jniInterfaceType)
      {
        case APP_ID_STUB:
          return 0;
        case APP_ID_STANDARD:
          return (rmapi.JniGetVpLunAttributes(wwn, pwwn, vportWwn, target,
                                             lun, configured));
      }
    return 0;
  }


  /**
   * lun and index are plain ints and status is a GenericInt passed to native code; stub mode
   * leaves status as built.
   */
  public int RmGetLunUnmaskOverride(Wwn wwn, Wwn pwwn, Wwn target, int lun, int index, GenericInt status)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniGetLunUnmaskOverride(wwn, pwwn, target, lun, index, status);
    }
    return 0;

  }


  /**
   * Both the old and new mask types are forwarded, along with notifyCim; this class does no
   * comparison of the two, and stub mode returns 0.
   */
  public int RmSetLunMasking(Wwn wwn, Wwn pwwn, Wwn target, int lunNum,
                             int maskTypeOld, int maskTypeNew, boolean notifyCim)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniSetLunMasking(wwn, pwwn, target, lunNum, maskTypeOld,
                                      maskTypeNew, notifyCim);
    }
    return 0;

  }


  /**
   * Standard mode forwards the rescan for the target; stub mode rescans nothing.
   */
  public int RmRescanLuns(Wwn wwn, Wwn pwwn, Wwn target)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniRescanLuns(wwn, pwwn, target);
    }
    return 0;

  }


  /**
   * owwn, lun and oasState go unchanged to native code; stub mode returns 0.
   */
  public int RmSetLunOASState(Wwn wwn, Wwn pwwn, Wwn target, Wwn owwn,
                              int lun, int oasState)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniSetLunOASState(wwn, pwwn, target, owwn,lun, oasState);
    }
    return 0;

  }


  /**
   * pri, lun and the single byte vnz are forwarded with no range check here; stub mode returns 0.
   */
  public int RmSetLunOASInfo(Wwn wwn, Wwn pwwn, Wwn target, Wwn owwn,
                             int pri, int lun, byte vnz)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniSetLunOASInfo(wwn, pwwn, target, owwn, pri, lun, vnz);
    }
    return 0;

  }


  /**
   * Standard mode returns the native path; stub and unknown modes return the empty string.
   */
  public String RmGetAppInstallDir()
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return "";
      case APP_ID_STANDARD:
        return rmapi.JniGetAppInstallDir();
    }
    return "";

  }


  /**
   * Driver type as an int from native code; 0 outside standard mode.
   */
  public int RmGetDriverType(Wwn wwn, Wwn pwwn)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniGetDriverType(wwn, pwwn);
    }
    return 0;

  }


  /**
   * context and showAdvanced go unchanged to native code; stub mode leaves context unchanged.
   */
  public int RmGetDriverParams(Wwn wwn, Wwn pwwn, ArrayList context,
                               boolean showAdvanced)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniGetDriverParams(wwn, pwwn, context, showAdvanced);
    }
    return 0;

  }


  /**
   * Global variant of RmGetDriverParams with the same argument layout and 0 default.
   */
  public int RmGetDriverParamsGlobal (Wwn wwn, Wwn portWwn, ArrayList context,
                                      boolean showAdvanced)
  {
    switch (jniInterfaceType)
      {
        case APP_ID_STUB:
          return 0;
        case APP_ID_STANDARD:
          return (rmapi.JniGetDriverParamsGlobal(wwn, portWwn, context, showAdvanced));
        }
    return 0;
  }

  /**
   * isGlobal is forwarded with param; stub mode applies nothing and returns 0.
   */
  public int RmSetDriverParam(Wwn wwn, Wwn pwwn, DriverParam param,
                              boolean isGlobal)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniSetDriverParam(wwn, pwwn, param, isGlobal);
    }
    return 0;

  }


  /**
   * capability is handed to native code; stub mode returns 0 without touching it.
   */
  public int RmGetBindingCapability(Wwn wwn, Wwn pwwn, BindingCapability capability)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniGetBindingCapability(wwn, pwwn, capability);
    }
    return 0;

  }


  /**
   * tid is forwarded as an int with capability; stub mode returns 0.
   */
  public int RmGetBindingSupport(Wwn wwn, Wwn pwwn, int tid, BindingCapability capability)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniGetBindingSupport(wwn, pwwn, tid, capability);
    }
    return 0;

  }


  /**
   * Set counterpart of the binding-support query; stub mode returns 0.
   */
  public int RmSetBindingSupport(Wwn wwn, Wwn pwwn, BindingCapability capability)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniSetBindingSupport(wwn, pwwn, capability);
    }
    return 0;

  }


  /**
   * Auto-bind value as an int from native code; 0 outside standard mode.
   */
  public int RmGetAutoBind(Wwn wwn, Wwn pwwn)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniGetAutoBind(wwn, pwwn);
    }
    return 0;

  }


  /**
   * mode is forwarded as an int; stub mode changes nothing.
   */
  public int RmSetAutoBind(Wwn wwn, Wwn pwwn, int mode)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniSetAutoBind(wwn, pwwn, mode);
    }
    return 0;

  }


  /**
   * mappings and configured go to native code; stub mode leaves mappings unchanged.
   */
  public int RmGetPersistentBindings(Wwn wwn, Wwn pwwn, ArrayList mappings, boolean configured)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniGetPersistentBindings(wwn, pwwn, mappings, configured);
    }
    return 0;

  }


  /**
   * Same argument layout as RmGetPersistentBindings but a separate native call.
   */
  public int RmGetAllNodes(Wwn wwn, Wwn pwwn, ArrayList mappings, boolean configured)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniGetAllNodes(wwn, pwwn, mappings, configured);
    }
    return 0;

  }


  /**
   * mapping and configured are forwarded; stub mode binds nothing.
   */
  public int RmSetPersistentBinding(Wwn wwn, Wwn pwwn, TargetMapping mapping, boolean configured)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniSetPersistentBinding(wwn, pwwn, mapping, configured);
    }
    return 0;

  }


  /**
   * Removes a single mapping in standard mode; stub mode returns 0.
   */
  public int RmRemovePersistentBinding(Wwn wwn, Wwn pwwn, TargetMapping mapping)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniRemovePersistentBinding(wwn, pwwn, mapping);
    }
    return 0;

  }


  /**
   * Clears every binding for the Wwn pair in standard mode; stub mode returns 0.
   */
  public int RmRemoveAllPersistentBindings(Wwn wwn, Wwn pwwn)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniRemoveAllPersistentBindings(wwn, pwwn);
    }
    return 0;

  }


  /**
   * capability is handed to native code; stub mode returns 0.
   */
  public int RmGetRangeValues(Wwn wwn, Wwn pwwn, BindingCapability capability)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniGetRangeValues(wwn, pwwn, capability);
    }
    return 0;

  }


  /**
   * Standard mode stores the native status in a local before returning it; the value is not
   * altered.
   */
  public int RmWriteHbaAlias(PortInfo port)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        int currentRetVal = rmapi.JniWriteHbaAlias(port);
        return currentRetVal;
    }
    return 0;
  }


  /**
   * port is handed to native code; stub mode leaves it untouched.
   */
  public int RmReadHbaAlias(PortInfo port)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniReadHbaAlias(port);
    }
    return 0;
  }


  /**
   * batchInfo goes unchanged to native code; stub mode creates no batch and returns 0.
   */
  public int RmBOEInitializeBatchOperation(BatchInfo batchInfo)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniBOEInitializeBatchOperation(batchInfo);
    }
    return 0;

  }


  /**
   * jobId is forwarded with no check here; stub mode runs nothing.
   */
  public int RmBOEExecuteBatchJob(int jobId)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniBOEExecuteBatchJob(jobId);
    }
    return 0;

  }


  /**
   * Same jobId dispatch as the execute call.
   */
  public int RmBOEPauseBatchJob(int jobId)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniBOEPauseBatchJob(jobId);
    }
    return 0;

  }


  /**
   * Same jobId dispatch as the pause call.
   */
  public int RmBOEResumeBatchJob(int jobId)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniBOEResumeBatchJob(jobId);
    }
    return 0;

  }


  /**
   * Same jobId dispatch as the other batch controls.
   */
  public int RmBOECancelBatchJob(int jobId)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniBOECancelBatchJob(jobId);
    }
    return 0;

  }


  /**
   * Same jobId dispatch as the other batch controls; stub mode returns 0.
   */
  public int RmBOECloseBatchJob(int jobId)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniBOECloseBatchJob(jobId);
    }
    return 0;

  }


  /**
   * false outside standard mode, so a polling loop built on it ends at once there.
   */
  public boolean RmAreBatchEventsAvailable(int jobId)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return false;
      case APP_ID_STANDARD:
        return rmapi.JniAreBatchEventsAvailable(jobId);
    }
    return false;

  }


  /**
   * evt goes to native code with jobId; stub mode leaves evt unchanged.
   */
  public int RmGetNextBatchEvent(int jobId, BatchEvent evt)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniGetNextBatchEvent(jobId, evt);
    }
    return 0;

  }


  /**
   * All five arguments go unchanged to native code; stub mode returns 0.
   */
  public int RmSaveDriverParameters(String driverParams,
                                    String adapter,
                                    String userName,
                                    String vname,
                                    ArrayList adapterList)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniSaveDriverParameters(driverParams, adapter, userName, vname, adapterList);
    }
    return 0;
  }


  /**
   * Standard mode forwards the property-file path, the pass phrase and credentials; stub mode
   * returns 0 without checking anything.
   */
  public int RmAuthenticateUser(String pathToPropFile,
                                String passPhrase,
                                SecureManagement credentials)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniAuthenticateUser(pathToPropFile, passPhrase, credentials);
    }
    return 0;
  }


  /**
   * Returns the native string in standard mode; other modes return the empty string.
   */
  public String RmValidateDpvFile(String dpvFile)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return "";
      case APP_ID_STANDARD:
        return rmapi.JniValidateDpvFile(dpvFile);
    }
    return "";
  }


  /**
   * address and priority are forwarded with hostInfo; stub mode returns 0.
   */
  public int RmRemoteOOBHostAddr(String address,
                                 int priority,
                                 HostInfo hostInfo)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniRemoteOOBHostAddr(address, priority, hostInfo);
    }
    return 0;

  }


  /**
   * credhandle is a byte array passed as is; stub mode leaves addrList unchanged.
   */
  public int RmGetAllNodeAddr(byte [] credhandle,
                              ArrayList addrList)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniGetAllNodeAddr(credhandle, addrList);
    }
    return 0;

  }

  
  /**
   * rangeList and cimExtensions are forwarded; stub mode starts no scan.
   */
  public int RmStartOOBHostRangeDiscovery(ArrayList rangeList,
                                          boolean cimExtensions)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniStartOOBHostRangeDiscovery(rangeList, cimExtensions);
    }
    return 0;

  }


  /**
   * Standard mode forwards the stop; stub mode returns 0.
   */
  public int RmStopOOBHostRangeDiscovery()
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniStopOOBHostRangeDiscovery();
    }
    return 0;

  }


  /**
   * isCIMon is an int rather than a boolean and is passed through unchanged.
   */
  public int RmAddOOBHost(Host host,
                          int isCIMon)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniAddOOBHost(host, isCIMon);
    }
    return 0;

  }


  /**
   * hostList goes to native code; stub mode leaves it unchanged.
   */
  public int RmGetOOBHostList(ArrayList hostList)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniGetOOBHostList(hostList);
    }
    return 0;

  }


  /**
   * credHandleList is forwarded as one list; stub mode removes nothing.
   */
  public int RmRemoveOOBHosts(ArrayList credHandleList)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniRemoveOOBHosts(credHandleList);
    }
    return 0;

  }


  /**
   * Same list argument as RmRemoveOOBHosts but a separate native call.
   */
  public int RmRemoveOOBCIMHosts(ArrayList credHandleList)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniRemoveOOBCIMHosts(credHandleList);
    }
    return 0;

  }


  /**
   * discStatus is forwarded as an int; stub mode returns 0.
   */
  public int RmSetHostRangeDiscStatus(int discStatus)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniSetHostRangeDiscStatus(discStatus);
    }
    return 0;

  }


  /**
   * statistics is handed to native code; stub mode leaves it untouched.
   */
  public int RmGetHostRangeDiscStatistics(HostRangeDiscoveryControl statistics)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniGetHostRangeDiscStatistics(statistics);
    }
    return 0;

  }


  /**
   * test goes to native code for the given port; stub mode runs nothing.
   */
  public int RmRunDiagTest(Wwn wwn, Wwn pwwn, DiagnosticTest test)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniRunDiagTest(wwn, pwwn, test);
    }
    return 0;

  }


  /**
   * Same arguments as RmRunDiagTest; stub mode returns 0.
   */
  public int RmCancelDiagTest(Wwn wwn, Wwn pwwn, DiagnosticTest test)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniCancelDiagTest(wwn, pwwn, test);
    }
    return 0;

  }


  /**
   * test is handed to native code; stub mode leaves it unchanged.
   */
  public int RmGetDiagTestStatus(Wwn wwn, Wwn pwwn, DiagnosticTest test)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniGetDiagTestStatus(wwn, pwwn, test);
    }
    return 0;

  }


  /**
   * DPortTest variant of RmRunDiagTest with the same dispatch.
   */
  public int RmRunDPortTest(Wwn wwn, Wwn pwwn, DPortTest test)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniRunDPortTest(wwn, pwwn, test);
    }
    return 0;

  }


  /**
   * Same arguments as RmRunDPortTest; stub mode returns 0.
   */
  public int RmCancelDPortTest(Wwn wwn, Wwn pwwn, DPortTest test)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniCancelDPortTest(wwn, pwwn, test);
    }
    return 0;

  }


  /**
   * test is handed to native code; stub mode leaves it unchanged.
   */
  public int RmGetDPortTestStatus(Wwn wwn, Wwn pwwn, DPortTest test)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniGetDPortTestStatus(wwn, pwwn, test);
    }
    return 0;

  }


  /**
   * Takes a DiagnosticTest like RmGetDiagTestStatus but calls a separate native entry point.
   */
  public int RmGetFTRTestStatus(Wwn wwn, Wwn pwwn, DiagnosticTest test)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniGetFTRTestStatus(wwn, pwwn, test);
    }
    return 0;

  }


  /**
   * regData goes to native code; stub mode leaves it untouched.
   */
  public int RmReadPciRegisters(Wwn wwn, Wwn pwwn, PciRegisters regData)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniReadPciRegisters(wwn, pwwn, regData);
    }
    return 0;

  }


  /**
   * wakeupData goes to native code; stub mode returns 0.
   */
  public int RmGetWakeupParams(Wwn wwn, Wwn pwwn, WakeupParams wakeupData)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniGetWakeupParams(wwn, pwwn, wakeupData);
    }
    return 0;

  }


  /**
   * loadListData goes to native code; stub mode leaves it unchanged.
   */
  public int RmGetLoadListParams(Wwn wwn, Wwn pwwn, ArrayList loadListData)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniGetLoadListParams(wwn, pwwn, loadListData);
    }
    return 0;

  }


  /**
   * loopMap goes to native code; stub mode leaves it unchanged.
   */
  public int RmGetLoopMap(Wwn wwn, Wwn pwwn, ArrayList loopMap)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniGetLoopMap(wwn, pwwn, loopMap);
    }
    return 0;

  }


  /**
   * beaconState is a GenericInt handed to native code; stub mode leaves it as built.
   */
  public int RmGetBeaconState(Wwn wwn, Wwn pwwn, GenericInt beaconState)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniGetBeaconState(wwn, pwwn, beaconState);
    }
    return 0;

  }


  /**
   * Same GenericInt argument as the getter, passed to the change call; stub mode returns 0.
   */
  public int RmChangeBeaconState(Wwn wwn, Wwn pwwn, GenericInt beaconState)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniChangeBeaconState(wwn, pwwn, beaconState);
    }
    return 0;

  }


  /**
   * Standard mode forwards the dump request; stub mode produces nothing.
   */
  public int RmGenerateDump(Wwn wwn, Wwn pwwn)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniGenerateDump(wwn, pwwn);
    }
    return 0;

  }

  /**
   * Standard mode forwards the delete; stub mode returns 0.
   */
  public int RmDeleteDumpFiles(Wwn wwn, Wwn pwwn)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniDeleteDumpFiles(wwn, pwwn);
    }
    return 0;

  }

  /**
   * Native path string in standard mode; the empty string elsewhere.
   */
  public String RmGetDumpDirectory(Wwn wwn, Wwn pwwn)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return "";
      case APP_ID_STANDARD:
        return rmapi.JniGetDumpDirectory(wwn, pwwn);
    }
    return "";

  }

  /**
   * retentionCount is forwarded as an int with no check here; stub mode returns 0.
   */
  public int RmSetDumpRetentionCount(Wwn wwn, Wwn pwwn, int retentionCount)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniSetDumpRetentionCount(wwn, pwwn, retentionCount);
    }
    return 0;

  }

  /**
   * retentionCount is a GenericInt handed to native code; stub mode leaves it as built.
   */
  public int RmGetDumpRetentionCount(Wwn wwn, Wwn pwwn, GenericInt retentionCount)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniGetDumpRetentionCount(wwn, pwwn, retentionCount);
    }
    return 0;
  }


 
  /**
   * All five arguments, including the chapPwd byte array, go unchanged to native code; stub mode
   * returns 0 without reading them.
   */
  public int RmGetAuthenticationCfg( 
		                            byte [] sourceAddr,
                                    byte [] destinationAddr,
                                    byte [] chapPwd,
                                    boolean returnAll,
                                    ArrayList authTemplate) {
		                                         
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:                
        return rmapi.JniGetAuthenticationCfg(sourceAddr,
        		                             destinationAddr,
                                             chapPwd,
                                             returnAll,
                                             authTemplate);
    }
    return 0;
  }

  /**
   * Second version of the getter adds sourceAddrLog, searchType and index; dispatch is the same.
   */
  public int RmGetAuthenticationCfgV2( 
        byte [] sourceAddr,
        byte [] destinationAddr,
        byte [] chapPwd,
        byte [] sourceAddrLog,
        ArrayList authTemplate,
        byte searchType,
        int index) {

        switch (jniInterfaceType) {
            case APP_ID_STUB:
                return 0;
            case APP_ID_STANDARD:    
                return rmapi.JniGetAuthenticationCfgV2(sourceAddr,
                            destinationAddr,
                            chapPwd,
                            sourceAddrLog,
                            authTemplate,
                            searchType,
                            index);
        }
        return 0;
    }
  
  /**
   * Fourteen arguments pass through unchanged and in the same order to native code, so any
   * reordering here would silently swap values of the same type; stub mode returns 0.
   */
  public int RmSetAuthenticationCfg(
                                    byte [] sourceAddr,
                                    byte [] destinationAddr,
                                    byte [] chapPwd,
                                    int chapState,
                                    int directionality,
                                    int mutual,
                                    int secrets,
    		                        int retries,
                                    int timeout,
                                    String authMode,
                                    boolean enableForTarget,
                                    int operation,
                                    int index, 
		                            byte [] ipAddr) {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:                  
        return rmapi.JniSetAuthenticationCfg(sourceAddr,
				                             destinationAddr,
				                             chapPwd,
				                             chapState,
				                             directionality,
				                             mutual,
    		                                 secrets,
    		                                 retries,
				                             timeout, 
				                             authMode,
				                             enableForTarget,
				                             operation,
				                             index,
				                             ipAddr);

    }
    return 0;
  }

  /**
   * Takes the configuration as a list in authTemplate instead of separate fields; stub mode
   * returns 0.
   */
  public int RmSetAuthenticationCfgV2(
                                      byte [] sourceAddr,
                                      byte [] destinationAddr,
                                      ArrayList authTemplate) {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:                  
        return rmapi.JniSetAuthenticationCfgV2(sourceAddr,
				                             destinationAddr,
				                             authTemplate);
    }
    return 0;
  }

  /**
   * indexPtr is a byte array passed as is; stub mode returns 0.
   */
  public int RmInitiateAuthentication(
                                      byte [] sourceAddr,
	                                  byte [] destinationAddr,
	                                  byte []indexPtr) {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:        
        return rmapi.JniInitiateAuthentication(sourceAddr,
        									   destinationAddr,
        									   indexPtr);
    }
    return 0;
  }

  
  /**
   * Deletes by address pair only; stub mode returns 0.
   */
  public int RmDeleteAuthenticationCfgObj(
     byte [] sourceAddr,
     byte [] destinationAddr) {
	  switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:        
	        return rmapi.JniDeleteAuthenticationCfgObj(sourceAddr,
		  									 destinationAddr);
	    }
	    return 0;
  }
  
  /**
   * targetFlag is a single byte passed through; stub mode returns 0.
   */
  public int RmDeleteAuthenticationCfgV2(
    byte [] sourceAddr,
    byte [] destinationAddr, 
    ArrayList authTemplate,
    byte targetFlag) {
        switch (jniInterfaceType) {
            case APP_ID_STUB:
                return 0;
            case APP_ID_STANDARD:        
                return rmapi.JniDeleteAuthenticationCfgV2(sourceAddr, 
                                                        destinationAddr,
                                                        authTemplate,
                                                        targetFlag);
        }
    return 0;
  }

  /**
   * chapState and direction are ints forwarded with the byte arrays; stub mode returns 0.
   */
  public int RmDeleteAuthenticationCfg(byte [] sourceAddr,
                                       byte [] destinationAddr,
                                       byte [] chapPwd,
                                       int chapState,
                                       int direction,
                                       byte [] sourceAddrLog) {  
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:    
	        return rmapi.JniDeleteAuthenticationCfg(
				                             sourceAddr,
							                 destinationAddr,
							                 chapPwd,
							                 chapState,
							                 direction,
							                 sourceAddrLog);
     }
     return 0;
  }
  
  /**
   * hbaAuthenticateSecret is handed to native code with index and isTarget; stub mode leaves it
   * unchanged.
   */
  public int RmGetAuthenticationSecret(byte[] sourceAddr,
                                       byte[] destinationAddr,
                                       ArrayList hbaAuthenticateSecret, 
                                       int index,
                                       byte isTarget)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:        
        return rmapi.JniGetAuthenticationSecret(sourceAddr, 
                                                destinationAddr,
                                                hbaAuthenticateSecret,
                                                index, 
                                                isTarget);
    }
  return 0;
  }
  
  /**
   * hbaAuthenticatePassWord is handed to native code; stub mode leaves it unchanged.
   */
  public int RmGetAuthenPassWord(byte[] sourceAddr,
                                 byte[] destinationAddr,
                                 byte[] chapIndex,
                                 ArrayList hbaAuthenticatePassWord)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:   
    	  return rmapi.JniGetAuthenPassWord(sourceAddr, 
    			  						     destinationAddr,
    			  						     chapIndex,
    			  						     hbaAuthenticatePassWord);
    }
        return 0;
  }
  
  /**
   * secret and index are forwarded; stub mode stores nothing.
   */
  public int RmSetAuthenticationSecret(byte[] sourceAddr,
                                       byte[] destinationAddr,
                                       ArrayList secret, 
                                       int index)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:         
    	return rmapi.JniSetAuthenticationSecret(sourceAddr,
    									 	   	 destinationAddr,
    									 	   	 secret,
    									 	   	 index); 
    }
    return 0;
  }
  
  /**
   * Ten arguments pass straight through in the same order; stub mode returns 0.
   */
  public int RmSetAuthenPassWord(byte[] sourceAddr,
                                 byte[] destinationAddr,
                                 byte[] chapPassword,
                                 byte[] passWordPath,
                                 int getMode,
                                 int iscsiDirection,
                                 byte[] chapUser,
                                 int direction,
                                 int numRetries, 
                                 int retryTimeOut)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:   
    	return rmapi.JniSetAuthenPassWord(sourceAddr, destinationAddr, chapPassword, passWordPath,
    									  getMode, iscsiDirection, chapUser, direction,
    									  numRetries, retryTimeOut);
    }
    return 0;
  }
  
  /**
   * retList and listType go to native code; stub mode leaves retList unchanged.
   */
  public int RmGetAuthState ( byte [] sourceAddr,
		                      byte [] destinationAddr,
		                      boolean isTarget,
		                      ArrayList retList,
		                      int listType)
  {
	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:        
	        return rmapi.JniGetAuthState (sourceAddr, 
	        		                      destinationAddr, 
	        		                      isTarget, 
	        		                      retList,
	        		                      listType);
	    }
	    return 0;	  
  }
  
  /**
   * listData is handed to native code; stub mode leaves it untouched.
   */
  public int RmGetAuthConfigList(byte [] sourceAddr,
		                         byte [] destinationAddr,
		                         HbaAuthenticateTemplate listData)
  {
	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:        
	        return rmapi.JniGetAuthConfigList(sourceAddr, 
	                                          destinationAddr,
	                                          listData);
	    }
	    return 0;		                         
  }
  
  /**
   * Standard mode forwards the persist request for the address pair; stub mode returns 0.
   */
  public int RmPersistAuthConfig(byte [] sourceAddr,
		                         byte [] destinationAddr)
  {
	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:        
	        return rmapi.JniPersistAuthConfig (sourceAddr, 
	        		                           destinationAddr);	        
	    }
	    return 0;		                         
  }

  /**
   * Both WWN byte arrays go to native code; stub mode returns 0.
   */
  public int RmGetMpHostEnabled(byte [] serverPortWWN,
		                        byte [] adapterPortWWN) {
	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:        
	        return rmapi.JniGetMpHostEnabled(serverPortWWN, 
	        								 adapterPortWWN);
	    }
	    return 0;			
  }
  
  /**
   * index and lunInfo are forwarded; stub mode leaves lunInfo unchanged.
   */
  public int RmGetUdevName(byte [] sourceAddr,
		                   byte [] destinationAddr,
		                   int index,
		                   LunInfo lunInfo)
  {
	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:        
	        return rmapi.JniGetUdevName(sourceAddr, 
						                destinationAddr,
						                index,
						                lunInfo);
	    }
	    return 0;	 
  }
  
  /**
   * getMode is forwarded as an int with the template object; stub mode returns 0.
   */
  public int RmMpGetUdevName(byte [] sourceAddr,
						     byte [] destinationAddr, 
						     int getMode,
						     MultipulseTemplate mpAttrInfo)
  {
	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:        
	        return rmapi.JniMpGetUdevName(sourceAddr, 
						     			  destinationAddr,
						     			  getMode,
						     			  mpAttrInfo);
	    }
	    return 0;	 	  
  }

  /**
   * Count as an int from native code; 0 outside standard mode.
   */
  public int RmGetMpAdapterNumber(byte [] sourceAddr, 
		                          byte [] destinationAddr) {
  	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:        
	        return rmapi.JniGetMpAdapterNumber(sourceAddr,
						                       destinationAddr);
	    }
	    return 0;	 		                          
  }
  
  /**
   * mpAttrInfo is handed to native code with the destination address; stub mode leaves it as
   * built.
   */
  public int RmMpGetHeartbeatIntervals(byte [] destinationAddr, 
		                               MultipulseTemplate mpAttrInfo)
  {
	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:        
	        return rmapi.JniMpGetHeartbeatIntervals(destinationAddr,
						                            mpAttrInfo);
	    }
	    return 0;	 
  }
  
  /**
   * getMode and HeartbeatInterval are forwarded as ints; stub mode returns 0.
   */
  public int  RmMpSetHeartbeatIntervals(byte [] mpHostFileName, 
		                                    int getMode, 
						                    int HeartbeatInterval) {
  	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:        
	        return rmapi.JniMpSetHeartbeatIntervals(mpHostFileName, 
                                                    getMode, 
                                                    HeartbeatInterval);
	    }
	    return 0;	 
  	  	  
  }
  
  /**
   * pathID is forwarded with the host file name; stub mode removes nothing.
   */
  public int RmMpRemovePathFromRoute (
                                      byte [] sourceAddr, 
                                      byte [] destinationAddr,
                                      byte [] mpHostFileName,
                                      int pathID
                                      ) {
	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:        
	        return rmapi.JniMpRemovePathFromRoute (
	             sourceAddr, 
	             destinationAddr,
	             mpHostFileName,
	             pathID);
	    }
	    return 0;      
  }

  /**
   * udevName and mpUnitNum go with pathID to native code; stub mode returns 0.
   */
  public int RmMpMakePathPrimaryPath(byte[] sourceAddr,
                                     byte[] destinationAddr,
                                     byte[] mpHostFileName,
                                     int pathID,
                                     byte[] udevName,
                                     int mpUnitNum) {
      switch (jniInterfaceType)
	  {
	    case APP_ID_STUB:
	      return 0;
	    case APP_ID_STANDARD:        
	      return rmapi.JniMpMakePathPrimaryPath(sourceAddr,
	                                            destinationAddr,
    				                       mpHostFileName,
    				                       pathID,
    				                       udevName,
    				                       mpUnitNum);
  	  }
  	  return 0;
  }
  
  /**
   * mpAttrInfo is handed to native code for pathID; stub mode leaves it unchanged.
   */
  public int RmMpGetPathStatus(byte[] sourceAddr,
                               byte[] destinationAddr,
                               byte[] mpHostFileName,
                               int pathID,
                               MultipulseTemplate mpAttrInfo)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:        
        return rmapi.JniMpGetPathStatus(sourceAddr,
                                        destinationAddr,
                                        mpHostFileName,
                                        pathID,
                                        mpAttrInfo);
    }
    return 0;      
  }
  
  /**
   * status and isFailover are forwarded with the path identifiers; stub mode returns 0.
   */
  public int RmMpSetPathStatus(byte[] sourceAddr,
                               byte[] destinationAddr,
    		                   byte[] mpHostFileName,
    		                   int pathID,
    		                   byte[] udevName,
    		                   int mpUnitNum,
    		                   int status,
    		                   boolean isFailover)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:        
        return rmapi.JniMpSetPathStatus(sourceAddr,
                                        destinationAddr,
                                        mpHostFileName,
                                        pathID,
                                        udevName,
                                        mpUnitNum,
                                        status,
                                        isFailover);
    }
    return 0;      
  }
  
  /**
   * Same argument layout as RmMpGetPathStatus but a separate native call.
   */
  public int RmMpGetPathInfo(byte[] sourceAddr,
                             byte[] destinationAddr,
                             byte[] mpHostFileName,
    		                 int pathID,
    		                 MultipulseTemplate mpAttrInfo)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:        
        return rmapi.JniMpGetPathInfo(sourceAddr,
                                      destinationAddr,
                                      mpHostFileName,
                                      pathID,
                                      mpAttrInfo);
    }
    return 0;      
  }
  
  /**
   * Eight arguments pass through in order, five of them ints, so swapping any two compiles but
   * sends wrong values; stub mode returns 0.
   */
  public int RmMpSetRouteCntrl(byte[] sourceAddr,
                               byte[] destinationAddr,
    		                   byte[] mpHostFileName,
    		                   int udevIndex,
    		                   int parameter,
    		                   int value,
    		                   int bsState,
    		                   int hbState)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:        
        return rmapi.JniMpSetRouteCntrl(sourceAddr,
                                        destinationAddr,
                                        mpHostFileName,
                                        udevIndex,
                                        parameter,
                                        value,
                                        bsState,
                                        hbState);
    }
    return 0;      
  }
  
  /**
   * response is handed to native code for udevIndex; stub mode leaves it as built.
   */
  public int RmMpGetRouteCntrl(byte[] sourceAddr,
                               byte[] destinationAddr,
                               int udevIndex,
                               MultipulseTemplate response)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:        
        return rmapi.JniMpGetRouteCntrl(sourceAddr,
                                        destinationAddr,
                                        udevIndex,
                                        response); 
    }
    return 0;      
  }
  
  /**
   * udevIndex is forwarded with the host file name; stub mode deletes nothing.
   */
  public int RmMpDeleteRoute(byte[] sourceAddr,
                             byte[] destinationAddr,
                             byte[] mpHostFileName,
                             int udevIndex)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:        
        return rmapi.JniMpDeleteRoute(sourceAddr,
                                      destinationAddr,
                                      mpHostFileName,
                                      udevIndex);
    }
    return 0;      
  }
  
  /**
   * request is handed to native code for pathID; stub mode returns 0.
   */
  public int RmMpIsPathTargetARouteTarget(byte[] sourceAddr,
                                          byte[] destinationAddr,
                                          int pathID,
                                          MultipulseTemplate request)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:        
        return rmapi.JniMpIsPathTargetARouteTarget(sourceAddr,
                                              destinationAddr,
                                              pathID,
                                              request);
    }
    return 0;      
  }
  
  /**
   * response is handed to native code; stub mode leaves it unchanged.
   */
  public int RmGetHostMpConfig(byte[] sourceAddr,
                               byte[] destinationAddr,
                               MultipulseTemplate response)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:        
        return rmapi.JniGetHostMpConfig(sourceAddr,
                                        destinationAddr,
                                        response);
    }
    return 0;      
  }
  
  /**
   * pathID and response go to native code; stub mode returns 0.
   */
  public int RmGetMpRouteConfig(byte[] sourceAddr,
                                byte[] destinationAddr,
                                int pathID,
                                MultipulseTemplate response)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:        
        return rmapi.JniGetMpRouteConfig(sourceAddr,
                                         destinationAddr,
                                         pathID,
                                         response);
    }
    return 0;      
  }
  
  /**
   * useAgent is a boolean here, unlike the int useAgent of the import and export calls; all eight
   * arguments pass through unchanged.
   */
  public int RmGetTargetMpRouteInfo(byte[] sourceAddr,
                                    byte[] destinationAddr,
                                    byte[] mpHostFileName,
                                    int pathID,
                                    int route,
                                    int localLun,
                                    MultipulseTemplate response,
                                    boolean useAgent)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:        
        return rmapi.JniGetTargetMpRouteInfo(sourceAddr,
                                             destinationAddr,
                                             mpHostFileName,
                                             pathID,
                                             route,
                                             localLun,
                                             response,
                                             useAgent);
    }
    return 0;      
  }
  
  /**
   * useAgent is an int and importFileName a byte array, both passed as is; stub mode returns 0.
   */
  public int RmImportMpPath(byte[] sourceAddr,
                            byte[] destinationAddr,
                            byte[] importFileName,
                            int useAgent)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:        
        return rmapi.JniImportMpPath(sourceAddr,
                                     destinationAddr,
                                     importFileName,
                                     useAgent);  
    }
    return 0;      
  }
  
  /**
   * Export counterpart of RmImportMpPath with the same argument types.
   */
  public int RmExportMpPath(byte[] sourceAddr,
                            byte[] destinationAddr,
                            byte[] exportFileName,
                            int useAgent)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:        
        return rmapi.JniExportMpPath(sourceAddr,
                                     destinationAddr,
                                     exportFileName,
                                     useAgent);                                  
    }
    return 0;      
  }
  
  /**
   * isMultiPulse is forwarded as an int; stub mode returns 0.
   */
  public int RmMpAddPathToRoute(byte[] sourceAddr,
                                byte[] destinationAddr,
                                int isMultiPulse)
  {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:        
        return rmapi.JniMpAddPathToRoute(sourceAddr,
                                         destinationAddr,
                                         isMultiPulse);
    }
    return 0;      
  }
  
  /**
   * Eighteen positional arguments pass straight to native code in the same order; many are ints,
   * so the order must match the native signature exactly. Stub mode returns 0.
   */
  public int RmMpCreateRoute(byte [] hostDevName, 
		                     int servInst,
		                     byte []hostFile,
		                     int mapTarget, 
		                     byte [] destAddr,
		                     int updateType, 
		                     byte [] vpdPage,
		                     int action, 
		                     byte [] destIP,
		                     int actionArg, 
		                     int sourcePort,
		                     int newArg, 
		                     int vlan, 
		                     int initiator,
		                     int useAgent, 
		                     int bind,
		                     int initInst, 
		                     int destAddrID) {
	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:        
	        return rmapi.JniMpCreateRoute (hostDevName,
	        							   servInst, hostFile, mapTarget, destAddr,
	        							   updateType, vpdPage, action, destIP,
	        							   actionArg, sourcePort, newArg, vlan,
	        							   initiator, useAgent, bind, initInst,
	        							   destAddrID);	        
	    }
	    return 0;		                     
  }

  public String RmGetWindowsJnlpURL()
    {
      switch (jniInterfaceType)
        {
        case APP_ID_STUB:
          return "";
        case APP_ID_STANDARD:
        return "";
        }
      return "";

    }

  public String RmGetWindowsDumpDirectory()
    {
      switch (jniInterfaceType)
        {
        case APP_ID_STUB:
          return "";
        case APP_ID_STANDARD:
        return "";
        }
      return "";
    }

  public String RmGetWindowsLocalModeOnlyValue()
    {
      switch (jniInterfaceType)
        {
        case APP_ID_STUB:
          return "";
        case APP_ID_STANDARD:
          return "";
        }
      return "";
    }

    /**
     * boot_type is forwarded as an int; outside standard mode the answer is false.
     */
    public boolean RmIsBootTypeConfigured (
				   Wwn wwn,
				   Wwn pwwn, 
				   int boot_type) {
        switch (jniInterfaceType) {
            case APP_ID_STUB:
                return false;
            case APP_ID_STANDARD:
                return rmapi.JniIsBootTypeConfigured(wwn, pwwn, boot_type);
        }    
        return false;
    }

    /**
     * bootParams and boot_type go to native code; stub mode leaves bootParams unchanged.
     */
    public int RmGetBootParams (Wwn wwn, Wwn pwwn, BootParams bootParams, int boot_type) {
        switch (jniInterfaceType) {
            case APP_ID_STUB:
                return 0;
            case APP_ID_STANDARD:
                return rmapi.JniGetBootParams(wwn, pwwn, bootParams, boot_type);
        }
        return 0;
    }
    
    /**
     * enableBIOS is an int passed with bootParams; stub mode returns 0.
     */
    public int RmSetBootParams (Wwn wwn, Wwn pwwn, BootParams bootParams, int enableBIOS){
        switch (jniInterfaceType) {
            case APP_ID_STUB:
                return 0;
            case APP_ID_STANDARD:
                return rmapi.JniSetBootParams(wwn, pwwn, bootParams, enableBIOS);
        }
        return 0;
    }

    /**
     * xcvrInfo and configured go to native code; stub mode leaves xcvrInfo untouched.
     */
    public int RmGetSffData (Wwn wwn, Wwn pwwn, 
    									HbaDigitalDiagnostics xcvrInfo, boolean configured)
    {
        switch(jniInterfaceType)
        {
            case APP_ID_STUB:
                return 0;
            case APP_ID_STANDARD:
                return rmapi.JniGetSffData(wwn, pwwn, xcvrInfo, configured);
        }
        return 0;
    }


	/**
	 * wwnFlag and isConfigured are forwarded with wwnMgmtInfo; stub mode returns 0.
	 */
	public int RmReadWWN(Wwn adapterWwn, Wwn portWwn, WWNMgmtInfo wwnMgmtInfo, int wwnFlag, boolean isConfigured)  {
        
    switch (jniInterfaceType)
     {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniReadWWN(adapterWwn, portWwn, wwnMgmtInfo, wwnFlag, isConfigured);
      }
      return 0;

	}  
  
    /**
     * Both new names, operation and handleSafeReboot pass through unchanged; stub mode changes
     * nothing.
     */
    public int RmChangeWWN(Wwn adapterWWN, Wwn adapterPortWWN, Wwn newNodeName, Wwn newPortName, 
            WWNMgmtInfo wwnMgmtInfo, int operation, boolean handleSafeReboot)  {
	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:
	        return rmapi.JniChangeWWN(adapterWWN, adapterPortWWN, newNodeName, newPortName, wwnMgmtInfo, operation, handleSafeReboot);	       
	    }
	    return 0;	 
    }  


	/**
	 * attributes is handed to native code; stub mode leaves it as built.
	 */
	public int RmGetNpivSupport(Wwn adapterWWN, Wwn adapterPortWWN, HbaAttributes attributes) {
		   switch (jniInterfaceType)
		    {
		      case APP_ID_STUB:
		        return 0;
		      case APP_ID_STANDARD:
		        return rmapi.JniGetNpivSupport(adapterWWN, adapterPortWWN, attributes);	       
		    }
		    return 0;				   
	}


	/**
	 * genericint is handed to native code; stub mode leaves it as built.
	 */
	public int RmGetVportCount(Wwn adapterWWN, Wwn adapterPortWWN, GenericInt genericint) {
	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:
	        return rmapi.JniGetVportCount(adapterWWN, adapterPortWWN, genericint);	       
	    }
	    return 0;						
	}


	/**
	 * virtualportInfo is handed to native code for the given virtual port; stub mode returns 0.
	 */
	public int RmGetVportInfo(Wwn adapterWWN, Wwn adapterPortWWN,  Wwn virtualportWWN, VportInfo virtualportInfo) {
	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:
	        return rmapi.JniGetVportInfo(adapterWWN, adapterPortWWN, virtualportWWN, virtualportInfo);	       
	    }
	    return 0;        
				
	}


	/**
	 * createParam goes to native code; stub mode creates nothing.
	 */
	public int RmCreateVport(Wwn adapterWWN, Wwn pwwn, VportCreateInfo createParam) {
	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:
	        return rmapi.JniCreateVport(adapterWWN, pwwn, createParam);	       
	    }
	    return 0;   		                      
	}


	/**
	 * Standard mode forwards the delete for vportWWN; stub mode returns 0.
	 */
	public int RmDeleteVport(Wwn adapterWWN, Wwn adapterPortWWN,  Wwn vportWWN) {
	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:
	        return rmapi.JniDeleteVport(adapterWWN, adapterPortWWN, vportWWN);	       
	    }
	    return 0;                              
	}

	
	/**
	 * argCnaFlag is forwarded with the parameter object; stub mode returns 0.
	 */
	public int RmGetMenloParams(Wwn adapterWWN, Wwn pwwn,  CeeInfo menloParams, boolean argCnaFlag)  {
	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:
	        return rmapi.JniGetMenloParams(adapterWWN, pwwn, menloParams, argCnaFlag);	       
	    }
	    return 0;	                        		
	}

	
	/**
	 * Same layout as RmGetMenloParams with a different info object.
	 */
	public int RmGetMenloAddnlParams(Wwn adapterWWN, Wwn pwwn, CeeAddnlInfo cnaInfo, boolean argCnaFlag) {
	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:
	        return rmapi.JniGetMenloAddnlParams(adapterWWN, pwwn, cnaInfo, argCnaFlag);	       
	    }
	    return 0;	                	
	}
		   
	/**
	 * etsParams and argCnaFlag go to native code; stub mode returns 0.
	 */
	public int RmGetEtsPgParams(Wwn adapterWWN, Wwn pwwn, FcoePgGetInfo etsParams, boolean argCnaFlag) {
	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:
	        return rmapi.JniGetEtsPgParams(adapterWWN, pwwn, etsParams, argCnaFlag);	       
	    }
	    return 0;	                				
	}


	/**
	 * param_id and value are forwarded as ints with no check here; stub mode returns 0.
	 */
	public int RmSetMenloParam(Wwn adapterWWN, Wwn adapterPortWWN, int param_id, int value) {		
	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:
	        return rmapi.JniSetMenloParam(adapterWWN, adapterPortWWN, param_id, value);	       
	    }
	    return 0;	                				
	}	

	/**
	 * etsData goes to native code; stub mode applies nothing.
	 */
	public int RmSetEtsPgParams(Wwn adapterWWN, Wwn pwwn,  FcoePgInfo etsData) {
	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:
	        return rmapi.JniSetEtsPgParams(adapterWWN, pwwn, etsData);	       
	    }
	    return 0;	                
	}


	/**
	 * fcoeFip and argCnaFlag go to native code; stub mode leaves fcoeFip unchanged.
	 */
	public int RmGetFcoeFipsParams(Wwn adapterWWN, Wwn pwwn,  FcoeFipInfo fcoeFip, boolean argCnaFlag) {
	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:
	        return rmapi.JniGetFcoeFipsParams(adapterWWN, pwwn, fcoeFip, argCnaFlag);	       
	    }
	    return 0;			                            
	}


	/**
	 * Set counterpart of RmGetFcoeFipsParams; stub mode returns 0.
	 */
	public int RmSetFcoeFipsParams(Wwn adapterWWN, Wwn adapterPortWWN, FcoeFipInfo fcoeFip) {
	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:
	        return rmapi.JniSetFcoeFipsParams(adapterWWN, adapterPortWWN, fcoeFip);	       
	    }
	    return 0;	                        	
	}



	/**
	 * firmwareFileName is forwarded as a string; stub mode downloads nothing.
	 */
	public int RmMenloDownload(Wwn adapterWWN, Wwn pwwn,  String firmwareFileName)	{
	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:
	        return rmapi.JniMenloDownload(adapterWWN, pwwn, firmwareFileName);	       
	    }
	    return 0;	                			
	}	

	
   /**
    * vpdInfo is handed to native code; stub mode leaves it untouched.
    */
   public int RmGetVPD(Wwn adapterWWN, Wwn adapterPortWWN, HbaVPDInfo vpdInfo) {
	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:
	        return rmapi.JniGetVPD(adapterWWN, adapterPortWWN, vpdInfo);	       
	    }
	    return 0;	                
   }

   /**
    * Only standard mode has a case, and it prints a line to standard output before forwarding
    * enable; stub mode returns 0 silently.
    */
   public int RmSetJniDebugMode(int enable) {

       switch (jniInterfaceType)
       {

           case APP_ID_STANDARD:
       		   System.out.println("Calling rmapi.JniSetJniDebugMode()");
               return rmapi.JniSetJniDebugMode(enable);
       }

       return 0;
   }
   
   /**
    * secondsToIgnore is forwarded unchanged; stub mode returns 0.
    */
   public int  RmJniIgnoreSignals(int secondsToIgnore)
   {
     switch (jniInterfaceType)
     {
       case APP_ID_STUB:
         return 0;
       case APP_ID_STANDARD:
         return rmapi.JniIgnoreSignals(secondsToIgnore);
     }
     return 0;
   }

   
/**
 * Standard mode returns the native check result; stub mode returns 0 for any wwn.
 */
public int RmValidateWwn(Wwn wwn)  {
	 
	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:
	        return rmapi.JniValidateWwn(wwn);	       
	    }
	    return 0;	        
}


   /**
    * operation is forwarded with hbaFeature; stub mode returns 0.
    */
   public int RmGetHbaFeature(Wwn nodeWwn, Wwn portWwn, HbaFeature hbaFeature, int operation) {
	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:
	        return rmapi.JniGetHbaFeature(nodeWwn, portWwn, hbaFeature, operation);	       
	    }
	    return 0;	                   	       	       
    }


	 /**
	  * linkConfigList is handed to native code; stub mode leaves it unchanged.
	  */
	 public int RmGetLinkReConfigInfo(Wwn adapterWWN, Wwn adapterPortWWN,  LinkReconfigList linkConfigList) {
	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:
	        return rmapi.JniGetLinkReConfigInfo(adapterWWN, adapterPortWWN, linkConfigList);	       
	    }
	    return 0;	                	       		       	
	 }
	 
	 /**
	  * bit_info and enable are forwarded as ints; stub mode returns 0.
	  */
	 public int RmSetLinkReConfigInfo(Wwn adapterWWN, Wwn adapterPortWWN, int bit_info, int enable) {
		    switch (jniInterfaceType)
		    {
		      case APP_ID_STUB:
		        return 0;
		      case APP_ID_STANDARD:
		        return rmapi.JniSetLinkReConfigInfo(adapterWWN, adapterPortWWN, bit_info, enable);	       
		    }
		    return 0;
	 }


   /**
    * hbaFeature is handed to native code; stub mode returns 0.
    */
   public int RmGetHbaFeatureList(Wwn nodeWWN, Wwn portWWN,  HbaFeature hbaFeature) {
	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:
	        return rmapi.JniGetHbaFeatureList(nodeWWN, portWWN, hbaFeature);	       
	    }
	    return 0;	                      	
   }


   public int RmGetFileInfo(String fileName, HashMap properties) {
	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	    }
	    return 0;  
	 
   }


   /**
    * Dispatcher despite its Jni prefix: standard mode forwards vmHostInfo, stub mode returns 0.
    */
   public int JniGetVMHostInfo(Wwn nodeWwn, Wwn portWwn, VMHostInfo vmHostInfo) {
	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:
	        return rmapi.JniGetVMHostInfo (nodeWwn, portWwn, vmHostInfo);	       
	    }
	    return 0;
   }


   /**
    * vMachineName selects the machine and vmInfo goes to native code; stub mode returns 0.
    */
   public int JniGetVMachineInfo (Wwn nodeWwn, Wwn portWwn, String vMachineName, VMInfo vmInfo) {
	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:
	        return rmapi.JniGetVMachineInfo(nodeWwn, portWwn, vMachineName, vmInfo);	       
	    }
	    return 0;	      
   }


   /**
    * vMachineList is handed to native code; stub mode leaves it unchanged.
    */
   public int JniGetVMachineList(Wwn nodeWwn, Wwn portWwn, ArrayList vMachineList) {
	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:
	        return rmapi.JniGetVMachineList(nodeWwn, portWwn, vMachineList);	       
	    }
	    return 0;	
   }	   	
   
   /**
    * vmName selects the machine and vPortList goes to native code; stub mode returns 0.
    */
   public int JniGetVPortListFromVM(Wwn nodeWwn, Wwn portWwn, String vmName, ArrayList vPortList) {
	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:
	        return rmapi.JniGetVPortListFromVM(nodeWwn, portWwn, vmName, vPortList);	       
	    }
	    return 0;
   }


   /**
    * Stub and unknown modes return the empty string.
    */
   public String JniGetVMachineFromVPort(Wwn nodeWwn, Wwn portWwn, VportInfo vPortInfo) {
	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return "";
	      case APP_ID_STANDARD:
	    	// The empty initial value is overwritten by the native result, so unlike
	    	// RmGetLocalHostName a null from native code is returned as is.
	    	String vmName = "";  
	        vmName = rmapi.JniGetVMachineFromVPort(nodeWwn, portWwn, vPortInfo);
	        return vmName;
	    }
	    return "";	   
   }


   /**
    * vMachineInfo is handed to native code with vPortInfo; stub mode returns 0.
    */
   public int JniGetVMachineInfoFromVPort (Wwn nodeWwn, Wwn portWwn, VportInfo vPortInfo, VMInfo vMachineInfo) {
	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:
	        return rmapi.JniGetVMachineInfoFromVPort(nodeWwn, portWwn, vPortInfo, vMachineInfo);	       
	    }
	    return 0;
   }


   /**
    * targetList goes to native code with the Wwn and Mac pair; stub mode leaves it unchanged.
    */
   public int  RmIscsiGetTargetList (Wwn hostPortWWN,  Mac hostMAC, IscsiTargetList targetList) {
	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:
	        return rmapi.JniIscsiGetTargetList(hostPortWWN, 
	        								   hostMAC, 
	        								   targetList);	       
	    }
	    return 0;	
   } 


   /**
    * iscsiTargetInfo and iscsiTargetPortalList go to native code; stub mode returns 0.
    */
   public int RmIscsiGetTargetPortalList(Wwn host, Mac adapter, 
                                         IscsiTargetInfo iscsiTargetInfo, IscsiIpEntityList iscsiTargetPortalList) {
	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:
	        return rmapi.JniIscsiGetTargetPortalList(host, 
	        										 adapter, 
	        										 iscsiTargetInfo, 
	        										 iscsiTargetPortalList
	        										);	       
	    }
	    return 0;	   
   }


   /**
    * sendTargetPortalList is handed to native code; stub mode leaves it unchanged.
    */
   public int RmIscsiGetSendTargetPortalList(Wwn hostPortWWN, Mac hostMAC, 
		                                     IscsiIpEntityList sendTargetPortalList) {
	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:
	        return rmapi.JniIscsiGetSendTargetPortalList(hostPortWWN, 
	        											 hostMAC, 
	        											 sendTargetPortalList
	        											);	       
	    }
	    return 0;	   
   }


   /**
    * iscsiIpEntity and iscsiSendTargetPortal go to native code; stub mode returns 0.
    */
   public int RmIscsiGetSendTargetPortalProperties(Wwn host, Mac adapter, 
                                            IscsiIpEntity iscsiIpEntity, 
                                            IscsiSendTargetPortalProperties iscsiSendTargetPortal) {
	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:
	        return rmapi.JniIscsiGetSendTargetPortalProperties(host, 
	        												   adapter, 
	        												   iscsiIpEntity, 
	        												   iscsiSendTargetPortal
	        												  );	       
	    }
	    return 0;	                              
   }	   


   /**
    * sessionList is handed to native code; stub mode leaves it unchanged.
    */
   public int RmIscsiGetSessionList(Wwn serverPortWWN, Mac adapterPortMAC, IscsiSessionList sessionList) {		                                     
	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:
	        return rmapi.JniIscsiGetSessionList(serverPortWWN, 
	        									adapterPortMAC, 
	        									sessionList
	        								   );	       
	    }
	    return 0;		                                      	
   }


   /**
    * sEntry and sessionInfo go to native code; stub mode returns 0.
    */
   public int RmIscsiGetSessionInfo(Wwn host, Mac adapter, IscsiSessionListEntry sEntry, IscsiSessionInfo sessionInfo) {
	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:
	        return rmapi.JniIscsiGetSessionInfo(host, 
	        									adapter, 
	        									 sEntry, 
	        									 sessionInfo 
	        									);	       
	    }
	    return 0;	                                     	
   }


   /**
    * ipEntityList is handed to native code; stub mode leaves it unchanged.
    */
   public int RmIscsiGetSnsList(Wwn host, Mac adapter, IscsiIpEntityList ipEntityList) {
	   		   		
	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:
	        return rmapi.JniIscsiGetSnsList(host, adapter, ipEntityList);	       
	    }
	    return 0;	            
   } 
   
   /**
    * State as an int from native code; 0 outside standard mode.
    */
   public int RmIscsiGetSnsState(Wwn host, Mac adapter) {
	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:
	        return rmapi.JniIscsiGetSnsState(host, adapter);	        
	    }
	    return 0;	     	   
   }

   /**
    * tEntry and ipEntry go unchanged to native code; stub mode returns 0.
    */
   public int RmIscsiSetTargetPortalProperties(Wwn host, Mac adapter, 
	        								   IscsiTargetListEntry tEntry, IscsiIpEntity ipEntry) {
	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:
	        return rmapi.JniIscsiSetTargetPortalProperties(host, adapter, tEntry, ipEntry);
	    }
	    return 0;       
	   
   }
 
   /**
    * confirmation is a GenericInt handed to native code with sessionInfo; stub mode returns 0.
    */
   public int RmIscsiSetSessionBootState(Wwn hostPortWWN,  Mac iscsiAdapter, 
                                         IscsiSessionInfo sessionInfo,  GenericInt confirmation) {
	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:
	        return rmapi.JniIscsiSetSessionBootState(hostPortWWN, iscsiAdapter, sessionInfo, confirmation);	       
	    }
	    return 0;       
	   
   }
   
   /**
    * confirmation goes to native code; stub mode returns 0.
    */
   public int RmIscsiSetPortBootEnable(Wwn hostPortWWN,  Mac iscsiAdapter, GenericInt confirmation){
	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:
	        return rmapi.JniIscsiSetPortBootEnable(hostPortWWN, iscsiAdapter, confirmation);
	    }
	    return 0;          
   }
   
   /**
    * targetName is an int here and is passed through unchanged; stub mode returns 0.
    */
   public int RmIscsiSetSnsState(Wwn hostPortWWN,  Mac iscsiAdapter, int targetName){    
	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:
	        return rmapi.JniIscsiSetSnsState(hostPortWWN, iscsiAdapter, targetName);	       
	    }
	    return 0;       
   }

   /**
    * iscsiTargetEntry and discoveryType go to native code; stub mode adds nothing.
    */
   public int RmIscsiAddTarget(Wwn hostPortWWN,  Mac iscsiAdapter, 
	        					 IscsiTargetListEntry iscsiTargetEntry, IscsiTargetInfo discoveryType){
	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:
	        return rmapi.JniIscsiAddTarget(hostPortWWN, iscsiAdapter, iscsiTargetEntry, discoveryType);
	    }
	    return 0;       
   }

   /**
    * Standard mode forwards the login with both target objects; stub mode returns 0.
    */
   public int RmIscsiTargetLogin(Wwn serverPortWWN, Mac adapterPortMAC, 
			                     IscsiTargetListEntry iscsiTargetList, IscsiTargetInfo tilo){
	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:
	        return rmapi.JniIscsiTargetLogin(serverPortWWN, adapterPortMAC, iscsiTargetList, tilo);	       
	    }
	    return 0;       
   }


   /**
    * sessionInfo goes to native code; stub mode returns 0.
    */
   public int RmIscsiTargetLogout(Wwn serverPortWWN, Mac macAddress, IscsiSessionInfo sessionInfo){
	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:
	        return rmapi.JniIscsiTargetLogout(serverPortWWN, macAddress, sessionInfo);	       
	    }
	    return 0;      
   }


   /**
    * targetPortal and its properties go to native code; stub mode returns 0.
    */
   public int RmIscsiAddSendTargetPortal(Wwn serverPortWWN, Mac adapterPortMAC, IscsiIpEntity targetPortal, 
		                                 IscsiSendTargetPortalProperties iscsiSendTargetPortal){
	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:
	        return rmapi.JniIscsiAddSendTargetPortal(serverPortWWN, adapterPortMAC, targetPortal, iscsiSendTargetPortal);	       
	    }
	    return 0;       		                                 	
   }

   /**
    * targetPortal goes to native code; stub mode adds nothing.
    */
   public int RmIscsiAddSns (Wwn nodeWWN, Mac adapter, IscsiIpEntity targetPortal){
	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:
	        return rmapi.JniIscsiAddSns(nodeWWN, adapter, targetPortal);	       
	    }
	    return 0;       
   }

   /**
    * pingInfo goes to native code; stub mode returns 0.
    */
   public int RmIscsiPingIpAddress (Wwn hostPortWWN, Mac iscsiAdapter, IscsiIpEntity pingInfo){
	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:
	        return rmapi.JniIscsiPingIpAddress(hostPortWWN, iscsiAdapter, pingInfo);	        
	    }
	    return 0;       
   }
   
   /**
    * Only the Wwn and Mac pair is forwarded; stub mode returns 0.
    */
   public int RmIscsiDiscoveriSNSServersViaDHCP(Wwn hostPortWWN, Mac iscsiAdapter){
	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:
	        return rmapi.JniIscsiDiscoveriSNSServersViaDHCP(hostPortWWN, iscsiAdapter);	       
	    }
	    return 0;       
   }

   /**
    * tilo goes to native code; stub mode removes nothing.
    */
   public int RmIscsiRemoveTarget (Wwn serverWwn, Mac serverPortMac, IscsiTargetListEntry tilo) {
	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:
	        return rmapi.JniIscsiRemoveTarget(serverWwn, serverPortMac, tilo);	      
	    }
	    return 0;       
   }

   /**
    * sendTargetPortal goes to native code; stub mode returns 0.
    */
   public int RmIscsiRemoveSendTargetPortal (Wwn hostPortWWN, Mac iscsiAdapter, IscsiIpEntity sendTargetPortal) {
	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:
	        return rmapi.JniIscsiRemoveSendTargetPortal(hostPortWWN, iscsiAdapter, sendTargetPortal);
	    }
	    return 0;       
   }

   
   /**
    * targetPortal goes to native code; stub mode removes nothing.
    */
   public int RmIscsiRemoveSns (Wwn hostPortWWN,  Mac iscsiAdapter, IscsiIpEntity targetPortal){
	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:
	        return rmapi.JniIscsiRemoveSns(hostPortWWN, iscsiAdapter, targetPortal);	       
	    }
	    return 0;        
   }

   /**
    * initiatorProperties is handed to native code; stub mode leaves it unchanged.
    */
   public int RmIscsiGetInitiatorProperties(Wwn serverPortWWN, Mac adapterPortMAC, IscsiInitiatorProperties initiatorProperties) {
	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:
	        return rmapi.JniIscsiGetInitiatorProperties(serverPortWWN, adapterPortMAC, initiatorProperties);	       
	    }
	    return 0;       
	   
   }

   /**
    * tilo and targetProperties go to native code; stub mode returns 0.
    */
   public int RmIscsiGetTargetProperties (Wwn serverPortWWN, Mac adapterPortMAC, IscsiTargetListEntry tilo, IscsiTargetInfo targetProperties){
	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:
	        return rmapi.JniIscsiGetTargetProperties(serverPortWWN, adapterPortMAC, tilo, targetProperties);	       
	    }
	    return 0;        
   }
   
   /**
    * iscsiTargetInfo goes to native code; stub mode applies nothing.
    */
   public int RmIscsiSetTargetProperties(Wwn hostPortWWN, Mac iscsiAdapter, IscsiTargetInfo iscsiTargetInfo) {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniIscsiSetTargetProperties(hostPortWWN, iscsiAdapter, iscsiTargetInfo);
    }
    return 0;               
   }

   /**
    * iscsiIpEntity and its properties go to native code; stub mode returns 0.
    */
   public int RmIscsiSetSendTargetPortalProperties(Wwn serverPortWWN, Mac adapterPortMAC,
			                     IscsiIpEntity iscsiIpEntity, IscsiSendTargetPortalProperties sendTargetPortalProperties) {
    switch (jniInterfaceType)
    {
      case APP_ID_STUB:
        return 0;
      case APP_ID_STANDARD:
        return rmapi.JniIscsiSetSendTargetPortalProperties(serverPortWWN, 
                                        adapterPortMAC, iscsiIpEntity, sendTargetPortalProperties);	       
    }
    return 0;
      
   }

  
   /**
    * Set counterpart of RmIscsiGetInitiatorProperties; stub mode returns 0.
    */
   public int RmIscsiSetInitiatorProperties(Wwn hostPortWWN,  Mac iscsiAdapter,  
		                                    IscsiInitiatorProperties iscsiInitiatorProperties){
	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:
	        return rmapi.JniIscsiSetInitiatorProperties(hostPortWWN, iscsiAdapter, iscsiInitiatorProperties);	       
	    }
	    return 0;
   }
   
   /**
    * initiatorDefaultLoginOptions is handed to native code; stub mode leaves it unchanged.
    */
   public int RmIscsiGetInitiatorDefaultLoginOptions(Wwn serverPortWWN, Mac adapterPortMAC, 
	                                         IscsiInitiatorDefaultLoginOptions initiatorDefaultLoginOptions) {
	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:
	        return rmapi.JniIscsiGetInitiatorDefaultLoginOptions(serverPortWWN, adapterPortMAC, 
	        		                                            initiatorDefaultLoginOptions);	       
	    }
	    return 0; 
   }
  

   /**
    * iscsiTargetListEntry and authProperties go to native code; stub mode returns 0.
    */
   public int RmIscsiGetTargetLoginAuthProperties(Wwn serverPortWWN, Mac adapterPortMAC, 
                                                  IscsiTargetListEntry iscsiTargetListEntry, IscsiTargetInfo authProperties){
	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:
	        return rmapi.JniIscsiGetTargetLoginAuthProperties(serverPortWWN, adapterPortMAC, 
		                                                iscsiTargetListEntry, authProperties);	       
	    }
	    return 0;                                               	
   }

   /**
    * authProperties goes to native code; stub mode applies nothing.
    */
   public int RmIscsiSetTargetLoginAuthProperties(Wwn serverPortWWN, Mac adapterPortMAC, 
                                                  IscsiTargetInfo authProperties){
	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:
	        return rmapi.JniIscsiSetTargetLoginAuthProperties(serverPortWWN, adapterPortMAC, authProperties);	       
	    }
	    return 0;                                               	
   }
   
   /**
    * targetName selects the target and lunInfo goes to native code; stub mode returns 0.
    */
   public int RmGetIscsiLunAttributes(Wwn nodeWWN, Mac macAddress,
	                                  String targetName, IscsiLunInfo lunInfo){
	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:
	        return rmapi.JniGetIscsiLunAttributes(nodeWWN, macAddress, targetName, lunInfo);	       
	    }
	    return 0;                                               	
   }
   
   
   /**
    * iqn selects the target and lunInfo, a list here, goes to native code; stub mode leaves it
    * unchanged.
    */
   public int RmGetIscsiLunList(Wwn nodeWwn, Mac macAddr, String iqn, ArrayList lunInfo){
	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:
	        return rmapi.JniGetIscsiLunList(nodeWwn, macAddr, iqn, lunInfo);	       
	    }
	    return 0;                                               	   	   
   }
   
  	  
   /**
    * iscsiHbaAttributes is handed to native code; stub mode returns 0.
    */
   public int RmGetIscsiHbaAttributes(Wwn nodeWwn, Mac macAddr, IscsiHbaAttributes iscsiHbaAttributes){
	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:
	        return rmapi.JniGetIscsiHbaAttributes(nodeWwn, macAddr, iscsiHbaAttributes);	       
	    }
	    return 0;   
   }
   
   
   /**
    * portAttributes is handed to native code; stub mode returns 0.
    */
   public int RmGetIscsiPortAttributes(Wwn adapterWWN, Mac macAddress, IscsiPortAttributes portAttributes) {
	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:
	        return rmapi.JniGetIscsiPortAttributes(adapterWWN, macAddress, portAttributes);	       
	    }
	    return 0;  
	   
   }
  
   /**
    * Getter takes a Wwn and Mac pair while RmSetPortState takes two Wwn values.
    */
   public int RmGetPortState(Wwn adapterNode, Mac iscsiAdapter,  PortState portState) {
	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:
	        return rmapi.JniGetPortState(adapterNode, iscsiAdapter, portState);	       
	    }
	    return 0;         
   }
   
   
   /**
    * portAction goes to native code; stub mode changes nothing.
    */
   public int RmSetPortState (Wwn adapterWWN, Wwn adapterPortWWN,  PortState portAction){
	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:
	        return rmapi.JniSetPortState(adapterWWN, adapterPortWWN, portAction);	       
	    }
	    return 0; 	   
   }
   
   /**
    * qosInfo is handed to native code; stub mode leaves it unchanged.
    */
   public int RmGetQOSInfo (Wwn hostWwn,  Mac iscsiAdapter, QosInfo qosInfo){
	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:
	        return rmapi.JniGetQOSInfo(hostWwn, iscsiAdapter, qosInfo);		       
	    }
	    return 0; 	   	   
   }


   /**
    * type is forwarded as an int with qosInfo; stub mode returns 0.
    */
   public int RmSetQOSInfo(Wwn serverWWN, Mac adapterMac, int type, QosInfo qosInfo) {
	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:
	        return rmapi.JniSetQOSInfo(serverWWN, adapterMac, type, qosInfo);		       
	    }
	    return 0; 	  	   
   }
   
   /**
    * portStatistics is handed to native code; stub mode returns 0.
    */
   public int RmIscsiGetPortStatistics(Wwn adapterWWN, Mac adapterPortMAC, IscsiPortStatistics portStatistics) {
	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:
	        return rmapi.JniIscsiGetPortStatistics(adapterWWN, adapterPortMAC, portStatistics);		       
	    }
	    return 0; 		   
   }
   
   /**
    * iscsiNicConfig is handed to native code; stub mode leaves it unchanged.
    */
   public int RmGetIscsiNicConfig(Wwn adapterWWN, Mac adapterPortMAC, IscsiNicConfig iscsiNicConfig) {
	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:
	        return rmapi.JniGetIscsiNicConfig(adapterWWN, adapterPortMAC, iscsiNicConfig);		       
	    }
	    return 0;  	   
   }
   
   /**
    * Set counterpart taking the same config object; stub mode returns 0.
    */
   public int RmSetIscsiNicConfig(Wwn adapterWWN, Mac adapterPortMAC, IscsiNicConfig iscsiNicConfig) {
	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:
	        return rmapi.JniSetIscsiNicConfig(adapterWWN, adapterPortMAC, iscsiNicConfig);		       
	    }
	    return 0;   	   
   }
   
  /**
   * routeList is handed to native code; stub mode leaves it unchanged.
   */
  public int RmGetIscsiRoutingTable(Wwn adapterWWN, Mac adapterPortMAC, ArrayList routeList) {
	  switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:
	        return rmapi.JniGetIscsiRoutingTable(adapterWWN, adapterPortMAC, routeList);		       
	    }
	    return 0; 	 
  }
  
  /**
   * operation selects add or delete in native code and is passed as an int; stub mode returns 0.
   */
  public int RmAddOrDeleteRoute(Wwn adapterWWN, Mac adapterPortMAC, RoutingInfo routingInfo, int operation) {
	  switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:
	        return rmapi.JniAddOrDeleteRoute(adapterWWN, adapterPortMAC, routingInfo, operation);		       
	    }
	    return 0; 	  
  }
   
   /**
    * arpList is handed to native code; stub mode leaves it unchanged.
    */
   public int RmGetIscsiArpTable(Wwn adapterWWN, Mac adapterPortMAC, ArrayList arpList) {
	   switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:
	        return rmapi.JniGetIscsiArpTable(adapterWWN, adapterPortMAC, arpList);		       
	    }
	    return 0; 	   
   }
   
   /**
    * Same operation argument style as RmAddOrDeleteRoute; stub mode returns 0.
    */
   public int RmAddOrDeleteArp(Wwn adapterWWN, Mac adapterPortMAC, ArpInfo arpInfo, int operation) {
	   switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:
	        return rmapi.JniAddOrDeleteArp(adapterWWN, adapterPortMAC, arpInfo, operation);		       
	    }
	    return 0; 	   	   
   }
   

   /**
    * priority and configured go with cnaCeeData to native code; stub mode returns 0.
    */
   public int RmGetCnaCeeInfo(Wwn adapterWWN, Wwn adapterPortWWN,  CnaCeeInfo cnaCeeData, int priority, boolean configured){	
	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:
	        return rmapi.JniGetCnaCeeInfo(adapterWWN, adapterPortWWN, cnaCeeData, priority, configured);		       
	    }
	    return 0; 		
   }


   /**
    * value is forwarded as an int with cnaCeeData; stub mode returns 0.
    */
   public int RmSetCnaCeeInfo(Wwn adapterWWN, Wwn adapterPortWWN, CnaCeeInfo cnaCeeData, int value){
	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return 0;
	      case APP_ID_STANDARD:
	        return rmapi.JniSetCnaCeeInfo(adapterWWN, adapterPortWWN, cnaCeeData, value);		       
	    }
	    return 0; 	   	   
   }


   /**
    * Native version string in standard mode; the empty string elsewhere.
    */
   public String RmGetMILIVersion() {
	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return "";
	      case APP_ID_STANDARD:
	        return rmapi.JniGetMILIVersion();		       
	    }
	    return ""; 	   
   }
   
   /**
    * Native version string in standard mode; the empty string elsewhere.
    */
   public String RmGetOCNVersion() {
	    switch (jniInterfaceType)
	    {
	      case APP_ID_STUB:
	        return "";
	      case APP_ID_STANDARD:
	        return rmapi.JniGetOCNVersion();		       
	    }
	    return ""; 	   
   }

   /**
    * Both strings go to native code in standard mode.
    */
   public int RmGetReport(String reportType, String reportFileName)
   {
	   switch(jniInterfaceType) {
	   case APP_ID_STUB:
		   return 0;
	   case APP_ID_STANDARD:
		   // Whatever the native call does, standard mode returns 0, so progress has to come from
		   // RmGetReportingStatus, a separate native query.
		   rmapi.JniGetReport(reportType, reportFileName);
		   return 0;
	   }
	   return 0;
   }
   
   /**
    * Status as an int from native code; 0 outside standard mode.
    */
   public int RmGetReportingStatus() {
	   switch(jniInterfaceType) {
	   case APP_ID_STUB:
		   return 0;
	   case APP_ID_STANDARD:
		   return rmapi.JniGetReportingStatus();
	   }
	   return 0;
   }

   /**
    * dcxFipsCfg goes to native code; stub mode returns 0.
    */
   public int RmSetFip(Wwn adapterWWN, Wwn pwwn, TsFcoeFipInfo dcxFipsCfg) {
       switch (jniInterfaceType)
       {
       case APP_ID_STUB:
           return 0;
       case APP_ID_STANDARD:
           return rmapi.JniSetFip(adapterWWN, pwwn, dcxFipsCfg);         
       }
       return 0;
   }

   /**
    * The only forwarder that catches exceptions from native code: any Exception from the call is
    * printed to standard error instead of propagating.
    */
   public int RmGetFip(Wwn adapterWWN, Wwn pwwn, TsFcoeFipInfo dcxFipsCfg) {
       switch (jniInterfaceType)
       {
       case APP_ID_STUB:
           return 0;
       case APP_ID_STANDARD:
           try {
               return rmapi.JniGetFip(adapterWWN, pwwn, dcxFipsCfg);
           }
           catch (Exception e) {
               e.printStackTrace();
           }
       // Reached only after the catch, so a thrown exception ends as 0, the same value stub mode
       // returns.
       return 0;
       }
       
       return 0;
   }
   
   /**
    * Copies a report file from the remote side into localFileName. Returns 1 for an unknown
    * fileType or a local write failure and 0 otherwise, including when the remote call fails or
    * the buffer is null or has a nonzero status, in which cases nothing is written.
    */
   private int RmMoveSanReportFileServerToClient(String localFileName, String fileType) {
       String serverFileName = null;
       FileOutputStream outStream = null;
       try {
           // The type match ignores case: "XML" picks the xml name and "Csv" the csv name, while
           // null or any other value such as "txt" returns 1 before any remote call.
           if ((fileType!=null) && (fileType.equalsIgnoreCase("xml")))
               serverFileName = ONECOMMAND_WEB_REPORTFILE_STANDARD_XML;
           else if ((fileType!=null) && (fileType.equalsIgnoreCase("csv")))
               serverFileName = ONECOMMAND_WEB_REPORTFILE_STANDARD_CSV;
           else {
               if (DEBUG) {
                   System.out.println(" RmStub::RmMoveSanReportFileServerToClient ;  xml or csv format not found ");
               }
               return 1;
           }
           
           // Uses the static rmiapi regardless of mode.
           RemoteByteBuffer remoteByteBuffer = rmiapi.RmiGetSanReportFile(serverFileName);
           if (remoteByteBuffer!=null) {
               // Only a status of 0 creates the local file, so on any other status localFileName
               // is not created or truncated.
               if (remoteByteBuffer.getCallStatus()==0) {
                   outStream = new FileOutputStream(localFileName);
                   outStream.write(remoteByteBuffer.getBytes());
               }
           }
           // The server copy is deleted only while DEBUG is true, which is its initial value.
           if (DEBUG)
               rmiapi.RmiDeleteSanReportFile(serverFileName);
       }
       catch (RemoteException e) {
           // A remote failure is printed and reported as 0, the same value as a completed
           // transfer.
           e.printStackTrace();
           return 0;
       }
       catch (IOException e) {
           // Local file errors, from opening or writing, return 1.
           e.printStackTrace();
           return 1;
       }
       finally {
           // Runs on every exit, including the early return for an unknown type, so an opened
           // stream is always closed; a failure while closing is only printed.
           try {
               if (outStream!=null)
                   outStream.close();
           }
           catch (IOException ie) {
               ie.printStackTrace();
           }
       }
       return 0;
   }
   
   /**
    * dumpFileNames is handed to native code; stub mode leaves it unchanged.
    */
   public int RmGetDumpFileNames(Wwn adapterWWN, Wwn pwwn, ArrayList dumpFileNames) {
       switch (jniInterfaceType)
       {
       case APP_ID_STUB:
           return 0;
       case APP_ID_STANDARD:
           return (rmapi.JniGetDumpFileNames (adapterWWN, pwwn, dumpFileNames));
       }
       return 0;
   }

   /**
    * destination and the StringBuffer dir go to native code; stub mode leaves dir unchanged.
    */
   public int RmGetDumpFiles(Wwn adapterWWN, Wwn pwwn, ArrayList dumpNames, int destination, StringBuffer dir) {
       switch (jniInterfaceType)
       {
       case APP_ID_STUB:
           return 0;
           
       case APP_ID_STANDARD:
           return (rmapi.JniGetDumpFiles (adapterWWN, pwwn, dumpNames, destination, dir));
       }
       return 0;
   }
   
   /**
    * eventLogInfo is handed to native code; stub mode returns 0.
    */
   public int RmGetBEEventLogInfo(Wwn adapterWwn, Mac adapterMac, BEEventLogInfo eventLogInfo) {
       switch (jniInterfaceType)
       {
       case APP_ID_STUB:
           return 0;
       case APP_ID_STANDARD:
           return rmapi.JniGetBEEventLogInfo(adapterWwn, adapterMac, eventLogInfo);
       }
       return 0;
   }
   
   /**
    * eventLogModuleInfo goes to native code; stub mode returns 0.
    */
   public int RmSetBEEventLogModuleInfo(Wwn adapterWwn, Mac adapterMac, BEEventLogModuleInfo eventLogModuleInfo) {
       switch (jniInterfaceType)
       {
       case APP_ID_STUB:
           return 0;
       case APP_ID_STANDARD:
           return rmapi.JniSetBEEventLogModuleInfo(adapterWwn, adapterMac, eventLogModuleInfo);
       }
       return 0;
   }
   
   /**
    * flags and the four trace-level ints pass through in order; stub mode returns 0.
    */
   public int RmSetBEEventLogTraceLevel(Wwn adapterWwn, Mac adapterMac, int flags,
           int osApiTraceLevels, int pciHalTraceLevels, int descripTraceLevels, int mgmtDataTraceLevels) {
       switch (jniInterfaceType)
       {
       case APP_ID_STUB:
           return 0;
       case APP_ID_STANDARD:
           return rmapi.JniSetBEEventLogTraceLevel(adapterWwn, adapterMac, flags, osApiTraceLevels, 
                   pciHalTraceLevels, descripTraceLevels, mgmtDataTraceLevels);
       }
       return 0;
   }
   
   /**
    * Only the Wwn and Mac pair is forwarded; stub mode changes nothing.
    */
   public int RmSetBEEventLogDefault(Wwn adapterWwn, Mac adapterMac) {
       switch (jniInterfaceType)
       {
       case APP_ID_STUB:
           return 0;
       case APP_ID_STANDARD:
           return rmapi.JniSetBEEventLogDefault(adapterWwn, adapterMac);
       }
       return 0;
   }
   
   /**
    * efdSizeType is forwarded as an int; stub mode returns 0.
    */
   public int RmGenerateEfdDump(Wwn adapterWwn, Mac adapterMac, int efdSizeType) {
       switch (jniInterfaceType)
       {
       case APP_ID_STUB:
           return 0;
       case APP_ID_STANDARD:
           return rmapi.JniGenerateEfdDump(adapterWwn, adapterMac, efdSizeType);
       }
       return 0;
   }
   
   /**
    * Standard mode calls getLicenseKeyArrayList on licenseKeyList, so that argument must be
    * non-null there; stub mode never touches it.
    */
   public int RmGetAdapterLicenseInfoFromFile(LicenseKeyList licenseKeyList, String licenseKeyFile) {
       switch (jniInterfaceType)
       {
       case APP_ID_STUB:
           return 0;
       case APP_ID_STANDARD:
           return rmapi.JniGetAdapterLicenseInfoFromFile(licenseKeyList.getLicenseKeyArrayList(), licenseKeyFile);           
       }
       return 0;
   }
   
   /**
    * licenseInfo is handed to native code; stub mode leaves it unchanged.
    */
   public int RmGetAdapterLicenseInfo(Wwn nodeName, Wwn portName, ArrayList licenseInfo) {
       switch (jniInterfaceType)
       {
       case APP_ID_STUB:
           return 0;
       case APP_ID_STANDARD:
           return rmapi.JniGetAdapterLicenseInfo(nodeName, portName, licenseInfo);
       }
       return 0;
   }
   
   /**
    * licenseKey is forwarded as a string; stub mode installs nothing.
    */
   public int RmInstallAdapterLicenseKey(Wwn nodeName, Wwn portName, String licenseKey) {
       switch (jniInterfaceType)
       {
       case APP_ID_STUB:
           return 0;
       case APP_ID_STANDARD:
           return rmapi.JniInstallAdapterLicenseKey(nodeName, portName, licenseKey);
       }
       return 0;
   }
   
   /**
    * adapterID is handed to native code; stub mode leaves it as built.
    */
   public int RmGetLicenseAdapterID(Wwn nodeName, Wwn portName, GenericStringWrapper adapterID) {
       switch (jniInterfaceType)
       {
       case APP_ID_STUB:
           return 0;
       case APP_ID_STANDARD:
           return rmapi.JniGetLicenseAdapterID(nodeName, portName, adapterID);
       }
       return 0;
   }

   /**
    * personalityInfo is a list here and is handed to native code; stub mode leaves it unchanged.
    */
   public int RmGetAdapterPersonalityInfo(Wwn nodeName, Wwn portName, ArrayList personalityInfo) {
       switch (jniInterfaceType)
       {
       case APP_ID_STUB:
           return 0;
       case APP_ID_STANDARD:
           return rmapi.JniGetAdapterPersonalityInfo (nodeName, portName, personalityInfo);			       
       }
       return 0;	 
   }
   
   /**
    * personalityInfo is a string here and is forwarded as is; stub mode returns 0.
    */
   public int RmChangeAdapterPersonality(Wwn nodeName, Wwn portName, String personalityInfo) {
       switch (jniInterfaceType)
       {
       case APP_ID_STUB:
           return 0;
       case APP_ID_STANDARD:
           return rmapi.JniChangeAdapterPersonality(nodeName, portName, personalityInfo);				       
       }
       return 0; 
  }
   
   /**
    * dumpDirectory is forwarded as a string; stub mode returns 0.
    */
   public int RmChangeCIMDumpDirectory(Wwn nodeName, Wwn portName, String dumpDirectory) {
       switch (jniInterfaceType)
       {
       case APP_ID_STUB:
           return 0;
       case APP_ID_STANDARD:
           return rmapi.JniChangeCIMDumpDirectory( nodeName,portName, dumpDirectory);				       
       }
       return 0; 
  }
   
   /**
    * enable is a GenericInt handed to native code; stub mode returns 0.
    */
   public int RmSetPfcThrottle(Wwn nodeName, Wwn portName, GenericInt enable)
   {
     switch (jniInterfaceType)
       {
       case APP_ID_STUB:
         return 0;
       case APP_ID_STANDARD:
         return rmapi.JniSetPfcThrottle(nodeName, portName, enable);
       }
     return 0;
   }
   
   /**
    * Same GenericInt argument style as RmSetPfcThrottle; stub mode returns 0.
    */
   public int RmSetVnTagState(Wwn nodeName, Wwn portName, GenericInt enable)
   {
     switch (jniInterfaceType)
     {
       case APP_ID_STUB:
         return 0;
         
       case APP_ID_STANDARD:
         return rmapi.JniSetVnTagState(nodeName, portName, enable);
       
     }
     return 0;
   }
   
   /**
    * fileName is forwarded as a string; stub mode returns 0.
    */
   public int RmSetVnTagInfo(Wwn nodeName, Wwn portName, String fileName)
   {
	   switch (jniInterfaceType)
	   {
	   case APP_ID_STUB:
		   return 0;
		 case APP_ID_STANDARD:
			return rmapi.JniSetVnTagInfo(nodeName, portName, fileName);
	   }
	   return 0;
   }
   
   /**
    * Native string in standard mode; the empty string elsewhere.
    */
   public String RmGetIpAddrString(IPInfo address) {
       switch (jniInterfaceType)
       {
       case APP_ID_STUB:
           return "";
       case APP_ID_STANDARD:
           return rmapi.JniGetIpAddrString(address);
       }
       return "";
   }
   
   /**
    * false outside standard mode.
    */
   public boolean RmIsIPV6() {
       switch (jniInterfaceType)
       {
       case APP_ID_STUB:
           return false;
       case APP_ID_STANDARD:
           return rmapi.JniIsIPV6();
       }
       return false;
   }

   /**
    * mode is a GenericInt handed to native code; stub mode returns 0.
    */
   public int RmDiagSetNvp(Wwn nodeWWN, Wwn portWWN, GenericInt mode)
   {
     switch (jniInterfaceType)
     {
     case APP_ID_STUB:
       return 0;
     case APP_ID_STANDARD:
        return rmapi.JniDiagSetNvp(nodeWWN, portWWN, mode);
     }
     return 0;
   }

   /**
    * filename, opr_mode and validate pass through unchanged; stub mode returns 0.
    */
   public int RmSetPhyPortSpeedSettings(Wwn nodeWWN, Wwn portWWN, String filename, int opr_mode, int validate)
   {
     switch (jniInterfaceType)
     {
     case APP_ID_STUB:
       return 0;
     case APP_ID_STANDARD:
       return rmapi.JniSetPhyPortSpeedSettings(nodeWWN, portWWN, filename, opr_mode, validate);
     }
     return 0;
   }

   /**
    * Both Mac values and virtualFunctionData go to native code; stub mode returns 0.
    */
   public int RmGetVirtualFunctionProperties(Wwn adapter, Mac macaddr, Mac virtualFunctionMacAddr, VFInfo virtualFunctionData)
   {
     switch (jniInterfaceType)
     {
     case APP_ID_STUB:
       return 0;
     case APP_ID_STANDARD:
       return rmapi.JniGetVirtualFunctionProperties(adapter, macaddr, virtualFunctionMacAddr, virtualFunctionData);
     }
     return 0;
   }

   /**
    * Stub and unknown modes return true, so callers there act as if running in a virtual machine.
    */
   public boolean RmRunningInVM()
   {
     switch (jniInterfaceType)
     {
       case APP_ID_STUB:
         return true;
       case APP_ID_STANDARD:
         return rmapi.JniRunningInVM();
     }
     return true;
   }

   /**
    * data is a GenericInt handed to native code; stub mode returns 0.
    */
   public int RmSetSRIOVState(Wwn adapter, Wwn pwwn, GenericInt data)
   {
     switch (jniInterfaceType)
     {
       case APP_ID_STUB:
         return 0;
       case APP_ID_STANDARD:
         return rmapi.JniSetSRIOVState(adapter, pwwn, data);
     }
     return 0;
   }

   /**
    * state is a GenericInt handed to native code; stub mode returns 0.
    */
   public int RmSetVEPAState(Wwn adapter, Wwn pwwn, GenericInt state)
   {
     switch (jniInterfaceType)
     {
       case APP_ID_STUB:
         return 0;
       case APP_ID_STANDARD:
         return rmapi.JniSetVEPAState(adapter, pwwn, state);
     }
     return 0;
   }

   /**
    * portSpeed is forwarded as a string; stub mode returns 0.
    */
   public int RmSetConfPortSpeed(Wwn adapter, Wwn pwwn, String portSpeed)
   {
     switch (jniInterfaceType)
     {
       case APP_ID_STUB:
         return 0;
       case APP_ID_STANDARD:
         return rmapi.JniSetConfPortSpeed(adapter, pwwn, portSpeed);
     }
     return 0;
   }

   /**
    * Both strings go unchanged to native code; stub mode returns 0.
    */
   public int RmSetFwParams(Wwn adapter, Wwn pwwn, String fwParamStrings, String attrs)
   {
     switch (jniInterfaceType)
     {
       case APP_ID_STUB:
         return 0;
       case APP_ID_STANDARD:
         return rmapi.JniSetFwParams(adapter, pwwn, fwParamStrings, attrs);
     }
     return 0;
   }

   /**
    * fwParamStrings is a list here and is handed to native code; stub mode leaves it unchanged.
    */
   public int RmGetFwParams(Wwn adapter, Wwn pwwn, ArrayList fwParamStrings)
   {
     switch (jniInterfaceType)
     {
       case APP_ID_STUB:
         return 0;
       case APP_ID_STANDARD:
         return rmapi.JniGetFwParams(adapter, pwwn, fwParamStrings);
     }
     return 0;
   }

   /**
    * channelData and argCnaFlag go to native code; stub mode returns 0.
    */
   public int RmGetChannelInfo(Wwn adapter, Wwn pwwn, ChannelInfo channelData, boolean argCnaFlag)
   {
     switch (jniInterfaceType)
     {
       case APP_ID_STUB:
         return 0;
       case APP_ID_STANDARD:
         return rmapi.JniGetChannelInfo(adapter, pwwn, channelData, argCnaFlag);
     }
     return 0;
   }

   /**
    * state and timeout are GenericInt objects handed to native code; stub mode returns 0.
    */
   public int RmSetChannelMgmtState(Wwn adapter, Wwn pwwn, GenericInt state, GenericInt timeout)
   {
     switch (jniInterfaceType)
     {
       case APP_ID_STUB:
         return 0;
       case APP_ID_STANDARD:
         return rmapi.JniSetChannelMgmtState(adapter, pwwn, state, timeout);
     }
     return 0;
   }

   /**
    * type is forwarded as an int with channelData and argCnaFlag; stub mode returns 0.
    */
   public int RmSetChannelInfo(Wwn adapter, Wwn pwwn, ChannelInfo channelData, int type, boolean argCnaFlag)
   {
     switch (jniInterfaceType)
     {
       case APP_ID_STUB:
         return 0;
       case APP_ID_STANDARD:
         return rmapi.JniSetChannelInfo(adapter, pwwn, channelData, type, argCnaFlag);
     }
     return 0;
   }

   /**
    * state is a GenericInt handed to native code; stub mode leaves it as built.
    */
   public int RmGetCnaDcbAvailability(Wwn adapter, Wwn pwwn, GenericInt state)
   {
     switch (jniInterfaceType)
     {
       case APP_ID_STUB:
         return 0;
       case APP_ID_STANDARD:
         return rmapi.JniGetCnaDcbAvailability(adapter, pwwn, state);
     }
     return 0;
   }

   /**
    * Has no mode switch and always calls rmapi, so only a standard-mode instance may use it.
    */
   public int RmSetAdapterTestID(int testID)
   {
     return rmapi.JniSetAdapterTestID(testID);
   }


   /**
    * Also calls rmapi directly, so it needs a standard-mode instance; ms is passed unchanged.
    */
   public void RmSkyhawkMockReboot(int ms) {
       rmapi.JniSkyhawkMockReboot(ms);
   }


   /**
    * Calls rmapi directly like the two methods above; level is passed unchanged.
    */
   public void RmPriorityLevelSelector(int level) {
       rmapi.JniPriorityLevelSelector(level);
   }

   /**
    * configInfo is handed to native code; stub mode leaves it unchanged.
    */
   public int RmGetAdapterConfigInfo(Wwn nodeWwn, Wwn portWwn, AdapterConfigInfo configInfo) {
     switch (jniInterfaceType)
     {
       case APP_ID_STUB:
         return 0;
       case APP_ID_STANDARD:
         return rmapi.JniGetAdapterConfigInfo(nodeWwn, portWwn, configInfo);
     }
     return 0;
   }
    
   /**
    * Set counterpart taking the same config object; stub mode returns 0.
    */
   public int RmSetAdapterConfigInfo(Wwn nodeWwn, Wwn portWwn, AdapterConfigInfo configInfo) {
     switch (jniInterfaceType)
     {
       case APP_ID_STUB:
         return 0;
       case APP_ID_STANDARD:
         return rmapi.JniSetAdapterConfigInfo(nodeWwn, portWwn, configInfo);
     }
     return 0;
   }

   /**
    * Only the Wwn pair is forwarded; stub mode changes nothing.
    */
   public int RmSetAdapterConfigDefaults(Wwn nodeWwn, Wwn portWwn) {
     switch (jniInterfaceType)
     {
       case APP_ID_STUB:
         return 0;
       case APP_ID_STANDARD:
         return rmapi.JniSetAdapterConfigDefaults(nodeWwn, portWwn);
     }
     return 0;
   }

   /**
    * Only standard mode has a case; stub mode reaches the trailing return and reports 0 without a
    * native call.
    */
   public int RmSetAriFuncs(Wwn nodeWwn, Wwn portWwn, int numFuncs) {
       switch (jniInterfaceType)
       {
           case APP_ID_STANDARD:
           return rmapi.JniSetAriFuncs(nodeWwn, portWwn, numFuncs);
       }
           return 0;
   }
   
   /**
    * void dispatcher: standard mode calls native code, stub returns, and an unknown mode falls off
    * the end.
    */
   public void RmSkyhawkMockupEnabled() {
     switch (jniInterfaceType)
     {
       case APP_ID_STUB:
         return;
       case APP_ID_STANDARD:        
         rmapi.JniSkyhawkMockupEnabled();
         return;
     }
   }

   /**
    * Standard-only; stub mode has no case and returns 0, leaving info unchanged.
    */
   public int RmGetPriorityLevelList(Wwn adapterNodeWwn, Wwn adapterPortWwn, PriorityLevelInfo info) {
       switch (jniInterfaceType)
       {
           case APP_ID_STANDARD:
           return rmapi.JniGetPriorityLevelList(adapterNodeWwn, adapterPortWwn, info);
       }
       return 0;
   }

   /**
    * priority is a long forwarded as is; stub mode has no case and returns 0.
    */
   public int RmSetXlanePriority(Wwn adapterNodeWwn, Wwn adapterPortWwn, long priority) {
       switch (jniInterfaceType)
       {
           case APP_ID_STANDARD:
               return rmapi.JniSetXlanePriority(adapterNodeWwn, adapterPortWwn, priority);
       }
       return 0;
    }
   
   /**
    * Standard mode forwards the reset; stub mode returns 0.
    */
   public int RmResetPortStatistics(Wwn nodeWwn, Wwn portWwn) {
       switch (jniInterfaceType)
       {
           case APP_ID_STUB:
               return 0;
           case APP_ID_STANDARD:
               return rmapi.JniResetPortStatistics(nodeWwn, portWwn);            
       }
       return 0;
   }

   /**
    * msg_severity and msg go unchanged to native code; stub mode logs nothing.
    */
   public int RmSystemLog(Wwn nodeWwn, Wwn portWwn, int msg_severity, String msg) {
  	 switch(jniInterfaceType)
  	 {
  	 case APP_ID_STUB:
  		 return 0;
  	 case APP_ID_STANDARD:
  		 return rmapi.JniSystemLog(nodeWwn, portWwn, msg_severity, msg);
  	 }
  	 return 0;
   }

	/**
	 * Instance flag, true from the start, that gates the debug print and the deletion of the
	 * server report copy in the report transfer.
	 */
	public boolean DEBUG = true;
	
	/**
	 * Server-side name fetched when the file type matches "xml" in any case.
	 */
	public static final String ONECOMMAND_WEB_REPORTFILE_STANDARD_XML           = "_tmp.xml";
	/**
	 * Server-side name fetched when the file type matches "csv" in any case.
	 */
	public static final String ONECOMMAND_WEB_REPORTFILE_STANDARD_CSV           = "_tmp.csv";
}
