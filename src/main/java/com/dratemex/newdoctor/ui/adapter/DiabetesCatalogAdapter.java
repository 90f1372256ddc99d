/*
 * ListView adapter for a catalog of DiabetesCatalogEntity names. Selection is kept in each
 * entity's select flag. setCurPosition sets that flag from outside; a tap on a row sets it from
 * inside, notifies the optional ClickListener and posts a ScrollViewEvent with the position on the
 * default EventBus. Either path then refreshes the list, so the selected row's text view is drawn
 * disabled.
 */
package com.dratemex.newdoctor.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.entity.DiabetesCatalogEntity;
import com.dratemex.newdoctor.entity.event.ScrollViewEvent;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DiabetesCatalogAdapter extends BaseAdapter{

    private Context mContext;
    private List<DiabetesCatalogEntity> mList;
    private LayoutInflater mInflater;
    private ClickListener mListener;

    public DiabetesCatalogAdapter(Context context, List<DiabetesCatalogEntity> list){
        this.mContext = context;
        this.mList = list;
        mInflater = LayoutInflater.from(context);
    }

    public void setClickListener(ClickListener listener){
        this.mListener = listener;
    }
    /**
     * Only the entry at position is marked selected and all others are cleared; a position outside
     * 0..size-1 clears every entry.
     */
    public void setCurPosition(int position){
        for(int i = 0; i< mList.size(); i++){
            if(position == i){
                mList.get(i).setSelect(true);
            }else {
                mList.get(i).setSelect(false);
            }
        }
        notifyDataSetChanged();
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

        ViewHolder holder;
        if(convertView == null){
            convertView = mInflater.inflate(R.layout.item_diabetes_catalog, parent, false);
            holder = new ViewHolder();
            holder.mNameTV = (TextView) convertView.findViewById(R.id.mNameTV);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        //数据
        final DiabetesCatalogEntity entity = (DiabetesCatalogEntity) getItem(position);
        holder.mNameTV.setText(entity.getName());
        // The selected entry's text view is disabled and all other entries are enabled.
        holder.mNameTV.setEnabled(!entity.isSelect());
        //点击事件
        RxView.clicks(holder.mNameTV).subscribe(new Consumer<Object>() {
            // Runs on each tap, using the entity and position captured when this row was bound.
            @Override
            public void accept(Object o) throws Exception {
                //选中位置
                entity.setSelect(true);
                // The listener is optional; with none set, the tap still selects the entry and
                // posts the event.
                if(mListener != null){
                    mListener.click(position);
                }
                //发射事件，指向指定位置
                EventBus.getDefault().post(new ScrollViewEvent(position));
                // The tapped entry was already set to true above, so this loop only clears the
                // others.
                for(int i = 0; i< mList.size(); i++){
                    if(position != i){
                        mList.get(i).setSelect(false);
                    }
                }
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    private class ViewHolder{
        TextView mNameTV;
    }

    //回调接口
    public interface ClickListener{
        void click(int position);
    }
}
