package com.dalvevio.bluetoothreader;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.model.HbpCustomerDetail;
import com.dratemex.newdoctor.ui.activity.HypertensionFlupNoteActivity;
import com.dratemex.newdoctor.util.net.AsyncTaskInterface;
import com.dratemex.newdoctor.util.net.Utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 指纹验证：随访前用蓝牙指纹仪验证患者的指纹，通过后进入高血压随访。
 * 指纹仪走蓝牙串口（RFCOMM）：收到一行 "SEARCH" 后等患者按压手指，回一行在其指纹库中匹配到的指纹编号
 * （未匹配到为空或 -1）。编号是患者登记过的指纹编号之一即验证通过。
 */
public class BluetoothActivity extends Activity {
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    protected static final int MSG_STATUS = 0;
    protected static final int MSG_NUMBER = 1;

    private String flag;
    private String task_id;
    private String type;
    private String hbpRecordId;
    private String patientName;
    protected String customer_main_id;
    private String client_id;
    private String plan_item_id;
    private String customDetailId;
    private String suiFangItemName;
    private String startTime;
    private String planOrTaskId;

    protected TextView tv_status;
    private List<BluetoothDevice> devices = new ArrayList<BluetoothDevice>();
    private BluetoothSocket socket;
    private BroadcastReceiver stateReceiver;

    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_STATUS) {
                tv_status.setText((String) msg.obj);
            } else if (msg.what == MSG_NUMBER) {
                onNumber((String) msg.obj);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fingerprint_reader);
        flag = getIntent().getStringExtra("flag");
        task_id = getIntent().getStringExtra("task_id");
        type = getIntent().getStringExtra("type");
        hbpRecordId = getIntent().getStringExtra("hbpRecordId");
        patientName = getIntent().getStringExtra("patientName");
        customer_main_id = getIntent().getStringExtra("customer_main_id");
        client_id = getIntent().getStringExtra("client_id");
        plan_item_id = getIntent().getStringExtra("plan_item_id");
        customDetailId = getIntent().getStringExtra("customDetailId");
        suiFangItemName = getIntent().getStringExtra("suiFangItemName");
        startTime = getIntent().getStringExtra("startTime");
        planOrTaskId = getIntent().getStringExtra("planOrTaskId");

        ((TextView) findViewById(R.id.tv_fp_title)).setText(getTitleText());
        ((TextView) findViewById(R.id.tv_fp_patient)).setText(patientName);
        tv_status = (TextView) findViewById(R.id.tv_fp_status);
        tv_status.setText("请选择指纹仪");
        prepare();
        showDevices((ListView) findViewById(R.id.lv_fp_devices));
    }

    protected String getTitleText() {
        return "指纹验证";
    }

    /**
     * 取患者登记的指纹编号
     */
    protected void prepare() {
        FingerprintList.run().clear();
        Utils.get(this, BaseConstant.BaseUrl + "HbpPatient/getHbpCustomerDetailFingerPrint.html?hbpCustomerMainId="
                + customer_main_id, new AsyncTaskInterface.OnHttpCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onLoading(long count, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(String t, Boolean isOk, String message) {
                if (isOk && !TextUtils.isEmpty(t)) {
                    FingerprintList.run().clear();
                    FingerprintList.run().add(new Gson().fromJson(t, HbpCustomerDetail.class));
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                tv_status.setText("获取患者指纹信息失败");
            }

            @Override
            public void onCancelled() {
            }
        });
    }

    /**
     * 列出已配对的蓝牙设备，点击连接指纹仪
     */
    private void showDevices(final ListView listView) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            tv_status.setText("本机没有蓝牙");
            return;
        }
        if (!adapter.isEnabled()) {
            adapter.enable();
            // 蓝牙是异步打开的：打开后再列出已配对的设备
            stateReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1) == BluetoothAdapter.STATE_ON) {
                        unregisterReceiver(this);
                        stateReceiver = null;
                        showDevices(listView);
                    }
                }
            };
            registerReceiver(stateReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
            return;
        }
        List<String> names = new ArrayList<String>();
        for (BluetoothDevice device : adapter.getBondedDevices()) {
            devices.add(device);
            names.add(device.getName() == null ? device.getAddress() : device.getName());
        }
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                connect(devices.get(position));
            }
        });
    }

    private void connect(final BluetoothDevice device) {
        closeSocket();
        tv_status.setText("正在连接指纹仪...");
        new Thread() {
            @Override
            public void run() {
                try {
                    BluetoothSocket s = device.createRfcommSocketToServiceRecord(SPP_UUID);
                    socket = s;
                    s.connect();
                    BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
                    OutputStream out = s.getOutputStream();
                    handler.obtainMessage(MSG_STATUS, "请患者按压手指").sendToTarget();
                    talk(in, out);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (!isFinishing()) {
                    handler.obtainMessage(MSG_STATUS, "指纹仪连接已断开").sendToTarget();
                }
            }
        }.start();
    }

    /**
     * 与指纹仪对话（在连接线程里）：每次按压查一次，回的编号交给界面比对
     */
    protected void talk(BufferedReader in, OutputStream out) throws IOException {
        while (true) {
            out.write("SEARCH\n".getBytes());
            out.flush();
            String line = in.readLine();
            if (line == null) {
                return;
            }
            handler.obtainMessage(MSG_NUMBER, line.trim()).sendToTarget();
        }
    }

    /**
     * 指纹仪回的编号与患者登记的指纹编号比对
     */
    protected void onNumber(String number) {
        if (isFinishing()) {
            return;
        }
        if (FingerprintList.run().isEmpty()) {
            tv_status.setText("未获取到患者指纹信息");
            return;
        }
        HbpCustomerDetail detail = FingerprintList.run().get(0);
        if (!TextUtils.isEmpty(number) && (number.equals(detail.getFingerprintfir())
                || number.equals(detail.getFingerprintsecond()) || number.equals(detail.getFingerprintthird()))) {
            Toast.makeText(this, "指纹验证成功", Toast.LENGTH_SHORT).show();
            jumpToSuiFang();
            finish();
        } else {
            tv_status.setText("指纹验证失败，请重新按压");
        }
    }

    protected void jumpToSuiFang() {
        Intent intent = new Intent(this, HypertensionFlupNoteActivity.class);
        intent.putExtra("task_id", task_id);
        intent.putExtra("flag", flag);
        intent.putExtra("type", type);
        intent.putExtra("hbpRecordId", hbpRecordId);
        intent.putExtra("patientName", patientName);
        intent.putExtra("customer_main_id", customer_main_id);
        intent.putExtra("client_id", client_id);
        intent.putExtra("plan_item_id", plan_item_id);
        intent.putExtra("customDetailId", customDetailId);
        intent.putExtra("suiFangItemName", suiFangItemName);
        intent.putExtra("startTime", startTime);
        intent.putExtra("planOrTaskId", planOrTaskId);
        intent.putExtra("urlPtient", "");
        intent.putExtra("urlDoctor", "");
        intent.putExtra("MaxConfidence", "");
        startActivity(intent);
    }

    protected void closeSocket() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            socket = null;
        }
    }

    @Override
    protected void onDestroy() {
        closeSocket();
        if (stateReceiver != null) {
            unregisterReceiver(stateReceiver);
        }
        super.onDestroy();
    }
}
