/*
 * Loading-state hooks where only showSuccess must be implemented and the others default to doing
 * nothing.
 */
package com.talvania.basic.net.callback

interface ILoading {
    fun showLoading() {}
    fun showSuccess()
    fun showPageSuccess(hasMore: Boolean = false) {}
    fun showErr(code: Int, message: String) {}
}
