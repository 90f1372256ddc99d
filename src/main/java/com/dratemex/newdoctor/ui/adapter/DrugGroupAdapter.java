/*
 * ListView adapter for PatientDrugGroup rows. Each row shows the group's comments, usage, usage
 * days and frequency above a nested ListView of its drugs. Every bind creates a fresh
 * DrugItemAdapter for that group's PatientDrugItem list and passes it the group position and the
 * same OnAdapterClickInterface. As a result, taps on drugs and on the delete control both reach
 * one callback, carrying the group index. Views are cached in a ViewHolder kept as the row tag.
 */
package com.dratemex.newdoctor.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.model.PatientDrugGroup;
import com.dratemex.newdoctor.model.interfaces.OnAdapterClickInterface;
import com.dratemex.newdoctor.util.net.Utils;

import java.util.List;

// 组别条目listview适配器
public class DrugGroupAdapter extends BaseAdapter {

    private Context context;// 上下文
    private List<PatientDrugGroup> patientDrugGroups;// 方组列表
    private OnAdapterClickInterface onAdapterClickInterface;// 点击回调
    /**
     * A value of zero leaves the delete area as laid out; any other value hides it.
     */
    private int biaoshi;//为0时显示删除图标

    public DrugGroupAdapter(Context context, List<PatientDrugGroup> patientDrugGroups, OnAdapterClickInterface onAdapterClickInterface, int biaoshi) {
        this.context = context;
        this.patientDrugGroups = patientDrugGroups;
        this.onAdapterClickInterface = onAdapterClickInterface;
        this.biaoshi=biaoshi;
    }

    @Override
    public int getCount() {
        return patientDrugGroups.size();
    }

    @Override
    public Object getItem(int position) {
        return patientDrugGroups.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_druggroup, null);
            holder = new ViewHolder();

            holder.ll_medicine = (LinearLayout) convertView.findViewById(R.id.ll_medicine);
            holder.lv_drugGroup = (ListView) convertView.findViewById(R.id.lv_drugGroups);
            holder.tv_beizhu = (TextView) convertView.findViewById(R.id.tv_beizhu);
            holder.tv_usage = (TextView) convertView.findViewById(R.id.tv_usage);
            holder.tv_usageDay = (TextView) convertView.findViewById(R.id.tv_usageDay);
            holder.tv_usageRate = (TextView) convertView.findViewById(R.id.tv_usageRate);
            holder.tv_delGroup = (TextView) convertView.findViewById(R.id.tv_delGroup);
            holder.ll_del = (LinearLayout) convertView.findViewById(R.id.ll_del);
            // 为view设置标签
            convertView.setTag(holder);
        } else {
            // 取出holder
            holder = (ViewHolder) convertView.getTag();
        }


        if (patientDrugGroups.size() != 0) {
            PatientDrugGroup patientDrugGroup = patientDrugGroups.get(position);
            // A new nested adapter is made on every bind, so a recycled row shows the drugs of the
            // group now at this position.
            holder.lv_drugGroup.setAdapter(new DrugItemAdapter(context, patientDrugGroup.getPatientDrugItemList(), position, onAdapterClickInterface));

            holder.tv_beizhu.setText(patientDrugGroup.getComments());
            holder.tv_usage.setText(patientDrugGroup.getUsageName());
            holder.tv_usageDay.setText(patientDrugGroup.getUsageDay());
            holder.tv_usageRate.setText(patientDrugGroup.getFrequencyName());

            // This is called after the nested adapter is set, so the helper works on this group's
            // own drug rows.
            Utils.setListViewHeightBasedOnChildren(holder.lv_drugGroup);

            // This view is only ever set to GONE here. Because biaoshi has no setter, every row of
            // one adapter gets the same visibility.
            if(biaoshi!=0){
                holder.ll_del.setVisibility(View.GONE);
            }
            holder.tv_delGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The owner tells a delete tap from a drug tap by the view id: this call
                    // passes R.id.tv_delGroup, while drug rows use the two-argument onClick.
                    onAdapterClickInterface.onClick(position, R.id.tv_delGroup, true);
                }
            });
        }


        return convertView;
    }

    // 优化viewHolder
    private class ViewHolder {
        LinearLayout ll_medicine;

        ListView lv_drugGroup;// 药物列表
        TextView tv_beizhu;
        TextView tv_usage;
        TextView tv_usageDay;
        TextView tv_usageRate;
        TextView tv_delGroup;
        LinearLayout ll_del;//是否显示删除图标
    }

}
