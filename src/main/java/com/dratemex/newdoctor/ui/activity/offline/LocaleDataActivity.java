/*
 * Shows the current doctor's locally stored offline records in four tabbed pages and labels each
 * tab with its record count. initView builds the four fragments into mFragmentList in tab order,
 * and the inner pager adapter serves them by position. initData counts the records first and then
 * registers with EventBus. Each UpdateDataEvent makes every fragment reload and the counts be
 * queried again through greenDAO. The counts are filtered by upload status and by the current
 * doctor id or a null doctor id.
 */
package com.dratemex.newdoctor.ui.activity.offline;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.db.OfflineEntityDao;
import com.dratemex.newdoctor.entity.event.UpdateDataEvent;
import com.dratemex.newdoctor.ui.base.BaseActivity;
import com.dratemex.newdoctor.ui.fragment.offlinedata.AllDataFragment;
import com.dratemex.newdoctor.ui.fragment.offlinedata.UnUploadDataFragment;
import com.dratemex.newdoctor.ui.fragment.offlinedata.UploadFailFragment;
import com.dratemex.newdoctor.ui.fragment.offlinedata.UploadSuccessFragment;
import com.dratemex.newdoctor.ui.widget.TitleBarView;
import com.dratemex.newdoctor.util.ConfigUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LocaleDataActivity extends BaseActivity {
    @BindView(R.id.mTitleBarView)
    TitleBarView mTitleBarView;
    @BindView(R.id.mTabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    /**
     * Tab labels; the array's length sets the adapter's page count and the offscreen limit, and
     * its index order must match mFragmentList and the tab indices written in updateNumber.
     */
    private String[] title = {"全部", "未上传", "已上传", "上传失败"};

    private AllDataFragment allDataFragment;
    private UnUploadDataFragment unUploadDataFragment;
    private UploadSuccessFragment uploadSuccessFragment;
    private UploadFailFragment uploadFailFragment;

    /**
     * The adapter serves pages from this list by position, so the order of the add calls below is
     * the tab order.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();


    @Override
    protected int getContentView() {
        return R.layout.activity_localdata;
    }

    @Override
    protected void initView() {
        mTitleBarView.setTitleBar(true, true, false, "本地数据", 0, v -> {
            finish();
        }, null);

        allDataFragment = new AllDataFragment();
        unUploadDataFragment = new UnUploadDataFragment();
        uploadSuccessFragment = new UploadSuccessFragment();
        uploadFailFragment = new UploadFailFragment();
        mFragmentList.add(allDataFragment);
        mFragmentList.add(unUploadDataFragment);
        mFragmentList.add(uploadSuccessFragment);
        mFragmentList.add(uploadFailFragment);
        HomeTabViewPagerAdapter adapter = new HomeTabViewPagerAdapter(getSupportFragmentManager());

        mViewPager.setAdapter(adapter);
        // With four titles the limit is 3, so every page stays attached once it has been created.
        mViewPager.setOffscreenPageLimit(title.length - 1);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Creates the tab title views that updateNumber later reads by index through getTitleView,
        // so it must run before initData.
        mTabLayout.setViewPager(mViewPager, title);
    }

    @Override
    protected void initData() {
        updateNumber(true);
        // The subscriber is sticky, so registering at once delivers the last posted
        // UpdateDataEvent and can trigger a reload right after the first count.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops events from reaching the activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true)
    public void onMessageEvent(UpdateDataEvent event) {
        updateNumber(false);
    }


    /**
     * isFirst is true only for the first call from initData, which skips reloading the fragments;
     * event calls pass false, so all four fragments reload before the counts are refreshed.
     */
    public void updateNumber(boolean isFirst) {
        if (!isFirst) {
            allDataFragment.loadData();
            unUploadDataFragment.loadData();
            uploadFailFragment.loadData();
            uploadSuccessFragment.loadData();
        }
        // Clears the greenDAO session's identity scope so that entities loaded later are read
        // again from the database.
        BaseApp.mApp.getDaoSession().clear();
        String doctorId = ConfigUtil.getInstance().getDoctorId();
        // Counts the rows whose DoctorId equals the current id or is null, with no status filter.
        long allCount = BaseApp.mApp.getDaoSession().getOfflineEntityDao().queryBuilder()
                .whereOr(OfflineEntityDao.Properties.DoctorId.eq(doctorId),
                        OfflineEntityDao.Properties.DoctorId.isNull())
                .count();
        // The where and whereOr conditions combine with AND, giving Status = 0 AND (DoctorId = id
        // OR DoctorId IS NULL); the next two queries do the same for Status 1 and 2.
        long unUploadCount = BaseApp.mApp.getDaoSession().getOfflineEntityDao().queryBuilder().where(OfflineEntityDao.Properties.Status.eq(0))
                .whereOr(OfflineEntityDao.Properties.DoctorId.eq(doctorId),
                        OfflineEntityDao.Properties.DoctorId.isNull())
                .count();
        long uploadSuccessCount = BaseApp.mApp.getDaoSession().getOfflineEntityDao().queryBuilder().where(OfflineEntityDao.Properties.Status.eq(1))
                .whereOr(OfflineEntityDao.Properties.DoctorId.eq(doctorId),
                        OfflineEntityDao.Properties.DoctorId.isNull())
                .count();
        long uploadFailCount = BaseApp.mApp.getDaoSession().getOfflineEntityDao().queryBuilder().where(OfflineEntityDao.Properties.Status.eq(2))
                .whereOr(OfflineEntityDao.Properties.DoctorId.eq(doctorId),
                        OfflineEntityDao.Properties.DoctorId.isNull())
                .count();

        // A count of 5 sets tab 0 to title[0] + "(5)"; a count of 0 sets the bare label. The
        // status 1 count goes to tab 2 and the status 2 count to tab 3.
        if (allCount != 0) {
            mTabLayout.getTitleView(0).setText(title[0] + "(" + allCount + ")");
        } else {
            mTabLayout.getTitleView(0).setText(title[0]);
        }
        if (unUploadCount != 0) {
            mTabLayout.getTitleView(1).setText(title[1] + "(" + unUploadCount + ")");
        } else {
            mTabLayout.getTitleView(1).setText(title[1]);
        }
        if (uploadSuccessCount != 0) {
            mTabLayout.getTitleView(2).setText(title[2] + "(" + uploadSuccessCount + ")");
        } else {
            mTabLayout.getTitleView(2).setText(title[2]);
        }
        if (uploadFailCount != 0) {
            mTabLayout.getTitleView(3).setText(title[3] + "(" + uploadFailCount + ")");
        } else {
            mTabLayout.getTitleView(3).setText(title[3]);
        }


    }


    /**
     * getCount comes from title.length and getItem comes from mFragmentList, so both must hold
     * four entries or getItem fails on a missing index.
     */
    class HomeTabViewPagerAdapter extends FragmentPagerAdapter {
        public HomeTabViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return title.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {

            return title[position];
        }

    }
}
