/*
 * When started, goes through the ports in availableHbaList, marks each accepted port as a download
 * candidate and as selected, then reports to batchDownloadDialog through hbaDiscoveryDone.
 * batchOpType chooses the test. Type 3 verifies one file for all ports. Type 1 checks the file
 * against each port's feature and firmware and builds a comma-separated list of adapter models in
 * supportedTargetsField. Any other value compares each port's driver name and version with
 * driverName and driverVersion. Ports are changed in place, so the caller sees the result in its
 * own list objects.
 */
import java.io.File;
import java.util.ArrayList;

import javax.swing.JTextField;

public class BuildBatchHbaListThread extends Thread
{

   BatchDownloadDialog batchDownloadDialog;
   RmStub rmapi;
   int batchOpType;
   String filename;
   JTextField supportedTargetsField;
   ArrayList availableHbaList;
   String driverName;
   String driverVersion;
   int status;

   BuildBatchHbaListThread(BatchDownloadDialog batchDownloadDialog,
                           RmStub rmapi,
                           int batchOpType,
                           String filename,
                           ArrayList availableHbaList,
                           JTextField supportedTargetsField,
                           String driverName,
                           String driverVersion)
   {
      this.batchDownloadDialog=batchDownloadDialog;
      this.rmapi=rmapi;
      this.batchOpType=batchOpType;
      this.filename=filename;
      this.availableHbaList=availableHbaList;
      this.supportedTargetsField=supportedTargetsField;
      this.driverName = driverName;
      this.driverVersion = driverVersion;
   }

   @Override
   public void run()
   {

      // Set only for op type 1 with a non-null filename; it holds the name without its directory
      // and supplies the two-letter file type.
      String trimmedFilename=null;

      HbaFeature hbaFeature;
      HbaAttributes definedHbaAttributes = new HbaAttributes();
      ArrayList supportedTargetList = new ArrayList();
      int found = 0;
      String target = "";
      String type = null;
      String target1="LP21002-M";
      String target2="LP21000-M";

      if (batchOpType == 1 && filename != null)
      {
         int index = -1;

         trimmedFilename = filename.trim();
         //Strip off the directory if present!
         index = trimmedFilename.lastIndexOf(File.separator);
         // Strips the directory only when a separator is found and is not the last character; with
         // '/' as separator, "/fw/bd210a1.all" gives index 3 and becomes "bd210a1.all", while
         // "fw/" is kept whole.
         if ((index < (trimmedFilename.length()-1)) && (index != -1))
         {
            trimmedFilename =
                     trimmedFilename.substring(index+1);
         }
      }

      // Only op types 1 and 3 clear the field; on the driver path it keeps whatever text it
      // already had.
      if (batchOpType == 1 ||
          batchOpType == 3)
      {
         supportedTargetsField.setText("");
      }

      // Op type 3 checks the file once, not per port. On failure the dialog gets
      // COMPLETION_STATUS_INVALID_FILE and no port is marked.
      if (batchOpType == 3)
      {
         if (rmapi.RmVerifyMenloFirmwareFile(filename) != 0)
         {
            batchDownloadDialog.hbaDiscoveryDone(BatchDownloadDialog.COMPLETION_STATUS_INVALID_FILE);
            return;
         }

         for (int i=0; i<availableHbaList.size(); i++)
         {
            Port curPort = (Port)availableHbaList.get(i);
            //Need to Skip adapter if there is a change pending and reboot required
            WWNMgmtInfo mgmtInfo = new WWNMgmtInfo();
            int status = 0;

            // A port is skipped only when this read succeeds and shows a pending change that needs
            // a reboot; if the read fails, status is non-zero and the port is still marked.
            status = rmapi.RmReadWWN(curPort.getProxyAddress(),
                                           curPort.getPortWWN(),
                                           mgmtInfo,
                                           4,
                                           false);
            if ((status == 0) && (mgmtInfo.isPending()== true && mgmtInfo.isRebootRequired()))
            {
               // pending change, only allow if no reboot is required
               System.out.println("Batch FW download: " +
                                  "WWN change pending. Reboot required. " +
                                  "Skipping...");
            }
            else
            {
               curPort.setDownloadCandidate(true);
               curPort.setSelected(true);
            }
         }

         //Now build the supported targets string
         supportedTargetsField.setText(target1 + "," + target2 );
         // The field text is always these two fixed models, whichever ports were marked; the list
         // gets the same two names but is not read again on this path.
         supportedTargetList.add(target1);
         supportedTargetList.add(target2);

      }
      else
      {
         int platformType=0;
         int status;

         if (batchOpType == 1)
         {
            // The file type is the first two characters of the bare file name, upper-cased, so
            // "bd210a1.all" gives "BD"; a name shorter than two characters makes substring throw
            // StringIndexOutOfBoundsException.
            type = trimmedFilename.substring(0, 2).toUpperCase();
         }

         for (int i=0; i<availableHbaList.size(); i++)
         {
            Port curPort = (Port)availableHbaList.get(i);

            if (batchOpType == 1)
            {
               hbaFeature = new HbaFeature();
               // Category 2 ports query feature 410 and all others query feature 2; a failed call
               // or a zero feature skips the port, and every continue in this loop also skips the
               // yield and sleep at its end.
               if ( curPort.getPortCategory() == 2)
               {
                   status = rmapi.RmGetHbaFeature(curPort.getProxyAddress(),
                                              curPort.getPortWWN(),
                                              hbaFeature,
                                              410);

                  if ((status != 0) || (hbaFeature.getHbaFeature() == 0))
                  {
                     continue;
                  }
               }
               else
               {
                  status = rmapi.RmGetHbaFeature(curPort.getProxyAddress(),
                                              curPort.getPortWWN(),
                                              hbaFeature,
                                              2);

                  if ((status != 0) || (hbaFeature.getHbaFeature() == 0))
                  {
                     continue;
                  }
               }
               // A status of 0 accepts the file for this port; any other status leaves the port
               // unmarked.
               status = rmapi.RmVerifyFirmware(curPort.getProxyAddress(),
                                                curPort.getPortWWN(), filename);
               if ( status == 0 )
               {
                  // Only category 0 ports get the pending-WWN check; a successful read that shows
                  // a pending change needing a reboot skips the port.
                  if (curPort.getPortCategory() == 0)
                  {
                     //Need to Skip adapter if there is a change pending and reboot required
                     WWNMgmtInfo mgmtInfo = new WWNMgmtInfo();

                     status = rmapi.RmReadWWN(curPort.getProxyAddress(),
                                           curPort.getPortWWN(),
                                           mgmtInfo,
                                           4,
                                           false);
                     if ((status == 0) && (mgmtInfo.isPending() == true) &&
                                          (mgmtInfo.isRebootRequired()))
                     {
                        continue;
                     }
                  }
                  // The port is marked before its attributes are read, so if
                  // RmGetAdapterAttributes fails below, the port stays selected but its model is
                  // not added to supportedTargetsField.
                  curPort.setDownloadCandidate(true);
                  curPort.setSelected(true);
                  if (curPort.getPortCategory() == 2)

                  {
                      // On this path definedHbaAttributes is the single object created at the
                      // start of run, reused for every port.
                      if (rmapi.RmGetAdapterAttributes(curPort.getProxyAddress(),
                              curPort.getPortWWN(), definedHbaAttributes, false) == 0) {
                          target = definedHbaAttributes.getModel();

                      } else {
                          continue;
                      }
                  }
                  else
                  {

                     if (rmapi.RmGetAdapterAttributes(curPort.getProxyAddress(),
                              curPort.getPortWWN(), definedHbaAttributes, false) != 0)
                     {
                        continue;
                     }

                     target = definedHbaAttributes.getModel();

                     // For ports not in category 2, an LP11000 is listed as LP11002 unless the
                     // file type is "BD"; for example, a file starting with "zf" gives type "ZF",
                     // so an LP11000 port shows as LP11002.
                     if( (!type.equals("BD")) && target.equals("LP11000") )
                     {
                        target = "LP11002";
                     }

                  }

                  // Adds a model only if it is not already listed and puts a comma before every
                  // entry but the first; ports reporting LP11002, LP11002 and LPe11000 produce
                  // "LP11002,LPe11000".
                  found = 0;

                  //Wasn't it in the list?  Add it
                  for ( int j=0; j < supportedTargetList.size(); j++ )
                  {
                      if ( target.equals(supportedTargetList.get(j)) )
                      {
                         found = 1;
                         break;
                      }
                  }

                  if (found == 0 )
                  {
                      if ( supportedTargetsField.getText().length() > 0 )
                      {
                          supportedTargetsField.setText(
                                   supportedTargetsField.getText() + ",");
                      }

                      supportedTargetsField.setText(
                                   supportedTargetsField.getText() + target);
                      supportedTargetList.add(target);
                  }
               }
            }
            else
            {
               // The driver path creates a new HbaAttributes for each port, and a failed attribute
               // read skips the port.
               definedHbaAttributes = new HbaAttributes();

               if (rmapi.RmGetAdapterAttributes(curPort.getProxyAddress(),
                           curPort.getPortWWN(), definedHbaAttributes, false) != 0)
               {
                  continue;
               }

               platformType = rmapi.RmGetDriverType(curPort.getProxyAddress(),
                                                      curPort.getPortWWN());
               String curPortDriverName = Support.getPlatformAndDriverString(
                                  platformType, definedHbaAttributes.getDriverName());
               // When the chosen driver is one of the three Linux lpfc names, the port's name
               // comes from its driver version prefix instead: "8.0" maps to lpfc.linux.80,
               // "8.2.0" to lpfc.linux.820 and "8.2.8" to lpfc.linux.828. Other versions keep the
               // name from Support.getPlatformAndDriverString. No version can start with two of
               // these prefixes, so the order of the checks does not matter.
               if( driverName.equals("lpfc.linux.80") ||
                   driverName.equals("lpfc.linux.820") ||
                   driverName.equals("lpfc.linux.828"))
               {
                  String tempVersion = definedHbaAttributes.getDriverVersion();
                  if(tempVersion.startsWith("8.0"))
                  {
                      curPortDriverName = "lpfc.linux.80";
                  }
                  if(tempVersion.startsWith("8.2.0"))
                  {
                      curPortDriverName = "lpfc.linux.820";
                  }
                  if(tempVersion.startsWith("8.2.8"))
                  {
                      curPortDriverName = "lpfc.linux.828";
                  }
               }


               // A port is accepted only when its derived driver name equals driverName exactly.
               if (curPortDriverName.equals(driverName))
               {
                  int difference = 0;
                  // For platform type 2 the versions must also agree from the third character on:
                  // "ab7.1" and "cd7.1" both reduce to "7.1" and match; a version shorter than two
                  // characters makes substring throw.
                  if(platformType == 2)
                  {
                     String targetDriverVersion = definedHbaAttributes.getDriverVersion();

                     difference = targetDriverVersion.length() - 2;
                     if(difference < 0)
                     {
                        difference = 0;
                     }
                     if(targetDriverVersion.substring(2).equals
                               (driverVersion.substring(2)))
                     {
                        curPort.setDownloadCandidate(true);
                        curPort.setSelected(true);
                     }
                  }
                  else
                  {
                     curPort.setDownloadCandidate(true);
                     curPort.setSelected(true);
                  }
               }
            }
            //Give the event dispatch thread an opportunity to make
            // the progress bar paint itself.
            this.yield();

            try
            {
               // Pauses 2 ms per port; an interrupt is caught and ignored, and because sleep
               // clears the thread's interrupted flag when it throws, the loop carries on as if
               // nothing happened.
               Thread.sleep(2);
            }
            catch(InterruptedException e)
            {
            }

         }
      }
      //We are done discovering devices

      batchDownloadDialog.hbaDiscoveryDone( BatchDownloadDialog.COMPLETION_STATUS_OK );
      // The OK status above is sent on every path except an op-type-3 file that fails
      // verification, even when no port was marked.
      return;
   }
}
