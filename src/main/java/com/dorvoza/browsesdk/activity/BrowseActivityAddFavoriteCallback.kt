/*
 * Answers an add-favorite request by registering an AddFavoriteSuccessHandler, which reaches the
 * activity through this object.
 */
package com.dorvoza.browsesdk.activity

import com.talvania.basic.net.callback.RequestCallback

internal class BrowseActivityAddFavoriteCallback(val activity: BrowseActivity) : (RequestCallback<Boolean>) -> Unit {
    override fun invoke(requestCallback: RequestCallback<Boolean>) {
        requestCallback.onSuccess(AddFavoriteSuccessHandler(this))
    }
}
