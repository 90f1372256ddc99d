/*
 * Shows each LisReqSample's sample name in a one-TextView row from list_item_testformsimple, using
 * the same reuse pattern of a ViewHolder kept in the row's tag. The list reference is held as
 * given, so the row count follows its current size.
 */
package com.dratemex.newdoctor.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.model.LisReqSample;

import java.util.List;

/**
 * 检验单元素中检验标本的适配器
 */
public class TestFormSimpleAdapter extends BaseAdapter {

    private Context context;//上下文信息
    private List<LisReqSample> biaoben;//监测标本数据源

    public TestFormSimpleAdapter(Context context, List<LisReqSample> biaoben) {
        this.context = context;
        this.biaoben = biaoben;
    }

    @Override
    public int getCount() {
        return biaoben.size();
    }

    @Override
    public Object getItem(int position) {
        return biaoben.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_testformsimple, null);
            viewHolder.textView = (TextView) convertView.findViewById(R.id.textView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Every bind rewrites the text, so a reused row never keeps the previous sample's name.
        viewHolder.textView.setText(biaoben.get(position).getReqSampleName());
        return convertView;
    }

    private class ViewHolder {
        TextView textView;
    }
}
