/*
 * ListView adapter that builds one list_item_checkupapplication row for each HisPacsReq check-up
 * request. Each inflated row looks up its views once and caches them in a ViewHolder stored as the
 * row tag, so recycled rows skip findViewById. Taps are not handled here: the row body and the
 * cancel button forward the position, the tapped view id and a boolean to the
 * OnAdapterClickInterface given at construction. The list is kept by reference, so changes the
 * owner makes to it are read on the next getView.
 */
package com.dratemex.newdoctor.ui.adapter;

import android.annotation.SuppressLint;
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
import com.dratemex.newdoctor.model.HisPacsReq;
import com.dratemex.newdoctor.model.interfaces.OnAdapterClickInterface;

import java.util.List;

public class CheckUpApplicationAdapter extends BaseAdapter {

	private Context context;// 运行上下文
	private List<HisPacsReq> hisPacsReqs;// 检查申请集合
	private OnAdapterClickInterface onAdapterClickInterface;

	// 得到上下文，还有数据
	public CheckUpApplicationAdapter(Context context, List<HisPacsReq> hisPacsReqs, OnAdapterClickInterface onAdapterClickInterface) {
		this.context = context;
		this.onAdapterClickInterface=onAdapterClickInterface;
		this.hisPacsReqs = hisPacsReqs;
	}

	// 得到item的总数
	@Override
	public int getCount() {
		return hisPacsReqs.size();
	}

	// 得到item代表的对象
	@Override
	public Object getItem(int position) {
		return hisPacsReqs.get(position);
	}

	// 得到item的id
	@Override
	public long getItemId(int position) {
		// The row id is just the position, so ids do not stay with an item when the list changes.
		return position;
	}

	// 得到每个item的view视图
	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			// The row is inflated without a parent, so layout_ params on the layout's root element
			// are not applied.
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item_checkupapplication, null);
			holder.tv_item_checkUpApplication_name = (TextView) convertView.findViewById(R.id.tv_item_checkUpApplication_name);
			holder.tv_item_checkUpApplication_date = (TextView) convertView
					.findViewById(R.id.tv_item_checkUpApplication_date);
			holder.tv_item_checkUpApplication_address = (TextView) convertView
					.findViewById(R.id.tv_item_checkUpApplication_address);
			holder.tv_item_checkUpApplication_state = (TextView) convertView
					.findViewById(R.id.tv_item_checkUpApplication_state);
			holder.tv_item_checkUpApplication_checkUpType = (TextView) convertView.findViewById(R.id.tv_item_checkUpApplication_checkUpType);
			holder.ll_item_checkUpApplication_cancel=(LinearLayout) convertView.findViewById(R.id.ll_item_checkUpApplication_cancel);
			holder.bt_item_checkUpApplication_cancel=(Button) convertView.findViewById(R.id.bt_item_checkUpApplication_cancel);
			holder.ll_item_checkUpApplication=(LinearLayout) convertView.findViewById(R.id.ll_item_checkUpApplication);
			holder.tv_points_check=(TextView) convertView.findViewById(R.id.tv_points_check);
			// 为view设置标签
			convertView.setTag(holder);
		} else {
			// 取出holder
			holder = (ViewHolder) convertView.getTag();
		}

		if (hisPacsReqs.size() > 0) {
			HisPacsReq hisPacsReq = hisPacsReqs.get(position);
			// A missing points value shows as "0", while the other missing text fields show as
			// empty.
			holder.tv_points_check.setText(hisPacsReq.getPoints()==null?"0":hisPacsReq.getPoints());
			holder.tv_item_checkUpApplication_name.setText((hisPacsReq.getPatientName() == null ? "" : hisPacsReq
					.getPatientName()));// 设置患者姓名

			// Only the first 16 characters of the request time are kept, so a non-null value must
			// have at least 16 characters.
			holder.tv_item_checkUpApplication_date.setText((hisPacsReq.getReqDate() == null ? "" : hisPacsReq
					.getReqDate().substring(0,16)));// 设置申请时间

			holder.tv_item_checkUpApplication_address.setText((hisPacsReq.getPatientAddress() == null ? "" : hisPacsReq
					.getPatientAddress()));// 设置地点

			// The state is a numeric string. Values 0 to 5 pick the label at that index in
			// BaseConstant.state, while 6 or more, or null, give empty text. For example, "3"
			// shows BaseConstant.state[3].
			if(hisPacsReq.getState() != null){
				if(Integer.parseInt(hisPacsReq.getState()) < 6){
					holder.tv_item_checkUpApplication_state.setText(BaseConstant.state[Integer.parseInt(hisPacsReq.getState())]);
				}else{
					holder.tv_item_checkUpApplication_state.setText("");
				}
			}else{
				holder.tv_item_checkUpApplication_state.setText("");
			}

			//判断状态设置颜色
			if(hisPacsReq.getState() != null){
				// States "0" and "1" are drawn red; any other non-null state uses the recordState
				// colour.
				if("0".equals(hisPacsReq.getState()) || "1".equals(hisPacsReq.getState())){
					holder.tv_item_checkUpApplication_state.setTextColor(Color.RED);
				}else{
					holder.tv_item_checkUpApplication_state.setTextColor(context.getResources().getColor(R.color.recordState));
				}
			}


			holder.tv_item_checkUpApplication_checkUpType.setText(("检查项目："+(hisPacsReq.getPacsReqName() == null ? "" : hisPacsReq
					.getPacsReqName())));//检查项目

			// The listener is replaced on every bind, so it reports the current position and not
			// the one the recycled row showed before.
			holder.ll_item_checkUpApplication.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					onAdapterClickInterface.onClick(position, R.id.ll_item_checkUpApplication, true);
				}
			});
			// 状态为1时显示撤销按钮
			if("1".equals(hisPacsReq.getState())){
				holder.ll_item_checkUpApplication_cancel.setVisibility(View.VISIBLE);
				// The boolean sent with a cancel tap is true when flagFrom is "1" and false for
				// any other value, null included.
				if("1".equals(hisPacsReq.getFlagFrom())){
					holder.bt_item_checkUpApplication_cancel.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View arg0) {
							onAdapterClickInterface.onClick(position, R.id.bt_item_checkUpApplication_cancel, true);
						}
					});
				}else{
					holder.bt_item_checkUpApplication_cancel.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View arg0) {
							onAdapterClickInterface.onClick(position, R.id.bt_item_checkUpApplication_cancel, false);
						}
					});
				}
			}else{
				// The cancel area is set back to GONE for other states, because a recycled row may
				// still show it from a state-"1" request.
				holder.ll_item_checkUpApplication_cancel.setVisibility(View.GONE);
			}
		}

		return convertView;
	}

	// 优化viewHolder
	private class ViewHolder {
		TextView tv_item_checkUpApplication_name;
		TextView tv_item_checkUpApplication_date;
		TextView tv_item_checkUpApplication_address;
		TextView tv_item_checkUpApplication_state;
		TextView tv_item_checkUpApplication_checkUpType;
		TextView tv_points_check;
		LinearLayout ll_item_checkUpApplication_cancel;
		LinearLayout ll_item_checkUpApplication;
		Button bt_item_checkUpApplication_cancel;
	}

}
