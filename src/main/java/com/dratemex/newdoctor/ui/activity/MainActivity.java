package com.dratemex.newdoctor.ui.activity;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.ui.base.BaseActivity;
import com.dratemex.newdoctor.ui.fragment.HomeFragment;
import com.dratemex.newdoctor.ui.fragment.MeFragment;
import com.dratemex.newdoctor.ui.fragment.PatientFragment;
import com.dratemex.newdoctor.ui.widget.NoScrollViewPager;
import com.dratemex.newdoctor.util.CommonUtil;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页：首页、居民、我的三个标签页
 */
public class MainActivity extends BaseActivity {

    private NoScrollViewPager mViewPager;
    private RadioGroup mTabRG;
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        mViewPager = (NoScrollViewPager) findViewById(R.id.mViewPager);
        mTabRG = (RadioGroup) findViewById(R.id.mTabRG);

        mFragments.add(new HomeFragment());
        mFragments.add(new PatientFragment());
        mFragments.add(new MeFragment());
        //三个页面都保留，融云会话列表加在首页和居民页的布局里
        mViewPager.setOffscreenPageLimit(mFragments.size() - 1);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        });

        mTabRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.mHomeRB) {
                    mViewPager.setCurrentItem(0, false);
                } else if (checkedId == R.id.mPatientRB) {
                    mViewPager.setCurrentItem(1, false);
                } else if (checkedId == R.id.mMeRB) {
                    mViewPager.setCurrentItem(2, false);
                }
                for (int i = 0; i < group.getChildCount(); i++) {
                    RadioButton tab = (RadioButton) group.getChildAt(i);
                    tab.setTextColor(tab.getId() == checkedId ? Color.parseColor("#2F7DE1") : Color.parseColor("#666666"));
                }
            }
        });
        mTabRG.check(R.id.mHomeRB);
    }

    @Override
    protected void initData() {
        BaseApp.mApp.connectRongIM();
    }

    /**
     * 退出登录：清除医生信息，断开融云，打开登录页
     */
    public static void logout() {
        CommonUtil.clearLoginInfo();
        RongIM.getInstance().logout();
        CommonUtil.logout();
    }
}
