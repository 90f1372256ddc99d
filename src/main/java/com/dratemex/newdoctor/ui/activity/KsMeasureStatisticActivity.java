/*
 * Shows up to ten recent health measurements of one kind for the stored person, as a chart tab and
 * a table tab, in a window sized to part of the screen. initView sizes the window, then selData
 * picks the creation-time column that matches the "flag" intent extra and queries the DAO.
 * refreshView then packs the flag and the resulting list into both fragments and binds them
 * through the inner adapter to the ViewPager and TabLayout. selData must run before refreshView,
 * because the Bundle takes mList as it is at that moment.
 */
package com.dratemex.newdoctor.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.db.HealthMeasureEntityDao;
import com.dratemex.newdoctor.entity.db.HealthMeasureEntity;
import com.dratemex.newdoctor.ui.base.BaseActivity;
import com.dratemex.newdoctor.ui.fragment.KsTrendChatFragment;
import com.dratemex.newdoctor.ui.fragment.KsTrendTableFragment;
import com.dratemex.newdoctor.util.ConfigUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.Property;

public class KsMeasureStatisticActivity extends BaseActivity {

    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.mCloseIv)
    ImageView mCloseIv;
    private ContentPagerAdapter contentAdapter;
    private List<String> tabIndicators;
    private List<Fragment> tabFragments;
    private List<HealthMeasureEntity> mList;
    /**
     * Holds the raw intent extra, which can be null; only the argument passed to selData is
     * swapped for an empty string.
     */
    private String flag = "";
    /*切换标题  图片*/
    private int[] image = {R.drawable.selector_trend_chat, R.drawable.selector_trend_table};

    @Override
    protected int getContentView() {
        return R.layout.activity_measure_statistic;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        Display d = this.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
        // Example: on a 1080x1920 display the window becomes 756 wide and 1536 high, with
        // fractions dropped by the int cast.
        p.height = (int) (d.getHeight() * 0.8); // 高度设置为屏幕的0.8
        p.width = (int) (d.getWidth() * 0.7); // 宽度设置为屏幕的0.7
        p.alpha = 1.0f; // 设置本身透明度
        p.dimAmount = 0.5f; // 设置黑暗度
        getWindow().setAttributes(p); // 设置生效
        this.setFinishOnTouchOutside(true); // 设置窗体外点击是否可以关闭　true 可以
        mList = new ArrayList<>();
        flag = getIntent().getStringExtra("flag");
        // Switching on a null String throws NullPointerException, hence the empty-string fallback.
        selData(flag == null ? "" : flag);
        refreshView();
        RxView.clicks(mCloseIv).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });
    }

    private void selData(String flag) {
        // Defaults to "" when no person id is stored, so the query then matches rows whose UserId
        // is "".
        String iD = (String) ConfigUtil.getInstance().get("KS_PERSONID", "");
        Property property = null;
        // An unmatched flag leaves property null, so no query runs and mList stays the empty list
        // from initView.
        switch (flag) {
            case "Ecg":
                property = HealthMeasureEntityDao.Properties.EcgCreatTime;
                break;
            case "Spo":
                property = HealthMeasureEntityDao.Properties.SpoCreatTime;
                break;
            case "Bp":
                property = HealthMeasureEntityDao.Properties.BpCreatTime;
                break;
            case "Temp":
                property = HealthMeasureEntityDao.Properties.TempCreatTime;
                break;
            case "Glu":
                property = HealthMeasureEntityDao.Properties.GluCreatTime;
                break;
            case "Hgb":
                property = HealthMeasureEntityDao.Properties.HgbCreatTime;
                break;
            case "Bf":
                property = HealthMeasureEntityDao.Properties.BfCreatTime;
                break;
        }
        // Keeps rows of this user whose time column for the chosen kind is not empty, sorts them
        // newest first by that column, and takes at most 10.
        if (property != null)
            mList = BaseApp.mApp.getDaoSession().getHealthMeasureEntityDao().queryBuilder().where(HealthMeasureEntityDao.Properties.UserId.eq(iD),
                    property.notEq("")).orderDesc(property).limit(10).list();
    }

    private void refreshView() {

        tabIndicators = new ArrayList<>();
        tabIndicators.add("趋势图");
        tabIndicators.add("趋势表");
        tabFragments = new ArrayList<>();
        KsTrendTableFragment trendTable = new KsTrendTableFragment();
        KsTrendChatFragment trendChat = new KsTrendChatFragment();
        Bundle b = new Bundle();
        b.putString("flag", flag);
        // The raw cast needs mList to be an ArrayList at run time; both fragments get this same
        // Bundle instance.
        b.putParcelableArrayList("list", (ArrayList) mList);
        trendTable.setArguments(b);
        trendChat.setArguments(b);
        // Chart is added before table so positions match tabIndicators and image.
        tabFragments.add(trendChat);
        tabFragments.add(trendTable);
        contentAdapter = new ContentPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(contentAdapter);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        //去掉标题下的横线
        mTabLayout.setSelectedTabIndicatorHeight(0);
        ViewCompat.setElevation(mTabLayout, 10);
        mTabLayout.setupWithViewPager(mViewPager);

        // setupWithViewPager creates the tabs from getPageTitle; each is then given a custom view
        // filled from the same index.
        for (int i = 0; i < tabIndicators.size(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(R.layout.item_tab_measure);
                TextView tabTv = tab.getCustomView().findViewById(R.id.tv_menu_item);
                ImageView tabImage = tab.getCustomView().findViewById(R.id.iv_menu_item);
                tabTv.setText(tabIndicators.get(i));
                tabImage.setImageDrawable(getResources().getDrawable(image[i]));
            }
        }
        /*默认选中第一个*/
        mTabLayout.getTabAt(0).getCustomView().setSelected(true);
    }

    /**
     * getItem returns the fragments already built in refreshView, while getCount reads
     * tabIndicators, so both lists must stay the same length.
     */
    class ContentPagerAdapter extends FragmentStatePagerAdapter {
        public ContentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return tabFragments.get(position);
        }

        @Override
        public int getCount() {
            return tabIndicators.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabIndicators.get(position);
        }
    }

}
