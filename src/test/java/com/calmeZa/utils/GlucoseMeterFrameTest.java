package com.calmeZa.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * 血糖仪的收发帧：指令以16进制文本写出，回复的字节按16进制和 ASCII 读出
 */
public class GlucoseMeterFrameTest {

    @Test
    public void commandTextAndBytesConvertBothWays() {
        byte[] bytes = ZHexUtil.hexStringToBytes("5A0A031005020F213BEB");
        assertArrayEquals(new byte[]{0x5A, 0x0A, 0x03, 0x10, 0x05, 0x02, 0x0F, 0x21, 0x3B, (byte) 0xEB}, bytes);
        assertEquals("5A0A031005020F213BEB", ZHexUtil.bytes2HexString(bytes, bytes.length));
        assertEquals("5a0a03", ZHexUtil.encodeHexStr(new byte[]{0x5A, 0x0A, 0x03}));
        assertArrayEquals(new byte[]{(byte) 0xAB, 0x0C}, ZHexUtil.hexStringToBytes("ab0c"));
        assertArrayEquals(new String[]{"5A", "0A", "03"}, ZHexUtil.setStr("5A0A03"));
    }

    @Test
    public void glucoseValueIsReadFromLowAndHighByte() {
        // 回复第 9、10 字节为血糖值（mg/dL）的低、高字节，高字节在前拼成16进制再读
        byte start = (byte) 0x6C, end = (byte) 0x00;
        assertEquals(108, Integer.valueOf(ZHexUtil.encodeHexStr(new byte[]{end, start}), 16).intValue());
        assertEquals("6.0", StringUtil.formatTo1(108 / 18.0));
    }

    @Test
    public void serialNumberIsReadAsAscii() {
        byte[] sn = {'B', 'G', 'M', '1', '2', '3', '4', '5', 0};
        assertEquals("BGM12345", ZDigitalTransTool.bytetoString(sn));
    }
}
