/*
 * A click handler for views that ignores every click it receives.
 */
package com.dorvoza.browsesdk.activity

import android.view.View

internal object BrowseActivityFavoriteClick : (View) -> Unit {
    override fun invoke(view: View) {}
}
