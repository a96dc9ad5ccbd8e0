/*
 * Keeps strings in a fixed run of size two-byte chars, written with writeChar and read with
 * readChar: longer strings are cut and shorter ones padded with zero chars, so size 4 always takes
 * 8 bytes and AB is written as A, B, 0, 0.
 */
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Reads and writes strings as a fixed number of chars, padded with zero chars.
 */
public class DataIO
{
  public static void writeFixedString(String s, int size, DataOutput dataOutput)
    throws IOException
  {
    for (int i = 0; i < size; ++i) {
      char ch = '\000';
      if (i < s.length()) ch = s.charAt(i);
      dataOutput.writeChar(ch);
    }
  }

  public static String readFixedString(int size, DataInput dataInput)
    throws IOException
  {
    StringBuffer b = new StringBuffer(size);
    boolean more = true;
    // All size chars are read even after the first zero, so the stream ends up at the next field;
    // the zero and everything after it are dropped.
    for (int i = 0; i < size; ++i) {
      char ch = dataInput.readChar();
      if (ch == '\000') more = false;
      if (more) b.append(ch);
    }
    return b.toString();
  }
}
