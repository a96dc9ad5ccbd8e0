/*
 * Draws each node of a Swing device-discovery tree with an icon and a text colour chosen from the
 * type and state of the node's user object. The constructor loads every icon once, from images
 * located next to the HBAnyware class, and fixes the row background colours. On each paint,
 * getTreeCellRendererComponent does three things in order: it picks the text colour, lets
 * DefaultTreeCellRenderer configure the label with its default icon, and then replaces that icon
 * through a series of exact-class checks on the user object. The same renderer instance is
 * returned for every row, so each call must set all the state it relies on.
 */
import java.awt.Color;
import java.awt.Component;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;

/**
 * Types are matched by exact runtime class (getClass() ==), so a subclass of any listed info type
 * gets only black text and the superclass default icon.
 */
class DiscoveryTreeRenderer extends DefaultTreeCellRenderer {
    /**
     * Each getResource name is resolved relative to the package of HBAnyware. Every URL is wrapped
     * in an ImageIcon right away, so all images are in place before the first row is painted.
     */
    public DiscoveryTreeRenderer() {
        URL up, adapterUpURL, adapterDownURL,
            adapterWarningURL, portURL, portDownURL, portDisabledURL,
            vportURL,
            accessedLunURL, unaccessedLunURL,

            targetPortUpURL, //target mode feature display image
            targetPortDownURL, //target mode feature display image
            targetPortDisabledURL, //target mode feature display image

            targetURL, //target mode feature display image
            targetGrayURL, //target mode feature display image
            
            oasAccessedLunURL,
            blankURL, adapterBlinkURL;

        URL fabricURL, localHostURL, 
            remoteHostURL, discoverySummaryURL;
        
        URL apiControlLunURL,
           apiTapeURL,
           apiMediaChangerURL,
           apiControlLunMaskedURL,
           apiMediaChangerMaskedURL,
           apiTapeMaskedURL,
           nicURL,
           roceURL,
           roceDownURL,
           roceDisabledURL,
           nicDownURL,
           nicDisabledURL,
           nicvfURL,
           nicvfDisabledURL,
           nicvfDownURL,
	   fcURL,
	   fcDownURL,
	   fcDisabledURL,
           iscsiURL,
           iscsiDownURL,
           iscsiDisabledURL,
	   vportDownURL,
           asicUpURL,
           asicDownURL,
           asicWarningURL;
        up = HBAnyware.class.getResource("groups-16x16.gif");
        adapterUpURL = HBAnyware.class.getResource("hba_ok.gif");
        adapterDownURL = HBAnyware.class.getResource("hba_red.gif");
        adapterWarningURL = HBAnyware.class.getResource("tree_hba_overheat.gif");
        // The three ASIC URLs name the same file, so ASIC nodes look alike whichever state case
        // picks their icon.
        asicUpURL = HBAnyware.class.getResource("asic_icon.gif");
        asicDownURL = HBAnyware.class.getResource("asic_icon.gif");
        asicWarningURL = HBAnyware.class.getResource("asic_icon.gif");
	portURL = HBAnyware.class.getResource("port_ok.gif");
        portDownURL = HBAnyware.class.getResource("port_linkdown.gif");
        portDisabledURL = HBAnyware.class.getResource("port_disabled.gif");
        vportURL = HBAnyware.class.getResource("vport.gif");
        vportDownURL = HBAnyware.class.getResource("vportDown.gif");
        targetPortUpURL = HBAnyware.class.getResource("target_port_linkup.gif");
        targetPortDownURL = HBAnyware.class.getResource("target_port_linkdown.gif");
        targetPortDisabledURL = HBAnyware.class.getResource("target_port_disabled.gif");
        targetURL = HBAnyware.class.getResource("target.gif");
        targetGrayURL = HBAnyware.class.getResource("targetGray.gif");
        unaccessedLunURL = HBAnyware.class.getResource("lun.gif");
        accessedLunURL = HBAnyware.class.getResource("lunMasked.gif");
        oasAccessedLunURL = HBAnyware.class.getResource("lun_oas_enabled.gif");
        
        blankURL = HBAnyware.class.getResource("blank.gif");
        adapterBlinkURL = HBAnyware.class.getResource("adapterBlink.gif");

        localHostURL = HBAnyware.class.getResource("Local_Host-16x16.gif");
        remoteHostURL = HBAnyware.class.getResource("Remote_Host_Open-16x16.gif");
        fabricURL = HBAnyware.class.getResource("fabric-16x16.gif");

        discoverySummaryURL = HBAnyware.class.getResource("Root-16x16.gif");

        apiControlLunURL = HBAnyware.class.getResource("control_lun.gif");
        apiTapeURL = HBAnyware.class.getResource("tape.gif");
        apiControlLunMaskedURL = HBAnyware.class.getResource("control_lun_masked.gif");
        apiTapeMaskedURL = HBAnyware.class.getResource("tapeMasked.gif");
        
        iscsiURL = HBAnyware.class.getResource("iscsi.gif");
        nicURL = HBAnyware.class.getResource("nic.gif");
	roceURL = HBAnyware.class.getResource("roce_icon.gif");
	roceDownURL = HBAnyware.class.getResource("roce_icon_down.gif");
	roceDisabledURL = HBAnyware.class.getResource("roce_icon_disabled.gif");
        fcURL = HBAnyware.class.getResource("fc.gif");
	iscsiDownURL = HBAnyware.class.getResource("iscsi_down.gif");
        nicDownURL = HBAnyware.class.getResource("nic_down.gif");
        fcDownURL = HBAnyware.class.getResource("fc_down.gif");
	iscsiDisabledURL = HBAnyware.class.getResource("iscsi_disabled.gif");
        nicDisabledURL = HBAnyware.class.getResource("nic_disabled.gif");
        nicvfURL = HBAnyware.class.getResource("nicVF.gif");
        nicvfDownURL = HBAnyware.class.getResource("nicVFDown.gif");
        nicvfDisabledURL = HBAnyware.class.getResource("nicVFDisabled.gif");
        fcDisabledURL = HBAnyware.class.getResource("fc_disabled.gif");

        apiMediaChangerURL = HBAnyware.class.getResource("mediaChanger.gif");
        apiMediaChangerMaskedURL = HBAnyware.class.getResource("mediaChangerMasked.gif");

        // Only the icons survive the constructor; the URLs are locals used once here.
        groupIcon = new ImageIcon(up);
        adapterLinkUpIcon = new ImageIcon(adapterUpURL);
        adapterLinkDownIcon = new ImageIcon(adapterDownURL);
        adapterOverheatIcon = new ImageIcon(adapterWarningURL);
        asicLinkUpIcon = new ImageIcon(asicUpURL);
        asicLinkDownIcon = new ImageIcon(asicDownURL);
        asicOverheatIcon = new ImageIcon(asicWarningURL);
        portIcon = new ImageIcon(portURL);
        portLinkDownIcon = new ImageIcon(portDownURL);
        portDisabledIcon = new ImageIcon(portDisabledURL);
        vportIcon = new ImageIcon(vportURL);
        vportDownIcon = new ImageIcon(vportDownURL);
        targetPortUpIcon = new ImageIcon(targetPortUpURL);
        targetPortDownIcon = new ImageIcon(targetPortDownURL);
        targetPortDisabledIcon = new ImageIcon(targetPortDisabledURL);
        targetIcon = new ImageIcon(targetURL);
        targetGrayIcon = new ImageIcon(targetGrayURL);
        // The URL variable names differ from the icon names: the plain LUN image becomes
        // unmaskedLunIcon and the masked image becomes maskedLunIcon.
        unmaskedLunIcon = new ImageIcon(unaccessedLunURL);
        maskedLunIcon = new ImageIcon(accessedLunURL);
        oasEnabledLunIcon = new ImageIcon(oasAccessedLunURL);
        
        blankIcon = new ImageIcon(blankURL);
        blinkIcon = new ImageIcon(adapterBlinkURL);

        localHostIcon = new ImageIcon(localHostURL);
        remoteHostIcon = new ImageIcon(remoteHostURL);
        fabricIcon = new ImageIcon(fabricURL);
        rootIcon = new ImageIcon(discoverySummaryURL);

        controlLunIcon = new ImageIcon(apiControlLunURL);
        tapeIcon = new ImageIcon(apiTapeURL);
        controlLunMaskedIcon = new ImageIcon(apiControlLunMaskedURL);
        tapeMaskedIcon = new ImageIcon(apiTapeMaskedURL);
        
	iscsiIcon = new ImageIcon(iscsiURL);
        nicIcon = new ImageIcon(nicURL);
	roceIcon = new ImageIcon(roceURL);
	roceDownIcon = new ImageIcon(roceDownURL);
	roceDisabledIcon = new ImageIcon(roceDisabledURL);
        fcIcon = new ImageIcon(fcURL);
	iscsiDownIcon = new ImageIcon(iscsiDownURL);
        nicDownIcon = new ImageIcon(nicDownURL);
        fcDownIcon = new ImageIcon(fcDownURL);
	iscsiDisabledIcon = new ImageIcon(iscsiDisabledURL);
        nicDisabledIcon = new ImageIcon(nicDisabledURL);
	nicVFIcon = new ImageIcon(nicvfURL);
	nicVFDownIcon = new ImageIcon(nicvfDownURL);
	nicVFDisabledIcon = new ImageIcon(nicvfDisabledURL);
        fcDisabledIcon = new ImageIcon(fcDisabledURL);

        mediaChangerIcon = new ImageIcon(apiMediaChangerURL);
        mediaChangerMaskedIcon = new ImageIcon(apiMediaChangerMaskedURL);
	
        // Backgrounds are fixed here, white for unselected rows and light gray for the selected
        // row, while the text colour is chosen per row at paint time.
        setBackgroundNonSelectionColor(Color.white);
        setBackgroundSelectionColor(Color.lightGray);
    }

    /**
     * Expects value to be a DefaultMutableTreeNode with a non-null user object; any other value
     * makes the cast or getUserObject().getClass() throw before anything is drawn.
     */
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus){
        DefaultTreeModel      treeModel;
        DefaultMutableTreeNode currentNode;

        // The cast requires the tree's model to be a DefaultTreeModel, otherwise a
        // ClassCastException is thrown here.
        treeModel = (DefaultTreeModel)tree.getModel();
        currentNode = (DefaultMutableTreeNode)value;

        // ports that were not discovered are drawn in blue
        if ((currentNode.getUserObject().getClass() == PortInfo.class) || (currentNode.getUserObject().getClass() == FcoePortInfo.class)) {
	    // FcoePortInfo nodes are read through the PortInfo cast here. A discovered status of 0
	    // gives black text, and any nonzero value, for example 1, gives blue in both the selected
	    // and unselected states.
	    if(((PortInfo)currentNode.getUserObject()).getDiscoveredStatus() == 0) {
		setTextNonSelectionColor(Color.black);
		setTextSelectionColor(Color.black);
	    }
	    else {
		setTextNonSelectionColor(Color.blue);
		setTextSelectionColor(Color.blue);
	    }		
	 }
        else if ((currentNode.getUserObject().getClass() == IscsiPortInfo.class) || (currentNode.getUserObject().getClass() == NicPortInfo.class)){	
	    // Same colour rule for iSCSI and NIC ports, read through CnaPortInfo.
	    if(((CnaPortInfo)currentNode.getUserObject()).getDiscoveredStatus() == 0) {
		setTextNonSelectionColor(Color.black);
		setTextSelectionColor(Color.black);
	    }
	    else {
		setTextNonSelectionColor(Color.blue);
		setTextSelectionColor(Color.blue);
	    }		
	}
	else {
	    // Every other node type resets to black. This is needed because the renderer is shared and
	    // would otherwise keep the blue of the last port row painted.
	    setTextNonSelectionColor(Color.black);
	    setTextSelectionColor(Color.black);
	}


	// Colours must be set before this call, since DefaultTreeCellRenderer applies the text
	// selection colours while it configures the label. The call also sets the default leaf or
	// folder icon, which the checks below overwrite when a type matches.
	super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
        // Each check below compares against a different class literal, so at most one type block
        // changes the icon for a given row.
        if (currentNode.getUserObject().getClass() == DiscoverySummary.class) 
        {
         setIcon(rootIcon); 
        }
        if (currentNode.getUserObject().getClass() == HostGroupInfo.class) 
        {
         setIcon(groupIcon); 
        }
        if (currentNode.getUserObject().getClass() == Host.class) 
        {
           if (((Host)currentNode.getUserObject()).isLocalHost()) 
           {
             setIcon(localHostIcon);
           }
           else
           {
             setIcon(remoteHostIcon);
           }
        }
        if (currentNode.getUserObject().getClass() == Fabric.class)
        {
         setIcon(fabricIcon);
        }
        
            if (currentNode.getUserObject().getClass() == HbaInfo.class) {
            // States 0 and 2 set the up and overheat icons; any other state shows the link-down
            // icon.
            switch(((HbaInfo)currentNode.getUserObject()).getHbaState()) {
                case 0:
                    setIcon(adapterLinkUpIcon);
                    break;
                case 2:
                    setIcon(adapterOverheatIcon);
                    break;
                default:
                    setIcon(adapterLinkDownIcon);
                    break;
            }
        }

        // Only states 0 and 2 have a case here. Any other ASIC state keeps the default icon set by
        // the superclass call, whereas the adapter switch above falls back to link-down.
        if (currentNode.getUserObject().getClass() == AsicInfo.class) {
            switch(((AsicInfo)currentNode.getUserObject()).getHbaState()) {
                case 0:
                    setIcon(asicLinkUpIcon);
                    break;
                case 2:
                    setIcon(asicOverheatIcon);
                    break;
            }
        }

        if (currentNode.getUserObject().getClass() == PortInfo.class) {
            PortInfo pi = (PortInfo)currentNode.getUserObject();
            // Target mode is tested first, so a port that is both in target mode and
            // multi-function is drawn from its logical link status with the target icons.
            if(pi.isTargetMode())
            {
               switch (pi.getLinkStatus()) 
               {
                  case 1:
                  case 3:
                  case 4:
                  case 6:
                  case 7:
                  case 21:
                     setIcon(targetPortDownIcon);
                     break; 
                  // The default label sits among the link-up cases, so an unlisted status such as
                  // 9 shows the up icon. Status 22 still reaches its own case even though it is
                  // written after default.
                  case 2:
                  case 5:
                  case 8:
                  case 20:
                  default://default to link-up for target mode port
                     setIcon(targetPortUpIcon);
                     break;
                  case 22:
                     setIcon(targetPortDisabledIcon);
                     break;
               }//end of switch
            }//end of target mode port part
            else if(pi.isMultiFunc())
            {//if target mode then no need of this handling
               // Multi-function ports go by physical rather than logical link status. Status 6
               // shows link-down, 22 shows disabled, and every other value, 2 included, shows the
               // normal port icon.
               switch (pi.getPhysicalLinkStatus()) 
               {
                  case 2:
                     setIcon(portIcon);
                     break;
                  case 22:
                     setIcon(portDisabledIcon);
                     break;
                  case 6:
                     setIcon(portLinkDownIcon);
                     break;
                  default://default to link-up
                     setIcon(portIcon);
                     break;
               }
            }//end of big-if for multi-funct
            else
            {//would be here if non-multi and non-target
               // This uses the same status grouping as the target-mode switch but with the
               // ordinary port icons. For example, status 21 gives portLinkDownIcon and 22 gives
               // portDisabledIcon.
               switch (pi.getLinkStatus()) 
               {
                  case 1:
                  case 3:
                  case 4:
                  case 6:
                  case 7:
                  case 21:
                     setIcon(portLinkDownIcon);
                     break; 
                  case 2:
                  case 5:
                  case 8:
                  case 20:
                  default: //default to link-up
                     setIcon(portIcon);
                     break;
                  case 22:
                     setIcon(portDisabledIcon);
                     break;
               }
            }//for non-target port
        }//end of big-if port-info    

            if (currentNode.getUserObject().getClass() == FcoePortInfo.class) {
            // For FCoE ports, statuses 4 and 6 both show down, 22 shows disabled, and anything
            // else shows the plain FC icon.
            switch(((FcoePortInfo)currentNode.getUserObject()).getLinkStatus()) {
                case 2:
                    setIcon(fcIcon);
                    break;
                case 4:
                case 6:
                    setIcon(fcDownIcon);
                    break;
		case 22:
		    setIcon(fcDisabledIcon);
		    break;
		default:
		    setIcon(fcIcon);
		    break;
            }
        }

        if (currentNode.getUserObject().getClass() == IscsiPortInfo.class) {
            // Only status 6 is down for iSCSI ports, so 4 falls to the default up icon, unlike the
            // FCoE mapping above.
            switch(((IscsiPortInfo)currentNode.getUserObject()).getLinkStatus()) {
                case 2:
                    setIcon(iscsiIcon);
                    break;
                case 6:
                    setIcon(iscsiDownIcon);
                    break;
		case 22:
		    setIcon(iscsiDisabledIcon);
		    break;
		default:
		    setIcon(iscsiIcon);
		    break;
            }
        }

        // iSCSI logical HBAs always use the active vport icon, whatever their state.
        if (currentNode.getUserObject().getClass() == IscsiLogicalHbaInfo.class) {
            setIcon(vportIcon);
        }
        // A VportInfo shows the up icon only when isActivated is true, and the down icon
        // otherwise.
        if (currentNode.getUserObject().getClass() == VportInfo.class) {
            if(((VportInfo)currentNode.getUserObject()).isActivated())
		setIcon(vportIcon);
		else
		setIcon(vportDownIcon);
        }
	if (currentNode.getUserObject().getClass() == NicPortInfo.class) {
	    // RoCE and plain NIC ports share one status mapping (6 down, 22 disabled, anything else
	    // up) and differ only in which icon set is used.
	    if (((NicPortInfo) currentNode.getUserObject()).isRoce()) {	//RoCE functionality
		switch (((NicPortInfo) currentNode.getUserObject()).getLinkStatus()) {
		    case 2:
			setIcon(roceIcon);
			break;
		    case 6:
			setIcon(roceDownIcon);
			break;
		    case 22:
			setIcon(roceDisabledIcon);
			break;
		    default:
			setIcon(roceIcon);
			break;
		}
	    } else	{	//	Anything other than RoCE
		switch (((NicPortInfo) currentNode.getUserObject()).getLinkStatus()) {
		    case 2:
			setIcon(nicIcon);
			break;
		    case 6:
			setIcon(nicDownIcon);
			break;
		    case 22:
			setIcon(nicDisabledIcon);
			break;
		    default:
			setIcon(nicIcon);
			break;
		}
	    }
	}
        if (currentNode.getUserObject().getClass() == VFInfo.class) {
            // Virtual functions use status 1, not 22, for the disabled icon. Status 22 falls to
            // default and shows as up.
            switch(((VFInfo)currentNode.getUserObject()).getLinkStatus()) {
                case 2:
                    setIcon(nicVFIcon);
                    break;
		case 1:
                    setIcon(nicVFDisabledIcon);
                    break;
                case 6:
                    setIcon(nicVFDownIcon);
                    break;
		default:
		    setIcon(nicVFIcon);
		    break;
            }
        }
        // SCSI targets always get the same icon, while iSCSI targets below are greyed out when
        // isConnected is false.
        if (currentNode.getUserObject().getClass() == ScsiTargetInfo.class) 
        {
          setIcon(targetIcon);
        }
        if (currentNode.getUserObject().getClass() == IscsiTargetInfo.class)
        {
          IscsiTargetInfo iti = (IscsiTargetInfo)currentNode.getUserObject();
          if(iti.isConnected()) 
          {
            setIcon(targetIcon);
          }
          else
          {
            setIcon(targetGrayIcon);
          }
        }
        // Masking is checked through isMasked(0) for every LUN type and takes precedence over OAS:
        // a masked disk shows the masked icon even when getOasStatus() is 1. A type with no case,
        // such as 0 or 5, keeps the superclass default icon.
        if (currentNode.getUserObject().getClass() == LunInfo.class) {
          LunInfo li = (LunInfo)currentNode.getUserObject();

          // 1 = control, 2 = disk, 3 = tape, 4 = media changer
          switch (li.getLunType())
          {
              case 1:
                  if (li.isMasked(0)) {
                  setIcon(controlLunMaskedIcon);
                  } else {
                  setIcon(controlLunIcon);
                  }
                  break;
                  
              case 2:
                  if (li.isMasked(0)) {
                    setIcon(maskedLunIcon);
                  } else {
                    if (li.getOasStatus() == 1)
                    {
                      setIcon(oasEnabledLunIcon);
                    }
                    else
                    {
                      setIcon(unmaskedLunIcon);
                    }
                  }
                  break;
                  
              case 3:
                  if (li.isMasked(0)) {
                  setIcon(tapeMaskedIcon);
                  } else {
                  setIcon(tapeIcon);
                  }
                  break;

              case 4:
                  if (li.isMasked(0)) {
                      setIcon(mediaChangerMaskedIcon);
                  } else {
                      setIcon(mediaChangerIcon);
                  }
                  break;
          }
        }
        if (currentNode.getUserObject().getClass() == IscsiLunInfo.class) {
          IscsiLunInfo li = (IscsiLunInfo)currentNode.getUserObject();

          // iSCSI LUNs ignore masking and have no media-changer case. Any unlisted type, 4
          // included, falls back to the disk icon.
          switch (li.getLunType())
          {
              case 1:
                  setIcon(controlLunIcon);
                  break;
              case 2:
                  setIcon(unmaskedLunIcon);
                  break;
              case 3:
                  setIcon(tapeIcon);
                  break;
              default:
                  setIcon(unmaskedLunIcon);
                  break;
          }
        }
        // A focused row that is painted unselected gets selected here, so keyboard focus pulls the
        // selection along. This changes the tree selection from inside rendering, so the tree's
        // selection listeners fire during painting.
        if (hasFocus && !sel)
        {
            tree.setSelectionRow(row);
        }

        // The renderer returns itself: the label configured above is drawn for this row, then
        // reconfigured on the next call for the next row.
        return this;
    }
    
    /**
     * Icons are created once in the constructor and shared by every row. They are fields rather
     * than constructor locals so that each paint call can choose among them.
     */
    ImageIcon groupIcon,
              adapterLinkUpIcon, adapterLinkDownIcon, adapterOverheatIcon,
              asicLinkUpIcon, asicLinkDownIcon, asicOverheatIcon,
              portIcon, portDisabledIcon, portLinkDownIcon,
              vportIcon,vportDownIcon,targetPortUpIcon, targetPortDownIcon, targetPortDisabledIcon,
              targetIcon,targetGrayIcon,maskedLunIcon,
              unmaskedLunIcon, oasEnabledLunIcon,
              localHostIcon, remoteHostIcon, fabricIcon, rootIcon,
              blankIcon, blinkIcon;
    ImageIcon controlLunIcon, controlLunMaskedIcon, tapeIcon, tapeMaskedIcon;
    ImageIcon nicIcon, roceIcon, iscsiIcon, fcIcon;
    ImageIcon nicDownIcon, roceDownIcon, iscsiDownIcon, fcDownIcon;
    ImageIcon nicDisabledIcon, roceDisabledIcon, nicVFIcon, nicVFDownIcon, nicVFDisabledIcon, iscsiDisabledIcon, fcDisabledIcon;
    ImageIcon mediaChangerIcon,mediaChangerMaskedIcon;
}
