/*
 * Pairs a TcpIpInfo address with a Mac and an integer call status. The constructors and setArpInfo
 * build new TcpIpInfo and Mac objects from the given values instead of keeping the caller's
 * objects.
 */
import java.io.Serializable;

public class ArpInfo implements Serializable
{

	private TcpIpInfo ipAddress;
	private Mac mac;
	private int callStatus;
	public ArpInfo(){
		ipAddress = new TcpIpInfo();
		mac = new Mac();
	}
	public ArpInfo(TcpIpInfo ipAddr, Mac macid){
		// Only the address is carried over; the two other TcpIpInfo arguments are always zero
		// here.
		ipAddress = new TcpIpInfo(ipAddr.getIpAddr(),0,0);
		mac = new Mac(macid.getMac());
	}

	public void setArpInfo(TcpIpInfo ipAddr, Mac macid){
		ipAddress = new TcpIpInfo(ipAddr.getIpAddr(),0,0);
		mac = new Mac(macid.getMac());
	}

	public TcpIpInfo getIpAddress(){
		return ipAddress;
	}

	public Mac getMac()
	{
		return mac;
	}

	public boolean isEqual(ArpInfo p){
		if(!(p.getIpAddress().isEqual(ipAddress))) return false;
		if(!(p.getMac().isEqual(mac))) return false;
		return true;
	}

	public void setCallStatus(int status){
		callStatus = status;
	}
	public int getCallStatus(){
		return callStatus;
	}

	/**
	 * Pushes this entry's address and MAC onto the argument as new objects; callStatus is not
	 * copied.
	 */
	public void sync(ArpInfo arpInfo){
		arpInfo.ipAddress = new TcpIpInfo(ipAddress.getIpAddr(),0,0);
		arpInfo.mac = new Mac(mac.getMac());
	}
}
