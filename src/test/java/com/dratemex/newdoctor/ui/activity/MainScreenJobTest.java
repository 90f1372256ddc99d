/*
 * Logs in and opens the main screen before each test. The first test lays out the home catalogue
 * and checks that it has eight entries. The sixth entry opens an H5 page titled "高血压" at the local
 * server, and the hypertension entry opens OtherUrl with the doctor id used twice. The second test
 * selects the residents tab and waits for the counts that come from the server.
 */
package com.dratemex.newdoctor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.ui.LoggedIn;

import backend.SampleBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main screen after login: the home catalogue, the residents tab. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobTest {

    private MainActivity main;

    @Before
    public void logIn() throws Exception {
        LoggedIn.backend();
        main = LoggedIn.mainScreen();
    }

    @Test
    public void homeCatalogueListsItsEntriesAndOpensTheirPages() throws Exception {
        RecyclerView catalogue = (RecyclerView) main.findViewById(R.id.mCatalogRecyclerView);
        // A measure with unspecified size followed by a layout makes the RecyclerView bind its
        // rows; without it, findViewHolderForAdapterPosition would find no holder to click.
        catalogue.measure(0, 0);
        catalogue.layout(0, 0, 1080, 1920);
        assertEquals(8, catalogue.getAdapter().getItemCount());
        // Position 5 is the sixth entry in the catalogue.
        catalogue.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.mRootLayout).performClick();
        Intent page = LoggedIn.nextStarted(main);
        assertEquals(H5Activity.class.getName(), page.getComponent().getClassName());
        assertEquals("高血压", page.getStringExtra("title"));
        // The page URL points at the backend running on the local loopback address.
        assertTrue(page.getStringExtra("url").startsWith("http://127.0.0.1:"));

        // 高血压入口：登录医生自己的随访计划
        main.findViewById(R.id.mGLY).performClick();
        // The doctor id appears twice: as the first parameter, and again as o2oDoctorId inside the
        // embedded URL.
        assertEquals(BaseConstant.OtherUrl + SampleBackend.DOCTOR_ID + "&busType=3&url=/ncdms-biz-web/grassrootsApp/hbpApp/JumpToHbpPlanList.html?o2oDoctorId="
                + SampleBackend.DOCTOR_ID, LoggedIn.nextStarted(main).getStringExtra("url"));
    }

    @Test
    public void residentsTabShowsTheDoctorsResidentsFromTheServer() throws Exception {
        main.findViewById(R.id.mPatientRB).performClick();
        // Waits for the total of 5 first, so that the elderly count of 2 checked next comes from
        // the same load.
        LoggedIn.await("the residents", () -> "5".equals(LoggedIn.text(main, R.id.mJuminAllNumTV)));
        assertEquals("2", LoggedIn.text(main, R.id.mJuminLaoNianRenNumTV));
    }
}
