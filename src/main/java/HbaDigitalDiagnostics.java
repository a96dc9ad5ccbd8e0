import java.io.Serializable;

/**
 * Holds one SFP+ dump. The A0/A2/common flags record which parts of the dump the caller marked as
 * valid.
 */
public class HbaDigitalDiagnostics implements Serializable
{
	private String		vendorName;
	private int		identifier;
	private int		extIdentifier;
	private int		connector;
	private long		wavelength;
	private int		supportedSpeeds;
	private String		supportedSpeedsString;
	private int			sffDataVersion;
	private String		mfgDate;
	private String		vendorSerialNum;
	private int[]		vendorOui;
	private String		vendorPartNum;
	private String		vendorRevision;
	private float		txPower;
	private float		rxPower;
	private float		supplyVoltage;
	private float		temperature;
	private float		txBiasCurrent;
	private boolean 	isA0Valid;
	private boolean 	isA2Valid;
	private boolean 	isCommonValid;
	
	/**
	 * callStatus is set apart from the dump data, through setCallStatus only.
	 */
	private int callStatus;


	/**
	 * Create an object used to store the SFP+ dump information.
	 * All values will be initialized to an empty string and 0.
	 */
	public HbaDigitalDiagnostics()
	{
		vendorName = new String();
		vendorSerialNum = new String();
		mfgDate = new String();
		// The OUI is held as three ints, all 0 until a setter or constructor replaces the array.
		vendorOui = new int[3];
		vendorPartNum = new String();
		vendorRevision = new String();
		identifier = 0;
		extIdentifier = 0;
		connector = 0;
		wavelength = 0;	
		txPower = 0;
		rxPower = 0;	
		supplyVoltage = 0;
		temperature = 0;
		txBiasCurrent = 0;
		isA0Valid = false;
		isA2Valid = false;
		isCommonValid = false;
	}

	/**
	 * Create an object used to store the SFP+ dump information.
 	 * @param vendorName	: string with the Vendor name
 	 * @param vendorSerialNum: string with the Vendor Serial number 
	 * @param mfgDate		: string with the manufacturing  date 
	 * @param vendorPartNum : string with the Vendor part Number
	 * @param vendorRevision: string with the Vendor Revision
	 * @param vOui 			: vendor oui
	 * @param identifier	: identifier of the SFP+
	 * @param extIdentifier	: Extended identifier of the SFP+
	 * @param connector		: type of the connector for the SFP+
	 * @param wavelength	: Wavelength of the SFP Laser
 	 * @param txPower		: tx power of the SFP
 	 * @param rxPower		: rx power of the SFP
 	 * @param supplyVoltage	: Voltage of the SFP+
 	 * @param temperature	: Temperature of the SFP+
 	 * @param txBiasCurrent	: Tx Bias current of the SFP+
	 */
	public HbaDigitalDiagnostics
		(String vendorName, String vendorSerialNum, String mfgDate, 
		 String vendorPartNum, String vendorRevision, int[] vOui,
		 int identifier, int extIdentifier, int connector, long wavelength,
		 float txPower, float rxPower,
		 float supplyVoltage, float temperature, float txBiasCurrent, 
		 boolean isA0Valid, boolean isA2Valid, boolean isCommonValid)
	{
		this.vendorName = vendorName;
		this.vendorSerialNum = vendorSerialNum;
		this.mfgDate = mfgDate;
		// The array is stored by reference, so later changes to vOui by the caller show through
		// getVendorOui.
		this.vendorOui = vOui;
		this.vendorPartNum = vendorPartNum;
		this.vendorRevision = vendorRevision;
		this.identifier = identifier;
		this.extIdentifier = extIdentifier;
		this.connector = connector;
		this.wavelength = wavelength;	
		this.txPower = txPower;
		this.rxPower = rxPower;	
		this.supplyVoltage = supplyVoltage;
		this.temperature = temperature;
		this.txBiasCurrent = txBiasCurrent;

		this.isA0Valid = isA0Valid;
		this.isA2Valid = isA2Valid;
		this.isCommonValid = isCommonValid;

	}

	/**
	 * set method to set the data related to Digital_diagnostics.
	 */
	public void SetDigitalDiagnostics
	(String vendorName, String vendorSerialNum, String mfgDate, 
		 String vendorPartNum, String vendorRevision, int[] vOui,
		 int identifier, int extIdentifier, int connector, long wavelength,
		 float txPower, float rxPower,
		 float supplyVoltage, float temperature, float txBiasCurrent, 
		 boolean isA0Valid, boolean isA2Valid, boolean isCommonValid)
	{
		this.vendorName = vendorName;
		this.vendorSerialNum = vendorSerialNum;
		this.mfgDate = mfgDate;
		this.vendorOui = vOui;
		this.vendorPartNum = vendorPartNum;
		this.vendorRevision = vendorRevision;
		this.identifier = identifier;
		this.extIdentifier = extIdentifier;
		this.connector = connector;
		this.wavelength = wavelength;	
		this.txPower = txPower;
		this.rxPower = rxPower;	
		this.supplyVoltage = supplyVoltage;
		this.temperature = temperature;
		this.txBiasCurrent = txBiasCurrent;

		this.isA0Valid = isA0Valid;
		this.isA2Valid = isA2Valid;
		this.isCommonValid = isCommonValid;
	}
	
	/**
	 * set method to set the data related to Digital_diagnostics, including
	 * the supported speeds and the SFF data version.
	 */
	public void SetDigitalDiagnostics
	(String vendorName, String vendorSerialNum, String mfgDate, 
		 String vendorPartNum, String vendorRevision, int[] vOui,
		 int identifier, int extIdentifier, int connector, long wavelength, int supportedSpeeds,
		 float txPower, float rxPower,
		 float supplyVoltage, float temperature, float txBiasCurrent, 
		 boolean isA0Valid, boolean isA2Valid, boolean isCommonValid,int sffDataVersion)
	{
		this.vendorName = vendorName;
		this.vendorSerialNum = vendorSerialNum;
		this.mfgDate = mfgDate;
		this.vendorOui = vOui;
		this.vendorPartNum = vendorPartNum;
		this.vendorRevision = vendorRevision;
		this.identifier = identifier;
		this.extIdentifier = extIdentifier;
		this.connector = connector;
		this.wavelength = wavelength;
		this.supportedSpeeds = supportedSpeeds;	
		this.txPower = txPower;
		this.rxPower = rxPower;	
		this.supplyVoltage = supplyVoltage;
		this.temperature = temperature;
		this.txBiasCurrent = txBiasCurrent;

		this.isA0Valid = isA0Valid;
		this.isA2Valid = isA2Valid;
		this.isCommonValid = isCommonValid;
		
		this.sffDataVersion = sffDataVersion;
	}
	
	/**
	 * @return the vendorName
	 */
	public String getVendorName()
	{
		return vendorName;
	}


	/**
	 * @return the identifier
	 */
	public int getIdentifier()
	{
		return identifier;
	}


	/**
	 * @return the extended identifier
	 */
	public int getExtendedIdentifier()
	{
		return extIdentifier;
	}

	
	/**
	 * @return the connector
	 */
	public int getConnectorType()
	{
		return connector;
	}


	/**
	 * @return the wavelength
	 */
	public long getWavelength()
	{
		return wavelength;
	}

	/**
	 * @return the sffDataVersion
	 */
	public int getSffDataVersion(){
		return sffDataVersion;
	}
	/**
	 * @return the supportedSpeedsString
	 */
	public String getSupportedSpeeds(){
		// build the supported speed string from the speed bits
		this.supportedSpeedsString= "";
		// Zero means no speed bits were reported, so "N/A" is shown instead of a bare unit suffix.
		if((supportedSpeeds==0))
			this.supportedSpeedsString= "N/A";
		else{
			// Bits are tested out of bit order, so that speeds print in ascending order. For
			// example, 0x55 (0x01|0x04|0x10|0x40) gives "1 2 4 8 Gbit/sec".
			if((supportedSpeeds&0x01)==0x01)
				this.supportedSpeedsString= "1";
			// Only the 0x01 case starts the string without a space. When that bit is clear, the
			// result begins with a space, e.g. 0x28 gives " 16 32 Gbit/sec".
			if((supportedSpeeds&0x04)==0x04)
				this.supportedSpeedsString=supportedSpeedsString.concat(" 2");
			if((supportedSpeeds&0x10)==0x10)
				this.supportedSpeedsString=supportedSpeedsString.concat(" 4");
			if((supportedSpeeds&0x40)==0x40)
				this.supportedSpeedsString=supportedSpeedsString.concat(" 8");
			if((supportedSpeeds&0x20)==0x20)
				this.supportedSpeedsString=supportedSpeedsString.concat(" 16");
			if((supportedSpeeds&0x08)==0x08)
				this.supportedSpeedsString=supportedSpeedsString.concat(" 32");
			this.supportedSpeedsString=supportedSpeedsString.concat(" Gbit/sec");
		}
		return supportedSpeedsString;
	}

	/**
	 * @return the mfgDate
	 */
	public String getMfgDate()
	{
		return mfgDate;
	}


	/**
	 * @return the vendorSerialNum
	 */
	public String getVendorSerialNum()
	{
		return vendorSerialNum;
	}


	/**
	 * @return the vendor OUI
	 */
	public int[] getVendorOui()
	{
		return vendorOui;
	}



	/**
	 * @return the vendorPartNum
	 */
	public String getVendorPartNum()
	{
		return vendorPartNum;
	}


	/**
	 * @return the vendorRevision
	 */
	public String getVendorRevision()
	{
		return vendorRevision;
	}


	/**
	 * @return the tx power
	 */
	public float getTxOutputPower()
	{
		return txPower;
	}


	/**
	 * @return the rxPower
	 */
	public float getRxInputPower()
	{
		return rxPower;
	}


	/**
	 * @return the supplyVoltage
	 */
	public float getSupplyVoltage()
	{
		return supplyVoltage;
	}


	/**
	 * @return the temperature
	 */
	public float getTemperature()
	{
		return temperature;
	}


	/**
	 * @return the txBiasCurrent
	 */
	public float getTxBiasCurrent()
	{
		return txBiasCurrent;
	}

	/**
	 * @param callStatus the call status for digitalDiagnostics
	 */
	public void setCallStatus(int callStatus)
	{
		this.callStatus = callStatus ;
	}

	/**
	 * @return the call status for digitalDiagnostics
	 */
	public int getCallStatus()
	{
		return callStatus ;
	}
	/**
	 * @return the a0Status
	 */
	public boolean isA0Valid()
	{
		return isA0Valid;
	}

	/**
	 * @return the a2Status
	 */
	public boolean isA2Valid()
	{
		return isA2Valid;
	}

	/**
	 * @return the commonStatus
	 */
	public boolean isCommonValid()
	{
		return isCommonValid;
	}


	/**
	 * Copies this object's state into objToCpy, not the other way. callStatus and
	 * supportedSpeedsString are not copied.
	 */
	public void sync(HbaDigitalDiagnostics objToCpy)
	{
		objToCpy.vendorName = this.vendorName;
		objToCpy.identifier = this.identifier;
		objToCpy.extIdentifier = this.extIdentifier;
		objToCpy.connector = this.connector;
		objToCpy.wavelength = this.wavelength;	
		objToCpy.supportedSpeeds = this.supportedSpeeds;
		objToCpy.mfgDate = this.mfgDate ;
		objToCpy.vendorSerialNum = this.vendorSerialNum;
		// The OUI array is shared, not duplicated, so both objects see the same int[].
		objToCpy.vendorOui = this.vendorOui ;
		objToCpy.vendorPartNum =this.vendorPartNum;
		objToCpy.vendorRevision = this.vendorRevision;	
		objToCpy.txPower = this.txPower;
		objToCpy.rxPower = this.rxPower;	
		objToCpy.supplyVoltage = this.supplyVoltage;
		objToCpy.temperature = this.temperature;
		objToCpy.txBiasCurrent = this.txBiasCurrent;
		objToCpy.isA0Valid = this.isA0Valid;
		objToCpy.isA2Valid = this.isA2Valid;
		objToCpy.isCommonValid = this.isCommonValid;
		objToCpy.sffDataVersion = this.sffDataVersion;
	}
}
