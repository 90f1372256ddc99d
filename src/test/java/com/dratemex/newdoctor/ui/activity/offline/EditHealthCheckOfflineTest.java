/*
 * Checks that a health check saved offline reopens from 本地记录 showing its stored values, and that
 * saving it again updates the same record. The test saves one through OfflineKit and then changes
 * the stored row directly in greenDAO. It opens the row from tab 0, checks the form fields and
 * adapter selections, edits the weight and saves. Finally it reads the database afresh. tearDown
 * restores the RxJava scheduler that OfflineKit.start replaced.
 */
package com.dratemex.newdoctor.ui.activity.offline;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.entity.db.HealthOfflineCheckEntity;
import com.dratemex.newdoctor.entity.db.OfflineEntity;
import com.dratemex.newdoctor.ui.LoggedIn;
import com.dratemex.newdoctor.ui.adapter.HealthCheckSelectAdapter;
import com.dratemex.newdoctor.ui.adapter.HealthCheckSymptomAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;

/** A saved health check reopened from the local records with its values, changed and saved again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class EditHealthCheckOfflineTest {

    @After
    public void tearDown() {
        OfflineKit.stop();
    }

    @Test
    public void savedHealthCheckOpensWithItsValuesAndKeepsTheChanges() throws Exception {
        OfflineKit.start();
        OffLineMainActivity offline = OfflineKit.openFromHome();
        OfflineKit.updateOfflineData(offline);
        OfflineKit.saveHealthCheck(offline, "张伟");
        // 心血管疾病选的是“其他”(DM213-03_10)：“未发现”(DM213-03_1)不跟着选上
        HealthOfflineCheckEntity stored = BaseApp.mApp.getDaoSession().getHealthOfflineCheckEntityDao().loadAll().get(0);
        stored.setCvdSd("DM213-03_10");
        BaseApp.mApp.getDaoSession().getHealthOfflineCheckEntityDao().update(stored);

        LocaleDataActivity local = OfflineKit.openLocalRecords(offline);
        EditHealthOffLineCheckActivity edit = OfflineKit.openRecord(local, 0, 0, EditHealthOffLineCheckActivity.class);
        assertEquals("张伟(330201196807250013)", LoggedIn.text(edit, R.id.mUserNameTV));
        assertEquals("170.0", ((EditText) edit.findViewById(R.id.mHeightET)).getText().toString());
        assertEquals("70.0", ((EditText) edit.findViewById(R.id.mWeightET)).getText().toString());
        RecyclerView symptoms = edit.findViewById(R.id.mSymptomRView);
        // The symptom and lips adapters report their selection as codes, here the options that
        // fillHealthCheck chose.
        assertEquals("DM100-01_0", ((HealthCheckSymptomAdapter) symptoms.getAdapter()).getSymptom());
        RecyclerView lips = edit.findViewById(R.id.mLipsRV);
        assertEquals("DM100-10_1", ((HealthCheckSelectAdapter) lips.getAdapter()).getCheck());

        OfflineKit.type(edit, R.id.mWeightET, "68.5");
        OfflineKit.titleAction(edit);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Clearing the session drops greenDAO's cached entities, so the loads below read the rows
        // as they were saved.
        BaseApp.mApp.getDaoSession().clear();
        List<OfflineEntity> records = BaseApp.mApp.getDaoSession().getOfflineEntityDao().loadAll();
        // There is still only one record, so saving the edit changed it rather than adding a
        // second one.
        assertEquals(1, records.size());
        HealthOfflineCheckEntity changed = BaseApp.mApp.getDaoSession().getHealthOfflineCheckEntityDao().load(records.get(0).getOtherId());
        assertEquals(68.5f, changed.getWeight(), 0f);
        assertEquals(170f, changed.getHeight(), 0f);
        // The cvdSd value set by hand above survives the edited save.
        assertEquals("DM213-03_10", changed.getCvdSd());
        assertEquals("10002", changed.getPersonalid());
        // Status 0 means the record is still not uploaded.
        assertEquals(0, records.get(0).getStatus());
    }
}
