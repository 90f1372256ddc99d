package com.dratemex.newdoctor.ui.activity.offline;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import com.measureGLY.DeviceScanActivity;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.entity.db.GUserEntity;
import com.dratemex.newdoctor.entity.db.HealthOfflineCheckEntity;
import com.dratemex.newdoctor.entity.db.TCMEntity;
import com.dratemex.newdoctor.entity.event.GlycemicEvent;
import com.dratemex.newdoctor.ui.activity.BleMeasureActivity;
import com.dratemex.newdoctor.ui.adapter.HealthCheckSelectAdapter;
import com.dratemex.newdoctor.ui.base.BaseActivity;
import com.dratemex.newdoctor.ui.widget.FlowLayout;
import com.dratemex.newdoctor.util.CommonUtil;
import com.dratemex.newdoctor.util.LogUtil;
import com.dratemex.newdoctor.util.ToastUtil;
import com.dratemex.newdoctor.util.net.Utils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditHealthOffLineCheckActivity extends BaseActivity {

    @BindView(R.id.mFbgET)
    EditText mFbgET;

    @BindView(R.id.mUserNameTV)
    TextView mUserNameTV;

    @BindView(R.id.mOldManTV)
    TextView mOldManTV;

    @BindView(R.id.mOldManLayout)
    LinearLayout mOldManLayout;

    private HealthCheckSelectAdapter mQideficiencyAdapter;                  //气虚
    @BindView(R.id.mQideficiencyFlowLayout)
    FlowLayout mQideficiencyFlowLayout;

    private HealthCheckSelectAdapter mYangdeficiencyAdapter;                //阳虚
    @BindView(R.id.mYangdeficiencyFlowLayout)
    FlowLayout mYangdeficiencyFlowLayout;

    private HealthCheckSelectAdapter mYindeficiencyAdapter;                 //阴虚
    @BindView(R.id.mYindeficiencyFlowLayout)
    FlowLayout mYindeficiencyFlowLayout;

    private HealthCheckSelectAdapter mPhlegmAdapter;                        //痰湿
    @BindView(R.id.mPhlegmFlowLayout)
    FlowLayout mPhlegmFlowLayout;

    private HealthCheckSelectAdapter mHeatqualityAdapter;                   //湿热
    @BindView(R.id.mHeatqualityFlowLayout)
    FlowLayout mHeatqualityFlowLayout;

    private HealthCheckSelectAdapter mBloodstasisAdapter;                   //血瘀
    @BindView(R.id.mBloodstasisFlowLayout)
    FlowLayout mBloodstasisFlowLayout;

    private HealthCheckSelectAdapter mQiconstraintAdapter;                  //气郁
    @BindView(R.id.mQiconstraintFlowLayout)
    FlowLayout mQiconstraintFlowLayout;

    private HealthCheckSelectAdapter mBingspecialAdapter;                   //特秉
    @BindView(R.id.mBingspecialFlowLayout)
    FlowLayout mBingspecialFlowLayout;

    private HealthCheckSelectAdapter mMildAdapter;                          //平和
    @BindView(R.id.mMildFlowLayout)
    FlowLayout mMildFlowLayout;

    @BindView(R.id.mItemTCMConstitutionLayout)                      //体质辨识
    LinearLayout mItemTCMConstitutionLayout;

    private HealthOfflineCheckEntity mEntity;
    private int gpsFor = 0;

    private TCMEntity tcmEntity;

    private void fillTCM(){
        mQideficiencyAdapter.check(tcmEntity.getQixuState().equals("是")?0:tcmEntity.getQixuState().equals("基本是")?1:-1);
        mQideficiencyFlowLayout.setVisibility(tcmEntity.getQixuState().equals("否")?View.GONE:View.VISIBLE);
        mYangdeficiencyAdapter.check(tcmEntity.getYangxuState().equals("是")?0:tcmEntity.getYangxuState().equals("基本是")?1:-1);
        mYangdeficiencyFlowLayout.setVisibility(tcmEntity.getYangxuState().equals("否")?View.GONE:View.VISIBLE);
        mYindeficiencyAdapter.check(tcmEntity.getYinxuState().equals("是")?0:tcmEntity.getYinxuState().equals("基本是")?1:-1);
        mYindeficiencyFlowLayout.setVisibility(tcmEntity.getYinxuState().equals("否")?View.GONE:View.VISIBLE);
        mPhlegmAdapter.check(tcmEntity.getTanshiState().equals("是")?0:tcmEntity.getTanshiState().equals("基本是")?1:-1);
        mPhlegmFlowLayout.setVisibility(tcmEntity.getTanshiState().equals("否")?View.GONE:View.VISIBLE);
        mHeatqualityAdapter.check(tcmEntity.getShireState().equals("是")?0:tcmEntity.getShireState().equals("基本是")?1:-1);
        mHeatqualityFlowLayout.setVisibility(tcmEntity.getShireState().equals("否")?View.GONE:View.VISIBLE);
        mBloodstasisAdapter.check(tcmEntity.getXueyuState().equals("是")?0:tcmEntity.getXueyuState().equals("基本是")?1:-1);
        mBloodstasisFlowLayout.setVisibility(tcmEntity.getXueyuState().equals("否")?View.GONE:View.VISIBLE);
        mQiconstraintAdapter.check(tcmEntity.getQiyuState().equals("是")?0:tcmEntity.getQiyuState().equals("基本是")?1:-1);
        mQiconstraintFlowLayout.setVisibility(tcmEntity.getQiyuState().equals("否")?View.GONE:View.VISIBLE);
        mBingspecialAdapter.check(tcmEntity.getTebingState().equals("是")?0:tcmEntity.getTebingState().equals("基本是")?1:-1);
        mBingspecialFlowLayout.setVisibility(tcmEntity.getTebingState().equals("否")?View.GONE:View.VISIBLE);
        mMildAdapter.check(tcmEntity.getPingheState().equals("是")?0:tcmEntity.getPingheState().equals("基本是")?1:-1);
        mMildFlowLayout.setVisibility(tcmEntity.getPingheState().equals("否")?View.GONE:View.VISIBLE);
    }

    private void fillUserData(GUserEntity dataEntity) {
        mUserNameTV.setText(dataEntity.getName()+"("+dataEntity.getCardId()+")");
        mEntity.setPersonalid(dataEntity.getUserNo());
        mEntity.setCardid(dataEntity.getCardId());
        mEntity.setPersonalBirth(dataEntity.getBirth());
        mEntity.setPersonalName(dataEntity.getName());
        mEntity.setPersonalSex(dataEntity.getSex());
        if (CommonUtil.isOldMan(dataEntity.getBirth())) {                      //老人才显示老年人项目与体质辨识
            mOldManTV.setVisibility(View.VISIBLE);
            mOldManLayout.setVisibility(View.VISIBLE);
            mItemTCMConstitutionLayout.setVisibility(View.VISIBLE);
        } else {
            mOldManTV.setVisibility(View.GONE);
            mOldManLayout.setVisibility(View.GONE);
            mItemTCMConstitutionLayout.setVisibility(View.GONE);
        }
    }

    private void testBloodPressure() {
        LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        boolean ok = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (ok) {
            if (Build.VERSION.SDK_INT >= 23) {
                new RxPermissions(this).request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            if (Utils.getAndroidOSVersion() >= 18) {
                                Intent intent = new Intent(EditHealthOffLineCheckActivity.this, BleMeasureActivity.class);
                                EditHealthOffLineCheckActivity.this.startActivityForResult(intent, 103);
                            } else {
                                Toast.makeText(EditHealthOffLineCheckActivity.this, "手机系统版本过低，无法打开蓝牙!", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            testBloodPressure();
                        }
                    }
                });
            } else {
                if (Utils.getAndroidOSVersion() >= 18) {
                    Intent intent = new Intent(this, BleMeasureActivity.class);
                    startActivityForResult(intent, 103);
                } else {
                    Toast.makeText(EditHealthOffLineCheckActivity.this, "手机系统版本过低，无法打开蓝牙!", Toast.LENGTH_SHORT).show();
                }

            }
        } else {
            gpsFor = 0;
            ToastUtil.showCenterToast("系统检测到未开启GPS定位服务,请开启");
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, 105);
        }
    }

    private void testBloodGlu() {
        LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        boolean ok = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (ok) {
            if (Build.VERSION.SDK_INT >= 23) {
                new RxPermissions(this).request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            if (Utils.getAndroidOSVersion() >= 18) {
                                Intent intent = new Intent(EditHealthOffLineCheckActivity.this, DeviceScanActivity.class);
                                EditHealthOffLineCheckActivity.this.startActivity(intent);
                            } else {
                                Toast.makeText(EditHealthOffLineCheckActivity.this, "手机系统版本过低，无法打开蓝牙!", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            testBloodGlu();
                        }
                    }
                });
            } else {
                if (Utils.getAndroidOSVersion() >= 18) {
                    Intent intent = new Intent(this, DeviceScanActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(EditHealthOffLineCheckActivity.this, "手机系统版本过低，无法打开蓝牙!", Toast.LENGTH_SHORT).show();
                }

            }
        } else {
            gpsFor = 1;
            ToastUtil.showCenterToast("系统检测到未开启GPS定位服务,请开启");
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, 105);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_offline_health_check;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GlycemicEvent event) {
        LogUtil.error(event.getBloodSugar() + "");
        String str = event.getBloodSugar();
        if (!TextUtils.isEmpty(str)) {
            mFbgET.setText(str);
            mEntity.setFbg(CommonUtil.strToFloat(str));
        }
    }
}
