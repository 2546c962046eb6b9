/*
 * Passes request-status callbacks on to up to three optional widgets: a status view, a
 * SmartRefreshLayout and a BaseQuickAdapter's load-more footer. Each widget left null is skipped,
 * so one class serves pages with any mix of them.
 */
package com.talvania.commonui.loading

import com.chad.library.adapter.base.BaseQuickAdapter
import com.talvania.basic.base.ILoadingView
import com.talvania.basic.net.callback.ILoading
import com.scwang.smartrefresh.layout.SmartRefreshLayout

open class SmartStatusViewLoading(
    private val srl: SmartRefreshLayout? = null,
    private val statusView: ILoadingView? = null,
    private val adapter: BaseQuickAdapter<*, *>? = null
) :
    ILoading {
    override fun showLoading() {
        statusView?.run {
            // The status view is left alone when currStatus is 2 or 4.
            if (currStatus != 2 && currStatus != 4)
                showLoading()
        }
    }

    override fun showSuccess() {
        statusView?.showDataView()
        srl?.also { finishRefreshSmart(it) }
    }

    override fun showPageSuccess(hasMore: Boolean) {
        if (hasMore)
            adapter?.loadMoreComplete()
        else
            adapter?.loadMoreEnd()
    }

    override fun showErr(code: Int, message: String) {
        statusView?.showErrorView(code, message)
        srl?.also { finishRefreshSmart(it) }
        adapter?.loadMoreFail()
    }

    private fun finishRefreshSmart(refreshLayout: SmartRefreshLayout?) {
        // The refresh is finished only while the layout is attached, so a callback that arrives
        // after the view has left the window does nothing.
        refreshLayout?.run { if (isAttachedToWindow) finishRefresh() }
    }
}
