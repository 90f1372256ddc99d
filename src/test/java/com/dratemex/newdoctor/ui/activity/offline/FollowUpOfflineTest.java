/*
 * Saves a hypertension follow-up and a diabetes follow-up offline, then edits each one from 本地记录.
 * setUp starts OfflineKit, opens 离线 from home and updates the offline data so residents can be
 * chosen; tearDown restores the scheduler. Each test fills its form and is refused while a
 * required item is missing. It then adds two photos, saves, and checks the stored entity and its
 * OfflineEntity. Last, it reopens the record from the 全部 list, changes one value, saves, and reads
 * the result back through changed.
 */
package com.dratemex.newdoctor.ui.activity.offline;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.entity.db.DiabetesOfflineFlowUpEntity;
import com.dratemex.newdoctor.entity.db.HdDiseaseManageHypertension;
import com.dratemex.newdoctor.entity.db.OfflineEntity;
import com.dratemex.newdoctor.ui.LoggedIn;
import com.dratemex.newdoctor.ui.fragment.offlinedata.AllDataFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 高血压随访 and 糖尿病随访 offline: filled, dated, with drugs and photos, saved, reopened from the local records and changed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class FollowUpOfflineTest {

    private OffLineMainActivity offline;

    @Before
    public void setUp() throws Exception {
        OfflineKit.start();
        offline = OfflineKit.openFromHome();
        OfflineKit.updateOfflineData(offline);
    }

    @After
    public void tearDown() {
        OfflineKit.stop();
    }

    /** The record the one offline record of type points at, after an edit. */
    private static <T> T changed(int type, org.greenrobot.greendao.AbstractDao<T, Long> dao) {
        // Clearing the session makes the load below read the stored row instead of a cached
        // object. The method asserts there is exactly one offline record, of the expected type,
        // and loads the entity it points to through otherId.
        BaseApp.mApp.getDaoSession().clear();
        List<OfflineEntity> records = BaseApp.mApp.getDaoSession().getOfflineEntityDao().loadAll();
        assertEquals(1, records.size());
        assertEquals(type, records.get(0).getType());
        return dao.load(records.get(0).getOtherId());
    }

    @Test
    public void hypertensionFollowUpIsSavedAndEdited() throws Exception {
        HypertensionOffLineCheckUpActivity form = OfflineKit.openProject(offline, 0, HypertensionOffLineCheckUpActivity.class);
        OfflineKit.titleAction(form);
        // Saving with no resident chosen is refused before anything else is checked.
        assertEquals("请选择随访人员", ShadowToast.getTextOfLatestToast());

        OfflineKit.chooseResident(form, "张伟");
        OfflineKit.pickDate(form.findViewById(R.id.mNextVisitDateTV), 2024, 6, 5);   // 先点日期：还没有输入框得到焦点
        OfflineKit.fillHypertension(form);
        // The picked date is still there after filling, written without zero padding.
        assertEquals("2024-6-5", LoggedIn.text(form, R.id.mNextVisitDateTV));
        OfflineKit.titleAction(form);
        // Photos are required. Each one is picked through request 104 in OfflineKit.pickPhoto.
        assertEquals("请补充客户照片", ShadowToast.getTextOfLatestToast());
        OfflineKit.pickPhoto(form, form.findViewById(R.id.mPhoto1IV), "face1.jpg");
        OfflineKit.pickPhoto(form, form.findViewById(R.id.mPhoto2IV), "face2.jpg");
        OfflineKit.titleAction(form);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());

        HdDiseaseManageHypertension saved = BaseApp.mApp.getDaoSession().getHdDiseaseManageHypertensionDao().loadAll().get(0);
        assertEquals("10002", saved.getPersonalid());
        assertEquals("2024-3-5", saved.getVisitDate());
        // Visit way 2 comes from the second radio button.
        assertEquals("2", saved.getVisitWay());
        assertEquals(146f, saved.getPressureH(), 0f);
        // 72.5 / 1.70² = 25.0865. A tolerance of 0.001 means the stored figure is rounded to two
        // places, 25.09.
        assertEquals(25.09f, saved.getPhysique(), 0.001f);
        assertEquals(2, saved.getPhotos().size());
        assertEquals("氨氯地平片", saved.getPharmacyList().get(0).getDrugName());
        assertEquals("mg", saved.getPharmacyList().get(0).getDosageUnit());
        // An organisation code is stored even though the form never asks for one.
        assertEquals("330201001", saved.getCreateorg());
        OfflineEntity record = BaseApp.mApp.getDaoSession().getOfflineEntityDao().loadAll().get(0);
        assertEquals(0, record.getType());
        assertEquals(0, record.getStatus());

        LocaleDataActivity local = OfflineKit.openLocalRecords(offline);
        // The row is clicked on the 全部 fragment's own list, and the intent it starts opens the
        // edit screen.
        RecyclerView all = ((AllDataFragment) local.getSupportFragmentManager().getFragments().get(0)).getView().findViewById(R.id.mRecyclerView);
        OfflineKit.row(all, 0).findViewById(R.id.mMainLayout).performClick();
        Intent intent = shadowOf(local).getNextStartedActivity();
        EditHypertensionOffLineCheckUpActivity edit = LoggedIn.open(EditHypertensionOffLineCheckUpActivity.class, intent);
        // The edit screen fills its fields after it starts, and 400 ms lets that finish.
        OfflineKit.awaitIdle(400);
        assertEquals("张伟(330201196807250013)", LoggedIn.text(edit, R.id.mUserNameTV));
        assertEquals("146.0", ((EditText) edit.findViewById(R.id.mPressureHET)).getText().toString());
        LinearLayout editDrugs = edit.findViewById(R.id.mPharmacyListLayout);
        assertEquals("氨氯地平片", ((EditText) editDrugs.getChildAt(0).findViewById(R.id.mDrugNameET)).getText().toString());
        OfflineKit.type(edit, R.id.mPressureHET, "138");
        OfflineKit.titleAction(edit);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        HdDiseaseManageHypertension after = changed(0, BaseApp.mApp.getDaoSession().getHdDiseaseManageHypertensionDao());
        assertEquals(138f, after.getPressureH(), 0f);
        assertEquals("10002", after.getPersonalid());
        // The second save keeps the one drug and does not duplicate it.
        assertEquals(1, after.getPharmacyList().size());
    }

    @Test
    public void diabetesFollowUpIsSavedAndEdited() throws Exception {
        DiabetesOffLineFollowUpActivity form = OfflineKit.openProject(offline, 1, DiabetesOffLineFollowUpActivity.class);
        OfflineKit.chooseResident(form, "陈国强");
        assertEquals("陈国强(330201194511300019)", LoggedIn.text(form, R.id.mUserNameTV));
        OfflineKit.fillDiabetes(form);
        // Clearing fasting glucose after the fill shows that the field is required.
        OfflineKit.type(form, R.id.mFbgET, "");
        OfflineKit.titleAction(form);
        assertEquals("请输入空腹血糖值", ShadowToast.getTextOfLatestToast());
        OfflineKit.type(form, R.id.mFbgET, "7.2");
        OfflineKit.pickPhoto(form, form.findViewById(R.id.mPhoto1IV), "face3.jpg");
        OfflineKit.pickPhoto(form, form.findViewById(R.id.mPhoto2IV), "face4.jpg");
        OfflineKit.titleAction(form);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // Used right after the first save as well, so this also asserts that the single record has
        // type 1.
        DiabetesOfflineFlowUpEntity saved = changed(1, BaseApp.mApp.getDaoSession().getDiabetesOfflineFlowUpEntityDao());
        assertEquals("10005", saved.getPersonalid());
        assertEquals("2024-4-10", saved.getVisitDate());
        // No next visit date was picked. The form set 2024-7-10, three months after the 2024-4-10
        // visit.
        assertEquals("2024-7-10", saved.getNextVisitDate());
        assertEquals(7.2f, saved.getFbg(), 0.001f);
        assertEquals("2024-4-1", saved.getHgbDate());
        assertEquals(2, saved.getPhotos().size());
        // The unit g comes from the spinner's second entry, selected in fillDiabetes.
        assertEquals("g", saved.getPharmacyList().get(0).getDosageUnit());

        LocaleDataActivity local = OfflineKit.openLocalRecords(offline);
        RecyclerView all = ((AllDataFragment) local.getSupportFragmentManager().getFragments().get(0)).getView().findViewById(R.id.mRecyclerView);
        OfflineKit.row(all, 0).findViewById(R.id.mMainLayout).performClick();
        EditDiabetesOffLineFollowUpActivity edit = LoggedIn.open(EditDiabetesOffLineFollowUpActivity.class, shadowOf(local).getNextStartedActivity());
        OfflineKit.awaitIdle(400);
        assertEquals("7.2", ((EditText) edit.findViewById(R.id.mFbgET)).getText().toString());
        LinearLayout editDrugs = edit.findViewById(R.id.mPharmacyListLayout);
        assertEquals("二甲双胍片", ((EditText) editDrugs.getChildAt(0).findViewById(R.id.mDrugNameET)).getText().toString());
        OfflineKit.type(edit, R.id.mFbgET, "6.4");
        OfflineKit.titleAction(edit);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        DiabetesOfflineFlowUpEntity after = changed(1, BaseApp.mApp.getDaoSession().getDiabetesOfflineFlowUpEntityDao());
        assertEquals(6.4f, after.getFbg(), 0.001f);
        assertEquals("g", after.getPharmacyList().get(0).getDosageUnit());
        // The photos and the drug unit survive the edit.
        assertEquals(2, after.getPhotos().size());
    }
}
