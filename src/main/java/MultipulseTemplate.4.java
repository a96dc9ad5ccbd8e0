import java.io.Serializable;
import java.util.ArrayList;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.DefaultTableModel;

/**
 * Swing panel that fills two two-column tables (top and bottom) from the public route and path
 * fields; each row keeps the MultipulseInfo object in column 0 and its display string in column 1.
 */
public class MultipulseTemplate extends JPanel implements Serializable 
{

    JTextArea descriptionField = new JTextArea(10, 200);
    public  int importPathCount, exportPathCount, routeCount, routePathCount;
    public  String routeUdevIdString, currentPathString;
    public  ArrayList routePathList,  routeList,  routeUdevList, exportPaths, importPaths;

    public  boolean mpRouteCntrlAutoFailback, mpRouteCntrlInquiryHeartbeat;
    public  boolean mpRouteCntrlFailoverAbortTaskSet, mpRouteCntrlFailoverLunReset, mpRouteCntrlFailoverTgtReset;
    public  int mpCreateRouteControlType, mpCreateRoutePathOneRatio,  mpCreateRoutePathTwoRatio;
    public  int mpCreateRoutePathThreeRatio, mpCreateRoutePathFourRatio;
    public  int mpPathInfoPort, mpPathInfoBus, mpPathInfoTarget, mpPathInfoLun;
    public  String mpPathInfoVendor, mpPathInfoProduct, mpPathInfoRev;
    private String tempString;
    private String hostPlatformString;
 
    private JTable mpTopTable;
    private DefaultTableModel mpTopTableModel;
    private JTable mpBottomTable;
    private DefaultTableModel mpBottomTableModel;
    public int multipulseOperatingSystem = 0;
    private ArrayList mpTopDisplay;
    private ArrayList mpBottomDisplay;
    private int currentTopDisplay = 0; 
    private int currentBottomDisplay = 0; 
    private boolean dontUpdateParamTable;


/**
 * Column 0 shows the route id, or "Selected Route" when the id is 2 characters or fewer; a null
 * routeUdevIdString throws here.
 */
public void displayRouteCntrl(){

	Object[] mpBottomTableColumns = new Object[2];
        mpBottomTableColumns[0] = routeUdevIdString;
        mpBottomTableColumns[1] = "Route Configuration";
 
        if (routeUdevIdString.length() <= 2) {mpBottomTableColumns[0] = "Selected Route";}
        
        mpBottomTableModel.setColumnIdentifiers(mpBottomTableColumns);
        // getColumn looks up by identifier, so it must follow setColumnIdentifiers and use the
        // same objects; two equal headers would resolve to the first column.
        mpBottomTable.getColumn(mpBottomTableColumns[0]).setPreferredWidth(80);
        mpBottomTable.getColumn(mpBottomTableColumns[1]).setPreferredWidth(120);
        


       // tempString is left unchanged for a control type outside 1..6, so the row then shows
       // whatever the last display method stored in it.
       if (mpCreateRouteControlType == 1){tempString = new String("FailOver");
       } else if (mpCreateRouteControlType == 2){tempString = new String("Round Robin");
       } else if (mpCreateRouteControlType == 3){tempString = new String("Lun Balance");
       } else if (mpCreateRouteControlType == 4){tempString = new String("Target Balance");
       } else if (mpCreateRouteControlType == 5){tempString = new String("Hba Balance");
       } else if (mpCreateRouteControlType == 6){tempString = new String("Time Balance");
       }
        mpBottomDisplay.add(new MultipulseInfo(
                "Control Type :",
                tempString, tempString, 
                8, 
                "Control type for this MultiPulse route."));
        
      // Control type 23456 lists an editable ratio for each route path.
      if (mpCreateRouteControlType == 23456){
      
            for (int i = 0; i < routePathCount; i++){

               if (i ==0){
		           mpBottomDisplay.add(new MultipulseInfo(
		                   "Ratio for path '" + routePathList.get(i)+ "'",
		                   mpCreateRoutePathOneRatio, mpCreateRoutePathOneRatio, 
		                   1, 255,
		                   8, 0,
		                   "Traffic Ratio for first route path. To change, select desired path ratio below and click on 'apply' when ready."));
               }else if (i ==1){
		           mpBottomDisplay.add(new MultipulseInfo(
		                   "Ratio for path '" + routePathList.get(i)+ "'",
		                   mpCreateRoutePathTwoRatio, mpCreateRoutePathTwoRatio, 
		                   1, 255,
		                   8, 0,
		                   "Traffic Ratio for second route path. To change, select desired path ratio below and click on 'apply' when ready."));
               }else if (i ==2){
		           mpBottomDisplay.add(new MultipulseInfo(
		                   "Ratio for path '" + routePathList.get(i)+ "'",
		                   mpCreateRoutePathThreeRatio, mpCreateRoutePathThreeRatio, 
		                   1, 255,
		                   8, 0,
		                   "Traffic Ratio for third route path. To change, select desired path ratio below and click on 'apply' when ready."));
               }else if (i ==3){
		           mpBottomDisplay.add(new MultipulseInfo(
		                   "Ratio for path '" + routePathList.get(i)+ "'",
		                   mpCreateRoutePathFourRatio, mpCreateRoutePathFourRatio, 
		                   1, 255,
		                   8, 0,
		                   "Traffic Ratio for fourth route path. To change, select desired path ratio below and click on 'apply' when ready."));
               }
            }
      }else{
	      // Auto failback applies only to the FailOver type (1).
	      if (mpCreateRouteControlType == 1){
	          mpBottomDisplay.add(new MultipulseInfo(
	                  "Auto Failback:",
	                  mpRouteCntrlAutoFailback, mpRouteCntrlAutoFailback, 0, 
	                  8, 0,
	                  "Failback to primary is automatic."));
	      }
      }

    // The heartbeat and failover-reset rows are shown only when multipulseOperatingSystem is 1.
    if (multipulseOperatingSystem == 1){
      mpBottomDisplay.add(new MultipulseInfo(
              "Inquiry Heartbeat:",
              mpRouteCntrlInquiryHeartbeat, mpRouteCntrlInquiryHeartbeat, 0, 
              8, 0,
              "Idle path is issued Inquiry periodically to insure path status."));
      mpBottomDisplay.add(new MultipulseInfo(
              "Abort task:",
              mpRouteCntrlFailoverAbortTaskSet, mpRouteCntrlFailoverAbortTaskSet, 0, 
              8, 0,
              "Abort task set issued on failover."));
      mpBottomDisplay.add(new MultipulseInfo(
              "Lun Reset:",
              mpRouteCntrlFailoverLunReset, mpRouteCntrlFailoverLunReset, 0, 
              8, 0,
              "Lun issued reset on failover. Note: this can NOT be set if ABORT FAILOVER set."));
      mpBottomDisplay.add(new MultipulseInfo(
              "Target Reset:",
              mpRouteCntrlFailoverTgtReset, mpRouteCntrlFailoverTgtReset, 0, 
              8, 0,
              "Target issued reset on failover. Note: this can NOT be set if ABORT FAILOVER or Lun Reset is active."));
      }
      
return;
}



/**
 * Column widths are 80/120 when multipulseOperatingSystem is 2 and 75/300 otherwise.
 */
public void displayAvailablePaths(){   
Object[] mpBottomTableColumns = new Object[2];
    mpBottomTableColumns[0] = hostPlatformString;
    mpBottomTableColumns[1] = "Available Path List";
   
   
    mpBottomTableModel.setColumnIdentifiers(mpBottomTableColumns);

   if (multipulseOperatingSystem == 2){ 
               mpBottomTable.getColumn(mpBottomTableColumns[0]).setPreferredWidth(80);
                mpBottomTable.getColumn(mpBottomTableColumns[1]).setPreferredWidth(120);

        } else {
        mpBottomTable.getColumn(mpBottomTableColumns[0]).setPreferredWidth(75);
        mpBottomTable.getColumn(mpBottomTableColumns[1]).setPreferredWidth(300);
        }

        mpBottomDisplay.add(new MultipulseInfo(
                 "Available Path Count:",
                importPathCount, importPathCount,
                0, 1024,
                5, 3,
                "Count of paths available to this target for MultiPulse configuration. This item is not directly configurable."));
        int index;
// A count outside 0..1024 lists no paths and only writes an error to the description field; the
// count row above is still added. Within range, importPaths must hold at least importPathCount
// strings.
if ((importPathCount>=0) && (importPathCount<=1024)){
          for(index=0;index<importPathCount;index++){
        // Row keeps the raw path as its value and the result of modifyDisplayString(1, ...) as its
        // display text.
        tempString = new String((String) importPaths.get(index));
        tempString = modifyDisplayString(1,tempString);
                 mpBottomDisplay.add(new MultipulseInfo(
                        "Available Path ID:",
                        (String) importPaths.get(index),
                        tempString,
                        2,
                        "This path is available (imported) for MultiPulse configuration. Select one of the below checkboxes to perform action described. Click on 'apply' button as verification"));

    } 
    }
    else {
      // Caret moved to 0 so the start of the message is visible in the scrolled text area.
      descriptionField.setText("Error parsing import path list information. ");
      descriptionField.setCaretPosition(0);
      descriptionField.repaint();
    }   
    
  return;
  
  }




  /**
   * Column 0 shows currentPathString only when multipulseOperatingSystem is 2, otherwise "Selected
   * Path".
   */
  public void displayPathInfo(){
     // Assign to table that will be used to display parameters
    Object[] mpBottomTableColumns = new Object[2];
    mpBottomTableColumns[0] = currentPathString;
    mpBottomTableColumns[1] = "Path Information";
        if (multipulseOperatingSystem == 2) {
             mpBottomTableColumns[0] = currentPathString;
        }else{
             mpBottomTableColumns[0] = "Selected Path";
        }

    mpBottomTableModel.setColumnIdentifiers(mpBottomTableColumns);
    mpBottomTable.getColumn(mpBottomTableColumns[0]).setPreferredWidth(100);
    mpBottomTable.getColumn(mpBottomTableColumns[1]).setPreferredWidth(100);
    
      // Numeric rows carry ranges 0..32 for port, 0..128 for bus and 0..256 for target and lun.
      mpBottomDisplay.add(new MultipulseInfo(
              "Port :",
              mpPathInfoPort, mpPathInfoPort, 
              0,32,
              7, 3,
              "Port associated with this path of the MP route."));
      
      mpBottomDisplay.add(new MultipulseInfo(
              "Bus :",
              mpPathInfoBus, mpPathInfoBus, 
              0,128,
              7, 3,
              "Bus associated with this path of the MP route."));
      
      mpBottomDisplay.add(new MultipulseInfo(
              "Target :",
              mpPathInfoTarget, mpPathInfoTarget, 
              0,256,
              7, 3,
              "Target associated with this path of the MP route."));
      
      mpBottomDisplay.add(new MultipulseInfo(
              "Lun :",
              mpPathInfoLun, mpPathInfoLun, 
              0,256,
              7, 3,
              "Lun associated with this path of the MP route."));
         
    
      mpBottomDisplay.add(new MultipulseInfo(
              "Product :",
              mpPathInfoProduct, mpPathInfoProduct, 
              7,
              "Target product name."));
      
      mpBottomDisplay.add(new MultipulseInfo(
              "Vendor :",
              mpPathInfoVendor, mpPathInfoVendor, 
              7,
              "Target vendor."));
      
      mpBottomDisplay.add(new MultipulseInfo(
              "Revision :",
              mpPathInfoRev, mpPathInfoRev, 
              7,
              "Target product revision."));
      
    return;
  }


  /**
   * Same layout as displayAvailablePaths but for exportPaths, with item type 1 instead of 2 so the
   * rows offer importing the path.
   */
  public void displayExportPaths(){
     // Assign to table that will be used to display parameters
    Object[] mpBottomTableColumns = new Object[2];
    mpBottomTableColumns[0] = hostPlatformString;
    mpBottomTableColumns[1] = "Excluded Path List";

    mpBottomTableModel.setColumnIdentifiers(mpBottomTableColumns);

 if (multipulseOperatingSystem == 2){
               mpBottomTable.getColumn(mpBottomTableColumns[0]).setPreferredWidth(80);
        mpBottomTable.getColumn(mpBottomTableColumns[1]).setPreferredWidth(120);
} else {
         

        mpBottomTable.getColumn(mpBottomTableColumns[0]).setPreferredWidth(75);
        mpBottomTable.getColumn(mpBottomTableColumns[1]).setPreferredWidth(300);
}

    mpBottomDisplay.add(new MultipulseInfo(
            "Excluded Path Count:",
            exportPathCount, exportPathCount,
            0, 1024,
            5, 3,
            "Count of paths to this target that are excluded (unavailable) for MultiPulse configuration. This item is not directly configurable."));
    int index;
// Counts outside 0..1024 list no paths and only set the error text; exportPaths must hold at least
// exportPathCount strings.
if ((exportPathCount>=0) && (exportPathCount<=1024)) {
    
          for(index=0;index<exportPathCount;index++){
       tempString = new String((String) exportPaths.get(index));
        tempString = modifyDisplayString(1,tempString);


                 mpBottomDisplay.add(new MultipulseInfo(
                        "Excluded Path ID:",
                        (String) exportPaths.get(index),
                        tempString,
                        1,
                        "This path is unavailable (excluded) for MultiPulse configuration. User has option to import (make available) this path for multipulse configuration."));
            } 
    } 
    else {
      descriptionField.setText("Error parsing exclude path list information. ");
      descriptionField.setCaretPosition(0);
      descriptionField.repaint();
    }   
    
  return;
  
  }


/**
 * currentTopDisplay 1 builds the route list and 2 delegates to displayRouteInfo; any other value
 * adds no rows but still copies whatever mpTopDisplay holds into the table.
 */
public void displayTopInfo(int descriptionMode) {
    int index;

if (currentTopDisplay == 1) {
    // Assign to table that will be used to display parameters
    Object[] mpTopTableColumns = new Object[2];
    mpTopTableColumns[0] = hostPlatformString;
    mpTopTableColumns[1] = "Route List";
    
    mpTopTableModel.setColumnIdentifiers(mpTopTableColumns);
 if (multipulseOperatingSystem == 2){        
                   mpTopTable.getColumn(mpTopTableColumns[0]).setPreferredWidth(100);
       mpTopTable.getColumn(mpTopTableColumns[1]).setPreferredWidth(100);
        
        } else {

    mpTopTable.getColumn(mpTopTableColumns[0]).setPreferredWidth(75);
    mpTopTable.getColumn(mpTopTableColumns[1]).setPreferredWidth(300);
    }
    // Count row range is 1..1024, while the loop below is skipped for 0 or out-of-range counts,
    // leaving only this row.
    mpTopDisplay.add(new MultipulseInfo(
            "Total # of Routes :",
            routeCount, routeCount,
            1, 1024,
            5, 3,
            "Number of routes configured on this platform. This item is not directly configurable."));

            if ((routeCount>=1) && (routeCount<=1024)) {
                for(index=0;index<routeCount;index++){
            // Inserts at the loop index, so routeUdevList is not cleared here and entries from
            // earlier refreshes shift right; routeList must hold at least routeCount items.
            routeUdevList.add(index, routeList.get(index));
                 mpTopDisplay.add(new MultipulseInfo(
                        "Route Device:",
                        (String) routeList.get(index),
                        (String) routeUdevList.get(index),
                        4,
                        "MultiPulse route identifier. Select one of the below checkboxes to perform action described. Click on 'apply' button as verification"));
            } 
           }
    
} else if (currentTopDisplay == 2) {
   displayRouteInfo();
 }   
// One array is reused for every row; this relies on addRow copying the values into the model.
Object[] rowEntry = new Object[2];
    for (int i = 0; i < mpTopDisplay.size(); i++) {
        rowEntry[0] = mpTopDisplay.get(i);
        rowEntry[1] = ((MultipulseInfo) mpTopDisplay.get(i)).getDisplayString();
        mpTopTableModel.addRow(rowEntry);
    } 
  return;
  
  
  }


/**
 * Bottom display codes: 3 and 5 show excluded paths, 4 and 6 target excluded paths, 7 route
 * control, 8 path status, 9 path info; other codes add no rows.
 */
public void displayBottomInfo(int descriptionMode) {
    
if (currentBottomDisplay == 3) {
   displayExportPaths();
} else if (currentBottomDisplay == 4) {
  displayTargetExportPaths();
}else if (currentBottomDisplay == 5) {
   displayExportPaths();
}else if (currentBottomDisplay == 6) {
   displayTargetExportPaths();
}else if (currentBottomDisplay == 7) {
   displayRouteCntrl();
}else if (currentBottomDisplay == 8) {
   displayPathStatus();
}else if (currentBottomDisplay == 9) {
   displayPathInfo();
}

Object[] rowEntry = new Object[2];
    for (int i = 0; i < mpBottomDisplay.size(); i++) {
        rowEntry[0] = mpBottomDisplay.get(i);
        rowEntry[1] = ((MultipulseInfo) mpBottomDisplay.get(i)).getDisplayString();
        mpBottomTableModel.addRow(rowEntry);
    } 
  return;
  
  }



  /**
   * displayTarget 1 rebuilds the top table, 2 the bottom, 3 both; descriptionMode 1 also rewrites
   * the description text from the resulting column headers.
   */
  public void RefreshMpDisplay(int descriptionMode, int displayTarget) {
      // Held true for the whole rebuild so code watching this flag can tell the table rows are
      // being replaced; it is reset only at the end, so an exception in between leaves it true.
      dontUpdateParamTable = true;
    int i;

    if (displayTarget == 3 || displayTarget == 1) {
                
       // Clear Top display paramter table.
      int rowCount = mpTopTableModel.getRowCount();
      // Always removes row 0 and counts from the size taken before the loop, because removeRow
      // shifts the remaining rows up; indexing by i would skip every other row.
      for (i = 0; i < rowCount; i++) {
          mpTopTableModel.removeRow(0);}
      // The backing list is cleared together with the model, since displayTopInfo appends to it
      // and then copies every entry into the table.
      mpTopDisplay.clear();
        
        // Display new top table contents 
        displayTopInfo(descriptionMode);
    }
    if (displayTarget == 3 || displayTarget == 2) {
        // Clear bottom display paramter table.
        int rowCount = mpBottomTableModel.getRowCount();
        for (i = 0; i < rowCount; i++) {
            mpBottomTableModel.removeRow(0);}
        mpBottomDisplay.clear();
   
        // Display new bottom table contents 
        displayBottomInfo( descriptionMode);
    }

    // Some additional descriptions
    if (descriptionMode == 1) {
 // The header text must be read after displayBottomInfo, because the display methods replace the
 // column identifiers.
 if (currentTopDisplay == 2 && routePathCount == 0) {
            // Selected LUN has no route paths.
            Object[] topTableColumn = new Object[2];
            // Both names come from the bottom table here, since this message describes only the
            // bottom display.
            topTableColumn[0] = mpBottomTable.getColumnName(0);
            topTableColumn[1] = mpBottomTable.getColumnName(1);
            descriptionField.setText("Top display indicates selected LUN is NOT configured as MultiPulse route. Bottom display is the " + topTableColumn[1] + " for " + topTableColumn[0] + ". Choose a parameter from bottom display for MultiPulse configuration options or select from button options presented below.");
            descriptionField.setCaretPosition(0);
            descriptionField.repaint();
        } else {
            // Help with parse the table column headers
            Object[] topTableColumn = new Object[2];
            topTableColumn[0] = mpTopTable.getColumnName(0);
            topTableColumn[1] = mpTopTable.getColumnName(1);
            Object[] bottomTableColumn = new Object[2];
            bottomTableColumn[0] = mpBottomTable.getColumnName(0);
            bottomTableColumn[1] = mpBottomTable.getColumnName(1);
            descriptionField.setText("Top display is the " + topTableColumn[1] + " for " + topTableColumn[0] + ". Bottom display is the " + bottomTableColumn[1] + " for " + bottomTableColumn[0] + ". Choose a parameter from either display for MultiPulse configuration options or select from button options presented below.");
            descriptionField.setCaretPosition(0);
            descriptionField.repaint();
        }
    }

dontUpdateParamTable = false;
return;
}

}
