/*
 * Lists person records with avatar, name, sex icon and ID card number, and passes a tapped row's
 * entity to an optional listener. The list is the caller's own and is changed in place by addData
 * and clearData. selectAll and clearSelected set every entity's checked flag, and hasSelected
 * reports whether any flag is set, though the rows here don't draw that flag. Sex is read from the
 * card number and chooses the sex icon and the male flag given to setKSAvatar.
 */
package com.dratemex.newdoctor.ui.adapter.konsung;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.entity.db.KSPersonEntity;
import com.dratemex.newdoctor.ui.base.BaseActivity;
import com.dratemex.newdoctor.ui.widget.AvatarImageView;
import com.dratemex.newdoctor.util.CommonUtil;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

public class KSPersonReportAdapter extends RecyclerView.Adapter<KSPersonReportAdapter.ViewHolder> {

    private BaseActivity mContext;
    private List<KSPersonEntity> mList;
    private LayoutInflater mInflater;

    public KSPersonReportAdapter(BaseActivity mContext, List<KSPersonEntity> mList) {
        this.mContext = mContext;
        this.mList = mList;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Adds to the caller's list in place, then redraws every row.
     */
    public void addData(List<KSPersonEntity> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public List<KSPersonEntity> getData() {
        return mList;
    }

    /**
     * Clears the flag on every entity and redraws. On an empty list it only triggers the redraw.
     */
    public void clearSelected() {
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setChecked(false);
        }
        notifyDataSetChanged();
    }

    public void selectAll() {
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setChecked(true);
        }
        notifyDataSetChanged();
    }

    /**
     * Stops at the first checked entity. For an empty list it returns false.
     */
    public boolean hasSelected() {
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getChecked())
                return true;
        }
        return false;
    }

    /**
     * Empties the shared list object itself, so the caller's reference becomes empty too.
     */
    public void clearData() {
        mList.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new KSPersonReportAdapter.ViewHolder(mInflater.inflate(R.layout.item_ks_person_report, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull KSPersonReportAdapter.ViewHolder holder, int i) {
        final KSPersonEntity entity = mList.get(i);
        holder.mNameTV.setText(entity.getName());

        // A sexCode of "F" picks the woman icon and anything else the man icon. The avatar call
        // below instead tests for "M", so a code that is neither passes false.
        Map<String, String> dateMap = CommonUtil.getBirAgeSex(entity.getIdcard());
        if (dateMap.get("sexCode").equals("F")) {
            holder.mSexIV.setImageResource(R.drawable.icon_ks_woman);
        } else {
            holder.mSexIV.setImageResource(R.drawable.icon_ks_man);
        }

        holder.mCardIdTV.setText(entity.getIdcard());
        CommonUtil.setKSAvatar(holder.mAvatarIV, entity.getIdcard(), entity.getPicture(), dateMap.get("sexCode").equals("M"));

        // Each bind adds a click subscription for the entity at this position. A tap does nothing
        // until setListener has supplied a listener.
        RxView.clicks(holder.mRootLayout).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (listener != null) {
                    listener.onItemClick(entity);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mAvatarIV)
        AvatarImageView mAvatarIV;
        @BindView(R.id.mNameTV)
        TextView mNameTV;
        @BindView(R.id.mCardIdTV)
        TextView mCardIdTV;
        @BindView(R.id.mSexIV)
        ImageView mSexIV;
        @BindView(R.id.mRootLayout)
        LinearLayout mRootLayout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Optional, and null until setListener is called, which is why the click handler checks it.
     */
    private OnClickListener listener;

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void onItemClick(KSPersonEntity ksPersonEntity);
    }
}
