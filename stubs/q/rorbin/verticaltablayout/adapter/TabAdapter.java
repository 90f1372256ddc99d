// Replaces VerticalTabLayout's TabAdapter (not served here): how many tabs a VerticalTabLayout has and what each shows.
package q.rorbin.verticaltablayout.adapter;

import q.rorbin.verticaltablayout.widget.ITabView;

public interface TabAdapter {
    int getCount();

    ITabView.TabTitle getTitle(int position);

    /** a drawable or colour resource for the tab's background, 0 for none */
    int getBackground(int position);

    ITabView.TabIcon getIcon(int position);

    ITabView.TabBadge getBadge(int position);
}
