/*
 * Simple file I/O by name in the app's private internal storage: writing bytes or text with
 * overwrite or append, reading a file into a caller buffer, deleting and checking existence. Every
 * method goes through the Context given to the constructor, and DEBUGTOLOG appends hex dumps to
 * Log.txt via WriteStringToFile.
 */
package com.dallavex;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class Files {// ioFile
	private static final String TAG = "\ufffd\ufffd\u0434\ufffd\u013c\ufffd\ufffd\ufffd\ufffd\ufffd";
	private Context context = null;

	public Files(Context context) {
		this.context = context;
	}

	public void WriteByteToFile(String filename, byte[] buf, int Off, int len, boolean append)
			throws IOException {
		FileOutputStream outputStream;
		// MODE_APPEND adds to the end; MODE_PRIVATE replaces the content, and either way the file
		// is private to the app.
		outputStream = context.openFileOutput(filename, append?Context.MODE_APPEND:Context.MODE_PRIVATE);
		byte[] writetemp = new byte[len];
		// Copies just the len bytes starting at Off, so only that slice is written.
		Util.memcpy(writetemp, 0, buf, Off, len);
		try {
			outputStream.write(writetemp);
			outputStream.close();
		} catch (IOException e) {
			Log.w(TAG, e.getMessage());
			throw e;
		} finally {
			outputStream.close();
		}
	}

	public void WriteStringToFile(String filename, String writecontent, boolean append) throws IOException {
		FileOutputStream outputStream;
		outputStream = context.openFileOutput(filename, append?Context.MODE_APPEND:Context.MODE_PRIVATE);
		try {
			// getBytes uses the platform default charset.
			outputStream.write(writecontent.getBytes());
			outputStream.close();
		} catch (IOException e) {
			Log.w(TAG, e.getMessage());
			throw e;
		} finally {
			outputStream.close();
		}
	}

	/**
	 * Reads byte by byte to end of file; buf must be at least the file size or indexing fails.
	 * Returns the count, 0 for an empty file.
	 */
	public int ReadByteToBuf(String filename, byte[] buf) throws IOException {
		FileInputStream inStream = context.openFileInput(filename);

		int i = 0;
		int ch = 0;
		while ((ch = inStream.read()) != -1) {
			buf[i] = (byte) ch;
			i++;
		}
		inStream.close();
		return i;
	}


	public boolean DeleteFile(String filename) {
		boolean isDeleteSuccess = context.deleteFile(filename);
		return isDeleteSuccess;
	}

	public boolean IsExist(String filename) {
		// Same directory that openFileOutput writes into, so names match those of the write
		// methods.
		String path = context.getFilesDir().getAbsolutePath() + "/";
		File f = new File(path + filename);
		return f.exists();//如果文件存在返回true,不存在则返回false
	}

	public void DEBUGTOLOG(byte[] data, int len, String s) throws IOException {
		// write data to files
		String cont = null;
		// Each call appends one line: the prefix s followed by the first len bytes in spaced hex.
		cont = s + Util.toHexStringWithSpace(data, len);

		WriteStringToFile("Log.txt", cont + "\n",true);
	}

}
