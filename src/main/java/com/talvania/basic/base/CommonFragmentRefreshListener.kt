/*
 * A single callback receiving the RefreshLayout being refreshed; BaseRefreshFragment subclasses
 * implement it.
 */
package com.talvania.basic.base

import com.scwang.smartrefresh.layout.api.RefreshLayout

interface CommonFragmentRefreshListener {
    fun onRefresh(refreshLayout: RefreshLayout)
}
