/*
 * Background worker that runs one long management call, chosen by threadOp, off the calling thread
 * and then writes the result back to the object that requested it. The constructor sorts the leaf
 * object into hba or port by its exact class, and each case in run reads a fixed set of fields.
 * The port and FFS dumps use port or hba. The EFD dump reads an HbaInfo and an Integer from
 * object1 and object2. Host removal and LUN masking read a JTable from object1. The dump-file copy
 * uses port when it is set and otherwise hba. Results reach callers through their setter or
 * completion methods, called on this thread.
 */
import java.util.ArrayList;

import javax.swing.JTable;

public class GenericThread extends Thread {

    int threadOp;
    PortInfo port;
    HbaInfo hba;
    ScsiTargetInfo scsiTarget;
    RmStub rmapi;
    Object caller;
    Object object1;
    Object object2;
    int status;



    public final static int GENERIC_THREAD_OP_DUMP                  = 1;
    public final static int GENERIC_THREAD_OP_REMOVE_HOSTS          = 2;
    public final static int GENERIC_THREAD_OP_SET_LUN_MASKING       = 3;
    public final static int GENERIC_THREAD_OP_DUMP_FILE_TRANSFER    = 4;
    public final static int GENERIC_THREAD_OP_EFD_DUMP              = 5;
    public final static int GENERIC_THREAD_OP_FFS_DUMP              = 6;




    /**
     * The class comparison is exact: an HbaInfo or AsicInfo leaf is cast to HbaInfo, and any other
     * non-null class is cast to PortInfo. A null leaf leaves both fields null, which the EFD dump
     * and host removal accept because they do not read them.
     */
    GenericThread(int threadOp, Object theleafNodeObject, ScsiTargetInfo scsiTarget, RmStub rmapi, Object caller, Object object1, Object object2) {
        this.threadOp = threadOp;

        if (theleafNodeObject != null) {
            if((theleafNodeObject.getClass() == HbaInfo.class) || (theleafNodeObject.getClass() == AsicInfo.class))
            {
                this.hba = (HbaInfo)theleafNodeObject;
                this.port = null;
            }
            else
            {
                this.port = (PortInfo)theleafNodeObject;
                this.hba = null;
            }
        }
        this.scsiTarget = scsiTarget;
        this.rmapi = rmapi;
        this.caller = caller;
        this.object1 = object1;
        this.object2 = object2;
    }

    public void run() {

        switch (threadOp) {

            case GENERIC_THREAD_OP_DUMP:
                // Ignore signals while the dump call is in progress.
                rmapi.RmJniIgnoreSignals(1);
                status=rmapi.RmGenerateDump(port.getProxyAddress(), port.getPortWWN());
                rmapi.RmJniIgnoreSignals(0);

                port.setDumpStatus(status);
                port.setDumpingState(false);

            break;

            case GENERIC_THREAD_OP_EFD_DUMP:
                // Works on the HbaInfo in object1, not the hba field, and passes the Integer in
                // object2 unboxed as the third argument. Unlike the other dump cases, it does not
                // suspend signal handling around the call.
                status=rmapi.RmGenerateEfdDump(((HbaInfo)this.object1).getProxyAddress(), ((HbaInfo)this.object1).getMac(), (Integer)this.object2);
                ((HbaInfo)this.object1).setDumpStatus(status);
                ((HbaInfo)this.object1).setDumpingState(false);
                break;

            case GENERIC_THREAD_OP_FFS_DUMP:
                rmapi.RmJniIgnoreSignals(1);
                // Same call as the port dump, but addressed through the HbaInfo leaf's proxy
                // address and port WWN.
                status=rmapi.RmGenerateDump(hba.getProxyAddress(), hba.getPortWWN());
                rmapi.RmJniIgnoreSignals(0);

                hba.setDumpStatus(status);
                hba.setDumpingState(false);
                break;

            case GENERIC_THREAD_OP_REMOVE_HOSTS:
            {
                // rc starts at 1 and becomes 0 only when every remove call ran returned 0; when
                // only CIM hosts are chosen, that CIM status alone decides.
                RemoveHostDialog hostCaller = (RemoveHostDialog)caller;
                JTable   table        = (JTable)object1;
                OOBHost  host         = null;
                ArrayList hostsList      = new ArrayList();
                ArrayList cimhostsList   = new ArrayList();
                int      rc           = 1;

                /*
                 * Create an OOB host ArrayList by selecting the OOB Host
                 * objects from the JTable.
                 *
                 */
                // get selected table row
                int count = table.getSelectedRowCount();
                // get all of the selected row indexes
                int[] selected = table.getSelectedRows();
                // iterate through the indexes to get the Host objects
                for (int i=0; i < count; i++) {
                    // get the leaf node's cell value
                    host = (OOBHost)table.getValueAt(selected[i], 0);
                    // Column 0 of each selected row must hold an OOBHost. Plain hosts contribute
                    // their address and CIM hosts their credentials, which splits the rows into
                    // two batched removal calls.
                    if (!host.isCIMHost) {
                        hostsList.add(host.getHostAddress());
                    }
                    else {
                        cimhostsList.add(host.getCIMHostCredentials());
                    }
                }
                if (hostsList.size() > 0) {
                    status = rmapi.RmRemoveOOBHosts(hostsList);
                }
                if (cimhostsList.size() > 0) {
                    int cimStatus = rmapi.RmRemoveOOBCIMHosts(cimhostsList);
                    // Keeps a plain-host failure when both kinds were removed: with plain status 3
                    // and CIM status 0, status stays 3; with plain 0 and CIM 4, it becomes 4.
                    if (hostsList.size() == 0 || status == 0) {
                        status = cimStatus;
                    }
                }

                // With no rows selected, neither call runs and status keeps its prior value, which
                // is 0 for a fresh thread, so rc reports success.
                if (status == 0) {
                    rc = status;
                }

                // Set the call status and alert the other threads.
                hostCaller.setCompletionStatus(rc);

            break;
            }

            case GENERIC_THREAD_OP_SET_LUN_MASKING:
            {
                TargetLunMaskingTemplate lunCaller = (TargetLunMaskingTemplate)caller;
                JTable          lunTable         = (JTable)object1;
                ArrayList       lunList          = (ArrayList)object2;
                int             source           = -1;

                int   scanStat = -1;
                int   maskStat = 0;
                int   errStat  = 0;

                // Visits every row, but only rows where isOriginalMaskedValue(1) or
                // isOriginalMaskedValue(0) is false send RmSetLunMasking, passing
                // isWorkingMasked(1) as the new setting.
                int rowCount = lunTable.getRowCount();                
                for (int i = 0; i < rowCount; i++) {
                    // get the leaf node's cell value
                    LunInfo cxLunInfo = (LunInfo)lunTable.getValueAt(i, 0);
                    // if the masking was changed, send a setLunMasking() command to Rm
                    if ((!cxLunInfo.isOriginalMaskedValue(1)) || (!cxLunInfo.isOriginalMaskedValue(0))) {
                        maskStat = rmapi.RmSetLunMasking(  port.getProxyAddress(), 
                                                        port.getPortWWN(), scsiTarget.getPortWWN(), 
                                                        2, 3, 
                                                        cxLunInfo.getScsiOSLun(),  cxLunInfo.isWorkingMasked(1) );
                                                                                                                                 
                        if (maskStat != 0) {
                            // Stop at once on these errors and report them to the caller.
                            if ((maskStat == 2) || (maskStat == 5)) {
                                // The early report passes source, still -1, where the normal path
                                // passes scanStat, and scanStat, still -1, where it passes
                                // listStat. A -1 in the last two positions therefore shows that no
                                // rescan or list refresh ran.
                                lunCaller.setCompletionStatus(true, maskStat, source, scanStat);
                                return;
                            }
                            // otherwise, remember the first error that occurred
                            else {
                                if (errStat == 0) {
                                    errStat = maskStat;
                                }
                            }
                        }
                    }
                }

                // Rescan for the newly added FC devices.
                scanStat  = rmapi.RmRescanLuns( port.getProxyAddress(), 
                                                port.getPortWWN(), 
                                                scsiTarget.getPortWWN());

                // now re-retrieve the list of masked LUNs
                int listStat = rmapi.RmGetLunMaskList( port.getProxyAddress(), 
                                        port.getPortWWN(), 
                                        scsiTarget.getPortWWN(), 
                                        lunList);

                // This notifies the caller of our completion.
                lunCaller.setCompletionStatus(true, errStat, scanStat, listStat);

            break;
            }

            case GENERIC_THREAD_OP_DUMP_FILE_TRANSFER:
                StringBuffer fileTransferErrors = new StringBuffer();
                // This static flag stays true for the length of the copy, so HbaDumpFileDialog
                // code can see that a transfer is running. It is cleared before the results are
                // handed back.
                HbaDumpFileDialog.copyInProgress=true;

               // Uses the port leaf when there is one and otherwise addresses the HBA. object1 is
               // the list passed to RmGetDumpFiles and object2 an Integer unboxed for it; error
               // text collects in fileTransferErrors.
               if(port!=null) {
                   status = rmapi.RmGetDumpFiles(port.getProxyAddress(), port.getPortWWN(), (ArrayList)object1,
                          (Integer)object2, fileTransferErrors);
               } else {
                   status = rmapi.RmGetDumpFiles(hba.getProxyAddress(), hba.getPortWWN(), (ArrayList)object1,
                          (Integer)object2, fileTransferErrors);
               }

                HbaDumpFileDialog dumpCaller    = (HbaDumpFileDialog)caller;
                HbaDumpFileDialog.copyInProgress = false;

                // The error buffer is handed over before setStatus and dispalyStatus, so the
                // dialog has the messages when it shows the result. These calls run on this worker
                // thread, not the Swing event thread.
                dumpCaller.fileTransferFailuremessage=fileTransferErrors;
                dumpCaller.setStatus(status);
                dumpCaller.dispalyStatus();

            break;
        }
    }
}
