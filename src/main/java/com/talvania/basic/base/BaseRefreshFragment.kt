/*
 * Adds a nullable SmartRefreshLayout and a no-op refresh callback; subclasses implement onRefresh.
 */
package com.talvania.basic.base

import com.scwang.smartrefresh.layout.SmartRefreshLayout

abstract class BaseRefreshFragment : BaseFragment(), CommonFragmentRefreshListener {
    var refreshInvoke: () -> Unit = {}
    var mSmartRl: SmartRefreshLayout? = null
}
