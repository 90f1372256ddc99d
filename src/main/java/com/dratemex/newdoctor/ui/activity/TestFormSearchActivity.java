/*
 * Sets up a screen titled for choosing a test item, with a title bar and no data loading.
 */
package com.dratemex.newdoctor.ui.activity;

import butterknife.BindView;

import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.ui.base.BaseActivity;
import com.dratemex.newdoctor.ui.widget.TitleBarView;

/**
 * 检验检索
 *
 */
public class TestFormSearchActivity extends BaseActivity {


    @BindView(R.id.mTitleBarView)
    TitleBarView mTitleBarView;

    @Override
    protected void initView() {
        mTitleBarView.setTitleBar(true, true, false, "选择检验项目", 0, null, null);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_test_from_search;
    }

    /**
     * Nothing is fetched, so the screen shows only its layout and title bar.
     */
    @Override
    protected void initData() {

    }



}
