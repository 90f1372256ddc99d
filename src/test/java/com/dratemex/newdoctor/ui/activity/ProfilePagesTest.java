/*
 * Exercises two flows that begin in H5Activity. One is doctor registration reached from the login
 * page, the other is opening and sharing a doctor's article. Both call the page's JavaScript
 * bridge through LoggedIn.bridge, then open the screen from the intent the page started, using
 * LoggedIn.nextStarted. The backend started before each test holds the registered phone and the
 * codes it sends. Shares are read back from OnekeyShare.SHOWN.
 */
package com.dratemex.newdoctor.ui.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.ui.LoggedIn;
import com.dratemex.newdoctor.ui.dialog.ShareDialog;

import backend.Backend;
import backend.SampleBackend;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The doctor's registration from the login page, a doctor's article shared from its page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class ProfilePagesTest {

    /**
     * The backend behind the logged-in session; the registration test reads the code it stored for
     * a phone.
     */
    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = LoggedIn.backend();
    }

    @Test
    public void aNewDoctorRegistersWithTheCodeSentToHisPhone() throws Exception {
        H5Activity login = LoggedIn.open(H5Activity.class, new Intent(BaseApp.mApp, H5Activity.class)
                .putExtra("url", BaseConstant.BaseUrl + "authorized/view/login").putExtra("hideTitle", "1"));
        LoggedIn.bridge(login).jumpRegisterDoctorActivity();
        DoctorRegActivity reg = LoggedIn.open(DoctorRegActivity.class, LoggedIn.nextStarted(login));

        // SampleBackend's own phone is already registered, so asking for a code is refused with a
        // toast.
        phone(reg, SampleBackend.PHONE);
        reg.findViewById(R.id.btn_yzm).performClick();
        LoggedIn.await("the phone checked", () -> "该手机号已被注册".equals(ShadowToast.getTextOfLatestToast()));

        phone(reg, "13912345678");
        reg.findViewById(R.id.btn_yzm).performClick();
        LoggedIn.await("the code sent", () -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // The code the backend kept for the new phone, read straight from its store so the test
        // can type it.
        String code = backend.store.phoneCodes.get("13912345678");

        ((EditText) reg.findViewById(R.id.et_yanzhengma)).setText(code.equals("000000") ? "111111" : "000000");
        // The code just typed is chosen to differ from the stored one (111111 only when the stored
        // code is 000000), so the next step must be refused.
        reg.findViewById(R.id.btn_next_step).performClick();
        LoggedIn.await("the wrong code refused", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) reg.findViewById(R.id.et_yanzhengma)).setText(code);
        // With the right code, the page starts the password web page with type=1 and the phone in
        // its url, then finishes itself.
        reg.findViewById(R.id.btn_next_step).performClick();
        Intent password = LoggedIn.nextStarted(reg);
        assertEquals(BaseConstant.BaseUrl + "InvitationDoctor/jumpToConfirmPasswordWeb.html?type=1&phone=13912345678",
                password.getStringExtra("url"));
        assertTrue(reg.isFinishing());
    }

    @Test
    public void anArticleFromItsPageOpensAndIsSharedToQq() throws Exception {
        // The doctor's own articles page, picked by the sample doctor id.
        String mine = BaseConstant.BaseUrl + "doctorPublishArticle/view/jumpToMyHealthArchives?doctorId=" + SampleBackend.DOCTOR_ID;
        H5Activity page = LoggedIn.open(H5Activity.class, new Intent(BaseApp.mApp, H5Activity.class).putExtra("url", mine));
        // The article url is built on the backend's own url, not BaseConstant.BaseUrl, and must
        // reach ArticleActivity unchanged.
        String article = backend.url() + "doctor-app/doctorapp/doctorPublishArticle/view/article?id=7";
        LoggedIn.bridge(page).SharingDoctorArticle(article, "冬季血压管理", "天冷注意保暖，按时服药。");
        ArticleActivity screen = LoggedIn.open(ArticleActivity.class, LoggedIn.nextStarted(page));
        // The article screen's WebView is found by type in its view tree, and the last url it
        // loaded must be the article's.
        assertEquals(article, shadowOf(LoggedIn.find(screen.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());

        // Clearing SHOWN makes entry 0 after the click this share.
        OnekeyShare.SHOWN.clear();
        TextView share = (TextView) screen.findViewById(R.id.mRightTV);
        assertEquals("分享", share.getText().toString());
        share.performClick();
        // The share button shows a dialog fragment, and idling lets that transaction commit before
        // the fragment is looked up by its tag.
        ShadowLooper.idleMainLooper();
        ShareDialog dialog = (ShareDialog) screen.getSupportFragmentManager().findFragmentByTag("ShareDialog");
        // Choosing the QQ entry records one share, whose platform, title, text and url are checked
        // against the bridge call's arguments.
        dialog.getView().findViewById(R.id.mQQLayout).performClick();
        Map<String, Object> shared = OnekeyShare.SHOWN.get(0);
        assertEquals(QQ.NAME, shared.get("platform"));
        assertEquals("冬季血压管理", shared.get("title"));
        assertEquals("天冷注意保暖，按时服药。", shared.get("text"));
        assertEquals(article, shared.get("url"));
    }

    private static void phone(DoctorRegActivity reg, String phone) {
        ((EditText) reg.findViewById(R.id.et_doc_phone_no)).setText(phone);
    }
}
