/*
 * Sets VerityActivitySubmitFormSuccessHandler, bound to the activity, as the success handler of
 * the submit request; no failure handler is set here.
 */
package com.talvania.main.verity

import com.talvania.basic.net.callback.RequestCallback

internal class VerityActivitySubmitFormCallback(private val activity: VerityActivity) :
    Function1<RequestCallback<Any>, Unit> {
    override fun invoke(callback: RequestCallback<Any>) {
        callback.onSuccess(VerityActivitySubmitFormSuccessHandler(activity))
    }
}
