/*
 * Background thread that drains discovery events from RmStub and applies them to the HBAnyware
 * tree. The constructor can build a list of allowed adapter names from a comma-separated string.
 * run then loops forever: it polls for available entries, fetches each into one reused
 * DiscoveryEvent and drops ports whose adapter type is not listed. It then inserts, updates, marks
 * undiscovered or removes tree nodes by event ID. It sleeps 5 ms after each item and while the
 * queue is empty, and 2 ms while localOnlyButtonActive holds the queue back.
 */
import java.util.ArrayList;

import javax.swing.tree.DefaultMutableTreeNode;

public class DiscoveryQueueQueryThread extends Thread {

   HBAnyware hBAnyware;
   RmStub rmapi;
   boolean lp101filter;
   HbaInfo hbaEntry;
   ScsiTargetInfo scsiTargetInfo;
   Object entry;
   String searchPrefix;
   ArrayList adapterList;

   DiscoveryQueueQueryThread(HBAnyware HBAnyware, RmStub rmapi, boolean 
						lp101filter) {
	this.hBAnyware = HBAnyware ;
	this.rmapi = rmapi;
	this.lp101filter = lp101filter;

	// Splits on commas: "A,B" gives [A, B], and "A," gives [A] because the empty remainder ends
	// the loop. An empty string gives an empty list, which then filters out every port.
	if (this.lp101filter) {
	    String temp;
	    adapterList = new ArrayList();

	    temp = this.rmapi.RmGetAdapterSet();
	    while (temp.length() > 0) {
		if (temp.indexOf(',') == -1) {
			adapterList.add(temp);
			break;
		}
		adapterList.add(temp.substring(0,temp.indexOf(',')));
		temp = temp.substring(temp.indexOf(',') + 1);
	    }
	}
   }
   
   // on each interation thread will drain the discovery queue
   @Override
   public void run() {
	// One event object is reused for every fetch, and RmGetNextDiscoveryItem fills it in place.
	DiscoveryEvent event = new DiscoveryEvent();
	String adapterId;
	PortInfo port;
	ArrayList targetList = event.getTargetList();

	while (true) {
          if (this.rmapi.RmAreDiscoveryEntriesAvailable(0) == DiscoveryEvent.EVENTS_AVAILABLE) {
	     // While local-only view is active, entries stay queued and are processed once it is
	     // turned off.
	     if (this.hBAnyware.localOnlyButtonActive) {
		// don't process queue if user wants to look at 'previous'
		// discoveries.
		yield();
		try {
			sleep(2);
		} catch (InterruptedException e) {
			;
		}
		continue;
	     }
	     // Cleared before each fetch, so targets from the previous item are not inserted again.
	     targetList.clear();
             // grab the next
             if (this.rmapi.RmGetNextDiscoveryItem(event, 0) == 0) {
                port = event.getPort();
		if (this.lp101filter) {
		   boolean adapterHit;
		   String   anAdapter;
		   int      pos, cnt;
		
		   // The adapter type comes from the low 24 bits of the port flags and is cut at its first
		   // space, so "X 10" is compared as "X" against the list entries.
		   adapterId = this.rmapi.RmGetAdapterType(
			  port.getFlags() & 0xffffff);
		   pos = adapterId.indexOf(' ');
		   if (pos != -1) {
		      adapterId = adapterId.substring(0, pos);
		   }
		   cnt = 0;
		   adapterHit = false;
		   while (cnt < this.adapterList.size()) {
			anAdapter = (String) this.adapterList.get(cnt);
			if(adapterId.equals(anAdapter)) {
			   adapterHit = true;
			   break;
			}
			cnt++;
		   }
		   if (adapterHit == false) {
		      // Skips straight back to polling without the 5 ms sleep.
		      continue;
		   }
		}
		int eventID = event.getEventID();
		targetList = event.getTargetList();
            
            /*
             * Read the alias of the discovered HBA.
             */
            this.rmapi.RmReadHbaAlias(port);
		switch (eventID) {
		   case DiscoveryEvent.EVENT_ADD_HBA:
			    port.setDownloadStatus(0);
			    port.setDiscoveredStatus(0);
			    hBAnyware.insertDiscoveredItemIntoTree(port);
			    int targetListSize = targetList.size();
			    // remove(0) on each pass drains the list, inserting each target after its port.
			    for (int j = 0; j < targetListSize; j++) {
				scsiTargetInfo =
					(ScsiTargetInfo) targetList.remove(0);
                                hBAnyware.insertDiscoveredItemIntoTree(scsiTargetInfo);
			    }
			break;

		   case DiscoveryEvent.EVENT_DELETE_HBA:
			    DefaultMutableTreeNode node =
				hBAnyware.findTreeNodeByPort(port.getPortWWN().toString(), null, 0);
			    if (node != null) {
				hBAnyware.removeNodeFromTree(node, false);
			   }
			break;

		   case DiscoveryEvent.EVENT_UPDATE_HBA: // can be ...
		   case DiscoveryEvent.EVENT_REDISC_HBA: //  ... treated the same
                        // An existing node keeps its PortInfo object but takes the new link
                        // status, proxy data and target mode, then fires a change event. A missing
                        // node is added just like EVENT_ADD_HBA.
                        node = hBAnyware.findTreeNodeByPort(port, null, 0);
                        if(node != null) {
                            PortInfo  portInfo = (PortInfo)node.getUserObject();
                            portInfo.setDiscoveredStatus(0);
                            portInfo.setLinkStatus(port.getLinkStatus());
                            portInfo.setProxyAddress(port.getProxyAddress());
                            portInfo.setProxyOnly(port.isProxyOnly());
                            portInfo.setTargetMode(port.isTargetMode());

                            hBAnyware.sendNodeChangedEvent(node);
                       } else {
			    port.setDownloadStatus(0);
			    port.setDiscoveredStatus(0);
			    hBAnyware.insertDiscoveredItemIntoTree(port);
                            
			    targetListSize = targetList.size();
			    for (int j = 0; j < targetListSize; j++) {
				scsiTargetInfo =
					(ScsiTargetInfo) targetList.remove(0);
                                hBAnyware.insertDiscoveredItemIntoTree(scsiTargetInfo);
			    }
                       }
                    break;

                    case DiscoveryEvent.EVENT_UNDISC_HBA:
			node = hBAnyware.findTreeNodeByPort(port, null, 0);
                        if(node != null) {
                            ((PortInfo)node.getUserObject()).setDiscoveredStatus(1);
                            hBAnyware.sendNodeChangedEvent(node);
                        }
                    break;

		   case DiscoveryEvent.EVENT_ONDEMAND_DISCOVERYDONE:
			// Blocks this thread until the event thread has cleared the status bar.
			HBAnyware.invokeAndWait(new Runnable() {
			   public void run() {
				hBAnyware.getStatusBar().setText(" ");
			   }
			});
		   break;

                   case DiscoveryEvent.EVENT_UPDATE_TARGETS:
                        port.setDownloadStatus(0);
			port.setDiscoveredStatus(0);
			hBAnyware.insertDiscoveredItemIntoTree(port);
			// Targets no longer reported are pruned before the current list is inserted.
			hBAnyware.removeNoLongerDiscoveredTargets(null,
								  targetList,
								  false);
                        targetListSize = targetList.size();
			for (int j = 0; j < targetListSize; j++) {
				scsiTargetInfo =
					(ScsiTargetInfo) targetList.remove(0);
				hBAnyware.insertDiscoveredItemIntoTree(scsiTargetInfo);
			 }

                        int vportTargetListSize = targetList.size();
                        for (int j = 0; j < vportTargetListSize; j++) {
				scsiTargetInfo =
                                  (ScsiTargetInfo) targetList.remove(0); //VPORT
				hBAnyware.insertDiscoveredItemIntoTree(scsiTargetInfo);
                        }
                   break;

                   default:
                   break;
		}

		yield();
		try {
			sleep(5);
		} catch (InterruptedException e) {
			;
		}
	     }
	   }
	   else {
		yield();
		try {
			sleep(5);
		} catch (InterruptedException e) {
			;
		}
	    }
        }
   }
}
