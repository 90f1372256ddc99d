/*
 * Tests the follow-up screens against an in-memory backend. Each test fills the store's patients
 * with follow-up entries, opens a screen through LoggedIn.open and waits with await until the list
 * or notes show what the store holds. Entries given a done date count as past follow-ups and the
 * rest as open ones. The entry whose third field is "1" is the plan that the notes screen refuses
 * to follow up. The notes helper reaches a patient's notes the way the type screen opens them, and
 * the more helper digs the paging footer out of the list's adapter.
 */
package com.dratemex.newdoctor.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.ui.LoggedIn;
import com.dratemex.newdoctor.view.XListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.Store;

import java.lang.reflect.Field;

import static com.dratemex.newdoctor.ui.LoggedIn.await;
import static com.dratemex.newdoctor.ui.LoggedIn.find;
import static com.dratemex.newdoctor.ui.LoggedIn.open;
import static com.dratemex.newdoctor.ui.LoggedIn.text;
import static com.dratemex.newdoctor.ui.activity.PatientsKit.loggedIn;
import static com.dratemex.newdoctor.ui.activity.PatientsKit.next;
import static com.dratemex.newdoctor.ui.activity.PatientsKit.row;
import static com.dratemex.newdoctor.ui.activity.PatientsKit.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** 随访的日期：上次随访、本次计划，最近的在前；计划未转任务不能随访，没有待随访的显示暂无。随访患者按姓名查找，每次加载十个。 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class FollowUpRulesTest {

    @Test
    public void followUpDates() throws Exception {
        // loggedIn returns the backend with the session already set up, so the store can be filled
        // before any screen asks for it.
        Backend backend = loggedIn();
        Store.Patient zhang = backend.store.patient("10002");
        zhang.followUps.add(done(new Store.FollowUp("t0", "hbp", "2", "高血压随访", "2025-03-01"), "2025-03-02"));
        zhang.followUps.add(done(new Store.FollowUp("t00", "hbp", "2", "高血压随访", "2025-04-01"), "2025-04-05"));
        zhang.followUps.add(new Store.FollowUp("t1", "hbp", "2", "高血压随访", "2025-06-10"));
        Store.Patient chen = backend.store.patient("10005");
        chen.followUps.add(new Store.FollowUp("t2", "hbp", "2", "高血压随访", "2025-08-01"));
        chen.followUps.add(new Store.FollowUp("p1", "hbp", "1", "高血压随访", "2025-05-20"));

        // Only chen and zhang have open entries, so the list has two rows. Chen comes first
        // because his plan, 2025-05-20, is earlier than zhang's 2025-06-10. Zhang's last time is
        // the later of his two done dates: 2025-04-05 rather than 2025-03-02. Chen has nothing
        // done, hence 无.
        HyperSuiFangPatientActivity due = open(HyperSuiFangPatientActivity.class, new Intent(BaseApp.mApp, HyperSuiFangPatientActivity.class));
        final ListView list = due.findViewById(R.id.pf_flutPatientListView);
        await(() -> rows(list) == 2);
        assertEquals("陈国强", text(row(list, 0), R.id.sf_paitentName));
        // Chen's plan shows p1's 2025-05-20 rather than t2's 2025-08-01, which is the earlier of
        // his two open entries.
        assertEquals("2025-05-20", text(row(list, 0), R.id.sf_thisplan));
        assertEquals("无", text(row(list, 0), R.id.sf_lasttime));
        assertEquals("张伟", text(row(list, 1), R.id.sf_paitentName));
        assertEquals("2025-06-10", text(row(list, 1), R.id.sf_thisplan));
        assertEquals("2025-04-05", text(row(list, 1), R.id.sf_lasttime));

        // a plan not yet turned into a task cannot be followed up
        final HyperFlupNoteListActivity chenNotes = notes("10005", R.id.rl_hbp, HyperFlupNoteListActivity.class);
        // The notes screen loads asynchronously, so waiting for p1's date makes sure the plan is
        // on screen before the click is tried.
        await(() -> "2025-05-20".equals(text(chenNotes, R.id.tvmb_plantime)));
        chenNotes.findViewById(R.id.ll_hyper).performClick();
        assertEquals("计划还没有转成任务，无法随访", ShadowToast.getTextOfLatestToast());
        // The refusal is only a toast; no screen is started.
        assertNull(shadowOf(chenNotes).getNextStartedActivity());

        // an archive photo's upload stopped with 取消 goes no further
        BaseConstant.mbType = "1";
        try {
            final String before = chen.photo;
            chenNotes.photograph();
            LoggedIn.camera(chenNotes, LoggedIn.photo(640, 480, false));
            // Confirming the photo dialog starts the upload, and the await holds until the store's
            // photo reference for chen is replaced.
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            await(() -> chen.photo != before);
            // The stop message comes after the store changes, so a short sleep lets that step
            // finish and idling the main looper delivers its toast before it is read.
            Thread.sleep(300);
            ShadowLooper.idleMainLooper();
            assertEquals("已停止上传", ShadowToast.getTextOfLatestToast());
        } finally {
            BaseConstant.mbType = "0";
        }

        // nothing open: none shown, nothing to follow up
        final HyperFlupNoteListActivity liNotes = notes("10001", R.id.rl_hbp, HyperFlupNoteListActivity.class);
        await(() -> liNotes.findViewById(R.id.tvmb_plantime).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, liNotes.findViewById(R.id.tvmb_shnull).getVisibility());
        assertFalse(liNotes.findViewById(R.id.ll_hyper).isEnabled());
        final GlyFlupNoteListActivity liGly = notes("10001", R.id.rl_gly, GlyFlupNoteListActivity.class);
        await(() -> liGly.findViewById(R.id.tvmb_plantime).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, liGly.findViewById(R.id.tvmb_shnull).getVisibility());
        assertFalse(liGly.findViewById(R.id.ll_hyper).isEnabled());
    }

    @Test
    public void thePatientsDueAreFoundByNameAndLoadedTenAtATime() throws Exception {
        Backend backend = loggedIn();
        // Patients added to this doctor become due through their open entries, alongside zhang's.
        Store.Doctor doctor = backend.store.doctor("80028422");
        backend.store.patient("10002").followUps.add(new Store.FollowUp("t1", "hbp", "2", "高血压随访", "2025-06-30"));
        for (int i = 1; i <= 11; i++) {
            // Ids run from 20001 to 20011 and the ID numbers end in 1001 to 1011 (i = 1 gives
            // 330201196001011001). The plans fall on 2025-06-01 through 2025-06-11.
            Store.Patient patient = new Store.Patient(String.valueOf(20000 + i), "患者" + i, "33020119600101" + (1000 + i), "男", "1960-01-01");
            patient.followUps.add(new Store.FollowUp("s" + i, "hbp", "2", "高血压随访", String.format("2025-06-%02d", i)));
            doctor.patients.add(patient);
        }

        HyperSuiFangPatientActivity due = open(HyperSuiFangPatientActivity.class, new Intent(BaseApp.mApp, HyperSuiFangPatientActivity.class));
        final ListView list = due.findViewById(R.id.pf_flutPatientListView);
        // Twelve patients are due, but the first load stops at ten, which are the June 1 to June
        // 10 plans.
        await(() -> rows(list) == 10);
        final TextView more = more(list);
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        // The second page brings the remaining two. Zhang's 2025-06-30 is the latest plan, so he
        // lands last, at index 11.
        await(() -> rows(list) == 12);
        assertEquals("张伟", text(row(list, 11), R.id.sf_paitentName));
        more.performClick();
        // Once all twelve are loaded, a further click only changes the footer text and adds no
        // rows.
        await(() -> "没有更多了".equals(more.getText().toString()));
        assertEquals(12, rows(list));

        due.findViewById(R.id.im_search).performClick();
        AlertDialog search = ShadowAlertDialog.getLatestAlertDialog();
        // The search dialog's EditText takes the name fragment, and only one due patient's name
        // contains 张.
        find(search.getWindow().getDecorView(), EditText.class).setText("张");
        search.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> rows(list) == 1);
        assertEquals("张伟", text(row(list, 0), R.id.sf_paitentName));

        // 下拉刷新又是全部的随访患者
        Field refresh = HyperSuiFangPatientActivity.class.getDeclaredField("ScrollRefresh");
        refresh.setAccessible(true);
        ((XListView.IXListViewListener) refresh.get(due)).onRefresh();
        await(() -> rows(list) == 10);
    }

    /**
     * Sets the done date and returns the same entry so it can be added inline.
     */
    private static Store.FollowUp done(Store.FollowUp task, String on) {
        task.doneOn = on;
        return task;
    }

    /** A patient's follow-up notes, as the follow-up types open them for him. */
    private static <T extends android.app.Activity> T notes(String patientId, int type, Class<T> screen) {
        // These are the extras the type screen expects; the patient id goes in both userPatientId
        // and customer_main_id.
        SuiFangTypeActivity types = open(SuiFangTypeActivity.class, new Intent(BaseApp.mApp, SuiFangTypeActivity.class)
                .putExtra("suifang_tag", "1").putExtra("type", "2").putExtra("userPatientId", patientId)
                .putExtra("customer_main_id", patientId));
        // type is the view id of the follow-up kind to click, and next returns the activity of
        // class screen that the click started.
        types.findViewById(type).performClick();
        return next(types, screen);
    }

    /** The list's "查看更多" footer. */
    private static TextView more(ListView list) {
        // The adapter wraps the list's rows with headers and footers, so its last position is the
        // footer view; the footer's first child is the text it shows.
        HeaderViewListAdapter adapter = (HeaderViewListAdapter) list.getAdapter();
        return (TextView) ((ViewGroup) adapter.getView(adapter.getCount() - 1, null, list)).getChildAt(0);
    }
}
