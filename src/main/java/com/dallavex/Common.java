/*
 * Runs a registration and a two-step challenge exchange with a peer, then decrypts the data the
 * peer returns. RegisterBTDevice hashes an identifier with MD5 into a 16-byte key, wraps it with
 * GetEnc into a 36-byte block and stores it as 72 uppercase hex characters in IDRegister.lic.
 * GetCmdA reads that key back through GetX and wraps a fresh localRandom as the challenge. GetCmdC
 * unwraps the reply with GetDnc, checks it and derives encryptedRandom, which GetData uses to
 * decrypt a 1280-byte record into text and photo files. All state is static, so Init must run
 * first and the calls must follow this order.
 */
package com.dallavex;

import android.content.Context;

import java.security.SecureRandom;
import java.util.Random;

public class Common
{
	/**
	 * Stores nothing; the static state is only set up by Init.
	 */
	public Common(Context context) {
	}
	
	/**
	 * Holds the 16-byte key, set from the MD5 of the identifier at registration and refilled from
	 * the license file by GetCmdA.
	 */
	private static byte[] md5Key = new byte[32];		// 身份证密钥
	private static byte[] localRandom = new byte[32];	// 本地随机数
	private static byte[] peerRandom = new byte[32];	// 外部随机数
	private static byte[] encryptedRandom = new byte[32];    // 暂时用来加密调用本地随机数加密外部随机数后的随机数
	private static Files ioFile;    // 读取文件

	/**
	 * Keeps a copy of the last 36-byte challenge built by GetCmdA.
	 */
	private static byte[] m_glbBackA = new byte[36];
	
	/**
	 * Only the first 1024 bytes are filled by GetDataBuffer and written out by GetData.
	 */
	private static byte[] BMPDATA = new byte[40000];	// 照片文件
	
	private static Context context;

	/**
	 * Sixteen zero bytes that GetCmdC compares the unwrapped key against.
	 */
	private final static byte[] m_glbTestX = { 0x00, 0x00, 0x00, 
		0x00, 0x00, 0x00, 0x00, 0x00, 
		0x00, 0x00, 0x00, 0x00, 
		0x00, 0x00, 0x00, 0x00 
	};
	
	public static void Init(Context con)
	{
		context = con;
		// Every file read and write below goes through ioFile, so this must run before any other
		// call.
		ioFile = new Files(context);
	}
	
	// 获取随机数 R
	private static void GetR(byte[] random)
	{
		SecureRandom radom = new SecureRandom();
		for (int i = 0; i < 16; i++)
		{
			// Only the first 16 bytes are filled, and callers read only those. A negative
			// remainder still gives the right low eight bits after the cast.
			random[i] = (byte)(radom.nextInt() % 256);
		}		
	}	
	
	// 读取加密后的文件，获取 X ,并解密返回 X
	private static globalEnum GetX(byte[] key) throws Exception
	{
        int nCount = 0;
        byte[] szKEnc = new byte[36];   //外部加密的KEY
        byte[] szRes = new byte[32];
        byte[] szKey2 = new byte[32];
        int nKeyAddr = 0;
        int nIdx = 0;
        
        // 读取文件
        {
        	byte[] TEMP = new byte[76];
			// A valid license holds 36 bytes written as two hex characters each, so anything other
			// than 72 characters is rejected.
			nCount = ioFile.ReadByteToBuf("IDRegister.lic", TEMP);
			if (nCount != 72) {
				return globalEnum.GetXError_ReadFileError;
			}

			TEMP[nCount] = 0x00;
			if (Util.BCDtoHex(TEMP, nCount, szKEnc) != 36) {
				return globalEnum.GetXError_BCDError;
			}
        }

        // Rebuilds the table offset that GetEnc split across positions 16 and 35; for example, 3
        // and 232 give 3 * 256 + 232 = 1000.
        nKeyAddr = Util.HexToInt(szKEnc[16]) * 256 + Util.HexToInt(szKEnc[35]);
        if (nKeyAddr > 4672) {
        	return globalEnum.GetXError;
        }
        
        // get index of total gene 
        if ((szKEnc[34] | szKEnc[17]) != -1
            || (szKEnc[34] ^ szKEnc[17]) != -1)
        	return globalEnum.GetXError2;
        
        // use the local mac Key to decrypt the szKEnc
        
        nIdx = Util.HexToInt(szKEnc[34]);
		// Undoes GetEnc's scatter. Table values up to 15 keep their position and larger ones move
		// up by two, so positions 16 and 17 are never read as payload.
		for (int i = 0; i < 32; ++i) {
			int temp = SpreadGene.m_glbArraySpreadGene[nIdx][i];
			if (temp > 15)
				temp = temp + 2;
			szRes[i] = szKEnc[temp];
		}
        
        // AES decryption
        Util.memset(szKey2, 0x00, 32);
		// The first unwrap uses 16 bytes of the shared table at nKeyAddr. The second half is then
		// unwrapped with the first half, the random R, which recovers the stored key.
		Util.memcpy(szKey2, 0, RandomGene.m_glbArrayRandomGene, nKeyAddr, 16);
		AESlib.My_DeEncrypt_Func(szRes, 32, szKey2);
		byte[] decBuffX = new byte[16];
		Util.memcpy(decBuffX, 0 , szRes, 16, 16);
		AESlib.My_DeEncrypt_Func(decBuffX, 16, szRes);
		Util.memcpy(szRes, 16, decBuffX, 0, 16);
		for(int i=0;i<16;i++){
			// Only the recovered key leaves this method; R is dropped.
			key[i]=szRes[16+i];
		}
		return globalEnum.GetXSuccess;
	}
	
	// 加密函数
	private static globalEnum GetEnc(byte[] iKey, byte[] iR, byte[] oEnc)
		throws Exception {
        byte[] InKey = new byte[32];    //iKey  内部密钥
        byte[] szRes = new byte[32];
        int nKeyAddr = 0, nKeyY = 0;
        int nIdx = 0;
        Random rd = new Random();

		Util.memcpy(InKey, 0, iKey, 0, 16);
		Util.memcpy(szRes, 0, iR, 0, 16);
		// After this, szRes holds R in its first half and the key wrapped under R in its second
		// half.
		AESlib.My_Encrypt_Func(InKey, 16, szRes);
		for(int i=0;i<16;i++){
			szRes[16+i]=InKey[i];
		}
		// get a random address.	
		nKeyAddr = Math.abs(rd.nextInt())%4096+576;
		// Encrypt the key with common key
		Util.memset(InKey, 0x00, 32);
		Util.memcpy(InKey, 0, RandomGene.m_glbArrayRandomGene, nKeyAddr, 16);
		AESlib.My_Encrypt_Func(szRes, 32, InKey);

		// get the index of total gene
		nKeyY = Math.abs(rd.nextInt())%256;

		for (int i = 0; i < 32; ++i) {
			nIdx = SpreadGene.m_glbArraySpreadGene[nKeyY][i];
			if (nIdx > 15)
				nIdx = nIdx + 2;
			// Scatters the 32 bytes by row nKeyY of the spread table. Positions 16 and 17 stay
			// free for the header bytes written next.
			oEnc[nIdx] = szRes[i];
		}

		oEnc[16] = (byte) (nKeyAddr / 256);
		oEnc[35] = (byte) (nKeyAddr % 256);
		
		oEnc[34] = (byte) (nKeyY);
		// Stores the row index with its bitwise complement so readers can check it. For example,
		// 0x3C is paired with 0xC3, and their XOR is 0xFF, read as -1.
		oEnc[17] = (byte) (nKeyY ^ 0xFF);
		
		return globalEnum.GetEncSuccess;
    }
	
	// 解密函数
	private static globalEnum GetDnc(byte[] oKey, byte[] oR,
			byte[] iEnc) throws Exception {
        byte[] szRes = new byte[32];
        byte[] szKey = new byte[32];
        byte[] szKEnc = new byte[36];
        int nKeyAddr = 0;
        int nIdx = 0;
        
        Util.memcpy(szKEnc, 0, iEnc, 0, 36);
        nKeyAddr = Util.HexToInt(szKEnc[16]) * 256 + Util.HexToInt(szKEnc[35]);
        if (nKeyAddr > 4672) {
        	return globalEnum.GetDncError;
        }

        // 取随机基因的k值指针
        // get index of total gene 
        if ((szKEnc[34] | szKEnc[17]) != -1
                || (szKEnc[34] ^ szKEnc[17]) != -1)
            return globalEnum.GetDncError;
        
        // Parses the index byte as two hex digits to get the table row, where GetX uses HexToInt.
        String s = Util.toHexStringNoSpace(szKEnc[34]);
		nIdx = Integer.parseInt(s, 16);
		
		// 恢复原序列号
		for (int i = 0; i < 32; ++i) {
			int temp = SpreadGene.m_glbArraySpreadGene[nIdx][i];
			if (temp > 15)
				temp = temp + 2;
			szRes[i] = szKEnc[temp];
		}

		Util.memset(szKey, 0x00, 32);
		Util.memcpy(szKey, 0, RandomGene.m_glbArrayRandomGene, nKeyAddr, 16);
		AESlib.My_DeEncrypt_Func(szRes, 32, szKey);
		byte[] DecBuff = new byte[16];
		Util.memcpy(DecBuff, 0 , szRes, 16, 16);

		// Unwraps the first half using the second half as the key, then returns the first half as
		// oKey and the second half as oR.
		AESlib.My_DeEncrypt_Func(szRes, 16, DecBuff);
		for (int i = 0; i < 16; ++i) {
			oKey[i] = szRes[i];
			oR[i] = szRes[16 + i];
		}
		Util.memcpy(oKey, 0, szRes, 0, 16);
		Util.memcpy(oR, 0, szRes, 16, 16);

		return globalEnum.GetDncSuccess;
    }
	
	public static globalEnum RegisterBTDevice(byte[] pno)
			throws Exception{
		byte[] sMac = new byte[16];
		byte[] ER = new byte[32];
		byte[] Enc = new byte[36];
		byte[] szKEnc = new byte[76];
		
		//save to the file.
		String svalue;
		
		if( pno != null)
		{
			// The MD5 digest of pno becomes the stored key.
			Util.memcpy(sMac, 0, MD5lib.ToMD5(pno, sMac), 0, 16);

			Util.memcpy(md5Key,0,sMac,0,sMac.length);
			md5Key=sMac;
			// 随机数
			GetR(ER);
			if (GetEnc(md5Key, ER, Enc) == globalEnum.GetEncSuccess) 
			{
			}
			else
				return globalEnum.Register_GetEnc_Error;
		}
		else 
			return globalEnum.RegisterPNOEmpty;

		//save to the file.
		Util.memset(szKEnc, (byte) 0x00, 76);
		
		// Writes each of the 36 bytes as two lowercase hex characters, giving 72 characters that
		// are uppercased before they are saved.
		for (int i = 0; i < Enc.length; i++) 
		{
			szKEnc[i * 2] = String.format("%02x", Enc[i]).getBytes()[0];
			szKEnc[i * 2 + 1] = String.format("%02x", Enc[i]).getBytes()[1];
		}
		
		svalue =new String(szKEnc, 0, 72);

		ioFile.WriteStringToFile("IDRegister.lic", svalue.toUpperCase(), false);

		return globalEnum.RegisterSuccess;
	}
	
	// 返回指令 A(发送 Y)
	public static globalEnum GetCmdA(byte[] buff, int nLen)
	throws Exception
	{ 
		byte[] _szTempMacKey = new byte[32];
		// 清空验证密钥

		Util.memset(md5Key, 0x00, 16);
		// 读取外部密钥
		globalEnum ret;
		
		// Fails unless RegisterBTDevice has written a valid IDRegister.lic.
		ret = GetX(md5Key);
		if (ret != globalEnum.GetXSuccess) {
			return ret;
		}

		// 清空局部随机数
		Util.memset(localRandom, 0x00, 32); 
		// 生成局部随机数 R
		GetR(localRandom);

		byte[] _buff = new byte[nLen];
		Util.memcpy(_buff, 0,buff, 0, nLen);
		byte[] temp = new byte[16];
		// The MD5 of the first nLen bytes of buff is compared with the stored key before any
		// challenge is sent.
		Util.memcpy(temp, 0, MD5lib.ToMD5(_buff, temp), 0, 16);

		Util.memcpy(_szTempMacKey, 0, temp, 0, temp.length);

		if (Util.memcmp(_szTempMacKey, md5Key, 16) == 1) {
			return globalEnum.GetCmdA_XX_X_memcmp_Error;
		}
		
		// 加密局部随机数并保存到 buff 中
		if (GetEnc(md5Key, localRandom, buff) == globalEnum.GetEncSuccess) 
		{

		} 
		else return globalEnum.GetCmdA_GetEnc_Error;

		Util.memcpy(m_glbBackA, 0, buff, 0, 36);

		return globalEnum.GetCmdASuccess;
	}
	
	public static globalEnum GetCmdC(byte[] data)
	throws Exception
	{ 

		globalEnum ret;

		byte[] key = new byte[32];
		
		// 解密外部密钥和随机数并保存在 peerRandom 中
		ret = GetDnc(key, peerRandom, data);
		if (ret == globalEnum.GetDncSuccess) 
		{

		} 
		else
			return globalEnum.GetCmdC_GetDnc_Error;

		// The peer must return the same key that GetCmdA loaded.
		if (Util.memcmp(key, md5Key, 16) == 1) {
			return globalEnum.GetCmdC_J_X_memcmp_Error;
		}

		// Rejects a reply that echoes localRandom, unless the key is all zeros.
		if ((Util.memcmp(peerRandom, localRandom, 16) == 0)
				&& (Util.memcmp(key, m_glbTestX, 16) != 0))
			return globalEnum.GetCmdC_J_m_glbTestX_memcmp_Error;

		Util.memcpy(encryptedRandom, 0, peerRandom, 0, 16);
		// encryptedRandom becomes the peer's random wrapped under localRandom. Both the reply
		// below and GetDataBuffer use it.
		AESlib.My_Encrypt_Func(encryptedRandom, 16, localRandom);
		
		// The response replaces the contents of data in place.
		ret = GetEnc(md5Key, encryptedRandom, data);
		if(ret == globalEnum.GetEncSuccess)
		{

		}
		else
			return globalEnum.GetCmdC_GetEnc_Error;

		return globalEnum.GetCmdC_Success;
	}
	
	//解密得到密文，并做累加和检验
		private static globalEnum GetDataBuffer(byte[] xbuf, byte[] DataWZ,
				byte[] DataZP) throws Exception {
			int nSum = 0;
			
			byte[] szTemp = new byte[1280];	// 1280 = 256 + 1024

			//在局部密钥和局部随机数的情况下解密
			AESlib.My_DeEncrypt_Func(xbuf, 1280, encryptedRandom);
			// xbuf is decrypted in place, so the caller's array holds plain data afterwards.
			Util.memcpy(szTemp, 0, xbuf, 0, 1280);
			
			nSum = nSum + Util.HexToInt(szTemp[31]);
			nSum = nSum + Util.HexToInt(szTemp[33]);
			nSum = nSum + Util.HexToInt(szTemp[35]);
			// The checksum covers 55 odd positions: 31, 33 and 35, then 37-51, 123-157, 189-203
			// and 221-255.
			for (int i = 37; i < 52; i = i + 2)
				nSum = nSum + Util.HexToInt(szTemp[i]);
			for (int i = 123; i < 158; i = i + 2)
				nSum = nSum + Util.HexToInt(szTemp[i]);
			for (int i = 189; i < 204; i = i + 2)
				nSum = nSum + Util.HexToInt(szTemp[i]);
			for (int i = 221; i <= 255; i = i + 2)
				nSum = nSum + Util.HexToInt(szTemp[i]);

			// The record is accepted only when the total is zero; otherwise nothing is copied out.
			if (nSum == 0) {
				Util.memcpy(DataWZ, 0, xbuf, 0, 256);
				Util.memcpy(DataZP, 0, xbuf, 256, (1280 - 256));
				return globalEnum.GetDataBufferSuccess;
			} else
				return globalEnum.GetDataBuffer_Validation_Error;
		}

		// 解密数据的前256个字节是文字，存放在data里面，后1024个字节是照片
		public static globalEnum GetData(byte[] x) throws Exception {
			byte data[] = new byte[256];
			// Needs encryptedRandom from a successful GetCmdC, and x must hold at least 1280
			// bytes.
			globalEnum retVale = GetDataBuffer(x, data, BMPDATA);

			if (retVale == globalEnum.GetDataBufferSuccess) {
				// 保存文字
                ioFile.WriteByteToFile("wz.txt", data, 0, 256, false);
                // 保存相片
                ioFile.WriteByteToFile("zp.wlt", BMPDATA, 0, 1024, false);
                
				return globalEnum.GetDataSuccess;
			}
			return retVale;
		}

}
