package com.dratemex.newdoctor.util;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

/**
 * 蓝牙血压计数据包：字节按无符号值解析，包头类型 0xFC(252) 为测量结果、0xFD(253) 为错误
 */
public class BleMeasureCodeTest {

    @Test
    public void bytesAreReadAsUnsignedValues() {
        byte[] packet = {(byte) 0xFD, (byte) 0xFD, (byte) 0xFC, (byte) 0x78, (byte) 0x50, (byte) 0x48, (byte) 0x0D};
        assertArrayEquals(new int[]{253, 253, 252, 120, 80, 72}, CodeFormat.bytesToHexStringTwo(packet, 6));
    }
}
