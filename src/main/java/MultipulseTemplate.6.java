import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.StringTokenizer;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class MultipulseTemplate extends JPanel implements Serializable
{     
    // Lists for each displayable group
    public int          importRoutePathCount ;                  // Number of ROUTE PATHS
    public int          exportRoutePathCount ;
    public int          importPathCount ;               
    public int          exportPathCount ;
    public int          routeCount ;
    public int          routePathCount ;

    public String       routeIdString ;
    public String       routeUdevIdString;
    public int          heartbeatInterval;
    public int          heartbeatFailoverInterval;
    public String       importRoutePathList ;
    public String       exportRoutePathList ;
    public String       importPathList ;               
    public String       exportPathList ;
    public String       totRouteList ;

    public ArrayList    routePathList ;
    public ArrayList    routeList ;
    public ArrayList    routeUdevList;
    public ArrayList    exportPaths ;
    public ArrayList    importPaths ;
    public ArrayList    exportRoutePaths ;
    public ArrayList    importRoutePaths ;

    public boolean      mpRouteCntrlAutoFailback ;
    public boolean      mpRouteCntrlInquiryHeartbeat ;
    public boolean      mpRouteCntrlFailoverAbortTaskSet ;
    public boolean      mpRouteCntrlFailoverLunReset ;
    public boolean      mpRouteCntrlFailoverTgtReset ;
    public boolean      mpRouteCntrlOptimized ;

    public boolean      mpControlInfo;
    public boolean      mpPathInfo;

    public int mpCreateRouteControlType;  
    public int mpCreateRoutePathCount;  
    /**
     * Holds up to four route path ids. Index 0 is the primary path set by clearCreateRouteFields.
     */
    public String[] mpCreateRoutePath = new String[4];
    public int mpCreateRouteAutoFailback;  
    public int mpCreateRouteInquiryHeartbeat;  
    public int mpCreateRouteOnFailbackIssue;
    public int mpCreateRoutePathOneRatio;  
    public int mpCreateRoutePathTwoRatio;
    public int mpCreateRoutePathThreeRatio;  
    public int mpCreateRoutePathFourRatio;  
    public int mpCreateRouteOptimized;  


    public boolean userCancelledTrafficRatioDialog;
    public boolean userCancelledCreateRouteDialog;
    public boolean invalidPathCountCreateRoute;

    /**
     * Parallel to routePathsLength: slot i holds the bytes of route path i, for up to four paths.
     */
    public byte[][]  routePathsByteArray = new byte[4][];  
    public int[]  routePathsLength = new int[4];  
    public int    routePathNumber;  
    public int    routePathTrafficRatioPercentage;

    public int           mpRoutePathState;
    /**
     * Derived from mpRoutePathState, false only when the state is 5.
     */
    public boolean       mpBoolRoutePathState; 
    public int           mpPathInfoPort ; 
    public int           mpPathInfoBus ; 
    public int           mpPathInfoTarget ; 
    public int           mpPathInfoLun ; 
    public int           callStatus;

    public String        mpPathInfoVendor ; 
    public String        mpPathInfoProduct ; 
    public String        mpPathInfoRev ; 

    private String tempString;
    private String tempString2;
    private String availPathString;
    private String hostPlatformString;
    public  String jniRouteIdString;
    private String displayPathIdString;
    
    public  int    mpRoutePathErrorCount;
    public  int    mpRoutePathQueueFullCount;
    public  int    mpRoutePathTotalCmdCount;
    public  int    mpRoutePathTotalCmplCount;
    //Phase2 Fields
    public  int    mpRoutePathActiveCount;
    public  int    mpRoutePathQueueDepth;
    public  int    mpRoutePathRatioCount;
    public  int    mpRoutePathFlags;
    public  int    mpRoutePathFailoverBitMask;

    public  int    mpPathStatusMask;
    public  int    mpRouteControlMask;
    public  int    mpTargetNumber;
    public  int    mpLunNumberOs;
    public  int    mpLunAdapterNumber;

    public MultipulseTemplate multipulseTemplate;
    private JDialog dialog;
    private JDialog ratioDialog;
    private MultipulseDialog createRouteDialog;
    private TrafficRatioDialog trafficRatioDialog;
    private JDialog heartbeatDialog;
    private HeartbeatIntervalDialog heartbeatIntervalDialog;
    private JTable mpTopTable;
    private DefaultTableModel mpTopTableModel;
    private JTable mpBottomTable;
    private DefaultTableModel mpBottomTableModel;

    private HBAnyware hBAnyware;
    private RmStub rmapi;
    private int currentlySelectedRow;
    private int currentlyActiveTable;
    private MpIntegerDocument mpDocument;
    /**
     * One of the MPL_*_PLATFORM values. It decides, among other things, whether exported path
     * names are shortened.
     */
    public  int     multipulseOperatingSystem = 0;
    private ArrayList mpTopDisplay;
    private ArrayList mpBottomDisplay;
    private int currentTopDisplay = 0; 
    private int currentBottomDisplay = 0;
    public boolean pathIsMpRoute;
    public  int     primaryPathNum = 0;   
    // Indicates if information Displayed is Platform or View mode
    public boolean displayModePlatform;
    public boolean syncDisplayMode;
    private float  pointSize;
    private Font font;
    private Font fontbig;
    private Dimension dimension; 

    // mpDisplayScreen
    public static final int MPL_DISPLAY_SCREEN_TOP     = 1;
    public static final int MPL_DISPLAY_SCREEN_BOTTOM  = 2;	       		
    public static final int MPL_DISPLAY_SCREEN_TOP_AND_BOTTOM = 3;	       		
    //
    // mpPlatform
    public static final int MPL_WINDOWS_MULTIPULSE_PLATFORM      = 1;
    public static final int MPL_LINUX_MPULSE_PHASE1_PLATFORM     = 2;
    public static final int MPL_LINUX_MPULSE_KERNEL_2_4_PHASE2   = 3; 
    public static final int MPL_LINUX_MPULSE_KERNEL_2_6_PHASE2   = 4; 
    public static final int MPL_SOLARIS_MULTIPULSE_PLATFORM      = 5;
    //
    // mpPathStateMask
    public static final int MPL_PATH_STATUS_MASK_STATE           = 0x00000001;
    public static final int MPL_PATH_STATUS_MASK_ERROR_COUNT     = 0x00000002;
    public static final int MPL_PATH_STATUS_MASK_QUEUE_FULL_CNT  = 0x00000004;
    public static final int MPL_PATH_STATUS_MASK_TOTAL_CMD_CNT   = 0x00000008;
    public static final int MPL_PATH_STATUS_MASK_TOTAL_COMP_CNT  = 0x00000010;
    //
    // mpRouteCtrl HbaInfo bit masks 
    public static final int MPL_ROUTE_CONTROL_MASK_TYPE          = 0x00000001;
    public static final int MPL_ROUTE_CONTROL_MASK_AUTOFAILBACK  = 0x00000010;
    public static final int MPL_ROUTE_CONTROL_MASK_HEARTBEAT     = 0x00000040;
    public static final int MPL_ROUTE_CONTROL_MASK_FO_ABORT_TASK = 0x00000080;
    public static final int MPL_ROUTE_CONTROL_MASK_FO_LUN_RESET  = 0x00000100;
    public static final int MPL_ROUTE_CONTROL_MASK_FO_TGT_RESET  = 0x00000200;
    public static final int MPL_ROUTE_CONTROL_MASK_CFG_OPTIMIZED = 0x00000400;


    // setModifyStatusOnStrings
    public static final int STRING_MODIFY       = 1;
    public static final int STRING_UNMODIFY     = 2;

    // Display screen identifiers
    public static final int MPL_DISPLAY_SCREEN_ROUTE_LIST             = 0x01;
    public static final int MPL_DISPLAY_SCREEN_ROUTE_PATH_LIST        = 0x02;
    public static final int MPL_DISPLAY_SCREEN_AVAIL_PATH_LIST        = 0x03;
    public static final int MPL_DISPLAY_SCREEN_TARGET_AVAIL_PATH_LIST = 0x04;
    public static final int MPL_DISPLAY_SCREEN_EXPORTED_PATH_LIST     = 0x05;
    public static final int MPL_DISPLAY_SCREEN_TARGET_EXPORTED_PATH_LIST = 0x06;
    public static final int MPL_DISPLAY_SCREEN_ROUTE_CNTRL            = 0x07;
    public static final int MPL_DISPLAY_SCREEN_PATH_STATUS            = 0x08;
    public static final int MPL_DISPLAY_SCREEN_PATH_INFO              = 0x09;

    //Begin Multipulse
    public static final int MPL_RM_STATUS_ERROR_NOT_SUPPORTED     	    = 0x00000002;
    public static final int MPL_STATUS_ERROR_ILLEGAL_INDEX        	    = 0x00000006;
    public static final int MPL_RM_STATUS_ERROR_CONF_FILE_WRITE   	    = 0x0000009f;
    public static final int MPL_RM_STATUS_ERROR__MPULSE_DISABLED 	    = 0x00000010;
    public static final int MPL_RM_STATUS_ERROR_PATH_BUSY         	    = 0x0000000A;
    public static final int MPL_RM_STATUS_ERROR_INACTIVE_CONTROLLER    = 0x00000008;
    public static final int RM_STATUS_ERROR_ROUTE_PATH0_TARGET_NOT_BOUND = 0x0000008C;
    public static final int RM_STATUS_ERROR_ROUTE_PATH1_TARGET_NOT_BOUND = 0x0000008D;
    public static final int RM_STATUS_ERROR_ROUTE_PATH2_TARGET_NOT_BOUND = 0x0000008E;
    public static final int RM_STATUS_ERROR_ROUTE_PATH3_TARGET_NOT_BOUND = 0x0000008F;
    public static final int RM_STATUS_ERROR_MPULSE_TARGET_PERSBINDING_TYPE = 0x00000090;
    public static final int RM_STATUS_ERROR_MPULSE_CURRENT_PERSBINDING_TYPE= 0x00000091;
    //End Multipulse

    private MultipulseInfo currentlySelectedTopParam;
    private MultipulseInfo currentlySelectedBottomParam;

    private boolean dontUpdateParamTable; 
    private JTree tree;
    private Color colorRed;
    private Color colorBlack;

   ////////////////////////////////////////////////////////////////////
   // Read-only table model for the parameter tables
    class ParamTableModel extends DefaultTableModel
    {
        /**
         * Every cell is read-only. Values change only through the dedicated editing field, not
         * in-table.
         */
        public boolean isCellEditable(int row, int column)
        {
            return false;
        }
    }
   ////////////////////////////////////////////////////////////////////
   // Cell renderer for the parameter tables
    class ParamTableRenderer extends DefaultTableCellRenderer 
    { 
        public Component getTableCellRendererComponent(JTable table, Object value, 
            boolean isSelected, boolean hasFocus, int row, int column) 
        { 
            Component tmpComponent = 
               super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

                 // Column 0 of every row must hold a DriverParam, whatever column is being
                 // rendered. Any other object there throws ClassCastException.
                 DriverParam param = (DriverParam)(((DefaultTableModel)table.getModel()).getValueAt(row,0));

                 // Now, set fore/background colors for param cell....
                 if(param.hasChanged()) 
                   tmpComponent.setForeground(Color.red);
                 else
                   tmpComponent.setForeground(param.getColor());

                 // The background is set on both branches because the renderer component is reused
                 // across cells, and a color left over from a previous cell would otherwise carry
                 // over.
                 if(isSelected) 
                    tmpComponent.setBackground(Color.lightGray);
                 else 
                    tmpComponent.setBackground(Color.white);
             return tmpComponent; 
        } 
    }

   ////////////////////////////////////////////////////////////////////
   // Document that accepts only integer input
    class MpIntegerDocument extends PlainDocument 
    {
        /**
         * Each inserted chunk must itself parse as an int, or it is rejected whole with a beep. A
         * lone "-" and pasted text like "12a" are refused, while "42" pasted at once is accepted.
         */
        public void insertString(int offset, String  Input, AttributeSet attr) throws BadLocationException 
        {
            try 
            {
                Integer.parseInt(Input);
            } 
            catch(Exception Ex) 
            {
                Toolkit.getDefaultToolkit().beep();
                return;
            }
            // The chunk is inserted first, so the full field text parsed next already includes it.
            super.insertString(offset, Input, attr);
            // The whole field value, not just the inserted chunk, is pushed into the selected
            // bottom parameter. currentlySelectedBottomParam must be set before any typing reaches
            // this document.
            currentlySelectedBottomParam.setMultipulseInfo(Integer.parseInt(bigNumericField.getText()));
            applyButton.setEnabled(true);
        }

        public void remove(int offset, int len) throws BadLocationException
        {
            // After a removal the field may be empty or hold text that no longer parses. In that
            // case the parameter keeps its last value and apply stays as it was.
            super.remove(offset, len);
            try
            {
                currentlySelectedBottomParam.setMultipulseInfo(Integer.parseInt(bigNumericField.getText()));
                applyButton.setEnabled(true);
            }
            catch (Exception Ex)
            { }
        }

    }
   ////////////////////////////////////////////////////////////////////
   // SetTargetMpPathStatus()
   public void SetTargetMpPathStatus(
        int mpRoutePathState, 
        int mpRoutePathErrorCount,
        int mpRoutePathQueueFullCount,
        int mpRoutePathTotalCmdCount,
        int mpRoutePathTotalCmplCount,
        int mpRoutePathActiveCount,
        int mpRoutePathQueueDepth,
        int mpRoutePathRatioCount,
        int mpRoutePathFlags,
        int mpRoutePathFailoverBitMask )
   {
       // This marks path data as pending for the next sync. The raw values are stored unchanged.
       mpPathInfo =  true; 
       this.mpRoutePathState = mpRoutePathState;
        // A raw state of 5 is the only value that maps to false. Every other value, including 0
        // and negatives, maps to true.
        if (mpRoutePathState == 5 )
           mpBoolRoutePathState = false;
        else
           mpBoolRoutePathState = true;

       this.mpRoutePathErrorCount = mpRoutePathErrorCount;
       this.mpRoutePathQueueFullCount = mpRoutePathQueueFullCount;
       this.mpRoutePathTotalCmdCount   = mpRoutePathTotalCmdCount;
       this.mpRoutePathTotalCmplCount  = mpRoutePathTotalCmplCount;
       //Phase2 Fields
       this.mpRoutePathActiveCount = mpRoutePathActiveCount;
       this.mpRoutePathQueueDepth = mpRoutePathQueueDepth;
       this.mpRoutePathRatioCount = mpRoutePathRatioCount;
       this.mpRoutePathFlags = mpRoutePathFlags;
       this.mpRoutePathFailoverBitMask = mpRoutePathFailoverBitMask;
       

   }
   ////////////////////////////////////////////////////////////////////
   // SetTargetMpPathInfo()
   public void SetTargetMpPathInfo(
        String  mpPathInfoVendor, 
        String  mpPathInfoProduct, 
        String  mpPathInfoRev,
        int    mpPathInfoPort,
        int    mpPathInfoBus,
        int    mpPathInfoTarget,
        int    mpPathInfoLun) 
   {
       // Shares the pending flag with SetTargetMpPathStatus, and one sync delivers both sets of
       // fields.
       mpPathInfo =  true;

       this.mpPathInfoPort   = mpPathInfoPort;
       this.mpPathInfoBus    = mpPathInfoBus;
       this.mpPathInfoTarget = mpPathInfoTarget;
       this.mpPathInfoLun    = mpPathInfoLun;

       this.mpPathInfoVendor     = mpPathInfoVendor;
       this.mpPathInfoProduct    = mpPathInfoProduct;
       this.mpPathInfoRev        = mpPathInfoRev;
   }
   ////////////////////////////////////////////////////////////////////
   // setTargetMpRouteCntrl()
   public void SetTargetMpRouteCntrl(
            String   routeIdString, 
        int   mpCreateRouteControlType,
        int   autoFailback, 
        int   inquiryHeartbeat,
        int   failoverAbortTaskSet,
        int   failoverLunReset,
        int   failoverTgtReset,
        int   mpCreateRoutePathOneRatio,
        int   mpCreateRoutePathTwoRatio,
        int   mpCreateRoutePathThreeRatio,
        int   optimized
   ) 
   {
       // This marks route-control data as pending. sync gives it priority over path data.
       mpControlInfo     =  true; 
       this.routeIdString = routeIdString;
       this.mpCreateRouteControlType = mpCreateRouteControlType;
       // Each flag below is true for any nonzero value, not just 1. For example, 2 or -1 also
       // enable it.
       if (autoFailback == 0)
         mpRouteCntrlAutoFailback = false;
      else
         mpRouteCntrlAutoFailback = true; 

       if (inquiryHeartbeat == 0)
           mpRouteCntrlInquiryHeartbeat = false;
       else
           mpRouteCntrlInquiryHeartbeat = true;

       if (failoverAbortTaskSet  == 0 ) 
          mpRouteCntrlFailoverAbortTaskSet = false;
       else 
          mpRouteCntrlFailoverAbortTaskSet = true;

       if (failoverLunReset  == 0 ) 
          mpRouteCntrlFailoverLunReset = false;
       else 
          mpRouteCntrlFailoverLunReset = true;

       if (failoverTgtReset  == 0 ) 
          mpRouteCntrlFailoverTgtReset = false;
       else 
          mpRouteCntrlFailoverTgtReset = true;


       if( optimized == 0) 
           mpRouteCntrlOptimized = false;
       else 
           mpRouteCntrlOptimized = true;


       // Ratio values are only taken for control type 2
     if (this.mpCreateRouteControlType == 2)
     {
           this.mpCreateRoutePathOneRatio = mpCreateRoutePathOneRatio;  
           this.mpCreateRoutePathTwoRatio = mpCreateRoutePathTwoRatio;  
           this.mpCreateRoutePathThreeRatio = mpCreateRoutePathThreeRatio;  
     }
   }
   ////////////////////////////////////////////////////////////////////
   // SetMpRoutePathInfo()
   public void SetMpRoutePathInfo ( 
                    int     multipulseOperatingSystem,
                    int     importRoutePathCount,        
                    String  importRoutePathList,        
                    int     exportRoutePathCount,        
                    String  exportRoutePathList         )
   {
      // The lists are emptied first. If a token count does not match its declared count, that list
      // stays empty, not half-filled.
      importRoutePaths.clear();
      exportRoutePaths.clear();
      this.multipulseOperatingSystem = multipulseOperatingSystem;
      this.importRoutePathCount = importRoutePathCount;
      this.exportRoutePathCount = exportRoutePathCount;
      this.importRoutePathList = importRoutePathList;
      this.exportRoutePathList = exportRoutePathList;
      displayModePlatform = false;
      syncDisplayMode = true;

        // Tokens are split on spaces and commas, and runs of either count as one separator.
        // "scsi5, scsi6" gives two tokens. A null list string makes StringTokenizer throw
        // NullPointerException.
        StringTokenizer tempStringTokenizer = new StringTokenizer ( importRoutePathList, " ," );
        // Possible RT Path List: { "scsi5, scsi6, scsi7" }
        if ( tempStringTokenizer.countTokens() == importRoutePathCount )
        {
            int Index = 0;
            while (tempStringTokenizer.hasMoreTokens())
            {
                // Index always equals the current size here, so add(Index, …) appends in token
                // order.
                importRoutePaths.add( Index, (String)tempStringTokenizer.nextToken());
                Index++;
            }
        }
        tempStringTokenizer = new StringTokenizer ( exportRoutePathList, " ," );
        // Possible Exported Path List: { "[/dev/sdA][pci – 3,2][4200000][0]  [/dev/sdB][pci – 3,2][4200010][0] [/dev/sdC][pci – 3,2][4200020][0]" }
        if ( tempStringTokenizer.countTokens() == exportRoutePathCount )
        {
            int Index = 0;
            while (tempStringTokenizer.hasMoreTokens())
            {
                exportRoutePaths.add( Index, (String)tempStringTokenizer.nextToken());
                Index++;
            }
        }
   }
    ////////////////////////////////////////////////////////////////////
    public void setCallStatus(int callStatus)
    {
        this.callStatus = callStatus;
    }

   public int getCallStatus()
   {
      return callStatus;
   }
    ////////////////////////////////////////////////////////////////////
    // SetTargetMpPlatPathListInfo ()
    public void SetTargetMpPlatPathListInfo ( int multipulseOperatingSystem,
                                              int importPathCount,
                                              String importPathList,
                                              int exportPathCount,
                                              String exportPathList              ) 
    {
      this.importPathCount = importPathCount;
      this.exportPathCount = exportPathCount;
      this.importPathList = importPathList;
      this.exportPathList = exportPathList;
      importPaths.clear();
      exportPaths.clear();
      this.multipulseOperatingSystem = multipulseOperatingSystem;
      // Platform mode is set here, while SetMpRoutePathInfo sets view mode. syncDisplayMode makes
      // the next sync carry the mode across.
      displayModePlatform = true;
      syncDisplayMode = true;
      // Platform path lists are never MP routes, so the flag is reset on every platform update.
      pathIsMpRoute = false;

        // Same parsing rule as the route-path lists: split on space and comma, accept only an
        // exact count match, otherwise leave the list empty.
        StringTokenizer tempStringTokenizer = new StringTokenizer ( importPathList, " ," );

        // Possible List: { "scsi5, scsi6, scsi7" }
        if ( tempStringTokenizer.countTokens() == importPathCount )
        {
            int Index = 0;
            while (tempStringTokenizer.hasMoreTokens() )
            {
                importPaths.add( Index, (String)tempStringTokenizer.nextToken());
                Index++;
            }
        }

        tempStringTokenizer = new StringTokenizer ( exportPathList, " ," );

        // Possible List: { "[/dev/sdA][4200000][0] [/dev/sdB][4200010][0] [/dev/sdC][4200020][0]" }
        if ( tempStringTokenizer.countTokens() == exportPathCount )
        {
            int Index = 0;
            while (tempStringTokenizer.hasMoreTokens() )
            {
                exportPaths.add( Index, (String)tempStringTokenizer.nextToken());
                Index++;
            }
            // On Windows, shorten 50-character path names by cutting out 12 characters before the last 4
            if (multipulseOperatingSystem == MPL_WINDOWS_MULTIPULSE_PLATFORM)
            {
                // This loop runs only after the token count has matched exportPathCount, so every
                // index below that count exists in exportPaths.
                for (int i=0; i < exportPathCount; i++)
                {
                    int  LIndex =  ((String)exportPaths.get(i)).length();
                    if (LIndex == 50)
                    {
                        exportPaths.set( i, ((String)exportPaths.get(i)).substring(0, LIndex - 16) + 
                                        ((String)exportPaths.get(i)).substring(LIndex - 4, LIndex) );
                    }
                }
            }
        }
    }

   ////////////////////////////////////////////////////////////////////
   // Copies the pending information of this template into the given template
   //
   public void sync(MultipulseTemplate tmplTgt)
   {
        // syncDisplayMode is a one-shot flag: the display mode is copied once per
        // SetMpRoutePathInfo or SetTargetMpPlatPathListInfo call, then cleared here so later syncs
        // leave the target's mode alone.
        if (syncDisplayMode)
        {
            syncDisplayMode = false;
            tmplTgt.displayModePlatform = this.displayModePlatform;
        }
       // Only one group is copied per call. Pending route-control data wins over pending path
       // data, and path lists are copied only when neither flag is set. If both flags are set, a
       // second sync is needed to copy the path data.
       if (mpControlInfo)
       {
           tmplTgt.mpCreateRouteControlType = this.mpCreateRouteControlType ;
           tmplTgt.mpRouteCntrlAutoFailback = this.mpRouteCntrlAutoFailback ;
           tmplTgt.mpRouteCntrlInquiryHeartbeat = this.mpRouteCntrlInquiryHeartbeat ;
           tmplTgt.mpRouteCntrlFailoverAbortTaskSet = this.mpRouteCntrlFailoverAbortTaskSet ;
           tmplTgt.mpRouteCntrlFailoverLunReset = this.mpRouteCntrlFailoverLunReset ;
           tmplTgt.mpRouteCntrlFailoverTgtReset = this.mpRouteCntrlFailoverTgtReset ;

           tmplTgt.mpRouteCntrlOptimized = this.mpRouteCntrlOptimized;

           // Clearing the flag marks the control data as delivered, so the next sync falls through
           // to the path-info or list branch.
           mpControlInfo =  false; 
       }
       else if (mpPathInfo)
       {
           // The flag is cleared before copying. The status fields and the vendor, product,
           // revision and port, bus, target and LUN fields set by SetTargetMpPathStatus and
           // SetTargetMpPathInfo go out together.
           mpPathInfo = false; 
           tmplTgt.mpRoutePathState          = this.mpRoutePathState;
           tmplTgt.mpBoolRoutePathState    = this.mpBoolRoutePathState;
           tmplTgt.mpRoutePathErrorCount     = this.mpRoutePathErrorCount;
           tmplTgt.mpRoutePathQueueFullCount = this.mpRoutePathQueueFullCount;
           tmplTgt.mpRoutePathTotalCmdCount  = this.mpRoutePathTotalCmdCount;
           tmplTgt.mpRoutePathTotalCmplCount = this.mpRoutePathTotalCmplCount;
           //Phase2 Fields
           tmplTgt.mpRoutePathActiveCount = this.mpRoutePathActiveCount;
           tmplTgt.mpRoutePathQueueDepth = this.mpRoutePathQueueDepth;
           tmplTgt.mpRoutePathRatioCount = this.mpRoutePathRatioCount;
           tmplTgt.mpRoutePathFlags = this.mpRoutePathFlags;
           tmplTgt.mpRoutePathFlags = this.mpRoutePathFlags;
           tmplTgt.mpRoutePathFailoverBitMask = this.mpRoutePathFailoverBitMask;
           
           tmplTgt.mpPathInfoPort     = this.mpPathInfoPort;
           tmplTgt.mpPathInfoBus      = this.mpPathInfoBus;
           tmplTgt.mpPathInfoTarget   = this.mpPathInfoTarget;
           tmplTgt.mpPathInfoLun      = this.mpPathInfoLun;

           tmplTgt.mpPathInfoVendor           = this.mpPathInfoVendor;
           tmplTgt.mpPathInfoProduct          = this.mpPathInfoProduct;
           tmplTgt.mpPathInfoRev              = this.mpPathInfoRev;
       }
       else 
       {
        // This list branch runs whenever no control or path info is pending. The target gets fresh
        // String and ArrayList objects, so later clear or add calls on this template's lists do
        // not change the target's lists. new String(null) and new ArrayList(null) throw
        // NullPointerException, so every string and list field copied here must be non-null first.
        tmplTgt.exportRoutePathCount       = this.exportRoutePathCount               ;
        tmplTgt.importRoutePathCount       = this.importRoutePathCount               ;               
        tmplTgt.importPathCount            = this.importPathCount                    ;               
        tmplTgt.exportPathCount            = this.exportPathCount                    ;
        tmplTgt.routeCount                 = this.routeCount                         ;
        tmplTgt.routePathCount             = this.routePathCount                     ;
        tmplTgt.primaryPathNum             = this.primaryPathNum;

        tmplTgt.routeUdevIdString               = new String ( this.routeUdevIdString ) ;
        tmplTgt.routeIdString                   = new String ( this.routeIdString     ) ;
        tmplTgt.totRouteList               = new String ( this.totRouteList      );
        tmplTgt.importPathList             = new String ( this.importPathList    );
        tmplTgt.exportPathList             = new String ( this.exportPathList    );
        tmplTgt.importRoutePathList        = new String ( this.importRoutePathList    );
        tmplTgt.exportRoutePathList        = new String ( this.exportRoutePathList    );
        tmplTgt.routeList                  = new ArrayList ( this.routeList           );
        tmplTgt.routePathList              = new ArrayList ( this.routePathList       );
        tmplTgt.routeUdevList               = new ArrayList ( this.routeUdevList );
        tmplTgt.exportPaths                = new ArrayList ( this.exportPaths         );
        tmplTgt.importPaths                = new ArrayList ( this.importPaths         );
        tmplTgt.exportRoutePaths           = new ArrayList ( this.exportRoutePaths    );
        tmplTgt.importRoutePaths           = new ArrayList ( this.importRoutePaths    );
        tmplTgt.heartbeatInterval          = this.heartbeatInterval;
        tmplTgt.heartbeatFailoverInterval  = this.heartbeatFailoverInterval;
        tmplTgt.pathIsMpRoute              = this.pathIsMpRoute;
        }
   }
   ////////////////////////////////////////////////////////////////////////////////////    
   private void clearCreateRouteFields( String routeUdevIdString )
   {
       // Defaults for a new route: control type 1, one path that is the given udev id, blank
       // placeholders for paths 2–4, auto failback on, heartbeat off, all four ratios 1, and
       // optimized on.
       mpCreateRouteControlType =   1  ;
       mpCreateRoutePathCount = 1;
       mpCreateRoutePath[0] = routeUdevIdString;
       // The unused slots hold a single space rather than null, so they can be read as strings
       // without null checks.
       mpCreateRoutePath[1] = " ";
       mpCreateRoutePath[2] = " ";
       mpCreateRoutePath[3] = " ";

       mpCreateRouteAutoFailback    = 1             ;  
       mpCreateRouteInquiryHeartbeat = 0 ;
       mpCreateRouteOnFailbackIssue = 0; 
       mpCreateRoutePathOneRatio         =   1   ; 
       mpCreateRoutePathTwoRatio         =   1   ;
       mpCreateRoutePathThreeRatio       =   1   ;
       mpCreateRoutePathFourRatio       =   1   ;

       mpCreateRouteOptimized            =   1   ;

       // The cancel and invalid-count flags are reset so a previous dialog's outcome cannot leak
       // into this one.
       userCancelledCreateRouteDialog = false;
       userCancelledTrafficRatioDialog= false;
       invalidPathCountCreateRoute = false;
   }

    ///////////////////////////////////////////////////////////////////////////////////
    private void clearUnknownFields(HbaInfo hbaInfo) 
    {
    }

}
