/*
 * Holds one device's PCI configuration registers as plain fields, with six base-address slots and
 * 63 device-specific words. Callers fill the fields through the full-argument constructor or
 * SetPciRegisters, read them back through getters, and copy them into another instance with sync.
 * The 6- and 63-element arrays are allocated by both constructors, and later calls write into them
 * in place. A separate call status sits beside the registers. It starts at 0 and is changed only
 * through setCallStatus.
 */
import java.io.Serializable;

public class PciRegisters implements Serializable {

	int vendorID;

	int deviceID;

	int command;

	int status;

	byte revisionID;

	byte progIf;

	byte subClass;

	byte baseClass;

	byte cacheLineSize;

	byte latencyTimer;

	byte headerType;

	byte bist;

	/**
	 * Always allocated with six entries. getBaseAddress accepts indexes 0 to 5.
	 */
	int baseAddresses[];

	int cis;

	int subVendorID;

	int subSystemID;

	int romBaseAddress;

	byte capabilitiesPtr;

	byte interruptLine;

	byte interruptPin;

	byte minimumGrant;

	byte maximumLatency;

	/**
	 * Always allocated with 63 entries. getDeviceSpecific accepts indexes 0 to 62.
	 */
	int deviceSpecific[];

	int PCIE_Flag;

	/**
	 * Zeroes every register and sizes the arrays so that SetPciRegisters and sync can later copy
	 * into them element by element.
	 */
	public PciRegisters() {

		vendorID = 0x00;

		deviceID = 0x00;

		command = 0x00;

		status = 0x00;

		revisionID = 0x00;

		progIf = 0x00;

		subClass = 0x00;

		baseClass = 0x00;

		cacheLineSize = 0x00;

		latencyTimer = 0x00;

		headerType = 0x00;

		bist = 0x00;

		baseAddresses = new int[6];

		cis = 0x00;

		subVendorID = 0x00;

		subSystemID = 0x00;

		romBaseAddress = 0x00;

		capabilitiesPtr = 0x00;

		interruptLine = 0x00;

		interruptPin = 0x00;

		minimumGrant = 0x00;

		maximumLatency = 0x00;

		deviceSpecific = new int[63];

		PCIE_Flag = 0x00;

	}

	public PciRegisters(int vendorID, int deviceID, int command, int status,
			byte revisionID, byte progIf, byte subClass, byte baseClass,
			byte cacheLineSize, byte latencyTimer, byte headerType, byte bist,
			int[] baseAddresses, int cis, int subVendorID, int subSystemID,
			int romBaseAddress, byte capabilitiesPtr, byte interruptLine,
			byte interruptPin, byte minimumGrant, byte maximumLatency,
			int[] deviceSpecific, int PCIE_Flag) {

		this.vendorID = vendorID;

		this.deviceID = deviceID;

		this.command = command;

		this.status = status;

		this.revisionID = revisionID;

		this.progIf = progIf;

		this.subClass = subClass;

		this.baseClass = baseClass;

		this.cacheLineSize = cacheLineSize;

		this.latencyTimer = latencyTimer;

		this.headerType = headerType;

		this.bist = bist;

		// Only the first 6 entries are copied, into a fresh array, so later changes to the
		// caller's array do not reach this object. A shorter array throws
		// ArrayIndexOutOfBoundsException, and null throws NullPointerException.
		this.baseAddresses = new int[6];
		for (int i = 0; i < 6; i++)
			this.baseAddresses[i] = baseAddresses[i];

		this.cis = cis;

		this.subVendorID = subVendorID;

		this.subSystemID = subSystemID;

		this.romBaseAddress = romBaseAddress;

		this.capabilitiesPtr = capabilitiesPtr;

		this.interruptLine = interruptLine;

		this.interruptPin = interruptPin;

		this.minimumGrant = minimumGrant;

		this.maximumLatency = maximumLatency;

		this.deviceSpecific = new int[63];
		for (int i = 0; i < 63; i++)
			this.deviceSpecific[i] = deviceSpecific[i];

		this.PCIE_Flag = PCIE_Flag;
	}

	/**
	 * Overwrites every register in place. The arrays keep their identity, and their contents are
	 * refilled from the first 6 and 63 entries of the arguments, which must be at least that long.
	 */
	public void SetPciRegisters(int vendorID, int deviceID, int command,
			int status, byte revisionID, byte progIf, byte subClass,
			byte baseClass, byte cacheLineSize, byte latencyTimer,
			byte headerType, byte bist, int[] baseAddresses, int cis,
			int subVendorID, int subSystemID, int romBaseAddress,
			byte capabilitiesPtr, byte interruptLine, byte interruptPin,
			byte minimumGrant, byte maximumLatency, int[] deviceSpecific,
			int PCIE_Flag) {

		this.vendorID = vendorID;

		this.deviceID = deviceID;

		this.command = command;

		this.status = status;

		this.revisionID = revisionID;

		this.progIf = progIf;

		this.subClass = subClass;

		this.baseClass = baseClass;

		this.cacheLineSize = cacheLineSize;

		this.latencyTimer = latencyTimer;

		this.headerType = headerType;

		this.bist = bist;

		for (int i = 0; i < 6; i++)
			this.baseAddresses[i] = baseAddresses[i];

		this.cis = cis;

		this.subVendorID = subVendorID;

		this.subSystemID = subSystemID;

		this.romBaseAddress = romBaseAddress;

		this.capabilitiesPtr = capabilitiesPtr;

		this.interruptLine = interruptLine;

		this.interruptPin = interruptPin;

		this.minimumGrant = minimumGrant;

		this.maximumLatency = maximumLatency;

		for (int i = 0; i < 63; i++)
			this.deviceSpecific[i] = deviceSpecific[i];

		this.PCIE_Flag = PCIE_Flag;
	}

	public int getVendorID() {
		return this.vendorID;
	}

	public int getDeviceID() {
		return this.deviceID;
	}

	public int getCommand() {
		return this.command;
	}

	public int getStatus() {
		return this.status;
	}

	public byte getRevisionID() {
		return this.revisionID;
	}

	public byte getProgIf() {
		return this.progIf;
	}

	public byte getSubClass() {
		return this.subClass;
	}

	public byte getBaseClass() {
		return this.baseClass;
	}

	public byte getCacheLineSize() {
		return this.cacheLineSize;
	}

	public byte getLatencyTimer() {
		return this.latencyTimer;
	}

	public byte getHeaderType() {
		return this.headerType;
	}

	public byte getBist() {
		return this.bist;
	}

	public int getBaseAddress(int index) {
		return this.baseAddresses[index];
	}

	public int getCis() {
		return this.cis;
	}

	public int getSubVendorID() {
		return this.subVendorID;
	}

	public int getSubSystemID() {
		return this.subSystemID;
	}

	public int getRomBaseAddress() {
		return this.romBaseAddress;
	}

	public byte getCapabilitiesPtr() {
		return this.capabilitiesPtr;
	}

	public byte getInterruptLine() {
		return this.interruptLine;
	}

	public byte getInterruptPin() {
		return this.interruptPin;
	}

	public byte getMinimumGrant() {
		return this.minimumGrant;
	}

	public byte getMaximumLatency() {
		return this.maximumLatency;
	}

	public int getDeviceSpecific(int index) {
		return this.deviceSpecific[index];
	}

	public int getPcieFlag() {
		return this.PCIE_Flag;
	}

	/**
	 * Copies this object's registers into pr. baseAddresses is replaced by a clone, so pr gets an
	 * array of this object's length. deviceSpecific is written into pr's existing array, which
	 * must hold at least 63 entries. call_status is not copied, so pr keeps its own value.
	 */
	public void sync(PciRegisters pr) {
		pr.vendorID = this.vendorID;

		pr.deviceID = this.deviceID;

		pr.command = this.command;

		pr.status = this.status;

		pr.revisionID = this.revisionID;

		pr.progIf = this.progIf;

		pr.subClass = this.subClass;

		pr.baseClass = this.baseClass;

		pr.cacheLineSize = this.cacheLineSize;

		pr.latencyTimer = this.latencyTimer;

		pr.headerType = this.headerType;

		pr.bist = this.bist;

		pr.baseAddresses = this.baseAddresses.clone();

		pr.cis = this.cis;

		pr.subVendorID = this.subVendorID;

		pr.subSystemID = this.subSystemID;

		pr.romBaseAddress = this.romBaseAddress;

		pr.capabilitiesPtr = this.capabilitiesPtr;

		pr.interruptLine = this.interruptLine;

		pr.interruptPin = this.interruptPin;

		pr.minimumGrant = this.minimumGrant;

		pr.maximumLatency = this.maximumLatency;

		for (int i = 0; i < 63; i++)
			pr.deviceSpecific[i] = this.deviceSpecific[i];

		pr.PCIE_Flag = this.PCIE_Flag;
	}
	
	public void setCallStatus(int call_status) {
		this.call_status = call_status;
	}	
	
	public int getCallStatus() {
		return this.call_status;
	}

	/**
	 * Not assigned by either constructor, SetPciRegisters or sync. It changes only through
	 * setCallStatus.
	 */
	private int call_status = 0;

}
