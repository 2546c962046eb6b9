/*
 * Fans each loading callback out to every wrapped ILoading, in the order given, so one request can
 * drive a dialog, a refresh layout and an adapter together.
 */
package com.talvania.commonui.loading

import com.talvania.basic.net.callback.ILoading

open class LoadingWrapper(vararg loadings: ILoading) : ILoading {
    private val mLoadings = loadings

    override fun showLoading() {
        // With no loadings this does nothing; an exception thrown by one skips those after it.
        mLoadings.forEach { loading -> loading.showLoading() }
    }

    override fun showSuccess() {
        mLoadings.forEach { loading -> loading.showSuccess() }
    }

    override fun showErr(code: Int, message: String) {
        mLoadings.forEach { loading -> loading.showErr(code, message) }
    }

    override fun showPageSuccess(hasMore: Boolean) {
        mLoadings.forEach { loading -> loading.showPageSuccess(hasMore) }
    }
}
