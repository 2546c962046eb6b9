package com.talvania.phone

import android.app.Activity

/** `js HANDLER DATA`: an H5 page calling a bridge handler of the open browser screen (comes with the browser). */
object JsBridgeCall {
    fun call(activity: Activity?, handler: String, data: String) {
        error("no browser screen is open")
    }
}
