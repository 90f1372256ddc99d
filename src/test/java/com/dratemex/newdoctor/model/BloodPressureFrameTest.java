package com.dratemex.newdoctor.model;

import static org.junit.Assert.assertEquals;

import com.dratemex.newdoctor.util.CodeFormat;

import org.junit.Test;

/**
 * 蓝牙血压计的帧：0xFD 0xFD 之后第三个字节是类型，其后按类型解析（压强高低字节、收缩压/舒张压/脉率、错误码）
 */
public class BloodPressureFrameTest {

    @Test
    public void pressureResultAndErrorFramesAreDecodedByType() {
        int[] pressure = frame(0xFD, 0xFD, 0xFB, 0x01, 0x2C, 0x0D);
        Pressure p = new Pressure();
        p.analysis(pressure);
        assertEquals(251, head(pressure).getType());
        assertEquals(300, p.getPressureHL());

        int[] result = frame(0xFD, 0xFD, 0xFC, 0x96, 0x5A, 0x41);
        Data d = new Data();
        d.analysis(result);
        assertEquals(252, head(result).getType());
        assertEquals(150, d.getSys());
        assertEquals(90, d.getDia());
        assertEquals(65, d.getPul());

        int[] error = frame(0xFD, 0xFD, 0xFD, 0x0B, 0x0D, 0x0A);
        Error e = new Error();
        e.analysis(error);
        assertEquals(253, head(error).getType());
        assertEquals(11, e.getError());
    }

    private static int[] frame(int... bytes) {
        byte[] raw = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            raw[i] = (byte) bytes[i];
        }
        return CodeFormat.bytesToHexStringTwo(raw, 6);
    }

    private static Head head(int[] code) {
        Head head = new Head();
        head.analysis(code);
        return head;
    }
}
