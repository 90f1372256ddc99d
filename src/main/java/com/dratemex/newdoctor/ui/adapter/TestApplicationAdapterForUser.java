/*
 * Binds a list of HisLisReq records to list rows showing the patient name, request date, address,
 * state text and check content. getView inflates a row once, caches its child views in a
 * ViewHolder stored as the row's tag, and rebinds those cached views each time the row is reused.
 * Every click is passed to the shared OnAdapterClickInterface as the row position, the clicked
 * view's id and true. Which action buttons appear depends on the record's Data_sychn, state and
 * flagFrom values.
 */
package com.dratemex.newdoctor.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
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

/**
 * 检验申请列表适配的适配器
 */

public class TestApplicationAdapterForUser extends BaseAdapter {

    /**
     * Used both to inflate row layouts and to resolve color resources while binding.
     */
    private Context context;
    /**
     * Stored as passed. getCount, getItem and getView all read this list directly, so the rows
     * follow whatever it holds when the list redraws.
     */
    private List<HisLisReq> hisLisReqs;
    /**
     * Receives every row and button click, identified by position and view id.
     */
    private OnAdapterClickInterface onAdapterClickInterface;

    public TestApplicationAdapterForUser(Context context, List<HisLisReq> hisLisReqs, OnAdapterClickInterface onAdapterClickInterface) {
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
        // The row position doubles as the item id, so ids are not stable if the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A null convertView means a new row is needed, so the row is inflated and its children
        // are looked up once. Recycled rows skip the lookups by reading the holder back from the
        // tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflating with a null parent means the root element's layout params from the XML are
            // not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_testapplicationforuser, null);
            viewHolder.tv_item_testApplication_name = (TextView) convertView.findViewById(R.id.tv_item_testApplication_name);
            viewHolder.tv_item_testApplication_date = (TextView) convertView.findViewById(R.id.tv_item_testApplication_date);
            viewHolder.tv_item_testApplication_address = (TextView) convertView.findViewById(R.id.tv_item_testApplication_address);
            viewHolder.tv_item_testApplication_state = (TextView) convertView.findViewById(R.id.tv_item_testApplication_state);
            viewHolder.tv_item_testApplication_testItem = (TextView) convertView.findViewById(R.id.tv_item_testApplication_testItem);
            viewHolder.ll_item_testApplication_cancel = (LinearLayout) convertView.findViewById(R.id.ll_item_testApplication_cancel);
            viewHolder.bt_item_testApplication_cancel = (Button) convertView.findViewById(R.id.bt_item_testApplication_cancel);
            viewHolder.ll_item_testApplication = (LinearLayout) convertView.findViewById(R.id.ll_item_testApplication);
            viewHolder.bt_item_testApplication_payment = (Button) convertView.findViewById(R.id.bt_item_testApplication_payment);
            viewHolder.bt_item_testApplication_resend = (Button) convertView.findViewById(R.id.bt_item_testApplication_resend);
            viewHolder.ll_item_testApplication_resend = (LinearLayout) convertView.findViewById(R.id.ll_item_testApplication_resend);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // From here every field is rebound on every call, because a recycled row still shows the
        // previous record's values.
        HisLisReq hisLisReq = hisLisReqs.get(position);
        viewHolder.tv_item_testApplication_name.setText(hisLisReq.getPatientName() == null ? "" : hisLisReq.getPatientName());
        viewHolder.tv_item_testApplication_date.setText(hisLisReq.getReqDate() == null ? "" : hisLisReq.getReqDate().substring(0, 16));//截取掉（yyyy-MM-dd HH:mm:ss.SSS）秒和毫秒
        viewHolder.tv_item_testApplication_address.setText(hisLisReq.getPatientAddress() == null ? "" : hisLisReq.getPatientAddress());
        // A null state is read as "0", so it shows BaseConstant.state[0]. State "3", for example,
        // shows BaseConstant.state[3].
        viewHolder.tv_item_testApplication_state.setText(BaseConstant.state[Integer.parseInt(hisLisReq.getState() == null ? "0" : hisLisReq.getState())]);
        // The color is only set for a non-null state. With a null state, a recycled row keeps its
        // previous text color.
        if (hisLisReq.getState() != null) {
            if ("0".equals(hisLisReq.getState()) || "1".equals(hisLisReq.getState()) || "4".equals(hisLisReq.getState())) {
                viewHolder.tv_item_testApplication_state.setTextColor(Color.RED);
            } else {
                viewHolder.tv_item_testApplication_state.setTextColor(context.getResources().getColor(R.color.recordState));
            }
        }
        viewHolder.tv_item_testApplication_testItem.setText(hisLisReq.getCheckContent() == null ? "" : hisLisReq.getCheckContent());
        // The listener is replaced on each bind so that the captured final position matches the
        // record now shown.
        viewHolder.ll_item_testApplication.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAdapterClickInterface.onClick(position, R.id.ll_item_testApplication, true);
            }
        });

        //同步成功
        if ("1".equals(hisLisReq.getData_sychn())) {
            viewHolder.ll_item_testApplication_resend.setVisibility(View.GONE);//取消掉重新发送按钮
            //若检验申请单已缴费可取消
            if ("1".equals(hisLisReq.getState())) {
                viewHolder.ll_item_testApplication_cancel.setVisibility(View.VISIBLE);
                // Only flagFrom "1" makes the cancel and payment buttons act. Otherwise their
                // listeners are cleared and both are painted gray, so they stay visible but do
                // nothing.
                if ("1".equals(hisLisReq.getFlagFrom())) {
                    viewHolder.bt_item_testApplication_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onAdapterClickInterface.onClick(position, R.id.bt_item_testApplication_cancel, true);
                        }
                    });
                    viewHolder.bt_item_testApplication_payment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onAdapterClickInterface.onClick(position, R.id.bt_item_testApplication_payment, true);
                        }
                    });
                } else {
                    viewHolder.bt_item_testApplication_cancel.setOnClickListener(null);
                    viewHolder.bt_item_testApplication_payment.setOnClickListener(null);
                    viewHolder.bt_item_testApplication_cancel.setBackgroundColor(ContextCompat.getColor(context, R.color.gray));
                    viewHolder.bt_item_testApplication_payment.setBackgroundColor(ContextCompat.getColor(context, R.color.gray));
                }

            } else {
                viewHolder.ll_item_testApplication_cancel.setVisibility(View.GONE); //若状态为已取消、已作废、未缴费都不可取消
            }
            //同步失败
        } else if ("0".equals(hisLisReq.getData_sychn()) || hisLisReq.getData_sychn() == null || hisLisReq.getData_sychn().equals("")) {
            viewHolder.ll_item_testApplication_cancel.setVisibility(View.GONE);
            viewHolder.ll_item_testApplication_resend.setVisibility(View.VISIBLE);
            // Resend reports its own view id, so the callback can tell it apart from cancel,
            // payment and row clicks.
            viewHolder.bt_item_testApplication_resend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onAdapterClickInterface.onClick(position, R.id.bt_item_testApplication_resend, true);
                }
            });
        } else {
            // Any other Data_sychn value hides only the cancel area. The resend area keeps
            // whatever visibility the recycled row had.
            viewHolder.ll_item_testApplication_cancel.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Holds the row's child views, found once per inflated row, so that binding avoids repeated
     * findViewById calls.
     */
    private class ViewHolder {
        TextView tv_item_testApplication_name;
        TextView tv_item_testApplication_date;
        TextView tv_item_testApplication_address;
        TextView tv_item_testApplication_state;
        TextView tv_item_testApplication_testItem;

        LinearLayout ll_item_testApplication;//用于给点击item区域添加点击事件

        LinearLayout ll_item_testApplication_cancel;
        Button bt_item_testApplication_cancel;//取消检验申请
        Button bt_item_testApplication_payment;//去付款

        LinearLayout ll_item_testApplication_resend;
        Button bt_item_testApplication_resend;//重新发送
    }
}
