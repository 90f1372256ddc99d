/*
 * Lists people (KSPersonEntity) with name and id card number, plus a sex icon, avatar, age and
 * age-group label that all come from the id card number through CommonUtil.getBirAgeSex. A manage
 * mode shows a selection marker on rows whose entity is checked. The checked flag lives on the
 * entities themselves, so selectAll, clearSelected and hasSelected work on the caller's shared
 * list. A tap on a row passes that row's entity to the optional listener set with setListener.
 */
package com.dratemex.newdoctor.ui.adapter.konsung;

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
import com.dratemex.newdoctor.ui.widget.AvatarImageView;
import com.dratemex.newdoctor.util.CommonUtil;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

public class KSPersonAdapter extends RecyclerView.Adapter<KSPersonAdapter.ViewHolder> {
    private List<KSPersonEntity> mList;
    private LayoutInflater mInflater;
    private BaseActivity mContext;
    /**
     * While false, no selection marker is shown, whatever the entities' checked flags hold.
     */
    private boolean mamageMode = false;
    private OnClickListener listener;

    public KSPersonAdapter(BaseActivity context, List<KSPersonEntity> list) {
        mContext = context;
        mList = list;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Leaving manage mode also unchecks every entity, and clearSelected does the redraw, so
     * re-entering starts with nothing selected; entering only redraws.
     */
    public void setMamageMode(boolean flag) {
        mamageMode = flag;
        if (!mamageMode) {
            clearSelected();
        } else {
            notifyDataSetChanged();
        }
    }

    public void addData(List<KSPersonEntity> datas) {
        mList.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list the adapter shows, so changes made through it appear after the next
     * notify call.
     */
    public List<KSPersonEntity> getData() {
        return mList;
    }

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
     * Stops at the first checked entity and returns false for an empty list.
     */
    public boolean hasSelected() {
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getChecked())
                return true;
        }
        return false;
    }

    public void clearData() {
        mList.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        KSPersonAdapter.ViewHolder holder = new KSPersonAdapter.ViewHolder(mInflater.inflate(R.layout.item_ks_person, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(KSPersonAdapter.ViewHolder holder, int position) {
        final KSPersonEntity entity = mList.get(position);
        holder.mNameTV.setText(entity.getName());
        holder.mCardIdTV.setText(entity.getIdcard());
        // The marker needs both conditions, so outside manage mode a checked row looks the same as
        // an unchecked one.
        holder.mSelectLayout.setVisibility(mamageMode && entity.getChecked() ? View.VISIBLE : View.GONE);
        Map<String, String> map = CommonUtil.getBirAgeSex(entity.getIdcard());
        // Any sexCode other than "F" gets the male icon, and the map must hold a sexCode because
        // equals is called on it.
        if (map.get("sexCode").equals("F")) {
            holder.mSexIV.setImageResource(R.drawable.icon_ks_woman);
        } else {
            holder.mSexIV.setImageResource(R.drawable.icon_ks_man);
        }
        // The last argument is true only for "M", so any other code, including "F", passes false.
        CommonUtil.setKSAvatar(holder.mAvatarIV, entity.getIdcard(), entity.getPicture(), map.get("sexCode").equals("M"));
        // The parsed age is both shown with a suffix and used below to pick the age group.
        int age = CommonUtil.strToInt(map.get("age"));
        holder.mAgeTV.setText(age + "岁");
        // Three bands: age 3 or below takes the first label, 4 to 17 the second, and 18 or more
        // the third, e.g. 3, 17 and 18 each land in a different band.
        if (age <= 3) {
            holder.mTypeTV.setText("婴幼儿");
        } else if (age < 18) {
            holder.mTypeTV.setText("少年");
        } else {
            holder.mTypeTV.setText("成人");
        }
        // These taps are not throttled. Since entity is final and captured here, the callback
        // reports the entity bound when this row was last bound.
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

    /**
     * Views are bound by ButterKnife from item_ks_person, so each id must exist there with the
     * declared type.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mAvatarIV)
        AvatarImageView mAvatarIV;
        @BindView(R.id.mSelectLayout)
        LinearLayout mSelectLayout;
        @BindView(R.id.mNameTV)
        TextView mNameTV;
        @BindView(R.id.mSexIV)
        ImageView mSexIV;
        @BindView(R.id.mAgeTV)
        TextView mAgeTV;
        @BindView(R.id.mTypeTV)
        TextView mTypeTV;
        @BindView(R.id.mCardIdTV)
        TextView mCardIdTV;
        @BindView(R.id.mRootLayout)
        RelativeLayout mRootLayout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnClickListener {
        void onItemClick(KSPersonEntity entity);
    }

    /**
     * Can be set after rows are bound, because each click reads the field when it fires.
     */
    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }
}
