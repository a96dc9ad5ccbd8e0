/*
 * Builds a Swing panel that shows and edits three per-port firmware settings: configured link
 * speed, FA-PWWN and Dynamic D-Port. The constructor builds the widgets through initComponents.
 * fillOutForm then queries the port through rmapi (feature list, driver parameters, firmware
 * parameters, WWN state and port attributes), decides which rows are shown or enabled, and records
 * each "configured" value. The three combo-box listeners compare a new selection with those values
 * and keep shared change flags and the Apply button in step. applyButtonActionPerformed commits
 * only the flagged settings and reports every outcome in one dialog, so fillOutForm must run
 * before Apply can act.
 */
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;

/**
 * Panel for one port at a time; all state below describes the port last passed to fillOutForm.
 */
public class FirmwareParametersTemplate extends JPanel{

	private JLabel            configuredLinkSpeedLabel;
	private JLabel            fabricAssignedWWNLabel;	
	private JLabel            dynamicDPortLabel;
	private JPanel            valuePanel;
	private JPanel            mainPanel, applyConfigurationPanel,DynamicDPortConfigurationCardPanel;
	private JScrollPane       mainScroller;
    /**
     * Captured once in the constructor; when true, fillOutForm ends by disabling Apply and all
     * three combo boxes.
     */
    private boolean isReadOnly=false;
    /**
     * Filled by RmReadWWN in fillOutForm; its pending and volatile flags decide whether the
     * FA-PWWN box is locked.
     */
    private WWNMgmtInfo hbaWWNMgmtInfo;
	/**
	 * Points at this instance and is used as the parent component of the result dialog shown by
	 * Apply.
	 */
	private FirmwareParametersTemplate firmwareParametersTemplate;	
	private FirmwareParameters currentFirmwareParam;
	private boolean isLinkSpeedConfigurable = false; 
	private boolean dontBeep = false;
	/**
	 * Bitmask from the port attributes. Bit 15 selects the unsupported-optics card, and bits 0, 1,
	 * 3, 4, 5 and 6 map to 1, 2, 4, 8, 16 and 32 Gbit/sec entries.
	 */
	private int    portSupportedSpeeds = 0;
	/**
	 * Holds the SupportedSpeedItem list built in fillOutForm; its toString values are both the
	 * combo entries and the strings compared with the configured speed.
	 */
	private ArrayList speedObjects = null;
	private ArrayList firmwareParamList;
	/**
	 * Each "Pending" string holds the current selection and each "Configured" string holds the
	 * value last read or committed; the listeners compare the two pairwise.
	 */
	private   String linkSpeedPending="";
	private   String linkSpeedConfigured="";
	private   String fawwnPending="";
	private   String fawwnConfigured="";
	private   String currentFAWWNBox = "";
	private   String dynamicDPortPending="";
	private   String dynamicDPortConfigured="";
	private   String currentDynamicDPortBox="";
	/**
	 * True when the port's configured speed matched one of the offered entries. The link-speed
	 * listener only treats an equal selection as "no change" while this is true.
	 */
	private   boolean foundIt=false;	
	/**
	 * Change flags shared by the three listeners and Apply; each flag means its setting differs
	 * from its configured value and still needs committing.
	 */
	private   boolean linkSpeedChange = false;
	private   boolean fawwnChange = false;
	private   boolean dynamicDPortChange=false;
	private String  platform= "Windows";
	/**
	 * Layout of LinkSpeedConfigurationCardPanel, used to switch between the dropdown card and the
	 * unsupported-optics card by name.
	 */
	private CardLayout configuredLinkeSpeedCardLayout = null;
	/**
	 * Port whose settings are shown; Apply sends every write to this port's proxy address and WWN.
	 */
	private	PortInfo                  target;	
	public  static String            Not_supported = "Not Available";


	// ==========================
	// Initialize any Constants 
	// ==========================
	private static final Dimension mainPanelPreferredSize = new Dimension(600,400);
	private static final String           CHANGE_PARAM_TITLE = "Change Firmware Parameter";
	private static final String           SPEED_MESSAGE_RESET_REQUIRED = "The link speed configuration has been successully changed.\nThe port must be reset to activate this change.";
	private static final String           FAWWN_TOGGLED_MESSAGE = "FA-PWWN support has been successfully changed.\nReset the adapter port to activate the changes. OCM\nDiscovery service must be restarted following the port\nreset.";
	private static final String           DYNAMIC_DPORT_TOGGLED_MESSAGE = "Dynamic D-Port support has been successfully changed.";
	/**
	 * The leading <html> makes the JLabel render the text as HTML, which is how the <br> in the
	 * WWN and DHCHAP warnings below breaks lines.
	 */
	private static final String           INVALID_SPEED_MESSAGE = "<html>   Warning: The currently configured port speed is not a valid supported speed. Please select a link speed and click Apply.<html>"; 
	private static final String           PORT_SPEED_COMMIT_GENERAL_ERROR_MESSAGE = "Configured Link Speed: Unable to change the port speed."; 
	private static final String		  PORT_SPEED_COMMIT_ARG_MESSAGE = "Configured Link Speed: Invalid port speed value"; 
	private static final String           FAWWN_COMMIT_GENERAL_ERROR_MESSAGE = "FA-PWWN: Unable to change FA-PWWN setting.";
	private static final String           DYNAMIC_DPORT_COMMIT_GENERAL_ERROR_MESSAGE = "Dynamic D-Port: Unable to change Dynamic D-Port setting.";	     
	private static final String           FW_PARAMS_COMMIT_ARG_MESSAGE = "Invalid FW Parameter";	     				 
	private static final String           CANNOT_RETRIEVE_SUPPORTED_SPEEDS_MESSAGE = "Configured Link Speed: Unable retrieve the currently supported port speeds.";
	private static final String		  WWN_PENDING_CHANGE_MESSAGE ="<html>Warning: WWN Management detected a new name change that requires a system reboot. Please reboot the system.<br>FA-PWWN configuration is not allowed at this time.<html>";
	private static final String		  WWN_VOLATILE_ACTIVE_MESSAGE ="<html>Warning: WWN Management detected active volatile WWNs. FA-PWWN configuration is not allowed while the active<br> WWNs are volatile. Use the Maintanence tab to restore the non-volatile WWNs.<html>";
	private static final String		  DHCHAP_IS_ENABLED ="<html>Warning: Authentication (DHCHAP) is enabled. FA-PWWN configuration is not allowed while authentication is enabled. Use the<br>Driver Parameters tab to disable the authentication parameter (EnableAUTH/enable-auth).<html>";
	

	
  // =================
  // Instance Members
  // =================
  
  
  private     HBAnyware                 hBAnyware;
  /**
   * Every hardware read and write goes through this stub; the code checks results against 0 or
   * RmApiStatus.HBA_STATUS_OK.
   */
  private	  RmStub                    rmapi;
  /**
   * Set in fillOutForm and reused by getHbaInfo, so getHbaInfo relies on fillOutForm having run
   * for the same port.
   */
  private     Wwn       portAddress;

  /**
   * initComponents runs first because every later step and listener touches the widgets it
   * creates. The read-only flag comes from the application object passed in.
   */
  public FirmwareParametersTemplate(HBAnyware hba, RmStub rmapi){
	 
	  initComponents();
	  this.rmapi = rmapi;
	  this.hBAnyware = hba;
	  firmwareParametersTemplate = this;
	  isReadOnly =hBAnyware.isReadOnly();
  }	
  
  /**
   * Rebuilds the whole form for a port. It decides in turn whether link speed is configurable,
   * sets up the FA-PWWN and D-Port rows from firmware parameters, builds the supported-speed list,
   * refreshes port status, and finally applies read-only locking. Later steps can override the
   * Apply state set by earlier ones.
   */
  public void fillOutForm(PortInfo info){
	  	  
	  target = info;	  
	  	  
	  // One list serves both firmware-parameter reads below; it is cleared at the end of the
	  // method.
	  ArrayList firmwareParams =new ArrayList();
	  ArrayList driverParams = null;
	  FirmwareParameters firmwareParam=null;
	  DriverParam param;
	  int portstatus = 0;
	  // Set to 1 only inside the driver-parameter scan, so the DHCHAP lock on FA-PWWN applies only
	  // when that scan ran.
	  int enableAUTH = 0;
	  portAddress  = info.getPortWWN();
	  boolean cna = false;
	  
	  platform = System.getProperty("os.name");
	    
	  //*** If LINK SPEED defined in driver parameters, disable 
	  
	  isLinkSpeedConfigurable = false; 
	  HbaFeature feature = new HbaFeature();
	  // Both checks are needed: the feature list must be read successfully, and at least one of
	  // the two link-speed feature indices must read 1.
	  if ((rmapi.RmGetHbaFeatureList(info.getProxyAddress(),portAddress,feature) == 0)
			  && ((feature.getHbaFeatureListIndex(LINK_SPEED) == 1) || (feature.getHbaFeatureListIndex(CISCO_NPIV_LSPEED) == 1))){
		 
		  driverParams = new ArrayList();
		  boolean found = false;		 
		  if ( rmapi.RmGetDriverParams(info.getProxyAddress(),portAddress,driverParams, false) == 0){
			 // Scans driver parameters for a link-speed entry (either spelling) and an auth entry,
			 // stopping as soon as both are seen. For example, if the list holds EnableAUTH=1
			 // followed by LinkSpeed, the loop breaks at LinkSpeed with both found and enableAUTH
			 // 1.
			 for(int i=0;i<driverParams.size();i++){
				 param =(DriverParam) driverParams.get(i);
				 if(param.getDriverParamName().equals("LinkSpeed") || param.getDriverParamName().equals("link-speed")){
											 
					found =true;
					if (enableAUTH == 1)
					  // both values found. Exit the for loop
					  break;
				 }	
				 if(param.getDriverParamName().equals("EnableAUTH") || param.getDriverParamName().equals("enable-auth")){
        				 
				   if (param.getDriverParamNumeric() == 1)				
					 enableAUTH =1;
				   if (found == true)
					   // both values found. Exit the for loop
					   break;
				 }				 
			 }			
			 // Link speed is editable here only when the driver parameters hold no link-speed
			 // entry at all.
			 if(found ==false) isLinkSpeedConfigurable = true;
			  
		 }
	  }	  
	  configuredFAWWNBox.setVisible(true);
	  // The feature list is read again here, so the FA-PWWN and D-Port rows are set up even when
	  // the link-speed check above was skipped.
	  if ( rmapi.RmGetHbaFeatureList(info.getProxyAddress(),portAddress,feature) == 0){
	    
		if (feature.getHbaFeatureListIndex(CISCO_FA_WWN) == 1){	
		  if (rmapi.RmGetFwParams(info.getProxyAddress(),info.getPortWWN(),firmwareParams) == 0){
			for(int i=0;i<firmwareParams.size();i++){
				firmwareParam =(FirmwareParameters) firmwareParams.get(i);
				if(firmwareParam.getfirmwareParamName().equals("FA-PWWN")){
				  // fawwnConfigured is set before setSelectedItem because selecting fires the
				  // FA-PWWN listener. That listener then sees pending equal to configured and
				  // leaves fawwnChange false.
				  fawwnConfigured= firmwareParam.getValueString();
				  configuredFAWWNBox.setSelectedItem(firmwareParam.getValueString());
				  FAWWNConfigurationCardPanel.setVisible(true);
				  fawwnNotAvailableLabel.setVisible(false);
				  hbaWWNMgmtInfo = new WWNMgmtInfo();
				  if ( rmapi.RmReadWWN(info.getProxyAddress(),info.getPortWWN(), hbaWWNMgmtInfo,
						  	99,false) == RmApiStatus.HBA_STATUS_OK){
						// A pending WWN change is checked before volatile WWNs, so only one of the
						// two warnings is ever shown. Both cases lock the box.
						if (hbaWWNMgmtInfo.isPending() ){
							configuredFAWWNBox.setEnabled(false);
							fawwnWarning.setVisible(true);
							fawwnWarning.setText(WWN_PENDING_CHANGE_MESSAGE);		
						}else {
							if (hbaWWNMgmtInfo.isRunningVolatile()) {
								configuredFAWWNBox.setEnabled(false);
								fawwnWarning.setVisible(true);
								fawwnWarning.setText(WWN_VOLATILE_ACTIVE_MESSAGE);
							}else
								{
									configuredFAWWNBox.setEnabled(true);
									fawwnWarning.setVisible(false);
								}
						}
				 } if (enableAUTH ==1) { // DHCHAP is enabled
					 configuredFAWWNBox.setEnabled(false);
					 fawwnWarning.setVisible(true);
					 fawwnWarning.setText(DHCHAP_IS_ENABLED);
				 }
												  
			  }
		   }
		  }else {
			  fawwnConfigurationPanel.setVisible(false);
			  fawwnNotAvailableLabel.setVisible(true);

		  }
		  fabricAssignedWWNLabel.setVisible(true);

			
		}else {
			  fabricAssignedWWNLabel.setVisible(true);
			  fawwnConfigurationPanel.setVisible(false);
			  fawwnNotAvailableLabel.setVisible(true);
			  applyButton.setEnabled(false);
			}
		if (feature.getHbaFeatureListIndex(CISCO_DYNAMIC_DPORT) == 1){ 
			// Appends into the same list filled for FA-PWWN, then scans it for the DYNAMIC-DPORT
			// entry.
			if (rmapi.RmGetFwParams(info.getProxyAddress(),info.getPortWWN(),firmwareParams) == 0){
				for(int i=0;i<firmwareParams.size();i++){
					firmwareParam =(FirmwareParameters) firmwareParams.get(i);
					if(firmwareParam.getfirmwareParamName().equals("DYNAMIC-DPORT")){
					  // The configured value is set before selecting so the D-Port listener
					  // registers no change, as with FA-PWWN above.
					  dynamicDPortConfigured= firmwareParam.getValueString();
					  configuredDynamicDPortBox.setSelectedItem(firmwareParam.getValueString());
					  DynamicDPortConfigurationCardPanel.setVisible(true);
					  configuredDynamicDPortBox.setVisible(true);
					  dynamicDPortNotAvailableLabel.setVisible(false);
					}
				}
			}else {
				  dynamicDPortConfigurationPanel.setVisible(false);
				  dynamicDPortNotAvailableLabel.setVisible(true);
				}
			dynamicDPortLabel.setVisible(true);
			
		}else {
			  dynamicDPortLabel.setVisible(false);
			  dynamicDPortConfigurationPanel.setVisible(false);
			  dynamicDPortNotAvailableLabel.setVisible(false);
			  configuredDynamicDPortBox.setVisible(false);
			  applyButton.setEnabled(false);
			}
	  }
	
	  // The label column width depends on whether the link-speed row is shown and on the OS name
	  // (for example 127 versus 166 on Windows and other systems).
	  if (isLinkSpeedConfigurable) {
	     if(platform.startsWith("Windows")) {
           labelPanel.setPreferredSize(new Dimension(127,300));
           labelPanel.setMinimumSize(new Dimension(127,300));
         }else {
           labelPanel.setPreferredSize(new Dimension(166,300));
           labelPanel.setMinimumSize(new Dimension(166,300));
         }
	     configuredLinkSpeedLabel.setVisible(true);
	     LinkSpeedConfigurationCardPanel.setVisible(true);
	     linkspeedNotAvailableLabel.setVisible(false);
	     warningMessage.setVisible(true);
	   }else {
          if(platform.startsWith("Windows")) {
            labelPanel.setPreferredSize(new Dimension(95,300));
            labelPanel.setMinimumSize(new Dimension(95,300));
          }else {
            labelPanel.setPreferredSize(new Dimension(125,300));
            labelPanel.setMinimumSize(new Dimension(125,300));
          }
	      configuredLinkSpeedLabel.setVisible(false);
	      linkSpeedConfigurationPanel.setVisible(false);
		  linkspeedNotAvailableLabel.setVisible(false);
		  configuredLinkSpeedBox.setVisible(false);
		  // Disables Apply even if earlier steps enabled it; afterwards only a listener or the
		  // invalid-speed case below can re-enable it.
		  applyButton.setEnabled(false);
		  warningMessage.setVisible(false);
	   }
		
	  if (isLinkSpeedConfigurable) {
	    HbaPortAttributes attributes = new HbaPortAttributes();
		if (rmapi.RmGetAdapterPortAttributes(info.getProxyAddress(),info.getPortWWN(),attributes, true) == 0) {
			portSupportedSpeeds = attributes.getPortSupportedSpeed();
			
			configuredLinkeSpeedCardLayout = (CardLayout) LinkSpeedConfigurationCardPanel.getLayout();
			// With bit 15 set, the dropdown is replaced by the unsupported-optics card and no
			// speed list is built.
			if(((portSupportedSpeeds & (1 << 15))) == (1 << 15) ) {
							
				configuredLinkeSpeedCardLayout.show(LinkSpeedConfigurationCardPanel,"Unsupported Optics");				
				warningMessage.setVisible(false);
			}else {
				// display the supported speeds...				
				configuredLinkeSpeedCardLayout.show(LinkSpeedConfigurationCardPanel,"Link Speed Configuration Dropbox");
				configuredLinkSpeedBox.setEnabled(true);
				// Clearing and refilling the box fires the link-speed listener; the pending value,
				// foundIt and change flag are reset after the refill for that reason.
				configuredLinkSpeedBox.removeAllItems();				
                speedObjects = new ArrayList();	
                // "Auto Detect" (speed bit 0) is always the first entry, so the list is never
                // empty.
                speedObjects.add(new SupportedSpeedItem(0,0));
        	    configuredLinkSpeedBox.add(new SupportedSpeedItem(0,0));
                // Each supported bit adds one entry. For example, portSupportedSpeeds = 24 (bits 3
                // and 4) gives "Auto Detect", "4 Gbit/sec" and "8 Gbit/sec".
                if(((portSupportedSpeeds & 1)) == 1) {
        	     speedObjects.add(new SupportedSpeedItem(1,1));    
                }
                if(((portSupportedSpeeds & 2)) == 2) {
            	 speedObjects.add(new SupportedSpeedItem(2,2));     	   
                }
                if(((portSupportedSpeeds & (1 << 3))) == (1 << 3) ) {
        	     speedObjects.add(new SupportedSpeedItem((1 << 3),4));     		    	   
                }
                if(((portSupportedSpeeds & (1 << 4))) == (1 << 4)) {
        	     speedObjects.add(new SupportedSpeedItem((1 << 4),8));     		   	
                }
                if(((portSupportedSpeeds & (1 << 5))) == (1 << 5)) {
        	      speedObjects.add(new SupportedSpeedItem((1 << 5),16));     		   	
                }
                if(((portSupportedSpeeds & (1 << 6))) == (1 << 6) ) {
            	  speedObjects.add(new SupportedSpeedItem((1 << 6),32));    		    	   
                }
                // add the menu items...
                for(int i = 0; i < speedObjects.size();i++) {
            	   configuredLinkSpeedBox.addItem(((SupportedSpeedItem)speedObjects.get(i)).toString());
                }
                // get the configured speed...
                linkSpeedPending = linkSpeedConfigured = attributes.getConfiguredPortSpeed();
                foundIt = false;
                // determine the selected index...
                for(int i = 0; i < speedObjects.size();i++) {
            	  SupportedSpeedItem item = (SupportedSpeedItem)speedObjects.get(i);
            	   // Matches the port's configured-speed string against the entry labels. With the
            	   // list above, a configured "8 Gbit/sec" selects that entry and sets foundIt.
            	   if(linkSpeedConfigured.equals(item.toString()))  {
                     foundIt=true;                	  	
            	     configuredLinkSpeedBox.setSelectedItem(item.toString());            	   
            	   }

                }
                // The configured speed matched no entry. If real speeds exist beyond Auto Detect,
                // Apply is enabled and the warning asks the user to pick one; otherwise the
                // warning is hidden.
                if (foundIt == false) { // invalid Entry
                	if (configuredLinkSpeedBox.getItemCount() > 1) {
                	  applyButton.setEnabled(true);
                	  warningMessage.setText(INVALID_SPEED_MESSAGE);
                	}else {
                	  warningMessage.setVisible(false);
                	}
                }else {
                	// A valid match means there is nothing to apply for link speed, so the flag is
                	// cleared here even if the refill above set it.
                	applyButton.setEnabled(false);
                	linkSpeedChange = false;
                	warningMessage.setVisible(false);
                }
				configuredLinkSpeedBox.setVisible(true);
     		
			}			
		}
	    else {
		     applyButton.setEnabled(false);
		     configuredLinkSpeedBox.setEnabled(false);
		     warningMessage.setText(CANNOT_RETRIEVE_SUPPORTED_SPEEDS_MESSAGE);
		     warningMessage.setVisible(true);
		  }
      }	  
	firmwareParams.clear();
	// Refreshes port state in the application with action=false, after all rows are set up.
	this.getHbaInfo(info,false);
	// Placed last so that read-only mode overrides every Apply and combo-box state set above.
	if (isReadOnly) {
      applyButton.setEnabled(false);
      configuredLinkSpeedBox.setEnabled(false);
      configuredFAWWNBox.setEnabled(false);
      configuredDynamicDPortBox.setEnabled(false);	
	}
  }	

  public void refreshDisplay(){  
	mainPanel.repaint();
  }

  /**
   * Reads adapter attributes for portAddress and, on success, port attributes, then pushes the
   * port state into info and notifies the application. Nothing is read while info reports a
   * download or reset status of 1.
   */
  public void getHbaInfo(PortInfo info,boolean action)
  {     	  
	  
		  mainPanel.setPreferredSize(mainPanelPreferredSize);
		  int return_value=0;
		  // skip while a firmware download or a reset is in progress
		  if((info.getDownloadStatus() != 1) && (info.getResetStatus() != 1))
		  {
    	//*** Get card attributes from the selected HBA
		  HbaAttributes hbaInfo = new HbaAttributes();
    
		  if ((return_value = rmapi.RmGetAdapterAttributes(info.getProxyAddress(),portAddress,hbaInfo, action)) != RmApiStatus.HBA_STATUS_OK)        
		  {          
			// For this status the link status is forced to a fixed value and the reset button
			// enabled. Any other failure disables reset and clears the display states. Both cases
			// return before the port attributes are read.
			if( return_value == 231){
				info.setLinkStatus(-301989888);
				hBAnyware.sendCurrentNodeChangedEvent();
				hBAnyware.enableResetButton();
			}else{
				hBAnyware.disableResetButton();
				info.setHbaDisplayStates(false);
			}
					
          return;         
		 }     
		if(!info.isMultiFunc() && hbaInfo.isPersistentLinkDownSupported())		  
		  {       	 
			  if(!hBAnyware.isReadOnly()) 
			  {
			  }
		  }
    
		// get the HBA port attributes...
		  HbaPortAttributes attributes = new HbaPortAttributes();
		  // Only a successful port-attribute read updates the link status and marks the display
		  // states true.
		  if (rmapi.RmGetAdapterPortAttributes(info.getProxyAddress(),info.getPortWWN(),attributes,true) == RmApiStatus.HBA_STATUS_OK)      	  
		  {
			  info.setLinkStatus(attributes.getPortState());
			  hBAnyware.sendCurrentNodeChangedEvent();  
			  info.setHbaDisplayStates(true);
		  }
	  }
	  return;
  }     
  
  /**
   * Creates every widget and nests them as follows: a label column and a value column (link speed,
   * FA-PWWN, D-Port, Apply) above a warning area, all inside a scroll pane that fills this panel.
   * The item and action listeners are registered here.
   */
  private void initComponents() {//GEN-BEGIN:initComponents
    mainScroller = new JScrollPane();
    mainPanel = new JPanel();
    labelPanel = new JPanel();
    configuredLinkSpeedLabel = new JLabel();
    fabricAssignedWWNLabel=new JLabel();
    dynamicDPortLabel= new JLabel();
    valuePanel = new JPanel();
    LinkSpeedConfigurationCardPanel = new JPanel();
    linkSpeedConfigurationPanel = new JPanel();
    configuredLinkSpeedBox = new JComboBox();
    linkSpeedUnsupportedOpticPanel = new JPanel();
    configuredLinkSpeedUnsupportedLabel = new JLabel();
    linkspeedNotAvailableLabel =new JLabel();
    FAWWNConfigurationCardPanel=new JPanel();
    fawwnConfigurationPanel=new JPanel();
    configuredFAWWNBox=new JComboBox();
    fawwnUnsupportedOpticPanel=new JPanel();
    configuredFAWWNUnsupportedLabel=new JLabel();
    fawwnNotAvailableLabel= new JLabel();
    DynamicDPortConfigurationCardPanel= new JPanel();
    dynamicDPortConfigurationPanel=new JPanel();
    configuredDynamicDPortBox=new JComboBox();
    dynamicDPortUnsupportedOpticPanel=new JPanel();
    configuredDynamicDPortUnsupportedLabel=new JLabel();
    dynamicDPortNotAvailableLabel=new JLabel();
    ApplyConfigurationCardPanel=new JPanel();
    applyConfigurationPanel=new JPanel();
    applyButton = new JButton();
    warningMessagePanel = new JPanel();
    warningMessage= new JLabel();
    fawwnWarning= new JLabel();

    setAutoscrolls(true);
    setMinimumSize(new Dimension(24, 24));
    setPreferredSize(new Dimension(634, 500));
    setLayout(new GridBagLayout());

    mainScroller.setMinimumSize(new Dimension(60, 60));
    mainScroller.setPreferredSize(new Dimension(488, 550));
    mainPanel.setMinimumSize(new Dimension(0, 0));
    mainPanel.setPreferredSize(new Dimension(600, 200));
    labelPanel.setMaximumSize(new Dimension(166, 300));
    labelPanel.setMinimumSize(new Dimension(166, 300));
    labelPanel.setPreferredSize(new Dimension(166, 300));
    // Four rows that line up with the four-row valuePanel, so each label sits beside its value
    // card.
    labelPanel.setLayout(new GridLayout(4, 1, 10, 0));
    configuredLinkSpeedLabel.setText("     Configured Link Speed:");   
    labelPanel.add(configuredLinkSpeedLabel);
    
    fabricAssignedWWNLabel.setText("     FA-PWWN:"); 
    fabricAssignedWWNLabel.setAutoscrolls(true);
    labelPanel.add(fabricAssignedWWNLabel);
       
    dynamicDPortLabel.setText("     Dynamic D-Port:"); 
    dynamicDPortLabel.setAutoscrolls(true);
    labelPanel.add(dynamicDPortLabel);
    
    valuePanel.setMaximumSize(new Dimension(227, 300));
    valuePanel.setMinimumSize(new Dimension(227, 300));
    valuePanel.setPreferredSize(new Dimension(227, 300));
    valuePanel.setLayout(new GridLayout(4,1));
    LinkSpeedConfigurationCardPanel.setLayout(new CardLayout());    

    // Placeholder entries only; fillOutForm replaces them with the port's supported speeds.
    configuredLinkSpeedBox.setModel(new DefaultComboBoxModel(new String[] { "Auto Detect (Default)", "4 GBit", "8 GBit", "16 GBit" }));
    configuredLinkSpeedBox.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent evt) {
				configuredLinkSpeedBoxItemStateChanged(evt);
			}
		});

    GroupLayout linkSpeedConfigurationPanelLayout = new GroupLayout(linkSpeedConfigurationPanel);
    linkSpeedConfigurationPanel.setLayout(linkSpeedConfigurationPanelLayout);
    linkSpeedConfigurationPanelLayout.setHorizontalGroup(
      linkSpeedConfigurationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(linkSpeedConfigurationPanelLayout.createSequentialGroup()
        .addComponent(configuredLinkSpeedBox, GroupLayout.PREFERRED_SIZE, 124, GroupLayout.PREFERRED_SIZE)
        .addGap(0, 91, Short.MAX_VALUE))
    );
    linkSpeedConfigurationPanelLayout.setVerticalGroup(
      linkSpeedConfigurationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(linkSpeedConfigurationPanelLayout.createSequentialGroup()
        .addGap(27, 27, 27)
        .addComponent(configuredLinkSpeedBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        .addContainerGap(30, Short.MAX_VALUE))
    );

    // These card names are the keys passed to CardLayout.show in fillOutForm. Renaming one breaks
    // the switch between dropdown and unsupported-optics cards.
    LinkSpeedConfigurationCardPanel.add(linkSpeedConfigurationPanel, "Link Speed Configuration Dropbox");
    
    configuredLinkSpeedUnsupportedLabel.setForeground(new Color(255, 0, 0));
    configuredLinkSpeedUnsupportedLabel.setText("Unsupported optics installed");
    configuredLinkSpeedUnsupportedLabel.setAlignmentX(0.5F);

    GroupLayout linkSpeedUnsupportedOpticPanelLayout = new GroupLayout(linkSpeedUnsupportedOpticPanel);
    linkSpeedUnsupportedOpticPanel.setLayout(linkSpeedUnsupportedOpticPanelLayout);
    linkSpeedUnsupportedOpticPanelLayout.setHorizontalGroup(
      linkSpeedUnsupportedOpticPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(linkSpeedUnsupportedOpticPanelLayout.createSequentialGroup()
        .addComponent(configuredLinkSpeedUnsupportedLabel)
        .addGap(0, 80, Short.MAX_VALUE))
    );
    linkSpeedUnsupportedOpticPanelLayout.setVerticalGroup(
      linkSpeedUnsupportedOpticPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(linkSpeedUnsupportedOpticPanelLayout.createSequentialGroup()
        .addComponent(configuredLinkSpeedUnsupportedLabel, GroupLayout.PREFERRED_SIZE, 41, GroupLayout.PREFERRED_SIZE)
        .addGap(0, 36, Short.MAX_VALUE))
    );

    LinkSpeedConfigurationCardPanel.add(linkSpeedUnsupportedOpticPanel, "Unsupported Optics");
    
    linkspeedNotAvailableLabel.setText("N/A");
    linkspeedNotAvailableLabel.setAutoscrolls(true);
    
    // Third card; CardLayout shows the first card added (the dropdown panel) until show is called.
    LinkSpeedConfigurationCardPanel.add(linkspeedNotAvailableLabel,"card4");

    valuePanel.add(LinkSpeedConfigurationCardPanel);
        
    FAWWNConfigurationCardPanel.setLayout(new CardLayout());
    
    configuredFAWWNBox.setModel(new DefaultComboBoxModel(new String[] { "Enabled", "Disabled" }));
    configuredFAWWNBox.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent evt) {
				configuredFAWWNBoxItemStateChanged(evt);
			}
		});
    GroupLayout fawwnConfigurationPanelLayout = new GroupLayout(fawwnConfigurationPanel);
    fawwnConfigurationPanel.setLayout(fawwnConfigurationPanelLayout);
    fawwnConfigurationPanelLayout.setHorizontalGroup(
    	fawwnConfigurationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGroup(fawwnConfigurationPanelLayout.createSequentialGroup()
          .addComponent(configuredFAWWNBox, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE)
          .addGap(0, 90, Short.MAX_VALUE))
      ); 
    fawwnConfigurationPanelLayout.setVerticalGroup(
      fawwnConfigurationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(fawwnConfigurationPanelLayout.createSequentialGroup()
        .addGap(27, 27, 27)
        .addComponent(configuredFAWWNBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        .addContainerGap(30, Short.MAX_VALUE))
    );
    
    // Card names are per container, so reusing the link-speed names here does not clash. No code
    // switches this panel's cards.
    FAWWNConfigurationCardPanel.add(fawwnConfigurationPanel, "Link Speed Configuration Dropbox");
    
    configuredFAWWNUnsupportedLabel.setForeground(new Color(255, 0, 0));
    configuredFAWWNUnsupportedLabel.setText("Unsupported optics installed");
    configuredFAWWNUnsupportedLabel.setAlignmentX(0.5F);
    GroupLayout fawwnUnsupportedOpticPanelLayout = new GroupLayout(fawwnUnsupportedOpticPanel);
    fawwnUnsupportedOpticPanel.setLayout(fawwnUnsupportedOpticPanelLayout);
    fawwnUnsupportedOpticPanelLayout.setHorizontalGroup(
    	fawwnUnsupportedOpticPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGroup(fawwnUnsupportedOpticPanelLayout.createSequentialGroup()
          .addComponent(configuredFAWWNUnsupportedLabel)
          .addGap(0, 80, Short.MAX_VALUE))
      );
    fawwnUnsupportedOpticPanelLayout.setVerticalGroup(
    	fawwnUnsupportedOpticPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGroup(fawwnUnsupportedOpticPanelLayout.createSequentialGroup()
          .addComponent(configuredFAWWNUnsupportedLabel, GroupLayout.PREFERRED_SIZE, 41, GroupLayout.PREFERRED_SIZE)
          .addGap(0, 36, Short.MAX_VALUE))
      );
    
    FAWWNConfigurationCardPanel.add(fawwnUnsupportedOpticPanel, "Unsupported Optics");
    
    fawwnNotAvailableLabel.setText("N/A");
    fawwnNotAvailableLabel.setAutoscrolls(true);
    FAWWNConfigurationCardPanel.add(fawwnNotAvailableLabel,"card4");
    valuePanel.add(FAWWNConfigurationCardPanel);
    
    DynamicDPortConfigurationCardPanel.setLayout(new CardLayout());
    configuredDynamicDPortBox.setModel(new DefaultComboBoxModel(new String[] { "Enabled", "Disabled" }));
    configuredDynamicDPortBox.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent evt) {
				configuredDynamicDPortBoxItemStateChanged(evt);
			}
      });
    GroupLayout DynamicDPortConfigurationPanelLayout = new GroupLayout(dynamicDPortConfigurationPanel);
    dynamicDPortConfigurationPanel.setLayout(DynamicDPortConfigurationPanelLayout);
    DynamicDPortConfigurationPanelLayout.setHorizontalGroup(
    	DynamicDPortConfigurationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGroup(DynamicDPortConfigurationPanelLayout.createSequentialGroup()
          .addComponent(configuredDynamicDPortBox, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE)
          .addGap(0, 90, Short.MAX_VALUE))
      ); 
    DynamicDPortConfigurationPanelLayout.setVerticalGroup(
      DynamicDPortConfigurationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(DynamicDPortConfigurationPanelLayout.createSequentialGroup()
        .addGap(27, 27, 27)
        .addComponent(configuredDynamicDPortBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        .addContainerGap(30, Short.MAX_VALUE))
    );
    DynamicDPortConfigurationCardPanel.add(dynamicDPortConfigurationPanel, "Link Speed Configuration Dropbox");
    
    configuredDynamicDPortUnsupportedLabel.setForeground(new Color(255, 0, 0));
    configuredDynamicDPortUnsupportedLabel.setText("Unsupported optics installed");
    configuredDynamicDPortUnsupportedLabel.setAlignmentX(0.5F);
    GroupLayout DynamicDPortUnsupportedOpticPanelLayout = new GroupLayout(dynamicDPortUnsupportedOpticPanel);
    dynamicDPortUnsupportedOpticPanel.setLayout(DynamicDPortUnsupportedOpticPanelLayout);
    DynamicDPortUnsupportedOpticPanelLayout.setHorizontalGroup(
    	DynamicDPortUnsupportedOpticPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGroup(DynamicDPortUnsupportedOpticPanelLayout.createSequentialGroup()
          .addComponent(configuredDynamicDPortUnsupportedLabel)
          .addGap(0, 80, Short.MAX_VALUE))
      );
    DynamicDPortUnsupportedOpticPanelLayout.setVerticalGroup(
    	DynamicDPortUnsupportedOpticPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGroup(DynamicDPortUnsupportedOpticPanelLayout.createSequentialGroup()
          .addComponent(configuredDynamicDPortUnsupportedLabel, GroupLayout.PREFERRED_SIZE, 41, GroupLayout.PREFERRED_SIZE)
          .addGap(0, 36, Short.MAX_VALUE))
      );
    DynamicDPortConfigurationCardPanel.add(dynamicDPortUnsupportedOpticPanel, "Unsupported Optics");
    dynamicDPortNotAvailableLabel.setText("N/A");
    dynamicDPortNotAvailableLabel.setAutoscrolls(true);
    DynamicDPortConfigurationCardPanel.add(dynamicDPortNotAvailableLabel,"card4");
    valuePanel.add(DynamicDPortConfigurationCardPanel);
    
    // Holds only the Apply button's panel, taking the fourth valuePanel row.
    ApplyConfigurationCardPanel.setLayout(new CardLayout());

    applyButton.setText("Apply");
    applyButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent evt) {
          applyButtonActionPerformed(evt);
        }
      });
    GroupLayout applyConfigurationPanelLayout = new GroupLayout(applyConfigurationPanel);
    applyConfigurationPanel.setLayout(applyConfigurationPanelLayout);
    applyConfigurationPanelLayout.setHorizontalGroup(
    	applyConfigurationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGroup(applyConfigurationPanelLayout.createSequentialGroup()
        .addContainerGap(146, Short.MAX_VALUE)
          .addComponent(applyButton)
          .addContainerGap())
      );
    applyConfigurationPanelLayout.setVerticalGroup(
    	applyConfigurationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGroup(applyConfigurationPanelLayout.createSequentialGroup()
          .addGap(24, 24, 24)
          .addComponent(applyButton)
          .addContainerGap(30, Short.MAX_VALUE))
      );
    ApplyConfigurationCardPanel.add(applyConfigurationPanel, "Unsupported Optics");
    valuePanel.add(ApplyConfigurationCardPanel);
    


    // Red text; the placeholder is replaced by one of the speed warnings when fillOutForm shows
    // it.
    warningMessage.setForeground(new Color(255, 0, 0));
    warningMessage.setText("Link Status:");
    fawwnWarning.setText("FA-PWWN Warning:");
    GroupLayout warningMessagePanelLayout = new GroupLayout(warningMessagePanel);
    warningMessagePanel.setLayout(warningMessagePanelLayout);
    warningMessagePanelLayout.setHorizontalGroup(
      warningMessagePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(warningMessagePanelLayout.createSequentialGroup()
        .addContainerGap()
        .addGroup(warningMessagePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addComponent(fawwnWarning)
          .addComponent(warningMessage))
        .addContainerGap(449, Short.MAX_VALUE))
    );
    // Stacks the link-speed warning above the FA-PWWN warning, separated by an unrelated gap.
    warningMessagePanelLayout.setVerticalGroup(
    	warningMessagePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGroup(warningMessagePanelLayout.createSequentialGroup()
          .addContainerGap()
          .addComponent(warningMessage)
          .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
          .addComponent(fawwnWarning)
          .addContainerGap(16, Short.MAX_VALUE))
      );
    warningMessage.getAccessibleContext().setAccessibleName("");
    warningMessage.getAccessibleContext().setAccessibleDescription("");

    GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
    mainPanel.setLayout(mainPanelLayout);
    mainPanelLayout.setHorizontalGroup(
      mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(mainPanelLayout.createSequentialGroup()
        .addContainerGap()
        .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addComponent(warningMessagePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
          .addGroup(mainPanelLayout.createSequentialGroup()
            .addComponent(labelPanel, GroupLayout.PREFERRED_SIZE, 178, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addComponent(valuePanel, GroupLayout.PREFERRED_SIZE, 215, GroupLayout.PREFERRED_SIZE)))
        .addContainerGap(34, Short.MAX_VALUE))
    );
    mainPanelLayout.setVerticalGroup(
    	mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGroup(mainPanelLayout.createSequentialGroup()
          .addContainerGap()
          .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
            .addComponent(valuePanel, GroupLayout.DEFAULT_SIZE, 308, Short.MAX_VALUE)
            .addComponent(labelPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
          .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
          .addComponent(warningMessagePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
          .addContainerGap(38, Short.MAX_VALUE))
      );
    mainScroller.setViewportView(mainPanel);
    mainPanel.getAccessibleContext().setAccessibleName("");
    mainPanel.getAccessibleContext().setAccessibleDescription("");

    GridBagConstraints gridBagConstraints;

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.weighty = 1.0;
    // Weights of 1 and BOTH fill let the scroll pane take all space this panel gets.
    add(mainScroller, gridBagConstraints);

  }//GEN-END:initComponents

  //*** Event Handler for configured link speed choicebox item value change
  private void configuredLinkSpeedBoxItemStateChanged(ItemEvent evt) {
	  
	// Only SELECTED events are handled, so the DESELECTED event of the same change is ignored.
	if(evt.getStateChange() == ItemEvent.SELECTED) {  
      linkSpeedPending = (String)configuredLinkSpeedBox.getSelectedItem();
      // determine if the link speed selected is equivalent to the configured link speed...
      if ( (foundIt == true ) &&  (linkSpeedPending.equals(linkSpeedConfigured))) {
    	if (fawwnChange == true) {
      	 applyButton.setEnabled(true);
      	 linkSpeedChange = false;    		
    	}else if (dynamicDPortChange == true) {
          applyButton.setEnabled(true);
          linkSpeedChange = false;    		
    	}else {
          applyButton.setEnabled(false);
          linkSpeedChange = false;    		    		
    	}
      }else {
       applyButton.setEnabled(true);
       linkSpeedChange = true;	
      } 
	}
  }
  
  /**
   * Same rule as the link-speed listener: a selection differing from fawwnConfigured flags a
   * change, and otherwise Apply stays enabled only while another setting is flagged.
   */
  private void configuredFAWWNBoxItemStateChanged(ItemEvent evt) {
		  
	if(evt.getStateChange() == ItemEvent.SELECTED) {
	  // save the pending selection ...
      fawwnPending = (String) configuredFAWWNBox.getSelectedItem();	  
      if (!(fawwnPending.equals(fawwnConfigured))){
    	applyButton.setEnabled(true);
    	fawwnChange = true;
      }else if (linkSpeedChange ==true){ 
    	applyButton.setEnabled(true);
    	fawwnChange = false;
      }else if (dynamicDPortChange ==true) { 
    	applyButton.setEnabled(true);
    	fawwnChange = false;
      }else {
    	applyButton.setEnabled(false);
    	fawwnChange = false;
      } 
	}
  }  
  
  /**
   * Commits each flagged setting in turn (FA-PWWN, then Dynamic D-Port, then link speed),
   * appending one success or error text per attempt to a single message. A successful write copies
   * pending into configured and clears the flag. A failed write keeps the flag so Apply can retry.
   */
  private void applyButtonActionPerformed(ActionEvent evt) {
	  
	int   status =  0;
	String message = "";

	setCursor(new Cursor (Cursor.WAIT_CURSOR));
    if(fawwnChange == true) {
	  status = rmapi.RmSetFwParams(target.getProxyAddress(), target.getPortWWN(), "FA-PWWN",fawwnPending);
	  setCursor(new Cursor (Cursor.DEFAULT_CURSOR));
	  if( status == RmApiStatus.HBA_STATUS_OK) {
        fawwnConfigured = fawwnPending;
        fawwnChange= false;
        message = message + FAWWN_TOGGLED_MESSAGE + "\n\n";     
	  }else {
		// HBA_STATUS_ERROR_ARG and HBA_STATUS_ERROR give fixed texts; any other status also
		// appends Error.hbaErrorToString for that code.
		switch(status) {
  		case RmApiStatus.HBA_STATUS_ERROR_ARG:
	    	message = message + FW_PARAMS_COMMIT_ARG_MESSAGE + "";
	    	break;
	    case RmApiStatus.HBA_STATUS_ERROR:
	    	message = message + FAWWN_COMMIT_GENERAL_ERROR_MESSAGE ;
	    	break;
	    default:
	    message = message + FAWWN_COMMIT_GENERAL_ERROR_MESSAGE + "\n" +  Error.hbaErrorToString(status, null) +".\n\n";
		  break;
		}
		setCursor(new Cursor (Cursor.DEFAULT_CURSOR));	 
	  }	 
    }
    if(dynamicDPortChange == true) {
		status = rmapi.RmSetFwParams(target.getProxyAddress(), target.getPortWWN(), "DYNAMIC-DPORT",dynamicDPortPending);
		setCursor(new Cursor (Cursor.DEFAULT_CURSOR));
		if( status == RmApiStatus.HBA_STATUS_OK) {
	        dynamicDPortConfigured = dynamicDPortPending;
	        dynamicDPortChange= false;
	        message = message + DYNAMIC_DPORT_TOGGLED_MESSAGE + "\n\n";     
		  }else {
			switch(status) {
	  		case RmApiStatus.HBA_STATUS_ERROR_ARG:
		    	message = message + FW_PARAMS_COMMIT_ARG_MESSAGE + "";
		    	break;
		    case RmApiStatus.HBA_STATUS_ERROR:
		    	message = message + DYNAMIC_DPORT_COMMIT_GENERAL_ERROR_MESSAGE ;
		    	break;
		    default:
		    message = message + DYNAMIC_DPORT_COMMIT_GENERAL_ERROR_MESSAGE + "\n" +  Error.hbaErrorToString(status, null) +".\n\n";
			  break;
			}
			setCursor(new Cursor (Cursor.DEFAULT_CURSOR));	 
		  }    	
    }
    if (linkSpeedChange == true) {
    	// The selected label string, such as "8 Gbit/sec", is sent as the speed value.
    	status =  rmapi.RmSetConfPortSpeed(target.getProxyAddress(), target.getPortWWN(), linkSpeedPending);
		setCursor(new Cursor (Cursor.DEFAULT_CURSOR));
		 if ( status != RmApiStatus.HBA_STATUS_OK) {
			 switch(status) {
		  		case RmApiStatus.HBA_STATUS_ERROR_ARG:
		    		message = message +  PORT_SPEED_COMMIT_ARG_MESSAGE;
			    	break;
			    case RmApiStatus.HBA_STATUS_ERROR:
			    	//*** Set link speed configuration unsuccessful
			    	message = message +  PORT_SPEED_COMMIT_GENERAL_ERROR_MESSAGE;
			    	break;
				default:
				    message = message + PORT_SPEED_COMMIT_GENERAL_ERROR_MESSAGE + "\n" +  Error.hbaErrorToString(status, null) +".\n\n";
			}	
			 // foundIt becomes true after any attempt, so reselecting the configured speed is
			 // afterwards treated as no change.
			 foundIt = true;
			 setCursor(new Cursor (Cursor.DEFAULT_CURSOR));
		 }else {		
		//*** Set link speed configuration successful
			linkSpeedConfigured = linkSpeedPending;
			linkSpeedChange = false;
			foundIt= true;
			// A committed speed is by now one of the listed entries, so the invalid-speed warning
			// no longer applies.
			warningMessage.setVisible(false);
    		message = message +SPEED_MESSAGE_RESET_REQUIRED + "\n\n";
		}
	}
    // Apply is disabled only when all three flags are clear; one failed write keeps it enabled.
    if ( !linkSpeedChange && !fawwnChange && !dynamicDPortChange) {
        applyButton.setEnabled(false);		
    }
    // One dialog reports every attempt. For example, a committed FA-PWWN toggle plus a failed
    // speed write shows the toggle notice followed by the speed error.
    JOptionPane.showMessageDialog(firmwareParametersTemplate, message, CHANGE_PARAM_TITLE, JOptionPane.INFORMATION_MESSAGE);

  }
  
  /**
   * Mirrors the FA-PWWN listener for Dynamic D-Port, comparing against dynamicDPortConfigured and
   * checking the other two flags.
   */
  private void configuredDynamicDPortBoxItemStateChanged(ItemEvent evt) {

	  
		if(evt.getStateChange() == ItemEvent.SELECTED) {
		  // save the pending selection ...
	      dynamicDPortPending =(String) configuredDynamicDPortBox.getSelectedItem();	  
	      if (!(dynamicDPortPending.equals(dynamicDPortConfigured))){
	    	applyButton.setEnabled(true);
	    	dynamicDPortChange = true;
	      }else if (linkSpeedChange ==true){ 
	    	applyButton.setEnabled(true);
	    	dynamicDPortChange = false;
	      }else if (fawwnChange ==true) { 
	    	applyButton.setEnabled(true);
	    	dynamicDPortChange = false;
	      }else {
	    	applyButton.setEnabled(false);
	    	dynamicDPortChange = false;
	      } 
		}
	  }

 /**
  * Scroll pane whose block increment is one sixteenth of its height (320 pixels gives 20) and
  * which reports tracking the viewport width.
  */
 private class myPanel extends JScrollPane{
    public int getScrollableBlockIncrement(Rectangle visibleRect,
                                           int orientation,
                                           int direction) {
      return (this.getHeight() / 16);
    }
    public boolean getScrollableTracksViewportWidth() {return true;}
  }
 
 /**
  * One entry of the link-speed list, pairing a supported-speed bit with its speed in Gbit/sec.
  */
 public class SupportedSpeedItem extends Component {
	 	 public SupportedSpeedItem(int speedBit,int speed) {
              this.speedBit =speedBit;
              this.speed = speed;
	 	 }
	  	 public int getSpeed() {
			return speed;
	  	 }
	  	 public int getSpeedBit() {
			   return speedBit;
	     }
         /**
          * The label is both the combo entry and the string matched against the configured speed.
          * Bit 0 gives "Auto Detect", and (1 << 4, 8) gives "8 Gbit/sec".
          */
         public String toString() {
        	 if (speedBit == 0) return "Auto Detect";
        	 return Integer.toString(speed) + " Gbit/sec";        	 
         }
	  	 int speedBit =0;
	     int speed =0;
	 }

  private JButton applyButton;
  private JComboBox configuredLinkSpeedBox;
  private JComboBox configuredFAWWNBox;
  private JComboBox configuredDynamicDPortBox;
  private JPanel labelPanel,fawwnUnsupportedOpticPanel,dynamicDPortUnsupportedOpticPanel;
  /**
   * Card containers for the value rows; only LinkSpeedConfigurationCardPanel has its card switched
   * in fillOutForm.
   */
  private JPanel LinkSpeedConfigurationCardPanel, FAWWNConfigurationCardPanel,ApplyConfigurationCardPanel;
  private JLabel warningMessage;
  private JPanel linkSpeedUnsupportedOpticPanel;
  private JPanel linkSpeedConfigurationPanel,fawwnConfigurationPanel, dynamicDPortConfigurationPanel;
  private JLabel configuredLinkSpeedUnsupportedLabel,configuredFAWWNUnsupportedLabel,configuredDynamicDPortUnsupportedLabel;
  private JLabel linkspeedNotAvailableLabel,fawwnNotAvailableLabel,dynamicDPortNotAvailableLabel;  
  private JPanel warningMessagePanel;
  private JLabel fawwnWarning;

  
  /**
   * Feature-list indices read in fillOutForm; a value of 1 at an index turns on the matching row
   * or check.
   */
  private static final int LINK_SPEED = 200;
  private static final int CISCO_FA_WWN = 455;
  private static final int CISCO_DYNAMIC_DPORT = 458;
  private static final int CISCO_NPIV_LSPEED = 300;
}
