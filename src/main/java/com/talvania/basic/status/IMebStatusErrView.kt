/*
 * Implemented by error views that show an error code and message and take a retry callback.
 */
package com.talvania.basic.status

interface IMebStatusErrView {
    fun showErr(errCode: Int, errMsg: String)
    fun setRetryListener(retryListener: (() -> Unit)? = null)
}
