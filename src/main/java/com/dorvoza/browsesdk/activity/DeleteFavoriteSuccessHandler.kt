/*
 * Handles the result of a delete-favorite request. Only an explicit true clears the activity's
 * favorite flag, restores the empty icon and shows a short toast; false or null is ignored.
 */
package com.dorvoza.browsesdk.activity

import android.widget.Toast
import com.dorvoza.browsesdk.R

internal class DeleteFavoriteSuccessHandler(
    private val requestHandler: BrowseActivityDeleteFavoriteCallback
) : (Boolean?) -> Unit {
    override fun invoke(isSucceed: Boolean?) {
        if (isSucceed == true) {
            requestHandler.activity.ui.favorite.setImageResource(R.mipmap.icon_favorite)
            requestHandler.activity.isFavorite = false
            Toast.makeText(requestHandler.activity, "取消收藏", Toast.LENGTH_SHORT).show()
        }
    }
}
