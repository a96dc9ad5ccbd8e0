import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * This class contains constants and information about a host bus adapter 
 */
public class Hba implements Serializable
{
	public Wwn proxyAddress;	// WWN through which this HBA was discovered  
	public Wwn portWWN; 	// the WWN of the port on this HBA      
	public String hbaType;					// Type of this HBA
	public int flags;						// flags set on this hba     
	public String hostName;		
	public String serialNumber;
	public boolean selected;                   //  Mark whether the Hba is selected by user 
	public boolean sparse;                     // Mark whether the Hba is sparsed in tree
	public int selectedChildCount;             //  How many ports of this Hba is selected  
	public boolean global;                     // Mark whether the Hba is global
	public int opStatus;                       // Mark the operational status of the Hba    
	private int hbaCategory;                   //  Mark the category of the Hba    
	public int mockStateCounter;
	Port portListLink;                        //  The port list link under the Hba node
	
	public Hba() {
		proxyAddress = new Wwn();
		portWWN = new Wwn();       
		hbaType = new String();
		flags = 0;
		hostName = new String();
		// A new Hba starts out selected, not sparse, with zero counts. serialNumber and
		// portListLink stay null.
		selected = true;
		sparse = false;
				
		selectedChildCount = 0;
        opStatus = 0;
		hbaCategory = 0;
	}
	
	public Hba(Wwn proxyAddress, Wwn portWWN, String hbaType, int flags, 
				String hostName, String serialNumber, boolean selected, int category,
				Port portList, boolean multiAsic ) {
		// New Wwn objects are built from the arguments' values rather than keeping the caller's
		// Wwn references.
		this.proxyAddress = new Wwn(proxyAddress.getWwn());
		this.portWWN = new Wwn(portWWN.getWwn());
		// Calling toString on a null hbaType or hostName throws NullPointerException.
		this.hbaType = hbaType.toString();
		this.flags = flags;
		this.hostName = hostName.toString();
		this.serialNumber = serialNumber; 
		this.selected = selected;
		this.sparse = false;
		this.portListLink = portList;
		this.multiAsic = multiAsic;
		
		selectedChildCount = 0;
        opStatus = 0;
		hbaCategory = category;
	}
	
	/**
	 * Overwrites the existing Wwn objects in place, so anyone holding them sees the new values.
	 * serialNumber, portListLink and multiAsic are left unchanged, while the selected-child count
	 * and op status are reset.
	 */
	public void SetHba(Wwn proxyAddress, Wwn portWWN, String hbaType, int flags, 
			String hostName, boolean selected,int category) {
		this.proxyAddress.setWwn(proxyAddress.getWwn());
		this.portWWN.setWwn(portWWN.getWwn());
		this.hbaType = hbaType.toString();
		this.flags = flags;
		this.hostName = hostName.toString();
		this.selected = selected;
		this.sparse = false;   
		selectedChildCount = 0;
		opStatus=0;
		hbaCategory=category;
		
	}
	
	public Wwn getProxyAddress() {
		return proxyAddress;
	}
	
	public Wwn getPortWWN() {
		return portWWN;
	}
	
	public int getFlags() {
		return flags;
	}
	
	public String getHostName() {
		return hostName;
	}
	
	public String getSerialNumber() {
		return serialNumber;
	}
	
	public String getHbaType() {
		return hbaType;
	}

	public boolean isLocalHba() {

		// high bit marks an HBA on the local host
		if ((flags & 0x80000000) == 0x80000000) {
			return true;
		}
		return false;
	}
	
	public void setSelected(boolean select){
		selected=select;
	}
	public boolean isSelected(){
		return selected;
	}
	public void incrementSelectedChildCount(){
		selectedChildCount++;
	}
	public void decrementSelectedChildCount(){
		// There is no lower bound, so unmatched calls drive the count negative.
		selectedChildCount--;
	}
	public int getSelectedChildCount(){
		return selectedChildCount;
	}
	public void setSelectedChildCount(int count){
		selectedChildCount = count;
	}
	public void resetSelectedChildCount(){
		selectedChildCount = 0;
	}
	
    public void setGlobal(boolean gla){
	    global = gla;
    }
    public boolean isGlobal(){
					     return global;
				     }
	public void  setSparse(boolean bool){
		sparse=bool;
	}
	public boolean isSparse(){
		return sparse;
		}
	public int getOpStatus(){
		return opStatus;
		}
	public void setOpStatus(int op){
		opStatus=op;
		}	
	public int getHbaCategory(){
		return hbaCategory;
		}
	public Port getPortListLink(){
		return portListLink;
		}	
	public boolean isMultiAsic(){
		  return multiAsic;
		  }
	/**
	 * Returns the HBA type and serial number
	 */
	public String toString()
	{
		return hbaType + "  (" + serialNumber + ")";
	}
	public int getMockStateCounter(){
		return mockStateCounter;
		}
	public void resetMockStateCounter(){
	      mockStateCounter = 0;
				}
	public void incrementMockStateCounter(){
	    mockStateCounter++;
			}
	/**
	 * After the default fields, 8 bytes of each WWN are written interleaved: proxy byte i, then
	 * port byte i. readObject must read them in exactly this order.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        for (int i = 0; i < 8; i++) {
            out.writeByte(proxyAddress.getWwnByte(i));
            out.writeByte(portWWN.getWwnByte(i));
        }
    }
	
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // Fresh Wwn objects are created and then filled byte by byte from the stream, in the same
        // interleaved order used by writeObject.
        proxyAddress = new Wwn();
        portWWN = new Wwn();
        for (int i = 0; i < 8; i++) {
            proxyAddress.setWwnByte(i, in.readByte());
            portWWN.setWwnByte(i, in.readByte());
        }
    }
    boolean multiAsic=false;
    
    /**
     * Batch status codes run from 0 to 4.
     */
    public static final int  BATCH_STATUS_IDLE        =0;
	public static final int  BATCH_STATUS_SUCCESS     =1;
	public static final int  BATCH_STATUS_FAIL        =2;
	public static final int  BATCH_STATUS_IN_PROGRESS =3;
	public static final int  BATCH_STATUS_WAITING=4; 
}
