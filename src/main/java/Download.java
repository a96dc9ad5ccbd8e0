/**
 * Runs a firmware download for one adapter or port on a background thread and reports the outcome
 * to both the target and the dialog. The constructor stores the target, the file name and the
 * RmStub, and notes whether the target is a PortInfo. run then branches on that flag for every
 * call, casting any non-PortInfo target to HbaInfo. Non-CIM targets have the file imported,
 * verified and sent before the download, stopping at the first nonzero status, while CIM targets
 * go straight to the download. Every exit records a stage code and the raw status on the target,
 * then marks the dialog's download thread complete.
 */
public class Download extends Thread
{
  Download(DownloadDialog downloadDialog, Object fwTarget, String firmwareFileName, RmStub rmapi)
  {
    this.downloadDialog = downloadDialog;
    this.fwTarget = fwTarget;
    this.firmwareFileName = firmwareFileName;
    this.rmapi = rmapi;
    if (this.fwTarget instanceof PortInfo)
    {
      fwTargetIsPortType = true;
    }
    else
    {
      fwTargetIsPortType = false;
    }
  }

  /**
   * Stage codes passed to setDownloadCompletionStatus are 1 for import, 2 for verify, 3 for send,
   * 4 for download and 0 for success. For example, if verify returns 5, the target gets (2, 5),
   * the dialog is flagged, and neither send nor download runs.
   */
  @Override
  public void run()
  {
    boolean cimPort;
    if (fwTargetIsPortType)
    {
      cimPort = ((PortInfo)fwTarget).isCIMPort();
    }
    else
    {
      cimPort = ((HbaInfo)fwTarget).isCIMPort();
    }

    // non-CIM targets need the file imported, verified and sent first
    if (!cimPort)
    {
      status = rmapi.RmImportHBAFile(firmwareFileName);

      if (status != 0)
      {
        if (fwTargetIsPortType)
        {
          ((PortInfo)fwTarget).setDownloadCompletionStatus(1, status);
        }
        else
        {
          ((HbaInfo)fwTarget).setDownloadCompletionStatus(1, status);
        }

        downloadDialog.setDownloadThreadComplete(true);
        return;
      }
      
      if (fwTargetIsPortType)
      {
        status = rmapi.RmVerifyFirmware(((PortInfo)fwTarget).getProxyAddress(),((PortInfo)fwTarget).getPortWWN(),firmwareFileName );
      }
      else
      {
        status = rmapi.RmVerifyFirmware(((HbaInfo)fwTarget).getProxyAddress(),((HbaInfo)fwTarget).getPortWWN(),firmwareFileName );
      }

      if (status != 0)
      {
        if (fwTargetIsPortType)
        {
          ((PortInfo)fwTarget).setDownloadCompletionStatus(2, status);
        }
        else
        {
          ((HbaInfo)fwTarget).setDownloadCompletionStatus(2, status);
        }

        downloadDialog.setDownloadThreadComplete(true);
        return;
      }


      if (fwTargetIsPortType)
      {
        status = rmapi.RmSendHBAFile(((PortInfo)fwTarget).getProxyAddress(),((PortInfo)fwTarget).getPortWWN(),firmwareFileName );
      }
      else
      {
        status = rmapi.RmSendHBAFile(((HbaInfo)fwTarget).getProxyAddress(),((HbaInfo)fwTarget).getPortWWN(),firmwareFileName );
      }

      if (status != 0)
      {
        if (fwTargetIsPortType)
        {
          ((PortInfo)fwTarget).setDownloadCompletionStatus(3, status);
        }
        else
        {
          ((HbaInfo)fwTarget).setDownloadCompletionStatus(3, status);
        }

        downloadDialog.setDownloadThreadComplete(true);
        return;
      }
    }
    
    // RmJniIgnoreSignals(1) and RmJniIgnoreSignals(0) bracket only the download call. Every early
    // return above happens before the call with 1, so no normal exit leaves it set.
    rmapi.RmJniIgnoreSignals(1);
    
    if (fwTargetIsPortType)
      {
        status = rmapi.RmDownloadFirmware(((PortInfo)fwTarget).getProxyAddress(),((PortInfo)fwTarget).getPortWWN(),firmwareFileName );
      }
      else
      {
        status = rmapi.RmDownloadFirmware(((HbaInfo)fwTarget).getProxyAddress(),((HbaInfo)fwTarget).getPortWWN(),firmwareFileName );
      }

      // statuses 247 and 169 are treated as success
      if ((status != 0) && (status != 247) && (status != 169))
      {
        if (fwTargetIsPortType)
        {
          ((PortInfo)fwTarget).setDownloadCompletionStatus(4, status);
        }
        else
        {
          ((HbaInfo)fwTarget).setDownloadCompletionStatus(4, status);
        }

        downloadDialog.setDownloadThreadComplete(true);
      }
      else
      {
        if (fwTargetIsPortType)
        {
          ((PortInfo)fwTarget).setDownloadCompletionStatus(0, status);
        }
        else
        {
          ((HbaInfo)fwTarget).setDownloadCompletionStatus(0, status);
        }

        downloadDialog.setDownloadThreadComplete(true);
      }
      
      rmapi.RmJniIgnoreSignals(0);
  }

  DownloadDialog downloadDialog;
  private Object fwTarget;
  
  boolean fwTargetIsPortType = true;
  String firmwareFileName;
  int modelID;
  RmStub rmapi;
  /**
   * Holds the result of the last RmStub call, which is also the value handed to
   * setDownloadCompletionStatus.
   */
  int status;
}
