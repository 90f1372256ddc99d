/*
 * Takes the offline health check form through its save checks. With no resident, no symptom, or an
 * empty waistline, saving shows a toast and the form stays open. OfflineKit.fillHealthCheck
 * answers everything else. The saved HealthOfflineCheckEntity and its OfflineEntity, of type 2,
 * are then read back.
 */
package com.dratemex.newdoctor.ui.activity.offline;

import android.widget.EditText;

import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.entity.db.HealthOfflineCheckEntity;
import com.dratemex.newdoctor.entity.db.OfflineEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** 健康体检 offline: its sections filled, a required field left empty refused, then saved as an unuploaded record. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class HealthCheckOfflineTest {

    @After
    public void tearDown() {
        OfflineKit.stop();
    }

    @Test
    public void healthCheckIsSavedOnceItsRequiredFieldsAreFilled() throws Exception {
        OfflineKit.start();
        OffLineMainActivity offline = OfflineKit.openFromHome();
        OfflineKit.updateOfflineData(offline);
        HealthOffLineCheckActivity form = OfflineKit.openProject(offline, 2, HealthOffLineCheckActivity.class);
        OfflineKit.titleAction(form);
        assertEquals("请选择随访人员", ShadowToast.getTextOfLatestToast());
        OfflineKit.chooseResident(form, "张伟");
        OfflineKit.titleAction(form);
        // Once a resident is chosen, the next refusal is for the missing symptom.
        assertEquals("请选择症状", ShadowToast.getTextOfLatestToast());

        OfflineKit.fillHealthCheck(form);
        OfflineKit.type(form, R.id.mHeightET, "170");
        OfflineKit.type(form, R.id.mWeightET, "70");
        ((EditText) form.findViewById(R.id.mWaistlineET)).setText("");
        // The fill had put 1 in the waistline; clearing it shows the field is required.
        OfflineKit.titleAction(form);
        assertEquals("请填写腰围", ShadowToast.getTextOfLatestToast());
        OfflineKit.type(form, R.id.mWaistlineET, "86");
        // A new hospital row brings empty fields. The second fill gives them values, because it
        // only touches empty fields and choices that have no selection.
        form.findViewById(R.id.mAddHospitalTV).performClick();
        OfflineKit.fillHealthCheck(form);
        OfflineKit.titleAction(form);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());

        HealthOfflineCheckEntity saved = BaseApp.mApp.getDaoSession().getHealthOfflineCheckEntityDao().loadAll().get(0);
        assertEquals("10002", saved.getPersonalid());
        assertEquals("DM100-01_0", saved.getMainSymptoms());
        assertEquals(170f, saved.getHeight(), 0f);
        assertEquals(86f, saved.getWaistline(), 0f);
        // The fill chose the protein spinner's second entry, which is stored as "-".
        assertEquals("-", saved.getPro());
        assertEquals("330201001", saved.getCreateorg());
        assertEquals(1, saved.getHospitalList().size());
        // No TCM questionnaire was answered, so none is attached.
        assertNull(saved.getTcmEntity());
        OfflineEntity record = BaseApp.mApp.getDaoSession().getOfflineEntityDao().loadAll().get(0);
        assertEquals(2, record.getType());
        assertEquals(0, record.getStatus());
        assertEquals("张伟", record.getPersonalName());
    }
}
