package com.dratemex.newdoctor.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.ui.LoggedIn;
import com.dratemex.newdoctor.util.webview.PageHost;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.Callable;

import backend.Backend;
import backend.SampleBackend;

import static org.robolectric.Shadows.shadowOf;

/** What the patients' tests share: the sample doctor logged in through the login page, screens, rows. */
final class PatientsKit {

    private PatientsKit() {
    }

    /** The backend stand-in with its sample doctor, logged in as the login page does it (the bridge's login). */
    static Backend loggedIn() throws Exception {
        Backend backend = LoggedIn.backend();
        final H5Activity login = PageHost.open(BaseConstant.BaseUrl + "authorized/view/login");
        LoggedIn.bridge(login).login(SampleBackend.PHONE, "0", SampleBackend.DOCTOR_ID);
        LoggedIn.await("the main screen", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Intent next = shadowOf(login).peekNextStartedActivity();
                return next != null && next.getComponent().getClassName().equals(MainActivity.class.getName());
            }
        });
        shadowOf(login).getNextStartedActivity();
        return backend;
    }

    /** The screen the activity started last, opened. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(screen.getName())) {
            throw new AssertionError("not started: " + screen.getSimpleName() + ", but " + intent);
        }
        return LoggedIn.open(screen, intent);
    }

    /** Row i of a list's own adapter (header views left out). */
    static View row(ListView list, int i) {
        ListAdapter adapter = list.getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return adapter.getView(i, null, list);
    }

    static int rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return adapter == null ? 0 : adapter.getCount();
    }

    /** A stroke written with a finger across the view. */
    static void write(View pad) {
        long t = SystemClock.uptimeMillis();
        float[][] points = {{20, 30}, {60, 80}, {120, 40}, {180, 90}};
        for (int i = 0; i < points.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, points[i][0], points[i][1], 0));
        }
    }

    /** A page on the server. */
    static String get(String url) throws Exception {
        return new String(bytes(url), "UTF-8");
    }

    /** A file on the server. */
    static byte[] bytes(String url) throws Exception {
        InputStream in = new URL(url).openStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
