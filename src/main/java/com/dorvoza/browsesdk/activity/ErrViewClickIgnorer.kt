/*
 * A click handler that does nothing, used to swallow clicks on the error view.
 */
package com.dorvoza.browsesdk.activity

import android.view.View

internal object ErrViewClickIgnorer : (View) -> Unit {
    override fun invoke(view: View) {
    }
}
