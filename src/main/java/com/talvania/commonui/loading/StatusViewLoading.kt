/*
 * Drives one required status view from request callbacks, with no refresh layout or paging
 * adapter.
 */
package com.talvania.commonui.loading

import com.talvania.basic.base.ILoadingView
import com.talvania.basic.net.callback.ILoading

open class StatusViewLoading(private val statusView: ILoadingView) :
    ILoading {

    override fun showPageSuccess(hasMore: Boolean) {
        // There is no paging widget to update, so this defers to the ILoading default.
        super.showPageSuccess(hasMore)
    }

    override fun showLoading() {
        statusView.run {
            if (currStatus != 2 && currStatus != 4)
                showLoading()
        }
    }

    override fun showSuccess() {
        statusView.showDataView()
    }

    override fun showErr(code: Int, message: String) {
        statusView.run {
            // The error view is shown only while currStatus is 1; in any other state the call is
            // ignored.
            if (currStatus == 1) {
                showErrorView(code, message)
            }
        }
    }
}
