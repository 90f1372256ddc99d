/*
 * Drives the doctor's signature through the app against the logged-in test backend. It goes from
 * the main screen's me tab to the signature screen, then to the handwriting pad, which is started
 * for a result; the pad's saved file is handed back and uploaded. The same bytes are then expected
 * on the backend and on a freshly opened signature screen, and they must be gone once the
 * signature is voided. Each step needs the state the one before it left, so the order cannot
 * change.
 */
package com.dratemex.newdoctor.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.ui.activity.offline.PatientSignActivity;
import com.dratemex.newdoctor.util.ConfigUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import backend.Backend;

import static com.dratemex.newdoctor.ui.LoggedIn.await;
import static com.dratemex.newdoctor.ui.LoggedIn.open;
import static com.dratemex.newdoctor.ui.activity.PatientsKit.loggedIn;
import static com.dratemex.newdoctor.ui.activity.PatientsKit.next;
import static com.dratemex.newdoctor.ui.activity.PatientsKit.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 个人签名：手写，保存，上传，再打开时显示；作废后不再显示。 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class DoctorSignatureJobTest {

    @Test
    public void theSignatureIsWrittenUploadedShownAgainAndVoided() throws Exception {
        final Backend backend = loggedIn();
        // where the pad keeps signatures, in this test's storage
        BaseConstant.SignPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/s";
        MainActivity main = open(MainActivity.class, new Intent(BaseApp.mApp, MainActivity.class));
        main.findViewById(R.id.mMeRB).performClick();
        main.findViewById(R.id.mDoctorSignLayout).performClick();
        // next() takes the activity the main screen has just started and brings it up as the
        // signature screen.
        DoctorSignActivity sign = next(main, DoctorSignActivity.class);
        // Nothing has been uploaded yet, so the signature image starts hidden.
        assertEquals(View.GONE, sign.findViewById(R.id.mSignIV).getVisibility());

        sign.findViewById(R.id.mUpdateTV).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(sign).getNextStartedActivityForResult();
        // The test opens the pad from the very intent the signature screen asked with, so the
        // pad's result can be delivered back against that request.
        PatientSignActivity pad = open(PatientSignActivity.class, asked.intent);
        write(pad.findViewById(R.id.mSingerView));
        pad.findViewById(R.id.mFinishTV).performClick();
        assertTrue(pad.isFinishing());
        Intent written = shadowOf(pad).getResultIntent();
        // The pad's file is read before the result is delivered, so it can be compared byte for
        // byte with what reaches the backend.
        byte[] picture = Files.readAllBytes(new File(written.getStringExtra("path")).toPath());
        shadowOf(sign).receiveResult(asked.intent, Activity.RESULT_OK, written);
        // await polls until the key appears, because the upload may end after receiveResult
        // returns.
        await(() -> backend.store.files.containsKey("sign/80028422.jpg"));
        assertTrue(Arrays.equals(picture, backend.store.files.get("sign/80028422.jpg")));

        final DoctorSignActivity again = open(DoctorSignActivity.class, new Intent(BaseApp.mApp, DoctorSignActivity.class));
        await(() -> again.findViewById(R.id.mSignIV).getVisibility() == View.VISIBLE);
        // The shown picture is fetched from the "databus_signip" address plus the same key, so the
        // server must hand back exactly what was uploaded.
        assertTrue(Arrays.equals(picture, PatientsKit.bytes(ConfigUtil.getInstance().get("databus_signip", "") + "sign/80028422.jpg")));

        again.findViewById(R.id.mInvalidTV).performClick();
        // Voiding both hides the image and removes the backend file.
        await(() -> again.findViewById(R.id.mSignIV).getVisibility() == View.GONE);
        assertFalse(backend.store.files.containsKey("sign/80028422.jpg"));
    }
}
