// Stands in for SmartRefreshLayout's com.scwang.smartrefresh.layout.api.RefreshLayout: the layout handed to the
// listeners, which they tell when a refresh has finished.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    void finishRefresh();
}
