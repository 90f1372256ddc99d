/*
 * Runs the first step of doctor registration by phone. The get-code button runs isMobileNO, then
 * CheckDoctorPhone, SendYanZhengMa and ButtonEnable, and each step starts only from the previous
 * step's success callback. The next-step button calls CheckYanZhengMa. When the code is verified,
 * CheckYanZhengMa opens H5Activity on a password page for that phone and finishes this screen.
 * ButtonEnable and its timer callback share time and task to run a 60-second resend countdown on
 * the code button.
 */
package com.dratemex.newdoctor.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.util.LogUtils;
import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.ui.base.IBaseActivity;
import com.dratemex.newdoctor.util.net.AsyncTaskInterface;
import com.dratemex.newdoctor.util.net.Utils;

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DoctorRegActivity extends IBaseActivity {

    private Context mContext;
    private EditText et_yanzhengma;
    private Button btn_yzm;
    private Button btn_next_step;
    private View ib_back;
    private EditText et_doc_phone_no;

    /**
     * Seconds left in the resend countdown. ButtonEnable sets it to 60, and the UI-thread tick
     * decrements it once per second.
     */
    private int time = 0;
    /**
     * One Timer for the activity; each countdown schedules a new task on it.
     */
    private Timer timer = new Timer();
    /**
     * The current countdown task, kept in a field so the tick can cancel itself when time reaches
     * zero.
     */
    TimerTask task;

    private static final String PHONE_PATTERN = "[1]{1}[3,4,5,8]{1}[0-9]{9}";
    /**
     * Used by isMobileNO: 11 digits starting 13, 14, 15 (but not 154), 17 or 18, then eight
     * digits. For example, "13812345678" matches and "15412345678" does not.
     */
    private static Pattern p = Pattern
            .compile("^((13[0-9])|(14[0-9])|(15[^4,\\D])|(18[0-9])|(17[0-9]))\\d{8}$");
    /**
     * Used by isValidEmail: alphanumeric runs joined by single separators on both sides of '@',
     * and a final dot with a 2 or 3 letter suffix.
     */
    private static final String EMAIL_PATTERN = "^([a-zA-Z0-9]+[_|\\-|\\.]?)*[a-zA-Z0-9]+@([a-zA-Z0-9]+[_|\\-|\\.]?)*[a-zA-Z0-9]+\\.[a-zA-Z]{2,3}$";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_doctor_reg);

        et_doc_phone_no = (EditText) findViewById(R.id.et_doc_phone_no);
        et_yanzhengma = (EditText) findViewById(R.id.et_yanzhengma);
        btn_yzm = (Button) findViewById(R.id.btn_yzm);
        btn_next_step = (Button) findViewById(R.id.btn_next_step);
        ib_back = findViewById(R.id.ib_back);

        // The number is checked locally before any request is made.
        btn_yzm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone_no = et_doc_phone_no.getText().toString();
                if (isMobileNO(phone_no)) {
                    CheckDoctorPhone(phone_no);
                } else {
                    Toast.makeText(mContext, "手机号不正确", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btn_next_step.setOnClickListener(NextStepClick);

        ib_back
                .setOnClickListener(BackClick);
    }

    private View.OnClickListener BackClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

    private View.OnClickListener NextStepClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String yzm = et_yanzhengma.getText().toString();
            String phone_no = et_doc_phone_no.getText().toString();
            CheckYanZhengMa(yzm, phone_no);

        }
    };

    /**
     * An empty code is rejected with a toast before any request is sent.
     */
    private void CheckYanZhengMa(String yzm, final String phone) {
        if (yzm == null || "".equals(yzm)) {
            Toast.makeText(mContext, "验证码为空", Toast.LENGTH_SHORT).show();
            return;
        }

        String url = BaseConstant.BaseUrl + "phoneMsg/checkYanZhengMa.html?phoneNo=" + phone + "&yzm=" + yzm;
        String param = "";
        Utils.post(mContext, url, param, new AsyncTaskInterface.OnHttpCallBack() {
            @Override
            public void onSuccess(String result, Boolean success, String msg) {
                if (success) {
                    // A result of "1" keeps the user on this screen and shows the server's
                    // message; any other result counts as verified.
                    if ("1".equals(result)) {
                        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        // Passes type=1 and the phone to the web page. finish() removes this
                        // screen, so going back does not return to code entry.
                        String reg_url = BaseConstant.BaseUrl + "InvitationDoctor/jumpToConfirmPasswordWeb.html?type=1&phone=" + phone;
                        Intent intent = new Intent();
                        intent.setClass(mContext, H5Activity.class);
                        intent.putExtra("url", reg_url);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(HttpException e, String msg) {
                Toast.makeText(mContext, "服务器异常", Toast.LENGTH_SHORT).show();
                LogUtils.i("checkYanZhengMa - onFailure" + msg);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onCancelled() {

            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }
        });

    }

    private void SendYanZhengMa(final String phone_no) {

        // The same fixed sendState value is sent with every code request from this screen.
        String sendState = "3";

        String url = BaseConstant.BaseUrl + "phoneMsg/sendPhoneCode.html?sendState="+sendState+"&phoneNo=" + phone_no;
        String param = "";
        Utils.post(mContext, url, param, new AsyncTaskInterface.OnHttpCallBack() {

            @Override
            public void onSuccess(String result, Boolean success, String msg) {
                if (success) {
                    // The countdown starts only after the server confirms sending. ButtonEnable
                    // sets the count to 60 regardless of the value passed.
                    ButtonEnable(btn_yzm, time);
                    Toast.makeText(mContext, "发送成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, "发送验证码失败，请稍后再试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(HttpException e, String msg) {
                LogUtils.i("sendPhoneCode - onFailure " + msg);
                Toast.makeText(mContext, "发送验证码失败，请稍后再试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onCancelled() {

            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }
        });

    }

    private void CheckDoctorPhone(final String phone_no) {

        String url1 = BaseConstant.BaseUrl + "doctor/checkDoctorPhone.html?phoneNo=" + phone_no;
        String param = "";
        Utils.post(mContext, url1, param, new AsyncTaskInterface.OnHttpCallBack() {
            @Override
            public void onSuccess(String result, Boolean success, String msg) {
                if (success) {
                    // A result of "1" means the number is already registered; any other result
                    // goes on to send the code.
                    if ("1".equals(result)) {
                        Toast.makeText(mContext, "该手机号已被注册", Toast.LENGTH_SHORT).show();
                    } else {
                        SendYanZhengMa(phone_no);
                    }
                } else {
                    LogUtils.i("checkDoctorPhone - success false " + msg);
                    Toast.makeText(mContext, "访问服务器出错", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(HttpException e, String msg) {
                LogUtils.i("checkDoctorPhone - onFailure " + msg);
                Toast.makeText(mContext, "访问服务器出错", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onCancelled() {

            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }
        });

    }

    /**
     * Disables the button and schedules a tick immediately, then every 1000 ms. Ticks run on the
     * timer's thread, so each one posts to the UI thread before touching the button. Trace: the
     * first tick shows "60s" and the next ones show 59s down to 1s. On the 61st tick time is 0, so
     * the button is re-enabled, its label reset and the task cancelled; time then ends at -1.
     */
    private void ButtonEnable(final Button btn, final int seconds) {
        time = 60;
        btn.setEnabled(false);
        task = new TimerTask() {
            public void run() {
                runOnUiThread(new Runnable() {      // UI thread
                    @Override
                    public void run() {
                        if (time <= 0) {
                            btn.setEnabled(true);
                            btn.setText("获取");
                            // Cancelling only this task stops further ticks and leaves the Timer
                            // usable for the next countdown.
                            task.cancel();
                        } else {
                            btn.setText(time + "s");
                        }
                        time--;
                    }
                });
            }
        };
        timer.schedule(task, 0, 1000);
    }

    /**
     * Static so it can be called without an instance; the whole string must match p, with no
     * partial matches.
     */
    public static boolean isMobileNO(String mobiles) {
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    /**
     * Null or empty input returns false before the regex is tried.
     */
    private boolean isValidEmail(String email) {
        if (TextUtils.isEmpty(email))
            return false;
        return email.matches(EMAIL_PATTERN);
    }
}
