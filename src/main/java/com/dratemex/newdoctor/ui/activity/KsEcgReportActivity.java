/*
 * Shows a one-page ECG report for the person whose id is stored under the "KS_PERSONID" config
 * key. initView reads that person and their health-measure row from the greenDAO session, then
 * fills the header and measurement text views from them. Last, it starts a background thread that
 * renders the stored wave string into a bitmap. That thread sees the wave only because ecgWave is
 * set before start() is called. The bitmap is then handed back to the UI thread for the image
 * view.
 */
package com.dratemex.newdoctor.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.db.HealthMeasureEntityDao;
import com.dratemex.newdoctor.entity.db.ECGEntity;
import com.dratemex.newdoctor.entity.db.HealthMeasureEntity;
import com.dratemex.newdoctor.entity.db.KSPersonEntity;
import com.dratemex.newdoctor.ui.base.BaseActivity;
import com.dratemex.newdoctor.ui.widget.EcgReportDrawable;
import com.dratemex.newdoctor.util.CommonUtil;
import com.dratemex.newdoctor.util.ConfigUtil;

import io.reactivex.functions.Consumer;

public class KsEcgReportActivity extends BaseActivity {
    @BindView(R.id.ecgSetBtn)
    Button ecgSetBtn;
    @BindView(R.id.ecgCloseBtn)
    Button ecgCloseBtn;

    @BindView(R.id.reportNameTv)
    TextView reportNameTv;
    @BindView(R.id.reportSexTv)
    TextView reportSexTv;
    @BindView(R.id.reportAgeTv)
    TextView reportAgeTv;
    @BindView(R.id.reportIdTv)
    TextView reportIdTv;
    @BindView(R.id.reportTimeTv)
    TextView reportTimeTv;

    @BindView(R.id.reportHrTv)
    TextView reportHrTv;
    @BindView(R.id.reportPrTv)
    TextView reportPrTv;
    @BindView(R.id.reportQrsTv)
    TextView reportQrsTv;
    @BindView(R.id.reportQtTv)
    TextView reportQtTv;
    @BindView(R.id.reportPQrsTTv)
    TextView reportPQrsTTv;
    @BindView(R.id.reportRv5Sv1Tv)
    TextView reportRv5Sv1Tv;
    @BindView(R.id.reportRv5AddTv)
    TextView reportRv5AddTv;
    @BindView(R.id.reportResultTv)
    TextView reportResultTv;

    @BindView(R.id.reportPicIv)
    ImageView reportPicIv;

    private KSPersonEntity personEntity;
    private HealthMeasureEntity mEntity;
    /**
     * Starts empty, so the drawing thread still runs with "" when no measurement or ECG entity is
     * found.
     */
    private String ecgWave = "";

    @Override
    protected int getContentView() {
        return R.layout.activity_measure_ecg_report;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        RxView.clicks(ecgCloseBtn).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });

        // The same id is used both as the person key and as the filter on health-measure rows;
        // when it is unset, the empty default is used for both lookups.
        String userId = (String)ConfigUtil.getInstance().get("KS_PERSONID", "");
        personEntity = BaseApp.mApp.getDaoSession().getKSPersonEntityDao().load(userId);
        if(personEntity != null){
            refrashPersonView(personEntity);
        }

        // Clearing the identity caches forces the query below to build fresh entities from the
        // database instead of reusing ones cached earlier in the session.
        BaseApp.mApp.getDaoSession().getHealthMeasureEntityDao().detachAll();
        BaseApp.mApp.getDaoSession().getECGEntityDao().detachAll();
        // greenDAO's unique() returns null when no row has this user id with upload sign "0", and
        // throws when more than one row matches.
        mEntity = BaseApp.mApp.getDaoSession().getHealthMeasureEntityDao().queryBuilder().where(
                HealthMeasureEntityDao.Properties.UserId.eq(userId),
                HealthMeasureEntityDao.Properties.UploadSign.eq("0")).unique();

        if(mEntity != null){
            reportTimeTv.setText("测量日期: " + mEntity.getEcgCreatTime());
            if(mEntity.getEcgEntity() != null){
                ecgWave = mEntity.getEcgEntity().getEcgWave();

                refrashDataView(mEntity.getEcgEntity());
            }
        }
        
        // Must run after ecgWave is assigned above, since the thread reads the field once at
        // start.
        drawEcgWave.start();
    }

    /**
     * Writes name, sex, age and id card into the header. A sex value of 0 selects one label and
     * any other value selects the other.
     */
    private void refrashPersonView(KSPersonEntity ksPersonEntity) {

        reportNameTv.setText("姓名: " + ksPersonEntity.getName());

        String sex = ksPersonEntity.getSex() == 0 ? "女" : "男";
        reportSexTv.setText("性别: " + sex);
        // If the birthday cannot be turned into an age, the error is only logged and the age view
        // keeps its layout text.
        try {
            reportAgeTv.setText("年龄: " + CommonUtil.getAge(ksPersonEntity.getBirthday()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        reportIdTv.setText("ID: " + ksPersonEntity.getIdcard());
    }

    /**
     * Copies the ECG values into the report rows with their units appended. Values are
     * concatenated as stored, so a null getter result shows as "null".
     */
    private void refrashDataView(ECGEntity ecgEntity) {

        reportHrTv.setText("HR: " + ecgEntity.getHr() + "bpm");
        reportPrTv.setText("PR: " + ecgEntity.getPr() + "ms");
        reportQrsTv.setText("QRS: " + ecgEntity.getQrs() + "ms");
        reportQtTv.setText("QT/QTC: " + ecgEntity.getQt() + "/" + ecgEntity.getQtc() + "ms");
        reportPQrsTTv.setText("P/QRS/T: " + ecgEntity.getPAxis() + "/" + ecgEntity.getQrsAxis() + "/" + ecgEntity.getTAxis() + "°");
        reportRv5Sv1Tv.setText("RV5/SV1: " + ecgEntity.getRv5() + "/" + ecgEntity.getSv1() + "mV");
        reportRv5AddTv.setText("RV5+SV1: " + ecgEntity.getRv5() + "+" + ecgEntity.getSv1() + "mV");
        reportResultTv.setText(ecgEntity.getEcgResult());
    }

    //绘制心电图线程
    Thread drawEcgWave = new Thread(new Runnable() {
        @Override
        public void run() {
            //设置图像宽高：1280*703
            final EcgReportDrawable reportDrawable = new EcgReportDrawable(ecgWave, 703, 1280);

            // Uses ARGB_8888 when the drawable reports any transparency, so alpha is kept; only a
            // fully opaque drawable gets the smaller RGB_565 format. The size, 1280 by 703,
            // matches the bounds set below.
            final Bitmap bitmap = Bitmap.createBitmap(1280, 703,
                    reportDrawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                            : Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            reportDrawable.setBounds(0, 0, 1280, 703);
            reportDrawable.draw(canvas);
            // Views may only be touched on the main thread, so the finished bitmap is posted
            // there.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    reportPicIv.setImageBitmap(bitmap);
                }
            });
        }
    });
}
