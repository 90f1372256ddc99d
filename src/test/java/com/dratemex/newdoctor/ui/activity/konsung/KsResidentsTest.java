/*
 * Drives the resident screens reached from KSMainActivity under Robolectric, against a backend
 * that KsKit.loggedIn sets up before each test. Each test clicks a main-screen button through
 * open, which checks the intent that was started and builds the target activity from it. It then
 * works through real views: touches for paging and filtering, text for search and forms, card
 * reads sent through the kiosk listener, and row and state lookups for RecyclerView items. Results
 * are checked on screen, in the latest toast, and in the greenDAO session of BaseApp. The two
 * download tests first store a doctor with twelve patients in the backend and put that doctor's id
 * in ConfigUtil.
 */
package com.dratemex.newdoctor.ui.activity.konsung;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.db.KSPersonEntityDao;
import com.dratemex.newdoctor.entity.db.KSPersonEntity;
import com.dratemex.newdoctor.service.DownloadService;
import com.dratemex.newdoctor.ui.LoggedIn;
import com.dratemex.newdoctor.util.ConfigUtil;
import com.konsung.util.UiUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import backend.Backend;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 居民：本地居民的列表（上拉加载、按性别筛选、搜索），新增居民，从服务器下载居民到本地 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class KsResidentsTest {

    /**
     * Backend from the login helper; the download tests add their doctor and patients to its
     * store.
     */
    private Backend backend;
    /**
     * Main screen that open clicks from; a new one is built for every test, after the login.
     */
    private KSMainActivity main;

    @Before
    public void setUp() throws Exception {
        backend = KsKit.loggedIn();
        main = Robolectric.setupActivity(KSMainActivity.class);
    }

    /** 12 位居民：单数号为男，双数号为女 */
    private static String idcard(int i) {
        // The three-digit index goes before the final 1, so idcard(12) is 330201198001010121. Odd
        // indices are men and even ones women, and the sex filter below relies on that.
        return String.format("33020119800101%03d1", i);
    }

    @Test
    public void listLoadMoreFilterAndSearchLocalResidents() throws Exception {
        // Twelve residents: the list's first load shows ten, which leaves two for the pull-up.
        for (int i = 1; i <= 12; i++) {
            KsKit.resident("居民" + i, idcard(i));
        }
        KSPersonListActivity list = open(R.id.mPersonalLayout, KSPersonListActivity.class);
        RecyclerView rows = list.findViewById(R.id.mRecyclerView);
        assertEquals("共12位居民", ((TextView) list.findViewById(R.id.mPersonNumberTV)).getText().toString());
        // The header counts all twelve residents, but the adapter holds only the first page of ten
        // rows.
        assertEquals(10, rows.getAdapter().getItemCount());

        // Pulling past the last row loads the remaining two rows.
        pullUp(list.findViewById(R.id.mSmartRefreshLayout), rows);
        assertEquals(12, rows.getAdapter().getItemCount());

        View sex = list.findViewById(R.id.mSexFilterTab);   // 全部 | 男 | 女
        // If the three tabs share the width equally, x at five sixths of the width falls in the
        // middle of the third tab, 女. The choice only takes effect when mBeginFilterTV is clicked.
        tap(sex, sex.getWidth() * 5 / 6);
        list.findViewById(R.id.mBeginFilterTV).performClick();
        ShadowLooper.idleMainLooper();
        // The even indices 2, 4, 6, 8, 10 and 12 are the six women.
        assertEquals(6, rows.getAdapter().getItemCount());
        assertEquals("共6位居民", ((TextView) list.findViewById(R.id.mPersonNumberTV)).getText().toString());

        ((EditText) list.findViewById(R.id.mSearchET)).setText("居民1");   // 居民1、居民10、居民12 中的女性
        ShadowLooper.idleMainLooper();
        assertEquals(2, rows.getAdapter().getItemCount());
        // Row 1 is 居民12. Clicking a row fills the card fields mNameTV and mCardIdTV.
        row(rows, 1).performClick();
        assertEquals("居民12", ((TextView) list.findViewById(R.id.mNameTV)).getText().toString());
        assertEquals(idcard(12), ((TextView) list.findViewById(R.id.mCardIdTV)).getText().toString());

        // 刷身份证：本地居民显示在卡片上，不认识的打开新增居民
        UiUtils.AppDeviceListen kiosk = UiUtils.getAppDeviceListen();
        // An empty card read comes first. Nothing is asserted for it beyond the next read still
        // showing 居民5.
        kiosk.sendPersonalDetail("", "", 0, 0, "", "", "", "");
        kiosk.sendPersonalDetail("居民5", idcard(5), 1, 44, "", "", "", "");
        ShadowLooper.idleMainLooper();
        assertEquals("居民5", ((TextView) list.findViewById(R.id.mNameTV)).getText().toString());
        // An ID number with no local resident starts KSAddPersonActivity and leaves the card as it
        // was.
        kiosk.sendPersonalDetail("赵敏", "330102198001010018", 1, 44, "", "", "", "");
        ShadowLooper.idleMainLooper();
        assertEquals(KSAddPersonActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addResidentCheckingTheIdNumber() throws Exception {
        KSAddPersonActivity add = open(R.id.mAddTV, KSAddPersonActivity.class);
        EditText name = add.findViewById(R.id.mNameET);
        EditText number = add.findViewById(R.id.mCreditNumberET);
        View save = add.findViewById(R.id.mSaveTV);
        // Saves with a field missing are refused with a toast, checked in this order: name, ID
        // number, then validity of the number.
        save.performClick();
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        name.setText("赵敏");
        save.performClick();
        assertEquals("身份证号不能为空", ShadowToast.getTextOfLatestToast());
        number.setText("330102198001010019");
        save.performClick();
        // The two numbers differ only in their last digit; the app rejects this one and writes
        // nothing to the database.
        assertEquals("身份证无效，不是合法的身份证号码。", ShadowToast.getTextOfLatestToast());
        assertEquals(0, BaseApp.mApp.getDaoSession().getKSPersonEntityDao().count());

        number.setText("330102198001010018");
        ((EditText) add.findViewById(R.id.mTelET)).setText("13900000002");
        save.performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        KSPersonEntity saved = BaseApp.mApp.getDaoSession().getKSPersonEntityDao().load("330102198001010018");
        assertEquals("赵敏", saved.getName());
        // Sex and birthday are never typed, so the saved 1 and 1980-01-01 come from the ID number.
        assertEquals(1, saved.getSex());
        assertEquals("1980-01-01", saved.getBirthday());
        assertEquals("13900000002", saved.getTel());
        // A successful save also stores the new resident's ID under KS_PERSONID.
        assertEquals("330102198001010018", ConfigUtil.getInstance().get("KS_PERSONID", ""));

        // A second add screen, built directly, is refused when it uses a number that is already
        // stored.
        KSAddPersonActivity again = Robolectric.setupActivity(KSAddPersonActivity.class);
        ((EditText) again.findViewById(R.id.mNameET)).setText("赵敏");
        ((EditText) again.findViewById(R.id.mCreditNumberET)).setText("330102198001010018");
        again.findViewById(R.id.mSaveTV).performClick();
        assertEquals("该身份证已被使用", ShadowToast.getTextOfLatestToast());
    }

    /** 居民下载页按登录的医生取人员列表：登录的是有 12 位居民的康尚医生 */
    private void kioskDoctorWithTwelveResidents() {
        // The download screen lists the patients of the doctor named by ConfigUtil.doctorId, so
        // the doctor goes into the backend store and its id into the local config.
        Store.Doctor doctor = backend.store.put(new Store.Doctor("402907950", "13800000009", "123456", "康尚医生"));
        ConfigUtil.getInstance().put(ConfigUtil.doctorId, doctor.id);
        for (int i = 1; i <= 12; i++) {
            // Patient ids run from 20001 to 200012 and sex follows the same parity as idcard, so
            // patient i and local resident i share an ID number.
            doctor.patients.add(new Store.Patient("2000" + i, "下载居民" + i, idcard(i), i % 2 == 1 ? "男" : "女", "1980-01-01"));
        }
    }

    @Test
    public void downloadResidentsFromTheServer() throws Exception {
        kioskDoctorWithTwelveResidents();
        // Resident 1 already exists locally, with a phone number the server does not have, so its
        // row starts as 已下载.
        KSPersonEntity local = KsKit.resident("下载居民1", idcard(1));
        local.setTel("13900000001");
        BaseApp.mApp.getDaoSession().getKSPersonEntityDao().update(local);

        KSDownloadPersonActivity download = open(R.id.mDownloadTV, KSDownloadPersonActivity.class);
        TextView page = download.findViewById(R.id.mPageTV);
        // Pages hold ten rows, so twelve patients give pages 1/2 and 2/2; await keeps checking
        // until the first page has loaded.
        LoggedIn.await(() -> "1/2".equals(page.getText().toString()));
        RecyclerView rows = download.findViewById(R.id.mPersonList);
        assertEquals(10, rows.getAdapter().getItemCount());
        assertEquals("已下载", state(rows, 0));
        assertEquals("未下载", state(rows, 1));

        row(rows, 0).performClick();   // 已下载的再下载一次：本地填的电话留着
        row(rows, 1).performClick();
        row(rows, 2).performClick();
        row(rows, 2).performClick();   // 再点一次取消选择
        // Rows 0 and 1 remain selected, so only they are downloaded and row 2 stays 未下载.
        download.findViewById(R.id.mDownloadTV).performClick();
        assertEquals("已下载", state(rows, 1));
        assertEquals("未下载", state(rows, 2));

        KSPersonEntityDao dao = BaseApp.mApp.getDaoSession().getKSPersonEntityDao();
        KSPersonEntity saved = dao.load(idcard(2));
        assertEquals("下载居民2", saved.getName());
        assertEquals("20002", saved.getBdUserId());
        // Patient 2 is 女 on the server and is stored with sex 0.
        assertEquals(0, saved.getSex());
        assertNull(dao.load(idcard(3)));
        // Resident 1 is updated in place and resident 2 is added, which makes two rows; resident 3
        // was deselected.
        assertEquals(2, dao.count());
        assertEquals("13900000001", dao.load(idcard(1)).getTel());

        download.findViewById(R.id.mNextPageTV).performClick();   // 下一页：进度框再次显示
        LoggedIn.await(() -> "2/2".equals(page.getText().toString()));
        // The second page holds the last two of the twelve patients.
        assertEquals(2, rows.getAdapter().getItemCount());
    }

    @Test
    public void downloadAllResidentsAsOnePackage() throws Exception {
        kioskDoctorWithTwelveResidents();
        // 每个测试一个新的外部存储：数据目录按这次的重新算
        BaseConstant.DataPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/bailing_health_doctor/data/";
        // Lets the app write the package under DataPath.
        shadowOf(BaseApp.mApp).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestScheduler clock = new TestScheduler();   // 打包状态每 5 秒查一次
        // RxJava computation timers run on clock, so the 5-second status poll fires only when the
        // test advances it.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            KSDownloadPersonActivity download = open(R.id.mDownloadTV, KSDownloadPersonActivity.class);
            LoggedIn.await(() -> "1/2".equals(((TextView) download.findViewById(R.id.mPageTV)).getText().toString()));
            TextView all = download.findViewById(R.id.mManageTV);
            assertEquals("下载全部", all.getText().toString());
            all.performClick();
            for (int second : new int[]{1, 5}) {   // 第一次：打包中；第二次：压缩包已生成
                // The sleeps let the backend's answers arrive on their own threads before and
                // after each tick, and the looper then hands them to the screen.
                Thread.sleep(300);
                clock.advanceTimeBy(second, TimeUnit.SECONDS);
                Thread.sleep(300);
                ShadowLooper.idleMainLooper();
            }
            // Waits until a service has started. The loop then drains every started intent and
            // runs only the DownloadService ones.
            LoggedIn.await(() -> shadowOf(BaseApp.mApp).peekNextStartedService() != null);
            Intent service;
            while ((service = shadowOf(BaseApp.mApp).getNextStartedService()) != null) {
                if (service.getComponent().getClassName().equals(DownloadService.class.getName())) {
                    Robolectric.buildService(DownloadService.class, service).create().startCommand(0, 1);
                }
            }
            LoggedIn.await(() -> "更新离线数据成功".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Restores the default schedulers even when an assertion failed, so later tests do not
            // run on the frozen clock.
            RxJavaPlugins.reset();
        }
        KSPersonEntityDao dao = BaseApp.mApp.getDaoSession().getKSPersonEntityDao();
        // All twelve patients from the package are now local.
        assertEquals(12, dao.count());
        KSPersonEntity saved = dao.load(idcard(7));
        assertEquals("下载居民7", saved.getName());
        assertEquals("20007", saved.getBdUserId());
        assertEquals(1, saved.getSex());
    }

    /**
     * Clicks a main-screen button, asserts which screen it started, and builds that activity
     * through its lifecycle from the same intent, so any extras reach it. The raw Class cast lets
     * buildActivity accept Class<T>.
     */
    private <T> T open(int button, Class<T> screen) {
        main.findViewById(button).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = (T) Robolectric.buildActivity((Class) screen, intent).setup().get();
        // Runs posted work, such as the first load, before the caller reads any views.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static View row(RecyclerView rows, int position) {
        rows.scrollToPosition(position);
        // Idling 100 ms after the scroll gives the list time to lay out the row, so its view
        // holder can be found.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String state(RecyclerView rows, int position) {
        // The row's download state label, 已下载 or 未下载.
        return ((TextView) row(rows, position).findViewById(R.id.mStateTV)).getText().toString();
    }

    private static void tap(View view, int x) {
        long t = SystemClock.uptimeMillis();
        // A tap is a down and an up at the same point, y = 5 inside the view and 50 ms apart; x
        // chooses the tab.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, 5, 0));
    }

    /** 滚到列表底部后继续上拉 */
    private static void pullUp(View refresh, RecyclerView rows) {
        // Scrolls to the last row first, so the gesture reads as a pull past the end rather than a
        // scroll.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper();
        long t = SystemClock.uptimeMillis();
        // Starts 10 px above the bottom at mid width. The first move of 40 px begins the drag and
        // the second carries it 300 px before release.
        float x = refresh.getWidth() / 2f, y = refresh.getHeight() - 10;
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y - 40, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, x, y - 300, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y - 300, 0));
        ShadowLooper.idleMainLooper();
    }
}
