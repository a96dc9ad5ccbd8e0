/*
 * Static helpers with no state of their own. Adapter-type codes are mapped to short driver names,
 * display labels and platform categories. IPv4 and IPv6 address text is checked, converted and
 * expanded. Files are copied to and from the stub's side in fixed-size chunks, and local files are
 * created, read, appended and deleted with integer status results where 0 means success.
 * getBrowsePath and setBrowsePath keep one line per file kind, written as prefix, ':' and path, in
 * a settings file under the install root's config folder; they rebuild it from defaults through
 * readFile, createFile, writeFile and deleteFile when it is missing or malformed. Other helpers
 * read host-group membership from a TreeMap, pick port WWNs out of a tree, collect a file
 * chooser's buttons, deep-copy objects by serialization, and run external commands to read a
 * module list and two config files.
 */
import java.awt.Component;
import java.awt.Container;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;
import java.util.Stack;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.DefaultMutableTreeNode;

class Support {

	/**
	 * Adapter-type codes switched on by getPlatformAndDriverString, getDriverCategory and
	 * getDriverTypeString(int, String). All fifteen codes have a case in each of those switches,
	 * so only a value outside 0 to 14 reaches a default and gives "Unknown" or
	 * DRIVER_CATEGORY_UNKNOWN.
	 */
	public static final int DRIVER_TYPE_PORT = 0;
	public static final int DRIVER_TYPE_SCSI_MINIPORT = 1;
	public static final int DRIVER_TYPE_STOR_MINIPORT = 2;
	public static final int DRIVER_TYPE_SOLARIS = 3;
	public static final int DRIVER_TYPE_LINUX = 4;
	public static final int DRIVER_TYPE_LINUX_8X = 5;
	public static final int DRIVER_TYPE_LEADVILLE = 6;
	public static final int DRIVER_TYPE_VMWARE = 7;
	public static final int DRIVER_TYPE_VMWARE_8X = 8;
	public static final int DRIVER_TYPE_COMSTAR = 9;
	public static final int DRIVER_TYPE_CNA_MINIPORT = 10;
	public static final int DRIVER_TYPE_FCOE_MINIPORT = 11;
	public static final int DRIVER_TYPE_FC_MINIPORT = 12;
	public static final int DRIVER_TYPE_VMWARE_10X = 13;
	public static final int DRIVER_TYPE_LPFCOE_MINIPORT = 14;
	
	/**
	 * Platform groups returned by getDriverCategory. Every adapter-type code maps to one of the
	 * four named groups, so UNKNOWN comes back only for unlisted codes.
	 */
	public static final int DRIVER_CATEGORY_UNKNOWN = 0;
	public static final int DRIVER_CATEGORY_WINDOWS = 1;
	public static final int DRIVER_CATEGORY_SOLARIS = 2;
	public static final int DRIVER_CATEGORY_LINUX = 3;
	public static final int DRIVER_CATEGORY_VMWARE = 4;
	
	/**
	 * Short driver names. getPlatformAndDriverString returns them, and getDriverTypeString(String)
	 * turns them back into the display labels below. The LPFC_LINUX_80, _82, _820 and _828 names,
	 * LPFC and LPFCDD are never returned by getPlatformAndDriverString. The String overload
	 * accepts all of them except LPFC.
	 */
	public static final String DRIVER_TYPE_STRING_ELXSLI = "elxsli";
	public static final String DRIVER_TYPE_STRING_LPXNDS = "lpxnds";
	public static final String DRIVER_TYPE_STRING_ELXSTOR = "elxstor";
	public static final String DRIVER_TYPE_STRING_ELXCNA = "elxcna";
	public static final String DRIVER_TYPE_STRING_ELXFC = "elxfc";
	public static final String DRIVER_TYPE_STRING_ELXFCOE = "elxfcoe";
	public static final String DRIVER_TYPE_STRING_LPFC = "lpfc";
	public static final String DRIVER_TYPE_STRING_LPFCOE = "lpfcoe";
	public static final String DRIVER_TYPE_STRING_LPFCDD = "lpfcdd";
	public static final String DRIVER_TYPE_STRING_LPFC_SOLARIS = "lpfc.solaris";
	public static final String DRIVER_TYPE_STRING_LEADVILLE_EMLXS = "emlxs.solaris";
	public static final String DRIVER_TYPE_STRING_LEADVILLE_ELXFC = "elxfc.solaris";
	public static final String DRIVER_TYPE_STRING_LPFC_LINUX = "lpfc.linux";
	public static final String DRIVER_TYPE_STRING_LPFC_LINUX_8X = "lpfc.linux.8x";
	public static final String DRIVER_TYPE_STRING_LPFC_LINUX_80 = "lpfc.linux.80";
	public static final String DRIVER_TYPE_STRING_LPFC_LINUX_82 = "lpfc.linux.82";
	public static final String DRIVER_TYPE_STRING_LPFC_LINUX_820 = "lpfc.linux.820";
	public static final String DRIVER_TYPE_STRING_LPFC_LINUX_828 = "lpfc.linux.828";
	public static final String DRIVER_TYPE_STRING_LPFC_VMWARE = "lpfc.vmware";
	public static final String DRIVER_TYPE_STRING_LPFC_VMWARE_8X = "lpfc.vmware.8x";
	public static final String DRIVER_TYPE_STRING_LPFC_VMWARE_10X = "lpfc.vmware.10x";
	
	public static final int BOOTBIOS_STATE_DISABLED = 0;
	public static final int BOOTBIOS_STATE_ENABLED = 1;
	public static final int BOOTBIOS_STATE_NOT_PRESENT = 2;
	
	/**
	 * Display labels chosen by both getDriverTypeString overloads. DRIVER_TYPE_UNKNOWN is their
	 * fallback when no case or string matches.
	 */
	public static final String DRIVER_TYPE_UNKNOWN = "Unknown";
	public static final String DRIVER_TYPE_STRING_PORT = "Windows Port";
	public static final String DRIVER_TYPE_STRING_SCSI_MINIPORT = "Windows Miniport";
	public static final String DRIVER_TYPE_STRING_STOR_MINIPORT = "Windows StorPort";
	public static final String DRIVER_TYPE_STRING_CNA_MINIPORT = "Windows CNA";
	public static final String DRIVER_TYPE_STRING_SOLARIS = "Solaris lpfc";
	public static final String DRIVER_TYPE_STRING_SOLARIS_EMLXS = "Solaris emlxs";
	public static final String DRIVER_TYPE_STRING_SOLARIS_ELXFC = "Solaris elxfc";
	public static final String DRIVER_TYPE_STRING_LINUX = "Linux lpfc";
	public static final String DRIVER_TYPE_STRING_LINUX_8X = "Linux 8.x lpfc";
	public static final String DRIVER_TYPE_STRING_LINUX_80 = "Linux 8.0.x lpfc";
	public static final String DRIVER_TYPE_STRING_LINUX_820 = "Linux 8.2.0.x lpfc";
	public static final String DRIVER_TYPE_STRING_LINUX_828 = "Linux 8.2.8.x lpfc";
	public static final String DRIVER_TYPE_STRING_VMWARE = "VMware 7.x lpfc";
	public static final String DRIVER_TYPE_STRING_VMWARE_8X = "VMware lpfc820";
	public static final String DRIVER_TYPE_STRING_VMWARE_10X = "VMware lpfc";
	
	public static final int BEACON_STATE_NOT_AVAILABLE = 1;
	public static final int BEACON_STATE_OFF = 2;
	public static final int BEACON_STATE_ON = 3;
	
    /**
     * pathType codes for getBrowsePath and setBrowsePath. Each one selects the matching
     * BROWSE_FILE_TYPE_STRING_* line prefix.
     */
    public static final int BROWSE_FILE_TYPE_FIRMWARE = 1;
    public static final int BROWSE_FILE_TYPE_DP = 2;
    public static final int BROWSE_FILE_TYPE_LOG = 3;
    public static final int BROWSE_FILE_TYPE_CONFIG = 4;
	
	public static final int FALSE = 0;
	public static final int TRUE = 1;
	
	/**
	 * Line prefixes in the browse-path settings file, where each line is stored as prefix, ':' and
	 * path. None of the four prefixes begins another, so a startsWith test on the bare prefix
	 * finds only its own kind.
	 */
	public static final String BROWSE_FILE_TYPE_STRING_FIRMWARE = "Fw";
	public static final String BROWSE_FILE_TYPE_STRING_DP = "Dp";
	public static final String BROWSE_FILE_TYPE_STRING_LOG = "Logs";
	public static final String BROWSE_FILE_TYPE_STRING_CONFIG = "Config";
	
	/**
	 * isCIMPort tests this prefix after upper-casing the port name, so "fe01" matches as well as
	 * "FE01".
	 */
	public static final String CIM_PORT_PREFIX = "FE";
	
    // types of leadville drivers
    public final static String LEADVILLE_EMLXS = "emlxs";
    /**
     * systemDriverType is compared with these values for the Leadville and Comstar codes. Only an
     * exact, case-sensitive match of LEADVILLE_ELXFC selects the elxfc strings; any other value
     * selects the emlxs strings.
     */
    public final static String LEADVILLE_ELXFC = "elxfc";
	
	/**
	 * isCIMEnabled compares the stub's reported platform with the Linux, SunOS and Solaris names
	 * here, ignoring case.
	 */
	public static final String PLATFORM_WINDOWS = "Windows";
	public static final String PLATFORM_LINUX = "Linux";
	public static final String PLATFORM_SUNOS = "SunOS";
	public static final String PLATFORM_SOLARIS = "Solaris";
	
	//
	// Perform a sorted insert
	//
	public static int SortAndInsertTableItem(DefaultTableModel model, Object [] rowData)
	{
		// Insertion keeps column 0 in case-insensitive ascending order of its toString() text and
		// returns the new row's index. The row goes before the first existing row whose key is
		// strictly greater, so a duplicate key lands after its equals. Example: with rows "alpha"
		// and "delta", "Beta" compares greater than "alpha" and less than "delta", so it is
		// inserted at index 1. The model must already be sorted the same way. A null in rowData[0]
		// or in any column-0 cell throws.
		int i = 0;
		int modelCount;
		String rowInsertItem;
		
		if ( rowData[0] instanceof String ) {
			rowInsertItem = (String) rowData[0];
		}
		else {
			rowInsertItem = rowData[0].toString();
		}
		
        modelCount = model.getRowCount();
		for (; i < modelCount; i++) {
			if (rowInsertItem.compareToIgnoreCase(model.getValueAt(i,0).toString()) < 0) {
				model.insertRow(i, rowData);
				return(i);
			}
		}
		
		// No larger key was found, which includes the empty-model case. i now equals the row
		// count, so the row is appended at the end.
		model.insertRow(i, rowData);
		return(i);
	}
	
	/**
	 * Maps an adapter-type code to its short driver name. systemDriverType is read only for the
	 * Leadville and Comstar codes, and there it must be non-null because equals is called on it.
	 * Example: DRIVER_TYPE_COMSTAR with "elxfc" gives "elxfc.solaris", and with any other string
	 * gives "emlxs.solaris". An unlisted code keeps "Unknown".
	 */
	public static String getPlatformAndDriverString(int adapterType, String systemDriverType) {

        String versionString = "Unknown";
        
        switch (adapterType) {
	    case Support.DRIVER_TYPE_FC_MINIPORT:
			versionString = Support.DRIVER_TYPE_STRING_ELXFC;
			break;
	    case Support.DRIVER_TYPE_FCOE_MINIPORT:
			versionString = Support.DRIVER_TYPE_STRING_ELXFCOE;
			break;
	    case Support.DRIVER_TYPE_PORT:
	    	versionString = Support.DRIVER_TYPE_STRING_ELXSLI;
			break;
	    case Support.DRIVER_TYPE_SCSI_MINIPORT:
	        versionString = Support.DRIVER_TYPE_STRING_LPXNDS;
	        break;
	    case Support.DRIVER_TYPE_STOR_MINIPORT:
	        versionString = Support.DRIVER_TYPE_STRING_ELXSTOR;
	        break;
	    case Support.DRIVER_TYPE_CNA_MINIPORT:
	        versionString = Support.DRIVER_TYPE_STRING_ELXCNA;
	        break;
	    case Support.DRIVER_TYPE_VMWARE:
	 		versionString = Support.DRIVER_TYPE_STRING_LPFC_VMWARE;
	 		break;
	    case Support.DRIVER_TYPE_VMWARE_8X:
	  		versionString = Support.DRIVER_TYPE_STRING_LPFC_VMWARE_8X;
	  		break;
	    case Support.DRIVER_TYPE_VMWARE_10X:
	  		versionString = Support.DRIVER_TYPE_STRING_LPFC_VMWARE_10X;
	  		break;
	    case Support.DRIVER_TYPE_SOLARIS:
	        versionString = Support.DRIVER_TYPE_STRING_LPFC_SOLARIS;
	        break;
	    case Support.DRIVER_TYPE_LEADVILLE:
	    case Support.DRIVER_TYPE_COMSTAR:
	        if (systemDriverType.equals(Support.LEADVILLE_ELXFC)) {
	            versionString = Support.DRIVER_TYPE_STRING_LEADVILLE_ELXFC;
	        }
	        else {
	            versionString = Support.DRIVER_TYPE_STRING_LEADVILLE_EMLXS;
	        }
	        break;
	    case Support.DRIVER_TYPE_LINUX:
	        versionString = Support.DRIVER_TYPE_STRING_LPFC_LINUX;
	        break;
	    case Support.DRIVER_TYPE_LINUX_8X:
	        versionString = Support.DRIVER_TYPE_STRING_LPFC_LINUX_8X;
	        break;
	    case Support.DRIVER_TYPE_LPFCOE_MINIPORT:
	        versionString = Support.DRIVER_TYPE_STRING_LPFCOE;
	        break;
	    default:
	        break;
        }
        return versionString;
	}

	/**
	 * The routine returns the generic category for the critical adapter type listed above.
	 * @param criticalAdapterType
	 * @return A mapped version of the critical adapter type. DRIVER_CATEGORY_*
	 */
	public static int getDriverCategory(int criticalAdapterType) {
		// Every branch, default included, overwrites this initial value, so the switch alone
		// decides the result. Leadville and Comstar count as Solaris whatever driver string the
		// other helpers are given.
		int category = Support.DRIVER_CATEGORY_UNKNOWN;

		switch (criticalAdapterType) {
		
		case Support.DRIVER_TYPE_FC_MINIPORT:
		case Support.DRIVER_TYPE_FCOE_MINIPORT:
		case Support.DRIVER_TYPE_PORT:
		case Support.DRIVER_TYPE_SCSI_MINIPORT:
		case Support.DRIVER_TYPE_STOR_MINIPORT:
		case Support.DRIVER_TYPE_CNA_MINIPORT:
	    case Support.DRIVER_TYPE_LPFCOE_MINIPORT:
			category = Support.DRIVER_CATEGORY_WINDOWS;
			break;

		case Support.DRIVER_TYPE_COMSTAR:
		case Support.DRIVER_TYPE_LEADVILLE:	
		case Support.DRIVER_TYPE_SOLARIS:
			category = Support.DRIVER_CATEGORY_SOLARIS;
			break;

		case Support.DRIVER_TYPE_LINUX_8X:
		case Support.DRIVER_TYPE_LINUX:
			category = Support.DRIVER_CATEGORY_LINUX;
			break;

		case Support.DRIVER_TYPE_VMWARE:
		case Support.DRIVER_TYPE_VMWARE_8X:
		case Support.DRIVER_TYPE_VMWARE_10X:
			category = Support.DRIVER_CATEGORY_VMWARE;
			break;

		default:
			category = Support.DRIVER_CATEGORY_UNKNOWN;
			break;
		}

		return(category);
	}
	
	/**
	 * Maps an adapter-type code to a label. Port, SCSI miniport and the Solaris, Linux and VMware
	 * codes give display labels. The StorPort, CNA, FCoE, FC and LPFCoE miniport codes give the
	 * same short names that getPlatformAndDriverString returns. As there, systemDriverType is read
	 * only for Leadville and Comstar and must then be non-null: "elxfc" gives "Solaris elxfc", and
	 * anything else gives "Solaris emlxs".
	 */
	public static String getDriverTypeString(int adapterType, String systemDriverType) {

        String driverTypeString = Support.DRIVER_TYPE_UNKNOWN;
        
        switch (adapterType) {
	    case Support.DRIVER_TYPE_PORT:
	        driverTypeString = Support.DRIVER_TYPE_STRING_PORT;
	        break;
	    case Support.DRIVER_TYPE_SCSI_MINIPORT:
	        driverTypeString = Support.DRIVER_TYPE_STRING_SCSI_MINIPORT;
	        break;
	    case Support.DRIVER_TYPE_STOR_MINIPORT:
	        driverTypeString = Support.DRIVER_TYPE_STRING_ELXSTOR;
	        break;
	    case Support.DRIVER_TYPE_CNA_MINIPORT:
	        driverTypeString = Support.DRIVER_TYPE_STRING_ELXCNA;
	        break;
	    case Support.DRIVER_TYPE_FCOE_MINIPORT:
	        driverTypeString = Support.DRIVER_TYPE_STRING_ELXFCOE;
	        break;
	    case Support.DRIVER_TYPE_FC_MINIPORT:
	        driverTypeString = Support.DRIVER_TYPE_STRING_ELXFC;
	        break;
	    case Support.DRIVER_TYPE_LPFCOE_MINIPORT:
	        driverTypeString = Support.DRIVER_TYPE_STRING_LPFCOE;
	        break;
	    case Support.DRIVER_TYPE_SOLARIS:
	        driverTypeString = Support.DRIVER_TYPE_STRING_SOLARIS;
	        break;
	    case Support.DRIVER_TYPE_COMSTAR:
	    case Support.DRIVER_TYPE_LEADVILLE:
	        if (systemDriverType.equals(Support.LEADVILLE_ELXFC)) {
	            driverTypeString = Support.DRIVER_TYPE_STRING_SOLARIS_ELXFC;
	        }
	        else {
	            driverTypeString = Support.DRIVER_TYPE_STRING_SOLARIS_EMLXS;
	        }
	        break;
	    case Support.DRIVER_TYPE_LINUX:
	        driverTypeString = Support.DRIVER_TYPE_STRING_LINUX;
	        break;
	    case Support.DRIVER_TYPE_LINUX_8X:
	        driverTypeString = Support.DRIVER_TYPE_STRING_LINUX_8X;
	        break;
	    case Support.DRIVER_TYPE_VMWARE:
	 		driverTypeString = Support.DRIVER_TYPE_STRING_VMWARE;
	 		break;
	    case Support.DRIVER_TYPE_VMWARE_8X:
	  		driverTypeString = Support.DRIVER_TYPE_STRING_VMWARE_8X;
	  		break;
	    case Support.DRIVER_TYPE_VMWARE_10X:
	  		driverTypeString = Support.DRIVER_TYPE_STRING_VMWARE_10X;
	  		break;
	    default:
	        break;
        }
        return driverTypeString;
	}
	
	/**
	 * Reverse lookup from a short driver name to a display label, using case-sensitive equals in a
	 * fixed chain; a null driverType throws. Several inputs share a label: LPFCDD and LPFC_LINUX
	 * both give "Linux lpfc", and LPFC_LINUX_82 and LPFC_LINUX_820 both give the 8.2.0 label. An
	 * unmatched name, plain LPFC included, returns DRIVER_TYPE_UNKNOWN.
	 */
	public static String getDriverTypeString(String driverType) {

        String driverNameSubstring = Support.DRIVER_TYPE_UNKNOWN;
        
        if (driverType.equals(DRIVER_TYPE_STRING_ELXSLI)) {
            driverNameSubstring = Support.DRIVER_TYPE_STRING_PORT;
        }
        else if (driverType.equals(DRIVER_TYPE_STRING_LPXNDS)) {
            driverNameSubstring = Support.DRIVER_TYPE_STRING_SCSI_MINIPORT;
        }
        else if (driverType.equals(DRIVER_TYPE_STRING_ELXSTOR)) {
            // ELXSTOR and the other miniport names below map to themselves. This matches what
            // getDriverTypeString(int, String) returns for those codes.
            driverNameSubstring = Support.DRIVER_TYPE_STRING_ELXSTOR;
        }
        else if (driverType.equals(DRIVER_TYPE_STRING_ELXCNA)) {
            driverNameSubstring = Support.DRIVER_TYPE_STRING_ELXCNA;
        }
        else if (driverType.equals(DRIVER_TYPE_STRING_ELXFC)) {
            driverNameSubstring = Support.DRIVER_TYPE_STRING_ELXFC;
        }
        else if (driverType.equals(DRIVER_TYPE_STRING_ELXFCOE)) {
            driverNameSubstring = Support.DRIVER_TYPE_STRING_ELXFCOE;
        }
        else if (driverType.equals(DRIVER_TYPE_STRING_LPFCOE)) {
            driverNameSubstring = Support.DRIVER_TYPE_STRING_LPFCOE;
        }
        else if (driverType.equals(DRIVER_TYPE_STRING_LPFC_SOLARIS)) {
            driverNameSubstring = Support.DRIVER_TYPE_STRING_SOLARIS;
        }
        else if (driverType.equals(DRIVER_TYPE_STRING_LEADVILLE_EMLXS)) {
            driverNameSubstring = Support.DRIVER_TYPE_STRING_SOLARIS_EMLXS;
        }
        else if (driverType.equals(DRIVER_TYPE_STRING_LEADVILLE_ELXFC)) {
            driverNameSubstring = Support.DRIVER_TYPE_STRING_SOLARIS_ELXFC;
        }
        else if (driverType.equals(DRIVER_TYPE_STRING_LPFC_LINUX)) {
            driverNameSubstring = Support.DRIVER_TYPE_STRING_LINUX;
        }
        else if (driverType.equals(DRIVER_TYPE_STRING_LPFC_LINUX_8X)) {
            driverNameSubstring = Support.DRIVER_TYPE_STRING_LINUX_8X;
        }
        else if (driverType.equals(DRIVER_TYPE_STRING_LPFC_LINUX_80)) {
            driverNameSubstring = Support.DRIVER_TYPE_STRING_LINUX_80;
        }
        else if (driverType.equals(DRIVER_TYPE_STRING_LPFC_LINUX_820) ||
        		 driverType.equals(DRIVER_TYPE_STRING_LPFC_LINUX_82)) {
            driverNameSubstring = Support.DRIVER_TYPE_STRING_LINUX_820;
        }
        else if (driverType.equals(DRIVER_TYPE_STRING_LPFC_LINUX_828)) {
            driverNameSubstring = Support.DRIVER_TYPE_STRING_LINUX_828;
        }
        else if (driverType.equals(DRIVER_TYPE_STRING_LPFCDD)) {
            driverNameSubstring = Support.DRIVER_TYPE_STRING_LINUX;
        }
        else if (driverType.equals(DRIVER_TYPE_STRING_LPFC_VMWARE)) {
            driverNameSubstring = Support.DRIVER_TYPE_STRING_VMWARE;
        }
        else if (driverType.equals(DRIVER_TYPE_STRING_LPFC_VMWARE_8X)) {
            driverNameSubstring = Support.DRIVER_TYPE_STRING_VMWARE_8X;
        }
        else if (driverType.equals(DRIVER_TYPE_STRING_LPFC_VMWARE_10X)) {
            driverNameSubstring = Support.DRIVER_TYPE_STRING_VMWARE_10X;
        }
        
        return driverNameSubstring;
	}
	
	public static String ipAddrToString(long ipAddress)
	{
        String ipString = "";
        long mask = 0xFF;
        
        for (int i = 0; i < 4; i++) 
        {
            // The mask isolates byte i, and dividing by 2 to the power 8*i moves it down to
            // 0..255. The mask is a long, so byte 3 comes out positive.
            String add = Long.toString(((ipAddress) & (mask << (8 * i))) / (1 << (8 * i)));
            ipString = add + ipString;
            if (i < 3) ipString = "." + ipString;
        }
    
        return ipString;
	}
	
	public static long stringToIpAddr(String ipString)
	{
		long ipAddress = 0;
		int place_holder = 0;
		int prev_place_holder = place_holder;
		
		for (int i = 0; i < 4; i++) 
		{
			String s;
			if (i==3)
			{
				// The fourth field has no closing dot, so it runs to the end of the string. A
				// fifth field would leave a '.' in this text, and parseLong then throws.
				s = ipString.substring(prev_place_holder);
			}
			else
			{
				place_holder = ipString.indexOf('.', prev_place_holder);
				s = ipString.substring(prev_place_holder, place_holder);
			}			
			
			ipAddress = 0x100*ipAddress + Long.parseLong(s, 10);	
			prev_place_holder = place_holder+1;
		}
		return ipAddress;
	}
	
	public static boolean isValidIPAddressString(String iPString)
	{
		
		String remaining = new String(iPString);
		int i = 0;
		int place_holder = 0;
		int prev_place_holder = 0;

		// Avoid weird "..", droppings
		if (remaining.indexOf("..") != -1)
			return false;
		
		// Only digits and '.' are allowed, so signs, spaces and letters are rejected before
		// parseInt sees them. This is also why num below can never be negative.
		for (i=0; i < remaining.length(); i++) 
		{
			String str = remaining.substring(i, i+1);
			int j;
			j = "0123456789.".indexOf(str);
			if (j == -1)
			{
				return false;
			}
		}
		
		// The appended dot makes the fourth field end at a '.', like the first three, so the same
		// indexOf loop can cut all four.
		remaining += '.';
		
		for (i = 0; i < 4; i++) 
		{
			place_holder = remaining.indexOf(".", prev_place_holder);
			if (place_holder == -1)
				return false;

			String s = remaining.substring(prev_place_holder, place_holder);
			// An empty field comes from a leading dot, as in ".1.2.3". More than three digits is
			// rejected before parsing, so zero-padded fields such as "001" still pass.
			if ((s.length() == 0) || s.length() > 3)
				return false;
			
			int num = Integer.parseInt(s);
			if (num < 0 || num > 255)
				return false;
				
			prev_place_holder = place_holder + 1;
		}
		
		if (iPString.length() > prev_place_holder-1) {
			return false;
		}
		else {
			return true;
		}
	}

	/**
	 * A shape check for IPv6 text. Only hex digits, ':' and '%' may appear, a run of more than
	 * four non-colon characters ended by a colon is refused, and the colon count must be 2 to 7.
	 * "::" and "::1" are accepted at once. Example: "fe80::1" has two colons and passes, while
	 * "1:2" has one and fails. A null argument throws.
	 */
	public static boolean isValidIpv6AddressString(String iPString)
	{
		int num_of_colons = 0;
		int num_of_hexs = 0;
		
		// Check the special cases
		if (iPString.equals("::") || iPString.equals("::1"))
			return true;
	

		for(int i = 0; i < iPString.length(); i++)
		{
			char c = iPString.charAt(i);
			if ( ! (((c>='0') && (c<='9'))
				    || ((c>='a') && (c<='f'))
					  || ((c>='A') && (c<='F'))
					  || (c == ':') || (c == '%')
					  )
				  )
					return false;
			    
			// Each colon closes the current run: its length is checked and then reset. Two colons
			// in a row just close an empty run.
			if (c == ':') {
				if (num_of_hexs > 4) {
					return false ;
				}
				else {
					num_of_hexs = 0;
					num_of_colons++;
				}
			}
			else {
				// A '%' counts toward the run length in the same way as a hex digit.
				num_of_hexs++;
			}
		}
			
		//Check the number of colons' range
		if ((num_of_colons > 1) && (num_of_colons < 8)) 
			return true;
		else 
			return false;
	}
	
	/**
	 * Rewrites IPv6 text as eight colon-separated groups of exactly four characters. Groups before
	 * a "::" collect in firstResponse and groups after it in lastPart, and the gap between them is
	 * filled with zero groups at the end. Returns null for a second "::" or for a group longer
	 * than four characters. Characters and letter case are kept as given and are not checked.
	 */
	public static String expandIpv6AddrString(String iPString)
	{
		String lastPart = "";
		String firstResponse = "";
		String ipString = null;
		int num_of_hexs = 0;
		int place_holder = -1;
		int prev_place_holder = 0;
		int colon_seen = 0;
		
		// Check the special case
		if (iPString.equals("::"))
			return "0000:0000:0000:0000:0000:0000:0000:0000";
		// A leading "::" is read as "0::", so "::1" gives 0000:...:0000:0001.
		if (iPString.startsWith("::"))
			iPString = "0" + iPString;
		
		// i only bounds the number of passes. The scan position is prev_place_holder, which each
		// branch moves past the group or colon it consumed.
		for(int i = prev_place_holder; i <= iPString.length(); i++)
		{
			place_holder = iPString.indexOf(':', prev_place_holder);
			// No colon remains, so the rest of the string is the last group. Once everything has
			// been consumed the rest is empty, and the loop ends.
			if (place_holder == -1)
			{
				ipString = iPString.substring(prev_place_holder);
				if (ipString.length() == 0)
				{
					break;
				}
				
				prev_place_holder += ipString.length();
			}
			else if (place_holder == prev_place_holder)
			{
				// A colon right at the scan position means an empty group, which is the second
				// colon of a "::". A second such gap in one address is refused.
				if (colon_seen == 1)
					return null; // Invalid IP address
				
				colon_seen = 1;
				prev_place_holder++;
				continue;
			}
			else
			{
				ipString = iPString.substring(prev_place_holder, place_holder);
				prev_place_holder += (ipString.length() + 1);
			}
			
			if (ipString.length() > 4)
				return null; // Invalid IP address

			/* Pad ipString with zeros if not found to be 4 chars  */
			while (ipString.length() < 4) {
				ipString = "0" + ipString;
			}
			
			if (colon_seen == 0)
			{
				if (firstResponse.length() == 0)
				{
					firstResponse = ipString;
				}
				else {
					firstResponse += (":" + ipString);
				}
			} 
			else
			{
				String colon = ":";
				colon += ipString;
				lastPart += colon;
			}
			num_of_hexs++;
			
			// Once eight groups are collected, any remaining text is ignored.
			if (num_of_hexs >= 8)
				break;
		}
		
		// Padding happens only after a "::". Without one, an address with fewer than eight groups
		// comes back with just the groups it had, each padded to four digits.
		if(colon_seen == 1 && num_of_hexs < 8) {
			String zeroString= "";
			
			// This fills the missing groups with zeros. With "1::2" there are two groups, so six
			// ":0000" are added, giving 0001:0000:0000:0000:0000:0000:0000:0002. With a single
			// leading colon, as in ":1", firstResponse is empty, so the result begins with ':'.
			for (int i = num_of_hexs+1; i <= 8; i++ ) {
				zeroString += ":0000";
			}		
			zeroString += lastPart;
			firstResponse += zeroString;
		}
		
		return firstResponse;
	}

	
	/**
	 * Formats ql as upper-case hex, left-padded with zeros to items*2 digits. Example: ql 10 with
	 * items 2 gives "a", padded to "000A". A negative ql gives eight hex digits, and with items 1
	 * only the last two are kept, so -1 gives "FF". In every other case a longer value is returned
	 * in full and is not cut to items*2.
	 */
	public static String toZeroFilledHexString(int ql, int items) {
		String hexVal = Integer.toHexString(ql);
		
		if (hexVal.length() == 8 && items == 1) {
			hexVal = "" + hexVal.charAt(6) + hexVal.charAt(7);
			return hexVal.toUpperCase();
			
		}

		while (hexVal.length() < (items * 2)) {
			hexVal = "0" + hexVal;
		}
		return hexVal.toUpperCase();
	}

	//
	// Copy a local file to the weblaunch server through the stub
	//
	public static int copyImageToWeblaunchServer (File sourceFile, String destDir, RmStub rmStub) {
        // Copies sourceFile to destDir on the stub's side. The directory is created, then the
        // target file; if the stub returns 171, the file is deleted and created once more. The
        // local file is then sent in 2048-byte chunks with RmWriteFileBytes. destDir is joined to
        // the file name with no separator, so it must already end with one. Returns 0 on success;
        // otherwise a non-zero stub status, or a local code: 178 for a null name, 174 when the
        // file cannot be opened, 800 on a SecurityException, and 1 on a read error.
        int status;
        byte [] buffer;
		RandomAccessFile fileReader = null;
		String destFileName;
		int size;
		String sourceFileName;

		sourceFileName = sourceFile.getName();
		if (sourceFileName == null) {
			// Invalid source file name
			return (178);
		}
		
		System.out.println("[copyImageToWeblaunchServer]sourceFileName: " + sourceFile.getName());
		System.out.println("[copyImageToWeblaunchServer]sourceFilePath: " + sourceFile.getPath());
		System.out.println("[copyImageToWeblaunchServer]repositoryDir: " + destDir);
		
		// The directory is created first, and any non-zero status stops the copy before a file is
		// touched.
		status = rmStub.RmCreateDir(destDir);
		if (status != 0)
            return status;
		
		destFileName = destDir + sourceFileName;
		System.out.println("[copyImageToWeblaunchServer]fullFilePath: " + destFileName);
		
	    status = rmStub.RmCreateFile(destFileName, true); // Create file.
	    
	    // Status 171 from RmCreateFile triggers one delete-and-recreate attempt, and a failure in
	    // either step returns its status. After this block status is 0 or another create error; a
	    // non-zero value skips the copy and is returned at the end.
	    if (status == 171) {
	    	status = rmStub.RmDeleteFile(destFileName); // Remove file.
	    	if (status != 0) {
                System.out.println("Cannot delete existing file\n");
	    		return status;
	    	}
	    	
	    	status = rmStub.RmCreateFile(destFileName, true); // Create file. 
	    	if (status != 0) { 
                System.out.println("Still cannot create file\n");
	    		return status;
	    	}
	    }

	    
	    if (status == 0) {
	
			try {
				fileReader = new RandomAccessFile(sourceFile, "r");
			} catch (IOException ioe) {
                System.out.println("Cannot create new RandomAccessFile (fileReader)\n");
				return 174;
			}
            catch (SecurityException se)
            {
                return 800;
            }
			buffer = new byte [2048];
			

            try {
            	System.out.println("Reading file\n");
                // read returns the number of bytes actually read, so the last, shorter chunk is
                // sent with its true size. The loop stops at the first non-zero write status.
                while ((size = fileReader.read(buffer, 0, 2048)) != -1)
                {
                	status = rmStub.RmWriteFileBytes(destFileName, buffer, size, true);
        			if (status != 0) {
                		break;
                	}
                }
                
                if (status != 0) {  // If while loop write failed
                    System.out.println("RmWriteFileBYtes returned " +
                    		Integer.toString(status) +"\n");
                }
                
            } 
            catch (IOException ie) {
                    return 1;
            }
            System.out.println("Done reading/writing...ready to close up\n");
            try {
                fileReader.close();
            }
            catch (IOException e){};
	    }
	    
		// Both 0 and 171 count as success here.
		if (status != 171 && status != 0) {
			return status;
		}
	
	    return 0;
    }
	
	//
	// Copy a file from the weblaunch server by its full path into a local file
	//
	public static int copyFileFromWeblaunchServer (String  LongPathFileName, File localFile, RmStub rmStub) {

		// Pulls the remote file named by LongPathFileName into localFile and overwrites it. One
		// RemoteByteBuffer is refilled by every RmReadFileBytes call, and offset counts the bytes
		// written so far. An error on the first read is returned before localFile is touched. 174
		// or 800 is returned when the local file cannot be created or opened, and 179 on a local
		// write error. Any later non-zero read status other than 177 is passed back.
		RemoteByteBuffer remoteByteBuffer;
		int status;
		RandomAccessFile oneFile = null;

		remoteByteBuffer = new RemoteByteBuffer ();
		// The first 4096 bytes are read here; the loop below reads the rest, 4096 at a time.
		status = rmStub.RmReadFileBytes(LongPathFileName, 0, 4096, remoteByteBuffer);
        if (status != 0)
        	return status;
		
		if (!localFile.exists()) {
            try {
                localFile.createNewFile();
            }
            catch (IOException ie) {
                return 174;
            }
		}
		
		try {
			oneFile = new RandomAccessFile (localFile, "rw");
		} catch (IOException ioe) {
			return 174;
		}
        catch (SecurityException se)
        {
            return 800;
        }
		
		try {
			// The local file is emptied first, so no tail of an older, longer local file stays.
			oneFile.setLength(0);
			// Each chunk is appended in order until one comes back shorter than 4096 bytes, or the
			// next offset is at the end of the remote file (status 177).
			int offset = 0;
			do {
				oneFile.write(remoteByteBuffer.getBytes(), 0, remoteByteBuffer.getLength());
				// Example: a 10000-byte remote file arrives as 4096, 4096 and 1808 bytes, and the
				// short third chunk ends the loop with status 0. An 8192-byte file instead ends on
				// the read at offset 8192.
				offset += remoteByteBuffer.getLength();
			} while (remoteByteBuffer.getLength() == 4096
					&& (status = rmStub.RmReadFileBytes(LongPathFileName, offset, 4096, remoteByteBuffer)) == 0);
		} catch (IOException ie) {
			return 179;
		}
	    
	    // Close the file
		try { oneFile.close(); } catch (IOException oneioe) {};
		    
		return (status == 177) ? 0 : status;
	}
		
	/**
	 * Runs lsmod and reports whether the first whitespace-separated token of any output line
	 * equals the module name tested below. Every line is read before waitFor, so the child process
	 * is not left blocked writing output. Any failure is printed and caught, including an empty
	 * line whose nextToken throws. The method then returns what it had found so far, which is
	 * false if the command could not run.
	 */
	public static boolean linuxDriverLoaded()
	{
		Process proc;
		String command = "lsmod";
		StringTokenizer st;
		String line;
		boolean retValue = false;
		
		try
		{
			proc = Runtime.getRuntime().exec(command);
			InputStream in = proc.getInputStream();
			InputStreamReader isr = new InputStreamReader(in);
			BufferedReader br = new BufferedReader(isr);

			while((line = br.readLine()) != null)
			{
				st = new StringTokenizer(line);
				if(st.nextToken().equals("lpfcdfc"))
				{
					retValue = true;
				}
			}
			
			proc.waitFor();
		}
		catch (Throwable t)
		{
			t.printStackTrace();
		}
		return retValue;
	}
	
	/**
	 * Fills rmSettings from two local config files, each printed by running cat. Returns true only
	 * when all four keys were found. Every flag is first reset to false, so a missing file or key
	 * leaves it false. Lines are split on ':' and need at least two tokens. Values are lower-cased
	 * but not trimmed, so "ClientRemoteOperation: enabled", with a space, reads as not enabled.
	 */
	public static boolean setRemoteEnabled(RemoteOptionsSettings rmSettings)
	{
		Process proc;
		String command = "cat";
		String line;
		StringTokenizer temp;
		boolean retValue = false;
		boolean remoteSet = false;
		boolean modeSet = false;
		boolean readOnlySet = false;
		boolean securitySet= false;
		
		// set the defaults.
		rmSettings.setRemoteEnabled(false);
		rmSettings.setReadOnly(false);
		rmSettings.setModeChangeAllowed(false);
		rmSettings.setSecurityEnabled(false);
		
		// first, work on /etc/emulexDiscConfig
		
		try
		{
			proc = Runtime.getRuntime().exec(command + " " + "/etc/emulexDiscConfig");
			InputStream in = proc.getInputStream();
			InputStreamReader isr = new InputStreamReader(in);
			BufferedReader br = new BufferedReader(isr);

			// A later line for the same key overwrites an earlier one. Only the second
			// ':'-separated token is read as the value, so a value containing ':' is cut at its
			// first colon.
			while((line = br.readLine()) != null)
			{
				temp = new StringTokenizer(line, ":");
				if(temp.countTokens() >= 2)
				{
					String tempToken = temp.nextToken();
					
					if(tempToken.equals("ClientRemoteOperation"))
					{
						tempToken = temp.nextToken();
						if(tempToken.toLowerCase().equals("enabled"))
							rmSettings.setRemoteEnabled(true);
						else
							rmSettings.setRemoteEnabled(false);
						remoteSet = true;
					}
					else if(tempToken.equals("ClientOperationMode"))
					{
						tempToken = temp.nextToken();
						// Unlike the other keys, any value other than "locked" turns this flag on,
						// so it is true whenever the key is present without that word.
						if(tempToken.toLowerCase().equals("locked"))
							rmSettings.setModeChangeAllowed(false);
						else
							rmSettings.setModeChangeAllowed(true);
						modeSet = true;
					}
					else if(tempToken.equals("ClientReadOnlyOperation"))
					{
						tempToken = temp.nextToken();
						if(tempToken.toLowerCase().equals("enabled"))
							rmSettings.setReadOnly(true);
						else
							rmSettings.setReadOnly(false);
						readOnlySet = true;
					}
				}	
			}
			proc.waitFor();
			try { br.close(); } catch (IOException ignored) {};
		}
		catch (Throwable t)
		{
			t.printStackTrace();
		}
		
		 // Now, works on /etc/emulexRMConfig

		try
		{
			proc = Runtime.getRuntime().exec(command + " " + "/etc/emulexRMConfig");
			InputStream in = proc.getInputStream();
			InputStreamReader isr = new InputStreamReader(in);
			BufferedReader br = new BufferedReader(isr);

			while((line = br.readLine()) != null)
			{
				temp = new StringTokenizer(line, ":");
				if (temp.countTokens() >= 2) {
					String tempToken = temp.nextToken();

					// Reading stops at the first SecureManagement line; any later lines are not
					// read.
					if (tempToken.equals("SecureManagement")) {
						tempToken = temp.nextToken();
						if(tempToken.toLowerCase().equals("enabled"))
							rmSettings.setSecurityEnabled(true);
						else
							rmSettings.setSecurityEnabled(false);
						securitySet = true;
						break;
					}
				}
			}
			proc.waitFor();
			try { br.close(); } catch (IOException ignored) {};
		}
		catch (Throwable t)
		{
			t.printStackTrace();
		}
		// A key counts as found even when its value enabled nothing, so the result tells whether
		// all four keys were present, not what they were set to.
		if(remoteSet && modeSet && readOnlySet && securitySet)
			retValue = true;
		return retValue;
	}
	
    /**
     * Names the field whose keyword starts vpdByteArr, judged by its first two characters. Null or
     * fewer than two bytes gives an empty string, and two leading 0x82 bytes give "Product Name".
     * Known keywords give a labelled form; for example, bytes starting "SN" give "SN (Serial
     * Number)".
     */
    public static String parseVPDInfo(byte[] vpdByteArr) {
    	String sep = "";
    	
        if ((vpdByteArr == null) || (vpdByteArr.length < 2)) {
        	return(sep);
        }
 
        if ((vpdByteArr[0] == (byte) 0x82) && (vpdByteArr[1] == (byte) 0x82)) {
        	return("Product Name");
        }
 
        // The whole array is decoded with the platform default charset, though only the first two
        // characters are used.
        String sCurrentDescription = new String(vpdByteArr);
 
        if (sCurrentDescription.length() >= 2) {
        	sCurrentDescription = sCurrentDescription.substring(0, 2);
        }
        else {
        	sCurrentDescription = "";
        }

        if (sCurrentDescription.equals("CP")) {
        	sep="Ext.Capability";
        }
        else if (sCurrentDescription.equals("FG")) {
        	sep="FG (Fabric Geography)";
        }
        else if (sCurrentDescription.equals("LC")) {
        	sep="LC (Location)";
        }
        else if (sCurrentDescription.equals("MN")) {
        	sep="MN (ManufactureID)";
        }
        else if (sCurrentDescription.equals("PG")) {
        	sep="PG (PCI Geography)";
        }
        else if (sCurrentDescription.equals("PN")) {
        	sep="PN (Part Number)";
        }
        else if (sCurrentDescription.equals("SN")) {
        	sep="SN (Serial Number)";
        }
        else {
        	// Unknown keyword: return the two-character prefix itself
        	sep=sCurrentDescription;
        }
        
        return(sep);
    }
    
    /**
     * Creates an empty file unless one already exists. Returns 0 when a file was created, or when
     * one exists and noOverwrite is false; its contents are then left alone. Returns 171 when the
     * file exists and noOverwrite is true, 174 on an IOException, and 800 on a SecurityException.
     */
    public static int createFile(String theFile, boolean noOverwrite)
    {
        int status = 0;
        File file = new File(theFile);
        
        if(file.exists())
        {
        	if(noOverwrite)
        		status = 171;
        }
        else
        {
	        try {
	        	file.createNewFile();
	        }
	        catch(IOException ie) {
	        	System.out.println("Cannot create: " + ie.getMessage() +"\n");
	        	status =  174;
	        }
            catch (SecurityException se)
            {
                return 800;
            }
        }
        
        return status;
    }
    
    /**
     * Creates theDir together with any missing parent folders. An existing path returns 0 without
     * checking that it is a directory. Otherwise mkdirs returning false gives 174, and a
     * SecurityException gives 800.
     */
    public static int createDir(String theDir)
    {
        int status = 0;
        File file = new File(theDir);
        
        if (file.exists())
        	return status;
        
        try
        {
        	status = (file.mkdirs()? 0 : 174);
        }
        
        catch(SecurityException se)
        {
        	status = 800;
        }
        
            
        return status;
    }
    
    /**
     * Returns 178 when the file is absent and 800 on a SecurityException. Otherwise it returns 0;
     * the boolean from File.delete is not part of the result.
     */
    public static int deleteFile(String theFile)
    {
        int status = 0;
        File file = new File(theFile);
        if(file.exists())
        {
        	try
        	{
        		file.delete();
        	}
            catch (SecurityException se)
            {
                return 800;
            }
        }
        else
	        status = 178;
        
        return status;
    }
    
    
    /**
     * Returns the length in bytes, which is 0 for an empty file. Returns -1 when the file is
     * absent or its length cannot be read, so callers must test for -1 before using the value as a
     * size.
     */
    public static long getFileSize(String theFile)
    {
    	File file = new File(theFile);
    	long size = 0;
    	
        if(file.exists())
        {
        	try
        	{
        		size = file.length();
        	}
            catch (SecurityException se)
            {
                return -1;
            }
            catch (Exception e)
            {
            	return -1;
            }
        }
        else
        {
        	return -1;
        }
        
        return size;
    }
    
    /**
     * Appends each list element as its own line, in list order, through the String overload. Every
     * element must be a String, or the cast throws ClassCastException. An empty list writes
     * nothing.
     */
    public static int writeFile(String theFile, ArrayList toWrite, boolean noOverwrite)
    {
        String writeMe = null;

        for(int i = 0; i < toWrite.size(); i++)
        {
        	writeMe = (String)toWrite.get(i);
        	writeFile(theFile, writeMe, noOverwrite);
        }
        
        return 0;
    }
    
    /**
     * Appends toWrite and one '\n' byte to the end of an existing file. It never creates the file:
     * it returns 178 when the file is absent or cannot be opened, and 179 when the write fails.
     * writeBytes keeps only the low byte of each char, so characters above U+00FF are not written
     * as given.
     */
    public static int writeFile(String theFile, String toWrite, boolean noOverwrite)
    {
        int status = 0;
        String writeMe = toWrite;
        File file = new File(theFile);
        
        if(!file.exists())
        	status = 178;
        else
        {
        	RandomAccessFile oneFile = null;
			
			try {
				oneFile = new RandomAccessFile(file, "rw");
			} catch (IOException ioe) {
				return 178;
			}
    
            // Seeking to the current length makes every write an append. If the seek fails, the
            // error is ignored and writing starts at offset 0.
            try { oneFile.seek(oneFile.length()); } catch (IOException ignored) {};

            try { 
            	oneFile.writeBytes(writeMe);
            	oneFile.write('\n');
            } catch (IOException ie) {
				return 179;
			} 

			// Close the file
			try { oneFile.close(); } catch (IOException oneioe) {};
			
		}
        
        return status;
    }
    
//***** readFile() returns the lines of the file; on failure the list holds a GenericInt status
    
    @SuppressWarnings("unchecked")
	public static ArrayList readFile(String theFile)
    {
    	// Returns one element per line, read with RandomAccessFile.readLine, which treats each
    	// byte as one char and strips the line ending. A missing file gives a single
    	// GenericInt(178), and a failed open gives a single GenericInt(177). A read error adds
    	// GenericInt(177) after the lines already read. Callers test contents.get(0) instanceof
    	// GenericInt, and an empty file yields an empty list.
    	ArrayList contents = new ArrayList();
        File file = new File(theFile);
        
        if(!file.exists())
        	contents.add(new GenericInt(178));
        else
        {
        	RandomAccessFile oneFile = null;
			
			try {
				oneFile = new RandomAccessFile(file, "rw");
			} catch (IOException ioe) {
				contents.add(new GenericInt(177));
				return contents;
			}
			
			String line = null;
			
			try {
				while((line = oneFile.readLine()) != null)
				{
					contents.add(line);
				}
			} catch (IOException ioe) {
				contents.add(new GenericInt(177));
				return contents;
			}

			// Close the file
			try { oneFile.close(); } catch (IOException oneioe) {};
        }
        
        return contents;
    }
	
	/**
	 * Returns the ProgramFiles_x86 environment value when it is set, otherwise ProgramFiles, or
	 * null when neither variable exists.
	 */
	public static String getWindowsProgramFilesDir() {
		
		String targetDir = System.getenv("ProgramFiles_x86");

		if (targetDir == null) {
			targetDir = System.getenv("ProgramFiles");
		}
			
		return(targetDir);
	}
	
	/**
	 * The separator comes from the local os.name property only; stub is not consulted. Only names
	 * starting with "Windows" give a backslash, and every other branch, default included, gives
	 * "/".
	 */
	public static String getFileDelimiter(RmStub stub)
	{
		String tempString = System.getProperty("os.name");
        if(tempString.startsWith("Windows"))
            return "\\";            
        if(tempString.startsWith("Linux"))
            return "/";
        if(tempString.startsWith("SunOS"))
        	return "/";
        if(tempString.startsWith("Solaris"))
        	return "/";
        else
        	return "/";  // this is the default.
	}
	
	// Returns true for a local windows system
	public static boolean isLocalWindows () {
		// Tests the local os.name property, not the stub's RmGetPlatform, using the same "Windows"
		// prefix rule as getFileDelimiter.
		String tempString = System.getProperty("os.name");
		if (tempString.startsWith("Windows"))
			return(true);
		else
			return(false);
	}
	
	//
	// Get the install directory reported by the stub;
	// on a local Windows system a trailing delimiter is appended
	//
	public static String getLocalInstallRootDir(RmStub stub) {
        // Callers append "config", "logs" and file names directly to this result, so it needs a
        // trailing separator. The separator is added only on a local Windows system; elsewhere the
        // stub's string is used unchanged and must already end in "/". Example: "C:\App" becomes
        // "C:\App\", while "C:\App\" is left as it is.
        String installDir = "";
		String tempString = System.getProperty("os.name");
		
		installDir = stub.RmGetAppInstallDir();

		if (tempString.startsWith("Windows") && !installDir.endsWith(getFileDelimiter(stub))) {
			installDir += getFileDelimiter(stub);
		}
		return (installDir);
	}
    
    /**
     * Both the Fw and Dp lines default to this folder. Its name depends on whether the stub's
     * RmGetPlatform starts with "Windows", while the separator before it came from the local
     * os.name.
     */
    public static String getDefaultFirmwareDir(RmStub stub)
    {
    	String firmwareDir = "";
    	
    	firmwareDir = getLocalInstallRootDir(stub);
    	if(stub.RmGetPlatform().startsWith("Windows"))
    		firmwareDir += "Emulex Repository";
    	else
    		firmwareDir += "RMRepository" ;
    	return firmwareDir;
    }
    
    /**
     * Default for the Logs line; it is the same logs folder that createAllDirs makes.
     */
    public static String getDefaultLogDir(RmStub stub)
    {
    	String logPath = "";
    	
    	logPath = getLocalInstallRootDir(stub);
    	logPath += "logs";
    	return logPath;
    }
    
    /**
     * Default for the Config line. It is also the folder that holds the browse-path settings file
     * itself.
     */
    public static String getConfigDir(RmStub stub)
    {
    	String configPath = "";
    	
    	configPath = getLocalInstallRootDir(stub);
    	configPath += "config";
    	return configPath;
    }
    
    /**
     * Makes the config and logs folders under the install root. createDir returns 0 for folders
     * that already exist, so repeated calls are harmless.
     */
    public static void createAllDirs(RmStub stub)
    {
    	String tempDir = getLocalInstallRootDir(stub);
    	
    	createDir(tempDir + "config");
    	createDir(tempDir + "logs");
    }
    
    /**
     * A settings list is valid when it has at least four entries, its first entry is not a
     * GenericInt status from readFile, and some entry starts with each of "Fw:", "Dp:", "Logs:"
     * and "Config:". Line order and extra lines do not matter.
     */
    public static boolean isBrowsePathRepositoryValid(String filePath, ArrayList contents)
    {
    	boolean status = true;
    	
    	if(contents == null)
    	{
    		status = false;
    	}
    	else if(contents.size() < 4)
    	{
    		status = false;
    	}
    	else
    	{
    		if(contents.get(0) instanceof GenericInt)
    		{
    			status = false;
    		}
    		else
    		{
    			boolean FwFound = false;
    			boolean DpFound = false;
    			boolean LogsFound = false;
    			boolean ConfigFound = false;
    			
    			Object tempObj = null;
    			String tempString = null;
    			
    			
    			// The loop stops as soon as all four prefixes are found. Each entry is cast to
    			// String, which holds whenever readFile succeeded, since it then adds only lines.
    			for(int i = 0; i < contents.size() && !(FwFound && DpFound && LogsFound && ConfigFound); i++)
    			{
    				tempObj = contents.get(i);
    				tempString = (String)tempObj;
    				if(tempString.startsWith(BROWSE_FILE_TYPE_STRING_FIRMWARE + ":"))
    					FwFound = true;
    				else if(tempString.startsWith(BROWSE_FILE_TYPE_STRING_DP + ":"))
    					DpFound = true;
    				else if(tempString.startsWith(BROWSE_FILE_TYPE_STRING_LOG + ":"))
    					LogsFound = true;
    				else if(tempString.startsWith(BROWSE_FILE_TYPE_STRING_CONFIG + ":"))
    					ConfigFound = true;
    			}
    			
    			if(!FwFound)
    				status = false;
    			else if(!DpFound)
    				status = false;
    			else if(!LogsFound)
    				status = false;
    			else if(!ConfigFound)
    				status = false;
    		}
    	}
    	
    	return status;
    }
    
    /**
     * Rewrites filePath with the four default lines, with Fw and Dp both pointing at the default
     * firmware folder. createFile is called with noOverwrite false, so an existing file is
     * accepted. setLength(0) then drops its old contents before the lines are written from offset
     * 0. Returns 0, a createFile status, 178 when the file cannot be opened, or 179 when writing
     * or closing fails.
     */
    public static int restoreDefaultBrowsePathSettings(String filePath, RmStub stub)
    {
    	int status = 0;
    	ArrayList toWrite = new ArrayList();
    	
    	toWrite.add(new String(BROWSE_FILE_TYPE_STRING_FIRMWARE + ":" + getDefaultFirmwareDir(stub)));
    	toWrite.add(new String(BROWSE_FILE_TYPE_STRING_DP + ":" + getDefaultFirmwareDir(stub)));
    	toWrite.add(new String(BROWSE_FILE_TYPE_STRING_LOG + ":" + getDefaultLogDir(stub)));
    	toWrite.add(new String(BROWSE_FILE_TYPE_STRING_CONFIG + ":" + getConfigDir(stub)));
    	
		status = createFile(filePath, false);
		if(status != 0)
		{
			return status;
		}
		
        File file = new File(filePath);
        
        if(!file.exists())
        	status = 178;
        else
        {
        	RandomAccessFile oneFile = null;
			
			try {
				oneFile = new RandomAccessFile(file, "rw");
			} catch (IOException ioe) {
				return 178;
			}
			
        	try { 
                oneFile.setLength(0);
                oneFile.seek(0);
                String writeMe;
            	for(int i = 0; i < toWrite.size(); i++)
            	{
            		writeMe = (String)toWrite.get(i);
                	oneFile.writeBytes(writeMe);
                	oneFile.write('\n');
            	}	
				} 
			catch (IOException ie) 
			{
				return 179;
			}
			
			// Close the file
			try { oneFile.close(); } catch (IOException oneioe) { status = 179;};
        }
        
    	return status;
    }
    
    
    // Get the file path
    public static String getBrowsePath(int pathType, RmStub stub)
    {
    	// Returns the stored folder for pathType from install root, config, currentBrowsePaths.
    	// The file is first rebuilt with defaults when it has fewer than four lines, starts with a
    	// readFile status, or lacks one of the four prefixes. If the rebuild or the re-read fails,
    	// or no line matches, the install root is returned instead.
    	String installDir = getLocalInstallRootDir(stub);
    	String destFilePath = installDir + "config" + getFileDelimiter(stub) + "currentBrowsePaths";
    	int status = 0;
    	String tempString = null;
    	ArrayList contents = new ArrayList();
    	
    	
    	//**** Check if current browse paths file exists
    	contents = readFile(destFilePath);
    	
    	//**** Create the file if it doesn't exist
    	if(contents.size() < 4)
    	{
    		// A missing file also lands here, because readFile then returns a one-element list
    		// holding GenericInt(178).
    		status = restoreDefaultBrowsePathSettings(destFilePath, stub);
    		
    		if(status != 0)
    		{
    			return (installDir);
    		}
    		
    		//**** Reread the file to verify that it was created before continuing...
    		
    		contents.clear();
    		contents = readFile(destFilePath);
    		if(contents.size() == 0)
    			return (installDir);
    		else if(contents.get(0) instanceof GenericInt)
    			return (installDir);
    	}
    	// If the file exists then make sure it contains correctly formed info
    	// If contents are not ok then rebuild it
    	else if(contents.get(0) instanceof GenericInt || !isBrowsePathRepositoryValid(destFilePath, contents))
    	{
    		status = restoreDefaultBrowsePathSettings(destFilePath, stub);
    		
    		if(status != 0)
    		{
    			return (installDir);
    		}
    		
    		//**** Reread the newly repaired file...
    		
    		contents.clear();
    		contents = readFile(destFilePath);
    		if(contents.size() == 0)
    			return (installDir);
    		else if(contents.get(0) instanceof GenericInt)
    			return (installDir);
    	}
    	
    	
    	//**** Now read the browse path out of the repository file
    	
        tempString = "";
        
        // An unlisted pathType leaves the prefix empty. Every line starts with the empty prefix,
        // so the first line's path is returned.
        switch(pathType)
        {
        case Support.BROWSE_FILE_TYPE_FIRMWARE:
        	tempString = Support.BROWSE_FILE_TYPE_STRING_FIRMWARE;
        	break;
        case Support.BROWSE_FILE_TYPE_DP:
        	tempString = Support.BROWSE_FILE_TYPE_STRING_DP;
        	break;
        case Support.BROWSE_FILE_TYPE_LOG:
        	tempString = Support.BROWSE_FILE_TYPE_STRING_LOG;
        	break;
        case Support.BROWSE_FILE_TYPE_CONFIG:
        	tempString = Support.BROWSE_FILE_TYPE_STRING_CONFIG;
        	break;
        }
        
        String line = null;
        
		for(int i = 0; i < contents.size(); i++)
		{
			line = (String)contents.get(i);
			if(line.startsWith(tempString))
			{
				// The path is everything after the first ':', so a colon inside the path survives.
				// Example: "Logs:C:\App\logs" gives "C:\App\logs".
				return line.substring(line.indexOf(':') + 1);
			}
		}
    	
    	return installDir;
    }
    
    // Set the file paths
    public static int setBrowsePath(int pathType, String newBrowsePath, RmStub stub)
    {
    	// Replaces the line for pathType with prefix, ':' and newBrowsePath, then rewrites the
    	// whole file by deleting it, recreating it and appending every line. A readFile status
    	// other than 178 is returned as it is. A missing file (178) is first recreated with the
    	// four default lines. Returns 0 when a line was replaced or none matched, otherwise the
    	// first failing status.
    	String installDir = getLocalInstallRootDir(stub);
    	String destFilePath = installDir + "config" + getFileDelimiter(stub) + "currentBrowsePaths";
    	String tempString = null;
    	int status = 0;
    	ArrayList contents = new ArrayList();
    	
        tempString = "";
        
        switch(pathType)
        {
        case Support.BROWSE_FILE_TYPE_FIRMWARE:
        	tempString = Support.BROWSE_FILE_TYPE_STRING_FIRMWARE;
        	break;
        case Support.BROWSE_FILE_TYPE_DP:
        	tempString = Support.BROWSE_FILE_TYPE_STRING_DP;
        	break;
        case Support.BROWSE_FILE_TYPE_LOG:
        	tempString = Support.BROWSE_FILE_TYPE_STRING_LOG;
        	break;
        case Support.BROWSE_FILE_TYPE_CONFIG:
        	tempString = Support.BROWSE_FILE_TYPE_STRING_CONFIG;
        	break;
        }


        // Check the return and rebuild from defaults if the file is missing
    	contents = readFile(destFilePath);
    	// Index 0 tells a status from a line, because readFile places its GenericInt first when
    	// the file is missing or cannot be opened.
    	Object tempObj = contents.get(0);
    		
    	if(tempObj instanceof GenericInt)
    	{
    		if(((GenericInt)tempObj).getValue() != 178)
    		{
    			return ((GenericInt)tempObj).getValue();
    		}
    		else
    		{
    			status = createFile(destFilePath, true);
    			if(status != 0)
    			{
    				return status;
    			}
    			
    			contents = new ArrayList();
    	    	contents.add(new String(Support.BROWSE_FILE_TYPE_STRING_FIRMWARE + ":" + getDefaultFirmwareDir(stub)));
    	    	contents.add(new String(Support.BROWSE_FILE_TYPE_STRING_DP + ":" + getDefaultFirmwareDir(stub)));
    	    	contents.add(new String(Support.BROWSE_FILE_TYPE_STRING_LOG + ":" + getDefaultLogDir(stub)));
    	    	contents.add(new String(Support.BROWSE_FILE_TYPE_STRING_CONFIG + ":" + getConfigDir(stub)));
    			
    			// The new file is empty, so appending the four lines one by one leaves exactly the
    			// defaults. contents then holds the same lines for the search below.
    			status = writeFile(destFilePath, contents, true);
    			if(status != 0)
    			{
    				return status;
    			}
    		}
    	}

    	
    	String line = null;
    	int index = 0;
    	
    	while(index <  contents.size())
    	{
    		line = (String)contents.get(index);
    		if(line.startsWith(tempString))
    		{
    			String tempBrowsePath = new String(tempString + ":" + newBrowsePath);
    			contents.set(index, tempBrowsePath);
    			
    			// The file is deleted and recreated empty because writeFile only appends. Writing
    			// the list into the existing file would repeat the old lines.
    			status = deleteFile(destFilePath);
    			if(status != 0)
    			{
                    System.out.println("Delete failed: status="+Integer.toString(status)+"\n");
    				return status;
    			}
    			
    			status = createFile(destFilePath, true);
    			if(status != 0)
    			{
    				return status;
    			}
    			
    			status = writeFile(destFilePath, contents, true);
    			if(status != 0)
    			{
    				return status;
    			}
    			
    			// Only the first matching line is changed, and the prefix is tested without its
    			// ':'.
    			break;
    		}
    		index++;
    	}
    	
    	return status;
    }
    
    /**
     * Deep-copies objectToCopy by writing it to an in-memory object stream and reading it back, so
     * every object it reaches must be Serializable. A null argument returns null, and a failed
     * write or read is printed and also returns null. Only an exception from closing the streams
     * in finally reaches the caller.
     */
    public static Serializable copyObject (Serializable objectToCopy) throws Exception {

		Serializable copiedObject = null;
        ByteArrayOutputStream bOutStream = null;
        ObjectOutputStream oOutStream = null;
        ObjectInputStream oInStream = null;
        
        if (objectToCopy != null) {
            try
            {
                bOutStream = new ByteArrayOutputStream();
                oOutStream = new ObjectOutputStream(bOutStream);
                oOutStream.writeObject(objectToCopy);
                oOutStream.flush();

                oInStream = new ObjectInputStream(new ByteArrayInputStream(bOutStream.toByteArray()));
                copiedObject = (Serializable) oInStream.readObject();
            }
            catch (IOException ioe)
            {
                System.out.println("Cannot create the copy of the Object1");
            }
            catch (Exception e)
            {
                System.out.println("Cannot create the copy of the Object2");
            }
            finally
            {
                if (oOutStream != null) oOutStream.close();
                if (oInStream != null) oInStream.close(); 
            }

        }
        
        return copiedObject;
	}
    
    /**
     * True when bit 0 of the port's special-features mask is set; for example, a mask of 5 gives
     * true and a mask of 4 gives false.
     */
    public static boolean isHornetSupported(PortInfo port)
    {
    	if ((port.getSpecialFeatures() & 1) != 0)
    	{
    		return true;
    	}
    	return false;
    }

    public static boolean isCIMPort(String portName) {
    	if (portName.toUpperCase().startsWith(Support.CIM_PORT_PREFIX)) {
    		return (true);
    	}
    	else {
    		return (false);
    	}
    }

    /**
     * A TreeMap iterates in key order, so when host is in several groups the name that comes first
     * in that order is returned. Returns null when host is in no group.
     */
    public static String getHostGroup (String host, TreeMap<String, HostGroup> hostGroupList) {

        String groupName = null;
        HostGroup hGroup = null;

        for (Map.Entry<String, HostGroup> entrySet : hostGroupList.entrySet()) {
            hGroup = entrySet.getValue();
            if (hGroup.hostExists(host)) {
                groupName = entrySet.getKey();
                break;
            }
        }

        return(groupName);
    }

    /**
     * Collects the name of every group that contains host, in the TreeMap's key order; the list is
     * empty when there are none.
     */
    public static ArrayList getHostGroups (String host, TreeMap<String, HostGroup> hostGroupList) {
        ArrayList groupList = new ArrayList();
        HostGroup hGroup = null;

        for (Map.Entry<String, HostGroup> entrySet : hostGroupList.entrySet()) {
            hGroup = entrySet.getValue();
            if (hGroup.hostExists(host)) {
                groupList.add(entrySet.getKey());
            }
        }

        return(groupList);
    }

    /**
     * Returns false both when groupName has no entry in the map and when the group exists but does
     * not contain host.
     */
    public static boolean isHostInGroup (String host, String groupName, TreeMap<String, HostGroup> hostGroupList) {
        HostGroup hGroup = null;
        if ((hGroup = hostGroupList.get(groupName)) == null) { 
            return(false);
        }
        else {
        	if (hGroup.hostExists(host)) {
        		return (true);
        	}
        }

        return(false);
    }

    
    /**
     * Stops at the first group that contains host. The result matches getGroupMembershipCount
     * being greater than zero.
     */
    public static boolean hasGroupMembership (String host, TreeMap<String, HostGroup> hostGroupList) {
        HostGroup hGroup = null;
        for (Map.Entry<String, HostGroup> entrySet : hostGroupList.entrySet()) {
        	hGroup = entrySet.getValue();
            if (hGroup.hostExists(host)) {
            	return(true);
            }
        }
        return(false);	
        	
    }
    
    /**
     * Checks every entry, so a host in groups "A" and "C" out of three groups gives 2.
     */
    public static int getGroupMembershipCount (String host, TreeMap<String, HostGroup> hostGroupList) {
    	
    	HostGroup hGroup = null;
        int count = 0;
        for (Map.Entry<String, HostGroup> entrySet : hostGroupList.entrySet()) {
        	hGroup = entrySet.getValue();
            if (hGroup.hostExists(host)) {
            	count++;
            }
        }
        	
        return(count);
    }
    
/**
 * Scans root's direct children in order and returns the port WWN of the first whose user object is
 * exactly a NicPortInfo (type 1) or an FcoePortInfo (type 2). getClass() equality means subclasses
 * do not match. Grandchildren are not visited. Null is returned for a null root, any other type
 * value, or no match.
 */
public static Wwn getFunctionalPortWWPN(DefaultMutableTreeNode root, int type) {

    DefaultMutableTreeNode child;
    Wwn pWWN = null;

    // type 1 selects the NIC port, type 2 the FCoE port
    for (int i = 0; root != null && i < root.getChildCount(); i++) {
        child = (DefaultMutableTreeNode) root.getChildAt(i);
        if (child != null && child.getUserObject().getClass() == NicPortInfo.class && type == 1) {
            pWWN = ((NicPortInfo) child.getUserObject()).getPortWWN();
            System.out.println("for NIC>."+pWWN);
            break;
        } else if (child != null && child.getUserObject().getClass() == FcoePortInfo.class && type == 2) {
            pWWN = ((FcoePortInfo) child.getUserObject()).getPortWWN();
            System.out.println("for fcoe>."+pWWN);
            break;
        }
    }
    
    return(pWWN);
}

    /**
     * Returns false only when the stub reports Linux, SunOS or Solaris, ignoring case. Any other
     * platform, including a null one, gives true.
     */
    public static boolean isCIMEnabled (RmStub rmStub) {

        String platform;

        platform = rmStub.RmGetPlatform();

        if (platform != null && (platform.equalsIgnoreCase(PLATFORM_LINUX) ||
        	platform.equalsIgnoreCase(PLATFORM_SUNOS) ||
        	platform.equalsIgnoreCase(PLATFORM_SOLARIS))){
        	return false;
        }
        return true;

    }
    
    /**
     * Collects every JButton inside chooser by walking its component tree with an explicit stack
     * instead of recursion. A JButton is collected but not searched further, so components nested
     * inside a button are skipped. Other children are pushed and popped later, so siblings are
     * walked in reverse, and the array follows that walk order.
     */
    public static JButton[] getButtons(JFileChooser chooser){
    	 
        Vector<Component> vcomp = new Vector<Component>();
        Stack<Component> stack = new Stack<Component>();
        stack.push(chooser);
        do
        {
            Component comp = stack.pop();
            
            if(comp instanceof Container)
            {
                Container cont = (Container)comp;
                int childCount = cont.getComponentCount();
                for(int i = 0; i < childCount; i++)
                {
                	if(cont.getComponent(i) instanceof JButton){
                		vcomp.add(cont.getComponent(i));
                	}else{
                		stack.push(cont.getComponent(i));
                	}
                }
            }
        }
        while(!stack.isEmpty());
        
        // The Vector is copied into an array of exactly its size, so a chooser with no buttons
        // yields a zero-length array rather than null.
        JButton[] retVal = new JButton[vcomp.size()];
        
        for (int i=0; i<retVal.length; i++){
        	retVal[i] = (JButton) vcomp.get(i);
        }
        
        return retVal;
    }
    
	
	/**
	 * Replaces every newline in the given text with a space.
	 * @param text
	 * @return the converted text, or null when text is null
	 */
	public static String replaceLFsWithSpaces (String text) {
		// replaceAll reads "\n" as a regex that matches one line feed. A carriage return is kept,
		// so "a\r\nb" becomes "a\r b".
		String textLine = null;

		if (text != null) {
			textLine = text.replaceAll("\n", " ");
		}
		return (textLine);
	}

} // Support class
