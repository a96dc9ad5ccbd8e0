/*
 * HbaFeature holds support levels for an adapter: one single `feature` value plus a table of 512
 * levels indexed by the tag constants. Level values come from the `FEATURE_*` level constants, and
 * 0xFF (255, equal to `FEATURE_NOT_HANDLED`) is the default for the single value and for every
 * table slot. The table can be filled in two ways: `setHbaFeatureList` replaces it with a fresh
 * copy of a caller array, and `sync` pushes this object's values into another object's existing
 * table. `callStatus` is a separate number carried alongside; it is touched only by its own setter
 * and getter.
 */
import java.io.Serializable;

/*
 * Feature flags for an HBA.
 */
public class HbaFeature implements Serializable {

	/*---------------------------------------------------------------------------------------*/
	public static final int FEATURE_DISABLED = 0;
	/**
	 * Level values stored in `feature` and in each `featureList` slot; nothing here checks that a
	 * stored value is one of these four.
	 */
	public static final int FEATURE_FULL = 1;
	public static final int FEATURE_PARTIAL = 2;
	public static final int FEATURE_NOT_HANDLED = 255;

	/*---------------------------------------------------------------------------------------*/
	// Feature TAGS List
	public static final int FEATURE_TAG_COMMON_LIST = 0;

	/**
	 * Each tag is used as an index into `featureList`, so every tag must stay below
	 * `FEATURE_TAG_MAX`; a tag of 512 or more makes `getHbaFeatureListIndex` throw
	 * `ArrayIndexOutOfBoundsException`.
	 */
	public static final int FEATURE_TAG_RESET = 1;
	public static final int FEATURE_TAG_FWDOWNLOAD = 2;
	public static final int FEATURE_TAG_BOOTFROMSAN = 3;
	public static final int FEATURE_TAG_CHANGEWWN = 4;
	public static final int FEATURE_TAG_TARGETMAP = 5;
	public static final int FEATURE_TAG_DRVPARAMS = 6;

	public static final int FEATURE_TAG_QUICKTEST = 7;
	public static final int FEATURE_TAG_POSTTEST = 8;
	public static final int FEATURE_TAG_PCIREGS = 9;
	public static final int FEATURE_TAG_LOADLIST = 10;

	public static final int FEATURE_TAG_WAKEUPS = 11;
	public static final int FEATURE_TAG_BEACON = 12;
	public static final int FEATURE_TAG_ADVDIAG = 13;

	public static final int FEATURE_TAG_PCILOOP = 14;
	public static final int FEATURE_TAG_INTLOOP = 15;
	public static final int FEATURE_TAG_EXTLOOP = 16;
	public static final int FEATURE_TAG_ECHOTEST = 17;

	public static final int FEATURE_TAG_DHCHAP = 18;
	public static final int FEATURE_TAG_LUNMASKING = 19;
	public static final int FEATURE_TAG_VPORT = 20;

	public static final int FEATURE_TAG_CEEDOWNLOAD = 21;
	public static final int FEATURE_TAG_CEECONFIG = 22;

	public static final int FEATURE_TAG_DIAGDUMP = 23;

	public static final int FEATURE_TAG_INFINITE = 24;
	public static final int FEATURE_TAG_PATTERN = 25;

	public static final int FEATURE_TAG_STATS = 26;
	public static final int FEATURE_TAG_TRANS = 27;
	public static final int FEATURE_TAG_VPD = 28;
	public static final int FEATURE_TAG_LOOPMAP = 29;
	public static final int FEATURE_TAG_DISPLAY_WWN_MGMT = 30;
	public static final int FEATURE_TAG_ENABLE_BFS = 31;
	public static final int FEATURE_TAG_PORT_DISABLE = 32;
	public static final int FEATURE_TAG_SET_DRVPARAMS = 33;
	public static final int FEATURE_TAG_LUNATTRIBUTES = 34;
	
	public static final int FEATURE_TAG_IS_OS_SUPPORT_SRIOV = 35;
	public static final int FEATURE_TAG_IS_SECURE_MGMT_ENABLED = 36;

   // special
	public static final int FEATURE_TAG_SPECIAL_LIST = 100;
	/**
	 * Tags 100 and up share the same table as the low tags; the gaps between groups (for example
	 * 37 to 99) are slots that simply keep whatever value was copied in or the 0xFF default.
	 */
	public static final int FEATURE_TAG_IS_BLADE = 101;
	public static final int FEATURE_TAG_IS_NVLOG_SUPPORTED = 102;
	public static final int FEATURE_TAG_IS_TEMP_SUPPORTED = 103;
	public static final int FEATURE_TAG_IS_COMSTAR_SUPPORTED = 104;
	public static final int FEATURE_TAG_IS_FCOE_SUPPORTED = 105;
	public static final int FEATURE_TAG_IS_IBM_PSERIES = 106;
	public static final int FEATURE_TAG_IS_HORNET = 107;
	public static final int FEATURE_TAG_IS_SATURN_ENT = 108;
	public static final int FEATURE_TAG_IS_SATURN_BLADE = 109;
	public static final int FEATURE_TAG_IS_PROTEUS = 110;
	public static final int FEATURE_TAG_IS_HARRIER = 111;
	public static final int FEATURE_TAG_IS_FALCON = 112;

   // lancer specific  
	public static final int FEATURE_TAG_IS_LANCER_FC = 200;
	/**
	 * No group here is allowed to collide with another, since two tags with the same number would
	 * read and write the same slot.
	 */
	public static final int FEATURE_TAG_IS_LANCER_CNA = 201;
	public static final int FEATURE_TAG_IS_LANCERG6= 202;

	// Prism specific  
	public static final int FEATURE_TAG_IS_PRISM = 300;

	public static final int FEATURE_TAG_REFRESH_CNA_ATTRS = 380;

	// Tigershark Specfic
	public static final int FEATURE_TAG_IS_TIGERSHARK = 400;
	public static final int FEATURE_TAG_IS_TS_iSCSI = 401;
	public static final int FEATURE_TAG_IS_TS_NIC_ONLY = 402;
	public static final int FEATURE_TAG_IS_TS_FCoE = 403;
	public static final int FEATURE_TAG_IS_TS_iSCSI_OR_NIC_ONLY = 404;
	public static final int FEATURE_TAG_TS_GET_NUMBER_BE = 405;
	public static final int FEATURE_TAG_TS_GET_NUMBER_iSCSIPHYSHBA = 406;
	public static final int FEATURE_TAG_TS_GET_NUMBER_FCoEHBA = 407;
	public static final int FEATURE_TAG_TS_GET_NUMBER_NIC = 408;
	public static final int FEATURE_TAG_TS_GET_NUMBER_TS = 409;
	public static final int FEATURE_TAG_TS_FWDOWNLOAD = 410;
	public static final int FEATURE_TAG_TS_REBOOT_REQUIRED = 411;
	public static final int FEATURE_TAG_TS_NIC_FCoE_COMBO = 412;
	public static final int FEATURE_TAG_TS_NIC_iSCSI_COMBO = 413;
	public static final int FEATURE_TAG_TS_DDRDMA_TEST = 414;
	public static final int FEATURE_TAG_TS_MACLOOP_TEST = 415;
	public static final int FEATURE_TAG_TS_PHYLOOP_TEST = 416;
	public static final int FEATURE_TAG_TS_CEE = 417;
	public static final int FEATURE_TAG_TS_FIP = 418;

	public static final int FEATURE_TAG_TS_MAL_MGMT = 419;
	public static final int FEATURE_TAG_TS_OCN_MGMT = 420;
	public static final int FEATURE_TAG_IS_BE_ADAPTER = 421;
	public static final int FEATURE_TAG_TS_PERSONALITY = 422;
	public static final int FEATURE_TAG_TS_HW_LICENSING = 423;
	public static final int FEATURE_TAG_TS_EXTFATDUMP = 424;

	public static final int FEATURE_TAG_IS_TOMCAT = 425;

	public static final int FEATURE_TAG_IS_10GBASET = 426;
	public static final int FEATURE_TAG_IS_MDIO = 427;
	public static final int FEATURE_TAG_IS_TDR = 428;

	public static final int FEATURE_TAG_IS_SET_ADVERTISED_LINE_FATE = 429;
	public static final int FEATURE_TAG_TS_CORE_DUMP = 430;

	public static final int FEATURE_TAG_TS_UMC = 431;
	public static final int FEATURE_TAG_IS_UMC_ENABLED = 432;
	public static final int FEATURE_TAG_IS_CIN_SUPPORTED = 433;
	public static final int FEATURE_TAG_IS_ADAPTER_SRIOV_ENABLED = 434;
	public static final int FEATURE_TAG_IS_SRIOV_STATE_SETTABLE = 435;

	public static final int FEATURE_TAG_IS_SKYHAWK = 436;
	public static final int FEATURE_TAG_SH_PROFILE_MANAGEMENT = 437;
	public static final int FEATURE_TAG_CHANNEL_MANAGEMENT = 438;
	public static final int FEATURE_TAG_IS_ROCE = 439;

	public static final int FEATURE_TAG_DCB = 440;
	public static final int FEATURE_TAG_ETS_PG = 441;
	public static final int FEATURE_TAG_ETS_PG15 = 442;
	public static final int FEATURE_TAG_PFC = 443;
	public static final int FEATURE_TAG_IS_ROFS = 444;
	public static final int FEATURE_TAG_QCN = 445;
	public static final int FEATURE_TAG_IS_HPFLEX = 446;
	
	public static final int FEATURE_TAG_LOOPBACKTEST_SUPPORT = 447;
	/**
	 * Numbering skips 448, 449, 453, 454 and 456; those slots exist but no tag here names them.
	 */
	public static final int FEATURE_TAG_FEC_ENABLE = 450;
	public static final int FEATURE_TAG_OAS_SUPPORTED = 451;
	public static final int FEATURE_TAG_OAS_LUN_LEVEL_PRIORITY_SUPPORT = 452;
	public static final int FEATURE_TAG_FA_PWWN_SUPPORT = 455;
	public static final int FEATURE_TAG_IS_SLI4_FC_ADAPTER  = 457;
	public static final int FEATURE_TAG_DYNAMIC_DPORT_SUPPORT  = 458;
	public static final int FEATURE_TAG_FW_PARAM_SUPPORT  = 459;
	
	/**
	 * Sizes the table and bounds every copy loop, so arrays passed to `setHbaFeatureList` or
	 * `sync` need at least this many entries; the highest tag, 459, fits.
	 */
	public static final int FEATURE_TAG_MAX = 512;

	/*---------------------------------------------------------------------------------------*/

	public int feature = 0xFF;
	/**
	 * Indexed by tag; for example `featureList[FEATURE_TAG_VPORT]` is slot 20.
	 */
	public int featureList[] = new int[FEATURE_TAG_MAX];
	/**
	 * Defaults to 0 and is not copied by `sync`.
	 */
	public int callStatus;

	/*---------------------------------------------------------------------------------------*/

	public HbaFeature() {

		// Slots start at 255 (`FEATURE_NOT_HANDLED`), so any tag that is never filled reads as not
		// handled.
		for (int i = 0; i < FEATURE_TAG_MAX; i++) {
			featureList[i] = 0xFF;
		}

	} /* End of Constructor */

	/*---------------------------------------------------------------------------------------*/

	public void setHbaFeatureList(int[] fList) {

		// A new array is allocated instead of overwriting the old one, so code still holding the
		// previous `featureList` reference keeps the old values. If `fList` is null or shorter
		// than 512, the copy throws partway and leaves this object with the new array, whose
		// remaining slots hold 0, not 0xFF. Entries past index 511 are ignored.
		featureList = new int[FEATURE_TAG_MAX];
		for (int i = 0; i < FEATURE_TAG_MAX; i++) {
			featureList[i] = fList[i];
		}
	} /* end of setHbaFeatureList() */

	/*---------------------------------------------------------------------------------------*/

	public void setHbaFeature(int f) {

		// Stores any int unchecked; it does not change the table.
		feature = f;
	} /* end of setHbaFeature() */

	/*---------------------------------------------------------------------------------------*/

	public int getHbaFeatureListIndex(int index) {

		// Returns the level for one tag, for example index 12 gives the `FEATURE_TAG_BEACON`
		// level; an index below 0 or above 511 throws.
		return featureList[index];
	} /* end of getHbaFeatureListIndex() */

	/*---------------------------------------------------------------------------------------*/


	public int getHbaFeature() {

		// Returns the single value, which starts at 0xFF and is independent of the table.
		return feature;
	} /* end of getHbaFeature() */

	/*---------------------------------------------------------------------------------------*/

	/*
	 * Copies this object's feature values into the existing table of the
	 * given object.
	 */

	public void sync(HbaFeature copyHba) {

		// Writes element by element into `copyHba`'s current array, so every holder of that array
		// sees the new values. This differs from `setHbaFeatureList`, which swaps in a new array.
		// `copyHba.featureList` must have at least 512 entries.
		for (int i = 0; i < FEATURE_TAG_MAX; i++) {
			copyHba.featureList[i] = featureList[i];
		}
		// Copied last, so if the loop throws, `copyHba.feature` keeps its old value.
		copyHba.feature = feature;

	} /* ENd of sync() */

	/**
	 * Only stores the value; no other method reads or changes it.
	 */
	public void setCallStatus(int callStatus)
	{
		this.callStatus = callStatus;
	}

	public int getCallStatus()
	{
		return callStatus;
	}

} /* End of Class */
