/*
 * Extends ILoadingView with setters for the status adapter and the retry callback.
 */
package com.talvania.basic.status

import com.talvania.basic.base.ILoadingView

interface IMebStatusView : ILoadingView {

    fun setStatusAdapter(adapter: IMebStatusAdapter)

    fun setStatusRetryListener(retryListener: (() -> Unit)? = null)

}
