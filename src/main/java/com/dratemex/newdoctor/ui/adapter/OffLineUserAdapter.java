/*
 * Shows users in a RecyclerView, and when a row is tapped, returns that user to the hosting
 * activity as its result, unless the local greenDAO offline store already holds a matching record.
 * The list is shared with the caller by reference. addData and clearData change it and redraw
 * every row. Binding a row subscribes to its clicks, and each click queries OfflineEntity by card
 * id, type and doctor id. A match ends in a toast. Otherwise the activity receives RESULT_OK with
 * the user under "user" and finishes.
 */
package com.dratemex.newdoctor.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.db.OfflineEntityDao;
import com.dratemex.newdoctor.entity.db.GUserEntity;
import com.dratemex.newdoctor.entity.db.OfflineEntity;
import com.dratemex.newdoctor.ui.base.BaseActivity;
import com.dratemex.newdoctor.util.ConfigUtil;
import com.dratemex.newdoctor.util.ToastUtil;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class OffLineUserAdapter extends RecyclerView.Adapter<OffLineUserAdapter.ViewHolder> {

    private BaseActivity mContext;
    private List<GUserEntity> mList;
    private LayoutInflater mInflater;
    /**
     * Selects the check made on tap: "gxy" looks for offline records of type "0", and "tnb" looks
     * for type "1". Any other value skips the check.
     */
    private String mType;
    public OffLineUserAdapter(BaseActivity context, List<GUserEntity> list, String type) {
        mContext = context;
        // The list is stored, not copied, so changes made by the caller and by this adapter affect
        // the same list.
        mList = list;
        mInflater = LayoutInflater.from(mContext);
        mType = type;
    }

    public void addData(List<GUserEntity> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void clearData() {
        mList.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // layout params.
        return new ViewHolder(mInflater.inflate(R.layout.item_offline_user,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final GUserEntity entity = mList.get(position);
        entity.setUserNo(entity.getUserNo());
        entity.setCardId(entity.getCardId());
        entity.setBirth(entity.getBirth());
        entity.setSex(entity.getSex());
        entity.setName(entity.getName());

        holder.mNameTV.setText(entity.getName());
        holder.mSexTV.setText(entity.getSex());
        holder.mBirthdayTV.setText(entity.getBirth());
        holder.mCardIdTV.setText(entity.getCardId());
        // Clicks arrive through RxBinding, and the consumer uses the entity captured for this
        // position.
        RxView.clicks(holder.mRootLayout).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object needUpdate) throws Exception {

                String doctorId = ConfigUtil.getInstance().getDoctorId();
                QueryBuilder<OfflineEntity> qb = BaseApp.mApp.getDaoSession().getOfflineEntityDao().queryBuilder();
                // If type was passed as null, this call throws NullPointerException.
                if(mType.equals("gxy")) {
                    qb.where(OfflineEntityDao.Properties.Cardid.eq(entity.getCardId()),OfflineEntityDao.Properties.Type.eq("0"));
                    // greenDAO ANDs the whereOr group with the earlier where, so a record counts
                    // when both card id and type match and its doctor id is either the current
                    // doctor's or null. Example: a record for the same card with type "0" and no
                    // doctor id blocks the tap.
                    List<OfflineEntity> list = qb.whereOr(OfflineEntityDao.Properties.DoctorId.eq(doctorId),OfflineEntityDao.Properties.DoctorId.isNull()).orderDesc(OfflineEntityDao.Properties.Id).list();
                    if(list.size()>0) {
                        ToastUtil.showToast("离线数据中已经包含当前用户的高血压数据，请先上传");
                        return;
                    }
                }else if(mType.equals("tnb")) {
                    qb.where(OfflineEntityDao.Properties.Cardid.eq(entity.getCardId()),OfflineEntityDao.Properties.Type.eq("1"));
                    List<OfflineEntity> list = qb.whereOr(OfflineEntityDao.Properties.DoctorId.eq(doctorId),OfflineEntityDao.Properties.DoctorId.isNull()).orderDesc(OfflineEntityDao.Properties.Id).list();
                    if(list.size()>0) {
                        ToastUtil.showToast("离线数据中已经包含当前用户的糖尿病数据，请先上传");
                        return;
                    }
                }
                // Reached only when no pending offline record matched, or when mType is neither
                // value. putExtra needs GUserEntity to be Serializable or Parcelable.
                Intent intent = new Intent();
                intent.putExtra("user",entity);
                mContext.setResult(Activity.RESULT_OK,intent);
                mContext.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mRootLayout)
        LinearLayout mRootLayout;
        @BindView(R.id.mNameTV)
        TextView mNameTV;
        @BindView(R.id.mSexTV)
        TextView mSexTV;
        @BindView(R.id.mBirthdayTV)
        TextView mBirthdayTV;
        @BindView(R.id.mCardIdTV)
        TextView mCardIdTV;
        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView, so they are set before onBindViewHolder
            // uses them.
            ButterKnife.bind(this,itemView);
        }
    }
}
