/*
 * Adapts paged-request callbacks to BaseQuickAdapter's load-more footer; start and plain success
 * do nothing, leaving progress to the adapter.
 */
package com.talvania.commonui.loading

import com.chad.library.adapter.base.BaseQuickAdapter
import com.talvania.basic.net.callback.ILoading

/**
 * 让adapter自己去处理loadmore
 */
open class AdapterLoading(private val adapter: BaseQuickAdapter<*, *>) : ILoading {

    override fun showLoading()
    {

    }

    override fun showSuccess()
    {

    }

    override fun showErr(code: Int, message: String)
    {
        adapter.loadMoreFail()
    }

    override fun showPageSuccess(hasMore: Boolean)
    {
        // More pages: the footer resets for the next load; none left: it shows the end state.
        if (hasMore)
        {
            adapter.loadMoreComplete()
        }
        else
        {
            adapter.loadMoreEnd()
        }
    }
}
