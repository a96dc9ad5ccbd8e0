/*
 * Holds display and window options: grouping flags, tool tips, frame position and size, maximized
 * state, splitter position, iSCSI display flags and three collapse modes. String keys paired with
 * index constants name the options, and the static buildOptionLine overloads turn a key and a
 * value into a "key:value" text line. Values are set through the two constructors, SetRMOptions,
 * setDefaults or sync from another instance, and are read back through the getters.
 */
import java.io.Serializable;

/**
 * Used to hold RaidModeler Option settings/values.
 */
public class RMOptions implements Serializable {

    private boolean groupByHostName;
    private boolean groupByFabricAddress;
    private boolean groupByVport;
    private boolean localHBAsOnly;
    private boolean advancedMode;
    private boolean toolTips;
    private int frameHeight;
    private int frameWidth;
    private int screenPosX;
    private int screenPosY;
    private boolean frameMaximized;
    private double  mainSplitterPosition;
	private int callStatus;
    /**
     * The iSCSI flags stay false unless sync copies values in from another object, while the
     * collapse modes are set to 5 by both constructors, SetRMOptions and setDefaults.
     */
    private boolean displayIscsiNames;
    private boolean displayIscsiAlias;
    private int collapseModeHost;
    private int collapseModeVport;
    private int collapseModeFabric;
    
    /**
     * Each key has an index constant in the same declaration order, 0 to 21, so KEY_FRAME_WIDTH
     * pairs with IDX_FRAME_WIDTH, which is 8. Keys for tool bar, status bar, host groups, host
     * group and demo mode have no matching field in this class.
     */
    static final public String  KEY_GROUP_BY_HOST   = "GroupByHost";
    static final public String  KEY_GROUP_BY_FABRIC = "GroupByFabric";
    static final public String  KEY_GROUP_BY_VPORT  = "GroupByVport";
    static final public String  KEY_LOCAL_HBAS_ONLY = "LocalHBAsOnly";
    static final public String  KEY_ADVANCED_MODE   = "AdvancedMode";
    static final public String  KEY_TOOL_TIPS       = "ToolTips";
    static final public String  KEY_SCREEN_POS_X    = "ScreenPosX";
    static final public String  KEY_SCREEN_POS_Y    = "ScreenPosY";
    static final public String  KEY_FRAME_WIDTH     = "FrameWidth";
    static final public String  KEY_FRAME_HEIGHT    = "FrameHeight";
    static final public String  KEY_FRAME_MAXIMIZED = "FrameMaximized";
    static final public String  KEY_MAIN_SPLITTER_POSITION = "MainSplitterPosition";
    static final public String  KEY_SHOW_TOOL_BAR   = "ShowToolBar";
    static final public String  KEY_SHOW_STATUS_BAR = "ShowStatusBar";
    static final public String  KEY_DISPLAY_ISCSI_NAME = "DisplayIscsiName";
    static final public String  KEY_DISPLAY_ISCSI_ALIAS = "DisplayIscsiAlias";    
    static final public String  KEY_SHOW_HOST_GROUPS = "ShowHostGroups";    
    static final public String  KEY_HOST_GROUP      = "HostGroup";
    static final public String  KEY_COLLAPSE_MODE_HOST = "CollapseModeHost";
    static final public String  KEY_COLLAPSE_MODE_FABRIC = "CollapseModeFabric";
    static final public String  KEY_COLLAPSE_MODE_VPORT = "CollapseModeVport";
    static final public String  KEY_DEMO_MODE 		= "DemoMode";

    static final public int     IDX_GROUP_BY_HOST           = 0;
    static final public int     IDX_GROUP_BY_FABRIC         = 1;
    static final public int     IDX_GROUP_BY_VPORT          = 2;
    static final public int     IDX_LOCAL_HBAS_ONLY         = 3;
    static final public int     IDX_ADVANCED_MODE           = 4;
    static final public int     IDX_TOOL_TIPS               = 5;
    static final public int     IDX_SCREEN_POS_X            = 6;
    static final public int     IDX_SCREEN_POS_Y            = 7;
    static final public int     IDX_FRAME_WIDTH             = 8;
    static final public int     IDX_FRAME_HEIGHT            = 9;
    static final public int     IDX_FRAME_MAXIMIZED         = 10;
    static final public int     IDX_MAIN_SPLITTER_POSITION  = 11;
    static final public int     IDX_SHOW_TOOL_BAR          	= 12;
    static final public int     IDX_SHOW_STATUS_BAR         = 13;
    static final public int     IDX_DISPLAY_ISCSI_NAME      = 14;
    static final public int     IDX_DISPLAY_ISCSI_ALIAS     = 15;
    static final public int     IDX_SHOW_HOST_GROUPS      	= 16;
    static final public int		IDX_HOST_GROUP				= 17;
    static final public int     IDX_COLLAPSE_MODE_HOST      = 18;
    static final public int     IDX_COLLAPSE_MODE_FABRIC    = 19;
    static final public int     IDX_COLLAPSE_MODE_VPORT     = 20;
    static final public int     IDX_DEMO_MODE				= 21;

    /**
     * Constructor
     */
    public RMOptions() {
        // A fresh object groups by host name with tool tips on, and its frame size, position and
        // splitter are 0; setDefaults gives different values for several of these.
        groupByHostName = true;
        groupByFabricAddress = false;
        groupByVport = false;
        localHBAsOnly = false;
        advancedMode = false;
        toolTips = true;
        frameHeight = 0;
        frameWidth = 0;
        screenPosX = 0;
        screenPosY = 0;
        frameMaximized = false;
        mainSplitterPosition = 0;
        collapseModeHost = 5;
        collapseModeFabric = 5;
        collapseModeVport = 5;
    }

    /**
     * Constructor with all option values
     */
    public RMOptions(boolean groupByHostName, boolean groupByFabricAddress, boolean groupByVport,
                      boolean localHBAsOnly, boolean advancedMode, boolean toolTips,
                      int screenPosX, int screenPosY, int frameWidth, int frameHeight,
                      boolean frameMaximized, double mainSplitterPosition) {
        // Arguments come in the order position X, Y, then width, height, while the assignments run
        // height first; each value still lands in its own field. The iSCSI flags are not
        // parameters and keep their default false.
        this.groupByHostName = groupByHostName;
        this.groupByFabricAddress = groupByFabricAddress;
        this.groupByVport = groupByVport;
        this.localHBAsOnly = localHBAsOnly;
        this.advancedMode = advancedMode;
        this.toolTips = toolTips;
        this.frameHeight = frameHeight;
        this.frameWidth = frameWidth;
        this.screenPosX = screenPosX;
        this.screenPosY = screenPosY;
        this.frameMaximized = frameMaximized;
        this.mainSplitterPosition = mainSplitterPosition;
        collapseModeHost = 5;
        collapseModeFabric = 5;
        collapseModeVport = 5;
    }

    /**
     * Method to set all option values; collapse modes are reset to 5.
     */
    public void SetRMOptions(boolean groupByHostName, boolean groupByFabricAddress, boolean groupByVport,
                      boolean localHBAsOnly, boolean advancedMode, boolean toolTips,
                      int screenPosX, int screenPosY, int frameWidth, int frameHeight,
                      boolean frameMaximized, double mainSplitterPosition) {

        // This overwrites an existing object, so the iSCSI flags and callStatus keep their prior
        // values while the collapse modes go back to 5.
        this.groupByHostName = groupByHostName;
        this.groupByFabricAddress = groupByFabricAddress;
        this.groupByVport = groupByVport;
        this.localHBAsOnly = localHBAsOnly;
        this.advancedMode = advancedMode;
        this.toolTips = toolTips;
        this.frameHeight = frameHeight;
        this.frameWidth = frameWidth;
        this.screenPosX = screenPosX;
        this.screenPosY = screenPosY;
        this.frameMaximized = frameMaximized;
        this.mainSplitterPosition = mainSplitterPosition;
        collapseModeHost = 5;
        collapseModeFabric = 5;
        collapseModeVport = 5;
    }

    /**
     * The collapse modes and iSCSI flags have no getters here.
     */
    public boolean getGroupByHostNameOption()        { return groupByHostName; }
    public boolean getGroupByFabricAddressOption()   { return groupByFabricAddress; }
    public boolean getGropuByVportOption()           { return groupByVport; }
    public boolean getLocalHBAsOnlyOption()          { return localHBAsOnly; }
    public boolean getAdvancedModeOption()           { return advancedMode; }
    public boolean getToolTipsOption()               { return toolTips; }
    public int getFrameHeight()                     { return frameHeight; }
    public int getFrameWidth()                      { return frameWidth; }
    public int getScreenPosX()                      { return screenPosX; }
    public int getScreenPosY()                      { return screenPosY; }
    public boolean getFrameMaximized()                { return frameMaximized; }
    public double getMainSplitterPosition()         { return mainSplitterPosition; }

    /**
     * Builds one "key:value" line; KEY_TOOL_TIPS with true gives "ToolTips:true".
     */
    public static String buildOptionLine(String currOption, boolean currState)
    { return((currState) ? (currOption+":true") : (currOption+":false")); }

    /**
     * Java picks the overload from the static argument type, so an int value comes here, and
     * KEY_FRAME_WIDTH with 800 gives "FrameWidth:800" rather than "800.0".
     */
    public static String buildOptionLine(String currOption, int currValue)
    { return(currOption+":"+Integer.toString(currValue)); }

    /**
     * Double.toString keeps a fractional part, so a splitter position of 0 gives
     * "MainSplitterPosition:0.0".
     */
    public static String buildOptionLine(String currOption, double currValue)
    { return(currOption+":"+Double.toString(currValue)); }

    /**
     * The value is appended as is; a null value becomes the text "null" through string
     * concatenation.
     */
    public static String buildOptionLine(String currOption, String currValue)
    { return(currOption+":"+currValue); }
    
    /**
     * Resets in place to the no-argument constructor's values except toolTips, which becomes
     * false, and position and size, which become -1 rather than 0; the iSCSI flags and callStatus
     * are left as they are.
     */
    public void setDefaults() {
        groupByHostName = true;
        groupByFabricAddress = false;
        groupByVport = false;
        localHBAsOnly = false;
        advancedMode = false;
        toolTips = false;
        screenPosX = -1;
        screenPosY = -1;
        frameHeight = -1;
        frameWidth = -1;
        frameMaximized = false;
        mainSplitterPosition = 0.0;
        collapseModeHost = 5;
        collapseModeFabric = 5;
        collapseModeVport = 5;
    }

	/**
	 * callStatus is written only through this setter and is not copied by sync.
	 */
	public void setCallStatus( int callStatus){
		this.callStatus = callStatus;
	}
	
	public int getCallStatus(){
		return callStatus;
	}

    /**
     *  Sync's the values from this object to another RMOptions object
     *  @param  options the RMOptions object that will have its values sync'ed
     */
    public void sync(RMOptions options) {
        // update the basic integer, boolean, and double values
        options.groupByHostName = groupByHostName;
        // Copies every option field into the target, including the iSCSI flags and collapse modes
        // that have no getters, but not callStatus; the source is left unchanged.
        options.groupByFabricAddress = groupByFabricAddress;
        options.groupByVport = groupByVport;
        options.localHBAsOnly = localHBAsOnly;
        options.advancedMode = advancedMode;
        options.toolTips = toolTips;
        options.frameHeight = frameHeight;
        options.frameWidth = frameWidth;
        options.screenPosX = screenPosX;
        options.screenPosY = screenPosY;
        options.frameMaximized = frameMaximized;
        options.mainSplitterPosition = mainSplitterPosition;
        options.displayIscsiNames = displayIscsiNames;
        options.displayIscsiAlias = displayIscsiAlias;
        options.collapseModeHost = collapseModeHost;
        options.collapseModeFabric = collapseModeFabric;
        options.collapseModeVport = collapseModeVport;
    }

}

// end of RMOptions
