/*
 * Checks three dialogs through the screens that open them, with a backend from LoggedIn set up
 * before each test. The classification dialog writes its checked categories into the medical
 * record's kind field and then closes. The kiosk login shows a progress fragment while it runs,
 * and that fragment has no dialog once the next screen starts. The upload shows a loading fragment
 * until the server's answer toast, and afterwards the refusal reason is stored on the record.
 */
package com.dratemex.newdoctor.ui.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.entity.db.HealthOfflineCheckEntity;
import com.dratemex.newdoctor.entity.db.OfflineEntity;
import com.dratemex.newdoctor.ui.LoggedIn;
import com.dratemex.newdoctor.ui.activity.EditMedicalRecordActivity;
import com.dratemex.newdoctor.ui.activity.H5Activity;
import com.dratemex.newdoctor.ui.activity.konsung.KSLoginActivity;
import com.dratemex.newdoctor.ui.activity.konsung.KSMainActivity;
import com.dratemex.newdoctor.ui.activity.offline.LocaleDataActivity;
import com.dratemex.newdoctor.ui.fragment.offlinedata.UnUploadDataFragment;

import backend.Backend;
import backend.SampleBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The dialogs as their screens use them: the record's classification, the progress of a login, the upload's wait. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class DialogsTest {

    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        // Each test gets a backend from LoggedIn, and its store is edited by the tests that need
        // server data.
        backend = LoggedIn.backend();
    }

    @Test
    public void theClassificationChosenIsTheRecordsKind() throws Exception {
        LoggedIn.mainScreen();
        // The record as the server stores it under mr1; it starts as 未分类, so any change made by
        // the dialog can be seen.
        Map<String, Object> record = new LinkedHashMap<String, Object>();
        record.put("doctorMaintainMrId", "mr1");
        record.put("doctorId", SampleBackend.DOCTOR_ID);
        record.put("userspatientId", "10001");
        record.put("reportDate", "2025-05-01");
        record.put("mrTypeUserId", "未分类");
        record.put("mrContent", "血压控制良好");
        record.put("doctorMrImages", new ArrayList<Object>());
        backend.store.medicalRecords.put("mr1", record);
        H5Activity page = LoggedIn.open(H5Activity.class, new Intent(BaseApp.mApp, H5Activity.class)
                .putExtra("url", BaseConstant.BaseUrl + "doctorMaintainMr/jumpToMrList.html"));
        // The page bridge's jump call starts the edit screen for a result with the record id.
        LoggedIn.bridge(page).jumpEditMedicalRecordActivity("mr1");
        EditMedicalRecordActivity edit = LoggedIn.open(EditMedicalRecordActivity.class,
                shadowOf(page).getNextStartedActivityForResult().intent);
        TextView kind = (TextView) edit.findViewById(R.id.mr_fenlei);
        // The record comes from the server, so the test waits for its kind to be shown before the
        // dialog is opened.
        LoggedIn.await("the record", () -> "未分类".equals(kind.getText().toString()));

        edit.findViewById(R.id.mr_classify).performClick();
        Dialog classify = ShadowDialog.getLatestDialog();
        assertTrue(classify instanceof MyClassifyDialog);
        ((CheckBox) classify.findViewById(R.id.cl_operation)).setChecked(true);
        ((CheckBox) classify.findViewById(R.id.cl_medicine)).setChecked(true);
        // Finishing writes each checked name followed by two spaces into the kind view and closes
        // the dialog.
        classify.findViewById(R.id.cl_finishDialog).performClick();
        assertEquals("手术  药物  ", kind.getText().toString());
        assertFalse(classify.isShowing());
    }

    @Test
    public void theKioskLoginShowsItsProgressUntilAnswered() throws Exception {
        KSLoginActivity login = LoggedIn.open(KSLoginActivity.class, new Intent(BaseApp.mApp, KSLoginActivity.class));
        ((EditText) login.findViewById(R.id.mAccountET)).setText(SampleBackend.PHONE);
        ((EditText) login.findViewById(R.id.mPasswordET)).setText(SampleBackend.PASSWORD);
        login.findViewById(R.id.mLoginTV).performClick();
        // Runs the pending fragment transaction so the progress fragment can be found by its tag
        // straight away.
        login.getSupportFragmentManager().executePendingTransactions();
        ProgressDialog progress = (ProgressDialog) login.getSupportFragmentManager().findFragmentByTag("ProgressDialog");
        assertEquals("登录中...", ((TextView) progress.getDialog().findViewById(R.id.mDoWhatTV)).getText().toString());
        assertTrue(progress.getDialog().isShowing());

        // Once the login is answered, the kiosk main screen is started and the progress fragment
        // no longer holds a dialog.
        Intent main = LoggedIn.nextStarted(login);
        assertEquals(KSMainActivity.class.getName(), main.getComponent().getClassName());
        assertNull(progress.getDialog());
    }

    @Test
    public void theUploadWaitsUntilTheServerHasAnswered() throws Exception {
        LoggedIn.mainScreen();
        // An empty health check is inserted first so the offline record can refer to its generated
        // id.
        HealthOfflineCheckEntity check = new HealthOfflineCheckEntity();
        BaseApp.mApp.getDaoSession().getHealthOfflineCheckEntityDao().insert(check);
        // Built with the check's id and the doctor's id; the server's reason for refusing it is
        // checked at the end.
        OfflineEntity record = new OfflineEntity(null, check.getId(), 2, 0, "330201195003120026", "李秀英", "女",
                "1950-03-12", SampleBackend.DOCTOR_ID, null);
        BaseApp.mApp.getDaoSession().getOfflineEntityDao().insert(record);
        LocaleDataActivity records = LoggedIn.open(LocaleDataActivity.class, new Intent(BaseApp.mApp, LocaleDataActivity.class));
        // Finds the not-uploaded tab's fragment among those the activity holds; the last match
        // wins, and it stays null if none is attached.
        UnUploadDataFragment waiting = null;
        for (Fragment fragment : records.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof UnUploadDataFragment) {
                waiting = (UnUploadDataFragment) fragment;
            }
        }

        waiting.getView().findViewById(R.id.mUploadTV).performClick();
        // Runs the pending transaction so the loading fragment can be found by its tag at once.
        records.getSupportFragmentManager().executePendingTransactions();
        LoadingDialog loading = (LoadingDialog) records.getSupportFragmentManager().findFragmentByTag("LoadingDialog");
        assertTrue(loading.getDialog().isShowing());

        LoggedIn.await("the upload answered", () -> "所有数据已上传完毕".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(loading.getDialog());
        // Clearing the DAO session's cache makes the load read the row again from the database
        // instead of returning the cached object.
        BaseApp.mApp.getDaoSession().clear();
        assertEquals("机构号为空", BaseApp.mApp.getDaoSession().getOfflineEntityDao().load(record.getId()).getReason());
    }
}
