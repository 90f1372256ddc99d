package com.dratemex.newdoctor.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.ui.activity.H5Activity;
import com.dratemex.newdoctor.ui.activity.MainActivity;
import com.dratemex.newdoctor.util.ConfigUtil;
import com.dratemex.newdoctor.util.webview.JScriptInterface;

import backend.Backend;
import backend.SampleBackend;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start of the profile's jobs: the backend stand-in with the sample doctor, the login page's bridge call that
 * logs him in, the main screen it opens; and waiting, bounded, while the stand-in answers.
 */
public class LoggedIn {

    /**
     * Starts the backend with the sample doctor, then resets kept settings, paths and permissions
     * so each test begins on its own storage; the backend is returned so tests can seed or read
     * its store.
     */
    public static Backend backend() throws Exception {
        Backend backend = SampleBackend.start();
        // The config instance outlives a test; clearing it keeps an earlier login or value from
        // carrying over.
        ConfigUtil.getInstance().clearAll();
        // each test has its own external storage: the paths kept from an earlier test (FileProvider's roots, the
        // app's folders) are found anew
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field, hence setAccessible and get(null).
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        String external = Environment.getExternalStorageDirectory().getAbsolutePath();
        // Both paths are rebuilt from this test's storage root, because the static fields would
        // otherwise keep an earlier test's root.
        BaseConstant.DataPath = external + "/bailing_health_doctor/data/";
        BaseConstant.ImageFilePath = external + "/dratemex/image/";
        // Granted up front, so screens that need the camera or storage go on without asking.
        shadowOf(BaseApp.mApp).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.REQUEST_INSTALL_PACKAGES);
        return backend;
    }

    /** The login page's bridge logs the sample doctor in; the main screen it opens. */
    public static MainActivity mainScreen() throws Exception {
        H5Activity login = open(H5Activity.class, new Intent(BaseApp.mApp, H5Activity.class)
                .putExtra("url", BaseConstant.BaseUrl + "authorized/view/login").putExtra("hideTitle", "1"));
        bridge(login).login(SampleBackend.PHONE, "0", SampleBackend.DOCTOR_ID);
        Intent main = nextStarted(login);
        // main is null when nothing was started within about 10 s; the class check also catches a
        // different screen being opened.
        if (main == null || !MainActivity.class.getName().equals(main.getComponent().getClassName())) {
            throw new AssertionError("the login did not open the main screen: " + main);
        }
        return open(MainActivity.class, main);
    }

    /** A JPEG picture, width x height, growing lighter from left to right (or, other, from top to bottom). */
    public static byte[] photo(int width, int height, boolean other) throws IOException {
        // TYPE_INT_RGB has no alpha channel, which the "jpg" writer needs.
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Multiply before dividing, since in int arithmetic x / width alone is 0. Width 4
                // gives grey 0, 63, 127, 191 for x = 0..3; 255 is never reached because x < width.
                int grey = 255 * (other ? y : x) / (other ? height : width);
                // Red and green both carry grey, and blue is (255 - grey) / 2, so a grey of 0
                // gives blue 127.
                image.setRGB(x, y, grey << 16 | grey << 8 | (255 - grey) / 2);
            }
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", jpeg);
        return jpeg.toByteArray();
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start and resume; the idle then runs whatever
        // those steps posted.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The camera app the screen asked for a photo (waited for) writes jpeg where it was told to and hands back. */
    public static void camera(Activity screen, byte[] jpeg) throws Exception {
        Intent request = null;
        // Up to 500 polls of 20 ms, about 10 s. A started activity that is not the camera is taken
        // and dropped, and the next poll follows at once without sleeping.
        for (int i = 0; i < 500 && request == null; i++) {
            ShadowLooper.idleMainLooper();
            ShadowActivity.IntentForResult next = shadowOf(screen).getNextStartedActivityForResult();
            if (next != null && MediaStore.ACTION_IMAGE_CAPTURE.equals(next.intent.getAction())) {
                request = next.intent;
            } else if (next == null) {
                Thread.sleep(20);
            }
        }
        if (request == null) {
            throw new AssertionError("the camera was not asked for");
        }
        // the app's FileProvider names the external storage "external"
        Uri out = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // For example, an output uri path "/external/DCIM/a.jpg" becomes the file DCIM/a.jpg under
        // this test's external storage.
        File file = new File(Environment.getExternalStorageDirectory(), out.getPath().substring("/external/".length()));
        file.getParentFile().mkdirs();
        try (OutputStream photo = new FileOutputStream(file)) {
            photo.write(jpeg);
        }
        // The result data is empty, so the app must read the photo from the file it named itself.
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, new Intent());
    }

    /** The bridge object a screen's page gets ("pnumber"). */
    public static JScriptInterface bridge(Activity page) {
        // The first WebView found depth-first in the window is used.
        return (JScriptInterface) shadowOf(find(page.getWindow().getDecorView(), WebView.class)).getJavascriptInterface("pnumber");
    }

    public static <T> T await(Callable<T> done) throws Exception {
        return await("the condition", done, 10);
    }

    /** Idles the main looper until done gives a value other than null or false (10 s at most); that value. */
    public static <T> T await(String what, Callable<T> done) throws Exception {
        return await(what, done, 10);
    }

    /** Idles the main looper until done gives a value other than null or false (seconds at most); that value. */
    public static <T> T await(String what, Callable<T> done, int seconds) throws Exception {
        // seconds × 50 polls of 20 ms each. An exception from done is thrown at once and is not
        // retried.
        for (int i = 0; i < seconds * 50; i++) {
            ShadowLooper.idleMainLooper();
            T value = done.call();
            // Boolean.FALSE counts as not yet done, so both boolean checks and value lookups can
            // be awaited.
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("waited in vain for " + what);
    }

    /** The next screen the app starts (waited for while the stand-in answers), or null. */
    public static Intent nextStarted(Activity from) throws InterruptedException {
        // The activity's own started intents are checked first, then the application's, because
        // some screens are started from the app context. Each intent found is taken from the
        // queue.
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(BaseApp.mApp).getNextStartedActivity();
            }
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        return null;
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    public static String text(View view, int id) {
        // The id must name a TextView inside view.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Searches depth-first, the view itself before its children and the children in order; returns
     * the first match, or null.
     */
    public static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
