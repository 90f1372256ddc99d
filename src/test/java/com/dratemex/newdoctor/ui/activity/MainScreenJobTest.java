package com.dratemex.newdoctor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.util.ConfigUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import backend.SampleBackend;

/** The main screen after login: the home catalogue, the residents tab, the "me" tab. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobTest {

    private MainActivity main;

    @Before
    public void logIn() throws Exception {
        SampleBackend.start();
        ConfigUtil.getInstance().clearAll();
        H5Activity page = LoginJobTest.loginPage();
        LoginJobTest.bridge(page).login(SampleBackend.PHONE, "1", SampleBackend.DOCTOR_ID);
        Intent intent = LoginJobTest.waitForStartedActivity(page);
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void homeCatalogueListsItsEntriesAndOpensTheirPages() throws Exception {
        RecyclerView catalogue = (RecyclerView) main.findViewById(R.id.mCatalogRecyclerView);
        catalogue.measure(0, 0);
        catalogue.layout(0, 0, 1080, 1920);
        assertEquals(8, catalogue.getAdapter().getItemCount());
        catalogue.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.mRootLayout).performClick();
        Intent page = LoginJobTest.waitForStartedActivity(main);
        assertEquals(H5Activity.class.getName(), page.getComponent().getClassName());
        assertEquals("高血压", page.getStringExtra("title"));
        assertTrue(page.getStringExtra("url").startsWith("http://127.0.0.1:"));
    }

    @Test
    public void residentsTabShowsTheDoctorsResidentsFromTheServer() throws Exception {
        main.findViewById(R.id.mPatientRB).performClick();
        TextView all = (TextView) main.findViewById(R.id.mJuminAllNumTV);
        for (int i = 0; i < 200 && !"5".equals(all.getText().toString()); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("5", all.getText().toString());
        assertEquals("2", ((TextView) main.findViewById(R.id.mJuminLaoNianRenNumTV)).getText().toString());
    }

    @Test
    public void meTabShowsTheDoctorsNameAndDetails() throws Exception {
        main.findViewById(R.id.mMeRB).performClick();
        View me = main.getSupportFragmentManager().getFragments().get(2).getView();
        TextView name = (TextView) me.findViewById(R.id.mNameTV);
        for (int i = 0; i < 200 && !"王建国".equals(name.getText().toString()); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("王建国", name.getText().toString());
        assertEquals("青禾社区卫生服务中心", ((TextView) me.findViewById(R.id.mHospitalNameTV)).getText().toString());
    }
}
