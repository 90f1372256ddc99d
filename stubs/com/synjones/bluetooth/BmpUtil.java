// Stands in for the ID-card reader's photo decoder: saves a card photo as an image file and reads it back.
// The photo comes either as an image file's bytes (kept as they are) or as the card's raw 102x126 BGR pixels,
// which are written out as a BMP.
package com.synjones.bluetooth;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class BmpUtil {
    private static final int WIDTH = 102, HEIGHT = 126, ROW = (WIDTH * 3 + 3) / 4 * 4;

    public static void saveHeadPic(byte[] data, String fileName) {
        try (OutputStream out = new FileOutputStream(fileName)) {
            if (data.length != WIDTH * HEIGHT * 3) {
                out.write(data);
                return;
            }
            ByteBuffer bmp = ByteBuffer.allocate(54 + ROW * HEIGHT).order(ByteOrder.LITTLE_ENDIAN);
            bmp.put((byte) 'B').put((byte) 'M').putInt(bmp.capacity()).putInt(0).putInt(54)
                    .putInt(40).putInt(WIDTH).putInt(HEIGHT).putShort((short) 1).putShort((short) 24)
                    .putInt(0).putInt(ROW * HEIGHT).putInt(0).putInt(0).putInt(0).putInt(0);
            for (int y = HEIGHT - 1; y >= 0; y--) {          // BMP rows run bottom-up
                bmp.put(data, y * WIDTH * 3, WIDTH * 3);
                bmp.position(bmp.position() + ROW - WIDTH * 3);
            }
            out.write(bmp.array());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static Bitmap getBitmapByFileName(String fileName) {
        return BitmapFactory.decodeFile(fileName);
    }
}
