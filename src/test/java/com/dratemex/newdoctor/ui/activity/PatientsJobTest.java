/*
 * Logs in through the login page's bridge, then works the patient screens against the sample
 * backend's store. The first test waits for the resident and family-doctor totals on the patient
 * tab, then opens one group's list and fetches its page to check which residents it names. The
 * second test seeds doctors and friend requests, accepts one request, refuses another through its
 * detail screen, and applies to a third doctor through the page bridge. Each step is checked both
 * in the list's status text and in the store's request status. A fresh list then shows the new
 * request on top.
 */
package com.dratemex.newdoctor.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import backend.Backend;
import backend.Store;

import static backend.SampleBackend.DOCTOR_ID;
import static com.dratemex.newdoctor.ui.LoggedIn.await;
import static com.dratemex.newdoctor.ui.LoggedIn.bridge;
import static com.dratemex.newdoctor.ui.LoggedIn.open;
import static com.dratemex.newdoctor.ui.LoggedIn.text;
import static com.dratemex.newdoctor.ui.activity.PatientsKit.loggedIn;
import static com.dratemex.newdoctor.ui.activity.PatientsKit.next;
import static com.dratemex.newdoctor.ui.activity.PatientsKit.row;
import static com.dratemex.newdoctor.ui.activity.PatientsKit.rows;
import static com.dratemex.newdoctor.util.webview.PageHost.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 患者：管理居民的人数和分组名单；新的朋友：申请列出，接受、拒绝，申请加好友，列表随之变化。 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class PatientsJobTest {

    @Test
    public void thePatientTabCountsTheResidentsAndOpensTheListOfAGroup() throws Exception {
        // Logs in first, so the main screen opens as the logged-in doctor.
        loggedIn();
        final MainActivity main = open(MainActivity.class, new Intent(BaseApp.mApp, MainActivity.class));
        main.findViewById(R.id.mPatientRB).performClick();
        // Both totals are awaited together, so that every count asserted below comes from a
        // finished load.
        await(() -> "5".equals(text(main, R.id.mJuminAllNumTV)) && "4".equals(text(main, R.id.mJiayiAllNumTV)));
        assertEquals("2", text(main, R.id.mJuminLaoNianRenNumTV));
        assertEquals("3", text(main, R.id.mJuminManBingNumTV));
        assertEquals("慢病服务包", text(main, R.id.mJiayiBTV));

        main.findViewById(R.id.mJuminLaoNianRenNumLayout).performClick();
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), list.getComponent().getClassName());
        // Fetches the group's page straight from the server at the URL the screen was started
        // with.
        String residents = PatientsKit.get(list.getStringExtra("url"));
        // The group's page names the two residents expected in that group and not the one outside
        // it.
        assertTrue(residents.contains("李秀英") && residents.contains("陈国强"));
        assertFalse(residents.contains("张伟"));
    }

    @Test
    public void friendRequestsAreAcceptedRefusedAndAppliedFor() throws Exception {
        Backend backend = loggedIn();
        final List<Store.FriendRequest> requests = backend.store.friendRequests;
        // Three other doctors are added, but only the first two send requests; the third is the
        // one applied to later.
        backend.store.put(new Store.Doctor("80028501", "13800000002", "123456", "李明")).hospitalName = "东湖社区卫生服务中心";
        backend.store.put(new Store.Doctor("80028502", "13800000003", "123456", "赵丽"));
        backend.store.put(new Store.Doctor("80028503", "13800000004", "123456", "孙强"));
        requests.add(new Store.FriendRequest("1", "80028501", DOCTOR_ID, "我是李明"));
        requests.add(new Store.FriendRequest("2", "80028502", DOCTOR_ID, "我是赵丽"));
        H5Activity page = open(BaseConstant.BaseUrl + "friendRelation/friendRelationList.html");

        bridge(page).jumpNewFriendActivity();
        final NewFriendActivity friends = next(page, NewFriendActivity.class);
        final ListView list = friends.findViewById(R.id.lv_new_friends);
        // The list shows the later request first: row 0 is request "2" and row 1 is request "1".
        await(() -> rows(list) == 2);
        assertEquals("赵丽", text(row(list, 0), R.id.tv_request_name));
        View li = row(list, 1);
        assertEquals("我是李明", text(li, R.id.tv_request_reason));
        // The handle button on request "1" accepts it; the store then records that request's
        // status as "2".
        li.findViewById(R.id.ib_handle).performClick();
        await(() -> "已添加".equals(text(row(list, 1), R.id.tv_status)));
        assertEquals("2", requests.get(0).status);

        // Tapping a row opens its request's detail screen for a result.
        row(list, 0).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(friends).getNextStartedActivityForResult();
        final FriendApplyActivity apply = open(FriendApplyActivity.class, asked.intent);
        assertEquals("赵丽", text(apply, R.id.friend_name));
        apply.findViewById(R.id.friend_reject).performClick();
        await(apply::isFinishing);
        // The list reloads on RESULT_OK even with no data, which is how the refusal shows up in
        // it; the store records status "1".
        shadowOf(friends).receiveResult(asked.intent, Activity.RESULT_OK, null);
        await(() -> "已拒绝".equals(text(row(list, 0), R.id.tv_status)));
        assertEquals("1", requests.get(1).status);

        // The bridge applies to the third doctor, and the apply screen shows that doctor's name.
        bridge(page).jumpNewFriendApplyActivity("80028503", "孙强");
        final NewFriendApplyActivity applyFor = next(page, NewFriendApplyActivity.class);
        assertEquals("孙强", text(applyFor, R.id.friend_name));
        ((EditText) applyFor.findViewById(R.id.message_content)).setText("我是王建国");
        applyFor.findViewById(R.id.Next_step).performClick();
        await(applyFor::isFinishing);
        // The sent application is added as the store's third request, addressed to the third
        // doctor and carrying the typed reason.
        Store.FriendRequest sent = requests.get(2);
        assertEquals("80028503", sent.receiver);
        assertEquals("我是王建国", sent.reason);

        // A newly opened list loads all three requests, with the pending application on top.
        final NewFriendActivity again = open(NewFriendActivity.class, new Intent(BaseApp.mApp, NewFriendActivity.class));
        final ListView updated = again.findViewById(R.id.lv_new_friends);
        await(() -> rows(updated) == 3);
        assertEquals("孙强", text(row(updated, 0), R.id.tv_request_name));
        assertEquals("等待接受", text(row(updated, 0), R.id.tv_status));
    }
}
