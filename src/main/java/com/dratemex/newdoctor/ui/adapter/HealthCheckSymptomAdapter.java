/*
 * Shows symptom entries as toggleable text items in a RecyclerView, where the first entry excludes
 * all the others. A click updates the select flags in the caller's list, redraws every row and,
 * for the first or last entry, reports to the listener whether the last entry is selected.
 * getSymptom reads back the chosen keys joined with commas.
 */
package com.dratemex.newdoctor.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.entity.HealthCheckSymptomEntity;

import io.reactivex.functions.Consumer;

import java.util.List;

public class HealthCheckSymptomAdapter extends RecyclerView.Adapter<HealthCheckSymptomAdapter.ViewHolder> {

    private Context mContext;
    private List<HealthCheckSymptomEntity> mList;
    private LayoutInflater mInflater;
    private OtherListener mListener;

    /**
     * Clicks call mListener without a null check, so it must not be null.
     */
    public HealthCheckSymptomAdapter(Context mContext, List<HealthCheckSymptomEntity> mList, OtherListener mListener) {
        this.mContext = mContext;
        this.mList = mList;
        mInflater = LayoutInflater.from(mContext);
        this.mListener = mListener;
    }

    /**
     * Joins the keys of all selected entries with commas. Keys x and z selected give "x,z", and no
     * selection gives an empty string.
     */
    public String getSymptom() {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isSelect()) {
                buffer.append("," + mList.get(i).getKey());
            }
        }
        String str = buffer.toString();
        if (!TextUtils.isEmpty(str) && str.substring(0, 1).equals(",")) {
            return str.substring(1, str.length());
        }
        return str;
    }

    /**
     * Throws if the list is empty.
     */
    public boolean selectLastOne() {
        return mList.get(mList.size() - 1).isSelect();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_health_check_symptom, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final HealthCheckSymptomEntity entity = mList.get(position);
        holder.mNameTV.setText(entity.getName());
        if (entity.isSelect()) {
            holder.mNameTV.setSelected(true);
        } else {
            holder.mNameTV.setSelected(false);
        }
        // Row 0 gets its own background and green text when selected. The other rows turn yellow
        // when selected, and every unselected row uses txt_black6.
        if (position == 0) {
            holder.mNameTV.setBackgroundResource(R.drawable.bg_symptom_no);
            holder.mNameTV.setTextColor(entity.isSelect() ? ContextCompat.getColor(mContext, R.color.txt_green) : ContextCompat.getColor(mContext, R.color.txt_black6));
        } else {
            holder.mNameTV.setBackgroundResource(R.drawable.bg_symptom_normal);
            holder.mNameTV.setTextColor(entity.isSelect() ? ContextCompat.getColor(mContext, R.color.txt_yellow) : ContextCompat.getColor(mContext, R.color.txt_black6));
        }
        RxView.clicks(holder.mNameTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Selecting row 0 clears every other entry, while deselecting it leaves them
                // alone. Clicking any other row clears row 0, so clicks never leave row 0 selected
                // together with another row.
                if (position == 0) {
                    if (!entity.isSelect()) {
                        for (int i = 0; i < mList.size(); i++) {
                            if (i != position) {
                                mList.get(i).setSelect(false);
                            }
                        }
                    }
                } else {
                    mList.get(0).setSelect(false);
                }
                // The clicked entry is then toggled, so a second click undoes the first.
                entity.setSelect(!entity.isSelect());
                notifyDataSetChanged();
                // Only row 0 and the last row can change the last entry's flag, so only they call
                // the listener. With 6 rows, clicking row 0 while row 5 is selected reports false.
                if (position == mList.size() - 1 || position == 0) {
                    mListener.openOrClose(mList.get(mList.size() - 1).isSelect());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mNameTV)
        TextView mNameTV;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OtherListener {
        void openOrClose(boolean isOpen);
    }
}
