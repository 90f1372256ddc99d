package com.dratemex.newdoctor.ui.activity.offline;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import com.jakewharton.rxbinding2.view.RxView;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.ui.adapter.HealthCheckSelectAdapter;
import com.dratemex.newdoctor.ui.base.BaseActivity;
import com.dratemex.newdoctor.util.HealthCheckUtil;

import io.reactivex.functions.Consumer;

public class HealthOffLineCheckActivity extends BaseActivity {


    //    ----------头颈部-------------
    @BindView(R.id.mDentition1IV)
    ImageView mDentition1IV;
    @BindView(R.id.mDentition1Layout)
    LinearLayout mDentition1Layout;
    @BindView(R.id.mDentition2IV)
    ImageView mDentition2IV;
    @BindView(R.id.mDentition2Layout)
    LinearLayout mDentition2Layout;
    @BindView(R.id.mDentition2OtherLayout)
    LinearLayout mDentition2OtherLayout;//dentition2下的其他选项
    @BindView(R.id.mDentition3IV)
    ImageView mDentition3IV;
    @BindView(R.id.mDentition3Layout)
    LinearLayout mDentition3Layout;
    @BindView(R.id.mDentition3OtherLayout)
    LinearLayout mDentition3OtherLayout;
    @BindView(R.id.mDentition4IV)
    ImageView mDentition4IV;
    @BindView(R.id.mDentition4Layout)
    LinearLayout mDentition4Layout;
    @BindView(R.id.mDentition4OtherLayout)
    LinearLayout mDentition4OtherLayout;
    private HealthCheckSelectAdapter mLipsAdapter;
    @BindView(R.id.mLipsRV)
    RecyclerView mLipsRV;
    private HealthCheckSelectAdapter mGorgeAdapter;
    @BindView(R.id.mGorgeRV)
    RecyclerView mGorgeRV;
    private HealthCheckSelectAdapter mHearingAdapter;
    @BindView(R.id.mHearingRV)
    RecyclerView mHearingRV;
    private HealthCheckSelectAdapter mSportfunctionAdapter;
    @BindView(R.id.mSportfunctionRV)
    RecyclerView mSportfunctionRV;

    // 齿列正常是否选中
    private boolean chiliezhengchang=false;

    //    ---------内脏系统
    private void initVisceraLayout() {
        mLipsRV.setLayoutManager(new GridLayoutManager(this, 3));
        mLipsAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getLipsList(""));
        mLipsRV.setAdapter(mLipsAdapter);
        RxView.clicks(mDentition1Layout)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        chiliezhengchang=!chiliezhengchang;
                        if (chiliezhengchang){
                            mDentition1IV.setImageResource(R.drawable.icon_health_check_select_multi);
                            mDentition2IV.setImageResource(R.drawable.icon_health_check_unselect);
                            mDentition3IV.setImageResource(R.drawable.icon_health_check_unselect);
                            mDentition4IV.setImageResource(R.drawable.icon_health_check_unselect);
                            mDentition2OtherLayout.setVisibility(View.GONE);
                            mDentition3OtherLayout.setVisibility(View.GONE);
                            mDentition4OtherLayout.setVisibility(View.GONE);
                        }else {
                            mDentition1IV.setImageResource(R.drawable.icon_health_check_unselect);
                        }
                        setDentition();
                    }
                });

        RxView.clicks(mDentition2Layout)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        chiliezhengchang=false;
                        mDentition1IV.setImageResource(R.drawable.icon_health_check_unselect);
                        if (mDentition2OtherLayout.getVisibility() == View.VISIBLE) {
                            mDentition2IV.setImageResource(R.drawable.icon_health_check_unselect);
                            mDentition2OtherLayout.setVisibility(View.GONE);
                        } else {
                            mDentition2IV.setImageResource(R.drawable.icon_health_check_select_multi);
                            mDentition2OtherLayout.setVisibility(View.VISIBLE);
                        }
                        setDentition();
                    }
                });
        RxView.clicks(mDentition3Layout)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        chiliezhengchang=false;
                        mDentition1IV.setImageResource(R.drawable.icon_health_check_unselect);
                        if (mDentition3OtherLayout.getVisibility() == View.VISIBLE) {
                            mDentition3IV.setImageResource(R.drawable.icon_health_check_unselect);
                            mDentition3OtherLayout.setVisibility(View.GONE);
                        } else {
                            mDentition3IV.setImageResource(R.drawable.icon_health_check_select_multi);
                            mDentition3OtherLayout.setVisibility(View.VISIBLE);
                        }
                        setDentition();
                    }
                });
        RxView.clicks(mDentition4Layout)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        chiliezhengchang=false;
                        mDentition1IV.setImageResource(R.drawable.icon_health_check_unselect);
                        if (mDentition4OtherLayout.getVisibility() == View.VISIBLE) {
                            mDentition4IV.setImageResource(R.drawable.icon_health_check_unselect);
                            mDentition4OtherLayout.setVisibility(View.GONE);
                        } else {
                            mDentition4IV.setImageResource(R.drawable.icon_health_check_select_multi);
                            mDentition4OtherLayout.setVisibility(View.VISIBLE);
                        }
                        setDentition();
                    }
                });
//        咽部
        mGorgeRV.setLayoutManager(new LinearLayoutManager(this));
        mGorgeAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getGorgeList(""));
        mGorgeRV.setAdapter(mGorgeAdapter);
//        听力
        mHearingRV.setLayoutManager(new LinearLayoutManager(this));
        mHearingAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getHearingList(""));
        mHearingRV.setAdapter(mHearingAdapter);
//       运动
        mSportfunctionRV.setLayoutManager(new LinearLayoutManager(this));
        mSportfunctionAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getSportfunctionList(""));
        mSportfunctionRV.setAdapter(mSportfunctionAdapter);
    }
}
