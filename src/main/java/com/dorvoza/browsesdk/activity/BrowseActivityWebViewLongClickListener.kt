/*
 * Reports every long click as handled by returning true, so nothing else reacts to it.
 */
package com.dorvoza.browsesdk.activity

import android.view.View

internal object BrowseActivityWebViewLongClickListener : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean = true
}
