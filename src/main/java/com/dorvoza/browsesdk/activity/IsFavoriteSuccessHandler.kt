/*
 * Applies a favorite-status result to the activity. Null counts as false, and the flag is stored
 * first.
 */
package com.dorvoza.browsesdk.activity

import com.dorvoza.browsesdk.R

internal class IsFavoriteSuccessHandler(
    private val requestHandler: BrowseActivityIsFavoriteCallback
) : (Boolean?) -> Unit {
    override fun invoke(data: Boolean?) {
        requestHandler.activity.isFavorite = data ?: false
        // The icon is chosen from the stored flag, so a null result shows the empty icon.
        if (requestHandler.activity.isFavorite) {
            requestHandler.activity.ui.favorite.setImageResource(R.mipmap.icon_favorited)
        } else {
            requestHandler.activity.ui.favorite.setImageResource(R.mipmap.icon_favorite)
        }
    }
}
