/*
 * Feeds a ViewPager from two parallel lists, page titles and fragments, matched by index. The
 * title list is copied, but the fragment list is kept as given, and addTab appends to both before
 * refreshing the pager.
 */
package com.dratemex.newdoctor.ui.adapter.konsung;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class KSPagerAdapter extends FragmentPagerAdapter {

    private List<String> mTitle;
    private List<Fragment> mFragmentList;

    public KSPagerAdapter(FragmentManager fm, List<String> list, List<Fragment> fragmentList) {
        super(fm);
        mTitle = new ArrayList<>(list);
        mFragmentList = fragmentList;
    }


    @Override
    public Fragment getItem(int i) {
        return mFragmentList.get(i);
    }

    @Override
    public int getCount() {
        // The page count comes only from the titles, so the fragment list must be at least as
        // long, or getItem throws for the extra indexes.
        return mTitle.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitle.get(position);
    }

    public void addTab(String title, Fragment fragment) {
        mTitle.add(title);
        mFragmentList.add(fragment);
        notifyDataSetChanged();
    }
}
