/*
 * Keeps one module's event log settings for four output modes (UART, RAM, NVRAM, TFTP), each with
 * a port mask, function mask and trace level, in three parallel copies: working values, a baseline
 * and a snapshot. setBEEventLogModuleInfo loads working values and baseline together, the setters
 * then edit only the working copy, and hasModuleChanged compares the two. prepModuleForCommit
 * snapshots the working values, then overwrites every unchanged working value with -1 and reports
 * whether anything differs. Afterwards restorePendingChanges puts the snapshot back into the
 * working values, or synchronizeAllValues makes the snapshot both the new baseline and the working
 * values. sync copies this state field by field into another instance.
 */
import java.io.Serializable;

/**
 * <code>BEEventLogModuleInfo</code> encapsulates the data elements and helper methods for
 * EventLog module.
 */
@SuppressWarnings("unused")
public class BEEventLogModuleInfo implements Serializable {
    /**
     * Public and also returned by getModuleName. The constructors and setBEEventLogModuleInfo
     * store a new String built from the argument, but sync hands the same reference to the target.
     */
    public String moduleName;
    /**
     * Bit set built from the EFD_MODE_* constants and tested by the is*ModeSupported methods. Only
     * setBEEventLogModuleInfo and sync assign it, so after either constructor it keeps Java's
     * default of 0 and every mode reads as unsupported.
     */
    private int supportedModes;
    /**
     * Working values. The setters edit them, and prepModuleForCommit replaces each one that equals
     * its baseline with -1 until restorePendingChanges or synchronizeAllValues writes real values
     * back.
     */
    private int uartPortMask;
    private int uartFunctionMask;
    private int uartTraceLevel;
    private int ramPortMask;
    private int ramFunctionMask;
    private int ramTraceLevel;
    private int nvramPortMask;
    private int nvramFunctionMask;
    private int nvramTraceLevel;
    private int tftpPortMask;
    private int tftpFunctionMask;
    private int tftpTraceLevel;

    /**
     * Baseline that every change check compares against. It is assigned by
     * setBEEventLogModuleInfo, syncOriginalValues, synchronizeAllValues and sync.
     */
    private int uartPortMaskOriginal;
    private int uartFunctionMaskOriginal;
    private int uartTraceLevelOriginal;
    private int ramPortMaskOriginal;
    private int ramFunctionMaskOriginal;
    private int ramTraceLevelOriginal;
    private int nvramPortMaskOriginal;
    private int nvramFunctionMaskOriginal;
    private int nvramTraceLevelOriginal;
    private int tftpPortMaskOriginal;
    private int tftpFunctionMaskOriginal;
    private int tftpTraceLevelOriginal;

    /**
     * Snapshot of the working values, taken only by prepModuleForCommit. Until that method has
     * run, these stay at Java's default of 0, so restorePendingChanges or synchronizeAllValues
     * called earlier would load zeros.
     */
    private int uartPortMaskSaved;
    private int uartFunctionMaskSaved;
    private int uartTraceLevelSaved;
    private int ramPortMaskSaved;
    private int ramFunctionMaskSaved;
    private int ramTraceLevelSaved;
    private int nvramPortMaskSaved;
    private int nvramFunctionMaskSaved;
    private int nvramTraceLevelSaved;
    private int tftpPortMaskSaved;
    private int tftpFunctionMaskSaved;
    private int tftpTraceLevelSaved;
    /**
     * Result of the last prepModuleForCommit, also copied by sync. No other method in this class
     * reads it.
     */
    private boolean moduleHasChanges;
    
    /**
     * Stored and returned for callers only. No other logic here reads it, and sync does not copy
     * it.
     */
    private int callStatus = 0;

    /**
     * Each mode is a distinct single bit, so modes combine with OR: a supportedModes value of 5
     * means UART (1) plus NVRAM (4).
     */
    public static final int EFD_MODE_UART = 1;
    public static final int EFD_MODE_RAM = 2;
    public static final int EFD_MODE_NVRAM = 4;
    public static final int EFD_MODE_TFTP = 8;

    /**
     * The working values and baseline are all zero, so hasModuleChanged returns false until a
     * setter stores a nonzero value.
     */
    public BEEventLogModuleInfo() {
        moduleName = new String();
        uartPortMask = 0;
        uartFunctionMask = 0;
        uartTraceLevel = 0;
        ramPortMask = 0;
        ramFunctionMask = 0;
        ramTraceLevel = 0;
        nvramPortMask = 0;
        nvramFunctionMask = 0;
        nvramTraceLevel = 0;
        tftpPortMask = 0;
        tftpFunctionMask = 0;
        tftpTraceLevel = 0;

        uartPortMaskOriginal = 0;
        uartFunctionMaskOriginal = 0;
        uartTraceLevelOriginal = 0;
        ramPortMaskOriginal = 0;
        ramFunctionMaskOriginal = 0;
        ramTraceLevelOriginal = 0;
        nvramPortMaskOriginal = 0;
        nvramFunctionMaskOriginal = 0;
        nvramTraceLevelOriginal = 0;
        tftpPortMaskOriginal = 0;
        tftpFunctionMaskOriginal = 0;
        tftpTraceLevelOriginal = 0;        
    }

    /**
     * The name is copied through the String constructor, so a null argument throws
     * NullPointerException.
     */
    public BEEventLogModuleInfo(String passModuleName) {
        moduleName = new String(passModuleName);
        uartPortMask = 0;
        uartFunctionMask = 0;
        uartTraceLevel = 0;
        ramPortMask = 0;
        ramFunctionMask = 0;
        ramTraceLevel = 0;
        nvramPortMask = 0;
        nvramFunctionMask = 0;
        nvramTraceLevel = 0;
        tftpPortMask = 0;
        tftpFunctionMask = 0;
        tftpTraceLevel = 0;

        uartPortMaskOriginal = 0;
        uartFunctionMaskOriginal = 0;
        uartTraceLevelOriginal = 0;
        ramPortMaskOriginal = 0;
        ramFunctionMaskOriginal = 0;
        ramTraceLevelOriginal = 0;
        nvramPortMaskOriginal = 0;
        nvramFunctionMaskOriginal = 0;
        nvramTraceLevelOriginal = 0;
        tftpPortMaskOriginal = 0;
        tftpFunctionMaskOriginal = 0;
        tftpTraceLevelOriginal = 0;
    }

    /**
     * Working values and baseline receive the same arguments, so hasModuleChanged returns false
     * right after this call. The snapshot fields are left as they were.
     */
    public void setBEEventLogModuleInfo(String passModuleName, int passSupportedModes,
            int passUartPortMask, int passUartFunctionMask, int passUartTraceLevel,
            int passRamPortMask, int passRamFunctionMask, int passRamTraceLevel,
            int passNvramPortMask, int passNvramFunctionMask, int passNvramTraceLevel,
            int passTftpPortMask, int passTftpFunctionMask, int passTftpTraceLevel) {
        moduleName = new String(passModuleName);
        supportedModes = passSupportedModes;
        uartPortMask = passUartPortMask;
        uartFunctionMask = passUartFunctionMask;
        uartTraceLevel = passUartTraceLevel;
        ramPortMask = passRamPortMask;
        ramFunctionMask = passRamFunctionMask;
        ramTraceLevel = passRamTraceLevel;
        nvramPortMask = passNvramPortMask;
        nvramFunctionMask = passNvramFunctionMask;
        nvramTraceLevel = passNvramTraceLevel;
        tftpPortMask = passTftpPortMask;
        tftpFunctionMask = passTftpFunctionMask;
        tftpTraceLevel = passTftpTraceLevel;
        
        uartPortMaskOriginal = passUartPortMask;
        uartFunctionMaskOriginal = passUartFunctionMask;
        uartTraceLevelOriginal = passUartTraceLevel;
        ramPortMaskOriginal = passRamPortMask;
        ramFunctionMaskOriginal = passRamFunctionMask;
        ramTraceLevelOriginal = passRamTraceLevel;
        nvramPortMaskOriginal = passNvramPortMask;
        nvramFunctionMaskOriginal = passNvramFunctionMask;
        nvramTraceLevelOriginal = passNvramTraceLevel;
        tftpPortMaskOriginal = passTftpPortMask;
        tftpFunctionMaskOriginal = passTftpFunctionMask;
        tftpTraceLevelOriginal = passTftpTraceLevel;
    }

    /**
     * Returns true if any of the twelve working values differs from its baseline. Each unchanged
     * value is replaced by -1, so the working set then holds only the edited values. Example:
     * uartTraceLevel 5 against a baseline of 3 stays 5 and makes the result true. uartPortMask 15
     * against a baseline of 15 becomes -1. When nothing differs, all twelve become -1 and the
     * result is false.
     */
    public boolean prepModuleForCommit() {
        // The snapshot has to be taken before the -1 overwrites below, because
        // restorePendingChanges and synchronizeAllValues depend on it to recover the real values.
        uartPortMaskSaved = uartPortMask;
        uartFunctionMaskSaved = uartFunctionMask;
        uartTraceLevelSaved = uartTraceLevel;
        ramPortMaskSaved = ramPortMask;
        ramFunctionMaskSaved = ramFunctionMask;
        ramTraceLevelSaved = ramTraceLevel;
        nvramPortMaskSaved = nvramPortMask;
        nvramFunctionMaskSaved = nvramFunctionMask;
        nvramTraceLevelSaved = nvramTraceLevel;
        tftpPortMaskSaved = tftpPortMask;
        tftpFunctionMaskSaved = tftpFunctionMask;
        tftpTraceLevelSaved = tftpTraceLevel;

        // If something has changed from the original, return true
        moduleHasChanges = false;

        // Values that did not change from the original are marked with -1.
        if (uartPortMask != uartPortMaskOriginal) {
            // Every field is checked even after a difference is found, because each unchanged
            // field still has to be replaced by -1.
            moduleHasChanges = true;
        } else {
            uartPortMask = -1;
        }
        if (uartFunctionMask != uartFunctionMaskOriginal) {
            moduleHasChanges = true;
        } else {
            uartFunctionMask = -1;
        }
        if (uartTraceLevel != uartTraceLevelOriginal) {
            moduleHasChanges = true;
        } else {
            uartTraceLevel = -1;
        }
        if (ramPortMask != ramPortMaskOriginal) {
            moduleHasChanges = true;
        } else {
            ramPortMask = -1;
        }
        if (ramFunctionMask != ramFunctionMaskOriginal) {
            moduleHasChanges = true;
        } else {
            ramFunctionMask = -1;
        }
        if (ramTraceLevel != ramTraceLevelOriginal) {
            moduleHasChanges = true;
        } else {
            ramTraceLevel = -1;
        }
        if (nvramPortMask != nvramPortMaskOriginal) {
            moduleHasChanges = true;
        } else {
            nvramPortMask = -1;
        }
        if (nvramFunctionMask != nvramFunctionMaskOriginal) {
            moduleHasChanges = true;
        } else {
            nvramFunctionMask = -1;
        }
        if (nvramTraceLevel != nvramTraceLevelOriginal) {
            moduleHasChanges = true;
        } else {
            nvramTraceLevel = -1;
        }
        if (tftpPortMask != tftpPortMaskOriginal) {
            moduleHasChanges = true;
        } else {
            tftpPortMask = -1;
        }
        if (tftpFunctionMask != tftpFunctionMaskOriginal) {
            moduleHasChanges = true;
        } else {
            tftpFunctionMask = -1;
        }
        if (tftpTraceLevel != tftpTraceLevelOriginal) {
            moduleHasChanges = true;
        } else {
            tftpTraceLevel = -1;
        }

        // Between this call and restorePendingChanges or synchronizeAllValues, the getters can
        // return -1. hasModuleChanged also reports true for any field whose baseline is not -1.
        return moduleHasChanges;
    }

    /**
     * Copies the snapshot back over the working values, including those set to -1. The baseline is
     * left alone, so the edits still count as pending for hasModuleChanged.
     */
    public void restorePendingChanges() {
        uartPortMask = uartPortMaskSaved;
        uartFunctionMask = uartFunctionMaskSaved;
        uartTraceLevel = uartTraceLevelSaved;
        ramPortMask = ramPortMaskSaved;
        ramFunctionMask = ramFunctionMaskSaved;
        ramTraceLevel = ramTraceLevelSaved;
        nvramPortMask = nvramPortMaskSaved;
        nvramFunctionMask = nvramFunctionMaskSaved;
        nvramTraceLevel = nvramTraceLevelSaved;
        tftpPortMask = tftpPortMaskSaved;
        tftpFunctionMask = tftpFunctionMaskSaved;
        tftpTraceLevel = tftpTraceLevelSaved;
    }

    /**
     * Makes the current working values the new baseline. If it runs between prepModuleForCommit
     * and restorePendingChanges, every unchanged field's baseline becomes -1.
     */
    public void syncOriginalValues() {
        uartPortMaskOriginal = uartPortMask;
        uartFunctionMaskOriginal = uartFunctionMask;
        uartTraceLevelOriginal = uartTraceLevel;
        ramPortMaskOriginal = ramPortMask;
        ramFunctionMaskOriginal = ramFunctionMask;
        ramTraceLevelOriginal = ramTraceLevel;
        nvramPortMaskOriginal = nvramPortMask;
        nvramFunctionMaskOriginal = nvramFunctionMask;
        nvramTraceLevelOriginal = nvramTraceLevel;
        tftpPortMaskOriginal = tftpPortMask;
        tftpFunctionMaskOriginal = tftpFunctionMask;
        tftpTraceLevelOriginal = tftpTraceLevel;
    }
    
    /**
     * Promotes the snapshot from the last prepModuleForCommit. The baselines are assigned first,
     * then the working values are copied from them, so all three sets end up equal and
     * hasModuleChanged returns false. It does not reset moduleHasChanges.
     */
    public void synchronizeAllValues() {
    	 uartPortMaskOriginal = uartPortMaskSaved;
    	 uartFunctionMaskOriginal = uartFunctionMaskSaved;
    	 uartTraceLevelOriginal = uartTraceLevelSaved;
    	 ramPortMaskOriginal = ramPortMaskSaved;
    	 ramFunctionMaskOriginal = ramFunctionMaskSaved;
    	 ramTraceLevelOriginal = ramTraceLevelSaved;
    	 nvramPortMaskOriginal = nvramPortMaskSaved;
    	 nvramFunctionMaskOriginal = nvramFunctionMaskSaved;
    	 nvramTraceLevelOriginal = nvramTraceLevelSaved;
    	 tftpPortMaskOriginal = tftpPortMaskSaved;
    	 tftpFunctionMaskOriginal = tftpFunctionMaskSaved;
    	 tftpTraceLevelOriginal = tftpTraceLevelSaved;
    	 uartPortMask = uartPortMaskOriginal;
    	 uartFunctionMask = uartFunctionMaskOriginal;
    	 uartTraceLevel = uartTraceLevelOriginal;
    	 ramPortMask = ramPortMaskOriginal;
    	 ramFunctionMask = ramFunctionMaskOriginal;
    	 ramTraceLevel = ramTraceLevelOriginal;
    	 nvramPortMask = nvramPortMaskOriginal;
    	 nvramFunctionMask = nvramFunctionMaskOriginal;
    	 nvramTraceLevel = nvramTraceLevelOriginal;
    	 tftpPortMask = tftpPortMaskOriginal;
    	 tftpFunctionMask = tftpFunctionMaskOriginal;
    	 tftpTraceLevel = tftpTraceLevelOriginal;    	
	}    
    
    /**
     * Runs the same twelve comparisons as prepModuleForCommit but changes nothing, and returns at
     * the first difference.
     */
    public boolean hasModuleChanged(){
        if(uartPortMask != uartPortMaskOriginal)
            return true;
        if(uartFunctionMask != uartFunctionMaskOriginal)
            return true;
        if(uartTraceLevel != uartTraceLevelOriginal)
            return true;
        if(ramPortMask != ramPortMaskOriginal)
            return true;
        if(ramFunctionMask != ramFunctionMaskOriginal)
            return true;
        if(ramTraceLevel != ramTraceLevelOriginal)
            return true;
        if(nvramPortMask != nvramPortMaskOriginal)
            return true;
        if(nvramFunctionMask != nvramFunctionMaskOriginal)
            return true;
        if(nvramTraceLevel != nvramTraceLevelOriginal)
            return true;
        if(tftpPortMask != tftpPortMaskOriginal)
            return true;
        if(tftpFunctionMask != tftpFunctionMaskOriginal)
            return true;
        if(tftpTraceLevel != tftpTraceLevelOriginal)
            return true;
        return false;    
    }

    public String getModuleName() {
        return moduleName;
    }

    public int getSupportedModes() {
        return supportedModes;
    }

    /**
     * A mode counts as supported when its bit is set in supportedModes. For example,
     * supportedModes 6 makes the RAM (2) and NVRAM (4) checks true and the UART check false.
     */
    public boolean isUartModeSupported() {
        boolean uartModeSupported = false;
        if ((supportedModes & EFD_MODE_UART) != 0) {
            uartModeSupported = true;
        }
        return uartModeSupported;
    }

    public boolean isRamModeSupported() {
        boolean ramModeSupported = false;
        if ((supportedModes & EFD_MODE_RAM) != 0) {
            ramModeSupported = true;
        }
        return ramModeSupported;
    }

    public boolean isNvramModeSupported() {
        boolean nvramModeSupported = false;
        if ((supportedModes & EFD_MODE_NVRAM) != 0) {
            nvramModeSupported = true;
        }
        return nvramModeSupported;
    }

    public boolean isTftpModeSupported() {
        boolean tftpModeSupported = false;
        if ((supportedModes & EFD_MODE_TFTP) != 0) {
            tftpModeSupported = true;
        }
        return tftpModeSupported;
    }

    /**
     * The getters return the working values, which may be -1 right after prepModuleForCommit.
     */
    public int getUartPortMask() {
        return uartPortMask;
    }

    /**
     * The setters store any int without a range check and leave the baseline alone, so a new value
     * shows up in hasModuleChanged and prepModuleForCommit.
     */
    public void setUartPortMask(int passUartPortMask) {
        uartPortMask = passUartPortMask;
    }

    public int getUartFunctionMask() {
        return uartFunctionMask;
    }

    public void setUartFunctionMask(int passUartFunctionMask) {
        uartFunctionMask = passUartFunctionMask;
    }

    public int getUartTraceLevel() {
        return uartTraceLevel;
    }

    public void setUartTraceLevel(int passUartTraceLevel) {
        uartTraceLevel = passUartTraceLevel;
    }

    public int getRamPortMask() {
        return ramPortMask;
    }

    public void setRamPortMask(int passRamPortMask) {
        ramPortMask = passRamPortMask;
    }

    public int getRamFunctionMask() {
        return ramFunctionMask;
    }

    public void setRamFunctionMask(int passRamFunctionMask) {
        ramFunctionMask = passRamFunctionMask;
    }

    public int getRamTraceLevel() {
        return ramTraceLevel;
    }

    public void setRamTraceLevel(int passRamTraceLevel) {
        ramTraceLevel = passRamTraceLevel;
    }

    public int getNvramPortMask() {
        return nvramPortMask;
    }

    public void setNvramPortMask(int passNvramPortMask) {
        nvramPortMask = passNvramPortMask;
    }

    public int getNvramFunctionMask() {
        return nvramFunctionMask;
    }

    public void setNvramFunctionMask(int passNvramFunctionMask) {
        nvramFunctionMask = passNvramFunctionMask;
    }

    public int getNvramTraceLevel() {
        return nvramTraceLevel;
    }

    public void setNvramTraceLevel(int passNvramTraceLevel) {
        nvramTraceLevel = passNvramTraceLevel;
    }

    public int getTftpPortMask() {
        return tftpPortMask;
    }

    public void setTftpPortMask(int passTftpPortMask) {
        tftpPortMask = passTftpPortMask;
    }

    public int getTftpFunctionMask() {
        return tftpFunctionMask;
    }

    public void setTftpFunctionMask(int passTftpFunctionMask) {
        tftpFunctionMask = passTftpFunctionMask;
    }

    public int getTftpTraceLevel() {
        return tftpTraceLevel;
    }

    public void setTftpTraceLevel(int passTftpTraceLevel) {
        tftpTraceLevel = passTftpTraceLevel;
    }
    
    /**
     * Stores whatever status the caller passes. Nothing in this class reads it except
     * getCallStatus.
     */
    public void setCallStatus(int passCallStatus) {
        callStatus = passCallStatus;
    }
    
    public int getCallStatus() {
    	return callStatus;
    }

    /**
     * Overwrites t's name, modes, all three sets of values and moduleHasChanges with this object's
     * values, leaving t's callStatus as it was. The name string is shared, not copied. t must be
     * non-null, or the first assignment throws NullPointerException.
     */
    public void sync(BEEventLogModuleInfo t) {
    	t.moduleName = this.moduleName;
    	t.supportedModes = this.supportedModes; 
    	t.uartPortMask = this.uartPortMask;
    	t.uartFunctionMask = this.uartFunctionMask; 
        t.uartTraceLevel = this.uartTraceLevel; 
        t.ramPortMask = this.ramPortMask; 
        t.ramFunctionMask = this.ramFunctionMask;
        t.ramTraceLevel = this.ramTraceLevel;
        t.nvramPortMask = this.nvramPortMask;
        t.nvramFunctionMask = this.nvramFunctionMask;
        t.nvramTraceLevel = this.nvramTraceLevel;
        t.tftpPortMask = this.tftpPortMask;
        t.tftpFunctionMask = this.tftpFunctionMask;
        t.tftpTraceLevel = this.tftpTraceLevel;

        t.uartPortMaskOriginal = this.uartPortMaskOriginal;
        t.uartFunctionMaskOriginal = this.uartFunctionMaskOriginal;
        t.uartTraceLevelOriginal = this.uartTraceLevelOriginal;
        t.ramPortMaskOriginal = this.ramPortMaskOriginal;
        t.ramFunctionMaskOriginal = this.ramFunctionMaskOriginal;
        t.ramTraceLevelOriginal = this.ramTraceLevelOriginal;
        t.nvramPortMaskOriginal = this.nvramPortMaskOriginal;
        t.nvramFunctionMaskOriginal = this.nvramFunctionMaskOriginal;
        t.nvramTraceLevelOriginal = this.nvramTraceLevelOriginal;
        t.tftpPortMaskOriginal = this.tftpPortMaskOriginal;
        t.tftpFunctionMaskOriginal = this.tftpFunctionMaskOriginal;
        t.tftpTraceLevelOriginal = this.tftpTraceLevelOriginal;

        t.uartPortMaskSaved = this.uartPortMaskSaved;
        t.uartFunctionMaskSaved = this.uartFunctionMaskSaved;
        t.uartTraceLevelSaved = this.uartTraceLevelSaved;
        t.ramPortMaskSaved = this.ramPortMaskSaved;
        t.ramFunctionMaskSaved = this.ramFunctionMaskSaved;
        t.ramTraceLevelSaved = this.ramTraceLevelSaved;
        t.nvramPortMaskSaved = this.nvramPortMaskSaved;
        t.nvramFunctionMaskSaved = this.nvramFunctionMaskSaved;
        t.nvramTraceLevelSaved = this.nvramTraceLevelSaved;
        t.tftpPortMaskSaved = this.tftpPortMaskSaved;
        t.tftpFunctionMaskSaved = this.tftpFunctionMaskSaved;
        t.tftpTraceLevelSaved = this.tftpTraceLevelSaved;
        t.moduleHasChanges = this.moduleHasChanges;
    }
}
