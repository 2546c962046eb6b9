package com.talvania.basic.flow

import com.talvania.basic.net.callback.RequestCallback

class DataFlowObserverSubscribeClosure2(
    private val success: (Any?) -> Unit,
    private val err: ((Int?, String?) -> Unit)
) :
    (RequestCallback) -> Unit {
    override fun invoke(callback: RequestCallback) {
        callback.onSuccess(successHandler@{
            if (it == null) return@successHandler
            success.invoke(it)
        })
        callback.onErr(err)
    }
}
