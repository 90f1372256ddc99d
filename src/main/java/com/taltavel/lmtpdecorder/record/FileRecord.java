/*
 * Records audio into a WAV file by writing a placeholder header first, appending raw sample bytes
 * after it, and then rewriting the header with the final sizes. A caller must use one
 * prepareWaveFile variant, then writeWaveData any number of times, then finished. The appending
 * stream, the running byte count and the WaveFileHeader instance are the state shared across those
 * calls.
 */
package com.taltavel.lmtpdecorder.record;

import com.taltavel.lmtpdecorder.help.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileRecord {

    public static final String mWaveFileSuffix = ".wav";
    private WaveFileHeader mWaveFileHeader = null;
    private File path = Utils.getRecordFilePath();
    private String mFileName = null;
    File mWaveFile = null;
    private FileOutputStream mWaveFileOutputStream = null;
    private int dataLength = 0;

    public FileRecord() {
        // The timestamp name is fixed at construction, so repeated calls to the no-argument
        // prepareWaveFile reuse the same file name.
        mFileName = String.valueOf(System.currentTimeMillis());
    }

    /**
     * 准备wave文件
     */
    public void prepareWaveFile() {

        dataLength = 0;
        // 清除录音文件
        Utils.cleanRecordFiles();

        try {
            mWaveFile = new File(path,mFileName + mWaveFileSuffix);
            // Append mode places every data write at the end of the file, after the header that
            // WaveFileHeader writes at offset zero through its own RandomAccessFile.
            mWaveFileOutputStream = new FileOutputStream(mWaveFile, true);

            // 记入文件头
            mWaveFileHeader = new WaveFileHeader();
            // Both size fields are still zero here; finished fills them in.
            mWaveFileHeader.writeFileHeader(mWaveFile);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * 准备wave文件
     */
    public void prepareWaveFile(File path,String name) {

       dataLength = 0;
        try {
            mWaveFile = new File(path,name + mWaveFileSuffix);
            mWaveFileOutputStream = new FileOutputStream(mWaveFile, true);

            // 记入文件头
            mWaveFileHeader = new WaveFileHeader();
            mWaveFileHeader.writeFileHeader(mWaveFile);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * 准备wave文件
     */
    public void prepareWaveFile(File file) {

        dataLength = 0;
        try {
            // The suffix is appended to the whole path string, so "/a/rec" becomes "/a/rec.wav".
            mWaveFile = new File(file + mWaveFileSuffix);
            mWaveFileOutputStream = new FileOutputStream(mWaveFile, true);

            // 记入文件头
            mWaveFileHeader = new WaveFileHeader();
            mWaveFileHeader.writeFileHeader(mWaveFile);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

    }


    /**
     * 写入wave数据
     * @param data 音频数据
     */
    public void writeWaveData(byte[] data) {

        // Before any prepare call or after finished, incoming data is silently dropped.
        if (mWaveFileOutputStream == null) {
            return;
        }
        try {
            mWaveFileOutputStream.write(data);
            mWaveFileOutputStream.flush();
            dataLength += data.length;
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * 录音结束
     */
    public void finished() {
        try {
            if (mWaveFileOutputStream != null) {
                mWaveFileOutputStream.close();
            }
            // Clearing the stream turns later writeWaveData calls into no-ops.
            mWaveFileOutputStream = null;
        } catch (IOException e) {
            e.printStackTrace();
        }

        // 更新文件头中的数据大小和文件大小,然后重写文件头
        if (mWaveFileHeader == null) {
            return;
        }
        // For example, 8000 recorded bytes give a data size of 8000 and a RIFF size of 36 + 8000 =
        // 8036.
        mWaveFileHeader.setDataSize(dataLength);
        mWaveFileHeader.writeFileHeader(mWaveFile);
        // Clearing the header makes a second finished call return early.
        mWaveFileHeader = null;
    }
}
