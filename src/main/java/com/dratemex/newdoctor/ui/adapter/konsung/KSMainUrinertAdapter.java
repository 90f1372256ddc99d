/*
 * Shows urine test rows in a RecyclerView, each with a name, a reference text and a result
 * rendered as a symbol or number chosen from its numeric value. Row 0 is drawn in blue and every
 * other row in grey. The adapter keeps the caller's list rather than a copy, so addData and
 * clearData also change that list. A tap on any row calls the listener's click() at most once per
 * second.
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
import com.dratemex.newdoctor.entity.UrineListEntity;
import com.dratemex.newdoctor.ui.base.BaseActivity;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class KSMainUrinertAdapter extends RecyclerView.Adapter<KSMainUrinertAdapter.ViewHolder> {
    private List<UrineListEntity> mList;
    private LayoutInflater mInflater;
    private BaseActivity mContext;
    private OnItemListener listener;
    /**
     * Only consulted for result 0: when it is 0 the row shows "-?-", any other value shows "+-".
     */
    private int sign;

    public KSMainUrinertAdapter(BaseActivity context, List<UrineListEntity> list, int sign, OnItemListener listener) {
        mContext = context;
        mList = list;
        mInflater = LayoutInflater.from(mContext);
        this.sign = sign;
        this.listener = listener;
    }

    /**
     * Appends to the shared list and redraws every row, not just the new ones.
     */
    public void addData(List<UrineListEntity> datas) {
        mList.addAll(datas);
        notifyDataSetChanged();
    }

    public void clearData() {
        mList.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        KSMainUrinertAdapter.ViewHolder holder = new KSMainUrinertAdapter.ViewHolder(mInflater.inflate(R.layout.item_ks_main_for_urinert, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        UrineListEntity entity = mList.get(position);
        // Rows 5 and 6 are forced to Integer.MIN_VALUE, which matches no case, so they always fall
        // to default and show the raw result. Other rows switch on the result cast to int; a
        // result of 3 at position 2, for example, shows "+3".
        switch ((position == 5 || position == 6) ? Integer.MIN_VALUE : (int) entity.getResult()) {
            case -100:
                holder.mValueTV.setText("结果");
                break;
            case -1:
                holder.mValueTV.setText("-");
                break;
            case 0:
                if (sign == 0) {
                    holder.mValueTV.setText("-?-");
                } else {
                    holder.mValueTV.setText("+-");
                }
                break;
            case 1:
                holder.mValueTV.setText("+1");
                break;
            case 2:
                holder.mValueTV.setText("+2");
                break;
            case 3:
                holder.mValueTV.setText("+3");
                break;
            case 4:
                holder.mValueTV.setText("+4");
                break;
            case 5:
                holder.mValueTV.setText("+");
                break;
            case 6:
                // Reached only when the result casts to 6; position 4 prints the number itself,
                // and any other position shows "Normal".
                if (position == 4) {
                    holder.mValueTV.setText(entity.getResult() + "");
                } else {
                    holder.mValueTV.setText("Normal");
                }
                break;
            default:
                // Any value with no case of its own, for example 7, is shown as text via string
                // concatenation.
                holder.mValueTV.setText(entity.getResult() + "");
                break;
        }
        holder.mTitleTV.setText(entity.getName());
        holder.mReferenceTV.setText(entity.getReference());
        // Both branches set the colour because recycled holders would otherwise keep row 0's blue.
        if (position == 0) {
            holder.mTitleTV.setTextColor(ContextCompat.getColor(mContext, R.color.txt_blue));
            holder.mValueTV.setTextColor(ContextCompat.getColor(mContext, R.color.txt_blue));
            holder.mReferenceTV.setTextColor(ContextCompat.getColor(mContext, R.color.txt_blue));
        } else {
            holder.mTitleTV.setTextColor(ContextCompat.getColor(mContext, R.color.txt_black6));
            holder.mValueTV.setTextColor(ContextCompat.getColor(mContext, R.color.txt_black6));
            holder.mReferenceTV.setTextColor(ContextCompat.getColor(mContext, R.color.txt_black6));
        }
        // A new click subscription is made on every bind; throttleFirst passes the first tap and
        // drops further taps within one second. The listener may be null, so it is checked on each
        // tap.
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
     * Fields are filled by ButterKnife in the constructor, so they are set before onBindViewHolder
     * uses them.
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

    /**
     * click() gets no position or entity, so the receiver cannot tell which row was tapped.
     */
    public interface OnItemListener{
        void click();
    }
}
