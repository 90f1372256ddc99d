/*
 * Finds a Bluetooth identity-card reader, pairs with it, connects through a Shell object, reads
 * cards on a background thread, and shows the card's text fields and photo. initData builds the
 * client and listeners in initBT, then preScanBt checks GPS and location permission before
 * startScanBt searches. A matching device is either bonded first, with the bond listener calling
 * startConnect when bonding completes, or connected at once. startConnect registers and
 * initialises the shell, then GetDataThread polls the card and posts SUCCESS and SUCCESS_IMG
 * messages to MyHandle, which fills the views and enables the camera button. GetDataThread and
 * onDestroy both lock the activity, so the shell is not destroyed during a read pass, and the
 * camera result returns both image paths to the caller.
 */
package com.dratemex.newdoctor.ui.activity.sdses;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dallavex.Shell;
import com.dallavex.globalEnum;
import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.connect.listener.BluetoothStateListener;
import com.inuker.bluetooth.library.receiver.listener.BluetoothBondListener;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;
import com.jakewharton.rxbinding2.view.RxView;
import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.entity.SdsesIdCardEntity;
import com.dratemex.newdoctor.ui.base.BaseActivity;
import com.dratemex.newdoctor.ui.widget.TitleBarView;
import com.dratemex.newdoctor.util.CommonUtil;
import com.dratemex.newdoctor.util.ConfigUtil;
import com.dratemex.newdoctor.util.LogUtil;
import com.dratemex.newdoctor.util.PhotoUtils;
import com.dratemex.newdoctor.util.ToastUtil;
import com.dratemex.newdoctor.util.net.Utils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.UUID;

/**
 * 神思身份证读卡器
 */

public class IdCardActivity extends BaseActivity {

    @BindView(R.id.mTitleBarView)
    TitleBarView mTitleBarView;
    @BindView(R.id.mStartTV)
    TextView mStartTV;
    @BindView(R.id.mAvatarIV)
    ImageView mAvatarIV;
    @BindView(R.id.mNameTV)
    TextView mNameTV;
    @BindView(R.id.mSexAndNationTV)
    TextView mSexAndNationTV;
    @BindView(R.id.mBirthdayTV)
    TextView mBirthdayTV;
    @BindView(R.id.mAddressTV)
    TextView mAddressTV;
    @BindView(R.id.mCardIdTV)
    TextView mCardIdTV;


    /**
     * Created in initBT and set to null in onDestroy; initData calls initBT before any use.
     */
    BluetoothClient mClient = null;
    /**
     * Gates the Bluetooth state listener: while true, a report that Bluetooth turned on restarts
     * preScanBt.
     */
    private boolean isScanning = true;

    /**
     * The reader picked during the search; the bond listener and startConnect both act on this
     * device.
     */
    private BluetoothDevice bluetoothDevice = null;
    /**
     * Guarded by the activity's monitor, since the polling thread and onDestroy both synchronize
     * on IdCardActivity.this.
     */
    private Shell shell = null;
    /**
     * Stops startConnect from running twice at once; each failure path resets it so a later bond
     * event or retry can connect, while success leaves it true.
     */
    private boolean registering = false;
    /**
     * Volatile because onDestroy writes it on the main thread while the polling loop reads it on
     * its own thread.
     */
    private volatile boolean  needGetData = true;
    /**
     * Allows exactly one repeat of the location permission request after the first denial.
     */
    private boolean locationAskedAgain = false;

    /**
     * Message codes handled by MyHandle: card text fields and card photo.
     */
    private static final int SUCCESS = 101;
    private static final int SUCCESS_IMG = 102;
    /**
     * Both paths go back to the caller in the result intent; idcardImgPath is set on SUCCESS_IMG
     * and cameraImgPath after the camera returns.
     */
    private String cameraImgPath;
    private String idcardImgPath;

    /**
     * Request code for the location settings screen; onActivityResult checks it before the camera
     * request code 17.
     */
    private static final int REQUEST_FOR_GPS_PERMISSION = 105;

    /**
     * Cached on the main thread for GetPicByBuff in the polling thread.
     */
    private String packageName;

    /**
     * Created while the activity is constructed on the main thread, so messages from the worker
     * thread run on the main thread and may touch views.
     */
    MyHandle mHandler = new MyHandle(this);

    /**
     * Holds the activity through a WeakReference, so queued messages do not keep a finished
     * activity in memory.
     */
    static class MyHandle extends Handler {
        WeakReference<IdCardActivity> mActivity;

        public MyHandle(IdCardActivity activity) {
            mActivity = new WeakReference<IdCardActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            IdCardActivity activity = mActivity.get();
            switch (msg.what) {
                // The entity's fields are shown with fixed Chinese labels; gender and nation share
                // one line.
                case SUCCESS:
                    SdsesIdCardEntity idCardEntity = (SdsesIdCardEntity) msg.obj;
                    activity.mNameTV.setText("姓名：" + idCardEntity.getName());
                    activity.mSexAndNationTV.setText("性别：" + idCardEntity.getGender() + "     "
                    +"民族：" + idCardEntity.getNational());
                    activity.mBirthdayTV.setText("出生：" + idCardEntity.getBirthday());
                    activity.mAddressTV.setText("住址：" + idCardEntity.getAddress());
                    activity.mCardIdTV.setText("身份证号：" + idCardEntity.getIndentityCard());
                    break;
                case SUCCESS_IMG:
                    // The photo is shown, saved to a local file for the result intent, and only
                    // then is the camera button enabled.
                    activity.mAvatarIV.setImageBitmap((Bitmap) msg.obj);
                    activity.idcardImgPath = CommonUtil.saveBitmapToLocalFile((Bitmap) msg.obj);
                    activity.mStartTV.setEnabled(true);
                    break;
            }
        }
    }

    @Override
    protected void initView() {
        // The first listener closes the screen; the help listener is empty.
        mTitleBarView.setTitleBar(true, false, true, "神思身份证读卡器", R.mipmap.icon_idcard_help, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //帮助
            }
        });

        //拍照

        RxView.clicks(mStartTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                new RxPermissions(IdCardActivity.this).request(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean aBoolean) throws Exception {
                        if (!aBoolean) {
                            return;
                        }
                        PhotoUtils.getInstance().getPhoto(IdCardActivity.this);
                    }
                });

            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_sdses_idcard;
    }


    @Override
    protected void initData() {
        // Read here so the worker thread does not call into the activity for it.
        packageName = getPackageName();
        initBT();
        isScanning = true;
        // When Bluetooth is off, openBluetooth is called and the state listener from initBT starts
        // preScanBt once the adapter reports it is on.
        if (mClient.isBluetoothOpened()) {
            preScanBt();
        } else {
            mClient.openBluetooth();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared before the shell is destroyed, so the polling loop leaves at its next check.
        needGetData = false;
        if (mClient != null) {
            if (bluetoothDevice != null) {
                // Disconnects only when the client reports status 0 for the reader's address.
                if (mClient.getConnectStatus(bluetoothDevice.getAddress()) == 0) {
                    mClient.disconnect(bluetoothDevice.getAddress());
                }
            }
            if (btStateListener != null) {
                mClient.unregisterBluetoothStateListener(btStateListener);
            }
            mClient.stopSearch();
            mClient = null;
        }
        // Uses the same monitor as GetDataThread, so Destroy waits for the current read pass to
        // end; the finally block nulls the shell so the loop breaks even if Destroy throws.
        synchronized (this) {
            if (shell != null) {
                try {
                    shell.Destroy();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    shell = null;
                }
            }
        }
    }








    private BluetoothStateListener btStateListener;

    private void initBT() {
        mClient = new BluetoothClient(this);
        // Any later Bluetooth-on event restarts the whole precheck and search while isScanning
        // holds.
        btStateListener = new BluetoothStateListener() {
            @Override
            public void onBluetoothStateChanged(boolean openOrClosed) {
                if (isScanning && openOrClosed) {
                    preScanBt();
                }
            }
        };
        mClient.registerBluetoothStateListener(btStateListener);
        mBluetoothBondListener = new BluetoothBondListener() {
            @Override
            public void onBondStateChanged(String mac, int bondState) {
                // Bond events for other devices are ignored; only a completed bond for the chosen
                // reader starts the connection.
                if (bluetoothDevice != null && mac.equals(bluetoothDevice.getAddress())) {
                    if (bondState == BluetoothDevice.BOND_BONDED) {
                        startConnect();
                    }
                }
            }
        };
        mClient.registerBluetoothBondListener(mBluetoothBondListener);
    }

    /**
     * 预扫描蓝牙
     */
    private void preScanBt() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Searching runs only when the GPS provider is on; otherwise the settings screen opens and
        // onActivityResult retries once it returns with GPS enabled.
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (gps) {
            // From API 23 fine location must be granted at runtime before a scan; older versions
            // skip the request.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                new RxPermissions(this).request(Manifest.permission.ACCESS_FINE_LOCATION)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    if (Utils.getAndroidOSVersion() >= 18) {
                                        startScanBt();
                                    } else {
                                        ToastUtil.showToast("手机系统版本过低，无法打开蓝牙!");
                                    }
                                } else if (!locationAskedAgain) {
                                    locationAskedAgain = true;
                                    preScanBt();
                                } else {
                                    ToastUtil.showToast("未授予定位权限，无法搜索蓝牙设备");
                                }
                            }
                        });
            } else {
                if (Utils.getAndroidOSVersion() >= 18) {
                    startScanBt();
                } else {
                    ToastUtil.showToast("手机系统版本过低，无法打开蓝牙!");
                }
            }
        } else {
            ToastUtil.showToast("系统检测到未开启GPS定位服务,请开启");
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, REQUEST_FOR_GPS_PERMISSION);
        }
    }

    /**
     * 蓝牙配对
     */
    private BluetoothBondListener mBluetoothBondListener = null;

    /**
     * Calls BluetoothDevice.createBond through reflection and only logs failures; success is not
     * reported here but through the bond listener, which then calls startConnect.
     */
    private void startBond() {
        LogUtil.error("开始绑定");
        try {
            Method createBondMethod = BluetoothDevice.class.getMethod("createBond");
            Log.d("BlueToothTestActivity", "开始配对");
            createBondMethod.invoke(bluetoothDevice);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * 搜索蓝牙设备
     */
    private void startScanBt() {
        // Builds three search passes in order: an LE pass of 5000 ms repeated 3 times, a 5000 ms
        // classic pass, then a 3000 ms LE pass.
        SearchRequest request = new SearchRequest.Builder()
                .searchBluetoothLeDevice(5000, 3)
                .searchBluetoothClassicDevice(5000)
                .searchBluetoothLeDevice(3000)
                .build();
        mClient.search(request, new SearchResponse() {
            @Override
            public void onSearchStarted() {

            }

            @Override
            public void onDeviceFounded(SearchResult device) {
                String name = device.device.getName();
                LogUtil.error(name);
                // The first device whose non-empty name starts with one of the three prefixes is
                // taken, for example "SS-1234"; devices with a null name are skipped.
                if (!TextUtils.isEmpty(name) && (name.startsWith("SYN") || name.startsWith("SS-") || name.startsWith("PSB"))) {
                    bluetoothDevice = device.device;
                    mClient.stopSearch();
                    // Unbonded devices are bonded first and bonded ones connect at once; a device
                    // still bonding does neither here and waits for the bond listener.
                    int bondState = mClient.getBondState(bluetoothDevice.getAddress());
                    if (bondState == BluetoothDevice.BOND_NONE) {
                        startBond();
                    } else if (bondState == BluetoothDevice.BOND_BONDED) {
                        startConnect();
                    }
                }
            }

            @Override
            public void onSearchStopped() {
                // Shows the retry dialog when the search stops.
                LogUtil.error("停止搜索");
                showSearchFailDialog();
            }

            @Override
            public void onSearchCanceled() {

            }
        });
    }
    /**
     * 搜索失败
     */

    private void showSearchFailDialog() {
        // Confirm restarts startScanBt directly, skipping the GPS and permission checks in
        // preScanBt; cancel closes the screen.
        AlertDialog.Builder builder=new AlertDialog.Builder(IdCardActivity.this);
        builder.setTitle("温馨提示")
                .setMessage("设备连接失败，请先打开身份证读卡器，然后点击确定进行重新连接")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startScanBt();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
        builder.show();
    }

    /**
     * 连接身份证读卡器
     */
    private void startConnect() {
        // Returns early if a connection attempt is already in progress or has succeeded.
        if (registering) {
            return;
        }
        registering = true;
        try {
            // Each attempt makes a new Shell; Register must succeed, then Init must return
            // INITIAL_SUCCESS before polling starts. An Init failure ends communication without a
            // dialog, a Register failure shows the retry dialog, and an exception only resets the
            // flag.
            shell = new Shell(IdCardActivity.this, bluetoothDevice);
            boolean bRet = shell.Register();
            if (bRet) {
                if (shell.Init() == globalEnum.INITIAL_SUCCESS) {
                    LogUtil.error("连接成功");
                    startGetThread();
                } else {
                    registering = false;
                    LogUtil.error("连接失败");
                    shell.EndCommunication();
                }
            } else {
                registering = false;
                LogUtil.error("注册失败");
                showSearchFailDialog();
            }

        } catch (Exception e) {
            registering = false;
            e.printStackTrace();
        }
    }

    private void startGetThread() {
        // Starts one polling thread for each successful connection.
        new Thread(new GetDataThread()).start();
    }

    /**
     * After a 500 ms pause, each pass holds the activity lock and runs SearchCard, SelectCard and
     * ReadCardWithFinger in that order; a later step runs only if the earlier one succeeded, and
     * the loop keeps polling until needGetData is cleared.
     */
    private class GetDataThread implements Runnable {

        private boolean bRet = false;
        private byte[] cardInfo = new byte[256];
        private String data;
        private Message msg;

        @Override
        public void run() {
            try {
                Thread.sleep(500);
                while (needGetData) {
                    synchronized (IdCardActivity.this) {
                    // Checked again inside the lock, because onDestroy may clear the flag and null
                    // the shell between the while test and taking the monitor.
                    if (!needGetData || shell == null) {
                        break;
                    }
                    data = null;
                    bRet = shell.SearchCard();
                    if (bRet) {
                        bRet = shell.SelectCard();
                        if (bRet) {
                            int iRet = shell.ReadCardWithFinger();
                            if (iRet > 0) {
                                data = null;
                                byte[] szFpBuffer = new byte[1024];
                                byte[] szWlt = new byte[1024];
                                // When ReadCardWithFinger returns 2, fingerprint data is read into
                                // its own buffer; the log text then reports it as read, while a
                                // result of 1 is logged as having no fingerprint.
                                if (iRet == 2) {
                                    bRet = shell.GetFingerData(szFpBuffer);
                                }
                                cardInfo = shell.GetCardInfoBytes();
                                int iTypeFlag = shell.GetCardTypeFlag(cardInfo);
                                // Text fields go to the UI only when the type flag is 0; for other
                                // flags the photo is still attempted below.
                                if (iTypeFlag == 0) {
                                    SdsesIdCardEntity idCardEntity = new SdsesIdCardEntity();
                                    idCardEntity.setName(shell.GetName(cardInfo));
                                    idCardEntity.setGender(shell.GetGender(cardInfo));
                                    idCardEntity.setNational(shell.GetNational(cardInfo));
                                    idCardEntity.setBirthday(shell.GetBirthday(cardInfo));
                                    idCardEntity.setAddress(shell.GetAddress(cardInfo));
                                    idCardEntity.setIndentityCard(shell.GetIndentityCard(cardInfo));
                                    msg = mHandler.obtainMessage(SUCCESS, idCardEntity);
                                    mHandler.sendMessage(msg);

                                    // The log line also holds the issuer and validity dates, which
                                    // the entity does not store.
                                    data = String.format("姓名：%s 性别：%s 民族：%s 出生日期：%s 住址：%s 身份证号：%s 签发机关：%s 有效期：%s-%s",
                                            shell.GetName(cardInfo),
                                            shell.GetGender(cardInfo),
                                            shell.GetNational(cardInfo),
                                            shell.GetBirthday(cardInfo),
                                            shell.GetAddress(cardInfo),
                                            shell.GetIndentityCard(cardInfo),
                                            shell.GetIssued(cardInfo),
                                            shell.GetStartDate(cardInfo),
                                            shell.GetEndDate(cardInfo));

                                    if (iRet == 2) {
                                        data += "\r\n指纹特征值已读取";
                                    } else if (iRet == 1) {
                                        data += "\r\n不包含指纹";
                                    }
                                    LogUtil.error(data);
                                }
                                // GetPicByBuff fills a 38862-byte buffer and reports success with
                                // 1; the whole buffer is then decoded, and a null bitmap is
                                // dropped.
                                byte[] szPic = new byte[38862];
                                if (shell.GetWltData(szWlt)) {
                                    // 图片解码
                                    int iRet2 = shell.GetPicByBuff(packageName, szWlt, szPic);
                                    if (iRet2 == 1) {
                                        Bitmap bitmap = BitmapFactory.decodeByteArray(szPic, 0, 38862);
                                        if (bitmap != null) {
                                            msg = mHandler.obtainMessage(SUCCESS_IMG, bitmap);
                                            mHandler.sendMessage(msg);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The settings return is judged by the provider's current state, not by resultCode.
        if (requestCode == REQUEST_FOR_GPS_PERMISSION) {
            LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                preScanBt();
            }
            return;
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The camera file, named by the CAMERA_FILE_NAME setting, is processed into a new
                // UUID-named jpg and then deleted; both image paths are returned and the screen
                // closes.
                case 17://拍照
                    String folderName = BaseConstant.ImageFilePath;
                    Utils.CreateFolder(folderName);
                    String filePath2 = folderName + UUID.randomUUID().toString() + ".jpg";
                    String path = folderName + ConfigUtil.getInstance().get("CAMERA_FILE_NAME", "");
                    cameraImgPath = CommonUtil.handlePhoto(path, filePath2);
                    File file1 = new File(path);
                    if (file1.exists()) {
                        file1.delete();
                    }
                    Intent intent = new Intent();
                    intent.putExtra("idcard", idcardImgPath);
                    intent.putExtra("camera", cameraImgPath);
                    LogUtil.error(idcardImgPath + "--------" + cameraImgPath);
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
            }
        }
    }

}
