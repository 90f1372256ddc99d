/*
 * Fills a ListView-style list with lab test requests, one row per HisLisReq, showing patient name,
 * request time, address, state text, test content and points. Rows reuse recycled views through a
 * holder stored in the view's tag. Every click goes to the OnAdapterClickInterface callback with
 * the row position, the clicked view id and a flag, leaving the handling to the caller. A cancel
 * panel appears only for requests whose state is "1".
 */
package com.dratemex.newdoctor.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.model.HisLisReq;
import com.dratemex.newdoctor.model.interfaces.OnAdapterClickInterface;

import java.util.List;

/**检验申请条目
 *
 */
public class TestApplicationAdapter extends BaseAdapter {
    private Context context;
    private List<HisLisReq> hisLisReqs;
    /**
     * Receives row and cancel clicks and must be non-null, since every click handler calls it
     * directly.
     */
    private OnAdapterClickInterface onAdapterClickInterface;

    public TestApplicationAdapter(Context context, List<HisLisReq> hisLisReqs, OnAdapterClickInterface onAdapterClickInterface) {
        this.context = context;
        this.hisLisReqs = hisLisReqs;
        this.onAdapterClickInterface = onAdapterClickInterface;
    }

    @Override
    public int getCount() {
        return hisLisReqs.size();
    }

    @Override
    public Object getItem(int position) {
        return hisLisReqs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when the list contents change.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflation and child-view lookups happen only for a new row; recycled rows get the same
        // views back from the tag set below.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_testapplication, null);
            holder.tv_item_testApplication_name = (TextView) convertView.findViewById(R.id.tv_item_testApplication_name);
            holder.tv_item_testApplication_date = (TextView) convertView.findViewById(R.id.tv_item_testApplication_date);
            holder.tv_item_testApplication_address = (TextView) convertView.findViewById(R.id.tv_item_testApplication_address);
            holder.tv_item_testApplication_state = (TextView) convertView.findViewById(R.id.tv_item_testApplication_state);
            holder.tv_item_testApplication_testItem = (TextView) convertView.findViewById(R.id.tv_item_testApplication_testItem);
            holder.ll_item_testApplication_cancel = (LinearLayout) convertView.findViewById(R.id.ll_item_testApplication_cancel);
            holder.bt_item_testApplication_cancel = (Button) convertView.findViewById(R.id.bt_item_testApplication_cancel);
            holder.ll_item_testApplication = (LinearLayout) convertView.findViewById(R.id.ll_item_testApplication);
            holder.tv_points = (TextView) convertView.findViewById(R.id.tv_points);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HisLisReq hisLisReq = hisLisReqs.get(position);
        //积分
        holder.tv_points.setText(hisLisReq.getPoints() == null ? "0" : hisLisReq.getPoints());
        holder.tv_item_testApplication_name.setText(hisLisReq.getPatientName() == null ? "" : hisLisReq.getPatientName());
        // Shows only the first 16 characters of the request date text, so that string must be at
        // least 16 characters long.
        holder.tv_item_testApplication_date.setText(hisLisReq.getReqDate() == null ? "" : hisLisReq.getReqDate().substring(0,16));
        holder.tv_item_testApplication_address.setText(hisLisReq.getPatientAddress() == null ? "" : hisLisReq.getPatientAddress());
        // A numeric state of 5 or less indexes BaseConstant.state for its label; a null state or
        // one above 5 leaves the text empty. State "3", for instance, shows BaseConstant.state[3].
        if (hisLisReq.getState() != null && Integer.parseInt(hisLisReq.getState())<=5) {
            holder.tv_item_testApplication_state.setText(BaseConstant.state[Integer.parseInt(hisLisReq.getState())]);
        } else {
            holder.tv_item_testApplication_state.setText("");
        }
        if (hisLisReq.getState()!=null){
            // States "0" and "1" are drawn in red, and any other non-null state uses the
            // recordState color.
            if ("0".equals(hisLisReq.getState())||"1".equals(hisLisReq.getState())){
                holder.tv_item_testApplication_state.setTextColor(Color.RED);
            }else {
                holder.tv_item_testApplication_state.setTextColor(context.getResources().getColor(R.color.recordState));
            }
        }

        holder.tv_item_testApplication_testItem.setText(hisLisReq.getCheckContent() == null ? "" : hisLisReq.getCheckContent());

        // Row taps always report true as the flag, together with the row container's id, so the
        // caller can tell them apart from cancel taps.
        holder.ll_item_testApplication.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onAdapterClickInterface.onClick(position,R.id.ll_item_testApplication,true);
            }
        });

        // Only state "1" shows the cancel panel. The flag sent with a cancel tap is true when
        // getFlagFrom is "1" and false otherwise, letting the caller tell the two cases apart.
        if ("1".equals(hisLisReq.getState())) {
            holder.ll_item_testApplication_cancel.setVisibility(View.VISIBLE);
            if ("1".equals(hisLisReq.getFlagFrom())) {
                holder.bt_item_testApplication_cancel.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                           onAdapterClickInterface.onClick(position,R.id.bt_item_testApplication_cancel,true);
                    }
                });
            } else {
                holder.bt_item_testApplication_cancel.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onAdapterClickInterface.onClick(position,R.id.bt_item_testApplication_cancel,false);
                    }
                });
            }

        } else {
            // Hidden for every other state, which also hides a panel left visible on a recycled
            // row.
            holder.ll_item_testApplication_cancel.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Caches the child views for each row so getView skips findViewById when a view is reused.
     */
    private class ViewHolder {
        TextView tv_item_testApplication_name;
        TextView tv_item_testApplication_date;
        TextView tv_item_testApplication_address;
        TextView tv_item_testApplication_state;
        TextView tv_item_testApplication_testItem;
        LinearLayout ll_item_testApplication_cancel;
        Button bt_item_testApplication_cancel;
        LinearLayout ll_item_testApplication;
        TextView tv_points;
    }


}
