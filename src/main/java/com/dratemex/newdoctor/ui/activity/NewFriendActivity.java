/*
 * Shows the logged-in doctor's friend requests, both sent and received, and lets the doctor accept
 * incoming ones. LoadRequests posts to the server, and Gson parses the reply into a FriendRequest
 * list. That list is handed to FriendRequestsAdapter, and the empty-state view is shown or hidden
 * to match. Tapping a row opens FriendApplyActivity for a result, and a RESULT_OK reply reloads
 * the list. The inline accept button on a pending incoming request also reloads on success. The
 * add-friend button opens an H5Activity page instead.
 */
package com.dratemex.newdoctor.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.util.LogUtils;
import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.model.FriendRequest;
import com.dratemex.newdoctor.ui.base.IBaseActivity;
import com.dratemex.newdoctor.util.ConfigUtil;
import com.dratemex.newdoctor.util.net.AsyncTaskInterface;
import com.dratemex.newdoctor.util.net.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/***
 * 新的朋友
 */
public class NewFriendActivity extends IBaseActivity {
	private View ib_back;
	// 按钮，点击添加通讯录里的好友
	private View nf_addFriend;
	private ListView lv_new_friends;
	private FriendRequestsAdapter adapter;
	private Context context;
	private View ll_no_request;
	// 处理好友请求的请求码
	private int HANDLE_FRIEND_REQUEST = 0x1;

	/** 添加通信录里的好友 */
	private View.OnClickListener addFriend = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The doctor id goes into the query string, and H5Activity receives the full URL under
			// the "url" extra.
			String url = BaseConstant.BaseUrl
					+ "friendRelation/friendRelationList.html?doctorId="
					+ ConfigUtil.getInstance().getDoctorId();
			Intent it = new Intent(context, H5Activity.class);
			it.putExtra("url", url);
			startActivity(it);
		}
	};

	/** 点击返回键 */
	private View.OnClickListener BackClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			NewFriendActivity.this.finish();

		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_friend);
		context = this;
		init();

	}

	/**
	 * The adapter is attached and ll_no_request is looked up before LoadRequests runs, because its
	 * callbacks call adapter.refreshData and toggle ll_no_request.
	 */
	private void init() {
		ll_no_request = findViewById(R.id.ll_no_request);
		adapter = new FriendRequestsAdapter(context);
		lv_new_friends = (ListView) findViewById(R.id.lv_new_friends);
		lv_new_friends.setAdapter(adapter);
		LoadRequests();
		ib_back = findViewById(R.id.ib_back);
		ib_back.setOnClickListener(BackClick);
		nf_addFriend = findViewById(R.id.nf_addFriend);
		nf_addFriend.setOnClickListener(addFriend);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or differently coded result leaves the current list untouched.
		if (requestCode == HANDLE_FRIEND_REQUEST
				&& resultCode == Activity.RESULT_OK) {
			LoadRequests();
		}
	}

	private void LoadRequests() {
		// Without doctor info there is no id to query, so the request is skipped after a toast.
		if (ConfigUtil.getInstance().getDoctorInfo() == null) {
			Toast.makeText(context, "用户未登录", Toast.LENGTH_SHORT).show();
			return;
		}
		String url = BaseConstant.BaseUrl
				+ "addDoctorFriend/getFriendRequests.html?userId="
				+ ConfigUtil.getInstance().getDoctorId();
		Utils.post(context, url, "", new AsyncTaskInterface.OnHttpCallBack() {
			@Override
			public void onSuccess(String result, Boolean success, String message) {
				if (success) {

					Gson gson = new Gson();
					// The anonymous TypeToken subclass keeps the generic type, so Gson builds
					// FriendRequest elements instead of generic maps.
					Type type = new TypeToken<List<FriendRequest>>() {
					}.getType();
					List<FriendRequest> friendRequests = gson.fromJson(result,
							type);
					// When the parsed list is null or empty, refreshData is not called, so the
					// adapter keeps its previous rows while the placeholder is shown.
					if (friendRequests != null && friendRequests.size() > 0) {
						adapter.refreshData(friendRequests);
						if (ll_no_request.getVisibility() == View.VISIBLE) {
							ll_no_request.setVisibility(View.GONE);
						}
					} else {
						ll_no_request.setVisibility(View.VISIBLE);
					}
				} else {
					ll_no_request.setVisibility(View.VISIBLE);
					Toast.makeText(context, "获取新朋友申请失败：" + message,
							Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onStart() {

			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {

			}

			@Override
			public void onFailure(HttpException t, String strMsg) {
				// A transport failure only shows a toast; the placeholder's visibility is left as
				// it was.
				Toast.makeText(context, "获取新朋友申请失败onFailure：" + strMsg,
						Toast.LENGTH_SHORT).show();

			}

			@Override
			public void onCancelled() {

			}
		});
	}

	/**
	 * Holds one list that refreshData replaces as a whole; it starts empty, so getCount is 0 until
	 * the first successful load.
	 */
	private class FriendRequestsAdapter extends BaseAdapter {
		private Context context;
		private List<FriendRequest> friendRequests;

		public FriendRequestsAdapter(Context context) {
			this.context = context;
			friendRequests = new ArrayList<FriendRequest>();
		}

		@Override
		public int getCount() {
			return friendRequests.size();
		}

		@Override
		public Object getItem(int position) {
			return friendRequests.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final FriendRequest friendRequest = friendRequests.get(position);
			FriendRequestsItemHoder hoder;
			// Inflates a row only when none is recycled and caches its child views in the tag, so
			// reused rows skip the findViewById calls.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.list_item_friend_request, null);
				hoder = new FriendRequestsItemHoder();
				hoder.icon = convertView.findViewById(R.id.iv_request_icon);
				hoder.name = (TextView) convertView
						.findViewById(R.id.tv_request_name);
				hoder.reason = (TextView) convertView
						.findViewById(R.id.tv_request_reason);
				hoder.handle = convertView.findViewById(R.id.ib_handle);
				hoder.status = (TextView) convertView
						.findViewById(R.id.tv_status);
				convertView.setTag(hoder);
			} else {
				hoder = (FriendRequestsItemHoder) convertView.getTag();
			}
			String iconUrl = "";
			String name = "";
			// These defaults are reset on every bind because a recycled row may still carry the
			// previous row's status text, visibility or listener; any status other than "0" or "1"
			// shows "已添加".
			String status = "已添加";
			hoder.status.setVisibility(View.VISIBLE);
			hoder.handle.setVisibility(View.GONE);

			String stat = friendRequest.getStatus();
			// The row counts as outgoing when the current doctor sent it. For example, a sent
			// request with status "0" shows the receiver's name, "等待接受" and a light green
			// background.
			if (ConfigUtil.getInstance().getDoctorId()
					.equals(friendRequest.getRequestSender())) {
				name = friendRequest.getReceiverName();
				iconUrl = friendRequest.getReceiverHead();
				if ("0".equals(stat)) {
					status = "等待接受";
				}
				if ("1".equals(stat)) {
					status = "被拒绝";
				}
				convertView.setBackgroundColor(Color.parseColor("#F0FFF0"));
			} else {
				convertView.setBackgroundColor(Color.parseColor("#F5F5DC"));
				name = friendRequest.getNickName();
				// For incoming requests the nickname is preferred, and the sender's name is used
				// when the nickname is null or empty.
				if (name == null || "".equals(name)) {
					name = friendRequest.getSenderName();
				}
				iconUrl = friendRequest.getSenderHead();
				// Only a pending incoming request swaps the status text for the accept button,
				// which gets a fresh listener bound to this row's request.
				if ("0".equals(stat)) {
					status = "对方申请加您为好友";
					hoder.status.setVisibility(View.GONE);
					hoder.handle.setVisibility(View.VISIBLE);
					hoder.handle.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							LogUtils.i(friendRequest.getId());
							// Accepting sends status=2 together with the request id, the own id,
							// the sender as friendId, the request type and the yx user id. On
							// success LoadRequests re-fetches the list so the row shows its new
							// status.
							String handleUrl = BaseConstant.BaseUrl
									+ "addDoctorFriend/handleFriendRequest.html?id="
									+ friendRequest.getId()
									+ "&status=2&userId="
									+ ConfigUtil.getInstance().getDoctorId()
									+ "&friendId="
									+ friendRequest.getRequestSender()
									+ "&type="
									+ friendRequest.getType()
									+ "&yixinUserId="
									+ friendRequest.getYxUserId()+"&from=1";
							Utils.post(context, handleUrl, "",
									new AsyncTaskInterface.OnHttpCallBack() {
										@Override
										public void onSuccess(String result,
												Boolean success, String message) {
											if (success) {
												Toast.makeText(context,
														"已成为好友", Toast.LENGTH_SHORT)
														.show();
												LoadRequests();
											} else {
												Toast.makeText(
														context,
														"添加好友失败：" + message,
														Toast.LENGTH_SHORT).show();
											}
										}

										@Override
										public void onStart() {

										}

										@Override
										public void onLoading(long total,
												long current,
												boolean isUploading) {

										}

										@Override
										public void onFailure(HttpException t,
												String strMsg) {
											Toast.makeText(context,
													"服务器出错：" + strMsg,
													Toast.LENGTH_SHORT).show();

										}

										@Override
										public void onCancelled() {

										}
									});
						}
					});

				}
				if ("1".equals(stat)) {
					status = "已拒绝";
				}

			}
			// Only the icon URL is stored, as the icon view's tag; nothing in this adapter loads
			// the image.
			hoder.icon.setTag(iconUrl);
			hoder.name.setText(name);
			hoder.reason.setText(friendRequest.getRequestReason());
			hoder.status.setText(status);
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent it = new Intent(context, FriendApplyActivity.class);
					// FriendRequest is passed as an extra, which requires it to be Serializable or
					// Parcelable.
					it.putExtra("friendRequest", friendRequest);
					startActivityForResult(it, HANDLE_FRIEND_REQUEST);

				}
			});
			return convertView;
		}

		/**
		 * A null list keeps the old rows but still triggers a redraw; a non-null list is kept by
		 * reference, not copied.
		 */
		public void refreshData(List<FriendRequest> friendRequests) {
			if (friendRequests != null) {
				this.friendRequests = friendRequests;
			}
			notifyDataSetChanged();
		}
	}

	class FriendRequestsItemHoder {
		View icon;
		TextView name;
		TextView reason;
		TextView status;
		View handle;
	}
}
