/*
 * Supplies a vertical tab layout with one text-only tab per string in the given list, in list
 * order, on a white background and with no icon or badge.
 */
package com.dratemex.newdoctor.ui.adapter.konsung;

import android.content.Context;

import com.dratemex.newdoctor.R;

import java.util.List;

import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.ITabView;

public class KSTabAdapter implements TabAdapter{

    private Context mContext;
    private List<String> mTabList;

    public KSTabAdapter(Context context, List<String> tabList) {
        this.mContext = context;
        this.mTabList = tabList;
    }

    @Override
    public int getCount() {
        return mTabList.size();
    }

    @Override
    public ITabView.TabTitle getTitle(int position) {
        // The first color, a blue, is for the selected tab and the grey for unselected ones. Both
        // are fully opaque ARGB values.
        return new ITabView.TabTitle.Builder()
                .setContent(mTabList.get(position))
                .setTextColor(0xFF3D7CFE, 0xFF999999)
                .build();
    }

    /**
     * Returns a color resource id, the same white for every position.
     */
    @Override
    public int getBackground(int position) {
        return R.color.white;
    }

    /**
     * Both the icon and the badge are null for every tab, so only the title text is drawn.
     */
    @Override
    public ITabView.TabIcon getIcon(int position) {
        return null;
    }

    @Override
    public ITabView.TabBadge getBadge(int position) {
        return null;
    }

}
