/*
 * Checks that EcgReportDrawable draws a 12-bit sample stream at the report's scale. It draws into
 * a real bitmap and finds the darkest pixel row at chosen x positions. It also checks that each
 * entry of DiagCodeToText.ECG_12_LEAD_DIAG_TEXT maps a unique nonzero code to non-empty text, and
 * that codes become text joined in slot order.
 */
package com.dratemex.newdoctor.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashSet;
import java.util.Set;

/**
 * 一体机心电：波形按 25mm/s、10mm/mV 画在报告上（1mm = 5 像素），诊断码转成诊断结论
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KsEcgReportTest {

    /** 一体机发来的采样：低字节，高字节的低 4 位 */
    private static byte[] samples(int value, int count) {
        // Each sample takes two bytes. 2048 becomes 0x00, 0x08 and 2248 (0x8C8) becomes 0xC8,
        // 0x08; the 0x0F mask drops any bits above the twelfth.
        byte[] wave = new byte[count * 2];
        for (int i = 0; i < count; i++) {
            wave[i * 2] = (byte) (value & 0xFF);
            wave[i * 2 + 1] = (byte) ((value >> 8) & 0x0F);
        }
        return wave;
    }

    private static int darkestRow(Bitmap bitmap, int x, int fromY, int toY) {
        // bestLum starts above the highest possible average of 255, so the first pixel is always
        // taken. The strict less-than keeps the topmost of equally dark rows, and an empty range
        // returns -1.
        int best = -1, bestLum = 256;
        for (int y = fromY; y < toY; y++) {
            int c = bitmap.getPixel(x, y);
            int lum = (Color.red(c) + Color.green(c) + Color.blue(c)) / 3;
            if (lum < bestLum) {
                bestLum = lum;
                best = y;
            }
        }
        return best;
    }

    @Test
    public void oneMillivoltIsDrawnTenMillimetresAboveBaseline() {
        // 1 秒基线，随后 1 秒 1mV（基线 2048 加 200）
        String wave = DemoUtils.bytesToHexString(samples(2048, 500)) + DemoUtils.bytesToHexString(samples(2248, 500));
        EcgReportDrawable drawable = new EcgReportDrawable(wave, 703, 1280);
        Bitmap bitmap = Bitmap.createBitmap(1280, 703, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 1280, 703);
        drawable.draw(new Canvas(bitmap));

        // Each of the three rows is 703 / 3 = 234 px tall, so its baseline sits at 117. One
        // millivolt at 10 mm and 5 px per mm is 50 px.
        int rowTop = 0, rowBottom = 703 / 3;
        // The trace starts at x = 40 and runs 125 px per second. So 60 px in is 0.48 s, in the
        // 2048 half, and 190 px is 1.52 s, in the 2248 half.
        int base = darkestRow(bitmap, 40 + 60, rowTop, rowBottom);      // 0.48 秒处：基线
        int raised = darkestRow(bitmap, 40 + 190, rowTop, rowBottom);   // 1.52 秒处：1mV
        assertEquals(703 / 3 / 2, base, 1);
        assertEquals(50, base - raised, 2);
        // 25mm/s：1 秒后（125 像素）波形抬起，之前仍在基线
        assertEquals(base, darkestRow(bitmap, 40 + 120, rowTop, rowBottom), 1);
        // 第二行没有数据，只有定标方波后的基线
        int secondBase = 703 / 3 + 703 / 3 / 2;
        // The second row spans 234 to 468, with its baseline at 234 + 117 = 351. The search begins
        // 60 px below that row's top.
        assertEquals(secondBase, darkestRow(bitmap, 38, 703 / 3 + 60, 2 * 703 / 3), 1);
    }

    @Test
    public void diagnosisCodesTurnIntoTheirText() {
        Set<Integer> codes = new HashSet<>();
        for (String entry : DiagCodeToText.ECG_12_LEAD_DIAG_TEXT) {
            String[] s = entry.split(":");
            assertEquals(entry, 2, s.length);
            // codes.add returns false on a repeated code, so a duplicate fails with its entry as
            // the message.
            assertTrue(entry, codes.add(Integer.parseInt(s[0])));
            assertFalse(entry, s[1].isEmpty());
        }
        // Unfilled slots hold 0, so code 0 must match no entry or every empty slot would add text.
        assertFalse("空位 0 不对应结论", codes.contains(0));

        // 分析结果的 16 个诊断位：1、10，其余为 0
        int[] slots = new int[16];
        slots[0] = 1;
        slots[1] = 10;
        String result = "";
        // Text is appended in slot order, once per matching entry, each followed by ';'.
        for (int slot : slots) {
            for (String entry : DiagCodeToText.ECG_12_LEAD_DIAG_TEXT) {
                String[] s = entry.split(":");
                if (slot == Integer.parseInt(s[0])) {
                    result += s[1] + ";";
                }
            }
        }
        assertEquals("窦性心律;心房颤动;", result);
    }
}
