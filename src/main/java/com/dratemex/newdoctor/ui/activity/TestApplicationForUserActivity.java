/*
 * Shows one patient's lab test requests for the signed-in doctor and lets the doctor open, revoke,
 * pay for or resend each one. Each onResume clears the list and calls getTestApplicationInfo. That
 * method GETs the requests and the doctor–patient record, copies the record's fields through
 * setPatientInfo and binds the list to TestApplicationAdapterForUser. The adapter calls back into
 * onClick(position, viewId, visible), which indexes hisLisReqs, so those positions refer to the
 * latest successful load. The copied patient fields feed the payment screen and the title button
 * that opens TestFormSearchForUserActivity.
 */
package com.dratemex.newdoctor.ui.activity;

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
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.LogUtils;
import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.model.BlDoctorVsUsers;
import com.dratemex.newdoctor.model.HisLisReq;
import com.dratemex.newdoctor.model.PictureConsult;
import com.dratemex.newdoctor.model.interfaces.OnAdapterClickInterface;
import com.dratemex.newdoctor.ui.adapter.TestApplicationAdapterForUser;
import com.dratemex.newdoctor.ui.base.IBaseActivity;
import com.dratemex.newdoctor.util.ConfigUtil;
import com.dratemex.newdoctor.util.net.AsyncTaskInterface;
import com.dratemex.newdoctor.util.net.Utils;
import com.dratemex.newdoctor.view.CustomProgressDialog;
import com.dratemex.newdoctor.view.PopMenu;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

public class TestApplicationForUserActivity extends IBaseActivity implements OnAdapterClickInterface {
	private ListView listView;
	private TestApplicationAdapterForUser testApplicationAdapter;
	private Context context = this;
	private TextView tv_title;
	private ImageButton btn_title_popmenu;
	private CustomProgressDialog progressDialog;
	/**
	 * Replaced wholesale by each successful parse; adapter callbacks index into it by position.
	 */
	private List<HisLisReq> hisLisReqs = new ArrayList<HisLisReq>();
	private PopMenu popMenu;
	private ImageButton ib_back;
	private String DetailId;
	/**
	 * Starts as an empty object, so setPatientInfo can run even when no response has filled it in.
	 */
	private BlDoctorVsUsers DoctorVsUsers;
	protected PictureConsult pc = null;
	/**
	 * Request code for startActivityForResult when opening TestFormSearchForUserActivity.
	 */
	private static final int TEST_FORM = 5;
	private String userId;
	private String patientId;
	private String userName;
	private String sex;
	private String birth;
	private String outPatId;
	private String userSysId;
	/**
	 * Seeded from the intent, then overwritten by setPatientInfo with the server's value.
	 */
	private String userPatientId="";//用户的用户PatientId
	private TextView tv_empty;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.simple_listviewforuser);

		DoctorVsUsers = new BlDoctorVsUsers();
		userId = getIntent().getStringExtra("userId");
		userPatientId = getIntent().getStringExtra("userPatientId");
		listView = findViewById(R.id.lv_simpleListview);
		btn_title_popmenu = findViewById(R.id.btn_title_popmenu);

		tv_empty = findViewById(R.id.tv_empty);

		// The title button's listener is set only here; once setPatientInfo removes it, it stays
		// off for this activity instance.
		btn_title_popmenu.setOnClickListener(new click());

		ib_back = findViewById(R.id.ib_back);
		ib_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * Reuses one lazily created progress dialog, shared with MoveDateToInHos, and dismisses it on
	 * both success and failure.
	 */
	private void getTestApplicationInfo() {
		if(progressDialog==null){
			progressDialog = CustomProgressDialog.createDialog(context);
		}
		Utils.showProgressDialog(context, progressDialog);
		Random random = new Random();
		// A fresh random number varies the query string on each call.
		String nextInt = String.valueOf(random.nextInt());
		final String url = BaseConstant.BaseUrl + "lisReq/findLisReqByDoctorAndUserId.html?"
				+ "doctorId=" + ConfigUtil.getInstance().getDoctorId()
				+ "&hospitalCode=" + ConfigUtil.getInstance().getDoctorInfo().getHospitalCode()
				+ "&userId=" + userId
				+ "&random=" + nextInt;
		// Passes 5 * 1000 ms to HttpUtils as the request timeout.
		HttpUtils util = new HttpUtils(5 * 1000);
		util.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				String result = responseInfo.result;
				LogUtils.i(result);
				try {
					JSONObject jsonObject = new JSONObject(result);
					String hisLisReqlist = jsonObject.getString("hisLisReqlist");
					String blDoctorVsUsers = jsonObject.getString("blDoctorVsUsers");

					// These results are discarded, but getBoolean and getString throw if the keys
					// are absent, which sends control to the catch block.
					jsonObject.getBoolean("success");
					jsonObject.getString("msg");
					// Android's JSONObject returns a JSON null as the text "null", so both "" and
					// "null" count as no data. The list is only updated when both the request list
					// and the patient record are present.
					if (!"".equals(hisLisReqlist) && !"null".equals(hisLisReqlist)&& hisLisReqlist!=null) {
						Gson gson = new Gson();
						hisLisReqs = gson.fromJson(hisLisReqlist, new TypeToken<List<HisLisReq>>() {
						}.getType());
						if (!"".equals(blDoctorVsUsers) && !"null".equals(blDoctorVsUsers)&& blDoctorVsUsers!=null) {
							Gson gson2 = new Gson();
							DoctorVsUsers = gson2.fromJson(blDoctorVsUsers, new TypeToken<BlDoctorVsUsers>() {
							}.getType());

							// Patient fields are copied before the list is shown, so later clicks
							// see this load's identifiers.
							setPatientInfo();
							if (hisLisReqs.size() == 0) {
								tv_empty.setVisibility(View.VISIBLE);
								listView.setVisibility(View.GONE);
							} else {
								tv_empty.setVisibility(View.GONE);
								listView.setVisibility(View.VISIBLE);
								testApplicationAdapter = new TestApplicationAdapterForUser(context, hisLisReqs, TestApplicationForUserActivity.this);
								listView.setAdapter(testApplicationAdapter);
							}
						}
					}
				}catch (Exception e){
					e.printStackTrace();
                    // Even on a parse failure the patient fields are refreshed, from whatever
                    // DoctorVsUsers last held.
                    setPatientInfo();
				}
				Utils.dismissProgressDialog(progressDialog);
			}

			@Override
			public void onFailure(HttpException e, String s) {
				Utils.dismissProgressDialog(progressDialog);
				Toast.makeText(context, "请求失败", Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Overwrites userId and the other patient fields with the server record. An empty or null
	 * outPatId disables the title button and shows a notice, so test forms cannot be opened for
	 * that patient.
	 */
	public void setPatientInfo() {
		userId = DoctorVsUsers.getUser_id();
		patientId = DoctorVsUsers.getPatientId();
		userName = DoctorVsUsers.getName();
		sex = DoctorVsUsers.getSex();
		birth = DoctorVsUsers.getBirth_date();
		outPatId = DoctorVsUsers.getOut_pat_id();
		userSysId = DoctorVsUsers.getUserSysId();
		userPatientId = DoctorVsUsers.getUserPatientId();
		if (outPatId == null || outPatId.equals("")) {
			Toast.makeText(context, "检验暂未开通，请联系客服！", Toast.LENGTH_LONG).show();
			btn_title_popmenu.setOnClickListener(null);
		}
	}

	@Override
	public void onClick(final int position, int viewId, final boolean visible) {
		Intent intent;
		switch (viewId) {
			case R.id.ll_item_testApplication:
				// State "3" opens the request natively in FormActivity; any other state shows the
				// server-rendered request page in H5Activity.
				if ("3".equals(hisLisReqs.get(position).getState())) {
					intent = new Intent();
					Bundle bundle = new Bundle();
					bundle.putSerializable("hisLisReq", hisLisReqs.get(position));
					intent.putExtras(bundle);
					intent.setClass(context, FormActivity.class);
					startActivity(intent);
				} else {
					intent = new Intent(context, H5Activity.class);
					intent.putExtra("url", BaseConstant.BaseUrl
							+ "lisReq/getLisReqById.html?hisLisReqId="
							+ hisLisReqs.get(position).getHisLisReqId()
							+ "&hospitalCode=" + ConfigUtil.getInstance().getDoctorInfo().getHospitalCode());
					intent.putExtra("TITLE", "检验申请单");
					startActivity(intent);
				}
				break;
			case R.id.bt_item_testApplication_cancel:
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
				alertDialog.setMessage("确定撤回吗？");
				alertDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						// When visible is false, the request came from elsewhere and is only
						// reported, not revoked.
						if (visible) {
							String url = BaseConstant.BaseUrl + "lisReq/revokeLisReqById.html?"
									+ "hisLisReqId=" + hisLisReqs.get(position).getHisLisReqId()
									+ "&hospitalCode=" + ConfigUtil.getInstance().getDoctorInfo().getHospitalCode();
							Utils.get(context, url, new AsyncTaskInterface.OnHttpCallBack() {
								@Override
								public void onStart() {

								}

								@Override
								public void onSuccess(String data, Boolean flag, String message) {
									// Boolean.TRUE.equals also treats a null flag as failure. On
									// success the row is marked state "0" locally and redrawn
									// without reloading from the server.
									if (Boolean.TRUE.equals(flag)) {
										hisLisReqs.get(position).setState("0");
										testApplicationAdapter.notifyDataSetChanged();
									}
								}

								@Override
								public void onFailure(HttpException error, String msg) {

								}

								@Override
								public void onLoading(long total, long current, boolean isUploading) {

								}

								@Override
								public void onCancelled() {

								}
							});
						} else {
							Toast.makeText(context, "该申请发自于PC医生站，请回电脑上进行撤销。", Toast.LENGTH_SHORT).show();
						}
					}
				});
				alertDialog.setNegativeButton("取消", null);
				AlertDialog dialog = alertDialog.create();
				//设置不可取消
				dialog.setCancelable(false);
				//设置触摸Dialog外部不可取消
				dialog.setCanceledOnTouchOutside(false);
				dialog.show();
				break;

			case R.id.bt_item_testApplication_payment:
				// The payment screen combines this row's ids with the patient ids copied by the
				// most recent setPatientInfo.
				String inHospitalId = hisLisReqs.get(position).getInHospitalId();
				String hisLisReqId = hisLisReqs.get(position).getHisLisReqId();
				intent = new Intent();
				intent.setClass(context, TestPaymentDetailActivity.class);
				intent.putExtra("hisLisReqId", hisLisReqId);
				intent.putExtra("inHospitalId", inHospitalId);
				intent.putExtra("outPatId", outPatId);
				intent.putExtra("userSysId", userSysId);
				intent.putExtra("userId", userId);
				intent.putExtra("patientId", patientId);
				startActivity(intent);
				break;

			case R.id.bt_item_testApplication_resend:
				MoveDateToInHos(hisLisReqs.get(position).getHisLisReqId());
				break;
			default:
				break;
		}
	}

	@Override
	public void onClick(int position, boolean isSelected) {

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Clearing before the fetch means a failed request leaves hisLisReqs empty, while the
		// adapter keeps the list object it was given earlier.
		hisLisReqs.clear();
		getTestApplicationInfo();
	}

	/**
	 * Handles only the title menu button; clicks from any other view fall through the switch.
	 */
	public class click implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.btn_title_popmenu:
					PictureConsult consult = new PictureConsult();
					consult.setBirth(birth);
					consult.setUserName(userName);
					consult.setUserId(userId);
					// Integer.parseInt needs userPatientId to hold a decimal integer, whether it
					// came from the intent or from setPatientInfo.
					consult.setUserPatientId(Integer.parseInt(userPatientId));
					consult.setPatientId(patientId);
					consult.setSex(sex);
					consult.setOutPatId(outPatId);
					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					bundle.putString("chatUser", consult.getUserName());
					bundle.putString("patientId", consult.getPatientId());
					bundle.putSerializable("pictureConsult", consult);
					bundle.putString("userId", consult.getUserId());
					intent.putExtras(bundle);
					intent.setClass(context, TestFormSearchForUserActivity.class);
					startActivityForResult(intent, TEST_FORM);
					break;
			}
		}
	}

	/**
	 * POSTs an empty body to putLisMessage for one request id, then reloads the whole list
	 * whatever the server's flag says.
	 */
	public void MoveDateToInHos(final String HisLisReqId) {
		String url = BaseConstant.BaseUrl + "lisReq/putLisMessage.html?"
				+ "id=" + HisLisReqId;
		Utils.post(context, url, "", new AsyncTaskInterface.OnHttpCallBack() {

			@Override
			public void onStart() {
				// Same lazy dialog creation as getTestApplicationInfo, since either method may run
				// first.
				if(progressDialog==null){
					progressDialog = CustomProgressDialog.createDialog(context);
				}
				Utils.showProgressDialog(context, progressDialog);
			}

			@Override
			public void onSuccess(String data, Boolean flag, String message) {
				Utils.dismissProgressDialog(progressDialog);
				if (flag) {
					try {
						// Keeps the returned data as DetailId.
						DetailId = data;
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					Toast.makeText(context, "同步检验数据到院内记录失败！", Toast.LENGTH_SHORT).show();
				}

				// The reload after the POST lets each row's state reflect the result of the sync.
				hisLisReqs.clear();
				getTestApplicationInfo();
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				// On transport failure nothing is reloaded; the list keeps its current contents.
				Utils.dismissProgressDialog(progressDialog);
				Toast.makeText(context, "请求失败", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {

			}

			@Override
			public void onCancelled() {

			}
		});
	}
}
