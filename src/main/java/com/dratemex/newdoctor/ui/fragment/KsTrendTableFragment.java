/*
 * Shows health measurements from the fragment arguments as a table. loadData reads the "flag" kind
 * and the HealthMeasureEntity list, sets the column headers for that kind through setView, and
 * hands the list and flag to MeasureStatisticAdapter, which supplies the ListView rows.
 */
package com.dratemex.newdoctor.ui.fragment;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.entity.db.HealthMeasureEntity;
import com.dratemex.newdoctor.ui.adapter.MeasureStatisticAdapter;
import com.dratemex.newdoctor.ui.base.BaseFragment;
import com.dratemex.newdoctor.ui.base.BasePresenter;

import java.util.List;

/**
 * 健康档案 ：健康测量的表格列表
 */

public class KsTrendTableFragment extends BaseFragment {


    @BindView(R.id.mSortTv)
    TextView mSortTv;
    @BindView(R.id.mTimeTv)
    TextView mTimeTv;
    @BindView(R.id.mNameOneTv)
    TextView mNameOneTv;
    @BindView(R.id.mNameTwoTv)
    TextView mNameTwoTv;
    @BindView(R.id.mNameThreeTv)
    TextView mNameThreeTv;
    @BindView(R.id.mListView)
    ListView mListView;

    private List<HealthMeasureEntity> mList;
    private MeasureStatisticAdapter adapter;
    /**
     * Measurement kind from the arguments; it stays null when no "flag" argument is present.
     */
    private String flag = "";

    @Override
    protected int getContentView() {
        return R.layout.activity_measure_statistic_table;
    }
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
    @Override
    protected void loadData() {
        Bundle bundle = getArguments();
        // May be null; setView gets "" in that case to avoid a NullPointerException in its switch,
        // while the adapter receives the raw value.
        flag = bundle.getString("flag");
        mList = bundle.getParcelableArrayList("list");

        setView(flag == null ? "" : flag);
        adapter = new MeasureStatisticAdapter(getActivity(),mList,flag);
        mListView.setAdapter(adapter);
    }
    /**
     * 根据测量类型设置表头名称
     */
    private void setView(String flag) {
        // Kinds with fewer values leave the later headers as the layout defines them, and any
        // unknown kind changes no header.
        switch (flag) {
            case "Ecg":
                mNameOneTv.setText("心率");
                break;
            case "Spo":
                mNameOneTv.setText("血氧");
                mNameTwoTv.setText("脉率");
                break;
            case "Bp":
                mNameOneTv.setText("收缩压");
                mNameTwoTv.setText("舒张压");
                break;
            case "Temp":
                mNameOneTv.setText("体温");
                break;
            case "Glu":
                mNameOneTv.setText("血糖");
                mNameTwoTv.setText("尿酸");
                break;
            case "Hgb":
                mNameOneTv.setText("血红蛋白");
                mNameTwoTv.setText("红细胞积压值");
                break;
            case "Bf":
                mNameOneTv.setText("总胆固醇");
                mNameTwoTv.setText("甘油三酯");
                mNameThreeTv.setText("高密度脂蛋白");
                break;
            default:
                break;
        }
    }
}
