/*
 * Drives the hypertension follow-up form from the offline home screen through the signature pad
 * and the save, then checks what was stored. The test picks a resident and fills the form, then
 * opens the sign screen for a result. On the pad it draws a stroke, clears it, draws another and
 * finishes. It attaches two photos, saves, and reads the first stored hypertension record back
 * from the DAO session to check its signature file.
 */
package com.dratemex.newdoctor.ui.activity.offline;

import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.entity.db.HdDiseaseManageHypertension;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 居民签字: the resident signs on the pad, the picture is kept and saved with the follow-up. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class PatientSignTest {

    /**
     * Runs after each test so the offline setup begun with OfflineKit.start() is stopped even when
     * an assertion fails.
     */
    @After
    public void tearDown() {
        OfflineKit.stop();
    }

    @Test
    public void signatureDrawnOnThePadIsKeptWithTheFollowUp() throws Exception {
        // Has to come before openFromHome, since every later OfflineKit step works inside the
        // started setup.
        OfflineKit.start();
        OffLineMainActivity offline = OfflineKit.openFromHome();
        OfflineKit.updateOfflineData(offline);
        HypertensionOffLineCheckUpActivity form = OfflineKit.openProject(offline, 0, HypertensionOffLineCheckUpActivity.class);
        OfflineKit.chooseResident(form, "李秀英");
        OfflineKit.fillHypertension(form);

        form.findViewById(R.id.mGoAuthLayout).performClick();
        PatientSignActivity sign = OfflineKit.openForResult(form, PatientSignActivity.class);
        View pad = sign.findViewById(R.id.mSingerView);
        // This stroke is cleared on the next line, so finishing the pad exercises the clear button
        // and then a second, separate stroke.
        stroke(pad, 20, 60, 300, 120);
        sign.findViewById(R.id.mClearTV).performClick();
        stroke(pad, 40, 100, 280, 40);
        sign.findViewById(R.id.mFinishTV).performClick();
        assertEquals("签名成功", ShadowToast.getTextOfLatestToast());
        // Hands the sign screen's result back to the form, which is how the signature reaches the
        // follow-up before it is saved.
        OfflineKit.returnResult(form, sign);

        OfflineKit.pickPhoto(form, form.findViewById(R.id.mPhoto1IV), "li1.jpg");
        OfflineKit.pickPhoto(form, form.findViewById(R.id.mPhoto2IV), "li2.jpg");
        OfflineKit.titleAction(form);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Taking get(0) expects the save to have written at least one hypertension row; an empty
        // table throws IndexOutOfBoundsException.
        HdDiseaseManageHypertension saved = BaseApp.mApp.getDaoSession().getHdDiseaseManageHypertensionDao().loadAll().get(0);
        File signature = new File(saved.getSignature());
        assertTrue(signature.getParent().endsWith("DCIM/s"));
        // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and returns no
        // bitmap, which is enough to check the picture's size.
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(signature.getPath(), size);
        // An equal width means the picture was stored at the pad's own width, not scaled.
        assertEquals(pad.getWidth(), size.outWidth);
    }

    /**
     * Fakes one finger stroke as three events sharing the same down time: DOWN at the start, a
     * MOVE at the midpoint 20 ms later and UP at the end 40 ms later. For example, stroke(pad, 20,
     * 60, 300, 120) moves through (160, 90).
     */
    private static void stroke(View pad, float x0, float y0, float x1, float y1) {
        long now = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x0, y0, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, x1, y1, 0));
    }
}
