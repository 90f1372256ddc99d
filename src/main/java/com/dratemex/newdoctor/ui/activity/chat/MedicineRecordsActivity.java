/*
 * Shows the medicine records for one patient, scoped by the signed-in doctor and hospital, in a
 * list that falls back to an empty-state text. getMedicineRecordsInfo is the single loader: it
 * posts to the server, parses the JSON into patientDrugs and rebuilds the adapter. It runs from
 * onCreate, from every onResume, after a successful setStateToConfirm, and whenever the
 * "drug_chehui" broadcast arrives. So on first launch the list is requested twice, once from
 * onCreate and once from the onResume that follows.
 */
package com.dratemex.newdoctor.ui.activity.chat;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.model.PatientDrug;
import com.dratemex.newdoctor.ui.adapter.MedicineRecordsAdapter;
import com.dratemex.newdoctor.ui.base.IBaseActivity;
import com.dratemex.newdoctor.util.ConfigUtil;
import com.dratemex.newdoctor.util.net.AsyncTaskInterface;
import com.dratemex.newdoctor.util.net.Utils;
import com.dratemex.newdoctor.view.CustomProgressDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 用药记录
 */
public class MedicineRecordsActivity extends IBaseActivity
{

	private ListView listView;
	private TextView tv_title, empty;
	private ImageButton ib_back;

	/**
	 * Captured at construction so the anonymous callbacks below can use the activity as a Context
	 * without qualifying this.
	 */
	private Context context = MedicineRecordsActivity.this;
	private Activity parentActivity;
	/**
	 * Starts as an empty list but is replaced by a fresh Gson result on each load that gets a
	 * non-empty body.
	 */
	private List<PatientDrug> patientDrugs = new ArrayList<PatientDrug>();
	private MedicineRecordsAdapter medicineRecordsAdapter;
	private String userId = "";
	private HttpUtils http = new HttpUtils(5000);
	private String url1;
	private MyReceiver receiver;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.simple_listview);
		// A missing extra becomes "" so the query string ends in "userId=" rather than the text
		// "null".
		userId = getIntent().getStringExtra("userId");
		if (userId == null)
		{
			userId = "";
		}
		listView = (ListView) findViewById(R.id.lv_simpleListview);
		empty = (TextView) findViewById(R.id.tv_empty);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText("用药记录");
		ib_back = (ImageButton) findViewById(R.id.ib_back);
		ib_back.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				finish();
			}
		});
		getMedicineRecordsInfo();
	}

	private CustomProgressDialog progressDialog;

	public void getMedicineRecordsInfo()
	{
		// Resets to the list view before each request; only a successful, non-empty body that
		// parses to zero rows switches back to the empty text.
		empty.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
		// The dialog is created once and reused across reloads.
		if (progressDialog == null)
			progressDialog = CustomProgressDialog.createDialog(context);
		Log.i("进入接口,开药", "---------");
		patientDrugs.clear();
		Utils.showProgressDialog(context, progressDialog);

		String url = BaseConstant.BaseUrl
				+ "drugPlatForm/findPatientDrugByDoctor_country.html?doctorId="
				+ ConfigUtil.getInstance().getDoctorId() + "&hospitalCode="
				+ ConfigUtil.getInstance().getDoctorInfo().getHospitalCode() +"&userId="+userId;
		Utils.post(context, url, "", new AsyncTaskInterface.OnHttpCallBack()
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
				// Bodies that are empty or the literal "null" skip parsing, leaving the current
				// list and views as they are.
				if(!"".equals(result) && !"null".equals(result) && result!=null)
				{
					patientDrugs = new Gson().fromJson(result, new TypeToken<List<PatientDrug>>()
					{
					}.getType());
					if (patientDrugs.size() == 0)
					{
						empty.setVisibility(View.VISIBLE);
						listView.setVisibility(View.GONE);
					}
					else
					{
						// A new adapter is built per non-empty result rather than updating the old
						// one with the new list.
						medicineRecordsAdapter = new MedicineRecordsAdapter(
								context, patientDrugs);
						listView.setAdapter(medicineRecordsAdapter);
					}
				}
				// Runs even when parsing was skipped, refreshing whatever adapter the previous
				// load installed.
				if (medicineRecordsAdapter != null)
				{
					medicineRecordsAdapter.notifyDataSetChanged();
				}
				Utils.dismissProgressDialog(progressDialog);
				Log.i("进入接口调用完成,开药", "---------");
			}

			@Override
			public void onFailure(HttpException error, String errorMessage)
			{
				Toast.makeText(context, "请求开药费用失败", Toast.LENGTH_LONG).show();
				Utils.dismissProgressDialog(progressDialog);
			}

			@Override
			public void onCancelled()
			{

			}
		});
	}

	/**
	 * 确认派送
	 * 
	 * @param patientDrugId
	 */
	public void setStateToConfirm(String patientDrugId)
	{
		// Marks one record with state "qrsh"; on success the whole list is reloaded instead of
		// editing the row locally.
		String url = BaseConstant.BaseUrl
				+ "drugPlatForm/changePatientDrugState.html?patientDrugId="
				+ patientDrugId + "&state=qrsh";
		Utils.post(context, url, "", new AsyncTaskInterface.OnHttpCallBack()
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
				if (isSuccess)
				{
					getMedicineRecordsInfo();
				}
				else
				{
					Toast.makeText(context, "确认派送失败", Toast.LENGTH_LONG).show();
				}
			}

			// A transport failure here is silent; only a server-reported failure shows a toast.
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

	@Override
	protected void onResume()
	{
		super.onResume();
		Log.i("进入Resume,开药", "---------");
		// onResume runs on every return to the screen, so the null check keeps the receiver
		// registered only once.
		if (receiver == null)
		{
			receiver = new MyReceiver();
			IntentFilter filter = new IntentFilter();
			filter.addAction("drug_chehui");
			context.registerReceiver(receiver, filter);
		}
		getMedicineRecordsInfo();
	}

	@Override
	protected void onDestroy()
	{
		// Pairs with the single registration in onResume.
		context.unregisterReceiver(receiver);
		super.onDestroy();
	}

	private class MyReceiver extends BroadcastReceiver
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			// 药品撤回后刷新列表
			if ("drug_chehui".equals(intent.getAction()))
			{
				getMedicineRecordsInfo();
			}
		}
	}



}
