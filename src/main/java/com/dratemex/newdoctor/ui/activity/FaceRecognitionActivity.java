/*
 * Runs a timed face check before a follow-up visit. It loads the patient's reference photo from a
 * URL, counts down, takes a camera shot, and sends both images as URL-encoded Base64 to a
 * face-comparison service. Work moves between background threads and two main-thread handlers:
 * picHandler drives the countdown, display and scoring steps by message number, and SnapHandler
 * hands each finished shot to the comparison request. The best score so far is kept in
 * xiangsizhiResult. A score of 80 or more, or running out of attempts, triggers either a Base64
 * save or a multipart file upload, depending on BaseConstant.mbType. A completed save or upload
 * unlocks the next button, which forwards the visit data and best score to the hypertension or
 * diabetes note screen chosen by the flag extra.
 */
package com.dratemex.newdoctor.ui.activity;

import Decoder.BASE64Encoder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.model.BaseBean;
import com.dratemex.newdoctor.model.GLYSuiFangPatient;
import com.dratemex.newdoctor.ui.base.IBaseActivity;
import com.dratemex.newdoctor.util.ConfigUtil;
import com.dratemex.newdoctor.util.net.AsyncTaskInterface;
import com.dratemex.newdoctor.util.net.Utils;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class FaceRecognitionActivity extends IBaseActivity{
	private Bitmap bitmap;
	private ImageView im_face;
	private TextView tv_newface;
	SurfaceView surfaceView;
	private TextView face_text;
	private SurfaceHolder holder;
	private ImageView im_newFace;
	private Context context;
	private TextView face_cishu;
	private TextView face_tv;
	IOrientationEventListener iOriListener;
	private String newSmallPath;
	/**
	 * Holds the Base64 text of the compressed shot, not a file path; after SnapHandler runs it has
	 * no line breaks and is URL-encoded.
	 */
	private String photoBase64Path;  //照片的Base64编码
	/**
	 * Set in surfaceCreated to the index of the last back-facing camera found, and read by the
	 * orientation listener.
	 */
	int camera_id = 0;    //后置摄像头的编号
	Button switchCamera;
	int camera_direction = 0;
	private TextView face;
	private ImageView imw_return;//返回键
	
	
	/**
	 * Message code that takePhoto's worker posts to SnapHandler once the shot is Base64-encoded.
	 */
	final int SUCCESS = 233;
	
	Camera.Parameters parameters;
	private ImageView im_photo; 
	Camera camera;
	private Bitmap  bitmapResult;

	private AlertDialog ad;
	private ProgressBar mProgress;
	
	/** 时间 **/
	private int renCan=4;
	/** 次数 **/
	private int FaceCishu =5;
	/** 拍照张数 **/
	private int FacePhoto = 1;
	/** 人脸相似值 **/
	private String xiangsizhi = "0.00";
	/**
	 * Best similarity across attempts as a two-decimal string; it starts at "0.00", is replaced
	 * only by a score with a higher integer part, and is forwarded as MaxConfidence.
	 */
	private String xiangsizhiResult ="0.00";
	/** 摄像头切换标记 **/
	private int Shexiangtou = 1;

	private AlertDialog dialog;
	private TextView tv_xiangsizhi;
	private TextView face_next;
	private String path;

	private String imaUrl;

	private String base64Url;

	private String startTime;

	/** 是否可以点击下一步 **/
	private int isGotoSuifang = 0;
	private String flag;
	private String hbpRecordId;
	private String type;
	private String gly_tag;

	GLYSuiFangPatient gly_info;
	private String task_id;
	private String patientName;  //姓名
	private String customer_main_id;   //customer_main_id
	private String client_id;
	private String plan_item_id;
	private String customDetailId;
	private String suiFangItemName;
	private String planOrTaskId;
	/**
	 * Server save path set only by a successful multipart upload; on the Base64-save branch it
	 * stays null and is still forwarded as urlPtient.
	 */
	private String SavePath;
	private String photoPath;   //拍照保存photo图片路径
	private String imgPath;   //图片浏览路径
	private String picUrlForShow;   //图片浏览路径

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_facerecognition);
		context = this;

		// Created before init so the countdown, started once the reference image arrives, has a
		// Timer to schedule on.
		timer = new Timer();

		// The flag extra must be present. "1" copies the hypertension visit fields one by one; "2"
		// reads a serialized GLYSuiFangPatient and takes the task id from it; any other value
		// leaves task_id null.
		flag = getIntent().getStringExtra("flag");
		if (flag.equals("1")) { // 高血压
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
		} else if (flag.equals("2")) { // 糖尿病
			gly_info = (GLYSuiFangPatient) getIntent().getSerializableExtra(
					"gly_info");
			gly_tag = getIntent().getStringExtra("gly_tag");
			task_id = gly_info.getTaskid();
		}
		imaUrl = getIntent().getStringExtra("picFullUrl");
		base64Url = getIntent().getStringExtra("picBase64");

		try {
			// URL-encoded once here because getBase64Photo concatenates this value straight into a
			// form body.
			base64Url = URLEncoder.encode(base64Url, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		tv_xiangsizhi = (TextView) findViewById(R.id.tv_xiangsizhi);
		tv_xiangsizhi.setAlpha(0.5f);

		init();
	}

	private void init() {
		im_face = (ImageView) findViewById(R.id.im_face);
		surfaceView = (SurfaceView) findViewById(R.id.surfaceView);
		face_text = (TextView) findViewById(R.id.face_text);
		im_newFace = (ImageView) findViewById(R.id.im_newFace);
		tv_newface = (TextView) findViewById(R.id.tv_newface);
		face_cishu = (TextView) findViewById(R.id.face_cishu);
		face_tv = (TextView) findViewById(R.id.face_tv);
		face = (TextView) findViewById(R.id.face);
		imw_return = (ImageView) findViewById(R.id.imw_return);
		im_photo = (ImageView) findViewById(R.id.im_photo);

		holder = surfaceView.getHolder();
		// Switches between camera 0 and camera 1. Shexiangtou 1 means camera 0 is open, as after
		// surfaceCreated, so a tap opens camera 1 with JPEG rotation 270 and sets the flag to 0;
		// the next tap returns to camera 0 with rotation 90. The open camera is stopped and
		// released first because a camera already held cannot be opened again.
		im_photo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (camera != null) {
					if (Shexiangtou == 0) {
						camera.stopPreview();
						// 销毁摄像头
						camera.release();
						camera = null;

						camera = Camera.open(0);
						try {
							camera.setPreviewDisplay(holder);
							camera.startPreview();
						} catch (IOException e) {
							e.printStackTrace();
						}

						if (camera != null) {
							parameters = camera.getParameters();
							parameters.setRotation(90);
							camera.setDisplayOrientation(90);
							camera.setParameters(parameters);
						}
						Shexiangtou = 1;
					} else {
						camera.stopPreview();
						// 销毁摄像头
						camera.release();
						camera = null;
						camera = Camera.open(1);

						try {
							camera.setPreviewDisplay(holder);
							camera.startPreview();
							if (camera != null) {
								parameters = camera.getParameters();
								parameters.setRotation(270);
								camera.setDisplayOrientation(90);
								camera.setParameters(parameters);
							}
						} catch (IOException e) {
							e.printStackTrace();
						}
						Shexiangtou = 0;
					}
				}

			}
		});

		// 返回按钮点击事件
		imw_return.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both the task and the timer are stopped so that no later countdown tick posts to
				// a finished screen.
				if (task != null) {
					task.cancel();
				}
				if (timer != null) {
					timer.cancel();
				}
				finish();
			}
		});
		
		//下一步按钮
		face_next = (TextView) findViewById(R.id.face_next);
		face_next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Taps do nothing until isGotoSuifang is 1, which is set by message 6 after a
				// successful Base64 save or by the upload's onPostExecute.
				if (isGotoSuifang == 1) {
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
						// The patient photo path is SavePath and the doctor photo path is empty;
						// MaxConfidence carries the best score string, not the latest one.
						intent.putExtra("urlPtient", SavePath);
						intent.putExtra("urlDoctor", "");
						intent.putExtra("MaxConfidence", xiangsizhiResult);
						
						startActivity(intent);
					} else {
						intent.setClass(context, GlycuresisNoteActivity.class);
						intent.putExtra("gly_tag", gly_tag);
						intent.putExtra("gly_info", gly_info);
						intent.putExtra("urlPtient", SavePath);
						intent.putExtra("urlDoctor", "");
						intent.putExtra("MaxConfidence", xiangsizhiResult);
						startActivity(intent);
					}

				}
			}
		});

		// Keeps the display awake during the countdown, since no touch is needed between attempts.
		surfaceView.getHolder().setKeepScreenOn(true);

		surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
			@Override
			public void surfaceCreated(SurfaceHolder holder) {
				// 获取摄像头数量
				int num = Camera.getNumberOfCameras();
				// Only the last back-facing index is recorded, for the orientation listener; the
				// preview itself opens camera 0, which matches Shexiangtou's starting value of 1.
				Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
				for (int i = 0; i < num; ++i) {
					Camera.getCameraInfo(i, cameraInfo);
					if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
						camera_id = i;
					}
				}
				camera = Camera.open(0);
				try {
					camera.setPreviewDisplay(holder);
					camera.startPreview();
					iOriListener.enable();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void surfaceChanged(SurfaceHolder holder, int format,
					int width, int height) {
				// Sizes and focus are applied here because this callback delivers the surface's
				// actual width and height.
				setCameraAndDisplay(width, height);
			}

			@Override
			public void surfaceDestroyed(SurfaceHolder holder) {
				// Releasing frees the camera for other users, and the null lets takePhoto's null
				// check skip shooting after the surface is gone.
				if (camera != null) {
					camera.release();
					camera = null;
				}
			}
		});

		// surfaceCreated enables this listener. That callback runs later, once the window's
		// surface exists after onCreate returns.
		iOriListener = new IOrientationEventListener(this);

		// 传进来之后，将 网络地址转化成bitmap
		new Thread(new Runnable() {
			@Override
			public void run() {
				bitmap = returnBitMap(imaUrl);
				picHandler.sendEmptyMessage(0);
			}
		}).start();

	}

	/**
	 * 生成bitmap
	 * 
	 * @param url
	 * @return
	 */
	public Bitmap returnBitMap(String url) {
		// Returns null for a malformed URL or a stream BitmapFactory cannot decode; an IO failure
		// also leaves bitmap null.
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
	 * Created on the main thread, so every step below touches views safely. Codes: 0 shows the
	 * reference, 1 starts the timer, 2 is a countdown tick, 3 scores a reply, 4 shows the new
	 * shot, 5 saves Base64, 6 unlocks the next button.
	 */
	private Handler picHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				im_face.setImageBitmap(bitmap);
				picHandler.sendEmptyMessage(1);
				break;
			case 1:
				timePhoto();
				break;
			case 2:
				// The four views read together as "N s后进行第 M 次识别", where N is the seconds left and
				// M is the attempt number.
				face_text.setText(renCan + "");
				face_tv.setText("s后进行第");
				face_cishu.setText(FacePhoto + "");
				face.setText("次识别");
				// With renCan at 4, ticks at 1, 2, 3 and 4 seconds bring it to 3, 2, 1 and 0. The
				// fourth tick cancels the timer and shoots, so each later attempt needs a new
				// Timer.
				if (renCan <= 0) {
					timer.cancel();
					task.cancel();
					new Thread(new Runnable() {
						@Override
						public void run() {
							takePhoto();
						}
					}).start();
				}
				break;
			case 3:
				setXiangsizhi();
				break;
			case 4:
				im_newFace.setImageBitmap(bitmapResult);

				// Takes the integer part of the best score, so "85.67" gives 85; the full value is
				// shown only above 60.
				String lastIndex = xiangsizhiResult.substring(0, xiangsizhiResult
						.indexOf("."));
				if (Integer.parseInt(lastIndex) > 60) {
					tv_newface.setText(xiangsizhiResult);
				} else {
					tv_newface.setText("相似值<60");
				}
				break;
			case 5:
				// Sends the URL-encoded Base64 that SnapHandler produced, not the raw encoder
				// output.
				updateBase64(task_id, photoBase64Path);
				break;
			case 6:
				// Marks the next step as allowed and recolours the button as a visible cue.
				isGotoSuifang = 1;
				face_next.setBackgroundColor(getResources().getColor(
						R.color.title_backgroudcolor));
				break;
			}
		};
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the sensor callbacks, which would otherwise keep reading camera info after the
		// screen is gone.
		iOriListener.disable();
	}

	/**
	 * Called from surfaceChanged. Picture and preview sizes are chosen by Utils.getProperSize for
	 * the surface's width-to-height ratio; if no picture size is chosen, the camera's current
	 * picture size is kept.
	 */
	public void setCameraAndDisplay(int width, int height) {
		parameters = camera.getParameters();

		// 设置图片大小 尺寸
		List<Camera.Size> sizes = parameters.getSupportedPictureSizes();
		Camera.Size proSize = Utils.getProperSize(sizes,
				(float) width / height);
		if (proSize != null) {
			parameters.setPictureSize(proSize.width, proSize.height);
		} else {
			proSize = parameters.getPictureSize();
		}

		sizes = parameters.getSupportedPreviewSizes();
		Camera.Size previewSize = Utils.getProperSize(sizes, (float) width / height);
		if (previewSize != null) {
			Log.v("TestCameraActivityTag", previewSize.width + "," + previewSize.height);
			parameters.setPreviewSize(previewSize.width, previewSize.height);
		}

		width = proSize.width;
		height = proSize.height;
		// 设置质量
		parameters.setJpegQuality(100);
		// 设置图片 选择的角度
		parameters.setRotation(90);
		// 设置自动聚焦
		if (parameters.getSupportedFocusModes().contains(
				Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
			parameters
					.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
		}

		camera.cancelAutoFocus();

		// Rotates the preview 90 degrees to fit the portrait layout, while setRotation only
		// affects the saved JPEG.
		camera.setDisplayOrientation(90);
		camera.setParameters(parameters);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// A shared flag set elsewhere; resetting it to "0" consumes it, so it closes this screen
		// once.
		if (BaseConstant.offPhoto.equals("1")) {
			BaseConstant.offPhoto = "0";
			FaceRecognitionActivity.this.finish();
		}
	}

	// 拍照
	private void takePhoto() {
		// Shoots one JPEG. The callback hands the bytes to a worker thread that writes the raw
		// file, compresses it to a second file through Utils.saveBitmapToFile, Base64-encodes that
		// file and posts SUCCESS to SnapHandler.
		if (camera != null) {
			camera.takePicture(null, null, new Camera.PictureCallback() {
				@Override
				public void onPictureTaken(final byte[] tempdata, Camera camera) {
					new Thread(new Runnable() {
						@Override
						public void run() {

							// 目标文件夹
							String dirPath = Environment
									.getExternalStorageDirectory()
									.getAbsolutePath()
									+ "/dratemex/photo/";
							File dir = new File(dirPath);
							if (!dir.exists()) {
								dir.mkdirs();
							}

							// 文件名
							String name = DateFormat.format("yyyyMMdd_hhmmss",
									Calendar.getInstance(Locale.CHINA)) + ".jpg";
							// Files are named from local time in yyyyMMdd_hhmmss format, where hh
							// is the 12-hour field.
							File file = new File(dirPath + name);
							if (!file.exists()) {
								try {
									file.createNewFile();
								} catch (IOException e) {
									e.printStackTrace();
								}
							}

							//写入数据
							try {
								FileOutputStream fos = new FileOutputStream(file);
								fos.write(tempdata);
								fos.close();
							} catch (FileNotFoundException e) {
								e.printStackTrace();
							} catch (IOException e1) {
								e1.printStackTrace();
							}

							//压缩处理
							String newFilePath = dirPath
							+DateFormat.format("yyyyMMdd_hhmmss",
									Calendar.getInstance(Locale.CHINA)) + ".jpg";
							// photoPath is what setXiangsizhi later decodes for display and what
							// upLoad sends.
							photoPath = Utils.saveBitmapToFile(file, newFilePath);
							final File newPhotoPath = new File(photoPath);
							if (!newPhotoPath.exists()) {
								try {
									newPhotoPath.createNewFile();
								} catch (IOException e) {
									e.printStackTrace();
								}
							}
							
							Log.v("TestCameraActivityTag", "store success");
							
							//开启线程处理
							new Thread(new Runnable() {
								public void run() {
									try {
										// The Base64 text is stored in the field before SUCCESS is
										// posted, because SnapHandler reads the field rather than
										// the message.
										photoBase64Path = encodeBase64File(newPhotoPath);
										handler.sendEmptyMessage(SUCCESS);
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							}) .start();
						}
					}).start();
				}
			});
		}
	}

	// 请求服务器
	private void getBase64Photo() {
		String url = BaseConstant.server("http://face-compare.example:20085/ncdms-third-web/faceRec/FaceCompare.action");

		// The reference image goes as image_base64_1 and the new shot as image_base64_2; both are
		// already URL-encoded.
		String param = "image_base64_1=" + base64Url + "&image_base64_2="
				+ photoBase64Path;

		// sendPost2 is called synchronously on this worker thread. The raw reply is stored as the
		// score, and message 3 lets setXiangsizhi parse it on the main thread.
		xiangsizhi = Utils.sendPost2(url, param);
		Log.d("sssssssss", photoBase64Path);
		picHandler.sendEmptyMessage(3);
	}

	/**
	 * 上传base64
	 * 
	 * @param task_id
	 * @param photoBase64Path
	 */
	private void updateBase64(final String task_id, final String photoBase64Path) {
		String url = BaseConstant.BaseUrl + "HbpRecord/saveTempImage.action";
		BaseBean baseBean = new BaseBean();
		// The JSON body carries the Base64 and the task id. Failures in onFailure are silent, and
		// only a reply that is not marked successful shows its message.
		baseBean.strBase64 = photoBase64Path;
		baseBean.taskId = task_id;
		String param = new Gson().toJson(baseBean);
		Utils.post(context, url, param, new AsyncTaskInterface.OnHttpCallBack() {
			@Override
			public void onStart() {}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {}

			@Override
			public void onSuccess(String t, Boolean isSuccess, String resultMsg) {
				if (isSuccess) {
					picHandler.sendEmptyMessage(6);
				} else {
					Toast.makeText(context, resultMsg, Toast.LENGTH_LONG).show();
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {}

			@Override
			public void onCancelled() {}
		});
	}

	/**
	 * 将图片转换成Base64编码的字符串
	 */
	public String encodeBase64File(File path) throws Exception {
		FileInputStream fis = new FileInputStream(path);
		// The whole file is held in memory in a buffer sized from its length.
		byte[] buffer = new byte[(int) path.length()];
		fis.read(buffer);
		fis.close();
		// The encoder's output may contain line breaks, which SnapHandler strips.
		return new BASE64Encoder().encode(buffer);
	}

	/**
	 * Built when the activity is constructed on the main thread, so its handleMessage runs there
	 * too.
	 */
	SnapHandler handler = new SnapHandler();

	class SnapHandler extends Handler {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == SUCCESS) {
				// 去掉换行符并进行URL编码
				try {
					// Line breaks are removed before URL-encoding. Encoding then turns '+' and '/'
					// into %2B and %2F; left raw, a form body would read '+' as a space.
					photoBase64Path = photoBase64Path.replaceAll("\n|\r", "");
					photoBase64Path = URLEncoder
							.encode(photoBase64Path, "utf-8");
				} catch (UnsupportedEncodingException e1) {
					e1.printStackTrace();
				}
				new Thread(new Runnable() {
					@Override
					public void run() {
						getBase64Photo();
					}
				}).start();
			}

			// Runs for every message because the camera stops its preview after takePicture, and
			// the next countdown needs a live view.
			try {
				camera.setPreviewDisplay(surfaceView.getHolder());
				camera.startPreview();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	};

	public class IOrientationEventListener extends OrientationEventListener {
		public IOrientationEventListener(Context context) {
			super(context);
		}

		@Override
		public void onOrientationChanged(int orientation) {
			if (ORIENTATION_UNKNOWN == orientation)
				return;

			Camera.CameraInfo info = new Camera.CameraInfo();
			Camera.getCameraInfo(camera_id, info);
			// Rounds to the nearest multiple of 90: 130 becomes (175 / 90) * 90 = 90, and 44
			// becomes 0.
			orientation = (orientation + 45) / 90 * 90;
			int rotation = 0;
			if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
				rotation = (info.orientation - orientation + 360) % 360;
			} else {
				rotation = (info.orientation + orientation) % 360;
			}
			if (camera != null) {
				parameters = camera.getParameters();
				camera.setParameters(parameters);
			}
		}
	}

	// 定时器
	private Timer timer;
	/**
	 * Each tick runs on the Timer's thread, so it only decrements renCan and posts message 2 for
	 * the UI work. A TimerTask can be scheduled just once.
	 */
	TimerTask task = new TimerTask() {
		@Override
		public void run() {
			renCan = renCan - 1;
			picHandler.sendEmptyMessage(2);
		}
	};

	private void timePhoto() {
		// The first tick comes after 1 s, then one tick follows every 1 s.
		timer.schedule(task, 1000, 1000);
	}

	/**
	 * 设置相似值
	 */
	private void setXiangsizhi() {
		// An empty reply, any reply with a minus sign such as "-1", or "0" is treated as a score
		// of zero.
		if (TextUtils.isEmpty(xiangsizhi) || xiangsizhi.contains("-")
				|| xiangsizhi.equals("0")) {
			xiangsizhi = "0.00";
		}

		// ROUND_DOWN truncates, so "85.678" becomes 85.67. A reply that is not numeric makes
		// BigDecimal throw NumberFormatException.
		BigDecimal xiangsizhiBig = new BigDecimal(xiangsizhi).setScale(2,
				BigDecimal.ROUND_DOWN);
		BigDecimal xiangsizhiBigResult = new BigDecimal(xiangsizhiResult)
				.setScale(2, BigDecimal.ROUND_DOWN);

		// 是否计算过相似值，并给适当的提示，如果没有过相似值则按结果处理
		if (xiangsizhiBig.intValue() == 0) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					bitmapResult = getLoacalBitmap(photoPath);

					picHandler.sendEmptyMessage(4);
				}
			}).start();
			tv_xiangsizhi.setText("相似值<60");
		} else if (xiangsizhiBig.intValue() > xiangsizhiBigResult.intValue()) {

			new Thread(new Runnable() {
				@Override
				public void run() {
					bitmapResult = getLoacalBitmap(photoPath);

					picHandler.sendEmptyMessage(4);
				}
			}).start();
			// The new score becomes the best, and the new shot is decoded off the main thread and
			// shown through message 4.
			xiangsizhiResult = xiangsizhiBig.toString();

			// 截取字符串传递过来
			String lastIndex = xiangsizhiResult.substring(0, xiangsizhiResult
					.indexOf("."));

			if (Integer.parseInt(lastIndex) > 60) {
				tv_xiangsizhi.setText("相似值：" + xiangsizhiResult);
			} else {
				tv_xiangsizhi.setText("相似值<60");
			}
		} else {
			// The score is not higher than the best: the current attempt's score is shown, but the
			// best score and the displayed best photo stay unchanged.
			xiangsizhi = xiangsizhiBig.toString();
			String lastIndex = xiangsizhi
					.substring(0, xiangsizhi.indexOf("."));

			if (Integer.parseInt(lastIndex) > 60) {
				tv_xiangsizhi.setText("相似值：" + xiangsizhi);
			} else {
				tv_xiangsizhi.setText("相似值<60");
			}
		}

		// The decision uses the best score, not the latest one.
		int xiangSizhiResultLastIndex = Integer.parseInt(xiangsizhiResult
				.substring(0, xiangsizhiResult.indexOf(".")));

		// With a best of 85.67, the photo is saved at once. With 72.10, FaceCishu goes from 5 to
		// 4, the attempt number becomes 2, and a 2-second countdown starts.
		if (xiangSizhiResultLastIndex >= 80) {
			if (BaseConstant.mbType.equals("0")) {
				picHandler.sendEmptyMessage(5);
			} else if (BaseConstant.mbType.equals("1")) {
				upLoad(photoPath);
			}
		} else {
			FaceCishu = FaceCishu - 1;
			FacePhoto = FacePhoto + 1;
			// After the fifth low score the last shot is still saved or uploaded, so the flow
			// always reaches a save or upload.
			if (FaceCishu <= 0) {
				if (BaseConstant.mbType.equals("0")) {
					picHandler.sendEmptyMessage(5);
				} else if (BaseConstant.mbType.equals("1")) {
					upLoad(photoPath);
				}
			} else {
				// A cancelled Timer or TimerTask cannot be scheduled again and would throw
				// IllegalStateException, so both are rebuilt before rescheduling.
				renCan=2;
				timer = new Timer();
				task = new TimerTask() {
					@Override
					public void run() {
						renCan = renCan - 1;
						picHandler.sendEmptyMessage(2);
					}
				};
				timePhoto();
			}
		}
	}

	private void upLoad(final String path) {
		// Used when mbType is "1". The file is streamed as multipart form data while a progress
		// dialog shows the percentage sent.
		new AsyncTask<String, Integer, String>() {
			protected void onPreExecute() {
				System.out.println(this);
				// The dialog ignores back and outside taps, so only its button stops the upload.
				// cancel(true) interrupts the worker, and a cancelled AsyncTask skips
				// onPostExecute, which is why the dialog is dismissed in the click handler.
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setTitle("正在上传");
				View view = LayoutInflater.from(context).inflate(
						R.layout.softupdate_progress, null);
				mProgress = (ProgressBar) view
						.findViewById(R.id.update_progress);
				builder.setView(view);
				builder.setPositiveButton("取消",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
								cancel(true);
								Toast.makeText(context, "已停止上传",
										Toast.LENGTH_SHORT).show();
							}
						});
				ad = builder.create();
				ad.setCancelable(false);
				ad.setCanceledOnTouchOutside(false);
				ad.show();
			};

			protected String doInBackground(String... urlOrPath) {
				// The last path segment is the local file name used in the upload's filename
				// field.
				String pathSplit[] = path.split("/");

				int position = pathSplit.length;

				String result = null;
				try {
					URL url = new URL(BaseConstant.photoUrl
							+ "ncdms/newCustomerFollowController/uploadPicFromDocApp.html?taskId="
							+ task_id + "&o2oDoctorId="
							+ ConfigUtil.getInstance().getDoctorId()
							+ "&docOrPat=2");

					HttpURLConnection con = (HttpURLConnection) url
							.openConnection();
					con.setDoInput(true);// 读取返回结果
					con.setDoOutput(true);// 同时向服务器写数据
					con.setUseCaches(false);

					con.setRequestMethod("POST");
					con.setRequestProperty("Connection", "Keep-Alive");
					con.setRequestProperty("Charset", "UTF-8");
					con.setRequestProperty("Content-Type",
							"multipart/form-data;" + "boundary=" + "*****");

					DataOutputStream outStream = new DataOutputStream(con
							.getOutputStream());

					// The random UUID prefix gives each upload a distinct name even when the local
					// file names repeat.
					String pic_id = UUID.randomUUID().toString();

					String filename = "";
					if (!"".equals(pic_id) && pic_id != null) {
						filename = pic_id + "_" + pathSplit[position - 1];
						filename = Utils.URLEncodingString(filename);
					} else {
						filename = pathSplit[position - 1];
						filename = Utils.URLEncodingString(filename);
					}

					// Multipart framing with boundary "*****": an opening boundary line, the
					// disposition for field "file", a blank line, the raw bytes, a CRLF, then the
					// closing boundary ending in "--".
					outStream.writeBytes("--" + "*****" + "\r\n");
					outStream
							.writeBytes("Content-Disposition: form-data; name=\"file\";filename=\""
									+ filename + "\"\r\n");
					outStream.writeBytes("\r\n");
					File photo = new File(path);

					long fileLength = photo.length();// 获取文件的长度，用于计算进度条

					FileInputStream fs = new FileInputStream(path);
					byte[] buffer = new byte[1024];

					int len = 0;
					int uploadLength = 0;
					while ((len = fs.read(buffer)) != -1) { // 循环读取文件
						outStream.write(buffer, 0, len); // 写入流中
						uploadLength += len; // 增加上传个数的长度
						if (fileLength > 0) {
							// With 51200 of 102400 bytes sent, progress is 50. It is capped at 99
							// so the bar does not reach 100 before the server replies.
							int progress = (int) (((float) uploadLength / fileLength) * 100); // 计算进度
							// 防止在上传结束前显示100%
							if (progress == 100) {
								progress = 99;
							}
							publishProgress(progress);// 更新进度条
						}
					}
					outStream.writeBytes("\r\n");

					outStream.writeBytes("--" + "*****" + "--" + "\r\n");
					fs.close();

					outStream.flush();

					// 得到服务端返回的数据
					InputStream in = con.getInputStream();
					StringBuffer sb = new StringBuffer();

					int i = -1;
					while ((i = in.read()) != -1) { // 循环读取

						sb.append((char) i);
					}

					result = sb.toString();
					outStream.close();

				} catch (Exception e) {
					e.printStackTrace();
				}
				return result;
			};

			protected void onProgressUpdate(Integer... progresses) {
				// Runs on the main thread, so the bar can be updated directly.
				mProgress.setProgress(progresses[0]);
			};

			protected void onPostExecute(String result) {
				ad.dismiss();
				if (result != null) {
					try {
						// Expects {"success":..., "result":"..."}, where result is itself a JSON
						// string that is parsed again for the view and save URLs.
						JSONObject jsonObject = new JSONObject(result);
						if (jsonObject.getBoolean("success")) {
							String jo = jsonObject.getString("result");
							JSONObject js = new JSONObject(jo);
							FaceRecognitionActivity.this.path = js.getString("picUrlForShow"); // 浏览地址
							SavePath = js.getString("picUrlForSave"); // 保存到服务器上的地址
						}
						// This unlock is reached for any reply that parses as JSON; only the two
						// paths depend on success being true.
						face_next.setBackgroundColor(getResources().getColor(
								R.color.title_backgroudcolor));
						isGotoSuifang = 1;
					} catch (JSONException e) {
						e.printStackTrace();
					}
				} else {
					Toast.makeText(context, "上传失败，请重试", Toast.LENGTH_LONG).show();
				}
			};
		}.executeOnExecutor(Executors.newCachedThreadPool(), new String[0]);
	}

	/**
	 * Returns null when the file is missing; the Bitmap is then shown as empty in message 4.
	 */
	public static Bitmap getLoacalBitmap(String url) {
		try {
			FileInputStream fis = new FileInputStream(url);
			return BitmapFactory.decodeStream(fis); // 把流转化为Bitmap图片
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Any key, not only back, stops the countdown and closes the screen before the default key
		// handling runs.
		if (task != null) {
			task.cancel();
		}
		if (timer != null) {
			timer.cancel();
		}
		finish();
		return super.onKeyDown(keyCode, event);
	}
}
