// Replaces VerticalTabLayout's TabView (not served here): one tab of a VerticalTabLayout, its title in the
// chosen or the normal colour.
package q.rorbin.verticaltablayout.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

public class TabView extends TextView implements ITabView {
    private TabTitle mTitle = new TabTitle.Builder().build();

    public TabView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
    }

    public void setTitle(TabTitle title) {
        mTitle = title;
        setText(title.mContent);
        setChecked(false);
    }

    public void setChecked(boolean checked) {
        setSelected(checked);
        setTextColor(checked ? mTitle.mColorSelected : mTitle.mColorNormal);
    }
}
