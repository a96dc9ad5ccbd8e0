import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class RemoteByteBuffer implements Serializable {

    /**
     * transient because writeObject and readObject move the bytes by hand, using length.
     */
    private transient byte[] bytes;         // transient is not written as is
    private int length;
    private int callStatus;

    /**
     * Constructor with no arguments
     */
    public RemoteByteBuffer() {
        length = 0;
        // With length 0 the one-byte array is never written out; after deserialization it becomes
        // an empty array.
        bytes = new byte[1];
    }

    /**
     * Constructor with a buffer length
     * @param len length of buffer to create
     */
    public RemoteByteBuffer(int len) {
        length = len;
        bytes = new byte[length];
    }

    /**
     * Constructor copying from a source array
     * @param srcBytes byte[] to copy into this buffer
     * @param len length of buffer to create
     */
    public RemoteByteBuffer(byte[] srcBytes, int len) {
        length = len;
        bytes = new byte[length];
        // Throws if srcBytes is shorter than len; a negative len makes the array allocation throw.
        System.arraycopy(srcBytes, 0, bytes, 0, length);
    }

    /**
     * Returns the internal array, not a copy, so changes by the caller show up in this buffer.
     */
    public byte[] getBytes() { return(bytes); }

    public byte getByte(int i)  { return(bytes[i]); }

    public void setByte(int i, byte b) { bytes[i] = b; }

    /**
     * Method to set the state information for a RemoteByteBuffer.
     * @param srcBytes byte[] to copy into this buffer
     * @param len length of buffer to create
     */
    public void setBytes(byte[] srcBytes, int len) {
        length = len;
        bytes = new byte[length];
        System.arraycopy(srcBytes, 0, bytes, 0, length);
    }

    public int getLength() { return(length); }

	public void setCallStatus( int callStatus){
		this.callStatus = callStatus;
	}
	
	public int getCallStatus(){
		return callStatus;
	}

    /**
     * Perform custom serialization of buffer
     */
    private void writeObject(ObjectOutputStream os) throws IOException
    {
        // Write the length
        os.defaultWriteObject();

        // Write bytes by hand (not an efficient operation) fix later perhaps
        for (int i = 0; i < length; i++)
        {
            os.writeByte((byte)bytes[i]);
        }
    }

    /**
     * Perform custom de-serialization of buffer
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        // Restores length and callStatus before the bytes are read, because the loop below depends
        // on length.
        in.defaultReadObject();

        // A negative length from the stream is rejected before anything is allocated.
        if (length < 0)
        {
            throw new InvalidObjectException("Invalid buffer length: " + length);
        }

        // Read in chunks so the buffer only grows as far as the stream actually supplies data
        int chunkSize = Math.min(length, 8192);
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(chunkSize);
        byte[] chunk = new byte[chunkSize];
        int remaining = length;
        while (remaining > 0)
        {
            // Reads at most 8192 bytes at a time, so memory grows with the data actually received
            // and not with the length claimed. A short stream throws EOFException from readFully.
            int n = Math.min(remaining, chunk.length);
            in.readFully(chunk, 0, n);
            buffer.write(chunk, 0, n);
            remaining -= n;
        }
        bytes = buffer.toByteArray();
    }

    /**
     *  Sync's the values from this object to another RemoteByteBuffer object
     *  @param  other the RemoteByteBuffer object that will have its values sync'ed
     */
    public void sync(RemoteByteBuffer other) {

        // update the basic integer and byte values
        other.length = length;
        // Gives the other object its own copy, so later changes here do not reach it.
        other.setBytes(bytes, length);
    }
}  // end of class
