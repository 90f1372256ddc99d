/*
 * Lists the check requests made by the logged-in doctor and lets the doctor open or revoke each
 * one. onCreate sets the title and back button, then getCheckUpInfo fetches the requests as JSON
 * into hisPacsReqs and gives that same list to CheckUpApplicationAdapter. The adapter reports taps
 * through onClick(position, itemId, canRevoke), where position indexes hisPacsReqs. A row tap
 * opens an H5Activity page chosen by the request's state. The cancel button asks for confirmation,
 * calls the revoke endpoint, and on success sets that row's state to "0" in place.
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
import com.dratemex.newdoctor.model.HisPacsReq;
import com.dratemex.newdoctor.model.interfaces.OnAdapterClickInterface;
import com.dratemex.newdoctor.ui.activity.H5Activity;
import com.dratemex.newdoctor.ui.adapter.CheckUpApplicationAdapter;
import com.dratemex.newdoctor.ui.base.IBaseActivity;
import com.dratemex.newdoctor.util.ConfigUtil;
import com.dratemex.newdoctor.util.net.AsyncTaskInterface;
import com.dratemex.newdoctor.util.net.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 检查申请记录
 */
public class CheckUpApplicationActivity extends IBaseActivity implements
		OnAdapterClickInterface
{

	private ListView listView;
	private TextView tv_title,empty;
	private ImageButton ib_back;

	private Context context;
	/**
	 * Replaced by a new list on each successful fetch; the adapter holds this same list, so
	 * in-place edits such as a revoke show up after notifyDataSetChanged.
	 */
	private List<HisPacsReq> hisPacsReqs = new ArrayList<HisPacsReq>();
	/**
	 * Stays null when the fetch returns an empty list or never succeeds.
	 */
	private CheckUpApplicationAdapter checkUpApplicationAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.simple_listview);
		context = this;
		listView = (ListView) findViewById(R.id.lv_simpleListview);
		empty = (TextView) findViewById(R.id.tv_empty);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText("检查申请");
		ib_back = (ImageButton) findViewById(R.id.ib_back);
		ib_back.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				finish();
			}
		});
		getCheckUpInfo();
	}

	private void getCheckUpInfo()
	{
		// Resets to list-visible first, so on failure, or a body of "" or "null", the list stays
		// shown with no adapter and the empty label stays hidden.
		empty.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
		// A fresh random int makes each request URL differ, e.g. "&random=-18446" on one call and
		// "&random=90311" on the next.
		String random = String.valueOf(new Random().nextInt());
		String url = BaseConstant.BaseUrl + "reqPacs/findPacsReqByDoctor.html?doctorId="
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
				// Skips null, empty and the literal text "null"; the equals calls are made on the
				// constants, so a null result reaches the last test without throwing.
				if(!"".equals(result) && !"null".equals(result) && result!=null)
				{
					hisPacsReqs = new Gson().fromJson(result, new TypeToken<List<HisPacsReq>>()
					{
					}.getType());
					// An empty JSON array shows the empty label instead of the list and creates no
					// adapter.
					if (hisPacsReqs.size() == 0)
					{
						empty.setVisibility(View.VISIBLE);
						listView.setVisibility(View.GONE);
					}
					else
					{
						checkUpApplicationAdapter = new CheckUpApplicationAdapter(context,
								hisPacsReqs, CheckUpApplicationActivity.this);
						listView.setAdapter(checkUpApplicationAdapter);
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
	 * Called by the adapter: itemId is the view that was tapped and position indexes hisPacsReqs;
	 * any other itemId falls through and nothing happens.
	 */
	@Override
	public void onClick(final int position, final int itemId, final boolean canRevoke)
	{
		switch (itemId)
		{
			case R.id.ll_item_checkUpApplication:// 点击item
				// State "3" opens the report page by hisReportId; every other state opens the
				// request page by hisPacsReqId. Both pages get the hospital code and the same
				// title.
				if ("3".equals(hisPacsReqs.get(position).getState()))//返回报告
				{
					Intent intent = new Intent(context, H5Activity.class);
					intent.putExtra(
							"url",
							BaseConstant.BaseUrl + "emrAndCheck/getHisPacsReportInfo.html?reportId="
									+ hisPacsReqs.get(position).getHisReportId() + "&hospitalCode="
									+ ConfigUtil.getInstance().getDoctorInfo().getHospitalCode());
					intent.putExtra("TITLE", "检查申请");
					startActivity(intent);
				}
				else
				{
					Intent intent = new Intent(context, H5Activity.class);
					intent.putExtra(
							"url",
							BaseConstant.BaseUrl + "reqPacs/jspPacsReqById.html?hisPacsReqId="
									+ hisPacsReqs.get(position).getHisPacsReqId() + "&hospitalCode="
									+ ConfigUtil.getInstance().getDoctorInfo().getHospitalCode());
					intent.putExtra("TITLE", "检查申请");
					startActivity(intent);
				}
				break;

			case R.id.bt_item_checkUpApplication_cancel:// 点击按钮

				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setMessage("确定撤回吗？");
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int which)
					{
						// canRevoke is checked only after the doctor confirms, so a request that
						// cannot be revoked still shows the dialog, then a toast saying to revoke
						// it on the PC doctor station.
						if (canRevoke)
						{
							String url = BaseConstant.BaseUrl
									+ "reqPacs/revokePacsReqById.html?hisPacsReqId="
									+ hisPacsReqs.get(position).getHisPacsReqId() + "&hospitalCode="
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
									// Boolean.TRUE.equals treats a null isSuccess as failure. On
									// success the row is changed locally rather than refetched;
									// failure or cancel leaves it as it was.
									if (Boolean.TRUE.equals(isSuccess))
									{
										hisPacsReqs.get(position).setState("0");
										checkUpApplicationAdapter.notifyDataSetChanged();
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
				// A null listener makes this button only dismiss the dialog.
				builder.setNegativeButton("取消", null);
				AlertDialog alertDialog = builder.create();
				// Neither back nor an outside touch dismisses it, so the doctor must choose one of
				// the two buttons.
				alertDialog.setCancelable(false);
				alertDialog.setCanceledOnTouchOutside(false);
				alertDialog.show();

				break;
		}
	}

	/**
	 * Second callback of OnAdapterClickInterface; this screen does nothing with it.
	 */
	@Override
	public void onClick(int position, boolean isEdit)
	{

	}

	/**
	 * Adds no refresh; the list is fetched only once, in onCreate.
	 */
	@Override
	protected void onResume()
	{
		super.onResume();
	}

}
