/*
 * Drives the offline screen's update-data flow end to end against a backend started before each
 * test and stopped after it, then checks the screen, the progress dialog and the local resident
 * table. The first test follows a fixed timeline on the kit's clock. A tap on the right title
 * button is refused while data are missing. The update then shows the doctor's details and polls
 * while the server packs. The download text and the download service appear only later, and
 * running that service writes the residents. The second test covers the no-network toast and a
 * packing that never finishes.
 */
package com.dratemex.newdoctor.ui.activity.offline;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.db.GUserEntityDao;
import com.dratemex.newdoctor.entity.db.GUserEntity;
import com.dratemex.newdoctor.ui.dialog.ProgressDialog;

import backend.Backend;
import backend.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** 离线模式 → 更新离线数据: organisation, packing, download, unzip, residents written to the local database. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class UpdateOfflineDataTest {

    /**
     * Handle to the running backend; its store is edited to shape what the server packs and
     * answers.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // A fresh backend for every test keeps one test's store edits away from the next, and
        // tearDown stops it.
        backend = OfflineKit.start();
    }

    @After
    public void tearDown() {
        OfflineKit.stop();
    }

    @Test
    public void residentsPackedByTheServerAreDownloadedIntoTheLocalDatabase() throws Exception {
        // Gives resident 10002 a hypertension follow-up, so that resident comes back flagged for
        // hypertension with its due date written without dashes, as checked at the end.
        backend.store.patient("10002").followUps.add(new Store.FollowUp("t1", "hbp", "2", "高血压随访", "2025-06-10"));
        OffLineMainActivity screen = OfflineKit.openFromHome();
        // With no offline data yet, the right title button only toasts and does not move on.
        screen.findViewById(R.id.mRightTV).performClick();
        assertEquals("数据不完整,请更新离线数据", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.mUpdateDataTV).performClick();
        // Waiting for the doctor's name shows the first server answer has reached the screen
        // before the progress dialog is read.
        OfflineKit.awaitText(screen, R.id.mNameTV, "王建国");
        assertEquals("青禾社区卫生服务中心", ((TextView) screen.findViewById(R.id.mHospitalTV)).getText().toString());
        TextView progress = progress(screen);
        assertEquals("正在打包，请稍后...", progress.getText().toString());
        // One second on the kit's clock lets the first packing step run; the null check below
        // shows this alone does not start the download service.
        OfflineKit.clock.advanceTimeBy(1, TimeUnit.SECONDS);
        OfflineKit.awaitIdle(300);
        assertNull(shadowOf(BaseApp.mApp).peekNextStartedService());
        // Five more seconds move the dialog on to the download text.
        OfflineKit.clock.advanceTimeBy(5, TimeUnit.SECONDS);
        OfflineKit.awaitText(progress, "正在下载中...");
        // Started services are not run on their own under Robolectric, so the kit runs them here;
        // the success toast comes after their database write.
        OfflineKit.runStartedServices();
        OfflineKit.awaitToast("更新离线数据成功");

        // Sorting by resident number makes index 1 resident 10002, whatever order the download
        // inserted the rows in.
        List<GUserEntity> users = BaseApp.mApp.getDaoSession().getGUserEntityDao().queryBuilder()
                .orderAsc(GUserEntityDao.Properties.UserNo).list();
        assertEquals(5, users.size());
        GUserEntity zhang = users.get(1);
        assertEquals("10002", zhang.getUserNo());
        assertEquals("张伟", zhang.getName());
        assertEquals("男", zhang.getSex());
        assertEquals("19680725", zhang.getBirth());
        assertEquals("330201196807250013", zhang.getCardId());
        // The flags are strings: "1" for the hypertension follow-up added above and "0" for
        // diabetes, which has none.
        assertEquals("1", zhang.getIsFollowGxy());
        assertEquals("0", zhang.getIsFollowTnb());
        assertEquals("20250610", zhang.getNextTimeHbp());
        // With no diabetes follow-up, the next diabetes date holds the text 无 rather than null.
        assertEquals("无", zhang.getNextTimeGly());
    }

    @Test
    public void noNetworkOrAPackingThatNeverEndsIsReported() throws Exception {
        OffLineMainActivity screen = OfflineKit.openFromHome();
        ConnectivityManager network = (ConnectivityManager) BaseApp.mApp.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the same connected network can be put back after the no-network check.
        android.net.NetworkInfo connected = network.getActiveNetworkInfo();
        // A null active network makes the tap stop with the network toast.
        shadowOf(network).setActiveNetworkInfo(null);
        screen.findViewById(R.id.mUpdateDataTV).performClick();
        assertEquals("当前网络不可用，请确保网络畅通", ShadowToast.getTextOfLatestToast());

        shadowOf(network).setActiveNetworkInfo(connected);
        // With packingPolls at Integer.MAX_VALUE, the server never reports packing done within
        // this test.
        backend.store.packingPolls = Integer.MAX_VALUE;
        OfflineKit.clock.advanceTimeBy(2, TimeUnit.SECONDS);
        screen.findViewById(R.id.mUpdateDataTV).performClick();
        OfflineKit.awaitText(screen, R.id.mNameTV, "王建国");
        // 1 + 20 × 5 = 101 seconds on the clock; after that the screen gives up with 打包失败, starts
        // no download service and writes no resident.
        OfflineKit.clock.advanceTimeBy(1 + 20 * 5, TimeUnit.SECONDS);
        OfflineKit.awaitToast("打包失败");
        assertNull(shadowOf(BaseApp.mApp).peekNextStartedService());
        assertEquals(0, BaseApp.mApp.getDaoSession().getGUserEntityDao().count());
    }

    /**
     * Reads the message view of the progress fragment tagged ProgressDialog; it assumes that
     * dialog is currently shown.
     */
    private static TextView progress(OffLineMainActivity screen) {
        ProgressDialog dialog = (ProgressDialog) screen.getSupportFragmentManager().findFragmentByTag("ProgressDialog");
        return dialog.getDialog().findViewById(R.id.mDoWhatTV);
    }
}
