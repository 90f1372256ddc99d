/*
 * Lists offline records held on the device, showing each person's details, an upload state and a
 * type icon, plus a selection mark per row in edit mode. Selection lives in each OfflineEntity's
 * edit flag; getOpenList and getOpen read those flags, and each toggle tells the SwitchListener
 * whether any row is selected. Tapping a row that is not yet uploaded, or whose upload failed,
 * opens the matching offline edit screen with the entity as a Parcelable, while uploaded rows only
 * show a toast. The add, remove and clear methods change the shared list and refresh every row.
 */
package com.dratemex.newdoctor.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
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
import com.dratemex.newdoctor.entity.db.OfflineEntity;
import com.dratemex.newdoctor.ui.activity.offline.EditDiabetesOffLineFollowUpActivity;
import com.dratemex.newdoctor.ui.activity.offline.EditHealthOffLineCheckActivity;
import com.dratemex.newdoctor.ui.activity.offline.EditHypertensionOffLineCheckUpActivity;
import com.dratemex.newdoctor.ui.base.BaseActivity;
import com.dratemex.newdoctor.util.ToastUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * @类名: LocalDataAdapter
 */

public class LocalDataAdapter extends RecyclerView.Adapter<LocalDataAdapter.ViewHolder> {
    /**
     * A BaseActivity, used both to inflate rows and to start the edit screens.
     */
    private BaseActivity mContext;
    /**
     * When false the selection area is hidden and no click handler is set on it.
     */
    private boolean canEdit = false;
    private List<OfflineEntity> mList;
    private LayoutInflater mInflater;

    /**
     * Set only through setCanEdit and called on each toggle, so it must not be null when edit mode
     * is on.
     */
    private SwitchListener switchListener;

    public LocalDataAdapter(BaseActivity context, List<OfflineEntity> list) {
        this.mContext = context;
        this.mList = list;
        this.mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Changes only the flag and listener; rows already shown pick up the new mode only after the
     * caller triggers a notify.
     */
    public void setCanEdit(boolean canEdit, SwitchListener listener) {
        this.canEdit = canEdit;
        switchListener = listener;
    }

    //获取数据集
    public List<OfflineEntity> getmList() {
        // Returns the adapter's own list, not a copy, so changes made through it reach the
        // adapter.
        return mList;
    }

    // 删除数据
    public void removeObj(OfflineEntity entity) {
        // remove uses equals, so with duplicates only the first equal entry goes;
        // notifyDataSetChanged then rebinds every row.
        mList.remove(entity);
        notifyDataSetChanged();
    }

    //增加数据
    public void addData(List<OfflineEntity> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    //清空数据
    public void clearData() {
        mList.clear();
        notifyDataSetChanged();
    }

    /**
     * Collects the rows whose edit flag is set, in list order; an empty result means nothing is
     * selected.
     */
    public List<OfflineEntity> getOpenList() {
        List<OfflineEntity> list = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            OfflineEntity offlineEntity = mList.get(i);
            if (offlineEntity.getEdit()) {
                list.add(offlineEntity);
            }
        }
        return list;
    }

    /**
     * Stops at the first selected row; an empty list gives false.
     */
    public boolean getOpen() {
        boolean open = false;
        for (int i = 0; i < mList.size(); i++) {
            OfflineEntity offlineEntity = mList.get(i);
            if (offlineEntity.getEdit()) {
                open = true;
                break;
            }
        }
        return open;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_local_data, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final OfflineEntity offlineEntity = mList.get(position);

        holder.mNameTV.setText(offlineEntity.getPersonalName());
        holder.mSexTV.setText(offlineEntity.getPersonalSex());
        holder.mBirthTV.setText(offlineEntity.getPersonalBirth());
        holder.mCardIdTV.setText(offlineEntity.getCardid());
        // Hidden first so a recycled holder that showed a failure does not keep its reason; only
        // status 2 shows it again.
        holder.mFailReasonTV.setVisibility(View.GONE);

        // Status 2 shows the fail icon and reason, 1 the success icon, and any other value hides
        // the icon while keeping its space with INVISIBLE.
        if (offlineEntity.getStatus() == 2) {
            //上传失败
            holder.mUploadStateIV.setVisibility(View.VISIBLE);
            holder.mUploadStateIV.setImageResource(R.drawable.icon_upload_fail);
            holder.mFailReasonTV.setVisibility(View.VISIBLE);
            holder.mFailReasonTV.setText(offlineEntity.getReason());
        } else if (offlineEntity.getStatus() == 1) {
            holder.mUploadStateIV.setVisibility(View.VISIBLE);
            holder.mUploadStateIV.setImageResource(R.drawable.icon_upload_success);
        } else {
            holder.mUploadStateIV.setVisibility(View.INVISIBLE);
        }

        if (canEdit) {
            holder.mEditLayout.setVisibility(View.VISIBLE);
            if (offlineEntity.getEdit()) {
                holder.mEditIV.setImageResource(R.drawable.icon_offline_selected);
            } else {
                holder.mEditIV.setImageResource(R.drawable.icon_offline_unselected);
            }

            RxView.clicks(holder.mEditLayout).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    // Flips this row's flag, rebinds all rows so the marks follow, then reports
                    // whether any row is still selected. Example: with rows A and B unselected,
                    // tapping A selects it and calls open(true); tapping A again gives
                    // open(false).
                    offlineEntity.setEdit(!offlineEntity.getEdit());
                    notifyDataSetChanged();
                    switchListener.open(getOpen());
                }
            });

        } else {
            holder.mEditLayout.setVisibility(View.GONE);
        }


        // A type other than 0, 1 or 2 sets no type icon and no row click during this bind.
        switch (offlineEntity.getType()) {
            //高血压
            case 0:
                holder.mTypeIV.setImageResource(R.drawable.icon_offline_list_gao);
                RxView.clicks(holder.mMainLayout).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Only status 0 (not uploaded) or 2 (failed) can be opened for editing;
                        // status 1 is refused with a toast, and the other two types apply the same
                        // rule.
                        if (offlineEntity.getStatus() == 0 || offlineEntity.getStatus() == 2) {
                            Intent intent = new Intent(mContext, EditHypertensionOffLineCheckUpActivity.class);
                            Bundle bundle = new Bundle();
                            // The entity travels as a Parcelable under "entity", so the edit
                            // screen works on its own copy, not on this list's object.
                            bundle.putParcelable("entity", offlineEntity);
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        } else {
                            ToastUtil.showCenterToast("该数据已上传，无法查看");
                        }

                    }
                });

                break;

            //糖尿病
            case 1:
                holder.mTypeIV.setImageResource(R.drawable.icon_offline_list_tang);
                RxView.clicks(holder.mMainLayout).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (offlineEntity.getStatus() == 0 || offlineEntity.getStatus() == 2) {
                            Intent intent = new Intent(mContext, EditDiabetesOffLineFollowUpActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("entity", offlineEntity);
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        } else {
                            ToastUtil.showCenterToast("该数据已上传，无法查看");
                        }

                    }
                });
                break;

            //健康体检
            case 2:
                holder.mTypeIV.setImageResource(R.drawable.icon_offline_list_jian);
                RxView.clicks(holder.mMainLayout).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (offlineEntity.getStatus() == 0 || offlineEntity.getStatus() == 2) {
                            Intent intent = new Intent(mContext, EditHealthOffLineCheckActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("entity", offlineEntity);
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        } else {
                            ToastUtil.showCenterToast("该数据已上传，无法查看");
                        }

                    }
                });
                break;

        }


    }


    @Override
    public int getItemCount() {
        // The count tracks mList, so each list change needs a notify call, as the add, remove and
        // clear methods make.
        return mList.size();
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor and are package-visible so the
     * binding class can assign them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mEditIV)
        ImageView mEditIV;
        @BindView(R.id.mEditLayout)
        LinearLayout mEditLayout;
        @BindView(R.id.mNameTV)
        TextView mNameTV;
        @BindView(R.id.mSexTV)
        TextView mSexTV;
        @BindView(R.id.mBirthTV)
        TextView mBirthTV;
        @BindView(R.id.mCardIdTV)
        TextView mCardIdTV;
        @BindView(R.id.mTypeIV)
        ImageView mTypeIV;
        @BindView(R.id.mMainLayout)
        LinearLayout mMainLayout;
        @BindView(R.id.mFailReasonTV)
        TextView mFailReasonTV;
        @BindView(R.id.mUploadStateIV)
        ImageView mUploadStateIV;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Called after each toggle with true when at least one row is selected and false when none is.
     */
    public interface SwitchListener {
        void open(boolean state);
    }
}
