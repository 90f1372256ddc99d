/*
 * Tests the version check that an app page triggers through its JavaScript bridge, against a
 * backend from LoggedIn. The store holds one version entry per run. In these runs only a code
 * above 208 makes the page show the update dialog with the entry's notes. Tapping its progress
 * view downloads the package to external storage and starts the installer's view intent. For a
 * lower or equal code, a toast says the app is up to date and no dialog appears.
 */
package com.dratemex.newdoctor.ui.dialog;

import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.ui.LoggedIn;
import com.dratemex.newdoctor.ui.activity.H5Activity;

import backend.Backend;
import backend.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The version check a page asks for: a newer version is offered, downloaded and handed to the installer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class UpdateVersionDialogTest {

    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = LoggedIn.backend();
    }

    @Test
    public void aNewerVersionIsDownloadedAndOfferedForInstall() throws Exception {
        // 300 KiB of random bytes seeded with 7, so runs repeat and a byte-for-byte comparison
        // shows the whole file arrived.
        byte[] apk = new byte[300 * 1024];
        new Random(7).nextBytes(apk);
        backend.store.files.put("download/newdoctor.apk", apk);
        // The version entry has code 209, the notes and the full URL of the file put just above.
        backend.store.put(new Store.Version("1", "", 209, "2.0.9：修复已知问题", backend.url() + "download/newdoctor.apk", "0"));
        H5Activity page = checkVersion();
        UpdateVersionDialog dialog = dialog(page);
        assertEquals("2.0.9：修复已知问题", ((TextView) dialog.getView().findViewById(R.id.mContentTV)).getText().toString());

        // The first tap starts the download.
        dialog.getView().findViewById(R.id.mProgressView).performClick();
        File downloaded = new File(Environment.getExternalStorageDirectory(), "bailing_health_doctor/newdoctor.apk");
        // Each poll taps the progress view again and looks for an activity started from either the
        // application or the page.
        LoggedIn.await("the download", () -> {
            dialog.getView().findViewById(R.id.mProgressView).performClick();
            return shadowOf(BaseApp.mApp).peekNextStartedActivity() != null || shadowOf(page).peekNextStartedActivity() != null;
        });
        // The saved file must equal the served bytes exactly.
        assertArrayEquals(apk, Files.readAllBytes(downloaded.toPath()));
        Intent install = LoggedIn.nextStarted(page);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer's data URI points at the downloaded file in the app's folder on external
        // storage.
        assertTrue(install.getData().getPath().endsWith("/bailing_health_doctor/newdoctor.apk"));
    }

    @Test
    public void onlyAHigherVersionCodeThanTheAppsIsOffered() throws Exception {
        // Codes one below, equal to and one above 208; only 209 brings the dialog, so 208 itself
        // counts as up to date.
        for (int versionCode : new int[]{207, 208, 209}) {
            // Cleared each round so the only version entry answered is this round's.
            backend.store.clear();
            backend.store.put(new Store.Version("1", "", versionCode, "版本" + versionCode, backend.url() + "download/newdoctor.apk", null));
            // Reset so the wait below sees this round's toast and not the previous one's.
            ShadowToast.reset();
            H5Activity page = checkVersion();
            if (versionCode > 208) {
                UpdateVersionDialog offered = dialog(page);
                assertEquals("版本209", ((TextView) offered.getView().findViewById(R.id.mContentTV)).getText().toString());
                offered.getView().findViewById(R.id.mCloseIV).performClick();   // 不是强制更新：关掉
                // Idling lets the dismissal's fragment removal run before the tag lookup.
                ShadowLooper.idleMainLooper();
                assertNull(page.getSupportFragmentManager().findFragmentByTag("UpdateVersionDialog"));
            } else {
                // Waits for any toast, then checks that it is the up-to-date message.
                LoggedIn.await("the answer", () -> ShadowToast.getTextOfLatestToast() != null);
                assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
                assertNull("version " + versionCode, page.getSupportFragmentManager().findFragmentByTag("UpdateVersionDialog"));
            }
        }
    }

    /** A page of the app's server asks the bridge for the version check. */
    private H5Activity checkVersion() {
        H5Activity page = LoggedIn.open(H5Activity.class, new Intent(BaseApp.mApp, H5Activity.class)
                .putExtra("url", BaseConstant.BaseUrl + "feedBack/view/goToFeedBackPage"));
        // The check is asked after the page is open, and its answer arrives later as either a
        // dialog or a toast.
        LoggedIn.bridge(page).checkVersion();
        return page;
    }

    private static UpdateVersionDialog dialog(H5Activity page) throws Exception {
        // Polls until the dialog fragment has been added, then returns it.
        LoggedIn.await("the update dialog",
                () -> page.getSupportFragmentManager().findFragmentByTag("UpdateVersionDialog") != null);
        return (UpdateVersionDialog) page.getSupportFragmentManager().findFragmentByTag("UpdateVersionDialog");
    }
}
