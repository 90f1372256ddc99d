// Replaces FlycoTabLayout's SlidingTabLayout (not served here): a row of title tabs over a ViewPager with a bar
// under the current page's tab that follows the pager's scrolling; a tap on a tab turns the pager to its page.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Extends LinearLayout here, unlike FlycoTabLayout's SlidingTabLayout, which is a
 * HorizontalScrollView, so tabs here always share the width and never scroll.
 */
public class SlidingTabLayout extends LinearLayout {
    private static final int SELECTED = 0xFF3D7CFE, NORMAL = 0xFF666666;
    private ViewPager mViewPager;
    private int mPosition;
    private float mOffset;
    private final Paint mIndicator = new Paint();

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        mIndicator.setColor(SELECTED);
    }

    /**
     * FlycoTabLayout throws IllegalStateException for a missing pager or adapter, empty titles, or
     * a title count that differs from the page count; this stub checks none of these.
     */
    public void setViewPager(ViewPager vp, String[] titles) {
        mViewPager = vp;
        removeAllViews();
        float dp = getResources().getDisplayMetrics().density;
        for (int i = 0; i < titles.length; i++) {
            final int page = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding((int) (10 * dp), (int) (10 * dp), (int) (10 * dp), (int) (10 * dp));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(page);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mPosition = position;
                mOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(vp.getCurrentItem());
    }

    private void select(int position) {
        mPosition = position;
        mOffset = 0;
        for (int i = 0; i < getChildCount(); i++) getTitleView(i).setTextColor(i == position ? SELECTED : NORMAL);
        invalidate();
    }

    public TextView getTitleView(int tab) {
        return (TextView) getChildAt(tab);
    }

    @Override
    protected void dispatchDraw(Canvas c) {
        super.dispatchDraw(c);
        View tab = getChildAt(mPosition);
        if (tab == null) return;
        float left = tab.getLeft(), right = tab.getRight();
        View next = getChildAt(mPosition + 1);
        if (next != null && mOffset > 0) {
            left += (next.getLeft() - left) * mOffset;
            right += (next.getRight() - right) * mOffset;
        }
        float h = 2 * getResources().getDisplayMetrics().density;
        c.drawRect(left, getHeight() - h, right, getHeight(), mIndicator);
    }
}
