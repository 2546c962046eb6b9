/*
 * Answers a favorite-status request by registering an IsFavoriteSuccessHandler, which sets the
 * activity's favorite flag and icon.
 */
package com.dorvoza.browsesdk.activity

import com.talvania.basic.net.callback.RequestCallback

internal class BrowseActivityIsFavoriteCallback(val activity: BrowseActivity): (RequestCallback<Boolean>) -> Unit {
    override fun invoke(requestCallback: RequestCallback<Boolean>) {
        requestCallback.onSuccess(IsFavoriteSuccessHandler(this))
    }
}
