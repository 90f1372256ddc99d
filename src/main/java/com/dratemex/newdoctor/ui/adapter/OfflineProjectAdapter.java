/*
 * Shows a list of offline project rows, each with an icon, a name, an up/down arrow and a nested
 * list of sub-item names that is visible only while the row is open. Rows behave as an accordion:
 * tapping a row that has sub-items toggles it and closes every other row, then the whole list
 * rebinds from the open flags stored in the entities. Tapping a row without sub-items first checks
 * that organisation info and at least one local user record exist, and only then starts the
 * activity the entity names.
 */
package com.dratemex.newdoctor.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.entity.OfflineProjectEntity;
import com.dratemex.newdoctor.util.ConfigUtil;
import com.dratemex.newdoctor.util.ToastUtil;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 功能：离线项目适配器
 */

public class OfflineProjectAdapter extends BaseAdapter {

    /**
     * The list is held by reference, so open flags changed here are seen by whoever supplied it,
     * and the row count follows its current size.
     */
    private LayoutInflater mInflater;
    private List<OfflineProjectEntity> mList;
    private Context mContext;

    public OfflineProjectAdapter(Context context, List<OfflineProjectEntity> list) {
        this.mContext = context;
        this.mList = list;
        mInflater = LayoutInflater.from(mContext);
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row caches its child views in a ViewHolder stored as the view tag; a recycled row
        // reads them back instead of calling findViewById again.
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_offline_project, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.mMainLayout = convertView.findViewById(R.id.mMainLayout);
            viewHolder.mProjectIconIV = convertView.findViewById(R.id.mProjectIconIV);
            viewHolder.mProjectNameTV = convertView.findViewById(R.id.mProjectNameTV);
            viewHolder.mUpDownIV = convertView.findViewById(R.id.mUpDownIV);
            viewHolder.mItemProjectLayout = convertView.findViewById(R.id.mItemProjectLayout);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final OfflineProjectEntity entity = (OfflineProjectEntity) getItem(position);
        viewHolder.mProjectIconIV.setImageResource(entity.getIcon());
        viewHolder.mProjectNameTV.setText(entity.getName());
        viewHolder.mUpDownIV.setImageResource(entity.isOpen() ? R.drawable.icon_up : R.drawable.icon_down);

        // Sub-item views are rebuilt on every bind, because a recycled row still holds the
        // children of whichever item it showed before.
        viewHolder.mItemProjectLayout.removeAllViews();
        for (int j = 0; j < entity.getItemList().size(); j++) {
            OfflineProjectEntity.ItemProjectEntity itemEntity = entity.getItemList().get(j);
            View view = mInflater.inflate(R.layout.item_offline_item_project, null);
            TextView mItemNameTV = view.findViewById(R.id.mItemNameTV);
            mItemNameTV.setText(itemEntity.getName());
            viewHolder.mItemProjectLayout.addView(view);
        }
        viewHolder.mItemProjectLayout.setVisibility(entity.isOpen() ? View.VISIBLE : View.GONE);

        // The handler captures this bind's entity and position, so the row acts on the item it
        // currently shows; with the throttle, a double tap inside two seconds toggles or launches
        // only once.
        RxView.clicks(viewHolder.mMainLayout).throttleFirst(2, TimeUnit.SECONDS) //2秒钟内只保留第一个事件
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Example with three rows where row 1 is open: tapping row 2 opens it and
                        // closes row 1; tapping row 2 again closes it, leaving all three closed.
                        if (entity.getItemList() != null && entity.getItemList().size() > 0) {
                            //展开或收缩
                            entity.setOpen(!entity.isOpen());
                            for (int j = 0; j < mList.size(); j++) {
                                if (j != position) {
                                    mList.get(j).setOpen(false);
                                }
                            }
                            notifyDataSetChanged();
                        } else {
                            // The launch checks run in order, so missing organisation info is
                            // reported before an empty user table, and the activity starts only
                            // when both checks pass.
                            if (ConfigUtil.getInstance().getOrganInfo() == null) {
                                ToastUtil.showCenterToast("数据不完整,请更新离线数据");
                            } else if (BaseApp.mApp.getDaoSession().getGUserEntityDao().count() == 0) {
                                ToastUtil.showCenterToast("请先更新离线数据");
                            } else {
                                //打开项目界面
                                Intent intent = new Intent();
                                intent.setClassName(mContext, entity.getActivityName());//指明要打开Activity的类名
                                mContext.startActivity(intent);
                            }
                        }
                    }
                });

        return convertView;
    }

    private class ViewHolder {
        RelativeLayout mMainLayout;
        ImageView mProjectIconIV;
        TextView mProjectNameTV;
        ImageView mUpDownIV;
        LinearLayout mItemProjectLayout;
    }

}
