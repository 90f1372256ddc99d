// Stands in for the glucose meter module's scan screen. No meter is searched: the reading is what a test's own
// call gives (measured); the screen hands it back as its callers read it (a GlycemicEvent on EventBus and
// BaseConstant.glyValue) and closes. "取消" closes it without a reading.
package com.measureGLY;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.entity.event.GlycemicEvent;

import org.greenrobot.eventbus.EventBus;

public class DeviceScanActivity extends Activity {
    private static String reading;
    private static DeviceScanActivity shown;

    /** The test's way in: the meter measures this blood sugar (mmol/L); the open scan screen hands it back. */
    public static void measured(String bloodSugar) {
        reading = bloodSugar;
        if (shown != null) {
            shown.handBack();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView state = new TextView(this);
        state.setText("正在搜索血糖仪...");
        Button cancel = new Button(this);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        root.addView(state);
        root.addView(cancel);
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        shown = this;
        if (reading != null) {
            handBack();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        shown = null;
    }

    private void handBack() {
        String value = reading;
        reading = null;
        BaseConstant.glyValue = value;
        EventBus.getDefault().post(new GlycemicEvent(value));
        finish();
    }
}
