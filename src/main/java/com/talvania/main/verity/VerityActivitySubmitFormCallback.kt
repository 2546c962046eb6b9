package com.talvania.main.verity

import com.talvania.basic.net.callback.RequestCallback

internal class VerityActivityInitInlinedWithLambda3x1x1(private val activity: VerityActivity) :
    Function1<RequestCallback<Any>, Unit> {
    override fun invoke(callback: RequestCallback<Any>) {
        callback.onSuccess(VerityActivityInitInlinedWithLambda3x1x1x1(activity))
    }
}
