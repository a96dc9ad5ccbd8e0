import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Toolkit;
import java.io.Serializable;
import java.util.ArrayList;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

// Template class for MP panel containing radio buttons, table and text fields
public class MultipulseTemplate extends JPanel implements Serializable {

	JTextField bigNumericField = new JTextField(5); // numeric input field

	JButton applyButton = new JButton("Set Value as new Traffic Ratio");

	JTextArea descriptionField = new JTextArea(10, 200);

	public byte[] OriginatingHbaWWN;
	private byte[] NodeWWN;


	// route and path identifiers
	public String routeIdString;
	public byte[] routeIdByteArray;
	public String routeUdevIdString;
	public String currentPathString;
	public byte[] currentPathByteArray;
	public int routeStringLength;
	public int pathStringLength;
	/**
	 * Entries are path identifier strings, indexed 0..routePathCount-1. The entry at
	 * primaryPathNum is the primary path.
	 */
	public ArrayList routePathList;		// paths of the selected LUN's route, by identifier
	public ArrayList exportRoutePaths;
	public ArrayList importRoutePaths;
	private Cursor defaultCursor;
	private Cursor waitCursor;
	
	public int multipulseOperatingSystem=0;

	
	public MultipulseTemplate multipulseTemplate;

	private JTable mpTopTable;
	private DefaultTableModel mpTopTableModel;

	private JTable mpBottomTable;
	private DefaultTableModel mpBottomTableModel;

	private RmStub rmapi;
	private String tempString2;

	private ArrayList mpTopDisplay;
	private ArrayList mpBottomDisplay;

	/**
	 * This is an index into routePathList, not a path id.
	 */
	public int primaryPathNum=0;

	private MultipulseInfo currentlySelectedBottomParam;
	
	// set up panel layout
	private void initComponents() {
	
		setLayout(new BorderLayout());
	}

	public void clearUnknownFields(){
		return;
	}

	public int importRoutePathCount;
	public int exportRoutePathCount;
	public int routePathCount;



	public int routePathNumber;
	public int routePathTrafficRatioPercentage;
	public int mpRoutePathState;
	public boolean mpBoolRoutePathState;
	private String tempString;

	public String jniRouteIdString;

	public int mpRoutePathErrorCount;
	public int mpRoutePathQueueFullCount;
	public int mpRoutePathTotalCmdCount;
	public int mpRoutePathTotalCmplCount;
	public int mpRoutePathActiveCount;
	public int mpRoutePathQueueDepth;
	public int mpRoutePathRatioCount;
	public int mpRoutePathFlags;
	public int mpRoutePathFailoverBitMask;
	public int mpPathStatusMask;
	public int mpRouteControlMask;
	
	// applies a binary radio button choice to the route control setting or path status
	// of the selected bottom table item, reports the result and refreshes both tables
	// while the call runs, the wait cursor is shown
	public void serviceBinaryRadioButton(int binaryRadioButtonValue){
	
			// The route id is converted to bytes and a length on every call, so the native call
			// always sees the current routeIdString.
			this.jniRouteIdString=this.routeIdString;
			this.routeIdByteArray=this.jniRouteIdString.getBytes();
			this.routeStringLength=this.jniRouteIdString.length();
	
			int result;
	
			// The wait cursor stays up until both the set and read-back calls have returned. The
			// default cursor is restored before the tables are refreshed.
			setCursor(waitCursor);
			// Type 8 rows are route control settings. The row's label selects a single control
			// bit, which is sent along with the radio value as on or off.
			if (currentlySelectedBottomParam.getMultipulseType()==8){		// route configuration setting
		
				if (currentlySelectedBottomParam.getMultipulseInfoName()=="Lun Reset:"){
					this.mpRouteControlMask=(int)0x100;
				}
				else if (currentlySelectedBottomParam.getMultipulseInfoName()=="Auto Failback:"){
					this.mpRouteControlMask=(int)0x10;
				}
				else if (currentlySelectedBottomParam.getMultipulseInfoName()=="Inquiry Heartbeat:"){
					this.mpRouteControlMask=(int)0x40;
				}
				else if (currentlySelectedBottomParam.getMultipulseInfoName()=="Abort task:"){
					this.mpRouteControlMask=(int)0x80;
				}
				else if (currentlySelectedBottomParam.getMultipulseInfoName()=="Target Reset:"){
					this.mpRouteControlMask=(int)0x200;
				}
				else if (currentlySelectedBottomParam.getMultipulseInfoName()=="Optimized:"){
					this.mpRouteControlMask=(int)0x400;
				}
				// routePathNumber and routePathTrafficRatioPercentage are passed through as they
				// currently stand in the fields.
				result=rmapi.RmMpSetRouteCntrl(this.OriginatingHbaWWN, this.NodeWWN, this.routeIdByteArray, this.routeStringLength, this.mpRouteControlMask, binaryRadioButtonValue, this.routePathNumber, this.routePathTrafficRatioPercentage);
				// Result 159 means the setting was applied but not saved. It is reported as
				// partial success, and no read-back is done.
				if (result==159){	// setting applied, but not saved to non volatile storage
					descriptionField.setText("Success setting new route control information for route " + routeUdevIdString + ". Error writing new configuration information to non volatile storage.");
					descriptionField.setCaretPosition(0);
					descriptionField.repaint();
				}	
				else if (result!=0){
					descriptionField.setText("Error; Unable to set route control for route " + this.routeUdevIdString);
					descriptionField.setCaretPosition(0);
					descriptionField.repaint();
				}		
				else {
					// The read-back happens only on full success. It refills this panel's fields
					// through multipulseTemplate before the refresh below.
					result=rmapi.RmMpGetRouteCntrl(this.OriginatingHbaWWN, this.routeIdByteArray, this.routeStringLength, multipulseTemplate);
					if (result!=0){
						descriptionField.setText("Error; Unable to get configuration info for route " + this.routeUdevIdString + ".");
						descriptionField.setCaretPosition(0);
						descriptionField.repaint();	
					}
					else {
						descriptionField.setText("Success setting new route control information for route " + this.routeUdevIdString + ".");
						descriptionField.setCaretPosition(0);
						descriptionField.repaint();
					}
				}
			}
			// binary path status
			else if (currentlySelectedBottomParam.getMultipulseType()==6){
				this.currentPathByteArray=this.currentPathString.getBytes();
				this.pathStringLength=this.currentPathString.length();
				mpPathStatusMask=1;
				
				// this switch to see if change to new desired state is necessary.  If not, then do nothing further
				result=0;
				if (binaryRadioButtonValue==0/*PATH_OFFLINE*/){
					if (this.mpBoolRoutePathState==true){
						result=rmapi.RmMpSetPathStatus(this.OriginatingHbaWWN, this.NodeWWN, this.routeIdByteArray, this.routeStringLength, this.currentPathByteArray, this.pathStringLength, this.mpPathStatusMask, false);
					}
				}
				else if (binaryRadioButtonValue==1/*PATH_ONLINE*/){
					if (this.mpBoolRoutePathState==false){
						result=rmapi.RmMpSetPathStatus(this.OriginatingHbaWWN, this.NodeWWN, this.routeIdByteArray, this.routeStringLength, this.currentPathByteArray, this.pathStringLength, this.mpPathStatusMask, true);
					}
				}
				if (result!=0){
					descriptionField.setText("Error status returned from call to set path status for path " + this.currentPathString + " of route " + this.routeUdevIdString + ".");
					descriptionField.setCaretPosition(0);
					descriptionField.repaint();
				}
				// result of set was zero, so good; now get back status
				else {
					result=rmapi.RmMpGetPathStatus(this.OriginatingHbaWWN, this.NodeWWN, this.currentPathByteArray, this.pathStringLength, multipulseTemplate);
					if (result!=0){
						descriptionField.setText("Error status returned from call to get path status for path " + this.currentPathString + " of route " + this.routeUdevIdString + ".");
						descriptionField.setCaretPosition(0);
						descriptionField.repaint();	
					}
					else {
						descriptionField.setText("Path Status request successful for path " + this.currentPathString + " of route " + this.routeUdevIdString + ".");
						descriptionField.setCaretPosition(0);
						descriptionField.repaint();						
					}
				}
			}

			setCursor(defaultCursor);
			// Both tables are rebuilt after either branch, including after an error, so the
			// display reflects whatever state was read back.
			RefreshMpDisplay(0,2);	// pass in MP display mode = 0 and flag to show both tables
		
		return;
	}

	// applies a new route control type chosen by radio button
	public void serviceRouteTypeRadioButton(int radioValue){

		this.jniRouteIdString=this.routeIdString;
		this.routeIdByteArray=this.jniRouteIdString.getBytes();
		this.routeStringLength=this.jniRouteIdString.length();
		int localRoutePathNumber=0;
		int localRoutePathTrafficRatioPercentage=0;
		
		int result;

		setCursor(waitCursor);

		// Only the "Control Type :" row is handled here. Any other row produces an error message
		// and no refresh.
		if (currentlySelectedBottomParam.getMultipulseInfoName().equals("Control Type :")){
			// Bit 0x1 selects the control type. Path number and traffic ratio are sent as 0
			// because they do not apply to this setting.
			this.mpRouteControlMask=(int)0x1;
			// write new value
			result=rmapi.RmMpSetRouteCntrl(this.OriginatingHbaWWN, this.NodeWWN, this.routeIdByteArray, this.routeStringLength, this.mpRouteControlMask, radioValue, localRoutePathNumber, localRoutePathTrafficRatioPercentage);
			if (result!=0){
				descriptionField.setText("Error setting route control type for route " + this.routeUdevIdString);
				descriptionField.setCaretPosition(0);
				descriptionField.repaint();
			}
			else {
				descriptionField.setText("Success setting route control type for route " + this.routeUdevIdString);
				descriptionField.setCaretPosition(0);
				descriptionField.repaint();
				// read back values based on new request
				result=rmapi.RmMpGetRouteCntrl(this.OriginatingHbaWWN, this.routeIdByteArray, this.routeStringLength, multipulseTemplate);
				// A failed read-back overwrites the success message. The tables are still
				// refreshed below.
				if (result !=0){
					descriptionField.setText("Error; Unable to get route control type for route " + this.routeUdevIdString + " after successfully setting new route type.");
					descriptionField.setCaretPosition(0);
					descriptionField.repaint();	
				}
			}
			// this next call will refresh the display with new settings
			RefreshMpDisplay(0,2);	// pass in MP display mode = 0 and flag to show both tables
		}		
		else { // got input error in decoding the radio button input; 
			descriptionField.setText("Error; Decoding route control input for route " + this.routeUdevIdString);
			descriptionField.setCaretPosition(0);
			descriptionField.repaint();
		}
		setCursor(defaultCursor);
	
		return;
	}

	/**
	 * Reformats a path identifier for display only; the raw identifier is still what gets passed
	 * to the calls. When multipulseOperatingSystem is 2 the string is always returned unchanged.
	 */
	public String modifyDisplayString(int pathType, String pathString){
		
		String tmpString = pathString;
		
		if (this.multipulseOperatingSystem == 2) {
			return tmpString;
		}
		
		int   length = pathString.length();
		
		// format the path ID string for layout and readability
		if ( (length >= 47) && (length < 52) ) {
		    if (pathType == 1) { 	// space separators
				tmpString = pathString.substring(0, 20) +
				    " " + 
				    pathString.substring(21, 41) +
				    " " +
				    pathString.substring(42, length);  
		    }
		    else { // colon separators instead of spaces
				tmpString = pathString.substring(0, 20) +
				    ":" + 
				    pathString.substring(21, 41) +
				    ":" +
				    pathString.substring(42, length);
		    }									    
		}
		
		return tmpString;
	} // end of modifyDisplayString


	public String parse_udev_hash_table(String udevResponse){

		String udevName3;
		udevResponse.toLowerCase();
	
		udevName3="unknown";

		return udevName3;
	}

		public void displayRouteInfo(){

		this.tempString=this.routeIdString;

			if (this.routePathCount == 0){
				Object[] columnTag2={"no route configured", "for selected LUN"};	
				mpTopTableModel.setColumnIdentifiers(columnTag2);
				mpTopTable.getColumn(columnTag2[0]).setPreferredWidth(80);
				mpTopTable.getColumn(columnTag2[1]).setPreferredWidth(120);
			}
			else{
				if (multipulseOperatingSystem==4) {
					// A udev name shorter than 3 characters is replaced outright by the route id.
					if (routeUdevIdString.length() < 3) routeUdevIdString = routeIdString;
					else {
						// The indexOf check keeps the route id from being appended again on every
						// refresh. The udev name gains "   " plus the route id only once.
						if (routeUdevIdString.indexOf(routeIdString) < 0)
							routeUdevIdString = routeUdevIdString.concat("   ").concat(routeIdString);
					}
				} else {
					routeUdevIdString = routeIdString;
				}
				Object[] columnTag={routeUdevIdString, "Route Path List"};	
				mpTopTableModel.setColumnIdentifiers(columnTag);
				if (multipulseOperatingSystem==2){
					mpTopTable.getColumn(columnTag[0]).setPreferredWidth(80);
					mpTopTable.getColumn(columnTag[1]).setPreferredWidth(120);
				}
				else {
					mpTopTable.getColumn(columnTag[0]).setPreferredWidth(75);
					mpTopTable.getColumn(columnTag[1]).setPreferredWidth(300);
				}
			mpTopDisplay.add(new MultipulseInfo("Route Device:", this.tempString, routeUdevIdString, 4, "MultiPulse route identifier. Select one of the below checkboxes to perform action described. Click on 'apply' button as verification"));
			mpTopDisplay.add(new MultipulseInfo("# of Paths in Route:", this.routePathCount , this.routePathCount , 1, 4, 5, 3, "Number of paths that comprise this MultiPulse route. This item is not directly configurable."));
			} 		

		// display primary path first
		if ( (this.routePathCount < 1) || (this.routePathCount > 8) ){
		}
		else {
			// The first pass emits only the row at primaryPathNum, so the primary path always
			// appears before the secondary paths. If primaryPathNum is outside
			// 0..routePathCount-1, every path is listed as secondary.
			for (int selectedRows=0;selectedRows<this.routePathCount;selectedRows++){
				if (selectedRows==this.primaryPathNum){
					this.tempString=(String)this.routePathList.get(selectedRows);
					this.tempString=modifyDisplayString(1,this.tempString);
					mpTopDisplay.add(new MultipulseInfo("Route Primary Path:", (String)this.routePathList.get(selectedRows), this.tempString, 3, "Path identifier for the primary path of this target's MultiPulse route. Select one of the below checkboxes to perform action described. Click on 'apply' button as verification"));
				}
			}
			for (int selectedRows=0;selectedRows<this.routePathCount;selectedRows++){
				if (selectedRows!=this.primaryPathNum){
					this.tempString=(String)this.routePathList.get(selectedRows);
					this.tempString=modifyDisplayString(1,this.tempString);
					mpTopDisplay.add(new MultipulseInfo("Route Secondary Path:", (String)this.routePathList.get(selectedRows), this.tempString, 3, "Path identifier for a path in this target's MultiPulse route. Select one of the below checkboxes to perform action described. Click on 'apply' button as verification"));
				}
			}
		}

		return;
	}

	public void displayTargetAvailablePaths(){

		Object[] columnTag={this.routeUdevIdString, "Available Path List"};	
		// A udev name of 2 characters or fewer is replaced by a generic header, so the first
		// column still gets a readable label.
		if (this.routeUdevIdString.length() <= 2)
			columnTag[0]="selected LUN";
		mpBottomTableModel.setColumnIdentifiers(columnTag);
		if (multipulseOperatingSystem==2){
			mpBottomTable.getColumn(columnTag[0]).setPreferredWidth(80);
			mpBottomTable.getColumn(columnTag[1]).setPreferredWidth(120);
		}
		else {
			mpBottomTable.getColumn(columnTag[0]).setPreferredWidth(75);
			mpBottomTable.getColumn(columnTag[1]).setPreferredWidth(300);
		}
		// The count row is added even when the count is out of range. In that case only the path
		// rows below are skipped.
		mpBottomDisplay.add(new MultipulseInfo("Available Path Count:", this.importRoutePathCount , this.importRoutePathCount , 0, 100, 5, 3, "Count of paths available to this target for MultiPulse configuration. This item is not directly configurable."));

		// Valid counts are 0 to 100, matching the limits given to the count row. importRoutePaths
		// must hold at least that many entries.
		if ( (this.importRoutePathCount<0) || (this.importRoutePathCount>100) ){
		}
		else {
			for (int topRows=0;topRows<this.importRoutePathCount;topRows++){
				this.tempString=(String)this.importRoutePaths.get(topRows);
				this.tempString=modifyDisplayString(1,this.tempString);
				mpBottomDisplay.add(new MultipulseInfo("Available Path ID:", (String)this.importRoutePaths.get(topRows), this.tempString, 2, "This path is available (imported) for MultiPulse configuration. Select one of the below checkboxes to perform action described. Click on 'apply' button as verification"));
			}
		}

		return;
	}
	
	public void displayTargetExportPaths(){

		Object[] columnTag={this.routeUdevIdString, "Excluded Path List"};	
		if (this.routeUdevIdString.length() <= 2)
			columnTag[0]="selected LUN";	
		if (this.multipulseOperatingSystem == 2) {
			mpBottomTableModel.setColumnIdentifiers(columnTag);
			mpBottomTable.getColumn(columnTag[0]).setPreferredWidth(80);
			mpBottomTable.getColumn(columnTag[1]).setPreferredWidth(120);
		}
		else {
			mpBottomTableModel.setColumnIdentifiers(columnTag);
			mpBottomTable.getColumn(columnTag[0]).setPreferredWidth(75);
			mpBottomTable.getColumn(columnTag[1]).setPreferredWidth(300);
		}

		// The count row is added before the range check, so an out-of-range count still shows up
		// here.
		mpBottomDisplay.add(new MultipulseInfo("Excluded Path Count:", this.exportRoutePathCount , this.exportRoutePathCount , 0, 32 , 5, 3, "Count of paths to this target that are excluded (unavailable) for MultiPulse configuration. This item is not directly configurable."));

		// Valid counts are 0 to 32. Outside that range no path rows are added, and the error text
		// is shown instead.
		if ( (this.exportRoutePathCount < 0) || (this.exportRoutePathCount > 32) ) {
			descriptionField.setText("Error parsing export path list information. ");
			descriptionField.setCaretPosition(0);
			descriptionField.repaint();
		}
		else {
			for (int topRows=0;topRows<this.exportRoutePathCount;topRows++){	
				this.tempString=new String((String)this.exportRoutePaths.get(topRows));
				this.tempString=modifyDisplayString(1,this.tempString);
				mpBottomDisplay.add(new MultipulseInfo("Excluded Path ID:", (String)this.exportRoutePaths.get(topRows), this.tempString, 1, "This path is unavailable (excluded) for MultiPulse configuration. User has option to import (make available) this path for multipulse configuration."));
			}
		}

		return;
	}

	public void displayPathStatus(){

		// When multipulseOperatingSystem is 2 the header shows the raw path string. Every other
		// system uses a fixed label.
		Object[] columnTag={this.currentPathString, "Path Status"};
		if (this.multipulseOperatingSystem!=2)
			columnTag[0]="Selected Path";
		mpBottomTableModel.setColumnIdentifiers(columnTag);
		mpBottomTable.getColumn(columnTag[0]).setPreferredWidth(80);
		mpBottomTable.getColumn(columnTag[1]).setPreferredWidth(120);
		// Operational states 1 to 11 map to text. Any other value, including 99, shows "Unknown".
		if (this.mpRoutePathState==1) 					// ONLINE
			this.tempString=new String("On-Line");
		else if (this.mpRoutePathState==2) 				// DEGRADED
			this.tempString=new String("Degraded");
		else if (this.mpRoutePathState==3) 				// FAILED
			this.tempString=new String("Failed");
		else if (this.mpRoutePathState==4) 				// FAILING
			this.tempString=new String("Failing");
		else if (this.mpRoutePathState==5) 				// DISABLED
			this.tempString=new String("Disabled");
		else if (this.mpRoutePathState==6) 				// PNP REMOVED
			this.tempString=new String("PNP removed path");
		else if (this.mpRoutePathState==7) 				// XITION TO OFFLINE
			this.tempString=new String("Transitioning to Off-Line");
		else if (this.mpRoutePathState==8) 				// XITION TO ONLINE
			this.tempString=new String("Transitioning to On-Line");
		else if (this.mpRoutePathState==9) 				// PATH_NOT_MP_ENABLED
			this.tempString=new String("Path not MP enabled");
		else if (this.mpRoutePathState==10) 			// PATH_STANDBY
			this.tempString=new String("Standby");
		else if (this.mpRoutePathState==11) 			// PATH_NEEDS_REBOOT
			this.tempString=new String("Path needs re-boot");		
		else {
			this.tempString="Unknown";
			// tempString2 is assigned here so it has a value for state 99. That is the only case
			// where the block below leaves it unset.
			this.tempString2="Unknown";		// kept only for state 99, otherwise replaced below
		}

		// state 99 leaves the administrative state unknown
		if (this.mpRoutePathState!=99){
			if (this.mpBoolRoutePathState==true){
				this.tempString2=new String("Enabled");		
			}
			else {
				this.tempString2=new String("Disabled");	
			}
		}

		mpBottomDisplay.add(new MultipulseInfo("Current Path Status:", this.tempString, this.tempString, 6, "Path and associated FC link status (ONLINE/OFFLINE). Select desired setting on radio button below and then click on the 'apply' button."));
		mpBottomDisplay.add(new MultipulseInfo("Administrative State:", this.tempString2, this.tempString2, 6, "Path and associated FC link status (ONLINE/OFFLINE). Select desired setting on radio button below and then click on the 'apply' button."));

		// The per-path statistics rows are shown only when multipulseOperatingSystem is 1.
		if (this.multipulseOperatingSystem==1){
			// show status and statistics for the selected path
			mpBottomDisplay.add(new MultipulseInfo("Path Error Count", this.mpRoutePathErrorCount , this.mpRoutePathErrorCount , 0, 65532, 6, 0, "Error Count for this path of the MP route. User can reset this counter to zero."));
			mpBottomDisplay.add(new MultipulseInfo("Count of full Queues:", this.mpRoutePathQueueFullCount , this.mpRoutePathQueueFullCount , 0, 65532, 6, 0, "Count of full queues for this path of the MP route. User can reset this counter to zero."));
			mpBottomDisplay.add(new MultipulseInfo("Commands started:", this.mpRoutePathTotalCmdCount , this.mpRoutePathTotalCmdCount , 0, 65532, 6, 0, "Count of commands submitted to this path of the MP route. User can reset this count to zero."));
			mpBottomDisplay.add(new MultipulseInfo("Commands completed:", this.mpRoutePathTotalCmplCount , this.mpRoutePathTotalCmplCount , 0, 65532, 6, 0, "Count of complete commands for this path of the MP route. User can reset this count to zero."));
			mpBottomDisplay.add(new MultipulseInfo("Queue Depth:", this.mpRoutePathQueueDepth , this.mpRoutePathQueueDepth , 0, 65532, 6, 3, "Depth of queue for this path of the MP route."));
			mpBottomDisplay.add(new MultipulseInfo("Flags:", this.mpRoutePathFlags , this.mpRoutePathFlags , 0, 65532, 6, 3, "Flags for this path of the MP route."));		
			mpBottomDisplay.add(new MultipulseInfo("Active I/O:", this.mpRoutePathActiveCount , this.mpRoutePathActiveCount , 0, 65532, 6, 3, "Count of active I/O for this path of the MP route."));
			mpBottomDisplay.add(new MultipulseInfo("Traffic Ratio Count:", this.mpRoutePathRatioCount , this.mpRoutePathRatioCount , 0, 65532, 6, 3, "MP Traffic Ratio count for this path of the MP route. Select multipulse route identifier, then route control, to set this paramter for this path. Route multipulse control type must be type 'Traffic Control'."));
			mpBottomDisplay.add(new MultipulseInfo("Failover Mask:", this.mpRoutePathFailoverBitMask , this.mpRoutePathFailoverBitMask , 0, 65532, 6, 3, "Failover bit mask for this path of the MP route."));
		}

		return;
	}

	class MpIntegerDocument extends PlainDocument { //integer-only input accepted by JTextField

		@Override
		public void insertString(int i, String s, AttributeSet a) throws BadLocationException {
		
			// Each inserted chunk must parse as an int on its own. A paste such as "12a" is
			// rejected whole with a beep, and so is a lone "-", though "-5" is accepted.
			try {
				Integer.parseInt(s);
			} catch(Exception e) {
				Toolkit.getDefaultToolkit().beep();
				return;
			}
			super.insertString(i, s, a);

	        	// The whole field text is parsed again after the insert, so the stored value
	        	// always follows the full field contents rather than just the inserted piece.
	        	currentlySelectedBottomParam.setMultipulseInfo(Integer.parseInt(MultipulseTemplate.this.bigNumericField.getText()));
			applyButton.setEnabled(true);
		}

		@Override
		public void remove(int a, int b) throws BadLocationException {
			// The removal always happens first. If the remaining text is empty or does not parse,
			// the stored value and the apply button are left as they were.
			super.remove(a, b);
			try {
		        	currentlySelectedBottomParam.setMultipulseInfo(Integer.parseInt(MultipulseTemplate.this.bigNumericField.getText()));
				applyButton.setEnabled(true);
			} catch (Exception e){
				return;	// remaining text is empty or not a number
			}
		}
	}
}
