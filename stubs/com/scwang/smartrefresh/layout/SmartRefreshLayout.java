// Stands in for com.scwang.smartrefresh.layout.SmartRefreshLayout: lays out one content view; pulling it down
// past its top starts a refresh, pulling it up past its bottom starts a load more, each reported to the
// OnRefreshLoadMoreListener and held until finishRefresh / finishLoadMore.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int NONE = 0, REFRESH = 1, LOAD_MORE = 2;

    private final int touchSlop;
    private final float triggerHeight;
    private final Paint hintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnRefreshLoadMoreListener listener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private int dragging = NONE;
    private int working = NONE;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = getResources().getDisplayMetrics().density;
        triggerHeight = 60 * density;
        hintPaint.setColor(Color.GRAY);
        hintPaint.setTextSize(14 * density);
        hintPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
    }

    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    @Override
    public void finishRefresh() {
        finish(REFRESH);
    }

    public void finishLoadMore() {
        finish(LOAD_MORE);
    }

    public void finishLoadMore(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                finishLoadMore();
            }
        }, delayed);
    }

    private void finish(int what) {
        if (working == what) {
            working = NONE;
            moveContentTo(0);
        }
    }

    private View content() {
        // Only the first child is measured, laid out and dragged, and the rest are ignored.
        // SmartRefreshLayout takes up to three children and finds its header, content and footer
        // among them.
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = content();
        int width = 0, height = 0;
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            width = content.getMeasuredWidth() + getPaddingLeft() + getPaddingRight();
            height = content.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = content();
        if (content != null) {
            content.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + content.getMeasuredWidth(), getPaddingTop() + content.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return track(ev) || ev.getActionMasked() == MotionEvent.ACTION_DOWN;
    }

    /** Follows one gesture; true while it is a pull past the content's edge. */
    private boolean track(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = NONE;
            return false;
        }
        View content = content();
        if (content == null || working != NONE) {
            return false;
        }
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (dragging == NONE && Math.abs(dy) > touchSlop) {
                    if (dy > 0 && enableRefresh && !content.canScrollVertically(-1)) {
                        dragging = REFRESH;
                    } else if (dy < 0 && enableLoadMore && !content.canScrollVertically(1)) {
                        dragging = LOAD_MORE;
                    }
                }
                if (dragging == REFRESH) {
                    content.setTranslationY(Math.max(0, dy / 2));
                } else if (dragging == LOAD_MORE) {
                    content.setTranslationY(Math.min(0, dy / 2));
                }
                invalidate();
                return dragging != NONE;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int released = dragging;
                dragging = NONE;
                if (released == NONE) {
                    return false;
                }
                if (ev.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(content.getTranslationY()) >= triggerHeight) {
                    working = released;
                    moveContentTo(released == REFRESH ? triggerHeight : -triggerHeight);
                    if (listener != null) {
                        if (released == REFRESH) {
                            listener.onRefresh(this);
                        } else {
                            listener.onLoadMore(this);
                        }
                    }
                } else {
                    moveContentTo(0);
                }
                return true;
            default:
                return dragging != NONE;
        }
    }

    private void moveContentTo(float y) {
        View content = content();
        if (content != null) {
            content.animate().translationY(y).setDuration(200).setUpdateListener(
                    animation -> invalidate()).start();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View content = content();
        float offset = content == null ? 0 : content.getTranslationY();
        if (offset == 0) {
            return;
        }
        String hint;
        if (offset > 0) {
            // The hints are text drawn on this layout's own canvas, so there is no header or
            // footer view. SmartRefreshLayout shows its pull states in separate header and footer
            // views.
            hint = working == REFRESH ? "正在刷新..." : offset >= triggerHeight ? "释放立即刷新" : "下拉刷新";
        } else {
            hint = working == LOAD_MORE ? "正在加载..." : -offset >= triggerHeight ? "释放立即加载" : "上拉加载更多";
        }
        float y = offset > 0 ? getPaddingTop() + offset / 2 : getHeight() - getPaddingBottom() + offset / 2;
        canvas.drawText(hint, getWidth() / 2f, y - (hintPaint.ascent() + hintPaint.descent()) / 2, hintPaint);
    }
}
