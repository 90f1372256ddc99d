/*
 * Drives PedometerActivity under Robolectric with a shadow step-detector sensor. Each simulated
 * sensor event should add one step to today's entry in StepList. Closing the page should send the
 * count to the sample backend, and reopening it should resume from the kept count. The @Before
 * step clears ConfigUtil and registers the detector before any activity is built. Tests call
 * open() before walk(), so the page is set up and the main looper idled before any sensor event is
 * sent.
 */
package com.dratemex.newdoctor.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.preferences.StepList;
import com.dratemex.newdoctor.util.ConfigUtil;

import backend.Backend;
import backend.SampleBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;

import static com.dratemex.newdoctor.ui.LoggedIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** 计步器：计步传感器每报一步记一步，步数画在圆环里、记在当天，离开页面存到服务器，排行里列出。 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class PedometerTest {

    /**
     * The application Robolectric creates from BaseApp; it supplies the sensor service and the
     * context for the pedometer intents.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private SensorManager sensors;
    private Sensor detector;

    @Before
    public void stepDetector() {
        // Wipes every stored setting, including the pedometer date and count that the second test
        // writes, so each test starts from an empty store.
        ConfigUtil.getInstance().clearAll();
        sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // The detector must be added to the shadow SensorManager before the activity is built, or
        // the page has no step sensor to listen to.
        detector = ShadowSensor.newInstance(Sensor.TYPE_STEP_DETECTOR);
        shadowOf(sensors).addSensor(detector);
    }

    @Test
    public void stepsAreCountedKeptAndRanked() throws Exception {
        final Backend backend = SampleBackend.start();
        // The backend records a day's steps under the saved doctor id, and the check below reads
        // them back under that same id.
        ConfigUtil.getInstance().put(ConfigUtil.doctorId, SampleBackend.DOCTOR_ID);
        // Formatted as year-month-day, the same form as the keys of the store's per-day
        // exerciseSteps map.
        final String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());

        ActivityController<PedometerActivity> first = open();
        // Three detector events give three steps, read from the first StepList entry.
        walk(3);
        assertEquals(3, StepList.run().get(0).getStep());
        // Pausing, stopping and destroying the page is what sends the count, so the backend is
        // checked only after destroy.
        first.pause().stop().destroy();
        // The callable yields null until both the day and the doctor appear in the store, and
        // await's result must then equal 3.
        assertEquals(Integer.valueOf(3), await(new Callable<Integer>() {
            @Override
            public Integer call() {
                Map<String, Integer> day = backend.store.exerciseSteps.get(today);
                return day == null ? null : day.get(SampleBackend.DOCTOR_ID);
            }
        }));

        // Reopening on the same day must restore the kept 3 instead of starting from zero.
        final PedometerActivity again = open().get();
        assertEquals(3, StepList.run().get(0).getStep());
        // Two more steps bring the day to 5, the figure the ranking row shows later.
        walk(2);
        again.findViewById(R.id.mRightTV).performClick();
        // The ranking screen may start only after background work, so the next started intent is
        // polled for.
        Intent ranking = await(new Callable<Intent>() {
            @Override
            public Intent call() {
                return shadowOf(again).getNextStartedActivity();
            }
        });
        assertEquals(RankingActivity.class.getName(), ranking.getComponent().getClassName());

        // The ranking is built from the captured intent, so any extras the pedometer put on it
        // reach the screen.
        RankingActivity list = Robolectric.buildActivity(RankingActivity.class, ranking).setup().get();
        final ListView steps = list.findViewById(R.id.list_step);
        // The adapter count includes header rows, so the list holds data only once its count
        // exceeds getHeaderViewsCount().
        assertNotNull(await(new Callable<Object>() {
            @Override
            public Object call() {
                return steps.getAdapter() == null || steps.getAdapter().getCount() == steps.getHeaderViewsCount()
                        ? null : steps.getAdapter();
            }
        }));
        // The first data row sits right after the headers; with one header it is position 1.
        View top = steps.getAdapter().getView(steps.getHeaderViewsCount(), null, steps);
        assertEquals("王建国", ((TextView) top.findViewById(R.id.tv_name)).getText().toString());
        // The top row must show 5 steps: 3 from the first visit plus 2 from the second.
        assertEquals("5步", ((TextView) top.findViewById(R.id.tv_step)).getText().toString());
    }

    @Test
    public void aNewDayStartsFromNoSteps() {
        // A stored earlier date with a count of 4321 models a previous day's progress, which
        // opening the page must drop because the date is not today.
        ConfigUtil.getInstance().put("pedometer_date", "2000-01-01");
        ConfigUtil.getInstance().put("pedometer_steps", 4321);
        open();
        assertEquals(0, StepList.run().get(0).getStep());
        // Counting restarts from zero, so one step gives 1, not 4322.
        walk(1);
        assertEquals(1, StepList.run().get(0).getStep());
    }

    /**
     * setup() creates, starts and resumes the page, and idling the main looper then runs whatever
     * that setup posted before any steps are sent.
     */
    private ActivityController<PedometerActivity> open() {
        ActivityController<PedometerActivity> controller =
                Robolectric.buildActivity(PedometerActivity.class, new Intent(app, PedometerActivity.class)).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    /** 计步传感器每走一步报一次 */
    private void walk(int steps) {
        for (int i = 0; i < steps; i++) {
            // Each event carries the value 1 and a fresh nanosecond timestamp, one event per step.
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(detector).setValues(new float[]{1f}).setTimestamp(System.nanoTime()).build());
        }
    }
}
