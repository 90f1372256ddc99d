/*
 * Checks that blood pressure measurements saved in the local database for one resident appear on
 * the statistic screen as both a table and a chart. saved writes the rows straight through the
 * DAO. The test then opens the measure screen, follows its statistics button and reads the table
 * fragment's rows and the chart's data sets, the data sets through the reflection helpers field
 * and ys. Native graphics mode lets the chart really lay out and draw.
 */
package com.dratemex.newdoctor.ui.activity.konsung;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.entity.db.HealthMeasureEntity;
import com.dratemex.newdoctor.ui.activity.KsMeasureActivity;
import com.dratemex.newdoctor.ui.activity.KsMeasureStatisticActivity;
import com.dratemex.newdoctor.ui.fragment.KsTrendChatFragment;
import com.dratemex.newdoctor.ui.fragment.KsTrendTableFragment;
import com.dratemex.newdoctor.util.ConfigUtil;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import static com.dratemex.newdoctor.ui.LoggedIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 统计：保存的测量结果以趋势表和趋势图显示 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KsMeasureStatisticTest {

    /**
     * Inserts one measurement for KsMeasureTest.LI with only the time and the two pressures set.
     * Reusing an id would clash on insert.
     */
    private static void saved(long id, String uploadSign, String time, int sys, int dia) {
        HealthMeasureEntity entity = new HealthMeasureEntity();
        entity.setId(id);
        entity.setUserId(KsMeasureTest.LI);
        entity.setUploadSign(uploadSign);
        entity.setBpCreatTime(time);
        entity.setNibpSys(sys);
        entity.setNibpDia(dia);
        BaseApp.mApp.getDaoSession().getHealthMeasureEntityDao().insert(entity);
    }

    @Test
    public void bloodPressureAsTableAndChart() throws Exception {
        KsKit.loggedIn();
        KsKit.resident("李秀英", KsMeasureTest.LI);
        // The statistic screens take the current resident from this setting, so it must name the
        // resident whose rows were saved.
        ConfigUtil.getInstance().put("KS_PERSONID", KsMeasureTest.LI);
        // Two rows are marked uploaded and one is not, and all three are expected below, so the
        // screen does not filter on the upload sign.
        saved(1, "1", "2024/05/01 08:00:00", 150, 95);
        saved(2, "1", "2024/05/02 08:00:00", 138, 88);
        saved(3, "0", "2024/05/03 08:00:00", 126, 80);

        // Position 2 opens the measure screen on the module whose statistics button asks for the
        // Bp statistic.
        KsMeasureActivity measure = Robolectric.buildActivity(KsMeasureActivity.class,
                new Intent().putExtra("position", 2)).setup().get();
        measure.findViewById(R.id.mBpStatisticsBtn).performClick();
        Intent intent = shadowOf(measure).getNextStartedActivity();
        assertEquals("Bp", intent.getStringExtra("flag"));
        KsMeasureStatisticActivity statistic = Robolectric.buildActivity(KsMeasureStatisticActivity.class, intent).setup().get();
        // Running the queued main-looper work lets the pager create its fragments and lets them
        // load their data before they are looked up.
        ShadowLooper.idleMainLooper();
        // 第一页是趋势图
        ViewPager pages = statistic.findViewById(R.id.mViewPager);
        assertTrue(((FragmentStatePagerAdapter) pages.getAdapter()).getItem(0) instanceof KsTrendChatFragment);

        KsTrendTableFragment table = null;
        KsTrendChatFragment chart = null;
        for (Fragment f : statistic.getSupportFragmentManager().getFragments()) {
            if (f instanceof KsTrendTableFragment) table = (KsTrendTableFragment) f;
            if (f instanceof KsTrendChatFragment) chart = (KsTrendChatFragment) f;
        }
        assertEquals("收缩压/舒张压", text(table.getView(), R.id.mNameOneTv) + "/" + text(table.getView(), R.id.mNameTwoTv));
        ListView list = table.getView().findViewById(R.id.mListView);
        ListAdapter rows = list.getAdapter();
        Set<String> shown = new HashSet<>();
        // Rows are collected into a set, so their order is not checked. Whole-number pressures
        // show with one decimal, 150 as 150.0.
        for (int i = 0; i < rows.getCount(); i++) {
            View row = rows.getView(i, null, list);
            shown.add(text(row, R.id.mTimeTv) + " " + text(row, R.id.mNameOneTv) + "/" + text(row, R.id.mNameTwoTv));
        }
        assertEquals(new HashSet<>(Arrays.asList("2024/05/01 08:00:00 150.0/95.0",
                "2024/05/02 08:00:00 138.0/88.0", "2024/05/03 08:00:00 126.0/80.0")), shown);

        // 趋势图：按时间先后，收缩压、舒张压两条线
        LineChart lines = chart.getView().findViewById(R.id.mLineChat);
        // The chart is given a size and drawn onto a bitmap before its axis label and data are
        // read.
        lines.layout(0, 0, 800, 480);
        lines.draw(new Canvas(Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888)));
        XAxis x = lines.getXAxis();
        // The first x label is the earliest time, with the date and the time split over two lines.
        assertEquals("2024/05/01\n08:00:00", x.getFormattedLabel(0));
        LineData data = (LineData) field(lines, "mData");
        assertEquals(2, data.getDataSetCount());
        // Data set 0 holds the systolic and data set 1 the diastolic values, each in time order.
        assertEquals("[150.0, 138.0, 126.0]", ys(data.getDataSetByIndex(0)));
        assertEquals("[95.0, 88.0, 80.0]", ys(data.getDataSetByIndex(1)));
    }

    /**
     * Formats a data set's y values as [a, b, c]. A separator is added only once something follows
     * the opening bracket.
     */
    private static String ys(LineDataSet set) throws Exception {
        StringBuilder s = new StringBuilder("[");
        for (Object e : (Iterable<?>) field(set, "mValues")) {
            s.append(s.length() > 1 ? ", " : "").append(((com.github.mikephil.charting.data.Entry) e).getY());
        }
        return s.append("]").toString();
    }

    /**
     * Reads the named field as declared on the object's runtime class, after making it accessible.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}
