/*
 * Shows the next planned follow-up for one patient and starts the photo and face checks that come
 * before a follow-up. getFlupNoteList fetches the next follow-up from the server, stores it in
 * suiFangPatient and toggles the plan-time views. Tapping ll_hyper calls isGoToPhotoActivity,
 * which asks the server whether a photo was already taken and opens PhotoauthenticationActivity or
 * calls GotoPerson. GotoPerson fetches the patient's stored photo and opens
 * FaceRecognitionActivity, or offers photograph(), which starts the camera with request code 17.
 * onActivityResult compresses the capture and uploads it either as a Base64 JSON body through
 * SnapHandler and updateBase64, or as multipart form data through upLoad, which calls GotoPerson
 * again after a successful upload.
 */
package com.dratemex.newdoctor.ui.activity;

import Decoder.BASE64Encoder;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.model.HbpSuiFangPatient;
import com.dratemex.newdoctor.model.UpdatephotoBean;
import com.dratemex.newdoctor.ui.base.IBaseActivity;
import com.dratemex.newdoctor.util.ConfigUtil;
import com.dratemex.newdoctor.util.net.AsyncTaskInterface;
import com.dratemex.newdoctor.util.net.Utils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen state is kept in fields because the server callbacks, the camera result and the upload
 * task all run after the method that started them has returned.
 */
public class HyperFlupNoteListActivity extends IBaseActivity {
	private Context context;
	/**
	 * Read from the "customer_main_id" extra; when it is null or empty, getFlupNoteList sends no
	 * request and the add-plan button only shows a toast.
	 */
	private String customerMainId;
	private String userPatientId;
	private ImageButton i_back;
	private LinearLayout ll_hyper, ll_addplan;

	/**
	 * 完成之后返回的状态码
	 */
	private int HANDLE_FRIEND_REQUEST = 0x01;
	private TextView tvmb_plantime, tv_plantime, tvmb_shnull;
	/**
	 * Assigned only by a successful getFlupNoteList response; isGoToPhotoActivity and GotoPerson
	 * read its getters without a null check, so they rely on ll_hyper's click handler having seen
	 * it non-null.
	 */
	private HbpSuiFangPatient suiFangPatient;
	// 档案照相关
	private String imgPath;
	/**
	 * Path of the compressed copy made in onActivityResult, which is the file actually uploaded.
	 */
	private String newSmallPath;
	private ProgressBar mProgress;
	private AlertDialog ad;
	private String picUrlForShow;
	/**
	 * Written by the encoding thread in onActivityResult and then rewritten on the main thread by
	 * SnapHandler, so the value sent to updateBase64 is the URL-encoded form.
	 */
	private String photoBase64Path;

	/**
	 * Message code the encoding thread sends to snapHandler once photoBase64Path holds the Base64
	 * text.
	 */
	final int SUCCESS = 233;
	SnapHandler snapHandler = new SnapHandler();

	/**
	 * Created while the activity is constructed, so the no-argument Handler is tied to the main
	 * thread's looper; this moves the Base64 hand-off from the encoding thread back to the main
	 * thread.
	 */
	class SnapHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			if (msg.what == SUCCESS) {
				try {
					// Removes every CR and LF character the encoder put into the text, then
					// URL-encodes the result as UTF-8 before it goes into the request body.
					photoBase64Path = photoBase64Path.replaceAll("\n|\r", "");
					photoBase64Path = URLEncoder.encode(photoBase64Path, "utf-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				// 请求服务器
				new Thread(new Runnable() {
					public void run() {
						updateBase64(ConfigUtil.getInstance().getDoctorId(), customerMainId, photoBase64Path);
					}
				}).start();
			}

		}
	}

	Handler handler = new Handler() {
		public void handleMessage(Message message) {
			super.handleMessage(message);
			int what = message.what;
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.hyper_flup_note_list_dl7);
		context = this;
		// Both ids come from the starting intent; userPatientId is stored only here and is not
		// read again in this class.
		customerMainId = getIntent().getStringExtra("customer_main_id");
		userPatientId = getIntent().getStringExtra("userPatientId");
		init();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == HANDLE_FRIEND_REQUEST && resultCode == RESULT_OK) {
			getFlupNoteList();
		}

		// 17 is the request code photograph() passes to the camera; only the request code is
		// tested here, not resultCode.
		if (requestCode == 17) {
			// This rebuilds the same folder photograph() used, so adding
			// BaseConstant.fileName_paizhao gives the path the camera wrote to.
			imgPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/dratemex/image/";
			Utils.CreateFolder(imgPath);
			// The compressed copy gets its own timestamped name, such as eight date digits, an
			// underscore, six time digits and ".jpg".
			final String smallPhotoPath = imgPath
					+ DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
			imgPath += BaseConstant.fileName_paizhao;
			// newSmallPath is the compressed file to upload; when it is null, the else branch
			// shows a toast and nothing is uploaded.
			newSmallPath = Utils.saveBitmapToFile(new File(imgPath), smallPhotoPath);
			if (newSmallPath != null) {
				// The global BaseConstant.mbType selects the upload route: "0" sends Base64 text
				// through updateBase64, "1" sends multipart form data through upLoad, and any
				// other value uploads nothing.
				if (BaseConstant.mbType.equals("0")) {
					final File newPhotoPath = new File(this.newSmallPath);
					// The file is created when missing so that encodeBase64File has a file to
					// open.
					if (!newPhotoPath.exists()) {
						try {
							newPhotoPath.createNewFile();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					// Reading and encoding the image happens off the main thread, and the result
					// reaches SnapHandler through the SUCCESS message.
					new Thread(new Runnable() {
						public void run() {
							try {
								// 将Base取出, 然后传给服务器
								photoBase64Path = encodeBase64File(newPhotoPath);
								// 通知主线程进行上传
								snapHandler.sendEmptyMessage(SUCCESS);

							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}).start();
				} else if (BaseConstant.mbType.equals("1")) {
					upLoad(newSmallPath);
				}
			} else {
				Toast.makeText(context, "没获取到图片路径", 1).show();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	/**
	 * 初始化
	 * 
	 */
	public void init() {
		// The request is sent before the views are looked up, and its success callback uses
		// tv_plantime, tvmb_plantime, tvmb_shnull and ll_hyper, so it relies on that callback
		// running after init() has assigned them.
		getFlupNoteList();
		tvmb_plantime = (TextView) findViewById(R.id.tvmb_plantime);
		ll_hyper = (LinearLayout) findViewById(R.id.ll_hyper);
		ll_addplan = (LinearLayout) findViewById(R.id.ll_addplan);
		tvmb_shnull = (TextView) findViewById(R.id.tvmb_shnull);
		i_back = (ImageButton) findViewById(R.id.i_back);
		tv_plantime = (TextView) findViewById(R.id.tv_plantime);
		i_back.setOnClickListener(new back());
		// A follow-up needs a loaded suiFangPatient; type "1" stops at a toast, and any other type
		// goes on to the server photo check.
		ll_hyper.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View paramView) {
				if (suiFangPatient != null) {
					if (suiFangPatient.getType().equals("1")) {
						Toast.makeText(context, "计划还没有转成任务，无法随访", Toast.LENGTH_SHORT).show();
					} else {
						isGoToPhotoActivity();
					}
				} else {
					Toast.makeText(context, "该患者类型不可随访", 1).show();
				}
			}
		});
		ll_addplan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View paramView) {
				// TextUtils.isEmpty already covers both null and "", so this check passes only for
				// a non-empty id.
				if (!TextUtils.isEmpty(customerMainId) && !customerMainId.equals("")) {
					Intent intent = new Intent();
					intent.putExtra("customer_main_id", customerMainId);
					intent.setClass(context, AddHBPPlanActivity.class);
					startActivity(intent);
				} else {
					Toast.makeText(context, "该患者类型不可随访", 1).show();
				}
			}
		});
	}

	/**
	 * 获取随访信息
	 * 
	 */
	public void getFlupNoteList() {
		if (customerMainId == null || customerMainId.equals("")) {
			return;
		}
		// The ids are joined into the query string as they are, without URL encoding.
		String url = BaseConstant.BaseUrl + "HbpPatient/getNextSuiFangTime.html?customerMainId=" + customerMainId
				+ "&doctorId=" + ConfigUtil.getInstance().getDoctorId();
		Utils.post(context, url, "", new AsyncTaskInterface.OnHttpCallBack() {
			@Override
			public void onStart() {
			}

			@Override
			public void onCancelled() {
			}

			@Override
			public void onSuccess(String result, Boolean status, String info) {
				// A response with a false status leaves the views and suiFangPatient unchanged.
				if (status) {
					String hbpNextTime = "";
					try {
						JSONObject object = new JSONObject(result);
						// A "hbpNextTimeTmp" value of "1" means there is no next follow-up, so
						// hbpNextTime stays "" and nothing is parsed; a missing key throws
						// JSONException and has the same effect.
						String hbpNextTimeTmp = object.getString("hbpNextTimeTmp");
						if (!hbpNextTimeTmp.equals("1")) {
							hbpNextTime = object.getString("hbpNextTime");
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					if (hbpNextTime != null && !hbpNextTime.equals("")) {
						Gson gson = new Gson();
						// hbpNextTime is itself a JSON string, and Gson maps it onto
						// HbpSuiFangPatient.
						suiFangPatient = gson.fromJson(hbpNextTime, new TypeToken<HbpSuiFangPatient>() {
						}.getType());
					}
					// With a patient loaded, the plan time is shown and ll_hyper is enabled;
					// otherwise the empty placeholder tvmb_shnull is shown and ll_hyper is
					// disabled.
					if (suiFangPatient != null && !suiFangPatient.equals("")) {
						tv_plantime.setVisibility(View.VISIBLE);
						tvmb_plantime.setVisibility(View.VISIBLE);
						tvmb_shnull.setVisibility(View.GONE);
						tvmb_plantime.setText(suiFangPatient.getPlan_time());
						ll_hyper.setEnabled(true);
					} else {
						tv_plantime.setVisibility(View.GONE);
						tvmb_plantime.setVisibility(View.GONE);
						tvmb_shnull.setVisibility(View.VISIBLE);
						ll_hyper.setEnabled(false);
					}
				}
			}

			@Override
			public void onFailure(HttpException arg0, String arg1) {
			}

			@Override
			public void onLoading(long count, long current, boolean status) {
			}
		});

	}

	/**
	 * 随访之前验证
	 */
	private void isGoToPhotoActivity() {
		// The follow-up's id is sent as taskId.
		String url = BaseConstant.BaseUrl + "dataInterface/getHaveTakePic.html?taskId=" + suiFangPatient.getId()
				+ "&doctorId=" + ConfigUtil.getInstance().getDoctorId();
		Utils.post(context, url, "", new AsyncTaskInterface.OnHttpCallBack() {
			@Override
			public void onStart() {
			}

			@Override
			public void onCancelled() {
			}

			@Override
			public void onSuccess(String result, Boolean status, String info) {
				// The body is matched by substring in this order, so for example "10" takes this
				// first branch because it contains "0"; the "2" branch runs only when none of "0",
				// "null" or "1" appears.
				if (result.contains("0") || result.contains("null")) {
					// 未拍照，跳到拍照界面
					Intent intent = new Intent();
					intent.setClass(context, PhotoauthenticationActivity.class);
					intent.putExtra("task_id", suiFangPatient.getId());
					intent.putExtra("flag", "1");
					intent.putExtra("planOrTaskId", suiFangPatient.getId());
					intent.putExtra("type", suiFangPatient.getType());
					intent.putExtra("hbpRecordId", suiFangPatient.getHbp_record_id());
					intent.putExtra("patientName", suiFangPatient.getCustomer_name());
					intent.putExtra("customer_main_id", suiFangPatient.getCustomer_main_id());
					intent.putExtra("client_id", suiFangPatient.getClient_id());
					intent.putExtra("plan_item_id", suiFangPatient.getPlan_item_id());
					intent.putExtra("customDetailId", suiFangPatient.getCustomer_detail_id());
					intent.putExtra("suiFangItemName", suiFangPatient.getItem_name());
					intent.putExtra("startTime", suiFangPatient.getStart_time());
					// 是否拍照标记（否）
					intent.putExtra("isjumpToSuifang", "1");
					startActivity(intent);
				} else if (result.contains("1")) {
					// 已拍照
					Intent intent = new Intent();
					intent.setClass(context, PhotoauthenticationActivity.class);
					intent.putExtra("task_id", suiFangPatient.getId());
					intent.putExtra("flag", "1");
					intent.putExtra("planOrTaskId", suiFangPatient.getId());
					intent.putExtra("type", suiFangPatient.getType());
					intent.putExtra("hbpRecordId", suiFangPatient.getHbp_record_id());
					intent.putExtra("patientName", suiFangPatient.getCustomer_name());
					intent.putExtra("customer_main_id", suiFangPatient.getCustomer_main_id());
					intent.putExtra("client_id", suiFangPatient.getClient_id());
					intent.putExtra("plan_item_id", suiFangPatient.getPlan_item_id());
					intent.putExtra("customDetailId", suiFangPatient.getCustomer_detail_id());
					intent.putExtra("suiFangItemName", suiFangPatient.getItem_name());
					intent.putExtra("startTime", suiFangPatient.getStart_time());
					intent.putExtra("isjumpToSuifang", "2");
					startActivity(intent);
				} else if (result.contains("2")) {
					// 进行档案照核对
					GotoPerson();
				}
			}

			@Override
			public void onFailure(HttpException arg0, String arg1) {
			}

			@Override
			public void onLoading(long count, long current, boolean status) {
			}
		});
	}

	// 免拍照后，面错核对
	private void GotoPerson() {
		// Asks for the patient's stored photo as a full URL and as Base64.
		String url = BaseConstant.BaseUrl + "dataInterface/getBase64HeadPicByCusMainId.html?hbpCustomerMainId="
				+ customerMainId + "&doctorId=" + ConfigUtil.getInstance().getDoctorId();
		Utils.post(context, url, "", new AsyncTaskInterface.OnHttpCallBack() {
			@Override
			public void onStart() {
			}

			@Override
			public void onCancelled() {
			}

			@Override
			public void onSuccess(String result, Boolean status, String info) {
				JSONObject object;
				if (status) {
					try {
						object = new JSONObject(result);
						// These getString calls throw JSONException when a key is missing, which
						// skips the navigation below; the values are read again for the extras.
						object.getString("picFullUrl");// 图片长链接
						object.getString("picBase64");// 图片base64加密串
						// 有档案照时跳转
						Intent intent = new Intent(context, FaceRecognitionActivity.class);
						intent.putExtra("task_id", suiFangPatient.getId());
						intent.putExtra("flag", "1");
						intent.putExtra("planOrTaskId", suiFangPatient.getId());
						intent.putExtra("type", suiFangPatient.getType());
						intent.putExtra("hbpRecordId", suiFangPatient.getHbp_record_id());
						intent.putExtra("patientName", suiFangPatient.getCustomer_name());
						intent.putExtra("customer_main_id", suiFangPatient.getCustomer_main_id());
						intent.putExtra("client_id", suiFangPatient.getClient_id());
						intent.putExtra("plan_item_id", suiFangPatient.getPlan_item_id());
						intent.putExtra("customDetailId", suiFangPatient.getCustomer_detail_id());
						intent.putExtra("suiFangItemName", suiFangPatient.getItem_name());
						intent.putExtra("startTime", suiFangPatient.getStart_time());
						intent.putExtra("picFullUrl", object.getString("picFullUrl"));
						intent.putExtra("picBase64", object.getString("picBase64"));
						startActivity(intent);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				} else {// 提示拍照上传
					AlertDialog.Builder builder = new AlertDialog.Builder(context);
					builder.setTitle("提示");
					builder.setMessage("此患者尚未拥有档案照，是否进行拍摄？");
					builder.setPositiveButton("拍照", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							photograph();
						}
					});
					builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
					builder.show();
				}
			}

			@Override
			public void onFailure(HttpException arg0, String arg1) {
			}

			@Override
			public void onLoading(long count, long current, boolean status) {
			}
		});
	}

	// 进行拍照
	public void photograph() {
		RxPermissions rxPermissions = new RxPermissions(this);
		// RxPermissions emits one Boolean, true only when every requested permission was granted;
		// on false the camera is not started.
		rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
				.subscribe(new Consumer<Boolean>() {
					@Override
					public void accept(@NonNull Boolean aBoolean) throws Exception {
						if (!aBoolean) {
							return;
						}
						Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
						// The camera app must be allowed to write to the FileProvider URI it
						// receives as EXTRA_OUTPUT.
						i.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
						// 文件夹+当前时间生成文件名，避免重复，便于管理
						BaseConstant.fileName_paizhao = DateFormat.format("yyyyMMdd_hhmmss",
								Calendar.getInstance(Locale.CHINA)) + ".jpg";
						String imgPath = Environment.getExternalStorageDirectory().getAbsolutePath()
								+ "/dratemex/image/";
						Utils.CreateFolder(imgPath);
						// The authority is the package name plus ".fileprovider", which must match
						// the provider declared in the app manifest, or getUriForFile throws.
						i.putExtra(MediaStore.EXTRA_OUTPUT,
								FileProvider.getUriForFile(HyperFlupNoteListActivity.this, BaseApp.mApp.getPackageName() + ".fileprovider",
										new File(imgPath + BaseConstant.fileName_paizhao)));
						startActivityForResult(i, 17);
					}
				});
	}

	// 上传档案照
	private void upLoad(final String picturePath) {
		// This runs on its own cached thread pool; the dialog's button calls cancel(true), and
		// AsyncTask then skips onPostExecute, so a cancelled upload neither shows a result toast
		// nor calls GotoPerson.
		new AsyncTask<String, Integer, String>() {
			@Override
			protected void onPreExecute() {
				System.out.println(this);
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setTitle("正在上传");
				View view = LayoutInflater.from(context).inflate(R.layout.softupdate_progress, null);
				mProgress = (ProgressBar) view.findViewById(R.id.update_progress);
				builder.setView(view);
				builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int paramInt) {
						dialog.dismiss();
						cancel(true);
						Toast.makeText(context, "已停止上传", 0).show();
					}
				});
				ad = builder.create();
				ad.setCancelable(false);
				ad.setCanceledOnTouchOutside(false);
				ad.show();
			}

			@Override
			protected String doInBackground(String... params) {
				String result = null;
				// The last path segment is the local file name, which becomes part of the uploaded
				// name.
				String[] pics = picturePath.split("/");
				try {
					URL url = new URL(
							BaseConstant.photoUrl + "ncdms/hbpCustomerMain/uploadHeadPicFromDocApp.html?hbpCustomerMainId="
									+ customerMainId);
					HttpURLConnection conn = (HttpURLConnection) url.openConnection();
					/* 允许Input、Output，不使用Cache */
					conn.setDoInput(true);
					conn.setDoOutput(true);
					conn.setUseCaches(false);
					/* 设置传送的method=POST */
					conn.setRequestMethod("POST");
					/* setRequestProperty */
					conn.setRequestProperty("Connection", "Keep-Alive");
					conn.setRequestProperty("Charset", "UTF-8");
					// The boundary "*****" declared here must match the opening marker and the
					// closing "--*****--" written into the body below.
					conn.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + "*****");
					DataOutputStream ds = new DataOutputStream(conn.getOutputStream());
					// The uploaded name is a random UUID, an underscore and the local file name,
					// URL-encoded, so repeated uploads of the same file get different names.
					String headPicNo = UUID.randomUUID().toString();
					String headPicName;
					if (headPicNo != null && !"".equals(headPicNo)) {
						String fileName = headPicNo + "_" + pics[pics.length - 1];
						headPicName = Utils.URLEncodingString(fileName);
					} else {
						headPicName = Utils.URLEncodingString(pics[pics.length - 1]);
					}
					ds.writeBytes("--" + "*****" + "\r\n");
					ds.writeBytes("Content-Disposition: form-data; " + "name=\"file\";" + "filename=\"" + headPicName
							+ "\"" + "\r\n");
					ds.writeBytes("\r\n");
					// Used only for progress; the totalSize > 0 test below avoids dividing by zero
					// for an empty or missing file.
					long totalSize = new File(picturePath).length(); /* 文件总大小 */
					/* 取得文件的FileInputStream */
					FileInputStream fStream = new FileInputStream(picturePath);

					/* 设定每次传输的数据大小（Byte） */
					int bufferSize = 1024;
					byte[] buffer = new byte[bufferSize];
					int length = -1;
					long currentSize = 0;
					/* 从文件读取数据到缓冲区 */
					while ((length = fStream.read(buffer)) != -1) {
						/* 将资料写入DataOutputStream中 */
						ds.write(buffer, 0, length);
						currentSize += length;
						if (totalSize > 0) {
							// Example with a 2048-byte file: after the first 1024 bytes progress
							// is 50, and after the second it would be 100 but is capped to 99
							// because the server response is still to be read.
							int progress = (int) (currentSize / (float) totalSize * 100);

							if (progress == 100) {
								progress = 99;
							}

							publishProgress(progress);
						}
					}
					/* 写入结束分隔符 */
					ds.writeBytes("\r\n");
					ds.writeBytes("--" + "*****" + "--" + "\r\n");
					fStream.close();
					ds.flush();
					/* 取得Response内容 */
					InputStream is = conn.getInputStream();
					StringBuffer b = new StringBuffer();
					int ch;
					while ((ch = is.read()) != -1) {
						b.append((char) ch);
					}
					result = b.toString();
					/* 关闭DataOutputStream */
					ds.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
				return result;
			}

			@Override
			protected void onProgressUpdate(Integer... values) {
				// Runs on the main thread with values sent by publishProgress, so updating the bar
				// here is allowed.
				mProgress.setProgress(values[0]);

			}

			@Override
			protected void onPostExecute(String result) {
				// A non-null result counts as success even if it does not parse; GotoPerson then
				// fetches the newly stored photo for the face check.
				ad.dismiss();
				if (result != null) {
					Toast.makeText(context, "上传成功", Toast.LENGTH_LONG).show();
					JSONObject object;
					try {
						object = new JSONObject(result);
						picUrlForShow = object.getString("picUrlForShow");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					GotoPerson();
				} else {
					Toast.makeText(context, "上传失败，请重试", Toast.LENGTH_LONG).show();
				}
			}
		}.executeOnExecutor(Executors.newCachedThreadPool());
	}

	/**
	 * 上传档案照的Base64串
	 */
	private void updateBase64(final String doctorId, final String customerId, String strBase64) {
		// Sends doctorId, customerId and strBase64 as a Gson-built JSON body; it is called from
		// the thread SnapHandler starts, not from the main thread.
		String url = BaseConstant.BaseUrl + "dataInterface/uploadMbCustomerImgToPhs.html";
		UpdatephotoBean updateIcon = new UpdatephotoBean();
		updateIcon.strBase64 = strBase64;
		updateIcon.doctorId = doctorId;
		updateIcon.customerId = customerId;
		String str = new Gson().toJson(updateIcon);
		Utils.post(context, url, str, new AsyncTaskInterface.OnHttpCallBack() {
			@Override
			public void onStart() {
			}

			@Override
			public void onCancelled() {
			}

			@Override
			public void onSuccess(String result, Boolean status, String info) {
				// On success the "picUrlForShow" value is kept in the field; a missing key only
				// prints the stack trace.
				if (status) {
					if (result != null) {
						JSONObject object;
						try {
							object = new JSONObject(result);
							picUrlForShow = object.getString("picUrlForShow");
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				} else {
					Toast.makeText(context, info, 1);
				}
			}

			@Override
			public void onFailure(HttpException arg0, String arg1) {
			}

			@Override
			public void onLoading(long count, long current, boolean status) {
			}
		});
	}

	// 把文件转为Base64字符串
	public String encodeBase64File(File file) throws Exception {
		// The buffer is sized from file.length() and filled by one read call, then the whole array
		// is encoded.
		FileInputStream inputFile = new FileInputStream(file);
		byte[] buffer = new byte[(int) file.length()];
		inputFile.read(buffer);
		inputFile.close();
		return new BASE64Encoder().encode(buffer);
	}

	/**
	 * The back button closes this screen.
	 */
	public class back implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			finish();
		}
	}

}
