/*
 * Android bound service that owns one background read thread: a client binds, sets the device and
 * callback, then calls start(), which opens an RFCOMM socket and loops reading frames. Each
 * frame's heart rate and battery level go to the callback, and its ADPCM sound is decoded to PCM,
 * played through an AudioTrack and, between recordStart() and recordFinished(), appended to a wave
 * file. The reading flag, callback and recorder are touched by both the caller's thread and the
 * read thread, hence the volatile fields and synchronized methods. Unbinding or destroying the
 * service stops the read thread.
 */
package com.dratemex.newdoctor.gravida;

import android.app.Service;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Binder;
import android.os.Environment;
import android.os.IBinder;

import com.taltavel.lmtpdecorder.help.ADPCM;
import com.taltavel.lmtpdecorder.help.CycleThread;
import com.taltavel.lmtpdecorder.record.FileRecord;
import com.taltavel.lmtpdecorder.record.WaveFileHeader;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.util.UUID;

/**
 * 胎心仪蓝牙服务：经蓝牙串口（RFCOMM）连接胎心仪，解析它发来的数据帧，把胎心率和电量交给界面，
 * 播放胎心音，记录时把胎心音写成 taltavel/data/ 下的 wav 文件（文件名见 fileName）。
 * <pre>
 * 数据帧（胎心仪 → 手机）：
 *   0x55 0xAA            帧头
 *   fhr                  胎心率（次/分，无符号）
 *   battery              电量等级 0～4
 *   init status index    ADPCM 解码参数：init 非 0 时从预测值 status×256、步长下标 index 重新开始解码，
 *                        为 0 时接着上一帧结束时的状态解码
 *   len                  胎心音字节数
 *   len 个字节           ADPCM 胎心音，每字节解码成两个 8 位 4000Hz 的采样
 * </pre>
 */
public class BluetoothService extends Service {
    /**
     * UUID passed to createRfcommSocketToServiceRecord; connect() succeeds only if the device
     * offers a service record with this UUID.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    /**
     * 最近一次记录的录音文件名（不含 .wav）
     */
    public static String fileName;

    /**
     * Returned from every onBind, so clients reach this instance through getService().
     */
    private final IBinder mBinder = new BluetoothBinder();
    private BluetoothDevice mDevice;
    /**
     * volatile because the read thread reads it while another thread may replace it; readers copy
     * it to a local first so the null check and the call use the same object.
     */
    private volatile Callback mCallback;
    /**
     * Replaced on each start() and cleared by cancel().
     */
    private ReadThread mReadThread;
    /**
     * Set true only after the socket connects and the stream is open, and set false by cancel() or
     * a read failure.
     */
    private volatile boolean reading = false;
    /**
     * Non-null only between recordStart and recordFinished; record() writes nothing while it is
     * null.
     */
    private FileRecord mFileRecord;

    /**
     * 把胎心仪的数据和服务状态交给界面（在读数据的线程里调用）
     */
    public interface Callback {
        /**
         * @param inforValue 胎心率 + "电量" + 电量等级，如 "140电量4"
         */
        void dispInfor(String inforValue);

        /**
         * Receives connection progress texts: connecting, connected, connection failed and
         * disconnected.
         */
        void dispServiceStatus(String statusValue);
    }

    public class BluetoothBinder extends Binder {
        public BluetoothService getService() {
            return BluetoothService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Unbinding closes the connection but leaves any open recording alone; returning false
        // means onRebind is not called on later binds.
        cancel();
        return false;
    }

    @Override
    public void onDestroy() {
        // Reading stops first so no more frames reach record(), then the wave file is finished.
        cancel();
        recordFinished();
        super.onDestroy();
    }

    /**
     * Must be set before start(), because the read thread's begin() uses it to create the socket.
     */
    public void setBluetoothDevice(BluetoothDevice device) {
        this.mDevice = device;
    }

    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    /**
     * 连接胎心仪并开始读数据
     */
    public void start() {
        // Tears down any previous thread first, so calling start twice leaves only one connection.
        cancel();
        mReadThread = new ReadThread();
        mReadThread.start();
    }

    /**
     * 断开胎心仪
     */
    public void cancel() {
        // The flag is cleared before the socket is closed so that the read error caused by closing
        // is not reported as a disconnect in cycle().
        reading = false;
        if (mReadThread != null) {
            // ReadThread.cancel closes the socket, which makes a read blocked inside readFrame
            // throw and end the loop.
            mReadThread.cancel();
            mReadThread = null;
        }
    }

    /**
     * 是否已连上胎心仪、正在读数据
     */
    public boolean getReadingStatus() {
        return reading;
    }

    /**
     * 开始把胎心音录成 wav
     */
    public synchronized void recordStart() {
        File path = new File(Environment.getExternalStorageDirectory(), "taltavel/data");
        if (!path.exists()) {
            path.mkdirs();
        }
        // The current time in milliseconds becomes the file name, so each recording gets a new
        // name and fileName is overwritten for the next one.
        fileName = String.valueOf(System.currentTimeMillis());
        // Call recordFinished before starting another recording, because this replaces mFileRecord
        // outright.
        mFileRecord = new FileRecord();
        mFileRecord.prepareWaveFile(path, fileName);
    }

    /**
     * 结束录音，写好 wav 文件头
     */
    public synchronized void recordFinished() {
        // Does nothing when no recording is open, so onDestroy can call it unconditionally.
        if (mFileRecord != null) {
            mFileRecord.finished();
            mFileRecord = null;
        }
    }

    /**
     * Synchronized with recordStart and recordFinished, so a frame is never written while the
     * recorder is being finished or replaced.
     */
    private synchronized void record(byte[] pcm) {
        if (mFileRecord != null) {
            mFileRecord.writeWaveData(pcm);
        }
    }

    /**
     * Copies the volatile callback once, so a concurrent setCallback(null) cannot leave a null
     * call.
     */
    private void status(String value) {
        Callback callback = mCallback;
        if (callback != null) {
            callback.dispServiceStatus(value);
        }
    }

    /**
     * 连接胎心仪并循环读数据帧的线程
     */
    private class ReadThread extends CycleThread {
        /**
         * closeSocket is synchronized, so two threads cannot close and clear it at the same time.
         */
        private BluetoothSocket socket;
        private DataInputStream in;
        /**
         * Created on the first decoded frame and released in end().
         */
        private AudioTrack mAudioTrack;

        @Override
        public void begin() {
            status("正在连接胎心仪...");
            try {
                // The socket is stored before connect() so that cancel() from another thread can
                // close it and abort a connection attempt still in progress.
                BluetoothSocket s = mDevice.createRfcommSocketToServiceRecord(SPP_UUID);
                socket = s;
                s.connect();
                in = new DataInputStream(s.getInputStream());
                reading = true;
                status("胎心仪已连接");
            } catch (IOException e) {
                e.printStackTrace();
                status("胎心仪连接失败");
                // Inside ReadThread the unqualified cancel() is this thread's override, which
                // calls the base cancel and closes the socket; reading stays false.
                cancel();
            }
        }

        @Override
        public void cycle() {
            try {
                readFrame();
            } catch (IOException e) {
                // Only the first failure after a live connection reports a disconnect; failures
                // after the service's cancel() has cleared reading stay silent.
                if (reading) {
                    reading = false;
                    status("胎心仪已断开");
                }
                // This is the thread's own cancel, not the service's.
                cancel();
            }
        }

        @Override
        public void end() {
            // Closes the socket again in case the loop ended without cancel(), and releases this
            // thread's player.
            closeSocket();
            if (mAudioTrack != null) {
                mAudioTrack.release();
                mAudioTrack = null;
            }
        }

        @Override
        public void cancel() {
            super.cancel();
            closeSocket();
        }

        private synchronized void closeSocket() {
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                socket = null;
            }
        }

        /**
         * 读一帧：胎心率和电量交给界面，胎心音解码后播放并录音
         */
        private void readFrame() throws IOException {
            // Looks for the two header bytes and drops anything else, e.g. for the stream 0x12
            // 0x55 0xAA one call reads 0x12 and returns, and the next reads 0x55 then 0xAA and
            // goes on to parse the frame.
            if (in.readUnsignedByte() != 0x55 || in.readUnsignedByte() != 0xAA) {
                return;
            }
            int fhr = in.readUnsignedByte();
            int battery = in.readUnsignedByte();
            byte init = in.readByte();
            byte state = in.readByte();
            byte index = in.readByte();
            // len is one unsigned byte, so a frame carries at most 255 sound bytes, which decode
            // to 510 samples.
            int len = in.readUnsignedByte();
            byte[] sound = new byte[len];
            // readFully blocks until all len bytes arrive and throws EOFException, an IOException,
            // if the stream ends first, which cycle() treats as a disconnect.
            in.readFully(sound);

            Callback callback = mCallback;
            if (callback != null) {
                // Sent even when len is 0, so rate and battery updates do not depend on sound
                // data.
                callback.dispInfor(fhr + "电量" + battery);
            }
            if (len > 0) {
                // Two PCM bytes per ADPCM byte, e.g. 100 sound bytes need a 200-byte buffer.
                byte[] pcm = new byte[len * 2];
                // Sample width comes from the wave header constant, so the decoded bytes match
                // what play() and the wave file expect.
                ADPCM.decodeAdpcm(sound, WaveFileHeader.sBitsPerSample, pcm, 0, len, init, state, index);
                // The same decoded buffer is played and then recorded.
                play(pcm);
                record(pcm);
            }
        }

        private void play(byte[] pcm) {
            if (mAudioTrack == null) {
                // The buffer is the larger of the platform minimum and the average bytes per
                // second, so it holds at least one second of audio.
                int size = Math.max(AudioTrack.getMinBufferSize(WaveFileHeader.sSamplesPerSec,
                        AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_8BIT), WaveFileHeader.sAvgBytesPerSec);
                mAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, WaveFileHeader.sSamplesPerSec,
                        AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_8BIT, size, AudioTrack.MODE_STREAM);
                mAudioTrack.play();
            }
            // In MODE_STREAM this write blocks until the data fits in the buffer, so playback
            // paces the read loop.
            mAudioTrack.write(pcm, 0, pcm.length);
        }
    }
}
