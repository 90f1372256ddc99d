/*
 * Checks the four tabs of 本地记录 as records are added, deleted, uploaded and cleared. Two follow-ups
 * are saved through OfflineKit. The tab titles, joined by tabs, show a count only for tabs that
 * have records. Rows are read from each tab with OfflineKit.localRow.
 */
package com.dratemex.newdoctor.ui.activity.offline;

import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.R;

import com.dratemex.newdoctor.ui.LoggedIn;
import com.flyco.tablayout.SlidingTabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** 本地记录: its four tabs (全部, 未上传, 已上传, 上传失败) list the offline records in their state. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class LocalRecordsTest {

    @After
    public void tearDown() {
        OfflineKit.stop();
    }

    @Test
    public void tabsListTheRecordsByTheirState() throws Exception {
        OfflineKit.start();
        OffLineMainActivity offline = OfflineKit.openFromHome();
        OfflineKit.updateOfflineData(offline);
        OfflineKit.saveFollowUp(offline, 0, "张伟");
        OfflineKit.saveFollowUp(offline, 1, "陈国强");

        LocaleDataActivity local = OfflineKit.openLocalRecords(offline);
        assertEquals("全部(2) 未上传(2) 已上传 上传失败", tabs(local));
        // The newest record, 陈国强, heads 全部.
        assertEquals("陈国强", LoggedIn.text(OfflineKit.localRow(local, 0, 0), R.id.mNameTV));
        assertEquals("张伟", LoggedIn.text(OfflineKit.localRow(local, 1, 1), R.id.mNameTV));

        // Clicking a row's edit area marks it for mDelTV, and deleting leaves only 张伟.
        OfflineKit.localRow(local, 1, 1).findViewById(R.id.mEditLayout).performClick();
        local.findViewById(R.id.mDelTV).performClick();
        assertEquals("全部(1) 未上传(1) 已上传 上传失败", tabs(local));
        assertEquals("张伟", LoggedIn.text(OfflineKit.localRow(local, 0, 0), R.id.mNameTV));

        // Uploading moves the remaining record from 未上传 to 已上传.
        local.findViewById(R.id.mSingleUploadTV).performClick();
        OfflineKit.awaitToast("所有数据已上传完毕");
        assertEquals("全部(1) 未上传 已上传(1) 上传失败", tabs(local));
        assertEquals(0, OfflineKit.localList(local, 1).getAdapter().getItemCount());
        OfflineKit.localRow(local, 2, 0).findViewById(R.id.mMainLayout).performClick();
        // An uploaded record cannot be opened.
        assertEquals("该数据已上传，无法查看", ShadowToast.getTextOfLatestToast());

        // Clearing empties every tab, so none of the titles carries a count.
        local.findViewById(R.id.mClearTV).performClick();
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("全部 未上传 已上传 上传失败", tabs(local));
        assertEquals(0, OfflineKit.localList(local, 0).getAdapter().getItemCount());
    }

    /**
     * Joins the titles of the first four tabs with single spaces.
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
