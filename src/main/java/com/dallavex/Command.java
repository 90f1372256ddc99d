/*
 * Builds and checks fixed-layout frames: six preamble bytes AA AA AA AA 9A A9, a two-byte
 * big-endian length counting every byte after it, a body, and a final XOR checksum over everything
 * from index 6 up to the checksum. Builders fill in that checksum. Parsers return an empty array
 * or false when the header, size or checksum does not match, so callers test for length 0 rather
 * than null.
 */
package com.dallavex;

public class Command {

	//GetPNO命令
	public static byte[] GetPNoCommand() {
		// Checksum example: 00^03^00^15 = 0x16, the last byte.
		byte[] cmd = new byte[11];
		cmd[0] = (byte) 0xAA;
		cmd[1] = (byte) 0xAA;
		cmd[2] = (byte) 0xAA;
		cmd[3] = (byte) 0xAA;
		cmd[4] = (byte) 0x9A;
		cmd[5] = (byte) 0xA9;
		cmd[6] = 0x00;
		cmd[7] = 0x03;
		cmd[8] = 0x00;
		cmd[9] = 0x15;
		cmd[10] = 0x16;
		return cmd;
	}

	//WriteStartSynchronizedflag命令
	public static byte[] GetStartSynchronizedCommand() {
		// Differs from the end-sync frame only in byte 9 (0x30 vs 0x31); the checksum 03^01^30 =
		// 0x32 follows from that.
		byte[] cmd = new byte[11];
		cmd[0] = (byte) 0xAA;
		cmd[1] = (byte) 0xAA;
		cmd[2] = (byte) 0xAA;
		cmd[3] = (byte) 0xAA;
		cmd[4] = (byte) 0x9A;
		cmd[5] = (byte) 0xA9;
		cmd[6] = 0x00;
		cmd[7] = 0x03;
		cmd[8] = 0x01;
		cmd[9] = 0x30;
		cmd[10] = 0x32;
		return cmd;
	}

	//WriteEndSynchronizedflag命令
	public static byte[] GetEndSynchronizedCommand() {
		byte[] cmd = new byte[11];
		cmd[0] = (byte) 0xAA;
		cmd[1] = (byte) 0xAA;
		cmd[2] = (byte) 0xAA;
		cmd[3] = (byte) 0xAA;
		cmd[4] = (byte) 0x9A;
		cmd[5] = (byte) 0xA9;
		cmd[6] = 0x00;
		cmd[7] = 0x03;
		cmd[8] = 0x01;
		cmd[9] = 0x31;
		cmd[10] = 0x33;
		return cmd;
	}

	//返回PNO的值
	public static byte[] ReturnPNOValue(byte[] action) {

		// Expected reply: length 0x22 = 34 covers the byte at 8, a 32-byte value and the checksum.
		// The value is copied out only if the XOR of bytes from 6 up to the second-last equals the
		// last byte.
		byte[] returnhead = new byte[9];
		returnhead[0] = (byte) 0xAA;
		returnhead[1] = (byte) 0xAA;
		returnhead[2] = (byte) 0xAA;
		returnhead[3] = (byte) 0xAA;
		returnhead[4] = (byte) 0x9A;
		returnhead[5] = (byte) 0xA9;
		returnhead[6] = 0x00;
		returnhead[7] = 0x22;
		returnhead[8] = 0x00;
		byte[] retrunPno = new byte[32];

		if ((Util.memcmp(returnhead, action, returnhead.length) == 0)) {
			byte b = 0x00;
			for (int i = 6; i < action.length - 1; i++)
				b ^= action[i];
			if (b == action[action.length - 1]) {
				Util.memcpy(retrunPno, 0, action, returnhead.length, 32);
				return retrunPno;
			}
		}
		return new byte[0];
	}

	//发送M1指令
	public static byte[] GetMCommand(byte[] mValue) {
		// Wraps a 36-byte payload: 10 header bytes + 36 + 1 checksum = 47, matching length 0x27 =
		// 39 bytes after the length field; any other payload size yields an empty array.
		if(mValue.length==36)
		{
			byte[] MCommandHead=new byte[10];
			MCommandHead[0]=(byte)0xAA;
			MCommandHead[1]=(byte)0xAA;
			MCommandHead[2]=(byte)0xAA;
			MCommandHead[3]=(byte)0xAA;
			MCommandHead[4]=(byte)0x9A;
			MCommandHead[5]=(byte)0xA9;
			MCommandHead[6]=0x00;
			MCommandHead[7]=0x27;
			MCommandHead[8]=0x01;
			MCommandHead[9]=0x06;
			byte[] Mvalue=new byte[47];
			Util.memcpy(Mvalue, 0, MCommandHead, 0, MCommandHead.length);
			Util.memcpy(Mvalue, MCommandHead.length, mValue, 0, mValue.length);
			byte b=0x00;
			for(int i=6;i<Mvalue.length-1;i++)
			{
				b^=Mvalue[i];
			}
			Mvalue[Mvalue.length-1]=b;
			return Mvalue;
		}
		else{
			return new byte[0];
		}

	}

	//返回retun数据(true 返回 02 02 ） false 返回 02 03
	public static boolean ValidateSendResult(byte[] action){
		// The last byte is compared on its own against 0x02, which is both the checksum of 00 02
		// 00 and the final byte of the reply built by GetResponseCommand(true).
		byte[] returnhead=new byte[10];
		returnhead[0]=(byte)0xAA;
		returnhead[1]=(byte)0xAA;
		returnhead[2]=(byte)0xAA;
		returnhead[3]=(byte)0xAA;
		returnhead[4]=(byte)0x9A;
		returnhead[5]=(byte)0xA9;
		returnhead[6]=0x00;
		returnhead[7]=0x02;
		returnhead[8]=0x00;
		returnhead[9]=0x02;

		if(Util.memcmp(action, returnhead, returnhead.length-1)==0){
			if(action[action.length-1]==returnhead[returnhead.length-1])
				return true;
		}
		return false;
	}

	// 获得I返回值
	public static byte[] GetIValue(byte[] action) {

		byte[] returnhead = new byte[10];
		returnhead[0] = (byte) 0xAA;
		returnhead[1] = (byte) 0xAA;
		returnhead[2] = (byte) 0xAA;
		returnhead[3] = (byte) 0xAA;
		returnhead[4] = (byte) 0x9A;
		returnhead[5] = (byte) 0xA9;
		returnhead[6] = 0x00;
		returnhead[7] = 0x27;
		returnhead[8] = 0x01;
		returnhead[9] = 0x07;
		byte[] value = new byte[36];
		if(action.length==47){
			if ((Util.memcmp(action, returnhead, returnhead.length) == 0)) {
				// The payload is copied before the checksum test but returned only when that test
				// passes.
				Util.memcpy(value, 0, action, returnhead.length, 36);
				byte b = 0x00;
				for (int i = 6; i < action.length - 1; i++)
					b ^= action[i];
				if (action[action.length - 1] == b) {
					return value;
				}
			}
		}

		return new byte[0];
	}

	// 发送H指令
	public static byte[] GetHCommand(byte[] temHcommand) {
		// Same framing and checksum as GetMCommand, differing only in byte 9 (0x08 instead of
		// 0x06).
		if (temHcommand.length == 36) {
			
			byte[] commandhead = new byte[10];
			commandhead[0] = (byte) 0xaa;
			commandhead[1] = (byte) 0xaa;
			commandhead[2] = (byte) 0xaa;
			commandhead[3] = (byte) 0xaa;
			commandhead[4] = (byte) 0x9a;
			commandhead[5] = (byte) 0xa9;
			commandhead[6] = 0x00;
			commandhead[7] = 0x27;
			commandhead[8] = 0x01;
			commandhead[9] = 0x08;

			byte[] actionbytes = new byte[47];
			Util.memcpy(actionbytes, 0, commandhead, 0, commandhead.length);
			Util.memcpy(actionbytes, commandhead.length, temHcommand, 0,
					temHcommand.length);
			byte b = 0x00;
			for (int i = 6; i < actionbytes.length - 1; i++) {
				b ^= actionbytes[i];
			}
			actionbytes[actionbytes.length - 1] = b;
			return actionbytes;
		}
		return new byte[0];
	}
	
	//获得获取VM执行返回结果
	public static byte[] GetDValue(byte[] bytes){
		byte[] templen=new byte[2]; //获取后2位的长度
		// Bytes 6-7 are turned into hex text and parsed base 16, giving the big-endian length.
		// Only 1283 (0x0503) is accepted, which with the 8 leading bytes means a 1291-byte frame.
		Util.memcpy(templen, 0, bytes, 6, 2);
		String str=Util.toHexStringNoSpace(templen, 2);
		int len=Integer.parseInt(str, 16);
		if(len==1283){
			byte[] bVaule=new byte[1280];
			len=len-3;
			if(len==bytes.length-11)
			{
				byte b=0x00;
				// XOR-ing from index 6 through the checksum itself gives 0 exactly when the
				// checksum matches. The 1280 data bytes start at offset 10, after two body bytes.
				for(int i=6;i<bytes.length;i++)
				{
					b^=bytes[i];
				}
				if(b==0){
					Util.memcpy(bVaule, 0, bytes,10,1280);
					return bVaule;
				}
			}
		}
		return new byte[0];
	}
	
	//校验寻卡命令
	public static boolean ValidFindCardCommand(byte[] DCommand){
		// The expected frame's checksum is computed here: 03^01^0C = 0x0E. The first 10 bytes are
		// compared, then byte 10 separately.
		byte[] FindCardCommand=new byte[11];
		FindCardCommand[0]=(byte)0xAA;
		FindCardCommand[1]=(byte)0xAA;
		FindCardCommand[2]=(byte)0xAA;
		FindCardCommand[3]=(byte)0xAA;
		FindCardCommand[4]=(byte)0x9A;
		FindCardCommand[5]=(byte)0xA9;
		FindCardCommand[6]=0x00;
		FindCardCommand[7]=0x03;
		FindCardCommand[8]=0x01;
		FindCardCommand[9]=0x0C;
		byte b = 0x00;
		for (int i = 6; i < FindCardCommand.length - 1; i++){
			b ^= FindCardCommand[i];
		}
		FindCardCommand[FindCardCommand.length - 1] = b;
		if(Util.memcmp(DCommand, FindCardCommand, FindCardCommand.length-1)==0){
			if(DCommand[FindCardCommand.length-1]==FindCardCommand[FindCardCommand.length-1])
			{
				return true;
			}else{
				return false;
			}
		}else
		{
			return false;
		}
	}

	//回复命令
	public static byte[] GetResponseCommand(boolean isFindcard) {
		// Byte 8 is 00 when isFindcard is true and 01 otherwise, and byte 9 is its checksum: 02^00
		// = 02 or 02^01 = 03.
		byte[] FindCardMessage = new byte[10];
		FindCardMessage[0] = (byte) 0xAA;
		FindCardMessage[1] = (byte) 0xAA;
		FindCardMessage[2] = (byte) 0xAA;
		FindCardMessage[3] = (byte) 0xAA;
		FindCardMessage[4] = (byte) 0x9A;
		FindCardMessage[5] = (byte) 0xA9;
		FindCardMessage[6] = 0x00;
		FindCardMessage[7] = 0x02;
		if (isFindcard) {
			FindCardMessage[8] = 0x00;
			FindCardMessage[9] = 0x02;
		} else {
			FindCardMessage[8] = 0x01;
			FindCardMessage[9] = 0x03;
		}
		return FindCardMessage;
	}
}
