/**
 * This class is a central repository for all strings which should be
 * looked up programmatically using a string table lookup method.
 *
 */
public class Strings
{
    /** The ONECOMMAND name trademark string */
    public static final String ONECOMMAND = "OneCommand\u2122 Manager";

    /** OneCommand Manager window titlebar string */
    public static final String ONECOMMAND_TITLE = "OneCommand(TM) Manager";

    /** An OS Name */
    public static final String WINDOWS = "Windows";

    /** The window title string  */
    public static final String HBANYWARE_UTILITY = "OneCommand\u2122 Manager Utility";

    /** The copyright text string */
    public static final String    COPYRIGHT = "<html>Copyright 2002-2018 Northwind. All rights reserved. The term \"Northwind\" refers to Northwind Inc. and/or its subsidiaries.<html>";

    /** AutoPilot Manager */
    public static final String AUTOPILOT_MANAGER = "AutoPilot Manager";


    /**
     * Tooltip text for the root view count labels, one constant per label.
     */
    public static final String TOOLTIP_ROOTVW_NUMFABS_LBL = "Number of fabrics or storage networks viewable by this host.";
    public static final String TOOLTIP_ROOTVW_NUMHOSTS_LBL = "Number of discovered hosts whose adapters can be managed by this host.";
    public static final String TOOLTIP_ROOTVW_NUMTARGETS_LBL = "Number of discovered storage devices viewable by this host.";
    public static final String TOOLTIP_ROOTVW_NUMADPTRS_LBL = "Number of discovered adapters available to be managed by this host.";

    /**
     * Tooltip text for the adapter general tab labels.
     */
    public static final String TOOLTIP_ADPTR_GEN_MODEL_LBL = "Full model name of the selected adapter.";
    public static final String TOOLTIP_ADPTR_GEN_NWWN_LBL = "Node world wide name of the selected adapter.";
    public static final String TOOLTIP_ADPTR_GEN_DRVER_LBL = "Version of the driver installed for the selected adapter.";
    public static final String TOOLTIP_ADPTR_GEN_FWVER_LBL = "Current version of firmware installed on the selected adapter.";
    public static final String TOOLTIP_ADPTR_GEN_DRVRNAME_LBL = "Name of the driver installed for the current adapter.";
    public static final String TOOLTIP_ADPTR_GEN_BIOS_LBL = "The selected adapter's Boot BIOS version (if present).";
    public static final String TOOLTIP_ADPTR_GEN_LINKSTAT_LBL = "The status of the link between the selected adapter and the fabric.";
    public static final String TOOLTIP_ADPTR_GEN_PWWN_LBL = "Port world wide name of the selected adapter.";
    public static final String TOOLTIP_ADPTR_GEN_LINKSPEED_LBL = "Current link speed of the selected adapter, expressed in giga-bits per second.";
    public static final String TOOLTIP_ADPTR_GEN_STATE_LBL = "Current operational state of the selected adapter.";
    public static final String TOOLTIP_ADPTR_GEN_HOSTFABNAME_LBL = "Host or Fabric Name in which the selected adapter belongs.";

    /**
     * Tooltip text for the host general tab labels.
     */
    public static final String TOOLTIP_HOSTGEN_NUMADPTRS_LBL = "Number of adapters on the selected host that can be managed by this (local) host.";
    public static final String TOOLTIP_HOSTGEN_NUMFABS_LBL = "Number of fabrics to which the selected host is attached.";
    public static final String TOOLTIP_HOSTGEN_NUMTARGETS_LBL = "Number of targets on the selected host that are available to the (local) host.";

    /**
     * Tooltip text for the maintenance tab. It repeats the text of TOOLTIP_ADPTR_GEN_FWVER_LBL.
     */
    public static final String TOOLTIP_MTNCE_GEN_FWVER_LBL = "Current version of firmware installed on the selected adapter.";
    public static final String TOOLTIP_MTNCE_GEN_FWNAME_LBL = "Name of the current operational firmware for the selected adapter.";
    public static final String TOOLTIP_MTNCE_GEN_SLI1_NM_LBL = "The name of the firmware installed in the SLI-1 slot of the selected adapter.";
    public static final String TOOLTIP_MTNCE_GEN_SLI2_NM_LBL = "The name of the firmware installed in the SLI-2 slot of the selected adapter.";
    public static final String TOOLTIP_MTNCE_GEN_SLI3_NM_LBL = "The name of the firmware installed in the SLI-3 slot of the selected adapter.";
    /**
     * Tooltip text for the update button.
     */
    public static final String TOOLTIP_MTNCE_GEN_UPDATE_BTN = "Click on this button to download the firmware to the selected adapter.";

    /**
     * Tooltip text for the fabric general tab labels.
     */
    public static final String TOOLTIP_FABGEN_NUMADPTRS_LBL = "Number of adapters attached to the selected fabric.";
    public static final String TOOLTIP_FABGEN_NUMHOSTS_LBL = "Number of hosts with attachments to the selected fabrics.";
    public static final String TOOLTIP_FABGEN_NUMTARGETS_LBL = "Number of storage devices attached to the selected fabric.";

    /**
     * Tooltip text for the target general tab labels.
     */
    public static final String TOOLTIP_TARG_GEN_FCID_LBL = "Fibre channel identifier assigned to the selected target.";
    public static final String TOOLTIP_TARG_GEN_BUSNUM_LBL = "SCSI bus number on which the selected target is connected.";
    public static final String TOOLTIP_TARG_GEN_NWWN_LBL = "Node worldwide name of the selected target.";
    public static final String TOOLTIP_TARG_GEN_TARGNUM_LBL = "SCSI target number assigned to the selected target.";
    public static final String TOOLTIP_TARG_GEN_PORTWWN_LBL = "Port worldwide name of the selected target.";
    public static final String TOOLTIP_TARG_GEN_OSNAME_LBL = "Name assigned by the Operating System to the selected target.";

    /**
     * Tooltip text for the LUN tab labels.
     */
    public static final String TOOLTIP_LUN_GEN_LUN_LBL = "Fibre Channel logical unit number assigned to the selected LUN.";
    public static final String TOOLTIP_LUN_OSLUN_LBL = "Operating System assigned logical unit number assigned to the selected LUN.";
    public static final String TOOLTIP_LUN_GEN_VENDOR_LBL = "Name of the manufacturer of the selected target LUN.";
    public static final String TOOLTIP_LUN_GEN_PRODNAME_LBL = "Product name of the selected target LUN.";
    public static final String TOOLTIP_LUN_GEN_PRODREV_LBL = "Current revision of the selected target LUN.";
    public static final String TOOLTIP_LUN_GEN_CAPACITY_LBL = "The maximum capacity of the selected target LUN.";
    public static final String TOOLTIP_LUN_GEN_BLKLEN_LBL = "The formatted block size of the selected target LUN (in bytes).";


    /**
     * This general download warning includes the boot-adapter reset paragraph.
     * DOWNLOAD_WARNING_CNA is the same text without that paragraph.
     */
    public static final String DOWNLOAD_WARNING =
    	"Downloading firmware may, in some cases, require several\n" +
        "minutes to complete. During this time, the progress bar\n" +
        "will remain active to show that the firmware download is\n" +
        "proceeding.\n\n" +
        "Downloading also causes the adapter to be reset.  Resetting a\n" +
        "boot adapter may cause system instability. Contoso assumes no\n" +
        "responsibility for the consequences of resetting a boot adapter.\n\n" +
        "Are you sure you want to continue?";

    /**
     * Same text as DOWNLOAD_WARNING, minus the paragraph about the adapter being reset.
     */
    public static final String DOWNLOAD_WARNING_CNA =
      "Downloading firmware may, in some cases, require several\n" +
      "minutes to complete. During this time, the progress bar\n" +
      "will remain active to show that the firmware download is\n" +
      "proceeding.\n\n" +
      "Are you sure you want to continue?";

    /**
     * A separate warning for the CEE firmware download. It asks for quiesced I/O rather than
     * warning about a reset.
     */
    public static final String MENLO_DOWNLOAD_WARNING =
      "Downloading CEE firmware should always be performed during a\n" +
      "system maintenance cycle with no critical applications running\n" +
      "and all I/O quiesced.  Downloading to a boot adapter could cause\n" +
      "system instability, requiring a system reboot.\n\n" +
      "Please refer to the OneCommand\u2122 Manager release notes for\n" +
      "additional information.\n\n" +
      "Are you sure you want to continue?";

    /**
     * First of three lines that make one sentence together with RESET_WARNING2 and RESET_WARNING3.
     * Keep them in this order; any one shown alone is an incomplete sentence.
     */
    public static final String RESET_WARNING1 =
        "Resetting a boot adapter may cause system instability.";

    /**
     * Middle piece of the reset warning. It ends without punctuation and carries on in
     * RESET_WARNING3.
     */
    public static final String RESET_WARNING2 =
        "Contoso assumes no responsibility for the consequences";

    /**
     * Final piece of the reset warning. It continues the sentence begun in RESET_WARNING2.
     */
    public static final String RESET_WARNING3 =
        "of resetting a boot adapter.";

    /**
     * First of three lines forming one two-sentence note with RESET_WARNING_NPIV_2 and _3. They
     * must be shown in order.
     */
    public static final String RESET_WARNING_NPIV_1 =
        "This particular reset operation may take several minutes";

    /**
     * Finishes the first sentence and begins the second, which carries on in RESET_WARNING_NPIV_3.
     */
    public static final String RESET_WARNING_NPIV_2 =
        "to complete.  This is because there are one or more newly";

    /**
     * Final piece of the note, ending the sentence started in RESET_WARNING_NPIV_2.
     */
    public static final String RESET_WARNING_NPIV_3 =
        "created virtual ports that will need to be activated.";


    /**
     * A standalone confirmation line that can be shown after a warning.
     */
    public static final String CONTINUE = "Do you want to continue?";

    /**
     * Shown when no browser can be started.
     */
    public static final String CANNOT_RUN_BROWSER = "A suitable web browser cannot be found.";
    /**
     * Shown when help cannot be displayed.
     */
    public static final String HELP_NOT_AVAILABLE = "Help is currently not available for this application";


    /**
     * Plain form used when the new binding is already active. The _LNX variant adds a recompile
     * note.
     */
    public static final String NEW_BIND_CREATED_ACTIVE =
    	"The new binding has been created and is currently active.";

    /**
     * Active-binding form that adds a note: the binding is not permanent until the driver is
     * recompiled.
     */
    public static final String NEW_BIND_CREATED_ACTIVE_LNX =
    	"The new binding has been created and is currently active.\n" +
        "Please note, however, that the binding will not become permanently\n" +
    	"registered until after you have recompiled the lpfc driver.";

    /**
     * Used when the binding was created but is not active.
     */
    public static final String NEW_BIND_CREATED_BUT_NOT_ACTIVE =
    	"The new binding has been created.  It is currently not active.";

    /**
     * Not-active form with a reboot instruction.
     */
    public static final String NEW_BIND_CREATED_NOT_ACTIVE_1 =
    	"The new binding has been created, but could not be made active.\n" +
    	"If you wish to activate this newly defined binding, you will need\n" +
    	"to reboot the system.";

    /**
     * Not-active form stating that the binding becomes active after the next reboot.
     */
    public static final String NEW_BIND_CREATED_NOT_ACTIVE_2 =
    	"The new binding has been created.  Note that this binding will not\n" +
    	"become active until after the next system reboot.";

    /**
     * Generic configuration form of the reboot-pending notice.
     */
    public static final String CONF_CHGS_MADE_BUT_NOT_ACTIVE =
        "The specified configuration changes have been made.\n" +
        "Note that these changes will not become effective until after the next system reboot.";

    /**
     * Counterpart of NEW_BIND_CREATED_NOT_ACTIVE_1 that asks for a driver recompile and reload
     * instead of a reboot.
     */
    public static final String NEW_BIND_CREATED_NOT_ACTIVE_1_LNX =
    	"The new binding has been created, but could not be made active.\n" +
    	"If you wish to activate this newly defined binding, you will need\n" +
    	"to recompile and reload the lpfc driver.";

    /**
     * Counterpart of NEW_BIND_CREATED_NOT_ACTIVE_2 that asks for a driver recompile and reload.
     */
    public static final String NEW_BIND_CREATED_NOT_ACTIVE_2_LNX =
    	"The new binding has been created.  Note that this binding will not\n" +
    	"become active until after you have recompiled and reloaded the lpfc driver.";

    /**
     * Counterpart of CONF_CHGS_MADE_BUT_NOT_ACTIVE that asks for a driver recompile and reload.
     */
    public static final String CONF_CHGS_MADE_BUT_NOT_ACTIVE_LNX =
        "The specified configuration changes have been made.\n" +
        "Note that these changes will not become effective until after " +
        "you have recompiled and reloaded the lpfc driver.";

    /**
     * A single line with no newline, so it can be appended to another binding message.
     */
    public static final String MASKING_CONFIG_COULD_NOT_BE_MOVED =
    	"The LUN masking configuration associated with this binding " +
    	"could not be moved to the new bind type.";

    /**
     * Unlike the messages around it, this field is not final. Any code can reassign it at run
     * time, and every reader sees the latest value.
     */
    public static String GET_DEFAULTS_FAILED =
        "Failed to retrieve default information";

    /**
     * Ends with a newline so further detail can be appended on the next line.
     */
    public static final String CHANGES_NOT_MADE =
    	"The specified changes could not be made.\n";

    /**
     * Ends with a newline, like CHANGES_NOT_MADE.
     */
    public static final String CHANGES_NOT_FOUND =
    	"No changes made.\n";

    /**
     * Ends with a newline so per-change detail can follow.
     */
    public static final String ONE_OR_MORE_CHANGES_NOT_MADE =
    	"One or more of the specified changes could not be made.\n";

    /**
     * Form used when some changes failed. It speaks only of the changes that succeeded.
     */
    public static final String REBOOT_REQUIRED_1 =
    	"One or more of the changes that were successful require a reboot" +
    	" before they become active.";

    /**
     * Form used when all changes succeeded.
     */
    public static final String REBOOT_REQUIRED_2 =
    	"The specified changes have been made.\n" +
    	"One or more of your changes require a reboot before they become active.";

    /**
     * Partial-success form of the port reset notice.
     */
    public static final String RESET_REQUIRED_1 =
        "One or more of the changes that were successful require a reset" +
        " of the affected FC/FCoE port(s) before they become active.";

    /**
     * Full-success form of the port reset notice.
     */
    public static final String RESET_REQUIRED_2 =
        "The specified changes have been made.\n" +
        "One or more of your changes require a reset" +
        " of the affected FC/FCoE port(s) before they become active.";

    /**
     * Partial-success form that asks for recompile and reload instead of a reboot.
     */
    public static final String REBOOT_REQUIRED_1_LNX =
    	"One or more of the changes that were successful require" +
    	" that you recompile\n" +
    	"and reload the lpfc driver to activate your changes.";

    /**
     * Full-success form that asks for recompile and reload.
     */
    public static final String REBOOT_REQUIRED_2_LNX =
    	"The specified changes have been made.\n" +
    	"To activate your changes you must recompile and reload the lpfc driver.";

    /**
     * Partial-success form that asks only for a driver reload.
     */
    public static final String RESTART_REQUIRED_1 =
    	"One or more of the changes that were successful require" +
    	" that you reload the lpfc driver before they become active.";

    /**
     * Full-success form that asks only for a driver reload.
     */
    public static final String RESTART_REQUIRED_2 =
    	"The specified changes have been made.\n" +
    	"One or more of your changes require that you" +
    	" reload the lpfc driver before they become active.";

    /**
     * Same wording as RESTART_REQUIRED_1, naming the FC/FCoE driver instead of lpfc.
     */
    public static final String RESTART_REQUIRED_1_LEADVILLE =
            "One or more of the changes that were successful require" +
            " that you reload the FC/FCoE driver before they become active.";

    /**
     * Same wording as RESTART_REQUIRED_2, naming the FC/FCoE driver instead of lpfc.
     */
    public static final String RESTART_REQUIRED_2_LEADVILLE =
            "The specified changes have been made.\n" +
            "One or more of your changes require that you" +
            " reload the FC/FCoE driver before they become active.";

    /**
     * The same instruction as REBOOT_REQUIRED_1_LNX, with different line breaks.
     */
    public static final String RESTART_REQUIRED_1_LNX =
    	"One or more of the changes that were successful require" +
    	" that you\n" +
    	"recompile and reload the lpfc driver.";

    /**
     * Full-success form that asks for recompile and reload.
     */
    public static final String RESTART_REQUIRED_2_LNX =
    	"The specified changes have been made.\n" +
    	"One or more of your changes require that you recompile" +
    	" and reload the lpfc driver.";

    /**
     * The 8X form puts the whole message on one line and ends with two newlines. Text appended
     * after it starts a new paragraph.
     */
    public static final String RESTART_REQUIRED_1_LNX_8X =
        "The specified changes have been made. One or more of your changes require " +
        "that you reload the lpfc driver.\n\n";

    /**
     * Starts with exactly the text of RESTART_REQUIRED_1_LNX_8X, then adds the RAM disk rebuild
     * warning with its five-minute wait.
     */
    public static final String RESTART_REQUIRED_2_LNX_8X =
        "The specified changes have been made. One or more of your changes require " +
        "that you reload the lpfc driver.\n\n" +
        "Warning: The changes you have made require that the RAM disk be rebuilt. The RAM disk rebuild task has\n" +
        "been automatically started in the background, and may take several minutes to complete. Rebooting while\n" +
        "the RAM disk is being rebuilt may result in your driver parameter changes not being activated when the\n" +
        "machine comes back up. If you must reboot, please wait 5 minutes before doing so.\n";

    /**
     * Partial-success form that asks for a RAM disk rebuild followed by a reboot.
     */
    public static final String RESTART_REQUIRED_1_VMWARE =
        "One or more of the changes that were successful require" +
        " that you\n" +
        "rebuild the ram disk on the VMware ESX server and then reboot the\n" +
        "VMware ESX server.";

    /**
     * Full-success form that asks for a RAM disk rebuild followed by a reboot.
     */
    public static final String RESTART_REQUIRED_2_VMWARE =
        "The specified changes have been made.\n" +
        "One or more of your changes require that you rebuild the ram disk\n" +
        "on the VMware ESX server and then reboot the VMware ESX server.";

    /**
     * The text is identical to RESTART_REQUIRED_1_VMWARE; only the constant name differs.
     */
    public static final String RESTART_REQUIRED_1_VMWARE_8X =
        "One or more of the changes that were successful require" +
        " that you\n" +
        "rebuild the ram disk on the VMware ESX server and then reboot the\n" +
        "VMware ESX server.";

    /**
     * The text is identical to RESTART_REQUIRED_2_VMWARE.
     */
    public static final String RESTART_REQUIRED_2_VMWARE_8X =
        "The specified changes have been made.\n" +
        "One or more of your changes require that you rebuild the ram disk\n" +
        "on the VMware ESX server and then reboot the VMware ESX server.";

    /**
     * Reminds the user that changes made here are only saved by Apply or OK in the parent window.
     */
    public static final String CHILD_WINDOW_INSTRUCTIONS_CNA_CEE =
    	"Make your changes and click OK to return to the Configure CEE window. These settings will not be saved until you click Apply/OK in that window.";

    public static final String CHANGES_MADE =
    	"The specified changes have been made.";

    /**
     * Same RAM disk warning as RESTART_REQUIRED_2_LNX_8X, placed after the plain success line.
     */
    public static final String CHANGES_MADE_LNX_8X =
    	"The specified changes have been made.\n\n" +
        "Warning: The changes you have made require that the RAM disk be rebuilt. The RAM disk rebuild task has\n" +
        "been automatically started in the background, and may take several minutes to complete. Rebooting while\n" +
        "the RAM disk is being rebuilt may result in your driver parameter changes not being activated when the\n" +
        "machine comes back up. If you must reboot, please wait 5 minutes before doing so.\n";

    /**
     * Success form stating that the changes are active now but are not permanent until the driver
     * is recompiled.
     */
    public static final String CHANGES_MADE_LNX =
        "The specified changes have been made and are currently active.\n" +
		"Please note, however, that these changes will not become permanently\n" +
		"registered until after you have recompiled the lpfc driver.";

    /**
     * Plain form for removing one binding.
     */
    public static final String BINDING_REMOVED =
    	"The binding has been removed.";

    /**
     * Form for removing one binding that asks for a recompile and reload.
     */
    public static final String BINDING_REMOVED_LNX =
    	"The binding has been removed.  Please recompile and reload\n" +
    	"the lpfc driver to permanently register this change.";

    /**
     * Unlike BINDING_REMOVED_LNX, this form asks only for a reload, not a recompile.
     */
    public static final String BINDING_REMOVED_LNX_8X =
    	"The binding has been removed.  Please reload the lpfc\n" +
    	"driver to permanently register this change.";

    /**
     * Plain form for removing all bindings.
     */
    public static final String BINDINGS_REMOVED =
    	"All configured persistent bindings have been removed.";

    /**
     * Form for removing all bindings that asks for a recompile and reload.
     */
    public static final String BINDINGS_REMOVED_LNX =
    	"All configured persistent bindings have been removed." +
        "  Please recompile and reload\n" +
    	"the lpfc driver to permanently register your changes.";

    /**
     * The text is identical to BINDINGS_REMOVED_LNX, including the recompile instruction.
     */
    public static final String BINDINGS_REMOVED_LNX_8X =
        "All configured persistent bindings have been removed." +
        "  Please recompile and reload\n" +
        "the lpfc driver to permanently register your changes.";

    /** "n/a" representing unknown */
    public static final String UNKNOWN         = "n/a";

      /** "N/A" representing unknown */
      public static final String N_SLASH_A         = "N/A";

    /** "Unknown" representing not known from driver */
    public static final String NOT_KNOWN = "Unknown";

    /** "Not Available" representing not available */
    public static final String NOT_AVAILABLE = "Not Available";

    /** "Not Supported" representing not supported */
    public static final String NOT_SUPPORTED = "Not Supported";

    /** "NIC" Channel String */
    public static final String CHANNEL_TYPE_STRING_NIC = "NIC";

    /** "iSCSI" Channel String */
    public static final String CHANNEL_TYPE_STRING_ISCSI = "iSCSI";

    /** "FCoE" Channel String */
    public static final String CHANNEL_TYPE_STRING_FCOE = "FCoE";

    /** "UMC" representing UMC */
    public static final String UMC = "UMC";

    /** "vNIC" representing vNIC */
    public static final String VNIC = "vNIC";

    /** "vNIC1" representing vNIC1 */
    public static final String VNIC1 = "vNIC1";

    /** "SIMode" representing vNIC2 */
    public static final String VNIC2 = "SIMode";

    /** "UFP" representing UFP */
    public static final String UFP = "UFP";

    /** "NPAR" representing NPAR */
    public static final String NPAR = "NPAR";

    /** "FLEX10" representing "FLEX10" */
    public static final String FLEX10 = "FLEX10";

    /** "None" representing None */
    public static final String NONE = "None";


    /** The CANCEL string */
    public static final String    CANCEL        = "Cancel";

    /** The CLOSE string */
    public static final String    CLOSE        = "Close";


    /**
     * Used while a WWN change is waiting for a reboot, when a reset is refused.
     */
    public static final String  WWN_PENDING_NO_RESET = "WWN Management detected a new name change that requires a system reboot.\n\nPlease reboot the system. Reset is not allowed at this time";
    /**
     * Used while a WWN change is waiting for a reboot, when diagnostic or maintenance features are
     * refused.
     */
    public static final String  WWN_PENDING_NO_DIAGNOSTICS = "WWN Management detected a new name change that requires a system reboot.\n\nPlease reboot the system. Some diagnostic and maintenance features are not allowed at this time";
    /**
     * Shown when an operation is refused in Read Only mode.
     */
    public static final String  OPERATION_NOT_ALLOWED_READ_ONLY =  "Current mode is Read Only. This operation not allowed in Read Only mode";
    /** Message displayed when unable to talk to a given adapter */
    public static final String CANNOT_TALK_TO_ADAPTER =
    	"OneCommand\u2122 Manager is currently unable to communicate with this adapter.";

    /** Message displayed when unable to talk to web launch server */
    public static final String CANNOT_TALK_TO_RMISERVER = "The OneCommand\u2122 Manager Web Launch Utility is unable to communicate with the Web Launch Server,\npossibly due to the presence of a firewall around either the client or the server.";

    /** Message displayed when installation is incomplete */
    public static final String INCOMPLETE_INSTALL  = "OneCommand\u2122 Manager has detected that an incomplete installation was performed.\nPlease reinstall the OneCommand\u2122 Manager package.";

    /** Message displayed when unable to talk to web launch server */
    public static final String CANNOT_TALK_TO_RMISERVER_2A = "The OneCommand\u2122 Manager Web Launch Utility is no longer able to communicate with\n" +
    "the Web Launch Server running on host '";

    /**
     * Second of three pieces of one message. The remote host name goes after
     * CANNOT_TALK_TO_RMISERVER_2A, and again after this piece, which ends with an open quote for
     * that purpose. The full text is 2A + host + 2B + host + 2C; if any piece is dropped, the
     * quotes around the host name stop balancing.
     */
    public static final String CANNOT_TALK_TO_RMISERVER_2B = "'.\n\nPlease exit this utility, then reinvoke it after you have restarted the Web Launch\n" +
    "Server on '";

    /**
     * Closes the quote opened at the end of CANNOT_TALK_TO_RMISERVER_2B. It only makes sense after
     * the second host name.
     */
    public static final String CANNOT_TALK_TO_RMISERVER_2C = "'.";

    /**
     * The stop and start commands must be run in the order listed. This variant uses one install
     * path.
     */
    public static final String CANNOT_TALK_TO_RMISERVER_3 =
    "OneCommand\u2122 Manager is no longer able to synchronize itself with the Web Launch Services support\ndaemon.  Please exit OneCommand\u2122 Manager, then execute the following commands to resynchronize\nOneCommand\u2122 Manager:\n\n      -  /usr/sbin/hbanyware/stop_weblaunch\n      -  /usr/sbin/hbanyware/start_weblaunch\n\nAfter executing the above commands, you may restart OneCommand\u2122 Manager.";


    /**
     * Same steps as CANNOT_TALK_TO_RMISERVER_3, with a different install path and different line
     * breaks.
     */
    public static final String CANNOT_TALK_TO_RMISERVER_3_SOLARIS =
    "OneCommand\u2122 Manager is no longer able to synchronize itself with the Web Launch Services\nsupport daemon.  Please exit OneCommand\u2122 Manager, then execute the following commands to\nresynchronize OneCommand\u2122 Manager:\n\n      -  /opt/HBAnyware/stop_weblaunch\n      -  /opt/HBAnyware/start_weblaunch\n\nAfter executing the above commands, you may restart OneCommand\u2122 Manager.";


    /** Message displayed when invalid weblaunch login/password was specified. */
    public static final String INVALID_WEBLAUNCH_LOGIN = "Invalid login name/password";


    /**
     * Confirmation shown before a WWN change. It warns that reset operations are disabled until
     * the new WWN is active.
     */
    public static final String WWN_MGMT_WARNING = "Changing World Wide Name (WWN), in some cases, may require several minutes\nto complete because the new WWN needs to be validated against other existing WWNs\nin the SAN for uniqueness (Adapters, Targets, Fabric names, and VPorts).\n\nAfter a successful WWN change, operations that require port reset will be disabled\nuntil the new WWN is activated.\n\nDo you want to continue?";

    /**
     * Shown when exit is attempted while an export is running.
     */
    public static final String EXPORT_IN_PROGRESS_WARNING = "An export operation is in progress.  Please wait for it to\ncomplete before attempting to exit OneCommand\u2122 Manager.";


    /** The "Vendor ID" string */
    public static final String VENDOR_ID = "Vendor ID";

    /** The "Device ID" string */
    public static final String DEVICE_ID = "Device ID";

    /** The "COMMAND" string */
    public static final String COMMAND = "Command";

    /** The "Status" string */
    public static final String STATUS = "Status";

    /** The "Revision ID" string */
    public static final String REVISION_ID = "Revision ID";

    /** The "Prog If" string */
    public static final String PROG_IF = "Prog If";

    /** The "Sub Class" string */
    public static final String SUB_CLASS = "Sub Class";

    /** The "Base Class" string */
    public static final String BASE_CLASS = "Base Class";

    /** The "Cache Line Size" string */
    public static final String CACHE_LINE_SIZE = "Cache Line Size";

    /** The "Latency Timer" string */
    public static final String LATENCY_TIMER = "Latency Timer";

    /** The "Header Type" string */
    public static final String HEADER_TYPE = "Header Type";

    /** The "BIST" string */
    public static final String BIST = "BIST";

    /** The "Base Address 0" string */
    public static final String BASE_ADDRESS_0 = "Base Address 0";

    /** The "Base Address 1" string */
    public static final String BASE_ADDRESS_1 = "Base Address 1";

    /** The "Base Address 2" string */
    public static final String BASE_ADDRESS_2 = "Base Address 2";

    /** The "Base Address 3" string */
    public static final String BASE_ADDRESS_3 = "Base Address 3";

    /** The "Base Address 4" string */
    public static final String BASE_ADDRESS_4 = "Base Address 4";

    /** The "Base Address 5" string */
    public static final String BASE_ADDRESS_5 = "Base Address 5";

    /** The "CIS" (Cardbus CIS Pointer) string */
    public static final String CIS = "CIS";

    /** The "Subvendor ID" string */
    public static final String SUB_VENDOR_ID = "Subvendor ID";

    /** The "Subsystem ID" string */
    public static final String SUB_SYSTEM_ID = "Subsystem ID";

    /** The "ROM Base Addr" string */
    public static final String ROM_BASE_ADDRESS = "ROM Base Addr";

    /** The "Capabilities Ptr" string */
    public static final String CAPABILITIES_PTR = "Capabilities Ptr";

    /** The "Interrupt Line" string */
    public static final String INTERRUPT_LINE = "Interrupt Line";

    /** The "Interrupt Pin" string */
    public static final String INTERRUPT_PIN = "Interrupt Pin";

    /** The "Minimum Grant" string */
    public static final String MINIMUM_GRANT = "Minimum Grant";

    /** The "Maximum Latency" string */
    public static final String MAXIMUM_LATENCY = "Maximum Latency";

    /** The "Device Specific" string */
    public static final String DEVICE_SPECIFIC = "Device Specific";

    /** The "Feature Enable" string */
    public static final String FEATURE_ENABLE = "Feature Enable";

    /** The "PCI-X Command/Nxt/ID" string */
    public static final String PCIX_COMMAND = "PCI-X Command/Nxt/ID";

    /** The "PCI-X Status" string */
    public static final String PCIX_STATUS = "PCI-X Status";

    /** The "ECC Control and Status" string */
    public static final String ECC_CTL_STATUS = "ECC Control and Status";

    /** The "ECC First Address" string */
    public static final String ECC_FIRST_ADDRESS = "ECC First Address";

    /** The "ECC Second Address" string */
    public static final String ECC_SECOND_ADDRESS = "ECC Second Address";

    /** The "ECC Attribute" string */
    public static final String ECC_ATTRIBUTE = "ECC Attribute";


    /** The "Power Mgmt Caps/Nxt/ID" string */
    public static final String PWRMGT_CAPS_NXT_ID = "Power Mgmt Caps/Nxt/ID";

    /** The "Power Mgmt Ctl/Stat" string */
    public static final String PWRMGT_CTL_STATUS = "Power Mgmt Ctl/Stat";


    /** The "MSI Control" string */
    public static final String MSI_CONTROL = "MSI Control";

    /** The "MSI Lo Address" string */
    public static final String MSI_LO_ADDRESS = "MSI Lo Address";

    /** The "MSI Hi Address" string */
    public static final String MSI_HI_ADDRESS = "MSI Hi Address";

    /** The "MSI Data" string */
    public static final String MSI_DATA = "MSI Data";


    /** The "VPD Address/Nxt/ID" string */
    public static final String VPD_ADDRESS_NXT_ID = "VPD Address/Nxt/ID";

    /** The "VPD Data" string */
    public static final String VPD_DATA = "VPD Data";


    /** The "CompactPCI HotSwap Ctl/Stat" string */
    public static final String COMPACT_PCI_HOTSWAP_CTL_STAT = "CompactPCI HotSwap Ctl/Stat";


    /** The "Extended Cap Header" string */
    public static final String EXTENDED_CAP_HEADER = "Extended Cap Header";

    /** The "Power Mgmt Caps/Nxt/ID" string */
    public static final String PCIE_PWRMGT_CAPS_NXT_ID = "Power Mgmt Caps/Nxt/ID";

    /** The "Power Mgmt Ctl/Stat" string */
    public static final String PCIE_PWRMGT_CTL_STATUS = "Power Mgmt Ctl/Stat";


    /** The "MSI Ctl/Nxt/ID" string */
    public static final String PCIE_MSI_CTL_NXT_ID = "MSI Ctl/Nxt/ID";

    /** The "MSI Lo Address" string */
    public static final String PCIE_MSI_LO_ADDRESS = "MSI Lo Address";

    /** The "MSI Hi Address" string */
    public static final String PCIE_MSI_HI_ADDRESS = "MSI Hi Address";

    /** The "MSI Data" string */
    public static final String PCIE_MSI_DATA = "MSI Data";

    /** The "MSI Mask Bits" string */
    public static final String PCIE_MSI_MASK_BITS = "MSI Mask Bits";

    /** The "MSI Pending Bits" string */
    public static final String PCIE_MSI_PENDING_BITS = "MSI Pending Bits";


    /** The "MSI-X Ctl/Nxt/ID" string */
    public static final String PCIE_MSIX_CTL_NXT_ID = "MSI-X Ctl/Nxt/ID";

    /** The "MSI-X Table Offset" string */
    public static final String PCIE_MSIX_TABLE_OFFSET = "MSI-X Table Offset";

    /** The "MSI-X PBA Offset" string */
    public static final String PCIE_MSIX_PBA_OFFSET = "MSI-X PBA Offset";


    /** The "VPD Address/Nxt/ID" string */
    public static final String PCIE_VPD_ADDRESS_NXT_ID = "VPD Address/Nxt/ID";

    /** The "VPD Data" string */
    public static final String PCIE_VPD_DATA = "VPD Data";



    /** The "PCIE Cap/Nxt/ID" string */
    public static final String PCIE_CAPS_NXT_ID = "PCIE Cap/Nxt/ID";

    /** The "PCIE Device Cap Register" string */
    public static final String PCIE_DEVICE_CAP_REG = "PCIE Device Cap Register";

    /** The "PCIE Device Stat/Ctl" string */
    public static final String PCIE_DEVICE_STAT_CTL = "PCIE Device Stat/Ctl";

    /** The "PCIE Link Capabilities" string */
    public static final String PCIE_LINK_CAPABILITIES = "PCIE Link Capabilities";

    /** The "PCIE Link Stat/Ctl" string */
    public static final String PCIE_LINK_STAT_CTL = "PCIE Link Stat/Ctl";

    /** The "Slot Cap Register" string */
    public static final String PCIE_SLOT_CAP_REGISTER = "Slot Cap Register";

    /** The "Slot Stat/Ctl Register" string */
    public static final String PCIE_SLOT_STAT_CTL_REGISTER = "Slot Stat/Ctl Register";

    /** The "Root Cap/Ctl Register" string */
    public static final String PCIE_ROOT_CAP_CTL_REGISTER = "Root Cap/Ctl Register";

    /** The "Root Status Register" string */
    public static final String PCIE_ROOT_STATUS_REGISTER = "Root Status Register";

    /** The "Device Cap 2 Register" string */
    public static final String PCIE_DEVICE_CAP_REGISTER_2 = "Device Cap 2 Register";

    /** The "Device Stat/Ctl 2 Register" string */
    public static final String PCIE_DEVICE_STAT_CTL_REGISTER_2 = "Device Stat/Ctl 2 Register";

    /** The "Link Cap 2 Register" string */
    public static final String PCIE_LINK_CAP_REGISTER_2 = "Link Cap 2 Register";

    /** The "Link Stat/Ctl 2 Register" string */
    public static final String PCIE_LINK_STAT_CTL_REGISTER_2 = "Link Stat/Ctl 2 Register";

    /** The "Slot Cap 2 Register" string */
    public static final String PCIE_SLOT_CAP_REGISTER_2 = "Slot Cap 2 Register";

    /** The "Slot Stat/Ctl 2 Register" string */
    public static final String PCIE_SLOT_STAT_CTL_REGISTER_2 = "Slot Stat/Ctl 2 Register";





    /** The "Enhanced Cap Hdr AER" string */
    public static final String PCIE_ENHANCED_CAP_HDR_AER = "Enhanced Cap Hdr AER";

    /** The "Uncorrectable Err Status" string */
    public static final String PCIE_UNCORRECTABLE_ERR_STATUS = "Uncorrectable Err Status";

    /** The "Uncorrectable Err Mask" string */
    public static final String PCIE_UNCORRECTABLE_ERR_MASK = "Uncorrectable Err Mask";

    /** The "Uncorrectable Err Severity" string */
    public static final String PCIE_UNCORRECTABLE_ERR_SEVERITY = "Uncorrectable Err Severity";

    /** The "Correctable Err Status" string */
    public static final String PCIE_CORRECTABLE_ERR_STATUS = "Correctable Err Status";

    /** The "Correctable Err Mask" string */
    public static final String PCIE_CORRECTABLE_ERR_MASK = "Correctable Err Mask";

    /** The "Advanced Err Cap Ctl" string */
    public static final String PCIE_ADV_ERR_CAP_CTL = "Advanced Err Cap Ctl";

    /** The "Header Log 0x0" string */
    public static final String PCIE_HEADER_LOG_0 = "Header Log 0x0";

    /** The "Header Log 0x4" string */
    public static final String PCIE_HEADER_LOG_4 = "Header Log 0x4";

    /** The "Header Log 0x8" string */
    public static final String PCIE_HEADER_LOG_8 = "Header Log 0x8";

    /** The "Header Log 0xC" string */
    public static final String PCIE_HEADER_LOG_C = "Header Log 0xC";






    /** The "Enhanced Cap Hdr PBUDG" string */
    public static final String PCIE_ENHANCED_CAP_HDR_PBUDG = "Enhanced Cap Hdr PBUDG";

    /** The "Data Select Register" string */
    public static final String PCIE_DATA_SELECT_REGISTER = "Data Select Register";

    /** The "Data Register" string */
    public static final String PCIE_DATA_REGISTER = "Data Register";

    /** The "Power Budget" string */
    public static final String PCIE_POWER_BUDGET = "Power Budget";



    /** The "Port Disabled" string */
    public static final String PORT_DISABLED = "Port Disabled";

    /** The "Port Enabled" string */
    public static final String PORT_ENABLED = "Port Enabled";

    /** The "Enable Port" string */
    public static final String ENABLE_PORT = "Enable Port";

    /** The "Disable Port" string */
    public static final String DISABLE_PORT = "Disable Port";

    /** The "Enabled" string */
    public static final String ENABLED = "Enabled";

    /** The "Disabled" string */
   public static final String DISABLED = "Disabled";


   /** Message dispayed when attempting to disable port but failed */
   public static final String CANNOT_DISABLE_PORT = "Port cannot be disabled.";

   /** Message dispayed when attempting to enable port but failed */
   public static final String CANNOT_ENABLE_PORT = "Port cannot be enabled.";

   /** Message displayed when port has been disabled successfully */
   public static final String RESET_MESSAGE_DISABLE =
   		"The request to disable this port has been processed.\n" +
   		"Note, however, that the change will not become effective\n" +
   		"until the port has been reset, or the system has been\n" +
   		"rebooted.";

   /** Message displayed when port has been enabled successfully */
   public static final String RESET_MESSAGE_ENABLE =
   		"The request to enable this port has been processed.\n" +
   		"Note, however, that the change will not become effective\n" +
   		"until the port has been reset, or the system has been\n" +
   		"rebooted.";


   /** Warning message posted when operator attempts to disable an active port */
   public static final String DISABLE_PORT_WARNING =
   		"Disabling an active port may cause system instability and data\n" +
   		"loss.  Please make sure that boot code has been disabled and\n" +
   		"that all I/O on this port has been stopped before disabling it.\n\n" +
   		"Do you want to continue?\n";

   /** Warning message posted when operator attempts to disable an active port under Solaris */
   public static final String DISABLE_PORT_WARNING_SOLARIS =
               "Disabling an active port may cause system instability and data\n" +
               "loss.  Please ensure that all I/O on this port has been stopped\n" +
               "before disabling it.  A port being used for boot should never\n" +
               "be disabled.\n\n" +
               "Do you want to continue?\n";

   /** Error message posted when operator attempts to disable a port which has boot enabled */
   public static final String BOOT_CODE_ENABLED =
   		"At least one function on this port has boot enabled. Disable boot\n" +
   		"code on all functions before attempting this operation.";

   /** Titlebar for the Enable Port and Disable Port confirmation dialogs */
   public static final String ENABLE_DISABLE_TITLE = "Enable/Disable Port";


   /** Message displayed after successful completion of post-reset firmware download to rebooting */
   public static final String TS_FW_DOWNLOAD_REBOOT = "Download(s) complete.  Reboot the system in order to activate the new firmware.";

   /**
    * Tells the user that the same firmware file must be downloaded again after a reboot.
    */
   public static final String FW_DOWNLOAD_INT_REBOOT_REQ =
           "NOTE: This special firmware release requires the firmware download\n" +
           "process to be performed twice on one or more of the selected\n" +
           "adapters. For each of these adapters, you must reboot the host\n" +
           "system and download the same firmware file again to complete the\n" +
           "download process.";

   /** Titlebar for the Diagnostic Test Log Save As panel */
   public static final String SAVE_DIAG_TEST_LOG = "Save Diagnostic Test Log";

   /** Status message displayed following a successful save of the diagnostic test log */
   public static final String DIAG_TEST_LOG_SAVED = "The diagnostic test log has been saved.";

   /** Message dialog title upon creation failure */
   public static final String COULD_NOT_CREATE_FILE =
   		"The specified file could not be created.";

   /** Message dialog title upon write failure */
   public static final String UNABLE_TO_WRITE_TO_FILE =
   		"Unable to write to the log file.";

   /** Status message displayed following a failed diagnostic log save */
   public static final String DIAG_TEST_LOG_COULD_NOT_BE_SAVED = "The diagnostic test log could not be saved.";

   /** Warning message displayed when attempting to overwrite a log save file */
   public static final String FILE_ALREADY_EXISTS = "The specified log file name already exists.\nDo you wish to overwrite this file?";


   /** Error message posted when repository directory cannot be created */
   public static final String CANNOT_CREATE_REPOSITORY = "Could not create the log file repository ";


   /** Error message posted when repository directory has been corrupted */
   public static final String REPOSITORY_DIR_CORRUPTED = "The log file repository directory has been corrupted.";


   /** Message displayed when a FIP parameters changes are pending while exiting the fip parameters  tab. */
   public static final String FIPPARAMETER_WARNING_MESSAGE =
       "FIP parameter changes are pending and will be lost if you leave the FIP\n" +
       "parameters tab.\n\n" +
       "Are you sure you want to exit this tab without saving your changes?.";

   /** Heading for the pending FIP parameter changes warning. */
   public static final String FIPPARAMETER_WARNING_MESSAGE_HEADING =
       "FIP parameter configuration. ";


   /**
    * Wording for leaving a tab while a test is running.
    */
   public static final String DIAG_IN_PROGRESS_1 =
           "A diagnostic test is currently in progress.\n" +
           "If you wish to exit this tab, you must wait\n" +
           "for the diagnostic test to complete, or abort\n" +
           "the test by clicking 'Stop Tests'.";

   /**
    * Wording for starting an operation while a test is running.
    */
   public static final String DIAG_IN_PROGRESS_2 =
           "A diagnostic test is currently in progress.\n" +
           "If you wish to execute this operation, you must wait\n" +
           "for the diagnostic test to complete, or abort\n" +
           "the test by clicking 'Stop Tests'.";

   /**
    * Wording for exiting the application while a test is running.
    */
   public static final String DIAG_IN_PROGRESS_3 =
           "A diagnostic test is currently in progress.\n" +
           "If you wish to exit OneCommand Manager, you\n" +
           "must wait for the diagnostic test to complete,\n" +
           "or abort the test by clicking 'Stop Tests'.";

   /**
    * Confirmation shown before disabling adapter boot.
    */
   public static final String OPT_ROM_DISABLE_WARNING =
	   "Warning:  Disabling adapter boot should be done with caution.  Some\n" +
	   "adapters, such as mezzanine adapters, may not be able to establish a\n" +
	   "link even if not being used as a boot device.\n\n" +
	   "Do you want to disable adapter boot?";

    /** Message returned when hostname is not found */
    public static final String HOST_NAME_NOT_FOUND = "Host name not found.";

    /** Message displayed when an iSCSI initiator option changes are pending while exiting the tab. */
    public static final String iSCSI_LOGIN_OPT_CHANGES_PENDING =
        "Changes to the iSCSI initiator login options are pending and will be lost\n" +
        "if you leave the iSCSI Initiator Login Options tab.\n\n" +
        "Are you sure you want to exit this tab without saving your changes?";

  /** The YES string */
  public static final String    YES        = "Yes";

  /** The NO string */
  public static final String    NO        = "No";

    /** The NULL_IP_ADDR string */
    public static final String NULL_IP_ADDR = "0.0.0.0";

    /** The "All" string */
    public static final String ALL = "All";

    /**
     * Label for items that belong to no group.
     */
    public static final String UNGROUPED = "Ungrouped";

    /**
     * The asterisks set this name apart from ordinary group names. A real group with the same name
     * would be indistinguishable from it.
     */
    public static final String DUMMY_GROUP_NAME = "***Dummy Group***";


    /**
     * Label text for hosts.
     */
    public static final String HOSTS = "Hosts";

    /**
     * Label text for groups.
     */
    public static final String GROUPS = "Groups";

    /**
     * Label text for fabrics.
     */
    public static final String FABRICS = "Fabrics";

    /**
     * Label text for Flex.
     */
    public static final String FLEX = "Flex";

    /**
     * Label text for FlexQbg.
     */
    public static final String FLEXQBG = "FlexQbg";

    /** "." representing Period */
    public static final String PERIOD        = ".";

    // ElxUtilCfg Dynamic Strings...
    public static String  ELX_IMAGE_FILE                      = "OCM-16x16.gif";

    /**
     * Like everything from here to the end of the class, this is a non-final static. Callers may
     * overwrite it at run time, so a reader cannot assume it still holds this initial text.
     */
    public static String  ELX_CFG_FILE                        = "elxrma_mj.cfg";
    /**
     * User configuration list file name. It is mutable, like ELX_CFG_FILE.
     */
    public static String  ELX_USER_CFG_FILE                   = "hbanyware_uc.lst";
    /**
     * Version text stored as a String, so it is compared as text rather than as a number.
     */
    public static String  CONFIG_FILE_VERSION                 = "4.0";
    /**
     * Flavor name. defaultFlavor is copied from this field during class initialisation, so this
     * declaration must stay above it.
     */
    public static String  hbanyware                           = "OCManager";
    /**
     * Flavor name, a peer of hbanyware.
     */
    public static String  autopilot                           = "AutoPilot";
    /**
     * Flavor name.
     */
    public static String  ezpilot                             = "EZPilot";
    /**
     * Flavor name.
     */
    public static String  vmpilot                             = "VMPilot";
    /**
     * Limits kept as plain ints beside the strings. Code that sizes buffers or validates names
     * from them depends on these values, so changing one changes the accepted length everywhere it
     * is read.
     */
    public static int     MAX_UTIL_NAME_SIZE                  = 32;
    public static int     MAX_BMP_FNAME_SIZE                  = 64;
    public static int     MAX_TECHSUPPORT_URL_SIZE            = 256;
    /**
     * 0x00010000 is 65536 in decimal: a 1 in the upper 16 bits and zeros in the lower 16. It is
     * declared as an int, so any value stored here must fit in 32 signed bits.
     */
    public static int     DYN_UTILITY_OPTIONS_VERSION         = 0x00010000;

    /**
     * Splash file name used for the default flavor; APM_STARTUP_SPLASH_FN is the counterpart for
     * the other one.
     */
    public static String  HBANYWARE_STARTUP_SPLASH_FN         = "HBAnyware_Spl.dat";
    /**
     * Splash file name for the AutoPilot Manager flavor.
     */
    public static String  APM_STARTUP_SPLASH_FN               = "AutoPilotMgr_spl.dat";
    /**
     * An int limit, like MAX_UTIL_NAME_SIZE, that can be reassigned at run time.
     */
    public static int     MAXPATHLENGTH                       = 256;
    /**
     * Includes the "://" separator, so a host or path can be appended directly.
     */
    public static String  HTTP_PREFIX                         = "http://";
    /**
     * Same form as HTTP_PREFIX, for the secure scheme.
     */
    public static String  HTTPS_PREFIX                        = "https://";

    /**
     * Separator used when building map keys. A key part that itself contains "_" makes the split
     * ambiguous.
     */
    public static String  PCF_MAP_KEY_DELIM                   = "_";

    /**
     * This is set once, when the class is initialised, from the value hbanyware holds at that
     * moment. If hbanyware is reassigned later, this field does not change. The qualified name
     * Strings.hbanyware gets past Java's forward-reference check. If this line is moved above
     * hbanyware, it still compiles but reads null.
     */
    public static String  defaultFlavor                       = Strings.hbanyware;;

    // Other Error messages related Dynamic Variable type strings...
    public static String  NO_HBA_PCF_MSG                      =
     "Personality Configuration File not availble, EXIT the application";

    /**
     * Holds the same text as NO_HBA_PCF_MSG, but it is a separate field, so the two can be
     * reassigned independently.
     */
    public static String  NO_HBA_FLAVOR_MSG                   =
      "Personality Configuration File not availble, EXIT the application";

    /**
     * Mutable message, like the others in this group.
     */
    public static String  NPIV_ONLY_MSG                       =
       "All of the tabs settings would be ignored when NPIV only is set";

    /**
     * Mutable dialog header text.
     */
    public static String  ELX_DLG_HEADER_MSG                  =
       "Contoso Utility Configurator";

    /**
     * Starts with the same text as ELX_DLG_HEADER_MSG, but is a separate, independently assignable
     * field.
     */
    public static String  ELX_DLG_HEADER_MSG1                 =
        "Contoso Utility Configurator";

    /**
     * The array reference and every element can be changed by any caller. Code that stores this
     * array sees later edits made through it.
     */
    public static String [] adapterNameList = {"LP100", "LP101"};

    /**
     * Key text, not a display message. Changing it breaks any lookup that uses the same literal.
     */
    public static String  FILE_SIZE                           = "size";
    /**
     * Key text used alongside FILE_SIZE.
     */
    public static String  FILE_PATH                           = "path";
}
