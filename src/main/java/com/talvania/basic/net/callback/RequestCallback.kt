/*
 * Holds optional lambdas, each registered through its own setter, which replaces any earlier one;
 * wrappers read the internal fields and fire them.
 */
package com.talvania.basic.net.callback

/**
 * @description: 请求回调
 */

class RequestCallback<T> {
    internal var mStart: (() -> Unit)? = null
    internal var mSuccess: ((T?) -> Unit)? = null
    internal var mComplete: (() -> Unit)? = null
    /**
     * Returning true marks the error as handled, which suppresses the wrapper's toast.
     */
    internal var mErr: ((code: Int, err: String) -> Boolean)? = null
    fun onStart(start: () -> Unit) {
        mStart = start
    }

    fun onSuccess(success: (T?) -> Unit) {
        mSuccess = success
    }

    fun onComplete(complete: () -> Unit) {
        mComplete = complete
    }

    fun onErr(err: (code: Int, err: String) -> Boolean) {
        mErr = err
    }
}
