/*
 * Ends a SmartRefreshLayout's refresh animation when a request succeeds or fails; with no layout
 * every call does nothing.
 */
package com.talvania.commonui.loading

import com.talvania.basic.net.callback.ILoading
import com.scwang.smartrefresh.layout.SmartRefreshLayout

open class SmartRefreshLoading(private val srl: SmartRefreshLayout? = null) : ILoading {
    override fun showLoading() {
    }

    override fun showSuccess() {
        srl.finishRefreshSmart()
    }

    override fun showErr(code: Int, message: String) {
        srl.finishRefreshSmart()
    }

    private fun SmartRefreshLayout?.finishRefreshSmart() {
        // Skips layouts that are null or detached from the window.
        if (this?.isAttachedToWindow == true) {
            finishRefresh()
        }
    }
}
