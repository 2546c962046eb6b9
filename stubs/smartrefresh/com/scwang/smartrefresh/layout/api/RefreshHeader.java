// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which the registry does not serve.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/** The view shown above the content while it is pulled and refreshing. */
public interface RefreshHeader {
    View getView();

    /** Told when the refresh starts (true) and when it is finished (false). */
    default void onRefreshing(boolean refreshing) {
    }
}
