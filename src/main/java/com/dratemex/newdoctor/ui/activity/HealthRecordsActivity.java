/*
 * Shows a patient's health record in a WebView, loaded from a server page whose address is built
 * from intent extras (ID card, name, age, sex) and, for one visit type, the signed-in doctor's
 * name. onCreate decodes and encodes those extras, initGetMessage builds the URL, sets up the
 * WebView and its page and JavaScript dialog handlers, and then loads it, and init wires the title
 * bar. The title-bar back button and the hardware back key share one rule: step back in WebView
 * history unless the current page is under the entry page's path, in which case the activity
 * closes.
 */
package com.dratemex.newdoctor.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.util.LogUtils;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.db.ZXOpenHelper;
import com.dratemex.newdoctor.ui.base.IBaseActivity;
import com.dratemex.newdoctor.ui.widget.TitleBarView;
import com.dratemex.newdoctor.util.ConfigUtil;
import com.dratemex.newdoctor.util.net.Utils;
import com.dratemex.newdoctor.view.CustomProgressDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class HealthRecordsActivity extends IBaseActivity{
	private Context context;
	private WebView wb_health;
	private CustomProgressDialog progressDialog;
	private TitleBarView mTitleBar;
	private SQLiteDatabase db;
	private String idCard;
	private String name;
	private String sex;
	private String age;
	/**
	 * Twice URL-encoded copy of the sex extra, used in the URL, while sex keeps the raw value.
	 */
	private String sex_utf;
	private String url;
	private String docname;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.activity_health_records);
		ZXOpenHelper zxOpenHelper = new ZXOpenHelper(context, "ZXDB", null, 1);
		db = zxOpenHelper.getReadableDatabase();
		try {
			// The ID card extra is turned back into bytes as ISO-8859-1 and those bytes are read
			// as UTF-8, so the extra must carry UTF-8 bytes held one per char.
			idCard = new String(getIntent().getStringExtra("id_card").getBytes(
					"iso-8859-1"), "utf-8");
			// Each value is encoded twice, so it survives one decoding step and still reaches the
			// server encoded: "a b" becomes "a+b", then "a%2Bb".
			name = URLEncoder.encode(getIntent().getStringExtra("name"),
					"utf-8");
			name = URLEncoder.encode(name, "utf-8");
			age = URLEncoder.encode(getIntent().getStringExtra("age"), "utf-8");
			age = URLEncoder.encode(age, "utf-8");
			sex = getIntent().getStringExtra("sex");
			sex_utf = URLEncoder.encode(getIntent().getStringExtra("sex"),
					"utf-8");
			sex_utf = URLEncoder.encode(sex_utf, "utf-8");
			docname = URLEncoder.encode(ConfigUtil.getInstance()
					.getDoctorInfo().getDocName(), "utf-8");
			docname = URLEncoder.encode(docname, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		ViewUtils.inject(this);
		initGetMessage();
		init();
	}

	public void initGetMessage() {
		wb_health = (WebView) findViewById(R.id.wb_health);
		// The intent must carry a "type" extra, or this call throws; only "laoganbu" adds the
		// visitType and doctorName parameters.
		if (getIntent().getStringExtra("type").equals("laoganbu")) {
			url = ConfigUtil.getInstance().getMmsBaseUrl()
					+ "mms/citizen/getCitizen.action?certCode="
					+ idCard
					+ "&certType=01&patname=" + name + "&sex=" + sex_utf + "&age="
					+ age + "&visitType=1&doctorName="+docname;
		} else {
			url = ConfigUtil.getInstance().getMmsBaseUrl()
					+ "mms/citizen/getCitizen.action?certCode="
					+ idCard
					+ "&certType=01&patname=" + name + "&sex=" + sex_utf + "&age="
					+ age;
		}
		LogUtils.i(url);
		wb_health.getSettings().setJavaScriptEnabled(true);
		wb_health.getSettings().setLayoutAlgorithm(
				WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		wb_health.getSettings().setJavaScriptEnabled(true);
		wb_health.getSettings().setUseWideViewPort(true);
		wb_health.getSettings().setLoadWithOverviewMode(true);
		wb_health.getSettings().setBuiltInZoomControls(true);
		wb_health.getSettings().setSupportZoom(true);
		// Page loads show the shared progress dialog in onPageStarted and dismiss it in
		// onPageFinished.
		wb_health.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				// 显示progressdialog
				progressDialogInstance();
				Utils.showProgressDialog(context, progressDialog);
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				Utils.dismissProgressDialog(progressDialog);
				super.onPageFinished(view, url);
				if (url.contains("/MobileDoctorBackStage/MobileDoctor/Canvas/DrawEcgLine.html")) {
					wb_health.loadDataWithBaseURL(url, url, "text/html",
							"utf-8", null);
				}
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Every link is loaded inside this WebView, and returning true stops the system
				// from handing it to an external browser.
				view.loadUrl(url);
				return true;
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				wb_health.loadDataWithBaseURL(HealthRecordsActivity.this.url,
						HealthRecordsActivity.this.url, "text/html", "utf-8",
						null);
			}

		}

		);
		wb_health.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onReceivedTitle(WebView view, final String title) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
					}
				});
				super.onReceivedTitle(view, title);
			}

			@Override
			public boolean onJsConfirm(WebView view, String url, String message,
					final JsResult result) {
				// The JavaScript confirm() becomes a native dialog; it cannot be dismissed by back
				// or by touching outside, so the pending JsResult is only settled by one of the
				// two buttons.
				AlertDialog.Builder builder = new AlertDialog.Builder(
						HealthRecordsActivity.this);
				builder.setTitle("提示");
				builder.setMessage(message);
				builder.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								result.confirm();
							}
						});
				builder.setNegativeButton("取消",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								result.cancel();
							}
						});
				AlertDialog dialog = builder.create();
				dialog.setCancelable(false);
				dialog.setCanceledOnTouchOutside(false);
				dialog.show();
				// Returning true tells the WebView this handler shows the dialog and will complete
				// the result itself.
				return true;
			}

			// 覆写alert方法
			@Override
			public boolean onJsAlert(WebView view, String url, String message,
					final JsResult result) {
				AlertDialog.Builder b = new AlertDialog.Builder(
						HealthRecordsActivity.this);
				b.setTitle("提示");
				b.setMessage(message);
				b.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// Completes the pending alert so the page's script can resume.
								result.cancel();
							}
						});
				AlertDialog dialog = b.create();
				dialog.setCancelable(false);
				dialog.setCanceledOnTouchOutside(false);
				dialog.show();
				return true;
			}
		});
		wb_health.loadUrl(url);
	}

	public void init() {
		mTitleBar = (TitleBarView) findViewById(R.id.mTitleBarView);
		mTitleBar.setTitleBar(true, true, false, "健康档案", 0,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (wb_health.canGoBack()) {
							LogUtils.i(wb_health.getOriginalUrl());
							// A page with no original URL also closes the activity rather than
							// navigating.
							if (wb_health.getOriginalUrl() != null) {
								if (wb_health
										.getOriginalUrl()
										.startsWith(
												url.contains("?") ? url.split("\\?")[0]
														: url)) {
									finish();
								} else {
									wb_health.goBack();
								}
							} else {
								finish();
							}
						} else {
							finish();
						}
					}
				}, null);
	}

	/**
	 * 获取并初始化 ProgressDialog 对象
	 */
	private void progressDialogInstance() {
		// Created once on the first page start and reused for every later load.
		if (progressDialog == null)
			progressDialog = CustomProgressDialog.createDialog(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Same navigation rule as the title-bar back button; keep the two in step when changing
		// either.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {

			if (wb_health.canGoBack()) {
				LogUtils.i(wb_health.getOriginalUrl());
				if (wb_health.getOriginalUrl() != null) {
					if (wb_health
							.getOriginalUrl()
							.startsWith(
									url.contains("?") ? url.split("\\?")[0]
											: url)) {
						finish();
					} else {
						wb_health.goBack();
					}
				} else {
					finish();
				}
			} else {
				finish();
			}
			// The back key is consumed here whichever branch ran; other keys go to the default
			// handling.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
