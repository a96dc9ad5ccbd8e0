import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * The value is always exactly 8 bytes. Methods that index or copy the array assume that length and
 * do not check it.
 */
public class Wwn  implements Serializable   // full 64-bits
{
    public Wwn()
    {
        this.wwn = new byte[8];
    }

    // Constructor

    public Wwn(byte[] bytes)
    {
        this.wwn = new byte[8];
        System.arraycopy(bytes, 0, this.wwn, 0, 8);
    }

    // Retrieve Wwn value

    public byte[] getWwn()
    {
        return this.wwn;
    }

    // Retrieve WWN value as a Mac

    public Mac getMac()
    {
        Mac mac = new Mac();
        int indx;

        // All 8 bytes are passed to the Mac, so Mac must accept indices up to 7.
        for (indx = 0; indx < 8; indx++) {
            mac.setMacByte(indx, this.wwn[indx]);
        }
        return mac;
    }

    // Retrieve individual WWN byte

    public byte getWwnByte(int byte_num)
    {
        return this.wwn[byte_num];
    }

    // Set individual WWN byte

    public void setWwnByte(int byte_num, byte value)
    {
        this.wwn[byte_num] = value;
    }

    // Sets WWN array

    public void setWwn(byte[] bytes)
    {
        System.arraycopy(bytes,0,this.wwn,0, 8);
    }


    // Sets WWN from int array

    public void setWwnI(int[] wwnI)
    {
        int i;
        for (i = 0; i < 8; i++) {
            this.wwn[i] = (byte)wwnI[i];
        }
    }

    // Set WWN to zeros

    public void setNull()
    {
        int i;
        for (i = 0; i < 8; i++) {
            this.wwn[i] = (byte)00;
        }
    }

    // Method to compare two WWNs

    public boolean isEqual(Wwn local_wwn)
    {
        int indx = 0;
        // Only the first 8 bytes of the argument are compared. A null argument throws.
        byte w1[] = local_wwn.getWwn();

        while (indx < 8) {
            if (w1[indx] != this.wwn[indx])
                return false;
            indx++;
        }
        return true;
    }

    // Method to check if WWN is from Emulex

    public boolean isEmulex()
    {
        // This checks only byte index 4 against 0xC9. No other byte is examined.
        byte emlx = this.wwn[4];
        if(emlx == ((byte)0xc9))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    // Method to check if WWN is set to zeros (undefined)

    public boolean isNull()
    {
        int i=0;
        for (i = 0; i < 8; i++)
        {
            if (this.wwn[i] != (byte)00)
            {
                return false;
            }
        }
        return true;
    }

    public void setCallStatus(int m_Status) {
        this.callStatus = m_Status;
    }

    public int getCallStatus() {
        return this.callStatus;
    }

    // Create compressed string representation of WWN.

    public String toStringCompressed()
    {
        String strWwn = "";
        String newBt = "";

        int i;
        for (i = 0; i < 8; i++)
        {
            // A byte is sign-extended when widened to int. For example, (byte)0xC9 becomes -55,
            // and toHexString gives "ffffffc9", which is cut to "c9". Bytes 0 to 15 give one digit
            // and are zero-padded, so 5 becomes "05".
            newBt = Integer.toHexString((int)this.wwn[i]);
            if (newBt.length() == 1)
            {
                newBt = "0" + newBt;
            }
            else if (newBt.length() > 2)
            {
                newBt = newBt.substring(newBt.length() - 2);
                // Truncate string
            }
            strWwn = strWwn + newBt;
        }
        // The result is always 16 uppercase hex digits with no separators.
        strWwn = strWwn.toUpperCase();
        return strWwn;
    }

    // Create string representation of WWN.

    @Override
    public String toString()
    {
        String strWwn = "";
        String newBt = "";

        int i;
        for (i = 0; i < 8; i++)
        {
            newBt = Integer.toHexString((int)this.wwn[i]);
            if (newBt.length() == 1)
            {
                newBt = "0" + newBt;
            }
            else
                if (newBt.length() > 2)
                {
                    newBt = newBt.substring(newBt.length() - 2);
                    // Truncate string
                }
            strWwn = strWwn + newBt;
            // Colons go between bytes only, which gives 23 characters in total. An all-zero value
            // matches NULL_WWN.
            if (i < 7)
            {
                strWwn = strWwn + ":";
            }
        }
        strWwn = strWwn.toUpperCase();
        return strWwn;
    }


    /**
     * The wwn array is transient, so its 8 bytes follow the default fields. readObject must read
     * them in the same order.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        //Write non-transient members like ints using the defaultWriteObject function.
        out.defaultWriteObject();
        //Write Arrays using the low level writeByte
        int i;
        for(i=0; i< 8; i++)
        {
            out.writeByte(this.wwn[i]);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        //Read in the non-transient members like ints using the defaultReadObject function.
        in.defaultReadObject();
        //Read in the Arrays using the low level readByte
        this.wwn = new byte[8];
        int i;
        for(i=0; i< 8; i++)
        {
            this.wwn[i] = in.readByte();
        }
    }

    /**
     * This copies bytes into the argument's existing array, so other holders of that array see the
     * change. The argument must not be null.
     */
    public void sync(Wwn wwn)
    {
        int i;
        for(i=0;i<8;i++)
        {
            wwn.wwn[i] = this.wwn[i];
        }
    }

    private transient
            byte  wwn[];
    private int callStatus;

    public static final String NULL_WWN = "00:00:00:00:00:00:00:00";
} // Class Wwn
