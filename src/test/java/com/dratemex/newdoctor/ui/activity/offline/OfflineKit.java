package com.dratemex.newdoctor.ui.activity.offline;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.service.ClearUserService;
import com.dratemex.newdoctor.service.DownloadService;
import com.dratemex.newdoctor.ui.LoggedIn;
import com.dratemex.newdoctor.ui.activity.MainActivity;
import com.dratemex.newdoctor.ui.adapter.HealthCheckSelectAdapter;
import com.dratemex.newdoctor.ui.adapter.HealthCheckSymptomAdapter;
import com.dratemex.newdoctor.ui.dialog.ProgressDialog;
import com.dratemex.newdoctor.ui.widget.FlowLayout;
import com.dratemex.newdoctor.util.webview.PageHost;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import backend.Backend;
import backend.SampleBackend;
import backend.Store;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Offline mode as the doctor reaches it: the sample doctor logged in, 离线 on the home tab, the offline data updated
 * from the backend stand-in; the clock of the packing poll is a test scheduler the tests move on.
 */
class OfflineKit {

    /**
     * From start() on, this replaces the RxJava computation scheduler, so time-based work on it
     * runs only when a test advances this clock.
     */
    static TestScheduler clock;

    /** The sample doctor logged in; 张伟 and 李秀英 are followed up for hypertension, 李秀英 and 陈国强 for diabetes. */
    static Backend start() throws Exception {
        Backend backend = PageHost.start();
        // Sets the follow-up flags the tests rely on: 10001 and 10002 for hypertension, 10001 and
        // 10005 for diabetes. Every other patient gets both flags cleared.
        for (Store.Patient patient : backend.store.doctor(SampleBackend.DOCTOR_ID).patients) {
            patient.followGxy = patient.id.equals("10001") || patient.id.equals("10002");
            patient.followTnb = patient.id.equals("10001") || patient.id.equals("10005");
        }
        // Granted up front so that no permission prompt stops a screen that asks for location.
        shadowOf(BaseApp.mApp).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // the storage folders the app names at its start, in this run's external storage
        String storage = Environment.getExternalStorageDirectory().getAbsolutePath();
        BaseConstant.ImageFilePath = storage + "/dratemex/image/";
        BaseConstant.DataPath = storage + "/bailing_health_doctor/data/";
        BaseConstant.SignPath = storage + "/DCIM/s";
        clock = new TestScheduler();
        // Must be set before any screen subscribes, because work already scheduled on the real
        // computation pool runs on real time.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        // Clears toasts from an earlier test so that a stale text cannot satisfy the checks that
        // follow.
        ShadowToast.reset();
        return backend;
    }

    static void stop() {
        // Without this, the handler keeps returning the old test clock to later tests.
        RxJavaPlugins.reset();
    }

    /** 离线 on the home tab. */
    static OffLineMainActivity openFromHome() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the home screen finish starting before the click.
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.mOffLineLayout).performClick();
        Intent intent = LoggedIn.nextStarted(main);
        // Fails here if the 离线 tap opened some other screen.
        assertEquals(OffLineMainActivity.class.getName(), intent.getComponent().getClassName());
        return LoggedIn.open(OffLineMainActivity.class, intent);
    }

    /** 更新离线数据: the organisation, the packing polled until ready, the package downloaded and written. */
    static void updateOfflineData(OffLineMainActivity screen) throws Exception {
        screen.findViewById(R.id.mUpdateDataTV).performClick();
        awaitText(screen, R.id.mHospitalTV, "青禾社区卫生服务中心");
        // The packing poll only ticks when the clock moves. The idle between the two moves lets
        // the backend's answer to the first tick arrive before the second.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        awaitIdle(300);
        clock.advanceTimeBy(5, TimeUnit.SECONDS);
        // The progress dialog is found by its fragment tag, and its text shows that the download
        // has begun.
        ProgressDialog progress = (ProgressDialog) screen.getSupportFragmentManager().findFragmentByTag("ProgressDialog");
        awaitText((TextView) progress.getDialog().findViewById(R.id.mDoWhatTV), "正在下载中...");
        // Robolectric only records started services, so they are run here by hand.
        runStartedServices();
        awaitToast("更新离线数据成功");
    }

    /**
     * Runs the services the app started: the clearing of the residents (an IntentService, done at once on a device)
     * to its end, then the download, whose answer lands later.
     */
    static void runStartedServices() throws InterruptedException {
        java.util.List<Intent> started = new java.util.ArrayList<>();
        Intent intent;
        // All started intents are drained first, so the order they run in below does not depend on
        // the order they were started.
        while ((intent = shadowOf(BaseApp.mApp).getNextStartedService()) != null) {
            started.add(intent);
        }
        // The clearing runs to its end before any download starts, so it cannot remove what the
        // download writes.
        for (Intent clear : started) {
            if (clear.getComponent().getClassName().equals(ClearUserService.class.getName())) {
                Service service = Robolectric.buildService(ClearUserService.class, clear).create().startCommand(0, 1).get();
                // Waits up to about 20 s (2000 × 10 ms) for the service to stop itself.
                for (int i = 0; i < 2000 && !shadowOf(service).isStoppedBySelf(); i++) {
                    Thread.sleep(10);
                }
                assertTrue(shadowOf(service).isStoppedBySelf());
            }
        }
        for (Intent download : started) {
            if (download.getComponent().getClassName().equals(DownloadService.class.getName())) {
                // Started without waiting, because the answer lands later and updateOfflineData
                // waits for its toast.
                Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
            }
        }
    }

    /** The main looper run (its clock moved on), with the backend's answers let in, for about ms milliseconds. */
    static void awaitIdle(int ms) throws InterruptedException {
        // Runs ms / 10 steps of 10 ms, each moving the looper clock and sleeping so answers from
        // other threads can post. awaitIdle(400) is 40 steps, and any remainder under 10 ms is
        // dropped.
        for (int i = 0; i < ms / 10; i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        // Runs whatever the last sleep let in.
        ShadowLooper.idleMainLooper();
    }

    static void awaitToast(String text) throws InterruptedException {
        // Polls for up to about 10 s (1000 × 10 ms), and on timeout the assert reports the last
        // toast.
        for (int i = 0; i < 1000 && !text.equals(ShadowToast.getTextOfLatestToast()); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    static void awaitText(Activity screen, int id, String text) throws InterruptedException {
        awaitText((TextView) screen.findViewById(id), text);
    }

    static void awaitText(TextView view, String text) throws InterruptedException {
        // Same limit as awaitToast, about 10 s.
        for (int i = 0; i < 1000 && !text.equals(view.getText().toString()); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertEquals(text, view.getText().toString());
    }

    /** A row of a list (laid out by the list itself). */
    static View row(ListView list, int position) {
        // A tall AT_MOST height lets every row of a short list be laid out. getChildAt only sees
        // laid-out rows, counted from the first visible one, so the list must not be scrolled.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 5000);
        View row = list.getChildAt(position);
        assertNotNull(row);
        return row;
    }

    /** A project of the offline screen's list (0 高血压随访, 1 糖尿病随访, 2 健康体检) opened. */
    static <T extends Activity> T openProject(OffLineMainActivity offline, int position, Class<T> screen) {
        row((ListView) offline.findViewById(R.id.mListView), position).findViewById(R.id.mMainLayout).performClick();
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(offline).getNextStartedActivity();
        // If no screen opened, the toast becomes the failure message, for example a refusal.
        assertNotNull(ShadowToast.getTextOfLatestToast(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return LoggedIn.open(screen, intent);
    }

    /** The screen a form asked for a result from, opened, and its result handed back to the form. */
    static <T extends Activity> T openForResult(Activity form, Class<T> screen) {
        // Only peeked here, because returnResult takes the same request off the queue later.
        ShadowActivity.IntentForResult asked = shadowOf(form).peekNextStartedActivityForResult();
        assertEquals(screen.getName(), asked.intent.getComponent().getClassName());
        return LoggedIn.open(screen, asked.intent);
    }

    static void returnResult(Activity form, Activity screen) {
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        // The screen must already have finished, with its result set.
        assertTrue(screen.isFinishing());
        shadowOf(form).receiveResult(asked.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /** A row of a RecyclerView, scrolled to. */
    static View row(RecyclerView list, int position) {
        // Scrolling first and laying out after makes a holder exist at position, since without a
        // layout the RecyclerView has no children.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1800);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return holder.itemView;
    }

    /** A pull past the bottom of a list's end (the gesture that loads more). */
    static void pullUp(SmartRefreshLayout layout) {
        RecyclerView list = (RecyclerView) layout.getChildAt(0);
        // Lays out the last row so the list sits at its end before the pull.
        row(list, list.getAdapter().getItemCount() - 1);
        layout.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 1080, 1800);
        long now = SystemClock.uptimeMillis();
        // An upward drag of 800 px (y from 1500 to 700) over 150 ms, all at x 500.
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 500, 1500, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 500, 1100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 500, 700, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, 500, 700, 0));
        ShadowLooper.idleMainLooper();
    }

    /** The resident named chosen for a form, in the screen its 选择人员 opens. */
    static void chooseResident(Activity form, String name) {
        form.findViewById(R.id.mSelectUserLayout).performClick();
        ShadowLooper.idleMainLooper();
        SelectUserActivity select = openForResult(form, SelectUserActivity.class);
        ((EditText) select.findViewById(R.id.mContentET)).setText(name);
        // Moves the test clock on before the search, so any wait the search screen keeps on the
        // computation scheduler has passed.
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        select.findViewById(R.id.mSearchBtn).performClick();
        // Picks the first result, so the name must match a resident.
        row((RecyclerView) select.findViewById(R.id.mRecyclerView), 0).findViewById(R.id.mRootLayout).performClick();
        returnResult(form, select);
    }

    /** The hypertension follow-up filled: visited 2024-3-5 at home, 146/92 mmHg, 78/min, 170 cm, 72.5 kg, a drug. */
    static void fillHypertension(Activity form) {
        pickDate(form.findViewById(R.id.mVisitDateTV), 2024, 3, 5);
        // The second visit-way option.
        form.findViewById(R.id.mVisitWay2RB).performClick();
        type(form, R.id.mPressureHET, "146");
        type(form, R.id.mPressureLET, "92");
        type(form, R.id.mPulseRateET, "78");
        type(form, R.id.mStatureET, "170");
        type(form, R.id.mAvoirdupoisET, "72.5");
        type(form, R.id.mTargetAvoirdupoisET, "68");
        type(form, R.id.mTrainingET, "3");
        type(form, R.id.mTrainingMinET, "30");
        type(form, R.id.mTargetTrainingET, "5");
        type(form, R.id.mTargetTrainingMinET, "40");
        form.findViewById(R.id.mAddDrugTV).performClick();
        // The row the add click just created, the first in the list.
        View drug = ((ViewGroup) form.findViewById(R.id.mPharmacyListLayout)).getChildAt(0);
        ((EditText) drug.findViewById(R.id.mDrugNameET)).setText("氨氯地平片");
        ((EditText) drug.findViewById(R.id.mUsageET)).setText("每日1次");
        ((EditText) drug.findViewById(R.id.mDosageET)).setText("5");
    }

    /** The diabetes follow-up filled: visited 2024-4-10, 132/84 mmHg, 165 cm, 60 kg, 空腹血糖 7.2, HbA1c 6.8 of 2024-4-1, a drug in g. */
    static void fillDiabetes(Activity form) {
        pickDate(form.findViewById(R.id.mVisitDateTV), 2024, 4, 10);
        type(form, R.id.mPressureHET, "132");
        type(form, R.id.mPressureLET, "84");
        type(form, R.id.mStatureET, "165");
        type(form, R.id.mAvoirdupoisET, "60");
        type(form, R.id.mTargetAvoirdupoisET, "58");
        type(form, R.id.mTrainingET, "2");
        type(form, R.id.mTrainingMinET, "30");
        type(form, R.id.mTargetTrainingET, "3");
        type(form, R.id.mTargetTrainingMinET, "30");
        type(form, R.id.mFbgET, "7.2");
        type(form, R.id.mHgbET, "6.8");
        pickDate(form.findViewById(R.id.mHgbDateTV), 2024, 4, 1);
        form.findViewById(R.id.mAddDrugTV).performClick();
        View drug = ((ViewGroup) form.findViewById(R.id.mPharmacyListLayout)).getChildAt(0);
        ((EditText) drug.findViewById(R.id.mDrugNameET)).setText("二甲双胍片");
        ((EditText) drug.findViewById(R.id.mDosageET)).setText("0.5");
        ((android.widget.Spinner) drug.findViewById(R.id.mDosageUnitSP)).setSelection(1);
    }

    /** A follow-up (0 高血压, 1 糖尿病) of the resident named, filled, with two photos, saved. */
    static void saveFollowUp(OffLineMainActivity offline, int project, String name) throws Exception {
        Activity form = project == 0 ? openProject(offline, 0, HypertensionOffLineCheckUpActivity.class)
                : openProject(offline, 1, DiabetesOffLineFollowUpActivity.class);
        chooseResident(form, name);
        if (project == 0) {
            fillHypertension(form);
        } else {
            fillDiabetes(form);
        }
        // The time in the file names keeps repeated saves from reusing one file.
        long taken = System.currentTimeMillis();
        pickPhoto(form, form.findViewById(R.id.mPhoto1IV), "IMG_" + taken + "_1.jpg");
        pickPhoto(form, form.findViewById(R.id.mPhoto2IV), "IMG_" + taken + "_2.jpg");
        titleAction(form);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The sections of a health check answered as a doctor in a hurry would: in each choice that still has none
     * the first option (齿列 正常), in each empty field that is open a 1, the urine results -.
     */
    static void fillHealthCheck(Activity form) {
        View root = form.getWindow().getDecorView();
        RecyclerView symptoms = form.findViewById(R.id.mSymptomRView);
        // Only when no symptom is chosen yet, so a second call leaves the chosen one alone.
        if (((HealthCheckSymptomAdapter) symptoms.getAdapter()).getSymptom().isEmpty()) {
            row(symptoms, 0).findViewById(R.id.mNameTV).performClick();
        }
        ShadowLooper.idleMainLooper();
        // A drawable on the first 齿列 icon means that option is already chosen.
        if (((ImageView) form.findViewById(R.id.mDentition1IV)).getDrawable() == null) {
            form.findViewById(R.id.mDentition1Layout).performClick();
        }
        for (RecyclerView list : all(root, RecyclerView.class)) {
            // isShown skips sections hidden by earlier answers, and hasCheckOne skips lists
            // already answered.
            if (list.isShown() && list.getAdapter() instanceof HealthCheckSelectAdapter
                    && !((HealthCheckSelectAdapter) list.getAdapter()).hasCheckOne()) {
                row(list, 0).findViewById(R.id.mRootLayout).performClick();
            }
        }
        for (FlowLayout flow : all(root, FlowLayout.class)) {
            if (flow.isShown() && flow.getSelectText().isEmpty()) {
                flow.getChildAt(0).performClick();
            }
        }
        for (int id : new int[]{R.id.mProSP, R.id.mGluSP, R.id.mKetSP, R.id.mErySP}) {
            ((android.widget.Spinner) form.findViewById(id)).setSelection(1);
        }
        for (EditText field : all(root, EditText.class)) {
            // Disabled fields stay empty, and filled fields keep their values.
            if (field.isShown() && field.isEnabled() && field.length() == 0) {
                field.setText("1");
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** A health check of the resident named (under 65), filled as fillHealthCheck fills it, 170 cm, 70 kg, saved. */
    static void saveHealthCheck(OffLineMainActivity offline, String name) {
        HealthOffLineCheckActivity form = openProject(offline, 2, HealthOffLineCheckActivity.class);
        chooseResident(form, name);
        fillHealthCheck(form);
        type(form, R.id.mHeightET, "170");
        type(form, R.id.mWeightET, "70");
        titleAction(form);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A questionnaire (TCMQuestionnaireActivity or OldManSelfCareQuestionnaireActivity) opened by a click on icon
     * of the health check, answered with the option of each question that choices gives, confirmed, and its result
     * handed back to the health check.
     */
    static void answerQuestionnaire(Activity form, View icon, Class<? extends Activity> screen, int... choices) {
        icon.performClick();
        ShadowLooper.idleMainLooper();
        Activity questionnaire = openForResult(form, screen);
        answer(questionnaire, choices);
        questionnaire.findViewById(R.id.mSureTV).performClick();
        returnResult(form, questionnaire);
    }

    static void answer(Activity questionnaire, int... choices) {
        RecyclerView list = questionnaire.findViewById(R.id.mQuestionnaireRV);
        // choices needs one index per question, covering every row.
        assertEquals(choices.length, list.getAdapter().getItemCount());
        for (int i = 0; i < choices.length; i++) {
            ViewGroup options = row(list, i).findViewById(R.id.mItemLayout);
            // choices[i] is the child index of the option picked in row i.
            options.getChildAt(choices[i]).findViewById(R.id.mRootLayout).performClick();
        }
    }

    /** 本地记录 of the offline screen. */
    static LocaleDataActivity openLocalRecords(OffLineMainActivity offline) {
        // On the offline screen, the title action opens 本地记录.
        titleAction(offline);
        Intent intent = shadowOf(offline).getNextStartedActivity();
        assertEquals(LocaleDataActivity.class.getName(), intent.getComponent().getClassName());
        return LoggedIn.open(LocaleDataActivity.class, intent);
    }

    /** The local records' row at position of the tab shown at index (0 全部, 1 未上传, 2 已上传, 3 上传失败). */
    static View localRow(LocaleDataActivity local, int tab, int position) {
        return row(localList(local, tab), position);
    }

    static RecyclerView localList(LocaleDataActivity local, int tab) {
        android.support.v4.view.ViewPager pager = local.findViewById(R.id.mViewPager);
        // The fragment for tab comes through the pager's adapter, and its view must already be
        // created.
        android.support.v4.app.Fragment fragment = (android.support.v4.app.Fragment)
                pager.getAdapter().instantiateItem(pager, tab);
        return fragment.getView().findViewById(R.id.mRecyclerView);
    }

    /** The edit screen a click on the local records' row opens, opened (its values filled). */
    static <T extends Activity> T openRecord(LocaleDataActivity local, int tab, int position, Class<T> screen) throws Exception {
        localRow(local, tab, position).findViewById(R.id.mMainLayout).performClick();
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(local).getNextStartedActivity();
        assertNotNull(ShadowToast.getTextOfLatestToast(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T edit = LoggedIn.open(screen, intent);
        // Gives the edit screen time to load and show its stored values.
        awaitIdle(400);
        return edit;
    }

    /** A date chosen in the date picker that a click on field opens. */
    static void pickDate(View field, int year, int month, int day) {
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        field.performClick();
        ShadowLooper.idleMainLooper();
        // Fails if the click opened no new dialog.
        assertTrue(ShadowDialog.getLatestDialog() != before);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // DatePicker months count from 0, so month 3 is passed as 2.
        LoggedIn.find(picker, DatePicker.class).updateDate(year, month - 1, day);
        for (Button button : all(picker, Button.class)) {
            // Only the 确定 button confirms the date.
            if ("确定".contentEquals(button.getText())) {
                button.performClick();
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** A photo picked in the picker that a click on view opens (request 104), as the picker hands it back, shown in view. */
    static void pickPhoto(Activity form, View view, String name) throws Exception {
        ImageView shown = (ImageView) view;
        android.graphics.drawable.Drawable placeholder = shown.getDrawable();
        view.performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        // The forms pick photos with request code 104.
        assertEquals(104, asked.requestCode);
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), name);
        photo.getParentFile().mkdirs();
        // A small 40×30 JPEG is written to DCIM, where a camera would leave it.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 180, 150));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(form).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The image loads asynchronously, so this waits up to about 10 s for the view to show
        // something other than its placeholder.
        for (int i = 0; i < 1000 && (shown.getDrawable() == null || shown.getDrawable() == placeholder); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertNotNull(shown.getDrawable());
        assertTrue(shown.getDrawable() != placeholder);
    }

    /** Text typed into a field (which takes the focus, as a tap on it gives it). */
    static void type(Activity screen, int id, String text) {
        EditText field = screen.findViewById(id);
        // Both the view's focus and the activity's current focus are set, so code asking either
        // one sees this field focused.
        field.requestFocus();
        shadowOf(screen).setCurrentFocus(field);
        field.setText(text);
    }

    /** The title bar's right-hand action (保存, 本地记录). */
    static void titleAction(Activity screen) {
        // Also runs what the click posted.
        screen.findViewById(R.id.mRightTV).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Collects depth-first, the view before its children, and includes hidden views, so callers
     * check isShown.
     */
    static <V extends View> java.util.List<V> all(View view, Class<V> type) {
        java.util.List<V> found = new java.util.ArrayList<>();
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }
}
