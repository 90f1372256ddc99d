package com.dratemex.newdoctor.ui.activity.offline;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import com.jakewharton.rxbinding2.view.RxView;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.entity.db.HealthOfflineCheckEntity;
import com.dratemex.newdoctor.ui.adapter.HealthCheckSelectAdapter;
import com.dratemex.newdoctor.ui.base.BaseActivity;
import com.dratemex.newdoctor.util.CommonUtil;
import com.dratemex.newdoctor.util.HealthCheckUtil;

import io.reactivex.functions.Consumer;

public class EditHealthOffLineCheckActivity extends BaseActivity {
    private HealthOfflineCheckEntity mEntity;
    private HealthCheckSelectAdapter mLipsAdapter;
    @BindView(R.id.mLipsRV)
    RecyclerView mLipsRV;
    // true while "normal dentition" is selected, which excludes the other dentition options
    private boolean chiliezhengchang = false;
    @BindView(R.id.mDentition1IV)
    ImageView mDentition1IV;
    @BindView(R.id.mDentition1Layout)
    LinearLayout mDentition1Layout;
    @BindView(R.id.mDentition2IV)
    ImageView mDentition2IV;
    @BindView(R.id.mDentition2Layout)
    LinearLayout mDentition2Layout;
    @BindView(R.id.mDentition2OtherLayout)
    LinearLayout mDentition2OtherLayout;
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
    @BindView(R.id.mQueChiLeftUpET)
    EditText mQueChiLeftUpET;
    @BindView(R.id.mQueChiRightUpET)
    EditText mQueChiRightUpET;
    @BindView(R.id.mQueChiLeftDownET)
    EditText mQueChiLeftDownET;
    @BindView(R.id.mQueChiRightDownET)
    EditText mQueChiRightDownET;
    @BindView(R.id.mQuChiLeftUpET)
    EditText mQuChiLeftUpET;
    @BindView(R.id.mQuChiRightUpET)
    EditText mQuChiRightUpET;
    @BindView(R.id.mQuChiLeftDownET)
    EditText mQuChiLeftDownET;
    @BindView(R.id.mQuChiRightDownET)
    EditText mQuChiRightDownET;
    @BindView(R.id.mYiChiLeftUpET)
    EditText mYiChiLeftUpET;
    @BindView(R.id.mYiChiRightUpET)
    EditText mYiChiRightUpET;
    @BindView(R.id.mYiChiLeftDownET)
    EditText mYiChiLeftDownET;
    @BindView(R.id.mYiChiRightDownET)
    EditText mYiChiRightDownET;
    private HealthCheckSelectAdapter mGorgeAdapter;
    @BindView(R.id.mGorgeRV)
    RecyclerView mGorgeRV;
    @BindView(R.id.mLeftnakedET)
    EditText mLeftnakedET;
    @BindView(R.id.mRightnakedET)
    EditText mRightnakedET;
    @BindView(R.id.mLeftcorrectET)
    EditText mLeftcorrectET;
    @BindView(R.id.mRightcorrectET)
    EditText mRightcorrectET;
    private HealthCheckSelectAdapter mHearingAdapter;
    @BindView(R.id.mHearingRV)
    RecyclerView mHearingRV;
    private HealthCheckSelectAdapter mSportfunctionAdapter;
    @BindView(R.id.mSportfunctionRV)
    RecyclerView mSportfunctionRV;

    private void initVisceraLayout() {
        mLipsRV.setLayoutManager(new GridLayoutManager(this, 3));
        mLipsAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getLipsList(mEntity.getLips()));
        mLipsRV.setAdapter(mLipsAdapter);
        if (mEntity.getDentition().contains("DM100-11_1")) {
            chiliezhengchang = true;
            mDentition1IV.setImageResource(R.drawable.icon_health_check_select_multi);
            mDentition2IV.setImageResource(R.drawable.icon_health_check_unselect);
            mDentition3IV.setImageResource(R.drawable.icon_health_check_unselect);
            mDentition4IV.setImageResource(R.drawable.icon_health_check_unselect);
            mDentition2OtherLayout.setVisibility(View.GONE);
            mDentition3OtherLayout.setVisibility(View.GONE);
            mDentition4OtherLayout.setVisibility(View.GONE);
        } else {
            if (mEntity.getDentition().contains("DM100-11_2")) {
                mDentition2IV.setImageResource(R.drawable.icon_health_check_select_multi);
                mDentition2OtherLayout.setVisibility(View.VISIBLE);
                mQueChiLeftUpET.setText(mEntity.getQueChiLeftUp());
                mQueChiRightUpET.setText(mEntity.getQueChiRightUp());
                mQueChiLeftDownET.setText(mEntity.getQueChiLeftDown());
                mQueChiRightDownET.setText(mEntity.getQueChiRightDown());
            }
            if (mEntity.getDentition().contains("DM100-11_3")) {
                mDentition3IV.setImageResource(R.drawable.icon_health_check_select_multi);
                mDentition3OtherLayout.setVisibility(View.VISIBLE);
                mQuChiLeftUpET.setText(mEntity.getQuChiLeftUp());
                mQuChiRightUpET.setText(mEntity.getQuChiRightUp());
                mQuChiLeftDownET.setText(mEntity.getQuChiLeftDown());
                mQuChiRightDownET.setText(mEntity.getQuChiRightDown());
            }
            if (mEntity.getDentition().contains("DM100-11_4")) {
                mDentition4IV.setImageResource(R.drawable.icon_health_check_select_multi);
                mDentition4OtherLayout.setVisibility(View.VISIBLE);
                mYiChiLeftUpET.setText(mEntity.getYiChiLeftUp());
                mYiChiRightUpET.setText(mEntity.getYiChiRightUp());
                mYiChiLeftDownET.setText(mEntity.getYiChiLeftDown());
                mYiChiRightDownET.setText(mEntity.getYiChiRightDown());
            }
        }
        RxView.clicks(mDentition1Layout).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                chiliezhengchang = !chiliezhengchang;
                if (chiliezhengchang) {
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
        RxView.clicks(mDentition2Layout).subscribe(new Consumer<Object>() {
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
        RxView.clicks(mDentition3Layout).subscribe(new Consumer<Object>() {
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
        RxView.clicks(mDentition4Layout).subscribe(new Consumer<Object>() {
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

        mGorgeRV.setLayoutManager(new LinearLayoutManager(this));
        mGorgeAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getGorgeList(mEntity.getGorge()));
        mGorgeRV.setAdapter(mGorgeAdapter);

        CommonUtil.fillFloat(mLeftnakedET, mEntity.getLeftnaked());
        CommonUtil.fillFloat(mRightnakedET, mEntity.getRightnaked());
        CommonUtil.fillFloat(mLeftcorrectET, mEntity.getLeftcorrect());
        CommonUtil.fillFloat(mRightcorrectET, mEntity.getRightcorrect());

        mHearingRV.setLayoutManager(new LinearLayoutManager(this));
        mHearingAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getHearingList(mEntity.getHearing()));
        mHearingRV.setAdapter(mHearingAdapter);

        mSportfunctionRV.setLayoutManager(new LinearLayoutManager(this));
        mSportfunctionAdapter = new HealthCheckSelectAdapter(this, HealthCheckUtil.getSportfunctionList(mEntity.getSportfunction()));
        mSportfunctionRV.setAdapter(mSportfunctionAdapter);
    }
}
