package com.taltavel.lmtpdecorder.help;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** The IMA ADPCM decoder of the fetal-heart sound (the native libADPCM). */
@RunWith(RobolectricTestRunner.class)
public class AdpcmTest {

    @Test
    public void decodesNibblesLowFirstFromTheBlockStateAndGoesOnWhenInitIsZero() {
        // Eight bytes hold four 16-bit samples, two from each input byte.
        byte[] pcm = new byte[8];
        // from 0x1000 at step index 20 (step 50): +18, +38, -25, -13
        assertEquals(8, ADPCM.decodeAdpcm(new byte[]{0x31, (byte) 0x9a}, 16, pcm, 0, 2, (byte) 1, (byte) 0x10, (byte) 20));
        assertArrayEquals(new short[]{4114, 4152, 4127, 4114}, shorts(pcm));

        // from 0 at index 0: 0x77 gives 11 then 41 (index 0 -> 8 -> 16)
        ADPCM.decodeAdpcm(new byte[]{0x77}, 16, pcm, 0, 1, (byte) 1, (byte) 0, (byte) 0);
        // init 0 goes on from there (41 at index 16: +4, +3); init 1 starts afresh
        assertEquals(4, ADPCM.decodeAdpcm(new byte[]{0x00}, 16, pcm, 0, 1, (byte) 0, (byte) 0x55, (byte) 88));
        // With init 0 the given predictor and index (0x55, 88) are ignored: 41 + 4 = 45, then 45 +
        // 3 = 48.
        assertArrayEquals(new short[]{45, 48}, shorts(pcm, 2));
        ADPCM.decodeAdpcm(new byte[]{0x00}, 16, pcm, 0, 1, (byte) 1, (byte) 0, (byte) 0);
        assertArrayEquals(new short[]{0, 0}, shorts(pcm, 2));
    }

    @Test
    public void eightBitSamplesAreUnsignedClampedAndWrittenFromOutIdx() {
        // The 9s show which bytes the decoder left untouched.
        byte[] pcm = {9, 9, 9, 9, 9, 9, 9};
        // from 0 at index 60: 0x77 gives 4260 and 13391 -> 144, 180
        assertEquals(2, ADPCM.decodeAdpcm(new byte[]{0x77}, 8, pcm, 2, 1, (byte) 1, (byte) 0, (byte) 60));
        // at the top and the bottom the samples stay at the limits: 255, 0
        assertEquals(2, ADPCM.decodeAdpcm(new byte[]{0x77}, 8, pcm, 4, 1, (byte) 1, (byte) 0x7f, (byte) 88));
        // Only index 6 of the 7-byte buffer is left, and the call reports one sample written.
        assertEquals(1, ADPCM.decodeAdpcm(new byte[]{(byte) 0xff}, 8, pcm, 6, 1, (byte) 1, (byte) 0x80, (byte) 88));
        assertArrayEquals(new int[]{9, 9, 144, 180, 255, 255, 0}, unsigned(pcm));
    }

    private static short[] shorts(byte[] pcm) {
        return shorts(pcm, pcm.length / 2);
    }

    private static short[] shorts(byte[] pcm, int count) {
        short[] samples = new short[count];
        ByteBuffer.wrap(pcm).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(samples);
        return samples;
    }

    private static int[] unsigned(byte[] pcm) {
        int[] samples = new int[pcm.length];
        for (int i = 0; i < pcm.length; i++) {
            // Masking reads each byte as 0 to 255 instead of a signed value.
            samples[i] = pcm[i] & 0xff;
        }
        return samples;
    }
}
