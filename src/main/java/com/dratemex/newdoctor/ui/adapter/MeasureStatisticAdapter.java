/*
 * Shows one list row per HealthMeasureEntity for one kind of measurement, chosen by the flag
 * string passed at construction. getView inflates item_measure_statistic or reuses a recycled row
 * through the ViewHolder kept in its tag. It writes the 1-based row number, then lets the flag
 * pick which time getter and which one to three value getters fill the row. Every number goes
 * through intToString.
 */
package com.dratemex.newdoctor.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.entity.db.HealthMeasureEntity;

import java.util.List;

public class MeasureStatisticAdapter extends BaseAdapter {
    private Context context;
    private List<HealthMeasureEntity> mList;
    private LayoutInflater mInflater;
    /**
     * Selects the branch in getView. The recognised values are "Ecg", "Bp", "Spo", "Temp", "Glu",
     * "Hgb" and "Bf", and any other value writes only the row number.
     */
    private String flag;

    public MeasureStatisticAdapter(Context context, List<HealthMeasureEntity> list, String flag) {
        this.context = context;
        this.mList = list;
        mInflater = LayoutInflater.from(context);
        this.flag = flag;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to reuse, so one is inflated and its holder
        // stored in the tag. Otherwise the stored holder is fetched, so the views are not bound
        // again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_measure_statistic, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HealthMeasureEntity entity = (HealthMeasureEntity) getItem(position);
        if (entity != null) {
            // Rows are numbered from 1, so position 0 shows "1".
            holder.mSortTv.setText(String.valueOf(position + 1));
            switch (flag) {
                case "Ecg":
                    holder.mTimeTv.setText(entity.getEcgCreatTime());
                    // The heart rate is written only when the record has an ECG sub-entity, but
                    // the time is set either way.
                    if (entity.getEcgEntity() != null) {
                        holder.mNameOneTv.setText(intToString(entity.getEcgEntity().getHr()));
                    }
                    break;
                case "Bp":
                    holder.mTimeTv.setText(entity.getBpCreatTime());
                    holder.mNameOneTv.setText(intToString(entity.getNibpSys()));
                    holder.mNameTwoTv.setText(intToString(entity.getNibpDia()));
                    break;
                case "Spo":
                    holder.mTimeTv.setText(entity.getSpoCreatTime());
                    holder.mNameOneTv.setText(intToString(entity.getSpo2Trend()));
                    holder.mNameTwoTv.setText(intToString(entity.getSpo2Pr()));
                    break;
                case "Temp":
                    holder.mTimeTv.setText(entity.getTempCreatTime());
                    holder.mNameOneTv.setText(intToString(entity.getIrtempTrend()));
                    break;
                case "Glu":
                    holder.mTimeTv.setText(entity.getGluCreatTime());
                    // Uses the before-meal glucose unless it is 0, in which case the after-meal
                    // value is used. With before 0 and after 7.2 the row shows "7.2"; with before
                    // 5.1 it shows "5.1" whatever the after-meal value.
                    holder.mNameOneTv.setText(intToString(entity.getBloodgluBeforeMeal() == 0 ? entity.getBloodgluAfterMeal() : entity.getBloodgluBeforeMeal()));
                    holder.mNameTwoTv.setText(intToString(entity.getUricacidTrend()));
                    break;
                case "Hgb":
                    holder.mTimeTv.setText(entity.getHgbCreatTime());
                    holder.mNameOneTv.setText(intToString(entity.getBloodHgb()));
                    holder.mNameTwoTv.setText(intToString(entity.getBloodHct()));
                    break;
                case "Bf":
                    holder.mTimeTv.setText(entity.getBfCreatTime());
                    holder.mNameOneTv.setText(intToString(entity.getBloodFatCho()));
                    holder.mNameTwoTv.setText(intToString(entity.getBloodFatTrig()));
                    // Only this branch writes the third value view.
                    holder.mNameThreeTv.setText(intToString(entity.getBloodFatHdl()));
                    break;
            }
        }
        return convertView;
    }

    /**
     * Formats with String.valueOf(float), so a whole value such as 98 becomes "98.0". If
     * formatting throws, the stack trace is printed and an empty string is returned.
     */
    private String intToString(float value) {
        String text = "";
        try {
            text = String.valueOf(value);
        } catch (Exception e) {
            e.printStackTrace();
            return text;
        }
        return text;
    }

    /**
     * Holds the row's text views, bound once by ButterKnife when the row is inflated and reused on
     * each later getView for that row.
     */
    class ViewHolder {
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

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
