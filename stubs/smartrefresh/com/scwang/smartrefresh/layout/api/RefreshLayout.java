// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which the registry does not serve.
package com.scwang.smartrefresh.layout.api;

/** The pull-to-refresh container as its listeners see it. */
public interface RefreshLayout {
    RefreshLayout finishRefresh();
}
