// Replaces VerticalTabLayout's ITabView (not served here): what a tab shows. TabTitle is its text and its colours
// when chosen and not; no caller gives an icon or a badge, so TabIcon and TabBadge carry nothing.
package q.rorbin.verticaltablayout.widget;

public interface ITabView {

    class TabTitle {
        final String mContent;
        final int mColorSelected, mColorNormal;

        private TabTitle(Builder b) {
            mContent = b.mContent;
            mColorSelected = b.mColorSelected;
            mColorNormal = b.mColorNormal;
        }

        public static class Builder {
            private String mContent = "";
            private int mColorSelected = 0xFF3D7CFE, mColorNormal = 0xFF999999;

            public Builder setContent(String content) {
                mContent = content;
                return this;
            }

            public Builder setTextColor(int colorSelected, int colorNormal) {
                mColorSelected = colorSelected;
                mColorNormal = colorNormal;
                return this;
            }

            public TabTitle build() {
                return new TabTitle(this);
            }
        }
    }

    class TabIcon {
    }

    class TabBadge {
    }
}
