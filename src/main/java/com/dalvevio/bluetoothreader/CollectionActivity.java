/*
 * Fingerprint enrolment built on BluetoothActivity's device list and connection thread. prepare
 * only clears the list, with no server lookup. talk sends ENROLL until three good replies have
 * arrived, reporting failed presses as status text. onNumber gathers the three numbers on the main
 * thread; on the third it closes the reader and calls save. save posts the numbers and, on
 * success, adds the detail to the list from FingerprintList.run() and opens the follow-up screen.
 */
package com.dalvevio.bluetoothreader;

import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.model.HbpCustomerDetail;
import com.dratemex.newdoctor.util.net.AsyncTaskInterface;
import com.dratemex.newdoctor.util.net.Utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 指纹采集：患者还没有登记指纹时，用蓝牙指纹仪录入三次指纹，把指纹编号存到服务器，然后进入高血压随访。
 * 指纹仪收到一行 "ENROLL" 后等患者按压手指，录入成功回一行新指纹在其指纹库中的编号（失败为空或 -1）。
 */
public class CollectionActivity extends BluetoothActivity {
    /**
     * Read by talk on the connection thread and by onNumber on the main thread; both must agree,
     * since save reads indexes 0 to 2.
     */
    private static final int COUNT = 3;
    /**
     * Touched only on the main thread, in onNumber and in save's callbacks.
     */
    private List<String> numbers = new ArrayList<String>();

    @Override
    protected String getTitleText() {
        return "指纹采集";
    }

    @Override
    protected void prepare() {
        FingerprintList.run().clear();
    }

    @Override
    protected void talk(BufferedReader in, OutputStream out) throws IOException {
        int count = 0;
        // Only good replies are counted. Replies "5", "-1", "8", "9" send four ENROLL commands and
        // post three numbers, and then talk returns.
        while (count < COUNT) {
            out.write("ENROLL\n".getBytes());
            out.flush();
            String line = in.readLine();
            if (line == null) {
                return;
            }
            line = line.trim();
            // An empty reply or "-1" counts as a failed press; the loop sends ENROLL again without
            // counting it.
            if (TextUtils.isEmpty(line) || line.equals("-1")) {
                handler.obtainMessage(MSG_STATUS, "指纹录入失败，请重新按压").sendToTarget();
            } else {
                count++;
                handler.obtainMessage(MSG_NUMBER, line).sendToTarget();
            }
        }
    }

    @Override
    protected void onNumber(String number) {
        if (isFinishing()) {
            return;
        }
        numbers.add(number);
        // After the first good reply the status reads "已录入1次".
        if (numbers.size() < COUNT) {
            tv_status.setText("已录入" + numbers.size() + "次，请再次按压手指");
        } else {
            // Closed before saving so the reader connection is released. To retry after a failed
            // save, the user has to pick the reader again.
            closeSocket();
            save();
        }
    }

    /**
     * 把三次录入的指纹编号存到患者的登记信息
     */
    private void save() {
        tv_status.setText("正在保存指纹...");
        final HbpCustomerDetail detail = new HbpCustomerDetail();
        detail.setCustomer_main_id(customer_main_id);
        // Safe to index here because onNumber calls save only when numbers holds COUNT entries.
        detail.setFingerprintfir(numbers.get(0));
        detail.setFingerprintsecond(numbers.get(1));
        detail.setFingerprintthird(numbers.get(2));
        Utils.post(this, BaseConstant.BaseUrl + "HbpPatient/saveHbpCustomerDetailFingerPrint.html",
                new Gson().toJson(detail), new AsyncTaskInterface.OnHttpCallBack() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onLoading(long count, long current, boolean isUploading) {
                    }

                    @Override
                    public void onSuccess(String t, Boolean isOk, String message) {
                        if (isOk) {
                            // Added to the list so it holds the numbers just saved, matching what
                            // BluetoothActivity.prepare would load.
                            FingerprintList.run().add(detail);
                            Toast.makeText(CollectionActivity.this, "指纹采集成功", Toast.LENGTH_SHORT).show();
                            jumpToSuiFang();
                            finish();
                        } else {
                            // Cleared so a retry starts counting from zero instead of adding to
                            // the old entries.
                            numbers.clear();
                            tv_status.setText("指纹保存失败：" + message);
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        numbers.clear();
                        tv_status.setText("指纹保存失败，请检查网络后重试");
                    }

                    @Override
                    public void onCancelled() {
                    }
                });
    }
}
