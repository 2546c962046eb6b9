/*
 * Turns a success lambda and an optional error lambda into a function that registers them on a
 * RequestCallback.
 */
package com.talvania.basic.flow

import com.talvania.basic.net.callback.RequestCallback

class DataFlowObserverSubscribeCallback<T>(
    private val success: (T) -> Unit,
    private val err: ((Int, String) -> Boolean)?
) :
    (RequestCallback<T>) -> Unit {
    override fun invoke(callback: RequestCallback<T>) {
        callback.onSuccess(successHandler@{
            // Null results are dropped here, so success never receives null.
            if (it == null) return@successHandler
            success.invoke(it)
        })
        if (err != null) callback.onErr(err)
    }
}
