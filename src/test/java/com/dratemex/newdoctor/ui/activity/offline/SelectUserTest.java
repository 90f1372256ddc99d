/*
 * Checks resident selection for the hypertension follow-up: paging the list, searching by name and
 * returning the choice to the form. Eleven hypertension-followed patients are added to the sample
 * doctor in the backend store before the offline data is updated, so they are part of the local
 * database. The selection screen shows a first page, loads more on pull-up, then narrows to one
 * match and sends it back to the form.
 */
package com.dratemex.newdoctor.ui.activity.offline;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.ui.LoggedIn;

import backend.Backend;
import backend.SampleBackend;
import backend.Store;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/** 选择人员: the residents of the local database a follow-up may be for, a page at a time, searched by name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class SelectUserTest {

    @After
    public void tearDown() {
        OfflineKit.stop();
    }

    @Test
    public void hypertensionResidentIsChosenAfterLoadingMoreAndSearching() throws Exception {
        // The backend must be started, and its store filled, before the home screen and the data
        // update run, or the added patients would not reach the local database.
        Backend backend = OfflineKit.start();
        Store.Doctor doctor = backend.store.doctor(SampleBackend.DOCTOR_ID);
        for (int i = 1; i <= 11; i++) {
            // IDs run from "2001" to "20011", and the format pads i to two digits, so resident 1
            // gets ID card number 330201196001011001.
            Store.Patient patient = new Store.Patient("200" + i, "居民" + i, String.format("3302011960010110%02d", i), "男", "1960-01-01");
            // Sets followGxy so each added patient is one a hypertension follow-up may be for.
            patient.followGxy = true;
            doctor.patients.add(patient);
        }
        OffLineMainActivity offline = OfflineKit.openFromHome();
        OfflineKit.updateOfflineData(offline);
        HypertensionOffLineCheckUpActivity form = OfflineKit.openProject(offline, 0, HypertensionOffLineCheckUpActivity.class);

        form.findViewById(R.id.mSelectUserLayout).performClick();
        SelectUserActivity select = OfflineKit.openForResult(form, SelectUserActivity.class);
        RecyclerView list = select.findViewById(R.id.mRecyclerView);
        // The first load shows a page of 10 rows even though more residents exist.
        assertEquals(10, list.getAdapter().getItemCount());
        OfflineKit.pullUp(select.findViewById(R.id.mSmartRefreshLayout));
        // Thirteen rows after pulling up are the eleven added patients plus residents the sample
        // store already holds.
        assertEquals(13, list.getAdapter().getItemCount());

        ((EditText) select.findViewById(R.id.mContentET)).setText("张");
        select.findViewById(R.id.mSearchBtn).performClick();
        // The search replaces the paged list with the single matching resident.
        assertEquals(1, list.getAdapter().getItemCount());
        OfflineKit.row(list, 0).findViewById(R.id.mRootLayout).performClick();
        OfflineKit.returnResult(form, select);
        // The form shows the chosen resident as name followed by the ID card number in brackets.
        assertEquals("张伟(330201196807250013)", LoggedIn.text(form, R.id.mUserNameTV));
    }
}
