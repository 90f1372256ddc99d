/*
 * Lets a doctor photograph themselves and the patient for one follow-up task, send each photo to
 * the server, show it, and then open a follow-up note screen. init reads the intent extras, wires
 * the views and asks the server for the photos taken last time. A tap on a photo view records the
 * slot in docOro2o and starts the camera. onActivityResult shrinks the picture and sends it one of
 * two ways, chosen by BaseConstant.mbType: as Base64 through snapHandler and updateBase64, or as a
 * multipart upload through upLoad, whose result is fed through handler and networkTask. Both ways
 * end with handler message 1 setting the image on the view that docOro2o names.
 */
package com.dratemex.newdoctor.ui.activity;

import Decoder.BASE64Encoder;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.model.BaseBean;
import com.dratemex.newdoctor.model.GLYSuiFangPatient;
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
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class PhotoauthenticationActivity extends IBaseActivity implements
		View.OnClickListener {
	private ImageView thispatient;
	private ImageView thisdoctor;
	private TextView Next_text;
	private ImageButton im_back;

	private ProgressBar mProgress;// 上传进度条
	private AlertDialog ad;// 提示框
	/**
	 * Set to true when the user presses the cancel button of the upload dialog.
	 */
	private boolean isCancel = false;

	private String upLoadImageUrl = "upload/doctor_maintain_mr_image";

	private Bitmap bitmap;
	private Context context;

	/**
	 * "1" selects the extras forwarded to HypertensionFlupNoteActivity and "2" the gly_info extras
	 * forwarded to GlycuresisNoteActivity; any other value leaves task_id null.
	 */
	private String flag;

	private String task_id;

	private String type;
	private String hbpRecordId;
	private String patientName;
	private String customer_main_id;
	private String client_id;
	private String plan_item_id;
	private String customDetailId;
	private String suiFangItemName;
	private String startTime;
	private String planOrTaskId;

	private String gly_tag;
	GLYSuiFangPatient gly_info;

	/**
	 * Display URL of the last uploaded photo; networkTask downloads it for handler message 1.
	 */
	String path = null;
	private String photoName;
	/**
	 * Save URL from the upload response, copied into urlDoctor or urlPatient depending on
	 * docOro2o.
	 */
	private String SavePath;

	private String urlPatient = "";
	private String urlDoctor = "";

	private ImageView lastpatient;
	private ImageView lastdoctor;
	private Bitmap bitmapo2o;
	private Bitmap bitmapdoc;
	/**
	 * URLs of the previous photos, filled by getLastPhoto and downloaded by lastPhoto.
	 */
	private String lastDoc;
	private String lasto2o;
	/**
	 * "1" means the doctor slot and "2" the patient slot; it is set before the camera opens and
	 * read again when the upload result and handler message 1 arrive.
	 */
	private String docOro2o = "";

	private String isjumpToSuifang = "0";// 如果是0，表示是血压照片采集，提交以后不跳转到血压随访。如果是1，表示医生在血压随访的时候
											// 进入照片采集，提交以后直接跳转到血压随访页面

	private int docphoto = 0, o2ophoto = 0;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		// context is assigned before init because getLastPhoto, called from init, passes it to
		// Utils.post.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo);
		context = this;
		init();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// BaseConstant.offPhoto is shared global state; it is reset to "0" before finishing so
		// that later instances are not closed as well.
		if (BaseConstant.offPhoto.equals("1")) {
			BaseConstant.offPhoto = "0";
			finish();
		}
	}

	/**
	 * The "flag" extra must be present, since flag.equals is called on it directly; task_id must
	 * be set before getLastPhoto builds its URL.
	 */
	public void init() {

		flag = getIntent().getStringExtra("flag");

		if (flag.equals("1")) {
			task_id = getIntent().getStringExtra("task_id");
			type = getIntent().getStringExtra("type");
			hbpRecordId = getIntent().getStringExtra("hbpRecordId");
			patientName = getIntent().getStringExtra("patientName");
			customer_main_id = getIntent().getStringExtra("customer_main_id");
			client_id = getIntent().getStringExtra("client_id");
			plan_item_id = getIntent().getStringExtra("plan_item_id");
			customDetailId = getIntent().getStringExtra("customDetailId");
			suiFangItemName = getIntent().getStringExtra("suiFangItemName");
			startTime = getIntent().getStringExtra("startTime");
			planOrTaskId = getIntent().getStringExtra("planOrTaskId");
			isjumpToSuifang = getIntent().getStringExtra("isjumpToSuifang");

		} else if (flag.equals("2")) {
			// For flag "2" the task id comes from the serialized patient object rather than from a
			// plain extra.
			gly_info = (GLYSuiFangPatient) getIntent().getSerializableExtra(
					"gly_info");
			gly_tag = getIntent().getStringExtra("gly_tag");
			isjumpToSuifang = getIntent().getStringExtra("isjumpToSuifang");
			task_id = gly_info.getTaskid();

		}

		thispatient = (ImageView) findViewById(R.id.thispatient);
		thispatient.setOnClickListener(this);

		thisdoctor = (ImageView) findViewById(R.id.thisdoctor);
		thisdoctor.setOnClickListener(this);

		Next_text = (TextView) findViewById(R.id.next_text);
		Next_text.setOnClickListener(this);

		im_back = (ImageButton) findViewById(R.id.Ib_backphoto);
		im_back.setOnClickListener(this);

		lastdoctor = (ImageView) findViewById(R.id.lastDoc);

		lastpatient = (ImageView) findViewById(R.id.lasto2o);

		// Runs after Next_text is looked up, because it may change that view's background.
		isJumpTosuifang();
		getLastPhoto();
	}

	/**
	 * Message code the encoding thread sends once photoBase64Path holds the Base64 text.
	 */
	final int SUCCESS = 233;
	private String imgPath;
	private String newSmallPath;
	/**
	 * Created during field initialisation, so the handler is bound to the thread that constructs
	 * the activity.
	 */
	SnapHandler snapHandler = new SnapHandler();

	/**
	 * Prepares the Base64 text for sending, then calls updateBase64 on a new thread so the network
	 * call stays off this handler's thread.
	 */
	class SnapHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {

			case SUCCESS:
				try {
					// Removes every CR and LF character from the Base64 text so the value sent is
					// one unbroken string.
					photoBase64Path = photoBase64Path.replaceAll("\n|\r", "");
					photoBase64Path = URLEncoder.encode(photoBase64Path,
							"utf-8");

				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

				new Thread(new Runnable() {
					@Override
					public void run() {
						updateBase64(task_id, photoBase64Path);
					}
				}).start();

				break;

			}

		}

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		// Both photo views share paizhao; only the slot code written here tells the later
		// callbacks which view and which server field the picture belongs to.
		case R.id.thispatient:
			docOro2o = "2";
			paizhao();
			break;
		case R.id.thisdoctor:
			docOro2o = "1";
			paizhao();
			break;
		case R.id.next_text:
			// contains is used, so a value such as "12" takes the "1" branch; with "2", both
			// upload flags must be 1 before the note screen opens.
			if (isjumpToSuifang.contains("1")) {
				jumpToSuiFang();

			} else if (isjumpToSuifang.contains("2")) {
				if (docphoto == 1 && o2ophoto == 1) {
					jumpToSuiFang();

				} else {
					Toast.makeText(context, "请先拍摄照片", Toast.LENGTH_LONG).show();
				}

			}

			break;

		case R.id.Ib_backphoto:
			finish();
			break;

		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 17:
			// Rebuilds the folder that paizhao used, so imgPath plus fileName_paizhao points at
			// the full-size camera output; destPath is a new timestamped name for the reduced
			// copy.
			imgPath = Environment.getExternalStorageDirectory()
					.getAbsolutePath().toString()
					+ "/sampleapp/image/";
			Utils.CreateFolder(imgPath);
			String destPath = imgPath
					+ DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
			imgPath = imgPath + BaseConstant.fileName_paizhao;
			newSmallPath = Utils.saveBitmapToFile(new File(imgPath), destPath);
			if(newSmallPath!=null){
				// With mbType "0" the file is sent as Base64 to saveTempImage, with "1" it is sent
				// as a multipart upload; any other value sends nothing.
				if (BaseConstant.mbType.equals("0")) {
					final File newPhotoPath = new File(newSmallPath);
					if (!newPhotoPath.exists()) {
						try {
							newPhotoPath.createNewFile();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					// Reading and encoding the file happen on a worker thread, which reports back
					// through snapHandler with SUCCESS.
					new Thread(new Runnable() {
						@Override
						public void run() {
							try {
								photoBase64Path = encodeBase64File(newPhotoPath);
								snapHandler.sendEmptyMessage(SUCCESS);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}).start();
				} else if (BaseConstant.mbType.equals("1")) {
					upLoad(newSmallPath);

				}
			}else {
				Toast.makeText(context, "没获取到图片路径", Toast.LENGTH_LONG).show();
			}
		}

	}

	/**
	 * Runs the multipart POST in an AsyncTask with a progress dialog, then parses the returned
	 * URLs and passes control to handler message 2.
	 */
	private void upLoad(final String filePath) {

		new AsyncTask<String, Integer, String>() {// 上传任务
			// Builds a dialog that can't be dismissed by touch or the back key; its button is the
			// only way out, and it cancels the task with interruption.
			protected void onPreExecute() {
				System.out.println(this);
				// 构造上传提示框
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setTitle("正在上传");

				// 给上传对话框增加进度条
				final LayoutInflater inflater = LayoutInflater.from(context);
				View v = inflater.inflate(R.layout.softupdate_progress, null);
				mProgress = (ProgressBar) v.findViewById(R.id.update_progress);
				builder.setView(v);

				// 设置取消按钮
				builder.setPositiveButton("取消",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
							                    int which) {
								dialog.dismiss();
								isCancel = true;
								cancel(true);
								Toast.makeText(context, "已停止上传", Toast.LENGTH_SHORT)
										.show();
							}
						});
				ad = builder.create();
				ad.setCancelable(false);
				ad.setCanceledOnTouchOutside(false);
				ad.show();
			}

			protected String doInBackground(String... sUrl) {

				String result = null;
				try {

					String end = "\r\n";
					// The boundary must match the one declared in the Content-Type header, or the
					// server can't split the parts.
					String boundary = "*****";
					String twoHyphens = "--";
					// The last path segment is the local file name reused in the uploaded name.
					String[] datas = filePath.split("/");
					int count = datas.length;

					// The task id, the doctor id and the slot code (docOro2o) travel in the query
					// string, and the body carries only the file part.
					URL url = new URL(BaseConstant.photoUrl
							+ "ncdms/newCustomerFollowController/uploadPicFromDocApp.html?"
							+ "taskId=" + task_id + "&o2oDoctorId="
							+ ConfigUtil.getInstance().getDoctorId()
							+ "&docOrPat=" + docOro2o);
					HttpURLConnection con = (HttpURLConnection) url
							.openConnection();
					con.setDoInput(true);
					con.setDoOutput(true);
					con.setUseCaches(false);
					con.setRequestMethod("POST");
					con.setRequestProperty("Connection", "Keep-Alive"); // 维持长连接
					con.setRequestProperty("Charset", "UTF-8");

					con.setRequestProperty("Content-Type",
							"multipart/form-data;boundary=" + boundary);
					DataOutputStream ds = new DataOutputStream(
							con.getOutputStream());
					// construct request header for the first post
					StringBuilder headSb = new StringBuilder();

					// constuct file content for the post
					String strPicGuid = UUID.randomUUID().toString();// 图片名称
					String encodePictureName = "";

					// A random UUID prefix keeps file names unique on the server, e.g.
					// "<uuid>_photo.jpg"; the else branch uses the plain name.
					if (!"".equals(strPicGuid) && strPicGuid != null) {
						encodePictureName = Utils
								.URLEncodingString(strPicGuid
										+ "_"
										+ datas[count - 1]);
					} else {
						encodePictureName = Utils
								.URLEncodingString(datas[count - 1]);
					}
					// Part header: a boundary line, the Content-Disposition line and a blank line,
					// followed by the raw file bytes.
					headSb.append(twoHyphens + boundary + end);
					headSb.append("Content-Disposition: form-data; name=\"file\";"
							+ "filename=\"" + encodePictureName + "\"" + end);
					headSb.append(end);
					ds.writeBytes(headSb.toString());

					File f = new File(filePath);
					// Kept as float so totallength / length gives a fraction instead of integer
					// division.
					float length = f.length();

					int progress;
					int read = 0;
					float totallength = 0;
					byte[] buffer = new byte[1024];
					FileInputStream in = new FileInputStream(filePath);
					while ((read = in.read(buffer)) != -1) {
						totallength += read;
						ds.write(buffer, 0, read);
						if (length > 0) {
							// calculate the progress
							progress = (int) ((totallength / length) * 100);
							if (progress == 100) {
								publishProgress(progress - 1);
							} else
								publishProgress(progress);
						}
					}
					photoName = encodePictureName;
					// Closes the file part with CRLF and then the terminating "--*****--" line.
					ds.writeBytes(end);
					ds.writeBytes(twoHyphens + boundary + twoHyphens + end);
					in.close();
					ds.flush();
					// Reading the response sends the request and blocks until the server answers;
					// each byte is appended as one char.
					InputStream is = con.getInputStream();
					int ch;
					StringBuffer b = new StringBuffer();
					while ((ch = is.read()) != -1) {
						b.append((char) ch);
					}
					result = b.toString();
					ds.close();

				} catch (Exception e) {
					// Any failure leaves result null, which onPostExecute reports with the retry
					// toast.
					e.printStackTrace();
				}
				return result;
			}

			protected void onProgressUpdate(Integer... progress) {
				mProgress.setProgress(progress[0]);
			}

			// Expects a "result" field holding a JSON string, which is parsed again for
			// picUrlForShow and picUrlForSave; message 2 is sent even if that parsing fails.
			protected void onPostExecute(String result) {
				ad.dismiss();
				if (result != null) {

					try {
						String json = new JSONObject(result).getString("result");
						JSONObject objPic = new JSONObject(json);
						path = objPic.getString("picUrlForShow");
						SavePath = objPic.getString("picUrlForSave");
						if (docOro2o.equals("1")) {
							urlDoctor = SavePath;
							docphoto = 1;
						} else {
							urlPatient = SavePath;
							o2ophoto = 1;
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					handler.sendEmptyMessage(2);
				} else {
					Toast.makeText(context, "上传失败，请重试", Toast.LENGTH_LONG).show();
				}
			}
		}.executeOnExecutor(Executors.newCachedThreadPool());// 如果不将线程池指定为可以变化的线程池，任务会进入任务队列等待前一个任务执行完成

	}

	/**
	 * Downloads the display URL on a background thread, then asks handler to show it through
	 * message 1.
	 */
	Runnable networkTask = new Runnable() {

		@Override
		public void run() {

			bitmap = returnBitMap(path);
			handler.sendEmptyMessage(1);

		}
	};

	/**
	 * Message codes: 1 sets the new photo on a slot, 2 follows a finished upload, 3 starts the
	 * previous-photo download, and 4 shows the previous photos.
	 */
	private Handler handler = new Handler() {

		public void handleMessage(Message msg) {

			switch (msg.what) {
			case 1:
				if (docOro2o.equals("1")) {
					// In Base64 mode the reduced local file is shown; in upload mode the bitmap
					// downloaded by networkTask is shown.
					if (BaseConstant.mbType.equals("0")) {
						Bitmap bitmap = getLoacalBitmap(newSmallPath);
						thisdoctor.setImageBitmap(bitmap);
					} else if (BaseConstant.mbType.equals("1")) {
						thisdoctor.setImageBitmap(bitmap);
					}
				} else if (docOro2o.equals("2")) {
					if (BaseConstant.mbType.equals("0")) {
						Bitmap bitmap = getLoacalBitmap(newSmallPath);
						thispatient.setImageBitmap(bitmap);
					} else if (BaseConstant.mbType.equals("1")) {
						thispatient.setImageBitmap(bitmap);
					}
				}
				break;
			case 2:
				// Next takes the title colour once both slots are uploaded, and it is grey in mode
				// "2" before that.
				if (docphoto == 1 && o2ophoto == 1) {
					Next_text
							.setBackgroundColor(getResources()
									.getColor(
											R.color.title_backgroudcolor));
				}
				new Thread(networkTask).start();
				break;
			case 3:
				new Thread(lastPhoto).start();
				break;
			case 4:

				if (bitmapo2o != null) {
					lastpatient.setImageBitmap(bitmapo2o);
				}
				if (bitmapdoc != null) {
					lastdoctor.setImageBitmap(bitmapdoc);
				}

				break;

			default:
				break;
			}
		}

	};

	/**
	 * Returns null for a malformed URL; after an IOException, or if BitmapFactory can't decode the
	 * stream, the result is also null.
	 */
	public Bitmap returnBitMap(String url) {
		URL myFileUrl = null;
		Bitmap bitmap = null;
		try {
			myFileUrl = new URL(url);
		} catch (MalformedURLException e) {
			e.printStackTrace();
			return null;
		}
		try {
			HttpURLConnection conn = (HttpURLConnection) myFileUrl
					.openConnection();
			conn.setDoInput(true);
			conn.connect();
			InputStream is = conn.getInputStream();
			bitmap = BitmapFactory.decodeStream(is);
			is.close();
			conn.disconnect();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	/**
	 * Downloads both previous photos in turn and always sends message 4; that handler sets only
	 * the bitmaps that are non-null.
	 */
	Runnable lastPhoto = new Runnable() {

		@Override
		public void run() {
			if (lasto2o != null) {
				bitmapo2o = returnBitMap(lasto2o);
			} else {
				Toast.makeText(context, "上次头像未采集", Toast.LENGTH_LONG).show();
			}
			if (lastDoc != null) {
				bitmapdoc = returnBitMap(lastDoc);
			} else {
				Toast.makeText(context, "上次头像未采集", Toast.LENGTH_LONG).show();
			}
			handler.sendEmptyMessage(4);
		}
	};

	public void getLastPhoto() {

		// The server is asked for the previous photo URLs of this task id; the empty body string
		// means that only the query string carries data.
		final String url = BaseConstant.photoUrl
				+ "ncdms/newCustomerFollowController/getPicUrlsByTaskId.html?"
				+ "taskId=" + task_id;
		Utils.post(context, url, "", new AsyncTaskInterface.OnHttpCallBack() {

			@Override
			public void onSuccess(String t, Boolean isSuccess, String msg) {
				if (isSuccess) {
					JSONObject jsonObject;
					try {

						jsonObject = new JSONObject(t);
						// If either key is missing, getString throws, so message 3 is skipped and
						// no previous photos are loaded.
						lasto2o = jsonObject.getString("lastPatPicUrl");
						lastDoc = jsonObject.getString("lastDocPicUrl");
						handler.sendEmptyMessage(3);

					} catch (JSONException e2) {
						e2.printStackTrace();
					}
				}
			}

			@Override
			public void onStart() {

			}

			@Override
			public void onLoading(long count, long current, boolean isDownloading) {
			}

			// A failed request is not reported, and the previous-photo views are left unchanged.
			@Override
			public void onFailure(HttpException t, String strMsg) {

			}

			@Override
			public void onCancelled() {

			}

		});

	}

	public void isJumpTosuifang() {
		// Greys out Next in mode "2", because both photos are required before it may proceed.
		if (isjumpToSuifang.contains("2")) {
			Next_text
					.setBackgroundColor(getResources().getColor(R.color.lightgrey));
		}

	}

	/**
	 * Copies the task extras plus both save URLs into the intent for the note activity that flag
	 * selects; with any other flag the intent has no target class.
	 */
	public void jumpToSuiFang() {
		Intent intent = new Intent();
		if (flag.equals("1")) {
			intent.setClass(context, HypertensionFlupNoteActivity.class);
			intent.putExtra("task_id", task_id);
			intent.putExtra("flag", "1");
			intent.putExtra("type", type);
			intent.putExtra("hbpRecordId", hbpRecordId);
			intent.putExtra("patientName", patientName);
			intent.putExtra("customer_main_id", customer_main_id);
			intent.putExtra("client_id", client_id);
			intent.putExtra("plan_item_id", plan_item_id);
			intent.putExtra("customDetailId", customDetailId);
			intent.putExtra("suiFangItemName", suiFangItemName);
			intent.putExtra("startTime", startTime);
			intent.putExtra("planOrTaskId", planOrTaskId);
			// The extra key is spelled "urlPtient" and has to match the key the note screen reads.
			intent.putExtra("urlPtient", urlPatient);
			intent.putExtra("urlDoctor", urlDoctor);
			intent.putExtra("urlDoctor", urlDoctor);
			intent.putExtra("MaxConfidence", "");

		} else if (flag.equals("2")) {
			intent.setClass(context, GlycuresisNoteActivity.class);
			intent.putExtra("gly_tag", gly_tag);
			intent.putExtra("gly_info", gly_info);
			intent.putExtra("urlPtient", urlPatient);
			intent.putExtra("urlDoctor", urlDoctor);
			intent.putExtra("MaxConfidence", "");
		}
		context.startActivity(intent);
	}

	/**
	 * Written by the encoding thread, then rewritten in SnapHandler with line breaks removed and
	 * URL-encoding applied.
	 */
	private String photoBase64Path;

	/**
	 * Asks for camera and storage permissions; when both are granted it stores a timestamped file
	 * name in BaseConstant.fileName_paizhao, which onActivityResult uses to find the picture.
	 */
	public void paizhao() {
		new RxPermissions(PhotoauthenticationActivity.this).request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
			@Override
			public void accept(@NonNull Boolean aBoolean) throws Exception {
				if (!aBoolean) {
					Toast.makeText(context, "未获得相机或存储权限", Toast.LENGTH_LONG).show();
					return;
				}
				// 激活相机
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				// 设置图片名称
				intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
				BaseConstant.fileName_paizhao = DateFormat
						.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA))
						+ ".jpg";
				String imgpath = Environment.getExternalStorageDirectory()
						.getAbsolutePath() + "/sampleapp/image/";
				Utils.CreateFolder(imgpath);
				// The FileProvider authority is the package name plus ".fileprovider", and the
				// camera app writes to the URI it returns.
				intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(PhotoauthenticationActivity.this, BaseApp.mApp.getPackageName() + ".fileprovider", new File(imgpath + BaseConstant.fileName_paizhao)));
				startActivityForResult(intent, 17);
			}
		});
	}

	/**
	 * Sends the URL-encoded Base64 text and the task id as a Gson JSON body; on success it sends
	 * handler message 1 so the local reduced image is shown.
	 */
	private void updateBase64(String taskId, String strBase64) {

		final String url = BaseConstant.BaseUrl + "HbpRecord/saveTempImage.action";
		BaseBean baseBean = new BaseBean();
		baseBean.strBase64 = strBase64;
		baseBean.taskId = taskId;
		Gson gson = new Gson();
		Utils.post(context, url, gson.toJson(baseBean), new AsyncTaskInterface.OnHttpCallBack() {
			@Override
			public void onSuccess(String t, Boolean isSuccess, String msg) {
				if (isSuccess) {
					handler.sendEmptyMessage(1);
				}
			}

			@Override
			public void onStart() {

			}

			@Override
			public void onLoading(long count, long current, boolean isDownloading) {
			}

			@Override
			public void onFailure(HttpException t, String strMsg) {

			}

			@Override
			public void onCancelled() {

			}

		});
	}

	/**
	 * Makes a buffer of the file's length, fills it with one read call and returns the Base64 text
	 * of those bytes.
	 */
	@SuppressWarnings("resource")
	public String encodeBase64File(File photoPath) throws Exception {
		FileInputStream fis = new FileInputStream(photoPath);
		byte[] buffer = new byte[(int) photoPath.length()];
		fis.read(buffer);
		fis.close();
		return new BASE64Encoder().encode(buffer);
	}

	/**
	 * Returns null if the file doesn't exist; decodeStream also returns null for data it can't
	 * decode.
	 */
	public static Bitmap getLoacalBitmap(String url) {
		try {
			FileInputStream fis = new FileInputStream(url);
			return BitmapFactory.decodeStream(fis);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		}
	}
}
