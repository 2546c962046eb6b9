// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which the registry does not serve.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/** The view shown below the content while more is loaded. */
public interface RefreshFooter {
    View getView();
}
