/*
 * Package-private ListView adapter for the drugs of one group, used inside each DrugGroupAdapter
 * row. Each row shows the drug name, the package count with its unit, the package spec in
 * brackets, and the dose number with its unit; the price field is cleared. A tap on any drug row
 * reports the owning group's index, not the drug's own index, through the shared
 * OnAdapterClickInterface.
 */
package com.dratemex.newdoctor.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.model.PatientDrugItem;
import com.dratemex.newdoctor.model.interfaces.OnAdapterClickInterface;

import java.util.List;

// 药物条目listview适配器
class DrugItemAdapter extends BaseAdapter{

    private Context context;//上下文
    private List<PatientDrugItem> userDrugItems;// 药物列表
    /**
     * Index of the enclosing group in DrugGroupAdapter, fixed when that group row is bound.
     */
    private int pos;// 所属方组的下标
    private OnAdapterClickInterface onAdapterClickInterface;//回调处理传值

    public DrugItemAdapter(Context context, List<PatientDrugItem> userDrugItems, int pos, OnAdapterClickInterface onAdapterClickInterface) {
        this.context = context;
        this.userDrugItems = userDrugItems;
        this.pos = pos;
        this.onAdapterClickInterface = onAdapterClickInterface;
    }

    @Override
    public int getCount() {
        return userDrugItems.size();
    }

    @Override
    public Object getItem(int i) {
        return userDrugItems.get(i);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_drugitem, null);
            holder = new ViewHolder();
            holder.ll_drugItem = (LinearLayout) convertView.findViewById(R.id.ll_drugItem);
            holder.tv_drugName = (TextView) convertView.findViewById(R.id.tv_drugName);
            holder.tv_drugNum = (TextView) convertView.findViewById(R.id.tv_drugNum);
            holder.tv_drugPrice = (TextView) convertView.findViewById(R.id.tv_drugPrice);
            holder.tv_drugSpec= (TextView) convertView.findViewById(R.id.tv_drugSpec);
            holder.tv_drugUsageDay = (TextView) convertView.findViewById(R.id.tv_drugUsageDay);
            holder.usageDay = (TextView) convertView.findViewById(R.id.usageDay);

            // 为view设置标签
            convertView.setTag(holder);
        } else {
            // 取出holder
            holder = (ViewHolder) convertView.getTag();
        }

        if (userDrugItems.size() != 0) {
            final PatientDrugItem patientDrugItem = userDrugItems.get(position);
            holder.tv_drugName.setText(patientDrugItem.getDrugName());
            // Count and unit are joined with no separator; for the string values "2" and "box"
            // this shows "2box".
            holder.tv_drugNum.setText((patientDrugItem.getPackageNum() + patientDrugItem.getPackageUnit()));
            // Price is cleared on every bind, so a recycled row never keeps an earlier value.
            holder.tv_drugPrice.setText("");
            // The spec is wrapped in square brackets, so "10mg" shows as "[10mg]" and a null spec
            // shows as "[null]".
            holder.tv_drugSpec.setText(("["+patientDrugItem.getPackageSpec()+"]"));
            holder.tv_drugUsageDay.setText(patientDrugItem.getDoseNum());
            // The dose unit is shown only when a dose number is present, so an empty or null dose
            // leaves both fields blank.
            if(!"".equals(patientDrugItem.getDoseNum())&&patientDrugItem.getDoseNum()!=null){
                holder.usageDay.setText((patientDrugItem.getDoseUnit()));
            }else{
                holder.usageDay.setText("");
            }

            // The listener is set on every bind. It ignores the drug position and always reports
            // pos through the two-argument onClick.
            holder.ll_drugItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAdapterClickInterface.onClick(pos,true);
                }
            });
        }

        return convertView;
    }

    // 优化viewHolder
    private class ViewHolder {
        LinearLayout ll_drugItem;
        TextView tv_drugName;
        TextView tv_drugNum;
        TextView tv_drugPrice;
        TextView tv_drugSpec;
        TextView tv_drugUsageDay;
        TextView usageDay;


    }
}
