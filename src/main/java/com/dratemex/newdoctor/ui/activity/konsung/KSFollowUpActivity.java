/*
 * Sets up the follow-up screen: a title bar whose back action finishes the activity, a vertical
 * tab list of four titles and a paged view beside it. initData builds the title list and hands it
 * to both the pager adapter and the tab adapter. A tab listener then links the two by moving the
 * pager to the chosen position.
 */
package com.dratemex.newdoctor.ui.activity.konsung;

import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;

import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.ui.adapter.konsung.KSPagerAdapter;
import com.dratemex.newdoctor.ui.adapter.konsung.KSTabAdapter;
import com.dratemex.newdoctor.ui.base.BaseActivity;
import com.dratemex.newdoctor.ui.widget.KSTitleBarView;
import com.dratemex.newdoctor.ui.widget.NoScrollViewPager;

import java.util.ArrayList;

import q.rorbin.verticaltablayout.VerticalTabLayout;
import q.rorbin.verticaltablayout.widget.TabView;

public class KSFollowUpActivity extends BaseActivity {

    @BindView(R.id.mTitleBarView)
    KSTitleBarView mTitleBarView;
    @BindView(R.id.mTabLayout)
    VerticalTabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    NoScrollViewPager mViewPager;

    private ArrayList<String> mTitlesList;
    private ArrayList<Fragment> mFragmentsList;

    @Override
    protected void initView() {
        mTitleBarView.setTitleBar("一键随访", v -> finish());
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_ks_followup;
    }

    @Override
    protected void initData() {
        mTitlesList = new ArrayList<>();
        mTitlesList.add("健康体检");
        mTitlesList.add("高血压随访");
        mTitlesList.add("老年人体质辨识");
        mTitlesList.add("老年人自理能力");

        mFragmentsList = new ArrayList<>();

        KSPagerAdapter mPagerAdapter = new KSPagerAdapter(getSupportFragmentManager(), mTitlesList, mFragmentsList);
        // With four titles this is 3, so every page other than the current one is kept rather than
        // rebuilt when the tab changes.
        mViewPager.setOffscreenPageLimit(mTitlesList.size() - 1);
        mViewPager.setAdapter(mPagerAdapter);

        KSTabAdapter tabAdapter = new KSTabAdapter(KSFollowUpActivity.this, mTitlesList);
        mTabLayout.setTabAdapter(tabAdapter);
        mTabLayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabView tab, int position) {
                // Passing false jumps straight to the page with no scroll animation; the tab index
                // is used directly as the page index.
                mViewPager.setCurrentItem(position, false);
            }

            @Override
            public void onTabReselected(TabView tab, int position) {

            }
        });
    }
}
