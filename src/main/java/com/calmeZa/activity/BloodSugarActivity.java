/*
 * Scans for Bluetooth LE glucose meters whose name contains "Bioland-BGM", lists them, connects to
 * the one tapped, and exchanges framed commands with it until a reading arrives. Permission then
 * initScan fill the list through bleScanLiat; a tap runs initBleSetting, autoConnect and connect,
 * and a successful connection subscribes to indications in indicate, whose success writes the
 * first command frame. Every incoming frame passes through getVersion, getBleInfo and showContent,
 * which share the first, flag, mType and mSnNumber state. Successful writes post delayed handler
 * messages that resend frames every 3 s while first is true, and a Timer posts ticks every 500 ms
 * that blink the Bluetooth icon until a reading stops it. The send button posts the shown reading
 * on EventBus and closes the screen.
 */
package com.calmeZa.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.calmeZa.interFace.IBleConnectStatusListener;
import com.calmeZa.interFace.IBleIndicateListener;
import com.calmeZa.interFace.IBleScanListener;
import com.calmeZa.interFace.IBleStateListener;
import com.calmeZa.interFace.IBleWriteListener;
import com.calmeZa.utils.Contast;
import com.calmeZa.utils.StringUtil;
import com.calmeZa.utils.ZBleManager;
import com.calmeZa.utils.ZDigitalTransTool;
import com.calmeZa.utils.ZHexUtil;
import com.calmeZa.utils.ZTimeTool;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.model.BleGattService;
import com.inuker.bluetooth.library.search.SearchResult;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.entity.event.GlycemicEvent;
import com.dratemex.newdoctor.ui.base.BaseActivity;
import com.dratemex.newdoctor.ui.widget.TitleBarView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 血糖仪展示及连接界面
 */

public class BloodSugarActivity extends BaseActivity implements View.OnClickListener, IBleStateListener {

    @BindView(R.id.mTitleBarView)
    TitleBarView mTitleBarView;
    @BindView(R.id.mBluetoothIv)
    ImageView mBluetoothIv;
    @BindView(R.id.tv_start)
    Button mTvStart;
    @BindView(R.id.mUitTv)
    TextView mUitTv;
    @BindView(R.id.mGluResultTv)
    TextView mGluResultTv;
    @BindView(R.id.mTvSend)
    TextView mTvSend;
    @BindView(R.id.mStateTv)
    TextView mTvState;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.rv_list)
    RecyclerView mRv;
    @BindView(R.id.ll_start)
    LinearLayout mLLStart;

    /**
     * Created on the thread that builds the activity, so its messages run there and UI calls
     * inside are allowed even when posted from the Timer thread. Message 0 is the blink tick.
     * Messages 1 and 2 resend a frame 3 s after a successful write, and only while first is still
     * true.
     */
    private Handler handler = new Handler() {
        // Tick counter; i % 2 alternates 0 and 1 for move. If it ever wraps past
        // Integer.MAX_VALUE, i % 2 becomes -1 and move ignores that tick.
        int i = 0;

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    i++;
                    move(i % 2);
                    break;
                // Posted after a write whose command byte was 0; sends the 11-byte frame from
                // getSendHex(), whose command byte is 5, so its own success will post message 2.
                case 1:
                    if (first) {
                        byte[] toWriteByte = ZHexUtil.hexStringToBytes(getSendHex());
                        refreshLogView("\n写入数据(16进制)：" + Arrays.toString(ZHexUtil.setStr(ZHexUtil.bytes2HexString(toWriteByte, toWriteByte.length))));
                        write(mDevice.getAddress(), toWriteByte);
                    }
                    break;
                // Posted after a write with a non-zero command byte; sends the command 0 frame
                // again. Messages 1 and 2 therefore alternate every 3 s until getVersion clears
                // first.
                case 2:
                    if (first) {
                        byte[] toWriteByte = ZHexUtil.hexStringToBytes(getSendHex(0));
                        refreshLogView("\n写入数据(16进制)：" + Arrays.toString(ZHexUtil.setStr(ZHexUtil.bytes2HexString(toWriteByte, toWriteByte.length))));
                        write(mDevice.getAddress(), toWriteByte);
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };
    private ZBleManager mBleManager;
    private String mMac;
    private SearchResult mDevice;
    private MyBLEListAdapter mAdapter;
    /**
     * Set by refresh so convert hides the select marker on every bound row; cleared by a row tap.
     */
    boolean isRefresh = false;
    private String mSnNumber;//血糖仪编号
    private String mType = "";
    /**
     * 2 when the meter's command 0 reply is 15 or 18 bytes long, 1 for any other length.
     */
    private int agreement_type;//协议类型
    /**
     * Drives the icon blink through message 0; cancelled when a reading arrives, on back and in
     * onDestroy.
     */
    private Timer timer;
    private TimerTask timerTask;
    private Drawable drawable, drawable1;
    private boolean isNeedSend = true;//是否需要继续发送该标识
    private boolean isEnableGetValue = false;//是否获取到了值
    private boolean isAutoConnect = false;//是否可以自动连接
    private boolean isConnect = false;//是否可以连接
    private boolean isScanning = false;//是否正在扫描设备
    /**
     * Stays true until the meter answers with a command 0 frame; while true the handler keeps
     * resending frames.
     */
    boolean first = true;

    @Override
    protected int getContentView() {
        return R.layout.activity_bld_sugar;
    }

    @Override
    protected void initView() {
        initList();
        initListener();
        // The task runs on the Timer's own thread, so it only posts message 0 and leaves the
        // drawing to the handler.
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(0);
            }
        };
        timer.schedule(timerTask, 0, 500);
        // accept ignores the granted Boolean, so initScan runs whatever the user answers.
        new RxPermissions(this).request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(@NonNull Boolean aBoolean) throws Exception {
                initScan();
            }
        });
    }

    @Override
    protected void initData() {
        // The back action repeats the teardown in onDestroy: stop the blink, cancel scanning and
        // release the selected device's connection before finishing.
        mTitleBarView.setTitleBar(true, true, false, "血糖测量", 0,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (timer != null) {
                            timer.cancel();
                        }
                        if (timerTask != null) {
                            timerTask.cancel();
                        }
                        ZBleManager.getInstance().cancelScan();
                        if (mDevice != null) {
                            ZBleManager.getInstance().destroy(mDevice.getAddress());
                        }
                        finish();
                    }
                }, null);
    }

    private void initListener() {
        // A tap takes the SearchResult at that adapter position as the device to use, clears
        // isRefresh and starts the connection path.
        mRv.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                mDevice = mAdapter.getData().get(position);
                isRefresh = false;
                adapter.notifyLoadMoreToLoading();
                initBleSetting();
            }
        });
        mTvStart.setOnClickListener(this);
        mTvSend.setOnClickListener(this);
    }

    private void initList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRv.setLayoutManager(linearLayoutManager);
        mRv.addItemDecoration(new DividerItemDecoration(this, linearLayoutManager.getOrientation()));
        // Starts with no data; the scan listener in bleScanLiat adds the rows.
        mAdapter = new MyBLEListAdapter(null);
        mRv.setAdapter(mAdapter);
    }

    /**
     * With Bluetooth off, openBluetooth is asked to enable it and nothing scans in this branch;
     * onBleOpen starts the background bleScan 500 ms after it is called. Without BLE support only
     * a toast is shown.
     */
    private void initScan() {
        mBleManager = ZBleManager.getInstance();
        mBleManager.initBle(this);
        if (mBleManager.isSupportBle()) {
            if (!mBleManager.isBlueOpen()) {
                mBleManager.openBluetooth(this);
            } else {
                bleScanLiat();
            }
        } else {
            Toast.makeText(BloodSugarActivity.this, getString(R.string.device_not_support), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * @Description:扫描蓝牙设备
     */
    private void bleScanLiat() {
        // Listing scan: each start clears the list, and each found device is added only if its
        // name contains the meter prefix and it is not already listed.
        mBleManager.scan(new IBleScanListener() {
            @Override
            public void onScanStarted() {
                mAdapter.setNewData(null);
                progress.setVisibility(View.VISIBLE);
                mTvState.setText(R.string.start);
                Log.e("zdw", "onScanStarted");
            }

            @Override
            public void onDeviceFounded(SearchResult device) {
                if (device == null) {
                    return;
                }
                if (!device.getName().contains("Bioland-BGM")) {
                    return;
                }
                // Duplicate check uses List.contains, that is SearchResult.equals, so a device
                // reported many times in one scan is added once when equals matches it.
                if (mAdapter.getData().contains(device)) {
                    return;
                }
                // The first accepted device hides the spinner and switches the prompt to asking
                // the user to connect.
                progress.setVisibility(View.GONE);
                mTvState.setText("请连接蓝牙设备");
                mAdapter.addData(device);
                Log.e("zdw", "onScanning");
            }

            @Override
            public void onScanStop() {
                progress.setVisibility(View.GONE);
                Log.e("zdw", "onScanFinished");
            }

            @Override
            public void onScanCanceled() {
            }
        });
    }

    /**
     * Clearing isConnect lets autoConnect open a new connection after the rescan. The adapter is
     * replaced with an empty one and the old reading is cleared.
     */
    private void refresh() {
        //第一步先扫描设备，然后取消扫描，连接设备
        isConnect = false;
        initScan();
        isRefresh = true;
        mAdapter = new MyBLEListAdapter(null);
        mRv.setAdapter(mAdapter);
        mGluResultTv.setText("");
        // The timer and task are only rebuilt when the fields are null; a non-null task is not
        // scheduled again here.
        if (timer == null) {
            timer = new Timer();
        }
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(0);
                }
            };
            timer.schedule(timerTask, 0, 500);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_start) {
            refresh();
        } else if (id == R.id.mTvSend) {
            // Only a non-empty reading is posted as a GlycemicEvent, after which the screen
            // closes; with no reading the tap does nothing.
            String sugarText = mGluResultTv.getText().toString();
            if (!TextUtils.isEmpty(sugarText)) {
                EventBus.getDefault().post(new GlycemicEvent(sugarText));
                finish();
            }
        }
    }

    /**
     * Binds one scan result per row: its name, or the "未知设备" placeholder when the name is empty,
     * and its MAC address when present.
     */
    class MyBLEListAdapter extends BaseQuickAdapter<SearchResult, BaseViewHolder> {
        public MyBLEListAdapter(@Nullable List<SearchResult> data) {
            super(R.layout.item_bluetooth, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SearchResult item) {
            String mac = item.getAddress();
            String name = item.getName();
            if (!TextUtils.isEmpty(name)) {
                helper.setText(R.id.mBluetoothTv, name);
            } else {
                helper.setText(R.id.mBluetoothTv, "未知设备");
            }
            // While a refresh is in effect, every row that binds hides its mIvSelect marker.
            if (BloodSugarActivity.this.isRefresh) {
                helper.setVisible(R.id.mIvSelect, false);
            }
            // Tapping the row layout ends the refresh state and hides that row's marker.
            helper.setOnClickListener(R.id.mLayout, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isRefresh = false;
                    helper.setVisible(R.id.mIvSelect, false);
                }
            });
            if (!TextUtils.isEmpty(mac)) {
                helper.setText(R.id.mMacTv, mac);
            }
        }
    }

    /**
     * With Bluetooth on, connects to the device chosen from the list; with none chosen it falls
     * back to the repeating background scan. With Bluetooth off it only asks to open it.
     */
    private void initBleSetting() {
        if (mBleManager.isSupportBle()) {
            if (!mBleManager.isBlueOpen()) {
                mBleManager.openBluetooth(this);
            } else {
                if (mDevice != null) {
                    autoConnect(mDevice);
                } else
                    initConnectDevice();
            }
        } else
            Toast.makeText(BloodSugarActivity.this, R.string.not_support_bluetooth, Toast.LENGTH_SHORT).show();
    }

    private void initConnectDevice() {
        bleScan();
    }

    /**
     * Writes one frame to the writable characteristic of the primary service. On success, byte 2,
     * the command byte, picks the follow-up: 0 posts message 1 after 3000 ms, any other value
     * posts message 2. Failures are only logged.
     */
    @SuppressLint("CheckResult")
    private void write(String mac, final byte[] data) {
        mBleManager.write(mac, Contast.GATT_SERVICE_PRIMARY,
                Contast.CHARACTERISTIC_WRITEABLE, data, new IBleWriteListener() {
                    @Override
                    public void onWriteSuccess() {
                        Log.e("zdw", getString(R.string.write_data_ok) + Arrays.toString(data));
                        // Example: the command 0 frame from getSendHex(0) posts message 1, which
                        // sends the command 5 frame; its success posts message 2, which sends
                        // command 0 again.
                        if(data[2]==0) {
                            handler.sendEmptyMessageDelayed(1, 3 * 1000);
                        }else{
                            handler.sendEmptyMessageDelayed(2, 3 * 1000);
                        }
                    }

                    @Override
                    public void onWriteFailure(int errorCode) {
                        Log.e("zdw", getString(R.string.write_data_error) +
                                Arrays.toString(data));
                    }
                });
    }

    /**
     * True when the next command 3 frame is treated as a new reading; set on indicate success and
     * by command 5 frames, cleared after a reading is shown.
     */
    boolean flag = true;

    /**
     * Removes any earlier indication on the readable characteristic before registering this
     * listener, so each connection starts from one fresh subscription.
     */
    private void indicate() {
        mBleManager.unIndicate(mDevice.getAddress(), Contast.GATT_SERVICE_PRIMARY,
                Contast.CHARACTERISTIC_READABLE);
        mBleManager.indicate(mDevice.getAddress(), Contast.GATT_SERVICE_PRIMARY,
                Contast.CHARACTERISTIC_READABLE,
                new IBleIndicateListener() {
                    @Override
                    public void onIndicateSuccess() {
                        Log.e("zdw", getString(R.string.indicate_success));
                        try {
                            // Pauses the callback's thread for 500 ms before the first frame is
                            // written.
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // The handshake starts with a command 0 frame carrying the current date
                        // and time; flag is rearmed so the next reading counts as new.
                        byte[] toWriteByte = ZHexUtil.hexStringToBytes(getSendHex(0));
                        refreshLogView("\n写入数据(16进制)：" + Arrays.toString(ZHexUtil.setStr(ZHexUtil.bytes2HexString(toWriteByte, toWriteByte.length))));
                        flag = true;
                        write(mDevice.getAddress(), toWriteByte);
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        refreshLogView("\n血糖仪返回(16进制)：" + Arrays.toString(ZHexUtil.setStr(ZHexUtil.bytes2HexString(data, data.length))));
                        Log.e("zdw", getString(R.string.get_device_data) + "--" + Arrays.toString(data));
                        getVersion(data);//获取型号或者交互发送指令
                        getBleInfo(data);//获取设备信息(编号,协议)
                        showContent(data); //显示测量结果
                    }
                    @Override
                    public void onIndicateFailure(int errorCode) {
                        Log.e("zdw", getString(R.string.indicate_failure) + "，code:--"
                                + errorCode);
                        mTvState.setText(R.string.bluetooth_search);
                        progress.setVisibility(View.VISIBLE);
                        bleScan();
                    }
                });
    }

    /**
     * 发送日期
     */
    public static String getSendHex(int cmd) {
        String currDate = ZTimeTool.getCurrentDateTime("yy-MM-dd-HH-mm-ss");
        String[] dateStr = currDate.split("-");
        // Returns an empty string when the formatted time does not split into six parts.
        if (dateStr.length != 6) {
            return "";
        }
        int mYear = Integer.parseInt(dateStr[0]);
        int mMonth = Integer.parseInt(dateStr[1]);
        int mDay = Integer.parseInt(dateStr[2]);
        int mHour = Integer.parseInt(dateStr[3]);
        int mMinute = Integer.parseInt(dateStr[4]);
        int mSecond = Integer.parseInt(dateStr[5]);

        int mResultInt = 90 + 10 + cmd + mYear + mMonth + mDay + mHour + mMinute + mSecond + 2;
        // The reduction is modulo 255, not 256: a sum of exactly 255 stays FF, and 510 becomes 0.
        if (mResultInt > 255) {
            mResultInt = mResultInt % 255;
        }
        String mResult = ZHexUtil.encodeHexStr(new byte[]{(byte) 0x5A, (byte) 0xA, (byte) cmd,
                (byte) mYear, (byte) mMonth, (byte) mDay, (byte) mHour, (byte) mMinute, (byte) mSecond});
        String mCheck = ZHexUtil.encodeHexStr(new byte[]{(byte) mResultInt});
        // Only the last two hex digits of the checksum are appended after the nine frame bytes.
        return String.format("%s%s", mResult, mCheck.substring(mCheck.length() - 2, mCheck.length())).toUpperCase();
    }

    /**
     * @Description 最后数值后的数据帧信息
     */
    public static String getSendHex() {
        byte[] bytes = new byte[11];
        String currDate = ZTimeTool.getCurrentDateTime("yy-MM-dd-HH-mm-ss");
        String[] dateStr = currDate.split("-");
        int mYear = Integer.parseInt(dateStr[0]);
        int mMonth = Integer.parseInt(dateStr[1]);
        int mDay = Integer.parseInt(dateStr[2]);
        int mHour = Integer.parseInt(dateStr[3]);
        int mMinute = Integer.parseInt(dateStr[4]);
        bytes[0] = (byte) 0x5A;
        bytes[1] = (byte) 0xB;
        bytes[2] = (byte) 5;
        bytes[3] = (byte) mYear;
        bytes[4] = (byte) mMonth;
        bytes[5] = (byte) mDay;
        bytes[6] = (byte) mHour;
        bytes[7] = (byte) mMinute;
        bytes[8] = (byte) (90 + 11 + 5 + mYear + mMonth + mDay + mHour + mMinute);
        bytes[9] = (byte) 0;
        bytes[10] = (byte) 0;
        String temp = ZHexUtil.encodeHexStr(bytes);
        return temp.toUpperCase();
    }

    /**
     * Acts only on 0x55 frames whose command byte is 0. It clears first, which stops the handler's
     * resend loop, then picks the protocol by frame length and answers accordingly.
     */
    private void getVersion(byte[] data) {
        if (data == null) return;
        int dataLegen = data.length;
        if (data[0] != (byte) 0x55) {
            return;
        }
        if (data.length < 2) {
            return;
        }
        if (data[2] == 0) {
            first = false;
            // A 15- or 18-byte reply selects protocol 2, takes the meter type from byte 4 and, 300
            // ms later on the main thread, writes a command 3 frame.
            if (dataLegen == 15 || dataLegen == 18) {// 新协议
                agreement_type = 2;
                mType = (getTypeStr(data[4]));

                Flowable.timer(300, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(this.<Long>bindToLifecycle())
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                byte[] toWriteByte = ZHexUtil.hexStringToBytes(getSendHex(3));
                                refreshLogView("\n写入数据(16进制)：" + Arrays.toString(ZHexUtil.setStr(ZHexUtil.bytes2HexString(toWriteByte, toWriteByte.length))));
                                write(mDevice.getAddress(), toWriteByte);
                            }
                        });
            } else {
                // Any other length selects protocol 1 and immediately writes the command 5 frame.
                agreement_type = 1;
                byte[] toWriteByte = ZHexUtil.hexStringToBytes(getSendHex());
                refreshLogView("\n写入数据(16进制)：" + Arrays.toString(ZHexUtil.setStr(ZHexUtil.bytes2HexString(toWriteByte, toWriteByte.length))));
                write(mDevice.getAddress(), toWriteByte);
            }
        }
    }

    /**
     * Reads the meter's serial number from a 15- or 18-byte 0x55 frame with command byte 0, plus
     * its type code from byte 4.
     */
    private void getBleInfo(byte[] data) {
        if (data == null) return;
        int dataLegen = data.length;
        if (dataLegen != 18 && dataLegen != 15) {
            return;
        }
        if (data[0] != (byte) 0x55) {
            return;
        }
        if (data[2] != 0) {
            return;
        }
        // 编号
        byte[] device = new byte[Math.min(9, dataLegen - 8)];
        // The copy starts at byte 8 and takes min(9, length - 8) bytes: an 18-byte frame gives
        // bytes 8 to 16, a 15-byte frame bytes 8 to 14.
        System.arraycopy(data, 8, device, 0, device.length);
        mSnNumber = ZDigitalTransTool.bytetoString(device);
        mType = getTypeStr(data[4]);
    }

    /**
     * @Description 展示测量血糖（毫摩/升）
     */
    @SuppressLint("CheckResult")
    private void showContent(byte[] data) {
        if (data == null) return;
        if (data[0] != (byte) 0x55) {
            return;
        }
        if (data[2] == 3) {

            byte type = data[3];
            byte year = data[4];
            byte month = data[5];
            byte day = data[6];
            byte hour = data[7];
            byte start = data[9];
            byte end = data[10];
            String result = ZHexUtil.encodeHexStr(new byte[]{end, start});
            Integer entity = Integer.valueOf(result, 16);
            double vp = entity.intValue() / 18.0;
            String glu = StringUtil.formatTo1(vp);
            //停止Timer和TimerTask
            if (timer != null) {
                timer.cancel();
            }
            if (timerTask != null) {
                timerTask.cancel();
            }
            mBluetoothIv.setBackground(getResources().getDrawable(R.drawable.icon_bluetooth));
            mTvState.setText("测量完成");
            // Both branches show the value and, 300 ms later on the main thread, write a command 3
            // frame back to the meter; afterwards flag is false until a command 5 frame rearms it.
            if (flag) {
                if (!TextUtils.isEmpty(mSnNumber)) {
                    mGluResultTv.setText(glu);
                } else {
                    mGluResultTv.setText(glu);
                }
                Flowable.timer(300, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(this.<Long>bindToLifecycle())
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                byte[] toWriteByte = ZHexUtil.hexStringToBytes(getSendHex(3));
                                refreshLogView("\n写入数据(16进制)：" + Arrays.toString(ZHexUtil.setStr(ZHexUtil.bytes2HexString(toWriteByte, toWriteByte.length))));
                                write(mDevice.getAddress(), toWriteByte);//确定收到数据并回复
                            }
                        });
            } else {
                //重复显示
                if (!TextUtils.isEmpty(mSnNumber)) {
                    mGluResultTv.setText(glu);
                } else {
                    mGluResultTv.setText(glu);
                }
                Flowable.timer(300, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(this.<Long>bindToLifecycle())
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                byte[] toWriteByte = ZHexUtil.hexStringToBytes(getSendHex(3));
                                refreshLogView("\n写入数据(16进制)：" + Arrays.toString(ZHexUtil.setStr(ZHexUtil.bytes2HexString(toWriteByte, toWriteByte.length))));
                                write(mDevice.getAddress(), toWriteByte);//确定收到数据并回复
                            }
                        });
            }
            flag = false;
        } else if (data[2] == 5) {
            flag = true;
        }
    }

    /**
     * Maps the type code from byte 4 to a label: 0 to 5 use string resources, with 1 and 3 sharing
     * the same one, 6 uses a literal, and any other code gives an empty string.
     */
    private String getTypeStr(byte b) {
        String type = "";
        if (b == 0) {
            type = getString(R.string.apple);
        } else if (b == 1) {
            type = getString(R.string.bioland);
        } else if (b == 2) {
            type = getString(R.string.haier);
        } else if (b == 3) {
            type = getString(R.string.bioland);
        } else if (b == 4) {
            type = getString(R.string.xiaomi);
        } else if (b == 5) {
            type = getString(R.string.daotong);
        } else if (b == 6) {
            type = "KANWEI";
        }
        return type;
    }

    @Override
    @SuppressLint("CheckResult")
    public void onBleOpen() {
        Flowable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Long>bindToLifecycle())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        bleScan();
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void bleScan() {
        if (isScanning) {
            return;
        }
        Flowable.timer(500, TimeUnit.MILLISECONDS).
                distinct().
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Long>bindToLifecycle())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        mBleManager.scan(new IBleScanListener() {
                            @Override
                            public void onScanStarted() {
                                Log.e("zdw", "---onScanStarted-------");
                                isScanning = true;
                            }

                            @Override
                            public void onDeviceFounded(SearchResult device) {

                            }

                            @Override
                            public void onScanCanceled() {
                                Log.e("zdw", "---onScanCanceled-------");
                                isScanning = false;
                                bleScan();
                            }

                            @Override
                            public void onScanStop() {
                                Log.e("zdw", "---onScanStop-------");
                                isScanning = false;
                                bleScan();
                            }
                        });
                    }
                });
    }

    /**
     * Connects only when isConnect is false; once a connection is started or up, further calls
     * just set isAutoConnect. The device and its MAC are stored for the later writes and for
     * teardown.
     */
    private void autoConnect(SearchResult device) {
        if (device == null) {
            return;
        }
        this.isAutoConnect = true;
        if (!isConnect) {
            isConnect = true;
            mMac = device.getAddress();
            mDevice = device;
            connect(device.getAddress());
        }
    }

    private void connect(String mac) {
        // Connection callbacks drive the status text and spinner and keep isConnect,
        // isEnableGetValue and isNeedSend in step with the link.
        mBleManager.connect(mac, new IBleConnectStatusListener() {
            @Override
            public void onStartConnect() {
                isConnect = true;
                mTvState.setText(R.string.start_connect);
                progress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onConnectFail() {
                // A failure clears isConnect and isEnableGetValue, so a later tap or refresh can
                // connect and subscribe again.
                Log.e("zdw", "---onConnectFail");
                isConnect = false;
                isEnableGetValue = false;
                mTvState.setText(R.string.connect_failed);
                progress.setVisibility(View.GONE);
            }

            @Override
            public void onConnectSuccess(int status, BleGattProfile profile, String mac) {
                Log.e("zdw", "---onConnectSuccess");
                // The service UUIDs are only logged.
                List<BleGattService> services = profile.getServices();
                for (BleGattService service : services) {
                    Log.e("uuid", service.getUUID().toString());
                }
                progress.setVisibility(View.GONE);
                mTvState.setText(R.string.connect_success);
                // Indications are subscribed only when isEnableGetValue is false, so a repeated
                // success callback on the same link does not run the handshake twice.
                if (!isEnableGetValue) {
                    indicate();
                }
                isConnect = true;
                isNeedSend = true;
                isEnableGetValue = true;
            }

            @Override
            public void onDisConnected(String mac) {
                // A disconnect clears the connection flags and restarts the background scan loop.
                Log.e("zdw", "---onDisConnected");
                mTvState.setText(R.string.bluetooth_connect_cancel);
                isNeedSend = false;
                isConnect = false;
                isEnableGetValue = false;
                bleScan();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        if (timerTask != null) {
            timerTask.cancel();
        }
        ZBleManager.getInstance().cancelScan();
        if (mDevice != null) {
            ZBleManager.getInstance().destroy(mDevice.getAddress());
        }
    }

    /**
     * Shows icon_bluetooth2 for 0 and icon_bluetooth for 1; any other value leaves the icon as it
     * is. Both drawables are loaded again on every tick.
     */
    private void move(int i) {
        drawable = getResources().getDrawable(R.drawable.icon_bluetooth2);
        drawable1 = getResources().getDrawable(R.drawable.icon_bluetooth);
        switch (i) {
            case 0:
                mBluetoothIv.setBackground(drawable);
                break;
            case 1:
                mBluetoothIv.setBackground(drawable1);
                break;
            default:
                break;
        }
    }

    void refreshLogView(String logMsg) {
    }
}
