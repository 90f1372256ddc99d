/*
 * Logs in, then selects each of the three main tabs in turn and waits for one text view in it that
 * the server's data fills. It then lays out the whole window at 1080x1920 pixels, which is 360x640
 * dp at the xxhdpi factor of 3, and walks the tab's views. Any visible view that listens for
 * clicks is collected by name if it has zero width or height, or if neither it nor anything under
 * it shows text, a hint or an image. The test expects that collection to be empty.
 */
package com.dratemex.newdoctor.ui.activity;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.ui.LoggedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** After login, on a 1080x1920 screen, each entry of the main screen's three tabs has a size and shows what it is. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class MainScreenEntriesTest {

    @Test
    public void everyEntryOfTheThreeTabsCanBeSeenAndTapped() throws Exception {
        LoggedIn.backend();
        final MainActivity main = LoggedIn.mainScreen();
        ViewPager pager = (ViewPager) main.findViewById(R.id.mViewPager);
        int[] tabs = {R.id.mHomeRB, R.id.mPatientRB, R.id.mMeRB};
        // One server-filled text per tab, matched to tabs by index.
        final int[] filled = {R.id.mTitleTV, R.id.mJiayiBTV, R.id.mNameTV};
        List<String> unseen = new ArrayList<>();
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            // The fragment at the same index as the clicked tab supplies the views to walk.
            final View tab = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
            final int id = filled[i];
            // Without this wait, views the server fills later would still be empty and would count
            // as showing nothing.
            LoggedIn.await("the server's data", () -> ((TextView) tab.findViewById(id)).length() > 0);
            View root = main.getWindow().getDecorView();
            // Measures exactly at full screen size and then lays out, so the widths and heights
            // checked in entries come from this layout.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            entries(tab, unseen);
        }
        assertEquals("entries without a size or a label", new ArrayList<String>(), unseen);
    }

    /** Adds to unseen each visible view under view that listens for clicks but has no size or shows nothing. */
    private static void entries(View view, List<String> unseen) {
        // Views that are not visible are skipped together with everything under them.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.hasOnClickListeners() && (view.getWidth() == 0 || view.getHeight() == 0 || !shows(view))) {
            // A view with an id is named by its resource entry name; one without an id is named by
            // its toString.
            unseen.add(view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId()));
        }
        // The instanceof check sits in the loop condition, so a view that is not a group runs no
        // iterations.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            entries(((ViewGroup) view).getChildAt(i), unseen);
        }
    }

    private static boolean shows(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // A TextView counts as showing something if it has text or a hint; with both empty it
        // falls through to the checks below.
        if (view instanceof TextView && !(TextUtils.isEmpty(((TextView) view).getText())
                && TextUtils.isEmpty(((TextView) view).getHint()))) {
            return true;
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            return true;
        }
        // A group counts as showing something if any visible descendant does, for example a
        // clickable row whose only content is an icon.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }
}
