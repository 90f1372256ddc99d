package com.dallavex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * 身份证读卡器的帧：字节比较、无符号取值、授权文件的16进制文本和回复中的长度
 */
public class ReaderFrameBytesTest {

    @Test
    public void bytesCompareCopyAndReadUnsigned() {
        byte[] a = {1, 2, 3, 4};
        byte[] b = {1, 2, 9, 4};
        assertEquals(0, Util.memcmp(a, b, 2));
        assertEquals(1, Util.memcmp(a, b, 4));
        byte[] dst = new byte[6];
        Util.memcpy(dst, 1, a, 2, 2);
        assertArrayEquals(new byte[]{0, 3, 4, 0, 0, 0}, dst);
        Util.memset(dst, 0x7F, 3);
        assertArrayEquals(new byte[]{0x7F, 0x7F, 0x7F, 0, 0, 0}, dst);
        assertEquals(0x12 * 256 + 0xE0, Util.HexToInt((byte) 0x12) * 256 + Util.HexToInt((byte) 0xE0));
    }

    @Test
    public void licenceTextTurnsIntoBytes() {
        byte[] text = "0AFF10".getBytes();
        byte[] out = new byte[3];
        assertEquals(3, Util.BCDtoHex(text, text.length, out));
        assertArrayEquals(new byte[]{0x0A, (byte) 0xFF, 0x10}, out);
        assertEquals("0AFF10", Util.toHexStringNoSpace(out, 3));
        assertEquals("0A FF 10", Util.toHexStringWithSpace(out, 3));
        assertEquals(0xF3, Integer.parseInt(Util.toHexStringNoSpace((byte) 0xF3), 16));
    }

    @Test
    public void cardDataReplyIsTakenByItsLength() {
        // 回复长度 0x0503 = 1283：3 个字节的头加 1280 字节数据，整帧异或校验为 0
        byte[] reply = new byte[11 + 1280];
        reply[6] = 0x05;
        reply[7] = 0x03;
        reply[10] = 0x42;
        byte check = 0;
        for (int i = 6; i < reply.length - 1; i++) {
            check ^= reply[i];
        }
        reply[reply.length - 1] = check;
        byte[] data = Command.GetDValue(reply);
        assertEquals(1280, data.length);
        assertEquals(0x42, data[0]);
    }
}
