public class CeeDownload extends Thread 
{
	CeeDownloadDialog ceeDownloadDialog; // Parent download dialog
	PortInfo fwTarget;
	String firmwareFileName;
	int status;
	int modelID;
	RmStub rmapi;
	
	CeeDownload(CeeDownloadDialog ceeDownloadDialog, PortInfo fwTarget, String firmwareFileName, RmStub rmapi)
	{
		super();
		this.ceeDownloadDialog = ceeDownloadDialog;
		this.fwTarget = fwTarget;
		this.firmwareFileName = firmwareFileName;
		this.rmapi = rmapi;
	}
	
	/**
	 * If port is not a CIM port, import the firmware file to RM,
	 * then transfer it from RM to the HBA.  Precedes transfer of Menlo
	 * firmware from RM file to Menlo.
	 */
	public void run()
	{
		// Is the selected port a CIM port?
		if (! fwTarget.isCIMPort())
		{
			// CIM ports skip both the import and send steps and go straight to the Menlo download.
			status = rmapi.RmImportHBAFile(firmwareFileName);
			if	(status !=  0)
			{
				// HBA file import failed
				fwTarget.setDownloadCompletionStatus(1, status);
				// Every exit path signals completion so the dialog is never left waiting.
				ceeDownloadDialog.setDownloadThreadComplete(true);
				return;
			}
	
			// This runs only after a successful import, because the send uses the file name
			// already given to RM.
			status = rmapi.RmSendHBAFile(fwTarget.getProxyAddress(), fwTarget.getPortWWN(), firmwareFileName);
			if	(status !=  0)
			{
				// HBA download failed
				fwTarget.setDownloadCompletionStatus(3, status);
				ceeDownloadDialog.setDownloadThreadComplete(true);
				return;
			}
		}
						
		// Download the Menlo firmware.
		status = rmapi.RmMenloDownload(fwTarget.getProxyAddress(), fwTarget.getPortWWN(), firmwareFileName);
		if	(status !=  0)
		{
			// Menlo download failed
			fwTarget.setDownloadCompletionStatus(4, status);
			ceeDownloadDialog.setDownloadThreadComplete(true);
			return;
		}

	
		fwTarget.setDownloadCompletionStatus(0, status);
		ceeDownloadDialog.setDownloadThreadComplete(true);
	}
}
