package com.dratemex.newdoctor.ui.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dratemex.newdoctor.util.net.Utils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 页面基类：设置布局、绑定控件，再依次初始化控件和数据
 */
public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        mUnbinder = ButterKnife.bind(this);
        Utils.addActivity(this);
        initView();
        initData();
    }

    /**
     * @return 页面布局
     */
    protected abstract int getContentView();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Utils.removeActivity(this);
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }
}
