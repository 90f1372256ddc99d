package com.dratemex.newdoctor.preferences;

/**
 * 计步：每走一步回调 onStep
 */
public interface StepListener {
    void onStep();

    void passValue();
}
