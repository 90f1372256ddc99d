/*
 * Records two writes of ten bytes through FileRecord and reads back the single file in the record
 * folder. It checks each field of the 44-byte WAV header against the data written, then checks
 * that preparing a new recording still leaves exactly one file.
 */
package com.taltavel.lmtpdecorder.record;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FileRecordTest {

    @Test
    public void recordingLeavesWavWhoseHeaderMatchesItsData() throws Exception {
        FileRecord record = new FileRecord();
        // prepareWaveFile() comes before any write and finished() after the last one; the file is
        // read only after finished().
        record.prepareWaveFile();
        byte[] samples = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
        record.writeWaveData(samples);
        record.writeWaveData(samples);
        record.finished();

        File[] files = com.taltavel.lmtpdecorder.help.Utils.getRecordFilePath().listFiles();
        assertEquals(1, files.length);
        byte[] wav = Files.readAllBytes(files[0].toPath());
        // 44 header bytes plus 20 data bytes, so the RIFF size at offset 4 is 64 − 8 = 56 and the
        // data size at offset 40 is 20.
        assertEquals(44 + 20, wav.length);
        ByteBuffer header = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("RIFF", new String(wav, 0, 4, "US-ASCII"));
        assertEquals(wav.length - 8, header.getInt(4));
        assertEquals("WAVEfmt ", new String(wav, 8, 8, "US-ASCII"));
        assertEquals(16, header.getInt(16));
        // Format 1 is PCM; the header declares one channel, 4000 samples a second and 8 bits a
        // sample.
        assertEquals(1, header.getShort(20));
        assertEquals(1, header.getShort(22));
        assertEquals(4000, header.getInt(24));
        assertEquals(8, header.getShort(34));
        assertEquals("data", new String(wav, 36, 4, "US-ASCII"));
        assertEquals(20, header.getInt(40));
        assertArrayEquals(samples, Arrays.copyOfRange(wav, 44, 54));

        // a new recording clears the old one
        new FileRecord().prepareWaveFile();
        assertEquals(1, com.taltavel.lmtpdecorder.help.Utils.getRecordFilePath().listFiles().length);
    }
}
