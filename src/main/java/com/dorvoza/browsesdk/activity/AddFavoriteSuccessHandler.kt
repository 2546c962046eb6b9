/*
 * Handles the result of an add-favorite request. Only an explicit true marks the page favorited,
 * shows the filled icon and shows a short toast; false or null changes nothing.
 */
package com.dorvoza.browsesdk.activity

import android.widget.Toast
import com.dorvoza.browsesdk.R

internal class AddFavoriteSuccessHandler(
    private val requestHandler: BrowseActivityAddFavoriteCallback
) : (Boolean?) -> Unit {
    override fun invoke(isSucceed: Boolean?) {
        if (isSucceed == true) {
            requestHandler.activity.ui.favorite.setImageResource(R.mipmap.icon_favorited)
            requestHandler.activity.isFavorite = true
            Toast.makeText(requestHandler.activity, "收藏成功", Toast.LENGTH_SHORT).show()
        }
    }
}
