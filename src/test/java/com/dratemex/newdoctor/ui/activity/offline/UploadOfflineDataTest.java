/*
 * Checks the upload of records saved in offline mode, end to end, against a backend started inside
 * the test and stopped after it. Three records are saved offline. Then one resident is removed
 * from the doctor's server list, so the server refuses that resident's record. Reopening offline
 * mode shows a reminder whose positive button leads to the local-records screen. After each upload
 * the tab titles give the counts of all, not-uploaded, uploaded and failed records. The store's
 * received records and pictures show what reached the server.
 */
package com.dratemex.newdoctor.ui.activity.offline;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.ui.LoggedIn;
import com.flyco.tablayout.SlidingTabLayout;

import backend.Backend;
import backend.SampleBackend;
import backend.Store;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 上传: offline mode reminds of the records not uploaded; they go to the server with their photos, the stand-in
 * keeps them; the refused one goes to 上传失败 with the reason, and is uploaded again from there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class UploadOfflineDataTest {

    /**
     * This only stops the kit, because the test itself starts it to get the returned backend.
     */
    @After
    public void tearDown() {
        OfflineKit.stop();
    }

    @Test
    public void recordsAreUploadedAndARefusedOneIsUploadedAgain() throws Exception {
        Backend backend = OfflineKit.start();
        OffLineMainActivity offline = OfflineKit.openFromHome();
        // Fills the local database with residents before any record is saved for them.
        OfflineKit.updateOfflineData(offline);
        OfflineKit.saveFollowUp(offline, 0, "张伟");
        OfflineKit.saveFollowUp(offline, 1, "陈国强");
        OfflineKit.saveHealthCheck(offline, "王芳");
        List<Store.Patient> residents = backend.store.doctor(SampleBackend.DOCTOR_ID).patients;
        // Removing the fifth resident makes the server refuse the record saved for them, which
        // gives the one failed upload; the object is kept so it can be put back later.
        Store.Patient chen = residents.remove(4);

        OffLineMainActivity again = OfflineKit.openFromHome();
        // Opening offline mode while records are still not uploaded shows this reminder; its
        // positive button starts the local-records screen.
        AlertDialog tip = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("您还有离线数据未上传", ((TextView) tip.findViewById(android.R.id.message)).getText().toString());
        tip.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent intent = shadowOf(again).getNextStartedActivity();
        LocaleDataActivity local = LoggedIn.open(LocaleDataActivity.class, intent);
        // A count appears in brackets only when it is nonzero, so all three records start under
        // not uploaded.
        assertEquals("全部(3) 未上传(3) 已上传 上传失败", tabs(local));

        local.findViewById(R.id.mSingleUploadTV).performClick();
        OfflineKit.awaitToast("所有数据已上传完毕");
        assertEquals("全部(3) 未上传 已上传(2) 上传失败(1)", tabs(local));
        // The failed record's row shows the reason the server gave for refusing it.
        assertEquals("健康档案号为空", LoggedIn.text(OfflineKit.localRow(local, 3, 0), R.id.mFailReasonTV));
        Map<?, ?> hypertension = backend.store.offlineRecords.get("gxy").get(0);
        assertEquals("10002", hypertension.get("personalid"));
        // The blood pressure is compared as a Double, the type the store holds it as.
        assertEquals(146.0, hypertension.get("pressureH"));
        // Photo entries are server URLs under nbphs-mb/, not local file paths.
        assertTrue(((List<?>) hypertension.get("photos")).get(1).toString().startsWith(backend.url() + "nbphs-mb/"));
        assertEquals("氨氯地平片", ((Map<?, ?>) ((List<?>) hypertension.get("pharmacyList")).get(0)).get("drugName"));
        assertEquals("10003", backend.store.offlineRecords.get("jktj").get(0).get("personalid"));
        assertEquals(null, backend.store.offlineRecords.get("tnb"));
        // Four pictures arrive in this first upload; the count is still 4 at the end, so the
        // re-uploads sent no picture again.
        assertEquals(4, backend.store.offlinePictures.size());

        // 服务器仍不认：这条再上传一次就停，不反复重传
        ShadowToast.reset();
        // With the resident still missing, re-upload fails once more and the counts stay the same.
        local.findViewById(R.id.mReUploadTV).performClick();
        OfflineKit.awaitToast("所有数据已上传完毕");
        assertEquals("全部(3) 未上传 已上传(2) 上传失败(1)", tabs(local));

        // Putting the resident back lets the next re-upload succeed; the record then shows up
        // under tnb on the server.
        residents.add(chen);
        ShadowToast.reset();
        local.findViewById(R.id.mReUploadTV).performClick();
        OfflineKit.awaitToast("所有数据已上传完毕");
        assertEquals("全部(3) 未上传 已上传(3) 上传失败", tabs(local));
        assertEquals("10005", backend.store.offlineRecords.get("tnb").get(0).get("personalid"));
        assertEquals(4, backend.store.offlinePictures.size());
    }

    /**
     * Joins the titles of the four tabs with single spaces so they can be compared in one line.
     */
    private static String tabs(LocaleDataActivity local) {
        SlidingTabLayout tabs = local.findViewById(R.id.mTabLayout);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            titles.append(i == 0 ? "" : " ").append(tabs.getTitleView(i).getText());
        }
        return titles.toString();
    }
}
