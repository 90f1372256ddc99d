/*
 * Vibrates the device for 50 ms on each step reported through StepListener, using the vibrator
 * service looked up once in the constructor.
 */
package com.dratemex.newdoctor.preferences;

import android.content.Context;
import android.os.Vibrator;

public class StepBuzzer implements StepListener {

    private Context mContext;
    private Vibrator mVibrator;

    public StepBuzzer(Context context) {
        mContext = context;
        mVibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public void onStep() {
        buzz();
    }

    public void passValue() {

    }

    private void buzz() {
        mVibrator.vibrate(50);
    }

}
