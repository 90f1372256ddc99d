/*
 * Computes the MD5 digest of a byte array and returns it as a new array. The md5 argument is not
 * written to; if MD5 is unavailable, the method logs the error and returns an empty array.
 */
package com.dallavex;

import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5lib {

	public static byte[] ToMD5(byte[] info, byte[] md5)
			throws NoSuchAlgorithmException {
		MessageDigest md;
		try {
			md = MessageDigest.getInstance("MD5");
			md.reset();
			md.update(info);
			md5 = md.digest();

		} catch (NoSuchAlgorithmException e) {
			Log.e("MD5\ufffd\ufffd\ufffd\ufffd", e.getMessage());
			md5 = new byte[0];
		}
		return md5;
	}
}
