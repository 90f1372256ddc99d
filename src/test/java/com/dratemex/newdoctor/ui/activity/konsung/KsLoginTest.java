/*
 * Walks the kiosk start-up flow. The start screen finishes after its countdown and hands over to
 * login when no doctor is stored. The login screen checks for empty fields and sends the password
 * to the sample backend, and a successful login stores the doctor and opens the home screen. A
 * second start-up with that login stored goes straight to the home screen.
 */
package com.dratemex.newdoctor.ui.activity.konsung;

import android.content.Intent;
import android.widget.EditText;

import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.ui.LoggedIn;
import com.dratemex.newdoctor.util.ConfigUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.SampleBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 一体机启动：倒计时后进入登录页；账号密码由服务器校验，登录后保存医生信息并进入首页 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class KsLoginTest {

    @Test
    public void countDownThenLoginWithPhoneAndPassword() throws Exception {
        SampleBackend.start();
        // The backend is started before ConfigUtil is cleared, so no doctor login survives and
        // start-up must route to the login screen.
        ConfigUtil.getInstance().clearAll();
        KSStartUpActivity start = Robolectric.setupActivity(KSStartUpActivity.class);
        // The start screen finishes only after its countdown, so the next intent is read once it
        // is finishing.
        LoggedIn.await(() -> start.isFinishing());
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(KSLoginActivity.class.getName(), next.getComponent().getClassName());

        // The login screen is built from the exact intent that start-up issued.
        KSLoginActivity login = Robolectric.buildActivity(KSLoginActivity.class, next).setup().get();
        EditText account = login.findViewById(R.id.mAccountET);
        EditText password = login.findViewById(R.id.mPasswordET);
        // With both fields empty, the account check fires first; the password check runs only once
        // an account is set.
        login.findViewById(R.id.mLoginTV).performClick();
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());
        account.setText(SampleBackend.PHONE);
        login.findViewById(R.id.mLoginTV).performClick();
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());

        password.setText("000000");
        login.findViewById(R.id.mLoginTV).performClick();
        LoggedIn.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("登录失败"));
        assertEquals("登录失败账号或密码错误", ShadowToast.getTextOfLatestToast());
        // A rejected login stores nothing, so the doctor id reads as an empty string.
        assertEquals("", ConfigUtil.getInstance().getDoctorId());

        password.setText(SampleBackend.PASSWORD);
        login.findViewById(R.id.mLoginTV).performClick();
        LoggedIn.await(() -> login.isFinishing());
        assertEquals(KSMainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(SampleBackend.DOCTOR_ID, ConfigUtil.getInstance().getDoctorId());
        assertEquals("王建国", ConfigUtil.getInstance().getDoctorInfo().getDocName());

        // 已登录：倒计时后直接进入首页
        KSStartUpActivity again = Robolectric.setupActivity(KSStartUpActivity.class);
        LoggedIn.await(() -> again.isFinishing());
        assertEquals(KSMainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        // By this point the stored doctor info also carries an app config entity.
        assertTrue(ConfigUtil.getInstance().getDoctorInfo().getAppConfigEntity() != null);
    }
}
