// Replaces VerticalTabLayout (q.rorbin, not served here): a column of tabs from a TabAdapter with a bar beside
// the chosen one; a tap chooses a tab and tells the listeners (chosen anew, or chosen again).
package q.rorbin.verticaltablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.TabView;

public class VerticalTabLayout extends LinearLayout {
    private final List<OnTabSelectedListener> mListeners = new ArrayList<>();
    private int mSelected = -1;
    private final Paint mIndicator = new Paint();

    public interface OnTabSelectedListener {
        void onTabSelected(TabView tab, int position);

        void onTabReselected(TabView tab, int position);
    }

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setWillNotDraw(false);
    }

    public void setTabAdapter(TabAdapter adapter) {
        removeAllViews();
        mSelected = -1;
        // Tab height is fixed at 50dp here; the library takes it from layout attributes.
        int height = (int) (50 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TabView tab = new TabView(getContext());
            // The adapter's icon and badge are ignored; only title and background are used.
            tab.setTitle(adapter.getTitle(i));
            if (adapter.getBackground(i) != 0) tab.setBackgroundResource(adapter.getBackground(i));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setTabSelected(position);
                }
            });
            addView(tab, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        }
        if (adapter.getCount() > 0) setTabSelected(0);
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        mListeners.add(listener);
    }

    private void setTabSelected(int position) {
        TabView tab = (TabView) getChildAt(position);
        boolean again = position == mSelected;
        if (!again) {
            if (mSelected >= 0) ((TabView) getChildAt(mSelected)).setChecked(false);
            tab.setChecked(true);
            mSelected = position;
            invalidate();
        }
        for (OnTabSelectedListener l : new ArrayList<>(mListeners)) {
            if (again) l.onTabReselected(tab, position);
            else l.onTabSelected(tab, position);
        }
    }

    @Override
    protected void dispatchDraw(Canvas c) {
        super.dispatchDraw(c);
        TabView tab = mSelected >= 0 ? (TabView) getChildAt(mSelected) : null;
        if (tab == null) return;
        mIndicator.setColor(tab.getCurrentTextColor());
        float w = 3 * getResources().getDisplayMetrics().density;
        // Bar width, colour and side are fixed here; the library reads them from attributes.
        c.drawRect(getWidth() - w, tab.getTop(), getWidth(), tab.getBottom(), mIndicator);
    }
}
