/*
 * Walks the follow-up job through the screens in the order a doctor reaches them. The first test
 * runs from a server page's bridge call to the follow-up types, then into the hypertension due
 * list, the photo check and the note page, whose URL must carry the doctor, task and patient. The
 * second test starts from the types screen opened for one patient and checks the next plan dates,
 * the add-plan page and that each follow-up action passes on its own task id. The photo screen
 * itself is never run; the note screens are opened by hand from the intent it was given. open is
 * overloaded: a URL goes to the page host, and a class plus an intent goes to the plain opener.
 */
package com.dratemex.newdoctor.ui.activity;

import android.content.Intent;
import android.widget.ListView;

import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.model.GLYSuiFangPatient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;
import backend.Store;

import static com.dratemex.newdoctor.ui.LoggedIn.await;
import static com.dratemex.newdoctor.ui.LoggedIn.bridge;
import static com.dratemex.newdoctor.ui.LoggedIn.open;
import static com.dratemex.newdoctor.ui.LoggedIn.text;
import static com.dratemex.newdoctor.ui.activity.PatientsKit.loggedIn;
import static com.dratemex.newdoctor.ui.activity.PatientsKit.next;
import static com.dratemex.newdoctor.ui.activity.PatientsKit.row;
import static com.dratemex.newdoctor.ui.activity.PatientsKit.rows;
import static com.dratemex.newdoctor.util.webview.PageHost.open;
import static com.dratemex.newdoctor.util.webview.PageHost.webView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 随访：随访类型；高血压随访患者，拍照认证后写随访记录；患者的下次随访、添加计划；糖尿病随访；产后、新生儿随访。 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class FollowUpsJobTest {

    @Test
    public void thePatientsDueAreListedAndOneIsFollowedUp() throws Exception {
        Backend backend = loggedIn();
        // 10005's task, due 2025-06-03, sorts before 10002's, due 2025-06-10, which is why rows 0
        // and 1 read as asserted below.
        backend.store.patient("10002").followUps.add(new Store.FollowUp("t1", "hbp", "2", "高血压随访", "2025-06-10"));
        backend.store.patient("10005").followUps.add(new Store.FollowUp("t2", "hbp", "2", "高血压随访", "2025-06-03"));
        H5Activity page = open(BaseConstant.BaseUrl + "hbpApp/JumpToHbpPlanList.html");

        // bridge() returns the page's JavaScript interface, and calling it here stands for the
        // page's own call.
        bridge(page).jumpToSuiFangPatient();
        SuiFangTypeActivity types = next(page, SuiFangTypeActivity.class);
        types.findViewById(R.id.rl_hbp).performClick();
        final HyperSuiFangPatientActivity due = next(types, HyperSuiFangPatientActivity.class);
        final ListView list = due.findViewById(R.id.pf_flutPatientListView);
        await(() -> rows(list) == 2);
        assertEquals("陈国强", text(row(list, 0), R.id.sf_paitentName));
        assertEquals("张伟", text(row(list, 1), R.id.sf_paitentName));
        assertEquals("2025-06-10", text(row(list, 1), R.id.sf_thisplan));

        // Clicking a patient does not open the note directly; it starts the photo check, carrying
        // the task id and isjumpToSuifang "1".
        list.performItemClick(row(list, 1), 2, 0);
        // peek leaves the intent queued so that the get call below can take it.
        await(() -> shadowOf(due).peekNextStartedActivity() != null);
        Intent photo = shadowOf(due).getNextStartedActivity();
        assertEquals(PhotoauthenticationActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals("t1", photo.getStringExtra("task_id"));
        assertEquals("1", photo.getStringExtra("isjumpToSuifang"));

        // the photo checked, the photo screen opens the follow-up note with what it was given
        HypertensionFlupNoteActivity note = open(HypertensionFlupNoteActivity.class, new Intent(photo)
                .setClass(BaseApp.mApp, HypertensionFlupNoteActivity.class)
                .putExtra("urlPtient", "").putExtra("urlDoctor", "").putExtra("MaxConfidence", ""));
        // The note gets the photo screen's extras with empty photo results; its URL must carry
        // doctor 80028422, task t1 and patient 10002, and offPhoto must be left at "1".
        String url = shadowOf(webView(note)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(BaseConstant.BaseUrl + "HbpPatient/jumpToHbpFlupNote.html?doctorId=80028422&task_id=t1"));
        assertTrue(url, url.contains("customer_main_id=10002"));
        assertEquals("1", BaseConstant.offPhoto);

        // The postpartum and newborn rows open the same screen and differ only in the backend
        // action it loads for the doctor's userId.
        types.findViewById(R.id.rl_gly).performClick();
        next(types, GlySuiFangPatientActivity.class);
        types.findViewById(R.id.rl_chanfu).performClick();
        assertEquals(backend.url() + "lifecycle-web/http/config/appmcwomannewborn/loadMcWomanPostPartum.action?userId=80028422",
                shadowOf(webView(next(types, ChanFuOrXinShengErActivity.class))).getLastLoadedUrl());
        types.findViewById(R.id.rl_xinshenger).performClick();
        assertEquals(backend.url() + "lifecycle-web/http/config/appmcwomannewborn/loadMcNewBorn.action?userId=80028422",
                shadowOf(webView(next(types, ChanFuOrXinShengErActivity.class))).getLastLoadedUrl());
    }

    @Test
    public void aPatientsNextFollowUpsAreShownPlannedAndOpened() throws Exception {
        Backend backend = loggedIn();
        // Patient 10002 holds one hypertension task and one diabetes task, so each note list must
        // show its own date and hand on its own id.
        backend.store.patient("10002").followUps.add(new Store.FollowUp("t3", "hbp", "2", "高血压随访", "2025-07-01"));
        backend.store.patient("10002").followUps.add(new Store.FollowUp("g1", "gly", "2", "糖尿病随访", "2025-07-15"));
        // as the resident's records open the follow-up types for him
        SuiFangTypeActivity types = open(SuiFangTypeActivity.class, new Intent(BaseApp.mApp, SuiFangTypeActivity.class)
                .putExtra("suifang_tag", "1").putExtra("type", "2").putExtra("mark", "0")
                .putExtra("userPatientId", "10002").putExtra("customer_main_id", "10002"));

        types.findViewById(R.id.rl_hbp).performClick();
        final HyperFlupNoteListActivity hbp = next(types, HyperFlupNoteListActivity.class);
        await(() -> "2025-07-01".equals(text(hbp, R.id.tvmb_plantime)));
        // Adding a plan opens a page for this patient and doctor.
        hbp.findViewById(R.id.ll_addplan).performClick();
        assertEquals(BaseConstant.BaseUrl + "HbpPatient/jumpToHbpPlan.html?customerMainId=10002&doctorId=80028422",
                shadowOf(webView(next(hbp, AddHBPPlanActivity.class))).getLastLoadedUrl());
        // On a task, the follow-up action starts a screen carrying that task's id, t3.
        hbp.findViewById(R.id.ll_hyper).performClick();
        await(() -> shadowOf(hbp).peekNextStartedActivity() != null);
        assertEquals("t3", shadowOf(hbp).getNextStartedActivity().getStringExtra("task_id"));

        types.findViewById(R.id.rl_gly).performClick();
        final GlyFlupNoteListActivity gly = next(types, GlyFlupNoteListActivity.class);
        assertEquals("糖尿病随访", text(gly, R.id.hfn_title));
        await(() -> "2025-07-15".equals(text(gly, R.id.tvmb_plantime)));
        gly.findViewById(R.id.ll_hyper).performClick();
        await(() -> shadowOf(gly).peekNextStartedActivity() != null);
        // The diabetes action passes its task inside a serialized GLYSuiFangPatient under
        // gly_info, not as a task_id extra.
        Intent photo = shadowOf(gly).getNextStartedActivity();
        assertEquals(PhotoauthenticationActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals("g1", ((GLYSuiFangPatient) photo.getSerializableExtra("gly_info")).getTaskid());

        GlycuresisNoteActivity note = open(GlycuresisNoteActivity.class, new Intent(photo)
                .setClass(BaseApp.mApp, GlycuresisNoteActivity.class)
                .putExtra("urlPtient", "").putExtra("urlDoctor", "").putExtra("MaxConfidence", ""));
        String url = shadowOf(webView(note)).getLastLoadedUrl();
        // The diabetes note URL names the task taskId, where the hypertension one uses task_id.
        assertTrue(url, url.startsWith(BaseConstant.BaseUrl + "Gly/jumpToTnbFlupNote.action?doctorId=80028422&taskId=g1"));
    }
}
