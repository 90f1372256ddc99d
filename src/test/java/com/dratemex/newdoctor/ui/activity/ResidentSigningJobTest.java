/*
 * Drives the family-doctor signing flow end to end: the page's bridge asks for a signature, the
 * test opens the signature screen from the started intent, draws on it and confirms, then checks
 * the file stored by the fake backend and the JavaScript callback the page receives. The result
 * intent is handed back to the page with receiveResult, using the same request intent, which is
 * how the stored path reaches the page's callback.
 */
package com.dratemex.newdoctor.ui.activity;

import android.app.Activity;

import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import backend.Backend;

import static com.dratemex.newdoctor.ui.LoggedIn.await;
import static com.dratemex.newdoctor.ui.LoggedIn.bridge;
import static com.dratemex.newdoctor.ui.LoggedIn.open;
import static com.dratemex.newdoctor.ui.activity.PatientsKit.loggedIn;
import static com.dratemex.newdoctor.ui.activity.PatientsKit.next;
import static com.dratemex.newdoctor.ui.activity.PatientsKit.write;
import static com.dratemex.newdoctor.util.webview.PageHost.open;
import static com.dratemex.newdoctor.util.webview.PageHost.webView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 家医签约：签约页让居民手写签名，签名上传到页面给的地址，结果交回页面。 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class ResidentSigningJobTest {

    @Test
    public void theResidentsSignatureIsUploadedAndHandedBackToThePage() throws Exception {
        final Backend backend = loggedIn();
        final H5Activity page = open(backend.url() + "dsign/NewDsign/jumpToMobilePhoneSignList.action?o2oDoctorId=80028422");

        // The second argument names the page's JavaScript callback; the check at the end expects
        // the result wrapped as javascript:signDone('<path>').
        bridge(page).jumpToSignature(backend.url() + "dsign/NewDsign/remote/uploadWritePicture.html?personId=10001", "signDone");
        ShadowActivity.IntentForResult asked = shadowOf(page).getNextStartedActivityForResult();
        // The page must start the signature screen for a result with request code 103.
        assertEquals(103, asked.requestCode);
        final SignActivity pad = open(SignActivity.class, asked.intent);
        write(pad.findViewById(R.id.singerview));
        pad.findViewById(R.id.okpoint).performClick();
        await(pad::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(pad).getResultCode());
        String path = shadowOf(pad).getResultIntent().getStringExtra("result");
        // The stored path starts with sign/, then the personId taken from the upload address
        // (10001 here), then a dash, so the page's query parameter decides the file name.
        assertTrue(path, path.startsWith("sign/10001-"));
        // The backend store holds the uploaded bytes under exactly the path returned to the page,
        // and the drawn signature gives a non-empty file.
        assertTrue(backend.store.files.get(path).length > 0);

        shadowOf(page).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(pad).getResultIntent());
        assertEquals("javascript:signDone('" + path + "')", shadowOf(webView(page)).getLastLoadedUrl());

        // A second bridge entry point must also start a SignActivity, which next() checks.
        bridge(page).jumpToSignActivity();
        next(page, SignActivity.class);
    }
}
