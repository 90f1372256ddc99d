/*
 * Pull-to-refresh list whose header is a TextView added as the first row with zero height. While
 * the first row is visible, a downward drag grows the header by one third of the finger distance.
 * Once the header reaches its full height, the state switches from pull to release. Lifting the
 * finger then calls onRefresh and keeps the header open until onRefreshComplete collapses it.
 */
package com.dratemex.newdoctor.preferences;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 下拉刷新的列表：在顶部下拉到一定距离后松开，回调 onRefresh，刷新完调用 onRefreshComplete
 */
public class MyListView extends ListView {
    private static final int STATE_DONE = 0;//正常
    private static final int STATE_PULL = 1;//下拉刷新
    private static final int STATE_RELEASE = 2;//松开刷新
    private static final int STATE_REFRESHING = 3;//正在刷新
    private static final float RATIO = 3;//手指移动距离和头部露出距离的比例

    private final TextView mHeaderView;
    private final int mHeaderHeight;
    private int mState = STATE_DONE;
    /**
     * -1 means no drag is being tracked. A non-negative value is the Y position where tracking
     * began with the list at its top.
     */
    private float mStartY = -1;
    private OnRefreshListener mRefreshListener;

    public interface OnRefreshListener {
        void onRefresh();
    }

    public MyListView(Context context) {
        this(context, null);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 50dp converted to pixels. The shown height must reach this value before a refresh is
        // allowed.
        mHeaderHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        mHeaderView = new TextView(context);
        mHeaderView.setGravity(Gravity.CENTER);
        // Starts with height 0, so the header stays hidden until a drag stretches it.
        mHeaderView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));
        // Added as a non-selectable row with no data object.
        addHeaderView(mHeaderView, null, false);
        updateHeader();
    }

    public void setonRefreshListener(OnRefreshListener listener) {
        this.mRefreshListener = listener;
    }

    /**
     * 数据刷新完，收起头部
     */
    public void onRefreshComplete() {
        mState = STATE_DONE;
        updateHeader();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Tracking starts only if the top row is visible. Otherwise a later MOVE can still
                // begin tracking once the list has scrolled back to the top.
                mStartY = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
                break;
            case MotionEvent.ACTION_MOVE:
                // No pull handling while a refresh is running or when no listener is set.
                if (mState == STATE_REFRESHING || mRefreshListener == null) {
                    break;
                }
                if (mStartY < 0 && getFirstVisiblePosition() == 0) {
                    mStartY = ev.getY();
                }
                if (mStartY >= 0) {
                    // Example: a start at 100px and a finger at 250px give (250-100)/3 = 50px
                    // shown. With a 150px header that is STATE_PULL, and a finger at 550px or
                    // lower reaches STATE_RELEASE.
                    int shown = (int) ((ev.getY() - mStartY) / RATIO);
                    if (shown > 0) {
                        mState = shown >= mHeaderHeight ? STATE_RELEASE : STATE_PULL;
                        setHeaderHeight(shown);
                        mHeaderView.setText(mState == STATE_RELEASE ? "松开刷新" : "下拉刷新");
                        // Keeps the header row in view while it grows.
                        setSelection(0);
                        // Consuming the event stops the list from scrolling during the pull.
                        return true;
                    } else if (mState != STATE_DONE) {
                        mState = STATE_DONE;
                        updateHeader();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            // A cancelled gesture ends tracking the same way a lift does.
            case MotionEvent.ACTION_CANCEL:
                mStartY = -1;
                // Only a pull past the threshold starts a refresh. The header then stays at full
                // height with the refreshing text until onRefreshComplete.
                if (mState == STATE_RELEASE) {
                    mState = STATE_REFRESHING;
                    updateHeader();
                    mRefreshListener.onRefresh();
                } else if (mState == STATE_PULL) {
                    mState = STATE_DONE;
                    updateHeader();
                }
                break;
            default:
                break;
        }
        // Events not consumed by the pull fall through to normal ListView handling.
        return super.onTouchEvent(ev);
    }

    private void updateHeader() {
        if (mState == STATE_REFRESHING) {
            setHeaderHeight(mHeaderHeight);
            mHeaderView.setText("正在刷新...");
        } else {
            setHeaderHeight(0);
            mHeaderView.setText("下拉刷新");
        }
    }

    /**
     * Reuses the header's own layout params, which the constructor set as
     * AbsListView.LayoutParams. Setting them again makes the header lay out at the new height.
     */
    private void setHeaderHeight(int height) {
        AbsListView.LayoutParams params = (AbsListView.LayoutParams) mHeaderView.getLayoutParams();
        params.height = height;
        mHeaderView.setLayoutParams(params);
    }
}
