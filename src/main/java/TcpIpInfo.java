import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * The TcpIpInfo Class provides support for maintaining the TCP/IP data needed
 * in  RM API calls.
 * 
 * 
 * 
 */
public class TcpIpInfo implements Serializable {
	public byte[] ipAddr;

	/**
	 * Creates a new instance of TcpIpInfo. Defaults to IPv4.
	 */
	public TcpIpInfo() {
		// The array is always 16 bytes so that both versions share storage. IPv4 uses only the
		// first 4 bytes.
		this.ipAddr = new byte[IP_VERSION6_ADDR_LENGTH]; // reserve for IPv6
		// addresses
		this.tcpPort = 0;
		this.version = IP_VERSION_4; // Default to IPv4
	}

	/**
	 * Creates a new instance of TcpIpInfo.
	 * 
	 * @param ipAddr Byte array representation of an IP address
	 * @param tcpPort Port number associated to the TCP socket
	 * @param version Integer indicating whether the IP address is Ipv4 or IPv6
	 */
	public TcpIpInfo(byte[] ipAddr, int tcpPort, int version) {
		// Only the bytes for the given version are copied, so the source needs at least 4 or 16
		// bytes. The rest stay zero.
		int length = (version == IP_VERSION_4) ? IP_VERSION4_ADDR_LENGTH : IP_VERSION6_ADDR_LENGTH;
		this.ipAddr = new byte[IP_VERSION6_ADDR_LENGTH];
		System.arraycopy(ipAddr, 0, this.ipAddr, 0, length);
		this.tcpPort = tcpPort;
		this.version = version;
	}

	/**
	 * sets TcpIpInfo.
	 * 
	 * @param ipAddr Byte array representation of an IP address
	 * @param tcpPort Port number associated to the TCP socket
	 * @param version Integer indicating whether the IP address is Ipv4 or IPv6
	 */
	public void setTcpIpInfo(byte[] ipAddr, int tcpPort, int version) {
		int length = (version == IP_VERSION_4) ? IP_VERSION4_ADDR_LENGTH : IP_VERSION6_ADDR_LENGTH;
		this.ipAddr = new byte[IP_VERSION6_ADDR_LENGTH];
		System.arraycopy(ipAddr, 0, this.ipAddr, 0, length);
		this.tcpPort = tcpPort;
		this.version = version;
	}

	/**
	 * Converts the IPv4 address string to an array of 16 bytes.
	 * 
	 * @param addrString IP address string
	 * @return success = 0, otherwise 1
	 */
	int setIpAddress(final String addrString) {
		String byteNum;
		String byteNumHex;
		int startIndex = 0; // start index of byte pair to convert
		int endIndex = 0; // end index of byte pair to convert
		// The input is dotted decimal and the byte count follows the current version. The last
		// part runs to the end of the string. Only a missing dot returns 1; a part that is not a
		// number throws NumberFormatException.
		final int numBytes = (version == IP_VERSION_4) ? IP_VERSION4_ADDR_LENGTH : IP_VERSION6_ADDR_LENGTH;

		for (int x = 0; x < numBytes; x++) {
			// If last set of digits for ip address, index to end of the string
			if (x == numBytes - 1)
				byteNum = addrString.substring(startIndex);
			else {
				// Find the next "." in the address string
				endIndex = addrString.indexOf(".", startIndex);
				if (endIndex == -1)
					return 1; // An error occurred

				byteNum = addrString.substring(startIndex, endIndex);
			}
			startIndex = endIndex + 1;
			// Convert the byte substring to Hex
			byteNumHex = Integer.toHexString(Integer.parseInt(byteNum));
			// Insert a leading zeros for 1 digit hex also
			if (byteNumHex.length() == 1)
				byteNumHex = "0" + byteNumHex;

			// Convert byteNumHex to a byte
			byteNum = byteNumHex;

			// Convert the byte to byte
			byte byteVal = (byte) Integer.parseInt(byteNum, 16);
			this.ipAddr[x] = byteVal;
		}
		return 0;
	}

	/**
	 * Returns the ip address byte array.
	 * 
	 * @return ip address byte array
	 */
	public byte[] getIpAddr() {
		return ipAddr;
	}

	/**
	 * Sets the IPv6 address as a String.
	 * 
	 * @param ipAddrString - String representation of IPv6 address
	 */
	public void setIpv6AddrString(String ipAddrString) {
		this.ipv6AddrString = ipAddrString;
	}

	/**
	 * Returns the IPv6 address as a String.
	 * 
	 * @return IPv6 address String
	 */
	public String getIpv6AddrString() {
		return this.ipv6AddrString;
	}

	/**
	 * Converts an IPv6 address string to byte array for use in IPv6 version of
	 * passthru.
	 * 
	 * @return <code>false</code> upon any parameter failures, otherwise
	 *         <code>true</code>.
	 */
	public boolean setIpv6Addr(String ipAddrString) {
		String hexString = null;
		int hexByte = 0;
		int index = 0;

		String expandedIPv6AddrString = Support.expandIpv6AddrString(ipAddrString);
		if (expandedIPv6AddrString == null)
			return false;
		// In the expanded string an IP address is represented as 8 hextets.
		// Each hextet takes 5 characters including a ":" delimiter and 4
		// hexadecimal digits (0-F)

		// Convert hextets to array of bytes
		for (int x = 0; x < 8; x++) {
			for (int y = 0; y < 2; y++) {
				// The expanded form is 8 hextets of 4 digits, each followed by ':'. Byte y of
				// hextet x therefore starts at x*5+y*2, so hextet 2 byte 1 is characters 12..14.
				hexString = expandedIPv6AddrString.substring((x * 5) + (y * 2), (x * 5) + (y * 2) + 2);
				try {
					// The following convert the two digit hex number to an
					// integer
					hexByte = Integer.parseInt(hexString, 16);
				} catch (NumberFormatException e) {
					return false;
				}
				// Convert the integer to a byte
				ipAddr[index++] = (byte) hexByte;
			}
		}
		return true;
	}

	/**
	 * Returns the ip address version (see IP_VERSION_4, IP_VERSION_6).
	 * 
	 * @return ip address version
	 */
	public int getVersion() {
		return version;
	}

	/**
	 * Returns the length of ip address (see IP_VERSION4_ADDR_LENGTH,
	 * IP_VERSION6_ADDR_LENGTH).
	 * 
	 * @return length of ip address
	 */
	public int getLength() {
		if (version == IP_VERSION_6)
			return IP_VERSION6_ADDR_LENGTH;
		return IP_VERSION4_ADDR_LENGTH;
	}

	/**
	 * Returns the tcpPort.
	 * 
	 * @return TcpPort
	 */
	public int getTcpPort() {
		return tcpPort;
	}

	/**
	 * Sets the ip address version.
	 * 
	 * @param version TCP/IP version
	 */
	public void setVersion(int version) {
		this.version = version;
	}

	/**
	 * Sets the TCP port value.
	 * 
	 * @param tcpPort port value
	 */
	public void setTcpPort(int tcpPort) {
		this.tcpPort = tcpPort;
	}

	/**
	 * Returns a byte of the IP address specified by the passed in
	 * index.
	 * 
	 * @param index Index of byte to return
	 * @return ip address byte at given index
	 */
	public byte getIpAddrByte(int index) {
		return ipAddr[index];
	}

	/**
	 * Sets the IP address specified for a given index.
	 * 
	 * @param index Index of byte to set
	 * @param byteVal Specified byte to set
	 */
	public void setIpAddrByte(int index, byte byteVal) {
		ipAddr[index] = byteVal;
	}

	/**
	 * Sets the IP address byte array.
	 * 
	 * @param bytes ip address byte array
	 */
	public void setIpAddr(byte[] bytes) {
		System.arraycopy(bytes, 0, this.ipAddr, 0, IP_VERSION6_ADDR_LENGTH);
	}

	/**
	 * Sets the IP address using integer parameter.
	 * 
	 * @param wwnBytes
	 */
	public void setIpAddrI(int wwnBytes[]) {
		for (int x = 0; x < IP_VERSION6_ADDR_LENGTH; x++) {
			ipAddr[x] = (byte) wwnBytes[x];
		}
	}

	/**
	 * Sets the IP address byte array to the null value.
	 */
	public void setNull() {
		for (int x = 0; x < IP_VERSION6_ADDR_LENGTH; x++) {
			ipAddr[x] = 0;
		}
	}

	/**
	 * Compares the current TcpIpInfo object to the param object. Considers
	 * values for version, ip address value, length and tcp port.
	 * 
	 * @param tcpIpInfo1
	 * @return <code>true</code> if values are identical, otherwise
	 *         <code>false</code>.
	 */
	public boolean isEqual(final TcpIpInfo tcpIpInfo1) {
		final byte[] ipAddrInfo1 = tcpIpInfo1.getIpAddr();

		if (version != tcpIpInfo1.getVersion())
			return false;

		int length = (version == IP_VERSION_4) ? IP_VERSION4_ADDR_LENGTH : IP_VERSION6_ADDR_LENGTH;

		// For IPv4 only the first 4 bytes are compared, so bytes beyond them do not affect
		// equality.
		for (int x = 0; x < length; x++)
			if (ipAddrInfo1[x] != ipAddr[x])
				return false;

		if (tcpPort != tcpIpInfo1.getTcpPort())
			return false;

		return true;
	}

	/**
	 * Sets the value of the current object to that of the input parameter.
	 * 
	 * @param tcpIpInfo1
	 */
	public void setEqual(final TcpIpInfo tcpIpInfo1) {
		final byte[] ipAddrInfo1 = tcpIpInfo1.getIpAddr();

		for (int x = 0; x < IP_VERSION6_ADDR_LENGTH; x++)
			ipAddr[x] = ipAddrInfo1[x];

		version = tcpIpInfo1.getVersion();
		tcpPort = tcpIpInfo1.getTcpPort();
	}

	/**
	 * Determines whether the current object's ip address is null.
	 * 
	 * @return <code>true</code> if current ip address is null, otherwise
	 *         <code>false</code>.
	 */
	public boolean isNull() {
		for (int x = 0; x < IP_VERSION6_ADDR_LENGTH; x++) {
			if (ipAddr[x] != (byte) 0)
				return false;
		}
		return true;
	}

	/**
	 * Sets a Call status
	 * 
	 * @param status value representing the HBA status
	 */
	public void setCallStatus(int status) {
		this.callStatus = status;
	}

	/**
	 * Returns the HBA status
	 * 
	 * @return HBA status
	 */
	public int getCallStatus() {
		return callStatus;
	}

	/**
	 * Retrieves String representation of TCP/IP IPv4 address.
	 * 
	 * @return IP address String
	 */
	public String getIpv4AddrString() {
		String addrString = "";
		if (version != IP_VERSION_4)
			return null;

		int limit = IP_VERSION4_ADDR_LENGTH;
		for (int i = 0; i < limit; i++) {
			// Masking with 0xFF prints 200 rather than -56.
			String tmp = Integer.toString(ipAddr[i] & 0xFF);
			addrString += tmp;
			if (i < (limit - 1))
				addrString += ".";
		}

		return addrString;
	}

	// Test cases:
	// fc80:0000:0000:0000:0204:61ff:fe9d:f156
	// 2001:0:0:0:0:0:0:1
	// 1111:1111:1111:1111:1111:1111:1111:1111
	// 0000:0000:0000:0000:0000:0000:0000:0000 (unspecified)
	// 1001:0200:0000:0000:0000:0000:0000:0000
	// 1001:0200:0:0:abc:0:0:cc
	public String parseIpv6AddrString() {
		int limit = 16;
		String addrString = "";
		String tmpStr = "";
		if (version != IP_VERSION_6)
			return null;

		String tmp;
		for (int i = 0; i < limit; i++) {
			tmp = Integer.toHexString(ipAddr[i] & 0xFF);
			if (tmp.length() == 1)
				tmp = "0" + tmp;
			addrString += tmp;
			// A colon follows every second byte except the last, giving 8 groups of 4 digits.
			if (i < (limit - 1) && (i % 2) == 1)
				addrString += ":";
		}

		// Deal with the special case of the unspecified address (:: == 0000:0000:0000:0000:0000:0000:0000:0000)
		if (addrString.equals("0000:0000:0000:0000:0000:0000:0000:0000"))
			return "::";
		else if (addrString.contains("0000")) {
			int firstZeroQuartet = addrString.indexOf("0000");
			// If the first '0000' occurrence is found, insert "::" in its place
			if (firstZeroQuartet != -1) {
				if (firstZeroQuartet == 0)
					tmp = "::";
				else
					tmp = addrString.substring(0, firstZeroQuartet - 1) + "::";
				// Now, locate the next grouping without "0000" and add it to the result string
				if (firstZeroQuartet + 5 <= addrString.length()) {
					String substr = addrString.substring(firstZeroQuartet + 5);
					int startIndex = 0;
					while (true) {
						startIndex = 0;
						// Further "0000" groups directly after the first are dropped. If nothing
						// else remains, the result ends with "::".
						if (substr.startsWith("0000")) {
							startIndex = 5;
							if (substr.length() > startIndex) {
								substr = substr.substring(startIndex);
								continue;
							} else {
								// Only zero quartets remain
								addrString = tmp;
								break;
							}
						}
						tmp += substr;
						addrString = tmp;
						break;
					}
				} else
					addrString = tmp;
			}
		}

		// Remove any leading zeros per quartet
		int digitIndex = 0;
		boolean leadingZero = true;
		tmp = "";
		int i = 0;
		while (i < addrString.length()) {
			if (addrString.substring(i, i + 1).equals(":")) {
				tmpStr += ":";
				digitIndex = 0;
				leadingZero = true;
				i++;
				continue;
			}

			if (addrString.substring(i, i + 1).equals("0")) {
				// keep the zero unless it is a leading one; an all-zero quartet keeps its last zero
				if (!leadingZero || digitIndex == 3)
					tmpStr += "0";
				digitIndex++;
				i++;
				continue;
			}
			tmpStr += addrString.substring(i, i + 1);
			leadingZero = false;
			digitIndex++;
			i++;
		}
		addrString = tmpStr;
		return addrString;
	}

	/**
	 * Retrieves String representation of IPv4 or IPv6 TCP/IP address
	 * depending on the type for this instance.
	 * 
	 * @return IP address String
	 */
	public String getIpAddrString() {
		if (version == IP_VERSION_4) {
			return getIpv4AddrString();
		}

		return parseIpv6AddrString();
	}

	/**
	 * Returns the String value of the current object.
	 * 
	 * @return String value of object
	 */
	public String toString() {
		String outString;
		// First convert the ipAddr of each byte to a hex number string
		outString = "";
		for (int x = 0; x < IP_VERSION6_ADDR_LENGTH; x++) {
			// First convert each byte to a two digit hex number
			String inString = Integer.toHexString(ipAddr[x]);
			// Ensure the byte is a 2 digit (one byte) hex. string.
			if (inString.length() == 1)
				inString = "0" + inString;
			// Just keep the last two digits of the hex. string.
			else if (inString.length() > 2)
				inString = inString.substring(inString.length() - 2);
			outString += inString;
			if (x < 7)
				outString += ":";
		}
		// The port number is appended in decimal with no separator.
		outString += Integer.toString(tcpPort);
		return outString.toUpperCase();
	}

	/**
	 * The 16 address bytes are written after the default fields. readObject must read the same
	 * count in the same order.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		out.defaultWriteObject();
		for (int wwnNameArrayIndex = 0; wwnNameArrayIndex < IP_VERSION6_ADDR_LENGTH; wwnNameArrayIndex++) {
			out.writeByte(ipAddr[wwnNameArrayIndex]);
		}
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		// A fresh 16-byte array is allocated before reading, so the restored address always has
		// full length.
		ipAddr = new byte[IP_VERSION6_ADDR_LENGTH];
		for (int wwnNameArrayIndex = 0; wwnNameArrayIndex < IP_VERSION6_ADDR_LENGTH; wwnNameArrayIndex++) {
			ipAddr[wwnNameArrayIndex] = in.readByte();
		}
	}

	/**
	 * Synchronizes the parameter TCP/IP object with this current object.
	 * 
	 * @param ip TCP/IP Object
	 */
	public void sync(TcpIpInfo ip) {
		// Only the bytes for this version are copied. The rest of ip's array keeps its old
		// contents.
		ip.version = this.version;
		if (version == IP_VERSION_6) {
			for (int x = 0; x < IP_VERSION6_ADDR_LENGTH; x++)
				ip.ipAddr[x] = ipAddr[x];
		} else {
			for (int x = 0; x < IP_VERSION4_ADDR_LENGTH; x++)
				ip.ipAddr[x] = ipAddr[x];
		}
		ip.tcpPort = this.tcpPort;
	}

	public String ipv6AddrString = null;
	public int tcpPort;
	public int version;
	private int callStatus;
	public static final int IP_VERSION_4 = 0;
	public static final int IP_VERSION_6 = 1;
	public static final int IP_VERSION4_ADDR_LENGTH = 4;
	public static final int IP_VERSION6_ADDR_LENGTH = 16;
}
