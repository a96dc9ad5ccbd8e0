/*
 * Runs an out-of-band host range discovery on its own thread: the constructor stores the range
 * list and CIM flag and resets the stub's discovery status to 0, and run passes both to
 * RmStartOOBHostRangeDiscovery.
 */
import java.util.ArrayList;

public class HostRangeDiscoveryThread extends Thread
{

    ArrayList rangeList;
    RmStub rmapi;
    boolean includeCimHosts;
    int status;
    
    HostRangeDiscoveryThread(ArrayList hostRangeList, boolean flag, RmStub stub)
    {
        rangeList = hostRangeList;
        rmapi = stub;
        includeCimHosts = flag;
        rmapi.RmSetHostRangeDiscStatus(0);
    }
    
    public void run()
    {
        if (rmapi.RmStartOOBHostRangeDiscovery(rangeList, includeCimHosts) != 0)
        {
            return;
        }
    }
    
}
