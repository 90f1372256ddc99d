/*
 * RecyclerView adapter that shows the desc text of each AndroidEntity.ResultsBean in a
 * one-TextView row inflated from item_android. The list passed in is kept by reference, so addData
 * appends to that same list and then refreshes the view. Each holder binds its TextView through
 * ButterKnife when it is created.
 */
package com.dratemex.newdoctor.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.entity.AndroidEntity;

import java.util.List;

public class AndroidAdapter extends RecyclerView.Adapter<AndroidAdapter.AndroidViewHolder>{
    private Context mContext;
    private List<AndroidEntity.ResultsBean> mList;
    private LayoutInflater mInflater;

    public AndroidAdapter(Context mContext, List<AndroidEntity.ResultsBean> list){
        this.mContext = mContext;
        this.mList = list;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public AndroidViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout params.
        return new AndroidViewHolder(mInflater.inflate(R.layout.item_android, parent, false));
    }

    @Override
    public void onBindViewHolder(AndroidViewHolder holder, int position) {
        holder.mNameTV.setText(mList.get(position).getDesc());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * 增加数据操作
     * @param android
     */
    public void addData(List<AndroidEntity.ResultsBean> android){
        mList.addAll(android);
        // This is a full refresh rather than a range insert, so every visible row is rebound.
        notifyDataSetChanged();
    }

    class AndroidViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.mNameTV)
        TextView mNameTV;

        public AndroidViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
