/*
 * Encrypts and decrypts a buffer in place with AES/ECB without padding, keyed by the first 16
 * bytes of the given key. Both public functions process 16-byte blocks from the end toward offset
 * 0. When the length is not a multiple of 16, the blocks overlap at the front, so decryption must
 * undo them in reverse order. A block that throws is only logged, and the loop goes on.
 */
package com.dallavex;

import android.util.Log;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESlib {

	private static final String TAG = "AES\ufffd\u04fd\ufffd\ufffd\ufffd";

	private static byte[] encrypt(byte[] keyBytes, byte[] src) throws Exception{
		byte[] skiy = new byte[16];
		Util.memcpy(skiy, 0, keyBytes, 0, 16);

		SecretKeySpec key = new SecretKeySpec(skiy, "AES");

		Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
		cipher.init(Cipher.ENCRYPT_MODE, key);
		return cipher.doFinal(src);
	}

	private static byte[] decrypt(byte[] keyBytes, byte[] src) throws Exception {
		byte[] skiy = new byte[16];
		Util.memcpy(skiy, 0, keyBytes, 0, 16);

		SecretKeySpec key = new SecretKeySpec(skiy, "AES");

		Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
		cipher.init(Cipher.DECRYPT_MODE, key);
		return cipher.doFinal(src);
	}

	public static void My_Encrypt_Func(byte[] indata, int len, byte[] skey) throws Exception{
		byte[] plainbuf = new byte[16];
		byte[] ciperbuf;

		// Example len=20: the block at 4 is encrypted, count drops to -12, and since -12 > -16 an
		// overlapping block at 0 follows. With len=32 only the blocks at 16 and 0 are done.
		int count = len - 16;
		ciperbuf = null;
		while ( count >= 0){
			Util.memset(plainbuf, 0, 16);
			Util.memcpy(plainbuf, 0, indata, count, 16);

			try {	//加密
				ciperbuf = encrypt(skey, plainbuf);
				Util.memcpy(indata, count, ciperbuf, 0, 16);
			}catch (Exception e) {
				Log.e(TAG, e.getMessage());
			}

			count = count - 16;
		}
		if (count > -16){
			Util.memset(plainbuf, 0, 16);
			Util.memcpy(plainbuf, 0, indata, 0, 16);

			try {	//加密
				ciperbuf = encrypt(skey, plainbuf);
				Util.memcpy(indata, 0, ciperbuf, 0, 16);
			}catch (Exception e) {
				Log.e(TAG, e.getMessage());
			}

		}
	}

	public static void My_DeEncrypt_Func(byte[] indata, int len, byte[] skey) throws Exception{

		byte[] plainbuf = new byte[16];
		byte[] ciperbuf;
		// Reverses the encrypt order: the block at 0 was encrypted last, so it is decrypted first.
		// The loop stops before count reaches 0, so that block is not processed twice.
		int count = len - 16;

		Util.memset(plainbuf, 0, 16);
		Util.memcpy(plainbuf, 0, indata, 0, 16);

		try { //解密
			ciperbuf = decrypt(skey, plainbuf);
			Util.memcpy(indata, 0, ciperbuf, 0, 16);
		}catch (Exception e) {
			Log.e(TAG, e.getMessage());
		}

		while (count > 0){
			Util.memset(plainbuf, 0, 16);
			Util.memcpy(plainbuf, 0, indata, count, 16);

			try { //解密
				ciperbuf = decrypt(skey, plainbuf);
				Util.memcpy(indata, count, ciperbuf, 0, 16);
			}catch (Exception e) {
				Log.e(TAG, e.getMessage());
			}

			count = count - 16;
		}
	}
}
