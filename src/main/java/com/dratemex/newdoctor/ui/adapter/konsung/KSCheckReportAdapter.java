/*
 * Shows health measurement records as RecyclerView rows, each with a sequence number, upload
 * state, measurement time and one colored tag per measurement kind. A boolean management mode
 * switches rows between selection behaviour, where a select icon reflects each record's selected
 * flag and the whole row forwards clicks, and normal behaviour, where a view-report text and an
 * upload area forward clicks instead. Selection state is stored on the entities themselves, so
 * selectAll, clearSelected, allSelected and getSelectList all read or write the list the caller
 * handed in. Every state change calls notifyDataSetChanged so visible rows rebind with the new
 * mode or flags.
 */
package com.dratemex.newdoctor.ui.adapter.konsung;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.entity.db.HealthMeasureEntity;
import com.dratemex.newdoctor.ui.base.BaseActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class KSCheckReportAdapter extends RecyclerView.Adapter<KSCheckReportAdapter.ViewHolder> {

    /**
     * Used both to build the inflater and to resolve colors for the upload state text.
     */
    private BaseActivity mContext;
    /**
     * The caller's list is kept by reference, so addData and the selection methods change the
     * caller's list and its entities as well.
     */
    private List<HealthMeasureEntity> mList;
    private LayoutInflater mInflater;
    /**
     * False by default; while true, rows show the select icon and only the row itself reacts to
     * clicks.
     */
    private boolean mamageMode = false;
    /**
     * May stay null; every click handler checks it before calling.
     */
    private OnClickListener listener;

    public KSCheckReportAdapter(BaseActivity mContext, List<HealthMeasureEntity> list) {
        this.mContext = mContext;
        this.mList = list;
        mInflater = LayoutInflater.from(mContext);
    }

    public void addData(List<HealthMeasureEntity> list) {
        this.mList.addAll(list);
        notifyDataSetChanged();
    }

    public List<HealthMeasureEntity> getData() {
        return this.mList;
    }

    /**
     * Builds a new list of the entities whose selected flag is set, in their original order; it is
     * empty when nothing is selected.
     */
    public List<HealthMeasureEntity> getSelectList() {
        List<HealthMeasureEntity> result = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            HealthMeasureEntity data = mList.get(i);
            if (data.getSelected()) {
                result.add(data);
            }
        }
        return result;
    }

    /**
     * Leaving management mode clears every flag, and clearSelected already notifies. Entering it
     * only rebinds, so flags set earlier are kept.
     */
    public void setMamageMode(boolean mamageMode) {
        this.mamageMode = mamageMode;
        if (!mamageMode) {
            clearSelected();
        } else {
            notifyDataSetChanged();
        }
    }

    public void selectAll() {
        for (int i = 0; i < mList.size(); i++) {
            HealthMeasureEntity entity = mList.get(i);
            entity.setSelected(true);
        }
        notifyDataSetChanged();
    }

    public void clearSelected() {
        for (int i = 0; i < mList.size(); i++) {
            HealthMeasureEntity entity = mList.get(i);
            entity.setSelected(false);
        }
        notifyDataSetChanged();
    }

    /**
     * An empty list yields true because the loop never runs; otherwise the scan stops at the first
     * unselected entity.
     */
    public boolean allSelected() {
        boolean result = true;
        for (int i = 0; i < mList.size(); i++) {
            HealthMeasureEntity entity = mList.get(i);
            if (!entity.getSelected()) {
                result = false;
                break;
            }
        }
        return result;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_ks_checkreport, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HealthMeasureEntity entity = mList.get(position);
        //管理模式
        if (mamageMode) {
            if (entity.getSelected()) {
                holder.mSelectIV.setImageResource(R.drawable.icon_ks_selected);
            } else {
                holder.mSelectIV.setImageResource(R.drawable.icon_ks_unselected);
            }
            holder.mSelectIV.setVisibility(View.VISIBLE);
        } else {
            holder.mSelectIV.setVisibility(View.INVISIBLE);
        }

        // Holders are recycled, so each bind first nulls the click listeners of the views this
        // mode does not use; a row rebound in the other mode would otherwise still fire callbacks
        // for the entity it showed before. Each RxView.clicks subscription installs a new click
        // listener that captures the current entity.
        if (mamageMode) {
            holder.mSeeReportTV.setOnClickListener(null);
            holder.mUploadLayout.setOnClickListener(null);
            RxView.clicks(holder.mRootLayout).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    if (KSCheckReportAdapter.this.listener != null) {
                        KSCheckReportAdapter.this.listener.onItemClick(entity);
                    }
                }
            });
        } else {
            holder.mRootLayout.setOnClickListener(null);
            RxView.clicks(holder.mSeeReportTV).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    if (KSCheckReportAdapter.this.listener != null) {
                        KSCheckReportAdapter.this.listener.onItemClick(entity);
                    }
                }
            });
            RxView.clicks(holder.mUploadLayout).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    if (KSCheckReportAdapter.this.listener != null) {
                        KSCheckReportAdapter.this.listener.uploadReport(entity);
                    }
                }
            });
        }

        // Pads to at least two digits: position 0 shows "01", position 9 shows "10" and position
        // 99 shows "100".
        if ((position + 1) < 10) {
            holder.mNumberTV.setText("0" + (position + 1));
        } else {
            holder.mNumberTV.setText("" + (position + 1));
        }
        // Only an upload sign of exactly "0" counts as not uploaded; any other value, null
        // included, shows the uploaded text, color and icon.
        if ("0".equals(entity.getUploadSign())) {
            holder.mStateTV.setText("未上传");
            holder.mUploadIV.setImageResource(R.drawable.icon_ks_upload);
            holder.mStateTV.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
        } else {
            holder.mStateTV.setText("已上传");
            holder.mStateTV.setTextColor(ContextCompat.getColor(mContext, R.color.txt_upload_finish));
            holder.mUploadIV.setImageResource(R.drawable.icon_ks_upload_finish);
        }
        holder.mTimeTV.setText("测量时间：" + entity.getCreatTime());

        // Each tag gets the blue background when its check reading is present and the unchecked
        // background otherwise. Every call passes true for hasData, so the orange background never
        // appears from these rows.
        showColor(entity.getEcgEntity() != null, holder.mEcgTV, true);

        showColor(entity.getSpo2Trend() != 0, holder.mSpo2TrendTV, true);

        // This tag depends only on getNibpDia being non-zero.
        showColor(entity.getNibpDia() != 0, holder.mNibpTV, true);

        showColor(entity.getIrtempTrend() != 0, holder.mIrtempTrendTV, true);

        // Glucose counts as measured when either the after-meal or the before-meal value is
        // non-zero.
        showColor(entity.getBloodgluAfterMeal() != 0 || entity.getBloodgluBeforeMeal() != 0, holder.mBloodGluTV, true);

        showColor(entity.getUricacidTrend() != 0, holder.mUrinertTV, true);

        showColor(entity.getBloodHgb() != 0, holder.mBloodHgbTV, true);

        showColor(entity.getBloodFatCho() != 0, holder.mBloodFatTV, true);
    }

    /**
     * isBlue chooses between a measured and an unchecked background; hasData only matters for a
     * measured item, where it picks blue over orange.
     */
    private void showColor(boolean isBlue, TextView textView, boolean hasData) {
        if (isBlue) {
            if (hasData) {
                textView.setBackgroundResource(R.drawable.bg_ks_checkreport_blue);
            } else {
                textView.setBackgroundResource(R.drawable.bg_ks_checkreport_orange);
            }
        } else {
            textView.setBackgroundResource(R.drawable.bg_ks_checkreport_uncheck);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * onItemClick comes from the whole row in management mode and from the view-report text
     * otherwise; uploadReport comes only from the upload area outside management mode.
     */
    public interface OnClickListener {
        void onItemClick(HealthMeasureEntity entity);

        void uploadReport(HealthMeasureEntity entity);
    }

    /**
     * ButterKnife fills these fields from the ids in item_ks_checkreport once, when the holder is
     * created; the holder is then reused for many positions.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mRootLayout)
        LinearLayout mRootLayout;
        @BindView(R.id.mUploadLayout)
        RelativeLayout mUploadLayout;
        @BindView(R.id.mNumberTV)
        TextView mNumberTV;
        @BindView(R.id.mUploadIV)
        ImageView mUploadIV;
        @BindView(R.id.mStateTV)
        TextView mStateTV;
        @BindView(R.id.mTimeTV)
        TextView mTimeTV;
        @BindView(R.id.mEcgTV)
        TextView mEcgTV;
        @BindView(R.id.mSpo2TrendTV)
        TextView mSpo2TrendTV;
        @BindView(R.id.mNibpTV)
        TextView mNibpTV;
        @BindView(R.id.mIrtempTrendTV)
        TextView mIrtempTrendTV;
        @BindView(R.id.mBloodGluTV)
        TextView mBloodGluTV;
        @BindView(R.id.mUrinertTV)
        TextView mUrinertTV;
        @BindView(R.id.mBloodHgbTV)
        TextView mBloodHgbTV;
        @BindView(R.id.mBloodFatTV)
        TextView mBloodFatTV;
        @BindView(R.id.mSelectIV)
        ImageView mSelectIV;
        @BindView(R.id.mSeeReportTV)
        TextView mSeeReportTV;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
