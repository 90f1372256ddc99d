package com.dratemex.newdoctor.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.ui.base.BaseActivity;
import com.dratemex.newdoctor.ui.fragment.HomeFragment;
import com.dratemex.newdoctor.ui.fragment.MeFragment;
import com.dratemex.newdoctor.ui.fragment.PatientFragment;
import com.dratemex.newdoctor.ui.widget.NoScrollViewPager;
import com.dratemex.newdoctor.util.CommonUtil;

import io.rong.imkit.RongIM;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 主页：首页、居民、我的三个标签页
 */
public class MainActivity extends BaseActivity implements LocationListener {

    private NoScrollViewPager mViewPager;
    private RadioGroup mTabRG;
    private List<Fragment> mFragments = new ArrayList<>();
    private Geocoder mGeocoder;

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
        //医生的位置：先取最近一次定位，之后的定位再更新
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mGeocoder = new Geocoder(this);
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null) {
                    onLocationChanged(location);
                }
                locationManager.requestLocationUpdates(provider, 60 * 1000, 0, this);
            }
        }
    }

    /**
     * 位置：经度,纬度，城市由 Geocoder 得出
     */
    @Override
    public void onLocationChanged(final Location location) {
        BaseConstant.longitude_latitude = location.getLongitude() + "," + location.getLatitude();
        // Geocoder 要联网查询，不在界面线程里等
        new Thread() {
            @Override
            public void run() {
                try {
                    List<Address> addresses = mGeocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    if (addresses != null && !addresses.isEmpty()) {
                        BaseConstant.city_location = addresses.get(0).getLocality();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(this);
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
