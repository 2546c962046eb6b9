package com.dorvoza.browsesdk.activity

import android.view.View

internal object BrowseActivityInitClosure : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean = true
}
