/*
 * Shows a list of KSMainItemEntity rows (title, value, reference) in a RecyclerView, with the
 * first row in a highlight color and every other row in a neutral color. The adapter works on the
 * caller's list directly, so addData and clearData change that same list and then redraw all rows.
 * Row taps are throttled and sent to one callback that takes no arguments, so the listener is not
 * told which row was tapped.
 */
package com.dratemex.newdoctor.ui.adapter.konsung;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.entity.KSMainItemEntity;
import com.dratemex.newdoctor.ui.base.BaseActivity;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class KSMainBloodFatAdapter extends RecyclerView.Adapter<KSMainBloodFatAdapter.ViewHolder> {
    /**
     * The list passed to the constructor, held as is, so entries the caller adds elsewhere only
     * show after a notify call.
     */
    private List<KSMainItemEntity> mList;
    private LayoutInflater mInflater;
    private BaseActivity mContext;
    /**
     * May be null, in which case row taps do nothing.
     */
    private OnItemListener listener;

    public KSMainBloodFatAdapter(BaseActivity context, List<KSMainItemEntity> list, OnItemListener listener) {
        mContext = context;
        mList = list;
        mInflater = LayoutInflater.from(mContext);
        this.listener = listener;
    }

    /**
     * Appends in place and then redraws every row rather than only the new range; datas must not
     * be null because it is passed to addAll.
     */
    public void addData(List<KSMainItemEntity> datas) {
        mList.addAll(datas);
        notifyDataSetChanged();
    }

    public void clearData() {
        mList.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        KSMainBloodFatAdapter.ViewHolder holder = new KSMainBloodFatAdapter.ViewHolder(mInflater.inflate(R.layout.item_ks_main_for_bloodfat, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final KSMainItemEntity entity = mList.get(position);
        holder.mTitleTV.setText(entity.getTitle());
        holder.mValueTV.setText(entity.getValue());
        holder.mReferenceTV.setText(entity.getReference());
        // The else branch must reset the color because holders are recycled: a holder that once
        // showed row 0 would otherwise keep the blue text at a later position.
        if (position == 0) {
            holder.mTitleTV.setTextColor(ContextCompat.getColor(mContext, R.color.txt_blue));
            holder.mValueTV.setTextColor(ContextCompat.getColor(mContext, R.color.txt_blue));
            holder.mReferenceTV.setTextColor(ContextCompat.getColor(mContext, R.color.txt_blue));
        } else {
            holder.mTitleTV.setTextColor(ContextCompat.getColor(mContext, R.color.txt_black6));
            holder.mValueTV.setTextColor(ContextCompat.getColor(mContext, R.color.txt_black6));
            holder.mReferenceTV.setTextColor(ContextCompat.getColor(mContext, R.color.txt_black6));
        }
        // throttleFirst(1, SECONDS) lets the first tap through and drops taps for the next second,
        // e.g. taps at 0 ms and 400 ms give one callback and a tap at 1200 ms gives another.
        RxView.clicks(holder.mRootLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (listener != null) {
                    listener.click();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Fields are filled by ButterKnife.bind from the inflated row, so each bound id must exist in
     * item_ks_main_for_bloodfat with the declared view type.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.mTitleTV)
        TextView mTitleTV;
        @BindView(R.id.mValueTV)
        TextView mValueTV;
        @BindView(R.id.mReferenceTV)
        TextView mReferenceTV;
        @BindView(R.id.mRootLayout)
        LinearLayout mRootLayout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemListener{
        void click();
    }
}
