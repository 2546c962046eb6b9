package com.dorvoza.browsesdk.activity

import android.view.View

internal object BrowseActivityInitClosure2x3 : (View) -> Unit {
    override fun invoke(view: View) {}
}
