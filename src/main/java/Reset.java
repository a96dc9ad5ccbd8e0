/**
 * Runs an adapter reset off the UI thread via RmResetHBA, stores the outcome on the PortInfo (1
 * with the failure status, else 0), and only then sets the dialog's completion flag that its poll
 * timer watches.
 */
public class Reset extends Thread
{
  ResetDialog resetDialog;
  PortInfo fwTarget;
  RmStub rmapi;
  int status;
  
  Reset(ResetDialog incomingResetDialog, PortInfo incomingFwTarget, RmStub incomingRmStub)
  {
    resetDialog = incomingResetDialog;
    fwTarget = incomingFwTarget;
    rmapi = incomingRmStub;
  }
    
    public void run()
    {
      status = rmapi.RmResetHBA(fwTarget.getProxyAddress(), fwTarget.getPortWWN());
      
      if(status != Ulp.HBA_STATUS_OK)
      {
        fwTarget.setResetCompletionStatus(1, status);
        resetDialog.setResetThreadComplete(true);
        return;
      }
      
      fwTarget.setResetCompletionStatus(0, status);
      resetDialog.setResetThreadComplete(true);
    }
  }
