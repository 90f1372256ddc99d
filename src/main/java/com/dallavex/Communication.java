/*
 * Opens an RFCOMM serial link to one Bluetooth device and exchanges raw byte frames over it. The
 * constructor connects the socket, keeps its streams in static fields and builds a
 * ReadWriteThread, whose methods do the polling reads and writes; building that helper is what
 * sets mState to STATE_CONNECTED. SendMessage, ReceiveMessage and ClearBuff each check mState
 * under a lock, copy the helper into activeThread and then call it outside the lock. Destroy
 * closes the streams and socket and resets mState to STATE_NONE, after which those calls return
 * without doing I/O.
 */
package com.dallavex;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Build;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.UUID;

public class Communication {
	private static final String TAG = "ComShell";
	private static final boolean D = true;
	/**
	 * Device, socket and streams are static, so a newer instance replaces the ones that earlier
	 * instances read and write through.
	 */
	private static BluetoothDevice mBluetoothDevice;
	public static BluetoothSocket mSocket = null;
	/**
	 * Standard Serial Port Profile service UUID, used to find the serial service on the remote
	 * device.
	 */
	public static UUID SPP_UUID = UUID
					.fromString("00001101-0000-1000-8000-00805F9B34FB");
	/**
	 * Set under the lock by each I/O method to the current helper before the unlocked read or
	 * write.
	 */
	ReadWriteThread activeThread;
	private static OutputStream outStream;
	private static InputStream inStream;
	/**
	 * True once the socket connected and an output stream was obtained; Destroy sets it back to
	 * false.
	 */
	public boolean bCcOk=false;
	private ReadWriteThread mReadWriteThread;
	private int mState;

	public static final int STATE_NONE = 0; // we're doing nothing
	public static final int STATE_LISTEN = 1; // now listening for incoming
												// connections
	public static final int STATE_CONNECTING = 2; // now initiating an outgoing
													// connection
	public static final int STATE_CONNECTED = 3; // now connected to a remote
													// device

	public static boolean bErrorProcess = false;
	
	BluetoothAdapter btAdapt = null;
		
	@SuppressLint("NewApi")
	public Communication (BluetoothDevice mBtDevice)throws IOException {

		btAdapt = BluetoothAdapter.getDefaultAdapter();
		// Both early returns leave mSocket unset and mState at its default 0 (STATE_NONE), so
		// later send and receive calls do nothing.
		if (null == btAdapt){
			return;
		}
		
		if (btAdapt.getState() != BluetoothAdapter.STATE_ON){
			return;
		}
		
		mBluetoothDevice = mBtDevice;
		mState = STATE_NONE;
		int SDK_INT = Build.VERSION.SDK_INT;

		if (mBluetoothDevice != null) {
			// Below SDK 9 a secure socket is created; otherwise an insecure, unauthenticated
			// RFCOMM socket is used.
			if (SDK_INT < 9)
				mSocket = mBluetoothDevice
						.createRfcommSocketToServiceRecord(SPP_UUID);
			else
				mSocket = mBluetoothDevice
						.createInsecureRfcommSocketToServiceRecord(SPP_UUID);

			{
				// connect blocks until the link is up and throws IOException on failure, which
				// leaves the constructor before any helper is built.
				mSocket.connect();
				inStream = mSocket.getInputStream();
				outStream = mSocket.getOutputStream();
				if (outStream != null) {
					bCcOk = true;
					Log.w(TAG, "In Connect outStream != null");
				} else {
					bCcOk = false;
					Log.w(TAG, "In Connect outStream == null");
				}

				// Socket连接成功的情况下，开启输入输出流通信线程
				if (mReadWriteThread != null) {
					mReadWriteThread.cancel();
					mReadWriteThread = null;
				}
				// The helper's constructor is what marks this object STATE_CONNECTED.
				mReadWriteThread = new ReadWriteThread(mSocket);
				mReadWriteThread.start();
			}
		}
	}//Communication 方法

	/**
	 * run is not overridden, so the started thread ends at once; its read and write methods run on
	 * whichever thread calls them.
	 */
	private class ReadWriteThread extends Thread {
		public ReadWriteThread(BluetoothSocket socket){			
			mState = STATE_CONNECTED;
		}

		/**
		 * Returns -1 with no stream; otherwise reads once only what is already available,
		 * returning 0 when nothing is waiting.
		 */
		public int read(byte[] buff) throws IOException {
			if (inStream == null)
				return -1;
			int returnBuff = 0;
			int nReadLen = 0;
			
			int nLen = inStream.available();

			if (nLen > 0) {
				Log.w(TAG, "in read 0");
				nReadLen = inStream.read(buff);
				returnBuff += nReadLen;
			}
			return returnBuff;
		}

		/**
		 * Polls every 10 ms for up to RecvType milliseconds, appending each chunk to buff, which
		 * must hold everything appended. RecvType 10000 keeps waiting until bytes 3 and 4 are 0x3F
		 * 0x1C or more than 20 bytes arrived; any other value returns after the first non-empty
		 * read.
		 */
		public int read(byte[] buff, int RecvType) throws IOException {

			byte[] tempData = new byte[1024];

			int readLen = 0;
			long Time1 = 0l;

			int readBuffLen = 0;

			if (inStream == null)
				return -1;
			Time1 = System.currentTimeMillis();

			while (System.currentTimeMillis() - Time1 < RecvType) {
				if (inStream.available() > 0) {
					readBuffLen = inStream.read(tempData);
					System.arraycopy(tempData, 0, buff, readLen,
							readBuffLen);
					readLen += readBuffLen;
				}
				Log.w(TAG, "in read 1 returnBuff is:"
						+ Util.toHexStringNoSpace(buff, readLen));

				if (RecvType == 10000) {
					if ((buff[3] == 0x3f
							&& (0xff & buff[4]) == 0x1c) || readLen > 20)
						break;
				}
				else if (readLen > 0)
					break;
				
				try {
					Thread.sleep(10);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			return readLen;

		}

		/**
		 * Collects exactly recvLen bytes or stops after RecoKind milliseconds; e.g. recvLen 7 with
		 * 4 then 3 bytes arriving takes two reads and returns 7. An IOException returns the
		 * partial count.
		 */
		public int read(byte[] buff, int recvLen, int RecoKind) {

			int nLen = 0;
			int readLen = 0;
			long Time1 = 0l;

			if (inStream == null)
				return -1;

			Time1 = System.currentTimeMillis();
			while (readLen != recvLen
					&& System.currentTimeMillis() - Time1 < RecoKind) {
				try {
					nLen = inStream.available();

					if (nLen > 0) {
						int templeLen = recvLen - readLen;
						//may read mul-times
						if (templeLen>0)
						readLen += inStream.read(buff, readLen, templeLen);
					}

				} catch (IOException e) {
					e.printStackTrace();
					return readLen;
				}

				try {
					Thread.sleep(10);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

			}

			return readLen;
		}

		/**
		 * Writes the first nLen bytes and flushes so they go out now; with no stream nothing is
		 * sent.
		 */
		public void write(byte[] buff,int nLen) throws IOException {
			if (outStream == null)
				return;
			outStream.write(buff, 0, nLen);
			outStream.flush();
		}

		public void cancel() {
		}
	}
	
	public void Destroy(){
		bCcOk=false;
		CloseRes();
	}
	
	/**
	 * The map always has recvBuffLen = -1; nReadBytes and the 1024-byte outData are added only
	 * when at least one byte was read.
	 */
	public HashMap<String, Object> ReceiveMessage(int nTimeOuts) throws IOException
	{
		byte[] outData = new byte[1024];
		int nRecvBytes = -1;
		int tempRecvBytes = 0;
		HashMap<String, Object> resultMap = new HashMap<String, Object>();
		//初始化回应的接收字节长度为-1
		resultMap.put("recvBuffLen", nRecvBytes );
		
		if (mSocket == null) {
			Log.w("test",
					"In ReceiveMessage,mSocket = null");
			return resultMap;
		}
		
		synchronized (this) {
			if (mState != STATE_CONNECTED)
				return resultMap;
			activeThread = mReadWriteThread;
		}

		// nTimeOuts is the wait in milliseconds; 10000 also selects the frame-end test in the
		// helper.
		tempRecvBytes = activeThread.read(outData, nTimeOuts);
		if(tempRecvBytes > 0)
		{
			resultMap.put("nReadBytes", tempRecvBytes);
			resultMap.put("outData", outData);
		}
		return resultMap;
	}

	public HashMap<String, Object> ReceiveMessage(int nLen, int nTimeOuts) {
		
		HashMap<String, Object> resultMap = new HashMap<String, Object>();
		
		int nRecvBytes = 0;

		if (mSocket == null) {
			Log.w("test",
					"In ReceiveMessage,mSocket = null");
			return resultMap;
		}

		int rLen = 0;
		// Header is seven bytes; its last two carry the body length.
		int hLen = 7; // 数据头长度

		if (nLen < 0) {
			Log.w(TAG,
					"ReceiveMessage nLen < 0");
			return resultMap;
		}

		byte[] outData = new byte[nLen];
		byte[] tempOutData = new byte[nLen];
		
		synchronized (this) {
			if (mState != STATE_CONNECTED)
				return resultMap;
			activeThread = mReadWriteThread;
		}
		
		rLen = activeThread.read(tempOutData, hLen, nTimeOuts);
		// 帧头七个字节，是ADDR，CMD，LEN
		if (rLen == hLen) {
			// Big-endian length from header bytes 5 and 6: 0x01 0x10 gives 1*256+16 = 272.
			int cLen = (tempOutData[hLen - 2] & 0xFF) * 256 + (tempOutData[hLen - 1] & 0xFF);
			System.arraycopy(tempOutData, 0, outData, 0, rLen);
			// Grows the scratch buffer so a body longer than nLen can still be read in full.
			if (cLen > tempOutData.length)
				tempOutData = new byte[cLen];

			rLen = activeThread.read(tempOutData, cLen, nTimeOuts);
			
			nRecvBytes = rLen + hLen;
			// A frame that fits is copied whole; a longer one is cut to nLen, e.g. nLen 100 and
			// body 120 copies 93 body bytes and reports 100.
			if (nRecvBytes == nLen || nRecvBytes < nLen)
				System.arraycopy(tempOutData, 0, outData, hLen, rLen);
			else {
				System.arraycopy(tempOutData, 0, outData, hLen, nLen - hLen);
				nRecvBytes = nLen;
			}
			
		}
		
		// 验证数据头是否正确
		if (nRecvBytes == nLen || nRecvBytes > 1296)
		{
			// 验证数据头： 0xAA
			if (((outData[0] & 0xFF) == 0xAA) || ((outData[0] & 0xFF) == 0xAA) || ((outData[0]  & 0xFF)== 0xAA))
			{
				// Only a frame whose count equals nLen (or exceeds 1296) and whose first byte is
				// 0xAA is returned with data.
				resultMap.put("nReadBytes", nRecvBytes);
				resultMap.put("outData", outData);
				return resultMap;
			}
			else
			{
				// A bad first byte discards pending input so the next read starts at a new frame.
				Log.w(TAG, "数据头不是AAAAAA,清缓冲区");
				ClearBuff();
				return resultMap;
			}
		}
		
		// A short header or count mismatch gives an empty map, without the recvBuffLen key the
		// other overload sets.
		return resultMap;
		
	}//ReceiveMessage(int,int) 方法	
	
	/**
	 * Discards one batch of already-available input, at most 1024 bytes, without waiting for more.
	 */
	public void ClearBuff()
	{
		byte[] buff = new byte[1024];
		try
		{
			synchronized (this)
			{
				if (mState != STATE_CONNECTED)
				{
					return;
				}
				activeThread = mReadWriteThread;
			}
			activeThread.read(buff);
		}
		catch(Exception e)
		{			
			Log.w("ComShell", "zz Socket read data failed!");
		}		
	}//ClearBuff方法

	/**
	 * Does nothing when not connected; write errors propagate to the caller.
	 */
	public void SendMessage(byte[] outData, int nLen) throws IOException
	{
		synchronized (this) {
			if (mState != STATE_CONNECTED)
				return;
			activeThread = mReadWriteThread;
		}
		activeThread.write(outData,nLen);
	}//SendMessage

	/**
	 * Each close failure is only logged so the remaining resources still get closed.
	 */
	private void CloseRes() {

		if (mReadWriteThread != null) {
			mReadWriteThread.cancel();
			mReadWriteThread = null;
		}

		mState = STATE_NONE;

		if (inStream != null) {
			try {
				inStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if (outStream != null) {
			try {
				outStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if (mSocket != null) {
			try {
				mSocket.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}//CloseRes方法
}
