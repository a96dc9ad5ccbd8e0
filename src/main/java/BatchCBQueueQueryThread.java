/*
 * Background thread that polls the remote management stub for the events of one batch job, logs
 * each event to the download dialog, and records the outcome as an operation status on the objects
 * in the dialog's tree. The constructor takes its stub, tree, progress bar and timer from the
 * dialog and zeroes the bar. run then loops, reading every available event before it yields and
 * sleeps 5 ms. Each event is matched against the tree (in host mode: group, Host, Hba, optional
 * AsicInfo, Port; otherwise: group, Fabric, Port), setOpStatus writes the status, and some events
 * advance the progress bar. The loop ends on completion event 100, on the first pending event
 * after cancel, or after terminate; cancel and terminate only set flags that run reads on its own
 * thread.
 */
import java.text.DateFormat;
import java.util.Date;

import javax.swing.JProgressBar;
import javax.swing.JTree;
import javax.swing.Timer;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

public class BatchCBQueueQueryThread extends Thread {

	/**
	 *  Constructor.
	 */
	BatchCBQueueQueryThread(int jobID, int batchOpType, float progressPoints,
			BatchDownloadDialog batchDownloadDialog, boolean showHostGroups,
			boolean hostMode, int match) {

		this.jobID = jobID;
		this.batchOpType = batchOpType;
		this.progressPoints = progressPoints;
		this.batchDownloadDialog = batchDownloadDialog;
		this.showHostGroups = showHostGroups;
		this.hostMode = hostMode;
		this.match = match;

		// All Swing collaborators come from the dialog, so the dialog must have built its tree and
		// progress bar before this thread is created.
		rmapi = batchDownloadDialog.getRmapi();

		animationTimer = batchDownloadDialog.getAnimationTimer();
		tree = batchDownloadDialog.getTree();
		treeModel = (DefaultTreeModel) tree.getModel();
		downloadProgressBar = batchDownloadDialog.getDownloadProgressBar();
		progressPoint = 0;
		downloadProgressBar.setValue(0);
		terminate = false;
		cancelling = false;
	}

	public void run() {

		BatchEvent batchEvent = new BatchEvent();
		boolean exit = false;
		Object entry = null;
		Object entry2 = null;
		Object entry3 = null;
		Port port = null;
		Object entry4 = null;
		Object entry5 = null;
		Object entry6 = null;
		Object entry7 = null;
		Object entry8 = null;
		Object entry9 = null;
		Object entry10 = null;
		Object entry11 = null;
		Object entry12 = null;
		int eventID;
		int i, k = 0;
		int retCode;

		DefaultMutableTreeNode hostGroup, hg, host, hba, upki = null;
		DefaultMutableTreeNode parent, paramNode;
		// Row 0 is the tree root and must exist. With host groups shown, its children are the
		// groups; otherwise the root itself is scanned as the only group, which is why childCount
		// is then 1.
		hostGroup = (DefaultMutableTreeNode) tree.getPathForRow(0)
				.getLastPathComponent();

        int childCount;
        if (showHostGroups) {
        	childCount = hostGroup.getChildCount();
        }
        else {
        	childCount = 1;
        }
		while (!terminate) {
			
			k++;
			
			// Every pending event is handled before the thread sleeps. cancelling is checked only
			// here, so a cancel takes effect only when the next event is pending.
			while (rmapi.RmAreBatchEventsAvailable(jobID)) {
	
				if (cancelling) {
					// The job is cancelled, log entry 114 is added and the job is closed before
					// control goes back to the dialog. run returns without waiting for event 100.
					rmapi.RmBOECancelBatchJob(jobID);
					batchDownloadDialog.addBatchLogTableEntry(114);
					rmapi.RmBOECloseBatchJob(jobID);
					batchDownloadDialog.prepareToStop();
					return;
				}
				
				// A nonzero return leaves the event unprocessed, and the loop asks for the next
				// one.
				retCode = rmapi.RmGetNextBatchEvent(jobID, batchEvent);
				
				if (retCode == 0) {

					eventID = batchEvent.getEventID();
					hostName = batchEvent.getHostName();
					// The event names the local machine "LocalHost". The field hostName is
					// replaced with the name of the tree node flagged as local: a Host in host
					// mode, or a Port's host name otherwise. The tree searches and setOpStatus
					// still read "LocalHost" from the event itself and treat it as matching any
					// host.
					if (hostName.equals("LocalHost")) {
						boolean localHostFound = false;
						for (i=0; (i<childCount) && (!localHostFound); i++) {
							if (hostMode) {
								if (showHostGroups) {
									parent = (DefaultMutableTreeNode) hostGroup
											.getChildAt(i);
								}
								else {
									parent = hostGroup;
								}
								// This break leaves only the inner loop; the group loop stops
								// because its condition checks localHostFound.
								for (k = 0; k < parent.getChildCount(); k++) {
									upki = (DefaultMutableTreeNode) parent
											.getChildAt(k);
									Host hostObject = (Host) upki.getUserObject();
									if (hostObject.isLocalHost()) {
										hostName = hostObject.toString();
										localHostFound = true;
										break;
									}
								}
							}
							else {			
								if (showHostGroups) {
									parent = (DefaultMutableTreeNode) hostGroup
											.getChildAt(i);
								}
								else {
									parent = hostGroup;
								}
								fabricLoop: for (k = 0; k < parent.getChildCount()
										&& !localHostFound; k++) {
									upki = (DefaultMutableTreeNode) parent
											.getChildAt(k);
									Fabric fabric = (Fabric) upki.getUserObject();
									for (int l=0; l<upki.getChildCount() && !localHostFound;
									l++ ) {
										DefaultMutableTreeNode temp = (DefaultMutableTreeNode) upki
										.getChildAt(l);
										port = (Port) temp.getUserObject();
										if (port.isLocalHost()) {
											hostName = port.getHostName();
											localHostFound = true;
											break fabricLoop;
										}
									}
								}
							}
						}
					}


					portWWN = batchEvent.getPortWWN();
					global = batchEvent.isGlobal();
					driverParam = batchEvent.getDriverParamName();
					resultCode = batchEvent.getResultCode();

					// The adapter label comes from getCnaIdentifier and may be null, for example
					// in fabric mode.
					BatchLogEvent logEvent = new BatchLogEvent(eventID, new Date(),
							portWWN, hostName, driverParam, getCnaIdentifier(portWWN), resultCode);
					batchDownloadDialog.addBatchLogEventToList(logEvent);
					batchDownloadDialog.addBatchLogTableEntry(logEvent);
					
					// The driver parameter name is kept only for batch op type 2; every other type
					// clears it.
					if (batchOpType == 2) {
						driverParamName = batchEvent.getDriverParamName();
					}
					else {
						driverParamName = "";
					}

					/* Search the tree for the entry the event refers to */
					if ((eventID != 100) && (eventID != 101)) {
						
						// Events 100 and 101 concern the whole job and skip this search. Events
						// 106, 107 and 108 match as soon as a host name matches (host mode) or at
						// once (fabric mode). Other events need a node whose WWN equals the
						// event's.
						boolean paramMatch = false;
						boolean asicFound = false;

						outerLoop: for (i=0; (i<childCount); i++) {
							if (hostMode) {
								if (showHostGroups) {
									parent = (DefaultMutableTreeNode) hostGroup
											.getChildAt(i);
								}
								else {
									parent = hostGroup;
								}
								// After a WWN match, continue hostLoop moves on to the next host
								// instead of ending the search. Only host-level events 106 to 108
								// break out to outerLoop.
								hostLoop: for (k = 0; k < parent.getChildCount(); k++) {
									host = (DefaultMutableTreeNode) parent
											.getChildAt(k);
									Host hostObject = (Host) host.getUserObject();
									if (hostObject.toString().equals(batchEvent.getHostName()) ||
											(batchEvent.getHostName().equals("LocalHost"))) {
										if ((eventID == 107) ||
												(eventID == 108) ||
												(eventID == 106)) {
											paramMatch = true;
											break outerLoop;
										}
										asicFound = false;
										for (int j=0; j<host.getChildCount(); j++) {
											hba = (DefaultMutableTreeNode) host.getChildAt(j);
											Hba hbaObject = (Hba) hba.getUserObject();
											if ((batchOpType == 1) &&
													((hbaObject.getHbaCategory() == 2) ||
													(hbaObject.getHbaCategory() == 4) ||
													(hbaObject.getHbaCategory() == 5)) ) {
												if (hbaObject.isMultiAsic()) {
													for (int m=0; m<hba.getChildCount(); m++ ) {
														paramNode = (DefaultMutableTreeNode) hba.getChildAt(m);
														if (((AsicInfo)paramNode.getUserObject()).getPortWWN().isEqual(batchEvent.getPortWWN())) {
															asicFound = true;
															paramMatch = true;
															break;
														}
													}
													if (asicFound) {
														continue hostLoop;
													}
												}
												else {
													if (hbaObject.getPortWWN().isEqual(batchEvent.getPortWWN())) {
														paramMatch = true;
														continue hostLoop;
													}
												}
											}
											else {
												if (hbaObject.isMultiAsic()) {
													for (int m=0; m<hba.getChildCount(); m++ ) {
														paramNode = (DefaultMutableTreeNode) hba.getChildAt(m);
														for (int n=0; n<paramNode.getChildCount(); n++ ) {
																DefaultMutableTreeNode portNode = (DefaultMutableTreeNode) paramNode.getChildAt(n);
																port = (Port)portNode.getUserObject();
																if (port.getPortWWN().isEqual(batchEvent.getPortWWN())) {
																	asicFound = true;
																	paramMatch = true;
																	break;
																}
														}
														if (asicFound) {
															break;
														}
													}
												}
												if (asicFound) {
													continue hostLoop;
												}
											}
										}
									}
								}
							}
							else {
								if ((eventID == 107) ||
										(eventID == 108) ||
										(eventID == 106)) {
									paramMatch = true;
									break;
								}
								
								if (showHostGroups) {
									parent = (DefaultMutableTreeNode) hostGroup
											.getChildAt(i);
								}
								else {
									parent = hostGroup;
								}
								for (k = 0; k < parent.getChildCount() && !paramMatch; k++) {
									host = (DefaultMutableTreeNode) parent.getChildAt(k);
			
									for (int j=0; j<host.getChildCount(); j++) {
										port = (Port)((DefaultMutableTreeNode) host.getChildAt(j))
											.getUserObject();
										if ((port.getPortWWN().isEqual(batchEvent.getPortWWN()) &&
												(port.getHostName().equals(batchEvent.getHostName()))) ||
												(batchEvent.getHostName().equals("LocalHost"))) {
											paramMatch = true;
											break;
										}
									}
								}
							}
							// Setting i to childCount ends the group loop once a match is found.
							if (paramMatch) {
								i = childCount;
							}
						}
					}

					// Codes map to statuses as follows. 102 and 109 set 3. 103, 104 and 111 set 1
					// and call adjustHostCounters with true. 105, 115, 110 and 112 set 2 and call
					// it with false. 106 to 108 set host-level statuses in host mode. Codes not
					// listed are only logged.
					switch (eventID) {
					case 100:
						/* The batch job has been completed */
						if (hostMode) {
							// On completion, each selected host still at status 3 or 4 is
							// reconciled with its children before the tree becomes editable again.
							for (i = 0; i < childCount; i++) {

								if (showHostGroups) {
									hg = (DefaultMutableTreeNode) hostGroup.getChildAt(i);
								}
								else {
									hg = hostGroup;
								}

	
								for (int j = 0; j < hg.getChildCount(); j++) {

									host = (DefaultMutableTreeNode) hg.getChildAt(j);
									Host hostObj = (Host) host.getUserObject();
									if (hostObj.isSelected()) {
										switch(hostObj.getOpStatus()) {
										// Status 3: the host becomes 2 if a selected adapter
										// (batch op 1, category 2, 4 or 5) or a selected port is
										// already at 2. An adapter hit stops the whole scan, while
										// a port hit only ends that adapter's port loop.
										case 3:

											exit = false;
											for (k=0; k<host.getChildCount() && !exit; k++) {
												hba = (DefaultMutableTreeNode) host.getChildAt(k);
												Hba hbaObj = (Hba)hba.getUserObject();
												if ((batchOpType == 1) && 
														((hbaObj.getHbaCategory() == 2) ||
														(hbaObj.getHbaCategory() == 4) ||
														(hbaObj.getHbaCategory() == 5)) ) {
													if (hbaObj.isSelected()) {
														if (hbaObj.getOpStatus() == 2) {
															hbaObj.setOpStatus(2);
															hostObj.setOpStatus(2);
															exit = true;
														}
													}
												}
												else {
													for (int l = 0; l<hba.getChildCount(); l++) {
														port = (Port)((DefaultMutableTreeNode)hba.getChildAt(l)).getUserObject();
														if (port.isSelected()) {
															if (port.getOpStatus() == 2) {
																port.setOpStatus(2);
																hostObj.setOpStatus(2);
																break;
															}
														}
													}
												}
											}
											break;
										// Status 4: every selected qualifying adapter or port
										// under the host is set to 2, and so is the host. exit is
										// never set here, so all children are visited. The case
										// falls into default, which only breaks.
										case 4:
											exit = false;
											for (k=0; k<host.getChildCount() && !exit; k++) {
												hba = (DefaultMutableTreeNode) host.getChildAt(k);
												Hba hbaObj = (Hba)hba.getUserObject();
												if ((batchOpType == 1) && 
														((hbaObj.getHbaCategory() == 2) ||
														(hbaObj.getHbaCategory() == 4) ||
														(hbaObj.getHbaCategory() == 5)) ) {
													if (hbaObj.isSelected()) {
															hbaObj.setOpStatus(2);
															hostObj.setOpStatus(2);
													}
												}
												else {
													for (int l = 0; l<hba.getChildCount() && !exit; l++) {
														port = (Port)((DefaultMutableTreeNode)hba.getChildAt(l)).getUserObject();
														if (port.isSelected()) {
																port.setOpStatus(2);
																hostObj.setOpStatus(2);
														}
													}
												}
											}
										default:
											break;
										}
									}
								}
							}
						}
								
						// Edit mode 1 is restored, then the job is closed and the dialog stopped.
						// run returns, so no later events are read.
						batchDownloadDialog.setTreeEditMode(1);

						rmapi.RmBOECloseBatchJob(jobID);
						batchDownloadDialog.prepareToStop();
						return;

					// Event 101 tells the stub to start the job; the thread keeps polling for the
					// events that follow.
					case 101:
						/* The batch job is ready for execution */
						rmapi.RmBOEExecuteBatchJob(jobID);
						break;
					case 102:
						setOpStatus(batchEvent, false, 3);
						break;
					case 103:
					case 104:
						setOpStatus(batchEvent, false, 1);
						if (hostMode) {
							batchDownloadDialog.adjustHostCounters(batchEvent, true);
						}
						/* increment the progress bar */
						progressPoint = progressPoint + 1;
						// This is the percentage of the expected points already counted. With
						// progressPoints 8, the third counted event gives 3 / 8 * 100 = 37.5,
						// shown as 37. With progressPoints 0 the quotient is infinite, and
						// intValue yields Integer.MAX_VALUE.
						Float prog = ((Float) ((progressPoint / progressPoints) * 100));
						downloadProgressBar.setValue((int) prog.intValue());
						break;
					case 105:
					case 115:
						setOpStatus(batchEvent, false, 2);
						if (hostMode) {
							batchDownloadDialog.adjustHostCounters(batchEvent, false);
						}
						/* increment the progress bar */
						progressPoint = progressPoint + 1;
						prog = ((Float) ((progressPoint / progressPoints) * 100));
						downloadProgressBar.setValue((int) prog.intValue());
						break;
					// Event 106 changes a status but, unlike 107 and 108, does not advance the
					// progress bar.
					case 106:
						if (hostMode) {
							setOpStatus(batchEvent, true, 5);
						}
						else {
							setOpStatus(batchEvent, false, 3);
						}
						break;
					case 107:
						if (hostMode) {
							setOpStatus(batchEvent, true, 3);
						}
						else {
							setOpStatus(batchEvent, false, 3);
						}
						/* increment the progress bar */
						progressPoint = progressPoint + 1;
						prog = ((Float) ((progressPoint / progressPoints) * 100));
						downloadProgressBar.setValue((int) prog.intValue());
						break;
					case 108:
						if (hostMode) {
							setOpStatus(batchEvent, true, 4);
						}
						else {
							setOpStatus(batchEvent, false, 2);
						}
						/* increment the progress bar */
						progressPoint = progressPoint + 1;
						prog = ((Float) ((progressPoint / progressPoints) * 100));
						downloadProgressBar.setValue((int) prog.intValue());
						break;
					case 109:
						setOpStatus(batchEvent, false, 3);
						break;
					case 110:
						setOpStatus(batchEvent, false, 2);
						if (hostMode) {
							batchDownloadDialog.adjustHostCounters(batchEvent, false);
						}
						/* increment the progress bar */
						progressPoint = progressPoint + 1;
						prog = ((Float) ((progressPoint / progressPoints) * 100));
						downloadProgressBar.setValue((int) prog.intValue());
						break;
					case 111:
						setOpStatus(batchEvent, false, 1);
						if (hostMode) {
							batchDownloadDialog.adjustHostCounters(batchEvent, true);
						}
						/* increment the progress bar */
						progressPoint = progressPoint + 1;
						prog = ((Float) ((progressPoint / progressPoints) * 100));
						downloadProgressBar.setValue((int) prog.intValue());
						break;
					case 112:
						setOpStatus(batchEvent, false, 2);
						if (hostMode) {
							batchDownloadDialog.adjustHostCounters(batchEvent, false);
						}
						/* increment the progress bar */
						progressPoint = progressPoint + 1;
						prog = ((Float) ((progressPoint / progressPoints) * 100));
						downloadProgressBar.setValue((int) prog.intValue());
						break;
					}
				}
			}
			// yield and a 5 ms sleep keep the poll from spinning. terminate is read only here and
			// at the loop head, so a pass already handling events finishes first. An interrupt
			// just restarts the loop, which then rechecks terminate.
			yield();
			try {
				if (!terminate) {
					sleep(5);
				}
				else {
					return;
				}
			} catch (InterruptedException e) {
				continue;
			}
		}
	}
	
	/**
	 * This only sets a flag; run cancels and closes the job when it next finds a pending event.
	 */
	public void cancel () {
		cancelling = true;
	}
	
	/**
	 * This stops run after its current pass. Unlike cancel, it neither cancels nor closes the
	 * batch job.
	 */
	public void terminate() {
		terminate = true;
	}
	
	/**
	 * Finds the label of the adapter that owns a WWN, in host mode only. A multi-ASIC adapter of
	 * category 2 yields "<asic> on <adapter>", and a single-ASIC one yields its own label. The
	 * first adapter whose category is not 2 ends the search with null, and null is also returned
	 * in fabric mode or when nothing matches.
	 */
	public String getCnaIdentifier(Wwn wwn) {

		DefaultMutableTreeNode hostGroup, hg, host, hba;
		DefaultMutableTreeNode asic;
		Object entry = null;
		Host hostObj = null;
		Hba hbaObj = null;
		AsicInfo asicInfo = null;

		hostGroup = (DefaultMutableTreeNode) tree.getPathForRow(0)
				.getLastPathComponent();

        int childCount;
        if (showHostGroups) {
        	childCount = hostGroup.getChildCount();
        }
        else {
        	childCount = 1;
        }
		if (hostMode) {

			for (int i = 0; i < childCount; i++) {

				if (showHostGroups) {
					hg = (DefaultMutableTreeNode) hostGroup.getChildAt(i);
				}
				else {
					hg = hostGroup;
				}
		
				for (int j = 0; j < hg.getChildCount(); j++) {

					host = (DefaultMutableTreeNode) hg.getChildAt(j);
						for (int l=0; l<host.getChildCount(); l++) {
							hba = (DefaultMutableTreeNode) host.getChildAt(l);
							hbaObj = (Hba) hba.getUserObject();
							if (hbaObj.getHbaCategory() == 2) {
								if (hbaObj.isMultiAsic()) {
									for (int m=0; m<hba.getChildCount(); m++) {
										asic = (DefaultMutableTreeNode) hba.getChildAt(m);
										asicInfo = (AsicInfo) asic.getUserObject();
										if (asicInfo.getPortWWN().isEqual(wwn)) {
											return asicInfo.toString() + " on " + hbaObj.toString();
										}
									}
								}
								else {
									if (hbaObj.getPortWWN().isEqual(wwn)) {
										return hbaObj.toString();
									}
								}
							}
							else {
								return null;
							}
						}
				}
			}
		}
		return null;
	}
	
	/**
	 * Writes opStatus onto the tree object the event refers to. In host mode, hostLevel sets it on
	 * the matching Host. Otherwise it goes down to the first AsicInfo, Hba or Port whose WWN
	 * equals the event's, using batchOpType and adapter category as run does. In fabric mode, the
	 * field match chooses which ports change.
	 */
	public void setOpStatus(BatchEvent batchEvent, boolean hostLevel, int opStatus) {

	
		DefaultMutableTreeNode hostGroup, hg, host, hba;
		Object entry2 = null;
		Object entry3 = null;
		Port port = null;
		int k, m;

		hostGroup = (DefaultMutableTreeNode) tree.getPathForRow(0)
				.getLastPathComponent();

        int childCount;
        if (showHostGroups) {
        	childCount = hostGroup.getChildCount();
        }
        else {
        	childCount = 1;
        }
		if (hostMode) {

			for (int i = 0; i < childCount; i++) {

				if (showHostGroups) {
					hg = (DefaultMutableTreeNode) hostGroup.getChildAt(i);
				}
				else {
					hg = hostGroup;
				}
	
				// exitFlag is reset for each group, so a match ends the search only within that
				// group; later groups are still scanned.
				boolean exitFlag = false;
				for (int j = 0; (j < hg.getChildCount()) && !exitFlag; j++) {

					host = (DefaultMutableTreeNode) hg.getChildAt(j);
						Host hostObj = (Host) host.getUserObject();
						// A port-level "LocalHost" event matches every host here, so the first host
						// that has a node matching the WWN takes the status. A host-level one
						// matches only the local host.
						if (hostObj.toString().equals(batchEvent.getHostName()) || 
								(batchEvent.getHostName().equals("LocalHost")
										&& (!hostLevel || hostObj.isLocalHost()))) {
							if (hostLevel == true) {
								hostObj.setOpStatus(opStatus);
								exitFlag = true;
							}
							else {
								for (k=0; (k<host.getChildCount()) && !exitFlag; k++) {
									hba = (DefaultMutableTreeNode) host.getChildAt(k);
									Hba hbaObj = (Hba) hba.getUserObject();
									// For batch op 1, adapters of category 2, 4 and 5 carry the
									// WWN on the adapter or on its ASIC children. Every other
									// adapter is searched through its ports.
									if ((batchOpType == 1) &&
											((hbaObj.getHbaCategory() == 2) ||
											(hbaObj.getHbaCategory() == 4) ||
											(hbaObj.getHbaCategory() == 5)) ) {
										if (hbaObj.isMultiAsic()) {
											for (m=0; m<hba.getChildCount(); m++) {
												AsicInfo asicInfo = (AsicInfo) ((DefaultMutableTreeNode)hba.getChildAt(m)).getUserObject();
												if (asicInfo.getPortWWN().isEqual(batchEvent.getPortWWN())) {
													asicInfo.setOpStatus(opStatus);
													exitFlag = true;
													break;
												}
											}
										}
										else {
											if (hbaObj.getPortWWN().isEqual(batchEvent.getPortWWN())) {
													hbaObj.setOpStatus(opStatus);
													exitFlag = true;
											}
										}
									}
									else {
										// m is the number of containers to scan: each ASIC child
										// of a multi-ASIC adapter, or else the adapter itself
										// once.
										if (hbaObj.isMultiAsic()) {
											m = hba.getChildCount();
										}
										else {
											m = 1;
										}
										for (int l=0; (l<m) && !exitFlag; l++) {
											DefaultMutableTreeNode hba2;
											if (hbaObj.isMultiAsic()) {
												hba2 = (DefaultMutableTreeNode) hba.getChildAt(l); 
											}
											else {
												hba2 = hba;
											}
											for (int n=0; n<hba2.getChildCount(); n++) {
												port = (Port)((DefaultMutableTreeNode)hba2.getChildAt(n)).getUserObject();
												if (port.getPortWWN().isEqual(batchEvent.getPortWWN())) {
													port.setOpStatus(opStatus);
													exitFlag = true;
													break;
												}
											}
										}
									}
								}
							}
						}
				}
			}
		}
		else {

			// Each port under a node with a matching host name takes the status, and for
			// "LocalHost" each port under every node does. The scan does not stop at the first
			// hit.
			for (int i = 0; i < childCount; i++) {

				if (showHostGroups) {
					hg = (DefaultMutableTreeNode) hostGroup.getChildAt(i);
				}
				else {
					hg = hostGroup;
				}
	
				for (int j = 0; j < hg.getChildCount(); j++) {

					host = (DefaultMutableTreeNode) hg.getChildAt(j);
	
					for (k=0; k<host.getChildCount(); k++) {
						port = (Port)((DefaultMutableTreeNode)host.getChildAt(k)).getUserObject();
						if (port.getHostName().equals(batchEvent.getHostName())
								|| (batchEvent.getHostName().equals("LocalHost"))) {

							// match 1 changes every such port, 2 only the selected ones, and 3
							// only those with the event's WWN. Any other value changes nothing.
							if (match == 1) {
								port.setOpStatus(opStatus);
							}
							else if (match == 2) {
								if (port.isSelected()) {
									port.setOpStatus(opStatus);
								}
							}
							else if (match == 3) {
								if ((port.getPortWWN().isEqual(batchEvent.getPortWWN()))) {
									port.setOpStatus(opStatus);
								}
							}
						}
					}
				}
			}
		}
	}
	
	int jobID;
	int batchOpType;
    RmStub rmapi;
    boolean showHostGroups = false;
    boolean hostMode;
    Object entry;
    JTree tree;
    Timer animationTimer;
    JProgressBar downloadProgressBar;
    BatchDownloadDialog batchDownloadDialog;
    DefaultTreeModel treeModel;
	/**
	 * These fields are copied from each event to build its log entry; hostName may instead hold
	 * the resolved local host name.
	 */
	String hostName;
	String driverParam;
	Wwn portWWN;
	boolean global;
	DateFormat time;
	int resultCode;
	String driverParamName;
	/**
	 * This counts the events that advanced the bar. progressPoints is the expected total, which
	 * marks 100%.
	 */
	float progressPoint;
	float progressPoints;
	/**
	 * Both flags are set through terminate and cancel from another thread and polled by run.
	 */
	boolean terminate;
	boolean cancelling;
	/**
	 * This is the fabric-mode port selection rule read by setOpStatus.
	 */
	int match;
	String serialNumber;
}
