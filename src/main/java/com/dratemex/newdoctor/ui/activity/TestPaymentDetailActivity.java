/*
 * Shows the charges for one lab request and starts an online payment for their total. onCreate
 * reads patient and request ids from the launching Intent, and getData posts them to the server.
 * On success the JSON reply is parsed into PayList, shown through TestPaymentDetailAdapter, summed
 * into SUM, and its autoId values are joined into autoId. The pay button then reads SUM and autoId
 * to build a Trade, posts it as JSON, and opens the returned HTML in PayWebViewActivity, so a
 * payment only carries real data after getData has succeeded.
 */
package com.dratemex.newdoctor.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.util.LogUtils;
import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.model.PaymentListModel;
import com.dratemex.newdoctor.model.Trade;
import com.dratemex.newdoctor.ui.base.IBaseActivity;
import com.dratemex.newdoctor.util.ConfigUtil;
import com.dratemex.newdoctor.util.net.AsyncTaskInterface;
import com.dratemex.newdoctor.util.net.Utils;
import com.dratemex.newdoctor.view.CustomProgressDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 类名：TestPaymentDetailActivity  
 * 功能：检验详细页
 */
public class TestPaymentDetailActivity extends IBaseActivity {

	private ListView tpd_listView;
	private TextView tpd_payButton;
	private Context context;
	private TextView tpd_showNull;
	private ImageButton ib_back;
	private List<PaymentListModel> PayList;
	private TestPaymentDetailAdapter adapter;

	/**
	 * autoId starts empty because getAutoId appends to it; doctorId comes from ConfigUtil and the
	 * other ids come from the launching Intent.
	 */
	private String outPatId, userSysId, MainOrderIds, hisLisReqId, autoId = "",
			inHospitalId, doctorId, userId, patientId;

	private CustomProgressDialog progressDialog;
	private TextView tpd_amout;
	/**
	 * Static handle to the most recently created instance, set in onCreate.
	 */
	public static Activity intance;
	/**
	 * Total of all item amounts in yuan, recomputed by caclulateSumMoneyandShow and sent as the
	 * trade fee.
	 */
	private float SUM = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_test_paymentdetail);

		context = this;
		intance = this;

		initView();
	}

	// 初始化页面
	public void initView() {
		PayList = new ArrayList<PaymentListModel>();

		tpd_listView = (ListView) findViewById(R.id.tpd_listView);
		tpd_payButton = (TextView) findViewById(R.id.tpd_payButton);
		tpd_showNull = (TextView) findViewById(R.id.tpd_showNull);
		ib_back = (ImageButton) findViewById(R.id.ib_back);
		ib_back.setOnClickListener(new back());
		tpd_payButton.setOnClickListener(new payment());

		tpd_amout = (TextView) findViewById(R.id.tpd_amout);

		outPatId = getIntent().getStringExtra("outPatId");
		hisLisReqId = getIntent().getStringExtra("hisLisReqId");
		inHospitalId = getIntent().getStringExtra("inHospitalId");
		userSysId = getIntent().getStringExtra("userSysId");
		userId = getIntent().getStringExtra("userId");
		patientId = getIntent().getStringExtra("patientId");

		doctorId = ConfigUtil.getInstance().getDoctorId();

		// A missing id only raises a toast; loading still continues and the value goes into the
		// request URL as it is.
		if (outPatId == null || outPatId.equals("")) {
			Toast.makeText(context, "outPatId为空！", Toast.LENGTH_SHORT).show();
		}
		if (userSysId == null || userSysId.equals("")) {
			Toast.makeText(context, "userSysId为空！", Toast.LENGTH_SHORT).show();
		}

		getData();
	}

	private void goAlipay(String tradeString) {
		String tomcatAddPath = "/alipay/TestPaymentAlipay.html";

		// The serialised Trade JSON is posted as the request body.
		String tomcatAddress = BaseConstant.BaseUrl + tomcatAddPath;
		Utils.post(context, tomcatAddress, tradeString,
				new AsyncTaskInterface.OnHttpCallBack() {

					@Override
					public void onStart() {

					}

					@Override
					public void onSuccess(String result, Boolean resultValue,
							String resultMessage) {
						// An empty reply opens nothing; any other reply is handed to
						// PayWebViewActivity as an HTML page under the "html" extra.
						if (!TextUtils.isEmpty(result)) {
							Intent intent = new Intent();
							intent.setClass(context, PayWebViewActivity.class);
							intent.putExtra("html", result);
							startActivity(intent);
						}

					}

					@Override
					public void onLoading(long total, long current,
							boolean isUploading) {

					}

					@Override
					public void onFailure(HttpException error, String msg) {
						// Only a toast is shown here, because this request never opens the
						// progress dialog.
						Toast.makeText(context, "请求失败", Toast.LENGTH_SHORT)
								.show();
					}

					@Override
					public void onCancelled() {

					}
				});

	}

	// 获取数据
	public void getData() {
		// The request body is empty and every input travels in the query string; the MainOrderIds
		// parameter is filled from inHospitalId.
		String Url = BaseConstant.BaseUrl
				+ "formulationPay/jumpToPayment.html?outPatId=" + outPatId
				+ "&userSysId=" + userSysId + "&MainOrderIds=" + inHospitalId;
		LogUtils.i(Url);
		Utils.post(context, Url, "", new AsyncTaskInterface.OnHttpCallBack() {

			@Override
			public void onStart() {
				// The dialog is created lazily, so repeated loads reuse one instance.
				progressDialogInstance();

				Utils.showProgressDialog(context, progressDialog);
			}

			@Override
			public void onSuccess(String result, Boolean resultValue,
					String resultMessage) {

				// 去掉进度条
				Utils.dismissProgressDialog(progressDialog);
				// The list is made visible before parsing, and caclulateSumMoneyandShow switches
				// back to the empty-state text if no items arrive.
				tpd_listView.setVisibility(View.VISIBLE);
				tpd_showNull.setVisibility(View.GONE);

				try {
					if (resultValue) {

						// 把外层的方括号换成引号后再包成JSON数组
						String replaceString = result.replace("[", "\"")
								.replace("]", "\"");
						// Worked example: [{...}] becomes "{...}", then {...}, then [{...}]; the
						// replace also turns any bracket inside the reply into a quote character.
						String jsonManyUser = "["
								+ replaceString.substring(1,
										replaceString.length() - 1) + "]";
						/** 创建Gson解析对象 **/
						Gson gson = new Gson();
						/** 把JSON字符串解析成List **/
						PayList = gson.fromJson(jsonManyUser,
								new TypeToken<List<PaymentListModel>>() {
								}.getType());

						adapter = new TestPaymentDetailAdapter(context,
								PayList, tpd_listView);

						tpd_listView.setAdapter(adapter);

						// Both calls read the freshly parsed PayList, and the adapter must exist
						// first because the totalling refreshes it.
						caclulateSumMoneyandShow();
						getAutoId(PayList);

					} else {
						Toast.makeText(context, resultMessage,
								Toast.LENGTH_SHORT).show();
					}

				} catch (Exception e) {
					// A parse or number error is only printed here, so the list and total may be
					// left partly updated.
					e.printStackTrace();
				}

			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {

			}

			@Override
			public void onFailure(HttpException error, String msg) {
				Utils.dismissProgressDialog(progressDialog);
				Toast.makeText(context, "请求失败", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onCancelled() {

			}
		});
	}

	/**
	 * Joins every item's autoId with commas for the trade id built by payment.
	 */
	private void getAutoId(List<PaymentListModel> payList) {
		for (PaymentListModel payment : payList) {
			autoId += payment.getAutoId() + ",";
		}
		// Drops the trailing comma, so ids 7 and 9 give "7,9," and then "7,9".
		autoId = autoId.substring(0, autoId.length() - 1);

	}

	private void caclulateSumMoneyandShow() {

		SUM = 0;
		// A null or empty result shows the empty-state text and leaves the total label unchanged.
		if (PayList == null || PayList.size() <= 0) {
			tpd_listView.setVisibility(View.GONE);
			tpd_showNull.setVisibility(View.VISIBLE);
			return;
		}
		for (PaymentListModel payment : PayList) {
			// Amounts are parsed as float, so a non-numeric amount throws NumberFormatException,
			// which the catch in getData absorbs.
			float cost = Float.parseFloat(payment.getAmount());
			SUM += cost;
			adapter.refreshData(PayList);

		}

		tpd_amout.setText(makeSum(SUM) + "元");
	}

	// 金额保留两位小数，第三位有值时向上进一分
	public String makeSum(float sum) {
		String result = "";
		int addMony = 0;
		// The sum is scaled to thousandths and truncated, so only the third decimal can trigger
		// rounding. For example, 0.125 gives 125 with remainder 5, which is raised to 130 and
		// returned as "0.13". A value of 1.5 gives 1500 and stays "1.5", and digits past the third
		// decimal are dropped.
		int yingFu = (int) (sum * 1000);
		int ksywtg = (int) (yingFu % 10);
		if (ksywtg > 0) {
			addMony = (int) ((yingFu - ksywtg + 10));
		} else {
			addMony = (int) (yingFu);
		}
		// String.valueOf on a float drops trailing zeros, so the result is not padded to two
		// decimals.
		result = String.valueOf(addMony * 1.0f / 1000);

		return result;
	}

	private void progressDialogInstance() {
		if (progressDialog == null) {
			progressDialog = CustomProgressDialog.createDialog(context);
		}
	}

	/**
	 * Binds each PaymentListModel to one row showing the charge name and its rounded price.
	 */
	public class TestPaymentDetailAdapter extends BaseAdapter {
		private Context context;
		private List<PaymentListModel> listdate;
		private ListView listView;
		ViewHolder viewHolder = new ViewHolder();

		public TestPaymentDetailAdapter(Context context,
				List<PaymentListModel> listdate, ListView listView) {
			super();
			this.context = context;
			this.listdate = listdate;
			this.listView = listView;
		}

		public List<PaymentListModel> getListdate() {
			return listdate;
		}

		public void setListdate(List<PaymentListModel> listdate) {
			this.listdate = listdate;
		}

		@Override
		public int getCount() {
			return listdate.size();
		}

		@Override
		public Object getItem(int position) {
			return listdate.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			PaymentListModel testPayMode = new PaymentListModel();
			testPayMode = listdate.get(position);
			// Row views are inflated once and reused, and the ViewHolder kept in the view's tag
			// avoids repeated findViewById lookups.
			if (convertView == null) {

				convertView = LayoutInflater.from(context).inflate(
						R.layout.list_item_test_paymentdetail, null);
				viewHolder = new ViewHolder();
				viewHolder.tpd_testName = (TextView) convertView
						.findViewById(R.id.tpd_testName);
				viewHolder.tpd_testPrice = (TextView) convertView
						.findViewById(R.id.tpd_testPrice);

				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			String chargeName = testPayMode.getChargeName();
			String amount = testPayMode.getAmount();

			// The price is set only for a non-empty amount, using the same round-up as the total.
			if (!TextUtils.isEmpty(amount)) {
				viewHolder.tpd_testPrice.setText(makeSum(Float
						.parseFloat(amount))
						+ "元");
			}
			viewHolder.tpd_testName
					.setText(TextUtils.isEmpty(chargeName) ? "" : chargeName);

			return convertView;
		}

		class ViewHolder {
			private TextView tpd_testName;
			private TextView tpd_testPrice;
		}

		/**
		 * A null list keeps the current data but still triggers a redraw.
		 */
		public void refreshData(List<PaymentListModel> listdate) {
			if (listdate != null) {
				this.listdate = listdate;
			}
			notifyDataSetChanged();

		}
	}

	// 支付
	public class payment implements View.OnClickListener {

		@Override
		public void onClick(View v) {

			Trade trade = new Trade();
			// Joins the request id and the item ids with a semicolon, for example "R1" and "7,9"
			// give "R1;7,9".
			String alipayId = hisLisReqId + ";" + autoId;
			trade.setTradeId(alipayId);
			trade.setSeller("seller@shop.example");
			trade.setSubject("处方收费---------" + doctorId + "," + userId + ","
					+ patientId);
			// Sends the same rounded total that is shown on screen.
			trade.setTotalFee(makeSum(SUM));
			String tradeString = new Gson().toJson(trade);

			goAlipay(tradeString);
		}

	}

	// 返回
	public class back implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// Closes this screen and returns to the previous one.
			finish();
		}

	}

}
