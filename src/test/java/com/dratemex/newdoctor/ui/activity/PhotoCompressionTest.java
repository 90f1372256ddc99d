/*
 * Runs Luban compression with fixed settings and checks which files it passes through and how it
 * shrinks the rest. photo() writes a random-noise JPEG of a chosen size, and compress() launches
 * Luban and waits for its success or error callback. Three files go through it: a small JPEG, a
 * large JPEG and a large file whose name ends in .gif. Native graphics mode lets real Android
 * image code decode and re-encode the pixels.
 */
package com.dratemex.newdoctor.ui.activity;

import android.text.TextUtils;

import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.ui.LoggedIn;
import com.dratemex.newdoctor.util.luban.Luban;
import com.dratemex.newdoctor.util.luban.OnCompressListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Random;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The size rule of the photos a page uploads (Luban, as H5Activity calls it): small ones and GIFs go as they are,
 *  larger ones are re-encoded with their long side at most 1280 pixels. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoCompressionTest {

    @Test
    public void onlyPhotosOverTheLimitAreMadeSmaller() throws Exception {
        File small = photo("small.jpg", 200, 150);
        // Even as noise, 200×150 pixels stay within the 100 KB limit given to ignoreBy, so Luban
        // hands back the very same file.
        assertTrue(small.length() <= 100 * 1024);
        assertEquals(small, compress(small));

        File large = photo("large.jpg", 3000, 2000);
        // At 3000×2000 the noise file is far past 100 KB, so a new, smaller file must come back.
        assertTrue(large.length() > 100 * 1024);
        File sent = compress(large);
        assertNotEquals(large, sent);
        assertTrue(sent.length() < large.length());
        BufferedImage sentImage = ImageIO.read(sent);
        // A 3000×2000 source comes back as 750×500, a quarter of each side, keeping the 3:2 ratio.
        assertEquals(750, sentImage.getWidth());
        assertEquals(500, sentImage.getHeight());

        // The filter goes by the path alone, so this large file, named .gif, is passed through
        // unchanged whatever its content.
        File gif = photo("large.gif", 3000, 2000);
        assertEquals(gif, compress(gif));
    }

    /** The file H5Activity's compression hands to the upload. */
    private static File compress(File photo) throws Exception {
        // One-element arrays let the anonymous listener hand back its result, because captured
        // locals must be effectively final.
        File[] result = new File[1];
        Throwable[] error = new Throwable[1];
        Luban.with(BaseApp.mApp)
                .load(photo.getPath())
                .ignoreBy(100)
                .setTargetDir(new File(BaseApp.mApp.getCacheDir(), "luban").getPath())
                .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        result[0] = file;
                    }

                    @Override
                    public void onError(Throwable e) {
                        error[0] = e;
                    }
                }).launch();
        // Luban finishes off the calling thread, so this waits until either callback has set its
        // slot.
        LoggedIn.await("the compression", () -> result[0] != null || error[0] != null);
        if (error[0] != null) {
            // A compression error fails the test, with the error as the cause.
            throw new AssertionError(error[0]);
        }
        return result[0];
    }

    /** A photo of noise (which JPEG cannot make small), width x height. */
    private static File photo(String name, int width, int height) throws Exception {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        // The fixed seed of 1 gives the same noise on every run, so the file sizes behind the
        // checks are repeatable.
        Random random = new Random(1);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // nextInt(0x1000000) spans every 24-bit RGB value, so neighbouring pixels share
                // almost nothing and JPEG cannot shrink the file much.
                image.setRGB(x, y, random.nextInt(0x1000000));
            }
        }
        File file = new File(BaseApp.mApp.getFilesDir(), name);
        ImageIO.write(image, "jpg", file);
        return file;
    }
}
