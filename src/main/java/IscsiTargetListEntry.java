/*
 * Holds one iSCSI target's name and alias, three byte-sized state values (connected, sessions,
 * closed), a call status and an Eto value, all as public fields with accessors. sync pushes the
 * name, alias and byte values of one entry into another.
 */
import java.io.Serializable;

/*
**  Class:  	IscsiTargetListEntry
**  Purpose:	This class describes an iSCSI target list entry: the target
**				name, its alias and its current connection state.
*/

public class IscsiTargetListEntry implements Serializable
{
	public String 	name;
	public String 	alias;
	public byte 	connected;
	public byte 	sessions;
	public byte 	closed;
	public int		callStatus;
	public int     Eto;
						       
	/**
	 * Only the strings and the three byte fields are set here and in the other constructors;
	 * callStatus and Eto keep the Java default of 0.
	 */
	public IscsiTargetListEntry() 
	{
		this.name 		= new String("");
		this.alias 		= new String("");
		this.connected 	= 0;
		this.closed 	= 0;
		this.sessions 	= 0;
	}
	
	public IscsiTargetListEntry(String name) 
	{
		// new String(name) throws NullPointerException for a null name, so this constructor,
		// setName and the five-argument constructor all need non-null strings.
		this.name 		= new String(name);
		this.alias 		= new String("");
		this.connected 	= 0;
		this.closed 	= 0;
		this.sessions 	= 0;
	}
	
	public IscsiTargetListEntry(String  name,
								String  alias,
								byte 	connected,
								byte 	sessions,
								byte    closed)
	{
		this.name 		= new String(name);
		this.alias 		= new String(alias);
		this.connected 	= connected;
		this.closed 	= closed;
		this.sessions 	= sessions;	
	}
	
	public String getName()
	{
		return this.name;
	}
	
	public void setName(String name)
	{
		this.name = new String(name);
	}
	
 	public String getAlias()
	{
		return this.alias;
	} 
	
	public byte getConnected()
	{
		return this.connected;
	}
		
	public void setConnected(byte connected)
	{
		this.connected = connected;
	}
	
	public byte getClosed()
	{
		return this.closed;
	}
		
	public void setClosed(byte closed)
	{
		this.closed = closed;
	}
		 
	public byte getSessions()
	{
		return this.sessions;
	}
	
	public int getEto() {
	    return Eto;
	}
	
	public void setEto(int eto) {
	    this.Eto = eto;
	}
	 
	public void setCallStatus(int callStatus)
	{
		this.callStatus = callStatus;
	}
	
	public int getCallStatus()
	{
		return this.callStatus;
	}
	
	/* Copies this entry's state into the given entry */
	public void sync(IscsiTargetListEntry entry) {
		// Only these five fields are copied; callStatus and Eto in the receiving entry keep their
		// own values.
		entry.connected		= this.connected;
		entry.closed 		= this.closed;
		entry.sessions		= this.sessions;
		entry.alias 		= new String(this.alias);
		entry.name 			= new String(this.name);
	}
}
