/*
 * Holds one port's attributes: MAC, frame size, MTU, link and physical status codes, and maximum
 * CDB length. Values are set all at once through the full constructor or SetIscsiPortAttributes,
 * and are read back through getters. callStatus is the only field with its own setter. sync copies
 * every attribute except callStatus into another instance.
 */
import java.io.Serializable;

public class IscsiPortAttributes implements Serializable
{
	private Mac mac;
	private int  maxFrameSize;
	private int MTU; 
	private int LDTO;
	private int defaultETO; 
	private byte maxPortSpeed;
	private byte linkSpeed; 
	private byte linkStatus; 
	private byte physicalPortStatus; 
	private int maxCDBLength; 

	/**
	 * Set only through setCallStatus. Neither constructor nor sync touches it, so a new object
	 * starts at Java's default of 0.
	 */
	private int callStatus;

	public IscsiPortAttributes()
	{
		mac = new Mac();
		maxFrameSize = 0;
		MTU = 0;
		LDTO = 0;
		defaultETO = 0;
		maxPortSpeed = 0;
		linkSpeed = 0; 
		linkStatus = 0;
		physicalPortStatus = 0;
		maxCDBLength = 0;
	}

	/**
	 * The Mac is rebuilt from macIn.getMac(), so this object holds a new Mac instance rather than
	 * the caller's. A null macIn throws NullPointerException before any field is set.
	 */
	public IscsiPortAttributes(Mac macIn, int maxFrameVal, int mtuval, int ltdoval, int deval, byte maxSpeed, byte linkspeedVal,
							byte linkstatusVal, byte physicalStatVal, int maxCdbVal)
	{
		mac = new Mac(macIn.getMac());
		
		maxFrameSize = maxFrameVal;

		MTU = mtuval; 

		LDTO = ltdoval;

		defaultETO = deval;

		maxPortSpeed = maxSpeed;

		linkSpeed = linkspeedVal;

		linkStatus = linkstatusVal;

		physicalPortStatus = physicalStatVal;

		maxCDBLength = maxCdbVal;
	}

	/**
	 * Makes the same assignments as the full constructor on an existing instance and leaves
	 * callStatus unchanged.
	 */
	public void SetIscsiPortAttributes(Mac macIn, int maxFrameVal, int mtuval, int ltdoval, int deval, byte maxSpeed, byte linkspeedVal,
							byte linkstatusVal, byte physicalStatVal, int maxCdbVal)
	{
		mac = new Mac(macIn.getMac());
		
		maxFrameSize = maxFrameVal;

		MTU = mtuval; 

		LDTO = ltdoval;

		defaultETO = deval;

		maxPortSpeed = maxSpeed;

		linkSpeed = linkspeedVal;

		linkStatus = linkstatusVal;

		physicalPortStatus = physicalStatVal;

		maxCDBLength = maxCdbVal;
	}

	public Mac getMac()
	{
		return(mac);
	}


	public int getMaxFrameSize()
	{
		return(maxFrameSize);
	}

	public int getMTU()
	{
		return(MTU);
	}

	public int getLDTO()
	{
		return(LDTO);
	}

	public int getDefaultETO()
	{
		return(defaultETO);
	}
	
	public byte getMaxPortSpeed()
	{
		return(maxPortSpeed);
	}

	public byte getLinkSpeed()
	{
		return(linkSpeed);
	}

	public byte getLinkStatus()
	{
		return(linkStatus);
	}

	public byte getPhysicalPortStatus()
	{
		return(physicalPortStatus);
	}

	public int getMaxCDBLength()
	{
		return(maxCDBLength);
	}

	public void setCallStatus(int callStatusVal)
	{
		callStatus = callStatusVal;
	}

	public int getCallStatus()
	{
		return(callStatus);
	}

	public String toString()
	{
		return (mac.toString());
	}

	/**
	 * Overwrites that with this object's values and gives it a new Mac built from this one, while
	 * that's callStatus keeps its old value.
	 */
	public void sync(IscsiPortAttributes that)
	{
		that.mac = new Mac(this.mac.getMac());

		that.maxFrameSize = this.maxFrameSize;

		that.MTU = this.MTU; 

		that.LDTO = this.LDTO;

		that.defaultETO = this.defaultETO;

		that.maxPortSpeed = this.maxPortSpeed;

		that.linkSpeed = this.linkSpeed;

		that.linkStatus = this.linkStatus;

		that.physicalPortStatus = this.physicalPortStatus;

		that.maxCDBLength = this.maxCDBLength;
	}

}
