/*
 * Counts today's steps from the step-detector sensor, draws them as an arc against an 8000-step
 * goal and uploads the total to the server. initData restores today's count from ConfigUtil when
 * the stored date matches. Each sensor event adds steps, persists date and count, and redraws. The
 * listener is registered in onResume and removed in onPause, which also uploads. The ranking
 * button uploads first and opens RankingActivity after the request ends, and mSavedSteps skips an
 * upload when the count is unchanged since the last success.
 */
package com.dratemex.newdoctor.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;

import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.api.ApiRetrofit;
import com.dratemex.newdoctor.api.HttpResultFunc;
import com.dratemex.newdoctor.api.RxUtil;
import com.dratemex.newdoctor.preferences.CircleBar;
import com.dratemex.newdoctor.preferences.Step;
import com.dratemex.newdoctor.preferences.StepList;
import com.dratemex.newdoctor.ui.base.BaseActivity;
import com.dratemex.newdoctor.ui.widget.TitleBarView;
import com.dratemex.newdoctor.util.ConfigUtil;
import com.dratemex.newdoctor.util.LogUtil;
import com.dratemex.newdoctor.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 计步器：用手机的计步传感器记录今天走的步数，目标8000步；离开页面或看排行前把今天的步数存到服务器（今日运动排行）
 */
public class PedometerActivity extends BaseActivity implements SensorEventListener {

    /**
     * These keys pair a day with its count, so a stored count is only reused on the same date.
     */
    private static final String STEP_DATE = "pedometer_date";
    private static final String STEP_COUNT = "pedometer_steps";
    private static final int TARGET_STEPS = 8000;

    private TitleBarView mTitleBarView;
    private CircleBar mCircleBar;
    private SensorManager mSensorManager;
    private Step mStep = new Step();
    private String mToday;
    //已存到服务器的步数
    private int mSavedSteps = -1;

    @Override
    protected int getContentView() {
        return R.layout.activity_pedometer;
    }

    @Override
    protected void initView() {
        mTitleBarView = (TitleBarView) findViewById(R.id.mTitleBarView);
        mCircleBar = (CircleBar) findViewById(R.id.mCircleBar);
        mTitleBarView.setTitleBar(true, true, false, "我的步数", 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null);
        mTitleBarView.setRightTV("排行", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveSteps(true);
            }
        });
    }

    @Override
    protected void initData() {
        //今天已记录的步数，换了一天从0开始
        mToday = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        if (mToday.equals(ConfigUtil.getInstance().get(STEP_DATE, ""))) {
            mStep.setStep((Integer) ConfigUtil.getInstance().get(STEP_COUNT, 0));
        }
        // The shared static list is emptied and given this Step, so it holds only the object this
        // page updates.
        StepList.arrayList.clear();
        StepList.arrayList.add(mStep);
        showSteps();
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The step detector reports one event per detected step with values[0] of 1.0, so each
        // event adds one; without the sensor only a toast appears and the restored count stays.
        Sensor sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
        if (sensor == null) {
            ToastUtil.showToast("手机不支持计步");
        } else {
            mSensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mSensorManager.unregisterListener(this);
        // This also runs when the ranking page opens; if the button's upload has already
        // succeeded, the counts match and no second request goes out.
        saveSteps(false);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        mStep.setStep(mStep.getStep() + (int) event.values[0]);
        ConfigUtil.getInstance().put(STEP_DATE, mToday);
        ConfigUtil.getInstance().put(STEP_COUNT, mStep.getStep());
        showSteps();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * 把今天的步数存到服务器，openRanking 为 true 时存完打开排行
     */
    private void saveSteps(final boolean openRanking) {
        final int steps = mStep.getStep();
        // An unchanged count sends nothing and, when asked, opens the ranking straight away.
        if (steps == mSavedSteps) {
            if (openRanking) {
                startActivity(new Intent(this, RankingActivity.class));
            }
            return;
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        // Only the doctor id, the step count and the current time are filled in; the other four
        // arguments are sent empty.
        ApiRetrofit.getInstance().getApiService().saveExercise(ConfigUtil.getInstance().getDoctorId(), "", "",
                String.valueOf(steps), "", "", now)
                .map(new HttpResultFunc<String>())
                .compose(RxUtil.<String>normalSchedulers())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        // Records the count captured when the request began, so steps added
                        // meanwhile make the next save send again.
                        mSavedSteps = steps;
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.error("保存步数失败：" + e.getMessage());
                        // A failed upload still opens the ranking when asked; mSavedSteps stays
                        // unchanged, so the next save retries.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        if (openRanking) {
                            startActivity(new Intent(PedometerActivity.this, RankingActivity.class));
                        }
                    }
                });
    }

    private void showSteps() {
        // The count is capped at the goal and scaled to degrees: 2000 steps give 2000 * 360 / 8000
        // = 90, and 10000 steps give 360.
        mCircleBar.setProgress(Math.min(mStep.getStep(), TARGET_STEPS) * 360f / TARGET_STEPS, 1);
        mCircleBar.startCustomAnimation();
    }
}
