/*
 * Holds one per-model setting (model name, discover flag and firmware file path) and moves it to
 * and from binary data. readData reads the fields in the same order writeData writes them. The two
 * RandomAccessFile helpers each rewrite one field at the file's current position, so the caller
 * must seek first.
 */
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.RandomAccessFile;

class HbaModelConfig
{
  public static final int MODEL_SIZE = 32;
  public static final int FILE_SIZE = 255;
  /**
   * Two bytes per char for the 32 model and 255 path characters, plus one byte for the boolean: 2
   * × 287 + 1 = 575.
   */
  public static final int RECORD_SIZE = Character.SIZE / 8 * (MODEL_SIZE + FILE_SIZE) + 1;

  public HbaModelConfig() { }

  public HbaModelConfig(String model, boolean discoverOption, String firmwareFilePath)
  {
    this.model = model;
    this.discoverOption = discoverOption;
    this.firmwareFilePath = firmwareFilePath;
  }

  public String getModel()
  {
    return this.model;
  }

  public boolean getDiscoverOption()
  {
    return this.discoverOption;
  }

  public String getFirmwareFilePath()
  {
    return this.firmwareFilePath;
  }

  public String toString()
  {
    return this.model + " " + (this.discoverOption ? "true" : "false") + " " + this.firmwareFilePath;
  }

  public void writeData(DataOutput dataOutput)
    throws IOException
  {
    DataIO.writeFixedString(this.model, 32, dataOutput);
    dataOutput.writeBoolean(this.discoverOption);
    DataIO.writeFixedString(this.firmwareFilePath, 255, dataOutput);
  }

  public void writeDiscoverOption(RandomAccessFile file)
    throws IOException
  {
    file.writeBoolean(this.discoverOption);
  }

  public void writeFirmwareFilePath(RandomAccessFile file)
    throws IOException
  {
    // Pads with '\0' up to 255 chars and drops any extra, so each call writes 510 bytes.
    for (int i = 0; i < 255; ++i) {
      char ch = '\000';
      if (i < this.firmwareFilePath.length()) ch = this.firmwareFilePath.charAt(i);
      file.writeChar(ch);
    }
  }

  public void readData(DataInput dataInput)
    throws IOException
  {
    this.model = DataIO.readFixedString(32, dataInput);
    this.discoverOption = dataInput.readBoolean();
    this.firmwareFilePath = DataIO.readFixedString(255, dataInput);
  }

  private String model;
  private boolean discoverOption;
  private String firmwareFilePath;
}
