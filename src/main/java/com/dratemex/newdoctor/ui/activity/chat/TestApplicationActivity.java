/*
 * Lists the test requests made by the logged-in doctor and lets the doctor open or revoke each
 * one. getTestApplicationInfo fetches the requests as JSON into hisLisReqs and hands that same
 * list to TestApplicationAdapter, which calls back into onClick(position, itemId, canRevoke) with
 * position indexing hisLisReqs. A row tap opens FormActivity for state "3" and an H5Activity page
 * otherwise. The cancel button asks for confirmation, calls the revoke endpoint, and on success
 * sets that row's state to "0" and refreshes the adapter.
 */
package com.dratemex.newdoctor.ui.activity.chat;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.model.HisLisReq;
import com.dratemex.newdoctor.model.interfaces.OnAdapterClickInterface;
import com.dratemex.newdoctor.ui.activity.FormActivity;
import com.dratemex.newdoctor.ui.activity.H5Activity;
import com.dratemex.newdoctor.ui.adapter.TestApplicationAdapter;
import com.dratemex.newdoctor.ui.base.IBaseActivity;
import com.dratemex.newdoctor.util.ConfigUtil;
import com.dratemex.newdoctor.util.net.AsyncTaskInterface;
import com.dratemex.newdoctor.util.net.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 检验申请记录
 */
public class TestApplicationActivity extends IBaseActivity implements
		OnAdapterClickInterface
{

	private ListView listView;
	private TextView tv_title, empty;
	private ImageButton ib_back;

	/**
	 * Set at field initialization to the activity itself, and used only from onCreate onward.
	 */
	private Context context = this;
	/**
	 * Replaced by each successful fetch and shared with the adapter, so a revoke that edits an
	 * element here is what the list redraws.
	 */
	private List<HisLisReq> hisLisReqs = new ArrayList<HisLisReq>();
	private TestApplicationAdapter testApplicationAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.simple_listview);
		listView = (ListView) findViewById(R.id.lv_simpleListview);
		empty = (TextView) findViewById(R.id.tv_empty);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText("检验申请");
		ib_back = (ImageButton) findViewById(R.id.ib_back);
		ib_back.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				finish();
			}
		});
		getTestApplicationInfo();
	}

	private void getTestApplicationInfo()
	{
		// Shown list and hidden empty label are the defaults; a failed request, or a body of "" or
		// "null", leaves them that way with no adapter set.
		empty.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
		// Appends a new random int each call, e.g. "&random=527113", so no two request URLs are
		// the same.
		String random = String.valueOf(new Random().nextInt());
		String url = BaseConstant.BaseUrl + "lisReq/findLisReqByDoctor.html?doctorId="
				+ ConfigUtil.getInstance().getDoctorId() + "&hospitalCode="
				+ ConfigUtil.getInstance().getDoctorInfo().getHospitalCode() + "&random=" + random;
		Utils.get(context, url, new AsyncTaskInterface.OnHttpCallBack()
		{

			@Override
			public void onStart()
			{
				
			}

			@Override
			public void onLoading(long total, long current, boolean isUploading)
			{

			}

			@Override
			public void onSuccess(String result, Boolean isSuccess, String ce_name)
			{
				// The constant-first equals calls tolerate null, and the final null test is what
				// excludes a null body.
				if(!"".equals(result) && !"null".equals(result) && result!=null)
				{
					hisLisReqs = new Gson().fromJson(result, new TypeToken<List<HisLisReq>>()
					{
					}.getType());
					
					// Only an empty JSON array switches to the empty label; no adapter is created
					// in that case.
					if (hisLisReqs.size() == 0)
					{
						empty.setVisibility(View.VISIBLE);
						listView.setVisibility(View.GONE);
					}
					else
					{
						testApplicationAdapter = new TestApplicationAdapter(context, hisLisReqs,
								TestApplicationActivity.this);
						listView.setAdapter(testApplicationAdapter);
					}
				}
			}

			@Override
			public void onFailure(HttpException error, String errorMessage)
			{

			}

			@Override
			public void onCancelled()
			{

			}

		});
	}

	/**
	 * itemId says which view was tapped; taps on ids other than the two cases below do nothing.
	 */
	@Override
	public void onClick(final int position, final int itemId, final boolean canRevoke)
	{
		switch (itemId)
		{
			case R.id.ll_item_testApplication:// 点击item
				// State "3" passes the whole HisLisReq to FormActivity, serialized into the bundle
				// under "hisLisReq"; other states open the request page in H5Activity by
				// hisLisReqId and hospital code.
				if ("3".equals(hisLisReqs.get(position).getState()))// 返回报告
				{
					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					bundle.putSerializable("hisLisReq", hisLisReqs.get(position));
					intent.putExtras(bundle);
					intent.setClass(context, FormActivity.class);
					startActivity(intent);
				}
				else
				{
					Intent intent = new Intent(context, H5Activity.class);
					intent.putExtra(
							"url",
							BaseConstant.BaseUrl + "lisReq/getLisReqById.html?hisLisReqId="
									+ hisLisReqs.get(position).getHisLisReqId() + "&hospitalCode="
									+ ConfigUtil.getInstance().getDoctorInfo().getHospitalCode());
					intent.putExtra("TITLE", "检验申请单");
					startActivity(intent);
				}
				break;

			case R.id.bt_item_testApplication_cancel:// 点击按钮

				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setMessage("确定撤回吗？");
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int which)
					{
						// The revocable check runs after confirmation; a non-revocable request
						// gets a toast telling the doctor to revoke it on the PC doctor station.
						if (canRevoke)
						{
							String url = BaseConstant.BaseUrl
									+ "lisReq/revokeLisReqById.html?hisLisReqId="
									+ hisLisReqs.get(position).getHisLisReqId() + "&hospitalCode="
									+ ConfigUtil.getInstance().getDoctorInfo().getHospitalCode();
							Utils.get(context, url, new AsyncTaskInterface.OnHttpCallBack()
							{
								@Override
								public void onStart()
								{
								}

								@Override
								public void onLoading(long total, long current, boolean isUploading)
								{
								}

								@Override
								public void onSuccess(String result, Boolean isSuccess,
										String ce_name)
								{
									// A null or false isSuccess leaves the row unchanged; true
									// marks it "0" locally without fetching again.
									if (Boolean.TRUE.equals(isSuccess))
									{
										hisLisReqs.get(position).setState("0");
										testApplicationAdapter.notifyDataSetChanged();
									}
								}

								@Override
								public void onFailure(HttpException error, String errorMessage)
								{
								}

								@Override
								public void onCancelled()
								{
								}
							});
						}
						else
						{
							Toast.makeText(context, "该申请发自于PC医生站，请回电脑上进行撤销。",
									Toast.LENGTH_SHORT).show();
						}
					}
				});
				builder.setNegativeButton("取消", null);
				AlertDialog alertDialog = builder.create();
				// The dialog can be closed only with its two buttons, not by back or by touching
				// outside it.
				alertDialog.setCancelable(false);
				alertDialog.setCanceledOnTouchOutside(false);
				alertDialog.show();

				break;
		}
	}

	/**
	 * Required by OnAdapterClickInterface; this screen does nothing with it.
	 */
	@Override
	public void onClick(int position, boolean isEdit)
	{

	}
	/**
	 * Does not refresh; the list loads once, from onCreate.
	 */
	@Override
	protected void onResume()
	{
		super.onResume();
	}

}
