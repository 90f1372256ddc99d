package com.dratemex.newdoctor.util.webview;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.webkit.WebView;

import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.api.ApiRetrofit;
import com.dratemex.newdoctor.api.ApiService;
import com.dratemex.newdoctor.api.HttpResultFunc;
import com.dratemex.newdoctor.entity.DoctorInfoEntity;
import com.dratemex.newdoctor.entity.DoctorLoginEntity;
import com.dratemex.newdoctor.ui.LoggedIn;
import com.dratemex.newdoctor.ui.activity.H5Activity;
import com.dratemex.newdoctor.util.CommonUtil;
import com.dratemex.newdoctor.util.ConfigUtil;

import backend.Backend;
import backend.SampleBackend;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's side of the server's pages: the sample doctor logged in as the login page leaves him, pages opened
 * by their address, the bridge object a page gets, and what the app hands back to a page (the javascript: URLs the
 * WebView is told to load), awaited while the backend stand-in answers.
 */
public class PageHost {

    /**
     * The config is cleared before the login, so no value from another test survives. The login
     * and the personal info are fetched blocking, so every page opens logged in.
     */
    public static Backend start() throws Exception {
        Backend backend = SampleBackend.start();
        // each test has its own storage: the photo folder and the file provider's roots are named again for it
        BaseConstant.ImageFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/dratemex/image/";
        // FileProvider keeps the roots of each authority in a static cache. It is emptied so the
        // storage root named above is read again.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        ConfigUtil.getInstance().clearAll();
        ApiService api = ApiRetrofit.getInstance().getApiService();
        DoctorLoginEntity doctor = api.loginByDoctorId(SampleBackend.DOCTOR_ID).map(new HttpResultFunc<DoctorLoginEntity>()).blockingFirst();
        CommonUtil.saveLoginInfo(doctor);
        // The health record and signing addresses come from the login's app config.
        ConfigUtil.getInstance().put("databus_phsip", doctor.getAppConfigEntity().getPhsIp());
        ConfigUtil.getInstance().put("databus_signip", doctor.getAppConfigEntity().getSignIp());
        ConfigUtil.getInstance().putPersonalInfo(api.getPersonalInfo(SampleBackend.DOCTOR_ID).map(new HttpResultFunc<DoctorInfoEntity>()).blockingFirst());
        // Granted up front, so the camera and album flows go ahead without a prompt.
        shadowOf(BaseApp.mApp).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        return backend;
    }

    public static H5Activity open(String url) {
        return LoggedIn.open(H5Activity.class, new Intent(BaseApp.mApp, H5Activity.class).putExtra("url", url));
    }

    public static WebView webView(Activity screen) {
        return LoggedIn.find(screen.getWindow().getDecorView(), WebView.class);
    }

    /** The bridge object the screen gave its page under name. */
    public static JScriptInterface bridge(Activity screen, String name) {
        // Only for screens whose bridge object is a JScriptInterface.
        return (JScriptInterface) shadowOf(webView(screen)).getJavascriptInterface(name);
    }

    /** The URL the page's WebView is told to load next that starts with prefix, waited for (10 s at most). */
    public static String await(Activity screen, String prefix) throws InterruptedException {
        WebView web = webView(screen);
        // 500 rounds of 20 ms give 10 s. Only the last loaded URL is checked, so a match
        // overwritten by a later load within one round is missed.
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            String url = shadowOf(web).getLastLoadedUrl();
            if (url != null && url.startsWith(prefix)) {
                return url;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("the page was not given " + prefix + ", last: " + shadowOf(web).getLastLoadedUrl());
    }

    /** The screen the app started for a result (it leaves the list of started screens too). */
    public static ShadowActivity.IntentForResult forResult(Activity from) {
        // Idling first lets posted starts be recorded.
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult asked = shadowOf(from).getNextStartedActivityForResult();
        // The same start also sits in the plain started list; taking it out here lets later
        // getNextStartedActivity calls see the starts that follow.
        shadowOf(from).getNextStartedActivity();
        return asked;
    }

    /** A photo as the camera or the album leaves it at file (the camera takes a moment: the clock moves on a second). */
    public static File photo(File file) throws Exception {
        file.getAbsoluteFile().getParentFile().mkdirs();
        // A 64×48 picture of one colour, saved as a JPEG at quality 90.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Photos are named by the second, so the next photo gets a different name.
        Thread.sleep(1000);
        return file;
    }
}
