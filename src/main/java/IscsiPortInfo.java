/*
 * Extends the CnaPortInfo port record with a second, current MAC and an iSCSI text display mode.
 * SetPortInfo passes every base value up to the superclass and then stores the current MAC.
 * toString uses that MAC to pick what to show. sync copies the base state through super.sync and
 * adds the display mode.
 */
import java.io.Serializable;

public class IscsiPortInfo extends CnaPortInfo implements Serializable
{
	/**
	 * Left null by both constructors and set only by SetPortInfo. toString falls back to the
	 * base mac while it is null.
	 */
	Mac currentMac;
	
	/**
	 * Meant to hold one of the two PORT_TEXT_DISPLAY_MODE_ISCSI constants and defaults to the name
	 * mode (0). The setter accepts any int without checking.
	 */
	public int portTextDisplayModeIscsi = 0;
	public static final int PORT_TEXT_DISPLAY_MODE_ISCSI_NAME = 0;
	public static final int PORT_TEXT_DISPLAY_MODE_ISCSI_ALIAS = 1;

	public IscsiPortInfo()
	{	
		super();
	}


	public IscsiPortInfo(Wwn wwnIn, Mac macIn, int flagsIn, String hostNameIn, String mfgNameIn,
							String hbaTypeStringIn, boolean enabledIn, int portStateIn, 
							long connectionModeIn, int manualLinkSpeedSupportedIn)
	{
		super(wwnIn, macIn, flagsIn, hostNameIn, mfgNameIn, hbaTypeStringIn, enabledIn, portStateIn, 
				connectionModeIn, manualLinkSpeedSupportedIn);
	}


	public void SetPortInfo(Wwn wwnIn, Mac macIn, Mac currentMacIn, int flagsIn, String hostNameIn, String mfgNameIn,
							String hbaTypeStringIn, boolean enabledIn, int portStateIn, 
							long connectionModeIn, int manualLinkSpeedSupportedIn, 
							String driverVersionIn, int maxCdbLengthIn, int maxLunsPerTargetIn, int maxLunsIn, int queueDepthIn)
	{
		super.SetPortInfo(wwnIn, macIn, flagsIn, hostNameIn, mfgNameIn, hbaTypeStringIn, enabledIn, portStateIn, 
				connectionModeIn, manualLinkSpeedSupportedIn, driverVersionIn, maxCdbLengthIn, maxLunsPerTargetIn, maxLunsIn, queueDepthIn);
		// Stored as the given reference, not rebuilt. Passing null here makes toString fall back
		// to the base mac.
		currentMac = currentMacIn;
	}


	public void setHbaTypeString(String hbaTypeStringIn)
	{
		hbaTypeString = hbaTypeStringIn;
	}


	public String getHbaTypeString()
	{
		return(hbaTypeString);
	}


	public void setPortTextDisplayModeIscsi(int portTextDisplayModeIscsiIn)
	{
		portTextDisplayModeIscsi = portTextDisplayModeIscsiIn;
	}


	public int getPortTextDisplayModeIscsi()
	{
		return(portTextDisplayModeIscsi);
	}


	/**
	 * Prefers the current MAC. The base mac is shown only when currentMac is null or reports isNull.
	 */
	public String toString()
	{
		if (currentMac != null && !currentMac.isNull())
			return (currentMac.toString());
		return (mac.toString());
	}

	public void sync(IscsiPortInfo that)
	{
		super.sync(that);
		// currentMac is not copied, so that keeps its own current MAC, or null. As a result, its
		// toString can still differ from this object's after the sync.
		that.portTextDisplayModeIscsi = this.portTextDisplayModeIscsi;
	}
}
