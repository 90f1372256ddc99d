/*
 * Checks that resource ids written as fixed numbers or reached through other id classes still
 * resolve to the intended resources. One check uses the terminal's received-count label after the
 * data is cleared, and the other uses the about screen's layout and the page it loads.
 */
package com.quavaria.bluetoothcommunication;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.dratemex.newdoctor.R;
import com.quavaria.bluetoothcommunication.ui.AboutVersionActivity;
import com.quavaria.bluetoothcommunication.ui.AccessPortActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Resource ids that the first commit's code holds as numbers keep naming the resources it means. */
@RunWith(RobolectricTestRunner.class)
public class PinnedResourceIdsTest {

    @Test
    public void accessPortLabelsTheReceivedCountWithItsNumberedString() {
        // AccessPortActivity: RX.setText(getString(2131165223) + count + ".0" + "bytes") when the data is cleared
        AccessPortActivity activity = Robolectric.buildActivity(AccessPortActivity.class).setup().get();
        // Clearing resets the received count to zero, so the label reads the rx string followed by
        // "0.0bytes"; getResourceName then ties the fixed number to that string.
        activity.findViewById(R.id.sendcancel).performClick();
        assertEquals("接收：0.0bytes", ((TextView) activity.findViewById(R.id.RX)).getText().toString());
        assertEquals("com.dratemex.newdoctor:string/rx", activity.getResources().getResourceName(2131165223));
    }

    @Test
    public void aboutVersionShowsItsPageThroughTheDallavexLayout() {
        // AboutVersionActivity: setContentView(com.dallavex.R.layout.tv_infoview), then its WebView loads the page
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AboutVersionActivity.class).putExtra("flag", 1);
        // Flag 1 selects about.html, while the guide test uses flag 2; the last check ties the
        // layout id to the app's tv_infoview.
        AboutVersionActivity activity = Robolectric.buildActivity(AboutVersionActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(com.konsung.R.id.mWebView);
        assertEquals("file:///android_res/raw/about.html", shadowOf(webView).getLastLoadedUrl());
        assertEquals("com.dratemex.newdoctor:layout/tv_infoview",
                activity.getResources().getResourceName(com.dallavex.R.layout.tv_infoview));
    }
}
