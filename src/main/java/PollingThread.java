/* 
==========================================================================================
==========================================================================================
Periodically checks the state of the system and if it it needs to be refreshed in the GUI,
refreshes it
==========================================================================================
==========================================================================================
*/
public class PollingThread extends Thread
{
    /**
     * Shared main-window object; each pass reads the current selection from it and asks it to
     * refresh the visible tab.
     */
    public HBAnyware hBAnyware;
    /**
     * Set from another thread by stopThread and read once at the end of each pass, so a stop
     * request takes effect only after the current sleep and one more pass.
     */
    public boolean stopIt;

    PollingThread(HBAnyware h)
    {
        hBAnyware = h;
        stopIt = false;
    }

    public void run()
    {
        do
        {
            // While testing, an extra 30-second wait comes before the pass; the pass itself still
            // runs afterwards.
            if(hBAnyware.isTesting())
            {
                yield();
                try
                {
                    // Interruptions are ignored, so an interrupt only shortens this wait.
                    sleep(30000);
                }
                catch(InterruptedException interruptedexception) { }
            }
            Object selectedTarget = hBAnyware.getCurrentlySelectedTarget();
            hBAnyware.getCurrentlySelectedNode();
            // A refresh happens only when something is selected and that object itself reports it
            // is selected.
            if(selectedTarget != null)
            {
                // The exact class is compared, so subclasses of these types never match; since an
                // object has one class, at most one of these checks can refresh per pass.
                if(selectedTarget.getClass() == PortInfo.class)
                    if(((PortInfo)selectedTarget).isSelected())
                        hBAnyware.refreshCurrentTab();
                if(selectedTarget.getClass() == HbaInfo.class)
                    if(((HbaInfo)selectedTarget).isSelected())
                        hBAnyware.refreshCurrentTab();
                if(selectedTarget.getClass() == IscsiPortInfo.class)
                    if(((IscsiPortInfo)selectedTarget).isSelected())
                        hBAnyware.refreshCurrentTab();
                if(selectedTarget.getClass() == IscsiLogicalHbaInfo.class)
                    if(((IscsiLogicalHbaInfo)selectedTarget).isSelected())
                        hBAnyware.refreshCurrentTab();
                if(selectedTarget.getClass() == NicPortInfo.class)
                    if(((NicPortInfo)selectedTarget).isSelected())
                        hBAnyware.refreshCurrentTab();
                if(selectedTarget.getClass() == FcoePortInfo.class)
                    if(((FcoePortInfo)selectedTarget).isSelected())
                        hBAnyware.refreshCurrentTab();
                // Stopping is checked after the refresh and before sleeping, so a stop request
                // made during a pass ends the thread without another 30-second wait.
                if(stopIt)
                    return;
                yield();
                try
                {
                    sleep(30000);
                }
                catch(InterruptedException interruptedexception1) { }
                // Skips the stop check and sleep below, so each pass sleeps only once.
                continue;
            }
            // Reached only when nothing is selected: no refresh, just the stop check and the
            // 30-second wait.
            if(stopIt)
                return;
            yield();
            try
            {
                sleep(30000);
            }
            catch(InterruptedException interruptedexception2) { }
        } while(true);
    }

    /**
     * Only sets the flag; run notices it at its next stop check, which can be up to about 30
     * seconds later, or 60 while testing.
     */
    public void stopThread()
    {
        stopIt = true;
    }
}
