package com.taltavel.lmtpdecorder.record;

import com.taltavel.lmtpdecorder.help.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

/*
                            4       |  RIFF Chunk Descriptor
                            4       |  RIFF Chunk Size
                            4       |  WAVE Header
                            4       |  fmt chunk
                            4       |  Size of the fmt chunk
                            2       |  Audio format code
                            2       |  Number of channels
                            4       |  Sample rate
                            4       |  Byte rate
                            2       |  Block align
                            2       |  Bit depth
                            4       |  Data chunk header
                            4       |  Data size
*/
public class WaveFileHeader {
    // Wave file header Common format
    public static final int    sFmtSize        = 16;                   // fmt chunk size
    public static final short  sFormatTag      = 0x0001;                 // Format category
    public static final short  sChannels       = 0x0001;                 // Number of channels
    public static final int    sSamplesPerSec  = 4000;                   // Sample sampling rate
    public static final int    sAvgBytesPerSec = 4000;                   // Bytes per second
    public static final short  sBlockAlign     = 0x0002 / 2;             // Block alignment
    public static final short  sBitsPerSample  = 0x0010 / 2;             // Bit depth
    // Wave file header content field representation
    public static final byte[] sRiffID         = new byte[]{0x52, 0x49, 0x46, 0x46};    // RiffID
    public static final byte[] sRiffFormat     = new byte[]{0x57, 0x41, 0x56, 0x45};    // FormatID
    public static final byte[] sFmtID          = new byte[]{0x66, 0x6d, 0x74, 0x20};    // fmt ID
    public static final byte[] sDataID         = new byte[]{0x64, 0x61, 0x74, 0x61};    // data ID
    public int mRiffSize;                                               // file size-8
    public int mDataSize;                                               // data block size

    public void writeFileHeader(File mWaveFile) {
        try {
            RandomAccessFile mWaveFileOutputStream = new RandomAccessFile(mWaveFile, "rw");
            mWaveFileOutputStream.seek(0 * 4);

            mWaveFileOutputStream.write(sRiffID);
            mWaveFileOutputStream.writeInt(Utils.BigEndian2LittleEndian32(mRiffSize));                 // Modify file size
            mWaveFileOutputStream.write(sRiffFormat);
            mWaveFileOutputStream.write(sFmtID);
            mWaveFileOutputStream.writeInt(Utils.BigEndian2LittleEndian32(sFmtSize));
            mWaveFileOutputStream.writeShort(Utils.BigEndian2LittleEndian16(sFormatTag));
            mWaveFileOutputStream.writeShort(Utils.BigEndian2LittleEndian16(sChannels));
            mWaveFileOutputStream.writeInt(Utils.BigEndian2LittleEndian32(sSamplesPerSec));
            mWaveFileOutputStream.writeInt(Utils.BigEndian2LittleEndian32(sAvgBytesPerSec));
            mWaveFileOutputStream.writeShort(Utils.BigEndian2LittleEndian16(sBlockAlign));
            mWaveFileOutputStream.writeShort(Utils.BigEndian2LittleEndian16(sBitsPerSample));
            mWaveFileOutputStream.write(sDataID);
            mWaveFileOutputStream.writeInt(Utils.BigEndian2LittleEndian32(mDataSize));              // Modify data block size
            mWaveFileOutputStream.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void setDataSize(int dataLength) {
        this.mRiffSize = 4 * 9 + dataLength;
        this.mDataSize = dataLength;
    }

}
