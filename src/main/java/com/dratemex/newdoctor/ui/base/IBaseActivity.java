/*
 * Activity base that sets no layout itself and only calls Utils.addActivity after creation and
 * Utils.removeActivity after destruction, bracketing each instance's lifetime.
 */
package com.dratemex.newdoctor.ui.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.dratemex.newdoctor.util.net.Utils;

/**
 * 自行设置布局的页面的基类
 */
public class IBaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Utils.removeActivity(this);
    }
}
