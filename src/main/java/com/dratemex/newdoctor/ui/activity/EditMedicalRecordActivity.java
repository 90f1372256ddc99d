/*
 * Loads one stored medical record from the server by its id, fills an edit form with its category,
 * visit date, text and up to five images, and posts the edited record back. Control starts in
 * onCreate, which sends the id to getDocMrById. The success callback stores the parsed record in
 * doctorMr and only then builds the views in medicalRecordVisit and init, so every view field
 * stays null until that response arrives. Tapping an image slot records its position in sort. An
 * image returned through onActivityResult is uploaded as multipart data in upLoad, whose result is
 * drawn into the slot named by sort and appended to listImg. The submit button sends listImg,
 * including those appended images, to updateDocMr.
 */
package com.dratemex.newdoctor.ui.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.model.DoctorMaintainMr;
import com.dratemex.newdoctor.model.DoctorMrImage;
import com.dratemex.newdoctor.ui.base.IBaseActivity;
import com.dratemex.newdoctor.ui.dialog.MyClassifyDialog;
import com.dratemex.newdoctor.util.BitmapUtil;
import com.dratemex.newdoctor.util.GlideUtil;
import com.dratemex.newdoctor.util.net.AsyncTaskInterface;
import com.dratemex.newdoctor.util.net.Utils;
import com.dratemex.newdoctor.util.webview.JScriptInterface;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * 编辑（修改）门诊病历的界面 初步显示的时候，需要添加门诊病历的id号：getDocMrById方法需要门诊病历的id
 */
public class EditMedicalRecordActivity extends IBaseActivity {

    /**
     * Value of Message.what that makes saleHandler open the date picker; a new Message already has
     * what 0, so this is also what an unset message carries.
     */
    private static final int SHOW_DATAPICK = 0;

    /**
     * Id passed to showDialog, onCreateDialog and onPrepareDialog to pick out the managed
     * DatePickerDialog.
     */
    private static final int DATE_DIALOG_ID = 1;

    /**
     * 档案时间：日历按钮
     */
    private LinearLayout pickDate = null;

    private ImageButton ib_back;
    private LinearLayout mr_classify;
    private TextView mr_fenlei;
    private TextView mr_showNowTime;
    private TextView mr_diseaseHistory;
    private ImageView mr_uploadInfo_1,
            mr_uploadInfo_2,
            mr_uploadInfo_3,
            mr_uploadInfo_4,
            mr_uploadInfo_5;
    private EditText mr_descript;
    private TextView mr_subInfo;

    private String classifySort;
    private String content;
    private String reportTime;

    private List<ImageView> listItem;
    /**
     * 修改时候的记录id
     */
    private String doctorMaintainMrId;
    /*生成图片名称使用*/
    private String photoName = "";

    private String imageurl;
    private String imurl;
    private int num;

    private Context mContext;

    /**
     * One-based slot (1 to 5) of the image view last tapped; onPostExecute switches on it to
     * choose which view receives the uploaded picture, and the default 0 makes a finished upload
     * change nothing.
     */
    private int sort = 0;//点击上传的下平

    /*上传图片名称参数*/
    private String upLoadImageUrl = "doctor_maintain_mr_image";

    private ProgressBar mProgress;
    private android.app.AlertDialog ad;
    /**
     * Set to true only by the cancel button of the upload dialog, alongside cancelling the task.
     */
    private boolean isCancel;//取消上传

    /**
     * 修改时候的记录
     */
    private DoctorMaintainMr doctorMr;
    /**
     * Copied from the "medicalType" intent extra; the value "2" hides the submit button in
     * medicalRecordVisit.
     */
    private String medicalType;

    private int index;
    /**
     * Images of the loaded record, shown in the slots by init, grown by each successful upload,
     * and sent unchanged as the image list of the update request.
     */
    private List<DoctorMrImage> listImg;
    private List<DoctorMrImage> imageDisease;
    private String imUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_medical_record);
        mContext = this;
        // The record id arrives in the "reportId" extra and is passed straight to the lookup; the
        // field of the same name is filled later from the loaded record.
        medicalType = getIntent().getStringExtra("medicalType");
        String doctorMaintainMrId = getIntent().getStringExtra("reportId");
        initMedicalRecord(doctorMaintainMrId);
    }

    /**
     * 根据就诊记录Id初始化界面
     */

    public void initMedicalRecord(String doctorMaintainMrId) {
        // The id travels in the query string, so the post below carries an empty body.
        String getDocMrByIdUrl = BaseConstant.BaseUrl + "doctorMaintainMr/getDocMrById.html?doctorMaintainMrId=" + doctorMaintainMrId;
        Utils.post(mContext, getDocMrByIdUrl, "", new AsyncTaskInterface.OnHttpCallBack() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String t, Boolean result, String message) {
                // Only a true result is handled; a false result, a failure or a cancel leaves the
                // screen without bound views or data.
                if (result) {
                    Gson gson = new Gson();
                    Type type = new TypeToken<DoctorMaintainMr>() {
                    }.getType();
                    DoctorMaintainMr doctorMaintainMr = gson.fromJson(t, type);
                    try {
                        // doctorMr must be assigned before medicalRecordVisit, because init reads
                        // the record's images, category, date and content from it.
                        doctorMr = doctorMaintainMr;
                        medicalRecordVisit();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onLoading(long count, long current, boolean isUploading) {

            }

            @Override
            public void onFailure(HttpException error, String msg) {

            }

            @Override
            public void onCancelled() {

            }
        });
    }

    /**
     * 如果编辑门诊病历
     */

    public void medicalRecordVisit() {
        doctorMaintainMrId = doctorMr.getDoctorMaintainMrId();
        // init has to run first: it binds mr_subInfo and mr_showNowTime, which the next lines and
        // updateDisplay use.
        init();
        if (medicalType.equals("2")) {
            mr_subInfo.setVisibility(View.GONE);
        }
        pickDate = (LinearLayout) findViewById(R.id.mr_showTime);
        pickDate.setOnClickListener(new DateButtonOnClickListener());
        // 获得日历实例，从记录的就诊日期开始
        Calendar calendar = Calendar.getInstance();
        // If the stored report date is missing or not in yyyy-MM-dd form, the exception is caught
        // and the calendar keeps the current date, so the picker opens on today.
        try {
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(doctorMr.getReportDate()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Calendar.MONTH is zero-based, and mMonth keeps that form, which is the form
        // DatePickerDialog expects.
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        // Rewrites the date text that init set from the raw record, so it always shows the
        // zero-padded year-month-day form built from the three fields.
        updateDisplay();
    }

    /**
     * Binds the form views, puts the five image views in slot order in listItem, draws the
     * record's existing images and wires the submit, back and category handlers, then fills the
     * text fields from doctorMr.
     */
    public void init() {
        listItem = new ArrayList<ImageView>();
        ib_back = (ImageButton) findViewById(R.id.ib_back);
        mr_classify = (LinearLayout) findViewById(R.id.mr_classify);
        mr_fenlei = (TextView) findViewById(R.id.mr_fenlei);
        mr_showNowTime = (TextView) findViewById(R.id.mr_showNowTime);
        mr_uploadInfo_1 = (ImageView) findViewById(R.id.mr_uploadInfo_1);
        mr_uploadInfo_2 = (ImageView) findViewById(R.id.mr_uploadInfo_2);
        mr_uploadInfo_3 = (ImageView) findViewById(R.id.mr_uploadInfo_3);
        mr_uploadInfo_4 = (ImageView) findViewById(R.id.mr_uploadInfo_4);
        mr_uploadInfo_5 = (ImageView) findViewById(R.id.mr_uploadInfo_5);
        mr_descript = (EditText) this.findViewById(R.id.mr_descript);
        mr_subInfo = (TextView) findViewById(R.id.mr_subInfo);

        listItem.add(mr_uploadInfo_1);
        listItem.add(mr_uploadInfo_2);
        listItem.add(mr_uploadInfo_3);
        listItem.add(mr_uploadInfo_4);
        listItem.add(mr_uploadInfo_5);

        listImg = doctorMr.getDoctorMrImages();
        if (listImg.size() > 0) {
            // The loop counter is the index field, so it is left equal to the image count after
            // the loop. Image i goes into listItem[i] with tag i + 1; for example, two stored
            // images fill slots 1 and 2 with tags 1 and 2. An exception while loading one image is
            // caught and the loop goes on to the next.
            for (index = 0; index < listImg.size(); index++) {
                imageurl = BaseConstant.imgUrl + listImg.get(index).getImgPath();
                imurl = listImg.get(index).getImgPath();
                try {
                    GlideUtil.loadNormal(mContext, imageurl, listItem.get(index));
                    listItem.get(index).setVisibility(View.VISIBLE);
                    listItem.get(index).setTag(index + 1);
                    listItem.get(index).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Saves the tapped slot's tag before the picture selection starts, so
                            // the upload that follows knows which slot to replace.
                            sort = (Integer) v.getTag();
                            JScriptInterface jScriptInterface = new JScriptInterface(mContext);
                            jScriptInterface.selectPictures();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        mr_subInfo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                classifySort = mr_fenlei.getText().toString().trim();
                content = mr_descript.getText().toString().trim();
                reportTime = mr_showNowTime.getText().toString();

                // Builds a new record instead of editing doctorMr: the id, doctor, patient, user
                // and creation time are copied from the loaded record, while the date, content and
                // category come from the current form text.
                DoctorMaintainMr doctorMainMr = new DoctorMaintainMr();
                doctorMainMr.setDoctorMaintainMrId(doctorMr.getDoctorMaintainMrId());
                doctorMainMr.setDoctorId(doctorMr.getDoctorId());
                doctorMainMr.setUserspatientId(doctorMr.getUserspatientId());
                doctorMainMr.setUserId(doctorMr.getUserId());
                doctorMainMr.setCreateTime(doctorMr.getCreateTime());
                doctorMainMr.setReportDate(reportTime);//就诊时间
                doctorMainMr.setMrContent(content);
                doctorMainMr.setMrTypeUserId(classifySort);
                // The invalid flag is always sent as "1" on update.
                doctorMainMr.setInvalidFlag("1");

                // This is the same list object that onPostExecute appends to, so images uploaded
                // on this screen are included in the update.
                doctorMainMr.setDoctorMrImages(listImg);

                String addDocMrUrl = BaseConstant.BaseUrl + "doctorMaintainMr/updateDocMr.html";
                String jsonStr = new Gson().toJson(doctorMainMr);
                Utils.post(mContext, addDocMrUrl, jsonStr, new AsyncTaskInterface.OnHttpCallBack() {

                    @Override
                    public void onSuccess(String t, Boolean result, String message) {
                        // A false result shows the server's message and keeps the screen open.
                        // Only a true result returns RESULT_OK to the caller and closes the
                        // activity.
                        if (!result) {
                            Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                    }

                    @Override
                    public void onCancelled() {
                    }
                });
            }
        });

        ib_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                EditMedicalRecordActivity.this.finish();
            }
        });

        // The category view holds the record's type value as text, and the submit handler reads it
        // back from this view as the type.
        mr_fenlei.setText(doctorMr.getMrTypeUserId());
        mr_showNowTime.setText(doctorMr.getReportDate());
        mr_descript.setText(doctorMr.getMrContent());

        mr_classify.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog reports the chosen category through refreshPriorityUI, which only
                // changes the text; nothing is saved until submit.
                MyClassifyDialog dialog = new MyClassifyDialog(EditMedicalRecordActivity.this,
                        new MyClassifyDialog.PriorityListener() {

                            @Override
                            public void refreshPriorityUI(String classify) {
                                mr_fenlei.setText(classify);
                            }
                        }, R.style.classifydialog);
                Window m = dialog.getWindow();
                // Bottom gravity anchors the category dialog to the lower edge of the screen.
                m.setGravity(Gravity.BOTTOM);
                dialog.show();
            }
        });
    }

    private int mYear;

    /**
     * Resets the three date fields to the current date and refreshes the date text.
     */
    private void setDateTime() {// 得到现在的时间
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        updateDisplay();
    }

    private int mMonth;
    private int mDay;

    /**
     * 更新日期显示
     */
    private void updateDisplay() {

        // Formats the date from the fields, adding one to the zero-based month and padding month
        // and day to two digits; for example, mMonth 2 and mDay 7 give "-03-07" after the year.
        mr_showNowTime.setText(new StringBuilder().append(mYear).append("-")
                .append((mMonth + 1) < 10 ? "0" + (mMonth + 1)
                        : (mMonth + 1))
                .append("-")
                .append((mDay < 10) ? "0" + mDay : mDay));

    }

    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case DATE_DIALOG_ID:
                return new DatePickerDialog(this, mDateSetListener, mYear,
                        mMonth, mDay);
        }
        return null;
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        switch (id) {
            case DATE_DIALOG_ID:
                ((DatePickerDialog) dialog).updateDate(mYear, mMonth, mDay);
                break;
        }
    }

    /**
     * 添加时间的设置事件
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            // Stores the picked date in the same zero-based form and redraws the text, which is
            // what submit reads as the visit date.
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            updateDisplay();
        }
    };

    class DateButtonOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            // Because a new Message has what 0, which equals SHOW_DATAPICK, the picker opens even
            // when the view is not pickDate.
            Message message = new Message();
            if (pickDate.equals((LinearLayout) v)) {
                message.what = SHOW_DATAPICK;
            }
            // The click goes through the handler instead of calling showDialog directly; the
            // handler processes it on the main thread.
            saleHandler.sendMessage(message);
        }
    }

    /**
     * Handler created on the main thread, so handleMessage runs there and may show the dialog.
     */
    Handler saleHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SHOW_DATAPICK:
                    showDialog(DATE_DIALOG_ID);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK is ignored, including for both request codes below.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 17:
                    // Request code 17 uploads the file named by BaseConstant.fileName_paizhao
                    // inside the app's image folder on external storage, creating the folder first
                    // if needed.
                    String sdPath = Environment.getExternalStorageDirectory()
                            .getAbsolutePath() + "/dratemex/image/";
                    Utils.CreateFolder(sdPath);
                    sdPath += BaseConstant.fileName_paizhao;
                    upLoad(sdPath);
                    break;

                case 18:
                    if (resultCode == RESULT_OK) {
                        String picPath = null;
                        Uri uri = data.getData();
                        String[] pojo = {MediaStore.Images.Media.DATA};
                        // Request code 18 resolves the returned content Uri to a file path through
                        // the media DATA column. If that gives null, BitmapUtil.getPath is tried;
                        // if both fail, a toast is shown and nothing is uploaded.
                        Cursor cursor = managedQuery(uri, pojo, null, null, null);
                        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        cursor.moveToFirst();
                        picPath = cursor.getString(columnIndex);
                        if (picPath == null) {
                            picPath = BitmapUtil.getPath(mContext, data.getData());
                        }
                        if (picPath == null) {
                            Toast.makeText(mContext, "无法读取该图片", Toast.LENGTH_SHORT).show();
                            break;
                        }
                        upLoad(picPath);
                    }

                    break;
            }

        }
    }

    /**
     * 上传图片
     *
     * @param filePath
     */
    private void upLoad(final String filePath) {
        // Each call runs on a new cached thread pool. The dialog appears in onPreExecute, the
        // upload runs in doInBackground, progress goes to the bar, and onPostExecute updates the
        // slot that sort names.
        new AsyncTask<String, Integer, String>() {

            @Override
            protected String doInBackground(String... params) {
                // Builds the multipart body: a "--" line with this boundary, the
                // Content-Disposition header naming the file, a blank line, the raw file bytes,
                // then a closing line with the boundary between two pairs of hyphens.
                String BOUNDARY = "*****";
                String end = "\r\n";
                String twoHyphens = "--";

                String result = null;
                InputStream in = null;
                HttpURLConnection conn = null;
                DataOutputStream dos = null;

                String fullFileName = filePath;
                // The last segment of the path is the file's own name; for example,
                // ".../image/a.jpg" gives "a.jpg".
                String[] fileName = fullFileName.split("/");
                int fileIndex = fileName.length;
                int read = 0;
                try {
                    int totle = 0;
                    int persent = 0;
                    URL url = new URL(BaseConstant.imgUrl
                            + "UploadFileOrImage/uploadImage.html?filePath=" + upLoadImageUrl + "&tag=");
                    conn = (HttpURLConnection) url.openConnection();
                    conn.setDoInput(true);
                    conn.setDoOutput(true);
                    conn.setUseCaches(false); // Don't use a Cached Copy
                    conn.setRequestMethod("POST");
                    conn.setRequestProperty("Connection", "Keep-Alive");
                    conn.setRequestProperty("Charset", "UTF-8");
                    /**
                     * 设置内容类型
                     */
                    conn.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + BOUNDARY);
                    /**
                     * 设置DataOutputStream
                     */
                    dos = new DataOutputStream(conn.getOutputStream());
                    String uuid = UUID.randomUUID().toString();
                    String pPath = "";

                    if (!"".equals(uuid) && uuid != null) {
                        // A random UUID prefix is joined to the file name with "_", and the result
                        // is URL-encoded. The name is kept in photoName for the image entry
                        // created after the upload.
                        pPath = uuid + "_" + fileName[fileIndex - 1];
                        pPath = Utils.URLEncodingString(pPath);
                    } else {
                        pPath = fileName[fileIndex - 1];
                        pPath = Utils.URLEncodingString(pPath);
                    }
                    photoName = pPath;
                    dos.writeBytes(twoHyphens + BOUNDARY + end);
                    dos.writeBytes("Content-Disposition: form-data; name=\"file\";"
                            + "filename=\"" + pPath + "\"" + end);
                    dos.writeBytes(end);
                    File file = new File(filePath);
                    long size = file.length();

                    /**
                     * 得到文件的内容并写到缓冲区中
                     */
                    FileInputStream fis = new FileInputStream(filePath);
                    // The file is streamed in 1024-byte blocks to keep memory use flat.
                    byte[] data = new byte[1024];
                    while ((read = fis.read(data)) != -1) {
                        dos.write(data, 0, read);
                        totle = totle + read;
                        if (size > 0) {
                            // Progress is the share of bytes written so far. For a 2048-byte file
                            // the first block gives 50 and the second gives 100, which is held at
                            // 99. The bar therefore never shows 100 while the response is still
                            // pending, and an empty file reports no progress.
                            persent = (int) ((totle / (float) size) * 100);
                            if (persent == 100) {
                                persent = 99;
                            }
                            publishProgress(persent);
                        }
                    }

                    dos.writeBytes(end);
                    dos.writeBytes(twoHyphens + BOUNDARY + twoHyphens + end);
                    fis.close();
                    dos.flush();
                    in = conn.getInputStream();
                    StringBuffer sb1 = new StringBuffer();
                    // Reads the response one byte at a time, appending each byte as a char, to
                    // form the JSON text that onPostExecute parses.
                    while ((read = in.read()) != -1) {
                        sb1.append((char) read);
                    }
                    result = sb1.toString();

                    /**
                     * close streams
                     */
                    dos.close();
                    in.close();
                    conn.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return result;
            }

            @Override
            protected void onPreExecute() {
                System.out.println(this);
                // A dialog that cannot be dismissed by back or outside touch keeps the user on
                // this screen during the upload; only its button stops it.
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("正在上传");
                View view = LayoutInflater.from(mContext).inflate(R.layout.softupdate_progress,
                        null);
                mProgress = (ProgressBar) view.findViewById(R.id.update_progress);
                builder.setView(view);
                builder.setPositiveButton("取消", new android.content.DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // cancel(true) interrupts the background thread, and a cancelled AsyncTask
                        // skips onPostExecute, so no slot or list entry is added.
                        dialog.dismiss();
                        isCancel = true;
                        cancel(true);
                        Toast.makeText(mContext, "已停止上传", Toast.LENGTH_SHORT)
                                .show();
                    }
                });
                ad = builder.create();
                ad.setCancelable(false);
                ad.setCanceledOnTouchOutside(false);
                ad.show();
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
                // mProgress is the bar inflated in onPreExecute, which always runs before any
                // progress update.
                mProgress.setProgress((int) values[0]);
            }

            @Override
            protected void onPostExecute(String result) {
                // The upload dialog is dismissed before parsing, so it closes even when the
                // response is null or malformed.
                ad.dismiss();
                String imgPath = null;
                String tag = null;
                try {
                    // Expects an object with a boolean "success" and a "result" object holding
                    // "imgPath" and "tag". Any parse error, including a null response, leaves
                    // imgPath null, and the block below then does nothing.
                    JSONObject jsonObject = new JSONObject(result);
                    boolean success = jsonObject.getBoolean("success");
                    JSONObject jsonObj = jsonObject.getJSONObject("result");
                    imgPath = jsonObj.getString("imgPath");
                    // The returned path is also written to the shared BaseConstant.ImagePath,
                    // where other code can read it.
                    BaseConstant.ImagePath = imgPath;
                    tag = jsonObj.getString("tag");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String imagePath = BaseConstant.imgUrl + imgPath;
                if (imgPath != null) {
                    // Each slot from 1 to 4 shows the new image and makes the next slot visible,
                    // so images fill in order. Slot 5 has no next slot to reveal. Every branch
                    // appends a new image entry, even when it replaces a slot that already showed
                    // a stored image.
                    switch (sort) {
                        case 1:
                            GlideUtil.loadNormal(mContext, imagePath, mr_uploadInfo_1);
                            mr_uploadInfo_2.setVisibility(View.VISIBLE);

                            DoctorMrImage mrImage = new DoctorMrImage();
                            mrImage.setImgFileName(photoName);
                            // The view is drawn from the returned path, but the stored entry has
                            // "smallPhoto/" removed from the path.
                            mrImage.setImgPath(imgPath.replace("smallPhoto/", ""));
                            mrImage.setInvalid("1");
                            listImg.add(mrImage);

                            break;

                        case 2:
                            GlideUtil.loadNormal(mContext, imagePath, mr_uploadInfo_2);
                            mr_uploadInfo_3.setVisibility(View.VISIBLE);

                            DoctorMrImage mrImage2 = new DoctorMrImage();
                            mrImage2.setImgFileName(photoName);
                            mrImage2.setImgPath(imgPath.replace("smallPhoto/", ""));
                            mrImage2.setInvalid("1");
                            listImg.add(mrImage2);
                            break;

                        case 3:
                            GlideUtil.loadNormal(mContext, imagePath, mr_uploadInfo_3);
                            mr_uploadInfo_4.setVisibility(View.VISIBLE);

                            DoctorMrImage mrImage3 = new DoctorMrImage();
                            mrImage3.setImgFileName(photoName);
                            mrImage3.setImgPath(imgPath.replace("smallPhoto/", ""));
                            mrImage3.setInvalid("1");
                            listImg.add(mrImage3);
                            break;

                        case 4:
                            GlideUtil.loadNormal(mContext, imagePath, mr_uploadInfo_4);
                            mr_uploadInfo_5.setVisibility(View.VISIBLE);

                            DoctorMrImage mrImage4 = new DoctorMrImage();
                            mrImage4.setImgFileName(photoName);
                            mrImage4.setImgPath(imgPath.replace("smallPhoto/", ""));
                            mrImage4.setInvalid("1");
                            listImg.add(mrImage4);
                            break;
                        case 5:
                            GlideUtil.loadNormal(mContext, imagePath, mr_uploadInfo_5);

                            DoctorMrImage mrImage5 = new DoctorMrImage();
                            mrImage5.setImgFileName(photoName);
                            mrImage5.setImgPath(imgPath.replace("smallPhoto/", ""));
                            mrImage5.setInvalid("1");
                            listImg.add(mrImage5);
                            break;

                        default:
                            break;
                    }
                }
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * 将URL字符串图片转换为Drawable
     */
    public static Drawable loadImageFromUrl(String url, Context context) throws IOException {
        URL m;
        InputStream i = null;
        Drawable d = null;
        m = new URL(url);
        try {
            i = (InputStream) m.openConnection().getInputStream();
            d = Drawable.createFromStream(i, "src");
        } catch (Exception e) {
            System.out.println("试图显示图片时内存溢出");
            Toast.makeText(context, "无法查看大图：内存不足", Toast.LENGTH_SHORT).show();
        }
        return d;
    }

    /**
     * 将传过来的图片url转换成bitmap
     *
     * @param url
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
            // The connection is opened explicitly before the stream is read; the stream is then
            // closed and the connection disconnected after decoding.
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
}
