import java.awt.CardLayout;
import java.awt.Cursor;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.StringTokenizer;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

public class MultipulseTemplate extends JPanel implements Serializable {
    
    JButton                     showExportAvailPathListButton1 = new JButton("Show Excluded Paths");
    JButton                     makePrimaryPathButton = new JButton("Make Primary");
    JButton                     showExportAvailPathListButton2 = new JButton("Show Excluded Paths");
    JButton                     viewHostRouteListButton = new JButton("Host Configuration");
    JButton                     viewHostRouteListButton2 = new JButton("Host Configuration");
    JButton                     heartbeatIntervalButton = new JButton("Heartbeat Interval");
    JButton                     heartbeatIntervalButton2 = new JButton("Heartbeat Interval");
    JButton                     importExportButton = new JButton("Exclude Path");
    JButton                     importAddPathButton = new JButton("Add Path to Route");
    JButton                     resetCounterButton = new JButton("Reset Count to Zero");
    
    JRadioButton FailOverRadioButton = new JRadioButton("Failover", true);
    JRadioButton RatioRadioButton = new JRadioButton("Round Robin", false);
    JRadioButton LunBalancingRadioButton = new JRadioButton("Lun Balance", false); 
    JRadioButton TgtBalancingRadioButton = new JRadioButton("Tgt Balance", false); 
    JRadioButton HbaBalancingRadioButton = new JRadioButton("Hba Balance", false);
    JRadioButton TimeBalancingRadioButton = new JRadioButton("Time Balance", false);
    JRadioButton trueRadioButton = new JRadioButton("Enabled", true);
    JRadioButton falseRadioButton = new JRadioButton("Disabled", false);

    JLabel bigNumericRangeLabel = new JLabel("Range:");
    JTextField bigNumericField = new JTextField(5);
    
    JButton applyButton = new JButton("Set Value as new Traffic Ratio");

    JTextArea descriptionField = new JTextArea(10, 200);
    
    // card panel showing the control for the selected parameter
    JPanel paramTypeCardPanel;
    CardLayout paramTypeCardLayout;
    
    public int routeCount, routePathCount;
    public Wwn adapterWwn;
    public byte[] OriginatingHbaWWN;
    public Wwn proxyAdapterWwn;
    public byte[] proxyHbaWWN;
    private byte[] NodeWWN;
    public String routeIdString, routeUdevIdString, routeUdevName, currentPathString;
    public LunInfo lunInfo;
    public int pathStringLength, heartbeatInterval, heartbeatFailoverInterval;
    public byte[] importPathByteArray;
    public String importPathList, totRouteList, totRoutePathList; 
    public ArrayList routePathList, routeList, routeUdevList;
    private Cursor defaultCursor, waitCursor;
    public boolean mpBoolRoutePathState;
    private String availPathString, hostPlatformString, displayPathIdString;
    public int mpTargetNumber, mpLunNumberOs, mpLunAdapterNumber;
    public MultipulseTemplate multipulseTemplate;

    private DefaultTableModel mpTopTableModel;
    private DefaultTableModel mpBottomTableModel;
    private RmStub rmapi;
    public int multipulseOperatingSystem = 0;
    
    private ArrayList                               mpTopDisplay;
    private ArrayList                               mpBottomDisplay;
    
    private int                                     currentTopDisplay                   = 0;
    private int                                     currentBottomDisplay                = 0;
    public boolean                                  pathIsMpRoute;
    public int primaryPathNum = 0;
    
    // displayModePlatform is true if multipulse information is retrieved at HBA 
    //level, false if it's lun level.
    public boolean displayModePlatform, syncDisplayMode;
    private MultipulseInfo currentlySelectedTopParam, currentlySelectedBottomParam;
    private boolean dontUpdateParamTable;
    
    public void parseUserTableSelection(MultipulseInfo multipulseInfo) {
        
        // The wait cursor is set here and restored at the end of the method. Every case falls
        // through to that restore, so no branch may return early.
        this.setCursor(waitCursor);
        
        
        switch(multipulseInfo.getMultipulseInfoType()) {
            
                        
            case 0:
                
                if (multipulseInfo.getMultipulseDynamic() == 0) {
                    if(multipulseInfo.getMultipulseType() == 6) {
                        this.resetCounterButton.setSelected(false);
                        paramTypeCardLayout.show(paramTypeCardPanel, "MpPathStatusCntr");
                    }
                    else if (multipulseInfo.getMultipulseType() == 8) {
                        int minRange = multipulseInfo.getMultipulseInfoNumericMin();
                        int maxRange = multipulseInfo.getMultipulseInfoNumericMax();
                        multipulseInfo.getMultipulseInfoNumericDefault();

                        // Figure out what type of control it needs, and set up the GUI to display it.
                      
                        if(maxRange > 64) {

                            bigNumericField.setText(Integer.toString(multipulseInfo.getMultipulseInfoNumeric()));
                            bigNumericRangeLabel.setText("Range: " + Integer.toString(minRange) + " - " + Integer.toString(maxRange));
                            paramTypeCardLayout.show(paramTypeCardPanel, "NumericBig");
                            // Apply starts out disabled each time a numeric parameter is selected.
                            applyButton.setEnabled(false);
                        }
                    }
                }
                else {
                    // the host configuration button is disabled in platform display mode
                    if(displayModePlatform== true){
                        viewHostRouteListButton.setEnabled(false);
                    }
                    else{
                        viewHostRouteListButton.setEnabled(true);
                    }
                    paramTypeCardLayout.show(paramTypeCardPanel, "Baseline");
                }
                break;
            case 1:

                if(multipulseInfo.getMultipulseInfoBooleanType() == 0){
                    
                    trueRadioButton.setText("Yes");
                    falseRadioButton.setText("No");
  
                } 
                
                if(multipulseInfo.getMultipulseInfoBoolean() == true) { // Enabled if true.
                    
                    trueRadioButton.setSelected(true);
                    falseRadioButton.setSelected(false);
                    
                } 
                else 
                {
                    trueRadioButton.setSelected(false);
                    falseRadioButton.setSelected(true);
                }
                
                // These three names force the radio pair to "No/Disabled" and lock both buttons.
                // That overrides the selection made just above from the boolean value.
                if ((multipulseInfo.getMultipulseInfoName() == "Lun Reset:") ||
                    (multipulseInfo.getMultipulseInfoName() == "Abort task:") ||
                    (multipulseInfo.getMultipulseInfoName() == "Target Reset:")) {
                    
                trueRadioButton.setSelected(false);
                falseRadioButton.setSelected(true);
                
                trueRadioButton.setEnabled(false);
                falseRadioButton.setEnabled(false);

                }
                else{

                    // The buttons are unlocked again only for these two bottom-table names. Any
                    // other name keeps whatever enabled state the buttons already had. This reads
                    // currentlySelectedBottomParam, which must be non-null whenever a boolean row
                    // is selected.
                    if((currentlySelectedBottomParam.getMultipulseInfoName() == "Auto Failback:") || (currentlySelectedBottomParam.getMultipulseInfoName() == "Inquiry Heartbeat:")){
                     
                        trueRadioButton.setEnabled(true);
                        falseRadioButton.setEnabled(true);
                    }

                }

                paramTypeCardLayout.show(paramTypeCardPanel, "Boolean");
                break;
            case 2:
                
                if(multipulseInfo.getMultipulseType() == 0){
                    
                    if(displayModePlatform== true){
                        viewHostRouteListButton.setEnabled(false);
                    }
                    else{
                        viewHostRouteListButton.setEnabled(true);
                    }
                    
                    paramTypeCardLayout.show(paramTypeCardPanel, "Baseline");
                }
                else
                if(multipulseInfo.getMultipulseType() == 6){
                    
                    // display the path state string 
                    if(multipulseInfo.toString().equals("Administrative State:")){                
                                           
                        trueRadioButton.setText("Enabled");
                        falseRadioButton.setText("Disabled");
                    
                        // display the setting of the flag in the radio button
                        if(mpBoolRoutePathState) {

                            trueRadioButton.setSelected(true);
                            falseRadioButton.setSelected(false);

                        } 
                        else {
                            
                            trueRadioButton.setSelected(false);
                            falseRadioButton.setSelected(true);

                        }
                        paramTypeCardLayout.show(paramTypeCardPanel, "Boolean");
                    } else{
                    if(displayModePlatform== true){
                        viewHostRouteListButton.setEnabled(false);
                    }
                    else{
                        viewHostRouteListButton.setEnabled(true);
                    }       
                        
                        paramTypeCardLayout.show(paramTypeCardPanel, "Baseline");
                    }
                }
                else if(multipulseInfo.getMultipulseType() == 8){
                    
                    // All six route-type buttons are cleared first and then Failover alone is
                    // selected. Failover is the only supported route type, and this also works
                    // when the buttons are not in a ButtonGroup.
                    FailOverRadioButton.setSelected(false);
                    RatioRadioButton.setSelected(false);
                    LunBalancingRadioButton.setSelected(false);
                    TgtBalancingRadioButton.setSelected(false);
                    HbaBalancingRadioButton.setSelected(false);
                    TimeBalancingRadioButton.setSelected(false);

                    FailOverRadioButton.setSelected(true);
                    
                    paramTypeCardLayout.show(paramTypeCardPanel, "MpRouteControl");
                    descriptionField.setText("Supported Route Types: Failover only.");
                    descriptionField.setCaretPosition(0);
                    descriptionField.repaint();
                    
                } else if(multipulseInfo.getMultipulseType() == 1){
                    
                    currentPathString = new String(multipulseInfo.getValueString());
                    displayPathIdString =  modifyDisplayString(1,currentPathString);
                    
                    
                    availPathString = multipulseInfo.getValueString();
                    displayPathIdString =  modifyDisplayString(1,availPathString);
                    
                    importPathByteArray = availPathString.getBytes();
                    pathStringLength = availPathString.length();
                    
                    // The template is passed in, and pathIsMpRoute is read right after this call
                    // to choose the message and button label. The flag must therefore be set
                    // through SetMpPathRouteIndication during the call, or it keeps the value
                    // reset by fillOutForm or fillOutForm2.
                    int errorStatus = rmapi.RmMpIsPathTargetARouteTarget(
                                        OriginatingHbaWWN, importPathByteArray,
                                        pathStringLength, multipulseTemplate);                    
                    
                    // A zero status with the route flag set means the path can join an existing
                    // route. A zero status without it means the path can create a route. Any
                    // non-zero status reports an error.
                    if(errorStatus == 0 && pathIsMpRoute)
                    {
                        descriptionField.setText("The device associated with this " +
                        "path is currently configured as a MultiPulse route on host " +
                        "platform " + hostPlatformString + ". The selected Path (" +
                                multipulseInfo.getDisplayString() + ") is available for adding " +
                                "to this MultiPulse route.");
                        descriptionField.setCaretPosition(0);
                        descriptionField.repaint();
                    }
                    else if(errorStatus == 0 && !pathIsMpRoute)
                    {
                        descriptionField.setText("Path " + multipulseInfo.getDisplayString() +
                                " available for route creation.");
                        descriptionField.setCaretPosition(0);
                        descriptionField.repaint();
                    }
                    else{
                        descriptionField.setText("Error status returned; Unable to " +
                                "obtain path multiipulse configuration for path " +
                                multipulseInfo.getDisplayString());
                        descriptionField.setCaretPosition(0);
                        descriptionField.repaint();
                    }

                    
                    
                    // The button label follows pathIsMpRoute even when the status call failed.
                    if(pathIsMpRoute == true){
                        importAddPathButton.setText("Add Path to Route");
                    } else{
                        importAddPathButton.setText("Create Route");
                    }
                    importExportButton.setSelected(false);
                    importAddPathButton.setSelected(false);
                    showExportAvailPathListButton2.setSelected(false);
                    
                    paramTypeCardLayout.show(paramTypeCardPanel, "MpImportPaths");
                    
                } else if(multipulseInfo.getMultipulseType() == 3){                   
                    currentPathString = new String(multipulseInfo.getValueString());
                    displayPathIdString =  modifyDisplayString(1,currentPathString);

                    // The bottom display is switched to mode 4 before the refresh, so
                    // RefreshMpDisplay rebuilds the bottom table for the route-paths view.
                    currentBottomDisplay = 4;
                    RefreshMpDisplay(1, 2);

                    
                    // This compares against the full description text exactly. Any wording change
                    // in that description makes the button fall back to "Make Primary".
                    if(currentlySelectedTopParam.getDescription().equals("Path identifier for the primary path of this target's MultiPulse route." +
                    " Select one of the below checkboxes to perform action described." +
                    " Click on 'apply' button as verification")){
                       makePrimaryPathButton.setText("Make Primary Static");
                    } else{
                        makePrimaryPathButton.setText("Make Primary");
                        makePrimaryPathButton.setEnabled(true);
                    }
                    paramTypeCardLayout.show(paramTypeCardPanel, "MpRoutePaths");
                }                
                else if(multipulseInfo.getMultipulseType() == 4){                
                    
                    routeIdString = multipulseInfo.getValueString();
                    if(displayModePlatform == true){
                        // Only platform mode forces bottom mode 3. In lun mode the bottom mode set
                        // earlier is kept for the refresh.
                        currentBottomDisplay = 3;
                        viewHostRouteListButton2.setEnabled(false);
                        RefreshMpDisplay(1, 2);
                    }else{
                        viewHostRouteListButton2.setEnabled(true);
                        RefreshMpDisplay(1, 2);
                    }
                   paramTypeCardLayout.show(paramTypeCardPanel, "MpRouteId");                    
                } else {
                    descriptionField.setText("Select a parameter from the list to configure Multipulse on this target.");
                    descriptionField.setCaretPosition(0);
                    descriptionField.repaint();
                    if(displayModePlatform == true){
                        viewHostRouteListButton.setEnabled(false);
                    }
                    else{
                        viewHostRouteListButton.setEnabled(true);
                    }                     
                    paramTypeCardLayout.show(paramTypeCardPanel, "Baseline");
                }
                break;
            default:
                break;
        }
        
        this.setCursor(defaultCursor);
        
    }
    
    public void clearTableDisplays(){
    	  
      // This flag stays true while the table models are emptied and is cleared again at the end of
      // the method. Code that reacts to table changes can use it to ignore the rebuild.
      dontUpdateParamTable = true;  

      Object tmp[] = {" ", " "};         
      mpTopTableModel.setColumnIdentifiers(tmp);        
      Object bottomTableTmp[] = {" ", " "};       
      mpBottomTableModel.setColumnIdentifiers(bottomTableTmp);

      // The row count is read once before the loop. Each removeRow(0) shifts the remaining rows
      // up, so removing index 0 count times empties the model. Looping on getRowCount() or
      // removing row i would skip rows.
      int TableRowCnt = mpTopTableModel.getRowCount();

      for(int i = 0; i < TableRowCnt; i++){
         mpTopTableModel.removeRow(0);
      }
      mpTopDisplay.clear();

      TableRowCnt = mpBottomTableModel.getRowCount();

      for(int i = 0; i < TableRowCnt; i++){
         mpBottomTableModel.removeRow(0);
      }
      mpBottomDisplay.clear();
    	  
      Object rowData[] = new Object[2];

      // These loops run after the display lists are cleared, so they add no rows and both tables
      // are left empty.
      for(int i = 0; i < mpTopDisplay.size(); i++) {

        rowData[0] = (MultipulseInfo)mpTopDisplay.get(i);
        rowData[1] = ((MultipulseInfo)mpTopDisplay.get(i)).getValueString();         
        mpTopTableModel.addRow(rowData);
           	  
      }
          
	rowData = new Object[2];

      for(int i = 0; i < mpBottomDisplay.size(); i++) {

        rowData[0] = (MultipulseInfo)mpBottomDisplay.get(i);
        rowData[1] = ((MultipulseInfo)mpBottomDisplay.get(i)).getValueString();              
        mpBottomTableModel.addRow(rowData);

      }
      
      dontUpdateParamTable = false;
      // Host configuration and excluded-path actions are disabled while no configuration is
      // loaded.
      viewHostRouteListButton.setEnabled(false);
      showExportAvailPathListButton2.setEnabled(false);
      paramTypeCardLayout.show(paramTypeCardPanel, "Baseline");         
   }

    /*
     * Displays the multipulse configuration of a lun on the multipulse console.
     */
   public void fillOutForm2(LunInfo lun, int orientation){
   
      // All per-lun state is reset before the query. That way a failed query does not leave route
      // strings or the route flag from a previously shown lun.
      displayModePlatform = false;
      pathIsMpRoute = false;
      int   errorStatus;
      routeUdevIdString = "";
      routeIdString = "";
      routeUdevName = "";
      importPathList = "";
      
        lunInfo = lun;

        NodeWWN = lunInfo.getPortWWN().getWwn();
        mpTargetNumber = lunInfo.getScsiTargetNumber();
        mpLunNumberOs     = lunInfo.getScsiOSLun();
        adapterWwn        = lunInfo.getHbaWWN();
        OriginatingHbaWWN = lunInfo.getHbaWWN().getWwn();
        proxyAdapterWwn   = lunInfo.getProxyAddress();
        proxyHbaWWN       = lunInfo.getProxyAddress().getWwn();
        mpLunAdapterNumber        = lunInfo.getAdapterNumber();
        // The template keeps a reference to itself, which is passed to rmapi as the receiver of
        // the results.
        multipulseTemplate = this;

        HostInfo host = new HostInfo();
        errorStatus = rmapi.RmGetServerAttributes(
		lun.getHbaWWN(), lun.getHbaWWN(), host);

        if(errorStatus == 0){
            hostPlatformString = host.getHostName();
        }
        else{
           // A blank host name is used when server attributes cannot be read. The error messages
           // below still format, just without a name.
           hostPlatformString  = "   "; 
        }
        
        this.setCursor(waitCursor);
        //not displaying any status or indication information that 'refreshing' is in progress.
        errorStatus = rmapi.RmGetTargetMpRouteInfo(proxyHbaWWN, OriginatingHbaWWN, 
        	NodeWWN, mpTargetNumber, mpLunNumberOs, mpLunAdapterNumber, this, false);
        this.setCursor(defaultCursor);
        
        if(errorStatus != 0){  
          
           // Status 2 is reported as unsupported by the driver. Every other non-zero status is
           // shown with its numeric value. Both paths empty the tables.
           if(errorStatus == 2){
               descriptionField.setText("Multipulse not supported by Emulex device driver " +
               "installed on host paltform " + hostPlatformString + "."); 
               descriptionField.setCaretPosition(0);
               descriptionField.repaint();
               
           } else{
                descriptionField.setText("Error status returned from call to " +
                "get MultiPulse configuration for lun " + mpLunNumberOs +
                " of target " + mpTargetNumber +". Value of error status is " + errorStatus + "."); 
                descriptionField.setCaretPosition(0);
                descriptionField.repaint();
            }
              clearTableDisplays();
            
        } else{
            
               // Lun view uses top mode 2 and bottom mode 4, while the host view uses 1 and 3.
               currentTopDisplay = 2;   
                currentBottomDisplay = 4; 
                showExportAvailPathListButton1.setText("Show Excluded Paths");
                showExportAvailPathListButton2.setText("Show Excluded Paths");
                RefreshMpDisplay(1, 3);                
                heartbeatIntervalButton.setEnabled(true);
                heartbeatIntervalButton2.setEnabled(true);
                viewHostRouteListButton.setEnabled(true);
                paramTypeCardLayout.show(paramTypeCardPanel, "Baseline");
        }
        
   }

   public void fillOutForm(Host host, HbaInfo hba){
    
        // Platform mode disables the per-lun host configuration button in parseUserTableSelection.
        displayModePlatform = true;
        int   errorStatus;
        pathIsMpRoute = false;
        multipulseTemplate = this;
        OriginatingHbaWWN = hba.getPortWWN().getWwn();
        adapterWwn        = hba.getPortWWN();
        NodeWWN = hba.getPortWWN().getWwn();
        proxyAdapterWwn   = hba.getProxyAddress();
        proxyHbaWWN       = hba.getProxyAddress().getWwn();
               
        hostPlatformString = host.getHostName();
        
        this.setCursor(waitCursor);
        errorStatus = rmapi.RmGetHostMpConfig(proxyHbaWWN, OriginatingHbaWWN,
            this);
        this.setCursor(defaultCursor);
        
        if(errorStatus != 0){
            
           if(errorStatus == 2){

               descriptionField.setText("Multipulse not supported by Emulex device driver " +
               "installed on host paltform " + hostPlatformString + ".");
               descriptionField.setCaretPosition(0);
               descriptionField.repaint();
           }
           else{
                descriptionField.setText("Error status returned from call to " +
                "get MultiPulse configuration for host " + hostPlatformString +
                ". Value of error status is " + errorStatus + "."); 
                descriptionField.setCaretPosition(0);
                descriptionField.repaint();
            }
          clearTableDisplays();
        }
        else{
            
            currentTopDisplay = 1;
            currentBottomDisplay = 3;
            showExportAvailPathListButton1.setText("Show Excluded Paths");
            showExportAvailPathListButton2.setText("Show Excluded Paths");
            RefreshMpDisplay(1, 3);            
            // The host configuration button stays disabled in the host-level view.
            viewHostRouteListButton.setEnabled(false);
            heartbeatIntervalButton.setEnabled(true);
            heartbeatIntervalButton2.setEnabled(true);
            paramTypeCardLayout.show(paramTypeCardPanel, "Baseline"); 
        }        
    }
  
public int establishUdevHashTable(){
    // Stays 1 unless the script's exit code is obtained. Any exception, including one from parsing
    // a line, skips waitFor, and the method then returns 1.
    int exitValue =1;
    
    try{
         
    Runtime runtime = Runtime.getRuntime();
    Process getUdevNameDaemon;
    
    // The script path depends on the platform name reported by rmapi.
    if(rmapi.RmGetPlatform().equals("SunOS")) {
        // Solaris
        getUdevNameDaemon = runtime.exec(
          "/opt/ELXocm/get_udev_name.pl");  
    }
    else{
        getUdevNameDaemon = runtime.exec(
          "/usr/sbin/ocmanager/get_udev_name.pl");
    }
          
    InputStream udevName = getUdevNameDaemon.getInputStream();
    InputStreamReader stringReader = new InputStreamReader(udevName);
    BufferedReader bufStringReader = new BufferedReader(stringReader);
    
    String udevString = null, character, targetNum = "";
    String getString = "", hostNum = "";
    
    // All standard output is read before waitFor. That keeps the script from blocking on a full
    // pipe.
    while( (udevString = bufStringReader.readLine()) != null){
            
            // Each line is routed by its first character. An empty line makes charAt(0) throw,
            // which ends parsing through the catch below.
            char firstChar = (char)udevString.charAt(0);            
            if( firstChar == '3'){
                StringTokenizer tokenized =  new StringTokenizer(udevString, ":" );
                int stringTokens = tokenized.countTokens();
                // Retrieve target/lun number
                if(stringTokens >= 2){
                    character = tokenized.nextToken();
                    targetNum = tokenized.nextToken();
                    character = character.toLowerCase();
                    int len = character.length();
                    // For lines starting with '3', the first colon token loses its first
                    // character. For example, "3abc:7" gives hostNum "abc" and targetNum "7".
                    hostNum = (character.substring(1,len));

                }
            }
            else if( firstChar == '0'){
                
                int stringTokens;
                StringTokenizer tokenized = new StringTokenizer(udevString, " " );
                stringTokens = tokenized.countTokens();              
                
                // Only the last space-separated token is kept, and that token is then split on
                // colons.
                for(int i = 0; i < stringTokens; i++){                    
                    getString = tokenized.nextToken();
                }

               StringTokenizer tokenized1 = new StringTokenizer(getString, ":" );
            
                // Retrieve target/lun number
                if(tokenized1.countTokens() >= 2){
                    character = tokenized1.nextToken();
                    targetNum = tokenized1.nextToken();
                    character = character.toLowerCase();
                    int len = character.length();
                    // substring(0, len) keeps the whole lowercased token.
                    hostNum = (character.substring(0,len));
                }                  
            }else
            {
                StringTokenizer tokenized = new StringTokenizer(udevString, ":" );         
                                // Retrieve target/lun number
                if(tokenized.countTokens() >= 2){
                    character = tokenized.nextToken();
                    targetNum = tokenized.nextToken();
                    character = character.toLowerCase();
                    
                    int len = character.length();
                    hostNum = (character.substring(0,len));

                }
            }
    } 
    
    // The exit code of the script becomes the return value.
    exitValue = getUdevNameDaemon.waitFor();
    
    } catch (Throwable t)
      {
            t.printStackTrace();
      } 
    return exitValue;
}
   
   public void SetMpRouteInfo(    
   int MpOperatingSystem, 
   String RouteIdString, 
   int iRoutePathCnt,
   String RoutePathList,
   int PrimaryPathNum)
    {
 
   multipulseOperatingSystem = MpOperatingSystem;
   // The list is cleared on every call, so stale paths never mix with new ones.
   routePathList.clear();        
   displayModePlatform = true;
   syncDisplayMode = true;
   
   this.routePathCount = iRoutePathCnt;
   this.primaryPathNum = PrimaryPathNum;      
    // A zero path count stores a blank route id and a single blank entry, so the list is never
    // empty.
    if(routePathCount == 0){
       this.routeIdString = "  ";
       // the list was just cleared, so the placeholder entry is appended
       routePathList.add("  ");       
    }else{  
      int i=0;
      //obtain routepathlist
      this.routeIdString = RouteIdString;
      this.totRoutePathList = RoutePathList;
      StringTokenizer tokenized= new StringTokenizer(totRoutePathList, " ,");
      // Paths are stored only when the token count, split on spaces and commas, equals
      // iRoutePathCnt. For example, "1, 2" with a count of 2 gives ["1","2"]. On a mismatch the
      // list stays empty, while routeIdString and totRoutePathList are still updated.
      if(tokenized.countTokens() == iRoutePathCnt){
          while(tokenized.hasMoreTokens()){
                  routePathList.add(i,tokenized.nextToken());                    
                  i++; 
               }
      }
      
      } 
 }
    
    public void SetPlatformMpRouteInfo(
    int MpOperatingSystem, 
    int iRouteCnt,
    String AvailRouteList)
    {
        
    multipulseOperatingSystem = MpOperatingSystem;
    
    // Both lists are cleared, but only routeList is refilled here. routeUdevList stays empty after
    // this call.
    routeList.clear();        
    routeUdevList.clear();      
    this.routeCount = iRouteCnt;
    this.totRouteList = AvailRouteList;          
    displayModePlatform = true;   
    syncDisplayMode = true;
        int i=0;
        StringTokenizer tokenized= new StringTokenizer(totRouteList, " ,");
        // As with route paths, a token count that differs from iRouteCnt leaves routeList empty.
        if(tokenized.countTokens() == iRouteCnt){
            while(tokenized.hasMoreTokens()){
                    routeList.add(i,tokenized.nextToken());                    
                    i++;                 
            }
        }
    }  
    
    public void setUdevName(String UdevName){
    
            this.routeUdevIdString = UdevName;
    }
    
    public void SetMpPathRouteIndication(    
    int MpPathRouteIndication) 
    {
       // Only an indication of exactly 1 marks the path as a route. Any other value clears the
       // flag.
       if(MpPathRouteIndication == 1){
           this.pathIsMpRoute = true;
       }
       else{
           this.pathIsMpRoute = false;
       }
    }
    
    public void SetMpHeartbeatIntervals(    
    int HeartbeatInterval, 
    int HeartbeatFailoverInterval)
    {
       // The values are stored as given, with no range check.
       this.heartbeatInterval = HeartbeatInterval;
       this.heartbeatFailoverInterval = HeartbeatFailoverInterval;
    }
         
}
