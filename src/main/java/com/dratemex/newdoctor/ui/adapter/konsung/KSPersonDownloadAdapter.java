/*
 * Shows person records as rows, each with name and sex, an age worked out from the ID card number,
 * the card number, the download state and a check mark. The adapter keeps the caller's list by
 * reference: addData appends to it, setData swaps in another list, and getSelectedData walks it
 * for entities whose checked flag is set. Tapping a row flips that entity's flag and redraws every
 * row, so the check icon is read from the entity on each bind rather than kept in the view.
 */
package com.dratemex.newdoctor.ui.adapter.konsung;

import android.support.annotation.NonNull;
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
import com.dratemex.newdoctor.entity.db.KSPersonEntity;
import com.dratemex.newdoctor.ui.base.BaseActivity;
import com.dratemex.newdoctor.util.CommonUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class KSPersonDownloadAdapter extends RecyclerView.Adapter<KSPersonDownloadAdapter.ViewHolder> {

    private BaseActivity mContext;
    private List<KSPersonEntity> mList;
    private LayoutInflater mInflater;

    /**
     * The list is stored as given, not copied, so changes the caller makes to it show up here
     * after the next notify.
     */
    public KSPersonDownloadAdapter(BaseActivity mContext, List<KSPersonEntity> mList) {
        this.mContext = mContext;
        this.mList = mList;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Appends to the shared list itself, so the caller's own list grows too, then redraws all
     * rows.
     */
    public void addData(List<KSPersonEntity> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public List<KSPersonEntity> getData() {
        return mList;
    }

    /**
     * Returns a new list holding the checked entities in display order, and an empty list when
     * none are checked. Downloaded rows hide their check area, but their flag can still be set by
     * tapping the row.
     */
    public List<KSPersonEntity> getSelectedData() {
        List<KSPersonEntity> selectList = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getChecked())
                selectList.add(mList.get(i));
        }
        return selectList;
    }

    /**
     * Replaces the reference rather than copying the contents, so later addData calls append to
     * this new list.
     */
    public void setData(List<KSPersonEntity> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public KSPersonDownloadAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new KSPersonDownloadAdapter.ViewHolder(mInflater.inflate(R.layout.item_ks_person_download, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull KSPersonDownloadAdapter.ViewHolder holder, final int i) {
        final KSPersonEntity entity = mList.get(i);
        holder.mNameSexTV.setText(entity.getName());
        holder.mCardIdTV.setText(entity.getIdcard());

        // The sex and age shown both come from parsing the card number, not from entity fields. A
        // sexCode of "F" gives the 女 suffix, and any other code falls through to 男.
        Map<String, String> dateMap = CommonUtil.getBirAgeSex(entity.getIdcard());
        if (dateMap.get("sexCode").equals("F")) {
            holder.mNameSexTV.setText(entity.getName() + "/" + "女");
        } else {
            holder.mNameSexTV.setText(entity.getName() + "/" + "男");
        }

        // The age string is turned into an int before display, so a row reads, for example, 35岁.
        int age = CommonUtil.strToInt(dateMap.get("age"));
        holder.mAgeTV.setText(age + "岁");

        holder.mCardIdTV.setText(entity.getIdcard());

        // Already-downloaded rows show the accent-colored state and hide the check area but keep
        // its space. Rows not yet downloaded show the orange state with the check area visible.
        if (entity.isDownload()) {
            holder.mStateTV.setText("已下载");
            holder.mStateTV.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
            holder.mCheckLayout.setVisibility(View.INVISIBLE);
        } else {
            holder.mStateTV.setText("未下载");
            holder.mStateTV.setTextColor(ContextCompat.getColor(mContext, R.color.orange_share));
            holder.mCheckLayout.setVisibility(View.VISIBLE);
        }

        if (entity.getChecked()) {
            holder.mCheckIV.setImageResource(R.drawable.icon_health_check_select);
        } else {
            holder.mCheckIV.setImageResource(R.drawable.icon_health_check_unselect);
        }

        // A fresh click subscription is made on every bind, and the tap is tied to the entity
        // captured at bind time. notifyDataSetChanged then rebinds all rows, so the new flag shows
        // everywhere.
        RxView.clicks(holder.mRootLayout).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                entity.setChecked(!entity.getChecked());

                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Gets its view fields filled by ButterKnife from the inflated item_ks_person_report layout's
     * sibling item_ks_person_download.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mStateTV)
        TextView mStateTV;
        @BindView(R.id.mNameSexTV)
        TextView mNameSexTV;
        @BindView(R.id.mAgeTV)
        TextView mAgeTV;
        @BindView(R.id.mCardIdTV)
        TextView mCardIdTV;
        @BindView(R.id.mCheckIV)
        ImageView mCheckIV;
        @BindView(R.id.mCheckLayout)
        RelativeLayout mCheckLayout;
        @BindView(R.id.mRootLayout)
        LinearLayout mRootLayout;



        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
