/*
 * Binds a list of InspectionItems to rows inflated from list_item_testform, each showing the
 * item's price, sample name and content name. Rows are reused: the ViewHolder made on first
 * inflation is stored as the view's tag and read back on later calls. Clicks on the sample text
 * and on the delete text are not handled here; they are forwarded to the OnAdapterClickInterface
 * with the row position, the clicked view id and true. The adapter keeps the list reference it is
 * given, so the owner edits that list and then calls notifyDataSetChanged to refresh the rows.
 */
package com.dratemex.newdoctor.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.model.InspectionItems;
import com.dratemex.newdoctor.model.interfaces.OnAdapterClickInterface;

import java.util.List;

/**
 * 添加检验单列表的适配器
 */
public class TestFormAdapter extends BaseAdapter {

    private Context context;//上下文信息
    private List<InspectionItems> inspectionItems;//检验项数据源
    private OnAdapterClickInterface onAdapterClickInterface;

    public TestFormAdapter(Context context, List<InspectionItems> inspectionItems, OnAdapterClickInterface onAdapterClickInterface) {
        this.context = context;
        this.inspectionItems = inspectionItems;
        this.onAdapterClickInterface = onAdapterClickInterface;
    }

    @Override
    public int getCount() {
        // An empty list gives zero rows, so getView is not called for it.
        return inspectionItems.size();
    }

    @Override
    public Object getItem(int position) {
        return inspectionItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is only the position, so it shifts for every later row when an item is removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // The new row is tagged with its holder so a recycled row can skip the findViewById
            // lookups.
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_testform, null);
            viewHolder.xiangmumingcheng = (TextView) convertView.findViewById(R.id.xiangmumingcheng);
            viewHolder.jianyanbiaoben = (TextView) convertView.findViewById(R.id.jianyanbiaoben);
            viewHolder.jiage = (TextView) convertView.findViewById(R.id.jiage);
            viewHolder.tv_del = (TextView) convertView.findViewById(R.id.tv_del);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Binding is skipped entirely when the list is empty.
        if (inspectionItems.size() > 0) {
            // A price such as ".5" is shown as "0.5元", while "12.00" is shown unchanged as
            // "12.00元".
            if (inspectionItems.get(position).getPrice819().startsWith(".")) {
                viewHolder.jiage.setText("0" + inspectionItems.get(position).getPrice819() + "元");
            } else
                viewHolder.jiage.setText(inspectionItems.get(position).getPrice819() + "元");
            viewHolder.jianyanbiaoben.setText(inspectionItems.get(position).getReqSampleName());
            viewHolder.xiangmumingcheng.setText(inspectionItems.get(position).getReqContentName());
            // Listeners are set again on every bind, so a recycled row reports its current
            // position rather than the one it was first made for.
            viewHolder.jianyanbiaoben.setOnClickListener(new View.OnClickListener() {//设置检验标本点击事件
                @Override
                public void onClick(View view) {
                    onAdapterClickInterface.onClick(position, R.id.jianyanbiaoben, true);
                }
            });
            viewHolder.tv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAdapterClickInterface.onClick(position, R.id.tv_del, true);
                }
            });
        }
        return convertView;
    }

    /**
     * Caches the four text views of one row.
     */
    private class ViewHolder {
        TextView xiangmumingcheng;
        TextView jianyanbiaoben;
        TextView jiage;
        TextView tv_del;
    }
}
