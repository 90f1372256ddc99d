/*
 * Extends ListView with a header whose height follows the finger. Pulling down at the top grows
 * the header, and releasing it past mHeaderHeight starts a refresh. Pulling up at the end, or
 * tapping the footer, starts a load-more. Both states are flags cleared only by stopRefresh and
 * stopLoadMore, which the owner calls when its work ends. The header height lives in its layout
 * params, and a Scroller animates it back.
 */
package com.dratemex.newdoctor.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Scroller;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载更多的列表
 * 列表头部占第0个位置，点击事件中的position需减1
 */
public class XListView extends ListView {

    //下拉刷新时头部的高度（dp）
    private static final int HEADER_HEIGHT_DP = 60;
    //上拉超过这个距离（dp）松手即加载更多
    private static final int PULL_LOAD_MORE_DP = 50;
    //下拉的阻尼
    private static final float OFFSET_RADIO = 1.8f;
    private static final int SCROLL_DURATION = 300;

    /**
     * -1 marks that no previous touch position is known.
     */
    private float mLastY = -1;
    /**
     * Pixels pulled upward while the last row is showing, summed over one gesture.
     */
    private float mPullUpDistance;
    private Scroller mScroller;
    private IXListViewListener mListViewListener;

    private LinearLayout mHeaderView;
    private TextView mHeaderHintTV;
    private TextView mHeaderTimeTV;
    private int mHeaderHeight;
    private TextView mFooterView;
    private int mPullLoadMoreDelta;

    private boolean mEnablePullRefresh = true;
    private boolean mPullRefreshing = false;
    private boolean mEnablePullLoad = true;
    private boolean mPullLoading = false;

    public XListView(Context context) {
        super(context);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        mHeaderHeight = (int) (HEADER_HEIGHT_DP * density);
        // At density 3, for example, the header threshold is 180 px and the pull-up threshold is
        // 150 px.
        mPullLoadMoreDelta = (int) (PULL_LOAD_MORE_DP * density);
        mScroller = new Scroller(context);

        mHeaderView = new LinearLayout(context);
        mHeaderView.setOrientation(LinearLayout.VERTICAL);
        mHeaderView.setGravity(Gravity.CENTER);
        mHeaderHintTV = new TextView(context);
        mHeaderHintTV.setText("下拉刷新");
        mHeaderHintTV.setTextColor(Color.GRAY);
        mHeaderTimeTV = new TextView(context);
        mHeaderTimeTV.setTextColor(Color.GRAY);
        mHeaderTimeTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mHeaderView.addView(mHeaderHintTV);
        mHeaderView.addView(mHeaderTimeTV);
        mHeaderView.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, 0));
        addHeaderView(mHeaderView, null, false);

        mFooterView = new TextView(context);
        mFooterView.setGravity(Gravity.CENTER);
        mFooterView.setTextColor(Color.GRAY);
        mFooterView.setText("查看更多");
        mFooterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        //内容隐藏时底部不占高度
        LinearLayout footer = new LinearLayout(context);
        footer.addView(mFooterView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight));
        addFooterView(footer, null, false);
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListViewListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
    }

    /**
     * 显示或隐藏“查看更多”
     */
    public void setFooterVisibility(int visibility) {
        // Also gates loading: startLoadMore does nothing unless the footer text view is VISIBLE.
        mFooterView.setVisibility(visibility);
    }

    /**
     * 头部显示的上次刷新时间
     */
    public void setRefreshTime(CharSequence time) {
        // Null or empty input clears the time line instead of showing the prefix alone.
        mHeaderTimeTV.setText(TextUtils.isEmpty(time) ? "" : "上次刷新：" + time);
    }

    /**
     * 刷新结束，收起头部
     */
    public void stopRefresh() {
        // Does nothing unless a refresh is running. resetHeaderHeight then animates the header
        // down to zero because the flag is already false.
        if (mPullRefreshing) {
            mPullRefreshing = false;
            mHeaderHintTV.setText("下拉刷新");
            resetHeaderHeight();
        }
    }

    /**
     * 加载更多结束，msg不为空时在底部显示
     */
    public void stopLoadMore(CharSequence msg) {
        mPullLoading = false;
        // A non-empty msg, such as a no-more-data note, replaces the footer text. Clearing
        // mPullLoading lets the next pull or tap load again.
        mFooterView.setText(TextUtils.isEmpty(msg) ? "查看更多" : msg);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // If no DOWN was seen, the first event starts from its own position, so the first move has
        // a delta of zero instead of a jump.
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                mPullUpDistance = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // Enters when the list is at its top and either the header is already open or the
                // finger moves down, so pushing up shrinks an open header first.
                if (mEnablePullRefresh && !mPullRefreshing && getFirstVisiblePosition() == 0
                        && (getHeaderVisibleHeight() > 0 || deltaY > 0)) {
                    if (getHeaderVisibleHeight() == 0 && mListViewListener != null) {
                        mListViewListener.beforeRefresh();
                    }
                    // Damped by OFFSET_RADIO: a 90 px finger move grows the header by 50 px.
                    // setHeaderVisibleHeight keeps the height from going below zero.
                    setHeaderVisibleHeight((int) (getHeaderVisibleHeight() + deltaY / OFFSET_RADIO));
                    mHeaderHintTV.setText(getHeaderVisibleHeight() > mHeaderHeight ? "松开刷新数据" : "下拉刷新");
                    // Keeps the list pinned to its top. Returning true withholds the move from
                    // ListView, so the rows do not scroll as well.
                    setSelection(0);
                    return true;
                }
                // getCount includes the header and footer, so this means the footer row is on
                // screen.
                if (deltaY < 0 && getLastVisiblePosition() == getCount() - 1) {
                    mPullUpDistance -= deltaY;
                }
                break;
            default:
                mLastY = -1;
                if (getFirstVisiblePosition() == 0 && getHeaderVisibleHeight() > 0) {
                    if (mEnablePullRefresh && !mPullRefreshing && getHeaderVisibleHeight() > mHeaderHeight) {
                        mPullRefreshing = true;
                        mHeaderHintTV.setText("正在刷新...");
                        if (mListViewListener != null) {
                            mListViewListener.onRefresh();
                        }
                    }
                    // Runs whether or not a refresh started: a short pull snaps back to zero,
                    // while a started refresh settles at mHeaderHeight.
                    resetHeaderHeight();
                } else if (mPullUpDistance > mPullLoadMoreDelta && getLastVisiblePosition() == getCount() - 1) {
                    startLoadMore();
                }
                mPullUpDistance = 0;
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        // Each frame sets the header height from the Scroller's current Y and asks for another
        // frame until the animation ends.
        if (mScroller.computeScrollOffset()) {
            setHeaderVisibleHeight(mScroller.getCurrY());
            postInvalidate();
        }
        super.computeScroll();
    }

    private void startLoadMore() {
        // Ignored while disabled, while a load is already running, or while the footer is hidden
        // or gone.
        if (!mEnablePullLoad || mPullLoading || mFooterView.getVisibility() != View.VISIBLE) {
            return;
        }
        mPullLoading = true;
        mFooterView.setText("正在加载...");
        if (mListViewListener != null) {
            mListViewListener.onLoadMore();
        }
    }

    /**
     * 松手后头部回到刷新中的高度或完全收起
     */
    private void resetHeaderHeight() {
        int height = getHeaderVisibleHeight();
        // Refreshing and taller than mHeaderHeight: settle there. Refreshing and shorter: stay
        // put. Not refreshing: close. For example, with mHeaderHeight at 120, a refreshing header
        // at 200 animates to 120, and after stopRefresh it animates from 120 to 0.
        int finalHeight = mPullRefreshing && height > mHeaderHeight ? mHeaderHeight : (mPullRefreshing ? height : 0);
        // The Scroller's Y is used as a height, not as a scroll offset; computeScroll reads it
        // back.
        mScroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
        invalidate();
    }

    private int getHeaderVisibleHeight() {
        return mHeaderView.getLayoutParams().height;
    }

    private void setHeaderVisibleHeight(int height) {
        AbsListView.LayoutParams params = (AbsListView.LayoutParams) mHeaderView.getLayoutParams();
        // Upward moves can ask for negative heights; these clamp to zero.
        params.height = Math.max(height, 0);
        mHeaderView.setLayoutParams(params);
    }

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();

        /**
         * 开始下拉时回调，可在此更新上次刷新时间
         */
        void beforeRefresh();
    }
}
