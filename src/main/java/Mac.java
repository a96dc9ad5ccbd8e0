import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Holds the address in an 8-byte array; the text forms use the first 6 bytes as a MAC and all 8 as
 * a WWN.
 */
public class Mac implements Serializable
{
      public static final String NULL_MAC = "00-00-00-00-00-00";

      /**
       * Transient and written by hand in writeObject/readObject, always as 8 bytes.
       */
      private transient byte mac[] = new byte[8];
      private int isSnsEnabled;

      // Result of the last call; meaningful only if an error occurred.
      // Default is 0.
      private int callStatus;

      // Constructors
      public Mac()
      {
            isSnsEnabled = 0;
      }

      public Mac(byte maca[])
      {
            // maca must have at least 8 bytes or arraycopy throws.
            System.arraycopy(maca,0, mac,0, 8);
            isSnsEnabled = 0;
      }

      // Data Accessors
      public byte[] getMac(){return mac;}

      public Wwn getWwn() {
        Wwn wwn = new Wwn();
        for (int i=0; i < 8; i++) {
            wwn.setWwnByte(i, mac[i]);
        }
        return wwn;
      }

      public byte getMacByte(int num){ return mac[num]; }
      public void setMacByte(int num, byte val){ mac[num] = val; }

      /**
       * Parses "xx-xx-xx-xx-xx-xx" into bytes 0 to 5 and returns 1 when a dash is missing; bytes
       * already stored before the failure stay changed. A field that is not hex throws
       * NumberFormatException.
       */
      int setMac(String mca1)
      {
            int index=0, start=0;
            String c=null;
            int dec=0;
            int max_oct_cnt = 6;
            for(int i=0; i<max_oct_cnt; i++)
            {
                  if(i == (max_oct_cnt-1))  // last octet: take the rest of the string
                  {
                  // The last field takes the rest of the string, so trailing text that is not hex
                  // makes the parse throw.
                  c = mca1.substring(start);
                  }
                  else
                  {
                  index = mca1.indexOf("-",start);
                  if(index == -1)
                  {
                        return 1; // 1 is an error
                  }
                  c = mca1.substring(start, index);
                  }
                  start = index+1;
                  dec = Integer.parseInt(c,16); // change c (a String) to int
                  //java Byte class has no toXString method, so we need to convert to hex string
                  c = Integer.toHexString(dec); // change a int -> String
                  if(c.length() == 1) c = "0"+c; // add a 0 to single digit hex. tO bring it to 2 digit (byte)
                  // Values above 255 keep only their low byte after the cast.
                  mac[i] = (byte)Integer.parseInt(c,16); // store back into mac.

            }
            return 0;
      }

      public int getSnsEnabled(){ return this.isSnsEnabled; }
      public void setSnsEnabled( int enabled) { this.isSnsEnabled = enabled; }

      public void setMac(byte maca[])
      {
            System.arraycopy(maca,0, mac,0, 8);
      }

      /**
       * Each int is cut to its low byte; macai needs at least 8 entries.
       */
      public void setMacI(int macai[]) {
        for (int i=0; i < 8; i++) {
            mac[i] = (byte)macai[i];
        }
      }

      public void setNull()
      {
            for (int i=0; i < 8; i++) {
              mac[i] = 0;
            }
      }

      public boolean isEqual( Mac mac2)
      {
            // Compares all 8 bytes, including the two that toString does not show.
            byte maca1[] = mac2.getMac();
            for( int x=0; x<8; x++)
            {
                  if( maca1[x] != mac[x])
                  {
                        return false;
                  }
            }
            return true;
      }

      public boolean isNull()
      {
            for( int x=0; x<8; x++)
            {
                  if( mac[x] != 0)
                  {
                        return false;
                  }
            }
      return true;
      }

      public void setCallStatus( int status)
      {
            this.callStatus = status;
      }

      public int getCallStatus()
      {
            return callStatus ;
      }


      /*
       * Returns the mac address in the form of something like "00-1A-2B-3C-4D-5E".
       * @see java.lang.Object#toString()
       */
      @Override
      public String toString()
      {
            int digit;
            String c;
            String mca1="";

            for(int i=0; i<6; i++)
            {
                  digit = mac[i];
                  // Negative bytes come out as eight hex digits; the last two are kept below.
                  c = Integer.toHexString(digit);
                  if(c.length() == 1) {
                       c = "0" + c; // add a 0 to single digit hex. tO bring it to 2 digit (byte)
                  }
                  else if (c.length() > 2) {
                   c = c.substring(c.length() - 2);
                  }
                  mca1 += c;
                  if(i<5)
                  {
                        mca1 +="-"; //lets add "-"
                  }
            }
            return mca1.toUpperCase();
      }

      public String toWwnString()
      {
            int digit;
            String c;
            String mca1="";

            for(int i=0; i<8; i++)
            {
                  digit = mac[i];
                  c = Integer.toHexString(digit);
                  if(c.length() == 1) {
                       c = "0" + c; // add a 0 to single digit hex. tO bring it to 2 digit (byte)
                  }
                  else if (c.length() > 2) {
                   c = c.substring(c.length() - 2);
                  }
                  mca1 += c;
                  if(i<7)
                  {
                        mca1 +=":"; //lets add ":"
                  }
            }
            return mca1.toUpperCase();
      }

      /**
       * The byte is signed, so values 0x80 and above come back negative.
       */
      public int getLogicalHba() { return this.mac[6]; }
      private void writeObject(ObjectOutputStream stream) throws IOException {
            stream.defaultWriteObject();
            // now save mac local variable...
            for (int i=0; i < 8; i++) {
              stream.writeByte(mac[i]);
            }
      }

      private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
      {
            stream.defaultReadObject();
            // read back local variable...
            mac = new byte[8];
            for (int i=0; i < 8; i++) {
              mac[i] = stream.readByte();
            }
      }

      /**
       * Copies the bytes into old's existing array; callStatus and isSnsEnabled are not copied.
       */
      public void sync(Mac old) {
        for (int i = 0; i < 8; i++) {
            old.mac[i] = this.mac[i];
        }
      }

      public void syncSnsEnabled( Mac old) {
    old.isSnsEnabled = this.isSnsEnabled;
      }

}
